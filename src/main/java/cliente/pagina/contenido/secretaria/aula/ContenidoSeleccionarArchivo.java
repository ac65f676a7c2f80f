/*
 * Renders a secretaría page made of a heading plus the upload form inherited from
 * ContenidoSeleccionar, tied to the materials resource name and subfolder. The tree-script,
 * table-header and folder-listing hooks are overridden to produce nothing, so the inherited view
 * is reduced to the upload part. getLink builds the menu cell for this page: the image links to
 * alumnos_carga.jsp only when Pagina reports a permission on the resource other than NINGUNO.
 */
package cliente.pagina.contenido.secretaria.aula;

import cliente.pagina.Pagina;

import comun.constantes.CARPETAS_ARCHIVOS_RECURSO;
import comun.constantes.RECURSOS;
import comun.constantes.TIPO_PERMISOS;
import comun.constantes.TIPO_RECURSO;
import comun.constantes.TITULOS_PAGINAS;

public class ContenidoSeleccionarArchivo extends ContenidoSeleccionar
{
    public ContenidoSeleccionarArchivo() { }
    
	public  ContenidoSeleccionarArchivo(Pagina pagina){
        super(pagina);
    }
    
    public String getTeclaAccesoRapido(){
        return "s";
    }
    
    /* Todo lo referente al HTML de vista va desde aca. */
    public String getHTMLVista(){
        try
        {
            String resultadoGrabacion = "";
            
            // Sets the inherited previsualizado flag on every render, before the upload form
            // markup is produced.
            previsualizado = true;
            String html       = "       <h1>"+getTitulo()+"</h1>";
            html+= getHTMLSubirArchivo();
            return html;
        }
        catch(Exception ex){
            ex.printStackTrace();
            return "Error en la generación de la página";
        }        
    }

    public String getSubcarpetaRecurso(){
        return CARPETAS_ARCHIVOS_RECURSO.MATERIALES;
    }
    /* Todo lo referente al HTML de vista va hasta aca. */

	public String getTitulo(){
        // The title is the materials constant followed by whatever suffix the owning Pagina
        // supplies, so the same content can carry different titles on different pages.
        return TITULOS_PAGINAS.MATERIALES+getPagina().getPosFijoNombrePagina();
    }

	protected String getNombrePagina(){
        return "alumnos_carga.jsp";
    }

	public String getTituloLink(){
        // The text starts with a quoted value and a closing bracket before the visible label, so
        // it only forms valid markup when appended right after an attribute name inside an opening
        // tag.
        return "\"Carga de alumnos\">Carga de personas";
    }

    public String getNombreRecurso(){
        return RECURSOS.MATERIALES;
    }

    public String getLink(){
        // A null result and NINGUNO are handled identically below: both give the "off" image with
        // no link; any other permission value gets the "on" image wrapped in a link to
        // getNombrePagina().
        String permiso = getPagina().obtenerPermisoRecurso(getNombreRecurso());
        String link = "";
        
        if (permiso == null){
            link+= "              <td><img src=\""+getPagina().getPathLogoForoOff()+"\" alt=\"Foro\" width=\"38\" height=\"38\" border=\"0\" /></a> \n";
            link += "              </td>\n";
        }
        else if (permiso.compareTo(TIPO_PERMISOS.NINGUNO) == 0){
            link+= "              <td><img src=\""+getPagina().getPathLogoForoOff()+"\" alt=\"Foro\" width=\"38\" height=\"38\" border=\"0\" /></a> \n";
            link += "              </td>\n";
        }
        else{
            link+= "              <td><a href=\""+getNombrePagina()+"\">";
            link+= "<img src=\""+getPagina().getPathLogoForoOn()+"\" alt=\"Foro\" width=\"38\" height=\"38\" border=\"0\" /></a> \n";
            link += "              </td>\n";
        }
        
        return link;
    }
    
    /**
     * This override and the next two return empty strings, so the inherited view emits no tree
     * script, no table header and no folder markup, whatever incluirRaiz is.
     */
    protected String javaScriptArbol()
    {
        String html = "";
               
        return html;
    }
    
    protected String encabezadoTabla()
    {
        return "";
    }
    protected String generarHTMLCarpetas(boolean incluirRaiz)
    {
        return "";
    }
    
    public String getNombreHerramienta()
    {
        // Reports no tool type for this content.
        return TIPO_RECURSO.SIN_TIPO_RECURSO;
    }
}
