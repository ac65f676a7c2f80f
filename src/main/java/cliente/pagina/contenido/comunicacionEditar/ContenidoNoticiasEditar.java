/*
 * Configures the shared communication editor for news items: the title, nouns, JSP page, folder
 * and tool type. Feminine article and participle overrides make the base class alerts agree with
 * the noun. Both constructors set a ContenidoNoticias as the parent view that the return link
 * points to.
 */
package cliente.pagina.contenido.comunicacionEditar;

import cliente.pagina.Pagina;
import cliente.pagina.contenido.comunicacion.ContenidoNoticias;

import comun.constantes.CARPETAS_ARCHIVOS_RECURSO;
import comun.constantes.RECURSOS;
import comun.constantes.TEXTOS;
import comun.constantes.TIPO_RECURSO;

public class ContenidoNoticiasEditar extends ContenidoComunicacionEditar{

	public ContenidoNoticiasEditar(){
		super.contenidoPadre = new ContenidoNoticias();
	}
	
	/**
	 * Assigning contenidoPadre before setPagina ensures the parent view exists when the base class
	 * builds its return link.
	 */
	public ContenidoNoticiasEditar(Pagina pagina){
		super.contenidoPadre = new ContenidoNoticias();
        setPagina(pagina);
	}
    
   public String getTituloLink (){
		throw new java.lang.UnsupportedOperationException("Method getTituloLink() not yet implemented.");
	}
    
    public String getTeclaAccesoRapido (){
    	return "";
    }
    /**
     * The same TEXTOS.NOTICIAS constant serves as the page title and as the plural noun in the
     * deletion alerts.
     */
    public String getTituloComunicacionParticular() {
    	return TEXTOS.NOTICIAS;
    }
    
    public String getNombreComunicacion(){
    	return TEXTOS.NOTICIA;
    }
    public String getNombreComunicacionPlural(){
    	return TEXTOS.NOTICIAS; 
    }
    
    public String getNombreRecurso(){
    	return RECURSOS.NOTICIAS; 
    }
    
    protected String getNombrePagina() {
        return "noticias_editar.jsp";
    }
    
    /**
     * These overrides replace the base class's default article and participles with the feminine
     * forms used in every alert sentence.
     */
    protected String getTextoArticuloElLa(){return TEXTOS.LA;}
    protected String getTextoModificado(){return TEXTOS.MODIFICADA;}
    protected String getTextoModificados(){return TEXTOS.MODIFICADAS;}
    protected String getTextoEliminados(){return TEXTOS.ELIMINADAS;}
    protected String getTextoArticuloLosLas(){return TEXTOS.LAS;}
    
    /**
     * Uses the fixed news folder, so attachments are not separated per group.
     */
    public String getSubcarpetaRecurso() {
    	return CARPETAS_ARCHIVOS_RECURSO.NOTICIAS;
    }
    
    public String getNombreHerramienta(){
    	return TIPO_RECURSO.NOTICIAS;
	}
}
