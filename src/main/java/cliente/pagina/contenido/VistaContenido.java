/*
 * Base for every page-content view: a subclass supplies the HTML body, resource name, title, JSP
 * name and tool name, and getVista wraps that body with session, selector, permission,
 * maintenance-notice and progress markup. The Pagina given to the constructor or to setPagina
 * supplies the session, servlet context, permissions and paths that all of this reads. Storage
 * paths for classroom resources and personal folders are built from Singleton roots plus "idAula"
 * or "idPersona" segments. Menu and in-page links are emitted only when the subclass reports them
 * available and the page grants a permission other than NINGUNO.
 */
package cliente.pagina.contenido;

import cliente.pagina.Pagina;
import cliente.pagina.PaginaComision;
import cliente.pagina.PaginaGrupo;
import cliente.pagina.contenido.actividades.ContenidoActualizarCalificacion;
import cliente.pagina.contenido.actividades.ContenidoActualizarEscalasCalificacion;
import cliente.pagina.contenido.actividades.ContenidoActualizarNotaAprobar;
import cliente.pagina.contenido.administracion.ContenidoAgregarQuitarUsuariosAula;
import cliente.pagina.contenido.comunicacion.ContenidoActualizarCalendario;
import cliente.pagina.contenido.comunicacion.ContenidoMostrarDatosEvento;
import cliente.pagina.contenido.estadisticas.accesos.ContenidoEstadisticaAccesosResultado;
import cliente.pagina.contenido.estadisticas.accesos.ContenidoEstadisticaAccesosResultadoDetalle;
import cliente.pagina.contenido.evaluacion.alumno.ContenidoCalificacionesEx;
import cliente.pagina.contenido.evaluacion.alumno.ContenidoMostrarPregunta;
import cliente.pagina.contenido.evaluacion.alumno.ContenidoRendirAutoexamen;
import cliente.pagina.contenido.evaluacion.alumno.ContenidoRendirCuestionario;
import cliente.pagina.contenido.evaluacion.alumno.ContenidoRendirExamen;
import cliente.pagina.contenido.evaluacion.docente.ContenidoActualizarCategoriasEvaluacion;
import cliente.pagina.contenido.evaluacion.docente.ContenidoActualizarPersonasCompartidas;
import cliente.pagina.contenido.evaluacion.docente.ContenidoActualizarTablaPreguntas;
import cliente.pagina.contenido.evaluacion.docente.ContenidoCorreccion;
import cliente.pagina.contenido.evaluacion.docente.ContenidoCrearAutoexamen;
import cliente.pagina.contenido.evaluacion.docente.ContenidoCrearCuestionario;
import cliente.pagina.contenido.evaluacion.docente.ContenidoCrearExamen;
import cliente.pagina.contenido.evaluacion.docente.ContenidoEstadisticasAutoexamen;
import cliente.pagina.contenido.evaluacion.docente.ContenidoEstadisticasCuestionario;
import cliente.pagina.contenido.evaluacion.docente.ContenidoEstadisticasExamen;
import cliente.pagina.contenido.evaluacion.docente.ContenidoGestionBD;
import cliente.pagina.contenido.evaluacion.docente.ContenidoVerExamen;
import cliente.pagina.contenido.foro.ContenidoAgregarProcesarOpinionForo;
import cliente.pagina.contenido.foro.ContenidoForo;
import cliente.pagina.contenido.foro.ContenidoImprimirOpiniones;
import cliente.pagina.contenido.foro.ContenidoOpinionForo;
import cliente.pagina.contenido.grupo.configuracion.ContenidoConfiguracion;
import cliente.pagina.contenido.grupo.configuracion.ContenidoConfiguracionAsignaIntegrantes;
import cliente.pagina.contenido.grupo.configuracion.ContenidoConfiguracionHerramientas;
import cliente.pagina.contenido.grupo.jerarquia.integracionEditar.ContenidoInvitacionEditar;
import cliente.pagina.contenido.grupo.jerarquia.perfil.ContenidoPerfilIntegranteGrupo;
import cliente.pagina.contenido.grupo.recurso.ContenidoAutocompletadoGrupos;
import cliente.pagina.contenido.grupo.recurso.ContenidoCreacionNombreYCupo;
import cliente.pagina.contenido.grupo.recurso.ContenidoSumario;
import cliente.pagina.contenido.inicio.ContenidoInicio;
import cliente.pagina.contenido.materiales.ContenidoGrabarMateriales;
import cliente.pagina.contenido.materiales.ContenidoMaterialesActualizarPersonasCompartidas;
import cliente.pagina.contenido.materiales.ContenidoMaterialesCarpetaRequerida;
import cliente.pagina.contenido.materiales.ContenidoMaterialesDescarga;
import cliente.pagina.contenido.materiales.ContenidoMaterialesIntentosDescargas;
import cliente.pagina.contenido.materiales.ContenidoModificarArchivo;
import cliente.pagina.contenido.mensajeriaInterna.ContenidoMensajeriaOpciones;
import cliente.pagina.contenido.secretaria.ContenidoMasInfoUsuarios;
import cliente.pagina.contenido.secretaria.aula.ContenidoAulaAdmTecnico1;

import comun.constantes.ATRIBUTOS_SESSION;
import comun.constantes.DATOS_GENERALES;
import comun.constantes.ESTADO_SIAT;
import comun.constantes.PARAMETROS_PAGINAS;
import comun.constantes.TEXTOS;
import comun.constantes.TIPO_PERMISOS;

import java.util.Date;

import server.Singleton;

import utils.ProcesosEnLinux;
import utils.Utils;
import utils.UtilsGenerarHtml;
import utils.UtilsGetHtmlResponsivo;

/**
 * <p>Todos los Contenidos de paginas heredan de esta clase abstracta</p>
 */
public abstract class VistaContenido {

	/**
	 * Page this view renders inside; it may be null, and getVista then returns the body with no
	 * permission gate or notices.
	 */
	private Pagina pagina;
	/**
	 * Cached from the page's permission for this resource by setPagina; true only when that
	 * permission equals ESCRITURA, and left false by both constructors.
	 */
	private boolean permisoEscritura;
	/**
	 * Cached like permisoEscritura, but true only when the page's permission equals LECTURA.
	 */
	private boolean permisoLectura;

	/**
	 * Leaves pagina null, so callers are expected to call setPagina before any method that reads
	 * the page.
	 */
	public VistaContenido() {
		
	}

	/**
	 * Constructor
	 * @param paginaActual
	 */
	public VistaContenido(Pagina paginaActual) {
		// Assigns the page directly without computing the read/write flags, so they stay false
		// unless setPagina or the setters are called afterwards.
		pagina = paginaActual;
	}

	/**
	 * Obtiene el path al directorio donde se almacenan los archivos
	 * del recurso en el aula de la pagina
	 * @param absoluto indica si se devuelve un path absoluto
	 * @return String con el path
	 */
	public String getPathCarpetaArchivosRecurso(boolean absoluto) {
		String pathRaiz = "";
		if (absoluto) {
			pathRaiz="C:\\Program Files\\Apache Software Foundation\\Tomcat 9.0\\webapps\\siat2\\";
		} else
			pathRaiz = "/siat2/";

		// Historial pages use the separate history roots; for example, with idAula 7 and subfolder
		// "materiales/", the relative result is PATH_ARCHIVOS_HISTORIAL_RELATIVO +
		// "idAula7/materiales/".
		if (pagina.isHistorial())
			if (absoluto)
				return Singleton.HOME_DIR_ARCHIVOS_HISTORIAL + "idAula"
						+ pagina.getIdAula() + "/" + getSubcarpetaRecurso();
			else
				return Singleton.PATH_ARCHIVOS_HISTORIAL_RELATIVO + "idAula"
						+ pagina.getIdAula() + "/" + getSubcarpetaRecurso();

		// Current (non-history) pages use the regular roots, so the same example gives
		// PATH_ARCHIVOS_RELATIVO + "idAula7/materiales/" when relative, or HOME_DIR_ARCHIVOS +
		// "idAula7/materiales/" when absolute.
		if (absoluto)
			return Singleton.HOME_DIR_ARCHIVOS + "idAula"
					+ pagina.getIdAula() + "/" + getSubcarpetaRecurso();
		else
			return Singleton.PATH_ARCHIVOS_RELATIVO + "idAula"
					+ pagina.getIdAula() + "/" + getSubcarpetaRecurso();
	}

	/**
	 * Obtiene el path al directorio donde se almacenan los archivos
	 * del recurso en el aula indicada
	 * @param absoluto indica si se devuelve un path absoluto
	 * @param idAula identificación del aula
	 * @return String con el path
	 */
	public String getPathCarpetaArchivosRecursoDeAula(boolean absoluto, Long idAula) {
		String pathRaiz = "";
		if (absoluto) {
			pathRaiz="C:\\Program Files\\Apache Software Foundation\\Tomcat 9.0\\webapps\\siat2\\";
		} else
			pathRaiz = "/siat2/";

		// Same layout as getPathCarpetaArchivosRecurso, but the classroom id comes from the
		// argument; the history-or-current choice still follows the current page, not the given
		// classroom.
		if (pagina.isHistorial())
			if (absoluto)
				return Singleton.HOME_DIR_ARCHIVOS_HISTORIAL + "idAula"
						+ idAula + "/" + getSubcarpetaRecurso();
			else
				return Singleton.PATH_ARCHIVOS_HISTORIAL_RELATIVO + "idAula"
						+ idAula + "/" + getSubcarpetaRecurso();

		if (absoluto)
			return Singleton.HOME_DIR_ARCHIVOS + "idAula"
					+ idAula + "/" + getSubcarpetaRecurso();
		else
			return Singleton.PATH_ARCHIVOS_RELATIVO + "idAula"
					+ idAula + "/" + getSubcarpetaRecurso();
	}

	/**
	 * @param numero_documento
	 * @param id_persona
	 * @param absoluto
	 * @return el path a la carpeta personal de la persona
	 */
	public String getPathMiCarpeta(String numero_documento, String id_persona, boolean absoluto) {

		// The segments are concatenated with no separators, so id_persona "15" and document
		// "30111222" give HOME_DIR_CARPETA_PERSONAL + "idPersona15nroDoc30111222".
		if (absoluto) {
			return Singleton.HOME_DIR_CARPETA_PERSONAL
					+ "idPersona" + id_persona
					+ "nroDoc"
					+ numero_documento;
		} else {
			return Singleton.PATH_ARCHIVOS_PERSONAL_RELATIVO
					+ "idPersona" + id_persona
					+ "nroDoc"
					+ numero_documento;
		}
	}

	/**
	 * @return la subcarpeta de archivos interna donde se almacenan los
	 *         archivos del recurso
	 */
	abstract protected String getSubcarpetaRecurso();

	/**
	 * @return nombre del recurso asociado
	 */
	abstract public String getNombreRecurso();

	/**
	 * @return el código HTML de la vista
	 */
	public abstract String getHTMLVista();

	/**
	 * @return el código HTML de la vista
	 */
	public String getVista() {
		// Checked before anything else, so an expired session produces only a forward to
		// errorSesion.jsp and none of the view or notice markup.
		if (pagina != null && !pagina.isSessionValida())
			return UtilsGenerarHtml
					.generarHTMLForward(pagina.getPathRaiz() + "errorSesion.jsp");

		String html = "";

		// Views listed here return fragments for asynchronous requests, so they skip the
		// session-expiry and notification divs, the group or commission selector, and the progress
		// box.
		boolean esPaginaAjax = this instanceof ContenidoFuncionesAjaxDesdeJSP
				|| this instanceof ContenidoActualizarPersonasCompartidas
				|| this instanceof ContenidoActualizarCategoriasEvaluacion
				|| this instanceof ContenidoActualizarTablaPreguntas
				|| this instanceof ContenidoActualizarEscalasCalificacion
				|| this instanceof ContenidoActualizarNotaAprobar
				|| this instanceof ContenidoActualizarCalendario
				|| this instanceof ContenidoMostrarDatosEvento
				|| this instanceof ContenidoActualizarCalificacion
				|| this instanceof ContenidoMaterialesCarpetaRequerida
				|| this instanceof ContenidoMaterialesActualizarPersonasCompartidas
				|| this instanceof ContenidoModificarArchivo
				|| this instanceof ContenidoAgregarProcesarOpinionForo
				|| this instanceof ContenidoGrabarMateriales
				|| this instanceof ContenidoMostrarPregunta
				|| this instanceof ContenidoImprimirOpiniones
				|| this instanceof ContenidoMensajeriaOpciones
				|| this instanceof ContenidoGenerarPdf
				|| this instanceof ContenidoFuncionesAjaxVentanasModales
				|| this instanceof ContenidoInfoVistos;

		if (!esPaginaAjax) {

			// The session-expiry div and the empty notification container are placed ahead of the
			// body so that they sit at the top of every full page.
			html += getHTMLDivInfoSession();
			html += getHTMLDivNotificacionesEnPagina("");

		}

		// The group or commission selector is prepended only on pages of those kinds, and never
		// for the listed configuration, form, exam or download views, which are rendered without
		// it.
		if (pagina instanceof PaginaGrupo) {
			if (!(this instanceof ContenidoConfiguracionAsignaIntegrantes)
					&& !(this instanceof ContenidoConfiguracion)
					&& !(this instanceof ContenidoPerfilIntegranteGrupo)
					&& !(this instanceof ContenidoConfiguracionHerramientas)
					&& !(this instanceof ContenidoSumario)
					&& !(this instanceof ContenidoAulaAdmTecnico1)
					&& !(this instanceof ContenidoAgregarQuitarUsuariosAula)
					&& !(this instanceof ContenidoOpinionForo)
					&& !(this instanceof ContenidoForo)
					&& !(this instanceof ContenidoMaterialesDescarga)
					&& !(this instanceof ContenidoInvitacionEditar)
					&& !(esPaginaAjax)) {
				html += ((PaginaGrupo) pagina).getHTMLComboGrupo();
			}
		} else if (pagina instanceof PaginaComision) {
			if (!(this instanceof ContenidoConfiguracion)
					&& !(this instanceof ContenidoVerExamen)
					&& !(this instanceof ContenidoAulaAdmTecnico1)
					&& !(this instanceof ContenidoCreacionNombreYCupo)
					&& !(this instanceof ContenidoEditorCK)
					&& !(this instanceof ContenidoMaterialesDescarga)
					&& !(this instanceof ContenidoInformacionVistaPrevia)
					&& !(this instanceof ContenidoMaterialesIntentosDescargas)
					&& !(this instanceof ContenidoOpinionForo)
					&& !(this instanceof ContenidoAutocompletadoGrupos)
					&& !(this instanceof ContenidoAgregarQuitarUsuariosAula)
					&& !(this instanceof ContenidoConfiguracionHerramientas)
					&& !(this instanceof ContenidoMasInfoUsuarios)
					&& !(this instanceof ContenidoEstadisticaAccesosResultado)
					&& !(this instanceof ContenidoEstadisticaAccesosResultadoDetalle)
					&& !(this instanceof ContenidoCalificacionesEx)
					&& !(this instanceof ContenidoRendirExamen)
					&& !(this instanceof ContenidoRendirAutoexamen)
					&& !(this instanceof ContenidoRendirCuestionario)
					&& !(this instanceof ContenidoCorreccion)
					&& !(this instanceof ContenidoCrearExamen)
					&& !(this instanceof ContenidoCrearAutoexamen)
					&& !(this instanceof ContenidoCrearCuestionario)
					&& !(this instanceof ContenidoEstadisticasExamen)
					&& !(this instanceof ContenidoEstadisticasAutoexamen)
					&& !(this instanceof ContenidoEstadisticasCuestionario)
					&& !(this instanceof ContenidoGestionBD)
					&& !(esPaginaAjax)) {
				html += ((PaginaComision) pagina).getHTMLComboComision();
			}
		}
		// With no page there is no permission, context or session to read, so the body is returned
		// after only the divs added above.
		if (getPagina() == null) {
			html += getHTMLVista();

			return html;
		}

		// Any permission other than NINGUNO shows the body; otherwise a warning with a link to
		// conexion_cerrada.jsp replaces it, and the notices below are still appended.
		if (getPagina()
				.obtenerPermisoRecurso(getNombreRecurso())
				.compareTo(TIPO_PERMISOS.NINGUNO) != 0) {
			html += getHTMLVista();
		} else {
			html += UtilsGetHtmlResponsivo
					.getHTMLAlertaMensajePrecaucion(
							"",
							TEXTOS.USTED_NO_TIENE_PERMISOS_PARA_RECURSO
									+ " Por favor ingrese al sistema nuevamente. "
									+ "<br><center><a class='btn btn-success btn-lg' href='" + getPagina().getPathRaiz() + "conexion_cerrada.jsp'>Acceder</a></center> ");
		}
		// Avisos de bajada y subida programada del sistema
		if (getPagina().getContexto() != null) {
			// The servlet context holds a shared state machine: while ESTADO_SIAT is ON_BAJADA,
			// each request either shows a countdown to shutdown or, once the check on
			// HORA_BAJADA's hour and minutes passes, switches the state to OFF_LINE.
			if (getPagina().getContexto().getAttribute(
					PARAMETROS_PAGINAS.HORA_BAJADA) != null
					&& getPagina().getContexto().getAttribute(
							PARAMETROS_PAGINAS.HORA_SUBIDA) != null
					&& getPagina().getContexto().getAttribute(
							PARAMETROS_PAGINAS.ESTADO_SIAT) != null
					&& ((String) getPagina().getContexto().getAttribute(
							PARAMETROS_PAGINAS.ESTADO_SIAT))
							.compareTo(ESTADO_SIAT.ON_BAJADA) == 0) {

				if (Utils.fechaActualDespuesDe(Utils
						.getHora((String) getPagina().getContexto()
								.getAttribute(PARAMETROS_PAGINAS.HORA_BAJADA)),
						Utils.getMinutos((String) getPagina().getContexto()
								.getAttribute(PARAMETROS_PAGINAS.HORA_BAJADA)),
						"59")) {

					// Writing OFF_LINE into the shared context changes what every later request
					// sees, which moves all users into the restoration-countdown branch below.
					getPagina().getContexto().setAttribute(
							PARAMETROS_PAGINAS.ESTADO_SIAT,
							ESTADO_SIAT.OFF_LINE);

					html += UtilsGenerarHtml
							.getHTMLRecuadroAlertaSubida("El "
									+ DATOS_GENERALES.SIGLA_SISTEMA
									+ " se restaurar&aacute; en "
									+ Utils
											.restoDeTiempo(
													Utils
															.getHora((String) getPagina()
																	.getContexto()
																	.getAttribute(
																			PARAMETROS_PAGINAS.HORA_SUBIDA)),
													Utils
															.getMinutos((String) getPagina()
																	.getContexto()
																	.getAttribute(
																			PARAMETROS_PAGINAS.HORA_SUBIDA)),
													"59", false) + ".");

				} else {// todavia no llega la hora de bajada
					// Until the shutdown moment, the warning shows the time remaining until
					// HORA_BAJADA and asks the user to save.
					html += UtilsGenerarHtml
							.getHTMLRecuadroAlertaBajada(
									"El Campus Virtual "
											+ DATOS_GENERALES.SIGLA_SISTEMA
											+ " estará fuera de servicio en "
											+ Utils
													.restoDeTiempo(
															Utils
																	.getHora((String) getPagina()
																			.getContexto()
																			.getAttribute(
																					PARAMETROS_PAGINAS.HORA_BAJADA)),
															Utils
																	.getMinutos((String) getPagina()
																			.getContexto()
																			.getAttribute(
																					PARAMETROS_PAGINAS.HORA_BAJADA)),
															"59", false)
													+ ". Guarde su trabajo ahora.");
				}
			} else if (getPagina().getContexto().getAttribute(
					PARAMETROS_PAGINAS.HORA_BAJADA) != null
					&& getPagina().getContexto().getAttribute(
							PARAMETROS_PAGINAS.HORA_SUBIDA) != null
					&& getPagina().getContexto().getAttribute(
							PARAMETROS_PAGINAS.ESTADO_SIAT) != null
					&& ((String) getPagina().getContexto().getAttribute(
							PARAMETROS_PAGINAS.ESTADO_SIAT))
							.compareTo(ESTADO_SIAT.OFF_LINE) == 0) {

				// In OFF_LINE, requests show the time left until HORA_SUBIDA until the check on
				// that hour and minutes passes; the first request after that point brings the
				// system back online.
				if (Utils.fechaActualDespuesDe(Utils
						.getHora((String) getPagina().getContexto()
								.getAttribute(PARAMETROS_PAGINAS.HORA_SUBIDA)),
						Utils.getMinutos((String) getPagina().getContexto()
								.getAttribute(PARAMETROS_PAGINAS.HORA_SUBIDA)),
						"59")) {

					boolean reiniciar;
					// The state is read again while holding the context lock, so among concurrent
					// requests only one sees OFF_LINE and flips it; that keeps the restart below
					// from being triggered more than once.
					synchronized (getPagina().getContexto()) {
						reiniciar = ESTADO_SIAT.OFF_LINE.equals(getPagina().getContexto()
								.getAttribute(PARAMETROS_PAGINAS.ESTADO_SIAT));
						if (reiniciar) {
							getPagina().getContexto().setAttribute(
									PARAMETROS_PAGINAS.ESTADO_SIAT, ESTADO_SIAT.ON_LINE);

							// se limpian las horas de subida y bajada
							getPagina().getContexto().setAttribute(
									PARAMETROS_PAGINAS.HORA_BAJADA, null);
							// Clearing both times leaves the first two conditions false on later
							// requests, so no maintenance notice is shown until new times are set.
							getPagina().getContexto().setAttribute(
									PARAMETROS_PAGINAS.HORA_SUBIDA, null);
						}
					}

					// se reinicia el Tomcat y se informa el resultado
					if (reiniciar) {
						// The restart outcome reaches the user only as a JavaScript alert inside
						// the returned HTML; an exception is logged and reported through the same
						// alert.
						html += "<script language=\"javascript\">\n";
						try {
							boolean proceso_restart = ProcesosEnLinux
									.restartTomcat();
							if (proceso_restart)
								html += "	alert('El Restart del Tomcat se hizo CORRECTAMENTE');\n";
							else
								html += "	alert('Ocurrió un ERROR al ejecutar el Restart del Tomcat. Hacerlo a mano por consola');\n";

						} catch (Exception ex) {
							ex.printStackTrace();
							html += "	alert('Ocurrió un ERROR al ejecutar el Restart del Tomcat');\n";
						}
						html += "</script>\n";
					}
				} else {// no pasó la hora de subida

					html += UtilsGenerarHtml
							.getHTMLRecuadroAlertaSubida("El "
									+ DATOS_GENERALES.SIGLA_SISTEMA
									+ " se restaurar&aacute; en "
									+ Utils
											.restoDeTiempo(
													Utils
															.getHora((String) getPagina()
																	.getContexto()
																	.getAttribute(
																			PARAMETROS_PAGINAS.HORA_SUBIDA)),
													Utils
															.getMinutos((String) getPagina()
																	.getContexto()
																	.getAttribute(
																			PARAMETROS_PAGINAS.HORA_SUBIDA)),
													"59", false) + ".");
				}
			}
		}

		// Any exception here, such as a non-numeric progress index, is only printed, and the HTML
		// built so far is still returned.
		try {
			// A pending copy or cut of files or folders is announced only when the session holds
			// the ids, a message and an ESTADO_MOVER of ON_MOVER; the banner calls
			// ajax_metodo_generico.jsp with limpiarCopiaroMoverGenerico to clear it.
			if (getPagina().isSessionValida()
					&& (getPagina().getSession().getAttribute(
							ATRIBUTOS_SESSION.IDs_COPIAR_CORTAR_ARCHIVOS)
							!= null || getPagina().getSession().getAttribute(
									ATRIBUTOS_SESSION.IDs_COPIAR_CORTAR_CARPETA) != null )
					&& getPagina().getSession().getAttribute(
							ATRIBUTOS_SESSION.MENSAJE_MOVER) != null
					&& getPagina().getSession().getAttribute(
							ATRIBUTOS_SESSION.ESTADO_MOVER) != null
					&& ((String) getPagina().getSession().getAttribute(
							ATRIBUTOS_SESSION.ESTADO_MOVER))
							.compareTo(ESTADO_SIAT.ON_MOVER) == 0) {// hay
																	// que
																	// limpiar
																	// todo
				String mensaje = (String) getPagina().getSession()
						.getAttribute(ATRIBUTOS_SESSION.MENSAJE_MOVER);
				String pagina_jsp_archivo_visto_ajax = pagina.getPathPaginas()
						+ "ajax_metodo_generico.jsp?limpiarCopiaroMoverGenerico=si";
				html += UtilsGenerarHtml.getHTMLRecuadroAlertaMateriales(
						mensaje, pagina_jsp_archivo_visto_ajax);
			}
			if (!esPaginaAjax) {
				// false marks this as the initial render of the progress box rather than an
				// update.
				html += this.getHTMLDivInfoProgresos(false);
			}

		} catch (Exception ex) {
			ex.printStackTrace();
		}

		return html;
	}
	
	
	

	/**
	 * Obtiene un HTML con la información de todos los procesos pendientes de
	 * terminar del usuario
	 */
	public String getHTMLDivInfoProgresos(boolean actualizacion) {
		String html = "";
		String mensajeProgresos = "";

		// Progress entries live in the session as numbered attribute triples, PROGRESO_MENSAJE_i,
		// PROGRESO_PASOACTUAL_i and PROGRESO_PASOSTOTALES_i, for i from 1 to the value of
		// PROGRESO_INDICE_MAX.
		if (getPagina().isSessionValida()) {
			String indMax = (String) getPagina().getSession().getAttribute(
					ATRIBUTOS_SESSION.PROGRESO_INDICE_MAX);
			if (indMax != null) {
				// Integer.parseInt throws NumberFormatException if the stored index is not
				// numeric; when called from getVista that is caught there.
				int nroMax = Integer.parseInt(indMax);

				for (int i = 1; i <= nroMax; i++) { // se pregunta uno x uno
					// Entries missing any of the three attributes are skipped, so finished
					// processes can drop their attributes without renumbering the others.
					if (getPagina().getSession().getAttribute(
							ATRIBUTOS_SESSION.PROGRESO_MENSAJE + "_" + i)
							!= null
							&& getPagina().getSession().getAttribute(
									ATRIBUTOS_SESSION.PROGRESO_PASOACTUAL
											+ "_" + i)
									!= null
							&& getPagina().getSession().getAttribute(
									ATRIBUTOS_SESSION.PROGRESO_PASOSTOTALES
											+ "_" + i)
									!= null) {
						String mensaje = (String) getPagina().getSession()
								.getAttribute(
										ATRIBUTOS_SESSION.PROGRESO_MENSAJE
												+ "_" + i);
						String pasoActual = (String) getPagina().getSession()
								.getAttribute(
										ATRIBUTOS_SESSION.PROGRESO_PASOACTUAL
												+ "_" + i);
						String pasosTotales = (String) getPagina().getSession()
								.getAttribute(
										ATRIBUTOS_SESSION.PROGRESO_PASOSTOTALES
												+ "_" + i);
						// For example, message "Subiendo", step "3" and total "10" add "Subiendo
						// 3/10<br/>" to the list.
						mensajeProgresos += mensaje + " " + pasoActual + "/"
								+ pasosTotales + "<br/>";
					}

				}

				// The box polls ajax_metodo_generico.jsp with barraProgreso=actualizar; the
				// actualizacion flag is passed through so the helper can tell a refresh from the
				// first render.
				if (mensajeProgresos.length() > 0) {
					String pagina_jsp_archivo_visto_ajax = pagina
							.getPathPaginas()
							+ "ajax_metodo_generico.jsp?barraProgreso=actualizar";
					html += UtilsGenerarHtml.getHTMLRecuadroAlertaProgreso(
							mensajeProgresos, pagina_jsp_archivo_visto_ajax,
							actualizacion);
				} else {// ya no hay procesos pendientes, se quita el atributo
					// With no complete entry left, the index is removed, so later calls skip the
					// loop entirely until a new process sets it again.
					getPagina().getSession().removeAttribute(
							ATRIBUTOS_SESSION.PROGRESO_INDICE_MAX);
				}
			}

		}

		return html;
	}

	public String getHTMLDivInfoSession() {
		// The banner starts hidden with display:none, and the countdown span is left empty; no
		// code in this class shows the div or fills the span.
		return "<div id=\"infoSession\" style=\"display:none;"
				+ "text-align: center;" + "font: bold 1.2em/170% Arial, Helvetica, sans-serif;" + 
				"background: #F44336;" + 
				"padding: 18px 0px;"
				+ "border-bottom: 3px solid rgb(204, 0, 0);" + 
				"border-top: 3px solid rgb(204, 0, 0);"
				+ "\">La sesión expira en"
				+ " <span id=\"tiempoInfoSession\"></span> guarde su trabajo. "
				+ "<p>Para mantener activa la sesión" + " navegue por la página.</div>";
	}

	/**
	 * @return el título del recurso
	 */
	public abstract String getTitulo();

	/**
	 * @return el texto de la barra de navegación
	 */

	public String getBarraNavegacion() {
		// Defaults the navigation-bar text to the title; subclasses can override it to show a
		// longer path.
		return getTitulo();
	}

	public String getPathNombrePagina() {
		// Appends a REFRESH parameter holding the current time in milliseconds, so each call
		// produces a new value and the link is not served from cache.
		return UtilsGenerarHtml.agregarParametroUrl(pagina.getPathPaginas()
				+ getNombrePagina(), "REFRESH", new Long
				(new Date().getTime()));
	}

	public String getPathNombrePaginaRegistrarAcceso() {
		// Builds on getPathNombrePagina, so the result carries both the REFRESH time and a
		// registrarAcceso parameter set to this view's resource name.
		return UtilsGenerarHtml.agregarParametroUrl(getPathNombrePagina(),
				"registrarAcceso", getNombreRecurso());
	}

	/**
	 * @return la ruta completa hacia la página que provee la vista
	 * @param registarAcceso
	 *            si se debe registrar el acceso o no
	 * @param recurso
	 *            recurso cuyo acceso se registra
	 */
	public String getPathNombrePagina(boolean registarAcceso, String recurso) {
		// Unlike the no-argument overload, this URL has no REFRESH parameter, and registrarAcceso
		// is added only when requested, using the caller's resource name.
		String url = pagina.getPathPaginas() + getNombrePagina();
		if (!registarAcceso)
			return url;
		return UtilsGenerarHtml.agregarParametroUrl(url, "registrarAcceso",
				recurso);
	}

	/**
	 * @return el nombre del archivo (pagina jsp) que provee la vista
	 */
	abstract protected String getNombrePagina();

	/**
	 * @return el titulo del recurso para el atributo <b>title</b> del link
	 */
	abstract public String getTituloLink();

	/**
	 * @return la tecla para el acceso rápido al recurso (por ej "a")
	 */
	abstract public String getTeclaAccesoRapido();

	/**
	 * @return el código HTML correspondiente a la herramienta en la barra de
	 *         herramientas
	 */
	public String getLinkHerramientaMenu() {
		// The tool must be enabled on the page first; after that a null permission or NINGUNO
		// hides the entry, and any other permission renders it.
		if (herramientaDisponible()) {
			String permiso = pagina.obtenerPermisoRecurso(getNombreRecurso());
			if (permiso == null) {
				return "";
			} else if (permiso.compareTo(TIPO_PERMISOS.NINGUNO) == 0) {
				return "";
			} else {
				return getHTMLLinkMenu();
			}
		}
		return ""; // herramienta no habilitada
	}

	/**
	 * @return el código HTML correspondiente al link en la página
	 */
	public String getLinkMenu() {

		// Same permission gate as getLinkHerramientaMenu, but availability comes from
		// linkDisponible, which subclasses can override.
		if (linkDisponible()) {
			String permiso = pagina.obtenerPermisoRecurso(getNombreRecurso());
			if (permiso == null) {
				return "";
			} else if (permiso.compareTo(TIPO_PERMISOS.NINGUNO) == 0) {
				return "";
			} else {
				return getHTMLLinkMenu();
			}
		}
		return "";
	}

	/**
	 * @return el HTML correspondiente al link de este recurso
	 */
	public String getLink(String titulo) {
		// A null mark means the link carries no "#" fragment.
		return getLink(titulo, null);
	}

	/**
	 * @return la imagen del recurso (ruta con respecto al servidor)
	 */
	public String getImagenLink() {
		// Default of no image; subclasses that show an icon override it.
		return "";
	}

	/**
	 * @return el HTML correspondiente al link de este recurso
	 */
	public String getLink(String titulo, String marca) {
		// Hidden under the same conditions as getLinkMenu: an unavailable link, a null permission
		// or NINGUNO all return an empty string.
		if (linkDisponible()) {
			String permiso = pagina.obtenerPermisoRecurso(getNombreRecurso());
			if (permiso == null) {
				return "";
			} else if (permiso.compareTo(TIPO_PERMISOS.NINGUNO) == 0) {
				return "";
			} else {
				return getHTMLLink(titulo, marca);
			}
		}
		return "";
	}

	/**
	 * @return el código HTML correspondiente a la herramienta en la barra de
	 *         herramientas
	 */
	protected String getHTMLLinkMenu() {
		String agregarParametro = "";
		// The separator depends on whether the page URL already has a query string; the href below
		// calls getPathNombrePagina again, so its REFRESH time can differ from the one checked
		// here.
		if (getPathNombrePagina().indexOf("?") == -1)
			agregarParametro = "?";
		else
			agregarParametro = "&";

		String html = "";
		// The home view's entry links straight to its page without a registrarAcceso parameter,
		// while every other view adds one so the visit is recorded under its resource name.
		if (this instanceof ContenidoInicio) {
			html += ("<div role='group' aria-label='First group' name='divBoton'> <a  name='itemMenu' accesskey=\""
					+ getTeclaAccesoRapido()
					+ "\" href=\""
					+ getPathNombrePagina()+("\" class=\"list-group-item list-group-item-action\"")+ " title= "+ getTituloLink() + "</a></div>\n");

		} else {
			html += ("<div role='group' aria-label='First group' name='divBoton'><a  name='itemMenu' accesskey=\""
					+ getTeclaAccesoRapido()
					+ "\" href=\""
					+ getPathNombrePagina()
					+ agregarParametro
					+ "registrarAcceso"
					+ "="
					+ getNombreRecurso()
					+ "\" "+("class=\"list-group-item list-group-item-action\"")+"  title= "+ getTituloLink() + "</a></div>\n");
		}
		return html;
	}

	/**
	 * @return el HTML correspondiente al link de este recurso
	 */
	protected String getHTMLLink(String titulo, String marca) {
		// With a mark, a fragment is appended so the browser scrolls to that anchor, for example
		// "...#seccion".
		if (marca == null)
			return "<a href=\"" + getPathNombrePagina() + "\">" + titulo
					+ "</a>";
		return "<a href=\"" + getPathNombrePagina() + "#" + marca + "\">"
				+ titulo + "</a>";
	}

	// PROPIEDADES
	/*
	 * @return la página que provee la vista de este recurso
	 */
	public Pagina getPagina() {
		return pagina;
	}

	/**
	 * Recomputes both permission flags from the new page, so this setter, not the constructor, is
	 * what makes isPermisoEscritura and isPermisoLectura reflect the page.
	 */
	public void setPagina(Pagina pagina) {
		this.pagina = pagina;
		if (getPagina() != null) {
			// Each flag is set by an exact match, so a permission equal to neither ESCRITURA nor
			// LECTURA leaves both false.
			permisoEscritura = getPagina().obtenerPermisoRecurso(
					getNombreRecurso()).compareTo(TIPO_PERMISOS.ESCRITURA) == 0;
			permisoLectura = getPagina().obtenerPermisoRecurso(
					getNombreRecurso()).compareTo(TIPO_PERMISOS.LECTURA) == 0;
		}
	}

	/**
	 * Overrides the value computed by setPagina; a later setPagina call with a non-null page
	 * replaces it again.
	 */
	public void setPermisoEscritura(boolean permisoEscritura) {
		this.permisoEscritura = permisoEscritura;
	}

	public boolean isPermisoEscritura() {
		return permisoEscritura;
	}

	public void setPermisoLectura(boolean permisoLectura) {
		this.permisoLectura = permisoLectura;
	}

	public boolean isPermisoLectura() {
		return permisoLectura;
	}

	/**
	 * Defaults to available; subclasses return false to hide their links regardless of permission.
	 */
	protected boolean linkDisponible() {
		return true;
	}

	public String getHTMLDivNotificacionesEnPagina(String mensaje) {

		String html = "";
		// The container keeps a fixed id; getVista passes an empty message, so the div starts
		// empty on full pages.
		html += "<div id=\"idNotificacionEnPagina\">";
		html += mensaje;
		html += "</div>";

		// A timed "Actualización realizada" notice is always appended after the container,
		// whatever message was given.
		html += (UtilsGenerarHtml.avisoCronometrado("Actualizacion",
				"Actualización realizada"));
		return html;
	}

	protected boolean herramientaDisponible() {
		// Availability is decided by the page from the subclass's tool name, independently of the
		// resource permission.
		return getPagina().obtenerHerramientaHabilitada(getNombreHerramienta());
	}

	/**
	 * Tool name that herramientaDisponible checks with the page; it can differ from the resource
	 * name that permissions use.
	 */
	abstract public String getNombreHerramienta();

}
