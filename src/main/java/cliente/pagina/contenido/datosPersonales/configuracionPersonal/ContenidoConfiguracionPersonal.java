/*
 * Renders the personal configuration tab. getHTMLVista builds the tab header and passes any
 * "Accion" request parameter to procesarAccion. It then appends that method's success or warning
 * alert, a heading and the settings form from a new helper. Every helper is committed on success
 * and rolled back on failure. procesarAccion uses its own helper, so a save is committed before
 * the form is read. A failed save becomes an alert, but any other failure replaces the whole page
 * with a plain error string.
 */
package cliente.pagina.contenido.datosPersonales.configuracionPersonal;

import cliente.pagina.Pagina;
import cliente.pagina.PaginaGrupo;
import cliente.pagina.contenido.VistaContenido;
import cliente.pagina.contenido.datosPersonales.ContenidoDatosPersonales;

import comun.ImprimirReportes;
import comun.constantes.RECURSOS;
import comun.constantes.TIPO_RECURSO;
import comun.constantes.TITULOS_PAGINAS;

import helpers.datosPersonales.HelperConfiguracionPersonal;

import utils.UtilsGetHtmlResponsivo;

public class ContenidoConfiguracionPersonal extends VistaContenido {
	
	/**
	 * Set on each getHTMLVista call so that its catch block can roll back the form helper; it
	 * stays null if the failure happens before the helper is created.
	 */
	HelperConfiguracionPersonal helperConfiguracionPersonal = null;
	
	
	public ContenidoConfiguracionPersonal() {
	}
	
	public ContenidoConfiguracionPersonal(Pagina pagina) {
		super(pagina);
	}
	
	@Override
	public String getTituloLink() {		
		// Yields text of the form "T">T for title T: it closes a quoted attribute value and then
		// gives the visible link text.
		return new StringBuffer("\"").append(TITULOS_PAGINAS.CONFIGURACION_PERSONAL).append("\">").append(TITULOS_PAGINAS.CONFIGURACION_PERSONAL).toString();		
	}
	
	
	@Override
	public String getHTMLVista() {	
		ImprimirReportes.ImprimirSeguimiento(getPagina(), "Menu Personal - Configuración Personal");	
		String html = "";
		try {	
			html += encabezadoTabla();
						
			String accionEx = getPagina().getParameter("Accion");
			// Runs before the form helper is created, so the form is read after any save has been
			// committed.
			String resultado = procesarAccion(accionEx);
			
			helperConfiguracionPersonal = new HelperConfiguracionPersonal(getPagina());
	
			html += resultado;
			html += "<h1>Configuraci&oacute;n Personal</h1>";
				
			html += helperConfiguracionPersonal.getFormularioConfiguracionesPersonales();	
			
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
	 * Returns an empty string when accion is null. A failure while saving is rolled back and
	 * turned into a warning alert instead of being thrown, so the rest of the page still renders.
	 */
	private String procesarAccion (String accion) throws Exception {
		HelperConfiguracionPersonal helperConfiguracionPersonal = new HelperConfiguracionPersonal(getPagina());	
		String mensaje = "";
		try {			
			if (accion != null) {					
				helperConfiguracionPersonal.guardarConfiguracionPersonal(accion);	
				mensaje = UtilsGetHtmlResponsivo.getHTMLAlertaMensajeCorrecto("", "Actualizaci&oacute;n efectuada con éxito.");
			}
			helperConfiguracionPersonal.commit();	
		} catch (Exception ex) {
			helperConfiguracionPersonal.rollback();	
			mensaje =  UtilsGetHtmlResponsivo.getHTMLAlertaMensajeAlerta("","Error en la Actualización de los Datos");
		}
		return mensaje;
	}

	
	
	public String getTitulo() {	
		return TITULOS_PAGINAS.CONFIGURACION_PERSONAL;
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
		return "configuracion_personal.jsp";
	}
	
	@Override
	public String getTeclaAccesoRapido() {		
		return "";
	}
	
	protected String encabezadoTabla () {
		String html = "";
		
		String org = "";
		// Only a non-null, non-zero organisation id is carried into the tab links, e.g. id 7
		// appends "&idOrganizacion=7" to each href.
		if (getPagina().getIdOrganizacion() != null && getPagina().getIdOrganizacion() != 0l) {
			org =  new StringBuffer("&idOrganizacion=").append(getPagina().getIdOrganizacion()).toString();
		}
		
		html += "<ul class='nav nav-tabs aulaactiva' role='tablist'>";
		
		ContenidoDatosPersonales contenidoDatosPersonales = new ContenidoDatosPersonales(getPagina());
		html += "<li class='nav-item' ><a class=\"nav-link\"   role='tab' href=\""+
					contenidoDatosPersonales.getPathNombrePaginaRegistrarAcceso()+org+"\">Datos Personales</a></li>";
			
		
		// Group pages never get the notifications tab. Elsewhere the tab appears only when the
		// notifications view reports true, and that view's check returns false on any error.
		if (!(getPagina() instanceof PaginaGrupo)) {
			ContenidoNotificacionPersonal contenidoNotificaciones = new ContenidoNotificacionPersonal(getPagina());
			if (contenidoNotificaciones.mostrarNotificaciones()){
			
				html += "<li class='nav-item' ><a  class=\"nav-link\"   role='tab' href=\""+ 
						contenidoNotificaciones.getPathNombrePaginaRegistrarAcceso()+org+"\">Notificaciones</a></li>";
								}
		}
			// The current tab is marked active and points to "#" rather than to a page path.
			html += "<li class='nav-item' ><a class=\"nav-link active\"   role='tab' href=\"#\">Configuración</a></li>";
			
		html += "</ul><br/>";
		
		return html;
	}

	
	@Override
	public String getNombreHerramienta() {
		return TIPO_RECURSO.AULA_VIRTUAL;
	}

}
