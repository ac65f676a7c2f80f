package server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.net.CookieManager;
import java.net.ServerSocket;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Los comandos del README sobre una base vacia propia (siat_arranque_test), cada uno en su proceso
 * con su HOME_SIAT: la carga inicial (liberacion.CargaDatos) y la aplicacion en un servidor.
 */
public class ArranqueTest {

	private static final String BASE = "siat_arranque_test";

	private static File homeSiat;
	private static String url;
	private static String usuario;
	private static String clave;
	private static Process servidor;

	@BeforeClass
	public static void prepararBase() throws Exception {
		homeSiat = Files.createTempDirectory("siatArranque").toFile();
		new File(homeSiat, "configuracion").mkdirs();
		List<String> ini = new ArrayList<String>();
		for (String linea : Files.readAllLines(new File(System.getenv("HOME_SIAT"), "configuracion/siatReloaded.ini").toPath())) {
			if (linea.startsWith("url="))
				linea = linea.replaceFirst("(jdbc:mysql://[^/]+/)[^?]*", "$1" + BASE);
			ini.add(linea.replace("/tmp/siat2/", homeSiat.getPath() + "/datos/"));
			if (linea.startsWith("url="))
				url = linea.substring(4);
			if (linea.startsWith("userName="))
				usuario = linea.substring(9).trim();
			if (linea.startsWith("password="))
				clave = linea.substring(9).trim();
		}
		Files.write(new File(homeSiat, "configuracion/siatReloaded.ini").toPath(), ini);
		Connection conexion = conexion(url.replaceFirst("(jdbc:mysql://[^/]+/)[^?]*", "$1"));
		conexion.createStatement().execute("DROP DATABASE IF EXISTS " + BASE);
		conexion.close();
	}

	@AfterClass
	public static void detenerServidor() {
		if (servidor != null)
			servidor.destroy();
	}

	/** La carga inicial deja el campus con sus herramientas, el administrador y el usuario publico; repetida, no agrega filas. */
	@Test
	public void laCargaInicialDejaElCampusYRepetidaNoAgregaNada() throws Exception {
		cargarBase();
		Connection conexion = conexion(url);
		Statement st = conexion.createStatement();
		ResultSet campus = st.executeQuery("SELECT a.AULA_ID FROM ORGANIZACION o JOIN AULA a ON a.AULA_ID = o.ORGANIZACION_ID"
				+ " JOIN TIPO_AULA t ON t.TIPO_AULA_ID = a.TIPO_AULA_ID WHERE t.NOMBRE = 'Campus'");
		assertTrue(campus.next());
		long idCampus = campus.getLong(1);
		assertTrue(contar(st, "SELECT COUNT(*) FROM AULA_HERRAMIENTA WHERE AULA_ID = " + idCampus) > 0);
		assertEquals(1, contar(st, "SELECT COUNT(*) FROM PERSONA WHERE ID = -13 AND LOGIN = 'uspublic'"));
		assertEquals(1, contar(st, "SELECT COUNT(*) FROM PERSONA WHERE LOGIN = 'admin'"));
		long filas = filas(st);

		assertEquals(0, correr("liberacion.CargaDatos").waitFor());
		assertEquals(filas, filas(st));
		conexion.close();
	}

	/** Ingreso del administrador, clave equivocada, entrada a una comision y su pagina de noticias, y salida. */
	@Test
	public void elAdministradorIngresaYAbreLasNoticiasDeUnaComision() throws Exception {
		cargarBase();
		int puerto;
		ServerSocket libre = new ServerSocket(0);
		puerto = libre.getLocalPort();
		libre.close();
		servidor = correr("server.ServidorPrueba", String.valueOf(puerto));
		String raiz = "http://localhost:" + puerto + "/siat2/";
		HttpClient cliente = HttpClient.newBuilder().cookieHandler(new CookieManager()).build();
		HttpResponse<String> respuesta = null;
		for (int i = 0; i < 120 && respuesta == null; i++) {
			try {
				respuesta = get(cliente, raiz + "index.jsp");
			} catch (java.io.IOException e) {
				Thread.sleep(1000);
			}
		}
		assertTrue(respuesta.body().contains("action=\"siat/index.jsp\""));

		respuesta = post(cliente, raiz + "siat/index.jsp", "externo=siat&login=admin&clave=otra");
		assertEquals(302, respuesta.statusCode());
		assertTrue(respuesta.headers().firstValue("Location").get().endsWith("errorLogin.jsp"));

		String pagina = post(cliente, raiz + "siat/index.jsp", "externo=siat&login=admin&clave=adminSiat").body();
		String carrera = raiz + "siat/" + enlace(pagina, "carrera/index.jsp");
		pagina = get(cliente, carrera).body();
		String materia = carrera.substring(0, carrera.lastIndexOf('/') + 1) + enlace(pagina, "materia/index.jsp");
		pagina = get(cliente, materia).body();
		String comision = materia.substring(0, materia.lastIndexOf('/') + 1) + enlace(pagina, "comision/index.jsp");
		assertTrue(get(cliente, comision).body().contains("comision_noticias.jsp"));
		respuesta = get(cliente, raiz + "siat/carrera/materia/comision/comision_noticias.jsp?registrarAcceso=Noticias");
		assertEquals(200, respuesta.statusCode());
		assertTrue(respuesta.body().contains("comision_noticias_editar.jsp"));

		get(cliente, raiz + "conexion_cerrada.jsp");
		respuesta = get(cliente, raiz + "siat/carrera/materia/comision/comision_noticias.jsp");
		assertTrue(respuesta.headers().firstValue("Location").get().endsWith("errorSesion.jsp"));
	}

	private static boolean cargada = false;

	private static synchronized void cargarBase() throws Exception {
		if (!cargada)
			assertEquals(0, correr("liberacion.CargaDatos").waitFor());
		cargada = true;
	}

	/** El primer enlace de la pagina a la direccion dada, con sus parametros. */
	private static String enlace(String pagina, String direccion) {
		Matcher enlace = Pattern.compile(Pattern.quote(direccion) + "\\?[^'\"]*").matcher(pagina);
		assertTrue(pagina, enlace.find());
		return enlace.group().replace("&amp;", "&");
	}

	private static Process correr(String clase, String... argumentos) throws Exception {
		List<String> comando = new ArrayList<String>();
		comando.add(System.getProperty("java.home") + "/bin/java");
		comando.add("-cp");
		comando.add(System.getProperty("java.class.path"));
		comando.add(clase);
		for (String argumento : argumentos)
			comando.add(argumento);
		ProcessBuilder proceso = new ProcessBuilder(comando).redirectErrorStream(true)
				.redirectOutput(ProcessBuilder.Redirect.appendTo(new File(homeSiat, clase + ".log")));
		proceso.environment().put("HOME_SIAT", homeSiat.getPath());
		return proceso.start();
	}

	private static HttpResponse<String> get(HttpClient cliente, String direccion) throws Exception {
		return cliente.send(HttpRequest.newBuilder(URI.create(direccion)).build(), HttpResponse.BodyHandlers.ofString(StandardCharsets.ISO_8859_1));
	}

	private static HttpResponse<String> post(HttpClient cliente, String direccion, String formulario) throws Exception {
		return cliente.send(HttpRequest.newBuilder(URI.create(direccion)).header("Content-Type", "application/x-www-form-urlencoded")
				.POST(HttpRequest.BodyPublishers.ofString(formulario)).build(), HttpResponse.BodyHandlers.ofString(StandardCharsets.ISO_8859_1));
	}

	private static Connection conexion(String direccion) throws Exception {
		return DriverManager.getConnection(direccion, usuario, clave);
	}

	private static long contar(Statement st, String sql) throws Exception {
		ResultSet rs = st.executeQuery(sql);
		rs.next();
		return rs.getLong(1);
	}

	/** Filas de todas las tablas de la base. */
	private static long filas(Statement st) throws Exception {
		List<String> tablas = new ArrayList<String>();
		ResultSet rs = st.executeQuery("SELECT TABLE_NAME FROM information_schema.TABLES WHERE TABLE_SCHEMA = '" + BASE + "'");
		while (rs.next())
			tablas.add(rs.getString(1));
		long total = 0;
		for (String tabla : tablas)
			total += contar(st, "SELECT COUNT(*) FROM `" + tabla + "`");
		return total;
	}
}
