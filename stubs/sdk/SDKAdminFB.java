/*
 * Stand-in for sdk.SDKAdminFB, the project's wrapper of the Firebase Admin sign-in service, which
 * cannot be reached from here. It keeps no external accounts: obtenerUsuario finds none, so
 * ContenidoDatosPersonales shows that no external application was used.
 */
package sdk;

import com.google.firebase.auth.UserRecord;

public class SDKAdminFB {

	public SDKAdminFB() {
	}

	/** No connection is opened. */
	public void inicializarFirebase(String pathClave) {
	}

	/** No external account is known for any e-mail. */
	public UserRecord obtenerUsuario(String email) {
		return null;
	}

	/** There is no external account to remove. */
	public void borrarUsuario(Object uid) {
	}
}
