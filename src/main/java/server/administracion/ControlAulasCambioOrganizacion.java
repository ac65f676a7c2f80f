/*
 * Moves selected courses under an organization and enrolls their participants there.
 * cambiarDeOrganizacionAulas builds an OR filter of course ids limited to the course type and
 * reattaches each matched Curso to the target organization. For each participant not yet in that
 * organization, it creates a Participante with the student user type and records that it came from
 * this move and which person made it. obtenerFacultadesDeTipoOrganizacion lists the organizations
 * of one organization type.
 */
package server.administracion;

import cliente.pagina.Pagina;

import comun.constantes.TEXTOS;
import comun.constantes.TIPO_AULAS;
import comun.constantes.TIPO_USUARIOS;
import comun.constantes.USUARIO_AGREGADO_DESDE;

import java.sql.Connection;
import java.util.Iterator;
import java.util.Vector;

import persistencia.Persistencia;
import persistencia.dominio.AulaCompuesta;
import persistencia.dominio.Curso;
import persistencia.dominio.Participante;
import persistencia.dominio.Persona;
import persistencia.dominio.TipoUsuario;

import server.Control;
import server.aula.ControlAula;

import utils.Utils;

public class ControlAulasCambioOrganizacion extends Control{


	public ControlAulasCambioOrganizacion(Persistencia persistencia){
		this.persistencia = persistencia;
	}
	
	public ControlAulasCambioOrganizacion(Connection conexion){
		this.conexionSQL = conexion;
	}

	public ControlAulasCambioOrganizacion(Persistencia persistencia, Connection conexion){
		this.persistencia = persistencia;
		this.conexionSQL = conexion;
	}	



	

	/**
	 * Returns TEXTOS.ACTUALIZACION_DE_DATOS_EXITOSA on success, and an empty string after an
	 * exception is reported through generarExcepcion.
	 */
	public String cambiarDeOrganizacionAulas(String org, String[] aulas, Pagina pagina, Long idPersonaAct)throws Exception{
		try{
			ControlAula controlAula = new ControlAula(persistencia);
			
			String filtro = "(";
			String idAula = "";
			for (int i=0; i<aulas.length; i++){
				// Each id is parsed as a Long, so a non-numeric entry throws before it reaches the
				// filter.
				idAula = new Long(aulas[i]).toString();
		
				filtro += " id == " + 
					idAula + 
					" |";
			}

			// Drops the final " |"; for ids 5 and 7, the text "( id == 5 | id == 7 |" becomes "(
			// id == 5 | id == 7" before the closing parenthesis and the type condition are added.
			if (filtro.length() > 2) 
			 filtro = filtro.substring(0, filtro.length()-2);
			
			filtro += ") & tipoAula.nombre == \"" + TIPO_AULAS.CURSO + '\"';	
			
			Vector aulasSeleccionadas = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Curso", filtro);	
	
			AulaCompuesta aulaOrg = (AulaCompuesta)persistencia.getObjectoPorId("persistencia.dominio.Organizacion", new Long(org));
			
			Persona personaAct = (Persona)persistencia.getObjectoPorId("persistencia.dominio.Persona", idPersonaAct);
			
			Iterator iteradorAulas = aulasSeleccionadas.iterator();	
			while (iteradorAulas.hasNext()){
				Curso aula = (Curso)iteradorAulas.next();
				aula.setAulaCompuesta(aulaOrg);
			
			
				// Takes the first TipoUsuario whose name is the student type; an empty result
				// makes elementAt throw.
				TipoUsuario tipUsuario = (TipoUsuario)persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.TipoUsuario", 
																							"nombre==\"" + 
																							TIPO_USUARIOS.ALUMNO +
																							"\" ").elementAt(0);

				Vector participantesAula = controlAula.getParticipantes(aula.getId());
				
				// los participantes del aula que no esten en la organizacion se agregan como alumnos
				Iterator iteradorParticipantes = participantesAula.iterator();
				while(iteradorParticipantes.hasNext()){
					Participante participanteAula = (Participante)iteradorParticipantes.next();
					Vector participantesOrganizacion = controlAula.getParticipantes(aulaOrg.getId(), participanteAula.getPersona().getId());
					// A participant is added only when the organization lookup succeeds and finds
					// no entry for that person, so moving a course again does not duplicate
					// memberships.
					if (participantesOrganizacion != null && participantesOrganizacion.size() == 0){
						Participante participante = new Participante();          
						participante.setPersona(participanteAula.getPersona());
						participante.setTipoUsuario(tipUsuario);
						participante.setAula(aulaOrg);
						participante.setAgregadoDesde(USUARIO_AGREGADO_DESDE.CAMBIAR_AULA_ORGANIZACION);
						participante.setAgregadoPor(personaAct);
						persistencia.hacerPersistente(participante);				
					}
				}
			}
			return TEXTOS.ACTUALIZACION_DE_DATOS_EXITOSA;
		}catch(Exception ee){
	    	Utils.generarExcepcion(ee, this.getClass().getSimpleName() + ".java", "cambiarDeOrganizacionAulas");
	    	return "";	
		}
	}


	
	public Vector obtenerFacultadesDeTipoOrganizacion(Long idTipoOrg)throws Exception{
		String filtro = " tipoOrganizacion.id==" + idTipoOrg;	
		return persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Organizacion", filtro);
	}
	
	
}
