package comun.constantes;

/**
 * Nombres de los tipos de usuario (TipoUsuario.nombre) que guarda la carga inicial.
 * Los que llevan acento usan escapes Unicode, asi que una comparacion debe usar el texto exacto.
 */
public class TIPO_USUARIOS {
	/**
	 * Matched as exact text against TipoUsuario.nombre. The roles list takes its values when the
	 * class initializes.
	 */
	public static String ADMINISTRADOR = "Administrador";
	public static String ADMINISTRADOR_MATERIALES = "Administrador de materiales";
	public static String ADMINISTRADOR_AUXILIAR = "Administrador auxiliar";
	public static String ALUMNO = "Alumno";
	/**
	 * An unaccented spelling such as "Asesor pedagogico" will not match.
	 */
	public static String ASESOR_PEDAGOGICO = "Asesor pedag\u00f3gico";
	public static String COLABORADOR = "Colaborador";
	public static String COORDINADOR = "Coordinador";
	public static String DIRECTOR = "Director";
	public static String DOCENTE = "Docente";
	public static String INVITADO = "Invitado";
	public static String LECTOR_MATERIALES = "Lector de materiales";
	public static String MONITOR_SIAT = "Monitor SIAT";
	public static String RESPONSABLE = "Responsable";
	public static String SECRETARIO_ACADEMICO = "Secretario acad\u00e9mico";
	public static String TUTOR = "Tutor";
	public static String VEEDOR = "Veedor";
	public static String WEBMASTER = "WebMaster";

	// Tipos de usuario de los grupos
	public static String LIDER = "L\u00edder";
	/**
	 * Only the four group roles are in LISTA_DE_ROLES.
	 */
	public static String LIDER_SUPLENTE = "L\u00edder suplente";
	public static String PARTICIPANTE = "Participante";
	public static String PARTICIPANTE_INVITADO_O_INTERESADO = "Participante invitado o interesado";

	/**
	 * Not a group role, so it is not in LISTA_DE_ROLES.
	 */
	public static String USUARIO_PUBLICO = "Usuario p\u00fablico";

	/**
	 * Roles propios de los integrantes de un grupo.
	 */
	public static String[] LISTA_DE_ROLES = {LIDER, LIDER_SUPLENTE, PARTICIPANTE, PARTICIPANTE_INVITADO_O_INTERESADO};
}
