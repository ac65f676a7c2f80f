/*
 * Classroom access levels: public, restricted or private.
 */
package comun.constantes;

public class TIPO_ACCESO_AULA {
	public static String PUBLICO = "Publico";
	public static String RESTRINGIDO = "Restringido";
	public static String PRIVADO = "Privado";	
}
