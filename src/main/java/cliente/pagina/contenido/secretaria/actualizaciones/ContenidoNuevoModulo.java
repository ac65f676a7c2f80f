/*
 * Builds the popup page for creating or editing a module. Unlike the other popups, getHTMLVista
 * writes its own head and body markup instead of calling the Pagina's popup wrapper. The escaped
 * Accion parameter, followed by a fixed title, appears both as the document title and as a centred
 * heading. The helper's module form goes inside the body. The helper commits once the markup is
 * complete; any exception rolls it back and returns an error message instead.
 */
package cliente.pagina.contenido.secretaria.actualizaciones;

import cliente.pagina.Pagina;
import cliente.pagina.contenido.VistaContenido;

import comun.constantes.DATOS_GENERALES;
import comun.constantes.RECURSOS;
import comun.constantes.TIPO_RECURSO;
import comun.constantes.TITULOS_PAGINAS;

import helpers.secretaria.HelperActualizaciones;

public class ContenidoNuevoModulo extends VistaContenido
{
    HelperActualizaciones helperActualizaciones = null;

    public ContenidoNuevoModulo() {}
    
    public ContenidoNuevoModulo(Pagina pagina) 
    { 
        setPagina(pagina);
    }
    
    public String getTeclaAccesoRapido()
    {
        return "z";
    }
    
    public String getHTMLVista()
    {
        // Created outside the try; a failing constructor therefore propagates rather than reaching
        // the rollback below.
        helperActualizaciones = new HelperActualizaciones(getPagina());
        
        String html = "";
        
        try
        {
            html += "<head>";
            // The declared charset is iso-8859-1; the accented text this class produces relies on
            // being delivered in that encoding.
            html += "  <meta http-equiv=\"Content-Type\" content=\"text/html; charset=iso-8859-1\">";
            html += "  <title>" + getTitulo() + "</title>";
            // A relative path climbing four directories, so it only resolves from a page at that
            // depth below the folder that holds css.
            html += "  <link href=\"../../../../css/siat_v42.css\" rel=\"stylesheet\" type=\"text/css\" media=\"screen\" /> \n";
            // Two popup stylesheets come from Pagina: one with media screen and one with media
            // print, so printing uses its own style.
            html += "    <link href=\"" + getPagina().getEstiloPopup() + "\" rel=\"stylesheet\" type=\"text/css\" media=\"screen\" />\n";
            html += "    <link href=\"" + getPagina().getEstiloPopupImprimir() + "\" rel=\"stylesheet\" type=\"text/css\" media=\"print\" />\n";
            html += "  <style type=\"text/css\">";
            // The empty style block closes the head, and the body opens right after it.
            html += "  </style></head>  <body>";
                    
            html += "       <div align=\"center\"><h1>" + getTitulo() + "</h1></div>\n";
            
            html += helperActualizaciones.generarHTMLNuevoModulo();
            
            html += "  </body>";
            
            // Committed only after all markup, including the helper's form, was built without
            // throwing.
            helperActualizaciones.commit();
            
            return html;
            
        }catch(Exception ex)
        {
            ex.printStackTrace();
            helperActualizaciones.rollback();
            return "Error en la generación de la página";         
        }        
    }
    
    public String getTitulo() 
    {
        String accion = getPagina().getParameter("Accion");
        
        // getTitulo is called twice per page, once for the title tag and once for the heading, so
        // both show the same escaped Accion text.
        return escaparHTML(accion) + " " + TITULOS_PAGINAS.MODULO_SIAT;
    }

    /**
     * Escapes &, <, >, " and ' one character at a time, e.g. <i> becomes &lt;i&gt;; returns null
     * for null.
     */
    private static String escaparHTML(String texto)
    {
        if(texto == null)
            return null;

        // Starts at the input's length, which is enough for text with nothing to escape.
        StringBuilder sb = new StringBuilder(texto.length());
        for(int i = 0; i < texto.length(); i++)
        {
            char c = texto.charAt(i);
            switch(c)
            {
                case '&': sb.append("&amp;"); break;
                case '<': sb.append("&lt;"); break;
                case '>': sb.append("&gt;"); break;
                case '"': sb.append("&quot;"); break;
                case '\'': sb.append("&#39;"); break;
                default: sb.append(c);
            }
        }
        return sb.toString();
    }

    public String getTituloLink()
    {
        return "\"Ver las Actualizaciones del " + DATOS_GENERALES.SIGLA_SISTEMA + "\">" +
               "Actualizaciones";
    }

    /**
     * Uses RECURSOS.INICIO, as the other popup views do.
     */
    public String getNombreRecurso() { return RECURSOS.INICIO; }

    public String getSubcarpetaRecurso() { return ""; }

    protected String getNombrePagina() { return "nuevo_modulo.jsp"; }

    public String getNombreHerramienta() { return TIPO_RECURSO.ACTUALIZACIONES; }
}
