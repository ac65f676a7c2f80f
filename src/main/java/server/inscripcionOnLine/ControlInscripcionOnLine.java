/*
 * Handles online enrolment for courses. It enrols a person in a course, in the course's
 * organisation and in its commissions, deletes participant records, lists the courses open for
 * enrolment, and builds alert data about new enrollees and upcoming calendar events. Entity work
 * goes through the persistencia instance from Control, while the two detail queries build SQL text
 * and run it through ejecutarSQL. Both enrolment methods work in the same order: course
 * participant, then the organisation participant if it is missing, then commission links, then
 * activity grades. Each query or update method passes caught exceptions to Utils.generarExcepcion
 * and falls back to a default value such as "", null, an empty Vector or -1.
 */
package server.inscripcionOnLine;

import comun.constantes.ESTADO_AULAS;
import comun.constantes.ESTADO_INSCRIPCION_ONLINE;
import comun.constantes.TEXTOS;
import comun.constantes.TIPO_USUARIOS;
import comun.constantes.USUARIO_AGREGADO_DESDE;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Timestamp;
import java.util.Enumeration;
import java.util.Vector;

import persistencia.Persistencia;
import persistencia.dominio.Aula;
import persistencia.dominio.AulaCompuesta;
import persistencia.dominio.Calendario;
import persistencia.dominio.Comision;
import persistencia.dominio.Participante;
import persistencia.dominio.ParticipanteComision;
import persistencia.dominio.Persona;
import persistencia.dominio.Texto;
import persistencia.dominio.TipoUsuario;

import server.Control;
import server.actividades.ControlActividades;
import server.aula.ControlAula;

import utils.Utils;

/**
 * Ésta clase ofrece los servicios relativos a la inscripción en linea: listado de usuarios de un curso y altas y bajas.
 */
public class ControlInscripcionOnLine extends Control {

    /**
     * Crea una nueva instancia del Control
     */
    public  ControlInscripcionOnLine() {
        super();
    }
    /**
     * Sets only persistencia, which is what the entity-based methods (enrolment, deletion, course
     * listing and alerts) read.
     */
    public ControlInscripcionOnLine(Persistencia persistencia) {
        super();
        this.persistencia = persistencia;
    }

    /**
     * Sets both persistencia and conexionSQL, so one instance can serve the entity-based methods
     * and the SQL detail queries alike.
     */
    public ControlInscripcionOnLine(Persistencia persistencia, Connection conexion) {
        super();
        this.persistencia = persistencia;
        this.conexionSQL = conexion;
    }

    /**
     * Sets only conexionSQL, leaving persistencia as whatever Control's constructor gives it.
     */
    public ControlInscripcionOnLine(Connection conexion) {
        super();
        this.conexionSQL = conexion;
    }

    /**
     * Elimina una lista de informacion referente a las personas de la inscripcion on line
     *
     * @return La leyenda de la eliminacion de los registros
     */
    public String eliminarUsuario(Vector idsUsuarioAEliminar) throws Exception {
        // Each element of the Vector must be a Long, because the loop casts it; it is used as a
        // Participante id, not a Persona id. An empty Vector deletes nothing and still returns the
        // success text.
        try {
            Long idPersona;
            Participante participante;
            for (Enumeration eenum = idsUsuarioAEliminar.elements();
                 eenum.hasMoreElements();
                 ) {
                idPersona = (Long) eenum.nextElement();
                participante = (Participante)
                    persistencia.
                    getObjectoPorId("persistencia.dominio.Participante",
                                    idPersona);
                // Deletions happen one by one, so a failure partway through leaves the earlier
                // participants already deleted when control reaches the catch block.
                persistencia.deletePersistente(participante);
            }
            return TEXTOS.ELIMINACION_DE_DATOS_EXITOSA;
        } catch (Exception ee) {
            Utils.generarExcepcion(ee,
                                   getClass().getSimpleName() + ".java",
                                   "eliminarUsuario");
        }
        // Reached only when generarExcepcion returns instead of throwing; callers then get an
        // empty string instead of the success legend.
        return "";
    }
//retorna un REsulSet
  public ResultSet getDetalledeAulas(Long idAulaViaWeb,String nombreAula)throws Exception {
     ResultSet detalledeAulas = null;
     try
     {
               String sql = "";
               // Joins each Aula to its AulaCompuesta and keeps only the row whose AULA.id equals
               // idAulaViaWeb. The GROUP BY on AULA.nombre collapses duplicate join rows into one
               // name and information pair.
               sql = sql +  "SELECT AULA.nombre as aula, AULA_COMPUESTA.informacion as informacion FROM AULA_COMPUESTA,AULA WHERE AULA_COMPUESTA.aula_compuesta_id=AULA.aula_compuesta_id AND AULA.id="+idAulaViaWeb+" GROUP BY AULA.nombre";
              detalledeAulas = ejecutarSQL(sql);
           }
           catch (Exception ee)
           {
             Utils.generarExcepcion(ee,
             getClass().getSimpleName()+".java","getDetalledeAulas" );

           }
           // Stays null if the query threw, so callers must check for null before reading the
           // ResultSet.
           return detalledeAulas;
  }

  public ResultSet getDetalledeAlumnosporAula(Long idAulaViaWeb,Long idPersona,Long idTipoUsuario,String nombreAula)throws Exception {
    ResultSet alumnoaula = null;
    try
    {
            String sql = "";
              // Lists the distinct students of one course: it joins PARTICIPANTE with PERSONA,
              // AULA and TIPO_USUARIO, filters by AULA.id and by the type name
              // TIPO_USUARIOS.ALUMNO, and sorts by surname. Column aliases such as apellido,
              // nro_doc and e_mail are the names callers must use to read the ResultSet.
              sql = sql +
                    "SELECT distinct AULA.nombre as aula, PERSONA.PERSONA_ID as perso, PERSONA.id as id, PARTICIPANTE.FECHA_ALTA "+
                    "as fechaAlta, PERSONA.apellido as apellido, PERSONA.nombre as nombre, PERSONA.calle as domicilio, PERSONA.altura_calle "+
                    "as nro, PERSONA.fecha_nacimiento as fecha_nac, PERSONA.tipo_doc as tipo_doc, PERSONA.numero_doc as nro_doc, "+
                    "PERSONA.numero_celular as nro_celular, PERSONA.telefono as telefono, PERSONA.email as e_mail  "+
                    "FROM PARTICIPANTE,TIPO_USUARIO,PERSONA,AULA WHERE PARTICIPANTE.aula_id=AULA.aula_id  and PARTICIPANTE.persona_id= PERSONA.persona_id " +
                    "and AULA.id="+idAulaViaWeb+
                    " and TIPO_USUARIO.TIPO_USUARIO_ID = PARTICIPANTE.TIPO_USUARIO_ID " +
                    "AND TIPO_USUARIO.NOMBRE = \""+TIPO_USUARIOS.ALUMNO+"\" order by PERSONA.apellido";
              alumnoaula = ejecutarSQL(sql);
         }
         catch (Exception ee)
         {
           Utils.generarExcepcion(ee,
                                  getClass().getSimpleName() + ".java",
                                  "getDetalledeAlumnosporAula");
         }
         return alumnoaula;
  }

  public Long agregarParticipante(Long idAulaViaWeb,Long idPersona,String[] comisiones) throws Exception {
    try {
        // The id is looked up as an Aula but cast to AulaCompuesta, because the method later needs
        // getAulas() to reach the course's commissions.
        AulaCompuesta aula = (AulaCompuesta)persistencia.getObjectoPorId("persistencia.dominio.Aula",idAulaViaWeb);
        Persona persona = (Persona)persistencia.getObjectoPorId("persistencia.dominio.Persona",idPersona);
        // Takes the first TipoUsuario whose nombre equals TIPO_USUARIOS.ALUMNO; an empty result
        // makes elementAt(0) throw before anything is stored.
        TipoUsuario tipousuario = (TipoUsuario)persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.TipoUsuario",  "nombre==\"" + TIPO_USUARIOS.ALUMNO+"\" ").elementAt(0);
        //Participante
        Participante participante = new Participante();
        participante.setAula(aula);
        participante.setPersona(persona);
        participante.setTipoUsuario(tipousuario);
        participante.setFechaAlta(Utils.hoySqlDate());
        participante.setAgregadoDesde(USUARIO_AGREGADO_DESDE.INSCRIPCION_ONLINE);
        participante.setAgregadoPor(persona);
        // The course participant is stored before the organisation and commission records, because
        // each ParticipanteComision created below points to it.
        persistencia.hacerPersistente(participante);
        // creo el Participante del curso a la organizacion
        Aula organizacion = aula.getAulaCompuesta();
        ControlAula controlAula = new ControlAula(persistencia);
        Participante participanteOrganizacion = null;
        // Reuses any existing participation in the organisation. For example, a person already in
        // another course of the same organisation gets no second organisation record.
        participanteOrganizacion = controlAula.getParticipante(organizacion.getId(),persona.getId());
        if(participanteOrganizacion == null)
        {
          participanteOrganizacion = new Participante();
          participanteOrganizacion.setAula(organizacion);
          participanteOrganizacion.setPersona(persona);
          participanteOrganizacion.setTipoUsuario(tipousuario);
          participanteOrganizacion.setFechaAlta(Utils.hoySqlDate());
          participanteOrganizacion.setAgregadoDesde(USUARIO_AGREGADO_DESDE.INSCRIPCION_ONLINE);
          participanteOrganizacion.setAgregadoPor(persona);
          persistencia.hacerPersistente(participanteOrganizacion);
        }
        // The number of commissions chooses the path. With exactly one, the person joins it and
        // comisiones is ignored. With more than one, only the ids listed in comisiones are used.
        // With none, no commission link and no grades are created.
        if(aula.getAulas().size() == 1)
        {
          ParticipanteComision participanteComision = new ParticipanteComision();
          participanteComision.setParticipante(participante);
          participanteComision.setComision((Comision)aula.getAulas().toArray()[0]);
          participanteComision.setFechaAlta(Utils.hoySqlDate());
          participanteComision.setAgregadoDesde(USUARIO_AGREGADO_DESDE.INSCRIPCION_ONLINE);
          participanteComision.setAgregadoPor(persona);
          persistencia.hacerPersistente(participanteComision);
          //creo todas las actividades para el nuevo participante
          ControlActividades controlActividades = new ControlActividades(persistencia);
          // Runs after the commission links are stored, so grade creation for the course's new
          // participants can see this person's commission membership.
          controlActividades.crearNotasAParticipantesNuevosDelAula(idAulaViaWeb);
        }
        else if(aula.getAulas().size() > 1)
        {
          for(int i = 0; i < comisiones.length; i++)
          {
            String comId = comisiones[i];
            // Each entry must be a numeric string; new Long throws NumberFormatException on
            // anything else. That exception lands in the catch block after the course participant
            // has already been stored.
            Comision com = (Comision)persistencia.getObjectoPorId("persistencia.dominio.Comision",new Long(comId));
            ParticipanteComision participanteComision = new ParticipanteComision();
            participanteComision.setParticipante(participante);
            participanteComision.setComision(com);
            participanteComision.setFechaAlta(Utils.hoySqlDate());
            participanteComision.setAgregadoDesde(USUARIO_AGREGADO_DESDE.INSCRIPCION_ONLINE);
            participanteComision.setAgregadoPor(persona);
            persistencia.hacerPersistente(participanteComision);
          }
          ControlActividades controlActividades = new ControlActividades(persistencia);
          controlActividades.crearNotasAParticipantesNuevosDelAula(idAulaViaWeb);
        }

      // The id is read after hacerPersistente, so it is the identity that the persistence layer
      // assigned to the course participant.
      return participante.getId();
    }catch (Exception ee)
    {
      Utils.generarExcepcion(ee,
                             getClass().getSimpleName() + ".java",
                             "agregarParticipante");
    }
    return null;
  }

  /*
   * Devuelve los cursos de una organizacion con inscripcion online activa
   * y en estado en preparacion, pre inscripcion, seleccion o activo
   *
   * @param idOrganizacion -Long Id de la organizacion
   * @return Vector con Cursos de la organizacion que cumplan las condiciones nombradas
   */
  public Vector getAulasOrganizacionParaInscripcion(Long idOrganizacion) throws
      Exception {
    Vector cursos = new Vector();
    try {
      // The filter keeps courses that have active online enrolment and belong to the given
      // organisation. Among those, it keeps only courses whose state description is one of four
      // ESTADO_AULAS values: en preparación, pre-inscripción, selección or activo.
      String filtro = "inscripcionOnline.estado == \"" +ESTADO_INSCRIPCION_ONLINE.ACTIVA+"\"";
      filtro += " & aulaCompuesta.id == "+idOrganizacion;
      Utils.hoySqlDate(); String parametros = "java.sql.Timestamp fechaHoy";
      filtro += " & ( estadoAula.descripcion == \""+ESTADO_AULAS.EN_PREPARACION+"\" ";
      filtro += "    | estadoAula.descripcion == \""+ESTADO_AULAS.PRE_INSCRIPCION+"\" ";
      filtro += "    | estadoAula.descripcion == \""+ESTADO_AULAS.SELECCION+"\" ";
      filtro += "    | estadoAula.descripcion == \""+ESTADO_AULAS.ACTIVO+"\" )";

      cursos = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Curso","nombre.toUpperCase()", filtro);

    } catch (Exception ee) {
      Utils.generarExcepcion(ee,
                             getClass().getSimpleName() + ".java",
                             "getAulasOrganizacionParaInscripcion");
    }
    // When the lookup throws and generarExcepcion returns, the empty Vector created above is
    // returned.
    return cursos;
  }
  public Vector alertaNuevoInscripto(Long idAula,Long idPersona)throws Exception
  {
      Vector inscriptosNuevos = new Vector();
      try
      {
          // First tries a direct participation of the person in idAula, treating the id as a
          // course.
          String filtro = " aula.id == "+idAula+" & persona.id == "+idPersona;
          Vector participantes =  persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Participante", filtro);
          Participante participante = null;
          ParticipanteComision participanteComision = null;
          if(participantes.size() != 0)
            participante = (Participante)participantes.elementAt(0);
          else
          {
            // When there is no direct participation, the same id is treated as a commission id and
            // looked up through ParticipanteComision. If that result is also empty, elementAt(0)
            // throws and control goes to the catch block.
            String filtroComision = " comision.id == "+idAula+" & participante.persona.id == "+idPersona;
            Vector participantesComision = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.ParticipanteComision", filtroComision);
            participanteComision = (ParticipanteComision)participantesComision.elementAt(0);
          }
          // The reference time is the person's last access, taken from whichever record was found.
          Timestamp fechaUltAcc = (participante != null)?participante.getFechaUltimoAcceso():participanteComision.getFechaUltimoAcceso();
          if(fechaUltAcc == null)
            fechaUltAcc = Utils.hoySqlDate();
          String parametros = "java.sql.Timestamp fechaUltAcc";
          // fechaUltAcc is a declared query parameter bound to the Timestamp passed below. The
          // query returns student participants of idAula whose enrolment date is on or after that
          // time.
          String filtroInscriptos = "fechaAlta >= fechaUltAcc";
          filtroInscriptos += " & tipoUsuario.nombre == \""+TIPO_USUARIOS.ALUMNO+"\"";
          filtroInscriptos += "& aula.id == "+idAula;
          inscriptosNuevos = persistencia.getObjectosPorClase("persistencia.dominio.Participante","",filtroInscriptos,"",parametros,fechaUltAcc,null,null);
      }
          catch (Exception ee)
          {
            Utils.generarExcepcion(ee,
                                   getClass().getSimpleName() + ".java",
                                   "alertaNuevoInscripto");
          }
      return inscriptosNuevos;
  }
  public int alertaEventosProximosDias(Long idAula,Long idPersona,Integer dias)throws Exception
    {
      try
      {
          // The course's own calendar; a course with no calendar has no events yet.
          Calendario calendario = ((Aula)persistencia.getObjectoPorId("persistencia.dominio.Aula",idAula)).getCalendario();
          if (calendario == null)
            return -1;
          Long idCalendario = calendario.getId();
          String parametros = "java.sql.Timestamp fechaHoy ,java.sql.Timestamp fechaNDiasDespues";
          // The window starts at the beginning of today, not at the current instant.
          Timestamp fechaHoy = Utils.comienzoDia(Utils.hoySqlDate());
          // The window end is the current instant plus dias times 86,400,000 ms. For example, with
          // dias = 10 at 14:00, it ends at 14:00 ten days later, so later events on that tenth day
          // fall outside.
          Timestamp fechaDiezNDiasDespues = new Timestamp(86400000L*dias.intValue()+(new java.util.Date()).getTime());
          // Only events of this calendar that are not deleted and are flagged to raise an alert
          // are counted.
          String filtro = " comunicacion.id == "+idCalendario+" && eliminado== false  && generarAlerta == true";
          filtro += " & fechaEvento >= fechaHoy & fechaEvento <= fechaNDiasDespues";
          Vector textos =  persistencia.getObjectosPorClase("persistencia.dominio.Texto", "fechaEvento ascending", filtro, "", parametros,fechaHoy,fechaDiezNDiasDespues,null);
          // The query orders by fechaEvento ascending, so element 0 is the nearest event in the
          // window. With no event in the window there is none to count from.
          if (textos.size() == 0)
            return -1;
          Texto eventoMasCercano = (Texto)textos.elementAt(0);// devuelve el de menor fecha
          // Truncating the event to the start of its day makes the difference below a whole number
          // of days.
          Timestamp fechaPrimerEvento = Utils.comienzoDia(eventoMasCercano.getFechaEvento());
          // For example, an event at 15:00 two days from now gives (172,800,000 − 0) / 86,400,000
          // = 2. An event today gives 0, which is why -1 is used to mean that there is nothing to
          // report.
          return new Float((fechaPrimerEvento.getTime()-fechaHoy.getTime())/86400000).intValue();
      }
          catch (Exception ex)
          {
            ex.printStackTrace();
            Utils.generarExcepcion(ex,
                                   getClass().getSimpleName() + ".java",
                                   "alertaEventosProximosDias");
          }
      // The value -1 is also returned after an error, so callers cannot tell a failure apart from
      // an empty window.
      return -1;
    }

  /**
   * Works like agregarParticipante, with two differences: the user type comes from idTipoUsuario
   * instead of always being the student type, and records are marked as added via
   * INSCRIPCION_AGIL. Each commission link also stores the user type.
   */
  public Long agregarParticipanteSegunTipoUsuario(Long idAulaViaWeb,Long idPersona,String[] comisiones,Long idTipoUsuario) throws Exception {
    try {
        AulaCompuesta aula = (AulaCompuesta)persistencia.getObjectoPorId("persistencia.dominio.Aula",idAulaViaWeb);
        Persona persona = (Persona)persistencia.getObjectoPorId("persistencia.dominio.Persona",idPersona);
        // A missing TipoUsuario id is not checked here, so the records below would be stored with
        // whatever the lookup returns.
        TipoUsuario tipousuario = (TipoUsuario)persistencia.getObjectoPorId("persistencia.dominio.TipoUsuario", idTipoUsuario);
        ControlAula controlAula = new ControlAula(persistencia);
        // creo el Participante del curso
        Participante participante = new Participante();
        participante.setAula(aula);
        participante.setPersona(persona);
        participante.setTipoUsuario(tipousuario);
        participante.setFechaAlta(Utils.hoySqlDate());
        participante.setAgregadoDesde(USUARIO_AGREGADO_DESDE.INSCRIPCION_AGIL);
        participante.setAgregadoPor(persona);
        persistencia.hacerPersistente(participante);
        // creo el Participante del curso a la organizacion
        Aula organizacion = aula.getAulaCompuesta();
        Participante participanteOrganizacion = null;
        // Only the first participation in the organisation gets this user type. An existing
        // organisation participant keeps its own type.
        participanteOrganizacion = controlAula.getParticipante(organizacion.getId(),persona.getId());
        if(participanteOrganizacion == null)
        {
          participanteOrganizacion = new Participante();
          participanteOrganizacion.setAula(organizacion);
          participanteOrganizacion.setPersona(persona);
          participanteOrganizacion.setTipoUsuario(tipousuario);
          participanteOrganizacion.setFechaAlta(Utils.hoySqlDate());
          participanteOrganizacion.setAgregadoDesde(USUARIO_AGREGADO_DESDE.INSCRIPCION_AGIL);
          participanteOrganizacion.setAgregadoPor(persona);
          persistencia.hacerPersistente(participanteOrganizacion);
        }
        if(aula.getAulas().size() == 1)
        {
          ParticipanteComision participanteComision = new ParticipanteComision();
          participanteComision.setParticipante(participante);
          participanteComision.setComision((Comision)aula.getAulas().toArray()[0]);
          // Unlike in agregarParticipante, the commission link records the user type too, so a
          // teacher or other non-student role is kept per commission.
          participanteComision.setTipoUsuario(tipousuario);
          participanteComision.setFechaAlta(Utils.hoySqlDate());
          participanteComision.setAgregadoDesde(USUARIO_AGREGADO_DESDE.INSCRIPCION_AGIL);
          participanteComision.setAgregadoPor(persona);
          persistencia.hacerPersistente(participanteComision);
          // creo todas las actividades para el nuevo participante
          ControlActividades controlActividades = new ControlActividades(persistencia);
          controlActividades.crearNotasAParticipantesNuevosDelAula(idAulaViaWeb);
        }
        else if(aula.getAulas().size() > 1)
        {
          // comisiones is read only when the course has more than one commission; in that case a
          // null array would throw here.
          for(int i = 0; i < comisiones.length; i++)
          {
            String comId = comisiones[i];
            Comision com = (Comision)persistencia.getObjectoPorId("persistencia.dominio.Comision",new Long(comId));
            ParticipanteComision participanteComision = new ParticipanteComision();
            participanteComision.setParticipante(participante);
            participanteComision.setComision(com);
            participanteComision.setTipoUsuario(tipousuario);
            participanteComision.setFechaAlta(Utils.hoySqlDate());
            participanteComision.setAgregadoDesde(USUARIO_AGREGADO_DESDE.INSCRIPCION_AGIL);
            participanteComision.setAgregadoPor(persona);
            persistencia.hacerPersistente(participanteComision);
          }
          // creo todas las actividades para el nuevo participante
          ControlActividades controlActividades = new ControlActividades(persistencia);
          controlActividades.crearNotasAParticipantesNuevosDelAula(idAulaViaWeb);
        }

      // Returns the new course participant's id; null comes back only after an exception for which
      // generarExcepcion returned.
      return participante.getId();
    }catch (Exception ee)
    {
      Utils.generarExcepcion(ee,
                             getClass().getSimpleName() + ".java",
                             "agregarParticipanteSegunTipoUsuario");
    }
    return null;
  }

  }
