/*
 * Four ordering options for autocompletion, held as display labels: random, alphabetical,
 * geographic and by age.
 */
package comun.constantes;

public class OPCION_AUTOCOMPLETADO {
	public static String AL_AZAR = "Al Azar";// 0
	public static String ALFABETICAMENTE = "Alfabeticamente";// 1
	public static String GEOGRAFICAMENTE = "Geograficamente";// 2
	public static String EDADES = "Edades";// 3
}
