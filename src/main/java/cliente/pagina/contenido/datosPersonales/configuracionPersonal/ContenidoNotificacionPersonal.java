/*
 * Renders the notifications tab in the same way as the configuration tab. getHTMLVista builds the
 * tab header, lets procesarAccion store any submitted "Accion" as a notification setting, then
 * appends a heading and the notification form. Unlike the configuration view, a failed save is
 * rolled back and rethrown, so the whole page becomes the generic error text and no alert is
 * shown. The configuration view calls mostrarNotificaciones to decide whether to link to this tab.
 * getHTMLVista and mostrarNotificaciones both reassign the helper field.
 */
package cliente.pagina.contenido.datosPersonales.configuracionPersonal;

import cliente.pagina.Pagina;
import cliente.pagina.contenido.VistaContenido;
import cliente.pagina.contenido.datosPersonales.ContenidoDatosPersonales;

import comun.ImprimirReportes;
import comun.constantes.RECURSOS;
import comun.constantes.TIPO_RECURSO;
import comun.constantes.TITULOS_PAGINAS;

import helpers.datosPersonales.HelperConfiguracionPersonal;

public class ContenidoNotificacionPersonal extends VistaContenido {
	
	/**
	 * Shared by getHTMLVista and mostrarNotificaciones; each one replaces it with a new helper
	 * before using it.
	 */
	HelperConfiguracionPersonal helperConfiguracionPersonal = null;
	
	
	public ContenidoNotificacionPersonal() {
	}
	
	public ContenidoNotificacionPersonal(Pagina pagina) {
		super(pagina);
	}
	
	@Override
	public String getTituloLink() {		
		// Same "T">T shape as the configuration link, but the attribute part uses the
		// configuration title while the visible text uses the notifications title.
		return new StringBuffer("\"").append(TITULOS_PAGINAS.CONFIGURACION_PERSONAL).append("\">").append(TITULOS_PAGINAS.NOTIFICACIONES).toString();		
	}
	
	
	@Override
	public String getHTMLVista() {	
		ImprimirReportes.ImprimirSeguimiento(getPagina(), "Menu Personal - Notificaciones");	
		String html = "";
		try {	
			html += encabezadoTabla();
						
			String accionEx = getPagina().getParameter("Accion");
			// Returns nothing, so a successful save shows no message here; an exception reaches
			// the catch below and replaces the page.
			procesarAccion(accionEx);
			
			helperConfiguracionPersonal = new HelperConfiguracionPersonal(getPagina());
	
			html += "<h1>Configuraci&oacute;n de Notificaciones</h1>";
				
			html += helperConfiguracionPersonal.getFormularioNotificacionPersonal();	
			
			helperConfiguracionPersonal.commit();		
			
		} catch (Exception ex) {
			ex.printStackTrace();
			if (helperConfiguracionPersonal != null)
				helperConfiguracionPersonal.rollback();
			return "Error en la generación de la página";
		}
		return html;
	}
	
	/**
	 * When accion is null it only commits. On failure it rolls back its own helper before
	 * rethrowing, so that helper's changes are undone before the caller's handler runs.
	 */
	private void procesarAccion (String accion) throws Exception {
		HelperConfiguracionPersonal helperConfiguracionPersonal = new HelperConfiguracionPersonal(getPagina());	
		
		try {			
			if (accion != null) {					
				helperConfiguracionPersonal.agregarModificarConfiguracionNotificacion(accion);			
				}
			helperConfiguracionPersonal.commit();	
		} catch (Exception ex) {
			helperConfiguracionPersonal.rollback();				
			throw ex;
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
		return RECURSOS.INICIO;
	}
	
	@Override
	protected String getNombrePagina() {	
		return "notificacion_personal.jsp";
	}
	
	@Override
	public String getTeclaAccesoRapido() {		
		return "";
	}
	
	/**
	 * Uses a new helper stored in the field and commits it. Any exception is logged and rolled
	 * back and gives false, so a caller can hide the tab instead of failing.
	 */
	public boolean mostrarNotificaciones () {   		
		boolean mostrarNotificaciones = false;
		try {
			helperConfiguracionPersonal = new HelperConfiguracionPersonal(getPagina());
			mostrarNotificaciones = helperConfiguracionPersonal.mostrarNotificaciones();			
			
			helperConfiguracionPersonal.commit();		
			
		} catch (Exception ex) {
			ex.printStackTrace();
			if (helperConfiguracionPersonal != null)
				helperConfiguracionPersonal.rollback();
			return false;
		}
		
    	return mostrarNotificaciones;
    }
	
	protected String encabezadoTabla () {
		String html = "";
		
		String org = "";
		// Only a non-null, non-zero organisation id is added to the links, e.g. id 7 gives
		// "&idOrganizacion=7".
		if (getPagina().getIdOrganizacion() != null && getPagina().getIdOrganizacion() != 0l) {
			org =  new StringBuffer("&idOrganizacion=").append(getPagina().getIdOrganizacion()).toString();
		}
		
		html += "<ul class='nav nav-tabs aulaactiva' role='tablist'>";
			
		ContenidoDatosPersonales contenidoDatosPersonales = new ContenidoDatosPersonales(getPagina());
		html += "<li class='nav-item' ><a class=\"nav-link\"   role='tab' href=\""+contenidoDatosPersonales.getPathNombrePaginaRegistrarAcceso()+org+"\">Datos Personales</a></li>";
			
			
		// The tab order is fixed: Datos Personales, the active Notificaciones tab, then
		// Configuración, which is always linked here.
		html += "<li class='nav-item' ><a class=\"nav-link active\"   role='tab' href=\"#\">Notificaciones</a></li>";
			
		ContenidoConfiguracionPersonal contenidoConfiguracion = new ContenidoConfiguracionPersonal(getPagina());
		html += "<li class='nav-item' ><a class=\"nav-link\"   role='tab' href=\""+contenidoConfiguracion.getPathNombrePaginaRegistrarAcceso()+org+"\">Configuración</a></li>";
			
		html += "</ul><br/>";
		
		return html;
	}

	
	@Override
	public String getNombreHerramienta() {
		return TIPO_RECURSO.AULA_VIRTUAL;
	}

}
