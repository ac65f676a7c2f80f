/*
 * Two labels telling whether online enrolment is active or inactive.
 */
package comun.constantes;

public class ESTADO_INSCRIPCION_ONLINE {
	
	public static String ACTIVA = "Activa";	
	public static String INACTIVA = "Inactiva";
	
}
