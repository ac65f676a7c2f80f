package comun.constantes;

/**
 * Clase que guarda los posibles tipos de notificaciones
 * @see TIPO_MENSAJE_INTERNO
 */
public class TIPO_NOTIFICACION {
  /**
   * This is the only notification kind shown here; it is matched against stored text.
   */
  public static String ACTUALIZAR_CORREO="actualizarCorreo";
}
