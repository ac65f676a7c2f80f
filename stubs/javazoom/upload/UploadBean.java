/*
 * Stand-in for javazoom.upload.UploadBean (JavaZOOM UploadBean, not served by any registry).
 * The project only builds it (HelperArchivos); the uploads themselves are read with
 * commons-fileupload, and UploadFile wraps its FileItem.
 */
package javazoom.upload;

public class UploadBean {

	public UploadBean() {
	}
}
