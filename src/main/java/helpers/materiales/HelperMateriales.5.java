package helpers.materiales;
import cliente.pagina.contenido.materiales.ContenidoMaterialesIntentosDescargas;
import comun.constantes.ESTILOS_CSS;
import comun.constantes.ICONO_FA;
import comun.constantes.PARAMETROS_PAGINAS;
import comun.constantes.RECURSOS;

import helpers.Helper;
import java.sql.Timestamp;
import java.util.Iterator;
import java.util.Set;
import java.util.Vector;

import persistencia.dominio.Archivo;
import persistencia.dominio.ArchivoCompartidoAula;
import persistencia.dominio.Persona;
import persistencia.dominio.PersonaArchivoCompartida;
import server.general.ControlGeneral;
import server.material.ControlMaterial;

import utils.ManejoString;
import utils.TagsHTML;
import utils.Utils;
import utils.UtilsGetHtmlResponsivo;

public class HelperMateriales   extends Helper {

	private String generarCodigoJavaScript(String idCarpeta) {
		String js="";
		
		js+="<script type=\"text/javascript\" charset=\"utf-8\">\n";
		js+=" 	$(document.editar).ready(function() {";
		js+=" 		$('#list2"+idCarpeta+"').menuTree({";
		js+="			animation: true,";
		js+="			handler: 'slideToggle',";
		js+="			anchor: 'a[href=\"vistamateriales.html\"]',";
		js+="			trace: true";
		js+="		});";
		js+="	});";
		js+="</script>\n";
		
		String css="";
		css+="<style type=\"text/css\">";
		css+="#list2"+idCarpeta+" li {	list-style:none;}";
		css+="#list2"+idCarpeta+" .menuTree {";
		css+="text-decoration: none;";
		css+="}";
    	css+="#list2"+idCarpeta+" .collapsed {";
		css+="display: none;";
		css+="}";
		css+="</style>";

		js+=css;
		
		return js;
	}

	private String getHTMLAulasCompartidas(Set aulasCompartidas) {
		String html="";
		
		if ( aulasCompartidas != null && !aulasCompartidas.isEmpty() ){
			Iterator iterator  = aulasCompartidas.iterator();
			ArchivoCompartidoAula archivoCompartidoAula=null;
			while( iterator.hasNext() ){
				archivoCompartidoAula = (ArchivoCompartidoAula) iterator.next();
				html+=" - "+archivoCompartidoAula.getAula().getNombre()+"<br/>\n";
			}
		}
		
		return html;
	}

	private String getHTMLPersonasCompartidas(Set personasCompartidas) {
		String html="";
		if ( personasCompartidas != null && !personasCompartidas.isEmpty() ){
			Iterator iterator  = personasCompartidas.iterator();
			PersonaArchivoCompartida personaArchivoCompartida = null;
			while( iterator.hasNext() ){
				personaArchivoCompartida = (PersonaArchivoCompartida) iterator.next();
				html+=" - "+personaArchivoCompartida.getPersona().getNombre()+", "+
							personaArchivoCompartida.getPersona().getApellido()+"<br/>\n";
			}
		}
		return html;
	}

	private String getHTMLArchivoCompartido(Vector materialAsociadoAlAula, Vector archivosCompartidos) throws Exception {
		String html = "";
		double deKBaMB = 1000;
		ContenidoMaterialesIntentosDescargas contenidoMaterialesIntentosDescargas = new ContenidoMaterialesIntentosDescargas(pagina);

		String descripcionCompleto="";
		String cantidadDescarga="";
		String htmlArchivoAMostrar="";
		Archivo archivo = null;
		Persona personaDueniaDelArchivo = null;
		Iterator iterator  = null;
		String tipoCompartido= "aulas"; //por defecto buscara aulas si no encontro nada
		
		if ( materialAsociadoAlAula != null && !materialAsociadoAlAula.isEmpty() ){
			iterator  = materialAsociadoAlAula.iterator();
		}else if ( archivosCompartidos != null && !archivosCompartidos.isEmpty() ){
			iterator   = archivosCompartidos.iterator();
			tipoCompartido="usuarios";
		}
		
		ArchivoCompartidoAula archivoCompartidoAula=null;
		PersonaArchivoCompartida personaArchivoCompartida=null;
		String nombreCarpetaPersonal=null;//no es en si una carpeta, sino un nombre para identifucar el propietario del archivo y a su vez mostrarlo en el titulo
		
		if ( iterator != null )
		{
				while ( iterator.hasNext() ) {
					if ( materialAsociadoAlAula != null && !materialAsociadoAlAula.isEmpty() ) {
						archivoCompartidoAula = (ArchivoCompartidoAula) iterator.next();
						archivo = archivoCompartidoAula.getArchivo();
						personaDueniaDelArchivo = archivoCompartidoAula.getPersona();
					}else if ( archivosCompartidos != null && !archivosCompartidos.isEmpty() ) {
						personaArchivoCompartida = (PersonaArchivoCompartida) iterator.next();
						archivo = personaArchivoCompartida.getArchivo();
						personaDueniaDelArchivo = personaArchivoCompartida.getPersonaDueniaDelArchivo();
					}
					
					htmlArchivoAMostrar = "";
					htmlArchivoAMostrar += "<tr class='" + ESTILOS_CSS.FILA_TABLA_DEFECTO + "' >\n";
					htmlArchivoAMostrar += "\n<!-- Archivo " + archivo.getNombre() + " (" + archivo.getId() + ") -->\n";

					//campo donde se generara el id del archivo y un resumen de quien ha compartido el archivo
					nombreCarpetaPersonal = "idPersona" + personaDueniaDelArchivo.getId() +
												"nroDoc" + personaDueniaDelArchivo.getNumeroDoc();
					
					htmlArchivoAMostrar += "<td>" + archivo.getId() + "@"+nombreCarpetaPersonal+"</td>\n";

					
					
					htmlArchivoAMostrar += "<td>\n";
					if (archivo.getDescripcion() != null && archivo.getDescripcion().compareTo("") != 0) {
						descripcionCompleto = archivo.getDescripcion();
					} else {
						descripcionCompleto = "";
					}

					String pathRelativoArchivo = "";
					pathRelativoArchivo = obtenerPathRelativoArchivoPersonal(archivo, personaDueniaDelArchivo.getId() );
					String pagina_jsp_archivo_visto_ajax = pagina.getPathPaginas()
							+ "ajax_metodo_generico.jsp?" + "idArchivoRecienAbierto"
							+ "=" + archivo.getId() + "&"
							+ "idCapetaDelArchivo" + "="
							+ archivo.getCarpeta().getId();

					String enlaceIntentoDescarga = contenidoMaterialesIntentosDescargas.getPathNombrePagina()
							+ "&" + "idArchivo" + "="
							+ archivo.getId() + "&"
							+ "Accion2" + "="
							+ pathRelativoArchivo;

					htmlArchivoAMostrar += "<a  target=\"_blank\" href=\"" + enlaceIntentoDescarga + "\" " +
																		" onclick=\"$('#imagen_nunca_abierto_" + archivo.getId() + "').hide();" + 
											"$('#" + PARAMETROS_PAGINAS.OCULTO_PATH_IMAGEN_ACCEDIDO_RECIENTEMENTE + "').load('" + pagina_jsp_archivo_visto_ajax + "');\"" + 
					// el onlick es para marcar como que ya fue abierto esa imagen en otra parte del sitio otras veces
											" class=\"nombreArchivo\" title=\"" + archivo.getNombre() + "\">"
							+ getHTMLIconoSegunExtension(archivo.getNombre())
							+ ManejoString.reduceNombreArchivo(archivo.getNombre(), 32) + "</a>\n";

					if (descripcionCompleto.compareTo("") != 0) {
						htmlArchivoAMostrar += UtilsGetHtmlResponsivo.getHTMLIconoInformacionInfo("",
								descripcionCompleto);
					}

					ControlGeneral controlGeneral = new ControlGeneral(persistencia, getConexionSQL());
					Timestamp fechaUltimoAcceso = controlGeneral.ultimoAccesoARecurso(pagina.getIdAula(),
							pagina.getIdPersona(), RECURSOS.MATERIALES);

					if (fechaUltimoAcceso == null) {
						fechaUltimoAcceso = Utils.hoySqlDate();
					}

					if (fechaUltimoAcceso.before(archivo.getFechaUp())) {
						htmlArchivoAMostrar += UtilsGetHtmlResponsivo.getHTMLIconoInformacionAlerta("",
								"Es la primera vez que tenes acceso a este archivo");						
					}

					htmlArchivoAMostrar += "<input name=\""
							+ PARAMETROS_PAGINAS.OCULTO_PATH_IMAGEN_ACCEDIDO_RECIENTEMENTE + "\""
							+ // para comparar cuando se accedio en otro lugar tambien
							" type=\"hidden\" id=\"" + PARAMETROS_PAGINAS.OCULTO_PATH_IMAGEN_ACCEDIDO_RECIENTEMENTE + "\""
							+ " value=\"1\">\n";
					htmlArchivoAMostrar += "</td>\n";

					// AUTOR
					htmlArchivoAMostrar += "<td width=\"260\">\n";
					htmlArchivoAMostrar += "<span title=\"" +  personaDueniaDelArchivo.getNombreYApellido() + "\">"
							+ ManejoString.reduceNombreArchivo( personaDueniaDelArchivo.getNombreYApellido(), 32)
							+ "</span>\n";
					htmlArchivoAMostrar += "</td>\n";

					// fechaup
					htmlArchivoAMostrar += "<td width=\"60\">\n";
					htmlArchivoAMostrar += Utils.getStrSqlDate(archivo.getFechaUp()) + "\n";
					htmlArchivoAMostrar += "</td>\n";

					// TAMANIO
					String medida = "Mb";
					Double size = new Double(archivo.getTamanio().doubleValue() / deKBaMB);
					if (size < 1) {
						size = new Double(archivo.getTamanio().doubleValue());
						medida = "Kb";
					}

					// TAMANIO
					htmlArchivoAMostrar += "<td width=\"50\">\n";
					htmlArchivoAMostrar += "<span title=\"Tama&ntilde;o\">" + ManejoString.cortarDouble(size)
							+ "<strong>" + medida + "</strong></span>\n";
					htmlArchivoAMostrar += "</td>\n";

					// descargas
					htmlArchivoAMostrar += "<td width=\"60\">\n";
					if (archivo.getCantidadDownloads() != null) {
						cantidadDescarga = archivo.getCantidadDownloads().toString();
					} else {
						cantidadDescarga = "0";
					}

					// DESCARGAS
					// no se muestra la cantidad de descargas
					htmlArchivoAMostrar += "</td>\n";

					// IMAGEN DE INFO DE MODAL
					htmlArchivoAMostrar += "<td width=\"100\">\n";

					String pathPagina = pagina.getPathPaginas() + "ajax_ventanas_modales.jsp?"
							+ "actualizarModalDe=MaterialesInfo" + "&"
							+ "idArchivo" + "=" + archivo.getId();

					htmlArchivoAMostrar += UtilsGetHtmlResponsivo.getHTMLIconoInfoModal(
							"cargarContenidoYAbrirModal(" + "'info_material'," + "'" + pathPagina + "','Datos_Material'" + ");",
							"");

					// ANALISIS VIRUS
					htmlArchivoAMostrar += UtilsGetHtmlResponsivo.getHTMLAnalisisAntivirusArchivo(archivo);

					ControlMaterial controlMateriales = new ControlMaterial(persistencia);
					
					if ( 	controlMateriales.nuncaHaAbiertoEsteArchivo( archivo.getId(), pagina.getIdPersona() )
							&&
							(
							  archivo.getAutor() == null  || 
							  archivo.getAutor().getId().toString().compareTo( pagina.getIdPersona().toString() ) != 0
							)){
							//solo si nunca lo abrio y no es el autor del archivo

						String htmlIconoArchivoNuncaVisto = "";
						htmlIconoArchivoNuncaVisto += "<span id=\"imagen_nunca_abierto_" + archivo.getId() + "\">";
	
						htmlIconoArchivoNuncaVisto +=
									TagsHTML.icon( ICONO_FA.ESPACIO + ICONO_FA.ALERTA,
												 1, "",
												 "Nunca has abierto este archivo", 
												 "color:blueviolet");
						htmlIconoArchivoNuncaVisto+= "</span>";
						htmlArchivoAMostrar+= htmlIconoArchivoNuncaVisto;
					
					} //fin de si no es el propietario del archivo

					htmlArchivoAMostrar += "</td>\n";

					htmlArchivoAMostrar += "\n<!-- CIERRE Archivo " + archivo.getNombre() + " ("
							+ archivo.getId() + ") -->\n";
					htmlArchivoAMostrar += "</tr>\n";

					html += htmlArchivoAMostrar;
				}
				return html;
			}
		return html;
	}

	
}
