package helpers.materiales;

import cliente.pagina.contenido.materiales.ContenidoGrabarMateriales;
import cliente.pagina.contenido.materiales.ContenidoMateriales;
import cliente.pagina.contenido.materiales.ContenidoMisMateriales;
import comun.constantes.ICONO_FA;
import comun.constantes.PARAMETROS_PAGINAS;
import comun.constantes.RECURSOS;
import comun.constantes.TEXTOS;

import helpers.Helper;
import java.util.Iterator;
import java.util.Vector;

import persistencia.dominio.Archivo;
import persistencia.dominio.Carpeta;
import persistencia.dominio.Persona;

import server.Singleton;
import server.general.ControlGeneral;
import server.material.ControlMaterial;
import utils.TagsHTML;
import utils.UtilsGenerarHtml;
import utils.UtilsGetHtmlResponsivo;

public class HelperMateriales extends Helper{
	
	private ContenidoMateriales contenidoMateriales;
	private ContenidoGrabarMateriales contenidoGrabarMateriales;
	
	
	public String getPathMiCarpeta() throws Exception {
		Persona persona= (Persona)persistencia.getObjectoPorId(Persona.class.getName(), pagina.getIdPersona());
		String nombreCarpetaPersonal="idPersona"+pagina.getIdPersona()+"nroDoc"+persona.getNumeroDoc();
		return Singleton.HOME_DIR_CARPETA_PERSONAL+"/"+nombreCarpetaPersonal;	
	}
	
	/**
	 * Comprime las carpetas y archivos seleccionados y devuelve el HTML que redirige
	 * a la descarga del zip generado, o null si no se pudo comprimir.
	 */
	public String comprimirCarpeta(String idCarpetaPrincipal,
			String[] carpetasCopiarCortar, String[] archivosCopiarCortar, String recursoComprimir) throws Exception {
		ControlMaterial controlMaterial=new ControlMaterial(persistencia);
		String contenido="materiales";
		String pathArchivoAbsoluto="";
		
		if(recursoComprimir.compareTo(RECURSOS.MIS_MATERIALES)==0){
			Persona persona=(Persona)persistencia.getObjectoPorId(Persona.class.getName(), pagina.getIdPersona());
			String nombreCarpetaPersonal="idPersona"+pagina.getIdPersona()+"nroDoc"+persona.getNumeroDoc();
			contenido=Singleton.HOME_DIR_CARPETA_PERSONAL+"/"+nombreCarpetaPersonal;
			pathArchivoAbsoluto=contenido;
		}else if(recursoComprimir.compareTo(RECURSOS.MATERIALES_COMPARTIDOS)==0){
			contenido=Singleton.HOME_DIR_CARPETA_PERSONAL;
			pathArchivoAbsoluto=contenido;
		}else {
			String rutaArchivo=Singleton.HOME_DIR_ARCHIVOS;
			if(pagina.isHistorial()){
				rutaArchivo=Singleton.HOME_DIR_ARCHIVOS_HISTORIAL;
			}
			if (recursoComprimir!=null && recursoComprimir.compareTo(RECURSOS.MATERIALES_ADICIONALES)==0) {
				contenido="materialesAdicionales/"+"idComision"+pagina.getIdComision();
			}else if(recursoComprimir!=null && recursoComprimir.compareTo(RECURSOS.SOFTWARE)==0) 
				contenido="software";

			pathArchivoAbsoluto=rutaArchivo+"idAula"+pagina.getIdAula()+"/"+contenido;
		}
		
		String pathZipeo=controlMaterial.comprimirCarpeta(idCarpetaPrincipal,carpetasCopiarCortar,archivosCopiarCortar,pathArchivoAbsoluto,contenido,pagina.getIdAula(),pagina.getIdPersona(),recursoComprimir);
		
		if(pathZipeo!=null){
			String redirigirZip = UtilsGenerarHtml.generarHTMLForward(pagina.getPathTemporal()+pathZipeo+".zip");
				
				return redirigirZip;
		}else
			return null;
	}
	/**
	 * @param contenidoMateriales The contenidoMateriales to set.
	 */
	public void setContenidoMateriales(ContenidoMateriales contenidoMateriales) {
		this.contenidoMateriales = contenidoMateriales;
	}
	/**
	 * @return Returns the contenidoMateriales.
	 */
	public ContenidoMateriales getContenidoMateriales() {
		return contenidoMateriales;
	}
	/**
	 * @param contenidoMateriales The contenidoMateriales to set.
	 */
	public void setContenidoGrabarMateriales(ContenidoGrabarMateriales contenidoMateriales) {
		this.contenidoGrabarMateriales = contenidoMateriales;
	}
	
	/**
	 * Elimina todas las carpetas y/o archivos 
	 * @param carpetasEliminar ids de las carpetas a eliminar
	 * @param archivosEliminar ids de los archivos a eliminar
	 * @return mensaje con el resultado de la eliminacion
	 * @throws Exception
	 */
	public String eliminarArchivosYcarpetas(String[] carpetasEliminar,String[] archivosEliminar)throws Exception{
		String retorno = TEXTOS.ELIMINACION_DE_DATOS_EXITOSA;
		ControlMaterial controlMaterial=new ControlMaterial(persistencia);
		if(carpetasEliminar!=null && carpetasEliminar.length>0){
			Vector idsCarpetasEliminar=new Vector();
			for (int i = 0; i < carpetasEliminar.length; i++) {
				//agregar cada carpeta a eliminar al Vector. 
				idsCarpetasEliminar.addElement(new Long(carpetasEliminar[i]));
				
				Carpeta carpeta=(Carpeta)persistencia.getObjectoPorId(Carpeta.class.getName(),new Long(carpetasEliminar[i]));
				if(carpeta.getPadre()!=null)
					pagina.getSession().setAttribute("estadoCarpetaID"+carpeta.getPadre().getId(),null);
				pagina.getSession().setAttribute("estadoCarpetaID"+carpetasEliminar[i],null);
			}
			if(pagina.getVistaContenido() instanceof ContenidoMisMateriales){
				Persona persona= (Persona)persistencia.getObjectoPorId(Persona.class.getName(),pagina.getIdPersona());
				retorno=controlMaterial.eliminarCarpetasPersonales(idsCarpetasEliminar,pagina.getVistaContenido().getPathMiCarpeta(persona.getNumeroDoc(),persona.getId().toString(),true));
			}else{
				retorno=controlMaterial.eliminarCarpetas(idsCarpetasEliminar,pagina.getVistaContenido().getPathCarpetaArchivosRecurso(true));
			}
		}
		if(archivosEliminar!=null && archivosEliminar.length>0){
			for (int i = 0; i < archivosEliminar.length; i++) {
				Long idArchivo=new Long(archivosEliminar[i]);
				Archivo archivo=(Archivo)persistencia.getObjectoPorId(Archivo.class.getName(),idArchivo);
				
				pagina.getSession().setAttribute("estadoCarpetaID"+archivo.getCarpeta().getId(),null);
				
				String pathCompleto="";
				String eliminandoArchivo="";
				if(pagina.getVistaContenido() instanceof ContenidoMisMateriales){
					String pathCarpeta=Singleton.HOME_DIR_CARPETA_PERSONAL;
					Persona persona= (Persona)persistencia.getObjectoPorId(Persona.class.getName(),pagina.getIdPersona());
					String nombreCarpeta="idPersona"+pagina.getIdPersona()+"nroDoc"+persona.getNumeroDoc();
					pathCompleto=pathCarpeta+"/"+nombreCarpeta+"/"+controlMaterial.obtenerPathCompletoCarpeta(archivo.getCarpeta(),false);
					controlMaterial.eliminarAsociacionesArchivoCompartido(idArchivo);
					eliminandoArchivo=controlMaterial.eliminarArchivo(idArchivo,pathCompleto);
				}else{
					pathCompleto=pagina.getVistaContenido().getPathCarpetaArchivosRecurso(true)+"/"+controlMaterial.obtenerPathCompletoCarpeta(archivo.getCarpeta(),false);
					eliminandoArchivo=controlMaterial.eliminarArchivo(idArchivo,pathCompleto);
				}
				if(eliminandoArchivo==null){
					return "Error en la Eliminación de los Datos";
				}
			}
			return retorno;
		}else
			return retorno;	
	}
	
	/**
	 * Registra el acceso al archivo y contabiliza un intento
	 * @param idArch id del archivo
	 * @return
	 */
	public String contarIntento(Long idArch) throws Exception{
		// Ini uso del control
		ControlGeneral ctrlGral = new ControlGeneral( this.persistencia, this.getConexionSQL());
		ctrlGral.elementoDeRecursoRegistrarAcceso_UnicoElem( RECURSOS.MATERIALES, this.pagina.getIdPersona(), this.pagina.getRemoteHost() , idArch );
		// Fin uso del control

		ControlMaterial controlMaterial = new ControlMaterial(persistencia);
		return controlMaterial.contarIntento(idArch, pagina.getIdPersona());
	}
	
	/**
	 * Devuelve la estructura de carpetas y materiales en forma jerrarquica similar a un arbol, para ser mostrado en una view.
	 * @param carpeta carpeta principal cuyo contenido se muestra
	 * @param nombreCarpeta nombre de la carpeta; si es la carpeta personal se muestran los materiales personales
	 * @return
	 */
	private String obtenerArbolAMostrarNuevo(Carpeta carpeta,String nombreCarpeta) throws Exception {
		String htmlCarpetaAMostrar="";
		
		htmlCarpetaAMostrar+=" <div id=\"arbolMateriales\">";//div Izquierdo
		String tipoMaterial = TEXTOS.TIPO_MATERIALES_COMUNES;

		if(nombreCarpeta.compareTo(TEXTOS.CARPETA_PERSONAL)==0){
			tipoMaterial = TEXTOS.TIPO_MATERIALES_PERSONALES;
			//Se intenta recuperar la carpeta personal y si no esta definida se crea
			Persona persona = (Persona) persistencia.getObjectoPorId(Persona.class.getName(), pagina.getIdPersona());
			Carpeta carpetaPersonal=persona.getCarpetaPersonal();
			if (carpetaPersonal == null) { //Creo el objeto carpeta personal al persona.
				String pathCarpeta=Singleton.HOME_DIR_CARPETA_PERSONAL;
				String nombreCarpetaPersonal="idPersona"+pagina.getIdPersona()+"nroDoc"+persona.getNumeroDoc();
				ControlMaterial controlMaterial = new ControlMaterial(persistencia);
				controlMaterial.crearCarpetaPersonal(persona.getId(),pathCarpeta,nombreCarpetaPersonal);
				persona = (Persona) persistencia.getObjectoPorId(Persona.class.getName(), pagina.getIdPersona());
				carpeta=persona.getCarpetaPersonal();
			}
		}
		
		pagina.getSession().setAttribute("subCarpetaRecurso",getContenidoMateriales().getSubcarpetaRecurso());
		
			//Atributos del html para la ubicacion de las imagenes para que se mueva (imagen de espera)
			htmlCarpetaAMostrar+="<input name=\"idImagenDeEspera\" id=\"idImagenDeEspera\" type=\"hidden\" value=\"-1\">\n";
			
			htmlCarpetaAMostrar+="<ul id=\"list2\" class=\"jqueryFileTree\">\n";//carpeta principal
			htmlCarpetaAMostrar+="<li><!--Principal-->\n"; //carpeta principal
		    //Principal -> carpeta padre de las siguientes a mostrar.
			
			String htmlPegarCarpeta = "";

			htmlPegarCarpeta += "<span>\n"+
									"<input name=\""+PARAMETROS_PAGINAS.CHECKBOX_COMPRIMIR_PEGAR_CARPETA_PRINCIPAL+"\""+
									" type=\"checkbox\" onclick=\"controlCarpetaPrincipal(this.form)\" "+
									" title=\"Seleccionar\" value=\""+carpeta.getId()+"\">\n"+		
								"</span><i>seleccionar todo</i>\n";
			
		htmlCarpetaAMostrar+=htmlPegarCarpeta;
		htmlCarpetaAMostrar+="</li><!--cierre Principal-->\n";
		
			Vector carpetasHijas=persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Carpeta","nombre","padre.id=="+carpeta.getId());
			Iterator i=carpetasHijas.iterator();
			while(i.hasNext()){// Cada una de las carpetas
				Carpeta hijo=(Carpeta)i.next();
				
				if(nombreCarpeta.compareTo(TEXTOS.CARPETA_PERSONAL)==0 && hijo.getNombre().compareTo("misImagenes")==0){
					htmlCarpetaAMostrar+= "<input name=\"carpetaImagenes\" id=\"carpetaImagenes\" type=\"hidden\" value=\""+hijo.getId()+"\">\n";
				}
				
				String htmlSubCarpeta="";
				//Atributo que representa la imagen que esta asignada a cada una de las carpetas (lo subCarpetas)
				htmlSubCarpeta+="<input name=\"imagenCarpeta"+hijo.getId()+"\" id=\"imagenCarpeta"+hijo.getId()+"\" type=\"hidden\" value=\"0\">\n";
				String jspResultadoAJAX=pagina.getPathPaginas()+"query_materiales.jsp"+"?idCarpetaReq="+hijo.getId()+"&recoRecu="+carpeta.getId()+"-"+hijo.getId()+"&tipoMateriales="+tipoMaterial;
				String onclick="abrirCerrarCarpeta('"+hijo.getId()+"','"+jspResultadoAJAX+"');";				
				String eventoAJAXconjQuery=" onClick=\""+onclick+"\" ";
				
				htmlSubCarpeta+="<li ><!--carpeta "+hijo.getId()+"-->\n";//comienzo carpeta
					String htmlCopiarCortarCarpeta=" <span>\n"+	" <input name=\""+PARAMETROS_PAGINAS.CHECKBOX_COPIAR_CORTAR_CARPETA+"\" type=\"checkbox\""+
					" id=\""+carpeta.getId()+"-"+hijo.getId()+"\" "+
					" title=\"Copiar o cortar\""+
					" onclick=\"controlandoCortandoCopiandoRecursividad(this,this.form);destildarArchivoSiCarpeta(this,this.form)\""+
					" value=\""+hijo.getId()+"\">\n"+
					" </span>\n ";
					
				htmlSubCarpeta+=htmlCopiarCortarCarpeta;
				if(nombreCarpeta.compareTo(TEXTOS.CARPETA_PERSONAL)==0 && hijo.getNombre().compareTo("misImagenes")==0){
					htmlSubCarpeta+="<span id=\"img-"+hijo.getId()+"\" >"+TagsHTML.icon(ICONO_FA.ESPACIO+ICONO_FA.CARPETA,1,"","","")+"</span>\n";
					
					htmlSubCarpeta+=UtilsGetHtmlResponsivo.getHTMLPopoverIconoInformacion(ICONO_FA.ESPACIO+ICONO_FA.CANDADO_CERRADO,"","","Todo lo que se encuentre en esta carpeta se encuentra bloqueado (no se puede mover, modificar ni eliminar) ya que puede haber sido utilizado en el editor.");
					
					htmlSubCarpeta+="<a "+eventoAJAXconjQuery+"><b>"+escaparHtml(hijo.getNombre())+"</b></a>\n";
					
				}else{
					htmlSubCarpeta+="<a "+eventoAJAXconjQuery+" ondblclick=\"alert('Para abrir/cerrar la carpeta hacer solo un click')\"  >"+
					"<span id=\"img-"+hijo.getId()+"\" alt=\""+escaparHtml(hijo.getNombre())+"\" >"+
					TagsHTML.icon(ICONO_FA.ESPACIO+ICONO_FA.CARPETA,1,"","","color:black")+
					"</span><b>"+escaparHtml(hijo.getNombreReal())+"</b></a>\n";
				}
				
					htmlSubCarpeta+="<ul><span id=\"agregando-"+hijo.getId()+"\"></span></ul>\n";//mostrar el query 
					
				htmlSubCarpeta+="</li><!--cierre carpeta "+hijo.getId()+"-->\n"; //cierre carpeta			
				htmlCarpetaAMostrar+=htmlSubCarpeta;
			}//fin cada una de las carpetas
			
			//si hay algun archivo en la carpeta principal
			htmlCarpetaAMostrar += generarHTMLArchivosDeLaCarpeta(carpeta.getId().toString(), carpeta.getId(), tipoMaterial);
			
		htmlCarpetaAMostrar+="</ul>\n";//fin carpeta principal
		
		htmlCarpetaAMostrar+= generarCodigoJavaScript("");

		htmlCarpetaAMostrar+="</div>\n";//Fin div Izquierdo
		
		return htmlCarpetaAMostrar;
	}
	
	private static String escaparHtml(String texto) {
		if (texto == null) {
			return null;
		}
		StringBuilder sb = new StringBuilder(texto.length());
		for (int k = 0; k < texto.length(); k++) {
			char c = texto.charAt(k);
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
	
}
