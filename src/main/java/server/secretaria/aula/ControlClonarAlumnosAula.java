/*
 * Copies students from other classrooms into the commissions of a target classroom.
 * obtenerAulasDelUsuario lists the source courses a given person takes part in.
 * clonarAlumnosAComisiones takes two index-aligned vectors, one of person ids and one of
 * commission id strings. For each person it makes sure there is a student participant in the
 * parent organization, in the classroom and in the chosen commission. It then creates grades for
 * the classroom once and returns an HTML summary. Both methods read through the persistencia field
 * inherited from Control.
 */
package server.secretaria.aula;

import comun.constantes.ESTADO_AULAS;
import comun.constantes.TIPO_USUARIOS;
import comun.constantes.USUARIO_AGREGADO_DESDE;

import java.sql.Connection;
import java.util.Vector;

import persistencia.Persistencia;
import persistencia.dominio.Aula;
import persistencia.dominio.Comision;
import persistencia.dominio.Participante;
import persistencia.dominio.ParticipanteComision;
import persistencia.dominio.Persona;
import persistencia.dominio.TipoUsuario;

import server.Control;
import server.actividades.ControlActividades;

import utils.Utils;

/**
 * <b>Class</b>: <code>ControlClonarAlumnosAula</code>
 * 
 * <p> <b>Description</b>: Clona alumnos de otras aulas en las comisiones de un aula.
 */
public class ControlClonarAlumnosAula extends Control
{
  //------------------------------------------------------------------------
  //
  //  Constructores
  //
  //------------------------------------------------------------------------

	public ControlClonarAlumnosAula(Persistencia persistencia) {
		// Sets only the persistence engine used by both query methods.
		this.persistencia = persistencia;
	}


	/**
	 * Sets both the persistence engine and the JDBC connection used by Control.
	 */
	public ControlClonarAlumnosAula(Persistencia persistencia, Connection conexion) {
		this.persistencia = persistencia;
		conexionSQL = conexion;
	}


	/**
	 * Sets only the JDBC connection; persistencia stays as Control provides it.
	 */
	public ControlClonarAlumnosAula(Connection conexion)
	{
		conexionSQL = conexion;
	}

	/**
	 * The filter joins each Curso to its participants through the declared variable participante.
	 * A course is kept when the person participates in it, it is not idAula, and its state is one
	 * of the five listed, so the historial flag does not change the query.
	 */
	public Vector obtenerAulasDelUsuario(Long idPersona, Long idAula, boolean historial) throws Exception
	{
	   Vector cursos = null;
	   try {
		  // Se filtra por los cursos donde idPersona(el profesor) participa.
		  String filtro = "participantes.contains(participante)  & participante.persona.id == " + idPersona;
		  
		  // Se excluye el aula actual y se muestran solo las aulas en preparacion,
		  // preinscripcion, seleccion, finalizado y activo
		  filtro+=" & id!="+idAula;
		  filtro+=" & ( estadoAula.descripcion == \""+ESTADO_AULAS.EN_PREPARACION+"\" ";
		  filtro+="    | estadoAula.descripcion == \""+ESTADO_AULAS.PRE_INSCRIPCION+"\" ";
		  filtro+="    | estadoAula.descripcion == \""+ESTADO_AULAS.SELECCION+"\" ";
		  filtro+="    | estadoAula.descripcion == \""+ESTADO_AULAS.FINALIZADO+"\" ";
		  filtro+="    | estadoAula.descripcion == \""+ESTADO_AULAS.ACTIVO+"\" )";
		 
		  // Vars:
		  String vars = "Participante participante";
		  // The fourth argument declares the variable named in the filter, and results come back
		  // sorted by name ascending.
		  cursos = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Curso", "nombre ascending", filtro, vars);
		  }
		  catch (Exception ee) {
		     Utils.generarExcepcion(ee, this.getClass().getSimpleName() + ".java",
		                            "obtenerAulasDelUsuario");
		  }
		  // Stays null when the query failed and the error was reported.
		  return cursos;

	}

	/**
	 * Agrega los alumnos indicados como participantes del aula y de sus comisiones.
	 * @param idsAlumnos ids de las personas a clonar
	 * @param comisiones ids de las comisiones de cada alumno ("0" para no clonarlo)
	 * @param idAula
	 * @param idPersonaAct
	 * @return mensaje con el resultado de la clonacion
	 * @throws Exception
	 */
	public String clonarAlumnosAComisiones(Vector idsAlumnos, Vector comisiones, Long idAula, Long idPersonaAct)
	throws Exception
	{
	  // Starts empty, so the failure branch returns only its own message.
	  String html = "";	  

	  try {
		Aula aula = (Aula) persistencia.getObjectoPorId("persistencia.dominio.Aula", idAula);
		Persona agregadoPor = (Persona) persistencia.getObjectoPorId("persistencia.dominio.Persona", idPersonaAct);
		TipoUsuario tipoUsr = (TipoUsuario) persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.TipoUsuario",
							  "nombre==\"" + TIPO_USUARIOS.ALUMNO + "\"").elementAt(0);
		// Variables para relacionar el alumno con el aula en cuestion
		Participante participanteNuevo = null;
		Comision comision = null;
		int cantidadNuevosAula = 0;
		int cantidadExistenteAula = 0;
		int cantidadAlumnos = 0;

		// Entry i of comisiones is the commission for person i, so comisiones must hold at least
		// as many entries as idsAlumnos. Persons are Long values and commissions are String
		// values.
		for(int i = 0; i < idsAlumnos.size(); i++) {
			Long idPers = (Long)idsAlumnos.elementAt(i);
			// A non-numeric commission string throws here and ends the whole loop in the catch
			// below; records already persisted for earlier persons remain.
			Long idCom = new Long((String)comisiones.elementAt(i));
			// A commission id of 0 skips the person, so cantidadAlumnos counts only the students
			// actually selected.
			if (!idCom.equals(new Long(0))) {
				cantidadAlumnos++;
				Persona persona = (Persona) persistencia.getObjectoPorId("persistencia.dominio.Persona", idPers);
				// Se inserta como alumno a la organizacion.
				Vector partOrg = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Participante",
									"aula.id==" + aula.getAulaCompuesta().getId() + " && " +
									"tipoUsuario.id==" + tipoUsr.getId() + " && " +
									"persona.id==" + idPers);
				// The organization membership is created only when no student record exists there.
				// It is never counted in the totals.
				if (partOrg.size() == 0) {
					Participante participanteOrg = new Participante();
					participanteOrg.setFechaAlta(Utils.hoySqlDate());
					// Unlike ControlAsignaPersona, cloned records also get today's date as the
					// last access.
					participanteOrg.setFechaUltimoAcceso(Utils.hoySqlDate());
					participanteOrg.setAula(aula.getAulaCompuesta());
					participanteOrg.setPersona(persona);
					participanteOrg.setTipoUsuario(tipoUsr);
					participanteOrg.setAgregadoDesde(USUARIO_AGREGADO_DESDE.CLONACION);
					participanteOrg.setAgregadoPor(agregadoPor);
					persistencia.hacerPersistente(participanteOrg);
				}

				// 3. Se agrega persona_aula
				Vector partAula = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Participante", "aula.id==" + idAula + " && " +
								  "tipoUsuario.id==" + tipoUsr.getId() + " && " + "persona.id==" + idPers);
				// An existing student record in the classroom is reused (the first match), so the
				// commission check below works on the same participant.
				if (partAula.size() > 0)
				  participanteNuevo = (Participante) partAula.elementAt(0);
				else {
				  participanteNuevo = new Participante();
				  participanteNuevo.setFechaAlta(Utils.hoySqlDate());
				  participanteNuevo.setFechaUltimoAcceso(Utils.hoySqlDate());
				  participanteNuevo.setAula(aula);
				  participanteNuevo.setPersona(persona);
				  participanteNuevo.setTipoUsuario(tipoUsr);
				  participanteNuevo.setAgregadoDesde(USUARIO_AGREGADO_DESDE.CLONACION);
				  participanteNuevo.setAgregadoPor(agregadoPor);
				  persistencia.hacerPersistente(participanteNuevo);
				}

				// verificar la comision
				Vector partCom = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.ParticipanteComision", "participante.id==" + participanteNuevo.getId() + " && " +
								 "comision.id==" + idCom);
				// Only a missing participant-commission pair is created and counted as new; an
				// existing pair counts as existing. Each selected student lands in exactly one of
				// the two counters.
				if (partCom.size() == 0) {
					comision = (Comision)persistencia.getObjectoPorId("persistencia.dominio.Comision", idCom);
					ParticipanteComision participanteComisionNuevo = new ParticipanteComision();
					participanteComisionNuevo.setFechaAlta(Utils.hoySqlDate());
					participanteComisionNuevo.setParticipante(participanteNuevo);
					participanteComisionNuevo.setComision(comision);
					participanteComisionNuevo.setAgregadoDesde(USUARIO_AGREGADO_DESDE.CLONACION);
					participanteComisionNuevo.setAgregadoPor(agregadoPor);
					persistencia.hacerPersistente(participanteComisionNuevo);			
					cantidadNuevosAula++;
				}
				else
					cantidadExistenteAula++;
			}
		}

		// Nota por trabajos practicos de un alumno.
		// Nota por foros participaciones de un alumno.
		ControlActividades controlActividades = new ControlActividades(persistencia);
		// Runs once for the whole classroom after the loop, even when no student was added.
		controlActividades.crearNotasAParticipantesNuevosDelAula(idAula);


		// Genera un mensaje para los alumnos clonados
		if (cantidadAlumnos == 1)
		  html = "Se seleccionó 1 alumno para clonar.";
		else
		  html = "Se seleccionaron " + cantidadAlumnos + " alumnos para clonar.";

		// Example: 3 selected, 1 existing and 2 new gives "Se seleccionaron 3 alumnos para
		// clonar.<br> 1 alumno existente.<br> Se han agregado 2 alumnos nuevos al aula."
		if (cantidadExistenteAula > 0) {
		  html += "<br>";
		  if(cantidadExistenteAula > 1)
			html += cantidadExistenteAula + " alumnos existentes.";
		  else
			html += " 1 alumno existente.";
		}

		// With zero new students the message ends with "No se han agregado alumnos.", even when
		// existing ones were counted.
		if (cantidadNuevosAula > 0) {
		  if (cantidadNuevosAula > 1)
			html += "<br> Se han agregado " + cantidadNuevosAula + " alumnos nuevos al aula.";
		  else
			html += "<br> Se ha agregado 1 alumno nuevo al aula.";
		}
		else
		  html += "<br> No se han agregado alumnos.";

	  }
	  catch(Exception e)
	  {
	  	// Appended to whatever text html already held, and the failure is reported through
	  	// Utils.generarExcepcion.
	  	html += "No se ha podido efectuar la clonación.<br/>";
	    Utils.generarExcepcion(e, this.getClass().getSimpleName() + ".java",
	                           "clonarAlumnosAComisiones");
	  }
	  return html;
	}

}
