/*
 * Abstract base of the server-rendered pages. Each request builds a subclass instance that copies
 * user, aula and permission state from the Pagina stored in the session under "Pagina", stores
 * itself there in its place, and creates menu content objects bound to itself. Constructors given
 * a VistaContenido then apply ids from the request, attach that content, take its title and record
 * the access. getEstructuraBasica assembles header, logo, navigation bar, menu, content, footer
 * and footer scripts, and instanceof tests on the current content pick most script and stylesheet
 * tags. Permission checks read nested Hashtables carried between pages, and site-wide counters
 * live in the ServletContext.
 */
package cliente.pagina;

import cliente.pagina.contenido.ContenidoInformacion;
import cliente.pagina.contenido.VistaContenido;
import cliente.pagina.contenido.actividades.ContenidoEnviarYVerActividad;
import cliente.pagina.contenido.administracion.ContenidoAdministracion;
import cliente.pagina.contenido.aulaPublica.ContenidoAulaPublica;
import cliente.pagina.contenido.calificaciones.ContenidoCalificacionesVistaAlumno;
import cliente.pagina.contenido.calificaciones.ContenidoCalificacionesVistaTutor;
import cliente.pagina.contenido.comunicacion.ContenidoAnotador;
import cliente.pagina.contenido.comunicacion.ContenidoCalendario;
import cliente.pagina.contenido.comunicacion.ContenidoFAQ;
import cliente.pagina.contenido.comunicacion.ContenidoNoticias;
import cliente.pagina.contenido.comunicacion.ContenidoPizarron;
import cliente.pagina.contenido.contactos.ContenidoContactosFormatoTabla;
import cliente.pagina.contenido.datosPersonales.ContenidoCambioClave;
import cliente.pagina.contenido.datosPersonales.ContenidoDatosPersonales;
import cliente.pagina.contenido.datosPersonales.configuracionPersonal.ContenidoNotificacionPersonal;
import cliente.pagina.contenido.estadisticas.ContenidoEstadistica;
import cliente.pagina.contenido.evaluacion.alumno.ContenidoGestionAlumno;
import cliente.pagina.contenido.foro.ContenidoForo;
import cliente.pagina.contenido.grupo.jerarquia.ContenidoSecretariaGrupo;
import cliente.pagina.contenido.grupo.jerarquia.integracion.ContenidoGestionIntegracion;
import cliente.pagina.contenido.grupo.recurso.ContenidoRecursoGrupo;
import cliente.pagina.contenido.grupo.recurso.ContenidoRecursoGrupoBorradores;
import cliente.pagina.contenido.grupo.recurso.ContenidoRecursoGrupoFinalizados;
import cliente.pagina.contenido.inicio.ContenidoInicio;
import cliente.pagina.contenido.inscripcionOnLine.ContenidoInscripcionOnLine;
import cliente.pagina.contenido.materiales.ContenidoMateriales;
import cliente.pagina.contenido.materiales.ContenidoMaterialesMateriales;
import cliente.pagina.contenido.mensajeriaInterna.ContenidoMensajeriaInterna;
import cliente.pagina.contenido.secretaria.ContenidoListadoUsuarios;
import cliente.pagina.contenido.secretaria.actualizaciones.ContenidoActualizaciones;
import cliente.pagina.contenido.secretaria.aula.ContenidoAulaAdmTecnico1;
import cliente.pagina.contenido.solicitudAula.ContenidoSolicitudAulaNueva;
import cliente.pagina.contenido.videoconferencia.ContenidoVideoconferencia;
import comun.constantes.CONSTANTES_FINALES;
import comun.constantes.DATOS_GENERALES;
import comun.constantes.PARAMETROS_PAGINAS;
import helpers.general.HelperGeneral;

import java.io.File;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;
import org.apache.commons.fileupload.disk.DiskFileItemFactory;
import org.apache.commons.fileupload.servlet.ServletFileUpload;
import cliente.pagina.contenido.ContenidoInformacionVistaPrevia;
import cliente.pagina.contenido.ContenidoManual;
import cliente.pagina.contenido.actividades.ContenidoActividad;
import cliente.pagina.contenido.actividades.ContenidoAdjuntarDevolucion;
import cliente.pagina.contenido.actividades.ContenidoCargarNotasTrabjosRecibidos;
import cliente.pagina.contenido.actividades.ContenidoCrearEscalaCalificacion;
import cliente.pagina.contenido.actividades.ContenidoEliminarDevolucion;
import cliente.pagina.contenido.actividades.ContenidoGestionActividades;
import cliente.pagina.contenido.actividades.ContenidoRecibirYEvaluarActividad;
import cliente.pagina.contenido.actividades.ContenidoTrabajosNoEntregados;
import cliente.pagina.contenido.administracion.ContenidoAdministrarHerramientasCriticas;
import cliente.pagina.contenido.administracion.ContenidoAdministrarNoticiasExternas;
import cliente.pagina.contenido.administracion.ContenidoAdministrarPlataforma;
import cliente.pagina.contenido.administracion.ContenidoAdministrarSolicitudClave;
import cliente.pagina.contenido.administracion.ContenidoAgregarOrganizacion;
import cliente.pagina.contenido.administracion.ContenidoAgregarQuitarAlumnosAula;
import cliente.pagina.contenido.administracion.ContenidoAgregarQuitarUsuariosAula;
import cliente.pagina.contenido.administracion.ContenidoAsignacionEnComisiones;
import cliente.pagina.contenido.administracion.ContenidoBuscarUsuarioTipoUsuario;
import cliente.pagina.contenido.administracion.ContenidoGestionAula;
import cliente.pagina.contenido.administracion.ContenidoMensajeLogueo;
import cliente.pagina.contenido.administracion.ContenidoRecurso;
import cliente.pagina.contenido.administracion.ContenidoReiniciarClave;
import cliente.pagina.contenido.administracion.ContenidoTipoUsuario;
import cliente.pagina.contenido.administracion.ContenidoUnificarPersonas;
import cliente.pagina.contenido.comunicacionEditar.ContenidoComunicacionEditar;
import cliente.pagina.contenido.datosPersonales.configuracionPersonal.ContenidoConfiguracionPersonal;
import cliente.pagina.contenido.estadisticas.ContenidoEstadisticasCampusOrganizacion;
import cliente.pagina.contenido.estadisticas.accesos.ContenidoEstadisticaAccesos;
import cliente.pagina.contenido.estadisticas.accesos.ContenidoEstadisticasAccesosAlAula;
import cliente.pagina.contenido.estadisticas.accesos.ContenidoEstadisticasSeguimiento;
import cliente.pagina.contenido.evaluacion.alumno.ContenidoRendirAutoexamen;
import cliente.pagina.contenido.evaluacion.alumno.ContenidoRendirCuestionario;
import cliente.pagina.contenido.evaluacion.alumno.ContenidoRendirExamen;
import cliente.pagina.contenido.evaluacion.docente.ContenidoCorreccion;
import cliente.pagina.contenido.evaluacion.docente.ContenidoCrearAutoexamen;
import cliente.pagina.contenido.evaluacion.docente.ContenidoCrearCuestionario;
import cliente.pagina.contenido.evaluacion.docente.ContenidoCrearExamen;
import cliente.pagina.contenido.evaluacion.docente.ContenidoEntregasExamen;
import cliente.pagina.contenido.evaluacion.docente.ContenidoEstadisticasCuestionario;
import cliente.pagina.contenido.evaluacion.docente.ContenidoEstadisticasExamen;
import cliente.pagina.contenido.evaluacion.docente.ContenidoGestionBD;
import cliente.pagina.contenido.evaluacion.docente.ContenidoGestionDocente;
import cliente.pagina.contenido.evaluacion.docente.ContenidoVerExamen;
import cliente.pagina.contenido.foro.ContenidoForoEstadisticas;
import cliente.pagina.contenido.foro.ContenidoOpinionForo;
import cliente.pagina.contenido.grupo.configuracion.ContenidoConfiguracion;
import cliente.pagina.contenido.grupo.configuracion.ContenidoConfiguracionAsignaIntegrantes;
import cliente.pagina.contenido.grupo.configuracion.ContenidoConfiguracionAutoinscripcion;
import cliente.pagina.contenido.grupo.configuracion.ContenidoConfiguracionHerramientas;
import cliente.pagina.contenido.grupo.jerarquia.ContenidoModificarGrupo;
import cliente.pagina.contenido.grupo.recurso.ContenidoAutocompletadoGrupos;
import cliente.pagina.contenido.grupo.recurso.ContenidoCreacionCantidad;
import cliente.pagina.contenido.grupo.recurso.ContenidoCreacionNombreYCupo;
import cliente.pagina.contenido.grupo.recurso.ContenidoRecursoGrupoEliminados;
import cliente.pagina.contenido.inicio.ContenidoInicioCarrera;
import cliente.pagina.contenido.inicio.ContenidoInicioComision;
import cliente.pagina.contenido.inicio.ContenidoInicioCurso;
import cliente.pagina.contenido.reporteError.ContenidoReporteError;
import cliente.pagina.contenido.secretaria.actualizaciones.ContenidoNuevaActualizacion;
import cliente.pagina.contenido.secretaria.actualizaciones.ContenidoNuevoLog;
import cliente.pagina.contenido.secretaria.actualizaciones.ContenidoNuevoModulo;
import cliente.pagina.contenido.secretaria.aula.ContenidoAulaAdmPermisos;
import cliente.pagina.contenido.secretaria.aula.ContenidoClonarAlumnosAula;
import cliente.pagina.contenido.secretaria.aula.ContenidoConfigurarAlmacenamientoMateriales;
import cliente.pagina.contenido.secretaria.aula.ContenidoConfigurarPermisosAula;
import cliente.pagina.contenido.secretaria.aula.ContenidoConfigurarUsuariosOrganizacion;
import cliente.pagina.contenido.secretaria.aula.ContenidoConfigurarUsuariosReplicar;
import cliente.pagina.contenido.secretaria.aula.ContenidoPlantillaAulaEditar;
import cliente.pagina.contenido.secretaria.aula.ContenidoPlantillaConfigInactivos;
import cliente.pagina.contenido.secretaria.aula.ContenidoPlantillaEdicionMultiple;
import cliente.pagina.contenido.secretaria.aula.ContenidoPlantillaOrganizacionEditar;
import cliente.pagina.contenido.secretaria.aula.ContenidoPlantillaPermisos;
import cliente.pagina.contenido.secretaria.aula.ContenidoSeleccionAulaPermisos;
import cliente.pagina.contenido.videoconferencia.ContenidoAccederVideoconferencia;
import comun.constantes.ACCIONES_A_REALIZAR;
import comun.constantes.ATRIBUTOS_SESSION;
import comun.constantes.ICONO_FA;
import comun.constantes.RECURSOS;
import comun.constantes.TIPO_PERMISOS;
import helpers.datosGenerales.HelperDatosGenerales;
import helpers.login.HelperLogin;
import helpers.paginaAula.HelperPaginaAula;
import java.sql.Connection;
import java.sql.Timestamp;
import java.text.DecimalFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.Objects;
import org.apache.commons.fileupload.FileItem;
import server.Server;
import server.Singleton;
import utils.ManejoString;
import utils.TagsHTML;
import utils.Utils;
import utils.UtilsGenerarHtml;
import utils.UtilsGetHtmlResponsivo;
import utils.ckeditor.CKEditor;
import utils.ip.CheckIP;
import utils.mail.MailSIAT;

/**
 * Subclasses supply the navigation bar, the comision redirect fragment and the JSP path pieces
 * through the abstract methods. Everything else is shared, including the permission lookups. An
 * instance serves one request, but it stays in the session so the next request's constructor can
 * copy its state.
 */
public abstract class Pagina implements VistaPagina {

    /**
     * The constructors copy this flag from the previous page. When it is true, vistaLogo adds the
     * aulashistoricas class to the navigation bar.
     */
    private boolean historial = false;
    /**
     * The session/request constructors set this to true only when the session already held a
     * Pagina under "Pagina". While it is false, vistaMenuPagina answers with a forward to
     * errorSesion.jsp instead of a menu.
     */
    private boolean sessionValida;

    private Long idOrganizacion;
    private Long idAula;




    private Long idComision;
    private Long idGrupo;
    private String nivelAula;
    /**
     * Maps a group id to a Hashtable of resource name to permission string.
     * obtenerPermisoRecursoGrupoDesdeCualquierNivel reads it and returns NINGUNO when any level is
     * missing. The constructors pass the same reference on from page to page.
     */
    private Hashtable tablaPermisosUsuarioPorGrupo = null;
    private String nombreAula;
    private String nombreOrganizacion;
    private Long idSeguimientoAccesoAnterior;

    /**
     * Maps an organization id to a Hashtable of display names keyed by tipoUsuario plus "_sing" or
     * "_plu". nomenclaturaOTipoUsuario reads it and falls back to its default when a key is
     * absent.
     */
    private Hashtable tablaNomenclaturas = null;
    /**
     * Maps an aula or comision id to a file path under archivos/. getPathLogo looks up idComision
     * on PaginaComision pages and idAula on every other page.
     */
    private Hashtable tablaLogos = null;
    private Hashtable favoritas = null;

    private Long idAccesoPagina;
    private Long idParticipante;
    /**
     * Maps an aula or comision id to a Hashtable of resource name to permission string. Every
     * obtenerPermisoRecurso variant reads it. A missing id, a missing resource or a null table all
     * end as TIPO_PERMISOS.NINGUNO through the catch blocks.
     */
    private Hashtable tablaPermisosUsuarioPorAulaActual = null;
    /**
     * Maps a resource type to a non-null marker for each tool enabled at the current level. The
     * constructors do not copy it between pages. vistaMenuPagina fills it, and until then
     * obtenerHerramientaHabilitada finds it null and returns false.
     */
    private Hashtable tablaHerramientasAulaDisponibles = null;

    private String numeroDocPersona;
    private String nombrePersona;
    private Long idPersona;
    private String login;

    private String emailPersona;

    private String replyTo;

    /**
     * realizarCambioContextoUsuario swaps this identity in, together with nombrePersonaPublico and
     * idPersonaPublico, when the user moves to the public context. The document value is used
     * exactly as written.
     */
    private String numeroDocPersonaPublico = "us.pub.lic";

    private String nombrePersonaPublico = "Usuario";
    private Long idPersonaPublico = new Long(CONSTANTES_FINALES.ID_USUARIO_PUBLICO);

    /**
     * The user's own identity, kept so that realizarCambioContextoUsuario can restore it when
     * leaving the public context. The constructors copy idPersonaPropio and nombrePersonaPropio
     * from the previous page.
     */
    private String numeroDocPersonaPropio;
    private String nombrePersonaPropio;
    private Long idPersonaPropio;

    /**
     * Starts as a ContenidoInicio built without a page, so the header methods that test its type
     * work before any content is attached. The VistaContenido constructors replace it and link the
     * new content back to this page with setPagina.
     */
    private VistaContenido vistaContenido = new ContenidoInicio();



    protected HttpSession session = null;

    protected HttpServletRequest request;
    protected ServletContext contexto;
    /**
     * Both base constructors rebuild these menu content objects with this page. vistaMenuPagina
     * asks each one for its menu link, so they must exist before the menu is rendered.
     */
    protected ContenidoInicio contenidoInicio;
    protected ContenidoMensajeriaInterna contenidoMensajeriaInterna;
    protected VistaContenido contenidoVideoconferencia;
    protected VistaContenido contenidoPizarron;
    protected VistaContenido contenidoAulaPublica;
    protected VistaContenido contenidoNoticias;
    protected VistaContenido contenidoMaterialesMateriales;
    protected VistaContenido contenidoEstadistica;
    protected VistaContenido contenidoCalendario;
    protected VistaContenido contenidoFAQ;
    protected VistaContenido contenidoActividad;
    protected VistaContenido contenidoCalificacionesVistaAlumno;
    protected VistaContenido contenidoCalificacionesVistaTutor;
    protected VistaContenido contenidoContactosFormatoTabla;
    protected VistaContenido contenidoSecretaria;
    protected VistaContenido contenidoListadoUsuarios;
    protected VistaContenido contenidoDatosPersonales;
    protected VistaContenido contenidoNotificacionPersonal;
    protected VistaContenido contenidoSolicitudAulaNueva;
    protected VistaContenido contenidoInformacion;
    protected VistaContenido contenidoCambioClave;
    protected VistaContenido contenidoAdministracion;
    protected VistaContenido contenidoRecursoGrupo;
    protected VistaContenido contenidoRecursoGrupoBorradores;
    protected VistaContenido contenidoRecursoGrupoFinalizados;
    protected VistaContenido contenidoMediador;
    protected VistaContenido contenidoGestionIntegracion;
    protected VistaContenido contenidoSecretariaGrupo;
    protected VistaContenido contenidoAnotador;
    protected VistaContenido contenidoinscripcionOnLine;
    protected VistaContenido contenidoForo;
    protected VistaContenido contenidoActualizaciones;
    protected VistaContenido contenidoExamenAutoexamen;
    /**
     * Holds the multipart parts parsed by the session/request constructor. It stays null when the
     * request is not multipart or when the three-argument constructor is used. getParameter and
     * getParameterValues scan it, and only for multipart requests.
     */
    public List fileItems;

    /**
     * Default browser title. setTitulo replaces it with the system acronym, " - " and the given
     * text.
     */
    private String titulo = DATOS_GENERALES.SIGLA_SISTEMA + " - Inicio";

    /**
     * Stays at -1 until a caller sets it. vistaAccesos shows any value of 2 or less, this default
     * included, as a random percentage from 1 to 7.
     */
    private int porcentajeConexionesAbiertas = -1;

    /**
     * Reads an application-wide counter from the ServletContext and answers 1 when nothing is
     * stored. A stored value must be an Integer, or the cast throws ClassCastException to the
     * caller.
     */
    public int getCantidadConeccionesActuales() {
        if (getContexto().getAttribute("cantidadConeccionesActuales") == null) {
            return 1;
        } else {
            return (Integer) getContexto().getAttribute("cantidadConeccionesActuales");
        }
    }

    /**
     * Same pattern as the current-connection count, with 200 as the fallback when the context
     * holds no limit.
     */
    public int getCantidadMaximaConeccionesPermitidas() {

        if (getContexto().getAttribute("cantidadMaximaConeccionesPermitidas") == null) {
            return 200;
        } else {
            return (Integer) getContexto().getAttribute("cantidadMaximaConeccionesPermitidas");
        }
    }

       /**
        * Holds three entries in order: today's, yesterday's and total accesses, as filled by
        * calculaAccesosSIAT.
        */
       private Vector accesosSIAT = null;

    private String graficoAccesos = null;

    /**
     * Getter of the property <tt>graficoAccesos</tt>
     * @return  Returns the graficoAccesos.
     */
    public String getGraficoAccesos() {
        return graficoAccesos;
    }

    /**
     * Setter of the property <tt>graficoAccesos</tt>
     * @param graficoAccesos  The graficoAccesos to set.
     */
    public void setGraficoAccesos(String graficoAccesos) {
        this.graficoAccesos = graficoAccesos;
    }

    /**
     * Computes the counts on the first call only; later calls return the stored vector.
     * vistaAccesos reads the field directly, so this method or calculaAccesosSIAT must run before
     * it, or it shows no numbers.
     */
    public Vector getAccesosSIAT() throws Exception {
        if (accesosSIAT == null) {
            calculaAccesosSIAT();
        }
        return accesosSIAT;
    }

    public void setAccesosSIAT(Vector accesosSIAT) {
        this.accesosSIAT = accesosSIAT;
    }

    public Pagina() {
    }

    /**
     * Builds a page from the session and request. It parses a multipart body first, then copies
     * state from the session's previous Pagina, stores itself in that slot and creates the menu
     * contents. Any exception is printed and swallowed, so if one step throws, every field after
     * it keeps its default value.
     */
    public Pagina(HttpSession session, HttpServletRequest request) {
        try {

            String contentType = request.getContentType();

            // Read before parsing, because this flag decides how the part headers below are
            // decoded.
            String CodifDragAndDrop = (String) session.getAttribute("DragAndDrop");

            if (contentType != null && contentType.indexOf("multipart/form-data") >= 0) {
                // Only multipart bodies are parsed. The parts go into fileItems, where
                // getParameter and getParameterValues look when the container reports no value for
                // a field. Parts larger than the factory's in-memory threshold are written to
                // files under /tmp/ rather than kept in memory.
                DiskFileItemFactory factory = new DiskFileItemFactory();
                factory.setRepository(new File("/tmp/"));

                // Create a new file upload handler
                ServletFileUpload upload = new ServletFileUpload(factory);
                // A "SI" flag in the session switches part-header decoding to UTF-8. The flag is
                // removed here, so it affects only this one upload. Every other multipart request
                // decodes part headers as ISO-8859-1, the charset the page header declares.
                if (CodifDragAndDrop != null && CodifDragAndDrop.compareTo("SI") == 0) {
                    upload.setHeaderEncoding("utf-8");
                    session.removeAttribute("DragAndDrop");
                } else {
                    upload.setHeaderEncoding("iso-8859-1");
                }

                // Parse the request
                this.fileItems = upload.parseRequest(request);
            }


            // The session must be set first, because the previous page is read from it on the next
            // line.
            this.setSession(session);

            // This is the page built on the earlier request, and every field copied below comes
            // from it.
            Pagina paginaAnterior = (Pagina) this.session.getAttribute("Pagina");


            this.getParameter("login");


            // A session with no stored page marks this page as invalid. vistaMenuPagina then
            // renders the error forward instead of a menu.
            if (paginaAnterior == null) {

                setSessionValida(false);

            } else {
                setSessionValida(true);

            }

            // Copia el estado de la pagina anterior guardada en la sesion
            this.request = request;
            // This constructor receives no ServletContext, so the context comes from the previous
            // page. Methods that use getContexto, such as the connection counters and
            // calculaAccesosSIAT, depend on it.
            setContexto(paginaAnterior.getContexto());
            setNombrePersona(paginaAnterior.getNombrePersona());
            setLogin(paginaAnterior.getLogin());
            setNombreAula(paginaAnterior.getNombreAula());
            setEmailPersona(paginaAnterior.getEmailPersona());
            setReplyTo(paginaAnterior.getReplyTo());

            setIdPersona(paginaAnterior.getIdPersona());
            setIdPersonaPropio(paginaAnterior.getIdPersonaPropio());
            // nombrePersonaPropio has no setter, so it is copied field to field.
            // realizarCambioContextoUsuario later restores the user's name from it.
            this.nombrePersonaPropio = paginaAnterior.nombrePersonaPropio;


            setHistorial(paginaAnterior.isHistorial());

            setIdAula(paginaAnterior.getIdAula());
            setIdComision(paginaAnterior.getIdComision());
            setNivelAula(paginaAnterior.getNivelAula());
            setIdGrupo(paginaAnterior.getIdGrupo());
            setTablaPermisosUsuarioPorGrupo(paginaAnterior.getTablaPermisosUsuarioPorGrupo());

            
            setTablaNomenclaturas(paginaAnterior.getTablaNomenclaturas());
            setTablaLogos(paginaAnterior.getTablaLogos());
            setFavoritas(paginaAnterior.getFavoritas());
            setTablaPermisosUsuarioPorAulaActual(paginaAnterior.getTablaPermisosUsuarioPorAulaActual());
            
            setIdSeguimientoAccesoAnterior(paginaAnterior.getIdSeguimientoAccesoAnterior());
            setIdAccesoPagina(paginaAnterior.getIdAccesoPagina());
            
            // The stored page is replaced only after its state has been copied, so the next
            // request copies from this instance.
            this.session.setAttribute("Pagina", this);
            this.request = request;
            // State specific to one page type crosses over only when both pages are that type.
            // PaginaCurso to PaginaCurso keeps the organization id, while arriving at a curso from
            // a comision leaves it as the base copy set it.
            if ((this instanceof PaginaCurso) && (paginaAnterior instanceof PaginaCurso)) {

                ((PaginaCurso) this).setIdOrganizacion(((PaginaCurso) paginaAnterior).getIdOrganizacion());

            }
            // In the same way, the comision name is kept only when moving from one comision page
            // to another.
            if ((this instanceof PaginaComision) && (paginaAnterior instanceof PaginaComision)) {
                ((PaginaComision) this).setNombreComision(((PaginaComision) paginaAnterior).getNombreComision());
            }

         
            // The menu contents are created after the state copy, so each one is built against a
            // page that already holds its ids. Both base constructors create the same set of
            // contents.
            this.contenidoInicio = new ContenidoInicio(this);
            this.contenidoVideoconferencia = new ContenidoVideoconferencia(this);
            this.contenidoMensajeriaInterna = new ContenidoMensajeriaInterna(this);
            this.contenidoPizarron = new ContenidoPizarron(this);
            this.contenidoAulaPublica = new ContenidoAulaPublica(this);
            this.contenidoNoticias = new ContenidoNoticias(this);
            this.contenidoMaterialesMateriales = new ContenidoMaterialesMateriales(this);
            this.contenidoEstadistica = new ContenidoEstadistica(this);
            this.contenidoCalendario = new ContenidoCalendario(this);
            this.contenidoFAQ = new ContenidoFAQ(this);
            this.contenidoActividad = new ContenidoEnviarYVerActividad(this);
            this.contenidoCalificacionesVistaAlumno = new ContenidoCalificacionesVistaAlumno(this);
            this.contenidoCalificacionesVistaTutor = new ContenidoCalificacionesVistaTutor(this);
            this.contenidoContactosFormatoTabla = new ContenidoContactosFormatoTabla(this);
            this.contenidoSecretaria = new ContenidoAulaAdmTecnico1(this);
            this.contenidoListadoUsuarios = new ContenidoListadoUsuarios(this);
            this.contenidoDatosPersonales = new ContenidoDatosPersonales(this);
            this.contenidoNotificacionPersonal = new ContenidoNotificacionPersonal(this);
            this.contenidoInformacion = new ContenidoInformacion(this);
            this.contenidoCambioClave = new ContenidoCambioClave(this);
            this.contenidoAdministracion = new ContenidoAdministracion(this);
            this.contenidoSolicitudAulaNueva = new ContenidoSolicitudAulaNueva(this);
            this.contenidoinscripcionOnLine = new ContenidoInscripcionOnLine(this);
            this.contenidoRecursoGrupo = new ContenidoRecursoGrupo(this);
            this.contenidoGestionIntegracion = new ContenidoGestionIntegracion(this);
            this.contenidoSecretariaGrupo = new ContenidoSecretariaGrupo(this);
            this.contenidoRecursoGrupoBorradores = new ContenidoRecursoGrupoBorradores(this);
            this.contenidoRecursoGrupoFinalizados = new ContenidoRecursoGrupoFinalizados(this);
            this.contenidoAnotador = new ContenidoAnotador(this);
            this.contenidoExamenAutoexamen = new ContenidoGestionAlumno(this);
            this.contenidoForo = new ContenidoForo(this);
            this.contenidoActualizaciones = new ContenidoActualizaciones(this);

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Variant for callers that hold the ServletContext. It takes the context from the argument
     * instead of the previous page and does not parse multipart bodies, so fileItems stays null.
     * The copied fields and the created contents match the other base constructor.
     */
    public Pagina(HttpSession session, HttpServletRequest request, ServletContext contexto) {

        try {



            this.setSession(session);
            Pagina paginaAnterior = (Pagina) this.session.getAttribute("Pagina");

            if (paginaAnterior == null) {

                setSessionValida(false);

            } else {
                setSessionValida(true);

            }

            // The context is set from the argument before the copy, and any context the previous
            // page held is ignored.
            setContexto(contexto);

            this.request = request;

            setNombrePersona(paginaAnterior.getNombrePersona());
            setLogin(paginaAnterior.getLogin());
            setNombreAula(paginaAnterior.getNombreAula());
            setEmailPersona(paginaAnterior.getEmailPersona());
            setReplyTo(paginaAnterior.getReplyTo());

            setIdPersona(paginaAnterior.getIdPersona());
            setIdPersonaPropio(paginaAnterior.getIdPersonaPropio());
            this.nombrePersonaPropio = paginaAnterior.nombrePersonaPropio;


            setHistorial(paginaAnterior.isHistorial());

            setIdAula(paginaAnterior.getIdAula());
            setIdComision(paginaAnterior.getIdComision());
            setIdGrupo(paginaAnterior.getIdGrupo());
            setNivelAula(paginaAnterior.getNivelAula());
            setTablaPermisosUsuarioPorGrupo(paginaAnterior.getTablaPermisosUsuarioPorGrupo());

            setTablaNomenclaturas(paginaAnterior.getTablaNomenclaturas());
            setTablaLogos(paginaAnterior.getTablaLogos());
            setFavoritas(paginaAnterior.getFavoritas());

            setTablaPermisosUsuarioPorAulaActual(paginaAnterior.getTablaPermisosUsuarioPorAulaActual());

            setIdSeguimientoAccesoAnterior(paginaAnterior.getIdSeguimientoAccesoAnterior());
            setIdAccesoPagina(paginaAnterior.getIdAccesoPagina());

            this.session.setAttribute("Pagina", this);
            this.request = request;
            if ((this instanceof PaginaCurso) && (paginaAnterior instanceof PaginaCurso)) {

                ((PaginaCurso) this).setIdOrganizacion(((PaginaCurso) paginaAnterior).getIdOrganizacion());

            }
            if ((this instanceof PaginaComision) && (paginaAnterior instanceof PaginaComision)) {
                ((PaginaComision) this).setNombreComision(((PaginaComision) paginaAnterior).getNombreComision());
            }
            this.contenidoInicio = new ContenidoInicio(this);

            this.contenidoVideoconferencia = new ContenidoVideoconferencia(this);
            this.contenidoMensajeriaInterna = new ContenidoMensajeriaInterna(this);
            this.contenidoPizarron = new ContenidoPizarron(this);
            this.contenidoAulaPublica = new ContenidoAulaPublica(this);
            this.contenidoNoticias = new ContenidoNoticias(this);
            this.contenidoMaterialesMateriales = new ContenidoMaterialesMateriales(this);
            this.contenidoEstadistica = new ContenidoEstadistica(this);
            this.contenidoCalendario = new ContenidoCalendario(this);
            this.contenidoFAQ = new ContenidoFAQ(this);
            this.contenidoActividad = new ContenidoEnviarYVerActividad(this);
            this.contenidoCalificacionesVistaAlumno = new ContenidoCalificacionesVistaAlumno(this);
            this.contenidoCalificacionesVistaTutor = new ContenidoCalificacionesVistaTutor(this);
            this.contenidoContactosFormatoTabla = new ContenidoContactosFormatoTabla(this);

            this.contenidoSecretaria = new ContenidoAulaAdmTecnico1(this);
            this.contenidoListadoUsuarios = new ContenidoListadoUsuarios(this);
            this.contenidoDatosPersonales = new ContenidoDatosPersonales(this);
            this.contenidoNotificacionPersonal = new ContenidoNotificacionPersonal(this);
            this.contenidoInformacion = new ContenidoInformacion(this);
            this.contenidoCambioClave = new ContenidoCambioClave(this);
            this.contenidoAdministracion = new ContenidoAdministracion(this);
            this.contenidoSolicitudAulaNueva = new ContenidoSolicitudAulaNueva(this);
            this.contenidoinscripcionOnLine = new ContenidoInscripcionOnLine(this);
            this.contenidoRecursoGrupo = new ContenidoRecursoGrupo(this);
            this.contenidoGestionIntegracion = new ContenidoGestionIntegracion(this);
            this.contenidoSecretariaGrupo = new ContenidoSecretariaGrupo(this);
            this.contenidoRecursoGrupoBorradores = new ContenidoRecursoGrupoBorradores(this);
            this.contenidoRecursoGrupoFinalizados = new ContenidoRecursoGrupoFinalizados(this);
            this.contenidoAnotador = new ContenidoAnotador(this);
            this.contenidoExamenAutoexamen = new ContenidoGestionAlumno(this);
            this.contenidoForo = new ContenidoForo(this);
            this.contenidoActualizaciones = new ContenidoActualizaciones(this);


        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * Chains to the base constructor and then sets the title. setTitulo adds the system acronym,
     * so "Foro" becomes the acronym, " - " and "Foro".
     */
    public Pagina(HttpSession session, HttpServletRequest request, String titulo) {
        this(session, request);
        this.setTitulo(titulo);
    }

    public Pagina(HttpSession session, HttpServletRequest request, ServletContext contexto, String titulo) {
        this(session, request, contexto);
        this.setTitulo(titulo);
    }

    /**
     * Full page constructor. The base constructor copies state, ids from request parameters then
     * override the copied ones, and the content is attached, titled and its access recorded. A
     * parameter absent from the request leaves the copied value unchanged.
     */
    public Pagina(HttpSession session, HttpServletRequest request, VistaContenido vistaContenido) {

        this(session, request);

        String idComision = request.getParameter(PARAMETROS_PAGINAS.ID_COMISION);
        String idAula = request.getParameter("idAula");
        String idOrganizacion = request.getParameter("idOrganizacion");
        String idGrupo = request.getParameter(PARAMETROS_PAGINAS.ID_GRUPO);

        // new Long parses the text. A non-numeric value throws NumberFormatException, which
        // nothing here catches, so it propagates out of the constructor.
        if (idGrupo != null) {
            this.setIdGrupo(new Long(idGrupo));
        }


        // Group pages also skip the literal text "null", which a link built from a null id would
        // carry. Other page types parse any value that is present.
        if (this instanceof PaginaGrupo) {
            if (idComision != null && idComision.toString().compareTo("null") != 0) {
                this.setIdComision(new Long(idComision));
            }
        } else {
            if (idComision != null) {
                this.setIdComision(new Long(idComision));
            }
        }

        if (idAula != null) {
            this.setIdAula(new Long(idAula));
        }
        if (idOrganizacion != null) {
            this.setIdOrganizacion(new Long(idOrganizacion));
        }

        if ((this.getVistaContenido() instanceof ContenidoMateriales) && (vistaContenido instanceof ContenidoMateriales)) {
            ((ContenidoMateriales) vistaContenido).setArbolAMostrar(((ContenidoMateriales) this.getVistaContenido()).getArbolAMostrar());
        }

        // The content is stored first and then pointed back at this page. Its rendering therefore
        // reads this page's ids and session rather than those of the page it was built with.
        this.setVistaContenido(vistaContenido);
        vistaContenido.setPagina(this);

        this.setTitulo(vistaContenido.getTitulo());

        // The access is recorded last, after the ids and the content are set, so the record
        // reflects them.
        registrarAcceso();


    }

    /**
     * Same sequence as the previous constructor, built on the ServletContext base constructor
     * instead.
     */
    public Pagina(HttpSession session, HttpServletRequest request, ServletContext contexto, VistaContenido vistaContenido) {

        this(session, request, contexto);

        String idComision = request.getParameter(PARAMETROS_PAGINAS.ID_COMISION);
        String idAula = request.getParameter("idAula");
        String idOrganizacion = request.getParameter("idOrganizacion");
        String idGrupo = request.getParameter(PARAMETROS_PAGINAS.ID_GRUPO);

        if (idGrupo != null) {
            this.setIdGrupo(new Long(idGrupo));
        }


        if (this instanceof PaginaGrupo) {
            if (idComision != null && idComision.toString().compareTo("null") != 0) {
                this.setIdComision(new Long(idComision));
            }
        } else {
            if (idComision != null) {
                this.setIdComision(new Long(idComision));
            }
        }

        if (idAula != null) {
            this.setIdAula(new Long(idAula));
        }
        if (idOrganizacion != null) {
            this.setIdOrganizacion(new Long(idOrganizacion));
        }

        if ((this.getVistaContenido() instanceof ContenidoMateriales) && (vistaContenido instanceof ContenidoMateriales)) {
            ((ContenidoMateriales) vistaContenido).setArbolAMostrar(((ContenidoMateriales) this.getVistaContenido()).getArbolAMostrar());
        }

        this.setVistaContenido(vistaContenido);
        vistaContenido.setPagina(this);
        this.setTitulo(vistaContenido.getTitulo());

        registrarAcceso();


    }

    /**
     * Writes one access record through a fresh HelperGeneral and commits it. On any failure it
     * prints the trace and rolls back, so a tracking error never stops the page from rendering.
     */
    private void registrarAcceso() {

        HelperGeneral helperGeneral = new HelperGeneral(this);

        try {        
            helperGeneral.registrarAccesoRecurso();
            helperGeneral.commit();
        } catch (Exception ex) {
            ex.printStackTrace();
            helperGeneral.rollback();
        }
    }

    /**
     * Doctype and opening html tag shared by every full page; getHeader places them first.
     */
    private String getPreHeader() {
        String htmlRetorno = " <!DOCTYPE html PUBLIC \"-//W3C//DTD XHTML 1.0 Strict//EN\" \"http://www.w3.org/TR/xhtml1/DTD/xhtml1-strict.dtd\">\n";
        htmlRetorno += " <html xmlns=\"http://www.w3.org/1999/xhtml\">";
        return htmlRetorno;
    }

    /**
     * True when a session exists and its AULAS_PUBLICAS attribute is absent or false. A true
     * attribute, a missing session, or a non-Boolean value (the cast throws) gives false. When the
     * session holds a Boolean or nothing at all, the result is the opposite of
     * hayUsuarioPublicoLogueado.
     */
    public boolean hayUsuarioPropioLogueado() {

        boolean retorno = false;

        if (this.getSession() != null) {
            try {
                if ((this.getSession().getAttribute(PARAMETROS_PAGINAS.AULAS_PUBLICAS) != null) && ((Boolean)this.getSession().getAttribute(PARAMETROS_PAGINAS.AULAS_PUBLICAS)).booleanValue()){
                    retorno = false; //es usuario publico
                }
                else{
                    retorno = true; //es usuario propio
                }

            } catch (Exception e) {
                retorno = false;
            }
        }

        return retorno;
    }



    /**
     * True only when the session holds AULAS_PUBLICAS as true. realizarCambioContextoUsuario sets
     * that attribute when it switches between the user's own and the public context.
     */
    public boolean hayUsuarioPublicoLogueado() {
        if (getSession() != null) {
            try {
                if ((getSession().getAttribute(PARAMETROS_PAGINAS.AULAS_PUBLICAS) != null)
                        && (Boolean) getSession().getAttribute(PARAMETROS_PAGINAS.AULAS_PUBLICAS)) {
                    return true;
                } else {
                    return false;
                }
            } catch (Exception e) {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * Builds everything from the doctype through the opening body tag, and the order matters.
     * Bootstrap and site CSS come first, then jQuery, then jQuery UI CSS and getHeader_css.
     * getHeader_css loads DataTables scripts that need jQuery already present. The per-content
     * scripts from getHeader_js come last. The body's onload calls deshabilitaRetroceso from the
     * site scripts.
     */
    public String getHeader() {
        String htmlRetorno = getPreHeader();

        htmlRetorno += "\n<head>\n";
        htmlRetorno += "<title>" + getTitulo() + "</title>\n";
        // The page is declared as iso-8859-1. Because of that, the description below writes
        // accented letters as HTML entities, such as &oacute;.
        htmlRetorno += "<meta http-equiv=\"Content-Type\" content=\"text/html; charset=iso-8859-1\" />\n";

        // Lets Bootstrap's responsive grid size the layout to the device width.
        htmlRetorno += "<meta name='viewport' content='width=device-width, initial-scale=1, shrink-to-fit=no'>\n";

        htmlRetorno += "<meta http-equiv='X-UA-Compatible' content='ie=edge'>\n";

        htmlRetorno += "<meta http-equiv=\"description\" content=\"" + DATOS_GENERALES.SIGLA_SISTEMA
                + ". Plataforma de Educaci&oacute;n a Distancia de la " + DATOS_GENERALES.NOMBRE_INSTITUCION
                + ". Carreras y cursos en modalidad a distancia\" />\n";
        htmlRetorno += "<meta http-equiv=\"keywords\" content=\"educacion a distancia plataforma e-learning sistema "
                + "rio cuarto argentina universidad pedagogico web net on-line curso carrera aula virtual\" />\n";

        // CSS Estilos de las paginas del sistema
        htmlRetorno += getHeaderBoostrap(); // Boostrap -- Basico para el frontEnd

        // getPathRaiz returns an empty string in this class. These hrefs therefore resolve
        // relative to the requesting JSP's folder unless a subclass overrides that method.
        htmlRetorno += " <link rel='stylesheet' href=\"" + getPathRaiz() + "css/css_interior/styletooltips.css\" >\n";
        htmlRetorno += " <link rel='stylesheet' href=\"" + getPathRaiz() + "css/css_interior/misestilos.css\" >\n";
        htmlRetorno += " <link rel='stylesheet' href=\"" + getPathRaiz() + "css/css_interior/estiloScroll.css\" >\n";

        //Icono que aparece en la direccion del navegador
        htmlRetorno += "<link rel=\"shortcut icon\" href=\"" + getPathRaiz()
                + "img/favicon.ico\" type=\"image/x-icon\" />\n";

        htmlRetorno += "<link rel=\"shortcut icon\" href=\"" + getPathRaiz() + "img/favicon.png\" type=\"image/png\" />\n";

        // Fontawesome 
        htmlRetorno += "<link href=\"" + getPathRaiz()
                + "css/font-awesome/5.11.2/css/all.css\" rel=\"stylesheet\" >\n";

        // jOuery - tiene que estar despues del bootstrap
        htmlRetorno += "<script type=\"text/javascript\" src=\"" + getLibreriaJquery() + "\"></script>\n";

        htmlRetorno += "<script type=\"text/javascript\" src=\"" + getPathRaiz()
                + "js/enquire.min.js\"></script>\n";

        htmlRetorno += getLibreriaJqueryUI_Css();
        htmlRetorno += getHeader_css();

        // Despues de Jquery
        htmlRetorno += getHeader_js();

        htmlRetorno += "</head> \n<body onload=\"deshabilitaRetroceso()\" >\n";
        return htmlRetorno;
    }

    /**
     * Adds the stylesheets and the DataTables script set. Most files carry ?version= with
     * DATOS_GENERALES.VERSION_SISTEMA: when that value changes, the URLs change and browsers fetch
     * fresh copies instead of cached ones. Forum and evaluation CSS are added only for their own
     * contents.
     */
    private String getHeader_css() {
        String html = "";
        html += "<!--[if lt IE 8]><link rel=\"stylesheet\" type=\"text/css\" href=\"" + getPathRaiz() + "css/ie-old.css?version=" + DATOS_GENERALES.VERSION_SISTEMA + "\" /><![endif]-->\n";
        html += getCSS_GoogleFonts();
        html += getCSS_Foros();
        html += getCSS_Evaluacion();

        // Base folder of the bundled DataTables package. The extensions used below, such as
        // Buttons, Select, RowGroup, FixedHeader and Responsive, sit in subfolders of it.
        String carpetaDTable = getPathRaiz() + "js/jQuery/pluging/tablas/DataTables-1.10.18/";
        html += "<link rel='stylesheet' href='" + getPathRaiz() + "css/css_home/css/styleloader.css'  type=\"text/css\" media=\"screen\"/>\n";

        // Nueva Tablas DataTable 
        html += "        <script type=\"text/javascript\" charset=\"utf-8\" src=\"" + carpetaDTable + "DataTables-1.10.18/js/jquery.dataTables.min.js?version=" + DATOS_GENERALES.VERSION_SISTEMA + "\"></script>\n";
        html += "        <script type=\"text/javascript\" charset=\"utf-8\" src=\"" + carpetaDTable + "DataTables-1.10.18/js/dataTables.jqueryui.min.js?version=" + DATOS_GENERALES.VERSION_SISTEMA + "\"></script>\n";
        // The Buttons extension must follow the DataTables core. Its HTML5 export buttons use
        // JSZip for spreadsheets and pdfmake for PDF, which is why those two load before
        // buttons.html5.
        html += "        <script type=\"text/javascript\" charset=\"utf-8\" src=\"" + carpetaDTable + "Buttons-1.5.1/js/dataTables.buttons.min.js?version=" + DATOS_GENERALES.VERSION_SISTEMA + "\"></script>\n";
        html += "        <script type=\"text/javascript\" charset=\"utf-8\" src=\"" + carpetaDTable + "Buttons-1.5.1/js/buttons.jqueryui.min.js?version=" + DATOS_GENERALES.VERSION_SISTEMA + "\"></script>\n";
        html += "        <script type=\"text/javascript\" charset=\"utf-8\" src=\"" + carpetaDTable + "cloudflare/ajax/libs/jszip/3.1.3/jszip.min.js?version=" + DATOS_GENERALES.VERSION_SISTEMA + "\"></script>\n";
        html += "        <script type=\"text/javascript\" charset=\"utf-8\" src=\"" + carpetaDTable + "cloudflare/ajax/libs/pdfmake/0.1.32/pdfmake.min.js?version=" + DATOS_GENERALES.VERSION_SISTEMA + "\"></script>\n";
        html += "        <script type=\"text/javascript\" charset=\"utf-8\" src=\"" + carpetaDTable + "cloudflare/ajax/libs/pdfmake/0.1.32/vfs_fonts.js?version=" + DATOS_GENERALES.VERSION_SISTEMA + "\"></script>\n";
        html += "        <script type=\"text/javascript\" charset=\"utf-8\" src=\"" + carpetaDTable + "Buttons-1.5.1/js/buttons.html5.min.js?version=" + DATOS_GENERALES.VERSION_SISTEMA + "\"></script>\n";
        html += "        <script type=\"text/javascript\" charset=\"utf-8\" src=\"" + carpetaDTable + "Buttons-1.5.1/js/buttons.print.min.js?version=" + DATOS_GENERALES.VERSION_SISTEMA + "\"></script>\n";
        html += "        <script type=\"text/javascript\" charset=\"utf-8\" src=\"" + carpetaDTable + "Buttons-1.5.1/js/buttons.colVis.min.js?version=" + DATOS_GENERALES.VERSION_SISTEMA + "\"></script>\n";

        html += "        <script type=\"text/javascript\" charset=\"utf-8\" src=\"" + carpetaDTable + "Select-1.2.6/js/dataTables.select.min.js?version=" + DATOS_GENERALES.VERSION_SISTEMA + "\"></script>\n";
        html += "        <script type=\"text/javascript\" charset=\"utf-8\" src=\"" + carpetaDTable + "RowGroup-1.0.3/js/dataTables.rowGroup.min.js?version=" + DATOS_GENERALES.VERSION_SISTEMA + "\"></script>\n";
        html += "        <script type=\"text/javascript\" charset=\"utf-8\" src=\"" + carpetaDTable + "FixedHeader-3.1.4/js/dataTables.fixedHeader.min.js?version=" + DATOS_GENERALES.VERSION_SISTEMA + "\"></script>\n";
        html += "        <script type=\"text/javascript\" charset=\"utf-8\" src=\"" + carpetaDTable + "Responsive-2.2.2/js/dataTables.responsive.min.js?version=" + DATOS_GENERALES.VERSION_SISTEMA + "\"></script>\n";

        html += "        <link rel=\"stylesheet\" href=\"" + carpetaDTable + "DataTables-1.10.18/css/dataTables.jqueryui.min.css?version=" + DATOS_GENERALES.VERSION_SISTEMA + "\" type=\"text/css\" media=\"screen\" />\n";
        html += "        <link rel=\"stylesheet\" href=\"" + carpetaDTable + "Responsive-2.2.2/css/responsive.dataTables.min.css?version=" + DATOS_GENERALES.VERSION_SISTEMA + "\" type=\"text/css\" media=\"screen\"/>\n";
        html += "        <link rel=\"stylesheet\" href=\"" + carpetaDTable + "Select-1.2.6/css/select.dataTables.min.css?version=" + DATOS_GENERALES.VERSION_SISTEMA + "\" type=\"text/css\" media=\"screen\"/>\n";
        html += "        <link rel=\"stylesheet\" href=\"" + carpetaDTable + "DataTables-1.10.18/css/estilos-datatable.css?version=" + DATOS_GENERALES.VERSION_SISTEMA + "\" type=\"text/css\" media=\"screen\"/>\n";

        html += "        <link rel=\"stylesheet\" href=\"" + carpetaDTable + "Buttons-1.5.1/css/buttons.jqueryui.min.css?version=" + DATOS_GENERALES.VERSION_SISTEMA + "\" type=\"text/css\" media=\"screen\"/>\n";

        html += "        <link rel=\"stylesheet\" href=\"" + carpetaDTable + "RowGroup-1.0.3/css/rowGroup.dataTables.min.css?version=" + DATOS_GENERALES.VERSION_SISTEMA + "\" type=\"text/css\" media=\"screen\"/>\n";
        html += "        <link rel=\"stylesheet\" href=\"" + carpetaDTable + "FixedHeader-3.1.4/css/fixedHeader.dataTables.min.css?version=" + DATOS_GENERALES.VERSION_SISTEMA + "\" type=\"text/css\" media=\"screen\"/>\n";

        return html;
    }

    /**
     * Forum stylesheet, added only for forum and forum-opinion contents; every other content gets
     * an empty string.
     */
    private String getCSS_Foros() {
        String htmlRetorno = "";
        if ((getVistaContenido() instanceof ContenidoForo)
                || (getVistaContenido() instanceof ContenidoOpinionForo)) {
            htmlRetorno += "<link rel=\"stylesheet\" href=\"" + getPathRaiz()
                    + "css/siat_foro_v44.css?version=" + DATOS_GENERALES.VERSION_SISTEMA + "\" type=\"text/css\" charset=\"utf-8\">";
        }
        return htmlRetorno;
    }

    /**
     * Button styles for taking or viewing an exam, self-test or questionnaire; every other content
     * gets an empty string.
     */
    private String getCSS_Evaluacion() {
        String htmlRetorno = "";
        if ((getVistaContenido() instanceof ContenidoRendirExamen)
                || (getVistaContenido() instanceof ContenidoRendirAutoexamen)
                || (getVistaContenido() instanceof ContenidoRendirCuestionario)
                || (getVistaContenido() instanceof ContenidoVerExamen)) {
            htmlRetorno += "<link rel=\"stylesheet\" href=\"" + getPathRaiz()
                    + "css/bootstrap/btpbotones.css?version=" + DATOS_GENERALES.VERSION_SISTEMA + "\" type=\"text/css\" charset=\"utf-8\">";
        }
        return htmlRetorno;
    }

    public String getHeaderBoostrap() {
        String html = "";
        html += "  <link rel=\"stylesheet\" href=\"" + getPathRaiz() + "css/bootstrap/css/bootstrap.min.css\" id='linkestilo' >\n";
        html += "   <link rel=\"stylesheet\" href=\"" + getPathRaiz() + "css/bootstrap/css/BsMultiSelect.css\" >\n";
        html += "  <link rel=\"stylesheet\" href=\"" + getPathRaiz() + "css/bootstrap/scss/_dropdown.scss\">\n";
        html += "  <link rel=\"stylesheet\" href=\"" + getPathRaiz() + "css/bootstrap/scss/_transitions.scss\">\n";

        return html;

    }

	 /* =============================== MÉTODOS PRIVADOS ================================= */

	 /**
	  * Devuelve todos los js que se van a poner en la cabecera
	  * @return el html para unir librerias
	  */
	 private String getHeader_js()
	 {
	    // Shared scripts go first: mail, general scripts, form checks and administration. Files
	    // chosen by instanceof tests on the current content follow, and a content that matches
	    // several tests gets every matching file. The CKEditor imports, MathJax and simplemodal
	    // are appended last for every page.
	    String htmlRetorno = "";

	    htmlRetorno += "  <script type=\"text/javascript\" src=\""+getPathRaiz()+"js/mail/mails_siat.js?version="+DATOS_GENERALES.VERSION_SISTEMA+"\"></script>\n";

	    //librerias extras para varias páginas
	    //La librería creada más común en todas las páginas
	    htmlRetorno += "<script type=\"text/javascript\" src=\""+getPathRaiz()+"js/scripts.js?version="+DATOS_GENERALES.VERSION_SISTEMA+"\"></script> \n";
	    //librería js para chequear_form
	    htmlRetorno +="<script type=\"text/javascript\" src=\""+getPathRaiz()+"js/chequear_form.js?version="+DATOS_GENERALES.VERSION_SISTEMA+"\"></script> \n";
	    //librería js para administracion
	    htmlRetorno +="<script type=\"text/javascript\" src=\""+getPathRaiz()+"js/secretaria/administracion.js?version="+DATOS_GENERALES.VERSION_SISTEMA+"\"></script> \n";
	    // The permission-template screens and the aula-permission screen share one script.
	    if( this.getVistaContenido() instanceof ContenidoConfigurarPermisosAula
	    		|| this.getVistaContenido() instanceof ContenidoPlantillaConfigInactivos
	    		|| this.getVistaContenido() instanceof ContenidoPlantillaEdicionMultiple
	    		|| this.getVistaContenido() instanceof ContenidoPlantillaOrganizacionEditar
	    		|| this.getVistaContenido() instanceof ContenidoPlantillaPermisos
	    		|| this.getVistaContenido() instanceof ContenidoPlantillaAulaEditar
				|| this.getVistaContenido() instanceof ContenidoAulaAdmPermisos)
	    {
	        htmlRetorno +="<script type=\"text/javascript\" src=\""+getPathRaiz()+"js/secretaria/administracionPermisos.js?version="+DATOS_GENERALES.VERSION_SISTEMA+"\"></script> \n";
	    }
	    if( this.getVistaContenido() instanceof ContenidoAccederVideoconferencia
	    		|| this.getVistaContenido() instanceof ContenidoVideoconferencia)
	    {
	    	 htmlRetorno +="<script type=\"text/javascript\" src=\""+getPathRaiz()+"js/secretaria/videoconferencia.js?version="+DATOS_GENERALES.VERSION_SISTEMA+"\"></script> \n";
	    }
	    if( this.getVistaContenido() instanceof ContenidoAdministrarSolicitudClave )
	    {
	    	 htmlRetorno +="<script type=\"text/javascript\" src=\""+getPathRaiz()+"js/secretaria/administrarSolicitudClave.js?version="+DATOS_GENERALES.VERSION_SISTEMA+"\"></script> \n";
	    }
	    if( this.getVistaContenido() instanceof ContenidoConfigurarAlmacenamientoMateriales )
	    {
	    	 htmlRetorno +="<script type=\"text/javascript\" src=\""+getPathRaiz()+"js/secretaria/configurarAlmacenamientoMateriales.js?version="+DATOS_GENERALES.VERSION_SISTEMA+"\"></script> \n";
	    }
	    if( this.getVistaContenido() instanceof ContenidoConfigurarUsuariosReplicar
	    	|| this.getVistaContenido() instanceof ContenidoConfigurarUsuariosOrganizacion  )
	    {
	    	 htmlRetorno +="<script type=\"text/javascript\" src=\""+getPathRaiz()+"js/secretaria/configurarUsuariosOrganizacion.js?version="+DATOS_GENERALES.VERSION_SISTEMA+"\"></script> \n";
	    }
	    if( this.getVistaContenido() instanceof ContenidoInformacion || this.getVistaContenido() instanceof ContenidoInformacionVistaPrevia)
	    {
	    	 htmlRetorno +="<script type=\"text/javascript\" src=\""+getPathRaiz()+"js/secretaria/informacion.js?version="+DATOS_GENERALES.VERSION_SISTEMA+"\"></script> \n";
	    }
	    //librería js para comunicacion
	    htmlRetorno +="<script type=\"text/javascript\" src=\""+getPathRaiz()+"js/contenidos/comunicacion.js?version="+DATOS_GENERALES.VERSION_SISTEMA+"\"></script> \n";
	    //librería js para general
	    htmlRetorno +="<script type=\"text/javascript\" src=\""+getPathRaiz()+"js/contenidos/general.js?version="+DATOS_GENERALES.VERSION_SISTEMA+"\"></script> \n";
	    //librería js para notificaciones
	    htmlRetorno +="<script type=\"text/javascript\" src=\""+getPathRaiz()+"js/contenidos/notificaciones.js?version="+DATOS_GENERALES.VERSION_SISTEMA+"\"></script> \n";
	    //librería js para el formulario de grupos
	    htmlRetorno +="<script type=\"text/javascript\" src=\""+getPathRaiz()+"js/grupo/comun_formulario.js?version="+DATOS_GENERALES.VERSION_SISTEMA+"\"></script> \n";
	    //librería js con utilidades para las fechas y/o dias no laborables
	    htmlRetorno +="<script type=\"text/javascript\" src=\""+getPathRaiz()+"js/grupo/utils/utils_fecha.js?version="+DATOS_GENERALES.VERSION_SISTEMA+"\"></script> \n";
        htmlRetorno +="<script type=\"text/javascript\" charset=\"utf-8\" src=\""+getPathRaiz()+"js/utils/util.js?version="+DATOS_GENERALES.VERSION_SISTEMA+"\"></script> \n";
        // API externa del servidor de videoconferencias
        if( this.getVistaContenido() instanceof ContenidoInformacion)
        {
	        // Loads the external API script of the configured videoconference server, and only for
	        // the information content.
	        htmlRetorno += "<script src=\"https://" + DATOS_GENERALES.SERVIDOR_VIDEOCONFERENCIAS + "/external_api.js\"></script>\n";
        }
	    htmlRetorno +="<script type=\"text/javascript\" src=\""+getPathRaiz()+"js/solicitudAula/controlPersona.js?version="+DATOS_GENERALES.VERSION_SISTEMA+"\"></script> \n";
	    //librerias js para mensaje de cambio de clave
	    if( this.getVistaContenido() instanceof ContenidoCambioClave)
	    {
	    	htmlRetorno +="<script type=\"text/javascript\" src=\""+getPathRaiz()+"js/datosPersonales/controlClave.js?version="+DATOS_GENERALES.VERSION_SISTEMA+"\"></script> \n";
	    }

	    if( this.getVistaContenido() instanceof ContenidoNuevaActualizacion
	    	|| this.getVistaContenido() instanceof ContenidoNuevoLog
	    	|| this.getVistaContenido() instanceof ContenidoNuevoModulo )
	    {
	        String path = getPathRaiz();
    	    htmlRetorno +="<script type=\"text/javascript\" src=\""+path+"js/secretaria/actualizaciones.js?version="+DATOS_GENERALES.VERSION_SISTEMA+"\"></script> \n";
	    }

	    // para todos los contenidos de grupo
	    if ( this instanceof PaginaGrupo || this.getVistaContenido().getNombreRecurso().compareTo(RECURSOS.GRUPO) == 0 )
	    {
	    	// librería js para usar las funciones de utilidades de las cadenas de texto (string)
	    	htmlRetorno +="<script type=\"text/javascript\" src=\""+getPathRaiz()+"js/grupo/utils/utils_string.js?version="+DATOS_GENERALES.VERSION_SISTEMA+"\"></script> \n";
		}

	    if( this.getVistaContenido() instanceof ContenidoConfiguracionAutoinscripcion)
		{
	    	  htmlRetorno +="<script type=\"text/javascript\" src=\""+getPathRaiz()+"js/grupo/autoinscripcion.js?version="+DATOS_GENERALES.VERSION_SISTEMA+"\"></script> \n";
		}

	    if( this.getVistaContenido() instanceof ContenidoConfiguracionAsignaIntegrantes)
		{
	    	  htmlRetorno +="<script type=\"text/javascript\" src=\""+getPathRaiz()+"js/grupo/asigna_integrantes.js?version="+DATOS_GENERALES.VERSION_SISTEMA+"\"></script> \n";
		}

	    if( this.getVistaContenido() instanceof ContenidoAutocompletadoGrupos)
		{
	    	  htmlRetorno +="<script type=\"text/javascript\" src=\""+getPathRaiz()+"js/grupo/autocompletar_grupos.js?version="+DATOS_GENERALES.VERSION_SISTEMA+"\"></script> \n";
		}

	    // librería js para la configuración global
	    if( this.getVistaContenido() instanceof ContenidoConfiguracion )
	    {
	    	htmlRetorno +="<script type=\"text/javascript\" src=\""+getPathRaiz()+"js/grupo/configuracion_inicial.js?version="+DATOS_GENERALES.VERSION_SISTEMA+"\"></script> \n";
	    	htmlRetorno +="<script type=\"text/javascript\" src=\""+getPathRaiz()+"js/grupo/configuracion_grupos.js?version="+DATOS_GENERALES.VERSION_SISTEMA+"\"></script> \n";
	    	htmlRetorno +="<script type=\"text/javascript\" src=\""+getPathRaiz()+"js/grupo/configuracion_herramientas.js?version="+DATOS_GENERALES.VERSION_SISTEMA+"\"></script> \n";
	    }

	    //librería js utilizada para el modificar grupo
	    if( this.getVistaContenido() instanceof ContenidoModificarGrupo )
		{
	    	htmlRetorno +="<script type=\"text/javascript\" src=\""+getPathRaiz()+"js/grupo/modificar.js?version="+DATOS_GENERALES.VERSION_SISTEMA+"\"></script> \n";
		}

	    //librería js utilizada para los contenidos de creación de un grupo
	    if( this.getVistaContenido() instanceof ContenidoCreacionCantidad
	    	|| this.getVistaContenido() instanceof ContenidoCreacionNombreYCupo )
	    {
	    	htmlRetorno +="<script type=\"text/javascript\" src=\""+getPathRaiz()+"js/grupo/creacion.js?version="+DATOS_GENERALES.VERSION_SISTEMA+"\"></script> \n";
	    }

	    //librería js utilizada para los recursos del grupo
	    if( this.getVistaContenido() instanceof ContenidoRecursoGrupo
	    	|| this.getVistaContenido() instanceof ContenidoRecursoGrupoBorradores
	    	|| this.getVistaContenido() instanceof ContenidoRecursoGrupoFinalizados
	    	|| this.getVistaContenido() instanceof ContenidoRecursoGrupoEliminados )
	    {
	    	htmlRetorno +="<script type=\"text/javascript\" src=\""+getPathRaiz()+"js/grupo/grupo.js?version="+DATOS_GENERALES.VERSION_SISTEMA+"\"></script> \n";
	    }

	    //librería js utilizada para los foros
	    if( this.getVistaContenido() instanceof ContenidoForo
	    		|| this.getVistaContenido() instanceof ContenidoOpinionForo
	    		|| this.getVistaContenido() instanceof ContenidoForoEstadisticas )
	    {
	    	htmlRetorno +="<script type=\"text/javascript\" src=\""+getPathRaiz()+"js/foro/gestionarForo.js?version="+DATOS_GENERALES.VERSION_SISTEMA+"\"></script> \n";
	    }
	    
	    //librería js para la configuración de herramientas de los grupos
 		if( this.getVistaContenido() instanceof ContenidoConfiguracionHerramientas )
 		{
	 		htmlRetorno +="<script type=\"text/javascript\" src=\""+getPathRaiz()+"js/grupo/configuracion_grupos.js?version="+DATOS_GENERALES.VERSION_SISTEMA+"\"></script> \n";
 		} 		
	    
	    if( this.getVistaContenido() instanceof ContenidoAgregarQuitarUsuariosAula
	    	|| this.getVistaContenido() instanceof ContenidoAgregarQuitarAlumnosAula   )
	    {
	    	htmlRetorno +="<script type=\"text/javascript\" src=\""+getPathRaiz()+"js/controles_secretaria.js?version="+DATOS_GENERALES.VERSION_SISTEMA+"\"></script> \n";
	    }

	    //librerias js para solicitud de aulas nuevas
	    if( this.getVistaContenido() instanceof ContenidoSolicitudAulaNueva)
	    {
	    	htmlRetorno +="<script type=\"text/javascript\" src=\""+getPathRaiz()+"js/solicitudAula/solicitudAulaNuevo.js?version="+DATOS_GENERALES.VERSION_SISTEMA+"\"></script> \n";
	    	htmlRetorno +="<script type=\"text/javascript\" src=\""+getPathRaiz()+"js/solicitudAula/solicitudAula.js?version="+DATOS_GENERALES.VERSION_SISTEMA+"\"></script> \n";
	    }

	    //librerias js para la asignación en comisiones
	    if( this.getVistaContenido() instanceof ContenidoAsignacionEnComisiones )
	    {
	    	htmlRetorno +="<script type=\"text/javascript\" src=\""+getPathRaiz()+"js/secretaria/opcionesDeUsuario.js?version="+DATOS_GENERALES.VERSION_SISTEMA+"\"></script> \n";
	    }

	    // The grades, activity-reception, pending-work and contacts views reuse the two
	    // classroom-request scripts that ContenidoSolicitudAulaNueva also loads.
	    if( this.getVistaContenido() instanceof ContenidoCalificacionesVistaAlumno || this.getVistaContenido()  instanceof ContenidoCalificacionesVistaTutor || this.getVistaContenido()  instanceof ContenidoRecibirYEvaluarActividad
	    	|| this.getVistaContenido() instanceof ContenidoCargarNotasTrabjosRecibidos || this.getVistaContenido() instanceof ContenidoTrabajosNoEntregados || this.getVistaContenido() instanceof ContenidoContactosFormatoTabla )
	    {
	    	htmlRetorno +="<script type=\"text/javascript\" src=\""+getPathRaiz()+"js/solicitudAula/solicitudAulaNuevo.js?version="+DATOS_GENERALES.VERSION_SISTEMA+"\"></script> \n";
	    	htmlRetorno +="<script type=\"text/javascript\" src=\""+getPathRaiz()+"js/solicitudAula/solicitudAula.js?version="+DATOS_GENERALES.VERSION_SISTEMA+"\"></script> \n";
	    }

	    //librerias js para contenido materiales SIAT
	    if( this.getVistaContenido() instanceof ContenidoMateriales )
	    {
	    	htmlRetorno +="<script type=\"text/javascript\" src=\""+getPathRaiz()+"js/utils/comprobar_navegadores.js?version="+DATOS_GENERALES.VERSION_SISTEMA+"\"></script>\n";
	    	htmlRetorno +="<script type=\"text/javascript\" src=\""+getPathRaiz()+"js/materiales/controlMateriales.js?version="+DATOS_GENERALES.VERSION_SISTEMA+"\"></script> \n";
	    }

	  //librerias js para las actividades
	    if( this.getVistaContenido() instanceof ContenidoActividad
	    		|| this.getVistaContenido() instanceof ContenidoGestionActividades
	    		|| this.getVistaContenido() instanceof ContenidoAdjuntarDevolucion
	    		|| this.getVistaContenido() instanceof ContenidoCargarNotasTrabjosRecibidos
	    		|| this.getVistaContenido() instanceof ContenidoEliminarDevolucion
	    		|| this.getVistaContenido() instanceof ContenidoTrabajosNoEntregados )
	    {
	    	htmlRetorno +="<script type=\"text/javascript\" src=\""+getPathRaiz()+"js/actividad/gestionar.js?version="+DATOS_GENERALES.VERSION_SISTEMA+"\"></script> \n";
	    	htmlRetorno +="<script type=\"text/javascript\" src=\""+getPathRaiz()+"js/actividad/cargarNotas.js?version="+DATOS_GENERALES.VERSION_SISTEMA+"\"></script> \n";
	    }

	    //Librerias js para la escala de calificación
	    if( this.getVistaContenido() instanceof ContenidoCrearEscalaCalificacion )
	    {
	    	htmlRetorno +="      <script type=\"text/javascript\" src=\""+getPathRaiz()+"js/actividad/controlCrearEscala.js\"></script> \n";
	    }

	    // Librería js para las evaluaciones
	    if( this.getVistaContenido() instanceof ContenidoRendirExamen
	    		|| this.getVistaContenido() instanceof ContenidoRendirAutoexamen
	    		|| this.getVistaContenido() instanceof ContenidoRendirCuestionario
	    		|| this.getVistaContenido() instanceof ContenidoCrearExamen
	    		|| this.getVistaContenido() instanceof ContenidoCrearAutoexamen
	    		|| this.getVistaContenido() instanceof ContenidoCrearCuestionario
	    		|| this.getVistaContenido() instanceof ContenidoGestionAlumno
	    		|| this.getVistaContenido() instanceof ContenidoGestionDocente
	    		|| this.getVistaContenido() instanceof ContenidoEstadisticasExamen
	    		|| this.getVistaContenido() instanceof ContenidoVerExamen
	    		|| this.getVistaContenido() instanceof ContenidoEntregasExamen )
	    {
	    	// Every evaluation view gets the shared control script. Only the three creation views
	    	// also get the question editor in the nested test below.
	    	htmlRetorno +="<script type=\"text/javascript\" src=\""+getPathRaiz()+"js/evaluacion/controlEvaluacion.js?version="+DATOS_GENERALES.VERSION_SISTEMA+"\"></script> \n";


	    	if( this.getVistaContenido() instanceof ContenidoCrearExamen
	    			|| this.getVistaContenido() instanceof ContenidoCrearAutoexamen
	    			|| this.getVistaContenido() instanceof ContenidoCrearCuestionario )
	    	{
	    		htmlRetorno +="<script type=\"text/javascript\" src=\""+getPathRaiz()+"js/evaluacion/controlPreguntas.js?version="+DATOS_GENERALES.VERSION_SISTEMA+"\"></script> \n";
	    	}
	    }

	    if( this.getVistaContenido() instanceof ContenidoCorreccion )
	    {
	    	htmlRetorno +="<script type=\"text/javascript\" src=\""+getPathRaiz()+"js/evaluacion/controlCorregirExamen.js?version="+DATOS_GENERALES.VERSION_SISTEMA+"\"></script> \n";
	    }

	    if( this.getVistaContenido() instanceof ContenidoGestionBD )
	    {
	    	htmlRetorno +="<script type=\"text/javascript\" src=\""+getPathRaiz()+"js/evaluacion/controlImportarPreguntas.js?version="+DATOS_GENERALES.VERSION_SISTEMA+"\"></script> \n";
	    }

	    if( this.getVistaContenido() instanceof ContenidoEstadisticasCuestionario )
	    {
	    	htmlRetorno +="<script type=\"text/javascript\" src=\""+getPathRaiz()+"js/evaluacion/controlEstadisticasCuestionario.js?version="+DATOS_GENERALES.VERSION_SISTEMA+"\"></script> \n";
	    }

	    if( this.getVistaContenido() instanceof ContenidoActividad
	    		|| this.getVistaContenido() instanceof ContenidoEliminarDevolucion )
	    {
	    	htmlRetorno +="<script type=\"text/javascript\" src=\""+getPathRaiz()+"js/actividad/recibiryevaluar.js?version="+DATOS_GENERALES.VERSION_SISTEMA+"\"></script> \n";
	    }
	    if( this.getVistaContenido() instanceof ContenidoClonarAlumnosAula )
	    {
	    	htmlRetorno +="<script type=\"text/javascript\" src=\""+getPathRaiz()+"js/secretaria/clonarAlumnos.js?version="+DATOS_GENERALES.VERSION_SISTEMA+"\"></script> \n";
	    }
		if( this.getVistaContenido() instanceof ContenidoRecurso )
		{
			htmlRetorno +="<script type=\"text/javascript\" src=\""+getPathRaiz()+"js/secretaria/recursos.js?version="+DATOS_GENERALES.VERSION_SISTEMA+"\"></script> \n";	
		}
		
		if( this.getVistaContenido() instanceof ContenidoTipoUsuario )
		{
			htmlRetorno +="<script type=\"text/javascript\" src=\""+getPathRaiz()+"js/secretaria/tipoUsuarios.js?version="+DATOS_GENERALES.VERSION_SISTEMA+"\"></script> \n";	
		}
		if( this.getVistaContenido() instanceof ContenidoAgregarOrganizacion )
		{
			htmlRetorno +="<script type=\"text/javascript\" src=\""+getPathRaiz()+"js/secretaria/organizacion.js?version="+DATOS_GENERALES.VERSION_SISTEMA+"\"></script> \n";	
		}
		if( this.getVistaContenido() instanceof ContenidoReiniciarClave
		|| this.getVistaContenido() instanceof ContenidoListadoUsuarios
		|| this.getVistaContenido() instanceof ContenidoAdministrarSolicitudClave)
		{
			htmlRetorno +="<script type=\"text/javascript\" src=\""+getPathRaiz()+"js/secretaria/reiniciarClave.js?version="+DATOS_GENERALES.VERSION_SISTEMA+"\"></script> \n";	
		}

		if( this.getVistaContenido() instanceof ContenidoUnificarPersonas)
		{
			htmlRetorno +="<script type=\"text/javascript\" src=\""+getPathRaiz()+"js/secretaria/unificarUsuarios.js?version="+DATOS_GENERALES.VERSION_SISTEMA+"\"></script> \n";	
		}
		if( this.getVistaContenido() instanceof ContenidoMensajeriaInterna)
		{
			htmlRetorno +="<script type=\"text/javascript\" src=\""+getPathRaiz()+"js/mensajeria/mensajeriaInterna.js?version="+DATOS_GENERALES.VERSION_SISTEMA+"\"></script> \n";	
		}
		
	    //librería js para ckeditor
	    htmlRetorno += CKEditor.getImportsLibrerias( getPathRaiz() );

		//MathJax
        htmlRetorno +="<script type=\"text/javascript\" src=\""+getPathRaiz()+"js/editorTexto/pluginMatematica/MathJax/2.7.4/MathJax.js?config="+"AM_HTMLorMML"+"&version="+DATOS_GENERALES.VERSION_SISTEMA+"\"></script> \n";
      htmlRetorno += "   <script language=\"javascript\" type=\"text/javascript\" src=\""+getPathRaiz()+"js/jQuery/pluging/simple-modal/jquery.simplemodal-1.4.1.js\"></script>\n";

        //Retorno
        return htmlRetorno;
   }

/*
 * Builds the HTML head fragments: script and stylesheet tags for jQuery, plugins,
 * fonts, chat and HeadJS, chosen by the content currently shown.
 */
	public String getHeaderJSPopup(){
		String retorno="";
		// Returns exactly the getHeader_js output. A popup therefore gets the per-content scripts,
		// but none of the stylesheets, the jQuery core tag or the footer scripts.
		retorno = getHeader_js();
		return retorno;
		
	}

	
	/**
	 * Carga las librerias JQuery y los plugins que requiere el tipo de contenido actual<br>
	 * @return {@link String}
	 */
	private String getHeader_jQuery(){
		// Builds the footer-loaded jQuery plugins. The configuration, clock and countdown files
		// are added for every page, and vistaIdentificacion calls jclock and countdown. Plugins
		// chosen by content follow. getJavaScriptsPie runs this after the jQuery UI script.
		String 		html	="";
		/*JQuery*/
		html += 	" <script type=\"text/javascript\" src=\""+ getPathRaiz() +  "js/jQuery/configuracion.js?version=" + DATOS_GENERALES.VERSION_SISTEMA + "\"></script>\n";
		html += 	" <script type=\"text/javascript\" src=\""+ getPathRaiz() +  "js/jQuery/pluging/hora/jclock/jquery.jclock.js?version=" + DATOS_GENERALES.VERSION_SISTEMA + "\"></script>\n";
		html += 	" <script type=\"text/javascript\" src=\""+ getPathRaiz() +  "js/jQuery/pluging/hora/jclock/jquery.countdown.js?version=" + DATOS_GENERALES.VERSION_SISTEMA + "\"></script>\n";
		
		// && binds tighter than ||. Validation therefore loads for ContenidoCambioClave on any
		// page, and for ContenidoInicio only on a PaginaCampus. This test reads the field directly
		// while the others use the getter; both return the same object.
		if (vistaContenido instanceof ContenidoCambioClave || 	
				vistaContenido instanceof ContenidoInicio && this instanceof PaginaCampus			
			){	
			html 	+= "<script src=\""+ getPathRaiz() +"js/jQuery/pluging/validation/jquery.validate-1.19.0.js?version=" + DATOS_GENERALES.VERSION_SISTEMA + "\" type=\"text/javascript\" charset=\"utf-8\"></script>";
			html 	+= "<script src=\""+ getPathRaiz() +"js/jQuery/pluging/validation/validate.password/jquery.validate.password.js?version=" + DATOS_GENERALES.VERSION_SISTEMA + "\" type=\"text/javascript\" charset=\"utf-8\"></script>";
			html 	+= "<link rel=\"stylesheet\" href=\""+getPathRaiz()+"js/jQuery/pluging/validation/validate.password/jquery.validate.password.css?version=" + DATOS_GENERALES.VERSION_SISTEMA + "\" type=\"text/css\" media=\"screen\"/>\n";
		}
		
		/*TREE VIEW MENU*/
		if (this.getVistaContenido() instanceof ContenidoMateriales){
			// Material views get the tree menu and the drag-and-drop upload chain. The widget and
			// iframe-transport files load before jquery.fileupload.js, which builds on them, and
			// the page's own script.js loads last.
			html += "<script src=\""+ getPathRaiz() +"js/jQuery/pluging/arbol/pixelhandler-MenuTree/jquery.plugin.tracer.js?version=" + DATOS_GENERALES.VERSION_SISTEMA + "\" type=\"text/javascript\" charset=\"utf-8\"></script>";
			html += "<script src=\""+ getPathRaiz() +"js/jQuery/pluging/arbol/pixelhandler-MenuTree/jquery.plugin.menuTree.js?version=" + DATOS_GENERALES.VERSION_SISTEMA + "\" type=\"text/javascript\" charset=\"utf-8\"></script>";
			/*DRAG AND DROP FILES*/
			html += "<link rel=\"stylesheet\" href=\""+ getPathRaiz() + "js/jQuery/pluging/dragAndDrop-Files/style/style-DragAndDrop.css?version=" + DATOS_GENERALES.VERSION_SISTEMA + "\" type=\"text/css\" charset=\"utf-8\" />\n";
			html += "<script type=\"text/javascript\" src=\"" + getPathRaiz() + "js/jQuery/pluging/dragAndDrop-Files/js/jquery.knob.js?version=" + DATOS_GENERALES.VERSION_SISTEMA + "\"></script> \n";
			html += "<script type=\"text/javascript\" src=\"" + getPathRaiz() + "js/jQuery/pluging/dragAndDrop-Files/js/jquery.ui.widget.js?version=" + DATOS_GENERALES.VERSION_SISTEMA + "\"></script> \n";
			html += "<script type=\"text/javascript\" src=\"" + getPathRaiz() + "js/jQuery/pluging/dragAndDrop-Files/js/jquery.iframe-transport.js?version=" + DATOS_GENERALES.VERSION_SISTEMA + "\"></script> \n";
			html += "<script type=\"text/javascript\" src=\"" + getPathRaiz() + "js/jQuery/pluging/dragAndDrop-Files/js/jquery.fileupload.js?version=" + DATOS_GENERALES.VERSION_SISTEMA + "\"></script> \n";
			html += "<script type=\"text/javascript\" src=\"" + getPathRaiz() + "js/jQuery/pluging/dragAndDrop-Files/js/script.js?version=" + DATOS_GENERALES.VERSION_SISTEMA + "\"></script> \n";
		}
		
		
		/*CLIPBOARD*/
		html += "<script src=\""+ getPathRaiz() +"js/jQuery/pluging/clipboard/zClip/jquery-zclip-master/jquery.zclip.js?version=" + DATOS_GENERALES.VERSION_SISTEMA + "\" type=\"text/javascript\" charset=\"utf-8\"></script>";
		
		/*Multiselect*/
		if (this.getVistaContenido() instanceof ContenidoGestionDocente ||
				this.getVistaContenido() instanceof ContenidoMensajeLogueo ||
				this.getVistaContenido() instanceof ContenidoForo ||
				this.getVistaContenido() instanceof ContenidoBuscarUsuarioTipoUsuario ||
				this.getVistaContenido() instanceof ContenidoAdministrarSolicitudClave
				){
			// The multiselect plugin with its bgiframe helper, for message, forum, user-search and
			// key-request screens. The following block loads the same files for the evaluation,
			// activity and statistics screens.
			html += " <script type=\"text/javascript\" charset=\"utf-8\" src=\""+ getPathRaiz() +"js/jQuery/pluging/multiselect/jquery.multiSelect-1.2.2/jquery.bgiframe.min.js?version=" + DATOS_GENERALES.VERSION_SISTEMA + "\"></script>\n";
			html += " <script type=\"text/javascript\" charset=\"utf-8\" src=\""+ getPathRaiz() +"js/jQuery/pluging/multiselect/jquery.multiSelect-1.2.2/jquery.multiSelect.js?version=" + DATOS_GENERALES.VERSION_SISTEMA + "\"></script>\n";
			html += "<link rel=\"stylesheet\" href=\""+ getPathRaiz() +"js/jQuery/pluging/multiselect/jquery.multiSelect-1.2.2/jquery.multiSelect.css?version=" + DATOS_GENERALES.VERSION_SISTEMA + "\" type=\"text/css\" media=\"screen\"/>\n";
		}
		
		if (this.getVistaContenido() instanceof ContenidoCrearExamen ||
				this.getVistaContenido() instanceof ContenidoCrearAutoexamen || 
				this.getVistaContenido() instanceof ContenidoCrearCuestionario ||
				this.getVistaContenido() instanceof ContenidoGestionActividades || 
				this.getVistaContenido() instanceof ContenidoCargarNotasTrabjosRecibidos || 
				this.getVistaContenido() instanceof ContenidoRecibirYEvaluarActividad || 
				this.getVistaContenido() instanceof ContenidoTrabajosNoEntregados ||
				this.getVistaContenido() instanceof ContenidoEstadisticasCampusOrganizacion){
			html += " <script type=\"text/javascript\" charset=\"utf-8\" src=\""+ getPathRaiz() +"js/jQuery/pluging/multiselect/jquery.multiSelect-1.2.2/jquery.bgiframe.min.js?version=" + DATOS_GENERALES.VERSION_SISTEMA + "\"></script>\n";
			html += " <script type=\"text/javascript\" charset=\"utf-8\" src=\""+ getPathRaiz() +"js/jQuery/pluging/multiselect/jquery.multiSelect-1.2.2/jquery.multiSelect.js?version=" + DATOS_GENERALES.VERSION_SISTEMA + "\"></script>\n";
			html += "<link rel=\"stylesheet\" href=\""+ getPathRaiz() +"js/jQuery/pluging/multiselect/jquery.multiSelect-1.2.2/jquery.multiSelect.css?version=" + DATOS_GENERALES.VERSION_SISTEMA + "\" type=\"text/css\" media=\"screen\"/>\n";
		}
		
		
		
		// The multiple-edit template screen loads the multiselect plugin without the bgiframe
		// helper.
		if (this.getVistaContenido() instanceof ContenidoPlantillaEdicionMultiple){
			html += " <script type=\"text/javascript\" charset=\"utf-8\" src=\""+ getPathRaiz() +"js/jQuery/pluging/multiselect/jquery.multiSelect-1.2.2/jquery.multiSelect.js?version=" + DATOS_GENERALES.VERSION_SISTEMA + "\"></script>\n";
			html += "<link rel=\"stylesheet\" href=\""+ getPathRaiz() +"js/jQuery/pluging/multiselect/jquery.multiSelect-1.2.2/jquery.multiSelect.css?version=" + DATOS_GENERALES.VERSION_SISTEMA + "\" type=\"text/css\" media=\"screen\"/>\n";
		}
		
		/*CHARTS (HIGHCHARTS)*/
		if (
				this.getVistaContenido() instanceof ContenidoConfigurarAlmacenamientoMateriales || 
				this.getVistaContenido() instanceof ContenidoConfiguracionPersonal || 
				this.getVistaContenido() instanceof ContenidoEstadisticasCampusOrganizacion
				){
			// The Highcharts core must load before its modules (exporting, data, no-data message
			// and funnel), which attach themselves to it. Only the storage, personal-configuration
			// and organization-statistics screens get these files.
			html += "<script type=\"text/javascript\" charset=\"utf-8\" src=\""+ getPathRaiz() +"js/jQuery/pluging/graficos-Highcharts-4.2.5/js/highcharts.js?version=" + DATOS_GENERALES.VERSION_SISTEMA + "\"></script>\n";
			html += "<script type=\"text/javascript\" charset=\"utf-8\" src=\""+ getPathRaiz() +"js/jQuery/pluging/graficos-Highcharts-4.2.5/js/modules/exporting.js?version=" + DATOS_GENERALES.VERSION_SISTEMA + "\"></script>\n";
			html += "<script type=\"text/javascript\" charset=\"utf-8\" src=\""+ getPathRaiz() +"js/jQuery/pluging/graficos-Highcharts-4.2.5/js/modules/data.js?version=" + DATOS_GENERALES.VERSION_SISTEMA + "\"></script>\n";
			html += "<script type=\"text/javascript\" charset=\"utf-8\" src=\""+ getPathRaiz() +"js/jQuery/pluging/graficos-Highcharts-4.2.5/js/modules/no-data-to-display.js?version=" + DATOS_GENERALES.VERSION_SISTEMA + "\"></script>\n";
			html += "<script type=\"text/javascript\" charset=\"utf-8\" src=\""+ getPathRaiz() +"js/jQuery/pluging/graficos-Highcharts-4.2.5/js/modules/funnel.js?version=" + DATOS_GENERALES.VERSION_SISTEMA + "\"></script>\n";
		}
		
		return html;
	}

	
	/**
	 * HOJAS DE ESTILOS DE JQUERY QUE SE INCLUYEN DEPENDIENDO DEL TIPO DE CONTENIDO
	 * @return{@link String}
	 */
	private String getHeader_jQueryUI(){
		// Builds jQuery UI extras: the date-time picker for a long list of contents, chat bubbles
		// for internal messaging, and the combobox autocomplete for four selection screens. It
		// runs in the footer after getLibreriaJqueryUI_Js, whose datepicker the timepicker addon
		// extends.
		String html = "";
	 
		if (this.getVistaContenido() instanceof ContenidoInicio && this.isHistorial()){
			
		}
		
		/*TIME PICKER*/
		if (this.getVistaContenido() instanceof ContenidoActividad ||
				this.getVistaContenido() instanceof ContenidoAdministrarPlataforma ||
				this.getVistaContenido() instanceof ContenidoAdministrarHerramientasCriticas  ||
				this.getVistaContenido() instanceof ContenidoAdministrarNoticiasExternas  ||
				this.getVistaContenido() instanceof ContenidoCalendario ||
				this.getVistaContenido() instanceof ContenidoCargarNotasTrabjosRecibidos ||
				this.getVistaContenido() instanceof ContenidoComunicacionEditar ||
				this.getVistaContenido() instanceof ContenidoConfiguracionAutoinscripcion ||
				this.getVistaContenido() instanceof ContenidoConfigurarAlmacenamientoMateriales ||
				this.getVistaContenido() instanceof ContenidoCrearExamen || 
				this.getVistaContenido() instanceof ContenidoCrearAutoexamen ||
				this.getVistaContenido() instanceof ContenidoCrearCuestionario ||
				this.getVistaContenido() instanceof ContenidoEstadisticaAccesos ||
				this.getVistaContenido() instanceof ContenidoEstadisticasCampusOrganizacion ||
				this.getVistaContenido() instanceof ContenidoEstadisticasAccesosAlAula ||
				this.getVistaContenido() instanceof ContenidoEstadisticasExamen ||
				this.getVistaContenido() instanceof ContenidoEstadisticasSeguimiento ||
				this.getVistaContenido() instanceof ContenidoForo ||
				this.getVistaContenido() instanceof ContenidoGestionActividades ||
				this.getVistaContenido() instanceof ContenidoGestionAula ||
				this.getVistaContenido() instanceof ContenidoGestionDocente ||
				this.getVistaContenido() instanceof ContenidoInicio ||
				this.getVistaContenido() instanceof ContenidoMensajeriaInterna ||
				this.getVistaContenido() instanceof ContenidoMensajeLogueo  ||
				this.getVistaContenido() instanceof ContenidoOpinionForo  ||
				this.getVistaContenido() instanceof ContenidoRecibirYEvaluarActividad ||
				this.getVistaContenido() instanceof ContenidoReporteError ||
				this.getVistaContenido() instanceof ContenidoSolicitudAulaNueva ||
				this.getVistaContenido() instanceof ContenidoTrabajosNoEntregados ||
				this.getVistaContenido() instanceof ContenidoVideoconferencia 				
			){
			// Each listed content has date or time fields. The inline style that follows shrinks
			// the picker font to 95%.
			html += "<link rel=\"stylesheet\" href=\""+getPathRaiz()+ "js/jQuery/pluging/timepicker-addon/jquery-ui-timepicker-addon.css?version=" + DATOS_GENERALES.VERSION_SISTEMA + "\" type=\"text/css\" media=\"all\" />";
			html += "<script type=\"text/javascript\" src=\""+getPathRaiz()+"js/jQuery/pluging/timepicker-addon/jquery-ui-timepicker-addon.js?version=" + DATOS_GENERALES.VERSION_SISTEMA + "\"></script>";
			//TAMAÑO DE FUENTE DEL DATEPICKER
			html += "\t\t<style type=\"text/css\"> #ui-datepicker-div, .ui-datepicker{ font-size: 95%; } </style> ";
		}	
		/*SI CARGAMOS CHAT*/
		if(this.getVistaContenido() instanceof ContenidoMensajeriaInterna){
			// Speech-bubble styles for the internal-messaging conversation view.
			html += "<link rel=\"stylesheet\" href=\""+getPathRaiz()+"css/css_interior/burbujas-chat.css?version=" + DATOS_GENERALES.VERSION_SISTEMA + "\" type=\"text/css\" media=\"screen\"/>\n";
			
		}
		
		//AUTOCOMPLETE
		if (this.getVistaContenido() instanceof ContenidoSeleccionAulaPermisos || 
				this.getVistaContenido() instanceof ContenidoSolicitudAulaNueva ||
				this.getVistaContenido() instanceof ContenidoInscripcionOnLine ||
				this.getVistaContenido() instanceof ContenidoClonarAlumnosAula){
			// Inline styles for the custom-combobox classes. The asterisk-prefixed properties
			// apply only to old Internet Explorer, which reads that prefix.
			html += "<style>" + 
						".custom-combobox {" + 
						"position: relative;" + 
						"display: inline-block;" + 
						"}" + 
						".custom-combobox-toggle {" + 
						"position: absolute;" + 
						"top: 0;" + 
						"bottom: 0;" + 
						"margin-left: -1px;" + 
						"padding: 0;" + 
						"*height: 1.7em;" + 
						"*top: 0.1em;" + 
						"}" + 
						".custom-combobox-input {" + 
						"margin: 0;" + 
						"padding: 0.3em;" + 
						"width:480px;" + 
						"}" + 
						"</style>";
			// combobox.js loads after the styles for its classes, without a version parameter.
			html += " <script type=\"text/javascript\" src=\""+ getPathRaiz()+ "js/jQuery/UI/plugins/autocomplete/combobox.js" + "\"></script>\n";
			
		}
		return html;
	}

	
	/**
	 * Font stylesheets from the public Google Fonts service. getHeader_css adds them for every
	 * page.
	 */
	private String getCSS_GoogleFonts(){
		String html = "";
		html += "<link type=\"text/css\" rel=\"stylesheet\" href=\"https://fonts.googleapis.com/css?family=Oswald:300\">\n";
		html += "<link href='https://fonts.googleapis.com/css?family=Gafata' rel='stylesheet' type='text/css'>";
		return html;
	}

	
	/**
	 * Returns the chat client script, its stylesheet, and a ready handler that turns
	 * #conversations into jQuery UI tabs. That element is rendered by vistaChat.
	 */
	private String getHeader_chat(){
		
		String html = "<script type=\"text/javascript\" src=\""+ getPathRaiz() +"js/chat/wsclient.js?version=" + DATOS_GENERALES.VERSION_SISTEMA + "\"></script> \n" +
				"<link type=\"text/css\" href=\"" + getPathRaiz() + "js/chat/default.css?version=" + DATOS_GENERALES.VERSION_SISTEMA + "\" rel=\"stylesheet\" />"+
				"<script type=\"text/javascript\"> \n$(function(){ \n\t $('#conversations').tabs(); \n}); \n</script>";
		return html;
	}

	
	/**
	 * CARGA EL JS PARA LA GESTION DEL HEADJS FRAMEWORK
	 * @return{@link String}
	 */
	private String get_HTML_HEADJS(){
		// HeadJS loader script, which getJavaScriptsPie adds to every footer.
		String html = "";
		html += "<script type=\"text/javascript\" src=\""  + getPathRaiz() + "js/libreriasExternas/headjs/0.99/head.min.js?version=" + DATOS_GENERALES.VERSION_SISTEMA + "\" ></script>\n";
		return html;
	}




	/**
	 * Loads the jsPDF core first, then its helper libraries, then its plugins, which attach to the
	 * jsPDF object. None of these tags carries a version parameter.
	 */
	private String getScriptsJSPDF(){
		String html = "";
		html += " <script type=\"text/javascript\" src=\"" + this.getPathRaiz() + "js/jQuery/pluging/pdf/jsPDF-0.9.0rc2/jspdf.js\"></script>\n";
		html += " <script type=\"text/javascript\" src=\"" + this.getPathRaiz() + "js/jQuery/pluging/pdf/jsPDF-0.9.0rc2/jsPDF-SIAT.js\"></script>\n";
		html += " <script type=\"text/javascript\" src=\"" + this.getPathRaiz() + "js/jQuery/pluging/pdf/jsPDF-0.9.0rc2/examples/js/basic.js\"></script>\n";
		html += " <script type=\"text/javascript\" src=\"" + this.getPathRaiz() + "js/jQuery/pluging/pdf/jsPDF-0.9.0rc2/libs/FileSaver.js/FileSaver.js\"></script>\n";
		html += " <script type=\"text/javascript\" src=\"" + this.getPathRaiz() + "js/jQuery/pluging/pdf/jsPDF-0.9.0rc2/libs/Blob.js/Blob.js\"></script>\n";
		html += " <script type=\"text/javascript\" src=\"" + this.getPathRaiz() + "js/jQuery/pluging/pdf/jsPDF-0.9.0rc2/libs/Blob.js/BlobBuilder.js\"></script>\n";
		html += " <script type=\"text/javascript\" src=\"" + this.getPathRaiz() + "js/jQuery/pluging/pdf/jsPDF-0.9.0rc2/libs/Deflate/deflate.js\"></script>\n";
		html += " <script type=\"text/javascript\" src=\"" + this.getPathRaiz() + "js/jQuery/pluging/pdf/jsPDF-0.9.0rc2/libs/Deflate/adler32cs.js\"></script>\n";


		html += " <script type=\"text/javascript\" src=\"" + this.getPathRaiz() + "js/jQuery/pluging/pdf/jsPDF-0.9.0rc2/jspdf.plugin.addimage.js\"></script>\n";
		html += " <script type=\"text/javascript\" src=\"" + this.getPathRaiz() + "js/jQuery/pluging/pdf/jsPDF-0.9.0rc2/jspdf.plugin.from_html.js\"></script>\n";
		html += " <script type=\"text/javascript\" src=\"" + this.getPathRaiz() + "js/jQuery/pluging/pdf/jsPDF-0.9.0rc2/jspdf.plugin.ie_below_9_shim.js\"></script>\n";
		html += " <script type=\"text/javascript\" src=\"" + this.getPathRaiz() + "js/jQuery/pluging/pdf/jsPDF-0.9.0rc2/jspdf.plugin.sillysvgrenderer.js\"></script>\n";
		html += " <script type=\"text/javascript\" src=\"" + this.getPathRaiz() + "js/jQuery/pluging/pdf/jsPDF-0.9.0rc2/jspdf.plugin.split_text_to_size.js\"></script>\n";
		html += " <script type=\"text/javascript\" src=\"" + this.getPathRaiz() + "js/jQuery/pluging/pdf/jsPDF-0.9.0rc2/jspdf.plugin.standard_fonts_metrics.js\"></script>\n";
		
		return html;
	}

	/**
	 * Genera los scripts JavaScript que se incluyen al pie de la página.
	 *
	 * @return Retorna la cadena de javascript.
	 */
	public String getJavaScriptsPie() {
		// Footer scripts in load order. Popper comes before Bootstrap, which uses it for dropdowns
		// and popovers. Then come the site scripts, jQuery UI, HeadJS, and the jQuery and jQuery
		// UI extras that expect jQuery UI to be present.
		String htmlRetorno = "";
		htmlRetorno += "<script src=\"" + getPathRaiz() + "js/bootstrap/popper.min.js\"></script>\n";
		htmlRetorno += " <script src=\"" + getPathRaiz() + "js/bootstrap/bootstrap.min.js\"></script>\n";
		htmlRetorno += " <script src=\"" + getPathRaiz() + "js/bootstrap/BsMultiSelect.js\"></script>\n";
		htmlRetorno += "<script  src=\"" + getPathRaiz() + "js/index.js\"></script>\n";
		htmlRetorno += " <script src=\"" + getPathRaiz() + "js/scriptScroll.js\" ></script>\n";
		htmlRetorno += getLibreriaJqueryUI_Js();
		htmlRetorno += get_HTML_HEADJS();
		htmlRetorno += getHeader_jQuery();
		htmlRetorno += getHeader_jQueryUI();
		return htmlRetorno;
	}


		/**
		 * Returns whatever generaJavaScriptGoogleAnalytics builds, and that method returns an
		 * empty string.
		 */
		private String getHTML_WindowsOnload() {
		String html = "";
		html += this.generaJavaScriptGoogleAnalytics();
		return html;
	}



	protected String getTitulo() {

		return this.titulo;
	}

	/**
	 * Both branches return getEstiloPorDefecto, so the aula does not change the stylesheet.
	 * getEstiloPorDefecto is protected, so a subclass can return another one.
	 */
	public String getEstilo() {
		if (idAula == null) {
			return getEstiloPorDefecto();
		}else{
			return getEstiloPorDefecto();
		}
	}

	private String getEstiloImprimir() {
		if (idAula == null) {
			return getEstiloImpresionPorDefecto();
		}else{
			return getEstiloImpresionPorDefecto();
		}
	}

	/**
	 * Print stylesheet for full pages. getEstiloImprimir returns it whether or not an aula is set.
	 */
	protected String getEstiloImpresionPorDefecto() {
		return this.getPathRaiz() + "css/siat_v4.css?version=" + DATOS_GENERALES.VERSION_SISTEMA;
	}

	protected String getEstiloPorDefecto() {
		return this.getPathRaiz() + "css/siat_v44.css?version=" + DATOS_GENERALES.VERSION_SISTEMA;
	}








	/**
	 * Print and screen stylesheets for popup windows, versioned like the others.
	 */
	public String getEstiloPopupImprimir() {
		return this.getPathRaiz() + "css/siat_popup_print.css?version=" + DATOS_GENERALES.VERSION_SISTEMA;
	}

	public String getEstiloPopup() {
		return this.getPathRaiz() + "css/siat_popup.css?version=" + DATOS_GENERALES.VERSION_SISTEMA;
	}

	

	/**
	 * Plain path without ?version=. getHeader puts it into the jQuery script tag.
	 */
	public String getLibreriaJquery() {
		return this.getPathRaiz() + "js/jQuery/jquery-3.3.1.min.js";
	}

	/**
	 * Script tag for jQuery UI, placed in the footer by getJavaScriptsPie. The CSS tags built just
	 * below go into the header.
	 */
	public String getLibreriaJqueryUI_Js() {
		String html = "";
		html += "<script type=\"text/javascript\" src=\"" + this.getPathRaiz() + "js/jQuery/UI/jquery-ui-1.12.1.custom/jquery-ui.js?version=" + DATOS_GENERALES.VERSION_SISTEMA + "\"></script>\n";
		return html;
	}

	public String getLibreriaJqueryUI_Css() {
		String html = "";
		html += "<link type=\"text/css\" href=\"" + this.getPathRaiz() + "js/jQuery/UI/jquery-ui-1.12.1.custom/jquery-ui.css?version=" + DATOS_GENERALES.VERSION_SISTEMA + "\" rel=\"stylesheet\" />\n";
		html += "<link type=\"text/css\" href=\"" + this.getPathRaiz() + "js/jQuery/UI/jquery-ui-1.12.1.custom/jquery-ui.theme.css?version=" + DATOS_GENERALES.VERSION_SISTEMA + "\" rel=\"stylesheet\" />\n";
		return html;
	}


	/**
	 * Renders the current content and passes it through ManejoString.transformaSimbolosAHTML. Any
	 * exception from the content yields an empty string, so one failing view leaves an empty area
	 * rather than breaking the whole page.
	 */
	public String vistaContenido() {
		String html = "";
		try {
			html += ManejoString.transformaSimbolosAHTML(getVistaContenido().getVista());
		} catch (Exception ex) {
			ex.printStackTrace();
			html = "";
		}
		return html;
	}

	/**
	 * Builds the chat widget, its controls and the inline functions that drive the wsclient object
	 * of the chat client script. It needs a non-null user name and room name. The room is the
	 * organization when its id equals the aula id, and the aula otherwise.
	 */
	public String vistaChat() {
		String htmlRetorno = "";
		String usuario = this.getNombrePersona().toLowerCase();
		Long idUsuario = this.getIdPersona();
		Long idSala = null;
		String sala;
		// Objects.equals also treats two null ids as equal, and the organization name is chosen in
		// that case.
		if (Objects.equals(this.getIdOrganizacion(), this.getIdAula())) {
			sala = this.getNombreOrganizacion();
			idSala = this.getIdOrganizacion();
		} else {
			sala = this.getNombreAula();
			idSala = this.getIdAula();
		}
		// Names longer than 17 characters are cut to 17 characters plus "...". A 25-character name
		// therefore becomes 20 characters.
		if (usuario.length() > 17) {
			usuario = usuario.substring(0, 17).concat("...");
		}
		// Si el nombre de la sala lleva un código entre paréntesis, se muestra como sala general con ese código
		int indPar0 = sala.indexOf('(');
		int indPar1 = sala.indexOf(')');
		String codigo = "";

		// Both parentheses must be found after position 0. "Algebra (C2)" becomes "General (C2)";
		// a name without them is only shortened, in the same way as the user name.
		if (indPar0 > 0 && indPar1 > 0) {
			codigo = sala.substring(indPar0, indPar1 + 1);
			sala = "General ";
			sala = sala.concat(codigo);
		} else if (sala.length() > 17) {
			sala = sala.substring(0, 17).concat("...");
		}
		// Los nombres van dentro de literales JavaScript entre comillas simples
		String usuarioJs = usuario.replace("\\", "\\\\").replace("'", "\\'").replace("<", "\\x3C");
		// Backslashes are doubled before quotes are escaped, so the backslash added for a quote is
		// not doubled again: a'b becomes a\'b. A < becomes \x3C, so a name cannot close the
		// surrounding script element.
		String salaJs = sala.replace("\\", "\\\\").replace("'", "\\'").replace("<", "\\x3C");
		// Static markup for the connect button, the online-users panel and the conversations tab
		// container. Most of it stays hidden until the functions below show it.
		htmlRetorno += "<div id=\"container\"> \n" +
				" <div class='leftPanel'  style='position:relative; bottom:-15px'> \n" +
				" <div class='userInfo'  style='position: fixed; right:10px; bottom:28px;'> \n" +
				" <span class='onLineUserName'></span> \n" +
				" </div> \n" +
				" <div> \n" +
				" <input id='connect' class='botonEstilo_celeste' type='button' Value='Conectar Chat' " +
				"onClick='autoConexionChat()' style='position:relative; bottom:20px; left:20px; width:100px; height:20px'> \n" +
				" </div> \n" +
				" <div id='onLineUsersPanel' style='display:none'> \n" +
				" <h3>Usuarios conectados:</h3> \n" +
				" <ul id='onlineUsers'></ul> \n" +
				" </div> \n" +
				" </div> \n" +
				" <div id='conversations' style='position:fixed; bottom:0px; margin-left: 658px; width:292px; display:none; background-color:rgba(78,149,185,0.5)'> \n" +
				" <ul id='pestaniasConversaciones' style=''></ul> \n" +
				" </div> \n" +
				" </div>" +
				"<input id='verConversaciones' class='botonEstilo_celeste' type='button' Value='Conversaciones Chat' " +
				"onClick='mostrarConversacionesChat()' style='position:fixed; bottom:0px; right:475px; width:200px; height:25px; display:none'> \n ";

		// The status button and a menu with three status entries. The menu is hidden until
		// mostrarEstado toggles it.
		htmlRetorno += "<div id='botonEstado' >"+
				"<input id='botonEstado1' type='image' src='" + this.getPathImagenes() + "estadoChat/disponible.png' onClick='mostrarEstado();' " +
				"style='position:relative; bottom:-20px'>"+
				"<input id='CerrarChat' class='botonEstilo_celeste' type='button' style='position:relative; height:20px; width:100px; bottom:-16px' " +
				"onClick='ocultarOnLine()'" +
				"value='Cerrar Chat' name='verChat' >\n"+
				"</div>"+
				"<div  id='listaEstados' style='position:relative; padding: 0px 34px 0px 0px; margin: 18px 24px 0px; background: none repeat scroll 0% 0% transparent; display:none'>"+
				"<dl>\n"+
				"<dt id='estDisp' style='background:rgba(0,255,0,0.8)' onClick='ocultarEstado(1);' type='none'>Disponible </dt>\n"+
				"<dt id='estOcup' style='background:rgba(255,0,0,0.8)' onClick='ocultarEstado(2);' type='none'>Ocupado </dt>\n"+
				"<dt id='estInv' style='background:rgba(0,0,255,0.2)' onClick='ocultarEstado(3);' type='none'>Invisible </dt>\n"+
				"</dl>\n"+
				"</div>";

		// ocultarEstado maps 1, 2 and 3 to CONNECTED, BUSY and INVISIBLE. It swaps the status icon
		// from the image folder and sends that status through wsclient.sendStatus.
		htmlRetorno += "<script type='text/javascript'> function mostrarEstado(){\n" +
				" div = document.getElementById('listaEstados'); " +
				"if(div.style.display == ''){div.style.display = 'none'}else{div.style.display = '';}\n" +
				"}" +
				"function ocultarEstado(estad) {\n" +
				"div = document.getElementById('listaEstados');\n" +
				"div.style.display = 'none';"+
				"if(estad ==1){\n"+
				"var est = document.getElementById('botonEstado1');\n"+
				"est.src =\""+this.getPathImagenes()+"estadoChat/disponible.png\"; wsclient.sendStatus('CONNECTED'); \n"+
				"}" +
				"if(estad ==2){\n"+
				"var est = document.getElementById('botonEstado1');\n"+
				"est.src =\""+this.getPathImagenes()+"estadoChat/ocupado.png\"; wsclient.sendStatus('BUSY'); \n"+
				"}\n"+
				"if(estad ==3){\n"+
				"var est = document.getElementById('botonEstado1');\n"+
				"est.src =\""+this.getPathImagenes()+"estadoChat/invisible.png\"; wsclient.sendStatus('INVISIBLE');\n"+
				"}\n"+
				"} </script>";

		// The ids go into the call unquoted and the names go in quoted, using the escaped values.
		// A null room id therefore prints as the JavaScript null.
		htmlRetorno += "<script type=\"text/javascript\"> function autoConexionChat() { "+
				" mostrarOnLine(); " +
				"wsclient.connect("+ idUsuario +",'"+usuarioJs+"',"+ idSala+",'"+salaJs+"');"+
				" }; </script>";
		htmlRetorno += "<script type='text/javascript'> function mostrarOnLine() {\n" +
				" div = document.getElementById('CerrarChat'); " +
				" div.style.display = ''; \n" +
				" div = document.getElementById('onLineUsersPanel'); " +
				"div.style.display = '';\n " +
				"div = document.getElementById('botonEstado'); " +
				" div.style.display = ''; \n" +
				" div = document.getElementById('connect');" +
				" div.style.display = 'none'; }</script>";

		htmlRetorno += "<script type='text/javascript'> function mostrarConversacionesChat() {\n" +
				" div = document.getElementById('conversations'); " +
				" div.style.display = ''; \n" +
				" div = document.getElementById('verConversaciones');" +
				" div.style.display = 'none'; }</script>";

		htmlRetorno += "<script type='text/javascript'> function ocultarConversacionesChat() {\n" +
				" div = document.getElementById('conversations'); " +
				" div.style.display = 'none'; \n" +
				" div = document.getElementById('verConversaciones'); " +
				"div.style.display = ''; }</script>";

		// Stops the wsclient interval, disconnects, hides every chat panel, shows the connect
		// button again and clears the whole localStorage for the site's origin.
		htmlRetorno += "<script type='text/javascript'> function ocultarOnLine() {\n" +
				"  wsclient.stop_Int(); " +
				"wsclient.disconnect(); "+
				"div = document.getElementById('onLineUsersPanel'); " +
				" div.style.display = 'none';\n " +
				"div = document.getElementById('CerrarChat');  " +
				"div.style.display = 'none';\n "+
				"div = document.getElementById('botonEstado');  " +
				"div.style.display = 'none';\n "+
				"div = document.getElementById('listaEstados');  " +
				"div.style.display = 'none';\n "+
				"div = document.getElementById('verConversaciones');  " +
				"div.style.display = 'none';\n "+
				"div = document.getElementById('connect');  " +
				"div.style.display = '';\n "+
				"localStorage.clear()} \n " +
				"</script>";

		htmlRetorno += "<script type=\"text/javascript\">  $(document).ready(autoConexionChat()) </script>";

		return htmlRetorno;
	}

	
	
	
	/**
	 * Loads the general data only while DATOS_GENERALES.DATOS_CARGADOS reads "NO", using a
	 * HelperGeneral at read-committed isolation. On failure it prints the trace and rolls back if
	 * the helper was created.
	 */
	public void cargarDatosGenerales() {
		HelperGeneral helperGeneral = null;
		if(DATOS_GENERALES.DATOS_CARGADOS.compareTo("NO") == 0){
			try {

				helperGeneral = new HelperGeneral(this, Connection.TRANSACTION_READ_COMMITTED);
				helperGeneral.cargarDatosGenerales();
				helperGeneral.commit();

			} catch (Exception ex) {
				ex.printStackTrace();
				if (helperGeneral != null) {
					helperGeneral.rollback();
				}
			}
		}
	}

	

	/**
	 * Reads the three counters from the ServletContext. If today's count is missing, it loads all
	 * three through HelperGeneral and caches them in the context, so every session reuses them
	 * while those attributes stay set. The result is stored in accesosSIAT in both cases.
	 */
	public void calculaAccesosSIAT() throws Exception{
		Vector accesos = new Vector();
		accesos = new Vector();
		
		accesos.addElement(getContexto().getAttribute("accesosHoy"));
		accesos.addElement(getContexto().getAttribute("accesosAyer"));
		accesos.addElement(getContexto().getAttribute("accesosTotales"));
		
		// Only today's counter is checked. If it is present, yesterday's and the total are taken
		// from the context exactly as stored.
		if(accesos.elementAt(0) == null){
			HelperGeneral helperGeneral = null;
			try {
				helperGeneral = new HelperGeneral(this, Connection.TRANSACTION_READ_COMMITTED);
				accesos = new Vector();
				accesos = helperGeneral.getAccesosSIAT();

				// The values are cached application-wide before the commit, in the helper's order:
				// index 0 today, 1 yesterday, 2 total.
				getContexto().setAttribute("accesosHoy", accesos.elementAt(0));
				getContexto().setAttribute("accesosAyer", accesos.elementAt(1));
				getContexto().setAttribute("accesosTotales", accesos.elementAt(2));
				
				helperGeneral.commit();
			} catch (Exception e) {
				e.printStackTrace();
				if (helperGeneral != null) {
					helperGeneral.rollback();
				}
			}
		}
		setAccesosSIAT(accesos);
	}

	/**
	 * Renders the access counters and the open-connections gauge. It returns three line breaks
	 * when accesosSIAT has not been loaded. Any exception while building, such as a non-Integer
	 * entry or a short vector, yields an empty string through the catch.
	 */
	public String vistaAccesos ()
	{
		String htmlRetorno = null;
		try {
	    	htmlRetorno = "";
		    if (accesosSIAT==null){
		    	return "<br><br><br>";
		    }

    			// Bootstrap grid: a two-column label, two columns each for today and yesterday,
    			// three for the total and three for the gauge.
    			htmlRetorno=htmlRetorno+"    <div id='fun-fact-area' class='section section-bg fun-fact-area'>\n";
    			htmlRetorno=htmlRetorno+"        <div class='container'>\n";
    		    htmlRetorno=htmlRetorno+"            <div class='row'>\n";
    			htmlRetorno=htmlRetorno+"                <div class='fun-facts estiloAccesos'>\n";

    		    htmlRetorno=htmlRetorno+"                    <div class='col-md-2 col-sm-6 text-center'>\n";
    			htmlRetorno=htmlRetorno+"                      <div  class='fun-fact'>\n";
    			htmlRetorno=htmlRetorno+"                      <h6 class='fact-count'><span>Accesos:</span></h6>\n";	
    		    htmlRetorno=htmlRetorno+"                       </div>\n";
    		    htmlRetorno=htmlRetorno+"                  </div>\n";
    		    	    
    		    htmlRetorno=htmlRetorno+"                    <div class='col-md-2 col-sm-6 text-center'>\n";
    			htmlRetorno=htmlRetorno+"                      <div  class='fun-fact'>\n";
    			htmlRetorno=htmlRetorno+"                          <span class='fact-icon'><i class='fa fa-calendar-check-o'></i></span>\n";
    			// Groups thousands with the default locale's symbols: 1234567 becomes 1,234,567
    			// under an English locale. Only the total uses it; today's and yesterday's counts
    			// are printed raw.
    			DecimalFormat formatea = new DecimalFormat("###,###,###,###,###.##");
    			
    			htmlRetorno=htmlRetorno+"                          <h3 class='fact-count'><span class='counter'>"+((Integer) accesosSIAT.elementAt(0)).toString()+"</span></h3>\n";			
    			htmlRetorno=htmlRetorno+"                          <h6 class='fact-name'>Hoy</h6>\n";
    		    htmlRetorno=htmlRetorno+"                       </div>\n";
    		    htmlRetorno=htmlRetorno+"                  </div>\n";	    	
    			
    		    htmlRetorno=htmlRetorno+"                  <div class='col-md-2 col-sm-6 text-center'>\n";
    			htmlRetorno=htmlRetorno+"                    <div class='fun-fact'>\n";
    			htmlRetorno=htmlRetorno+"                      <span class='fact-icon'><i class='fa fa-calendar-o'></i></span>\n";		
    			htmlRetorno=htmlRetorno+"                       <h3 class='fact-count'><span class='counter'>"+((Integer) accesosSIAT.elementAt(1)).toString()+"</span></h3>\n";
    			htmlRetorno=htmlRetorno+"                    <h6 class='fact-name'>Ayer</h6>\n";
    		    htmlRetorno=htmlRetorno+"               </div>\n";
    		    htmlRetorno=htmlRetorno+"            </div>\n";
    		    
    			String valorTot     = formatea.format((Integer) accesosSIAT.elementAt(2));			
    			
    			htmlRetorno=htmlRetorno+"            <div class='col-md-3 col-sm-6 text-center'>\n";
    			htmlRetorno=htmlRetorno+"                  <div class='fun-fact'>\n";
    			htmlRetorno=htmlRetorno+"                      <span class='fact-icon'><i class='fa fa-calendar-plus-o'></i></span>\n";
    			htmlRetorno=htmlRetorno+"                       <h3 class='fact-count'><span class='counter'>" + valorTot +  "</span></h3>\n";
    			htmlRetorno=htmlRetorno+"                       <h6 class='fact-name'>Totales</h6>\n";			
    			htmlRetorno=htmlRetorno+"                    </div>\n";
    			htmlRetorno=htmlRetorno+"                </div>\n";  				
		    
		    // Defaults for a low load: success colour, green, an empty thermometer and a message
		    // that entering is fine.
		    String valorColorMensaje="success";// valores de bootstrap: danger, warning, info, success
		    String valorAriaValue="54";
		    String valorColor="green";
		    String valorIconoTermometro="fa-thermometer-empty";
		    String valorMensajeConexionesAbiertas="Hay pocas conexiones abiertas, puede ingresar al sistema.";
		    // Ranges: up to 50 keeps success, 51 to 79 gives warning, and 80 and above gives
		    // danger, because the next test runs after this one and overrides it at 80. So 80 ends
		    // as danger, 60 as warning and 30 as success.
		    if (getPorcentajeConexionesAbiertas()<=80 && getPorcentajeConexionesAbiertas()>50){
		    	//color amarillo
		    	valorColorMensaje="warning";
			    valorAriaValue="32";
			    valorColor="yellow";
			    valorIconoTermometro="fa-thermometer-half";
			    valorMensajeConexionesAbiertas="Hay varias conexiones abiertas, de todos modos puede ingresar al sistema.";
		    } 
		    
		    if (getPorcentajeConexionesAbiertas()>=80){
		    	valorColorMensaje="danger";
			    valorAriaValue="71";
			    valorColor="darkred";
			    valorIconoTermometro="fa-thermometer-full";
			    valorMensajeConexionesAbiertas="Conexiones activas al maximo. Intente ingresar en unos segundos.";
		    }
	    	    
		    // The displayed value is capped at 100. Values of 2 or less, the unset -1 included,
		    // show as 1 + (int)(random*7), which gives a whole number from 1 to 7 since random is
		    // in [0,1). The aria value stays the fixed number chosen per range.
		    int valorPorcentajeMostrar=getPorcentajeConexionesAbiertas();
		    if (valorPorcentajeMostrar>100)
		    	valorPorcentajeMostrar=100;
		    else
		    if (valorPorcentajeMostrar<=2)		    
		    	valorPorcentajeMostrar=1+(int) (Math.random()*7); // los valores muy bajos se muestran como un numero aleatorio entre 1 y 7
		    
		    htmlRetorno=htmlRetorno+"    \t<div class=\"col-md-3 col-sm-6 text-center\">\r\n" +
                    "        <div>\r\n" + 
                    "            <div>\r\n" + 
                    "                <!--Body-->\r\n" + 
                    "<div class=\"card-shadow-"+valorColorMensaje+" mb-3 widget-chart widget-chart2 text-left card2\">\r\n" + 
                    "      <div class=\"widget-content\">\r\n" + 
                    "          <div class=\"widget-content-outer\">\r\n" + 
                    "              <div class=\"widget-content-wrapper\">\r\n" + 
                    "                  <div class=\"widget-content-left pr-2 fsize-1\">\r\n" +
                            "                      <div class=\"widget-numbers mt-0 fsize-3 text-"+valorColorMensaje+"\">"+valorPorcentajeMostrar+"%</div>\r\n" + 
                    "                  </div>\r\n" + 
                    "                  <div class=\"widget-content-right w-100\">\r\n" + 
                    "                      <div class=\"progress-bar-xs progress\">\r\n" + 
                     "                          <div class=\"progress-bar bg-"+valorColorMensaje+"\" role=\"progressbar\" aria-valuenow=\""+valorAriaValue+"\" aria-valuemin=\"0\" aria-valuemax=\"100\" style=\"width: "+valorPorcentajeMostrar+"%;\"></div>\r\n" + 
                    "                      </div>\r\n" + 
                    "                  </div>\r\n" + 
                    "              </div>\r\n" + 
                    "              <div class=\"widget-content-left fsize-1\">\r\n" + 
                    "                  <div class=\"text-muted opacity-6\" style=\"\r\n" +                        
                    "\">"+valorMensajeConexionesAbiertas+"<i class=\"fa "+valorIconoTermometro+"\" aria-hidden=\"true\" style=\"\r\n" +
                    "color: "+valorColor+";\r\n" + 
                    "font-size: x-large;\r\n" + 
                    "\"></i> </div>\r\n" ;
			// The real percentage goes into an HTML comment, because the visible number may be
			// capped or randomized.
			htmlRetorno=htmlRetorno+"<!-- porcentaje..."+getPorcentajeConexionesAbiertas()+"% -->";
			htmlRetorno=htmlRetorno+"<!--INICIO AYUDA ALERTA-->\r\n" + 
	                "<center style=\"margin-bottom:6px ;\"><i><small><span for=\"defaultForm-pass\">¿Por qué hacemos esto?:&nbsp;&nbsp;</span></small></i>\r\n" + 
	                "<a a href=\"#\" class=\"videoModalTriger\"  data-toggle=\"modal\" data-target=\"#largeModal\">Ayuda <i class=\"fa fa-question-circle\"></i></a></center>\r\n" + 
	                "\r\n";
                
			htmlRetorno=htmlRetorno+
             "              </div>\r\n" + 
            "          </div>\r\n" + 
            "      </div>\r\n" + 
            "  </div>\r\n" + 
            "            </div>\r\n" + 
            "        </div>\r\n" + 
            "    </div>";
		    
		htmlRetorno=htmlRetorno+"            </div>\n";	
		
    	htmlRetorno=htmlRetorno+"        </div>\n";		
		htmlRetorno=htmlRetorno+"    </div>\n";		
		return htmlRetorno;
		} catch(Exception ex){
               ex.printStackTrace();
               return "";
	     }
	}

	
    public  String vistaPiePagina ()
	{
        String htmlRetorno=""; 
        try{        
        	// division flotante para enviar mail desde el sistema
    		htmlRetorno=htmlRetorno+MailSIAT.modalEnvioMail(this,"Mail desde el "+DATOS_GENERALES.SIGLA_SISTEMA,"");

			 htmlRetorno=htmlRetorno+UtilsGetHtmlResponsivo.getHTMLVentanaModalConIdEnTituloyContenido ("idModalComunicacionEnCKEditor", 70, "", "");
		
		    htmlRetorno=htmlRetorno+"<footer class='my-2'>\n";
		    	
		    	  htmlRetorno=htmlRetorno+" <div class='card text-center'>\n";
		  	    
		    htmlRetorno=htmlRetorno+"  <div class='card-header'>\n";			
			
		    // The year range ends at Utils.anioHoy(), so it advances with the calendar.
		    htmlRetorno=htmlRetorno+"     &copy; 2001-"+Utils.anioHoy()+" "+DATOS_GENERALES.NOMBRE_INSTITUCION+" <acronym title=\""+DATOS_GENERALES.NOMBRE_SISTEMA+"\"> "+DATOS_GENERALES.SIGLA_SISTEMA+" "+DATOS_GENERALES.VERSION_SISTEMA+"</acronym>\n";
		    
		    htmlRetorno=htmlRetorno+"  </div>\n";
		    
		    htmlRetorno=htmlRetorno+"  <div class='card-body'>\n";
			
		    // getPathLogo is empty for public contents and public users, and the banner receives
		    // that empty value.
		    htmlRetorno=htmlRetorno+UtilsGetHtmlResponsivo.getHTMLMensajeBannerOrganizacion(this.getPathLogo());	
		    
		    htmlRetorno=htmlRetorno+"     <p><span class='hipertexto'><a href='http://www.universidad.example/' target='_blank'><img src='"+getPathRaiz()+"img/escudo_unrc.png' title='"+DATOS_GENERALES.NOMBRE_INSTITUCION+"' width='22' height='33' /></a></span></p>\n";
		    
		    htmlRetorno=htmlRetorno+"     <br><p> <a href=\"javascript:;\" title=\"Cont&aacute;ctenos v&iacute;a e-mail\" "+ MailSIAT.onClicEnvioMail(ACCIONES_A_REALIZAR.ENVIAR_MAILITO, "", DATOS_GENERALES.MAIL_CONTACTO,"","")+" data-toggle=\"modal\" data-target=\"#dialogoMail\" >Contacto</a> &bull; \n";
		    
		    htmlRetorno = htmlRetorno+"<p><a href=\""+Server.RUTA_HTTP_SERVIDOR+Server.APLICACION+"/archivos/CondicionesDeUso/LICENCIA.pdf\"  target=\"_blank\">Informaci&oacute;n legal</a></p>\n";		
		    
		    htmlRetorno=htmlRetorno+"  </div>\n";		   
		    htmlRetorno=htmlRetorno+"  <div class='card-footer text-muted'>\n";
		   
		    htmlRetorno=htmlRetorno+"    Estás utilizando un entorno virtual desarrollado en una Universidad Nacional Pública gracias al aporte de todos.\n";		            		    
		    htmlRetorno=htmlRetorno+"  </div>\n";
		    htmlRetorno = htmlRetorno+"<div style='background-color: aliceblue;'> "+DATOS_GENERALES.SIGLA_SISTEMA+" ("+DATOS_GENERALES.NOMBRE_SISTEMA+")</div>";
		    
		    htmlRetorno=htmlRetorno+" </div>\n";
			
			htmlRetorno=htmlRetorno+"</footer>\n";
			// Has its own try block, so a failing IP lookup drops only the server comment and
			// keeps the rest of the footer.
			try {
			 htmlRetorno=htmlRetorno+"<!--IP del server: "+ CheckIP.obtenerIP()+"  -->\n"; 
			 htmlRetorno=htmlRetorno+"<!-- Servidor 1: 203.0.113.41 (el de siempre), Servidor 2: 203.0.113.36 (el ultimo que se compro donde esta mysql ahora) -->";
			  
			} catch (Exception e)
			{
				e.printStackTrace();
			}
			
		return htmlRetorno;
		} catch(Exception ex)
		{	ex.printStackTrace();
			return "";
		}
	}

   
    public   String generaJavaScriptGoogleAnalytics()
    {
    	String htmlGoogleAnalytics="";
    	Singleton.esServidorProduccion();
		return htmlGoogleAnalytics;        	        	
    }

   
    /**
	 * Devuelve el html de iconos, por ahora vacio.
	 * @return cadena vacia
	 */
	public  String vistaIconos() {
		return "";
	}

	/**
	 * Empty root, so every path builder here returns a path relative to the requesting JSP's
	 * folder unless a subclass overrides this method.
	 */
	public String getPathRaiz() {
		return  "";
		
	}

	// cabecera con escudo, nombre e identificacion del aula
	public  String vistaLogo (boolean completo)
	{   try {
		
		 String htmlRetorno=" <div class='container-fluid'>\n";
		 htmlRetorno=htmlRetorno+"    <section id='banner'>\n";
		 
		 // The aulashistoricas class is added only when historial is true.
		 htmlRetorno=htmlRetorno+"      <nav class='navbar navbar-expand-lg navbar-light bg-light "+((historial==true)?"aulashistoricas":"")+" mt-2'>\n";
		 htmlRetorno=htmlRetorno+"        <!-- escudo y nombre -->\n";
		 		 
		 htmlRetorno=htmlRetorno+"        <a class='navbar-brand' href='#'>\n";
		 htmlRetorno=htmlRetorno+"          <img src='"+getPathRaiz()+"img/escudo_unrc.png' width='28' height='40' class='d-inline-block align-center' alt=''>\n";
		 htmlRetorno=htmlRetorno+"          <img src='"+getPathRaiz()+"img/evelia.png' width='40' height='40' class='d-inline-block align-center' alt=''>\n";
		 htmlRetorno=htmlRetorno+"           EVELIA\n";
		 htmlRetorno=htmlRetorno+"        </a>\n";
		 htmlRetorno=htmlRetorno+"        <!-- identificación aula roles -->\n";
	    	  
		 htmlRetorno=htmlRetorno+primeraLineaVistaIdentificacion(completo);
		 
		 htmlRetorno=htmlRetorno+"       </nav>\n";	
		 htmlRetorno=htmlRetorno+"     </section><!-- section banner/Cabecera -->\n";				
			
		 return htmlRetorno;
	} catch(Exception ex)
	{	ex.printStackTrace();
		return "";
	}

	}

	
	/**
	 * Devuelve la ruta de logo para la org. Caso especial es cuando esta publico,
	 * devolvera vacio pues no debe mostrar el logo.
	 * La ruta es parcial asi que es necesario anteponer la raiz o rutas absolutas
	 */
	public String getPathLogo() {
		String retorno ="";
		try {
		      			
			if ((this.getVistaContenido() instanceof ContenidoAulaPublica) || this.hayUsuarioPublicoLogueado()){
	    		retorno="";     		
			}else
			 {
			 
				 if ((this instanceof PaginaComision)){
					   if (idComision!=null){
					   if (getTablaLogos().get(idComision)!=null){
		    			retorno=getPathRaiz()+"archivos/"+(String)getTablaLogos().get(idComision);
					   }
		    		}
							
				 } else{
					 
					   if (idAula!=null){
			    			if (getTablaLogos().get(idAula)!=null){
			    			retorno=getPathRaiz()+"archivos/"+(String)getTablaLogos().get(idAula);
			    		}
					   }
				} 
			   
			}
			return retorno;
		} catch(Exception ex) {
			ex.printStackTrace();
			return "";
			}
	}

	
	/**
	 * Devuelve ruta parcial del archivo javascript de useragent ua.js
	 * 
	 * @return ruta al archivo
	 */
	public String getPathJavaScriptUa() {
		return getPathRaiz()+"js/ua.js";
	}

	
	/**
	 * Devuelve la ruta parcial del directorio de archivos del sistema sea para fotos, imagenes, etc.
	 * 
	 * @return directorio de archivos
	 */
	public String getPathArchivos() {
		return getPathRaiz()+"archivos/";
	}

	
	/**
	 * Devuelve la ruta parcial del directorio de fotos del sistema
	 * 
	 * @return directorio de fotos
	 */
	public String getPathFotos() 
	{
		return getPathRaiz()+"archivos/fotos/";
		
	}

	
	/**
	 * Fixed absolute filesystem path. Unlike getPathFotos, it is not built from getPathRaiz.
	 */
	public String getPathFotosAbsoluto() 
	{
		return "C:\\Program Files\\Apache Software Foundation\\Tomcat 9.0\\webapps\\siat2\\/archivos/fotos/";
		
	}

	public String getPathDNIReinicioClave() 
	{ 
		return getPathRaiz()+"archivos/dniReinicioClave/";		
	}

	
	/**
	 * Absolute filesystem counterpart of getPathDNIReinicioClave, also fixed.
	 */
	public String getPathNIReinicioClave() 
	{
		return "C:\\Program Files\\Apache Software Foundation\\Tomcat 9.0\\webapps\\siat2\\/archivos/dniReinicioClave/";		
	}

	
	/**
	 * Devuelve ruta parcial del archivo javascript ftiens4.js
	 * 
	 * @return ruta al archivo
	 */
	public String getPathJavaScriptFtiens4() {
		return getPathRaiz()+"js/ftiens4.js";
	}

	
	/**
	 * Logos de licencias Creative Commons
	 */
	
	/** logo CC-BY */
	public String getPathLogoLicencia_CC_by() {
		return getPathRaiz()+"img/iconos_cc/cc-by.png";
	}	

	/** logo CC-BY-NC */
	public String getPathLogoLicencia_CC_by_NC() {
		return getPathRaiz()+"img/iconos_cc/cc-by-nc.png";
	}

	/** logo CC-BY-ND */
	public String getPathLogoLicencia_CC_by_ND() {
		return getPathRaiz()+"img/iconos_cc/cc-by-nd.png";
	}	

	/** logo CC-BY-SA */
	public String getPathLogoLicencia_CC_by_SA() {
		return getPathRaiz()+"img/iconos_cc/cc-by-sa.png";
	}

	/** logo CC-BY-NC-ND */
	public String getPathLogoLicencia_CC_by_NC_ND() {
		return getPathRaiz()+"img/iconos_cc/cc-by-nc-nd.png";
	}

	/** logo CC-BY-NC-SA */
	public String getPathLogoLicencia_CC_by_NC_SA() {
		return getPathRaiz()+"img/iconos_cc/cc-by-nc-sa.png";
	}

	
	/**
	 * Logos de licencias Creative Commons (version grande)
	 */
	
	public String getPathLogoLicencia_CC_by_Grande() {
		return getPathRaiz()+"img/iconos_cc/cc-big-by.png";
	}

	public String getPathLogoLicencia_CC_by_NC_Grande() {
		return getPathRaiz()+"img/iconos_cc/cc-big-by-nc.png";
	}

	public String getPathLogoLicencia_CC_by_ND_Grande() {
		return getPathRaiz()+"img/iconos_cc/cc-big-by-nd.png";
	}


	
	
	public String getPathLogoLicencia_CC_by_SA_Grande(){
		return new StringBuffer()
				.append(getPathRaiz())
				.append("img/iconos_cc/cc-big-by-sa.png")
				.toString();
	}

	public String getPathLogoLicencia_CC_by_NC_ND_Grande(){
		return new StringBuffer()
				.append(getPathRaiz())
				.append("img/iconos_cc/cc-big-by-nc-nd.png")
				.toString();
	}

	public String getPathLogoLicencia_CC_by_NC_SA_Grande(){
		return new StringBuffer()
				.append(getPathRaiz())
				.append("img/iconos_cc/cc-big-by-nc-sa.png")
				.toString();
	}



	public String getPathLogoForoOn(){
		return new StringBuffer()
			.append(getPathRaiz())
			.append("imagenes/iconos/ico-foro.png")
			.toString();
	}

	
	public String getPathLogoForoOff(){
		return new StringBuffer()
			.append(getPathRaiz())
			.append("imagenes/iconos/ico-foro.png")
			.toString();
	}

	
	public String getPathLogoManual(){
		return new StringBuffer()
			.append(getPathRaiz())
			.append("imagenes/iconos/ico-ayuda.png")	
			.toString();
	}	

	
	public String getPathLogoYouTube(){
		return new StringBuffer()
			.append(getPathRaiz())
			.append("imagenes/iconos/youtube_icon&48.png")	
			.toString();
	}

	

	public String getPathLogoChatOn(){
		return new StringBuffer()
			.append(getPathRaiz())
			.append("imagenes/chat_on.gif")	
			.toString();
	}

	public String getPathLogoChatOff(){
		return new StringBuffer()
			.append(getPathRaiz())
			.append("imagenes/chat_off.gif")		
			.toString();
	}

	

	/**
	 * Production servers get the normal header image and every other server gets the test image,
	 * as decided by Singleton.esServidorProduccion.
	 */
	protected String getPathLogoPorDefecto(){
		if (Singleton.esServidorProduccion()){
			return new StringBuffer()
			.append(getPathRaiz())
			.append("imagenes/cabecera.png")	
			.toString();			
		}
		else {
			return new StringBuffer()
			.append(getPathRaiz())
			.append("imagenes/cabecera-prueba.png")	
			.toString();			
		}
	}

	protected String getPathLogoPorDefectoHistorial(){
			return new StringBuffer()
			.append(getPathRaiz())
			.append("imagenes/cabecera-historial.png")	
			.toString();			
	}

	
	protected String getPathLogoAulasPublicas(){
		return new StringBuffer()
		.append(getPathRaiz())
		.append("imagenes/cabecera-aula-publica.png")	
		.toString();			
	}

	public String getPathLogoIdea(){
		return new StringBuffer()
		.append(getPathRaiz())
		.append("imagenes/idea.gif")	
		.toString();			
	}

	public String getPathLogoDisquete(){
		return new StringBuffer()
				.append(getPathRaiz())
				.append("imagenes/iconos/disquete.gif")	
				.toString();			
	}

	public String getPathLogoIcoInfo(){
		return new StringBuffer()
				.append(getPathRaiz())
				.append("imagenes/iconos/ico_info.gif")	
				.toString();			
	}

	public String getPathLogoEditar(){
		return new StringBuffer()
				.append(getPathRaiz())
				.append("imagenes/iconos/pencil.png")	
				.toString();			
	}

	
	public String getPathLogoArchivoNo() {
		return new StringBuffer()
				.append(getPathRaiz())
				.append("imagenes/iconos/archivo_no.gif")	
				.toString();			

	}

	
	public String getPathLogoArchivoOk() {
		return new StringBuffer()
				.append(getPathRaiz())
				.append("imagenes/iconos/archivo_ok.gif")	
				.toString();			

	}

	public String getPathLogoArchivoTiempo() {
		return new StringBuffer()
				.append(getPathRaiz())
				.append("imagenes/iconos/archivo_tiempo.gif")	
				.toString();			

	}

	
	public String getPathLogoArchivoTiempo2() {
		return new StringBuffer()
				.append(getPathRaiz())
				.append("imagenes/iconos/archivo_tiempo2.gif")	
				.toString();			

	}

	
	public String getPathLogoAdjunto() {
		return new StringBuffer()
				.append(getPathRaiz())
				.append("imagenes/iconos/adjunto.gif")	
				.toString();			

	}

	
	public String getPathLogoBorrarAdjunto() {
		return new StringBuffer()
				.append(getPathRaiz())
				.append("imagenes/iconos/borrar_adjunto.gif")	
				.toString();			

	}

	
	public String getPathLogoDownload() {
		return new StringBuffer()
				.append(getPathRaiz())
				.append("imagenes/imagenesNJ/download.GIF")	
				.toString();			

	}

	
	public String getPathLogoDownload2__() {
		return new StringBuffer()
				.append(getPathRaiz())
				.append("imagenes/iconos/arrow_down.png")	
				.toString();			

	}

	
	public String getPathLogoTildeOK() {
		return new StringBuffer()
				.append(getPathRaiz())
				.append("imagenes/imagenesNJ/tilde.gif")	
				.toString();			

	}

	
	public String getPathLogoMensajeNuevo() {
		return new StringBuffer()
				.append(getPathRaiz())
				.append("imagenes/iconos/mensaje_nuevo.gif")	
				.toString();			

	}	

	
	public String getPathLogoProcesando() {
		return new StringBuffer()
				.append(getPathRaiz())
				.append("imagenes/load.gif")	
				.toString();			

	}	

	
	public String getPathLogoSolapaSoftOn() {
		return new StringBuffer()
				.append(getPathRaiz())
				.append("imagenes/solapa_soft_on.gif")	
				.toString();			

	}

	
	public String getPathLogoSolapaEnlacesOff() {
		return new StringBuffer()
				.append(getPathRaiz())
				.append("imagenes/solapa_enlaces_off.gif")	
				.toString();			

	}

	/**
	 * Base image folder. The chat status icons, the under-construction image and the editor image
	 * folder all build on it.
	 */
	public String getPathImagenes(){
		return new StringBuffer()
				.append(getPathRaiz())
				.append("img/")	
				.toString();			

	}

	public String getPathLogoEnConstruccion(){
		return new StringBuffer()
				.append(getPathImagenes())
				.append("en_construccion2.jpg")	
				.toString();			

	}

	
	public String getPathImagenesEditorTexto(){
		return new StringBuffer()
				.append(getPathImagenes())
				.append("editorTexto/")	
				.toString();			

	}

	
	public String getPathJavaScript(){
		return new StringBuffer()
				.append(getPathRaiz())
				.append("js/")	
				.toString();			
	}

	public String getPathEstilos(){
		return new StringBuffer()
				.append(getPathRaiz())
				.append("css/")	
				.toString();			

	}

	
	/**
	 * Folder for temporary files under the root, relative like the other paths.
	 */
	public String getPathTemporal(){
		return new StringBuffer()
				.append(getPathRaiz())
				.append("temporal/")	
				.toString();			
		
	}	

	
	public String getRemoteHost(){
		return getRequest().getRemoteHost();
	}

	
	
	/**
	 * Returns the container's values when it has any. Otherwise, for a multipart request, it
	 * collects the value of every parsed part whose field name matches, in upload order, so two
	 * parts named "archivo" yield a two-element array. No match, or a non-multipart request, gives
	 * an empty array; only a null request gives null.
	 */
	public String[] getParameterValues(String parametro){
		String[] param=null;
		if (getRequest()!=null){
		
			param = getRequest().getParameterValues(parametro);
			if (param!=null){
				
				return(param);
			}
			else {
				// Multipart forms carry their fields in the uploaded items
				Vector datos= new Vector();
				String contentType = getRequest().getContentType();
				if (contentType != null && (contentType.indexOf("multipart/form-data") >= 0)){
					// fileItems must have been filled by the session/request constructor. The
					// three-argument constructor leaves it null.
					Iterator i = fileItems.iterator();
					while(i.hasNext()) {
						FileItem item = (FileItem) i.next();
						String fieldname = item.getFieldName();
						if (fieldname.equals(parametro)){
							String fieldvalue = item.getString();						
							datos.add(fieldvalue);
						}
					}
				}
				// Copied into a String array of exactly the matches, so a caller gets length 0
				// rather than null when the field was not sent.
				param =  new String[datos.size()]; 
				for (int j=0; j<datos.size(); j++){ 
					param[j] = (String) datos.elementAt(j);  
				} 
				return (param);
			}
		}
		return (null);
	}

	

	/**
	 * Single-value form: the container's parameter first, then the first multipart part with that
	 * field name. It returns null when neither has the field or when the request is null.
	 */
	public String getParameter(String parametro){
		if (getRequest()!=null){
			String param = getRequest().getParameter(parametro);
			if (param!=null){
				return(param);
			}
			else {
				String contentType = getRequest().getContentType();
				if (contentType != null && (contentType.indexOf("multipart/form-data") >= 0)){
					// Returns on the first part with that name, so later parts with the same name
					// are not seen.
					Iterator i = fileItems.iterator();
					while(i.hasNext()) {
						FileItem item = (FileItem) i.next();
						String fieldname = item.getFieldName();
						if (fieldname.equals(parametro)){
							return item.getString();
						}
					}
				}
			}
		}
		return (null);
	}

	

	
	public String getPathLogoSolapaBibliotecasOff() {
		return new StringBuffer()
				.append(getPathRaiz())
				.append("imagenes/solapa_bibliotecas_off.gif")	
				.toString();			

	}

	

	public String getPathLogoSolapaMaterialesAdicionalesOn() {
		return new StringBuffer()
				.append(getPathRaiz())
				.append("imagenes/solapa_material_adicional_on.gif")	
				.toString();			

	}

	
	public String getPathLogoSolapaMaterialesAdicionalesOff() {
		return new StringBuffer()
				.append(getPathRaiz())
				.append("imagenes/solapa_material_adicional_off.gif")	
				.toString();			

	}

	

	public String getPathLogoContactoFotoDefault() {
		return new StringBuffer()
				.append(getPathRaiz())
				.append("imagenes/contacto_foto_default.jpg")	
				.toString();			

	}

	
	
	public String getPathLogoContactoChatOff(){
	return new StringBuffer()
			.append(getPathRaiz())
			.append("imagenes/iconos/chat_off.gif")	
			.toString();			
	}	

	/**
	 * Subclass hook for the navigation bar that getEstructuraBasica places between the logo and
	 * the menu.
	 */
	public abstract String vistaBarraNavegacion();

	/**
	 * Returns redirect markup, or an empty string when no redirect applies. getEstructuraBasica
	 * skips the menu and the content whenever the result is non-empty.
	 */
	public abstract String redireccionAComision(); 	

	

	/**
	 * Builds the collapsible identification area and the user dropdown. Own users get a greeting,
	 * their photo and personal links; public users get an icon and "Usuario público". The personal
	 * videoconference modal is appended after the dropdown in every case.
	 */
	protected String primeraLineaVistaIdentificacion(boolean completo) {
		String html="";
		html+="        <div class='collapse navbar-collapse' id='navbarTogglerDemo03'>\n"; 

		// These contents are built only to obtain their page paths for the links below.
		ContenidoCambioClave contenidoCambioClave = new ContenidoCambioClave(this);		
		ContenidoDatosPersonales contenidoDatosPersonales = new ContenidoDatosPersonales(this);
		if (hayUsuarioPropioLogueado()){			
			html+="           <ul class='navbar-nav mr-auto mt-2 mt-lg-0'>\n"; 
			html+="            <li class='nav-item active'>\n"; 
			// The person's name is user data placed in element content, so it is escaped before
			// insertion.
			html+="               <a class='nav-link' href='"+contenidoDatosPersonales.getPathNombrePagina()+"'>"+ TagsHTML.icon(ICONO_FA.USUARIO, 1, "", "", "color:cadetblue")  +" Hola "+escaparTextoHTML(getNombrePersona())+" <span class='sr-only'>(current)</span></a>\n";
			html+="            </li>\n"; 
			html+=segundaLineaVistaIdentificacion("Logo");
			html+="           </ul>\n"; 						
		}
		else {
			html+="           <ul class='navbar-nav mr-auto mt-2 mt-lg-0'>\n"; 
			html+="           </ul>\n"; 			
		}
		html+="         </div>\n"; 
		
	
		
		html+="         <!-- menu funcionalidades grales SIAT -->\n";
		html+="         <!-- menu usuario -->\n";
		html+="         <div  >\n"; 
		html+="            <button type='button' class='btn btn-outline-success dropdown-toggle' style='padding: .275rem .55rem'  data-toggle='dropdown' aria-haspopup='true' aria-expanded='false'>\n"; 
		
		// Only own users get a profile photo; public users see the public-aulas icon instead.
		if (hayUsuarioPropioLogueado()){						
			html+=getFotoDePerfil("Chico");					
		}
		else {
			html+="<i style='font-size:1.7em' class='"+ICONO_FA.HERR_AULAS_PUBLICAS+"'></i>";
		}
		
		html+="            </button>\n"; 
		html+="            <div class='dropdown-menu dropdown-menu-right'>\n"; 
		html+="            <div class='row'>\n"; 
		html+="            <div class='col-4'>\n";

		if (hayUsuarioPropioLogueado()){			
			html+="<div style='margin-top:10px' class='text-center' >"+getFotoDePerfil("Mediano")+"</div>";			
			html+="              <h6 class='dropdown-header disabled text-center' style='white-space: normal;padding:.2rem 0.5rem;'>"+escaparTextoHTML(getNombrePersona())+"</h6>\n"; 
			html+=segundaLineaVistaIdentificacion("Menu");			
		}
		else {
			html+="<div style='margin-top:10px' class='text-center' ><i style='font-size:2.8em;' class='"+ICONO_FA.HERR_AULAS_PUBLICAS+"'></i></div>";
			html+="              <h6 class='dropdown-header disabled text-center' style='white-space: normal;padding:.2rem 0.5rem;'>Usuario público</h6>\n";
		}
		
		html+="            </div>\n";		
		html+="            <div class='col-8'>\n";
		if (completo && hayUsuarioPropioLogueado()){

			// The change-password link is hidden when the login equals the literal "2ingreso".
			// login must be non-null here, because compareTo is called on it.
			if (login.compareTo("2ingreso")!=0){
				html+="              <a class='dropdown-item' href='"+contenidoCambioClave.getPathNombrePagina()+"'>Cambiar clave</a>\n"; 
			}
			String org="";
			// The organization parameter is added only for a set, non-zero id. Id 7 appends
			// "&idOrganizacion=7" to the personal links that follow; otherwise they carry no
			// organization parameter.
			if (getIdOrganizacion()!=null && getIdOrganizacion()!=0){
				org = new StringBuffer()
					.append("&idOrganizacion=").append(getIdOrganizacion())
					.toString();
			}
			html+="               <a class='dropdown-item' href='"+contenidoDatosPersonales.getPathNombrePagina()+org+"'>Mi perfil</a>\n";
			// Notifications are offered only outside group pages, and only when
			// ContenidoNotificacionPersonal.mostrarNotificaciones returns true.
			if (!(this instanceof PaginaGrupo)){

				ContenidoNotificacionPersonal contenidoNotificaciones = new ContenidoNotificacionPersonal(this);
				if (contenidoNotificaciones.mostrarNotificaciones()){
					html+="               <a class='dropdown-item' href='"+contenidoNotificaciones.getPathNombrePagina()+org+"'>Notificaciones </a>\n";
				}
			}
				
			ContenidoConfiguracionPersonal contenidoConfiguracion = new ContenidoConfiguracionPersonal(this);			
			// The personal configuration link uses getPathNombrePaginaRegistrarAcceso, while the
			// other items use getPathNombrePagina.
			html+="               <a class='dropdown-item' href='"+contenidoConfiguracion.getPathNombrePaginaRegistrarAcceso()+org+"'>Config. Personal</a>\n";
			html+="              <div class='dropdown-divider'></div>\n";
		
			html+=getHTMLVideoConferenciaJITSIUsuarioEnPerfil();
						
			if (DATOS_GENERALES.HABILITAR_MENSAJERIA_INTERNA && !hayUsuarioPublicoLogueado()){
				ContenidoMensajeriaInterna contenidoMensajeriaInterna = new ContenidoMensajeriaInterna(this);
				html+="              <a class='dropdown-item' href='"+contenidoMensajeriaInterna.getPathNombrePagina()+"'>Mensajería</a>\n";
			}
		}
		html+="               <div class='dropdown-divider'></div>\n";
		// Logout goes to conexion_cerrada.jsp under the root path.
		html+="               <a class='dropdown-item bg-primary' style='color:white;' title=\"Salir y cerrar el "+DATOS_GENERALES.SIGLA_SISTEMA+" de forma segura\"  href=\""+getPathRaiz()+"conexion_cerrada.jsp\")>Salir</a>\n"; 
		html+="         </div>\n"; 			
		html+="        </div>\n"; 			
		html+="        </div>\n"; 			
		html+="        </div>\n"; 			
		
		// The personal videoconference modal sits outside the dropdown and is built from the
		// login. The dropdown item opens it by its id.
		html+=getHTMLVideoConferenciaJITSIUsuarioEnPerfilFuera(getLogin());
		
		return html;
		
	}

	
	
 
	

	
	/**
	 * Escapes the five HTML-sensitive characters so user-supplied text can go into element content
	 * and quoted attributes. A null input gives null, not an empty string. Example: Ana & "Bo"
	 * becomes Ana &amp; &quot;Bo&quot;.
	 */
	private static String escaparTextoHTML(String texto) {
		if (texto == null) {
			return null;
		}
		StringBuilder sb = new StringBuilder(texto.length());
		for (int k = 0; k < texto.length(); k++) {
			char c = texto.charAt(k);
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

	/**
	 * "Logo" gives a navbar list item and "Menu" gives a dropdown header; any other value gives an
	 * empty string. The method is protected, so a subclass may replace the text for its own level.
	 */
	protected String segundaLineaVistaIdentificacion(String desde) {
		String html= "";
		if (desde.compareTo("Logo")==0){
			html+="             <li class='nav-item active'>\n";
			html+="               <a class='nav-link' href='#'>"+TagsHTML.icon(ICONO_FA.AULA, 1, "", "", "color:cadetblue")+" Inicio del Campus Virtual</a>\n"; 
			html+="             </li>\n";			
		}
		if (desde.compareTo("Menu")==0){
			html+="              <h6 class='dropdown-header disabled' style='white-space: normal;display: table-caption;' >Inicio del Campus Virtual</h6>\n";		
		}
		return html;
	}




	/**
	 * Asks HelperPaginaAula for the photo markup at the named size ("Chico" or "Mediano" in this
	 * class) and commits. On failure it rolls back and returns an empty string.
	 */
	protected String getFotoDePerfil(String tamanio) {		
		HelperPaginaAula helperPaginaAula = new HelperPaginaAula(this);
		String html=null;
		try{
			html= helperPaginaAula.obtenerFotoPerfil(tamanio);									
			helperPaginaAula.commit();			
			return html;
		}
		catch (Exception ex){
			ex.printStackTrace();
			helperPaginaAula.rollback();
		}
		return "";
	}	

	
	/**
	 * Builds the clock and session-expiry area. The script seeds jclock with the server's current
	 * time in milliseconds, so the displayed time follows the server clock rather than the
	 * browser's. It also starts the countdown from the session's maximum inactive interval, in
	 * seconds.
	 */
	public String vistaIdentificacion() {
		try{
			String htmlRetorno="";
			Timestamp fechaHoy = new Timestamp((new Date()).getTime());

	
			htmlRetorno += "<script type=\"text/javascript\">\n";

			htmlRetorno += "$(function($) {\n";
			htmlRetorno += "var options6 = {\n";
			htmlRetorno += "format: '%d/%m/%Y %H:%M hs', \n" ;
		    htmlRetorno += "seedTime: "+fechaHoy.getTime()+" \n";
		    htmlRetorno += "}\n";
		    htmlRetorno += "$('#jclockHora').jclock(options6);\n";
		    htmlRetorno += "countdown("+session.getMaxInactiveInterval()+",300);";
		    
		    htmlRetorno += "});\n";
		    htmlRetorno += "</script>\n";

		    
			htmlRetorno += "<div class='achicohora col order-last' style='text-align: right;color: cadetblue;font-weight: bold;font-style: italic;' >";

			htmlRetorno += "<button style='background:none;border:0;padding:0;color: cadetblue;font-weight: bold;font-style: italic' class='btn' type='button' data-toggle='popover' data-placement='left' data-content='Tiempo de cierre<br/>de sesión' data-original-title=''><span id=\"expiracion\"><i class='px-2 fas fa-stopwatch' style='color: #326566;'></i><span id=\"jclockHoraExpiracion\"> </span></button>";



			htmlRetorno += "<button style='background:none;border:0;padding:0;color: cadetblue;font-weight: bold;font-style: italic' class='btn' type='button' data-toggle='popover' data-placement='left' data-content='Fecha y Hora<br/>del Sistema' data-original-title=''><i class='px-2 fas fa-calendar-alt' style='color:#326566'></i> <span id=\"jclockHora\" class=\"hora\"></span></button></ol>";

			// The assembled markup goes through transformaSimbolosAHTML, as the content and the
			// menu do. An exception gives an empty string.
			return ManejoString.transformaSimbolosAHTML(htmlRetorno);
		}
		catch (Exception ex){
			ex.printStackTrace();
		}
		return "";
	}

    /**
     * Builds the side menu. It loads the tools enabled at the current level into
     * tablaHerramientasAulaDisponibles, which later obtenerHerramientaHabilitada calls read. It
     * then concatenates the menu links of the content objects in a fixed order, followed by the
     * docent-team block that fits the current home view.
     */
    public String vistaMenuPagina() {
        HelperLogin helperLogin = null;
        try {

            // sessionValida was fixed at construction. When it is false, the result is only a
            // forward to the error page.
            if (this != null && !isSessionValida()) {
                return UtilsGenerarHtml.generarHTMLForward(getPathRaiz() + "errorSesion.jsp");
            } else {
                // Creo objeto del helper para acceder a las session de los usuarios

                helperLogin = new HelperLogin(this, session, 1);

                // The id follows the page level: the aula by default, the comision on comision
                // pages and the group on group pages. The group test runs last, so it wins if a
                // page is both.
                Long idAula = getIdAula();
                if (this instanceof PaginaComision) {
                    idAula = getIdComision();
                }

                if (this instanceof PaginaGrupo) {
                    idAula = this.getIdGrupo();
                }

                // Later permission-and-tool checks depend on this table, so they return false on
                // pages where the menu has not been rendered.
                tablaHerramientasAulaDisponibles = helperLogin.obtenerHerramientasUsuario(idAula);

                // Replaced by the instance that getContenidoInicio returns for this page. That
                // instance also supplies the docent-team blocks at the end.
                contenidoInicio = contenidoInicio.getContenidoInicio(this);

                String htmlRetornoOpciones = "";

                htmlRetornoOpciones += contenidoInicio.getLinkHerramientaMenu();

                // Public users get a link back to the public aulas list before the other options.
                if (hayUsuarioPublicoLogueado()) {
                    htmlRetornoOpciones += " <div role='group' aria-label='First group' name='divBoton'> <a name='itemMenu' class='list-group-item list-group-item-action' accesskey=\"u\" href=\"" + getPathRaiz() + "siat/campus_aulas_publicas.jsp?" + PARAMETROS_PAGINAS.AULAS_PUBLICAS + "=" + "aulasPublicas"
                            + "\" title=\"Ver las aulas p&uacute;blicas\"><i  class='" + ICONO_FA.HERR_AULAS_PUBLICAS + "'></i>"
                            + "<span name='opcionMenu'>&nbsp;&nbsp;A<span>u</span>las p&uacute;blicas</span></a></div>\n";
                }

                if (DATOS_GENERALES.HABILITAR_MENSAJERIA_INTERNA && !hayUsuarioPublicoLogueado()) {
                    //MENSAJERIA
                    htmlRetornoOpciones += contenidoMensajeriaInterna.getLinkHerramientaMenu();
                }

                //OPCION DE VIDEOCONFERENCIA SOLO PARA CURSOS Y COMISIONES
                if (this instanceof PaginaCurso || this instanceof PaginaComision) {
                    // The videoconference link is added only on course and comision pages.
                    htmlRetornoOpciones += contenidoVideoconferencia.getLinkHerramientaMenu();
                }

                // The order of this chain is the order of the menu items on screen.
                htmlRetornoOpciones += contenidoForo.getLinkHerramientaMenu()
                        + contenidoNoticias.getLinkHerramientaMenu()
                        + contenidoPizarron.getLinkHerramientaMenu()
                        + contenidoFAQ.getLinkHerramientaMenu()
                        + contenidoCalendario.getLinkHerramientaMenu()
                        + contenidoMaterialesMateriales.getLinkHerramientaMenu()
                        + contenidoContactosFormatoTabla.getLinkHerramientaMenu()
                        + contenidoActividad.getLinkHerramientaMenu()
                        + contenidoCalificacionesVistaAlumno.getLinkHerramientaMenu()
                        + contenidoCalificacionesVistaTutor.getLinkHerramientaMenu()
                        + contenidoExamenAutoexamen.getLinkHerramientaMenu()
                        + contenidoRecursoGrupo.getLinkHerramientaMenu()
                        + contenidoSecretariaGrupo.getLinkHerramientaMenu()
                        + contenidoGestionIntegracion.getLinkHerramientaMenu()
                        + contenidoAnotador.getLinkHerramientaMenu()
                        + contenidoInformacion.getLinkHerramientaMenu()
                        + contenidoEstadistica.getLinkHerramientaMenu()
                        + contenidoAdministracion.getLinkHerramientaMenu();

                //INSCRIPCION
                if (hayUsuarioPropioLogueado() && (this instanceof PaginaCampus || this instanceof PaginaCarrera)) {
                    // Enrollment is offered only to own users on campus or career pages.
                    htmlRetornoOpciones += contenidoinscripcionOnLine.getLinkHerramientaMenu();
                }

                //ACTUALIZACIONES Y SOLICITUD DE AULA NUEVA EN EL CAMPUS
                if ((this instanceof PaginaCampus) && hayUsuarioPropioLogueado()) {
                    // Updates and the new-aula request appear only on the campus page, and only
                    // for own users.
                    htmlRetornoOpciones += contenidoActualizaciones.getLinkHerramientaMenu();
                    htmlRetornoOpciones += contenidoSolicitudAulaNueva.getLinkHerramientaMenu();
                }

                //MENU
                String htmlRetorno = "      <!-- division de pantalla 2 menu -->\n";
                htmlRetorno += "<div class='col-md-2'>\n";
                // When there are no options, the menu column holds only the docent-team block, if
                // any.
                if (htmlRetornoOpciones.length() > 0) {
                    String jspResultadoAJAX = getPathRaiz() + "tipo_menu.jsp?actualizarMenu=actual";
                    htmlRetorno += "  <!-- titulo del menu -->\n";
                    htmlRetorno += "  <a class='btn btn-primary btn-block mb-2' data-toggle='collapse' href='#collapseExample' role='button' aria-expanded='false' aria-controls='collapseExample'>\n";
                    htmlRetorno += "    <i class='" + ICONO_FA.ESPACIO + ICONO_FA.MENU + "'></i>Menú\n";
                    htmlRetorno += "  </a>\n";
                    htmlRetorno += "  <!-- opciones de menu -->\n";
                    htmlRetorno += "  <div class='dropcontraido show' id='collapseExample'>\n";
                    htmlRetorno += "    <div class='list-group'  id='listado' >\n";
                    htmlRetorno += "<nav>\n";
                    htmlRetorno += "<div class='nav nav-tabs aulaactiva' id='nav-tab' role='tablist'>\n";
                    // The tab that matches the session's tipoMenuElegido gets the active class.
                    // Both tabs call cambiarOpcionMenu with tipo_menu.jsp, so the choice can be
                    // stored for later pages.
                    htmlRetorno += "<a class='nav-item nav-link " + ((session.getAttribute("tipoMenuElegido") != null && ((String) session.getAttribute("tipoMenuElegido")).compareTo("Texto") == 0) ? "active" : "") + "' id='nav-texto-tab' style='padding-left: 10px;padding-right: 10px;padding-top: 3px;padding-bottom: 3px;' onclick=\"cambiarOpcionMenu('Texto','" + jspResultadoAJAX + "')\" >Texto</a>\n";
                    htmlRetorno += "<a class='nav-item nav-link " + ((session.getAttribute("tipoMenuElegido") != null && ((String) session.getAttribute("tipoMenuElegido")).compareTo("Icono") == 0) ? "active" : "") + "' id='nav-iconos-tab' style='padding-left: 10px;padding-right: 10px;padding-top: 3px;padding-bottom: 3px;' onclick=\"cambiarOpcionMenu('Icono','" + jspResultadoAJAX + "')\" >Iconos</a>\n";
                    htmlRetorno += "</div>\n";
                    htmlRetorno += "</nav>\n";
                    htmlRetorno += htmlRetornoOpciones;
                    htmlRetorno += "    </div>\n";
                    htmlRetorno += "    <!-- </section> --><!-- menu -->\n";
                    htmlRetorno += "  </div><br/>\n";
                    //ARMO JAVASCRIPT PARA CONTROL DE MENU DE ACUERDO SI YA SE ELIGIO ANTERIOR MENTE ALGUN TIPO (TEXTO O ICONOS)
                    if (session.getAttribute("tipoMenuElegido") == null) {
                        // With no stored choice, menuDispositivo receives "Ninguno"; otherwise it
                        // receives the stored "Texto" or "Icono".
                        htmlRetorno += " <script> menuDispositivo('" + jspResultadoAJAX + "','Ninguno'); </script>";
                    } else {
                        htmlRetorno += " <script> menuDispositivo('" + jspResultadoAJAX + "','" + ((String) session.getAttribute("tipoMenuElegido")) + "'); </script>";
                    }
                    htmlRetorno += "<div id='actualizarValorSession'></div>"; //ESTO PERMITE ACTUALIZAR LA ULTIMA ELECCION DE MENU DE TEXTO/DE ICONO
                }
                // Each home view adds its own team block: comision, course or career.
                if (this.getVistaContenido() instanceof ContenidoInicioComision) {
                    htmlRetorno += contenidoInicio.getHTMLEquipoDocenteComision(this);
                }
                if (this.getVistaContenido() instanceof ContenidoInicioCurso) {
                    htmlRetorno += contenidoInicio.getHTMLEquipoDocenteAula(this);
                }
                if (this.getVistaContenido() instanceof ContenidoInicioCarrera) {
                    htmlRetorno += contenidoInicio.getHTMLEquipoDocenteCarrera(this);
                }
                htmlRetorno += "  </div>\n";

                // The login helper's transaction is committed only after the whole menu is built.
                // On an exception it rolls back, and the method returns an empty string.
                helperLogin.commit();

                return ManejoString.transformaSimbolosAHTML(htmlRetorno);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            helperLogin.rollback();
        }
        return "";
    }

    /**
     * Room button for course, comision and group pages only; other page types get an empty string.
     * ManejoString normalizes the room name before it is appended to the fixed link prefix on the
     * public Jitsi service.
     */
    public String getHTMLVideoConferenciaJITSIMenu(String nombreRoomJitsi, String aulaOComision) {
        String html = "";
        if ((this instanceof PaginaCurso) || (this instanceof PaginaComision) || (this instanceof PaginaGrupo)) {
            nombreRoomJitsi = ManejoString.obteniendoNombreSalaJitsiIntegradoUNRCMeet(nombreRoomJitsi);
            html += "<a target='_blank' class=\"btn btn-secondary btn-sm\" href='https://meet.jit.si/UNRC.EVELIA." + nombreRoomJitsi + "'" + "title='Acceder a la videoconferencia " + aulaOComision + " en servidor externo, en servidores propios de Jitsi'>"
                    + "<i class=\"fas fa-video\"></i> Sala " + aulaOComision + "</a>\n";
        }
        return html;
    }

    //VIDEOCONFERENCIA PERSONALES DE CADA USUARIO
    private String getHTMLVideoConferenciaJITSIUsuarioEnPerfil() {
        // Dropdown entry that opens the modal with id basic-modal-content-jitsi-personal. The
        // method below builds that modal, so the two ids must stay equal.
        String html = "";
        html += "               <a class='dropdown-item bg-warning' data-toggle=\"modal\" data-target=\"#basic-modal-content-jitsi-personal\"><i class=\"fas fa-video\"></i> Videoconferencia Personal</a>\n";
        return html;
    }

    /**
     * Builds the personal-room modal from the login after ManejoString.renombrandoCaracteres
     * normalizes it. It holds a message that starts with the person's name and a button to the
     * public Jitsi room.
     */
    private String getHTMLVideoConferenciaJITSIUsuarioEnPerfilFuera(String nombreRoomJitsi) {
        String html = "";
        nombreRoomJitsi = ManejoString.renombrandoCaracteres(nombreRoomJitsi);

        String htmlMensaje = this.getNombrePersona() + ", este acceso a salas de videoconferencia personales aún <b>NO</b> está integrado a los servidores de la UNRC."
                + " Dejamos disponible el acceso a las videoconferencias de Jitsi.org (meet.jit.si), como lo hacíamos hasta ahora,"
                + " haciendo clic en el siguiente botón:" + "<br><br>";

        htmlMensaje += "<a class=\"btn btn-primary\" target='_blank' href='https://meet.jit.si/UNRC.EVELIA.usuario." + nombreRoomJitsi + "'><i class=\"fas fa-video\"></i> Videoconferencia Personal</a>";

        htmlMensaje += "<br><br><mark>Recordar que meet.jit.si es un servicio externo a la UNRC y por lo tanto no está alcanzado por el acuerdo de <a href=\" /siat2/portal/observatorioCeroRatingUNRC.html\" "
                + "target=\"_blank\" title=\"jitsi.org\">\"cero rating\"</a></mark>.";

        html += UtilsGetHtmlResponsivo.getHTMLVentanaModal("basic-modal-content-jitsi-personal", 60, "Videoconferencias personales", htmlMensaje);

        return html;
    }

    /**
     * Two-item icon list holding ContenidoManual's manual link and its video-tutorials link.
     */
    private String vistaMenuLogo() {
        String htmlRetorno;
        htmlRetorno = "  <ul class=\"icono\">\n";

        htmlRetorno
                += "    <li class=\"icono\" style=\"border:0\"> "
                + new ContenidoManual(this).getLink()
                + "</li>\n"
                + "    <li class=\"icono\" style=\"border:0\"> "
                + new ContenidoManual(this).getLinkVideoTutoriales()
                + "</li>\n"
                + "  </ul>\n";
        return htmlRetorno;
    }

    // metodo para obtener el path raiz de las páginas jsp
    public abstract String getPathPaginas();

    // obtiene el sufijo del nombre de la página jsp (sufijo: lo que viene
    // despues de la primera subrayado en el nombre de la página. Ej: aula_inicio.jsp)
    public abstract String getPosFijoNombrePagina();

    // parametro que se obtiene en el request con el nombre de la pagina a
    // retornar
    public abstract String getALaPagina();

    public String vistaLink() {
        return "";
    }

    // realiza el cambo de contexto session del usuario de personal, a publico y viseversa
    public void realizarCambioContextoUsuario() {
        // Toggles between the user's own identity and the shared public one. It tests whether
        // idPersona, as text, equals the public user id, so idPersona must be non-null. The
        // AULAS_PUBLICAS session flag records the mode for hayUsuarioPublicoLogueado and
        // hayUsuarioPropioLogueado.
        if (this.idPersona.toString().compareTo(CONSTANTES_FINALES.ID_USUARIO_PUBLICO) == 0) {
            this.setIdPersona(this.idPersonaPropio);
            this.getSession().setAttribute(PARAMETROS_PAGINAS.AULAS_PUBLICAS, new Boolean(false));
            this.numeroDocPersona = this.numeroDocPersonaPropio;
            this.nombrePersona = this.nombrePersonaPropio;
        } else {
            // Only the name is saved before it is overwritten. On the way back, the document
            // number comes from numeroDocPersonaPropio.
            this.nombrePersonaPropio = this.nombrePersona;
            this.setIdPersona(this.idPersonaPublico);
            this.getSession().setAttribute(PARAMETROS_PAGINAS.AULAS_PUBLICAS, new Boolean(true));
            this.numeroDocPersona = this.numeroDocPersonaPublico;
            this.nombrePersona = this.nombrePersonaPublico;
        }
    }

    public String vistaIcono() {
        return "";
    }

    // objeto de la pagina para cargar el contenido especifico de cada opcion
    // del menu
    public void setVistaContenido(VistaContenido vistaContenido) {
        this.vistaContenido = vistaContenido;
    }

    public VistaContenido getVistaContenido() {
        return vistaContenido;
    }

    // tabla con los permisos que tiene el usuario respecto de un aula, ya sea
    // actual o la elegida
    public void setTablaPermisosUsuarioPorAulaActual(Hashtable tablaPermisosUsuarioPorAulaActual) {
        this.tablaPermisosUsuarioPorAulaActual = tablaPermisosUsuarioPorAulaActual;
    }

    public Hashtable getTablaPermisosUsuarioPorAulaActual() {
        return tablaPermisosUsuarioPorAulaActual;
    }

    // sesion del usuario en esta pagina
    public HttpSession getSession() {
        return session;
    }

    public void setSession(HttpSession session) {
        this.session = session;
    }

    public HttpServletRequest getRequest() {
        return this.request;
    }

    public void setRequest(HttpServletRequest request) {
        this.request = request;
    }


    // titulo de la página actual en el navegador
    protected void setTitulo(String titulo) {
        // The system acronym is always prefixed: "Foro" becomes the acronym followed by " - Foro".
        this.titulo = DATOS_GENERALES.SIGLA_SISTEMA + " - " + titulo;
    }

    public void setNombrePersona(String nombrePersona) {
        this.nombrePersona = nombrePersona;
    }

    public String getNombrePersona() {
        return this.nombrePersona;
    }

    public String getNumeroDocPersona() {
        return this.numeroDocPersona;
    }

    public void setEmailPersona(String emailPersona) {
        this.emailPersona = emailPersona;
    }

    public String getEmailPersona() {
        return this.emailPersona;
    }

    public void setReplyTo(String replyTo) {
        this.replyTo = replyTo;
    }

    public String getReplyTo() {
        return this.replyTo;
    }

    public void setIdPersona(Long idPersona) {
        this.idPersona = idPersona;
    }

    public Long getIdPersona() {
        return this.idPersona;
    }

    public Long getIdPersonaPublico() {
        return this.idPersonaPublico;
    }

    public void setIdPersonaPublico(Long idPersonaPublico) {
        this.idPersonaPublico = idPersonaPublico;
    }

    public Long getIdPersonaPropio() {
        return this.idPersonaPropio;
    }

    public void setIdPersonaPropio(Long idPersonaPropio) {
        this.idPersonaPropio = idPersonaPropio;
    }

    // aula/grupo actual
    public void setIdAula(Long idAula) {
        this.idAula = idAula;
    }

    public Long getIdAula() {
        return idAula;
    }

    /**
     * Obtiene el permiso del usuario sobre el recurso en el aula actual (o en
     * la comision actual, si la pagina es de una comision).
     *
     * @param recurso
     * @return el permiso, o TIPO_PERMISOS.NINGUNO si no hay ninguno
     */
    public String obtenerPermisoRecurso(String recurso) {
        // Looks in the table entry for idComision on comision pages and for idAula elsewhere,
        // after the SOLICITUD shortcut. A missing table or entry throws inside the try and ends as
        // NINGUNO, and so does a null permission.
        String permiso = TIPO_PERMISOS.NINGUNO;
        // SOLICITUD is a group-only resource: a join request made from the group list of an aula
        // or comision gets write permission before any table lookup, as PaginaGrupo gives it.
        if (recurso.compareTo(RECURSOS.SOLICITUD) == 0)
            return TIPO_PERMISOS.ESCRITURA;
        try {
            if (this instanceof PaginaComision) {
                permiso = (String) ((Hashtable) tablaPermisosUsuarioPorAulaActual.get(this.idComision)).get(recurso);
            } else {
                permiso = (String) ((Hashtable) tablaPermisosUsuarioPorAulaActual.get(this.idAula)).get(recurso);
            }

            if (permiso != null) {
                return permiso;
            } else {
                return TIPO_PERMISOS.NINGUNO;
            }
        } catch (Exception ex) {
            return TIPO_PERMISOS.NINGUNO;
        }
    }

    /**
     * Variant with an explicit id: the same lookup with the caller's id and no SOLICITUD shortcut.
     * With a table {12: {R: ESCRITURA}}, resource R gives ESCRITURA for aula 12 and NINGUNO for
     * aula 13.
     */
    public String obtenerPermisoRecurso(String recurso, Long idAula) {
        String permiso = TIPO_PERMISOS.NINGUNO;
        try {
            permiso = (String) ((Hashtable) tablaPermisosUsuarioPorAulaActual.get(idAula)).get(recurso);
            if (permiso != null) {
                return permiso;
            } else {
                return TIPO_PERMISOS.NINGUNO;
            }
        } catch (Exception ex) {
            return TIPO_PERMISOS.NINGUNO;
        }
    }

    /**
     * Performs the same lookup as the two-argument obtenerPermisoRecurso.
     */
    public String obtenerPermisoRecursoTablaAula(String recurso, Long idAula) {
        String permiso = TIPO_PERMISOS.NINGUNO;
        try {
            permiso = (String) ((Hashtable) tablaPermisosUsuarioPorAulaActual.get(idAula)).get(recurso);
            if (permiso != null) {
                return permiso;
            } else {
                return TIPO_PERMISOS.NINGUNO;
            }
        } catch (Exception ex) {
            return TIPO_PERMISOS.NINGUNO;
        }
    }

	/**
	 * Verifica si la herramienta está habilitada para ser usada en un recurso.
	 */
	public boolean obtenerHerramientaHabilitada(String tipoRecurso){
		// Only presence matters: any non-null value for the type means the tool is enabled. A null
		// table, before vistaMenuPagina has filled it, throws and gives false.
		boolean habilitada=false;
		try {
			String permiso=(String) this.tablaHerramientasAulaDisponibles.get(tipoRecurso);
			if(permiso!=null)
				habilitada=true;
			return habilitada;
		} catch (Exception ex) {
			return false;
		}
	}

	/**
	 * Verifica si el usuario conectado tiene permisos de cualquier tipo sobre el recurso y poseen
	 * habilitada la herramienta en un recurso específico.
	 *
	 * @param tipoRecurso - Tipo de recurso donde esta habilitado.
	 * @param recurso - Tipo de recurso.
	 * @return TRUE si tiene un permiso, FALSE otro caso
	 */
	public boolean recursoHabilitadoyConPermisoAcceso(String tipoRecurso,String recurso,Long idAula){
		// Needs both conditions: the tool enabled for tipoRecurso, and any permission other than
		// NINGUNO on recurso in the given aula.
		boolean habilitado=obtenerHerramientaHabilitada(tipoRecurso);
		if(habilitado && obtenerPermisoRecurso(recurso,idAula).compareTo(TIPO_PERMISOS.NINGUNO)!=0)
			return true;
		else
			return false;
	}


	/**
	 * Verifica si el usuario conectado tiene permisos de Escritura sobre el recurso y posee
	 * habilitada la herramienta en un recurso específico.
	 *
	 * @param tipoRecurso - Tipo de recurso donde esta habilitado.
	 * @param recurso - Tipo de recurso.
	 * @return TRUE si tiene un permiso, FALSE otro caso
	 */
	public boolean recursoHabilitadoyConPermisoEscritura(String tipoRecurso,String recurso,Long idAula){
		// Stricter form: the tool must be enabled and the permission must be exactly ESCRITURA, so
		// LECTURA is not enough.
		boolean habilitado=obtenerHerramientaHabilitada(tipoRecurso);
		if(habilitado){
			if(obtenerPermisoRecurso(recurso,idAula).compareTo(TIPO_PERMISOS.ESCRITURA)==0){
				return true;
			}
			else
				return false;
		}
		else
			return false;
	}


	/**
	 * Uses the current-page lookup, so SOLICITUD always counts as write permission here.
	 */
	public boolean tienePermisoEscrituraElRecurso(String recurso){
		if(this.obtenerPermisoRecurso(recurso).compareTo(TIPO_PERMISOS.ESCRITURA)==0){
			return true;
		}
		else
			return false;
	}

	/**
	 * Exact match only: a resource with ESCRITURA returns false here, because only LECTURA
	 * matches.
	 */
	public boolean tienePermisoLecturaElRecurso(String recurso){
		if(this.obtenerPermisoRecurso(recurso).compareTo(TIPO_PERMISOS.LECTURA)==0){
			return true;
		}
		else
			return false;
	}

  public VistaContenido getContenidoMensajeriaInterna() {
    return this.contenidoMensajeriaInterna;
  }

  public VistaContenido getContenidoCalendario() {
    return this.contenidoCalendario;
  }

  public VistaContenido getContenidoDatosPersonales() {
    return this.contenidoDatosPersonales;
  }

  public VistaContenido getContenidoNotificacionPersonal() {
    return this.contenidoNotificacionPersonal;
  }

  public VistaContenido getContenidoEstadistica(){
      return this.contenidoEstadistica;
  }

  public VistaContenido getContenidoActividad() {
	   return this.contenidoActividad;
  }

  public VistaContenido getContenidoFAQ() {
	   return this.contenidoFAQ;
  }

  public VistaContenido getContenidoInformacion() {
    return this.contenidoInformacion;
  }

  public VistaContenido getContenidoInicio() {
    return this.contenidoInicio;
  }

  public VistaContenido getContenidoMaterialesMateriales(){
	  return this.contenidoMaterialesMateriales;
  }

  public VistaContenido getContenidoNoticias() {
    return this.contenidoNoticias;
  }

  public VistaContenido getContenidoAulaPublica() {
    return this.contenidoAulaPublica;
  }

  public VistaContenido getContenidoPizarron() {
    return this.contenidoPizarron;
  }

  public VistaContenido getContenidoSecretaria() {
    return this.contenidoSecretaria;
  }

  public void setIdComision(Long idComision ) {
  	this.idComision = idComision;
  }

  public Long getIdComision() {
    return this.idComision;
  }

	public VistaContenido getContenidoRecursoGrupo() {
		return contenidoRecursoGrupo;
	}

	public VistaContenido getContenidoGestionIntegracion() {
		return contenidoGestionIntegracion;
	}

	public VistaContenido getContenidoSecretariaGrupo() {
		return contenidoSecretariaGrupo;
	}

	public VistaContenido getContenidoRecursoGrupoBorradores() {
		return contenidoRecursoGrupoBorradores;
	}

	public VistaContenido getContenidoRecursoGrupoFinalizados() {
		return contenidoRecursoGrupoFinalizados;
	}

	public VistaContenido getContenidoAnotador() {
		return contenidoAnotador;
	}



	/**
	 * @param tablaPermisosUsuarioPorGrupo The tablaPermisosUsuarioPorGrupo to set.
	 */
	public void setTablaPermisosUsuarioPorGrupo(Hashtable tablaPermisosUsuarioPorGrupo) {
		this.tablaPermisosUsuarioPorGrupo = tablaPermisosUsuarioPorGrupo;
	}

	/**
	 * @return Returns the tablaPermisosUsuarioPorGrupo.
	 */
	public Hashtable getTablaPermisosUsuarioPorGrupo() {
		return tablaPermisosUsuarioPorGrupo;
	}

	public void setIdSeguimientoAccesoAnterior(Long idSeguimientoAccesoAnterior) {
		this.idSeguimientoAccesoAnterior = idSeguimientoAccesoAnterior;
	}

	public Long getIdSeguimientoAccesoAnterior() {
		return idSeguimientoAccesoAnterior;
	}

	public void setIdAccesoPagina(Long idAccesoPagina) {
		this.idAccesoPagina = idAccesoPagina;
	}

	public Long getIdAccesoPagina() {
		return idAccesoPagina;
	}

	public void setIdOrganizacion(Long idOrganizacion) {
		this.idOrganizacion = idOrganizacion;
	}

	public Long getIdOrganizacion() {
		return idOrganizacion;
	}

	public void setNombreAula(String nombreAula) {
		this.nombreAula = nombreAula;
	}

	public String getNombreAula() {
		return nombreAula;
	}

	public void setNombreOrganizacion(String nombreOrganizacion) {
		this.nombreOrganizacion = nombreOrganizacion;
	}

	public String getNombreOrganizacion() {
		return nombreOrganizacion;
	}

	public VistaContenido getContenidoContactos() {
		return this.contenidoContactosFormatoTabla;
	}

	/**
	 * @param sessionValida The sessionValida to set.
	 */
	private void setSessionValida(boolean sessionValida) {
		this.sessionValida = sessionValida;
	}

	/**
	 * @return Returns the sessionValida.
	 */
	public boolean isSessionValida() {
		return sessionValida;
	}

	public String getLogin() {
		return login;
	}

	public void setLogin(String login) {
		this.login = login;
	}

	/**
	 * @return Returns the historial.
	 */
	public boolean isHistorial() {
		return historial;
	}

	/**
	 * @param historial The historial to set.
	 */
	public void setHistorial(boolean historial) {
		this.historial = historial;
	}

	public String getNivelAula() {
		return nivelAula;
	}

	public void setNivelAula(String nivelAula) {
		this.nivelAula = nivelAula;
	}

	/**
	 * Records the level name of the given page. The first matching type in the order curso,
	 * comision, carrera, campus, grupo wins, and any other type leaves nivelAula unchanged.
	 */
	public void setNivelAula(Pagina pagina){
		if(pagina instanceof PaginaCurso)
			this.nivelAula="PaginaCurso";
		else if(pagina instanceof PaginaComision)
			this.nivelAula="PaginaComision";
		else if(pagina instanceof PaginaCarrera)
			this.nivelAula="PaginaCarrera";
		else if(pagina instanceof PaginaCampus)
			this.nivelAula="PaginaCampus";
		else if(pagina instanceof PaginaGrupo)
			this.nivelAula="PaginaGrupo";
	}

	public Long getIdGrupo() {
		return idGrupo;
	}

	public void setIdGrupo(Long idGrupo) {
		this.idGrupo = idGrupo;
	}

	/**
	 * @return Returns the tablaNomenclaturas.
	 */
	public java.util.Hashtable getTablaNomenclaturas() {
		return tablaNomenclaturas;
	}

	/**
	 * @param tablaNomenclaturas The tablaNomenclaturas to set.
	 */
	public void setTablaNomenclaturas(java.util.Hashtable tablaNomenclaturas) {
		this.tablaNomenclaturas = tablaNomenclaturas;
	}

	/**
	 * Looks up an organization's display name for a user type. A null idOrganizacion falls back to
	 * the page's organization, or to idAula on career pages. With tipoUsuario "docente" and plural
	 * true, the key is "docente_plu", lower-cased when enMinuscula is set. A missing organization,
	 * entry or name returns porDefecto. tablaNomenclaturas itself must be set, because nothing
	 * here catches a null table.
	 */
	public String nomenclaturaOTipoUsuario(String porDefecto, String tipoUsuario, boolean plural, boolean enMinuscula,Long idOrganizacion)
	throws Exception{
		if (idOrganizacion==null){
			idOrganizacion=getIdOrganizacion();
			if (this instanceof PaginaCarrera){
				idOrganizacion=getIdAula();
			}
		}
		if (idOrganizacion!=null){
			if (this.getTablaNomenclaturas().get(idOrganizacion) != null) {
				String tipo = plural ? "_plu" : "_sing" ;
				String nomenclatura = (String) ((Hashtable)this.getTablaNomenclaturas().get(idOrganizacion)).get(tipoUsuario+tipo);
				if (nomenclatura != null) {
					if (enMinuscula) {
						nomenclatura = nomenclatura.toLowerCase();
					}
					return nomenclatura;
				} else {
					return porDefecto;
				}
			} else {
				return porDefecto;
			}
		} else {
			return porDefecto;
		}
	}

	/**
	 * Group-level lookup in tablaPermisosUsuarioPorGrupo that returns NINGUNO when any level is
	 * missing. It takes the group id explicitly, so it works from a page at any level.
	 */
	public String obtenerPermisoRecursoGrupoDesdeCualquierNivel(String recurso,Long idGrupo){
		String permiso =TIPO_PERMISOS.NINGUNO;

		try {

			permiso = (String) ((Hashtable)getTablaPermisosUsuarioPorGrupo().get(idGrupo)).get(recurso);
			if (permiso!=null){
				return permiso;
			}
			else {
				return TIPO_PERMISOS.NINGUNO;
			}
		} catch (Exception e) {
			return TIPO_PERMISOS.NINGUNO;
		}
	}

	public Long getIdParticipante() {
		return idParticipante;
	}

	public void setIdParticipante(Long idParticipante) {
		this.idParticipante = idParticipante;
	}

	public void setContexto(ServletContext contexto) {
		this.contexto = contexto;
	}

	public ServletContext getContexto() {
		return this.contexto;
	}

	public Hashtable getTablaLogos() {
		return tablaLogos;
	}

	public void setTablaLogos(Hashtable tablaLogos) {
		this.tablaLogos = tablaLogos;
	}

	public Hashtable getFavoritas() {
		return favoritas;
	}

	public void setFavoritas(Hashtable favoritas) {
		this.favoritas = favoritas;
	}

	public String getPathBotonCrearEvaluacion() {
		return this.getPathRaiz() + "imagenes/boton_crear_evaluacion.gif";
	}

	public String getPathBotonVerEvaluacion() {
		return this.getPathRaiz() + "imagenes/boton_ver_evaluacion.gif";
	}

	public String getPathBotonCalificacionesEx() {
		return this.getPathRaiz() + "imagenes/calificaciones_ex.gif";
	}

	public String getPathImagenFlecha() {
		return this.getPathRaiz() + "imagenes/icono_flecha.gif";
	}

	/**
	 * Metodo para obtener el logo del encabezado del reporte en la impresion.
	 */
	public String getLogoEncabezadoImprimir() {
		// Header image wrapped in a div with id cabeceraTabla and display:none, with alt text
		// built from the system and institution names.
		String html = "";
		html += "        <div id=\"cabeceraTabla\" style=\"display:none\" >\n";
		html += "<img src=\"" + this.getPathRaiz() + "imagenes/cabecera.png" + "\" " +
				"alt=\"" +	DATOS_GENERALES.SIGLA_SISTEMA + ". " + DATOS_GENERALES.NOMBRE_SISTEMA + ". " +
				DATOS_GENERALES.NOMBRE_INSTITUCION + "\"" + " width=\"825\" border=\"0\" /> ";
		html += "        </div>\n";
		return html;
	}

	public String getPathLogoZoom() {
		return this.getPathImagenes() + "iconos/Wireframing-by-Gentleface/black/png/zoom_icon&24.png";
	}

	/**
	 * Obtiene el html de la pagina con logo, sin menu ni pie de pagina.
	 * @return String
	 */
	public String getHTMLVistaConLogo(){

		// Builds header, logo without personal links, and content. It has no navigation bar, menu
		// or footer markup, but the closing scripts still load.
		String html = "";

			html += getHeader();
			html += vistaLogo(false);
			html += "  <!--Div MenuContenido -->\n";
			html += "  <div class='container-fluid'>\n";
			html += "  <!-- division de pantalla 2 menu y 10 contenido -->\n";
			html += "    <div class='row'>\n";
			// An empty two-column cell keeps the content in the same ten-column position as on
			// pages that have a menu.
			html += "   <div class='col-md-2'></div>\n";
		    html += "   <div class='col-md-10'>\n";
		    html += "     <div class='container-fluid' style='padding:0px'>\n";
		    html += "       <div id='contenido'>\n";
		    html += vistaContenido();
		    html += "       </div>\n";
		    html += "     </div>\n";
		    html += "   </div>\n";
		    html += "  </div>\n";
		    html += "  </div>\n";
		    html += getJavaScriptsPie();
		    html += "</body>\n";
		    html += "</html>\n";

		return html;
	}

	/**
	 * Popup frame: the given HTML takes the place of the current content, and the footer is
	 * included, unlike getHTMLVistaConLogo.
	 */
	public String getEstructuraHTMLVistaPopUp(String contenido){

		String html = "";
		html += getHeader();
		html += this.vistaLogo(false);
		html += "  <!--Div MenuContenido -->\n";
		html += "  <div class='container-fluid' style='padding:0px'>\n";
		html += "       <div id='contenido'>\n";
		html += contenido;
		html += "       </div>\n";
		html += "     </div>\n";
		html += vistaPiePagina();
		html += getJavaScriptsPie();
		html += "</body>\n";
		html += "</html>\n";

		return html;
	}

  // Si hay redireccion a comision, se omiten el menu y el contenido.
  public String getEstructuraBasica(){
        // Builds the full page in a fixed order: header, full logo, navigation bar and redirect
        // fragment. The menu and content follow only when the redirect is empty, and the footer
        // and closing scripts always come last. So a non-empty redirect yields logo, bar, redirect
        // and footer only.
        String html = "";

            html += getHeader();
            html += this.vistaLogo(true);
            html += this.vistaBarraNavegacion();
            String htmlRedireccion = this.redireccionAComision();
            html += htmlRedireccion;
        if (htmlRedireccion.compareTo("") == 0){
            html += "  <!--Div MenuContenido -->\n";
            html += "  <div class='container-fluid'>\n";
            html += "  <!-- division de pantalla 2 menu y 10 contenido -->\n";
            html += "    <div class='row'>\n";
            html += this.vistaMenuPagina();
            html += "   <div class='col-md-10'>\n";
            html += "     <div class='container-fluid' style='padding:0px' >\n";
            html += "       <div id='contenido'>\n";
            html += vistaContenido();
            html += "       </div>\n";
            html += "     </div>\n";
            html += "   </div>\n";
            html += "  </div>\n";
            html += "  </div>\n";
        }
        html += this.vistaPiePagina();
        html += getJavaScriptsPie();
        html += "</body>\n";
        html += "</html>\n";

        return html;
  }

  /**
   * Bare layout for videoconference pages: header, content and closing scripts, with no logo, menu
   * or footer.
   */
  public String getEstructuraVideoconferencia(){
	  String html="";

	  html+=this.getHeader();
	  html+=this.vistaContenido();
	  html += getJavaScriptsPie();
	  html += "</body>\n";
	  html += "</html>\n";

	  return html;

  }

	/**
	 * @return the porcentajeConexionesAbiertas
	 */
	public int getPorcentajeConexionesAbiertas() {
		return porcentajeConexionesAbiertas;
	}

	/**
	 * @param porcentajeConexionesAbiertas the porcentajeConexionesAbiertas to set
	 */
	public void setPorcentajeConexionesAbiertas(int porcentajeConexionesAbiertas) {
		this.porcentajeConexionesAbiertas = porcentajeConexionesAbiertas;
	}

	/**
	 * Si se cumple el tiempo para actualizar la cantidad de mensajes o notificaciones, se eliminan los atributos para que se vuelva a calcular.
	 */
	public void recalcularCantidadMensajesNuevos(){
		// Clears the cached unread-message and unread-notification counts, so they are recomputed,
		// when no refresh stamp exists or the stamp is more than five minutes old. Otherwise it
		// leaves them in place.
		java.sql.Timestamp fechaCambio = (java.sql.Timestamp) this.getSession().getAttribute(ATRIBUTOS_SESSION.FECHA_ACTUALIZAR_CANTIDADES_MSJS);
		if(fechaCambio==null){
			this.getSession().removeAttribute(ATRIBUTOS_SESSION.CANTIDAD_MENSAJES_NO_LEIDOS);
			this.getSession().removeAttribute(ATRIBUTOS_SESSION.CANTIDAD_NOTIFICACIONES_NO_LEIDOS);
		}else{
			// Now minus 1000*60*5 = 300000 ms. A stamp taken at 12:00 is treated as stale only
			// after 12:05, because before() is strict.
			java.sql.Timestamp fechaActual = new java.sql.Timestamp(new java.util.Date().getTime()-1000*60*5);
			boolean calcular = fechaCambio.before(fechaActual);
			if (calcular){
				this.getSession().removeAttribute(ATRIBUTOS_SESSION.CANTIDAD_MENSAJES_NO_LEIDOS);
				this.getSession().removeAttribute(ATRIBUTOS_SESSION.CANTIDAD_NOTIFICACIONES_NO_LEIDOS);
			}
		}
	}

	
	/**
	 * Reads the maximum inactive interval in minutes through HelperDatosGenerales and commits on
	 * success. On failure it rolls back and returns 20.
	 */
	public int obtenerMaxMinutosInactiveInterval(){
		HelperDatosGenerales helperDatosGenerales=null;
		int minutos=20;
		try {
			helperDatosGenerales=new HelperDatosGenerales(this);
			minutos=helperDatosGenerales.obtenerMinutosMaximoIntervaloInactivo();
			helperDatosGenerales.commit();
		} catch (Exception ex){
			ex.printStackTrace();
			if(helperDatosGenerales!=null)
				helperDatosGenerales.rollback();
		}
		return minutos;
	}
}
