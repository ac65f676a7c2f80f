/*
 * Test routines against the persistence layer. A helper walks a list of organizations and appends
 * to a caller-supplied vector each organization the person participates in, followed by that
 * person's classrooms in it. A second routine opens a transaction, loads a classroom's students
 * and counts those whose decrypted password contains a fixed substring and whose document number
 * is not one of four excluded values. main only prints random numbers.
 */
package utils;

import comun.ImprimirReportes;
import comun.constantes.TIPO_USUARIOS;

import java.sql.Connection;
import java.sql.DriverManager;
import java.util.Enumeration;
import java.util.Random;
import java.util.Vector;

import persistencia.Persistencia;
import persistencia.dominio.Organizacion;
import persistencia.dominio.Participante;
import persistencia.dominio.Persona;

import server.Singleton;
import server.aula.ControlAula;
import server.general.Util;
import server.organizacion.ControlOrganizacion;

public class PruebaConsultas {
	
	
	/**
	 * Mutates and returns the same aulas vector it receives, so callers get organizations and
	 * classrooms interleaved in the order of organizaciones; an empty organizaciones leaves aulas
	 * untouched.
	 */
	private static Vector obtenerCursosDeLasOrganizaciones(Vector organizaciones, Vector aulas, Long idPersona, ControlOrganizacion controlOrganizacion) throws Exception{
		
		Vector cursos = null;
		
		// --------------------------------------------------------
		// Agrego cada organización en la que participa la persona
		// y las aulas de esa organización que le corresponden.
		// --------------------------------------------------------
		Enumeration enumeration = organizaciones.elements();
		while (enumeration.hasMoreElements()) {
			Organizacion organizacion = (Organizacion) enumeration.nextElement();
			// The organization itself is added only when the person is registered as a participant
			// in it, but its classrooms are fetched either way.
			if(controlOrganizacion.getParticipante(organizacion.getId(), idPersona)!=null){
				aulas.add(organizacion);
			}
			cursos = controlOrganizacion.getAulasOrganizacionUsuario(organizacion.getId(), idPersona, false);
			aulas.addAll(cursos);
		}
		return aulas;
	}
	
	
	/**
	 * Cuenta los alumnos del aula cuya clave contiene "2014",
	 * excluyendo algunos números de documento.
	 * @param idAula
	 */
	public static void listadoAlumnosCargados_y_sus_Claves(Long idAula){
		
		
		  Persistencia persistencia = null;
		  Connection conexionSQL = null;
		  
		  try{
		    
			// The persistence transaction must exist before ControlAula works with it, and it is
			// committed on success or rolled back in the catch.
			persistencia = new Persistencia();
		    persistencia.crearTransaccion();
		    conexionSQL = DriverManager.getConnection(Singleton.url, Singleton.userName, Singleton.password);
		    conexionSQL.setTransactionIsolation(Connection.TRANSACTION_READ_COMMITTED); // sin lecturas sucias
		    
		    ControlAula controlAula = new ControlAula(persistencia);
		    
		    // Asks only for participants of student type in the given classroom.
		    Vector alumnos = controlAula.getParticipantes(idAula, TIPO_USUARIOS.ALUMNO, null);
		    
		    int CONT = 0;
		    
		    Enumeration enumeration = alumnos.elements();
			while (enumeration.hasMoreElements()) {
				Participante participante = (Participante) enumeration.nextElement(); 
					if(participante.getPersona() != null){
						Persona persona = participante.getPersona();
						String claveActual = Util.decrypt(persona.getPassword());
						
						// compareTo returning non-zero means the document differs, so a person is
						// counted only when the substring is present and all four comparisons
						// differ.
						if(claveActual.indexOf("2014")>-1
								&& persona.getNumeroDoc().compareTo("10000001") != 0
								&& persona.getNumeroDoc().compareTo("10000002") != 0
								&& persona.getNumeroDoc().compareTo("10000003") != 0
								&& persona.getNumeroDoc().compareTo("10000004") != 0
				    			){
								CONT++;
							}
					}
			}
			persistencia.commit();
		
		  }catch (Exception ex) { 
			  ex.printStackTrace();
			  persistencia.rollback();
		  }
		
	}
	
	
	
	public static void main(String[] args){
		
		  Random aleatorio = new Random();

		  // Número aleatorio entre 1 y 7.  
		  int Low = 3;  
		  int High = 7;  
		  for (int i = 0; i < 100; i++) 
		  {
		     // Math.random() lies in [0,1), so times 7 and truncated it gives 0 to 6, and the
		     // result 1 to 7; for example 0.5 gives 3.5, truncated to 3, printed as 4.
		     int numeroAleatorio = 1 + (int)(Math.random() * 7);
		     ImprimirReportes.ImprimirReporte("El número aleatorio entre " + 1 + " y " + 100 + " es: " + numeroAleatorio);
		  }
		  
		  
		  
	} // fin main	 
}
