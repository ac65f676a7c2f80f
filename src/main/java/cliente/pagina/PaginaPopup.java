/*
 * Renders a popup page. It reuses the shared page setup from Pagina and supplies its own document
 * head, with separate screen and print stylesheets for popups. The navigation-related methods
 * either throw UnsupportedOperationException or return an empty string, so a popup has no
 * breadcrumb, page path or page-name suffix.
 */
package cliente.pagina;

import cliente.pagina.contenido.VistaContenido;

import comun.constantes.DATOS_GENERALES;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

public class PaginaPopup extends Pagina {
	public PaginaPopup() {
		super();
	}
	public PaginaPopup(javax.servlet.http.HttpSession s, javax.servlet.http.HttpServletRequest request, VistaContenido vistaContenido){
		super(s, request,  vistaContenido);
	}
	
	/**
	 * Returns the XHTML 1.0 Transitional preamble, declaring ISO-8859-1, up to an open body tag.
	 * The caller must append the body content and close both body and html.
	 */
	public String getHeader(){
		String html = " <!DOCTYPE html PUBLIC \"-//W3C//DTD XHTML 1.0 Transitional//EN\" \"http://www.w3.org/TR/xhtml1/DTD/xhtml1-transitional.dtd\">\n";		
		html += "  <html xmlns=\"http://www.w3.org/1999/xhtml\">\n";
		html += "   <head>\n";
		html += "   <meta http-equiv=\"Content-Type\" content=\"text/html; charset=iso-8859-1\" />\n";		
		html += "    <title>" + DATOS_GENERALES.SIGLA_SISTEMA + "</title>\n";
		html += "      <link href=\"" + getEstiloPopup() + "\" rel=\"stylesheet\" type=\"text/css\" media=\"screen\" />\n"; 
		html += "      <link href=\"" + getEstiloPopupImprimir() + "\" rel=\"stylesheet\" type=\"text/css\" media=\"print\" />\n"; 
		html += "   </head>\n";
		html += "   <body>\n";
		return html;
	}
	
	public String vistaBarraNavegacion(){
		throw new UnsupportedOperationException("Method vistaBarraNavegacion() not yet implemented."); 		
	}
	public String getPathPaginas() {
		throw new UnsupportedOperationException("Method getPathPaginas() not yet implemented."); 		
	}
	
	/**
	 * An empty string means no redirect markup is emitted for popups.
	 */
	public String redireccionAComision(){
		return "";
	}
	
	public String getPosFijoNombrePagina(){
		throw new UnsupportedOperationException("Method getPosFijoNombrePagina() not yet implemented."); 		
	}
	
	public String getALaPagina(){
		throw new UnsupportedOperationException("Method getPosFijoNombrePagina() not yet implemented."); 		
	}
}
