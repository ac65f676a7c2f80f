/*
 * Builds the popup page for creating or editing an update. getHTMLVista puts a heading from
 * getTitulo above the form that HelperActualizaciones generates, then hands both to the Pagina's
 * popup wrapper. On success the helper commits; on any exception it rolls back, and the method
 * returns an error message instead of the page.
 */
package cliente.pagina.contenido.secretaria.actualizaciones;

import cliente.pagina.Pagina;
import cliente.pagina.contenido.VistaContenido;

import comun.constantes.DATOS_GENERALES;
import comun.constantes.RECURSOS;
import comun.constantes.TIPO_RECURSO;
import comun.constantes.TITULOS_PAGINAS;

import helpers.secretaria.HelperActualizaciones;

public class ContenidoNuevaActualizacion extends VistaContenido
{
    HelperActualizaciones helperActualizaciones = null;

    public ContenidoNuevaActualizacion() {}
    
    public ContenidoNuevaActualizacion(Pagina pagina) 
    { 
        setPagina(pagina);
    }
    
    public String getTeclaAccesoRapido()
    {
        return "z";
    }
    public String getHTMLVista()
    {
        // Created outside the try, so an exception thrown by the constructor reaches the caller
        // instead of producing the error message.
        helperActualizaciones = new HelperActualizaciones(getPagina());
        
        String html = "";
        
        try
        {
            // The heading and form are joined into one fragment, because
            // getEstructuraHTMLVistaPopUp takes a single body string to wrap.
            html += getPagina().getEstructuraHTMLVistaPopUp("<h1>" + getTitulo() + "</h1>\n" + helperActualizaciones.generarHTMLNuevaActualizacion());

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
        
        // Accion comes from the request and is written into the heading, so it is escaped first;
        // for example, Accion Crear gives "Crear " followed by the title constant.
        return escaparHTML(accion) + " " + TITULOS_PAGINAS.ACTUALIZACION_SIAT; 
    }

    /**
     * Replaces the five HTML-special characters with entities, e.g. a"<b> becomes
     * a&quot;&lt;b&gt;; returns null for null input.
     */
    private static String escaparHTML(String texto)
    {
        if(texto == null)
            return null;

        // Sized to the input length, which is exact when nothing needs escaping; the builder grows
        // when entities are added.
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
        // Like the listing's link text, this continues an opened title attribute, but it has no
        // hot-key span.
        return "\"Ver las Actualizaciones del " + DATOS_GENERALES.SIGLA_SISTEMA + "\">" +
               "Actualizaciones";
    }

    public String getNombreRecurso() { return RECURSOS.INICIO; }

    public String getSubcarpetaRecurso() { return ""; }

    protected String getNombrePagina() { return "nueva_actualizacion.jsp"; }

    public String getNombreHerramienta() { return TIPO_RECURSO.ACTUALIZACIONES; }
}
