/*
 * Builds the HTML fragments, as plain strings, for the site's public pages: update list, terms of
 * use, registration, password recovery, closed session, error pages, video tutorials, manual
 * notice, public classrooms, contact, suggestions and the about page. Most methods only join fixed
 * markup with constants from DATOS_GENERALES, ESTILOS_CSS and Server, so they can be called in any
 * order. Three of them read the current request through Pagina: the update list, the login error
 * page and registration. Registration runs from getHTMLVistaRegistrar into
 * procesarAccionregistrarPersona, which share one HelperRegistrarPersonas; the outer method
 * commits it on a normal return and rolls it back if something escapes. The class declares no
 * fields, so no state carries over from one call to the next.
 */
package cliente.pagina.contenido.externo;

import cliente.pagina.Pagina;

import comun.constantes.ACCIONES_A_REALIZAR;
import comun.constantes.DATOS_GENERALES;
import comun.constantes.ESTILOS_CSS;
import comun.constantes.PARAMETROS_PAGINAS;

import helpers.administracion.HelperRegistrarPersonas;
import helpers.secretaria.HelperActualizaciones;

import java.util.Enumeration;
import java.util.Vector;

import persistencia.dominio.Actualizacion;

import server.Server;

import utils.TagsHTML;
import utils.Utils;
import utils.UtilsGetHtmlResponsivo;
import utils.ajax.ControlesAJAXSIAT;
import utils.mail.EnviarMailGmail;

/**
 * Holds no fields; each method returns a finished fragment that the calling page inserts into its
 * own layout, so surrounding markup such as body and head is never produced here.
 */
public class ContenidoExterno 
{
	/**
	 * Reads every update from HelperActualizaciones and emits a heading plus a left-aligned block
	 * only for those whose state is exactly "Visible"; the others are skipped silently, so an
	 * empty or all-hidden list yields just the page title. Output order is the order in which the
	 * helper's vector holds the updates. The helper is committed after the loop; if
	 * getActualizaciones or a getter throws, the exception leaves this method before that commit.
	 */
	public String getHTMLVersiones(Pagina pagina)
	{
		String html = "";
		HelperActualizaciones helperActualizaciones = new HelperActualizaciones(pagina);
		// The vector is untyped, so each element is cast to Actualizacion on the way out; any
		// other element type would raise ClassCastException in the loop.
		Vector actualizaciones = helperActualizaciones.getActualizaciones();
		Enumeration enumeration = actualizaciones.elements();
		boolean primera = true;
		html += "<h1 class='titulodelcontenidodetexto'>FUNCIONALIDADES DE EVELIA</h1>";

		while(enumeration.hasMoreElements())
		{
			Actualizacion actualizacion = (Actualizacion) enumeration.nextElement();
			// compareTo returns 0 only for an identical string, so the match is case-sensitive:
			// "Visible" is shown, while "visible" or "Visible " is not. A null state throws
			// NullPointerException here.
			if(actualizacion.getEstado().compareTo("Visible") == 0)
			{
				html += "<div style=\"text-align:left\" >";
				html += "<H3>"+ actualizacion.getNombre() +"</H3>";
				// The detail is appended as stored, without escaping, so any tags it holds are
				// rendered as markup and must be well formed to keep the following div and br
				// intact.
				html += actualizacion.getDetalle();
				html += "</div><br/>";
			}
		}
		// Ends the helper's unit of work once all updates have been read; the HTML is already
		// complete at this point, so the commit does not change what is returned.
		helperActualizaciones.commit();
		return html;
	}

	/**
	 * Returns fixed legal text in sections (introduction, intellectual rights, conditions, links,
	 * jurisdiction, contact, attribution) followed by a modal dialog with contact details. The
	 * only values not written into the method are the contact address constant and the modal
	 * markup produced by UtilsGetHtmlResponsivo.
	 */
	public String getHTMLVistaTerminos()
	{
		String html = "";

		html += "<h2>TÉRMINOS Y CONDICIONES DE USO DEL CAMPUS VIRTUAL EVELIA</h2>";
		html += "<h3>INTRODUCCIÓN</h3>";
		html += "<p>Esta página presenta información sintética sobre los derechos intelectuales, condiciones de uso, jurisdicción y legislación aplicable del Campus Virtual EVELIA de la Universidad Nacional de Río Cuarto.<br/>Si usted está leyendo esto, por el solo hecho de acceder hasta aquí ha adquirido el carácter de usuario y acepta todos los términos y condiciones establecidos para el uso de este sitio, términos y condiciones que usted puede ver en detalle <a href=\"https://campus-virtual.example/portal/archivos/licencias/licencia-usuario.pdf\" target=\"_blank\">aqu&iacute;</a>.</p>";
		html += "<h3>DERECHOS INTELECTUALES</h3>";
		html += "<p>La Universidad Nacional de Río Cuarto (UNRC) es titular o mantiene contratos con los titulares de los derechos intelectuales sobre la página web, su diseño, códigos, textos, ilustraciones, nombres, signos distintivos y demás elementos que integran la web y son susceptibles de tutela de conformidad a la legislación argentina y tratados internacionales.<br/>La UNRC no concede licencia o autorización de uso alguno de sus derechos intelectuales sobre los elementos mencionados u otros derechos relacionados con esta web, excepto los derechos sobre los materiales de enseñanza contenidos cuya utilización y divulgación estará permitida bajo los términos que se designan debajo.<br/>La licencia permite la reutilización, traducción, adaptación o redistribución, que sean atribuidos a la institución y a los autores originales y que los contenidos resultantes de su reutilización se ofrezcan bajo idénticas condiciones de uso.<br/>El usuario será responsable por el uso que haga de la información a la cual puede acceder a través de esta página web y de las infracciones a los derechos respectivos que eventualmente pueda cometer.<br/>Los profesores que han proporcionado los materiales publicados en las aulas del Campus Virtual EVELIA de la UNRC han declarado expresamente que son titulares de los derechos intelectuales sobre tales materiales u ostentan título suficiente para su uso, y han cedido a la UNRC los derechos necesarios para poder publicar el material en este sitio. Los términos y condiciones para el uso de aulas públicas por parte de los docentes <a href=\"https://campus-virtual.example/portal/archivos/licencias/licencia-docente.pdf\" target=\"_blank\">aqu&iacute;</a>.<br/>En consecuencia, la legitimidad de los derechos correspondientes a los materiales y demás elementos aportados por terceros es de la exclusiva responsabilidad de los mismos.<br/>No obstante, si considera que algún contenido de cualquiera de los materiales aquí publicados pudiera infringir derechos de terceros, agradeceremos lo notifique inmediatamente mediante el buzón de correo de contacto que figura al pie de esta página, debiendo determinar específicamente:<br/>1. Identificación de la obra original cuya protección legal hubiere sido transgredida, de sus datos de publicación, y del titular de los derechos que se entienden vulnerados.<br/>2. El material publicado en este sitio cuyo autor sea acusado de infringir los derechos intelectuales de terceros.<br/>3. Información acerca del reclamante, que permita su identificación y localización.</p>";
		html += "<h3>CONDICIONES DE UTILIZACIÓN</h3>";
		html += "<p>La utilización del Campus Virtual EVELIA de la UNRC está autorizada bajo los términos de una licencia Creative Commons Atribución - Compartir Derivadas Igual 2.5 (Argentina). El texto completo de la licencia puede leerse <a href=\"http://creativecommons.org/licenses/by-sa/2.5/ar/legalcode\" target=\"_blank\">aqu&iacute;</a>. Los materiales incluidos dentro de las aulas virtuales poseen sus propias licencias, por favor consulte con el profesor responsable sobre las mismas.<br/>Es obligatorio que los usuarios respeten y reconozcan la autoría de las obras, haciendo mención expresa en cualquier utilización autorizada, aún en las obras derivadas, mediante cualquiera de las modalidades de cita usadas habitualmente en los contextos académicos o científicos. <br/>La UNRC no se responsabiliza por las eventuales consecuencias dañosas de la utilización que los usuarios hagan de los materiales, recursos y contenidos de esta página, siendo de la exclusiva responsabilidad de ellos.</p>";
		html += "<h3>ENLACES</h3>";
		html += "<p>La función de los enlaces que puedan aparecer en esta página es exclusivamente la de facilitar al usuario el acceso a otros sitios web.<br/>La UNRC no se hace responsable de la veracidad y/o utilidad de la información que se encuentre en esos otros sitios, así como tampoco de las eventuales consecuencias dañosas derivadas de la navegación o uso de servicios o recursos allí ofrecidos o contenidos.</p>";
		html += "<h3>LEGISLACIÓN APLICABLE Y JURISDICCIÓN</h3>";
		html += "<p>Todas las relaciones jurídicas que puedan originarse en la navegación y uso de este sitio web y de su contenido, estarán regidas por la legislación argentina y tratados internacionales correspondientes. Cualquier conflicto originado en esas relaciones deberá someterse a la jurisdicción de los Tribunales Federales con asiento en la ciudad de Río Cuarto, Argentina, sin perjuicio de intentar previamente una negociación directa o un proceso de mediación con intervención de mediador habilitado.</p>";
		html += "<h3>CONTACTO</h3>";
		// Only the visible link text comes from DATOS_GENERALES.MAIL_CONTACTO; the href value is
		// fixed text, so changing the constant changes what the user reads but not the href.
		html += "<p>Dudas, consultas y sugerencias por favor remitirse a <a href=\"mailto:licencias\" >"+ DATOS_GENERALES.MAIL_CONTACTO + "</a>.</p>";
		html += "<h3>ATRIBUCIÓN</h3>";
		html += "<p>El presente texto está basado en el modelo del Open CourseWare de la Universidad Nacional de Córdoba que se encuentra <a href=\"http://ocw.unc.edu.ar/licencia\" target=\"_blank\">aqu&iacute;</a>.</p>";

		// Body of the contact modal, kept in its own variable because it is passed as the last
		// argument to the modal builder rather than appended directly.
		String contenido = "<b>Teléfono: </b> +54 (0000) 0000 000<br>"+
		"<b>Correo electrónico: </b> info@campus-virtual.example<br>"+
		"<b>Dirección postal: </b> Calle Ejemplo 123 - Código Postal 0000 - Ciudad Ejemplo, Argentina.<br>"+
		"<b>Oficina:</b> Pabellón 2. Frente al anfiteatro San Martín. Campus de la UNRC. <b>Horario de atención: </b>  De 10 a 16 hs.";

		// The modal is built with the identifier "modalContacto", a numeric argument, the title
		// "Contacto" and the body above; other markup that wants to open this dialog has to use
		// that same identifier.
		html +=  UtilsGetHtmlResponsivo.getHTMLVentanaModalPExterna("modalContacto", 70, "Contacto",contenido);

		return html;
	}

	/**
	 * Entry point of the registration page. It creates the helper, lets
	 * procesarAccionregistrarPersona act on the request, and chooses the body from the text it
	 * gets back. An empty result shows the instructions and the personal-data form (first visit).
	 * The captcha error text shows a warning and the form again. Any other text is a finished
	 * message shown on its own. The helper is committed before returning; an exception that
	 * escapes is printed, rolls the helper back and yields a short error sentence instead of the
	 * page.
	 */
	public String getHTMLVistaRegistrar(Pagina pagina)
	{
		String html = "";
		// Declared outside the try so the catch block can reach it; it stays null only if the
		// constructor itself throws, which is why the rollback below checks for null.
		HelperRegistrarPersonas helperRegistrarPersonas = null;
		try
		{
			helperRegistrarPersonas = new HelperRegistrarPersonas(pagina);
			// May be null when the page is opened without submitting the form;
			// procesarAccionregistrarPersona treats null the same as any other non-matching
			// action.
			String accion = pagina.getParameter("Accion");
			String valorCaptcha = pagina.getParameter(PARAMETROS_PAGINAS.VALOR_CAPTCHA);
			// Must run before any markup is chosen, because its return value decides which of the
			// three bodies is built and whether the form is shown at all.
			String resultadoAccion = procesarAccionregistrarPersona(accion, pagina, helperRegistrarPersonas);
			html+= "       <h1 class=\"titulodelcontenidodetexto\">REGISTRO</h1>\n" ;
			html+="<p>      </p>\n";
			// Empty string is the "nothing was processed" signal, returned when neither a form
			// action nor a registration id arrived in the request.
			if (resultadoAccion.compareTo("")==0){
				html+="<p> Lea y complete cuidadosamente la información solicitada. <strong>Verifique escribir correctamente su correo electrónico</strong> ya que recibirá en su casilla la clave para acceder al sistema. </p>\n";
				html +=helperRegistrarPersonas.VistaDatosPersonales();
			}else if(resultadoAccion.compareTo("Error al Ingresar el Texto de la Imagen")==0){
				html+="<h2>El texto ingresado no coincide con el de la imagen</h2><p>Por favor, intentelo nuevamente</p>\n";
				html +=helperRegistrarPersonas.VistaDatosPersonales();
			}
			else{
				// Messages from the processing step are inserted verbatim under the REGISTRO
				// heading, so their HTML becomes the whole body of the page.
				html+= resultadoAccion;
			}
			// After an inner failure procesarAccionregistrarPersona has already rolled the helper
			// back and returns text instead of throwing, so this commit then writes nothing.
			helperRegistrarPersonas.commit();
			// Reached only after the commit succeeds; a failing commit goes to the catch below and
			// replaces the whole page with the error sentence.
			return html;
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
			// Skips the rollback when the helper constructor was the call that failed, since there
			// is then nothing to undo.
			if(helperRegistrarPersonas != null)
				helperRegistrarPersonas.rollback();
			return "Error en la generación de la página";
		}
	}
	/**
	 * Handles the two requests that can change registration data and returns the message to show,
	 * or "" when neither applies. The first path is the form submission, recognised by Accion
	 * equal to AGREGAR_PERSONA: the captcha is checked and the person is added. The second is the
	 * link from the confirmation mail, recognised by a non-empty REGISTRAR_PERSONA parameter,
	 * which completes the registration for that id. Both helper calls answer with a three-valued
	 * Boolean: TRUE selects the already-registered message, FALSE the success message and null the
	 * could-not-send-mail message. When both parameters are present, only the form path runs,
	 * because every branch of it returns.
	 */
	private String procesarAccionregistrarPersona(String accion, Pagina pagina, HelperRegistrarPersonas helperRegistrarPersonas)
	{
		try{
			String html = "";
			String result ="";

			//ACA PROCESO LA INFORMACION INGRESADA EN EL FORMULARIO
			if (accion!=null && accion.compareTo(ACCIONES_A_REALIZAR.AGREGAR_PERSONA)==0)
			{
				// The captcha answer is kept in the session under "numeroAleatorio" and serves one
				// submission only. A missing session value, for example after the session expired or
				// on a repeated submission, counts as a wrong answer.
				String numeroAleatorio = (String) pagina.getSession().getAttribute("numeroAleatorio");
				// Removed before the answer is compared, so one stored value is checked at most
				// once: a wrong answer also consumes it, and a retry needs a fresh value in the
				// session.
				pagina.getSession().removeAttribute("numeroAleatorio");
				String valorCaptcha = pagina.getParameter(PARAMETROS_PAGINAS.VALOR_CAPTCHA);
				// The user's input, trimmed, must be the word of the image chosen for the session;
				// the case of the letters does not matter.
				if (numeroAleatorio == null || valorCaptcha == null || !new ControlesAJAXSIAT().controlCaptcha(numeroAleatorio, valorCaptcha.trim()))
					return "Error al Ingresar el Texto de la Imagen";
					// From here on the captcha has passed; agregarPersona does the insertion
					// through the shared helper, and its Boolean result alone selects the message.
					Boolean AGREGAR_PERSONA = helperRegistrarPersonas.agregarPersona();
					// The null check comes first because unboxing a null Boolean in the second
					// operand would throw NullPointerException; TRUE means the person was already
					// registered, so nothing new is created from this submission.
					if (AGREGAR_PERSONA != null && AGREGAR_PERSONA)
                        return 
                         "<h3>NO Se ha realizado la registración debido a que Ud. ya esta registrado en el " + DATOS_GENERALES.SIGLA_SISTEMA + ", revise su correo.</h3>"
                        +"<p>El proceso de registro en el SIAT ha finalizado. Por favor, revise su correo allí se ha enviado el usuario y la contraseña ya registrado. "
                        +"Podrá modificar esta información una vez que ingrese en el sistema.</p><p>Si no ha recibido el correo por favor "
                        +"<strong>verifique su carpeta de Spam o correo no deseado</strong>. Por cualquier problema puede escribir a "+DATOS_GENERALES.MAIL_CONTACTO+".</p></td></tr></table>";
					else if(AGREGAR_PERSONA != null)
						return "<h3>Para completar el registro en el "+ DATOS_GENERALES.SIGLA_SISTEMA + ", revise su correo</h3>"
						+"<p>Por favor, revise su correo para completar la registración en el sistema. "
						+"Si no ha recibido el correo por favor verifique su carpeta de Spam o correo no deseado. "
						+"Por cualquier problema puede escribir a "+DATOS_GENERALES.MAIL_CONTACTO+".</p></td></tr></table>";
					else
						return "<h3>NO Se ha registrado en el "+ DATOS_GENERALES.SIGLA_SISTEMA +" ya que el sistema no pudo enviar un mail a su correo</h3>"
						+"<p>El proceso de registro en el "+ DATOS_GENERALES.SIGLA_SISTEMA +" requiere un correo existente. "
						+"Por cualquier problema puede escribir a "+DATOS_GENERALES.MAIL_CONTACTO+".</p>";
			
			}

			//ACÁ PROCESO LA INFORMACION RECIBIDA POR MAIL
			String idRegistrar = pagina.getParameter(PARAMETROS_PAGINAS.REGISTRAR_PERSONA);
			// Without a registration id there is nothing left to do, and the caller then shows the
			// blank form; this is the path of a plain first visit to the page.
			if(idRegistrar == null || idRegistrar.compareTo("")==0)
			return "";
			// The id is parsed as a decimal Long, so "42" becomes 42L, while "42a" or a value
			// beyond the long range throws NumberFormatException, which the catch below turns into
			// a rollback and the generic problem message.
			Boolean AGREGAR_PERSONA = helperRegistrarPersonas.completarRegistroPersona(new Long(idRegistrar));
			// TRUE here means the registration tied to this id had already been completed, so
			// following the mail link a second time shows the notice instead of registering again.
			if (AGREGAR_PERSONA != null && AGREGAR_PERSONA)
				return "<table width=\"100%\" border=\"0\" cellspacing=\"0\" cellpadding=\"2\"><tr><td valign=\"top\"><h2>Ud. ya había completado el registro en el "+ DATOS_GENERALES.SIGLA_SISTEMA  + "</h2>"
				+"<p>Si no hubiera recibido el correo para conocer su usuario y contraseña "
				+"verifique su carpeta de Spam o correo no deseado. Por cualquier problema puede escribir a "+DATOS_GENERALES.MAIL_CONTACTO+".</p>"
				+"</td>"
				+"</tr>"
				+"</table>";
			else if(AGREGAR_PERSONA != null)
				return "<table width=\"100%\" border=\"0\" cellspacing=\"0\" cellpadding=\"2\"><tr><td valign=\"top\"><h2>Se ha registrado correctamente en el "+ DATOS_GENERALES.SIGLA_SISTEMA + ", revise su correo</h2>"
				+"<p>El proceso de registro en el "+ DATOS_GENERALES.SIGLA_SISTEMA + " ha finalizado. "
				+"Por favor, revise su correo para conocer el usuario y la contraseña que se la ha asignado automáticamente. "
				+"Podrá modificar esta información una vez que ingrese en el sistema.</p><p>Si no ha recibido el correo por favor "
				+"<strong>verifique su carpeta de Spam o correo no deseado</strong>. Por cualquier problema puede escribir a "+DATOS_GENERALES.MAIL_CONTACTO+".</p>"
				+"</td>"
				+"</tr>"
				+"</table>";
			else
				return "<table width=\"100%\" border=\"0\" cellspacing=\"0\" cellpadding=\"2\"><tr><td valign=\"top\"><h2>NO Se ha registrado en el SIAT ya que el sistema no pudo enviar un mail a su correo</h2>"
				+"<p>El proceso de registro en el SIAT requiere un correo existente. Por cualquier problema puede escribir a "+DATOS_GENERALES.MAIL_CONTACTO+".</p>"
				+""
				+"</td>"
				+"</tr>"
				+"</table>";
		}
		catch (Exception ex)
		{
			// The stack trace is printed and the helper's work is rolled back. The caller receives
			// the message text, which takes the final branch of its if/else and is shown as the
			// page body.
			ex.printStackTrace();
			// The helper is the one the caller created, so the rollback undoes work done through
			// it in this request; the caller's later commit then runs on the rolled-back helper.
			helperRegistrarPersonas.rollback();
			// This text matches neither of the caller's two comparisons, so it is shown as the
			// page body on its own, without the form.
			return "Hubo un problema en la registración";
		}
	}

	/**
	 * Returns a fixed help block telling users how to request a password change by mail or in
	 * person; office location, institution name and hours all come from DATOS_GENERALES, so
	 * editing those constants updates this text too.
	 */
	public String getHTMLMensajeProblemas()
	{
		String html = "";
		html+="           <h3>&iquest;Problemas?</h3>\n";
		html+=" <p>Env&iacute;e un correo electr&oacute;nico a <strong>" + DATOS_GENERALES.MAIL_CONTACTO +"</strong> solicitando el cambio de clave, detallando su <strong>nombre, DNI</strong> y es obligaci&oacute;n <strong>adjuntar un documento escaneado</strong> para confirmar su identidad.</p>";
		html+=" <p>O dir&iacute;jase personalmente al Centro IRC; <strong>"+DATOS_GENERALES.UBICACION_OFICINA+"</strong> en el Campus de la "+DATOS_GENERALES.NOMBRE_INSTITUCION+". En el horario de "+DATOS_GENERALES.HORARIO_ATENCION+", <strong>traer documentaci&oacute;n.</strong></p>";
		
		html+="<h5>&iexcl;Recuerde!</h5>\n";
		html+="<p>El nombre de usuario y contrase&ntilde;a se utiliza en el SIAT para identificarlo como usuario. No comente ni divulgue estos datos con terceros.</p>\n";

		return html;
	}	

	/**
	 * Returns the logged-out confirmation with a link back to index.jsp; the link is relative, so
	 * it resolves against the directory of the page that shows this fragment.
	 */
	public String getHTMLConexionCerrada()
	{
		String html = "";
		html+="<h1 class=\"titulodelcontenidodetexto\">Conexi&oacute;n Cerrada</h1>";
		html+="<p><strong>La sesi\u00f3n en EVELIA ha sido cerrada correctamente. <br></strong>";
		html+="Si lo desea, puede ingresar nuevamente desde la p&aacute;gina principal. Muchas gracias.</p>";
		html+="<p><a href=\"index.jsp\" class=\"jms-link\">"+"Volver al inicio de EVELIA"+"</a></p>";
		
		return html;
	}
	
	/**
	 * Returns the forgot-password form. Submission is handed to the client function enviarClave
	 * with the address of envia_mail.jsp and the query tipo_consulta=ReiniciarClave; the value it
	 * returns in the onsubmit handler decides whether the browser also performs a normal submit.
	 * The document number and mail fields are created through TagsHTML with the names numero_doc
	 * and siat_login, which whatever reads the submitted values depends on. The three divs opened
	 * at the top are closed by the three closing tags at the end.
	 */
	public String getHTMLContrasenaOlvidada()
	{
		String html = "";
		html+="<div class=\"contenidodetexto\">";
		html+="<div id=\"resultadoReinicio\">";
		html+="<h1 class=\"titulodelcontenidodetexto\">Olvido de Contrase\u00f1a</h1>";
		html+="<div class=\"content\">";
		// Placed inside single quotes within the onsubmit attribute, so it must not contain a
		// single quote or a double quote without breaking the generated script.
		String paginaAjax = "envia_mail.jsp?tipo_consulta=ReiniciarClave";
		
		html+="<form name=\"datos\" id=\"datos\" onsubmit=\"return enviarClave('" + paginaAjax + "')\">  ";
		html+="  <div align=\"center\">"+"Si olvid\u00f3 su clave podemos reenviarle una nueva, ingrese un correo electr\u00f3nico que utilice, si concuerda con el correo con el cual se registr\u00f3 se enviar\u00e1 autom\u00e1ticamente."+"</div><br/>";
		
		html+="  <div style=\"padding: 0px 50px 0px 50px\" align=\"left\">";
		
		html+="    <span> <label for=\"numero_doc\"><strong>Ingrese su DNI: </strong></label></span>"+TagsHTML.inputText("numero_doc", "numero_doc", "", "form-control", "", "", true, "", false, false)+"<br/>";
		html+="    <br/>";
		html+="    <span> <label for=\"siat_login\"><strong>Ingrese su correo: </strong></label></span>"+TagsHTML.inputEmail("siat_login", "siat_login","", "", "100", "", true, "", false )+"<br/>";
		html+="    <br/>";
		html+="  </div>";
		// Uses the shared form-button class from ESTILOS_CSS so this button looks like the submit
		// buttons on other forms.
		html+="   <center style=\"padding: 0px 50px 0px 50px\" ><input name=\"boton_jquery\" class=\"" + ESTILOS_CSS.BOTON_FORMULARIO_ENVIAR + "\" id=\"boton_jquery\" value=\"Recuperar clave\" type=\"submit\" ></center><br/>";
		// The progress dialog and its spinner are in the markup from the start but hidden with
		// display:none; nothing in this method shows it.
		html+="\t<center><div id=\"dialogoCierre\" style=\"display:none\" title=\"Se est\u00e1 procesando la informaci\u00f3n\">";
		html+="       <p>Se est\u00e1 procesando la informaci\u00f3n...</p>";
		html+= TagsHTML.loadingGrande();																							   
		html+="\t  </div>";
		html+="   </center>";
		html+="</form>";
		
		html+="  <h5>\u00a1Recuerde!</h5><p>El nombre de usuario y contrase\u00f1a se utiliza en el "+DATOS_GENERALES.SIGLA_SISTEMA+" para identificarlo como usuario. "+
		"No comente ni divulgue estos datos con terceros.</p>";
		// Goes back through browser history rather than to a fixed page, so it returns to wherever
		// the user came from.
		html+="  <br/><center><span style=\"font-size:0.9em\"><a href=\"javascript:history.back()\">Volver</a></span> </center>\n";

		html+="\t</div>";
		html+="\t</div>";
		html+="\t</div>";
		return html;
	}

	/**
	 * Returns the generic system-error page with two ways out: a link to Server.RUTA_HTTP_SERVIDOR
	 * and a history-back link.
	 */
	public String getHTMLError500()
	{
		String html = "";
		html+="<h1 class=\"titulodelcontenidodetexto\">Error en el sistema</h1>";
		html+="<p>Lo lamentamos, la operaci&oacute;n que realiz&oacute; produjo un <strong>error en el sistema</strong>. <br>" ;
		html+="El administrador ya ha sido notificado del problema.</p>";
		// The home link takes the server address from Server instead of a relative path, so it
		// works from any folder depth.
		html+="<p><a href=\""+ Server.RUTA_HTTP_SERVIDOR  +"\" class=\"jms-link2\">Ir al inicio</a></p>";
		html+="<p><a href=\"javascript:history.back()\" class=\"jms-link2\">Volver a la p&aacute;gina anterior</a></p>";
		return html;
	}

	/**
	 * Returns the failed-login page inside a Bootstrap grid, with a button to the forgot-password
	 * page and a summary of the access attempt. The date shown is read from
	 * Utils.hoyFechaHoraString when this fragment is built, and the address from
	 * pagina.getRemoteHost, so both describe the current request rather than any stored record.
	 * The three opening divs at the top are closed by the three at the end.
	 */
	public String getHTMLErrorLogin(Pagina pagina)
	{
		String html = "";
		html+="<div class='container-fluid'>\n";
		html+="<div class='row'>\n";	       
		html+="      <div class='col-md-8 mb-4 achicoNoticias'>\n" ;
		
		html+="<h1 class=\"titulodelcontenidodetexto\">Usuario o clave incorrectos, vuelva a intentar</h1>";

		html+="<p>El nombre de usuario o la clave que ingres&oacute; no est&aacute;n en nuestra base de datos. Verifique que los datos ingresados sean los correctos.</p>";

		// The button navigates on click through window.location and is not inside a form, so
		// pressing it never submits anything.
		html+= "<center><input value=\"OLVID\u00c9 MI CLAVE\"  class=\"btn btn-warning waves-effect waves-light\" onclick=\" window.location.href='contrasena_olvidada.jsp' \" type=\"button\" /></center>";

		html+= "<br/><h2>Registro de acceso</h2>";
		html+= "<p>Se ha guardado un registro con su intento de acceso al " + DATOS_GENERALES.SIGLA_SISTEMA +" que contiene la siguiente informaci&oacute;n:</p>";
		html+= "<strong>Fecha: </strong>"+ Utils.hoyFechaHoraString();
		html+="<br />";
		// The value comes directly from the request; behind a proxy it is whatever address the
		// container reports for the connection.
		html+= "<strong>Direcci&oacute;n IP: </strong>"+ pagina.getRemoteHost();
		
		html+="<p>Esta informaci&oacute;n ser&aacute; almacenada por razones de seguridad.</p>";	
	
		html+="</div> \n";
		html+="</div> \n";		
		html+="</div> \n";

		return html;
	}

	/**
	 * Returns the please-log-in-again page, with a single button to contacto.jsp as the only way
	 * forward.
	 */
	public String getHTMLErrorSesion()
	{
		String html = "";
        html+="<h1 class=\"titulodelcontenidodetexto\">Debe iniciar sesi\u00f3n nuevamente</h1>\n";
        html+="<p>Le solicitamos que ingrese sus datos nuevamente, as\u00ed contin\u00faa navegando por el sistema. Si tiene alg\u00fan inconveniente por favor p\u00f3ngase en contacto con el equipo de desarrollo.</p>\n";
        html+= "<center><a href='contacto.jsp' class='btn btn-primary'>Ir a Contacto</a></center>";
        html+="<p><strong>Muchas Gracias</strong></p> \n";
		return html;
	}	
 
	/**
	 * Builds the help page from two parts in fixed order: the video tutorials, preceded by a
	 * heading and a linked channel image, and then the manual section; both headings include
	 * DATOS_GENERALES.SIGLA_SISTEMA.
	 */
	public String getHTMLManual()
	{
		String html = "";
		html+="<h1 class=\"titulodelcontenidodetexto\">Videotutoriales del "+ DATOS_GENERALES.SIGLA_SISTEMA  + "</h1>\n";
		html+="<a target=\"_blank\" href=\"https://www.youtube.com/channel/UCLAv6gkbZ63NrjEh-wSrRyw\"> <img max-height=\"60px\" src=\"imagenes/Canal_YouTube_IRC.png\" alt=\"Logo de Youtube con enlace al canal del Centro IRC\"></a>";
		html+=HTMLvideotutoriales();
		html+="<br><br>\n";
		html+="<h1 class=\"titulodelcontenidodetexto\">Manual del "+ DATOS_GENERALES.SIGLA_SISTEMA  + "</h1>\n";
		html+=HTMLmanual();
		html+="<br>\n";
		
		return html;
	}
	
	/**
	 * Returns a grid of embedded tutorial videos. Each card is a div with the classes cajavideos
	 * and filtr-item inside the filtr-container div, with a comma-separated data-category list and
	 * a data-sort string of keywords; these attributes are read by client-side code, not by this
	 * class. To add a video, copy a whole card block and insert it before the two closing divs at
	 * the end, keeping both attributes.
	 */
	private String HTMLvideotutoriales()
	{
		String html = "";
		html+="<div id=\"sectornoticias\">\n";
		html+="<div class=\"filtr-container\">\n";
		// Each iframe is fixed at 400 by 225 pixels, which is a 16:9 ratio; the same size is used
		// for every card.
		html+="<div class=\"cajavideos filtr-item\" data-category=\"1, 3, 4, 5\" data-sort=\"registro crear cuenta\">\n";
		html+="<p class=\"just\"><strong>Crear una cuenta en el EVEA SIAT</strong><br>\n";
		html+="<iframe width=\"400\" height=\"225\" src=\"https://www.youtube.com/embed/UU-zNBqC8r8?showinfo=0\" frameborder=\"0\" allowfullscreen>\n";
		html+="</iframe>\n";
		html+="</div>\n";
		html+="<div class=\"cajavideos filtr-item\" data-category=\"2\" data-sort=\"acceso ingresar\">\n";
		html+="<p class=\"just\"><strong>Acceso al EVEA SIAT</strong><br>\n";
		html+="<iframe width=\"400\" height=\"225\" src=\"https://www.youtube.com/embed/Yo_PAptjOm0?showinfo=0\" frameborder=\"0\" allowfullscreen>\n";
		html+="</iframe>\n";
		html+="</div>\n";
		html+="<div class=\"cajavideos filtr-item\" data-category=\"1, 3\" data-sort=\"Inscripci\u00f3n Online Alumnos\">\n";
		html+="<p class=\"just\"><strong>Inscripci\u00f3n Online (Alumnos)</strong><br>\n";
		html+="<iframe width=\"400\" height=\"225\" src=\"https://www.youtube.com/embed/d_MTbeP4HeY?showinfo=0\" frameborder=\"0\" allowfullscreen>\n";
		html+="</iframe>\n";
		html+="</div>\n";
		html+="<div class=\"cajavideos filtr-item\" data-category=\"2, 4, 5\" data-sort=\"niveles\">\n";
		html+="<p class=\"just\"><strong>Los niveles del EVEA SIAT</strong><br>\n";
		html+="<iframe width=\"400\" height=\"225\" src=\"https://www.youtube.com/embed/gr18LMHjuVI?showinfo=0\" frameborder=\"0\" allowfullscreen>\n";
		html+="</iframe>\n";
		html+="</div>\n";
		html+="<div class=\"cajavideos filtr-item\" data-category=\"1, 2, 5\" data-sort=\"Solicitud aulas virtuales Docentes crear pedir\">\n";
		html+="<p class=\"just\"><strong>Solicitud de aulas virtuales (Docentes)</strong><br>\n";
		html+="<iframe width=\"400\" height=\"225\" src=\"https://www.youtube.com/embed/jNtfpa4-fTo?showinfo=0\" frameborder=\"0\" allowfullscreen>\n";
		html+="</iframe>\n";
		html+="</div>\n";		
		html+="<div class=\"cajavideos filtr-item\" data-category=\"2, 5, 7\" data-sort=\"Crear Actividades Docentes\">\n";
		html+="<p class=\"just\"><strong>Crear Actividades</strong><br>\n";
		html+="<iframe width=\"400\" height=\"225\" src=\"https://www.youtube.com/embed/d1Zyo8SzCbM?showinfo=0\" frameborder=\"0\" allowfullscreen>\n";
		html+="</iframe>\n";
		html+="<span class=\"item-desc\" style=\"display:none;\">probando display none en item-desc</span>\n";
		html+="</div>\n";
		html+="<div class=\"cajavideos filtr-item\" data-category=\"2, 5, 7\" data-sort=\"recibir evaluar actividades docentes entregas corregir\">\n";
		html+="<p class=\"just\"><strong>Recibir y Evaluar Actividades (Docentes)</strong><br>\n";
		html+="<iframe width=\"400\" height=\"225\" src=\"https://www.youtube.com/embed/W533A2nCLzE?showinfo=0\" frameborder=\"0\" allowfullscreen>\n";
		html+="</iframe>\n";
		html+="</div>\n";
		html+="<div class=\"cajavideos filtr-item\" data-category=\"2, 4, 5, 7\" data-sort=\"calificaciones actividades docentes alumnos evaluaciones\">\n";
		html+="<p class=\"just\"><strong>Calificaciones de las actividades (Docentes/Alumno)</strong><br>\n";
		html+="<iframe width=\"400\" height=\"225\" src=\"https://www.youtube.com/embed/K5Z1Km00Hi8?showinfo=0\" frameborder=\"0\" allowfullscreen>\n";
		html+="</iframe>\n";
		html+="</div>\n";
		html+="<div class=\"cajavideos filtr-item\" data-category=\"2, 5, 6\" data-sort=\"foros crear docentes opiniones\">\n";
		html+="<p class=\"just\"><strong>Crear Foros (Docentes)</strong><br>\n";
		html+="<iframe width=\"400\" height=\"225\" src=\"https://www.youtube.com/embed/Ne8fdIRi4es?showinfo=0\" frameborder=\"0\" allowfullscreen>\n";
		html+="</iframe>\n";
		html+="</div>\n";
		html+="<div class=\"cajavideos filtr-item\" data-category=\"2, 4, 5, 6\" data-sort=\"foro opinar opiniones\">\n";
		html+="<p class=\"just\"><strong>Opinar en los foros</strong><br>\n";
		html+="<iframe width=\"400\" height=\"225\" src=\"https://www.youtube.com/embed/f1zJ_eGdiAM?showinfo=0\" frameborder=\"0\" allowfullscreen>\n";
		html+="</iframe>\n";
		html+="</div>\n";
		html+="<div class=\"cajavideos filtr-item\" data-category=\"1, 2, 5\" data-sort=\"Gestionar equipo docente\">\n";
		html+="<p class=\"just\"><strong>Gestionar Equipo Docente del aula</strong><br>\n";
		html+="<iframe width=\"400\" height=\"225\" src=\"https://www.youtube.com/embed/HHceOpEqEn0?showinfo=0\" frameborder=\"0\" allowfullscreen>\n";
		html+="</iframe>\n";
		html+="</div>\n";
		html+="<div class=\"cajavideos filtr-item\" data-category=\"1, 2, 4\" data-sort=\"Gestionar Estudiantes aula\">\n";
		html+="<p class=\"just\"><strong>Agregar estudiantes al aula</strong><br>\n";
		html+="<iframe width=\"400\" height=\"225\" src=\"https://www.youtube.com/embed/b8EgCK48x0A?showinfo=0\" frameborder=\"0\" allowfullscreen>\n";
		html+="</iframe>\n";
		html+="</div>\n";
		html+="<div class=\"cajavideos filtr-item\" data-category=\"1, 2\" data-sort=\"Gestionar Estudiantes aula\">\n";
		html+="<p class=\"just\"><strong>Asignando en comisiones a los estudiantes</strong><br>\n";
		html+="<iframe width=\"400\" height=\"225\" src=\"https://www.youtube.com/embed/irxhNMe0S0Y?showinfo=0\" frameborder=\"0\" allowfullscreen>\n";
		html+="</iframe>\n";
		html+="</div>\n";		
		html+="<div class=\"cajavideos filtr-item\" data-category=\"1, 2\" data-sort=\"Listado de usuarios mensaje inicio\">\n";
		html+="<p class=\"just\"><strong>Ver el listado de usuarios de un aula y mensajes de inicio</strong><br>\n";
		html+="<iframe width=\"400\" height=\"225\" src=\"https://www.youtube.com/embed/Ej4AHidp5wA?showinfo=0\" frameborder=\"0\" allowfullscreen>\n";
		html+="</iframe>\n";
		html+="</div>\n";				
		html+="<div class=\"cajavideos filtr-item\" data-category=\"1, 2\" data-sort=\"Gestionar comisiones configurar aula\">\n";
		html+="<p class=\"just\"><strong>Crear comisiones, configurar el aula</strong><br>\n";
		html+="<iframe width=\"400\" height=\"225\" src=\"https://www.youtube.com/embed/RjpBYXcNkhs?showinfo=0\" frameborder=\"0\" allowfullscreen>\n";
		html+="</iframe>\n";
		html+="</div>\n";
		//CIERRO FILTR-CONTAINER
		html+="</div>\n";
		//CIERRO sectornoticias
		html+="</div>\n";
		return html;
	}

	/**
	 * Returns a short notice that the manual is not available, pointing to acerca_de.jsp; it has
	 * no parameters and its text is fixed.
	 */
	private String HTMLmanual(){
		String html = "";
		html+="<p>El manual no se encuentra disponible debido a su desactualizaci&oacute;n.</p>\n";
		html+="<p>En <a href=\"acerca_de.jsp\">Acerca de</a> hay informaci&oacute;n sobre las funcionalidades de las &uacuteltimas versiones. Disculpe las molestias.</p>\n";
		return html;
	}

	/**
	 * Returns the public classrooms description and a button-styled link to
	 * siat/campus_aulas_publicas.jsp with the parameter aulasPublicas=aulasPublicas; the link is
	 * relative to the page that shows it.
	 */
	public String getHTMLAulasPublicas()
	{
		String html = "";
		html+="<h1 class=\"titulodelcontenidodetexto\">Aulas P&uacute;blicas</h1>\n";
		html+="<p>Las aulas p&uacute;blicas son un espacio abierto donde los profesores de la Universidad Nacional\n";
		html+="de R&iacute;o Cuarto proporcionan acceso libre y gratuito a los contenidos de su asignatura.</p>\n";
		html+="<br>\n";
		html+="<a href=\"siat/campus_aulas_publicas.jsp?aulasPublicas=aulasPublicas\" class=\"" + ESTILOS_CSS.BOTON_FORMULARIO_ENVIAR + "\">Ingresar a las aulas p&uacute;blicas</a>\n";
		return html;
	}

	/**
	 * Returns the contact details from DATOS_GENERALES (phone, mail, institution, postal address,
	 * office and hours), followed by an embedded map whose location is fixed inside the iframe
	 * address and does not follow those constants.
	 */
	public String getHTMLContactos()
	{
		String html = "";
		html+="<h1 class=\"titulodelcontenidodetexto\">Contacto</h1>\n";
		html+="<h2>Para contactar al equipo de desarrollo del "+ DATOS_GENERALES.SIGLA_SISTEMA + ":</h2>\n";
		html+="<p>Si tiene problemas con el funcionamiento del " + DATOS_GENERALES.SIGLA_SISTEMA + " puede ponerse en contacto con nosotros a trav&eacute;s\n";
		html+="de los siguientes medios:</p> \n";
		html+="<strong>Tel&eacute;fono:</strong> " +  DATOS_GENERALES.TELEFONO_OFICINA + "<br>\n";
		html+="<strong>Correo electr&oacute;nico:</strong> "+ DATOS_GENERALES.MAIL_CONTACTO +"<br>\n";
		html+="<strong>Direcci&oacute;n postal:</strong> "+DATOS_GENERALES.NOMBRE_INSTITUCION+ " " + DATOS_GENERALES.DIRECCION_POSTAL +"<br>\n";
		html+="<strong>Oficina:</strong> "+DATOS_GENERALES.UBICACION_OFICINA+" Campus de la UNRC. <strong>Horario de atenci&oacute;n:</strong> De " + DATOS_GENERALES.HORARIO_ATENCION + "\n";
		html+="<br><iframe src=\"https://www.google.com/maps/embed?pb=!1m14!1m8!1m3!1d835.4799266276857!2d-64.299367536211!3d-33.11119469436997!3m2!1i1024!2i768!4f13.1!3m3!1m2!1s0x0%3A0x4a7565e526d72825!2sCentro+IRC.+Secretar%C3%ADa+de+Extensi%C3%B3n+y+Desarrollo+(Pabell%C3%B3n+2.+Acceso+sector+sur+frente+al+Anfiteatro+San+Mart%C3%ADn)!5e0!3m2!1ses-419!2sus!4v1563996449726!5m2!1ses-419!2sus\" width=\"100%\" height=\"1200px\" frameborder=\"0\" style=\"border:0\" allowfullscreen=\"\"></iframe>";
		return html;
	}

	/**
	 * Returns a heading and an embedded external form sized to full width and 1200 pixels high;
	 * "Cargando..." is the fallback content placed inside the iframe element.
	 */
	public String getHTMLSugerencias(){
		String html = "";
		html+="<h1 class=\"titulodelcontenidodetexto\">Ayudanos a mejorar el Campus Virtual</h1><br/>\n";
		html+="<iframe src=\"https://docs.google.com/forms/d/19fXSXPatGun-naNmmTzWANyyBLjuQgtpUNiKAdw7Hqk/viewform?embedded=true\" \n";
		html+=" width=\"100%\" height=\"1200px\" frameborder=\"0\" marginheight=\"0\" marginwidth=\"0\">Cargando...</iframe>\n";
		return html;
	}

	// Arma el asunto y el contenido del aviso de archivo no encontrado, pero no envia el mail
	public static boolean enviarMailArchivoNoEncontrado(Pagina pagina){
		EnviarMailGmail mail = new EnviarMailGmail();		

		// The subject has the shape "ERROR 404 - " + system acronym + " - CONTROL INTERNO"; with
		// an acronym ABC that gives "ERROR 404 - ABC - CONTROL INTERNO".
		String asunto = new StringBuffer("ERROR 404 - ").append(DATOS_GENERALES.SIGLA_SISTEMA).append(" - CONTROL INTERNO").toString();
		String saltoLinea = "\n";
		String contenidoMail = "";

		// Text lines are joined with "\n" and a blank line separates the heading from the data
		// lines that follow.
		contenidoMail += "Se ejecuto la pagina archivo-no-encontrado.jsp. Algunos datos de control son:" + saltoLinea +  saltoLinea;
		
		// A null pagina skips every request-based line, leaving only the heading and the date and
		// time.
		if(pagina!= null){
			// Each identifier is added only when it is not null, so an anonymous visitor outside
			// any classroom contributes neither line.
			if(pagina.getIdAula()!= null)
				contenidoMail += "El idAula es "+ pagina.getIdAula() + saltoLinea;
			if(pagina.getIdPersona()!= null)
				contenidoMail += "El idPersona es "+ pagina.getIdPersona() + saltoLinea;
			// Both request lines depend on getRequest being non-null, because the address and the
			// URI are read from the request.
			if(pagina.getRequest()!= null)
				contenidoMail += "Direcci&oacute;n IP: es "+ pagina.getRemoteHost() + saltoLinea;
			if(pagina.getRequest()!= null)
				contenidoMail += "El getRequestURI es "+ pagina.getRequest().getRequestURI() + saltoLinea;			
		}

		// Always added last, with the time at which this method runs.
		contenidoMail += "Fecha y Hora: "+ Utils.hoyFechaHoraString() + saltoLinea;

		return true;
	}
    
    
    /**
     * Returns the about page as a single string literal: a navigation tab bar with one tab, its
     * tab pane with the introduction, one card linking to the portal, a paragraph of text and an
     * accordion of six panels. The method reads no parameters or state, so every call returns the
     * same text.
     */
    public String getHTMLAcerca_de(){
        String html = "";
        // Every accordion panel pairs a button whose data-target names a collapse div (collapseOne
        // to collapseSix) with that div's aria-labelledby pointing back to the heading; all six
        // share data-parent accordionExample, which under Bootstrap's collapse keeps at most one
        // panel open. The \r\n inside the literal only shapes the page source; the browser
        // collapses it as whitespace.
        html +=  "<div class=\"main-wrap\">\r\n" + 
        "        <div class=\"section section-padding-extra blog-area\">\r\n" + 
        "            <div class=\"container\">\r\n" + 
        "                <div class=\"row\" >\r\n" + 
        "                    <div class=\"blog-listing-wrap\">\r\n" + 
        "                        <div class=\"col-md-12 col-xs-12 text-center\">\r\n" + 
        "                            <article >\r\n" + 
        "                              <div class=\"\">\r\n" + 
        "                                  <!-- Grid column -->\r\n" + 
        "\r\n" + 
        "                                  <div class=\"contenidodetexto text-center\">\r\n" + 
        "\r\n" + 
        "\r\n" + 
        "\r\n" + 
        " <div class=\"col-xs-12 col-md-6 col-md-offset-3\">\r\n" + 
        "<ul class=\"nav nav-tabs\" style=\" text-align:center !important;\" id=\"myTab\" role=\"tablist\" >\r\n" + 
        "  <li class=\"nav-item\">\r\n" + 
        "    <a class=\"nav-link\" id=\"evelia-tab\" data-toggle=\"tab\" href=\"#evelia\" role=\"tab\" aria-controls=\"evelia\" aria-selected=\"false\"><div class=\"btn btn-primary\">EVELIA &nbsp;<span class=\"badge\">Nueva</span></div></a>\r\n" + 
        "  </li>\r\n" + 
        "\r\n" + 
        "\r\n" + 
        "</ul>\r\n" + 
        "</div>\r\n" + 
        "\r\n" + 
        "\r\n" + 
        "<br>\r\n" + 
        "<br>\r\n" + 
        "<br>\r\n" + 
        "\r\n" + 
        "\r\n" + 
        "<div class=\"tab-content\" id=\"myTabContent\">\r\n" + 
        "\r\n" + 
        "\r\n" + 
        "\r\n" + 
        "\r\n" + 
        "\r\n" + 
        "\r\n" + 
        "\r\n" + 
        "\r\n" + 
        "  <div class=\"tab-pane fade active in\" id=\"evelia\" role=\"tabpanel\" aria-labelledby=\"evelia-tab\">\r\n" + 
        "<h1 class=\"titulodelcontenidodetexto\">EVELIA </h1>\r\n" + 
        "<h6>(Entorno Virtual Educativo Libre Argentino)</h6>\r\n" + 
        "<p>\r\n" + 
        "\r\n" + 
        "La nueva versi\u00f3n del sistema de Aulas Virtuales SIAT se llama EVELIA (Entorno Virtual Educativo Libre Argentino). Se caracteriza por tener una interfaz adaptable a m\u00faltiples dispositivos (Celulares, Tablets, PCS, y otros). \r\n" + 
        "\r\n" + 
        "El 18 de Septiembre de 2019 qued\u00f3 a disposici\u00f3n de los usuarios del EVEA SIAT (Entorno Virtual de Ense\u00f1anza y Aprendizaje llamado Sistema Inform\u00e1tico de Apoyo a la Tele-formaci\u00f3n) una nueva versi\u00f3n, que, durante un tiempo, estar\u00e1 disponible en paralelo, tanto el SIAT como EVELIA.</p>\r\n" + 
        "<br>\r\n" + 
        "\r\n" + 
        "<div class=\"container p-4\">\r\n" + 
        "  <div class=\"row\">\r\n" + 
        "\r\n" + 
        "<h3 class=\"titulodelcontenidodetexto\">Versi\u00f3n</h3>\r\n" + 
        "\r\n" + 
        " <!-- 1111111111111111111111111111111111111111111111111111111 -->\r\n" + 
        "\r\n" + 
        "\r\n" + 
        "    <div class=\"col-md-12 margen10\">\r\n" + 
        "      <div class=\"card\">\r\n" + 
        "        <!--Card image-->\r\n" + 
        "        <div class=\"view overlay\">\r\n" + 
        "          <img  src=\"img/home/historia_evelia.jpg\" class=\"card-img-top\" alt=\"sample\">\r\n" + 
        "          <a href=\"https://campus-virtual.example/portal\" class=\"text-white\">\r\n" + 
        "            <div class=\"mask rgba-white-slight waves-effect waves-light\"></div>\r\n" + 
        "          </a>\r\n" + 
        "        </div>\r\n" + 
        "        <!--/.Card image-->\r\n" + 
        "        <!--Button-->\r\n" + 
        " \r\n" + 
        "        <a style=\"cursor: auto;\"class=\"btn-floating btn-action ml-auto mr-4 btn-secondary waves-effect waves-light\">\r\n" + 
        "          <i class=\"fa fa-globe\" aria-hidden=\"true\"></i>\r\n" + 
        "        </a>\r\n" + 
        "        <!--Card content-->\r\n" + 
        "        <div class=\"card-body\">\r\n" + 
        "          <!--Title-->\r\n" + 
        "          <a href=\"https://campus-virtual.example/portal\" class=\"text-white\" ><h4  class=\"card-title\">Portal Inicio de EVELiA 1.0 (Noviembre 2019)\r\n" + 
        "\r\n" + 
        "</h4></a>\r\n" + 
        "          <hr style=\"border-top: 1px solid #9C27B0; width: 85%;\">\r\n" + 
        "          <!--Text-->\r\n" + 
        "          <p class=\"font-small grey-dark-text mb-0\">campus-virtual.example/portal</p>\r\n" + 
        "          <a href=\"https://campus-virtual.example/portal\" class=\"text-white\" ><button type=\"button\"  class=\"btn btn-info faa-horizontal animated\">Visitar web</button> </a>\r\n" + 
        "          <br> <br>\r\n" + 
        "        </div>\r\n" + 
        "\r\n" + 
        "        <!--/.Card content-->\r\n" + 
        "      \r\n" + 
        "      </div>\r\n" + 
        "    </div>\r\n" + 
        "\r\n" + 
        "   \r\n" + 
        " \r\n" + 
        "\r\n" + 
        "\r\n" + 
        "\r\n" + 
        "\r\n" + 
        "\r\n" + 
        "\r\n" + 
        "<!-- fin tarjetas alumnos -->\r\n" + 
        "\r\n" + 
        "    </div>\r\n" + 
        "<br>\r\n" + 
        "<p>Luego de un periodo de adaptaci\u00f3n, el \u00e1rea de desarrollo del Centro IRC de la Secretar\u00eda de Extensi\u00f3n y Desarrollo de la UNRC (Centro donde se desarrolla y gestiona el entorno virtual) considera dejar disponible en el primer semestre de 2020 una sola versi\u00f3n, donde el EVEA SIAT cambia a la versi\u00f3n EVELiA, versi\u00f3n que continua con las prestaciones del SIAT con un avance significativo en el dise\u00f1o web, logrando ahora adaptarse a distintos tipos de pantallas.\r\n" + 
        "EVELiA incorpor\u00f3 para su nuevo dise\u00f1o web los servicios del Framework de estilos Bootstrap (kit de herramientas de c\u00f3digo abierto para desarrollar con HTML, CSS y JS). Este nuevo dise\u00f1o pretende no solo ampliar el uso de dispositivos sino continuar en mejoras que tengan como centro al usuario, EVELiA 1.0 posee mejoras de usabilidad respecto a la \u00faltima versi\u00f3n de SIAT 2.14.\r\n" + 
        "Si bien es presentado mediante el dise\u00f1o web adaptable, EVELIA, posee dentro de su nombre la caracter\u00edstica de Libre, y esto se debe a que desde hace unos a\u00f1os el equipo de desarrollo fue realizando un proceso de liberaci\u00f3n del entorno, logrando desde diciembre del 2018 generar la versi\u00f3n libre de uso.\r\n" + 
        "</p>\r\n" + 
        "\r\n" + 
        "<br>\r\n" + 
        "\r\n" + 
        "\r\n" + 
        "<!-- Acorde\u00f3n -->\r\n" + 
        "<div class=\"accordion alert-secondary\" id=\"accordionExample\">\r\n" + 
        "  <div class=\"card \">\r\n" + 
        "    <div class=\"panel panel-primary \"  style=\" margin-bottom: 5px;\"  id=\"headingOne\">\r\n" + 
        "      <h2 class=\"mb-0\">\r\n" + 
        "        <button class=\"btn btn-link\" style=\"color: #1193d4; font-weight: 600;\" type=\"button\" data-toggle=\"collapse\" data-target=\"#collapseOne\" aria-expanded=\"true\" aria-controls=\"collapseOne\">\r\n" + 
        "       Caracter\u00edsticas del EVELIA <i class=\"fa fa-check\" aria-hidden=\"true\"></i>\r\n" + 
        "        </button>\r\n" + 
        "      </h2>\r\n" + 
        "    </div>\r\n" + 
        "\r\n" + 
        "    <div id=\"collapseOne\" class=\"collapse \" aria-labelledby=\"headingOne\" data-parent=\"#accordionExample\">\r\n" + 
        "      <div class=\"panel-body\">\r\n" + 
        "    \r\n" + 
        "<p>EVELIA no inicia desde cero sino que toma las caracter\u00edsticas del EVEA SIAT, y las potencia abriendo el espectro de dispositivos que pueden tener acceso al entorno gracias a su dise\u00f1o web adaptable. EVELIA hereda de SIAT la posibilidad de distribuir materiales educativos en formato digital y acceder a ellos, realizar debates y discusiones on-line, integrar contenidos relevantes de la Web, publicar informaci\u00f3n en formato hipertextual, etc. <br><br>A tal efecto provee una serie de herramientas a saber:\r\n" + 
        "  <br>\r\n" + 
        "- Herramientas para facilitar el aprendizaje, la informaci\u00f3n, comunicaci\u00f3n y la colaboraci\u00f3n.<br>\r\n" + 
        "- Herramientas para la gesti\u00f3n del curso y materiales de aprendizaje.<br>\r\n" + 
        "- Herramientas para el dise\u00f1o de la interfaz de usuario, la gesti\u00f3n de los participantes, seguimiento y evaluaci\u00f3n del progreso de los alumnos.<br>\r\n" + 
        "- Herramientas para gesti\u00f3n del Campus Virtual.<br><br>\r\n" + 
        "\r\n" + 
        "EVELIA intenta ser lo suficientemente vers\u00e1til como para no condicionar la propuesta pedag\u00f3gica y permitir un amplio abanico de posibilidades. Por este motivo se encuentra estructurado por niveles: Campus, Facultades, Aulas Virtuales, Comisiones, y Grupos, dentro de los cuales se pueden incorporar una serie de herramientas y de recursos. Por su parte, cada herramienta puede ser adaptada a las necesidades de los diferentes tipos de usuarios.<br><br>\r\n" + 
        "Para llevar adelante las tareas educativas el entorno virtual de la UNRC pone a disposici\u00f3n espacios virtuales que utilizan los diferentes servicios de Internet, herramientas y recursos, registrando todo el flujo de informaci\u00f3n producido a lo largo de la actividad educativa, que luego puede ser consultada de diferentes maneras a los efectos de extraer informaci\u00f3n \u00fatil para el desarrollo, seguimiento y evaluaci\u00f3n. Estos espacios son com\u00fanmente denominados Aulas Virtuales. Cada Aula Virtual cuenta con los elementos necesarios a los efectos de poder cursar, tutorizar, gestionar, administrar y evaluar las actividades educativas. Adem\u00e1s facilitan la generaci\u00f3n de los procesos de comunicaci\u00f3n entre docentes y alumnos que no pueden llevarse a cabo de manera presencial.\r\n" + 
        "</p>\r\n" + 
        "      </div>\r\n" + 
        "    </div>\r\n" + 
        "  </div>\r\n" + 
        "  <div class=\"card\">\r\n" + 
        "    <div class=\"panel panel-primary\"  style=\" margin-bottom: 5px;\"  id=\"headingTwo\">\r\n" + 
        "      <h2 class=\"mb-0\">\r\n" + 
        "        <button class=\"btn btn-link collapsed\" style=\"color: #1193d4;  font-weight: 600;\" type=\"button\" data-toggle=\"collapse\" data-target=\"#collapseTwo\" aria-expanded=\"false\" aria-controls=\"collapseTwo\">\r\n" + 
        "        Funcionalidades de EVELIA <i class=\"fa fa-cogs\" aria-hidden=\"true\"></i>\r\n" + 
        "        </button>\r\n" + 
        "      </h2>\r\n" + 
        "    </div>\r\n" + 
        "    <div id=\"collapseTwo\" class=\"collapse\" aria-labelledby=\"headingTwo\" data-parent=\"#accordionExample\">\r\n" + 
        "      <div class=\"panel-body\">\r\n" + 
        "       <p>El Entorno Virtual de la UNRC posee actualmente las siguientes funcionalidades que son habilitadas de acuerdo al rol del participante seg\u00fan el nivel (Campus, Organizaci\u00f3n y Aula):\r\n" + 
        "<br><br>\r\n" + 
        "<b> Campus:</b> Noticias, Preguntas frecuentes, Materiales, Estad\u00edsticas, Inscripci\u00f3n online, Solicitud de aula, Correo, Foro, Secretar\u00eda (gesti\u00f3n de datos de aulas y participantes de aulas)\r\n" + 
        "<br>\r\n" + 
        "<b>Organizaci\u00f3n:</b> Noticias, Preguntas frecuentes, Materiales, Calendario, Inscripci\u00f3n online, Correo, Contactos, Foro, Estad\u00edsticas, Secretar\u00eda (gesti\u00f3n de datos de aulas y participantes de aulas)\r\n" + 
        "<br>\r\n" + 
        "<b>Aula:</b> Noticias, Pizarr\u00f3n, Preguntas frecuentes, Materiales (del aula, Software, Enlaces, Biblioteca, Mis materiales, Materiales compartidos, Biblioteca de im\u00e1genes), Calendario, Contactos, Correo, Foro, Actividades (con y sin entrega), Calificaciones, Grupos (trabajo colaborativo), Evaluaci\u00f3n on-line (Ex\u00e1menes, Autoex\u00e1menes, Cuestionarios, Base de datos de preguntas), Estad\u00edsticas, Informaci\u00f3n (datos generales del aula), Secretar\u00eda (gesti\u00f3n de datos de aulas y participantes de aulas).</p>\r\n" + 
        "      </div>\r\n" + 
        "    </div>\r\n" + 
        "  </div>\r\n" + 
        "  <div class=\"card\">\r\n" + 
        "    <div class=\"panel panel-primary\"    style=\" margin-bottom: 5px;\"      id=\"headingThree\">\r\n" + 
        "      <h2 class=\"mb-0\">\r\n" + 
        "        <button class=\"btn btn-link collapsed\" style=\"color: #1193d4; font-weight: 600;\" type=\"button\" data-toggle=\"collapse\" data-target=\"#collapseThree\" aria-expanded=\"false\" aria-controls=\"collapseThree\">\r\n" + 
        "          Permiso a los recursos <i class=\"fa fa-cubes\" aria-hidden=\"true\"></i>\r\n" + 
        "        </button>\r\n" + 
        "      </h2>\r\n" + 
        "    </div>\r\n" + 
        "    <div id=\"collapseThree\" class=\"collapse\" aria-labelledby=\"headingThree\" data-parent=\"#accordionExample\">\r\n" + 
        "      <div class=\"panel-body\">\r\n" + 
        "       <p>Las caracter\u00edsticas principales en cuanto a los accesos a recursos tienen que ver con la flexibilidad en las modalidades de uso, organizaci\u00f3n por unidades acad\u00e9micas y nuevas herramientas de comunicaci\u00f3n, informaci\u00f3n, gesti\u00f3n, administraci\u00f3n, evaluaci\u00f3n y seguimiento.\r\n" + 
        "Para dar soporte a \u00e9stas caracter\u00edsticas se cuenta con un mecanismo que posibilita seleccionar las herramientas a utilizar por cada propuesta acad\u00e9mica (pizarr\u00f3n, agenda, actividades, noticias, foro, mensajer\u00eda interna, estad\u00edsticas, etc.) y con sistema de roles de usuario donde para cada propuesta se pueden definir los roles a utilizar, es decir, tipos de usuario que intervienen (alumnos, tutores, responsables, veedores, administrativos, observadores, invitados, etc.).\r\n" + 
        "Cada rol, a su vez, contiene los permisos de uso sobre cada herramienta utilizada (solo lectura, lectura/escritura o no visualizada). Finalmente, a cada usuario se pueden asignar roles distintos, dependiendo de la propuesta en la que participe.\r\n" + 
        "EVELiA, al igual que lo dispon\u00eda el Campus Virtual SIAT, permite que cada docente tenga acceso a determinados niveles de administraci\u00f3n de su aula virtual para diagramar su propia propuesta, determinando las herramientas a utilizar, condiciones y modalidades de uso.\r\n" + 
        "</p>\r\n" + 
        "      </div>\r\n" + 
        "    </div>\r\n" + 
        "  </div>\r\n" + 
        "\r\n" + 
        "<div class=\"card\">\r\n" + 
        "    <div class=\"panel panel-primary\"    style=\" margin-bottom: 5px;\"      id=\"headingFour\">\r\n" + 
        "      <h2 class=\"mb-0\">\r\n" + 
        "        <button class=\"btn btn-link collapsed\" style=\"color: #1193d4; font-weight: 600;\" type=\"button\" data-toggle=\"collapse\" data-target=\"#collapseFour\" aria-expanded=\"false\" aria-controls=\"collapseFour\">\r\n" + 
        "         Tipo de Aulas Virtuales <i class=\"fa fa-desktop\" aria-hidden=\"true\"></i>\r\n" + 
        "        </button>\r\n" + 
        "      </h2>\r\n" + 
        "    </div>\r\n" + 
        "    <div id=\"collapseFour\" class=\"collapse\" aria-labelledby=\"headingFour\" data-parent=\"#accordionExample\">\r\n" + 
        "      <div class=\"panel-body\">\r\n" + 
        "       <p>\r\n" + 
        "EVELIA posibilita construir Aulas Virtuales divididas en comisiones, de manera tal que pueda reflejarse la forma organizativa actual en las asignaturas de la universidad. Tambi\u00e9n permite generar grupos de estudio y trabajo con herramientas y recursos espec\u00edficos.<br><br>\r\n" + 
        "Existen tres tipos distintos de Aulas Virtuales seg\u00fan las necesidades de la propuesta pedag\u00f3gica:<br>\r\n" + 
        "<b>Aulas virtuales p\u00fablicas:</b> espacio educativo abierto cuyo contenido est\u00e1 libremente disponible en Internet. Son de acceso irrestricto por cualquier internauta y poseen cartelera virtual, materiales de aprendizaje, calendario de eventos, informaci\u00f3n general y foro.<br>\r\n" + 
        "<b>Aulas virtuales simples:</b> espacio propio de una asignatura que permite relacionar a docentes y alumnos espec\u00edficos mediante acceso autenticado (usuario y contrase\u00f1a), una sola comisi\u00f3n, y herramientas b\u00e1sicas como cartelera de noticias, materiales de aprendizaje, calendario de eventos, foro, e informaci\u00f3n general.<br>\r\n" + 
        "<b>Aulas virtuales avanzadas:</b> espacio propio de una asignatura que permite relacionar a docentes y alumnos espec\u00edficos mediante acceso autenticado (usuario y contrase\u00f1a), divididos en una o m\u00e1s comisiones, y con herramientas b\u00e1sicas y avanzadas como cartelera de noticias, pizarr\u00f3n virtual, materiales de aprendizaje generales y particulares, calendario de eventos, grupos, foros, correo electr\u00f3nico, estad\u00edsticas, preguntas frecuentes, actividades y evaluaci\u00f3n.<br><br>\r\n" + 
        "\r\n" + 
        "El Campus Virtual est\u00e1 formado por todas las aulas virtuales, sean \u00e9stas p\u00fablicas, simples o avanzadas, y se rige por una serie de derechos intelectuales y condiciones de utilizaci\u00f3n expresados en un acuerdo de T\u00e9rminos y Condiciones de Uso de EVELIA.\r\n" + 
        "</p>\r\n" + 
        "      </div>\r\n" + 
        "    </div>\r\n" + 
        "  </div>\r\n" + 
        "  <div class=\"card\">\r\n" + 
        "    <div class=\"panel panel-primary\"    style=\" margin-bottom: 5px;\"      id=\"headingFive\">\r\n" + 
        "      <h2 class=\"mb-0\">\r\n" + 
        "        <button class=\"btn btn-link collapsed\" style=\"color: #1193d4; font-weight: 600;\" type=\"button\" data-toggle=\"collapse\" data-target=\"#collapseFive\" aria-expanded=\"false\" aria-controls=\"collapseFive\">\r\n" + 
        "       Condiciones de utilizaci\u00f3n <i class=\"fa fa-gavel\" aria-hidden=\"true\"></i>\r\n" + 
        "        </button>\r\n" + 
        "      </h2>\r\n" + 
        "    </div>\r\n" + 
        "    <div id=\"collapseFive\" class=\"collapse\" aria-labelledby=\"headingFive\" data-parent=\"#accordionExample\">\r\n" + 
        "      <div class=\"panel-body\">\r\n" + 
        "      <p>La utilizaci\u00f3n de Entorno Virtual EVELIA est\u00e1 autorizada, dentro de la UNRC, bajo los t\u00e9rminos de una licencia Creative Commons Atribuci\u00f3n - No Comercial - Compartir Derivadas Igual 2.5 (Argentina). Sin embargo, los materiales incluidos dentro de las aulas virtuales pueden tener sus propias licencias, siempre y cuando se respeten y reconozcan las autor\u00edas de cada una, haciendo menci\u00f3n expresa en cualquier utilizaci\u00f3n autorizada, a\u00fan en las obras derivadas, mediante cualquiera de las modalidades de cita usadas habitualmente en los contextos acad\u00e9micos o cient\u00edficos.</p>\r\n" + 
        "      </div>\r\n" + 
        "    </div>\r\n" + 
        "  </div>\r\n" + 
        "  <div class=\"card\">\r\n" + 
        "    <div class=\"panel panel-primary\"    style=\" margin-bottom: 5px;\"      id=\"headingSix\">\r\n" + 
        "      <h2 class=\"mb-0\">\r\n" + 
        "        <button class=\"btn btn-link collapsed\" style=\"color: #1193d4; font-weight: 600;\" type=\"button\" data-toggle=\"collapse\" data-target=\"#collapseSix\" aria-expanded=\"false\" aria-controls=\"collapseSix\">\r\n" + 
        "     El proceso de liberaci\u00f3n <i class=\"fa fa-unlock\" aria-hidden=\"true\"></i>\r\n" + 
        "        </button>\r\n" + 
        "      </h2>\r\n" + 
        "    </div>\r\n" + 
        "    <div id=\"collapseSix\" class=\"collapse\" aria-labelledby=\"headingSix\" data-parent=\"#accordionExample\">\r\n" + 
        "      <div class=\"panel-body\">\r\n" + 
        "     <p>\r\n" + 
        "El desarrollo de este producto es fruto del trabajo realizado por el Estado Nacional, en el marco de una Universidad Nacional. Por ese motivo entendemos que resulta altamente beneficioso para la comunidad educativa en general, y un deber del Estado, posibilitar el acceso libre al EVEA SIAT con el doble objetivo: promover su utilizaci\u00f3n de forma masiva por los actores educativos que necesiten este tipo de productos, y conformar una comunidad de desarrollo con fuerte anclaje en el sistema universitario para continuar con la evoluci\u00f3n del EVEA y posibilitar su adecuaci\u00f3n a nuevos contextos. Por estos motivos, el equipo de desarrollo del SIAT contin\u00faa trabajando en este proyecto que tiene como objetivo que el EVELIA (Ex SIAT) pueda ser utilizado libremente.\r\n" + 
        "EVELIA es un proyecto que toma lo mejor del EVEA SIAT para ponerlo a disposici\u00f3n de la comunidad. Para ello se est\u00e1 trabajando en dos l\u00edneas, con el aporte y asesoramiento de especialistas en el \u00e1rea legal y t\u00e9cnica. Por un lado en el tema de derecho de autor y sus aspectos contractuales y legales derivados de los mismos; y por otro en el proceso de desarrollo de software y su posterior liberaci\u00f3n.\r\n" + 
        "En este proceso de liberaci\u00f3n, el entorno virtual necesita adaptarse a ciertas caracter\u00edsticas que antes no se hab\u00edan contemplado, y que, como siempre el desarrollo del SIAT, en su evoluci\u00f3n fue teniendo cambios en las funcionalidades, y \u00e9sta es una m\u00e1s de las adaptaciones que el \u00e1rea de desarrollo del Centro IRC est\u00e1 considerando, as\u00ed como tambi\u00e9n lo es, por ejemplo, la adecuaci\u00f3n del entorno virtual para las escuelas secundarias.\r\n" + 
        "<br><br>\r\n" + 
        "<h6>Liberaci\u00f3n de uso y liberaci\u00f3n completa (uso y c\u00f3digo fuente)</h6>\r\n" + 
        "En consideraci\u00f3n de las adaptaciones a realizar en SIAT para liberarlo, los tiempos necesarios para ello, como as\u00ed tambi\u00e9n de los objetivos de este proceso, es que se planificaron distintas etapas, distintas liberaciones y prestaciones del entorno virtual. Las diferentes liberaciones que el equipo del centro IRC en conjunto con el asesoramiento de los profesionales han definido son: liberaci\u00f3n de uso y liberaci\u00f3n de uso m\u00e1s el c\u00f3digo fuente.\r\n" + 
        "En primer lugar se realizar\u00e1 la publicaci\u00f3n del uso de EVELIA, es decir, quedar\u00e1 disponible para su uso, la aplicaci\u00f3n sin el c\u00f3digo fuente, sin los archivos donde est\u00e1 escrito el software pero con documentaci\u00f3n de usuario final.\r\n" + 
        "Luego se continuar\u00e1 con la liberaci\u00f3n del c\u00f3digo de EVELIA, aqu\u00ed adem\u00e1s del instalador, la versi\u00f3n contendr\u00e1 todos los archivos fuentes (archivos con extensi\u00f3n .java, .css, .js, .jsp entre otros) que contienen la informaci\u00f3n de c\u00f3mo est\u00e1 hecho el sistema, sumada a documentaci\u00f3n del entorno virtual, no s\u00f3lo sobre el uso, destinada para usuarios finales, sino tambi\u00e9n sobre el c\u00f3digo, la cual estar\u00e1 disponible a trav\u00e9s de convenios espec\u00edficos con Instituciones.\r\n" + 
        "Es fundamental comprender que 'liberaci\u00f3n' (completa, no solo el uso) implica poner a disposici\u00f3n de la comunidad el c\u00f3digo fuente de las piezas de software desarrolladas, esto permite que se pueda estudiar el funcionamiento, aportar mejoras y corregir errores, adaptarlo a diferentes escenarios y a su vez la distribuci\u00f3n de estos aportes. Esta liberaci\u00f3n no solamente producir\u00e1 una mejora de EVELIA, sino fundamentalmente un trabajo de construcci\u00f3n federal, disparado por la UNRC, que puede  redundar no solo en el posicionamiento formal y pionero de la Universidad en \u00e9ste campo, sino en otros frutos como hacer realidad el sue\u00f1o de poner a disposici\u00f3n de la ciudadan\u00eda un producto desarrollado a lo largo de m\u00e1s de 15 a\u00f1os de trabajo, y realizado gracias a la inversi\u00f3n de la UNRC como parte del Estado Argentino, quien debe ser garante del derecho a la educaci\u00f3n, de calidad y para todos los ciudadanos.\r\n" + 
        "</p>\r\n" + 
        "      </div>\r\n" + 
        "    </div>\r\n" + 
        "  </div>\r\n" + 
        "\r\n" + 
        "\r\n" + 
        "\r\n" + 
        "\r\n" + 
        "\r\n" + 
        "</div>\r\n" + 
        "\r\n" + 
        "\r\n" + 
        "<!-- Fin Acorde\u00f3n -->\r\n" + 
        "\r\n" + 
        "\r\n" + 
        "\r\n" + 
        "    </div>\r\n" + 
        "\r\n" + 
        "</div>\r\n" + 
        "</div>\r\n" + 
        "</div>\r\n" + 
        "</div>\r\n" + 
        "</article>\r\n" + 
        "</div>\r\n" + 
        "</div>\r\n" + 
        "</div>\r\n" + 
        "</div>\r\n" + 
        "</div>\r\n" + 
        "</div>";
		// Returns the literal unchanged, because the empty starting value contributes nothing to
		// the concatenation.
		return html;
    }
}
