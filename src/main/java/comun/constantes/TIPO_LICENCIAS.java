/*
 * Holds the licence options of the campus virtual as public static strings that are not final: six
 * short codes and six readable Creative Commons 2.5 titles. No code ties a code to its title.
 */
package comun.constantes;

/**
 * Clase que guarda los tipos de licencias en el campus virtual
 */
public class TIPO_LICENCIAS {
  public static String BY_NC_SA="byncsa";
  public static String BY="by";
  public static String BY_NC="bync";
  public static String BY_ND="bynd";
  public static String BY_SA="bysa";
  public static String BY_NC_ND="byncnd";
  
  public static String DESC_BY_NC_SA="Creative Commons Atribuci\u00f3n-NoComercial-Compartir Derivadas Igual 2.5";
  public static String DESC_BY="Creative Commons Atribuci\u00f3n 2.5";
  public static String DESC_BY_NC="Creative Commons Atribuci\u00f3n-No Comercial 2.5";
  public static String DESC_BY_ND="Creative Commons Atribuci\u00f3n-Sin Derivadas 2.5";
  public static String DESC_BY_SA="Creative Commons Atribuci\u00f3n-Compartir Derivadas Igual 2.5";
  public static String DESC_BY_NC_ND="Creative Commons Atribuci\u00f3n-NoComercial-Sin Derivadas 2.5";
}
