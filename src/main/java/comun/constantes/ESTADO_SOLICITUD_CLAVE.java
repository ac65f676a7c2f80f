/*
 * Five states of a key request: pending, waiting, accepted, rejected and deleted, held as
 * capitalised strings.
 */
package comun.constantes;

public class ESTADO_SOLICITUD_CLAVE {
		
	//estados solcitud / aulas
	public static String PENDIENTE = "Pendiente";
	public static String ESPERA = "Espera";
	public static String ACEPTADO = "Aceptado";
	public static String RECHAZADO = "Rechazado";
	public static String ELIMINADO = "Eliminado";
}
