/*
 * Supplies the notepad-specific values that ContenidoComunicacionEditar needs to render its edit
 * page: the title, the singular and plural item names, the resource name, the JSP page name, the
 * tool type and a per-group upload subfolder. Each constructor sets a ContenidoAnotador as
 * contenidoPadre, and the base class links back to that view at the bottom of the page.
 */
package cliente.pagina.contenido.comunicacionEditar;

import cliente.pagina.Pagina;
import cliente.pagina.contenido.comunicacion.ContenidoAnotador;

import comun.constantes.CARPETAS_ARCHIVOS_RECURSO;
import comun.constantes.PARAMETROS_PAGINAS;
import comun.constantes.RECURSOS;
import comun.constantes.TEXTOS;
import comun.constantes.TIPO_RECURSO;

public class ContenidoAnotadorEditar extends ContenidoComunicacionEditar{

	public ContenidoAnotadorEditar(){
		super.contenidoPadre = new ContenidoAnotador();
	}
	/**
	 * contenidoPadre is assigned before setPagina so that the parent view already exists when the
	 * base class later renders its return link.
	 */
	public ContenidoAnotadorEditar(Pagina pagina){
		super.contenidoPadre = new ContenidoAnotador();
        setPagina(pagina);
	}
    
    public String getTituloLink (){
		throw new java.lang.UnsupportedOperationException("Method getTituloLink() not yet implemented.");
	}
    
    public String getTeclaAccesoRapido (){
    	return "";
    } 
    
    public String getTituloComunicacionParticular() {
    	return TEXTOS.ANOTADOR;
    }
    
    public String getNombreComunicacion(){
    	return TEXTOS.MENSAJE;
    }
    public String getNombreComunicacionPlural(){
    	return TEXTOS.MENSAJES; 
    }
    
    public String getNombreRecurso(){
    	return RECURSOS.ANOTADOR; 
    }
    
    protected String getNombrePagina() {
        return "anotador_editar.jsp";
    }
    public String getSubcarpetaRecurso() {
    	// Builds the folder as the notepad folder, a slash, then the PARAMETROS_PAGINAS.ID_GRUPO
    	// constant directly followed by the page's group id. The page must already be set, or
    	// getPagina() is null and the call throws.
    	return ""+CARPETAS_ARCHIVOS_RECURSO.ANOTADOR+ "/" + PARAMETROS_PAGINAS.ID_GRUPO + this.getPagina().getIdGrupo();
    }
    
    public String getNombreHerramienta(){
    	return TIPO_RECURSO.GRUPO_ANOTADOR;
	}
}
