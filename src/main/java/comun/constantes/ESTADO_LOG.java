/*
 * Kinds of log entry: an error, something new, or a change.
 */
package comun.constantes;

public class ESTADO_LOG {
	
	public static String ERROR = "Error";
	public static String NUEVO = "Nuevo";
	public static String CAMBIO = "Cambio";
	
}
