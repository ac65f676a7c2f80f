/*
 * Returns HTML strings that attach jQuery plugins to page elements: form validation, a password
 * meter block, and zclip copy-to-clipboard bindings that load ZeroClipboard.swf from a given path.
 * Each script runs its binding on document ready, so the target elements must exist by then.
 */
package utils.js;

public class jQueryPlugins {

	public static String validate(String idForm, String idPassword) {

		String html = "";

		html = html + "<style>\n";
		// Hides every error label the validation plugin inserts, so no message text is shown.
		html = html + "label.error { display: none !important; }\n";
		html = html + "</style>\n";

		html = html + "<script type=\"text/javascript\">\n";
		html = html + "$(document).ready(function() {\n";
		html = html + "	$(\"#" + idForm + "\").validate();\n";
		// Calling valid() checks the password field as soon as the page loads, without waiting for
		// input.
		html = html + "	$(\"#" + idPassword + "\").valid();\n";
		html = html + "});\n";
		html = html + "</script>\n";

		return html;
	}

	public static String validate_Label() {
		String html = "";
		// Static markup only, with an empty message div and an empty bar div; nothing in this
		// method fills them.
		html = html + "<div class=\"password-meter\">\n";
		html = html + "	<div class=\"password-meter-message\">&nbsp;</div>\n";
		html = html + "	<div class=\"password-meter-bg\">\n";
		html = html + "		<div class=\"password-meter-bar\"></div>\n";
		html = html + "	</div>\n";
		html = html + "</div>\n";
		return html;
	}

	public static String copiarAlPortapapeles(String path, String idElementoEnlace, String elementoEnlace, String elementoACopiar, String idElementoACopiar) {

		String html = "";

		html = html + "<script type=\"text/javascript\">\n";
		html = html + "$(document).ready(function(){\n";
		// The element name is joined directly to the id. For example, "a" and "copiar" give the
		// selector a#copiar.
		html = html + "$('" + elementoEnlace + "#" + idElementoEnlace + "').zclip({\n";
		html = html + "path:'" + path + "/ZeroClipboard.swf',\n";
		// The text is read once at document ready, so later changes to that element are not what
		// gets copied.
		html = html + "copy:$('" + elementoACopiar + "#" + idElementoACopiar + "').text()\n";
		html = html + "});\n";
		html = html + "});\n";
		html = html + "</script>\n";

		return html;
	}
	
	public static String copiarAlPortapapeles_boton(String path, String idElementoEnlace, String elementoACopiar, String idElementoACopiar) {

		String html = "";

		html = html + "<script type=\"text/javascript\">\n";
		html = html + "$(document).ready(function(){\n";
		html = html + "$('#" + idElementoEnlace + "').zclip({\n";
		html = html + "path:'" + path + "/ZeroClipboard.swf',\n";
		// A function makes zclip read the input's current value at each copy. The selector matches
		// input elements only.
		html = html + "copy:function(){return $('input#" + idElementoACopiar + "').val();}\n";
		html = html + "});\n";
		html = html + "});\n";
		html = html + "</script>\n";

		return html;
	}

	public static String ejemploZclip() {

		String html = "";

		html = html + "<script type=\"text/javascript\">\n";
		html = html + "$(document).ready(function(){\n";
		html = html + "$('a#copy-description').zclip({\n";
		// The relative swf path and the hard-coded ids mean this output only works on a page that
		// has those exact elements.
		html = html + "path:'js/ZeroClipboard.swf',\n";
		html = html + "copy:$('p#description').text()\n";
		html = html + "});\n";
		html = html + "$('a#copy-dynamic').zclip({\n";
		html = html + "path:'js/ZeroClipboard.swf',\n";
		html = html + "copy:function(){return $('input#dynamic').val();}\n";
		html = html + "});\n";
		html = html + "});\n";
		html = html + "</script>\n";

		return html;
	}

}
