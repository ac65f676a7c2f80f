/*
 * Archive listing for frequently asked questions. Both constructors attach a fresh ContenidoFAQ as
 * contenidoPadre for the inherited back link. The methods then give ContenidoComunicacionArchivo
 * the resource name, archive page, nouns, resource folder and messages it needs. The base class's
 * feminine title prefix is kept, so the title is that prefix followed by the plural noun.
 */
package cliente.pagina.contenido.comunicacionArchivo;

import cliente.pagina.Pagina;
import cliente.pagina.contenido.comunicacion.ContenidoFAQ;

import comun.constantes.CARPETAS_ARCHIVOS_RECURSO;
import comun.constantes.RECURSOS;
import comun.constantes.TEXTOS;
import comun.constantes.TIPO_RECURSO;

public class ContenidoFAQArchivo extends ContenidoComunicacionArchivo {

    
    public ContenidoFAQArchivo() {
        super();
        contenidoPadre = new ContenidoFAQ();
    }
    

    public ContenidoFAQArchivo(Pagina pagina) {
        super();
        // contenidoPadre must exist before the page is bound, because getHTMLVista later passes
        // this page to it. setPagina also loads the paging indices.
        contenidoPadre = new ContenidoFAQ();
        setPagina(pagina);
    }
    
    
    /**
     * @see cliente.pagina.contenido.comunicacionArchivo.ContenidoComunicacionArchivo#getNombreRecurso()
     */
    public String getNombreRecurso() {
        return RECURSOS.FAQ;
    }

    
    /**
     * @see cliente.pagina.contenido.comunicacionArchivo.ContenidoComunicacionArchivo#getNombrePagina()
     */
    protected String getNombrePagina() {
        return "faq_archivo.jsp";
    }
    
    
    /**
     * @see cliente.pagina.contenido.comunicacionArchivo.ContenidoComunicacionArchivo#getNombreComunicacion()
     */
    public String getNombreComunicacion() {
        return TEXTOS.PREGUNTA_FRECUENTE;
    }
    
    
    /**
     * @see cliente.pagina.contenido.comunicacionArchivo.ContenidoComunicacionArchivo#getNombreComunicacionPlural()
     */
    public String getNombreComunicacionPlural() {
        return TEXTOS.PREGUNTAS_FRECUENTES;
    }

    
    /**
     * @see cliente.pagina.contenido.comunicacionArchivo.ContenidoComunicacionArchivo#getMensajeVolverPaginaPrincipalComunicacion()
     */
    public String getMensajeVolverPaginaPrincipalComunicacion() {
        return "\u00ab Volver a los \u00faltimos mensajes del pizarr\u00f3n";
    }
    
    
    public String getSubcarpetaRecurso() {
        // The same folder constant as the main FAQ view, so the archive and the main page share
        // one resource location.
        return CARPETAS_ARCHIVOS_RECURSO.FAQ;
    }
       

    public String getTeclaAccesoRapido() {
        // No hot key on the archive page.
        return "";
    }
    
    
    /**
     * @see cliente.pagina.contenido.VistaContenido#getNombreHerramienta()
     */
    
    public String getNombreHerramienta() {
        return TIPO_RECURSO.FAQ;
    }


}
