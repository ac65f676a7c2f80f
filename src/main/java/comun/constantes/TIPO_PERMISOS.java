package comun.constantes;

/**
 * Tipos de permiso (TipoPermiso.descripcion) de un tipo de usuario sobre un recurso, de menor a mayor.
 */
public class TIPO_PERMISOS {
	public static String NINGUNO = "Ninguno";
	public static String LECTURA = "Lectura";
	public static String ESCRITURA = "Escritura";

	/**
	 * Devuelve el mayor de los dos permisos; un permiso nulo o desconocido cuenta como el menor.
	 */
	public static String maximoPermiso(String permiso1, String permiso2) {
		// A tie returns permiso1: maximoPermiso(null, "x") ranks both 0 and returns null.
		return nivel(permiso1) >= nivel(permiso2) ? permiso1 : permiso2;
	}

	/**
	 * Ranks 3, 2, 1, and 0 for anything else, null included.
	 */
	private static int nivel(String permiso) {
		if (ESCRITURA.equals(permiso))
			return 3;
		if (LECTURA.equals(permiso))
			return 2;
		if (NINGUNO.equals(permiso))
			return 1;
		return 0;
	}
}
