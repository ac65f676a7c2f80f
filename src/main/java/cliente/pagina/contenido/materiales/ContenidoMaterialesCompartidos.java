/*
 * Builds the HTML for the shared-materials view of a course page, on top of the inherited
 * materials table machinery of ContenidoMateriales. getHTMLVista writes the title heading and a
 * header row holding the edit-button menu, then hands that row to the inherited
 * getHTMLTablaMateriales. The tab strip, the folder-tree script and the icon link all read the
 * current page's permissions through getPagina().obtenerPermisoRecurso. Each tab or link is
 * enabled only when a resource's permission is neither null nor NINGUNO. The remaining overrides
 * give the parent its resource folder, title, page name and resource name.
 */
package cliente.pagina.contenido.materiales;

import cliente.pagina.Pagina;
import cliente.pagina.PaginaComision;

import comun.ImprimirReportes;
import comun.constantes.ACCIONES_A_REALIZAR;
import comun.constantes.CARPETAS_ARCHIVOS_RECURSO;
import comun.constantes.RECURSOS;
import comun.constantes.TIPO_PERMISOS;
import comun.constantes.TIPO_RECURSO;
import comun.constantes.TITULOS_PAGINAS;

import helpers.materiales.HelperMateriales;

public class ContenidoMaterialesCompartidos extends ContenidoMateriales 
{
	public ContenidoMaterialesCompartidos ()
	{
		
	}
	public ContenidoMaterialesCompartidos (Pagina pPagina)
	{
		super(pPagina);
	}
	
	public String getHTMLVista() 
    {
        // Writes a trace entry for the current page, with the label of this view, before any HTML
        // is built.
        ImprimirReportes.ImprimirSeguimiento(getPagina( ), "Materiales - Compartidos");
        
        String resultado = "";
        String temp = "";        
        
        try 
        {   
            String accion = getPagina().getParameter("Accion");
            
            // Resets the inherited paste-box markup to empty at the start of each render.
            htmlRecuadroPegar = "";
            
            if(accion != null && accion.compareTo(ACCIONES_A_REALIZAR.ELIMINAR)!=0){			
            	accion.compareTo(ACCIONES_A_REALIZAR.COMPRIMIR);	
            }
            
            // Pinta el titulo con el nombre de la pagina.
        	resultado +=  "       <h1>"+getTitulo()+"</h1>";	
        	
        	// The header row is a single nowrap cell containing the edit-button menu, produced
        	// with the argument false.
        	temp = "";
			temp += "             <tr>\n";
			temp += "              <th nowrap=\"nowrap\">"+generarMenuBotonesEdicion(false)+"</th>\n";
			temp += "             </tr>\n";
             			
			// The inherited table builder wraps this row into the materials table, and the result
			// is appended after the heading.
			resultado += getHTMLTablaMateriales(temp);
			
            return resultado;
        } 
        catch (Exception ex) 
        {            
             ex.printStackTrace();
             return "Error en la generaci\u00f3n de la p\u00e1gina";
        }                    
    }

	@Override
	public String getSubcarpetaRecurso() {
		return CARPETAS_ARCHIVOS_RECURSO.MATERIAL_COMPARTIDO;
	}
    @Override
	public String getTitulo() {
		// The title is the shared-materials constant followed by the page's own postfix.
		return TITULOS_PAGINAS.MATERIALES_COMPARTIDOS + getPagina().getPosFijoNombrePagina();
	}

	@Override
	protected String getNombrePagina() 
	{
		return "materiales_compartidos.jsp";
	}

	@Override
	public String getTituloLink() 
	{
		return "\"Materiales\">Materiales Compartidos";
	}

	@Override
	public String getNombreRecurso() 
	{
		return RECURSOS.MATERIALES;
	}

	public String getLink() 
	{
		// A null or NINGUNO permission gives the "off" logo with no link; any other value wraps
		// the "on" logo in a link to materiales_compartidos.jsp.
		String permiso = getPagina().obtenerPermisoRecurso(getNombreRecurso());
		if(permiso == null)
		{
			return   "              <td><img src=\""+getPagina().getPathLogoForoOff()+"\" alt=\"Foro\" width=\"38\" height=\"38\" border=\"0\" /></a> \n"    
                  + "              </td>\n";
		}
		else if(permiso.compareTo(TIPO_PERMISOS.NINGUNO)==0)
		{
			return   "              <td><img src=\""+getPagina().getPathLogoForoOff()+"\" alt=\"Foro\" width=\"38\" height=\"38\" border=\"0\" /></a> \n"    
                  + "              </td>\n";
		}
		else 
		{
			return   "              <td><a href=\""+getNombrePagina()+"\"><img src=\""+getPagina().getPathLogoForoOn()+"\" alt=\"Foro\" width=\"38\" height=\"38\" border=\"0\" /></a> \n"    
                  + "              </td>\n";
		}	
	}
	
	@Override
    protected String encabezadoTabla() {
    	 // The sibling views are created here only to ask each one for its access-registering page
    	 // path, used as a tab href.
    	 ContenidoMaterialesBibliografia contenidoMaterialesBibliografia = new ContenidoMaterialesBibliografia(getPagina());
         ContenidoMaterialesEnlaces contenidoMaterialesEnlaces = new ContenidoMaterialesEnlaces(getPagina());
         ContenidoMaterialesSoftware contenidoMaterialesSoftware = new ContenidoMaterialesSoftware(getPagina());
         ContenidoMaterialesAdicionales ContenidoMaterialesAdicionales = new ContenidoMaterialesAdicionales(getPagina());
         ContenidoMaterialesMateriales contenidoMaterialesMateriales = new ContenidoMaterialesMateriales(getPagina());
         ContenidoMisMateriales contenidoMisMateriales= new ContenidoMisMateriales(getPagina());
  
          String enlacePrincipal = ""; 
          
          enlacePrincipal += "<ul class='nav nav-tabs aulaactiva' role='tablist' >";
          
          
          // Every tab below follows the same rule: it is added only when the permission for its
          // resource is non-null and differs from NINGUNO.
          String permiso = getPagina().obtenerPermisoRecurso(RECURSOS.MATERIALES);
          if(permiso != null && permiso.compareTo(TIPO_PERMISOS.NINGUNO)!=0){
        	  enlacePrincipal += "<li class='nav-item' ><a class=\"nav-link\"   role='tab' href=\"" + contenidoMaterialesMateriales.getPathNombrePaginaRegistrarAcceso()+"\">Materiales</a></li>";
          }
          
          
      	 permiso = getPagina().obtenerPermisoRecurso(RECURSOS.SOFTWARE);
         if(permiso != null && permiso.compareTo(TIPO_PERMISOS.NINGUNO)!=0){
          
          	enlacePrincipal += "<li class='nav-item' ><a class=\"nav-link\"   role='tab' href=\"" + contenidoMaterialesSoftware.getPathNombrePaginaRegistrarAcceso()+"\">Software</a></li>";
         }
          
          
          permiso = getPagina().obtenerPermisoRecurso(RECURSOS.ENLACES);
          
          if(permiso != null && permiso.compareTo(TIPO_PERMISOS.NINGUNO)!=0){
        	  enlacePrincipal += "<li class='nav-item' ><a class=\"nav-link\"   role='tab' href=\"" + contenidoMaterialesEnlaces.getPathNombrePaginaRegistrarAcceso()+"\">Enlaces</a></li>";
          }
          
          permiso = getPagina().obtenerPermisoRecurso(RECURSOS.BIBLIOGRAFIA);
          
          
          if(permiso != null && permiso.compareTo(TIPO_PERMISOS.NINGUNO)!=0){
        	  enlacePrincipal += "<li class='nav-item' ><a class=\"nav-link\"   role='tab' href=\"" + contenidoMaterialesBibliografia.getPathNombrePaginaRegistrarAcceso()+"\">Bibliotecas</a></li>";
          }

          // The Materiales Adicionales tab is considered only when the page is a PaginaComision;
          // on other pages it is left out regardless of permission.
          if (getPagina() instanceof PaginaComision) 
          {
	         permiso = getPagina().obtenerPermisoRecurso(RECURSOS.MATERIALES_ADICIONALES);
	       	 if(permiso != null && permiso.compareTo(TIPO_PERMISOS.NINGUNO)!=0){
	       		  enlacePrincipal += "<li class='nav-item' ><a class=\"nav-link\"   role='tab' href=\"" + ContenidoMaterialesAdicionales.getPathNombrePaginaRegistrarAcceso()+"\">Materiales Adicionales</a></li>";
	         }
          }
          
          // The Mis Materiales tab is gated by the SOFTWARE permission, the same check used for
          // the Software tab.
          permiso = getPagina().obtenerPermisoRecurso(RECURSOS.SOFTWARE);
          if(permiso != null && permiso.compareTo(TIPO_PERMISOS.NINGUNO)!=0){
          	enlacePrincipal += "<li class='nav-item' ><a class=\"nav-link\"   role='tab' href=\"" + contenidoMisMateriales.getPathNombrePaginaRegistrarAcceso()+"\">Mis Materiales</a></li>";
          }
       

          // The Compartidos tab is always added, marked active and pointed at "#". For example, a
          // user with only MATERIALES and ENLACES on a non-comision page sees Materiales, Enlaces
          // and Compartidos.
          enlacePrincipal += "<li class='nav-item' ><a class=\"nav-link active\"   role='tab' href=\"" +"#"+"\">Compartidos</a></li>";
          enlacePrincipal += "</ul>";
          
          
			return enlacePrincipal;
    }
	
	 protected String javaScriptArbol() {
	        String script = "";
	        // The helper is given the page and this view; the script is fetched, then committed on
	        // success or rolled back on exception. In the failure case an empty string is
	        // returned.
	        HelperMateriales helper = new HelperMateriales(this.getPagina(), this);	        
	        try
	        {
	        	script += helper.obtenerJavaScritpArbolMaterialCompartido();
	        	helper.commit();
	        }
	        catch(Exception e)
	        {
	        	e.printStackTrace();
	        	helper.rollback();
	        }
	        return script;
	    }

	@Override
	protected String generarHTMLCarpetas(boolean soloCarpetas, String accionEfectuar) {
		// Returns null for every input.
		return null;
	}
	 public String getNombreHerramienta(){
		 // Reports the materials tool type as the name of this view's tool.
		 return TIPO_RECURSO.MATERIALES;
	 }	 
}
