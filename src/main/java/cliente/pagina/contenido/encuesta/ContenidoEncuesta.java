/*
 * Renders the survey page, which is a heading with the survey title followed by the survey HTML
 * built by a helper. The helper is committed on success. On any exception the method logs, rolls
 * back the helper if one was created, and returns a plain error string instead of the page.
 */
package cliente.pagina.contenido.encuesta;

import cliente.pagina.Pagina;
import cliente.pagina.contenido.VistaContenido;

import comun.constantes.RECURSOS;
import comun.constantes.TIPO_RECURSO;
import comun.constantes.TITULOS_PAGINAS;

import helpers.encuesta.HelperEncuesta;

public class ContenidoEncuesta extends VistaContenido {
	
	public ContenidoEncuesta (){	
	}
	
	public ContenidoEncuesta(Pagina pagina) {
		this.setPagina(pagina);
		
	}

	
	public String getHTMLVista() {		
		String html = "";		
		// Declared outside the try so that the catch block can roll it back; it stays null if the
		// constructor throws.
		HelperEncuesta helperEncuesta = null;
		try {
							
			helperEncuesta = new HelperEncuesta(getPagina());
		
			html += "       <h1>" + this.getTitulo() + "</h1>\n";
			html += helperEncuesta.generarHTMLEncuestaSobreSIAT();
			
			helperEncuesta.commit();

		} catch (Exception ex) {
			ex.printStackTrace();
			if (helperEncuesta != null)
				helperEncuesta.rollback();
			return "Error en la generación de la página";
		}

		return html;
	}
	
	public String getTitulo() {
		return TITULOS_PAGINAS.ENCUESTA;
	}

	public String getTituloLink() {
		return "";
	}

	public String getNombreRecurso() {
		return RECURSOS.INICIO;
	}

	public String getSubcarpetaRecurso() {
		return "";
	}

	public String getTeclaAccesoRapido() {
		return "";
	}

	protected String getNombrePagina() {
		return "encuesta.jsp";
	}

	
	@Override
	public String getNombreHerramienta() {
		// This view reports no resource type, unlike the personal data views, which report the
		// virtual classroom type.
		return TIPO_RECURSO.SIN_TIPO_RECURSO;
	}

}
