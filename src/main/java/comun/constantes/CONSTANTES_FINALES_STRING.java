/*
 * Holds fixed labels for draft states, yes/no values, output formats, operating systems and user
 * filters.
 */
package comun.constantes;

public class CONSTANTES_FINALES_STRING {
	
	/** ESTADOS DE BORRADORES***/
	public static final String BORRADORES = "Borradores";
	public static final String ACTUALES = "Actuales";
	public static final String FINALIZADOS = "Finalizados";
	public static final String ELIMINADOS = "Eliminados";
	

	public static final String SI = "Si";
	public static final String NO = "No";
	
	/*** PAGINA AUDITORIA**/
	public static final String FORMATO_HTML	= "HTML";
	public static final String FORMATO_PLANO = "PLANO";
	/**
	 * UTF-8 is a standard charset name, so this value can be passed directly to the Java charset
	 * and encoding APIs.
	 */
	public static final String FORMATO_UTF8  = "UTF-8";
	
	public static final String WINDOWS		= "WINDOWS"; 
	public static final String LINUX		= "LINUX";
	public static final String MAC			= "MAC";
	
	/**
	 * These are filter codes; the values are codes and not the text shown to users.
	 */
	public static final String TODOS_USUARIOS = "Todos";
	public static final String USUARIOS_ULTIMOS_3_MESES = "Usuarios3";
	public static final String USUARIOS_ULTIMOS_6_MESES = "Usuarios6";
	public static final String USUARIOS_ULTIMO_ANIO = "UsuariosAnio";
	
	public static final String ALUMNOS = "Alumnos";
	public static final String DOCENTES = "Docentes";
	public static final String ADMINISTRADORES = "Administradores";

}
