/*
 * Builds the popup page for creating or editing a log entry. getHTMLVista puts a heading, built
 * from the escaped Accion parameter and a fixed title, above the form from HelperActualizaciones.
 * The Pagina's popup wrapper then encloses both. The helper commits after rendering; any exception
 * rolls it back and returns an error message.
 */
package cliente.pagina.contenido.secretaria.actualizaciones;

import cliente.pagina.Pagina;
import cliente.pagina.contenido.VistaContenido;

import comun.constantes.DATOS_GENERALES;
import comun.constantes.RECURSOS;
import comun.constantes.TIPO_RECURSO;
import comun.constantes.TITULOS_PAGINAS;

import helpers.secretaria.HelperActualizaciones;

public class ContenidoNuevoLog extends VistaContenido
{
    HelperActualizaciones helperActualizaciones = null;

    public ContenidoNuevoLog() {}

    public ContenidoNuevoLog(Pagina pagina)
    {
        setPagina(pagina);
    }

    public String getTeclaAccesoRapido()
    {
        return "z";
    }

    public String getHTMLVista()
    {
        // Assigned before the try, so only exceptions thrown after construction reach the
        // rollback.
        helperActualizaciones = new HelperActualizaciones(getPagina());

        String html = "";

        try
        {
            // The heading and form are passed as one body string for getEstructuraHTMLVistaPopUp
            // to enclose.
            html += getPagina().getEstructuraHTMLVistaPopUp("<h1>" + getTitulo() + "</h1>\n" + helperActualizaciones.generarHTMLNuevoLog());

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

        // Escaping matters because the request's Accion text ends up in the HTML heading; Accion
        // Modificar yields "Modificar " plus LOG_SIAT.
        return escaparHTML(accion) + " " + TITULOS_PAGINAS.LOG_SIAT;
    }

    /**
     * Maps &, <, >, " and ' to entities, e.g. x&y becomes x&amp;y; returns null for null.
     */
    private static String escaparHTML(String texto)
    {
        if(texto == null)
            return null;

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
                // The single quote becomes the numeric reference &#39;, so the output is also
                // usable inside single-quoted attributes.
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
     * Points to RECURSOS.INICIO, as the other popup views do, unlike the listing page.
     */
    public String getNombreRecurso() { return RECURSOS.INICIO; }

    public String getSubcarpetaRecurso() { return ""; }

    protected String getNombrePagina() { return "nuevo_log.jsp"; }

    public String getNombreHerramienta() { return TIPO_RECURSO.ACTUALIZACIONES; }
}
