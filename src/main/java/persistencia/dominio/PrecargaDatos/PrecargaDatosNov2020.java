/*
 * Creates one VideoGrabacion for each Videoconferencia flagged poseeGrabacion, copying the
 * conference's recording name, and sets the conference's recording count to 1.
 * videosCargarNombreGrabaciones opens the transaction and the JDBC connection through
 * initPersistencia, writes through persistencia, and ends with commit or, on an exception,
 * rollback. Both commit and rollback close the connection held in the static fields.
 */
package persistencia.dominio.PrecargaDatos;

import comun.ImprimirReportes;

import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.Vector;

import persistencia.Persistencia;
import persistencia.dominio.VideoGrabacion;
import persistencia.dominio.Videoconferencia;

import server.Singleton;

public class PrecargaDatosNov2020 {
	static Persistencia persistencia = null;
	static Connection conexionSQL = null;

	/**
	 * Must run before commit or rollback, which use the fields set here; driver or connection
	 * failures are only reported.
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

			conexionSQL = DriverManager.getConnection(Singleton.url, Singleton.userName,
					Singleton.password);
		} catch (Exception e) {
			ImprimirReportes.ImprimirReporte(e);
		}

	}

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
			} catch (SQLException ex1) {
				ex1.printStackTrace();
			}
			return false;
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
	 * datos lives outside the try so a failure returns the lines already logged plus the trace.
	 * The filter does not check for existing recordings, so a rerun adds another VideoGrabacion
	 * per flagged conference.
	 */
	public static String videosCargarNombreGrabaciones() {

		String datos = "";
		try {
			PrecargaDatosNov2020.initPersistencia();

			Vector videos = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Videoconferencia",
					"poseeGrabacion==true");
			datos += "Cantidad total de videoconferencias con grabacion " + videos.size() + "<br/>";

			for (int i = 0; i < videos.size(); i++) {
				Videoconferencia vid = (Videoconferencia) videos.elementAt(i);
				// The count is 1 because exactly one VideoGrabacion is created for each conference
				// below.
				vid.setCantidadGrabaciones(1);
				VideoGrabacion grab=new VideoGrabacion();
				grab.setNombre(vid.getNombreGrabacion());
				grab.setVideoconferencia(vid);
				persistencia.hacerPersistente(grab);
				datos += "vid id " + vid.getId() + "nombre grab " +vid.getNombreGrabacion()+ "<br/>";

			}

			// The commit result is checked, so a rolled-back commit is reported as an error.
			if (!PrecargaDatosNov2020.commit()) {
				return "ERROR <br/>" + datos;
			}
			return "precarga exitosa<br/>" + datos;
		} catch (Exception ee) {
			ee.printStackTrace();
			PrecargaDatosNov2020.rollback();
			datos += "ERROR <br/>" + utils.Utils.obtenerTraza(ee);
			return datos;
		}
	}

}
