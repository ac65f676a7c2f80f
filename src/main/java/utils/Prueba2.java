/*
 * Prints the hour, minute and second of the current time, read from a Timestamp, through
 * ImprimirReportes.
 */
package utils;

import comun.ImprimirReportes;

import java.sql.Timestamp;
import java.util.Date;

public class Prueba2 {

	public static void main(String[] args) 
	{
		Timestamp fecha = new Timestamp(new Date().getTime());
		
		ImprimirReportes.ImprimirReporte(fecha.getHours());
		ImprimirReportes.ImprimirReporte(fecha.getMinutes());
		ImprimirReportes.ImprimirReporte(fecha.getSeconds());
		

	}

}
