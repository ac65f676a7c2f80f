package utils.ip;

import java.net.InetAddress;
import java.net.UnknownHostException;

/**
 * Direccion IP de la maquina donde corre el servidor.
 */
public class CheckIP {

	public static String obtenerIP() {
		try {
			// A resolution failure yields an empty string, so callers must accept "".
			return InetAddress.getLocalHost().getHostAddress();
		} catch (UnknownHostException e) {
			return "";
		}
	}
}
