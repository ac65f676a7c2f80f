package utils;

/**
 * Lee variables de entorno del sistema operativo (p.ej. HOME_SIAT).
 */
public class ObtenerValorVariableEntorno {

	/**
	 * @param nombre nombre de la variable de entorno
	 * @return su valor, o null si no esta definida
	 */
	public static String getValorVariabkle(String nombre) {
		// Read on every call, with nothing cached. An undefined variable gives null.
		return System.getenv(nombre);
	}

}
