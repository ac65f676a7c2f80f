/*
 * Shared Spanish texts for titles, headings, role lists, status and error messages, e-mail
 * subjects and bodies, and warnings about groups, files and storage space. Most entries are
 * display text, but a few are identifier-like keys without spaces. All fields are static and not
 * final, so an assignment anywhere changes the text for every reader.
 */
package comun.constantes;

public class TEXTOS {
	public static String AULA = "Aula";
	public static String AULA_VIRTUAL = "Aula Virtual";
	public static String ACCESOS_A_HHERRAMIENTAS_DEL_AULA = "Accesos a herramientas del aula";
	public static String DETALLE_ACCESOS_A_HERRAMIENTAS_DEL_AULA = "Detalle de Accesos a herramientas del aula";
	public static String PERSONAS_CON_ACCESOS_A_HHERRAMIENTAS_DEL_AULA = "Personas con accesos a herramientas del aula ";
	public static String ACCESOS_AL_AULA = "Accesos al aula";
	public static String FORO = "Foro";
	public static String CALENDARIO = "Calendario";
	public static String EVENTO = "Evento";
	public static String EVENTOS = "Eventos";
	public static String PIZARRON = "Pizarrón";
	public static String NOTICIA = "Noticia";
	public static String NOTICIAS = "Noticias";
	public static String MENSAJE = "Mensaje";
	public static String MENSAJES = "Mensajes";
	public static String PREGUNTA_FRECUENTE = "Pregunta Frecuente";
	public static String PREGUNTAS_FRECUENTES = "Preguntas Frecuentes";
	public static String ENVIAR_Y_VER_ACTIVIDADES = "Enviar y Ver Actividades";
	public static String RECIBIR_Y_EVALUAR_ACTIVIDADES = "Recibir y Evaluar Actividades";
	public static String PROCESANDO = "Procesando...";
	
	/**
	 * Gendered and plural words, such as EL or LA and MODIFICADO through MODIFICADAS, so a message
	 * can agree with the noun it is built around.
	 */
	public static String EDITAR = "Editar";
	public static String NUEVO = "Nuevo";
	public static String NUEVA = "Nueva";	
	public static String EL = "El";
	public static String LA = "La";
	public static String LAS = "Las";
	public static String LOS = "Los";
	public static String MODIFICADO = "Modificado";
	public static String MODIFICADA = "Modificada";
	public static String MODIFICADOS = "Modificados";
	public static String MODIFICADAS = "Modificadas";
	public static String ELIMINADOS = "Eliminados";	
	public static String ELIMINADAS = "Eliminadas";
	
	/**
	 * Plural role names used as labels for lists of people.
	 */
	public static String ALUMNOS = "Alumnos";
	public static String TUTORES = "Tutores";
	public static String VEEDORES = "Veedores";
	public static String ADMINISTRADORES = "Administradores";
	public static String ADMINISTRADORES_MATERIALES = "Administradores de materiales";	
	public static String DOCENTES = "Docentes";
	public static String DIRECTORES = "Directores";
	public static String MONITORES_SIAT = "Monitores SIAT";
	public static String RESPONSABLES = "Responsables";
	public static String INVITADOS = "Invitados";
	public static String COLABORADORES = "Colaboradores";
	public static String COORDINADORES = "Coordinadores";
	
	public static String ERROR = "Error";
	/**
	 * ERROR_ENVIO_MAIL has no spaces, unlike the messages around it, so it reads as a key rather
	 * than as a sentence to show.
	 */
	public static String ERROR_ENVIO_MAIL = "ErrorEnvioMail";
	public static String USTED_NO_TIENE_PERMISOS_PARA_RECURSO = "Usted no tiene permisos para este recurso.";
	public static String ACTUALIZACION_DE_DATOS_EXITOSA = "La Actualización de Datos fue Exitosa";
	public static String ELIMINACION_DE_DATOS_EXITOSA = "La Eliminación de Datos fue Exitosa";
		
	public static String MATERIALES_DEL_AULA = "Materiales del aula";
	public static String MI_SOFWARE = "Mi Software";
	
	public static String MIS_MATERIALES_ADICIONALES = "Mis Materiales Adicionales";	
	public static String MATERIALES_PERSONALES = "Materiales Personales";
	
	public static String ARCHIVO_ADJUNTADO_EXITOSAMENTE = "El archivo fue adjuntado exitosamente";
	
	public static String CON_ENVIO_DE_TRABAJO = "Con envio de trabajo" ;
	public static String SOLO_PARA_CALIFICAR = "Solo para calificar" ;
	
	/**
	 * A marker value, not prose: "NO_DISPONIBLE" in upper case with underscores, so a check for it
	 * must compare this exact string.
	 */
	public static String MAIL_NO_DISPONIBLE = "NO_DISPONIBLE";
	
	public static String RESPUESTA_FRECUENTE = "Respuesta Frecuente";
	public static String RESPUESTAS_FRECUENTES = "Respuestas Frecuentes";
	
	public static String NO_ELIGIO_NINGUNA_PREGUNTA_A_RESPONDER = "Usted no eligió ninguna pregunta a responder";
	public static String USTED_NO_PUEDE_REALIZAR_LA_INTEGRACION = "Usted no puede realizarse la integración por las propiedades de los grupos";
	public static String NO_POSEE_GRUPOS_EL_AULA = "No posee grupos el aula";
	public static String ANOTADOR = "Anotador";
	public static String INVITACION = "Invitación";
	public static String SOLICITUD = "Solicitud";
	public static String GRUPO = "Grupo";
	public static String INVITACIONES = "Invitaciones";
	public static String GRUPOS = "Grupos";
	public static String SOLICITUDES = "Solicitudes";
	public static String CURIOSOS = "Curiosos";
	public static String PROHIBIDOS = "Prohibidos";
	public static String RECHAZADOS = "Rechazados";
	
	/**
	 * Rejection and acceptance replies share the same subject text, so the subject alone cannot
	 * tell them apart; only the body differs.
	 */
	public static String ASUNTO_RESPUESTA_RECHAZO_MAIL_DE_SOLICITUD = "Respondiendo Solictud de Integración";
	public static String CUERPO_RESPUESTA_RECHAZO_MAIL_DE_SOLICITUD = "Ojala sepa disculpar la decisión tomada, pero los integrantes del grupo han desidido no aceptar su integración en el grupo...Muchas gracias.-";
	
	public static String ASUNTO_RESPUESTA_ACEPTACION_MAIL_DE_SOLICITUD = "Respondiendo Solictud de Integración";
	public static String CUERPO_RESPUESTA_ACEPTACION_MAIL_DE_SOLICITUD = "Los integrantes del grupo han desidido aceptar su integración en el grupo. Verifique entrando a la plataforma que usted ya es integrante del grupo que le interesaba participar...Muchas gracias.-";
	
	public static String ASUNTO_RESTAURACION_RECHAZO_MAIL_DE_SOLICITUD = "Aviso restauración rechazo de la Solictud de Integración realizada";
	public static String CUERPO_RESTAURACION_RECHAZO_MAIL_DE_SOLICITUD = "Los integrantes del grupo han desidido restaurar el rechazo realizado con su solicitud y decidieron aceptar su integración en el grupo. Verifique entrando a la plataforma que usted ya es integrante del grupo que le interesaba participar...Muchas gracias.-";
	public static String NO_SE_ENCUENTRA_AUN_CARGADO_EL_LISTADO_DE_TEMAS_QUE_SE_DICTARAN_EN_ELAULA = "No se encuentra aún cargado el listado de temas que se dictarán en el aula";
	
	/**
	 * Warnings about the outcome of auto-completing groups: students left without a group, many
	 * small groups, or a single group to fill.
	 */
	public static String QUEDARAN_ALUMNOS_HUERFANOS_DE_GRUPOS = "Quedarán alumnos huérfanos de grupos";
	public static String SE_COMPLETARAN_MUCHOS_GRUPOS_CON_POCOS_INTEGRANTES_EN_CADA_UNO_DE_ELLOS = "Se completarán muchos grupos con pocos integrantes en cada uno de ellos (Autocompletado Ineficiente)";
	public static String EXISTE_UN_UNICO_GRUPO_PARA_COMPLETAR = "Existe un único grupo para completar (Autocompletado en Vano)";

	public static String NO_QUEDAN_ALUMNOS_HUERFANOS_DE_GRUPOS_PARA_SER_ASIGNADOS_A_LOS_GRUPOS_QUE_SE_DESEAN_COMPLETAR = "No quedan alumnos huérfanos de grupos para ser asignados a los grupos que se desean completar";
	public static String TODOS_LOS_GRUPOS_QUE_TRATAN_EL_TEMA_ESTAN_LLENOS = "Todos los grupos que tratan el tema estan llenos";

	/**
	 * Results of restoring groups: one group refused, one of several refused, or all restored.
	 */
	public static String POR_EL_VALOR_DE_MULTIGRUPOS_NO_PUEDE_RESTAURARSE_ESTE_GRUPO = "Por el valor de multigrupos NO puede restaurarse este grupo";
	public static String POR_EL_VALOR_DE_MULTIGRUPOS_NO_PUEDE_RESTAURARSE_UNO_DE_LOS_GRUPOS = "Por el valor de multigrupos NO puede restaurarse uno de los grupos";
	public static String SE_PUDIERON_RESTAURAR_TODOS_LOS_GRUPOS = "Se pudieron restaurar todos los grupos";
	
	public static String EL_ARCHIVO_A_GRABAR_POSEE_VIRUS = "El archivo a grabar posee virus.";
	
	/**
	 * Both are CamelCase identifiers, so they serve as type keys for materials rather than as
	 * headings; MATERIALES_PERSONALES above is the display form.
	 */
	public static String TIPO_MATERIALES_PERSONALES = "MaterialesPersonales";
	public static String TIPO_MATERIALES_COMUNES = "MaterialesComunes";
	
	public static String EVALUACIONES = "Evaluaciones";
	
	/**
	 * Titles for exam, self-test and questionnaire screens; IMPORTARBD holds the question-bank
	 * heading despite its name.
	 */
	public static String CREAR_EXAMEN_AUTOEXAMEN = "Crear Examen Autoexamen"; 
	public static String CREAR_EXAMEN = "Crear Examen"; 
	public static String CREAR_AUTOEXAMEN = "Crear Autoexamen"; 
	public static String IMPORTARBD = "Base de Datos de Preguntas"; 
	public static String REALIZAR_EXAMEN = "Realizando Examen";
	public static String CORREGIR_EXAMEN = "Corrección" ;
	public static String VER_EXAMEN = "Examen";
	public static String VER_AUTOEXAMEN = "Autoexamen";
	public static String VER_CUESTIONARIO = "Cuestionario";
	
	public static String NOTAS_EXAMEN = "Notas Examen";
	public static String REASIGNAR_EXAMEN = "Reasignar Examen" ;

	public static String CREAR_CUESTIONARIO = "Crear Cuestionario"; 
	public static String REALIZAR_CUESTIONARIO = "Realizando Cuestionario";
	public static String REALIZAR_AUTOEXAMEN = "Realizando Autoexamen";

	public static String ESTADISTICAS_CUESTIONARIO = "Estadísticas Cuestionario";
	public static String ESTADISTICAS_AUTOEXAMEN = "Estadísticas Autoexamen";
			
	public static String CALIFICACIONES = "Calificaciones";
	/**
	 * This text contains an HTML character reference, so it renders as intended only when it is
	 * written into HTML.
	 */
	public static String CREANDO_NUEVA_CATEGORIA = "Creando Nueva Categor&iacutea";
	public static String CREANDO_NUEVA_ESCALA_CALIFICACION = "Creando Nueva Escala de Calificación";
	
	/**
	 * The over-100% and over-110% messages hold identical text, so a reader cannot tell the two
	 * thresholds apart from the text alone.
	 */
	public static String ESPACIO_DISPONIBLE_MATERIALES_CASI_COMPLETO = "El espacio utilizado esta cerca del disponible. ";
	public static String ESPACIO_DISPONIBLE_MATERIALES_MAYOR_100_porciento = "El espacio utilizado supera al disponible. ";
	public static String ESPACIO_DISPONIBLE_MATERIALES_MAYOR_110_porciento = "El espacio utilizado supera al disponible. ";
		
	public static String CARPETA_PERSONAL = "Carpeta Personal";
	
	public static String EL_ARCHIVO_YA_EXISTE = "Existe un archivo con el mismo nombre.";
	/**
	 * PARTE_1 ends with a space so that it can be followed directly by the file name and then
	 * PARTE_2.
	 */
	public static String EL_ARCHIVO_YA_EXISTE_MENSAJE_COMPLETO_PARTE_1 = "Existe un archivo con el mismo nombre ";
	public static String EL_ARCHIVO_YA_EXISTE_MENSAJE_COMPLETO_PARTE_2 = "Si desea reemplazarlo, elimine el que existe y luego vuelva a grabar el archivo.";
	
	/**
	 * Starts in lower case with no subject, so it is meant to follow a file name, and it uses HTML
	 * character references for accents.
	 */
	public static String EL_ARCHIVO_ESTA_VACIO = "no tiene informaci&oacute;n. No se almacen&oacute; debido a tener 0MB. Revise el archivo y vuelva a interntarlo.";	
	/**
	 * Joins DATOS_GENERALES.MAIL_CONTACTO when this class is initialized, so later changes to that
	 * field do not reach this text.
	 */
	public static String ERROR_AL_GRABAR = "Se gener&oacute; un error en el sistema. Le sugerimos que intente nuevamente y de persistir el problema nos escriba a "+DATOS_GENERALES.MAIL_CONTACTO + ". Disculpe las molesias. Muchas Gracias ";	

	public static String ENVIO_DE_ACTIVIDAD_EXITOSA = "La actividad se ha enviado exitosamente";
	public static String GUARDAR_PERMISOS_EXITOSO = "Los permisos se han guardado exitosamente";
	public static String GUARDAR_RECURSOS_EXITOSO = "Los recursos se han guardado exitosamente";
	public static String ERROR_REGISTRADO = "El inconveniente ha sido registrado.";
	public static String ERROR_NO_REGISTRADO = "El inconveniente no se pudo registrar.";	
}
