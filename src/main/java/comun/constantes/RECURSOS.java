/*
 * Resource names on which access permissions are granted, plus three arrays that group them:
 * resources whose visits feed access statistics, resources configured per role in a group, and
 * resources that can be requested with a new classroom. Values carry no accents and are compared
 * as exact text. The fields are static but not final, so any code can reassign them; the arrays
 * take the values at class initialization and would not follow a later reassignment.
 */
package comun.constantes;

/**
 * Nombres de los recursos (Recurso.nombre) sobre los que se otorgan permisos de acceso.
 * Son los nombres que guarda la carga inicial y con los que se comparan los permisos.
 */
public class RECURSOS {
	public static String ACCESO_FUERA_DE_LINEA = "Acceso fuera de linea";
	/**
	 * ACTIVIDADES is in the group and classroom-request lists but not in the statistics list,
	 * which counts ENVIAR_ACTIVIDADES_Y_VER_CALIFICACIONES and RECIBIR_Y_EVALUAR_ACTIVIDADES
	 * instead.
	 */
	public static String ACTIVIDADES = "Actividades";
	public static String ACTUALIZACIONES = "Actualizaciones";
	public static String ADMINISTRACION = "Administracion";
	public static String ADMINISTRACION_DE_GRUPOS = "Administracion de grupos";
	public static String ADMINISTRACION_PLATAFORMA = "Administracion de la plataforma";
	public static String ADMINISTRAR_SOLICITUDES_AULAS = "Administrar solicitudes de aulas";
	public static String ADMINISTRAR_SOLICITUDES_CLAVES = "Administrar solicitudes de claves";
	public static String AGREGAR_O_QUITAR_TIPO_DE_USUARIO = "Agregar o quitar tipo de usuario";
	public static String AGREGAR_USUARIO = "Agregar usuario";
	public static String ALERTAS = "Alertas";
	/**
	 * ANOTADOR, like INVITACION and SOLICITUD, appears only in the group configuration list.
	 */
	public static String ANOTADOR = "Anotador";
	public static String ASIGNAR_ALUMNOS_COMISIONES = "Asignar alumnos a comisiones";
	public static String ASIGNAR_MIEMBROS_EQUIPO_DOCENTE = "Asignar miembros del equipo docente";
	public static String ASIGNAR_USUARIO_A_UN_AULA = "Asignar usuario a un aula";
	public static String AULAS_DE_UN_USUARIO = "Aulas de un usuario";
	public static String BIBLIOGRAFIA = "Bibliografia";
	public static String BUSCAR_USUARIO = "Buscar usuario";
	public static String CALENDARIO = "Calendario";
	/**
	 * This resource is both counted in statistics and configurable per group role.
	 */
	public static String CALIFICACIONES_VISTA_ALUMNO = "Calificaciones vista alumno";
	public static String CALIFICACIONES_VISTA_TUTOR = "Calificaciones vista tutor";
	public static String CAMBIAR_ESTADO_AULAS = "Cambiar estado de aulas";
	public static String CARGA_ALUMNOS_DESDE_ARCHIVO = "Carga de alumnos desde archivo";
	/**
	 * CHAT, like GRUPO, appears in both the statistics list and the classroom-request list.
	 */
	public static String CHAT = "Chat";
	public static String CONFIGURACION_AULA = "Configuracion del aula";
	public static String CONFIGURACION_DE_GRUPOS = "Configuracion de grupos";
	public static String CONFIGURACION_PERMISOS_AULA = "Configuracion de permisos del aula";
	public static String CONTACTOS = "Contactos";
	public static String CORRECCION_EXAMEN = "Correccion de examen";
	public static String CREAR_ACTIVIDADES = "Crear actividades";
	public static String CREAR_COMISIONES = "Crear comisiones";
	public static String CREAR_ORGANIZACION = "Crear organizacion";
	public static String CREAR_SALAS = "Crear salas";
	public static String DATOS_PERSONALES = "Datos personales";
	public static String EDITAR_NOMBRES_USUARIOS = "Editar nombres de usuarios";
	public static String ENLACES = "Enlaces";
	public static String ENVIAR_ACTIVIDADES_Y_VER_CALIFICACIONES = "Enviar actividades y ver calificaciones";
	public static String ESTADISTICAS = "Estadisticas";
	public static String ESTADISTICAS_ACCESO = "Estadisticas de acceso";
	public static String ESTADISTICAS_CORREO = "Estadisticas de correo";
	public static String ESTADISTICAS_INFORMES = "Estadisticas informes";
	public static String ESTADISTICAS_LISTADOS = "Estadisticas listados";
	public static String EVALUACIONES = "Evaluaciones";
	public static String EVALUAR_ACTIVIDADES = "Evaluar actividades";
	public static String FAQ = "FAQ";
	/**
	 * Only FORO_ASUNTO and FORO_OPINION are counted in statistics; plain FORO appears in none of
	 * the three lists.
	 */
	public static String FORO = "Foro";
	public static String FORO_ASUNTO = "Foro asunto";
	/**
	 * FORO_OPINION is the only resource present in all three lists.
	 */
	public static String FORO_OPINION = "Foro opinion";
	public static String GESTIONAR_USUARIOS = "Gestionar usuarios";
	public static String GESTION_AUTOEXAMEN = "Gestion de autoexamen";
	public static String GESTION_CUESTIONARIO = "Gestion de cuestionario";
	public static String GESTION_EXAMEN = "Gestion de examen";
	public static String GESTION_INTEGRANTES = "Gestion de integrantes";
	public static String GESTION_RECURSOS = "Gestion de recursos";
	public static String GRUPO = "Grupo";
	public static String INFORMACION = "Informacion";
	/**
	 * INICIO opens the statistics list and is the resource name that both messaging views report.
	 */
	public static String INICIO = "Inicio";
	public static String INSCRIPCION_AGIL = "Inscripcion agil";
	public static String INSCRIPCION_ON_LINE = "Inscripcion on line";
	public static String INVITACION = "Invitacion";
	public static String LISTADO_ALUMNOS = "Listado de alumnos";
	public static String MATERIALES = "Materiales";
	public static String MATERIALES_ADICIONALES = "Materiales adicionales";
	public static String MATERIALES_COMPARTIDOS = "Materiales compartidos";
	public static String MIS_MATERIALES = "Mis materiales";
	public static String NOTICIAS = "Noticias";
	public static String PIZARRON = "Pizarron";
	public static String PLANTILLA_PERMISOS = "Plantilla de permisos";
	public static String REALIZAR_AUTOEXAMEN = "Realizar autoexamen";
	public static String REALIZAR_CUESTIONARIO = "Realizar cuestionario";
	public static String REALIZAR_EXAMEN = "Realizar examen";
	public static String RECIBIR_Y_EVALUAR_ACTIVIDADES = "Recibir y evaluar actividades";
	public static String SECRETARIA = "Secretaria";
	public static String SECRETARIA_GRUPO = "Secretaria del grupo";
	public static String SEGUIMIENTO = "Seguimiento";
	public static String SOFTWARE = "Software";
	public static String SOLICITUD = "Solicitud";
	public static String SOLICITUD_DE_AULA = "Solicitud de aula";
	public static String UNIFICAR_USUARIOS = "Unificar usuarios";
	public static String USUARIOS_ACTIVOS = "Usuarios activos";
	/**
	 * VER_SALAS closes the statistics list, which holds 25 entries; the group list holds 6 and the
	 * request list 12.
	 */
	public static String VER_SALAS = "Ver salas";
	public static String VISUALIZACION_MINIMA_AULAS = "Visualizacion minima de aulas";

	/**
	 * Recursos cuyo ingreso se registra para las estadisticas de acceso.
	 */
	public static String[] LISTA_DE_RECURSOS_PARA_ESTADISTICAS = {INICIO, NOTICIAS, PIZARRON, FAQ, CALENDARIO, MATERIALES,
		MATERIALES_ADICIONALES, BIBLIOGRAFIA, SOFTWARE, ENLACES, CONTACTOS, INFORMACION, FORO_OPINION, FORO_ASUNTO,
		ENVIAR_ACTIVIDADES_Y_VER_CALIFICACIONES, RECIBIR_Y_EVALUAR_ACTIVIDADES, CALIFICACIONES_VISTA_ALUMNO,
		CALIFICACIONES_VISTA_TUTOR, EVALUACIONES, REALIZAR_EXAMEN, REALIZAR_AUTOEXAMEN, REALIZAR_CUESTIONARIO, GRUPO, CHAT, VER_SALAS};

	/**
	 * Recursos que se configuran (habilitan o no) por rol en un grupo.
	 */
	public static String[] LISTA_DE_RECURSOS_PARA_CONFIGURACION_GRUPO = {ACTIVIDADES, CALIFICACIONES_VISTA_ALUMNO, ANOTADOR,
		FORO_OPINION, INVITACION, SOLICITUD};

	/**
	 * Recursos que se pueden pedir al solicitar un aula.
	 */
	public static String[] LISTA_DE_RECURSOS_POSIBLES_DE_UTILIZAR_PARA_SOLICITUDES = {NOTICIAS, PIZARRON, FAQ, CALENDARIO,
		MATERIALES, CONTACTOS, INFORMACION, FORO_OPINION, ACTIVIDADES, EVALUACIONES, GRUPO, CHAT};
}
