/*
 * Grading status labels for submitted work, from open through missing, being corrected, redo,
 * absent and graded, to an extension.
 */
package comun.constantes;

public class TIPOS_CALIFICACION {
	public static String ABIERTA = "Abierta";
	public static String SIN_CALIFICAR = "Sin calificar";
	/**
	 * The value is "No entregado", which is worded differently from the field name; comparisons
	 * use the value.
	 */
	public static String NO_ENTREGO = "No entregado";
	public static String EN_CORRECCION = "En Corrección";
	public static String REHACER = "Rehacer";
	public static String INCOMPLETO = "Incompleto";
	public static String AUSENTE = "Ausente";
	public static String NO_CORRESPONDE_ENTREGAR = "No Corresponde Entregar";
	public static String CALIFICADO = "Calificado";
	public static String PRORROGAR = "Prorrogar";	
}
