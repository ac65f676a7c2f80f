/*
 * Holds bare command names that are run as external programs. FuncionesFprot uses
 * ANTIVIRUS_escanea and ANTIVIRUS_actualizacion, which the system resolves through the PATH.
 */
package utils.antivirus;

public class COMANDOS_FPROT_EN_LINUX {

	public static String ANTIVIRUS_escanea = "clamscan";
	public static String ANTIVIRUS_actualizacion = "freshclam";
	public static String ANTIVIRUS_FPSCAN = "fpscan";
	public static String ACTUALIZA_ANTIVIRUS_FPUPDATE = "fpupdate";
	public static String COMPRIMIR_ZIP = "zip";

}
