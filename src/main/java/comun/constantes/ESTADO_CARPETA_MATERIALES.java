/*
 * Two states of a materials folder, waiting or generated, stored in lowercase.
 */
package comun.constantes;

public class ESTADO_CARPETA_MATERIALES {

	public static String ESPERA = "espera";
	public static String GENERADO = "generado";	
}
