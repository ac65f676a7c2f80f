package utils;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * Lector de archivos de configuracion de la forma <code>clave=valor</code>, una por linea. Las lineas
 * que empiezan con '#' o ';' son comentarios.
 */
public class IniFile {

	private String nameFile;

	public void setNameFile(String nameFile) {
		this.nameFile = nameFile;
	}

	/**
	 * @param clave nombre del parametro
	 * @return el texto a la derecha del primer '=' de la linea de la clave, o null si la clave no
	 *         esta en el archivo
	 */
	public String getParametro(String clave) {
		try {
			// A missing or unreadable file ends in the RuntimeException below, never in null.
			BufferedReader lector = new BufferedReader(new InputStreamReader(new FileInputStream(nameFile), "UTF-8"));
			try {
				String linea;
				while ((linea = lector.readLine()) != null) {
					String texto = linea.trim();
					int igual = texto.indexOf('=');
					if (texto.startsWith("#") || texto.startsWith(";") || igual < 0) {
						continue;
					}
					// Only the key is trimmed. The first matching line wins, so later duplicates
					// of a key are ignored.
					if (texto.substring(0, igual).trim().equals(clave)) {
						// The value keeps any spaces after '=': "k = v" gives " v".
						return texto.substring(igual + 1);
					}
				}
			} finally {
				lector.close();
			}
		} catch (IOException e) {
			throw new RuntimeException("No se puede leer " + nameFile, e);
		}
		return null;
	}

}
