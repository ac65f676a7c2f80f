/*
 * Three decision states for an integration, stored as display strings: accepted, rejected,
 * undecided.
 */
package comun.constantes;

public class ESTADOS_INTEGRACION {
	
	public static String ACEPTADA="Aceptada";
	public static String RECHAZADA="Rechazada";
	public static String SIN_DECIDIR="Sin Decidir";
}
