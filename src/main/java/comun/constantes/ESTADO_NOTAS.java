/*
 * Closed and open states for notas, held as display strings.
 */
package comun.constantes;

public class ESTADO_NOTAS {
	public static String CERRADA = "Cerrada";	
	public static String ABIERTA = "Abierta";	
	
}
