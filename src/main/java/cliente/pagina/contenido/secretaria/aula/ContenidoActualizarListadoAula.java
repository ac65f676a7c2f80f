/*
 * Renders the filtered classroom listing by delegating the HTML to HelperCrearAula1. The helper is
 * committed once the listing is built; if anything throws it is rolled back and the method returns
 * an empty string. The remaining overrides supply this view's page name and resource constants, or
 * empty and null values.
 */
package cliente.pagina.contenido.secretaria.aula;

import cliente.pagina.Pagina;
import cliente.pagina.contenido.VistaContenido;

import comun.constantes.RECURSOS;
import comun.constantes.TIPO_RECURSO;

import helpers.secretaria.aula.HelperCrearAula1;

public class ContenidoActualizarListadoAula extends VistaContenido {

	public ContenidoActualizarListadoAula() {
		super();
	}

	public ContenidoActualizarListadoAula(Pagina pagina) {
		super(pagina);

	}

	public String getHTMLVista() {
		HelperCrearAula1		helperCrearAula1	=	null;
		try {
			String html	=	"";
			// The helper is created inside the try, so a failing constructor leaves the variable
			// null; the null check in the catch covers that case.
			helperCrearAula1	=	new HelperCrearAula1(getPagina());
			html	=	helperCrearAula1.getHTMLListadoAulasFiltro();
			helperCrearAula1.commit();
			return html;
		} catch (Exception ex) {
			ex.printStackTrace();
			if(helperCrearAula1 != null){
				helperCrearAula1.rollback();
			}
		}
		return "";
	}

	public String getTitulo() {
		return "";
	}

	public String getNombrePagina() {
		return "permisos_actualizar_listado_aula.jsp";
	}

	public String getSubcarpetaRecurso() {
		return "";
	}

	public String getTituloLink() {
		return "";
	}

	public String getNombreRecurso() {
		return RECURSOS.SECRETARIA;
	}

	protected String encabezadoTabla() {
		return null;
	}
	
	protected String generarHTMLCarpetas(boolean puntero, String path) {
		return null;		
	}
	
	protected String javaScriptArbol() {
		return null;
	}
	
	public String getTeclaAccesoRapido() {
		return null;
	}
	
	public String getNombreHerramienta() {
		return TIPO_RECURSO.SECRETARIA;
	}
}
