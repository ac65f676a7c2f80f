/*
 * Runs the program's setup commands on its own empty database through CampusPrueba. The base is
 * loaded once before the tests, and the server is started only inside the login test; it is
 * stopped after all tests. One test checks the loaded rows by JDBC and that a second load leaves
 * the total row count unchanged. The other test drives login, a comision's news page and logout
 * over HTTP, and the client's cookie manager keeps the session between requests.
 */
package server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.net.http.HttpResponse;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.List;
import java.sql.ResultSet;
import java.sql.Statement;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Los comandos del README sobre una base vacia propia (siat_arranque_test): la carga inicial
 * (liberacion.CargaDatos) y la aplicacion en un servidor.
 */
public class ArranqueTest {

	private static CampusPrueba campus;

	@BeforeClass
	public static void cargarBase() throws Exception {
		campus = new CampusPrueba("siat_arranque_test");
		campus.cargarBase();
	}

	@AfterClass
	public static void detenerServidor() {
		campus.detener();
	}

	/** La carga inicial deja el campus con sus herramientas, el administrador y el usuario publico; repetida, no agrega filas. */
	@Test
	public void laCargaInicialDejaElCampusYRepetidaNoAgregaNada() throws Exception {
		Connection conexion = campus.conexion();
		Statement st = conexion.createStatement();
		// The join matches an organization to the aula with the same id, then keeps only the one
		// whose type is named 'Campus'; the first row's id is used.
		ResultSet rs = st.executeQuery("SELECT a.AULA_ID FROM ORGANIZACION o JOIN AULA a ON a.AULA_ID = o.ORGANIZACION_ID"
				+ " JOIN TIPO_AULA t ON t.TIPO_AULA_ID = a.TIPO_AULA_ID WHERE t.NOMBRE = 'Campus'");
		assertTrue(rs.next());
		long idCampus = rs.getLong(1);
		assertTrue(contar(st, "SELECT COUNT(*) FROM AULA_HERRAMIENTA WHERE AULA_ID = " + idCampus) > 0);
		assertEquals(1, contar(st, "SELECT COUNT(*) FROM PERSONA WHERE ID = -13 AND LOGIN = 'uspublic'"));
		assertEquals(1, contar(st, "SELECT COUNT(*) FROM PERSONA WHERE LOGIN = 'admin'"));
		// Rows in every table before the second load; an equal total afterwards shows the load
		// adds nothing when repeated.
		long filas = filas(st);

		campus.cargarBase();
		assertEquals(filas, filas(st));
		conexion.close();
	}

	/** Ingreso del administrador, clave equivocada, entrada a una comision y su pagina de noticias, y salida. */
	@Test
	public void elAdministradorIngresaYAbreLasNoticiasDeUnaComision() throws Exception {
		campus.iniciarServidor();
		assertTrue(campus.get("index.jsp").contains("action=\"siat/index.jsp\""));

		HttpResponse<String> respuesta = campus.enviar("siat/index.jsp", "externo=siat&login=admin&clave=otra");
		// The client does not follow redirects, so the 302 and its Location header are visible.
		assertEquals(302, respuesta.statusCode());
		assertTrue(respuesta.headers().firstValue("Location").get().endsWith("errorLogin.jsp"));

		campus.ingresar("admin", "adminSiat");
		assertTrue(campus.entrarAComision().contains("comision_noticias.jsp"));
		respuesta = campus.pedir("siat/carrera/materia/comision/comision_noticias.jsp?registrarAcceso=Noticias");
		assertEquals(200, respuesta.statusCode());
		assertTrue(respuesta.body().contains("comision_noticias_editar.jsp"));

		// Closes the session, so the next protected page redirects to errorSesion.jsp.
		campus.get("conexion_cerrada.jsp");
		respuesta = campus.pedir("siat/carrera/materia/comision/comision_noticias.jsp");
		assertTrue(respuesta.headers().firstValue("Location").get().endsWith("errorSesion.jsp"));
	}

	private static long contar(Statement st, String sql) throws Exception {
		ResultSet rs = st.executeQuery(sql);
		rs.next();
		return rs.getLong(1);
	}

	/** Filas de todas las tablas de la base. */
	private static long filas(Statement st) throws Exception {
		// All table names are read first because a new query on the same Statement closes the
		// previous ResultSet.
		List<String> tablas = new ArrayList<String>();
		ResultSet rs = st.executeQuery("SELECT TABLE_NAME FROM information_schema.TABLES WHERE TABLE_SCHEMA = '" + campus.base + "'");
		while (rs.next())
			tablas.add(rs.getString(1));
		long total = 0;
		for (String tabla : tablas)
			total += contar(st, "SELECT COUNT(*) FROM `" + tabla + "`");
		return total;
	}
}
