/*
 * Builds the HTML notice shown to a person on the campus page. If the personal-data check fails,
 * it returns an info alert with a link to the personal data page. Otherwise, when the last mail
 * update date is null or Utils.vencimientoDeFecha(6, date) is true, it returns a closable alert
 * with a form to confirm the email. Any exception is printed, and whatever HTML was built so far
 * is returned, often an empty string.
 */
package utils;

import cliente.pagina.Pagina;
import cliente.pagina.contenido.datosPersonales.ContenidoDatosPersonales;

import comun.constantes.ESTILOS_CSS;
import comun.constantes.TIPO_NOTIFICACION;

import java.util.Vector;

import persistencia.Persistencia;
import persistencia.dominio.ConfiguracionPersonal;
import persistencia.dominio.Persona;

import server.datosPersonales.ControlDatosPersonales;

public class Notificacion 
{

	public Notificacion()
	{
		
	}
	
	
	/**
	 * The result is the concatenation of each notice; only the mail and personal-data notice is
	 * produced here.
	 */
	public String notificacionCampus(Persistencia persistencia, String idPersona, Pagina pagina)
	{
		String notificacion = "";
		
		notificacion += actualizarDatosPersonales_Mail(persistencia, idPersona, pagina);
		
		return notificacion;
	}
	
	private String actualizarDatosPersonales_Mail(Persistencia persistencia, String idPersona, Pagina pagina)
	{
		String html = "";
		
		ControlDatosPersonales controlDatosPersonales = new ControlDatosPersonales(persistencia);
		
		try
		{
		
			// A non-numeric idPersona throws NumberFormatException, which is caught below, so the
			// method returns "".
			Persona persona = controlDatosPersonales.getPersona(new Long(idPersona));
			
			Vector control = controlDatosPersonales.tieneDatosCompletos(new Long(idPersona));
			
			// Element 1 of the vector is unboxed as a Boolean; false means the data is incomplete.
			if (!(Boolean)control.elementAt(1)) // no cumple con la verificacion
			{
				// CASO 1: Debe Actualizar su Datos Personales
				ContenidoDatosPersonales contenidoDatosPersonales = new ContenidoDatosPersonales(pagina);
				html += "<div id=\"actualizarMail\">";
				html += "<label style=\"font-family: 'Gafata', sans-serif;\"> <a href=\""+contenidoDatosPersonales.getPathNombrePagina()+"\" alt=\"Datos Personales\"> Complete sus datos personales </a></label>\n";
				html += "\n";
				html += "</div>";
				html = UtilsGetHtmlResponsivo.getHTMLAlertaMensajeInfo("", html);
				html += "<br>";
				// The early return means a person with incomplete data never receives the email
				// form.
				return html;
			} 
			
			if(persona.getConfiguracionPersonal() == null)
			{
				// The new configuration is made persistent and linked before its update date is
				// read in the next check.
				ConfiguracionPersonal configuracionPersonal = new ConfiguracionPersonal();
				persistencia.hacerPersistente(configuracionPersonal);
				persona.setConfiguracionPersonal(configuracionPersonal);
			}
			
			// Because of ||, a null date shows the form without calling the date check.
			if(persona.getConfiguracionPersonal().getUltimaActualizacionCuentaMail()==null || Utils.vencimientoDeFecha(6, persona.getConfiguracionPersonal().getUltimaActualizacionCuentaMail()))
			{
				// CASO 2: Puede que esta querido cambiar su correo
				String pagina_jsp_ajax = "../ajax/notificaciones-ajax-siat.jsp?";
			       
			    // On submit, the form returns the result of actualizandoMailDesdeNotificacion,
			    // which receives the ajax page and the person id.
			    html += "<form action=\"\" method=\"post\" name=\"FORMULARIO_NOTIFICACION\" id=\"FORMULARIO_NOTIFICACION\" onsubmit=\"return actualizandoMailDesdeNotificacion('"+pagina_jsp_ajax+"','"+idPersona+"');\">\n";
			    html += TagsHTML.inputHidden("Notificacion","", TIPO_NOTIFICACION.ACTUALIZAR_CORREO);
				// The email field is filled with the current email, and the hidden loading div is
				// placed after the submit button.
				html += UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "", "", "Confirme su correo", "EMAIL_PERSONA_NOTIFICACION", 
					 TagsHTML.inputEmail("EMAIL_PERSONA_NOTIFICACION", "", persona.getEmail(), "","","",true, "", false),
					 true, 
					 true , 
					 "<input type=\"submit\" name=\"ActualizarNotificacion\" class=\""+ESTILOS_CSS.BOTON_FORMULARIO_ENVIAR+"\" " +
					 		" value=\"Confirmar\"  id=\"ActualizarNotificacion" +
					 		"\" />" + 
					 		"<center><div id=\"mostrarEnProcesoActualizacion\" style=\"display:none;\" >"+TagsHTML.loadingChico()+"</div></center>\n");        
				html += "</form>";								
				html = UtilsGetHtmlResponsivo.getHTMLAlertaMensajeCerrar(html);
				html += "<br>";
			}
			
		}
		catch (NumberFormatException e)
        {
			e.printStackTrace();
        }
		catch (Exception e)
        {
			e.printStackTrace();
			
        }
		
		// Returns "" when neither case applies or when an exception was caught.
		return html;
	}
	
}
