/*
 * Runs the comision tools of the campus against a real server and a fresh database, through HTTP
 * forms, as a logged-in user would. One campus is built once for the whole class, and every test
 * shares it: one server, one cookie session logged in as admin, and one database. Each test posts
 * to the tool pages, then checks the result twice: in the returned HTML, and with SQL run straight
 * against the database. Because the state is shared, each test uses its own titles, so that
 * queries filtering by TITULO or ASUNTO match only that test's rows, whatever order the tests run
 * in.
 */
package server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.sql.ResultSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipInputStream;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** Noticias, pizarron, FAQ, calendario, anotador, informacion, foros, materiales y archivos personales. */
public class HerramientasDeLaComisionTest {

	/**
	 * Relative to the server root, this is the folder that entrarAComision walks into. The
	 * requests below send no aula id for these pages, so they act on the comision entered in
	 * iniciar.
	 */
	private static final String COMISION = "siat/carrera/materia/comision/";
	/**
	 * Shared by all tests and by the static helpers publicar and consulta, so it must be set
	 * before any test runs.
	 */
	private static CampusPrueba campus;
	/**
	 * HTML of the comision start page. Tests read the idAula, idOrganizacion and idComision values
	 * from it, as well as the quick event form of the mini calendar.
	 */
	private static String inicio;

	/**
	 * The order is required. The constructor drops the database, cargarBase rebuilds it in its own
	 * process, and the server must answer before ingresar. Login must come before entrarAComision,
	 * because the cookie session carries it.
	 */
	@BeforeClass
	public static void iniciar() throws Exception {
		campus = new CampusPrueba("siat_herramientas_comision");
		campus.cargarBase();
		campus.iniciarServidor();
		campus.ingresar("admin", "adminSiat");
		inicio = campus.entrarAComision();
	}

	/**
	 * Destroys the server process started in iniciar, once all tests are done.
	 */
	@AfterClass
	public static void detener() {
		campus.detener();
	}

	/** Publica una comunicacion con un adjunto desde el editor de la herramienta y devuelve la pagina de la herramienta. */
	private static String publicar(String pagina, String tipo, String titulo) throws Exception {
		// Insertion order is kept, so postMultipart writes the parts in this order, with the file
		// part last.
		Map<String, String> campos = new LinkedHashMap<String, String>();
		campos.put("Accion", "Agregar");
		// The editor page embeds the idTexto the confirm page expects. For example, pagina
		// "noticias" reads it from comision_noticias_editar.jsp.
		campos.put("idTexto", valor(campus.get(COMISION + "comision_" + pagina + "_editar.jsp"), "name=\"idTexto\" value=\"(\\d+)\""));
		campos.put("TipoComunicacion", tipo);
		campos.put("TituloTexto", titulo);
		campos.put("ContenidoTexto", "<p>Contenido de " + titulo + "</p>");
		campos.put("permitirComentar", "SI");
		campos.put("visualizacion", "publico");
		campos.put("tipoVisualizacion", "SIEMPRE");
		// The response of the confirm page is ignored. The check is on the tool page reloaded
		// below.
		campus.postMultipart(COMISION + "comision_comunicacion_confirma_operacion.jsp", campos, adjunto("uploadfile", "adjunto.txt", "adjunto"));
		return campus.get(COMISION + "comision_" + pagina + ".jsp");
	}

	/** El docente publica una noticia con adjunto, que se lista (tambien en Gestionar Noticias) y se descarga, y se la comenta. */
	@Test
	public void noticiasConAdjuntoYComentario() throws Exception {
		// antes de la primera noticia, el archivo de noticias muestra su listado vacio
		String archivo = campus.get(COMISION + "comision_noticias_archivo.jsp");
		// Each assertion passes the page as its message, so a failure prints the HTML that did not
		// match.
		assertTrue(archivo, archivo.contains("de un total de 0 Noticias"));
		// The accented letter travels as one ISO-8859-1 byte in the multipart body. The page shows
		// it as the entity &Uacute;.
		String noticias = publicar("noticias", "Noticias", "Noticia \u00DAnica");
		assertTrue(noticias, noticias.contains("Noticia &Uacute;nica"));
		// Gestionar Noticias lista el titulo como la pagina de noticias
		assertTrue(campus.get(COMISION + "comision_noticias_editar.jsp").contains("<td>Noticia &Uacute;nica</td>"));
		// The attachment link is relative to the root, which already ends in /siat2/. The file's
		// body must be exactly the uploaded content "adjunto".
		assertEquals("adjunto", campus.get(valor(noticias, "href=\"/siat2/(archivos/idAula\\d+/noticias/[^\"]*)\"")).trim());
		// The title is matched in its entity form, the same form the page displays.
		String idTexto = consulta("select ID from TEXTO where TITULO='Noticia &Uacute;nica'");
		// Setting idMensajePadre to the news item's own id comments on the news item itself. The
		// plus sign is a form-encoded space.
		String comentarios = campus.post(COMISION + "comision_ajax_metodo_generico.jsp?ajaxInvocadoPor=Comunicaciones&ajaxAccion=AgregarComentario",
				"idTexto=" + idTexto + "&tipoCategoria=Texto&idMensajePadre=" + idTexto + "&TipoComunicacion=Noticias&ContenidoMensaje=Buen+dato");
		assertTrue(comentarios, comentarios.contains("Buen dato"));
		// The fragment returned by the comment call still links the attachment under the noticias
		// folder.
		assertTrue(comentarios, Pattern.compile("archivos/idAula\\d+/noticias/").matcher(comentarios).find());
	}

	/** El pizarron de la comision guarda su adjunto en la carpeta de la comision. */
	@Test
	public void pizarronConAdjunto() throws Exception {
		assertTrue(publicar("pizarron", "Pizarron", "Tarea del Lunes").contains("Tarea del Lunes"));
		// The stored folder path ends in pizarron/idComision followed by digits, with or without a
		// trailing slash.
		assertTrue(consulta("select a.PATH from ARCHIVO a join TEXTO t on t.ARCHIVO_ID=a.ARCHIVO_ID where t.TITULO='Tarea del Lunes'")
				.matches(".*/pizarron/idComision\\d+/?"));
	}

	/** El adjunto de una comunicacion guarda el tamanio del archivo subido. */
	@Test
	public void pizarronAdjuntoConTamanio() throws Exception {
		publicar("pizarron", "Pizarron", "Tarea del Martes");
		// In MySQL a comparison yields 1 or 0. The uploaded "adjunto" is 7 bytes, so the size
		// stored must come out as 1 here.
		assertEquals("1", consulta("select a.TAMANIO > 0 from ARCHIVO a join TEXTO t on t.ARCHIVO_ID=a.ARCHIVO_ID where t.TITULO='Tarea del Martes'"));
	}

	/** Una pregunta frecuente queda publicada. */
	@Test
	public void preguntasFrecuentes() throws Exception {
		assertTrue(publicar("faq", "FAQ", "Como entrego").contains("Como entrego"));
	}

	/** Un evento semanal con adjunto se repite tres sabados; al borrar la serie se borra su adjunto. */
	@Test
	public void calendarioEventoRepetido() throws Exception {
		// Dates go as day/month/year with a time. 5 January 2030 is a Saturday, so a weekly series
		// on Saturdays ending after 3 repetitions gives three TEXTO rows.
		Map<String, String> evento = new LinkedHashMap<String, String>();
		evento.put("Accion", "Agregar");
		evento.put("FechaEventoInicio", "05/01/2030 10:00");
		evento.put("FechaEventoFin", "05/01/2030 12:00");
		// The aula comes from the option the event form marks as selected, a value such as
		// ComUnica- followed by digits.
		evento.put("datosAula", valor(campus.get(COMISION + "comision_agregar_modificar_evento.jsp"), "<option selected value=\"(ComUnica-\\d+)\""));
		evento.put("TituloTexto", "Consulta semanal");
		evento.put("ContenidoTexto", "<p>Aula 5</p>");
		evento.put("tipoRepeticion", "Semana");
		evento.put("repiteCada", "1");
		evento.put("repeticionSab", "true");
		evento.put("fechaInicioRepeticion", "05/01/2030");
		evento.put("tipoFinalizacion", "XRepeticiones");
		evento.put("cantRepeticiones", "3");
		evento.put("visualizacion", "publico");
		evento.put("tipoVisualizacion", "SIEMPRE");
		campus.postMultipart(COMISION + "comision_calendario.jsp", evento, adjunto("uploadfile", "horario.txt", "horario"));
		assertEquals("3", consulta("select count(*) from TEXTO where TITULO='Consulta semanal'"));
		// The month view of January 2030 holds all three Saturdays.
		String mes = campus.get(COMISION + "comision_actualizar_calendario.jsp?Dia=1&Mes=1&Anio=2030&vistaCal=Mes");
		assertTrue(mes, mes.contains("Consulta semanal"));
		// Each event id in the month script has three dash-separated parts, digits-word-digits.
		// They fill idTexto, TipoAula and idAula_Evento, in that order.
		String[] enMes = valor(mes, "id: '(\\d+-\\w+-\\d+)'").split("-");
		String detalle = campus.get(COMISION + "comision_ajax_ventanas_modales.jsp?actualizarModalDe=MensajeCalendario&idTexto=" + enMes[0]
				+ "&TipoAula=" + enMes[1] + "&idAula_Evento=" + enMes[2] + "&TipoCalendario=Completo");
		assertEquals("horario", campus.get(valor(detalle, "href=\"/siat2/(archivos/idAula\\d+/calendario/[^\"]*)\"")).trim());
		// ifnull turns a missing end date into text, so the before and after strings can still be
		// compared.
		String fechas = "select concat(FECHA_EVENTO, ' ', ifnull(FECHA_FIN_EVENTO, 'sin fin')) from TEXTO where TITULO='Consulta semanal' order by ID limit 1";
		String guardadas = consulta(fechas);
		// Only the edit form of the first row is opened, with nothing submitted. Its stored dates
		// must stay the same.
		campus.get(COMISION + "comision_agregar_modificar_evento.jsp?idTexto=" + consulta("select min(ID) from TEXTO where TITULO='Consulta semanal'"));
		assertEquals("ver el evento no lo cambia", guardadas, consulta(fechas));
		// This is the attachment's full path on disk, used to check that deleting the series
		// removes it.
		File adjunto = new File(consulta("select concat(a.PATH, '/', a.NOMBRE) from ARCHIVO a join TEXTO t on t.ARCHIVO_ID=a.ARCHIVO_ID "
				+ "where t.TITULO='Consulta semanal' limit 1"));
		assertTrue(adjunto.exists());
		campus.get(COMISION + "comision_actualizar_calendario.jsp?Dia=1&Mes=1&Anio=2030&vistaCal=Mes&Accion=Eliminar&TipoEliminacion=TodosEventos&idTexto="
				+ consulta("select min(ID) from TEXTO where TITULO='Consulta semanal'"));
		assertEquals("0", consulta("select count(*) from TEXTO where TITULO='Consulta semanal'"));
		// Polls for up to 50 × 100 ms = 5 s, so a removal that completes after the response still
		// passes.
		for (int i = 0; i < 50 && adjunto.exists(); i++)
			Thread.sleep(100);
		assertFalse(adjunto.exists());
		// El evento rapido del mini calendario del inicio se guarda con los campos de su formulario.
		String rapido = valor(inicio, "(?s)(<form name=\"modalDatosEvento\".*?</form>)");
		StringBuilder datos = new StringBuilder("Dia=1&Mes=2&Anio=2030&vistaCal=month&FechaEventoInicio=04/02/2030&horaInicio=10:00"
				+ "&FechaEventoFin=04/02/2030&horaFin=11:00&TituloTexto=Evento+rapido&datosAula=" + valor(rapido, "value=\"(ComUnica-\\d+)\""));
		// Copies every hidden field of the quick form. It only matches inputs whose attributes
		// appear in the order type, value, name.
		Matcher oculto = Pattern.compile("type=\"hidden\" value=\"([^\"]*)\" name=\"([^\"]*)\"").matcher(rapido);
		while (oculto.find())
			datos.append('&').append(oculto.group(2)).append('=').append(oculto.group(1));
		// Posts the quick event for 4 February 2030 with both the visible and the hidden fields;
		// exactly one row must result.
		campus.post(COMISION + "comision_actualizar_calendario.jsp?Accion=Agregar", datos.toString());
		assertEquals("1", consulta("select count(*) from TEXTO where TITULO='Evento rapido'"));
	}

	/** Un evento que se repite cada mes desde el dia 31 cae en el ultimo dia de los meses mas cortos. */
	@Test
	public void calendarioEventoMensualDesdeFinDeMes() throws Exception {
		Map<String, String> evento = new LinkedHashMap<String, String>();
		evento.put("Accion", "Agregar");
		// Starts on 31 January 2031. February 2031 has 28 days, so the second date must clamp to
		// the 28th, and March returns to the 31st.
		evento.put("FechaEventoInicio", "31/01/2031 10:00");
		evento.put("FechaEventoFin", "31/01/2031 12:00");
		evento.put("datosAula", valor(campus.get(COMISION + "comision_agregar_modificar_evento.jsp"), "<option selected value=\"(ComUnica-\\d+)\""));
		evento.put("TituloTexto", "Cierre de mes");
		evento.put("ContenidoTexto", "<p>Entrega del informe</p>");
		evento.put("tipoRepeticion", "Mes");
		evento.put("repiteCada", "1");
		evento.put("fechaInicioRepeticion", "31/01/2031");
		evento.put("tipoFinalizacion", "XRepeticiones");
		evento.put("cantRepeticiones", "3");
		evento.put("visualizacion", "publico");
		evento.put("tipoVisualizacion", "SIEMPRE");
		// An empty file map sends a multipart body with no file part.
		campus.postMultipart(COMISION + "comision_calendario.jsp", evento, new LinkedHashMap<String, String[]>());
		// group_concat ordered by date yields the three dates as one space-separated string.
		assertEquals("2031-01-31 2031-02-28 2031-03-31", consulta("select group_concat(date(FECHA_EVENTO) order by FECHA_EVENTO separator ' ')"
				+ " from TEXTO where TITULO='Cierre de mes'"));
	}

	/** Un evento con un adjunto cuyo nombre no tiene extension se guarda con su adjunto. */
	@Test
	public void calendarioAdjuntoSinExtension() throws Exception {
		Map<String, String> evento = new LinkedHashMap<String, String>();
		evento.put("Accion", "Agregar");
		evento.put("FechaEventoInicio", "10/03/2031 10:00");
		evento.put("FechaEventoFin", "10/03/2031 12:00");
		evento.put("datosAula", valor(campus.get(COMISION + "comision_agregar_modificar_evento.jsp"), "<option selected value=\"(ComUnica-\\d+)\""));
		evento.put("TituloTexto", "Entrega del acta");
		evento.put("ContenidoTexto", "<p>Traer el acta firmada</p>");
		evento.put("tipoRepeticion", "Nunca");
		evento.put("visualizacion", "publico");
		evento.put("tipoVisualizacion", "SIEMPRE");
		// The file name "acta" has no dot. NOMBRE_REAL must keep it as uploaded.
		campus.postMultipart(COMISION + "comision_calendario.jsp", evento, adjunto("uploadfile", "acta", "acta firmada"));
		assertEquals("1", consulta("select count(*) from TEXTO t join ARCHIVO a on a.ARCHIVO_ID=t.ARCHIVO_ID"
				+ " where t.TITULO='Entrega del acta' and a.NOMBRE_REAL='acta'"));
	}

	/** En un grupo nuevo de la comision (herramienta Grupo habilitada) se guarda una nota en el anotador y se la lista. */
	@Test
	public void anotadorDelGrupo() throws Exception {
		// The permissions link is taken from the administration page and resolved under COMISION.
		String recursos = campus.get(COMISION + CampusPrueba.enlace(campus.get(COMISION + "comision_administracion.jsp"),
				"comision_configuracion_permisos_aula.jsp"));
		// The Grupo resource type's id builds the field name TipoRec_ plus that id, which is
		// posted on the resources form together with confirmarRecursos=Guardar.
		String tipoGrupo = consulta("select ID from TIPO_RECURSO where NOMBRE='Grupo'");
		campus.post(COMISION + VideoconferenciasEstadisticasYGruposTest.accion(recursos, "seleccionRecursos"),
				VideoconferenciasEstadisticasYGruposTest.formulario(recursos, "seleccionRecursos", "TipoRec_" + tipoGrupo, "-", null) + "&confirmarRecursos=Guardar");
		String permisos = campus.get(COMISION + "comision_configuracion_permisos_aula.jsp?vistaConf=Permisos&etapaConf=ConfPermisos&aulaConf="
				+ valor(inicio, "idAula=(\\d+)") + "&tipoAulaConf=Comision&tituloConf=Aula");
		// Fields matching perm_confRec_ plus the Grupo id are given the id of the Escritura
		// permission.
		campus.post(COMISION + VideoconferenciasEstadisticasYGruposTest.accion(permisos, "seleccionRecursos"), VideoconferenciasEstadisticasYGruposTest.formulario(permisos, "seleccionRecursos",
				"-", "perm_confRec_" + tipoGrupo + "_.*", consulta("select ID from TIPO_PERMISO where DESCRIPCION='Escritura'")));
		campus.get(COMISION + "comision_grupo.jsp");
		// Creates one group named "Grupo Notas"; the plus sign is a space.
		campus.post(COMISION + "comision_grupo_confirma_operacion.jsp?tipoFormulario=CreacionNombreYCupoRecursoGrupo&Accion=CreacionDeGrupos",
				"vectorNombresGrupos=Grupo+Notas&nombreBotones=Aceptar");
		String grupo = COMISION + "grupo/";
		// Enters the new group using the ids from inicio and the AULA row just created. The group
		// pages below are under grupo/.
		campus.get(grupo + "index.jsp?idAula=" + valor(inicio, "idAula=(\\d+)") + "&idOrganizacion=" + valor(inicio, "idOrganizacion=(\\d+)") + "&idComision="
				+ valor(inicio, "idComision=(\\d+)") + "&idGrupo="
				+ consulta("select ID from AULA where NOMBRE='Grupo Notas'"));
		Map<String, String> nota = new LinkedHashMap<String, String>();
		nota.put("Accion", "Agregar");
		// This repeats the idTexto step of publicar, but with the group's anotador editor.
		nota.put("idTexto", valor(campus.get(grupo + "grupo_anotador_editar.jsp"), "name=\"idTexto\" value=\"(\\d+)\""));
		nota.put("TipoComunicacion", "Anotador");
		nota.put("TituloTexto", "Reparto de temas");
		nota.put("ContenidoTexto", "<p>Cada uno un capitulo</p>");
		nota.put("visualizacion", "publico");
		nota.put("tipoVisualizacion", "SIEMPRE");
		campus.postMultipart(grupo + "grupo_comunicacion_confirma_operacion.jsp", nota, new LinkedHashMap<String, String[]>());
		String anotador = campus.get(grupo + "grupo_anotador.jsp");
		assertTrue(anotador, anotador.contains("Reparto de temas"));
	}

	/** El programa del aula con un archivo; subirlo de nuevo guarda la version anterior, y la vista previa lo muestra. */
	@Test
	public void informacionProgramaConVersiones() throws Exception {
		Map<String, String> programa = new LinkedHashMap<String, String>();
		programa.put("Accion", "Modificar");
		programa.put("tituloPrograma", "Programa 2030");
		programa.put("descripcionPrograma", "Unidades 1 a 5");
		// The same file name is uploaded twice, with v1 and then v2, so the second upload must
		// leave two versions.
		campus.postMultipart(COMISION + "comision_informacion.jsp?guardar=programa", programa, adjunto("uploadfile", "programa.txt", "v1"));
		String pagina = campus.postMultipart(COMISION + "comision_informacion.jsp?guardar=programa", programa,
				adjunto("uploadfile", "programa.txt", "v2"));
		// The versions link in the second response starts with ../. The capture drops that prefix
		// and turns &amp; back into &.
		String versiones = campus.get(valor(pagina, "\\.\\./(siat/visualizar_versiones_archivo.jsp\\?[^']*)").replace("&amp;", "&"));
		assertTrue(versiones, versiones.contains("<td>2</td>") && versiones.contains("<td>1</td>"));
		// The link just before the "Versi" text must serve the newest content. The /+ accepts
		// doubled slashes.
		assertEquals("v2", campus.get(valor(versiones, "href=\"/siat2/(archivos/idAula\\d+/+[^\"]*)\">Versi")).trim());
		// The preview shows the saved title together with the description passed in the query.
		String previa = campus.get(COMISION + "comision_informacion_vista_previa.jsp?tipoVistaPrevia=programa&descripcionPrograma=Borrador");
		assertTrue(previa, previa.contains("Programa 2030") && previa.contains("Borrador"));
	}

	/** Una descripcion del programa con apostrofo vuelve entera al editor, sin cortar el texto del script. */
	@Test
	public void descripcionDelProgramaConApostrofo() throws Exception {
		Map<String, String> programa = new LinkedHashMap<String, String>();
		programa.put("Accion", "Modificar");
		programa.put("tituloPrograma", "Programa 2030");
		programa.put("descripcionPrograma", "Lecturas de O'Brien");
		campus.postMultipart(COMISION + "comision_informacion.jsp?guardar=programa", programa, new LinkedHashMap<String, String[]>());
		String pagina = campus.get(COMISION + "comision_informacion.jsp");
		// The Java literal \\' is a backslash and a quote, so the apostrophe must be escaped
		// inside the single-quoted script string.
		assertTrue(pagina, pagina.contains("createEditor('descripcionPrograma','Lecturas de O\\'Brien')"));
	}

	/** El docente abre un foro y se opina en el; la opinion aparece en el foro. */
	@Test
	public void foroOpinion() throws Exception {
		Map<String, String> foro = new LinkedHashMap<String, String>();
		foro.put("Accion", "Agregar");
		foro.put("AsuntoForo", "Dudas del parcial");
		foro.put("tipoPublicacion", "SIEMPRE");
		foro.put("ContenidoMensaje", "<p>Consulten aqui</p>");
		campus.postMultipart(COMISION + "comision_foro_confirma_operacion.jsp", foro, adjunto("uploadfile", "consigna.txt", "consigna"));
		// The forum is found by its unique subject; its id is then used for the opinion and the
		// page.
		String idForo = consulta("select ID from FORO where ASUNTO='Dudas del parcial'");
		Map<String, String> opinion = new LinkedHashMap<String, String>();
		opinion.put("Accion", "Agregar");
		opinion.put("idForo", idForo);
		opinion.put("tipoOpinionForo", "OPINION");
		opinion.put("TituloMensaje", "Pregunta 3");
		opinion.put("ContenidoMensaje", "No entiendo la pregunta 3");
		campus.postMultipart(COMISION + "comision_foro_opinion_confirma_operacion.jsp", opinion, adjunto("uploadfile", "duda.txt", "duda"));
		String pagina = campus.get(COMISION + "comision_foro_opinion.jsp?idForo=" + idForo);
		assertTrue(pagina, pagina.contains("Consulten aqui") && pagina.contains("No entiendo la pregunta 3"));
	}

	/** Un foro cuyo asunto lleva comillas, un ampersand y un acento; tras opinar, la pagina a la que vuelve muestra el asunto entero. */
	@Test
	public void foroConComillasYAmpersand() throws Exception {
		Map<String, String> foro = new LinkedHashMap<String, String>();
		foro.put("Accion", "Agregar");
		// The subject carries quotes, an ampersand and an accented letter. The accent is sent as
		// one ISO-8859-1 byte.
		foro.put("AsuntoForo", "Repaso \"final\" & pr\u00e1ctica");
		foro.put("tipoPublicacion", "SIEMPRE");
		foro.put("ContenidoMensaje", "<p>Para repasar</p>");
		campus.postMultipart(COMISION + "comision_foro_confirma_operacion.jsp", foro, new LinkedHashMap<String, String[]>());
		Map<String, String> opinion = new LinkedHashMap<String, String>();
		opinion.put("Accion", "Agregar");
		// LIKE avoids writing the quotes of the subject into the SQL.
		opinion.put("idForo", consulta("select ID from FORO where ASUNTO like 'Repaso %'"));
		opinion.put("tipoOpinionForo", "OPINION");
		opinion.put("TituloMensaje", "Tema 2");
		opinion.put("ContenidoMensaje", "Que entra?");
		String confirma = campus.postMultipart(COMISION + "comision_foro_opinion_confirma_operacion.jsp", opinion, new LinkedHashMap<String, String[]>());
		// Follows the target of doRedirect in the confirm page. Spaces become %20 because
		// URI.create rejects a raw space.
		String pagina = campus.get(COMISION + valor(confirma, "doRedirect\\(\"([^\"]*)\"\\)").replace(" ", "%20"));
		String asunto = "Repaso &quot;final&quot; & pr&aacute;ctica";
		// Expected subject: the quotes become &quot;, the accent becomes &aacute;, and the
		// ampersand stays raw.
		assertTrue(pagina, pagina.contains("&gt; " + asunto + "</title>") && pagina.contains("<h1>" + asunto + "</h1>"));
	}

	/** Se sube un material, se crea una carpeta y se descarga todo como zip. */
	@Test
	public void materialesZip() throws Exception {
		// The root folder id is the option titled "Materiales del aula".
		String raiz = valor(campus.get(COMISION + "comision_materiales.jsp"), "<option value=\"(\\d+)\" title=\"Materiales del aula\"");
		Map<String, String> subir = new LinkedHashMap<String, String>();
		subir.put("folderstore", raiz);
		subir.put("Accion", "Upload");
		assertTrue(campus.postMultipart(COMISION + "comision_materiales_guardar.jsp?Grabando=Materiales", subir,
				adjunto("uploadfile", "apunte.txt", "apunte")).contains("apunte.txt"));
		// The same map is reused, so folderstore still points to the root and the new folder
		// Unidad1 is created there.
		subir.put("Accion", "crearCarpeta");
		subir.put("nombreCarpeta", "Unidad1");
		campus.postMultipart(COMISION + "comision_materiales.jsp", subir, new LinkedHashMap<String, String[]>());
		String descarga = campus.post(COMISION + "descargarArchivoZip.jsp?Accion=Comprimir&contenidoComprimir=Materiales",
				"checkboxComprimirPegarCarpetaPrincipal=" + raiz);
		// The zip path comes after URL=, skipping any leading ../ segments.
		HttpResponse<String> zip = campus.pedir(valor(descarga, "URL=(?:\\.\\./)*(temporal/[^\"]*\\.zip)"));
		// The body was decoded as ISO-8859-1, which maps each byte to one char. Encoding it back
		// restores the exact zip bytes.
		ZipInputStream entradas = new ZipInputStream(new ByteArrayInputStream(zip.body().getBytes(StandardCharsets.ISO_8859_1)));
		String nombres = "";
		for (java.util.zip.ZipEntry entrada; (entrada = entradas.getNextEntry()) != null;)
			nombres += entrada.getName() + " ";
		// The entry names must include the file and the directory Unidad1/.
		assertTrue(nombres, nombres.contains("apunte.txt") && nombres.contains("Unidad1/"));
	}

	/** Un archivo personal compartido con el aula se lista entre los materiales que comparto; la persona con quien se comparte recibe el aviso. */
	@Test
	public void archivoPersonalCompartido() throws Exception {
		// A second cookie session on the same server and database. Its settings enable internal
		// messages and notifications for the Campus aula.
		CampusPrueba secretaria = campus.otroNavegador();
		secretaria.ingresar("admin", "adminSiat");
		secretaria.post("siat/campus_notificacion_configuracion_general.jsp", "Accion=Guardar&habilitarMsjInt=true&notificarPor=MSJ_INT&idsAulaNotificar_"
				+ consulta("select ID from AULA where NOMBRE='Campus'") + "=SI");
		Map<String, String> subir = new LinkedHashMap<String, String>();
		subir.put("folderstore", valor(campus.get(COMISION + "comision_mis_materiales.jsp"), "<option value=\"(\\d+)\" title=\"Carpeta Personal\""));
		// Shares with the aula whose name starts with "Aula Inicial".
		subir.put("multiplesAulasSubirArchivoCompartido", consulta("select ID from AULA where NOMBRE like 'Aula Inicial%'"));
		String admin = consulta("select ID from PERSONA where LOGIN='admin'");
		String elegir = COMISION + "agregandoPersonaCompartida.jsp?agregandoPersonas=compartirArchivo&idPersonaCompartida=" + admin;
		// The person is added twice, and the second list must still hold admin only once. A split
		// into exactly 2 pieces means one occurrence.
		campus.get(elegir);
		String lista = campus.get(elegir);
		assertEquals(lista, 2, lista.split("value=\"" + admin + "\"").length);
		subir.put("multiplesPersonas", valor(lista, "<option selected value=\"(\\d+)\""));
		subir.put("Accion", "SubirArchivoCompartido");
		assertTrue(campus.postMultipart(COMISION + "comision_materiales_guardar.jsp?Grabando=MisArchivos", subir,
				adjunto("uploadfile", "resumen.txt", "resumen")).contains("resumen.txt Almacenado correctamente"));
		String compartidos = campus.get(COMISION + "comision_materiales_compartidos.jsp");
		assertTrue(compartidos, compartidos.contains("Archivos que est&aacute;s compartiendo") && compartidos.contains("resumen.txt"));
		// Exactly one notice must exist, and it must name the shared file.
		assertEquals("1", consulta("select count(*) from MENSAJE where TITULO='Nuevo material compartido'"));
		String aviso = consulta("select CONTENIDO from MENSAJE where TITULO='Nuevo material compartido'");
		assertTrue(aviso, aviso.contains("compartido \"resumen.txt\""));
	}

	/**
	 * Builds a one-entry map from field name to {file name, content}, the shape postMultipart
	 * reads.
	 */
	private static Map<String, String[]> adjunto(String campo, String nombre, String contenido) {
		Map<String, String[]> archivos = new LinkedHashMap<String, String[]>();
		archivos.put(campo, new String[] { nombre, contenido });
		return archivos;
	}

	/**
	 * Returns group 1 of the first match, failing the test with the regex as message when nothing
	 * matches.
	 */
	private static String valor(String texto, String expresion) {
		Matcher m = Pattern.compile(expresion).matcher(texto);
		assertTrue(expresion, m.find());
		return m.group(1);
	}

	/**
	 * Returns the first column of the first row as text, so count(*) arrives as "3". It fails the
	 * test when there are no rows.
	 */
	private static String consulta(String sql) throws Exception {
		ResultSet rs = campus.conexion().createStatement().executeQuery(sql);
		assertTrue(sql, rs.next());
		return rs.getString(1);
	}
}
