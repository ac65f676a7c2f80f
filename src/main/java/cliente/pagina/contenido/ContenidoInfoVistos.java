/*
 * Shows a listing built entirely by HelperInfoVistos.informacionDeVizualizaciones, calling commit
 * on success and rollback plus a fixed Spanish error message on failure; the other methods return
 * fixed page metadata.
 */
package cliente.pagina.contenido;

import cliente.pagina.Pagina;

import comun.constantes.RECURSOS;
import comun.constantes.TIPO_RECURSO;
import comun.constantes.TITULOS_PAGINAS;

import helpers.utils.HelperInfoVistos;

public class ContenidoInfoVistos extends VistaContenido {

	/**
	 * Replaced by a new helper on each getHTMLVista call, so no helper carries over between
	 * renders.
	 */
	HelperInfoVistos helperInfoVistos = null;
	
	public ContenidoInfoVistos(){
	}
	
	public ContenidoInfoVistos(Pagina pagina) {		
		setPagina(pagina);
	}

	public String getHTMLVista() {
		helperInfoVistos = new HelperInfoVistos(getPagina());

		String html = "";
		try {

			html += helperInfoVistos.informacionDeVizualizaciones();
			helperInfoVistos.commit();
			return html;
		} catch (Exception ex) {
			ex.printStackTrace();
			helperInfoVistos.rollback();
			return "Error en la generación de la página";
		}
	}

	public String getTitulo() {
		return TITULOS_PAGINAS.LISTADO_DE_VISUALIZACIONES_ALUMNOS;
	}
	
	public String getTituloLink(){
		// Holds the link label twice, first quoted and then after ">".
		return "\"Listado de visualizaciones\">Listado de visualizaciones ";
	}
	
	public String getNombreRecurso(){
		return RECURSOS.INICIO;
	}
	
	/**
	 * @see VistaContenido#getTeclaAccesoRapido()
	 */	
	public String getTeclaAccesoRapido(){
		return "";
	}
	
	/**
	 * @see VistaContenido#getSubcarpetaRecurso()
	 */
	public String getSubcarpetaRecurso() {
		return "";
	}

	protected String getNombrePagina() {
		return "info_vistos.jsp";
	}
	
	public String getNombreHerramienta(){
		return TIPO_RECURSO.SIN_TIPO_RECURSO;
	}
}
