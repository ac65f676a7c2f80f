/*
 * Renders the secretary view for merging several people into one by logging the visit and
 * returning a heading plus the partial-data entry form built by HelperUnificarPersonas. The helper
 * is committed once the HTML is built. On any exception it is rolled back and the error report for
 * SECRETARIA_USUARIOS_UNIFICAR is returned instead.
 */
package cliente.pagina.contenido.administracion;

import cliente.pagina.Pagina;
import cliente.pagina.contenido.VistaContenido;

import comun.ImprimirReportes;
import comun.constantes.ERRORES;
import comun.constantes.RECURSOS;
import comun.constantes.TIPO_RECURSO;
import comun.constantes.TITULOS_PAGINAS;

import helpers.administracion.HelperUnificarPersonas;

import utils.Utils;

public class ContenidoUnificarPersonas extends VistaContenido{
	
	HelperUnificarPersonas helperUnificarPersonas=null;
	
	public ContenidoUnificarPersonas(){	
	}

	@Override
	public String getTeclaAccesoRapido()
	{
		return "";
	}
	
	public ContenidoUnificarPersonas(Pagina pagina)
	{
		// Uses the inherited setPagina instead of a Pagina superclass constructor, so the
		// superclass no-argument constructor runs first.
		setPagina(pagina);
	}
	
	@Override
	public  String getHTMLVista()
	{
		ImprimirReportes.ImprimirSeguimiento(super.getPagina(), "Secretaria Campus -  Unificar Personas");
		
		// Created before the try so the catch block can roll it back; the field is replaced on
		// each call.
		helperUnificarPersonas=new HelperUnificarPersonas(super.getPagina());
		
		String html = "";
		try 
		{							
			html="       <h1>Secretaría</h1>\n";
			html +="       <h4>" + getTitulo()+"</h4>\n";
			html += helperUnificarPersonas.generarHTMLIngresaDatosParcialesdeUsuario();
			
			helperUnificarPersonas.commit();
			return html;
		}	 	  		
		catch(Exception ex) {			
			ex.printStackTrace();
			helperUnificarPersonas.rollback();
			return Utils.informarExcepcion(super.getPagina(), ex, this.getClass().getSimpleName()+ ".java", "getHTMLVista", ERRORES.SECRETARIA_USUARIOS_UNIFICAR, false, false);				 	  
		}	
	}
	
	@Override
	public String getTitulo()
	{
		return TITULOS_PAGINAS.UNIFICACION_DE_USUARIOS;
	}

	@Override
	public String getTituloLink()
	{
		return "\"Unifica varias personas en una\">Unificar usuarios";
	}

	@Override
	public String getNombreRecurso() {
		return RECURSOS.UNIFICAR_USUARIOS;
	}
	
    @Override
    public String getSubcarpetaRecurso() {
        return "";
    }

	@Override
	protected String getNombrePagina() 
	{
		return "unificar_personas.jsp";
	}

    @Override
    public String getNombreHerramienta() {
        return TIPO_RECURSO.SECRETARIA;
    }
}
