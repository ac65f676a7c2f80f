/*
 * Identifiers for the calendar page and its edit page.
 */
package comun.constantes;

public class PAGINAS {
	public static String CALENDARIO = "calendario";
	public static String CALENDARIO_EDITAR = "calendarioEditar";	
}
