/*
 * Serves the HTML fragments that fill modal windows refreshed through AJAX, choosing the content
 * from the request parameter actualizarModalDe. getHTMLVista matches that value against a fixed
 * set of names and builds the helper for that area from the current page. It appends the helper's
 * HTML, then calls commit and returns the text. If the helper throws, the branch calls rollback
 * and returns the literal "Error". getSubcarpetaRecurso reads the same parameter to pick a
 * resource subfolder, so a new modal name usually needs a branch in both methods, while the
 * remaining methods return fixed page metadata.
 */
package cliente.pagina.contenido;

import cliente.pagina.Pagina;

import comun.constantes.CARPETAS_ARCHIVOS_RECURSO;
import comun.constantes.PARAMETROS_PAGINAS;
import comun.constantes.RECURSOS;
import comun.constantes.TIPO_RECURSO;

import helpers.actividades.HelperActividades;
import helpers.administracion.HelperAdministracionHerramientasCriticas;
import helpers.calendario.HelperCalendario;
import helpers.datosPersonales.HelperSeguimientoUsuario;
import helpers.evaluacion.HelperExamen;
import helpers.materiales.HelperMateriales;
import helpers.videoconferencia.HelperVideoconferencia;

import utils.Utils;

/**
 * Page content with a blank title and no tool type; its whole output is the fragment chosen in
 * getHTMLVista.
 */
public class ContenidoFuncionesAjaxVentanasModales extends VistaContenido {
	/**
	 * Creates the content without a page, yet getHTMLVista and getSubcarpetaRecurso both read
	 * request parameters through getPagina.
	 */
	public ContenidoFuncionesAjaxVentanasModales() {

	}

	/**
	 * Binds the content to the page whose request parameters drive every branch below.
	 */
	public ContenidoFuncionesAjaxVentanasModales(Pagina pagina) {
		super(pagina);
	}

	/**
	 * @see VistaContenido#getHTMLVista()
	 */
	public String getHTMLVista() {
		// Passed as the error location to Utils.informarExcepcion in the outer catch; nothing
		// below assigns it, so it is always empty there.
		String errorEn = "";
		// Selects the modal; null or an unknown name falls through every branch to the empty
		// result at the end.
		String actualizarModalDe = getPagina()
				.getParameter("actualizarModalDe");
		// Every branch has its own try, so this outer try only catches failures outside those,
		// such as a helper constructor throwing.
		try {
			// compareTo(...) == 0 is an exact, case-sensitive match, so "mensajecalendario" or
			// "MensajeCalendario " with a trailing space matches no branch.
			if (actualizarModalDe != null
					&& actualizarModalDe.compareTo("MensajeCalendario") == 0) {
				HelperCalendario helperCalendario = new HelperCalendario(
						getPagina());
				String html = "";
				// The helper is created before the try so the catch can roll it back; commit runs
				// only after the HTML was built without an exception.
				try {
					// Event id, classroom type, classroom id and calendar type come straight from
					// the request, possibly null, and are handed to mostrarEventoCalendario as
					// read.
					String idEvento = getPagina().getParameter("idTexto");
					String tipoAula = getPagina().getParameter("TipoAula");
					String idAula = getPagina()
							.getParameter("idAula_Evento");
					String tipoCalendario = getPagina().getParameter(
							"TipoCalendario");
					html += helperCalendario.mostrarEventoCalendario(idEvento,
							tipoAula, idAula, tipoCalendario);
					helperCalendario.commit();
					return html;
				} catch (Exception ex) {
					helperCalendario.rollback();
					return "Error";
				}
			} else if (actualizarModalDe != null
					&& actualizarModalDe
							.compareTo("VideoconferenciaGrabaciones") == 0) {
				HelperVideoconferencia helperVideoconferencia = new HelperVideoconferencia(
						getPagina());
				String html = "";
				try {
					html += helperVideoconferencia
							.getHTMLGrabacionesModalVideoconferencia();
					helperVideoconferencia.commit();
					return html;
				} catch (Exception ex) {
					helperVideoconferencia.rollback();
					return "Error";
				}
			} else if (actualizarModalDe != null
					&& actualizarModalDe.compareTo("ActividadesDevolucion") == 0) {
				HelperActividades helperActividades = new HelperActividades(
						getPagina());
				String html = "";
				try {
					html += helperActividades
							.getHTMLDatosModalDevolucion();
					helperActividades.commit();
					return html;
				} catch (Exception ex) {
					helperActividades.rollback();
					return "Error";
				}
			} else if (actualizarModalDe != null
					&& actualizarModalDe
							.compareTo("ActividadesDescripcionEntrega") == 0) {
				HelperActividades helperActividades = new HelperActividades(
						getPagina());
				String html = "";
				try {
					html += helperActividades
							.getHTMLDatosModalDescripcionEntregaActividad();
					helperActividades.commit();
					return html;
				} catch (Exception ex) {
					helperActividades.rollback();
					return "Error";
				}
			} else if (actualizarModalDe != null
					&& actualizarModalDe.compareTo("ActividadesDetalles") == 0) {
				HelperActividades helperActividades = new HelperActividades(
						getPagina());
				String html = "";
				try {
					html += helperActividades
							.getHTMLDatosModalDetallesActividad();
					helperActividades.commit();
					return html;
				} catch (Exception ex) {
					helperActividades.rollback();
					return "Error";
				}
			} else if (actualizarModalDe != null
					&& actualizarModalDe
							.compareTo("SeguimientoPersonaMensajesForo") == 0) {
				HelperSeguimientoUsuario helperSeguimientoUsuario = new HelperSeguimientoUsuario(
						getPagina());
				String html = "";
				try {
					html += helperSeguimientoUsuario
							.getHTMLDatosModalMensajesForo();
					helperSeguimientoUsuario.commit();
					return html;
				} catch (Exception ex) {
					helperSeguimientoUsuario.rollback();
					return "Error";
				}
			} else if (actualizarModalDe != null
					&& actualizarModalDe
							.compareTo("SeguimientoPersonaAccesos") == 0) {
				HelperSeguimientoUsuario helperSeguimientoUsuario = new HelperSeguimientoUsuario(
						getPagina());
				String html = "";
				try {
					html += helperSeguimientoUsuario
							.getHTMLDatosModalAccesos();
					helperSeguimientoUsuario.commit();
					return html;
				} catch (Exception ex) {
					helperSeguimientoUsuario.rollback();
					return "Error";
				}
			} else if (actualizarModalDe != null
					&& actualizarModalDe
							.compareTo("EvaluacionesDatosEntrega") == 0) {
				HelperExamen helperExamen = new HelperExamen(getPagina());
				String html = "";
				try {
					html += helperExamen
							.getHTMLDatosModalDatosEntrega();
					helperExamen.commit();
					return html;
				} catch (Exception ex) {
					helperExamen.rollback();
					// These later branches also print the stack trace before returning "Error",
					// which the branches above do not.
					ex.printStackTrace();
					return "Error";
				}
			} else if (actualizarModalDe != null
					&& actualizarModalDe
							.compareTo("EvaluacionesDatosDescarga") == 0) {
				HelperExamen helperExamen = new HelperExamen(getPagina());
				String html = "";
				try {
					html += helperExamen
							.getHTMLDatosModalDatosDescarga();
					helperExamen.commit();
					return html;
				} catch (Exception ex) {
					helperExamen.rollback();
					ex.printStackTrace();
					return "Error";
				}
			} else if (actualizarModalDe != null
					&& actualizarModalDe.compareTo("EstadisticasExamen") == 0) {
				HelperExamen helperExamen = new HelperExamen(getPagina());
				String html = "";
				try {
					// Accion picks the content: "Asignar" and "Editar" both call
					// getHTMLDatosModalEditarProrroga, passing true only for "Asignar", so
					// "Editar" gives getHTMLDatosModalEditarProrroga(false); "Visualizar" calls
					// getHTMLDatosModalVisualizarProrroga instead.
					String accion = getPagina().getParameter("Accion");
					if (accion != null
							&& (accion.compareTo("Asignar") == 0 || accion
									.compareTo("Editar") == 0)) {
						html += helperExamen
								.getHTMLDatosModalEditarProrroga((accion
										.compareTo("Asignar") == 0));
					}
					if (accion != null
							&& (accion.compareTo("Visualizar") == 0)) {
						html += helperExamen
								.getHTMLDatosModalVisualizarProrroga();
					}
					// Any other Accion, or none, leaves html empty, yet commit still runs and the
					// empty string is returned rather than "Error".
					helperExamen.commit();
					return html;
				} catch (Exception ex) {
					helperExamen.rollback();
					ex.printStackTrace();
					return "Error";
				}
			} else if (actualizarModalDe != null
					&& actualizarModalDe.compareTo("MaterialesInfo") == 0) {
				HelperMateriales helperMaterial = new HelperMateriales(
						getPagina());
				String html = "";
				try {
					html += helperMaterial
							.getHTMLDatosModalInfoArchivo();
					helperMaterial.commit();
					return html;
				} catch (Exception ex) {
					helperMaterial.rollback();
					ex.printStackTrace();
					return "Error";
				}
			} else if (actualizarModalDe != null
					&& actualizarModalDe.compareTo("CalendarioDatosCriticos") == 0) {
				HelperAdministracionHerramientasCriticas helperAHC = new HelperAdministracionHerramientasCriticas(
						getPagina());
				String html = "";
				try {
					String idEval = getPagina().getParameter(
							PARAMETROS_PAGINAS.ID_EVALUACION);
					String tipoEval = getPagina().getParameter(
							PARAMETROS_PAGINAS.TIPO_EVALUACION);
					// visualizacionDC is passed on as read and may be null.
					String visual = getPagina().getParameter(
							"visualizacionDC");
					// new Long(idEval) throws NumberFormatException when the id is missing or not
					// a number, e.g. "12a", and the inner catch turns that into "Error".
					html += helperAHC
							.getHTMLDatosModalInfoEvaluacion(new Long(idEval),
									tipoEval, visual);
					helperAHC.commit();
					return html;
				} catch (Exception ex) {
					helperAHC.rollback();
					ex.printStackTrace();
					return "Error";
				}
			} else if (actualizarModalDe != null
					&& actualizarModalDe
							.compareTo("DatosCriticos_VistaEnCalendario") == 0) {
				HelperAdministracionHerramientasCriticas helperAdministracionHerramientasCriticas = new HelperAdministracionHerramientasCriticas(
						getPagina());
				String html = "";
				try {
					// Both dates default to empty and are read only when fechaInicio_DCrit is
					// present; fechaFin_DCrit is then taken as is, so it is null if only the start
					// date was sent.
					String fecIni = "";
					String fecFin = "";
					if (getPagina().getParameter("fechaInicio_DCrit") != null) {
						fecIni = getPagina()
								.getParameter("fechaInicio_DCrit");
						fecFin = getPagina().getParameter("fechaFin_DCrit");
					}
					// The listing is requested with the fixed role text "Docente".
					html += helperAdministracionHerramientasCriticas
							.calendarioListadoDatosCriticosTiempo(fecIni, fecFin,
									"Docente");
					helperAdministracionHerramientasCriticas.commit();
					return html;
				} catch (Exception ex) {
					helperAdministracionHerramientasCriticas.rollback();
					ex.printStackTrace();
					return "Error";
				}
			} else if (actualizarModalDe != null
					&& actualizarModalDe.compareTo("CalendarioGrabCriticos") == 0) {
				HelperAdministracionHerramientasCriticas helperAHC = new HelperAdministracionHerramientasCriticas(
						getPagina());
				String html = "";
				try {
					String idVideo = getPagina().getParameter(
							"idVideoconferencia");
					// idVideoconferencia must be numeric; a missing or non-numeric value makes new
					// Long throw, and the branch returns "Error".
					html += helperAHC
							.getHTMLDatosModalInfoVideoconferencia(new Long(
									idVideo));
					helperAHC.commit();
					return html;
				} catch (Exception ex) {
					helperAHC.rollback();
					ex.printStackTrace();
					return "Error";
				}
			} else if (actualizarModalDe != null
					&& actualizarModalDe
							.compareTo("DatosCriticosGrabacionSala_VistaEnCalendario") == 0) {
				HelperAdministracionHerramientasCriticas helperAdministracionHerramientasCriticas = new HelperAdministracionHerramientasCriticas(
						getPagina());
				String html = "";
				try {
					// Same date handling as the DatosCriticos_VistaEnCalendario branch, but the
					// listing comes from calendarioListadoGrabacionesCriticasTiempo.
					String fecIni = "";
					String fecFin = "";
					if (getPagina().getParameter("fechaInicio_DCrit") != null) {
						fecIni = getPagina()
								.getParameter("fechaInicio_DCrit");
						fecFin = getPagina().getParameter("fechaFin_DCrit");
					}
					html += helperAdministracionHerramientasCriticas
							.calendarioListadoGrabacionesCriticasTiempo(fecIni, fecFin,
									"Docente");
					helperAdministracionHerramientasCriticas.commit();
					return html;
				} catch (Exception ex) {
					helperAdministracionHerramientasCriticas.rollback();
					ex.printStackTrace();
					return "Error";
				}
			} else if (actualizarModalDe != null
					&& (actualizarModalDe
							.compareTo("VideoconferenciaDatos") == 0
							|| actualizarModalDe
									.compareTo("VideoconferenciaEstadisticas") == 0 || actualizarModalDe
							.compareTo("VideoconferenciaCompartir") == 0)) {
				HelperVideoconferencia helperVideo = new HelperVideoconferencia(
						getPagina());
				String html = "";
				try {				
					// One branch serves three names that share a helper; the inner tests are
					// exclusive, so exactly one appends HTML, e.g. "VideoconferenciaCompartir"
					// runs only getHTMLCompartirModalVideoconferencia.
					if (actualizarModalDe
							.compareTo("VideoconferenciaDatos") == 0) {
						html += helperVideo.getHTMLDatosModalVideoconferencia();
					}
					if (actualizarModalDe
							.compareTo("VideoconferenciaEstadisticas") == 0) {
						html += helperVideo
								.getHTMLEstadisticasModalVideoconferencia();
					}
					if (actualizarModalDe
							.compareTo("VideoconferenciaCompartir") == 0) {
						html += helperVideo
								.getHTMLCompartirModalVideoconferencia();
					}
					helperVideo.commit();
					return html;
				} catch (Exception ex) {
					helperVideo.rollback();
					ex.printStackTrace();
					return "Error";
				}
			}

			// Reached only when actualizarModalDe is null or matches no branch; the caller gets an
			// empty fragment rather than "Error".
			return "";
		} catch (Exception ex) {
			ex.printStackTrace();
			// Outer failures are reported through Utils.informarExcepcion with this class's file
			// name, the method name and the empty errorEn, and its text becomes the response.
			return Utils.informarExcepcion(getPagina(), ex, this.getClass()
					.getSimpleName()
					+ ".java", "getHTMLVista", errorEn, true, false);
		}
	}

	/**
	 * @see VistaContenido#getTitulo()
	 */
	public String getTitulo() {
		return " ";
	}

	public String getNombrePagina() {
		return "campus_ajax_ventanas_modales.jsp";
	}

	public String getTituloLink() {
		return "";
	}

	public String getNombreRecurso() {
		return RECURSOS.INICIO;
	}

	/**
	 * @see VistaContenido#getTeclaAccesoRapido()
	 */
	public String getTeclaAccesoRapido() {
		return null;
	}

	/**
	 * @see VistaContenido#getSubcarpetaRecurso()
	 */
	protected String getSubcarpetaRecurso() {
		// Reads the same parameter as getHTMLVista; five names map to a subfolder, each ending in
		// "/", and every other value, including null, gets the empty string.
		String actualizarModalDe = getPagina()
				.getParameter("actualizarModalDe");
		if (actualizarModalDe != null
				&& actualizarModalDe.compareTo("MensajeCalendario") == 0) {
			return "";
		} else if (actualizarModalDe != null
				&& actualizarModalDe.compareTo("ActividadesDevolucion") == 0) {
			// All three activity modals share the ACTIVIDADES folder.
			return CARPETAS_ARCHIVOS_RECURSO.ACTIVIDADES + "/";
		} else if (actualizarModalDe != null
				&& actualizarModalDe
						.compareTo("ActividadesDescripcionEntrega") == 0) {
			return CARPETAS_ARCHIVOS_RECURSO.ACTIVIDADES + "/";
		} else if (actualizarModalDe != null
				&& actualizarModalDe.compareTo("ActividadesDetalles") == 0) {
			return CARPETAS_ARCHIVOS_RECURSO.ACTIVIDADES + "/";
		} else if (actualizarModalDe != null
				&& actualizarModalDe
						.compareTo("SeguimientoPersonaMensajesForo") == 0) {
			return "";
		} else if (actualizarModalDe != null
				&& actualizarModalDe.compareTo("SeguimientoPersonaAccesos") == 0) {
			return "";
		} else if (actualizarModalDe != null
				&& actualizarModalDe.compareTo("EvaluacionesDatosDescarga") == 0) {
			// EvaluacionesDatosDescarga gets EVALUACIONES + "/", while EvaluacionesDatosEntrega
			// and EstadisticasExamen are not listed and fall through to the empty subfolder.
			return CARPETAS_ARCHIVOS_RECURSO.EVALUACIONES + "/";
		} else if (actualizarModalDe != null
				&& actualizarModalDe
						.compareTo("VideoconferenciaDatos") == 0) {
			// Only VideoconferenciaDatos maps here; VideoconferenciaEstadisticas,
			// VideoconferenciaCompartir and VideoconferenciaGrabaciones get the empty subfolder.
			return CARPETAS_ARCHIVOS_RECURSO.VIDEOCONFERENCIA + "/";
		}
		return "";
	}

	public String getNombreHerramienta() {
		return TIPO_RECURSO.SIN_TIPO_RECURSO;
	}
}
