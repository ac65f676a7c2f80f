/*
 * Renders the user-types administration view. It logs the visit, runs any add, modify or delete
 * named by the "Accion" parameter, and shows the result alert above the heading and the user-types
 * table from HelperTipoUsuario. The action uses its own helper, which is committed or rolled back
 * inside procesarAccion before the view's helper is created, so the table is read after the change
 * is already committed. Action failures become a warning alert and the table is still rendered,
 * while failures while building the table roll back the view's helper and return the error report.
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

import helpers.administracion.HelperTipoUsuario;

import utils.Utils;
import utils.UtilsGetHtmlResponsivo;

public class ContenidoTipoUsuario extends VistaContenido{
	
	HelperTipoUsuario helperTipoUsuario=null;
	
	public ContenidoTipoUsuario(){	
	}
	
	public ContenidoTipoUsuario(Pagina pagina)
	{
		super(pagina);
	}

	@Override
	public String getTeclaAccesoRapido()
	{
		return "";
	}

	@Override
	public String getTituloLink()
	{
		// Yields the quote-delimited title, then ">" and the link text, ready to follow title= in
		// an anchor.
		return "\"" + TITULOS_PAGINAS.TIPOS_DE_USUARIOS+"\">"+TITULOS_PAGINAS.TIPOS_DE_USUARIOS;
	}
	
	@Override
	public  String getHTMLVista()
	{	
		String html="";	
					
		ImprimirReportes.ImprimirSeguimiento(super.getPagina(), "Secretaria Campus - Configurar Tipos de Usuarios");
		
		try 
		{			
			String accion = super.getPagina().getParameter("Accion");
			String resultado = procesarAccion(accion);
			String idTipoUsr = super.getPagina().getParameter("idTipoUsuario");
			// After any action, the table is requested with null rather than the submitted
			// idTipoUsuario.
			if (accion != null)
			    idTipoUsr = null;
			helperTipoUsuario=new HelperTipoUsuario(super.getPagina());
			html += resultado;
			html += "       <h1>Secretar&iacute;a</h1>\n";
			html +="       <h4>" + getTitulo()+"</h4>\n";
			
			html+=helperTipoUsuario.getHTMLTablaTiposDeUsuarios(idTipoUsr);
			
			helperTipoUsuario.commit();			
			return html;									
		}	 
		
		catch(Exception ex) {			
			ex.printStackTrace();
			// The helper is created only after procesarAccion and the parameter reads, so it can
			// still be null when the exception is thrown.
			if (helperTipoUsuario!=null)
				helperTipoUsuario.rollback();
			return Utils.informarExcepcion(super.getPagina(), ex, this.getClass().getSimpleName()+ ".java", "getHTMLVista", ERRORES.SECRETARIA_PLATAFORMA_TIPO_USUARIOS, false, false);				 	  
		}
	}
	
	
	/**
	 * Procesa la acci&oacute;n solicitada por el usuario en
	 * la interfaz.
	 */
	private String procesarAccion(String accion)throws Exception{
		// This local helper shadows the field and owns the action's transaction, separate from the
		// one used to render the table.
		HelperTipoUsuario helperTipoUsuario=new HelperTipoUsuario(super.getPagina());
		try{	
			String msj = "";
			
			if (accion !=null){
				if (accion!=null && accion.compareTo(ACCIONES_A_REALIZAR.ELIMINAR)==0){
					helperTipoUsuario.eliminarTipoUsuario(accion);				
					msj = UtilsGetHtmlResponsivo.getHTMLAlertaMensajeCorrecto("", "El tipo de Usuario se ha eliminado con éxito.");
				}
				
				
				if (accion!=null && accion.compareTo(ACCIONES_A_REALIZAR.AGREGAR)==0){
					// A null id from guardarTipoUsuario leaves msj empty, so no alert is shown.
					Long idTipoUsr = helperTipoUsuario.guardarTipoUsuario(accion);
					if(idTipoUsr != null){		
						
					    ContenidoPlantillaPermisos contenidoPlantillaPermiso=new ContenidoPlantillaPermisos(super.getPagina());
                        // Produces an anchor such as <a href="path" title="Title">Title</a>, with
                        // getTituloLink supplying the title's quotes and the link text.
                        String link = "<a href=\"" + contenidoPlantillaPermiso.getPathNombrePagina() +
                               "\" title=" + contenidoPlantillaPermiso.getTituloLink() + "</a>\n";
	
					    msj = UtilsGetHtmlResponsivo.getHTMLAlertaMensajeCorrecto("", "El tipo de Usuario se ha agregado con éxito, debe ingresar en la sección " + link + " de la Secretaria, para configurar la visualización de los recursos");
						
					}
					
				}
				
				
				if (accion!=null && accion.compareTo(ACCIONES_A_REALIZAR.MODIFICAR)==0){				
					Long idTipoUsr = helperTipoUsuario.guardarTipoUsuario(accion);				
					if(idTipoUsr != null){	
						ContenidoPlantillaPermisos contenidoPlantillaPermiso=new ContenidoPlantillaPermisos(super.getPagina());
						String link = "<a href=\"" + contenidoPlantillaPermiso.getPathNombrePagina() +
							               "\" title=" + contenidoPlantillaPermiso.getTituloLink() + "</a>\n";
					
                        msj = UtilsGetHtmlResponsivo.getHTMLAlertaMensajeCorrecto("", "El tipo de Usuario se ha modificado con éxito.");

					}
					
				}					
			}				
			helperTipoUsuario.commit();		
			return msj;
		}
		
		catch(Exception ex){
			// The exception is passed to Utils.generarExcepcion and replaced by an alert, so
			// getHTMLVista goes on to draw the table.
			helperTipoUsuario.rollback();
			Utils.generarExcepcion(ex,this.getClass().getSimpleName()+ ".java",
			"procesarAccion");
            return UtilsGetHtmlResponsivo.getHTMLAlertaMensajeAlerta("", "Error en la Actualización de los Datos");
		}			
	}

	@Override
	public String getTitulo()
	{
		return TITULOS_PAGINAS.TIPOS_DE_USUARIOS;
	}

	@Override
	protected String getSubcarpetaRecurso() {
		return "";
	}
	

	@Override
	public String getNombreRecurso() 
	{
		return RECURSOS.SECRETARIA;
	}

	@Override
	protected String getNombrePagina() 
	{
		return "gestionar_tipo_usuario.jsp";
	}


    @Override
    public String getNombreHerramienta() {
        return TIPO_RECURSO.SECRETARIA;
    }

}
