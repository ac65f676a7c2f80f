/*
 * Group configuration flag, where GENERAL is true and PARTICULAR is false, plus a permissions key.
 */
package comun.constantes;

public class TIPO_CONFIGURACION_DE_GRUPOS{
	public static Boolean GENERAL = true;
	public static Boolean PARTICULAR = false;
	public final static String PERMISOS_ESTANDAR_PARA_GRUPO = "PEPG - idAula";
}
