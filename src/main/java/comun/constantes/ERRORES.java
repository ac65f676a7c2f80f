/*
 * Holds fixed Spanish messages that name the area of the platform where an error arose. They are
 * grouped by area: file system, internal messaging, communication, learning, classroom requests,
 * and the secretariat's platform, user, classroom and system-message screens. Each is a public
 * static String that callers read by reference. The fields are not final, so they are not
 * compile-time constants: Java reads each value at run time instead of copying it into the classes
 * that use it.
 */
package comun.constantes;

public class ERRORES {
	//archivo features
	public static String ARCHIVO = "Error en el sistema de archivos";
	//caj mensajeria
	public static String MENSAJERIA = "Error en mensajería interna";
	//campo comunicacion
	public static String COMUNICACION = "Error en comunicación";
	/**
	 * Like COMUNICACION, these use the short pattern "Error en" plus the area name, instead of
	 * quoting a screen title as the secretariat entries below do.
	 */
	public static String FORO = "Error en foros";
	public static String CONTACTOS = "Error en contactos";
	public static String INFORMACION = "Error en información";
	public static String ESTADISTICAS = "Error en estadisticas";
	//campo aprendizaje
	public static String ACTIVIDADES = "Error en actividades";
	/**
	 * Grades and evaluations have separate messages, so pick the one that matches the feature that
	 * failed.
	 */
	public static String CALIFICACIONES = "Error en calificaciones";
	public static String EVALUACION = "Error en evaluaciones";
	//solicitud aula
	public static String INSCRIPCION_ONLINE = "Error en inscripción online";
	/**
	 * Online and agile enrolment are separate modes, each with its own message.
	 */
	public static String INSCRIPCION_AGIL = "Error en inscripción agil";
	public static String CALENDARIO = "Error en calendario";
	public static String VIDEOCONFERENCIA = "Error en videoconferencias";
	//secretaria
	public static String SECRETARIA = "Error en secretaria";
	//secetraria plataforma
	public static String SECRETARIA_PLATAFORMA_DATOS_GENERALES = "Error en datos generales";
	/**
	 * Each SECRETARIA_PLATAFORMA_ value follows "Error en " with the capitalised title of a
	 * platform-administration screen, so the text names the screen itself rather than a broad
	 * area.
	 */
	public static String SECRETARIA_PLATAFORMA_ADMINISTRACION = "Error en Administración de la plataforma";
	public static String SECRETARIA_PLATAFORMA_GESTIONAR_ORGANIZACION = "Error en Gestionar organizacion";
	public static String SECRETARIA_PLATAFORMA_USUARIOS_ORGANIZACION = "Error en Agregar o quitar usuarios a una organización";
	public static String SECRETARIA_PLATAFORMA_NOMBRES_USUARIOS = "Error en Editar nombres tipo de usuario";
	public static String SECRETARIA_PLATAFORMA_NOTIFICACIONES = "Error en Notificaciones";
	public static String SECRETARIA_PLATAFORMA_PLANTILLAS_PERMISOS = "Error en Plantillas de permisos";
	public static String SECRETARIA_PLATAFORMA_TIPO_USUARIOS = "Error en Tipos de usuarios";	
	public static String SECRETARIA_PLATAFORMA_RECURSOS = "Error en Gestión de recursos";
	public static String SECRETARIA_PLATAFORMA_ESPACIO_ALMACENAMIENTO = "Error en Configurar espacio de almacenamiento";
	//secretaria usuarios
	public static String SECRETARIA_USUARIOS_REINICIAR_CLAVE = "Error en Búsqueda de usuarios";
	/**
	 * The user-search message adds the user type to the screen name.
	 */
	public static String SECRETARIA_USUARIOS_BUSCAR = "Error en Búsqueda de usuarios, tipo de usuario";
	public static String SECRETARIA_USUARIOS_ASIGNAR_AULA = "Error en Asignar usuario a un aula";
	public static String SECRETARIA_USUARIOS_UNIFICAR = "Error en Unificar usuarios";	
	public static String SECRETARIA_USUARIOS_CARGAR_ALUMNOS_ARCHIVO = "Error en Carga de alumnos desde archivo";
	public static String SECRETARIA_USUARIOS_CLONAR = "Error en Clonación";
	public static String SECRETARIA_USUARIOS_LISTADO = "Error en Listado de usuarios";
	public static String SECRETARIA_USUARIOS_ADMINISTRAR_SOLICITUD_CLAVE = "Error en Administrar Solicitud de Claves";
	//secretaria aulas
	public static String SECRETARIA_AULAS_CAMBIO_ORGANIZACION = "Error en Cambiar aulas de organización";
	//secretaria aula
	public static String SECRETARIA_AULA_BUSCAR = "Error en Búsqueda de aulas";
	/**
	 * The singular SECRETARIA_AULA_ entries cover screens for individual classrooms.
	 * SECRETARIA_AULAS_CAMBIO_ORGANIZACION above, with the plural, covers moving classrooms
	 * between organisations.
	 */
	public static String SECRETARIA_AULA_CAMBIO_PLANTILLA = "Error en Cambiar las aulas de plantilla";
	public static String SECRETARIA_AULA_CAMBIO_ESTADO = "Error en Cambiar las aulas de estado";
	public static String SECRETARIA_AULA_RECURSOS_PERMISOS = "Error en Configurar recursos y permisos";
	public static String SECRETARIA_AULA_COMISIONES = "Error en Agregar comisiones";
	/**
	 * This is the only value phrased "Error al" with a verb; the others use "Error en" with a
	 * noun.
	 */
	public static String SECRETARIA_AULA_GENERAR_CODIGO_INSCRIPCION = "Error al generar codigo de inscripción";
	public static String SECRETARIA_AULA_CONFIGURACION = "Error en Configuración del aula";
	//mensajes de sistema
	public static String SECRETARIA_MENSAJE_INICIO = "Error en Mensaje al inicio";
	/**
	 * Although listed under system messages, these also cover organisation settings, active users,
	 * and assigning staff or students to classrooms and commissions.
	 */
	public static String SECRETARIA_ORGANIZACION_CONFIGURACION = "Error en Configuración de la organización";	
	public static String SECRETARIA_USUARIOS_ACTIVOS = "Error en Usuarios activos";
	public static String SECRETARIA_USUARIOS_ASIGNACION_COMISIONES_USR = "Error en Asignar miembro del equipo docente a aulas y comisiones";
	public static String SECRETARIA_USUARIOS_ASIGNACION_COMISIONES_ALUMNO = "Error en Asignar alumno a comisiones";
	public static String SECRETARIA_AULA_AGREGAR_USUARIOS = "Error en Agregar o quitar personas al equipo docente";
	public static String SECRETARIA_AULA_AGREGAR_ALUMNOS = "Error en Agregar o quitar estudiantes al aula y cambiar condición";
	/**
	 * Unlike every other entry, these two carry only a section name, with no "Error en" prefix, so
	 * text built from them reads as a bare label.
	 */
	public static String SECRETARIA_GESTIONAR_USUARIOS="Secretaria gestionar usuarios";
	public static String SOLICITUD_AULA = "Solicitud de aula";
}
