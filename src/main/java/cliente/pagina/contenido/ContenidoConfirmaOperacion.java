package cliente.pagina.contenido;

import utils.TagsHTML;
import utils.UtilsGetHtmlResponsivo;

/**
 * Esta es una clase comun a los contenidos que se necesite obtener una
 * serie de datos para solicitar el env&iacute;o del mismo formulario
 * mediante forward auxiliar
 */
public abstract class ContenidoConfirmaOperacion extends VistaContenido  {
	/**
	 * Stays null until setAccion is called.
	 */
	private String accion;
	public ContenidoConfirmaOperacion() {
		super();
	}

	/**
	 * Only a wait message and a large loading indicator. The form data is re-sent through the
	 * auxiliary forward.
	 */
	public String getHTMLVista(){

		// mostrar la información
		String html = "";


		html += UtilsGetHtmlResponsivo.getHTMLAlertaMensajeInfo("Procesando la informaci&oacute;n<br/>", "Su requerimiento est&aacute; siendo procesado por el sistema.<br/>Por favor aguarde un momento...");
		html += "          <br />\n";
		html += TagsHTML.loadingGrande();

		return html;
	}

	public void setAccion(String accion) {
		this.accion = accion;
	}

	public String getAccion() {
		return accion;
	}
    public String getTeclaAccesoRapido(){
    	return "";
    }

}
