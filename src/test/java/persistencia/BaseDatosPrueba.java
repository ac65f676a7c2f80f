package persistencia;

import java.io.File;
import java.io.PrintWriter;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.List;

import server.Singleton;
import utils.IniFile;

/**
 * Base de datos de las pruebas: la configuracion de $HOME_SIAT/configuracion/siatReloaded.ini con
 * la base siat_test, que se borra y se crea vacia una vez por JVM; el motor crea las tablas.
 */
public class BaseDatosPrueba {

	/**
	 * A suffix keeps separate runs apart. For example, -Dsiat.sufijoBase=_a gives siat_test_a.
	 */
	public static final String BASE = "siat_test" + System.getProperty("siat.sufijoBase", "");

	private static boolean iniciada = false;

	/**
	 * Synchronized and guarded by the flag, so the database is dropped and recreated once per JVM.
	 * After that, tests share data.
	 */
	public static synchronized void iniciar() {
		if (iniciada) {
			return;
		}
		try {
			// With HOME_SIAT unset, getenv returns null and the path resolves against the working
			// directory.
			File ini = new File(System.getenv("HOME_SIAT"), "configuracion/siatReloaded.ini");
			File iniPrueba = File.createTempFile("siatPrueba", ".ini");
			iniPrueba.deleteOnExit();
			IniFile datos = new IniFile();
			datos.setNameFile(ini.getPath());
			String url = datos.getParametro("url").trim().replaceFirst("(jdbc:mysql://[^/]+/)[^?]*", "$1" + BASE);
			PrintWriter salida = new PrintWriter(iniPrueba, "UTF-8");
			List lineas = Files.readAllLines(ini.toPath());
			for (int i = 0; i < lineas.size(); i++) {
				String linea = (String) lineas.get(i);
				// Only the url and autoCreateTable lines change, so the engine creates the tables
				// in the empty database.
				if (linea.trim().startsWith("url=")) {
					linea = "url=" + url;
				} else if (linea.trim().startsWith("autoCreateTable=")) {
					linea = "autoCreateTable=true";
				}
				salida.println(linea);
			}
			salida.close();

			// La base se crea de nuevo, vacia, en el mismo servidor.
			String servidor = url.replaceFirst("(jdbc:mysql://[^/]+/)[^?]*", "$1");
			Connection conexion = DriverManager.getConnection(servidor, datos.getParametro("userName").trim(),
					datos.getParametro("password").trim());
			Statement st = conexion.createStatement();
			st.execute("DROP DATABASE IF EXISTS " + BASE);
			st.execute("CREATE DATABASE " + BASE);
			st.close();
			conexion.close();

			// Starts only after the database exists, reading the temporary ini.
			Singleton.iniciar(iniPrueba.getPath());
			// Set only on success, so a failure is retried on the next call.
			iniciada = true;
		} catch (Exception e) {
			throw new RuntimeException("No se pudo preparar la base de prueba", e);
		}
	}
}
