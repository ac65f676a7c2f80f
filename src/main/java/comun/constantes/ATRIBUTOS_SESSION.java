/*
 * Holds the string keys for HTTP session attributes, so that code writing an attribute and code
 * reading it share one spelling. All fields except one are static and non-final; reassigning a key
 * at runtime would make later lookups miss values stored under the old key.
 */
package comun.constantes;

public class ATRIBUTOS_SESSION {

	//*********************** NOMBRE CORTAR/COPIAR ARCHIVOS Y CARPETAS
	public static String COPIAR_o_CORTAR 			= "copiarOcortar";
	public static String IDs_COPIAR_CORTAR_ARCHIVOS = "idsCopiarCortarArchivos";
	public static String IDs_COPIAR_CORTAR_CARPETA 	= "idsCopiarCortarCarpeta";

	public static String ESTADO_MOVER			= "estadoMover";
	public static String MENSAJE_MOVER			= "mensajeMover";
	public static String PATH_CARPETA_ORIGEN	= "pathCarpetaOrigen";

	/**
	 * Each key is a distinct string, so every attribute occupies its own slot in the session.
	 */
	public static String ALERTA_NAVEGADORES 	= "alertaNavegadores";
	public static String SUBIENDO_MATERIALES	= "subiendoMateriales";
	public static String PERSONAS_A_COMPARTIR	= "personasACompartir";
	public static String PERSONAS_A_COMPARTIR_MODIFICAR	= "personasACompartirModificar";

	public static String VECTOR_VER_ANIOS_HISTORIAL	= "vectorVerAnioshistorial";
	public static String HOME_HISTORIAL_USUARIO	    = "homeHistorialUsuario";
	public static String HASH_CARGAR_PERMISOS_HISTORICA = "hashHistorica";
	public static String ULTIMO_ANIO_VISTO_HISTORIAL = "ultimoAnioVistoHistorial";

	public static final String ARREGLO_VECTORES_PERSONAS_CREADAS_DESDE_ARCHIVO = "arregloVectoresPersonasCreadasDesdeArchivo";


	/*********  MAIL *********/
	public static String MAIL_TIPO_NOTIFICACION	= "mailTipoNotificacion";
	public static String MAIL_ID_AULA			= "mailIdAula";
	public static String MAIL_IDS_PERSONAS		= "mailIdsPersonas";
	public static String MAIL_ASUNTO			= "mailAsunto";
	public static String MAIL_CUERPO			= "mailCuerpo";
	public static String MAIL_PARAM_REDIRECCION	= "mailParamRedireccion";
	public static String MAILS_PERSONAS			= "mailsPersonas";

	public static String MAIL_AULA_NOMBRE			= "mailAulaNombre";
	public static String MAIL_AULA_ID_SOLICITANTE	= "mailAulaIdSolicitante";
	public static String MAIL_AULA_EMAIL_RESP		= "mailAulaEmailResp";
	public static String MAIL_AULA_DOC_RESP			= "mailAulaDocResp";
	public static String MAIL_AULA_ID_AULA			= "mailAulaIdAula";
	public static String MAIL_AULA_TIPO_SOLICITUD	= "mailAulaTipoSolicitud";

	//Para el segundo tipo de email
	public static String MAIL_TIPO_NOTIFICACION_2	= "mailTipoNotificacion2";
	public static String MAIL_ID_AULA_2			= "mailIdAula2";
	public static String MAIL_IDS_PERSONAS_2		= "mailIdsPersonas2";
	public static String MAIL_ASUNTO_2			= "mailAsunto2";
	public static String MAIL_CUERPO_2			= "mailCuerpo2";
	public static String MAIL_PARAM_REDIRECCION_2	= "mailParamRedireccion2";
	/**
	 * These four keys describe the state of a progress indicator: the maximum index, a message,
	 * the current step and the total steps.
	 */
	public static String PROGRESO_INDICE_MAX	= "progresoIndiceMax";
	public static String PROGRESO_MENSAJE		= "progresoMensaje";
	public static String PROGRESO_PASOACTUAL	= "progresoPasoActual";
	public static String PROGRESO_PASOSTOTALES	= "progresoPasosTotales";

	public static String CANTIDAD_MENSAJES_NO_LEIDOS		= "cantidadMensajesNoLeidos";
	public static String CANTIDAD_NOTIFICACIONES_NO_LEIDOS	= "cantidadNotificacionesNoLeidos";
	public static String FECHA_ACTUALIZAR_CANTIDADES_MSJS	= "fechaActualizarCantMsjs";
	
	/**
	 * ImprimirReportes.ImprimirSeguimiento reads this key for the last traced message and writes
	 * the new one back, which is how it suppresses repeats.
	 */
	public static String PAGINA_INVOCADA_USR 	= "paginaInvocadaUsr";
	/**
	 * ImprimirSeguimiento casts this attribute to String, so anything stored under it must be a
	 * String or the trace is silently dropped.
	 */
	public static String PERSONA_LOGUEADA 		= "personaLogueada";

}
