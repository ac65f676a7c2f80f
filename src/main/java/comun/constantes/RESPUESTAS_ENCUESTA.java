/*
 * Survey answers held as two parallel sets: display labels and their stored values.
 */
package comun.constantes;

public class RESPUESTAS_ENCUESTA {
	public static String EXCELENTE = "Excelente";
	public static String MUY_BUENA = "Muy Buena";
	public static String BUENA = "Buena";
	public static String REGULAR = "Regular";
	public static String INSUFICIENTE = "Insuficiente";
	
	/**
	 * EXCELENTE and REGULAR equal their VALOR_ counterparts, but the other three differ ("Muy
	 * Buena" against "Muy Bien"), so a value must be compared with the set it came from.
	 */
	public static String VALOR_EXCELENTE = "Excelente";
	public static String VALOR_MUY_BUENA = "Muy Bien";
	public static String VALOR_BUENA = "Bien";
	public static String VALOR_REGULAR = "Regular";
	public static String VALOR_INSUFICIENTE = "Mal";	
}
