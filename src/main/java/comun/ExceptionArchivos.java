package comun;

/**
 * Checked exception carrying its details in its own fields; the Exception message stays null, so
 * getMessage() shows none of them.
 */
public class ExceptionArchivos extends Exception{

	private static final long serialVersionUID = 1L;

	/**
	 * Mensaje de Error
	 */
	private String mensajeError;
	
	/**
	 * Nombre del archivo.
	 */
	private String archivo;

	/**
	 * Nombre del metodo.
	 */
	private String metodo;


	/**
	 * Leaves every field null.
	 */
	public ExceptionArchivos(){
		super();
	}
	
	/**
	 * @param msjError Mensaje de Error.
	 * @param archivo Nombre del archivo.
	 * @param metodo Nombre del metodo.
	 */
	public ExceptionArchivos(String msjError, String archivo, String metodo){
		super();
		this.mensajeError 	= msjError;
		this.archivo	 	= archivo;
		this.metodo 		= metodo;
	}

	/**
	 * @return the mensajeError
	 */
	public String getMensajeError() {
		return mensajeError;
	}

	/**
	 * @return the archivo
	 */
	public String getArchivo() {
		return archivo;
	}

	/**
	 * @return the metodo
	 */
	public String getMetodo() {
		return metodo;
	}


}
