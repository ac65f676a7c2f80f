/*
 * Builds the HTML of the public pages, the ones shown outside a classroom session: the head, top
 * menu, main body, login box, footer and closing scripts, each returned as a string for a page to
 * print in order. getContenido picks the body from a page-name constant. For the index and the two
 * error pages it embeds getHTMLLogin, which shows the login form only while current connections
 * stay under the allowed maximum. Constructors bind the instance to the session attribute
 * "Pagina", either taking data over from the page already stored there or registering a new page.
 * Database reads go through helper objects that are committed on success and rolled back on
 * failure.
 */
package cliente.pagina;

import cliente.pagina.contenido.VistaContenido;
import cliente.pagina.contenido.externo.ContenidoExterno;

import comun.constantes.ACCIONES_A_REALIZAR;
import comun.constantes.DATOS_GENERALES;
import comun.constantes.PARAMETROS_PAGINAS;

import helpers.administracion.HelperAdministracionPlataforma;
import helpers.general.HelperGeneral;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import liberacion.DatosEvelia;

import persistencia.dominio.Persona;

import utils.TagsHTML;
import utils.Utils;
import utils.UtilsGetHtmlResponsivo;
import utils.ip.CheckIP;
import java.sql.Connection;

/**
 * Reads and sets session, request and context state held by Pagina through its inherited fields
 * and accessors; the style paths and empty views below are the values this subtype supplies.
 */
public class PaginaExterna extends Pagina {

	String htmlRetorno;

	public PaginaExterna() {
		super();
	}

	/**
	 * Forwards session, request and the string unchanged to the matching Pagina constructor; this
	 * class adds nothing to that path.
	 */
	public PaginaExterna(HttpSession s, HttpServletRequest r, String t) {
		super(s, r, t);
	}

	/**
	 * Takes over from the page already stored under the session attribute "Pagina": copies its
	 * context, user identity, mail data, history flag and classroom ids, then stores itself under
	 * that attribute so later requests find this page. If the attribute is missing or is not a
	 * Pagina, the cast or the first getter throws. The error is printed, the object keeps only the
	 * fields set before the failure, and it is not registered in the session.
	 */
	public PaginaExterna(HttpSession ses, HttpServletRequest req) {
		try {
			setSession(ses);
			// Must be read before the attribute is replaced with this object at the end of the
			// block, or the data would be copied from this page onto itself.
			Pagina paginaViejaExterna = (Pagina) session.getAttribute("Pagina");
			this.request = req;
			setContexto(paginaViejaExterna.getContexto());
			setNombrePersona(paginaViejaExterna.getNombrePersona());
			setLogin(paginaViejaExterna.getLogin());
			setNombreAula(paginaViejaExterna.getNombreAula());

			setEmailPersona(paginaViejaExterna.getEmailPersona());
			setReplyTo(paginaViejaExterna.getReplyTo());

			setIdPersona(paginaViejaExterna.getIdPersona());
			// The own-person id is taken from the stored page's person id, not from its own-person
			// value, so both ids of the new page start out equal.
			setIdPersonaPropio(paginaViejaExterna.getIdPersona());
			setHistorial(paginaViejaExterna.isHistorial());
			setIdAula(paginaViejaExterna.getIdAula());
			setIdComision(paginaViejaExterna.getIdComision());
			// Reached only after every copy succeeded; an exception earlier leaves the old page in
			// the attribute.
			session.setAttribute("Pagina", this);
			this.request = req;
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Passes a content view straight to the Pagina constructor.
	 */
	public PaginaExterna(HttpSession s, HttpServletRequest r, VistaContenido v) {
		super(s, r, v);
	}

	/**
	 * The session-replacing constructor runs first, so the page is registered and general data
	 * loaded before the servlet context c is set on it.
	 */
	public PaginaExterna(HttpServletRequest r, HttpSession s, ServletContext c) {
		this(r, s);
		this.setContexto(c);
	}

	/**
	 * Starts a fresh page for the given session: registers this object under "Pagina", keeps the
	 * request, and loads general data through Pagina. The invalidate branch acts on the session
	 * field as it stands before the new session is set.
	 */
	public PaginaExterna(HttpServletRequest r, HttpSession s) {
		if (session != null) {
			session.invalidate();
		}
		setSession(s);
		// Registration happens before cargarDatosGenerales runs, so anything reached from it that
		// reads the "Pagina" attribute already gets this object.
		session.setAttribute("Pagina", this);
		this.request = r;
		super.cargarDatosGenerales();
	}

	/**
	 * Empty: public pages add no navigation bar through this method; their menu comes from
	 * getHTMLMenu.
	 */
	public String vistaBarraNavegacion() {
		return "";
	}

	/**
	 * Empty: the public pages have no start-content view of their own here; their body is built by
	 * getContenido.
	 */
	public String vistaContenidoInicio() {
		return "";
	}

	/**
	 * Relative path with no leading slash, so it resolves against the folder of the requesting
	 * page.
	 */
	protected String getEstiloImpresionPorDefecto() {
		return "css/afuera_imprimir.css";
	}

	protected String getEstiloPorDefecto() {
		return "css/afuera.css";
	}

	public String getPathPaginas() {
		return "";
	}

	public String getPosFijoNombrePagina() {
		// Gives " del " followed by the system acronym. A title such as "Contacto" plus this
		// suffix reads "Contacto del " and then the acronym.
		return new StringBuffer().append(" del ").append(DATOS_GENERALES.SIGLA_SISTEMA).toString();
	}

	/**
	 * Builds the maintenance notice shown while the system is down. The greeting and the time
	 * until service returns need the current user and the context attribute HORA_SUBIDA. If either
	 * lookup throws, a generic text with no name and no time is used instead. The outer layout
	 * opens before the try and closes after it, so the markup stays balanced on both paths.
	 */
	public String getInformacionSIATFueraDeServicio() {
		HelperGeneral hG = null;
		// A local string; the field of the same name is left as it was.
		String htmlRetorno = "";

		htmlRetorno += " <div class='main-wrap'>\n";
		htmlRetorno += "<div class='section section-padding-extra blog-area'>\n";
		htmlRetorno += "    <div class='container'>\n";
		htmlRetorno += "        <div class='row' >\n";
		htmlRetorno += "            <div class='blog-listing-wrap'>\n";

		htmlRetorno += "   <div class='col-md-12 col-xs-12 text-center'>\n";
		htmlRetorno += "    \t<article >\n";
		htmlRetorno += "     \t<div class=''>\n";
		htmlRetorno += "<div class=\"contenidodetexto\">";
		// Opens a three-column row whose side columns stay empty, which centers the card in the
		// middle column; the card div stays open for the message and is closed after the try.
		htmlRetorno += "<h1  class=\"titulodelcontenidodetexto\" >En mantenimiento</h1>\n"
				+ "<div class='container'>\n" + " <div class='row'>\n"
				+ "\t<div class='col-md-4 col-sm-6 text-center'></div>\n"
				+ "     <div class='col-md-4 col-sm-6 text-center' style='background:white;background-clip: border-box; border: 1px solid rgba(0,0,0,.125); border-radius: .25rem; -webkit-box-shadow: 0 2px 5px 0 rgba(0,0,0,.16), 0 2px 10px 0 rgba(0,0,0,.12);box-shadow: 0 2px 5px 0 rgba(0,0,0,.16), 0 2px 10px 0 rgba(0,0,0,.12);padding:5px'>\n";
		try {
			// Opens a database helper at read-committed isolation. It must end in a commit or a
			// rollback on every path, which the try and catch provide.
			hG = new HelperGeneral(this, Connection.TRANSACTION_READ_COMMITTED);

			Persona usuario = hG.getUsuario();
			// Hour and minutes are both parsed from the same HORA_SUBIDA string and passed to
			// restoDeTiempo with a fixed "59" and false. If any of these calls throws, control
			// goes to the generic message.
			String tiempo = Utils.restoDeTiempo(
					Utils.getHora((String) getContexto().getAttribute(PARAMETROS_PAGINAS.HORA_SUBIDA)),
					Utils.getMinutos((String) getContexto().getAttribute(PARAMETROS_PAGINAS.HORA_SUBIDA)), "59",
					false);
			// The user name is read inside the try, so a null user raises an exception that is
			// caught and leads to the generic message instead of escaping the method.
			htmlRetorno += "<p><strong>Hola " + usuario.getNombreYApellido() + ":</strong></p>\n"
					+ "<p>Estamos haciendo algunos ajustes en el servidor y de momento el "
					+ DATOS_GENERALES.SIGLA_SISTEMA + " no est&aacute; disponible.</p>\n"
					+ "<p>El sistema estar&aacute; <strong>nuevamente habilitado en " + tiempo + "</strong>.</p>\n"
					+ "<p>Muchas gracias.<br />El equipo del " + DATOS_GENERALES.SIGLA_SISTEMA + "</p>"
					+ "<p align=\"center\"><a href=\"index.jsp\" class=\"jms-link2\">Volver al inicio del "
					+ DATOS_GENERALES.SIGLA_SISTEMA + "</a></p>";
			// Ends the transaction opened by the helper. If only this commit throws, the greeting
			// is already in the string and the generic text is appended after it.
			hG.commit();
		} catch (Exception e) {
			e.printStackTrace();
			// hG is still null when the helper constructor itself failed, and then there is no
			// transaction to roll back.
			if (hG != null)
				hG.rollback();
			// Same notice without the user's name and without a return time. The greeting is
			// appended in a single statement after both lookups, so a failed lookup adds nothing
			// before this text.
			htmlRetorno += "<p>Estamos haciendo algunos ajustes en el servidor y de momento el "
					+ DATOS_GENERALES.SIGLA_SISTEMA + " no est&aacute; disponible.</p>\n"
					+ "<p>El sistema pronto estar&aacute; <strong>nuevamente habilitado</strong>.</p>\n"
					+ "<p>Muchas gracias.<br />El equipo del " + DATOS_GENERALES.SIGLA_SISTEMA + "</p>"
					+ "<p align=\"center\"><a href=\"index.jsp\" class=\"jms-link2\">Volver al inicio del "
					+ DATOS_GENERALES.SIGLA_SISTEMA + "</a></p>";

		}
		// Closes the middle column, adds the empty right column and closes the row, container,
		// text block and content div that were opened before the try.
		htmlRetorno += "    </div>\n"
				+ "    <div class='col-md-4 col-sm-6 text-center'></div></div></div></div>\n";
		htmlRetorno += "   \t\t</div>\n";
		htmlRetorno += "    \t</article>\n";
		htmlRetorno += " </div>\n";

		// Closes the outer wrapper opened at the start of the method, so both branches return
		// balanced markup.
		htmlRetorno += " \t\t\t</div>\n";
		htmlRetorno += " \t\t</div>\n";
		htmlRetorno += " \t</div>\n";
		htmlRetorno += " </div>\n";
		return htmlRetorno;
	}

	public String getALaPagina() {
		// Gives " al " plus the acronym, the counterpart of getPosFijoNombrePagina for phrases
		// that need the contracted article.
		return new StringBuffer().append(" al ").append(DATOS_GENERALES.SIGLA_SISTEMA).toString();
	}

	/**
	 * Builds the main body for a public page named by one of the ACCIONES_A_REALIZAR constants.
	 * The outer wrapper is always emitted, so a null name yields just the empty wrapper. compareTo
	 * returning 0 works as an equality test, so matching is exact and case-sensitive. Names with
	 * no branch of their own, such as the 404 page name, fall into the last branch and get an
	 * empty centered article.
	 */
	public String getContenido(String nombrePaginaExterna) {
		String html = "";
		html += " <div class='main-wrap'>\n";
		html += "<div class='section section-padding-extra blog-area'>\n";
		html += "    <div class='container'>\n";
		html += "        <div class='row' >\n";
		html += "            <div class='blog-listing-wrap'>\n";
		// One ContenidoExterno is created per call and used by whichever branch runs; the
		// error-login, registration and versions contents are the ones that receive this page as
		// an argument.
		ContenidoExterno conE = new ContenidoExterno();
		if (nombrePaginaExterna != null) {
			// Index: a full-width column with the login box followed by the news block.
			if (nombrePaginaExterna.compareTo(ACCIONES_A_REALIZAR.PAGINA_EXTERNA_INDEX) == 0) {
				html += "   <div class='col-sm-12 blogbar'>\n";
				html += "   \t<article >\n";
				html += "   \t\t<div class=''>\n";
				html += getHTMLLogin(nombrePaginaExterna);
				// Unlike the error pages, this path also runs the news helper and its transaction,
				// so the index costs one more database round than they do.
				html += getHTMLNoticiasCampus();
				html += "   \t\t</div>\n";
				html += "    \t</article>\n";
				html += " </div>\n";
			} else if (nombrePaginaExterna.compareTo(ACCIONES_A_REALIZAR.PAGINA_EXTERNA_ERROR_LOGIN) == 0) {
				html += "   <div class='col-sm-12 blogbar'>\n";
				html += "   \t<article >\n";
				html += "   \t\t<div class=''>\n";
				html += getHTMLLogin(nombrePaginaExterna);
				html += conE.getHTMLErrorLogin(this);
				html += "   \t\t</div>\n";
				html += "    \t</article>\n";
				html += " </div>\n";
			} else if (nombrePaginaExterna.compareTo(ACCIONES_A_REALIZAR.PAGINA_EXTERNA_ERROR_SESION) == 0) {
				html += "   <div class='col-sm-12 blogbar'>\n";
				html += "   \t<article >\n";
				html += "   \t\t<div class=''>\n";
				html += getHTMLLogin(nombrePaginaExterna);
				html += conE.getHTMLErrorSesion();
				html += "   \t\t</div>\n";
				html += "    \t</article>\n";
				html += " </div>\n";
			} else if (nombrePaginaExterna.compareTo(ACCIONES_A_REALIZAR.PAGINA_EXTERNA_CONTACTO) == 0) {
				html += "<div class=\"col-md-6 col-6\" style=\"padding-right: 10px;padding-top:10px\">\n";
				html += "   \t<article>\n";
				html += conE.getHTMLContactos();
				html += "    \t</article>\n";
				html += "   \t\t</div>\n";
				html += "<div class=\"col-md-6 col-6\" style=\"padding-right: 10px;padding-top:10px\">\n";
				html += "   \t<article>\n";
				html += conE.getHTMLSugerencias();
				html += "    \t</article>\n";
				html += "</div>\n";
			} else {
				// Every other name shares one centered column eight wide with a two-column offset;
				// only the inner content differs.
				html += "   <div class='col-md-8 col-md-offset-2'>\n";
				html += "    \t<article >\n";
				html += "     \t<div class=''>\n";
				// At most one of these calls runs. An unknown name leaves the article empty but
				// well formed.
				if (nombrePaginaExterna.compareTo(ACCIONES_A_REALIZAR.PAGINA_EXTERNA_CONEXION_CERRADA) == 0) {
					html += conE.getHTMLConexionCerrada();
				} else if (nombrePaginaExterna.compareTo(ACCIONES_A_REALIZAR.PAGINA_EXTERNA_CONTACTO) == 0) {
					html += conE.getHTMLContactos();
				} else if (nombrePaginaExterna.compareTo(ACCIONES_A_REALIZAR.PAGINA_EXTERNA_SUGERENCIA) == 0) {
					html += conE.getHTMLSugerencias();
				} else if (nombrePaginaExterna.compareTo(ACCIONES_A_REALIZAR.PAGINA_EXTERNA_CONTRASENA_OLVIDADA) == 0) {
					html += conE.getHTMLContrasenaOlvidada();
				} else if (nombrePaginaExterna.compareTo(ACCIONES_A_REALIZAR.PAGINA_EXTERNA_ERROR_500) == 0) {
					html += conE.getHTMLError500();
				} else if (nombrePaginaExterna.compareTo(ACCIONES_A_REALIZAR.PAGINA_EXTERNA_MANUAL) == 0) {
					html += conE.getHTMLManual();
				} else if (nombrePaginaExterna.compareTo(ACCIONES_A_REALIZAR.PAGINA_EXTERNA_AULAS_PUBLICAS) == 0) {
					html += conE.getHTMLAulasPublicas();
				} else if (nombrePaginaExterna.compareTo(ACCIONES_A_REALIZAR.PAGINA_EXTERNA_REGISTRAR) == 0) {
					html += conE.getHTMLVistaRegistrar(this);
				} else if (nombrePaginaExterna.compareTo(ACCIONES_A_REALIZAR.PAGINA_EXTERNA_TERMINOS) == 0) {
					// The public and the internal terms names render the same terms content.
					html += conE.getHTMLVistaTerminos();
				} else if (nombrePaginaExterna.compareTo(ACCIONES_A_REALIZAR.PAGINA_EXTERNA_TERMINOS_INTERNA) == 0) {
					html += conE.getHTMLVistaTerminos();
				} else if (nombrePaginaExterna.compareTo(ACCIONES_A_REALIZAR.PAGINA_EXTERNA_ACERCA_DE) == 0) {
					html += conE.getHTMLAcerca_de();
				} else if (nombrePaginaExterna.compareTo(ACCIONES_A_REALIZAR.PAGINA_EXTERNA_VERSIONES) == 0) {
					html += conE.getHTMLVersiones(this);
				}
				html += "   \t\t</div>\n";
				html += "    \t</article>\n";
				html += " </div>\n";
			}
		}
		// Closes the wrapper opened at the top; this runs for every input, null included.
		html += " \t\t\t</div>\n";
		html += " \t\t</div>\n";
		html += " \t</div>\n";
		html += " </div>\n";
		return html;
	}

	/**
	 * Builds the news block of the index page. A fixed carousel is assembled first. Then
	 * HelperAdministracionPlataforma is asked for the external news, and when that call returns
	 * its result replaces the whole string. The fixed carousel reaches the page only when that
	 * call throws.
	 */
	private String getHTMLNoticiasCampus() {
		String html = "";

		html += "<div class='container-fluid'>\n";
		html += "<div class='row'>\n";
		html += "      <div class='col-md-8 mb-4 achicoNoticias'>\n";
		html += "          <aside class='widget sidebar-widget category-widget'>\n";
		html += "            <div class='container-fluid'>\n";
		html += "              <div class='row'>\n";
		html += "                <div class='col-xs-12 col-sm-12'>\n";
		// The id card-slider is the target of the prev and next controls further down;
		// data-ride='carousel' makes Bootstrap start the rotation on load.
		html += "                  <div class='carousel slider' id='card-slider' data-ride='carousel' >\n";
		html += "                    <div class='carousel-inner' role='listbox'>\n";
		html += "                      <div class='item'>\n";
		html += "                        <h3>EVELIA versión 1.3: Ahora las Videoconferencias en las aulas son utilizando UNEJ Meet</h3>\n";
		html += "                        <div class='intro-img'><img src='img/home/bannereveliav1.3-revoluciondemayo-integracionUNRCMett.jpg' /></div>\n";
		html += "                        <div class='more-details'>\n";
		html += "                          <h4>UNEJ Meet: Jitsi en servidores de la UNEJ</h4>\n";
		html += "<p>  \r\n"
				+ "A partir de ahora es posible acceder a nuestras propias salas de videoconferencias utilizando Jitsi instalado en la UNEJ.\r\n"
				+ " El software se denomina \"UNEJ Meet\", una versión de Jitsi adaptada por la Unidad de Tecnología de Información (UTI) de la\r\n"
				+ "  UNEJ e instalada en servidores de la universidad.</p>\r\n";
		html += "                        </div>\n";
		html += "                      </div>\n";
		html += "                      <div class='item active'>\n";
		html += "                        <h3>Mesa de ayuda de EVELIA</h3>\n";
		html += "                        <div class='intro-img'><a target=\"_blank\" href=\"https://aulas.example/manual.jsp\"><img src='img/home/mesadeayuda.jpg' /></div>\n";
		html += "                        <div class='more-details'>\n";
		html += "                          <h4>Mesa de Ayuda de EVELIA</h4>\n";
		html += "\t\t\t\t\t\t\t<p>La \"Mesa de Ayuda de EVELIA\" habilita una linea de consultas mediante Whatsapp, teniendo la posibilidad de enviar mensajes escritos o audios. \r\n"
				+ "                            El soporte en línea estará disponible de lunes a viernes en los horarios de 8:30hs a 10:30hs y durante la tarde en los horarios de 15:30hs a 17:30hs.\r\n"
				+ "                             Además, están disponibles los siguientes correos electrónicos para consultas e inquietudes: ayuda@aulas.example o consultas@aulas.example</p>\n";
		html += "                        </div>\n";
		html += "                      </div>\n";
		html += "                      <div class='item'>\n";
		html += "                        <h3>Espacio para almacenar archivos</h3>\n";
		html += "                        <div class='intro-img'><img src='img/home/almacenamientomateriales.jpg' /></div>\n";
		html += "                        <div class='more-details'>\n";
		html += "                          <h4>Más espacio para almacenar archivos</h4>\n";
		html += "                         <p>En las Aulas virtuales EVELIA se ha ampliado el límite de almacenamiento de materiales.<p>"
				+ "\t\t\t\t\t\t\t<p>Aula: 5GB\r\n"
				+ "Comisión:  3GB\r\n"
				+ "Carpeta Personal: 2 GB\r\n"
				+ " \r\n"
				+ "Si necesitas más espacio, realizá el pedido desde el sistema, o avisanos al mail: ayuda@aulas.example\r\n"
				+ " \r\n"
				+ "Recordá que podes subir archivos de cualquier formato y tamaño.</p>\n";

		html += "                        </div>\n";
		html += "                      </div>\n";

		html += "                      <div class='item'>\n";
		html += "                        <h3>Videoconferencia en EVELIA</h3>\n";
		html += "                        <div class='intro-img'><a target='_blank' href='https://aulas.example/portal/jitsi.html'><img src='img/home/jitsienevelia.jpg' /></a></div>\n";
		html += "                        <div class='more-details'>\n";
		html += "                          <h4>ï¿½Quï¿½ es Jitsi?, ï¿½Porquï¿½ Jitsi?</h4>\n";
		html += "                          <p>Es un sistema de videoconferencias libre y gratuito que funciona a travï¿½s del navegador de internet o una app de celu. \t\t\t\t\t\t\tCompartimos una nota con lo que te hace falta para usarlo y replicarlo. <a target='_blank' href='https://aulas.example/portal/jitsi.html'>Ver mï¿½s info</a></p>\n";
		html += "                        </div>\n";
		html += "                      </div>\n";

		html += "                      <div class='item'>\n";
		html += "                        <h3>Observatorio Cero Rating de la UNEJ: Reporte semanal sobre el consumo de datos</h3>\n";
		html += "                        <div class='intro-img'><a target='_blank' href='portal/observatorioCeroRatingUNRC.html'><img src='img/home/3conexionLibre.jpg' /></a></div>\n";
		html += "                        <div class='more-details'>\n";
		html += "                          <h4>Observatorio Cero Rating de la UNEJ</h4>\n";
		html += "                         <p>Para saber si la empresa está cumpliendo el acuerdo, y en qué condiciones, hemos generado éste observatorio que actualizará semanalmente la información,\\r\\n\" + \r\n"
				+ "\t\t\" de forma tal que cada usuario pueda corroborar su situación y realizar los reclamos pertinentes ante su empresa (Personal, Claro y Movistar),\\r\\n\" + \r\n"
				+ "\t\t\"  en caso que ésta no cumpla con el acuerdo.<p>\n";
		html += "                        </div>\n";
		html += "                      </div>\n";

		html += "                      <div class='item active'>\n";
		html += "                        <h3>SIAT dejará de estar disponible</h3>\n";
		html += "                        <div class='intro-img'><a target='_blank' href='portal/bajadelsiat.html'><img src='img/home/BAJADESIAT.jpg' /></a></div>\n";
		html += "                        <div class='more-details'>\n";
		html += "                          <h4>Todo el contenido de las aulas de SIAT pueden ser accedidas desde EVELIA.</h4>\n";
		html += "                         <p>Luego de más de 10 años, SIAT cambia definitivamente de nombre, ahora es EVELIA<p>\n";
		html += "                        </div>\n";
		html += "                      </div>\n";
		html += "                    </div>\n";

		// The read-more button and the prev and next controls sit inside the carousel element; the
		// controls find it through the href #card-slider and move it with data-slide.
		html += "                    <div class='extender'>\n";
		html += "                      <div class='btn' id='more'><span></span><span>Leer</span><span></span></div>\n";
		html += "                    </div>\n";
		html += "                    <div class='controller'>\n";
		html += "                      <a class='control left' data-slide='prev' href='#card-slider' role='button'><span></span><span></span></a><a class='control right' data-slide='next' href='#card-slider' role='button'><span></span><span></span></a>\n";
		html += "                    </div>\n";

		html += "                  </div>\n";

		html += "                </div>\n";
		html += "              </div>\n";
		html += "            </div>\n";

		html += "          </aside>\n";

		html += "      </div>\n";

		html += "</div></div>\n";
		// Created outside the try, so a failure in its constructor propagates out of this method
		// and out of getContenido.
		HelperAdministracionPlataforma helperAdm = new HelperAdministracionPlataforma(this);

		try {
			// Si se obtienen las noticias externas, reemplazan al contenido fijo
			html = helperAdm.getHTMLNoticiasExternas();
			// When the fetch throws, the assignment above never happens, so html still holds the
			// fixed carousel; the rollback below then ends the transaction.
			helperAdm.commit();
		} catch (Exception e) {
			e.printStackTrace();
			if (helperAdm != null)
				helperAdm.rollback();
		}
		return html;

	}

	/**
	 * Returns the text for the title element. Null gives an empty string. Each known name gets a
	 * phrase plus the system acronym, and most also get the institution name; the failed-login,
	 * expired-session and news-preview titles leave the institution out. Unknown names get the
	 * index title, and so do names that getContenido renders but that have no case here, such as
	 * the closed-connection, versions and internal-terms pages.
	 */
	public String getTituloHTML(String nombrePaginaExterna) {
		String html = "";
		if (nombrePaginaExterna != null) {
			if (nombrePaginaExterna.compareTo(ACCIONES_A_REALIZAR.PAGINA_EXTERNA_INDEX) == 0) {
				html += new StringBuffer().append(DATOS_GENERALES.SIGLA_SISTEMA).append(" - ")
						.append(DATOS_GENERALES.NOMBRE_INSTITUCION).toString();
			} else if (nombrePaginaExterna.compareTo(ACCIONES_A_REALIZAR.PAGINA_EXTERNA_CONTACTO) == 0) {
				html += new StringBuffer().append("Contactar al equipo de desarrollo del ")
						.append(DATOS_GENERALES.SIGLA_SISTEMA).append(" - ")
						.append(DATOS_GENERALES.NOMBRE_INSTITUCION).toString();
			} else if (nombrePaginaExterna.compareTo(ACCIONES_A_REALIZAR.PAGINA_EXTERNA_ACERCA_DE) == 0) {
				// Accented letters are written as HTML entities because the text goes inside the
				// title element, where the browser decodes them.
				html += new StringBuffer().append("Informaci&oacute;n de las funcionalidades del ")
						.append(DATOS_GENERALES.SIGLA_SISTEMA).append(" - ")
						.append(DATOS_GENERALES.NOMBRE_INSTITUCION).toString();
			} else if (nombrePaginaExterna.compareTo(ACCIONES_A_REALIZAR.PAGINA_EXTERNA_SUGERENCIA) == 0) {
				html += new StringBuffer().append("Tus sugerencias sobre el ").append(DATOS_GENERALES.SIGLA_SISTEMA)
						.append(" - ").append(DATOS_GENERALES.NOMBRE_INSTITUCION).toString();
			} else if (nombrePaginaExterna.compareTo(ACCIONES_A_REALIZAR.PAGINA_EXTERNA_AULAS_PUBLICAS) == 0) {
				html += new StringBuffer().append("Aulas P&uacute;blicas del ").append(DATOS_GENERALES.SIGLA_SISTEMA)
						.append(" - ").append(DATOS_GENERALES.NOMBRE_INSTITUCION).toString();
			} else if (nombrePaginaExterna
					.compareTo(ACCIONES_A_REALIZAR.PAGINA_EXTERNA_ARCHIVO_NO_ENCONTRADO_ERROR_404) == 0) {
				html += new StringBuffer().append("P&aacute;gina no encontrada en el ")
						.append(DATOS_GENERALES.SIGLA_SISTEMA).append(" - ")
						.append(DATOS_GENERALES.NOMBRE_INSTITUCION).toString();
			} else if (nombrePaginaExterna.compareTo(ACCIONES_A_REALIZAR.PAGINA_EXTERNA_ERROR_500) == 0) {
				html += new StringBuffer().append("Error en el ").append(DATOS_GENERALES.SIGLA_SISTEMA).append(" - ")
						.append(DATOS_GENERALES.NOMBRE_INSTITUCION).toString();
			} else if (nombrePaginaExterna.compareTo(ACCIONES_A_REALIZAR.PAGINA_EXTERNA_MANUAL) == 0) {
				html += new StringBuffer().append("Tutoriales del ").append(DATOS_GENERALES.SIGLA_SISTEMA).append(" - ")
						.append(DATOS_GENERALES.NOMBRE_INSTITUCION).toString();
			} else if (nombrePaginaExterna.compareTo(ACCIONES_A_REALIZAR.PAGINA_EXTERNA_TERMINOS) == 0) {
				html += new StringBuffer().append("T&eacute;rminos y condiciones de uso del ")
						.append(DATOS_GENERALES.SIGLA_SISTEMA).append(" - ")
						.append(DATOS_GENERALES.NOMBRE_INSTITUCION).toString();
			} else if (nombrePaginaExterna.compareTo(ACCIONES_A_REALIZAR.PAGINA_EXTERNA_REGISTRAR) == 0) {
				html += new StringBuffer().append("Registro en el ").append(DATOS_GENERALES.SIGLA_SISTEMA).append(" - ")
						.append(DATOS_GENERALES.NOMBRE_INSTITUCION).toString();
			} else if (nombrePaginaExterna.compareTo(ACCIONES_A_REALIZAR.PAGINA_EXTERNA_CONTRASENA_OLVIDADA) == 0) {
				html += new StringBuffer().append("Recuperaci&oacute;n de contrase&ntilde;a - ")
						.append(DATOS_GENERALES.SIGLA_SISTEMA).append(" - ")
						.append(DATOS_GENERALES.NOMBRE_INSTITUCION).toString();
			} else if (nombrePaginaExterna.compareTo(ACCIONES_A_REALIZAR.PAGINA_EXTERNA_ERROR_LOGIN) == 0) {
				html += new StringBuffer().append("Usuario o clave incorrecto - ")
						.append(DATOS_GENERALES.SIGLA_SISTEMA).toString();
			} else if (nombrePaginaExterna.compareTo(ACCIONES_A_REALIZAR.PAGINA_EXTERNA_ERROR_SESION) == 0) {
				html += new StringBuffer().append("Su sesi&oacute;n de trabajo finaliz&oacute;, vuelva a ingresar - ")
						.append(DATOS_GENERALES.SIGLA_SISTEMA).toString();
			} else if (nombrePaginaExterna.compareTo(ACCIONES_A_REALIZAR.PAGINA_EXTERNA_VISTA_PREVIA_NOTICIAS) == 0) {
				html += new StringBuffer().append("Vista previa de noticias externas - ")
						.append(DATOS_GENERALES.SIGLA_SISTEMA).toString();
			} else {
				html += new StringBuffer().append(DATOS_GENERALES.SIGLA_SISTEMA).append(" - ")
						.append(DATOS_GENERALES.NOMBRE_INSTITUCION).toString();
			}
		}
		return html;
	}

	/**
	 * Builds the login box used by the index and both error pages. Redirect parameters from the
	 * request are carried into the form action, so that siat/index.jsp can receive them with the
	 * login. The form is offered only while current connections stay below the allowed maximum;
	 * otherwise a disabled box is shown. The connection-help modal is appended in both cases, and
	 * any exception appends a short error notice to whatever had been built.
	 */
	public String getHTMLLogin(String nombrePaginaExterna) {
		String html = "";
		// getParameter is inherited; each redirect value is read once here and reused while
		// building the action.
		String redireccionOrganizacion = getParameter(PARAMETROS_PAGINAS.REDIRECCIONAR_ORGANIZACION);
		String redireccionAula = getParameter(PARAMETROS_PAGINAS.REDIRECCIONAR_AULA);
		String redireccionComision = getParameter(PARAMETROS_PAGINAS.REDIRECCIONAR_COMISION);
		String redireccionGrupo = getParameter(PARAMETROS_PAGINAS.REDIRECCIONAR_GRUPO);
		String redireccionRec = getParameter(PARAMETROS_PAGINAS.REDIRECCIONAR_RECURSO);
		// History values are read, and later appended, under the literal names Historial and
		// idVerHistorial rather than through PARAMETROS_PAGINAS constants.
		String redireccionHist = getParameter("Historial");
		String redireccionAnio = getParameter("idVerHistorial");
		// Default action with no query string; it is kept unless a resource to redirect to is
		// given.
		String action = "siat/index.jsp";
		// The other redirect values are added only when a resource is present and are dropped
		// otherwise, even if sent. Example: resource 7 and classroom 3 give
		// siat/index.jsp?R=7&A=3, where R and A are the values of REDIRECCIONAR_RECURSO and
		// REDIRECCIONAR_AULA. Values are appended as received; the only escaping happens when the
		// action is written into the form.
		if (redireccionRec != null) {
			action = new StringBuffer("siat/index.jsp?").append(PARAMETROS_PAGINAS.REDIRECCIONAR_RECURSO).append("=")
					.append(redireccionRec).toString();
			if (redireccionGrupo != null) {
				action += "&" + PARAMETROS_PAGINAS.REDIRECCIONAR_GRUPO + "=" + redireccionGrupo;
			}
			if (redireccionComision != null) {
				action += "&" + PARAMETROS_PAGINAS.REDIRECCIONAR_COMISION + "=" + redireccionComision;
			}
			if (redireccionAula != null) {
				action += "&" + PARAMETROS_PAGINAS.REDIRECCIONAR_AULA + "=" + redireccionAula;
			}
			if (redireccionOrganizacion != null) {
				action += "&" + PARAMETROS_PAGINAS.REDIRECCIONAR_ORGANIZACION + "=" + redireccionOrganizacion;
			}
			if (redireccionHist != null) {
				action += "&Historial=" + redireccionHist;
			}
			if (redireccionAnio != null) {
				action += "&idVerHistorial=" + redireccionAnio;
			}
		}

		// Both counts are reassigned from the inherited getters before they are used; if either
		// getter throws, the catch below runs and neither count is used.
		int cantidadConeccionesActuales = 1;
		int cantidadMaximaConeccionesPermitidas = 301;
		try {
			cantidadConeccionesActuales = getCantidadConeccionesActuales();
			cantidadMaximaConeccionesPermitidas = this.getCantidadMaximaConeccionesPermitidas();
			super.getAccesosSIAT();
			// Integer percentage, multiplied before dividing so small ratios are not truncated to
			// zero: 150 current of 301 allowed gives 15000 / 301 = 49. A maximum of zero throws
			// ArithmeticException, which the catch turns into the error notice.
			super.setPorcentajeConexionesAbiertas(
					cantidadConeccionesActuales * 100 / cantidadMaximaConeccionesPermitidas);
			// Strict comparison: with a maximum of 301, 300 connections still get the form and 301
			// get the disabled box.
			if (cantidadConeccionesActuales < cantidadMaximaConeccionesPermitidas) {
				// The action carries request values, so it goes through escaparAtributoHTML before
				// being placed inside the double-quoted attribute.
				html += "<form id=\"loginForm\" name=\"login\" method=\"post\" action=\"" + escaparAtributoHTML(action)
						+ "\">\n";
				html += TagsHTML.inputHidden("externo", "", "siat");
				html += "<div class='col-md-4 mb-4'>\n";
				html += "<div class='card'>\n";
				html += "    <div class='card-body cardorg cardver'>\n";
				html += "        <h3 class='text-center default-text py-3'><i class='fa fa-lock'></i> Inicio:</h3>\n";
				html += "        <!--Body-->\n";

				html += "        <div class='md-form'>\n";
				// The id login is the element the focus script at the end of this method looks up;
				// getHTMLLoginInhabilitado keeps the same id, so the script finds an element in
				// both branches.
				html += "            <input type='text' name=\"login\" id=\"login\" class='form-control' autofocus placeholder='Ingrese su Email, DNI o Usuario' tabindex='1' >\n";
				html += "        </div> \n";

				html += "        <div class='md-form'>\n";
				html += "            <input type='password' name=\"clave\" id=\"clave\" class='form-control' placeholder='Ingrese su Contraseña' style='margin-top: 6px;' tabindex='2' >\n";
				html += "        </div>\n";

				html += "        <div class='text-center'  style='margin-top: 12px;' >\n";
				// Submit button; the form element closes right after it, so the social-login
				// buttons and the registration modal below are not posted with the login fields.
				html += TagsHTML.buttonProgress("<b>ACCEDER</b>", "submit", "Ingresar", "", "Acceder", "",
						"btn btn-success btn-lg btn-block waves-effect waves-light", "margin-bottom:6px", "login",
						"tabindex='3'", "submit");
				html += "</form>\n";

				// redes sociales
				html += "<div>\n";
				html += "  <div>\n";
				html += "    <h6 class='text-center default-text py-3' style='color: cadetblue;'>\n";
				html += "       Inicia sesión utilizando las redes sociales para obtener acceso rápido\n";
				html += "    </h6>\n";
				html += "  </div>\n";
				html += "  <div>\n";
				// These buttons carry only ids, and no click handler is attached in this markup,
				// so client script has to bind to googleLogin, facebookLogin and twitterLogin.
				html += "        <button type='button' class='btn btn-info btn-block' id='googleLogin'><i class='fa fa-google'></i>Google</button>\n";
				html += "        <button type='button' class='btn btn-primary btn-block' id='facebookLogin'><i class='fa fa-facebook fa-fw'></i>Facebook</button>\n";
				html += "        <button type='button' class='btn btn-info btn-block' id='twitterLogin'><i class='fa fa-twitter fa-fw'></i>Twitter</button>\n";
				html += "<br/>";
				html += "  </br>";
				html += "  </div>\n";
				html += "</div> \n";
				html += "<script>";
				// Initialises the client-side Firebase app and its auth object. This needs
				// firebase-app.js and firebase-auth.js, which getHead puts in the head, so the
				// head must be printed before this box.
				html += " var firebaseConfig = { apiKey: 'TU_API_KEY', authDomain: 'TU_PROYECTO.firebaseapp.com', projectId: 'TU_PROYECTO', storageBucket: 'TU_PROYECTO.appspot.com', messagingSenderId: 'TU_SENDER_ID', appId: 'TU_APP_ID', measurementId: 'TU_MEASUREMENT_ID' };";
				html += "    firebase.initializeApp(firebaseConfig);";
				html += "    const auth = firebase.auth();";
				html += "  </script>\n";

				// REGISTRARSE
				String contenido = "";
				contenido += "  <form id=\"formRegApExternas\" action='' method=\"post\" name=\"formRegApExternas\" >\n";
				contenido += UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "", "", "* Nombre y Apellido",
						"nameAplicExternas",
						TagsHTML.inputText("nameAplicExternas", "", "", "", "100", "", true, "", false, true), false,
						false, "");
				contenido += UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "", "", "* E-mail personal",
						"emailAplicExternas",
						TagsHTML.inputText("emailAplicExternas", "", "", "", "100", "", true, "", false, true), false,
						false, "");
				// The document-type select and the number input are placed side by side in two
				// columns; the select is generated with DNI preselected.
				contenido += UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "", "", "* Tipo y N&ordm; documento",
						"dniAplicExternas",
						UtilsGetHtmlResponsivo.getHTMLDosColumnasAncho(2, this.generarSelectTipoDoc("DNI"),
								TagsHTML.inputText("dniAplicExternas", "", "", "", "8", "", true, "", false, false)),
						false, false, "");
				contenido += UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "", "", "* Tel&eacute;fono",
						"celularAplicExternas",
						TagsHTML.inputText("celularAplicExternas", "", "", "", "50", "", false, "", false, false),
						false, false, "");
				// Hidden field left without a value in this markup.
				contenido += "  <input type='hidden' name='photoAplicExternas' id='photoAplicExternas' >";
				// The input type is button, not submit, so the browser does not post the form by
				// itself; registrarApExternas receives the form object and the URL to send it to.
				contenido += "  <center><input class='btn btn-success' style=\"font-weight:bold\" type=\"button\" onClick=\"registrarApExternas(formRegApExternas,'siat/index.jsp?loginApExternas=login');\" value=\"Registrarse\"/><center>\n";
				contenido += "  </form>\n";
				// The registration form is wrapped in the modal with id idModalR, built by the
				// helper for modals without a close button.
				html += UtilsGetHtmlResponsivo.getHTMLVentanaModalSinBotonCerrar("idModalR", 60,
						"Por favor ingrese los datos solicitados", contenido);

				// Each of the following modals has a fixed id and a fixed message, so client code
				// can open the one that matches the registration outcome: existing document, mail
				// not sent, incomplete form, email already used, or already registered.
				contenido = UtilsGetHtmlResponsivo.getHTMLAlertaMensajeAlerta("",
						"Ya existe un usuario registrado con ese documento");
				html += UtilsGetHtmlResponsivo.getHTMLVentanaModal("idModalUsuarioRegistrado", 50, "¡Atención!",
						contenido);

				contenido = UtilsGetHtmlResponsivo.getHTMLAlertaMensajeAlerta("",
						"No se pudo registrar porque no se envio el correo electrónico");
				html += UtilsGetHtmlResponsivo.getHTMLVentanaModal("idModalNoEnvioMail", 50, "¡Atención!", contenido);

				contenido = UtilsGetHtmlResponsivo.getHTMLAlertaMensajeAlerta("", "Debe ingresar su DNI y celular.");
				html += UtilsGetHtmlResponsivo.getHTMLVentanaModal("idModalFormularioIncompleto", 50, "¡Atención!",
						contenido);

				contenido = UtilsGetHtmlResponsivo.getHTMLAlertaMensajeAlerta("",
						"Ya se ha utilizado este email en el sistema Evelia, por favor contáctese con nosotros al email que figura en nuestro sitio.");
				html += UtilsGetHtmlResponsivo.getHTMLVentanaModal("idModalErrorIngresoAE", 50, "¡Atención!",
						contenido);

				contenido = UtilsGetHtmlResponsivo.getHTMLAlertaMensajePrecaucion("", "Entra a tu cuenta con Google");
				html += UtilsGetHtmlResponsivo.getHTMLVentanaModal("idModalYaRegistrado", 50, "¡Atención!", contenido);

				// Forgot-password and register buttons link to contrasena_olvidada.jsp and
				// registrar_persona.jsp; their tabindex values 5 and 6 come after the login
				// fields' 1 to 3.
				html += TagsHTML.buttonProgress("<b>OLVIDE MI CLAVE</b>", "href", "olvideClave", "", "olvideClave", "",
						"btn btn-warning btn-lg btn-block waves-effect waves-light",
						"margin-top:0px;margin-bottom:6px;padding: 10px 0px;", "contrasena_olvidada.jsp", "tabindex='5'",
						"button");
				html += TagsHTML.buttonProgress("<b>REGISTRO</b>", "href", "RegistroUsr", "", "RegistroUsr", "",
						"btn btn-info btn-lg btn-block", "margin-top:0px;margin-bottom:0px;padding: 10px 0px;",
						"registrar_persona.jsp", "tabindex='6'", "button");
				html += "     </div>\n";
				html += "<center style='margin-top: 6px;' ><i><small><span for=\"defaultForm-pass\">Sistema optimizado para:&nbsp;&nbsp;</span></i></small>\n";
				html += "<a target=\"_blank\" href=\"https://www.google.com/intl/es/chrome/\">Chrome <i class=\"fa fa-chrome\"></a></i>&nbsp;&nbsp;\n";
				html += "<a target=\"_blank\" href=\"https://www.mozilla.org/es-AR/firefox/new/\">Firefox <i class=\"fa fa-firefox\"></i></a></center>\n";
				html += "<div class='row' style='margin-top: 10px;text-align: center;' ><h6 style='color: cadetblue;' ><b style='color: #949DE6' >horarios pico de uso de Evelia:</b><br> de 10hs a 13hs y de 18hs a 21hs. Recomendamos acceder en otros horarios</h6></div> ";
				html += "     </div>\n";
				html += "  </div>\n";
				html += " </div>\n";
			} else {
				// At or above the limit the disabled box takes the place of the form, the
				// registration modal and all the buttons; none of them are emitted.
				html += getHTMLLoginInhabilitado();
			}
			// Appended whether or not the form was shown, because the disabled box links to this
			// modal's id.
			html += getHTMLModalConecciones();

		} catch (Exception e) {
			// Error path: the notice follows whatever the try had already added, so an exception
			// late in the form can leave partial markup in front of it.
			e.printStackTrace();

			html += "<fieldset>\n";
			html += "<h2>\n";
			html += "<div class=\"row\">\n";
			html += "<label>Ocurrió un inconveniente en el sistema, intente mas tarde.</label>\n";
			html += "</div>\n";
			html += "</h2></fieldset>\n";
		}

		// The focus script is left out on the registration page so the cursor is not pulled to the
		// login field there; a null name still gets it.
		if (nombrePaginaExterna == null
				|| nombrePaginaExterna.compareTo(ACCIONES_A_REALIZAR.PAGINA_EXTERNA_REGISTRAR) != 0)
			html += "<script>document.getElementById('login').focus();</script>\n";
		return html;
	}

	// Escapa los caracteres especiales de un valor que se inserta dentro de un atributo HTML
	private static String escaparAtributoHTML(String valor) {
		// The ampersand is replaced first; replacing it later would turn the &quot; just produced
		// into &amp;quot;. Example: a"b&c becomes a&quot;b&amp;c. A null value throws
		// NullPointerException; the caller in this class always passes an action that starts out
		// non-null.
		return valor.replace("&", "&amp;").replace("\"", "&quot;").replace("'", "&#39;").replace("<", "&lt;")
				.replace(">", "&gt;");
	}

	/**
	 * Builds the document-type select with the option equal to tipoDoc marked selected. Null
	 * becomes empty, and an empty or unknown value leaves no option marked. Example: LC marks the
	 * third of the five options. Matching is exact and case-sensitive.
	 */
	public String generarSelectTipoDoc(String tipoDoc) {
		String resul = "";
		if (tipoDoc == null)
			tipoDoc = "";
		// Each option is tested on its own; at most one is marked because the five values are
		// distinct.
		if (tipoDoc.compareTo("DNI") == 0)
			resul += "<option value=\"DNI\" selected >DNI</option>";
		else
			resul += "<option value=\"DNI\" >DNI</option>";
		if (tipoDoc.compareTo("LE") == 0)
			resul += "<option value=\"LE\" selected >LE</option>";
		else
			resul += "<option value=\"LE\" >LE</option>";
		if (tipoDoc.compareTo("LC") == 0)
			resul += "<option value=\"LC\" selected >LC</option>";
		else
			resul += "<option value=\"LC\" >LC</option>";
		if (tipoDoc.compareTo("CI") == 0)
			resul += "<option value=\"CI\" selected >CI</option>";
		else
			resul += "<option value=\"CI\" >CI</option>";
		if (tipoDoc.compareTo("PASAPORTE") == 0)
			resul += "<option value=\"PASAPORTE\" selected >PASAPORTE</option>";
		else
			resul += "<option value=\"PASAPORTE\" >PASAPORTE</option>";

		// The options string becomes the select's content; the name tipo_docAplicExternas is what
		// the registration form posts.
		return TagsHTML.inputSelect("tipo_docAplicExternas", "", "", "", "", "", true, "", false, resul);
	}

	/**
	 * Builds the top navbar and an empty page header. desde names the current page and must not be
	 * null, since every item calls compareTo on it. The item whose label equals desde gets class
	 * active.
	 */
	public String getHTMLMenu(String desde) {

		String html = "";
		html += " <nav class='navbar navbar-default' data-spy='affix'  data-offset-top='50' >\n";
		html += "    <div class='container'>\n";
		html += "       <div class='navbar-header'>\n";
		html += "          <button type='button' class='navbar-toggle collapsed' data-toggle='collapse' data-target='#main-nav-collapse' aria-expanded='false'>\n";
		html += "             <span class='sr-only'>Toggle navigation</span>\n";
		html += "             <span class='icon-bar'></span>\n";
		html += "             <span class='icon-bar'></span>\n";
		html += "             <span class='icon-bar'></span>\n";
		html += "          </button>\n";
		html += "\t\t\t <div class='content browser' style='display: ruby-base' >\n"
				+ "             &nbsp;<img style='padding-top: 10px;cursor: pointer;' onclick=\"window.open('http://www.universidad.example', '_blank');\" height='36px' width='25px' src='img/escudo_unrc.png'>&nbsp;"
				+ "             <img width='30px' height='30px' src='img/evelia.png' alt='Evelia' style='padding-top: 10px;cursor: pointer' >"
				+ "\t\t\t\t   <a class='evelia h2-1'>&nbsp;Evelia</a>\n"
				+ "\t\t\t\t   <a class='evelia h2-2'><small style='font-size: 12px;'>&nbsp;Entorno Virtual Educativo Libre Argentino</small></a>\n"
				+ "\t\t\t\t   <a href='index.jsp' class='evelia h2-3'>&nbsp;Aulas Virtuales de la UNEJ</a>\n"
				+ "\t\t\t </div>\t\t  </div>";
		html += "       <div class='collapse navbar-collapse' id='main-nav-collapse'>\n";
		html += "          <ul class='nav navbar-nav navbar-right'>\n";
		// The ternary adds class active only when desde is exactly Inicio.
		html += "             <li " + (desde.compareTo("Inicio") == 0 ? "class='active'" : "")
				+ " ><a href='index.jsp'>Inicio</a></li>\n";
		// The Registro and Recuperar Clave items appear only while on those pages, so whenever
		// they are shown they are the active item.
		if (desde.compareTo("Registro") == 0)
			html += "                  <li " + (desde.compareTo("Registro") == 0 ? "class='active'" : "")
					+ " ><a href='registrar_persona.jsp'>Registro</a></li>\n";

		if (desde.compareTo("Recuperar Clave") == 0)
			html += "                  <li " + (desde.compareTo("Recuperar Clave") == 0 ? "class='active'" : "")
					+ " ><a href='contrasena_olvidada.jsp'>Recuperar Clave</a></li>\n";
		// This item compares against an ACCIONES_A_REALIZAR constant, while the others compare
		// against literal labels.
		html += "             <li "
				+ (desde.compareTo(ACCIONES_A_REALIZAR.PAGINA_EXTERNA_ENSENAR_EN_LA_VIRTUALIDAD) == 0
						? "class='active'"
						: "")
				+ " ><a target='_blank' href='https://aulas.example/ensenaryAprenderEnLaVirtualidad/'>Enseñar y aprender en la virtualidad</a></li>\n";
		html += "             <li " + (desde.compareTo("Manual") == 0 ? "class='active'" : "")
				+ " ><a target='_blank' href='manual.jsp'>Ayuda</a></li>\n";
		html += "             <li " + (desde.compareTo("Contacto") == 0 ? "class='active'" : "")
				+ " ><a target='_blank' href='contacto.jsp'>Contacto</a></li>\n";
		// The public-classrooms link is shown only when the SOLICITUD_AULA_PUBLICA flag of
		// DatosEvelia is on.
		if (DatosEvelia.SOLICITUD_AULA_PUBLICA)
			html += "                  <li class='nav-download' "
					+ (desde.compareTo("Aulas Publicas") == 0 ? "class='active'" : "")
					+ " ><a href='siat/campus_aulas_publicas.jsp?aulasPublicas=aulasPublicas'>Aulas Públicas</a></li>\n";

		html += "          </ul>\n";
		html += "       </div>\n";
		html += "    </div>\n";
		html += " </nav>\n";

		// Header with an empty page-title heading, emitted for every page.
		html += "  <header class='blog-page-header section-bg'>\n";
		html += "    <div class='container'>\n";
		html += "        <div class='row'>\n";
		html += "            <div class='col-md-12 text-center'>\n";
		html += "                <h1 class='page-title'></h1>\n";
		html += "            </div>\n";
		html += "        </div>\n";
		html += "     </div>\n";
		html += "  </header>\n";
		return html;
	}

	public String vistaPiePagina() {

		String html = "";
		html += super.vistaAccesos();
		html += "   <footer  style=\"background-image: url(" + getPathRaiz() + "css/css_home/img/pieunrc.jpg);\">\n";
		html += "  <div class='container text-center'>\n";

		html += "\t\t<div class='col-md-4 col-xs-4 text-center'>\n";
		html += "          <a target='_blank' href='https://videos.example/canal' ><img src='img/logoyoutube.png' width='128px' style='filter: drop-shadow(2px 4px 6px black);' ></a>\n";
		html += "\t\t</div>\n";

		html += "\t\t<div class='col-md-4 col-xs-4 text-center'>\n";
		html += "          <a class='logo-footer wow animated fadeInDown' data-wow-duration='1.5s' href='#'><img width='60px' height='60px' src='img/evelia.png' alt='...' style='filter: drop-shadow(2px 4px 6px black);' ></a>\n";
		html += "\t\t</div>\n";

		html += "\t\t<div class='col-md-4 col-xs-4 text-center'>\n";
		html += "  \t\t<a target='_blank' href='http://www.universidad.example'><img src='img/escudo_unrc.png' width='44px' height='49px' style='filter: drop-shadow(2px 4px 6px black);' ></a>\n";
		html += "\t\t</div>\n";
		html += "<br><br>\n";
		html += "     <div >\n";
		html += "         <div class='socials wow animated fadeIn' data-wow-duration='1.5s'>\n";
		html += "         </div>\n";
		html += "     </div>\n";
		html += "<p class='copyright wow animated fadeInUp' data-wow-duration='1.5s' style='filter: drop-shadow(2px 4px 6px black);' >&copy; 2001-"
				+ Utils.anioHoy() + " " + DATOS_GENERALES.NOMBRE_INSTITUCION + " &bull; "
				+ DATOS_GENERALES.SIGLA_SISTEMA + " " + DATOS_GENERALES.VERSION_SISTEMA + "\n";
		// The Contacto link opens the modal with id modalContacto, built at the end of this
		// method.
		html += "<br><a data-toggle='modal' data-target='#modalContacto' href='#' style='color:#E7E4E4;' >Contacto</a> &bull; <a style='color:#E7E4E4;' href='terminos.jsp'>Información legal</a><br>"
				+ DATOS_GENERALES.SIGLA_SISTEMA + " (" + DATOS_GENERALES.NOMBRE_SISTEMA + ")" + "</p>\n";
		html += "    </div><br/>\n";
		html += "</footer>\n";
		try {
			// Server IP goes into an HTML comment; if CheckIP.obtenerIP throws, the footer is
			// still returned without it.
			html += "<!--IP del server: " + CheckIP.obtenerIP() + "  -->\n";
			html += "<!-- Servidor 1: 203.0.113.41 (el de siempre), Servidor 2: 203.0.113.36 (el ultimo que se compro donde esta mysql ahora) -->";
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Back-to-top link; Bootstrap's affix with offset 500 pins it once the page has scrolled
		// past 500 pixels.
		html += "<a id='to-top' class='to-top' href='#top' data-spy='affix' data-offset-top='500'><i class='fa fa-chevron-up'></i></a>\n";

		// Contact modal body built from DATOS_GENERALES constants, one labelled value per line.
		String contenido = new StringBuffer("<b>Tel&eacute;fono:</strong> ").append(DATOS_GENERALES.TELEFONO_OFICINA)
				.append("<b>\n").toString();
		contenido += new StringBuffer("<b>Correo electr&oacute;nico:</strong> ").append(DATOS_GENERALES.MAIL_CONTACTO)
				.append("<b>\n").toString();
		contenido += new StringBuffer("<b>Direcci&oacute;n postal:</strong> ").append(DATOS_GENERALES.NOMBRE_INSTITUCION)
				.append(" ").append(DATOS_GENERALES.DIRECCION_POSTAL).append("<b>\n").toString();
		contenido += new StringBuffer("<b>Oficina:</b> ").append(DATOS_GENERALES.UBICACION_OFICINA)
				.append(" Campus de la UNEJ. ").append("<b>Horario de atenci&oacute;n:</b> De ")
				.append(DATOS_GENERALES.HORARIO_ATENCION).append("\n").toString();
		// The id modalContacto must match the data-target of the footer's Contacto link.
		html += UtilsGetHtmlResponsivo.getHTMLVentanaModalPExterna("modalContacto", 70, "Contacto", contenido);

		return html;
	}

	/**
	 * Builds the contents of the head element. nombrePaginaExterna must not be null, since every
	 * branch calls compareTo on it. Common meta tags, stylesheets and the jQuery, Popper,
	 * Bootstrap and Firebase scripts come first; then the title from getTituloHTML and afuera.js;
	 * then scripts needed only by some pages.
	 */
	public String getHead(String nombrePaginaExterna) {
		String html = "";
		html += "<meta http-equiv=\"X-UA-Compatible\" content=\"IE=edge; charset=iso-8859-1\" />\n";
		// The no-cache meta is added only for the index, whose login box depends on the connection
		// count at request time.
		if (nombrePaginaExterna.compareTo(ACCIONES_A_REALIZAR.PAGINA_EXTERNA_INDEX) == 0)
			html += "<meta http-equiv=\"Cache-Control\" content=\"NO_CACHE\" />\n";
		html += "<link rel=\"shortcut icon\"  href=\"img/favicon.ico\" type=\"image/x-icon\" />\n";

		html += "<meta name='viewport' content='width=device-width, initial-scale=1'>\n";
		html += "<meta name='description' content='Evelia'>\n";

		html += "<link rel='stylesheet' href='css/css_home/css/bootstrap.min.css'>\n";
		html += "<link rel='stylesheet' href='css/css_home/css/owl.transitions.css'>\n";

		html += "<link rel='stylesheet' href='css/css_home/css/font-awesome.min.css'>\n";
		html += "<link rel='stylesheet' href='css/css_home/css/owl.carousel.css'>\n";
		html += "<link rel='stylesheet' href='css/css_home/css/owl.theme.css'>\n";
		html += "<link rel='stylesheet' href='css/css_home/css/magnific-popup.css'>\n";
		html += "<link rel='stylesheet' href='css/css_home/css/animate.css'>\n";
		html += "<link rel='stylesheet' href='css/css_home/css/style.css'>\n";
		html += "<link rel='stylesheet' href='css/css_home/css/stylecards.css'>\n";
		html += "<link rel='stylesheet' href='css/css_home/css/style2.css'>\n";
		html += "<link rel='stylesheet' href='css/css_home/css/stylefondo.css'>\n";
		html += "<link rel='stylesheet' href='css/css_home/css/styleloader.css'>\n";
		html += "<link rel='stylesheet' href='css/css_home/css/stylescroll.css'>\n";
		html += "<link rel='stylesheet' href='css/css_home/css/stylenoticias.css'>\n";
		html += "<link rel='stylesheet' href='css/css_home/css/styletop.css'>\n";

		html += "<link rel='stylesheet' href='css/css_home/css/responsive.css'>\n";

		html += "<link rel='stylesheet' href='css/css_home/css/styleanimartexto.css'>\n";
		html += "<link rel='stylesheet' href='css/css_home/css/styleanimartexto.css'>\n";

		html += "<link rel='shortcut icon' type='image/x-icon' href='img/favicon.ico'/>\n";
		html += "<link rel='shortcut icon' type='image/png' href='img/favicon.png'/>\n";
		html += "<link href='https://fonts.googleapis.com/css?family=Raleway:300,400,500,700,800%7cRoboto:300,400,500,700' rel='stylesheet'>\n";
		// These scripts carry integrity hashes, so the browser refuses them if the served file
		// does not match the hash.
		html += "<script src='js/firebase/jquery-3.5.1.slim.min.js' integrity='sha384-DfXdz2htPH0lsSSs5nCTpuj/zy4C+OGpamoFVy38MVBnE+IbbVYUew+OrCXaRkfj' crossorigin='anonymous'></script>\n";
		html += "<script src='js/firebase/popper.min.js' integrity='sha384-Q6E9RHvbIyZFJoft+2mJbHaEWldlvI9IOYy5n3zV9zzTtmI3UksdQRVvoxMfooAo' crossorigin='anonymous'></script>\n";
		html += "<script src='js/firebase/bootstrap.min.js' integrity='sha384-OgVRvuATP1z7JjHLkuOU7Xw704+h835Lr+6QL9UvYjZE3Ipu6Tp75j7Bh/kR0JKI' crossorigin='anonymous'></script>\n";
		// firebase-app is loaded before firebase-auth, which builds on it; both must be in place
		// before the login box runs firebase.initializeApp.
		html += "<script src='js/firebase/firebase-app.js'></script>\n";
		html += "<script src='js/firebase/firebase-auth.js'></script>\n";

		html += "<title>" + getTituloHTML(nombrePaginaExterna) + "</title>";
		// The version query string makes browsers fetch the script again whenever VERSION_SISTEMA
		// changes.
		html += "<script type=\"text/javascript\" src=\"js/afuera.js?version=" + DATOS_GENERALES.VERSION_SISTEMA
				+ "\"></script>";
		// Index only: the Highcharts core comes first, then its exporting, export-data and
		// accessibility modules, which extend the core and must load after it.
		if (nombrePaginaExterna.compareTo(ACCIONES_A_REALIZAR.PAGINA_EXTERNA_INDEX) == 0) {
			html += "<script type=\"text/javascript\" charset=\"utf-8\" src=\"js/graficos-estadisticos/highcharts/v.8.0.4/Highcharts-8.0.4/code/highcharts.js?version="
					+ DATOS_GENERALES.VERSION_SISTEMA + "\"></script>\n";
			html += "<script type=\"text/javascript\" charset=\"utf-8\" src=\"js/graficos-estadisticos/highcharts/v.8.0.4/Highcharts-8.0.4/code/modules/exporting.js?version="
					+ DATOS_GENERALES.VERSION_SISTEMA + "\"></script>\n";
			html += "<script type=\"text/javascript\" charset=\"utf-8\" src=\"js/graficos-estadisticos/highcharts/v.8.0.4/Highcharts-8.0.4/code/modules/export-data.js?version="
					+ DATOS_GENERALES.VERSION_SISTEMA + "\"></script>\n";
			html += "<script type=\"text/javascript\" charset=\"utf-8\" src=\"js/graficos-estadisticos/highcharts/v.8.0.4/Highcharts-8.0.4/code/modules/accessibility.js?version="
					+ DATOS_GENERALES.VERSION_SISTEMA + "\"></script>\n";
		} else {
			// Registration and password recovery get jQuery from the inherited getLibreriaJquery
			// plus the mail, form, administration and general scripts their forms use.
			if (nombrePaginaExterna.compareTo(ACCIONES_A_REALIZAR.PAGINA_EXTERNA_REGISTRAR) == 0
					|| nombrePaginaExterna.compareTo(ACCIONES_A_REALIZAR.PAGINA_EXTERNA_CONTRASENA_OLVIDADA) == 0) {
				html += "<script type=\"text/javascript\" src=\"" + getLibreriaJquery() + "\"></script>\n";
				html += "  <script type=\"text/javascript\" charset=\"utf-8\" src=\"js/utils/envio_mails.js?version="
						+ DATOS_GENERALES.VERSION_SISTEMA + "\"></script>\n";
				html += "  <script type=\"text/javascript\" charset=\"utf-8\" src=\"js/grupo/comun_formulario.js?version="
						+ DATOS_GENERALES.VERSION_SISTEMA + "\"></script>\n";
				html += "<script type=\"text/javascript\" src=\"js/secretaria/administracion.js?version="
						+ DATOS_GENERALES.VERSION_SISTEMA + "\"></script> \n";
				html += "<script type=\"text/javascript\" src=\"js/scripts.js?version=" + DATOS_GENERALES.VERSION_SISTEMA
						+ "\"></script>";
			} else {
				if (nombrePaginaExterna.compareTo(ACCIONES_A_REALIZAR.PAGINA_EXTERNA_CONEXION_CERRADA) == 0
						|| nombrePaginaExterna.compareTo(ACCIONES_A_REALIZAR.PAGINA_EXTERNA_CONTRASENA_OLVIDADA) == 0)
					html += "<script type=\"text/javascript\" src=\"js/scripts.js?version="
							+ DATOS_GENERALES.VERSION_SISTEMA + "\"></script>";
			}
		}
		// Both checks run after the chain above, so the about page adds MathJax and the versions
		// page adds its stylesheet on top of whatever that chain already added.
		if (nombrePaginaExterna.compareTo(ACCIONES_A_REALIZAR.PAGINA_EXTERNA_ACERCA_DE) == 0)
			html += "<script type=\"text/javascript\" src=\"js/editorTexto/mathjax/MathJax-master/MathJax.js?config=AM_HTMLorMML\"></script> \n";
		if (nombrePaginaExterna.compareTo(ACCIONES_A_REALIZAR.PAGINA_EXTERNA_VERSIONES) == 0)
			html += "<link rel=\"stylesheet\" type=\"text/css\" href=\"css/siat_paginaexterna.css?version="
					+ DATOS_GENERALES.VERSION_SISTEMA + "\"> \n";

		return html;
	}

	/**
	 * Scripts placed at the end of the body. jQuery is loaded before the Bootstrap and jQuery
	 * plugin files that attach to it, and AutenticacionConAplicacionesExternas.js comes last.
	 */
	public String getJavaScriptsPie() {
		String html = "";
		html += "\n";

		html += "<script src='css/css_home/js/jquery.min.js'></script>\n";

		html += "<script src='css/css_home/js/bootstrap.min.js'></script>\n";

		html += "<script src='css/css_home/js/owl.carousel.min.js'></script>\n";
		html += "<script src='css/css_home/js/jquery.magnific-popup.min.js'></script>\n";
		html += "<script src='css/css_home/js/visible.js'></script>\n";
		html += "<script src='css/css_home/js/jquery.countTo.js'></script>\n";
		html += "<script src='css/css_home/js/jquery.ajaxchimp.min.js'></script>\n";
		// The Google Maps API script is loaded before map.js.
		html += "<script src='https://maps.googleapis.com/maps/api/js?key=TU_API_KEY_MAPS'></script>\n";

		html += "<script src='css/css_home/js/map.js'></script>\n";
		html += "<script src='css/css_home/js/custom.js'></script>\n";

		html += "<script src='css/css_home/js/indexloader.js'></script>\n";
		html += "<script src='css/css_home/js/indexscroll.js'></script>\n";
		html += "<script src='css/css_home/js/indexnoticias.js'></script>\n";
		html += "<script src='css/css_home/js/indextop.js'></script>\n";

		html += "<script src='css/css_home/js/jquery.min2.js'></script>\n";
		html += "<script src='css/css_home/js/jquery-ui.min.js'></script>\n";
		html += "<script src='css/css_home/js/waypoints.min.js'></script>\n";
		html += "<script src='css/css_home/js/indexcontador2.js'></script>\n";
		html += "<script src='css/css_home/js/bootstrap.min.js'></script>\n";
		html += "<script src=\"js/AutenticacionConAplicacionesExternas.js\"></script>\n";

		return html;
	}

	/**
	 * Obtiene el html correspondiente al indicador de no acceso a la aplicacion. El
	 * mensaje indica que no es posible acceder dado que el servidor alcanzo el
	 * limite de conexiones.
	 * 
	 * @return codigo html.
	 */
	private String getHTMLLoginInhabilitado() {
		// Same card layout as the enabled login box, with both inputs disabled and an alert where
		// the buttons would be; the inputs keep the ids login and clave. The refresh button
		// reloads index.jsp, which runs the connection check again.
		String html = "";

		html += "<div class='col-md-4 mb-4'>\n";
		html += "<div class='card'>\n";
		html += "    <div class='card-body cardorg cardver'>\n";
		html += "        <h3 class='text-center default-text py-3'><i class='fa fa-lock'></i> Inicio:</h3>\n";
		html += "        <!--Body-->\n";
		html += "<!--INICIO LOGIN INHABILITADO-->\r\n"
				+ "\r\n"
				+ "\r\n"
				+ "<div class=\"md-form\">\r\n"
				+ "            <input type=\"text\" name=\"login\" id=\"login\" class=\"form-control\" autofocus=\"\" placeholder=\"Ingrese su Email, DNI o Usuario\" disabled>\r\n"
				+ "        </div>\r\n"
				+ "\r\n"
				+ "<div class=\"md-form\">\r\n"
				+ "            <input type=\"password\" name=\"clave\" id=\"clave\" class=\"form-control\" placeholder=\"Ingrese su Contraseña\" style=\"margin-top: 6px;\" disabled>\r\n"
				+ "        </div>\r\n"
				+ "\r\n"
				+ "\r\n"
				+ "<!--FIN LOGIN INHABILITADO-->\r\n"
				+ "\r\n"
				+ "<!--INICIO ALERTA-->\r\n"
				+ "<div style=\"margin-top: 6px\">\r\n"
				+ "                                <div class=\"card mb-3 widget-content bg-midnight-bloom\">\r\n"
				+ "                                    <div class=\"widget-content-wrapper text-white\">\r\n"
				+ "                                        <div class=\"widget-content-left\">\r\n"
				+ "                                            <div class=\"widget-heading\">Conexiones Activas</div>\r\n"
				+ "                                            <div class=\"widget-subheading\">Se alcanzó el máximo de conexiones permitidas. Espere unos minutos y vuelva a intentarlo.</div>\r\n"
				+ "                                        </div>\r\n"
				+ "                                        <div class=\"widget-content-right\">\r\n"
				+ "                                            <div class=\"widget-numbers text-white\"><span><i class=\"fa fa-thermometer-full\" aria-hidden=\"true\"></i></span></div>\r\n"
				+ "                                        </div>\r\n"
				+ "                                    </div>\r\n"
				+ "                                </div>\r\n"
				+ "                            </div> \r\n"
				+ "\r\n"
				+ "<!--FIN ALERTA-->\r\n"
				+ "\r\n"
				+ "    \r\n"
				+ "                                    <div class=\"mb-3 widget-chart widget-chart2 text-left card2\">\r\n"
				+ "                                    <div class=\"widget-content\">\r\n"
				+ "                                        <div class=\"widget-content-outer\">\r\n"
				+ "                                            <div class=\"widget-content-wrapper\">\r\n"
				+ "                                                \r\n"
				+ "                                             <a href=\"index.jsp\" class=\"btn btn-warning btn-lg btn-block waves-effect waves-light\" tabindex='1'>ACTUALIZAR PÁGINA</a>\r\n"
				+ "                                            </div>\r\n"
				+ "                                           \r\n"
				+ "                                        </div>\r\n"
				+ "                                    </div>\r\n"
				+ "                                </div>\r\n"
				+ "\r\n"
				+ "\r\n"
				+ "";
		// The Ayuda link opens the modal with id largeModal, which getHTMLLogin appends right
		// after this box.
		html += "<!--INICIO AYUDA ALERTA-->\r\n"
				+ "<center style=\"margin-bottom:6px ;\"><i><small><span for=\"defaultForm-pass\">¿Por qué no puede ingresar?:&nbsp;&nbsp;</span></small></i>\r\n"
				+ "<a a href=\"#\" class=\"videoModalTriger\"  data-toggle=\"modal\" data-target=\"#largeModal\">Ayuda <i class=\"fa fa-question-circle\"></i></a></center>\r\n"
				+ "\r\n"
				+ "";
		// Closes the card body, the card and the column divs opened at the top of the method.
		html += "</div>";
		html += "</div>";
		html += "</div>";
		return html;
	}

	/**
	 * Obtiene el html modal de las conecciones.
	 * 
	 * @return codigo html.
	 */
	private String getHTMLModalConecciones() {
		// Static help modal with id largeModal that explains the connection alert levels; the 90,
		// 50 and 10 percent cards are fixed markup and do not read the percentage computed in
		// getHTMLLogin.
		String htmlAlerta = "<div class=\"modal fade\" id=\"largeModal\" tabindex=\"-1\" role=\"dialog\" aria-labelledby=\"largeModal\" aria-hidden=\"true\">\r\n"
				+ "  <div class=\"modal-dialog modal-lg\">\r\n"
				+ "    <div class=\"modal-content\">\r\n"
				+ "      <div class=\"modal-header\">\r\n"
				+ "       \r\n"
				+ "        <h4 class=\"modal-title\" id=\"myModalLabel\">Tipos de Alerta de Conexiones</h4>\r\n"
				+ "         <button type=\"button\" class=\"close\" data-dismiss=\"modal\" aria-hidden=\"true\">&times;</button>\r\n"
				+ "      </div>\r\n"
				+ "      <div class=\"modal-body\">\r\n"
				+ "       \r\n"
				+ "<p>Cuando el sistema posee una determinada cantidad de conexiones, se limita el acceso al mismo para el correcto funcionamiento de las aulas virtuales. Los tipos de alertas de conexiones son:</p>\r\n"
				+ "\r\n"
				+ "\r\n"
				+ "<div class=\"row\">\r\n"
				+ "                            <div class=\"col-md-6 col-lg-4\">\r\n"
				+ "                                <div class=\"card-shadow-danger mb-3 widget-chart widget-chart2 text-left card2\">\r\n"
				+ "                                    <div class=\"widget-content\">\r\n"
				+ "                                        <div class=\"widget-content-outer\">\r\n"
				+ "                                            <div class=\"widget-content-wrapper\">\r\n"
				+ "                                                <div class=\"widget-content-left pr-2 fsize-1\">\r\n"
				+ "                                                    <div class=\"widget-numbers mt-0 fsize-3 text-danger\">90%</div>\r\n"
				+ "                                                </div>\r\n"
				+ "                                                <div class=\"widget-content-right w-100\">\r\n"
				+ "                                                    <div class=\"progress-bar-xs progress\">\r\n"
				+ "                                                        <div class=\"progress-bar bg-danger\" role=\"progressbar\" aria-valuenow=\"71\" aria-valuemin=\"0\" aria-valuemax=\"100\" style=\"width: 90%;\"></div>\r\n"
				+ "                                                    </div>\r\n"
				+ "                                                </div>\r\n"
				+ "                                            </div>\r\n"
				+ "                                            <div class=\"widget-content-left fsize-1\">\r\n"
				+ "                                                <div class=\"text-muted opacity-6\">Conexiones activas al máximo. Intente luego.\r\n"
				+ "<i class=\"fa fa-thermometer-full\" aria-hidden=\"true\" style=\"color: darkred; font-size: x-large;\"></i>\r\n"
				+ "                                                </div>\r\n"
				+ "                                            </div>\r\n"
				+ "                                        </div>\r\n"
				+ "                                    </div>\r\n"
				+ "                                </div>\r\n"
				+ "                            </div>\r\n"
				+ "\r\n"
				+ "                             <div class=\"col-md-6 col-lg-4\">\r\n"
				+ "                                <div class=\"card-shadow-warning mb-3 widget-chart widget-chart2 text-left card2\">\r\n"
				+ "                                    <div class=\"widget-content\">\r\n"
				+ "                                        <div class=\"widget-content-outer\">\r\n"
				+ "                                            <div class=\"widget-content-wrapper\">\r\n"
				+ "                                                <div class=\"widget-content-left pr-2 fsize-1\">\r\n"
				+ "                                                    <div class=\"widget-numbers mt-0 fsize-3 text-warning\">50%</div>\r\n"
				+ "                                                </div>\r\n"
				+ "                                                <div class=\"widget-content-right w-100\">\r\n"
				+ "                                                    <div class=\"progress-bar-xs progress\">\r\n"
				+ "                                                        <div class=\"progress-bar bg-warning\" role=\"progressbar\" aria-valuenow=\"32\" aria-valuemin=\"0\" aria-valuemax=\"100\" style=\"width: 50%;\"></div>\r\n"
				+ "                                                    </div>\r\n"
				+ "                                                </div>\r\n"
				+ "                                            </div>\r\n"
				+ "                                            <div class=\"widget-content-left fsize-1\">\r\n"
				+ "                                                <div class=\"text-muted opacity-6\">Conexiones activas a la mitad. Intente ingresar.\r\n"
				+ "<i class=\"fa fa-thermometer-half\" aria-hidden=\"true\" style=\"color: green; font-size: x-large;\"></i>\r\n"
				+ "                                                </div>\r\n"
				+ "                                            </div>\r\n"
				+ "                                        </div>\r\n"
				+ "                                    </div>\r\n"
				+ "                                </div>\r\n"
				+ "                            </div>\r\n"
				+ "                            <div class=\"col-md-6 col-lg-4\">\r\n"
				+ "                                <div class=\"card-shadow-success mb-3 widget-chart widget-chart2 text-left card2\">\r\n"
				+ "                                    <div class=\"widget-content\">\r\n"
				+ "                                        <div class=\"widget-content-outer\">\r\n"
				+ "                                            <div class=\"widget-content-wrapper\">\r\n"
				+ "                                                <div class=\"widget-content-left pr-2 fsize-1\">\r\n"
				+ "                                                    <div class=\"widget-numbers mt-0 fsize-3 text-success\">10%</div>\r\n"
				+ "                                                </div>\r\n"
				+ "                                                <div class=\"widget-content-right w-100\">\r\n"
				+ "                                                    <div class=\"progress-bar-xs progress\">\r\n"
				+ "                                                        <div class=\"progress-bar bg-success\" role=\"progressbar\" aria-valuenow=\"54\" aria-valuemin=\"0\" aria-valuemax=\"100\" style=\"width: 10%;\"></div>\r\n"
				+ "                                                    </div>\r\n"
				+ "                                                </div>\r\n"
				+ "                                            </div>\r\n"
				+ "                                            <div class=\"widget-content-left fsize-1\">\r\n"
				+ "                                                <div class=\"text-muted opacity-6\">Conexiones activas libres. Intente ingresar.\r\n"
				+ "<i class=\"fa fa-thermometer-empty\" aria-hidden=\"true\" style=\"color: green; font-size: x-large;\"></i></div>\r\n"
				+ "                                            </div>\r\n"
				+ "                                        </div>\r\n"
				+ "                                    </div>\r\n"
				+ "                                </div>\r\n"
				+ "                            </div>\r\n"
				+ "                           \r\n"
				+ "                         \r\n"
				+ "                        </div>\r\n"
				+ "\r\n"
				+ "\r\n"
				+ "\r\n"
				+ "      </div>\r\n"
				+ "      <div class=\"modal-footer\">\r\n"
				+ "    <button type=\"button\" class=\"btn btn-primary\" style=\"width: 30%;\" data-dismiss=\"modal\">Cerrar</button>\r\n"
				+ "        \r\n"
				+ "      </div>\r\n"
				+ "    </div>\r\n"
				+ "  </div>\r\n"
				+ "</div>\r\n"
				+ "\r\n"
				+ "\r\n"
				+ "\r\n"
				+ "\r\n"
				+ "<!--FIN AYUDA ALERTA-->";
		return htmlAlerta;
	}

	/**
	 * Devuelve una cadena vacia, no se realiza ninguna redireccion.
	 * 
	 * @return Cadena vacia.
	 */

	public String redireccionAComision() {
		return "";
	}

}
