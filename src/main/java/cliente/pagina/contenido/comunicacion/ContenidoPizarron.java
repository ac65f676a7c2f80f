/*
 * Describes the commission message-board view for ContenidoComunicacion: fixed titles, page,
 * resource and noun names, the hot key, and the editor it opens. Unlike the news and FAQ views,
 * its tooltip does not vary by page type. Its file folder is scoped to the current commission, so
 * a page must be set before getSubcarpetaRecurso or generarHtmlBotonAgregarModificar runs.
 */
package cliente.pagina.contenido.comunicacion;

import cliente.pagina.Pagina;
import cliente.pagina.contenido.comunicacionEditar.ContenidoPizarronEditar;

import comun.constantes.CARPETAS_ARCHIVOS_RECURSO;
import comun.constantes.ICONO_FA;
import comun.constantes.PARAMETROS_PAGINAS;
import comun.constantes.RECURSOS;
import comun.constantes.TEXTOS;
import comun.constantes.TIPO_RECURSO;
import comun.constantes.TITULOS_PAGINAS;

public class ContenidoPizarron extends ContenidoComunicacion {
    
    public ContenidoPizarron() {
        super();
    }
    
    
    public ContenidoPizarron(Pagina pagina) {
        this();
        setPagina(pagina);    
    }
    
    
    protected String generarHtmlBotonAgregarModificar() { 
        // The editor is created on each call and shares this view's page.
        ContenidoPizarronEditar contenidoPizarronEditar = new ContenidoPizarronEditar(getPagina()); 
        return super.generarHtmlBotonAgregarModificar(contenidoPizarronEditar);
    }

    
    public String getTituloComunicacionParticular() {
        return TITULOS_PAGINAS.PIZARRON;
    }
   
    
    protected String getNombrePagina() {
        return "pizarron.jsp";
    }
    
    
    public String getTituloLink() {
       // The tooltip always speaks of a commission, whatever the page type. The key span supplies
       // the "P" of "izarr&oacute;n".
       return "\"Novedades sobre mi comisi&oacute;n\"><i  class='" + ICONO_FA.HERR_PIZARRON + "'></i><span name='opcionMenu'>&nbsp;&nbsp;<span>" + getTeclaAccesoRapido() + "</span>izarr&oacute;n</span>";              
    }
    
    
    public String getNombreRecurso() {
        return RECURSOS.PIZARRON;
    } 
    
    
    public String getNombreComunicacion() {
        return TEXTOS.MENSAJE;
    }

    
    public String getNombreComunicacionPlural() {
        return TEXTOS.MENSAJES;
    }
    
    
    public String getSubcarpetaRecurso() {
        // Each commission gets its own folder under the board folder. With commission id 7, the
        // path is the board folder, a slash, the ID_COMISION constant and then 7. getPagina() must
        // be non-null here.
        return CARPETAS_ARCHIVOS_RECURSO.PIZARRON + "/" + PARAMETROS_PAGINAS.ID_COMISION + getPagina().getIdComision();      
    }

    
    public String getTeclaAccesoRapido() {
        // Must stay equal to the first letter of the menu label, which getTituloLink leaves out of
        // its fixed text.
        return "P";
    }
    
    
    /**
     * @see cliente.pagina.contenido.VistaContenido#getNombreHerramienta()
     */
    
    public String getNombreHerramienta() {
        return TIPO_RECURSO.PIZARRON;
    }
    
    
}
