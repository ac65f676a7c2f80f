/*
 * Manages the questionnaires of a classroom and each student's attempt at them, using the
 * persistencia instance inherited from ControlEvaluacion. Teachers save, edit and copy a
 * questionnaire header together with its calendar event. A student's attempt is a
 * CuestionarioFinalizado that starts as "Incompleto" and is later closed as "Finalizado" or
 * "Cancelado". That state string links crearCuestionarioFinalizado, the student lists, the
 * counters and the permission check. Every public method catches any Exception and reports it
 * through Utils.generarExcepcion with the class file name and a method label, then returns null,
 * zero or whatever it had gathered so far.
 */
package server.evaluacion;

import comun.constantes.TIPO_EVENTO;
import comun.constantes.TIPO_PREGUNTA;
import comun.constantes.TIPO_PUBLICACION;

import java.sql.Timestamp;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.Vector;

import persistencia.Persistencia;
import persistencia.dominio.Aula;
import persistencia.dominio.Calendario;
import persistencia.dominio.CategoriaPregunta;
import persistencia.dominio.Comunicacion;
import persistencia.dominio.Cuestionario;
import persistencia.dominio.CuestionarioFinalizado;
import persistencia.dominio.Frase;
import persistencia.dominio.Persona;
import persistencia.dominio.PreguntaEx;
import persistencia.dominio.Publicacion;
import persistencia.dominio.Puntuacion;
import persistencia.dominio.RespuestaEx;
import persistencia.dominio.Texto;

import utils.Utils;

/**
 * Clase controladora de Cuestionario
 * Toda la lógica sobre el concepto de Cuestionario
 * @see persistencia.dominio.Cuestionario
 */
public class ControlCuestionario extends ControlEvaluacion{
    
    /**
     * No persistence instance is passed here, yet every method below reads the inherited
     * persistencia field.
     */
    public ControlCuestionario(){}
    
    /**
     * Hands the persistence instance to ControlEvaluacion. All queries, saves and deletions in
     * this class go through the inherited persistencia field.
     */
    public ControlCuestionario(Persistencia persistencia){
        super(persistencia);
    }

    /**
     * Creates the questionnaire when idCuest names no stored Cuestionario and updates the stored
     * one otherwise, then returns its id, or null after a reported failure. The creation branch
     * also sets the aula, an empty category set, enNivelAula and editarDesdeComision. The update
     * branch keeps the aula and categories and rewrites editarDesdeComision only when enNivelAula
     * is true. Both branches leave the questionnaire unpublished, with zero random and mandatory
     * questions.
     */
    public Long agregarModificarCabeceraCuest(Long idCuest, String nombre, Timestamp fecha, Long idAula, String detalle,
            boolean publicado, boolean ordenSecuencial, boolean cOblig, boolean conPublicAuto, Timestamp fechaInicio,
            boolean estPublicas, boolean pregCateg,
            Long idPers, String[] idPersonasAsociar, boolean generarEvento, boolean enNivelAula, boolean editarDesdeComision) throws Exception{
        try {
            Aula aula = (Aula) persistencia.getObjectoPorId("persistencia.dominio.Aula", idAula);
            Persona pers = (Persona) persistencia.getObjectoPorId("persistencia.dominio.Persona", idPers);
            Cuestionario cuest;
            if (!persistencia.existeObjetoPorId("persistencia.dominio.Cuestionario", idCuest)) {
                cuest = new Cuestionario();
                // Each entry of idPersonasAsociar is parsed with new Long, so a non-numeric id
                // such as "x" throws NumberFormatException and the method ends in the catch with
                // null. A null array yields an empty share set.
                Set personas = new HashSet();
                if (idPersonasAsociar!=null) {
                    for (int i=0; i<idPersonasAsociar.length; i++) {
                        String idPersonaAsociar = idPersonasAsociar[i];
                        Persona persona = (Persona) persistencia.getObjectoPorId("persistencia.dominio.Persona", new Long(idPersonaAsociar));
                        personas.add(persona);
                    }
                }
                cuest.setCompartirCon(personas);
                cuest.setCategoriasEval(new HashSet());
                cuest.setAula(aula);
                cuest.setPersona(pers);
                cuest.setNombre(nombre);
                cuest.setFechaHoraFin(fecha);
                // New questionnaires always start unpublished, with the random and mandatory
                // question counts at zero and student answers visible.
                cuest.setPublicado(false);
                cuest.setEliminado(false);
                cuest.setDetalles(detalle);
                cuest.setOrdenSecuencial( ordenSecuencial);
                cuest.setCantidadPAleatorias(0);
                cuest.setPregsAleatorias(false);
                cuest.setCantidadPObligatorias( 0);
                cuest.setObligatorio( cOblig);
                cuest.setPublicacionAutomatica(conPublicAuto);
                cuest.setFechaHoraInicio(fechaInicio);
                cuest.setMostrarRtasAlumno(true);
                cuest.setConPregCategorias(pregCateg);
                cuest.setEstadisticasPublicas(estPublicas);
                cuest.setGenerarEvento(generarEvento);
                cuest.setEnNivelAula(enNivelAula);
                cuest.setEditarDesdeComision(editarDesdeComision);
                // Only the creation branch calls hacerPersistente. The update branch changes the
                // loaded object in place and has no save call here.
                persistencia.hacerPersistente(cuest);
            } else {
                cuest = (Cuestionario) persistencia.getObjectoPorId("persistencia.dominio.Cuestionario", idCuest);
                Set personas = new HashSet();
                if (idPersonasAsociar!=null) {
                    for (int i=0; i<idPersonasAsociar.length; i++) {
                        String idPersonaAsociar = idPersonasAsociar[i];
                        Persona persona = (Persona) persistencia.getObjectoPorId("persistencia.dominio.Persona", new Long(idPersonaAsociar));
                        personas.add(persona);
                    }
                }
                // The share set is rebuilt from the given ids and replaces the old one. A teacher
                // left out of idPersonasAsociar is therefore no longer matched by
                // getCuestionariosDocente unless they own the questionnaire.
                cuest.setCompartirCon(personas);
                cuest.setPersona(pers);
                cuest.setNombre(nombre);
                cuest.setFechaHoraFin(fecha);
                // Saving the header again puts a published questionnaire back to unpublished.
                cuest.setPublicado(false);
                cuest.setEliminado(false);
                cuest.setDetalles(detalle);
                cuest.setOrdenSecuencial( ordenSecuencial);
                cuest.setCantidadPAleatorias(0);
                cuest.setPregsAleatorias(false);
                cuest.setCantidadPObligatorias( 0);
                cuest.setObligatorio( cOblig);
                cuest.setPublicacionAutomatica(conPublicAuto);
                cuest.setFechaHoraInicio(fechaInicio);
                cuest.setMostrarRtasAlumno(true);
                cuest.setConPregCategorias(pregCateg);
                cuest.setEstadisticasPublicas(estPublicas);
                cuest.setGenerarEvento(generarEvento);
                // In this branch the stored aula and enNivelAula are left as they were. The
                // caller's enNivelAula only decides whether editarDesdeComision is rewritten.
                if (enNivelAula)
                    cuest.setEditarDesdeComision(editarDesdeComision);
            }

            // Only an already existing finalization event is refreshed here. No event is created
            // or deleted whatever generarEvento says; editarDatosPrincipalesCabeceraCuest handles
            // those cases.
            if (cuest.getEventoFinalizacion()!=null) {
                Texto eventoFinalizacion = cuest.getEventoFinalizacion();
                // With automatic publication the event spans from fechaHoraInicio to fechaHoraFin.
                // Otherwise it is a single point at the deadline and its end date is left
                // untouched.
                if (conPublicAuto) {
                    eventoFinalizacion.setFechaEvento(cuest.getFechaHoraInicio());
                    eventoFinalizacion.setFechaFinEvento(cuest.getFechaHoraFin());
                } else
                    eventoFinalizacion.setFechaEvento(cuest.getFechaHoraFin());

                eventoFinalizacion.setPersona(pers);
                // Title and body are rebuilt from the current name, so a rename also shows in the
                // calendar. For example, the name "Parcial" gives the title "Cuestionario
                // Parcial".
                eventoFinalizacion.setTitulo(new StringBuffer("Cuestionario ").append(cuest.getNombre()).toString());
                eventoFinalizacion.setContenido(new StringBuffer("Plazo para la realización del cuestionario \"").
                        append(cuest.getNombre()).append("\"").toString());
            }
            return cuest.getId();
        } catch (Exception ee) {
            Utils.generarExcepcion(ee, new StringBuffer(getClass().getSimpleName()).append(".java").toString(), "agregarModificarCabeceraCuest");
            return null;
        }
    }


    /**
     * Edits the main fields of an existing questionnaire and keeps its calendar event in step with
     * generarEvento. The owner, start date, publication flags, sequential order and category
     * setting are left as stored. There are four event cases: an existing event is refreshed or
     * deleted, a missing one is created when generarEvento is true, and otherwise nothing changes.
     */
    public void editarDatosPrincipalesCabeceraCuest(Long idCuest, String nombre, Timestamp fechaFin, String detalle, boolean cOblig,
            String[] idPersonasAsociar, boolean generarEvento, boolean enNivelAula, boolean editarDesdeComision) throws Exception {
        try {
            Cuestionario cuest;
            cuest = (Cuestionario) persistencia.getObjectoPorId("persistencia.dominio.Cuestionario", idCuest);
            // As in the header save, the share set is replaced by exactly the given ids. A null
            // array leaves it empty, and a non-numeric id aborts the edit through the catch.
            Set personas = new HashSet();
            if (idPersonasAsociar!=null) {
                for (int i=0; i<idPersonasAsociar.length; i++) {
                    String idPersonaAsociar = idPersonasAsociar[i];
                    Persona persona = (Persona) persistencia.getObjectoPorId("persistencia.dominio.Persona", new Long(idPersonaAsociar));
                    personas.add(persona);
                }
            }
            cuest.setCompartirCon(personas);
            cuest.setNombre(nombre);
            cuest.setFechaHoraFin(fechaFin);
            cuest.setEliminado(false);
            cuest.setDetalles(detalle);
            cuest.setCantidadPAleatorias(0);
            cuest.setPregsAleatorias(false);
            cuest.setCantidadPObligatorias( 0);
            cuest.setObligatorio( cOblig);
            cuest.setMostrarRtasAlumno(true);
            if (enNivelAula)
                cuest.setEditarDesdeComision(editarDesdeComision);

            if (cuest.getEventoFinalizacion()!=null) {
                // The existing event's dates follow the stored publicacionAutomatica flag, not a
                // parameter, because this method does not change that flag.
                if (generarEvento) {
                    Texto eventoFinalizacion = cuest.getEventoFinalizacion();
                    if (cuest.isPublicacionAutomatica()) {
                        eventoFinalizacion.setFechaEvento(cuest.getFechaHoraInicio());
                        eventoFinalizacion.setFechaFinEvento(cuest.getFechaHoraFin());
                    } else
                        eventoFinalizacion.setFechaEvento(cuest.getFechaHoraFin());
                    eventoFinalizacion.setTitulo(new StringBuffer("Cuestionario ").
                            append(cuest.getNombre()).toString());
                    eventoFinalizacion.setContenido(new StringBuffer("Plazo para la realización del cuestionario \"").
                            append(cuest.getNombre()).append("\"").toString());
                    // Refreshed events are set to raise no alert.
                    eventoFinalizacion.setGenerarAlerta(false);

                } else  {
                    //borrar evento del calendario
                    Texto eventoFinalizacion = cuest.getEventoFinalizacion();
                    // The reference is cleared before the Texto is deleted, so the questionnaire
                    // never points at a deleted event.
                    cuest.setEventoFinalizacion(null);
                    persistencia.deletePersistente(eventoFinalizacion);
                }
            } else {
                if (generarEvento) {
                    Texto eventoFinalizacion = new Texto();
                    eventoFinalizacion.setTipoEvento(TIPO_EVENTO.EVALUACIONES);
                    Aula aula = cuest.getAula();
                    Comunicacion comunicacion = aula.getCalendario();
                    // A classroom without a calendar gets a new Calendario. The value is then read
                    // back from the aula, so the event hangs off the calendar actually attached to
                    // it.
                    if (comunicacion==null)
                        comunicacion = new Calendario();
                    aula.setCalendario((Calendario) comunicacion);
                    comunicacion = aula.getCalendario();
                    eventoFinalizacion.setComunicacion(comunicacion);
                    // The event's own date is the day of creation. Its event dates come from the
                    // questionnaire below.
                    eventoFinalizacion.setFecha(Utils.hoySqlDate());

                    if (cuest.isPublicacionAutomatica()) {
                        eventoFinalizacion.setFechaEvento(cuest.getFechaHoraInicio());
                        eventoFinalizacion.setFechaFinEvento(cuest.getFechaHoraFin());
                    } else
                        eventoFinalizacion.setFechaEvento(cuest.getFechaHoraFin());

                    eventoFinalizacion.setPersona(cuest.getPersona());
                    eventoFinalizacion.setTitulo(new StringBuffer("Cuestionario ")
                            .append(cuest.getNombre()).toString());
                    eventoFinalizacion.setContenido(new StringBuffer("Plazo para la realización del cuestionario \"").append(cuest.getNombre()).append("\"").toString());
                    eventoFinalizacion.setGenerarAlerta(false);
                    // The event is made persistent before its id is read into idsGenera. For
                    // example, event 15 and questionnaire 42 give "15_42".
                    persistencia.hacerPersistente(eventoFinalizacion);

                    Publicacion publicacion = new Publicacion();
                    // The publication is a draft while the questionnaire is unpublished. It is of
                    // type SIEMPRE with no opening or closing date, and it is marked as generated
                    // by the evaluation calendar.
                    publicacion.setBorrador(!cuest.isPublicado());
                    publicacion.setFechaApertura(null);
                    publicacion.setFechaCierre(null);
                    publicacion.setTipoPublicacion(TIPO_PUBLICACION.SIEMPRE);
                    publicacion.setGeneradoPor(TIPO_PUBLICACION.GENERADA_POR_CALENDARIO_EVALUACION);
                    publicacion.setIdsGenera(new StringBuffer().append(eventoFinalizacion.getId()).append("_").append(cuest.getId()).toString());
                    persistencia.hacerPersistente(publicacion);
                    eventoFinalizacion.setPublicacion(publicacion);
                    cuest.setEventoFinalizacion(eventoFinalizacion);
                }
            }
            // The flag is stored after the event handling, so it agrees with whether the
            // questionnaire now has an event.
            cuest.setGenerarEvento(generarEvento);
        } catch (Exception ee) {
            Utils.generarExcepcion(ee, new StringBuffer(getClass().getSimpleName()).append(".java").toString(), "editarDatosPrincipalesCabeceraCuest");
        }
    }

    /**
     * Returns the non-deleted questionnaires of one classroom. Sorting on the upper-cased name
     * ignores case, so "algebra" comes before "Biologia". Returns null after a reported failure.
     */
    public Vector getCuestionarios(Long idAula) throws Exception {
        try {
            String filtro = new StringBuffer("aula.id == ").append(idAula).append(" && eliminado==false").toString();
            return persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Cuestionario", "nombre.toUpperCase() ascending", filtro);
        } catch (Exception ee) {
            Utils.generarExcepcion(ee, new StringBuffer(getClass().getSimpleName()).append(".java").toString(), "getCuestionarios");
            return null;
        }
    }

    /**
     * Same query with enNivelAula==true added, so questionnaires not set at classroom level are
     * left out.
     */
    public Vector getCuestionariosAula(Long idAula) throws Exception {
        try {
            String filtro = new StringBuffer("aula.id == ").append(idAula).append(" && eliminado==false && enNivelAula==true").toString();
            return persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Cuestionario", "nombre.toUpperCase() ascending", filtro);
        } catch (Exception ee) {
            Utils.generarExcepcion(ee, new StringBuffer(getClass().getSimpleName()).append(".java").toString(), "getCuestionarios");
            return null;
        }
    }

    /**
     * Collects the questionnaires a teacher owns or that are shared with them. The empty filter
     * loads every Cuestionario, deleted ones included, ordered by newest classroom creation first.
     * The owner and share checks then run in memory. On failure the vector gathered so far is
     * returned.
     */
    public Vector getCuestionariosDocente(Long idPersona) throws Exception {
        Vector cuestDocente = new Vector();
        try {
            String filtro = "";
            Vector cuest = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Cuestionario","aula.fechaCreacion descending",filtro);
            for (int i=0; i<cuest.size();i++) {
                Cuestionario autoex = (Cuestionario) cuest.elementAt(i);
                // The owner's questionnaires are added directly. For any other questionnaire, the
                // share set is scanned for a Persona whose id equals idPersona.
                if (!autoex.getPersona().getId().equals(idPersona)) {
                    Iterator it = autoex.getCompartirCon().iterator();
                    while (it.hasNext()) {
                        Persona pers = (Persona) it.next();
                        if (pers.getId().equals(idPersona))
                            cuestDocente.add(autoex);
                    }
                } else
                    cuestDocente.add(autoex);
            }
            return cuestDocente;
        } catch (Exception ee) {
            Utils.generarExcepcion(ee, new StringBuffer(getClass().getSimpleName()).append(".java").toString(), "getCuestionariosDocente");
        }
        return cuestDocente;
    }

    /**
     * Lists the published, non-deleted questionnaires of a classroom that the student can still
     * take now. Each one is kept only if the student has no attempt yet or the attempt is
     * "Incompleto". A "Finalizado", "Cancelado" or null state hides it. One attempt lookup runs
     * per questionnaire.
     */
    public Vector getCuestionariosPublicadosHacer(Long idAula, Long idAlumno) throws Exception {
        Vector cuestPubl = new Vector();
        try {
            String filtro = new StringBuffer("aula.id == ").append(idAula).append(" && publicado==true && eliminado==false").toString();
            Vector cuests =  persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Cuestionario", "nombre.toUpperCase() ascending", filtro);
            Date ahora = new Date();
            for (int i=0; i<cuests.size(); i++) {
                Cuestionario cuest = (Cuestionario) cuests.elementAt(i);
                // Rebuilding the Date from year down to minute drops seconds and milliseconds. A
                // deadline of 10:30:45 is compared as 10:30:00, so the questionnaire stops being
                // offered once that minute starts.
                Date fechaExamen = new Date(cuest.getFechaHoraFin().getYear(), cuest.getFechaHoraFin().getMonth(), cuest.getFechaHoraFin().getDate(),
                        cuest.getFechaHoraFin().getHours(), cuest.getFechaHoraFin().getMinutes());
                CuestionarioFinalizado cuestRendido = getCuestFinalizadoAlumno(idAlumno,cuest.getId());
                
                //si la publicación es automática, debe estar dentro del plazo
                if (cuest.isPublicacionAutomatica()) {
                    Date fechaInicio = new Date(cuest.getFechaHoraInicio().getYear(), cuest.getFechaHoraInicio().getMonth(), cuest.getFechaHoraInicio().getDate(),
                            cuest.getFechaHoraInicio().getHours(), cuest.getFechaHoraInicio().getMinutes());
                    // Both comparisons are strict. With a window from 09:00 to 11:00, a student
                    // with no attempt sees the questionnaire at 10:15 but not at exactly 09:00 or
                    // 11:00. The nested else binds to the inner if, so an attempt is only
                    // inspected inside the window.
                    if (fechaInicio.before(ahora) && fechaExamen.after(ahora))
                        if (cuestRendido==null)
                            cuestPubl.add(cuest);
                        else if (cuestRendido.getEstadoEx()!=null &&cuestRendido.getEstadoEx().compareTo("Incompleto")==0)
                            cuestPubl.add(cuest);
                } else
                    //si la publicación no es automática
                    if (fechaExamen.after(ahora))
                        if (cuestRendido==null)
                            cuestPubl.add(cuest);
                        else if (cuestRendido.getEstadoEx()!=null && cuestRendido.getEstadoEx().compareTo("Incompleto")==0)
                            cuestPubl.add(cuest);
            }
            return cuestPubl;
        } catch (Exception ee) {
            Utils.generarExcepcion(ee, new StringBuffer(getClass().getSimpleName()).append(".java").toString(), "getCuestionariosPublicadosHacer");
        }
        return cuestPubl;
    }

    /**
     * Lists the published questionnaires the student can no longer take. This covers those past
     * their deadline minute, and those still open where the student's attempt has a non-null state
     * other than "Incompleto". The start date is not checked here. A questionnaire that has not
     * opened yet and has no attempt therefore appears neither here nor in
     * getCuestionariosPublicadosHacer.
     */
    public Vector getCuestionariosPublicadosNoHacer(Long idAula, Long idAlumno) throws Exception {
        Vector cuestPubl = new Vector();
        try {
            String filtro = new StringBuffer("aula.id == ").append(idAula).append(" && publicado==true && eliminado==false").toString();
            Vector cuests =  persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Cuestionario", "nombre.toUpperCase() ascending", filtro);
            Date ahora = new Date();
            for (int i=0; i<cuests.size(); i++) {
                Cuestionario cuest = (Cuestionario) cuests.elementAt(i);
                Date fechaExamen = new Date(cuest.getFechaHoraFin().getYear(), cuest.getFechaHoraFin().getMonth(), cuest.getFechaHoraFin().getDate(),
                        cuest.getFechaHoraFin().getHours(), cuest.getFechaHoraFin().getMinutes());
                CuestionarioFinalizado cuestRendido = getCuestFinalizadoAlumno(idAlumno,cuest.getId());
                if (fechaExamen.before(ahora)) {
                    cuestPubl.add(cuest);
                } else
                    if (cuestRendido!=null) {
                        if (cuestRendido.getEstadoEx()!=null && cuestRendido.getEstadoEx().compareTo("Incompleto")!=0) {
                            cuestPubl.add(cuest);
                        }
                    }
            }
            return cuestPubl;
        } catch (Exception ee) {
            Utils.generarExcepcion(ee, new StringBuffer(getClass().getSimpleName()).append(".java").toString(), "getCuestionariosPublicadosNoHacer");
        }
        return cuestPubl;
    }

    /**
     * The three vectors are parallel: index k gives one question's id, type and order, so ordenes
     * and tipoPregImportar must be at least as long as idsPregImportar. Elements are read through
     * toString, so numbers and numeric strings both work. For each question the order is recorded
     * first, and then the question is linked to the questionnaire under the "Cuestionario"
     * evaluation type.
     */
    public void importarPreguntasAlCuestionario(Long idCuest, Vector idsPregImportar, Vector tipoPregImportar, Vector ordenes) throws Exception {
        try {
            for (int k=0; k<idsPregImportar.size();k++) {
                String tipoPreg = tipoPregImportar.elementAt(k).toString();
                Long idPreg = new Long(idsPregImportar.elementAt(k).toString());
                int orden = Integer.parseInt(ordenes.elementAt(k).toString());
                agregarOrdenAPregunta(tipoPreg, idPreg, idCuest, orden);
                agregarPreguntaAEvaluacion(idPreg, tipoPreg, idCuest, "Cuestionario");
            }
        } catch (Exception ee) {
            Utils.generarExcepcion(ee, new StringBuffer(getClass().getSimpleName()).append(".java").toString(), "importarPreguntasAlCuestionario");
        }
    }

    /**
     * Puts a questionnaire into the classroom idAula. A deleted questionnaire owned by idPers is
     * restored in place and its student attempts are wiped. In any other case a new questionnaire
     * is built that shares the source's question objects.
     */
    public void copiarCuestionario(Long idCuest, Long idAula, Long idPers, boolean nivelAula) throws Exception {
        try {
            //obtengo el cuestionario a copiar
            Cuestionario cuest2 = (Cuestionario) persistencia.getObjectoPorId("persistencia.dominio.Cuestionario", idCuest);
            Aula aula = (Aula) persistencia.getObjectoPorId("persistencia.dominio.Aula", idAula);

            //Si está eliminado y pertenece al mismo docente, lo restaura en el aula seleccionada; si no, crea una copia
            if (cuest2.isEliminado() && cuest2.getPersona().getId().equals(idPers)) {
                cuest2.setAula(aula);
                cuest2.setPublicado(false);
                cuest2.setEliminado(false);

                //elimino todas las realizaciones de los alumnos
                String filtro = new StringBuffer("evaluacion.id==").append(idCuest).toString();
                Vector exAlumnos = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.CuestionarioFinalizado", filtro);

                Iterator itEF = exAlumnos.iterator();
                while (itEF.hasNext()) {
                    CuestionarioFinalizado exFin = (CuestionarioFinalizado) itEF.next();
                    // Deletion runs from the leaves up: the phrases of each answer, then the
                    // answers, then the attempts. Items are gathered into vectors and removed from
                    // their sets after the loop, rather than during iteration.
                    Set rtas = exFin.getRespuestas();
                    Vector respuestas = new Vector();
                    Iterator itRtas = rtas.iterator();
                    while (itRtas.hasNext()) {
                        RespuestaEx resp = (RespuestaEx) itRtas.next();
                        //elimino todas las frases de la respuesta
                        Set frResp = resp.getConjRespuesta();
                        Vector frases = new Vector();
                        Iterator itFr = frResp.iterator();
                        while (itFr.hasNext()) {
                            Frase fr = (Frase) itFr.next();
                            frases.add(fr);
                        }
                        resp.getConjRespuesta().removeAll(frases);
                        persistencia.deletePersistente(frases);
                        respuestas.add(resp);
                    }
                    exFin.getRespuestas().removeAll(respuestas);
                    persistencia.deletePersistente(respuestas);
                }
                persistencia.deletePersistente(exAlumnos);
            } else {
                Cuestionario cuest = new Cuestionario();
                // The share set is carried over only when the teacher copying is the source's
                // owner. Someone else's copy starts unshared.
                if (cuest2.getPersona().getId().equals(idPers))//si son cuestionarios del mismo docente copiar permiso de compartir
                    cuest.setCompartirCon(cuest2.getCompartirCon());
                else
                    cuest.setCompartirCon(new HashSet());

                boolean isCateg =cuest2.isConPregCategorias();
                cuest.setConPregCategorias(isCateg);
                //copio las categorias de la evaluacion
                Set nuevasCat = new HashSet();
                if (isCateg) {
                    Set categs = cuest2.getCategoriasEval();
                    Iterator it = categs.iterator();
                    
                    while  (it.hasNext()) {
                        CategoriaPregunta cp = (CategoriaPregunta) it.next();
                        CategoriaPregunta newCp = new CategoriaPregunta();
                        newCp.setDescripcion(cp.getDescripcion());
                        newCp.setOrden(cp.getOrden());
                        newCp.setTitulo(cp.getTitulo());
                        persistencia.hacerPersistente(newCp);
                        nuevasCat.add(newCp);
                    }
                    cuest.setCategoriasEval(nuevasCat);
                } else {
                     cuest.setCategoriasEval(new HashSet());
                }

                // The copy is made persistent before its fields are filled, because cuest.getId()
                // is read below to key the new scores.
                persistencia.hacerPersistente(cuest);
                Persona pers = (Persona) persistencia.getObjectoPorId("persistencia.dominio.Persona", idPers);
                cuest.setPersona(pers);
                cuest.setAula(aula);
                // The name gets a "Copia de " prefix, so "Parcial 1" becomes "Copia de Parcial 1".
                // The deadline, start, publication mode and question settings come from the
                // source. The copy starts unpublished, not deleted and without a calendar event.
                cuest.setNombre(new StringBuffer("Copia de ").append(cuest2.getNombre()).toString());
                cuest.setFechaHoraFin(cuest2.getFechaHoraFin());
                cuest.setPublicado(false);
                cuest.setEliminado(false);
                cuest.setDetalles(cuest2.getDetalles());
                cuest.setOrdenSecuencial( cuest2.isOrdenSecuencial());
                cuest.setCantidadPAleatorias(cuest2.getCantidadPAleatorias());
                cuest.setPregsAleatorias(cuest2.isPregsAleatorias());
                cuest.setCantidadPObligatorias(cuest2.getCantidadPObligatorias());
                cuest.setMostrarRtasAlumno(cuest2.isMostrarRtasAlumno());
                cuest.setFechaHoraInicio(cuest2.getFechaHoraInicio());
                cuest.setPublicacionAutomatica(cuest2.isPublicacionAutomatica());
                cuest.setObligatorio( cuest2.isObligatorio());

                cuest.setEnNivelAula(nivelAula);
                cuest.setEditarDesdeComision(false);
                // Questions are not duplicated. Each source PreguntaEx gets an extra Puntuacion
                // keyed by the new questionnaire id, holding the source score's value, order and
                // mandatory flag, and is then added to the copy's question set.
                Set pregs = cuest2.getPreguntas();
                Set preguntas = new HashSet();
                Iterator itPreg = pregs.iterator();
                while (itPreg.hasNext()) {
                    PreguntaEx preg = (PreguntaEx) itPreg.next();
                    // getPuntuacionPorId with the source id picks this question's score within the
                    // source questionnaire.
                    Puntuacion nota2 = preg.getPuntuacionPorId(cuest2.getId());
                    Puntuacion nota = new Puntuacion();
                    nota.setIdEx_Autoex(cuest.getId());
                    nota.setValor(nota2.getValor());
                    nota.setOrden(nota2.getOrden());
                    nota.setObligatoria(nota2.isObligatoria());
                    
                    if (isCateg) {
                        if (nota2.getCategoria()!=null) {
                            CategoriaPregunta cpOrden = null;
                            Iterator it2 = nuevasCat.iterator();
                            while (it2.hasNext()) {
                                CategoriaPregunta cp = (CategoriaPregunta)it2.next();
                                // A score whose source category has order 2 is linked to the new
                                // category with order 2. If several new categories share that
                                // order, the last one iterated wins. If none matches, the score
                                // gets no category.
                                if (nota2.getCategoria().getOrden()==cp.getOrden()) {
                                    cpOrden = cp;
                                }
                            }
                            nota.setCategoria(cpOrden);
                        } else
                            nota.setCategoria(null);
                    } else
                        nota.setCategoria(null);

                    persistencia.hacerPersistente(nota);
                    Set calificaciones = preg.getPuntuacion();
                    calificaciones.add(nota);
                    preg.setPuntuacion(calificaciones);
                    preguntas.add(preg);
                }
                cuest.setPreguntas(preguntas);
            }
        } catch (Exception ee) {
            Utils.generarExcepcion(ee, new StringBuffer(getClass().getSimpleName()).append(".java").toString(), "copiarCuestionario");
        }
    }

    /**
     * Counts finished attempts of one questionnaire. filtroAlumnos is appended right after the
     * state condition, so it must be empty or begin with a connective such as " && ". A null
     * result counts as 0.
     */
    public int cantCuestionario(Long idCuest, String filtroAlumnos) throws Exception {
        try {
            String filtro = new StringBuffer("evaluacion.id==").append(idCuest).append(" && estadoEx==\"Finalizado\"").append(filtroAlumnos).toString();
            Vector cuestionariosFinalizados = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.CuestionarioFinalizado", filtro);
            if (cuestionariosFinalizados==null)
                return 0;
            else
                return cuestionariosFinalizados.size();
        } catch (Exception ee) {
            Utils.generarExcepcion(ee, new StringBuffer(getClass().getSimpleName()).append(".java").toString(), "cantCuestionario");
            return 0;
        }
    }

    /**
     * Counts attempts that were opened but neither finished nor cancelled, such as those still
     * "Incompleto". filtroAlumnos follows the same rule as in cantCuestionario.
     */
    public int cantCuestionarioVisualizados(Long idCuest, String filtroAlumnos) throws Exception {
        try {
            String filtro = new StringBuffer("evaluacion.id==").append(idCuest)
                    .append(" && estadoEx!=\"Finalizado\" && estadoEx!=\"Cancelado\" ")
                    .append(filtroAlumnos).toString();
            Vector cuestionariosFinalizados = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.CuestionarioFinalizado", filtro);
            if (cuestionariosFinalizados==null)
                return 0;
            else
                return cuestionariosFinalizados.size();
        } catch (Exception ee) {
            Utils.generarExcepcion(ee, new StringBuffer(getClass().getSimpleName()).append(".java").toString(), "cantCuestionario");
            return 0;
        }
    }

    /**
     * Counts cancelled attempts, with filtroAlumnos appended the same way.
     */
    public int cantCuestionariosCancelados(Long idCuest, String filtroAlumnos) throws Exception{
        try {
            String filtro = new StringBuffer("evaluacion.id==").append(idCuest).append(" && estadoEx==\"Cancelado\"").append(filtroAlumnos).toString();
            Vector cuestionariosFinalizados = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.CuestionarioFinalizado", filtro);
            if (cuestionariosFinalizados==null)
                return 0;
            else
                return cuestionariosFinalizados.size();
        } catch (Exception ee) {
            Utils.generarExcepcion(ee, new StringBuffer(getClass().getSimpleName()).append(".java").toString(), "cantCuestionariosCancelados");
            return 0;
        }
    }
    
    /**
     * Gathers one question's answers across all finished attempts. Ids are matched with compareTo,
     * so equal Long values match even when they are different objects. An empty vector is returned
     * when nothing matches or the query fails.
     */
    public Vector todasRtasCuestionario(Long idCuest, Long idPreg, String filtroAlumnos) throws Exception {
        Vector rtas = new Vector();
        try {
            String filtro = new StringBuffer("evaluacion.id==").append(idCuest).append(" && estadoEx==\"Finalizado\"").append(filtroAlumnos).toString();
            Vector cuestionariosFinalizados = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.CuestionarioFinalizado", filtro);
            if (cuestionariosFinalizados!=null) {
                for (int i=0; i<cuestionariosFinalizados.size(); i++) {
                    CuestionarioFinalizado cuestFin = (CuestionarioFinalizado) cuestionariosFinalizados.elementAt(i);
                    Set respuestas = cuestFin.getRespuestas();
                    Iterator it = respuestas.iterator();
                    while (it.hasNext()) {
                        RespuestaEx rta = (RespuestaEx) it.next();
                        if (rta.getPreg().getId().compareTo(idPreg)==0)
                            rtas.add(rta);
                    }
                }
                return rtas;
            } else
                return rtas;
        } catch (Exception ee) {
            Utils.generarExcepcion(ee, new StringBuffer(getClass().getSimpleName()).append(".java").toString(), "todasRtasCuestionario");
            return rtas;
        }
    }


    /**
     * Counts single-choice answers that selected option i, comparing the stored respuesta text
     * with i. For example, i=3 matches "3" but not "03". filtrortasCuest is the leading part of
     * the filter; String.valueOf turns a null into "null". The query vector holds RespuestaEx
     * objects despite its name.
     */
    public int obtenerCantRtasOMUnaResp(Long idPreg, String filtrortasCuest, int i) throws Exception {
        int cantResp = 0;
        try {
            String filtro = new StringBuffer(String.valueOf(filtrortasCuest)).append(" && preg.id==").append(idPreg).append(" && tipoPreg==\"").append(TIPO_PREGUNTA.OPCION_MULTIPLE).append("\"").toString();
            Vector cuestFin =  persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.RespuestaEx",filtro);
            for (int j=0; j<cuestFin.size();j++) {
                RespuestaEx resp = (RespuestaEx) cuestFin.elementAt(j);
                if (resp.getRespuesta().compareTo(String.valueOf(i))==0)
                    cantResp++;
            }
            return cantResp;
        } catch (Exception ee) {
            Utils.generarExcepcion(ee, new StringBuffer(getClass().getSimpleName()).append(".java").toString(), "obtenerCantRtasOMUnaResp");
        }
        return cantResp;
    }


    /**
     * Counts multiple-choice selections of option i. Each chosen option is a Frase whose text is
     * the option number, so one answer choosing 1 and 3 adds one to the count for i=1 and one for
     * i=3. Phrases with null text and answers without a phrase set are skipped.
     */
    public int obtenerCantRtasOMMultiplesResp(Long idPreg, String filtrortasCuest, int i) throws Exception {
        int cantResp = 0;
        try {
            String filtro = new StringBuffer(String.valueOf(filtrortasCuest)).append(" && preg.id==").append(idPreg).append(" && tipoPreg==\"").append(TIPO_PREGUNTA.OPCION_MULTIPLE).append("\"").toString();
            Vector cuestFin = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.RespuestaEx", filtro);
            for (int j=0; j<cuestFin.size();j++) {
                RespuestaEx resp = (RespuestaEx) cuestFin.elementAt(j);
                if (resp.getConjRespuesta()!=null) {
                    Iterator it = resp.getConjRespuesta().iterator();
                    while (it.hasNext()) {
                        Frase rta = (Frase) it.next();
                        if (rta.getTexto()!=null && rta.getTexto().compareTo(String.valueOf(i))==0)
                            cantResp++;
                    }
                }
            }
            return cantResp;
        } catch (Exception ee) {
            Utils.generarExcepcion(ee, new StringBuffer(getClass().getSimpleName()).append(".java").toString(), "obtenerCantRtasOMMultiplesResp");
        }
       return cantResp;
    }

    /**
     * Counts table-format answers where the phrase at position ordenPreg has exactly the text rta.
     * The comparison is case-sensitive, so "Si" and "si" count separately.
     */
    public int obtenerCantRtasFTRta(Long idPreg, String filtrortasCuest, int ordenPreg, String rta) throws Exception {
        int cantResp=0;
        try {
            String filtro = new StringBuffer(String.valueOf(filtrortasCuest)).append(" && preg.id==").append(idPreg).append(" && tipoPreg==\"").append(TIPO_PREGUNTA.FORMATO_TABLA).append("\"").toString();
            Vector cuestFin = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.RespuestaEx",filtro);
            for (int j=0; j<cuestFin.size();j++) {
                RespuestaEx resp = (RespuestaEx) cuestFin.elementAt(j);
                if (resp.getConjRespuesta()!=null) {
                    Iterator it = resp.getConjRespuesta().iterator();
                    while (it.hasNext()) {
                        Frase frrta = (Frase) it.next();
                        if (frrta.getOrden()==ordenPreg) {
                            if (frrta.getTexto()!=null && frrta.getTexto().compareTo(rta)==0)
                                cantResp++;
                        }
                    }
                }
            }
            return cantResp;
        } catch (Exception ee) {
            Utils.generarExcepcion(ee, new StringBuffer(getClass().getSimpleName()).append(".java").toString(), "obtenerCantRtasFTRta");
        }
        return cantResp;
    }

    /**
     * Returns the closed-answer responses to one question, sorted by their respuesta text, for
     * listing rather than counting. Returns null after a reported failure.
     */
    public Vector obtenerRtasTexto(Long idPreg, String filtrortasCuest) throws Exception {
        try {
            String filtro = new StringBuffer(String.valueOf(filtrortasCuest)).append(" && preg.id==").append(idPreg).append(" && tipoPreg==\"").append(TIPO_PREGUNTA.RESPUESTA_CERRADA).append("\" ").toString();
            return persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.RespuestaEx","respuesta",filtro);
        } catch (Exception ee) {
            Utils.generarExcepcion(ee, new StringBuffer(getClass().getSimpleName()).append(".java").toString(), "obtenerRtasTexto");
            return null;
        }
    }

     /**
      * Returns the id of the student's attempt, creating one when needed. Without idExFin, an
      * existing attempt for this student and questionnaire is reused whatever its state; if there
      * is none, a new one is stored as "Incompleto". With idExFin, that record is loaded directly.
      * The operating system, browser and mobile flags are overwritten on every call. The result is
      * null after a reported failure.
      */
     public Long crearCuestionarioFinalizado(Long idCuest, Long idExFin, Long idPersona, boolean dispositivoMovil, String sistemaOperativo, String navegador) throws Exception {
        Long id = null;
        try {
             CuestionarioFinalizado cuestFin = getCuestFinalizadoAlumno(idPersona, idCuest);
             if (idExFin==null) {
                if (cuestFin==null) {
                    Persona alumno = (Persona) persistencia.getObjectoPorId("persistencia.dominio.Persona", idPersona);
                    Cuestionario cuest = (Cuestionario) persistencia.getObjectoPorId("persistencia.dominio.Cuestionario", idCuest);
                    cuestFin = new CuestionarioFinalizado();
                    cuestFin.setAlumno(alumno);
                    cuestFin.setEvaluacion(cuest);
                    Date hoy = new Date();
                    // The Timestamp is rebuilt down to seconds with nanos 0, so 10:30:45.678 is
                    // stored as 10:30:45.
                    Timestamp fechahoy = new Timestamp(hoy.getYear(),hoy.getMonth(),hoy.getDate(),hoy.getHours(),hoy.getMinutes(),hoy.getSeconds(),0);
                    cuestFin.setFechaRealizacion(fechahoy);
                    cuestFin.setEstadoEx("Incompleto");
                    persistencia.hacerPersistente(cuestFin);
                }
            } else
                cuestFin = (CuestionarioFinalizado) persistencia.getObjectoPorId("persistencia.dominio.CuestionarioFinalizado", idExFin);
             cuestFin.setSistemaOperativo(sistemaOperativo);
             cuestFin.setDispositivoMovil(dispositivoMovil);
             cuestFin.setNavegador(navegador);
                id = cuestFin.getId();
	 } catch (Exception ee) {
            Utils.generarExcepcion(ee, new StringBuffer(getClass().getSimpleName()).append(".java").toString(), "crearCuestionarioFinalizado");
        }
        return id;
    }

    /**
     * Returns the first attempt matching both ids, or null. No ordering is requested, so if
     * several exist, which one is returned depends on the store.
     */
    public CuestionarioFinalizado getCuestFinalizadoAlumno(Long idAlumno, Long idCuest) throws Exception {
        try {
            String filtro = new StringBuffer("alumno.id==").append(idAlumno).append(" && evaluacion.id==").append(idCuest).toString();
            Vector cuestionariosFinalizados = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.CuestionarioFinalizado",filtro);
            if (cuestionariosFinalizados!=null && cuestionariosFinalizados.size()>0)
                return (CuestionarioFinalizado) cuestionariosFinalizados.elementAt(0);
            else
                return null;
        } catch (Exception ee) {
            Utils.generarExcepcion(ee, new StringBuffer(getClass().getSimpleName()).append(".java").toString(), "getCuestFinalizadoAlumno");
            return null;
        }
    }

    /**
     * Returns the finished attempts themselves; filtroAlumnos must be empty or start with a
     * connective.
     */
    public Vector getCuestionariosFinalizados(Long idCuest, String filtroAlumnos) throws Exception {
        try {
            String filtro = new StringBuffer("evaluacion.id==").append(idCuest).append(" && estadoEx==\"Finalizado\"").append(filtroAlumnos).toString();
            return persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.CuestionarioFinalizado",filtro);
        } catch (Exception ee) {
            Utils.generarExcepcion(ee, new StringBuffer(getClass().getSimpleName()).append(".java").toString(), "getCuestionariosFinalizados");
            return null;
        }
    }

    /**
     * Returns the cancelled attempts, with filtroAlumnos appended the same way.
     */
    public Vector getCuestionariosCancelados(Long idCuest, String filtroAlumnos) throws Exception {
        try {
            String filtro = new StringBuffer("evaluacion.id==").append(idCuest).append(" && estadoEx==\"Cancelado\"").append(filtroAlumnos).toString();
            return persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.CuestionarioFinalizado",filtro);
        } catch (Exception ee) {
            Utils.generarExcepcion(ee, new StringBuffer(getClass().getSimpleName()).append(".java").toString(), "getCuestionariosCancelados");
            return null;
        }
    }

    /**
     * Closes the attempt found by idExFin as "Finalizado" and stamps the time to the second. The
     * answers themselves are not written here.
     */
    public void guardarCuestAlumno(Long idCuest, Long idExFin, Long idPersona, Vector idsRespuestas) throws Exception {
        try {
            CuestionarioFinalizado cuestFin = (CuestionarioFinalizado) persistencia.getObjectoPorId("persistencia.dominio.CuestionarioFinalizado", idExFin);
            Date hoy = new Date();
            Timestamp fechahoy = new Timestamp(hoy.getYear(),hoy.getMonth(),hoy.getDate(),hoy.getHours(),hoy.getMinutes(),hoy.getSeconds(),0);
            cuestFin.setFechaRealizacion(fechahoy);
            cuestFin.setEstadoEx("Finalizado");
        } catch (Exception ee) {
            Utils.generarExcepcion(ee, new StringBuffer(getClass().getSimpleName()).append(".java").toString(), "guardarCuestAlumno");
        }
    }

    /**
     * Closes the attempt as "Cancelado", stamps the time and replaces its answers with an empty
     * set. Answer statistics, which only read "Finalizado" attempts, therefore never see it.
     */
    public void guardarCuestCanceladoAlumno(Long idCuest, Long idExFin, Long idPersona) throws Exception {
        try {
            CuestionarioFinalizado cuestFin = (CuestionarioFinalizado) persistencia.getObjectoPorId("persistencia.dominio.CuestionarioFinalizado", idExFin);
            Date hoy = new Date();
            Timestamp fechahoy = new Timestamp(hoy.getYear(),hoy.getMonth(),hoy.getDate(),hoy.getHours(),hoy.getMinutes(),hoy.getSeconds(),0);
            cuestFin.setFechaRealizacion(fechahoy);
            cuestFin.setRespuestas(new HashSet());
            cuestFin.setEstadoEx("Cancelado");
        } catch (Exception ee) {
            Utils.generarExcepcion(ee, new StringBuffer(getClass().getSimpleName()).append(".java").toString(), "guardarCuestCanceladoAlumno");
        }
    }


    /**
     * Grants access when the student has no attempt or the attempt is still "Incompleto". It stays
     * false for a finished, cancelled or null-state attempt, and also when the lookup fails.
     */
    public boolean obtenerPermisoRealizarCuestionarioAlerta(Long idCuest, Long idPers) throws Exception {
        boolean permiso = false;
        try {
            CuestionarioFinalizado cuestFin = getCuestFinalizadoAlumno(idPers, idCuest);
            if (cuestFin==null)
                permiso = true;
            else
                if (cuestFin.getEstadoEx()!=null&& cuestFin.getEstadoEx().compareTo("Incompleto")==0)
                    permiso = true;
            
        } catch (Exception ee) {
            Utils.generarExcepcion(ee, new StringBuffer(getClass().getSimpleName()).append(".java").toString(), "obtenerPermisoRealizarCuestionarioAlerta");
        }
        return permiso;
    }

    /**
     * Counts every attempt of the questionnaire, whatever its state. The result of the query is
     * used without a null check, and any failure is reported and yields 0.
     */
    public int cantidadRealizacionesCuestionario(Long idCuest) throws Exception {
        try {
            String filtro = new StringBuffer("evaluacion.id==").append(idCuest).toString();
            return persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.CuestionarioFinalizado", filtro).size();
        } catch (Exception ee) {
            Utils.generarExcepcion(ee, new StringBuffer(getClass().getSimpleName()).append(".java").toString(), "cantidadRealizacionesCuestionario");
            return 0;
        }
    }
}
