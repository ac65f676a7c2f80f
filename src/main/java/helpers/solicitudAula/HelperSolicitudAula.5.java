package helpers.solicitudAula;
import comun.constantes.DATOS_GENERALES;
import comun.constantes.PARAMETROS_PAGINAS;

import helpers.Helper;
import persistencia.dominio.Curso;
import persistencia.dominio.Persona;
import persistencia.dominio.SolicitudAula;

import server.aula.ControlAula;
import utils.UtilsGetHtmlResponsivo;
import utils.mail.EnviarMailGmail;

public class HelperSolicitudAula extends Helper {

	
	ControlAula controlAula = null;
	Persona personaSolicitante = null;
	Curso cursoAClonar = null;
	boolean desdeUsuario = true;
	SolicitudAula solicitudAula = null;
	
	/**
	 * Builds the alert shown above the request form, or "" when there is nothing to show. When
	 * desdeUsuario is false, solicitante and msj are used and personaSolicitante, cursoAClonar and
	 * solicitudAula are overwritten from the stored request.
	 */
	private String generarHTMLSolicitante(boolean solicitante,
			String msj) throws Exception {
		String html = "";
		String datoSolicitante = "";
		String datosClonacion = "";
		
		if(desdeUsuario){
			personaSolicitante = controlAula.getPersona(pagina.getIdPersona());
			
			if(cursoAClonar!=null){
				datoSolicitante = new StringBuffer("La solicitud utiliza los datos del aula <strong>").append(escaparHtml(cursoAClonar.getNombre())).append("</strong>")
							.toString();	
			}
		}else{
			// The session value must be a numeric id string; otherwise new Long throws
			// NumberFormatException.
			String idSolAula = (String)pagina.getSession().getAttribute("idSolicitudAula");
			solicitudAula = (SolicitudAula)persistencia.getObjectoPorId("persistencia.dominio.SolicitudAula", new Long(idSolAula));
			cursoAClonar = solicitudAula.getCursoAClonar();
			personaSolicitante = solicitudAula.getSolicitante();
			// A request that is not a new classroom must have cursoAClonar set, since its name is
			// read here.
			if(!solicitudAula.getAulaNueva()){
				datosClonacion = new StringBuffer(". La solicitud utiliza los datos del aula <strong>").append(escaparHtml(cursoAClonar.getNombre())).append("</strong>")
						.toString();	
			}

			String tmpEmailSolicitante = "";
			if(personaSolicitante.getEmail()!=null){
				tmpEmailSolicitante = new StringBuffer(" - ").append(escaparHtml(personaSolicitante.getEmail())).toString();
			}
			
			// msj is appended as HTML without escaping, unlike the person and course data.
			if(solicitante){
				datoSolicitante = new StringBuffer(datoSolicitante).append(msj).append("<hr>").toString();
			}
			
			datoSolicitante = new StringBuffer(datoSolicitante).append("El solicitante del aula es:<strong> ")
					.append(escaparHtml(personaSolicitante.getNombreYApellido())).append("</strong>")
					.append(tmpEmailSolicitante)
					.append(datosClonacion)
					.toString();
		}
		
		// An empty text means no alert at all, for example when the user has no course to clone.
		if(datoSolicitante.length()>0){
			html = new StringBuffer(html).append(UtilsGetHtmlResponsivo.getHTMLAlertaCerrarMensajeSecundario("", datoSolicitante)).toString();
		}
		return html;
	}

	/**
	 * Arma los asuntos del mensaje de solicitud; no envia ningun correo.
	 */
	private void enviarMailSolicitud(String nombreAula, String mail) throws Exception{
		EnviarMailGmail enviarMailGmail = new EnviarMailGmail();
		String asuntoSolicitante = new StringBuffer("Solicitud de Aula Virtual (").append(nombreAula).append(")").toString();
		asuntoSolicitante = new StringBuffer("Solicitud de Aula Virtual (").append(nombreAula).append(") -  PRUEBA AUTOMATIZANDO AULA").toString();
	}

	/**
	 * Informa al solicitante, y al responsable cuando es otra persona, que la solicitud de aula fue recibida.
	 */
	private void enviarMailSolicitudInformandoSolicitudRealiazada(String nombreAula, Long idSolicitante, String mailResonsable, String numeroDocumento) throws Exception {
		Persona solicitante = (Persona)persistencia.getObjectoPorId(Persona.class.getName(), idSolicitante);
		EnviarMailGmail enviarMailGmail = new EnviarMailGmail();
		String asuntoSolicitante = new StringBuffer("Solicitud de Aula Virtual (").append(nombreAula).append(") realizada correctamente").toString();
		String htmlMensajeSolicitante = new StringBuffer("Hemos recibido la solicitud de aula virtual realizada por ").append(escaparHtml(solicitante.getNombreYApellido())).append(".<br>\n").toString();
		String tipoAula = (String)pagina.getSession().getAttribute(PARAMETROS_PAGINAS.RADIO_SOLICITUD_AULA_NUEVA);
		// The session value must be non-null. Only "publica" gets the terms notice and license
		// link; any other value gets the in-process notice.
		if(tipoAula.compareTo("publica")==0){
			htmlMensajeSolicitante = new StringBuffer(htmlMensajeSolicitante)
					.append(UtilsGetHtmlResponsivo.getHTMLAlertaMensajeInfo(" Importante", new StringBuffer("El aula virtual será creada una vez que presente la aceptación de los términos y condiciones de uso firmada en las oficinas del Centro IRC (").append(DATOS_GENERALES.UBICACION_OFICINA).append("). El plazo habitual de creación del aula").append(" virtual es de 48 horas luego de presentado este documento.").toString())).toString();
			
			String url_licencia_docente = new StringBuffer("<a target=\"_blank\" href=\"").append(pagina.getPathRaiz()).append("archivos/licencias/licencia-siat-docente.pdf\">Términos y condiciones de uso del Campus Virtual SIAT</a><br>").toString();
			htmlMensajeSolicitante = new StringBuffer(htmlMensajeSolicitante).append("<br/><br/>Los términos y condiciones los puede descargar desde aquí. ").append(url_licencia_docente).append("<br>").toString();
		}else{
			// agregar mensaje de 'en proceso' info
			htmlMensajeSolicitante =  new StringBuffer(htmlMensajeSolicitante)
					.append(UtilsGetHtmlResponsivo.getHTMLAlertaMensajeInfo("", "La solicitud para crear el aula virtual ha sido recibida y se está procesando. Dentro de 48 horas recibirá un correo electrónico para confirmarle que se encuentra disponible.")).toString();
		}

		String enviarMailsPara = "";
		// Empty or "NO_DISPONIBLE" addresses count as missing.
		if(solicitante.getEmail()!=null && (solicitante.getEmail().compareTo("")!=0) && (solicitante.getEmail().compareTo("NO_DISPONIBLE")!=0)){
			enviarMailsPara = solicitante.getEmail();
		}
		// The responsible person gets a copy only when their document number differs from the
		// requester's. For example, "a@x" plus "b@y" gives "a@x,b@y".
		if(solicitante.getNumeroDoc().compareTo(numeroDocumento)!=0 && mailResonsable!=null && (mailResonsable.compareTo("")!=0) && (mailResonsable.compareTo("NO_DISPONIBLE")!=0)){
			enviarMailsPara= new StringBuffer(enviarMailsPara).append(enviarMailsPara.length()>0 ?",":"").append(mailResonsable).toString();
		}
		
		// The first argument is true when the list has one address or none.
		enviarMailGmail.enviandoMail(enviarMailsPara.indexOf(",")<0, enviarMailsPara, asuntoSolicitante, htmlMensajeSolicitante, "", "");
	}

	private void enviarMailSolicitudModificacion(String nombreAula, String mail) throws Exception{
	}

	/**
	 * Escapes in a single pass, so "&lt;" is never escaped twice. For example, O'Neil & <b>
	 * becomes O&#39;Neil &amp; &lt;b&gt;. Null in gives null out.
	 */
	private static String escaparHtml(String texto) {
		if (texto == null) {
			return null;
		}
		StringBuffer sb = new StringBuffer(texto.length());
		for (int i = 0; i < texto.length(); i++) {
			char c = texto.charAt(i);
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
	
}
