/*
 * Configures the shared communication editor for frequently asked questions: the FAQ page, nouns,
 * folder and tool type. It overrides the article and participle hooks with feminine forms, so the
 * base class alerts agree with the feminine noun. Both constructors set a ContenidoFAQ as the
 * parent view for the return link.
 */
package cliente.pagina.contenido.comunicacionEditar;

import cliente.pagina.Pagina;
import cliente.pagina.contenido.comunicacion.ContenidoFAQ;

import comun.constantes.CARPETAS_ARCHIVOS_RECURSO;
import comun.constantes.RECURSOS;
import comun.constantes.TEXTOS;
import comun.constantes.TIPO_RECURSO;

public class ContenidoFAQEditar extends ContenidoComunicacionEditar{

	public ContenidoFAQEditar(){
		super.contenidoPadre = new ContenidoFAQ();
	}
	/**
	 * contenidoPadre must be set before setPagina, because the base getHTMLVista calls setPagina
	 * on the parent and reads its path.
	 */
	public ContenidoFAQEditar(Pagina pagina){
		super.contenidoPadre = new ContenidoFAQ();
        setPagina(pagina);
	}
    
    public String getTeclaAccesoRapido (){
    	return "";
    }
    
    public String getTituloLink (){
		throw new java.lang.UnsupportedOperationException("Method getTituloLink() not yet implemented.");
	}
    
    public String getTituloComunicacionParticular(){
    	// The title is a fixed literal rather than a TEXTOS constant, and the base getTitulo
    	// appends the page postfix to it.
    	return "Respuestas a Preguntas Frecuentes";
    }
    
    public String getNombreComunicacion(){
    	return TEXTOS.PREGUNTA_FRECUENTE;
    }
    
    public String getNombreComunicacionPlural(){
    	return TEXTOS.PREGUNTAS_FRECUENTES;
    }
    
    public String getNombreRecurso(){
    	return RECURSOS.FAQ;
    }
    
    protected String getNombrePagina() {
        return "faq_editar.jsp";
    }
    
    /**
     * These five overrides switch the base alerts to the feminine article and participles, for
     * both singular and plural messages.
     */
    protected String getTextoArticuloElLa(){return TEXTOS.LA;}
    protected String getTextoModificado(){return TEXTOS.MODIFICADA;}
    protected String getTextoModificados(){return TEXTOS.MODIFICADAS;}
    protected String getTextoEliminados(){return TEXTOS.ELIMINADAS;}
    protected String getTextoArticuloLosLas(){return TEXTOS.LAS;}
    
    /**
     * Uploads go to the shared FAQ folder, with no per-group segment, unlike the notepad editor.
     */
    public String getSubcarpetaRecurso() {
    	return CARPETAS_ARCHIVOS_RECURSO.FAQ;
    }
    
    public String getNombreHerramienta(){
    	return TIPO_RECURSO.FAQ;
	}
    
}
