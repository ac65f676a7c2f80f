/*
 * Holds shared string constants: keys, marker values, layout sizes and the data of the public
 * user.
 */
package comun.constantes;

public class CONSTANTES_FINALES {
	
	public static final String INDICE					= "Indice";
	public static final String VECTOR					= "Vector";
	public static final String INTEGRANTES				= "Integrantes";
	public static final String CUPO						= "Cupo";
	public static final String LIDER					= "Lider";
	/**
	 * SIN_LIDER and SIN_GRUPO hold the same value, so a plain comparison cannot tell which case it
	 * marks.
	 */
	public static final String SIN_LIDER				= "-1";
	public static final String SIN_GRUPO				= "-1";
	public static final String TIPOS_DE_USUARIOS		= "tiposDeUsuarios";
	public static final String PARTICIPANTES			= "participantes";
	public static final String ULT_ACT					= "Ultimas";
	public static final String REST_ACT					= "Resto";
	/**
	 * These sizes are Strings rather than numbers; arithmetic on them needs a parse.
	 */
	public static final String ANCHO_ICONO_MENU			= "24";
	public static final String ALTO_ICONO_MENU			= "24";
	public static final String WIDTH_PAGINA				= "960";
	public static final String WIDTH_CONTENIDO			= "755";
	public static final String WIDTH_MENU				= "180";
	
	
	/**
	 * These constants identify the public user as strings, so compare them with equals and not
	 * with ==.
	 */
	public static final String AULAS_PUBLICAS				= "aulasPublicas";
	
	public static final String DNI_USUARIO_PUBLICO = "us.pub.lic";
	public static final String NOMBRE_USUARIO_PUBLICO = "Usuario";
	public static final String ID_USUARIO_PUBLICO = "-13";
	public static final String LOGIN_USUARIO_PUBLICO = "uspublic";
	public static final String LOGIN_MAIL_USUARIO_PUBLICO = "usPublic2018";
}
