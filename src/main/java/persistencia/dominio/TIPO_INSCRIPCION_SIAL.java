/*
 * Supplies two public static String labels, INSCRIPTO and NO_INSCRIPTO, for shared use.
 */
package persistencia.dominio;

public class TIPO_INSCRIPCION_SIAL {
	public static String INSCRIPTO = "Inscripto";
	public static String NO_INSCRIPTO = "No Inscripto";
}
