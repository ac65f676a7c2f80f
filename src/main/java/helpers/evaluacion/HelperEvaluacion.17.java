package helpers.evaluacion;
import cliente.pagina.PaginaComision;
import cliente.pagina.PaginaCurso;
import cliente.pagina.contenido.calificaciones.ContenidoCalificacionesVistaAlumno;
import cliente.pagina.contenido.evaluacion.alumno.ContenidoGestionAlumno;
import cliente.pagina.contenido.evaluacion.docente.ContenidoGestionDocente;
import comun.constantes.RECURSOS;
import comun.constantes.TIPO_PERMISOS;

import helpers.Helper;

import java.sql.Timestamp;
import java.util.Date;
import java.util.Vector;
import persistencia.dominio.Autoexamen;
import persistencia.dominio.Cuestionario;
import persistencia.dominio.Participante;
import persistencia.dominio.ParticipanteComision;
import server.evaluacion.ControlAutoexamen;
import server.evaluacion.ControlCuestionario;
import server.evaluacion.ControlEvaluacion;
import server.evaluacion.ControlExamen;
import server.general.ControlGeneral;
import utils.Utils;

/**
 * Builds the evaluation alerts (exams, self-exams, questionnaires) shown to a student or teacher
 * for the current page's classroom or commission. The field controlEA is only read here, so it
 * must be assigned before any method that uses it runs.
 */
public class HelperEvaluacion extends Helper {

	private ControlEvaluacion controlEA;

	/**
	 * Returns the published exams the current person still has to take, never null unless
	 * generarExcepcion returns normally after a failure partway through.
	 */
	public Vector hayExamenesPendientesAlumno(String permisoExamen, Long idAula) throws Exception {
		Vector exPublic = new Vector();
		try {
			if (permisoExamen.compareTo(TIPO_PERMISOS.LECTURA) == 0 || permisoExamen.compareTo(TIPO_PERMISOS.ESCRITURA) == 0) {
				ControlExamen controlExamen = new ControlExamen(persistencia);
				// Only LECTURA or ESCRITURA permission queries anything; any other value returns
				// an empty Vector. A null permission throws, and the exception goes to
				// Utils.generarExcepcion.
				exPublic = controlExamen.getExamenesPublicadosHacer(idAula, pagina.getIdPersona());
				if (pagina instanceof PaginaComision) {
					Long idCom = pagina.getIdComision();
					Vector exPublic2 = controlExamen.getExamenesPublicadosHacer(idCom, pagina.getIdPersona());
					// When the user also holds REALIZAR_EXAMEN at commission level, classroom and
					// commission exams are merged. Otherwise only the commission list is kept and
					// the classroom results are discarded.
					if (controlEA.verificarTipoUsuarioYPermiso(idCom, pagina.getIdPersona(), idAula, RECURSOS.REALIZAR_EXAMEN))
						exPublic.addAll(exPublic2);
					else
						exPublic = exPublic2;
				}
			}
		} catch (Exception ee) {
			Utils.generarExcepcion(ee, this.getClass().getSimpleName() + ".java", "hayExamenesPendientesAlumno");
		}

		return exPublic;
	}

	/**
	 * Returns exams corrected since ultAccesoRec, merging classroom and commission results by the
	 * same rule as pending exams. Returns null if an exception is handled without rethrowing, so
	 * callers that call isEmpty on the result would fail then.
	 */
	public Vector hayExamenesCorregidos(Long idAula, Timestamp ultAccesoRec) throws Exception {
		try {
			Long idPers = pagina.getIdPersona();
			ControlExamen controlExamen = new ControlExamen(persistencia);
			Vector exFinAula = controlExamen.getExamenesCorregidos(idAula, idPers, ultAccesoRec);
			if (pagina instanceof PaginaComision) {
				Long idCom = pagina.getIdComision();
				Vector exFinCom = controlExamen.getExamenesCorregidos(idCom, idPers, ultAccesoRec);
				if (controlEA.verificarTipoUsuarioYPermiso(idCom, idPers, idAula, RECURSOS.REALIZAR_EXAMEN))
					exFinAula.addAll(exFinCom);
				else
					exFinAula = exFinCom;
			}
			return exFinAula;
		} catch (Exception ee) {
			Utils.generarExcepcion(ee, this.getClass().getSimpleName() + ".java", "hayExamenesCorregidos");
		}
		return null;
	}

	/**
	 * Same classroom and commission merge as pending exams, then keeps only self-exams the person
	 * may currently take according to obtenerPermisoRendirAutoexamenAlerta.
	 */
	public Vector hayAutoexamenesPendientesAlumno(String permisoAutoexamen, Long idAula) throws Exception {
		Vector autoexamenes = new Vector();
		try {
			if (permisoAutoexamen.compareTo(TIPO_PERMISOS.LECTURA) == 0 || permisoAutoexamen.compareTo(TIPO_PERMISOS.ESCRITURA) == 0) {
				ControlAutoexamen controlAutoex = new ControlAutoexamen(persistencia);
				Vector autoex = controlAutoex.getAutoexamenesPublicadosHacer(idAula, pagina.getIdPersona());
				if (pagina instanceof PaginaComision) {
					Long idCom = pagina.getIdComision();
					Vector autoexPublic2 = controlAutoex.getAutoexamenesPublicadosHacer(idCom, pagina.getIdPersona());
					if (controlEA.verificarTipoUsuarioYPermiso(idCom, pagina.getIdPersona(), idAula, RECURSOS.REALIZAR_AUTOEXAMEN))
						autoex.addAll(autoexPublic2);
					else
						autoex = autoexPublic2;
				}

				// The filter runs after merging, so commission items are checked as well. The
				// merged Vector itself is not returned.
				for (int i = 0; i < autoex.size(); i++) {
					Autoexamen autoexamen = (Autoexamen) autoex.elementAt(i);
					if (controlAutoex.obtenerPermisoRendirAutoexamenAlerta(autoexamen.getId(), pagina.getIdPersona()))
						autoexamenes.add(autoexamen);
				}
				return autoexamenes;
			}
		} catch (Exception ee) {
			Utils.generarExcepcion(ee, this.getClass().getSimpleName() + ".java", "hayAutoexamenesPendientesAlumno");
		}
		return autoexamenes;
	}

	/**
	 * Same as the self-exam variant, filtering questionnaires through
	 * obtenerPermisoRealizarCuestionarioAlerta.
	 */
	public Vector hayCuestionariosPendientesAlumno(String permisoCuestionario, Long idAula) throws Exception {
		Vector cuestionarios = new Vector();
		try {
			if (permisoCuestionario.compareTo(TIPO_PERMISOS.LECTURA) == 0 || permisoCuestionario.compareTo(TIPO_PERMISOS.ESCRITURA) == 0) {
				ControlCuestionario controlCuest = new ControlCuestionario(persistencia);
				Vector cuest = controlCuest.getCuestionariosPublicadosHacer(idAula, pagina.getIdPersona());
				if (pagina instanceof PaginaComision) {
					Long idCom = pagina.getIdComision();
					Vector cuestPublic2 = controlCuest.getCuestionariosPublicadosHacer(idCom, pagina.getIdPersona());
					if (controlEA.verificarTipoUsuarioYPermiso(idCom, pagina.getIdPersona(), idAula, RECURSOS.REALIZAR_CUESTIONARIO))
						cuest.addAll(cuestPublic2);
					else
						cuest = cuestPublic2;
				}

				for (int i = 0; i < cuest.size(); i++) {
					Cuestionario cuestionario = (Cuestionario) cuest.elementAt(i);
					if (controlCuest.obtenerPermisoRealizarCuestionarioAlerta(cuestionario.getId(), pagina.getIdPersona()))
						cuestionarios.add(cuestionario);
				}
				return cuestionarios;
			}
		} catch (Exception ee) {
			Utils.generarExcepcion(ee, this.getClass().getSimpleName() + ".java", "hayCuestionariosPendientesAlumno");
		}
		return cuestionarios;
	}

	/**
	 * Returns an HTML link to the calendar for the next event of type tipoEval, or "" when there
	 * is none or the permission is not LECTURA or ESCRITURA.
	 */
	protected String alertaEvaluacionFechaEvento(String permisoExamen, Long idAula, String tipoEval) throws Exception {
		String html = "";
		try {
			if (permisoExamen.compareTo(TIPO_PERMISOS.LECTURA) == 0 || permisoExamen.compareTo(TIPO_PERMISOS.ESCRITURA) == 0) {
				ControlEvaluacion controlEvaluacion = new ControlEvaluacion(persistencia);
				// nivel stays "-" for pages that are neither PaginaCurso nor PaginaComision.
				// PaginaComision is checked second, so it wins if a page is both.
				String nivel = "-";
				if (pagina instanceof PaginaCurso)
					nivel = "Aula";
				if (pagina instanceof PaginaComision)
					nivel = "Comision";
				int diasFaltantesPrimerEvento = controlEvaluacion.getProximaEvaluacion(idAula, pagina.getIdPersona(), nivel, pagina.getIdComision(), tipoEval);
				// -1 from getProximaEvaluacion means no upcoming event. Any other negative value
				// produces no text either, since only 0, 1 and greater than 1 are handled.
				if (diasFaltantesPrimerEvento != -1) {
					ContenidoGestionAlumno contenidoEA = new ContenidoGestionAlumno(pagina);
					// Read right after getProximaEvaluacion on the same ControlEvaluacion, so it
					// refers to the event found by that call.
					String eventoMasCercano = controlEvaluacion.getEventoMasCercano();

					if (diasFaltantesPrimerEvento == 0) {

						html = "<a href=\"" + contenidoEA.getPathNombrePagina(true, RECURSOS.CALENDARIO) + "\">" + "Hoy es el evento: \"" + eventoMasCercano + "\"</a>\n";
					}
					if (diasFaltantesPrimerEvento == 1) {

						html = "<a href=\"" + contenidoEA.getPathNombrePagina(true, RECURSOS.CALENDARIO) + "\">" + "Falta " + diasFaltantesPrimerEvento + " d\u00eda para el pr\u00f3ximo " + tipoEval
								+ ": \"" + eventoMasCercano + "\"</a>\n";

					}
					if (diasFaltantesPrimerEvento > 1) {

						html = "<a href=\"" + contenidoEA.getPathNombrePagina(true, RECURSOS.CALENDARIO) + "\">" + "Faltan " + diasFaltantesPrimerEvento + " d\u00edas para el pr\u00f3ximo "
								+ tipoEval + ": \"" + eventoMasCercano + "\"</a>\n";
					}
				}
			}
		} catch (Exception ee) {
			Utils.generarExcepcion(ee, this.getClass().getSimpleName() + ".java", "alertaEvaluacionFechaEvento");
		}
		return html;
	}

	/**
	 * Builds the alert HTML for idAulaCom. listado wraps each alert in <li>; otherwise each alert
	 * is followed by <br/>. idAulaAoptionally adds the days-until-event alerts.
	 */
	public String alertaEvaluacion(Long idAulaCom, boolean listado, Long idAulaA) throws Exception {
		String html = "";
		try {
			String inicioItem = "";
			String finItem = "<br/>";
			if (listado) {
				inicioItem = "<li>";
				finItem = "</li>";
			}
			// The filter is built by concatenation, so the ids go straight into the query text.
			String filtro = " aula.id == " + idAulaCom + " & persona.id == " + pagina.getIdPersona();
			Vector participantes = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Participante", filtro);
			Participante participante = null;
			ParticipanteComision participanteComision = null;
			// The person is looked up first as a classroom participant, then as a commission
			// participant. If neither exists, elementAt(0) throws and the whole method returns "".
			if (participantes.size() != 0)
				participante = (Participante) participantes.elementAt(0);
			else {
				String filtroComision = " comision.id == " + idAulaCom + " & participante.persona.id == " + pagina.getIdPersona();
				Vector participantesComision = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.ParticipanteComision", filtroComision);
				participanteComision = (ParticipanteComision) participantesComision.elementAt(0);
			}

			ControlGeneral controlGeneral = new ControlGeneral(persistencia, getConexionSQL());
			Timestamp ultimoAccesoRecurso = controlGeneral.ultimoAccesoARecursoOAula(idAulaCom, pagina.getIdPersona(), RECURSOS.EVALUACIONES, participante, participanteComision);
			Timestamp ultimoAccesoRecursoCalif = controlGeneral.ultimoAccesoARecursoOAula(idAulaCom, pagina.getIdPersona(), RECURSOS.CALIFICACIONES_VISTA_ALUMNO, participante, participanteComision);
			boolean hayEvalRendir = false;
			boolean permDoc = false;
			String mensaje = " ";
			String permisoGE = pagina.obtenerPermisoRecurso(RECURSOS.GESTION_EXAMEN, idAulaCom);
			String permisoGA = pagina.obtenerPermisoRecurso(RECURSOS.GESTION_AUTOEXAMEN, idAulaCom);
			String permisoGC = pagina.obtenerPermisoRecurso(RECURSOS.GESTION_CUESTIONARIO, idAulaCom);

			// Any management permission other than NINGUNO (null means none) makes the user a
			// teacher for alerts. Student alerts are then skipped entirely.
			if (permisoGE != null && permisoGE.compareTo(TIPO_PERMISOS.NINGUNO) != 0)
				permDoc = true;
			if (permisoGA != null && permisoGA.compareTo(TIPO_PERMISOS.NINGUNO) != 0)
				permDoc = true;
			if (permisoGC != null && permisoGC.compareTo(TIPO_PERMISOS.NINGUNO) != 0)
				permDoc = true;

			if (!permDoc) {
				String permisoAlumnoEx = pagina.obtenerPermisoRecurso(RECURSOS.REALIZAR_EXAMEN, idAulaCom);
				String permisoAlumnoAutoex = pagina.obtenerPermisoRecurso(RECURSOS.REALIZAR_AUTOEXAMEN, idAulaCom);
				String permisoAlumnoCuest = pagina.obtenerPermisoRecurso(RECURSOS.REALIZAR_CUESTIONARIO, idAulaCom);
				// The pending lists use pagina.getIdAula, not idAulaCom. The commission part comes
				// from the page itself.
				Long idA = pagina.getIdAula();
				boolean hayExRendir = !hayExamenesPendientesAlumno(permisoAlumnoEx, idA).isEmpty();
				boolean hayAutoexRendir = !hayAutoexamenesPendientesAlumno(permisoAlumnoAutoex, idA).isEmpty();
				boolean hayCuestRendir = !hayCuestionariosPendientesAlumno(permisoAlumnoCuest, idA).isEmpty();

				hayEvalRendir = hayExRendir || hayAutoexRendir || hayCuestRendir;
				if (hayEvalRendir) {
					// Exactly one of these seven combinations matches, because hayEvalRendir
					// guarantees at least one flag is true.
					if (hayExRendir && hayAutoexRendir && hayCuestRendir)
						mensaje = "Tiene ex&aacute;menes, autoex&aacute;menes y cuestionarios pendientes.";
					if (hayExRendir && hayAutoexRendir && !hayCuestRendir)
						mensaje = "Tiene ex&aacute;menes y autoex&aacute;menes pendientes.";
					if (hayExRendir && !hayAutoexRendir && hayCuestRendir)
						mensaje = "Tiene ex&aacute;menes y cuestionarios pendientes.";
					if (!hayExRendir && hayAutoexRendir && hayCuestRendir)
						mensaje = "Tiene autoex&aacute;menes y cuestionarios pendientes.";
					if (hayExRendir && !hayAutoexRendir && !hayCuestRendir)
						mensaje = "Tiene ex&aacute;menes pendientes.";
					if (!hayExRendir && hayAutoexRendir && !hayCuestRendir)
						mensaje = "Tiene autoex&aacute;menes pendientes.";
					if (!hayExRendir && !hayAutoexRendir && hayCuestRendir)
						mensaje = "Tiene cuestionarios pendientes.";

					ContenidoGestionAlumno contenidoEA = new ContenidoGestionAlumno(pagina);
					String pathAlum = contenidoEA.getPathNombrePagina();

					// Outside a list, the link points to a fixed JSP path. The REFRESH timestamp
					// makes each URL unique, for example REFRESH=1700000000000. idAulaCom is
					// passed as both idOrganizacion and idAula.
					if (!listado)
						pathAlum = "carrera/carrera_examenautoexamen.jsp" + "?REFRESH=" + new Long(new Date().getTime()) + "&" + "idOrganizacion" + "=" + idAulaCom + "&" + "idAula" + "=" + idAulaCom;
					html += inicioItem + "<a href=\"" + pathAlum + "\">" + mensaje + "</a>\n" + finItem;

				}
				if (pagina instanceof PaginaComision) {
					// Corrected exams are reported only on commission pages. They are compared
					// against the last access to the grades view, not to evaluations.
					if (!hayExamenesCorregidos(idA, ultimoAccesoRecursoCalif).isEmpty()) {
						ContenidoCalificacionesVistaAlumno contenidoCalif = new ContenidoCalificacionesVistaAlumno(pagina);
						String pathCalif = contenidoCalif.getPathNombrePagina();
						if (!listado)
							pathCalif = "carrera/carrera_calificaciones_vista_alumno.jsp" + "?REFRESH=" + new Long(new Date().getTime()) + "&" + "idOrganizacion" + "=" + idAulaCom + "&" + "idAula" + "="
									+ idAulaCom;
						// registrarAcceso makes opening the link update the grades last-access
						// time, so the alert clears after a visit.
						html += inicioItem + "<a href=\"" + pathCalif + "&" + "registrarAcceso" + "=" + RECURSOS.CALIFICACIONES_VISTA_ALUMNO + "\">" + "Tiene ex\u00e1menes corregidos" + "</a>\n"
								+ finItem;

					}
				}
				if (idAulaA != null) {
					String alertaDiasEx = alertaEvaluacionFechaEvento(permisoAlumnoEx, idAulaA, "Examen");
					if (alertaDiasEx.compareTo("") != 0)
						html += inicioItem + alertaDiasEx + finItem;
					String alertaDiasAutoex = alertaEvaluacionFechaEvento(permisoAlumnoAutoex, idAulaA, "Autoexamen");
					if (alertaDiasAutoex.compareTo("") != 0)
						html += inicioItem + alertaDiasAutoex + finItem;

					String alertaDiasCuest = alertaEvaluacionFechaEvento(permisoAlumnoCuest, idAulaA, "Cuestionario");
					if (alertaDiasCuest.compareTo("") != 0)
						html += inicioItem + alertaDiasCuest + finItem;
				}

			} else {
				boolean hayE = false;
				boolean hayA = false;
				boolean hayC = false;
				boolean hayEC = false;

				// Here the permissions are known non-null, because reaching the else branch
				// requires that at least one is not NINGUNO. A null one among the others would
				// still throw on compareTo.
				if (permisoGE.compareTo(TIPO_PERMISOS.LECTURA) == 0 || permisoGE.compareTo(TIPO_PERMISOS.ESCRITURA) == 0) {
					hayE = !controlEA.hayExamenesFinalizados(idAulaCom, ultimoAccesoRecurso).isEmpty();
					String permisoCorr = pagina.obtenerPermisoRecurso(RECURSOS.CORRECCION_EXAMEN);
					// Only ESCRITURA on CORRECCION_EXAMEN reports exams awaiting correction. That
					// check is not limited to activity after the last access.
					if (permisoCorr.compareTo(TIPO_PERMISOS.ESCRITURA) == 0)
						hayEC = !controlEA.hayExamenesFinalizadosCorregir(idAulaCom).isEmpty();
				}

				if (permisoGA.compareTo(TIPO_PERMISOS.LECTURA) == 0 || permisoGA.compareTo(TIPO_PERMISOS.ESCRITURA) == 0) {
					hayA = !controlEA.hayAutoexamenesFinalizados(idAulaCom, ultimoAccesoRecurso).isEmpty();
				}

				if (permisoGC.compareTo(TIPO_PERMISOS.LECTURA) == 0 || permisoGC.compareTo(TIPO_PERMISOS.ESCRITURA) == 0) {
					hayC = !controlEA.hayCuestionariosFinalizados(idAulaCom, ultimoAccesoRecurso).isEmpty();
				}

				boolean hayAlerta = hayE || hayA || hayC || hayEC;

				if (hayAlerta) {
					if (hayE && hayA && hayC)
						mensaje = "Hay ex&aacute;menes, autoex&aacute;menes y cuestionarios realizados.";
					if (hayE && hayA && !hayC)
						mensaje = "Hay ex&aacute;menes y autoex&aacute;menes realizados.";
					if (hayE && !hayA && hayC)
						mensaje = "Hay ex&aacute;menes y cuestionarios realizados.";
					if (!hayE && hayA && hayC)
						mensaje = "Hay autoex&aacute;menes y cuestionarios realizados.";
					if (hayE && !hayA && !hayC)
						mensaje = "Hay ex&aacute;menes realizados.";
					if (!hayE && hayA && !hayC)
						mensaje = "Hay autoex&aacute;menes realizados.";
					if (!hayE && !hayA && hayC)
						mensaje = "Hay cuestionarios realizados.";

					ContenidoGestionDocente contenidoGD = new ContenidoGestionDocente(pagina);
					String pathDoc = contenidoGD.getPathNombrePagina(true, RECURSOS.EVALUACIONES);
					if (!listado)
						pathDoc = "carrera/carrera_examenautoexamen.jsp" + "?REFRESH=" + new Long(new Date().getTime()) + "&" + "idOrganizacion" + "=" + idAulaCom + "&" + "idAula" + "=" + idAulaCom
								+ "&" + "registrarAcceso" + "=" + RECURSOS.EVALUACIONES;
					// hayEC alone leaves mensaje as " ". That is why the summary link needs at
					// least one of E, A or C, and the correction alert is added separately.
					if (hayE || hayA || hayC)
						html += inicioItem + "<a href=\"" + pathDoc + "\">" + mensaje + "</a>\n" + finItem;
					if (hayEC)
						html += inicioItem + "<a href=\"" + pathDoc + "\">" + "Hay ex&aacute;menes para corregir." + "</a>\n" + finItem;
				}
			}
		} catch (Exception ee) {
			Utils.generarExcepcion(ee, this.getClass().getSimpleName() + ".java", "alertaEvaluacion");
		}
		return html;
	}
}
