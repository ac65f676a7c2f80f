/*
 * Builds a Bootstrap modal for writing an email and handles what it submits. modalEnvioMail must
 * be on the page first, because onClicEnvioMail only produces onclick attributes that fill fields
 * by the ids it created and then open #dialogoMail. On submit, the embedded script posts the whole
 * form, files included, to the generic ajax page tagged with INVOCADO_POR. enviarMail reads the
 * same parameter-name constants, saves the uploaded attachments and hands everything to
 * EnviarMailGmail.enviandoMailSIAT, returning its result text.
 */
package utils.mail;

import java.util.Vector;

import cliente.pagina.Pagina;

import comun.constantes.PARAMETROS_PAGINAS;

import utils.archivos.MultiplesAdjuntos;

/**
 * Ventana para redactar y enviar un correo desde el sistema (contacto, mails a contactos de una
 * lista). El formulario se envia por ajax a ajax_metodo_generico.jsp, que llama a enviarMail;
 * el correo sale por el servidor SMTP configurado (EnviarMailGmail.enviandoMailSIAT).
 */
public class MailSIAT {

	/** Valor de ajaxInvocadoPor con el que la ventana envia el correo. */
	public static final String INVOCADO_POR = "Mail";

	/**
	 * HTML de la ventana modal #dialogoMail con el formulario del correo.
	 */
	public static String modalEnvioMail(Pagina pagina, String titulo, String mensaje) {
		// ajaxInvocadoPor goes in the query string, so it reaches the server alongside the
		// multipart FormData body.
		String destinoAjax = pagina.getPathPaginas() + "ajax_metodo_generico.jsp?ajaxInvocadoPor=" + INVOCADO_POR;
		// Each field's id and name are the same PARAMETROS_PAGINAS constant, which is what lets
		// enviarMail and valor address them. The From field is prefilled with the user's email, or
		// left empty when there is none. enviarDialogoMail returns false to block the normal
		// submit, and sets processData and contentType to false so jQuery sends the multipart body
		// unchanged.
		String html = "<div class='modal fade' id='dialogoMail' tabindex='-1' role='dialog' aria-hidden='true'>\n"
				+ " <div class='modal-dialog modal-lg' role='document'><div class='modal-content'>\n"
				+ "  <div class='modal-header'><h5 class='modal-title'>" + titulo + "</h5>"
				+ "<button type='button' class='close' data-dismiss='modal' aria-label='Cerrar'><span aria-hidden='true'>&times;</span></button></div>\n"
				+ "  <form id='formDialogoMail' enctype='multipart/form-data' onsubmit='return enviarDialogoMail();'>\n"
				+ "  <div class='modal-body'>\n"
				+ "   <input type='hidden' id='" + PARAMETROS_PAGINAS.ACCION_GMAIL + "' name='" + PARAMETROS_PAGINAS.ACCION_GMAIL + "' value=''/>\n"
				+ "   <input type='hidden' id='" + PARAMETROS_PAGINAS.FROM_GMAIL + "' name='" + PARAMETROS_PAGINAS.FROM_GMAIL + "' value='"
				+ (pagina.getEmailPersona() == null ? "" : pagina.getEmailPersona()) + "'/>\n"
				+ campo("Para", PARAMETROS_PAGINAS.TO_GMAIL, "onkeyup='mostrarCantidadCorreos();'")
				+ "   <small id='cantidadCorreosGmail'></small>\n"
				+ campo("CC", PARAMETROS_PAGINAS.CC_GMAIL, "")
				+ campo("CCO", PARAMETROS_PAGINAS.CCO_GMAIL, "")
				+ campo("Asunto", PARAMETROS_PAGINAS.ASUNTO_GMAIL, "")
				+ "   <div class='form-group'><label for='" + PARAMETROS_PAGINAS.MENSAJE_GMAIL + "'>Mensaje</label>"
				+ "<textarea class='form-control' rows='8' id='" + PARAMETROS_PAGINAS.MENSAJE_GMAIL + "' name='" + PARAMETROS_PAGINAS.MENSAJE_GMAIL + "'>"
				+ mensaje + "</textarea></div>\n"
				+ "   <div class='form-group'><label for='" + PARAMETROS_PAGINAS.ADJUNTO_GMAIL + "'>Adjuntos</label>"
				+ "<input type='file' multiple class='form-control-file' id='" + PARAMETROS_PAGINAS.ADJUNTO_GMAIL + "' name='" + PARAMETROS_PAGINAS.ADJUNTO_GMAIL + "'/></div>\n"
				+ "   <div id='resultadoDialogoMail'></div>\n"
				+ "  </div>\n"
				+ "  <div class='modal-footer'><button type='button' class='btn btn-secondary' data-dismiss='modal'>Cerrar</button>"
				+ "<button type='submit' class='btn btn-primary'>Enviar</button></div>\n"
				+ "  </form>\n"
				+ " </div></div>\n"
				+ "</div>\n"
				+ "<script type='text/javascript'>\n"
				+ "function mostrarCantidadCorreos(){\n"
				+ "  var destinos = document.getElementById('" + PARAMETROS_PAGINAS.TO_GMAIL + "').value.split(',');\n"
				+ "  var cantidad = 0;\n"
				+ "  for (var i = 0; i < destinos.length; i++) { if (destinos[i].trim() != '') cantidad++; }\n"
				+ "  document.getElementById('cantidadCorreosGmail').innerHTML = cantidad + ' destinatario(s)';\n"
				+ "}\n"
				+ "function enviarDialogoMail(){\n"
				+ "  document.getElementById('resultadoDialogoMail').innerHTML = 'Enviando...';\n"
				+ "  $.ajax({url: '" + destinoAjax + "', type: 'POST', data: new FormData(document.getElementById('formDialogoMail')),\n"
				+ "    processData: false, contentType: false,\n"
				+ "    success: function(respuesta){ document.getElementById('resultadoDialogoMail').innerHTML = respuesta; }});\n"
				+ "  return false;\n"
				+ "}\n"
				+ "</script>\n";
		return html;
	}

	/**
	 * Atributo onclick que carga la accion y los destinatarios en la ventana del correo y la abre.
	 */
	public static String onClicEnvioMail(String accion, String asunto, String destino, String cc, String cco) {
		// The script ends by clearing the last send result, recounting recipients for the newly
		// set To value, and showing the modal.
		return "onclick=\""
				+ valor(PARAMETROS_PAGINAS.ACCION_GMAIL, accion)
				+ valor(PARAMETROS_PAGINAS.ASUNTO_GMAIL, asunto)
				+ valor(PARAMETROS_PAGINAS.TO_GMAIL, destino)
				+ valor(PARAMETROS_PAGINAS.CC_GMAIL, cc)
				+ valor(PARAMETROS_PAGINAS.CCO_GMAIL, cco)
				+ "document.getElementById('resultadoDialogoMail').innerHTML='';"
				+ "mostrarCantidadCorreos();$('#dialogoMail').modal('show');\"";
	}

	/**
	 * Envia el correo que llega del formulario de la ventana, con sus adjuntos; devuelve el
	 * resultado del envio para mostrar.
	 */
	public static String enviarMail(Pagina pagina) throws Exception {
		// Starts empty so the sender always gets a non-null attachment list, even without uploads.
		Vector adjuntos = new Vector();
		// Files are written to a new "mail" subfolder of the temporary directory; only non-empty
		// parts of the attachment field are kept.
		if (pagina.fileItems != null)
			adjuntos = MultiplesAdjuntos.subirArchivosYObtenerDatosMail(pagina.fileItems, PARAMETROS_PAGINAS.ADJUNTO_GMAIL);
		String destino = pagina.getParameter(PARAMETROS_PAGINAS.TO_GMAIL);
		String responderA = pagina.getParameter(PARAMETROS_PAGINAS.FROM_GMAIL);
		// A blank or whitespace-only From value is treated the same as an absent one.
		if (responderA != null && responderA.trim().length() == 0)
			responderA = null;
		EnviarMailGmail enviarMailGmail = new EnviarMailGmail();
		return enviarMailGmail.enviandoMailSIAT(destino == null || destino.indexOf(",") < 0, sinEspacios(destino),
				pagina.getParameter(PARAMETROS_PAGINAS.ASUNTO_GMAIL), pagina.getParameter(PARAMETROS_PAGINAS.MENSAJE_GMAIL),
				sinEspacios(pagina.getParameter(PARAMETROS_PAGINAS.CC_GMAIL)),
				sinEspacios(pagina.getParameter(PARAMETROS_PAGINAS.CCO_GMAIL)), adjuntos, responderA);
	}

	/**
	 * Emits one labelled text input; evento is inserted as raw extra attributes, or nothing when
	 * empty.
	 */
	private static String campo(String etiqueta, String nombre, String evento) {
		return "   <div class='form-group'><label for='" + nombre + "'>" + etiqueta + "</label>"
				+ "<input type='text' class='form-control' id='" + nombre + "' name='" + nombre + "' " + evento + "/></div>\n";
	}

	private static String valor(String campo, String valor) {
		// Backslashes are escaped first so the ones added before quotes are not doubled. Single
		// quotes are escaped for the JavaScript string, then & and " become entities because the
		// script sits inside a double-quoted onclick attribute, which the browser decodes before
		// running it. Example: O'Neil "x" becomes O\'Neil &quot;x&quot;. Null sets an empty field.
		String texto = valor == null ? "" : valor.replace("\\", "\\\\").replace("'", "\\'").replace("&", "&amp;").replace("\"", "&quot;");
		return "document.getElementById('" + campo + "').value='" + texto + "';";
	}

	/** Las listas de direcciones llegan separadas por ", "; se quitan los espacios. */
	private static String sinEspacios(String direcciones) {
		// Removes every space, not only those after commas; null stays null.
		return direcciones == null ? null : direcciones.replace(" ", "");
	}
}
