/*
 * Sort field keys and sort direction suffixes, shared as static strings.
 */
package comun.constantes;

public class ORDENAR_POR {	

	public static String ACTIVIDAD = "actividad";
	public static String PLAZO = "plazo";
	public static String ENTREGADO = "entregado";
	public static String PERSONA = "persona";
	
	/**
	 * The leading space lets a direction be appended directly to a key: PLAZO + DESCENDENTE gives
	 * "plazo descending".
	 */
	public static String ASCENDENTE = " ascending";
	public static String DESCENDENTE = " descending";
}
