package comun.constantes;

/**
 * Clase con todos los tipos de solicitudes para los pedidos de las aulas
 */
public class TIPO_SOLICITUD {
  /**
   * These are the only final constants in this set, so they cannot be reassigned at runtime.
   */
  public static final String CLONADA="clonada";
  public static final String NUEVA="nueva";
  public static final String ESTANDAR="estandar";
  public static final String PUBLICA="publica";
}
