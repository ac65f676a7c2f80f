/*
 * Builds the HTML that shows the communication resources of a course, commission or group: news,
 * blackboard, notebook, FAQ and calendar texts. It renders single texts with attachments, nested
 * comment threads with reply forms and delete or restore buttons, paginated full listings, short
 * summaries, monthly calendar events, the yearly calendar and a printable document. Listing
 * methods fetch texts through getTextosPublicosPorCantidad and getCantidadTextosPublicos, and
 * render each one through getHtmlTextoComunicacion, which adds comments through ListadoComentarios
 * and the recursive mostrarComentariosHijos. The full listings store the "vistos" settings in the
 * HTTP session, and actualizarListadoComentarios reads them back when an AJAX comment action
 * redraws a single text. Most methods catch every exception and pass it to Utils.generarExcepcion
 * with the class and method name.
 */
package helpers.comunicacion;

import cliente.pagina.Pagina;
import cliente.pagina.PaginaComision;
import cliente.pagina.PaginaCurso;
import cliente.pagina.PaginaGrupo;
import cliente.pagina.contenido.comunicacion.ContenidoAnotador;
import cliente.pagina.contenido.comunicacion.ContenidoCalendario;
import cliente.pagina.contenido.comunicacion.ContenidoComunicacion;
import cliente.pagina.contenido.comunicacion.ContenidoFAQ;
import cliente.pagina.contenido.comunicacion.ContenidoNoticias;
import cliente.pagina.contenido.comunicacion.ContenidoPizarron;
import cliente.pagina.contenido.comunicacionArchivo.ContenidoAnotadorArchivo;
import cliente.pagina.contenido.comunicacionArchivo.ContenidoCalendarioArchivo;
import cliente.pagina.contenido.comunicacionArchivo.ContenidoComunicacionArchivo;
import cliente.pagina.contenido.comunicacionArchivo.ContenidoFAQArchivo;
import cliente.pagina.contenido.comunicacionArchivo.ContenidoNoticiasArchivo;
import cliente.pagina.contenido.comunicacionArchivo.ContenidoPizarronArchivo;
import cliente.pagina.contenido.comunicacionEditar.ContenidoAnotadorEditar;
import cliente.pagina.contenido.comunicacionEditar.ContenidoCalendarioEditar;
import cliente.pagina.contenido.comunicacionEditar.ContenidoComunicacionEditar;
import cliente.pagina.contenido.comunicacionEditar.ContenidoFAQEditar;
import cliente.pagina.contenido.comunicacionEditar.ContenidoNoticiasEditar;
import cliente.pagina.contenido.comunicacionEditar.ContenidoPizarronEditar;

import comun.constantes.ACCIONES_A_REALIZAR;
import comun.constantes.ARCHIVO_DE;
import comun.constantes.CARPETAS_ARCHIVOS_RECURSO;
import comun.constantes.ESTILOS_CSS;
import comun.constantes.ICONO_FA;
import comun.constantes.PARAMETROS_PAGINAS;
import comun.constantes.RECURSOS;
import comun.constantes.TIPO_ACCESO_AULA;
import comun.constantes.TIPO_PERMISOS;

import helpers.Helper;
import helpers.calendario.HelperCalendario;
import helpers.utils.HelperInfoVistos;

import java.sql.ResultSet;
import java.sql.Timestamp;
import java.util.Enumeration;
import java.util.Set;
import java.util.Vector;

import persistencia.Persistencia;
import persistencia.dominio.Anotador;
import persistencia.dominio.Aula;
import persistencia.dominio.Calendario;
import persistencia.dominio.Comentario;
import persistencia.dominio.Comunicacion;
import persistencia.dominio.Curso;
import persistencia.dominio.FAQ;
import persistencia.dominio.Novedad;
import persistencia.dominio.Persona;
import persistencia.dominio.Pizarron;
import persistencia.dominio.Texto;

import server.Singleton;
import server.aula.ControlAula;
import server.comunicacion.ControlComunicacion;
import server.general.ControlGeneral;
import server.grupo.ControlGrupo;

import utils.ManejoStringHTML;
import utils.TagsHTML;
import utils.Utils;
import utils.UtilsGetHtmlResponsivo;
import utils.UtilsObjetosDominio;
import utils.js.pdf.itext.ItextPDFSIAT;
import utils.mail.EnviarMailGmail;

/**
 * The inherited pagina, persistencia and getConexionSQL supply the request context, the object
 * store and the SQL connection used throughout. The class keeps no per-request state beyond its
 * two fields.
 */
public class HelperComunicacion extends Helper {

	//Definimos 20 como la cantidad de caracteres del primer texto de la novedad a mostrar
	final int CANTIDAD_CARACTERES_TEXTO_RESUMIDO = 20;

	/**
	 * Set by the two-argument constructor and overwritten by getHTMLComunicacionesCompletas. The
	 * rendering methods in this class otherwise work with local Contenido objects.
	 */
	private ContenidoComunicacion contenidoComunicacion = null;
	/**
	 * Only the single-argument constructor creates this controller.
	 * getComunicacionAulaContienenTexto depends on it, so call that method only on an instance
	 * built with that constructor.
	 */
	private ControlComunicacion ctrlComunicacion = null;

	public HelperComunicacion(Pagina pagina,
			ContenidoComunicacion contenidoComunicacion) {
		// Keeps the given Contenido. ctrlComunicacion stays null with this constructor.
		super(pagina);
		// Almacenar el tipo de comunicación
		this.contenidoComunicacion = contenidoComunicacion;
	}

	public HelperComunicacion(Pagina pagina) {
		super(pagina);
		// Builds the controller from the inherited persistencia and the current SQL connection.
		// This is the constructor needed for text searches.
		this.ctrlComunicacion = new ControlComunicacion(persistencia,
				getConexionSQL());
	}

	public HelperComunicacion(Pagina pagina, Persistencia persistencia) {
		// Hands a caller-supplied persistencia to Helper. Neither field of this class is
		// initialised.
		super(pagina, persistencia);

	}

	/**
	 * Genera el html de un texto de comunicación fuera de la página de Comunicación, para admitir la expansión de texto largos con archivos adjuntos.
	 *
	 * @param texto
	 * @param enlaceEditar
	 * @param resumido
	 * @param cantidadCaracteres
	 * @param tipoComunicacion
	 * @return
	 * @throws Exception
	 */
	public String getHtmlTextoComunicacionFueraPaginaComunicacion(
			 Texto texto, String enlaceEditar, boolean resumido, int cantidadCaracteres,
			String tipoComunicacion) throws Exception {
		String html = "";

		try {

			// A null text yields an empty fragment before any Contenido lookup is made.
			if (texto == null) {
				return "";
			}

			// Obtener el contenido de comunicación archivo correspondiente
			ContenidoComunicacionArchivo contenidoComunicacionArchivo
				   = ContenidoComunicacionArchivo.getTipoComunicacionArchivo(tipoComunicacion, pagina);

			// Dependiendo el tipo de comunicacion mostrar el icono.
			String iconoComunicacion = "";
			// Only notebook, blackboard and news get an icon class here. Any other type, FAQ
			// included, leaves the class as just "px-2 ".
			if (tipoComunicacion.compareTo(RECURSOS.ANOTADOR)==0) {
				iconoComunicacion =  ICONO_FA.HERR_ANOTADOR;
			} else if (tipoComunicacion.compareTo(RECURSOS.PIZARRON)==0) {
				iconoComunicacion =  ICONO_FA.HERR_PIZARRON;
			} else if (tipoComunicacion.compareTo(RECURSOS.NOTICIAS)==0) {
				iconoComunicacion =  ICONO_FA.HERR_NOTICIAS;
			}

			// The title links through the archive page of this type, using the text id.
			// enlaceEditar is appended as given, so callers pass ready HTML or "".
			html = new StringBuffer()
					.append(TagsHTML.icon("px-2 "+iconoComunicacion, 0, "", "", "color:blue;"))
					.append("<b style='font-size:18px;'>")
					.append( contenidoComunicacionArchivo.getLink(
						   texto.getTitulo(), texto.getId().toString()))
					.append("</b>")
					.append(enlaceEditar)
					.append("<br />\n").toString();

			html += "<legend style=\"text-align:right;font-weight:normal\" ><b>Fecha: </b>"
					+ Utils
							.getStrSqlDate(texto.getFecha())
					+ " - <b>Autor: </b> "
					+ texto
							.getPersona().getNombreYApellido() + "</legend>\n";

			// extractoHTML cuts the content to at most cantidadCaracteres characters of its HTML.
			String mensaje = ManejoStringHTML.extractoHTML(texto
					.getContenido(), cantidadCaracteres);

			// When the extract is shorter than the limit, the whole text fit, so the "ver más"
			// link is dropped even if the caller asked for a summary. For example, a limit of 200
			// and an extract of 150 characters gives no link. An extract exactly at the limit
			// keeps the caller's flag.
			if (cantidadCaracteres > mensaje.length()) {
				resumido = false;
			}

			// The "[ver más]" link points to the same archive entry as the title, where the full
			// text is shown.
			if (resumido) {
				mensaje += " ... "
					   +contenidoComunicacionArchivo.getLink("[ver m&aacute;s]", texto.getId().toString());
			}

			html += mensaje;
			html += "<br>";

			//Si tiene un archivo asociado se le agrega el link
			if (texto.getArchivo() != null) {
				// Obtener el contenido de comunicación
				ContenidoComunicacion contenidoComunicacion = crearContenidoComunicacion(texto.getComunicacion());

				// The attachment path is the page's resource folder plus the subfolder of the
				// Contenido that matches the text's Comunicacion class, plus the file name. The
				// antivirus scan badge follows the link.
				String htmlIconoEscaneoAlerta = UtilsGetHtmlResponsivo.getHTMLAnalisisAntivirusArchivo(texto.getArchivo());
				html += UtilsGetHtmlResponsivo.getRefArchivo(pagina.getVistaContenido().getPathCarpetaArchivosRecurso(false)
						+ "/" + contenidoComunicacion.getSubcarpetaRecurso()
						+ "/" + texto.getArchivo().getNombre(),
						texto.getArchivo().getNombre())
						+ htmlIconoEscaneoAlerta;
			}

			// Trailing break so consecutive texts do not run together.
			html += "<br />\n";

		} catch (Exception ee) {
			// The error is reported under this method's name, with whatever HTML had been built
			// before the failure.
			Utils
					.generarExcepcion(
							ee,
							getClass().getSimpleName() + ".java",
							"getHtmlTextoComunicacionFueraPaginaComunicacion");
		}
		return html;
	}

	/**
	 * Genera el html para página de Ultimas Noticias, para admitir la
	 * expansión de texto largos con archivos adjuntos.
	 * @param texto
	 * @param enlaceEditar
	 * @param resumido
	 * @param cantidadCaracteres
	 * @param tipoComunicacion
	 * @return
	 * @throws Exception
	 */
	public String getHtmlTextoComunicacionFueraPaginaComunicacionDesdeCampus(
			Texto texto, String enlaceEditar, boolean resumido,
			int cantidadCaracteres, String tipoComunicacion) throws Exception {
		String html = "";

		try {

			// Null text returns "" before any lookup, as in the previous method.
			if (texto == null) {
				return "";
			}

			// Obtener el contenido de comunicación archivo correspondiente
			ContenidoComunicacionArchivo contenidoComunicacionArchivo = ContenidoComunicacionArchivo
					.getTipoComunicacionArchivo(tipoComunicacion, pagina);

			// The h3 opened here is closed after the date span below, so the title and the date
			// line form one heading.
			html = new StringBuffer()
					.append("<h3>")
					.append(contenidoComunicacionArchivo.getLink(
						   texto.getTitulo(), texto.getId().toString()))
					.append(enlaceEditar).append("<br />\n").toString();

			html += "<span class=\"fecha\"><strong>Fecha: </strong>"
					+ Utils
							.getStrSqlDate(texto.getFecha())
					+ " - <strong>Autor: </strong> "
					+ texto
							.getPersona().getNombreYApellido() + "</span></h3>\n";

			String mensaje = ManejoStringHTML.extractoHTML(texto.getContenido(),
					cantidadCaracteres);

			// Same rule as the other variant: an extract shorter than the limit means nothing was
			// cut, so no "ver más" link is added.
			if (cantidadCaracteres > mensaje.length())
				resumido = false;

			if (resumido) {
				mensaje += " ... "
					   + contenidoComunicacionArchivo.getLink("[ver m&aacute;s]", texto
								.getId().toString());
			}

			html += mensaje;
			html += "<br>";

			//Si tiene un archivo asociado se le agrega el link
			if (texto.getArchivo()!=null) {
				// Obtener el contenido de comunicación
				ContenidoComunicacion contenidoComunicacion = crearContenidoComunicacion(texto
						.getComunicacion());

				// Se usa directamente el path de la carpeta de noticias del aula
				String pathCarpetaArchivoRecurso = Singleton.PATH_ARCHIVOS_RELATIVO +
				"idAula" + pagina.getIdAula() + "/" + CARPETAS_ARCHIVOS_RECURSO.NOTICIAS;

				// The link joins the fixed news folder of the aula, the subfolder of the text's
				// own communication type, and the file name. It does not use the page's resource
				// folder.
				String htmlIconoEscaneoAlerta = UtilsGetHtmlResponsivo.getHTMLAnalisisAntivirusArchivo(texto.getArchivo());
				html += UtilsGetHtmlResponsivo.getRefArchivo(pathCarpetaArchivoRecurso
						+ "/" + contenidoComunicacion.getSubcarpetaRecurso()
						+ "/" + texto.getArchivo().getNombre(),
						texto.getArchivo().getNombre())
						+ htmlIconoEscaneoAlerta;
			}

			// Closing break, matching the layout of the other variant.
			html += "<br />\n";

		} catch (Exception ee) {
			Utils
					.generarExcepcion(
							ee,
							getClass().getSimpleName() + ".java",
							"getHtmlTextoComunicacionFueraPaginaComunicacionDesdeCampus");
		}
		return html;
	}

	// Los dos parametros cantidadAlumnos y filtroAlumnos sirven para optimizar el calculo de la cantidad de vistas
	public String getHtmlTextoComunicacionyRegistroVisualizacion(
			String tipoComunicacion, Texto texto, boolean mostrarVistos,
			int cantidadAlumnos, String filtroAlumnos,String idsGruposAsoc)
			throws Exception {
		// Records the first access of the current person and remote host to this text, then
		// renders it through getHtmlTextoComunicacion. The access is recorded before the HTML is
		// built.
		String html = "";

		try {
			ControlGeneral ctrlGral = new ControlGeneral(persistencia,
					getConexionSQL());
			// texto.getId() is called here before any null check. A null text therefore goes to
			// the catch block instead of producing "".
			ctrlGral.elementoDeRecursoRegistrarPrimerAcceso(tipoComunicacion, pagina
					.getIdPersona(), pagina
					.getRemoteHost(), texto.getId());
			// The precomputed student count, filter and group ids are passed through unchanged, so
			// the viewer count is not recalculated for each text.
			html += getHtmlTextoComunicacion(tipoComunicacion, texto, mostrarVistos,
					 cantidadAlumnos, filtroAlumnos, idsGruposAsoc);
		} catch (Exception ee) {
			Utils.generarExcepcion(ee, getClass().getSimpleName() + ".java",
					"getHtmlTextoComunicacion");
		}
		return html;
	}

	// Los dos parametros cantidadAlumnos y filtroAlumnos sirven para optimizar el calculo de la cantidad de vistas
	public String getHtmlTextoComunicacion(String tipoComunicacion, Texto texto, boolean mostrarVistos,
			int cantidadAlumnos, String filtroAlumnos,String idsGruposAsoc) throws Exception {
		// Renders one text in full: header with date, time and author, anchor, icon and title,
		// stored content, attachment, then a row with the viewer icon, the comment buttons and
		// edit and print links, then the comment thread. Everything sits inside div
		// TextoActualizar_<id>, which the comment forms name as the block that AJAX replaces after
		// posting.
		String html = "";
		HelperInfoVistos helperInfoVistos = null;

		try {
			if (texto == null) {
				return "";
			}

			// Dependiendo el tipo de comunicacion mostrar el icono.
			String iconoComunicacion = "";
			// This variant also gives FAQ texts an icon, which the out-of-page variants do not.
			if (tipoComunicacion.compareTo(RECURSOS.ANOTADOR)==0) {
				iconoComunicacion =  ICONO_FA.HERR_ANOTADOR;
			} else if (tipoComunicacion.compareTo(RECURSOS.PIZARRON)==0) {
				iconoComunicacion =  ICONO_FA.HERR_PIZARRON;
			} else if (tipoComunicacion.compareTo(RECURSOS.NOTICIAS)==0) {
				iconoComunicacion =  ICONO_FA.HERR_NOTICIAS;
			} else if (tipoComunicacion.compareTo(RECURSOS.FAQ)==0) {
				iconoComunicacion =  ICONO_FA.HERR_FAQS;
			}

			String fecha="", hora="";
			// Calendar texts show the event date and leave the time empty. Every other text shows
			// the date and time of its publication timestamp.
			if (texto.getComunicacion() instanceof Calendario) {
				fecha = Utils
						.getStrSqlDate(texto.getFechaEvento());
			}else {
				hora= Utils.getHoraTimestamp(texto.getFecha());
				fecha =Utils.getStrSqlDate(texto.getFecha());
			}

			// The editor Contenido is chosen by type string and is only used below, when the user
			// has write permission.
			ContenidoComunicacionEditar contenidoComunicacionEditar = crearComunicacionEditarEspecifico(tipoComunicacion);

			html +="<div id='TextoActualizar_"+ texto.getId() +"'>";
			html += " <legend style=\"text-align:right;font-weight:normal\" ><b>Fecha: "
					+ "</b>"+fecha+" - <b>Hora: "
					+ "</b>"+hora+" - <b>Autor: </b> "
					+ texto.getPersona().getNombreYApellido()
					+ "</legend>";

			// An anchor whose name and id equal the text id lets other pages jump straight to this
			// text by fragment.
			html += " <a name="
					+"\""+ texto.getId()+"\""+" id="
					+"\""+ texto.getId()+"\""+"></a>";
			html += TagsHTML.icon("px-2 "+iconoComunicacion, 0, "", "", "color:blue;") + "<b style='font-size:18px;'>" + texto.getTitulo() + "</b><br />\n";
			// The full stored content is inserted here, not an extract.
			html += texto.getContenido();
			html += "<br>";

			if (texto.getArchivo() != null) {
				String htmlIconoEscaneoAlerta = UtilsGetHtmlResponsivo.getHTMLAnalisisAntivirusArchivo(texto.getArchivo());
				// Unlike the out-of-page variants, this path adds no communication subfolder; the
				// file sits directly in the page's resource folder.
				html += UtilsGetHtmlResponsivo.getRefArchivo(
						pagina.getVistaContenido().getPathCarpetaArchivosRecurso(false) + "/" +
						texto.getArchivo().getNombre(),
						texto.getArchivo().getNombre())+ htmlIconoEscaneoAlerta;
			}

			html += "<br/>\n";

			// HelperInfoVistos builds the icon that shows who has seen the text, from the counts
			// the caller computed once. Its work is committed right away; the catch block rolls it
			// back if it was created.
			helperInfoVistos = new HelperInfoVistos(pagina);
			String iconoVistos = helperInfoVistos.getHTMLIconoVistos(
					mostrarVistos, tipoComunicacion, texto.getId(),
					pagina.getIdAula(), cantidadAlumnos, filtroAlumnos, idsGruposAsoc);

			helperInfoVistos.commit();

			//Editar
			String htmlEditar = "";
			// Write permission is checked for the view's resource name, not for tipoComunicacion.
			// The edit link opens the editor page with idTexto and Accion=MODIFICAR.
			if ( pagina.obtenerPermisoRecurso(pagina.getVistaContenido().getNombreRecurso()).compareTo(TIPO_PERMISOS.ESCRITURA)== 0){
				String paginaEditar = contenidoComunicacionEditar
						.getPathNombrePagina()
						+ "&"
						+  "idTexto"
						+ "=" + texto.getId() + "&" +  "Accion"
								+ "=" + ACCIONES_A_REALIZAR.MODIFICAR;

				htmlEditar += UtilsGetHtmlResponsivo.getRefEditar(paginaEditar, "");
			}

			//Imprimir
			String paginaIr = pagina
					.getPathPaginas()
					+ "generar_pdf.jsp?"
					+ PARAMETROS_PAGINAS.ARCHIVO_IMPRIMIR
					+ "=Comunicaciones&"
					+  "idTexto"
					+ "=" + texto.getId();
			// The print link runs the client function generarArchivoPdf on generar_pdf.jsp,
			// marking the file as Comunicaciones and passing idTexto. idTexto is the parameter
			// imprimirComunicacion reads.
			String htmlImprimir = UtilsGetHtmlResponsivo.getRefImprimir(
					"javascript:generarArchivoPdf('" + paginaIr + "');", "");

			// Link para comentar
			String comentar = "";
			// Comment buttons appear only for texts with comments enabled. The Comentar button
			// shows the hidden form Comentar_Texto_<id> built by getHtmlComentar.
			if (texto.isConComentarios()) {
				comentar = "<center><a onclick=\"mostrarComentar('Comentar_Texto_"
						+ texto.getId()
						+ "')\" class=\"btn btn-success btn-sm\" "
						+ "style=\"cursor:pointer;color:#ffffff\">Comentar"
						+ "<i class=\"px-2 far fa-comment-alt\"></i></a></center>";
				// Agregar link de ver comentarios
				if (texto.getComentarios().size() > 0) {
					// The count uses permission on tipoComunicacion and only top-level comments.
					// Deleted ones are counted for editors, and for other users only when they
					// wrote them.
					boolean permEdicion = (pagina
							.obtenerPermisoRecurso(tipoComunicacion)
							.compareTo(TIPO_PERMISOS.ESCRITURA) == 0);
					int cant = cantidadComentariosHijos(texto
							.getComentarios(), permEdicion,true);
					// The second button toggles the hidden container Comentarios_Texto_<id> that
					// ListadoComentarios emits.
					comentar = UtilsGetHtmlResponsivo.getHTMLDosColumnasIguales(
							comentar,
							"<center><a onclick=\"mostrarComentar('Comentarios_Texto_"
									+ texto.getId()
									+ "')\" class=\"btn btn-info btn-sm\" "
									+ "style=\"cursor:pointer;color:#ffffff\">Ver Comentarios("
									+ cant
									+ ")<i class=\"px-2 far fa-comments\"></i></a></center>");
				}
			}


			// Three equal columns: viewer icon, comment buttons, then edit and print links centred
			// together.
			html += UtilsGetHtmlResponsivo.getHTMLTresColumnasIguales(iconoVistos,
					comentar,"<center>"+htmlEditar + htmlImprimir+"</center>");

			// Listado de comentarios
			if (texto.isConComentarios()) {
				// ListadoComentarios reloads the text by id and draws the reply form plus the
				// whole comment tree.
				html += ListadoComentarios(String.valueOf(texto.getId()),tipoComunicacion);
			}

			html +=  TagsHTML.linea();
			html += "</div>";

		} catch (Exception ee) {
			// The stack trace is printed and any open viewer-helper work is rolled back before the
			// error is reported.
			ee.printStackTrace();
			if (helperInfoVistos != null) {
				helperInfoVistos.rollback();
			}
			Utils.generarExcepcion(ee, getClass().getSimpleName() + ".java",
					"getHtmlTextoComunicacion");
		}
		return html;
	}

	/**
	 * No try block here: a non-numeric idTexto or a missing text throws straight to the caller.
	 * The form images use the text author's photo, and that photo is also passed down for every
	 * nested reply form.
	 */
	public String ListadoComentarios(String idTexto,String tipoComunicacion) throws Exception {
		String html = "";
		boolean permEdicion = (pagina.obtenerPermisoRecurso(tipoComunicacion).compareTo(TIPO_PERMISOS.ESCRITURA) == 0);

		// Buscar texto base para que se asignen los comentarios
		Texto texto = (Texto)persistencia.getObjectoPorId("persistencia.dominio.Texto", new Long(idTexto));
		// Dibujar Formulario de comentario para texto
		String fotoPerfil = UtilsGetHtmlResponsivo.getPathImagenUsuario(texto.getPersona().getPathFoto(), pagina);
		html += "  <div id='seccionComentarios_"+idTexto+"'>";

			// The top-level reply form, hidden until the Comentar button shows
			// Comentar_Texto_<id>. Its category "Texto" makes the server redraw the whole text
			// afterwards.
			html += getHtmlComentar(texto.getId(), texto.getId(),
					"Texto", fotoPerfil, texto.getPersona().getNombreYApellido(),tipoComunicacion);

			// Hidden container for the comment list, toggled by "Ver Comentarios". The recursion
			// starts with esPrincipal true, so only top-level comments are listed first.
			html += "<div id='Comentarios_Texto_" + texto.getId() + "' style='display:none' name='divExpandir' >";
			// Mostrar los comentarios del texto
			html += this.mostrarComentariosHijos(texto.getId(), texto.getComentarios(), fotoPerfil,tipoComunicacion,
					permEdicion, true);

			html += "  </div>";
		html += "  </div>";
		return html;
	}

	/**
	 * Redraws one block after an AJAX comment action. Category "Texto" re-renders the whole text,
	 * with no access recording. Category "Comentario" re-renders a single comment subtree named by
	 * idMensajePadre. Any other category returns "", and a missing category throws.
	 */
	public String actualizarListadoComentarios(String idTexto)throws Exception {
		String html = "";
		Texto texto = (Texto)persistencia.	getObjectoPorId("persistencia.dominio.Texto", new Long(idTexto));

		String categ = pagina.getParameter(PARAMETROS_PAGINAS.TIPO_CATEGORIA);
		String tipoComunicacion = pagina.getParameter("TipoComunicacion");

		// The vistos values come from the session stored by the full listings. A missing
		// vistosMostrar parses to false.
		String vistos = (String) pagina.getSession().getAttribute("vistosMostrar");
		boolean mostrarVistos = Boolean.parseBoolean(vistos);

		String cantidad = (String) pagina.getSession().getAttribute("vistosCantAlumnos");
		// Integer.parseInt throws on a missing value, and with no try here that propagates. A full
		// listing must therefore have run earlier in this session.
		int cantidadAlumnos = Integer.parseInt(cantidad);

		String filtroAlumnos = (String) pagina.getSession().getAttribute("vistosFiltroAlumnos");
		String idsGruposAsoc = (String) pagina.getSession().getAttribute("vistosIdsGrupos");

		if (categ.compareTo("Texto") == 0) {
			html += this.getHtmlTextoComunicacion(tipoComunicacion,texto,mostrarVistos,cantidadAlumnos,filtroAlumnos,idsGruposAsoc);
		} else if (categ.compareTo("Comentario") == 0) {
			// idMensajePadre is the comment whose block the client will replace, as set in the
			// delete and restore URLs and the reply forms.
			String idComent = pagina.getParameter("idMensajePadre");

			// Buscar el comentario para recuperar al persona que lo realizo
			Comentario coment = (Comentario)persistencia.getObjectoPorId("persistencia.dominio.Comentario", new Long(idComent));

			// Link de comentario debe mostrar el nombre
			String fotoPerfil = UtilsGetHtmlResponsivo.getPathImagenUsuario(coment.getPersona().getPathFoto(), pagina);
			// Permission is re-evaluated on every redraw, so the buttons reflect the user's
			// current rights.
			boolean permEdicion = (pagina.obtenerPermisoRecurso(tipoComunicacion).compareTo(TIPO_PERMISOS.ESCRITURA) == 0);

			// This reproduces the same Comentario_Padre_<id> block that mostrarComentariosHijos
			// builds, so the client can swap it in place. Here the reply form uses the comment
			// author's photo.
			html += "<div id='Comentario_Padre_" + coment.getId() + "' >";
				html += getHtmlMostrarComentario(coment, permEdicion, tipoComunicacion,new Long(idTexto));

				// Dibujar Formulario de respuesta para comentario
				html += getHtmlComentar(new Long(idTexto), coment.getId(),
						"Comentario", fotoPerfil, coment.getPersona().getNombreYApellido(),tipoComunicacion);

				html += "<div id='Comentarios_Comentario_" + idComent
						+ "' style='display:none'  name='divExpandir' >";
					// Mostrar las respuestas del comentario
					html += mostrarComentariosHijos(new Long(idTexto),
							coment.getComentHijos(), fotoPerfil,tipoComunicacion, permEdicion, false);
				html += "  </div>";
			html += "  </div>";
		}
		return html;
	}

	/**
	 * Builds a hidden multipart form whose hidden fields idTexto, category and idMensajePadre tell
	 * the AgregarComentario handler where the new comment belongs. The client function
	 * guardarComentario posts it and refreshes the block named by idDivActualizar.
	 */
	private String getHtmlComentar(Long idTexto, Long id, String tipoComent,
			String fotoPerfil, String nombYAp,String tipoComunicacion) {
		String html = "";
		String jspAgregar = pagina.getPathPaginas()+ "ajax_metodo_generico.jsp?"
							+ "ajaxInvocadoPor" + "=Comunicaciones&"
							+ "ajaxAccion" + "=AgregarComentario";
		// A comment on the text refreshes the whole text block. A reply refreshes its parent
		// comment: tipoComent "Comentario" with id 42 gives "Comentario_Padre_42".
		String idDivActualizar = "TextoActualizar_" + idTexto;
		if (tipoComent.compareTo("Comentario") == 0) {
			idDivActualizar = "Comentario_Padre_" + id;
		}

		html += "<ul  class='list-unstyled' >";
		// The form name and id join the category and id, for example "addComentario_Texto_7", so
		// each text and each comment has its own form.
		html += "<form  method=\"post\" enctype=\"multipart/form-data\"  "
				+ "name=\"addComentario_"
				+ tipoComent
				+"_"
				+ id
				+ "\" id=\""
				+ "addComentario_"
				+ tipoComent
				+"_"
				+ id
				+ "\">\n";
		// The div id, for example "Comentar_Comentario_42", must match the id that the Comentar or
		// Responder buttons pass to mostrarComentar.
		html += 	 "<div id='" + "Comentar_" + tipoComent + "_" + id + "' style='display:none' >" +
				"<fieldset><legend>Comentar</legend> <div class='media'>";
		html += TagsHTML
				.inputHidden("idTexto", "", String.valueOf(idTexto));

		html += TagsHTML.inputHidden(
				PARAMETROS_PAGINAS.TIPO_CATEGORIA, "", tipoComent);

		html += TagsHTML.inputHidden("idMensajePadre", "", String.valueOf(id));

		html += "  <img class='mr-3' src='" + fotoPerfil + "' alt=\""
				+ nombYAp + "\" title=\"" + nombYAp
				+ "\" style='max-width:64px;border-radius: 50%;-webkit-border-radius: 50%;' >";
			html += "  <div class='media-body'>";
			// The textarea id carries the same category and id suffix, so one page can hold many
			// forms without clashing.
			html += "    <div class='input-group mb-3'>"+
					TagsHTML.inputTextarea("ContenidoMensaje_" + tipoComent
						+ "_" + id, "ContenidoMensaje", "", "50", "3", "",	true, false);
			// The send button passes the form, the suffix, the AJAX URL, the block to refresh and
			// the communication type to guardarComentario.
			html += "    <div class='input-group-append'>"+
					TagsHTML.botonProgresoJS("Enviar", "EnviarComentario_" + id,
						"", "Enviar", "guardarComentario(this.form,'"
							+ tipoComent +"_"	+ id + "','" + jspAgregar + "','"+
							idDivActualizar + "','"+tipoComunicacion+"')",
					ESTILOS_CSS.BOTON_FORMULARIO_ENVIAR, "")
			+ "</div></div>";
		html += "  </div>";
		html += "</fieldset>";
		html += "</div >";
		html += "</form>";
		html += "</ul>";

		return html;
	}

	/**
	 * Counts the comments of a set that this user may see. It returns 0 when an error is reported
	 * and control comes back.
	 */
	private int cantidadComentariosHijos(Set comentarios, boolean permEdicion,boolean esPrincipal)
			throws Exception {
		try {

			// The filter starts from the ids of the set. For a non-editor with person id 5 and
			// esPrincipal true, it becomes "(<ids>)&& (eliminado==false || persona.id==5)&&
			// (principal==true)".
			String filtro = "("
					+ UtilsObjetosDominio.generarFiltroConIds(null,comentarios)
					+ ")";
			if (!permEdicion)
				filtro += "&& (eliminado==false || persona.id=="+pagina.getIdPersona()+")";
			if(esPrincipal)
				filtro += "&& (principal==true)";
			// The objects are fetched sorted even though only the size is used, so the count
			// follows exactly the same filter as the displayed list.
			Vector comentariosOrd = persistencia.getObjectosPorClaseYFiltro(
					"persistencia.dominio.Comentario", "fecha descending",
					filtro);
			return comentariosOrd.size();
		} catch (Exception ee) {
			Utils.generarExcepcion(ee, getClass().getSimpleName() + ".java",
					"cantidadComentariosHijos");
		}
		return 0;
	}

	/**
	 * Renders the visible comments of a set, newest first. For each one it emits the comment, its
	 * reply form and a hidden container of its replies, which is filled by recursing one level
	 * deeper. Depth matches the depth of the thread.
	 */
	private String mostrarComentariosHijos(Long idTexto,
			Set comentarios, String fotoPerfil,
			String tipoComunicacion , boolean permEdicion, boolean esPrincipal)
			throws Exception {
		String html = "";
		try {
			// Same filter as cantidadComentariosHijos, so the "Ver Comentarios(n)" counts match
			// the lists drawn here.
			String filtro = "("
					+ UtilsObjetosDominio.generarFiltroConIds(null,comentarios)
					+ ")";
			if (!permEdicion)
				filtro += "&& (eliminado==false || persona.id=="+pagina.getIdPersona()+")";
			if(esPrincipal)
				filtro += " && principal==true ";
			Vector comentariosOrd = persistencia.getObjectosPorClaseYFiltro(
					"persistencia.dominio.Comentario", "fecha descending",
					filtro);
			// When nothing passes the filter, the method returns "" without an empty list element.
			if (comentariosOrd.size() > 0) {
				html += "<ul class='list-unstyled'>";
				for (int i = 0; i < comentariosOrd.size(); i++) {
					Comentario coment = (Comentario) comentariosOrd.elementAt(i);

					// The wrapper id Comentario_Padre_<id> is the block that replies and delete or
					// restore actions on this comment's children refresh.
					html += "<div id='Comentario_Padre_" + coment.getId() + "' >";
						html += getHtmlMostrarComentario(coment, permEdicion,tipoComunicacion, idTexto);
						// Dibujar Formulario de comentario para comentario
						html += getHtmlComentar(idTexto, coment.getId(),
								"Comentario", fotoPerfil, coment.getPersona().getNombreYApellido(),tipoComunicacion);

						html += "<div id='Comentarios_Comentario_" + coment.getId()
								+ "' style='display:none'  name='divExpandir' >";
							// Children are always rendered with esPrincipal false. The visibility
							// filter is applied again at each level.
							html += mostrarComentariosHijos(idTexto,
									coment.getComentHijos(), fotoPerfil,
									tipoComunicacion, permEdicion,false);

						html += "  </div>";
					html += "  </div>";
				}
				html += "</ul>";
				return html;
			}
		} catch (Exception ee) {
			Utils.generarExcepcion(ee, getClass().getSimpleName() + ".java",
					"mostrarComentariosHijos");
		}
		return html;
	}

	/**
	 * Draws one comment as a list item: photo, author, date and time, content, a Responder button
	 * when not deleted, a count button when visible replies exist, and delete or restore controls
	 * that depend on permission, authorship and whether it has replies.
	 */
	private String getHtmlMostrarComentario(Comentario coment,
			boolean permEdicion,String tipoComunic, Long idTextoPadre) throws Exception {
		String html = "";
		String fotoPerfil = UtilsGetHtmlResponsivo.getPathImagenUsuario(coment.getPersona().getPathFoto(), pagina);
		String clase = "foroMensajeAlumno";
		// Deleted comments keep being drawn, for editors and their author, with a different CSS
		// class.
		if(coment.isEliminado())
			clase = "foroMensajeAlumnoElim";
		html += "<li id='ComentarioPadre_" + coment.getId()+ "' class='media "+clase+ "' >";
		html += "  <img class='mr-3' src='"+ fotoPerfil +"' alt=\""
				+ coment.getPersona().getNombreYApellido() +"\" title=\""
				+ coment.getPersona().getNombreYApellido()	+ "\" "
				+ "style='max-width:64px;;border-radius: 50%;-webkit-border-radius: 50%;' />";
		html += "  <div class='media-body'>";
			html += UtilsGetHtmlResponsivo.getHTMLDosColumnasIguales("<b>Autor:</b> <span id=\"autor_"+coment.getId()+"\"> " +
					coment.getPersona().getNombreYApellido()+" </span>",
					"<div style=\"text-align:right;padding: 2px 10px\"><span class=\"fecha\"><b>Fecha: </b>"
					+ Utils.getStrSqlDate(coment.getFecha())+ "  las  "+
					Utils.getHoraTimestamp(coment.getFecha())+"Hs. </span></div> \n");
			html += "    <div class='input-group mb-3'>" + coment.getContenido() + "  </div>";

			String comentar = "";
			if (!coment.isEliminado()) {
				// Link de comentario debe mostrar el nombre
				comentar = "<center><a onclick=\"mostrarComentar('Comentar_Comentario_"
						+ coment.getId()
						+ "')\" class=\"btn btn-success btn-sm\" "
						+ "style=\"cursor:pointer;color:#ffffff\">Responder"
						+ "<i class=\"px-2 far fa-comment-alt\"></i></a></center>";

			}
			// The count button appears only if at least one reply passes this user's visibility
			// filter; replies that exist but are all hidden show nothing.
			if(coment.getComentHijos().size()>0){
				int cant = cantidadComentariosHijos(coment.getComentHijos(),
				permEdicion, false);
				if (cant > 0) {
					comentar = UtilsGetHtmlResponsivo.getHTMLDosColumnasIguales(comentar,
							"<center><a onclick=\"mostrarComentar('Comentarios_Comentario_"
									+ coment.getId()
									+ "')\" class=\"btn btn-info btn-sm\" "
									+ "style=\"cursor:pointer;color:#ffffff\">Ver Comentarios("
									+ cant
									+ ")<i class=\"px-2 far fa-comments\"></i></a></center>");
				}
			}
			String eliminar = "";
			// A comment without replies can be deleted or restored by editors, and deleted by its
			// own author. A comment with replies can only be handled by editors, who delete it
			// together with its replies.
			if(coment.getComentHijos().isEmpty()){
				String idDivActualizar = "";
				String tipoCateg = "";
				// The refresh target depends on the parent. Comment 9 under comment 4 refreshes
				// "Comentario_Padre_4" with category Comentario and idMensajePadre=4. A comment on
				// a text refreshes the text block. The text check runs second, so it wins if both
				// parents are set.
				if(coment.getComentPadre()!=null){
					idDivActualizar = "Comentario_Padre_" + coment.getComentPadre().getId();
					tipoCateg = PARAMETROS_PAGINAS.TIPO_CATEGORIA+"=Comentario&"+
					"idMensajePadre"+"="+coment.getComentPadre().getId();
				}
				if(coment.getTextoPadre()!=null){
					idDivActualizar = "TextoActualizar_" + coment.getTextoPadre().getId();
					tipoCateg = PARAMETROS_PAGINAS.TIPO_CATEGORIA+"=Texto";
				}
				// The base ProcesarAccion URL carries idTexto and the category. The branches below
				// add idMensaje and Accion_Coment.
				String jspProc = pagina.getPathPaginas()+ "ajax_metodo_generico.jsp?"
				+ "ajaxInvocadoPor" + "=Comunicaciones&"
				+ "ajaxAccion" + "=ProcesarAccion"+"&"+
				"idTexto" + "=" +idTextoPadre+"&"+tipoCateg;
				// Editors toggle between ELIMINAR and RECUPERAR, and also see a "Mensaje
				// eliminado" notice on deleted comments.
				if(permEdicion){
					if(!coment.isEliminado()){
						String jspEliminar = jspProc+"&"+
						"idMensaje" + "=" +coment.getId()+"&"+
						"Accion_Coment" + "=ELIMINAR";
						eliminar+=UtilsGetHtmlResponsivo.getRefTextoBoton("Eliminar", ICONO_FA.ELIMINAR,"",
						"enviarAccionComentario('"+jspEliminar+"','"
						+idDivActualizar+"','"+tipoComunic+"','eliminar el comentario')");
					}else{
						String jspRecuperar = jspProc+"&"+
						"idMensaje" + "=" +coment.getId()+"&"+
						"Accion_Coment" + "=RECUPERAR";
						eliminar+=UtilsGetHtmlResponsivo.getRefTextoBoton("Restaurar", ICONO_FA.RESTAURAR_MSJ,"",
						"enviarAccionComentario('"+jspRecuperar+"','"
						+idDivActualizar+"','"+tipoComunic+"','recuperar el comentario')");
						eliminar+= UtilsGetHtmlResponsivo.getHTMLIconoInformacionInfo("",
						"Mensaje eliminado");
					}

				}else if(coment.getPersona().getId().equals(pagina.getIdPersona())){
					if(!coment.isEliminado()){
						String jspEliminar = jspProc+"&"+
						"idMensaje" + "=" +coment.getId()+"&"+
						"Accion_Coment" + "=ELIMINAR";
						eliminar+=UtilsGetHtmlResponsivo.getRefTextoBoton("Eliminar", ICONO_FA.ELIMINAR,"",
						"enviarAccionComentario('"+jspEliminar+"','"
						+idDivActualizar+"','"+tipoComunic+"','eliminar el comentario')");
					}else{
						eliminar+= UtilsGetHtmlResponsivo.getHTMLIconoInformacionInfo("",
						"Este mensaje ha sido eliminado por el equipo docente");
					}
				}
			}else{
				// Only editors get controls on comments with replies. The target and URL are built
				// as in the leaf branch.
				if(permEdicion){
					String idDivActualizar = "";
					String tipoCateg = "";
					if(coment.getComentPadre()!=null){
						idDivActualizar = "Comentario_Padre_" + coment.getComentPadre().getId();
						tipoCateg = PARAMETROS_PAGINAS.TIPO_CATEGORIA+"=Comentario&"+
						"idMensajePadre"+"="+coment.getComentPadre().getId();
					}
					if(coment.getTextoPadre()!=null){
						idDivActualizar = "TextoActualizar_" + coment.getTextoPadre().getId();
						tipoCateg = PARAMETROS_PAGINAS.TIPO_CATEGORIA+"=Texto";
					}
					String jspProc = pagina.getPathPaginas()+ "ajax_metodo_generico.jsp?"
					+ "ajaxInvocadoPor" + "=Comunicaciones&"
					+ "ajaxAccion" + "=ProcesarAccion"+"&"+
					"idTexto" + "=" +idTextoPadre+"&"+tipoCateg;
					if(!coment.isEliminado()){
						String jspEliminar = jspProc+"&"+
						"idMensaje" + "=" +coment.getId()+"&"+
						"Accion_Coment" + "=ELIMINAR_HIJOS";
						eliminar+=UtilsGetHtmlResponsivo.getRefTextoBoton("Eliminar", ICONO_FA.ELIMINAR,"",
						"enviarAccionComentario('"+jspEliminar+"','"
						+idDivActualizar+"','"+tipoComunic+"','eliminar el comentario y sus comentarios vinculados')");
					}else{
						String jspRecuperar = jspProc+"&"+
						"idMensaje" + "=" +coment.getId()+"&"+
						"Accion_Coment" + "=RECUPERAR";
						eliminar+=UtilsGetHtmlResponsivo.getRefTextoBoton("Restaurar", ICONO_FA.RESTAURAR_MSJ,"",
						"enviarAccionComentario('"+jspRecuperar+"','"
						+idDivActualizar+"','"+tipoComunic+"','recuperar el comentario y sus comentarios vinculados')");
						eliminar+= UtilsGetHtmlResponsivo.getHTMLIconoInformacionInfo("",
						"Mensaje eliminado");
					}
				}

			}
			// Three columns: an empty one, the centred reply and count buttons, and the
			// right-aligned delete or restore controls.
			html += UtilsGetHtmlResponsivo.getHTMLTresColumnasIguales("",
			"<center>"+ comentar+"</center>",
			"<div style='text-align:right'>"+eliminar+"</div>");
		html += "</li>";
		return html;
	}

	/**
	 * Genera el html para mostrar una publicado a partir de páginas Comunicaciones y resumen Comunicaciones
	 *
	 * @param tipoComunicacion
	 * @param contenidoComunicacionArchivo
	 * @param texto
	 * @return
	 * @throws Exception
	 */
	public String getHtmlTextoComunicacionResumida(String tipoComunicacion,
			Texto texto, ContenidoComunicacionArchivo contenidoComunicacionArchivo)
			throws Exception {
		// Renders one list item with the title link, date, author and either the whole content or
		// a 20-character extract.
		String html = "";

		try {

			html += "       <li>\n";

			html += "         "
					+ contenidoComunicacionArchivo.getLink(texto.getTitulo(), texto.getId().toString())
					+ "<br />\n";

			html += "         <strong>Fecha</strong>: "
					+ Utils.getStrSqlDate(texto.getFecha())
					+ " - <strong>Autor:</strong> "
					+ texto.getPersona().getNombreYApellido() + "<br />\n";


			// The length is measured on the raw stored content, markup included, before
			// extractoHTML is applied.
			int cantidadCaracteres = texto.getContenido().length();

			boolean resumido = false;
			if (cantidadCaracteres > CANTIDAD_CARACTERES_TEXTO_RESUMIDO){
				cantidadCaracteres = CANTIDAD_CARACTERES_TEXTO_RESUMIDO;
				resumido =true;
			}else {
				// Only a text short enough to be shown whole has its first access recorded here.
				// Content of 4 characters is recorded. Content of 50 characters is cut to 20 and
				// gets a "ver más" link instead.
				ControlGeneral ctrlGral = new ControlGeneral(persistencia, getConexionSQL());
				ctrlGral.elementoDeRecursoRegistrarPrimerAcceso(tipoComunicacion, pagina
						.getIdPersona(), pagina.getRemoteHost(), texto.getId());
			}

			html += ManejoStringHTML.extractoHTML(texto.getContenido(),
					cantidadCaracteres);

			// The link leads to the archive page, where the full text is shown.
			if (resumido) {
				html += " ... "
						+ contenidoComunicacionArchivo
								.getLink(
										"[ver m&aacute;s]",
										texto.getId()
												.toString());
			}

			html += "       </li>\n";

		} catch (Exception ee) {
			Utils.generarExcepcion(ee, getClass().getSimpleName() + ".java",
					"getHtmlTextoComunicacionResumida");
		}
		return html;
	}

	/**
	 * Genera el html para mostrar una publicado a partir de página Invitado
	 *
	 * @param texto
	 * @param contenidoComunicacionArchivo
	 * @param cantidadTopeCaracteres
	 * @return
	 * @throws Exception
	 */
	public String getHtmlTextoComunicacionResumida(
			Texto texto, ContenidoComunicacionArchivo contenidoComunicacionArchivo,
				int cantidadTopeCaracteres)
			throws Exception {
		// Guest-page variant: no access recording and no HTML-aware extract. It takes a plain
		// substring of the raw content.
		String html = "";

		try {

			html += "       <li>\n";

			html += "         "
					+ contenidoComunicacionArchivo.getLink(texto.getTitulo(),
							texto.getId().toString()) + "<br />\n";

			html += "         <strong>Fecha</strong>: "
					+ Utils.getStrSqlDate(texto.getFecha())
					+ " - <strong>Autor:</strong> "
					+ texto.getPersona().getNombreYApellido() + "<br />\n";

			// Cut at the caller's limit. A limit of 100 with content of 40 characters keeps all
			// 40.
			int cantidadCaracteres = texto.getContenido().length();
			if (cantidadCaracteres > cantidadTopeCaracteres)
				cantidadCaracteres = cantidadTopeCaracteres;

			// "..." is appended whether or not the content was cut.
			html += "         "+ texto.getContenido().substring(0, cantidadCaracteres) + "...\n";

			html += "       </li>\n";

		} catch (Exception ee) {
			Utils.generarExcepcion(ee, getClass().getSimpleName() + ".java",
					"getHtmlTextoComunicacionResumida");
		}
		return html;
	}

	/**
	 * Obtiene el html para mostrar el contenido completo de una comunicación.
	 *
	 * @return
	 * @throws Exception
	 */
	public String getHTMLComunicacionesCompletas(String tipoComunicacion,int indiceMenor, int indiceMayor)
			throws Exception {
		// Lists one page of texts, with an info bar and page numbers. indiceMenor is the
		// zero-based first row, and indiceMayor minus indiceMenor is the number fetched. The bar
		// and page links assume pages of 10.
		String html = "";

		try {

			ControlComunicacion controlComunicacion = new ControlComunicacion(
					persistencia);

			int totalNoti = 0;
			Vector comunicaciones = null;
			// The texts come from different places by type. Notebook texts come from the group and
			// blackboard texts from the commission. Other types come from the aula, except on a
			// commission page, where only news and FAQ still come from the aula.
			if(tipoComunicacion.compareTo(RECURSOS.ANOTADOR)==0){
				comunicaciones = getTextosPublicosPorCantidad(
						pagina.getIdGrupo(), tipoComunicacion,indiceMenor,indiceMayor-indiceMenor);
						totalNoti = getCantidadTextosPublicos(pagina.getIdGrupo(), tipoComunicacion);
			}else if(tipoComunicacion.compareTo(RECURSOS.PIZARRON)==0){
				comunicaciones = getTextosPublicosPorCantidad(
						pagina.getIdComision(), tipoComunicacion, indiceMenor,indiceMayor-indiceMenor);
						totalNoti = getCantidadTextosPublicos(pagina.getIdComision(), tipoComunicacion);
			}else{
				if(!(pagina instanceof PaginaComision)){
					comunicaciones = getTextosPublicosPorCantidad(
							pagina.getIdAula(), tipoComunicacion,indiceMenor,indiceMayor-indiceMenor);
							totalNoti = getCantidadTextosPublicos(pagina.getIdAula(), tipoComunicacion);
				}else{
					controlComunicacion.porComision = true;
					if(tipoComunicacion.compareTo(RECURSOS.NOTICIAS)==0 ||
							tipoComunicacion.compareTo(RECURSOS.FAQ)==0){
						comunicaciones = getTextosPublicosPorCantidad(
						pagina.getIdAula(), tipoComunicacion, indiceMenor,indiceMayor-indiceMenor);
								totalNoti = getCantidadTextosPublicos(pagina.getIdAula(), tipoComunicacion);
						}else{
							comunicaciones = getTextosPublicosPorCantidad(
							pagina.getIdComision(), tipoComunicacion, indiceMenor,indiceMayor-indiceMenor);
									totalNoti = getCantidadTextosPublicos(pagina.getIdComision(),
									tipoComunicacion);
							}
				}
			}

			// The counter marks the first text of the page, whose date closes the date range in
			// the info bar.
			int comunicacion = 1;
			Texto primerTexto = null;
			Texto ultimoTexto = null;
			Texto texto = null;

			// Obtener el contenido de comunicación correspondiente
			ContenidoComunicacion contenidoComunicacion = ContenidoComunicacion
					.getTipoComunicacion(tipoComunicacion, pagina);
			this.contenidoComunicacion = contenidoComunicacion;

			// progresoImprimir is the element that the script returned by imprimirComunicacion
			// hides. actualizarArchivoImprimir receives that script's output.
			html += "<div id=\"progresoImprimir\" style=\"display:none;\" class=\"alerta-topAmarillo\" ><Label>Generando PDF...</label></div>\n";
		    // Agregarle el capo que va a contener el html para imprimir
		    html += "<div id=\"actualizarArchivoImprimir\"></div>";

		    //Si hay usuario logueado se muestra quienes pudieron ver los mensajes.
		    String tipoAulaAct = "Aula";
		    // The viewer counts are taken over the group for notebook texts, the commission for
		    // blackboard texts, and the aula otherwise.
		    Long idAulaAct = pagina.getIdAula();
		    if(tipoComunicacion.compareTo(RECURSOS.ANOTADOR)==0){
		    	idAulaAct = pagina.getIdGrupo();
		    	tipoAulaAct = "Grupo";
		    }else if(tipoComunicacion.compareTo(RECURSOS.PIZARRON)==0){
		    	idAulaAct = pagina.getIdComision();
		    	tipoAulaAct = "Comision";
		    }


			// Viewer info is hidden when no own user is logged in, and on course, commission or
			// group pages whose aula has public access. A null access type keeps it shown.
			boolean mostrarVistos = true;
			if(!pagina.hayUsuarioPropioLogueado()){
				mostrarVistos = false;
			}else if(pagina instanceof PaginaCurso
					|| pagina instanceof  PaginaComision
					|| pagina instanceof  PaginaGrupo){
				Curso curso = (Curso)persistencia.getObjectoPorId("persistencia.dominio.Aula",pagina.getIdAula());
				if(curso.getTipoAcceso()!=null&&curso.getTipoAcceso().compareTo(TIPO_ACCESO_AULA.PUBLICO)==0){
					mostrarVistos = false;
				}
			}

			// Determinar la cantidad de alumnos para no calcularlo de nuevo en cada registro
			ControlAula controlAula = new ControlAula(persistencia);
			// Element 0 is the student count as a string and element 1 a student filter. Both are
			// computed once and reused for every text on the page.
			Vector resultados = controlAula.alumnosDelAulaComisionGrupos(tipoAulaAct, idAulaAct,new Vector());
			int cantidad = Integer.parseInt((String)resultados.elementAt(0));
			String filtroAlu = (String)resultados.elementAt(1);



			// Stored in the session so actualizarListadoComentarios can redraw a text after a
			// comment action with the same viewer settings.
			pagina.getSession().setAttribute("vistosMostrar", String.valueOf(mostrarVistos));
			pagina.getSession().setAttribute("vistosCantAlumnos", String.valueOf(cantidad));
			pagina.getSession().setAttribute("vistosFiltroAlumnos", filtroAlu);


			for (int j = 0; j < comunicaciones.size(); j++) {
				texto = (Texto) comunicaciones.elementAt(j);

				if (comunicacion == 1) {
					primerTexto = texto;
				}

				comunicacion++;

				// Each text is rendered with its first access recorded. An empty group-id list is
				// passed.
				html += this.getHtmlTextoComunicacionyRegistroVisualizacion(tipoComunicacion,texto,mostrarVistos,
						 cantidad,filtroAlu,"");
			}
			ultimoTexto = texto;

			html +=UtilsGetHtmlResponsivo.getHTMLVentanaModalActualizaAjax("ventanaModalDetalleVistos",
			        "Listado de visualizaciones","DatosModal_Vistos");

			String regMost="";
			// A full page of 10 shows indiceMenor+1 to indiceMayor. Otherwise the range ends at
			// indiceMenor plus the rows found: indices 10 and 20 with 4 texts give "registros 11 a
			// 14".
			if(comunicaciones.size()== 10){
				regMost = "registros "+(indiceMenor+1)+" a "+indiceMayor;
			}else {
				regMost = "registros "+(indiceMenor+1)+" a "+(indiceMenor+comunicaciones.size());
			}

			// The date range is omitted when the page is empty. It runs from the last text's date
			// to the first text's date.
			String htmlBarra =UtilsGetHtmlResponsivo.getHTMLAlertaMensajeInfo("",
							"Mostrando "+regMost+" de un total de " + totalNoti + " "
							+ ContenidoComunicacionArchivo.getTipoComunicacionArchivo(tipoComunicacion, pagina).getNombreComunicacionPlural()
							+ (ultimoTexto == null ? "" : ", desde el "+ Utils.getStrSqlDate(ultimoTexto.getFecha())+" al "
							+ Utils.getStrSqlDate(primerTexto.getFecha())));

			htmlBarra += TagsHTML.linea();
			// The bar is built after the loop, because it needs the first and last texts, and is
			// then placed in front of the list.
			html = htmlBarra + html;

			//Agregar numero de página de resultados
			ContenidoComunicacionArchivo contenidoComunicacionArchivo = ContenidoComunicacionArchivo
			.getTipoComunicacionArchivo(tipoComunicacion, pagina);

			// Previous and next shift both bounds by 10: indices 10 and 20 give previous 0 and 10,
			// and next 20 and 30.
			String linkAnterior = contenidoComunicacionArchivo
					.getPathNombrePagina() + "&" + "IndiceMenor" + "=" + (indiceMenor-10)
					+ "&" + "IndiceMayor"+ "=" + (indiceMayor-10);

			String linkSiguiente = contenidoComunicacionArchivo
					.getPathNombrePagina() + "&" + "IndiceMenor" + "=" + (indiceMenor+10)
					+ "&" + "IndiceMayor"+ "=" + (indiceMayor+10);
			//La cantidad se determina si hay uno para mostrar en la pagina siguiente o anterior
			String deshabilitarAnterior = "";
			String deshabilitarSiguiente = "";
			// Previous is disabled on the first page. Next is disabled when fewer than 10 rows
			// came back, or when the total does not exceed indiceMayor; for example a total of 20
			// at indices 10 and 20.
			if(indiceMenor == 0)
				deshabilitarAnterior = "disabled";
			if((comunicaciones.size() < 10))
				deshabilitarSiguiente = "disabled";
			else if(comunicaciones.size() == 10 && totalNoti <= indiceMayor)
				deshabilitarSiguiente = "disabled";

			// Page links are drawn only when there is more than one page of 10.
			if(totalNoti > 10){

				html +=   "      <nav aria-label='Page navigation example'>\n  ";
				html +=   "        <ul class='pagination justify-content-center'>\n  ";
				html +=   "          <li class='page-item "+deshabilitarAnterior+"'><a class='page-link' href='"+linkAnterior+"' tabindex='-1' aria-disabled='true'><<</a></li>\n  ";
				// The page count is the total divided by 10, rounded up: 23 texts give 3 pages.
				int cantPags = totalNoti/10;
				int residuo = totalNoti%10;
				if(residuo != 0)
					cantPags ++;
				int pagMin = 1;
				int pagMax = cantPags;
				// pagAct is the one-based number of the current page when indiceMayor is a
				// multiple of 10. With more than 5 pages, a window of 5 is shown around it. For 12
				// pages: pagAct 1 shows 1 to 5, pagAct 6 shows 4 to 8, and pagAct 11 shows 8 to
				// 12.
				int pagAct = (indiceMayor)/10;
				if(cantPags > 5){
					if(pagAct < 3){
						pagMin = 1;
						pagMax = 5;
					}else if(pagAct + 2 > cantPags){
						pagMin = cantPags-4;
						pagMax = cantPags;
					}else{
						pagMin = pagAct-2;
						pagMax = pagAct + 2;
					}
				}
				// ind is the upper bound of page pagMin; each link spans ind-10 to ind. The page
				// whose bound equals indiceMayor is marked active. With pagMin 4, the first link
				// is 30 to 40.
				int ind = pagMin*10;
				for(int pag=pagMin;pag<=pagMax;pag++){
					String actual = "";
					if(ind == indiceMayor)
						actual = "active";
					String linkPagina = contenidoComunicacionArchivo
					.getPathNombrePagina() + "&" + "IndiceMenor" + "=" + (ind-10)
					+ "&" + "IndiceMayor"+ "=" + (ind);
				html += "          <li class='page-item "+actual+"'><a class='page-link' href='"+linkPagina+"' tabindex='-1' aria-disabled='true'>"+pag+"</a></li>\n  ";
				ind+=10;
			}
				html +=   "           <li class='page-item "+deshabilitarSiguiente+"'><a class='page-link' href='"+linkSiguiente+"'>>></a></li>\n  ";
				html +=   "        </ul>\n  ";
				html +=   "      </nav>\n  ";
			}

		} catch (Exception ee) {
			Utils.generarExcepcion(ee, getClass().getSimpleName() + ".java",
					"getHTMLComunicacionesCompletas");
		}

		return html;
	}


	/**
	 * Obtiene el html para mostrar el contenido completo de una comunicación.
	 *
	 * @return
	 * @throws Exception
	 */
	public String getHTMLUltimasComunicacionesCompletas(String tipoComunicacion,
			int cantidadTextos) throws Exception {
		// Shows the first cantidadTextos texts in full, from row 0, with no info bar or
		// pagination. The containers and viewer settings are chosen as in
		// getHTMLComunicacionesCompletas.
		String html = "";

		try {

			ControlComunicacion controlComunicacion = new ControlComunicacion(persistencia);

			Vector comunicaciones = null;

			if(tipoComunicacion.compareTo(RECURSOS.ANOTADOR)==0){
				comunicaciones = getTextosPublicosPorCantidad(
						pagina.getIdGrupo(), tipoComunicacion, 0,cantidadTextos);
			}else if(tipoComunicacion.compareTo(RECURSOS.PIZARRON)==0){
				comunicaciones = getTextosPublicosPorCantidad(
						pagina.getIdComision(), tipoComunicacion, 0,cantidadTextos);
			}else{
				if(!(pagina instanceof PaginaComision)){
					comunicaciones = getTextosPublicosPorCantidad(
							pagina.getIdAula(), tipoComunicacion, 0,cantidadTextos);
				}else{
					controlComunicacion.porComision = true;
					if(tipoComunicacion.compareTo(RECURSOS.NOTICIAS)==0 ||
							tipoComunicacion.compareTo(RECURSOS.FAQ)==0){
						comunicaciones = getTextosPublicosPorCantidad(
						pagina.getIdAula(), tipoComunicacion, 0,cantidadTextos);
					}else{
						comunicaciones = getTextosPublicosPorCantidad(
						pagina.getIdComision(), tipoComunicacion, 0,cantidadTextos);
					}
				}
			}

			// Only the print output container is emitted here, not the progresoImprimir element.
			html += "<div id=\"actualizarArchivoImprimir\"></div>";


			int comunicacion = 0;
			Texto texto;

			Enumeration enumeration = comunicaciones.elements();
			html += TagsHTML.linea();

			String tipoAulaAct = "Aula";
		    Long idAulaAct = pagina.getIdAula();
			if(tipoComunicacion.compareTo(RECURSOS.ANOTADOR)==0){
				idAulaAct = pagina.getIdGrupo();
		    	tipoAulaAct = "Grupo";
		    }else if(tipoComunicacion.compareTo(RECURSOS.PIZARRON)==0){
				idAulaAct = pagina.getIdComision();
		    	tipoAulaAct = "Comision";
			}
			boolean mostrarVistos = true;
			if(!pagina.hayUsuarioPropioLogueado()){
				mostrarVistos = false;
			}else if(pagina instanceof PaginaCurso
					|| pagina instanceof  PaginaComision
					|| pagina instanceof  PaginaGrupo){
				Curso curso = (Curso)persistencia.getObjectoPorId("persistencia.dominio.Aula",pagina.getIdAula());
				if(curso.getTipoAcceso()!=null&&curso.getTipoAcceso().compareTo(TIPO_ACCESO_AULA.PUBLICO)==0)
					mostrarVistos = false;
			}

			// Determinar la cantidad de alumnos para no calcularlo de nuevo en cada registro
			ControlAula controlAula = new ControlAula(persistencia);
			Vector resultados = controlAula.alumnosDelAulaComisionGrupos(tipoAulaAct, idAulaAct,new Vector());
			int cantidad = Integer.parseInt((String)resultados.elementAt(0));
			String filtroAlu = (String)resultados.elementAt(1);

			// Same session values as the paginated listing, so comment redraws work from this page
			// too.
			pagina.getSession().setAttribute("vistosMostrar", String.valueOf(mostrarVistos));
			pagina.getSession().setAttribute("vistosCantAlumnos", String.valueOf(cantidad));
			pagina.getSession().setAttribute("vistosFiltroAlumnos", filtroAlu);

			// Post-increment caps the loop at cantidadTextos texts even if more came back. A cap
			// of 3 renders at most 3.
			while ((enumeration.hasMoreElements()) && (comunicacion++ < cantidadTextos)) {
				texto = (Texto) enumeration.nextElement();

				html += this.getHtmlTextoComunicacionyRegistroVisualizacion(tipoComunicacion,texto,mostrarVistos,
						 cantidad,filtroAlu,"");
			}

			// The modal that the viewer icons open to list who saw each text.
			html +=UtilsGetHtmlResponsivo.getHTMLVentanaModalActualizaAjax("ventanaModalDetalleVistos",
			        "Listado de visualizaciones","DatosModal_Vistos");
		} catch (Exception ee) {
			Utils.generarExcepcion(ee, getClass().getSimpleName() + ".java",
					"getHTMLUltimasComunicacionesCompletas");
		}
		return html;
	}


	/**
	 * Obtiene el html para mostrar un resumen de las comunicaciones.
	 *
	 * @param tipoComunicacion
	 * @return
	 * @throws Exception
	 */
	public String getHTMLUltimasComunicacionesResumidas(String tipoComunicacion,
			int indicePrimerTexto, int cantidadTextos) throws Exception {
		// Lists summaries of texts starting at row indicePrimerTexto. A heading appears only when
		// there are texts, and a "see all" link is added after at least one item.
		String html = "";

		try {
			ContenidoComunicacion contenidoComunicacion = null;

			if (tipoComunicacion.compareTo(RECURSOS.NOTICIAS) == 0) {
				contenidoComunicacion = new ContenidoNoticias(pagina);
			}

			if (tipoComunicacion.compareTo(RECURSOS.PIZARRON) == 0) {
				contenidoComunicacion = new ContenidoPizarron(pagina);
			}

			if (tipoComunicacion.compareTo(RECURSOS.CALENDARIO) == 0) {
				contenidoComunicacion = new ContenidoCalendario(pagina);
			}

			if (tipoComunicacion.compareTo(RECURSOS.FAQ) == 0) {
				contenidoComunicacion = new ContenidoFAQ(pagina);
			}

			ControlComunicacion controlComunicacion = new ControlComunicacion(
					persistencia);

			Vector comunicaciones = null;

			// Same choice of container by type and page class as the full listings.
			if(tipoComunicacion.compareTo(RECURSOS.ANOTADOR)==0){
				comunicaciones = getTextosPublicosPorCantidad(
						pagina.getIdGrupo(), tipoComunicacion, indicePrimerTexto,cantidadTextos);
			}else if(tipoComunicacion.compareTo(RECURSOS.PIZARRON)==0){
				comunicaciones = getTextosPublicosPorCantidad(
						pagina.getIdComision(), tipoComunicacion, indicePrimerTexto,cantidadTextos);
			}else{
				if(!(pagina instanceof PaginaComision)){
					comunicaciones = getTextosPublicosPorCantidad(
							pagina.getIdAula(), tipoComunicacion, indicePrimerTexto,cantidadTextos);
				}else{
					controlComunicacion.porComision = true;
					if(tipoComunicacion.compareTo(RECURSOS.NOTICIAS)==0 ||
						tipoComunicacion.compareTo(RECURSOS.FAQ)==0){
							comunicaciones = getTextosPublicosPorCantidad(
								pagina.getIdAula(), tipoComunicacion, indicePrimerTexto,cantidadTextos);
						}else{
							comunicaciones = getTextosPublicosPorCantidad(
							pagina.getIdComision(), tipoComunicacion, indicePrimerTexto,cantidadTextos);
						}
				}
			}

			ContenidoComunicacionArchivo contenidoComunicacionArchivo = ContenidoComunicacionArchivo
					.getTipoComunicacionArchivo(tipoComunicacion, pagina);

			int comunicacion = 0;
			Texto texto;

			Enumeration enumeration = comunicaciones.elements();
			if (enumeration.hasMoreElements()) {
				html += "      <h4>"+contenidoComunicacionArchivo.getNombreComunicacionPlural()+" anteriores</h4>\n";
			}
			html += "          <ul>\n";

			boolean genero = false;
			while (enumeration.hasMoreElements()) {
				texto = (Texto) enumeration.nextElement();

				// Each item goes through the 20-character summary, which also records first access
				// for texts short enough to be shown whole.
				html += this.getHtmlTextoComunicacionResumida(tipoComunicacion, texto,contenidoComunicacionArchivo);

				genero= true;
			}
			html += "          </ul>\n";

			if (genero) {
				String parametro = "";
				// The default link text joins the archive's title root and the plural name. The
				// blackboard uses its own fixed label.
				String link = contenidoComunicacionArchivo
						.getLink(contenidoComunicacionArchivo.getRaizTitulo()
								+ contenidoComunicacionArchivo
										.getNombreComunicacionPlural());

				if (tipoComunicacion.compareTo(RECURSOS.PIZARRON) == 0) {
					link = contenidoComunicacionArchivo
					.getLink("Ver todos los mensajes del Pizarr&oacute;n");
				}

				// An ID_PREGUNTA parameter, or exactly one IDS_PREGUNTAS_NUESTRAS value, is
				// forwarded in the link. These branches run last, so they replace the blackboard
				// label too.
				if (pagina.getParameter(PARAMETROS_PAGINAS.ID_PREGUNTA)!= null) {
					parametro = PARAMETROS_PAGINAS.ID_PREGUNTA + "="
							+ pagina.getParameter(PARAMETROS_PAGINAS.ID_PREGUNTA);
					link = contenidoComunicacionArchivo.getLink(
							contenidoComunicacionArchivo.getRaizTitulo()
									+ contenidoComunicacionArchivo
											.getNombreComunicacionPlural(),
							parametro);
				} else if (pagina.getParameterValues(PARAMETROS_PAGINAS.IDS_PREGUNTAS_NUESTRAS)!= null
						&& pagina.getParameterValues(PARAMETROS_PAGINAS.IDS_PREGUNTAS_NUESTRAS).length == 1) {

					parametro = PARAMETROS_PAGINAS.IDS_PREGUNTAS_NUESTRAS
							+ "="
							+ pagina.getParameterValues(PARAMETROS_PAGINAS.IDS_PREGUNTAS_NUESTRAS)[0];
					link = contenidoComunicacionArchivo.getLink(
							contenidoComunicacionArchivo.getRaizTitulo()
									+ contenidoComunicacionArchivo
											.getNombreComunicacionPlural(),
							parametro);
				}

				html += "         <div align=\"center\">" + link + "</div>\n";
			}

		} catch (Exception ee) {
			Utils.generarExcepcion(ee, getClass().getSimpleName() + ".java",
					"getHTMLUltimasComunicacionesResumidas");
		}
		return html;
	}

	/**
	 * Obtiene el html con los eventos del mes específico del calendario
	 *
	 * @param mes
	 * @param anio
	 * @return
	 * @throws Exception
	 */
	public String getHTMLUltimosEventosCalendario(int mes, int anio)
			throws Exception {
		// Lists a month's calendar events in two groups, fetched by group, commission or aula
		// according to the page class. Results of the false flag go under "a vencer" and results
		// of the true flag under "ya vencidos".
		String html = "";

		try {

			ControlComunicacion controlComunicacion = new ControlComunicacion(
					persistencia);

			Vector comunicacionesNoVencidas = null;
			Vector comunicacionesVencidas = null;

			if (pagina instanceof PaginaGrupo) {
				comunicacionesNoVencidas = controlComunicacion
						.getEventosCalendarioGrupo(mes, anio, pagina
								.getIdGrupo(), false);
				comunicacionesVencidas = controlComunicacion
						.getEventosCalendarioGrupo(mes, anio, pagina
								.getIdGrupo(), true);
			} else if (pagina instanceof PaginaComision) {
				comunicacionesNoVencidas = controlComunicacion
						.getEventosCalendarioComision(mes, anio, pagina
								.getIdComision(), pagina.getIdPersona(),
								false);
				comunicacionesVencidas = controlComunicacion
						.getEventosCalendarioComision(mes, anio, pagina
								.getIdComision(), pagina.getIdPersona(),
								true);
			} else {
				comunicacionesNoVencidas = controlComunicacion
						.getEventosCalendario(mes, anio, pagina
								.getIdAula(), pagina.getIdPersona(),
								false);
				comunicacionesVencidas = controlComunicacion
						.getEventosCalendario(mes, anio, pagina
								.getIdAula(), pagina.getIdPersona(),
								true);
			}

			int comunicacion = 0;
			Texto texto;

			Enumeration enumeration = comunicacionesNoVencidas.elements();

			//Verificar que hayan eventos registrados
			if (comunicacionesVencidas.size() == 0
					&& comunicacionesNoVencidas.size() == 0) {
				html += "<div class=\"recuadroDestacar\" align=\"center\"> No hay eventos registrados para este mes.</div>\n";
			}

			if (comunicacionesNoVencidas.size() != 0) {
				html += "<h4>  Eventos a vencer registrados para este mes.</h4>\n";
			}

			while ((enumeration.hasMoreElements())) {
				texto = (Texto) enumeration.nextElement();

				// Separators go between events, never before the first one of each group.
				if (comunicacion != 0) {
					html += "         <div class=\"linea\" >&nbsp;</div>\n  ";
				}
				comunicacion++;

				// Events are rendered with viewer info off, no precomputed counts and no access
				// recording.
				html += this.getHtmlTextoComunicacion("Calendario", texto,false,0,"","");
			}

			// The counter is reset so the past-events group also starts without a separator.
			comunicacion = 0;

			// Si hay eventos vencidos, se listan
			enumeration = comunicacionesVencidas.elements();
			if (comunicacionesVencidas.size() != 0) {
				html += "          <div class=\"linea\">&nbsp;</div>  <br /> \n  ";

				html += "          <h4>  Eventos ya vencidos registrados para este mes.</h4>\n";
			}

			while ((enumeration.hasMoreElements())) {
				texto = (Texto) enumeration.nextElement();

				if (comunicacion != 0) {
					html += "         <div class=\"linea\">&nbsp;</div>\n  ";
				}
				comunicacion++;

				html += this.getHtmlTextoComunicacion("Calendario", texto,false,0,"","");
			}

		} catch (Exception ee) {
			Utils.generarExcepcion(ee, getClass().getSimpleName() + ".java",
					"getHTMLUltimosEventosCalendario");
		}

		return html;
	}



	/**
	 * Obtiene el contenido de Comunicación específico para las instancias de
	 * texto.
	 *
	 * @param comunicacion
	 * @return
	 * @throws Exception
	 */
	private ContenidoComunicacion crearContenidoComunicacion(
			Comunicacion comunicacion) throws Exception {
		// Maps the domain class of a Comunicacion to its display Contenido. The checks are
		// independent ifs, so the last match wins, and an unmatched class returns null.
		ContenidoComunicacion contenidoComunicacion = null;

		try {

			if (comunicacion instanceof Novedad) {
				contenidoComunicacion = new ContenidoNoticias(pagina);
			}

			if (comunicacion instanceof Pizarron) {
				contenidoComunicacion = new ContenidoPizarron(pagina);
			}

			if (comunicacion instanceof Calendario) {
				contenidoComunicacion = new ContenidoCalendario(pagina);
			}

			if (comunicacion instanceof FAQ) {
				contenidoComunicacion = new ContenidoFAQ(pagina);
			}

			if (comunicacion instanceof Anotador) {
				contenidoComunicacion = new ContenidoAnotador(pagina);
			}

		} catch (Exception ee) {

			Utils.generarExcepcion(ee, getClass().getSimpleName() + ".java",
					"crearContenidoComunicacion");

		}
		return contenidoComunicacion;
	}

	/**
	 * Obtiene el contenido de Comunicación Archivo específico
	 *
	 * @param tipoComunicacion
	 * @return
	 * @throws Exception
	 */
	private ContenidoComunicacionArchivo getTipoComunicacionArchivo(
			String tipoComunicacion) throws Exception {
		// Maps a type string to its archive Contenido. An unmatched type returns null.
		ContenidoComunicacionArchivo contenidoComunicacionArchivo = null;

		try {

			if (tipoComunicacion.compareTo(RECURSOS.NOTICIAS) == 0) {
				contenidoComunicacionArchivo = new ContenidoNoticiasArchivo(
						pagina);
			}

			if (tipoComunicacion.compareTo(RECURSOS.PIZARRON) == 0) {
				contenidoComunicacionArchivo = new ContenidoPizarronArchivo(
						pagina);
			}

			if (tipoComunicacion.compareTo(RECURSOS.CALENDARIO) == 0) {
				contenidoComunicacionArchivo = new ContenidoCalendarioArchivo(
						pagina);
			}

			if (tipoComunicacion.compareTo(RECURSOS.ANOTADOR) == 0) {
				contenidoComunicacionArchivo = new ContenidoAnotadorArchivo(
						pagina);
			}

			if (tipoComunicacion.compareTo(RECURSOS.FAQ) == 0) {
				contenidoComunicacionArchivo = new ContenidoFAQArchivo(
						pagina);
			}

		} catch (Exception ee) {
			Utils.generarExcepcion(ee, getClass().getSimpleName() + ".java",
					"getTipoComunicacionArchivo");
		}
		return contenidoComunicacionArchivo;
	}

	/**
	 * Obtiene el contenido de Comunicación Editar específico
	 *
	 * @param tipoComunicacion
	 * @return
	 * @throws Exception
	 */
	public ContenidoComunicacionEditar crearComunicacionEditarEspecifico(String tipoComunicacion)
			throws Exception {
		// Maps a type string to its editor Contenido. An unmatched type returns null, which
		// getHtmlTextoComunicacion only dereferences when the user has write permission.
		ContenidoComunicacionEditar contenidoComunicacionEditar = null;

		try {

			if (tipoComunicacion.compareTo(RECURSOS.NOTICIAS) == 0) {
				contenidoComunicacionEditar = new ContenidoNoticiasEditar(pagina);
			}

			if (tipoComunicacion.compareTo(RECURSOS.PIZARRON) == 0) {
				contenidoComunicacionEditar = new ContenidoPizarronEditar(pagina);
			}

			if (tipoComunicacion.compareTo(RECURSOS.CALENDARIO) == 0) {
				contenidoComunicacionEditar = new ContenidoCalendarioEditar(pagina);
			}

			if (tipoComunicacion.compareTo(RECURSOS.FAQ) == 0) {
				contenidoComunicacionEditar = new ContenidoFAQEditar(pagina);
			}
			if (tipoComunicacion.compareTo(RECURSOS.ANOTADOR) == 0) {
				contenidoComunicacionEditar = new ContenidoAnotadorEditar(pagina);
			} 

		} catch (Exception ee) {
			Utils.generarExcepcion(ee, getClass().getSimpleName() + ".java",
					"crearComunicacionEditarEspecifico");
		}
		return contenidoComunicacionEditar;
	}

	/**
	 * Obtiene el html del calendario completo del año indicado.
	 *
	 * @return
	 * @throws Exception
	 */
	public String getEventosDelAno(String vistaCal, int dia, int mes, int anio)
			throws Exception {
		// Builds the whole-year calendar inside a DataTables-style container, followed by an empty
		// editor form where events are added or modified. HelperCalendario's work is committed on
		// success and rolled back on failure.
		HelperCalendario hCalend = null;
		String html = "";
		try {

			hCalend = new HelperCalendario(pagina);

			// Obtener el año completo
			Timestamp fechaDesde = Timestamp.valueOf(new StringBuffer()
					.append(anio).append("-01-01")
					.append(" 00:00:00").toString());

			Timestamp fechaHasta = Timestamp
					.valueOf(new StringBuffer().append(anio)
					.append("-12-31 23:59:59").toString());

			html += "<br/><div style=\"float:center;\"><div id=\"dt_example\" style=\"width:100%;height:auto;\">\n";
			// The "Completo" view receives the chosen view mode plus the day, month and year that
			// the calendar opens on.
			html += hCalend.obtenerHTMLCalendario("Completo", vistaCal,
					"maxCalendario", fechaDesde, fechaHasta, anio, mes, dia)
					+ "</div></div>\n";

			html += "<br/><br/>";

			html += "<div id=\"agregarModificarEvento\"><br/>" +
					"<form name=\"editor\" id=\"editor\" enctype=\"multipart/form-data\" method=\"post\" action=\"\"></form></div>";
			hCalend.commit();
		} catch (Exception ee) {
			if (hCalend != null)
				hCalend.rollback();

			Utils
					.generarExcepcion(ee, getClass().getSimpleName()
							+ ".java", "getEventosDelAno");
		}
		return html;
	}


	/**
	 * Obtiene el html para generar el archivo y luego imprimirlo
	 * @return
	 * @throws Exception
	 */
	public String imprimirComunicacion() throws Exception {
		// Builds a printable copy of the text named by the idTexto request parameter: title,
		// author and mail, date and time, content and attachment link. It writes it through
		// ItextPDFSIAT to the temporary folder, under names derived from the current person. The
		// returned fragment opens the result automatically.
		String html = "";
		try {
			String idTexto = pagina.getParameter("idTexto");

	        Persona persona = (Persona) persistencia.getObjectoPorId("persistencia.dominio.Persona", pagina.getIdPersona());
	        String nombreArchivoPDF = Utils.obtenerNombreArchivo(persona, ARCHIVO_DE.COMUNICACION, "mensajes.pdf" );
			String nombreArchivoHTML = Utils.obtenerNombreArchivo(persona, ARCHIVO_DE.COMUNICACION, "mensajes.html" );

			Texto texto = (Texto) persistencia.getObjectoPorId("persistencia.dominio.Texto",
					new Long(idTexto));

			// The author's mail is looked up for the header line of the printout.
			String mailPersonaMjeInic = EnviarMailGmail.obtenerMailPersona(texto.getPersona());
			String contenido ="    <div style=\"background-color: #C1BFBF;padding: 2px\"  width=\"100%\" >";
				contenido +="    <div style=\"background-color: #FFFFFF;\"  width=\"100%\" >";
			contenido +="<b>Titulo: </b>'"
				+texto.getTitulo()+"'<br/>";
			contenido +="<b>Autor: </b>"+texto.getPersona().getNombreYApellido()+" - "
			+mailPersonaMjeInic+"<br/>";
			contenido +="<b>Fecha: </b>"+ Utils.getStrSqlDate(texto.getFecha())
			+"  las  "+ Utils.getHoraTimestamp(texto.getFecha())+"Hs <br/>";
			contenido +="<b>Mensaje: </b>"+texto.getContenido()+"<br/>";
			// The attachment link uses the resource folder path built with true, unlike the
			// on-page links, which pass false.
			if (texto.getArchivo() != null){
				contenido +="<b>Adjunto: </b><a href=\""
				+pagina.getVistaContenido().getPathCarpetaArchivosRecurso(true)+"/"+
				texto.getArchivo().getNombre()
				+"\" >Archivo Adjunto</a><br/>";
			}
			contenido +="</div>";
			contenido +="</div>";

			ItextPDFSIAT.generarPDF(Singleton.HOME_DIR_TEMPORAL,
					Singleton.HOME_RELATIVO_TEMPORAL, nombreArchivoHTML, nombreArchivoPDF, contenido, "12");

			// The hidden link targets nombreArchivoHTML under the relative temporary path. The
			// script hides progresoImprimir and clicks the link, so that element must already be
			// on the page, as getHTMLComunicacionesCompletas provides.
			html = "<div id=\"actualizarArchivoImprimir\" style=\"display:none\"> <a href=\""+Singleton.HOME_RELATIVO_TEMPORAL +nombreArchivoHTML +"\" id=\"enlace\" name=\"enlace\" target=\"_blank\" >Archivo PDF</a>  </div> "
			   +"<script>document.getElementById(\"progresoImprimir\").style.display = 'none';"
			   +"var element=document.getElementById(\"enlace\"); element.click(); </script>";


		} catch (Exception ee) {
			Utils.generarExcepcion(ee, getClass().getSimpleName()
					+ ".java", "imprimirComunicacion");
		}
		return html;
	}


	/**
	 * Obtiene los textos públicos de la comunicación del aula indicada,
	 * a partir de un índice y hasta una cantidad.
	 *
	 * @param idAula
	 * @param tipoComunicacion
	 * @param indiceIni
	 * @param cantidad
	 * @return Vector
	 * @throws Exception
	 */
	public Vector getTextosPublicosPorCantidad(Long idAula, String tipoComunicacion, int indiceIni,int cantidad)
			throws Exception {
		// Resolves the id by probing Grupo, Comision and Curso in that order, falling back to an
		// organisation, so the first class holding that id wins. It then picks the communication
		// of the requested type. Texts are fetched by SQL in result order and loaded one by one as
		// Texto.
		Vector resultado = new Vector();

		try {
			// Obtener el ID de la comunicación
			Aula aula = null;
			if (persistencia.existeObjetoPorId("persistencia.dominio.Grupo", idAula)) {
				ControlGrupo controlGrupo = new ControlGrupo(persistencia);
				aula = controlGrupo.getGrupo(idAula);
			} else if (persistencia.existeObjetoPorId(
					"persistencia.dominio.Comision", idAula)) {
				ControlAula controlAula = new ControlAula(persistencia);
				aula = controlAula.getComision(idAula);
			} else if (persistencia.existeObjetoPorId(
					"persistencia.dominio.Curso", idAula)) {
				ControlAula controlAula = new ControlAula(persistencia);
				aula = controlAula.getCurso(idAula);
			} else { // Buscar en organización
				ControlAula controlAula = new ControlAula(persistencia);
				aula = controlAula.getOrganizacion(idAula);
			}

			Long idComunicacion = null;
			Comunicacion comunicacion = null;

			if (tipoComunicacion.compareTo(RECURSOS.NOTICIAS) == 0) {
				comunicacion = aula.getNovedad();
			}

			if (tipoComunicacion.compareTo(RECURSOS.PIZARRON) == 0) {
				comunicacion = aula.getPizarron();
			}

			if (tipoComunicacion.compareTo(RECURSOS.CALENDARIO) == 0) {
				comunicacion = aula.getCalendario();
			}

			if (tipoComunicacion.compareTo(RECURSOS.FAQ) == 0) {
				comunicacion = aula.getFaq();
			}

			// Notebook texts are always taken from the group with this id, loaded again through
			// ControlGrupo.
			if (tipoComunicacion.compareTo(RECURSOS.ANOTADOR) == 0) {
				ControlGrupo controlGrupo = new ControlGrupo(persistencia);
				comunicacion = controlGrupo.getGrupo(idAula).getAnotador();
			}

			// Si no existe tal comunicación, no hay textos
			if (comunicacion == null) {
				return resultado;
			}

			idComunicacion = comunicacion.getId();

			ControlComunicacion ctrl = new ControlComunicacion(getConexionSQL());

			// The query returns an ID_TXT column for up to cantidad texts, starting at indiceIni.
			// A null ResultSet leaves the result empty.
			ResultSet resultadoID = ctrl.getIdDeTextosPublicosPorCantidad(idComunicacion, indiceIni, cantidad);

			if (resultadoID != null) {
				while (resultadoID.next()) {
					String idTxt = resultadoID.getString("ID_TXT");
					Texto txt = (Texto) persistencia.getObjectoPorId("persistencia.dominio.Texto", new Long(idTxt));
					resultado.add(txt);
				}

			}

		} catch (Exception ex) {
			ex.printStackTrace();
			Utils.generarExcepcion(ex, getClass().getSimpleName() + ".java",
					"getTextosPublicosPorCantidad");
		}

		return resultado;

	}

	/**
	 * Obtiene la cantidad de textos públicos de la comunicación del aula indicada.
	 *
	 * @param idAula
	 * @param tipoComunicacion
	 * @return int
	 * @throws Exception
	 */
	public int getCantidadTextosPublicos(Long idAula, String tipoComunicacion)
			throws Exception {

		// Resolves the container and communication exactly as getTextosPublicosPorCantidad does,
		// so the total matches the pages listed. The count itself comes from SQL.
		int respuesta = 0;
		try {
			// Obtener el ID de la comunicación
			Aula aula = null;
			if (persistencia.existeObjetoPorId("persistencia.dominio.Grupo", idAula)) {
				ControlGrupo controlGrupo = new ControlGrupo(persistencia);
				aula = controlGrupo.getGrupo(idAula);
			} else if (persistencia.existeObjetoPorId("persistencia.dominio.Comision", idAula)) {
				ControlAula controlAula = new ControlAula(persistencia);
				aula = controlAula.getComision(idAula);
			} else if (persistencia.existeObjetoPorId("persistencia.dominio.Curso", idAula)) {
				ControlAula controlAula = new ControlAula(persistencia);
				aula = controlAula.getCurso(idAula);
			} else { // Buscar en organización
				ControlAula controlAula = new ControlAula(persistencia);
				aula = controlAula.getOrganizacion(idAula);
			}

			Long idComunicacion = null;
			Comunicacion comunicacion = null;

			if (tipoComunicacion.compareTo(RECURSOS.NOTICIAS) == 0) {
				comunicacion = aula.getNovedad();
			}

			if (tipoComunicacion.compareTo(RECURSOS.PIZARRON) == 0) {
				comunicacion = aula.getPizarron();
			}

			if (tipoComunicacion.compareTo(RECURSOS.CALENDARIO) == 0) {
				comunicacion = aula.getCalendario();
			}

			if (tipoComunicacion.compareTo(RECURSOS.FAQ) == 0) {
				comunicacion = aula.getFaq();
			}

			if (tipoComunicacion.compareTo(RECURSOS.ANOTADOR) == 0) {
				ControlGrupo controlGrupo = new ControlGrupo(persistencia);
				comunicacion = controlGrupo.getGrupo(idAula).getAnotador();
			}

			// Si no existe tal comunicación, no hay textos
			if (comunicacion == null) {
				return 0;
			}

			idComunicacion = comunicacion.getId();

			ControlComunicacion ctrl = new ControlComunicacion(getConexionSQL());
			respuesta = ctrl.getCantidadDeTextosPublicos(idComunicacion);

		} catch (Exception ex) {
			ex.printStackTrace();
			Utils.generarExcepcion(ex, getClass().getSimpleName() + ".java",
					"getTextosPublicosPorCantidad");
		}

		return respuesta;
	}

	/**
	 * Devuelve las comunicaciones del aula que contienen un determinado
	 * texto.
	 *
	 * @param idAula
	 * @param textoBuscado
	 * @return
	 * @throws Exception
	 */
	public Vector getComunicacionAulaContienenTexto(Long idAula, String textoBuscado) throws Exception {
		// Delegates to the controller built by the single-argument constructor. An empty Vector is
		// returned if the search reports an error and control comes back.
		Vector noticias = new Vector();
		try {		
			noticias = ctrlComunicacion.getComunicacionAulaContienenTexto(idAula, textoBuscado);		
		} catch (Exception ee) {
			Utils.generarExcepcion(ee, getClass().getSimpleName() + ".java","getComunicacionAulaContienenTexto");
		}
		return noticias;
	}


}
