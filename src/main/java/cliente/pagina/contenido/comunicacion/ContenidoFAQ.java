/*
 * Describes the frequently-asked-questions communication view by filling in the hooks that
 * ContenidoComunicacion calls: titles, resource and folder names, singular and plural nouns,
 * feminine grammar words and the editor to open. The only branching logic is getTituloLink, which
 * picks the tooltip wording from the runtime type of the current page. The other members return
 * fixed constants or delegate to the parent class. Construct with a Pagina, or call setPagina,
 * before any page-dependent method runs.
 */
package cliente.pagina.contenido.comunicacion;

import cliente.pagina.Pagina;
import cliente.pagina.PaginaCarrera;
import cliente.pagina.PaginaComision;
import cliente.pagina.PaginaCurso;
import cliente.pagina.contenido.comunicacionEditar.ContenidoFAQEditar;

import comun.constantes.CARPETAS_ARCHIVOS_RECURSO;
import comun.constantes.DATOS_GENERALES;
import comun.constantes.ICONO_FA;
import comun.constantes.RECURSOS;
import comun.constantes.TEXTOS;
import comun.constantes.TIPO_RECURSO;
import comun.constantes.TITULOS_PAGINAS;

public class ContenidoFAQ extends ContenidoComunicacion {
    
    public ContenidoFAQ() {
        super();
    }
    
    
    public ContenidoFAQ(Pagina pagina) {
        this();
        setPagina(pagina);    
    }
    
    
    protected String generarHtmlBotonAgregarModificar() { 
        // A new editor view is bound to the same page on every call and passed to the inherited
        // overload, which turns it into the add/modify button markup.
        ContenidoFAQEditar contenidoFAQEditar = new ContenidoFAQEditar(getPagina()); 
        return super.generarHtmlBotonAgregarModificar(contenidoFAQEditar);
    }
    
    
    public String getHTMLVista() {
        return super.getHTMLVista();
    }
       
    
    public String getTituloComunicacionParticular() {
        return TITULOS_PAGINAS.RESPUESTAS_PREGUNTAS_FRECUENTES; 
    }
  
    
    protected String getNombrePagina() {
        return "faq.jsp";
    }
    
    
    public String getTituloLink() {
        
        String titulo;
        
        // Course and commission pages get the subject wording and career pages the career wording.
        // Any other page gets the system-wide wording, and so does a null page, since instanceof
        // is false for null.
        if ( (getPagina() instanceof PaginaComision) || (getPagina() instanceof PaginaCurso) ) {
            // The value opens with a double quote and ends with `">`, so it completes an attribute
            // value and closes an opening tag. The key letter sits in its own span inside the
            // label: "Pre" + "g" + "untas" spells "Preguntas".
            titulo = "\"Respuestas a preguntas m&aacute;s frecuentes de mi materia\"><i  class='" + ICONO_FA.HERR_FAQS + "'></i><span name='opcionMenu'>&nbsp;&nbsp;Pre<span>" + getTeclaAccesoRapido() + "</span>untas Frecuentes</span>" ;
                    
        } else if (getPagina() instanceof PaginaCarrera) {
            titulo = "\"Respuestas a preguntas m&aacute;s frecuentes de la carrera\"><i  class='" + ICONO_FA.HERR_FAQS + "'></i><span name='opcionMenu'>&nbsp;&nbsp;Pre<span>" + getTeclaAccesoRapido() + "</span>untas Frecuentes</span>" ;            
            
        } else {
            titulo = "\"Respuestas a preguntas m&aacute;s frecuentes sobre el uso del " + DATOS_GENERALES.SIGLA_SISTEMA + "\"><i  class='" + ICONO_FA.HERR_FAQS + "'></i><span name='opcionMenu'>&nbsp;&nbsp;Pre<span>" + getTeclaAccesoRapido() + "</span>untas Frecuentes</span>" ;            
        }
        
        return titulo;
    }
    
    
    public String getNombreRecurso() {
        return RECURSOS.FAQ;
    }
    
    
    public String getNombreComunicacion() {
        return TEXTOS.PREGUNTA_FRECUENTE;
    }
    
    
    public String getNombreComunicacionPlural() {
        return TEXTOS.PREGUNTAS_FRECUENTES;
    }
   
    
    /**
     * Feminine article, agreeing with the feminine noun returned by getNombreComunicacion.
     */
    protected String getTextoArticuloElLa() {
        return TEXTOS.LA;
    }
    
    
    /**
     * Feminine participle, for the same agreement as the article above.
     */
    protected String getTextoModificado() {
        return TEXTOS.MODIFICADA;
    }

    
    public String getSubcarpetaRecurso() {
        return CARPETAS_ARCHIVOS_RECURSO.FAQ;
    }
    
    
    /**
     * Lowercase, unlike the other views' keys, because getTituloLink splices this letter into the
     * middle of the label.
     */
    public String getTeclaAccesoRapido() {
        return "g";
    }
    
    
    /**
     * @see cliente.pagina.contenido.VistaContenido#getNombreHerramienta()
     */
    
    public String getNombreHerramienta() {
        return TIPO_RECURSO.FAQ;
    }

    
}
