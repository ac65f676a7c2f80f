/*
 * Saves notification settings for classrooms and organizations, and looks up the campus and
 * faculty organizations. All of this goes through the persistencia field inherited from Control.
 * The save methods only set flags on loaded objects and do not commit anything themselves. The
 * constructor that takes just a Connection does not assign persistencia, which every method here
 * uses.
 */
package server.secretaria.aula;

import comun.constantes.TIPO_AULAS;

import java.sql.Connection;
import java.util.Vector;

import persistencia.Persistencia;
import persistencia.dominio.Aula;
import persistencia.dominio.Organizacion;

import server.Control;
import server.datosGenerales.ControlDatosGenerales;

import utils.Utils;

public class ControlNotificacionConfiguracionGeneral extends Control{

	  public ControlNotificacionConfiguracionGeneral(Persistencia persistencia)
      {
          this.persistencia = persistencia;
      }

	  public ControlNotificacionConfiguracionGeneral(Persistencia persistencia, Connection conexion)
      {
          this.persistencia = persistencia;
          this.conexionSQL = conexion;
      }

	  public ControlNotificacionConfiguracionGeneral(Connection conexion)
      {
          this.conexionSQL =conexion;
      }

	  /**
	   * Returns the first Organizacion whose nombre equals TIPO_AULAS.CAMPUS, cast to Aula. With
	   * no match, elementAt(0) throws ArrayIndexOutOfBoundsException, which is not caught here.
	   */
	  public Aula obtenerCampus() throws Exception {
          String nombreCampus = TIPO_AULAS.CAMPUS;
          return (Aula)persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Organizacion",new StringBuffer("nombre==\"").append(nombreCampus).append("\"").toString()).elementAt(0);
      }




	  /**
	   * Matches on the nombre of the related tipoAula, not on the organization's own name.
	   * Failures go to Utils.generarExcepcion, and null is returned if that call returns.
	   */
	  public Vector obtenerFacultadesDeOrganizacion() throws Exception {
	        try {
	            String filtro;
	            filtro = "tipoAula.nombre==\"" +TIPO_AULAS.FACULTAD + "\"";

	            return persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Organizacion", filtro);
	        } catch (Exception ee) {
	            utils.Utils.generarExcepcion(ee, this.getClass().getSimpleName()+".java", "obtenerFacultadesDeOrganizacion");
	            return null;
	        }
	    }



	/**
	 * idsAulas and estado are parallel vectors: entry i of estado is the text flag for the aula
	 * whose id is entry i of idsAulas. Boolean.parseBoolean gives true only for "true" in any
	 * letter case. So ids [5, 9] with states ["TRUE", "si"] set aula 5 to true and aula 9 to
	 * false. If estado is shorter than idsAulas, elementAt throws.
	 */
	public void guardarConfiguracionGeneral(Vector idsAulas, Vector estado, boolean habNotifGral, boolean habilitarMsj, String notifPor) throws Exception {

        try {
			for (int i = 0; i < idsAulas.size(); i++) {
				Long idAula = (Long) idsAulas.elementAt(i);
				Aula aula = (Aula) persistencia.getObjectoPorId("persistencia.dominio.Organizacion", idAula);
				boolean enviarMailsNotificacion = Boolean.parseBoolean((String) estado.elementAt(i));
				aula.setEnviarMailsNotificacion(enviarMailsNotificacion);
            }

            // GuardarDatosGenerales
            ControlDatosGenerales ctrlDatosGrales = new ControlDatosGenerales(persistencia);

			// Reached only if every aula flag in the loop was set without an exception.
			ctrlDatosGrales.guardarDatosGeneralesNotificaciones(habNotifGral, habilitarMsj, notifPor);

        } catch (Exception ee) {
            utils.Utils.generarExcepcion(ee, this.getClass().getSimpleName() + ".java", "guardarConfiguracionGeneral");
        }

	}




	/**
	 * Uses the same parallel-vector rule as guardarConfiguracionGeneral, but here the ids are
	 * looked up as persistencia.dominio.Curso objects. The organization flag is set last, so a
	 * failure on any aula leaves it unchanged.
	 */
	public void guardarConfiguracionPorOrganizacion(Long idOrg, Vector idsAulas, Vector estado, boolean habNotifOrg) throws Exception {
        try {
			for (int i = 0; i < idsAulas.size(); i++) {
				Long idAula = (Long) idsAulas.elementAt(i);
				Aula aula = (Aula) persistencia.getObjectoPorId("persistencia.dominio.Curso", idAula);
				boolean enviarMailsNotificacion = Boolean.parseBoolean((String) estado.elementAt(i));
				aula.setEnviarMailsNotificacion(enviarMailsNotificacion);
            }
			// aca leo la organizacion con ese idOrg, y le grabo el valor de notificacion booleano.
           Organizacion org = (Organizacion)persistencia.getObjectoPorId("persistencia.dominio.Organizacion", idOrg);
           org.setEnviarMailsNotificacion(habNotifOrg);
        } catch (Exception ee) {
            utils.Utils.generarExcepcion(ee, this.getClass().getSimpleName() + ".java", "guardarConfiguracionPorOrganizacion");
        }
	}

}
