/*
 * String labels that name who an item is meant for: the whole classroom, a commission, one group,
 * some members or some groups, optionally limited to a classroom-level or commission-level scope.
 * The "individual" and "particular" entries are variants of the "all groups" choices. All fields
 * are static but not final, so any assignment changes the shared value for every reader.
 */
package comun.constantes;

public class OPCION_SELECT {
	/**
	 * Values are readable Spanish phrases with spaces and an accented "ó", so any comparison must
	 * match the text exactly, accent included.
	 */
	public static String PARA_ALUMNOS_DE_ESTA_COMISION_SOLAMENTE = "alumnos de esta comisión solamente";;
	public static String PARA_TODOS_LOS_ALUMNOS_DEL_AULA = "todos los alumnos del aula";
	public static String PARA_ESTE_GRUPO = "este grupo";
	public static String PARA_ALGUNOS_INTEGRANTES_DEL_GRUPO = "algunos integrantes del grupo";
	/**
	 * Three "algunos integrantes" labels cover the same choice with no scope, at classroom level
	 * and at commission level; each value is distinct, so they never compare equal.
	 */
	public static String PARA_ALGUNOS_INTEGRANTES = "algunos integrantes";
	public static String PARA_ALGUNOS_INTEGRANTES_DE_NIVEL_AULA = "algunos integrantes de este nivel aula";
	public static String PARA_ALGUNOS_INTEGRANTES_DE_NIVEL_COMISION = "algunos integrantes de este nivel comision";
	public static String PARA_TODOS_LOS_GRUPOS = "todos los grupos";
	public static String PARA_TODOS_LOS_GRUPOS_PARTICULAR = "todos los grupos particular";
	public static String PARA_TODOS_LOS_GRUPOS_DE_NIVEL_AULA = "todos los grupos de este nivel aula";
	public static String PARA_TODOS_LOS_GRUPOS_DE_NIVEL_AULA_INDIVIDUAL = "todos los grupos de este nivel aula individual";
	public static String PARA_TODOS_LOS_GRUPOS_DE_NIVEL_COMISION = "todos los grupos de este nivel comision";
	public static String PARA_TODOS_LOS_GRUPOS_DE_NIVEL_COMISION_INDIVIDUAL = "todos los grupos de este nivel comision individual";
	public static String PARA_ALGUNOS_GRUPOS = "algunos grupos";
	public static String PARA_ALGUNOS_GRUPOS_DE_NIVEL_AULA = "algunos grupos de este nivel aula";
	public static String PARA_ALGUNOS_GRUPOS_DE_NIVEL_COMISION = "algunos grupos de este nivel comision";
}
