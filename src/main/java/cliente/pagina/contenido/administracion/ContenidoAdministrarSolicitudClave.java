/*
 * Builds the secretariat page for password-reset requests. It applies the action named by
 * "Accion", then lists the request types, the request table, the selected request's details, a
 * password-reset modal and an empty hidden field for the current request id. The action and the
 * rendering share one helper, so the single commit at the end covers both. Any failure rolls back
 * everything and returns only the error report.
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

import helpers.administracion.HelperAdministrarSolicitudClave;

import utils.TagsHTML;
import utils.Utils;
import utils.UtilsGenerarHtml;
import utils.UtilsGetHtmlResponsivo;

public class ContenidoAdministrarSolicitudClave extends VistaContenido {

	// *** VARIABLES DE CLASE ***	
	HelperAdministrarSolicitudClave 	helperAdministrarSolicitudClave = null; 
		
	// *** CONSTRUCTORES ***
	
	public ContenidoAdministrarSolicitudClave () {}
	
	@Override
	public String getTeclaAccesoRapido() {
		return "";
	}
	
	public ContenidoAdministrarSolicitudClave (Pagina pagina)
	{		
		this.setPagina(pagina);
					
	} // fin ContenidoAdministrarSolicitudClave
	
	// *** METODOS ESPECIFICOS DE LA CLASE ***	
	
	public String getHTMLVista()
	{
		ImprimirReportes.ImprimirSeguimiento(getPagina(), "Secretaria Campus - Administrar Solicitudes de clave");
		
		helperAdministrarSolicitudClave = 	new HelperAdministrarSolicitudClave 	(getPagina());		
		
		String html 	= "";			
		
		try
		{			
			String accion	=	getPagina().getParameter("Accion");	
			
			html += "       <h1>Secretar\u00eda</h1>\n";
			html +="       <h4>"+this.getTitulo()+"</h4>\n";
						
			// Applied before the tables are generated so they already show the updated request.
			html+=this. 			procesarAccion(accion);
			html+=this.helperAdministrarSolicitudClave.		generarHTMLMostrarTipoSolicitudes();			
			html+=this.helperAdministrarSolicitudClave.		generarHTMLTablaSolicitudes(true);
			html+=this.helperAdministrarSolicitudClave.		generarHTMLDatosSolicitud();	
			html+=UtilsGenerarHtml. getHTMLModalReinicioContrasenia(getPagina(), "administrarSolicitudClaves");
			html+=TagsHTML.				inputHidden	("idSolicitudClaveActual", "", "");
			
			helperAdministrarSolicitudClave. commit();
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
			helperAdministrarSolicitudClave.		rollback();
			
			// Returns the error report alone, dropping the headers built so far.
			return 	Utils.informarExcepcion (getPagina(), ex,this.getClass().getSimpleName()+".java","getHTMLVista",ERRORES.SECRETARIA_USUARIOS_ADMINISTRAR_SOLICITUD_CLAVE,false,false);
		}		
		
		return html;
		
	} // fin getHTMLVista

	/**
	 * Returns an empty string when the action is null or matches neither REESTABLECER_CONTRASENA
	 * nor ACTUALIZAR. Helper exceptions are not caught here; they propagate to getHTMLVista, which
	 * rolls back.
	 */
	private String procesarAccion(String accion) 	throws Exception {
		String html	=	"";
		
	        if(accion==null)
		{return html;}
	        
	        if(accion.compareTo(ACCIONES_A_REALIZAR.REESTABLECER_CONTRASENA)==0)
		{
			this.helperAdministrarSolicitudClave.restablecerContrasena();
			html	=	UtilsGetHtmlResponsivo. getHTMLAlertaMensajeCorrecto("","Actualizaci&oacute;n efectuada con \u00e9xito.");						
		}
		
		if(accion.compareTo(ACCIONES_A_REALIZAR.ACTUALIZAR)==0)
		{
			this.helperAdministrarSolicitudClave.registrarCambioDeEstado();							
			html	=	UtilsGetHtmlResponsivo. getHTMLAlertaMensajeCorrecto("","Actualizaci&oacute;n efectuada con \u00e9xito.");
								
		}
		
		return html;
		
	}
		
	// *** METODOS GET ***
	
	@Override
	public String getTitulo() 
	{ 
		return TITULOS_PAGINAS.ADMINISTRAR_SOLICITUDES_CLAVES;
		
	}
	
	@Override
	public String getTituloLink() 
	{ 
		return "\"Administrar solicitudes de claves\">Solicitudes de claves";
		
	}

	@Override
	public String getNombreRecurso() 
	{
		return RECURSOS.ADMINISTRAR_SOLICITUDES_CLAVES;
		
	}

	@Override
	public String getSubcarpetaRecurso() 
	{
		return "";
		
	}
	
	//METODOS ESPECIFICOS DE LA CLASE
	@Override
	protected String getNombrePagina() 
	{
		return "administrar_solicitud_clave.jsp" ; 
		
	}

	@Override
	public String getNombreHerramienta() {
		return TIPO_RECURSO.SECRETARIA;
	}

	
} // fin ContenidoAdministrarSolicitudClave
