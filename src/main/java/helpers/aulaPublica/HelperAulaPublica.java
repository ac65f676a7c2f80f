/*
 * Builds the HTML fragments for public classroom listings, a redirect into one classroom, and the
 * handling of favorite toggles, all driven by the Pagina given to the constructor. Each generator
 * reads the request and login state from that page. It asks the three control objects for
 * organizations, courses and commissions, and concatenates the markup as plain strings. Logged-in
 * own users get their favorites, a star toggle per course, and only what remains after subtracting
 * their enrolled classrooms. Other visitors get every public course plus a registration notice.
 * gestionAulasFavoritas changes a favorite and then reloads the page's favorites map, which
 * decides which stars later listings show as filled.
 */
package helpers.aulaPublica;

import cliente.pagina.Pagina;
import cliente.pagina.PaginaCarrera;

import comun.constantes.ACCIONES_A_REALIZAR;
import comun.constantes.ICONO_FA;
import comun.constantes.PARAMETROS_PAGINAS;
import comun.constantes.RECURSOS;
import comun.constantes.TIPO_AULAS;

import helpers.Helper;

import java.util.Date;
import java.util.Enumeration;
import java.util.Vector;

import persistencia.dominio.Aula;
import persistencia.dominio.Comision;
import persistencia.dominio.Curso;
import persistencia.dominio.Organizacion;
import persistencia.dominio.TipoOrganizacion;

import server.aula.ControlAula;
import server.aulaPublica.ControlAulaPublica;
import server.login.ControlLogin;
import server.organizacion.ControlOrganizacion;

import utils.TagsHTML;
import utils.UtilsGenerarHtml;
import utils.UtilsGetHtmlResponsivo;
import utils.UtilsObjetosDominio;

/**
 * Helper para manejo de aulas publicas.
 */
public class HelperAulaPublica extends Helper {

  private ControlAulaPublica controlAulaPublica = null;
  private ControlOrganizacion controlOrganizacion = null;
  private ControlAula controlAula = null;

	/**
	 * The three controllers are built once per helper over the persistencia inherited from Helper.
	 * Every generator below uses them, so they are ready as soon as the constructor returns.
	 */
	public HelperAulaPublica(Pagina pagina) {
		super(pagina);
    // Only the public-classroom controller also receives the SQL connection from getConexionSQL.
    this.controlAulaPublica = new ControlAulaPublica(this.persistencia, getConexionSQL());
    this.controlOrganizacion = new ControlOrganizacion(persistencia);
    this.controlAula = new ControlAula(persistencia);
	}

  /**
   * Genera html de las aulas publicas de la organizaci&oacute;n.
   *
   * @param organizaciones tipo Vector.
   * @param titulo tipo String.
   *
   * @return retorna una cadena tipo <code>String</code>.
   *
   * @throws Exception
   */
	private String generarHtmlAulasPublicasOrganizacion(Vector organizaciones, String titulo)
          throws Exception{
    // An empty organization vector short-circuits to an empty string, which callers treat as an
    // empty section.
    if (organizaciones.size() == 0)
      return "";
    // The heading is written before it is known whether any organization has courses to show. It
    // is thrown away at the end if none did. The title is escaped, so a type name like A&B is
    // printed as A&amp;B.
    String html = new StringBuffer("<br/><br/><h5>").append(escaparHtml(titulo)).append("</h5>\n").
        append(TagsHTML.linea()).toString();
    Vector cursosPublicos = null;
    Enumeration enumCursos = null;
    // ponerLinea puts a separator only between organization blocks: the first block goes without
    // one and every later block gets one before it. ninguna stays true until some organization
    // actually contributes a block.
    boolean ponerLinea = false;
    boolean ninguna = true;
    for (Enumeration enumeration = organizaciones.elements(); enumeration.hasMoreElements(); ) {
      Organizacion organizacion = (Organizacion) enumeration.nextElement();
      // The public courses are fetched for every organization, whether or not a user is logged in;
      // the branch below decides how they are filtered.
      cursosPublicos = controlAulaPublica.getAulasPublicasDeLaOrganizacion(organizacion.getId());
      //Si el usuario logueado, su lista de cursos publicos debe ser solo los cursos a
      //los cuales no esta inscrito.
      if (this.pagina.hayUsuarioPropioLogueado()) {
        Vector cursosQueYaEstaInscri = controlOrganizacion.getAulasOrganizacionUsuario(
            organizacion.getId(),
            pagina.getIdPersonaPropio(), false);
        // cursos is what gets listed for the logged-in user. If it is empty, the organization adds
        // nothing, not even its name.
        Vector cursos = UtilsObjetosDominio.resta(cursosPublicos, cursosQueYaEstaInscri);
        if (cursos.size() > 0) {
          ninguna = false;
          if (ponerLinea) {
            html += "<div class=\"linea2\">&nbsp;</div>\n";
          }
          // The organization block opens with its escaped name and a blue organization icon,
          // followed by a list of its courses.
          html += "  <b> " +
              TagsHTML.icon(ICONO_FA.ESPACIO + ICONO_FA.ORGANIZACION, 1, "", "",
              "color:blue") +
              escaparHtml(organizacion.getNombre()) + "</b><br/>";
          html += "<ul class=\"aulaspub\" style='list-style-type: none;' >";
          enumCursos = cursos.elements();
          Vector comisiones = null;
          while (enumCursos.hasMoreElements()) {
            Curso curso = (Curso) enumCursos.nextElement();
            // The link needs the first commission of the course. A course whose commission vector
            // is empty makes elementAt(0) throw ArrayIndexOutOfBoundsException, and that aborts
            // the whole listing.
            comisiones = this.controlAula.getComisionesDelAula(
                curso.getId());
            String linkPaginaCurso =
                UtilsGenerarHtml.agregarParametroUrl(
                "carrera/materia/comision/index.jsp",
                PARAMETROS_PAGINAS.ID_COMISION,
                ( (Comision) comisiones.elementAt(0)).getId());
            linkPaginaCurso = UtilsGenerarHtml.agregarParametroUrl(linkPaginaCurso,
                "idAula", curso.getId());

            // REFRESH carries the current time in milliseconds, so every rendering produces a
            // different URL for the same course.
            linkPaginaCurso =
                UtilsGenerarHtml.agregarParametroUrl(linkPaginaCurso,
                "REFRESH", new Long( (new Date()).getTime()));

            // idOrganizacion comes from the course's own aula compuesta, not from the organization
            // being looped over.
            linkPaginaCurso =
                UtilsGenerarHtml.agregarParametroUrl(linkPaginaCurso, "idOrganizacion",
                                                     curso.getAulaCompuesta().getId());
            linkPaginaCurso =
                UtilsGenerarHtml.agregarParametroUrl(linkPaginaCurso, "registrarAcceso",
                RECURSOS.INICIO);

            html += "<li  style='margin-top: 4px;' >\n";

            // The page's favorites map is keyed by course id. A hit shows a filled star whose link
            // asks to remove the favorite; a miss shows an empty star that asks to add it. Both
            // links carry idAulaViaWeb and Accion, the two parameters gestionAulasFavoritas reads.
            if (pagina.getFavoritas().get(curso.getId()) != null) {
              html +=
                  "<a href=\"" + pagina.getPathPaginas() + "aulas_publicas.jsp?" +
                  "idAulaViaWeb" + "=" +
                  curso.getId() + "&" + "Accion" + "=" +
                  ACCIONES_A_REALIZAR.QUITAR_DE_FAVORITAS +
                  "\">" + "<img src=\"" + pagina.getPathRaiz() +
                  "imagenes/iconos/star.png\" title=\"Quitar de favoritas\" width=\"16\" height=\"16\" border=\"0\" /></a>\n";
            }
            else {
              html += "<a href=\"" + pagina.getPathPaginas() + "aulas_publicas.jsp?" +
                  "idAulaViaWeb" + "=" +
                  curso.getId() + "&" + "Accion" + "=" +
                  ACCIONES_A_REALIZAR.AGREGAR_A_FAVORITAS +
                  "\">" + "<img src=\"" + pagina.getPathRaiz() +
                  "imagenes/iconos/star-off.png\" title=\"Agregar a favoritas\" width=\"16\" height=\"16\" border=\"0\" /></a>\n";
            }

            html += "     <a href=\"" + linkPaginaCurso + "\">" + escaparHtml(curso.getNombre()) +
                "</a><br>\n";
            html += "</li>\n";
          }
          html += "</ul>";
          // The flag is set only after a block was written, so the next non-empty organization is
          // preceded by a separator.
          ponerLinea = true;
          html += "<br>\n";
        }
      }
      else {
        // Without a logged-in own user, the courses are not filtered and no star is shown, since
        // there are no favorites to toggle.
        if (cursosPublicos.size() > 0) {
          ninguna = false;
          if (ponerLinea)
            html += "<div class=\"linea2\">&nbsp;</div>\n";
          html += "  <b> " +
              TagsHTML.icon(ICONO_FA.ESPACIO + ICONO_FA.ORGANIZACION, 1, "", "",
              "color:blue") +
              escaparHtml(organizacion.getNombre()) + "</b><br/>";
          html += "<ul class=\"aulaspub\"  style='list-style-type: none;'  >";

          //agregar cursos publicos
          enumCursos = cursosPublicos.elements();
          Vector comisiones = null;
          while (enumCursos.hasMoreElements()) {
            Curso curso = (Curso) enumCursos.nextElement();
            comisiones = this.controlAula.getComisionesDelAula(
                curso.getId());
            String linkPaginaCurso =
                UtilsGenerarHtml.agregarParametroUrl(
                "carrera/materia/comision/index.jsp",
                PARAMETROS_PAGINAS.ID_COMISION,
                ( (Comision) comisiones.elementAt(0)).getId());
            linkPaginaCurso = UtilsGenerarHtml.agregarParametroUrl(linkPaginaCurso,
                "idAula", curso.getId());

            linkPaginaCurso =
                UtilsGenerarHtml.agregarParametroUrl(linkPaginaCurso,
                "REFRESH", new Long( (new Date()).getTime()));

            linkPaginaCurso =
                UtilsGenerarHtml.agregarParametroUrl(linkPaginaCurso, "idOrganizacion",
                                                     curso.getAulaCompuesta().getId());
            linkPaginaCurso =
                UtilsGenerarHtml.agregarParametroUrl(linkPaginaCurso, "registrarAcceso",
                RECURSOS.INICIO);
            // Anonymous entries are styled differently from the logged-in ones: a public-classroom
            // icon and a bold light-blue name.
            html += "<li style='margin-top: 4px;'><a href=\"" + linkPaginaCurso +
                "\">" +

                TagsHTML.icon(ICONO_FA.ESPACIO + ICONO_FA.HERR_AULAS_PUBLICAS, 1, "",
                "Aula P\u00fablica",
                "color:#0eb1ff;") +

                "<b style='color: #0eb1ff;' >" +
                escaparHtml(curso.getNombre()) + "</a></b><br/>\n";
          }
          html += "</ul>";
          ponerLinea = true;
          html += "<br>\n";
        }
      }
    }
    // If no organization contributed, the heading is dropped too. The caller can then detect an
    // empty section by comparing with "".
    if (ninguna)
      html = "";
    return html;
  }

  /**
   * Genera html de las aulas publicas marcadas como favoritas por el usuario logueado.
   *
   * @return retorna una cadena tipo <code>String</code>.
   *
   * @throws Exception
   */
  private String generarHtmlAulasPublicasFavoritas() throws Exception {
    String html = "";
    // The favorites come from the database for the logged-in person, with the page's historial
    // flag passed through. They do not come from the page's cached favorites map.
    Vector favoritas = this.controlOrganizacion.getAulasFavoritas(this.pagina.getIdPersonaPropio(), this.pagina.isHistorial());
    if (!favoritas.isEmpty()) {
      html += "<h4>Mis aulas favoritas</h4>\n";
      html += "<ul class=\"aulaspub\"  style='list-style-type: none;'  >";
      Enumeration enumCursos = favoritas.elements();
      Vector comisiones = null;
      // On a PaginaCarrera the prefix is dropped, giving materia/comision/index.jsp; any other
      // page gets carrera/materia/comision/index.jsp.
      String prePath = "carrera/";
      if (pagina instanceof PaginaCarrera) {
        prePath = "";
      }
      while (enumCursos.hasMoreElements()) {
        Curso curso = (Curso) enumCursos.nextElement();
        comisiones = this.controlAula.getComisionesDelAula(curso.getId());
        // The course link is built like the ones in the other listings. It fails the same way if
        // the course has no commission.
        String linkPaginaCurso =
            UtilsGenerarHtml.agregarParametroUrl(prePath + "materia/comision/index.jsp",
            PARAMETROS_PAGINAS.ID_COMISION,
            ( (Comision) comisiones.elementAt(0)).getId());
        linkPaginaCurso = UtilsGenerarHtml.agregarParametroUrl(linkPaginaCurso,
            "idAula", curso.getId());

        linkPaginaCurso =
            UtilsGenerarHtml.agregarParametroUrl(linkPaginaCurso,
            "REFRESH", new Long( (new Date()).getTime()));

        linkPaginaCurso =
            UtilsGenerarHtml.agregarParametroUrl(linkPaginaCurso, "idOrganizacion",
                                                 curso.getAulaCompuesta().getId());
        linkPaginaCurso =
            UtilsGenerarHtml.agregarParametroUrl(linkPaginaCurso, "registrarAcceso",
                                                 RECURSOS.INICIO);
        html += "<li>\n";
        // Every entry here is a favorite by construction, so the star is always the filled one
        // with the remove action, and the map is not consulted.
        html += "<a href=\"" + this.pagina.getPathPaginas() +
            "aulas_publicas.jsp?" + "idAulaViaWeb" + "=" +
            curso.getId() + "&" + "Accion" + "=" +
            ACCIONES_A_REALIZAR.QUITAR_DE_FAVORITAS +
            "\">" + "<img src=\"" + this.pagina.getPathRaiz() +
            "imagenes/iconos/star.png\" title=\"Quitar de favoritas\" width=\"16\" height=\"16\" border=\"0\" /></a>\n";
        html += "     <a href=\"" + linkPaginaCurso + "\">" + escaparHtml(curso.getNombre()) +
            "</a><br>\n";
        html += "</li>\n";
      }
      html += "</ul>";
    }
    // With no favorites the result is "", without a heading.
    return html;
  }

  /**
   * Genera el html de las aulas publicas que tiene el Campus.
   *
   * @param cursosPublicos tipo Vector, cursos publicos.
   *
   * @return retorna una cadena tipo <code>String</code>.
   *
   * @throws Exception
   */
  private String generarHtmlAulasPublicasCampus(Vector cursosPublicos) throws Exception {
    // An empty vector returns "" before the campus organization is looked up.
    if (cursosPublicos.size() == 0)
     return "";
    Enumeration enumCursos = null;

    String htmlTitulo = "";
    String html = "";

    // The campus is the first Organizacion whose nombre equals TIPO_AULAS.CAMPUS, cast to Aula. If
    // there is no match, elementAt(0) throws.
    Aula campus = (Aula)this.persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Organizacion", "nombre==\"" + TIPO_AULAS.CAMPUS + "\"").elementAt(0);

    // The title and the opening list tag are kept apart from the items. They are emitted only if
    // at least one item was written.
    htmlTitulo += "<br/><br/><h5>&Aacute;rea Central</h5>\n" +
          TagsHTML.linea();
    htmlTitulo += "<ul class=\"aulaspub\" style='list-style-type: none;' >";
    boolean hayAulas = false;

    if (this.pagina.hayUsuarioPropioLogueado()) {
      // Enrollment is checked against the campus id, so only campus classrooms the user already
      // belongs to are removed.
      Vector cursosQueYaEstaInscri = this.controlOrganizacion.getAulasOrganizacionUsuario(
          campus.getId(),this.pagina.getIdPersonaPropio(), false);
      Vector cursos = UtilsObjetosDominio.resta(cursosPublicos, cursosQueYaEstaInscri);
      enumCursos = cursos.elements();
      Vector comisiones = null;
      while (enumCursos.hasMoreElements()) {
        // hayAulas is set per item. If the subtraction leaves nothing, it stays false and the
        // section disappears even though public courses exist.
        hayAulas = true;
        Curso curso = (Curso) enumCursos.nextElement();
        comisiones = this.controlAula.getComisionesDelAula(
            curso.getId());
        String linkPaginaCurso =
            UtilsGenerarHtml.agregarParametroUrl(
            "carrera/materia/comision/index.jsp",
            PARAMETROS_PAGINAS.ID_COMISION,
            ( (Comision) comisiones.elementAt(0)).getId());
        linkPaginaCurso = UtilsGenerarHtml.agregarParametroUrl(linkPaginaCurso,
            "idAula", curso.getId());

        linkPaginaCurso =
            UtilsGenerarHtml.agregarParametroUrl(linkPaginaCurso,
            "REFRESH", new Long( (new Date()).getTime()));

        linkPaginaCurso =
            UtilsGenerarHtml.agregarParametroUrl(linkPaginaCurso, "idOrganizacion",
                                                 curso.getAulaCompuesta().getId());
        linkPaginaCurso =
            UtilsGenerarHtml.agregarParametroUrl(linkPaginaCurso, "registrarAcceso",
                                                 RECURSOS.INICIO);

        html += "<li>\n";

        // The same favorite lookup and star toggle as in the organization listing.
        if (this.pagina.getFavoritas().get(curso.getId()) != null) {
          html +=
              "<a href=\"" + this.pagina.getPathPaginas() + "aulas_publicas.jsp?" +
              "idAulaViaWeb" + "=" +
              curso.getId() + "&" + "Accion" + "=" +
              ACCIONES_A_REALIZAR.QUITAR_DE_FAVORITAS +
              "\">" + "<img src=\"" + this.pagina.getPathRaiz() +
              "imagenes/iconos/star.png\" title=\"Quitar de favoritas\" width=\"16\" height=\"16\" border=\"0\" /></a>\n";
        }
        else {
          html += "<a href=\"" + this.pagina.getPathPaginas() + "aulas_publicas.jsp?" +
              "idAulaViaWeb" + "=" +
              curso.getId() + "&" + "Accion" + "=" +
              ACCIONES_A_REALIZAR.AGREGAR_A_FAVORITAS +
              "\">" + "<img src=\"" + this.pagina.getPathRaiz() +
              "imagenes/iconos/star-off.png\" title=\"Agregar a favoritas\" width=\"16\" height=\"16\" border=\"0\" /></a>\n";
        }

        html += "     <a href=\"" + linkPaginaCurso + "\">" + escaparHtml(curso.getNombre()) +
            "</a><br>\n";
        html += "</li>\n";
      }
    }
    else {
      // Anonymous visitors see every campus public course unfiltered, without stars.
      enumCursos = cursosPublicos.elements();
      Vector comisiones = null;

      while (enumCursos.hasMoreElements()) {
        hayAulas = true;
        Curso curso = (Curso) enumCursos.nextElement();
        comisiones = this.controlAula.getComisionesDelAula(
            curso.getId());
        String linkPaginaCurso =
            UtilsGenerarHtml.agregarParametroUrl(
            "carrera/materia/comision/index.jsp",
            PARAMETROS_PAGINAS.ID_COMISION,
            ( (Comision) comisiones.elementAt(0)).getId());
        linkPaginaCurso = UtilsGenerarHtml.agregarParametroUrl(linkPaginaCurso,
            "idAula", curso.getId());

        linkPaginaCurso =
            UtilsGenerarHtml.agregarParametroUrl(linkPaginaCurso,
            "REFRESH", new Long( (new Date()).getTime()));

        linkPaginaCurso =
            UtilsGenerarHtml.agregarParametroUrl(linkPaginaCurso, "idOrganizacion",
                                                 curso.getAulaCompuesta().getId());
        linkPaginaCurso =
            UtilsGenerarHtml.agregarParametroUrl(linkPaginaCurso, "registrarAcceso",
                RECURSOS.INICIO);
        html += "<li style='margin-top: 4px;'><a href=\"" + linkPaginaCurso + "\">" +
                TagsHTML.icon(ICONO_FA.ESPACIO + ICONO_FA.HERR_AULAS_PUBLICAS, 1, "",
                "Aula P\u00fablica",
                "color:#0eb1ff;") +
                "<b style='color: #0eb1ff;' >" +
                escaparHtml(curso.getNombre()) +
            "</a></b><br/>\n";
      }
    }
    // A section with items is title, items and the closing tag; otherwise nothing.
    if (hayAulas)
      return htmlTitulo + html + "</ul>";
    else
      return "";
  }

  /**
   * Genera html para redirigir al aula publica indicada por parametro.
   *
   * @return retorna una cadena tipo <code>String</code>.
   *
   * @throws Exception
   */
  public String generarHTMLForwardAlAulaPublica() throws Exception {
    // idAula must be a numeric request parameter. A missing or non-numeric value makes the Long
    // constructor throw NumberFormatException.
    String idAula = this.pagina.getParameter("idAula");
    Curso curso = this.controlAula.getCurso(new Long(idAula));      Vector comisiones = this.controlAula.getComisionesDelAula(curso.getId());
    // The target is the same commission page the listings link to. It carries the first
    // commission, the course, a REFRESH timestamp, the course's organization and registrarAcceso.
    String linkPaginaCurso = UtilsGenerarHtml.agregarParametroUrl(
            "carrera/materia/comision/index.jsp",
            PARAMETROS_PAGINAS.ID_COMISION,
            ( (Comision) comisiones.elementAt(0)).getId());
    linkPaginaCurso = UtilsGenerarHtml.agregarParametroUrl(linkPaginaCurso,
            "idAula", curso.getId());

    linkPaginaCurso = UtilsGenerarHtml.agregarParametroUrl(linkPaginaCurso,
            "REFRESH", new Long( (new Date()).getTime()));

    linkPaginaCurso = UtilsGenerarHtml.agregarParametroUrl(linkPaginaCurso, "idOrganizacion",
                                                 curso.getAulaCompuesta().getId());
    linkPaginaCurso = UtilsGenerarHtml.agregarParametroUrl(linkPaginaCurso, "registrarAcceso",
                                                 RECURSOS.INICIO);
    // Instead of a list, the link is wrapped by generarHTMLForward so the browser is sent straight
    // to the classroom.
    return UtilsGenerarHtml.generarHTMLForward(linkPaginaCurso);
  }

  /**
   * Generar html de las aulas publicas de la organizaci&oacute;n
   * aulas publicas mas favoritas del usuario logueado.
   *
   * @return retorna una cadena tipo <code>String</code>
   *
   * @throws Exception
   */
  public String generarHTMLAulasPublicasOrganizacion() throws Exception {
    String html = "";
    // The whole listing sits inside a form that posts back to the current content page.
    html += "  <form action=\"" + this.pagina.getVistaContenido().getPathNombrePagina() + "\" method=\"post\" name=\"comboAulas\" id=\"comboAulas\">\n";
    // The organization defaults to the page's aula id. It is replaced by the explicit organization
    // id whenever the page has one.
    Long idOrg = this.pagina.getIdAula();
    if (this.pagina.getIdOrganizacion()!=null)
        idOrg = this.pagina.getIdOrganizacion();

    Vector cursosPublicos = this.controlAulaPublica.getAulasPublicasDeLaOrganizacion(idOrg);
    // Favorites come first, and only for a logged-in own user.
    if (this.pagina.hayUsuarioPropioLogueado())
      html += generarHtmlAulasPublicasFavoritas();
    if (this.pagina.hayUsuarioPropioLogueado()) {
      Vector cursosQueYaEstaInscri = this.controlOrganizacion.getAulasOrganizacionUsuario(
          idOrg,
          pagina.getIdPersonaPropio(), false);
      Vector cursos = UtilsObjetosDominio.resta(cursosPublicos, cursosQueYaEstaInscri);
      if (cursos.size() > 0) {
        // A local ControlOrganizacion over the same persistencia shadows the field. It is used
        // only to load the organization's name.
        ControlOrganizacion controlOrganizacion = new ControlOrganizacion(persistencia);
        Organizacion organizacion = controlOrganizacion.getOrganizacion(idOrg);
        html += "<h4>Aulas p&uacute;blicas de la Organizaci&oacute;n</h4>\n";
        html += "  <b> " +
                TagsHTML.icon(ICONO_FA.ESPACIO +
                              ICONO_FA.ORGANIZACION, 1, "", "", "color:blue") +
                escaparHtml(organizacion.getNombre()) + "</b><br/>";

        html += "<ul class=\"aulaspub\" style='list-style-type: none;' >";
        Enumeration enumCursos = cursos.elements();
        Vector comisiones = null;
        while (enumCursos.hasMoreElements()) {
          Curso curso = (Curso) enumCursos.nextElement();
          comisiones = this.controlAula.getComisionesDelAula(curso.getId());

          // These links have no carrera/ prefix, unlike the ones in the campus-wide listing.
          String linkPaginaCurso = UtilsGenerarHtml.agregarParametroUrl(
              "materia/comision/index.jsp", PARAMETROS_PAGINAS.ID_COMISION, ( (
              Comision) comisiones.elementAt(0)).getId());
          linkPaginaCurso = UtilsGenerarHtml.agregarParametroUrl(linkPaginaCurso, "idAula",
              curso.getId());

          linkPaginaCurso = UtilsGenerarHtml.agregarParametroUrl(linkPaginaCurso,
              "REFRESH", new Long( (new Date()).getTime())
              );

          linkPaginaCurso = UtilsGenerarHtml.agregarParametroUrl(linkPaginaCurso,
              "idOrganizacion", curso.getAulaCompuesta().getId());

          linkPaginaCurso = UtilsGenerarHtml.agregarParametroUrl(linkPaginaCurso,
              "registrarAcceso", RECURSOS.INICIO);

          html += "<li>\n";

          // Each remaining course gets the favorite star chosen from the page's favorites map.
          if (this.pagina.getFavoritas().get(curso.getId()) != null) {
            html +=
                "<a href=\"" + this.pagina.getPathPaginas() + "aulas_publicas.jsp?" +
                "idAulaViaWeb" + "=" +
                curso.getId() + "&" + "Accion" + "=" +
                ACCIONES_A_REALIZAR.QUITAR_DE_FAVORITAS +
                "\">" + "<img src=\"" + this.pagina.getPathRaiz() +
                "imagenes/iconos/star.png\" title=\"Quitar de favoritas\" width=\"16\" height=\"16\" border=\"0\" /></a>\n";
          }
          else {
            html += "<a href=\"" + this.pagina.getPathPaginas() + "aulas_publicas.jsp?" +
                "idAulaViaWeb" + "=" +
                curso.getId() + "&" + "Accion" + "=" +
                ACCIONES_A_REALIZAR.AGREGAR_A_FAVORITAS +
                "\">" + "<img src=\"" + this.pagina.getPathRaiz() +
                "imagenes/iconos/star-off.png\" title=\"Agregar a favoritas\" width=\"16\" height=\"16\" border=\"0\" /></a>\n";
          }

          html += "     <a href=\"" + linkPaginaCurso + "\">" + escaparHtml(curso.getNombre()) +
              "</a><br>\n";
          html += "</li>\n";
        }

        html += "</ul>";
      }
      else {
        // When the logged-in user is already enrolled in every public course, or there are none, a
        // warning replaces the list.
        html += "<br/><br/>" +
            UtilsGetHtmlResponsivo.getHTMLAlertaMensajePrecaucion("",
            "Por el momento usted no tiene aulas p&uacute;blicas disponibles para visitar.");
      }
    }
    else {
      // Visitors who are not logged in first get an information notice with a link to
      // registrar_persona.jsp. Then they see every public course of the organization.
      html += UtilsGetHtmlResponsivo.getHTMLAlertaMensajeInfo("",
              "Las aulas p&uacute;blicas son espacios abiertos donde profesores de la UNEJ comparten su actividad acad&eacute;mica. El registro es opcional, pero permite acceder a ciertas funciones. <a href=\"" +
              this.pagina.getPathRaiz() + "registrar_persona.jsp\">Registrarme &raquo;</a>");
      if (cursosPublicos.size() > 0) {
        ControlOrganizacion controlOrganizacion = new ControlOrganizacion(persistencia);
        Organizacion organizacion = controlOrganizacion.getOrganizacion(idOrg);
        html += "  <b> " +
            TagsHTML.icon(ICONO_FA.ESPACIO + ICONO_FA.ORGANIZACION, 1,
                          "", "", "color:blue") + escaparHtml(organizacion.getNombre()) +
            "</b><br/>";

        html += "<ul class=\"aulaspub\" style='list-style-type: none;' >";
        Enumeration enumCursos = cursosPublicos.elements();
        Vector comisiones = null;
        while (enumCursos.hasMoreElements()) {
          Curso curso = (Curso) enumCursos.nextElement();
          comisiones = this.controlAula.getComisionesDelAula(curso.getId());

          String linkPaginaCurso = UtilsGenerarHtml.agregarParametroUrl(
              "materia/comision/index.jsp", PARAMETROS_PAGINAS.ID_COMISION, ( (
              Comision) comisiones.elementAt(0)).getId());
          linkPaginaCurso = UtilsGenerarHtml.agregarParametroUrl(linkPaginaCurso, "idAula",
              curso.getId());

          linkPaginaCurso = UtilsGenerarHtml.agregarParametroUrl(linkPaginaCurso,
              "REFRESH", new Long( (new Date()).getTime())
              );

          linkPaginaCurso = UtilsGenerarHtml.agregarParametroUrl(linkPaginaCurso,
              "idOrganizacion", curso.getAulaCompuesta().getId());

          linkPaginaCurso = UtilsGenerarHtml.agregarParametroUrl(linkPaginaCurso,
              "registrarAcceso", RECURSOS.INICIO);

          // Anonymous entries carry the public-classroom icon with an empty style, so they get no
          // colour here.
          html += "<li style='margin-top: 4px;'><a href=\"" + linkPaginaCurso +
              "\">" + TagsHTML.icon(ICONO_FA.ESPACIO + ICONO_FA.HERR_AULAS_PUBLICAS, 1, "",
              "Aula P\u00fablica", "") + escaparHtml(curso.getNombre()) +
              "</a><br/>\n";

        }

        html += "</ul>";
      }
      else {
        // The same warning is shown when the organization has no public courses at all.
        html += "<br/><br/>" +
            UtilsGetHtmlResponsivo.getHTMLAlertaMensajePrecaucion("",
            "Por el momento usted no tiene aulas p&uacute;blicas disponibles para visitar.");
      }
    }
    // The Ver Todas link goes up one level to the campus-wide page. It gets a REFRESH timestamp
    // and the AULAS_PUBLICAS parameter with the value aulasPublicas.
    String aulasPublicasCampus = "../campus_aulas_publicas.jsp";

    aulasPublicasCampus = UtilsGenerarHtml.agregarParametroUrl(aulasPublicasCampus,
        "REFRESH", new Long( (new Date()).getTime()));

    aulasPublicasCampus = UtilsGenerarHtml.agregarParametroUrl(aulasPublicasCampus,
        PARAMETROS_PAGINAS.AULAS_PUBLICAS, "aulasPublicas");

    html += "      <p><br></p><center><a href=\"" + aulasPublicasCampus + "\">Ver Todas</a></center>\n";
    html += "  </form>\n";

    return html;
  }

  /**
   * Genera html de las aulas publicas del Campus.
   *
   * @return retorna una cadena tipo <code>String</code>
   *
   * @throws Exception
   */
  public String generarHTMLAulasPublicasCampus() throws Exception {
    String html = "";
    String htmlRetornoMetodos = "";

    // The registration notice depends on hayUsuarioPublicoLogueado. Favorites below depend on
    // hayUsuarioPropioLogueado, a different check.
    if (this.pagina.hayUsuarioPublicoLogueado()) {
      html += UtilsGetHtmlResponsivo.getHTMLAlertaMensajeInfo("",
              "Las aulas p&uacute;blicas son espacios abiertos donde profesores de la UNEJ comparten su actividad acad&eacute;mica. El registro es opcional, pero permite acceder a ciertas funciones. <a href=\"" +
              this.pagina.getPathRaiz() + "registrar_persona.jsp\">Registrarme &raquo;</a>");
    }
    html += "  <form action=\"" + this.pagina.getVistaContenido().getPathNombrePagina() + "\" method=\"post\" name=\"formulario\" id=\"formulario\">\n";

    // vacia stays true until some section returns non-empty HTML. It decides whether the final
    // warning is shown.
    boolean vacia = true;
    if (this.pagina.hayUsuarioPropioLogueado()){
      html += generarHtmlAulasPublicasFavoritas();
    }

    // Organization types are read in ascending orden. Each type becomes one section listing the
    // public courses of its organizations, in that order.
    Vector tiposOrgs = this.persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.TipoOrganizacion", "orden ascending", "");
    for (int i = 0; i < tiposOrgs.size(); i++) {
      TipoOrganizacion tipoOrg = (TipoOrganizacion) tiposOrgs.elementAt(i);
      Vector aulas = this.controlOrganizacion.getOrganizacionesPorTipoOrg(tipoOrg.getId());
      htmlRetornoMetodos = generarHtmlAulasPublicasOrganizacion(aulas, tipoOrg.getNombre());
      // Only a non-empty section marks the page as having content; sections whose organizations
      // had nothing return "".
      if (htmlRetornoMetodos.compareTo("")!=0)
        vacia = false;
      html += htmlRetornoMetodos;
    }

    // The campus section is appended last. It needs the campus organization found by name, with
    // the same failure as in generarHtmlAulasPublicasCampus when there is no match.
    Aula campus = (Aula)this.persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Organizacion", "nombre==\"" + TIPO_AULAS.CAMPUS + "\"").elementAt(0);
    Vector aulas = this.controlAulaPublica.getAulasPublicasDeLaOrganizacion(campus.getId());
    htmlRetornoMetodos = generarHtmlAulasPublicasCampus(aulas);
    if (htmlRetornoMetodos.compareTo("")!=0)
      vacia = false;
    html += htmlRetornoMetodos;
    // The warning appears only when no type section and no campus section produced anything.
    // Favorites do not count toward it.
    if (vacia) {
      html += "<br/><br/>" +
          UtilsGetHtmlResponsivo.getHTMLAlertaMensajePrecaucion("",
          "Por el momento usted no tiene aulas p&uacute;blicas disponibles para visitar.");
    }
    html += "  </form>\n";

    return html;
  }

  /**
   * The returned query fragment is REFRESH= followed by the current time in milliseconds, so it
   * changes on every call.
   */
  protected String getHTMLReferenciasParametros() {
    String html = "";
    html += "REFRESH=" + new Long( (new Date()).getTime());

    return html;
  }

  /**
   * Gestiona las aulas favoritas del usuario logueado.
   *
   * @return retorna una cadena tipo <code>String</code>
   *
   * @throws Exception
   */
  public String gestionAulasFavoritas() throws Exception {
    String html = "";

    // idAulaViaWeb and Accion are the two parameters the star links put in their URLs. A missing
    // or non-numeric id throws NumberFormatException before anything is changed.
    Long idAulaFav = new Long(this.pagina.getParameter("idAulaViaWeb"));
    String accion = this.pagina.getParameter("Accion");
    Long idPersona = this.pagina.getIdPersonaPropio();
    // The favorite change is made before any message is built. Both the own person id and
    // getIdPersona are passed along.
    this.controlAulaPublica.agregarQuitarFavorita(idAulaFav, idPersona, accion, pagina.getIdPersona());

    // The course name is loaded again by id and escaped before it goes into the confirmation
    // message.
    String nombreAula = escaparHtml(((Curso)this.persistencia.getObjectoPorId("persistencia.dominio.Curso", idAulaFav)).getNombre());

    // An Accion matching neither constant leaves html empty, so no message is shown.
    if (accion.compareTo(ACCIONES_A_REALIZAR.AGREGAR_A_FAVORITAS) == 0) {
     html = UtilsGetHtmlResponsivo.getHTMLAlertaMensajeCorrecto("",
          "Ha a&ntilde;adido correctamente como favorita al aula <strong style=\"color:#c00;\">" +
          nombreAula + "</strong>.");
    }
    else if (accion.compareTo(ACCIONES_A_REALIZAR.QUITAR_DE_FAVORITAS) == 0) {
     html = UtilsGetHtmlResponsivo.getHTMLAlertaMensajeCorrecto("",
          "Ha eliminado correctamente al aula <strong style=\"color:#c00;\">" +
          nombreAula + "</strong> de sus favoritas.");
    }

    // The page's favorites map is reloaded after the change. Stars rendered afterwards on this
    // request then match the database.
    ControlLogin controlLogin = new ControlLogin(persistencia);
    this.pagina.setFavoritas(controlLogin.obtenerFavoritas(pagina.getIdPersonaPropio(), this.pagina.isHistorial()));

   return html;
  }

  /**
   * Escapes the five html-significant characters so names can be placed in text and in quoted
   * attributes; for example, Tom & "Ana" becomes Tom &amp; &quot;Ana&quot;. Null is passed
   * through, so concatenation would print "null".
   */
  private static String escaparHtml(String texto) {
    if (texto == null)
      return null;
    // The buffer starts at the input length. It grows when entities make the output longer, so
    // plain text is copied without reallocation.
    StringBuffer sb = new StringBuffer(texto.length());
    for (int i = 0; i < texto.length(); i++) {
      char c = texto.charAt(i);
      switch (c) {
        case '&': sb.append("&amp;"); break;
        case '<': sb.append("&lt;"); break;
        case '>': sb.append("&gt;"); break;
        case '"': sb.append("&quot;"); break;
        // Apostrophes are escaped too, so the result also fits inside single-quoted attributes
        // like the style='...' ones used in this markup.
        case '\'': sb.append("&#39;"); break;
        default: sb.append(c);
      }
    }
    return sb.toString();
  }
}
