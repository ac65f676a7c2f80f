package comun.constantes;

/**
 * Clase que guarda los estados posibles de un alumno excluido
 */
public class TIPO_EXCLUSION {
  /**
   * Each value is a state text; the fields are not final, so any code can reassign them at
   * runtime.
   */
  public static String CURIOSO="Curioso";
  public static String RECHAZADO="Rechazado";
  public static String PROHIBIDO="Prohibido"; //Dado de baja tambien
}
