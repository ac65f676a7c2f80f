/*
 * Archive listing for calendar events. Both constructors create a ContenidoCalendario as
 * contenidoPadre; the inherited getHTMLVista binds it to the current page to build the link back
 * to the main calendar. The remaining methods supply the resource name, archive page, event nouns
 * and back message that ContenidoComunicacionArchivo combines into its title and listing request.
 */
package cliente.pagina.contenido.comunicacionArchivo;

import cliente.pagina.Pagina;
import cliente.pagina.contenido.comunicacion.ContenidoCalendario;

import comun.constantes.RECURSOS;
import comun.constantes.TEXTOS;
import comun.constantes.TIPO_RECURSO;

public class ContenidoCalendarioArchivo extends ContenidoComunicacionArchivo {

    
    public ContenidoCalendarioArchivo() {
        super();
        contenidoPadre = new ContenidoCalendario();
    }
    

    public ContenidoCalendarioArchivo(Pagina pagina) {
        super();
        // Assigned before setPagina so contenidoPadre is ready as soon as a page is bound.
        // setPagina also reads IndiceMenor and IndiceMayor from the request.
        contenidoPadre = new ContenidoCalendario();
        setPagina(pagina);
    }
    
    
    /**
     * @see cliente.pagina.contenido.comunicacionArchivo.ContenidoComunicacionArchivo#getNombreRecurso()
     */
    public String getNombreRecurso() {
        return RECURSOS.CALENDARIO;
    }

    
    /**
     * @see cliente.pagina.contenido.comunicacionArchivo.ContenidoComunicacionArchivo#getNombrePagina()
     */
    protected String getNombrePagina() {
        return "calendario_archivo.jsp";
    }
    
    
    /**
     * @see cliente.pagina.contenido.comunicacionArchivo.ContenidoComunicacionArchivo#getNombreComunicacion()
     */
    public String getNombreComunicacion() {
        return TEXTOS.EVENTO;
    }
    
    
    /**
     * @see cliente.pagina.contenido.comunicacionArchivo.ContenidoComunicacionArchivo#getNombreComunicacionPlural()
     */
    public String getNombreComunicacionPlural() {
        return TEXTOS.EVENTOS;
    }

    
    /**
     * @see cliente.pagina.contenido.comunicacionArchivo.ContenidoComunicacionArchivo#getMensajeVolverPaginaPrincipalComunicacion()
     */
    public String getMensajeVolverPaginaPrincipalComunicacion() {
        return "\u00ab Volver a los \u00faltimos eventos del calendario";
    }
    
    
    public String getTeclaAccesoRapido() {
        // No hot key for the archive page. getSubcarpetaRecurso is not overridden, so the
        // inherited empty subfolder applies.
        return "";
    }
    
    
    public String getNombreHerramienta() {
        return TIPO_RECURSO.CALENDARIO;
    }
    
}
