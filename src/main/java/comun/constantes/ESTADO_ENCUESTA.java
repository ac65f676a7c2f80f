/*
 * Answer states of a survey: answered, not yet answered, or cancelled.
 */
package comun.constantes;

public class ESTADO_ENCUESTA {

	public static String RESPONDIDA = "Respondida";
	public static String SIN_RESPONDER = "Sin Reponder";
	public static String CANCELADA = "Cancelada";
	
}
