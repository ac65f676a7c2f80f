/*
 * Handles the updates page: it applies whatever change the request's Accion parameter asks for and
 * then renders the list of updates. getHTMLVista creates one HelperActualizaciones per call and
 * stores it in a field that every action method then uses. Saving an update is checked first and
 * short-circuits the rest, returning a Cerrar button instead of the list. Otherwise the module,
 * log and deletion handlers run in a fixed order, and each acts only when Accion matches its own
 * constants. The helper then builds the listing, and one commit covers both the change and the
 * listing; any exception rolls the helper back.
 */
package cliente.pagina.contenido.secretaria.actualizaciones;

import cliente.pagina.Pagina;
import cliente.pagina.contenido.VistaContenido;

import comun.constantes.ACCIONES_A_REALIZAR;
import comun.constantes.DATOS_GENERALES;
import comun.constantes.RECURSOS;
import comun.constantes.TIPO_RECURSO;
import comun.constantes.TITULOS_PAGINAS;

import helpers.secretaria.HelperActualizaciones;

public class ContenidoActualizaciones extends VistaContenido
{
    /**
     * Assigned afresh in every getHTMLVista call; the action methods dereference it, so they must
     * only run after that assignment.
     */
    HelperActualizaciones helperActualizaciones = null;

    public ContenidoActualizaciones() {}
    
    public ContenidoActualizaciones(Pagina pagina) 
    { 
        setPagina(pagina); 
    }
    
    public String getHTMLVista()
    {
        String html = "";
        String html_actualizacion = null;
    
        String accion = getPagina().getParameter("Accion");
        try
        {            
            // Created before any action method runs, because each of them works through this
            // field.
            helperActualizaciones = new HelperActualizaciones(getPagina());
            
            html_actualizacion = crearActualizacion();
            
            // crearActualizacion returns either markup or the empty string, never null, so this
            // test is true exactly when an update was created or modified.
            if(html_actualizacion.compareTo("") != 0)
            {                                
                // Commit before returning, so the saved update persists even though the listing is
                // skipped and the popup only gets its close button.
                helperActualizaciones.commit();
                
                return html_actualizacion;
            }            
                        
            // Every handler ignores a non-matching Accion, so calling them all in sequence applies
            // at most the requested change, and running them before generarHTMLActualizaciones
            // means the listing already reflects it.
            crearModulo();
            
            crearLogs();  
            
            eliminarActualizacion();
            
            eliminarItem();
            
            eliminarModulo();
                                    
            html += "       <h1>" + getTitulo() + "</h1>\n";
            
            html += helperActualizaciones.generarHTMLActualizaciones();
                
            helperActualizaciones.commit();
            
            return html;
            
        }catch(Exception ex)
        {
            // The null check covers a HelperActualizaciones constructor that threw before the
            // field was set; otherwise rollback discards any change an action method made.
            ex.printStackTrace();
            //Liberando recursos
            if(helperActualizaciones != null)
                helperActualizaciones.rollback();
            
            return "Error en la generación de la página";         
        }
    }

    /**
     * Returns a button whose onClick runs self.close(), closing the popup that submitted the form,
     * when Accion is CREAR_ACTUALIZACION or MODIFICAR_ACTUALIZACION; for a null or any other
     * Accion it returns "".
     */
    protected String crearActualizacion() throws Exception
    {
        String accion = getPagina().getParameter("Accion");
        
        if(accion != null && 
             (accion.compareTo(ACCIONES_A_REALIZAR.CREAR_ACTUALIZACION) == 0 || 
              accion.compareTo(ACCIONES_A_REALIZAR.MODIFICAR_ACTUALIZACION) == 0))
        {   
            helperActualizaciones.crearModificarActualizacion();
                       
            return "<input type=button class=\"input\" onClick=\"javascript:self.close();\" value=\"Cerrar\">";
        }
        
        return "";                
    }    
    
    protected void crearModulo() throws Exception
    {
        String accion = getPagina().getParameter("Accion");
        
        if(accion != null && 
            (accion.compareTo(ACCIONES_A_REALIZAR.CREAR_MODULO) == 0 || 
             accion.compareTo(ACCIONES_A_REALIZAR.MODIFICAR_MODULO) == 0))
        {
            helperActualizaciones.crearModificarModulo();
        }
    }            
    
    protected void eliminarModulo() throws Exception
    {
        String accion = getPagina().getParameter("Accion");
        
        // eliminar receives the action constant itself, which tells the helper what kind of record
        // to delete.
        if(accion != null && accion.compareTo(ACCIONES_A_REALIZAR.ELIMINAR_MODULO) == 0)
            helperActualizaciones.eliminar(ACCIONES_A_REALIZAR.ELIMINAR_MODULO);
    }
    
    protected void eliminarActualizacion() throws Exception
    {
        String accion = getPagina().getParameter("Accion");
        
        if(accion != null && accion.compareTo(ACCIONES_A_REALIZAR.ELIMINAR_ACTUALIZACION) == 0)
        {
            helperActualizaciones.eliminar(ACCIONES_A_REALIZAR.ELIMINAR_ACTUALIZACION);
        }
    }

    protected void eliminarItem() throws Exception
    {
        String accion = getPagina().getParameter("Accion");
        
        // This handler reacts to ELIMINAR_LOGS.
        if(accion != null && accion.compareTo(ACCIONES_A_REALIZAR.ELIMINAR_LOGS) == 0)
        {
            helperActualizaciones.eliminar(ACCIONES_A_REALIZAR.ELIMINAR_LOGS);
        }
    }

    protected void crearLogs() throws Exception
    {
        String accion = getPagina().getParameter("Accion");
        
        if(accion != null && 
             (accion.compareTo(ACCIONES_A_REALIZAR.CREAR_LOGS) == 0 || 
              accion.compareTo(ACCIONES_A_REALIZAR.MODIFICAR_LOGS) == 0))
        {   
            helperActualizaciones.crearModificarLogs();
        }
    }

    public String getTitulo() { return TITULOS_PAGINAS.ACTUALIZACIONES_SIAT; }

    public String getTituloLink()
    {
        // The text starts with a closing quote and '>', so it is meant to follow an opened title
        // attribute inside a tag. The hot-key letter gets its own span: "Actuali" + "z" +
        // "aciones" reads as Actualizaciones.
        return "\"Ver las Actualizaciones del " + DATOS_GENERALES.SIGLA_SISTEMA + "\">" +
               "<span name='opcionMenu'>&nbsp;&nbsp;Actuali<span>" + getTeclaAccesoRapido() + "</span>aciones</span>";
    }

    public String getNombreRecurso() { return RECURSOS.ACTUALIZACIONES; }

    public String getSubcarpetaRecurso() { return ""; }

    protected String getNombrePagina() { return "actualizaciones.jsp"; }

    /**
     * Must stay in step with getTituloLink, which inserts this letter into the middle of the link
     * text.
     */
    public String getTeclaAccesoRapido() { return "z"; }

    public String getNombreHerramienta() { return TIPO_RECURSO.ACTUALIZACIONES; }
}
