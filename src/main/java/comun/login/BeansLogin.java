package comun.login;

/**
 * Datos con los que se intenta ingresar: el login (usuario, documento o e-mail) y la clave.
 */
public class BeansLogin {

	/**
	 * Holds whatever identifier was typed: user name, document or e-mail.
	 */
	private String login;
	private String clave;

	public String getLogin() {
		return login;
	}

	public void setLogin(String login) {
		this.login = login;
	}

	public String getClave() {
		return clave;
	}

	public void setClave(String clave) {
		this.clave = clave;
	}
}
