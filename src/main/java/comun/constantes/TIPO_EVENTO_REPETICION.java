package comun.constantes;

/**
 * Clase que guarda hay un tipo de repeticion de aplicacion posible en eventos
 */
public class TIPO_EVENTO_REPETICION {
  /**
   * Repetition kinds come first, then the ways a repetition ends; the values are compared as plain
   * strings, so changing one breaks whatever already holds the old text.
   */
  public static String TIPO_REPETICION_NUNCA="Nunca";
  public static String TIPO_REPETICION_DIA="Dia";
  public static String TIPO_REPETICION_SEMANA="Semana";
  public static String TIPO_REPETICION_MES="Mes";
  
  public static String TIPO_FINALIZACION_FECHA="FechaLimite";
  public static String TIPO_FINALIZACION_REPETICIONES="XRepeticiones";
}
