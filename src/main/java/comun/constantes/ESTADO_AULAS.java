/*
 * Status labels for classrooms and their requests, plus a pre-enrolment state for candidates;
 * comparisons must use these exact accented strings.
 */
package comun.constantes;

public class ESTADO_AULAS {
	//estados candidatos
	public static String PRE_INSCRIPCION = "PreInscripción";	
	//estadso solicitud / aulas
	public static String EN_PREPARACION = "En Preparación";
	public static String ACTIVO = "Activo";
	public static String SELECCION = "Selección";
	public static String FINALIZADO = "Finalizado";
	public static String ELIMINADO = "Eliminado";
}
