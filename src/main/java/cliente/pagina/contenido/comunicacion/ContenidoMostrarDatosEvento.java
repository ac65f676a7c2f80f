/*
 * Renders the calendar form for adding or modifying an event inside a wrapper div. getHTMLVista
 * reads an optional event id from the request, asks HelperCalendario for the form markup, and then
 * commits the helper. Any failure rolls the helper back and replaces the whole output with an
 * error report. Most other hooks return empty strings or null, since this view has no title, menu
 * link, tree or hot key of its own.
 */
package cliente.pagina.contenido.comunicacion;

import cliente.pagina.Pagina;
import cliente.pagina.contenido.VistaContenido;

import comun.constantes.ERRORES;
import comun.constantes.RECURSOS;
import comun.constantes.TIPO_RECURSO;

import helpers.calendario.HelperCalendario;

import utils.Utils;

public class ContenidoMostrarDatosEvento extends VistaContenido {

    
    public ContenidoMostrarDatosEvento() {
        super();
    }
    
    
    public ContenidoMostrarDatosEvento(Pagina pagina) {
        super(pagina);
    }
        
    
    /**
     * @see cliente.pagina.contenido.VistaContenido#getHTMLVista()
     */
    public String getHTMLVista() {
        
        String html = "";
        Long id;
        HelperCalendario helperCalendario = null;
        
        
        try {
            html += "<div id=\"agregarModificarEvento\" style=\"float:center\">";

            // A missing idTexto leaves id null. A present value must parse as a long: "42" becomes
            // 42, while "abc" makes new Long throw NumberFormatException into the catch below.
            String idEvento = getPagina().getParameter( "idTexto" );
            
            id = null;
            
            if (idEvento != null) {
                id = new Long(idEvento);
            }
            

            helperCalendario = new HelperCalendario(getPagina());
            
            //Obtengo el html para mostrar la edición (Modificación o creación).
            html += helperCalendario.generarHtmlAgregarModificarEvento(id);

            
            // The commit runs after the form is generated and before the closing tag is appended.
            // If it throws, the catch still discards the partial markup.
            helperCalendario.commit();
            
            html += "</div>";            
            
        } catch (Exception ex) {
            
            ex.printStackTrace();
            
            // The helper is still null when the failure came before it was built, for example from
            // a bad id, so there is nothing to roll back.
            if (helperCalendario != null) {
                helperCalendario.rollback();
            }
            
            // The error report replaces, rather than appends to, the HTML built so far, so an
            // unclosed opening div never reaches the page.
            html = Utils.informarExcepcion(getPagina(), ex, getClass().getSimpleName() + ".java", "getHTMLVista", ERRORES.CALENDARIO, true, false);
        }
                

        return html;
    }
    
    
    /**
     * @see cliente.pagina.contenido.VistaContenido#getTitulo()
     */
    public String getTitulo() {
        return "";
    }
    
    
    /**
     * @see cliente.pagina.contenido.VistaContenido#getNombrePagina()
     */
    
    public String getNombrePagina() {
        return "agregar_modificar_evento.jsp";
    }

    
    /**
     * @see cliente.pagina.contenido.VistaContenido#getSubcarpetaRecurso()
     */
    
    public String getSubcarpetaRecurso() {
        return "";
    }
    
    
    /**
     * @see cliente.pagina.contenido.VistaContenido#getTituloLink()
     */
    public String getTituloLink() {
        return "";
    }
    
    
    /**
     * @see cliente.pagina.contenido.VistaContenido#getNombreRecurso()
     */
    public String getNombreRecurso() {
        return RECURSOS.CALENDARIO;
    }


    /**
     * @see cliente.pagina.contenido.VistaContenido#encabezadoTabla()
     */
    protected String encabezadoTabla() {
        // Null instead of markup; the folder-tree and tree-script hooks below also return null for
        // this view.
        return null;
    }
    
    
    /**
     * @see cliente.pagina.contenido.VistaContenido#generarHTMLCarpetas(boolean, java.lang.String)
     */
    protected String generarHTMLCarpetas(boolean incluirRaiz,
            String accionEfectuar) {
        return null;
    }
    
    
    /**
     * @see cliente.pagina.contenido.VistaContenido#javaScriptArbol()
     */
    protected String javaScriptArbol() {
        return null;
    }

    
    /**
     * @see cliente.pagina.contenido.VistaContenido#getTeclaAccesoRapido()
     */
    public String getTeclaAccesoRapido() {
        // No hot key: null here, not the empty string that the archive views return.
        return null;
    }

    
    /**
     * @see cliente.pagina.contenido.VistaContenido#getNombreHerramienta()
     */
    
    public String getNombreHerramienta() {
        return TIPO_RECURSO.CALENDARIO;
    }


}
