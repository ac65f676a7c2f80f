/*
 * Builds the campus home page for one HTTP session: constructors log the user in through
 * HelperLogin and keep the resulting HTML in htmlContenido, and rendering methods wrap that HTML
 * in the campus layout or turn a "Redireccionar" marker into a client-side redirect. State is
 * shared through the Pagina base (idAula, idPersona, the permission, nomenclature, logo and
 * favorite tables, the historial flag) and through session attributes such as "loginSesion",
 * AULAS_PUBLICAS and HACER_CAMBIO_DE_CONTEXTO. The login constructors call obtenerIdCampus and
 * setNivelAula before logging in, so the permission lookup sees the campus aula and level. A
 * non-null htmlContenido is what usarioAutorizado reports as authorization, and
 * getEstructuraBasicaCampus is meant to run after construction.
 */
package cliente.pagina;

import cliente.pagina.contenido.VistaContenido;

import comun.ImprimirReportes;
import comun.constantes.ATRIBUTOS_SESSION;
import comun.constantes.PARAMETROS_PAGINAS;
import comun.login.BeansLogin;

import helpers.administracion.HelperRegistrarPersonas;
import helpers.login.HelperLogin;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Date;
import java.util.Hashtable;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import utils.UtilsGenerarHtml;

public class PaginaCampus extends Pagina {

  /**
   * HTML produced by login or by the particular view. It stays null when authentication fails, an
   * exception is caught, or a constructor that does no login was used, and vistaContenido then
   * falls back to the base class.
   */
  String htmlContenido = null;

  public PaginaCampus() {

  }

  public PaginaCampus(HttpSession session, HttpServletRequest request, String titulo) {
    super(session, request, titulo);
  }

  public PaginaCampus(HttpSession session, HttpServletRequest request, VistaContenido vistaContenido) {
    super(session, request, vistaContenido);
  }

  /**
   * Standard login constructor. It resolves the campus id, performs a pending context change once,
   * sets the session timeout, refreshes the new-message count and then logs in. A null
   * htmlContenido afterwards means the user is not authorized.
   */
  public PaginaCampus(HttpSession session, HttpServletRequest request, ServletContext contexto, BeansLogin beansLogin) {
    super(session, request, contexto, "Inicio Campus Virtual");
    obtenerIdCampus();
    // The null check comes first because unboxing a missing attribute would throw. The flag is
    // reset to false afterwards so the context change happens only on the first constructor run
    // that sees it set.
    if (getSession().getAttribute(PARAMETROS_PAGINAS.HACER_CAMBIO_DE_CONTEXTO) != null && (Boolean) getSession().getAttribute(PARAMETROS_PAGINAS.HACER_CAMBIO_DE_CONTEXTO)) {
      realizarCambioContextoUsuario();
      getSession().setAttribute(PARAMETROS_PAGINAS.HACER_CAMBIO_DE_CONTEXTO, new Boolean(false));
    }
    // setMaxInactiveInterval takes seconds, so the configured minutes are multiplied by 60; for
    // example, 30 minutes gives 1800 seconds.
    getSession().setMaxInactiveInterval(60 * obtenerMaxMinutosInactiveInterval());
    recalcularCantidadMensajesNuevos();
    setNivelAula(this);
    htmlContenido = login(beansLogin);
  }

  /**
   * Metodo que nos indica si el usuario ya se registro en el sistema
   */
  public boolean usuarioRegistrado(BeansLogin beansLogin) {
    // Any exception from the helper is reported as false, the same answer as an unregistered user,
    // so callers cannot tell a lookup failure from a user who must register.
    try {
      HelperRegistrarPersonas helperRegistrarPersona = new HelperRegistrarPersonas(this);
      if (helperRegistrarPersona.estaRegistradoElUsuario(beansLogin)) {
        return true;
      }
      return false; //debe registrarse
    } catch (Exception ex) {
      return false;
    }
  }

  /**
   * Returns the helper's result code unchanged. Only code 1 triggers a commit; any other code is
   * returned without committing, and an exception is mapped to 4.
   */
  public int registrar(BeansLogin beansLogin, String nombreUsuario, String photoUsuario, String tipodni, String dni, String celular) {
    try {
      HelperRegistrarPersonas helperRegistrarPersona = new HelperRegistrarPersonas(this);
      int resultado = helperRegistrarPersona.agregarPersonaDesdeLoginAplicacionesExternas(nombreUsuario, beansLogin, photoUsuario, tipodni, dni, celular);
      if (resultado == 1) {
          // Si agregó una persona en el sistema
          helperRegistrarPersona.commit();
      }
      return resultado;
    } catch (Exception e) {
      return 4; // Error 4 - fallo al registrar
    }
  }

  /**
   * Registers a person coming from an external login, passing empty strings for tipodni, dni and
   * celular, then does the same setup and login as the standard constructor. Any exception in this
   * sequence leaves htmlContenido null.
   */
  public PaginaCampus(HttpSession session, HttpServletRequest request, ServletContext contexto, BeansLogin beansLogin, String nombreUsuario, String photoUsuario) {
    super(session, request, contexto, "Inicio Campus Virtual");

    String html = null;
    try {
        HelperRegistrarPersonas helperRegistrarPersona = new HelperRegistrarPersonas(this);
        int resultado = helperRegistrarPersona.agregarPersonaDesdeLoginAplicacionesExternas(nombreUsuario, beansLogin, photoUsuario, "" , "", "");
        
        obtenerIdCampus();
        if (getSession().getAttribute(PARAMETROS_PAGINAS.HACER_CAMBIO_DE_CONTEXTO) != null && (Boolean) getSession().getAttribute(PARAMETROS_PAGINAS.HACER_CAMBIO_DE_CONTEXTO)) {
          realizarCambioContextoUsuario();
          getSession().setAttribute(PARAMETROS_PAGINAS.HACER_CAMBIO_DE_CONTEXTO, new Boolean(false));
        }
        getSession().setMaxInactiveInterval(60 * obtenerMaxMinutosInactiveInterval());
        recalcularCantidadMensajesNuevos();
        setNivelAula(this);

        // The insertion is committed only after the campus context and session setup have
        // succeeded; if any of those steps throws, the catch block runs and this commit is
        // skipped.
        if (resultado == 1) {
              // Si agregó una persona en el sistema
              helperRegistrarPersona.commit();
        }

        html = login(beansLogin);
    } catch (Exception e) {
          html = null;
    }
    htmlContenido = html;
  }



  /**
   * Constructor for logging in with a particular view. idPersona is seeded from the public person
   * id, and unlike the other login constructors it does no context change and no message recount.
   */
  public PaginaCampus(HttpSession session, HttpServletRequest request, ServletContext contexto, BeansLogin beansLogin, VistaContenido vistaContenido) {
    super(session, request, contexto, vistaContenido);
    obtenerIdCampus();

    setIdPersona(getIdPersonaPublico());

    setNivelAula(this);

    getSession().setMaxInactiveInterval(60 * obtenerMaxMinutosInactiveInterval());

    htmlContenido = loginConVistaParticular(beansLogin, vistaContenido);
  }

  /**
   * True exactly when a login path produced HTML.
   */
  public boolean usarioAutorizado() {
    if (htmlContenido != null) {
      return true;
    }
    return false;
  }

  /**
   * Sets idAula in its own helper transaction. On failure it prints the stack trace and rolls
   * back, leaving idAula at whatever value it had before.
   */
  void obtenerIdCampus() {
    HelperLogin helperLogin = null;
    try {
      helperLogin = new HelperLogin(this, session);
      setIdAula(helperLogin.obtenerIdCampus());
      helperLogin.commit();
    } catch (Exception ex) {
      ex.printStackTrace();
      if (helperLogin != null) {
        helperLogin.rollback();
      }
    }
  }

  /**
   * Branches on getIdPersona(): null means this page has not logged in yet, so it authenticates,
   * records the access, stores the public-aulas flag, copies the identity and fills only the
   * caches that are missing. Otherwise it refreshes the identity from the existing id. In both
   * cases the Historial parameter may then toggle history mode. It returns the helper's content,
   * or null on failed authentication or on any exception (after a rollback).
   */
  private String login(BeansLogin beansLogin) {
    String htmlRetorno = null;
    HelperLogin helperLogin = null;
    String ipAddrres = request.getRemoteAddr();
    try {
      helperLogin = new HelperLogin(this, session, 1);
      String PERSONA_LOGUEADA = (String) getSession().getAttribute("loginSesion");

      // loguear el usuario
      // Si no esta logueado
      if (getIdPersona() == null) {
        // si no se logueo salir
        if (!helperLogin.login(beansLogin, ipAddrres)) {
          // A failed authentication is committed rather than rolled back, so any changes the
          // helper made during the attempt are kept before returning null.
          helperLogin.commit();
          return null;
        }
        helperLogin.actualizoAccesosHoyAlSIAT(ipAddrres);
        // cargar parametros en variables de session
        String porAulasPublicas = getParameter(PARAMETROS_PAGINAS.AULAS_PUBLICAS);
        // Only the exact value "aulasPublicas" stores true. An absent or different value stores
        // false, so every fresh login overwrites the attribute.
        if (porAulasPublicas != null && porAulasPublicas.compareTo("aulasPublicas") == 0) {
          getSession().setAttribute(PARAMETROS_PAGINAS.AULAS_PUBLICAS, new Boolean(true));
        } else {
          getSession().setAttribute(PARAMETROS_PAGINAS.AULAS_PUBLICAS, new Boolean(false));
        }
        // setear los datos y rellenar las tablas necesarias
        setNombrePersona(helperLogin.getNombrePersona());
        setLogin(helperLogin.getLogin());
        setEmailPersona(helperLogin.getEmailPersona());
        setReplyTo(helperLogin.getReplyTo());
        // setear el id de la persona y recuperar sus datos
        setIdPersona(helperLogin.getIdPersona());
        setIdPersonaPropio(helperLogin.getIdPersona());
        getSession().setAttribute(ATRIBUTOS_SESSION.PERSONA_LOGUEADA, new StringBuffer("USR: ").append(getLogin()).append(" - ").append("idUsr: ").append(helperLogin.getIdPersona()).toString());
        ImprimirReportes.ImprimirSeguimiento(this, "LOGIN efectuado con exito");

        // A fresh Hashtable is installed first so obtenerPermisosUsuarioAula receives a non-null
        // table to fill, and its return value then replaces it. This happens only when no table
        // exists yet.
        if (getTablaPermisosUsuarioPorAulaActual() == null) {
          setTablaPermisosUsuarioPorAulaActual(new Hashtable());
          setTablaPermisosUsuarioPorAulaActual(helperLogin.obtenerPermisosUsuarioAula(getTablaPermisosUsuarioPorAulaActual(), getIdAula(), getNivelAula(), getIdPersona()));
        }
        if (getTablaNomenclaturas() == null) {
          setTablaNomenclaturas(helperLogin.obtenerNomenclaturas(isHistorial()));
        }
        if (getTablaLogos() == null) {
          setTablaLogos(helperLogin.obtenerLogos(isHistorial()));
        }

        if (getFavoritas() == null) {
          setFavoritas(helperLogin.obtenerFavoritas(isHistorial()));
        }
      } else {
        // si estaba logueado completar los datos
        helperLogin.setLogin();
        ImprimirReportes.ImprimirSeguimiento(this, "Campus - Inicio");
        setNombrePersona(helperLogin.getNombrePersona());
        setLogin(helperLogin.getLogin());
        setEmailPersona(helperLogin.getEmailPersona());
        setReplyTo(helperLogin.getReplyTo());
        helperLogin.setIdPersona(getIdPersona());
        setIdPersonaPropio(helperLogin.getIdPersona());
      }
      // es para el historial?
      String historialParametro = getParameter("Historial");
      boolean cambioModoHistorial = false;
      // compareTo is exact and case-sensitive, so only "true" or "false" change the mode. For
      // example, Historial=TRUE or no parameter leaves historial and the caches as they are.
      if (historialParametro != null && historialParametro.compareTo("true") == 0) {
        setHistorial(true);
        cambioModoHistorial = true;
      }
      if (historialParametro != null && historialParametro.compareTo("false") == 0) {
        setHistorial(false);
        cambioModoHistorial = true;
      }
      // si se entra o sale del modo historial recargar la tablas de nomenclatuas, logos y favoritas
      if (cambioModoHistorial) {
        ImprimirReportes.ImprimirSeguimiento(this, "Ingreso al historial");
        setTablaNomenclaturas(helperLogin.obtenerNomenclaturas(isHistorial()));
        setTablaLogos(helperLogin.obtenerLogos(isHistorial()));
        setFavoritas(helperLogin.obtenerFavoritas(isHistorial()));
      }
      htmlRetorno = helperLogin.getContenido();
      helperLogin.commit();
      // Runs only after a successful commit, because an exception from commit jumps straight to
      // the catch block and skips marking the session.
      registrarSiEsPrimerAcceso();
    } catch (Exception ex) {
      ex.printStackTrace();
      if (helperLogin != null) {
        helperLogin.rollback();
      }
    }
    return htmlRetorno;
  }

  /**
   * Branches on the "loginSesion" session attribute rather than on idPersona. If the session is
   * already marked, it returns null so the particular view is not shown. Otherwise it
   * authenticates, and a failed attempt is committed and yields null. On success it returns the
   * view's own HTML.
   */
  private String loginConVistaParticular(BeansLogin beansLogin, VistaContenido vistaContenido) {
    String htmlRetorno = null;
    HelperLogin helperLogin = null;
    String ipAddrres = request.getRemoteAddr();
    try {
      helperLogin = new HelperLogin(this, session, 1);
      String PERSONA_LOGUEADA = (String) getSession().getAttribute("loginSesion");
      // loguear el usuario publico
      // Si no esta logueado como usuario
      if (PERSONA_LOGUEADA == null) {
        // si se logueo
        if (helperLogin.login(beansLogin, ipAddrres)) {
          helperLogin.actualizoAccesosHoyAlSIAT(ipAddrres);
          // cargar parametros en variables de session
          String porAulasPublicas = getParameter(PARAMETROS_PAGINAS.AULAS_PUBLICAS);
          if (porAulasPublicas != null && porAulasPublicas.compareTo("aulasPublicas") == 0) {
            getSession().setAttribute(PARAMETROS_PAGINAS.AULAS_PUBLICAS, new Boolean(true));
          } else {
            getSession().setAttribute(PARAMETROS_PAGINAS.AULAS_PUBLICAS, new Boolean(false));
          }
          // setear los datos y rellenar las tablas necesarias
          setTablaNomenclaturas(helperLogin.obtenerNomenclaturas(isHistorial()));
          setTablaLogos(helperLogin.obtenerLogos(isHistorial()));
          setNombrePersona(helperLogin.getNombrePersona());
          setLogin(helperLogin.getLogin());
          setEmailPersona(helperLogin.getEmailPersona());
          setReplyTo(helperLogin.getReplyTo());
          // setear el id de la persona y recuperar sus datos
          setIdPersona(helperLogin.getIdPersona());
          setIdPersonaPropio(helperLogin.getIdPersona());
          getSession().setAttribute(ATRIBUTOS_SESSION.PERSONA_LOGUEADA, new StringBuffer("USR: ").append(getLogin()).append(" - ").append("idUsr: ").append(helperLogin.getIdPersona()).toString());
          ImprimirReportes.ImprimirSeguimiento(this, "LOGIN USR PUBLICO efectuado con exito");
          if (getTablaPermisosUsuarioPorAulaActual() == null) {
            setTablaPermisosUsuarioPorAulaActual(new Hashtable());
            setTablaPermisosUsuarioPorAulaActual(helperLogin.obtenerPermisosUsuarioAula(getTablaPermisosUsuarioPorAulaActual(), getIdAula(), getNivelAula(), getIdPersona()));
          }
          if (getTablaNomenclaturas() == null) {
            setTablaNomenclaturas(helperLogin.obtenerNomenclaturas(isHistorial()));
          }
          if (getTablaLogos() == null) {
            setTablaLogos(helperLogin.obtenerLogos(isHistorial()));
          }
        } else {
          helperLogin.commit();
          return null;
        }
      }
      // si ya estaba logueado no se muestra la vista particular
      if (PERSONA_LOGUEADA != null) {
        return null;
      }
      // si no estaba logueado mostrar la vista particular
      // es para el historial?
      String historialParametro = getParameter("Historial");
      boolean cambioModoHistorial = false;
      // Unlike login, toggling history here only sets the flag; the cached tables are not
      // reloaded.
      if (historialParametro != null && historialParametro.compareTo("true") == 0) {
        setHistorial(true);
        cambioModoHistorial = true;
      }
      if (historialParametro != null && historialParametro.compareTo("false") == 0) {
        setHistorial(false);
        cambioModoHistorial = true;
      }
      htmlRetorno = vistaContenido.getHTMLVista();
      helperLogin.commit();
      registrarSiEsPrimerAcceso();
    } catch (Exception ex) {
      ex.printStackTrace();
      if (helperLogin != null) {
        helperLogin.rollback();
      }
    }
    return htmlRetorno;
  }

  /**
   * Sets "loginSesion" to "OK" unless it already holds "OK". This is the marker
   * loginConVistaParticular tests, so after one successful login in a session, later
   * particular-view logins return null.
   */
  private void registrarSiEsPrimerAcceso() {
    String PERSONA_LOGUEADA = (String) getSession().getAttribute("loginSesion");
    // si la sesion aun no esta marcada como logueada
    if (PERSONA_LOGUEADA == null || PERSONA_LOGUEADA.compareTo("OK") != 0) {
      // marcar la sesion como logueada
      getSession().setAttribute("loginSesion", "OK");
    }

  }

  /**
   * An invalid session yields only a forward to errorSesion.jsp under getPathRaiz(), which is
   * "../errorSesion.jsp" for this class. Otherwise it builds the breadcrumb, and the home link
   * carries a REFRESH value equal to the current time in milliseconds, so each generated link
   * differs.
   */
  public String vistaBarraNavegacion() {
    if (this != null && (!isSessionValida())) {
      return UtilsGenerarHtml.generarHTMLForward(new StringBuffer(getPathRaiz()).append("errorSesion.jsp").toString());
    }
    String paginaInicio = UtilsGenerarHtml.agregarParametroUrl("index.jsp", "REFRESH", new Long((new Date()).getTime()));

    // A logged-in public user's home link points to the public-aulas page and carries
    // AULAS_PUBLICAS=aulasPublicas, the same value login tests for to set the session flag.
    if (hayUsuarioPublicoLogueado()) {
      paginaInicio = UtilsGenerarHtml.agregarParametroUrl("campus_aulas_publicas.jsp", "REFRESH", new Long((new Date()).getTime()));
      paginaInicio = UtilsGenerarHtml.agregarParametroUrl(paginaInicio, PARAMETROS_PAGINAS.AULAS_PUBLICAS, "aulasPublicas");
    }

    String class_navegacion = "display: flex;";
    if (isHistorial() && (!(this instanceof PaginaCampus))) {
      class_navegacion = new StringBuffer(class_navegacion).append("background-color:#d7ccc8;").append("'").toString();
    }

    String htmlRetorno = "";
    htmlRetorno = new StringBuffer(htmlRetorno).append("    <!-- navegacion -->\n").toString();
    htmlRetorno = new StringBuffer(htmlRetorno).append("    <section id='navegacion'>\n").toString();
    htmlRetorno = new StringBuffer(htmlRetorno).append("      <nav aria-label='breadcrumb' class='navbar-light row'>\n").toString();
    htmlRetorno = new StringBuffer(htmlRetorno).append("        <ol class='breadcrumb col-md-12' style='").append(class_navegacion).append("' >\n").toString();
    htmlRetorno = new StringBuffer(htmlRetorno).append("          <li class='breadcrumb-item'><a href='").append(paginaInicio).append("'>Campus virtual</a></li>\n").toString();
    // getVistaContenido() must be non-null here, because its breadcrumb label is read without a
    // check.
    htmlRetorno = new StringBuffer(htmlRetorno).append("          <li class='breadcrumb-item active' aria-current='page'>").append(getVistaContenido().getBarraNavegacion()).append("</li>\n").toString();

    htmlRetorno = new StringBuffer(htmlRetorno).append(vistaIdentificacion()).toString();

    htmlRetorno = new StringBuffer(htmlRetorno).append("        </ol>\n").toString();
    htmlRetorno = new StringBuffer(htmlRetorno).append("      </nav>\n").toString();
    htmlRetorno = new StringBuffer(htmlRetorno).append("    </section> <!-- navegacion -->\n").toString();
    // Closes a header div that this method does not open, so the fragment has to follow markup
    // that opened it.
    htmlRetorno = new StringBuffer(htmlRetorno).append("</div> <!--Fin Div Cabecera -->\n").toString();

    return htmlRetorno;
  }

  /**
   * Relative root used to build paths such as the session error page.
   */
  public String getPathRaiz() {
    return "../";
  }

  /**
   * Binds this page to a session without logging in. Any session the object already holds is
   * invalidated, the page is stored under "Pagina" in the new session, and htmlContenido stays
   * null.
   */
  public PaginaCampus(HttpServletRequest request, HttpSession session) {
    if (this.session != null) {
      this.session.invalidate();
    }
    setSession(session);
    this.session.setAttribute("Pagina", this);
    this.request = request;
  }

  public String vistaContenido() {
    if (htmlContenido == null) {
      return super.vistaContenido();
    }
    return htmlContenido;
  }

  /**
   * "campus_" matches the nombrePag prefix that getEstructuraBasicaCampus uses for redirects with
   * no organization.
   */
  public String getPathPaginas() {
    return "campus_";
  }

  public String getPosFijoNombrePagina() {
    return " del Campus";
  }

  public String getALaPagina() {
    return " al Campus";
  }

  /**
   * If the content is exactly "Redireccionar", the request parameters choose a target page and the
   * method returns a script that calls doRedirect, a JavaScript function the page must define. Any
   * other content is wrapped in the full campus layout.
   */
  public String getEstructuraBasicaCampus() {
    String html = "";
    String paramRegAcceso = "";

    String htmlCont = this.vistaContenido();
    if (htmlCont.compareTo("Redireccionar") == 0) {
      // Obtener los parametros de redireccion

      String redireccionOrganizacion = getParameter(comun.constantes.PARAMETROS_PAGINAS.REDIRECCIONAR_ORGANIZACION);
      String redireccionAula = getParameter(comun.constantes.PARAMETROS_PAGINAS.REDIRECCIONAR_AULA);
      String redireccionComision = getParameter(comun.constantes.PARAMETROS_PAGINAS.REDIRECCIONAR_COMISION);
      String redireccionGrupo = getParameter(comun.constantes.PARAMETROS_PAGINAS.REDIRECCIONAR_GRUPO);
      String redireccionRecurso = getParameter(comun.constantes.PARAMETROS_PAGINAS.REDIRECCIONAR_RECURSO);
      String redireccionHist = getParameter("Historial");
      String redireccionAnio = getParameter("idVerHistorial");
      // When Historial=true, the history for the idVerHistorial year is loaded for the current
      // person before redirecting. Any failure, including a missing or non-numeric year, is rolled
      // back silently, and the redirect is still produced.
      if (redireccionHist != null && redireccionHist.compareTo("true") == 0) {
        HelperLogin helperLogin = null;
        try {
          helperLogin = new HelperLogin(this, getSession());
          helperLogin.cargarHistorial(new Integer(redireccionAnio), getIdPersona().toString());
          helperLogin.commit();
        } catch (Exception ex) {
          if (helperLogin != null) {
            helperLogin.rollback();
          }
        }
      }

      // The most specific target wins: grupo, then comision, then aula, then organizacion. For
      // example, grupo=7, aula=3, organizacion=1 with recurso FORO_OPINION gives pathBase
      // "carrera/materia/comision/grupo/" and nombreJSP "grupo_foro.jsp". The numeric ids go
      // through new Long, so missing or non-numeric values throw NumberFormatException out of this
      // method.
      Pagina pagina = null;
      String pathBase = "";
      String nombrePag = "";
      String nombreJSP = "";
      if (redireccionGrupo != null) {
        // Values are URL-encoded before being appended. If redireccionAula or
        // redireccionOrganizacion is null, the literal text "null" is appended, because
        // StringBuffer appends null that way.
        paramRegAcceso = new StringBuffer(paramRegAcceso).append("&").append(comun.constantes.PARAMETROS_PAGINAS.ID_GRUPO).append("=").append(codificarParametroUrl(redireccionGrupo)).append("&").append("idAula").append("=").append(codificarParametroUrl(redireccionAula)).append("&").append("idOrganizacion").append("=").append(codificarParametroUrl(redireccionOrganizacion)).toString();
        if (redireccionComision != null) {
          paramRegAcceso = new StringBuffer(paramRegAcceso).append("&").append(comun.constantes.PARAMETROS_PAGINAS.ID_COMISION).append("=").append(codificarParametroUrl(redireccionComision)).toString();
        }
        pagina = new PaginaCurso(session, getRequest(), new Long(redireccionAula), new Long(redireccionOrganizacion));
        pathBase = "carrera/materia/comision/grupo/";
        nombrePag = "grupo_";
      }
      else if (redireccionComision != null) {
        paramRegAcceso = new StringBuffer(paramRegAcceso).append("&").append(comun.constantes.PARAMETROS_PAGINAS.ID_COMISION).append("=").append(codificarParametroUrl(redireccionComision)).append("&").append("idAula").append("=").append(codificarParametroUrl(redireccionAula)).append("&").append("idOrganizacion").append("=").append(codificarParametroUrl(redireccionOrganizacion)).toString();
        pagina = new PaginaComision(session, getRequest(), new Long(redireccionComision), new Long(redireccionAula), new Long(redireccionOrganizacion));
        pathBase = "carrera/materia/comision/";
        nombrePag = "comision_";
      }
      else if (redireccionAula != null) {
        paramRegAcceso = new StringBuffer(paramRegAcceso).append("&").append("idAula").append("=").append(codificarParametroUrl(redireccionAula)).append("&").append("idOrganizacion").append("=").append(codificarParametroUrl(redireccionOrganizacion)).toString();
        pagina = new PaginaCurso(session, getRequest(), new Long(redireccionAula), new Long(redireccionOrganizacion));
        pathBase = "carrera/materia/";
        nombrePag = "materia_";
      }
      else if (redireccionOrganizacion != null) {
        paramRegAcceso = new StringBuffer(paramRegAcceso).append("&").append("idOrganizacion").append("=").append(codificarParametroUrl(redireccionOrganizacion)).toString();
        pagina = new PaginaCarrera(session, getRequest(), new Long(redireccionOrganizacion));
        pathBase = "carrera/";
        nombrePag = "carrera_";
      }
      else {
        nombrePag = "campus_";
      }

      // The loop stops at the first match. Only resources in the statistics list add
      // registrarAcceso, and that value is appended without encoding.
      String[] recursosRegAcceso = comun.constantes.RECURSOS.LISTA_DE_RECURSOS_PARA_ESTADISTICAS;
      boolean regAcceso = false;
      for (int i = 0; i < recursosRegAcceso.length && !regAcceso; i++) {
        // The redirect marker comes only with the resource parameter (HelperLogin.getContenido),
        // so redireccionRecurso is never null here.
        if (redireccionRecurso.compareTo(recursosRegAcceso[i]) == 0) {
          regAcceso = true;
        }
      }
      if (regAcceso) {
        paramRegAcceso = new StringBuffer(paramRegAcceso).append("&").append("registrarAcceso").append("=").append(redireccionRecurso).toString();
      }

      // These are independent ifs, not a chain; if none matches, nombreJSP stays empty and the URL
      // becomes pathBase followed by "?REFRESH=...". INICIO ignores the prefix and always uses
      // index.jsp, and both activity resources map to the same actividades page.
      if (redireccionRecurso.compareTo(comun.constantes.RECURSOS.INICIO) == 0) {
        nombreJSP = "index.jsp";
      }
      if (redireccionRecurso.compareTo(comun.constantes.RECURSOS.FORO_OPINION) == 0) {
        nombreJSP = new StringBuffer(nombrePag).append("foro.jsp").toString();
      }
      if (redireccionRecurso.compareTo(comun.constantes.RECURSOS.NOTICIAS) == 0) {
        nombreJSP = new StringBuffer(nombrePag).append("noticias.jsp").toString();
      }
      if (redireccionRecurso.compareTo(comun.constantes.RECURSOS.PIZARRON) == 0) {
        nombreJSP = new StringBuffer(nombrePag).append("pizarron.jsp").toString();
      }
      if (redireccionRecurso.compareTo(comun.constantes.RECURSOS.CALENDARIO) == 0) {
        nombreJSP = new StringBuffer(nombrePag).append("calendario.jsp").toString();
      }
      if (redireccionRecurso.compareTo(comun.constantes.RECURSOS.MATERIALES) == 0) {
        nombreJSP = new StringBuffer(nombrePag).append("materiales.jsp").toString();
      }
      if (redireccionRecurso.compareTo(comun.constantes.RECURSOS.MATERIALES_ADICIONALES) == 0) {
        nombreJSP = new StringBuffer(nombrePag).append("materiales_adicionales.jsp").toString();
      }
      if (redireccionRecurso.compareTo(comun.constantes.RECURSOS.CONTACTOS) == 0) {
        nombreJSP = new StringBuffer(nombrePag).append("contactos_formato_tabla.jsp").toString();
      }
      if (redireccionRecurso.compareTo(comun.constantes.RECURSOS.RECIBIR_Y_EVALUAR_ACTIVIDADES) == 0 || redireccionRecurso.compareTo(comun.constantes.RECURSOS.ENVIAR_ACTIVIDADES_Y_VER_CALIFICACIONES) == 0) {
        nombreJSP = new StringBuffer(nombrePag).append("actividades.jsp").toString();
      }
      if (redireccionRecurso.compareTo(comun.constantes.RECURSOS.CALIFICACIONES_VISTA_TUTOR) == 0) {
        nombreJSP = new StringBuffer(nombrePag).append("calificaciones_vista_tutor.jsp").toString();
      }
      if (redireccionRecurso.compareTo(comun.constantes.RECURSOS.CALIFICACIONES_VISTA_ALUMNO) == 0) {
        nombreJSP = new StringBuffer(nombrePag).append("calificaciones_vista_alumno.jsp").toString();
      }
      if (redireccionRecurso.compareTo(comun.constantes.RECURSOS.EVALUACIONES) == 0) {
        nombreJSP = new StringBuffer(nombrePag).append("examenautoexamen.jsp").toString();
      }
      if (redireccionRecurso.compareTo(comun.constantes.RECURSOS.GRUPO) == 0) {
        nombreJSP = new StringBuffer(nombrePag).append("grupo.jsp").toString();
      }
      if (redireccionRecurso.compareTo(comun.constantes.RECURSOS.INFORMACION) == 0) {
        nombreJSP = new StringBuffer(nombrePag).append("informacion.jsp").toString();
      }
      if (redireccionRecurso.compareTo(comun.constantes.RECURSOS.ESTADISTICAS) == 0) {
        nombreJSP = new StringBuffer(nombrePag).append("infoesta.jsp").toString();
      }
      if (redireccionRecurso.compareTo(comun.constantes.RECURSOS.VER_SALAS) == 0) {
        nombreJSP = new StringBuffer(nombrePag).append("videoconferencia.jsp").toString();
      }
      if (redireccionRecurso.compareTo("ConfigurarNotificaciones") == 0) {
        nombreJSP = new StringBuffer(nombrePag).append("notificacion_personal.jsp").toString();
      }
      // The REFRESH timestamp in milliseconds is placed before paramRegAcceso, which begins with
      // "&", so the query string stays well formed.
      html = new StringBuffer("<script>doRedirect(\"").append(pathBase).append(nombreJSP).append("?").append("REFRESH").append("=").append((new Long((new Date()).getTime())).toString()).append(paramRegAcceso).append("\")</script>").toString();

    }
    else {
      // Normal layout: logo, navigation bar, then a row split into the menu and a col-md-10
      // content column holding htmlCont, followed by the footer, the footer scripts and the
      // closing body and html tags.
      html = new StringBuffer(html).append(vistaLogo(true)).toString();
      html = new StringBuffer(html).append(vistaBarraNavegacion()).toString();
      html = new StringBuffer(html).append(" <!--Div MenuContenido -->\n").toString();
      html = new StringBuffer(html).append("  <div class='container-fluid'>\n").toString();
      html = new StringBuffer(html).append("  <!-- division de pantalla 2 menu y 10 contenido -->\n").toString();
      html = new StringBuffer(html).append("    <div class='row'>\n").toString();
      //menu
      html = new StringBuffer(html).append(vistaMenuPagina()).toString();
      //contenido
      html = new StringBuffer(html).append("   <div class='col-md-10'>\n").toString();
      html = new StringBuffer(html).append("     <div class='container-fluid'>\n").toString();
      html = new StringBuffer(html).append("       <div id='contenido'>\n").toString();
      html = new StringBuffer(html).append(htmlCont).toString();
      html = new StringBuffer(html).append("       </div>\n").toString();
      html = new StringBuffer(html).append("     </div>\n").toString();
      html = new StringBuffer(html).append("   </div>\n").toString();
      html = new StringBuffer(html).append("     </div>\n").toString();
      html = new StringBuffer(html).append("  </div>\n").toString();
      //Pie
      html = new StringBuffer(html).append(vistaPiePagina()).toString();
      html = new StringBuffer(html).append(getJavaScriptsPie()).toString();
      html = new StringBuffer(html).append("</body>\n").toString();
      html = new StringBuffer(html).append("</html>\n").toString();
    }

    return html;
  }

  /**
   * Returns an empty string.
   */
  public String redireccionAComision() {
    return "";
  }

  /**
   * Percent-encodes a value as UTF-8 form data (for example, "a b&c" becomes "a+b%26c") and passes
   * null through unchanged. Every Java platform must support UTF-8, so the catch branch returning
   * "" is not reached in practice.
   */
  private static String codificarParametroUrl(String valor) {
    if (valor == null) {
      return null;
    }
    try {
      return URLEncoder.encode(valor, "UTF-8");
    } catch (UnsupportedEncodingException e) {
      return "";
    }
  }

}
