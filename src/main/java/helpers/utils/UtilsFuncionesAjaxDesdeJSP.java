/*
 * Handles one AJAX action from JSP pages. Given a person id, it fetches that Persona through
 * ControlDatosPersonales, built on the persistencia inherited from Helper, and turns off message
 * reception on it. The constructors pass the page and the aislamiento value to Helper and keep a
 * non-null content object in a private field.
 */
package helpers.utils;

import cliente.pagina.Pagina;
import cliente.pagina.contenido.ContenidoFuncionesAjaxDesdeJSP;

import helpers.Helper;

import persistencia.dominio.Persona;

import server.datosPersonales.ControlDatosPersonales;

public class UtilsFuncionesAjaxDesdeJSP extends Helper {

	private ContenidoFuncionesAjaxDesdeJSP contenidoFuncionesAjaxDesdeJSP;

	public UtilsFuncionesAjaxDesdeJSP() {
		super();
	}

	public UtilsFuncionesAjaxDesdeJSP(Pagina pagina, ContenidoFuncionesAjaxDesdeJSP contenidoFuncionesAjaxDesdeJSP) {
		super(pagina);
		if (contenidoFuncionesAjaxDesdeJSP != null)
			setContenidoFuncionesAjaxDesdeJSP(contenidoFuncionesAjaxDesdeJSP);
	}

	public UtilsFuncionesAjaxDesdeJSP(Pagina pagina) {
		super(pagina);
	}

	public UtilsFuncionesAjaxDesdeJSP(Pagina pagina, int aislamiento) {
		super(pagina, aislamiento);
	}

	public UtilsFuncionesAjaxDesdeJSP(Pagina pagina, ContenidoFuncionesAjaxDesdeJSP contenidoFuncionesAjaxDesdeJSP, int aislamiento) {
		super(pagina, aislamiento);
		if (contenidoFuncionesAjaxDesdeJSP != null)
			setContenidoFuncionesAjaxDesdeJSP(contenidoFuncionesAjaxDesdeJSP);
	}

	private void setContenidoFuncionesAjaxDesdeJSP(ContenidoFuncionesAjaxDesdeJSP contenidoFuncionesAjaxDesdeJSP) {
		this.contenidoFuncionesAjaxDesdeJSP = contenidoFuncionesAjaxDesdeJSP;
	}

	public void desactivarMensajeDeLogueo(String idPersona) throws Exception {
		ControlDatosPersonales controlDatosPersonales = new ControlDatosPersonales(persistencia);
		// new Long throws NumberFormatException for a null or non-numeric id. The flag changes
		// only on the fetched object, and no save or commit call appears here.
		Persona persona = controlDatosPersonales.getPersona(new Long(idPersona));
		persona.setActivarRecepcionMensajes(Boolean.FALSE);
	}
}
