package comun.constantes;

/**
 * Clase que guarda los posibles tipos de mensajes internos
 * @see TIPO_NOTIFICACION
 */
public class TIPO_MENSAJE_INTERNO {
  /**
   * MENSAJE_INTERNO holds a space, so code that splits or builds keys from these texts must allow
   * for it.
   */
  public static String NOTIFICACION="Notificacion";
  public static String MENSAJE_INTERNO="Mensaje Interno";
  public static String MAIL="Mail";
}
