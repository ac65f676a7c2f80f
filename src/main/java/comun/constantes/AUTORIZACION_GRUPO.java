/*
 * Lists the group authorization levels as display strings, along with the subset offered as
 * choices.
 */
package comun.constantes;

public class AUTORIZACION_GRUPO {

	public static String SOLO_LIDER							= "Solo Lider";
	public static String LIDER_Y_PARTICIPANTES				= "Lider y Participantes";
	public static String PUBLICOS 							= "Publicos";
	public static String LIDER_Y_LIDER_SUPLENTE				= "Lider y lider suplente";
	public static String INTEGRANTES_INCLUIDOS_INVITADOS	= "Integrantes incluidos invitados";
	public static String INTEGRANTES_SIN_INVITADOS			= "Integrantes sin invitados";
	public static String NINGUNO							= "Ninguno";

	/**
	 * Only four of the seven levels appear here, in this order; PUBLICOS, LIDER_Y_PARTICIPANTES
	 * and NINGUNO are left out.
	 */
	public static String[] LISTA_DE_AUTORIZACION_GRUPO = { SOLO_LIDER,
														   LIDER_Y_LIDER_SUPLENTE,
														   INTEGRANTES_SIN_INVITADOS,
														   INTEGRANTES_INCLUIDOS_INVITADOS };

}
