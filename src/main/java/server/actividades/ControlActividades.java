package server.actividades;
import comun.constantes.ESTADO_NOTAS;
import comun.constantes.ORDENAR_POR;
import comun.constantes.TEXTOS;
import comun.constantes.TIPOS_CALIFICACION;
import comun.constantes.TIPO_ACTIVIDAD;
import comun.constantes.TIPO_ACTIVIDAD_EN_GRUPOS;

import java.io.File;
import java.sql.Connection;
import java.sql.Timestamp;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

import persistencia.Persistencia;
import persistencia.dominio.Actividad;
import persistencia.dominio.Archivo;
import persistencia.dominio.Aula;
import persistencia.dominio.EstadoNota;
import persistencia.dominio.Nota;
import persistencia.dominio.Persona;
import persistencia.dominio.ValorCalificacion;

import server.Control;
import utils.Utils;
import utils.UtilsFileAndDirectory;

/** <p>Esta clase es la encargada de realizar las operaciones sobre Actividades y sus Notas.</p>*/
public class ControlActividades extends Control
{

	/**<p>Tabla de notas cuya clave es el id de la Persona; cada valor es otra Hashtable cuya clave es el id de la Actividad
	 * y cuyo valor es la Nota correspondiente.</p>*/
	private Hashtable tablaHashNotas = null;

	public UtilsFileAndDirectory utilsFileAndDirectoryDelGrabarArchivo = null;

	/**<p>Evento mas cercano.</p>*/
	private String eventoMasCercano = "";

	/**<p>Tiempo inicial del evento mas cercano.</p>*/
	private Timestamp fechaIniEventoCercano;

	/**<p>Tiempo final del evento mas cercano.</p>*/
	private Timestamp fechaFinEventoCercano;


	/**<p>Constructor por defecto sin conexion SQL.</p>*/
	public ControlActividades ()
	{
	}

	/**<p>Construye un control de datos para gestionar actividades.</p>*/
	public ControlActividades (Persistencia persistencia)
	{
		this.persistencia = persistencia;
	}
	
	/**<p>Construye un control de datos para gestionar actividades.</p>*/
	public ControlActividades (Persistencia persistencia, Connection conexion)
	{
		this.persistencia = persistencia;
		this.conexionSQL = conexion;
	}

	/**<p>Obtiene una lista de trabajos no recibidos por el profesor en el aula.</p>*/
	public Vector getTrabajosNoRecibidos (Long idAula, Long idComision, Long idGrupo, String idActividadAFiltrar,
										  String alcanceActividad) throws Exception
	{
		return getTrabajos (idAula, idComision, idGrupo, idActividadAFiltrar, false, alcanceActividad);
	}

	/**<p>Obtiene una lista de trabajos recibidos por el profesor en el aula.</p>*/
	public Vector getTrabajosRecibidos (Long idAula, Long idComision, Long idGrupo, String idActividadAFiltrar, String alcanceActividad) throws Exception
	{
		return getTrabajos (idAula, idComision, idGrupo, idActividadAFiltrar, true, alcanceActividad);
	}

	/**<p>Obtiene una lista de trabajos recibidos o no por el profesor en el aula.</p>*/
	public Vector getTrabajosRecibidosONo (Long idAula, Long idComision, Long idGrupo, String idActividadAFiltrar, boolean recibidos, String alcanceActividad) throws Exception
	{
		return getTrabajos (idAula, idComision, idGrupo, idActividadAFiltrar, recibidos, alcanceActividad);
	}

	/** <p>Obtiene una lista de trabajos en el aula. Si el parametro 'recibidos' es false, retorna aquellos trabajos que no fueron recibidos.</p>
	 * <p>Si el parametro 'recibidos' es true, retornara aquellos trabajos que fueron recibidos.</p>*/
	private Vector getTrabajos (Long idAula, Long idComision, Long idGrupo, String idActividadAFiltrar, boolean recibidos, String alcanceActividad) throws Exception
	{
		try
		{
			boolean filtrarActividad= true;
			Long idActividadFiltro= null;
			Actividad actividadSola;
			try
			{
					// A value that does not parse as a number, such as "todas", means no single
					// activity is chosen, and every activity in the list goes into the filter.
					idActividadFiltro= new Long (idActividadAFiltrar);
			}
			catch (NumberFormatException ex)
			{
				filtrarActividad= false;
			}

			Aula aula= (Aula)persistencia.getObjectoPorId("persistencia.dominio.Aula",idAula);
			Vector actividades= null;
			if (idGrupo == null)
				actividades= getActividades (idComision, TIPO_ACTIVIDAD.ENVIO_TRABAJO, null, null,false);
			else
				actividades= getActividadesGrupales (idGrupo, TIPO_ACTIVIDAD.ENVIO_TRABAJO, alcanceActividad, false);

			// Notes of the person are tied to a participant, then to the comision or group through
			// participanteComision. Both names are declared in vars below.
			String filtro= "persona.participantes.contains(participante) & ";
			// A received work is a note with an attached file. A work not received is a note whose
			// file is still null.
			if (recibidos)
				filtro+= "archivo != null & ";
			else
				filtro+= "archivo == null & ";
			if (idGrupo == null) // se busca un trabajo en la comision
				filtro+= "participante.participanteComisiones.contains(participanteComision) & participanteComision.comision.id == "+
						idComision + " & (";
			else
			{  // se busca un trabajo en el grupo

				// Activities that are not individual are graded per group, so they are read
				// through getNotasTrabajosGrupales and the participant filter built here is
				// dropped.
				if (alcanceActividad.compareTo(TIPO_ACTIVIDAD_EN_GRUPOS.INDIVIDUAL) != 0)
				{
					if (filtrarActividad)
					{
						// The filtered activity is loaded by id and wrapped in a one-element list,
						// so the grouped lookup sees only that activity.
						actividadSola= (Actividad)persistencia.getObjectoPorId("persistencia.dominio.Actividad",idActividadFiltro);
						actividades= new Vector();
						actividades.add(actividadSola);
						return getNotasTrabajosGrupales (idGrupo, actividades, recibidos);
					}
					else
						return getNotasTrabajosGrupales (idGrupo, actividades, recibidos);
				}
				// la actividad es individual y se buscan los trabajos en el grupo
				else
					filtro+= "participante.participanteComisiones.contains(participanteComision) & "+
							"participanteComision.comision.id == " + idGrupo + " & (";
			}

			if (! filtrarActividad)
			{
				boolean agregoActividad= false;
				for (Iterator i= actividades.iterator(); i.hasNext(); )
				{
					Actividad actividad= (Actividad)i.next();
					// Each id is appended as "actividad.id == X |". After the loop the trailing
					// "|" is cut off, so two ids yield "( actividad.id == 4 | actividad.id == 7)".
					filtro+= " actividad.id == " + actividad.getId() + " |";
					agregoActividad= true;
				}
				// With no activities the group closes as "(false)", so the query stays well formed
				// and returns no notes.
				if (! agregoActividad)
					filtro+= "false";
				else
					filtro= filtro.substring(0, filtro.length() - 1);
				filtro+= ")";
			}
			else
				filtro+= " actividad.id == " + idActividadFiltro + " )";

			// variables usadas en el filtro
			String vars= "ParticipanteComision participanteComision; Participante participante";
			// The variables named in vars must match the ones used in the filter text, or the
			// query fails.
			return persistencia.getObjectosPorClase("persistencia.dominio.Nota", "", filtro, vars, "", null, null, null);
		}
		catch (Exception ee)
		{
			Utils.generarExcepcion (ee, getClass().getSimpleName()+".java",
					"getTrabajos");
		}
		// This is reached only when generarExcepcion returns instead of throwing.
		return null;
	}

	/**<p>Obtiene una lista de trabajos enviados por el alumno en el Aula y en la comision.</p>*/
	public Vector getTrabajosEnviados (Long idPersona, Long idAula, Long idComision) throws Exception
	{
		try
		{
			Aula aula= (Aula)persistencia.getObjectoPorId("persistencia.dominio.Aula",idAula);
			Aula comision= (Aula)persistencia.getObjectoPorId("persistencia.dominio.Aula",idComision);
			// Works may belong to the aula or to the comision, so both lists are joined before the
			// filter is built.
			Vector actividades= getActividadesPorTipo (aula.getId(), TIPO_ACTIVIDAD.ENVIO_TRABAJO,  null, null, false);
			actividades.addAll (getActividadesPorTipo (comision.getId(), TIPO_ACTIVIDAD.ENVIO_TRABAJO,  null, null, false));

			String filtro= "persona.id == "+idPersona+" & (";
			boolean agregoActividad= false;
			for (Iterator i= actividades.iterator(); i.hasNext(); )
			{
				Actividad actividad= (Actividad)i.next();
				filtro+= " actividad.id == " + actividad.getId() + " |";
				agregoActividad= true;
			}
			if (! agregoActividad)
				filtro+= "false";
			else
				filtro= filtro.substring(0, filtro.length() - 1);
			filtro+= ")";
			// Notes of draft publications are left out, so the student only sees published
			// activities.
			filtro+= " & actividad.publicacion.borrador==false";
			return persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Nota", filtro);
		}
		catch (Exception ee)
		{
			Utils.generarExcepcion (ee, getClass().getSimpleName()+".java",
					"getTrabajosEnviados");
		}
		return null;
	}

	/**<p>Obtiene el estado para la Nota (Abierta)</p>*/
	public EstadoNota getEstadoAulaAbierta () throws Exception
	{
		// This assumes an EstadoNota with this description exists. With none, elementAt(0) throws.
		return (EstadoNota)persistencia.getObjectosPorClase("persistencia.dominio.EstadoNota", "",
				"descripcion == \""+ESTADO_NOTAS.ABIERTA+"\"", "", "", null, null, null).elementAt(0);
	}

	/**<p>Obtiene el estado para la Nota (Cerrada)</p>*/
	public EstadoNota getEstadoAulaCerrada () throws Exception
	{
		return (EstadoNota)persistencia.getObjectosPorClase("persistencia.dominio.EstadoNota", "",
				"descripcion == \""+ESTADO_NOTAS.CERRADA+"\"", "", "", null, null, null).elementAt(0);
	}

	/**<p>Obtiene el valor de calificacion = SIN_CALIFICAR.</p>*/
	public ValorCalificacion getValorCalificacionFinCalificar () throws Exception
	{
		return (ValorCalificacion)persistencia.getObjectosPorClase("persistencia.dominio.ValorCalificacion", "",
				"nombre == \""+TIPOS_CALIFICACION.SIN_CALIFICAR+"\"", "", "", null, null, null).elementAt(0);
	}

	/**<p>Obtiene la Nota del alumno para la actividad, usando la tabla de notas.</p>
	 * <p>La tabla se genera en la primera llamada y se reutiliza en las siguientes.</p>*/
	public Nota getNota (Persona alumno, Actividad actividad, Long idAula, Long idComision, Long idGrupo) throws Exception
	{
		try
		{
			// The table is built once, for the aula, comision and group of the first call. Later
			// calls with other ids still read that first table.
			if (tablaHashNotas == null)
				generarTablaHashTrabajosRecibidos (idAula, idComision, idGrupo);

			// A student with no notes has no inner table, so null is returned instead of failing
			// on the cast.
			if (tablaHashNotas.get(alumno.getId()) == null)
				return null;
			else
				return (Nota)((Hashtable)tablaHashNotas.get(alumno.getId())).get(actividad.getId());
		}
		catch (Exception ee)
		{
			Utils.generarExcepcion (ee, getClass().getSimpleName()+".java",
					"getNota");
		}
		return null;
	}

	/**<p>Genera la tabla de notas del grupo, o de la comision si no hay grupo, indexada por persona y actividad.</p>
	 * <p>Las notas sin persona no se incluyen.</p>*/
	private void generarTablaHashTrabajosRecibidos (Long idAula, Long idComision, Long idGrupo) throws Exception
	{
		try
		{
			// inicializo
			tablaHashNotas= new Hashtable();

			// obtengo las notas del grupo o de la comision
			Vector notas;
			// A group takes priority: when idGrupo is given, idComision is ignored.
			if (idGrupo != null)
				notas= getNotas (null, idGrupo, ORDENAR_POR.ACTIVIDAD, null);
			else
				notas= getNotas (idComision, null, ORDENAR_POR.ACTIVIDAD, null);

			for (Enumeration enumeration= notas.elements(); enumeration.hasMoreElements(); )
			{
				Nota nota= (Nota)enumeration.nextElement();
				// A note without a person has no key to file it under, so it is skipped.
				if (nota.getPersona() != null)
				{
					if (tablaHashNotas.get(nota.getPersona().getId()) == null)
						tablaHashNotas.put(nota.getPersona().getId(), new Hashtable());

					// Calificaciones de un alumno
					((Hashtable)tablaHashNotas.get(nota.getPersona().getId())).put(nota.getActividad().getId(), nota);
				}
			}
		}
		catch (Exception ee)
		{
			Utils.generarExcepcion (ee, getClass().getSimpleName()+".java",
					"generarTablaHashTrabajosRecibidos");
		}
	}

	/**<p> Cuando el profesor decide eliminar una actividad recibida.</p>*/
	public String eliminarTrabajo (Long idNota, String pathArchivo) throws Exception
	{
		try
		{
			Nota nota= (Nota)persistencia.getObjectoPorId("persistencia.dominio.Nota",idNota);
			// The activity id is appended directly to the base path, so pathArchivo must already
			// end with the separator before the activity folder.
			pathArchivo+= nota.getActividad().getId();
			Archivo archivo= nota.getArchivo();
			if(archivo != null)
			{
				File f= new File (pathArchivo + "/" + archivo.getNombre());
				// The file on disk is deleted only if present, but the record is still cleared and
				// removed either way.
				if (f.exists())
					f.delete();
				// Clearing file and date returns the note to the not-received state used by
				// getTrabajos.
				nota.setArchivo(null);
				nota.setFecha(null);

				persistencia.deletePersistente(archivo);
			}
			// Also returned when the note had no file and nothing was deleted.
			return TEXTOS.ELIMINACION_DE_DATOS_EXITOSA;
		}
		catch (Exception ee)
		{
			Utils.generarExcepcion (ee, getClass().getSimpleName()+".java",
					"eliminarTrabajo");
		}
		return "";
	}

	/**<p>Cuando el profesor decide eliminar la devolucion asociada a una nota o trabajo.</p>*/
	public String eliminarDevolucion (Long idPersona, Long idActividad, String pathArchivo) throws Exception
	{
		try
		{
			Nota nota= getNota (idPersona, idActividad);
			// Text, author and date of the feedback are cleared even when there is no feedback
			// file.
			nota.getCalificacionIndividual().setDevolucionTexto(null);
			nota.getCalificacionIndividual().setAutorDevolucion(null);
			nota.getCalificacionIndividual().setFechaDevolucion(null);
			Archivo archivo= nota.getCalificacionIndividual().getArchivoDevolucion();
			if(archivo != null)
			{
				// Here pathArchivo is used as given, without the activity id that eliminarTrabajo
				// appends.
				File f= new File (pathArchivo + "/" + archivo.getNombre());
				if (f.exists())
					f.delete();
				nota.getCalificacionIndividual().setArchivoDevolucion(null);

				persistencia.deletePersistente (archivo);
			}
		}
		catch (Exception ee)
		{
			Utils.generarExcepcion (ee, getClass().getSimpleName()+".java",
					"eliminarDevolucion");
		}
		return "";
	}

}
