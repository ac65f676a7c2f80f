package server.actividades;
import comun.constantes.TIPOS_CALIFICACION;
import comun.constantes.TIPO_ACTIVIDAD;
import java.sql.Timestamp;
import java.util.Date;
import java.util.Vector;
import persistencia.dominio.Actividad;
import persistencia.dominio.AulaCompuesta;
import persistencia.dominio.CalificacionActividad;
import persistencia.dominio.Nota;

import server.Control;
import utils.Utils;

/**
 * Each call to getProximasActividades overwrites the three fields below, so their values always
 * belong to the most recent call on this instance.
 */
public class ControlActividades extends Control {
	private String eventoMasCercano = "";
	private Timestamp fechaIniEventoCercano;
	private Timestamp fechaFinEventoCercano;

	/**
	 * Counts the notas whose prórroga deadline falls strictly between fIni and fFin. A deadline
	 * equal to either bound is not counted.
	 */
	public int cantidadActividadesParaRehacerEnPlazo(Date fIni, Date fFin)
			throws Exception {
		int cant = 0;
		try {

			String filtro = "fechaProrroga!=null";

			// The filter keeps only notas that have a prórroga, so getFechaProrroga() below is
			// never null for these results.
			Vector notas = persistencia.getObjectosPorClaseYFiltro(
					"persistencia.dominio.Nota", "", filtro);

			for (int i = 0; i < notas.size(); i++) {
				Nota n = (Nota) notas.elementAt(i);
				// Rebuilds the deadline down to the minute, dropping seconds and milliseconds.
				// getYear() and the Date constructor both count years from 1900, so the year
				// carries over unchanged.
				Date fechaVenc = new Date(n.getFechaProrroga().getYear(), n
						.getFechaProrroga().getMonth(), n.getFechaProrroga()
						.getDate(), n.getFechaProrroga().getHours(), n
						.getFechaProrroga().getMinutes());

				// Both comparisons are strict, so a deadline exactly at fIni or fFin is left out.
				if (fIni.before(fechaVenc) && fFin.after(fechaVenc)) {
					cant++;
				}
			}
		} catch (Exception ee) {
			Utils.generarExcepcion(ee, this.getClass().getSimpleName() + ".java",
					"cantidadActividadesParaRehacerEnPlazo");
		}
		return cant;
	}// cantidadActividadesParaRehacerEnPlazo

	/**
	 * Usada para obtener los estados de Calificación que puede mostrar/permitir
	 * el sistema en una Entrega. Si la actividad no es de comisión individual
	 * se excluye "No Corresponde Entregar"; en los recibidos no se ofrece
	 * prorrogar (ni rehacer si la actividad es de nota solamente); fuera de
	 * los recibidos no se ofrece rehacer ni en corrección.
	 * 
	 * @param recibidos
	 * @param actividadComisionIndividual
	 * @param actSoloNota
	 * @return estados de calificación ordenados, o null si hubo un error
	 * @throws Exception
	 */
	public Vector getEstadosCalificacionGenericos(boolean recibidos,
			boolean actividadComisionIndividual, boolean actSoloNota)
			throws Exception {
		try {
			String filtro = "";

			/*
			 * Solo las actividades con nota individual por comisión ofrecen la
			 * opción "No Corresponde Entregar".
			 */
			if (actividadComisionIndividual == false)
				filtro = filtro + "nombre != \"" + TIPOS_CALIFICACION.NO_CORRESPONDE_ENTREGAR
						+ "\" && ";

			/*
			 * En los recibidos no se puede prorrogar.
			 */
			if (recibidos == true) {

				/*
				 * Sin rehacer para actividades con nota solamente
				 */
				if (actSoloNota)
					filtro = filtro + "nombre != \"" + TIPOS_CALIFICACION.REHACER
							+ "\" && ";

				filtro = filtro + "nombre != \"" + TIPOS_CALIFICACION.PRORROGAR
						+ "\" && ";
			}

			else {
				/*
				 * Fuera de los recibidos no se ofrece rehacer ni en corrección
				 */
				filtro = filtro + "nombre != \"" + TIPOS_CALIFICACION.REHACER
						+ "\" && nombre != \""+ TIPOS_CALIFICACION.EN_CORRECCION + "\" && ";
			}

			// Quito el último " && "
			if (filtro.length() > 0)
				filtro = filtro.substring(0, filtro.length() - 3);

			// The estados come back sorted by their orden field. Any nombre not excluded by the
			// filter above is returned.
			Vector estados = persistencia.getObjectosPorClaseYFiltro(
					"persistencia.dominio.EstadoCalificacion", "orden ascending", filtro);

			return estados;
		} catch (Exception ee) {
			Utils.generarExcepcion(ee, this.getClass().getSimpleName() + ".java",
					"getEstadosCalificacionGenericos");
		}
		// Reached only after an error, so callers must be ready for null.
		return null;
	}// getEstadosCalificacionGenericos

	/**
	 * Devuelve la cantidad de días que faltan para la actividad de envío de
	 * trabajo más cercana de la persona, dentro de los días de alerta del
	 * curso. Devuelve -1 si no hay ninguna o si hubo un error.
	 * También guarda esa actividad, con su fecha de apertura y de cierre, en
	 * los campos privados, que luego se obtienen con getEventoMasCercano(),
	 * getFechaIniEventoCercano() y getFechaFinEventoCercano().
	 */
	public int getProximasActividades(Long idComision, Long idPersona,
			Long idAula) throws Exception {

		try {
			String filtro = "persona.id == " + idPersona
					+ " && actividad.publicacion.borrador == false"
					+ " && actividad.aula.id == " + idComision
					+ " && actividad.tipoActividad.nombre == \""
					+ TIPO_ACTIVIDAD.ENVIO_TRABAJO + "\"";

			String imports = "import java.sql.Timestamp";

			String parametros = "java.sql.Timestamp fechaHoy ," +
					"java.sql.Timestamp fechaNDiasDespues";

			/*
			 * Construyo la Fecha de INICIO, es la 'Fecha del DIA de Hoy' pero
			 * los minutos, segundos.. todo en 0 porque sino al querer comparar
			 * con las fechas de las actividades/Eventos en el motor, excluye
			 * aquellas que son para el dia de Hoy
			 */
			Timestamp fechaHoy = Utils.comienzoDia(Utils.hoySqlDate());

			AulaCompuesta curso = (AulaCompuesta) persistencia
					.getObjectoPorId(
							"persistencia.dominio.AulaCompuesta", idAula);

			// A value of 0 means the course has no alert window configured yet.
			int cantDiasCalendario = curso.getCantDiasAlertaActividad();

			/*
			 * Si el curso todavía no posee la cantidad de días que se
			 * configuran para que avise al Estudiante sobre las próximas
			 * Actividades, se le pone 10 de forma genérica
			 */
			if (cantDiasCalendario == 0)
				cantDiasCalendario = 10;

			// 86400000 is the number of milliseconds in a day. The window ends N days after the
			// current instant, not after the start of today. For example, with 10 days it ends
			// 864,000,000 ms from now.
			Timestamp fechaNDiasDespues = new Timestamp(
					(86400000L * cantDiasCalendario) + new Date().getTime());

			// Limits the search to actividades whose apertura lies between the start of today and
			// the end of the window. The two Timestamps are passed as the declared query
			// parameters.
			filtro = filtro
					+ " & actividad.publicacion.fechaApertura >= fechaHoy "
					+ "& actividad.publicacion.fechaApertura <= fechaNDiasDespues";

			Vector textos = persistencia.getObjectosPorClase(
					"persistencia.dominio.Nota",
					"actividad.publicacion.fechaApertura ascending", filtro,
					"", parametros, fechaHoy, fechaNDiasDespues, null);

			// Because the results are sorted by apertura in ascending order, the first nota holds
			// the closest actividad.
			if (textos.size() > 0) {
				Actividad actMasCercana = ((Nota) textos.elementAt(0))
						.getActividad();

				Timestamp fechaPrimerEvento = Utils
						.comienzoDia(actMasCercana.getPublicacion()
								.getFechaApertura());

				/*
				 * Guardo la actividad más cercana
				 */
				setEventoMasCercano(actMasCercana.getDescripcion());

				/*
				 * Guardo las fechas de apertura y cierre de la actividad más
				 * cercana
				 */
				setFechaIniEventoCercano(actMasCercana.getPublicacion()
						.getFechaApertura());
				setFechaFinEventoCercano(actMasCercana.getPublicacion()
						.getFechaCierre());

				// Both dates are at the start of their day, so the long division gives whole days.
				// It truncates before the conversion to Float. For example, an apertura two days
				// from today gives 172,800,000 / 86,400,000 = 2.
				int diferenciaDias = new Float((fechaPrimerEvento.getTime() - fechaHoy
						.getTime()) / 86400000L).intValue();

				return diferenciaDias;
			}
		} catch (Exception ex) {
			Utils.generarExcepcion(ex, this.getClass().getSimpleName() + ".java",
					"getProximasActividades");
		}
		// Returns -1 both when nothing falls in the window and after an error. In that case the
		// evento fields keep their earlier values.
		return -1;
	}// getProximasActividades

	public void setEventoMasCercano(String eventoMasCercano) {
		this.eventoMasCercano = eventoMasCercano;
	}

	public String getEventoMasCercano() {
		return eventoMasCercano;
	}

	/**
	 * Indica si la calificación individual de la nota está en estado rehacer
	 * y su fecha de prórroga todavía no pasó.
	 * 
	 * @return boolean
	 * @throws Exception
	 */
	public boolean estaEnRehacer(Nota nota) throws Exception {
		try {
			/*
			 * Obtengo la fecha del sistema
			 */
			Date hoy = new Date();

			// Each link in the chain is checked before it is used. Because before() is strict, the
			// nota is no longer in rehacer at the exact instant of the prórroga.
			if (nota != null
					&& (nota.getCalificacionIndividual() != null 
							&& nota.getCalificacionIndividual().getEstadoCalificacion() != null
							&& nota.getCalificacionIndividual().getEstadoCalificacion().getNombre()
									.compareTo(TIPOS_CALIFICACION.REHACER) == 0)
					&& nota.getFechaProrroga() != null
					&& hoy.before(nota.getFechaProrroga()))
				return true;
			return false;

		} catch (Exception ee) {
			Utils.generarExcepcion(ee, this.getClass().getSimpleName() + ".java",
					"estaEnRehacer");
		}
		return false;

	}

	/*
	 * Calificada es: calificado, no entregó o ausente
	 */
	public boolean estaCalificada(Nota nota) throws Exception {
		try {
			// Returns true only for the CALIFICADO, NO_ENTREGO and AUSENTE states. Any other
			// state, or a missing calificación, returns false.
			if (nota != null
					&& (nota.getCalificacionIndividual() != null 
						&& nota.getCalificacionIndividual().getEstadoCalificacion() != null 
						&& (nota.getCalificacionIndividual().getEstadoCalificacion().getNombre()
								.compareTo(TIPOS_CALIFICACION.CALIFICADO) == 0
								|| nota.getCalificacionIndividual().getEstadoCalificacion().getNombre()
										.compareTo(TIPOS_CALIFICACION.NO_ENTREGO) == 0
								|| nota.getCalificacionIndividual().getEstadoCalificacion()
										.getNombre().compareTo(TIPOS_CALIFICACION.AUSENTE) == 0)))
				return true;
			return false;

		} catch (Exception ee) {
			Utils.generarExcepcion(ee, this.getClass().getSimpleName() + ".java",
					"estaCalificada");
		}
		return false;
	}

	public boolean estaEnPlazoProrroga(Nota nota) throws Exception {
		try {
			/*
			 * Obtengo la fecha del sistema
			 */
			Date hoy = new Date();

			// Same checks as estaEnRehacer, but for the PRORROGAR state.
			if (nota != null
					&& (nota.getCalificacionIndividual() != null 
							&& nota.getCalificacionIndividual().getEstadoCalificacion() != null
							&& nota.getCalificacionIndividual().getEstadoCalificacion().getNombre()
									.compareTo(TIPOS_CALIFICACION.PRORROGAR) == 0)
					&& nota.getFechaProrroga() != null
					&& hoy.before(nota.getFechaProrroga()))
				return true;
			else
				return false;
		} catch (Exception ee) {
			Utils.generarExcepcion(ee, this.getClass().getSimpleName() + ".java",
					"estaEnPlazoProrroga");
		}
		return false;

	}

	/*
	 * Sirve para obtener / o crear si es que no tenía (en caso de ser la
	 * 1-primera calificación de la Actividad)
	 */
	public CalificacionActividad obtenerCalificacionIndividual(Nota nota) throws Exception {
		CalificacionActividad calif = null;
		try {
			// Returns the calificación the nota already has, if there is one, so repeated calls do
			// not create duplicates.
			if (nota.getCalificacionIndividual() != null)
				calif = nota.getCalificacionIndividual();
			else {
				calif = new CalificacionActividad();
				// The new calificación is made persistent before it is linked to the nota.
				persistencia.hacerPersistente(calif);
				nota.setCalificacionIndividual(calif);
			}
		} catch (Exception ee) {
			Utils.generarExcepcion(ee, this.getClass().getSimpleName() + ".java",
					"obtenerCalificacioIndividual");
		}
		// This is still null if the nota was null or creating the calificación failed.
		return calif;
	}

	public Timestamp getFechaIniEventoCercano() {
		return fechaIniEventoCercano;
	}

	public void setFechaIniEventoCercano(Timestamp fechaIniEventoCercano) {
		this.fechaIniEventoCercano = fechaIniEventoCercano;
	}

	public Timestamp getFechaFinEventoCercano() {
		return fechaFinEventoCercano;
	}

	public void setFechaFinEventoCercano(Timestamp fechaFinEventoCercano) {
		this.fechaFinEventoCercano = fechaFinEventoCercano;
	}

}// CLASE
