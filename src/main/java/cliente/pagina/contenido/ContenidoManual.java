/*
 * Supplies the links to the user manuals and the video tutorial channel, plus a placeholder "in
 * development" view. The manual address depends on HelperGeneral: users it reports as registered
 * since 2010 get the standard manual, all others the advanced one. Any exception during that check
 * rolls back the helper and falls back to the advanced manual. getLink and getPathNombrePagina
 * build on that choice, so each call to them opens and commits a new helper.
 */
package cliente.pagina.contenido;

import cliente.pagina.Pagina;

import comun.constantes.DATOS_GENERALES;
import comun.constantes.TIPO_RECURSO;
import comun.constantes.TITULOS_PAGINAS;

import helpers.general.HelperGeneral;

import utils.UtilsGenerarHtml;

public class ContenidoManual extends VistaContenido {

	public ContenidoManual() {
	}

	public ContenidoManual(Pagina pagina) {
		super();
		setPagina(pagina);
	}

	/**
	 * The view is a single table cell with the construction logo and notice, not the manual
	 * itself.
	 */
	public String getHTMLVista() {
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
		HelperGeneral helperGeneral=null;
		try{
			helperGeneral=new HelperGeneral(getPagina());
			String retorno="";
			// For example, a user the helper reports as registered since 2010 gets
			// archivos/manuales/estandar/index.htm; anyone else gets the avanced path below.
			if (helperGeneral.usuarioRegistradoDesde2010())
				retorno="archivos/manuales/estandar/index.htm";
			else
				retorno="archivos/manuales/avanzado/index.htm";
			helperGeneral.commit();
			return retorno;
		}catch (Exception e) {
			e.printStackTrace();
			if (helperGeneral!=null)
				helperGeneral.rollback();
			// On failure the advanced manual is returned, so the link is never left without a
			// target.
			return "archivos/manuales/avanzado/index.htm";
		}
	}
	
	/**
	 * Root path plus the chosen manual path; each call re-runs the helper check in
	 * getNombrePagina.
	 */
	public String getPathNombrePagina(){
		return getPagina().getPathRaiz() + getNombrePagina();
	}

	public String getTituloLink() {
		// Same quoted-title-then-'>' fragment format as other tools, with "-" for both the title
		// and the label.
		return "\"-\">-";
	}
	
	public String getNombreRecurso() {
		return "";
	}

	/**
	 * The manual opens in a new tab, behind a fixed-size logo image.
	 */
	public String getLink() {
		return "              <a href=\"" + getPathNombrePagina() + "\" target=\"_blank\">" +
				"  <img src=\"" + getPagina().getPathLogoManual() + "\"  title=\"Manuales del "+DATOS_GENERALES.SIGLA_SISTEMA+"\" width=\"47\" height=\"18\" border=\"0\" /> </a> \n";
	}
	
	public String getLinkVideoTutoriales(){
		String urlCanalYouTube="https://www.youtube.com/channel/CHANNEL_ID";
		// The channel link also opens in a new tab.
		return "<a target=\"_blank\" href=\"" + UtilsGenerarHtml.agregarParametroUrl(urlCanalYouTube, null, null) + "\">" +
			   "\t\t<img src=\"" + getPagina().getPathLogoYouTube() + "\" title=\"Canal de YouTube del Instituto Demo\" height=\"18\" border=\"0\" alt=\"VideoTutoriales\"/>" +
			   "</a> \n";

	}
	
	public String getSubcarpetaRecurso() {
		return "";
	}

	public String getTeclaAccesoRapido() {
		return "";
	}

	public String getNombreHerramienta() {
		return TIPO_RECURSO.SIN_TIPO_RECURSO;
	}



}
