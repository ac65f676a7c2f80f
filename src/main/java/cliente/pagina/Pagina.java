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

public abstract class Pagina implements VistaPagina {

    private boolean historial = false;
    private boolean sessionValida;

    private Long idOrganizacion;
    private Long idAula;




    private Long idComision;
    private Long idGrupo;
    private String nivelAula;
    private Hashtable tablaPermisosUsuarioPorGrupo = null;
    private String nombreAula;
    private String nombreOrganizacion;
    private Long idSeguimientoAccesoAnterior;

    private Hashtable tablaNomenclaturas = null;
    private Hashtable tablaLogos = null;
    private Hashtable favoritas = null;

    private Long idAccesoPagina;
    private Long idParticipante;
    private Hashtable tablaPermisosUsuarioPorAulaActual = null;
    private Hashtable tablaHerramientasAulaDisponibles = null;

    private String numeroDocPersona;
    private String nombrePersona;
    private Long idPersona;
    private String login;

    private String emailPersona;

    private String replyTo;

    private String numeroDocPersonaPublico = "us.pub.lic";

    private String nombrePersonaPublico = "Usuario";
    private Long idPersonaPublico = new Long("-13");

    private String numeroDocPersonaPropio;
    private String nombrePersonaPropio;
    private Long idPersonaPropio;

    private VistaContenido vistaContenido = new ContenidoInicio();



    protected HttpSession session = null;

    protected HttpServletRequest request;
    protected ServletContext contexto;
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
    public List fileItems;

    private String titulo = DATOS_GENERALES.SIGLA_SISTEMA + " - Inicio";

    private int porcentajeConexionesAbiertas = -1;

    public int getCantidadConeccionesActuales() {
        if (getContexto().getAttribute("cantidadConeccionesActuales") == null) {
            return 1;
        } else {
            return (Integer) getContexto().getAttribute("cantidadConeccionesActuales");
        }
    }

    public int getCantidadMaximaConeccionesPermitidas() {

        if (getContexto().getAttribute("cantidadMaximaConeccionesPermitidas") == null) {
            return 200;
        } else {
            return (Integer) getContexto().getAttribute("cantidadMaximaConeccionesPermitidas");
        }
    }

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

    public Pagina(HttpSession session, HttpServletRequest request) {
        try {

            String contentType = request.getContentType();

            String CodifDragAndDrop = (String) session.getAttribute("DragAndDrop");

            if (contentType != null && contentType.indexOf("multipart/form-data") >= 0) {
                DiskFileItemFactory factory = new DiskFileItemFactory();
                factory.setRepository(new File("/tmp/"));

                // Create a new file upload handler
                ServletFileUpload upload = new ServletFileUpload(factory);
                if (CodifDragAndDrop != null && CodifDragAndDrop.compareTo("SI") == 0) {
                    upload.setHeaderEncoding("utf-8");
                    session.removeAttribute("DragAndDrop");
                } else {
                    upload.setHeaderEncoding("iso-8859-1");
                }

                // Parse the request
                this.fileItems = upload.parseRequest(request);
            }


            this.setSession(session);

            Pagina paginaAnterior = (Pagina) this.session.getAttribute("Pagina");


            this.getParameter("login");


            if (paginaAnterior == null) {

                setSessionValida(false);

            } else {
                setSessionValida(true);

            }

            // Copia el estado de la pagina anterior guardada en la sesion
            this.request = request;
            setContexto(paginaAnterior.getContexto());
            setNombrePersona(paginaAnterior.getNombrePersona());
            setLogin(paginaAnterior.getLogin());
            setNombreAula(paginaAnterior.getNombreAula());
            setEmailPersona(paginaAnterior.getEmailPersona());
            setReplyTo(paginaAnterior.getReplyTo());

            setIdPersona(paginaAnterior.getIdPersona());
            setIdPersonaPropio(paginaAnterior.getIdPersonaPropio());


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

    public Pagina(HttpSession session, HttpServletRequest request, ServletContext contexto) {

        try {



            this.setSession(session);
            Pagina paginaAnterior = (Pagina) this.session.getAttribute("Pagina");

            if (paginaAnterior == null) {

                setSessionValida(false);

            } else {
                setSessionValida(true);

            }

            setContexto(contexto);

            this.request = request;

            setNombrePersona(paginaAnterior.getNombrePersona());
            setLogin(paginaAnterior.getLogin());
            setNombreAula(paginaAnterior.getNombreAula());
            setEmailPersona(paginaAnterior.getEmailPersona());
            setReplyTo(paginaAnterior.getReplyTo());

            setIdPersona(paginaAnterior.getIdPersona());
            setIdPersonaPropio(paginaAnterior.getIdPersonaPropio());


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

    public Pagina(HttpSession session, HttpServletRequest request, String titulo) {
        this(session, request);
        this.setTitulo(titulo);
    }

    public Pagina(HttpSession session, HttpServletRequest request, ServletContext contexto, String titulo) {
        this(session, request, contexto);
        this.setTitulo(titulo);
    }

    public Pagina(HttpSession session, HttpServletRequest request, VistaContenido vistaContenido) {

        this(session, request);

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

    private String getPreHeader() {
        String htmlRetorno = " <!DOCTYPE html PUBLIC \"-//W3C//DTD XHTML 1.0 Strict//EN\" \"http://www.w3.org/TR/xhtml1/DTD/xhtml1-strict.dtd\">\n";
        htmlRetorno += " <html xmlns=\"http://www.w3.org/1999/xhtml\">";
        return htmlRetorno;
    }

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



}
