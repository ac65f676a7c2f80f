package persistencia;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

import server.Singleton;

public class OidGeneratorTest {

	/**
	 * Un nuevo init (como al reiniciar el programa) no vuelve a dar ids ya entregados.
	 */
	@Test
	public void noRepiteIdsTrasReiniciar() {
		BaseDatosPrueba.iniciar();
		Long antes = OidGenerator.getNewId();
		// Initializing again, as on a restart, must not reuse ids. The next id has to exceed the
		// last one handed out.
		OidGenerator.init(Singleton.getPmf());
		assertTrue(OidGenerator.getNewId().longValue() > antes.longValue());
	}
}
