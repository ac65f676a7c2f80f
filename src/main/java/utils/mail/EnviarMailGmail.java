/*
 * Sends HTML or plain-text mail through JavaMail over SMTP, and checks addresses by format or by a
 * live SMTP dialogue. The public send methods turn comma-separated recipient strings into arrays
 * and call sendMail. sendMail either hands off to sendMail_servidorExterno when
 * Server.SERVIDOR_EXTERNO is "SI", or loads an account into the static fields and sends over an
 * authenticated transport. Both send paths use cargarMensaje to build the body: a template, the
 * user's text, or a multipart message with attachments. The four static account fields are shared
 * state that each send writes and then reads, and both send methods are synchronized on the class.
 * enviandoMailSIAT uses dividiendoCorreos to split long recipient lists into several messages.
 */
package utils.mail;

import comun.ImprimirReportes;
import comun.constantes.DATOS_GENERALES;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.Socket;
import java.net.UnknownHostException;
import java.util.Arrays;
import java.util.Properties;
import java.util.Vector;

import javax.activation.DataHandler;
import javax.activation.FileDataSource;
import javax.mail.Address;
import javax.mail.BodyPart;
import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;

import persistencia.dominio.Archivo;
import persistencia.dominio.Persona;

import server.Server;

import utils.mail.plantilla.Plantilla1;

public class EnviarMailGmail {

	/**
	 * Shared account data. Each send overwrites these, through setDatosCuentaCorreo or at the
	 * start of sendMail_servidorExterno, before reading them, so these initial values are replaced
	 * before any send uses them.
	 */
	static String usuario = "";
	static String password = "";
	static String puerto = "465";
	static String host = "";

	/**
	 * cargarMensaje compares formatoMail to this value when there are no attachments. Any other
	 * value produces a plain-text body.
	 */
	public static final String FORMATO_HTML = "HTML"; // Es el
														// nombre
														// que
														// identifica
														// al
														// formato
														// hmtl
														// del
														// correo.

	public static final String CUENTA_CORREO = "CUENTA"; // Es
																// el
																// nombre
																// que
																// identifica
																// a
																// la
																// cuenta
																// de
																// correo
																// por
																// default.
	
	public static final String CUENTA_CORREO_FIJOS = "CUENTA_DATOSFIJOS"; // Es el
																	// nombre
																	// que
																	// identifica
																	// a
																	// la
																	// cuenta
																	// de
																	// correo
																	// CON
																	// DATOS
																	// FIJOS

	private static void setDatosCuentaCorreo(String user, String pass, String hosting,
			String port) {
		// The only caller is sendMail, which holds the class lock, so these four writes and the
		// send that reads them are not interleaved with another send.
		usuario = user;
		password = pass;
		puerto = port;
		host = hosting;
	}

	public String enviandoMail(boolean destinoUnico, String destino, String asunto, String cuerpo,
			String param_cc, String param_cco) {

		// When destinoUnico is true, the whole string is one address even if it holds commas. When
		// it is false, the string is split on commas without trimming, and a null destino throws
		// NullPointerException at split.
		String[] to = new String[] { destino };
		if (destinoUnico == false) {
			to = destino.split(",");
		}

		String[] cc = new String[] { param_cc };
		if (!(param_cc == null || param_cc.compareTo("") == 0)) {
			if (param_cc != null
					&& param_cc.indexOf(",") > -1) {
				cc = param_cc.split(",");
			}
		} else {
			cc = null;
		}

		String[] bcc = new String[] { param_cco };
		if (!(param_cco == null || param_cco.compareTo("") == 0)) {
			if (param_cco != null
					&& param_cco.indexOf(",") > -1) {
				bcc = param_cco.split(",");
			}
		} else {
			bcc = null;
		}

		// Uses the default account with STARTTLS and auth on, JavaMail debug output on, the SSL
		// socket factory without fallback, and HTML format. There is no reply-to and no
		// attachments, and the template is applied because mailRedactadoPorUsuario is false.
		boolean envioMail = EnviarMailGmail.sendMail(EnviarMailGmail.CUENTA_CORREO, "true",
				"true", true, "javax.net.ssl.SSLSocketFactory", "false", to, cc, bcc, asunto,
				cuerpo, EnviarMailGmail.FORMATO_HTML, null, null, false);
		if (envioMail) {
			return "El envio se realizó correctamente.";
		} else {
			return "No se envió correctamente el correo. Intente de nuevo, y si ocurre nuevamente lo mismo, le agradeceremos nos informe lo sucedido a nuestra cuenta: info@correo.example. Desde ya muchas gracias y disculpe las molestias.";
		}

	}


	// Envia el correo de registro; devuelve si se pudo enviar
	public boolean enviandoMailRegistro(boolean destinoUnico, String destino, String asunto,
			String cuerpo, String param_cc, String param_cco) {

		// Recipient parsing and send settings are the same as in enviandoMail. Only the result
		// differs: the boolean outcome is returned instead of a user message.
		String[] to = new String[] { destino };
		if (destinoUnico == false) {
			to = destino.split(",");
		}

		String[] cc = new String[] { param_cc };
		if (!(param_cc == null || param_cc.compareTo("") == 0)) {
			if (param_cc != null
					&& param_cc.indexOf(",") > -1) {
				cc = param_cc.split(",");
			}
		} else {
			cc = null;
		}

		String[] bcc = new String[] { param_cco };
		if (!(param_cco == null || param_cco.compareTo("") == 0)) {
			if (param_cco != null
					&& param_cco.indexOf(",") > -1) {
				bcc = param_cco.split(",");
			}
		} else {
			bcc = null;
		}

		boolean envioMail = EnviarMailGmail.sendMail(EnviarMailGmail.CUENTA_CORREO, "true",
				"true", true, "javax.net.ssl.SSLSocketFactory", "false", to, cc, bcc, asunto,
				cuerpo, EnviarMailGmail.FORMATO_HTML, null, null, false);

		if (envioMail) {
			return true;
		} else {
			return false;
		}

	}

	// Envia el correo desde el SIAT, dividiendolo si supera el limite de correos por mail
	public String enviandoMailSIAT(boolean destinoUnico, String destino, String asunto,
			String cuerpo, String param_cc, String param_cco, Vector adjuntos, String replyTo) {
		// Collects the HTML text shown to the user, which is built up part by part in the loop
		// below.
		String mensajeRta = "";
		String[] to = new String[] { destino };
		// Here destino is split only when it contains a comma. Null or empty gives an empty array
		// rather than null, because the three arrays are concatenated below by their lengths.
		if (destino == null || destino.compareTo("") == 0)
			to = new String[0];
		else if (destino != null
				&& destino.indexOf(",") > -1) {
			to = destino.split(",");
		}

		String[] cc = new String[] { param_cc };
		if (!(param_cc == null || param_cc.compareTo("") == 0)) {
			if (param_cc != null
					&& param_cc.indexOf(",") > -1) {
				cc = param_cc.split(",");
			}
		} else {
			// An empty array rather than null, so that the length and arraycopy steps below work.
			cc = new String[0];
		}

		String[] bcc = new String[] { param_cco };
		if (!(param_cco == null || param_cco.compareTo("") == 0)) {
			if (param_cco != null
					&& param_cco.indexOf(",") > -1) {
				bcc = param_cco.split(",");
			}
		} else {
			bcc = new String[0];
		}

		Vector correosConLimite = new Vector(); // Aca se usa por si se supera el limite
												// de correos por mail
		String[] to_cc = new String[to.length + cc.length];
		System.arraycopy(to, 0, to_cc, 0, to.length);
		System.arraycopy(cc, 0, to_cc, to.length, cc.length);
		// Fills correosConLimite with {to, bcc} pairs. Each pair holds at most
		// CANTIDAD_CORREOS_POR_MAIL addresses in total.
		EnviarMailGmail.dividiendoCorreos(to_cc, bcc, correosConLimite);
		boolean multiplesCorreos = false;
		// More than one part means the reply lists every part with its recipients and outcome.
		if (correosConLimite.size() > 1) {
			mensajeRta = "Su mensaje ha sido dividido en varios mensajes,"
					+ "debido a la cantidad de correos a los que está destinado";
			multiplesCorreos = true;
		}

		// Envio los correos
		boolean recuperarMsj = false; // es para saber si hay que darle el link para
										// recuperarlo(si hubo algún error)
		for (int j = 0; j < correosConLimite.size(); j++) {

			// Each element is a String[2][]: index 0 holds TO addresses and index 1 holds BCC
			// addresses.
			String[][] to_cco_enviar = (String[][]) correosConLimite.elementAt(j);
			String[] to_env = to_cco_enviar[0];
			String[] cco_env = to_cco_enviar[1];

			// detalle de los destinatarios de cada mensaje
			if (multiplesCorreos) {
				// j starts at zero, so the first part is labelled "Mensaje 0".
				mensajeRta += "<br/> Mensaje " + j + ":";
				mensajeRta += "<br/>   To:" + Arrays.toString(to_env);
				mensajeRta += "<br/>   Cco:" + Arrays.toString(cco_env);
			}

			Boolean mailEnviado = new Boolean(false);

			// mailRedactadoPorUsuario is true, so the user's text is sent without the template.
			// The same reply-to and attachments go with every part.
			boolean envioMail = EnviarMailGmail.sendMail(EnviarMailGmail.CUENTA_CORREO, "true",
					"true", true, "javax.net.ssl.SSLSocketFactory", "false", to_env, new String[0],
					cco_env, asunto, cuerpo, EnviarMailGmail.FORMATO_HTML, replyTo, adjuntos,
					true);
			if (envioMail) {
				mailEnviado = new Boolean(true);
			}

			String envioMsj = "No fue enviado, existió un problema.";
			if (mailEnviado.equals(new Boolean(true))) {
				envioMsj = "Correcto";
			} else {
				// A failure in any part sets this flag, which adds the recover link at the end.
				recuperarMsj = true;
			}

			if (multiplesCorreos) {
				mensajeRta += "<br/>   Envio:" + envioMsj;
			} else {
				// With a single part, the whole reply is replaced by one sentence.
				if (mailEnviado.equals(new Boolean(true))) {
					mensajeRta = "Tu mensaje ha sido enviado.";
				} else {
					mensajeRta = "Tu mensaje no fue enviado, existió un problema.";
					recuperarMsj = true;
				}
			}
		}
		if (recuperarMsj) {
			mensajeRta += "<a href=\"javascript:;\" onclick=\"recuperarMensaje()\">Recuperar Mensaje</a>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;";
		}
		// The close link is appended in every case, after the optional recover link.
		mensajeRta += "<a href=\"javascript:;\" " + "onclick=\"quitarMensajeTop('avisoCronometrado')\">Cerrar</a>";
		return mensajeRta;

	}

	/**
	 * Returns "" when the email is null, blank, "NO_DISPONIBLE" or fails a check. Otherwise it
	 * returns getEmail() as stored, untrimmed, although the checks run on the trimmed copy. A null
	 * persona throws NullPointerException.
	 */
	public static String obtenerMailPersona(Persona persona) throws Exception {
		String mailPersona = "";
		if (persona.getEmail() != null
				&& persona.getEmail().trim().compareTo("") != 0
				&& persona.getEmail().trim().compareTo("NO_DISPONIBLE") != 0) {
			// Controlo que no sea una direccion de mail falsa
			boolean resultado = true;

			// Direccion a controlar
			String str = persona.getEmail().trim();

			// Test for @ symbol
			char at = '@';
			char dot = '.';
			// lat is the index of the first '@'. The tests below that use lat are reached only
			// after it is known to be neither the first nor the last character, so lat-1 and lat+1
			// are in range.
			int lat = str.indexOf(at);
			int lstr = str.length();
			if (str.indexOf(at) == -1) {
				// falta arroba
				resultado = false;
			}

			else if (str.indexOf(at) == -1 || str.indexOf(at) == 0
					|| str.indexOf(at) == lstr - 1) {
				// arroba al principio o al final
				resultado = false;
			}

			else if (str.indexOf(dot) == -1 || str.indexOf(dot) == 0
					|| str.indexOf(dot) == lstr - 1) {
				// falta punto
				resultado = false;
			}

			else if (str.indexOf(at, lat + 1) != -1) {
				// doble arroba
				resultado = false;
			}

			else if (str.charAt(lat - 1) == dot || str.charAt(lat + 1) == dot) {
				// arroba junto al punto
				resultado = false;
			}

			else if (str.indexOf(dot, lat + 2) == -1) {
				// falta punto del dominio
				resultado = false;
			}

			else if (str.indexOf(" ") != -1) {
				// tiene espacios
				resultado = false;
			}

			// resultado stays true only if no branch of the chain matched.
			if (resultado) {
				// Si es TRUE, es una dirección de mail real
				mailPersona = persona.getEmail();
			}

		}
		return mailPersona;

	}

	/**
	 * Checks an address by talking SMTP directly to port 25 on the domain part, sending HELO, MAIL
	 * FROM and RCPT TO and stopping before DATA. Any non-matching reply or any exception gives
	 * false. The socket is closed on every path, and the domain is used as a host name, not looked
	 * up through MX records.
	 */
	public static boolean controlExisteCorreo(String mail) {

		Socket socket = null;
		try {
			String FROM = "info@correo.example";

			// The address is written into an SMTP command line, so a CR or LF would end that
			// command early and begin another.
			if (mail.indexOf('\r') != -1 || mail.indexOf('\n') != -1) {
				return false;
			}

			// Everything after the first '@' is used as the host. With no '@', indexOf gives -1
			// and the whole string is used.
			String servidor = mail.substring(mail.indexOf("@") + 1);

			final int PORT = 25;

			socket = new Socket(servidor, PORT);

			InputStream is = socket.getInputStream();
			InputStreamReader isr = new InputStreamReader(is);
			BufferedReader br = new BufferedReader(isr);

			// Response 220
			String respuesta = br.readLine();
			// readLine returns null at end of stream. startsWith then throws NullPointerException,
			// which the last catch turns into false.
			if (!respuesta.startsWith("220")) {
				return false;
			}

			OutputStream os = socket.getOutputStream();
			// SMTP commands end in CRLF and are sent as US-ASCII bytes.
			String comando = "HELO yo\r\n"; // Some HELO command
			os.write(comando.getBytes("US-ASCII"));

			// Response 250
			respuesta = br.readLine();
			if (!respuesta.startsWith("250")) {
				return false;
			}

			// especifico el from
			String comandoMailFrom = new StringBuffer("MAIL FROM:<").append(FROM).append(">\r\n")
					.toString();
			os.write(comandoMailFrom.getBytes("US-ASCII"));

			// Response 250
			respuesta = br.readLine();
			if (!respuesta.startsWith("250")) {
				return false;
			}

			// especifico el destinatario
			String comandoRcpt = new StringBuffer("RCPT TO:<").append(mail).append(">\r\n")
					.toString();
			os.write(comandoRcpt.getBytes("US-ASCII"));

			// Response 250
			respuesta = br.readLine();
			// A 250 reply to RCPT TO is taken as proof that the mailbox exists. The socket is then
			// closed in finally without sending QUIT.
			if (!respuesta.startsWith("250")) {
				return false;
			}

		} catch (UnknownHostException e) {
			e.printStackTrace();
			return false;
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			return false;
		} catch (IOException e) {
			e.printStackTrace();
			return false;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		} finally {
			try {
				if (socket != null)
					socket.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		// Reached only when all four replies matched their expected codes.
		return true;
	}

	// funcion para probar si una cuenta de correo asignada existe o no
	// (no esta implementada, siempre devuelve true)
	public static boolean controlExisteCuentaCorreo(String mail) {
		return true;
	}

	private static synchronized boolean sendMail(String setCuenta, String starttls, String auth,
			boolean debug, String socketFactoryClass, String fallback, String[] to, String[] cc,
			String[] bcc, String subject, String text, String formatoMail, String responderA,
			Vector adjuntos, boolean mailRedactadoPorUsuario) {

		// With the external server on, setCuenta is ignored and the account comes from Server
		// fields.
		if (Server.SERVIDOR_EXTERNO != null
				&& Server.SERVIDOR_EXTERNO.compareTo("SI") == 0) {
			return EnviarMailGmail.sendMail_servidorExterno(starttls, auth, debug,
					socketFactoryClass, fallback, to, cc, bcc, subject, text, formatoMail,
					responderA, adjuntos, mailRedactadoPorUsuario);
		} else {

			// CUENTA_CORREO and any value other than CUENTA_CORREO_FIJOS both load the
			// DATOS_GENERALES account. Only CUENTA_CORREO_FIJOS selects the fixed account.
			if (setCuenta != null && setCuenta.compareTo(EnviarMailGmail.CUENTA_CORREO) == 0) {
				EnviarMailGmail.setDatosCuentaCorreo(DATOS_GENERALES.USUARIO_CORREO, DATOS_GENERALES.CLAVE_CORREO,
						DATOS_GENERALES.HOST_CORREO, DATOS_GENERALES.PUERTO_CORREO);
			} else {
				if (setCuenta != null
						&& setCuenta.compareTo(EnviarMailGmail.CUENTA_CORREO_FIJOS) == 0) {
					// Si es esta, pongo a mano los datos de la cuenta
					EnviarMailGmail.setDatosCuentaCorreo("avisos@mail.servidor.example",
							"CLAVE_CORREO_PLACEHOLDER", "mail.servidor.example", "465");
				} else {
					EnviarMailGmail.setDatosCuentaCorreo(DATOS_GENERALES.USUARIO_CORREO, DATOS_GENERALES.CLAVE_CORREO,
							DATOS_GENERALES.HOST_CORREO, DATOS_GENERALES.PUERTO_CORREO);
				}
			}

			try {
				// A new Properties object is built for each call from the fields just set.
				Properties props = new Properties();

				props.put("mail.smtp.user", EnviarMailGmail.usuario);

				props.put("mail.smtp.host", EnviarMailGmail.host);
				// An empty port skips both port settings. When set, the SSL socket factory
				// connects on the same port as SMTP.
				if (!"".equals(EnviarMailGmail.puerto)) {
					props.put("mail.smtp.port", EnviarMailGmail.puerto);
				}
				if (!"".equals(starttls)) {
					props.put("mail.smtp.starttls.enable", starttls);
				}
				props.put("mail.smtp.auth", auth);
				if (debug) {
					props.put("mail.smtp.debug", "true");
				} else {
					props.put("mail.smtp.debug", "false");
				}

				if (!"".equals(EnviarMailGmail.puerto)) {
					props.put("mail.smtp.socketFactory.port", EnviarMailGmail.puerto);
				}
				if (!"".equals(socketFactoryClass)) {
					props.put("mail.smtp.socketFactory.class", socketFactoryClass);
				}
				if (!"".equals(fallback)) {
					props.put("mail.smtp.socketFactory.fallback", fallback);
				}

				// getDefaultInstance returns the JVM-wide default session, which keeps the
				// properties it was first created with. Host, user and password are also passed
				// directly to transport.connect below.
				javax.mail.Session session = javax.mail.Session.getDefaultInstance(props, null);
				session.setDebug(debug);
				javax.mail.internet.MimeMessage msg = new javax.mail.internet.MimeMessage(session);

				// cargarMensaje sets the body and its Content-Type header before the subject and
				// sender are set.
				msg = EnviarMailGmail.cargarMensaje(msg, adjuntos, subject, text, formatoMail,
						mailRedactadoPorUsuario);

				// The subject is prefixed with the system acronym and ": ", so "Alta" becomes
				// SIGLA_SISTEMA + ": Alta". The external path does not add this prefix.
				msg.setSubject(DATOS_GENERALES.SIGLA_SISTEMA + ": " + subject);

				msg.setFrom(new InternetAddress(EnviarMailGmail.usuario));

				// Con el responder va la direccion de contacto, puede ir una lista
				if (responderA != null) {
					// Reply-to addresses are split on commas without trimming. An address that
					// fails to parse throws AddressException, and the outer catch returns false
					// before anything is sent.
					String[] responder = new String[] { responderA };
					if (responderA != null
							&& responderA.indexOf(",") > -1) {
						responder = responderA.split(",");
					}
					Address[] replyToList = new Address[responder.length];
					for (int r = 0; r < responder.length; r++) {
						replyToList[r] = new InternetAddress(responder[r]);
					}
					msg.setReplyTo(replyToList);
				}

				// Null arrays are skipped, so null and an empty array both add no recipients of
				// that type.
				if (to != null) {
					for (int i = 0; i < to.length; i++) {
						msg.addRecipient(Message.RecipientType.TO, new InternetAddress(to[i]));
					}
				}
				if (cc != null) {
					for (int i = 0; i < cc.length; i++) {
						msg.addRecipient(Message.RecipientType.CC, new InternetAddress(cc[i]));
					}
				}
				if (bcc != null) {
					for (int i = 0; i < bcc.length; i++) {
						msg.addRecipient(Message.RecipientType.BCC, new InternetAddress(bcc[i]));
					}
				}

				// saveChanges updates the MIME headers before the message is written to the
				// transport.
				msg.saveChanges();

				javax.mail.Transport transport = session.getTransport("smtp");
				transport.connect(EnviarMailGmail.host, EnviarMailGmail.usuario, EnviarMailGmail.password);
				// An exception from sendMessage is printed here, and the method still closes the
				// transport before it returns false: the server did not take the message.
				boolean enviado = true;
				try {
					// getAllRecipients gathers TO, CC and BCC, so every address gets a copy.
					transport.sendMessage(msg, msg.getAllRecipients());
				} catch (Exception e) {
					e.printStackTrace();
					enviado = false;
				}

				// close sits outside the inner try. If it throws, the outer catch returns false,
				// even after a send that succeeded.
				transport.close();
				return enviado;
			} catch (Exception mex) {
				mex.printStackTrace();
				return false;
			}

		}
	}

	private static synchronized boolean sendMail_servidorExterno(String starttls, String auth,
			boolean debug, String socketFactoryClass, String fallback, String[] to, String[] cc,
			String[] bcc, String subject, String text, String formatoMail, String responderA,
			Vector adjuntos, boolean mailRedactadoPorUsuario) {

		// Overwrites the shared account fields with the external server settings while the class
		// lock is held.
		usuario = Server.USUARIO_SERVIDOR_EXTERNO;
		password = Server.CLAVE_SERVIDOR_EXTERNO;
		puerto = Server.PORT_SERVIDOR_EXTERNO;
		host = Server.HOST_SERVIDOR_EXTERNO;
		String protocoloTransporte = Server.GETTRANSPORT_SERVIDOR_EXTERNO;

		// System.getProperties() is the JVM-wide properties object. Host and port are written into
		// it and stay there after this call, and only these two SMTP settings are set on this
		// path.
		Properties props = System.getProperties();
		props.put("mail.smtp.host", host);
		props.put("mail.smtp.port", puerto);

		Session session = null;
		// getInstance builds a new session on each call, unlike getDefaultInstance in sendMail.
		session = Session.getInstance(props, null);

		Transport transport = null;
		try {

			// The protocol name comes from Server.GETTRANSPORT_SERVIDOR_EXTERNO; main sets it to
			// "smtp".
			transport = session.getTransport(protocoloTransporte);
			// The connection is opened before the message is built; if building or sending fails,
			// the exception goes to the catch, which closes the transport.
			transport.connect(host, usuario, password);

			javax.mail.internet.MimeMessage msg = new javax.mail.internet.MimeMessage(session);

			msg = EnviarMailGmail.cargarMensaje(msg, adjuntos, subject, text, formatoMail,
					mailRedactadoPorUsuario);

			// The subject is used as given, without the acronym prefix.
			msg.setSubject(subject);

			msg.setFrom(new InternetAddress(usuario));

			// Con el responder va la direccion de contacto, puede ir una lista
			if (responderA != null) {
				String[] responder = new String[] { responderA };
				if (responderA != null
						&& responderA.indexOf(",") > -1) {
					responder = responderA.split(",");
				}
				Address[] replyToList = new Address[responder.length];
				for (int r = 0; r < responder.length; r++) {
					replyToList[r] = new InternetAddress(responder[r]);
				}
				msg.setReplyTo(replyToList);
			}

			if (to != null) {
				for (int i = 0; i < to.length; i++) {
					msg.addRecipient(Message.RecipientType.TO, new InternetAddress(to[i]));
				}
			}
			if (cc != null) {
				for (int i = 0; i < cc.length; i++) {
					msg.addRecipient(Message.RecipientType.CC, new InternetAddress(cc[i]));
				}
			}
			if (bcc != null) {
				for (int i = 0; i < bcc.length; i++) {
					msg.addRecipient(Message.RecipientType.BCC, new InternetAddress(bcc[i]));
				}
			}

			msg.saveChanges();

			// If close throws after a successful send, the catch returns false and tries to close
			// the transport again.
			transport.sendMessage(msg, msg.getAllRecipients());
			transport.close();
			return true;
		} catch (Exception mex) {
			mex.printStackTrace();
			try {
				if (transport != null)
					transport.close();
			} catch (MessagingException e) {
				e.printStackTrace();
			}
			return false;
		}

	}

	public static MimeMessage cargarMensaje(MimeMessage msg, Vector adjuntos, String subject,
			String text, String formatoMail, boolean mailRedactadoPorUsuario) {
		try {
			// Stays "text/plain" only on paths that never use it. Both the attachment path and the
			// HTML path set it to "text/html".
			String contentType = "text/plain";
			MimeMultipart multiParte = new javax.mail.internet.MimeMultipart();
			// With attachments, the message is always multipart/mixed and formatoMail is not read.
			if (adjuntos != null && !adjuntos.isEmpty()) { // esta es la
															// sección donde
															// hago que se
															// manden
															// archivos
															// adjuntos
				java.lang.String nombre1 = "Content-Type";
				java.lang.String valor1 = "multipart/mixed; charset=iso-8859-1";
				contentType = "text/html";
				msg.setHeader(nombre1, valor1);

				if (!mailRedactadoPorUsuario) {
					Plantilla1 plantilla1 = new Plantilla1();
					// This content is replaced by the later setContent(multiParte), so only the
					// parts placed in multiParte reach the message.
					msg.setContent(plantilla1.plantillaMail(multiParte, subject, text));
				} else { // agrego el contenido redactado por el usuario

					BodyPart texto = new MimeBodyPart();
					texto.setContent(text, contentType);
					multiParte.addBodyPart(texto);
				}

				// agrego los archivos adjuntos
				for (int i = 0; i < adjuntos.size(); i++) {
					Archivo archivoAdjunto = (Archivo) adjuntos.get(i);
					archivoAdjunto.getPath();
					// FileDataSource opens the file named by getNombre, resolved as a path.
					// getNombreReal is the file name the recipient sees.
					String nombreArchivo = archivoAdjunto.getNombre();

					BodyPart adjunto = new MimeBodyPart();
					adjunto.setDataHandler(new DataHandler(
							new FileDataSource(nombreArchivo)));
					adjunto.setFileName(archivoAdjunto.getNombreReal());
					multiParte.addBodyPart(adjunto);
				}
				// The user's text, if added, is the first part, followed by the attachments in
				// Vector order.
				msg.setContent(multiParte);
				return msg;
			} else {
				// Reached only without attachments. A null formatoMail throws NullPointerException
				// here, because only MessagingException is caught.
				if (formatoMail.compareTo(EnviarMailGmail.FORMATO_HTML) == 0) {
					// ENVIO UN MENSAJE DE TEXTO HTML
					java.lang.String nombre1 = "Content-Type";
					java.lang.String valor1 = "text/html; charset=iso-8859-1";
					contentType = "text/html";
					msg.setHeader(nombre1, valor1);

					if (!mailRedactadoPorUsuario) {
						Plantilla1 plantilla1 = new Plantilla1();
						msg.setContent(plantilla1.plantillaMail(multiParte, subject, text));
					} else {
						msg.setContent(text, contentType);
					}
				} else { // ENVIO UN MENSAJE DE TEXTO SIMPLE
					// setText makes a plain text/plain body.
					msg.setText(text);
				}
			}
		} catch (MessagingException e) {
			// On a MessagingException, the message is returned in whatever state it reached.
			e.printStackTrace();
		}

		return msg;
	}

	private static void dividiendoCorreos(String[] to_cc, String[] cco, Vector resultado2) {
		// Requires a positive limit. Each recursive call splits the lists until a pair fits, and
		// parts are appended to resultado2 in order.
		int cantMails = DATOS_GENERALES.CANTIDAD_CORREOS_POR_MAIL;

		String[][] to_cco_i = new String[2][cantMails];
		// When everything fits, one pair is added that holds the caller's arrays themselves.
		// Example with a limit of 3, 5 TO and 2 BCC: first ([3 TO],[]), then ([2 TO],[1 BCC]),
		// then ([],[1 BCC]).
		if (to_cc.length + cco.length <= cantMails) {
			to_cco_i = new String[2][cantMails];
			to_cco_i[0] = to_cc;
			to_cco_i[1] = cco;
			resultado2.add(to_cco_i);
		} else {
			// Too many TO addresses: the first cantMails go out alone, and the rest are processed
			// again together with all the BCC addresses.
			if (to_cc.length > cantMails) {
				int tope_to_1 = cantMails;
				int tope_to_2 = to_cc.length - cantMails;
				String[] to_1 = new String[tope_to_1];
				String[] to_2 = new String[tope_to_2];
				System.arraycopy(to_cc, 0, to_1, 0, tope_to_1);
				System.arraycopy(to_cc, tope_to_1, to_2, 0, tope_to_2);
				EnviarMailGmail.dividiendoCorreos(to_1, new String[0], resultado2);
				EnviarMailGmail.dividiendoCorreos(to_2, cco, resultado2);
			} else {
				if (cco.length <= cantMails - to_cc.length) {
					EnviarMailGmail.dividiendoCorreos(to_cc, cco, resultado2);
				} else {
					// TO fits, so BCC fills the remaining room in this part, and the leftover BCC
					// addresses go out in later parts with an empty TO.
					int tope_cco_1 = cantMails - to_cc.length;
					int tope_cco_2 = cco.length - tope_cco_1;
					String[] cco_1 = new String[tope_cco_1];
					String[] cco_2 = new String[tope_cco_2];
					System.arraycopy(cco, 0, cco_1, 0, tope_cco_1);
					System.arraycopy(cco, tope_cco_1, cco_2, 0, tope_cco_2);
					EnviarMailGmail.dividiendoCorreos(to_cc, cco_1, resultado2);
					EnviarMailGmail.dividiendoCorreos(new String[0], cco_2, resultado2);
				}
			}
		}
	}

	public Vector getListaCuentasMail(String lista) {
		// Splits on commas only when one is present. Null or empty gives an empty Vector.
		String[] to = new String[] { lista };
		Vector resultado = new Vector();
		if (lista == null || lista.compareTo("") == 0) {
			to = null;
		} else if (lista != null
				&& lista.indexOf(",") > -1) {
			to = lista.split(",");
		}
		if (to != null) {
			for (int i = 0; i < to.length; i++) {
				String actual = to[i];
				if (actual.compareTo("") != 0 && actual.contains("@")) {
					actual = actual.replaceAll(" ", "");
					resultado.add(actual);
				}
			}
		}
		// Reports the count of accepted addresses before returning them.
		ImprimirReportes.ImprimirReporte(resultado.size());

		return resultado;
	}

	/**
	 * función para probar el envío de correos.
	 **/
	public String enviandoMailPrueba(boolean destinoUnico, String destino, String asunto,
			String cuerpo, String param_cc, String param_cco) {

		// Same parsing as enviandoMail, but sendMail is called with CUENTA_CORREO_FIJOS, so the
		// fixed account is used unless the external server is on.
		String[] to = new String[] { destino };
		if (destinoUnico == false) {
			to = destino.split(",");
		}

		String[] cc = new String[] { param_cc };
		if (!(param_cc == null || param_cc.compareTo("") == 0)) {
			if (param_cc != null
					&& param_cc.indexOf(",") > -1) {
				cc = param_cc.split(",");
			}
		} else {
			cc = null;
		}

		String[] bcc = new String[] { param_cco };
		if (!(param_cco == null || param_cco.compareTo("") == 0)) {
			if (param_cco != null
					&& param_cco.indexOf(",") > -1) {
				bcc = param_cco.split(",");
			}
		} else {
			bcc = null;
		}

		boolean envioMail = EnviarMailGmail.sendMail(EnviarMailGmail.CUENTA_CORREO_FIJOS,
				"true", "true", true, "javax.net.ssl.SSLSocketFactory", "false", to, cc, bcc,
				asunto, cuerpo, EnviarMailGmail.FORMATO_HTML, null, null, false);
		if (envioMail) {
			return "El envio se realizó correctamente.";
		} else {
			return "No se envió correctamente el correo. Intente de nuevo, y si ocurre nuevamente lo mismo, le agradeceremos nos informe lo sucedido a nuestra cuenta: info@correo.example. Desde ya muchas gracias y disculpe las molestias.";
		}

	}

	public static void main(String[] args) {

		EnviarMailGmail enviarMailGmail = new EnviarMailGmail();

		// Fills the external server settings, then sets SERVIDOR_EXTERNO to "SI", so the test send
		// goes through sendMail_servidorExterno and the fixed account is not used.
		Server.USUARIO_SERVIDOR_EXTERNO = "usuario@externo.example";
		Server.CLAVE_SERVIDOR_EXTERNO = "CLAVE_EXTERNA_PLACEHOLDER";
		Server.PORT_SERVIDOR_EXTERNO = "587";
		Server.HOST_SERVIDOR_EXTERNO = "mail.externo.example";
		Server.GETTRANSPORT_SERVIDOR_EXTERNO = "smtp";
		Server.SERVIDOR_EXTERNO = "SI";
		enviarMailGmail.enviandoMailPrueba(true, "destinatario@correo.example",
				"MAIL DE PRUEBA", "CUERPO MAIL", null, null);

	}

}
