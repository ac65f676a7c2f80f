package utils.archivos;

import java.io.File;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import org.apache.commons.fileupload.FileItem;

import persistencia.dominio.Archivo;

import server.Singleton;

import utils.ManejoString;

/**
 * Graba en disco los archivos que llegan en un formulario multipart (Pagina.fileItems) para un
 * campo dado. Los controles luego los mueven a la carpeta del recurso
 * (server.multiplesAdjuntos.ControlMultiplesAdjuntos).
 * Cada archivo se graba con su nombre original sin caracteres raros, en la carpeta pedida o, si
 * no se pide ninguna, en una subcarpeta propia de la carpeta temporal.
 */
public class MultiplesAdjuntos {

	/**
	 * @return las rutas absolutas de los archivos grabados, una por archivo
	 */
	public static Vector subirArchivosYObtenerDatos(List fileItems, String carpeta, String nombreCampo, Long idPersona) throws Exception {
		Vector datos = new Vector();
		// With no folder given, each call saves into a new temporary folder named after idPersona.
		Vector archivos = grabarArchivos(fileItems, carpetaDestino(carpeta, "idPersona" + idPersona), nombreCampo);
		// grabarArchivos returns path/name pairs; stepping by 2 keeps only the paths.
		for (int i = 0; i < archivos.size(); i += 2)
			datos.add(archivos.elementAt(i));
		return datos;
	}

	/**
	 * @return por cada archivo, su ruta absoluta seguida del nombre con que lo subio el usuario
	 */
	public static Vector subirArchivosYObtenerDatosConNombreReal(List fileItems, String carpeta, String nombreCampo, Long idPersona) throws Exception {
		return grabarArchivos(fileItems, carpetaDestino(carpeta, "idPersona" + idPersona), nombreCampo);
	}

	/**
	 * Adjuntos de un correo.
	 * @return un Archivo (sin hacer persistente) por archivo: nombre = ruta absoluta,
	 *         nombreReal = nombre con que lo subio el usuario
	 */
	public static Vector subirArchivosYObtenerDatosMail(List fileItems, String nombreCampo) throws Exception {
		String carpeta = carpetaDestino(null, "mail");
		Vector archivos = grabarArchivos(fileItems, carpeta, nombreCampo);
		Vector datos = new Vector();
		for (int i = 0; i < archivos.size(); i += 2) {
			String ruta = (String) archivos.elementAt(i);
			Archivo archivo = new Archivo();
			// path is the folder, while nombre holds the full absolute path of the file.
			archivo.setPath(carpeta);
			archivo.setNombre(ruta);
			archivo.setNombreReal((String) archivos.elementAt(i + 1));
			// Size in units of 1000 bytes: 2500 bytes gives 2.5.
			archivo.setTamanio(new Float((double) new File(ruta).length() / (double) 1000));
			datos.add(archivo);
		}
		return datos;
	}

	private static String carpetaDestino(String carpeta, String prefijo) {
		if (carpeta != null)
			return carpeta;
		// HOME_DIR_TEMPORAL is joined as is, so it must end with a separator; e.g.
		// mail_123456789/.
		return Singleton.HOME_DIR_TEMPORAL + prefijo + "_" + System.nanoTime() + "/";
	}

	/**
	 * Graba los archivos no vacios del campo; devuelve ruta y nombre original de cada uno.
	 */
	private static Vector grabarArchivos(List fileItems, String carpeta, String nombreCampo) throws Exception {
		Vector archivos = new Vector();
		// A null list gives an empty result and creates no folder.
		if (fileItems == null)
			return archivos;
		for (Iterator i = fileItems.iterator(); i.hasNext();) {
			FileItem item = (FileItem) i.next();
			// Skips text fields, other fields and file inputs left empty. nombreCampo must not be
			// null.
			if (item.isFormField() || !nombreCampo.equals(item.getFieldName()) || item.getName() == null
					|| item.getName().length() == 0)
				continue;
			// Algunos navegadores mandan la ruta completa del cliente.
			String nombreReal = item.getName().substring(Math.max(item.getName().lastIndexOf('/'), item.getName().lastIndexOf('\\')) + 1);
			File directorio = new File(carpeta);
			if (!directorio.exists() && !directorio.mkdirs())
				throw new Exception("No se pudo crear la carpeta " + carpeta);
			// Only the name on disk is cleaned; nombreReal stays as sent, for display.
			File archivo = new File(directorio, ManejoString.eliminarCaractaresRaros(nombreReal));
			item.write(archivo);
			// Path then name: callers read the vector in these pairs.
			archivos.add(archivo.getAbsolutePath());
			archivos.add(nombreReal);
		}
		return archivos;
	}
}
