package server;

import server.general.Util;

import utils.IniFile;
import utils.ObtenerValorVariableEntorno;

/**
 * Datos del servidor donde corre la aplicacion: direccion publica, nombre de la aplicacion,
 * servidor de correo externo y semilla de encriptacion de claves. Se llenan desde el archivo
 * de configuracion (siatReloaded.ini) al iniciar.
 */
public class Server {

	/** Direccion http del servidor, terminada en "/". */
	public static String RUTA_HTTP_SERVIDOR = "http://localhost:8080/";
	public static String APLICACION = "siat2";
	public static String APLICACION_ANTERIOR = "";
	/** Carpeta de la aplicacion web en el disco (la pone el arranque). */
	public static String RUTA_WEB = "";
	public static String NOMBRE_SERVIDOR = "";
	public static boolean DEBUG_SIAT = false;

	/** "SI" si el correo sale por el servidor externo. */
	public static String SERVIDOR_EXTERNO = "NO";
	public static String USUARIO_SERVIDOR_EXTERNO = "";
	public static String CLAVE_SERVIDOR_EXTERNO = "";
	public static String HOST_SERVIDOR_EXTERNO = "";
	public static String PORT_SERVIDOR_EXTERNO = "";
	public static String GETTRANSPORT_SERVIDOR_EXTERNO = "smtp";

	public static String SEMILLA_ENCRIPTACION = "";

	/** Aplicacion y secreto con que se firman los tokens del servidor de videoconferencias. */
	public static String APP_ID_VIDEOCONFERENCIA = "";
	public static String SECRETO_VIDEOCONFERENCIA = "";

	/** Al primer uso, la configuracion de $HOME_SIAT/configuracion/siatReloaded.ini, como el arranque web. */
	static {
		// Any first use of Server reads the ini file, so programs that never call iniciar still
		// get the configured values.
		iniciar(ObtenerValorVariableEntorno.getValorVariabkle("HOME_SIAT") + "/configuracion/siatReloaded.ini");
	}

	/**
	 * Lee los datos del servidor del archivo de configuracion y deja la semilla de encriptacion
	 * puesta en Util. Una clave que no esta en el archivo conserva su valor.
	 */
	public static void iniciar(String nombreArchivoIni) {
		IniFile iniFile = new IniFile();
		iniFile.setNameFile(nombreArchivoIni);
		// Each read keeps the current value when its key is missing, so the defaults above survive
		// and a second call only re-reads the file.
		RUTA_HTTP_SERVIDOR = parametro(iniFile, "rutaHttpServidor", RUTA_HTTP_SERVIDOR);
		APLICACION = parametro(iniFile, "aplicacion", APLICACION);
		APLICACION_ANTERIOR = parametro(iniFile, "aplicacionAnterior", APLICACION_ANTERIOR);
		NOMBRE_SERVIDOR = parametro(iniFile, "nombreServidor", NOMBRE_SERVIDOR);
		// parseBoolean gives true only for "true" in any letter case; any other text turns
		// debugging off.
		DEBUG_SIAT = Boolean.parseBoolean(parametro(iniFile, "debugSiat", String.valueOf(DEBUG_SIAT)));
		SERVIDOR_EXTERNO = parametro(iniFile, "servidorExterno", SERVIDOR_EXTERNO);
		USUARIO_SERVIDOR_EXTERNO = parametro(iniFile, "usuarioServidorExterno", USUARIO_SERVIDOR_EXTERNO);
		CLAVE_SERVIDOR_EXTERNO = parametro(iniFile, "claveServidorExterno", CLAVE_SERVIDOR_EXTERNO);
		HOST_SERVIDOR_EXTERNO = parametro(iniFile, "hostServidorExterno", HOST_SERVIDOR_EXTERNO);
		PORT_SERVIDOR_EXTERNO = parametro(iniFile, "portServidorExterno", PORT_SERVIDOR_EXTERNO);
		GETTRANSPORT_SERVIDOR_EXTERNO = parametro(iniFile, "getTransportServidorExterno", GETTRANSPORT_SERVIDOR_EXTERNO);
		SEMILLA_ENCRIPTACION = parametro(iniFile, "semillaEncriptacion", SEMILLA_ENCRIPTACION);
		APP_ID_VIDEOCONFERENCIA = parametro(iniFile, "appIdVideoconferencia", APP_ID_VIDEOCONFERENCIA);
		SECRETO_VIDEOCONFERENCIA = parametro(iniFile, "secretoVideoconferencia", SECRETO_VIDEOCONFERENCIA);
		// Must follow the read of semillaEncriptacion. Util encrypts and decrypts passwords with
		// this seed, so stored passwords decrypt only with the seed they were encrypted with.
		Util.setString(SEMILLA_ENCRIPTACION);
	}

	private static String parametro(IniFile iniFile, String clave, String valorActual) {
		String valor = iniFile.getParametro(clave);
		// Values are trimmed. A key that is present replaces the current value even when blank.
		return valor == null ? valorActual : valor.trim();
	}
}
