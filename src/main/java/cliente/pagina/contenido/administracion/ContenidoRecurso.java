/*
 * Configures platform resources. getHTMLVista first applies the requested action through
 * procesarAccion, which uses its own helper and its own commit or rollback. It then renders a
 * heading and the resource table with a second helper. After an add or a modify, the message links
 * to the permissions template page so the new resource's visibility can be set there. Errors
 * during the action become an alert message and the page still renders the table. Errors during
 * rendering roll back and return error markup.
 */
package cliente.pagina.contenido.administracion;

import cliente.pagina.Pagina;
import cliente.pagina.contenido.VistaContenido;
import cliente.pagina.contenido.secretaria.aula.ContenidoPlantillaPermisos;

import comun.ImprimirReportes;
import comun.constantes.ACCIONES_A_REALIZAR;
import comun.constantes.ERRORES;
import comun.constantes.RECURSOS;
import comun.constantes.TIPO_RECURSO;
import comun.constantes.TITULOS_PAGINAS;

import helpers.administracion.HelperRecurso;

import utils.Utils;
import utils.UtilsGetHtmlResponsivo;

public class ContenidoRecurso extends VistaContenido
{
    /**
     * The field stays null until getHTMLVista creates the helper. The catch checks for null
     * because an exception in procesarAccion happens before the field is set.
     */
    HelperRecurso helperRecurso = null;

    public ContenidoRecurso(){
    }

    public ContenidoRecurso(Pagina pagina){
    	super(pagina);
    }

    public String getTituloLink()
    {
      // Gives TITULOS_PAGINAS.RECURSOS in quotes, then a closing bracket, then the same title
      // again as the link text.
      return new StringBuffer()
       .append("\"")
        .append(TITULOS_PAGINAS.RECURSOS)
         .append("\">")
          .append(TITULOS_PAGINAS.RECURSOS).toString();
    }

    public String getHTMLVista()
    {
      String html="";
        ImprimirReportes.ImprimirSeguimiento(this.getPagina(), "Secretaria Campus - Configurar Recursos");

        try{
        	String accion= this.getPagina().getParameter("Accion");
	        // The action is committed before the table helper reads data, so the table already
	        // shows the change.
	        String resultado = procesarAccion(accion);
	        String idRec= this.getPagina().getParameter("idRecurso");
        
	         // After any action the selected id is dropped. For example, Accion=ELIMINAR with
	         // idRecurso=5 renders the table with null. Only a request without Accion selects a
	         // resource.
	         if (accion!= null)
	             idRec=null;
             // The result message of the action appears above the heading.
             html += resultado;
             helperRecurso= new HelperRecurso(this.getPagina());
             html += "       <h1>Secretar&iacute;a</h1>\n";
             html += "       <h4>"+this.getTitulo()+"</h4>\n";
             
             html=html+helperRecurso.getHTMLTablaRecursos(idRec);

	        helperRecurso.commit();
          return html;
        }
        catch(Exception ex){          
            ex.printStackTrace();          
            if(helperRecurso != null)
              helperRecurso.rollback();
              return Utils.informarExcepcion(this.getPagina(), ex, this.getClass().getSimpleName()+".java", "getHTMLVista", ERRORES.SECRETARIA_PLATAFORMA_RECURSOS, false,false);
        }
   }

    /**
     * Procesa la acción que se pasó como parámetro
     * AGREGAR | ELIMINAR | MODIFICAR
     *
     * @return devuelve un cartel de mensaje avisando el resultado de la operación.
     */
    private String procesarAccion(String accion ) throws Exception

    {
        // This helper is separate from the table helper, so the action's transaction ends before
        // the table is rendered.
        HelperRecurso helperRecurso = new HelperRecurso(this.getPagina());
        try{
            String msj="";
            // For a null action no branch runs, and the empty message is committed and returned.
            if (accion != null)
            {
          	    if (accion!=null && (accion.compareTo(ACCIONES_A_REALIZAR.ELIMINAR)==0))
          	    {
          	      // The action string itself is what gets passed to the helper.
          	      helperRecurso.eliminarRecurso(accion);
          	      msj = UtilsGetHtmlResponsivo.getHTMLAlertaMensajeCorrecto("","El Recurso se ha eliminado con éxito" );
          	    }
          	    if (accion!=null && (accion.compareTo(ACCIONES_A_REALIZAR.AGREGAR)==0))
          	    {
          	      // A null id from the save leaves the message empty, so no alert is shown.
          	      Long idRec=helperRecurso.guardarRecurso(accion);

          	      if (idRec !=null){
	          	  	  ContenidoPlantillaPermisos contenidoPlantillaPermiso = new ContenidoPlantillaPermisos(this.getPagina());
	                  // The anchor is closed by getTituloLink, whose text has the form
	                  // "title">text, followed here by the closing tag.
	                  String link = new StringBuilder()
				      .append("<a href=\"")
				      .append(contenidoPlantillaPermiso.getPathNombrePagina())
				      .append("\" title=")
				      .append(contenidoPlantillaPermiso.getTituloLink())
				      .append("</a>\n")
				      .toString();

          	  	  	  msj= UtilsGetHtmlResponsivo.getHTMLAlertaMensajeCorrecto("El Recurso se ha agregado con éxito","Debe ingresar en la sección "+
		                            link+" de la Secretaria, para configurar la visualización de los recursos por los usuarios." );
          	  	  }
          	    }
          	    if (accion!=null && (accion.compareTo(ACCIONES_A_REALIZAR.MODIFICAR)==0)){
          	      // Modify makes the same save call as add and shows the same message text.
          	      Long idRec=helperRecurso.guardarRecurso(accion);
          	  	  if (idRec !=null){
          	      ContenidoPlantillaPermisos contenidoPlantillaPermiso = new ContenidoPlantillaPermisos(this.getPagina());
                  String link = new StringBuilder()
			      .append("<a href=\"")
			      .append(contenidoPlantillaPermiso.getPathNombrePagina())
			      .append("\" title=")
			      .append(contenidoPlantillaPermiso.getTituloLink())
			      .append("</a>\n")
			      .toString();

          	  	  msj= UtilsGetHtmlResponsivo.getHTMLAlertaMensajeCorrecto("El Recurso se ha agregado con éxito","Debe ingresar en la sección "+
	                            link+" de la Secretaria, para configurar la visualización de los recursos por los usuarios." );
          	  	  }
          	    }
           }//if accion

            // The commit is reached only when no step above threw.
            helperRecurso.commit();
            return msj;
        }
        catch(Exception ex){
           helperRecurso.rollback();
          // After the error is reported, a generic alert replaces any partial message, and the
          // transaction has already been rolled back.
          Utils.generarExcepcion(ex, this.getClass().getSimpleName()+".java", "procesarAccion");
          return UtilsGetHtmlResponsivo.getHTMLAlertaMensajeAlerta("","Error en la Actualización de los Datos");
         }

    }
    
    public String getTitulo()
    {
      return TITULOS_PAGINAS.RECURSOS;
    }

    protected String getSubcarpetaRecurso()
    {
      return "";
    }

    public String getNombreRecurso()
    {
    	return RECURSOS.GESTION_RECURSOS;
    }

    protected String getNombrePagina()
    {
    	return "gestionar_recurso.jsp";
    }
    
	public String getTeclaAccesoRapido()
    {
	    return "";
    }

	public String getNombreHerramienta()
	{
    	return TIPO_RECURSO.SECRETARIA;
	}

}
