package comun.constantes;

/**
 * Configuration defaults; the empty strings and false flags hold until something assigns real
 * values at run time.
 */
public class DATOS_GENERALES {

	/** Siglas del sistema real, no se muestran en las pantallas. */
	public static String SIGLA_SISTEMA						= "";

	/** Nombre del sistema real, no se muestra en las pantallas. */
	public static String NOMBRE_SISTEMA					= "";

	/** Nombre de la institucion */
	public static String NOMBRE_INSTITUCION				= "";

	/** Versión del sistema*/
	public static String VERSION_SISTEMA				= "";

	/** Siglas de la institucion */
	public static String SIGLA_INSTITUCION				= "";

	/** Direccion postal de la institucion*/
	public static String DIRECCION_POSTAL				= "";

	/** Ubicacion de la oficina*/
	public static String UBICACION_OFICINA				= "";

	/** Horario de Atencion de la oficina*/
	public static String HORARIO_ATENCION				= "";

	/** Telefono de la oficina*/
	public static String TELEFONO_OFICINA				= "";

	/** Saludo utilizado en los mails*/
	public static String SALUDO_MAIL_GENERICO			= "";

	/** Habilitar Mensajeria Interna con toda la configuracion sobre notificaciones*/
	public static boolean HABILITAR_MENSAJERIA_INTERNA	= false;
	/**
	 * These flags stay false unless set at run time, so notifications are off by default.
	 */
	public static boolean NOTIFICAR_POR_MAIL			= false;
	public static boolean NOTIFICAR_POR_MENSAJE_INT		= false;

	/** Primer año del Historial */
	public static int PRIMER_ANIO_HISTORIAL = 2006;

	/** Habilitar notificaciones */
	public static boolean HABILITAR_NOTIFICACIONES	= false;

	/* Datos para el correo electronico */
	public static String CLAVE_CORREO			= "";
	public static String USUARIO_CORREO			= "";
	public static String HOST_CORREO			= "";
	public static String PUERTO_CORREO			= "";
	/**
	 * With 1, each mail goes to a single recipient.
	 */
	public static int CANTIDAD_CORREOS_POR_MAIL	= 1;
	

	/** Versiones de librerias */
	public static String VERSION_CKEDITOR		= "";
	
	/** Versiones de librerias */
	public static String VERSION_TOMCAT			= "";
	
	/** Versiones de librerias */
	public static String VERSION_MYSQL			= "";


	/**  Cantidad y Unidad Maxima de Archivos Cargados */
	public static String LIMITE_ARCHIVOS_PERSONAL_CANTIDAD= "";
	public static String LIMITE_ARCHIVOS_AULA_CANTIDAD = "";
	public static String LIMITE_ARCHIVOS_COMISION_CANTIDAD= "";

	public static String LIMITE_ARCHIVOS_PERSONAL_UNIDAD= "";
	public static String LIMITE_ARCHIVOS_AULA_UNIDAD= "";
	public static String LIMITE_ARCHIVOS_COMISION_UNIDAD= "";

	public static String MAIL_CONTACTO = "";
	
	public static String MAIL_ALMACENAMIENTO = "";
	public static String MAIL_CREACION_AULAS = "";

	/**
	 * "NO" until the configuration has been loaded.
	 */
	public static String DATOS_CARGADOS = "NO";
	//Datos sobre las videollamadas
	public static String SERVIDOR_VIDEOCONFERENCIAS = "";


	public static boolean HABILITAR_PDF_EXAMENFINALIZADO = false;
	/** Acceso simultaneo a la Evaluacion */
	public static int ACCESO_SIMULTANEO_EVALUACION  			= 201;
	
	/** Acceso simultaneo a las salas de grabación */
	public static int ACCESO_SIMULTANEO_SALAS_DE_GRABACION  	= 6;

}
