/*
 * Renders the secretariat page for notification settings, either the general settings or those of
 * one organization picked by the NotificacionesPorAula request parameter. getHTMLVista first
 * passes the Accion and NotificacionesPorAula parameters to procesarAccion. That method saves any
 * submitted settings through its own helper and commits before a second helper is built to render
 * the form, so the page shows the state after the save. A failure in either stage is rolled back
 * on the helper that owns it and reported through Utils.informarExcepcion in place of the page
 * body.
 */
package cliente.pagina.contenido.secretaria.aula;

import cliente.pagina.Pagina;
import cliente.pagina.contenido.VistaContenido;

import comun.ImprimirReportes;
import comun.constantes.ERRORES;
import comun.constantes.RECURSOS;
import comun.constantes.TIPO_RECURSO;
import comun.constantes.TITULOS_PAGINAS;

import helpers.secretaria.aula.HelperNotificacionConfiguracionGeneral;

import utils.Utils;

public class ContenidoNotificacionConfiguracionGeneral extends VistaContenido {

	/**
	 * Rendering helper, assigned only after procesarAccion returns; the catch in getHTMLVista
	 * rolls it back only when it is non-null.
	 */
	HelperNotificacionConfiguracionGeneral helperConfiguracionGral = null;
	
	public ContenidoNotificacionConfiguracionGeneral()
	{
		super();
	}

    public ContenidoNotificacionConfiguracionGeneral(Pagina pagina) {
    	super(pagina);
    }

    @Override
    public String getTituloLink() {
		// The result has the shape "T">N, a quote, the CONFIGURACION_GENERAL title, a quote and
		// '>', then the NOTIFICACIONES title.
		return new StringBuffer("\"").append(TITULOS_PAGINAS.CONFIGURACION_GENERAL)
				.append("\">").append(TITULOS_PAGINAS.NOTIFICACIONES).toString();
    }
    
    @Override
      public String getHTMLVista() {
    	String html = "";
    	
    	ImprimirReportes.ImprimirSeguimiento(getPagina(), "Secretaria Campus/Org - Configuración de Notificaciones");
		
		try{
			//obtengo los parametros de la accion completa
			String accionEx = getPagina().getParameter("Accion");
			String configAulas = getPagina().getParameter("NotificacionesPorAula");
				// The save must come before the form is built. A null Accion saves nothing, and a
				// non-numeric NotificacionesPorAula makes new Long throw, which ends in the catch
				// below.
				procesarAccion(accionEx, configAulas);
				
				helperConfiguracionGral = new HelperNotificacionConfiguracionGeneral(getPagina());
				
				html += "       <h1>"+"Secretar&iacute;a"+"</h1>\n";
				html += "       <h4>"+getTitulo()+"</h4>\n";
				
				// When NotificacionesPorAula is present, its value is parsed as the organization
				// id and the per-organization form is shown; when it is absent, the general form
				// is shown.
				if (configAulas != null)
				{
				// muestro el formulario de configuración por organización
					html +=helperConfiguracionGral.getFormularioConfiguracionNotificacionesPorOrganizacion(new Long(configAulas));
				}
				else
					html += helperConfiguracionGral.getFormularioConfiguracionNotificacionesGeneral();
			
			helperConfiguracionGral.commit();
		}
		catch(Exception ex) {
			ex.printStackTrace();
			if(helperConfiguracionGral != null) helperConfiguracionGral.rollback();
			return Utils.informarExcepcion(this.getPagina(), ex, this.getClass().getSimpleName()+".java","getHTMLVista",
					ERRORES.SECRETARIA_PLATAFORMA_NOTIFICACIONES, false, false);
		}		
    	
		return html;
    }
      
      /**
       * Saves only when accion is non-null, choosing the per-organization or general save by
       * configAulas, the same way getHTMLVista chooses the form. It commits even when nothing was
       * saved. On failure it rolls back and passes the exception to Utils.generarExcepcion with
       * this class and method name.
       */
      private void procesarAccion(String accion, String configAulas) throws Exception
  	{  
  		HelperNotificacionConfiguracionGeneral helperConfiguracionGral = new HelperNotificacionConfiguracionGeneral(getPagina());
  		try
  		{
        	if ( accion != null)
        	{
        		if (configAulas != null)
        			helperConfiguracionGral.guardarConfiguracionNotificacionPorOrganizacion(accion, new Long(configAulas));
        		else 
        			helperConfiguracionGral.guardarConfiguracionNotificacionGeneral(accion);
        	}
        	helperConfiguracionGral.commit();
  		}
  		catch (Exception e)
  		{
  			e.printStackTrace();
  			helperConfiguracionGral.rollback();
  			Utils.generarExcepcion(e, this.getClass().getSimpleName()+".java","procesarAccion");
  		}
  	}

    public String getTitulo() {
    	return TITULOS_PAGINAS.NOTIFICACIONES;
    }

    @Override
    protected String getSubcarpetaRecurso() {
        return "";
    }

    @Override
    public String getNombreRecurso() {
        return RECURSOS.SECRETARIA;
    }

    @Override
    protected String getNombrePagina() {
        return "notificacion_configuracion_general.jsp";
    }

    @Override
    public String getTeclaAccesoRapido() {
    	return "";
    }

	@Override
	public String getNombreHerramienta() {
		return TIPO_RECURSO.SECRETARIA;
	}
}
