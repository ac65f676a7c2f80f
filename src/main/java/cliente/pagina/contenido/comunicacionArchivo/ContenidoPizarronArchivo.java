/*
 * Archive listing for commission board messages, with a ContenidoPizarron as contenidoPadre for
 * the back link. Besides the names and messages that ContenidoComunicacionArchivo asks for, it
 * scopes its file folder to the current commission. It also replaces the title prefix with a
 * masculine one to agree with its plural noun.
 */
package cliente.pagina.contenido.comunicacionArchivo;

import cliente.pagina.Pagina;
import cliente.pagina.contenido.comunicacion.ContenidoPizarron;

import comun.constantes.CARPETAS_ARCHIVOS_RECURSO;
import comun.constantes.PARAMETROS_PAGINAS;
import comun.constantes.RECURSOS;
import comun.constantes.TEXTOS;
import comun.constantes.TIPO_RECURSO;

public class ContenidoPizarronArchivo extends ContenidoComunicacionArchivo {

    
    public ContenidoPizarronArchivo() {
        super();
        contenidoPadre = new ContenidoPizarron();
    }
    
    
    public ContenidoPizarronArchivo(Pagina pagina) {
        super();
        // Created before setPagina so the parent view exists once a page is bound.
        contenidoPadre = new ContenidoPizarron();
        setPagina(pagina);
    }

    
    /**
     * @see cliente.pagina.contenido.comunicacionArchivo.ContenidoComunicacionArchivo#getNombreRecurso()
     */
    
    public String getNombreRecurso() {
        return RECURSOS.PIZARRON;
    }
    
    
    /**
     * @see cliente.pagina.contenido.comunicacionArchivo.ContenidoComunicacionArchivo#getNombrePagina()
     */
    
    protected String getNombrePagina() {
        return "pizarron_archivo.jsp";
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
        return "\u00ab Volver a los \u00faltimos mensajes del pizarr\u00f3n";
    }

    
    public String getTeclaAccesoRapido() {
        return "";
    }

    
public String getSubcarpetaRecurso() {
        // Builds the same per-commission path as ContenidoPizarron: the board folder, a slash, the
        // ID_COMISION constant, then the page's commission id, ending in 7 for commission 7. A
        // page must be set first.
        return CARPETAS_ARCHIVOS_RECURSO.PIZARRON + "/" + PARAMETROS_PAGINAS.ID_COMISION + getPagina().getIdComision();      
    }    
    
    
    /**
     * @see cliente.pagina.contenido.VistaContenido#getNombreHerramienta()
     */
    
    public String getNombreHerramienta() {
        return TIPO_RECURSO.PIZARRON;
    }


    /**
     * @see cliente.pagina.contenido.comunicacionArchivo.ContenidoComunicacionArchivo#getRaizTitulo()
     */
    public String getRaizTitulo() {
        // A masculine prefix replaces the base class's "Ver todas las  ". getTitulo appends the
        // plural noun right after the two trailing spaces.
        return "Ver todos los  ";
    }
    
}
