/*
 * Holds the markers that name the place to go back to; the values are mutable static strings.
 */
package comun.constantes;

public class DONDE_VOLVER {
	public static String RECURSO_GRUPO_AULA 		= "recursoGrupoAula";
	public static String RECURSO_GRUPO_COMISION		= "recursoGrupoComision";
	public static String INDEX_GRUPO				= "indexGrupo";
	public static String SUMARIO_GRUPO				= "sumarioGrupo";
}
