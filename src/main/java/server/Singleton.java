package server;

import java.io.File;
import java.util.Properties;

import javax.jdo.JDOHelper;
import javax.jdo.PersistenceManagerFactory;

import persistencia.OidGenerator;
import utils.IniFile;
import utils.ObtenerValorVariableEntorno;

/**
 * Configuracion del servidor leida de $HOME_SIAT/configuracion/siatReloaded.ini (cada campo, de la
 * clave de igual nombre) y la fabrica de PersistenceManager de toda la aplicacion.
 */
public class Singleton {

	// Base de datos
	public static String driver;
	public static String url;
	public static String userName;
	public static String password;

	// Carpetas del disco (terminan en '/')
	public static String HOME_DIR_ARCHIVOS;
	public static String HOME_DIR_ARCHIVOS_HISTORIAL;
	public static String HOME_DIR_CARPETA_PERSONAL;
	public static String HOME_DIR_TEMPORAL;
	public static String HOME_DIR_COMANDOS_BASH;
	public static String PATH_ARCHIVOS;
	public static String PATH_ARCHIVOS_ALUMNOS;
	public static String PATH_FOTOS_ALUMNOS;
	public static String PATH_DNI_REINICIO_CLAVE;
	public static String PATH_GRABACIONES_VIDEOCONFERENCIA;
	public static String PATH_JSON_SDKADMINFIREBASE;

	// Las mismas carpetas vistas desde el navegador
	public static String PATH_ARCHIVOS_RELATIVO;
	public static String PATH_ARCHIVOS_HISTORIAL_RELATIVO;
	public static String PATH_ARCHIVOS_PERSONAL_RELATIVO;
	public static String HOME_RELATIVO_TEMPORAL;
	public static String HOME_DIR_RELATIVO_FOTOS_ALUMNOS;
	public static String HOME_DIR_RELATIVO_DNI_REINICIO_CLAVE;
	public static String PATH_REL_GRABACIONES_VIDEOCONFERENCIA;

	// Contadores de transacciones (los lleva Persistencia)
	public static int cantidadBeginTransaction = 0;
	public static int cantidadCommitTransaction = 0;

	private static String ipServidor;
	private static String ipServidorProduccion;

	private static Properties propiedades;

	private static PersistenceManagerFactory pmf;

	/**
	 * Lee la configuracion, registra el driver, crea la fabrica de persistencia, inicia el
	 * generador de ids y crea las carpetas de archivos.
	 */
	public static synchronized void iniciar(String nombreIni) throws Exception {
		IniFile ini = new IniFile();
		ini.setNameFile(nombreIni);

		// Unlike Server, every key here is required: getParametro gives null for a missing key,
		// trim then throws NullPointerException, and iniciar fails.
		driver = ini.getParametro("driver").trim();
		url = ini.getParametro("url").trim();
		userName = ini.getParametro("userName").trim();
		password = ini.getParametro("password").trim();

		HOME_DIR_ARCHIVOS = ini.getParametro("HOME_DIR_ARCHIVOS").trim();
		HOME_DIR_ARCHIVOS_HISTORIAL = ini.getParametro("HOME_DIR_ARCHIVOS_HISTORIAL").trim();
		HOME_DIR_CARPETA_PERSONAL = ini.getParametro("HOME_DIR_CARPETA_PERSONAL").trim();
		HOME_DIR_TEMPORAL = ini.getParametro("HOME_DIR_TEMPORAL").trim();
		HOME_DIR_COMANDOS_BASH = ini.getParametro("HOME_DIR_COMANDOS_BASH").trim();
		// A relative folder is resolved against the parent of the ini file's folder. For example,
		// /opt/siat/configuracion/siatReloaded.ini with "bash/" gives /opt/siat/bash/.
		if (!new File(HOME_DIR_COMANDOS_BASH).isAbsolute()) // relativa a HOME_SIAT, la carpeta de configuracion/
			HOME_DIR_COMANDOS_BASH = new File(nombreIni).getAbsoluteFile().getParentFile().getParent() + "/" + HOME_DIR_COMANDOS_BASH;
		PATH_ARCHIVOS = ini.getParametro("PATH_ARCHIVOS").trim();
		PATH_ARCHIVOS_ALUMNOS = ini.getParametro("PATH_ARCHIVOS_ALUMNOS").trim();
		PATH_FOTOS_ALUMNOS = ini.getParametro("PATH_FOTOS_ALUMNOS").trim();
		PATH_DNI_REINICIO_CLAVE = ini.getParametro("PATH_DNI_REINICIO_CLAVE").trim();
		PATH_GRABACIONES_VIDEOCONFERENCIA = ini.getParametro("PATH_GRABACIONES_VIDEOCONFERENCIA").trim();
		PATH_JSON_SDKADMINFIREBASE = ini.getParametro("PATH_JSON_SDKADMINFIREBASE").trim();

		PATH_ARCHIVOS_RELATIVO = ini.getParametro("PATH_ARCHIVOS_RELATIVO").trim();
		PATH_ARCHIVOS_HISTORIAL_RELATIVO = ini.getParametro("PATH_ARCHIVOS_HISTORIAL_RELATIVO").trim();
		PATH_ARCHIVOS_PERSONAL_RELATIVO = ini.getParametro("PATH_ARCHIVOS_PERSONAL_RELATIVO").trim();
		HOME_RELATIVO_TEMPORAL = ini.getParametro("HOME_RELATIVO_TEMPORAL").trim();
		HOME_DIR_RELATIVO_FOTOS_ALUMNOS = ini.getParametro("HOME_DIR_RELATIVO_FOTOS_ALUMNOS").trim();
		HOME_DIR_RELATIVO_DNI_REINICIO_CLAVE = ini.getParametro("HOME_DIR_RELATIVO_DNI_REINICIO_CLAVE").trim();
		PATH_REL_GRABACIONES_VIDEOCONFERENCIA = ini.getParametro("PATH_REL_GRABACIONES_VIDEOCONFERENCIA").trim();

		ipServidor = ini.getParametro("ipServidor").trim();
		ipServidorProduccion = ini.getParametro("ipServidorProduccion").trim();

		// Loads the JDBC driver class so it registers itself before the factory opens connections.
		Class.forName(driver);

		propiedades = new Properties();
		propiedades.setProperty("javax.jdo.PersistenceManagerFactoryClass", ini.getParametro("pmfClass").trim());
		propiedades.setProperty("javax.jdo.option.ConnectionDriverName", driver);
		propiedades.setProperty("javax.jdo.option.ConnectionURL", url);
		propiedades.setProperty("javax.jdo.option.ConnectionUserName", userName);
		propiedades.setProperty("javax.jdo.option.ConnectionPassword", password);
		// Passed through as written; what it does depends on the implementation named by pmfClass.
		propiedades.setProperty("com.triactive.jdo.autoCreateTables", ini.getParametro("autoCreateTable").trim());
		pmf = JDOHelper.getPersistenceManagerFactory(propiedades);
		// OidGenerator is bound to the new factory before any domain class is used.
		OidGenerator.init(pmf);

		// mkdirs keeps existing folders and ignores failures. "archivos_rtf" is appended directly,
		// so PATH_ARCHIVOS must end in '/'.
		String[] carpetas = { HOME_DIR_ARCHIVOS, HOME_DIR_ARCHIVOS_HISTORIAL, HOME_DIR_CARPETA_PERSONAL,
				HOME_DIR_TEMPORAL, HOME_DIR_COMANDOS_BASH, PATH_ARCHIVOS, PATH_ARCHIVOS_ALUMNOS, PATH_FOTOS_ALUMNOS,
				PATH_DNI_REINICIO_CLAVE, PATH_GRABACIONES_VIDEOCONFERENCIA, PATH_JSON_SDKADMINFIREBASE, PATH_ARCHIVOS + "archivos_rtf" };
		for (int i = 0; i < carpetas.length; i++) {
			new File(carpetas[i]).mkdirs();
		}
	}

	/**
	 * Un programa que no llamo a iniciar toma aqui, al abrir la base por primera vez, la
	 * configuracion de $HOME_SIAT/configuracion/siatReloaded.ini, como el arranque web.
	 */
	public static synchronized PersistenceManagerFactory getPmf() {
		// Synchronized with iniciar so two threads cannot build two factories. Server is read too,
		// because links and the password seed come from it.
		if (pmf == null) {
			String archivoIni = ObtenerValorVariableEntorno.getValorVariabkle("HOME_SIAT") + "/configuracion/siatReloaded.ini";
			try {
				Server.iniciar(archivoIni);
				iniciar(archivoIni);
			} catch (Exception e) {
				throw new IllegalStateException("No se pudo iniciar con " + archivoIni, e);
			}
		}
		return pmf;
	}

	/**
	 * Crea una fabrica nueva con las mismas propiedades (la usa Persistencia cuando falla el begin
	 * de una transaccion). La anterior no se cierra: puede tener PersistenceManager abiertos.
	 */
	public static synchronized void reiniciarBaseDatos() {
		// Needs iniciar to have run, since propiedades is null before that. OidGenerator is
		// rebound to the new factory.
		pmf = JDOHelper.getPersistenceManagerFactory(propiedades);
		OidGenerator.init(pmf);
	}

	/**
	 * @return true si este servidor es el de produccion (ipServidor igual a ipServidorProduccion)
	 */
	public static boolean esServidorProduccion() {
		// False until iniciar has run, because ipServidor starts null.
		return ipServidor != null && ipServidor.equals(ipServidorProduccion);
	}

}
