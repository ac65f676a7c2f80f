/*
 * Chat content. Its page body is a fixed under-construction notice. getLink renders the toolbar
 * chat icon according to the current user's permission on the chat resource, which it looks up
 * through the page.
 */
package cliente.pagina.contenido;

import cliente.pagina.Pagina;

import comun.constantes.RECURSOS;
import comun.constantes.TIPO_PERMISOS;
import comun.constantes.TIPO_RECURSO;
import comun.constantes.TITULOS_PAGINAS;

import utils.UtilsGenerarHtml;

public class ContenidoChat extends VistaContenido {
	public ContenidoChat() {
		super();
	}

	public ContenidoChat(Pagina pagina) {
		this.setPagina(pagina);
	}

	/**
	 * Returns a single table cell, so the caller must place it inside a table row.
	 */
	public String getHTMLVista() {

		// mostrar la información
		String html = "";
		html += "   <td valign=\"top\"><center>\n";
		html += "      <img src=\"" + getPagina().getPathLogoEnConstruccion() + "\" alt=\"En Construcci&oacute;n\" width=\"145\" height=\"145\" />\n";
		html += "      <h2>Funcionalidad en desarrollo </h2></center>\n";
		html += "      <p class=\"recuadroDestacar\" align=\"center\"><strong>Esta funcionalidad de la plataforma est&aacute; siendo desarrollado por nuestro equipo de trabajo. Pronto le informaremos de las novedades. Muchas gracias. </strong></p>\n";
		html += "    </td>\n";

		return html;
	}

	public String getTitulo() {
	return TITULOS_PAGINAS.CHAT;
	}

	protected String getNombrePagina() {
		return "chat.jsp";
	}

	/**
	 * The returned text supplies the title attribute's closing quote and the link text, so the
	 * anchor becomes title= "Mensajero">Mensajero.
	 */
	public String getTituloLink() {			
	return "\"Mensajero\">Mensajero";
	}
	  /**Toma el nombre del recurso asociado*/

  public String getNombreRecurso() {
    return RECURSOS.CHAT;
  }
	
	/**
	 * A null permission (resource not defined) and the NINGUNO permission both give the unlinked
	 * off icon. Any other permission gives the on icon, linked to this content's page with a
	 * registrarAcceso parameter carrying the chat resource name.
	 */
	public String getLink(){

		String permiso = getPagina().obtenerPermisoRecurso(getNombreRecurso());

		// el recurso no existe
		if (permiso == null) {
			return "              <span>&nbsp;<img src=\"" + getPagina().getPathLogoChatOff() + "\" alt=\"" + "Chat"
			+ "\" width=\"" + "24" + "\" height=\"" + "24"
			+ "\" border=\"0\" /></span> \n";
		}

		// el recurso no está disponible
		if (permiso.compareTo(TIPO_PERMISOS.NINGUNO) == 0) {
			return "              <span>&nbsp;<img src=\"" + getPagina().getPathLogoChatOff() + "\" alt=\"" + "Chat" + "\" width=\"" + "24" + "\" height=\"24\" border=\"0\" /></span> \n";
		}

		// el recurso existe
		return "              <a href=\"" + UtilsGenerarHtml.agregarParametroUrl(getPathNombrePagina(), "registrarAcceso",getNombreRecurso()) + "\"><img src=\"" + getPagina().getPathLogoChatOn() + "\" alt=\"Chat\" width=\"" + "24" + "\" height=\"" + "24"+"\" border=\"0\" /></a> \n";

	}

	public String getSubcarpetaRecurso() {
		return "";
	}
 public String getTeclaAccesoRapido(){
  	// The keyboard access key for this tool is h.
  	return "h";
  }
  public String getNombreHerramienta(){
		return TIPO_RECURSO.CHAT; 
	}

}
