/*
 * Enrolls a person in a classroom under a chosen role and makes sure the same person is also a
 * student participant of the enclosing career and campus classrooms. It can then place them in a
 * commission and create their activity grades. asignarPersona does the classroom walk and creates
 * the participants; it then calls asignarComisionAAlumno, which uses ControlAula to find the
 * participant just created. Both rely on the persistencia field inherited from Control, and
 * getAulasOrganizacionEnEstado is a separate query over the same engine.
 */
package server.secretaria.aula;

import comun.constantes.ESTADO_AULAS;
import comun.constantes.TIPO_AULAS;
import comun.constantes.TIPO_USUARIOS;
import comun.constantes.USUARIO_AGREGADO_DESDE;

import java.sql.Connection;
import java.util.Vector;

import persistencia.Persistencia;
import persistencia.dominio.Aula;
import persistencia.dominio.AulaCompuesta;
import persistencia.dominio.Comision;
import persistencia.dominio.EstadoAula;
import persistencia.dominio.Organizacion;
import persistencia.dominio.Participante;
import persistencia.dominio.ParticipanteComision;
import persistencia.dominio.Persona;
import persistencia.dominio.TipoAula;
import persistencia.dominio.TipoUsuario;

import server.Control;
import server.actividades.ControlActividades;
import server.aula.ControlAula;

import utils.Utils;

public class ControlAsignaPersona extends Control
{
   /**
    * Sets only the persistence engine; conexionSQL is left as Control provides it.
    */
   public ControlAsignaPersona(Persistencia persistencia) {
    this.persistencia = persistencia;
  }


  /**
   * Sets both the persistence engine and the JDBC connection used by Control.
   */
  public ControlAsignaPersona(Persistencia persistencia, Connection conexion) {
    this.persistencia = persistencia;
    this.conexionSQL = conexion;
  }


  /**
   * Sets only the JDBC connection; the methods here that query persistencia need an instance built
   * with one of the other constructors.
   */
  public ControlAsignaPersona(Connection conexion)
  {
    conexionSQL = conexion;
  }


  /**
   * An empty filter string returns every TipoUsuario, in whatever order the persistence layer
   * gives.
   */
  public Vector obtenerTipoUsuario() throws Exception
  {
    return persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.TipoUsuario", "");
  }


  /**
   * Returns a two-element array: [0] is "S" only when a new participant was created in the target
   * classroom and "N" otherwise, and [1] reads "Aula: <name> Rol: <role>". On failure [1] stays
   * null.
   */
  public String[] asignarPersona(String idPersonaStr, String idAulaStr,
                                 String idComisionStr, String idTipoUsuarioStr,
                                 Long idPersonaAct) throws Exception
  {

    String[] retorno = new String[2];
    String creada = "N";
    // These conversions run outside the try, so a non-numeric id string throws
    // NumberFormatException to the caller instead of returning "N".
    Long idPersona = Long.valueOf(idPersonaStr);
    Long idAula = Long.valueOf(idAulaStr);
    Long idComision = Long.valueOf(idComisionStr);
    Long idTipoUsuario = Long.valueOf(idTipoUsuarioStr);

//    Crear y buscar al usuario. Si tiene mas roles ya perteneceran a este
    try
    {
//   Obtener a la Persona correspondiente a los datos ingresados
      Persona      alumno           = (Persona) persistencia.getObjectoPorId("persistencia.dominio.Persona", idPersona);
      // The acting person is stored as agregadoPor on every record created below.
      Persona      personaAct       = (Persona) persistencia.getObjectoPorId("persistencia.dominio.Persona", idPersonaAct);
//   Obtener el Aula a la cual ingresar el nuevo alumno
      Aula aula = (Aula) persistencia.getObjectoPorId("persistencia.dominio.Aula", idAula);
      // The classroom itself is taken as the career only when it is an Organizacion.
      AulaCompuesta      carrera        = (aula instanceof Organizacion) ? (AulaCompuesta)aula : null;
      // For a non-Organizacion classroom the career is its parent AulaCompuesta, for example a
      // course whose parent is a career.
      if (!(aula instanceof Organizacion))
	     carrera = aula.getAulaCompuesta();

	  AulaCompuesta campus = null;
	  // The campus is the career itself when its TipoAula name equals CAMPUS; otherwise it is
	  // taken one level higher, as the career's own parent.
	  if (carrera != null && carrera.getTipoAula().getNombre().compareTo(TIPO_AULAS.CAMPUS) == 0)
	  {
		campus = carrera;
	  }
	  else
	  {
	    campus = carrera.getAulaCompuesta();
	  }
      // Cached because the career lookup below builds its filter from this id.
      Long         idCarrera    = carrera.getId();
      Long idAlumno = null;
      if (alumno != null)
        idAlumno = alumno.getId();

      Participante participante = null;
      Vector resulParticipante   = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Participante",
                                             "persona.id==" + idAlumno + " && " + "aula.id==" + idAula);

      if ( (resulParticipante != null) && (resulParticipante.size() == 1))
      {
        participante = (Participante) resulParticipante.elementAt(0);
      }

//   Obtener las instancias con los datos de los atributos por defecto
//   de un alumno.

//      Tipo Aula
      TipoAula tipoAulaCampus  = (TipoAula)persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.TipoAula",
                                                 "nombre==\""+TIPO_AULAS.CAMPUS+"\"").elementAt(0);

//      Estado Aula
      EstadoAula estadoAulaActivo  = (EstadoAula)persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.EstadoAula",
                                                 "descripcion==\""+ESTADO_AULAS.ACTIVO+"\"").elementAt(0);

//      Tipo de usuario Alumno
      TipoUsuario  tipoUsuarioAlumno    = (TipoUsuario) persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.TipoUsuario",
                                                 "nombre==\"" + TIPO_USUARIOS.ALUMNO + "\"").elementAt(0);
//      Tipo de usuario a asignar
      TipoUsuario  tipoUsuarioAsignar   = ( (TipoUsuario) persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.TipoUsuario",
                                                 "id==" + idTipoUsuario).elementAt(0));


//      como el alumno siempre sera asignado al campus, crear el participante
//      en el campus
      resulParticipante = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Participante",
                                             "persona.id==" + idAlumno + " && " +
                                             "aula.id==" + campus.getId() +
                                             "&& tipoUsuario.nombre==\"" + TIPO_USUARIOS.ALUMNO + "\"");
     // The campus student record is created only when none exists, so calling the method again for
     // the same person adds no duplicate.
     if ((resulParticipante == null) || (resulParticipante.size() == 0))
      {

//      Crear participante del alumno en el campus
        Participante participanteAlumnoCampus = new Participante();
        // The campus record always gets the ALUMNO role, whatever role was chosen for the target
        // classroom.
        participanteAlumnoCampus.setFechaAlta(Utils.hoySqlDate());
        participanteAlumnoCampus.setPersona(alumno);
        participanteAlumnoCampus.setTipoUsuario(tipoUsuarioAlumno);
        participanteAlumnoCampus.setAula(campus);
        participanteAlumnoCampus.setAgregadoDesde(USUARIO_AGREGADO_DESDE.ASIGNAR_USUARIO_AULAS);
        participanteAlumnoCampus.setAgregadoPor(personaAct);
        // Persisted on its own, before the career and classroom checks; a later failure does not
        // undo it here.
        persistencia.hacerPersistente(participanteAlumnoCampus);
		
      }

      
//      Crear participante del alumno en la carrera
      resulParticipante = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Participante",
                                             "persona.id==" + idAlumno + " && " +
                                             "aula.id==" + idCarrera +
                                             "&& tipoUsuario.nombre==\"" + TIPO_USUARIOS.ALUMNO + "\"");

      // The same check-then-create step, one level down, for the career.
      if ((resulParticipante == null) || (resulParticipante.size() == 0))
      {
        Participante participanteAlumnoCienciaEconomicas = new Participante();
        participanteAlumnoCienciaEconomicas.setFechaAlta(Utils.hoySqlDate());
        participanteAlumnoCienciaEconomicas.setPersona(alumno);
        participanteAlumnoCienciaEconomicas.setTipoUsuario(tipoUsuarioAlumno);
        // Ties the record to the career resolved above, which may be the classroom itself when
        // that is an Organizacion.
        participanteAlumnoCienciaEconomicas.setAula(carrera);
        participanteAlumnoCienciaEconomicas.setAgregadoDesde(USUARIO_AGREGADO_DESDE.ASIGNAR_USUARIO_AULAS);
        participanteAlumnoCienciaEconomicas.setAgregadoPor(personaAct);
        persistencia.hacerPersistente(participanteAlumnoCienciaEconomicas);
      }

//  Crear los participantes correspondientes a los atributos ingresados en el formulario

//   crear el participante del alumno en el aula especifica
      resulParticipante = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Participante",
                                             "persona.id==" + idAlumno + " && " +
                                             "aula.id==" + aula.getId() +
                                             "&& tipoUsuario.id==" + idTipoUsuario);
     // Unlike the two checks above, this one matches the requested role id, so the person can hold
     // several roles in the same classroom but not the same role twice.
     if ((resulParticipante == null) || (resulParticipante.size() == 0))
      {

//      Crear participante del alumno en el aula al que se ingresará al alumno
        Participante participanteAlumnoIngreso2006 = new Participante();
        participanteAlumnoIngreso2006.setFechaAlta(Utils.hoySqlDate());
        participanteAlumnoIngreso2006.setPersona(alumno);
        // Only this record uses the requested role; the campus and career records always use
        // ALUMNO.
        participanteAlumnoIngreso2006.setTipoUsuario(tipoUsuarioAsignar);
        participanteAlumnoIngreso2006.setAula(aula);
        participanteAlumnoIngreso2006.setAgregadoDesde(USUARIO_AGREGADO_DESDE.ASIGNAR_USUARIO_AULAS);
        participanteAlumnoIngreso2006.setAgregadoPor(personaAct);
        persistencia.hacerPersistente(participanteAlumnoIngreso2006);
		// The only place that sets the "S" flag returned in retorno[0].
		creada = "S";
      }
//    Verificar que la comision no sea "555"
      if ("555".compareTo(idComision.toString()) != 0)
      {
    	// Both this commission step and the grade creation below are skipped when the commission
    	// id equals 555.
    	asignarComisionAAlumno(alumno, idAula, idComision, idTipoUsuario,
    			               personaAct);

//    Crear las notas de los participantes nuevos del aula
        ControlActividades controlActividades = new ControlActividades(persistencia);

        // Verificar si le rol asignado es un alumno
        if (tipoUsuarioAsignar.getNombre().compareTo(TIPO_USUARIOS.ALUMNO) == 0)
        {
          // Grades are created only when the assigned role's name equals ALUMNO; other roles get
          // the commission link but no grades.
          controlActividades.crearNotasAParticipantesNuevosDelAula(idAula);
        }
      }

      retorno[0] = creada;
      // Example: a classroom named "Matematica" with the ALUMNO role gives "Aula: Matematica Rol:
      // " followed by the ALUMNO name.
      retorno[1] = "Aula: " + aula.getNombre() + " Rol: " + tipoUsuarioAsignar.getNombre();

      return retorno;
    }
    catch (Exception e)
    {
      // The error is passed to Utils.generarExcepcion together with the file and method name.
      Utils.generarExcepcion(e, this.getClass().getSimpleName() + ".java", "asignarPersona");
      retorno[0] = new String("N");
      return retorno;
    }
  }

  
  /**
   * Creates a ParticipanteComision only when ControlAula finds no commission for the person in
   * this classroom and the commission id resolves. An existing commission membership is never
   * replaced, and its exceptions go through Utils.generarExcepcion rather than to the outer catch
   * of asignarPersona.
   */
  public void asignarComisionAAlumno(Persona persona, Long idAula, Long idComision,
		  							 Long idTipoUsuario, Persona personaAct)
  throws Exception {
	  try {
	      Aula aula = (Aula) persistencia.getObjectoPorId("persistencia.dominio.Aula", idAula);
	      Comision comision = (Comision)persistencia.getObjectoPorId("persistencia.dominio.Comision", idComision);
	      TipoUsuario tipoUsuarioAsignar = (TipoUsuario) persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.TipoUsuario",
	              "id==" + idTipoUsuario).elementAt(0);
	      ControlAula controlAula = new ControlAula(persistencia);
	      // An empty or null result means the person is in no commission of this classroom yet.
	      Vector comisiones = controlAula.getComisionesPersona(idAula, persona.getId());
	      if ((comisiones == null || comisiones.size() == 0) && comision != null)
	      {
	        ParticipanteComision participanteComision = new ParticipanteComision();
	        // Looks up the classroom participant by classroom and person, which asignarPersona
	        // makes sure exists before calling here.
	        Participante participanteAlumno = controlAula.getParticipante(idAula, persona.getId());
	        participanteComision.setParticipante(participanteAlumno);
	        participanteComision.setComision(comision);
	        participanteComision.setFechaAlta(Utils.hoySqlDate());
	        // The commission link carries the requested role, matching the classroom participant.
	        participanteComision.setTipoUsuario(tipoUsuarioAsignar);
	        participanteComision.setAgregadoDesde(USUARIO_AGREGADO_DESDE.ASIGNAR_USUARIO_AULAS);
	        participanteComision.setAgregadoPor(personaAct);
	        persistencia.hacerPersistente(participanteComision);
	        // y crear objetos auxiliares asociados
	        if (tipoUsuarioAsignar.getNombre().compareTo(TIPO_USUARIOS.ALUMNO) == 0)
	        {
	          CompletarDatosAlumno completarDatosAlumno = new CompletarDatosAlumno(persistencia);
	          // The Comision is passed where an Aula is expected, together with the link just
	          // persisted.
	          completarDatosAlumno.agregarNotaDeLasActividadesSegunAula(comision, participanteComision);
	        }

	      }
	  }
	  catch(Exception ee) {
        Utils.generarExcepcion(ee, this.getClass().getSimpleName() + ".java",
        	"asignarComisionAAlumno");
	  }
  }
 
  /**
   * Returns the Cursos whose state is neither FINALIZADO nor ELIMINADO, ordered by upper-cased
   * name; errors are reported and null is returned.
   */
  public Vector getAulasOrganizacionEnEstado(Long idOrganizacion) throws Exception {
	  try {
	      String filtro = "estadoAula.descripcion !=\"" + ESTADO_AULAS.FINALIZADO + "\"" +
          " && estadoAula.descripcion !=\"" + ESTADO_AULAS.ELIMINADO + "\"";
	      // A null organization id drops the parent condition, so courses of every organization
	      // are returned.
	      if (idOrganizacion != null)
	        filtro += " && " + "aulaCompuesta.id == " + idOrganizacion ;
	
	      // The second argument is the ordering expression, so names compare without regard to
	      // case.
	      return persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Curso","nombre.toUpperCase()", filtro);
    }
    catch(Exception ee) {
      Utils.generarExcepcion(ee, this.getClass().getSimpleName() + ".java",
                             "getAulasOrganizacionEnEstado");
    }
    return null;
  }
}
