/*
 * Renders the multi-step virtual classroom request wizard, choosing the step to show from the
 * Accion request parameter. Each branch asks HelperSolicitudAula for one step's HTML, and a
 * missing action shows the welcome page. After the chosen step the helper is committed. For the
 * two submit actions, a fresh helper then sends the request mail and clears session values in a
 * separate commit. The ACTUALIZAR_CAMBIOS action returns early after modifying the request and
 * chaining two HelperAdministradorSolicitudAula instances. Any exception rolls back whichever
 * helpers exist and returns an error report instead.
 */
package cliente.pagina.contenido.solicitudAula;

import cliente.pagina.Pagina;
import cliente.pagina.PaginaCampus;
import cliente.pagina.contenido.VistaContenido;

import comun.ImprimirReportes;
import comun.constantes.ACCIONES_A_REALIZAR;
import comun.constantes.ERRORES;
import comun.constantes.ICONO_FA;
import comun.constantes.PARAMETROS_PAGINAS;
import comun.constantes.RECURSOS;
import comun.constantes.TIPO_RECURSO;
import comun.constantes.TITULOS_PAGINAS;

import helpers.solicitudAula.HelperAdministradorSolicitudAula;
import helpers.solicitudAula.HelperSolicitudAula;

import utils.Utils;
import utils.UtilsGetHtmlResponsivo;

public class ContenidoSolicitudAulaNueva extends VistaContenido {

	public ContenidoSolicitudAulaNueva() {
		super();
	}

	public ContenidoSolicitudAulaNueva(Pagina pagina) {
		super();
		setPagina(pagina);
	}
	
	/**
	 * Builds the page body. Tracking is logged once for the page and again per action, so a normal
	 * call records two tracking entries.
	 */
	public String getHTMLVista() {		
		//Imprimo Reporte de Visitas
		ImprimirReportes.ImprimirSeguimiento(getPagina(), "Solicitar Aula Virtual");
		
		String html = "";
		
		// Set only by the ACTUALIZAR_CAMBIOS branch, so that the error path knows to append the
		// hint about folders of cloned classrooms.
		boolean ultimoPasoWM = false;
		
		HelperSolicitudAula helperSolicitudAula = null;
		HelperAdministradorSolicitudAula helperAdministradorSolicitudAula = null;
		
		try {
			String accion = getPagina().getParameter("Accion");

			helperSolicitudAula = new HelperSolicitudAula(getPagina());
			
			boolean enviarMailSolicitud = false;
			
			// Both an absent parameter and the literal text "null" are treated as arriving from
			// the menu link. The welcome page differs by whether the user is registered in the
			// current year.
			if ((accion == null) || (accion.compareTo("null") == 0)) {
				/* 
				 * Accion null es la entrada por enlace a la opcion del Menu de la solicitud de aula 
				 */			
				if (helperSolicitudAula.usuarioRegistradoEnAnioEnCurso()) {	
					html += helperSolicitudAula.generarHTMLBienvenido(true);
				}
				else {					
					html += helperSolicitudAula.generarHTMLBienvenido(false);					
				}
				
				//Imprimo Reporte de Visitas
				ImprimirReportes.ImprimirSeguimiento(getPagina(), "Solicitar Aula Virtual - Inicio");
			}
			else {
				//Imprimo Reporte de Visitas
				ImprimirReportes.ImprimirSeguimiento(getPagina(), "Solicitar Aula Virtual - " + accion);
				
				// Only users registered in the current year can get the standard variant; for
				// anyone else the second argument is false whatever the radio says.
				if (accion.compareTo(ACCIONES_A_REALIZAR.COMENZAR_CON_LA_SOLICITUD_DE_AULA_VIRTUAL) == 0) {
					if (helperSolicitudAula.usuarioRegistradoEnAnioEnCurso()) {
						//Checkeo si eligio la opcion de solicitud estandar
						boolean es_sol_estandar = false;
						
						String solicitudAulaNueva = getPagina().getParameter(PARAMETROS_PAGINAS.RADIO_SOLICITUD_AULA_NUEVA);
						
						// Comparing from the literal side gives false instead of failing when the
						// radio parameter was not sent.
						if ("estandar".equals(solicitudAulaNueva)) {
							es_sol_estandar = true;
						}
						
						html += helperSolicitudAula.generarHTMLPaso1ConfigurarAula(true, es_sol_estandar);
					}
					else {
						html += helperSolicitudAula.generarHTMLPaso1ConfigurarAula(true, false);												
					}					
				}
				else {
					if (accion.compareTo(ACCIONES_A_REALIZAR.COFIRMAR_LA_CONFIGURACION_DEL_AULA_E_IR_AL_SIGUIENTE_PASO_AGREGAR_PROFESORES) == 0) {
						html += helperSolicitudAula.generarHTMLPaso2AgregarProfesores();
					}
					else {
						if (accion.compareTo(ACCIONES_A_REALIZAR.AGREGAR_PROFESORES_E_IR_AL_SIGUIENTE_PASO_CREAR_COMISIONES) == 0) {
							html += helperSolicitudAula.generarHTMLPaso3CreandoComisiones();
						}
						else {
							if (accion.compareTo(ACCIONES_A_REALIZAR.CREAR_COMISIONES_E_IR_AL_ULTIMO_PASO_MIGRACION) == 0) {
								html += helperSolicitudAula.generarHTMLPaso4Migracion();
							}
							else {
								// Both submit actions build the request the same way and only flag
								// the mail, which is sent after the common commit below.
								if (accion.compareTo(ACCIONES_A_REALIZAR.CREAR_COMISIONES_Y_ENVIAR_SOLICITUD) == 0) {
									html += helperSolicitudAula.crearSolicitudYEnviarFormulario();
									enviarMailSolicitud = true;
								}
								else {
									if ((accion.compareTo(ACCIONES_A_REALIZAR.CONFIGURAR_MIGRACION_Y_ENVIAR_SOLICITUD) == 0)) {
										html += helperSolicitudAula.crearSolicitudYEnviarFormulario();
										enviarMailSolicitud = true;
									}
									else {
										if (accion.compareTo(ACCIONES_A_REALIZAR.TERMINAR_CONFIGURAR_SOLICITUD_DATOS_WM) == 0) {
											html += helperSolicitudAula.generarHTMLPasoFinalConfiguracionExclusivoWebMaster();		
										}
										else if ((accion.compareTo(ACCIONES_A_REALIZAR.CHEQUEAR_SOLICITUD) == 0)) {
											// Re-renders step 1 with the first flag false, unlike
											// the COMENZAR entry which passes true.
											html += helperSolicitudAula.generarHTMLPaso1ConfigurarAula(false, false);
										}
										else {
											if ((accion.compareTo(ACCIONES_A_REALIZAR.ACTUALIZAR_CAMBIOS) == 0)) {
												// Set before any work, so a failure anywhere in this
												// branch still adds the folder hint to the error
												// page.
												ultimoPasoWM = true;
												
												// The request helper is committed before any admin
												// helper is created. Each of the two admin helpers
												// is then committed separately, so a failure in the
												// mail step leaves the earlier commits in place.
												html += helperSolicitudAula.modificarSolicitud();																						
												
												helperSolicitudAula.borrarValoresSession();
												helperSolicitudAula.commit();
												
												helperAdministradorSolicitudAula = new HelperAdministradorSolicitudAula(getPagina());
												html += helperAdministradorSolicitudAula.generarHTMLAdministracionSolicitudesAulas();
												helperAdministradorSolicitudAula.commit();
												
												helperAdministradorSolicitudAula = new HelperAdministradorSolicitudAula(getPagina());
												helperAdministradorSolicitudAula.enviarMailCreacion();
												helperAdministradorSolicitudAula.commit();											
												
												
												// Returning here skips the common commit and the
												// mail block at the end, which never run for this
												// action.
												return html;
											}
											else {
												// Any action value that matches no branch adds
												// nothing, so the page body is empty and only the
												// commit below runs.
												if ((accion.compareTo(ACCIONES_A_REALIZAR.MIGRAR) == 0)) {
													html += helperSolicitudAula.migrar();
													html += helperSolicitudAula.generarHTMLPaso1ConfigurarAula(false, false);		//para mantener el paso actual
												}
												
											}
											
										}
									}
								}
							}
						}
					}
				}
			}
			
			// Committing before the mail is attempted means a mail failure cannot undo the saved
			// request; the catch then rolls back only the newer helper.
			helperSolicitudAula.commit();
			
			if (enviarMailSolicitud) {
				// Replaces the committed helper with a new instance. Session values are cleared
				// only after the mail call returns without an exception.
				helperSolicitudAula = new HelperSolicitudAula(getPagina());
				helperSolicitudAula.enviarMailSolicitudAula();
				
				helperSolicitudAula.borrarValoresSession();
				
				helperSolicitudAula.commit();
				
			}
		}
		catch (Exception ex) {
			ex.printStackTrace();
			
			// The null checks are needed because the exception may occur before a helper exists,
			// for example while the first helper is being constructed. Only the instance currently
			// held in each variable is rolled back.
			if (helperSolicitudAula != null) {
				helperSolicitudAula.rollback();
			}
			
			if (helperAdministradorSolicitudAula != null) {
				helperAdministradorSolicitudAula.rollback();
			}			
			
			String htmlAdic = "";
			if (ultimoPasoWM) {
				htmlAdic += "<br/>" + UtilsGetHtmlResponsivo.getHTMLAlertaMensajeInfo(
					"Se ha producido un error al intentar crear el aula",
					"<br>" +
					"Si Ud. estaba creando un aula clonada y deseando migrar información, verifique si en la advertencia superior se informa: Error en el sistema de archivos, " +
						"en dicho caso el enlace Reporte de Errores nos mostrará que Carpeta de archivos no se pudo crear o copiar.<br/>" +
					"Las posibles carpetas son:<br><ul>" +
					"<li>Materiales" +
					"<li>Materiales Adicionales</li>" +
					"<li>Software</li>" +
					"<li>Actividades</li>" +
					"<li>Foros</li>" +
					"<li>Calendario</li>" +
					"<li>Noticias</li>" +
					"<li>Faqs</li>" +
					"<li>Pizarrón</li>" +
					"<li>Información." +
					"</li>" +
					"</ul>");
			}
			// Returns the standard error report for SOLICITUD_AULA, with the optional hint
			// appended after it.
			return Utils.informarExcepcion(getPagina(), ex, getClass().getSimpleName() + ".java",
					"getHTMLVista", ERRORES.SOLICITUD_AULA, false, false) + htmlAdic;			
		}
		
		return html;
	}
	
	public String getTitulo() {
		return TITULOS_PAGINAS.SOLICITUD_DE_AULA_NUEVA;
	}
	
	protected String getNombrePagina() {
		return "solicitud_aula_nueva.jsp";
	}

	/**
	 * The fragment begins by closing an attribute value with a quote, so it must be placed inside
	 * an opening tag. The shortcut letter returned by getTeclaAccesoRapido sits in its own span
	 * between "So" and "icitar", completing the word Solicitar.
	 */
	public String getTituloLink() {		
		return "\"Solicitar un aula virtual para mi materia\"><i class='"+ICONO_FA.HERR_SOLICAULA_DOCENTE+"'></i><span name='opcionMenu'>&nbsp;&nbsp;So<span>"+getTeclaAccesoRapido()+"</span>icitar Aula Virtual &nbsp;<small>(Docente)</small></span>";
	}
	
	public String getTeclaAccesoRapido() {
		return "l";
	}
	
	/**
	 * The link is offered only when the current page is a PaginaCampus.
	 */
	protected boolean linkDisponible() {		
		if (getPagina() instanceof PaginaCampus) {
			return true;
		}
		else {
			return false;			
		}		
	}
	
	public String getNombreRecurso() {
		return RECURSOS.SOLICITUD_DE_AULA;
	}	
	
	public String getSubcarpetaRecurso() {
		return "";
	}
	
	public String getNombreHerramienta() {
		return TIPO_RECURSO.SOLICITUD_AULA;
	}
}
