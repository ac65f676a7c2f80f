/*
 * Levels at which something applies: a classroom, a commission, or a group.
 */
package comun.constantes;

public class NIVEL {
	public static String AULA = "Aula";	
	public static String COMISION = "Comision";	
	public static String GRUPO = "Grupo";	
}
