/*
 * Builds the HTML `<li>` items of the alert panel for a room page (campus, organization, course or
 * commission) and for a group page. The two public generators call a fixed sequence of per-topic
 * alert methods and concatenate their results in call order. Most alert methods first check that
 * the page's resource is enabled and accessible for the given id, then query a control or helper
 * object. Each returns "", one or more list items, or the sentinel string "Error" after reporting
 * its exception. The shared `pagina`, `persistencia` and SQL connection come from the Helper
 * superclass.
 */
package helpers.administracion;

import cliente.pagina.Pagina;
import cliente.pagina.PaginaCampus;
import cliente.pagina.PaginaCarrera;
import cliente.pagina.PaginaComision;
import cliente.pagina.PaginaCurso;
import cliente.pagina.contenido.ContenidoInformacion;
import cliente.pagina.contenido.actividades.ContenidoEnviarYVerActividad;
import cliente.pagina.contenido.actividades.ContenidoRecibirYEvaluarActividad;
import cliente.pagina.contenido.administracion.ContenidoAsignaUsuarioComision;
import cliente.pagina.contenido.administracion.ContenidoAsignacionEnComisiones;
import cliente.pagina.contenido.administracion.ContenidoGestionAula;
import cliente.pagina.contenido.calificaciones.ContenidoCalificacionesVistaAlumno;
import cliente.pagina.contenido.comunicacion.ContenidoCalendario;
import cliente.pagina.contenido.comunicacion.ContenidoFAQ;
import cliente.pagina.contenido.comunicacion.ContenidoNoticias;
import cliente.pagina.contenido.comunicacion.ContenidoPizarron;
import cliente.pagina.contenido.contactos.ContenidoContactosFormatoTabla;
import cliente.pagina.contenido.foro.ContenidoOpinionForo;
import cliente.pagina.contenido.materiales.ContenidoMaterialesIntentosDescargas;
import cliente.pagina.contenido.materiales.ContenidoMaterialesMateriales;
import cliente.pagina.contenido.secretaria.aula.ContenidoConfigurarPermisosAula;
import cliente.pagina.contenido.videoconferencia.ContenidoVideoconferencia;

import comun.constantes.ACCIONES_A_REALIZAR;
import comun.constantes.ESTADO_INSCRIPCION_ONLINE;
import comun.constantes.PARAMETROS_PAGINAS;
import comun.constantes.RECURSOS;
import comun.constantes.TIPO_AULAS;
import comun.constantes.TIPO_PERMISOS;
import comun.constantes.TIPO_RECURSO;
import comun.constantes.TIPO_USUARIOS;

import helpers.Helper;
import helpers.evaluacion.HelperEvaluacion;
import helpers.foro.HelperForo;
import helpers.videoconferencia.HelperVideoconferencia;

import java.sql.Timestamp;
import java.util.Iterator;
import java.util.Vector;

import persistencia.dominio.Archivo;
import persistencia.dominio.Aula;
import persistencia.dominio.AulaCompuesta;
import persistencia.dominio.Curso;
import persistencia.dominio.Grupo;
import persistencia.dominio.Mensaje;
import persistencia.dominio.Participante;
import persistencia.dominio.ParticipanteComision;
import persistencia.dominio.Videoconferencia;

import server.actividades.ControlActividades;
import server.aula.ControlAula;
import server.calendario.ControlCalendario;
import server.comunicacion.ControlComunicacion;
import server.foro.ControlForo;
import server.general.ControlGeneral;
import server.grupo.ControlConsultaGrupo;
import server.inscripcionOnLine.ControlInscripcionOnLine;
import server.material.ControlMaterial;
import server.videoconferencia.ControlVideoconferencia;

import utils.ManejoString;
import utils.Utils;
import utils.UtilsGenerarHtml;
import utils.UtilsObjetosDominio;

/**
 * The alert methods are protected or private, so pages reach them only through the two generators
 * or through subclasses. Every method reads the current person, room and commission from `pagina`,
 * so results depend on who is viewing.
 */
public class HelperAlertas extends Helper
{
    /**
     * Passes the page to Helper. Every later permission check, person lookup and link path in this
     * class reads from that page.
     */
    public HelperAlertas(Pagina pagina)
    { super(pagina); }

    /**
     * Collects every alert for a room or commission page. `idAula` is the room used for calendar,
     * inscription, materials and evaluation queries. `idAulaCom` is the room or commission id on
     * which resource permissions are checked. `tipoAula` decides which optional alerts run: first
     * access and the inscription and staff group need CURSO or COMISION, the blackboard and
     * per-commission forum need COMISION, and the missing-commission notice needs CURSO. The
     * result is the alerts concatenated in call order, or "" when none apply.
     */
    public String generarAlertasDelAula(Long idAula, Long idAulaCom, String tipoAula)
    throws Exception
    {
        // A single communication control serves the new-calendar-event, blackboard, news and FAQ
        // checks. It receives the SQL connection as well as the persistence layer; the calendar
        // control below gets only the persistence layer.
        ControlComunicacion controlComunicacion = new ControlComunicacion(persistencia,getConexionSQL());
        ControlCalendario controlCalendario = new ControlCalendario(persistencia);

        // Becomes true as soon as any alert returns the "Error" sentinel. A failed alert
        // contributes no text, and the alerts after it still run.
        boolean errores = false;

        // Each non-sentinel alert result is appended here, so the panel order is exactly the order
        // of the calls below.
        String htmlAlertas = "";

        // NO SE DA A CORTES
        if (tipoAula.compareTo(TIPO_AULAS.CURSO)==0
            || tipoAula.compareTo(TIPO_AULAS.COMISION)==0)
        {
            // Only course and commission pages get the first-access notice. alertaPrimerAcceso
            // reads the Participante or ParticipanteComision record of the viewer, and other room
            // types take the commission branch of that method.
            String htmlAlertasPA = alertaPrimerAcceso(idAulaCom,tipoAula);
            // Every block below follows this pattern. An exact "Error" result only sets the flag,
            // and any other string, including "", is appended unchanged.
            if (htmlAlertasPA.compareTo("Error")==0)
            { errores = true; }
            else
            { htmlAlertas += htmlAlertasPA; }
        }

        // The argument order here is the reverse of the other calls: the permission-check id comes
        // first, and the room whose inactive permission items are read comes second.
        String htmlAlertasPerm = alertaPermisos(idAulaCom,idAula);
        if (htmlAlertasPerm.compareTo("Error")==0)
        { errores = true; }
        else
        { htmlAlertas += htmlAlertasPerm; }

        // Runs for every room type. It combines videoconferences in progress today with a
        // countdown to the next one.
        String htmlVideoconf = alertaVideoconferencias(idAulaCom,idAula,tipoAula);
        if (htmlVideoconf.compareTo("Error")==0)
        { errores = true; }
        else
        { htmlAlertas += htmlVideoconf; }

        // New calendar events are keyed by the permission id `idAulaCom`. The upcoming-event
        // countdown on the next call is keyed by `idAula` and uses `tipoAula` as its level.
        String htmlAlertasCNE = alertaCalendarioNuevoEventos(controlComunicacion,idAulaCom);
        if (htmlAlertasCNE.compareTo("Error")==0)
        { errores = true; }
        else
        { htmlAlertas += htmlAlertasCNE; }

        // For a campus or organization page, `tipoAula` is neither CURSO nor COMISION, so the
        // calendar query receives the level "-".
        String htmlAlertasFE = alertaCalendarioFechaEvento(controlCalendario,idAula,tipoAula);
        if (htmlAlertasFE.compareTo("Error")==0)
        { errores = true; }
        else
        { htmlAlertas += htmlAlertasFE; }
                         
        // ALERTAS EN COMISIONES
        if (tipoAula.compareTo(TIPO_AULAS.COMISION)==0)
        {
            // Only commission pages show blackboard alerts, checked against the commission id.
            String htmlAlertasPi = alertaPizarron(controlComunicacion,idAulaCom);
            if (htmlAlertasPi.compareTo("Error")==0)
            { errores = true; }
            else
            { htmlAlertas += htmlAlertasPi; }            
        }
        
        // News and FAQ alerts both use `idAulaCom` for the permission check and for the
        // communication query.
        String htmlAlertasN = alertaNoticias(controlComunicacion,idAulaCom);
        if (htmlAlertasN.compareTo("Error")==0)
        { errores = true; }
        else
        { htmlAlertas += htmlAlertasN; }

        // Any result that is not "Error" is appended, so an empty FAQ check adds nothing.
        String htmlAlertasFAQ = alertaFAQ(controlComunicacion,idAulaCom);
        if (htmlAlertasFAQ.compareTo("Error")==0)
        { errores = true; }
        else
        { htmlAlertas += htmlAlertasFAQ; }
	
        // Commission pages list each forum that has new messages, using alertaForoCom. All other
        // types delegate to HelperForo through alertaForo, which opens and closes its own
        // transaction.
        if (tipoAula.compareTo(TIPO_AULAS.COMISION)==0)
        {
            String htmlAlertasFC = alertaForoCom(idAulaCom);
            if (htmlAlertasFC.compareTo("Error")==0)
            { errores = true; }
            else
            { htmlAlertas += htmlAlertasFC; }

        } else {
            // `idAula` and `idAulaCom` are passed in this order, and alertaForo swaps them when
            // calling HelperForo.alertasForo.
            String htmlAlertasF = alertaForo(idAula,idAulaCom);
             if (htmlAlertasF.compareTo("Error")==0)
             { errores = true; }
             else
             { htmlAlertas += htmlAlertasF; }
        }

        // SI ESTA EN EL AULA
        if (tipoAula.compareTo(TIPO_AULAS.CURSO)==0
            || tipoAula.compareTo(TIPO_AULAS.COMISION)==0)
        {
            // SOLICITUDES PENDIENTES DE INSCRIPCIONES ONLINE
            String htmlAlertasIOL = alertaInscripcionOnLine(idAula,idAulaCom,tipoAula);
            // Online inscription alerts can add up to three items: new enrollees, a closing
            // inscription period, and students without a commission.
            if (htmlAlertasIOL.compareTo("Error")==0)
            { errores = true; }
            else
            { htmlAlertas += htmlAlertasIOL; }

            // SE AGREGO UN NUEVO MIEMBRO DE EQUIPO DOCENTE
            String htmlAlertasEDN = alertaUsuarioEqDocenteNuevo(idAulaCom,tipoAula);
            // Reports teaching-staff participants whose enrollment date is on or after the
            // viewer's last access.
            if (htmlAlertasEDN.compareTo("Error")==0)
            { errores = true; }
            else
            { htmlAlertas += htmlAlertasEDN; }

            // ALGUNA COMISION DEL AULA NO POSEE USUARIOS
            String htmlAlertasCSU = alertaComisionSinUsuarios(idAula,idAulaCom);
            // Checks `idAula` for commissions lacking assigned users. The call passes `idAulaCom`
            // as well, but only for the permission check.
            if (htmlAlertasCSU.compareTo("Error")==0)
            { errores = true; }
            else
            { htmlAlertas += htmlAlertasCSU; }
        }

        // SI ESTA EN EL CURSO
        if (tipoAula.compareTo(TIPO_AULAS.CURSO)==0)
        {
            // EL USUARIO SIN ASIGNAR A UNA COMISION
            String htmlAlertasUSC = alertaUsuarioSinComision(idAulaCom);
            // Shown only on course pages. The course id is passed as the room in which the
            // viewer's commissions are counted.
            if (htmlAlertasUSC.compareTo("Error")==0)
            { errores = true; }
            else
            { htmlAlertas += htmlAlertasUSC; }
        }

        // HAY UN MATERIAL RECIEN CARGADO
        String htmlAlertasM = alertaMateriales(idAula,idAulaCom);
        // New materials produce one item that holds a link per file, not one item per file.
        if (htmlAlertasM.compareTo("Error")==0)
        { errores = true; }
        else
        { htmlAlertas += htmlAlertasM; }

        // ACTIVIDADES PENDIENTES DEL ALUMNO
        String htmlAlertasAA = alertaActividadesAlumnos(idAula,idAulaCom,tipoAula);
        // `tipoAula` controls whether the upcoming-activity countdown is included.
        // alertaActividadesAlumnos computes it only for COMISION.
        if (htmlAlertasAA.compareTo("Error")==0)
        { errores = true; }
        else
        { htmlAlertas += htmlAlertasAA; }

        // HAY UN TRABAJO ENTREGADO POR UN ALUMNO
        String htmlAlertasAD = alertaActividadesDocentes(idAulaCom);
        // Teacher-side alert for submitted works awaiting correction, checked on `idAulaCom`.
        if (htmlAlertasAD.compareTo("Error")==0)
        { errores = true; }
        else
        { htmlAlertas += htmlAlertasAD; }

        // HAY UNA NOTA NUEVA
        String htmlAlertasCa = alertaCalificaciones(idAulaCom);
        // One call may add two items: new grades and new feedback.
        if (htmlAlertasCa.compareTo("Error")==0)
        { errores = true; }
        else
        { htmlAlertas += htmlAlertasCa; }
        
        // HAY NUEVAS EVALUACIONES
        String htmlAlertasEv = alertaEvaluaciones(idAulaCom,idAula);
        // alertaEvaluaciones takes the commission id first and the room id second.
        if (htmlAlertasEv.compareTo("Error")==0)
        { errores = true; }
        else
        { htmlAlertas += htmlAlertasEv; }
                
        // SE MODIFICO LA INFORMACION DEL AULA
        String htmlAlertasMI = alertaModificacionInformacion(idAulaCom);
        // Compares the viewer's last access to the information resource with the room's
        // information modification date.
        if (htmlAlertasMI.compareTo("Error")==0)
        { errores = true; }
        else
        { htmlAlertas += htmlAlertasMI; }

        // The failure notice is added at most once, however many alerts failed. It is appended
        // after all other alerts.
        if (errores)
        {
            // Looks up the room whose nombre is "Campus" and takes the first match. elementAt(0)
            // throws when there is none, and this method declares `throws Exception`, so that
            // exception reaches the caller.
            Aula campus = (Aula)persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Aula",
                                                                        "nombre",
                                                                        "nombre==\"Campus\"",
                                                                        true).elementAt(0);
            
            // The notice is shown only when the viewer holds a secretariat permission other than
            // NINGUNO on the Campus room. For everyone else, failed alerts simply vanish from the
            // panel.
            String permisoCampus = pagina.obtenerPermisoRecurso(RECURSOS.SECRETARIA, campus.getId());

            if (permisoCampus.compareTo(TIPO_PERMISOS.NINGUNO)!=0)
            { htmlAlertas += "<li>Algunos alertas no pudieron generarse</a></li>\n"; }
        }

        // An empty string means no alert applied and none failed, or some failed and the viewer
        // lacks Campus secretariat permission.
        return htmlAlertas;
    }

    /**
     * Collects the four alerts available inside a group: new calendar events, the upcoming
     * calendar event, forum messages and pending student activities. `idGrupo` takes the role that
     * `idAulaCom` has in the room generator, for both permission checks and queries.
     */
    public String generarAlertasDeGrupo(Long idAula, Long idGrupo)
    throws Exception
    {
        // Built the same way as in generarAlertasDelAula. These controls are not shared between
        // the two generators; each call creates its own.
        ControlComunicacion controlComunicacion = new ControlComunicacion(persistencia,getConexionSQL());
        ControlCalendario controlCalendario = new ControlCalendario(persistencia);

        String htmlAlertas = "";
        
        // Same sentinel-tracking flag as the room generator. It only decides whether the group
        // failure notice is appended.
        boolean errores = false;

        // The group id is used both for the calendar permission check and for the new-event query.
        String htmlAlertasCNE = alertaCalendarioNuevoEventos(controlComunicacion,idGrupo);
        if (htmlAlertasCNE.compareTo("Error")==0)
        { errores = true; }
        else
        { htmlAlertas += htmlAlertasCNE; }

        // With TIPO_AULAS.GRUPO, alertaCalendarioFechaEvento sends the level "-", because that
        // method maps only CURSO and COMISION to themselves.
        String htmlAlertasCFE = alertaCalendarioFechaEvento(controlCalendario,idGrupo,TIPO_AULAS.GRUPO);
        if (htmlAlertasCFE.compareTo("Error")==0)
        { errores = true; }
        else
        { htmlAlertas += htmlAlertasCFE; }

        // The room id and group id are handed to HelperForo, with the group id used for the forum
        // permission check.
        String htmlAlertasF = alertaForo(idAula,idGrupo);
        if (htmlAlertasF.compareTo("Error")==0)
        { errores = true; }
        else
        { htmlAlertas += htmlAlertasF; }

        // ACTIVIDADES PENDIENTES DEL ALUMNO EN EL GRUPO
        String htmlAlertasAA = alertaActividadesAlumnos(idAula,idGrupo,TIPO_AULAS.GRUPO);
        // With the GRUPO type, alertaActividadesAlumnos still reports missing and extended works.
        // It skips the upcoming-activity countdown, which it computes only for COMISION.
        if (htmlAlertasAA.compareTo("Error")==0)
        { errores = true; }
        else
        { htmlAlertas += htmlAlertasAA; }
        
        // Same Campus-permission gate as the room generator, with a group-specific message.
        if (errores)
        {
            Aula campus = (Aula)persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Aula",
                                                                        "nombre",
                                                                        "nombre==\"Campus\"",
                                                                        true).elementAt(0);
            
            // A Campus secretariat permission other than NINGUNO is again required to see the
            // failure notice.
            String permisoCampus = pagina.obtenerPermisoRecurso(RECURSOS.SECRETARIA, campus.getId());

            if (permisoCampus.compareTo(TIPO_PERMISOS.NINGUNO)!=0)
            { htmlAlertas += "<li>Algunos alertas de grupo no pudieron generarse</a></li>\n"; }
        }

        // Returns the group alerts in the order they were generated, or "".
        return htmlAlertas;
    }

    /**
     * Produces a single link to the permission configuration page when any permission item of
     * `idAula`, or of the page room's groups, is inactive. Campus and organization pages get their
     * own link parameters and wording. Course and commission pages are distinguished by how many
     * commissions the page room has.
     */
    private String alertaPermisos(Long idAulaCom,Long idAula)
    {
        String htmlAlertas = "";

        // Everything below runs only when both secretariat resources, general administration and
        // room permission configuration, are enabled and accessible on `idAulaCom`. Otherwise the
        // method returns "".
        try
        {
            // SOLO SI PUEDE ACCEDER AL RECURSO PERMISOS DEL AULA
            if (pagina.recursoHabilitadoyConPermisoAcceso(TIPO_RECURSO.SECRETARIA,
                                                          RECURSOS.ADMINISTRACION,
                                                          idAulaCom)
                &&
                pagina.recursoHabilitadoyConPermisoAcceso(TIPO_RECURSO.SECRETARIA,
                                                          RECURSOS.CONFIGURACION_PERMISOS_AULA,
                                                          idAulaCom)
                )
            {
                // Filter string for ItemAulaPermiso rows of `idAula` whose activo flag is false.
                // The boolean is concatenated, yielding "activo==false".
                Vector itemsInact = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.ItemAulaPermiso",
                                                                            "aula.id=="+idAula +
                                                                            " && activo=="+false);

                // BUSCA LOS ITEMS INACTIVOS DE LOS GRUPOS DEL AULA
                ControlConsultaGrupo controlConsultaGrupo = new ControlConsultaGrupo(persistencia);
                // Groups are read for the page's current room, with null and false passed to
                // getGruposDelAula.
                Vector grupos = controlConsultaGrupo.getGruposDelAula(pagina.getIdAula(),null,false);
                Vector itemsInactGrupos = new Vector();

                // Skipped when there are no groups, so no empty parenthesised filter is issued.
                // itemsInactGrupos then stays an empty vector and counts as zero below.
                if (grupos.size()>0)
                {
                    String filtroItsGrupo = "";

                    for(int j=0;j<grupos.size();j++)
                    {
                        Grupo grupo = (Grupo)grupos.elementAt(j);
                        // The separator is omitted after the last group. For example, groups 5, 8
                        // and 9 yield "aula.id==5 || aula.id==8 || aula.id==9". The following
                        // query wraps this in parentheses, so the OR is evaluated before "&&
                        // activo==false".
                        filtroItsGrupo += "aula.id=="+grupo.getId()+((j!=grupos.size()-1)?" || ":"");
                    }

                    // LEE POR LOS GRUPOS DE COMISIONES DEL AULA
                    itemsInactGrupos = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.ItemAulaPermiso",
                                                                               "("+filtroItsGrupo+") && activo=="+false);
                }

                // One inactive item in either the room or any group is enough. The alert never
                // reports how many items are inactive.
                if (itemsInact.size()>0 || itemsInactGrupos.size()>0)
                {
                    // BUSCA LA PAGINA DEL AULA
                    String pathLink = "";
                    // Created only to obtain the configuration page path. Each branch below
                    // appends vista, etapa, room id, room type and title parameters to it.
                    ContenidoConfigurarPermisosAula contenidoConfPermisosAula = new ContenidoConfigurarPermisosAula(pagina);

                    // Default wording for course and commission pages. The next two branches
                    // replace it for campus and organization pages.
                    String tit = "en el aula";

                    // Campus pages link with room type and title "Campus". Organization
                    // (PaginaCarrera) pages use "Organizacion" for both.
                    if (pagina instanceof PaginaCampus)
                    {
                        tit = "en el campus";

                        pathLink = contenidoConfPermisosAula.getPathNombrePagina()+"&"+
                                PARAMETROS_PAGINAS.VISTA_CONFIGURACION + "=Recursos&"+
                                PARAMETROS_PAGINAS.ETAPA_CONFIGURACION + "=ConfRecursos&"+
                                PARAMETROS_PAGINAS.AULA_CONFIG+"="+pagina.getIdAula()+"&"+
                                PARAMETROS_PAGINAS.TIPOAULA_CONFIG+"="+"Campus&"+
                                PARAMETROS_PAGINAS.TITULO_CONFIG+"="+"Campus";
                    } else
                    if (pagina instanceof PaginaCarrera)
                    {
                        tit = "en la organización";

                        pathLink = contenidoConfPermisosAula.getPathNombrePagina()+"&"+
                                PARAMETROS_PAGINAS.VISTA_CONFIGURACION + "=Recursos&"+
                                PARAMETROS_PAGINAS.ETAPA_CONFIGURACION + "=ConfRecursos&"+
                                PARAMETROS_PAGINAS.AULA_CONFIG+"="+pagina.getIdAula()+"&"+
                                PARAMETROS_PAGINAS.TIPOAULA_CONFIG+"="+"Organizacion&"+
                                PARAMETROS_PAGINAS.TITULO_CONFIG+"="+"Organizacion";
                    } 
                    else
                    {
                        // BUSCA LAS COMISIONES DEL AULA
                        AulaCompuesta aulac = (AulaCompuesta)persistencia.getObjectoPorId("persistencia.dominio.Aula",
                                                                                           pagina.getIdAula());
                        // The page room is loaded as an AulaCompuesta, and its child rooms are
                        // counted as commissions.
                        Object[] comisiones = aulac.getAulas().toArray();

                        // With more than one commission, the link depends on the page class. A
                        // page that is neither PaginaCurso nor PaginaComision keeps pathLink "",
                        // producing href="".
                        if (comisiones.length>1)
                        {
                            if (pagina instanceof PaginaCurso)
                            {
                                pathLink = contenidoConfPermisosAula.getPathNombrePagina()+"&"+
                                        PARAMETROS_PAGINAS.VISTA_CONFIGURACION + "=Recursos&"+
                                        PARAMETROS_PAGINAS.ETAPA_CONFIGURACION + "=ConfRecursos&"+
                                        PARAMETROS_PAGINAS.AULA_CONFIG+"="+pagina.getIdAula()+"&"+
                                        PARAMETROS_PAGINAS.TIPOAULA_CONFIG+"="+"Aula&"+
                                        PARAMETROS_PAGINAS.TITULO_CONFIG+"="+"Aula";
                            }

                            if (pagina instanceof PaginaComision)
                            {
                                pathLink = contenidoConfPermisosAula.getPathNombrePagina()+"&"+
                                        PARAMETROS_PAGINAS.VISTA_CONFIGURACION + "=Recursos&"+
                                        PARAMETROS_PAGINAS.ETAPA_CONFIGURACION + "=ConfRecursos&"+
                                        PARAMETROS_PAGINAS.AULA_CONFIG+"="+pagina.getIdAula()+"&"+
                                        PARAMETROS_PAGINAS.TIPOAULA_CONFIG+"="+"Comision&"+
                                        PARAMETROS_PAGINAS.TITULO_CONFIG+"="+"Comision";
                            }                           
                        } else
                        {
                            // With zero or one commission, the room is configured as a Comision
                            // while the title still reads "Aula".
                            pathLink = contenidoConfPermisosAula.getPathNombrePagina()+"&"+
                                    PARAMETROS_PAGINAS.VISTA_CONFIGURACION + "=Recursos&"+
                                    PARAMETROS_PAGINAS.ETAPA_CONFIGURACION + "=ConfRecursos&"+
                                    PARAMETROS_PAGINAS.AULA_CONFIG+"="+pagina.getIdAula()+"&"+
                                    PARAMETROS_PAGINAS.TIPOAULA_CONFIG+"="+"Comision&"+
                                    PARAMETROS_PAGINAS.TITULO_CONFIG+"="+"Aula";
                        }
                    }
                    
                    // `tit` ends the sentence, for example "Hay permisos inactivos en el campus".
                    htmlAlertas += "<li><a href=\""+pathLink+"\">Hay permisos inactivos "+tit+"</a></li>\n";
                }
            }
        }
        catch(Exception ee)
        {
            // Reports the exception through Utils with this class and method name. Returning the
            // sentinel lets the generator count the failure instead of aborting the panel.
            Utils.informarExcepcion(pagina,ee,
                                getClass().getSimpleName()+".java","alertaPermisos","",false,false);
            htmlAlertas = "Error";
        }

        return htmlAlertas;
    }

    /**
     * Shows a first-access hint when the viewer's stored last-access date is null. For a course,
     * that date comes from the Participante of room `idAulaCom`. For any other type, it comes from
     * the ParticipanteComision of commission `idAulaCom`. If no matching record exists,
     * elementAt(0) throws and the method returns "Error".
     */
    protected String alertaPrimerAcceso(Long idAulaCom, String tipoAula)
    {
        String html = "";

        try
        {
            Participante participante = null;
            ParticipanteComision participanteComision = null;

            // Only the literal CURSO type reads Participante. Every other type, including values
            // other than COMISION, goes to the commission lookup.
            if (tipoAula.compareTo(TIPO_AULAS.CURSO)==0)
            {
                // BUSCA EL PARTICIPANTE_AULA PARA VER LA FECHA_ULT_ACC.
                String filtro = " aula.id == "+idAulaCom+" & persona.id == "+pagina.getIdPersona();

                // The filter joins room and person with a single "&", and the first matching
                // participant is taken.
                Vector participantes = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Participante", filtro);
                participante = (Participante)participantes.elementAt(0);

                if (participante.getFechaUltimoAcceso()==null)
                { html = "<li>Primer acceso al aula, navegue por la misma para visualizar las novedades.</li>\n"; }
            } else
            {
                // BUSCA EL PARTICIPANTE_COMISION PARA VER LA FECHA_ULT_ACC.
                String filtroComision = " comision.id == "+idAulaCom+" & participante.persona.id == "+pagina.getIdPersona();

                // Matches the commission id and the person reached through the participant, so the
                // record is the viewer's own enrollment in that commission.
                Vector participantesComision = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.ParticipanteComision",
                                                                                        filtroComision);
                participanteComision = (ParticipanteComision)participantesComision.elementAt(0);

                ControlAula controlAula = new ControlAula(persistencia);
                
                // With more than one commission in the page room, the message speaks of the
                // commission. With one or none, the single commission is presented as the room
                // itself.
                if (controlAula.getComisionesDelAula(pagina.getIdAula()).size()>1)
                {
                    if (participanteComision.getFechaUltimoAcceso()==null)
                    { html = "<li>Primer acceso a la comisión, navegue por la misma para visualizar las novedades.</li>\n"; }
                }
                else
                {
                    if (participanteComision.getFechaUltimoAcceso()==null)
                    { html = "<li>Primer acceso al aula, navegue por la misma para visualizar las novedades.</li>\n"; }                    
                }
            }
        } 
        catch (Exception ee)
        {
            // Any lookup or cast failure ends here, and the method yields the "Error" sentinel
            // instead of a partial message.
            Utils.informarExcepcion(pagina,ee,getClass().getSimpleName()
                              +".java","alertaPrimerAcceso","",false,false);
            html = "Error";
        }

        return html;
    }

    /**
     * Returns a calendar link when alertaComunicacion reports new calendar content for this room
     * and person. Otherwise it returns "". The `idAulaCom` argument is used both for the
     * permission check and for the query.
     */
    protected String alertaCalendarioNuevoEventos(ControlComunicacion controlComunicacion,Long idAulaCom)
    {
        String html = "";

        try
        {
            if (pagina.recursoHabilitadoyConPermisoAcceso(TIPO_RECURSO.CALENDARIO, RECURSOS.CALENDARIO, idAulaCom))
            {
                // Only the boolean result is used. The alert never tells how many events are new.
                if (controlComunicacion.alertaComunicacion(RECURSOS.CALENDARIO,idAulaCom,pagina.getIdPersona()))
                {
                    ContenidoCalendario contenidoCalendario = new ContenidoCalendario(pagina);

                    // The link path is built with getPathNombrePagina(true, RECURSOS.CALENDARIO),
                    // the same call that alertaCalendarioFechaEvento uses.
                    html = "<li><a href=\""+contenidoCalendario.getPathNombrePagina(true,RECURSOS.CALENDARIO)+"\">Hay eventos nuevos en el calendario </a></li>\n";
                }
            }
        }
        catch(Exception ee)
        {
            Utils.informarExcepcion(pagina,ee,
                        getClass().getSimpleName()+".java","alertaCalendarioNuevoEventos","",false,false);
            html = "Error";
        }

        return html;
    }

    /**
     * Announces the nearest upcoming calendar event for the viewer. alertaEventosProximosDias
     * returns the days until that event, or -1 for none. It also leaves the event's name and start
     * and end timestamps in `controlCalendario`, so the getters used below are valid only after
     * that call on the same instance. The returned count chooses between today, one day and
     * several days wording.
     */
    protected String alertaCalendarioFechaEvento(ControlCalendario controlCalendario,Long idAula,String tipoAula)
    {
        String html = "";

        try
        {
            if (pagina.recursoHabilitadoyConPermisoAcceso(TIPO_RECURSO.CALENDARIO, RECURSOS.CALENDARIO, idAula))
            {
                // CURSO and COMISION are passed through as the level, and every other type
                // (campus, organization, group) becomes "-".
                String nivel = "-";

                if (tipoAula.compareTo(TIPO_AULAS.CURSO)==0)
                { nivel = TIPO_AULAS.CURSO; }

                if (tipoAula.compareTo(TIPO_AULAS.COMISION)==0)
                { nivel = TIPO_AULAS.COMISION; }

                // BUSCA LA CANTIDAD DE DIAS FALTANTES PARA EL PROXIMO EVENTO
                int diasFaltantesPrimerEvento = controlCalendario.alertaEventosProximosDias(idAula,pagina.getIdPersona(),nivel,pagina.getIdComision());

                // -1 means no upcoming event, and the method returns "".
                if (diasFaltantesPrimerEvento!=-1)
                {
                    String htmlParametroMes = "";
                    // Decides whether the link must open the next month. For example, with today
                    // on day 28 and the month ending on day 30, difDias is 2, so an event in 5
                    // days gives 2 - 5 = -3 < 0 and appends "?Mes=" followed by Utils.mes(today) +
                    // 1.
                    java.sql.Timestamp fechaHoy = Utils.comienzoDia(Utils.hoySqlDate());
                    java.sql.Timestamp fechaFinDeMes = Utils.fechaFinMes(Utils.mes(fechaHoy));
                    int difDias = Utils.dia(fechaFinDeMes)-Utils.dia(fechaHoy);

                    if (difDias-diasFaltantesPrimerEvento<0)
                    { htmlParametroMes = "?Mes="+(Utils.mes(fechaHoy)+1); }

                    ContenidoCalendario contenidoCalendario = new ContenidoCalendario(pagina);

                    // The event name is escaped because it is inserted between quotes in the link
                    // text.
                    String eventoMasCercano = escaparHtml(controlCalendario.getEventoMasCercano());

                    // An event today shows only its start hour, or a range up to the end date and
                    // hour when an end timestamp exists. No month parameter is added, since today
                    // is always in the current month.
                    if (diasFaltantesPrimerEvento==0)
                    {
                        java.sql.Timestamp fechaIni = controlCalendario.getFechaIniEventoCercano();
                        java.sql.Timestamp fechaFin = controlCalendario.getFechaFinEventoCercano();

                        String plazo = "a las "+Utils.getHoraTimestamp(fechaIni);
                        if (fechaFin!=null)
                        { plazo = "desde las "+Utils.getHoraTimestamp(fechaIni)+" hasta "+Utils.getStrSqlDate(fechaFin)+" "+Utils.getHoraTimestamp(fechaFin); }

                        html = "<li><a href=\""+contenidoCalendario.getPathNombrePagina(true,RECURSOS.CALENDARIO)+"\">"+
                                    "Hoy es el evento: \""+eventoMasCercano+"\" "+plazo+"</a></li>\n";
                    }

                    // Exactly one day left uses the singular wording and carries the month
                    // parameter if one was computed.
                    if (diasFaltantesPrimerEvento==1)
                    {
                        html = "<li><a href=\""+contenidoCalendario.getPathNombrePagina(true,RECURSOS.CALENDARIO)+htmlParametroMes+
                                "\">Falta "+diasFaltantesPrimerEvento+" día para el próximo evento: \""+eventoMasCercano+"\"</a></li>\n";
                    }

                    // More than one day uses the plural wording. The three branches are exclusive,
                    // so at most one item is produced.
                    if (diasFaltantesPrimerEvento>1)
                    {
                        html = "<li><a href=\""+contenidoCalendario.getPathNombrePagina(true,RECURSOS.CALENDARIO)+htmlParametroMes+
                                "\">Faltan "+diasFaltantesPrimerEvento+" días para el próximo evento: \""+eventoMasCercano+"\"</a></li>\n";
                    }
                }
            }
        }
        catch(Exception ee)
        {
            Utils.informarExcepcion(pagina,ee,
                        getClass().getSimpleName()+".java","alertaCalendarioFechaEvento","",false,false);
            // A failure anywhere, including in the date helpers, discards any partial text and
            // yields the sentinel.
            html = "Error";
        }

        return html;
    }

    /**
     * Same pattern as the calendar check for new news: the permission is checked on the given id,
     * then a boolean query for this person decides the single link.
     */
    protected String alertaNoticias(ControlComunicacion controlComunicacion,Long idAula)
    {
        String html = "";

        try
        {
            if (pagina.recursoHabilitadoyConPermisoAcceso(TIPO_RECURSO.NOTICIAS, RECURSOS.NOTICIAS, idAula))
            {
                // The `idAula` argument receives the room or commission id from the generator.
                if (controlComunicacion.alertaComunicacion(RECURSOS.NOTICIAS,idAula,pagina.getIdPersona()))
                {
                    ContenidoNoticias contenidoNoticias = new ContenidoNoticias(pagina);

                    html += "<li><a href=\""+contenidoNoticias.getPathNombrePagina(true,RECURSOS.NOTICIAS)+"\">Hay noticias nuevas </a></li>\n";
                }
            }
        }
        catch(Exception ee)
        {
            Utils.informarExcepcion(pagina,ee,
                        getClass().getSimpleName()+".java","alertaNoticias","",false,false);
            html = "Error";
        }

        return html;
    }

    /**
     * Identical in structure to alertaNoticias but for the FAQ resource. The `+=` on an empty
     * string produces at most one item.
     */
    protected String alertaFAQ(ControlComunicacion controlComunicacion,Long idAulaCom)
    {
        String html = "";

        try
        {
            if (pagina.recursoHabilitadoyConPermisoAcceso(TIPO_RECURSO.FAQ, RECURSOS.FAQ, idAulaCom))
            {
                if (controlComunicacion.alertaComunicacion(RECURSOS.FAQ,idAulaCom,pagina.getIdPersona()))
                {
                    ContenidoFAQ contenidoFAQ = new ContenidoFAQ(pagina);

                    html += "<li><a href=\""+contenidoFAQ.getPathNombrePagina(true,RECURSOS.FAQ)+"\">Hay FAQ nuevas </a></li>\n";
                }
            }
        }
        catch(Exception ee)
        {
            Utils.informarExcepcion(pagina,ee,
                        getClass().getSimpleName()+".java","alertaFAQ","",false,false);
            html = "Error";
        }

        return html;
    }

    /**
     * Delegates forum alerts to HelperForo, which manages its own transaction. The commit runs
     * whether or not the forum permission was granted. On an exception the transaction is rolled
     * back and "Error" is returned.
     */
    protected String alertaForo(Long idAula,Long idAulaCom)
    {
        String retorno = "";

        // Constructed before the try, so the catch block can roll it back.
        HelperForo helperForo = new HelperForo(pagina);

        try
        {
            // The permission is checked on FORO_OPINION for `idAulaCom`. HelperForo.alertasForo
            // receives the ids in the order commission then room.
            if (pagina.recursoHabilitadoyConPermisoAcceso(TIPO_RECURSO.FORO,RECURSOS.FORO_OPINION,idAulaCom))
            { retorno = helperForo.alertasForo(idAulaCom,idAula); }

            helperForo.commit();
        }
        catch(Exception ee)
        {
            Utils.informarExcepcion(pagina,ee,
                        getClass().getSimpleName()+".java","alertaForo","",false,false);
            retorno = "Error"; 
            // The rollback follows the report, so the error is logged even if the rollback also
            // fails.
            helperForo.rollback();
        }

        return retorno;
    }

    /**
     * Runs only when the course of `idAula` has an online inscription whose state is ACTIVA. It
     * then builds three independent items, each gated by its own permission on `idAulaCom`: newly
     * enrolled students (contacts write permission), an inscription period ending within three
     * days (room configuration access), and students not yet placed in a commission (commission
     * assignment access).
     */
    protected String alertaInscripcionOnLine(Long idAula, Long idAulaCom, String tipoAula)
    {
        String html = "";

        try
        {
            // A single ControlAula instance is reused for the course, the student count and the
            // students without a commission.
            ControlAula controlAula = new ControlAula(persistencia);
            Curso curso = controlAula.getCurso(idAula);

            // The null check comes before getEstado, so a course without an online inscription
            // skips every alert here.
            if (curso.getInscripcionOnline() != null &&
                curso.getInscripcionOnline().getEstado().compareTo(ESTADO_INSCRIPCION_ONLINE.ACTIVA)==0)
            {
                // SOLO SI PUEDE ESCRIBIR EN EL RECURSO CONTACTOS
                Vector nuevos = null;

                // This section needs write permission on contacts, not just read access.
                if (pagina.recursoHabilitadoyConPermisoEscritura(TIPO_RECURSO.CONTACTOS,RECURSOS.CONTACTOS,idAulaCom))
                {
                    ControlInscripcionOnLine controlInscripcionOnLine = new ControlInscripcionOnLine(persistencia);
                    // BUSCA ALUMNOS INSCRIPTOS DESPUES DE LA ULIMA VEZ QUE ACCEDIO
                    nuevos = controlInscripcionOnLine.alertaNuevoInscripto(curso.getId(),pagina.getIdPersona());

                    // SI HAY NUEVOS INSCRIPTOS
                    if (nuevos.size()>0)
                    {
                        String apellidos = "";

                        // The number of students in the room is passed as IndiceMayor, with
                        // IndiceMenor 0, so the linked contacts table spans the whole student
                        // list.
                        int mayor = controlAula.getParticipantes(idAula,TIPO_USUARIOS.ALUMNO,null).size();

                        Iterator iter = nuevos.iterator();

                        while(iter.hasNext())
                        {
                            Participante part = (Participante)iter.next();

                            // Escaped full names are joined with " - ", and the following
                            // substring removes the last three characters. For example, "Ana Paz -
                            // Luis Gil - " becomes "Ana Paz - Luis Gil". The list is never empty
                            // here, because size() > 0 was checked.
                            apellidos += escaparHtml(part.getPersona().getNombreYApellido())+" - ";
                        }

                        // QUITA EL ULTIMO SEPARADOR
                        apellidos = apellidos.substring(0,apellidos.length()-3);

                        String alumno = "nuevo inscripto";

                        if (nuevos.size()>1)
                        {alumno = "nuevos inscriptos";}

                        ContenidoContactosFormatoTabla contenidoContactosFormatoTabla = new ContenidoContactosFormatoTabla(pagina);

                        // The names go into the title attribute of the link, while the visible
                        // text gives only the count and singular or plural noun.
                        html += "<li><a href=\""+contenidoContactosFormatoTabla.getPathNombrePagina()+"?"+
                                "IndiceMenor"+"="+0+"&"+
                                "IndiceMayor"+"="+mayor+"&"+
                                "MostrarAlumnos"+"=Nuevos\" title=\""+apellidos+"\">Hay "+nuevos.size()+" "+alumno+" en el aula.</a></li>\n";
                    }

                }

                // El período de Inscripción on line está por caducar
                if (pagina.recursoHabilitadoyConPermisoAcceso(TIPO_RECURSO.SECRETARIA,
                                                              RECURSOS.CONFIGURACION_AULA,
                                                              idAulaCom)
                    )
                {
                    // 1000L*60*60*24*3 is 259,200,000 ms, that is three days, added to the current
                    // time. The leading long literal keeps the arithmetic in long.
                    java.sql.Timestamp fechaTresDiasDespuesDeHoy = new java.sql.Timestamp(1000L*60*60*24*3 //seg,minutos,horas,dias
                                                                                          + (new java.util.Date()).getTime());

                    // True when the inscription end date falls after today's date but before the
                    // moment three days from now. For example, an end two days away passes both
                    // tests, while an end yesterday fails the second.
                    if ((fechaTresDiasDespuesDeHoy).after(curso.getInscripcionOnline().getFechaFin()) &&
                        Utils.hoySqlDate().before(curso.getInscripcionOnline().getFechaFin()))
                    {
                        ContenidoGestionAula contenidoGestionAula = new ContenidoGestionAula(pagina);

                        // Uses HTML entities for the accents, unlike some other alert texts in
                        // this class.
                        html += "<li><a href=\""+contenidoGestionAula.getPathNombrePagina()+"\">El per&iacute;odo de Inscripci&oacute;n on line est&aacute; por caducar</a></li>\n";
                        
                    }
                }

                // ALUMNOS SIN ASIGNAR A UN COMISION
                if (pagina.recursoHabilitadoyConPermisoAcceso(TIPO_RECURSO.SECRETARIA,
                                                              RECURSOS.ASIGNAR_ALUMNOS_COMISIONES,
                                                              idAulaCom)
                    )
                {
                    // `nuevos` is reused for the list of course participants without a commission.
                    nuevos = controlAula.alertaAlumnosSinComision(curso.getId());

                    if (nuevos.size()>0)
                    {
                        String apellidos = "";

                        Iterator iter = nuevos.iterator();

                        while(iter.hasNext())
                        {
                            Participante part = (Participante)iter.next();

                            // Only surnames are listed here, while the new-enrollee list above
                            // uses full names. The same three-character trim follows.
                            apellidos += escaparHtml(part.getPersona().getApellido())+" - ";
                        }

                        // QUITA EL ULTIMO SEPARADOR
                        apellidos = apellidos.substring(0,apellidos.length()-3);

                        String alumno = "alumno";

                        if (nuevos.size()>1)
                        {alumno = "alumnos";}

                        ContenidoAsignacionEnComisiones contenidoAsignacionEnComisiones = new ContenidoAsignacionEnComisiones(pagina);

                        // The surnames appear in italics inside the visible link text rather than
                        // in a title attribute.
                        html += "<li><a href=\""+contenidoAsignacionEnComisiones.getPathNombrePagina()+"\">Hay "+
                                nuevos.size()+" "+alumno+" sin asignar a alguna comisi&oacute;n del aula. <i>"+apellidos+"</i></a></li>\n";
                    }
                }
            }
        }
        catch(Exception ee)
        {
            Utils.informarExcepcion(pagina,ee,
                        getClass().getSimpleName()+".java","alertaInscripcionOnLine","",false,false);
            // Any failure in the three sections discards items already built and returns only the
            // sentinel.
            html = "Error";
        }

        return html;
    }

    /**
     * Warns a viewer who belongs to the room but has no commission there. An empty result from
     * getComisionesPersona is the only trigger, and no permission check is made.
     */
    protected String alertaUsuarioSinComision(Long idAula)
    {
        String html = "";

        try
        {
            ControlAula controlAula = new ControlAula(persistencia);
            
            // SI NO TIENE COMISIONES COMO LAS FILTRO POR SU COMISION
            // SIGNIFICA QUE NO TIENE COMISION ASIGNADA
            if (controlAula.getComisionesPersona(idAula,pagina.getIdPersona()).size()==0)
            {
                // The message tells the viewer that enrollment is not finished until a teacher
                // assigns them to a commission.
                html += "<li>El proceso de inscripci&oacute;n al aula no ha terminado, resta que el docente "+
                        "lo asigne a alguna de las comisiones del aula que usted se ha inscripto.</li>\n";
            }

        } 
        catch(Exception ee)
        {
            Utils.informarExcepcion(pagina,ee,
                        getClass().getSimpleName()+".java","alertaUsuarioSinComision","",false,false);
            html = "Error";
        }

        return html;
    }

    /**
     * Links to the commission user-assignment page when controlAula.comisionSinUsuarios reports a
     * commission of `idAula` without assigned users. It needs access to the teaching-staff
     * assignment resource on `idAulaCom`.
     */
    protected String alertaComisionSinUsuarios(Long idAula,Long idAulaCom)
    {
        String html = "";

        try
        {
            if (pagina.recursoHabilitadoyConPermisoAcceso(TIPO_RECURSO.SECRETARIA,
                                                          RECURSOS.ASIGNAR_MIEMBROS_EQUIPO_DOCENTE,
                                                          idAulaCom)
                )
            {
                ControlAula controlAula = new ControlAula(persistencia);

                if (controlAula.comisionSinUsuarios(idAula))
                {
                    ContenidoAsignaUsuarioComision contenidoAsignaUsuarioComision = new ContenidoAsignaUsuarioComision(pagina);

                    // This local String named `pagina` hides the page field for the rest of the
                    // block. `pagina` below means the link path, not the page object.
                    String pagina = contenidoAsignaUsuarioComision.getPathNombrePagina();
                    // Adds Accion with the commission-user-assignment action to the path through
                    // agregarParametroUrl.
                    pagina = UtilsGenerarHtml.agregarParametroUrl(pagina,"Accion",ACCIONES_A_REALIZAR.ASIGNACION_USUARIOS_EN_COMISION);
                    html += "<li><a href=\""+pagina+"\">Tiene comisiones en su aula que no poseen usuarios responsables o docentes asignados</a></li>\n";
                }
            }
        }
        catch(Exception ee)
        {
            // Outside that block, `pagina` refers to the page object again, so the exception
            // report receives the page.
            Utils.informarExcepcion(pagina,ee,
                        getClass().getSimpleName()+".java","alertaComisionSinUsuarios","",false,false);
            html = "Error";
        }

        return html;
    }

    /**
     * Tells administrators that teaching-staff members were added since their last access. The
     * last access comes from Participante for courses and from ParticipanteComision otherwise. The
     * staff query itself always reads Participante rows whose room is `idAulaCom` and whose role
     * is not ALUMNO.
     */
    protected String alertaUsuarioEqDocenteNuevo(Long idAulaCom,String tipoAula)
    {
        String html = "";

        try
        {
            // SOLO SI PUEDE ACCEDER AL RECURSO DE ADMINISTRACION
            if (pagina.recursoHabilitadoyConPermisoAcceso(TIPO_RECURSO.SECRETARIA,
                                                          RECURSOS.ADMINISTRACION,
                                                          idAulaCom)
                )
            {
                Timestamp fechaUltAcc = null;

                // As in alertaPrimerAcceso, a missing participant record makes elementAt(0) throw,
                // and the method returns "Error".
                if (tipoAula.compareTo(TIPO_AULAS.CURSO)==0)
                {
                    // BUSCA EL PARTICIPANTE_AULA PARA VER LA FECHA_ULT_ACC.
                    String filtro = " aula.id == "+idAulaCom+" & persona.id == "+pagina.getIdPersona();

                    Vector participantes = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Participante", filtro);
                    Participante participante = (Participante)participantes.elementAt(0);

                    fechaUltAcc = participante.getFechaUltimoAcceso();                    
                } else
                {
                    // BUSCA EL PARTICIPANTE_COMISION PARA VER LA FECHA_ULT_ACC.
                    String filtroComision = " comision.id == "+idAulaCom+" & participante.persona.id == "+pagina.getIdPersona();

                    Vector participantesComision = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.ParticipanteComision",
                                                                                            filtroComision);
                    ParticipanteComision participanteComision = (ParticipanteComision)participantesComision.elementAt(0);

                    fechaUltAcc = participanteComision.getFechaUltimoAcceso();
                }

                // SI ES LA PRIMERA VEZ QUE ACCEDE ACCEDE AL AULA
                // TOMA LA FECHA ACTUAL PARA QUE DE FALSE
                if (fechaUltAcc==null) fechaUltAcc = Utils.hoySqlDate();

                // BUSCA EL EQUIPO DOCENTE EN EL AULA
                String parametros =  "java.sql.Timestamp fechaUltAcc";

                String filtroInscriptos = "fechaAlta >= fechaUltAcc";
                filtroInscriptos += " & tipoUsuario.nombre != \""+TIPO_USUARIOS.ALUMNO+"\"";
                filtroInscriptos += " & aula.id == "+idAulaCom ;

                // The query declares a Timestamp parameter named fechaUltAcc and binds it to the
                // value computed above, so `fechaAlta >= fechaUltAcc` compares dates directly
                // instead of through a concatenated string.
                Vector inscriptosNuevos = persistencia.getObjectosPorClase("persistencia.dominio.Participante", "",
                                                                            filtroInscriptos,"",parametros,
                                                                            fechaUltAcc,null,null);

                // SI HAY UN CRUCE DE FECHA
                if (inscriptosNuevos.size()>0)
                {html = "<li>Hay nuevos usuarios agregados al equipo docente</li>\n";}
            }
        }
        catch(Exception ee)
        {
            Utils.informarExcepcion(pagina,ee,
                        getClass().getSimpleName()+".java","alertaUsuarioEqDocenteNuevo","",false,false);
            html = "Error";
        }

        return html;
    }

    /**
     * Collects a student's activity alerts on `idAulaCom`: missing works, the countdown to the
     * next activity (commission pages only), and extended works. Each part appends its own item,
     * so up to three items result. As in the calendar alert, the countdown call leaves the nearest
     * activity's name and dates in `controlActividades` for the getters that follow it.
     */
    protected String alertaActividadesAlumnos(Long idAula, Long idAulaCom, String tipoAula)
    {
        // Created outside the try, with only the persistence layer, unlike the teacher and grade
        // alerts, which also pass the SQL connection.
        ControlActividades controlActividades = new ControlActividades(persistencia);

        String html = "";

        try
        {
            // Permission on the resource for sending activities and viewing grades gates all three
            // parts.
            if (pagina.recursoHabilitadoyConPermisoAcceso(TIPO_RECURSO.ACTIVIDADES,
                                                          RECURSOS.ENVIAR_ACTIVIDADES_Y_VER_CALIFICACIONES,
                                                          idAulaCom)
                )
            {

                    // ACTIVIDADES QUE FALTAN EN EL AULA
                    Vector actividadesFaltantes = controlActividades.getActividadesFaltantes(idAulaCom,pagina.getIdPersona());

                    // SI FALTA ALGUN TRABAJO
                    if (actividadesFaltantes.size()!=0)
                    {
                        // One item covers every missing work and links to the page for sending
                        // activities.
                        ContenidoEnviarYVerActividad contenidoActividad = new ContenidoEnviarYVerActividad(pagina);

                        String mensaje = "Tiene un trabajo sin entregar";

                        // Singular text for exactly one work; any other count shows the number,
                        // for example "Tiene 3 trabajos sin entregar".
                        if (actividadesFaltantes.size()!=1)
                        {mensaje = "Tiene "+actividadesFaltantes.size()+" trabajos sin entregar";}

                        html += "<li><a href=\""+contenidoActividad.getPathNombrePagina()+"\">"
                                +mensaje
                                +"</a></li>\n";
                    }

                    // NO DA EVENTOS DE ACTIVIDADES PARA EL CURSO
                    if (tipoAula.compareTo(TIPO_AULAS.COMISION)==0)
                    {
                        // BUSCA LA CANTIDAD DE DIAS FALTANTES PARA EL PROXIMO EVENTO
                        int diasFaltantesPrimerEvento = controlActividades.getProximasActividades(idAulaCom, pagina.getIdPersona(),idAula);

                        // -1 means no upcoming activity. Otherwise 0, 1 and more days select the
                        // three wordings below.
                        if (diasFaltantesPrimerEvento!=-1)
                        {
                            ContenidoEnviarYVerActividad contenidoActividad = new ContenidoEnviarYVerActividad(pagina);

                            String eventoMasCercano = escaparHtml(controlActividades.getEventoMasCercano());

                            // Same today wording as the calendar alert: start hour, or a range up
                            // to the end date and hour. No month parameter is used in this method.
                            if (diasFaltantesPrimerEvento==0)
                            {
                                java.sql.Timestamp fechaIni = controlActividades.getFechaIniEventoCercano();
                                java.sql.Timestamp fechaFin = controlActividades.getFechaFinEventoCercano();

                                String plazo = "a las "+Utils.getHoraTimestamp(fechaIni);
                                if (fechaFin!=null)
                                { plazo = "desde las "+Utils.getHoraTimestamp(fechaIni)+" hasta "+Utils.getStrSqlDate(fechaFin)+" "+Utils.getHoraTimestamp(fechaFin); }

                                html += "<li><a href=\""+contenidoActividad.getPathNombrePagina()+"\">"+
                                            "Hoy es la actividad: \""+eventoMasCercano+"\" "+plazo+"</a></li>\n";
                            }

                            if (diasFaltantesPrimerEvento==1)
                            {
                                html += "<li><a href=\""+contenidoActividad.getPathNombrePagina()+"\">"+
                                        "Falta "+diasFaltantesPrimerEvento+" día para la próxima actividad: \""+eventoMasCercano+"\"</a></li>\n";
                            }

                            if (diasFaltantesPrimerEvento>1)
                            {
                                html += "<li><a href=\""+contenidoActividad.getPathNombrePagina()+"\">"+
                                        "Faltan "+diasFaltantesPrimerEvento+" días para la próxima actividad: \""+eventoMasCercano+"\"</a></li>\n";
                            }
                        }
                    }

                    // TRABAJOS PRORROGADOS
                    Vector actividadesRehacer = controlActividades.getActividadesPorRehacer(idAulaCom,pagina.getIdPersona());

                    // SI HAY ALGUN TRABAJO PRORROGADO
                    if (actividadesRehacer.size()!=0)
                    {
                        ContenidoEnviarYVerActividad contenidoActividad = new ContenidoEnviarYVerActividad(pagina);

                        String mensaje = "Tiene un trabajo prorrogado ";

                        if (actividadesRehacer.size()!=1)
                        {mensaje = "Tiene "+actividadesRehacer.size()+" trabajos prorrogados";}

                        // The singular message keeps a trailing space inside the link text.
                        html += "<li><a href=\""+contenidoActividad.getPathNombrePagina()+"\">"+mensaje+"</a></li>\n";
                    }
                }
        }
        catch(Exception ee)
        {
            Utils.informarExcepcion(pagina,ee,
                        getClass().getSimpleName()+".java","alertaActividadesAlumnos","",false,false);
            html = "Error";
        }

        return html;
    }

    /**
     * Tells a teacher how many works have been delivered and still need correction in `idAula`.
     * The link adds registrarAcceso naming the evaluation resource.
     */
    protected String alertaActividadesDocentes(Long idAula)
    {
        ControlActividades controlActividades = new ControlActividades(persistencia,getConexionSQL());

        String html = "";

        try
        {
            if (pagina.recursoHabilitadoyConPermisoAcceso(TIPO_RECURSO.ACTIVIDADES,
                                                          RECURSOS.RECIBIR_Y_EVALUAR_ACTIVIDADES,
                                                          idAula)
                )
            {
                // TRABAJOS ENTREGADOS Y SIN CORREGIR
                Vector actividadesFaltantes = controlActividades.getActividadesFaltantesParaCorregir(idAula,pagina.getIdPersona());

                // SI HAY ALGUN TRABAJO ENTREGADO
                if (actividadesFaltantes.size()!=0)
                {
                    ContenidoRecibirYEvaluarActividad contenidoActividad = new ContenidoRecibirYEvaluarActividad(pagina);

                    String mensaje = "Tiene un trabajo entregado en actividades";

                    if (actividadesFaltantes.size()!=1)
                    {mensaje = "Tiene "+actividadesFaltantes.size()+" trabajos entregados en actividades";}

                    // The path is followed by "&" and the registrarAcceso parameter, in the same
                    // way as the grades and information alerts.
                    html += "<li><a href=\""+contenidoActividad.getPathNombrePagina()+"&"+
                            "registrarAcceso"+"="+RECURSOS.RECIBIR_Y_EVALUAR_ACTIVIDADES+"\">"
                            +mensaje
                            +"</a></li>\n";
                }
            }
        }
        catch(Exception ee)
        {
                Utils.informarExcepcion(pagina,ee,
                            getClass().getSimpleName()+".java","alertaActividadesDocentes","",false,false);
                html = "Error";
        }

        return html;
    }

    /**
     * Lists each new file in one item. Every link goes through the download-attempt page, carrying
     * the file id and its download path. A click hides the file's "never opened" image and loads
     * an AJAX page that records the file as opened. The query receives `idAulaCom`, the viewer and
     * `idAula`.
     */
    protected String alertaMateriales(Long idAula, Long idAulaCom)
    {
        ControlMaterial controlMaterial = new ControlMaterial(persistencia,getConexionSQL());

        String html = "";

        try
        {
            if (pagina.recursoHabilitadoyConPermisoAcceso(TIPO_RECURSO.MATERIALES,
                                                          RECURSOS.MATERIALES,
                                                          idAulaCom)
                )
            {
                
                // Built before the query because its path prefixes every file link in the loop.
                ContenidoMaterialesIntentosDescargas contenidoMaterialesIntentosDescargas = new ContenidoMaterialesIntentosDescargas(pagina);

                // BUSCA LOS MATERIALES NUEVOS CARGADOS
                Vector materialesCargados = controlMaterial.getMaterialesNuevosCargados(idAulaCom,pagina.getIdPersona(),idAula);

                if (materialesCargados.size()!=0)
                {
                    ContenidoMaterialesMateriales contenidoMateriales = new ContenidoMaterialesMateriales(pagina);

                    Archivo archivo;
                    String links = "";
                    String linkDescarga = "";
                    String mensaje = "Hay un nuevo material subido al aula: ";

                    if (materialesCargados.size()!=1)
                    {mensaje = "Hay "+materialesCargados.size()+" nuevos materiales subidos al aula: ";}

                    Iterator i = materialesCargados.iterator();

                    while (i.hasNext())
                    {
                        archivo = (Archivo)i.next();

                        // Download path = resource files folder + full folder path of the file's
                        // folder + file name. The folder is reloaded by id through controlMaterial
                        // before its path is resolved.
                        linkDescarga = contenidoMateriales.getPathCarpetaArchivosRecurso(false)+"/"+
                                       controlMaterial.obtenerPathCompletoCarpeta(controlMaterial.getCarpeta(archivo.getCarpeta().getId()),false)+"/"+
                                       archivo.getNombre();

                        // The download path is sent as Accion2 unencoded. The whole link is
                        // escaped only when placed in href.
                        String enlaceIntentoDescarga = contenidoMaterialesIntentosDescargas.getPathNombrePagina()+"&"
                                                                        +"idArchivo=" + archivo.getId()+"&"
                                                                        +"Accion2="+linkDescarga;

                        // The AJAX request carries the file id and the id of its folder.
                        String pagina_jsp_archivo_visto_ajax = pagina.getPathPaginas() + "ajax_metodo_generico.jsp?"
                                                                +"idArchivoRecienAbierto=" + archivo.getId() + "&"
                                                                +"idCapetaDelArchivo=" + archivo.getCarpeta().getId();

                        // The onclick handler hides the element with id "imagen_nunca_abierto_" +
                        // file id and loads the AJAX page into the hidden element named by
                        // OCULTO_PATH_IMAGEN_ACCEDIDO_RECIENTEMENTE. The title shows the full
                        // name, and the visible text is shortened by reduceNombreArchivo to 32.
                        links += "<a class=\"nombreArchivo\" target=\"_blank\" href=\""+escaparHtml(enlaceIntentoDescarga)+"\" "
                                + "onclick=\"$('#imagen_nunca_abierto_"+archivo.getId()+"').hide();$('#"
                                + PARAMETROS_PAGINAS.OCULTO_PATH_IMAGEN_ACCEDIDO_RECIENTEMENTE + "').load('" + pagina_jsp_archivo_visto_ajax + "');"
                                + "\" "
                                + "title=\"" + escaparHtml(archivo.getNombre()) + "\""
                                + ">"
                                + escaparHtml(ManejoString.reduceNombreArchivo(archivo.getNombre(), 32))
                                + "</a> - ";
                    }

                    // QUITA EL ULTIMO SEPARADOR
                    links = links.substring(0,links.length()-2);

                    // Removing two characters from "a - b - " leaves "a - b ", so the item text
                    // keeps a trailing space before the closing tag.
                    html += "<li>"+mensaje+links+"</li>\n";
                }
            }
        }
        catch(Exception ee)
        {
            Utils.informarExcepcion(pagina,ee,
                        getClass().getSimpleName()+".java","alertaMateriales","",false,false);
            html = "Error";
        }

        return html;
    }

    /**
     * Adds up to two items for the viewer's grades page in `idAula`: one for new grades and one
     * for new feedback. Both carry registrarAcceso for the student grades view.
     */
    protected String alertaCalificaciones(Long idAula)
    {
        ControlActividades controlActividades = new ControlActividades(persistencia,getConexionSQL());

        String html = "";

        try
        {
            if (pagina.recursoHabilitadoyConPermisoAcceso(TIPO_RECURSO.CALIFICACIONES,
                                                          RECURSOS.CALIFICACIONES_VISTA_ALUMNO,
                                                          idAula)
                )
            {
                // NOTAS NUEVAS CARGADAS
                Vector materialesCargados = controlActividades.getNuevasNotasCargadas(idAula,pagina.getIdPersona());

                if (materialesCargados.size()!=0)
                {
                    ContenidoCalificacionesVistaAlumno contenidoCalificacionesVistaAlumno = new ContenidoCalificacionesVistaAlumno(pagina);

                    String mensaje = "Tiene una nueva nota cargada en sus calificaciones del aula";

                    if (materialesCargados.size()!=1)
                    {mensaje = "Tiene "+materialesCargados.size()+" nuevas notas cargadas en sus calificaciones del aula";}

                    html += "<li><a href=\""+contenidoCalificacionesVistaAlumno.getPathNombrePagina()+"&"+
                            "registrarAcceso"+"="+RECURSOS.CALIFICACIONES_VISTA_ALUMNO+"\">"+mensaje+"</a></li>\n";
                }

                // DEVOLUCIONES NUEVAS CARGADAS
                Vector devolucionesCargadas = controlActividades.getNuevasDevolucionesCargadas(idAula,pagina.getIdPersona());

                if (devolucionesCargadas.size()!=0)
                {
                    ContenidoCalificacionesVistaAlumno contenidoCalificacionesVistaAlumno = new ContenidoCalificacionesVistaAlumno(pagina);

                    String mensaje = "Tiene una nueva devolución en sus calificaciones del aula";

                    if (devolucionesCargadas.size()!=1)
                    {mensaje = "Tiene "+devolucionesCargadas.size()+" nuevas devoluciones en sus calificaciones del aula";}

                    html += "<li><a href=\""+contenidoCalificacionesVistaAlumno.getPathNombrePagina()+"&"+
                            "registrarAcceso"+"="+RECURSOS.CALIFICACIONES_VISTA_ALUMNO+"\">"+mensaje+"</a></li>\n";
                }
            }
        }
        catch(Exception ee)
        {
            Utils.informarExcepcion(pagina,ee,
                        getClass().getSimpleName()+".java","alertaCalificaciones","",false,false);
            html = "Error";
        }

        return html;
    }

    /**
     * Delegates to HelperEvaluacion inside its own transaction. The inner try commits on success,
     * and on failure rolls back and rethrows, so the outer catch can report the error and return
     * "Error". The HTML that HelperEvaluacion returns is used as is.
     */
    private String alertaEvaluaciones(Long idAulaCom,Long idAulaA)
    {
        String html = "";

        try
        {
            if (pagina.recursoHabilitadoyConPermisoAcceso(TIPO_RECURSO.EVALUACIONES,
                                                          RECURSOS.EVALUACIONES,
                                                          idAulaCom))
            {
                // Created only after the permission check, so no transaction is opened when
                // evaluations are not accessible.
                HelperEvaluacion EA = new HelperEvaluacion(pagina);

                try
                {
                    html = EA.alertaEvaluacion(idAulaCom,true,idAulaA);
                    EA.commit();
                }
                catch(Exception ex)
                {
                    // The rollback runs before the exception leaves the inner try, so the outer
                    // report always follows a rollback.
                    EA.rollback();
                    throw ex;
                }
            }
        }
        catch(Exception ee)
        {
            Utils.informarExcepcion(pagina,ee,
                        getClass().getSimpleName()+".java","alertaEvaluaciones","",false,false);
            html = "Error";
        }

        return html;
    }

    /**
     * Shows a link when the information of the page room was modified after the viewer last opened
     * the information resource. The viewer's record is a Participante of `idAula` or, failing
     * that, a ParticipanteComision of the same id. If neither exists, elementAt(0) throws and
     * "Error" is returned. Exactly one of the two records is passed on, and the other stays null.
     */
    protected String alertaModificacionInformacion(Long idAula)
    {
        String html = "";

        try
        {
            if (pagina.recursoHabilitadoyConPermisoAcceso(TIPO_RECURSO.INFORMACION,
                                                          RECURSOS.INFORMACION,
                                                          idAula)
                )
            {
                // BUSCA EL PARTICIPANTE_AULA PARA VER LA FECHA_ULT_ACC.
                String filtro = " aula.id == "+idAula+" & persona.id == "+pagina.getIdPersona();

                Vector participantes = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Participante", filtro);

                Participante participante = null;
                ParticipanteComision participanteComision = null;

                if (participantes.size()!=0)
                { participante = (Participante)participantes.elementAt(0); }
                else
                {
                    // BUSCA EL PARTICIPANTE_COMISION PARA VER LA FECHA_ULT_ACC.
                    String filtroComision = " comision.id == "+idAula+" & participante.persona.id == "+pagina.getIdPersona();

                    Vector participantesComision = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.ParticipanteComision",
                                                                                            filtroComision);
                    participanteComision = (ParticipanteComision)participantesComision.elementAt(0);
                }

                ControlGeneral controlGeneral = new ControlGeneral(persistencia,getConexionSQL());
                // Returns the last access to the information resource or room, or null. Null
                // produces no alert.
                Timestamp fechaUltimoAcceso = controlGeneral.ultimoAccesoARecursoOAula(idAula,pagina.getIdPersona(),
                                                                                       RECURSOS.INFORMACION,
                                                                                       participante,participanteComision);

                if (fechaUltimoAcceso !=null)
                {
                    // The modification date is read from the page's room, loaded as AulaCompuesta,
                    // not from `idAula`.
                    AulaCompuesta aula = (AulaCompuesta)persistencia.getObjectoPorId("persistencia.dominio.AulaCompuesta", 
                                                                                     pagina.getIdAula());

                    // For example, a last access on day 3 and a modification on day 5 show the
                    // alert. A modification on day 2, or no modification date at all, shows
                    // nothing.
                    if (aula.getFechaModifInformacion()!=null && fechaUltimoAcceso.before(aula.getFechaModifInformacion()))
                    {
                        ContenidoInformacion contenidoInformacion = new ContenidoInformacion(pagina);
                        
                        String mensaje = "La información del aula ha sido modificada";
                        
                        
                        html = "<li><a href=\""+contenidoInformacion.getPathNombrePagina()+"&"+
                               "registrarAcceso"+"="+RECURSOS.INFORMACION+"\">"+mensaje+"</a></li>\n";
                    }
                }
            }
        }
        catch(Exception ee)
        {
            Utils.informarExcepcion(pagina,ee,
                        getClass().getSimpleName()+".java","alertaModificacionInformacion","",false,false);
            html = "Error";
        }

        return html;
    }

    /**
     * Returns one link to the blackboard when controlComunicacion.alertaPizarron reports new
     * messages for this commission and person. The link carries registrarAcceso for the blackboard
     * resource.
     */
    protected String alertaPizarron(ControlComunicacion controlComunicacion,Long idComision)
    {
        String html = "";

        try
        {
            if (pagina.recursoHabilitadoyConPermisoAcceso(TIPO_RECURSO.PIZARRON, RECURSOS.PIZARRON, idComision))
            {
                if (controlComunicacion.alertaPizarron(idComision,pagina.getIdPersona()))
                {
                    ContenidoPizarron contenidoPizarron = new ContenidoPizarron(pagina);

                    // As in alertaComisionSinUsuarios, the local String `pagina` hides the page
                    // field inside this block.
                    String pagina = UtilsGenerarHtml.agregarParametroUrl(contenidoPizarron.getPathNombrePagina(), "registrarAcceso",
                                                                        RECURSOS.PIZARRON);
                    html += "<li><a href=\""+pagina+"\">Tiene mensajes nuevos en el pizarrón </a></li>\n";
                }
            }
        }
        catch(Exception ee)
        {
            Utils.informarExcepcion(pagina,ee,
                        getClass().getSimpleName()+".java","alertaPizarron","",false,false);
            html = "Error";
        }

        return html;
    }

    /**
     * Lists, in one item, every forum of the commission that has new messages. Each forum appears
     * once, linked to its opinion page with its id and escaped subject. A null result from
     * alertaComision means no alerts. Otherwise the method returns early with the finished item.
     */
    protected String alertaForoCom(Long idComision)
    {
        ControlForo controlForo = new ControlForo(persistencia,getConexionSQL());

        String html = "";

        try
        {
            //SOLO SI TIENE ACCESO AL RECURSO
            if (pagina.recursoHabilitadoyConPermisoAcceso(TIPO_RECURSO.FORO, RECURSOS.FORO_OPINION, idComision))
            {
                // BUSCA LOS ALERTAS DEL FORO POR COMISION
                Vector resulAlertas = controlForo.alertaComision(idComision,pagina.getIdPersona());

                //SI HAY NOTIFICACIONES
                if (resulAlertas!=null)
                {
                    Mensaje mensaje;

                    // Holds forums already linked. UtilsObjetosDominio.contenido checks each
                    // message's forum against it, so a forum with several new messages yields one
                    // link. For example, messages in A, A, B give links A and B.
                    Vector estan = new Vector();

                    ContenidoOpinionForo contenidoOpinionForo = new ContenidoOpinionForo(pagina);

                    html += "<li>Hay nuevos mensajes en los siguientes foros de la comisión: ";

                    String nombreForo = "";
                    String foros = "";

                    Iterator i = resulAlertas.iterator();

                    while (i.hasNext())
                    {
                        mensaje = (Mensaje)i.next();

                        // SI NO ESTA EL FORO EN EL HTML
                        if (!UtilsObjetosDominio.contenido(mensaje.getForo(),estan))
                        {
                            // The visible name is the forum subject shortened by reduceNombre to
                            // 15, while the full subject goes escaped into the AsuntoForo
                            // parameter.
                            nombreForo = escaparHtml(ManejoString.reduceNombre(mensaje.getForo().getAsunto(),15));

                            foros += "<a href=\""+contenidoOpinionForo.getPathNombrePagina()+"&"
                                    + "idForo"+"="+mensaje.getForo().getId()+"&"
                                    + "AsuntoForo"+"="+escaparHtml(mensaje.getForo().getAsunto())
                                    + "\">"+nombreForo+"</a>"+" - ";

                            estan.add(mensaje.getForo());
                        }
                    }

                    // QUITA EL ULTIMO SEPARADOR
                    foros = foros.substring(0,foros.length()-2);

                    html += foros+"</li>";

                    // Returns early with the built item. The final return is reached only without
                    // permission, with a null result, or after the catch.
                    return html;
                }
            }
        }
        catch(Exception ee)
        {
            Utils.informarExcepcion(pagina,ee,
                        getClass().getSimpleName()+".java","alertaForoCom","",false,false);
            html = "Error";
        }

        return html;
    }
    
    /**
     * Reports videoconferences for the viewer. Each one running today gets an item, plus a join
     * button when isPublicoVideoconf allows it, then a countdown to the next one. Whether the
     * viewer is a student comes from their participant role in the page room and is passed to both
     * queries to filter visible rooms. The helper transaction is committed at the end and rolled
     * back on failure.
     */
    private String alertaVideoconferencias(Long idAulaCom,Long idAula, String tipoAula)
    {
        String html = "";        

        ControlVideoconferencia controlVideoconferencia = new ControlVideoconferencia(persistencia,getConexionSQL());
        HelperVideoconferencia helperVideo = new HelperVideoconferencia(pagina);

        try
        {
            if (pagina.recursoHabilitadoyConPermisoAcceso(TIPO_RECURSO.VIDEOCONFERENCIAS, RECURSOS.VER_SALAS, idAulaCom))
            {
                ContenidoVideoconferencia contenidoVideo = new ContenidoVideoconferencia(pagina);

                String nivel = "-";

                if (tipoAula.compareTo(TIPO_AULAS.CURSO)==0)
                { nivel = TIPO_AULAS.CURSO; }

                if (tipoAula.compareTo(TIPO_AULAS.COMISION)==0)
                { nivel = TIPO_AULAS.COMISION; }

                // SI LA PERSONA ES ALUMNO, ENVIANDO EL PARAMETRO SE FILTRAN
                // LAS SALAS VISIBLES PARA EL ALUMNO
                boolean ES_ALUMNO = true;

                ControlAula controlAula = new ControlAula(persistencia);

                // If the viewer has no participant in the page room, this call's result or its
                // role lookup fails. The catch then returns "Error" and rolls back the helper.
                Participante participante = controlAula.getParticipante(pagina.getIdAula(), pagina.getIdPersona());

                // Any role other than ALUMNO counts as non-student, and `!ES_ALUMNO` is later
                // passed when checking whether the join button is shown.
                if (participante.getTipoUsuario().getNombre().compareTo(TIPO_USUARIOS.ALUMNO)!=0 )
                { ES_ALUMNO = false; }
                   
                // ALERTA DE VIDEOCONFERENCIAS EN CURSO Y HOY
                Vector videosActuales = controlVideoconferencia.alertaVideoconfsEnCursoHoy(idAula,pagina.getIdPersona(),nivel,pagina.getIdComision(),ES_ALUMNO);

                Timestamp hoy = Utils.hoySqlDate();
                
                if (videosActuales.size()>0)
                {
                    // The hidden container is emitted once, before the items, and only when at
                    // least one videoconference is running today.
                    html += "<div id='ocultoAcceder'></div>";
                }
                
                for (int i = 0; i < videosActuales.size(); i++)
                {
                    Videoconferencia video = (Videoconferencia)videosActuales.elementAt(i);
                    
                    // SI LA VIDEOCONFERENCIA COMENZO ANTES DE HOY
                    if (video.getPublicacion().getFechaApertura().before(Utils.hoySqlDate0Horas()))
                    {
                        html += "<li><a href=\""+contenidoVideo.getPathNombrePagina(true, RECURSOS.VER_SALAS)+"\">"+
                                    "La videoconferencia: \""+escaparHtml(video.getNombreMostrar()) + "\" " +
                                    "iniciada el día " + Utils.getStrSqlDate(video.getPublicacion().getFechaApertura()) +
                                    " a las " + Utils.getHoraTimestamp(video.getPublicacion().getFechaApertura()) + "hs. " +
                                    "termina el día " + Utils.getStrSqlDate(video.getPublicacion().getFechaCierre())+
                                    " a las " + Utils.getHoraTimestamp(video.getPublicacion().getFechaCierre()) + "hs. " +
                                    "</a>";                 
                             // The join button is added inside the same item, after the link, only
                             // when the publication is public at the current time for this kind of
                             // viewer.
                             if (video.getPublicacion().isPublicoVideoconf(hoy,!ES_ALUMNO))
                                {
                                    html += helperVideo.getHTMLBotonVideoConferencia(pagina.getIdPersona(),video,"Alertas");
                                }
                        html += "</li>\n";
                    }
                    else
                    {                                                
                        html += "<li><a href=\""+contenidoVideo.getPathNombrePagina(true, RECURSOS.VER_SALAS)+"\">"+
                                    "Hoy es la videoconferencia: \""+escaparHtml(video.getNombreMostrar()) + "\" " +
                                    "desde las " + Utils.getHoraTimestamp(video.getPublicacion().getFechaApertura())+
                                    " hasta "+Utils.getStrSqlDate(video.getPublicacion().getFechaCierre())+" "+
                                    Utils.getHoraTimestamp(video.getPublicacion().getFechaCierre())+
                                    " </a>";
                             if (video.getPublicacion().isPublicoVideoconf(hoy,!ES_ALUMNO))
                                {
                                    html += helperVideo.getHTMLBotonVideoConferencia(pagina.getIdPersona(),video,"Alertas");
                                }
                        html += "</li>\n";
                    }
                }
                                
                // BUSCA LA CANTIDAD DE DIAS FALTANTES PARA EL PROXIMO EVENTO
                int diasFaltantesPrimerEvento = controlVideoconferencia.alertaVideoconfsProximosDias(idAula,pagina.getIdPersona(),nivel,pagina.getIdComision(),ES_ALUMNO);

                if (diasFaltantesPrimerEvento!=-1)
                {
                    String htmlParametroMes = "";
                    java.sql.Timestamp fechaHoy = Utils.comienzoDia(Utils.hoySqlDate());
                    java.sql.Timestamp fechaFinDeMes = Utils.fechaFinMes(Utils.mes(fechaHoy));
                    // The month check uses the value before the increment below. For example, with
                    // today on day 29 and the month ending on day 30, difDias is 1, so a return of
                    // 1 gives 1 - 1 = 0, which is not negative, and no Mes parameter is added.
                    int difDias = Utils.dia(fechaFinDeMes)-Utils.dia(fechaHoy);

                    if (difDias-diasFaltantesPrimerEvento<0)
                    { htmlParametroMes = "?Mes="+(Utils.mes(fechaHoy)+1); }

                    String eventoMasCercano = escaparHtml(controlVideoconferencia.getEventoMasCercano());

                    // The count is shifted by one before the wording is chosen, so a return of 0
                    // reads "Falta 1 día" and a return of 1 reads "Faltan 2 días". Because -1 was
                    // excluded above, the value here is at least 1 and there is no today branch.
                    ++diasFaltantesPrimerEvento;
                    
                    if (diasFaltantesPrimerEvento==1)
                    {
                        html += "<li><a href=\""+contenidoVideo.getPathNombrePagina(true, RECURSOS.VER_SALAS)+htmlParametroMes+
                                "\">Falta "+diasFaltantesPrimerEvento+" día para la próxima videoconferencia: \""+eventoMasCercano+"\"</a></li>\n";
                    } else
                    if (diasFaltantesPrimerEvento>1)
                    {
                        html += "<li><a href=\""+contenidoVideo.getPathNombrePagina(true, RECURSOS.VER_SALAS)+htmlParametroMes+
                                "\">Faltan "+diasFaltantesPrimerEvento+" días para la próxima videoconferencia: \""+eventoMasCercano+"\"</a></li>\n";
                    }                   
                }
            }
            // Commits the helper transaction whether or not the videoconference permission was
            // granted.
            helperVideo.commit();       
        }
        catch(Exception ee)
        {
            Utils.informarExcepcion(pagina,ee,
                        getClass().getSimpleName()+".java","alertaVideoconferencias","",false,false);
            html = "Error";
            // Rolls back after reporting, mirroring the commit in the success path.
            helperVideo.rollback();
        }

        return html;
    }

    /**
     * Replaces &, <, >, double quote and single quote with HTML entities, leaving every other
     * character unchanged. For example, Tom & "Jerry" becomes Tom &amp; &quot;Jerry&quot;. Null
     * input returns null, which string concatenation then renders as "null". The method is static
     * and keeps no state.
     */
    private static String escaparHtml(String texto)
    {
        if (texto == null)
        { return null; }

        // Sized to the input length as a starting capacity. Each replaced character makes the
        // result longer.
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

}
