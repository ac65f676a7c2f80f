/*
 * Serves read requests through two paths. Most methods fetch domain objects through the inherited
 * persistencia, either every object of a class or those matching a filter string built around an
 * id. One method runs a raw SQL grade report per aula through ejecutarSQL on the inherited
 * connection. A caught failure is passed to Utils.generarExcepcion with the class file name and
 * the method name, and null is returned if that call comes back. Which constructor is used decides
 * which of the two paths has its field set.
 */
package server.calificaciones;

import comun.MyException;

import java.sql.Connection;
import java.sql.ResultSet;
import java.util.Vector;

import persistencia.Persistencia;

import server.Control;

import utils.Utils;

public class ControlCalificaciones extends Control {
		
	 /**
	  * Sets only persistencia; conexionSQL keeps whatever value Control gives it, and the SQL
	  * report depends on that value.
	  */
	 public ControlCalificaciones(Persistencia persistencia) {
		 this.persistencia=persistencia;
	 }
	 
	 /**
	  * Sets both fields, so the persistencia lookups and the SQL report can both be used on one
	  * instance.
	  */
	 public ControlCalificaciones(Persistencia persistencia, Connection conexion) {
		 this.persistencia=persistencia;
		 this.conexionSQL=conexion;
	 }
	 
	 
	 /**
	  * Sets only the connection; methods that call persistencia, including the rollback in the
	  * report's failure path, rely on the value Control leaves in that field.
	  */
	 public ControlCalificaciones(Connection conexion) {
		 conexionSQL=conexion;
	 }
		
	public Vector getCalificacioneses(Long idProvincia) throws Exception {
		try {
			Vector ciudades;
				// The filter is text built by concatenation, so an id of 7 gives "provincia.id
				// ==7" and a null id gives "provincia.id ==null".
				ciudades=persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Ciudad","provincia.id ==" + idProvincia);
				return ciudades;
		}catch (Exception ex) {
			Utils.generarExcepcion(ex, getClass().getSimpleName()+".java", "getCalificacioneses");
			return null;
		}
	}
	
	/**
	 * Returns the whole Vector of matches rather than one Persona, so callers must take the
	 * element themselves and handle an empty Vector.
	 */
	public Vector getPersona(Long idPersona) throws Exception {
		try {
			Vector persona;
			persona=persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Persona","id ==" + idPersona);
			return persona;
		}catch (Exception ex) {
			Utils.generarExcepcion(ex, getClass().getSimpleName()+".java", "getPersona");
			return null;
		}
	}
	
	public Vector getAula(Long idAula) throws Exception {
		try {
			Vector aulas;
			// Only MyException is caught below, so any other exception from this lookup reaches
			// the caller without going through generarExcepcion.
			aulas=persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Aula", "aula.id ==" + idAula);
			return aulas; 
		}catch (MyException ex) {
			Utils.generarExcepcion(ex, getClass().getSimpleName()+".java", "getAula");
			return null;
		}
	}
	
	/***** Detalle de calificaciones por Aula   ********/
	
	public ResultSet getDetalledeCalificacionesporAula(Long idAula, String nombreAula) throws Exception {
		String sql = "";
		ResultSet calificacionaula = null;
		
			try {
					
				 // Rows are limited to participants whose TIPO_USUARIO.ID is 131073 and to the
				 // AULA whose id equals idAula; nombreAula is not used in the query. Only grades of
				 // activities of that aula or of its comisiones are taken.
				 sql= "SELECT AULA.nombre as aula, PERSONA.apellido as apellido, PERSONA.nombre as nombre, "+
				 "VALOR_CALIFICACION.nombre as calificacion "+
                 "FROM PARTICIPANTE,TIPO_USUARIO,PERSONA,AULA,NOTA,ACTIVIDAD,AULA AULA_ACTIVIDAD,CALIFICACION_ACTIVIDAD,VALOR_CALIFICACION "+
                 "where PERSONA.persona_id=PARTICIPANTE.persona_id and PARTICIPANTE.aula_id=AULA.aula_id "+ 
                 "AND PARTICIPANTE.tipo_usuario_id=TIPO_USUARIO.tipo_usuario_id and TIPO_USUARIO.ID=131073 "+
                 "and PERSONA.persona_id=NOTA.persona_id AND "+ 
                 "NOTA.actividad_id=ACTIVIDAD.actividad_id AND ACTIVIDAD.aula_id=AULA_ACTIVIDAD.aula_id "+
                 "AND AULA.aula_id IN (AULA_ACTIVIDAD.aula_id, AULA_ACTIVIDAD.aula_compuesta_id) AND "+
                 "NOTA.calificacion_individual_id=CALIFICACION_ACTIVIDAD.calificacion_actividad_id AND "+
                 "CALIFICACION_ACTIVIDAD.valor_calificacion_id=VALOR_CALIFICACION.valor_calificacion_id "+ 
                 "AND AULA.id= " +idAula+" "+
                 "group by AULA.nombre, PERSONA.apellido, PERSONA.nombre, VALOR_CALIFICACION.nombre";
				 
				 // The group by covers all four selected columns, so a person with the same grade
				 // value on several activities of the aula appears once; callers read the columns
				 // aula, apellido, nombre and calificacion.
				 calificacionaula = ejecutarSQL(sql);			
				
			}catch (Exception ex) {
				// Rolls back persistencia before reporting the error, so the failure path needs
				// persistencia set even though the query itself uses the connection.
				persistencia.rollback();
				Utils.generarExcepcion(ex, getClass().getSimpleName()+".java", "getDetalledeCalificacionesporAula");
				return null;
			}
		   return calificacionaula;		
	}
	
	
	/**
	 * Unlike getPersona(Long), this overload applies no filter and returns every Persona.
	 */
	public Vector getPersona() throws Exception {
		try {
			Vector persona;
			persona=persistencia.getObjectosPorClase("persistencia.dominio.Persona");
			return persona;
		}catch (Exception ex) {
			Utils.generarExcepcion(ex, getClass().getSimpleName()+".java", "getPersona");
			return null;
		}
	}
	
	public Vector getCursos() throws Exception {
		try {
			Vector cursos;
			cursos=persistencia.getObjectosPorClase("persistencia.dominio.Curso");
			return cursos;
		}catch (Exception ex) {
			Utils.generarExcepcion(ex, getClass().getSimpleName()+".java", "getCursos");
			return null;
		}
	}
	
	public Vector getAula() throws Exception {
		try {
			Vector aulas;
			aulas=persistencia.getObjectosPorClase("persistencia.dominio.Curso");
			return aulas;
		}catch (Exception ex) {
			Utils.generarExcepcion(ex, getClass().getSimpleName()+".java", "getAula");
			return null;
		}
	}
	
	public Vector getTexto() throws Exception {
		try {
			Vector textosCalif;
			textosCalif=persistencia.getObjectosPorClase("persistencia.dominio.Texto");
			return textosCalif;
		}catch (Exception ex) {
			Utils.generarExcepcion(ex, getClass().getSimpleName()+".java", "getTexto");
			return null;
		}
	}
	
}
