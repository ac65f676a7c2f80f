package comun;

/**
 * Checked exception whose details sit in its own fields; the Exception message stays null, so
 * getMessage() returns none of them.
 */
public class ExceptionReporteError extends Exception{

	private static final long serialVersionUID = 1L;

	/**
	 * Mensaje de Error que recibe el Usuario Final.
	 */
	private String tipoError;

	/**
	 * Mensaje de Error obtenido.
	 */
	private String mensajeError;
	
	/**
	 * Nombre de la Clase.
	 */
	private String clase;
	/**
	 * Nombre del archivo.
	 */
	private String archivo;

	/**
	 * Nombre del metodo.
	 */
	private String metodo;
	
	/**
	 * Numero de linea.
	 */
	private int linea;

	/**
	 * Leaves the strings null and linea at 0.
	 */
	public ExceptionReporteError(){
		super();
	}
	
	/**
	 * @param msjUsr Mensaje de Error para el Usuario Final.
	 * @param msjError Mensaje de Error obtenido.
	 * @param clase Nombre de la Clase.
	 * @param archivo Nombre del archivo.
	 * @param metodo Nombre del metodo.
	 * @param linea Numero de linea.
	 */
	public ExceptionReporteError(String msjUsr, String msjError, String clase, String archivo, String metodo, int linea){
		super();
		// The message meant for the end user is stored under tipoError, not mensajeError.
		this.tipoError 		= msjUsr;
		this.mensajeError 	= msjError;
		this.clase 			= clase;
		this.archivo	 	= archivo;
		this.metodo 		= metodo;
		this.linea 			= linea;
	}

	/**
	 * @return the tipoError
	 */
	public String getTipoError() {
		return tipoError;
	}

	/**
	 * @return the mensajeError
	 */
	public String getMensajeError() {
		return mensajeError;
	}

	/**
	 * @return the clase
	 */
	public String getClase() {
		return clase;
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

	/**
	 * @return the linea
	 */
	public int getLinea() {
		return linea;
	}
}
