/*
 * Turns every requested .jsp path into generated HTML, or streams a stored file. service sends
 * requests that carry path info to enviarArchivo, which maps browser paths onto Singleton's disk
 * folders. Paths under /siat/ go to paginaNivel, where folder depth picks a level from 0 (campus)
 * to 4 (grupo): index.jsp builds that level's Pagina from request or session ids, and any other
 * name is looked up in rutas to create a VistaContenido by reflection and render it in the listed
 * mode. Other paths go to paginaRaiz for external pages and ajax answers. The "Pagina" session
 * attribute carries the logged-in state between requests, and init must have filled rutas before
 * any request is served.
 */
package cliente.pagina;

import cliente.pagina.contenido.ContenidoConeccionCerrada;
import cliente.pagina.contenido.ContenidoFuncionesAjaxDesdeJSP;
import cliente.pagina.contenido.VistaContenido;
import cliente.pagina.contenido.aulaPublica.ContenidoAulaPublica;
import cliente.pagina.contenido.aulaPublica.ContenidoRedireccionAulaPublica;
import cliente.pagina.contenido.videoconferencia.ContenidoAccederVideoconferencia;

import comun.constantes.ACCIONES_A_REALIZAR;
import comun.constantes.CONSTANTES_FINALES;
import comun.constantes.ESTADO_GRUPOS;
import comun.constantes.PARAMETROS_PAGINAS;
import comun.login.BeansLogin;

import helpers.datosPersonales.HelperDatosPersonales;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Hashtable;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import server.Singleton;

import utils.ajax.ControlesAJAXSIAT;
import utils.ajax.ControlesNotificacionAJAXSIAT;

/**
 * Atiende todas las paginas .jsp que enlaza el HTML. La carpeta bajo siat/ da el nivel (campus,
 * carrera, materia, comision, grupo) y con el la Pagina a construir; el nombre de archivo, sin el
 * prefijo del nivel, da la vista (tabla rutas.tsv: nombre, clase Contenido, modo de salida). Las
 * paginas de la raiz son las externas (PaginaExterna) y las llamadas AJAX.
 */
public class Despachador extends HttpServlet {

	/**
	 * Indexed by level, so PREFIJOS[nivel] is the prefix stripped from view names; paginaNivel
	 * redirects any nivel above 4 before it indexes this array.
	 */
	private static final String[] PREFIJOS = { "campus_", "carrera_", "materia_", "comision_", "grupo_" };

	/** Clave con que HabilitarAulaPublica guarda al usuario publico. */
	private static final String CLAVE_USUARIO_PUBLICO = "PASSWORD_PLACEHOLDER";

	/** nombre de pagina sin prefijo -> { clase del Contenido, modo de salida } */
	private Hashtable rutas = new Hashtable();

	/**
	 * Each line that is not blank and does not start with # must hold at least three tab-separated
	 * columns (name, Contenido class, output mode). A shorter line throws
	 * ArrayIndexOutOfBoundsException out of init, and a repeated name keeps the value from the
	 * later line.
	 */
	public void init() throws ServletException {
		try {
			BufferedReader lector = new BufferedReader(new InputStreamReader(
					Despachador.class.getResourceAsStream("rutas.tsv"), StandardCharsets.UTF_8));
			String linea;
			while ((linea = lector.readLine()) != null) {
				if (linea.startsWith("#") || linea.trim().length() == 0)
					continue;
				String[] columnas = linea.split("\t");
				rutas.put(columnas[0], new String[] { columnas[1], columnas[2] });
			}
			lector.close();
		} catch (IOException e) {
			throw new ServletException(e);
		}
	}

	protected void service(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		// A request with path info addresses a stored file, so the browser-side path is rebuilt
		// with the context path to be matched against Singleton's relative folder paths.
		if (request.getServletPath().length() > 0 && request.getPathInfo() != null) {
			enviarArchivo(request.getContextPath() + request.getServletPath() + request.getPathInfo(), response);
			return;
		}
		// The default applies only when the client sent no charset, and it must be set before the
		// first getParameter call, because parameters are decoded on first read.
		if (request.getCharacterEncoding() == null)
			request.setCharacterEncoding("ISO-8859-1");
		response.setContentType("text/html; charset=ISO-8859-1");
		String path = request.getServletPath();
		// An empty servlet path becomes "/index.jsp" and "/siat/" becomes "/siat/index.jsp", so
		// archivo is never empty.
		if (path.length() == 0 || path.endsWith("/"))
			path += path.endsWith("/") ? "index.jsp" : "/index.jsp";
		String archivo = path.substring(path.lastIndexOf('/') + 1);
		String html;
		try {
			if (path.startsWith("/siat/")) {
				// Depth below siat/: "/siat/index.jsp" splits into 3 parts, giving level 0;
				// "/siat/a/b/materia_x.jsp" gives 5 parts, giving level 2.
				int nivel = path.split("/").length - 3;
				html = paginaNivel(nivel, archivo, request, response);
			} else {
				// Only the leading slash is dropped and subfolders remain, so names like
				// "ajax/acciones-ajax-siat.jsp" are matched whole.
				html = paginaRaiz(path.substring(1), request, response);
			}
		} catch (ReflectiveOperationException e) {
			throw new ServletException(e);
		}
		// A null result means a redirect or error status was already sent, so nothing is written.
		if (html != null)
			response.getWriter().print(html);
	}

	/**
	 * Archivos subidos y generados: cada carpeta del disco de Singleton se ve en el navegador con
	 * su ruta relativa (la mas larga que coincide con el pedido).
	 */
	private void enviarArchivo(String ruta, HttpServletResponse response) throws IOException {
		// Each pair holds a browser-relative prefix and the disk folder it stands for.
		String[][] carpetas = { { Singleton.PATH_ARCHIVOS_RELATIVO, Singleton.HOME_DIR_ARCHIVOS },
				{ Singleton.PATH_ARCHIVOS_HISTORIAL_RELATIVO, Singleton.HOME_DIR_ARCHIVOS_HISTORIAL },
				{ Singleton.PATH_ARCHIVOS_PERSONAL_RELATIVO, Singleton.HOME_DIR_CARPETA_PERSONAL },
				{ Singleton.HOME_RELATIVO_TEMPORAL, Singleton.HOME_DIR_TEMPORAL },
				{ Singleton.HOME_DIR_RELATIVO_FOTOS_ALUMNOS, Singleton.PATH_FOTOS_ALUMNOS },
				{ Singleton.HOME_DIR_RELATIVO_DNI_REINICIO_CLAVE, Singleton.PATH_DNI_REINICIO_CLAVE },
				{ Singleton.PATH_REL_GRABACIONES_VIDEOCONFERENCIA, Singleton.PATH_GRABACIONES_VIDEOCONFERENCIA } };
		String[] elegida = null;
		for (int i = 0; i < carpetas.length; i++) {
			// A trailing slash is enforced so that a prefix "/a" cannot match "/ab/x". Among
			// matching prefixes the longest one wins, which matters when one relative folder sits
			// inside another.
			String relativa = carpetas[i][0].endsWith("/") ? carpetas[i][0] : carpetas[i][0] + "/";
			if (ruta.startsWith(relativa) && (elegida == null || relativa.length() > elegida[0].length()))
				elegida = new String[] { relativa, carpetas[i][1] };
		}
		File archivo = null;
		if (elegida != null) {
			// Both paths are made canonical, which resolves ".", ".." and links. A request such as
			// prefix + "../x" resolves outside base and is dropped to null.
			File base = new File(elegida[1]).getCanonicalFile();
			archivo = new File(base, ruta.substring(elegida[0].length())).getCanonicalFile();
			if (!archivo.toPath().startsWith(base.toPath()))
				archivo = null;
		}
		// No matching folder, a path that escapes its folder, a directory and a missing file all
		// get a 404 answer.
		if (archivo == null || !archivo.isFile()) {
			response.sendError(HttpServletResponse.SC_NOT_FOUND);
			return;
		}
		// The MIME type comes from the container's mapping for the file name.
		response.setContentType(getServletContext().getMimeType(archivo.getName()));
		response.setContentLengthLong(archivo.length());
		Files.copy(archivo.toPath(), response.getOutputStream());
	}

	// ------------------------------------------------------------------ paginas bajo siat/

	private String paginaNivel(int nivel, String archivo, HttpServletRequest request, HttpServletResponse response)
			throws IOException, ReflectiveOperationException {
		HttpSession session = request.getSession();
		// The level 0 index.jsp is the login entry, and the two public-classroom pages work
		// without a logged-in user, so both are handled before the session check.
		if (nivel == 0 && archivo.equals("index.jsp"))
			return ingresarAlCampus(request, response);
		if (nivel == 0 && (archivo.equals("campus_aulas_publicas.jsp") || archivo.equals("campus_aula_publica.jsp")))
			return ingresarComoUsuarioPublico(archivo, request);

		Pagina anterior = (Pagina) session.getAttribute("Pagina");
		// With no previous page holding a person, or a folder deeper than the group level, the
		// user is sent to the session error page at the site root.
		if (anterior == null || anterior.getIdPersona() == null || nivel > 4) {
			response.sendRedirect(raiz(nivel) + ACCIONES_A_REALIZAR.PAGINA_EXTERNA_ERROR_SESION + ".jsp");
			return null;
		}
		// Records whether the request is at level 2; at level 0 the attribute keeps its previous
		// value.
		if (nivel > 0)
			session.setAttribute(PARAMETROS_PAGINAS.INTERCOMISION, Boolean.valueOf(nivel == 2));

		if (archivo.equals("index.jsp")) {
			// Each id comes from the request when present and otherwise from the session's
			// previous page, so moving within a level keeps the ids already chosen.
			Long idOrganizacion = id(request, "idOrganizacion", anterior.getIdOrganizacion());
			Long idAula = id(request, "idAula", anterior.getIdAula());
			Long idComision = id(request, PARAMETROS_PAGINAS.ID_COMISION, anterior.getIdComision());
			Long idGrupo = id(request, PARAMETROS_PAGINAS.ID_GRUPO, anterior.getIdGrupo());
			Pagina pagina;
			// Level 4 falls to the final else, since levels above 4 were rejected earlier.
			if (nivel == 1)
				pagina = new PaginaCarrera(session, request, idOrganizacion);
			else if (nivel == 2)
				pagina = new PaginaCurso(session, request, idAula, idOrganizacion);
			else if (nivel == 3)
				pagina = new PaginaComision(session, request, idComision, idAula, idOrganizacion);
			else
				pagina = new PaginaGrupo(session, request, idGrupo, idComision, idAula, idOrganizacion);
			return pagina.getEstructuraBasica();
		}

		// The lookup falls back in three steps: the name without this level's prefix, then that
		// name without a further "grupo_", then the raw file name. For example, at level 3
		// "comision_grupo_borradores.jsp" gives nombre "grupo_borradores.jsp", and the key
		// "borradores.jsp" is tried next if that name is absent.
		String nombre = archivo.startsWith(PREFIJOS[nivel]) ? archivo.substring(PREFIJOS[nivel].length()) : archivo;
		String[] ruta = (String[]) rutas.get(nombre);
		if (ruta == null && nombre.startsWith("grupo_"))
			ruta = (String[]) rutas.get(nombre.substring("grupo_".length()));
		if (ruta == null)
			ruta = (String[]) rutas.get(archivo);
		if (ruta == null) {
			response.sendError(HttpServletResponse.SC_NOT_FOUND);
			return null;
		}
		// The state uses nombre rather than the table key, so the example above stores
		// ESTADO_GRUPOS.BORRADOR in the session.
		String estadoGrupos = estadoGrupos(nombre);
		if (estadoGrupos != null)
			session.setAttribute(PARAMETROS_PAGINAS.ESTADO_GRUPOS, estadoGrupos);

		// The class named in the table needs a no-argument constructor. Reflection failures reach
		// service and become a ServletException, and a class that is not a VistaContenido fails
		// the cast.
		VistaContenido vistaContenido = (VistaContenido) Class.forName(ruta[0]).getDeclaredConstructor().newInstance();
		Pagina pagina;
		if (nivel == 0)
			pagina = new PaginaCampus(session, request, vistaContenido);
		else if (nivel == 1)
			pagina = new PaginaCarrera(session, request, vistaContenido);
		else if (nivel == 2)
			pagina = new PaginaCurso(session, request, vistaContenido);
		else if (nivel == 3)
			pagina = new PaginaComision(session, request, vistaContenido);
		else
			pagina = new PaginaGrupo(session, request, vistaContenido);
		// The cast holds because level 1 always builds a PaginaCarrera just above.
		if (nivel == 1 && vistaContenido instanceof ContenidoAulaPublica) // se llega desde un aula, con el id del aula
			((PaginaCarrera) pagina).entrarALaOrganizacion(pagina.getIdOrganizacion());
		// The third table column decides how much of the page is wrapped around the view.
		return estructura(pagina, ruta[1]);
	}

	/**
	 * siat/index.jsp: ingreso con usuario y clave, o con una cuenta externa (loginApExternas: el
	 * formulario de registro de la portada), o vuelta al inicio del campus ya ingresado.
	 */
	private String ingresarAlCampus(HttpServletRequest request, HttpServletResponse response) throws IOException {
		// A posted login or external-account form starts over: the old session is invalidated, and
		// the fresh session gets a bare PaginaCampus before the credentials are checked.
		HttpSession session = request.getSession();
		BeansLogin beansLogin = null;
		boolean externo = request.getParameter("loginApExternas") != null;
		if (request.getParameter("login") != null || externo) {
			session.invalidate();
			session = request.getSession(true);
			new PaginaCampus(request, session);
			beansLogin = new BeansLogin();
			// External accounts log in with their email as the login name.
			beansLogin.setLogin(request.getParameter(externo ? "emailAplicExternas" : "login"));
			beansLogin.setClave(request.getParameter("clave"));
		} else if (session.getAttribute("Pagina") == null || ((Pagina) session.getAttribute("Pagina")).getIdPersona() == null) {
			response.sendRedirect("../" + ACCIONES_A_REALIZAR.PAGINA_EXTERNA_ERROR_SESION + ".jsp");
			return null;
		}
		PaginaCampus pagina = externo ? new PaginaCampus(session, request, getServletContext(), beansLogin,
				request.getParameter("nameAplicExternas"), request.getParameter("photoAplicExternas"))
				: new PaginaCampus(session, request, getServletContext(), beansLogin);
		// A rejected login redirects one folder up, since this page lives directly under siat/.
		if (!pagina.usarioAutorizado()) {
			response.sendRedirect("../" + ACCIONES_A_REALIZAR.PAGINA_EXTERNA_ERROR_LOGIN + ".jsp");
			return null;
		}
		return pagina.getHeader() + pagina.getEstructuraBasicaCampus();
	}

	/**
	 * Aulas publicas: muestra el listado o redirige a un aula; sin usuario ingresado, ingresa al
	 * usuario publico en una sesion nueva (el usuario ingresado sigue en su sesion, y la vista le
	 * cambia el contexto).
	 */
	private String ingresarComoUsuarioPublico(String archivo, HttpServletRequest request) {
		HttpSession session = request.getSession();
		Pagina anterior = (Pagina) session.getAttribute("Pagina");
		// campus_aulas_publicas.jsp shows the list, and the other public page gets the redirection
		// view.
		VistaContenido vistaContenido = archivo.equals("campus_aulas_publicas.jsp") ? new ContenidoAulaPublica()
				: new ContenidoRedireccionAulaPublica();
		// A logged-in user keeps the current session and gets the public view inside the campus
		// page.
		if (anterior != null && anterior.getIdPersona() != null) {
			PaginaCampus pagina = new PaginaCampus(session, request, vistaContenido);
			pagina.obtenerIdCampus();
			return pagina.getEstructuraBasica();
		}
		// Otherwise the session is replaced, and the public account logs in with
		// LOGIN_USUARIO_PUBLICO and CLAVE_USUARIO_PUBLICO.
		session.invalidate();
		session = request.getSession(true);
		new PaginaCampus(request, session);
		BeansLogin beansLogin = new BeansLogin();
		beansLogin.setLogin(CONSTANTES_FINALES.LOGIN_USUARIO_PUBLICO);
		beansLogin.setClave(CLAVE_USUARIO_PUBLICO);
		return new PaginaCampus(session, request, getServletContext(), beansLogin, vistaContenido).getEstructuraBasica();
	}

	private String estructura(Pagina pagina, String modo) {
		// FULL wraps the view in the whole page, POPUP in the popup frame and VIDEO in the
		// videoconference frame; any other mode returns the bare view fragment.
		if (modo.equals("FULL"))
			return pagina.getEstructuraBasica();
		if (modo.equals("POPUP"))
			return pagina.getEstructuraHTMLVistaPopUp(pagina.vistaContenido());
		if (modo.equals("VIDEO"))
			return pagina.getEstructuraVideoconferencia();
		return pagina.vistaContenido();
	}

	/** Estado de grupos que muestran las cuatro listas de grupos. */
	private static String estadoGrupos(String nombre) {
		// Only these four names set a state; every other view returns null and leaves the session
		// value unchanged.
		if (nombre.equals("grupo.jsp"))
			return ESTADO_GRUPOS.VISIBLE;
		if (nombre.equals("grupo_borradores.jsp"))
			return ESTADO_GRUPOS.BORRADOR;
		if (nombre.equals("grupo_finalizados.jsp"))
			return ESTADO_GRUPOS.FINALIZADO;
		if (nombre.equals("grupo_eliminados.jsp"))
			return ESTADO_GRUPOS.ELIMINADO;
		return null;
	}

	private static Long id(HttpServletRequest request, String parametro, Long anterior) {
		// A missing or empty value, or the literal text "null", keeps the previous id. Any other
		// text is parsed, and non-numeric text throws NumberFormatException.
		String valor = request.getParameter(parametro);
		if (valor == null || valor.length() == 0 || valor.equals("null"))
			return anterior;
		return Long.valueOf(valor);
	}

	private static String raiz(int nivel) {
		// Climbs one folder per level plus one for siat/: level 0 gives "../" and level 2 gives
		// "../../../".
		String raiz = "../";
		for (int i = 0; i < nivel; i++)
			raiz += "../";
		return raiz;
	}

	// ------------------------------------------------------------------ paginas de la raiz

	private String paginaRaiz(String archivo, HttpServletRequest request, HttpServletResponse response)
			throws IOException {
		HttpSession session = request.getSession();
		// Strips the extension for the name mapping below, e.g. "terminos-interna.jsp" becomes
		// "terminos-interna".
		String nombre = archivo.endsWith(".jsp") ? archivo.substring(0, archivo.length() - 4) : archivo;

		if (archivo.equals("conexion_cerrada.jsp")) {
			// The closed-connection view runs on the old session's page before the session is
			// invalidated; its HTML is discarded, and the page itself is built on a new session.
			if (session.getAttribute("Pagina") != null)
				new PaginaExterna(session, request, new ContenidoConeccionCerrada()).vistaContenido();
			session.invalidate();
			return externa(ACCIONES_A_REALIZAR.PAGINA_EXTERNA_CONEXION_CERRADA, request.getSession(true), request);
		}
		if (archivo.equals("mantenimiento.jsp")) {
			// Reuses the session's page when there is one, otherwise builds one for this session.
			PaginaExterna pagina = session.getAttribute("Pagina") != null ? new PaginaExterna(session, request)
					: new PaginaExterna(request, session);
			pagina.setContexto(getServletContext());
			return documentoExterno(pagina, ACCIONES_A_REALIZAR.PAGINA_EXTERNA_MANTENIMIENTO,
					pagina.getInformacionSIATFueraDeServicio());
		}
		if (archivo.equals("aula_p.jsp")) {
			// A missing id yields the text "null", which id() on the siat side treats as absent.
			response.sendRedirect("siat/campus_aula_publica.jsp?idAula=" + id(request, "id", null));
			return null;
		}
		if (archivo.equals("tipo_menu.jsp")) {
			// Stores the chosen menu type in the session and answers with an empty body.
			if (request.getParameter("tipoMenuElegido") != null)
				session.setAttribute("tipoMenuElegido", request.getParameter("tipoMenuElegido"));
			return "";
		}
		if (archivo.equals("accederVideoconferencia.jsp")) {
			if (session.getAttribute("Pagina") == null)
				new PaginaExterna(request, session);
			return new PaginaExterna(session, request, new ContenidoAccederVideoconferencia()).getEstructuraVideoconferencia();
		}
		if (archivo.equals("ajax/acciones-ajax-siat.jsp")) {
			// A reload request returns a new captcha. Otherwise the typed value is checked against
			// the session's "numeroAleatorio", and the result is printed as text.
			if (request.getParameter(PARAMETROS_PAGINAS.RECARGAR_CAPTCHA) != null)
				return ControlesAJAXSIAT.getHTMLCaptcha(session);
			return String.valueOf(new ControlesAJAXSIAT().controlCaptcha((String) session.getAttribute("numeroAleatorio"),
					request.getParameter(PARAMETROS_PAGINAS.VALOR_CAPTCHA)));
		}
		if (archivo.equals("ajax/notificaciones-ajax-siat.jsp"))
			return new ControlesNotificacionAJAXSIAT().actualizandoNotificacion(request.getParameter("json"));

		if (archivo.equals("envia_mail.jsp") || archivo.equals("obtieneCiudades.jsp") || archivo.equals("ajax_metodo_generico.jsp")) {
			// These endpoints need a session page, so an anonymous visitor gets one first.
			if (session.getAttribute("Pagina") == null)
				new PaginaExterna(request, session);
			PaginaExterna pagina = new PaginaExterna(session, request, "");
			if (archivo.equals("ajax_metodo_generico.jsp"))
				return new ContenidoFuncionesAjaxDesdeJSP(pagina).ajaxParaPaginasExternas("verifEmail", request.getParameter("verifEmail"));
			HelperDatosPersonales helper = new HelperDatosPersonales(pagina);
			// All helper work shares one transaction. It is committed after the HTML is built; any
			// exception, including an unparsable province or city id, rolls it back and the answer
			// is empty.
			try {
				String html;
				if (archivo.equals("obtieneCiudades.jsp"))
					html = helper.getContenidoCiudadesProvincia(new Long(request.getParameter("id_provincia")),
							new Long(request.getParameter("id_ciudad")));
				else if ("SolicitarClave".equals(request.getParameter("tipo_consulta")))
					html = helper.solicitarNuevaClave();
				else
					html = helper.crearYEnviarNuevaClave(request.getParameter("siat_login"), request.getParameter("numero_doc"));
				helper.commit();
				return html;
			} catch (Exception e) {
				e.printStackTrace();
				helper.rollback();
				return "";
			}
		}

		// Index and two aliases map to their page names. Any other name containing a slash gets a
		// 404, and the rest is passed on unchanged as the external page name.
		if (nombre.equals("index") || nombre.length() == 0)
			nombre = ACCIONES_A_REALIZAR.PAGINA_EXTERNA_INDEX;
		else if (nombre.equals("vistaPreviaNoticiasExternas"))
			nombre = ACCIONES_A_REALIZAR.PAGINA_EXTERNA_VISTA_PREVIA_NOTICIAS;
		else if (nombre.equals("terminos-interna"))
			nombre = ACCIONES_A_REALIZAR.PAGINA_EXTERNA_TERMINOS_INTERNA;
		else if (nombre.indexOf('/') >= 0) {
			response.sendError(HttpServletResponse.SC_NOT_FOUND);
			return null;
		}
		return externa(nombre, session, request);
	}

	/** Pagina externa completa: la PaginaExterna da cada parte, aqui solo se arma el documento. */
	private String externa(String nombre, HttpSession session, HttpServletRequest request) {
		PaginaExterna pagina;
		if (nombre.equals(ACCIONES_A_REALIZAR.PAGINA_EXTERNA_ERROR_500)
				|| nombre.equals(ACCIONES_A_REALIZAR.PAGINA_EXTERNA_ARCHIVO_NO_ENCONTRADO_ERROR_404)) {
			// Las paginas de error no reemplazan la Pagina de la sesion: el usuario sigue ingresado.
			pagina = new PaginaExterna();
			pagina.setSession(session);
			pagina.setRequest(request);
			pagina.setContexto(getServletContext());
		} else {
			// Other pages get a new PaginaExterna built from the request, session and context.
			pagina = new PaginaExterna(request, session, getServletContext());
		}
		return documentoExterno(pagina, nombre, pagina.getContenido(nombre));
	}

	private static String documentoExterno(PaginaExterna pagina, String nombre, String contenido) {
		// Parts follow in this order: title and head for the page name, then menu, content, footer
		// and footer scripts.
		return "<!DOCTYPE html>\n<html lang='es'>\n<head>\n<title>" + pagina.getTituloHTML(nombre) + "</title>\n"
				+ pagina.getHead(nombre) + "</head>\n<body>\n<header>\n" + pagina.getHTMLMenu(nombre) + contenido
				+ pagina.vistaPiePagina() + pagina.getJavaScriptsPie() + "</body>\n</html>\n";
	}
}
