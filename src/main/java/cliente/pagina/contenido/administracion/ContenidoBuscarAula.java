/*
 * Renders the secretary classroom search page. It emits two headings followed by the search form
 * from a helper created on each call. The helper is committed after the form is built. Any
 * exception rolls it back and replaces the whole output with the Utils.informarExcepcion report
 * under ERRORES.SECRETARIA_AULA_BUSCAR.
 */
package cliente.pagina.contenido.administracion;

import cliente.pagina.Pagina;
import cliente.pagina.contenido.VistaContenido;

import comun.ImprimirReportes;
import comun.constantes.ERRORES;
import comun.constantes.RECURSOS;
import comun.constantes.TIPO_RECURSO;
import comun.constantes.TITULOS_PAGINAS;

import helpers.administracion.HelperBuscarAula;

import utils.Utils;

public class ContenidoBuscarAula extends VistaContenido {

	HelperBuscarAula helperBuscarAula = null;

	public ContenidoBuscarAula() {
		super();
	}

	public String getTeclaAccesoRapido() {
		return "";
	}

	public ContenidoBuscarAula(Pagina pagina) {
		this();
		this.setPagina(pagina);
	}

	public String getHTMLVista() {

		ImprimirReportes.ImprimirSeguimiento(this.getPagina(), "Secretaria Campus/Org - Buscar Aulas");
		// Built outside the try, so the catch can call rollback without a null check; a failing
		// constructor throws out of getHTMLVista unreported.
		helperBuscarAula = new HelperBuscarAula(this.getPagina());
		
		
		String html = "";
		try {
			html = "       <h1>Secretaría</h1>\n";
  		html += "       <h4>" + this.getTitulo() + "</h4>\n";
  		html += helperBuscarAula.generarHTMLIngresaDatosDeBusqueda(); 
						
  		// Reached only when the form was generated without error.
  		helperBuscarAula.commit();
	
		} catch (Exception ex) {
			ex.printStackTrace();
			helperBuscarAula.rollback();
			 
			html = Utils.informarExcepcion(this.getPagina(), ex, this.getClass().getSimpleName()+".java", 
	        		"getHTMLVista", ERRORES.SECRETARIA_AULA_BUSCAR, false, false);
				 
		}
		return html;
	}

	public String getTitulo() {
		return TITULOS_PAGINAS.BUSCAR_AULAS;
	}

	public String getTituloLink() {
		// Quoted title, then '>', then the visible label.
		return "\"Busca aulas\">Buscar aulas";
	}

	public String getNombreRecurso() {
		return RECURSOS.SECRETARIA;
	}
	
	public String getSubcarpetaRecurso() {
		return "";
	}
	
	protected String getNombrePagina() {
		return "buscar_aula.jsp";
	}

	public String getNombreHerramienta() {
		return TIPO_RECURSO.SECRETARIA;
	}
}
