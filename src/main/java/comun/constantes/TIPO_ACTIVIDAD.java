/*
 * Activity kinds: work submission or grade only.
 */
package comun.constantes;

public class TIPO_ACTIVIDAD {
	public static String ENVIO_TRABAJO = "EnvioTrabajo";
	public static String SOLO_NOTA = "SoloNota";
}
