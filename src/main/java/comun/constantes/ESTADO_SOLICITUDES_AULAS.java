package comun.constantes;

/**
 * This one class holds states for several domains: candidates, requests, logs, a filter set and
 * classroom origin.
 */
public class ESTADO_SOLICITUDES_AULAS {
	//estados candidatos
	public static String PENDIENTE = "Pendiente";	
	//estadso solicitud / aulas
	public static String ACEPTADO = "Aceptado";
	public static String ELIMINADO = "Eliminado";
	//estados logs
	public static String CORRECTA = "Correcta";
	public static String INCORRECTA = "Incorrecta";
	public static String ALERTADA = "Alertada";
	//conjunto estados
	public static String TODAS = "Todas";
	//estados aulas
	public static String AULA_NUEVA = "Nueva";
	public static String AULA_CLONADA = "Clonada";
}
