/*
 * Renders the list of active students. It writes a tracking entry, adds a heading and the helper's
 * listing, then commits the helper. On failure it rolls the helper back and returns error markup.
 * The menu link is offered only on PaginaCarrera pages.
 */
package cliente.pagina.contenido.administracion;

import cliente.pagina.Pagina;
import cliente.pagina.PaginaCarrera;
import cliente.pagina.contenido.VistaContenido;

import comun.ImprimirReportes;
import comun.constantes.ERRORES;
import comun.constantes.RECURSOS;
import comun.constantes.TIPO_RECURSO;
import comun.constantes.TITULOS_PAGINAS;

import helpers.administracion.HelperListadoAlumnosActivos;

import utils.Utils;

public class ContenidoListadoAlumnosActivos extends VistaContenido
{
	HelperListadoAlumnosActivos helperListadoAlumnosActivos = null;

    public ContenidoListadoAlumnosActivos(){
    }

    public ContenidoListadoAlumnosActivos(Pagina pagina){
    	this.setPagina(pagina);
    }

    public String getTeclaAccesoRapido()
    {
	    return "";
    }

    public String getHTMLVista()
    {
    	// The tracking entry is written before the helper is created and outside the try, so it is
    	// logged even when rendering fails.
    	ImprimirReportes.ImprimirSeguimiento(this.getPagina(), "Secretaria Org. - Listado de Alumnos Activos");
    	// The field gets a new helper on every call, so one page render never reuses an earlier
    	// transaction.
    	helperListadoAlumnosActivos = new HelperListadoAlumnosActivos(this.getPagina());
    	String html="";
    	try{
    	    html="       <h1>Secretaría</h1>\n";
    	    html+="       <h4>"+this.getTitulo()+"</h4>\n";

	    	html+=helperListadoAlumnosActivos.generarHTMLListadoAlumnosActivos(true);

	    	helperListadoAlumnosActivos.commit();
	    	return html;
    	}
    	catch(Exception ex){
    		ex.printStackTrace();
    		helperListadoAlumnosActivos.rollback();
    		return Utils.informarExcepcion(this.getPagina(), ex, this.getClass().getSimpleName()+".java", "getHTMLVista", ERRORES.SECRETARIA_USUARIOS_ACTIVOS, false, false);
    	}
    }

    public String getTitulo()
    {
        return TITULOS_PAGINAS.LISTADO_ALUMNOS_ACTIVOS;
    }

    public String getTituloLink()
    {
        return "\"Listado de usuarios activos\">Ver usuarios activos";
    }

    public String getImagenLink()
    {
        return "";
    }

    public String getNombreRecurso()
    {
        return RECURSOS.USUARIOS_ACTIVOS;
    }

    protected boolean linkDisponible()
    {
    	// Returns true only when the page is a PaginaCarrera. Any other page type returns false,
    	// and so does a null page, because instanceof is false for null.
    	if(this.getPagina() instanceof PaginaCarrera) return true;
        return false;
    }

    public String getSubcarpetaRecurso()
    {
        return "";
    }

    protected String getNombrePagina()
    {
    	return "listado_alumnos_activos.jsp";
    }

    public String getNombreHerramienta()
    {
    	return TIPO_RECURSO.SECRETARIA;
    }
}
