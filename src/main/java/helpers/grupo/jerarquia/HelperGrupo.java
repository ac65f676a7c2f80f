/*
 * Looks up group permissions for the page's person id and aula id through a ControlLogin built on
 * the shared persistence, rolling persistence back and returning null on any exception.
 */
package helpers.grupo.jerarquia;

import cliente.pagina.Pagina;

import helpers.Helper;

import java.util.Hashtable;

import server.login.ControlLogin;

public class HelperGrupo extends Helper {

	private boolean debug = false;

	// ---------------------------------------------------
	// CONSTRUCTOR
	// ---------------------------------------------------

	public HelperGrupo(Pagina pag){
		super(pag);
	}


	/**
	 * Obtiene los permisos del usuario para un grupo.
	 */
	public Hashtable obtenerPermisosUsuarioGrupo() {
        try {
            ControlLogin controlLogin = new ControlLogin(this.persistencia);
            return controlLogin.obtenerPermisosUsuarioGrupo(this.pagina.getIdPersona(), this.pagina.getIdAula());
        }catch (Exception ex) {
            ex.printStackTrace();
            persistencia.rollback();
            // Callers must check for null, which here means the lookup threw rather than that no
            // permissions exist.
            return null;
        }
        
	}

}
