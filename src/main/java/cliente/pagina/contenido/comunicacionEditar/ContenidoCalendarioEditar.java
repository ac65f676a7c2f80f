/*
 * Adapts the shared communication editor to calendar events by supplying the event nouns, the
 * calendar title, the JSP page, the tool type and an empty subfolder. Both constructors set a
 * ContenidoCalendario as the parent view for the base class's return link.
 */
package cliente.pagina.contenido.comunicacionEditar;

import cliente.pagina.Pagina;
import cliente.pagina.contenido.comunicacion.ContenidoCalendario;

import comun.constantes.RECURSOS;
import comun.constantes.TEXTOS;
import comun.constantes.TIPO_RECURSO;

public class ContenidoCalendarioEditar extends ContenidoComunicacionEditar{

	public ContenidoCalendarioEditar(){
		super.contenidoPadre = new ContenidoCalendario();
	}
	/**
	 * The parent view is set before setPagina so that it exists when getHTMLVista builds the link
	 * back to the calendar.
	 */
	public ContenidoCalendarioEditar(Pagina pagina){
		super.contenidoPadre = new ContenidoCalendario();
        setPagina(pagina);
	}
	
    public String getTeclaAccesoRapido (){
    	return "";
    }
    public String getTituloLink (){
		throw new java.lang.UnsupportedOperationException("Method getTituloLink() not yet implemented.");
	}
    public String getTituloComunicacionParticular() {
    	return TEXTOS.CALENDARIO;
    }
    
    public String getNombreComunicacion(){ 
    	return TEXTOS.EVENTO; 
    }
    public String getNombreComunicacionPlural(){
    	return TEXTOS.EVENTOS;
    }
    
    public String getNombreRecurso(){
    	return RECURSOS.CALENDARIO; 
    }
    
    protected String getNombrePagina() {
        return "calendario_editar.jsp";
    }
    /**
     * An empty subfolder means that, unlike the notepad editor, no per-group path segment is added
     * for calendar items.
     */
    public String getSubcarpetaRecurso() {
    	return "";
    }
    
    public String getNombreHerramienta(){
    	return TIPO_RECURSO.CALENDARIO;
	}
    
}
