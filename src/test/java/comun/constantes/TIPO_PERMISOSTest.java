/*
 * Checks that maximoPermiso returns the stronger of two permission levels, ranking NINGUNO below
 * LECTURA below ESCRITURA, and returns NINGUNO when it is paired with null.
 */
package comun.constantes;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class TIPO_PERMISOSTest {

	@Test
	public void maximoPermisoOrdenaNingunoLecturaEscritura() {
		assertEquals(TIPO_PERMISOS.LECTURA, TIPO_PERMISOS.maximoPermiso(TIPO_PERMISOS.NINGUNO, TIPO_PERMISOS.LECTURA));
		assertEquals(TIPO_PERMISOS.ESCRITURA, TIPO_PERMISOS.maximoPermiso(TIPO_PERMISOS.ESCRITURA, TIPO_PERMISOS.LECTURA));
		assertEquals(TIPO_PERMISOS.NINGUNO, TIPO_PERMISOS.maximoPermiso(null, TIPO_PERMISOS.NINGUNO));
	}
}
