package comun.constantes;

/**
 * Clase que guarda los posibles estados de un mensaje
 */
public class TIPO_MENSAJES {
  /**
   * The values differ in case, soloLectura against Siempre, so any comparison must match the exact
   * text.
   */
  public static String SOLO_LECTURA="soloLectura"; //Los mensajes que pueden abrirse para ser leidos nada mas
  public static String LECTURA_HASTA_SELECCIONAR="LecturaHastaSeleccionar"; //Los que pueden abrirse 1 vez como maximo
  public static String SIEMPRE="Siempre"; //Los que pueden abrirse cuantas veces se necesite
}
