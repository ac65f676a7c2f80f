/*
 * Returns HTML that first loads comprobar_navegadores.js from the page's root path, then adds a
 * button that calls verBrowser when clicked.
 */
package utils.js;

import cliente.pagina.Pagina;

public class ComprobarNavegador {

	public String getComprobarNavegadores(Pagina pagina) {
		String js = "";
		js = js + "<script type=\"text/javascript\" src=\"" + pagina.getPathRaiz() + "js/utils/comprobar_navegadores.js\"></script>\n";

		js = js
				+ "<input name=\"comprobarnavegador\" type=\"button\" class=\"boton\" id=\"comprobarnavegador\" onClick=\"verBrowser()\" value=\"comprobar navegador\" />";

		return js;
	}

}
