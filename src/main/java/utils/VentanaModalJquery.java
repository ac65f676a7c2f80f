/*
 * Builds HTML fragments, as strings, for pop-up windows driven by the jQuery SimpleModal plugin.
 * Some builders emit the stylesheet and script tags that load the plugin from under the page root.
 * Others wrap caller markup in the hidden container the plugin shows, or produce ready-made notice
 * bodies. Most notice bodies end in a Continuar button whose click uses jQuery load to request a
 * server page with the person, message or classroom identifiers in the query string. Every builder
 * starts from the root path given by Pagina. The login-message builders hand the outer window
 * markup to UtilsGetHtmlResponsivo, and escaparHtml is applied only to attached file names.
 */
package utils;

import cliente.pagina.Pagina;

import comun.constantes.DATOS_GENERALES;
import comun.constantes.ESTILOS_CSS;

import persistencia.dominio.Archivo;

import utils.js.jQueryPlugins;

/**
 * Holds no fields, so its builders keep no state between calls and one instance can serve any
 * number of pages. Each call returns a fresh string that the caller must place in the page itself.
 * The pop-up builders further down depend on the plugin scripts that the import builders emit.
 */
public class VentanaModalJquery {

	/**
	 * Replaces the five characters that are special in HTML with entities, so the text can sit in
	 * element content or in an attribute quoted with single or double quotes. A null input gives
	 * an empty string instead of throwing. Example: a<b & "c" becomes a&lt;b &amp; &quot;c&quot;.
	 * All other characters, accented letters included, are copied unchanged.
	 */
	private static String escaparHtml(String texto) {
		if (texto == null) {
			return "";
		}
		// The builder starts at the input length and grows as entities lengthen the output. Each
		// character is handled once, so text that already holds entities is escaped again: &amp;
		// becomes &amp;amp;. Pass raw text, not markup.
		StringBuilder sb = new StringBuilder(texto.length());
		for (char c : texto.toCharArray()) {
			switch (c) {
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
	 * Returns the asset block for the ventanaLogueo folder: two stylesheets, a third stylesheet
	 * that only old browsers read, then the plugin script followed by basic.js. Scripts run in
	 * document order, so the plugin is defined before basic.js executes. The output is the same as
	 * getImportBasicVentanaLogueo.
	 */
	public String getImportBasic(Pagina pagina){
		String html = "";
		// Plain concatenation, so the root path must end in a slash. With root /campus/ the folder
		// is /campus/js/jQuery/pluging/simple-modal/ventanaLogueo/.
		String home_basic_simple_modal = pagina.getPathRaiz() + "js/jQuery/pluging/simple-modal/ventanaLogueo/";

		// importes necesarios para las "ventanas emergentes"
		html += "<!-- Page styles -->\n";
		html += "<link type='text/css' href='" + home_basic_simple_modal + "css/demo.css' rel='stylesheet' media='screen' />\n";
		html += "<!-- Contact Form CSS files -->\n";
		html += "<link type='text/css' href='" + home_basic_simple_modal + "css/basic.css' rel='stylesheet' media='screen' />\n";
		html += "<!-- IE6 \"fix\" for the close png image -->\n";
		// This conditional comment is read as markup only by Internet Explorer below version 7.
		// Every other browser treats the whole block as an ordinary comment and skips the extra
		// stylesheet.
		html += "<!--[if lt IE 7]>\n";
		html += "<link type='text/css' href='" + home_basic_simple_modal + "css/basic_ie.css' rel='stylesheet' media='screen' />\n";
		html += "<![endif]-->\n";
		html += "<!-- Load jQuery, SimpleModal and Basic JS files -->\n";
		html += "<script type='text/javascript' src='" + home_basic_simple_modal + "js/jquery.simplemodal.js'></script>\n";
		html += "<script type='text/javascript' src='" + home_basic_simple_modal + "js/basic.js'></script>\n";
		return html;
	}

	/**
	 * Same tags and same folder as getImportBasic, so both return identical strings for the same
	 * page.
	 */
	public String getImportBasicVentanaLogueo(Pagina pagina){
		String html = "";
		String home_basic_simple_modal = pagina.getPathRaiz() + "js/jQuery/pluging/simple-modal/ventanaLogueo/";

		// importes necesarios para las "ventanas emergentes"
		html += "<!-- Page styles -->\n";
		html += "<link type='text/css' href='" + home_basic_simple_modal + "css/demo.css' rel='stylesheet' media='screen' />\n";
		html += "<!-- Contact Form CSS files -->\n";
		html += "<link type='text/css' href='" + home_basic_simple_modal + "css/basic.css' rel='stylesheet' media='screen' />\n";
		html += "<!-- IE6 \"fix\" for the close png image -->\n";
		html += "<!--[if lt IE 7]>\n";
		html += "<link type='text/css' href='" + home_basic_simple_modal + "css/basic_ie.css' rel='stylesheet' media='screen' />\n";
		html += "<![endif]-->\n";
		html += "<!-- Load jQuery, SimpleModal and Basic JS files -->\n";
		html += "<script type='text/javascript' src='" + home_basic_simple_modal + "js/jquery.simplemodal.js'></script>\n";
		html += "<script type='text/javascript' src='" + home_basic_simple_modal + "js/basic.js'></script>\n";
		return html;
	}

	/**
	 * Same structure as the ventanaLogueo imports, but every path points into the ventanaSimple
	 * folder, so the CSS and basic.js come from there.
	 */
	public String getImportBasicVentanaSimple(Pagina pagina){
		String html = "";
		String home_basic_simple_modal = pagina.getPathRaiz() + "js/jQuery/pluging/simple-modal/ventanaSimple/";

		// importes necesarios para las "ventanas emergentes"
		html += "<!-- Page styles -->\n";
		html += "<link type='text/css' href='" + home_basic_simple_modal + "css/demo.css' rel='stylesheet' media='screen' />\n";
		html += "<!-- Contact Form CSS files -->\n";
		html += "<link type='text/css' href='" + home_basic_simple_modal + "css/basic.css' rel='stylesheet' media='screen' />\n";
		html += "<!-- IE6 \"fix\" for the close png image -->\n";
		html += "<!--[if lt IE 7]>\n";
		html += "<link type='text/css' href='" + home_basic_simple_modal + "css/basic_ie.css' rel='stylesheet' media='screen' />\n";
		html += "<![endif]-->\n";
		html += "<!-- Load jQuery, SimpleModal and Basic JS files -->\n";
		html += "<script type='text/javascript' src='" + home_basic_simple_modal + "js/jquery.simplemodal.js'></script>\n";
		html += "<script type='text/javascript' src='" + home_basic_simple_modal + "js/basic.js'></script>\n";
		return html;
	}

	/**
	 * Produces exactly what getImportBasicVentanaSimple produces, because both use the
	 * ventanaSimple folder.
	 */
	public String getImportBasicVentanaMailito(Pagina pagina){
		String html = "";
		String home_basic_simple_modal = pagina.getPathRaiz() + "js/jQuery/pluging/simple-modal/ventanaSimple/";

		// importes necesarios para las "ventanas emergentes"
		html += "<!-- Page styles -->\n";
		html += "<link type='text/css' href='" + home_basic_simple_modal + "css/demo.css' rel='stylesheet' media='screen' />\n";
		html += "<!-- Contact Form CSS files -->\n";
		html += "<link type='text/css' href='" + home_basic_simple_modal + "css/basic.css' rel='stylesheet' media='screen' />\n";
		html += "<!-- IE6 \"fix\" for the close png image -->\n";
		html += "<!--[if lt IE 7]>\n";
		html += "<link type='text/css' href='" + home_basic_simple_modal + "css/basic_ie.css' rel='stylesheet' media='screen' />\n";
		html += "<![endif]-->\n";
		html += "<!-- Load jQuery, SimpleModal and Basic JS files -->\n";
		html += "<script type='text/javascript' src='" + home_basic_simple_modal + "js/jquery.simplemodal.js'></script>\n";
		html += "<script type='text/javascript' src='" + home_basic_simple_modal + "js/basic.js'></script>\n";
		return html;
	}

	/**
	 * Returns a fixed showcase page for the plugin. The page has trigger elements with class basic
	 * and a content block with id basic-modal-content. Only the preload image path depends on the
	 * page root.
	 */
	public String getHTMLBasicModalDialogDEMO(Pagina pagina) {
		String html = "";
		// Used only for the close-image preload near the end; the rest of the markup is constant.
		String home_basic_simple_modal = pagina.getPathRaiz() + "js/jQuery/pluging/simple-modal/demo/basic/";

		html += "<div id='container'>\n";
		html += "<div id='logo'>\n";
		html += "<h1>Simple<span>Modal</span></h1>\n";
		html += "<span class='title'>A Modal Dialog Framework Plugin for jQuery</span>\n";
		html += "</div>\n";
		html += "<div id='content'>\n";
		html += "<div id='basic-modal'>\n";
		html += "<h3>Basic Modal Dialog</h3>\n";
		html += "<p>A basic modal dialog with minimal styling and no additional options. There are a few CSS properties set internally by SimpleModal, however, SimpleModal relies mostly on style options and/or external CSS for the look and feel.</p>\n";
		// A button and a link both carry class basic, the same class that getHTMLBasicModalDialog
		// gives its trigger link.
		html += "<input type='button' name='basic' value='Demo' class='basic'/> or <a href='#' class='basic'>Demo</a>\n";
		html += "</div>\n";
		html += "<!-- modal content -->\n";
		html += "<div id=\"basic-modal-content\">\n";
		html += "<h3>Basic Modal Dialog</h3>\n";
		html += "<p>For this demo, SimpleModal is using this \"hidden\" data for its content. You can also populate the modal dialog with an AJAX response, standard HTML or DOM element(s).</p>\n";
		html += "<p>Examples:</p>\n";
		html += "<p><code>$('#basicModalContent').modal(); // jQuery object - this demo</code></p>\n";
		html += "<p><code>$.modal(document.getElementById('basicModalContent')); // DOM</code></p>\n";
		// Angle brackets inside these code samples are written as entities so that the browser
		// shows the samples as text and does not build elements from them.
		html += "<p><code>$.modal('&lt;p&gt;&lt;b&gt;HTML&lt;/b&gt; elements&lt;/p&gt;'); // HTML</code></p>\n";
		html += "<p><code>$('&lt;div&gt;&lt;/div&gt;').load('page.html').modal(); // AJAX</code></p>\n";
		html += "<p><a href='http://www.carlosruiz.example/projects/simplemodal/'>More details...</a></p>\n";
		html += "</div>\n";
		html += "<!-- preload the images -->\n";
		// display:none keeps the image out of the layout while the browser still fetches it, so
		// the close icon is in the cache before any dialog opens.
		html += "<div style='display:none'>\n";
		html += "<img src='" + home_basic_simple_modal + "img/basic/x.png' alt='' />\n";
		html += "</div>\n";
		html += "</div>\n";
		html += "<div id='footer'>\n";
		html += "&copy; 2010 Carlos Ruiz | <a href='http://www.carlosruiz.example/'>carlosruiz.example</a> | <a href='http://twitter.com/carlosruiz'>@carlosruiz</a> | <a href='http://twitter.com/simplemodal'>@simplemodal</a>\n";
		html += "</div>\n";
		html += "</div>\n";

		return html;
	}

	/**
	 * Emits a trigger link with class basic labelled fraseDelBoton, then the basic-modal-content
	 * block holding htmlOculto. Both strings are inserted without escaping, so they render as
	 * markup. The ids are fixed: two calls on one page give duplicate ids. For several independent
	 * dialogs use getHTMLModalDialog with different idDivModal values.
	 */
	public String getHTMLBasicModalDialog(Pagina pagina, String fraseDelBoton, String htmlOculto) {
		String html = "";
		String home_basic_simple_modal = pagina.getPathRaiz() + "js/jQuery/pluging/simple-modal/demo/basic/";

		html += "<div id='basic-modal'>\n";
		html += "<a href='#' class='basic'>"+fraseDelBoton + "</a>\n";
		html += "</div>\n";
		html += "<div id=\"basic-modal-content\">\n";

		// aqui colocamos el contenido oculto que se quiere usar...
		html += htmlOculto;
		
		html += "</div>\n";
		html += "<!-- preload the images -->\n";
		html += "<div style='display:none'>\n";
		html += "<img src='" + home_basic_simple_modal + "img/basic/x.png' alt='' />\n";
		html += "</div>\n";

		return html;
	}
	
	/**
	 * Like getHTMLBasicModalDialog but with no trigger, so something else on the page has to open
	 * basic-modal-content. The preload image comes from the ventanaLogueo folder, not demo/basic.
	 */
	public String getHTMLBasicModalDialogActivadaAutomaticamente(Pagina pagina, String htmlOculto) {
		String html = "";
		String home_basic_simple_modal = pagina.getPathRaiz() + "js/jQuery/pluging/simple-modal/ventanaLogueo/";

		html += "<div id=\"basic-modal-content\">\n";

		// aqui colocamos el contenido oculto que se quiere usar...
		html += htmlOculto;
		
		html += "</div>\n";
		html += "<!-- preload the images -->\n";
		html += "<div style='display:none'>\n";
		html += "<img src='" + home_basic_simple_modal + "img/basic/x.png' alt='' />\n";
		html += "</div>\n";

		return html;
	}
	
	/**
	 * Wraps htmlOculto in basic-modal-content2, a different id from the other wrappers, so this
	 * block can share a page with a basic-modal-content block. It emits only the wrapper, with no
	 * preload image.
	 */
	public String getHTMLBasicModalDialogImagenEsperaActivadaAutomaticamente(Pagina pagina, String htmlOculto) {
		String html = "";
		String home_basic_simple_modal = pagina.getPathRaiz() + "js/jQuery/pluging/simple-modal/imagenEsperaModal/";

		html += "<div id=\"basic-modal-content2\">\n";
		// aqui colocamos el contenido oculto que se quiere usar...
		html += htmlOculto;
		
		html += "</div>\n";

		return html;
	}
	
	/**
	 * Notice body with a header table (icon and title), a fixed paragraph naming the system
	 * through DATOS_GENERALES.SIGLA_SISTEMA, and an opt-out checkbox. While the box is unchecked,
	 * the visible Continuar button only closes the window through the simplemodal-close class.
	 * Once it is checked, the other Continuar button shows; it also closes the window and requests
	 * the deactivation page for this person.
	 */
	public String getActualizacionSIAT(Pagina pagina, Long idPersona){
		String html = "";
		
		html += "<table>";
		html += "<tr>";
		html += "<td>";
		html += "<div align=\"left\">";
		html += "<img src=\""+pagina.getPathRaiz() + "imagenes/idea.gif\"" + 
									" width=\"40\" height=\"40\"/>";
		html += "</div>";
		html += "</td>";
		html += "<td>";
		html += "<div align=\"center\">";
		html += "<h3>Actualización de servidores</h3><br>";
		html += "</div>";
		html += "</td>";
		html += "</tr>";
		html += "</table>";
		html += "<p>";
		html += "Desde el 1 al 4 de agosto actualizaremos los servidores del "+DATOS_GENERALES.SIGLA_SISTEMA+" por lo cual el sistema no estará disponible. Por favor, tome en cuenta estas fechas para programar sus actividades.";
		html += "</p>";
		
		// idPersona.toString() throws NullPointerException when idPersona is null, so callers must
		// pass an id. With root /c/ and id 42 the URL is
		// /c/siat/campus_ajax_desactivar_mensajes_en_logueo.jsp?idPersonaDesactivada=42.
		String pagina_jsp_desactivar_mensaje = pagina.getPathRaiz() + "siat/campus_ajax_desactivar_mensajes_en_logueo.jsp?idPersonaDesactivada="+idPersona.toString();
		
		// Each click toggles both containers. Because one starts visible and the other hidden,
		// exactly one Continuar button shows at a time, and unchecking the box returns to the
		// plain close button.
		html += "<input type=\"checkbox\" id=\"checkboxNoVerMas\" name=\"checkboxNoVerMas\" onclick=\"$('#basic-modal-mensaje').toggle(); $('#basic-modal-mensaje2').toggle()\" value=\"1\" title=\"No volver a ver esta noticia\">No volver a mostrar este mensaje</>";
		html += "<br>";
		html += "<div align=\"center\" id='basic-modal-mensaje'>";
	    html += "<input type=\"button\" name=\"aceptarnoticia\" id=\"aceptarnoticia\" class=\"simplemodal-close\"" +
	    	" value=\"Continuar\" >";
	    html += "</div>";
	    html += "<div align=\"center\" style=\"display:none;\" id='basic-modal-mensaje2'>";

	    // The URL is embedded in a single-quoted JavaScript string inside a double-quoted
	    // attribute. The response is loaded into the button element itself. What counts is that
	    // the request is sent with the person id while the close class dismisses the window.
	    html += "<input type=\"button\" name=\"checkboxNoVerMas2\" id=\"checkboxNoVerMas2\" class=\"simplemodal-close\"" +
	    	" onclick=\"$('#checkboxNoVerMas2').load('"+pagina_jsp_desactivar_mensaje+"');\"" +
	    	" value=\"Continuar\" >";
	    html += "</div>";
	    
	    return html;
	}
	
	/**
	 * Notice shown after the maintenance. It also names the contact mail from DATOS_GENERALES.
	 * There is no checkbox: the single Continuar button always closes the window and requests the
	 * deactivation page, so dismissing the notice once is the opt-out.
	 */
	public String getLuegoDeActualizacionSIAT(Pagina pagina, Long idPersona){
		String html = "";
				
		html += "<table>";
		html += "<tr>";
		html += "<td>";
		html += "<div align=\"left\">";
		html += "<img src=\""+pagina.getPathRaiz() + "imagenes/idea.gif\"" + 
									" width=\"40\" height=\"40\"/>";
		html += "</div>";
		html += "</td>";
		html += "<td>";
		html += "<div align=\"center\">";
		html += "<h3>Actualización de servidores</h3><br>";
		html += "</div>";
		html += "</td>";
		html += "</tr>";
		html += "</table>";
		html += "<p>";
		html += "Desde el 1 al 4 de Agosto se realizaron actualizaciones de los servidores del " +DATOS_GENERALES.SIGLA_SISTEMA+" por lo cual el sistema no estuvo disponible.";
				html += " Cualquier problema que usted detecte le agradeceremos nos informe a "+DATOS_GENERALES.MAIL_CONTACTO+". Muchas gracias.";
		html += "</p>";
		
		// Same URL as in the other notices, and it likewise needs a non-null idPersona.
		String pagina_jsp_desactivar_mensaje = pagina.getPathRaiz() + "siat/campus_ajax_desactivar_mensajes_en_logueo.jsp?idPersonaDesactivada="+idPersona.toString();
		
		html += "<br>";

	    html += "<input type=\"button\" name=\"checkboxNoVerMas2\" id=\"checkboxNoVerMas2\" class=\"simplemodal-close\"" +
	    	" onclick=\"$('#checkboxNoVerMas2').load('"+pagina_jsp_desactivar_mensaje+"');\"" +
	    	" value=\"Continuar\" >";
	    
	    return html;
	}
	
	
	/**
	 * Downtime notice whose title is the system acronym followed by a status word. Like
	 * getLuegoDeActualizacionSIAT, it has one Continuar button that always sends the deactivation
	 * request when it closes the window.
	 */
	public String getAvisoCorte(Pagina pagina, Long idPersona){
		String html = "";
		html += "<table>";
		html += "<tr>";
		html += "<td>";
		html += "<div align=\"left\">";
		html += "<img src=\""+pagina.getPathRaiz() + "imagenes/idea.gif\"" + 
				" width=\"40\" height=\"40\"/>";
		html += "</div>";
		html += "</td>";
		html += "<td>";
		html += "<div align=\"center\">";
		html += "<h3>"+DATOS_GENERALES.SIGLA_SISTEMA+" desconectado</h3><br>";
		html += "</div>";
		html += "</td>";
		html += "</tr>";
		html += "</table>";
		html += "<p>";
		html += "El jueves <strong>23 de febrero</strong> de <strong>8 a 12 hs</strong> vamos "
			+ "a realizar un mantenimiento programado en el "+DATOS_GENERALES.SIGLA_SISTEMA+".";
		html += " Por ello, vamos de deshabilitar el acceso a las aulas virtuales durante este per&iacute;odo. Disculpe las molestias.";
		html += "</p>";
		String pagina_jsp_desactivar_mensaje = pagina.getPathRaiz() + "siat/campus_ajax_desactivar_mensajes_en_logueo.jsp?idPersonaDesactivada="+idPersona.toString();

		html += "<br>";
	    html += "<input type=\"button\" name=\"checkboxNoVerMas2\" id=\"checkboxNoVerMas2\" class=\"simplemodal-close\"" +
	    	" onclick=\"$('#checkboxNoVerMas2').load('"+pagina_jsp_desactivar_mensaje+"');\"" +
	    	" value=\"Continuar\" >";
	    return html;
	}
	
	/**
	 * Same single-button pattern as getAvisoCorte. The text adds the contact mail in bold, and the
	 * button sits in a centred div that ends the fragment.
	 */
	public String getAvisoCorteTraslado(Pagina pagina, Long idPersona){
		String html = "";
		html += "<table>";
		html += "<tr>";
		html += "<td>";
		html += "<div align=\"left\">";
		html += "<img src=\""+pagina.getPathRaiz() + "imagenes/idea.gif\"" + 
				" width=\"40\" height=\"40\"/>";
		html += "</div>";
		html += "</td>";
		html += "<td>";
		html += "<div align=\"center\">";
		html += "<h3>"+DATOS_GENERALES.SIGLA_SISTEMA+" fuera de servicio por tareas de mantenimiento</h3><br>";
		html += "</div>";
		html += "</td>";
		html += "</tr>";
		html += "</table>";
		html += "<p>";
		html += "<u>Estimado usuario:</u> El "+DATOS_GENERALES.SIGLA_SISTEMA+" estar&aacute; fuera "
			+ "de servicio por tareas de mantenimiento el d&iacute;a martes 27 de Septiembre de 10hs a 12hs."; 
		html += "<br>";
		html += "Cualquier duda le agradeceremos nos escriba a <b>"+DATOS_GENERALES.MAIL_CONTACTO+"</b>.";
		html += "<br>";
		html += "Disculpe las molestias. Muchas gracias.";
		html += "</p>";
		String pagina_jsp_desactivar_mensaje = pagina.getPathRaiz() + "siat/campus_ajax_desactivar_mensajes_en_logueo.jsp?idPersonaDesactivada="+idPersona.toString();

		html += "<br>";
		html += "<div align=\"center\">";
	    html += "<input type=\"button\" name=\"checkboxNoVerMas2\" id=\"checkboxNoVerMas2\" class=\"simplemodal-close\"" +
	    	" onclick=\"$('#checkboxNoVerMas2').load('"+pagina_jsp_desactivar_mensaje+"');\"" +
	    	" value=\"Continuar\" >";
	    html += "</div>\n";
	    return html;
	}
	
	
	/**
	 * Login message in the responsive window. The body holds the title, the message, an optional
	 * file link, and a Continuar button that loads the deactivation page into
	 * span_mensaje_ingreso. UtilsGetHtmlResponsivo then wraps the body in a window with id
	 * basic-modal-content and the caption Mensaje. The button uses the form style class and not
	 * simplemodal-close, so this markup has no plugin close hook on it.
	 */
	public String getMensajeIngreso(Pagina pagina, Long idPersona, String titulo, String mensaje, Long idMensaje, Archivo archivo, Long idaula){
		String html = "";
		 
		// Only idPersona is dereferenced. idMensaje and idaula are concatenated, so null renders
		// as text. Example: person 7, message 3, no classroom gives
		// ?idPersonaMensajeIngreso=7&idMensajeIngreso=3&idAulaSel=null.
		String pagina_jsp_desactivar_mensaje = pagina.getPathRaiz() + "siat/campus_ajax_desactivar_mensajes_en_logueo.jsp?idPersonaMensajeIngreso="+idPersona.toString()+
										"&idMensajeIngreso="+idMensaje + "&"+"idAulaSel"+"="+idaula;
		
		// The empty span is outside the window markup and is the target the button's load call
		// fills with the server response.
		html += "<span id=\"span_mensaje_ingreso\" ></span>";
	    
		String home_basic_simple_modal = pagina.getPathRaiz() + "js/jQuery/pluging/simple-modal/ventanaLogueo/";

		// creamos el contenido dentro de un div...
		String contenido = "<h1>"+titulo+"</h1>";
		contenido += "<br>";
		contenido += mensaje;
		contenido += "<br>";
		contenido += "<br>";
		// The file link is added only when archivo is present. The name is escaped in the href,
		// the title and the visible text. The visible text is the shortened form from
		// ManejoString.reduceNombreArchivo with 8. This is HTML entity escaping, not URL
		// percent-encoding, so a space stays a space inside the href.
		if(archivo != null){
			String linkArchivo = "<a href=\""+pagina.getPathRaiz()+"archivos/mensajeIngreso/" +
			escaparHtml(archivo.getNombre())+"\" target=\"_blank\" " +
			"title=\""+escaparHtml(archivo.getNombre())+"\">"+ 
				escaparHtml(ManejoString.reduceNombreArchivo(archivo.getNombre(), 8))+" </a>";
	
			contenido += "Visualice el siguiente archivo:" + linkArchivo;
			// Disk icon shown after the link, taken from the page's getPathLogoDisquete at 16 by
			// 14 pixels.
			contenido += "<img src=\""+pagina.getPathLogoDisquete()+"\" " +
							"width=\"16\" height=\"14\" alt=\"Archivo asociado al mensaje\" />\n"; 
			
			contenido += "<br>";
			
		}
    	
		contenido += "<div align=\"center\">";
	    // The button style comes from ESTILOS_CSS.BOTON_FORMULARIO_ENVIAR, so it changes with that
	    // constant.
	    contenido += "<input type=\"button\" name=\"continuar\" id=\"continuar\" class=\""+ESTILOS_CSS.BOTON_FORMULARIO_ENVIAR+"\""+
	    	" onclick=\"$('#span_mensaje_ingreso').load('"+pagina_jsp_desactivar_mensaje+"');\" value=\"Continuar\" >";
	    contenido += "</div>\n";

		// This value goes to getHTMLVentanaModal as its width argument. The three login-message
		// builders and getMensajeDudaInscripcion all pass 70.
		int porcAncho = 70;
	    html += UtilsGetHtmlResponsivo.getHTMLVentanaModal("basic-modal-content", porcAncho, "Mensaje", contenido);
	    
	    return html;
	}

	/**
	 * Same title, message and optional file link as getMensajeIngreso, inside the same kind of
	 * window. It emits no Continuar button and no request, so its markup has nothing that calls
	 * the deactivation page. The span_mensaje_ingreso span is still emitted in front of the
	 * window.
	 */
	public String getMensajeIngresoSiempre(Pagina pagina, Long idPersona, String titulo, String mensaje, Long idMensaje, Archivo archivo){
		String html = "";
		 
		html += "<span id=\"span_mensaje_ingreso\"></span>";
	    
		String home_basic_simple_modal = pagina.getPathRaiz() + "js/jQuery/pluging/simple-modal/ventanaLogueo/";

		// creamos el contenido dentro de un div...
		String contenido = "<h1>"+titulo+"</h1>";
		contenido += "<br>";
		contenido += mensaje;
		contenido += "<br>";
		contenido += "<br>";
		// Same escaped and shortened file link as in getMensajeIngreso, under
		// archivos/mensajeIngreso/.
		if(archivo != null){
			String linkArchivo = "<a href=\""+pagina.getPathRaiz()+"archivos/mensajeIngreso/" +
					escaparHtml(archivo.getNombre())+"\" target=\"_blank\" " +
							"title=\""+escaparHtml(archivo.getNombre())+"\">"+ 
								escaparHtml(ManejoString.reduceNombreArchivo(archivo.getNombre(), 8))+" </a>";
			contenido += "Visualice el siguiente archivo:" + linkArchivo;
			contenido += "<img src=\""+pagina.getPathLogoDisquete()+"\" " +
							"width=\"16\" height=\"14\" alt=\"Archivo asociado al mensaje\" />\n";
			contenido += "<br>";
		}

		int porcAncho = 70;
	    html += UtilsGetHtmlResponsivo.getHTMLVentanaModal("basic-modal-content", porcAncho, "Mensaje", contenido);
	    
	    return html;
	}

	
		
	/**
	 * Login message with an opt-out checkbox. Until the box is checked the content has no button
	 * at all. Checking it reveals the container with a Continuar button that requests the
	 * deactivation page with the person, message and classroom ids.
	 */
	public String getMensajeIngresoConCheck(Pagina pagina, Long idPersona, String titulo, String mensaje, Long idMensaje, Archivo archivo, Long idaula){
		String html = "";
		 
		// Same query string as getMensajeIngreso; a null idaula or idMensaje appears as the text
		// null.
		String pagina_jsp_desactivar_mensaje = pagina.getPathRaiz() + "siat/campus_ajax_desactivar_mensajes_en_logueo.jsp?idPersonaMensajeIngreso="+idPersona.toString()+
									"&idMensajeIngreso="+idMensaje + "&"+"idAulaSel"+"="+idaula;		
		html += "<span id=\"span_mensaje_ingreso\"></span>";
	    
		String home_basic_simple_modal = pagina.getPathRaiz() + "js/jQuery/pluging/simple-modal/ventanaLogueo/";

		// creamos el contenido dentro de un div...
		String contenido = "<h1>"+titulo+"</h1>";
		contenido += "<br>";
		contenido += mensaje;
		contenido += "<br>";
		if(archivo != null){
			String linkArchivo = "<a href=\""+pagina.getPathRaiz()+"archivos/mensajeIngreso/" +
					escaparHtml(archivo.getNombre())+"\" target=\"_blank\" " +
							"title=\""+escaparHtml(archivo.getNombre())+"\">"+ 
								escaparHtml(ManejoString.reduceNombreArchivo(archivo.getNombre(), 8))+" </a>";
			contenido += "Visualice el siguiente archivo:" + linkArchivo;
			contenido += "<img src=\""+pagina.getPathLogoDisquete()+"\" " +
							"width=\"16\" height=\"14\" alt=\"Archivo asociado al mensaje\" />\n";
			contenido += "<br>";
		}
    	
		contenido += "<br>";
		contenido += "<br>";
		// Only basic-modal-mensaje2 is toggled here, so checking twice hides the button again.
		contenido += "<input type=\"checkbox\" id=\"checkboxNoVerMas\" name=\"checkboxNoVerMas\" onclick=\"$('#basic-modal-mensaje2').toggle()\" value=\"1\" title=\"No volver a ver esta noticia\">No volver a mostrar este mensaje</>";
		contenido += "<br>";
		contenido += "<br>";
		contenido += "<div align=\"center\" style=\"display:none;\" id='basic-modal-mensaje2'>";

		// The load target is the container that holds this button, so the server response replaces
		// the button in place once the request completes.
		contenido += "<input type=\"button\" name=\"checkboxNoVerMas2\" id=\"checkboxNoVerMas2\" class=\""+ESTILOS_CSS.BOTON_FORMULARIO_ENVIAR+"\""+
								" onclick=\"$('#basic-modal-mensaje2').load('"+pagina_jsp_desactivar_mensaje+"');\""+" value=\"Continuar\" >";
		contenido += "</div>";

		int porcAncho = 70;
	    html += UtilsGetHtmlResponsivo.getHTMLVentanaModal("basic-modal-content", porcAncho, "Mensaje", contenido);

	    return html;
	}
	
	
	/**
	 * Returns only an empty window titled for message viewers. getHTMLVentanaModalActualizaAjax
	 * receives span_mensaje_ingreso_ver_usuarios, the element an AJAX call is meant to fill with
	 * the list later.
	 */
	public String getMensajeIngresoVerUsuarios(Pagina pagina){
		String html = "";

	    html += UtilsGetHtmlResponsivo.getHTMLVentanaModalActualizaAjax("basic-modal-content", "Usuarios que visualizaron el mensaje", "span_mensaje_ingreso_ver_usuarios");
		
	    return html;
	}
	
	
	/**
	 * Same checkbox and two-container layout as getActualizacionSIAT. The notice text matches
	 * getAvisoCorte, so this variant adds the opt-out choice to that announcement.
	 */
	public String getActualizacionSIAT2012(Pagina pagina, Long idPersona){
		String html = "";
		
		html += "<table>";
		html += "<tr>";
		html += "<td>";
		html += "<div align=\"left\">";
		html += "<img src=\""+pagina.getPathRaiz() + "imagenes/idea.gif\"" + 
									" width=\"40\" height=\"40\"/>";
		html += "</div>";
		html += "</td>";
		html += "<td>";
		html += "<div align=\"center\">";
		html += "<h3>"+DATOS_GENERALES.SIGLA_SISTEMA+" desconectado</h3><br>";
		html += "</div>";
		html += "</td>";
		html += "</tr>";
		html += "</table>";
		html += "<p>";
		html += "El jueves <strong>23 de febrero</strong> de <strong>8 a 12 hs</strong> vamos "
				+ "a realizar un mantenimiento programado en el "+DATOS_GENERALES.SIGLA_SISTEMA+".";
			html += " Por ello, vamos de deshabilitar el acceso a las aulas virtuales durante este per&iacute;odo. Disculpe las molestias.";
		html += "</p>";
		
		// Uses idPersonaDesactivada like the other notices, so idPersona must be non-null here
		// too.
		String pagina_jsp_desactivar_mensaje = pagina.getPathRaiz() + "siat/campus_ajax_desactivar_mensajes_en_logueo.jsp?idPersonaDesactivada="+idPersona.toString();
		
		html += "<input type=\"checkbox\" id=\"checkboxNoVerMas\" name=\"checkboxNoVerMas\" onclick=\"$('#basic-modal-mensaje').toggle(); $('#basic-modal-mensaje2').toggle()\" value=\"1\" title=\"No volver a ver esta noticia\">No volver a mostrar este mensaje</>";
		html += "<br>";
		html += "<div align=\"center\" id='basic-modal-mensaje'>";
	    html += "<input type=\"button\" name=\"aceptarnoticia\" id=\"aceptarnoticia\" class=\"simplemodal-close\"" +
	    	" value=\"Continuar\" >";
	    html += "</div>";
	    html += "<div align=\"center\" style=\"display:none;\" id='basic-modal-mensaje2'>";

	    html += "<input type=\"button\" name=\"checkboxNoVerMas2\" id=\"checkboxNoVerMas2\" class=\"simplemodal-close\"" +
	    	" onclick=\"$('#checkboxNoVerMas2').load('"+pagina_jsp_desactivar_mensaje+"');\"" +
	    	" value=\"Continuar\" >";
	    html += "</div>";
	    
	    return html;
	}

	/**
	 * Same layout as getActualizacionSIAT2012, with a notice about work on the file module. It
	 * asks users not to create folders, save, download or attach files meanwhile.
	 */
	public String getModuloArchivoEnTrabajoSIAT2012(Pagina pagina, Long idPersona){
		String html = "";
		
		html += "<table>";
		html += "<tr>";
		html += "<td>";
		html += "<div align=\"left\">";
		html += "<img src=\""+pagina.getPathRaiz() + "imagenes/idea.gif\"" + 
									" width=\"40\" height=\"40\"/>";
		html += "</div>";
		html += "</td>";
		html += "<td>";
		html += "<div align=\"center\">";
		html += "<h3>"+DATOS_GENERALES.SIGLA_SISTEMA+" - M&oacute;dulo de Archivos</h3><br>";
		html += "</div>";
		html += "</td>";
		html += "</tr>";
		html += "</table>";
		html += "<p>";
		html += "Estamos realizando un mantenimiento en el M&oacute;dulo de Archivos del Campus Virtual." +
				" Le recomendamos no crear carpetas, guardar o descargar archivos, subir actividades, agregar adjuntos en las noticias o en el" +
				" pizarr&oacute;n. Disculpe las molestias.";
		html += "</p>";
		
		String pagina_jsp_desactivar_mensaje = pagina.getPathRaiz() + "siat/campus_ajax_desactivar_mensajes_en_logueo.jsp?idPersonaDesactivada="+idPersona.toString();
		
		html += "<input type=\"checkbox\" id=\"checkboxNoVerMas\" name=\"checkboxNoVerMas\" onclick=\"$('#basic-modal-mensaje').toggle(); $('#basic-modal-mensaje2').toggle()\" value=\"1\" title=\"No volver a ver esta noticia\">No volver a mostrar este mensaje</>";
		html += "<br>";
		html += "<div align=\"center\" id='basic-modal-mensaje'>";
	    html += "<input type=\"button\" name=\"aceptarnoticia\" id=\"aceptarnoticia\" class=\"simplemodal-close\"" +
	    	" value=\"Continuar\" >";
	    html += "</div>";
	    html += "<div align=\"center\" style=\"display:none;\" id='basic-modal-mensaje2'>";

	    html += "<input type=\"button\" name=\"checkboxNoVerMas2\" id=\"checkboxNoVerMas2\" class=\"simplemodal-close\"" +
	    	" onclick=\"$('#checkboxNoVerMas2').load('"+pagina_jsp_desactivar_mensaje+"');\"" +
	    	" value=\"Continuar\" >";
	    html += "</div>";
	    
	    return html;
	}
	
	/**
	 * Same checkbox layout, with a shorter notice giving only an hour range for the downtime.
	 */
	public String getActualizacion2012(Pagina pagina, Long idPersona){
		String html = "";
		
		html += "<table>";
		html += "<tr>";
		html += "<td>";
		html += "<div align=\"left\">";
		html += "<img src=\""+pagina.getPathRaiz() + "imagenes/idea.gif\"" + 
									" width=\"40\" height=\"40\"/>";
		html += "</div>";
		html += "</td>";
		html += "<td>";
		html += "<div align=\"center\">";
		html += "<h3>"+DATOS_GENERALES.SIGLA_SISTEMA+" desconectado</h3><br>";
		html += "</div>";
		html += "</td>";
		html += "</tr>";
		html += "</table>";
		html += "<p>";
		html += "De <strong>14 a 16 hs</strong> vamos"
				+ " a realizar un mantenimiento programado en el "+DATOS_GENERALES.SIGLA_SISTEMA+".";
			html += " Por ello, vamos de deshabilitar el acceso a las aulas virtuales durante este per&iacute;odo. Disculpe las molestias.";
		html += "</p>";
		
		String pagina_jsp_desactivar_mensaje = pagina.getPathRaiz() + "siat/campus_ajax_desactivar_mensajes_en_logueo.jsp?idPersonaDesactivada="+idPersona.toString();
		
		html += "<input type=\"checkbox\" id=\"checkboxNoVerMas\" name=\"checkboxNoVerMas\" onclick=\"$('#basic-modal-mensaje').toggle(); $('#basic-modal-mensaje2').toggle()\" value=\"1\" title=\"No volver a ver esta noticia\">No volver a mostrar este mensaje</>";
		html += "<br>";
		html += "<div align=\"center\" id='basic-modal-mensaje'>";
	    html += "<input type=\"button\" name=\"aceptarnoticia\" id=\"aceptarnoticia\" class=\"simplemodal-close\"" +
	    	" value=\"Continuar\" >";
	    html += "</div>";
	    html += "<div align=\"center\" style=\"display:none;\" id='basic-modal-mensaje2'>";

	    html += "<input type=\"button\" name=\"checkboxNoVerMas2\" id=\"checkboxNoVerMas2\" class=\"simplemodal-close\"" +
	    	" onclick=\"$('#checkboxNoVerMas2').load('"+pagina_jsp_desactivar_mensaje+"');\"" +
	    	" value=\"Continuar\" >";
	    html += "</div>";
	    
	    return html;
	}
	
	/**
	 * Same checkbox layout. The notice warns of possible access problems, not a full shutdown.
	 */
	public String getActualizacion2013(Pagina pagina, Long idPersona){
		String html = "";
		
		html += "<table>";
		html += "<tr>";
		html += "<td>";
		html += "<div align=\"left\">";
		html += "<img src=\""+pagina.getPathRaiz() + "imagenes/idea.gif\"" + 
									" width=\"40\" height=\"40\"/>";
		html += "</div>";
		html += "</td>";
		html += "<td>";
		html += "<div align=\"center\">";
		html += "<h3>Actualizaci&oacute;n en los servidores del "+DATOS_GENERALES.SIGLA_SISTEMA+"</h3><br>";
		html += "</div>";
		html += "</td>";
		html += "</tr>";
		html += "</table>";
		html += "<p>";
		html += "A las <strong>11 hs</strong> se realizar&aacute;n mantenimientos en los servidores del "+DATOS_GENERALES.SIGLA_SISTEMA+".";
			html += " Por ello, puede tener inconvenientes en el acceso a las aulas virtuales. Disculpe las molestias.";
		html += "</p>";
		
		String pagina_jsp_desactivar_mensaje = pagina.getPathRaiz() + "siat/campus_ajax_desactivar_mensajes_en_logueo.jsp?idPersonaDesactivada="+idPersona.toString();
		
		html += "<input type=\"checkbox\" id=\"checkboxNoVerMas\" name=\"checkboxNoVerMas\" onclick=\"$('#basic-modal-mensaje').toggle(); $('#basic-modal-mensaje2').toggle()\" value=\"1\" title=\"No volver a ver esta noticia\">No volver a mostrar este mensaje</>";
		html += "<br>";
		html += "<div align=\"center\" id='basic-modal-mensaje'>";
	    html += "<input type=\"button\" name=\"aceptarnoticia\" id=\"aceptarnoticia\" class=\"simplemodal-close\"" +
	    	" value=\"Continuar\" >";
	    html += "</div>";
	    html += "<div align=\"center\" style=\"display:none;\" id='basic-modal-mensaje2'>";

	    html += "<input type=\"button\" name=\"checkboxNoVerMas2\" id=\"checkboxNoVerMas2\" class=\"simplemodal-close\"" +
	    	" onclick=\"$('#checkboxNoVerMas2').load('"+pagina_jsp_desactivar_mensaje+"');\"" +
	    	" value=\"Continuar\" >";		
	    html += "</div>";
	    
	    return html;
	}
	
	/**
	 * Informational window about not finding a classroom. It lists possible causes inside an info
	 * alert from UtilsGetHtmlResponsivo and wraps it in the standard window at width 70. It has no
	 * button and no server call, and its text is fixed apart from what the helpers add.
	 */
	public String getMensajeDudaInscripcion(Pagina pagina) {
		String html = "";
		
		String texto = "<br/><br/><label>Puede ser por varios motivos:</label>";
		texto += "<ul>";
		texto += "<li>que el aula no tenga inscripciones on-line</li>";
		texto += "<li>o venci&oacute; el per&iacute;odo de inscripci&oacute;n (el docente puede extender el per&iacute;odo desde la opci&oacute;n \"Secretar&iacute;a del aula -> Configuraci&oacute;n del aula\")</li>";
		texto += "<li>o el docente todav&iacute;a no realiz&oacute; la solicitud del aula virtual.</li>";
		texto += "</ul>";
		texto += "<label>Recomendamos que te cont&aacute;ctes con tu profesor para que puedas resolverlo.</label>";

		// Accents in the title are given as entities because this text goes into the markup as is.
		String contenido = UtilsGetHtmlResponsivo.getHTMLAlertaMensajeInfo("&iquest;Por qu&eacute; no encuentro el aula virtual que busco?", texto);
		int porcAncho = 70;
	    html += UtilsGetHtmlResponsivo.getHTMLVentanaModal("basic-modal-content", porcAncho, "Inscripci&oacute;n Online - Dudas", contenido);
	    
		return html;
	}

	/**
	 * Composes a trigger button and its hidden pop-up under one caller-chosen id, so several
	 * dialogs can live on one page as long as each idDivModal differs. The clipboard flag and link
	 * id pass through to the pop-up builder unchanged.
	 */
	public String getHTMLModalDialog(Pagina pagina, String idDivModal, String fraseDelBoton, String htmlOculto,
			boolean copiarAlPortapapeles, String idEnlace) {
		String html = "";
		html += getHTMLModalDialog_boton(idDivModal, fraseDelBoton);
		html += getHTMLModalDialog_popup(pagina.getPathRaiz(), idDivModal, htmlOculto, copiarAlPortapapeles,
				idEnlace);
		return html;
	}


	/**
	 * Static, so it can be used without an instance. The onclick opens the element with id
	 * idDivModal through the plugin's modal call, with heights between 400 and 600 and widths
	 * between 600 and 1200. The button name is basic plus the id: with idDivModal dlg1 it is
	 * basicdlg1.
	 */
	public static String getHTMLModalDialog_boton(String idDivModal, String fraseDelBoton) {
		String html = "";
		html += "<input type='button' class='boton' onclick=\"$('#"+idDivModal + "').modal({minHeight:400,minWidth:600,maxHeight:600,maxWidth:1200});\" name='basic" + idDivModal + "' value='"+fraseDelBoton + "' class='basic'/>\n";
		return html;
	}


	/**
	 * Static builder for the hidden pop-up body. Clipboard scripts come first when requested, then
	 * the hidden div holding htmlOculto in a paragraph, then the preload image. The div starts
	 * with display:none and stays hidden until the trigger's modal call shows it.
	 */
	public static String getHTMLModalDialog_popup(String pathRaiz,
			String idDivModal, String htmlOculto, boolean copiarAlPortapapeles, String idEnlace) {
		String html = "";
		String home_basic_simple_modal = pathRaiz + "js/jQuery/pluging/simple-modal/demo/basic/";

		//colocamos el código de copiar al portapapeles
		if(copiarAlPortapapeles){
			// The two calls differ only in the id, idEnlace versus idEnlace plus button, and in
			// the element kind, a versus input. A link and a button can therefore both copy, and
			// both point at the paragraph whose id is parrafo plus idDivModal.
			html += jQueryPlugins.copiarAlPortapapeles(pathRaiz + "js/jQuery/pluging/clipboard/zClip/jquery-zclip-master", idEnlace, "a", "p", "parrafo"+idDivModal);
			html += jQueryPlugins.copiarAlPortapapeles(pathRaiz + "js/jQuery/pluging/clipboard/zClip/jquery-zclip-master", idEnlace+"button", "input", "p", "parrafo"+idDivModal);
		}

		html += "<div id=\""+idDivModal+"\" style='display:none; height:400px;width:1200px,padding:20px 30px;'>\n";
			// This id must match the one passed to copiarAlPortapapeles above, so any change to
			// the parrafo prefix has to be made in both places.
			html += "<p  id=\"parrafo"+idDivModal+"\" >";// principio párrafo
				// aqui colocamos el contenido oculto que se quiere usar...
				html += htmlOculto;
			
			html += "</p>\n";//cierre parrafo
		html += "</div>\n";
		html += "<!-- preload the images -->\n";
		html += "<div style='display:none'>\n";
		html += "<img src='" + home_basic_simple_modal + "img/basic/x.png' alt='' />\n";
		html += "</div>\n";
		return html;
	}

}
