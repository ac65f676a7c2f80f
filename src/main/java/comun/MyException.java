package comun;

/**
 * Checked exception of the persistence layer. Like ExceptionArchivos it keeps its text in its own
 * field and leaves the Exception message null, so toString() is the bare class name that
 * utils.Utils compares against.
 */
public class MyException extends Exception{

	private static final long serialVersionUID = 1L;

	/**
	 * Mensaje de Error
	 */
	private String mensaje;

	public MyException(){
		super();
	}

	/**
	 * @param mensaje Mensaje de Error.
	 */
	public MyException(String mensaje){
		// The text is not passed to super, so getMessage() stays null.
		super();
		this.mensaje = mensaje;
	}

	/**
	 * @return the mensaje
	 */
	public String getMensaje() {
		// Null when built with the no-argument constructor.
		return mensaje;
	}

}
