/*
 * Opens a persistence transaction together with a separate JDBC connection, both held in static
 * fields, and uses them to post one HTML survey request as a login message to the teaching staff
 * of six fixed organisations. initPersistencia must run before commit or rollback, because those
 * two methods end the transaction and close the connection it opened.
 * cargandoEncuestaEquipoDocenteEnMensajeIngreso merges the staff lists into one vector and logs
 * each list through imprimirVectorParticipante. It then saves the message through
 * ControlAdministracion and commits, turning any failure into an error string instead of an
 * exception.
 */
package persistencia.dominio.gestionDeApoyoBD;

import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Iterator;
import java.util.Vector;

import persistencia.Persistencia;
import persistencia.dominio.Participante;

import server.Singleton;
import server.administracion.ControlAdministracion;
import server.general.ControlGeneral;

import utils.Utils;

public class FuncionesDeApoyo {

    /**
     * Shared by every static method and replaced on each initPersistencia call, so only the most
     * recently opened transaction is tracked.
     */
    static Persistencia persistencia=null;
    /**
     * Opened from the Singleton url, user name and password next to the persistence transaction;
     * commit and rollback close it.
     */
    static Connection conexionSQL=null;

    /**
     * Creates a fresh Persistencia with an open transaction, loads the driver class named in
     * Singleton.driver, then connects. Failures while loading the driver or connecting are printed
     * but not rethrown, so the method returns normally with conexionSQL possibly left null.
     */
    public static void initPersistencia() {
        persistencia = new Persistencia();
        persistencia.crearTransaccion();
        Driver driver = null;
        try {
            driver = (Driver) Class.forName(Singleton.driver).newInstance();
        } catch (Exception e) {
           System.out.println(e);
        }
        // Cleared before connecting, so if getConnection throws the field holds null and not a
        // connection from an earlier call.
        conexionSQL = null;
        try {
            conexionSQL = DriverManager.getConnection(Singleton.url, Singleton.userName, Singleton.password);
        } catch (Exception e) {
            System.out.println(e);
        }
        
    }

    /**
     * Commits the transaction, closes the connection and returns true. If either step throws, it
     * rolls back, still tries to close the connection and returns false, so callers never see an
     * exception.
     */
    public static boolean commit(){
		try{
			persistencia.commit();
                        conexionSQL.close();
			return true;
		}
		catch (Exception ex){
			ex.printStackTrace();
			persistencia.rollback();
                        try {
                            conexionSQL.close();
                        } catch (SQLException ex1) {
                            ex1.printStackTrace();
                        }
			return false;

		}
	}

    /**
     * Rolls back and then closes the connection, returning true; any exception is printed and
     * false is returned.
     */
    public static boolean rollback(){										
		try{
			persistencia.rollback();
                        conexionSQL.close();
			return true;
		}
		catch (Exception ex){
			ex.printStackTrace();
			return false;										
		}
  	}

    /**
     * Returns "" on success, "Error : <br/>" when the final commit fails, or that prefix plus the
     * stack trace from Utils.obtenerTraza when anything earlier throws.
     */
    public static String cargandoEncuestaEquipoDocenteEnMensajeIngreso(){
          String salida = "";
          String encuesta = "";
          Timestamp inicio;Timestamp fin;
          try{
              // Must come first, because ControlGeneral and ControlAdministracion below are built
              // on the persistencia this call creates.
              FuncionesDeApoyo.initPersistencia();
              System.out.println("=======================INICIO LA CARGA DE VALOR CALIF BD==========================");
              // Accented letters are written as HTML character entities, so the body can be shown
              // as markup without further encoding.
              encuesta = "<p><u><b>Estimado Docente:</b></u>En el marco del proyecto de investigaci&oacute;n "
                    + "(PPI) &quot;Nuevos ambientes educativos: las tecnolog&iacute;as de la informaci&oacute;n "
                    + "y la comunicaci&oacute;n y el uso de entornos virtuales como apoyo a los procesos de ense&ntilde;anza "
                    + "y aprendizaje en la universidad y escuela media&quot;, los integrantes del equipo estamos realizando un "
                    + "relevamiento sobre el uso de entornos virtuales como apoyo a la presencialidad en las cinco Facultades de "
                    + "nuestra universidad. Es por ello que solicitamos su colaboraci&oacute;n respondiendo a la siguiente encuesta: "
                    + "<a href=\"https://encuesta.example/formulario/viewform\" "
                    + "target=\"_blank\">https://encuesta.example/formulario/viewform</a></p>"
                    + "<p>Desde ya agradecemos su tiempo y predisposici&oacute;n. Saludos cordiales.</p>";
              String titulo = "Pedido de encuesta a docentes de la UNRC sobre el uso de los EVEA como apoyo a la presencialidad.";
              // The message window runs from today up to the timestamp Utils.fechaFinMes(10)
              // returns.
              inicio = Utils.hoySqlDate();
              fin = Utils.fechaFinMes(10);
              Vector organizacionesViejas = new Vector();
              ControlGeneral controlGeneral = new ControlGeneral(persistencia);
              ControlAdministracion controlAdministracion = new ControlAdministracion(persistencia);
              Vector participantes = new Vector();
              Vector participantesTemporal = new Vector();
              // The first result seeds the list and each later one is appended with addAll, which
              // keeps every entry, including any that appear in several results. A null result is
              // only logged-safe: addAll on it throws and sends control to the catch block.
              participantes = controlGeneral.participantesEquipoDocente(new Long(135712));
              imprimirVectorParticipante(participantes,"135712");
              participantesTemporal = controlGeneral.participantesEquipoDocente(new Long(35013474));
              imprimirVectorParticipante(participantesTemporal,"35013474");
              participantes.addAll(participantesTemporal);
              participantesTemporal = controlGeneral.participantesEquipoDocente(new Long(35052426));
              imprimirVectorParticipante(participantesTemporal,"35052426");
              participantes.addAll(participantesTemporal);
              participantesTemporal = controlGeneral.participantesEquipoDocente(new Long(285980001));
              imprimirVectorParticipante(participantesTemporal,"285980001");
              participantes.addAll(participantesTemporal);
              participantesTemporal = controlGeneral.participantesEquipoDocente(new Long(442574842));
              imprimirVectorParticipante(participantesTemporal,"442574842");
              participantes.addAll(participantesTemporal);
              participantesTemporal = controlGeneral.participantesEquipoDocente(new Long(2000500107));
              imprimirVectorParticipante(participantesTemporal,"2000500107");
              participantes.addAll(participantesTemporal);

              System.out.println("participantes.size():"+participantes.size());
              // Stores a single login message addressed to the combined participant vector, using
              // the title, HTML body and date window built above.
              controlAdministracion.grabarMensajeIngreso(new Long(131283), null, titulo, encuesta, inicio,fin, "LecturaHastaSeleccionar",
                      new Long("3032914596"), null, participantes, "", "",null,null,null,null);

              System.out.println("\n =======================TERMINO LA CARGA DE LA BD==========================");
              // If the commit fails (it has already rolled back and closed the connection), an
              // error string is returned instead of the empty string.
              if(!FuncionesDeApoyo.commit()){
                  return "Error : <br/>";
              }
              return salida;
          }catch (Exception ee){
              // Also closes the connection, so this failure path leaves nothing open.
              FuncionesDeApoyo.rollback();
              ee.printStackTrace();
	      return "Error : <br/>"+Utils.obtenerTraza(ee);
          }
      }

      /**
       * Prints the list size and each participant's first and last name, tagged with the
       * organisation id; a null vector prints nothing. If reading a name throws, the participant's
       * id is printed and the loop goes on with the next one.
       */
      private static void imprimirVectorParticipante(Vector participantes,String idOrganizacion){
          if(participantes!=null){
              System.out.println("participantes.size():"+participantes.size());
              Iterator iterator = participantes.iterator();
              while (iterator.hasNext()) {
                  Participante participante = (Participante) iterator.next();
                  try{
                      System.out.println("("+idOrganizacion+")persona:"+participante.getPersona().getNombre()+", "+participante.getPersona().getApellido());
                  }catch(Exception e){
                        e.printStackTrace();
                        System.out.println("errorrr, participante.getId():"+participante.getId());
                    }

              }
          }

      }
      public static void main(String args[]) throws Exception{

      }

}
