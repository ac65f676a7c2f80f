package cliente.pagina;

import cliente.pagina.contenido.datosPersonales.ContenidoCambioClave;
import cliente.pagina.contenido.datosPersonales.ContenidoDatosPersonales;
import cliente.pagina.contenido.datosPersonales.configuracionPersonal.ContenidoConfiguracionPersonal;
import cliente.pagina.contenido.datosPersonales.configuracionPersonal.ContenidoNotificacionPersonal;
import cliente.pagina.contenido.mensajeriaInterna.ContenidoMensajeriaInterna;
import comun.constantes.DATOS_GENERALES;
import comun.constantes.ICONO_FA;
import helpers.paginaAula.HelperPaginaAula;
import java.sql.Timestamp;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;
import javax.servlet.http.HttpSession;

import org.apache.commons.fileupload.FileItem;
import server.Singleton;

import utils.ManejoString;
import utils.TagsHTML;

public abstract class Pagina implements VistaPagina{	
	
	protected HttpSession session = null;  
	private String login;
	protected ContenidoMensajeriaInterna   contenidoMensajeriaInterna;
	public	List fileItems;


	
	
	/**
	 * All logo getters concatenate getPathRaiz with a fixed relative path, so that root has to end
	 * in a separator for the results to be valid URLs.
	 */
	public String getPathLogoLicencia_CC_by_SA_Grande(){
		return new StringBuffer()
				.append(getPathRaiz())
				.append("img/iconos_cc/cc-big-by-sa.png")
				.toString();
	}

	public String getPathLogoLicencia_CC_by_NC_ND_Grande(){
		return new StringBuffer()
				.append(getPathRaiz())
				.append("img/iconos_cc/cc-big-by-nc-nd.png")
				.toString();
	}

	public String getPathLogoLicencia_CC_by_NC_SA_Grande(){
		return new StringBuffer()
				.append(getPathRaiz())
				.append("img/iconos_cc/cc-big-by-nc-sa.png")
				.toString();
	}



	public String getPathLogoForoOn(){
		return new StringBuffer()
			.append(getPathRaiz())
			.append("imagenes/iconos/ico-foro.png")
			.toString();
	}
	
	public String getPathLogoForoOff(){
		return new StringBuffer()
			.append(getPathRaiz())
			.append("imagenes/iconos/ico-foro.png")
			.toString();
	}
	
	public String getPathLogoManual(){
		return new StringBuffer()
			.append(getPathRaiz())
			.append("imagenes/iconos/ico-ayuda.png")	
			.toString();
	}	
	
	public String getPathLogoYouTube(){
		return new StringBuffer()
			.append(getPathRaiz())
			.append("imagenes/iconos/youtube_icon&48.png")	
			.toString();
	}
	

	public String getPathLogoChatOn(){
		return new StringBuffer()
			.append(getPathRaiz())
			.append("imagenes/chat_on.gif")	
			.toString();
	}

	public String getPathLogoChatOff(){
		return new StringBuffer()
			.append(getPathRaiz())
			.append("imagenes/chat_off.gif")		
			.toString();
	}
	

	/**
	 * Production servers get the normal header image; every other server gets the test header, so
	 * the two environments can be told apart at a glance.
	 */
	protected String getPathLogoPorDefecto(){
		if (Singleton.esServidorProduccion()){
			return new StringBuffer()
			.append(getPathRaiz())
			.append("imagenes/cabecera.png")	
			.toString();			
		}
		else {
			return new StringBuffer()
			.append(getPathRaiz())
			.append("imagenes/cabecera-prueba.png")	
			.toString();			
		}
	}

	protected String getPathLogoPorDefectoHistorial(){
			return new StringBuffer()
			.append(getPathRaiz())
			.append("imagenes/cabecera-historial.png")	
			.toString();			
	}

	
	protected String getPathLogoAulasPublicas(){
		return new StringBuffer()
		.append(getPathRaiz())
		.append("imagenes/cabecera-aula-publica.png")	
		.toString();			
	}

	public String getPathLogoIdea(){
		return new StringBuffer()
		.append(getPathRaiz())
		.append("imagenes/idea.gif")	
		.toString();			
	}

	public String getPathLogoDisquete(){
		return new StringBuffer()
				.append(getPathRaiz())
				.append("imagenes/iconos/disquete.gif")	
				.toString();			
	}

	public String getPathLogoIcoInfo(){
		return new StringBuffer()
				.append(getPathRaiz())
				.append("imagenes/iconos/ico_info.gif")	
				.toString();			
	}

	public String getPathLogoEditar(){
		return new StringBuffer()
				.append(getPathRaiz())
				.append("imagenes/iconos/pencil.png")	
				.toString();			
	}

	
	public String getPathLogoArchivoNo() {
		return new StringBuffer()
				.append(getPathRaiz())
				.append("imagenes/iconos/archivo_no.gif")	
				.toString();			

	}
	
	public String getPathLogoArchivoOk() {
		return new StringBuffer()
				.append(getPathRaiz())
				.append("imagenes/iconos/archivo_ok.gif")	
				.toString();			

	}

	public String getPathLogoArchivoTiempo() {
		return new StringBuffer()
				.append(getPathRaiz())
				.append("imagenes/iconos/archivo_tiempo.gif")	
				.toString();			

	}
	
	public String getPathLogoArchivoTiempo2() {
		return new StringBuffer()
				.append(getPathRaiz())
				.append("imagenes/iconos/archivo_tiempo2.gif")	
				.toString();			

	}
	
	public String getPathLogoAdjunto() {
		return new StringBuffer()
				.append(getPathRaiz())
				.append("imagenes/iconos/adjunto.gif")	
				.toString();			

	}
	
	public String getPathLogoBorrarAdjunto() {
		return new StringBuffer()
				.append(getPathRaiz())
				.append("imagenes/iconos/borrar_adjunto.gif")	
				.toString();			

	}
	
	public String getPathLogoDownload() {
		return new StringBuffer()
				.append(getPathRaiz())
				.append("imagenes/imagenesNJ/download.GIF")	
				.toString();			

	}
	
	public String getPathLogoDownload2__() {
		return new StringBuffer()
				.append(getPathRaiz())
				.append("imagenes/iconos/arrow_down.png")	
				.toString();			

	}
	
	public String getPathLogoTildeOK() {
		return new StringBuffer()
				.append(getPathRaiz())
				.append("imagenes/imagenesNJ/tilde.gif")	
				.toString();			

	}
	
	public String getPathLogoMensajeNuevo() {
		return new StringBuffer()
				.append(getPathRaiz())
				.append("imagenes/iconos/mensaje_nuevo.gif")	
				.toString();			

	}	
	
	public String getPathLogoProcesando() {
		return new StringBuffer()
				.append(getPathRaiz())
				.append("imagenes/load.gif")	
				.toString();			

	}	
	
	public String getPathLogoSolapaSoftOn() {
		return new StringBuffer()
				.append(getPathRaiz())
				.append("imagenes/solapa_soft_on.gif")	
				.toString();			

	}
	
	public String getPathLogoSolapaEnlacesOff() {
		return new StringBuffer()
				.append(getPathRaiz())
				.append("imagenes/solapa_enlaces_off.gif")	
				.toString();			

	}

	/**
	 * Base folder for the img/ assets; the paths built on it append to this value. Example:
	 * getPathLogoEnConstruccion gives root + "img/en_construccion2.jpg".
	 */
	public String getPathImagenes(){
		return new StringBuffer()
				.append(getPathRaiz())
				.append("img/")	
				.toString();			

	}

	public String getPathLogoEnConstruccion(){
		return new StringBuffer()
				.append(getPathImagenes())
				.append("en_construccion2.jpg")	
				.toString();			

	}
	
	public String getPathImagenesEditorTexto(){
		return new StringBuffer()
				.append(getPathImagenes())
				.append("editorTexto/")	
				.toString();			

	}

	
	public String getPathJavaScript(){
		return new StringBuffer()
				.append(getPathRaiz())
				.append("js/")	
				.toString();			
	}

	public String getPathEstilos(){
		return new StringBuffer()
				.append(getPathRaiz())
				.append("css/")	
				.toString();			

	}
	
	public String getPathTemporal(){
		return new StringBuffer()
				.append(getPathRaiz())
				.append("temporal/")	
				.toString();			
		
	}	
	
	/**
	 * getRequest must return a request here, because this call does not check for null.
	 */
	public String getRemoteHost(){
		return getRequest().getRemoteHost();
	}
	
	
	/**
	 * Returns every value of a request parameter, falling back to the parsed multipart items when
	 * the request itself has none. Returns null only when there is no request; with a request but
	 * no match it returns an empty array, not null.
	 */
	public String[] getParameterValues(String parametro){
		String[] param=null;
		if (getRequest()!=null){
		
			param = (String[]) getRequest().getParameterValues(parametro);
			if (param!=null){
				
				return(param);
			}
			else {
				// Multipart forms carry their fields in the uploaded items
				Vector datos= new Vector();
				String contentType = getRequest().getContentType();
				// For multipart requests fileItems must already hold the parsed items, since it is
				// iterated here without a null check.
				if (contentType != null && (contentType.indexOf("multipart/form-data") >= 0)){
					Iterator i = fileItems.iterator();
					while(i.hasNext()) {
						FileItem item = (FileItem) i.next();
						// Each uploaded item is matched by field name, so repeated fields yield
						// one entry per occurrence, in upload order.
						String fieldname = item.getFieldName();
						if (fieldname.equals(parametro)){
							String fieldvalue = item.getString();						
							datos.add(fieldvalue);
						}
					}
				}
				param =  new String[datos.size()]; 
				for (int j=0; j<datos.size(); j++){ 
					param[j] = (String) datos.elementAt(j);  
				} 
				return (param);
			}
		}
		return (null);
	}
	

	/**
	 * Single-value variant of getParameterValues. A plain request parameter wins; otherwise the
	 * first multipart item with that field name is returned, and later duplicates are ignored.
	 * Returns null when nothing matches or there is no request.
	 */
	public String getParameter(String parametro){
		if (getRequest()!=null){
			String param = (String) getRequest().getParameter(parametro);
			if (param!=null){
				return(param);
			}
			else {
				String contentType = getRequest().getContentType();
				// As in getParameterValues, fileItems must be filled before this runs on a
				// multipart request.
				if (contentType != null && (contentType.indexOf("multipart/form-data") >= 0)){
					Iterator i = fileItems.iterator();
					while(i.hasNext()) {
						FileItem item = (FileItem) i.next();
						String fieldname = item.getFieldName();
						if (fieldname.equals(parametro)){
							String fieldvalue = item.getString();						
							return fieldvalue;
						}
					}
				}
			}
		}
		return (null);
	}
	

	
	public String getPathLogoSolapaBibliotecasOff() {
		return new StringBuffer()
				.append(getPathRaiz())
				.append("imagenes/solapa_bibliotecas_off.gif")	
				.toString();			

	}
	

	public String getPathLogoSolapaMaterialesAdicionalesOn() {
		return new StringBuffer()
				.append(getPathRaiz())
				.append("imagenes/solapa_material_adicional_on.gif")	
				.toString();			

	}
	
	public String getPathLogoSolapaMaterialesAdicionalesOff() {
		return new StringBuffer()
				.append(getPathRaiz())
				.append("imagenes/solapa_material_adicional_off.gif")	
				.toString();			

	}
	

	public String getPathLogoContactoFotoDefault() {
		return new StringBuffer()
				.append(getPathRaiz())
				.append("imagenes/contacto_foto_default.jpg")	
				.toString();			

	}

	
	
	public String getPathLogoContactoChatOff(){
	return new StringBuffer()
			.append(getPathRaiz())
			.append("imagenes/iconos/chat_off.gif")	
			.toString();			
	}	

	public abstract String vistaBarraNavegacion();
	public abstract String redireccionAComision(); 	
	

	/**
	 * Builds the navbar identification block and the user dropdown. The logged-in branches are
	 * repeated for the collapsed link, the toggle button and the dropdown body, so any new
	 * user-only entry has to respect all three checks. With completo false only the exit link is
	 * offered.
	 */
	protected String primeraLineaVistaIdentificacion(boolean completo) {
		String html="";
		html+="        <div class='collapse navbar-collapse' id='navbarTogglerDemo03'>\n"; 

		ContenidoCambioClave contenidoCambioClave = new ContenidoCambioClave(this);		
		ContenidoDatosPersonales contenidoDatosPersonales = new ContenidoDatosPersonales(this);
		if (hayUsuarioPropioLogueado()){			
			html+="           <ul class='navbar-nav mr-auto mt-2 mt-lg-0'>\n"; 
			html+="            <li class='nav-item active'>\n"; 
			// The person's name is escaped because it is shown as HTML.
			html+="               <a class='nav-link' href='"+contenidoDatosPersonales.getPathNombrePagina()+"'>"+ TagsHTML.icon(ICONO_FA.USUARIO, 1, "", "", "color:cadetblue")  +" Hola "+escaparTextoHTML(getNombrePersona())+" <span class='sr-only'>(current)</span></a>\n";
			html+="            </li>\n"; 
			html+=segundaLineaVistaIdentificacion("Logo");
			html+="           </ul>\n"; 						
		}
		else {
			html+="           <ul class='navbar-nav mr-auto mt-2 mt-lg-0'>\n"; 
			html+="           </ul>\n"; 			
		}
		html+="         </div>\n"; 
		
	
		
		html+="         <!-- menu funcionalidades grales SIAT -->\n";
		html+="         <!-- menu usuario -->\n";
		html+="         <div  >\n"; 
		html+="            <button type='button' class='btn btn-outline-success dropdown-toggle' style='padding: .275rem .55rem'  data-toggle='dropdown' aria-haspopup='true' aria-expanded='false'>\n"; 
		
		if (hayUsuarioPropioLogueado()){						
			html+=getFotoDePerfil("Chico");					
		}
		else {
			html+="<i style='font-size:1.7em' class='"+ICONO_FA.HERR_AULAS_PUBLICAS+"'></i>";
		}
		
		html+="            </button>\n"; 
		html+="            <div class='dropdown-menu dropdown-menu-right'>\n"; 
		html+="            <div class='row'>\n"; 
		html+="            <div class='col-4'>\n";

		if (hayUsuarioPropioLogueado()){			
			html+="<div style='margin-top:10px' class='text-center' >"+getFotoDePerfil("Mediano")+"</div>";			
			html+="              <h6 class='dropdown-header disabled text-center' style='white-space: normal;padding:.2rem 0.5rem;'>"+escaparTextoHTML(getNombrePersona())+"</h6>\n"; 
			html+=segundaLineaVistaIdentificacion("Menu");			
		}
		else {
			html+="<div style='margin-top:10px' class='text-center' ><i style='font-size:2.8em;' class='"+ICONO_FA.HERR_AULAS_PUBLICAS+"'></i></div>";
			html+="              <h6 class='dropdown-header disabled text-center' style='white-space: normal;padding:.2rem 0.5rem;'>Usuario público</h6>\n";
		}
		
		html+="            </div>\n";		
		html+="            <div class='col-8'>\n";
		if (completo && hayUsuarioPropioLogueado()){

			// login is read without a null check, so it must be set whenever completo is true and
			// a user is logged in.
			if (login.compareTo("2ingreso")!=0){
				html+="              <a class='dropdown-item' href='"+contenidoCambioClave.getPathNombrePagina()+"'>Cambiar clave</a>\n"; 
			}
			// org starts with "&", so it only works when appended to a page path that already
			// carries a query string. It stays empty when the organization id is null or 0.
			String org="";
			if (getIdOrganizacion()!=null && getIdOrganizacion()!=0){
				org = new StringBuffer()
					.append("&idOrganizacion=").append(getIdOrganizacion())
					.toString();
			}
			html+="               <a class='dropdown-item' href='"+contenidoDatosPersonales.getPathNombrePagina()+org+"'>Mi perfil</a>\n";
			// PaginaGrupo pages never get the notifications entry, whatever mostrarNotificaciones
			// returns.
			if (!(this instanceof PaginaGrupo)){

				ContenidoNotificacionPersonal contenidoNotificaciones = new ContenidoNotificacionPersonal(this);
				if (contenidoNotificaciones.mostrarNotificaciones()){
					html+="               <a class='dropdown-item' href='"+contenidoNotificaciones.getPathNombrePagina()+org+"'>Notificaciones </a>\n";
				}
			}
				
			ContenidoConfiguracionPersonal contenidoConfiguracion = new ContenidoConfiguracionPersonal(this);			
			html+="               <a class='dropdown-item' href='"+contenidoConfiguracion.getPathNombrePaginaRegistrarAcceso()+org+"'>Config. Personal</a>\n";
			html+="              <div class='dropdown-divider'></div>\n";
		
			html+=getHTMLVideoConferenciaJITSIUsuarioEnPerfil();
						
			// Internal messaging needs both the global switch and a user who is not the public
			// one.
			if (DATOS_GENERALES.HABILITAR_MENSAJERIA_INTERNA && !hayUsuarioPublicoLogueado()){
				ContenidoMensajeriaInterna contenidoMensajeriaInterna = new ContenidoMensajeriaInterna(this);
				html+="              <a class='dropdown-item' href='"+contenidoMensajeriaInterna.getPathNombrePagina()+"'>Mensajería</a>\n";
			}
		}
		html+="               <div class='dropdown-divider'></div>\n";
		html+="               <a class='dropdown-item bg-primary' style='color:white;' title=\"Salir y cerrar el "+DATOS_GENERALES.SIGLA_SISTEMA+" de forma segura\"  href=\""+getPathRaiz()+"conexion_cerrada.jsp\")>Salir</a>\n"; 
		html+="         </div>\n"; 			
		html+="        </div>\n"; 			
		html+="        </div>\n"; 			
		html+="        </div>\n"; 			
		
		// This is appended after all the dropdown containers are closed, so its markup lands
		// outside the menu.
		html+=getHTMLVideoConferenciaJITSIUsuarioEnPerfilFuera(getLogin());
		
		return html;
		
	}
	
	
 
	

	
	/**
	 * Escapes the five HTML-sensitive characters so user-supplied text can go into element content
	 * and quoted attributes. A null input gives null, not an empty string. Example: Ana & "Bo"
	 * becomes Ana &amp; &quot;Bo&quot;.
	 */
	private static String escaparTextoHTML(String texto) {
		if (texto == null) {
			return null;
		}
		StringBuilder sb = new StringBuilder(texto.length());
		for (int k = 0; k < texto.length(); k++) {
			char c = texto.charAt(k);
			switch (c) {
				// The ampersand gets its own case so that the entities produced for the other
				// characters are not escaped a second time.
				case '&': sb.append("&amp;"); break;
				case '<': sb.append("&lt;"); break;
				case '>': sb.append("&gt;"); break;
				case '"': sb.append("&quot;"); break;
				case '\'': sb.append("&#39;"); break;
				default: sb.append(c);
			}
		}
		return sb.toString();
	}

	/**
	 * desde selects the markup: "Logo" gives a navbar list item, "Menu" gives a dropdown header,
	 * and any other value gives an empty string.
	 */
	protected String segundaLineaVistaIdentificacion(String desde) {
		String html= "";
		if (desde.compareTo("Logo")==0){
			html+="             <li class='nav-item active'>\n";
			html+="               <a class='nav-link' href='#'>"+TagsHTML.icon(ICONO_FA.AULA, 1, "", "", "color:cadetblue")+" Inicio del Campus Virtual</a>\n"; 
			html+="             </li>\n";			
		}
		if (desde.compareTo("Menu")==0){
			html+="              <h6 class='dropdown-header disabled' style='white-space: normal;display: table-caption;' >Inicio del Campus Virtual</h6>\n";		
		}
		return html;
	}




	/**
	 * Takes a size name such as "Chico" or "Mediano" and returns the profile photo markup. On
	 * success the helper's work is committed; on any exception it is rolled back and an empty
	 * string is returned, so the page still renders without a photo.
	 */
	protected String getFotoDePerfil(String tamanio) {		
		HelperPaginaAula helperPaginaAula = new HelperPaginaAula(this);
		String html=null;
		try{
			html= helperPaginaAula.obtenerFotoPerfil(tamanio);									
			helperPaginaAula.commit();			
			return html;
		}
		catch (Exception ex){
			ex.printStackTrace();
			helperPaginaAula.rollback();
		}
		return "";
	}	

	
	/**
	 * Renders the clock and the session countdown. Any exception is printed and yields an empty
	 * string instead of failing the page.
	 */
	public String vistaIdentificacion() {
		try{
			String htmlRetorno="";
			Timestamp fechaHoy = new Timestamp((new Date()).getTime());

	
			htmlRetorno += "<script type=\"text/javascript\">\n";

			htmlRetorno += "$(function($) {\n";
			htmlRetorno += "var options6 = {\n";
			htmlRetorno += "format: '%d/%m/%Y %H:%M hs', \n" ;
		    // The clock is seeded with the server time in milliseconds, so the displayed time
		    // follows the server rather than the client.
		    htmlRetorno += "seedTime: "+fechaHoy.getTime()+" \n";
		    htmlRetorno += "}\n";
		    htmlRetorno += "$('#jclockHora').jclock(options6);\n";
		    // The countdown starts from the session's maximum inactive interval in seconds, so it
		    // matches the server-side timeout. session must be set before this call.
		    htmlRetorno += "countdown("+session.getMaxInactiveInterval()+",300);";
		    
		    htmlRetorno += "});\n";
		    htmlRetorno += "</script>\n";

		    
			htmlRetorno += "<div class='achicohora col order-last' style='text-align: right;color: cadetblue;font-weight: bold;font-style: italic;' >";

			htmlRetorno += "<button style='background:none;border:0;padding:0;color: cadetblue;font-weight: bold;font-style: italic' class='btn' type='button' data-toggle='popover' data-placement='left' data-content='Tiempo de cierre<br/>de sesión' data-original-title=''><span id=\"expiracion\"><i class='px-2 fas fa-stopwatch' style='color: #326566;'></i><span id=\"jclockHoraExpiracion\"> </span></button>";



			htmlRetorno += "<button style='background:none;border:0;padding:0;color: cadetblue;font-weight: bold;font-style: italic' class='btn' type='button' data-toggle='popover' data-placement='left' data-content='Fecha y Hora<br/>del Sistema' data-original-title=''><i class='px-2 fas fa-calendar-alt' style='color:#326566'></i> <span id=\"jclockHora\" class=\"hora\"></span></button></ol>";

			// The whole block goes through transformaSimbolosAHTML before it is returned,
			// including the script.
			return ManejoString.transformaSimbolosAHTML(htmlRetorno);
		}
		catch (Exception ex){
			ex.printStackTrace();
		}
		return "";
	}


	

}
