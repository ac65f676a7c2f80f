/*
 * Handles notification updates sent as a JSON string over AJAX. It dispatches on the
 * "Notificacion" key, and for the mail-update type it loads a Persona by id, sets the new email
 * and stamps the mail-update time in its ConfiguracionPersonal. All of this runs in one
 * transaction on a static Persistencia shared by every call. It returns a success text, or an
 * empty string when nothing applies or any step fails.
 */
package utils.ajax;

import comun.ImprimirReportes;
import comun.constantes.TEXTOS;
import comun.constantes.TIPO_NOTIFICACION;

import java.sql.Timestamp;
import java.util.Date;

import org.json.simple.JSONObject;
import org.json.simple.JSONValue;

import persistencia.Persistencia;
import persistencia.dominio.ConfiguracionPersonal;
import persistencia.dominio.Persona;

/**
 * Controles relacionados con las notificaciones que se hacen via ajax en el SIAT
 *
 */
public class ControlesNotificacionAJAXSIAT
{
	/**
	 * Relative URL prefix ending in '?' for the notification AJAX page.
	 */
	public static String pagina_jsp_ajax="ajax/notificaciones-ajax-siat.jsp?";

    // Persistencia
    protected static Persistencia persistencia = new Persistencia();
	
	//************************************************************************************************************************++
	// CRUD BASICO
	//************************************************************************************************************************++	
	public static boolean commit()
	{
		// Commits the current transaction of the shared persistencia; on any exception it prints
		// the trace, rolls back and returns false, so callers need not roll back again.
		try
		{
			persistencia.commit();
			return true;
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
			persistencia.rollback();
			return false;
		}

	}

	/**
	 * Rolls back the shared transaction and reports failure of the rollback itself as false
	 * instead of throwing.
	 */
	public static boolean rollback()
	{
		try
		{
			persistencia.rollback();
			return true;
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
			return false;
		}
	}	
	
	
	//************************************************************************************************************************++
	// ACTUALIZAR NOTIFICACION
	//************************************************************************************************************************++	
	public String actualizandoNotificacion(String jsonObjectData) 
	{
		//Parcear JSON
		Object obj = JSONValue.parse(jsonObjectData);
		// The parsed value is cast to JSONObject, so the payload is expected to be a JSON object
		// whose values are read as Strings.
		JSONObject objetoJSON = (JSONObject)obj;
		
		String HTML="";
		
		// When the "Notificacion" key is absent, no update runs and the method returns the empty
		// string.
		String notificacion=(String)objetoJSON.get("Notificacion");
		
		if(notificacion != null)
		{
			ImprimirReportes.ImprimirReporte("ACTUALIZAR_NOTIFICACION:"+notificacion);

			String idPersona=(String)objetoJSON.get("idPersona");
			
			ImprimirReportes.ImprimirReporte("idPersona:"+idPersona);
			
			// ACTUALIZAR_CORREO is the only notification type handled; any other value leaves HTML
			// empty.
			if(notificacion.compareTo(TIPO_NOTIFICACION.ACTUALIZAR_CORREO) == 0)
			{
				String emailPersona=(String)objetoJSON.get("EMAIL_PERSONA_NOTIFICACION");		

				ImprimirReportes.ImprimirReporte("emailPersona:"+emailPersona);
				
				// Appends the success text or the empty string returned by actualizandoMail.
				HTML+=actualizandoMail(idPersona,emailPersona);
			}			
		}		

		return HTML;
	}	
	
	
	//************************************************************************************************************************++
	// FUNCIONES PARA CADA UNA DE LAS NOTIFICACIONES
	//************************************************************************************************************************++	

	private String actualizandoMail(String idPersona, String email) 
	{
		try
		{
			// The transaction must be open before the load and the setter calls, so that the
			// changes below are saved by the commit.
			persistencia.crearTransaccion();

			// new Long parses the id text, so a non-numeric id throws NumberFormatException, which
			// the catch turns into a rollback and an empty result.
			Persona persona=(Persona) persistencia.getObjectoPorId(Persona.class.getName(), new Long(idPersona));
			persona.setEmail(email);
			
			ConfiguracionPersonal configuracionPersonal=persona.getConfiguracionPersonal();
			// Records the current time, in milliseconds since the epoch, as the moment the mail
			// account was last updated.
			configuracionPersonal.setUltimaActualizacionCuentaMail(new Timestamp(new Date().getTime()));
			
			// commit() has already rolled back on failure, so this path just returns the empty
			// string.
			if(!commit())
				return "";
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
			// Undoes the partial changes when the load, a setter or the commit throws, before
			// returning the empty string.
			rollback();
			return "";
		}
		
		// This text is returned only after a successful commit.
		return TEXTOS.ACTUALIZACION_DE_DATOS_EXITOSA;
	}
}
