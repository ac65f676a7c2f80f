/*
 * Holds the three student condition labels.
 */
package comun.constantes;

public class CONDICIONES_ALUMNOS {

	public static final String ALUMNO			= "Alumno";
	public static final String CONDICIONAL		= "Alumno Condicional";
	public static final String OYENTE			= "Alumno Oyente";

	/**
	 * The names are final but this array is not, and its elements can still be reassigned.
	 */
	public static String[] LISTA_CONDICIONES_ALUMNOS = {CONDICIONES_ALUMNOS.ALUMNO,
														CONDICIONES_ALUMNOS.CONDICIONAL,
														CONDICIONES_ALUMNOS.OYENTE};

}
