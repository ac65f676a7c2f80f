/*
 * Reads the request parameters of the current page to create, edit, copy, publish, import into,
 * answer and delete questionnaires through ControlCuestionario, and builds the HTML for the lists,
 * forms, previews and statistics. The header form from getHTMLEncabezadoCuest or
 * getHTMLVerCuestionarioEscritura posts fields that agregarModificarCabeceraCuest and
 * editarDatosPrincipalesCabeceraCuest read back, so field names and values must match on both
 * sides. getHTMLMostrarCuest and getHTMLTablaPreguntasCuestionario store the shown question ids
 * and types in the session. guardandoRespCuest and importarPreguntasCuestionario later read them
 * by index, so a page must be rendered before its post is processed. Errors in the public methods
 * are passed to Utils.generarExcepcion with the class and method name.
 */
package helpers.evaluacion;

import cliente.pagina.Pagina;
import cliente.pagina.PaginaComision;
import cliente.pagina.PaginaCurso;
import cliente.pagina.contenido.evaluacion.alumno.ContenidoRendirCuestionario;
import cliente.pagina.contenido.evaluacion.docente.ContenidoCrearCuestionario;
import cliente.pagina.contenido.evaluacion.docente.ContenidoEstadisticasCuestionario;
import cliente.pagina.contenido.evaluacion.docente.ContenidoGestionBD;
import cliente.pagina.contenido.evaluacion.docente.ContenidoGestionDocente;
import cliente.pagina.contenido.evaluacion.docente.ContenidoVerExamen;

import comun.constantes.ACCIONES_A_REALIZAR;
import comun.constantes.ESTILOS_CSS;
import comun.constantes.ICONO_FA;
import comun.constantes.PARAMETROS_PAGINAS;
import comun.constantes.RECURSOS;
import comun.constantes.TIPO_AULAS;
import comun.constantes.TIPO_PERMISOS;
import comun.constantes.TIPO_PREGUNTA;

import java.sql.Timestamp;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import persistencia.dominio.CategoriaPregunta;
import persistencia.dominio.Cuestionario;
import persistencia.dominio.CuestionarioFinalizado;
import persistencia.dominio.Frase;
import persistencia.dominio.PFormatoTabla;
import persistencia.dominio.POpcionMultiple;
import persistencia.dominio.Persona;
import persistencia.dominio.PreguntaEx;
import persistencia.dominio.RespuestaEx;

import server.Singleton;
import server.evaluacion.ControlCuestionario;

import utils.ManejoString;
import utils.TagsHTML;
import utils.Utils;
import utils.UtilsGetHtmlResponsivo;
import utils.js.jQueryUIPluginsTablas;
import utils.js.pdf.itext.ItextPDFSIAT;

/**
 * Cuestionarios: encuestas sin calificación de opción múltiple, respuesta cerrada y formato
 * tabla. El docente los crea, edita, copia, publica y ve sus estadísticas; el alumno los
 * responde una sola vez (o, si no son obligatorios, elige no responder).
 */
public class HelperCuestionario extends HelperEvaluacion {

	/**
	 * Built from the inherited persistencia when the helper is created; the save, count and query
	 * calls in this class go through it.
	 */
	protected ControlCuestionario controlC = new ControlCuestionario(persistencia);

	public HelperCuestionario(Pagina pagina) {
		super(pagina);
	}

	// ============================================================ operaciones

	/** Alta o modificación de la cabecera con los datos del formulario de encabezado. */
	public Long agregarModificarCabeceraCuest(boolean publicado) throws Exception {
		// Stays null unless controlC returns the id of the saved header.
		Long identificador = null;
		try {
			String idCuest = pagina.getParameter(PARAMETROS_PAGINAS.ID_CUESTIONARIO);
			String nombre = pagina.getParameter(PARAMETROS_PAGINAS.NOMBRE_CUESTIONARIO);
			String detalle = pagina.getParameter(PARAMETROS_PAGINAS.DETALLES_EV);
			// Hidden field written by getHTMLEncabezadoCuest as TIPO_AULAS.COMISION or
			// TIPO_AULAS.CURSO; it decides below which aula receives the questionnaire.
			String tipoAula = pagina.getParameter("TipoAula");
			// Each flag is true only when its parameter arrives with exactly the expected value;
			// an unchecked checkbox sends nothing and so gives false.
			boolean conPublicAuto = esValor(PARAMETROS_PAGINAS.PUBLICACION_AUTOMATICA, "automatica");
			boolean ordenSecuencial = esValor(PARAMETROS_PAGINAS.MOSTRAR_PREGUNTAS, "secuencial");
			boolean pregCateg = esValor(PARAMETROS_PAGINAS.PREGS_CATEGORIAS, "verdadero");
			boolean cOblig = esValor(PARAMETROS_PAGINAS.CUEST_OBLIGATORIO, "verdadero");
			boolean estPublicas = esValor(PARAMETROS_PAGINAS.EST_PUBLICAS, "verdadero");
			boolean genEvento = esValor(PARAMETROS_PAGINAS.GENERAR_EVENTO, "verdadero");
			boolean editarDesdeComision = esValor(PARAMETROS_PAGINAS.EVALUACION_EDITAR_COMISION, "verdadero");
			// Both dates pass through getFechaHora, so an empty field gives null and a date
			// without a time gets midnight.
			Timestamp fechaInicio = getFechaHora(pagina.getParameter(PARAMETROS_PAGINAS.EVALUACION_FECHA_INICIO));
			Timestamp fechaFin = getFechaHora(pagina.getParameter(PARAMETROS_PAGINAS.EVALUACION_FECHA_FIN));
			String[] idPersonasAsociar = pagina.getParameterValues("multiplesPersonas");

			// Starts from the course id and switches to the commission id in two cases: a TipoAula
			// other than CURSO was posted, or no TipoAula came and the page is a PaginaComision. A
			// header form rendered on a commission page posts COMISION and so is saved under
			// getIdComision.
			Long idAula = pagina.getIdAula();
			if ((tipoAula != null && tipoAula.compareTo(TIPO_AULAS.CURSO) != 0) || (tipoAula == null && pagina instanceof PaginaComision))
				idAula = pagina.getIdComision();

			// A missing idCuest means a new header; a present one must parse as a Long, or new
			// Long throws and the error goes to generarExcepcion.
			identificador = controlC.agregarModificarCabeceraCuest(idCuest == null ? null : new Long(idCuest), nombre, fechaFin, idAula,
					detalle, publicado, ordenSecuencial, cOblig, conPublicAuto, fechaInicio, estPublicas, pregCateg, pagina.getIdPersona(),
					idPersonasAsociar, genEvento, esPaginaCurso(pagina), editarDesdeComision);
		} catch (Exception ee) {
			// The same handler closes every public method that uses it, with the class file name
			// and method name so the failing step can be located.
			Utils.generarExcepcion(ee, getClass().getSimpleName() + ".java", "agregarModificarCabeceraCuest");
		}
		return identificador;
	}

	/** Edición de los datos principales de un cuestionario ya publicado. */
	public void editarDatosPrincipalesCabeceraCuest() throws Exception {
		try {
			// Nothing is changed when the form carries no questionnaire id; this form only edits
			// an existing one.
			String idCuest = pagina.getParameter(PARAMETROS_PAGINAS.ID_CUESTIONARIO);
			if (idCuest != null)
				controlC.editarDatosPrincipalesCabeceraCuest(new Long(idCuest), pagina.getParameter(PARAMETROS_PAGINAS.NOMBRE_CUESTIONARIO),
						getFechaHora(pagina.getParameter(PARAMETROS_PAGINAS.EVALUACION_FECHA_FIN)), pagina.getParameter(PARAMETROS_PAGINAS.DETALLES_EV),
						esValor(PARAMETROS_PAGINAS.CUEST_OBLIGATORIO, "verdadero"), pagina.getParameterValues("multiplesPersonas"),
						esValor(PARAMETROS_PAGINAS.GENERAR_EVENTO, "verdadero"), esPaginaCurso(pagina),
						esValor(PARAMETROS_PAGINAS.EVALUACION_EDITAR_COMISION, "verdadero"));
		} catch (Exception ee) {
			Utils.generarExcepcion(ee, getClass().getSimpleName() + ".java", "editarDatosPrincipalesCabeceraCuest");
		}
	}

	/**
	 * Exact, case-sensitive comparison; a missing parameter gives false rather than throwing.
	 */
	private boolean esValor(String parametro, String valor) {
		String v = pagina.getParameter(parametro);
		return v != null && v.compareTo(valor) == 0;
	}

	/** "dd/mm/aaaa hh:mm" de los selectores de fecha; vacío da null. */
	private Timestamp getFechaHora(String fecha) {
		// Null, empty or blank input gives null, which the callers pass on as an absent date.
		if (fecha == null || fecha.trim().compareTo("") == 0)
			return null;
		fecha = fecha.trim();
		// A date with no time gets " 00:00": "dd/mm/aaaa" becomes "dd/mm/aaaa 00:00".
		if (fecha.indexOf(" ") < 0)
			fecha += " 00:00";
		// After the previous step a space is always present; a time part of up to five characters
		// ("hh:mm") gets ":00" so Utils.getTimestampDeFechaHr receives "dd/mm/aaaa hh:mm:ss",
		// while an eight-character "hh:mm:ss" is left as it is.
		if (fecha.substring(fecha.indexOf(" ") + 1).length() <= 5)
			fecha += ":00";
		return Utils.getTimestampDeFechaHr(fecha);
	}

	public void eliminarCuestionario() throws Exception {
		try {
			// The parameter named by the action constant carries the id of the questionnaire to
			// delete; a missing or non-numeric value throws in new Long and reaches the handler.
			String eliminar = pagina.getParameter(ACCIONES_A_REALIZAR.ELIMINAR_CUESTIONARIO);
			controlC.eliminarEvaluacion(new Long(eliminar), "Cuestionario");
		} catch (Exception ee) {
			Utils.generarExcepcion(ee, getClass().getSimpleName() + ".java", "eliminarCuestionario");
		}
	}

	public void eliminarCuestionarioTotalmente() throws Exception {
		try {
			// Reads a separate parameter with the "_EliminarTotal" suffix and calls
			// eliminarEvaluacionPersistencia instead of eliminarEvaluacion, so the two delete
			// actions post different names.
			String eliminar = pagina.getParameter(ACCIONES_A_REALIZAR.ELIMINAR_CUESTIONARIO + "_EliminarTotal");
			controlC.eliminarEvaluacionPersistencia(new Long(eliminar), "Cuestionario");
		} catch (Exception ee) {
			Utils.generarExcepcion(ee, getClass().getSimpleName() + ".java", "eliminarCuestionarioTotalmente");
		}
	}

	public void copiarCuestionario(Long idCuest) throws Exception {
		try {
			// The copy lands in the commission when the page is a PaginaComision and in the course
			// otherwise; unlike agregarModificarCabeceraCuest, no TipoAula parameter is consulted.
			Long idAula = pagina.getIdAula();
			if (pagina instanceof PaginaComision)
				idAula = pagina.getIdComision();
			controlC.copiarCuestionario(idCuest, idAula, pagina.getIdPersona(), esPaginaCurso(pagina));
		} catch (Exception ee) {
			Utils.generarExcepcion(ee, getClass().getSimpleName() + ".java", "copiarCuestionario");
		}
	}

	/** Se publica si tiene alguna pregunta y la fecha límite no pasó. */
	public void publicarCuestionarioAlFinalizar(Long idCuest) throws Exception {
		try {
			Cuestionario cuest = (Cuestionario) persistencia.getObjectoPorId("persistencia.dominio.Cuestionario", idCuest);
			// Published only with at least one question and an end date still in the future;
			// otherwise the questionnaire silently stays a draft. getHTMLTablaCuestionarios labels
			// it "Listo Para Publicar" under the same condition.
			if (cuest.cantidadPreguntas() > 0 && new Date().before(cuest.getFechaHoraFin()))
				controlC.mostrarOcultarEvaluacion(idCuest, true, "Cuestionario");
		} catch (Exception ee) {
			Utils.generarExcepcion(ee, getClass().getSimpleName() + ".java", "publicarCuestionarioAlFinalizar");
		}
	}

	/** Importa las preguntas marcadas en la base de preguntas (en sesión sus ids y tipos). */
	public void importarPreguntasCuestionario(Long idCuest) throws Exception {
		try {
			// Parallel vectors: the id at index k and the type at index k describe the same
			// question.
			Vector idsPreguntas = (Vector) pagina.getSession().getAttribute(PARAMETROS_PAGINAS.IDS_PREGUNTAS);
			Vector tiposPreguntas = (Vector) pagina.getSession().getAttribute(PARAMETROS_PAGINAS.TIPOS_PREGUNTAS);
			Cuestionario cuest = (Cuestionario) persistencia.getObjectoPorId("persistencia.dominio.Cuestionario", idCuest);
			// New questions are numbered after the existing ones: with 3 questions already present
			// and two boxes checked, the imported ones get orders "4" and "5".
			int cantPreg = cuest.cantidadPreguntas();
			Vector idsImportar = new Vector();
			Vector tiposImportar = new Vector();
			Vector ordenes = new Vector();
			// A missing session vector makes the loop run zero times, so nothing is imported.
			for (int k = 0; idsPreguntas != null && k < idsPreguntas.size(); k++) {
				Object item = idsPreguntas.elementAt(k);
				// el banco de preguntas de un cuestionario envia su formulario sin script: cada casilla con su nombre, sin "_Imp"
				String importar = pagina.getParameter(ACCIONES_A_REALIZAR.IMPORTAR_PREGUNTA_EV + item);
				// Only a box posted with the value "checked", in any case, counts; the type is
				// taken from the same index as the id.
				if (importar != null && importar.equalsIgnoreCase("checked")) {
					idsImportar.add(item);
					tiposImportar.add(tiposPreguntas.elementAt(k));
					cantPreg++;
					ordenes.add(String.valueOf(cantPreg));
				}
			}
			// controlC is only called when at least one question was selected.
			if (idsImportar.size() > 0)
				controlC.importarPreguntasAlCuestionario(idCuest, idsImportar, tiposImportar, ordenes);
		} catch (Exception ee) {
			Utils.generarExcepcion(ee, getClass().getSimpleName() + ".java", "importarPreguntasCuestionario");
		}
	}

	// ============================================================ realización (alumno)

	/** Id de la realización del alumno, que se crea "Incompleto" la primera vez. */
	public Long crearCuestFin(Long idCuest, Long idExFin) throws Exception {
		// Device information comes from the posted tipoDisp, sistOp and navegador values; only
		// "movil" marks a mobile device.
		String tipo = pagina.getParameter("tipoDisp");
		boolean esMovil = tipo != null && tipo.compareTo("movil") == 0;
		return controlC.crearCuestionarioFinalizado(idCuest, idExFin, pagina.getIdPersona(), esMovil, pagina.getParameter("sistOp"),
				pagina.getParameter("navegador"));
	}

	public boolean obtenerPermisoRealizarCuestionario(Long idCuest) throws Exception {
		// Permission check shared by guardandoRespCuest and guardandoCuestCancelado before they
		// write anything.
		return controlC.obtenerPermisoRealizarCuestionarioAlerta(idCuest, pagina.getIdPersona());
	}

	/**
	 * Guarda las respuestas de las preguntas mostradas (ids y tipos en sesión, en el orden en que
	 * se mostraron) y da por finalizada la realización. Las preguntas sin responder no se guardan.
	 */
	public void guardandoRespCuest(Long idCuest, Long idExFin) throws Exception {
		try {
			// Without permission the method returns without saving any answer or changing the
			// completion.
			if (!obtenerPermisoRealizarCuestionario(idCuest))
				return;
			// Written by getHTMLMostrarCuest for the same session, in display order; if absent,
			// the loop below fails and the error goes to the handler.
			Vector idsPreguntas = (Vector) pagina.getSession().getAttribute(PARAMETROS_PAGINAS.IDS_PREGUNTAS);
			Vector tiposPreguntas = (Vector) pagina.getSession().getAttribute(PARAMETROS_PAGINAS.TIPOS_PREGUNTAS);
			Vector idsRespuestas = new Vector();
			for (int i = 0; i < idsPreguntas.size(); i++) {
				// The 1-based position matches the i + 1 that getHTMLMostrarCuest passes when
				// drawing each question; every answer parameter name below is built from it.
				int orden = i + 1;
				String tipoPreg = tiposPreguntas.elementAt(i).toString();
				Long idPreg = new Long(idsPreguntas.elementAt(i).toString());
				String rta = null;
				Set conjRta = null;
				// Option answers: a single-answer question posts one value under RTA_OM plus the
				// position.
				if (tipoPreg.compareTo(TIPO_PREGUNTA.OPCION_MULTIPLE) == 0) {
					POpcionMultiple pregOM = (POpcionMultiple) persistencia.getObjectoPorId("persistencia.dominio.POpcionMultiple", idPreg);
					if (pregOM.isUnaRespuesta())
						rta = pagina.getParameter(PARAMETROS_PAGINAS.RTA_OM + orden);
					else {
						// Cada opción marcada se guarda con su número, que es lo que cuentan las estadísticas.
						conjRta = new HashSet();
						// Checkbox for option opc is named RTA_OM + orden + "_" + opc. With
						// options 1 and 3 checked on the question at position 2, the Frases
						// (1,"1") and (3,"3") are stored; generarHTMLEstadisticas counts by these
						// option numbers.
						for (int opc = 1; opc <= pregOM.getOpciones().size(); opc++)
							if (pagina.getParameter(PARAMETROS_PAGINAS.RTA_OM + orden + "_" + opc) != null)
								conjRta.add(new Frase(opc, String.valueOf(opc)));
						// An empty set turns into null so the question counts as unanswered and is
						// skipped below.
						if (conjRta.isEmpty())
							conjRta = null;
					}
				} else if (tipoPreg.compareTo(TIPO_PREGUNTA.RESPUESTA_CERRADA) == 0) {
					// Closed answers are trimmed; a blank answer is treated as not given.
					rta = pagina.getParameter(PARAMETROS_PAGINAS.RTA_RC + orden);
					if (rta != null) {
						rta = rta.trim();
						if (rta.length() == 0)
							rta = null;
					}
				} else if (tipoPreg.compareTo(TIPO_PREGUNTA.FORMATO_TABLA) == 0) {
					// One parameter per table row, named RTA_FT + orden + "_Pr" + row number,
					// starting at 1; rows with no value are left out of the set.
					PFormatoTabla pregFT = (PFormatoTabla) persistencia.getObjectoPorId("persistencia.dominio.PFormatoTabla", idPreg);
					conjRta = new HashSet();
					for (int cp = 1; cp <= pregFT.getPreguntas().size(); cp++) {
						String valor = pagina.getParameter(PARAMETROS_PAGINAS.RTA_FT + orden + "_Pr" + cp);
						// The posted value is stored as the row's text; generarHTMLEstadisticas
						// counts it by comparing with each column's text.
						if (valor != null)
							conjRta.add(new Frase(cp, valor));
					}
					if (conjRta.isEmpty())
						conjRta = null;
				}
				// Only answered questions create a RespuestaEx; the null first argument asks for a
				// new one and the returned id is collected for the completion.
				if (rta != null || conjRta != null)
					idsRespuestas.add(controlC.nuevaRespuestaCuestionario(null, idPreg, tipoPreg, rta, conjRta, orden, idExFin));
			}
			// Closes the completion with the collected ids, also when none was answered.
			controlC.guardarCuestAlumno(idCuest, idExFin, pagina.getIdPersona(), idsRespuestas);
		} catch (Exception ee) {
			Utils.generarExcepcion(ee, getClass().getSimpleName() + ".java", "guardandoRespCuest");
		}
	}

	/** El alumno eligió no responder: la realización queda cancelada y sin respuestas. */
	public void guardandoCuestCancelado(Long idCuest, Long idExFin) throws Exception {
		try {
			// The cancellation is only stored when the student still has permission to answer.
			if (obtenerPermisoRealizarCuestionario(idCuest))
				controlC.guardarCuestCanceladoAlumno(idCuest, idExFin, pagina.getIdPersona());
		} catch (Exception ee) {
			Utils.generarExcepcion(ee, getClass().getSimpleName() + ".java", "guardandoCuestCancelado");
		}
	}

	/**
	 * El cuestionario con todas sus preguntas. Para el alumno (esAlumno) es el formulario que se
	 * envía a la misma página con guardarEx=SI; para el docente es una vista previa sin envío.
	 */
	public String getHTMLMostrarCuest(Long idCuest, Long idExFin, boolean esAlumno) throws Exception {
		// Builds a read-only header, then a form with one block per question, and for the student
		// the send buttons.
		String html = "";
		try {
			Cuestionario cuest = (Cuestionario) persistencia.getObjectoPorId("persistencia.dominio.Cuestionario", idCuest);
			html += "<fieldset>\n<legend>Datos Generales del Cuestionario</legend>\n";
			html += UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Nombre", escaparHtml(cuest.getNombre()), false, "");
			html += UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Disponible hasta", Utils.getStrSqlDate(cuest.getFechaHoraFin()) + "&nbsp;"
					+ Utils.getHoraTimestamp(cuest.getFechaHoraFin()), false, "");
			html += UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Realizaci&oacute;n", cuest.isObligatorio() ? "Obligatoria" : "Optativa", false, "");
			if (cuest.getDetalles() != null && cuest.getDetalles().compareTo("") != 0)
				html += UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Descripci&oacute;n", cuest.getDetalles(), false, "");
			html += "</fieldset>\n<br/>\n";

			// The form posts back to the current content page, where the guardarEx marker and the
			// button value decide what is saved.
			html += "<form name=\"EntregarCuestionario\" id=\"EntregarCuestionario\" method=\"post\" action=\""
					+ pagina.getVistaContenido().getPathNombrePagina() + "\">\n";
			html += TagsHTML.inputHidden(PARAMETROS_PAGINAS.ID_CUESTIONARIO, "", idCuest.toString());
			// A missing completion id is sent as an empty string instead of failing on toString.
			html += TagsHTML.inputHidden(PARAMETROS_PAGINAS.ID_EXFIN, "", idExFin == null ? "" : idExFin.toString());

			// The order returned here is the order stored in the session and therefore the
			// numbering used when the answers are saved.
			Vector preguntas = controlC.obtenerPreguntasCriteriosEval(cuest, "Cuestionario");
			Vector idsPreguntas = new Vector();
			Vector tiposPreguntas = new Vector();
			for (int i = 0; i < preguntas.size(); i++) {
				PreguntaEx preg = (PreguntaEx) preguntas.elementAt(i);
				idsPreguntas.add(preg.getId());
				tiposPreguntas.add(preg.getTipoPreg());
				html += getHTMLPreguntaAlumnoCuest(idCuest, preg, i + 1, cuest.isConPregCategorias()) + "<br/>\n";
			}
			// Overwritten on every render, including the teacher preview, so the latest
			// questionnaire shown in the session is the one a later save maps positions against.
			pagina.getSession().setAttribute(PARAMETROS_PAGINAS.IDS_PREGUNTAS, idsPreguntas);
			pagina.getSession().setAttribute(PARAMETROS_PAGINAS.TIPOS_PREGUNTAS, tiposPreguntas);

			// Only the student view gets the guardarEx=SI marker and buttons; the teacher preview
			// has no way to submit.
			if (esAlumno) {
				html += TagsHTML.inputHidden("guardarEx", "", "SI");
				String botones = "<input type=\"submit\" name=\"FinalizCuestionario\" class=\"" + ESTILOS_CSS.BOTON_FORMULARIO_ENVIAR
						+ "\" value=\" Enviar \" onclick=\"return confirm('¿Está seguro que desea enviar sus respuestas?');\" />";
				// Both buttons share the name FinalizCuestionario and differ only in their value;
				// the refusal button appears only for optional questionnaires.
				if (!cuest.isObligatorio())
					botones += " <input type=\"submit\" name=\"FinalizCuestionario\" class=\"" + ESTILOS_CSS.BOTON_FORMULARIO_CANCELAR
							+ "\" value=\" No Quiero Responder \" onclick=\"return confirm('¿Está seguro que no desea responder el cuestionario?');\" />";
				html += "<center>" + botones + "</center>\n";
			}
			html += "</form>\n";
		} catch (Exception ee) {
			Utils.generarExcepcion(ee, getClass().getSimpleName() + ".java", "getHTMLMostrarCuest");
		}
		return html;
	}

	/** Respuestas que dio el alumno de la página. */
	public String getHTMLVerRespuestasCuestionario(Long idCuest) throws Exception {
		String html = "";
		try {
			Cuestionario cuest = (Cuestionario) persistencia.getObjectoPorId("persistencia.dominio.Cuestionario", idCuest);
			html += "<h4><strong>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp; " + escaparHtml(cuest.getNombre()) + "</strong></h4><br/>\n";
			// Answers are shown only for a completion in state "Finalizado"; no completion, a null
			// state or any other state gives the information message.
			CuestionarioFinalizado cuestFin = controlC.getCuestFinalizadoAlumno(pagina.getIdPersona(), idCuest);
			if (cuestFin == null || cuestFin.getEstadoEx() == null || cuestFin.getEstadoEx().compareTo("Finalizado") != 0)
				return html + UtilsGetHtmlResponsivo.getHTMLAlertaMensajeInfo("", "No hay respuestas registradas para este cuestionario.");
			html += getHTMLRespuestas(cuestFin);
		} catch (Exception ee) {
			Utils.generarExcepcion(ee, getClass().getSimpleName() + ".java", "getHTMLVerRespuestasCuestionario");
		}
		return html;
	}

	private String getHTMLRespuestas(CuestionarioFinalizado cuestFin) throws Exception {
		// Answers of one completion, sorted by their stored order, which is the question's
		// position in the form.
		Vector respuestas = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.RespuestaEx", "orden ascending",
				"evaluacionFinalizadaConRespuestas.id == " + cuestFin.getId());
		String html = "";
		for (int i = 0; i < respuestas.size(); i++) {
			RespuestaEx resp = (RespuestaEx) respuestas.elementAt(i);
			// Each line shows the order, the question text and the answer text in italics.
			html += "<p><b>" + resp.getOrden() + ") </b>" + getConsigna(resp.getPreg()) + "<br/><i>" + getTextoRespuesta(resp) + "</i></p>\n";
		}
		return html;
	}

	private String getConsigna(PreguntaEx preg) throws Exception {
		// Element 0 is used as the statement only when the returned vector has more than one
		// element; otherwise the statement is empty.
		Vector datos = obtenerConsignaYTipoPregunta(preg, false);
		return datos.size() > 1 ? (String) datos.elementAt(0) : "";
	}

	/** Texto de una respuesta: la opción elegida, lo escrito o cada fila con su columna. */
	private String getTextoRespuesta(RespuestaEx resp) throws Exception {
		PreguntaEx preg = resp.getPreg();
		// For option questions, a single answer holds the option number as text and a multiple
		// answer holds Frases whose order is the option number; both are mapped back to option
		// texts.
		if (preg.getTipoPreg().compareTo(TIPO_PREGUNTA.OPCION_MULTIPLE) == 0) {
			Vector opciones = ordenarFrases(((POpcionMultiple) preg).getOpciones());
			String texto = "";
			if (resp.getRespuesta() != null && resp.getRespuesta().length() > 0)
				texto = textoOpcion(opciones, Integer.parseInt(resp.getRespuesta()));
			if (resp.getConjRespuesta() != null) {
				Vector elegidas = ordenarFrases(resp.getConjRespuesta());
				// Chosen options are joined with "; ": orders 1 and 3 give "text of option 1; text
				// of option 3".
				for (int i = 0; i < elegidas.size(); i++)
					texto += (i > 0 ? "; " : "") + textoOpcion(opciones, ((Frase) elegidas.elementAt(i)).getOrden());
			}
			return texto;
		}
		// Table answers become "row text: chosen value" per row, joined with "; ", for example
		// "Row 2: value" for the Frase with order 2.
		if (preg.getTipoPreg().compareTo(TIPO_PREGUNTA.FORMATO_TABLA) == 0 && resp.getConjRespuesta() != null) {
			Vector filas = ordenarFrases(((PFormatoTabla) preg).getPreguntas());
			Vector elegidas = ordenarFrases(resp.getConjRespuesta());
			String texto = "";
			for (int i = 0; i < elegidas.size(); i++) {
				Frase fr = (Frase) elegidas.elementAt(i);
				texto += (i > 0 ? "; " : "") + textoOpcion(filas, fr.getOrden()) + ": " + escaparHtml(fr.getTexto());
			}
			return texto;
		}
		// Closed answers, and table answers without a set, show the escaped stored text; null
		// gives "".
		return escaparHtml(resp.getRespuesta());
	}

	/**
	 * Positions are 1-based; any position outside 1..size gives "" instead of an index error, so
	 * with 3 options a stored 4 shows nothing.
	 */
	private String textoOpcion(Vector frasesOrdenadas, int orden) {
		if (orden < 1 || orden > frasesOrdenadas.size())
			return "";
		return ((Frase) frasesOrdenadas.elementAt(orden - 1)).getTexto();
	}

	// ============================================================ listados

	/** Cuestionarios publicados del aula (y la comisión) para el alumno: pendientes y realizados. */
	public String getHTMLTablaCuestionariosDisponibles() throws Exception {
		String html = "";
		try {
			// Pending and done lists of the course; on a commission page the commission lists are
			// fetched too.
			Long idAula = pagina.getIdAula();
			Vector pendientes = controlC.getCuestionariosPublicadosHacer(idAula, pagina.getIdPersona());
			Vector realizados = controlC.getCuestionariosPublicadosNoHacer(idAula, pagina.getIdPersona());
			if (pagina instanceof PaginaComision) {
				Long idCom = pagina.getIdComision();
				Vector pendCom = controlC.getCuestionariosPublicadosHacer(idCom, pagina.getIdPersona());
				Vector realizCom = controlC.getCuestionariosPublicadosNoHacer(idCom, pagina.getIdPersona());
				// If verificarTipoUsuarioYPermiso accepts the person on the commission with the
				// course id, course and commission lists are merged; otherwise only the commission
				// lists are shown.
				if (controlC.verificarTipoUsuarioYPermiso(idCom, pagina.getIdPersona(), idAula, RECURSOS.REALIZAR_CUESTIONARIO)) {
					pendientes.addAll(pendCom);
					realizados.addAll(realizCom);
				} else {
					pendientes = pendCom;
					realizados = realizCom;
				}
			}
			// With nothing pending and nothing done the whole block, legend included, is left out.
			if (pendientes.isEmpty() && realizados.isEmpty())
				return "";
			html += "<fieldset>\n<legend>Cuestionarios</legend>\n";
			ContenidoRendirCuestionario rendir = new ContenidoRendirCuestionario(pagina);
			ContenidoVerExamen ver = new ContenidoVerExamen(pagina);
			if (!pendientes.isEmpty()) {
				html += "<strong>Cuestionarios pendientes</strong>\n";
				html += "<table class=\"" + ESTILOS_CSS.TABLAS + "\" id=\"cuestionarioDisp\" width=\"100%\">\n <thead><tr><th>Nombre</th>"
						+ "<th>Disponible hasta</th><th>Realizaci&oacute;n</th><th>Responder</th></tr></thead>\n <tbody>\n";
				for (int i = 0; i < pendientes.size(); i++) {
					Cuestionario cuest = (Cuestionario) pendientes.elementAt(i);
					// The answer link records the access with RECURSOS.REALIZAR_CUESTIONARIO and
					// carries the questionnaire id.
					String href = rendir.getPathNombrePagina() + "&registrarAcceso=" + RECURSOS.REALIZAR_CUESTIONARIO + "&"
							+ PARAMETROS_PAGINAS.ID_CUESTIONARIO + "=" + cuest.getId();
					html += "  <tr class=\"" + ESTILOS_CSS.FILA_TABLA_DEFECTO + "\"><td>" + escaparHtml(cuest.getNombre()) + "</td><td>"
							+ fechaHora(cuest.getFechaHoraFin()) + "</td><td>" + (cuest.isObligatorio() ? "Obligatoria" : "Optativa")
							+ "</td><td><center><button class=\"" + ESTILOS_CSS.BOTON_FORMULARIO_ENVIAR + "\" onclick=\"document.location.href='"
							+ href + "'\">Responder</button></center></td></tr>\n";
				}
				html += " </tbody>\n</table><br/>\n";
			}
			if (!realizados.isEmpty()) {
				html += "<strong>Cuestionarios realizados o vencidos</strong>\n";
				html += "<table class=\"" + ESTILOS_CSS.TABLAS + "\" id=\"cuestionarioRealizado\" width=\"100%\">\n <thead><tr><th>Nombre</th>"
						+ "<th>Disponible hasta</th><th>Estado</th></tr></thead>\n <tbody>\n";
				for (int i = 0; i < realizados.size(); i++) {
					Cuestionario cuest = (Cuestionario) realizados.elementAt(i);
					CuestionarioFinalizado cuestFin = controlC.getCuestFinalizadoAlumno(pagina.getIdPersona(), cuest.getId());
					// The state comes from the student's own completion; without one, or without a
					// state, it reads "No realizado".
					String estado = cuestFin == null || cuestFin.getEstadoEx() == null ? "No realizado" : cuestFin.getEstadoEx();
					String nombre = escaparHtml(cuest.getNombre());
					// Only a finished completion links to the student's answers, opened in a popup
					// with vistaEvaluacion=RespuestasCuestionario.
					if (estado.compareTo("Finalizado") == 0)
						nombre = "<a href=\"javascript:popUp('" + ver.getPathNombrePagina() + "&" + PARAMETROS_PAGINAS.ID_EVALUACION + "="
								+ cuest.getId() + "&vistaEvaluacion=RespuestasCuestionario','Cuestionario')\" class=\"hipertexto\">" + nombre + "</a>";
					html += "  <tr class=\"" + ESTILOS_CSS.FILA_TABLA_DEFECTO + "\"><td>" + nombre + "</td><td>" + fechaHora(cuest.getFechaHoraFin())
							+ "</td><td>" + estado + "</td></tr>\n";
				}
				html += " </tbody>\n</table>\n";
			}
			html += "</fieldset>\n<br/>\n";
		} catch (Exception ee) {
			Utils.generarExcepcion(ee, getClass().getSimpleName() + ".java", "getHTMLTablaCuestionariosDisponibles");
		}
		return html;
	}

	/**
	 * A null date gives an empty cell instead of failing.
	 */
	private String fechaHora(Timestamp fecha) {
		return fecha == null ? "" : Utils.getStrSqlDate(fecha) + " " + Utils.getHoraTimestamp(fecha);
	}

	/** Cuestionarios del aula (y de la comisión) para el docente, con su estado y acciones. */
	public String getHTMLTablaCuestionarios(String permiso) throws Exception {
		String html = "";
		try {
			// Only the writing permission shows the create button, the Eliminar column and the
			// copy section.
			boolean escr = permiso.compareTo(TIPO_PERMISOS.ESCRITURA) == 0;
			html += "<a name=\"Cuestionarios\" id=\"Cuestionarios\"></a>";
			html += "<fieldset>\n<legend>Cuestionarios</legend>\n";
			html += UtilsGetHtmlResponsivo.getHTMLAlertaCerrarMensajeInfo("Información de cuestionarios",
					"Los cuestionarios permiten relevar la opini&oacute;n de los alumnos; no se califican. Cada alumno lo responde una sola vez.");
			ContenidoCrearCuestionario crear = new ContenidoCrearCuestionario(pagina);
			if (escr) {
				html += TagsHTML.botonSubmenu("", "", "Crear Cuestionario", ICONO_FA.NUEVO_ARCHIVO, "Crear Cuestionario",
						"MM_goToURL('parent','" + crear.getPathNombrePagina() + "')", false, "Crear Cuestionario");
				html += "<br/><br/>";
			}
			// On a commission page the course's questionnaires are listed first and the
			// commission's after them; on a course page only the course's.
			Long idAula = pagina.getIdAula();
			Vector cuests = new Vector();
			if (pagina instanceof PaginaComision) {
				idAula = pagina.getIdComision();
				cuests = controlC.getCuestionariosAula(pagina.getIdAula());
			}
			cuests.addAll(controlC.getCuestionarios(idAula));
			if (cuests.size() > 0) {
				html += "<ul class=\"leyendaDestacada\"><li class=\"iconoinfo\" style=\"background:" + ESTILOS_CSS.COLOR_GRIS
						+ ";\"><label>Cuestionarios NO Publicados</label></li></ul>\n";
				// The Eliminar column exists only for writers, so columns and row cells must agree
				// on escr.
				String[] columnas = escr ? new String[] { "Nombre", "Fecha L&iacute;mite", "Estado", "Realizaci&oacute;n", "Eliminar" }
						: new String[] { "Nombre", "Fecha L&iacute;mite", "Estado", "Realizaci&oacute;n" };
				// Both links end in "=" so the row id can be appended to them.
				String hrefEstad = new ContenidoEstadisticasCuestionario(pagina).getPathNombrePagina() + "&" + PARAMETROS_PAGINAS.ID_EVALUACION + "=";
				String paginaEliminar = pagina.getVistaContenido().getPathNombrePagina() + "&" + PARAMETROS_PAGINAS.ACCION_CUEST + "="
						+ ACCIONES_A_REALIZAR.ELIMINAR_CUESTIONARIO + "&" + ACCIONES_A_REALIZAR.ELIMINAR_CUESTIONARIO + "=";
				// The delete action is wired to the Eliminar column with the "=='Si'" condition,
				// so rows marked "No" offer no deletion.
				html += jQueryUIPluginsTablas.getHTMLScriptTabla("cuestionario", true, false, true, columnas, 1, "", false, true, false,
						pagina.getPathRaiz(), false, false, false, false, false, false, false, "", escr,
						jQueryUIPluginsTablas.accionJSEliminarDeUnoConVerificacion("Eliminar", "=='Si'", paginaEliminar, "", "Cuestionarios", ""),
						true, jQueryUIPluginsTablas.nuevoBoton("Estadisticas", jQueryUIPluginsTablas.accionJSRedireccionar("visualizar las estadisticas", hrefEstad, false, "")));
				// The first header column holds the questionnaire id, written as the first cell of
				// each row.
				html += "<table class=\"" + ESTILOS_CSS.TABLAS + "\" id=\"cuestionario\" width=\"100%\">\n <thead>\n  <tr><th>idObj</th>";
				for (int i = 0; i < columnas.length; i++)
					html += "<th>" + columnas[i] + "</th>";
				html += "</tr>\n </thead>\n <tbody>\n";
				Date hoy = new Date();
				for (int i = 0; i < cuests.size(); i++) {
					Cuestionario cuest = (Cuestionario) cuests.elementAt(i);
					// Writers can edit everything except, on a commission page, a course-level
					// questionnaire that is not marked as editable from the commission.
					boolean edicion = escr && !(pagina instanceof PaginaComision && cuest.isEnNivelAula() && !cuest.isEditarDesdeComision());
					String nombre = escaparHtml(ManejoString.reduceNombre(cuest.getNombre(), 45));
					String estado;
					if (cuest.isPublicado()) {
						// Published questionnaires show their number of completions in the state,
						// for example "Publicado(3)".
						int cantRealiz = controlC.cantidadRealizacionesCuestionario(cuest.getId());
						if (edicion)
							nombre = "<a href=\"" + new ContenidoGestionDocente(pagina).getPathNombrePagina() + "&" + PARAMETROS_PAGINAS.ID_EVALUACION + "="
									+ cuest.getId() + "&vistaEvaluacion=DocenteEscritura\" class=\"hipertexto\">" + nombre + "</a>";
						estado = "Publicado(" + cantRealiz + ")";
						// Withdrawal to draft is offered only when editable, never answered and
						// with its end date still ahead.
						if (edicion && cantRealiz == 0 && cuest.getFechaHoraFin().after(hoy))
							estado = "<a href=\"" + pagina.getVistaContenido().getPathNombrePagina() + "&" + PARAMETROS_PAGINAS.ACCION_CUEST + "="
									+ ACCIONES_A_REALIZAR.OCULTAR_CUESTIONARIO + "&IdEvalPublOcult=" + cuest.getId()
									+ "#Cuestionarios\" title=\"Cuestionario publicado. Click para obtener borrador\">" + estado + "</a>";
					} else {
						// Editable drafts open in the creation page with NoEditable=true; other
						// drafts open a read-only popup.
						if (edicion)
							nombre = "<a href=\"" + crear.getPathNombrePagina() + "&" + PARAMETROS_PAGINAS.ID_CUESTIONARIO + "=" + cuest.getId()
									+ "&NoEditable=true\">" + nombre + "</a>";
						else
							nombre = "<a href=\"javascript:popUp('" + new ContenidoVerExamen(pagina).getPathNombrePagina() + "&"
									+ PARAMETROS_PAGINAS.ID_EVALUACION + "=" + cuest.getId() + "&vistaEvaluacion=DocenteLectura','CuestionarioDocente')\""
									+ " class=\"hipertexto\">" + nombre + "</a>";
						// Same rule as publicarCuestionarioAlFinalizar: questions present and end
						// date in the future.
						boolean listo = cuest.cantidadPreguntas() > 0 && hoy.before(cuest.getFechaHoraFin());
						estado = listo ? "Listo Para Publicar" : "En Construcci&oacute;n";
					}
					// Drafts use the gray row class explained by the legend above the table.
					html += "  <tr class=\"" + (cuest.isPublicado() ? ESTILOS_CSS.FILA_TABLA_DEFECTO : ESTILOS_CSS.FILA_TABLA_GRIS) + "\"><td>"
							+ cuest.getId() + "</td><td>" + nombre + "</td><td>" + fechaHora(cuest.getFechaHoraFin()) + "</td><td>" + estado
							+ "</td><td>" + (cuest.isObligatorio() ? "Obligatoria" : "Optativa") + "</td>";
					if (escr)
						html += "<td>" + (edicion && controlC.cantidadRealizacionesCuestionario(cuest.getId()) == 0 ? "Si" : "No") + "</td>";
					html += "</tr>\n";
				}
				html += " </tbody>\n</table>\n";
			} else
				html += "No hay cuestionarios para mostrar\n";
			if (escr)
				html += getHTMLCopiarCuestionarios();
			html += "</fieldset>\n<br/>\n";
		} catch (Exception ee) {
			Utils.generarExcepcion(ee, getClass().getSimpleName() + ".java", "getHTMLTablaCuestionarios");
		}
		return html;
	}

	/** Cuestionarios propios y compartidos del docente, para copiarlos al aula actual. */
	private String getHTMLCopiarCuestionarios() throws Exception {
		// The teacher's own and shared questionnaires; with none the section is omitted.
		Vector cuests = controlC.getCuestionariosDocente(pagina.getIdPersona());
		if (cuests.isEmpty())
			return "";
		String hrefCopiar = pagina.getVistaContenido().getPathNombrePagina() + "&" + PARAMETROS_PAGINAS.ACCION_CUEST + "="
				+ ACCIONES_A_REALIZAR.COPIAR_CUESTIONARIO + "&" + PARAMETROS_PAGINAS.ID_CUESTIONARIO + "=";
		// The table sits in a hidden div that the button toggles with jQuery.
		String html = "<p>&nbsp;</p>" + TagsHTML.botonSubmenu("", "", "Mis Cuestionarios", ICONO_FA.COPIAR, "Mis Cuestionarios y Compartidos",
				"$('#misCuestionarios').toggle()", false, "Mis Cuestionarios y Cuestionarios Compartidos");
		html += "<div id=\"misCuestionarios\" style=\"display:none\">\n";
		html += jQueryUIPluginsTablas.getHTMLScriptTabla("tablaMisCuestionarios", true, false, true, new String[] { "Nombre", "Aula", "Autor" }, 0, "",
				false, true, false, pagina.getPathRaiz(), false, false, false, false, false, false, false, "", false, "", true,
				jQueryUIPluginsTablas.nuevoBoton("Copiar", jQueryUIPluginsTablas.accionJSRedireccionar("Copiar", hrefCopiar, true, "Desea efectuar una copia del cuestionario")));
		html += "<table class=\"" + ESTILOS_CSS.TABLAS + "\" id=\"tablaMisCuestionarios\" width=\"100%\">\n <thead><tr><th>idObj</th><th>Nombre</th>"
				+ "<th>Aula</th><th>Autor</th></tr></thead>\n <tbody>\n";
		for (int i = 0; i < cuests.size(); i++) {
			Cuestionario cuest = (Cuestionario) cuests.elementAt(i);
			// Each row needs the questionnaire's aula and author to build the Aula and Autor
			// cells.
			html += "  <tr class=\"" + ESTILOS_CSS.FILA_TABLA_DEFECTO + "\"><td>" + cuest.getId() + "</td><td>" + escaparHtml(cuest.getNombre())
					+ "</td><td>" + escaparHtml(cuest.getAula().getNombre()) + "</td><td>" + escaparHtml(cuest.getPersona().getNombreYApellido())
					+ "</td></tr>\n";
		}
		return html + " </tbody>\n</table>\n</div>\n";
	}

	// ============================================================ creación y edición (docente)

	/** Formulario de alta (idCuest null) o datos de un cuestionario en construcción. */
	public String getHTMLEncabezadoCuest(Long idCuest) throws Exception {
		String html = "";
		try {
			// With no idCuest argument the editable form is built; the ID_CUESTIONARIO request
			// parameter then tells a new questionnaire from an existing draft.
			if (idCuest == null) {
				String idCuestionario = pagina.getParameter(PARAMETROS_PAGINAS.ID_CUESTIONARIO);
				Cuestionario cuest;
				boolean esNuevo = idCuestionario == null;
				if (!esNuevo)
					cuest = (Cuestionario) persistencia.getObjectoPorId("persistencia.dominio.Cuestionario", new Long(idCuestionario));
				else {
					// An unsaved Cuestionario filled with defaults only to prefill the form:
					// required answering off, public statistics off, sequential order, automatic
					// publication and event generation on.
					cuest = new Cuestionario();
					cuest.setNombre("");
					cuest.setFechaHoraFin(Utils.hoySqlDate24Horas());
					cuest.setFechaHoraInicio(Utils.hoySqlDate());
					cuest.setDetalles("");
					cuest.setOrdenSecuencial(true);
					cuest.setPublicacionAutomatica(true);
					cuest.setCompartirCon(new HashSet());
					cuest.setConPregCategorias(false);
					cuest.setGenerarEvento(true);
					cuest.setObligatorio(false);
					cuest.setEstadisticasPublicas(false);
					// Course level only on a PaginaCurso that is not a PaginaComision.
					cuest.setEnNivelAula(pagina instanceof PaginaCurso && !(pagina instanceof PaginaComision));
					cuest.setEditarDesdeComision(false);
				}
				html += "<fieldset>\n<legend>Datos Generales del Cuestionario</legend>\n";
				html += "<form name=\"configCuest\" id=\"configCuest\" enctype=\"multipart/form-data\" method=\"post\" action=\""
						+ pagina.getVistaContenido().getPathNombrePagina() + "\">\n";
				// Read back by agregarModificarCabeceraCuest to decide whether the header belongs
				// to the course or to the commission.
				html += TagsHTML.inputHidden("TipoAula", "", pagina instanceof PaginaComision ? TIPO_AULAS.COMISION : TIPO_AULAS.CURSO);
				html += getHTMLCamposCabecera(cuest, true, esNuevo);
				// An existing draft sends its id under both names so either reader finds it.
				if (!esNuevo) {
					html += TagsHTML.inputHidden(PARAMETROS_PAGINAS.ID_EVALUACION, "", idCuestionario);
					html += TagsHTML.inputHidden(PARAMETROS_PAGINAS.ID_CUESTIONARIO, "", idCuestionario);
				}
				// The action tells the processing page to add or to modify the header.
				html += TagsHTML.inputHidden(PARAMETROS_PAGINAS.ACCION_CUEST, "",
						esNuevo ? ACCIONES_A_REALIZAR.AGREGAR_CAB_CUESTIONARIO : ACCIONES_A_REALIZAR.MODIFICAR_CAB_CUESTIONARIO);
				html += getHTMLBotonesCabecera(new ContenidoGestionDocente(pagina).getPathNombrePagina());
				html += "</form>\n</fieldset>\n<br/>\n";
				// Modal used by the person search that fills the multiplesPersonas selection.
				html += UtilsGetHtmlResponsivo.getHTMLVentanaModalActualizaAjax("modalBuscarPersona", "Selección de persona", "divActualizarBusquedaPersona");
			} else {
				// With an id the header is shown read-only and the button posts ap_btn_modif=yes
				// to ask for the editable form.
				Cuestionario cuest = (Cuestionario) persistencia.getObjectoPorId("persistencia.dominio.Cuestionario", idCuest);
				html += "<fieldset>\n<legend>Datos Generales del Cuestionario</legend>\n";
				html += "<form name=\"configCuest\" id=\"configCuest\" enctype=\"multipart/form-data\" method=\"post\" action=\""
						+ pagina.getVistaContenido().getPathNombrePagina() + "\">\n";
				html += TagsHTML.inputHidden(PARAMETROS_PAGINAS.ID_EVALUACION, "", idCuest.toString());
				html += TagsHTML.inputHidden(PARAMETROS_PAGINAS.ID_CUESTIONARIO, "", idCuest.toString());
				html += getHTMLDatosGeneralesLectura(cuest);
				html += TagsHTML.inputHidden("ap_btn_modif", "", "yes");
				html += "<center><input name=\"modifCuest\" type=\"submit\" class=\"" + ESTILOS_CSS.BOTON_FORMULARIO_AUXILIAR
						+ "\" value=\"      Modificar Datos      \"/></center>\n";
				html += "</form>\n</fieldset>\n<br/>\n";
			}
		} catch (Exception ee) {
			Utils.generarExcepcion(ee, getClass().getSimpleName() + ".java", "getHTMLEncabezadoCuest");
		}
		return html;
	}

	/** Campos de la cabecera; completa=false deja sólo los que se editan una vez publicado. */
	private String getHTMLCamposCabecera(Cuestionario cuest, boolean completa, boolean esNuevo) throws Exception {
		// Field names here are the ones agregarModificarCabeceraCuest and
		// editarDatosPrincipalesCabeceraCuest read; checkbox values "verdadero" match their
		// esValor checks.
		String html = UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "", "", "Nombre", PARAMETROS_PAGINAS.NOMBRE_CUESTIONARIO,
				TagsHTML.inputText(PARAMETROS_PAGINAS.NOMBRE_CUESTIONARIO, "", cuest.getNombre(), "", "255", "T&iacute;tulo del Cuestionario", true, "",
						false, false), false, false, "");
		html += getHTMLDGEdicionEditarDesdeComision(cuest, "cuestionario");
		html += getHTMLDGEdicionFechasDePublicacion(cuest, completa, esNuevo, "cuestionario");
		html += UtilsGetHtmlResponsivo.getHTMLElementoForm(true, "", textoAyuda("cuestionario", PARAMETROS_PAGINAS.CUEST_OBLIGATORIO),
				"Realizaci&oacute;n obligatoria", PARAMETROS_PAGINAS.CUEST_OBLIGATORIO, TagsHTML.inputCheckbox(PARAMETROS_PAGINAS.CUEST_OBLIGATORIO, "",
						"verdadero", "", "", "", "", cuest.isObligatorio(), "", false, "Si."), true, false, "");
		// The public statistics flag and the question display settings are only offered in the
		// complete form.
		if (completa) {
			html += UtilsGetHtmlResponsivo.getHTMLElementoForm(true, "", textoAyuda("cuestionario", PARAMETROS_PAGINAS.EST_PUBLICAS),
					"Estad&iacute;sticas p&uacute;blicas", PARAMETROS_PAGINAS.EST_PUBLICAS, TagsHTML.inputCheckbox(PARAMETROS_PAGINAS.EST_PUBLICAS, "",
							"verdadero", "", "", "", "", cuest.isEstadisticasPublicas(), "", false, "Si."), true, false, "");
			html += getHTMLDGEdicionVisualizacionPreguntas(cuest, "cuestionario");
		}
		html += getHTMLDGEdicionCompartirYDescripcion(cuest, "cuestionario");
		return html;
	}

	private String getHTMLBotonesCabecera(String volver) {
		// Cancel returns to the given URL without posting; Guardar Datos submits the surrounding
		// form.
		return UtilsGetHtmlResponsivo.getHTMLDosBotonesIguales("<input name=\"cancelarCuest\" type=\"button\" class=\"" + ESTILOS_CSS.BOTON_FORMULARIO_CANCELAR
				+ "\" value=\"      Cancelar      \" onclick=\"MM_goToURL('parent','" + volver + "')\"/>", "<input name=\"aceptarConfigCuest\" type=\"submit\" class=\""
				+ ESTILOS_CSS.BOTON_FORMULARIO_ENVIAR + "\" value=\"      Guardar Datos      \"/>");
	}

	private String getHTMLDatosGeneralesLectura(Cuestionario cuest) throws Exception {
		// Read-only counterpart of getHTMLCamposCabecera, with Si/No for the flags.
		String html = UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Nombre", escaparHtml(cuest.getNombre()), false, "");
		html += getHTMLDGVerEditarDesdeComision(cuest);
		html += getHTMLDGVerFechasDePublicacion(cuest);
		html += UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Realizaci&oacute;n obligatoria", cuest.isObligatorio() ? "Si" : "No", false, "");
		html += UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Estad&iacute;sticas p&uacute;blicas", cuest.isEstadisticasPublicas() ? "Si" : "No", false, "");
		html += getHTMLDGVerVisualizacionPreguntas(cuest);
		html += getHTMLDGVerCompartirYDescripcion(cuest);
		return html;
	}

	/** Tipos de pregunta que admite un cuestionario y el acceso a la base de preguntas. */
	public String getHTMLListadoActivCuest(Long idCuest) throws Exception {
		String html = "";
		try {
			String tipoAct = pagina.getParameter(PARAMETROS_PAGINAS.TIPO_PREGUNTA);
			// Only option, closed and table questions are offered for a questionnaire.
			String[][] tipos = { { TIPO_PREGUNTA.OPCION_MULTIPLE, "Opci&oacute;n M&uacute;ltiple" }, { TIPO_PREGUNTA.RESPUESTA_CERRADA, "Respuesta Cerrada" },
					{ TIPO_PREGUNTA.FORMATO_TABLA, "Formato Tabla" } };
			// "Seleccionar" is preselected when no type was posted; otherwise the posted type is
			// preselected.
			String opciones = "<option value=\"\"" + (tipoAct == null ? " selected" : "") + ">Seleccionar</option>";
			for (int i = 0; i < tipos.length; i++)
				opciones += "<option value=\"" + tipos[i][0] + "\"" + (tipos[i][0].compareTo(tipoAct == null ? "" : tipoAct) == 0 ? " selected" : "") + ">"
						+ tipos[i][1] + "</option>";
			html += "<fieldset>\n<legend>Tipo de pregunta</legend>\n";
			html += "<form name=\"listaAct\" id=\"listaAct\" enctype=\"multipart/form-data\" method=\"post\" action=\""
					+ pagina.getVistaContenido().getPathNombrePagina() + "&#PosPreg\">\n";
			html += TagsHTML.inputHidden(PARAMETROS_PAGINAS.ID_EVALUACION, "", idCuest.toString());
			// The form posts the insertion action with the chosen type, and the Agregar pregunta
			// button submits it.
			html += TagsHTML.inputHidden(PARAMETROS_PAGINAS.ACCION_PREG, "", ACCIONES_A_REALIZAR.INSERTAR_PREGUNTA_EV);
			String col1 = "<center>" + TagsHTML.botonSubmenu("configCuest", "listaAct", "", ICONO_FA.EDITAR, "Agregar pregunta",
					"document.listaAct.submit()", false, "Agregar pregunta") + "</center>\n";
			// Link to the question bank, opened with ACCESO_BD=BDC and accesoInicial=Si for this
			// questionnaire.
			String href = new ContenidoGestionBD(pagina).getPathNombrePagina() + "&" + PARAMETROS_PAGINAS.ACCESO_BD + "=BDC&accesoInicial=Si&"
					+ PARAMETROS_PAGINAS.ID_EVALUACION + "=" + idCuest;
			String col2 = "<center>" + TagsHTML.botonSubmenu("irBD", "irBD", "", ICONO_FA.BASE_DATOS, "Obtener preguntas existentes",
					"location.href='" + href + "'", false, "Obtener preguntas existentes desde Base de datos") + "</center>";
			html += UtilsGetHtmlResponsivo.getHTMLDosColumnasIguales(TagsHTML.inputSelect(PARAMETROS_PAGINAS.TIPO_PREGUNTA, "", "", "", "", "", false, "", false,
					opciones), "");
			html += UtilsGetHtmlResponsivo.getHTMLDosColumnasIguales(col1, col2);
			html += "</form>\n</fieldset><br/>\n";
		} catch (Exception ee) {
			Utils.generarExcepcion(ee, getClass().getSimpleName() + ".java", "getHTMLListadoActivCuest");
		}
		return html;
	}

	/** El cuestionario no se califica: el formulario de pregunta no tiene puntaje asignado que descontar. */
	public double obtenerCalificacionParcialEvaluacion(Long idCuest, boolean esExamen) throws Exception {
		// Questionnaires carry no score, so nothing is deducted for any question.
		return 0;
	}

	public String getHTMLPreguntaCuestionario(String tipoPreg, String accion, Long idCuest, boolean agrOpc, boolean elimOpc, Long idPreg,
			String tipoOpc) throws Exception {
		// Other types are returned unchanged; only a closed answer's text field is rewritten.
		String html = getHTMLPregunta(tipoPreg, accion, idCuest, "Cuestionario", agrOpc, elimOpc, idPreg, tipoOpc);
		if (tipoPreg == null || tipoPreg.compareTo(TIPO_PREGUNTA.RESPUESTA_CERRADA) != 0)
			return html;
		// En el cuestionario la respuesta cerrada no tiene respuesta correcta: se elige el largo de
		// lo que escribe el alumno (getHTMLPreguntaAlumnoCuest).
		Matcher campo = Pattern.compile("<input type=\"text\" id=\"" + PARAMETROS_PAGINAS.RESPUESTA + "\"[^>]*>").matcher(html);
		if (!campo.find())
			return html;
		String[][] largos = { { "unaPalabra", "Una palabra" }, { "unaOracion", "Una oraci&oacute;n" }, { "unParrafo", "Un p&aacute;rrafo" } };
		String opciones = "";
		// The option whose value already appears in the original input is preselected: an input
		// with value="unaOracion" selects "Una oración".
		for (int i = 0; i < largos.length; i++)
			opciones += "<option value=\"" + largos[i][0] + "\"" + (campo.group().indexOf("value=\"" + largos[i][0] + "\"") >= 0 ? " selected" : "")
					+ ">" + largos[i][1] + "</option>";
		// The text input is cut out and a select with the same name is inserted in its place,
		// keeping the rest of the HTML.
		return html.substring(0, campo.start()) + TagsHTML.inputSelect(PARAMETROS_PAGINAS.RESPUESTA, "", "", "", "", "", true, "", false, opciones)
				+ html.substring(campo.end());
	}

	/** Preguntas (y categorías) del cuestionario para ordenar, modificar o borrar. */
	public String getHTMLTablaPreguntasCuestionario(Long idCuest, boolean nuevaAct) throws Exception {
		String html = "";
		try {
			Cuestionario cuest = (Cuestionario) persistencia.getObjectoPorId("persistencia.dominio.Cuestionario", idCuest);
			// Orders are checked and renumbered before the table is built from them.
			controlC.verificarOrdenPreguntasYReordenar(idCuest);
			String pathCrear = new ContenidoCrearCuestionario(pagina).getPathNombrePagina();
			html += "<div id=\"tablaPreguntasEval\" >\n<fieldset>\n<legend>Borrar y modificar preguntas</legend>\n";
			// The session vectors are refreshed in table order only when there are questions; with
			// none, earlier values stay.
			Vector preguntas = getPreguntasOrdenadas(cuest);
			if (preguntas.size() > 0) {
				Vector ids = new Vector();
				Vector tipos = new Vector();
				for (int i = 0; i < preguntas.size(); i++) {
					ids.add(((PreguntaEx) preguntas.elementAt(i)).getId());
					tipos.add(((PreguntaEx) preguntas.elementAt(i)).getTipoPreg());
				}
				html += getHTMLTablaPreguntas("Cuestionario", idCuest, preguntas, false, cuest.isConPregCategorias(), pathCrear);
				pagina.getSession().setAttribute(PARAMETROS_PAGINAS.IDS_PREGUNTAS, ids);
				pagina.getSession().setAttribute(PARAMETROS_PAGINAS.TIPOS_PREGUNTAS, tipos);
			} else
				html += "<p>El cuestionario no posee preguntas</p>\n";
			// The categories table appears only when the questionnaire uses categories.
			if (cuest.isConPregCategorias()) {
				Vector categorias = controlC.obtenerCategoriasEvaluacion(idCuest, "Cuestionario");
				html += categorias.size() > 0 ? getHTMLTablaCategorias("Cuestionario", idCuest, categorias, pathCrear)
						: "<p>El cuestionario no posee categorias</p>\n";
			}
			if (preguntas.size() > 0) {
				ContenidoVerExamen ver = new ContenidoVerExamen(pagina);
				String verDocente = "popUp('" + ver.getPathNombrePagina() + "&" + PARAMETROS_PAGINAS.ID_EVALUACION + "=" + idCuest
						+ "&vistaEvaluacion=Docente','CuestionarioDocente')";
				String verAlumno = "popUp('" + ver.getPathNombrePagina() + "&" + PARAMETROS_PAGINAS.ID_EVALUACION + "=" + idCuest
						+ "&vistaEvaluacion=Alumno','CuestionarioAlumno')";
				html += UtilsGetHtmlResponsivo.getHTMLDosBotonesIguales(
						TagsHTML.botonSubmenu("", "", "", ICONO_FA.BUSCAR, "Ver Cuestionario", verDocente, false, ""),
						TagsHTML.botonSubmenu("", "", "", ICONO_FA.BUSCAR, "Ver Cuestionario Alumno", verAlumno, false, ""));
			}
			html += "</fieldset>\n<br/>\n";
			// The finish button is omitted while a new question is being added.
			if (!nuevaAct)
				html += getHTMLBotonFinalizarEvaluacion("Cuestionarios", idCuest);
			html += "</div>\n";
		} catch (Exception ee) {
			Utils.generarExcepcion(ee, getClass().getSimpleName() + ".java", "getHTMLTablaPreguntasCuestionario");
		}
		return html;
	}

	/** Preguntas en su orden: por categoría y luego las sin categorizar, o en el orden fijado. */
	private Vector getPreguntasOrdenadas(Cuestionario cuest) throws Exception {
		// With categories: questions of each category in category order, then the uncategorized
		// ones; categories A(q1,q2) and B(q3) plus q4 give q1, q2, q3, q4.
		Vector preguntas = new Vector();
		if (cuest.getPreguntas().isEmpty())
			return preguntas;
		if (cuest.isConPregCategorias()) {
			Vector categorias = controlC.obtenerCategoriasEvaluacion(cuest.getId(), "Cuestionario");
			for (int j = 0; j < categorias.size(); j++)
				preguntas.addAll(controlC.obtenerPreguntasDeCategorias(((CategoriaPregunta) categorias.elementAt(j)).getId(), cuest.getId(), "Cuestionario"));
			preguntas.addAll(controlC.obtenerPreguntasSinCategorizar(cuest.getId(), "Cuestionario"));
		} else
			preguntas = controlC.ordenarPreguntasEvaluacion(cuest.getPreguntas(), cuest.getId());
		return preguntas;
	}

	// ============================================================ vistas del docente

	/** Todas las preguntas, como las ve el docente. */
	public String getHTMLVerCuestionario(Long idCuest) throws Exception {
		String html = "";
		try {
			Cuestionario cuest = (Cuestionario) persistencia.getObjectoPorId("persistencia.dominio.Cuestionario", idCuest);
			Vector preguntas = getPreguntasOrdenadas(cuest);
			// Positions start at 1 and follow getPreguntasOrdenadas, as in the statistics.
			for (int pos = 1; pos <= preguntas.size(); pos++)
				html += getHTMLDatosPreguntaVistaDocente((PreguntaEx) preguntas.elementAt(pos - 1), idCuest, pos, true) + "<br/>";
		} catch (Exception ee) {
			Utils.generarExcepcion(ee, getClass().getSimpleName() + ".java", "getHTMLVerCuestionario");
		}
		return html;
	}

	public String getHTMLVerCuestionarioLectura(Long idCuest) throws Exception {
		String html = "";
		try {
			Cuestionario cuest = (Cuestionario) persistencia.getObjectoPorId("persistencia.dominio.Cuestionario", idCuest);
			html += "<fieldset>\n<legend>Datos Generales del Cuestionario</legend>\n" + getHTMLDatosGeneralesLectura(cuest) + "</fieldset>\n<br/>\n";
			html += getHTMLVerCuestionario(idCuest);
		} catch (Exception ee) {
			Utils.generarExcepcion(ee, getClass().getSimpleName() + ".java", "getHTMLVerCuestionarioLectura");
		}
		return html;
	}

	/** Cuestionario publicado: sus datos (editables si editar) y sus preguntas. */
	public String getHTMLVerCuestionarioEscritura(Long idCuest, boolean editar) throws Exception {
		String html = "";
		try {
			Cuestionario cuest = (Cuestionario) persistencia.getObjectoPorId("persistencia.dominio.Cuestionario", idCuest);
			// Cancel target that reloads this same view without editing.
			String pathVista = new ContenidoGestionDocente(pagina).getPathNombrePagina() + "&" + PARAMETROS_PAGINAS.ID_EVALUACION + "=" + idCuest
					+ "&vistaEvaluacion=DocenteEscritura";
			html += "<fieldset>\n<legend>Datos Generales del Cuestionario</legend>\n";
			html += "<form name=\"configCuest\" id=\"configCuest\" enctype=\"multipart/form-data\" method=\"post\" action=\""
					+ pagina.getVistaContenido().getPathNombrePagina() + "\">\n";
			html += TagsHTML.inputHidden(PARAMETROS_PAGINAS.ID_EVALUACION, "", idCuest.toString());
			html += TagsHTML.inputHidden(PARAMETROS_PAGINAS.ID_CUESTIONARIO, "", idCuest.toString());
			html += TagsHTML.inputHidden("vistaEvaluacion", "", "DocenteEscritura");
			// Editing uses the reduced header form, since the questionnaire is already published.
			if (editar) {
				html += getHTMLCamposCabecera(cuest, false, false);
				html += TagsHTML.inputHidden(PARAMETROS_PAGINAS.ACCION_CUEST, "", ACCIONES_A_REALIZAR.MODIFICAR_CAB_CUESTIONARIO);
				html += getHTMLBotonesCabecera(pathVista);
			} else {
				html += getHTMLDatosGeneralesLectura(cuest);
				html += TagsHTML.inputHidden("ap_btn_modif", "", "yes");
				html += "<center><input name=\"modifCuest\" type=\"submit\" class=\"" + ESTILOS_CSS.BOTON_FORMULARIO_AUXILIAR
						+ "\" value=\"      Modificar Datos      \"/></center>\n";
			}
			html += "</form>\n</fieldset>\n<br/>\n";
			// The person search modal is only needed while editing.
			if (editar)
				html += UtilsGetHtmlResponsivo.getHTMLVentanaModalActualizaAjax("modalBuscarPersona", "Selección de persona", "divActualizarBusquedaPersona");
			html += getHTMLVerCuestionario(idCuest);
		} catch (Exception ee) {
			Utils.generarExcepcion(ee, getClass().getSimpleName() + ".java", "getHTMLVerCuestionarioEscritura");
		}
		return html;
	}

	// ============================================================ estadísticas

	/** Cantidad de realizaciones y, por pregunta, cuántos eligieron cada opción o qué escribieron. */
	public String getHTMLEstadisticasCuestionario(Long idCuest) throws Exception {
		String html = "";
		try {
			Cuestionario cuest = (Cuestionario) persistencia.getObjectoPorId("persistencia.dominio.Cuestionario", idCuest);
			html += "<h4><strong>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp; " + escaparHtml(cuest.getNombre()) + "</strong></h4><br/>\n";
			// Answers per student are included only if the questionnaire has public statistics.
			html += generarHTMLEstadisticas(cuest, cuest.isEstadisticasPublicas());
			ContenidoVerExamen ver = new ContenidoVerExamen(pagina);
			String base = ver.getPathNombrePagina() + "&" + PARAMETROS_PAGINAS.ID_EVALUACION + "=" + idCuest + "&vistaEvaluacion=";
			String anonimas = TagsHTML.botonSubmenu("", "", "", ICONO_FA.IMPRIMIR, "Guardar estad&iacute;sticas an&oacute;nimas",
					"MM_openBrWindow('" + base + "VistaPreviaGuardarEstadAnonimasCuestionario','CuestionarioEstadisticas','width=900,height=700,scrollbars=yes')", false, "");
			// The anonymous copy is always offered; the copy with answers only for public
			// statistics.
			if (cuest.isEstadisticasPublicas())
				html += UtilsGetHtmlResponsivo.getHTMLDosBotonesIguales(anonimas, TagsHTML.botonSubmenu("", "", "", ICONO_FA.IMPRIMIR,
						"Guardar estad&iacute;sticas con respuestas", "MM_openBrWindow('" + base + "VistaPreviaGuardarEstadPublicasCuestionario','CuestionarioEstadisticas','width=900,height=700,scrollbars=yes')",
						false, ""));
			else
				html += anonimas;
		} catch (Exception ee) {
			Utils.generarExcepcion(ee, getClass().getSimpleName() + ".java", "getHTMLEstadisticasCuestionario");
		}
		return html;
	}

	private String generarHTMLEstadisticas(Cuestionario cuest, boolean conRespuestasPorAlumno) throws Exception {
		Long idCuest = cuest.getId();
		String html = "<fieldset>\n<legend>Realizaciones</legend>\n";
		// Respondidos, viewed without answering and refused completions, each counted by its own
		// controlC call.
		html += UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Respondidos", String.valueOf(controlC.cantCuestionario(idCuest, "")), false, "");
		html += UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Vistos sin responder", String.valueOf(controlC.cantCuestionarioVisualizados(idCuest, "")), false, "");
		html += UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("No quisieron responder", String.valueOf(controlC.cantCuestionariosCancelados(idCuest, "")), false, "");
		html += "</fieldset>\n<br/>\n";
		// Query filter shared by every count below: only answers from completions of this
		// questionnaire in state "Finalizado".
		String filtro = "evaluacionFinalizadaConRespuestas.evaluacion.id == " + idCuest + " && evaluacionFinalizadaConRespuestas.estadoEx == \"Finalizado\"";
		Vector preguntas = getPreguntasOrdenadas(cuest);
		for (int p = 0; p < preguntas.size(); p++) {
			PreguntaEx preg = (PreguntaEx) preguntas.elementAt(p);
			html += "<fieldset>\n<legend>Pregunta " + (p + 1) + "</legend>\n<p>" + getConsigna(preg) + "</p>\n";
			if (preg.getTipoPreg().compareTo(TIPO_PREGUNTA.OPCION_MULTIPLE) == 0) {
				POpcionMultiple pregOM = (POpcionMultiple) preg;
				Vector opciones = ordenarFrases(pregOM.getOpciones());
				html += "<table class=\"" + ESTILOS_CSS.TABLA_SIMPLE + "\" width=\"100%\"><tr><th>Opci&oacute;n</th><th>Respuestas</th></tr>\n";
				// Counted by option number 1..n, the same numbers guardandoRespCuest stores;
				// single and multiple answer questions use different count methods.
				for (int i = 1; i <= opciones.size(); i++) {
					int cant = pregOM.isUnaRespuesta() ? controlC.obtenerCantRtasOMUnaResp(preg.getId(), filtro, i)
							: controlC.obtenerCantRtasOMMultiplesResp(preg.getId(), filtro, i);
					html += "<tr><td>" + ((Frase) opciones.elementAt(i - 1)).getTexto() + "</td><td><center>" + cant + "</center></td></tr>\n";
				}
				html += "</table>\n";
			} else if (preg.getTipoPreg().compareTo(TIPO_PREGUNTA.FORMATO_TABLA) == 0) {
				PFormatoTabla pregFT = (PFormatoTabla) preg;
				Vector filas = ordenarFrases(pregFT.getPreguntas());
				Vector columnas = ordenarFrases(pregFT.getRespuestas());
				html += "<table class=\"" + ESTILOS_CSS.TABLA_SIMPLE + "\" width=\"100%\"><tr><th></th>";
				for (int j = 0; j < columnas.size(); j++)
					html += "<th><center>" + ((Frase) columnas.elementAt(j)).getTexto() + "</center></th>";
				html += "</tr>\n";
				for (int i = 0; i < filas.size(); i++) {
					html += "<tr><td>" + ((Frase) filas.elementAt(i)).getTexto() + "</td>";
					for (int j = 0; j < columnas.size(); j++)
						html += "<td><center>" + controlC.obtenerCantRtasFTRta(preg.getId(), filtro, i + 1, ((Frase) columnas.elementAt(j)).getTexto())
								+ "</center></td>";
					html += "</tr>\n";
				}
				html += "</table>\n";
			} else if (preg.getTipoPreg().compareTo(TIPO_PREGUNTA.RESPUESTA_CERRADA) == 0) {
				// Closed answers are listed one per item, escaped; a null result gives an empty
				// list.
				Vector rtas = controlC.obtenerRtasTexto(preg.getId(), filtro);
				html += "<ul>\n";
				for (int i = 0; rtas != null && i < rtas.size(); i++)
					html += "<li>" + escaparHtml(((RespuestaEx) rtas.elementAt(i)).getRespuesta()) + "</li>\n";
				html += "</ul>\n";
			}
			html += "</fieldset>\n<br/>\n";
		}
		if (conRespuestasPorAlumno) {
			Vector finalizados = controlC.getCuestionariosFinalizados(idCuest, "");
			html += "<fieldset>\n<legend>Respuestas de cada alumno</legend>\n";
			// One block per finished completion: student name, completion date and time, and the
			// answers via getHTMLRespuestas.
			for (int i = 0; finalizados != null && i < finalizados.size(); i++) {
				CuestionarioFinalizado cuestFin = (CuestionarioFinalizado) finalizados.elementAt(i);
				Persona alumno = cuestFin.getAlumno();
				html += "<h5>" + escaparHtml(alumno.getNombreYApellido()) + " - " + fechaHora(cuestFin.getFechaRealizacion()) + "</h5>\n";
				html += getHTMLRespuestas(cuestFin);
			}
			html += "</fieldset>\n";
		}
		return html;
	}

	public String getHTMLVistaPreviaGuardarCopiaEstadisticasAnonimas(Long idCuest) throws Exception {
		return getHTMLVistaPreviaEstadisticas(idCuest, false);
	}

	/** Con las respuestas de cada alumno sólo si el cuestionario tiene estadísticas públicas. */
	public String getHTMLVistaPreviaGuardarCopiaEstadisticasPublicas(Long idCuest) throws Exception {
		return getHTMLVistaPreviaEstadisticas(idCuest, true);
	}

	/** Vista previa de las estadísticas y su copia en PDF para guardar. */
	private String getHTMLVistaPreviaEstadisticas(Long idCuest, boolean publicas) throws Exception {
		String html = "";
		try {
			Cuestionario cuest = (Cuestionario) persistencia.getObjectoPorId("persistencia.dominio.Cuestionario", idCuest);
			String contenido = "<h2>" + escaparHtml(cuest.getNombre()) + "</h2>\n"
					+ generarHTMLEstadisticas(cuest, publicas && cuest.isEstadisticasPublicas());
			Persona persona = (Persona) persistencia.getObjectoPorId("persistencia.dominio.Persona", pagina.getIdPersona());
			// File names are derived from the current person so each user gets their own files in
			// the temporary folder.
			String nombrePDF = Utils.obtenerNombreArchivo(persona, "Cuestionario", "estadisticas.pdf");
			String nombreHTML = Utils.obtenerNombreArchivo(persona, "Cuestionario", "estadisticas.html");
			// Writes the HTML and PDF into the temporary directory; the link uses the relative
			// temporary path.
			ItextPDFSIAT.generarPDF(Singleton.HOME_DIR_TEMPORAL, Singleton.HOME_RELATIVO_TEMPORAL, nombreHTML, nombrePDF, contenido, "12");
			html += "<div class=\"alert alert-info\"><a href=\"" + Singleton.HOME_RELATIVO_TEMPORAL + nombrePDF
					+ "\" target=\"_blank\">Descargar copia en PDF</a></div>\n";
			// The same content is shown below the download link.
			html += contenido;
		} catch (Exception ee) {
			Utils.generarExcepcion(ee, getClass().getSimpleName() + ".java", "getHTMLVistaPreviaEstadisticas");
		}
		return html;
	}

	/**
	 * Replaces the five HTML special characters; null gives "". The text a<b & "c" becomes a&lt;b
	 * &amp; &quot;c&quot;.
	 */
	private static String escaparHtml(String texto) {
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
}
