/*
 * Whether an activity is done by a group or by an individual.
 */
package comun.constantes;

public class TIPO_ACTIVIDAD_EN_GRUPOS {
	public static String GRUPAL = "Grupal";
	public static String INDIVIDUAL = "Individual";
}
