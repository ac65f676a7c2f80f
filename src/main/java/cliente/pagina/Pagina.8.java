package cliente.pagina;
import cliente.pagina.contenido.ContenidoManual;
import cliente.pagina.contenido.VistaContenido;
import cliente.pagina.contenido.inicio.ContenidoInicio;
import cliente.pagina.contenido.inicio.ContenidoInicioCarrera;
import cliente.pagina.contenido.inicio.ContenidoInicioComision;
import cliente.pagina.contenido.inicio.ContenidoInicioCurso;
import cliente.pagina.contenido.mensajeriaInterna.ContenidoMensajeriaInterna;
import comun.constantes.DATOS_GENERALES;
import comun.constantes.ICONO_FA;
import comun.constantes.PARAMETROS_PAGINAS;
import comun.constantes.TIPO_PERMISOS;
import helpers.login.HelperLogin;
import java.util.Hashtable;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import utils.ManejoString;
import utils.UtilsGenerarHtml;
import utils.UtilsGetHtmlResponsivo;

/**
 * This is the base of every page. It holds the user's identity (own and public), the current aula
 * or comision, and the permission and tool tables, and it builds the side menu from the contents
 * that subclasses set.
 */
public abstract class Pagina implements VistaPagina {

    // sesion actual del usuario
    protected HttpSession session = null;

    protected HttpServletRequest request;

    // titulo de la página actual en el navegador (Ver tag <TITLE> en las
    // páginas)
    private String titulo = DATOS_GENERALES.SIGLA_SISTEMA + " - Inicio";

    // identificador del aula actual
    private Long idAula;

    private Long idComision;

    // tabla con los permisos que tiene el usuario respecto de un aula
    private Hashtable tablaPermisosUsuarioPorAulaActual = null;

    // tabla con las herramientas que se encuentran disponibles dentro del aula
    private Hashtable tablaHerramientasAulaDisponibles = null;

    // numero de documento del usuario activo en ese momento
    private String numeroDocPersona;

    // nombre del usuario activo en ese momento
    private String nombrePersona;

    // idPersona del usuario activo en ese momento
    private Long idPersona;

    // email del usuario activo en ese momento
    private String emailPersona;

    // reply to del usuario activo en ese momento
    private String replyTo;

    //DATOS DEL USUARIO PUBLICO
    private String numeroDocPersonaPublico = "us.pub.lic";
    private String nombrePersonaPublico = "Usuario";
    /**
     * These are the default public identity values. realizarCambioContextoUsuario compares the
     * current id against the text "-13", so the comparison follows this default.
     */
    private Long idPersonaPublico = new Long("-13");
    //DATOS DEL USUARIO REGISTRADO "PROPIO"
    private String numeroDocPersonaPropio;
    private String nombrePersonaPropio;
    private Long idPersonaPropio;

    // vista del contenido de la pagina a mostrar por default
    private VistaContenido vistaContenido = new ContenidoInicio();

    protected ContenidoInicio contenidoInicio;
    protected ContenidoMensajeriaInterna contenidoMensajeriaInterna;
    protected VistaContenido contenidoVideoconferencia;
    protected VistaContenido contenidoPizarron;
    protected VistaContenido contenidoNoticias;
    protected VistaContenido contenidoMaterialesMateriales;
    protected VistaContenido contenidoEstadistica;
    protected VistaContenido contenidoCalendario;
    protected VistaContenido contenidoFAQ;
    protected VistaContenido contenidoActividad;
    protected VistaContenido contenidoCalificacionesVistaAlumno;
    protected VistaContenido contenidoCalificacionesVistaTutor;
    protected VistaContenido contenidoContactosFormatoTabla;
    protected VistaContenido contenidoSolicitudAulaNueva;
    protected VistaContenido contenidoInformacion;
    protected VistaContenido contenidoAdministracion;
    protected VistaContenido contenidoRecursoGrupo;
    protected VistaContenido contenidoSecretariaGrupo;
    protected VistaContenido contenidoAnotador;
    protected VistaContenido contenidoinscripcionOnLine;
    protected VistaContenido contenidoForo;
    protected VistaContenido contenidoActualizaciones;
    protected VistaContenido contenidoExamenAutoexamen;

    public String vistaMenuPagina() {
        HelperLogin helperLogin = null;
        try {

            // With an invalid session, only a forward to errorSesion.jsp under the root path is
            // returned, and no menu is built.
            if (this != null && !isSessionValida()) {
                return UtilsGenerarHtml.generarHTMLForward(getPathRaiz() + "errorSesion.jsp");
            } else {
                // Creo objeto del helper para acceder a las session de los usuarios

                helperLogin = new HelperLogin(this, session, 1);

                // The tools table is loaded for the aula by default, for the comision on comision
                // pages and for the group on group pages. The group check runs last, so it wins if
                // a page matches more than one type.
                Long idAula = getIdAula();
                if (this instanceof PaginaComision) {
                    idAula = getIdComision();
                }

                if (this instanceof PaginaGrupo) {
                    idAula = this.getIdGrupo();
                }

                // The tools table is replaced on every menu render and reflects only the id chosen
                // above.
                tablaHerramientasAulaDisponibles = helperLogin.obtenerHerramientasUsuario(idAula);

                // The subclass must set contenidoInicio before this call. The content it returns
                // supplies the first link of the menu.
                contenidoInicio = contenidoInicio.getContenidoInicio(this);

                String htmlRetornoOpciones = "";

                htmlRetornoOpciones += contenidoInicio.getLinkHerramientaMenu();

                // Only the public user sees the link to the public classrooms.
                if (hayUsuarioPublicoLogueado()) {
                    htmlRetornoOpciones += " <div role='group' aria-label='First group' name='divBoton'> <a name='itemMenu' class='list-group-item list-group-item-action' accesskey=\"u\" href=\"" + getPathRaiz() + "siat/campus_aulas_publicas.jsp?" + PARAMETROS_PAGINAS.AULAS_PUBLICAS + "=" + "aulasPublicas"
                            + "\" title=\"Ver las aulas p&uacute;blicas\"><i  class='" + ICONO_FA.HERR_AULAS_PUBLICAS + "'></i>"
                            + "<span name='opcionMenu'>&nbsp;&nbsp;A<span>u</span>las p&uacute;blicas</span></a></div>\n";
                }

                // Messaging appears only when it is enabled globally and the user is not the
                // public one.
                if (DATOS_GENERALES.HABILITAR_MENSAJERIA_INTERNA && !hayUsuarioPublicoLogueado()) {
                    //MENSAJERIA
                    htmlRetornoOpciones += contenidoMensajeriaInterna.getLinkHerramientaMenu();
                }

                //OPCION DE VIDEOCONFERENCIA SOLO PARA CURSOS Y COMISIONES
                if (this instanceof PaginaCurso || this instanceof PaginaComision) {
                    htmlRetornoOpciones += contenidoVideoconferencia.getLinkHerramientaMenu();
                }

                // This concatenation fixes the order of the menu items on screen. Each content
                // decides for itself whether its link shows, so every one of these fields must be
                // non-null on every page type.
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
                        + contenidoAnotador.getLinkHerramientaMenu()
                        + contenidoInformacion.getLinkHerramientaMenu()
                        + contenidoEstadistica.getLinkHerramientaMenu()
                        + contenidoAdministracion.getLinkHerramientaMenu();

                //INSCRIPCION
                if (hayUsuarioPropioLogueado() && (this instanceof PaginaCampus || this instanceof PaginaCarrera)) {
                    // Enrolment shows only for the own registered user on campus or career pages.
                    htmlRetornoOpciones += contenidoinscripcionOnLine.getLinkHerramientaMenu();
                }

                //ACTUALIZACIONES Y SOLICITUD DE AULA NUEVA EN EL CAMPUS
                if ((this instanceof PaginaCampus) && hayUsuarioPropioLogueado()) {
                    // Updates and the new classroom request are limited to campus pages with the
                    // own user logged in.
                    htmlRetornoOpciones += contenidoActualizaciones.getLinkHerramientaMenu();
                    htmlRetornoOpciones += contenidoSolicitudAulaNueva.getLinkHerramientaMenu();
                }

                //MENU
                String htmlRetorno = "      <!-- division de pantalla 2 menu -->\n";
                htmlRetorno += "<div class='col-md-2'>\n";
                // The menu wrapper, tabs and scripts are emitted only when at least one link was
                // produced. Otherwise the column holds just the teaching team block.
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
                    // The tab is marked active only when the session value equals exactly "Texto".
                    // A missing value leaves both tabs inactive.
                    htmlRetorno += "<a class='nav-item nav-link " + ((session.getAttribute("tipoMenuElegido") != null && ((String) session.getAttribute("tipoMenuElegido")).compareTo("Texto") == 0) ? "active" : "") + "' id='nav-texto-tab' style='padding-left: 10px;padding-right: 10px;padding-top: 3px;padding-bottom: 3px;' onclick=\"cambiarOpcionMenu('Texto','" + jspResultadoAJAX + "')\" >Texto</a>\n";
                    // This is the same rule as the tab above, for the value "Icono".
                    htmlRetorno += "<a class='nav-item nav-link " + ((session.getAttribute("tipoMenuElegido") != null && ((String) session.getAttribute("tipoMenuElegido")).compareTo("Icono") == 0) ? "active" : "") + "' id='nav-iconos-tab' style='padding-left: 10px;padding-right: 10px;padding-top: 3px;padding-bottom: 3px;' onclick=\"cambiarOpcionMenu('Icono','" + jspResultadoAJAX + "')\" >Iconos</a>\n";
                    htmlRetorno += "</div>\n";
                    htmlRetorno += "</nav>\n";
                    htmlRetorno += htmlRetornoOpciones;
                    htmlRetorno += "    </div>\n";
                    htmlRetorno += "    <!-- </section> --><!-- menu -->\n";
                    htmlRetorno += "  </div><br/>\n";
                    //ARMO JAVASCRIPT PARA CONTROL DE MENU DE ACUERDO SI YA SE ELIGIO ANTERIOR MENTE ALGUN TIPO (TEXTO O ICONOS)
                    if (session.getAttribute("tipoMenuElegido") == null) {
                        htmlRetorno += " <script> menuDispositivo('" + jspResultadoAJAX + "','Ninguno'); </script>";
                    } else {
                        htmlRetorno += " <script> menuDispositivo('" + jspResultadoAJAX + "','" + ((String) session.getAttribute("tipoMenuElegido")) + "'); </script>";
                    }
                    // The AJAX call to tipo_menu.jsp writes its response here, which keeps the
                    // last text/icon choice in the session.
                    htmlRetorno += "<div id='actualizarValorSession'></div>"; //ESTO PERMITE ACTUALIZAR LA ULTIMA ELECCION DE MENU DE TEXTO/DE ICONO
                }
                // The teaching team block depends on the type of the current content. Comision,
                // course and career each add their own block.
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

                // The commit happens only after the whole menu has been built. Any exception rolls
                // back and makes the method return an empty string.
                helperLogin.commit();

                // Symbols are converted to HTML entities on the full result, including the links
                // supplied by each content.
                return ManejoString.transformaSimbolosAHTML(htmlRetorno);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            helperLogin.rollback();
        }
        return "";
    }

    public String getHTMLVideoConferenciaJITSIMenu(String nombreRoomJitsi, String aulaOComision) {
        String html = "";
        if ((this instanceof PaginaCurso) || (this instanceof PaginaComision) || (this instanceof PaginaGrupo)) {
            // The room name is normalized before it goes into the URL. Pages other than course,
            // comision or group get an empty string.
            nombreRoomJitsi = ManejoString.obteniendoNombreSalaJitsiIntegradoUNRCMeet(nombreRoomJitsi);
            html += "<a target='_blank' class=\"btn btn-secondary btn-sm\" href='https://meet.jit.si/UNRC.EVELIA." + nombreRoomJitsi + "'" + "title='Acceder a la videoconferencia " + aulaOComision + " en servidor externo, en servidores propios de Jitsi'>"
                    + "<i class=\"fas fa-video\"></i> Sala " + aulaOComision + "</a>\n";
        }
        return html;
    }

    //VIDEOCONFERENCIA PERSONALES DE CADA USUARIO
    private String getHTMLVideoConferenciaJITSIUsuarioEnPerfil() {
        String html = "";
        // The data-target must match the modal id built in
        // getHTMLVideoConferenciaJITSIUsuarioEnPerfilFuera, or the item opens nothing.
        html += "               <a class='dropdown-item bg-warning' data-toggle=\"modal\" data-target=\"#basic-modal-content-jitsi-personal\"><i class=\"fas fa-video\"></i> Videoconferencia Personal</a>\n";
        return html;
    }

    private String getHTMLVideoConferenciaJITSIUsuarioEnPerfilFuera(String nombreRoomJitsi) {
        String html = "";
        // The personal room name comes from the renamed characters of the given name, so different
        // inputs that rename alike share a room.
        nombreRoomJitsi = ManejoString.renombrandoCaracteres(nombreRoomJitsi);

        String htmlMensaje = this.getNombrePersona() + ", este acceso a salas de videoconferencia personales aún <b>NO</b> está integrado a los servidores de la UNRC."
                + " Dejamos disponible el acceso a las videoconferencias de Jitsi.org (meet.jit.si), como lo hacíamos hasta ahora,"
                + " haciendo clic en el siguiente botón:" + "<br><br>";

        htmlMensaje += "<a class=\"btn btn-primary\" target='_blank' href='https://meet.jit.si/UNRC.EVELIA.usuario." + nombreRoomJitsi + "'><i class=\"fas fa-video\"></i> Videoconferencia Personal</a>";

        htmlMensaje += "<br><br><mark>Recordar que meet.jit.si es un servicio externo a la UNRC y por lo tanto no está alcanzado por el acuerdo de <a href=\" /siat2/portal/observatorioCeroRatingUNRC.html\" "
                + "target=\"_blank\" title=\"jitsi.org\">\"cero rating\"</a></mark>.";

        // The modal id here is the one referenced by the profile menu item; 60 is passed as the
        // modal size.
        html += UtilsGetHtmlResponsivo.getHTMLVentanaModal("basic-modal-content-jitsi-personal", 60, "Videoconferencias personales", htmlMensaje);

        return html;
    }

    private String vistaMenuLogo() {
        String htmlRetorno;
        htmlRetorno = "  <ul class=\"icono\">\n";

        // Two separate ContenidoManual instances are built, one for the manual link and one for
        // the video tutorials link.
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
        // Switches between the registered and the public identity. An id equal to -13 (the default
        // public id) switches back to the stored own data, and any other id switches to the public
        // data. Only the id, document number and name change; email and reply-to keep their
        // values. idPersona must be set before calling this, because the call dereferences it.
        if (this.idPersona.toString().compareTo("-13") == 0) {
            this.setIdPersona(this.idPersonaPropio);
            // The session flag records which context is active: true while acting as the public
            // user, false while acting as the own user.
            this.getSession().setAttribute(PARAMETROS_PAGINAS.AULAS_PUBLICAS, new Boolean(false));
            this.numeroDocPersona = this.numeroDocPersonaPropio;
            this.nombrePersona = this.nombrePersonaPropio;
        } else {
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
        // The system acronym is always prefixed. For example, "Foro" becomes the acronym followed
        // by " - Foro", matching the default " - Inicio".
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
        // The lookup has two levels. The outer table is keyed by the comision id on comision pages
        // and by the aula id elsewhere; the inner table is keyed by resource name. A missing
        // table, id or resource all yield NINGUNO, because every exception is swallowed.
        String permiso = TIPO_PERMISOS.NINGUNO;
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
     * This is the same two-level lookup, but for the given id and regardless of the page type.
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
     * This is the same lookup and fallback to NINGUNO as obtenerPermisoRecurso with an explicit
     * id.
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
}
