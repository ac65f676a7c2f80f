package cliente.pagina;

import cliente.pagina.contenido.VistaContenido;
import cliente.pagina.contenido.actividades.ContenidoActividad;
import cliente.pagina.contenido.actividades.ContenidoCargarNotasTrabjosRecibidos;
import cliente.pagina.contenido.actividades.ContenidoGestionActividades;
import cliente.pagina.contenido.actividades.ContenidoRecibirYEvaluarActividad;
import cliente.pagina.contenido.actividades.ContenidoTrabajosNoEntregados;
import cliente.pagina.contenido.administracion.ContenidoAdministrarHerramientasCriticas;
import cliente.pagina.contenido.administracion.ContenidoAdministrarNoticiasExternas;
import cliente.pagina.contenido.administracion.ContenidoAdministrarPlataforma;
import cliente.pagina.contenido.administracion.ContenidoAdministrarSolicitudClave;
import cliente.pagina.contenido.administracion.ContenidoBuscarUsuarioTipoUsuario;
import cliente.pagina.contenido.administracion.ContenidoGestionAula;
import cliente.pagina.contenido.administracion.ContenidoMensajeLogueo;
import cliente.pagina.contenido.comunicacion.ContenidoCalendario;
import cliente.pagina.contenido.comunicacionEditar.ContenidoComunicacionEditar;
import cliente.pagina.contenido.datosPersonales.ContenidoCambioClave;
import cliente.pagina.contenido.datosPersonales.configuracionPersonal.ContenidoConfiguracionPersonal;
import cliente.pagina.contenido.estadisticas.ContenidoEstadisticasCampusOrganizacion;
import cliente.pagina.contenido.estadisticas.accesos.ContenidoEstadisticaAccesos;
import cliente.pagina.contenido.estadisticas.accesos.ContenidoEstadisticasAccesosAlAula;
import cliente.pagina.contenido.estadisticas.accesos.ContenidoEstadisticasSeguimiento;
import cliente.pagina.contenido.evaluacion.docente.ContenidoCrearAutoexamen;
import cliente.pagina.contenido.evaluacion.docente.ContenidoCrearCuestionario;
import cliente.pagina.contenido.evaluacion.docente.ContenidoCrearExamen;
import cliente.pagina.contenido.evaluacion.docente.ContenidoEstadisticasExamen;
import cliente.pagina.contenido.evaluacion.docente.ContenidoGestionDocente;
import cliente.pagina.contenido.foro.ContenidoForo;
import cliente.pagina.contenido.foro.ContenidoOpinionForo;
import cliente.pagina.contenido.grupo.configuracion.ContenidoConfiguracionAutoinscripcion;
import cliente.pagina.contenido.inicio.ContenidoInicio;
import cliente.pagina.contenido.inscripcionOnLine.ContenidoInscripcionOnLine;
import cliente.pagina.contenido.materiales.ContenidoMateriales;
import cliente.pagina.contenido.mensajeriaInterna.ContenidoMensajeriaInterna;
import cliente.pagina.contenido.reporteError.ContenidoReporteError;
import cliente.pagina.contenido.secretaria.aula.ContenidoClonarAlumnosAula;
import cliente.pagina.contenido.secretaria.aula.ContenidoConfigurarAlmacenamientoMateriales;
import cliente.pagina.contenido.secretaria.aula.ContenidoPlantillaEdicionMultiple;
import cliente.pagina.contenido.secretaria.aula.ContenidoSeleccionAulaPermisos;
import cliente.pagina.contenido.solicitudAula.ContenidoSolicitudAulaNueva;
import cliente.pagina.contenido.videoconferencia.ContenidoVideoconferencia;
import comun.constantes.DATOS_GENERALES;

/**
 * Builds the HTML head fragments: script and stylesheet tags for jQuery, plugins,
 * fonts, chat and HeadJS, chosen by the content currently shown.
 */
public abstract class Pagina implements VistaPagina{
	
	/**
	 * Starts as ContenidoInicio, so the instanceof checks below always test a non-null view.
	 * Because instanceof also matches subclasses, a subclass of any listed view gets the same
	 * scripts.
	 */
	private VistaContenido					vistaContenido					=new ContenidoInicio();
	/**
	 * Popup pages get only the fragment from getHeader_js(), not the per-content jQuery, UI, font
	 * or chat fragments built in this class.
	 */
	public String getHeaderJSPopup(){
		String retorno="";
		retorno = getHeader_js();
		return retorno;
		
	}
	
	/**
	 * Carga las librerias JQuery y los plugins que requiere el tipo de contenido actual<br>
	 * @return {@link String}
	 */
	private String getHeader_jQuery(){
		// Every resource URL is built from getPathRaiz() and carries "?version=" plus
		// DATOS_GENERALES.VERSION_SISTEMA. When the system version changes, the URL changes and
		// browsers fetch the file again instead of reusing a cached copy.
		String 		html	="";
		/*JQuery*/
		html += 	" <script type=\"text/javascript\" src=\""+ getPathRaiz() +  "js/jQuery/configuracion.js?version=" + DATOS_GENERALES.VERSION_SISTEMA + "\"></script>\n";
		// The clock and countdown plugins are added on every page, whatever content is shown.
		html += 	" <script type=\"text/javascript\" src=\""+ getPathRaiz() +  "js/jQuery/pluging/hora/jclock/jquery.jclock.js?version=" + DATOS_GENERALES.VERSION_SISTEMA + "\"></script>\n";
		html += 	" <script type=\"text/javascript\" src=\""+ getPathRaiz() +  "js/jQuery/pluging/hora/jclock/jquery.countdown.js?version=" + DATOS_GENERALES.VERSION_SISTEMA + "\"></script>\n";
		
		// && binds tighter than ||. The validation scripts load for ContenidoCambioClave on any
		// page, but for ContenidoInicio only when this page is a PaginaCampus. Add parentheses if
		// the grouping must change.
		if (vistaContenido instanceof ContenidoCambioClave || 	
				vistaContenido instanceof ContenidoInicio && this instanceof PaginaCampus			
			){	
			// The password plugin below extends jquery.validate, so this script must come before
			// it.
			html 	+= "<script src=\""+ getPathRaiz() +"js/jQuery/pluging/validation/jquery.validate-1.19.0.js?version=" + DATOS_GENERALES.VERSION_SISTEMA + "\" type=\"text/javascript\" charset=\"utf-8\"></script>";
			html 	+= "<script src=\""+ getPathRaiz() +"js/jQuery/pluging/validation/validate.password/jquery.validate.password.js?version=" + DATOS_GENERALES.VERSION_SISTEMA + "\" type=\"text/javascript\" charset=\"utf-8\"></script>";
			html 	+= "<link rel=\"stylesheet\" href=\""+getPathRaiz()+"js/jQuery/pluging/validation/validate.password/jquery.validate.password.css?version=" + DATOS_GENERALES.VERSION_SISTEMA + "\" type=\"text/css\" media=\"screen\"/>\n";
		}
		
		/*TREE VIEW MENU*/
		if (this.getVistaContenido() instanceof ContenidoMateriales){
			// The tracer script comes before menuTree, keeping the same order in which the two are
			// listed here.
			html += "<script src=\""+ getPathRaiz() +"js/jQuery/pluging/arbol/pixelhandler-MenuTree/jquery.plugin.tracer.js?version=" + DATOS_GENERALES.VERSION_SISTEMA + "\" type=\"text/javascript\" charset=\"utf-8\"></script>";
			html += "<script src=\""+ getPathRaiz() +"js/jQuery/pluging/arbol/pixelhandler-MenuTree/jquery.plugin.menuTree.js?version=" + DATOS_GENERALES.VERSION_SISTEMA + "\" type=\"text/javascript\" charset=\"utf-8\"></script>";
			/*DRAG AND DROP FILES*/
			html += "<link rel=\"stylesheet\" href=\""+ getPathRaiz() + "js/jQuery/pluging/dragAndDrop-Files/style/style-DragAndDrop.css?version=" + DATOS_GENERALES.VERSION_SISTEMA + "\" type=\"text/css\" charset=\"utf-8\" />\n";
			// Only the materials view gets the drag-and-drop upload scripts. Their order (knob,
			// widget, iframe transport, fileupload, then script.js) is kept as listed, since
			// fileupload builds on the widget script.
			html += "<script type=\"text/javascript\" src=\"" + getPathRaiz() + "js/jQuery/pluging/dragAndDrop-Files/js/jquery.knob.js?version=" + DATOS_GENERALES.VERSION_SISTEMA + "\"></script> \n";
			html += "<script type=\"text/javascript\" src=\"" + getPathRaiz() + "js/jQuery/pluging/dragAndDrop-Files/js/jquery.ui.widget.js?version=" + DATOS_GENERALES.VERSION_SISTEMA + "\"></script> \n";
			html += "<script type=\"text/javascript\" src=\"" + getPathRaiz() + "js/jQuery/pluging/dragAndDrop-Files/js/jquery.iframe-transport.js?version=" + DATOS_GENERALES.VERSION_SISTEMA + "\"></script> \n";
			html += "<script type=\"text/javascript\" src=\"" + getPathRaiz() + "js/jQuery/pluging/dragAndDrop-Files/js/jquery.fileupload.js?version=" + DATOS_GENERALES.VERSION_SISTEMA + "\"></script> \n";
			html += "<script type=\"text/javascript\" src=\"" + getPathRaiz() + "js/jQuery/pluging/dragAndDrop-Files/js/script.js?version=" + DATOS_GENERALES.VERSION_SISTEMA + "\"></script> \n";
		}
		
		
		/*CLIPBOARD*/
		html += "<script src=\""+ getPathRaiz() +"js/jQuery/pluging/clipboard/zClip/jquery-zclip-master/jquery.zclip.js?version=" + DATOS_GENERALES.VERSION_SISTEMA + "\" type=\"text/javascript\" charset=\"utf-8\"></script>";
		
		/*Multiselect*/
		if (this.getVistaContenido() instanceof ContenidoGestionDocente ||
				this.getVistaContenido() instanceof ContenidoMensajeLogueo ||
				this.getVistaContenido() instanceof ContenidoForo ||
				this.getVistaContenido() instanceof ContenidoBuscarUsuarioTipoUsuario ||
				this.getVistaContenido() instanceof ContenidoAdministrarSolicitudClave
				){
			// The multiselect group is bgiframe, then the plugin, then its stylesheet. The same
			// three tags are emitted by the next block for a second list of views.
			html += " <script type=\"text/javascript\" charset=\"utf-8\" src=\""+ getPathRaiz() +"js/jQuery/pluging/multiselect/jquery.multiSelect-1.2.2/jquery.bgiframe.min.js?version=" + DATOS_GENERALES.VERSION_SISTEMA + "\"></script>\n";
			html += " <script type=\"text/javascript\" charset=\"utf-8\" src=\""+ getPathRaiz() +"js/jQuery/pluging/multiselect/jquery.multiSelect-1.2.2/jquery.multiSelect.js?version=" + DATOS_GENERALES.VERSION_SISTEMA + "\"></script>\n";
			html += "<link rel=\"stylesheet\" href=\""+ getPathRaiz() +"js/jQuery/pluging/multiselect/jquery.multiSelect-1.2.2/jquery.multiSelect.css?version=" + DATOS_GENERALES.VERSION_SISTEMA + "\" type=\"text/css\" media=\"screen\"/>\n";
		}
		
		if (this.getVistaContenido() instanceof ContenidoCrearExamen ||
				this.getVistaContenido() instanceof ContenidoCrearAutoexamen || 
				this.getVistaContenido() instanceof ContenidoCrearCuestionario ||
				this.getVistaContenido() instanceof ContenidoGestionActividades || 
				this.getVistaContenido() instanceof ContenidoCargarNotasTrabjosRecibidos || 
				this.getVistaContenido() instanceof ContenidoRecibirYEvaluarActividad || 
				this.getVistaContenido() instanceof ContenidoTrabajosNoEntregados ||
				this.getVistaContenido() instanceof ContenidoEstadisticasCampusOrganizacion){
			// Same multiselect group as above, for the exam, questionnaire, activity and
			// organization statistics views.
			html += " <script type=\"text/javascript\" charset=\"utf-8\" src=\""+ getPathRaiz() +"js/jQuery/pluging/multiselect/jquery.multiSelect-1.2.2/jquery.bgiframe.min.js?version=" + DATOS_GENERALES.VERSION_SISTEMA + "\"></script>\n";
			html += " <script type=\"text/javascript\" charset=\"utf-8\" src=\""+ getPathRaiz() +"js/jQuery/pluging/multiselect/jquery.multiSelect-1.2.2/jquery.multiSelect.js?version=" + DATOS_GENERALES.VERSION_SISTEMA + "\"></script>\n";
			html += "<link rel=\"stylesheet\" href=\""+ getPathRaiz() +"js/jQuery/pluging/multiselect/jquery.multiSelect-1.2.2/jquery.multiSelect.css?version=" + DATOS_GENERALES.VERSION_SISTEMA + "\" type=\"text/css\" media=\"screen\"/>\n";
		}
		
		
		
		// This view gets the multiselect plugin and stylesheet without bgiframe.
		if (this.getVistaContenido() instanceof ContenidoPlantillaEdicionMultiple){
			html += " <script type=\"text/javascript\" charset=\"utf-8\" src=\""+ getPathRaiz() +"js/jQuery/pluging/multiselect/jquery.multiSelect-1.2.2/jquery.multiSelect.js?version=" + DATOS_GENERALES.VERSION_SISTEMA + "\"></script>\n";
			html += "<link rel=\"stylesheet\" href=\""+ getPathRaiz() +"js/jQuery/pluging/multiselect/jquery.multiSelect-1.2.2/jquery.multiSelect.css?version=" + DATOS_GENERALES.VERSION_SISTEMA + "\" type=\"text/css\" media=\"screen\"/>\n";
		}
		
		/*CHARTS (HIGHCHARTS)*/
		if (
				this.getVistaContenido() instanceof ContenidoConfigurarAlmacenamientoMateriales || 
				this.getVistaContenido() instanceof ContenidoConfiguracionPersonal || 
				this.getVistaContenido() instanceof ContenidoEstadisticasCampusOrganizacion
				){
			// highcharts.js must come first; exporting, data, no-data-to-display and funnel are
			// modules that attach to it.
			html += "<script type=\"text/javascript\" charset=\"utf-8\" src=\""+ getPathRaiz() +"js/jQuery/pluging/graficos-Highcharts-4.2.5/js/highcharts.js?version=" + DATOS_GENERALES.VERSION_SISTEMA + "\"></script>\n";
			html += "<script type=\"text/javascript\" charset=\"utf-8\" src=\""+ getPathRaiz() +"js/jQuery/pluging/graficos-Highcharts-4.2.5/js/modules/exporting.js?version=" + DATOS_GENERALES.VERSION_SISTEMA + "\"></script>\n";
			html += "<script type=\"text/javascript\" charset=\"utf-8\" src=\""+ getPathRaiz() +"js/jQuery/pluging/graficos-Highcharts-4.2.5/js/modules/data.js?version=" + DATOS_GENERALES.VERSION_SISTEMA + "\"></script>\n";
			html += "<script type=\"text/javascript\" charset=\"utf-8\" src=\""+ getPathRaiz() +"js/jQuery/pluging/graficos-Highcharts-4.2.5/js/modules/no-data-to-display.js?version=" + DATOS_GENERALES.VERSION_SISTEMA + "\"></script>\n";
			html += "<script type=\"text/javascript\" charset=\"utf-8\" src=\""+ getPathRaiz() +"js/jQuery/pluging/graficos-Highcharts-4.2.5/js/modules/funnel.js?version=" + DATOS_GENERALES.VERSION_SISTEMA + "\"></script>\n";
		}
		
		// This returns an empty-free fragment: the clock, countdown and clipboard tags are always
		// present, whatever content is shown.
		return html;
	}
	
	/**
	 * HOJAS DE ESTILOS DE JQUERY QUE SE INCLUYEN DEPENDIENDO DEL TIPO DE CONTENIDO
	 * @return{@link String}
	 */
	private String getHeader_jQueryUI(){
		// These fragments add jQuery UI add-ons and styles, so they assume jQuery UI is already on
		// the page.
		String html = "";
	 
		if (this.getVistaContenido() instanceof ContenidoInicio && this.isHistorial()){
			
		}
		
		/*TIME PICKER*/
		if (this.getVistaContenido() instanceof ContenidoActividad ||
				this.getVistaContenido() instanceof ContenidoAdministrarPlataforma ||
				this.getVistaContenido() instanceof ContenidoAdministrarHerramientasCriticas  ||
				this.getVistaContenido() instanceof ContenidoAdministrarNoticiasExternas  ||
				this.getVistaContenido() instanceof ContenidoCalendario ||
				this.getVistaContenido() instanceof ContenidoCargarNotasTrabjosRecibidos ||
				this.getVistaContenido() instanceof ContenidoComunicacionEditar ||
				this.getVistaContenido() instanceof ContenidoConfiguracionAutoinscripcion ||
				this.getVistaContenido() instanceof ContenidoConfigurarAlmacenamientoMateriales ||
				this.getVistaContenido() instanceof ContenidoCrearExamen || 
				this.getVistaContenido() instanceof ContenidoCrearAutoexamen ||
				this.getVistaContenido() instanceof ContenidoCrearCuestionario ||
				this.getVistaContenido() instanceof ContenidoEstadisticaAccesos ||
				this.getVistaContenido() instanceof ContenidoEstadisticasCampusOrganizacion ||
				this.getVistaContenido() instanceof ContenidoEstadisticasAccesosAlAula ||
				this.getVistaContenido() instanceof ContenidoEstadisticasExamen ||
				this.getVistaContenido() instanceof ContenidoEstadisticasSeguimiento ||
				this.getVistaContenido() instanceof ContenidoForo ||
				this.getVistaContenido() instanceof ContenidoGestionActividades ||
				this.getVistaContenido() instanceof ContenidoGestionAula ||
				this.getVistaContenido() instanceof ContenidoGestionDocente ||
				this.getVistaContenido() instanceof ContenidoInicio ||
				this.getVistaContenido() instanceof ContenidoMensajeriaInterna ||
				this.getVistaContenido() instanceof ContenidoMensajeLogueo  ||
				this.getVistaContenido() instanceof ContenidoOpinionForo  ||
				this.getVistaContenido() instanceof ContenidoRecibirYEvaluarActividad ||
				this.getVistaContenido() instanceof ContenidoReporteError ||
				this.getVistaContenido() instanceof ContenidoSolicitudAulaNueva ||
				this.getVistaContenido() instanceof ContenidoTrabajosNoEntregados ||
				this.getVistaContenido() instanceof ContenidoVideoconferencia 				
			){
			// Nearly every editing and statistics view is listed, including ContenidoInicio, so
			// the home page also loads the timepicker. Add new date-editing views to this list, or
			// they render without the add-on.
			html += "<link rel=\"stylesheet\" href=\""+getPathRaiz()+ "js/jQuery/pluging/timepicker-addon/jquery-ui-timepicker-addon.css?version=" + DATOS_GENERALES.VERSION_SISTEMA + "\" type=\"text/css\" media=\"all\" />";
			// The addon script comes after its stylesheet and relies on the jQuery UI datepicker
			// being loaded.
			html += "<script type=\"text/javascript\" src=\""+getPathRaiz()+"js/jQuery/pluging/timepicker-addon/jquery-ui-timepicker-addon.js?version=" + DATOS_GENERALES.VERSION_SISTEMA + "\"></script>";
			//TAMAÑO DE FUENTE DEL DATEPICKER
			html += "\t\t<style type=\"text/css\"> #ui-datepicker-div, .ui-datepicker{ font-size: 95%; } </style> ";
		}	
		/*SI CARGAMOS CHAT*/
		if(this.getVistaContenido() instanceof ContenidoMensajeriaInterna){
			// This stylesheet styles the message bubbles of the internal messaging view only.
			html += "<link rel=\"stylesheet\" href=\""+getPathRaiz()+"css/css_interior/burbujas-chat.css?version=" + DATOS_GENERALES.VERSION_SISTEMA + "\" type=\"text/css\" media=\"screen\"/>\n";
			
		}
		
		//AUTOCOMPLETE
		if (this.getVistaContenido() instanceof ContenidoSeleccionAulaPermisos || 
				this.getVistaContenido() instanceof ContenidoSolicitudAulaNueva ||
				this.getVistaContenido() instanceof ContenidoInscripcionOnLine ||
				this.getVistaContenido() instanceof ContenidoClonarAlumnosAula){
			// This inline CSS positions the toggle button beside the combobox input and fixes the
			// input at 480px wide. The "*" properties are only read by older Internet Explorer.
			html += "<style>" + 
						".custom-combobox {" + 
						"position: relative;" + 
						"display: inline-block;" + 
						"}" + 
						".custom-combobox-toggle {" + 
						"position: absolute;" + 
						"top: 0;" + 
						"bottom: 0;" + 
						"margin-left: -1px;" + 
						"padding: 0;" + 
						"*height: 1.7em;" + 
						"*top: 0.1em;" + 
						"}" + 
						".custom-combobox-input {" + 
						"margin: 0;" + 
						"padding: 0.3em;" + 
						"width:480px;" + 
						"}" + 
						"</style>";
			// Unlike the other resources, this URL has no version parameter, so browsers may keep
			// serving a cached copy across releases.
			html += " <script type=\"text/javascript\" src=\""+ getPathRaiz()+ "js/jQuery/UI/plugins/autocomplete/combobox.js" + "\"></script>\n";
			
		}
		return html;
	}
	
	/**
	 * Fonts are loaded from the public Google Fonts service, not from getPathRaiz(), and carry no
	 * version parameter. Pages therefore depend on that host being reachable for the Oswald 300
	 * and Gafata faces.
	 */
	private String getCSS_GoogleFonts(){
		String html = "";
		html += "<link type=\"text/css\" rel=\"stylesheet\" href=\"https://fonts.googleapis.com/css?family=Oswald:300\">\n";
		html += "<link href='https://fonts.googleapis.com/css?family=Gafata' rel='stylesheet' type='text/css'>";
		return html;
	}
	
	private String getHeader_chat(){
		
		// The inline script calls $ and .tabs() on #conversations inside a document-ready
		// callback. jQuery and jQuery UI must be defined before this fragment runs, and the
		// element must exist once the document is ready.
		String html = "<script type=\"text/javascript\" src=\""+ getPathRaiz() +"js/chat/wsclient.js?version=" + DATOS_GENERALES.VERSION_SISTEMA + "\"></script> \n" +
				"<link type=\"text/css\" href=\"" + getPathRaiz() + "js/chat/default.css?version=" + DATOS_GENERALES.VERSION_SISTEMA + "\" rel=\"stylesheet\" />"+
				"<script type=\"text/javascript\"> \n$(function(){ \n\t $('#conversations').tabs(); \n}); \n</script>";
		return html;
	}
	
	/**
	 * CARGA EL JS PARA LA GESTION DEL HEADJS FRAMEWORK
	 * @return{@link String}
	 */
	private String get_HTML_HEADJS(){
		String html = "";
		// The HeadJS loader path pins release 0.99 in the folder name. The version parameter only
		// busts the cache; it does not select the library release.
		html += "<script type=\"text/javascript\" src=\""  + getPathRaiz() + "js/libreriasExternas/headjs/0.99/head.min.js?version=" + DATOS_GENERALES.VERSION_SISTEMA + "\" ></script>\n";
		return html;
	}
	
}
