package helpers.solicitudAula;

import cliente.pagina.Pagina;

import comun.constantes.ACCIONES_A_REALIZAR;
import comun.constantes.ICONO_FA;
import comun.constantes.PARAMETROS_PAGINAS;

import helpers.Helper;

import liberacion.DatosEvelia;
import persistencia.dominio.Curso;
import persistencia.dominio.DocenteSolicitado;
import persistencia.dominio.Participante;
import persistencia.dominio.Persona;
import persistencia.dominio.SolicitudAula;
import persistencia.dominio.TipoRecurso;

import server.aula.ControlAula;
import server.general.ControlGeneral;
import server.login.ControlLogin;
import server.organizacion.ControlOrganizacion;
import server.solicitudAula.ControlSolicitudAula;
import utils.TagsHTML;
import utils.Utils;
import utils.UtilsGetHtmlResponsivo;
import utils.js.jQueryUIPlugins;
import cliente.pagina.contenido.ContenidoBuscarPersona;
import cliente.pagina.contenido.solicitudAula.ContenidoAdministradorSolicitudAula;
import comun.constantes.ATRIBUTOS_SESSION;
import comun.constantes.DATOS_GENERALES;
import comun.constantes.ESTADO_SOLICITUDES_AULAS;
import comun.constantes.ESTILOS_CSS;
import comun.constantes.RECURSOS;
import comun.constantes.TEXTOS;
import comun.constantes.TIPO_AULAS;
import comun.constantes.TIPO_LICENCIAS;
import comun.constantes.TIPO_USUARIOS;
import helpers.secretaria.aula.HelperCrearAula1;
import java.sql.Timestamp;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Set;
import java.util.Vector;
import persistencia.dominio.Aula;
import persistencia.dominio.ClonarInfoComision;
import persistencia.dominio.Comision;
import persistencia.dominio.ComisionSolicitud;
import persistencia.dominio.DatosCreacionAula;
import persistencia.dominio.MigrandoMaterial;
import persistencia.dominio.MigrandoRecurso;
import persistencia.dominio.Organizacion;
import persistencia.dominio.PlantillaPermiso;
import persistencia.dominio.RecursoSolicitado;
import persistencia.dominio.SolicitudDocenteAula;
import server.secretaria.aula.ControlPlantillaPermiso;
import utils.ManejoString;
import utils.UtilsGenerarHtml;
import utils.js.jQueryUIPluginsTablas;
import utils.mail.EnviarMailGmail;

public class HelperSolicitudAula  extends Helper {

	/**
	 * Each controller is built in the constructor over the persistence object inherited from
	 * Helper, so all reads and writes of one helper go through that same persistence.
	 */
	ControlSolicitudAula controlSolicitudAula = null;
	ControlAula 		 controlAula = null;
	ControlGeneral 		 controlGeneral = null;
	ControlLogin         controlLogin = null;
	ControlOrganizacion  controlOrganizacion = null;
	
	/**
	 * Person shown as requester: set by generarHTMLSolicitante (logged-in user in requester mode,
	 * the stored request's requester in webmaster mode) and by usuarioRegistradoEnAnioEnCurso.
	 * Steps 3 and 4 read its email, so generarHTMLSolicitante must run earlier on the same page.
	 */
	Persona                 personaSolicitante		 = null;
	/**
	 * Course whose data the request copies; null for new, standard and public requests.
	 * generarValoresSession, generarHTMLSolicitante and the step-save branch reload it from the
	 * session id, and the migration and commission-rename logic depend on it being set for clones.
	 */
	Curso                   cursoAClonar	         = null;
	/**
	 * True while a requester fills the wizard, false while a webmaster reviews a stored request.
	 * getModoVista overwrites it on every generarValoresSession call from the hidden mode field,
	 * so the value passed to a step method can be replaced.
	 */
	boolean                 desdeUsuario             = true;
	
	
	/**
	 * Flags for the two short wizard variants, which skip the commission step. getModoVista sets
	 * them from the hidden "SI"/"NO" fields, and the step headers and next-action choices read
	 * them.
	 */
	boolean solicitudEstandar = false;
	boolean solicitudPublica  = false;
	
	/**
	 * The stored request in webmaster mode, loaded by generarValoresSession or
	 * generarHTMLSolicitante; the final webmaster page, generarHTMLMigracion and
	 * getHTMLConfiguracionWM read its state and clone source.
	 */
	SolicitudAula solicitudAula = null;
	
	/**
	 * For cloned requests generarValoresSession sets this to true when any of the four
	 * material-part migration flags is true; generarHTMLMigracion offers the webmaster migration
	 * button only when it is false.
	 */
	boolean noMostrarMigracionUnificada = true;
	
	/**
	 * Running index used to name the staff form fields ("apellido3", "rol3", ...). Existing
	 * administrators, new administrator rows, existing teachers and new teacher rows are numbered
	 * one after another in that order, so every row gets a distinct suffix within the form.
	 */
	int i_equipoDocenteVisible = 0;
	/**
	 * Number of staff row slots rendered; getHTMLDocentesNuevosDelEquipo writes it into the hidden
	 * CANTIDAD_EQUIPO_DOCENTE field, and the save and submit code reparse the count from
	 * parameters or session.
	 */
	int size_equipoDocenteTotal = 0;
	
	/**
	 * Participant who is the first responsible person of the cloned course, looked up when a clone
	 * wizard is seeded.
	 */
	private Participante responsable = null;

	/**
	 * Responsible teacher of a stored request, kept when the webmaster view is seeded.
	 */
	private DocenteSolicitado responsableVistaWM = null;
	
	/**
	 * The page object goes to Helper, which also provides the persistence used below.
	 */
	public HelperSolicitudAula(Pagina pagina) {
		super(pagina);
		
		controlSolicitudAula = new ControlSolicitudAula(persistencia);
		controlAula = new ControlAula(persistencia);
		controlGeneral = new ControlGeneral(persistencia);
		controlLogin = new ControlLogin(persistencia);
		controlOrganizacion = new ControlOrganizacion(persistencia);
	}
	
	
	/**
	 * Returns the landing page; on any exception it reports through Utils.generarExcepcion and
	 * returns an empty string instead of rethrowing.
	 */
	public String generarHTMLBienvenido(boolean usuarioSolicitanteNuevo) throws Exception{
		try {
			// Clearing the session removes "PasoAnterior", so the next generarValoresSession call
			// takes its seeding branch and a new wizard never inherits values from an earlier one.
			borrarValoresSession();
			String html = "";
			html+= "    <form width=\"500\" name=\"solicitudAula\" method=\"post\" action=\""+pagina.getVistaContenido().getPathNombrePagina()+"\">\n";
			
			html+= "<h1>Bienvenido al creador de Aulas Virtuales</h1>";
			
			// The start button is rendered disabled unless usuarioSolicitanteNuevo is true; for
			// other users the type radios and clone selector come first.
			String disabledBoton = (usuarioSolicitanteNuevo)? "":"disabled";
			// Type radios for each kind of request enabled in DatosEvelia, plus the clone selector
			// for users who may clone.
			html+=  generarOpcionesDeSolicitudDeAula(usuarioSolicitanteNuevo);
			html+= generarHTMLBotonSiguiente(null, ACCIONES_A_REALIZAR.COMENZAR_CON_LA_SOLICITUD_DE_AULA_VIRTUAL, disabledBoton, 0);
			html+= "\t<br>\n";
			html+= "</form>";
			return html;
		} catch (Exception ee) {
			Utils.generarExcepcion(ee, this.getClass().getSimpleName()+".java", "generarHTMLBienvenido");
			return "";
		}
	}
	
	
	/**
	 * Renders step 1: course data, tool selection and, for public requests, the licence choice.
	 */
	public String generarHTMLPaso1ConfigurarAula(boolean desdeUsuario, boolean solicitudEstandar) throws Exception{
		String html = "";
		
		this.desdeUsuario = desdeUsuario;
		
		this.solicitudEstandar = solicitudEstandar;
		
		// Standard and public requests have no commission step, so their header shows two steps
		// instead of three.
		if(this.solicitudEstandar || solicitudPublica){
			html+="<h4 class='celeste' >Creador de Aulas Virtuales: Configurar Aula | Paso 1 de 2</h4>";
		}else{
			html+="<h4 class='celeste'>Creador de Aulas Virtuales: Configurar Aula | Paso 1 de 3</h4>";
		}
		
		
		html += generarHTMLEtapasSolicitudNueva(1, (this.solicitudEstandar || solicitudPublica) );
		
		
		// The warning about who may fill the form is shown only to requesters, not to a webmaster
		// reviewing a request.
		if (desdeUsuario){
			html+="<br>";
			html+=UtilsGetHtmlResponsivo.getHTMLAlertaCerrarMensajeAlerta("Atención:", "La siguiente solicitud solo debe ser completada por el Docente Responsable de la asignatura o un miembro de su equipo autorizado para tal fin por el Responsable." );
			html+="<br>";
		}

		// Date-picker script bound to the "inicio" field rendered by generarHTMLAsignatura.
		html+=jQueryUIPlugins.getHTMLScriptFecha("inicio", null, null);
		html+= "    <form width=\"500\" name=\"solicitudAula\" method=\"post\" action=\""+pagina.getVistaContenido().getPathNombrePagina()+"\">\n";
		
		// Must run before the sections below: it seeds or saves the session values they read and
		// emits the hidden mode fields, and it can reset desdeUsuario and the type flags through
		// getModoVista.
		html+=generarValoresSession("1");			
		
		// Also loads personaSolicitante and cursoAClonar as a side effect.
		html+=generarHTMLSolicitante(false, "");
		html+=generarHTMLAsignatura();		
		
		html+=generarHTMLHerramienta();
		
		// Only public requests choose a licence; getHTMLTipoLicencia reads the licence seeded in
		// the session, which generarValoresSession sets for public requests.
		if (solicitudPublica){
			html+=getHTMLTipoLicencia();
		}
		
		// Step 1 has only a forward button because the step number 1 makes
		// generarHTMLBotonSiguiente add the back button too; here the back action is null.
		html+= generarHTMLBotonSiguiente(null, ACCIONES_A_REALIZAR.COFIRMAR_LA_CONFIGURACION_DEL_AULA_E_IR_AL_SIGUIENTE_PASO_AGREGAR_PROFESORES, "",1);
		
		html+= "</form>";


		return html;
	}

	
	/**
	 * Renders step 2: responsible teacher, administrators and teaching staff, with the next action
	 * chosen from the request type and configuration.
	 */
	public String generarHTMLPaso2AgregarProfesores() throws Exception{
		String html = "";
		
		if(solicitudEstandar || solicitudPublica){
			html+="<h4 class='celeste'>Creador de Aulas Virtuales: Agregar docentes | Paso 2 de 2</h4>";
		}else{
			html+="<h4 class='celeste'>Creador de Aulas Virtuales: Agregar docentes | Paso 2 de 3</h4>";
		}
		
		html+= generarHTMLEtapasSolicitudNueva(2, (solicitudEstandar || solicitudPublica) );
		html+="<br>";
		html+= "    <form width=\"730\" name=\"solicitudAula\" method=\"post\" action=\""+pagina.getVistaContenido().getPathNombrePagina()+"\">\n";
		// Saves the fields posted by step 1 (or step 3 when coming back) before the staff tables
		// read the session.
		html+=generarValoresSession("2");
		
		html+=generarHTMLSolicitante(false, "");
		
		// Empty hidden identifier for the person search; the search modal added at the end fills
		// the form through it.
		html+=TagsHTML.inputHidden(PARAMETROS_PAGINAS.SOLICITUD_AULA_IDENTIFICADOR_BUSQUEDA, "", ""); 

		// Responsible teacher first; the staff tables follow and number their rows through
		// i_equipoDocenteVisible.
		html+=getHTMLResponsable();
		
		html+=getHTMLEquipoDocente();
		
		// Requesters go back to the action that renders step 1; a webmaster goes back to the
		// review of the stored request.
		String accionAtras = (desdeUsuario)?ACCIONES_A_REALIZAR.COMENZAR_CON_LA_SOLICITUD_DE_AULA_VIRTUAL 
																	: ACCIONES_A_REALIZAR.CHEQUEAR_SOLICITUD;
		
		// Default forward target is the commission step; it is replaced below when commissions are
		// disabled or the request is standard or public.
		String accionSiguiente=ACCIONES_A_REALIZAR.AGREGAR_PROFESORES_E_IR_AL_SIGUIENTE_PASO_CREAR_COMISIONES;
		// Without commissions: a clone that keeps Materials jumps to migration, anything else
		// submits. For example "clonada" with TipoRec_<materials id> = "SI" gives the migration
		// action; "nueva" gives send, or the webmaster finish action when not desdeUsuario.
		if(!DatosEvelia.CON_COMISIONES){
			String estadoSolicitud = (String) pagina.getSession().getAttribute(PARAMETROS_PAGINAS.RADIO_SOLICITUD_AULA_NUEVA);
			TipoRecurso tMat = controlSolicitudAula.obtenerTipoRecursoMateriales();
			String nombParam = "TipoRec_"+tMat.getId();
			String mate     = (String) pagina.getSession().getAttribute(nombParam);
			// Reads the request type from the session; this expects RADIO_SOLICITUD_AULA_NUEVA to
			// have been stored by the seeding branch of generarValoresSession.
			if(estadoSolicitud.compareTo("clonada")==0 && mate!=null && mate.compareTo("SI")==0){
				accionSiguiente = ACCIONES_A_REALIZAR.CREAR_COMISIONES_E_IR_AL_ULTIMO_PASO_MIGRACION;
			}else{
				accionSiguiente = ACCIONES_A_REALIZAR.CREAR_COMISIONES_Y_ENVIAR_SOLICITUD;
				if (!desdeUsuario)accionSiguiente = ACCIONES_A_REALIZAR.TERMINAR_CONFIGURAR_SOLICITUD_DATOS_WM;
			}			
		}
		
		// Public requests show a notice that sending the request accepts the terms document linked
		// under the site root.
		if(solicitudPublica){
			String url_licencia_docente = "<a target=\"_blank\" href=\""+pagina.getPathRaiz()+"archivos/licencias/licencia-siat-docente.pdf\">t&eacute;rminos y condiciones de uso</a>\n";

			html+="<br>";
			html+=UtilsGetHtmlResponsivo.getHTMLAlertaMensajeInfo("", "Al enviar esta solicitud de aula virtual acepta los "+url_licencia_docente+" del Campus Virtual SIAT.");
			html+="<br>";
		}
		
		// Standard and public requests always submit from step 2, overriding whatever the
		// commission checks chose above.
		if(solicitudEstandar || solicitudPublica){
			if (desdeUsuario){
				accionSiguiente=ACCIONES_A_REALIZAR.CREAR_COMISIONES_Y_ENVIAR_SOLICITUD;
			}else{
				accionSiguiente=ACCIONES_A_REALIZAR.TERMINAR_CONFIGURAR_SOLICITUD_DATOS_WM;
			}			
		}
		
		// Step number 2 is passed so the client validation knows which fields to check.
		html+= generarHTMLBotonSiguiente(accionAtras, accionSiguiente, "", 2);
		html+= "</form>";
		// Modal window in which the person search results are loaded for the responsible,
		// administrator and teacher buttons.
		html+= UtilsGetHtmlResponsivo.getHTMLVentanaModalActualizaAjax("modalBuscarPersona", "Selección de persona", "divActualizarBusquedaPersona");

		return html;
	}
	
	/**
	 * Renders step 3, the commission editor, shown only for clone and new requests when
	 * commissions are enabled.
	 */
	public String generarHTMLPaso3CreandoComisiones() throws Exception{
		String html = "";
		html+="<h4 class='celeste'>Creador de Aulas Virtuales: Crear comisiones | Paso 3 de 3</h4>";

		html+= "    <form width=\"730\" name=\"solicitudAula\" method=\"post\" action=\""+pagina.getVistaContenido().getPathNombrePagina()+"\">\n";
		// Saves the staff posted by step 2 (or migration data when coming back from step 4).
		html+=generarValoresSession("3");
		
		// The stage graphic highlights the third card; false keeps that card visible.
		html+= generarHTMLEtapasSolicitudNueva(3, false);
		html+="<br>";
		html+=generarHTMLSolicitante(false, "");
		
		html+= getHTMLCrearComisiones();
		
		html+="<br>";
		html+="<br>";
		
		// The requester's email comes from personaSolicitante, which generarHTMLSolicitante set
		// just above; a null email prints as an empty string.
		if (desdeUsuario){
			String correoSolicitante = "";
			if (personaSolicitante.getEmail()!=null) correoSolicitante = personaSolicitante.getEmail();
			html+= UtilsGetHtmlResponsivo.getHTMLAlertaMensajeAlerta("Importante:",
							"En caso de que el formulario se encuentre incompleto o presente información inconsistente nos contactaremos con Usted al correo electrónico <strong>"+
							correoSolicitante+"</strong>. "+
							"NO se procederá a la generación del aula virtual hasta tanto la información esté completa.<br/>"+
							"En caso de no mediar inconvenientes el aula se creará dentro de un plazo de 48hs como máximo. En su casilla de correo electrónico <strong>"+
							correoSolicitante+"</strong>"+
							" recibirá la notificación correspondiente."+
							" Recibirán una copia del mismo el Responsable de la asignatura y todos los docentes que fueron designados como Administradores.");
			html+="<br>";
		}
		
		// Each tool choice lives in the session under "TipoRec_<tool id>" with value "SI" when
		// chosen, so the tool types are looked up only to build those keys.
		String estadoSolicitud = (String) pagina.getSession().getAttribute(PARAMETROS_PAGINAS.RADIO_SOLICITUD_AULA_NUEVA);
		
		TipoRecurso tMat = controlSolicitudAula.obtenerTipoRecursoMateriales();
		String mate     = (String) pagina.getSession().getAttribute("TipoRec_"+tMat.getId());
		
		TipoRecurso tAct = controlSolicitudAula.obtenerTipoRecursoActividades();
		String act     = (String) pagina.getSession().getAttribute("TipoRec_"+tAct.getId());
		
		TipoRecurso tEval = controlSolicitudAula.obtenerTipoRecursoEvaluaciones();
		String eval     = (String) pagina.getSession().getAttribute("TipoRec_"+tEval.getId());
		
		TipoRecurso tForo = controlSolicitudAula.obtenerTipoRecursoForo();
		String foro     = (String) pagina.getSession().getAttribute("TipoRec_"+tForo.getId());
		
		TipoRecurso tNoti = controlSolicitudAula.obtenerTipoRecursoNoticias();
		String noticias     = (String) pagina.getSession().getAttribute("TipoRec_"+tNoti.getId());
		
		TipoRecurso tFaq = controlSolicitudAula.obtenerTipoRecursoFaq();
		String faq     = (String) pagina.getSession().getAttribute("TipoRec_"+tFaq.getId());
		
		TipoRecurso tPiz = controlSolicitudAula.obtenerTipoRecursoPizarron();
		String pizarron     = (String) pagina.getSession().getAttribute("TipoRec_"+tPiz.getId());
		
		TipoRecurso tCalen = controlSolicitudAula.obtenerTipoRecursoCalendario();
		String calendario     = (String) pagina.getSession().getAttribute("TipoRec_"+tCalen.getId());
		
		TipoRecurso tInfo = controlSolicitudAula.obtenerTipoRecursoInformacion();
		String infoAula     = (String) pagina.getSession().getAttribute("TipoRec_"+tInfo.getId());
				
		// The migration step is offered only for clones where at least one of the nine migratable
		// tools is "SI". For example a clone with only the forum tool chosen goes to migration,
		// while a new request with every tool chosen goes straight to sending.
		if(estadoSolicitud.compareTo("clonada")==0 && 
			      ((mate!=null && mate.compareTo("SI")==0)	|| 
		                	 (act!=null && act.compareTo("SI")==0)	|| 
		              		(eval!=null && eval.compareTo("SI")==0)	|| 
		              		(foro!=null && foro.compareTo("SI")==0) || 
		              		(noticias!=null && noticias.compareTo("SI")==0)|| 
		              		(faq!=null && faq.compareTo("SI")==0)|| 
		              		(pizarron!=null && pizarron.compareTo("SI")==0)|| 
		              		(calendario!=null && calendario.compareTo("SI")==0)|| 
		              		(infoAula!=null && infoAula.compareTo("SI")==0)
		  )	
		  ){
			// Back returns to the action that renders step 2.
			html+= generarHTMLBotonSiguiente( ACCIONES_A_REALIZAR.COFIRMAR_LA_CONFIGURACION_DEL_AULA_E_IR_AL_SIGUIENTE_PASO_AGREGAR_PROFESORES, 
													ACCIONES_A_REALIZAR.CREAR_COMISIONES_E_IR_AL_ULTIMO_PASO_MIGRACION, "",3);

		}else{
			// Without migration the request is sent directly (requester) or handed to the
			// webmaster final page.
			String accionSiguiente = ACCIONES_A_REALIZAR.CREAR_COMISIONES_Y_ENVIAR_SOLICITUD;
			if (!desdeUsuario)accionSiguiente = ACCIONES_A_REALIZAR.TERMINAR_CONFIGURAR_SOLICITUD_DATOS_WM;
			html+= generarHTMLBotonSiguiente( ACCIONES_A_REALIZAR.COFIRMAR_LA_CONFIGURACION_DEL_AULA_E_IR_AL_SIGUIENTE_PASO_AGREGAR_PROFESORES, 
													accionSiguiente, "", 3);
		}
		
		html+= "</form>";

		return html;
	}
	
	/**
	 * Renders the optional migration step for cloned requests, letting the user pick which data of
	 * the origin course to copy.
	 */
	public String generarHTMLPaso4Migracion() throws Exception{
		String html = "";
		// Shown as step 3 because it replaces or follows the commission step in the displayed
		// numbering.
		html+="<h4 class='celeste'>Creador de Aulas Virtuales: Migraci&oacute;n | Paso 3 (Opcional)</h4>";
		
		html+= "    <form width=\"730\" name=\"solicitudAula\" method=\"post\" action=\""+pagina.getVistaContenido().getPathNombrePagina()+"\">\n";
		
		// Saves the commissions posted by step 3, or restores state when coming back from the
		// webmaster page.
		html+=generarValoresSession("4");	
		
		// Highlights the third card of the stage graphic.
		html+= generarHTMLEtapasSolicitudNueva(3, false);
		html+="<br>";
		html+=generarHTMLSolicitante(false, "");
		
		// The help text names the origin course, so this page needs cursoAClonar to be set, which
		// is true for cloned requests.
		html+=  UtilsGetHtmlResponsivo.getHTMLAlertaCerrarMensajeCorrecto("", "Ya ha creado el aula virtual, cargado los profesores y creadas las comisiones. Esta en condiciones de enviar la solicitud del aula. "+
																						"Este paso es opcional, aqu&iacute; usted elige a partir de las herramientas que seleccionó para su aula que <i><b>Datos</b></i> migrar del aula "+cursoAClonar.getNombre()+"."+
																						"<br/>Exceptuando los materiales toda información migrada quedará NO publicada a los alumnos, pero podrá ser editada para establecer las fechas concretas y efectuar la publicación. "+
																						"El responsable de la materia quedará como autor de los distintos recursos que hayan sido migrados. "+
																						"Las secciones que presenten información a nivel comisión necesitarán que se indique la comisión a la que serán destinadas. "+
																						"El icono <i class='"+ICONO_FA.ESPACIO+ICONO_FA.AYUDA+"' style='color:#5bc0de'></i> nos proporciona más información para cada herramienta." );
		
		// Migration radios, material-part selects and the commission mapping table.
		html+= generarHTMLMigracion();
		
		html+="<br>";
		
		if (desdeUsuario){
			String correoSolicitante = "";
			if (personaSolicitante.getEmail()!=null) correoSolicitante = personaSolicitante.getEmail();
			html+= UtilsGetHtmlResponsivo.getHTMLAlertaMensajeAlerta("Importante:",
							"En caso de que el formulario se encuentre incompleto o presente información inconsistente nos contactaremos con Usted al correo electrónico <strong>"+
							correoSolicitante+"</strong>. "+
							"NO se procederá a la generación del aula virtual hasta tanto la información esté completa.<br/>"+
							"En caso de no mediar inconvenientes el aula se creará dentro de un plazo de 48hs como máximo. En su casilla de correo electrónico <strong>"+
							correoSolicitante+"</strong>"+
							" recibirá la notificación correspondiente."+
							" Recibirán una copia del mismo el Responsable de la asignatura y todos los docentes que fueron designados como Administradores.");
			html+="<br>";
		}
		
		// Back goes to commissions, or straight to step 2 when the installation runs without
		// commissions.
		String accionAnterior=ACCIONES_A_REALIZAR.AGREGAR_PROFESORES_E_IR_AL_SIGUIENTE_PASO_CREAR_COMISIONES;
		if(!DatosEvelia.CON_COMISIONES){
			accionAnterior=ACCIONES_A_REALIZAR.COFIRMAR_LA_CONFIGURACION_DEL_AULA_E_IR_AL_SIGUIENTE_PASO_AGREGAR_PROFESORES;
		}
		
		// Requesters submit from here; a webmaster continues to the final settings page.
		String accionSiguiente = (desdeUsuario)? ACCIONES_A_REALIZAR.CONFIGURAR_MIGRACION_Y_ENVIAR_SOLICITUD
						: ACCIONES_A_REALIZAR.TERMINAR_CONFIGURAR_SOLICITUD_DATOS_WM;

		// Step number 4 for the client validation.
		html+= generarHTMLBotonSiguiente(accionAnterior, accionSiguiente, "", 4);
		
		html+= "</form>";
		return html;
	}

	/**
	 * 
	 * PASO FINAL: NIVEL PAGINA
	 * 
	 * Genera el HTML para que el Web Master revise la solicitud de creacion de aula y decida su destino.
	 * 
	 * La vista debe tener asociado y creado previamente el objeto solicitudAula.
	 *
	 */	
	public String generarHTMLPasoFinalConfiguracionExclusivoWebMaster() throws Exception {
		// Builds the webmaster review page: requester banner, hidden settings, a back button, the
		// create button and the state buttons.
		String html="";
		
		html+="<h4 class='celeste'>Creador de Aulas Virtuales: Datos a llenar por el Web Master | Paso Final</h4>";
		
		// Hidden banner for a wait message; it starts with display:none.
		html+="<div id=\"mostrarEnProceso\" style=\"display:none;\" class=\"alerta-topAmarillo\" >" +
				"<Label>Espere mientras se procesa la solicitud...</label></div>\n";		
		
		html+="    <form width=\"730\" name=\"solicitudAula\" method=\"post\" action=\""+pagina.getVistaContenido().getPathNombrePagina() +"\">\n";
		
		// "WM" is recorded as the current step, so the next submit saves the webmaster settings
		// through generarValoresSessionPasoWM.
		html+=generarValoresSession("WM");
		
		// Request type and course name come from the session seeded from the stored request.
		String tipoSolic=(String) pagina.getSession().getAttribute(PARAMETROS_PAGINAS.RADIO_SOLICITUD_AULA_NUEVA);
		String nombreAula=(String) pagina.getSession().getAttribute("nombreAula");		
		
		// Both session values are escaped before they are put into the banner text.
		html += generarHTMLSolicitante(true,"Solicitud "+escaparHtml(tipoSolic)+": "+escaparHtml(nombreAula));
		
		html+=UtilsGetHtmlResponsivo.getHTMLAlertaCerrarMensajeCorrecto("","Luego de recorrer la solicitud, completar datos extras y decidir el destino de dicha solicitud.");
		
		// Hidden "Accion" field starting at "0"; the buttons below submit through scripts that
		// receive the action names.
		html += TagsHTML.inputHidden("Accion","","0");	
		
		// Settings block is rendered before the buttons and reads the defaults seeded into the
		// session.
		html +=getHTMLConfiguracionWM();
	
		// Used only for its page path, which is where the state buttons send the form.
		ContenidoAdministradorSolicitudAula contenidoAdmin =new ContenidoAdministradorSolicitudAula(pagina);
		
		//Si es estandar o publica, agregar profesores.
		String nombreAccionAtras="";
		// Back target mirrors the forward logic of the earlier steps: standard and public return
		// to step 2.
		if (solicitudEstandar || solicitudPublica){
			nombreAccionAtras=ACCIONES_A_REALIZAR.COFIRMAR_LA_CONFIGURACION_DEL_AULA_E_IR_AL_SIGUIENTE_PASO_AGREGAR_PROFESORES;
		}else{					
			nombreAccionAtras=ACCIONES_A_REALIZAR.AGREGAR_PROFESORES_E_IR_AL_SIGUIENTE_PASO_CREAR_COMISIONES;
							
			// For other requests a clone that keeps Materials returns to migration; otherwise step
			// 3, or step 2 when commissions are disabled.
			String estadoSolicitud=(String) pagina.getSession().getAttribute(PARAMETROS_PAGINAS.RADIO_SOLICITUD_AULA_NUEVA);
			TipoRecurso tMat = controlSolicitudAula.obtenerTipoRecursoMateriales();
			String nombParam = "TipoRec_"+tMat.getId();
			
			String mate=(String) pagina.getSession().getAttribute(nombParam);		
			// Only the Materials tool is checked here, while step 3 offers migration when any of
			// nine tools is chosen.
			if (estadoSolicitud.compareTo("clonada")==0 && 
				mate!=null && mate.compareTo("SI")==0){
					nombreAccionAtras=ACCIONES_A_REALIZAR.CREAR_COMISIONES_E_IR_AL_ULTIMO_PASO_MIGRACION;
			}else{
				// Without commissions there is no step 3 to return to, so the back button targets
				// step 2.
				if (!DatosEvelia.CON_COMISIONES){
					nombreAccionAtras=ACCIONES_A_REALIZAR.COFIRMAR_LA_CONFIGURACION_DEL_AULA_E_IR_AL_SIGUIENTE_PASO_AGREGAR_PROFESORES;
				}
			}
		
		}
			
		// Step number 5 marks this page for the client validation.
		String accionJSAtras="validarFormularioSolicitudAula('"+PARAMETROS_PAGINAS.NOMBRE_BOTONES+"_"+0+"','"+nombreAccionAtras+"','"+pagina.getVistaContenido().getPathNombrePagina()+"',"+5+",this.form)";
		html += TagsHTML.botonProgresoJS("Atr&aacute;s", PARAMETROS_PAGINAS.NOMBRE_BOTONES+"_"+0, PARAMETROS_PAGINAS.NOMBRE_BOTONES, "Atr&aacute;s",accionJSAtras,ESTILOS_CSS.BOTON_FORMULARIO_AUXILIAR,"");	
		
		//CREACIÓN DEL AULA y MODIFICACIONES		
		html+="<br/><br/><fieldset><legend>Acciones a realizar por el Web Master</legend>";
		
		// The create button submits ACTUALIZAR_CAMBIOS through setearAccionYsubmitCreacionAula,
		// which is separate from the four state buttons below.
		html+=UtilsGetHtmlResponsivo.getHTMLAlertaMensajeInfo("S&oacute;lo si la solicitud esta correcta:",
		
			  TagsHTML.botonProgresoJS(ACCIONES_A_REALIZAR.CREAR_AULA,
			  						   "botonCrearAula",
			  						  "AccionActualizaCambios",
			  						   ACCIONES_A_REALIZAR.CREAR_AULA,
			  						   "setearAccionYsubmitCreacionAula('"+ACCIONES_A_REALIZAR.ACTUALIZAR_CAMBIOS+"',this.form)",
			  						   ESTILOS_CSS.BOTON_FORMULARIO_ENVIAR,
			  						   "") );
		
	
		// Each state button submits its action to the request administration page instead of this
		// page.
		String htmlEliminar=TagsHTML.botonSubmenu("AccionEliminar", "",ACCIONES_A_REALIZAR.ELIMINAR, ICONO_FA.ELIMINAR, "Eliminar",//labelORDeshabilitado
												  "setearAccionPaginaDondeIrYsubmitCreacionAula('"+ACCIONES_A_REALIZAR.ELIMINAR+"',this.form,'"+contenidoAdmin.getPathNombrePagina()+"')" , //accionJSEnSubmit
												  false, //URLRelativa
												  "La solicitud pasara a estado eliminado pero no sera eliminado de la base de datos");
	
		String htmlCorrecta = TagsHTML.botonSubmenu("AccionCorrecta", "",ACCIONES_A_REALIZAR.CORRECTA, ICONO_FA.CHECK, "Correcta",//labelORDeshabilitado
													"setearAccionPaginaDondeIrYsubmitCreacionAula('"+ACCIONES_A_REALIZAR.CORRECTA+"',this.form,'"+contenidoAdmin.getPathNombrePagina()+"')" , //accionJSEnSubmit
													false, //URLRelativa
													"La solicitud pasara a estado correcto, pudiendo luego crear el aula desde la administracion de solicitudes.");
	
		String htmlIncorrecta = TagsHTML.botonSubmenu("AccionIncorrecta", "",ACCIONES_A_REALIZAR.INCORRECTA, ICONO_FA.INCORRECTO, "Incorrecta",//labelORDeshabilitado
													  "setearAccionPaginaDondeIrYsubmitCreacionAula('"+ACCIONES_A_REALIZAR.INCORRECTA+"',this.form,'"+contenidoAdmin.getPathNombrePagina()+"')" , //accionJSEnSubmit
													  false, //URLRelativa
													  "La solicitud pasara a estado incorrecto, pudiendo luego administrarla desde el administrador de solicitudes.");
	
		String htmlAlertada = TagsHTML.botonSubmenu("AccionAlertada", "",ACCIONES_A_REALIZAR.ALERTADA, ICONO_FA.ALERTA, "Alertada",//labelORDeshabilitado
													"setearAccionPaginaDondeIrYsubmitCreacionAula('"+ACCIONES_A_REALIZAR.ALERTADA+"',this.form,'"+contenidoAdmin.getPathNombrePagina()+"')" , //accionJSEnSubmit
													false, //URLRelativa
													"La solicitud pasara a estado alertada, pudiendo luego administrarla desde el administrador de solicitudes.");
		
		// The button for the request's current state is blanked, so a request is never offered the
		// state it already has. For example a request in ALERTADA shows only Eliminar, Correcta
		// and Incorrecta.
		if (solicitudAula.getEstadoSolicitud().compareTo(ESTADO_SOLICITUDES_AULAS.ELIMINADO)==0){
			htmlEliminar="";
		}else if (solicitudAula.getEstadoSolicitud().compareTo(ESTADO_SOLICITUDES_AULAS.CORRECTA)==0){
			htmlCorrecta="";						
		}else if (solicitudAula.getEstadoSolicitud().compareTo(ESTADO_SOLICITUDES_AULAS.INCORRECTA)==0){
			htmlIncorrecta="";
		}else if (solicitudAula.getEstadoSolicitud().compareTo(ESTADO_SOLICITUDES_AULAS.ALERTADA)==0){
			htmlAlertada="";
		}	
		
		// The fieldset is closed before the state buttons are appended, so they appear below it.
		html+=" </fieldset>";


		// Blank strings from the check above simply drop out of the concatenation.
		html += htmlEliminar + htmlCorrecta + htmlIncorrecta + htmlAlertada;
		html +="<br/><div align=\"center\">";

		// Return button that submits to the request list page under the site root.
		html += "       <input class=\""+ESTILOS_CSS.BOTON_FORMULARIO_CANCELAR+"\" name=\""+"Accion"+"Volver\" type=\"submit\" value=\"" + ACCIONES_A_REALIZAR.VOLVER_AL_LISTADO_SOLICITUDES + "\" " +
				   "onclick=\"realizaSubmit('"+pagina.getPathRaiz()+"siat/campus_administracion_solicitudes.jsp?',this.form)\" >\n";

		html +="</div>";
		
		html+="</form>";
		
		return html;
	}


					
	/*
	 * Este metodo recibe la informacion del formulario, crea la solicitud
	 * y arma el cuerpo del mail para la gente de soporte.
	 */
	public String crearSolicitudYEnviarFormulario () throws Exception{
	
		// Copies the last step's posted fields into the session before anything is read; the
		// returned hidden-field HTML is not needed here.
		generarValoresSession("Fin");

		// Replaced by the new request id when crearSolicitud succeeds.
		Long retorno = new Long(-2);
		
		String html = "";
		// pre_MAIL accumulates the plain-text summary line by line; it is completed into the
		// stored mail body on success or the failure message otherwise.
		String pre_MAIL = "";
		
		// One "apellido+nombre+documento+" line per person, responsable first, appended at the end
		// of the summary for upload.
		String archivoFormato = "";
		
		String nombreAula = "";
		
		try{

			//obtengo la persona que envio el mail
			Persona personaEnviadora = (Persona) persistencia.getObjectoPorId("persistencia.dominio.Persona" , pagina.getIdPersona());
			pre_MAIL += "Enviado por: " + personaEnviadora.getNombreYApellido() + ", DNI: " + personaEnviadora.getNumeroDoc() + "\n";
	
			// Standard and public are read from the hidden request parameters written by
			// getModoVista; these locals hide the fields of the same name.
			String solicitudEstandar = pagina.getParameter(PARAMETROS_PAGINAS.SOLICITUD_AULA_ESTANDAR);
			String solicitudPublica = pagina.getParameter(PARAMETROS_PAGINAS.SOLICITUD_AULA_PUBLICA);

			if (solicitudEstandar !=null && solicitudEstandar.compareTo("SI")==0){
				pre_MAIL += "La solicitud de aula es estandar.\n";
			}else if (solicitudPublica !=null && solicitudPublica.compareTo("SI")==0){
				pre_MAIL += "La solicitud de aula es publica.\n";
			}
			
			// Request type ("clonada", "nueva", "estandar", "publica") and, for clones, the origin
			// course id, both as stored by generarValoresSession.
			String aulaNueva		    = (String) pagina.getSession().getAttribute(PARAMETROS_PAGINAS.RADIO_SOLICITUD_AULA_NUEVA);
			String idAulaClonada	    = (String) pagina.getSession().getAttribute (PARAMETROS_PAGINAS.COMBO_SOLICITUD_AULA_CLONADA);

			//1) paso de facultad
			String fac	       = (String) pagina.getSession().getAttribute("facultad");
			nombreAula         = (String) pagina.getSession().getAttribute("nombreAula");
			String codigoAula  = (String) pagina.getSession().getAttribute("codigoAula");
			String anioAula    = (String) pagina.getSession().getAttribute("anioAula");

			String cuatrimestre 			= (String) pagina.getSession().getAttribute ("cuatrimestre");
			String inscripcionOnLine 		= (String) pagina.getSession().getAttribute ("InscripcionOnLine");
			String valorCodigoInscOnLine 	= (String) pagina.getSession().getAttribute ("InscripcionOnLineValorCodigo");
			
			
			// Step 1 stores "checked" for a ticked online-enrolment box; the controller receives
			// "SI" or null.
			String inscOnLine = inscripcionOnLine!=null && inscripcionOnLine.compareTo("checked")==0?"SI":null;
			

			// Start date was parsed into a Timestamp by the step-1 save.
			Timestamp fechaNueva	= (Timestamp) pagina.getSession().getAttribute("inicio");


			pre_MAIL += "Facultad: " + (fac==null?"":fac) + "\n";
			pre_MAIL += "Asignatura: " + (nombreAula==null?"":nombreAula) + "\n";
			pre_MAIL += "Código: " + (codigoAula==null?"":codigoAula) + "\n";
			pre_MAIL += "Anio del plan de estudio: " + (anioAula==null?"":anioAula) + "\n";				
			pre_MAIL += "Cuatrimestre: " + (cuatrimestre==null?"":cuatrimestre) + "\n";
			pre_MAIL += "Fecha inicio: " + (fechaNueva==null?"":Utils.getStrSqlDate(fechaNueva)) + "\n";
			pre_MAIL += "Inscripcion Online: " + ((inscOnLine==null||inscOnLine.compareTo("SI")!=0)?"No":"SI") + "\n";

			// The code is treated as absent when it is null, the text "null" or empty, so the
			// summary says no code is wanted.
			valorCodigoInscOnLine = (valorCodigoInscOnLine==null||valorCodigoInscOnLine.compareTo("null")==0||valorCodigoInscOnLine.compareTo("")==0)?null:valorCodigoInscOnLine;
			
			pre_MAIL += "Codigo Inscripcion Online: " + ((valorCodigoInscOnLine==null)?"No quiere utilizar codigo":valorCodigoInscOnLine) + "\n";
			
			
			// Maps each tool type id to "SI" or "NO" for the controller; a missing or "null"
			// session value becomes "NO".
			Hashtable hashtableHerramientasUtilizar = new Hashtable();
						
			pre_MAIL += "\nRecursos: \n";
			pre_MAIL += "-----------\n";
			
	    	Vector tiposRec = controlSolicitudAula.obtenerTipoRecursoSolicitud("Todos");
			for (int i=0; i<tiposRec.size();i++){				
				TipoRecurso tRec = (TipoRecurso) tiposRec.elementAt(i);				
				String nombParam = "TipoRec_"+tRec.getId();				
				String param = (String) pagina.getSession().getAttribute(nombParam);				
				param = (param==null||param.compareTo("null")==0)?"NO":param;				
				pre_MAIL += tRec.getNombre() + ": " + param + "\n";
				hashtableHerramientasUtilizar.put(tRec.getId(), param);
			}

			//Se agrega el tipo de licencia para la materiales de una solicitud publica
			String tipoLicencia = (String) pagina.getSession().getAttribute(PARAMETROS_PAGINAS.RADIO_TIPO_LICENCIA_MATERIALES);
			if (solicitudPublica !=null && solicitudPublica.compareTo("SI")==0 && tipoLicencia!=null){
				pre_MAIL += "\n ----------- \n  tipo de Licencia: " + tipoLicencia+ "\n";
			}	

			//2) RESPONSABLE......
			String apellidoResponsable          = (String) pagina.getSession().getAttribute("apellidoResponsable");
			String nombreResponsable            = (String) pagina.getSession().getAttribute("nombresResponsable");			
			String tipoDocumentoResponsable     = (String) pagina.getSession().getAttribute ("tipo_docResponsable");
			String documentoResponsable         = (String) pagina.getSession().getAttribute ("nroDocResponsable");
			String emailResponsable             = (String) pagina.getSession().getAttribute ("emailResponsable");
			String telefonoResponsable          = (String) pagina.getSession().getAttribute ("telefonoResponsable");
			
			pre_MAIL += "\nResponsable:\n";
			pre_MAIL += "Apellido: " + (apellidoResponsable==null?"":apellidoResponsable) + "\n";
			pre_MAIL += "Nombre: " + (nombreResponsable==null?"":nombreResponsable) + "\n";
			pre_MAIL += "Tipo documento: " + (tipoDocumentoResponsable==null?"":tipoDocumentoResponsable) + "\n";
			pre_MAIL += "Documento: " + (documentoResponsable==null?"":documentoResponsable) + "\n";
			pre_MAIL += "Email: " + (emailResponsable==null?"":emailResponsable) + "\n";
			pre_MAIL += "Telefono: " + (telefonoResponsable==null?"":telefonoResponsable) + "\n";
			
			// Null parts are concatenated as the text "null" in this upload line.
			archivoFormato += apellidoResponsable+"+"+nombreResponsable+"+"+documentoResponsable+"+"+"\n";
			
			// en esta seccion se arma la lista con los apellidos y nombres
			// leídos
			pre_MAIL +="\nEquipo docente:\n";
			pre_MAIL +="---------------\n\n";
			
			
			// Count stored by generarValoresSessionPaso2AgregarProfesores: the number of staff
			// rows kept, which equals the size of each staff vector in the session.
			String cantEquipoDocente = (String) pagina.getSession().getAttribute (PARAMETROS_PAGINAS.CANTIDAD_EQUIPO_DOCENTE);
			
			// Integer.parseInt throws if the count is missing, and the catch below then reports
			// the failure.
			size_equipoDocenteTotal = Integer.parseInt(cantEquipoDocente);
			
						
			Vector nombresDocentesUtilizados = (Vector)pagina.getSession().getAttribute(PARAMETROS_PAGINAS.NOMBRES_EQUIPO_DOCENTE_UTILIZADO);
			Vector apellidoDocentesUtilizados =  (Vector)  pagina.getSession().getAttribute(PARAMETROS_PAGINAS.APELLIDOS_EQUIPO_DOCENTE_UTILIZADO);
			Vector documentoDocentesUtilizados =  (Vector)  pagina.getSession().getAttribute(PARAMETROS_PAGINAS.DOCUMENTOS_EQUIPO_DOCENTE_UTILIZADO);
			Vector tiposDeDocs =  (Vector)  pagina.getSession().getAttribute(PARAMETROS_PAGINAS.TIPOS_DOC_EQUIPO_DOCENTE_UTILIZADO);
			Vector rolDocentesUtilizados =  (Vector)  pagina.getSession().getAttribute(PARAMETROS_PAGINAS.ROL_EQUIPO_DOCENTE_UTILIZADO);
		
			// The arrays are indexed like the session vectors; a slot stays null when its surname
			// is empty.
			String[] apellidoDocente = new String[size_equipoDocenteTotal];
			String[] nombreDocente = new String[size_equipoDocenteTotal];
			String[] tipodocumentoDocente = new String[size_equipoDocenteTotal];
			String[] documentoDocente = new String[size_equipoDocenteTotal];
			String[] rolDocente = new String[size_equipoDocenteTotal];			
			
			// With zero staff the arrays are empty and the loop below does nothing.
			if (size_equipoDocenteTotal==0){
				pre_MAIL += "No se ingreso ningun docente del equipo.\n";
			}
			int cont = 0;
			// The five session vectors are parallel, so index i gives one person; cont numbers the
			// people written to the summary from 1.
			for (int i=0;i<size_equipoDocenteTotal;i++){

				apellidoDocente[i] = (String)apellidoDocentesUtilizados.elementAt(i);
	
				// Rows with an empty surname leave their array slots null and are not counted.
				if (apellidoDocente[i] != null && apellidoDocente[i].compareTo("")!=0){
					cont++;
					nombreDocente[i] = (String)nombresDocentesUtilizados.elementAt(i);
					tipodocumentoDocente[i] = (String)tiposDeDocs.elementAt(i);
					documentoDocente[i] = (String)documentoDocentesUtilizados.elementAt(i);
					rolDocente[i] = (String)rolDocentesUtilizados.elementAt(i);
					
					pre_MAIL += "\nIntegrante: " + cont + "\n";
					pre_MAIL += (apellidoDocente[i]==null?"":apellidoDocente[i]) + ", " + (nombreDocente[i]==null?"":nombreDocente[i]) + "\n";
					pre_MAIL += "Tipo Documento: " + (tipodocumentoDocente[i]==null?"":tipodocumentoDocente[i]) + "\n";
					pre_MAIL += "Documento: " + (documentoDocente[i]==null?"":documentoDocente[i])+ "\n";
					pre_MAIL += "Rol: " + (rolDocente[i]==null?"":rolDocente[i]) + "\n";
					
					archivoFormato += apellidoDocente[i]+"+"+nombreDocente[i]+"+"+documentoDocente[i]+"+"+"\n";
				}
			}
		
			//3) comisiones DEBEN SI O SI ESTAR EN SESSION....(excepto que sea una solicitud de aula estandar)
			//en esta seccion se arma los listados de comisiones y sus docentes
			pre_MAIL +="\nComisiones y sus docentes:\n";
			pre_MAIL +="---------------\n\n";
			
			String cantidadComisiones = "";
			Hashtable hashtableComisiones =  new Hashtable();
			
			// Commissions are read only for clone and new requests in installations with
			// commissions; the other cases get a single commission named after the course.
			if ((solicitudEstandar == null || solicitudEstandar.compareTo("SI")!=0) && (solicitudPublica == null || solicitudPublica.compareTo("SI")!=0)
					&& DatosEvelia.CON_COMISIONES){
				// Count saved by step 3; parseInt throws when it is missing.
				cantidadComisiones   = (String) pagina.getSession().getAttribute ("cantidadComisiones");
				pre_MAIL += "Cantidad de comisiones: " + (cantidadComisiones==null?"":cantidadComisiones) + "\n";
				
				// Commissions are numbered from 1 in the session keys NOMBRE_COMISION<i> and
				// DOCENTE_EN_COMISION<i>.
				int cantCom = Integer.parseInt(cantidadComisiones);
				
				//por cada comision de las cantidadComisiones le pregunto a la session cual es su nombre
				for (int i=1; i<=cantCom; i++){
					
					// Each commission becomes a table with its name and the vector of selected
					// teacher keys.
					String nombreComision = (String) pagina.getSession().getAttribute(PARAMETROS_PAGINAS.NOMBRE_COMISION+""+i);
					
					Hashtable hashtableDocentesYComision = new Hashtable();
					
					hashtableDocentesYComision.put(PARAMETROS_PAGINAS.NOMBRE_COMISION, nombreComision);
					
					pre_MAIL += "\nComision "+i+" con nombre "+nombreComision+"\n";
					pre_MAIL += "Los docentes de esta comision son: (docente:APELLIDO-DOCUMENTO)\n";

					
					Vector docentesApeDoc = new Vector();
					// Selected teachers are stored as "rol-documento" keys, the checkbox values of
					// step 3.
					Vector docentesCom = (Vector)pagina.getSession().getAttribute(PARAMETROS_PAGINAS.DOCENTE_EN_COMISION+""+i);
					for (int j=0; j<docentesCom.size(); j++){
						String datoDoc = (String)docentesCom.elementAt(j);
						String nombreYApellido = "";
						// Finds the staff member whose "rol-documento" equals the key, stopping at
						// the first match because the condition ends the loop once a name is
						// found. For example key "Docente-123" matches index k with role "Docente"
						// and document "123" and prints "APELLIDO,123"; an unmatched key prints an
						// empty line.
						for (int k=0;k<apellidoDocentesUtilizados.size() && (nombreYApellido.length()==0);k++){
							String datoLista = ((String)rolDocentesUtilizados.get(k)) + "-" +((String)documentoDocentesUtilizados.get(k));
							if (datoLista.compareTo(datoDoc)==0){
								nombreYApellido = ((String)apellidoDocentesUtilizados.get(k)) + "," +((String)documentoDocentesUtilizados.get(k));
							}
							
						}
						// The controller receives the raw keys, not the display names built above.
						docentesApeDoc.add(datoDoc);
						pre_MAIL += "\tdocente: " + nombreYApellido + "\n";
					}
					hashtableDocentesYComision.put(PARAMETROS_PAGINAS.DOCENTE_EN_COMISION, docentesApeDoc);
					
					// Outer key is NOMBRE_COMISION plus the commission number, so commission 2 is
					// stored under NOMBRE_COMISION + "2".
					hashtableComisiones.put(PARAMETROS_PAGINAS.NOMBRE_COMISION+""+i, hashtableDocentesYComision);
				}
			}else{//caso solicitud estandar o publica, o sin comisiones
				// The single commission is named after the course in the summary; no commission
				// table is passed to the controller in this case.
				cantidadComisiones = "1";
				pre_MAIL += "Cantidad de comisiones: " + cantidadComisiones + "\n";
				pre_MAIL += "\nComision 1 y única, con nombre "+ nombreAula+"\n";
				pre_MAIL += "Los docentes de esta comision son todos los del equipo docente\n";
			}
			//4)...cuando se pidio los materiales
			
			/*
			 * Los materiales que se pueden migrar son todos los recursos de la
			 * clase Materiales... ver la interface Recursos
			 */

			String migraMateriales = (String) pagina.getSession().getAttribute("Migra"+
																				RECURSOS.MATERIALES);
			String migraSoftware   = (String) pagina.getSession().getAttribute("Migra"+
																				RECURSOS.SOFTWARE);
			String migraEnlaces    = (String) pagina.getSession().getAttribute("Migra"+
																				RECURSOS.ENLACES);
			String migraBibliografia = (String) pagina.getSession().getAttribute("Migra"+
																				RECURSOS.BIBLIOGRAFIA);
			String migraMaterialesAdicionales = (String) pagina.getSession().getAttribute(
					"Migra" + RECURSOS.MATERIALES_ADICIONALES);
			
			// Master switch for materials migration: when it is null or "NO" every material part
			// is forced to "NO", whatever the part selects said.
			String solicitudMigracionMate = (String) pagina.getSession().getAttribute(PARAMETROS_PAGINAS.SOLICITUD_AULA_MIGRACION_MATERIALES);

			/*
			 * si no se solicito migrar materiales, no se migra
			 * ningún material...
			 */
			if (solicitudMigracionMate==null || solicitudMigracionMate.compareTo("NO")==0){
				migraMateriales = "NO";
				migraSoftware  = "NO";
				migraEnlaces = "NO";
				migraBibliografia = "NO";
				migraMaterialesAdicionales = "NO";
			}
			
			// Lists only the material parts whose value is "SI".
			String mensajeMigracion = "";
			mensajeMigracion += (migraMateriales!=null && migraMateriales.compareTo("SI")==0)?
					(migraMateriales + " Principales ---  "):"";
			
			mensajeMigracion += (migraSoftware!=null && migraSoftware.compareTo("SI")==0)?
					(migraSoftware+ " Software ---  "):"";
			
			mensajeMigracion += (migraEnlaces!=null && migraEnlaces.compareTo("SI")==0)?
					(migraEnlaces+ " Enlaces ---  "):"";
			
			mensajeMigracion += (migraBibliografia!=null && migraBibliografia.compareTo("SI")==0)?
					(migraBibliografia + " Bibliografia ---  "):"";
			
			mensajeMigracion += (migraMaterialesAdicionales!=null && migraMaterialesAdicionales.compareTo("SI")==0)?
					(migraMaterialesAdicionales + " Adicionales."):"";
			
			
			
			//para la migracion de los otros recursos
			String migraActi="NO", migraEval = "NO", migraForo = "NO", migraNoti= "NO", migraFaqs = "NO", migraPiza = "NO", migraCale ="NO", migraInfo = "NO";
			// For these eight tools a missing session value counts as "SI"; only an explicit value
			// other than "SI" keeps "NO".
			String solicitudMigracionActi = (String) pagina.getSession().getAttribute(PARAMETROS_PAGINAS.SOLICITUD_AULA_MIGRACION_ACTIVIDADES);
			String solicitudMigracionEval = (String) pagina.getSession().getAttribute(PARAMETROS_PAGINAS.SOLICITUD_AULA_MIGRACION_EVALUACIONES);
			String solicitudMigracionForo = (String) pagina.getSession().getAttribute(PARAMETROS_PAGINAS.SOLICITUD_AULA_MIGRACION_FOROS);
			String solicitudMigracionNoti = (String) pagina.getSession().getAttribute(PARAMETROS_PAGINAS.SOLICITUD_AULA_MIGRACION_NOTICIAS);
			String solicitudMigracionFaqs = (String) pagina.getSession().getAttribute(PARAMETROS_PAGINAS.SOLICITUD_AULA_MIGRACION_FAQS);
			String solicitudMigracionPiza = (String) pagina.getSession().getAttribute(PARAMETROS_PAGINAS.SOLICITUD_AULA_MIGRACION_PIZARRON);
			String solicitudMigracionCale = (String) pagina.getSession().getAttribute(PARAMETROS_PAGINAS.SOLICITUD_AULA_MIGRACION_CALENDARIOS);
			String solicitudMigracionInfo = (String) pagina.getSession().getAttribute(PARAMETROS_PAGINAS.SOLICITUD_AULA_MIGRACION_INFORMACION);
			
			// Only the exact text "SI" or an absent value turns migration on for activities.
			if (solicitudMigracionActi==null || solicitudMigracionActi.compareTo("SI")==0){
				migraActi = "SI";
			}
			if (solicitudMigracionEval==null || solicitudMigracionEval.compareTo("SI")==0){
				migraEval = "SI";
			}
			if (solicitudMigracionForo==null || solicitudMigracionForo.compareTo("SI")==0){
				migraForo = "SI";
			}
			if (solicitudMigracionNoti==null || solicitudMigracionNoti.compareTo("SI")==0){
				migraNoti = "SI";
			}
			if (solicitudMigracionFaqs==null || solicitudMigracionFaqs.compareTo("SI")==0){
				migraFaqs = "SI";
			}
			if (solicitudMigracionPiza==null || solicitudMigracionPiza.compareTo("SI")==0){
				migraPiza = "SI";
			}
			if (solicitudMigracionCale==null || solicitudMigracionCale.compareTo("SI")==0){
				migraCale = "SI";
			}
			if (solicitudMigracionInfo==null || solicitudMigracionInfo.compareTo("SI")==0){
				migraInfo = "SI";
			}
			// Each of the eight tools is always written with its "SI" or "NO".
			mensajeMigracion+= migraActi +" Actividades ---  ";
			mensajeMigracion+= migraEval + " Evaluaciones ---  ";
			mensajeMigracion+= migraForo + " Foro ---  ";
			mensajeMigracion+= migraNoti + " Noticias ---  ";
			mensajeMigracion+= migraFaqs + " Faqs ---  ";
			mensajeMigracion+= migraPiza + " Pizarron ---  ";
			mensajeMigracion+= migraCale + " Calendario ---  ";
			mensajeMigracion+= migraInfo + " Informacion ---  ";
			
			// The summary notes whether the Materials tool itself was chosen, since material parts
			// can only be copied into a classroom that has that tool.
			if (mensajeMigracion.compareTo("")!=0){
				pre_MAIL += "\n\nSe tildo migrar materiales...."+mensajeMigracion+"\n";
				
				/*
				 * si tilda migrar materiales, que tipo recurso=MATERIALES
				 * debe estar select también, si no, no se puede migrar
				 */
				TipoRecurso tMat = controlSolicitudAula.obtenerTipoRecursoMateriales();
				// Missing or "null" is read as "NO", so the warning line is written in that case.
				String nombParam = "TipoRec_"+tMat.getId();
				String mate = (String) pagina.getSession().getAttribute(nombParam);
				mate = (mate==null||mate.compareTo("null")==0)?"NO":mate;
				pre_MAIL += (mate!=null && mate.compareTo("SI")==0)?
						"OK, se selecciono materiales.\n":"ATENCION, no se selecciono materiales.\n";
			}
			
			// Any type other than clonada, nueva or estandar is reported as a public classroom;
			// aulaNueva must be present in the session.
			if (aulaNueva.compareTo("clonada")==0){
				pre_MAIL += "\nSe solicita un aula a clonar, donde el aula elegida para clonar tiene id "+
				idAulaClonada+ ".\n";
			}else if (aulaNueva.compareTo("nueva")==0){
				pre_MAIL += "\nSe solicita un aula NUEVA.\n";
			}else if (aulaNueva.compareTo("estandar")==0){
				pre_MAIL += "\nSe solicita un aula ESTANDAR.\n";
			}else{
				pre_MAIL += "\nSe solicita un aula PUBLICA.\n";
			}
			
			//para cuando se elige el radio para crear una solicitud clonada
			Vector comisionesOrigen = new Vector();
			// Origin and destination vectors are parallel: element i of comisionesDestino is the
			// destination name picked for origin commission i.
			Vector comisionesDestino = new Vector();
			// Only clones have an origin course id in the session.
			if (idAulaClonada !=null){
				// Surrounding spaces are trimmed before parsing the id.
				long idAulaOrigen = Long.parseLong(idAulaClonada.trim());
				// Origin commissions are those whose aulaCompuesta is the origin course, ordered
				// by name, the same query generarHTMLMigracion uses to render the mapping selects.
				comisionesOrigen = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Comision", "nombre", "aulaCompuesta.id == "+idAulaOrigen );
				for (int i=0; i<comisionesOrigen.size(); i++){
					Comision com = (Comision)comisionesOrigen.elementAt(i);
					// Destination names were stored per origin commission id by the migration
					// step; an origin without a choice adds null.
					String comSelect = (String) pagina.getSession().getAttribute("DESTINO_COMISION_"+com.getId());
					comisionesDestino.add(comSelect);
				}
			}
			
			//CREACION DE LA SOLICITUDAULA
			retorno = controlSolicitudAula.crearSolicitud(personaEnviadora,
															fac,
															nombreAula,
															codigoAula,
															anioAula,
															cuatrimestre,
															fechaNueva,
															inscOnLine,
															valorCodigoInscOnLine,
															cantidadComisiones,
															apellidoResponsable,
															nombreResponsable,
															tipoDocumentoResponsable, 
															documentoResponsable,
															emailResponsable,
															telefonoResponsable,
															apellidoDocente,
															nombreDocente,
															tipodocumentoDocente,
															documentoDocente, rolDocente,
															hashtableHerramientasUtilizar, hashtableComisiones,															
															aulaNueva,
															idAulaClonada, 
															migraMateriales,
															migraSoftware,
															migraEnlaces,
															migraBibliografia,
															migraMaterialesAdicionales,
															migraActi, 
															migraEval, 
															migraForo, 
															migraNoti, 
															migraFaqs, 
															migraPiza, 
															migraCale, 
															migraInfo,
															solicitudEstandar,
															solicitudPublica,
															tipoLicencia,
															comisionesOrigen,
															comisionesDestino);					

			// retorno now holds the id returned by crearSolicitud, and the upload lines close the
			// summary.
			pre_MAIL += "\n\nContenido archivo a subir:\n\n";
			pre_MAIL += archivoFormato;
			
			// The mail body starts with the new id; nothing is sent here, the body is kept for
			// enviarMailSolicitudAula.
			String MAIL = "La SolicitudAula se creo correctamente con ID(" + retorno +")"+"\n\n";
			MAIL += pre_MAIL;
			
			//Pone el MAIL y los datos del aula en la session
			pagina.getSession().setAttribute(ATRIBUTOS_SESSION.MAIL_CUERPO, MAIL);
			pagina.getSession().setAttribute(ATRIBUTOS_SESSION.MAIL_AULA_NOMBRE, nombreAula);
			pagina.getSession().setAttribute(ATRIBUTOS_SESSION.MAIL_AULA_ID_SOLICITANTE, personaEnviadora.getId());
			
			// The responsable's email and document decide in
			// enviarMailSolicitudInformandoSolicitudRealizada whether the responsable is informed
			// too.
			pagina.getSession().setAttribute(ATRIBUTOS_SESSION.MAIL_AULA_EMAIL_RESP, emailResponsable);
			pagina.getSession().setAttribute(ATRIBUTOS_SESSION.MAIL_AULA_DOC_RESP, documentoResponsable);
			
			
		}catch (Exception ex){
			
			// On failure the summary gathered so far is still used, so the message shows every
			// field read before the error.
			ex.printStackTrace();
			
			pre_MAIL += "\n\nContenido archivo a subir:\n\n";
			pre_MAIL += archivoFormato;
			
			// Failure message is dated with today's date from Utils.hoySqlDate.
			String MAIL ="ATENCION...La SolicitudAula NO se creo correctamente.\n\nEsta solicitud de aula fue realizada en la fecha:" + Utils.hoySqlDate().toLocaleString() + ".\n";
			MAIL += pre_MAIL;
			// Accents are removed from the course name before it is used in the subject.
			enviarMailSolicitud( ManejoString.eliminarSoloAcentos(nombreAula), MAIL);
			
			// The exception is rethrown, so the result page below is not rendered on failure.
			throw ex;
			
		}	

		// Confirmation page whose text depends on whether the request is public.
		html = getHTMLResultadoSolicitud();
		return html;
	}

  /**
   * Updates the stored request from the session values and sends a change summary; on failure it
   * reports through Utils.generarExcepcion instead of rethrowing, and in both cases returns an
   * empty string.
   */
  public String modificarSolicitud() throws Exception {
    String html = "";
    // Copies the last step's posted fields into the session before reading.
    generarValoresSession("Fin");
    // Replaced by the result text of actualizarSolicitud on success.
    String retorno = TEXTOS.ERROR;
    String MAIL = "";
    String archivoFormato = "";
    String nombreAula = "";
    try {
      // The id of the request being edited was put in the session by generarValoresSession when
      // the webmaster view was seeded.
      String idSolicitudAula =
        (String)this.pagina.getSession().getAttribute("idSolicitudAula");
      MAIL +=
          "Esta es una actualizacion de la solicitud " + idSolicitudAula;
      // Standard and public come from the hidden mode fields, as in
      // crearSolicitudYEnviarFormulario.
      String solicitudEstandar =
        pagina.getParameter(PARAMETROS_PAGINAS.SOLICITUD_AULA_ESTANDAR);
      String solicitudPublica =
              pagina.getParameter(PARAMETROS_PAGINAS.SOLICITUD_AULA_PUBLICA);
      String fac =
        (String) this.pagina.getSession().getAttribute("facultad");
      nombreAula =
        (String) this.pagina.getSession().getAttribute("nombreAula");
      String codigoAula =
        (String) this.pagina.getSession().getAttribute("codigoAula");
      String anioAula =
        (String) this.pagina.getSession().getAttribute("anioAula");
      String cuatrimestre =
        (String) this.pagina.getSession().getAttribute("cuatrimestre");
      String inscripcionOnLine =
        (String) this.pagina.getSession().getAttribute(
          "InscripcionOnLine");
      String valorCodigoInscOnLine =
        (String) this.pagina.getSession().getAttribute(
          "InscripcionOnLineValorCodigo");
      // Same conversion as on creation: "checked" in the session becomes "SI", anything else null.
      String inscOnLine = null;
      if (inscripcionOnLine != null &&
          inscripcionOnLine.compareTo("checked") == 0) {
        inscOnLine="SI";
      }
      Timestamp fechaNueva =
        (Timestamp) this.pagina.getSession().getAttribute("inicio");
      /**
       * validar estos datos
       */
      MAIL +=
          "Facultad: " + ( (fac == null) ? "" : fac) + "\n";
      MAIL +=
          "Asignatura: " + ( (nombreAula == null) ? "" : nombreAula) +
          "\n";
      MAIL +=
          "Código: " + ( (codigoAula == null) ? "" : codigoAula) + "\n";
      MAIL +=
          "Anio del plan de estudio: " +
          ( (anioAula == null) ? "" : anioAula) + "\n";
      MAIL +=
          "Cuatrimestre: " +
          ( (cuatrimestre == null) ? "" : cuatrimestre) + "\n";
      MAIL +=
          "Fecha inicio: " +
          ( (fechaNueva == null) ? "" : Utils.getStrSqlDate(fechaNueva)) +
          "\n";
      MAIL +=
          "Inscripcion Online: " +
          ( (inscOnLine == null) ? "" : inscOnLine) + "\n";

      // Null, "null" and empty all mean no code, so the summary prints the no-code text.
      if (valorCodigoInscOnLine == null ||
          valorCodigoInscOnLine.compareTo("null") == 0
          || valorCodigoInscOnLine.compareTo("") == 0) {
        /**
         * Unicamente para que no salga el mensaje
         * Inscripcion usando el codigo: null
         */
        valorCodigoInscOnLine=null;
      }
      MAIL +=
          "Codigo Inscripcion Online: " +
          ( (valorCodigoInscOnLine == null) ?
           "No quiere utilizar codigo" :
           valorCodigoInscOnLine) + "\n";

      /**
       * Contemplar el tipo de recurso que desea utilizar
       */
      Hashtable hashtableHerramientasUtilizar = new Hashtable(); //tipo_recurso_id, valorParaEse tipo
      // Same tool map as on creation: tool id to "SI" or "NO", with a missing value read as "NO".
      MAIL += "\nRecursos: \n";
      MAIL += "-----------\n";
      Vector tiposRec = this.controlSolicitudAula.
          obtenerTipoRecursoSolicitud("Todos");
      for (int i = 0; i < tiposRec.size(); i++) {
        TipoRecurso tRec = (TipoRecurso) tiposRec.elementAt(i);
        String nombParam = "TipoRec_" +tRec.getId();
        String param =
            (String) this.pagina.getSession().getAttribute(nombParam);
        if (param == null || param.compareTo("null") == 0) {
          param = "NO";
        }
        MAIL +=
            tRec.getNombre() + ": " + param + "\n";
        hashtableHerramientasUtilizar.put(tRec.getId(), param);
      }
      // Licence is reported only for public requests that have one.
      String tipoLicencia=(String) this.pagina.getSession().getAttribute(PARAMETROS_PAGINAS.RADIO_TIPO_LICENCIA_MATERIALES);
      if (solicitudPublica!=null && solicitudPublica.compareTo("SI")==0 && tipoLicencia!=null){
        MAIL +=
          "\n ----------- \n";
        MAIL +=
              "  tipo de Licencia: " + tipoLicencia + "\n";
      }
      String apellidoResponsable =
          (String) this.pagina.getSession().getAttribute("apellidoResponsable");
      String nombreResponsable =
          (String) this.pagina.getSession().getAttribute(
            "nombresResponsable");
      String tipoDocumentoResponsable =
          (String) this.pagina.getSession().getAttribute("tipo_docResponsable");
      String documentoResponsable =
        (String) this.pagina.getSession().getAttribute("nroDocResponsable");
      String emailResponsable =
        (String) this.pagina.getSession().getAttribute("emailResponsable");
      String telefonoResponsable =
        (String) this.pagina.getSession().getAttribute("telefonoResponsable");
      MAIL += "\nResponsable:\n";
      MAIL +=
          "Apellido: " +
          ( (apellidoResponsable == null) ? "" : apellidoResponsable) +
          "\n";
      MAIL +=
          "Nombre: " +
          ( (nombreResponsable == null) ? "" : nombreResponsable) + "\n";
      MAIL +=
          "Tipo documento: " +
          ( (tipoDocumentoResponsable == null) ? "" : tipoDocumentoResponsable) +
        "\n";
      MAIL +=
          "Documento: " +
          ( (documentoResponsable == null) ? "" : documentoResponsable) +
          "\n";
      MAIL +=
          "Email: " +
          ( (emailResponsable == null) ? "" : emailResponsable) + "\n";
      MAIL +=
          "Telefono: " +
          ( (telefonoResponsable == null) ? "" : telefonoResponsable) +
          "\n";

      /*		Datos del responsable para el archivo a subir		*/
      archivoFormato +=
          apellidoResponsable + "+" + nombreResponsable + "+" +
          documentoResponsable + "+\n";

      /**
       * Datos del equipo docente
       */
      MAIL += "\nEquipo docente:\n";
      MAIL += "---------------\n\n";
      /**
       * Para datos del equipo docente
       */
      String cantEquipoDocente =
        (String) this.pagina.getSession().getAttribute(
          PARAMETROS_PAGINAS.CANTIDAD_EQUIPO_DOCENTE);
      // Staff count saved by step 2; parseInt throws if it is missing, which lands in the catch
      // below.
      this.size_equipoDocenteTotal = Integer.parseInt(cantEquipoDocente);
      Vector nombresDocentesUtilizados =
        (Vector) pagina.getSession().getAttribute(
          PARAMETROS_PAGINAS.NOMBRES_EQUIPO_DOCENTE_UTILIZADO);
      Vector apellidoDocentesUtilizados =
        (Vector) pagina.getSession().getAttribute(
          PARAMETROS_PAGINAS.APELLIDOS_EQUIPO_DOCENTE_UTILIZADO);
      Vector documentoDocentesUtilizados =
        (Vector) pagina.getSession().getAttribute(
          PARAMETROS_PAGINAS.DOCUMENTOS_EQUIPO_DOCENTE_UTILIZADO);
      Vector tiposDeDocs =
        (Vector) pagina.getSession().getAttribute(
          PARAMETROS_PAGINAS.TIPOS_DOC_EQUIPO_DOCENTE_UTILIZADO);
      Vector rolDocentesUtilizados =
        (Vector) pagina.getSession().getAttribute(
          PARAMETROS_PAGINAS.ROL_EQUIPO_DOCENTE_UTILIZADO);

      // Arrays follow the indexes of the session vectors; slots of rows with an empty surname stay
      // null.
      String[] apellidoDocente = new String[this.size_equipoDocenteTotal];
      String[] nombreDocente = new String[this.size_equipoDocenteTotal];
      String[] tipodocumentoDocente = new String[this.size_equipoDocenteTotal];
      String[] documentoDocente = new String[this.size_equipoDocenteTotal];
      String[] rolDocente = new String[this.size_equipoDocenteTotal];
      if (this.size_equipoDocenteTotal == 0) {
        MAIL += "No se ingreso ningun docente del equipo.\n";
      }
      int cont=0;
      // The staff loop matches the one used on creation, numbering the summary entries from 1.
      for (int i = 0; i < this.size_equipoDocenteTotal; i++) {
        apellidoDocente[i] = (String) apellidoDocentesUtilizados.elementAt(i);
        if (apellidoDocente[i] != null && apellidoDocente[i].compareTo("") != 0) {
          cont++;
          nombreDocente[i] = (String) nombresDocentesUtilizados.elementAt(i);
          tipodocumentoDocente[i] = (String) tiposDeDocs.elementAt(i);
          documentoDocente[i] = (String) documentoDocentesUtilizados.elementAt(
            i);
          rolDocente[i] = (String) rolDocentesUtilizados.elementAt(i);
          MAIL += "\nIntegrante: " + cont + "\n";
          MAIL +=
            ( (apellidoDocente[i] == null) ? "" : apellidoDocente[i]) + ", " +
            ( (nombreDocente[i] == null) ? "" : nombreDocente[i]) + "\n";
          MAIL +=
            "Tipo Documento: " +
            ( (tipodocumentoDocente[i] == null) ? "" : tipodocumentoDocente[i]) +
            "\n";
          MAIL +=
            "Documento: " +
            ( (documentoDocente[i] == null) ? "" : documentoDocente[i]) + "\n";
          MAIL +=
            "Rol: " +
            ( (rolDocente[i] == null) ? "" : rolDocente[i]) + "\n";

          /*		formato para el archivo a subir	*/
          archivoFormato +=
              apellidoDocente[i] + "+" +
              nombreDocente[i] + "+" +
              documentoDocente[i] + "+\n";
        }
      }
      /**
       * Para las comisiones que va poder utilizar
       */
      MAIL += "\nComisiones y sus docentes:\n";
      MAIL += "---------------\n\n";
      String cantidadComisiones = "";
      // Per commission: a table with the name and the selected "rol-documento" keys, stored under
      // NOMBRE_COMISION plus the commission number.
      Hashtable hashtableComisiones = new Hashtable(); //NOMBRE_COMISION #,Hashtable(nombre, docentes)
      /**Si es que se selecciono una oferta estandar entonces
       * la cantidad anterior se pone en 1 y tomo el nombre de comision
       * del aula.
       * La otra alternativa es buscar en lo tildado, y hacer la busqueda
       * con todas las comisiones que se seleccionaron, y por cada una
       * sus docentes.
       * Tambien tener en cuenta que puede solicitar Clonar de una oferta
       */
          if ( ( (solicitudEstandar==null || solicitudEstandar.compareTo("SI")!=0)
               && (solicitudPublica==null || solicitudPublica.compareTo("SI")!=0)
               )&& (DatosEvelia.CON_COMISIONES)){
        // Commissions are read only for clone and new requests when commissions are enabled, as on
        // creation.
        cantidadComisiones =
            (String) this.pagina.getSession().getAttribute(
              "cantidadComisiones");
        MAIL +=
          "Cantidad de comisiones: " +
          ( (cantidadComisiones == null) ? "" : cantidadComisiones) + "\n";
        String nombreComision;
        Vector docentesCom;
        String datoDoc;
        String datoLista;
        String nombreYApellido;
        Hashtable hashtableDocentesYComision;
        Vector docentesApeDoc;
        // Commission numbers run from 1 to the saved count.
        int cantCom = Integer.parseInt(cantidadComisiones);
        for (int i = 1; i <= cantCom; i++) {
          nombreComision =
            (String) this.pagina.getSession().getAttribute(
              PARAMETROS_PAGINAS.NOMBRE_COMISION + i);
          hashtableDocentesYComision = new Hashtable();
          hashtableDocentesYComision.put(
            PARAMETROS_PAGINAS.NOMBRE_COMISION, nombreComision);
          MAIL += "\nComision " + i + " con nombre " + nombreComision + "\n";
          MAIL +=
            "Los docentes de esta comision son: (docente:APELLIDO-DOCUMENTO)\n";
          /**
           * Obtener los docentes de la comision
           */
          docentesApeDoc = new Vector();
          docentesCom =
            (Vector) this.pagina.getSession().getAttribute(
              PARAMETROS_PAGINAS.DOCENTE_EN_COMISION + i);
          for (int j = 0; j < docentesCom.size(); j++) {
            datoDoc = (String) docentesCom.elementAt(j);
            nombreYApellido = "";
            // Stops at the first staff member whose "rol-documento" equals the key; an unmatched
            // key prints an empty name.
            for (int k = 0;
                 k < apellidoDocentesUtilizados.size() && nombreYApellido.length() == 0;
                 k++) { //hasta encontrar el docente del equipo docente
              datoLista =
                  (String) rolDocentesUtilizados.get(k) + "-" +
                  (String) documentoDocentesUtilizados.get(k);
              if (datoLista.compareTo(datoDoc) == 0) {
                nombreYApellido =
                    (String) apellidoDocentesUtilizados.get(k) + "," +
                    (String) documentoDocentesUtilizados.get(k);
              }
            }
            docentesApeDoc.add(datoDoc);
            MAIL += "\tdocente: " + nombreYApellido + "\n";
          }
          hashtableDocentesYComision.put(
            PARAMETROS_PAGINAS.DOCENTE_EN_COMISION, docentesApeDoc);
          hashtableComisiones.put(PARAMETROS_PAGINAS.NOMBRE_COMISION + i,
                                  hashtableDocentesYComision);
        }
      }
      else {
        cantidadComisiones = "1";
        MAIL +=
          "Cantidad de comisiones: " +
          ( (cantidadComisiones == null) ? "" : cantidadComisiones) + "\n";
        MAIL +=
          "\nComision 1 y única, con nombre " + nombreAula + "\n";
        MAIL +=
          "Los docentes de esta comision son todos los del equipo docente\n";
      }
      // The material-part choices are overridden below when materials migration as a whole was not
      // chosen.
      String migraMateriales =
        (String) this.pagina.getSession().getAttribute(
          "Migra" + RECURSOS.MATERIALES);
      String migraSoftware = (String) this.pagina.getSession().getAttribute(
        "Migra" + RECURSOS.SOFTWARE);
      String migraEnlaces = (String) this.pagina.getSession().getAttribute(
        "Migra" + RECURSOS.ENLACES);
      String migraBibliografia =
        (String) this.pagina.getSession().getAttribute(
          "Migra" + RECURSOS.BIBLIOGRAFIA);
      String migraMaterialesAdicionales =
        (String) this.pagina.getSession().getAttribute(
          "Migra" + RECURSOS.MATERIALES_ADICIONALES);
      /**
       * AHORA verificar hubo tilde la migracion de materiales en general
       */
      String solicitudMigracionMate =
          (String) this.pagina.getSession().getAttribute(
          PARAMETROS_PAGINAS.SOLICITUD_AULA_MIGRACION_MATERIALES);
      // Null or "NO" for the master switch forces every material part to "NO".
      if (solicitudMigracionMate==null || solicitudMigracionMate.compareTo("NO")==0){
        migraMateriales="NO";
        migraSoftware="NO";
        migraEnlaces="NO";
        migraBibliografia="NO";
        migraMaterialesAdicionales="NO";
      }

      String mensajeMigracion="";
      mensajeMigracion+=
           (migraMateriales!=null && migraMateriales.compareTo("SI")==0)?
           migraMateriales+" Principales ---  ":"";
      mensajeMigracion+=
            (migraSoftware!=null && migraSoftware.compareTo("SI")==0)?
            migraSoftware+" Software ---  " : "";
      mensajeMigracion+=
            (migraEnlaces!=null && migraEnlaces.compareTo("SI")==0)?
           migraEnlaces+" Enlaces ---  ":"";
      mensajeMigracion+=
           (migraBibliografia!=null && migraBibliografia.compareTo("SI")==0)?
           migraBibliografia+" Bibliografia ---  ":"";
      mensajeMigracion+=
             (migraMaterialesAdicionales!=null && migraMaterialesAdicionales.compareTo("SI")==0)?
             migraMaterialesAdicionales+" Adicionales.":"";
      /**
       * Migracion de los materiales en particular
       */
      String migraActi="NO";
      String migraEval="NO";
      String migraForo="NO";
      String migraNoti="NO";
      String migraFaqs="NO";
      String migraPiza="NO";
      String migraCale="NO";
      String migraInfo="NO";
      String solicitudMigracionActi=
          (String) this.pagina.getSession().getAttribute(
          PARAMETROS_PAGINAS.SOLICITUD_AULA_MIGRACION_ACTIVIDADES);
      String solicitudMigracionEval=
              (String) this.pagina.getSession().getAttribute(
              PARAMETROS_PAGINAS.SOLICITUD_AULA_MIGRACION_EVALUACIONES);
      String solicitudMigracionForo=
              (String) this.pagina.getSession().getAttribute(
              PARAMETROS_PAGINAS.SOLICITUD_AULA_MIGRACION_FOROS);
      String solicitudMigracionNoti=
              (String) this.pagina.getSession().getAttribute(
              PARAMETROS_PAGINAS.SOLICITUD_AULA_MIGRACION_NOTICIAS);
      String solicitudMigracionFaqs=
              (String) this.pagina.getSession().getAttribute(
              PARAMETROS_PAGINAS.SOLICITUD_AULA_MIGRACION_FAQS);
      String solicitudMigracionPiza=
              (String) this.pagina.getSession().getAttribute(
              PARAMETROS_PAGINAS.SOLICITUD_AULA_MIGRACION_PIZARRON);
      String solicitudMigracionCale=
              (String) this.pagina.getSession().getAttribute(
              PARAMETROS_PAGINAS.SOLICITUD_AULA_MIGRACION_CALENDARIOS);
      String solicitudMigracionInfo=
              (String) this.pagina.getSession().getAttribute(
              PARAMETROS_PAGINAS.SOLICITUD_AULA_MIGRACION_INFORMACION);
      // For these eight tools a missing value counts as "SI", as on creation.
      if (solicitudMigracionActi==null || solicitudMigracionActi.compareTo("SI")==0){
          migraActi="SI";
      }
      if (solicitudMigracionEval==null || solicitudMigracionEval.compareTo("SI")==0){
          migraEval="SI";
      }
      if (solicitudMigracionForo==null || solicitudMigracionForo.compareTo("SI")==0){
          migraForo="SI";
      }
      if (solicitudMigracionNoti==null || solicitudMigracionNoti.compareTo("SI")==0){
          migraNoti="SI";
      }
      if (solicitudMigracionFaqs==null || solicitudMigracionFaqs.compareTo("SI")==0){
          migraFaqs="SI";
      }
      if (solicitudMigracionPiza==null || solicitudMigracionPiza.compareTo("SI")==0){
          migraPiza="SI";
      }
      if (solicitudMigracionCale==null || solicitudMigracionCale.compareTo("SI")==0){
          migraCale="SI";
      }
      if (solicitudMigracionInfo==null || solicitudMigracionInfo.compareTo("SI")==0){
          migraInfo="SI";
      }
      mensajeMigracion+=migraActi+" Actividades ---  ";
      mensajeMigracion+=migraEval+" Evaluaciones ---  ";
      mensajeMigracion+=migraForo+" Foro ---  ";
      mensajeMigracion+=migraNoti+" Noticias ---  ";
      mensajeMigracion+=migraFaqs+" Faqs ---  ";
      mensajeMigracion+=migraPiza+" Pizarron ---  ";
      mensajeMigracion+=migraCale+" Calendario ---  ";
      mensajeMigracion+=migraInfo+" Informacion ---  ";

      /**
       * Ver si se selecciono migrar materiales para poder seleccionar
       * Materiales y copiar los materiales
       */
      if (mensajeMigracion.compareTo("")!=0){
        // Records whether the Materials tool was chosen, since material parts only make sense with
        // it.
        MAIL +=
            "\n\nSe tildo migrar materiales...." + mensajeMigracion+"\n";
        TipoRecurso tMat=controlSolicitudAula.obtenerTipoRecursoMateriales();
        String nombParam="TipoRec_"+tMat.getId();
        String mate = (String) this.pagina.getSession().getAttribute(nombParam);
        mate = (mate == null || mate.compareTo("null") == 0) ? "NO" : mate;
        MAIL +=
            ( (mate != null && mate.compareTo("SI") == 0) ? "OK, se selecciono materiales.\n" : "ATENCION, no se selecciono materiales.\n");
      }
      // Parallel vectors: destination name i belongs to origin commission i.
      Vector comisionesOrigen=new Vector();
      Vector comisionesDestino=new Vector();
      // The clone source is taken from the stored request rather than from the session combo.
      SolicitudAula solicitudAula = controlSolicitudAula.getSolicitudAula(Long.valueOf(idSolicitudAula));
      // Commissions of the origin course are listed by name, matching the order of the mapping
      // selects.
      if (solicitudAula.getCursoAClonar()!=null){
        comisionesOrigen = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Comision" ,
                    "nombre" , "aulaCompuesta.id == " + solicitudAula.getCursoAClonar().getId());
        for (int i=0;i<comisionesOrigen.size();i++){
          Comision com=(Comision)comisionesOrigen.elementAt(i);
          String comSelect=(String)this.pagina.getSession().getAttribute("DESTINO_COMISION_"+com.getId());
          comisionesDestino.add(comSelect);
        }
      }
      // Besides the wizard data, the update passes the webmaster settings saved by
      // generarValoresSessionPasoWM, the logged-in person id and the page.
      retorno = this.controlSolicitudAula.actualizarSolicitud(idSolicitudAula,
          fac, nombreAula,
          codigoAula, anioAula, cuatrimestre, fechaNueva, inscOnLine,
          valorCodigoInscOnLine, cantidadComisiones,apellidoResponsable,
          nombreResponsable, tipoDocumentoResponsable, documentoResponsable,
          emailResponsable, telefonoResponsable, apellidoDocente,
          nombreDocente,
          tipodocumentoDocente, documentoDocente, rolDocente,
          hashtableHerramientasUtilizar, hashtableComisiones,
          migraMateriales, migraSoftware, migraEnlaces,
          migraBibliografia, migraMaterialesAdicionales,
          migraActi, migraEval, migraForo, migraNoti, migraFaqs,
          migraPiza, migraCale, migraInfo, solicitudEstandar,
          solicitudPublica, tipoLicencia,
          (String)this.pagina.getSession().getAttribute("Modalidad"),
          (String)this.pagina.getSession().getAttribute("TipoAcceso"),
          (String)this.pagina.getSession().getAttribute("ListaCorreo"),
          (String)this.pagina.getSession().getAttribute("EstiloVisual"),
          (String)this.pagina.getSession().getAttribute("MostrarEnOfertaEducativa"),
          (String)this.pagina.getSession().getAttribute("InscripcionOnLine"),
          (String)this.pagina.getSession().getAttribute("PlantillaPermiso"),
          pagina.getIdPersona(),
          pagina,comisionesOrigen,comisionesDestino);
      // The result text is prepended, so the change summary starts with the outcome.
      MAIL =
          "\nLa SolicitudAula se modifico correctamente (" + retorno + ")\n" +
          MAIL;
        MAIL += "\n\nContenido archivo a subir:\n\n";
      MAIL += archivoFormato;
      // Accents are removed from the whole body and from the course name before sending.
      MAIL=ManejoString.eliminarSoloAcentos(MAIL);
      this.enviarMailSolicitudModificacion(ManejoString.eliminarSoloAcentos(nombreAula) , MAIL);
    }
    catch (Exception ex) {
      // The partial summary is extended, but the failure mail carries only the short failure text.
      ex.printStackTrace();
      MAIL+="\n\nContenido archivo a subir:\n\n";
      MAIL+=archivoFormato;
      // Dated with today's date from Utils.hoySqlDate.
      String MAIL_C="\nATENCION...La SolicitudAula NO se actualizo correctamente."+
      "\nEsta solicitud de aula fue actualizada en la fecha:"+Utils.hoySqlDate().toLocaleString()+".\n";
      MAIL_C=ManejoString.eliminarSoloAcentos(MAIL_C);
      this.enviarMailSolicitudModificacion(ManejoString.eliminarSoloAcentos(nombreAula) , MAIL_C);
      // The failure is reported and swallowed; callers get the empty html like on success.
      Utils.generarExcepcion(ex, this.getClass().getSimpleName() + ".java",
                             "modificarSolicitud");
    }
    return html;
  }

	
	/**
	 * Returns a banner naming the requester and the clone source, or an empty string when there is
	 * nothing to say; as a side effect it loads personaSolicitante, and in webmaster mode also
	 * solicitudAula and cursoAClonar.
	 */
	private String generarHTMLSolicitante(boolean solicitante,
			String msj) throws Exception {
		String html = "";
		String datoSolicitante = "";
		String datosClonacion = "";
		
		// Requester mode shows only the clone source; the requester is the logged-in user.
		if(desdeUsuario){
			// Loaded on every call so later code on the page can read the requester's email.
			personaSolicitante = controlAula.getPersona(pagina.getIdPersona());
			
			// New, standard and public requests have no course to clone, so the banner is empty
			// for them.
			if(cursoAClonar!=null){
				datoSolicitante = new StringBuffer("La solicitud utiliza los datos del aula <strong>").append(escaparHtml(cursoAClonar.getNombre())).append("</strong>")
							.toString();	
			}
		}else{
			// Webmaster mode needs "idSolicitudAula" in the session, which generarValoresSession
			// stores when it seeds the review.
			String idSolAula = (String)pagina.getSession().getAttribute("idSolicitudAula");
			// Reloading here keeps solicitudAula in step with the id in the session on every page.
			solicitudAula = (SolicitudAula)persistencia.getObjectoPorId("persistencia.dominio.SolicitudAula", new Long(idSolAula));
			cursoAClonar = solicitudAula.getCursoAClonar();
			personaSolicitante = solicitudAula.getSolicitante();
			// A request that is not a new classroom is a clone, so its origin course name is
			// appended.
			if(!solicitudAula.getAulaNueva()){
				datosClonacion = new StringBuffer(". La solicitud utiliza los datos del aula <strong>").append(escaparHtml(cursoAClonar.getNombre())).append("</strong>")
						.toString();	
			}

			// The email is added after a dash only when the requester has one.
			String tmpEmailSolicitante = "";
			if(personaSolicitante.getEmail()!=null){
				tmpEmailSolicitante = new StringBuffer(" - ").append(escaparHtml(personaSolicitante.getEmail())).toString();
			}
			
			// The caller's message (request type and course) heads the banner above a rule when
			// solicitante is true.
			if(solicitante){
				datoSolicitante = new StringBuffer(datoSolicitante).append(msj).append("<hr>").toString();
			}
			
			// Requester name and email are escaped; the caller's message is appended as given.
			datoSolicitante = new StringBuffer(datoSolicitante).append("El solicitante del aula es:<strong> ")
					.append(escaparHtml(personaSolicitante.getNombreYApellido())).append("</strong>")
					.append(tmpEmailSolicitante)
					.append(datosClonacion)
					.toString();
		}
		
		// An empty text produces no banner at all.
		if(datoSolicitante.length()>0){
			html = new StringBuffer(html).append(UtilsGetHtmlResponsivo.getHTMLAlertaCerrarMensajeSecundario("", datoSolicitante)).toString();
		}
		return html;
	}

	/**
	 * Arma los asuntos del mensaje de solicitud; no envia ningun correo.
	 */
	private void enviarMailSolicitud(String nombreAula, String mail) throws Exception{
		EnviarMailGmail enviarMailGmail = new EnviarMailGmail();
		String asuntoSolicitante = new StringBuffer("Solicitud de Aula Virtual (").append(nombreAula).append(")").toString();
		asuntoSolicitante = new StringBuffer("Solicitud de Aula Virtual (").append(nombreAula).append(") -  PRUEBA AUTOMATIZANDO AULA").toString();
	}

	/**
	 * Informa al solicitante, y al responsable cuando es otra persona, que la solicitud de aula fue recibida.
	 */
	private void enviarMailSolicitudInformandoSolicitudRealizada(String nombreAula, Long idSolicitante, String mailResponsable, String numeroDocumento) throws Exception {
		// The requester is reloaded by id, as stored in the session at request creation.
		Persona solicitante = (Persona)persistencia.getObjectoPorId(Persona.class.getName(), idSolicitante);
		EnviarMailGmail enviarMailGmail = new EnviarMailGmail();
		String asuntoSolicitante = new StringBuffer("Solicitud de Aula Virtual (").append(nombreAula).append(") realizada correctamente").toString();
		String htmlMensajeSolicitante = new StringBuffer("Hemos recibido la solicitud de aula virtual realizada por ").append(escaparHtml(solicitante.getNombreYApellido())).append(".<br>\n").toString();
		// The request type decides the message: public classrooms wait for the signed terms,
		// others get the processing notice.
		String tipoAula = (String)pagina.getSession().getAttribute(PARAMETROS_PAGINAS.RADIO_SOLICITUD_AULA_NUEVA);
		// Public requests also get a link to the terms document under the site root.
		if(tipoAula.compareTo("publica")==0){
			htmlMensajeSolicitante = new StringBuffer(htmlMensajeSolicitante)
					.append(UtilsGetHtmlResponsivo.getHTMLAlertaMensajeInfo(" Importante", new StringBuffer("El aula virtual será creada una vez que presente la aceptación de los términos y condiciones de uso firmada en las oficinas del Centro IRC (").append(DATOS_GENERALES.UBICACION_OFICINA).append("). El plazo habitual de creación del aula").append(" virtual es de 48 horas luego de presentado este documento.").toString())).toString();
			
			String url_licencia_docente = new StringBuffer("<a target=\"_blank\" href=\"").append(pagina.getPathRaiz()).append("archivos/licencias/licencia-siat-docente.pdf\">Términos y condiciones de uso del Campus Virtual SIAT</a><br>").toString();
			htmlMensajeSolicitante = new StringBuffer(htmlMensajeSolicitante).append("<br/><br/>Los términos y condiciones los puede descargar desde aquí. ").append(url_licencia_docente).append("<br>").toString();
		}else{
			// agregar mensaje de 'en proceso' info
			htmlMensajeSolicitante =  new StringBuffer(htmlMensajeSolicitante)
					.append(UtilsGetHtmlResponsivo.getHTMLAlertaMensajeInfo("", "La solicitud para crear el aula virtual ha sido recibida y se está procesando. Dentro de 48 horas recibirá un correo electrónico para confirmarle que se encuentra disponible.")).toString();
		}

		// The requester is addressed only when the email is non-empty and not "NO_DISPONIBLE".
		String enviarMailsPara = "";
		if(solicitante.getEmail()!=null && (solicitante.getEmail().compareTo("")!=0) && (solicitante.getEmail().compareTo("NO_DISPONIBLE")!=0)){
			enviarMailsPara = solicitante.getEmail();
		}
		// The responsable is added only when their document differs from the requester's, so a
		// requester who is also the responsable gets one mail; addresses are comma-separated.
		if(solicitante.getNumeroDoc().compareTo(numeroDocumento)!=0 && mailResponsable!=null && (mailResponsable.compareTo("")!=0) && (mailResponsable.compareTo("NO_DISPONIBLE")!=0)){
			enviarMailsPara= new StringBuffer(enviarMailsPara).append(enviarMailsPara.length()>0 ?",":"").append(mailResponsable).toString();
		}
		
		// The first argument is true when the list holds a single address, that is when it has no
		// comma.
		enviarMailGmail.enviandoMail(enviarMailsPara.indexOf(",")<0, enviarMailsPara, asuntoSolicitante, htmlMensajeSolicitante, "", "");
	}

	private void enviarMailSolicitudModificacion(String nombreAula, String mail) throws Exception{
	}

	/**
	 * Escapes in a single pass, so "&lt;" is never escaped twice. For example, O'Neil & <b>
	 * becomes O&#39;Neil &amp; &lt;b&gt;. Null in gives null out.
	 */
	private static String escaparHtml(String texto) {
		if (texto == null) {
			return null;
		}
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

    /**
     * Keeps the wizard state in the session and returns the hidden mode fields. With no
     * "PasoAnterior" it seeds every value (from the stored request in webmaster mode, from the
     * chosen type in requester mode); otherwise it saves the fields posted by the step named in
     * "PasoAnterior". Either way it then records pasoActual as "PasoAnterior".
     */
    private String generarValoresSession(String pasoActual) throws Exception{
    	String html = "";
    	// "PasoAnterior" is removed by borrarValoresSession, so its absence marks the first page
    	// of a wizard.
    	String pasoAnterior = (String)pagina.getSession().getAttribute("PasoAnterior");
    	// Webmaster marker; the requester branch replaces it with "SolicitandoAula", and
    	// getModoVista sets desdeUsuario true only when the value equals
    	// ACCIONES_A_REALIZAR.SOLICITANDO_AULA.
    	String desde = "checkeandoSolicitudAula";
    	String aulaEstandar = "NO";
    	String aulaPublica = "NO";
    	if(pasoAnterior == null){

    		/* Paso inicial */
    		//Cargando Valores del Paso 0
    		String  estadoSolicitud = "",idFacultad = null,nombreAsignatura = "",codigoAsignatura = "",anioAsignatura = "",
    				periodoAsignatura = "",checkedOnline = "checked",checkedOnlineCodigo = "checked",
    				valorCodigoOnLine = "",disabledCodigoOnline = "";
    		// Defaults for a new wizard: online enrolment and its code both ticked, start date
    		// today.
    		Timestamp fechaInicio = Utils.hoySqlDate();
    		String tipoLicencia = "";
    		String apellidoResp = "", nombresResp = "", dniResp = "", tipoDocResp = "", emailResp = "", contactoTelefonicoResp = "";
    		// Whether the responsable wants the platform email, stored later as "true" or "false".
    		boolean emailEadResp = false;
    		Vector apellidoDoc  = new Vector(), nombreDoc  = new Vector(), tipoDniDoc = new Vector(),
    				dniDoc = new Vector(), rolDoc = new Vector(), antNueDoc = new Vector();
    		
    		// Stays 0 for new, standard and public requests; getHTMLCrearComisiones shows at least
    		// one commission.
    		int cantidadComisiones = 0;
    		
    		// Material-part migration flags start true; only the webmaster branch can clear them
    		// from the stored request.
    		boolean tieneMateriales = true, tieneEnlaces = true, tieneBibliografia = true, tieneSoftware = true;
    		
    		// Migration of the other tools starts at "NO" and is only stored for clones.
    		String migraActi = "NO", migraEval = "NO", migraForo = "NO", migraNoti = "NO", migraFaqs = "NO", migraPiza = "NO", 
    		migraCale = "NO", migraInfo = "NO";
    		
    		// Origin-to-destination commission links of a stored clone; empty otherwise.
    		HashSet infoCloComisiones = new HashSet();
    		
    		// Webmaster review: every value is loaded from the stored request.
    		if(!desdeUsuario){
    			// The request id arrives as a request parameter on the first review page and is
    			// kept in the session for later pages.
    			String idSolicitudAula = pagina.getParameter("idSolicitudAula");
    			solicitudAula = controlSolicitudAula.getSolicitudAula(Long.valueOf(idSolicitudAula));
    			// The description of the request state is used as the wizard type, so it is
    			// compared with "clonada", "publica" and "estandar" below.
    			estadoSolicitud = solicitudAula.getEstadoSolicitudAula().getDescripcion();
    			this.cursoAClonar = solicitudAula.getCursoAClonar();
    			pagina.getSession().setAttribute("idSolicitudAula", idSolicitudAula);
    			// Clones keep the origin course id in the session for the navigation buttons and
    			// the submit code.
    			if(estadoSolicitud.compareTo("clonada") == 0)
    				pagina.getSession().setAttribute(PARAMETROS_PAGINAS.COMBO_SOLICITUD_AULA_CLONADA,solicitudAula.getCursoAClonar().getId().toString());
    			
    			// Paso 1: configurar aula
    			pagina.getSession().setAttribute(PARAMETROS_PAGINAS.RADIO_SOLICITUD_AULA_NUEVA,estadoSolicitud);
    			// Organisation is stored as "id#name", the value format of the options built by
    			// generarHTMLAsignatura.
    			idFacultad = new StringBuffer(String.valueOf(solicitudAula.getIdFacultad().toString()) ).append("#").append(solicitudAula.getFacultad()).toString();
    			nombreAsignatura = solicitudAula.getAsignatura();
    			codigoAsignatura = solicitudAula.getCodigoAsignatura();
    			anioAsignatura = String.valueOf(solicitudAula.getAnioPlanEstudio());
    			periodoAsignatura = solicitudAula.getPeriodoDesarrolloAsignatura();
    			fechaInicio = solicitudAula.getFechaInicioPeriodo();
    			// Online enrolment "SI" ticks the box, and the code box too when a code is stored;
    			// otherwise both are cleared.
    			if(solicitudAula.getInscripcionOnLine()!= null && solicitudAula.getInscripcionOnLine().compareTo("SI")==0){
    				disabledCodigoOnline = "";
    				checkedOnline = "checked";	
    				if(solicitudAula.getCodigoInscripcionOnLine()!=null && solicitudAula.getCodigoInscripcionOnLine().compareTo("")!=0){
    					checkedOnlineCodigo = "checked";
    					valorCodigoOnLine = solicitudAula.getCodigoInscripcionOnLine();
    				}else{
    					valorCodigoOnLine = "";
    					checkedOnlineCodigo = "";
    				}
    			}else{
    				checkedOnline = "";
    				valorCodigoOnLine = "";
    				checkedOnlineCodigo = "";
    			}
    			

    			// Each requested tool marks "TipoRec_<id>" as "SI"; tools not requested stay
    			// absent, which the steps read as not chosen.
    			for(Iterator iter = solicitudAula.getRecursosUtilizados().iterator();iter.hasNext();){
    				
    				RecursoSolicitado recursoSolicitado = (RecursoSolicitado)iter.next();
    				TipoRecurso tRec = recursoSolicitado.getHerramientaSolicitada();
    				String nombParam = new StringBuffer("TipoRec_").append(tRec.getId()).toString();
    				pagina.getSession().setAttribute(nombParam,"SI");
    			}
    			// Public requests keep the name of their stored material licence.
    			if(estadoSolicitud.compareTo("publica") == 0)
    				tipoLicencia = solicitudAula.getTipoLicenciaMaterial().getNombre();

    			// Paso 2: agregar profesores
    			apellidoResp = solicitudAula.getResponsable().getApellido().toUpperCase();
    			nombresResp = solicitudAula.getResponsable().getNombre().toUpperCase();
    			dniResp = solicitudAula.getResponsable().getNumeroDoc();
    			tipoDocResp = solicitudAula.getResponsable().getTipoDoc();
    			contactoTelefonicoResp = solicitudAula.getResponsable().getInterno();
    			if(contactoTelefonicoResp==null)
    				contactoTelefonicoResp = "";
    			// Empty emails are left as the empty default.
    			if(solicitudAula.getResponsable().getEmail() != null && solicitudAula.getResponsable().getEmail().compareTo("") != 0)
    				emailResp = solicitudAula.getResponsable().getEmail();
    			// A null platform-email preference counts as not wanted.
    			if(solicitudAula.getResponsable().getQuiereEmailSiat() != null && solicitudAula.getResponsable().getQuiereEmailSiat())
    				emailEadResp = true;
    			// Kept for the webmaster view of the responsable.
    			this.responsableVistaWM = solicitudAula.getResponsable();
				Set setEquipoDocente = solicitudAula.getEquipoDocente();
				
	    		// Every stored staff member is marked "Anterior", so the staff tables list them
	    		// among the existing people rather than as new rows.
	    		for(Iterator iter = setEquipoDocente.iterator();iter.hasNext();){
	    			SolicitudDocenteAula solicitudDocenteAula = (SolicitudDocenteAula)iter.next();
	    			String apellido = solicitudDocenteAula.getDocenteSolicitado().getApellido().toUpperCase();
	    			String nombres = solicitudDocenteAula.getDocenteSolicitado().getNombre().toUpperCase();
	    			String numeroDoc = solicitudDocenteAula.getDocenteSolicitado().getNumeroDoc();
	    			String tipoDoc = solicitudDocenteAula.getDocenteSolicitado().getTipoDoc();
	    			String rol = solicitudDocenteAula.getRol();
	    			
	    			apellidoDoc.add(apellido);
	    			nombreDoc.add(nombres);
	    			tipoDniDoc.add(tipoDoc);
	    			dniDoc.add(numeroDoc);
	    			rolDoc.add(rol);
	    			// "Anterior" rows are the ones getUsuariosSolicitud puts in the existing
	    			// tables.
	    			antNueDoc.add("Anterior");
	    		}	

    			// Paso 3: creando comisiones
    			cantidadComisiones = solicitudAula.getCantidadComisiones();
    			
           		// Each stored commission restores its name and the keys of its teachers under its
           		// own number.
           		Set comisiones = solicitudAula.getComisiones();

        		// Commission numbers come from the stored commissions, so the keys match the
        		// numbering step 3 uses.
        		for(Iterator iterator = comisiones.iterator();iterator.hasNext();){
        			ComisionSolicitud comisionSolicitud = (ComisionSolicitud)iterator.next();
        			pagina.getSession().setAttribute(new StringBuffer(String.valueOf(PARAMETROS_PAGINAS.NOMBRE_COMISION) ).append(comisionSolicitud.getNumero()).toString(),comisionSolicitud.getNombre());
        			Vector docentesComision= new Vector();

	        		// Each staff member linked to the commission is added as a "rol-documento"
	        		// key, the checkbox value of step 3.
	        		for(Iterator iter = setEquipoDocente.iterator();iter.hasNext();){
	        			SolicitudDocenteAula solicitudDocenteAula = (SolicitudDocenteAula)iter.next();
	        			String numeroDoc = solicitudDocenteAula.getDocenteSolicitado().getNumeroDoc();
	        			String rol = solicitudDocenteAula.getRol();
	        			
	            		// The controller decides the link from request id, commission number,
	            		// document and role.
	            		if(controlSolicitudAula.estaAsociadoDocenteEnComision(solicitudAula.getId(), comisionSolicitud.getNumero(), numeroDoc, rol)){
	            			String datoDocente = rol + "-" + numeroDoc;
	            			docentesComision.add(datoDocente);
	            		}
	           			pagina.getSession().setAttribute(new StringBuffer(String.valueOf(PARAMETROS_PAGINAS.DOCENTE_EN_COMISION) ).append(comisionSolicitud.getNumero()).toString(),docentesComision);
	    			}
				}

    			// Paso 4: migracion

    			RecursoSolicitado recursoSolicitado = controlSolicitudAula.getRecursoSolicitadoMaterial(solicitudAula.getId());
    			// The material-part flags are read from the migration record of the Materials
    			// tool; without a tool or record all four become false.
    			if(recursoSolicitado != null){
    				MigrandoMaterial migrandoMaterial = (MigrandoMaterial)recursoSolicitado.getRecursoMigracion();
    				if(migrandoMaterial != null){
    					if(!migrandoMaterial.isMaterialesPrincipales())
    						tieneMateriales = false;
    					if(!migrandoMaterial.isMaterialesEnlaces())
    						tieneEnlaces = false;
    					if(!migrandoMaterial.isMaterialesSoftwares())
    						tieneSoftware = false;
    					if(!migrandoMaterial.isMaterialesBibliografia())
    						tieneBibliografia = false;
    				}
    				else{
    					tieneMateriales = false;
    					tieneEnlaces = false;
    					tieneBibliografia = false;
    					tieneSoftware = false;
    				}
    			}
				else{
					tieneMateriales = false;
					tieneEnlaces = false;
					tieneBibliografia = false;
					tieneSoftware = false;
				}
    			
    			// Each other tool migrates only when it was requested, has a migration record and
    			// that record says to migrate.
    			RecursoSolicitado recursoSolicitadoActi = controlSolicitudAula.getRecursoSolicitadoActividad(solicitudAula.getId());
    			if(recursoSolicitadoActi != null){
    				MigrandoRecurso migrandoRec = (MigrandoRecurso)recursoSolicitadoActi.getRecursoMigracion();
    				if(migrandoRec != null)
    					migraActi = !migrandoRec.isMigrarRecurso() ? "NO" : "SI";
    				else
    					migraActi = "NO";
    			}
    			else
    				migraActi = "NO";
    			
    			RecursoSolicitado recursoSolicitadoEval = controlSolicitudAula.getRecursoSolicitadoEvaluacion(solicitudAula.getId());
    			if(recursoSolicitadoEval != null){
    				MigrandoRecurso migrandoRec = (MigrandoRecurso)recursoSolicitadoEval.getRecursoMigracion();
    				if(migrandoRec != null)
    					migraEval =  !migrandoRec.isMigrarRecurso() ? "NO" : "SI";
    				else
    					migraEval = "NO";
    			}
    			else
    				migraEval = "NO";
    			
    			RecursoSolicitado recursoSolicitadoForo = controlSolicitudAula.getRecursoSolicitadoForo(solicitudAula.getId());
    			if(recursoSolicitadoForo != null){
    				MigrandoRecurso migrandoRec = (MigrandoRecurso)recursoSolicitadoForo.getRecursoMigracion();
    				if(migrandoRec != null)
    					migraForo = !migrandoRec.isMigrarRecurso() ? "NO" : "SI";
    				else
    					migraForo = "NO";
    			}
    			else
    				migraForo = "NO";
    			
    			RecursoSolicitado recursoSolicitadoNoti = controlSolicitudAula.getRecursoSolicitadoNoticias(solicitudAula.getId());
    			if(recursoSolicitadoNoti != null){
    				MigrandoRecurso migrandoRec = (MigrandoRecurso)recursoSolicitadoNoti.getRecursoMigracion();
    				if(migrandoRec != null)
    					migraNoti = !migrandoRec.isMigrarRecurso() ? "NO" : "SI";
    				else
    					migraNoti = "NO";
    			}
    			else
    				migraNoti = "NO";

    			RecursoSolicitado recursoSolicitadoFaqs = controlSolicitudAula.getRecursoSolicitadoFaqs(solicitudAula.getId());
    			if(recursoSolicitadoFaqs != null){
    				MigrandoRecurso migrandoRec = (MigrandoRecurso)recursoSolicitadoFaqs.getRecursoMigracion();
    				if(migrandoRec != null)
    					migraFaqs = !migrandoRec.isMigrarRecurso() ? "NO" : "SI";
    				else
    					migraFaqs = "NO";
    			}
    			else
    				migraFaqs = "NO";
    			
    			RecursoSolicitado recursoSolicitadoPiza = controlSolicitudAula.getRecursoSolicitadoPizarron(solicitudAula.getId());
    			if(recursoSolicitadoPiza != null){
    				MigrandoRecurso migrandoRec = (MigrandoRecurso)recursoSolicitadoPiza.getRecursoMigracion();
    				if(migrandoRec != null)
    					migraPiza = !migrandoRec.isMigrarRecurso() ? "NO" : "SI";
    				else
    					migraPiza = "NO";
    			}
    			else
    				migraPiza = "NO";
    			
    			RecursoSolicitado recursoSolicitadoCale = controlSolicitudAula.getRecursoSolicitadoCalendario(solicitudAula.getId());
    			if(recursoSolicitadoCale != null){
    				MigrandoRecurso migrandoRec = (MigrandoRecurso)recursoSolicitadoCale.getRecursoMigracion();
    				if(migrandoRec != null)
    					migraCale = !migrandoRec.isMigrarRecurso() ? "NO" : "SI";
    				else
    					migraCale = "NO";
    			}
    			else
    				migraCale = "NO";
    			
    			RecursoSolicitado recursoSolicitadoInfo = controlSolicitudAula.getRecursoSolicitadoInformacion(solicitudAula.getId());
    			if(recursoSolicitadoInfo != null){
    				MigrandoRecurso migrandoRec = (MigrandoRecurso)recursoSolicitadoInfo.getRecursoMigracion();
    				if(migrandoRec != null)
    					migraInfo = !migrandoRec.isMigrarRecurso() ? "NO" : "SI";
    				else
    					migraInfo = "NO";
    			}
    			else
    				migraInfo = "NO";
    			
    			// Links from origin commissions to destination commissions, restored as session
    			// keys below.
    			infoCloComisiones = (HashSet)solicitudAula.getClonarInfoComisiones();
    			
    			// Defaults for the hidden webmaster settings rendered by getHTMLConfiguracionWM.
    			pagina.getSession().setAttribute("Modalidad", "presencial");
    			pagina.getSession().setAttribute("TipoAcceso", "publico");
    			pagina.getSession().setAttribute("ListaCorreo", "No");
    			pagina.getSession().setAttribute("EstiloVisual", "standard");
    			pagina.getSession().setAttribute("MostrarEnOfertaEducativa", "No"); 
    			
    			// A permission template is offered only for new classrooms without a clone source;
    			// a stored template is preselected by id.
    			if(solicitudAula.getAulaNueva() != null && solicitudAula.getAulaNueva() && solicitudAula.getCursoAClonar() == null){
    				pagina.getSession().setAttribute("ConfigurarPlantilla","Si");
        			DatosCreacionAula datosCreacionAula = solicitudAula.getDatosCreacionAula();
        			if(datosCreacionAula != null && datosCreacionAula.getPlantilla() != null){
                   		pagina.getSession().setAttribute("PlantillaPermiso",datosCreacionAula.getPlantilla().getId().toString());
        			}
    			}
    			else
    				pagina.getSession().setAttribute("ConfigurarPlantilla","No");
    			
    		}
    		else{
    			// Requester wizard: values come from the type radio posted by the landing page.
    			desde = "SolicitandoAula";
    			estadoSolicitud = "nueva";
    			// The posted radio value replaces the "nueva" default, so the landing form must
    			// post a type.
    			estadoSolicitud = pagina.getParameter(PARAMETROS_PAGINAS.RADIO_SOLICITUD_AULA_NUEVA);
    			pagina.getSession().setAttribute(PARAMETROS_PAGINAS.RADIO_SOLICITUD_AULA_NUEVA,estadoSolicitud);
    			// A new classroom clears any earlier clone source.
    			if(estadoSolicitud.compareTo("nueva") == 0)
    		    	this.cursoAClonar = null;
    			else if(estadoSolicitud.compareTo("clonada") == 0){
    				// The origin course id is kept in the session so every later page can reload
    				// cursoAClonar.
    				String idAulaAClonar = pagina.getParameter(PARAMETROS_PAGINAS.COMBO_SOLICITUD_AULA_CLONADA);
    				pagina.getSession().setAttribute(PARAMETROS_PAGINAS.COMBO_SOLICITUD_AULA_CLONADA,idAulaAClonar);
    		    	this.cursoAClonar = controlAula.getCurso(Long.valueOf(idAulaAClonar));
    		    	// The organisation that groups the course; the campus root is shown as "Area
    		    	// Central".
    		    	String org = this.cursoAClonar.getAulaCompuesta().getNombre();
    		    	if(org.compareTo(TIPO_AULAS.CAMPUS) == 0)
    		    		org = "Area Central";
   		    		// Stored as "id#name", the option value format of the organisation selects.
   		    		idFacultad = new StringBuffer(String.valueOf(this.cursoAClonar.getAulaCompuesta().getId().toString()) ).append("#").append(org).toString();
    		    	// Course name is derived from the origin course's name.
    		    	nombreAsignatura = this.cursoAClonar.getNombre();
    		    	// Cargo desde el aula a clonar la asignatura y el código
    		    	
    		    	if(nombreAsignatura.indexOf("(")<=0){
    		    		// Names with no "(" after the first character lose any " - YYYY" suffix
    		    		// for years 2006 to 2049. For example "Algebra - 2019" becomes "Algebra".
    		    		for(int i = 2006;i < 2050;i++)
    		    			nombreAsignatura = nombreAsignatura.replaceAll(new StringBuffer(" - ").append(i).toString(),"");
    		    	}
    		    	else{
    		    		// Names with a "(" use the text inside the parentheses as the code and the
    		    		// text before " (" as the name. For example "Algebra I (A01) - 2019" gives
    		    		// code "A01" and name "Algebra I".
    		    		int pre = nombreAsignatura.indexOf("(");
    		    		int pos = nombreAsignatura.indexOf(")");
    		    		codigoAsignatura = nombreAsignatura.substring(pre+1,pos);
    		    		nombreAsignatura = nombreAsignatura.substring(0,pre-1);
    		    	}
    		    	// servicios TIPO DE RECURSO
    	            try {
    	    	    	// Tools used by the origin course are preselected; a failure is printed
    	    	    	// and the wizard continues with none preselected.
    	    	    	Vector recursosDelAula = controlAula.recursosUtilizadosEnElAula(cursoAClonar.getId());
    	    	    	for(int i = 0;i < recursosDelAula.size();i++){
    						TipoRecurso tRec = (TipoRecurso)recursosDelAula.elementAt(i);
    						String nombParam = new StringBuffer("TipoRec_").append(tRec.getId()).toString();
    						pagina.getSession().setAttribute(nombParam,"SI");
    	    	    	}
    				} catch (Exception e1) {
    					e1.printStackTrace();
    				}
    		    	
    				// The first responsible person of the origin course becomes the responsable;
    				// without one the fields stay empty.
    				Vector responsables = controlAula.getPersonasResponsablesDelAula(this.cursoAClonar.getId());
    		    	// The platform-email flag is set when the participant has an ead email.
    		    	if(responsables!=null && responsables.size()>0){
    		    		this.responsable = controlAula.getParticipante(this.cursoAClonar.getId(), ((Persona)responsables.get(0)).getId());
    		    		apellidoResp = this.responsable.getPersona().getApellido().toUpperCase();
    		    		nombresResp = this.responsable.getPersona().getNombre().toUpperCase();
    		    		dniResp = this.responsable.getPersona().getNumeroDoc();
    		    		tipoDocResp = this.responsable.getPersona().getTipoDoc();
    		    		if(this.responsable.getPersona().getEmail() != null && this.responsable.getPersona().getEmail().compareTo("") != 0)
    		    			emailResp = this.responsable.getPersona().getEmail();
    		    		if(this.responsable.getEmailEad() != null && this.responsable.getEmailEad().compareTo("") != 0)
    		    			emailEadResp = true;	    			
    		    	}
    		    	
    		    	// Administrators of the origin course become staff with the administrator
    		    	// role, skipping the responsable.
    		    	Vector usuarios = controlAula.getParticipantes(this.cursoAClonar.getId(), TIPO_USUARIOS.ADMINISTRADOR, null);
    		    	if(usuarios!=null && !usuarios.isEmpty()){

    		    		for (int i = 0; i < usuarios.size(); i++) {
    		    			Participante participante = (Participante)usuarios.get(i);
   		    				String apellido = participante.getPersona().getApellido().toUpperCase();
    		    			String nombres = participante.getPersona().getNombre().toUpperCase();
    		    			String numeroDoc = participante.getPersona().getNumeroDoc();
    		    			String tipoDoc = participante.getPersona().getTipoDoc();
    	    		    	// A participant is skipped when both names equal the responsable's or
    	    		    	// the document does.
    	    		    	if(nombres.compareTo(nombresResp)!=0 || apellido.compareTo(apellidoResp)!=0){
    	    		    		if(numeroDoc.compareTo(dniResp)!=0){
			    		    		apellidoDoc.add(apellido);
			    		    		nombreDoc.add(nombres);
			    		    		tipoDniDoc.add(tipoDoc);
			    		    		dniDoc.add(numeroDoc);
			    		    		rolDoc.add(TIPO_USUARIOS.ADMINISTRADOR);
			    		    		antNueDoc.add("Anterior");
	    		    		}
    		    			}
    		    		}
    		    	}
    		    	
    		    	// Other participants of the origin course are added with their own role names;
    		    	// their names keep the original case.
    		    	Hashtable hashtable = controlAula.getParticipantesDelAula(this.cursoAClonar.getId(), false, false);
    		    	Vector equipoDocente  = (Vector) hashtable.get("Participantes");
    		    	for (int i = 0; i < equipoDocente.size(); i++) {
    		    		Participante participante = (Participante)equipoDocente.elementAt(i);
    		    		apellidoDoc.add(participante.getPersona().getApellido());
    		    		nombreDoc.add(participante.getPersona().getNombre());
    		    		tipoDniDoc.add(participante.getPersona().getTipoDoc());
    		    		dniDoc.add(participante.getPersona().getNumeroDoc());
    		    		rolDoc.add(participante.getTipoUsuario().getNombre());
    		    		antNueDoc.add("Anterior");
    				}
    		    	
    		    	// comisiones y profesores asociados
    		    	Vector comisionesOrigen = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Comision","nombre","aulaCompuesta.id == "+this.cursoAClonar.getId());
    		    	// Commission count and numbering follow the origin commissions ordered by
    		    	// name.
    		    	cantidadComisiones = comisionesOrigen.size();
    		    	for(int i = 1;i <= cantidadComisiones;i++){
    		    		Comision comorig = (Comision)comisionesOrigen.elementAt(i - 1);
    		    		String nombreCom = comorig.getNombre();
    		    		// A " (...)" suffix is removed from the commission name; a "(" at position
    		    		// 0 is kept.
    		    		int pre = nombreCom.indexOf("(");
    		    		if(pre>0)
    		    			nombreCom = nombreCom.substring(0,pre-1);
    					pagina.getSession().setAttribute(new StringBuffer(String.valueOf(PARAMETROS_PAGINAS.NOMBRE_COMISION) ).append(i).toString(),nombreCom);
    		    		// obtengo los participantes y los guardo en el atributo corespondiente
    		    		Vector encargados = controlAula.getParticipantesComisionNoAlumnosNiWebMaster(comorig.getId());
    		    		// Teachers of each commission are gathered from two participant lists as
    		    		// "rol-documento" keys.
    		    		Vector docTutor = controlAula.getParticipantesEncargadoComision(comorig.getId());
            			Vector docentes= new Vector();
    		    		for(int j = 0;j < encargados.size();j++){
    		    			Participante pc = (Participante)encargados.elementAt(j);
    		    			String string = new StringBuffer(String.valueOf(pc.getTipoUsuario().getNombre())).append("-").append(pc.getPersona().getNumeroDoc()).toString();
    		    			docentes.add(string);
    		    		}
    		    		for(int j = 0;j < docTutor.size();j++){
    		    			Participante pc = (Participante)docTutor.elementAt(j);
    		    			String string = new StringBuffer(String.valueOf(pc.getTipoUsuario().getNombre())).append("-").append(pc.getPersona().getNumeroDoc()).toString();
    		    			docentes.add(string);
    		    		}
    					pagina.getSession().setAttribute(new StringBuffer(String.valueOf(PARAMETROS_PAGINAS.DOCENTE_EN_COMISION) ).append(i).toString(),docentes);
    		    	}
    		    	
    			} else if(estadoSolicitud.compareTo("estandar") == 0){
    		    	// Standard requests preselect every standard tool.
    		    	Vector tiposRec = controlSolicitudAula.obtenerTipoRecursoSolicitud("estandar");
    		    	for(int i = 0;i < tiposRec.size();i++){
    		    		TipoRecurso tRec = (TipoRecurso)tiposRec.elementAt(i);
    		    		String nombParam = new StringBuffer("TipoRec_").append(tRec.getId()).toString();
    		    		pagina.getSession().setAttribute(nombParam,"SI");
    		    	}
    			}
    			else if(estadoSolicitud.compareTo("publica") == 0){
    		    	// Public requests preselect every public tool and default to the licence
    		    	// constant BY_NC_SA.
    		    	Vector tiposRec = controlSolicitudAula.obtenerTipoRecursoSolicitud("publica");
    		    	for(int i = 0;i < tiposRec.size();i++){
    		    		TipoRecurso tRec = (TipoRecurso)tiposRec.elementAt(i);
    		    		String nombParam = new StringBuffer("TipoRec_").append(tRec.getId()).toString();
    		    		pagina.getSession().setAttribute(nombParam,"SI");
    		    	}
    		    	tipoLicencia = TIPO_LICENCIAS.BY_NC_SA;
    			}
    		}
    		// From here on, later calls save posted steps instead of seeding.
    		pagina.getSession().setAttribute("PasoAnterior",pasoActual);
    		// Decides whether step 1 starts with the user's own organisations ("MisOrg") or with
    		// all of them ("TodasOrg").
    		Vector orgUsr = this.controlOrganizacion.getOrganizacionesUsuario(pagina.getIdPersona());
    		String esMiOrg = "TodasOrg";
    		// Without a chosen organisation any user with organisations starts in "MisOrg". With
    		// one, "MisOrg" is chosen only if its "id#name" matches one of the user's; for example
    		// a clone from an organisation the user does not belong to shows all organisations.
    		if(idFacultad == null){
    			if(orgUsr.size()>0)
    				esMiOrg = "MisOrg";
    		}
    		else{
	    		// The loop ends as soon as a match switches the value to "MisOrg".
	    		for(int i = 0;i < orgUsr.size() && esMiOrg.compareTo("TodasOrg") == 0;i++){
	    			Organizacion org = (Organizacion)orgUsr.elementAt(i);
	    	    	String organiz = org.getNombre().compareTo(TIPO_AULAS.CAMPUS) == 0 ? "Area Central" : org.getNombre();
	    			String idFac = new StringBuffer().append(org.getId()).append("#").append(organiz).toString();
	   				if(idFac.equals(idFacultad))
	    				esMiOrg = "MisOrg";
	    		}
    		}
    		// Everything below is the session state that the step pages render and the submit code
    		// reads.
    		pagina.getSession().setAttribute("selectOrg",esMiOrg);
			pagina.getSession().setAttribute("facultad",idFacultad);
			pagina.getSession().setAttribute("nombreAula",nombreAsignatura);
			pagina.getSession().setAttribute("codigoAula",codigoAsignatura);
			pagina.getSession().setAttribute("anioAula",anioAsignatura);
			pagina.getSession().setAttribute("cuatrimestre",periodoAsignatura);
			pagina.getSession().setAttribute("InscripcionOnLine",checkedOnline);
			pagina.getSession().setAttribute("InscripcionOnLineCodigo",checkedOnlineCodigo);
			pagina.getSession().setAttribute("InscripcionOnLineValorCodigo",valorCodigoOnLine);
			pagina.getSession().setAttribute("inicio",fechaInicio);
			pagina.getSession().setAttribute("disabledCodigoOnline",disabledCodigoOnline);
			// Public requests store their licence; estandar and publica set the hidden type flags
			// passed to getModoVista.
			if(estadoSolicitud.compareTo("publica") == 0){
				aulaPublica = "SI";
				pagina.getSession().setAttribute(PARAMETROS_PAGINAS.RADIO_TIPO_LICENCIA_MATERIALES,tipoLicencia);
			}
			else if(estadoSolicitud.compareTo("estandar") == 0)
				aulaEstandar = "SI";
			
			pagina.getSession().setAttribute("apellidoResponsable",apellidoResp);
			pagina.getSession().setAttribute("nombresResponsable",nombresResp);
			pagina.getSession().setAttribute("nroDocResponsable",dniResp);
			pagina.getSession().setAttribute("tipo_docResponsable",tipoDocResp);
			pagina.getSession().setAttribute("telefonoResponsable",contactoTelefonicoResp);
			pagina.getSession().setAttribute("emailResponsable",emailResp);
			// Stored as the text "true" or "false"; getHTMLResponsable parses it back.
			pagina.getSession().setAttribute("emailEADResponsable",new StringBuffer(String.valueOf(emailEadResp) ).toString());
			
			pagina.getSession().setAttribute(PARAMETROS_PAGINAS.APELLIDOS_EQUIPO_DOCENTE_UTILIZADO,apellidoDoc);
			pagina.getSession().setAttribute(PARAMETROS_PAGINAS.NOMBRES_EQUIPO_DOCENTE_UTILIZADO,nombreDoc);
			pagina.getSession().setAttribute(PARAMETROS_PAGINAS.DOCUMENTOS_EQUIPO_DOCENTE_UTILIZADO,dniDoc);
			pagina.getSession().setAttribute(PARAMETROS_PAGINAS.TIPOS_DOC_EQUIPO_DOCENTE_UTILIZADO,tipoDniDoc);
			pagina.getSession().setAttribute(PARAMETROS_PAGINAS.ROL_EQUIPO_DOCENTE_UTILIZADO,rolDoc);
			// Administrator marks start as a vector of nulls with one slot per staff member,
			// keeping it parallel to the other staff vectors.
			Vector adminDoc = new Vector();
			adminDoc.setSize(apellidoDoc.size());
			pagina.getSession().setAttribute(PARAMETROS_PAGINAS.ADMINISTRADOR_EQUIPO_DOCENTE_UTILIZADO,adminDoc);
			pagina.getSession().setAttribute("AnteriorONuevoEquipoDocente",antNueDoc);
			// Count stored as text; it is "0" unless the wizard was seeded from a clone or stored
			// request.
			pagina.getSession().setAttribute("cantidadComisiones",new StringBuffer(String.valueOf(cantidadComisiones) ).toString());
			
			// The four flags become "SI"/"NO" for the migration selects.
			String migraMateriales = tieneMateriales ? "SI" : "NO";
			String migraSoftware = tieneSoftware ? "SI" : "NO";
			String migraEnlaces = tieneEnlaces ? "SI" : "NO";
			String migraBibliografia = tieneBibliografia ? "SI" : "NO";
			
			// Migration values are stored only for clones; other requests never reach the
			// migration step.
			if(estadoSolicitud.compareTo("clonada") == 0){
				pagina.getSession().setAttribute(new StringBuffer("Migra").append(RECURSOS.MATERIALES).toString(),migraMateriales);
				pagina.getSession().setAttribute(new StringBuffer("Migra").append(RECURSOS.SOFTWARE).toString(),migraSoftware);
				pagina.getSession().setAttribute(new StringBuffer("Migra").append(RECURSOS.ENLACES).toString(),migraEnlaces);
				pagina.getSession().setAttribute(new StringBuffer("Migra").append(RECURSOS.BIBLIOGRAFIA).toString(),migraBibliografia);

				// True when any material part is set to migrate; stored as text for
				// generarHTMLMigracion.
				noMostrarMigracionUnificada = tieneMateriales || tieneEnlaces || tieneSoftware || tieneBibliografia;
				pagina.getSession().setAttribute("noMostrarMigracionUnificada", new StringBuffer(String.valueOf(noMostrarMigracionUnificada)).toString());
				
				pagina.getSession().setAttribute(PARAMETROS_PAGINAS.SOLICITUD_AULA_MIGRACION_ACTIVIDADES, migraActi);
				pagina.getSession().setAttribute(PARAMETROS_PAGINAS.SOLICITUD_AULA_MIGRACION_EVALUACIONES, migraEval);
				pagina.getSession().setAttribute(PARAMETROS_PAGINAS.SOLICITUD_AULA_MIGRACION_FOROS, migraForo);
				pagina.getSession().setAttribute(PARAMETROS_PAGINAS.SOLICITUD_AULA_MIGRACION_NOTICIAS, migraNoti);
				pagina.getSession().setAttribute(PARAMETROS_PAGINAS.SOLICITUD_AULA_MIGRACION_FAQS, migraFaqs);
				pagina.getSession().setAttribute(PARAMETROS_PAGINAS.SOLICITUD_AULA_MIGRACION_PIZARRON, migraPiza);
				pagina.getSession().setAttribute(PARAMETROS_PAGINAS.SOLICITUD_AULA_MIGRACION_CALENDARIOS, migraCale);
				pagina.getSession().setAttribute(PARAMETROS_PAGINAS.SOLICITUD_AULA_MIGRACION_INFORMACION, migraInfo);
				
				// Each stored link restores "DESTINO_COMISION_<origin id>" with the destination
				// commission's name.
				Iterator it = infoCloComisiones.iterator();
				while(it.hasNext()){
        			ClonarInfoComision cloInfoCom = (ClonarInfoComision)it.next();
        			pagina.getSession().setAttribute(new StringBuffer("DESTINO_COMISION_").append(cloInfoCom.getComisionOrigen().getId()).toString(),cloInfoCom.getComisionDestino().getNombre());
				}
			}
			// Hidden mode fields written into the form so the next request can rebuild the mode.
			html += this.getModoVista(desde, aulaEstandar, aulaPublica);
    	}else{
    		// Vuelve de otra página, pero el desde y los estándares están en la página actual
			desde = pagina.getParameter(PARAMETROS_PAGINAS.SOLICITUD_AULA_DESDE_USUARIO_ES_O_NO);
			// Later calls rebuild the mode from the hidden fields posted with the form.
			aulaEstandar = pagina.getParameter(PARAMETROS_PAGINAS.SOLICITUD_AULA_ESTANDAR);
			aulaPublica = pagina.getParameter(PARAMETROS_PAGINAS.SOLICITUD_AULA_PUBLICA);
			
			// The clone source is reloaded from the session id on each request.
			String idAulaAClonar = (String)pagina.getSession().getAttribute(PARAMETROS_PAGINAS.COMBO_SOLICITUD_AULA_CLONADA);
			if(idAulaAClonar!=null)
				this.cursoAClonar = controlAula.getCurso(Long.valueOf(idAulaAClonar));
			// The hidden mode fields are emitted again so they travel with the next submit.
			html += this.getModoVista(desde, aulaEstandar, aulaPublica);

   			// Cargo parámetros y grabo valores en session
   			if(pasoAnterior.compareTo("1") == 0){	
   				// Saves the step that posted the form, whatever direction the user moved. For
   				// example pressing Next on step 2 renders step 3, whose call finds "PasoAnterior"
   				// = "2" and saves the staff, then records "3".
   				generarValoresSessionPaso1ConfigurarAula();
   			} else if(pasoAnterior.compareTo("2") == 0)
   				generarValoresSessionPaso2AgregarProfesores();
			else if(pasoAnterior.compareTo("3") == 0)	
				generarValoresSessionPaso3CreandoComisiones();
   			else if(pasoAnterior.compareTo("4") == 0)	
   				generarValoresSessionPaso4Migracion();
	       	else if(pasoAnterior.compareTo("WM") == 0)	
		        generarValoresSessionPasoWM();
   			// Recording the current step is what lets the next submit save this page's fields.
   			pagina.getSession().setAttribute("PasoAnterior",pasoActual);
		}
		return html;
    }

/*
 * Builds the HTML hidden fields for the course request and stores the wizard step values
 * (course data, teaching staff, commissions, migration options and workspace settings) in the session.
 */
	/** Returns the html code for the hidden fields */
	private String getModoVista(String desde, String aulaEstandar, String aulaPublica)
	{
		// The three values are written as posted, so the next request sees the same mode.
		String html="";
		html+=" <input name=\""+PARAMETROS_PAGINAS.SOLICITUD_AULA_DESDE_USUARIO_ES_O_NO+"\" type=\"hidden\" value=\""+desde+"\" >\n";
		html+=" <input name=\""+PARAMETROS_PAGINAS.SOLICITUD_AULA_ESTANDAR+"\" type=\"hidden\" value=\""+aulaEstandar+"\" >\n";
		html+=" <input name=\""+PARAMETROS_PAGINAS.SOLICITUD_AULA_PUBLICA+"\" type=\"hidden\" value=\""+aulaPublica+"\" >\n";

		// Only the requester marker makes desdeUsuario true; anything else is webmaster mode.
		if (desde.compareTo(ACCIONES_A_REALIZAR.SOLICITANDO_AULA)==0)
			desdeUsuario=true;
		else
			desdeUsuario=false;
		
		// Exactly "SI" sets each flag; these values must not be null.
		solicitudEstandar = aulaEstandar.compareTo("SI")==0;
		solicitudPublica  = aulaPublica.compareTo("SI")==0;
		
		return html;
	}

	/** para el primer paso, genera todos los parametros necesarios para crear un aula */
	private void generarValoresSessionPaso1ConfigurarAula() throws Exception
	{
		// Organisation comes from "facultad" when present, otherwise from the all-organisations or
		// own-organisations select chosen by "selectOrg".
		String fac             = pagina.getParameter("facultad"); 
		String facTodas        = pagina.getParameter("facultad_Todas"); 
		String facPropias      = pagina.getParameter("facultad_Propias");  
		String tipoSelectOrg   = pagina.getParameter("selectOrg");
		// "selectOrg" must be posted when "facultad" is absent.
		if (fac==null )
		{
			if (tipoSelectOrg.compareTo("TodasOrg")==0)
				fac = facTodas;
			else
				fac = facPropias;
		}
		
		
		// Course fields are stored as posted, so going back to step 1 shows them again.
		String nombreAula      = pagina.getParameter("nombreAula");
		String codigoAula      = pagina.getParameter("codigoAula");
		String anioAula        = pagina.getParameter("anioAula");
		String cuatrimestre    = pagina.getParameter("cuatrimestre");
		String inscOnLine      = pagina.getParameter("InscripcionOnLine");
		String codigoInscOnLine      = pagina.getParameter("InscripcionOnLineCodigo");
		String valorCodigoInscOnLine      = pagina.getParameter("InscripcionOnLineValorCodigo");

		String fechaNueva      = pagina.getParameter("inicio"); 

		// Ponnerlas de nuevo en sesion (por las dudas)
		pagina.getSession().setAttribute("facultad", fac);
		// Remembering which list was used lets step 1 reopen on the same list.
		pagina.getSession().setAttribute("selectOrg", tipoSelectOrg);

		pagina.getSession().setAttribute("nombreAula",nombreAula);
		pagina.getSession().setAttribute("codigoAula",codigoAula);
		pagina.getSession().setAttribute("anioAula",anioAula);
		pagina.getSession().setAttribute("cuatrimestre",cuatrimestre);

		// Ticked boxes post "SI"; the session keeps "checked" or "", the form used when redrawing.
		String checkinscOnLine = "";
		if (inscOnLine != null && inscOnLine.compareTo("SI") == 0) {
			checkinscOnLine="checked";
		}
		String checkCodInscOnLine = "";
		if (codigoInscOnLine != null && codigoInscOnLine.compareTo("SI") == 0) {
			checkCodInscOnLine="checked";
		}
		pagina.getSession().setAttribute("InscripcionOnLine", checkinscOnLine);
		pagina.getSession().setAttribute("InscripcionOnLineCodigo", checkCodInscOnLine);
		pagina.getSession().setAttribute("InscripcionOnLineValorCodigo", valorCodigoInscOnLine);
				
		// The posted date text is parsed into the Timestamp that the submit code reads.
		Timestamp fechaInicio = Utils.getTimestampDeFecha( fechaNueva );
		pagina.getSession().setAttribute("inicio",fechaInicio);

		// The request type stored when the wizard was seeded decides how tools are saved.
		String estadoSolicitud = (String) pagina.getSession().getAttribute(PARAMETROS_PAGINAS.RADIO_SOLICITUD_AULA_NUEVA);
		
		// Standard classrooms have a fixed tool set, so every standard tool is set to "SI"
		// regardless of the form.
		if (estadoSolicitud.compareTo("estandar")==0)
		{
			// Pedir los recursos
			TipoRecurso tRec = null;
			Vector tiposRec = controlSolicitudAula.obtenerTipoRecursoSolicitud("estandar");
			
			for (int i=0;i<tiposRec.size();i++)
			{
				tRec = (TipoRecurso) tiposRec.elementAt(i);
				String nombParam = "TipoRec_"+tRec.getId();
				pagina.getSession().setAttribute(nombParam,"SI");
			}
		}else
		if (estadoSolicitud.compareTo("publica")==0)
		{
			// Pedir los recursos
			TipoRecurso tRec = null;
			// Public tools marked "Fijo" are always "SI"; "Opcional" ones take the posted value,
			// with absent or "null" meaning "NO".
			Vector tiposRec = controlSolicitudAula.obtenerTipoRecursoSolicitud("publica");

			for (int i=0;i<tiposRec.size();i++)
			{
				tRec = (TipoRecurso) tiposRec.elementAt(i);
				String nombParam = "TipoRec_"+tRec.getId();
				// Fixed tools post no field, since getHTMLMaterialFijo draws only an icon.
				if (tRec.getSolicitudAulaPublica().compareTo("Fijo")==0)
					pagina.getSession().setAttribute(nombParam,"SI");
				
				else
					if (tRec.getSolicitudAulaPublica().compareTo("Opcional")==0)
			{
				String param = pagina.getParameter(nombParam);
				param=(param!=null && param.compareTo("null")!=0) ? param : "NO";
				pagina.getSession().setAttribute(nombParam,param);
			}
			}
		}else
		{
			// New and cloned requests take every tool from the form; an unticked box posts nothing
			// and is saved as "NO".
			Vector tiposRec = controlSolicitudAula.obtenerTipoRecursoSolicitud("nueva");
			TipoRecurso tRec = null;
			for (int i=0;i<tiposRec.size();i++)
			{
				tRec = (TipoRecurso) tiposRec.elementAt(i);
				String nombParam = "TipoRec_"+tRec.getId();
				String param = pagina.getParameter(nombParam);
				param=(param!=null && param.compareTo("null")!=0) ? param : "NO";
				pagina.getSession().setAttribute(nombParam,param);
			}
		}
		
		//----- Materiales si es del tipo publico
		
		if (solicitudPublica)
		{
			// Only public requests post a licence radio.
			String tipoLicencia = pagina.getParameter(PARAMETROS_PAGINAS.RADIO_TIPO_LICENCIA_MATERIALES);
			pagina.getSession().setAttribute(PARAMETROS_PAGINAS.RADIO_TIPO_LICENCIA_MATERIALES,tipoLicencia);
		}
		
	}

	/** para el paso 2, genera todos los parametros necesarios para crear el equipo docente */
	private void generarValoresSessionPaso2AgregarProfesores() throws Exception
	{
		// Responsable fields come from the hidden inputs written by getHTMLResponsable or filled
		// by the person search.
		String apellidoResponsable       = pagina.getParameter("apellido"); 
		String nombreResponsable         = pagina.getParameter("nombres"); 
		String tipoDocumentoResponsable  = pagina.getParameter("tipo_doc");
		String documentoResponsable      = pagina.getParameter("nroDoc");  
		String emailResponsable          = pagina.getParameter("email");  
		String emailResponsable2         = pagina.getParameter("email2");
		String telefonoResponsable       = pagina.getParameter("telefono");
		
		
		// Stored as posted, so step 2 redraws the same responsable when revisited.
		pagina.getSession().setAttribute("apellidoResponsable", apellidoResponsable);
		pagina.getSession().setAttribute("nombresResponsable", nombreResponsable);
		pagina.getSession().setAttribute("tipo_docResponsable", tipoDocumentoResponsable);
		pagina.getSession().setAttribute("nroDocResponsable", documentoResponsable);
		pagina.getSession().setAttribute("emailResponsable", emailResponsable);
		pagina.getSession().setAttribute("emailEADResponsable", emailResponsable2);
		pagina.getSession().setAttribute("telefonoResponsable", telefonoResponsable);

		
		// Number of row slots written by getHTMLDocentesNuevosDelEquipo.
		String cantEquipoDocente=pagina.getParameter(PARAMETROS_PAGINAS.CANTIDAD_EQUIPO_DOCENTE);

		size_equipoDocenteTotal = Integer.parseInt(cantEquipoDocente);
		size_equipoDocenteTotal++; // Como el primer docente no esta en la lista (paso 1 de aula), sumo uno
		
		// The vectors are rebuilt from the form, dropping rows without a surname, so they stay
		// parallel and compact.
		Vector nombresDocentesUtilizados = new Vector();
		Vector apellidoDocentesUtilizados = new Vector();
		Vector documentoDocentesUtilizados = new Vector();
		Vector rolDocentesUtilizados = new Vector();
		Vector administradorDocentesUtilizados = new Vector();
		Vector seleccionDocentesUtilizados=new Vector();
		Vector tiposDeDocs= new Vector();
		
		int cantidadDocentesDelEquipo = 0;
		
		// Scans every numbered row slot. For example with a hidden count of 45 it reads indexes 0
		// to 45; if only rows 0, 1 and 25 have surnames the vectors hold three entries and "3" is
		// stored as the count.
		for (int i=0;i<size_equipoDocenteTotal;i++)
		{
			// Empty and hidden template rows post an empty surname.
			String apellidoDocente                       = pagina.getParameter("apellido"+i);
			
			
			// Deleted and unused rows are dropped here.
			if (apellidoDocente==null || apellidoDocente.compareTo("")==0)
			{
				continue;
			}else
			{
				String nombreDocente                         = pagina.getParameter("nombres" +i);
				String tipodocumentoDocente                  = pagina.getParameter("tipo_doc" +i);
				String documentoDocente                      = pagina.getParameter("nroDoc" +i);
				String rolDocente       = pagina.getParameter("rol" +i);
				String administradorDocente                  = pagina.getParameter("administrador" +i);
				String seleccionAntNue                       = pagina.getParameter("SeleccionAntNue" +i);
	
	
				
				// The same index in each vector describes one person.
				nombresDocentesUtilizados.add(nombreDocente);
				apellidoDocentesUtilizados.add(apellidoDocente);
				documentoDocentesUtilizados.add(documentoDocente);
				tiposDeDocs.add(tipodocumentoDocente);
				rolDocentesUtilizados.add(rolDocente);
				administradorDocentesUtilizados.add(administradorDocente);
				
				seleccionDocentesUtilizados.add(seleccionAntNue);
				
				cantidadDocentesDelEquipo++;
			}
			
		}
		

		// After this, the session count equals the size of each staff vector, which the submit
		// code relies on.
		pagina.getSession().setAttribute(PARAMETROS_PAGINAS.CANTIDAD_EQUIPO_DOCENTE,String.valueOf(cantidadDocentesDelEquipo));
		
		pagina.getSession().setAttribute(PARAMETROS_PAGINAS.NOMBRES_EQUIPO_DOCENTE_UTILIZADO,nombresDocentesUtilizados);
		pagina.getSession().setAttribute(PARAMETROS_PAGINAS.APELLIDOS_EQUIPO_DOCENTE_UTILIZADO,apellidoDocentesUtilizados);
		pagina.getSession().setAttribute(PARAMETROS_PAGINAS.DOCUMENTOS_EQUIPO_DOCENTE_UTILIZADO,documentoDocentesUtilizados);
		pagina.getSession().setAttribute(PARAMETROS_PAGINAS.TIPOS_DOC_EQUIPO_DOCENTE_UTILIZADO,tiposDeDocs);
		pagina.getSession().setAttribute(PARAMETROS_PAGINAS.ROL_EQUIPO_DOCENTE_UTILIZADO,rolDocentesUtilizados);
		pagina.getSession().setAttribute(PARAMETROS_PAGINAS.ADMINISTRADOR_EQUIPO_DOCENTE_UTILIZADO,administradorDocentesUtilizados);
		pagina.getSession().setAttribute("AnteriorONuevoEquipoDocente",seleccionDocentesUtilizados);
	}

	/** para el paso 3, genera todos los parametros necesarios para crear las comisiones */
	private void generarValoresSessionPaso3CreandoComisiones() throws Exception
	{
		// Standard and public requests have no commission step, so there is nothing to save.
		if (solicitudEstandar)
			return;
		if (solicitudPublica)
			return;
		// Count posted by the number input of step 3.
		String cantidadComisiones = pagina.getParameter("cantidadComisiones");

		String []docentesACargoComision;
		// parseInt throws when the count is missing.
		int cantCom = Integer.parseInt(cantidadComisiones);
		pagina.getSession().setAttribute("cantidadComisiones",cantidadComisiones);
		// Commission fields are numbered from 1.
		for (int i=1;i<=cantCom;i++)
		{
			// The name and the ticked teacher keys come from the commission's numbered fields.
			String nombreComision = pagina.getParameter(PARAMETROS_PAGINAS.NOMBRE_COMISION+i);
			// Multiple ticked checkboxes arrive as several values of the same name.
			docentesACargoComision = pagina.getParameterValues(PARAMETROS_PAGINAS.DOCENTE_EN_COMISION+i);
			// Estoy clonando un alias! me fijo si el nombre cambio o no
			if (this.cursoAClonar != null)	
			{
				// The old name must be read before it is overwritten below, since it identifies
				// the migration links to update.
				String valorNombreComAnt =(String)pagina.getSession().getAttribute(PARAMETROS_PAGINAS.NOMBRE_COMISION+i);
				if (valorNombreComAnt != null)
					if (valorNombreComAnt.compareTo(nombreComision)!=0)
					{// Esta pasando a llamarse de otra manera, modificarla en el otro parametro donde se usa
						// A renamed commission updates every migration link that pointed at the
						// old name. For example renaming "Comision A" to "Manana" changes each
						// DESTINO_COMISION_<id> equal to "Comision A" into "Manana", so the
						// mapping selects still find it.
						Object [] comisionesOrigen = cursoAClonar.getAulas().toArray();
						// Para cada comision del curso origen
						for (int j=0;j<comisionesOrigen.length;j++)
						{
							Comision com = (Comision) comisionesOrigen[j];
							// Links are stored per origin commission id by the migration step.
							String nombreAsign = (String) pagina.getSession().getAttribute("DESTINO_COMISION_"+com.getId());
							// Coincide con el que cambio!
							if (nombreAsign != null)
								if (nombreAsign.compareTo(valorNombreComAnt)==0)
								{
									// Only links equal to the old name change.
									pagina.getSession().setAttribute("DESTINO_COMISION_"+com.getId(),nombreComision);
								}
						}
					}				
			}
			
			// The new name replaces the old one only after the links were updated.
			pagina.getSession().setAttribute(PARAMETROS_PAGINAS.NOMBRE_COMISION+i, nombreComision);

			// No ticked teacher stores an empty vector, so the commission keeps no teachers.
			Vector docentes=new Vector();
			if (docentesACargoComision != null && docentesACargoComision.length > 0)						
				for (int j = 0; j < docentesACargoComision.length; j++) 
				{
					String string = docentesACargoComision[j];
					docentes.add(string);
				}
			pagina.getSession().setAttribute(PARAMETROS_PAGINAS.DOCENTE_EN_COMISION+i,docentes);

		}
	}


	/** para el paso 4, guarda en sesion las opciones de migracion y el destino de cada comision */
	private void generarValoresSessionPaso4Migracion() throws Exception
	{
		// Material-part selects and the per-tool migration radios posted by the migration step.
		String migraMateriales = pagina.getParameter("Migra"+RECURSOS.MATERIALES);
		String migraSoftware = pagina.getParameter("Migra"+RECURSOS.SOFTWARE);
		String migraEnlaces = pagina.getParameter("Migra"+RECURSOS.ENLACES);
		String migraBibliografia = pagina.getParameter("Migra"+RECURSOS.BIBLIOGRAFIA);
		String migraMaterialesAdicionales = pagina.getParameter("Migra"+RECURSOS.MATERIALES_ADICIONALES);
		String solicitudMigracionMate = pagina.getParameter(PARAMETROS_PAGINAS.SOLICITUD_AULA_MIGRACION_MATERIALES);
		String solicitudMigracionActi = pagina.getParameter(PARAMETROS_PAGINAS.SOLICITUD_AULA_MIGRACION_ACTIVIDADES);
		String solicitudMigracionEval = pagina.getParameter(PARAMETROS_PAGINAS.SOLICITUD_AULA_MIGRACION_EVALUACIONES);
		String solicitudMigracionForo = pagina.getParameter(PARAMETROS_PAGINAS.SOLICITUD_AULA_MIGRACION_FOROS);
		String solicitudMigracionNoti = pagina.getParameter(PARAMETROS_PAGINAS.SOLICITUD_AULA_MIGRACION_NOTICIAS);
		// The variable names of the FAQ and blackboard values are crossed here and crossed back
		// when stored, so each session key still receives the parameter with the same key name.
		String solicitudMigracionPiza = pagina.getParameter(PARAMETROS_PAGINAS.SOLICITUD_AULA_MIGRACION_FAQS);
		String solicitudMigracionFaqs = pagina.getParameter(PARAMETROS_PAGINAS.SOLICITUD_AULA_MIGRACION_PIZARRON);
		String solicitudMigracionCale = pagina.getParameter(PARAMETROS_PAGINAS.SOLICITUD_AULA_MIGRACION_CALENDARIOS);
		String solicitudMigracionInfo = pagina.getParameter(PARAMETROS_PAGINAS.SOLICITUD_AULA_MIGRACION_INFORMACION);
		

		
		
		// Ponnerlas de nuevo en sesion (por las dudas)
		pagina.getSession().setAttribute("Migra"+RECURSOS.MATERIALES,migraMateriales);
		// Stored as posted; a select or radio that was not shown stores null.
		pagina.getSession().setAttribute("Migra"+RECURSOS.SOFTWARE,migraSoftware);
		pagina.getSession().setAttribute("Migra"+RECURSOS.ENLACES,migraEnlaces);
		pagina.getSession().setAttribute("Migra"+RECURSOS.BIBLIOGRAFIA,migraBibliografia);
		pagina.getSession().setAttribute("Migra"+RECURSOS.MATERIALES_ADICIONALES,migraMaterialesAdicionales);

		// Per-tool migration choices, read back by the migration page and the submit code.
		pagina.getSession().setAttribute(PARAMETROS_PAGINAS.SOLICITUD_AULA_MIGRACION_MATERIALES,solicitudMigracionMate);
		pagina.getSession().setAttribute(PARAMETROS_PAGINAS.SOLICITUD_AULA_MIGRACION_ACTIVIDADES,solicitudMigracionActi);
		pagina.getSession().setAttribute(PARAMETROS_PAGINAS.SOLICITUD_AULA_MIGRACION_EVALUACIONES,solicitudMigracionEval);
		pagina.getSession().setAttribute(PARAMETROS_PAGINAS.SOLICITUD_AULA_MIGRACION_FOROS,solicitudMigracionForo);
		pagina.getSession().setAttribute(PARAMETROS_PAGINAS.SOLICITUD_AULA_MIGRACION_NOTICIAS,solicitudMigracionNoti);
		// Receives the FAQ parameter, as read into solicitudMigracionPiza above.
		pagina.getSession().setAttribute(PARAMETROS_PAGINAS.SOLICITUD_AULA_MIGRACION_FAQS,solicitudMigracionPiza);
		pagina.getSession().setAttribute(PARAMETROS_PAGINAS.SOLICITUD_AULA_MIGRACION_PIZARRON,solicitudMigracionFaqs);
		pagina.getSession().setAttribute(PARAMETROS_PAGINAS.SOLICITUD_AULA_MIGRACION_CALENDARIOS,solicitudMigracionCale);
		pagina.getSession().setAttribute(PARAMETROS_PAGINAS.SOLICITUD_AULA_MIGRACION_INFORMACION,solicitudMigracionInfo);
		

		// Para saber cual es el origen de mi alias
		if (cursoAClonar != null)	
		{
			// Each commission of the origin course stores its chosen destination under
			// "DESTINO_COMISION_<id>".
			Object [] comisionesOrigen = cursoAClonar.getAulas().toArray();
			// Para cada comision del curso origen
			for (int i=0;i<comisionesOrigen.length;i++)
			{
				Comision com = (Comision) comisionesOrigen[i];
				// The select of each origin commission is named "DestinoComision_<id>".
				String destinoCom = pagina.getParameter("DestinoComision_"+com.getId());
				pagina.getSession().setAttribute("DESTINO_COMISION_"+com.getId(),destinoCom);
			}

		}		
		
	}

	
	/**
	 * Saves the webmaster settings posted from the final page.
	 */
	private void generarValoresSessionPasoWM() throws Exception
	{
		// These fields come from the hidden settings block of getHTMLConfiguracionWM.
		String modalidad = pagina.getParameter("Modalidad");
		String tipoAcceso = pagina.getParameter("TipoAcceso");
		String listaCorreo = pagina.getParameter("ListaCorreo");
		String estiloVisual = pagina.getParameter("EstiloVisual");
		String mostrarOfertaEduc = pagina.getParameter("MostrarEnOfertaEducativa");
		String plantilla = pagina.getParameter("PlantillaPermiso");
		
		pagina.getSession().setAttribute("Modalidad", modalidad);
		pagina.getSession().setAttribute("TipoAcceso", tipoAcceso);
		pagina.getSession().setAttribute("ListaCorreo", listaCorreo);
		pagina.getSession().setAttribute("EstiloVisual", estiloVisual);
		pagina.getSession().setAttribute("MostrarEnOfertaEducativa", mostrarOfertaEduc);
		// The template is kept only when posted, so a form without the template select leaves the
		// stored choice.
		if (plantilla!=null)
			pagina.getSession().setAttribute("PlantillaPermiso",plantilla);
		
	}

	
	/**
	 * Returns the type radios and, for users who may clone, the origin-course selector.
	 */
	public String generarOpcionesDeSolicitudDeAula(boolean usuarioSolicitanteNuevo ) throws Exception {

		// Stage graphic with no step highlighted, since paso 0 matches none.
		String html =  "";
		html += "<br>";
		html += generarHTMLEtapasSolicitudNueva(0,usuarioSolicitanteNuevo);
		
		html += "<h4 class='celeste'>Tipo de aula virtual</h4><br/>";
	
		// Counts the request types enabled in DatosEvelia to choose a layout.
		int cantSolicdisp=0;
		if (DatosEvelia.SOLICITUD_AULA_PUBLICA)
		  cantSolicdisp++;	
		if (DatosEvelia.SOLICITUD_AULA_NUEVA)
			cantSolicdisp++;
		if (DatosEvelia.SOLICITUD_AULA_CLONADA)
			cantSolicdisp++;
		if (DatosEvelia.SOLICITUD_AULA_ESTANDAR)
			cantSolicdisp++;
		
		// Columns: col1 public, col2 new, col3 clone, col4 standard.
		String 	col1 ="";
		String 	col2 ="";
		String 	col3 ="";
		String 	col4 ="";
		
		// Every radio calls controlSolicitudAula1 on change and shares one name, so only one type
		// can be chosen.
		if (DatosEvelia.SOLICITUD_AULA_PUBLICA) {
			 col1 += TagsHTML.inputRadio( PARAMETROS_PAGINAS.RADIO_SOLICITUD_AULA_NUEVA , "",  "publica" , "" , "" , "controlSolicitudAula1(this.form,this)", "",  false,true,"" , false , "Aula P&uacute;blica");
		     col1 += "     <p style=\"overflow: hidden;\">El aula p&uacute;blica es un espacio educativo abierto cuyo contenido est&aacute; libremente disponible en Internet. Recomendado para docentes que desean compartir p&uacute;blicamente sus materiales.</p>";
			
		}
		if (DatosEvelia.SOLICITUD_AULA_NUEVA) {
			 col2 += TagsHTML.inputRadio( PARAMETROS_PAGINAS.RADIO_SOLICITUD_AULA_NUEVA , "",  "nueva" , "" , "" , "controlSolicitudAula1(this.form,this)", "",  false,true,"" , false , "Aula Nueva");
		     col2 += "     <p style=\"overflow: hidden;\">Crear un aula virtual desde cero con todas las opciones de configuraci&oacute;n disponibles. Para docentes que nunca crearon un aula o desean una diferente a la que ya posee.</p>";
		}
		if (DatosEvelia.SOLICITUD_AULA_CLONADA) {
			 col3 += TagsHTML.inputRadio( PARAMETROS_PAGINAS.RADIO_SOLICITUD_AULA_NUEVA , "",  "clonada" , "" , "" , "controlSolicitudAula1(this.form,this)", "",  true,true,"" , false , "Copiar de aula anterior");
		     col3 += "     <p style=\"overflow: hidden;\">Crear un aula virtual tomando como base un aula anterior. Recomendado para docentes que quieren generar un aula similar a otra que ya poseen.</p>";
		}
		if (DatosEvelia.SOLICITUD_AULA_ESTANDAR) {
			col4 += TagsHTML.inputRadio( PARAMETROS_PAGINAS.RADIO_SOLICITUD_AULA_NUEVA , "",  "estandar" , "" , "" , "controlSolicitudAula1(this.form,this)", "",  false,true,"" , false , "Crear un aula est&aacute;ndar");
		     col4 += "     <p id=\"textoPaso1\" style=\"overflow: hidden;\">Crear un aula con las opciones m&aacute;s habituales preconfiguradas. Recomendado para docentes que utilizan el Campus Virtual por primer vez.</p>";
		}
		
		// With four types enabled they appear as standard, clone, new, public; with fewer the
		// three-column layout receives col4, col3 and col2, and empty strings stand in for
		// disabled types.
		if(cantSolicdisp== 4)
			html += UtilsGetHtmlResponsivo.getHTMLCuatroColumnasIguales(col4,col3,col2,col1);
		else
		if(cantSolicdisp< 4)
			html += UtilsGetHtmlResponsivo.getHTMLTresColumnasIguales(col4,col3,col2);
			
		
		// Users marked as new get no clone selector.
		if (DatosEvelia.SOLICITUD_AULA_CLONADA && !usuarioSolicitanteNuevo) {
		
			// convierte el select de aulas origen en un combobox
			html += "\t</br>\n";
			html += "<div id=\"divOcultoSolicitud\" >\n"; 
			
			// Turns the select below into a jQuery UI combobox once the page is ready.
			html += "<script>\n"; 
				html += "$(function() {\n"; 
					html += "\t\t$( \"#" + PARAMETROS_PAGINAS.COMBO_SOLICITUD_AULA_CLONADA + "\" ).combobox();\n"; 
				html += "});\n";
			html += "</script>\n"; 
			
			// Changing the origin course calls controlSolicitudAula2.
			String htmlSelect = "\t\t<select  name=\""+ PARAMETROS_PAGINAS.COMBO_SOLICITUD_AULA_CLONADA + "\"  id=\"" + PARAMETROS_PAGINAS.COMBO_SOLICITUD_AULA_CLONADA + "\"  " +
				    "  onchange=\"controlSolicitudAula2(this,this.form)\" >";
			// First option is empty and preselected, so no course is chosen by default.
			htmlSelect +=  "   <option value=\"-1\" selected ></option>\n"; 

			// Courses the user takes part in other than as a student; a null result is treated as
			// an empty list.
			Vector cursosDisponiblesAClonar = controlAula.getAulasDondeParticipaMenosComoAlumnos(pagina.getIdPersona());
			
			if (cursosDisponiblesAClonar==null)
				cursosDisponiblesAClonar= new Vector<Curso>();
		
			String nombreAula="";
			for (int i=0;i<cursosDisponiblesAClonar.size();i++) {
				Curso aulaDisponible = (Curso) cursosDisponiblesAClonar.get(i);
				// Courses without id or grouping organisation are left out.
				if (aulaDisponible.getId()!=null && aulaDisponible.getAulaCompuesta()!=null) {
						nombreAula = aulaDisponible.getNombre();
						// Names longer than 80 characters are cut to 80 and end with "...", and
						// the shown name is escaped.
						if (nombreAula.length()>80)
							nombreAula =  nombreAula.substring(0,80) + "...";
						
						htmlSelect +=  "   <option value=\""+ aulaDisponible.getId() + "\">" + escaparHTML(nombreAula) + "</option>\n";
				}
			}
												
			htmlSelect +=  " \t\t</select>\n";
				
			html += UtilsGetHtmlResponsivo.getHTMLElementoForm(false,"","","Seleccione aula origen:",PARAMETROS_PAGINAS.COMBO_SOLICITUD_AULA_CLONADA,htmlSelect,false,false,"");
		
			html += "</div>\n";
		}

	
		// Warning about the limits of a standard classroom, hidden until shown by script.
		if (DatosEvelia.SOLICITUD_AULA_ESTANDAR) {
			html += "<div style=\"display:none;\" id=\"objetoDescripcionEstandar\">" +
			UtilsGetHtmlResponsivo.getHTMLAlertaMensajePrecaucion("ATENCI&Oacute;N", "El aula estandar es un aula sencilla, por lo tanto, recursos como Actividades o algunas funcionalidades de Secretaria no se encuentran disponibles.</p>" +
							      	  "<p style=\"font-size:0.9em;\"><u>Actividades:</u> Crear actividades para que los alumnos env&iacute;en sus trabajos y luego puedan ser calificados." +
							      	  "<br><u>Secretaria:</u> Funcionalidades de configuraci&oacute;n del aula como \"agregar alumnos, docentes, colaboradores, invitados entre otros\".") +
							 "</div>";
		}									
		html += "\t<br>\n"; 
		
		return html;
	}

	
	
	/**
	 * Escapes the five characters that are special in HTML text and attribute values. Null gives
	 * an empty string. For example, "A&B <x>" becomes "A&amp;B &lt;x&gt;".
	 */
	private static String escaparHTML(String texto) {
		if (texto == null)
			return "";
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

	
	/**
	 * Returns the three stage cards with the current step's text in green; paso 0 highlights none.
	 */
	private String generarHTMLEtapasSolicitudNueva(int paso, boolean solicitudEstandarOPublica) {
		// grafico para indicar las etapas de la creacion de la solicitud

		String html = "";
		// #008000 for the current step, black for the others. For example paso 2 colours only the
		// second card.
		String colorPASO1=(paso==1)?"#008000":"#000000"; 
		String colorPASO2=(paso==2)?"#008000":"#000000";
		String colorPASO3=(paso==3)?"#008000":"#000000";
		
		String col1=" <div class='tarjetab' >\n";
			col1+= UtilsGetHtmlResponsivo.getHTMLDosColumnasAncho(2, TagsHTML.iconoDoble(ICONO_FA.AULA, ICONO_FA.HERRAMIENTAS, "blue", "green"), "<strong>1. Configurar Aula</strong>");
			col1+="<p id=\"textoPaso1\"  style=\"overflow: hidden;color:" + colorPASO1 + ";\">Agregue informaci&oacute;n b&aacute;sica sobre el aula y seleccione las herramientas que estar&aacute;n disponibles.</p>";
			col1+="</div>";
			
		String col2=" <div class='tarjetab' >\n";
			col2+= UtilsGetHtmlResponsivo.getHTMLDosColumnasAncho(2,TagsHTML.iconoDoble( ICONO_FA.AULA, ICONO_FA.USUARIOS, "blue", "green"), "<strong>2. Agregar Docentes</strong>");
			col2+="<p style=\"overflow: hidden;color:" + colorPASO2 + ";\">Seleccione los miembros del equipo docente que podr&aacute;n usar el aula.</p>";
			col2+="</div>";

		String col3="";
		// The commission card is shown only in installations with commissions and for requests
		// that are not standard or public.
		if (DatosEvelia.CON_COMISIONES && !solicitudEstandarOPublica)  {
			col3+= " <div id=\"imagenCrearComisiones\" style=\"display:''\" class='tarjetab' >\n";
						col3+=UtilsGetHtmlResponsivo.getHTMLDosColumnasAncho(2,TagsHTML.iconoDoble(ICONO_FA.ORGANIZACION, ICONO_FA.USUARIOS, "blue", "green"), "<strong>3. Crear comisiones</strong>");
						col3+="<p style=\"overflow: hidden;color:" + colorPASO3 + ";\">\u00bfNecesita m&aacute;s de una comisi&oacute;n? Aqu&iacute; podr&aacute; crearlas y asignar docentes a cada aula.</p>";
			col3+= " </div>\n";
		}

		// Without the third card its column is passed as an empty string.
		html += UtilsGetHtmlResponsivo.getHTMLTresColumnasIguales(col1,col2,col3);
				
		return html;
	}

	/*
	 * Builds the HTML fragment for the course (asignatura) section of the
	 * classroom request form: the organization selectors, the course name and
	 * code inputs, the period and plan-year selects, and the online enrollment
	 * options.
	 */
	private String generarHTMLAsignatura() throws Exception
	{
		 // Every value is read from the session seeded or saved by generarValoresSession.
		 String html = "";
		 String idFacultad = (String)pagina.getSession().getAttribute("facultad");
		 String select = (String)pagina.getSession().getAttribute("selectOrg");
		 String nombreAsignatura = (String)pagina.getSession().getAttribute("nombreAula");
		 String codigoAsignatura = (String)pagina.getSession().getAttribute("codigoAula");
		 String anioPlanAsignatura = (String)pagina.getSession().getAttribute("anioAula");
		 String periodoAsignatura = (String)pagina.getSession().getAttribute("cuatrimestre");
		 String checkedOnline = (String)pagina.getSession().getAttribute("InscripcionOnLine");
		 String checkedOnlineCodigo = (String)pagina.getSession().getAttribute("InscripcionOnLineCodigo");
		 String valorCodigoOnLine = (String)pagina.getSession().getAttribute("InscripcionOnLineValorCodigo");
		 String disabledCodigoOnline = (String)pagina.getSession().getAttribute("disabledCodigoOnline");
		 Timestamp fechaInicio = (Timestamp)pagina.getSession().getAttribute("inicio");
		 // Style and script values are cleared further down before the inputs are built.
		 String style = " style=\"background-color:#FA8072;\" ";
		 String javaScriptCodigoOnClick = " controlSolicitudAula3(this,'','1')";
		 String javaScriptCodigoOnFocus = " controlSolicitudAula3(this,'','1')";
				
		 
		// Script that turns the organisation selects into comboboxes.
		String js_autocompleteCombobox = "";
		js_autocompleteCombobox += "<script>\n";
		js_autocompleteCombobox += "$(function() {\n";
	
		// Local controller over the same persistence, used for the user's organisations.
		ControlOrganizacion controlOrganizacion = new ControlOrganizacion(persistencia);
		
		// Every organisation is offered, except the secondary-school one skipped below.
		Vector facultades = controlGeneral.getTodasOrganizaciones();
		
		
		
		/* vector de organizacion del usuario actual */
		Vector orgUsr = controlOrganizacion.getOrganizacionesUsuario(pagina.getIdPersona());
		
		// The campus root option is collected apart so it can be appended last in both lists.
		String areaCentralPropio = "";
		String areaCentralTodas = "";
		
		String htmlOptionsFacultadPropias = "";
		String htmlOptionsFacultadTodas = "";
		
		// Builds two option lists: all organisations and the user's own.
		for (Enumeration enumeration = facultades.elements(); enumeration.hasMoreElements();){
			Aula aula = (Aula)enumeration.nextElement();
			// The secondary-school grouping never appears as an option.
			if(aula.getNombre().compareTo(TIPO_AULAS.ESCUELAS_SECUNDARIAS) != 0){
				String selected = "";
				String valueOption = aula.getId().toString();
				String nombreOption = aula.getNombre();
				
				boolean areaCentral = false;
	            // The stored "id#name" is reduced to the id for comparison; splitting a plain id
	            // again leaves it unchanged.
	            if(idFacultad != null){
	            	String[] partesIdFacultad = idFacultad.split("#");
	            	idFacultad = partesIdFacultad[0];
	            } 
	            // The option whose id equals the stored id is preselected.
	            if(idFacultad!=null && valueOption.compareTo(idFacultad)==0) selected = "selected";			
		                    
				/* si es el area central tiene un tratamiento especial */
	            if(nombreOption.compareTo(TIPO_AULAS.CAMPUS)==0){
	            	// The campus root is posted as "id#Area Central" and shown as "Area Central";
	            	// others post "id#name".
	            	valueOption = aula.getId()+"#Area Central";
	            	nombreOption = "Area Central";
	            	areaCentral = true;
	            }else{
	            	 valueOption = aula.getId()+"#"+aula.getNombre();
	            }
			    
			    /* genero el select option */
				String option = "";
				option = "       <option "+selected+" value=\""+valueOption+"\">"+nombreOption+"</option>\n";
				
				// An organisation is the user's own when its id equals the id of one of the user's
				// organisations.
				boolean esMiOrg = false;
				if(orgUsr.size() > 0){
					for(int j = 0; j < orgUsr.size(); j++){
						Organizacion org = (Organizacion)orgUsr.elementAt(j);
						if(aula.getId().equals(org.getId())){
							esMiOrg = true;
						}
					}
				}
				
				/* debo armar el combo de mis organizaciones per se */
				if(areaCentral){
					// The campus root goes to its separate slot in both lists.
					areaCentralTodas = option;
				}else{
					htmlOptionsFacultadTodas += option;
				}

				if(esMiOrg){
					if(areaCentral){
						areaCentralPropio = option;
					}else{
						htmlOptionsFacultadPropias += option;
					}
				}
		 }
		  
		}
		
		/* agrego el area central al final */
		htmlOptionsFacultadTodas += areaCentralTodas;
		// The campus root closes both lists.
		htmlOptionsFacultadPropias += areaCentralPropio;
		
		// The all-organisations select always gets the combobox script.
		js_autocompleteCombobox += " $( \"#facultad_Todas\" ).combobox();\n";
		String htmlSelectFacultadPropias = "";
		String valorSelect = "TodasOrg";
		String styleTodas = "style=\"display:block\"";
		
		// In "MisOrg" mode the own list is shown with a button to reveal all organisations, and
		// the all list starts hidden.
		if(select.compareTo("MisOrg") == 0){
			styleTodas = "style=\"display:none\"";
			valorSelect = "MisOrg";
			js_autocompleteCombobox += " $( \"#facultad_Propias\" ).combobox();\n";
			htmlSelectFacultadPropias += "   <div id=\"MisOrganizaciones\" style=\"display:block\">  <select class=\"cargaInput\" name=\"facultad_Propias\" id=\"facultad_Propias\"  size=\"20\">\n";
			htmlSelectFacultadPropias += "  <option value=\"Seleccionar\"></option>"+htmlOptionsFacultadPropias+"</select>";
			htmlSelectFacultadPropias +="<p id='botonMasOrg' style=\"float:right;padding:1px 15px;margin-right:15px;font-size:1em;\" >"+UtilsGetHtmlResponsivo.getRefTextoBoton("M\u00e1s Organizaciones", ICONO_FA.ORGANIZACION,"","mostrarComboTodasOrganizaciones()") +"</p></div>";
		}
		
		
		js_autocompleteCombobox += "});\n";
		js_autocompleteCombobox += "</script>\n";
		
		String htmlSelectFacultadTodas = "";
		// Hidden or shown according to styleTodas.
		htmlSelectFacultadTodas += "  <div id=\"TodasOrganizaciones\" "+styleTodas+"> <select class=\"cargaInput\" name=\""+ "facultad"+"_Todas\" id=\""+ "facultad"+"_Todas\"  size=\"20\">\n";
		htmlSelectFacultadTodas += "  <option value=\"Seleccionar\"></option>"+htmlOptionsFacultadTodas+"</select></div>\n";
		// The hidden "selectOrg" field tells the step-1 save which list to read.
		String htmlSelectFacultad = js_autocompleteCombobox+htmlSelectFacultadPropias+htmlSelectFacultadTodas+"<input type=\"hidden\" id=\"selectOrg\" name=\"selectOrg\" value=\""+valorSelect+"\" >";		

		javaScriptCodigoOnClick = "";
		javaScriptCodigoOnFocus = "";
		style = "";
		
		// Course name input, shown with the stored value.
		String htmlAsignatura = TagsHTML.inputText("nombreAula", "",nombreAsignatura, "", "","Nombre de la asignatura", true, "", false, false);
		String htmlCodigoAsignatura = TagsHTML.inputTextEvento("codigoAula", "",codigoAsignatura,"", "", javaScriptCodigoOnClick, "", javaScriptCodigoOnFocus, "", "C\u00f3digo de la asignatura", true, "", false, false);
				
		// Periods are fixed options; the stored value must be non-null, which the seeding
		// guarantees with "" as default.
		String htmlSelectPeriodoOpciones = UtilsGenerarHtml.genererarHtmlOpcionSelect("1er Cuatrimestre", "1er Cuatrimestre", periodoAsignatura.compareTo("1er Cuatrimestre")==0);
		htmlSelectPeriodoOpciones += UtilsGenerarHtml.genererarHtmlOpcionSelect("2do Cuatrimestre","2do Cuatrimestre", periodoAsignatura.compareTo("2do Cuatrimestre")==0);
		htmlSelectPeriodoOpciones += UtilsGenerarHtml.genererarHtmlOpcionSelect("Anual","Anual", periodoAsignatura.compareTo("Anual")==0);
		htmlSelectPeriodoOpciones += UtilsGenerarHtml.genererarHtmlOpcionSelect("Otros","Otros", periodoAsignatura.compareTo("Otros")==0);
		String htmlSelectPeriodo = TagsHTML.inputSelect("cuatrimestre", "", "", "", "","", true, "", false, htmlSelectPeriodoOpciones);

		String htmlSelectAnioPlanOpciones = "";
		// Plan-year options 1 to 7 plus "0" for none; with no stored value the placeholder is
		// selected.
		htmlSelectAnioPlanOpciones += UtilsGenerarHtml.genererarHtmlOpcionSelect("", " -- Seleccione --", anioPlanAsignatura == null);
		for(int i=1;i<8;i++){
			htmlSelectAnioPlanOpciones += UtilsGenerarHtml.genererarHtmlOpcionSelect(String.valueOf(i), String.valueOf(i), anioPlanAsignatura != null && anioPlanAsignatura.compareTo(String.valueOf(i))==0);
		}
		// "0" stands for a course without a plan year.
		htmlSelectAnioPlanOpciones += UtilsGenerarHtml.genererarHtmlOpcionSelect("0", "No posee", anioPlanAsignatura != null && anioPlanAsignatura.compareTo("0")==0);
		String htmlSelectAnioPlan = TagsHTML.inputSelect("anioAula", "", "", "", "","", true, "", false, htmlSelectAnioPlanOpciones);
		

		String htmlImagen = "";
		String htmlCheckInscOnline = "";
		// Standard classrooms always have online enrolment: a hidden "SI" is posted and a fixed
		// check is shown instead of a box.
		if(solicitudEstandar){
			html += TagsHTML.inputHidden("InscripcionOnLine", "", "SI");
			disabledCodigoOnline = "";
			htmlImagen = TagsHTML.icon(ICONO_FA.ESPACIO+ICONO_FA.CHECK,1,"","","color:green");
			htmlCheckInscOnline = htmlImagen+"<font size=\"3\"><strong>Inscripci&oacute;n Online</strong></font>";
		}
		else if(solicitudPublica){
			htmlCheckInscOnline = ""; 
		}else{
			// New and cloned requests get a checkbox whose change calls habilitarOnLine.
			htmlCheckInscOnline = TagsHTML.inputCheckbox("InscripcionOnLine", "","SI", "", "", "habilitarOnLine(this,this.form)", "", checkedOnline.compareTo("checked") == 0 , styleTodas, false,"Inscripci&oacute;n Online");
		}
		// Code checkbox and code text; public requests get neither.
		String htmlCheckCodigoInscOnline = TagsHTML.inputCheckbox("InscripcionOnLineCodigo", "","SI", "", "", "habilitarCodigoOnLine(this,this.form)", "", checkedOnlineCodigo.compareTo("checked") == 0 , disabledCodigoOnline, false,"Los alumnos deben ingresar una clave para inscribirse");
		String htmlValorCodigo = TagsHTML.inputText("InscripcionOnLineValorCodigo", "",valorCodigoOnLine, "", "", "Ingresar Clave", false, "", false, false);
		
		// Public requests post no online enrolment fields at all.
		if(solicitudPublica){
			htmlCheckCodigoInscOnline = "";
			htmlValorCodigo = "";
		}
		
		
		// The date field shows the stored start date as text.
		String htmlFechaInicio = TagsHTML.inputTextFecha("inicio", "",Utils.getStrSqlDate(fechaInicio) , false, false, false);
        
         html += "\t\t<fieldset>\n";
         html += "\t\t   <legend>Datos de la asignatura</legend>\n";
         html += "<label><b>* El aula se encontrar&aacute; dentro de la siguiente organizaci&oacute;n:</b></label>\n";
         html += htmlSelectFacultad;
         html += "\n";
         html += "<br>\n";
         html += "<br>\n";
         html += UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "", "", "* Nombre de la asignatura","nombreAula",  htmlAsignatura,false, false,"");
         html += UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "", "", "* C&oacute;digo de la asignatura","codigoAula",  htmlCodigoAsignatura,false, false,"");
         html += UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "", "", "* A\u00f1o del plan de estudio","anioAula",  htmlSelectAnioPlan,false, false,"");
         html += UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "", "", "* Per&iacute;odo","cuatrimestre", htmlSelectPeriodo,false, false,"");
         html += UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "", "", "* Fecha de inicio", "nombreAula", htmlFechaInicio, true,false, "");
         html += UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "", "", "", "", htmlCheckInscOnline, false,false, "");
        
         // The code checkbox is visible only when online enrolment is ticked, and the code text
         // only when the code box is ticked.
         String noneOblockCodigo = "none";
         noneOblockCodigo = checkedOnline.compareTo("checked") == 0 ? "block":"none";
         
         String noneOblockValor = "none";
         noneOblockValor = checkedOnlineCodigo.compareTo("checked") == 0 ? "block":"none";
         
         // Indented blocks that the enrolment scripts show and hide.
         String div1 = "<div style=\"margin-left:30px; display:"+noneOblockCodigo+"\" id=\"divCheckboxInscOnlineCodigo\" >"+ htmlCheckCodigoInscOnline +"</div>\n";
         String div2 = "<div style=\"margin-left:60px; display:"+noneOblockValor+"\" id=\"divCheckboxInscOnlineValor\" >"+ htmlValorCodigo+"</div>\n";
         
         html += UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "", "", "", "",div1,   false, false, "");
         html += UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "", "", "", "",div2,   false, false, "");
         html += "\t\t</fieldset>\n";
         
         
         return html;
	}

	
	/**
	 * Returns the tool section of step 1: fixed icons for standard, fixed and optional groups for
	 * public, checkboxes for the rest.
	 */
	private String generarHTMLHerramienta() throws Exception{
		String html="";
		html+="<br/><fieldset>\n";
		
		// The legend follows the request type.
		if(solicitudEstandar) {
			html+="  <legend>Herramientas b&aacute;sicas del aula est&aacute;ndar</legend>\n";
					
		}else if(solicitudPublica) {
			html+="  <legend>Herramientas del aula p&uacute;blica</legend>\n";

			
		}else { // solicitud de aula nueva
			
			html+="  <legend>Herramientas del aula</legend>\n";
			
			html+= UtilsGetHtmlResponsivo.getHTMLAlertaCerrarMensajeInfo("","Elija las herramientas que desea habilitar en el aula virtual.");
			
		}
		
		
		// Standard tools are all fixed, so they are drawn as checked icons without form fields.
		if(solicitudEstandar) {
			////////////////////////////////  SOLICITUD AULA ESTÁNDAR  /////////////////////////////////////////
			/////// estas son las que se ofrecen en un aula estándar
			
			Vector tiposRec = controlSolicitudAula.obtenerTipoRecursoSolicitud("estandar");
			// Tools are split into two columns: the first ceil(n/2) on the left, the rest on the
			// right.
			int nro = tiposRec.size();
			// indMedio is ceil(n/2). For example n = 5 gives 3, and the rows pair items (0,3),
			// (1,4) and (2, empty).
			int indMedio=(nro%2==0?(nro/2):(nro+1)/2);
			int i,j;
			j=indMedio;
			for(i=0;i<indMedio;i++){
				TipoRecurso tRec = (TipoRecurso) tiposRec.elementAt(i);
				
				String col1 = "";
				col1 = getHTMLMaterialFijo(tRec.getNombre(),tRec.getDescripcion());
				String col2 = "";
				// The right column stays empty when j passes the last item.
				if(j<nro){
					TipoRecurso tRec2 = (TipoRecurso) tiposRec.elementAt(j);
					col2 = getHTMLMaterialFijo(tRec2.getNombre(),tRec2.getDescripcion());
				}
				
				html+= UtilsGetHtmlResponsivo.getHTMLDosColumnasIguales(col1,col2)	;		
				j++;
			}
		 }else if(solicitudPublica){
			 //////////////////////////////// /////////////////////////////////////////////////////
			 ////////////////////////////////  SOLICITUD AULA PÚBLICA  /////////////////////////////////////////

			//imprimo primero los fijos y luego los opcionales
			 Vector  tiposRec = controlSolicitudAula.obtenerTipoRecursoSolicitud("publica");

			 // Public tools are split by their "Fijo" or "Opcional" mark into two groups shown in
			 // separate fieldsets.
			 Vector tiposRecFijos= new Vector();
			 Vector tiposRecOpc =  new Vector();
			 
		 	 String htmlRecFijos = ""; //html para todas las fijos
			 String htmlRecOpc = "";//html para todas las opcionales
			 for(int i=0;i<tiposRec.size();i++ ){
				 TipoRecurso tRec = (TipoRecurso) tiposRec.elementAt(i);
				 String nombParam = "TipoRec_"+tRec.getId();
				 // Tools with any other mark go to neither group.
				 if((tRec.getSolicitudAulaPublica()).compareTo("Fijo")==0)
					tiposRecFijos.add(tRec);
				 else if((tRec.getSolicitudAulaPublica()).compareTo("Opcional")==0)
					tiposRecOpc.add(tRec);
				 htmlRecOpc += getHTMLMaterial(nombParam,tRec.getNombre(),tRec.getDescripcion());
				 
			 } 
					
			 html+="\t\t<fieldset>\n";
			 html+="\t\t   <legend>"+"Herramientas b&aacute;sicas"+"</legend>\n";;
			 // Fixed public tools use the same two-column split.
			 int nro = tiposRecFijos.size();
			 int indMedio=(nro%2==0?(nro/2):(nro+1)/2);
			 int i,j;
			 j=indMedio;
			 for(i=0;i<indMedio;i++){
				TipoRecurso tRec = (TipoRecurso) tiposRecFijos.elementAt(i);
				
				String col1 = "";
				col1 = getHTMLMaterialFijo(tRec.getNombre(),tRec.getDescripcion());
				String col2 = "";
				if(j<nro){
					TipoRecurso tRec2 = (TipoRecurso) tiposRecFijos.elementAt(j);
					col2 = getHTMLMaterialFijo(tRec2.getNombre(),tRec2.getDescripcion());
				}
				
				html+= UtilsGetHtmlResponsivo.getHTMLDosColumnasIguales(col1,col2)	;		
				j++;
			
			 }
			 
			 html+="\t\t</fieldset><br><br>\n";
    		 html+="\t\t<fieldset>\n";
			 html+="\t\t   <legend>"+"Herramientas opcionales"+"</legend>\n";;
			 
			// Optional public tools get checkboxes named after their "TipoRec_<id>" key.
			nro = tiposRecOpc.size();
			indMedio=(nro%2==0?(nro/2):(nro+1)/2);
			j=indMedio;
			for(i=0;i<indMedio;i++){
				TipoRecurso tRec = (TipoRecurso) tiposRecOpc.elementAt(i);
				String nombParam = "TipoRec_"+tRec.getId();
				
				String col1;
				
				col1 = getHTMLMaterial(nombParam,tRec.getNombre(),tRec.getDescripcion());
				String col2 = "";
				if(j<nro){
					TipoRecurso tRec2 = (TipoRecurso) tiposRecOpc.elementAt(j);
					String nombParam2 = "TipoRec_"+tRec2.getId();
					col2 = getHTMLMaterial(nombParam2,tRec2.getNombre(),tRec2.getDescripcion());
				}
				
				html+= UtilsGetHtmlResponsivo.getHTMLDosColumnasIguales(col1,col2)	;		
				j++;
			}
			html+="\t\t</fieldset>\n";
		 
		}
		else { 	////////////////////////// SOLICITUD AULA NUEVA    /////////////////////////////////////////

			// New and cloned requests show a checkbox for every "nueva" tool, ticked from the
			// session.
			Vector tiposRec = controlSolicitudAula.obtenerTipoRecursoSolicitud("nueva");
			int nro = tiposRec.size();
			int indMedio=(nro%2==0?(nro/2):(nro+1)/2);
			int i,j;
			j=indMedio;
			for(i=0;i<indMedio;i++){
				TipoRecurso tRec = (TipoRecurso) tiposRec.elementAt(i);
				
				String nombParam = "TipoRec_"+tRec.getId();
				String col1;
				
				col1 = getHTMLMaterial(nombParam,tRec.getNombre(),tRec.getDescripcion());
				String col2 = "";
				if(j<nro){
					TipoRecurso tRec2 = (TipoRecurso) tiposRec.elementAt(j);
					String nombParam2 = "TipoRec_"+tRec2.getId();
					col2 = getHTMLMaterial(nombParam2,tRec2.getNombre(),tRec2.getDescripcion());
				}
				
				html+= UtilsGetHtmlResponsivo.getHTMLDosColumnasIguales(col1,col2)	;		
				j++;
			}
		 }
	   
		 html+="\t\t</fieldset>\n";
		 
		 html+="<br>";
		 html+="<br>";
		 return html;
		 
	    }

	
	//Casilla de verificación del recurso, marcada si en la sesión el recurso figura como elegido ("SI")
	private String getHTMLMaterial(String nombreParam,String nombreRecurso, String leyendaDelRecurso){
		// The box is ticked when the session holds "SI" under nombreParam.
		String html="";
		 html+="   <div>\n";
	     String recursoMarcado = (String) pagina.getSession().getAttribute(nombreParam);
	     
		 // Posts "SI" when ticked; an unticked box posts nothing, which the step-1 save turns into
		 // "NO".
		 html+=TagsHTML.inputCheckbox("recursosAula",  nombreParam,"SI",
					"","","",
					"",(recursoMarcado!=null && recursoMarcado.compareTo("SI")==0),
					"",false,"<font color=\"#000000\" size=\"3\"><strong>"
							+ nombreRecurso + "</strong></font>");
		 
		 html+=" <i>"+ leyendaDelRecurso+"</i>\n";
		 html+="</div>";
	     return html;
	}

	//Siempre pone la imagen correspondiente (check) dado que ya esta fijo
	//y no se reservan los datos	
	private String getHTMLMaterialFijo(String nombreRecurso,String leyendaDelRecurso){
		// Output has no form field.
		String html="";
		 
		
			 
			 // Because nothing is posted for a fixed tool, the step-1 save sets its session value
			 // to "SI" itself.
			 html+="   <div >\n";
		     
			 html+=TagsHTML.icon(ICONO_FA.ESPACIO+ICONO_FA.CHECK,1,"","","color:green")
					 +"<font color=\"#000000\" size=\"3\"><strong>"
							 + nombreRecurso + "</strong></font>"
							 +"<br/>";
			 html+=" <i>"+ leyendaDelRecurso+"</i>\n";
			 html+="</div>";
	     
		 return html;
	}

	
	  
	  
	/**
	 * Returns the licence radios for public classrooms, one per licence constant, with the stored
	 * one checked.
	 */
	private String getHTMLTipoLicencia(){
		 String html ="";
		 
		 // Must be non-null; the seeding branch sets a default licence for public requests.
		 String tipoLicencia = (String)pagina.getSession().getAttribute(PARAMETROS_PAGINAS.RADIO_TIPO_LICENCIA_MATERIALES);
	   	 html+="\t\t<fieldset>\n";
	   	 html+="\t\t   <legend>"+"Tipo de Licencia"+"</legend>\n";
	   	 html+="<p><font color=\"#000000\" size=\"3\"><strong>"+
	    			 "Seleccione una licencia para el aula p\u00fablica"+
	    	 "</strong></font><br>\n";
	   	 html+=UtilsGetHtmlResponsivo.getHTMLAlertaMensajeInfo("","El tipo de licencia establece qu\u00e9 pueden hacer los usuarios "+
	  					"con el contenido que se publica en el aula p\u00fablica."+
	  					" Est\u00e1n basadas en el sistema de licencias Creative Commons. "+
	  					"<a href=\"http://www.noticiasdot.com/publicaciones/2004/1004/0110/noticias011004/noticias011004-8.htm\" target=\"_blank\">M\u00e1s informaci\u00f3n</a>."
	  					);

	   	 String enlace = "<a href=\"http://creativecommons.org/licenses/by-nc-sa/2.5/ar/\" target=\"_blank\">";
	    	
	    	enlace += "<img src=\""+super.pagina.getPathLogoLicencia_CC_by_NC_SA_Grande()+"\" alt=\"Creative Commons\" width=\"88\" border=\"0\" height=\"31\"></a><br/>\n";
	    	// The recommended licence is drawn first on its own, the other five below in pairs.
	    	html+=TagsHTML.inputRadio("licencia1",PARAMETROS_PAGINAS.RADIO_TIPO_LICENCIA_MATERIALES,
	    			TIPO_LICENCIAS.BY_NC_SA,
	    			"","","",
	    			"",(tipoLicencia.compareTo(TIPO_LICENCIAS.BY_NC_SA)==0),
	    			true,"",false,
	    			"Atribuci\u00f3n, No comercial, Compartir igual <strong>(recomendada)</strong><br>"+enlace
	    			);
	    	html+=TagsHTML.linea();

	    	 String tp2Enl = "<a href=\"http://creativecommons.org/licenses/by/2.5/ar/\" target=\"_blank\">\n";
	    	 tp2Enl += "<img src=\""+ super.pagina.getPathLogoLicencia_CC_by()+"\" alt=\"Atribuci\u00f3n\" width=\"80\" border=\"0\" height=\"15\"></a>\n";
	    	 String tp2  = TagsHTML.inputRadio("licencia2",PARAMETROS_PAGINAS.RADIO_TIPO_LICENCIA_MATERIALES,
	    				TIPO_LICENCIAS.BY,"","","","",
	    				(tipoLicencia.compareTo(TIPO_LICENCIAS.BY)==0),
	    				true,"",false,
	    				"Atribuci\u00f3n<br>"+tp2Enl
	    			);

	    	 String tp3Enl = "<a href=\"http://creativecommons.org/licenses/by-nc/2.5/ar/\" target=\"_blank\">";
	    	 tp3Enl +="<img src=\""+super.pagina.getPathLogoLicencia_CC_by_NC()+"\" alt=\"Atribuci\u00f3n, No comercial\" width=\"80\" border=\"0\" height=\"15\"></a>\n";
	    	 String tp3 = TagsHTML.inputRadio("licencia3",PARAMETROS_PAGINAS.RADIO_TIPO_LICENCIA_MATERIALES,
		    			TIPO_LICENCIAS.BY_NC,"","","",""
		    			,(tipoLicencia.compareTo(TIPO_LICENCIAS.BY_NC)==0),
		    			true,"",false,
		    			"Atribuci\u00f3n, No comercial<br>"+tp3Enl
		    		);
	    	 String tp4Enl = "<a href=\"http://creativecommons.org/licenses/by-nd/2.5/ar/\" target=\"_blank\">";
	    	 tp4Enl+= "<img src=\""+super.pagina.getPathLogoLicencia_CC_by_ND()+"\" alt=\"Atribuci\u00f3n, No derivados\" width=\"80\" border=\"0\" height=\"15\"></a>\n";

	    	 String tp4 = TagsHTML.inputRadio("licencia4",PARAMETROS_PAGINAS.RADIO_TIPO_LICENCIA_MATERIALES,
		    			TIPO_LICENCIAS.BY_ND,"","","",""
		    			,(tipoLicencia.compareTo(TIPO_LICENCIAS.BY_ND)==0),
		    			true,"",false,
		    			"Atribuci\u00f3n, No derivados<br>"+tp4Enl
		    		);

	    	 String tp5Enl = "<a href=\"http://creativecommons.org/licenses/by-sa/2.5/ar/\" target=\"_blank\">";
	    	 tp5Enl+="<img src=\""+super.pagina.getPathLogoLicencia_CC_by_SA()+"\" alt=\"Atribuci\u00f3n, Compartir igual\" width=\"80\" border=\"0\" height=\"15\"></a>\n";
	    	 String tp5 = TagsHTML.inputRadio("licencia5",PARAMETROS_PAGINAS.RADIO_TIPO_LICENCIA_MATERIALES,
		    			TIPO_LICENCIAS.BY_SA,"","","",""
		    			,(tipoLicencia.compareTo(TIPO_LICENCIAS.BY_SA)==0),
		    			true,"",false,
		    			"Atribuci\u00f3n, Compartir igual<br>"+tp5Enl
		    		);

	    	 String tp6Enl = "<a href=\"http://creativecommons.org/licenses/by-nc-nd/2.5/ar/\" target=\"_blank\">";
	    	 tp6Enl += "<img src=\""+super.pagina.getPathLogoLicencia_CC_by_NC_ND()+"\" alt=\"Atribuci\u00f3n, No comercial, No derivados\" width=\"80\" border=\"0\" height=\"15\"></a>\n";
	    	 String tp6 = TagsHTML.inputRadio("licencia6",PARAMETROS_PAGINAS.RADIO_TIPO_LICENCIA_MATERIALES,
		    			TIPO_LICENCIAS.BY_NC_ND,"","","",""
		    			,(tipoLicencia.compareTo(TIPO_LICENCIAS.BY_NC_ND)==0),
		    			true,"",false,
		    			"Atribuci\u00f3n, No comercial, No derivados<br>"+tp6Enl
		    		);
	    	 
	    	 // Remaining licences in three rows of two, the last row with an empty right column.
	    	 html+= UtilsGetHtmlResponsivo.getHTMLDosColumnasIguales(tp2,tp3 );
	    	 html+= UtilsGetHtmlResponsivo.getHTMLDosColumnasIguales(tp4,tp5 );
	    	 html+= UtilsGetHtmlResponsivo.getHTMLDosColumnasIguales(tp6,"" );  
	    	html+="</fieldset><br/>\n";
	    	
		
		return html;
	}

	
	 
	
	
/**
 * Returns the responsable block: read-only name and document, editable phone and email, hidden
 * fields for the save, and a search button.
 */
private String getHTMLResponsable() {
	
	
		String html ="";
		Vector vAlumnosViejoCurso=new Vector();
		
			// Values come from the session written by the seeding or the step-2 save.
			String apellido = (String)pagina.getSession().getAttribute("apellidoResponsable");
			String nombres = (String)pagina.getSession().getAttribute("nombresResponsable");
			String dni  = (String)pagina.getSession().getAttribute("nroDocResponsable");
			String tipoDoc  = (String)pagina.getSession().getAttribute("tipo_docResponsable");
			String email = (String)pagina.getSession().getAttribute("emailResponsable");
			// A missing value parses as false.
			boolean permisoEmailEAD = Boolean.parseBoolean((String)pagina.getSession().getAttribute("emailEADResponsable"));
			String contactoTelefonico = (String)pagina.getSession().getAttribute("telefonoResponsable");
		
		// Names and document are escaped before display.
		String htmlNombre = " <font name=\"nombresResponsable\"  id=\"nombresResponsable\" size=\"3\" >"
							+ escaparHtml(nombres) +", "+ escaparHtml(apellido) +"</font>\n";
		
		String htmlDocumento = " <font name=\"nroDocResponsable\"  id=\"nroDocResponsable\" size=\"3\" >"
				+ escaparHtml(tipoDoc)	+": "+escaparHtml(ManejoString.agregarPuntosDelDocumento(dni))+"</font>\n";
		
		String htmlTelefono= TagsHTML.inputText("telefono",
				"",
				contactoTelefonico,
				"","","",
				true,"",
				false,false
				);
		
		// Hidden copies post the responsable back to generarValoresSessionPaso2AgregarProfesores
		// under "apellido", "nombres", "tipo_doc" and "nroDoc".
		html+= TagsHTML.inputHidden("apellido", "",apellido);
		
		html+= TagsHTML.inputHidden("nombres", "",nombres);
		
		html+= TagsHTML.inputHidden("tipo_doc", "",tipoDoc);
		
		html+= TagsHTML.inputHidden("nroDoc", "",dni);
		
		String htmlMail = TagsHTML.inputEmail("email",
				"",
				email,
				"","","",
				false,"",
				false
				);
	  
		
		// Search page URL with the action, the caller "CreacionAula", the anchor to return to and
		// the search-and-add flag.
		ContenidoBuscarPersona contenidoBuscarPersona = new ContenidoBuscarPersona(pagina);  
		String paginaBuscarPersona = contenidoBuscarPersona.getPathNombrePagina();
		paginaBuscarPersona = UtilsGenerarHtml.agregarParametroUrl(paginaBuscarPersona,
				"Accion2",ACCIONES_A_REALIZAR.AGREGAR);
		paginaBuscarPersona = UtilsGenerarHtml.agregarParametroUrl(paginaBuscarPersona,
				"quienBusca","CreacionAula");
		paginaBuscarPersona = UtilsGenerarHtml.agregarParametroUrl(paginaBuscarPersona,
				"anclaBusca","nombresResponsable"); //al volver me llevo a este campo
		paginaBuscarPersona = UtilsGenerarHtml.agregarParametroUrl(paginaBuscarPersona,
				"busquedaYAgregar","true");

		// Label depends on whether a responsable exists yet; apellido must be non-null.
		String nombreBoton =  apellido.compareTo("")==0?"Agregar Responsable":"Modificar Responsable";
		
		html+="<fieldset>\n";
		html+="   <legend>Docente Responsable</legend>\n";
		html+=UtilsGetHtmlResponsivo.getHTMLAlertaCerrarMensajePrecaucion("","Cada aula virtual tiene un profesor responsable que"+
					  " es el administrador de la misma. Los dem&aacute;s miembros del equipo docente se deben dar de alta"+
				" como parte del equipo docente.");
		html+="<br>";
		
		
		// The details block stays hidden until a responsable is chosen.
		String displayResponsable = apellido.compareTo("")==0?"none":"block";
			
			html+="<div id=\"divDocenteResponsable\" style=\"display:"+displayResponsable+"\">\n";
			
			
			html+= UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "","","Nombre:",
					"",htmlNombre,false,false,"");
			
			html+= UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "","","Documento:",
          				"", htmlDocumento,false,false,"");
			
			
			html+= UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "","","Correo Electr&oacute;nico:",
          				"",htmlMail,false,false,"");
			
			
			html+= UtilsGetHtmlResponsivo.getHTMLElementoForm(true, "","Nos comunicaremos si surgen inconvenientes en la creci&oacute;n del aula","Tel&eacute;fono de Contacto",
	      			"",htmlTelefono,false,false,"");
			
			html+="\t</div>\n";
			
		
			// The button opens the person search through sbmtBusquedaResponsableNuevo.
			html+=" <center> <button type='button' class='"+ESTILOS_CSS.BOTON_FORMULARIO_AUXILIAR
					+"'";
			html+=" onclick=\"sbmtBusquedaResponsableNuevo('"+paginaBuscarPersona+"')\" >"+ 
					TagsHTML.icon(ICONO_FA.ESPACIO+ICONO_FA.USUARIO,1,"","","")+
					 "<span id=\""+PARAMETROS_PAGINAS.AGREGAR_PERSONA+"Responsable\" >" + nombreBoton + "</span></button> </center> \n";
			
			 
			html+="\t<br>\n"; 		               
			
			html+="\t\t</fieldset><br/>\n";
			
			return html;	
	}

	/**
	 * Returns the administrator fieldset: the existing administrators, then 20 slots for new ones,
	 * then the add button.
	 */
	private String getHTMLAdministradores(Vector apellidos, Vector nombres, Vector dni, Vector tiposDni, Vector rol, Vector antNue) throws Exception {
	String html="";
	html+="		<fieldset>\n";
	html+="		   <legend>Administradores</legend>\n";
	
	html+="<a name=\"ListaAdmins\" id=\"ListaAdmins\"></a>";
	// Search URL returns to the "ListaAdmins" anchor.
	ContenidoBuscarPersona contenidoBuscarPersona = new ContenidoBuscarPersona(this.pagina);
	String paginaBuscarPersona=contenidoBuscarPersona.getPathNombrePagina();
	paginaBuscarPersona = UtilsGenerarHtml.agregarParametroUrl(paginaBuscarPersona, "Accion2", ACCIONES_A_REALIZAR.AGREGAR);
	paginaBuscarPersona = UtilsGenerarHtml.agregarParametroUrl(paginaBuscarPersona, "quienBusca", "CreacionAula");
	paginaBuscarPersona = UtilsGenerarHtml.agregarParametroUrl(paginaBuscarPersona, "anclaBusca", "ListaAdmins");
	paginaBuscarPersona = UtilsGenerarHtml.agregarParametroUrl(paginaBuscarPersona, "busquedaYAgregar", "true");
		
	
	// Existing administrators are rendered first because their table may reset
	// i_equipoDocenteVisible to 0, and the new rows must be numbered after them.
	String htmlEquipoAdministrativoExistente = this.getHTMLAdministradoresExistentesDelEquipo(this.getUsuariosSolicitud(apellidos, nombres, dni, tiposDni, rol, antNue, true, false));
	// New administrators are those marked "Nuevo".
	String htmlAdministradores=this.getHTMLTablaAdministradores(this.getUsuariosSolicitud(apellidos, nombres, dni, tiposDni, rol, antNue, true, true));

	// The existing-administrator heading names the origin course for requester clones, otherwise
	// refers to the stored request.
	if (htmlEquipoAdministrativoExistente.compareTo("") != 0) {
		if (desdeUsuario && this.cursoAClonar!=null)
			html += " <h4><strong>Equipo Administrativo perteneciente al aula " + escaparHtml(cursoAClonar.getNombre()) + "</strong></h4>\n";
		else html += " <h4><strong>Equipo Administrativo perteneciente a la solicitud del aula" +"</strong></h4>\n";
	html+=htmlEquipoAdministrativoExistente;
	}
	// The new-administrator table is always drawn, even with no rows filled.
	html+=" <h4>Equipo Administrativo Nuevo</h4>\n";
	html+=htmlAdministradores;
	html+="  <br>\n";
	html+= " <center> <button type='button' class='" + ESTILOS_CSS.BOTON_FORMULARIO_AUXILIAR + "' onclick=\"sbmtBusquedaAdministradorNuevo('" + paginaBuscarPersona + "')\">" + TagsHTML.icon(ICONO_FA.ESPACIO+ICONO_FA.USUARIOS, 1, "", "", "")+"Agregar Administrador</button> </center> \n";
	html+="		</fieldset><br/>\n";
	return html;
}


	/**
	 * Returns the administrator and teacher sections of step 2, numbering every row through
	 * i_equipoDocenteVisible.
	 */
	private String getHTMLEquipoDocente() throws Exception {
	Vector apellidos=(Vector) this.pagina.getSession().getAttribute(PARAMETROS_PAGINAS.APELLIDOS_EQUIPO_DOCENTE_UTILIZADO);
	Vector nombres=(Vector) this.pagina.getSession().getAttribute(PARAMETROS_PAGINAS.NOMBRES_EQUIPO_DOCENTE_UTILIZADO);
	Vector dni=(Vector) this.pagina.getSession().getAttribute(PARAMETROS_PAGINAS.DOCUMENTOS_EQUIPO_DOCENTE_UTILIZADO);
	Vector tiposDni=(Vector) this.pagina.getSession().getAttribute(PARAMETROS_PAGINAS.TIPOS_DOC_EQUIPO_DOCENTE_UTILIZADO);
	Vector rol=(Vector) this.pagina.getSession().getAttribute(PARAMETROS_PAGINAS.ROL_EQUIPO_DOCENTE_UTILIZADO);
	Vector antNue=(Vector) this.pagina.getSession().getAttribute("AnteriorONuevoEquipoDocente");
	
	
	String html="";
	// Administrators first: existing ones, then the 20 new slots.
	String htmlEquipoAdministrativo=this.getHTMLAdministradores(apellidos,nombres,dni,tiposDni,rol,antNue);
	html+=htmlEquipoAdministrativo;
	
	html+="		<fieldset>\n";
	html+="		   <legend>Equipo Docente</legend>\n";
	html+="<a name=\"ListaDocentes\" id=\"ListaDocentes\"></a>";
	html+="     <p><b>Los docentes que participan de una asignatura y pueden estar a cargo de comisiones.</b></p>\n";

	// Existing teachers continue the numbering after the administrator slots.
	String htmlEquipoDocenteExistente=this.getHTMLDocentesExistentesDelEquipo(this.getUsuariosSolicitud(apellidos, nombres, dni, tiposDni,rol, antNue, false, false));
	
	// Distinct roles of all staff, used for the role choices of new teacher rows.
	Vector roles=this.obtenerListaRoles(rol);
	// New teacher rows follow; this also sets the total slot count posted to the step-2 save.
	String htmlEquipoDocenteNuevo=this.getHTMLDocentesNuevosDelEquipo(this.getUsuariosSolicitud(apellidos,nombres,dni,tiposDni,rol,antNue, false, true), roles);

	ContenidoBuscarPersona contenidoBuscarPersona = new ContenidoBuscarPersona(this.pagina);
	String paginaBuscarPersona=contenidoBuscarPersona.getPathNombrePagina();
	paginaBuscarPersona = UtilsGenerarHtml.agregarParametroUrl(paginaBuscarPersona, "Accion2", ACCIONES_A_REALIZAR.AGREGAR);
	paginaBuscarPersona = UtilsGenerarHtml.agregarParametroUrl(paginaBuscarPersona, "quienBusca", "CreacionAula");
	paginaBuscarPersona = UtilsGenerarHtml.agregarParametroUrl(paginaBuscarPersona, "anclaBusca", "ListaDocentes");
	paginaBuscarPersona = UtilsGenerarHtml.agregarParametroUrl(paginaBuscarPersona, "busquedaYAgregar", "true");

				// The heading names the origin course for requester clones.
				if (htmlEquipoDocenteExistente.compareTo("") != 0) {
					if (desdeUsuario && this.cursoAClonar!=null)
						html += " <h4><strong>Equipo Docente perteneciente al aula " + escaparHtml(cursoAClonar.getNombre()) + "</strong></h4>\n";
					else html += " <h4><strong>Equipo Docente perteneciente a la solicitud del aula</strong></h4>\n";
				
					html+=htmlEquipoDocenteExistente;
				}
				// The new-teacher table is always drawn.
				html+=" <h4>Equipo Docente Nuevo</h4>\n";
				html+=htmlEquipoDocenteNuevo;
				html+="  <br>\n";
				html+= " <center> <button type='button' class='" + ESTILOS_CSS.BOTON_FORMULARIO_AUXILIAR + "' onclick=\"sbmtBusquedaEquipoDocenteNuevo('" + paginaBuscarPersona + "')\">" + TagsHTML.icon(ICONO_FA.ESPACIO+ICONO_FA.USUARIOS, 1, "", "", "")+"Agregar Docente</button> </center> \n";
				
				html+="		</fieldset>\n";
	html+="<br>";
	return html;
}

	
	/**
	 * Returns the table of existing administrators with hidden fields, or an empty string (and
	 * i_equipoDocenteVisible reset to 0) when there are none.
	 */
	private String getHTMLAdministradoresExistentesDelEquipo(Vector datos) throws Exception {
	String html="";
	// The vector order is surnames, names, documents, document types, roles, as built by
	// getUsuariosSolicitud.
	Vector apellidos=(Vector) datos.elementAt(0);
	Vector nombres=(Vector) datos.elementAt(1);
	Vector dni=(Vector) datos.elementAt(2);
	Vector tipoDni=(Vector) datos.elementAt(3);
	// Only a non-empty list produces a table.
	if(!(apellidos==null || apellidos.isEmpty())){
 	     html+=jQueryUIPluginsTablas.getHTMLScriptTablaSinPaginadoYFuncionalidad("tablaAdminExistentes", true, 0, true,this.pagina.getPathRaiz()); 
			
	    html+="  <table class=\""+ESTILOS_CSS.TABLAS+"\" id=\"tablaAdminExistentes\" width=\"100%\">\n";
	    html+="  	<thead><tr>\n";
		html+="<th  width='40%' >Nombre</th>\n";
		html+="<th  width='20%' >Documento</th>\n";
		html+="<th  width='20%' >Rol</th>\n";
		html+="<th  width='20%' >Eliminar</th>\n";
		html+="</tr></thead>\n"; 
		html+=" <tbody>\n";

		// Hidden fields collected here are written after the table so the table markup stays
		// clean.
		String htmlHidden="";
		//Imprimo La Tabla
		for(int i=0; i<apellidos.size();i++){
			
			String apellido=(String)apellidos.elementAt(i);
			String nombre=(String)nombres.elementAt(i);
			String tipoDoc=(String)tipoDni.elementAt(i);
			String numeroDoc=(String)dni.elementAt(i);
			String antNue="Anterior";
			
			//datos en el HTML
			String htmlNombre=" <font size=\"2\" color=\"#000000\">" + escaparHtml(nombre) + " " + escaparHtml(apellido) + "</font>\n";
			String htmlDocumento=" <font size=\"2\" color=\"#000000\">" + escaparHtml(tipoDoc) + "  " +escaparHtml(ManejoString.agregarPuntosDelDocumento(numeroDoc)) +  "</font>\n"; 
			// The only role offered is administrator.
			String htmlRol = TagsHTML.inputSelect("rol" + i_equipoDocenteVisible, "", "", "", "", "", false, "", false,"         <option>"+ TIPO_USUARIOS.ADMINISTRADOR+"</option>\n");
			
			//Boton para quitar el docente
			String htmlBotonQuitarDocente="<input class=\""+ESTILOS_CSS.BOTON_FORMULARIO_AUXILIAR+"\" name=\"" + PARAMETROS_PAGINAS.QUITAR_DOCENTE + "\"" + " type=\"button\" onClick=\"eliminarAdministrador(" + i_equipoDocenteVisible + ")\" value=\"Eliminar administrador\">\n";
			
			// Hidden fields use the running index, the same suffix the step-2 save scans.
			htmlHidden+=TagsHTML.inputHidden("apellido"+i_equipoDocenteVisible, "", apellido);
			htmlHidden+=TagsHTML.inputHidden("nombres"+i_equipoDocenteVisible, "", nombre);
			htmlHidden+=TagsHTML.inputHidden("tipo_doc"+i_equipoDocenteVisible, "", tipoDoc);
			htmlHidden+=TagsHTML.inputHidden("nroDoc"+i_equipoDocenteVisible, "", numeroDoc);
			htmlHidden+=TagsHTML.inputHidden("SeleccionAntNue"+i_equipoDocenteVisible, "", antNue);

			
			html+="  	<tr id=\"docente"+i_equipoDocenteVisible+"\" class='"+ESTILOS_CSS.FILA_TABLA_DEFECTO+"' >\n"; 
			html+="  	  <td valign=\"top\">\n"; 
			html+=htmlNombre;
			html+="</td>\n"; 
			html+="  	  <td valign=\"top\">\n";
			html+=htmlDocumento;	
			html+="</td>\n"; 
			html+="  	  <td valign=\"top\">\n";
			html+=htmlRol;
			html+="</td>\n"; 
			html+="  	  <td valign=\"top\">\n";
			html+=htmlBotonQuitarDocente;
			html+="</td>\n";
			html+="	</tr>\n";
			// Each row uses up one index.
			i_equipoDocenteVisible++;

		}

		html+=" </tbody>\n";
		html+=" </table><br/><br/>\n";
		html+=htmlHidden; // aca ponemos los hidden...
	}
	else{
		// This is the first staff table drawn, so an empty list starts the numbering at 0.
		i_equipoDocenteVisible=0;
	}
	return html;	
}

	
	/**
	 * Returns the table of existing teachers with role selects and hidden fields, numbered from
	 * the current i_equipoDocenteVisible.
	 */
	private String getHTMLDocentesExistentesDelEquipo(Vector datos) throws Exception {
		String html="";
		Vector apellidos=(Vector) datos.elementAt(0);
		Vector nombres=(Vector) datos.elementAt(1);
		Vector dni=(Vector) datos.elementAt(2);
		Vector tipoDni=(Vector) datos.elementAt(3);
		Vector roles=(Vector) datos.elementAt(4);
		// Role choices come from the distinct roles of these teachers.
		Vector rolesEquipoDocente=obtenerListaRoles(roles);
		
		
		if(!(apellidos==null || apellidos.isEmpty())){

	     	html+=jQueryUIPluginsTablas.getHTMLScriptTablaSinPaginadoYFuncionalidad("tablaDocExistentes", true, 0, true,this.pagina.getPathRaiz()); 
				
		    html+="  <table class=\""+ESTILOS_CSS.TABLAS+"\" id=\"tablaDocExistentes\" width=\"100%\">\n";
		    html+="  	<thead><tr>\n";
			html+="<th width='40%' >Nombre</th>\n";
			html+="<th width='20%' >Documento</th>\n";
			html+="<th width='20%' >Rol</th>\n";
			html+="<th width='20%' >Eliminar</th>\n";
			html+="</tr></thead>\n"; 
			html+=" <tbody>\n";

			
			String htmlHidden="";
			//Imprimo La Tabla
			for(int i=0; i<apellidos.size();i++){
				
				// The vectors are parallel, so index i describes one teacher.
				String apellido=(String)apellidos.elementAt(i);
				String nombre=(String)nombres.elementAt(i);
				String tipoDoc=(String)tipoDni.elementAt(i);
				String numeroDoc=(String)dni.elementAt(i);
				String rol=(String)roles.elementAt(i);
				String antNue="Anterior";
				
				//datos en el HTML
				String htmlNombre=" <font size=\"2\" color=\"#000000\">" + escaparHtml(nombre) + " " + escaparHtml(apellido) + "</font>\n";
				String htmlDocumento=" <font size=\"2\" color=\"#000000\">" + escaparHtml(tipoDoc) + "  " +escaparHtml(ManejoString.agregarPuntosDelDocumento(numeroDoc)) +  "</font>\n";
				String opciones = "";
				
				// Opciones del rol: los roles del equipo y luego los basicos que falten
				boolean mostroDocente = false;
				// Tracks which basic roles already appeared so they are not offered twice.
				boolean mostroColaborador = false;
				boolean mostroInvitado = false;
				boolean selected=false;
				// The row's own role is in the list, so it is the one preselected.
				for (Iterator j = rolesEquipoDocente.iterator(); j.hasNext();) {
					String tipoUsuario = (String)j.next();
					if (rol.compareTo(tipoUsuario) == 0) {
						selected=true;
						opciones += "         <option selected>"+ escaparHtml(tipoUsuario) + "</option>\n";
					} else {
						opciones += "         <option>"+ escaparHtml(tipoUsuario) + "</option>\n";
					}
					
					if (TIPO_USUARIOS.DOCENTE.compareTo(tipoUsuario)==0) {
						mostroDocente = true;
					} else if (TIPO_USUARIOS.COLABORADOR.compareTo(tipoUsuario)==0) {
						mostroColaborador = true;
					} else if (TIPO_USUARIOS.INVITADO.compareTo(tipoUsuario)==0) {
						mostroInvitado = true;
					}
				}
				
				// Basic roles not seen in the list are added; Docente is preselected only when no
				// other option was.
				if (!mostroDocente){
					if (!selected)
						opciones += "         <option selected>"+ TIPO_USUARIOS.DOCENTE+"</option>\n";
					else 
						opciones += "         <option>"+ TIPO_USUARIOS.DOCENTE+"</option>\n";
				}
				if (!mostroColaborador) 
					opciones += "         <option>"+ TIPO_USUARIOS.COLABORADOR +"</option>\n";
				if (!mostroInvitado) 
					opciones += "         <option>"+ TIPO_USUARIOS.INVITADO+"</option>\n";
				// Select named "rol<index>", read back by the step-2 save.
				String htmlRol = TagsHTML.inputSelect("rol" + i_equipoDocenteVisible, "", "", "", "", "", false, "", false,opciones);

				
				//Boton para quitar el docente
				String htmlBotonQuitarDocente="<input class=\""+ESTILOS_CSS.BOTON_FORMULARIO_AUXILIAR+"\" name=\"" + PARAMETROS_PAGINAS.QUITAR_DOCENTE + "\"" + " type=\"button\" onClick=\"eliminarDocenteExistente(" + i_equipoDocenteVisible + ")\" value=\"Eliminar docente\">\n";
				
				// Hidden fields under the same index as the row.
				htmlHidden+=TagsHTML.inputHidden("apellido"+i_equipoDocenteVisible, "", apellido);
				htmlHidden+=TagsHTML.inputHidden("nombres"+i_equipoDocenteVisible, "", nombre);
				htmlHidden+=TagsHTML.inputHidden("tipo_doc"+i_equipoDocenteVisible, "", tipoDoc);
				htmlHidden+=TagsHTML.inputHidden("nroDoc"+i_equipoDocenteVisible, "", numeroDoc);
				htmlHidden+=TagsHTML.inputHidden("SeleccionAntNue"+i_equipoDocenteVisible, "", antNue);

				
				html+="  	<tr id=\"docente"+i_equipoDocenteVisible+"\" class='"+ESTILOS_CSS.FILA_TABLA_DEFECTO+"'>\n"; 
				html+="  	<td>\n"; 
				html+=htmlNombre;
				html+="</td>\n"; 
				html+="  	<td>\n";
				html+=htmlDocumento;	
				html+="</td>\n"; 
				html+="  	<td>\n";
				html+=htmlRol;
				html+="</td>\n"; 
				html+="  	<td>\n";
				html+=htmlBotonQuitarDocente;
				html+="</td>\n";
				html+="	</tr>\n";
				// Each row uses up one index.
				i_equipoDocenteVisible++;

			}
			html+=" </tbody>\n";
			html+=" </table><br/><br/>\n";
			html+=htmlHidden; // aca ponemos los hidden...

		}
		return html;	
	}

	/**
	 * Returns the distinct roles in order of first appearance. For example ["Docente", "Invitado",
	 * "Docente"] gives ["Docente", "Invitado"].
	 */
	private Vector obtenerListaRoles( Vector roles ){
		Vector resultado = new Vector();
		for (int i = 0; i < roles.size(); i++) {
			String rol = (String)roles.elementAt(i);
			boolean existe = false;
			// Inner search stops once the role is found in the result.
			for (int j = 0; j < resultado.size() && !existe; j++) {
				String valor = (String)resultado.elementAt(j);
				if( valor.compareTo(rol) == 0)
					existe=true;
			}
			if(!existe)
				resultado.add(rol);
		}		
		return resultado;
	}	

	/**
	 * Returns a table of 20 administrator slots, filled from the given "Nuevo" administrators, and
	 * moves i_equipoDocenteVisible 20 places on.
	 */
	private String getHTMLTablaAdministradores(Vector datos) throws Exception
	{
		//Administradores
		Vector apellidos = (Vector)datos.elementAt(0);
		Vector nombres = (Vector)datos.elementAt(1);
		Vector dnis = (Vector)datos.elementAt(2);
		Vector tipoDni = (Vector)datos.elementAt(3);
		Vector roles = (Vector)datos.elementAt(4);
		
		String html = "";
		// Rows are rendered for 20 slots whether or not they hold data.
		int CANTIDAD_ADMINISTRADORES_POSIBLES_A_AGREGAR = 20;		 
		String display = "";
		// The header row is hidden when no new administrator exists yet.
		if (apellidos.size() > 0 ){
			 display = "";
		 }else
			 display  = "style=\"display:none\" ";
		 
		html += jQueryUIPluginsTablas.getHTMLScriptTablaSinPaginadoYFuncionalidad("tablaAdminNuevos", false, 0, false, pagina.getPathRaiz());
	    html += ("  <table class=\"" + ESTILOS_CSS.TABLAS + "\" id=\"tablaAdminNuevos\" width=\"100%\">\n");
	    html += ("  	<thead><tr id=\"tablaAdministradores\" " + display + ">\n");
		html +=("    <th  width='40%'   ><label>Nombre</label></th>\n");
		html +=("    <th  width='20%'   >Documento</th>\n" );
		html +=("    <th width='20%'   >Rol</th>\n" );							
		html +=("    <th  width='20%'  >Eliminar</th>\n" );	    
		html += ("</tr></thead>\n");
		int indice_exacto = 0;
		String htmlOcultos = "";
		
		// Slot i gets index i + i_equipoDocenteVisible. For example after two existing
		// administrators the slots are numbered 2 to 21 and the counter ends at 22.
		for (int i = 0; i < CANTIDAD_ADMINISTRADORES_POSIBLES_A_AGREGAR; i++) {
			// Index that names this slot's fields.
			indice_exacto = i + i_equipoDocenteVisible;
			//Obteniendo los datos para una fila
			String apellido = "", nombre = "", dni = "", tipoD = "", rol = "";
			// Only the first slots receive data; the rest render as hidden empty rows.
			if( i < apellidos.size()){
				 apellido = (String)apellidos.elementAt(i);
				 nombre = (String)nombres.elementAt(i);
				 dni = (String)dnis.elementAt(i);
				 tipoD = (String)tipoDni.elementAt(i);
				 rol = (String)roles.elementAt(i);
			}
			//Obteniendo el codigo html de la fila		
			String[] retorno = getHTMLTablaDocentes_y_Administradores( indice_exacto, true, apellido, nombre, dni, tipoD, rol, new Vector() );
			//concatendo los datos			
			html += retorno[0];
			htmlOcultos += retorno[1]; 
			// Two hidden markers per slot: ADMIN_VISIBLES starts at "-5" and ADMIN_OCULTOS holds
			// the slot's index.
			htmlOcultos += TagsHTML.inputHidden(PARAMETROS_PAGINAS.ADMIN_VISIBLES + i, PARAMETROS_PAGINAS.ADMIN_VISIBLES, "-5");
			htmlOcultos += TagsHTML.inputHidden(PARAMETROS_PAGINAS.ADMIN_OCULTOS + i, PARAMETROS_PAGINAS.ADMIN_OCULTOS, indice_exacto + "");
			
		}
		//Cerrando y concatenando el tag de tabla
		html += (" </table>\n");
		//Agregamos tambien los datos ocultos del docente 
		html += htmlOcultos;
	//Aumento la cantidad de "docentes" visible, teniendo en cuenta que he seteado 20 filas de la tabla que contiene a los docentes
		i_equipoDocenteVisible += 20;
		
		return html;
	}

	/**
	 * Returns 20 teacher slots after every other row and posts the total slot count that the
	 * step-2 save scans.
	 */
	private String getHTMLDocentesNuevosDelEquipo(Vector datos, Vector listaRoles ) throws Exception

	{
		//Docentes e invitados -------------------------------------------------------------------	
		Vector apellidos = (Vector)datos.elementAt(0);
		Vector nombres = (Vector)datos.elementAt(1);
		Vector dnis = (Vector)datos.elementAt(2);
		Vector tipoDni = (Vector)datos.elementAt(3);
		Vector roles = (Vector)datos.elementAt(4);
		
		String display = "";
		if (apellidos.size() > 0 ){
			 display = "";
		 }else
			 display  = "style=\"display:none\" ";
		
		String html = "";
		int CANTIDAD_DOCENTES_POSIBLES_A_AGREGAR = 20;
		// Total slots is the index reached so far plus 20. For example two existing administrators
		// and three existing teachers reach 25 before this table, so the total is 45 and the slots
		// are 25 to 44.
		size_equipoDocenteTotal  = CANTIDAD_DOCENTES_POSIBLES_A_AGREGAR + i_equipoDocenteVisible;



		
		// The step-2 save adds one to this count and scans that many indexes.
		html += (" <input name=\"" + PARAMETROS_PAGINAS.CANTIDAD_EQUIPO_DOCENTE + "\" type=\"hidden\" value=\"" + size_equipoDocenteTotal +"\" >\n");
	
		html += jQueryUIPluginsTablas.getHTMLScriptTablaSinPaginadoYFuncionalidad("tablaDocNuevos", false, 0, false, pagina.getPathRaiz());
	    html += ("  <table class=\"" + ESTILOS_CSS.TABLAS + "\" id=\"tablaDocNuevos\" width=\"100%\">\n");
	    html += ("  	<thead><tr id=\"tablaDocentesNuevos\" "  + display + " >\n");
		html +=("    <th width='40%' ><label>Nombre</label></th>\n" );
		html +=("      <th width='20%' >Documento</th>\n" );
		html +=("      <th width='20%' >Rol</th>\n" );				
		html +=("      <th width='20%' >Eliminar</th>\n" );	
		html += ("</tr></thead>\n");
		
		// j walks the data while i walks the slot indexes.
		int j = 0;
		int i = i_equipoDocenteVisible;
		String htmlOcultos = "";
		//Este FOR se utilizara solo para mostrar la tabla de Docentes
		for (; i < size_equipoDocenteTotal ; i++) {
			//Obteniendo los datos para una fila
			String apellido = "", nombre = "", dni = "", tipoD = "", rol = "";
			// Slots past the data render as hidden empty rows.
			if( j < apellidos.size()){
				 apellido = (String)apellidos.elementAt(j);
				 nombre = (String)nombres.elementAt(j);
				 dni = (String)dnis.elementAt(j);
				 tipoD = (String)tipoDni.elementAt(j);
				 rol = (String)roles.elementAt(j);
			}
			j++;
			//Obteniendo el codigo html de la fila
			String[] retorno = getHTMLTablaDocentes_y_Administradores(i, false, apellido, nombre, dni, tipoD, rol, listaRoles );
			//concatendo los datos			
			html += retorno[0];
			htmlOcultos += retorno[1]; 
			// Two hidden markers per slot: DOCENTES_VISIBLES starts at "-5" and DOCENTES_OCULTOS
			// holds the slot's index.
			htmlOcultos += TagsHTML.inputHidden(PARAMETROS_PAGINAS.DOCENTES_VISIBLES + i, PARAMETROS_PAGINAS.DOCENTES_VISIBLES, "-5");
			htmlOcultos += TagsHTML.inputHidden(PARAMETROS_PAGINAS.DOCENTES_OCULTOS + i, PARAMETROS_PAGINAS.DOCENTES_OCULTOS, i + "");
			
		}
		//Cerrando y concatenando el tag de tabla
		html += (" </table>\n");
		//Agregamos tambien los datos ocultos del docente 
		html += htmlOcultos;
		return html;
	}	

	/**
	 * Returns the row markup in element 0 and its hidden fields in element 1; the caller writes
	 * the hidden fields after the table.
	 */
	private String[] getHTMLTablaDocentes_y_Administradores(int identificador, boolean administrador, 
			String apellido, String  nombre, String dni, String  tipoDni, String  rol, Vector rolesEquipoDocente) throws Exception{
		/*donde administrador :
		true : La fila sera para un Administrador
		false : La fila sera para un Docente*/
		String html = "";
		String htmlHidden = "";
		
		String display = "";
		// Rows without a surname are hidden until filled.
		if (apellido != null && apellido.compareTo("") != 0 ){
			 display = "";
		 }else
			 display  = "style=\"display:none\"";

	//	nombres
		String htmlNombre = " <font name=\"" + "nombres" + "Equipo" + identificador + "\" " +
										" id=\"" +  "nombres" + "Equipo" + identificador + "\" >" + escaparHTML(nombre) +" " + escaparHTML(apellido) + "</font>\n"; 
	//	Documento
		String htmlDocumento = " <font name=\"" + "nroDoc" + "Equipo" + identificador + "\" " +
										" id=\"" +  "nroDoc" + "Equipo" + identificador + "\" >" + escaparHTML(tipoDni) + "  " + escaparHTML(ManejoString.agregarPuntosDelDocumento(dni))+ "</font>\n"; 
		//Campos ocultos con los datos de la fila
		htmlHidden += TagsHTML.inputHidden("apellido" + identificador, "",  apellido);
		// Hidden fields post the row under its index for the step-2 save.
		htmlHidden += TagsHTML.inputHidden("nombres" + identificador, "",  nombre);
		htmlHidden += TagsHTML.inputHidden("tipo_doc" + identificador, "",  tipoDni);
		htmlHidden += TagsHTML.inputHidden("nroDoc" + identificador, "",  dni);
		
	      //Marca la fila como un docente nuevo
		htmlHidden += TagsHTML.inputHidden("SeleccionAntNue" + identificador, "",  "Nuevo");
		
		  //Tipo DE Rol 
    	String opciones = "";
		// Teacher rows offer the distinct staff roles other than administrator, then any basic
		// role not yet listed.
		if( !administrador ){
			boolean mostroDocente = false;
			boolean mostroColaborador = false;
			boolean mostroInvitado = false;
			//No es administrador , entonces la fila sera para un docente
			//Creando la lista de roles posibles
		     boolean selected = false;
			 // The row's own role is preselected when it is in the list.
			 for (Iterator iter = rolesEquipoDocente.iterator(); iter.hasNext();) {
			     String tipoUsuario = (String) iter.next();
			     // Administrator is never offered to a teacher row.
			     if ( !(tipoUsuario.compareTo( TIPO_USUARIOS.ADMINISTRADOR) == 0 )  ){
					     if( rol.compareTo(tipoUsuario) == 0 ){
					    	 selected = true;
							 opciones += "         <option selected>" + escaparHTML(tipoUsuario) + "</option>\n"; 
					     }else
							opciones += "         <option>" + escaparHTML(tipoUsuario) + "</option>\n"; 
						if( TIPO_USUARIOS.DOCENTE.compareTo(tipoUsuario) == 0 )
							mostroDocente = true;
						else
							if( TIPO_USUARIOS.COLABORADOR.compareTo(tipoUsuario) == 0 )
								mostroColaborador = true;
							else
								if( TIPO_USUARIOS.INVITADO.compareTo(tipoUsuario) == 0)
									 mostroInvitado = true;
			     }
			 }
			 //Docente queda seleccionado si no se selecciono otro rol
			if( !mostroDocente ){
				 // Docente is preselected when no listed role matched the row's role.
				 if( !selected )
					 opciones += "         <option selected>" + TIPO_USUARIOS.DOCENTE + "</option>\n"; 
				 else
					 opciones += "         <option>" + TIPO_USUARIOS.DOCENTE + "</option>\n";
			}
			if( !mostroColaborador )
				 opciones += "         <option>" + TIPO_USUARIOS.COLABORADOR + "</option>\n";
			if( !mostroInvitado )
				opciones += "         <option>" +  TIPO_USUARIOS.INVITADO + "</option>\n";
		}else{
			 // Administrator rows have a single preselected administrator option.
			 opciones +=  "         <option value=\"" + TIPO_USUARIOS.ADMINISTRADOR + "\" selected>" +  TIPO_USUARIOS.ADMINISTRADOR+ "</option>\n";
		}
		String htmlRol = TagsHTML.inputSelect("rol" + identificador, "", "", "", "", "", false, "", false,  opciones);		

	      //Para Remover a un docente o administrador
		  //que es una fila con dato nuevo
		String htmlBotonQuitarDocente = "";
		// The delete button calls a different script for administrators and teachers.
		if( administrador ){
			
			htmlBotonQuitarDocente = "<input class=\"" + ESTILOS_CSS.BOTON_FORMULARIO_AUXILIAR + "\" name=\"" + PARAMETROS_PAGINAS.QUITAR_DOCENTE +
										"\"" + " type=\"button\" onClick=\"eliminarAdministrador(" + identificador + 
														")\" value=\"Eliminar administrador\">\n";
		}else{
			htmlBotonQuitarDocente = "<input class=\"" + ESTILOS_CSS.BOTON_FORMULARIO_AUXILIAR + "\" name=\"" + PARAMETROS_PAGINAS.QUITAR_DOCENTE +
										"\"" + " type=\"button\" onClick=\"eliminarDocenteDelEquipoNuevo(" + identificador + 
														")\" value=\"Eliminar docente\">\n";
		}
		
		// New rows use the yellow row style.
		html += ("  	<tr id=\"docente" + identificador + "\" " + display + " class='" + 
										ESTILOS_CSS.FILA_TABLA_AMARILLO + "' >\n");
		html += ("  	<td  width='40%'  >" + htmlNombre + "</td>\n");
		html += ("  	<td  width='20%'  >" + htmlDocumento + "</td>\n");
		html += ("  	<td width='20%'  >" + htmlRol + "</td>\n");		
		html += ("  	<td  width='20%' >" + htmlBotonQuitarDocente + "</td>\n");
		html += ("	</tr>\n");
		
		// Element 0 is the row, element 1 its hidden fields.
		String[] retorno = new String[2];
		retorno[0] = html;
		retorno[1] = htmlHidden;
		return retorno;
	
	}		

	/**
	 * Genera el codigo html para crear las comisiones del aula y elegir
	 * los docentes de cada una
	 *
	 * @return String
	 */
	private String getHTMLCrearComisiones() throws Exception
	{
		// Every value is read from the session saved by the earlier steps.
		String html 		= "";

		// parseInt throws when the count is missing; seeding stores "0" for requests without
		// commissions.
		int cantidadComisiones = Integer.parseInt((String)pagina.getSession().getAttribute("cantidadComisiones"));
		// Upper limit of commission blocks, equal to the max of the number input below.
		int COMISIONES_POSIBLES = 41;

		Vector nombresDocentesUtilizados 	= (Vector)pagina.getSession().getAttribute( PARAMETROS_PAGINAS.NOMBRES_EQUIPO_DOCENTE_UTILIZADO );
		Vector apellidoDocentesUtilizados 	= (Vector)pagina.getSession().getAttribute( PARAMETROS_PAGINAS.APELLIDOS_EQUIPO_DOCENTE_UTILIZADO );
		Vector documentoDocentesUtilizados 	= (Vector)pagina.getSession().getAttribute( PARAMETROS_PAGINAS.DOCUMENTOS_EQUIPO_DOCENTE_UTILIZADO );
		Vector rolDocentesUtilizados 		= (Vector)pagina.getSession().getAttribute( PARAMETROS_PAGINAS.ROL_EQUIPO_DOCENTE_UTILIZADO );
		// Administrator marks are parallel to the other staff vectors and may contain nulls.
		Vector administradorDocentesUtilizados 		= (Vector)pagina.getSession().getAttribute( PARAMETROS_PAGINAS.ADMINISTRADOR_EQUIPO_DOCENTE_UTILIZADO );

		String apellidoResponsable = (String)pagina.getSession().getAttribute("apellidoResponsable");
		String nombreResponsable = (String)pagina.getSession().getAttribute("nombresResponsable");

		html	+= "\t\t<fieldset>\n";
		html	+= "\t\t   <legend>Crear Comisiones</legend>\n";

		html 	+= "<br>";
		// The course name is passed escaped in a hidden field.
		String nombreAula = (String)pagina.getSession().getAttribute("nombreAula");
		if(nombreAula!=null)
			html 	+= " <input name=\"nombreAula\" id=\"nombreAula\" type=\"hidden\" value=\""+escaparAtributo(nombreAula)+"\" >\n";

		// Hidden copy of the block limit for the commission script.
		html 	+= "        <input name=\"comisionesPosibles\" type=\"hidden\" value=\""+COMISIONES_POSIBLES+"\" >\n";


		// The number input shows at least 1.
		String valor = (cantidadComisiones<=1)?"1":String.valueOf(cantidadComisiones);
		// Changing the count calls displayComisiones to show or hide blocks.
		String htmlComisiones = TagsHTML.inputNumber("cantidadComisiones", "",valor,"1","41","", "", true, "", false, "displayComisiones('comision',this.form)" );


		//se genera el campo
		html	+= UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "", "", "¿Cuantas comisiones desea crear?", "cantidadComisiones", htmlComisiones ,true,true,
				"<div id='tipoComision'><small class='text-muted'>"+((cantidadComisiones<=1)?"Comisión Única":"Múltiples comisiones")+"</small></div>");
		 	html	+= "\t<br>\n";



		String htmlProfesores = "";
		String htmlnombreComision = "";
		String nombreDocente = "";
		String apellidoDocente = "";
		String documentoDocente = "";
		String rolDocente = "";
		String administradorDocente = "";
		int comision_i =1;

		String checkedProfe = "";

		// Commissions already saved in the session are drawn first with their stored names and
		// teachers.
		if(cantidadComisiones>0)
		{
			// The limit is lowered by the number of saved commissions before the empty blocks are
			// added.
			COMISIONES_POSIBLES -= cantidadComisiones;

			for(int i=0; i<cantidadComisiones; i++ )
			{
				html	+=  "<div id=\"comision"+comision_i+"\" style=\"display:block\">\n";

				htmlProfesores =  "";
				// The select-all box is shown only when there are at least two staff members.
				if(nombresDocentesUtilizados!=null && nombresDocentesUtilizados.size()>1)
				{
					String htmlTildarDestildarTodos = "     <input type=\"checkbox\" name=\"tildarDestildarDocentes\"  "
										+"onClick=\"tildandoCheckboxDocentesEnComision(this,'"
										+PARAMETROS_PAGINAS.DOCENTE_EN_COMISION+comision_i+"',this.form)\" >"
										+"<i><strong>Todos/Ninguno</strong></i>\n<br>";

					htmlProfesores += htmlTildarDestildarTodos;
				}

				// The responsable appears ticked and disabled in every commission.
				String htmlProfesorResponsable = TagsHTML.inputCheckbox( PARAMETROS_PAGINAS.DOCENTE_EN_COMISION+"Responsable","",
											"","","","","", true,"",true, nombreResponsable+", "+apellidoResponsable+
											"<i><strong> - Responsable y Administrador</strong></i>" );

				htmlProfesores +=htmlProfesorResponsable;

				// One checkbox per staff member, valued "rol-documento".
				if(nombresDocentesUtilizados!=null && !nombresDocentesUtilizados.isEmpty())
				{

					String roles="";
					for(int j=0; j<nombresDocentesUtilizados.size(); j++ )
					{
						nombreDocente = (String)nombresDocentesUtilizados.get(j);
						apellidoDocente = (String)apellidoDocentesUtilizados.get(j);
						documentoDocente = (String)documentoDocentesUtilizados.get(j);
						rolDocente = (String)rolDocentesUtilizados.get(j);
						administradorDocente = (String)administradorDocentesUtilizados.get(j);

						boolean check=false;
						boolean deshabilitarAdmin = false;
						roles = "";
						if(rolDocente!=null)
						{
							roles = "<i><strong> - ";
							roles += rolDocente;
							if(administradorDocente!=null && administradorDocente.compareTo("SI")==0)
								roles += ", Administrador";

							roles += ".</strong></i>";
						}


						// Administrators are always ticked and cannot be unticked.
						if(rolDocente!=null && rolDocente.compareTo(TIPO_USUARIOS.ADMINISTRADOR)==0)
						{
							check = true;
							deshabilitarAdmin = true;
						}


						checkedProfe= "";
						// A staff member is also ticked when their key was saved for this
						// commission.
						Vector docentesDeEstaComision =
						(Vector)pagina.getSession().getAttribute( PARAMETROS_PAGINAS.DOCENTE_EN_COMISION+comision_i );
						//COMPROBAMOS SI HAY ALGUNO PRE-SELECCIONADO
						if(docentesDeEstaComision!=null && docentesDeEstaComision.size()>0)
						{
							// Keys are compared with the "rol-documento" text of the current
							// member.
							for(int k=0; k<docentesDeEstaComision.size(); k++ )
							{
								String datos = ((String)docentesDeEstaComision.elementAt(k));

								if(datos.compareTo(rolDocente+"-"+documentoDocente)==0)
								{
									check = true;
								}
							}
						}


						// Checkbox name DOCENTE_EN_COMISION<number> groups the ticks of one
						// commission.
						htmlProfesores += TagsHTML.inputCheckbox(PARAMETROS_PAGINAS.DOCENTE_EN_COMISION+comision_i,"",
								rolDocente+"-"+documentoDocente,"","","","", check,"",deshabilitarAdmin,
								nombreDocente+", "+apellidoDocente+roles);
					}

				}


				// Nombre de la comision
				String nombreCom = (String)pagina.getSession().
					getAttribute(PARAMETROS_PAGINAS.NOMBRE_COMISION + comision_i );
				// Stored commission name in the numbered name field.
				htmlnombreComision = TagsHTML.inputText(PARAMETROS_PAGINAS.NOMBRE_COMISION+comision_i,"",
									nombreCom,
									"","","Nombre Comisión "+comision_i,false,"",false,false);

				html	+= UtilsGetHtmlResponsivo.getHTMLDosColumnasAncho(1,"<p style='font-size:2.5em' >"+comision_i+"</p>",
						UtilsGetHtmlResponsivo.getHTMLDosColumnasIguales(UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "", "", "", "",
								htmlnombreComision,false,false,""),htmlProfesores));

				html	+= TagsHTML.linea();

				html	+= " </div>\n";

			comision_i++;
		}//fin del for

		}//fin if cantidadComisiones>0


		// Empty blocks follow up to the lowered limit; only block 1 is visible when no commission
		// was saved.
		for(; comision_i<=COMISIONES_POSIBLES; comision_i++ )
		{
			// Blocks after the first are hidden until the count input reveals them.
			if(comision_i==1)
				html += "<div id=\"comision"+comision_i+"\" style=\"display:block\">\n";
			else
				html += "<div id=\"comision"+comision_i+"\" style=\"display:none\">\n";

			htmlProfesores = "";

			// Select-all box for commissions with at least two staff members.
			if(nombresDocentesUtilizados!=null && nombresDocentesUtilizados.size()>1)
			{
				String disabledTildados = "";

				String htmlTildarDestildarTodos = "     <input type=\"checkbox\" "+
								disabledTildados+" name=\"tildarDestildarDocentes\" "+
								" onClick=\"tildandoCheckboxDocentesEnComision(this,'"
									+PARAMETROS_PAGINAS.DOCENTE_EN_COMISION+comision_i+"',this.form)\">"
								+"<i><strong>Todos/Ninguno</strong></i>\n<br>";


				htmlProfesores += htmlTildarDestildarTodos;
			}

			// The responsable is ticked and disabled here too.
			String htmlProfesorResponsable = TagsHTML.inputCheckbox( PARAMETROS_PAGINAS.DOCENTE_EN_COMISION+"Responsable","",
										"","","","","", true,"",true,
										nombreResponsable+", "+apellidoResponsable+"<i><strong> - Responsable y Administrador</strong></i>" );

			htmlProfesores +=htmlProfesorResponsable;


			if(nombresDocentesUtilizados!=null && !nombresDocentesUtilizados.isEmpty()){

				String roles="";
				for(int j=0; j<nombresDocentesUtilizados.size(); j++ )
				{
					nombreDocente = (String)nombresDocentesUtilizados.get(j);
					apellidoDocente = (String)apellidoDocentesUtilizados.get(j);
					documentoDocente = (String)documentoDocentesUtilizados.get(j);
					rolDocente = (String)rolDocentesUtilizados.get(j);
					administradorDocente = (String)administradorDocentesUtilizados.get(j);

					boolean checkAdministrador=false;
					boolean deshabilitarAdmin = false;



					roles = "";
					// In block 1 every staff member starts ticked; in later blocks only
					// administrators do.
					if(comision_i==1)
						checkAdministrador = true;
					if(rolDocente!=null)
					{
						roles = "<i><strong> - ";
						roles += rolDocente;
						if(administradorDocente!=null && administradorDocente.compareTo("SI")==0)
							roles += ", Administrador";

						roles += ".</strong></i>";

						// Administrators are ticked and disabled in every block.
						if(rolDocente.compareTo(TIPO_USUARIOS.ADMINISTRADOR)==0)
						{
							checkAdministrador = true;
							deshabilitarAdmin = true;
						}
					}

					htmlProfesores += TagsHTML.inputCheckbox(PARAMETROS_PAGINAS.DOCENTE_EN_COMISION+comision_i,"",rolDocente+"-"+documentoDocente,"","","",
									"", checkAdministrador,"",deshabilitarAdmin,nombreDocente+", "+apellidoDocente+roles);


				}//fin del for
			}


			// Empty blocks are named "Comisión <n>".
			String nombreComision =  "Comisi&oacute;n "+comision_i;
			String readOnly = "";
			// With a single commission, block 1 is named after the course and made read-only.
			if(comision_i==1 && (cantidadComisiones<=1))
			{
				nombreComision =  (String)pagina.getSession().getAttribute("nombreAula");

				readOnly = "SI";
			}

			// Nombre de la comision
			htmlnombreComision = TagsHTML.inputText(PARAMETROS_PAGINAS.NOMBRE_COMISION+comision_i,"",
								nombreComision,"","","Nombre Comisión "+comision_i,false,"",false,(readOnly.compareTo("SI")==0));

			// The commission number is shown large beside its name and teachers.
			html	+= UtilsGetHtmlResponsivo.getHTMLDosColumnasAncho(1,"<p style='font-size:2.5em' >"+comision_i+"</p>",
					UtilsGetHtmlResponsivo.getHTMLDosColumnasIguales(UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "", "", "", "",
							htmlnombreComision,false,false,""),htmlProfesores));

			html	+= TagsHTML.linea();

			html	+= " </div>\n";

		}//fin del for

		html	+= "\t\t</fieldset>\n";

		return html;
	}

	/**
	 * Escapes the five special characters for an attribute value; the input must be non-null, so
	 * the caller checks for null first.
	 */
	private static String escaparAtributo(String texto)
	{
		// Same mapping as escaparHTML. For example a"b becomes a&quot;b.
		StringBuilder sb = new StringBuilder(texto.length());
		for (int i = 0; i < texto.length(); i++)
		{
			char c = texto.charAt(i);
			switch (c)
			{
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

	/**
	 * Confirmation page after a request is created, with a button back to the campus start page.
	 */
	private String getHTMLResultadoSolicitud(){
		String html = "";
		html+=" <h1>Hemos recibido su solicitud de aula virtual</h1>";

		// The request type must still be in the session.
		String aulaNueva = (String)pagina.getSession().getAttribute(PARAMETROS_PAGINAS.RADIO_SOLICITUD_AULA_NUEVA);

		// Public requests explain that the signed terms are required and link the terms document.
		if(aulaNueva.compareTo("publica")==0)
		{
			html+=UtilsGetHtmlResponsivo.getHTMLAlertaMensajeInfo(" Importante",
					"El aula virtual ser&aacute; creada una vez que presente la aceptaci&oacute;n de los t&eacute;rminos " +
							"y condiciones de uso firmada en las oficinas del Centro Ejemplo (sala 3, Edificio Norte). El plazo habitual de " +
							"creaci&oacute;n del aula virtual es de 48 horas luego de presentado este documento.");
			//enlace a los terminos y condiciones de uso
			html+="  <h3>Los t&eacute;rminos y condiciones los puede descargar desde aquí.</h3>";
			String url_licencia_docente = "<a target=\"_blank\" href=\""+pagina.getPathRaiz()+"archivos/licencias/licencia-siat-docente.pdf\">T&eacute;rminos y condiciones de uso del Campus Virtual SIAT</a>\n";

			html += "<ul><li>"+url_licencia_docente+"</li></ul>";
			html+="<br><br>";
			// Form whose button submits to the site start page.
			html+="    <form width=\"500\" name=\"finSolicitudAula\" method=\"post\">\n";
			html+="<div align=\"center\">";
			html+="       <input class=\""+ESTILOS_CSS.BOTON_FORMULARIO_AUXILIAR+"\" name=\""+"Accion"+"volver\" type=\"submit\" " +
						"onclick = \"realizaSubmit('"+pagina.getPathRaiz()+"siat/index.jsp?',this.form)\" "+
						"value=\"Volver al inicio del campus virtual\">\n";
			html+="</div>";
			html+="   </form>\n";
			return html;
		}
		// Other requests get the processing notice.
		html+=UtilsGetHtmlResponsivo.getHTMLAlertaMensajePrecaucion("",
				"Su solicitud para crear el aula virtual ha sido recibida y las estamos procesando. " +
				"Dentro de 48 horas<strong> recibir&aacute; un correo electr&oacute;nico</strong> para confirmarle que " +
				"se encuentra disponible.");

		html+="<br><br>";
		html+="    <form width=\"500\" name=\"finSolicitudAula\" method=\"post\">\n";
		html+="<div align=\"center\">";
		html+="       <input class=\""+ESTILOS_CSS.BOTON_FORMULARIO_AUXILIAR+"\" name=\""+"Accion"+"volver\" type=\"submit\" " +
					"onclick = \"realizaSubmit('"+pagina.getPathRaiz()+"siat/index.jsp?',this.form)\" "+
					"value=\"Volver al inicio del campus virtual\">\n";
		html+="</div>";
		html+="   </form>\n";
		return html;
	}

	/**
	 * Returns the migration section: one yes/no question per chosen tool, the material-part
	 * selects, an optional webmaster migrate button and the commission mapping.
	 */
	private String generarHTMLMigracion() throws Exception {
		String html = "";

		// Material-part selects, placed inside the materials block below.
		String htmlMigracion = generarHTMLMigracionMateriales();
		html += "<br>";
		// Webmaster migrate button only for an accepted clone review where
		// noMostrarMigracionUnificada is false.
		String migrWM = "";
		// Needs solicitudAula to be loaded, which holds in webmaster mode.
		if (!desdeUsuario && solicitudAula.getEstadoSolicitud().compareTo(ESTADO_SOLICITUDES_AULAS.ACEPTADO) == 0
				&& !solicitudAula.getAulaNueva())
			if (!noMostrarMigracionUnificada)
				migrWM = generarHTMLMigracionParaWM();

		// Each tool's choice is read from its "TipoRec_<id>" session key; questions appear only
		// for tools set to "SI".
		TipoRecurso tMat = controlSolicitudAula.obtenerTipoRecursoMateriales();
		String mate = (String) pagina.getSession().getAttribute("TipoRec_" + tMat.getId());

		TipoRecurso tAct = controlSolicitudAula.obtenerTipoRecursoActividades();
		String act = (String) pagina.getSession().getAttribute("TipoRec_" + tAct.getId());

		TipoRecurso tEval = controlSolicitudAula.obtenerTipoRecursoEvaluaciones();
		String eval = (String) pagina.getSession().getAttribute("TipoRec_" + tEval.getId());

		TipoRecurso tForo = controlSolicitudAula.obtenerTipoRecursoForo();
		String foro = (String) pagina.getSession().getAttribute("TipoRec_" + tForo.getId());

		TipoRecurso tNoti = controlSolicitudAula.obtenerTipoRecursoNoticias();
		String noticias = (String) pagina.getSession().getAttribute("TipoRec_" + tNoti.getId());

		TipoRecurso tFaq = controlSolicitudAula.obtenerTipoRecursoFaq();
		String faq = (String) pagina.getSession().getAttribute("TipoRec_" + tFaq.getId());

		TipoRecurso tPiz = controlSolicitudAula.obtenerTipoRecursoPizarron();
		String pizarron = (String) pagina.getSession().getAttribute("TipoRec_" + tPiz.getId());

		TipoRecurso tCalen = controlSolicitudAula.obtenerTipoRecursoCalendario();
		String calendario = (String) pagina.getSession().getAttribute("TipoRec_" + tCalen.getId());

		TipoRecurso tInfo = controlSolicitudAula.obtenerTipoRecursoInformacion();
		String infoAula = (String) pagina.getSession().getAttribute("TipoRec_" + tInfo.getId());

		// Materials question with its parts block.
		if (mate != null && mate.compareTo("SI") == 0) {
			boolean checkedMigracionMate = false;
			String noneOblock = "none";
			// No stored answer means the step is shown for the first time.
			String migrarMate = (String) pagina.getSession().getAttribute(PARAMETROS_PAGINAS.SOLICITUD_AULA_MIGRACION_MATERIALES);
			// On a first visit a requester starts with "No"; a webmaster starts with "Si" when the
			// session flag "noMostrarMigracionUnificada" is "true", which is stored only for
			// clones.
			if (migrarMate == null) {
				if (!desdeUsuario) {
					String noMostrarMigracionUnificada = (String) pagina.getSession().getAttribute("noMostrarMigracionUnificada");
					if (noMostrarMigracionUnificada.compareTo("true") == 0) {
						checkedMigracionMate = true;
						noneOblock = "block";
					}
				}
			} else {
				// A stored "NO" unticks; any other stored value ticks and shows the parts block.
				if (migrarMate.compareTo("NO") == 0) {
					checkedMigracionMate = false;
				} else {
					checkedMigracionMate = true;
					noneOblock = "block";
				}
			}

			html += UtilsGetHtmlResponsivo.getHTMLElementoForm(true, "",
					"Puede indicar que materiales desea migrar, los Materiales Adicionales (correspondientes a comisiones) serán migrados si la opción Materiales principales es Si, quedando en la comisión destino seleccionada.", "Desea reutilizar los materiales",
					PARAMETROS_PAGINAS.SOLICITUD_AULA_MIGRACION_MATERIALES, UtilsGetHtmlResponsivo.getHTMLDosColumnasIguales(

							(TagsHTML.inputRadio(PARAMETROS_PAGINAS.SOLICITUD_AULA_MIGRACION_MATERIALES, "", "SI", "", "", "habilitarMigracion(this)", "", checkedMigracionMate, true, "", false, "Si")),

							(TagsHTML.inputRadio(PARAMETROS_PAGINAS.SOLICITUD_AULA_MIGRACION_MATERIALES, "", "NO", "", "", "habilitarMigracion(this)", "", !checkedMigracionMate, true, "", false, "No"))

					), false, false, "");

			// El bloque de migracion solo se muestra si se eligio migrar materiales
			html += "<div style=\"display:" + noneOblock + "\" id=\"divMigracion\">";

			// Parts selects beside the webmaster migrate button, or beside nothing.
			html += UtilsGetHtmlResponsivo.getHTMLDosColumnasIguales(htmlMigracion, migrWM);

			html += "      </div>\n";
		}

		// Activities question; on a first visit it starts at "Si" for a webmaster and "No" for a
		// requester.
		if (act != null && act.compareTo("SI") == 0) {
			boolean checkedMigracionActi = false;
			String migrarActi = (String) pagina.getSession().getAttribute(PARAMETROS_PAGINAS.SOLICITUD_AULA_MIGRACION_ACTIVIDADES);
			// A stored answer overrides the first-visit default.
			if (migrarActi == null) {
				if (!desdeUsuario)
					checkedMigracionActi = true;
			} else {
				if (migrarActi.compareTo("NO") == 0)
					checkedMigracionActi = false;
				else
					checkedMigracionActi = true;
			}
			html += UtilsGetHtmlResponsivo.getHTMLElementoForm(true, "", "Solo se podrán migrar actividades destinadas a todos los alumnos de la comisión. Las actividades grupales e individuales se descartan.", "Desea reutilizar las actividades",
					PARAMETROS_PAGINAS.SOLICITUD_AULA_MIGRACION_ACTIVIDADES,

					UtilsGetHtmlResponsivo.getHTMLDosColumnasIguales(

							(TagsHTML.inputRadio(PARAMETROS_PAGINAS.SOLICITUD_AULA_MIGRACION_ACTIVIDADES, "", "SI", "", "", "", "", checkedMigracionActi, true, "", false, "Si")),

							(TagsHTML.inputRadio(PARAMETROS_PAGINAS.SOLICITUD_AULA_MIGRACION_ACTIVIDADES, "", "NO", "", "", "", "", !checkedMigracionActi, true, "", false, "No"))

					), false, false, "");
		}

		// Evaluations follow the same default rule.
		if (eval != null && eval.compareTo("SI") == 0) {
			boolean checkedMigracionEval = false;
			String migrarEval = (String) pagina.getSession().getAttribute(PARAMETROS_PAGINAS.SOLICITUD_AULA_MIGRACION_EVALUACIONES);

			if (migrarEval == null) {
				if (!desdeUsuario)
					checkedMigracionEval = true;
			} else {
				if (migrarEval.compareTo("NO") == 0)
					checkedMigracionEval = false;
				else
					checkedMigracionEval = true;
			}

			html += UtilsGetHtmlResponsivo.getHTMLElementoForm(true, "",
					"Solo se podrán migrar evaluaciones que no hayan sido eliminadas del aula. Las evaluaciones resultantes no quedarán compartidas con ningún usuario y utilizan el mismo conjunto de preguntas del original, con lo cual las preguntas no pueden ser editadas. Los examenes que posean como alcance algunos alumnos serán migrados, quedando con alcance a todos, pero dicho valor podrá ser editado.",
					"Desea reutilizar las evaluaciones", PARAMETROS_PAGINAS.SOLICITUD_AULA_MIGRACION_EVALUACIONES + "_Evaluaciones",

					UtilsGetHtmlResponsivo.getHTMLDosColumnasIguales(

							(TagsHTML.inputRadio(PARAMETROS_PAGINAS.SOLICITUD_AULA_MIGRACION_EVALUACIONES, "", "SI", "", "", "", "", checkedMigracionEval, true, "", false, "Si")),

							(TagsHTML.inputRadio(PARAMETROS_PAGINAS.SOLICITUD_AULA_MIGRACION_EVALUACIONES, "", "NO", "", "", "", "", !checkedMigracionEval, true, "", false, "No"))

					), false, false, "");
		}

		// Forums follow the same default rule.
		if (foro != null && foro.compareTo("SI") == 0) {
			boolean checkedMigracionForo = false;
			String migrarForo = (String) pagina.getSession().getAttribute(PARAMETROS_PAGINAS.SOLICITUD_AULA_MIGRACION_FOROS);
			if (migrarForo == null) {
				if (!desdeUsuario)
					checkedMigracionForo = true;
			} else {
				if (migrarForo.compareTo("NO") == 0) {
					checkedMigracionForo = false;
				} else {
					checkedMigracionForo = true;
				}
			}

			html += UtilsGetHtmlResponsivo.getHTMLElementoForm(true, "", "Solo se podrán migrar los foros destinados a todos los alumnos del aula o comisión. Los foros grupales se descartan.", "Desea reutilizar los foros",
					PARAMETROS_PAGINAS.SOLICITUD_AULA_MIGRACION_FOROS,

					UtilsGetHtmlResponsivo.getHTMLDosColumnasIguales(

							(TagsHTML.inputRadio(PARAMETROS_PAGINAS.SOLICITUD_AULA_MIGRACION_FOROS, "", "SI", "", "", "", "", checkedMigracionForo, true, "", false, "Si")),

							(TagsHTML.inputRadio(PARAMETROS_PAGINAS.SOLICITUD_AULA_MIGRACION_FOROS, "", "NO", "", "", "", "", !checkedMigracionForo, true, "", false, "No"))

					), false, false, "");
		}

		if (calendario != null && calendario.compareTo("SI") == 0) {
			boolean checkedMigracionCale = false;
			String migrarCale = (String) pagina.getSession().getAttribute(PARAMETROS_PAGINAS.SOLICITUD_AULA_MIGRACION_CALENDARIOS);
			if (migrarCale == null) {
				if (!desdeUsuario)
					checkedMigracionCale = true;
			} else {
				if (migrarCale.compareTo("NO") == 0) {
					checkedMigracionCale = false;
				} else {
					checkedMigracionCale = true;
				}
			}

			html += UtilsGetHtmlResponsivo.getHTMLElementoForm(true, "", "Solo se migran eventos a nivel aula/comisión, sin eventos autogenerados por actividades o evaluaciones. Los eventos múltiples son migrados respetando su multiplicidad.", "Desea reutilizar los eventos de calendario",
					PARAMETROS_PAGINAS.SOLICITUD_AULA_MIGRACION_CALENDARIOS,

					UtilsGetHtmlResponsivo.getHTMLDosColumnasIguales(

							(TagsHTML.inputRadio(PARAMETROS_PAGINAS.SOLICITUD_AULA_MIGRACION_CALENDARIOS, "", "SI", "", "", "", "", checkedMigracionCale, true, "", false, "Si")),

							(TagsHTML.inputRadio(PARAMETROS_PAGINAS.SOLICITUD_AULA_MIGRACION_CALENDARIOS, "", "NO", "", "", "", "", !checkedMigracionCale, true, "", false, "No"))

					), false, false, "");
		}

		// News, FAQs, blackboard and classroom information follow the same rule with no help text.
		if (noticias != null && noticias.compareTo("SI") == 0) {
			boolean checkedMigracionNoti = false;
			String migrarNoti = (String) pagina.getSession().getAttribute(PARAMETROS_PAGINAS.SOLICITUD_AULA_MIGRACION_NOTICIAS);
			if (migrarNoti == null) {
				if (!desdeUsuario)
					checkedMigracionNoti = true;
			} else {
				if (migrarNoti.compareTo("NO") == 0) {
					checkedMigracionNoti = false;
				} else {
					checkedMigracionNoti = true;
				}
			}

			html += UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "", "", "Desea reutilizar las noticias", PARAMETROS_PAGINAS.SOLICITUD_AULA_MIGRACION_NOTICIAS,

					UtilsGetHtmlResponsivo.getHTMLDosColumnasIguales(

							(TagsHTML.inputRadio(PARAMETROS_PAGINAS.SOLICITUD_AULA_MIGRACION_NOTICIAS, "", "SI", "", "", "", "", checkedMigracionNoti, true, "", false, "Si")),

							(TagsHTML.inputRadio(PARAMETROS_PAGINAS.SOLICITUD_AULA_MIGRACION_NOTICIAS, "", "NO", "", "", "", "", !checkedMigracionNoti, true, "", false, "No"))

					), false, false, "");
		}

		if (faq != null && faq.compareTo("SI") == 0) {
			boolean checkedMigracionFaqs = false;
			String migrarFaqs = (String) pagina.getSession().getAttribute(PARAMETROS_PAGINAS.SOLICITUD_AULA_MIGRACION_FAQS);
			if (migrarFaqs == null) {
				if (!desdeUsuario)
					checkedMigracionFaqs = true;
			} else {
				if (migrarFaqs.compareTo("NO") == 0) {
					checkedMigracionFaqs = false;
				} else {
					checkedMigracionFaqs = true;
				}
			}

			html += UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "", "", "Desea reutilizar las preguntas frecuentes", PARAMETROS_PAGINAS.SOLICITUD_AULA_MIGRACION_FAQS,

					UtilsGetHtmlResponsivo.getHTMLDosColumnasIguales(

							(TagsHTML.inputRadio(PARAMETROS_PAGINAS.SOLICITUD_AULA_MIGRACION_FAQS, "", "SI", "", "", "", "", checkedMigracionFaqs, true, "", false, "Si")),

							(TagsHTML.inputRadio(PARAMETROS_PAGINAS.SOLICITUD_AULA_MIGRACION_FAQS, "", "NO", "", "", "", "", !checkedMigracionFaqs, true, "", false, "No"))

					), false, false, "");
		}

		if (pizarron != null && pizarron.compareTo("SI") == 0) {
			boolean checkedMigracionPiza = false;
			String migrarPiza = (String) pagina.getSession().getAttribute(PARAMETROS_PAGINAS.SOLICITUD_AULA_MIGRACION_PIZARRON);
			if (migrarPiza == null) {
				if (!desdeUsuario)
					checkedMigracionPiza = true;
			} else {
				if (migrarPiza.compareTo("NO") == 0) {
					checkedMigracionPiza = false;
				} else {
					checkedMigracionPiza = true;
				}
			}

			html += UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "", "", "Desea reutilizar los mensajes de pizarrón", PARAMETROS_PAGINAS.SOLICITUD_AULA_MIGRACION_PIZARRON,

					UtilsGetHtmlResponsivo.getHTMLDosColumnasIguales(

							(TagsHTML.inputRadio(PARAMETROS_PAGINAS.SOLICITUD_AULA_MIGRACION_PIZARRON, "", "SI", "", "", "", "", checkedMigracionPiza, true, "", false, "Si")),

							(TagsHTML.inputRadio(PARAMETROS_PAGINAS.SOLICITUD_AULA_MIGRACION_PIZARRON, "", "NO", "", "", "", "", !checkedMigracionPiza, true, "", false, "No"))

					), false, false, "");
		}

		if (infoAula != null && infoAula.compareTo("SI") == 0) {
			boolean checkedMigracionInfo = false;
			String migrarInfo = (String) pagina.getSession().getAttribute(PARAMETROS_PAGINAS.SOLICITUD_AULA_MIGRACION_INFORMACION);
			if (migrarInfo == null) {
				if (!desdeUsuario)
					checkedMigracionInfo = true;
			} else {
				if (migrarInfo.compareTo("NO") == 0) {
					checkedMigracionInfo = false;
				} else {
					checkedMigracionInfo = true;
				}
			}

			html += UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "", "", "Desea reutilizar la información del aula", PARAMETROS_PAGINAS.SOLICITUD_AULA_MIGRACION_INFORMACION,

					UtilsGetHtmlResponsivo.getHTMLDosColumnasIguales(

							(TagsHTML.inputRadio(PARAMETROS_PAGINAS.SOLICITUD_AULA_MIGRACION_INFORMACION, "", "SI", "", "", "", "", checkedMigracionInfo, true, "", false, "Si")),

							(TagsHTML.inputRadio(PARAMETROS_PAGINAS.SOLICITUD_AULA_MIGRACION_INFORMACION, "", "NO", "", "", "", "", !checkedMigracionInfo, true, "", false, "No"))

					), false, false, "");
		}

		// The mapping table appears when any of materials, activities, evaluations, forums,
		// blackboard or calendar is chosen; news, FAQs and information alone do not show it.
		if (mate != null && mate.compareTo("SI") == 0 || act != null && act.compareTo("SI") == 0 || eval != null && eval.compareTo("SI") == 0
				|| foro != null && foro.compareTo("SI") == 0 || pizarron != null && pizarron.compareTo("SI") == 0
				|| calendario != null && calendario.compareTo("SI") == 0) {
			html += UtilsGetHtmlResponsivo.getHTMLAlertaMensajeInfo("", 
					"Por favor, indique la comisión destino para migrar la información que se encuentre en cada comisión del aula origen a la comisión deseada en el aula resultante.");

			
			// Arrow icon with a tooltip that links origin to destination.
			String flecha = UtilsGetHtmlResponsivo.getHTMLPopoverIconoInformacion(ICONO_FA.FLECHA_DERECHA, "", "", "Se asocia con");
			// Origin commissions of the cloned course ordered by name, the same list the submit
			// code pairs with the destinations.
			Vector comisionesOrigen = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Comision", "nombre", "aulaCompuesta.id == " + cursoAClonar.getId());
			
						// Header row made of two read-only text fields.
						String colt1 = UtilsGetHtmlResponsivo.getHTMLAgruparCampoAcl((TagsHTML.inputText("", "", "Comisión Origen", "", "", "", false, "", true, true)), flecha);
						String colt2 = TagsHTML.inputText("", "", "Comisión Destino", "", "", "", false, "", true, true);
						
						html += UtilsGetHtmlResponsivo.getHTMLDosColumnasIguales(colt1, colt2);
						
						// Cada comision del aula origen se asocia con una comision destino del aula nueva
						for (int i = 0; i < comisionesOrigen.size(); i++) {

							// One row per origin commission.
							Comision com = (Comision) comisionesOrigen.elementAt(i);
							
									
										// Previously chosen destination, stored by the migration
										// save or restored from the stored request.
										String ComSelect = (String) pagina.getSession().getAttribute("DESTINO_COMISION_" + com.getId());
										String opciones = "";
										// Destinations are the commissions defined in step 3, read
										// by number.
										int cantCom = Integer.parseInt((String) pagina.getSession().getAttribute("cantidadComisiones"));

										// An option is selected when its name equals the stored
										// destination.
										for (int j = 1; j <= cantCom; j++) {

											String nombreComision = (String) pagina.getSession().getAttribute(PARAMETROS_PAGINAS.NOMBRE_COMISION + j);
											opciones += UtilsGenerarHtml.genererarHtmlOpcionSelect(nombreComision, nombreComision, ComSelect != null && ComSelect.compareTo(nombreComision) == 0);
										}

										// "Ninguna" lets an origin commission map to no
										// destination.
										opciones += UtilsGenerarHtml.genererarHtmlOpcionSelect("Ninguna", "Ninguna", ComSelect != null && ComSelect.compareTo("Ninguna") == 0);

								String col1 = UtilsGetHtmlResponsivo.getHTMLAgruparCampoAcl((TagsHTML.inputText("", "", com.getNombre(), "", "", "", false, "", true, true)), flecha);
						// Select named "DestinoComision_<origin id>", read by
						// generarValoresSessionPaso4Migracion.
						String col2 = TagsHTML.inputSelect("DestinoComision_" + com.getId(), "", "", "", "", "", true, "", false, opciones);

								html += UtilsGetHtmlResponsivo.getHTMLDosColumnasIguales(col1, col2);

							}
		}
		return html;
	}

	//----------------------------------------------------------------------------------------------------------
	// SECCION PARA HELPERS DE MIGRACION
	private String generarHTMLMigracionMateriales() throws Exception{
		// Returns the four material-part selects ("SI"/"NO") preselected from the session.
		String html = "";
		// Values saved by the migration step or seeded from the stored request.
		String mMat  = (String)pagina.getSession().getAttribute("Migra"+RECURSOS.MATERIALES);
		String mSoft  = (String)pagina.getSession().getAttribute("Migra"+RECURSOS.SOFTWARE);
		String mEnl  = (String)pagina.getSession().getAttribute("Migra"+RECURSOS.ENLACES);
		String mBib = (String)pagina.getSession().getAttribute("Migra"+RECURSOS.BIBLIOGRAFIA);
		// With no stored value neither option is marked selected.
		String opcMat = UtilsGenerarHtml.genererarHtmlOpcionSelect("SI", "SI", mMat!=null && mMat.compareTo("SI")==0);
		opcMat+=UtilsGenerarHtml.genererarHtmlOpcionSelect("NO", "NO", mMat!=null && mMat.compareTo("NO")==0);

		String opcSoft = UtilsGenerarHtml.genererarHtmlOpcionSelect("SI", "SI", mSoft!=null && mSoft.compareTo("SI")==0);
		opcSoft+=UtilsGenerarHtml.genererarHtmlOpcionSelect("NO", "NO", mSoft!=null && mSoft.compareTo("NO")==0);

		String opcEnl = UtilsGenerarHtml.genererarHtmlOpcionSelect("SI", "SI", mEnl!=null && mEnl.compareTo("SI")==0);
		opcEnl+=UtilsGenerarHtml.genererarHtmlOpcionSelect("NO", "NO", mEnl!=null && mEnl.compareTo("NO")==0);

		String opcBib = UtilsGenerarHtml.genererarHtmlOpcionSelect("SI", "SI", mBib!=null && mBib.compareTo("SI")==0);
		opcBib+=UtilsGenerarHtml.genererarHtmlOpcionSelect("NO", "NO", mBib!=null && mBib.compareTo("NO")==0);
		// Each select is named "Migra" plus its resource constant, the names the migration save
		// reads.
		html+=UtilsGetHtmlResponsivo.getHTMLDosColumnasAncho(8,
				 "<b style='text-align:right'><label for='Migra"+RECURSOS.MATERIALES+"'>Materiales principales</label></b>", 
				 TagsHTML.inputSelect("Migra"+RECURSOS.MATERIALES, "", "", "", "", "", false, "", false, opcMat));
		html+=UtilsGetHtmlResponsivo.getHTMLDosColumnasAncho(8,
				 "<b style='text-align:right'><label for='Migra"+RECURSOS.SOFTWARE+"'>Software</label></b>", 
				 TagsHTML.inputSelect("Migra"+RECURSOS.SOFTWARE, "", "", "", "", "", false, "", false, opcSoft));
		html+=UtilsGetHtmlResponsivo.getHTMLDosColumnasAncho(8,
				 "<b style='text-align:right'><label for='Migra"+RECURSOS.ENLACES+"'>Enlaces</label></b>", 
				 TagsHTML.inputSelect("Migra"+RECURSOS.ENLACES, "", "", "", "", "", false, "", false, opcEnl));
		html+=UtilsGetHtmlResponsivo.getHTMLDosColumnasAncho(8,
				 "<b style='text-align:right'><label for='Migra"+RECURSOS.BIBLIOGRAFIA+"'>Bibliografia</label></b>", 
				 TagsHTML.inputSelect("Migra"+RECURSOS.BIBLIOGRAFIA, "", "", "", "", "", false, "", false, opcBib));
		return html;
	}

	//----------------------------------------------------------------------------------------------------------
	/*
	 * Genera el html necesario para que el webmaster migre datos de espacios anteriores.
	 */
	private String generarHTMLMigracionParaWM() throws Exception{
		// A fieldset with one button that submits the MIGRAR action to this page.
		String html = "";
		html+="<fieldset>";
		html+=" <legend>Realización de Migración - Solo Web Master</legend>";
		html+="<p class=\"btninscripcion\">";
		html+="Selecione los datos a migrar y presione: ";
		// A timestamp parameter makes each migrate URL different.
		html+="   <input class=\""+ESTILOS_CSS.BOTON_FORMULARIO_AUXILIAR+"\" "+
				"name=\""+"Accion"+"Migrar\" type=\"button\"  value=\""+ACCIONES_A_REALIZAR.MIGRAR+"\""+
				" onClick = \"realizaSubmit('"+pagina.getVistaContenido().getPathNombrePagina()+
				"?"+
				"REFRESH"+"="+ new Long((new Date()).getTime())+"&"+
				"Accion"+"="+ACCIONES_A_REALIZAR.MIGRAR+"',this.form)\">\n";
		html+=" </p>";
		html+=" </fieldset>";
		return html;
	}

	
	/**
	 * Returns the webmaster settings: modality, access, mailing list, visual style and listing in
	 * the offer are posted from a hidden block, and a permission template select or a note about
	 * cloned permissions is shown.
	 */
	public String getHTMLConfiguracionWM() throws Exception{
		String html = "";
		// A course-creation helper is opened for this page and committed before returning.
		HelperCrearAula1 helperCrearAula1 = new HelperCrearAula1(pagina);

		// These values must be in the session; the webmaster seeding stores defaults for all five.
		String modalidad = (String)pagina.getSession().getAttribute("Modalidad");
		String tipoAcceso = (String)pagina.getSession().getAttribute("TipoAcceso");
		String listaCorreo = (String)pagina.getSession().getAttribute("ListaCorreo");
		String estiloVisual = (String)pagina.getSession().getAttribute("EstiloVisual");
		String ofertaEduc = (String)pagina.getSession().getAttribute("MostrarEnOfertaEducativa");
		String confPlant = (String)pagina.getSession().getAttribute("ConfigurarPlantilla");
		String idPlantilla = (String)pagina.getSession().getAttribute("PlantillaPermiso");

		html+="<fieldset>";
		html+="\t<legend>Datos a llenar por el Web Master</legend>";
		// The block is hidden, so its fields post the seeded or saved values without being shown.
		html+="\t <div style=\"display:none\" >";
		// Radios are ticked only for the exact value "Si".
		boolean marcadoCorreo = (listaCorreo!=null && listaCorreo.compareTo("Si")==0? true:false);
		boolean marcadoOferta = (ofertaEduc!=null && ofertaEduc.compareTo("Si")==0? true:false);

		// Each select preselects the option equal to the stored value.
		html+=UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "", "", "Modalidad:",
 													  "Modalidad", TagsHTML.inputSelect("modalidadCurso","Modalidad","","","","",false,"",false,
		                                                                                UtilsGenerarHtml.genererarHtmlOpcionSelect("presencial", "Presencial", modalidad.compareTo("presencial")==0)+
		                                                                                UtilsGenerarHtml.genererarHtmlOpcionSelect("distancia", "Distancia", modalidad.compareTo("distancia")==0)), false, false, "");

		html+=UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "", "", "Tipo de acceso al aula:", 
				                                      "TipoAcceso", TagsHTML.inputSelect("accesoAula","TipoAcceso","","","","",false,"",false,
                                                                            UtilsGenerarHtml.genererarHtmlOpcionSelect("publico", "P&uacute;blico", tipoAcceso.compareTo("publico")==0)+
                                                                            UtilsGenerarHtml.genererarHtmlOpcionSelect("monousuario", "Monousuario", tipoAcceso.compareTo("monousuario")==0)+
                                                                            UtilsGenerarHtml.genererarHtmlOpcionSelect("multiusuario", "Multiusuario", tipoAcceso.compareTo("multiusuario")==0)), false, false, "");
		html+=UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "", "", "Lista de correo:", 
                "ListaCorreo", UtilsGetHtmlResponsivo.getHTMLDosColumnasIguales(TagsHTML.inputRadio("listaSi", "ListaCorreo", "Si", "", "", "", "", marcadoCorreo, false, "", false, "S&iacute;"), 
                		                                                       TagsHTML.inputRadio("listaNo", "ListaCorreo", "No", "", "", "", "", !marcadoCorreo, false, "", false, "No")), false, false, "");
		html+=UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "", "", "Estilo visual:", "EstiloVisual",TagsHTML.inputSelect("estiloVisual","EstiloVisual","","","","",false,"",false,
			                                          UtilsGenerarHtml.genererarHtmlOpcionSelect("standard", "Stantard", estiloVisual.compareTo("standard")==0)+
			                                          UtilsGenerarHtml.genererarHtmlOpcionSelect("alegre", "Alegre", estiloVisual.compareTo("alegre")==0)+
			                                          UtilsGenerarHtml.genererarHtmlOpcionSelect("economicas", "Econ&oacute;micas", estiloVisual.compareTo("economicas")==0)), false, false, "");
		html+=UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "", "", "Mostrar en oferta educativa:", "MostrarEnOfertaEducativa",
                UtilsGetHtmlResponsivo.getHTMLDosColumnasIguales(TagsHTML.inputRadio("mostrarSi", "MostrarEnOfertaEducativa", "Si", "", "", "", "", marcadoOferta, false, "", false, "S&iacute;"), 
                		                                                       TagsHTML.inputRadio("mostrarNo", "MostrarEnOfertaEducativa", "No", "", "", "", "", !marcadoOferta, false, "", false, "No")), false, false, "");
		
		html+="</div>";
		/* mostrar las plantillas de permisos disponibles para elegir, solo si lo pide el usuario */
		if (confPlant.compareTo("Si")==0)
		{
			// Template select lists every classroom-type template, with the stored id preselected.
			ControlPlantillaPermiso ctrlPlant = new ControlPlantillaPermiso(persistencia);
			Vector plantillasAula = ctrlPlant.obtenerPlantillasTipo("aula", null);
			// First option is "Seleccionar" with value "-5".
			String opcionesPlant = "        \t\t\t<option value=\"-5\">Seleccionar</option>\n";
			for(int indPl=0;indPl<plantillasAula.size();indPl++)
			{
				PlantillaPermiso plantillaTipoAula = (PlantillaPermiso)plantillasAula.elementAt(indPl);
				// Template ids are compared as text with the stored id.
				boolean marcar = (idPlantilla!=null && plantillaTipoAula.getId().toString().equals(idPlantilla));
				opcionesPlant += UtilsGenerarHtml.genererarHtmlOpcionSelect(plantillaTipoAula.getId().toString(), plantillaTipoAula.getNombre(), marcar);
			}
			html+=UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "", "", "Plantilla:", 
	                "PlantillaPermiso", TagsHTML.inputSelect("plantillas","PlantillaPermiso","","","","",false,"",false,
                                                                           opcionesPlant), false, false, "");

		}
		else if (solicitudAula.getCursoAClonar()!=null)
		{ 
			// Clones take their permissions from the origin course, so no template is offered.
			html += UtilsGetHtmlResponsivo.getHTMLAlertaMensajeInfo("", "Se cargan los permisos del aula a clonar.");
		}
		
		html+="     </fieldset><br/>";
	    // Commits the helper opened at the top of this method.
	    helperCrearAula1.commit();
		return html;
		
	}		

	//----------------------------------------------------------------------------------------------------------
	public String migrar()throws Exception {	
		// Passes the request id and material-part choices posted by the migrate button to the
		// controller and returns its result text.
		String idSolicitudAula= pagina.getParameter("idSolicitudAula");
		String migraMateriales= pagina.getParameter("Migra"+RECURSOS.MATERIALES);
		String migraSoftware= pagina.getParameter("Migra"+RECURSOS.SOFTWARE);
		String migraEnlaces= pagina.getParameter("Migra"+RECURSOS.ENLACES);
		String migraBibliografia= pagina.getParameter("Migra"+RECURSOS.BIBLIOGRAFIA);
		String migraMaterialesAdicionales= pagina.getParameter("Migra"+RECURSOS.MATERIALES_ADICIONALES);
		return controlSolicitudAula.migrar(idSolicitudAula,migraMateriales,migraSoftware,migraEnlaces,migraBibliografia,migraMaterialesAdicionales);
	}

	/**
	 * Returns the hidden clone id and "Accion" fields plus the back and forward buttons of a step.
	 */
	private String generarHTMLBotonSiguiente(String nombreAccionAtras, String nombreAccion, String disabled, int paso) {
		String html="";
		/*Guardo el id del aula a clonar*/
		String estadoSolicitud = (String)pagina.getSession().getAttribute(PARAMETROS_PAGINAS.RADIO_SOLICITUD_AULA_NUEVA);
		//Solo si se hizo la seleccion de que se quiere clonar un aula
		if (estadoSolicitud!=null  && estadoSolicitud.compareTo("clonada")==0){
			// Clones repost the origin course id on every page.
			String idAula_Clonar = (String)pagina.getSession().getAttribute(PARAMETROS_PAGINAS.COMBO_SOLICITUD_AULA_CLONADA);
			if (idAula_Clonar != null)
				html+=TagsHTML.inputHidden(PARAMETROS_PAGINAS.COMBO_SOLICITUD_AULA_CLONADA, "", idAula_Clonar);
		}
		// Hidden "Accion" starts at "0"; the button scripts receive the action name.
		html+=TagsHTML.inputHidden("Accion", "", "0");
		// Both buttons validate through validarFormularioSolicitudAula with the button id, the
		// action, this page's path and the step number.
		String accionJSAtras = "validarFormularioSolicitudAula('" + PARAMETROS_PAGINAS.NOMBRE_BOTONES + "_" + 0 + "','" + nombreAccionAtras + "','" + pagina.getVistaContenido().getPathNombrePagina() + "'," + paso + ",this.form)";
		String accionJS = "validarFormularioSolicitudAula('" + PARAMETROS_PAGINAS.NOMBRE_BOTONES + "_" + 1 + "','" + nombreAccion + "','" + pagina.getVistaContenido().getPathNombrePagina() + "'," + paso + ",this.form)";
		String bot0 = "";
		String bot1 = "";
		// Step 0 has no back button.
		if (paso > 0)
			bot0 = TagsHTML.botonProgresoJS("Atr&aacute;s",PARAMETROS_PAGINAS.NOMBRE_BOTONES + "_"+0, PARAMETROS_PAGINAS.NOMBRE_BOTONES, "Atr&aacute;s", accionJSAtras, ESTILOS_CSS.BOTON_FORMULARIO_CANCELAR, "");
		// Step 0 says "Comenzar", other steps "Siguiente".
		String nombreBoton =paso == 0? "Comenzar":"Siguiente"; 
		// The two submit actions are labelled "Enviar Solicitud". For example step 3 with
		// CREAR_COMISIONES_Y_ENVIAR_SOLICITUD shows that label.
		if (nombreAccion.compareTo(ACCIONES_A_REALIZAR.CREAR_COMISIONES_Y_ENVIAR_SOLICITUD)==0 || nombreAccion.compareTo(ACCIONES_A_REALIZAR.CONFIGURAR_MIGRACION_Y_ENVIAR_SOLICITUD)==0)
				nombreBoton = "Enviar Solicitud";
		
		bot1 = TagsHTML.botonProgresoJS(nombreBoton,
				PARAMETROS_PAGINAS.NOMBRE_BOTONES + "_"+1, PARAMETROS_PAGINAS.NOMBRE_BOTONES, nombreBoton, accionJS,
				ESTILOS_CSS.BOTON_FORMULARIO_ENVIAR, "");
		// With a back button both are drawn side by side.
		if (paso>0)
			html+=UtilsGetHtmlResponsivo.getHTMLDosBotonesIgualesEnLinea(bot0,bot1);
		else
			html+=bot1;
		return html;
	}

	
	//devuelve true si el usuario tiene fecha de indreso correspondiente al 01/01 del año en curso o superior.-
	public boolean usuarioRegistradoEnAnioEnCurso() throws Exception{
		 // Loads the logged-in person and keeps it as personaSolicitante.
		 personaSolicitante = controlAula.getPersona(pagina.getIdPersona());
		// No registration date means false.
		if ( personaSolicitante.getFechaIngreso()!= null){ 
		  Timestamp fechaHoy=  new Timestamp((new Date()).getTime());
		  // getYear counts from 1900, so 1900 is added.
		  int anioActual = fechaHoy.getYear() +1900;
     	  // True only when registration is after the timestamp built for the first of January of
     	  // the current year.
     	  if(personaSolicitante.getFechaIngreso().after (  Utils.getTimestamp("01","01",String.valueOf(anioActual))   )){		  
		   		return true;
		   }else{		   		
		   		return false;
		   }				
		 }else
			 return false;
	}

	
	//----------------------------------------------------------------------------
	public void enviarMailSolicitudAula() throws Exception
	{	String nombreAula=(String)pagina.getSession().getAttribute(ATRIBUTOS_SESSION.MAIL_AULA_NOMBRE);
	   	// Reads the mail data stored by crearSolicitudYEnviarFormulario, so this must run after a
	   	// successful creation.
	   	String MAIL=(String)pagina.getSession().getAttribute(ATRIBUTOS_SESSION.MAIL_CUERPO);
	   	Long personaEnviadora = (Long)pagina.getSession().getAttribute(ATRIBUTOS_SESSION.MAIL_AULA_ID_SOLICITANTE);
	   	String emailResponsable= (String)pagina.getSession().getAttribute(ATRIBUTOS_SESSION.MAIL_AULA_EMAIL_RESP);
	   	String documentoResponsable=(String)pagina.getSession().getAttribute(ATRIBUTOS_SESSION.MAIL_AULA_DOC_RESP);
	   	
        // The support message is built with an accent-free course name; the requester notice keeps
        // the original name.
        enviarMailSolicitud(ManejoString.eliminarSoloAcentos(nombreAula), MAIL);
        enviarMailSolicitudInformandoSolicitudRealizada(nombreAula,personaEnviadora, emailResponsable, documentoResponsable);
	    //posibles atributos de sesion que se meten a null
	    pagina.getSession().setAttribute(ATRIBUTOS_SESSION.MAIL_AULA_NOMBRE,null);
	    // The attributes are cleared, so a second call finds them null.
	    pagina.getSession().setAttribute(ATRIBUTOS_SESSION.MAIL_CUERPO,null);
	    pagina.getSession().setAttribute(ATRIBUTOS_SESSION.MAIL_AULA_ID_SOLICITANTE,null);
	    pagina.getSession().setAttribute(ATRIBUTOS_SESSION.MAIL_AULA_EMAIL_RESP,null);
	    pagina.getSession().setAttribute(ATRIBUTOS_SESSION.MAIL_AULA_DOC_RESP,null);

	}		

	
	//----------------------------------------------------------------------------
	private Vector getUsuariosSolicitud(Vector apellidos,Vector nombres,Vector dnis,Vector tiposDni,Vector roles,Vector antNue, boolean admin, boolean nuevos)
	{
		// Returns five parallel vectors in the order surnames, names, documents, document types,
		// roles, keeping only administrators or only non-administrators, and only "Nuevo" rows or
		// only the rest.
		Vector apellidoDoc = new Vector();
		Vector nombreDoc = new Vector();
		Vector tipoDniDoc = new Vector();
		Vector dniDoc = new Vector();
		Vector rolDoc = new Vector();
		for(int i=0;i<apellidos.size();i++)
		{
			String ape =(String)apellidos.elementAt(i);
			String nomb =(String)nombres.elementAt(i);
			String tipoDni =(String)tiposDni.elementAt(i);
			String dni =(String)dnis.elementAt(i);
			String rol =(String)roles.elementAt(i);
			String an =(String)antNue.elementAt(i);
			boolean agregar=false;
			// With admin true only administrators pass; with admin false only other roles pass.
			if (admin)
			{
				if (rol.compareTo(TIPO_USUARIOS.ADMINISTRADOR)==0) // administrador
				{
					// "Nuevo" marks rows added in this wizard; "Anterior" or any other value
					// counts as existing.
					if ( nuevos && an.compareTo("Nuevo")==0 )
						agregar=true;
					else if ( !nuevos && an.compareTo("Nuevo")!=0 )
						agregar=true;
				}
			}
			else
			{
				if (rol.compareTo(TIPO_USUARIOS.ADMINISTRADOR)!=0) //no es administrador
				{
					if ( nuevos && an.compareTo("Nuevo")==0 )
						agregar=true;
					else if ( !nuevos && an.compareTo("Nuevo")!=0 )
						agregar=true;
				}
			}
			if (agregar)
			{
				apellidoDoc.add(ape);
				nombreDoc.add(nomb);
				tipoDniDoc.add(tipoDni);
				dniDoc.add(dni);
				rolDoc.add(rol);
			}
		}
		// Documents come before document types, which is the order the table methods read.
		Vector resultados = new Vector();
		resultados.add(apellidoDoc);
		resultados.add(nombreDoc);
		resultados.add(dniDoc);
		resultados.add(tipoDniDoc);
		resultados.add(rolDoc);
		return resultados;
	}

  
  /**
   * Removes every session key of the wizard so the next call to generarValoresSession starts a
   * fresh one.
   */
  public void borrarValoresSession() throws Exception
  {
    // Removing "PasoAnterior" is what makes the next generarValoresSession seed again.
    this.pagina.getSession().removeAttribute("PasoAnterior");
    this.pagina.getSession().removeAttribute(PARAMETROS_PAGINAS.RADIO_SOLICITUD_AULA_NUEVA);
    this.pagina.getSession().removeAttribute(PARAMETROS_PAGINAS.COMBO_SOLICITUD_AULA_CLONADA);
    this.pagina.getSession().removeAttribute("idSolicitudAula");
    this.pagina.getSession().removeAttribute("facultad");
    this.pagina.getSession().removeAttribute("selectOrg"); 
    this.pagina.getSession().removeAttribute("nombreAula");
    this.pagina.getSession().removeAttribute("codigoAula");
    this.pagina.getSession().removeAttribute("anioAula");
    this.pagina.getSession().removeAttribute("cuatrimestre");
    this.pagina.getSession().removeAttribute("InscripcionOnLine");
    this.pagina.getSession().removeAttribute("InscripcionOnLineCodigo");
    this.pagina.getSession().removeAttribute("InscripcionOnLineValorCodigo");
    this.pagina.getSession().removeAttribute("inicio") ;
    this.pagina.getSession().removeAttribute("disabledCodigoOnline");
    
    // One key per tool type.
    Vector tiposRec=this.controlSolicitudAula.obtenerTipoRecursoSolicitud("Todos");
	for(int i=0;i<tiposRec.size();i++)
	{
	 TipoRecurso tRec=(TipoRecurso)tiposRec.elementAt(i);
	 String nombParam=new StringBuffer("TipoRec_").append(tRec.getId()).toString();  
	 this.pagina.getSession().removeAttribute(nombParam);
	 } 
    this.pagina.getSession().removeAttribute(PARAMETROS_PAGINAS.RADIO_TIPO_LICENCIA_MATERIALES);
    this.pagina.getSession().removeAttribute("apellidoResponsable");
    this.pagina.getSession().removeAttribute("nombresResponsable");
    this.pagina.getSession().removeAttribute("nroDocResponsable");
    this.pagina.getSession().removeAttribute("tipo_docResponsable");
    this.pagina.getSession().removeAttribute("telefonoResponsable");
    this.pagina.getSession().removeAttribute("emailResponsable");
    this.pagina.getSession().removeAttribute("emailEADResponsable");
    this.pagina.getSession().removeAttribute(PARAMETROS_PAGINAS.CANTIDAD_EQUIPO_DOCENTE);
    this.pagina.getSession().removeAttribute(PARAMETROS_PAGINAS.APELLIDOS_EQUIPO_DOCENTE_UTILIZADO);
    this.pagina.getSession().removeAttribute(PARAMETROS_PAGINAS.NOMBRES_EQUIPO_DOCENTE_UTILIZADO);
    this.pagina.getSession().removeAttribute(PARAMETROS_PAGINAS.DOCUMENTOS_EQUIPO_DOCENTE_UTILIZADO);
    this.pagina.getSession().removeAttribute(PARAMETROS_PAGINAS.TIPOS_DOC_EQUIPO_DOCENTE_UTILIZADO);
    this.pagina.getSession().removeAttribute(PARAMETROS_PAGINAS.ROL_EQUIPO_DOCENTE_UTILIZADO);
    this.pagina.getSession().removeAttribute(PARAMETROS_PAGINAS.ADMINISTRADOR_EQUIPO_DOCENTE_UTILIZADO);
    this.pagina.getSession().removeAttribute("AnteriorONuevoEquipoDocente");
    
    
    // Numbered commission keys are removed before the count that tells how many exist.
    String cantComs=(String)this.pagina.getSession().getAttribute("cantidadComisiones");
    if(cantComs!=null)
	 {
    	int cant=Integer.parseInt(cantComs);
    	
    	for(int i=1;i<=cant;i++)
	     {
	       this.pagina.getSession().removeAttribute(new StringBuffer(String.valueOf(PARAMETROS_PAGINAS.NOMBRE_COMISION)).append(i).toString());
	       this.pagina.getSession().removeAttribute(new StringBuffer(String.valueOf(PARAMETROS_PAGINAS.DOCENTE_EN_COMISION)).append(i).toString());
	     }
	 }
    
    // The count goes only after the numbered keys it described.
    this.pagina.getSession().removeAttribute("cantidadComisiones");
    this.pagina.getSession().removeAttribute(new StringBuffer("Migra").append(RECURSOS.MATERIALES).toString());
    this.pagina.getSession().removeAttribute(new StringBuffer("Migra").append(RECURSOS.SOFTWARE).toString());
    this.pagina.getSession().removeAttribute(new StringBuffer("Migra").append(RECURSOS.ENLACES).toString());
    this.pagina.getSession().removeAttribute(new StringBuffer("Migra").append(RECURSOS.BIBLIOGRAFIA).toString());
    this.pagina.getSession().removeAttribute(new StringBuffer("Migra").append(RECURSOS.MATERIALES_ADICIONALES).toString());
    this.pagina.getSession().removeAttribute("noMostrarMigracionUnificada");
    
    this.pagina.getSession().removeAttribute(PARAMETROS_PAGINAS.SOLICITUD_AULA_MIGRACION_MATERIALES);
    this.pagina.getSession().removeAttribute(PARAMETROS_PAGINAS.SOLICITUD_AULA_MIGRACION_ACTIVIDADES);
    this.pagina.getSession().removeAttribute(PARAMETROS_PAGINAS.SOLICITUD_AULA_MIGRACION_EVALUACIONES);
    this.pagina.getSession().removeAttribute(PARAMETROS_PAGINAS.SOLICITUD_AULA_MIGRACION_FOROS);
    this.pagina.getSession().removeAttribute(PARAMETROS_PAGINAS.SOLICITUD_AULA_MIGRACION_NOTICIAS);
    this.pagina.getSession().removeAttribute(PARAMETROS_PAGINAS.SOLICITUD_AULA_MIGRACION_FAQS);
    this.pagina.getSession().removeAttribute(PARAMETROS_PAGINAS.SOLICITUD_AULA_MIGRACION_PIZARRON);
    this.pagina.getSession().removeAttribute(PARAMETROS_PAGINAS.SOLICITUD_AULA_MIGRACION_CALENDARIOS);
    this.pagina.getSession().removeAttribute(PARAMETROS_PAGINAS.SOLICITUD_AULA_MIGRACION_INFORMACION);
    
    // Webmaster settings and template choice.
    this.pagina.getSession().removeAttribute("Modalidad");
    this.pagina.getSession().removeAttribute("TipoAcceso");
    this.pagina.getSession().removeAttribute("ListaCorreo");
    this.pagina.getSession().removeAttribute("EstiloVisual");
    this.pagina.getSession().removeAttribute("MostrarEnOfertaEducativa");
    this.pagina.getSession().removeAttribute("PlantillaPermiso");
    this.pagina.getSession().removeAttribute("ConfigurarPlantilla");
  }
}
