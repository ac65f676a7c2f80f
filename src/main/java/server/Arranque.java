package server;

import cliente.pagina.PaginaExterna;

import javax.servlet.ServletContext;
import javax.servlet.ServletContextEvent;
import javax.servlet.ServletContextListener;
import javax.servlet.http.HttpSessionEvent;
import javax.servlet.http.HttpSessionListener;

import utils.IniFile;
import utils.ObtenerValorVariableEntorno;

/**
 * Arranque de la aplicacion web: lee $HOME_SIAT/configuracion/siatReloaded.ini (Server, con la
 * semilla de encriptacion de claves, y Singleton, que registra el driver, crea la fabrica de
 * persistencia, inicia OidGenerator antes de cargar clases del dominio y crea las carpetas), y
 * lleva la cuenta de conexiones que muestra la pagina de ingreso.
 */
public class Arranque implements ServletContextListener, HttpSessionListener {

	private ServletContext contexto;

	public void contextInitialized(ServletContextEvent evento) {
		contexto = evento.getServletContext();
		// Touching Server runs its static initializer, which already reads the same ini file; the
		// explicit call below reads it again.
		Server.RUTA_WEB = contexto.getRealPath("/");
		String archivoIni = ObtenerValorVariableEntorno.getValorVariabkle("HOME_SIAT") + "/configuracion/siatReloaded.ini";
		try {
			Server.iniciar(archivoIni);
			Singleton.iniciar(archivoIni);
		} catch (Exception e) {
			// Startup stops here instead of going on without configuration or database.
			throw new IllegalStateException("No se pudo iniciar con " + archivoIni, e);
		}
		IniFile ini = new IniFile();
		ini.setNameFile(archivoIni);
		String maximo = ini.getParametro("cantidadMaximaConeccionesPermitidas");
		// A missing key defaults to 200. A value that is not an integer throws
		// NumberFormatException.
		contexto.setAttribute("cantidadMaximaConeccionesPermitidas", Integer.valueOf(maximo == null ? "200" : maximo.trim()));
		contexto.setAttribute("cantidadConeccionesActuales", Integer.valueOf(0));
		new PaginaExterna().cargarDatosGenerales();
	}

	public void contextDestroyed(ServletContextEvent evento) {
		// getPmf builds a factory when none exists, so shutdown can open one just to close it.
		Singleton.getPmf().close();
	}

	public void sessionCreated(HttpSessionEvent evento) {
		sumarConexiones(1);
	}

	public void sessionDestroyed(HttpSessionEvent evento) {
		sumarConexiones(-1);
	}

	/**
	 * Synchronized so that concurrent session events do not lose an update between reading and
	 * writing the attribute.
	 */
	private synchronized void sumarConexiones(int cantidad) {
		Integer actuales = (Integer) contexto.getAttribute("cantidadConeccionesActuales");
		contexto.setAttribute("cantidadConeccionesActuales", Integer.valueOf(actuales.intValue() + cantidad));
	}
}
