/*
 * Records error reports through Persistencia, keyed by file, method and line, and lists them back
 * ordered by fecha. guardarError either finds the stored report for that location or creates and
 * persists a new one, then adds one to its count and stamps the current time. obtenerErrores reads
 * the reports, optionally limited to a date range.
 */
package server.reporteError;

import comun.constantes.TEXTOS;

import java.sql.Connection;
import java.sql.Timestamp;
import java.util.Vector;

import persistencia.Persistencia;
import persistencia.dominio.ReporteError;

import server.Control;

import utils.Utils;

public class ControlReporteError extends Control {

	public ControlReporteError(){
		
	}
	
	public ControlReporteError(Persistencia persistencia) {

		this.persistencia=persistencia;
	}

	public ControlReporteError(Persistencia persistencia,
			Connection conexion) {
		this.persistencia=persistencia;
		this.conexionSQL=conexion;		
	}
	

	/**
	 * Only archivo, metodo and linea identify a report. clase and mensajeError are written only
	 * when the report is first created, so a later call from the same location with a different
	 * message keeps the first message. For example, a second call for X.java, metodo m, linea 10
	 * finds the stored record and just raises its count by one.
	 */
	public String guardarError(String mensajeError,
			String clase, String archivo, String metodo, int linea) throws Exception{
		Vector errores = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.ReporteError", 
				new StringBuffer().append("archivo==\"").append(archivo).append("\" && ")
				.append("metodo==\"").append(metodo).append("\" && ")
				.append("linea==").append(linea).toString());
		ReporteError error = null;
		if (errores.size() > 0){
			error = (ReporteError)errores.elementAt(0);
		}else{
			error = new ReporteError();
			error.setArchivo(archivo);
			error.setClase(clase);
			error.setLinea(linea);
			error.setMensajeError(mensajeError);
			error.setMetodo(metodo);			    
			this.persistencia.hacerPersistente(error);
		}
		// This runs on both paths, so a repeated error updates the existing report instead of
		// creating another one.
		error.setCantidad(error.getCantidad()+1);
	    Timestamp hoy = Utils.hoySqlDate();
		error.setFecha(hoy);
		return TEXTOS.ERROR_REGISTRADO;
	
	}


	/**
	 * The range filter applies only when both bounds are non-null; if either is null, every report
	 * is returned. Any exception is printed and an empty Vector is returned, so callers see a
	 * failure the same way as no results.
	 */
	public Vector obtenerErrores(Timestamp fechaDesde, Timestamp fechaHasta) {
			try{
				Vector errores = new Vector();
				String filtro = "";
				if (fechaDesde != null && fechaHasta != null){
					// fechaDesde and fechaHasta here are query parameters declared in parametros
					// and bound in order to the two Timestamp arguments, so both bounds are
					// inclusive.
					filtro += "(fecha >= fechaDesde  && fecha <= fechaHasta)";
					String imports = "import java.sql.Timestamp";
					String parametros = "java.sql.Timestamp fechaDesde, java.sql.Timestamp fechaHasta";
					errores = persistencia.getObjectosPorClase("persistencia.dominio.ReporteError", "fecha",
							filtro, "", parametros, fechaDesde, fechaHasta, null);
				}else{
					errores = persistencia.getObjectosPorClase("persistencia.dominio.ReporteError", "fecha",
							"", "", "", null, null, null);
				}
				return errores;
			}catch (Exception ex){
				ex.printStackTrace();
				return new Vector();
			}
	}

}
