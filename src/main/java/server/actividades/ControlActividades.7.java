package server.actividades;

import cliente.pagina.Pagina;
import comun.constantes.ATRIBUTOS_SESSION;
import comun.constantes.RECURSOS;
import comun.constantes.TEXTOS;
import comun.constantes.TIPOS_CALIFICACION;
import comun.constantes.TIPO_EVENTO;
import java.sql.Timestamp;
import java.util.Date;
import java.util.Enumeration;
import java.util.Vector;
import persistencia.dominio.Actividad;
import persistencia.dominio.Aula;
import persistencia.dominio.Calendario;
import persistencia.dominio.Comision;
import persistencia.dominio.Comunicacion;
import persistencia.dominio.EstadoCalificacion;
import persistencia.dominio.Grupo;
import persistencia.dominio.Nota;
import persistencia.dominio.Persona;
import persistencia.dominio.Texto;
import persistencia.dominio.TipoCalificacion;

import server.Control;
import server.datosPersonales.ControlConfiguracionPersonal;
import utils.Utils;
import utils.UtilsGenerarHtml;

/**
 * Actividades con y sin calificaciones
 */
public class ControlActividades extends Control {
    // -------------------------------------------------------
    public Vector getEscalasDeCalificacion(Long idPersona) throws Exception {
        try {
            String filtroG = "autor==null";
            // The id is concatenated into the query text. A null id produces the literal "null" in
            // the filter.
            String filtroP = new StringBuffer("autor!=null && autor.id==").append(idPersona).toString();
            // Global scales, those with no author, come first, followed by the person's own
            // scales. The person's scales are appended to the first result vector, so that vector
            // is the one returned.
            Vector tipoCalificaciones = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.TipoCalificacion",
                    filtroG);
            Vector tipoCalificaciones2 = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.TipoCalificacion",
                    filtroP);
            tipoCalificaciones.addAll(tipoCalificaciones2);
            return tipoCalificaciones;
        } catch (Exception ee) {
            Utils.generarExcepcion(ee, new StringBuffer(this.getClass().getSimpleName()).append(".java").toString(),
                    "getEscalasDeCalificacion");
        }
        // This is reached only if the error handler returns without throwing. In that case the
        // caller receives null, not an empty vector.
        return null;
    }

    // -------------------------------------------------------
    public Vector getMisEscalasCalificacion(Long idPersona) throws Exception {
        try {
            String filtroP = new StringBuffer("autor!=null && autor.id==").append(idPersona).toString();
            Vector tipoCalificaciones = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.TipoCalificacion",
                    filtroP);
            return tipoCalificaciones;
        } catch (Exception ee) {
            Utils.generarExcepcion(ee, new StringBuffer(this.getClass().getSimpleName()).append(".java").toString(),
                    "getMisEscalasCalificacion");
        }
        // Same as above: when an error is handled without rethrowing, null is returned.
        return null;
    }

    // -------------------------------------------------------
    public int getCantidadDeActividadesEscala(Long idEscala) throws Exception {
        try {
            // Counts every activity that uses this scale. A result of 0 is also returned after a
            // handled error, so 0 does not prove the scale is unused.
            String filtro = new StringBuffer("tipoCalificacion.id==").append(idEscala).toString();
            Vector acts = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Actividad", filtro);
            return acts.size();
        } catch (Exception ee) {
            Utils.generarExcepcion(ee, new StringBuffer(this.getClass().getSimpleName()).append(".java").toString(),
                    "getCantidadDeActividadesEscala");
        }
        return 0;
    }

    // -------------------------------------------------------
    public Vector getTodasEscalasDeCalificacion() throws Exception {
        // This has no try block, so persistence errors reach the caller unchanged.
        Vector tipoCalificaciones = persistencia.getObjectosPorClase("persistencia.dominio.TipoCalificacion");
        return tipoCalificaciones;
    }

    // -------------------------------------------------------
    public String eliminarEscalasCalificacion(Vector idsEscalasAEliminar, String pathCarpetaActividades)
            throws Exception {
        try {
            Enumeration enumIds = idsEscalasAEliminar.elements();
            while (enumIds.hasMoreElements()) {
                // Each element must be a Long, or the cast fails. Ids processed before a failure
                // stay deleted.
                Long idEsc = (Long) enumIds.nextElement();
                TipoCalificacion tc = (TipoCalificacion) persistencia
                        .getObjectoPorId("persistencia.dominio.TipoCalificacion", idEsc);
                // The scale's values are deleted before the scale itself, so no value is left
                // pointing to a deleted scale.
                persistencia.deletePersistente(tc.getValorCalificaciones());
                persistencia.deletePersistente(tc);
            }
            return TEXTOS.ELIMINACION_DE_DATOS_EXITOSA;
        } catch (Exception ee) {
            Utils.generarExcepcion(ee, new StringBuffer(this.getClass().getSimpleName()).append(".java").toString(),
                    "eliminarEscalasCalificacion");
        }
        // An empty string, instead of the success text, signals that an error was handled.
        return "";
    }

    // -------------------------------------------------------
    public void generacionAutomaticaDeEventos(String quienGenera, Timestamp nuevaFecha, Long idActividad, Long idNota,
            Long idGrupo, Long idEstadoNota, String tipoActGrupal, boolean recibidos, Pagina pagina) throws Exception {
        try {
            Long idAula = pagina.getIdAula();
            Long idAutor = pagina.getIdPersona();
            Long idOrg = pagina.getIdOrganizacion();
            boolean historial = pagina.isHistorial();
            String anioHist = (String) pagina.getSession().getAttribute(ATRIBUTOS_SESSION.ULTIMO_ANIO_VISTO_HISTORIAL);
            Actividad act = null;
            Nota nota = null;
            // The activity id takes precedence. If it is missing, the activity is taken from the
            // note. In the branches below that read the note, the note id must be supplied.
            if (idActividad != null) {
                act = (Actividad) persistencia.getObjectoPorId("persistencia.dominio.Actividad", idActividad);
            } else if (idNota != null) {
                nota = getNota(idNota);
                act = nota.getActividad();
            }
            // A non-null date means the deadline is being extended or reset. A null date only
            // changes the grading state and sends notifications.
            if (nuevaFecha != null) {
                Vector personasNotificar = new Vector();
                Texto eventoFinalizacion = null;
                // A null scope is handled as an individual event on the activity's own classroom
                // calendar.
                if (act.getAlcance() == null) {
                    Comunicacion calendAct = act.getAula().getCalendario();
                    // A calendar is created and attached to the classroom the first time an event
                    // needs one.
                    if (calendAct == null) {
                        calendAct = new Calendario();
                        act.getAula().setCalendario((Calendario) calendAct);
                    }
                    // ver si existe un texto para este calendario
                    String filtro = new StringBuffer("tipoEvento==\"").append(TIPO_EVENTO.PERS_ACTIV).append("_")
                            .append(act.getId()).append("_").append(nota.getId()).append("\"").toString();
                    Vector textosActIndiv = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Texto",
                            filtro);
                    if (textosActIndiv.size() == 0) {
                        // crear el evento para este integrante
                        eventoFinalizacion = new Texto();
                        eventoFinalizacion.setTipoEvento(new StringBuffer(String.valueOf(TIPO_EVENTO.PERS_ACTIV))
                                .append("_").append(act.getId()).append("_").append(idNota).toString());
                        // The event is made persistent before its person, calendar and date are
                        // set, so these fields are assigned on an already persistent object. Its
                        // type key joins the event type, the activity id and the note id with
                        // underscores. The lookup filter above must build exactly the same key, or
                        // a second event gets created on each call.
                        persistencia.hacerPersistente(eventoFinalizacion);
                        eventoFinalizacion.setPersona(nota.getPersona());
                        eventoFinalizacion.setComunicacion(calendAct);
                        eventoFinalizacion.setFecha(Utils.hoySqlDate());
                    } else {
                        eventoFinalizacion = (Texto) textosActIndiv.elementAt(0);
                    }
                    // For an individual event, only the note's owner is notified.
                    personasNotificar.add(nota.getPersona().getId());
                } else if (act.getAlcance().compareTo("Grupal") == 0) {
                    if (tipoActGrupal.compareTo("Grupal") == 0) {
                        Vector textosActGrupal = persistencia.getObjectosPorClaseYFiltro(
                                "persistencia.dominio.Texto",
                                new StringBuffer("tipoEvento==\"").append(TIPO_EVENTO.ACTIVIDADES).append("_")
                                        .append(act.getId()).append("_").append(idGrupo).append("\"").toString());
                        if (textosActGrupal.size() > 0) {
                            eventoFinalizacion = (Texto) textosActGrupal.elementAt(0);
                        } else {
                            // The group id is loaded as an Aula here, so the event goes on the
                            // group's own calendar, not on the calendar of the activity's
                            // classroom.
                            Aula aula = (Aula) persistencia.getObjectoPorId("persistencia.dominio.Aula", idGrupo);
                            Comunicacion calendAct = aula.getCalendario();
                            if (calendAct == null) {
                                calendAct = new Calendario();
                                aula.setCalendario((Calendario) calendAct);
                            }
                            // crear el evento para este grupo
                            eventoFinalizacion = new Texto();
                            // A group event is keyed by activity id and group id, not by note. For
                            // example, activity 12 and group 40 give the key ACTIVIDADES value,
                            // then "_12_40". One shared event therefore covers every member of
                            // that group.
                            eventoFinalizacion.setTipoEvento(new StringBuffer(String.valueOf(TIPO_EVENTO.ACTIVIDADES))
                                    .append("_").append(act.getId()).append("_").append(idGrupo).toString());
                            persistencia.hacerPersistente(eventoFinalizacion);
                            eventoFinalizacion.setPersona(act.getPersona());
                            eventoFinalizacion.setComunicacion(calendAct);
                            eventoFinalizacion.setFecha(Utils.hoySqlDate());
                        }
                        // personas grupo que tienen esta actividad
                        ControlActividadesGrupo controlActividadesGrupo = new ControlActividadesGrupo(persistencia);
                        // Every member holding a note for this activity in this group is notified.
                        // The null third argument is passed unchanged to the group controller.
                        Vector notas = controlActividadesGrupo.getNotasDeUnaActividadDeUnGrupo(idGrupo, act.getId(),
                                null);
                        for (int i = 0; i < notas.size(); i++) {
                            Nota notai = (Nota) notas.elementAt(i);
                            personasNotificar.add(notai.getPersona().getId());
                        }
                    } else {// individual
                        Vector textosActIndiv = persistencia.getObjectosPorClaseYFiltro(
                                "persistencia.dominio.Texto",
                                new StringBuffer("tipoEvento==\"").append(TIPO_EVENTO.PERS_ACTIV).append("_")
                                        .append(act.getId()).append("_").append(nota.getId()).append("\"").toString());
                        if (textosActIndiv.size() > 0) {
                            eventoFinalizacion = (Texto) textosActIndiv.elementAt(0);
                        } else {
                            // crear el evento para este integrante
                            Aula aula = (Aula) persistencia.getObjectoPorId("persistencia.dominio.Aula", idGrupo);
                            Comunicacion calendAct = aula.getCalendario();
                            if (calendAct == null) {
                                calendAct = new Calendario();
                                aula.setCalendario((Calendario) calendAct);
                            }
                            eventoFinalizacion = new Texto();
                            eventoFinalizacion.setTipoEvento(new StringBuffer(String.valueOf(TIPO_EVENTO.PERS_ACTIV))
                                    .append("_").append(act.getId()).append("_").append(idNota).toString());
                            persistencia.hacerPersistente(eventoFinalizacion);
                            eventoFinalizacion.setPersona(nota.getPersona());
                            eventoFinalizacion.setComunicacion(calendAct);
                            eventoFinalizacion.setFecha(Utils.hoySqlDate());
                        }
                        personasNotificar.add(nota.getPersona().getId());
                    }
                } else if (act.getAlcance().compareTo("Individual") == 0) {
                    Vector textosActIndiv = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Texto",
                            new StringBuffer("tipoEvento==\"").append(TIPO_EVENTO.PERS_ACTIV).append("_")
                                    .append(act.getId()).append("_").append(nota.getId()).append("\"").toString());
                    if (textosActIndiv.size() > 0) {
                        eventoFinalizacion = (Texto) textosActIndiv.elementAt(0);
                    } else {
                        // crear el evento para este integrante
                        Comunicacion calendAct = act.getAula().getCalendario();
                        if (calendAct == null) {
                            calendAct = new Calendario();
                            act.getAula().setCalendario((Calendario) calendAct);
                        }
                        eventoFinalizacion = new Texto();
                        eventoFinalizacion.setTipoEvento(new StringBuffer(String.valueOf(TIPO_EVENTO.PERS_ACTIV))
                                .append("_").append(act.getId()).append("_").append(idNota).toString());
                        persistencia.hacerPersistente(eventoFinalizacion);
                        eventoFinalizacion.setPersona(nota.getPersona());
                        eventoFinalizacion.setComunicacion(calendAct);
                        eventoFinalizacion.setFecha(Utils.hoySqlDate());
                    }
                    personasNotificar.add(nota.getPersona().getId());
                }
                if (eventoFinalizacion != null) {
                    // The event is hidden whenever the activity does not ask for events. A reused
                    // event is updated in place, so turning that flag off also hides events
                    // created earlier.
                    eventoFinalizacion.setEliminado(!act.isGenerarEvento());
                    eventoFinalizacion.setFechaEvento(Utils.hoySqlDate());
                    // The event starts today and ends at the new deadline. Title and content are
                    // overwritten every time, so the latest extension always replaces the text of
                    // an earlier one.
                    eventoFinalizacion.setFechaFinEvento(nuevaFecha);
                    eventoFinalizacion.setTitulo(new StringBuffer("Prorroga ").append(act.getDescripcion()).toString());
                    eventoFinalizacion.setContenido(new StringBuffer("Plazo para la reentrega de la actividad\"")
                            .append(act.getDescripcion()).append("\"").toString());
                    eventoFinalizacion.setGenerarAlerta(false);
                    // The new instance is not kept.
                    new ControlConfiguracionPersonal(persistencia);
                    String verificacionNotificacion = "";
                    String asuntoMail = "";
                    String cuerpo = "";
                    Persona autor = (Persona) persistencia.getObjectoPorId("persistencia.dominio.Persona", idAutor);
                    Aula aulaPpal = (Aula) persistencia.getObjectoPorId("persistencia.dominio.Aula", idAula);
                    String comision = "";
                    Long idComision = null;
                    Long idGpo = null;
                    // Only one of Comision or Grupo is expected. If the classroom were both, the
                    // group label and group id would be set as well as the commission id.
                    if (act.getAula() instanceof Comision) {
                        comision = new StringBuffer(" Comisión: \"").append(act.getAula().getNombre()).append("\"")
                                .toString();
                        idComision = act.getAula().getId();
                    }
                    if (act.getAula() instanceof Grupo) {
                        comision = new StringBuffer(" Grupo: \"").append(act.getAula().getNombre()).append("\"")
                                .toString();
                        idGpo = act.getAula().getId();
                    }
                    // This flag chooses the wording. A true value marks a resubmission request,
                    // and a false value marks a deadline extension. The notification type string
                    // is also stored in the session, so later processing may depend on its exact
                    // value.
                    if (recibidos) {
                        // rehacer
                        verificacionNotificacion = "ActividadRehacer";
                        asuntoMail = "Rehacer actividad";
                        cuerpo = new StringBuffer("Ud. posee una reasignación de la actividad: \"")
                                .append(act.getDescripcion()).append("\"\n\n").toString();
                    } else {
                        // prorroga
                        verificacionNotificacion = "ActividadProrrogada";
                        asuntoMail = "Prorroga en actividad";
                        cuerpo = new StringBuffer("Ud. posee una prórroga para efectuar la actividad: \"")
                                .append(act.getDescripcion()).append("\"\n\n").toString();
                    }
                    // The body is built in order: what changed, who changed it, which classroom,
                    // and then the start of the link sentence. The link parameters are stored
                    // separately.
                    cuerpo = new StringBuffer(String.valueOf(cuerpo)).append("efectuada por: \"")
                            .append(autor.getNombre()).append(" ").append(autor.getApellido()).append("\". \n\n")
                            .toString();
                    cuerpo = new StringBuffer(String.valueOf(cuerpo)).append("Correspondiente al aula virtual:  \"")
                            .append(aulaPpal.getNombre()).append("\" ").append(comision).append(". \n\n").toString();
                    cuerpo = new StringBuffer(String.valueOf(cuerpo)).append("Para visualizar la actividad ")
                            .toString();
                    // The redirection targets the page for sending activities and viewing grades,
                    // keeping the commission, the group and the history year of the current
                    // session.
                    String paramRedireccion = UtilsGenerarHtml.parametrosRedireccion(pagina,
                            RECURSOS.ENVIAR_ACTIVIDADES_Y_VER_CALIFICACIONES, idOrg, idAula, idComision, idGpo,
                            historial, anioHist);
                    // Ver si se debe enviar mail
                    pagina.getSession().setAttribute(ATRIBUTOS_SESSION.MAIL_TIPO_NOTIFICACION,
                            verificacionNotificacion);
                    pagina.getSession().setAttribute(ATRIBUTOS_SESSION.MAIL_ID_AULA, idAula);
                    pagina.getSession().setAttribute(ATRIBUTOS_SESSION.MAIL_IDS_PERSONAS, personasNotificar);
                    pagina.getSession().setAttribute(ATRIBUTOS_SESSION.MAIL_ASUNTO, asuntoMail);
                    pagina.getSession().setAttribute(ATRIBUTOS_SESSION.MAIL_CUERPO, cuerpo);
                    pagina.getSession().setAttribute(ATRIBUTOS_SESSION.MAIL_PARAM_REDIRECCION, paramRedireccion);
                }
            } else {
                /*
                 * sin fecha de vencimiento.
                 */
                Texto eventoFinalizacion = null;
                // With no deadline, an existing personal event is touched only for activities
                // aimed at some members of the commission. No event is ever created on this path.
                if (act.getAlcance() == null) {
                    if (act.getParaQuien().compareTo("Algunos integrantes de la comisión") == 0) {
                        EstadoCalificacion estCalificacion = (EstadoCalificacion) persistencia
                                .getObjectoPorId("persistencia.dominio.EstadoCalificacion", idEstadoNota);
                        // When the new state says no submission is due, the member's event is
                        // always hidden. Otherwise its visibility follows the activity's event
                        // flag.
                        if (estCalificacion.getNombre().compareTo(TIPOS_CALIFICACION.NO_CORRESPONDE_ENTREGAR) == 0) {
                            Vector textos = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Texto",
                                    new StringBuffer("tipoEvento==\"").append(TIPO_EVENTO.PERS_ACTIV).append("_")
                                            .append(act.getId()).append("_").append(idNota).append("\"").toString());
                            if (textos.size() > 0) {
                                eventoFinalizacion = (Texto) textos.elementAt(0);
                            }
                            if (eventoFinalizacion != null) {
                                eventoFinalizacion.setEliminado(true);
                            }
                        } else {
                            Vector textos = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Texto",
                                    new StringBuffer("tipoEvento==\"").append(TIPO_EVENTO.PERS_ACTIV).append("_")
                                            .append(act.getId()).append("_").append(idNota).append("\"").toString());
                            if (textos.size() > 0) {
                                eventoFinalizacion = (Texto) textos.elementAt(0);
                            }
                            if (eventoFinalizacion != null) {
                                eventoFinalizacion.setEliminado(!act.isGenerarEvento());
                            }
                        }
                    }
                }
                /*
                 * Ver si se debe enviar mail
                 */
                Vector personasNotificar = new Vector();
                if (act.getAlcance() == null) {
                    if (act.getParaQuien().compareTo("Algunos integrantes de la comisión") == 0) {
                        EstadoCalificacion estCalificacion = (EstadoCalificacion) persistencia
                                .getObjectoPorId("persistencia.dominio.EstadoCalificacion", idEstadoNota);
                        // The same "some members" test as above decides the recipients. A member
                        // whose state is "no submission due" gets no mail.
                        if (estCalificacion.getNombre().compareTo(TIPOS_CALIFICACION.NO_CORRESPONDE_ENTREGAR) != 0) {
                            personasNotificar.add(nota.getPersona().getId());
                        }
                    } else {
                        personasNotificar.add(nota.getPersona().getId());
                    }
                } else if (act.getAlcance().compareTo("Grupal") == 0) {
                    if (tipoActGrupal.compareTo("Grupal") == 0) {
                        // personas grupo que tienen esta actividad
                        ControlActividadesGrupo controlActividadesGrupo = new ControlActividadesGrupo(persistencia);
                        Vector notas = controlActividadesGrupo.getNotasDeUnaActividadDeUnGrupo(idGrupo, act.getId(),
                                null);
                        for (int i = 0; i < notas.size(); i++) {
                            Nota notai = (Nota) notas.elementAt(i);
                            personasNotificar.add(notai.getPersona().getId());
                        }
                    } else {
                        personasNotificar.add(nota.getPersona().getId());
                    }
                } else if (act.getAlcance().compareTo("Individual") == 0) {
                    personasNotificar.add(nota.getPersona().getId());
                }
                // Mail data is stored only when someone is to be notified. An activity whose scope
                // is neither null, "Grupal" nor "Individual" leaves the session untouched.
                if (personasNotificar.size() > 0) {
                    new ControlConfiguracionPersonal(persistencia);
                    Persona autor = (Persona) persistencia.getObjectoPorId("persistencia.dominio.Persona", idAutor);
                    Aula aulaPpal = (Aula) persistencia.getObjectoPorId("persistencia.dominio.Aula", idAula);
                    String comision = "";
                    Long idComision = null;
                    Long idGpo = null;
                    if (act.getAula() instanceof Comision) {
                        comision = new StringBuffer(" Comisión: \"").append(act.getAula().getNombre()).append("\"")
                                .toString();
                        idComision = act.getAula().getId();
                    }
                    if (act.getAula() instanceof Grupo) {
                        comision = new StringBuffer(" Grupo: \"").append(act.getAula().getNombre()).append("\"")
                                .toString();
                        idGpo = act.getAula().getId();
                    }
                    // Formar el mail para los alumnos
                    String cuerpo = new StringBuffer(
                            "Ud. posee un cambio de estado en la calificación de la actividad: \"")
                                    .append(act.getDescripcion()).append("\"\n\n").toString();
                    cuerpo = new StringBuffer(String.valueOf(cuerpo)).append("efectuado por: \"")
                            .append(autor.getNombre()).append(" ").append(autor.getApellido()).append("\". \n\n")
                            .toString();
                    cuerpo = new StringBuffer(String.valueOf(cuerpo)).append("Correspondiente al aula virtual:  \"")
                            .append(aulaPpal.getNombre()).append("\" ").append(comision).append(". \n\n").toString();
                    cuerpo = new StringBuffer(String.valueOf(cuerpo)).append("Para visualizar la actividad ")
                            .toString();
                    String paramRedireccion = UtilsGenerarHtml.parametrosRedireccion(pagina,
                            RECURSOS.ENVIAR_ACTIVIDADES_Y_VER_CALIFICACIONES, idOrg, idAula, idComision, idGpo,
                            historial, anioHist);
                    // Ver si se debe enviar mail
                    pagina.getSession().setAttribute(ATRIBUTOS_SESSION.MAIL_TIPO_NOTIFICACION,
                            "ActividadCambioEstado");
                    pagina.getSession().setAttribute(ATRIBUTOS_SESSION.MAIL_ID_AULA, idAula);
                    pagina.getSession().setAttribute(ATRIBUTOS_SESSION.MAIL_IDS_PERSONAS, personasNotificar);
                    pagina.getSession().setAttribute(ATRIBUTOS_SESSION.MAIL_ASUNTO,
                            "Cambio de estado de nota en actividad");
                    pagina.getSession().setAttribute(ATRIBUTOS_SESSION.MAIL_CUERPO, cuerpo);
                    pagina.getSession().setAttribute(ATRIBUTOS_SESSION.MAIL_PARAM_REDIRECCION, paramRedireccion);
                }
            }
        } catch (Exception ee) {
            Utils.generarExcepcion(ee, new StringBuffer(this.getClass().getSimpleName()).append(".java").toString(),
                    "generacionAutomaticaDeEventos");
        }
    }

    /**
     * Devuelve la cantidad de actividades publicadas que vencerán en el
     * intervalo especificado
     */
    public int cantidadActividadesEnPlazo(Date fIni, Date fFin) throws Exception {
        // The count starts at 0 and is also returned after an error is handled, so the caller sees
        // a partial count rather than a failure.
        int cant = 0;
        try {
            String filtro = "publicado == true && eliminado == false";
            Vector actividades = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Actividades",
                    "nombre.toUpperCase() ascending", filtro);
            for (int i = 0; i < actividades.size(); i++) {
                Actividad a = (Actividad) actividades.elementAt(i);
                // The deadline is rebuilt from its year, month, day, hour and minute. This drops
                // seconds and milliseconds before the comparison.
                Date fechaVenc = new Date(a.getPublicacion().getFechaCierre().getYear(),
                        a.getPublicacion().getFechaCierre().getMonth(), a.getPublicacion().getFechaCierre().getDate(),
                        a.getPublicacion().getFechaCierre().getHours(), a.getPublicacion().getFechaCierre().getMinutes());
                // Drafts are skipped even when they are published and not deleted.
                if (!a.getPublicacion().isBorrador()) {
                    // Both ends are exclusive. A deadline exactly equal to the start or the end
                    // date is not counted.
                    if ((fIni.before(fechaVenc)) && (fFin.after(fechaVenc))) {
                        cant++;
                    }
                }
            }
            return cant;
        } catch (Exception ee) {
            Utils.generarExcepcion(ee, new StringBuffer(this.getClass().getSimpleName()).append(".java").toString(),
                    "cantidadActividadesEnPlazo");
        }
        return cant;
    }
    // -------------------------------------------------------
}
