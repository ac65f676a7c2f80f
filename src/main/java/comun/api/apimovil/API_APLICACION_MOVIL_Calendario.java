package comun.api.apimovil;

import java.sql.Timestamp;
import java.util.Vector;

/**
 * Interface destinada a la comunicación remota entre aplicación móvil y la web.
 */

public interface API_APLICACION_MOVIL_Calendario {
	
	/**
	 * Devuelve un vector con todos los eventos de calendario considerando el intervalo de fechas y el aula,
	 * para una persona que se comunica desde la aplicación móvil.
	 * @param login: login de la persona que desea visualizar su calendario.
	 * @param idAula: identificador del aula para un eventual filtrado.
	 * @param fechaDesde: limite inferior de filtro, para todos los eventos comunes.
	 * @param fechaHasta: limite superior de filtro, para todos los eventos comunes.
	 * @return Vector con los eventos de calendario.
	 * @throws Exception
	 */
	public Vector obtenerEventosCalendario(String login, Long idAula, Timestamp fechaDesde, Timestamp fechaHasta) throws Exception;

}
