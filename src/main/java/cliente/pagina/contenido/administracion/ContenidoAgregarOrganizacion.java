/*
 * Builds the secretariat page that lists organizations and creates, modifies or deletes them.
 * getHTMLVista passes the "Accion" parameter to procesarAccion, which makes the change with its
 * own helper and commit and returns a success or error alert. That alert is placed before the
 * headers and the listing built by the field's helper. After any action the requested organization
 * id is dropped, so the listing shows no selected organization.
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

import helpers.administracion.HelperAgregarOrganizacion;

import utils.Utils;
import utils.UtilsGetHtmlResponsivo;

public class ContenidoAgregarOrganizacion extends VistaContenido {

	// *** VARIABLES DE CLASE ***	
	HelperAgregarOrganizacion helperAgregarOrganizacion = null; 
		
	// *** CONSTRUCTORES ***
	
	public ContenidoAgregarOrganizacion () {}
	
	@Override
	public String getTeclaAccesoRapido() {
		return "";
		
	} // fin getTeclaAccesoRapido
	
	public ContenidoAgregarOrganizacion (Pagina pagina)
	{		
		this.setPagina(pagina);
					
	} // FIN ContenidoAgregarOrganizacion
	
	// *** METODOS ESPECIFICOS DE LA CLASE ***
	
	public String getHTMLVista()
	{
		ImprimirReportes.ImprimirSeguimiento(	getPagina(), 
				"Secretaria Campus - Gestionar Organizaciones");
		
		helperAgregarOrganizacion = new HelperAgregarOrganizacion 	 (getPagina());		
		String html = "";
		
		try
		{
			// Accion
			String accion 			= getPagina().getParameter("Accion");
			
			// Processed before the listing so the list reflects the change just committed.
			String resultado		=	this.procesarAccion(accion);
			
			// ID de la organizacion a mostrar en la lista
			String idOrganizacion 	= getPagina().getParameter("idOrganizacion");
			// Any non-null action, even one procesarAccion does not recognize, clears the
			// selection.
			if (accion != null)
				idOrganizacion = null;
			
			// The alert goes above the page headers.
			html +=  resultado; 
			html += "       <h1>Secretar&iacute;a</h1>\n";					
			html +="       <h4>"+this.getTitulo()+"</h4>\n";
			
			html+=helperAgregarOrganizacion.generarHTMLListadoOrganizaciones(idOrganizacion);			
					
			helperAgregarOrganizacion.commit();
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
			helperAgregarOrganizacion.	rollback();
			
			return 	Utils.informarExcepcion (
					getPagina(), ex,
					this.getClass().getSimpleName()+".java",
					"getHTMLVista",
					ERRORES.SECRETARIA_PLATAFORMA_GESTIONAR_ORGANIZACION,false,false);
			
		} // FIN catch
		
		return html;
		
	} // FIN getHTMLVista

	// *** METODOS GET ***
	
	@Override
	public String getTitulo() 
	{
		return TITULOS_PAGINAS.AGREGAR_ORGANIZACION;
		
	} // fin getTitulo
	
	@Override
	public String getTituloLink() 
	{		
		return "\"Gesti&oacute;n de organizaciones del campus\">Gestionar Organizaciones";
		
	} // fin getTituloLink
	
	@Override
	public String getImagenLink()
	{
		return "";
		
	} // fin getImagenLink

	@Override
	public String getNombreRecurso() 
	{
		return RECURSOS.CREAR_ORGANIZACION;
	} // fin getNombreRecurso
		
	// *** METODOS PROTECTED DE LA CLASE ***
	
	protected String procesarAccion (String accion) throws Exception
	{
		// This local helper shadows the field, so each action runs in a transaction separate from
		// the listing's.
		HelperAgregarOrganizacion helperAgregarOrganizacion=null;
		String htmlRetorno= "";
		String msj="";
		try
		{
			
			// Each branch creates, runs and commits its own helper, and msj is set only after the
			// commit, so a success alert means the commit returned.
			if(accion!=null && accion.compareTo(ACCIONES_A_REALIZAR.AGREGAR)==0)
			{
				helperAgregarOrganizacion = new HelperAgregarOrganizacion(getPagina());
				helperAgregarOrganizacion.agregarOrganizacion();
				helperAgregarOrganizacion.commit();
				msj="Se cre&oacute; correctamente la organizaci&oacute;n.<br/>";
			}
			
			if(accion!=null && accion.compareTo(ACCIONES_A_REALIZAR.MODIFICAR)==0)
			{
				helperAgregarOrganizacion = new HelperAgregarOrganizacion(getPagina());
				helperAgregarOrganizacion.modificarOrganizacion();
				helperAgregarOrganizacion.commit();
				msj="Se modific&oacute; correctamente la organizaci&oacute;n.";
			}
			
			if(accion!=null && accion.compareTo(ACCIONES_A_REALIZAR.ELIMINAR)==0)
			{
				helperAgregarOrganizacion = new HelperAgregarOrganizacion(getPagina());
				helperAgregarOrganizacion.eliminarOrganizacion();
				helperAgregarOrganizacion.commit();
				msj="Se elimin&oacute; correctamente la organizaci&oacute;n.";
			}		
					
			// An empty msj means no action matched, so the empty htmlRetorno is returned.
			if(msj.length()>0)
			{
				return UtilsGetHtmlResponsivo. getHTMLAlertaMensajeCorrecto("",msj);
			}		
			
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
			
			// Null if the failure happened before a helper was assigned, for example inside its
			// constructor.
			if(helperAgregarOrganizacion!=null)
				helperAgregarOrganizacion.rollback();
			
			// After the rollback the exception goes to Utils.generarExcepcion; the alert below is
			// returned only if that call returns normally.
			Utils.generarExcepcion (ex,this.getClass().getSimpleName()+".java","procesarAccion");
			
			return 	UtilsGetHtmlResponsivo.getHTMLAlertaMensajeAlerta("","Error en la Actualizaci\u00f3n de los Datos");
			
		} // fin catch
		
		return htmlRetorno;
		
	} // fin procesarAccion

	@Override
	public String getSubcarpetaRecurso() 
	{
		return "";
		
	} // fin getSubcarpetaRecurso

	//METODOS ESPECIFICOS DE LA CLASE
	@Override
	protected String getNombrePagina() 
	{
		return "agregar_organizacion.jsp";
		
	} // fin getNombrePagina

	@Override
	public String getNombreHerramienta() 
	{
		return TIPO_RECURSO.SECRETARIA;
		
	} // fin getNombreHerramienta

	
} // fin ContenidoAgregarOrganizacion
