/*
 * Looks up people and password-change requests for administration and updates a request's state.
 * The query methods build a text filter expression and hand it to persistencia. Strings typed by
 * the user pass through escaparLiteral before they are placed inside quoted literals. The update
 * methods load a SolicitudClave by id and set its resolution date, its state and an optional note.
 * Each public method passes any exception to Utils.generarExcepcion, together with the class and
 * method name.
 */
package server.administracion;

import comun.constantes.ESTADO_SOLICITUD_CLAVE;

import java.sql.Connection;
import java.sql.Timestamp;
import java.util.Vector;

import persistencia.Persistencia;
import persistencia.dominio.SolicitudClave;

import server.Control;

import utils.ManejoString;
import utils.Utils;

public class ControlAdministrarSolicitudClave extends Control{


	public ControlAdministrarSolicitudClave(Persistencia persistencia){
		this.persistencia = persistencia;
	}

	public ControlAdministrarSolicitudClave(Persistencia persistencia, Connection conexion){
		this.persistencia = persistencia;
		this.conexionSQL = conexion;
	}	

			
	public ControlAdministrarSolicitudClave(Connection conexion){		
	    this.conexionSQL = conexion;
	}


	
	/**
	 * Backslashes are doubled before quotes are escaped, so the backslash added for a quote is not
	 * doubled again; for example a"b becomes a\"b and a\b becomes a\\b.
	 */
	private static String escaparLiteral(String valor){
		return valor.replace("\\", "\\\\").replace("\"", "\\\"");
	}

    /**
     * Each non-null argument adds one condition ending in " & ". The document number matches as a
     * substring once its dots are removed. Returns null if an exception occurs and
     * generarExcepcion returns.
     */
    public Vector getPersonas(String apellidoPersona, String nombrePersona,  String documentoPersona)throws Exception{
	Vector personas = null;
	try{

		String filtro = "";
		Timestamp primero = null, ultimo = null;
		String parametros = null;
		if(apellidoPersona != null)
			filtro += Utils.armarFiltroBusquedaTexto("apellido",apellidoPersona) + " & ";
		if(nombrePersona != null)
			filtro += Utils.armarFiltroBusquedaTexto("nombre",nombrePersona) + " & ";

		if(documentoPersona != null){
			String nroSinPuntos = ManejoString.eliminarPuntosDelDocumento(documentoPersona);
			filtro += "numeroDoc.indexOf("+ '\"' +escaparLiteral(nroSinPuntos)+'\"'+")"+">= 0 & ";
		}
		// quita el ultimo "& " sobrante
		if (filtro.length() > 0)	filtro = filtro.substring(0, filtro.length() - 2);
		personas = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Persona","",filtro);	 

	}catch(Exception ee){
	    Utils.generarExcepcion(ee, this.getClass().getSimpleName() + ".java", "getPersonas");
	}	
	return personas;
    }


	/**
	 * Joins one equality per state with " ||"; for example {"A","B"} gives estadoSolicitud == "A"
	 * || estadoSolicitud == "B". An empty array skips the query and returns the empty Vector.
	 */
	public Vector obtenerSolicitudesClaveSegunEstado(String[] estados_solic)throws Exception{

		Vector solicitudes = new Vector();
		try{
			if (estados_solic.length > 0){			
				String filtro = "";
				for (int i=0; i<estados_solic.length; i++)
					filtro += " estadoSolicitud == \"" + 
							  escaparLiteral(estados_solic[i]) +
							  '\"' +
							  ((i < estados_solic.length - 1)? " ||" : "");
			
				solicitudes = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.SolicitudClave", filtro);	
			}
		}catch(Exception ee){
		    Utils.generarExcepcion(ee, this.getClass().getSimpleName() + ".java", "obtenerSolicitudesClaveSegunEstado");
		}
		return solicitudes;
	}

	public void solicitudAceptada(String idSolicClave, String mensaje)throws Exception{
		try{
			SolicitudClave solic 	= (SolicitudClave)persistencia.getObjectoPorId("persistencia.dominio.SolicitudClave", new Long(idSolicClave));
			solic.setFechaResuelto(Utils.hoySqlDate());
			solic.setEstadoSolicitud(ESTADO_SOLICITUD_CLAVE.ACEPTADO);
			// An empty message keeps whatever observation is already stored.
			if (mensaje.length() > 0)
				solic.setObservacion(mensaje);
		}catch(Exception ee){
		    Utils.generarExcepcion(ee, this.getClass().getSimpleName() + ".java", "solicitudAceptada");
		}	
	}

	public SolicitudClave solicitudCambioEstado(String idSolicClave, String estado, String observacion)throws Exception{
		SolicitudClave solic = null;
		try{
			solic 	= (SolicitudClave)persistencia.getObjectoPorId("persistencia.dominio.SolicitudClave", new Long(idSolicClave));
			solic.setFechaResuelto(Utils.hoySqlDate());
			solic.setEstadoSolicitud(estado);
			if (observacion.length() > 0)
				solic.setObservacion(observacion);
			
		}catch(Exception ee){
		    Utils.generarExcepcion(ee, this.getClass().getSimpleName() + ".java", "solicitudCambioEstado");
		    // Callers detect a failure by the null result.
		    solic = null;
		}	
		return solic;
	}	
}
