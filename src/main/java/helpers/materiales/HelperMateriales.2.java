package helpers.materiales;

import cliente.pagina.contenido.materiales.ContenidoMateriales;
import cliente.pagina.contenido.materiales.ContenidoMisMateriales;
import comun.constantes.ACCIONES_A_REALIZAR;
import comun.constantes.ATRIBUTOS_SESSION;
import comun.constantes.ESTILOS_CSS;
import comun.constantes.ICONO_FA;

import helpers.Helper;
import java.util.Enumeration;
import java.util.Vector;

import persistencia.dominio.Archivo;
import persistencia.dominio.Carpeta;
import persistencia.dominio.DescargaMaterial;
import persistencia.dominio.Link;
import persistencia.dominio.Persona;

import server.Singleton;
import server.material.ControlMaterial;
import utils.TagsHTML;
import utils.UtilsGetHtmlResponsivo;
import utils.js.jQueryUIPluginsTablas;

public class HelperMateriales extends Helper {

	private boolean permisoEscritura;
	private boolean permisoLectura;
	private boolean permisoEscrituraComision;
	private boolean permisoLecturaComision;
	private ContenidoMateriales contenidoMateriales;
	
	

	private String generarHTMLContenidoTablaLinks(Vector links, String mensajeAviso) {

		
		Vector idListasLink = new Vector();

		String html = "";

		String jsModificar = "";
		jsModificar += "          var count = table.rows( { selected: true } ).count();\n";
		jsModificar += "           if(count!=1){\n";
		jsModificar += "             alert('Debe seleccionar un registro para modificar');\n";
		jsModificar += "           }else{\n";
		jsModificar += "             var data = table.rows( { selected: true } ).data().pluck( 'idObj' ).toArray();\n";
		jsModificar += "             var link = table.rows( { selected: true } ).data().pluck( 'Sitio' ).toArray();\n";
		jsModificar += "             var desc = table.rows( { selected: true } ).data().pluck( 'Detalle' ).toArray();\n";
		jsModificar += "             document.getElementById('idEnlaceModificar').value = data[0];\n";
		jsModificar += "             var valorRef = link[0];\n";
		jsModificar += "             var ref = valorRef.replace(/(<([^>]+)>)/, '');\n";
		jsModificar += "             var ref = ref.replace(/(<([^>]+)>)/, '');\n";
		jsModificar += "             var ref = ref.replace(/(<([^>]+)>)/, '');\n";
		jsModificar += "             var ref = ref.replace(/(<([^>]+)>)/, '');\n";
		jsModificar += "             document.getElementById('urlModificar').value = ref;\n";
		jsModificar += "             document.getElementById('nombreEnlaceModificar').value = desc[0];\n";
		jsModificar += "             var nombreEnlaceModificar = document.getElementById('nombreEnlaceModificar');\n";
		jsModificar += "  \t\t\t $('#dialogoEnlaces').modal('show');\n";
		jsModificar += "           }\n";

		
		String[] columnas = { "Detalle", "Sitio" };
		html += jQueryUIPluginsTablas.getHTMLScriptTabla(
				"tablaEnlaces",//IDTabla 
				true,//FiltradoPorColumna 
				true,//mostrarColumnaCheckbox
				true,//OrdenableTabla 
				columnas,//NombreColumnas 
				1,//Columna por la cual se ordena 
				"",//Accion Javascript
				true,//Mostrar la cantidad de filas
				true,//Exportar Tabla
				false,//Tabla Responsivo 
				pagina.getPathRaiz(),//Path de la raiz desde donde se solicita el js
				true,
				true,
				false,
				false,
				false,
				false,
				contenidoMateriales.isPermisoEscritura(),
				jsModificar,
				contenidoMateriales.isPermisoEscritura(),
				jQueryUIPluginsTablas.accionJSEliminarVariosSinVerificacion("editar",
						"IdListaDeLinks"), false,
				"");

		// si tiene que mostrar un mensaje de aviso
		if (mensajeAviso.compareTo("") != 0) {
			html += "<br/>" + mensajeAviso;
		}
		html += "<br/>";

		html += "  <table  id=\"tablaEnlaces\"  class='" + ESTILOS_CSS.TABLAS + "' cellspacing='0' width='100%' >\n";
		html += "    <thead>\n";
		html += "      <tr>\n";
		html += "       <th>idObj</th>\n";
		html += "       <th>Detalle</th>\n";
		html += "       <th style='width:50%' >Sitio</th>\n";
		html += "      </tr>\n";
		html += "    </thead>\n";
		html += "    <tbody>\n";

		Enumeration enumeration = links.elements();
		while (enumeration.hasMoreElements()) {
			Link link = (Link) enumeration.nextElement();
			idListasLink.addElement(link.getId());
			html += "      <tr class='" + ESTILOS_CSS.FILA_TABLA_DEFECTO + "'>\n";
			html += "       <td>" + link.getId() + "</td>\n";
			html += "       <td>" + escaparHTML(link.getNombre()) + "</td>\n";
			html += "       <td><a href=\"" + escaparHTML(hrefEnlace(agregarProtocoloPorDefecto(link.getLink()))) + "\" target=\"_blank\">"
					+ TagsHTML.icon(ICONO_FA.ESPACIO + ICONO_FA.ARCHIVO_LINK, 1, "", "", "color:black")
					+ escaparHTML(link.getLink()) + "</a></td>\n";
			html += "      </tr>\n";
		}

		html += "    </tbody>\n";
		html += "  </table>\n";
		html += "<br/>";

		return html;

	}
	
	private static String escaparHTML(String texto) {
		if (texto == null) {
			return "";
		}
		StringBuilder sb = new StringBuilder(texto.length());
		for (int i = 0; i < texto.length(); i++) {
			char c = texto.charAt(i);
			switch (c) {
			case '&': sb.append("&amp;"); break;
			case '<': sb.append("&lt;"); break;
			case '>': sb.append("&gt;"); break;
			case '"': sb.append("&quot;"); break;
			case '\'': sb.append("&#39;"); break;
			default: sb.append(c);
			}
		}
		return sb.toString();
	}

	private static String hrefEnlace(String url) {
		if (url == null) {
			return "";
		}
		String normalizada = url.replaceAll("[\\s\\p{Cntrl}]", "").toLowerCase();
		if (normalizada.startsWith("javascript:") || normalizada.startsWith("vbscript:")) {
			return "#";
		}
		return url;
	}
	
	public String getHTMLDatosModalInfoArchivo() throws Exception {

		
		String html = "";
		Long idArchivo=new Long(pagina.getParameter("idArchivo"));
	
		Archivo archivo=(Archivo)persistencia.getObjectoPorId("persistencia.dominio.Archivo", idArchivo);
		
		html+=UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Nombre:", archivo.getNombre(),false,"");

		html+=UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Tama\u00f1o:", archivo.getTamanio().toString()+" kb",false,"");

		html+=UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Fecha Subida:", archivo.getFechaUp().toLocaleString(),false,"");

		if(archivo.getDescripcion()!=null && archivo.getDescripcion().compareTo("")!=0) {
			html+=UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Descripci&oacute;n:", archivo.getDescripcion(),false,"");
		}else {
			html+=UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Descripci&oacute;n:", "---",false,"");
		}
	
		
		if(archivo.getCantidadDownloads()!=null) {
			
			if(archivo.getCantidadDownloads()>0) {
				String ref="&nbsp; <a href=\"#\" style=\"cursor:pointer;\" onClick=\"document.getElementById('TablaDescargas').style.display='block';\" > Ver usuarios que realizaron descargas </a>";
				html+=UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Cantidad de Descargas:", archivo.getCantidadDownloads().toString()+ref,false,"");
				html+=generarHTMLDescargaron();
			}else {
				html+=UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Cantidad de Descargas:", archivo.getCantidadDownloads().toString(),false,"");
				
			}
		}else {
			html+=UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Cantidad de Descargas:", "---",false,"");
		}
	
		 
		return html;
	}
	
	
	
	
	public String generarHTMLDescargaron() throws Exception {

		String html = "";
		Long idArchivo=new Long(pagina.getParameter("idArchivo"));
		ControlMaterial controlMaterial = new ControlMaterial(persistencia);
		Vector descargados=controlMaterial.getDetalleDescargaArchivos(idArchivo);

		String[] columnas = { "N&ordm;","Nombre y Apellido","Cantidad" };
		html += jQueryUIPluginsTablas.getHTMLScriptTabla("TablaDescargaron",
				true,//FiltradoPorColumna
				true,//mostrarColumnaCheckbox
				false,//OrdenableTabla 
				columnas,//NombreColumnas 
				1, //Columna por la cual se ordena 
				"",//Accion Javascript
				false,//Mostrar la cantidad de filas
				true,//Exportar Tabla
				false,//Tabla Responsivo  
				pagina.getPathRaiz(),//Path de la raiz desde donde se solicita el js
				true,
				true,
				false,
				false,
				false,
				false,
				false,
				"",
				false,
				"",
				false,
				"");

		html+="<div id='TablaDescargas' style='display:none' ><br/>";
		html += "<h5>Detalle de los usuarios que realizon las descargas</h5>";
		html += "    <table id='TablaDescargaron'  class='" + ESTILOS_CSS.TABLAS + "' cellspacing='0' width='100%'> \n";
		html += "     <thead>\n";
		html += "     <tr>\n";
		
		html += "      <th><div align=\"center\">N&ordm;</div></th>\n";
		html += "      <th><div align=\"center\">Nombre y Apellido</div></th>\n";
		html += "      <th><div align=\"center\">Cantidad</div></th>\n";
		
		
		
		html += "     </tr>\n";
		html += "     </thead>\n";
		// Tabla de contenido
		html += "     <tbody>\n";
		
		Enumeration enumeration = descargados.elements();
		
		int cont=1;
		while (enumeration.hasMoreElements()) {
			DescargaMaterial descargaMaterial = (DescargaMaterial) enumeration.nextElement();
			
			html += "     <tr class='" + ESTILOS_CSS.FILA_TABLA_DEFECTO + "' >\n";
			html += "        <td><div align=\"center\">"+cont+"</div></td>\n";
			
			html += "        <td><div align=\"center\">\n";
			if(descargaMaterial.getPersona()!=null) {
				html +=descargaMaterial.getPersona().getNombreYApellido();
			}else{
				html +=" ---- ";
			}
			
			html += "        </div></td>\n";
			html += "        <td><div align=\"center\">\n";
			
			html +=descargaMaterial.getCantidad().intValue();
			html += "        </div></td>\n";
			html += "     </tr>\n";
			cont++;
		}

		html += "     </tbody>\n";
		html += "  </table>\n";
		html += " </div>\n";
				
		return html;
	}

	// Dialog de los links (biblioteca y enlaces)

	public String agregarBiblioteca(String accion, String nombreBibioteca, String url) throws Exception {

		// Se cumplen las condiciones como para agregar un enlace a bibliografia/
		if (accion != null && accion.equalsIgnoreCase(ACCIONES_A_REALIZAR.AGREGAR_BIBLIOTECA)) {

			ControlMaterial controlMaterial = new ControlMaterial(persistencia);
			return controlMaterial.agregarBiblioteca(pagina.getIdAula(), nombreBibioteca, url);

		}

		return "";
	}

	public String agregarEnlace(String accion, String nombreEnlace, String url) throws Exception {
		// Se cumplen las condiciones para agregar un enlace
		if (accion != null && accion.equalsIgnoreCase(ACCIONES_A_REALIZAR.AGREGAR_ENLACE)) {

			ControlMaterial controlMaterial = new ControlMaterial(persistencia);
			return controlMaterial.agregarEnlace(pagina.getIdAula(), nombreEnlace, url);

		}

		return "";
	}
	
	public String modificarEnlace(String idEnlace, String nombreEnlace, String url) throws Exception {

		ControlMaterial controlMaterial = new ControlMaterial(persistencia);
		return controlMaterial.modificarEnlace(idEnlace, nombreEnlace, url);
	}
	
	public String modificarBibliorafia(String idEnlace, String nombreEnlace, String url) throws Exception {

		ControlMaterial controlMaterial = new ControlMaterial(persistencia);
		return controlMaterial.modificarBibliografia(idEnlace, nombreEnlace, url);
	}

	// Eliminar un ARCHIVO
	public String eliminarArchivo(String idArchivo) throws Exception {
		
		ControlMaterial controlMaterial = new ControlMaterial(persistencia);
		Archivo archivo=(Archivo)persistencia.getObjectoPorId("persistencia.dominio.Archivo",new Long(idArchivo));
		String pathCompleto=pagina.getVistaContenido().getPathCarpetaArchivosRecurso(true)+"/"+controlMaterial.obtenerPathCompletoCarpeta(archivo.getCarpeta(),false);
		
		
		controlMaterial.eliminarArchivo(new Long(idArchivo),pathCompleto);
		return "";
		
	}
	
	// Eliminar varios LINKS
	public String eliminarEnlaces( String[] idListasLinks) throws Exception {
		ControlMaterial controlMaterial = new ControlMaterial(persistencia);
		return controlMaterial.eliminarLink("persistencia.dominio.Enlace", idListasLinks);
	}

	// Eliminar varios LINKS
	public String elimnarBiblioteca( String[] idListasLinks) throws Exception {
		ControlMaterial controlMaterial = new ControlMaterial(persistencia);
		return controlMaterial.eliminarLink("persistencia.dominio.Biblioteca", idListasLinks);
	}

	// Eliminar varias CARPETAS
	public String eliminarCarpetas(String[] idsCarpetas) throws Exception {

		ControlMaterial controlMaterial = new ControlMaterial(persistencia);
		Vector idsCarpetasEliminar = new Vector();

		for (int i = 0; i < idsCarpetas.length; i++) {
			idsCarpetasEliminar.addElement(new Long(idsCarpetas[i]));
		}

		return controlMaterial.eliminarCarpetas(idsCarpetasEliminar,
				pagina.getVistaContenido().getPathCarpetaArchivosRecurso(true));
	}

	/**
	 * @return the permisoEscritura
	 */
	public boolean isPermisoEscritura() {
		return permisoEscritura;
	}

	/**
	 * @param permisoEscritura the permisoEscritura to set
	 */
	public void setPermisoEscritura(boolean permisoEscritura) {
		this.permisoEscritura = permisoEscritura;
	}

	/**
	 * @param permisoLectura the permisoLectura to set
	 */
	public void setPermisoLectura(boolean permisoLectura) {
		this.permisoLectura = permisoLectura;
	}

	/**
	 * @return the permisoLectura
	 */
	public boolean isPermisoLectura() {
		return permisoLectura;
	}

	/**
	 * @param permisoEscrituraComision the permisoEscrituraComision to set
	 */
	public void setPermisoEscrituraComision(boolean permisoEscrituraComision) {
		this.permisoEscrituraComision = permisoEscrituraComision;
	}

	/**
	 * @return the permisoEscrituraComision
	 */
	public boolean isPermisoEscrituraComision() {
		return permisoEscrituraComision;
	}

	/**
	 * @param permisoLecturaComision the permisoLecturaComision to set
	 */
	public void setPermisoLecturaComision(boolean permisoLecturaComision) {
		this.permisoLecturaComision = permisoLecturaComision;
	}

	/**
	 * @return the permisoLecturaComision
	 */
	public boolean isPermisoLecturaComision() {
		return permisoLecturaComision;
	}

	public String pegarCarpetaYOArchivos(String idCarpetaDondePegaremos, String[] carpetasCopiarCortar,String[] archivosCopiarCortar ) throws Exception {

		ControlMaterial controlMaterial = new ControlMaterial(persistencia);
		Carpeta carpeta;
		Archivo archivo;
		//debemos de vaciar las carpetas pegadas en la session
		if(carpetasCopiarCortar!=null && carpetasCopiarCortar.length>0) {
			for (int i = 0; i < carpetasCopiarCortar.length; i++) {
				carpeta=(Carpeta)persistencia.getObjectoPorId("persistencia.dominio.Carpeta",new Long(carpetasCopiarCortar[i]));
				if(carpeta.getPadre()!=null) {
					pagina.getSession().setAttribute("estadoCarpetaID"+carpeta.getPadre().getId(), null);	
				}
				pagina.getSession().setAttribute("estadoCarpetaID"+carpeta.getId(), null);				
			}
		}
		//en el caso de archivos
		if(archivosCopiarCortar!=null && archivosCopiarCortar.length>0) {
			for (int i = 0; i < archivosCopiarCortar.length; i++) {
				archivo=(Archivo)persistencia.getObjectoPorId("persistencia.dominio.Archivo",new Long(archivosCopiarCortar[i]));				
				pagina.getSession().setAttribute("estadoCarpetaID"+archivo.getCarpeta().getId(), null);	
				
			}
		}
		
		//debemos de vaciar el nodo donde se pegó
		pagina.getSession().setAttribute("estadoCarpetaID"+idCarpetaDondePegaremos, null);
		
		//path de donde debemos obtener la/s carpetas y/o archivo/s que se copiarán/cartara
		String pathCarpetaOrigen = (String) pagina.getSession().getAttribute(ATRIBUTOS_SESSION.PATH_CARPETA_ORIGEN);		
		//el destino es el mismo donde se esta mirando los materiales ahora, salvo algunas excepciones que se detallan a continuación
		String pathCarpetaDestino = pagina.getVistaContenido().getPathCarpetaArchivosRecurso(true);
		
		//cuando sean esas páginas, el path será cual indica el HOME +idPersona
		if ((pagina.getVistaContenido() instanceof ContenidoMisMateriales)) {
			Persona persona=(Persona)persistencia.getObjectoPorId("persistencia.dominio.Persona", pagina.getIdPersona());
			String nombreCarpetaPersonal="idPersona"+pagina.getIdPersona()+"nroDoc"+persona.getNumeroDoc();
			pathCarpetaDestino=Singleton.HOME_DIR_CARPETA_PERSONAL+"/"+nombreCarpetaPersonal;
		}

		String accionCortarCopiar = (String) pagina.getSession().getAttribute(ATRIBUTOS_SESSION.COPIAR_o_CORTAR);
		
		
		return controlMaterial.pegarCarpetaYOArchivo(idCarpetaDondePegaremos, pathCarpetaOrigen,pathCarpetaDestino, carpetasCopiarCortar, archivosCopiarCortar, accionCortarCopiar);
	}

}
