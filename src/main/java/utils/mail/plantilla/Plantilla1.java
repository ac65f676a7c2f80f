package utils.mail.plantilla;

import javax.mail.MessagingException;
import javax.mail.Multipart;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMultipart;

import comun.constantes.DATOS_GENERALES;

/**
 * Plantilla HTML de los correos que envia el sistema: encabezado con el nombre del sistema,
 * el asunto como titulo, el texto y un pie con los datos de la institucion.
 */
public class Plantilla1 {

	/**
	 * Appends one HTML body part to the multipart passed in and returns that same object, so each
	 * call adds another body.
	 */
	public Multipart plantillaMail(MimeMultipart multiParte, String asunto, String texto) throws MessagingException {
		// The subject and text go into the HTML exactly as given, so any markup in them is
		// rendered.
		String html = "<html><body style=\"font-family:Arial,Helvetica,sans-serif;\">\n"
				+ "<div style=\"background:#1f4e79;color:#ffffff;padding:10px;font-size:18px;\">"
				+ DATOS_GENERALES.SIGLA_SISTEMA + " - " + DATOS_GENERALES.NOMBRE_SISTEMA + "</div>\n"
				+ "<h3>" + asunto + "</h3>\n"
				+ "<div>" + texto + "</div>\n"
				+ "<hr/><div style=\"color:#666666;font-size:12px;\">" + DATOS_GENERALES.NOMBRE_INSTITUCION
				+ "<br/>" + DATOS_GENERALES.DIRECCION_POSTAL + "<br/>" + DATOS_GENERALES.MAIL_CONTACTO + "</div>\n"
				+ "</body></html>";
		MimeBodyPart cuerpo = new MimeBodyPart();
		// The UTF-8 charset is declared so accented characters display correctly.
		cuerpo.setContent(html, "text/html; charset=UTF-8");
		multiParte.addBodyPart(cuerpo);
		return multiParte;
	}
}
