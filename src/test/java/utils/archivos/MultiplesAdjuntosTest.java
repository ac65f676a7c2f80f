/*
 * Builds a multipart/form-data body by hand and parses it with Commons FileUpload. It then checks
 * that MultiplesAdjuntos.subirArchivosYObtenerDatos writes each file part sent under the given
 * field name into the given folder and returns the written files' absolute paths in the order of
 * the parts.
 */
package utils.archivos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.Vector;

import org.apache.commons.fileupload.RequestContext;
import org.apache.commons.fileupload.disk.DiskFileItemFactory;
import org.apache.commons.fileupload.servlet.ServletFileUpload;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class MultiplesAdjuntosTest {

	/**
	 * Gives each test a fresh temporary root that is removed afterwards, so the written files do
	 * not outlive the run.
	 */
	@Rule
	public TemporaryFolder carpeta = new TemporaryFolder();

	@Test
	public void subeDosArchivosALaCarpetaDelAula() throws Exception {
		String limite = "----limite";
		// The body has one plain field and two file parts under the same name. The first filename
		// carries a Windows directory and a space, which the assertions below expect to be dropped
		// and turned into an underscore.
		String cuerpo = "--" + limite + "\r\n"
				+ "Content-Disposition: form-data; name=\"informacion\"\r\n\r\nuna descripcion\r\n"
				+ "--" + limite + "\r\n"
				+ "Content-Disposition: form-data; name=\"uploadfile\"; filename=\"C:\\\\docs\\\\trabajo 1.txt\"\r\n"
				+ "Content-Type: text/plain\r\n\r\nprimer archivo\r\n"
				+ "--" + limite + "\r\n"
				+ "Content-Disposition: form-data; name=\"uploadfile\"; filename=\"notas.txt\"\r\n"
				+ "Content-Type: text/plain\r\n\r\nsegundo archivo\r\n"
				+ "--" + limite + "--\r\n";
		// ISO-8859-1 gives one byte per character, so the length reported below matches the body.
		final byte[] datos = cuerpo.getBytes(StandardCharsets.ISO_8859_1);
		final String tipo = "multipart/form-data; boundary=" + limite;
		List items = new ServletFileUpload(new DiskFileItemFactory()).parseRequest(new RequestContext() {
			public String getCharacterEncoding() { return "ISO-8859-1"; }
			public String getContentType() { return tipo; }
			public int getContentLength() { return datos.length; }
			public InputStream getInputStream() { return new ByteArrayInputStream(datos); }
		});
		// Only the temporary root exists, so the assertions pass only if the method creates these
		// folders.
		String carpetaAula = carpeta.getRoot().getAbsolutePath() + "/idAula12/actividades";

		Vector archivos = MultiplesAdjuntos.subirArchivosYObtenerDatos(items, carpetaAula, "uploadfile", 7L);

		assertEquals(2, archivos.size());
		File primero = new File(carpetaAula, "trabajo_1.txt");
		File segundo = new File(carpetaAula, "notas.txt");
		assertEquals(primero.getAbsolutePath(), archivos.elementAt(0));
		assertEquals(segundo.getAbsolutePath(), archivos.elementAt(1));
		assertTrue(new String(Files.readAllBytes(primero.toPath()), StandardCharsets.ISO_8859_1).equals("primer archivo"));
		assertTrue(new String(Files.readAllBytes(segundo.toPath()), StandardCharsets.ISO_8859_1).equals("segundo archivo"));
	}
}
