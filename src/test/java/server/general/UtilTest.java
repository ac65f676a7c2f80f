/*
 * Checks that Util.encrypt, once Util.setString has set its string, hides the input, returns the
 * same output for the same input and is reversed by decrypt, and that the AES pair round-trips.
 */
package server.general;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;

public class UtilTest {

	@Test
	public void encriptarYDesencriptarDevuelveLaClave() {
		Util.setString("semillaDePrueba");
		String encriptada = Util.encrypt("adminSiat");
		assertNotEquals("adminSiat", encriptada);
		assertEquals(encriptada, Util.encrypt("adminSiat"));
		assertEquals("adminSiat", Util.decrypt(encriptada));
		assertEquals("12-3", Util.desencryptAES(Util.encryptAES("12-3")));
	}
}
