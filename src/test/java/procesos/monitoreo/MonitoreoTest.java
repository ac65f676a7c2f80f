package procesos.monitoreo;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class MonitoreoTest {

	/** Con menos de 10G libres, df -h da el espacio con decimales (con punto, o con coma en castellano). */
	@Test
	public void elEspacioLibreConDecimalesSeLee() {
		// Both "9.5G" and "9,5G" give 9, so the fraction is dropped, not rounded.
		assertEquals(9, Monitoreo.tratamientoSalidaEstandarDelDF("Filesystem      Size  Used Avail Use% Mounted on/dev/md0        100G   91G  9.5G  91% /"));
		assertEquals(9, Monitoreo.tratamientoSalidaEstandarDelDF("S.ficheros     Tamaño Usados  Disp Uso% Montado en/dev/md0        100G    91G  9,5G  91% /"));
	}
}
