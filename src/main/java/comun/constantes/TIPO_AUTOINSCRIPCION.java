/*
 * Self-enrolment modes: none, directed or common.
 */
package comun.constantes;

public class TIPO_AUTOINSCRIPCION {
	public static String NO_POSEE = "no posee";
	public static String DIRIGIDA = "dirigida";
	public static String COMUN = "comun";
}
