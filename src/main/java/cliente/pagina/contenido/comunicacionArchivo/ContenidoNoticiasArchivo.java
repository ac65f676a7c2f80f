/*
 * Archive listing for news items, linking back through a ContenidoNoticias held as contenidoPadre.
 * It supplies the news resource name, archive page, nouns, folder and back message that
 * ContenidoComunicacionArchivo uses. It keeps the base class's feminine title prefix and has no
 * hot key.
 */
package cliente.pagina.contenido.comunicacionArchivo;

import cliente.pagina.Pagina;
import cliente.pagina.contenido.comunicacion.ContenidoNoticias;

import comun.constantes.CARPETAS_ARCHIVOS_RECURSO;
import comun.constantes.RECURSOS;
import comun.constantes.TEXTOS;
import comun.constantes.TIPO_RECURSO;

public class ContenidoNoticiasArchivo extends ContenidoComunicacionArchivo {

    
    public ContenidoNoticiasArchivo() {
        super();
        contenidoPadre = new ContenidoNoticias();
    }
    

    public ContenidoNoticiasArchivo(Pagina pagina) {
        // The base no-argument constructor still runs implicitly first, so the default indices 0
        // and 10 are set before setPagina may replace them from the request.
        contenidoPadre = new ContenidoNoticias();
        setPagina(pagina);
    }
    
    
    /**
     * @see cliente.pagina.contenido.comunicacionArchivo.ContenidoComunicacionArchivo#getNombreRecurso()
     */
    public String getNombreRecurso() {
        return RECURSOS.NOTICIAS;
    }

    
    /**
     * @see cliente.pagina.contenido.comunicacionArchivo.ContenidoComunicacionArchivo#getNombrePagina()
     */
    protected String getNombrePagina() {
        return "noticias_archivo.jsp";
    }
    
    /**
     * @see cliente.pagina.contenido.comunicacionArchivo.ContenidoComunicacionArchivo#getNombreComunicacion()
     */
    public String getNombreComunicacion() {
        return TEXTOS.NOTICIA;
    }
    
    
    /**
     * @see cliente.pagina.contenido.comunicacionArchivo.ContenidoComunicacionArchivo#getNombreComunicacionPlural()
     */
    public String getNombreComunicacionPlural() {
        return TEXTOS.NOTICIAS;
    }

    
    /**
     * @see cliente.pagina.contenido.comunicacionArchivo.ContenidoComunicacionArchivo#getMensajeVolverPaginaPrincipalComunicacion()
     */
    public String getMensajeVolverPaginaPrincipalComunicacion() {
        return "\u00ab Volver a las ultimas noticias";
    }
    
    
    public String getSubcarpetaRecurso() {
        // Shares the folder constant used by the main news view.
        return CARPETAS_ARCHIVOS_RECURSO.NOTICIAS;
    }
    

    
    public String getTeclaAccesoRapido() {
        // No hot key on the archive page.
        return "";
    }
    
    
    /**
     * @see cliente.pagina.contenido.VistaContenido#getNombreHerramienta()
     */
    
    public String getNombreHerramienta() {
        return TIPO_RECURSO.NOTICIAS;
    }
    
}
