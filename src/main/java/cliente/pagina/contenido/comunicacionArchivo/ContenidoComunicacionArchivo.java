/*
 * Base for the archive pages that list the stored items of one communication type, one slice at a
 * time. setPagina takes the lower and upper list indices from the request. getHTMLVista passes
 * those indices, with the subclass's resource name, to HelperComunicacion. It then binds the
 * subclass-supplied contenidoPadre to the same page to build a back link, commits the helper at
 * the end, and rolls it back on failure. Subclasses provide nouns and names through abstract and
 * overridable hooks, and getTipoComunicacionArchivo picks the subclass for a resource name.
 */
package cliente.pagina.contenido.comunicacionArchivo;

import cliente.pagina.Pagina;
import cliente.pagina.contenido.VistaContenido;

import comun.constantes.ERRORES;
import comun.constantes.RECURSOS;

import helpers.comunicacion.HelperComunicacion;

import utils.Utils;

public abstract class ContenidoComunicacionArchivo extends VistaContenido {

    /**
     * Default slice bounds of 0 and 10 apply when the request carries no IndiceMenor or
     * IndiceMayor. Both values are passed to the helper as they stand.
     */
    private int indiceMenor = 0;
    private int indiceMayor = 10;
    
    /**
     * The main view of the same communication type. Each shown subclass sets it in both
     * constructors, and getHTMLVista needs it non-null to build the back link.
     */
    protected VistaContenido contenidoPadre = null;
    
    
    public ContenidoComunicacionArchivo() {
        super();
    }
    
    
    public ContenidoComunicacionArchivo(Pagina pagina) {
        super();
        
        setPagina(pagina);
    }
    
    
    /**
     * @see cliente.pagina.contenido.VistaContenido#setPagina(cliente.pagina.Pagina)
     */
    public void setPagina(Pagina pagina) {
        super.setPagina(pagina);
        
        // Each index is replaced only when its parameter is present: IndiceMenor=20 with no
        // IndiceMayor gives 20 and the current upper value. A non-numeric value throws
        // NumberFormatException out of setPagina, and so out of any constructor that takes a page.
        if (pagina.getParameter("IndiceMenor") != null) {
            indiceMenor = (new Integer(pagina.getParameter("IndiceMenor"))).intValue(); 
        }
        
        if (pagina.getParameter("IndiceMayor") != null) {
            indiceMayor = (new Integer(pagina.getParameter("IndiceMayor"))).intValue();
        }       
        
    }
    
    
    /**
     * @see cliente.pagina.contenido.VistaContenido#getTituloLink()
     */
    public String getTituloLink() {
        throw new UnsupportedOperationException("Method getTituloLink() not yet implemented.");
    }
    
    
    /**
     * @see cliente.pagina.contenido.VistaContenido#getHTMLVista()
     */
    
    public String getHTMLVista() {
        
        HelperComunicacion helperComunicacion = null;
        
        try {
            helperComunicacion = new HelperComunicacion(getPagina());  

            
            // The heading comes first, followed by the helper's slice of items between the two
            // indices.
            String html = "       <h1>" + getTitulo() + "</h1>";
            html +=  helperComunicacion.getHTMLComunicacionesCompletas(getNombreRecurso(), indiceMenor, indiceMayor );

            
            // The parent was built without a page in the subclass constructor, so it is given the
            // current page just before its page path is requested.
            contenidoPadre.setPagina(getPagina());
            
            //agrego el link para volver a la pagina principal.
            html += "   <div align=\"center\" class=\"linkVolver\" >" +
            		"<a href=\"" + contenidoPadre.getPathNombrePagina() + "\">Ir al inicio de " + getNombreRecurso().toLowerCase() + "</a>" +
            		"</div>\n";
            
            // The commit runs only after all markup is built. Any earlier exception, including one
            // from the parent view, leads to rollback and an error report instead of partial HTML.
            helperComunicacion.commit();
            
            return html;
            
        } catch (Exception ex) {
            
            ex.printStackTrace();
            
            // The helper is null when its own constructor failed.
            if (helperComunicacion != null) {
                helperComunicacion.rollback();
            }
            
            return Utils.informarExcepcion(getPagina(), ex, getClass().getSimpleName() + ".java", "getHTMLVista", ERRORES.COMUNICACION, false, false);
        }
    }
    
    
    public abstract String getNombreComunicacion();
    
    
    public abstract String getNombreComunicacionPlural();
    
    
    public abstract String getMensajeVolverPaginaPrincipalComunicacion();
    
    
    /**
     * Default feminine prefix. The notebook and board archives override it with a masculine one.
     */
    public String getRaizTitulo() {
        return "Ver todas las  ";
    }
    
    
    /**
     * @see cliente.pagina.contenido.VistaContenido#getTitulo()
     */
    public String getTitulo() {
        // The prefix is concatenated directly with the plural: "Ver todas las  " plus a plural X
        // yields "Ver todas las  X", with both spaces kept.
        return getRaizTitulo() + getNombreComunicacionPlural();
    }
    
    
    /**
     * @param indiceMenor The indiceMenor to set.
     */
    public void setIndiceMenor(int indiceMenor) {
        this.indiceMenor = indiceMenor;
    }
    
    
    /**
     * @return Returns the indiceMenor.
     */
    public int getIndiceMenor() {
        return indiceMenor;
    }
    
    
    /**
     * @param indiceMayor The indiceMayor to set.
     */
    public void setIndiceMayor(int indiceMayor) {
        this.indiceMayor = indiceMayor;
    }
    
    
    /**
     * @return Returns the indiceMayor.
     */
    public int getIndiceMayor() {
        return indiceMayor;
    }
    

    /**
     * These are independent if statements, not else-if, so every comparison runs and a later match
     * would overwrite an earlier one. An unknown name returns null, and a null name throws
     * NullPointerException at the first compareTo. Each constructor also reads the paging indices
     * from the page.
     */
    public static ContenidoComunicacionArchivo getTipoComunicacionArchivo(String tipoComunicacion, Pagina pagina) {
        
        ContenidoComunicacionArchivo contenidoComunicacion = null; 
        
        if (tipoComunicacion.compareTo(RECURSOS.NOTICIAS)==0) {
            contenidoComunicacion = new ContenidoNoticiasArchivo(pagina);
        } 
        
        if (tipoComunicacion.compareTo(RECURSOS.PIZARRON)==0) {
            contenidoComunicacion = new ContenidoPizarronArchivo(pagina);
        } 

        if (tipoComunicacion.compareTo(RECURSOS.CALENDARIO)==0) {
            contenidoComunicacion = new ContenidoCalendarioArchivo(pagina);
        } 

        if (tipoComunicacion.compareTo(RECURSOS.FAQ)==0) {
            contenidoComunicacion = new ContenidoFAQArchivo(pagina);
        } 
        
        if (tipoComunicacion.compareTo(RECURSOS.ANOTADOR)==0) {
            contenidoComunicacion = new ContenidoAnotadorArchivo(pagina);
        } 
        
        
        return contenidoComunicacion;
    }
    
    
    /**
     * Default empty subfolder. The news, FAQ and board archives override it with their folders.
     */
    public String getSubcarpetaRecurso() {
        return "";
    }


}
