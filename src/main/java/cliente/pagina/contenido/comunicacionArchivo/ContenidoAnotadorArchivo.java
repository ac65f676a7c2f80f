/*
 * Archive listing for the notebook communication, built on ContenidoComunicacionArchivo. Both
 * constructors point contenidoPadre at a fresh ContenidoAnotador so the inherited page can link
 * back to it. The rest supplies the names, masculine title prefix and messages that the base class
 * combines. The page-taking constructor assigns contenidoPadre before setPagina, which also reads
 * the paging indices from the request. There is no hot key and the resource subfolder is empty.
 */
package cliente.pagina.contenido.comunicacionArchivo;

import cliente.pagina.Pagina;
import cliente.pagina.contenido.comunicacion.ContenidoAnotador;

import comun.constantes.RECURSOS;
import comun.constantes.TEXTOS;
import comun.constantes.TIPO_RECURSO;

public class ContenidoAnotadorArchivo extends ContenidoComunicacionArchivo {

    
    public ContenidoAnotadorArchivo() {
        super();
        contenidoPadre = new ContenidoAnotador();
    }
    

    public ContenidoAnotadorArchivo(Pagina pagina) {
        super();
        // Set before setPagina so the parent view already exists when the page is bound;
        // getHTMLVista later copies the page onto it.
        contenidoPadre = new ContenidoAnotador();
        setPagina(pagina);
    }
    
    
    /**
     * @see cliente.pagina.contenido.comunicacionArchivo.ContenidoComunicacionArchivo#getNombreRecurso()
     */
    public String getNombreRecurso() {
        return RECURSOS.ANOTADOR;
    }

    
    /**
     * @see cliente.pagina.contenido.comunicacionArchivo.ContenidoComunicacionArchivo#getNombrePagina()
     */
    protected String getNombrePagina() {
        return "anotador_archivo.jsp";
    }


    /**
     * @see cliente.pagina.contenido.comunicacionArchivo.ContenidoComunicacionArchivo#getRaizTitulo()
     */
    public String getRaizTitulo() {
        // A masculine prefix replaces the base class's feminine one, to agree with the plural
        // noun. getTitulo appends that plural after the two trailing spaces.
        return "Ver todos los  ";
    }
    
    
    /**
     * @see cliente.pagina.contenido.comunicacionArchivo.ContenidoComunicacionArchivo#getNombreComunicacion()
     */
    public String getNombreComunicacion() {
        return TEXTOS.MENSAJE;
    }
    
    
    /**
     * @see cliente.pagina.contenido.comunicacionArchivo.ContenidoComunicacionArchivo#getNombreComunicacionPlural()
     */
    public String getNombreComunicacionPlural() {
        return TEXTOS.MENSAJES;
    }

    
    /**
     * @see cliente.pagina.contenido.comunicacionArchivo.ContenidoComunicacionArchivo#getMensajeVolverPaginaPrincipalComunicacion()
     */
    public String getMensajeVolverPaginaPrincipalComunicacion() {
        return "\u00ab Volver a los \u00faltimos mensajes del anotador";
    }
    
    
    public String getSubcarpetaRecurso() {
        return "";
    }
    
    
    public String getTeclaAccesoRapido() {
        // Empty string: the archive page has no hot key, unlike the main notebook view.
        return "";
    }
    
    
    /**
     * @see cliente.pagina.contenido.VistaContenido#getNombreHerramienta()
     */
    
    public String getNombreHerramienta() {
        return TIPO_RECURSO.GRUPO_ANOTADOR;
    }


}
