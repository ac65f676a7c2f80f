/*
 * Creates, renames, deletes and looks up Ciudad records through a shared static Persistencia and a
 * JDBC connection built from the Singleton settings. initPersistencia must run first, because
 * every other method uses the persistencia field it fills; commit or rollback then ends the
 * transaction and closes the connection. Single-object operations handle failures by rolling back
 * and returning null, while the two list queries print and rethrow instead. main runs that
 * sequence once for a single new city.
 */
package persistencia.dominio.crearTablas;

import comun.ImprimirReportes;

import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.Iterator;
import java.util.Vector;

import persistencia.Persistencia;
import persistencia.dominio.Ciudad;
import persistencia.dominio.Provincia;

import server.Singleton;

public class ABMSIAT {

	static Persistencia persistencia = null;
	static Connection conexionSQL = null;

	/**
	 * Builds a new Persistencia and opens its transaction before loading the driver class named in
	 * Singleton; a failure to load the driver or to connect is only reported, so conexionSQL can
	 * stay null and the method still returns normally.
	 */
	public static void initPersistencia() {
		persistencia = new Persistencia();
		persistencia.crearTransaccion();
		try {
			Driver driver = (Driver) Class.forName(Singleton.driver).newInstance();
		} catch (Exception e) {
			ImprimirReportes.ImprimirReporte(e);
		}
		conexionSQL = null;
		try {
			conexionSQL = DriverManager.getConnection(
					Singleton.url, Singleton.userName, Singleton.password);
		} catch (Exception e) {
			ImprimirReportes.ImprimirReporte(e);
		}

	}

	/**
	 * Any exception from the commit or the close triggers a rollback and a second close attempt;
	 * the caller only sees false, never the exception.
	 */
	public static boolean commit() {
		try {
			persistencia.commit();
			conexionSQL.close();
			return true;
		} catch (Exception ex) {
			ex.printStackTrace();
			persistencia.rollback();
			try {
				conexionSQL.close();
				return false;
			} catch (SQLException ex1) {
				ex1.printStackTrace();
				return false;
			}
		}
	}

	public static boolean rollback() {
		try {
			persistencia.rollback();
			conexionSQL.close();
			return true;
		} catch (Exception ex) {
			ex.printStackTrace();
			return false;
		}
	}

	/**
	 * The province is fetched by id in the same transaction and attached before the city is
	 * persisted; any failure rolls back and returns null, so callers get null rather than the
	 * declared exception.
	 */
	public static Ciudad nuevaCiudad(String nombre, String cp, Long idProvincia) throws java.lang.Exception {
		try {
			Ciudad ciudad = new Ciudad();
			ciudad.setNombre(nombre);
			ciudad.setCodigoPostal(cp);
			Provincia provincia = (Provincia) persistencia.getObjectoPorId("persistencia.dominio.Provincia", idProvincia);
			ciudad.setProvincia(provincia);
			persistencia.hacerPersistente(ciudad);
			ImprimirReportes.ImprimirReporte(ciudad.getNombre());
			return ciudad;
		} catch (Exception ex) {
			ex.printStackTrace();
			persistencia.rollback();
			return null;
		}
	}

	/**
	 * If the lookup returns null, setNombre throws, which rolls back and yields null; otherwise
	 * the id read back from the loaded city is returned.
	 */
	public static Long cambioNombreCiudad(Long idCiudad, String nombre) {
		try {
			Ciudad ciudad = (Ciudad) persistencia.getObjectoPorId("persistencia.dominio.Ciudad", idCiudad);
			ciudad.setNombre(nombre);
			return ciudad.getId();
		} catch (Exception ex) {
			ex.printStackTrace();
			persistencia.rollback();
			return null;
		}
	}

	public static void eliminarCiudad(Long idCiudad) throws java.lang.Exception {
		try {
			Ciudad ciudad = (Ciudad) persistencia.getObjectoPorId("persistencia.dominio.Ciudad", idCiudad);
			persistencia.deletePersistente(ciudad);
		} catch (Exception ex) {
			ex.printStackTrace();
			persistencia.rollback();
		}
	}

	public static Ciudad getCiudad(Long idCiudad) throws java.lang.Exception {
		try {
			return (Ciudad) persistencia.getObjectoPorId("persistencia.dominio.Ciudad", idCiudad);
		} catch (Exception ex) {
			ex.printStackTrace();
			persistencia.rollback();
			return null;
		}
	}

	public static Vector getCiudades() throws java.lang.Exception {
		try {
			return persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Ciudad", "nombre", null);
		} catch (Exception ex) {
			ex.printStackTrace();
			throw ex;
		}
	}

	public static Vector getCiudadesProvincia(Long idProvincia) throws java.lang.Exception {
		try {
			// The filter is built by concatenation, so idProvincia 5 gives provincia.id==5;
			// results are ordered by nombre, as in getCiudades.
			return persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Ciudad", "nombre", "provincia.id==" + idProvincia);
		} catch (Exception ex) {
			ex.printStackTrace();
			throw ex;
		}
	}

	public static void imprimirVector(Vector ciudades) {
		Iterator iterator = ciudades.iterator();
		while (iterator.hasNext()) {
			Ciudad ciudad = (Ciudad) iterator.next();
		}
	}

	public static void main(String[] args) {
		try {
			initPersistencia();
			ABMSIAT.nuevaCiudad("MONTEVIDEO-VEDIA", "1122334", new Long(30));
			ABMSIAT.commit();
		} catch (Exception e) {
			e.printStackTrace();
			persistencia.rollback();
		}

	}
}
