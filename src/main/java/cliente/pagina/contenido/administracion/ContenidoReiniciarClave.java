/*
 * Renders the secretary view for resetting a user's password. It logs the visit, runs any reset
 * requested through the "Accion" parameter, and then appends the partial-data search form and the
 * matching users list built by HelperBusquedaPersonas. One helper instance serves both the action
 * and the listing. A single commit after all the HTML is built therefore covers the reset, and a
 * failure anywhere rolls everything back and returns the error report instead.
 */
package cliente.pagina.contenido.administracion;

import cliente.pagina.Pagina;
import cliente.pagina.contenido.VistaContenido;

import comun.ImprimirReportes;
import comun.constantes.ACCIONES_A_REALIZAR;
import comun.constantes.ERRORES;
import comun.constantes.RECURSOS;
import comun.constantes.TIPO_RECURSO;
import comun.constantes.TITULOS_PAGINAS;

import helpers.administracion.HelperBusquedaPersonas;

import utils.Utils;
import utils.UtilsGetHtmlResponsivo;

public class ContenidoReiniciarClave extends VistaContenido{
	
	/**
	 * Created anew on every getHTMLVista call and read by procesarAccion, so procesarAccion
	 * depends on getHTMLVista having set it first.
	 */
	HelperBusquedaPersonas helperBusquedaPersonas=null;
	
	public ContenidoReiniciarClave(){	
	}

	@Override
	public String getTeclaAccesoRapido()
	{
		return "";
	}
	
	public ContenidoReiniciarClave(Pagina pagina)
	{
		super.setPagina(pagina);
	}
	
	@Override
	public  String getHTMLVista()
	{
		ImprimirReportes.ImprimirSeguimiento(super.getPagina(), "Secretaria Campus/Org - Buscar Usuario Reiniciar Clave");
		
		helperBusquedaPersonas=new HelperBusquedaPersonas(super.getPagina());
		
		String html = "";
		try 
		{					
			String accion = super.getPagina().getParameter("Accion");			
			html="       <h1>Secretaría</h1>\n";
			html +="       <h4>" + getTitulo()+"</h4>\n";
			// The action runs before the form and list are built, so a success alert appears above
			// them and the list reflects the reset.
			html+=procesarAccion(accion);
			html += helperBusquedaPersonas.generarHTMLIngresaDatosParcialesdeUsuario();
			html+=helperBusquedaPersonas.generarHTMLverDatosUsuariosIngParcialmente(super.getPagina().getIdPersona());
			helperBusquedaPersonas.commit();
			return html;
		}	 	  		
		catch(Exception ex) {			
			ex.printStackTrace();
			helperBusquedaPersonas.rollback();
			return Utils.informarExcepcion(super.getPagina(), ex, this.getClass().getSimpleName()+ ".java", "getHTMLVista", ERRORES.SECRETARIA_USUARIOS_REINICIAR_CLAVE, false, false);				 	  
		}	
	}
	
	
	
	
	/**
	 * Procesa la acci&oacute;n solicitada por el usuario en
	 * la interfaz.
	 */
	private String procesarAccion(String accion)throws Exception{
		String html="";
		
		// Only an exact match with REESTABLECER_CONTRASENA triggers a reset; null or any other
		// value yields an empty string.
		if (accion!=null && accion.compareTo(ACCIONES_A_REALIZAR.REESTABLECER_CONTRASENA)==0){		
			helperBusquedaPersonas.restablecerContrasena();			
			html = UtilsGetHtmlResponsivo.getHTMLAlertaMensajeCorrecto("", "Actualizaci&oacute;n efectuada con éxito.");
		}
		
		return html;
	}

	@Override
	public String getTitulo()
	{
		return TITULOS_PAGINAS.BUSQUEDA_DE_PERSONAS;
	}

	@Override
	public String getTituloLink()
	{
		return "\"Búsqueda de personas en el campus\">Buscar usuario";
	}

	@Override
	public String getNombreRecurso() {
		return RECURSOS.BUSCAR_USUARIO;
	}
	
    @Override
    public String getSubcarpetaRecurso() {
        return "";
    }
	@Override
	protected String getNombrePagina() 
	{
		return "reiniciar_clave.jsp";
	}	
	


    @Override
    public String getNombreHerramienta() {
        return TIPO_RECURSO.SECRETARIA;
    }

}
