/*
 * Runs an external scanner on a file, or starts its updater, only when Utils reports LINUX. On any
 * other system both methods just log a message.
 */
package utils.antivirus;

import java.io.InputStream;

import comun.ImprimirReportes;

import utils.ProcesosEnLinux;
import utils.Utils;

public class FuncionesFprot {

	public static Boolean realizarAntivirus_ok(String origen, boolean generarDestino, String nombreDestino) {
		if (Utils.consultarSistemaOperativo().compareTo("LINUX") == 0) {
			String sentencia = "";
			int exitCode = 0;
			generarDestino = false;
			// se ejecuta el escaneo; un exitCode distinto de 0 indica archivo infectado o error
			sentencia = COMANDOS_FPROT_EN_LINUX.ANTIVIRUS_escanea + " " + origen;
			try {
				// Error output is merged into standard output and read to end of stream before
				// waitFor. This keeps a scanner that prints a lot from blocking on a full pipe.
				Process proceso = new ProcessBuilder(COMANDOS_FPROT_EN_LINUX.ANTIVIRUS_escanea, origen).redirectErrorStream(true).start();
				InputStream salida = proceso.getInputStream();
				byte[] buffer = new byte[4096];
				while (salida.read(buffer) != -1) {
				}
				salida.close();
				exitCode = proceso.waitFor();
			} catch (Exception e) {
				ImprimirReportes.ImprimirReporte("No se pudo realizar el escaneo: " + sentencia);
				exitCode = -1;
			}
			// Any non-zero exit code gives false. This includes the -1 set when the process could
			// not be started or waited on.
			if (exitCode == 0)
				return true;
			else
				return false;
		} else {
			ImprimirReportes.ImprimirReporte("No se puede realizar el escaneo porque el sistema no está corriendo sobre Linux");
			// A skipped scan returns true, so callers cannot tell it from a clean result.
			return true;
		}
	}

	public static boolean actualizarAntivirus() throws Exception {
		if (Utils.consultarSistemaOperativo().compareTo("LINUX") == 0) {
			String sentencia = COMANDOS_FPROT_EN_LINUX.ANTIVIRUS_actualizacion;
			try {
				ProcesosEnLinux.ejecutarProcesoEnLinuxSinEsperar(sentencia);
			} catch (Exception e) {
				e.printStackTrace();
			}
			// True only means launching was attempted, because a launch failure is printed and
			// still returns true. The update's own outcome is never checked.
			return true;
		} else {
			ImprimirReportes.ImprimirReporte("No se puede actuaizar el antivirus porque el sistema no está corriendo sobre Linux");
			return false;
		}
	}
}
