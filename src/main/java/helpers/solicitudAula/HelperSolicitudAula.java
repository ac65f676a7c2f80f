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

/**
 * Builds the HTML for each page of the virtual classroom request wizard. Each page posts back to
 * the current page with the action of the button that was pressed.
 */
public class HelperSolicitudAula  extends Helper {

	ControlSolicitudAula controlSolicitudAula = null;
	ControlAula 		 controlAula = null;
	ControlGeneral 		 controlGeneral = null;
	ControlLogin         controlLogin = null;
	ControlOrganizacion  controlOrganizacion = null;
	
	Persona                 personaSolicitante		 = null;
	Curso                   cursoAClonar	         = null;
	boolean                 desdeUsuario             = true;
	
	
	boolean solicitudEstandar = false;
	boolean solicitudPublica  = false;
	
	SolicitudAula solicitudAula = null;
	
	boolean noMostrarMigracionUnificada = true;
	
	int i_equipoDocenteVisible = 0;
	int size_equipoDocenteTotal = 0;
	
	private Participante responsable = null;

	private DocenteSolicitado responsableVistaWM = null;
	
	public HelperSolicitudAula(Pagina pagina) {
		super(pagina);
		
		controlSolicitudAula = new ControlSolicitudAula(persistencia);
		controlAula = new ControlAula(persistencia);
		controlGeneral = new ControlGeneral(persistencia);
		controlLogin = new ControlLogin(persistencia);
		controlOrganizacion = new ControlOrganizacion(persistencia);
	}
	
	
	public String generarHTMLBienvenido(boolean usuarioSolicitanteNuevo) throws Exception{
		try {
			borrarValoresSession();
			String html = "";
			html+= "    <form width=\"500\" name=\"solicitudAula\" method=\"post\" action=\""+pagina.getVistaContenido().getPathNombrePagina()+"\">\n";
			
			html+= "<h1>Bienvenido al creador de Aulas Virtuales</h1>";
			
			// For a requester who is not new, the Next button starts disabled.
			String disabledBoton = (usuarioSolicitanteNuevo)? "":"disabled";
			html+=  generarOpcionesDeSolicitudDeAula(usuarioSolicitanteNuevo);
			html+= generarHTMLBotonSiguiente(null, ACCIONES_A_REALIZAR.COMENZAR_CON_LA_SOLICITUD_DE_AULA_VIRTUAL, disabledBoton, 0);
			html+= "\t<br>\n";
			html+= "</form>";
			return html;
		} catch (Exception ee) {
			// The error goes to Utils.generarExcepcion, and the caller gets an empty page instead
			// of an exception.
			Utils.generarExcepcion(ee, this.getClass().getSimpleName()+".java", "generarHTMLBienvenido");
			return "";
		}
	}
	
	
	public String generarHTMLPaso1ConfigurarAula(boolean desdeUsuario, boolean solicitudEstandar) throws Exception{
		String html = "";
		
		// Both flags are kept in fields because steps 2 to 4 read them later to pick titles, stage
		// counts and button actions.
		this.desdeUsuario = desdeUsuario;
		
		this.solicitudEstandar = solicitudEstandar;
		
		// Standard and public requests have two steps and other requests have three. The title and
		// the stage bar must use the same condition.
		if(this.solicitudEstandar || solicitudPublica){
			html+="<h4 class='celeste' >Creador de Aulas Virtuales: Configurar Aula | Paso 1 de 2</h4>";
		}else{
			html+="<h4 class='celeste'>Creador de Aulas Virtuales: Configurar Aula | Paso 1 de 3</h4>";
		}
		
		
		html += generarHTMLEtapasSolicitudNueva(1, (this.solicitudEstandar || solicitudPublica) );
		
		
		if (desdeUsuario){
			html+="<br>";
			html+=UtilsGetHtmlResponsivo.getHTMLAlertaCerrarMensajeAlerta("Atención:", "La siguiente solicitud solo debe ser completada por el Docente Responsable de la asignatura o un miembro de su equipo autorizado para tal fin por el Responsable." );
			html+="<br>";
		}

		html+=jQueryUIPlugins.getHTMLScriptFecha("inicio", null, null);
		html+= "    <form width=\"500\" name=\"solicitudAula\" method=\"post\" action=\""+pagina.getVistaContenido().getPathNombrePagina()+"\">\n";
		
		// The step number is written into the form with the session values, so the next post can
		// tell which step it comes from.
		html+=generarValoresSession("1");			
		
		html+=generarHTMLSolicitante(false, "");
		html+=generarHTMLAsignatura();		
		
		html+=generarHTMLHerramienta();
		
		if (solicitudPublica){
			html+=getHTMLTipoLicencia();
		}
		
		html+= generarHTMLBotonSiguiente(null, ACCIONES_A_REALIZAR.COFIRMAR_LA_CONFIGURACION_DEL_AULA_E_IR_AL_SIGUIENTE_PASO_AGREGAR_PROFESORES, "",1);
		
		html+= "</form>";


		return html;
	}

	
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
		html+=generarValoresSession("2");
		
		html+=generarHTMLSolicitante(false, "");
		
		html+=TagsHTML.inputHidden(PARAMETROS_PAGINAS.SOLICITUD_AULA_IDENTIFICADOR_BUSQUEDA, "", ""); 

		html+=getHTMLResponsable();
		
		html+=getHTMLEquipoDocente();
		
		// A requester going back restarts from step 1. Any other user goes back to checking the
		// request.
		String accionAtras = (desdeUsuario)?ACCIONES_A_REALIZAR.COMENZAR_CON_LA_SOLICITUD_DE_AULA_VIRTUAL 
																	: ACCIONES_A_REALIZAR.CHEQUEAR_SOLICITUD;
		
		String accionSiguiente=ACCIONES_A_REALIZAR.AGREGAR_PROFESORES_E_IR_AL_SIGUIENTE_PASO_CREAR_COMISIONES;
		// With commissions on, step 2 leads to step 3. Without them, step 3 is skipped, and the
		// Next action must already choose between migration and sending.
		if(!DatosEvelia.CON_COMISIONES){
			String estadoSolicitud = (String) pagina.getSession().getAttribute(PARAMETROS_PAGINAS.RADIO_SOLICITUD_AULA_NUEVA);
			TipoRecurso tMat = controlSolicitudAula.obtenerTipoRecursoMateriales();
			// Each tool's choice is stored in the session under "TipoRec_" plus the resource type
			// id, with "SI" meaning selected. For example, id 7 gives "TipoRec_7".
			String nombParam = "TipoRec_"+tMat.getId();
			String mate     = (String) pagina.getSession().getAttribute(nombParam);
			// The state attribute must already be in the session when this page renders, because
			// compareTo on a null value throws. Only a "clonada" request whose materials tool was
			// answered "SI" goes on to migration.
			if(estadoSolicitud.compareTo("clonada")==0 && mate!=null && mate.compareTo("SI")==0){
				accionSiguiente = ACCIONES_A_REALIZAR.CREAR_COMISIONES_E_IR_AL_ULTIMO_PASO_MIGRACION;
			}else{
				accionSiguiente = ACCIONES_A_REALIZAR.CREAR_COMISIONES_Y_ENVIAR_SOLICITUD;
				// When the request is not being filled in by its requester, the last step finishes
				// the configuration instead of sending the request.
				if (!desdeUsuario)accionSiguiente = ACCIONES_A_REALIZAR.TERMINAR_CONFIGURAR_SOLICITUD_DATOS_WM;
			}			
		}
		
		if(solicitudPublica){
			String url_licencia_docente = "<a target=\"_blank\" href=\""+pagina.getPathRaiz()+"archivos/licencias/licencia-siat-docente.pdf\">t&eacute;rminos y condiciones de uso</a>\n";

			html+="<br>";
			html+=UtilsGetHtmlResponsivo.getHTMLAlertaMensajeInfo("", "Al enviar esta solicitud de aula virtual acepta los "+url_licencia_docente+" del Campus Virtual SIAT.");
			html+="<br>";
		}
		
		// This check runs after the commissions branch on purpose, so standard and public requests
		// always end at step 2 and never reach the commissions or migration steps.
		if(solicitudEstandar || solicitudPublica){
			if (desdeUsuario){
				accionSiguiente=ACCIONES_A_REALIZAR.CREAR_COMISIONES_Y_ENVIAR_SOLICITUD;
			}else{
				accionSiguiente=ACCIONES_A_REALIZAR.TERMINAR_CONFIGURAR_SOLICITUD_DATOS_WM;
			}			
		}
		
		html+= generarHTMLBotonSiguiente(accionAtras, accionSiguiente, "", 2);
		html+= "</form>";
		html+= UtilsGetHtmlResponsivo.getHTMLVentanaModalActualizaAjax("modalBuscarPersona", "Selección de persona", "divActualizarBusquedaPersona");

		return html;
	}
	
	public String generarHTMLPaso3CreandoComisiones() throws Exception{
		String html = "";
		// This page is only reached in the three-step flow, so its title and stage bar are fixed
		// at three steps.
		html+="<h4 class='celeste'>Creador de Aulas Virtuales: Crear comisiones | Paso 3 de 3</h4>";

		html+= "    <form width=\"730\" name=\"solicitudAula\" method=\"post\" action=\""+pagina.getVistaContenido().getPathNombrePagina()+"\">\n";
		html+=generarValoresSession("3");
		
		html+= generarHTMLEtapasSolicitudNueva(3, false);
		html+="<br>";
		html+=generarHTMLSolicitante(false, "");
		
		html+= getHTMLCrearComisiones();
		
		html+="<br>";
		html+="<br>";
		
		if (desdeUsuario){
			String correoSolicitante = "";
			// personaSolicitante must be set whenever desdeUsuario is true. A null email shows as
			// an empty address in the notice.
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
				
		// A cloned request offers the optional migration step if any one of these nine tools is
		// "SI". Otherwise step 3 sends or finishes the request directly.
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
			// Back from step 3 uses the action that leads into step 2.
			html+= generarHTMLBotonSiguiente( ACCIONES_A_REALIZAR.COFIRMAR_LA_CONFIGURACION_DEL_AULA_E_IR_AL_SIGUIENTE_PASO_AGREGAR_PROFESORES, 
													ACCIONES_A_REALIZAR.CREAR_COMISIONES_E_IR_AL_ULTIMO_PASO_MIGRACION, "",3);

		}else{
			String accionSiguiente = ACCIONES_A_REALIZAR.CREAR_COMISIONES_Y_ENVIAR_SOLICITUD;
			if (!desdeUsuario)accionSiguiente = ACCIONES_A_REALIZAR.TERMINAR_CONFIGURAR_SOLICITUD_DATOS_WM;
			html+= generarHTMLBotonSiguiente( ACCIONES_A_REALIZAR.COFIRMAR_LA_CONFIGURACION_DEL_AULA_E_IR_AL_SIGUIENTE_PASO_AGREGAR_PROFESORES, 
													accionSiguiente, "", 3);
		}
		
		html+= "</form>";

		return html;
	}
	
	public String generarHTMLPaso4Migracion() throws Exception{
		String html = "";
		// Migration is numbered as step 3 and the stage bar is drawn at stage 3, so it looks the
		// same whether or not the commissions step came before it.
		html+="<h4 class='celeste'>Creador de Aulas Virtuales: Migraci&oacute;n | Paso 3 (Opcional)</h4>";
		
		html+= "    <form width=\"730\" name=\"solicitudAula\" method=\"post\" action=\""+pagina.getVistaContenido().getPathNombrePagina()+"\">\n";
		
		html+=generarValoresSession("4");	
		
		html+= generarHTMLEtapasSolicitudNueva(3, false);
		html+="<br>";
		html+=generarHTMLSolicitante(false, "");
		
		html+=  UtilsGetHtmlResponsivo.getHTMLAlertaCerrarMensajeCorrecto("", "Ya ha creado el aula virtual, cargado los profesores y creadas las comisiones. Esta en condiciones de enviar la solicitud del aula. "+
																						"Este paso es opcional, aqu&iacute; usted elige a partir de las herramientas que seleccionó para su aula que <i><b>Datos</b></i> migrar del aula "+cursoAClonar.getNombre()+"."+
																						"<br/>Exceptuando los materiales toda información migrada quedará NO publicada a los alumnos, pero podrá ser editada para establecer las fechas concretas y efectuar la publicación. "+
																						"El responsable de la materia quedará como autor de los distintos recursos que hayan sido migrados. "+
																						"Las secciones que presenten información a nivel comisión necesitarán que se indique la comisión a la que serán destinadas. "+
																						"El icono <i class='"+ICONO_FA.ESPACIO+ICONO_FA.AYUDA+"' style='color:#5bc0de'></i> nos proporciona más información para cada herramienta." );
		
		html+= generarHTMLMigracion();
		
		html+="<br>";
		
		if (desdeUsuario){
			String correoSolicitante = "";
			// Same requirement as in step 3: personaSolicitante must be set, and a null email
			// shows as empty.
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
		
		String accionAnterior=ACCIONES_A_REALIZAR.AGREGAR_PROFESORES_E_IR_AL_SIGUIENTE_PASO_CREAR_COMISIONES;
		// The back button reuses forward actions. With commissions, the action that renders step 3
		// is reused; without them, the one that renders step 2.
		if(!DatosEvelia.CON_COMISIONES){
			accionAnterior=ACCIONES_A_REALIZAR.COFIRMAR_LA_CONFIGURACION_DEL_AULA_E_IR_AL_SIGUIENTE_PASO_AGREGAR_PROFESORES;
		}
		
		// The requester sends the request together with the migration settings. Other users only
		// finish the configuration.
		String accionSiguiente = (desdeUsuario)? ACCIONES_A_REALIZAR.CONFIGURAR_MIGRACION_Y_ENVIAR_SOLICITUD
						: ACCIONES_A_REALIZAR.TERMINAR_CONFIGURAR_SOLICITUD_DATOS_WM;

		html+= generarHTMLBotonSiguiente(accionAnterior, accionSiguiente, "", 4);
		
		html+= "</form>";
		return html;
	}

}
