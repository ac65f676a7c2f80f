/*
 * Handles a campus user's login and builds their home page, including the classroom listing and
 * the shutdown and restore banners. login or setLogin fills the per-user fields (idPersona, name,
 * email, login, reply-to), and getContenido, the alert builders and the permission lookups then
 * read them. idPersona must be set before getContenido runs, because that method calls
 * idPersona.toString() at once. getContenido runs a chain of checks in order (maintenance state,
 * survey answers, pending questionnaire, pending survey, password strength), then appends the
 * login message, the quick enrolment view and the classroom listing. Active classrooms are grouped
 * by organization type; historical ones are loaded one year at a time over AJAX through
 * cargarHistorial, which caches each year's HTML in the session.
 */
package helpers.login;

import cliente.pagina.Pagina;
import cliente.pagina.contenido.datosPersonales.ContenidoCambioClave;
import cliente.pagina.contenido.datosPersonales.ContenidoDatosPersonales;
import cliente.pagina.contenido.encuesta.ContenidoEncuesta;
import cliente.pagina.contenido.evaluacion.alumno.ContenidoRendirCuestionario;
import cliente.pagina.contenido.inscripcionOnLine.ContenidoInscripcionAgil;
import cliente.pagina.contenido.inscripcionOnLine.ContenidoInscripcionOnLine;
import cliente.pagina.contenido.materiales.ContenidoMaterialesIntentosDescargas;
import cliente.pagina.contenido.materiales.ContenidoMaterialesMateriales;
import cliente.pagina.contenido.solicitudAula.ContenidoSolicitudAulaNueva;

import comun.constantes.ACCIONES_A_REALIZAR;
import comun.constantes.ATRIBUTOS_SESSION;
import comun.constantes.DATOS_GENERALES;
import comun.constantes.ESTADO_AULAS;
import comun.constantes.ESTADO_SIAT;
import comun.constantes.ICONO_FA;
import comun.constantes.PARAMETROS_PAGINAS;
import comun.constantes.RECURSOS;
import comun.constantes.TIPO_ACCESO_AULA;
import comun.constantes.TIPO_AULAS;
import comun.constantes.TIPO_PERMISOS;
import comun.constantes.TIPO_RECURSO;
import comun.constantes.TIPO_USUARIOS;
import comun.login.BeansLogin;

import helpers.Helper;
import helpers.administracion.HelperMensajeLogueo;
import helpers.encuesta.HelperEncuesta;
import helpers.evaluacion.HelperEvaluacion;
import helpers.foro.HelperForo;

import java.sql.Timestamp;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

import javax.servlet.http.HttpSession;

import persistencia.dominio.AccesoPagina;
import persistencia.dominio.Archivo;
import persistencia.dominio.Aula;
import persistencia.dominio.Comision;
import persistencia.dominio.Curso;
import persistencia.dominio.Enlace;
import persistencia.dominio.Organizacion;
import persistencia.dominio.Participante;
import persistencia.dominio.Persona;
import persistencia.dominio.Texto;
import persistencia.dominio.TipoOrganizacion;

import server.aula.ControlAula;
import server.calendario.ControlCalendario;
import server.comunicacion.ControlComunicacion;
import server.datosPersonales.ControlDatosPersonales;
import server.encuesta.ControlEncuesta;
import server.general.ControlGeneral;
import server.general.Util;
import server.login.ControlLogin;
import server.material.ControlMaterial;
import server.organizacion.ControlOrganizacion;
import server.secretaria.ControlActualizaciones;

import utils.ExpresionesRegulares;
import utils.ManejoString;
import utils.Notificacion;
import utils.ProcesosEnLinux;
import utils.TagsHTML;
import utils.Utils;
import utils.UtilsGenerarHtml;
import utils.UtilsGetHtmlResponsivo;
import utils.UtilsObjetosDominio;

/**
 * Uses pagina, persistencia, getConexionSQL, commit and rollback from Helper. The Control* objects
 * created here all share that single persistencia, so a rollback in one obtener* method undoes
 * pending work of the whole helper.
 */
public class HelperLogin extends Helper
{

    private String htmlRetorno;
    /**
     * The HTTP session passed by the caller; login invalidates it when the credentials are
     * rejected or the login throws.
     */
    private HttpSession session;
    /**
     * Person loaded by login or setLogin; its name, email, login and personal configuration fill
     * the fields below.
     */
    private Persona usuario;
    private String nombrePersona;
    private String login;
    private String claveMail;
    private String emailPersona;
    /**
     * Address mode for outgoing mail; login and setLogin default it to "Personal" when the
     * personal configuration has no reply-to value.
     */
    private String replyTo;
    /**
     * Key of the logged-in person. It stays null until login succeeds or setLogin, setIdPersona or
     * cargarHistorial assigns it, and most methods below pass it to queries without a null check.
     */
    private Long idPersona;
    /**
     * Campus key read once per construction; used for the pending-questionnaire check, news and
     * links.
     */
    private Long idCampus;
    /**
     * Accumulates every organization and course vector rendered by this helper, merged through
     * UtilsObjetosDominio.concatena in getAulasUsuario, generarHtmlOrganizacionCursos and
     * cargarHistorial.
     */
    private Vector aulasProcesadas;
    private String loginMail;

    /**
     * Builds the helper for a page and session. The campus id is read during construction, so a
     * database failure there makes the constructor throw.
     */
    public HelperLogin(cliente.pagina.Pagina pagina, HttpSession session)
        throws Exception
    {
        super(pagina);
        aulasProcesadas = new Vector();
        htmlRetorno = "";
        this.session = session;
        idCampus = obtenerIdCampus();
    }

    /**
     * Same as the other constructor, but forwards the aislamiento value to the Helper constructor.
     */
    public HelperLogin(cliente.pagina.Pagina pagina, HttpSession session, int aislamiento)
        throws Exception
    {
        super(pagina, aislamiento);
        aulasProcesadas = new Vector();
        htmlRetorno = "";
        this.session = session;
        idCampus = obtenerIdCampus();
    }

    /**
     * Stores survey answers posted with the current request. Accion2 equal to GRABAR_ENCUESTA
     * saves the survey, RECHAZAR_ENCUESTA cancels it, and any other value or no value does
     * nothing. The survey helper commits its own transaction. On failure it rolls back and
     * rethrows, which aborts getContenido.
     */
    protected void acentarEncuesta()
        throws Exception
    {
        HelperEncuesta helperEncuesta = null;
        try
        {
            String accion = pagina.getParameter("Accion2");
            if(accion != null)
            {
                if(accion.compareTo(ACCIONES_A_REALIZAR.GRABAR_ENCUESTA) == 0)
                {
                    helperEncuesta = new HelperEncuesta(pagina);
                    helperEncuesta.guardarEncuestaSIAT();
                } else
                if(accion.compareTo(ACCIONES_A_REALIZAR.RECHAZAR_ENCUESTA) == 0)
                {
                    helperEncuesta = new HelperEncuesta(pagina);
                    helperEncuesta.canceloEncuesta();
                }
                // helperEncuesta is still null for unrecognised actions, so nothing is committed
                // then.
                if(helperEncuesta != null)
                    helperEncuesta.commit();
            }
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
            if(helperEncuesta != null)
                helperEncuesta.rollback();
            // Rethrown after the rollback so the caller does not render a home page over a
            // half-saved survey.
            throw ex;
        }
    }

    /**
     * Builds the home page HTML. Each check that returns early (maintenance, pending
     * questionnaire, pending survey, resource redirect) discards everything built so far and sends
     * only its own script or marker. The later steps only append to html. The servlet-context
     * attributes ESTADO_SIAT, HORA_BAJADA and HORA_SUBIDA are shared by all sessions, so the state
     * changes made near the end affect every user's next request.
     */
    public String getContenido()
        throws Exception
    {
        ControlDatosPersonales controlDatosPersonales = new ControlDatosPersonales(persistencia);
        new ControlActualizaciones(persistencia);
        new ContenidoDatosPersonales(pagina);
        ControlEncuesta controlEncuesta = new ControlEncuesta(persistencia);
        new ContenidoCambioClave(pagina);
        String html = "";
        Notificacion notificacion = new Notificacion();
        // The session info block and the campus notifications for idPersona open the page;
        // idPersona must already be set or toString throws.
        html = (new StringBuffer(String.valueOf(html))).append(pagina.getVistaContenido().getHTMLDivInfoSession()).toString();
        html = (new StringBuffer(String.valueOf(html))).append(pagina.getVistaContenido().getHTMLDivNotificacionesEnPagina(notificacion.notificacionCampus(persistencia, idPersona.toString(), pagina))).toString();
        // While the campus is going down or offline, only users allowed to work offline get past this point
        if(pagina.getContexto().getAttribute(PARAMETROS_PAGINAS.ESTADO_SIAT) != null && (((String)pagina.getContexto().getAttribute(PARAMETROS_PAGINAS.ESTADO_SIAT)).compareTo(ESTADO_SIAT.ON_BAJADA) == 0 || ((String)pagina.getContexto().getAttribute(PARAMETROS_PAGINAS.ESTADO_SIAT)).compareTo(ESTADO_SIAT.OFF_LINE) == 0) && !pagina.tienePermisoEscrituraElRecurso(RECURSOS.ACCESO_FUERA_DE_LINEA))
        {
            // Sends the browser to mantenimiento.jsp under the root path instead of rendering the
            // home page.
            return UtilsGenerarHtml.generarHTMLForward((new StringBuffer(String.valueOf(pagina.getPathRaiz()))).append("mantenimiento.jsp").toString());
        }
        // Runs before the questionnaire and survey checks below, so answers sent with this request
        // are stored before those checks read the data.
        acentarEncuesta();
        // The first-login flag comes from the session; when the attribute is absent it counts as
        // false. On a first login the questionnaire, survey and password checks are all skipped.
        Boolean primerLogueoAlSIAT = (Boolean)pagina.getSession().getAttribute(PARAMETROS_PAGINAS.PRIMER_LOGUEO_AL_SIAT);
        boolean primerLogueo = false;
        if(primerLogueoAlSIAT != null)
            primerLogueo = primerLogueoAlSIAT.booleanValue();
        HelperEvaluacion hEA = null;
        try
        {
            hEA = new HelperEvaluacion(pagina);
            // When non-empty, element 0 is the questionnaire id (Long) and element 1 the message
            // shown to the user.
            Vector respuestas = hEA.tieneQueRealizarCuestionario(idCampus);
            if(!primerLogueo && respuestas != null && respuestas.size() > 0)
            {
                Long idCuest = (Long)respuestas.elementAt(0);
                String mensaje = (String)respuestas.elementAt(1);
                ContenidoRendirCuestionario contenidoRendirCuest = new ContenidoRendirCuestionario(pagina);
                // Shows the message in an alert, then forwards to the questionnaire page with
                // ID_CUESTIONARIO set to the id from element 0.
                String returnVal = (new StringBuffer("<script>alert('")).append(mensaje).append("'); </script>").append(UtilsGenerarHtml.generarHTMLForward((new StringBuffer(String.valueOf(contenidoRendirCuest.getPathNombrePagina()))).append("&").append(PARAMETROS_PAGINAS.ID_CUESTIONARIO).append("=").append(idCuest).toString())).toString();
                // Committed here because the early return skips the commit after the if.
                hEA.commit();
                return returnVal;
            }
            hEA.commit();
        }
        catch(Exception e1)
        {
            // A failure rolls back the evaluation helper and aborts the whole page.
            if(hEA != null)
                hEA.rollback();
            throw e1;
        }
        if(!primerLogueo && controlEncuesta.tieneQueRealizarEncuesta(idPersona))
        {
            ContenidoEncuesta contenidoEncuesta = new ContenidoEncuesta(pagina);
            // Greets the user by name in an alert, then forwards to the survey page. The page is
            // left before any classroom listing is built.
            return (new StringBuffer("<script>alert('Hola ")).append(pagina.getNombrePersona()).append(", con la intención de receptar sus vivencias sobre el uso del ").append(DATOS_GENERALES.SIGLA_SISTEMA).append(" le solicitamos que complete y envíe la encuesta que a continuación le presentamos. Muchas gracias por su tiempo.'); </script>").append(UtilsGenerarHtml.generarHTMLForward(contenidoEncuesta.getPathNombrePagina())).toString();
        }
        if(!primerLogueo)
        {
            Persona personaLogueada = controlDatosPersonales.getPersona(idPersona);
            // A null setting counts as active, so only people who explicitly turned message
            // reception off skip the password check.
            if(personaLogueada.getActivarRecepcionMensajes() == null || personaLogueada.getActivarRecepcionMensajes().booleanValue())
            {
                // Server-side check of the password strength (the same rating as the password meter); weak passwords are sent to the change-password page, and the password never reaches the browser
                if(!(new ExpresionesRegulares()).validandoClaveSIAT(Util.decrypt(personaLogueada.getPassword()), "sinusar_usuario"))
                    html = (new StringBuffer(String.valueOf(html))).append("<script>     ").append("doRedirect('").append(pagina.getPathPaginas()).append("cambio_clave.jsp?cambiarclave=1&").append("REFRESH").append("=").append(new Long((new Date()).getTime())).append("');").append("</script>").toString();
            }
        }
        // The login-message alert is added only while the session has no "loginSesion" attribute.
        String PERSONA_LOGUEADA = (String)pagina.getSession().getAttribute("loginSesion");
        if(PERSONA_LOGUEADA == null)
            try
            {
                // Its result is discarded; an exception here skips the login message, and the
                // outer catch only prints it, so the page still renders.
                controlDatosPersonales.getPersona(idPersona);
                HelperMensajeLogueo helperMensajeLogueo = new HelperMensajeLogueo(pagina);
                try
                {
                    // The message helper runs in its own transaction. A failure is printed and
                    // rolled back without aborting the page.
                    html = (new StringBuffer(String.valueOf(html))).append(helperMensajeLogueo.getHTMLAlertaMensajeLogueo()).toString();
                    helperMensajeLogueo.commit();
                }
                catch(Exception e)
                {
                    e.printStackTrace();
                    helperMensajeLogueo.rollback();
                }
            }
            catch(Exception e1)
            {
                e1.printStackTrace();
            }
        // The quick enrolment view always comes before the classroom listing.
        html = (new StringBuffer(String.valueOf(html))).append(getHTMLApuntarseAula()).toString();
        // Active or historical listing, chosen by the page's historial flag.
        String htmlAulasUsuario = getAulasUsuario(pagina.isHistorial());
        if(htmlAulasUsuario.compareTo("") != 0)
        {
            // With a REDIRECCIONAR_RECURSO parameter present, all HTML built so far is dropped and
            // only the literal "Redireccionar" is returned.
            String redireccionRec = pagina.getParameter(PARAMETROS_PAGINAS.REDIRECCIONAR_RECURSO);
            if(redireccionRec != null)
            {
                html = "Redireccionar";
                return html;
            }
            html = (new StringBuffer(String.valueOf(html))).append(htmlAulasUsuario).toString();
        }
        // Used only when the listing comes back empty. It shows an info alert with links to online
        // enrolment and to the classroom request page.
        if(htmlAulasUsuario.compareTo("") == 0)
        {
            ContenidoInscripcionOnLine contenidoInscripcionOnLine = new ContenidoInscripcionOnLine(pagina);
            String enlace_a_inscripcion = contenidoInscripcionOnLine.getLink("Inscripción OnLine");
            ContenidoSolicitudAulaNueva contenidoSolicitudAulaNueva = new ContenidoSolicitudAulaNueva(pagina);
            String enlace_a_solicitud = contenidoSolicitudAulaNueva.getLink("Solicitud de Aula Virtual");
            html = (new StringBuffer(String.valueOf(html))).append(UtilsGetHtmlResponsivo.getHTMLAlertaMensajeInfo("No tenes aulas disponibles", (new StringBuffer("Accede a la opci&oacute;n ")).append(enlace_a_inscripcion).append(" para comenzar a participar en tus aulas.").append(" Si sos parte del equipo docente y deseas solicitar el aula virtual de tu materia, accede a la opci&oacute;n ").append(enlace_a_solicitud).append(".").toString())).toString();
        }
        html = (new StringBuffer(String.valueOf(html))).append("<br><br>").toString();
        // Shutdown announced (ON_BAJADA) and both times configured. Once the current time is past
        // the shutdown hour and minute (with seconds "59"), the shared state moves to OFF_LINE and
        // the restore countdown is shown. Before that, a countdown to the shutdown is shown,
        // asking the user to save their work.
        if(pagina.getContexto().getAttribute(PARAMETROS_PAGINAS.HORA_BAJADA) != null && pagina.getContexto().getAttribute(PARAMETROS_PAGINAS.HORA_SUBIDA) != null && pagina.getContexto().getAttribute(PARAMETROS_PAGINAS.ESTADO_SIAT) != null && ((String)pagina.getContexto().getAttribute(PARAMETROS_PAGINAS.ESTADO_SIAT)).compareTo(ESTADO_SIAT.ON_BAJADA) == 0)
        {
            if(Utils.fechaActualDespuesDe(Utils.getHora((String)pagina.getContexto().getAttribute(PARAMETROS_PAGINAS.HORA_BAJADA)), Utils.getMinutos((String)pagina.getContexto().getAttribute(PARAMETROS_PAGINAS.HORA_BAJADA)), "59"))
            {
                // Writing OFF_LINE to the context makes the maintenance check at the top of this
                // method forward every later request, except for users with write permission on
                // ACCESO_FUERA_DE_LINEA.
                pagina.getContexto().setAttribute(PARAMETROS_PAGINAS.ESTADO_SIAT, ESTADO_SIAT.OFF_LINE);
                html = (new StringBuffer(String.valueOf(html))).append(UtilsGenerarHtml.getHTMLRecuadroAlertaSubida((new StringBuffer("El Campus Virtual se restaurar&aacute; en ")).append(Utils.restoDeTiempo(Utils.getHora((String)pagina.getContexto().getAttribute(PARAMETROS_PAGINAS.HORA_SUBIDA)), Utils.getMinutos((String)pagina.getContexto().getAttribute(PARAMETROS_PAGINAS.HORA_SUBIDA)), "59", false)).append(".").toString())).toString();
            } else
            {
                html = (new StringBuffer(String.valueOf(html))).append(UtilsGenerarHtml.getHTMLRecuadroAlertaBajada((new StringBuffer("El Campus Virtual estará fuera de servicio en ")).append(Utils.restoDeTiempo(Utils.getHora((String)pagina.getContexto().getAttribute(PARAMETROS_PAGINAS.HORA_BAJADA)), Utils.getMinutos((String)pagina.getContexto().getAttribute(PARAMETROS_PAGINAS.HORA_BAJADA)), "59", false)).append(". Guarde su trabajo ahora.").toString())).toString();
            }
        } else
        if(pagina.getContexto().getAttribute(PARAMETROS_PAGINAS.HORA_BAJADA) != null && pagina.getContexto().getAttribute(PARAMETROS_PAGINAS.HORA_SUBIDA) != null && pagina.getContexto().getAttribute(PARAMETROS_PAGINAS.ESTADO_SIAT) != null && ((String)pagina.getContexto().getAttribute(PARAMETROS_PAGINAS.ESTADO_SIAT)).compareTo(ESTADO_SIAT.OFF_LINE) == 0)
        {
            // Offline with both times set, and the restore time has passed: the campus comes back
            // online and a server restart is attempted.
            if(Utils.fechaActualDespuesDe(Utils.getHora((String)pagina.getContexto().getAttribute(PARAMETROS_PAGINAS.HORA_SUBIDA)), Utils.getMinutos((String)pagina.getContexto().getAttribute(PARAMETROS_PAGINAS.HORA_SUBIDA)), "59"))
            {
                boolean reiniciar;
                // The state is checked again and changed while holding the context lock. When
                // several requests arrive at once, only the first one sees OFF_LINE, switches to
                // ON_LINE and clears both times, and only that request runs the restart.
                synchronized(pagina.getContexto())
                {
                    reiniciar = ESTADO_SIAT.OFF_LINE.equals(pagina.getContexto().getAttribute(PARAMETROS_PAGINAS.ESTADO_SIAT));
                    if(reiniciar)
                    {
                        pagina.getContexto().setAttribute(PARAMETROS_PAGINAS.ESTADO_SIAT, ESTADO_SIAT.ON_LINE);
                        pagina.getContexto().setAttribute(PARAMETROS_PAGINAS.HORA_BAJADA, null);
                        pagina.getContexto().setAttribute(PARAMETROS_PAGINAS.HORA_SUBIDA, null);
                    }
                }
                if(reiniciar)
                {
                    html = (new StringBuffer(String.valueOf(html))).append("<script language=\"javascript\">\n").toString();
                    try
                    {
                        // The restart result is reported to the browser in an alert. An exception
                        // is caught so the page is still returned with its closing script tag.
                        boolean proceso_restart = ProcesosEnLinux.restartTomcat();
                        if(proceso_restart)
                            html = (new StringBuffer(String.valueOf(html))).append("\talert('El Restart del Tomcat se hizo CORRECTAMENTE');\n").toString();
                        else
                            html = (new StringBuffer(String.valueOf(html))).append("\talert('Ocurrió un ERROR al ejecutar el Restart del Tomcat. Hacerlo a mano por consola');\n").toString();
                    }
                    catch(Exception e)
                    {
                        e.printStackTrace();
                        html = (new StringBuffer(String.valueOf(html))).append("\talert('Ocurrió un ERROR al ejecutar el Restart del Tomcat');\n").toString();
                    }
                    html = (new StringBuffer(String.valueOf(html))).append("</script>\n").toString();
                }
            } else
            {
                // Still offline before the restore time: only the countdown to the restore is
                // shown.
                html = (new StringBuffer(String.valueOf(html))).append(UtilsGenerarHtml.getHTMLRecuadroAlertaSubida((new StringBuffer("El Campus Virtual se restaurar&aacute; en ")).append(Utils.restoDeTiempo(Utils.getHora((String)pagina.getContexto().getAttribute(PARAMETROS_PAGINAS.HORA_SUBIDA)), Utils.getMinutos((String)pagina.getContexto().getAttribute(PARAMETROS_PAGINAS.HORA_SUBIDA)), "59", false)).append(".").toString())).toString();
            }
        }
        // A pending copy or cut of files or folders, with ESTADO_MOVER set to ON_MOVER and a
        // stored message, shows a materials alert. Its close link calls the generic AJAX page with
        // limpiarCopiaroMoverGenerico=si.
        if((pagina.getSession().getAttribute(ATRIBUTOS_SESSION.IDs_COPIAR_CORTAR_ARCHIVOS) != null || pagina.getSession().getAttribute(ATRIBUTOS_SESSION.IDs_COPIAR_CORTAR_CARPETA) != null) && pagina.getSession().getAttribute(ATRIBUTOS_SESSION.MENSAJE_MOVER) != null && pagina.getSession().getAttribute(ATRIBUTOS_SESSION.ESTADO_MOVER) != null && ((String)pagina.getSession().getAttribute(ATRIBUTOS_SESSION.ESTADO_MOVER)).compareTo(ESTADO_SIAT.ON_MOVER) == 0)
        {
            String mensaje = (String)pagina.getSession().getAttribute(ATRIBUTOS_SESSION.MENSAJE_MOVER);
            String pagina_jsp_archivo_visto_ajax = (new StringBuffer(String.valueOf(pagina.getPathPaginas()))).append("ajax_metodo_generico.jsp?limpiarCopiaroMoverGenerico=si").toString();
            html = (new StringBuffer(String.valueOf(html))).append(UtilsGenerarHtml.getHTMLRecuadroAlertaMateriales(mensaje, pagina_jsp_archivo_visto_ajax)).toString();
        }
        return html;
    }

    /**
     * Builds the two tabs, "Aulas Activas" and "Aulas Históricas". The current mode's tab is
     * marked active with a "#" link, and the other tab links to siat/index.jsp with Historial set
     * to the opposite value.
     */
    private String getHtmlEnlacesActivasHistoricas()
    {
        String htmlEnlacesActivasHistoricas = "<ul class=\"nav nav-tabs aulaactiva\" role='tablist' >";
        if(pagina.isHistorial())
        {
            htmlEnlacesActivasHistoricas = (new StringBuffer(String.valueOf(htmlEnlacesActivasHistoricas))).append("<li class='nav-item' ><a class='nav-link' href=\"").append(pagina.getPathRaiz()).append("siat/index.jsp?").append("Historial").append("=false\" >Aulas Activas</a></li>").toString();
            htmlEnlacesActivasHistoricas = (new StringBuffer(String.valueOf(htmlEnlacesActivasHistoricas))).append("<li class='nav-item' ><a class='nav-link active' href=\"#\" >Aulas Hist&oacute;ricas</a></li>").toString();
        } else
        {
            htmlEnlacesActivasHistoricas = (new StringBuffer(String.valueOf(htmlEnlacesActivasHistoricas))).append("<li class='nav-item' ><a class='nav-link active' href=\"#\" >Aulas Activas</a></li>").toString();
            htmlEnlacesActivasHistoricas = (new StringBuffer(String.valueOf(htmlEnlacesActivasHistoricas))).append("<li class='nav-item' ><a class='nav-link' href=\"").append(pagina.getPathRaiz()).append("siat/index.jsp?").append("Historial").append("=true\">Aulas Hist&oacute;ricas</a></li>").toString();
        }
        htmlEnlacesActivasHistoricas = (new StringBuffer(String.valueOf(htmlEnlacesActivasHistoricas))).append(" </ul>").toString();
        return htmlEnlacesActivasHistoricas;
    }

    /**
     * Wraps the two most recent news items and the campus links in a "columna" div.
     */
    private String getColumnaNoticiasEtc()
    {
        String html = "       <div id=\"columna\">\n";
        html = (new StringBuffer(String.valueOf(html))).append(obtenerHTMLUltimasNoticias(2)).toString();
        html = (new StringBuffer(String.valueOf(html))).append(obtenerHTMLLinks()).toString();
        html = (new StringBuffer(String.valueOf(html))).append("      </div>\n").toString();
        return html;
    }

    /**
     * Returns an "Enlaces" heading and one paragraph per campus link, each opening in a new
     * window; returns an empty string when the campus has no links.
     */
    private String obtenerHTMLLinks()
    {
        ControlLogin controlLogin = new ControlLogin(persistencia);
        Vector enlaces = controlLogin.obtenerLinksCampus(idCampus);
        String html = "";
        if(!enlaces.isEmpty())
        {
            html = (new StringBuffer(String.valueOf(html))).append("         <div class=\"linea2\" >&nbsp;</div>\n").toString();
            html = "         <h5>Enlaces</h5>\n";
            for(Enumeration enumeration = enlaces.elements(); enumeration.hasMoreElements();)
            {
                Enlace enlace = (Enlace)enumeration.nextElement();
                html = (new StringBuffer(String.valueOf(html))).append("           <p><a href=\"").append(enlace.getLink()).append("\" target=\"_blank\">").append(enlace.getNombre()).append("</a></p>\n").toString();
            }

        }
        return html;
    }

    /**
     * The "Noticias" heading is always written, even when no news come back. Each news item adds
     * its title, linked through the news content page, and its date formatted as day and month.
     */
    private String obtenerHTMLUltimasNoticias(int cantidadNoticias)
    {
        String html = "         <h5>Noticias</h5>\n";
        ControlLogin controlLogin = new ControlLogin(persistencia);
        Vector noticias = controlLogin.obtenerUltimasNoticias(idCampus, cantidadNoticias);
        for(Enumeration enumeration = noticias.elements(); enumeration.hasMoreElements();)
        {
            Texto texto = (Texto)enumeration.nextElement();
            html = (new StringBuffer(String.valueOf(html))).append("            <p>").append(pagina.getContenidoNoticias().getLink(texto.getTitulo())).append("<br />\n").toString();
            html = (new StringBuffer(String.valueOf(html))).append("         ").append(Utils.formatearFechaComunicacionesDiaMes(texto.getFecha())).append(" <br />\n").toString();
        }

        // The "Mas Novedades" link is added only when the query returned more than two items.
        if(noticias.size() > 2)
            html = (new StringBuffer(String.valueOf(html))).append("         <p>").append(pagina.getContenidoNoticias().getLink("Mas Novedades")).append("</p>\n").toString();
        return html;
    }

    private String getHTMLApuntarseAula()
    {
        ContenidoInscripcionAgil contenidoInscripcionAgil = new ContenidoInscripcionAgil(pagina);
        // Delegates to the quick enrolment content; its view is inserted unchanged.
        return contenidoInscripcionAgil.getVista();
    }

    /**
     * In historical mode it returns a year-tab shell whose content arrives later over AJAX from
     * cargarHistorial. In active mode it queries and renders all classrooms now. It returns the
     * "UD. NO POSEE AULAS ACTIVAS" heading when nothing is found.
     */
    private String getAulasUsuario(boolean historial)
        throws Exception
    {
        String html = "";
        if(historial)
        {
            // Last year the user opened in the historical view, stored by cargarHistorial as a
            // string.
            String ULTIMO_ANIO_VISUALIZADO = (String)pagina.getSession().getAttribute(ATRIBUTOS_SESSION.ULTIMO_ANIO_VISTO_HISTORIAL);
            int opcionSeleccion = 0;
            int anioSeleccion = 0;
            // The AJAX URL ends with "idVerHistorial=", so the year appended later completes that
            // parameter.
            String pagina_jsp_ajax = (new StringBuffer(String.valueOf(pagina.getPathPaginas()))).append("ajax_metodo_generico.jsp?").append("idPersona").append("=").append(pagina.getIdPersona()).append("&idVerHistorial=").toString();
            int anio_i = Utils.anioHoy();
            String HOME_HISTORIAL_anio = (String)pagina.getSession().getAttribute((new StringBuffer(String.valueOf(ATRIBUTOS_SESSION.HOME_HISTORIAL_USUARIO))).append(anio_i).toString());
            int cont = 0;
            // Preselect the last viewed year if its listing is already cached in the session
            for(; anio_i >= DATOS_GENERALES.PRIMER_ANIO_HISTORIAL; anio_i--)
            {
                HOME_HISTORIAL_anio = (String)pagina.getSession().getAttribute((new StringBuffer(String.valueOf(ATRIBUTOS_SESSION.HOME_HISTORIAL_USUARIO))).append(anio_i).toString());
                if(HOME_HISTORIAL_anio != null && HOME_HISTORIAL_anio.compareTo("") != 0 && ULTIMO_ANIO_VISUALIZADO != null && ULTIMO_ANIO_VISUALIZADO.compareTo((new Integer(anio_i)).toString()) == 0)
                {
                    opcionSeleccion = cont;
                    anioSeleccion = anio_i;
                }
                cont++;
            }

            html = (new StringBuffer(String.valueOf(html))).append("<script>\n").toString();
            // irAlHistorial loads the given URL into the #tabContenido element with jQuery load.
            html = (new StringBuffer(String.valueOf(html))).append(" function irAlHistorial(pagina){\n").toString();
            html = (new StringBuffer(String.valueOf(html))).append("   $(\"#tabContenido\").load(pagina); };\n").toString();
            html = (new StringBuffer(String.valueOf(html))).append("</script>\n").toString();
            String selAnio = "";
            // An anioSeleccion of 0 means no cached year was found, so the heading asks the user
            // to pick one.
            if(anioSeleccion == 0)
                selAnio = (new StringBuffer(String.valueOf(selAnio))).append("<br/><small> Seleccione un año del historial para obtener el listado de aulas</small>").toString();
            html = (new StringBuffer(String.valueOf(html))).append("<div class='col-md-12'><h4 class='celeste'>LISTADO DE ORGANIZACIONES Y AULAS DEL HISTORIAL").append(selAnio).append("</h4></div>").toString();
            html = (new StringBuffer(String.valueOf(html))).append(getHtmlEnlacesActivasHistoricas()).toString();
            html = (new StringBuffer(String.valueOf(html))).append("<div id=\"tabs\">\n").toString();
            html = (new StringBuffer(String.valueOf(html))).append("<ul class='nav nav-tabs aulaactiva' role='tablist' >\n").toString();
            // One tab per year, newest first. The cached year gets the "active" class, and
            // clicking a tab shows the waiting alert and loads that year.
            for(anio_i = Utils.anioHoy(); anio_i >= DATOS_GENERALES.PRIMER_ANIO_HISTORIAL; anio_i--)
                html = (new StringBuffer(String.valueOf(html))).append("<li class='nav-item' ><a class='nav-link").append(anioSeleccion != anio_i ? "" : " active").append("' data-toggle='tab' onClick=\"mostrarAlertaTop();irAlHistorial('").append(pagina_jsp_ajax).append(anio_i).append("');\" >").append(anio_i).append("</a></li>\n").toString();

            html = (new StringBuffer(String.valueOf(html))).append("</ul>\n").toString();
            html = (new StringBuffer(String.valueOf(html))).append("<div class='tab-content' id='tabContenido' ></div>\n").toString();
            html = (new StringBuffer(String.valueOf(html))).append("</div>\n").toString();
            // Loads the preselected year as soon as the page renders, so returning users see their
            // last year without clicking.
            if(anioSeleccion != 0)
                html = (new StringBuffer(String.valueOf(html))).append("<script>irAlHistorial('").append(pagina_jsp_ajax).append(anioSeleccion).append("')</script>\n").toString();
            // The waiting alert that mostrarAlertaTop displays while a year is loading.
            html = (new StringBuffer(String.valueOf(html))).append(UtilsGenerarHtml.getHTMLAlertaTop("Aguarde unos segundos, se está procesando la información...")).toString();
        }
        if(!historial)
        {
            ControlOrganizacion controlOrganizacion = new ControlOrganizacion(persistencia);
            String htmlAulas = "";
            // Organization types sorted by their "orden" field; the sections appear in that order.
            Vector tiposOrgs = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.TipoOrganizacion", "orden ascending", "");
            for(int i = 0; i < tiposOrgs.size(); i++)
            {
                TipoOrganizacion tipoOrg = (TipoOrganizacion)tiposOrgs.elementAt(i);
                // Organizations of this type for the user. A type with none adds nothing, because
                // generarHtmlOrganizacionCursos returns "" for an empty vector.
                Vector aulas = controlOrganizacion.getOrganizacionesUsuario(idPersona, tipoOrg.getId());
                aulasProcesadas = UtilsObjetosDominio.concatena(aulasProcesadas, aulas);
                htmlAulas = (new StringBuffer(String.valueOf(htmlAulas))).append(generarHtmlOrganizacionCursos(aulas, tipoOrg.getNombre(), null)).toString();
            }

            // Courses that belong to no organization, rendered afterwards under the AREA_CENTRAL
            // heading.
            Vector aulas = controlOrganizacion.getAulasSinOrganizacionUsuario("persistencia.dominio.Curso", idPersona, TIPO_AULAS.CURSO, historial);
            aulasProcesadas = UtilsObjetosDominio.concatena(aulasProcesadas, aulas);
            htmlAulas = (new StringBuffer(String.valueOf(htmlAulas))).append(generarHtmlCursosSinOrganizacion(aulas)).toString();
            // The heading and the tab strip are written only when at least one section produced
            // HTML.
            if(htmlAulas.length() > 0)
            {
                html = (new StringBuffer(String.valueOf(html))).append("<div class='col-md-12'><h4 class='celeste'>LISTADO DE ORGANIZACIONES Y AULAS</h4></div>").toString();
                html = (new StringBuffer(String.valueOf(html))).append(getHtmlEnlacesActivasHistoricas()).toString();
                html = (new StringBuffer(String.valueOf(html))).append(htmlAulas).toString();
            } else
            {
                html = (new StringBuffer(String.valueOf(html))).append("<div class='col-md-12'><h4 class='rojo'>UD. NO POSEE AULAS ACTIVAS</h4></div>").toString();
            }
        }
        return html;
    }

    /**
     * Marks courses still in preparation by appending " * " to the name. The course's estadoAula
     * must not be null.
     */
    private String nombreCurso(Curso curso)
    {
        if(curso.getEstadoAula().getDescripcion().compareTo(ESTADO_AULAS.EN_PREPARACION) == 0)
            return (new StringBuffer(String.valueOf(curso.getNombre()))).append(" * ").toString();
        else
            return curso.getNombre();
    }

    /**
     * Renders one section: the title, then for each organization a bold link to carrera/index.jsp
     * followed by a list of its courses. anio is used only in historical mode to pick that year's
     * courses and word the empty note; active mode passes null.
     */
    private String generarHtmlOrganizacionCursos(Vector organizaciones, String titulo, String anio)
        throws Exception
    {
        // Empty input produces no section at all, not even a title.
        if(organizaciones.size() == 0)
            return "";
        String html = (new StringBuffer("          <br/><br/><h5>")).append(titulo).append("</h5>\n").append(TagsHTML.linea()).toString();
        ControlOrganizacion controlOrganizacion = new ControlOrganizacion(persistencia);
        ControlAula controlAula = new ControlAula(persistencia);
        boolean ponerLinea = false;
        String html_organizacion = "";
        Enumeration enumeration = organizaciones.elements();
        while(enumeration.hasMoreElements())
        {
            html_organizacion = "";
            // A separator goes between organizations but not before the first one.
            if(ponerLinea)
                html_organizacion = (new StringBuffer(String.valueOf(html_organizacion))).append("\t  <div class=\"linea2\">&nbsp;</div>\n").toString();
            Organizacion organizacion = (Organizacion)enumeration.nextElement();
            String linkPaginaOrganizacion = "carrera/index.jsp";
            linkPaginaOrganizacion = UtilsGenerarHtml.agregarParametroUrl(linkPaginaOrganizacion, "idOrganizacion", organizacion.getId());
            // A REFRESH timestamp makes each generated link unique.
            linkPaginaOrganizacion = UtilsGenerarHtml.agregarParametroUrl(linkPaginaOrganizacion, "REFRESH", new Long((new Date()).getTime()));
            linkPaginaOrganizacion = UtilsGenerarHtml.agregarParametroUrl(linkPaginaOrganizacion, "registrarAcceso", RECURSOS.INICIO);
            String info_anexo_si_es_vacio = " (sin aulas disponibles)";
            Vector cursos;
            // Historical mode reads the page flag, not the anio argument, so anio must be non-null
            // whenever the page is in historical mode.
            if(pagina.isHistorial())
            {
                cursos = controlOrganizacion.getAulasHistoricasOrganizacionUsuario(organizacion.getId(), idPersona, anio);
                info_anexo_si_es_vacio = (new StringBuffer(" (sin aulas ")).append(anio).append(" disponibles)").toString();
            } else
            {
                cursos = controlOrganizacion.getAulasOrganizacionUsuario(organizacion.getId(), idPersona, pagina.isHistorial());
            }
            // The "(sin aulas ...)" note stays only when the query returned no courses.
            if(cursos != null && !cursos.isEmpty())
                info_anexo_si_es_vacio = "";
            html_organizacion = (new StringBuffer(String.valueOf(html_organizacion))).append("  <b> <a href=\"").append(linkPaginaOrganizacion).append("\">").append(TagsHTML.icon((new StringBuffer(String.valueOf(ICONO_FA.ESPACIO))).append(ICONO_FA.ORGANIZACION).toString(), 1, "", "", "color:blue")).append(organizacion.getNombre()).append(info_anexo_si_es_vacio).append("</a></b><br/>").toString();
            // Users with write permission on VISUALIZACION_MINIMA_AULAS see only the organization
            // links. Their course list is replaced by an empty vector after the empty note has
            // already been decided.
            if(pagina.tienePermisoEscrituraElRecurso(RECURSOS.VISUALIZACION_MINIMA_AULAS))
                cursos = new Vector();
            aulasProcesadas = UtilsObjetosDominio.concatena(aulasProcesadas, cursos);
            boolean ponerBarra = false;
            String html_cursos = "";
            html_cursos = (new StringBuffer(String.valueOf(html_cursos))).append("<ul  style='list-style-type: none;'  >\n").toString();
            for(Enumeration enumCursos = cursos.elements(); enumCursos.hasMoreElements();)
            {
                Curso curso = (Curso)enumCursos.nextElement();
                String linkPaginaCurso = "";
                // The person's commissions in this course decide where the course link points.
                Vector comisiones = controlOrganizacion.getComisionesPersona(curso.getId(), pagina.getIdPersona());
                Long idNovedades = curso.getId();
                String tipoAula = TIPO_AULAS.CURSO;
                // With a single accessible commission, link straight to the commission page
                if(comisiones != null && comisiones.size() == 1 && pagina.obtenerPermisoRecurso(RECURSOS.INICIO, ((Comision)comisiones.elementAt(0)).getId()).compareTo(TIPO_PERMISOS.NINGUNO) != 0)
                {
                    linkPaginaCurso = "carrera/materia/comision/index.jsp";
                    linkPaginaCurso = UtilsGenerarHtml.agregarParametroUrl(linkPaginaCurso, PARAMETROS_PAGINAS.ID_COMISION, ((Comision)comisiones.elementAt(0)).getId());
                    linkPaginaCurso = UtilsGenerarHtml.agregarParametroUrl(linkPaginaCurso, "idAula", curso.getId());
                    idNovedades = ((Comision)comisiones.elementAt(0)).getId();
                    tipoAula = TIPO_AULAS.COMISION;
                } else
                {
                    linkPaginaCurso = "carrera/materia/index.jsp";
                    linkPaginaCurso = UtilsGenerarHtml.agregarParametroUrl(linkPaginaCurso, "idAula", curso.getId());
                }
                linkPaginaCurso = UtilsGenerarHtml.agregarParametroUrl(linkPaginaCurso, "REFRESH", new Long((new Date()).getTime()));
                linkPaginaCurso = UtilsGenerarHtml.agregarParametroUrl(linkPaginaCurso, "idOrganizacion", organizacion.getId());
                linkPaginaCurso = UtilsGenerarHtml.agregarParametroUrl(linkPaginaCurso, "registrarAcceso", RECURSOS.INICIO);
                // The participant record must exist, because its user type is read below without a
                // null check.
                Participante participante = controlAula.getParticipante(curso.getId(), pagina.getIdPersona());
                // A public classroom seen by a non-student gets the public-classroom icon and no
                // alerts.
                if(curso.getTipoAcceso() != null && curso.getTipoAcceso().compareTo(TIPO_ACCESO_AULA.PUBLICO) == 0 && participante.getTipoUsuario().getNombre().compareTo(TIPO_USUARIOS.ALUMNO) != 0)
                {
                    html_cursos = (new StringBuffer(String.valueOf(html_cursos))).append("<li style='margin-top: 4px;'><a href=\"").append(linkPaginaCurso).append("\">").append(TagsHTML.icon((new StringBuffer(String.valueOf(ICONO_FA.ESPACIO))).append(ICONO_FA.HERR_AULAS_PUBLICAS).toString(), 1, "", "Aula P\u00fablica", "color:#0eb1ff;")).append("<b style='color: #0eb1ff;' >").append(nombreCurso(curso)).append("</a></b><br/>\n").toString();
                } else
                {
                    // getHTMLAlertaPorAula returns an empty string, so nothing is appended after
                    // the name here.
                    String htmlNovedades = getHTMLAlertaPorAula(curso.getId(), idNovedades, tipoAula);
                    html_cursos = (new StringBuffer(String.valueOf(html_cursos))).append("<li style='margin-top: 4px;'><a href=\"").append(linkPaginaCurso).append("\">").append(TagsHTML.icon((new StringBuffer(String.valueOf(ICONO_FA.ESPACIO))).append(ICONO_FA.AULA).toString(), 1, "", "Aula", "color:#0eb1ff;")).append("<b style='color: #0eb1ff;' >").append(nombreCurso(curso)).append(htmlNovedades).append("</a></b><br/>\n").toString();
                }
                ponerBarra = true;
            }

            html_cursos = (new StringBuffer(String.valueOf(html_cursos))).append("</ul>\n").toString();
            html = (new StringBuffer(String.valueOf(html))).append(html_organizacion).append(html_cursos).toString();
            // From now on every later organization gets a separator line.
            ponerLinea = true;
        }

        return html;
    }

    /**
     * Renders courses with no organization under the AREA_CENTRAL heading. Links carry
     * idOrganizacion=0, and public classrooms for non-students get the public icon.
     */
    private String generarHtmlCursosSinOrganizacion(Vector aulas)
        throws Exception
    {
        if(aulas.size() == 0)
            return "";
        String alertasOrgACentral = "";
        String html = (new StringBuffer("          <br/><br/><h5>")).append(TIPO_AULAS.AREA_CENTRAL).append("</h5>\n").append(TagsHTML.linea()).append(alertasOrgACentral).append("          <!-- Inicio listado de carreras, cursos y matererias -->\n").toString();
        ControlAula controlAula = new ControlAula(persistencia);
        Enumeration enumeration = aulas.elements();
        while(enumeration.hasMoreElements()) 
        {
            Curso curso = (Curso)enumeration.nextElement();
            Long idNovedades = curso.getId();
            String tipoAula = TIPO_AULAS.CURSO;
            String linkPaginaCurso = "carrera/materia/index.jsp";
            linkPaginaCurso = UtilsGenerarHtml.agregarParametroUrl(linkPaginaCurso, "idAula", curso.getId());
            linkPaginaCurso = UtilsGenerarHtml.agregarParametroUrl(linkPaginaCurso, "REFRESH", new Long((new Date()).getTime()));
            linkPaginaCurso = UtilsGenerarHtml.agregarParametroUrl(linkPaginaCurso, "idOrganizacion", new Integer(0));
            linkPaginaCurso = UtilsGenerarHtml.agregarParametroUrl(linkPaginaCurso, "registrarAcceso", RECURSOS.INICIO);
            Participante participante = controlAula.getParticipante(curso.getId(), pagina.getIdPersona());
            if(curso.getTipoAcceso() != null && curso.getTipoAcceso().compareTo(TIPO_ACCESO_AULA.PUBLICO) == 0 && participante.getTipoUsuario().getNombre().compareTo(TIPO_USUARIOS.ALUMNO) != 0)
            {
                html = (new StringBuffer(String.valueOf(html))).append("<b><a href=\"").append(linkPaginaCurso).append("\">").append(TagsHTML.icon((new StringBuffer(String.valueOf(ICONO_FA.ESPACIO))).append(ICONO_FA.HERR_AULAS_PUBLICAS).toString(), 1, "", "Aula Pública", "color:blue")).append(curso.getNombre()).append("</a></b><br/>\n").toString();
                // Skips the alert lookup for public classrooms.
                continue;
            }
            // The course id is passed as both ids, because these courses never link to a
            // commission.
            String htmlNovedades = getHTMLAlertaPorAula(idNovedades, idNovedades, tipoAula);
            html = (new StringBuffer(String.valueOf(html))).append("<b><a href=\"").append(linkPaginaCurso).append("\">").append(TagsHTML.icon((new StringBuffer(String.valueOf(ICONO_FA.ESPACIO))).append(ICONO_FA.AULA).toString(), 1, "", "Aula", "color:blue")).append(curso.getNombre()).append(htmlNovedades).append("</a></b><br/>\n").toString();
        }
        return html;
    }

    /**
     * Authenticates through ControlLogin. The access-page id is stored on the page whether or not
     * the login succeeds. On success the user fields are filled and true is returned. On rejection
     * the session is invalidated and false is returned. On an exception the session is invalidated
     * when present and the exception is rethrown.
     */
    public boolean login(BeansLogin beansLogin, String ipAddrres)
        throws Exception
    {
        boolean retorno = false;
        try
        {
            ControlLogin controlLogin = new ControlLogin(persistencia);
            // The appExterna request parameter is passed to both the login and the user lookup.
            String appExterna = pagina.getParameter("appExterna");
            idPersona = controlLogin.login(beansLogin, ipAddrres, appExterna);
            pagina.setIdAccesoPagina(controlLogin.getIdAccesoPagina());
            if(idPersona != null)
            {
                usuario = controlLogin.getUsuario(beansLogin, appExterna);
                setNombrePersona((new StringBuffer(String.valueOf(usuario.getNombre()))).append(" ").append(usuario.getApellido()).toString());
                setEmailPersona(usuario.getEmail());
                setLogin(usuario.getLogin());
                // This local variable hides the replyTo field; setReplyTo below stores it.
                String replyTo = "Personal";
                if(usuario.getConfiguracionPersonal() != null && usuario.getConfiguracionPersonal().getEnvioMailsResponderA() != null)
                    replyTo = usuario.getConfiguracionPersonal().getEnvioMailsResponderA();
                setReplyTo(replyTo);
                retorno = true;
            } else
            {
                session.invalidate();
            }
            return retorno;
        }
        catch(Exception ex)
        {
            if(session != null)
                session.invalidate();
            throw ex;
        }
    }

    /**
     * Fills the same user fields as login for a page whose person is already known, reading the
     * person through pagina.getIdPersona. It also stores "USR: <login> - idUsr: <id>" in the
     * session under PERSONA_LOGUEADA.
     */
    public void setLogin()
        throws Exception
    {
        ControlDatosPersonales controlDatosPersonales = new ControlDatosPersonales(persistencia);
        try
        {
            idPersona = pagina.getIdPersona();
            usuario = controlDatosPersonales.getPersona(pagina.getIdPersona());
            setNombrePersona((new StringBuffer(String.valueOf(usuario.getNombre()))).append(" ").append(usuario.getApellido()).toString());
            setEmailPersona(usuario.getEmail());
            setLogin(usuario.getLogin());
            pagina.getSession().setAttribute(ATRIBUTOS_SESSION.PERSONA_LOGUEADA, (new StringBuffer("USR: ")).append(usuario.getLogin()).append(" - idUsr: ").append(usuario.getId()).toString());
            String replyTo = "Personal";
            if(usuario.getConfiguracionPersonal() != null && usuario.getConfiguracionPersonal().getEnvioMailsResponderA() != null)
                replyTo = usuario.getConfiguracionPersonal().getEnvioMailsResponderA();
            setReplyTo(replyTo);
        }
        catch(Exception ex)
        {
            throw ex;
        }
    }

    /**
     * Records today's access with the idPersona and login set by login or setLogin.
     */
    public void actualizoAccesosHoyAlSIAT(String ipAddress)
        throws Exception
    {
        ControlGeneral controlGeneral = new ControlGeneral(persistencia);
        controlGeneral.actualizoAccesosHoyAlSIAT(idPersona, login, ipAddress);
    }

    /**
     * Permissions of the person in idPersona. Like the other obtener* lookups, a failure is
     * printed, persistencia is rolled back and null is returned, so callers must handle null.
     */
    public Hashtable obtenerPermisosUsuario()
    {
        try
        {
            return (new ControlLogin(persistencia)).obtenerPermisosUsuario(idPersona);
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
            persistencia.rollback();
        }
        return null;
    }

    /**
     * Tools of the given classroom; returns null on failure after rolling back the shared
     * persistencia.
     */
    public Hashtable obtenerHerramientasUsuario(Long idAula)
    {
        try
        {
            return (new ControlLogin(persistencia)).obtenerHerramientasDeAula(idAula);
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
            persistencia.rollback();
        }
        return null;
    }

    /**
     * Nomenclatures for the person's active or historical classrooms; returns null on failure.
     */
    public Hashtable obtenerNomenclaturas(boolean historial)
    {
        try
        {
            return (new ControlLogin(persistencia)).obtenerNomenclaturas(idPersona, historial);
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
            persistencia.rollback();
        }
        return null;
    }

    /**
     * Logos for the person's active or historical classrooms; returns null on failure.
     */
    public Hashtable obtenerLogos(boolean historial)
    {
        try
        {
            return (new ControlLogin(persistencia)).obtenerLogos(idPersona, historial);
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
            persistencia.rollback();
        }
        return null;
    }

    /**
     * Favourites for the person's active or historical classrooms; returns null on failure.
     */
    public Hashtable obtenerFavoritas(boolean historial)
    {
        try
        {
            return (new ControlLogin(persistencia)).obtenerFavoritas(idPersona, historial);
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
            persistencia.rollback();
        }
        return null;
    }

    /**
     * Called from both constructors. Unlike the obtener* lookups above, it lets exceptions
     * propagate.
     */
    public Long obtenerIdCampus()
        throws Exception
    {
        ControlLogin controlLogin = new ControlLogin(persistencia);
        return controlLogin.obtenerIdCampus();
    }

    public void setNombrePersona(String nombrePersona)
    {
        this.nombrePersona = nombrePersona;
    }

    public String getNombrePersona()
    {
        return nombrePersona;
    }

    public void setEmailPersona(String emailPersona)
    {
        this.emailPersona = emailPersona;
    }

    public String getEmailPersona()
    {
        return emailPersona;
    }

    public void setReplyTo(String replyTo)
    {
        this.replyTo = replyTo;
    }

    public String getReplyTo()
    {
        return replyTo;
    }

    public void setIdPersona(Long idPersona)
    {
        this.idPersona = idPersona;
    }

    public Long getIdPersona()
    {
        return idPersona;
    }

    /**
     * Runs obtenerPermisosUsuario for a fixed person id with no page or session. Only
     * NumberFormatException is caught; any other exception leaves main.
     */
    public static void main(String args[])
        throws Exception
    {
        HelperLogin helperLogin = null;
        try
        {
            helperLogin = new HelperLogin(null, null);
            helperLogin.setIdPersona(new Long("131170"));
            helperLogin.obtenerPermisosUsuario();
            helperLogin.commit();
        }
        catch(NumberFormatException ex)
        {
            ex.printStackTrace();
            if(helperLogin != null)
                helperLogin.rollback();
        }
    }

    public String getLogin()
    {
        return login;
    }

    public void setLogin(String login)
    {
        this.login = login;
    }

    /**
     * Answers the AJAX request for one historical year. It records the year as last viewed, and if
     * the session already holds that year's HTML it returns it without querying; this method never
     * rebuilds a cached year. Otherwise it renders each organization type for that year plus the
     * historical courses with no organization, wraps the result in a "tabs-<year>" div, caches it
     * and adds the year to VECTOR_VER_ANIOS_HISTORIAL.
     */
    public String cargarHistorial(int anioSeleccionado, String idPersonaAjax)
        throws Exception
    {
        String htmlAnioSeleccionado = "";
        // idPersona is taken from the AJAX parameter; a non-numeric value throws
        // NumberFormatException.
        idPersona = new Long(idPersonaAjax);
        String anioSeleccionadoStr = (new Integer(anioSeleccionado)).toString();
        // Stored before the cache check, so getAulasUsuario preselects this year on the next visit
        // even on a cache hit.
        pagina.getSession().setAttribute(ATRIBUTOS_SESSION.ULTIMO_ANIO_VISTO_HISTORIAL, anioSeleccionadoStr);
        // The listing of each year is cached in the session
        String HOME_HISTORIAL_anio = (String)pagina.getSession().getAttribute((new StringBuffer(String.valueOf(ATRIBUTOS_SESSION.HOME_HISTORIAL_USUARIO))).append(anioSeleccionado).toString());
        if(HOME_HISTORIAL_anio != null && HOME_HISTORIAL_anio.compareTo("") != 0)
            return HOME_HISTORIAL_anio;
        ControlOrganizacion controlOrganizacion = new ControlOrganizacion(persistencia);
        Vector tiposOrgs = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.TipoOrganizacion", "orden ascending", "");
        for(int i = 0; i < tiposOrgs.size(); i++)
        {
            TipoOrganizacion tipoOrg = (TipoOrganizacion)tiposOrgs.elementAt(i);
            Vector aulas = controlOrganizacion.getOrganizacionesUsuario(new Long(idPersonaAjax), tipoOrg.getId());
            aulasProcesadas = UtilsObjetosDominio.concatena(aulasProcesadas, aulas);
            htmlAnioSeleccionado = (new StringBuffer(String.valueOf(htmlAnioSeleccionado))).append(generarHtmlOrganizacionCursos(aulas, tipoOrg.getNombre(), anioSeleccionadoStr)).toString();
        }

        Vector organizacion = controlOrganizacion.getAulasHistoricasSinOrganizacionUsuario("persistencia.dominio.Curso", new Long(idPersonaAjax), TIPO_AULAS.CURSO, anioSeleccionadoStr);
        aulasProcesadas = UtilsObjetosDominio.concatena(aulasProcesadas, organizacion);
        // Central-area courses are rendered only when the query returned some.
        if(organizacion != null && !organizacion.isEmpty())
            htmlAnioSeleccionado = (new StringBuffer(String.valueOf(htmlAnioSeleccionado))).append(generarHtmlCursosSinOrganizacion(organizacion)).toString();
        // An empty year still gets text, so the cached value is non-empty and later requests hit
        // the cache.
        if(htmlAnioSeleccionado.compareTo("") == 0)
            htmlAnioSeleccionado = (new StringBuffer(String.valueOf(htmlAnioSeleccionado))).append("No posee aulas hist&oacute;ricas del año seleccionado").toString();
        String html = "";
        html = (new StringBuffer(String.valueOf(html))).append("<div id=\"tabs-").append(anioSeleccionado).append("\">\n").append(htmlAnioSeleccionado).toString();
        html = (new StringBuffer(String.valueOf(html))).append("</div>\n").toString();
        pagina.getSession().setAttribute((new StringBuffer(String.valueOf(ATRIBUTOS_SESSION.HOME_HISTORIAL_USUARIO))).append(anioSeleccionado).toString(), html);
        Vector VECTOR_HISTORIAL_A_MOSTRAR = (Vector)pagina.getSession().getAttribute(ATRIBUTOS_SESSION.VECTOR_VER_ANIOS_HISTORIAL);
        // The year list is created on first use and never holds the same year twice.
        if(VECTOR_HISTORIAL_A_MOSTRAR == null || VECTOR_HISTORIAL_A_MOSTRAR.isEmpty())
        {
            VECTOR_HISTORIAL_A_MOSTRAR = new Vector();
            VECTOR_HISTORIAL_A_MOSTRAR.add(anioSeleccionadoStr);
        } else
        if(!Utils.existeObjectStringEnVector(anioSeleccionadoStr, VECTOR_HISTORIAL_A_MOSTRAR))
            VECTOR_HISTORIAL_A_MOSTRAR.add(anioSeleccionadoStr);
        pagina.getSession().setAttribute(ATRIBUTOS_SESSION.VECTOR_VER_ANIOS_HISTORIAL, VECTOR_HISTORIAL_A_MOSTRAR);
        return html;
    }

    /**
     * Builds the alert lines for one organization, used as both organization and classroom id:
     * calendar events, news, FAQ, forum, new materials, evaluations, and classroom changes since
     * the previous access. Each resource is checked only when it is enabled and the user may
     * access it.
     */
    private String obtenerAlertasOrganizacion(Long idOrg, String pathOrg)
        throws Exception
    {
        String html = "";
        ControlComunicacion controlComunicacion = new ControlComunicacion(persistencia, getConexionSQL());
        if(pagina.recursoHabilitadoyConPermisoAcceso(TIPO_RECURSO.CALENDARIO, RECURSOS.CALENDARIO, idOrg))
        {
            String path = (new StringBuffer("carrera/carrera_calendario.jsp?REFRESH=")).append(new Long((new Date()).getTime())).append("&").append("registrarAcceso").append("=").append(RECURSOS.CALENDARIO).append("&").append("idOrganizacion").append("=").append(idOrg).append("&").append("idAula").append("=").append(idOrg).toString();
            ControlCalendario controlCalendario = new ControlCalendario(persistencia);
            // Returns -1 when no event is coming; otherwise the number of days until the first
            // one, whose title getEventoMasCercano then supplies.
            int diasFaltantesPrimerEvento = controlCalendario.alertaEventosProximosDias(idOrg, pagina.getIdPersona(), "-", null);
            if(diasFaltantesPrimerEvento != -1)
            {
                String htmlParametroMes = "";
                Timestamp fechaHoy = Utils.comienzoDia(Utils.hoySqlDate());
                Timestamp fechaFinDeMes = Utils.fechaFinMes(Utils.mes(fechaHoy));
                // Days left in the current month. Example: today is day 25 of a 30-day month, so
                // difDias is 5; an event 7 days away gives 5 - 7 < 0, so the link adds Mes set to
                // the next month.
                int difDias = Utils.dia(fechaFinDeMes) - Utils.dia(fechaHoy);
                // If the event falls after the end of this month, the link opens the calendar on the next month
                if(difDias - diasFaltantesPrimerEvento < 0)
                    htmlParametroMes = (new StringBuffer("&Mes=")).append(Utils.mes(fechaHoy) + 1).toString();
                String eventoMasCercano = controlCalendario.getEventoMasCercano();
                // An event today links without the month parameter. One day uses the singular
                // wording, more days the plural.
                if(diasFaltantesPrimerEvento == 0)
                    html = (new StringBuffer(String.valueOf(html))).append("<a href=\"").append(path).append("\">Hoy es el evento: \"").append(eventoMasCercano).append("\"</a><br/>\n").toString();
                if(diasFaltantesPrimerEvento == 1)
                    html = (new StringBuffer(String.valueOf(html))).append("<a href=\"").append(path).append(htmlParametroMes).append("\">Falta ").append(diasFaltantesPrimerEvento).append(" día para el próximo evento: \"").append(eventoMasCercano).append("\"</a><br/>\n").toString();
                if(diasFaltantesPrimerEvento > 1)
                    html = (new StringBuffer(String.valueOf(html))).append("<a href=\"").append(path).append(htmlParametroMes).append("\">Faltan ").append(diasFaltantesPrimerEvento).append(" días para el próximo evento: \"").append(eventoMasCercano).append("\"</a><br/>\n").toString();
            }
            // A separate line when the calendar has new events for this person.
            if(controlComunicacion.alertaComunicacion(RECURSOS.CALENDARIO, idOrg, pagina.getIdPersona()))
                html = (new StringBuffer(String.valueOf(html))).append("<a href=\"").append(path).append("\">Hay eventos nuevos en el calendario </a><br/>\n").toString();
        }
        if(pagina.recursoHabilitadoyConPermisoAcceso(TIPO_RECURSO.NOTICIAS, RECURSOS.NOTICIAS, idOrg) && controlComunicacion.alertaComunicacion(RECURSOS.NOTICIAS, idOrg, pagina.getIdPersona()))
        {
            String path = (new StringBuffer("carrera/carrera_noticias.jsp?REFRESH=")).append(new Long((new Date()).getTime())).append("&").append("registrarAcceso").append("=").append(RECURSOS.NOTICIAS).append("&").append("idOrganizacion").append("=").append(idOrg).append("&").append("idAula").append("=").append(idOrg).toString();
            html = (new StringBuffer(String.valueOf(html))).append("<a href=\"").append(path).append("\">Hay noticias nuevas </a><br/>\n").toString();
        }
        if(pagina.recursoHabilitadoyConPermisoAcceso(TIPO_RECURSO.FAQ, RECURSOS.FAQ, idOrg) && controlComunicacion.alertaComunicacion(RECURSOS.FAQ, idOrg, pagina.getIdPersona()))
        {
            String path = (new StringBuffer("carrera/carrera_faq.jsp?REFRESH=")).append(new Long((new Date()).getTime())).append("&").append("registrarAcceso").append("=").append(RECURSOS.FAQ).append("&").append("idOrganizacion").append("=").append(idOrg).append("&").append("idAula").append("=").append(idOrg).toString();
            html = (new StringBuffer(String.valueOf(html))).append("<a href=\"").append(path).append("\">Hay FAQ nuevas </a><br/>\n").toString();
        }
        // Forum alerts run in the forum helper's own transaction. A failure rolls it back and
        // returns "", dropping the calendar, news and FAQ lines already built.
        HelperForo helperForo = new HelperForo(pagina);
        try
        {
            if(pagina.recursoHabilitadoyConPermisoAcceso(TIPO_RECURSO.FORO, RECURSOS.FORO_OPINION, idOrg))
                html = (new StringBuffer(String.valueOf(html))).append(helperForo.alertasForoOrg(idOrg)).toString();
            helperForo.commit();
        }
        catch(Exception e)
        {
            e.printStackTrace();
            helperForo.rollback();
            return "";
        }
        ControlMaterial controlMaterial = new ControlMaterial(persistencia, getConexionSQL());
        if(pagina.recursoHabilitadoyConPermisoAcceso(TIPO_RECURSO.MATERIALES, RECURSOS.MATERIALES, idOrg))
        {
            String linkDescarga = "";
            Vector materialesCargados = controlMaterial.getMaterialesNuevosCargados(idOrg, pagina.getIdPersona(), idOrg);
            String mensaje;
            // One new file uses the singular message; example: three files give "Hay 3 nuevos
            // materiales subidos al aula".
            if(materialesCargados.size() != 0)
            {
                ContenidoMaterialesIntentosDescargas contenidoMaterialesIntentosDescargas = new ContenidoMaterialesIntentosDescargas(pagina);
                ContenidoMaterialesMateriales contenidoMateriales = new ContenidoMaterialesMateriales(pagina);
                String links = "";
                linkDescarga = "";
                mensaje = "Hay un nuevo material subido al aula";
                if(materialesCargados.size() != 1)
                    mensaje = (new StringBuffer("Hay ")).append(materialesCargados.size()).append(" nuevos materiales subidos al aula").toString();
                Iterator i = materialesCargados.iterator();
                while(i.hasNext())
                {
                    Archivo archivo = (Archivo)i.next();
                    // The download path joins the classroom's file folder, the file's full folder
                    // path and the file name. It is sent as Accion2 to the download-attempts page
                    // together with idArchivo.
                    linkDescarga = contenidoMateriales.getPathCarpetaArchivosRecursoDeAula(false, idOrg);
                    linkDescarga = (new StringBuffer(String.valueOf(linkDescarga))).append("/").append(controlMaterial.obtenerPathCompletoCarpeta(controlMaterial.getCarpeta(archivo.getCarpeta().getId()), false)).append("/").append(archivo.getNombre()).toString();
                    String enlaceIntentoDescarga = (new StringBuffer(String.valueOf(contenidoMaterialesIntentosDescargas.getPathNombrePagina()))).append("&").append("idArchivo").append("=").append(archivo.getId()).append("&").append("Accion2").append("=").append(linkDescarga).toString();
                    // Clicking a link hides that file's "never opened" icon and loads the generic
                    // AJAX page with the file and folder ids into the hidden
                    // OCULTO_PATH_IMAGEN_ACCEDIDO_RECIENTEMENTE element.
                    String pagina_jsp_archivo_visto_ajax = (new StringBuffer(String.valueOf(pagina.getPathPaginas()))).append("ajax_metodo_generico.jsp?idArchivoRecienAbierto=").append(archivo.getId()).append("&idCapetaDelArchivo=").append(archivo.getCarpeta().getId()).toString();
                    links = (new StringBuffer(String.valueOf(links))).append("<a class=\"nombreArchivo\" target=\"_blank\" href=\"").append(enlaceIntentoDescarga).append("\" onclick=\"$('#imagen_nunca_abierto_").append(archivo.getId()).append("').hide();").append("$('#").append(PARAMETROS_PAGINAS.OCULTO_PATH_IMAGEN_ACCEDIDO_RECIENTEMENTE).append("').load('").append(pagina_jsp_archivo_visto_ajax).append("');\" title=\"").append(archivo.getNombre()).append("\">").append(ManejoString.reduceNombreArchivo(archivo.getNombre(), 32)).append("</a> - ").toString();
                }

                // Removes the last two characters of the final " - " separator after the last
                // link.
                links = links.substring(0, links.length() - 2);
                html = (new StringBuffer(String.valueOf(html))).append(mensaje).append(": ").append(links).append("<br/>\n").toString();
            }
        }
        if(pagina.recursoHabilitadoyConPermisoAcceso(TIPO_RECURSO.EVALUACIONES, RECURSOS.EVALUACIONES, idOrg))
        {
            // Evaluation alerts run in their own helper transaction; unlike the forum step, a
            // failure here is rethrown.
            HelperEvaluacion EA = new HelperEvaluacion(pagina);
            try
            {
                html = (new StringBuffer(String.valueOf(html))).append(EA.alertaEvaluacion(idOrg, false, null)).toString();
                EA.commit();
            }
            catch(Exception ex)
            {
                EA.rollback();
                throw ex;
            }
        }
        Timestamp fechaUltimoAcceso = null;
        String filtroAcceso = (new StringBuffer("persona.id == ")).append(idPersona).toString();
        // The second most recent access is the previous session
        Vector accesos = persistencia.getObjectosPorClaseYFiltroPaginado("persistencia.dominio.AccesoPagina", "fechaHoraEntrada descending", filtroAcceso, true, 1, 2);
        // With fewer than two access records, today's date is used as the reference, so only
        // changes from today are reported.
        if(accesos.size() <= 1)
            fechaUltimoAcceso = Utils.hoySqlDate();
        else
            fechaUltimoAcceso = ((AccesoPagina)accesos.elementAt(1)).getFechaHoraEntrada();
        ControlOrganizacion controlOrganizacion = new ControlOrganizacion(persistencia);
        // Classrooms of this organization moved to history, added as active, and added as
        // historical since the reference date.
        Vector cursosHist = controlOrganizacion.getAulasPasadasAHistorialOrganizacionUsuario(idOrg, idPersona, fechaUltimoAcceso);
        Vector cursosInscrAct = controlOrganizacion.getAulasInscriptoOrganizacionUsuario(idOrg, idPersona, false, fechaUltimoAcceso);
        Vector cursosInscrHist = controlOrganizacion.getAulasInscriptoOrganizacionUsuario(idOrg, idPersona, true, fechaUltimoAcceso);
        // Example: three courses A, B and C give: Hay 3 aulas pasadas al historial: "A", "B", "C".
        // The last name gets no comma. A single course uses the singular sentence.
        if(cursosHist.size() > 0)
            if(cursosHist.size() != 1)
            {
                html = (new StringBuffer(String.valueOf(html))).append("Hay ").append(cursosHist.size()).append(" aulas pasadas al historial: \n").toString();
                for(int i = 0; i < cursosHist.size(); i++)
                {
                    Curso curso = (Curso)cursosHist.elementAt(i);
                    html = (new StringBuffer(String.valueOf(html))).append("\"").append(curso.getNombre()).append("\"").toString();
                    html = (new StringBuffer(String.valueOf(html))).append(i == cursosHist.size() - 1 ? "" : ", ").toString();
                }

                html = (new StringBuffer(String.valueOf(html))).append("<br/>\n").toString();
            } else
            {
                Curso curso = (Curso)cursosHist.elementAt(0);
                html = (new StringBuffer(String.valueOf(html))).append("Hay ").append(cursosHist.size()).append(" aula pasada al historial: \"").append(curso.getNombre()).append("\" <br/>\n").toString();
            }
        // Same one-or-many formatting for active classrooms the person was added to.
        if(cursosInscrAct.size() > 0)
            if(cursosInscrAct.size() != 1)
            {
                html = (new StringBuffer(String.valueOf(html))).append("Ha sido agregado a ").append(cursosInscrAct.size()).append(" aulas: \n").toString();
                for(int i = 0; i < cursosInscrAct.size(); i++)
                {
                    Curso curso = (Curso)cursosInscrAct.elementAt(i);
                    html = (new StringBuffer(String.valueOf(html))).append("\"").append(curso.getNombre()).append("\"").toString();
                    html = (new StringBuffer(String.valueOf(html))).append(i == cursosInscrAct.size() - 1 ? "" : ", ").toString();
                }

                html = (new StringBuffer(String.valueOf(html))).append("<br/>\n").toString();
            } else
            {
                Curso curso = (Curso)cursosInscrAct.elementAt(0);
                html = (new StringBuffer(String.valueOf(html))).append("Ha sido agregado a ").append(cursosInscrAct.size()).append(" aula: \"").append(curso.getNombre()).append("\" <br/>\n").toString();
            }
        // Same formatting for historical classrooms the person was added to.
        if(cursosInscrHist.size() > 0)
            if(cursosInscrHist.size() != 1)
            {
                html = (new StringBuffer(String.valueOf(html))).append("Ha sido agregado a ").append(cursosInscrHist.size()).append(" aulas del historial: \n").toString();
                for(int i = 0; i < cursosInscrHist.size(); i++)
                {
                    Curso curso = (Curso)cursosInscrHist.elementAt(i);
                    html = (new StringBuffer(String.valueOf(html))).append("\"").append(curso.getNombre()).append("\"").toString();
                    html = (new StringBuffer(String.valueOf(html))).append(i == cursosInscrHist.size() - 1 ? "" : ", ").toString();
                }

                html = (new StringBuffer(String.valueOf(html))).append("<br/>\n").toString();
            } else
            {
                Curso curso = (Curso)cursosInscrHist.elementAt(0);
                html = (new StringBuffer(String.valueOf(html))).append("Ha sido agregado a ").append(cursosInscrHist.size()).append(" aula del historial: \"").append(curso.getNombre()).append("\" <br/>\n").toString();
            }
        return html;
    }

    /**
     * Builds the same three change summaries as the end of obtenerAlertasOrganizacion, for the
     * organization named TIPO_AULAS.CAMPUS. The reference date is again the second entry of the
     * access query when there is one, otherwise today.
     */
    public String obtenerAlertasAreaCentral()
        throws Exception
    {
        String html = "";
        Timestamp fechaUltimoAcceso = null;
        String filtroAcceso = (new StringBuffer("persona.id == ")).append(idPersona).toString();
        Vector accesos = persistencia.getObjectosPorClaseYFiltroPaginado("persistencia.dominio.AccesoPagina", "fechaHoraEntrada descending", filtroAcceso, false, 1, 2);
        if(accesos.size() <= 1)
            fechaUltimoAcceso = Utils.hoySqlDate();
        else
            fechaUltimoAcceso = ((AccesoPagina)accesos.elementAt(1)).getFechaHoraEntrada();
        // Takes the first Organizacion whose name equals TIPO_AULAS.CAMPUS and casts it to Aula.
        // At least one must exist, or elementAt(0) throws.
        Aula aulaCampus = (Aula)persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Organizacion", (new StringBuffer("nombre==\"")).append(TIPO_AULAS.CAMPUS).append("\"").toString()).elementAt(0);
        ControlOrganizacion controlOrganizacion = new ControlOrganizacion(persistencia);
        Vector cursosHist = controlOrganizacion.getAulasPasadasAHistorialOrganizacionUsuario(aulaCampus.getId(), idPersona, fechaUltimoAcceso);
        Vector cursosInscrAct = controlOrganizacion.getAulasInscriptoOrganizacionUsuario(aulaCampus.getId(), idPersona, false, fechaUltimoAcceso);
        Vector cursosInscrHist = controlOrganizacion.getAulasInscriptoOrganizacionUsuario(aulaCampus.getId(), idPersona, true, fechaUltimoAcceso);
        // Same one-or-many formatting as the other alert builder: many names are quoted and
        // separated by commas, and a single course uses the singular sentence.
        if(cursosHist.size() > 0)
            if(cursosHist.size() != 1)
            {
                html = (new StringBuffer(String.valueOf(html))).append("Hay ").append(cursosHist.size()).append(" aulas pasadas al historial: \n").toString();
                for(int i = 0; i < cursosHist.size(); i++)
                {
                    Curso curso = (Curso)cursosHist.elementAt(i);
                    html = (new StringBuffer(String.valueOf(html))).append("\"").append(curso.getNombre()).append("\"").toString();
                    html = (new StringBuffer(String.valueOf(html))).append(i == cursosHist.size() - 1 ? "" : ", ").toString();
                }

                html = (new StringBuffer(String.valueOf(html))).append("<br/>\n").toString();
            } else
            {
                Curso curso = (Curso)cursosHist.elementAt(0);
                html = (new StringBuffer(String.valueOf(html))).append("Hay ").append(cursosHist.size()).append(" aula pasada al historial: \"").append(curso.getNombre()).append("\" <br/>\n").toString();
            }
        if(cursosInscrAct.size() > 0)
            if(cursosInscrAct.size() != 1)
            {
                html = (new StringBuffer(String.valueOf(html))).append("Ha sido agregado a ").append(cursosInscrAct.size()).append(" aulas: \n").toString();
                for(int i = 0; i < cursosInscrAct.size(); i++)
                {
                    Curso curso = (Curso)cursosInscrAct.elementAt(i);
                    html = (new StringBuffer(String.valueOf(html))).append("\"").append(curso.getNombre()).append("\"").toString();
                    html = (new StringBuffer(String.valueOf(html))).append(i == cursosInscrAct.size() - 1 ? "" : ", ").toString();
                }

                html = (new StringBuffer(String.valueOf(html))).append("<br/>\n").toString();
            } else
            {
                Curso curso = (Curso)cursosInscrAct.elementAt(0);
                html = (new StringBuffer(String.valueOf(html))).append("Ha sido agregado a ").append(cursosInscrAct.size()).append(" aula: \"").append(curso.getNombre()).append("\" <br/>\n").toString();
            }
        if(cursosInscrHist.size() > 0)
            if(cursosInscrHist.size() != 1)
            {
                html = (new StringBuffer(String.valueOf(html))).append("Ha sido agregado a ").append(cursosInscrHist.size()).append(" aulas del historial: \n").toString();
                for(int i = 0; i < cursosInscrHist.size(); i++)
                {
                    Curso curso = (Curso)cursosInscrHist.elementAt(i);
                    html = (new StringBuffer(String.valueOf(html))).append("\"").append(curso.getNombre()).append("\"").toString();
                    html = (new StringBuffer(String.valueOf(html))).append(i == cursosInscrHist.size() - 1 ? "" : ", ").toString();
                }

                html = (new StringBuffer(String.valueOf(html))).append("<br/>\n").toString();
            } else
            {
                Curso curso = (Curso)cursosInscrHist.elementAt(0);
                html = (new StringBuffer(String.valueOf(html))).append("Ha sido agregado a ").append(cursosInscrHist.size()).append(" aula del historial: \"").append(curso.getNombre()).append("\" <br/>\n").toString();
            }
        return html;
    }

    /**
     * Returns an empty string for every argument, so the per-classroom alerts in the listings add
     * no text.
     */
    public String getHTMLAlertaPorAula(Long idAula, Long idAulaCom, String tipoAula)
        throws Exception
    {
        return "";
    }

    /**
     * Resource permissions of a person in one classroom at the given level, built from the table
     * passed in. Returns null on failure after rolling back the shared persistencia.
     */
    public Hashtable obtenerPermisosUsuarioAula(Hashtable hashtablePermisosRecursosPorAula, Long idAula, String nivelAula, Long idPersona)
    {
        try
        {
            return (new ControlLogin(persistencia)).obtenerPermisosUsuarioAula(hashtablePermisosRecursosPorAula, idAula, nivelAula, idPersona);
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
            persistencia.rollback();
        }
        return null;
    }
}
