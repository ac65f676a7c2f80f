/*
 * Handles the materials pages: it turns request parameters into folder and file operations done
 * through HelperMateriales, and builds the forms, buttons and alert boxes for those operations.
 * Each database-touching method creates a helper, calls it, commits, and rolls back when anything
 * throws. The outcome becomes an alert string or is swallowed; no exception propagates. Copy and
 * move span two requests through the session: cortandoCarpetasYOArchivosACarpeta stores the chosen
 * ids and the moving state, and pegarCarpetasYOArchivosACarpeta reads them back and clears them.
 * Within one object, instance fields pass results between calls: crearCarpeta fills the one-shot
 * alert that getHTMLTablaMateriales prints, the copy/cut step builds the id lists the paste button
 * hands to script, and getHTMLMensajeEspacioFisico records the space message that
 * getHTMLSubirArchivo checks.
 */
package cliente.pagina.contenido.materiales;

import cliente.pagina.Pagina;
import cliente.pagina.contenido.VistaContenido;
import cliente.pagina.contenido.secretaria.aula.ContenidoConfigurarAlmacenamientoMateriales;

import comun.constantes.ACCIONES_A_REALIZAR;
import comun.constantes.ATRIBUTOS_SESSION;
import comun.constantes.DATOS_GENERALES;
import comun.constantes.ESTADO_SIAT;
import comun.constantes.ESTILOS_CSS;
import comun.constantes.ICONO_FA;
import comun.constantes.PARAMETROS_PAGINAS;
import comun.constantes.RECURSOS;
import comun.constantes.TEXTOS;

import helpers.materiales.HelperMateriales;

import utils.TagsHTML;
import utils.UtilsGenerarHtml;
import utils.UtilsGetHtmlResponsivo;

/**
 * Base for the materials views. Behaviour forks on instanceof checks, either on this object or on
 * the page's current view, so ContenidoMisMateriales, ContenidoMaterialesCompartidos and
 * ContenidoMaterialesAdicionales get different helper flags, buttons and space messages without
 * overriding these methods.
 */
public abstract class ContenidoMateriales extends VistaContenido {

	/**
	 * Folder tree for the view; this class only stores and returns it through the accessor pair
	 * and never reads it in its own methods.
	 */
	private CarpetaAMostrar arbolAMostrar;
	/**
	 * Id of the folder chosen in the "folderstore" parameter. Null means none was chosen, which
	 * makes generarHTMLListadoCarpetas preselect the blank "Seleccionar" option.
	 */
	private String carpetaDondeAlmacenar;
	/**
	 * One-shot alert HTML shown above the materials box. crearCarpeta sets it, and
	 * getHTMLTablaMateriales prints it once and then empties it, so it does not reappear on a
	 * later render by the same object.
	 */
	protected String htmlRecuadroPegar = "";
	/**
	 * Dash-delimited list of JavaScript-escaped folder ids picked for copy or move; ids 12 and 7
	 * give "-12-7-". It stays empty when no folder was picked, and is passed to the paste script.
	 */
	protected String carpetasDondeNoPegar = "";
	/**
	 * Same format and lifecycle as carpetasDondeNoPegar, but for the picked file ids.
	 */
	protected String archivosDondeNoPegar = "";
	/**
	 * New folder id returned by the helper when crearCarpeta succeeds; empty until then, or after
	 * a failed creation on a fresh object.
	 */
	private String idCarpetaPorDefecto = "";
	/**
	 * Holds the raw space message from the last getHTMLMensajeEspacioFisico call, not box HTML, or
	 * empty after a failure. getHTMLSubirArchivo reads it, so that method must run first for the
	 * over-limit block to take effect.
	 */
	protected String htmlRecuadroMensajeLimiteEspacioFisico = "";

	public ContenidoMateriales(){
		
	}

	/**
	 * Goes through setPagina so the folderstore parameter is captured as soon as the view is
	 * built.
	 */
	public ContenidoMateriales(Pagina pagina){
		setPagina(pagina);
	}

	public abstract String getSubcarpetaRecurso();

	/**
	 * Acts only when Accion equals ELIMINAR; any other request creates no helper, which is why
	 * rollback is guarded by a null check. Failures are printed and swallowed, so callers get no
	 * result either way.
	 */
	protected void eliminarArchivo(){
		HelperMateriales helperMateriales=null;
		try{
			String accion = getPagina().getParameter("Accion");
			if( (accion!=null) && (accion.compareTo(ACCIONES_A_REALIZAR.ELIMINAR)==0) ){
				helperMateriales = new HelperMateriales(getPagina(),this);
				// The id goes to the helper exactly as received, null included when the parameter
				// is absent.
				String idArchivo = getPagina().getParameter("idArchivo");
				helperMateriales.eliminarArchivo(idArchivo);
				helperMateriales.commit();
			}
		}catch(Exception ex){
			ex.printStackTrace();
			if(helperMateriales!=null) helperMateriales.rollback();
		}
	}
	
	/**
	 * Deletes every id posted under CarpetaAEliminar, the multi-select that getHTMLBorrarCarpeta
	 * builds, and only when Accion is ELIMINAR_CARPETA. Errors are printed, rolled back and
	 * swallowed.
	 */
	protected void eliminarCarpeta(){
		HelperMateriales helperMateriales=null;
		try{
			String accion = getPagina().getParameter("Accion");
			if( (accion!=null) && (accion.compareTo(ACCIONES_A_REALIZAR.ELIMINAR_CARPETA)==0) ){
				helperMateriales = new HelperMateriales(getPagina(),this);
				String[] idsCarpetasAEliminar = getPagina().getParameterValues("CarpetaAEliminar");
				helperMateriales.eliminarCarpetas(idsCarpetasAEliminar);
				helperMateriales.commit();
			}
		}catch(Exception ex){
			ex.printStackTrace();
			if(helperMateriales!=null) helperMateriales.rollback();
		}
	}

	/**
	 * Deletes whatever is ticked in the copy/cut checkboxes, so one checkbox selection drives
	 * copy, move, download and delete. Success is recognized only when the helper returns exactly
	 * ELIMINACION_DE_DATOS_EXITOSA. Any other text or null gives the warning alert, even though
	 * the commit has already run.
	 */
	protected String eliminarArchivoCarpeta(){
		HelperMateriales helperMateriales=null;
		try{
			helperMateriales = new HelperMateriales(getPagina(),this);
			String[] carpetasEliminar = getPagina().getParameterValues(PARAMETROS_PAGINAS.CHECKBOX_COPIAR_CORTAR_CARPETA);
			String[] archivosEliminar = getPagina().getParameterValues(PARAMETROS_PAGINAS.CHECKBOX_COPIAR_CORTAR_ARCHIVOS);
			String resultadoEliminar = helperMateriales.eliminarArchivosYcarpetas(carpetasEliminar, archivosEliminar);
			alertaFuncionamientoNavegadores();
			helperMateriales.commit();
			if( (resultadoEliminar!=null) && (resultadoEliminar.compareTo(TEXTOS.ELIMINACION_DE_DATOS_EXITOSA)==0) ){
				return UtilsGetHtmlResponsivo.getHTMLAlertaMensajeCorrecto("" ,"Los archivos y/o carpetas fueron eliminados correctamente.") ;
			}else{
				return UtilsGetHtmlResponsivo.getHTMLAlertaMensajeAlerta("" ,"No se pudo efectuar exitosamente la eliminacion de archivos y/o carpetas.") ;
			}
		}catch(Exception ex){
			ex.printStackTrace();
			if(helperMateriales!=null) helperMateriales.rollback();
			return UtilsGetHtmlResponsivo.getHTMLAlertaMensajeAlerta("" ,"No se pudo efectuar exitosamente la eliminacion de archivos y/o carpetas.") ;
		}
	}
	
	/**
	 * Renames and redescribes one file. The posted name is HTML-escaped before it is echoed in the
	 * alert, so a name like a<b shows as a&lt;b.
	 */
	protected String modificarArchivo(){
		HelperMateriales helperMateriales=null;
		try{
			helperMateriales = new HelperMateriales(getPagina(),this);
			String idArchivoModificar = getPagina().getParameter("idArchivoModificar");
			String descripcion = getPagina().getParameter("archivoDescripcion");
			String nombre = getPagina().getParameter("archivoNombre");
			String resultadoModificar="";
			// The last flag passed to the helper is true only when the page's current view is
			// ContenidoMisMateriales, and false for every other materials view.
			if (getPagina().getVistaContenido() instanceof ContenidoMisMateriales){
				resultadoModificar = helperMateriales.modificarArchivo(idArchivoModificar,nombre,descripcion, null, null,true);
			}else{
				resultadoModificar = helperMateriales.modificarArchivo(idArchivoModificar,nombre,descripcion, null, null,false);
			}	
			alertaFuncionamientoNavegadores();
			helperMateriales.commit();
			// escaparHtml returns null for a missing name, and StringBuffer.append then writes the
			// four letters "null" inside the blue font tag.
			nombre = new StringBuffer("<font color=\"Blue\">").append(escaparHtml(nombre)).append("</font>").toString();
			// Only the exact ACTUALIZACION_DE_DATOS_EXITOSA text counts as success; null or any
			// other reply gives the warning with the file name.
			if( (resultadoModificar!=null) && (resultadoModificar.compareTo(TEXTOS.ACTUALIZACION_DE_DATOS_EXITOSA)==0) ){
				return UtilsGetHtmlResponsivo.getHTMLAlertaMensajeCorrecto("" ,new StringBuffer("El archivo ").append(nombre).append(" fue modificado correctamente.").toString() ) ;
			}else{
				return UtilsGetHtmlResponsivo.getHTMLAlertaMensajeAlerta("" ,new StringBuffer("No se pudo efectuar exitosamente la modificaci&oacute;n del archivo ").append(nombre).append(".").toString()) ;
			}
		}catch(Exception ex){
			ex.printStackTrace();
			if(helperMateriales!=null) helperMateriales.rollback();
			return UtilsGetHtmlResponsivo.getHTMLAlertaMensajeAlerta("" ,"No se pudo efectuar exitosamente la modificaci&oacute;n del archivo.") ;
		}
	}
	
	/**
	 * Replaces the sharing of one file with the aulas and persons posted from two multi-selects.
	 * Either array is null when nothing was selected, and is passed on unchanged.
	 */
	protected String modificarArchivoCompartidos() {
		HelperMateriales helperMateriales=null;
		try{
			helperMateriales = new HelperMateriales(getPagina(),this);
			String idArchivoModificar = getPagina().getParameter("idArchivoModificar");
			String[] idAulasAsociar = getPagina().getParameterValues("multiplesAulasSubirArchivoCompartidoModificar");
			String[] idPersonasAsociar = getPagina().getParameterValues("multiplesPersonasModificar");
			String resultadoModificar = helperMateriales.modificarArchivoCompartido(idArchivoModificar,idAulasAsociar, idPersonasAsociar);
			helperMateriales.commit();
			if( (resultadoModificar!=null) && (resultadoModificar.compareTo(TEXTOS.ACTUALIZACION_DE_DATOS_EXITOSA)==0) ){
				return UtilsGetHtmlResponsivo.getHTMLAlertaMensajeCorrecto("" ,"Se actualiz&oacute; el archivo.") ;
			}else{
				return UtilsGetHtmlResponsivo.getHTMLAlertaMensajeAlerta("" ,"No se pudo efectuar exitosamente la modificaci&oacute;n del archivo.") ;
			}
		}catch(Exception ex){
			ex.printStackTrace();
			if(helperMateriales!=null) helperMateriales.rollback();
			return UtilsGetHtmlResponsivo.getHTMLAlertaMensajeAlerta("" ,"No se pudo efectuar exitosamente la modificaci&oacute;n del archivo.") ;
		}

	}
	
	/**
	 * Second half of copy/move. The destination comes from the main-folder checkbox, or failing
	 * that from the first value of the copy/cut folder checkbox. The ids to paste come from the
	 * session, not from this request.
	 */
	protected String pegarCarpetasYOArchivosACarpeta(){
		HelperMateriales helperMateriales=null;
		try{
			helperMateriales = new HelperMateriales(getPagina(),this);
			String idCarpetaDondePegaremos = getPagina().getParameter(PARAMETROS_PAGINAS.CHECKBOX_COMPRIMIR_PEGAR_CARPETA_PRINCIPAL);
			if( idCarpetaDondePegaremos==null )
				idCarpetaDondePegaremos = getPagina().getParameter(PARAMETROS_PAGINAS.CHECKBOX_COPIAR_CORTAR_CARPETA);
			String[] carpetasCopiarCortar = (String[])getPagina().getSession().getAttribute(ATRIBUTOS_SESSION.IDs_COPIAR_CORTAR_CARPETA);
			String[] archivosCopiarCortar = (String[])getPagina().getSession().getAttribute(ATRIBUTOS_SESSION.IDs_COPIAR_CORTAR_ARCHIVOS);			
			String resultadoPegar = helperMateriales.pegarCarpetaYOArchivos(idCarpetaDondePegaremos, carpetasCopiarCortar, archivosCopiarCortar);			
			// Clearing the stored ids and setting ESTADO_MOVER to OFF_MOVER disables the paste
			// button on the next render. This happens before commit, so a failing commit still
			// loses the selection; a failing helper call leaves the session untouched.
			getPagina().getSession().setAttribute(ATRIBUTOS_SESSION.IDs_COPIAR_CORTAR_ARCHIVOS, null);
			getPagina().getSession().setAttribute(ATRIBUTOS_SESSION.IDs_COPIAR_CORTAR_CARPETA, null);
			getPagina().getSession().setAttribute(ATRIBUTOS_SESSION.COPIAR_o_CORTAR, null);
			getPagina().getSession().setAttribute(ATRIBUTOS_SESSION.MENSAJE_MOVER, null);
			getPagina().getSession().setAttribute(ATRIBUTOS_SESSION.ESTADO_MOVER, ESTADO_SIAT.OFF_MOVER);
			helperMateriales.commit();
			alertaFuncionamientoNavegadores();
			// Any non-null reply is shown as a success message, so the helper's own wording is
			// what the user reads.
			if( (resultadoPegar!=null) ){
				return UtilsGetHtmlResponsivo.getHTMLAlertaMensajeCorrecto("" ,resultadoPegar) ;
			}else{
				return UtilsGetHtmlResponsivo.getHTMLAlertaMensajeAlerta("" ,"No se pudo efectuar exitosamente el pegado de archivos y/o carpetas.") ;
			}
		}catch(Exception ex){
			if(helperMateriales!=null) helperMateriales.rollback();
			return UtilsGetHtmlResponsivo.getHTMLAlertaMensajeAlerta("" ,"No se pudo efectuar exitosamente el pegado de archivos y/o carpetas.") ;
		}
	}
	
	/**
	 * First half of copy/move; it runs only for Accion COPIAR or CORTAR and touches no stored
	 * data. It saves the ticked ids, the chosen action, ON_MOVER and the source folder path in the
	 * session for pegarCarpetasYOArchivosACarpeta.
	 */
	protected void cortandoCarpetasYOArchivosACarpeta(){		
		String accionCortarCopiar = getPagina().getParameter("Accion");
		if( (accionCortarCopiar!=null) &&
			( (accionCortarCopiar.compareTo(ACCIONES_A_REALIZAR.CORTAR)==0) || (accionCortarCopiar.compareTo(ACCIONES_A_REALIZAR.COPIAR)==0) )){
			String[] carpetasCopiarCortar = getPagina().getParameterValues(PARAMETROS_PAGINAS.CHECKBOX_COPIAR_CORTAR_CARPETA);
			String[] archivosCopiarCortar = getPagina().getParameterValues(PARAMETROS_PAGINAS.CHECKBOX_COPIAR_CORTAR_ARCHIVOS);
			getPagina().getSession().setAttribute(ATRIBUTOS_SESSION.IDs_COPIAR_CORTAR_ARCHIVOS, archivosCopiarCortar);
			getPagina().getSession().setAttribute(ATRIBUTOS_SESSION.IDs_COPIAR_CORTAR_CARPETA, carpetasCopiarCortar);
			getPagina().getSession().setAttribute(ATRIBUTOS_SESSION.COPIAR_o_CORTAR, accionCortarCopiar);
			getPagina().getSession().setAttribute(ATRIBUTOS_SESSION.ESTADO_MOVER, ESTADO_SIAT.ON_MOVER);
			// For ContenidoMisMateriales the source path is the helper's personal folder path;
			// other views use their absolute resource folder path. A helper failure only leaves
			// PATH_CARPETA_ORIGEN unset.
			if (getPagina().getVistaContenido() instanceof ContenidoMisMateriales){
				HelperMateriales helperMateriales=null;
				try{
					helperMateriales = new HelperMateriales(getPagina());
					getPagina().getSession().setAttribute(ATRIBUTOS_SESSION.PATH_CARPETA_ORIGEN, helperMateriales.getPathMiCarpeta());
					helperMateriales.commit();
				}catch(Exception ex){
					ex.printStackTrace();
					if(helperMateriales!=null) helperMateriales.rollback();
				}
			}else{
				String pathCarpetaAbsoluto = getPagina().getVistaContenido().getPathCarpetaArchivosRecurso(true);
				getPagina().getSession().setAttribute(ATRIBUTOS_SESSION.PATH_CARPETA_ORIGEN, pathCarpetaAbsoluto);
			}
			// Rebuilt on every copy or cut so ids from an earlier selection never linger. Each id
			// ends up enclosed in dashes, e.g. "-12-7-", so the text "-1-" cannot match inside 12.
			this.carpetasDondeNoPegar="";
			if (carpetasCopiarCortar!=null && carpetasCopiarCortar.length>0){
				this.carpetasDondeNoPegar = "-";
				for (int i=0; i<carpetasCopiarCortar.length; i++){					
					carpetasDondeNoPegar = new StringBuffer(carpetasDondeNoPegar).append(escaparJs(carpetasCopiarCortar[i])).append("-").toString();
				}
			}
			this.archivosDondeNoPegar = "";
			if (archivosCopiarCortar!=null && archivosCopiarCortar.length>0){
				this.archivosDondeNoPegar = "-";
				for (int i=0; i<archivosCopiarCortar.length; i++){					
					archivosDondeNoPegar = new StringBuffer(archivosDondeNoPegar).append(escaparJs(archivosCopiarCortar[i])).append("-").toString();
				}
			}			
		}
		
	}
	
	/**
	 * Builds a compressed download. If the main-folder checkbox is set, only that id is sent and
	 * both id arrays stay null. Otherwise shared materials take "idArchivos", and other resources
	 * take the copy/cut checkboxes and need at least one non-null array.
	 */
	protected String comprimirCarpeta(){
		HelperMateriales helperMateriales=null;
		try{
			helperMateriales = new HelperMateriales(getPagina());
			String[] carpetasCopiarCortar = null;
			String[] archivosCopiarCortar = null;
			String recursoComprimir = getPagina().getParameter(PARAMETROS_PAGINAS.RECURSO_COMPRIMIR);
			String idCarpetaPrincipal = getPagina().getParameter(PARAMETROS_PAGINAS.CHECKBOX_COMPRIMIR_PEGAR_CARPETA_PRINCIPAL);
			if(idCarpetaPrincipal==null){
				// When RECURSO_COMPRIMIR is absent on this path, compareTo throws and the catch
				// returns the warning alert.
				if (recursoComprimir.compareTo(RECURSOS.MATERIALES_COMPARTIDOS)==0){
					archivosCopiarCortar = getPagina().getParameterValues("idArchivos");
				}else{
					carpetasCopiarCortar = getPagina().getParameterValues(PARAMETROS_PAGINAS.CHECKBOX_COPIAR_CORTAR_CARPETA);
					archivosCopiarCortar = getPagina().getParameterValues(PARAMETROS_PAGINAS.CHECKBOX_COPIAR_CORTAR_ARCHIVOS);
					if(carpetasCopiarCortar == null && archivosCopiarCortar == null){
						return UtilsGetHtmlResponsivo.getHTMLAlertaMensajeAlerta("" ,"No se pudo comprimir exitosamente la carpeta deseada.") ;
					}
				}
			}
			String resultadoComprimir = helperMateriales.comprimirCarpeta(idCarpetaPrincipal,carpetasCopiarCortar,archivosCopiarCortar,recursoComprimir);			
			helperMateriales.commit();			
			// A non-null helper result is returned as is, not wrapped in an alert box.
			if( (resultadoComprimir!=null) ){
				return resultadoComprimir;
			}else{
				return UtilsGetHtmlResponsivo.getHTMLAlertaMensajeAlerta("" ,"No se pudo comprimir exitosamente la carpeta deseada.") ;
			}
		}catch(Exception ex){
			ex.printStackTrace();
			if(helperMateriales!=null) helperMateriales.rollback();
			return UtilsGetHtmlResponsivo.getHTMLAlertaMensajeAlerta("" ,"No se pudo comprimir exitosamente la carpeta deseada") ;
		}
	}
	
	/**
	 * Also captures folderstore. A request without that parameter keeps the previous value, so a
	 * folder set earlier through setCarpetaDondeAlmacenar survives.
	 */
	public void setPagina(Pagina pagina){
		super.setPagina(pagina);
		if( (pagina!=null) && (pagina.getParameter("folderstore")!=null))
			carpetaDondeAlmacenar = pagina.getParameter("folderstore");
	}

	/**
	 * Must return option elements only, because every caller wraps the result in a select. Upload
	 * and create pass true for mostrarRaiz, and the delete list passes false.
	 */
	protected abstract String generarHTMLCarpetas(boolean mostrarRaiz,String accion );
	
	/**
	 * Appended after the table inside the "editar" form by getHTMLTablaMateriales.
	 */
	protected abstract String javaScriptArbol();

	/**
	 * Placed straight after the hidden idArchivoModificar field and before the optional menu.
	 */
	protected abstract String encabezadoTabla();

	/**
	 * Assembles the "editar" form in a fixed order: hidden idArchivoModificar starting at -1,
	 * header, optional menu, pending alert row, the helper's box, then the tree script. On an
	 * exception the HTML built so far is returned without its closing tags. htmlRecuadroPegar is
	 * cleared in both cases.
	 */
	public String getHTMLTablaMateriales(String menu){
		String html = "";
		HelperMateriales helperMateriales=null;
		try{
			helperMateriales = new HelperMateriales(getPagina(),this);
			
			html = new StringBuffer(html).append("         <form action=\"\" method=\"post\" name=\"editar\" id=\"editar\">\n").toString();
			html = new StringBuffer(html).append(TagsHTML.inputHidden("idArchivoModificar","","-1")).toString();
			html = new StringBuffer(html).append(encabezadoTabla()).toString();
			if(menu!=null)
				html = new StringBuffer(html).append(menu).toString();
			html = new StringBuffer(html).append("           <table border=\"0\" cellpadding=\"0\" cellspacing=\"0\">\n").toString();
			if (htmlRecuadroPegar.compareTo("")!=0){
				html = new StringBuffer(html).append("               <tr>\n").toString();
				html = new StringBuffer(html).append("               <td width=\"755\">\n").toString();
				html = new StringBuffer(html).append(htmlRecuadroPegar).toString();
				html = new StringBuffer(html).append("               </td>\n").toString();
				html = new StringBuffer(html).append("               </tr>\n").toString();
			}			
			html = new StringBuffer(html).append("               <tr>\n").toString();
			html = new StringBuffer(html).append("               <td width=\"755\">\n").toString();
			html = new StringBuffer(html).append(helperMateriales.getHTMLRecuadro()).toString();
			html = new StringBuffer(html).append("               </td>\n").toString();
			html = new StringBuffer(html).append("               </tr>\n").toString();
			html = new StringBuffer(html).append("           </table>\n").toString();
			html = new StringBuffer(html).append(javaScriptArbol()).toString();
			html = new StringBuffer(html).append(TagsHTML.linea()).toString();
			html = new StringBuffer(html).append("         </form>\n").toString();
			helperMateriales.commit();
		}catch(Exception ex){
			ex.printStackTrace();
			if(helperMateriales!=null) helperMateriales.rollback();
		}
		htmlRecuadroPegar = "";
		return html;
	}

	protected String getHTMLBotones(){
		String html;
		html = "";
		HelperMateriales helperMateriales=null;
		try{
			helperMateriales = new HelperMateriales(getPagina(), this);
			html = new StringBuffer(html).append(getHTMLBotones()).toString();
			helperMateriales.commit();
		}catch(Exception ex){
			if(helperMateriales!=null) helperMateriales.rollback();
		}
		return html;
	}

	/**
	 * Chooses the comision-level message for ContenidoMaterialesAdicionales and the aula-level one
	 * for other views. It wraps the message in a box whose kind follows its text: ALERTA when it
	 * holds the nearly-full text, OVER for the over-100% or over-110% texts, otherwise OK. The
	 * first two kinds add a link to the storage settings page.
	 */
	protected String getHTMLMensajeEspacioFisico(){
		String html,mensajeEspacioFisico;
		html = "";
		HelperMateriales helperMateriales=null;
		mensajeEspacioFisico = "";
		try {
			helperMateriales = new HelperMateriales(getPagina(), this);
			if (this instanceof ContenidoMaterialesAdicionales) {
				mensajeEspacioFisico = helperMateriales.getMensajeEspacioFisicoDisponiblesMaterialesAdicionalesAula();
			} else {
				mensajeEspacioFisico = helperMateriales.getMensajeEspacioFisicoDisponiblesMaterialesAula();
			}
			// A null or empty message produces no box but is still recorded in
			// htmlRecuadroMensajeLimiteEspacioFisico; getHTMLSubirArchivo null-checks it.
			if( (mensajeEspacioFisico!=null) && (mensajeEspacioFisico.compareTo("")!=0) ){
				ContenidoConfigurarAlmacenamientoMateriales contenidoConfAlmacenamiento = new ContenidoConfigurarAlmacenamientoMateriales(getPagina());
				String nivel = new StringBuffer("el Aula con identificaci&oacute;n (").append(getPagina().getIdAula()).append(")").toString();
				if (this instanceof ContenidoMaterialesAdicionales) {
					nivel = new StringBuffer("la Comisi&oacute;n con identificaci&oacute;n (").append(getPagina().getIdComision()).append(")").toString();
				}
				// The nearly-full test runs first, so a message containing both the nearly-full
				// and an over-limit text is shown as ALERTA.
				if( (mensajeEspacioFisico!=null) && (mensajeEspacioFisico.indexOf(TEXTOS.ESPACIO_DISPONIBLE_MATERIALES_CASI_COMPLETO)>-1) ){
					html = new StringBuffer(html)
								.append(UtilsGenerarHtml.getHTMLRecuadroMensajeMateriales(
										new StringBuffer(mensajeEspacioFisico).append(".")
										.append("<a href=\"").append(contenidoConfAlmacenamiento.getPathNombrePagina()).append("&Visualizacion=Docente\"").append(" title=").append(contenidoConfAlmacenamiento.getTituloLink()).append("</a>").toString(),
										"ALERTA"))
								.append("\n").toString();
				}else if( (mensajeEspacioFisico!=null) && ( (mensajeEspacioFisico.indexOf(TEXTOS.ESPACIO_DISPONIBLE_MATERIALES_MAYOR_100_porciento)>-1) ||
															(mensajeEspacioFisico.indexOf(TEXTOS.ESPACIO_DISPONIBLE_MATERIALES_MAYOR_110_porciento)>-1) ) ){
					html = new StringBuffer(html)
								.append(UtilsGenerarHtml.getHTMLRecuadroMensajeMateriales(
										new StringBuffer(mensajeEspacioFisico).append(".")
										.append("<a href=\"").append(contenidoConfAlmacenamiento.getPathNombrePagina()).append("&Visualizacion=Docente\"").append(" title=").append(contenidoConfAlmacenamiento.getTituloLink()).append("</a>").toString(),
										"OVER"))
								.append("\n").toString();
				}else{
					html = new StringBuffer(html)
								.append(UtilsGenerarHtml.getHTMLRecuadroMensajeMateriales(
										new StringBuffer(mensajeEspacioFisico).append(".")
										.toString(),
										"OK"))
								.append("\n").toString();
				}
			}
			helperMateriales.commit();
			htmlRecuadroMensajeLimiteEspacioFisico = mensajeEspacioFisico;
			return html;
		}catch(Exception e) {
			if (helperMateriales != null) helperMateriales.rollback();
			
			htmlRecuadroMensajeLimiteEspacioFisico = "";
			return "";
		}
	}
	
	/**
	 * Upload form posting multipart data to the ContenidoGrabarMateriales page, with Grabando set
	 * to tipoArchivo. When the last recorded space message contains the over-110% text, the form
	 * holds only a warning and no upload controls.
	 */
	protected String getHTMLSubirArchivo(String tipoArchivo){
		String html = "";
		html = new StringBuffer(html).append("<div id=\"progresoGuardarMateriales\" style=\"display:none;\" class=\"alerta-topAmarillo\" ><Label>Guardando Archivos...</label></div>\n").toString();
		ContenidoGrabarMateriales contenidoGrabar = new ContenidoGrabarMateriales(getPagina());		
		String pag = new StringBuffer(contenidoGrabar.getPathNombrePagina())
						.append("&Grabando=").append(tipoArchivo).toString();		
		html = new StringBuffer(html).append("       <form action=\"").append(pag).append("\" method=\"post\" enctype=\"multipart/form-data\" name=\"subir\" id=\"subir\">\n").toString();
		html = new StringBuffer(html).append("        <fieldset>\n").toString();
		html = new StringBuffer(html).append("         <legend>Subir materiales</legend>\n").toString();
		// Set before the space check, so it is stored whichever branch follows.
		getPagina().getSession().setAttribute("DragAndDrop", "SI");
		if ((htmlRecuadroMensajeLimiteEspacioFisico!=null) && (htmlRecuadroMensajeLimiteEspacioFisico.indexOf(TEXTOS.ESPACIO_DISPONIBLE_MATERIALES_MAYOR_110_porciento)>-1)) {
			html = new StringBuffer(html).append(UtilsGetHtmlResponsivo.getHTMLAlertaMensajeAlerta("","No tiene espacio suficiente para subir archivos.")).toString();
			html = new StringBuffer(html).append("        </fieldset>\n").toString();
			html = new StringBuffer(html).append("       </form>\n").toString();
			return html;
		}else{
			// Spaces in tipoArchivo become underscores here, so "a b" is sent as "a_b". The
			// new-folder button passes this URL to submitCrearCarpeta and opens the
			// datosNuevaCarpeta modal built by getHTMLCrearCarpeta.
			String pagina_ajax = new StringBuffer(getPagina().getPathPaginas())
									.append("ajax_metodo_generico.jsp?")
									.append("ajaxInvocadoPor")
									.append("=Materiales&")
									.append("ajaxAccion").append("=actualizarCarpetasMateriales&tipoArchivo=").append(tipoArchivo.replace(" ", "_")).toString();
			html = new StringBuffer(html)
						.append(UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "", "" , "Descripci&oacute;n", "archivoDescripcion", TagsHTML.inputText("archivoDescripcion", "", "", "" , "50", "", false, "", false,false), true,false, "(opcional)"))
						.toString();
			// The folder list comes from generarHTMLListadoCarpetas, so the chosen folder posts as
			// folderstore.
			html = new StringBuffer(html)
						.append(UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "", "" , "En esta carpeta", "subirEnCarpeta", generarHTMLListadoCarpetas(), true,true,
								new StringBuffer(" <input name=\"btnCrearCarpeta\" type=\"button\" class=\"").append(ESTILOS_CSS.BOTON_FORMULARIO_AUXILIAR).append("\" "
								 + "id=\"btnCrearCarpeta\" data-toggle='modal' data-target='#datosNuevaCarpeta' "
									 + "onClick=\"submitCrearCarpeta(true,'")
								.append(pagina_ajax)				
								.append("')\" value=\"Nueva carpeta\" />").toString()
								)).toString();				
			html = new StringBuffer(html).append(UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "", "" , "Subir archivos", "uploadfile", 
					new StringBuffer("<div id=\"upload\" class=\"celeste\"> <div id=\"drop\">\tArrastre Aqu&iacute;\t<br><a>Buscar los archivos a subir</a>\t")
					.append(TagsHTML.inputFile("uploadfile","", "", "", "", true,false,false))
					.append("</div>")
					.append("<div id=\"resultado\" ></div>")					
					.append("<ul><!-- Los archivos subidos se mostraran aqui --></ul></div><br/>").toString(), false,false,"")
					).toString();
			// Marks the post as an UPLOAD for the receiving page.
			html = new StringBuffer(html).append(TagsHTML.inputHidden("Accion","",ACCIONES_A_REALIZAR.UPLOAD)).toString();
			html = new StringBuffer(html)
						.append(
								UtilsGetHtmlResponsivo.getHTMLAlertaMensajeInfo("Atenci\u00f3n", "Primero configure los datos generales, luego cuando arrastre los archivos o los seleccione mediante el explorador estos se guardar\u00e1n autom\u00e1ticamente.")
						).toString();
			// A second ajax URL reloads #arbolMateriales through the hidden btnSubir button; the
			// same underscore replacement applies.
			String pagina_ajax_act = new StringBuffer(getPagina().getPathPaginas())
										.append("ajax_metodo_generico.jsp?")
										.append("ajaxInvocadoPor")
										.append("=Materiales&")
										.append("ajaxAccion").append("=actualizarArbolMateriales&tipoArchivo=").append(tipoArchivo.replace(" ", "_")).toString();
			//ACTUALIZA EL ARBOL DE MATERIALES UTILIZANDO AJAX.
			html = new StringBuffer(html).append("             <input name=\"btnSubir\" type=\"button\" class=\"boton\" id=\"btnSubir\" onClick=\"$('#arbolMateriales').load('").append(pagina_ajax_act).append("');\" style=\"display:none\" value=\"Actualizar carpetas\" />\n").toString();
			html = new StringBuffer(html).append("        </fieldset>\n").toString();
			html = new StringBuffer(html).append("       </form>\n").toString();
	
			return html;
		}		
	}
	
	/**
	 * The select is named folderstore, the name setPagina reads back on the next request. Its
	 * blank first option is preselected only when no folder is remembered; the subclass supplies
	 * the rest with the root included.
	 */
	public String generarHTMLListadoCarpetas(){
		String html = "";
		html = new StringBuffer(html).append("    <span id=\"divCarpetas\" > \n").toString();
		String seleccionar = "";
		if (carpetaDondeAlmacenar==null)
			seleccionar = "selected";
		String opciones = new StringBuffer("         <option value=\"\" ").append(seleccionar).append(">Seleccionar</option>\n").toString();
		opciones = new StringBuffer(opciones).append(generarHTMLCarpetas(true,ACCIONES_A_REALIZAR.UPLOAD)).toString();
		html = new StringBuffer(html).append(TagsHTML.inputSelect("folderstore","", "", "", "", "", true,"",false,opciones)).toString();
		html = new StringBuffer(html).append("    </span>\n").toString();
		return html;
	}
	

	/**
	 * Modal dialog "datosNuevaCarpeta", the target of both new-folder buttons. Its fields
	 * nombreCarpeta, folderstore and the hidden Accion CREAR_CARPETA are exactly what crearCarpeta
	 * reads. The form posts to the current view's page, and tipoArchivo enters the ajax URL
	 * unchanged.
	 */
	public String getHTMLCrearCarpeta(String accion, String tipoArchivo){
		String html = "";
		
		String htmlContenido = new StringBuffer("       <form action=\"").append(getPagina().getVistaContenido().getPathNombrePagina())
										.append("\" method=\"post\" enctype=\"multipart/form-data\" name=\"formCrearCarpeta\" id=\"formCrearCarpeta\">\n").toString();
		htmlContenido = new StringBuffer(htmlContenido).append(TagsHTML.inputHidden("creacionRapida","","")).toString();
		htmlContenido = new StringBuffer(htmlContenido).append(TagsHTML.inputHidden("paginaActualizar","","")).toString();
		htmlContenido = new StringBuffer(htmlContenido).append(TagsHTML.inputHidden("Accion","",ACCIONES_A_REALIZAR.CREAR_CARPETA)).toString();
		htmlContenido = new StringBuffer(htmlContenido).append(UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "", "", "Nombre de la carpeta: ", "nombreCarpeta", TagsHTML.inputText("nombreCarpeta", "", "", "", "100", "", true, "", false, false),false, false,"")).toString();
		String opciones = "             <option value=\"\" >Seleccionar</option>\n";
		opciones = new StringBuffer(opciones).append(generarHTMLCarpetas(true,accion)).toString();		
		htmlContenido = new StringBuffer(htmlContenido).append(UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "", "", "Crearla dentro de: ", "folderstore",  TagsHTML.inputSelect("folderstore","", "", "", "", "", true,"",false,opciones),false, false,"")).toString();
		String pagina_ajax_act = new StringBuffer(getPagina().getPathPaginas())
									.append("ajax_metodo_generico.jsp?")
									.append("ajaxInvocadoPor")
									.append("=Materiales&")
									.append("ajaxAccion").append("=actualizarArbolMateriales&tipoArchivo=").append(tipoArchivo).toString();		
		htmlContenido = new StringBuffer(htmlContenido)
					.append(
							"<br/><center><input type=\"button\" align=\"center\" name=\"crearCarpeta\" id=\"crearCarpeta\" value=\"Nueva carpeta\"\t"
					+ "onClick=\"enviarCreacionCarpeta('").append(pagina_ajax_act).append("')\" "
					+ "class=\"")
					.append(ESTILOS_CSS.BOTON_FORMULARIO_ENVIAR)
					.append("\" /></center>\n").toString();
		htmlContenido = new StringBuffer(htmlContenido).append("       </form>\n").toString();
		
		html = new StringBuffer(html).append(UtilsGetHtmlResponsivo.getHTMLVentanaModal("datosNuevaCarpeta",70,"Datos nueva carpeta",htmlContenido)).toString();
		return html;
	}
	
	/**
	 * Plain delete form: a multi-select named CarpetaAEliminar with the folders, root excluded,
	 * and a hidden Accion ELIMINAR_CARPETA, matching what eliminarCarpeta reads.
	 */
	protected String getHTMLBorrarCarpeta(){
		String html = "";
		html = new StringBuffer(html).append("        <form action=\"").append(getPathNombrePagina()).append("\" method=\"post\" enctype=\"multipart/form-data\" name=\"formBorrarCarpeta\" id=\"formBorrarCarpeta\">\n").toString();
		html = new StringBuffer(html).append("          <fieldset>\n").toString();
		html = new StringBuffer(html).append("           <legend>Borrar carpeta </legend>\n").toString();
		html = new StringBuffer(html).append("           <table width=\"579\" border=\"0\" cellspacing=\"2\" cellpadding=\"2\">\n").toString();
		html = new StringBuffer(html).append("             <tr>\n").toString();
		html = new StringBuffer(html).append(TagsHTML.inputHidden("Accion","",ACCIONES_A_REALIZAR.ELIMINAR_CARPETA)).toString();
		html = new StringBuffer(html).append("              <td align=\"right\"><label for=\"CarpetaAEliminar\">Borrar estas carpetas </label></td>\n").toString();
		html = new StringBuffer(html).append("              <td>\n").toString();
		html = new StringBuffer(html).append("               <select name=\"CarpetaAEliminar\" size=\"5\" multiple=\"multiple\" class=\"cargaInput\" id=\"CarpetaAEliminar\" style=\"width:500px;\">\n").toString();
		html = new StringBuffer(html).append(generarHTMLCarpetas(false,ACCIONES_A_REALIZAR.ELIMINAR_CARPETA)).toString();
		html = new StringBuffer(html).append("                </select>\n").toString();
		html = new StringBuffer(html).append("              </td>\n").toString();
		html = new StringBuffer(html).append("             </tr>\n").toString();
		html = new StringBuffer(html).append("             <tr>\n").toString();
		html = new StringBuffer(html).append("              <td align=\"right\">&nbsp;</td>\n").toString();
		html = new StringBuffer(html).append("              <td><small>Para seleccionar m&aacute;s de una carpeta mantenga presionada la tecla Control (CTRL) y haga clic en las carpetas que desea borrar.</small></td>\n").toString();
		html = new StringBuffer(html).append("             </tr>\n").toString();
		html = new StringBuffer(html).append("             <tr>\n").toString();
		html = new StringBuffer(html).append("              <td align=\"right\">&nbsp;</td>\n").toString();
		html = new StringBuffer(html).append("              <td><input name=\"eliminarCarpeta\" type=\"submit\" class=\"boton\" id=\"eliminarCarpeta\" value=\"Borrar carpetas\" /></td>\n").toString();
		html = new StringBuffer(html).append("             </tr>\n").toString();
		html = new StringBuffer(html).append("            </table>\n").toString();
		html = new StringBuffer(html).append("           </fieldset>\n").toString();
		html = new StringBuffer(html).append("          </form>\n").toString();
		return html;
	}
		
	/**
	 * Help box that sends the user to the contact address in DATOS_GENERALES.MAIL_CONTACTO.
	 */
	protected String getHtmlSugerenciaActualizacion(){
		String html = "";
		html = new StringBuffer(html).append("       <br />\n").toString();
		html = new StringBuffer(html).append("          <div  <center><img src=\"").append(getPagina().getPathLogoIdea()).append("\" alt=\"Ayuda\" height=\"26\" width=\"26\" />\n").toString();
		html = new StringBuffer(html).append(UtilsGetHtmlResponsivo.getHTMLAlertaMensajeAlerta("",new StringBuffer("Si usted esta teniendo problemas para descargar materiales considere le sugerimos que salga del sistema y vuelva a ingresar. De persistir el problema le agradecemos nos informe a ")
		.append(DATOS_GENERALES.MAIL_CONTACTO).append(". Disculpe las molestias").toString())).toString();
		html = new StringBuffer(html).append("          </div>\n").toString();
		return html;
}
	
	/**
	 * Renders only the title heading, and returns a fixed error text instead of throwing if
	 * building it fails.
	 */
	public String getHTMLVista(){
		try{
			String texto,
			htmlContenido;
			htmlContenido = "";
			texto = new StringBuffer("       <h1>").append(getTitulo()).append("</h1>\n").toString();
			htmlContenido = new StringBuffer(htmlContenido).append(texto).toString();
			return htmlContenido;
		}catch(Exception ex){
			ex.printStackTrace();
			return "Error en la generaci\u00f3n de la p\u00e1gina";
		}

	}

	/**
	 * The title is RECURSOS.MATERIALES followed by the page's name suffix.
	 */
	public String getTitulo(){
		return new StringBuffer(RECURSOS.MATERIALES).append(getPagina().getPosFijoNombrePagina()).toString();
	}

	protected String getNombrePagina(){
		return "materiales.jsp";
	}

	/**
	 * Meant to follow title= in a link: a quoted tooltip, then the bracket closing the tag, then
	 * the icon and label. The access key from getTeclaAccesoRapido sits in its own span between
	 * "Ma" and "eriales", so "t" completes the word.
	 */
	public String getTituloLink(){
		return new StringBuffer("\"Archivos y programas de utilidad para esta carrera\"><i  class='")
		.append(ICONO_FA.HERR_MATERIALES)
		.append("'></i><span name='opcionMenu'>&nbsp;&nbsp;Ma<span>").append(getTeclaAccesoRapido()).append("</span>eriales</span>").toString();
		
	}

	public void setArbolAMostrar(CarpetaAMostrar arbolAMostrar){
		this.arbolAMostrar = arbolAMostrar;
	}

	public CarpetaAMostrar getArbolAMostrar(){
		return arbolAMostrar;
	}

	public void setCarpetaDondeAlmacenar(String carpetaDondeAlmacenar){
		this.carpetaDondeAlmacenar = carpetaDondeAlmacenar;
	}

	/**
	 * Handles Accion CREAR_CARPETA from the modal form. It creates nombreCarpeta inside
	 * folderstore under the view's absolute resource path and stores the new id in
	 * idCarpetaPorDefecto. Success sets htmlRecuadroPegar so the next table render shows the
	 * escaped name; errors are rolled back silently.
	 */
	public void crearCarpeta(String tipoArchivo){
		HelperMateriales helperMateriales=null;
		try{
			String accion = getPagina().getParameter("Accion");
			if( (accion!=null) && (accion.compareTo(ACCIONES_A_REALIZAR.CREAR_CARPETA)==0) ){
				helperMateriales = new HelperMateriales(getPagina(),this);
				String nombreCarpeta = getPagina().getParameter("nombreCarpeta");
				String idCarpetaDondeAlmacenar = getPagina().getParameter("folderstore");
				idCarpetaPorDefecto = helperMateriales.crearCarpeta(accion,nombreCarpeta,idCarpetaDondeAlmacenar, getPagina().getVistaContenido().getPathCarpetaArchivosRecurso(true),tipoArchivo);
				//Inicializo el valor del estado de apertura de la carpeta.
				getPagina().getSession().setAttribute(new StringBuffer("estadoCarpetaID").append(idCarpetaDondeAlmacenar).toString(), null);
				helperMateriales.commit();
				nombreCarpeta = new StringBuffer("<font color=\"Blue\">").append(escaparHtml(nombreCarpeta)).append("</font>").toString();
				htmlRecuadroPegar = UtilsGetHtmlResponsivo.getHTMLAlertaMensajeCorrecto("",new StringBuffer("La carpeta ").append(nombreCarpeta).append(" fue creada correctamente.").toString());				
			}
		}catch(Exception ex){
			if(helperMateriales!=null) helperMateriales.rollback();
		}
	}
	
	/**
	 * ContenidoMisMateriales with the flag set gets all seven buttons in this order. Any other
	 * case, including ContenidoMisMateriales with the flag off, falls to the else branch, where
	 * write permission plus the flag add new-folder, copy/move and paste.
	 */
	public String generarMenuBotonesEdicion(boolean mostrarCopiarCortar){
		String html = "";
		if (this instanceof ContenidoMisMateriales && mostrarCopiarCortar){
			html = new StringBuffer(html).append(generarHTMLBotonNuevaCarpeta()).toString();
			html = new StringBuffer(html).append(generarHTMLBotonesCopiarCortar()).toString();
			html = new StringBuffer(html).append(generarHTMLBotonPegar()).toString();
			html = new StringBuffer(html).append(generarHTMLBotonComprimir()).toString();
			html = new StringBuffer(html).append(generarHTMLBotonModificar()).toString();
			html = new StringBuffer(html).append(generarHTMLBotonModificarCompartir()).toString();			
			html = new StringBuffer(html).append(generarHTMLBotonEliminar()).toString();
		}else{
			if (isPermisoEscritura() && mostrarCopiarCortar){
				html = new StringBuffer(html).append(generarHTMLBotonNuevaCarpeta()).toString();
				html = new StringBuffer(html).append(generarHTMLBotonesCopiarCortar()).toString();
				html = new StringBuffer(html).append(generarHTMLBotonPegar()).toString();
			}
			// Added in every other case, though generarHTMLBotonComprimir returns an empty string
			// for shared materials.
			html = new StringBuffer(html).append(generarHTMLBotonComprimir()).toString();
			// Shared materials never get modify or delete buttons from this branch, even with
			// write permission.
			if (isPermisoEscritura() && !(this instanceof ContenidoMaterialesCompartidos)){
				html = new StringBuffer(html).append(generarHTMLBotonModificar()).toString();				
				html = new StringBuffer(html).append(generarHTMLBotonEliminar()).toString();
			}
		}
		html = new StringBuffer(html).append(TagsHTML.linea()).toString();
		// The file-information modal is appended in every case.
		html = new StringBuffer(html).append(UtilsGetHtmlResponsivo.getHTMLVentanaModalActualizaAjax("Datos_Material", "Información del archivo", "info_material")).toString();	
		return html;
	}
	
	/**
	 * Opens the datosNuevaCarpeta modal and calls submitCrearCarpeta with false and the current
	 * page, whereas the upload form passes true and an ajax URL.
	 */
	private String generarHTMLBotonNuevaCarpeta(){
		String html = "";
		String paginaForward = getPagina().getVistaContenido().getPathNombrePagina();
		html =	new StringBuffer("<button type='button' class='")
				.append(ESTILOS_CSS.BOTON_SUBMENU).append("' style='margin-top:5px;' "
				+ "data-toggle='modal' data-target='#datosNuevaCarpeta' ")
				.append("onclick=\"submitCrearCarpeta(false,'").append(paginaForward).append("')\" >")
				.append(TagsHTML.icon(new StringBuffer(ICONO_FA.ESPACIO).append(ICONO_FA.NUEVA_CARPETA).toString(), 1, "", "", ""))

				.append("Nueva Carpeta</button>\n")
				.toString();
		
		return html;
	}
	
	/**
	 * Copy and Move call the same script function. The URL carries Accion COPIAR or CORTAR, so the
	 * following request reaches cortandoCarpetasYOArchivosACarpeta.
	 */
	private String generarHTMLBotonesCopiarCortar(){
		String html = "";
		String paginaForward = getPagina().getVistaContenido().getPathNombrePagina();
		String paginaForwardCopiar = UtilsGenerarHtml.agregarParametroUrl(paginaForward, "Accion", ACCIONES_A_REALIZAR.COPIAR);
		String paginaForwardCortar = UtilsGenerarHtml.agregarParametroUrl(paginaForward, "Accion", ACCIONES_A_REALIZAR.CORTAR);
		
		String htmlCopiar="";
		String htmlCortar="";
		html = new StringBuffer(html)
			   .append(TagsHTML.botonSubmenu("", "", "", ICONO_FA.COPIAR, "Copiar en", 
			   "controlTildarCarpetaArchivoCopiar_o_Mover('" + paginaForwardCopiar + "','Copiar');", false, ""))
			   .toString();
		html = new StringBuffer(html)
			   .append(TagsHTML.botonSubmenu("", "", "", ICONO_FA.MOVER_ARCHIVO, "Mover",  
			   "controlTildarCarpetaArchivoCopiar_o_Mover('" + paginaForwardCortar + "','Mover');", false, ""))
			   .toString();
		html = new StringBuffer(html).append(htmlCopiar).append(htmlCortar).toString();
		
		return html;
	}
	
	/**
	 * Since && binds tighter than ||, the button is live either when this request's Accion is
	 * COPIAR or CORTAR, or when the session holds file or folder ids, MENSAJE_MOVER is set and
	 * ESTADO_MOVER equals ON_MOVER. Otherwise a disabled button is returned. The live button calls
	 * pegando with the PEGAR URL and both dash lists.
	 */
	private String generarHTMLBotonPegar(){
		String htmlPegar = "";
		String paginaForward = getPagina().getVistaContenido().getPathNombrePagina();
		String accionCortarCopiar = getPagina().getParameter("Accion");
		if( (accionCortarCopiar!=null) &&
			( (accionCortarCopiar.compareTo(ACCIONES_A_REALIZAR.COPIAR)==0) || (accionCortarCopiar.compareTo(ACCIONES_A_REALIZAR.CORTAR)==0) )||
			( (getPagina().getSession().getAttribute(ATRIBUTOS_SESSION.IDs_COPIAR_CORTAR_ARCHIVOS)!=null) || (getPagina().getSession().getAttribute(ATRIBUTOS_SESSION.IDs_COPIAR_CORTAR_CARPETA)!=null) ) &&
			(getPagina().getSession().getAttribute(ATRIBUTOS_SESSION.MENSAJE_MOVER)!=null) &&
			( (getPagina().getSession().getAttribute(ATRIBUTOS_SESSION.ESTADO_MOVER)!=null) && ((String)getPagina().getSession().getAttribute(ATRIBUTOS_SESSION.ESTADO_MOVER)).compareTo(ESTADO_SIAT.ON_MOVER)==0)){
			paginaForward = UtilsGenerarHtml.agregarParametroUrl(paginaForward, "Accion", ACCIONES_A_REALIZAR.PEGAR);
			htmlPegar = TagsHTML.botonSubmenu("", "", "", ICONO_FA.PEGAR, "Pegar",  
				new StringBuffer("pegando('").append(paginaForward).append("',this.form,'").append(carpetasDondeNoPegar).append("','").append(archivosDondeNoPegar).append("');").toString(), false, "");
		} else {
			htmlPegar = TagsHTML.botonSubmenu("", "", "", ICONO_FA.PEGAR, "Pegar",  
				"", true, "");
		}
		
		return htmlPegar;
	}
	
	/**
	 * The delete URL carries Accion ELIMINAR and goes to eliminandoMateriales in the page script.
	 */
	private String generarHTMLBotonEliminar(){
		String htmlEliminar = "";
		String paginaForward = getPagina().getVistaContenido().getPathNombrePagina();
		paginaForward = UtilsGenerarHtml.agregarParametroUrl(paginaForward, "Accion", ACCIONES_A_REALIZAR.ELIMINAR);
		htmlEliminar = TagsHTML.botonSubmenu("", "", "", ICONO_FA.ELIMINAR, "Eliminar",  
				new StringBuffer("eliminandoMateriales('").append(paginaForward).append("')").toString(), false, "");
		return htmlEliminar;
	}
	
	/**
	 * Own files use MODIFICAR_MI_ARCHIVO with Accion2 set to MIS_MATERIALES; other views use
	 * MODIFICAR_ARCHIVO with Accion2 set to the view's resource name. Both target the
	 * ContenidoModificarArchivo page.
	 */
	private String generarHTMLBotonModificar(){
		String htmlModificarArchivo = "";
		ContenidoModificarArchivo contenidoModificarArchivo = new ContenidoModificarArchivo(getPagina());
		String paginaForward = contenidoModificarArchivo.getPathNombrePagina();		
		if (getPagina().getVistaContenido() instanceof ContenidoMisMateriales){
			paginaForward = UtilsGenerarHtml.agregarParametroUrl(paginaForward, "Accion", ACCIONES_A_REALIZAR.MODIFICAR_MI_ARCHIVO);
			paginaForward = UtilsGenerarHtml.agregarParametroUrl(paginaForward, "Accion2", RECURSOS.MIS_MATERIALES);			
		}else{
			paginaForward = UtilsGenerarHtml.agregarParametroUrl(paginaForward, "Accion", ACCIONES_A_REALIZAR.MODIFICAR_ARCHIVO);
			paginaForward = UtilsGenerarHtml.agregarParametroUrl(paginaForward, "Accion2", getPagina().getVistaContenido().getNombreRecurso());			
		}
		htmlModificarArchivo = TagsHTML.botonSubmenu("", "", "", ICONO_FA.EDITAR, "Modificar",  
				new StringBuffer("modificandoMateriales('").append(paginaForward).append("')").toString(), false, "");
		return htmlModificarArchivo;
	}
	
	/**
	 * "Compartir" button sending MODIFICAR_COMPARTIR_MI_ARCHIVO and MIS_MATERIALES to the modify
	 * page; the method returns the botonSubmenu markup.
	 */
	private String generarHTMLBotonModificarCompartir(){
		String htmlModificarArchivo = "";
		ContenidoModificarArchivo contenidoModificarArchivo = new ContenidoModificarArchivo(getPagina());
		String paginaForward = contenidoModificarArchivo.getPathNombrePagina();		
		paginaForward = UtilsGenerarHtml.agregarParametroUrl(paginaForward, "Accion", ACCIONES_A_REALIZAR.MODIFICAR_COMPARTIR_MI_ARCHIVO);
		paginaForward = UtilsGenerarHtml.agregarParametroUrl(paginaForward, "Accion2", RECURSOS.MIS_MATERIALES);
		htmlModificarArchivo = new StringBuffer("<input align=\"right\" name=\"botonModificarArchivoCompartido\" onclick=\"modificandoMateriales('").append(paginaForward).append("')\"").append(" class=\"compartirArchivo\" value=\"").append(ACCIONES_A_REALIZAR.MODIFICAR).append("\" type=\"button\">").toString();
		
		htmlModificarArchivo = TagsHTML.botonSubmenu("", "", "", ICONO_FA.USUARIOS, "Compartir", 
				new StringBuffer("modificandoMateriales('").append(paginaForward).append("')").toString(), false, "");
		
		return htmlModificarArchivo;
	}
	
	/**
	 * Resolves the resource: MIS_MATERIALES for own files, MATERIALES_COMPARTIDOS for shared ones,
	 * else the view's resource name. Shared materials therefore get an empty string. The URL
	 * carries Accion COMPRIMIR, RECURSO_COMPRIMIR (the parameter comprimirCarpeta reads), idAula
	 * and idPersona.
	 */
	private String generarHTMLBotonComprimir(){
		String htmlComprimir = "";
		ContenidoMaterialesDescarga contenidoMaterialesDescarga = new ContenidoMaterialesDescarga(getPagina());
		String paginaForward = contenidoMaterialesDescarga.getNombrePagina();
		String recurso = getPagina().getVistaContenido().getNombreRecurso();
		if (getPagina().getVistaContenido() instanceof ContenidoMisMateriales){
			recurso = RECURSOS.MIS_MATERIALES;
		}else{
			if (getPagina().getVistaContenido() instanceof ContenidoMaterialesCompartidos) {
				recurso = RECURSOS.MATERIALES_COMPARTIDOS;
			}
		}
		paginaForward = UtilsGenerarHtml.agregarParametroUrl(paginaForward, "Accion", ACCIONES_A_REALIZAR.COMPRIMIR);
		paginaForward = UtilsGenerarHtml.agregarParametroUrl(paginaForward, PARAMETROS_PAGINAS.RECURSO_COMPRIMIR, recurso);
		paginaForward = UtilsGenerarHtml.agregarParametroUrl(paginaForward, "idAula", getPagina().getIdAula());
		paginaForward = UtilsGenerarHtml.agregarParametroUrl(paginaForward, "idPersona", getPagina().getIdPersona());
		htmlComprimir = "";
		if (recurso.compareTo(RECURSOS.MATERIALES_COMPARTIDOS)!=0) {
			htmlComprimir = TagsHTML.botonSubmenu("", "", "", ICONO_FA.DESCARGA_ARCHIVO, "Descargar", 
				new StringBuffer("controlTildarCarpetaArchivoComprimir('").append(paginaForward).append("')").toString(), false, "");
		}
		return htmlComprimir;
	}

	/**
	 * @return the idCarpetaPorDefecto
	 */
	public String getIdCarpetaPorDefecto() {
		return idCarpetaPorDefecto;
	}

	/**
	 * @param idCarpeta the idCarpetaPorDefecto to set
	 */
	public void setIdCarpetaPorDefecto(String idCarpeta) {
		this.idCarpetaPorDefecto = idCarpeta;
	}
	
	/**
	 * Inserted inside the link label by getTituloLink; a subclass can override it with another
	 * letter.
	 */
	public String getTeclaAccesoRapido(){
		return "t";
	}
	
	/**
	 * Replaces the five HTML-special characters with entities and copies the rest, so "O'Neil &
	 * Co" becomes "O&#39;Neil &amp; Co". A null input returns null.
	 */
	private static String escaparHtml(String texto){
		if (texto == null) return null;
		StringBuffer sb = new StringBuffer(texto.length());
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
	
	private static String escaparJs(String texto){
		if (texto == null) return null;
		StringBuffer sb = new StringBuffer(texto.length());
		for (int i = 0; i < texto.length(); i++) {
			char c = texto.charAt(i);
			if (c < 128 && Character.isLetterOrDigit(c)) sb.append(c);
			else sb.append(String.format("\\u%04x", (int) c));
		}
		return sb.toString();
	}
	
	/**
	 * The first call in a session sets ALERTA_NAVEGADORES and returns a script that calls
	 * alertaInternetExplorer after 4000 ms; every later call in that session returns an empty
	 * string.
	 */
	protected String alertaFuncionamientoNavegadores(){
		if ( getPagina().getSession().getAttribute(ATRIBUTOS_SESSION.ALERTA_NAVEGADORES)==null) {
			getPagina().getSession().setAttribute(ATRIBUTOS_SESSION.ALERTA_NAVEGADORES, "ENVIANDO ALERTA");
			return "<script>setTimeout('alertaInternetExplorer()', 4000);</script>";
		}else{
			return "";
		}
	}	
	
}//end ContenidoMateriales
