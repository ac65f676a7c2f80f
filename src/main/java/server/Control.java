package server;

import comun.ImprimirReportes;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import persistencia.Persistencia;

/**
 * Base de los controles: la persistencia JDO y la conexion SQL que les pasa el helper que los crea.
 */
public class Control {

	public Persistencia persistencia;
	protected Connection conexionSQL = null;

	public Control() {
	}

	public Connection getConexionSQL() {
		return conexionSQL;
	}

	/**
	 * Ejecuta una consulta sobre la conexion SQL del control; el resultado se puede recorrer en los dos
	 * sentidos (Utils.getCantidadRegistrosResultset lo cuenta yendo al ultimo). Si falla lo informa y
	 * devuelve null.
	 */
	public ResultSet ejecutarSQL(String sql) {
		// Needs a control built with a Connection. With conexionSQL null this throws
		// NullPointerException, which is not caught.
		try {
			// Scrollable so callers can jump to the last row to count. closeOnCompletion closes
			// the statement when the caller closes the ResultSet.
			Statement comando = conexionSQL.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
			comando.closeOnCompletion();
			return comando.executeQuery(sql);
		} catch (SQLException e) {
			ImprimirReportes.ImprimirReporte(e);
			// Callers must check for null.
			return null;
		}
	}

	/**
	 * Ejecuta una sentencia de actualizacion sobre la conexion SQL del control.
	 */
	public void ejecutarSQLUpdate(String sql) throws SQLException {
		Statement comando = conexionSQL.createStatement();
		comando.executeUpdate(sql);
		comando.close();
	}
}
