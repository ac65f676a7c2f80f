/*
 * Finds participants across the campus by person data, user types and the aula they belong to.
 * getParticipantesDelCampus builds one filter from person conditions and an OR group of user type
 * ids. When asked, it adds the same aula conditions used for course searches, reached through the
 * participant's aula. It first queries participants in course aulas, then falls back to faculty
 * aulas and then campus aulas when a level returns nothing.
 */
package server.administracion;

import comun.constantes.ESTADO_AULAS;
import comun.constantes.TIPO_AULAS;

import java.sql.Connection;
import java.sql.Timestamp;
import java.util.Vector;

import persistencia.Persistencia;

import server.Control;

import utils.ManejoString;
import utils.Utils;


public class ControlBuscarUsuarioTipoUsuario extends Control{


	public ControlBuscarUsuarioTipoUsuario(Persistencia persistencia){
		this.persistencia = persistencia;
	}

	public ControlBuscarUsuarioTipoUsuario(Persistencia persistencia, Connection conexion){
		this.persistencia = persistencia;
		this.conexionSQL = conexion;
	}	

			
	public ControlBuscarUsuarioTipoUsuario(Connection conexion){		
	    this.conexionSQL = conexion;
	}
    
	
	/**
	 * Doubling backslashes first keeps the backslash added for a quote intact; for example a"b
	 * becomes a\"b inside the quoted literal.
	 */
	private static String escaparLiteral(String valor){
		return valor.replace("\\", "\\\\").replace("\"", "\\\"");
	}

    public Vector getTiposDeUsuario()throws Exception{
      	return persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.TipoUsuario", "nombre", "");	
    }

    public Vector getParticipantesDelCampus(String apellidoPersona, String nombrePersona,
    										String documentoPersona, String nombreUsuario, 
    										String[] tipoUsuario, boolean filtrarAulas, String tipoAula, 
    										String busqTipoOrg, String busqFac, 
    										String tipoAulaAH, String anioHist, String nombreAula,
    										boolean nivelOrg)throws Exception{
	Vector participantes = null;
	try{

		String filtro = "";
		Timestamp primero = null, ultimo = null;
		String parametros = null;
		if(apellidoPersona != null)
			filtro += Utils.armarFiltroBusquedaTexto("persona.apellido",apellidoPersona) + " & ";
		if(nombrePersona != null)
			filtro += Utils.armarFiltroBusquedaTexto("persona.nombre",nombrePersona) + " & ";

		if(documentoPersona != null){
			String nroSinPuntos = ManejoString.eliminarPuntosDelDocumento(documentoPersona);
			// Document numbers and logins match when the given text appears anywhere in the stored
			// value; dots are removed from the document first.
			filtro += "persona.numeroDoc.indexOf("+ '\"' +escaparLiteral(nroSinPuntos)+'\"'+")"+">= 0 & ";
		}
		if(nombreUsuario != null){
			filtro += "persona.login.indexOf("+ '\"' +escaparLiteral(nombreUsuario)+'\"'+")"+">= 0 & ";
		}
					
		String filtroTipoUsr = "";
		// Each id is parsed as a Long, so a non-numeric entry throws. Ids 2 and 4 give "(
		// tipoUsuario.id == 2 | tipoUsuario.id == 4) &". An empty array adds no user type
		// condition.
		for(int k=0; k<tipoUsuario.length; k++){
			String tipoUsr = new Long(tipoUsuario[k]).toString();
			filtroTipoUsr += " tipoUsuario.id == " + tipoUsr + " |"; 
		}
		if (filtroTipoUsr.length() > 0){
			filtroTipoUsr = filtroTipoUsr.substring(0, filtroTipoUsr.length() - 2);
			filtro += "(" + filtroTipoUsr + ") &";
		}
		
		
		
		// busqFac is parsed here only for the organization-level branch below, which places it in
		// the filter without parsing it again.
		if (!filtrarAulas && nivelOrg)
			busqFac = new Long(busqFac).toString();

		if (filtrarAulas){
			
			if (nombreAula.compareTo("") != 0)
				filtro += Utils.armarFiltroBusquedaTexto("aula.nombre", nombreAula) + " & ";
			
			
			if (tipoAula.compareTo("Todas") != 0){
		
				if (tipoAula.compareTo(TIPO_AULAS.CAMPUS) == 0){
					busqFac = new Long(busqFac).toString();
					filtro += " aula.aulaCompuesta.id == " +                  
								busqFac + 
								" & aula.tipoAula.nombre ==\"" + TIPO_AULAS.CURSO + "\" &";
				}else{
				    if (busqFac.compareTo("todas") != 0){
				    	busqFac = new Long(busqFac).toString();
				    	filtro += " aula.aulaCompuesta.id == " +                  
								  busqFac + 
								  " &";
				    }else{
				    	tipoAula = new Long(tipoAula).toString();
					    filtro += " aula.aulaCompuesta.tipoOrganizacion.id == " +                  
									tipoAula + 
									" &";
				    }
				}
			}
		
	
			if (tipoAulaAH.compareTo("Todas") != 0){
				if (tipoAulaAH.compareTo("Activas") == 0){
					// The cast to Curso lets the filter read estadoAula from the participant's
					// aula.
					filtro += " ((Curso)aula).estadoAula.descripcion == \"" +
										ESTADO_AULAS.ACTIVO + "\" &";
				}
				if (tipoAulaAH.compareTo("Historicas") == 0){
					filtro += " ((Curso)aula).estadoAula.descripcion == \"" +
										ESTADO_AULAS.FINALIZADO + "\" &";
					// A chosen year adds the parameters primero and ultimo, which are passed to
					// the queries below.
					if (anioHist.compareTo("Todos") != 0){
						primero = Utils.getTimestamp("01","01", anioHist);
						ultimo = Utils.getTimestamp("31","12",anioHist);
						filtro += " aula.fechaCreacion >= primero & aula.fechaCreacion <= ultimo &";
						parametros = "java.sql.Timestamp primero,java.sql.Timestamp ultimo";			
					}
				}
			}
			}else if(nivelOrg)
			{	filtro +=" (aula.aulaCompuesta.id == " +                  
							busqFac + 
							" || aula.id == " +                  
							busqFac + 
							") &&";
			}
		 
		
		// se busca primero en cursos, si no hay resultados en facultades y luego en el campus
		String filtroAulas = filtro + " aula.tipoAula.nombre ==\"" + TIPO_AULAS.CURSO + "\" ";
		// Every condition ends with a separator, so the aula type clause appended last closes the
		// expression without trimming. When there are no conditions, the clause stands alone.
		participantes = persistencia.getObjectosPorClase( "persistencia.dominio.Participante","",
															filtroAulas, "", parametros, primero,
															ultimo, null, true);
		// Stops at the first level with results, so faculty and campus memberships appear only
		// when the filter matches no course participants.
		if (participantes.size() == 0){
			// The fallback queries take the same parameters, since the filter may reference primero
			// and ultimo.
			String filtroFac = filtro + " aula.tipoAula.nombre ==\"" + TIPO_AULAS.FACULTAD + "\" ";
			participantes = persistencia.getObjectosPorClase( "persistencia.dominio.Participante","",
																filtroFac, "", parametros, primero,
																ultimo, null, true);
			if (participantes.size() == 0){
				String filtroCamp = filtro + " aula.tipoAula.nombre ==\"" + TIPO_AULAS.CAMPUS + "\" ";
				participantes = persistencia.getObjectosPorClase( "persistencia.dominio.Participante","",
																	filtroCamp, "", parametros, primero,
																	ultimo, null, true);			
			}
		}
		
	}catch(Exception ee){
	    Utils.generarExcepcion(ee, this.getClass().getSimpleName() + ".java", "getParticipantesDelCampus");
	}	
	// After a failure this holds what the last successful query set, or null if none ran.
	return participantes;
    }
}
