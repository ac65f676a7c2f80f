/*
 * Renders the secretariat page for administering general data. It reads the "Accion" request
 * parameter and lets one helper save the submitted data and commit. Any non-empty result from that
 * save is shown as a success alert. A second helper is then built to render the administration
 * form and is committed. Because the save commits before the form is rendered, the form reads the
 * stored values, and a later failure rolls back only the rendering helper's work.
 */
package cliente.pagina.contenido.datosGenerales;

import cliente.pagina.Pagina;
import cliente.pagina.contenido.VistaContenido;

import comun.ImprimirReportes;
import comun.constantes.ERRORES;
import comun.constantes.RECURSOS;
import comun.constantes.TIPO_RECURSO;
import comun.constantes.TITULOS_PAGINAS;

import helpers.datosGenerales.HelperDatosGenerales;

import utils.Utils;
import utils.UtilsGetHtmlResponsivo;

public class ContenidoDatosGenerales extends VistaContenido {
	HelperDatosGenerales helperDatosGenerales = null;
	
	public ContenidoDatosGenerales() {
		
		super();
	}
	
	public ContenidoDatosGenerales(Pagina pagina) {
		
		super(pagina);
	}
	
	/**
	 * For a page title T this returns "T">T: it closes a quoted attribute value and the opening
	 * tag, then supplies the title as link text.
	 */
	public String getTituloLink() {
		
		return (new StringBuffer("\"")).append(TITULOS_PAGINAS.ADMINISTRAR_DATOS_GENERALES).append("\">")
										.append(TITULOS_PAGINAS.ADMINISTRAR_DATOS_GENERALES).toString();
	}

	public String getHTMLVista()
	{
		String 	html = "";
		String	accionEx;
		ImprimirReportes.ImprimirSeguimiento(getPagina(), "Secretaria Campus - Administrar Datos Generales");
		try
		{
			html ="       <h1>Secretar\u00eda</h1>\n";
			html += "       <h4>"+getTitulo()+"</h4><br/>\n";
			
			accionEx = getPagina().getParameter("Accion");
			
			// Runs before the rendering helper below is created, so any saved change is already
			// committed when the form is built.
			html += procesarAccion(accionEx);
			
			helperDatosGenerales = new HelperDatosGenerales(getPagina());
					
			html += helperDatosGenerales.getHTMLAdministrarDatosGenerales();
			
			helperDatosGenerales.commit();

    		return html;
		}	
		catch (Exception ex) 
		{
			ex.printStackTrace();
    		if (helperDatosGenerales != null)
				helperDatosGenerales.rollback();
    		
    		// Exceptions rethrown by procesarAccion also end here, after that method has already
    		// rolled back its own helper.
    		return Utils.informarExcepcion(getPagina(), ex, getClass().getSimpleName()+".java", "getHTMLVista", ERRORES.SECRETARIA_PLATAFORMA_DATOS_GENERALES, false, false);
    	}
    	
	}
	
	private String procesarAccion(String accion) throws Exception {
		HelperDatosGenerales	helperDatosGeneralesCampus = new HelperDatosGenerales(getPagina());
		String 	html = ""; 
		String	resultadoAccion = "";
	
		try {
			// With no "Accion" parameter nothing is saved, but the commit still runs and an empty
			// string is returned.
			if (accion != null)
			{
				resultadoAccion = helperDatosGeneralesCampus.guardarDatosGenerales(accion);
			
				// An empty result from the save means there is no message, so no alert is added.
				if (resultadoAccion.compareTo("") != 0)
				{
					html += UtilsGetHtmlResponsivo.getHTMLAlertaMensajeCorrecto("", resultadoAccion);					
				}
			}
			helperDatosGeneralesCampus.commit();
		
			return html;
		}

		catch (Exception ex) 
		{
			ex.printStackTrace();
			helperDatosGeneralesCampus.rollback();
			throw ex;
		}
		
	}

	public String getTitulo() {
		
		return TITULOS_PAGINAS.ADMINISTRAR_DATOS_GENERALES;
	}

	@Override
	protected String getSubcarpetaRecurso() {
		return "";
	}

	public String getNombreRecurso() {
		
		return RECURSOS.SECRETARIA;
	}

	@Override
	protected String getNombrePagina() {
		
		return "datos_generales.jsp";
	}

	public String getTeclaAccesoRapido() {
		return "";
	}
	public String getNombreHerramienta() {
	    return TIPO_RECURSO.SECRETARIA;
	}
	
}
