/*
 * Visibility and lifecycle labels for groups. Three of the states also have a plural form, such as
 * Borrador and Borradores, and the two forms are distinct strings that never compare equal.
 */
package comun.constantes;

public class ESTADO_GRUPOS {
	public static String BORRADOR = "Borrador";
	public static String BORRADORES = "Borradores";
	public static String VISIBLE = "Visible";
	public static String SOLO_VISIBLE = "SoloVisible";
	public static String NO_VISIBLE = "No Visible";
	public static String FINALIZADO = "Finalizado";
	public static String FINALIZADOS = "Finalizados";
	public static String ELIMINADO = "Eliminado";
	public static String ELIMINADOS = "Eliminados";
}
