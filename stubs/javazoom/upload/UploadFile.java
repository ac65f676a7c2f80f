/*
 * Stand-in for javazoom.upload.UploadFile (JavaZOOM UploadBean, not served by any registry).
 * Wraps one commons-fileupload FileItem; only the member the project calls is kept.
 */
package javazoom.upload;

import java.io.File;

import org.apache.commons.fileupload.FileItem;

public class UploadFile {

	private final FileItem item;

	public UploadFile(FileItem item) {
		this.item = item;
	}

	/** Name of the uploaded file as sent by the browser, without any client path. */
	public String getFileName() {
		String nombre = item.getName();
		if (nombre == null) {
			return null;
		}
		// Some browsers send the whole client path; keep only the last part.
		nombre = nombre.replace('\\', '/');
		return new File(nombre).getName();
	}
}
