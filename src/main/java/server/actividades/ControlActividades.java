/*
 * Server-side controller for graded assignments (Actividad) and each student's grade record
 * (Nota). It works through the inherited persistencia object, whose queries take filter strings
 * that are assembled here by concatenation. It lists activities and submissions by classroom,
 * commission, group, scope and publication state; it creates and edits activities together with
 * their Publicacion, per-student notes, calendar event texts and pass thresholds; it records
 * submissions, feedback, grades, extensions and rehacer states; and it deletes activities with
 * their files by launching shell commands without waiting. Methods that notify people send nothing
 * themselves: they leave the notification type, recipient ids, subject, body and redirect
 * parameters in the Pagina's session. Instance state shared between calls is tablaHashNotas,
 * filled on the first grade lookup and reused afterwards, plus the nearest-event fields that
 * getProximasActividades sets for the getters.
 */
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
import cliente.pagina.Pagina;
import comun.ExceptionArchivos;
import comun.constantes.ACCIONES_A_REALIZAR;
import comun.constantes.ARCHIVO_DE;
import comun.constantes.ATRIBUTOS_SESSION;
import comun.constantes.ESTADO_GRUPOS;
import comun.constantes.OPCION_SELECT;
import comun.constantes.RECURSOS;
import comun.constantes.SCRIPT_BASH;
import comun.constantes.TIPO_AULAS;
import comun.constantes.TIPO_EVENTO;
import comun.constantes.TIPO_PUBLICACION;
import comun.constantes.TIPO_USUARIOS;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;
import persistencia.dominio.ActividadGrupal;
import persistencia.dominio.ArchivoVersionado;
import persistencia.dominio.AulaCompuesta;
import persistencia.dominio.Calendario;
import persistencia.dominio.CalificacionActividad;
import persistencia.dominio.Comision;
import persistencia.dominio.Comunicacion;
import persistencia.dominio.EstadoCalificacion;
import persistencia.dominio.Grupo;
import persistencia.dominio.NotaAprobarActividad;
import persistencia.dominio.Participante;
import persistencia.dominio.ParticipanteComision;
import persistencia.dominio.Publicacion;
import persistencia.dominio.Texto;
import persistencia.dominio.TipoActividad;
import persistencia.dominio.TipoCalificacion;
import server.aula.ControlAula;
import server.datosPersonales.ControlConfiguracionPersonal;
import server.general.ControlGeneral;
import server.grupo.ControlGrupo;
import server.multiplesAdjuntos.ControlMultiplesAdjuntos;
import server.multiplesAdjuntos.ControlVersionado;
import utils.ManejoString;
import utils.ProcesosEnLinux;
import utils.UtilsGenerarHtml;
import utils.UtilsObjetosDominio;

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
		// Only this constructor stores a connection. getNuevasNotasCargadas,
		// getNuevasDevolucionesCargadas and getActividadesFaltantesParaCorregir pass
		// getConexionSQL() on to ControlGeneral when they look up the person's last access.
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
		// The method first resolves the optional activity filter and picks the candidate
		// activities: commission level when idGrupo is null, the group's otherwise. It then either
		// hands group-scope work to getNotasTrabajosGrupales or builds one Nota query. That query
		// combines the person-participant join, the received or not-received test, the commission
		// or group restriction and a disjunction of activity ids.
		try
		{
			// idActividadAFiltrar is optional. Any text that is not a number, including null or an
			// empty select value, makes new Long throw NumberFormatException. That only switches
			// filtering off, so every candidate activity is used instead of one.
			boolean filtrarActividad= true;
			Long idActividadFiltro= null;
			Actividad actividadSola;
			try
			{
					idActividadFiltro= new Long (idActividadAFiltrar);
			}
			catch (NumberFormatException ex)
			{
				filtrarActividad= false;
			}

			Aula aula= (Aula)persistencia.getObjectoPorId("persistencia.dominio.Aula",idAula);
			Vector actividades= null;
			// Without a group, getActividades lists the commission's published, already opened
			// ENVIO_TRABAJO activities that have no scope. With a group, getActividadesGrupales
			// also adds the activities linked to the group, using alcanceActividad as the scope.
			if (idGrupo == null)
				actividades= getActividades (idComision, TIPO_ACTIVIDAD.ENVIO_TRABAJO, null, null,false);
			else
				actividades= getActividadesGrupales (idGrupo, TIPO_ACTIVIDAD.ENVIO_TRABAJO, alcanceActividad, false);

			// participante is a query variable declared in vars, so this clause binds it to one of
			// the note owner's participants. The commission clause that follows binds
			// participanteComision through it.
			String filtro= "persona.participantes.contains(participante) & ";
			// A submission counts as received when the Nota has an Archivo attached.
			// recibidos=true keeps notes with a file; false keeps those still without one.
			if (recibidos)
				filtro+= "archivo != null & ";
			else
				filtro+= "archivo == null & ";
			// At commission level both the commission test and the opening parenthesis of the
			// activity disjunction are appended here; the parenthesis is closed once the activity
			// ids are added.
			if (idGrupo == null) // se busca un trabajo en la comision
				filtro+= "participante.participanteComisiones.contains(participanteComision) & participanteComision.comision.id == "+
						idComision + " & (";
			else
			{  // se busca un trabajo en el grupo

				// Any group scope other than INDIVIDUAL skips the per-person query: each activity
				// yields at most one representative group note from getNotasTrabajosGrupales, and
				// the method returns early. An INDIVIDUAL group activity falls through and reuses
				// the commission-style clause, with the group id compared against
				// participanteComision.comision.id.
				if (alcanceActividad.compareTo(TIPO_ACTIVIDAD_EN_GRUPOS.INDIVIDUAL) != 0)
				{
					// When the filter id parsed, the candidate list is replaced by that single
					// Actividad, loaded by id, so only its group note can be returned.
					if (filtrarActividad)
					{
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

			// Without a usable filter id the candidate activities become an OR chain. With
			// activities 5 and 7 the text grows to ' actividad.id == 5 | actividad.id == 7 |', the
			// trailing '|' is cut, and ')' closes the parenthesis opened earlier. With a filter id
			// only that single id test is appended, and the candidate list is not consulted.
			if (! filtrarActividad)
			{
				boolean agregoActividad= false;
				for (Iterator i= actividades.iterator(); i.hasNext(); )
				{
					Actividad actividad= (Actividad)i.next();
					filtro+= " actividad.id == " + actividad.getId() + " |";
					agregoActividad= true;
				}
				// An empty candidate list writes the literal false, so the parenthesis is never
				// left empty and the query matches no notes.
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
			// vars declares the two query variables used by the contains() clauses. The empty
			// second argument is the ordering slot, so the notes come back in no particular order.
			return persistencia.getObjectosPorClase("persistencia.dominio.Nota", "", filtro, vars, "", null, null, null);
		}
		catch (Exception ee)
		{
			// On failure the error goes to Utils.generarExcepcion; if that returns, the method
			// answers null, so callers must be ready for a null list.
			Utils.generarExcepcion (ee, getClass().getSimpleName()+".java",
					"getTrabajos");
		}
		return null;
	}

	/**<p>Obtiene una lista de trabajos enviados por el alumno en el Aula y en la comision.</p>*/
	public Vector getTrabajosEnviados (Long idPersona, Long idAula, Long idComision) throws Exception
	{
		// Activities are gathered from two levels: those set on the classroom idAula and those set
		// on the commission idComision, both loaded as Aula. Both sets are restricted to
		// ENVIO_TRABAJO, no scope, published and already opened.
		try
		{
			Aula aula= (Aula)persistencia.getObjectoPorId("persistencia.dominio.Aula",idAula);
			Aula comision= (Aula)persistencia.getObjectoPorId("persistencia.dominio.Aula",idComision);
			Vector actividades= getActividadesPorTipo (aula.getId(), TIPO_ACTIVIDAD.ENVIO_TRABAJO,  null, null, false);
			actividades.addAll (getActividadesPorTipo (comision.getId(), TIPO_ACTIVIDAD.ENVIO_TRABAJO,  null, null, false));

			// The filter pins the person and ORs the activity ids. For activities 3 and 8 it ends
			// as 'persona.id == P & ( actividad.id == 3 | actividad.id == 8 )'. With no activities
			// it ends in '(false)' and matches nothing.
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
			// The draft test is applied again in the Nota query, against each note's own activity,
			// on top of the draft filtering already done by getActividadesPorTipo.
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
		// Takes the first EstadoNota whose descripcion equals ESTADO_NOTAS.ABIERTA. If none
		// exists, elementAt(0) throws, and this method does not catch the exception.
		return (EstadoNota)persistencia.getObjectosPorClase("persistencia.dominio.EstadoNota", "",
				"descripcion == \""+ESTADO_NOTAS.ABIERTA+"\"", "", "", null, null, null).elementAt(0);
	}

	/**<p>Obtiene el estado para la Nota (Cerrada)</p>*/
	public EstadoNota getEstadoAulaCerrada () throws Exception
	{
		// Same lookup for ESTADO_NOTAS.CERRADA, the state most note-creating methods here assign.
		// Each call runs one query, so creating notes in a loop repeats the query for every
		// student.
		return (EstadoNota)persistencia.getObjectosPorClase("persistencia.dominio.EstadoNota", "",
				"descripcion == \""+ESTADO_NOTAS.CERRADA+"\"", "", "", null, null, null).elementAt(0);
	}

	/**<p>Obtiene el valor de calificacion = SIN_CALIFICAR.</p>*/
	public ValorCalificacion getValorCalificacionFinCalificar () throws Exception
	{
		// Returns the first ValorCalificacion named TIPOS_CALIFICACION.SIN_CALIFICAR from any
		// grading scale, since the filter has no tipoCalificacion clause; it throws if there is
		// none.
		return (ValorCalificacion)persistencia.getObjectosPorClase("persistencia.dominio.ValorCalificacion", "",
				"nombre == \""+TIPOS_CALIFICACION.SIN_CALIFICAR+"\"", "", "", null, null, null).elementAt(0);
	}

	/**<p>Obtiene la Nota del alumno para la actividad, usando la tabla de notas.</p>
	 * <p>La tabla se genera en la primera llamada y se reutiliza en las siguientes.</p>*/
	public Nota getNota (Persona alumno, Actividad actividad, Long idAula, Long idComision, Long idGrupo) throws Exception
	{
		try
		{
			// The table is built only while tablaHashNotas is null, from the ids given in that
			// first call. Later calls on the same instance read that table whatever ids they pass,
			// and notes created after it was built are not in it.
			// generarTablaHashTrabajosGrupalesRecibidos also fills this field, keyed by activity
			// instead of person; whichever table is built first is the one both lookups read.
			if (tablaHashNotas == null)
				generarTablaHashTrabajosRecibidos (idAula, idComision, idGrupo);

			// Two-level lookup: persona id first, then activity id. A student with no notes in the
			// table yields null rather than an exception.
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
			// Group notes are used when idGrupo is given. Otherwise the commission's notes are
			// used, which getNotas also takes from the composite classroom level. idAula is not
			// consulted here.
			if (idGrupo != null)
				notas= getNotas (null, idGrupo, ORDENAR_POR.ACTIVIDAD, null);
			else
				notas= getNotas (idComision, null, ORDENAR_POR.ACTIVIDAD, null);

			for (Enumeration enumeration= notas.elements(); enumeration.hasMoreElements(); )
			{
				Nota nota= (Nota)enumeration.nextElement();
				// Notes with no persona are skipped, so getNota can never return them.
				if (nota.getPersona() != null)
				{
					// Example: notes (persona 4, activity 9) and (persona 4, activity 11) give {4:
					// {9: nota1, 11: nota2}}. If two notes share person and activity,
					// Hashtable.put keeps the one that comes later in the description order
					// returned by getNotas.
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
			// pathArchivo is a prefix to which the activity id is appended, so it must end with a
			// separator. For activity 12 the file is looked for at prefix + '12/' + the stored
			// file name.
			pathArchivo+= nota.getActividad().getId();
			Archivo archivo= nota.getArchivo();
			if(archivo != null)
			{
				File f= new File (pathArchivo + "/" + archivo.getNombre());
				// A file missing on disk is not an error; the database side is cleaned either way.
				if (f.exists())
					f.delete();
				// The reference and the submission date are cleared before the Archivo row is
				// deleted. The Nota then reads as not received for getTrabajos, which tests
				// archivo == null.
				nota.setArchivo(null);
				nota.setFecha(null);

				persistencia.deletePersistente(archivo);
			}
			// A note without a file also reports success, since there was nothing to remove.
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
			// The note is found by person and activity, not by note id. The path is used as given,
			// without the activity id that eliminarTrabajo appends.
			Nota nota= getNota (idPersona, idActividad);
			nota.getCalificacionIndividual().setDevolucionTexto(null);
			nota.getCalificacionIndividual().setAutorDevolucion(null);
			nota.getCalificacionIndividual().setFechaDevolucion(null);
			Archivo archivo= nota.getCalificacionIndividual().getArchivoDevolucion();
			if(archivo != null)
			{
				// Only the Archivo's file name is joined to pathArchivo; the path stored in the
				// Archivo is not used here.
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
		// Success and failure both return an empty string, so callers cannot tell them apart from
		// the return value.
		return "";
	}

	
	 /**
	  * Elimina las actividades con sus notas, calificaciones, archivos entregados, archivos adjuntos,
	  * publicación y textos asociados.
	  * @param idsActividadesAEliminar
	  * @param pathCarpetaActividades
	  * @return
	  * @throws Exception
	  */
	 public String eliminarActividades(Vector idsActividadesAEliminar,
				String pathCarpetaActividades) throws Exception {
	    try	   {
	    	
	    	// Each id is handled in turn. An exception inside the loop jumps to the catch at the
	    	// end, so ids after the failing one are not processed and the method returns an empty
	    	// string instead of the success text.
	    	Enumeration enumeration=idsActividadesAEliminar.elements();
			
			while(enumeration.hasMoreElements())			{
			//El objeto Actividad es el padre, tiene referencia a Nota, a Publicacion y archivo (ArchivoVersionado)
				Long idActividad= (Long)enumeration.nextElement();
				
				//puede ser que haya algunos que ya se hayan borrado antes, entonces se continúa
				Actividad actividad=(Actividad)persistencia.getObjectoPorId("persistencia.dominio.Actividad", idActividad);
				if (actividad==null) 
					continue;
				//Aqui se identifica si se trata de una actividad grupal o no, si se tratara de una actividad grupal, vamos a eliminar Archivos que
				//entregaron los grupos y devolución de calificacion grupal que se hizo en esa actividad
				if (actividad.getActividadesGrupales()==null || actividad.getActividadesGrupales().isEmpty()){
			   		//Elimina los archivos asociados a cada nota de la actividad: el entregado por el usuario
				    //y el adjuntado en la devolución de calificación.
					Set notas = actividad.getNotas();
					// Non-group activities: for each note, the student's submission with its
					// versions and the feedback attachment are removed from disk and from the
					// database, followed by the individual grade record.
					Iterator itNotas=notas.iterator();
					while(itNotas.hasNext()){
						Nota nota = (Nota)itNotas.next();
						//si el usuario había entregado un trabajo individual se elimina el archivo y las versiones
					   	if (nota.getArchivo()!=null){
					   		// Order matters here. Version rows and files go first, then the main
					   		// file. The Nota reference is cleared before the Archivo row is
					   		// deleted, so no remaining object points to a deleted one.
					   		Archivo f = nota.getArchivo();
				   			Iterator itVers=f.getArchivosVersionados().iterator();
				   			while (itVers.hasNext()){
				   				ArchivoVersionado aV=(ArchivoVersionado) itVers.next();
								// The removal script receives the directory and the file name as
								// two separate arguments. It is started without waiting, so the
								// database deletes below can complete before the file is actually
								// gone.
								String sentencia = SCRIPT_BASH.ELIMINAR_RM+" "+f.getPath()+" "+aV.getNombre();
								ProcesosEnLinux.ejecutarProcesoEnLinuxSinEsperar(sentencia);
								persistencia.deletePersistente(aV);
				   			}
				   			
				   			// se elimina el archivo físico
							String sentencia = SCRIPT_BASH.ELIMINAR_RM+" "+f.getPath()+" "+f.getNombre();
							ProcesosEnLinux.ejecutarProcesoEnLinuxSinEsperar(sentencia);
							// se elimina la referencia a archivo
				   			nota.setArchivo(null);
				   			
							persistencia.deletePersistente(f);
					   	}
						//si se entrego un archivo con la devolucion de calificacion se elimina
						if (nota.getCalificacionIndividual()!=null && nota.getCalificacionIndividual().getArchivoDevolucion()!=null){
							// The feedback file belongs to the CalificacionActividad, not to the
							// Nota, so it is detached from the grade record.
							Archivo f = nota.getCalificacionIndividual().getArchivoDevolucion();
							// se elimina el archivo físico
							String sentencia = SCRIPT_BASH.ELIMINAR_RM+" "+f.getPath()+" "+f.getNombre();
							ProcesosEnLinux.ejecutarProcesoEnLinuxSinEsperar(sentencia);
							// se elimina la referencia a archivo_devolucion
							nota.getCalificacionIndividual().setArchivoDevolucion(null);
							persistencia.deletePersistente(f);
						}
						
						//eliminar la calificación individual y eliminar la referencia hacia nota
						if (nota.getCalificacionIndividual() !=null){
							// The grade record is detached from the note first and then deleted.
							// The note itself is deleted later, together with all other notes of
							// the activity.
							CalificacionActividad calificacionIndividual = nota.getCalificacionIndividual();
							nota.setCalificacionIndividual(null);
							persistencia.deletePersistente(calificacionIndividual);
						}
					}
				}
				else{
					// Group activities: notes are fetched per ActividadGrupal through
					// ControlActividadesGrupo. The group's shared file and shared grade are
					// handled once per group, using the first note as representative.
					ControlActividadesGrupo ctrlActGrupales = new ControlActividadesGrupo(persistencia);
					
					Iterator itAg=actividad.getActividadesGrupales().iterator();
					while (itAg.hasNext()){
						//por cada grupo analizamos si tienen Archivos adjuntados por el usuario o por devolucion de calificación
						ActividadGrupal ac=(ActividadGrupal)itAg.next();
						//obtenemos las notas grupales e individuales a esa actividad de dicho grupo
						Vector notas= ctrlActGrupales.getNotasDeUnaActividadDeUnGrupo(ac.getGrupo().getId(), actividad.getId(), null);
						
						
						// A group with no notes for this activity has nothing to clean up.
						if (notas.isEmpty())
							continue;
						//EN CASO QUE SE TRATE DE UN TRABAJO GRUPAL PUEDE QUE HAYA UN ARCHIVO ENTREGADO POR EL USUARIO PARA REALIZAR EL TRABAJO
						//O UN ARCHIVO RECIBIDO CON LA CALIFICACION GRUPAL
					   	Nota nota = (Nota)notas.iterator().next();//OBSERVE QUE EN ESTA ITERACIÓN LAS CALIFICACIONES GRUPALES SON IGUALES
						//SE BORRA EL ARCHIVO ASOCIADO A LA NOTA
						if (nota.getArchivo()!=null){
					   		// In a group submission the members' notes point to the same Archivo.
					   		// The file and its versions are removed once, then the reference is
					   		// cleared on every member's note before the row is deleted.
					   		Archivo f = nota.getArchivo();
				   			Iterator itVers=f.getArchivosVersionados().iterator();
				   			while (itVers.hasNext()){
				   				ArchivoVersionado aV=(ArchivoVersionado) itVers.next();
				   				String sentencia = SCRIPT_BASH.ELIMINAR_RM+" "+f.getPath()+" "+aV.getNombre();
								ProcesosEnLinux.ejecutarProcesoEnLinuxSinEsperar(sentencia);
								persistencia.deletePersistente(aV);
				   			}
				   			
				   			// se elimina el archivo físico
							String sentencia = SCRIPT_BASH.ELIMINAR_RM+" "+f.getPath()+" "+f.getNombre();
							ProcesosEnLinux.ejecutarProcesoEnLinuxSinEsperar(sentencia);
							// se elimina la referencia a la nota 
							Iterator itN= notas.iterator();
							while (itN.hasNext()){
								Nota nota2 = (Nota)itN.next();//OBSERVE QUE EN ESTA ITERACIÓN LAS CALIFICACIONES GRUPALES SON IGUALES
								nota2.setArchivo(null);
							}
				   			
							//se elimina el Archivo 
							persistencia.deletePersistente(f);
						}
					   	//SE BORRA EL ARCHIVO ASOCIADO A LA CALIFICACION GRUPAL
					   	if (nota.getCalificacionGrupal()!=null && nota.getCalificacionGrupal().getArchivoDevolucion()!=null){
					   		Archivo f = nota.getCalificacionGrupal().getArchivoDevolucion();
							// se elimina el archivo físico
							String sentencia = SCRIPT_BASH.ELIMINAR_RM+" "+f.getPath()+" "+f.getNombre();
							ProcesosEnLinux.ejecutarProcesoEnLinuxSinEsperar(sentencia);
							// se elimina la referencia a la nota 
							Iterator itN= notas.iterator();
							while (itN.hasNext()){
								Nota nota2 = (Nota)itN.next();//OBSERVE QUE EN ESTA ITERACIÓN LAS CALIFICACIONES GRUPALES SON IGUALES
								// The group grade's feedback file is detached from every member
								// note's group grade record, and once more from the representative
								// note, before the Archivo row is deleted.
								nota2.getCalificacionGrupal().setArchivoDevolucion(null);
							}
							
							nota.getCalificacionGrupal().setArchivoDevolucion(null);
							//se elimina el Archivo 
							persistencia.deletePersistente(f);
					   	}
					   	
					   	//Ahora eliminar las devoluciones individuales
					   	Iterator itNotas= notas.iterator();
					   	// Individual feedback attachments can differ from member to member, so
					   	// each member's note is checked on its own.
					   	while (itNotas.hasNext()){
					   		Nota notaInd=(Nota)itNotas.next();
					   		if (notaInd.getCalificacionIndividual()!=null && notaInd.getCalificacionIndividual().getArchivoDevolucion()!=null){
					   			Archivo f = notaInd.getCalificacionIndividual().getArchivoDevolucion();
					   			String sentencia = SCRIPT_BASH.ELIMINAR_RM+" "+f.getPath()+" "+f.getNombre();
								ProcesosEnLinux.ejecutarProcesoEnLinuxSinEsperar(sentencia);
								//se quita la referencia del objeto CalificacionActividad hacia el archivo
								notaInd.getCalificacionIndividual().setArchivoDevolucion(null);
								
								persistencia.deletePersistente(f);
					   		}
					   	}
					   	
					   	
					   	//eliminar la calificación grupal y eliminar la referencia hacia nota
					   	if (nota.getCalificacionGrupal() !=null){
					   		// Only the representative note's group and individual grade records
					   		// are deleted here. The notes are deleted after this branch, and the
					   		// ActividadGrupal links once all groups are done.
					   		CalificacionActividad calificacionGrupal = nota.getCalificacionGrupal();
					   		nota.setCalificacionGrupal(null);
					   		persistencia.deletePersistente(calificacionGrupal);
					   	}
					   	
					   	//eliminar la calificación individual y eliminar la referencia hacia nota
					   	if (nota.getCalificacionIndividual() !=null){
					   		CalificacionActividad calificacionIndividual = nota.getCalificacionIndividual();
					   		nota.setCalificacionIndividual(null);
					   		persistencia.deletePersistente(calificacionIndividual);
					   	}
						
					}
					
					
					// After every group has been processed, the whole ActividadGrupal collection
					// is deleted in one call.
					persistencia.deletePersistente(actividad.getActividadesGrupales());
				}
				// se eliminan todas las notas
				persistencia.deletePersistente(actividad.getNotas());
				
				//se eliminan los archivos adjuntos de la actividad con sus versiones
				if (actividad.getArchivosAdjuntos().size() > 0){
			      	// Each pass takes the first element from a fresh iterator and removes it from
			      	// the set, instead of removing through the iterator that is looping. The loop
			      	// ends when the set is empty.
			      	while (actividad.getArchivosAdjuntos().size() > 0){
			      		Archivo f=(Archivo)actividad.getArchivosAdjuntos().iterator().next();
			      		
			      		Iterator itVers=f.getArchivosVersionados().iterator();
		   				while (itVers.hasNext()){
		   					ArchivoVersionado aV=(ArchivoVersionado) itVers.next();
		   					String sentencia = SCRIPT_BASH.ELIMINAR_RM+" "+f.getPath()+" "+aV.getNombre();
							ProcesosEnLinux.ejecutarProcesoEnLinuxSinEsperar(sentencia);
							persistencia.deletePersistente(aV);
		   				}
			      		
						// se elimina el archivo físico
						String sentencia = SCRIPT_BASH.ELIMINAR_RM+" "+f.getPath()+" "+f.getNombre();
						ProcesosEnLinux.ejecutarProcesoEnLinuxSinEsperar(sentencia);
						
						//el objeto actividad se quita la referencia hacia el objeto que se eliminará
						actividad.getArchivosAdjuntos().remove(f);
			      		
			      		//se elimina el archivo
						persistencia.deletePersistente(f);
			      	}
				}
				//INSTRUCCIONES CON SH
				// se elimina la carpeta asociada a la actividad
				String elimCarpeta=SCRIPT_BASH.ELIMINAR_RMDIR+" "+pathCarpetaActividades+" "+actividad.getId();
				// The activity's folder is removed, with the parent path and the id passed as
				// separate arguments, after its files were scheduled for removal above.
				ProcesosEnLinux.ejecutarProcesoEnLinuxSinEsperar(elimCarpeta);
				
				//se eliminan todos los textos relacionados a la actividad.
				Vector textosActGrup= persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Texto", "tipoEvento.indexOf(\""+TIPO_EVENTO.ACTIVIDADES+"_"+actividad.getId()+"\")>= 0");
				// Event texts are found by substring on tipoEvento. Commission and group events
				// contain ACTIVIDADES_<id> and per-student events contain PERS_ACTIV_<id>, the
				// formats written by agregarModificarActividad.
				Vector textosActIndiv= persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Texto", "tipoEvento.indexOf(\""+TIPO_EVENTO.PERS_ACTIV+"_"+actividad.getId()+"\")>= 0");
				
				if (textosActGrup.size() > 0){
					persistencia.deletePersistente(textosActGrup);
				}
				
				if (textosActIndiv.size() > 0){
					persistencia.deletePersistente(textosActIndiv);
				}
				
				// The finishing event is read before the activity is deleted, because it is only
				// reachable through the activity, and it is deleted last.
				Texto evento = actividad.getEventoFinalizacion();
				
				// se elimina las relaciones de la publicación
				if (actividad.getPublicacion()!=null){
				    // The publication link is cleared first so the activity no longer refers to
				    // the Publicacion being deleted.
				    Publicacion pub=actividad.getPublicacion();
					actividad.setPublicacion(null);
					persistencia.deletePersistente(pub);
				}
				
				// se eliminan las actividades
				persistencia.deletePersistente(actividad);
				
				// se elimina el texto que sirve como eventofinalizacion
				persistencia.deletePersistente(evento);
			}
		    		
	    	// Reached only when every id was either processed or skipped as already deleted.
	    	return TEXTOS.ELIMINACION_DE_DATOS_EXITOSA;
	    }catch(Exception ee){
			Utils.generarExcepcion(ee, this.getClass().getSimpleName() + ".java", "eliminarActividades");
			return "";
	    }
	    
	}

	
	
	/**
	 * selecciona los valores que puede tomar el tipo de calificación correspondiente al argumento
	 * @param idTipoCalificacion
	 * @return Vector de objetos ValorCalificacion ordenados por su orden.
	 * @throws Exception
	 */
	public Vector getValoresTipoCalificacion(Long idTipoCalificacion) throws Exception{
		// Values of one scale, sorted by their orden field.
		return this.persistencia.getObjectosPorClase("persistencia.dominio.ValorCalificacion", "orden", "tipoCalificacion.id == "+idTipoCalificacion, "", "",null,null,null); 
	}

	
	/**
	 * Obtiene un objeto Nota de la base de datos correspondiente al ID de Nota recibido como argumento.
	 * @param idNota
	 * @return Nota
	 * @throws Exception
	 */
	public Nota getNota(Long idNota) throws Exception{
		return (Nota)persistencia.getObjectoPorId("persistencia.dominio.Nota", idNota);
	}

	
	/**
	 * Obtiene la nota de la persona sobre la actividad recibida
	 * @param idPersona
	 * @param idActividad
	 * @return nota si no hay nota retorna null
	 */
	public Nota getNota(Long idPersona, Long idActividad)	throws Exception{
		// Looks the note up directly in the database, bypassing tablaHashNotas. If several notes
		// match, the first one returned is used.
		try{
			//obtiene todas las notas de la persona en la Actividad
			String filtro = "persona.id == "+idPersona+" & actividad.id == "+idActividad;
			Vector notas = persistencia.getObjectosPorClase("persistencia.dominio.Nota","",filtro, "", "",null,null,null);
			
			if (notas == null || notas.isEmpty())
				return null;
			return (Nota)notas.elementAt(0);
			
		}catch(Exception ee){
			Utils.generarExcepcion(ee, this.getClass().getSimpleName() + ".java", "getNota");
			return null;
		}
	}

	
	/**
	 * Retorna las notas de un grupo sobre las entregas de una lista de actividades. Todas las notas
	 * tienen el mismo boolean recibidos.
	 * @param idGrupo
	 * @param actividades Vector de Objetos Actividad
	 * @param recibidos si son trabajos entregados por los integrantes del grupo (false) o
	 * 									si son los trabajos recibidos para el grupo (true)
	 * @return Vector de objetos de Notas
	 * @throws Exception
	 */
	public Vector getNotasTrabajosGrupales(Long idGrupo, Vector actividades, boolean recibidos) throws Exception{
		// notas is created before the try, so an error part-way through returns the notes gathered
		// so far instead of null.
		Vector notas = new Vector();
		try{
			Vector corriente = null;
			ControlActividadesGrupo controlActividadesGrupo = new ControlActividadesGrupo(this.persistencia);
			//Todas las notas tienen el mismo boolean
			Boolean recib = new Boolean(recibidos);
			// Only the first note of each activity is kept. In a group activity the members' notes
			// share the group result, so one note stands for the whole group. Activities with no
			// note in the requested received state add nothing.
			Iterator i = actividades.iterator();
			while (i.hasNext()){
				Actividad actividad = (Actividad)i.next();
				//obtiene la nota de la actividad
				corriente = controlActividadesGrupo.getNotasDeUnaActividadDeUnGrupo(idGrupo, actividad.getId(), recib);
				
				if (!corriente.isEmpty()){
					//inserta la nota
					notas.add(corriente.firstElement());
					
				}					
			}
		}catch(Exception ee){
			Utils.generarExcepcion(ee, this.getClass().getSimpleName() + ".java", "getNotasTrabajosGrupales");
		}
		return notas;
	}

	
	/**
	 * Retorna todas las actividades asociadas al aula correspondiente a la comisión enviada cuyo
	 * tipo, alcance y destinatario se asocian con los argumentos.
	 * @param idComision
	 * @param tipoActividad
	 * @param alcance
	 * @param filtroParaQuien
	 * @param borrador false si se excluyen las actividades en borrador
	 * @return
	 */
	public Vector getActividades(Long idComision, String tipoActividad, String alcance, String filtroParaQuien, boolean borrador) 
	throws Exception{
			try{
				// The Comision is loaded only to read its id; if the commission is missing, getId
				// throws and the method returns null.
				Comision comision = (Comision)this.persistencia.getObjectoPorId("persistencia.dominio.Comision",idComision);
				
				// The first query selects the commission's activities by type, scope and
				// recipient. The second query re-reads the same activities by id to apply the
				// closing-date ordering and, when drafts are excluded, the draft test once more.
				Vector actividades= getActividadesPorTipo(comision.getId(), tipoActividad, alcance, filtroParaQuien, borrador);
				
				// The filter produced by generarFiltroConIds from the first result is wrapped in
				// parentheses before the draft clause is joined with '&', so its own operators do
				// not mix with that clause.
				String filtro= UtilsObjetosDominio.generarFiltroConIds(null, actividades);
				
				if (!borrador){
					filtro = "("+filtro+") & publicacion.borrador ==" + borrador;
				}
				
				// Results come newest closing date first.
				return this.persistencia.getObjectosPorClase("persistencia.dominio.Actividad", "publicacion.fechaCierre descending", filtro, "", "", null, null, null);
				
			}catch(Exception ee){
				Utils.generarExcepcion(ee, this.getClass().getSimpleName() + ".java", "getActividades");
				return null;
			}
	}

	
	/**
	 * Retorna las actividades asociadas al aula con alcance null, que no están en borrador, publicadas
	 * con fechas de inicio y fin y cuya fecha de apertura ya pasó.
	 * @param idComision
	 * @param idAct si no es null, sólo se retorna la actividad con ese id
	 * @return
	 */
	public Vector getActividadesCN(Long idComision,String idAct) 
	throws Exception{
			try{
				// Only activities without scope that are published, dated (FECHAS_INICIO_FIN) and
				// already opened are returned. fechaHoy in the text is a query parameter bound to
				// the value passed in the call, not a literal.
				String filtro = "aula.id == "+idComision+" & alcance == null & publicacion.borrador ==" + false +
						" && publicacion.tipoPublicacion==\""+TIPO_PUBLICACION.FECHAS_INICIO_FIN+"\""+
						" && publicacion.fechaApertura <=fechaHoy";
				
				Timestamp fechaHoy=Utils.hoySqlDate();
				String parametros = "java.sql.Timestamp fechaHoy";
				
				// idAct is appended verbatim to the filter, so it must be a numeric id string.
				if (idAct!=null){
					filtro+=" && id == "+idAct;
				}
				
				return this.persistencia.getObjectosPorClase("persistencia.dominio.Actividad", "publicacion.fechaCierre descending", filtro, "", parametros,fechaHoy,null,null);
				
			}catch(Exception ee){
				Utils.generarExcepcion(ee, this.getClass().getSimpleName() + ".java", "getActividadesCN");
				return null;
			}
	}

	
	
	/**
	 * Devuelve todas las actividades asociadas al grupo: las del aula y las establecidas sobre el grupo.
	 * @param idGrupo
	 * @param tipoActividad
	 * @param alcance
	 * @param borrador false si se excluyen las actividades en borrador y las aún no abiertas
	 * @return
	 * @throws Exception
	 */
	public Vector getActividadesGrupales(Long idGrupo,String tipoActividad,String alcance, boolean borrador) throws Exception{
		try{
			// Union of two sources: activities placed on the group itself, through
			// getActividadesPorTipo with the group id, and activities of a wider level linked to
			// the group through an ActividadGrupal.
			Grupo grupo = (Grupo)this.persistencia.getObjectoPorId("persistencia.dominio.Grupo",idGrupo);
			
			//obtenemos las actividades del grupo. Las actividades de aula y las actividades establecidas sobre un grupo
			Vector actividades= getActividadesPorTipo(grupo.getId(),tipoActividad,alcance,null,borrador);
			//se le agrega las actividades sobre el grupo al aula
			actividades.addAll(getActividadesPorActividadesGrupales(grupo.getId(),tipoActividad,alcance));
			
			String filtro=UtilsObjetosDominio.generarFiltroConIds(null, actividades);
			Timestamp fechaHoy=Utils.hoySqlDate();
			String parametros = "java.sql.Timestamp fechaHoy";
			
			// With borrador false the union is narrowed to published, dated activities already
			// opened today. With true every activity of the union is returned. fechaHoy is bound
			// in both cases.
			if (!borrador){
				filtro = "("+filtro+") & publicacion.borrador ==" + borrador;
				filtro+=" && publicacion.tipoPublicacion==\""+TIPO_PUBLICACION.FECHAS_INICIO_FIN+"\""+
				" && publicacion.fechaApertura <=fechaHoy";
			}
			
			
			return this.persistencia.getObjectosPorClase("persistencia.dominio.Actividad", "publicacion.fechaCierre descending", filtro, "",parametros,fechaHoy,null,null);
			
		}catch(Exception ee){
			Utils.generarExcepcion(ee, this.getClass().getSimpleName() + ".java", "getActividadesGrupales");
			return null;
		}
	}

	
	/**
	 * Devuelve las actividades establecidas sobre el grupo mediante una ActividadGrupal.
	 * @param idGrupo
	 * @param tipoTrabajo si no es null, sólo las actividades de envío de trabajo
	 * @param alcance
	 * @return
	 * @throws Exception
	 */
	public Vector getActividadesPorActividadesGrupales(Long idGrupo ,String tipoTrabajo, String alcance) throws Exception{
		
		try{
			// actividadGrupal is a query variable declared in vars, tying the activity to any of
			// its ActividadGrupal links that belongs to the given group.
			String filtro=" actividadesGrupales.contains(actividadGrupal) & actividadGrupal.grupo.id == "+idGrupo;
			// tipoTrabajo is only tested for null; any non-null value restricts the result to
			// ENVIO_TRABAJO.
			if (tipoTrabajo!=null)
				filtro +=" & tipoActividad.nombre == \""+TIPO_ACTIVIDAD.ENVIO_TRABAJO+"\"";
			// A null alcance selects activities whose alcance is null; it does not mean all
			// scopes.
			if(alcance!=null)
				filtro+=" & alcance == \""+alcance+"\"";
			else
				filtro+=" & alcance == null";
			String vars = "persistencia.dominio.ActividadGrupal actividadGrupal";
			
				return this.persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Actividad", "descripcion", filtro, vars);
			}catch(Exception ee){
				Utils.generarExcepcion(ee, this.getClass().getSimpleName() + ".java", "getActividadesPorActividadesGrupales");
				return null;
			}
	}

	/**
	 * Retorna la nota del grupo en la actividad que coincida con el argumento
	 * @param idActividad
	 * @param idGrupo
	 * @param alcance
	 * @throws Exception
	 */
	public Nota getNotaActividadesGrupales(Long idActividad,Long idGrupo,String alcance) throws Exception{
		try{
			// Shares tablaHashNotas with getNota(Persona, ...): the table is built on first use
			// from this call's idGrupo and alcance, then reused. Here the keys are activity ids
			// and the values are Nota objects.
			if (this.tablaHashNotas==null){
				this.generarTablaHashTrabajosGrupalesRecibidos(idGrupo,alcance);
			}
			// An activity with no group note returns null.
			if (this.tablaHashNotas.get(idActividad)==null)
				return null;
			return (Nota)this.tablaHashNotas.get(idActividad);
			
		}catch(Exception ee){
			Utils.generarExcepcion(ee, this.getClass().getSimpleName() + ".java", "getNotaActividadesGrupales");
			return null;
		}
	}

	private void generarTablaHashTrabajosGrupalesRecibidos(Long idGrupo,String alcance) throws Exception{
		try{
			this.tablaHashNotas = new Hashtable();
			//obtiene las notas del grupo ordenadas por actividad
			Vector notas = this.getNotas(null,idGrupo,ORDENAR_POR.ACTIVIDAD,alcance);
			Enumeration enumeration = notas.elements();
			while (enumeration.hasMoreElements()){
				Nota nota = (Nota)enumeration.nextElement();
				// Each activity keeps a single note. When several members have notes for the same
				// activity, later entries overwrite earlier ones, so the last one in description
				// order is kept.
				this.tablaHashNotas.put(nota.getActividad().getId(), nota);
			}
		}catch(Exception ee){
			Utils.generarExcepcion(ee, this.getClass().getSimpleName() + ".java", "generarTablaHashTrabajosGrupalesRecibidos");
		}
	}

	/**
	 * Crea un objeto Nota por cada alumno del aula.
	 * @param actividad
	 * @param aula
	 * @throws Exception
	 */
	private void agregarObjetoNotaPorCadaAlumno(Actividad actividad,Aula aula) throws Exception{
		try{
			// A Comision is replaced by its composite classroom, so notes are created for every
			// student of the whole course, not only the commission's members.
			if (aula instanceof Comision)
				aula=aula.getAulaCompuesta();
			
			
		   Iterator iter = aula.getParticipantes().iterator();
		   
		   while (iter.hasNext()){
			   //creo una nota por cada uno de los alumnos del aula
			   Participante participante = (Participante) iter.next();
			   // Only participants whose user type is ALUMNO get a note; teachers and other roles
			   // are skipped.
			   if (participante.getTipoUsuario().getNombre().compareTo(TIPO_USUARIOS.ALUMNO)==0){
				   Nota nota = new Nota();
				   // setea el estado de la calificación de la nota
				   nota.setEstadoNota(getEstadoAulaCerrada());
				   
				   nota.setActividad(actividad);
				   nota.setPersona(participante.getPersona());
				   
				   // Each note starts closed. getEstadoAulaCerrada runs one query for each
				   // student.
				   this.persistencia.hacerPersistente(nota);
			   }
		   }
		}catch(Exception ee){
			Utils.generarExcepcion(ee, this.getClass().getSimpleName() + ".java", "agregarObjetoNotaPorCadaAlumno");
		}
	}

	/**
	 * Crea un objeto Nota por cada alumno del aula (comisión o compuesta); a los que no están en
	 * idsIntegrantes se les asigna el estado NO_CORRESPONDE_ENTREGAR en la calificación individual.
	 * @param actividad
	 * @param aula (entendido como comision o compuesta)
	 * @param idsIntegrantes
	 * @return Vector con las notas creadas
	 * @throws Exception
	 */
	private Vector agregarObjetoNotaPorCadaAlumnoActividadAlgunosIntegr(Actividad actividad,Aula aula,String[] idsIntegrantes) throws Exception{
		Vector notas=new Vector();
		try{
			// As in agregarObjetoNotaPorCadaAlumno, a Comision is widened to its composite
			// classroom, so every student of the course gets a note even when only some were
			// chosen.
			if (aula instanceof Comision)
				aula=aula.getAulaCompuesta();
			
		   // The NO_CORRESPONDE_ENTREGAR state is read once before the loop; elementAt(0) throws
		   // if it is missing.
		   Iterator iter = aula.getParticipantes().iterator();
		   //se prepara un estado NO_CORRESPONDE_ENTREGAR para inicializar las calificaciones sin nota.
		   EstadoCalificacion estCalificacion= (EstadoCalificacion)persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.EstadoCalificacion",
		   					"nombre==\""+TIPOS_CALIFICACION.NO_CORRESPONDE_ENTREGAR+"\"").elementAt(0);
		   
		   while (iter.hasNext()){
			   //creo una nota por cada uno de los alumnos del aula
			   Participante participante = (Participante) iter.next();
			   if (participante.getTipoUsuario().getNombre().compareTo(TIPO_USUARIOS.ALUMNO)==0){
				   Nota nota = new Nota();
				   // setea el estado de la calificación de la nota
				   nota.setEstadoNota(getEstadoAulaCerrada());
				   
				   nota.setActividad(actividad);
				   nota.setPersona(participante.getPersona());
				   
				   this.persistencia.hacerPersistente(nota);
				   
				   //se busca al participante en idsIntegrantes, comparando por id
				   boolean asignarNota=false;
				   // idsIntegrantes holds Participante ids as strings and is compared with
				   // participante.getId().toString(), so '37' selects Participante 37. Duplicates
				   // are harmless because the flag can only turn true.
				   for (int i = 0; i < idsIntegrantes.length; i++) {
					String idInt = idsIntegrantes[i];
					if (participante.getId().toString().equals(idInt)){
						asignarNota=true;
					}   
				   }
				   //si no se encontró se asigna el estado NO_CORRESPONDE_ENTREGAR en la calificación de la nota.
			   		if (!asignarNota){
			   			// Students not chosen get an individual grade record from
			   			// obtenerCalificacionIndividual marked NO_CORRESPONDE_ENTREGAR; chosen
			   			// students get no grade record yet. Both kinds are returned, and callers
			   			// use that state to decide event visibility and notification.
			   			CalificacionActividad calif= obtenerCalificacionIndividual(nota);
			   			calif.setEstadoCalificacion(estCalificacion);
			   		}
			   		//se agrega la nota al vector de notas creadas.
					notas.add(nota);
			   }
		   }
		}catch(Exception ee){
			Utils.generarExcepcion(ee, this.getClass().getSimpleName() + ".java", "agregarObjetoNotaPorCadaAlumnoActividadAlgunosIntegr");
		}
		return notas;
	}

    /**
     * Creates the activity when idActividad does not exist and updates it otherwise, keeping
     * calendar events and notification data in line with the new scope, dates and draft state.
     * alcanceActividad selects course, commission, group, some groups or some members; nivel says
     * how to load idAulaOComision. Returns ACTUALIZACION_DE_DATOS_EXITOSA, a message from
     * puedeCrearActividadGrupal, ERROR_AL_GRABAR when files cannot be stored, or an empty string
     * after an exception.
     */
    public String agregarModificarActividad(String detalles, boolean borrador,
	    Timestamp fechaInicio,
	    Timestamp fechaFin, String tipoCalif, Long notaAprobar,
	    Vector notasAprobar, String titulo, Long idTipoCalificacion,
	    Long idTipoActividad, Long idAulaOComision, Long idActividad,
	    Vector archivosAdj, String pathCarpetaActividades, Long idPersona,
	    String alcanceActividad, String quienEntrega, String[] idGrupos,
	    String[] idIntegrantes, String nivel, boolean generarEvento,
        Pagina pagina) throws Exception {
	try {
        // Classroom, organization, history flag and year are read from the page only to build the
        // redirect parameters of the notification.
        Long idAula = pagina.getIdAula();
        Long idOrganizacion= pagina.getIdOrganizacion();
        boolean historial= pagina.isHistorial();
        String anioHist= (String) pagina.getSession().getAttribute(ATRIBUTOS_SESSION.ULTIMO_ANIO_VISTO_HISTORIAL);
	    // personasNotificar collects Persona ids. Most branches skip ids already in the list by
	    // scanning it, so its order is the order in which people were found.
	    Vector personasNotificar = new Vector();
	    boolean modifPlazo = false;
	    boolean enviarNotifModif = false;
	    boolean enviarNotifCreac = false;
	    Aula aula = null;
	    Vector idsNotasAlgunosIntegrantes = new Vector();
	    // accion stays MODIFICAR for an existing activity and becomes AGREGAR once a new one is
	    // created. The event and notification sections branch on it.
	    String accion = ACCIONES_A_REALIZAR.MODIFICAR;
	    // nivel only decides which persistent class is used to load idAulaOComision: Grupo,
	    // Comision, or otherwise a plain Aula.
	    if (nivel.compareTo(TIPO_AULAS.GRUPO) == 0) {
		aula = (Aula) persistencia.getObjectoPorId(
			"persistencia.dominio.Grupo", idAulaOComision);
	    } else if (nivel.compareTo(TIPO_AULAS.COMISION) == 0) {
		aula = (Aula) persistencia.getObjectoPorId(
			"persistencia.dominio.Comision", idAulaOComision);
	    } else
		aula = (Aula) persistencia.getObjectoPorId(
			"persistencia.dominio.Aula", idAulaOComision);
	    Persona persona = (Persona) persistencia.getObjectoPorId(
		    "persistencia.dominio.Persona", idPersona);
	    Texto eventoFinalizacion = null;
	    TipoActividad tipoActividad = (TipoActividad) persistencia
		    .getObjectoPorId("persistencia.dominio.TipoActividad",
			    idTipoActividad);
	    TipoCalificacion tipoCalificacion = (TipoCalificacion) persistencia
		    .getObjectoPorId(
			    "persistencia.dominio.TipoCalificacion",
			    idTipoCalificacion);
	    Actividad actividad;
	    // An id that does not resolve to an existing Actividad means creation; otherwise the
	    // stored activity is modified.
	    if (!(persistencia.existeObjetoPorId(
		    "persistencia.dominio.Actividad", idActividad))) {
		// ------------------------------------------------------------------------------------------------------------------
		// SI ES UNA ACTIVIDAD NUEVA VERIFICO QUE SE PUEDA CREAR PARA
		// LOS GRUPOS ELEGIDOS
		// ------------------------------------------------------------------------------------------------------------------
		String puedeCrearActividad = puedeCrearActividadGrupal(aula,
			idGrupos, alcanceActividad);
		// A non-null answer is a user-facing message about a student found in more than one of the
		// chosen groups. It is returned unchanged before anything is stored.
		if (puedeCrearActividad != null)
		    return puedeCrearActividad;

		actividad = new Actividad();

		// pathCarpetaActividades is used as a prefix, so it must end with a separator. The
		// activity's attachments go into a folder named after its id.
		File f = new File(pathCarpetaActividades + actividad.getId());
		if (!f.exists()) {
		    // If the folder can neither be found nor created, the method stops before any database
		    // object has been persisted.
		    if (!f.mkdirs()) {
			return TEXTOS.ERROR_AL_GRABAR;
		    }
		}

		String pathArchivoAbsoluto = pathCarpetaActividades
			+ actividad.getId();
		ControlMultiplesAdjuntos controlMultiplesAdjuntos = new ControlMultiplesAdjuntos(
			persistencia);
		// The result vector holds the stored Archivo set at index 0 and 'true' or 'false', as a
		// String, at index 1.
		Vector resultados = controlMultiplesAdjuntos
			.almacenaryVersionarMultiplesAdjuntosNuevo(archivosAdj,
				persona, pathArchivoAbsoluto, "",
				ARCHIVO_DE.ACTIVIDAD);

		Set archivosAdjuntosPreg = (Set) resultados.elementAt(0);
		boolean almacenado = Boolean.parseBoolean((String) resultados
			.elementAt(1));
		// A storage failure returns ERROR_AL_GRABAR; the new Actividad has not been persisted at
		// this point.
		if (!almacenado) {
		    return TEXTOS.ERROR_AL_GRABAR;
		}

		if (archivosAdjuntosPreg.size() > 0) {
		    Set adjPregs = actividad.getArchivosAdjuntos();
		    adjPregs.addAll(archivosAdjuntosPreg);
		    actividad.setArchivosAdjuntos(adjPregs);
		}

		actividad.setDetalles(detalles);
		actividad.setDescripcion(titulo);
		actividad.setGenerarEvento(generarEvento);
		actividad.setAula(aula);
		actividad.setPersona(persona);
		actividad.setTipoActividad(tipoActividad);
		actividad.setTipoCalificacion(tipoCalificacion);
		// An empty tipoCalif means no pass threshold. Otherwise a NotaAprobarActividad records the
		// grade type, an optional numeric threshold given as a ValorCalificacion id, and the set
		// of qualitative values that count as passing, each loaded by id from notasAprobar.
		if (tipoCalif.compareTo("") != 0) {
		    NotaAprobarActividad notaAp = new NotaAprobarActividad();
		    notaAp.setTipoNota(tipoCalif);
		    if (notaAprobar != null) {
			ValorCalificacion valorN = (ValorCalificacion) persistencia
				.getObjectoPorId(
					"persistencia.dominio.ValorCalificacion",
					notaAprobar);
			notaAp.setNotaNumerica(valorN);
		    }
		    HashSet notas = new HashSet();
		    if (notasAprobar.size() > 0) {
			for (int j = 0; j < notasAprobar.size(); j++) {
			    Long idNotaC = (Long) notasAprobar.elementAt(j);

			    ValorCalificacion valorN = (ValorCalificacion) persistencia
				    .getObjectoPorId(
					    "persistencia.dominio.ValorCalificacion",
					    idNotaC);
			    notas.add(valorN);
			}
		    }
		    notaAp.setNotasCualitativas(notas);
		    persistencia.hacerPersistente(notaAp);
		    actividad.setNotaAprobar(notaAp);
		} else
		    actividad.setNotaAprobar(null);

		// The activity is persisted before its publication, so that its id can be written into the
		// publication's idsGenera.
		persistencia.hacerPersistente(actividad);
		Publicacion publicacion = new Publicacion();
		publicacion.setBorrador(borrador);
		publicacion.setFechaApertura(fechaInicio);
		publicacion.setFechaCierre(fechaFin);
		// The activity's own publication carries the visibility window. The publications of its
		// event texts, created later, use type SIEMPRE and no dates.
		publicacion.setTipoPublicacion(TIPO_PUBLICACION.FECHAS_INICIO_FIN);
		publicacion
			.setGeneradoPor(TIPO_PUBLICACION.GENERADA_POR_ACTIVIDAD);
		publicacion.setIdsGenera(actividad.getId().toString());
		persistencia.hacerPersistente(publicacion);
		actividad.setPublicacion(publicacion);

		accion = ACCIONES_A_REALIZAR.AGREGAR;
		// ---------------------------------------------------------------------------------------
		// si es toda la comision o curso recorro los participantes y
		// les agrego un objeto nota a cada alumno.
		// ---------------------------------------------------------------------------------------
		if (alcanceActividad.compareTo(TIPO_AULAS.CURSO) == 0
			|| alcanceActividad.compareTo(TIPO_AULAS.COMISION) == 0) {
		    // Course or commission scope: every student of the course gets a closed note when the
		    // activity is created.
		    agregarObjetoNotaPorCadaAlumno(actividad, aula);
		}
		// ---------------------------------------------------------------------------------------
		// si son algunos integrantes de la comisión agrego un objeto
		// nota a cada integrante elegido (es individual).
		// ---------------------------------------------------------------------------------------
		if (alcanceActividad
			.compareTo(OPCION_SELECT.PARA_ALGUNOS_INTEGRANTES_DE_NIVEL_COMISION) == 0) {
		    // Some-members scope: every student still gets a note, and the returned list is kept
		    // to create the members' personal calendar events later.
		    idsNotasAlgunosIntegrantes = agregarObjetoNotaPorCadaAlumnoActividadAlgunosIntegr(
			    actividad, aula, idIntegrantes);
		}
	    } else {
		// Si se modifica la actividad
		actividad = (Actividad) persistencia.getObjectoPorId(
			"persistencia.dominio.Actividad", idActividad);

		// On modification the classroom, author and scope stay unchanged; only the texts, type,
		// grading scale, dates, draft flag, threshold and attachments are updated.
		actividad.setDetalles(detalles);
		actividad.setDescripcion(titulo);
		actividad.setGenerarEvento(generarEvento);
		actividad.setTipoActividad(tipoActividad);
		actividad.setTipoCalificacion(tipoCalificacion);

		// enviar notificación si se cambia el plazo:
		if (!actividad.getPublicacion().getFechaApertura()
			.equals(fechaInicio)
			|| !actividad.getPublicacion().getFechaCierre()
				.equals(fechaFin))
		    modifPlazo = true;
		// A draft becoming published is announced as a new activity. A published activity staying
		// published is announced as modified only when its opening or closing date changed.
		// Returning to draft, or staying a draft, announces nothing. The date comparison calls
		// equals on the stored dates, so they must not be null.
		if (actividad.getPublicacion().isBorrador() && !borrador)
		    enviarNotifCreac = true;
		else if (!actividad.getPublicacion().isBorrador() && !borrador)
		    enviarNotifModif = modifPlazo;

		// The publication is updated only after the comparison, which needs the old values.
		actividad.getPublicacion().setBorrador(borrador);
		actividad.getPublicacion().setFechaApertura(fechaInicio);
		actividad.getPublicacion().setFechaCierre(fechaFin);

		// With a non-empty tipoCalif an existing threshold is deleted and rebuilt from the
		// arguments; an activity that had no threshold is left without one. An empty tipoCalif
		// removes the link to the threshold.
		if (tipoCalif.compareTo("") != 0) {
		    if (actividad.getNotaAprobar() != null) {
			NotaAprobarActividad notaApElim = actividad
				.getNotaAprobar();
			actividad.setNotaAprobar(null);
			Set notasE = notaApElim.getNotasCualitativas();
			notaApElim.getNotasCualitativas().removeAll(notasE);
			persistencia.deletePersistente(notasE);
			persistencia.deletePersistente(notaApElim);
			NotaAprobarActividad notaAp = new NotaAprobarActividad();
			notaAp.setTipoNota(tipoCalif);
			if (notaAprobar != null) {
			    ValorCalificacion valorN = (ValorCalificacion) persistencia
				    .getObjectoPorId(
					    "persistencia.dominio.ValorCalificacion",
					    notaAprobar);
			    notaAp.setNotaNumerica(valorN);
			}
			HashSet notas = new HashSet();
			if (notasAprobar.size() > 0) {
			    for (int j = 0; j < notasAprobar.size(); j++) {
				Long idNotaC = (Long) notasAprobar
					.elementAt(j);

				ValorCalificacion valorN = (ValorCalificacion) persistencia
					.getObjectoPorId(
						"persistencia.dominio.ValorCalificacion",
						idNotaC);
				notas.add(valorN);
			    }
			}
			notaAp.setNotasCualitativas(notas);
			persistencia.hacerPersistente(notaAp);
			actividad.setNotaAprobar(notaAp);
		    }
		} else
		    actividad.setNotaAprobar(null);
		// --------------------------------------------------------------------------------------------------
		// Agregar en el Sistema de Archivos
		// --------------------------------------------------------------------------------------------------
		String pathArchivoAbsoluto = pathCarpetaActividades
			+ actividad.getId();
		// New attachments are stored and versioned into the same per-activity folder and added to
		// the existing ones; no attachment is removed here.
		ControlMultiplesAdjuntos controlMultiplesAdjuntos = new ControlMultiplesAdjuntos(
			persistencia);
		Vector resultados = controlMultiplesAdjuntos
			.almacenaryVersionarMultiplesAdjuntosNuevo(archivosAdj,
				persona, pathArchivoAbsoluto, "",
				ARCHIVO_DE.ACTIVIDAD);

		// -----------------------------------------------------
		// cuando se almacenó y versionó el archivo adjuntando a la
		// actividad
		// -----------------------------------------------------
		Set archivosAdjuntosPreg = (Set) resultados.elementAt(0);
		boolean almacenado = Boolean.parseBoolean((String) resultados
			.elementAt(1));
		// A storage failure returns ERROR_AL_GRABAR after the activity fields above have already
		// been changed.
		if (!almacenado) {
		    return TEXTOS.ERROR_AL_GRABAR;
		}

		if (archivosAdjuntosPreg.size() > 0) {
		    Set adjPregs = actividad.getArchivosAdjuntos();
		    adjPregs.addAll(archivosAdjuntosPreg);
		    actividad.setArchivosAdjuntos(adjPregs);
		}

	    }

	    // Group-type scopes (anything other than course, commission or some commission members) go
	    // through ControlActividadesGrupo. Some commission members store a fixed paraQuien text
	    // that crearNotaAlumnoNuevo and generacionAutomaticaDeEventos compare against. Course or
	    // commission scope stores nivel, cut to 250 characters, as paraQuien.
	    if (alcanceActividad.compareTo(TIPO_AULAS.CURSO) != 0
		    && alcanceActividad.compareTo(TIPO_AULAS.COMISION) != 0
		    && alcanceActividad
			    .compareTo(OPCION_SELECT.PARA_ALGUNOS_INTEGRANTES_DE_NIVEL_COMISION) != 0) {
		// ------------------------------------------------------------------------------------------------------------
		// ACTUALIZO LOS DATOS GRUPALEs
		// ------------------------------------------------------------------------------------------------------------
		if (accion.compareTo(ACCIONES_A_REALIZAR.AGREGAR) == 0) {
		    // Only on creation does ControlActividadesGrupo create the notes for the chosen groups
		    // or members. On modification the stored alcance alone decides whether modoRespuesta
		    // is refreshed.
		    ControlActividadesGrupo controlActividadesGrupo = new ControlActividadesGrupo(
			    persistencia);
		    Vector resultado = controlActividadesGrupo
			    .agregarObjetoNotasSegunAlcanceActividad(aula,
				    actividad, alcanceActividad, quienEntrega,
				    idGrupos, idIntegrantes, accion, idAula);
		    // Index 0 is the resulting alcance, and the error text returned by that call becomes
		    // an empty alcance. Index 1 is the list of notes used later for the members' personal
		    // events.
		    String alcance = (String) resultado.elementAt(0);
		    if (alcance
			    .compareTo("Error en la Actualizaci\u00f3n de los Datos") == 0)
			alcance = "";
		    actividad.setAlcance(alcance);
		    // Si son algunos integrantes me guardo la lista con los
		    // objetos notas para posteriormente agregar los eventos
		    // individuales
		    idsNotasAlgunosIntegrantes = (Vector) resultado
			    .elementAt(1);
		    // quienEntrega is stored as the answer mode only for GRUPAL activities.
		    if (alcance.compareTo(TIPO_ACTIVIDAD_EN_GRUPOS.GRUPAL) == 0) {
			actividad.setModoRespuesta(quienEntrega);
		    }
		} else if (actividad.getAlcance().compareTo(
			TIPO_ACTIVIDAD_EN_GRUPOS.GRUPAL) == 0) {
		    actividad.setModoRespuesta(quienEntrega);
		}
	    } else if (alcanceActividad
		    .compareTo(OPCION_SELECT.PARA_ALGUNOS_INTEGRANTES_DE_NIVEL_COMISION) == 0)
		actividad.setParaQuien("Algunos integrantes de la comisión");
	    else
		actividad.setParaQuien(ManejoString.reduceNombre(nivel, 250));

	    // SOLO_NOTA activities count as drafts from here on: their events are hidden and no
	    // notification is prepared. The activity's own Publicacion was already saved with the
	    // draft flag the caller gave.
	    if (tipoActividad.getNombre().compareTo(TIPO_ACTIVIDAD.SOLO_NOTA) == 0)
		borrador = true;

	    // ----------------------------------------------------------------------------------------------------------------------------
	    // AHORA DEBO ACTUALIZAR LOS EVENTOS DE FINALIZACION
	    // -------------------------------------------------------------------------------------------------------------------------------
	    ControlConfiguracionPersonal ctrlConfiguracion = new ControlConfiguracionPersonal(
		    persistencia);
	    // An event is hidden when the activity is a draft or when the author chose not to generate
	    // events.
	    boolean ocultarEvento = borrador || !generarEvento;
	    // Creation path: builds the commission or group finishing event, the per-group events and
	    // the per-member events, and gathers recipients. The modification path that follows
	    // updates the same texts, or creates them when they are missing.
	    if (accion.compareTo(ACCIONES_A_REALIZAR.AGREGAR) == 0) {
		// These scope texts must match exactly what the caller sends, including the accent
		// in "Comisión".
		if (alcanceActividad.compareTo(TIPO_AULAS.COMISION) == 0
			|| alcanceActividad.compareTo(TIPO_AULAS.GRUPO) == 0) {
		    // Naming rules: a commission event has tipoEvento ACTIVIDADES and idsGenera
		    // '_<activity>'; a group event has ACTIVIDADES_<activity>_<group> and
		    // '_<activity>_<group>'. Once the Texto is persisted its id is put in front, so text
		    // 88 of activity 12 in group 5 gets idsGenera '88_12_5'.
		    String tipoEvento = TIPO_EVENTO.ACTIVIDADES;
		    String generadoPor = TIPO_PUBLICACION.GENERADA_POR_CALENDARIO_ACTIVIDAD;
		    String idsGenera = "_" + actividad.getId().toString();
		    if (alcanceActividad.compareTo(TIPO_AULAS.GRUPO) == 0) {
			tipoEvento += "_" + actividad.getId().toString() + "_"
				+ aula.getId();
			// Group scope notifies the people returned for that group by the personal
			// configuration control; commission scope asks for the commission's list within the
			// classroom.
			personasNotificar
				.addAll(ctrlConfiguracion
					.getIdsPersonasGrupoNotificar(aula
						.getId()));
			generadoPor = TIPO_PUBLICACION.GENERADA_POR_CALENDARIO_ACTIVIDAD_GRUPO;
			idsGenera = "_" + actividad.getId().toString() + "_"
				+ aula.getId();
		    } else {
			personasNotificar
				.addAll(ctrlConfiguracion
					.getIdsPersonasComisionNotificar(idAula,
						aula.getId()));
		    }
		    // The event spans the activity's opening and closing dates, and its title and content
		    // quote the description.
		    eventoFinalizacion = new Texto();
		    eventoFinalizacion.setTipoEvento(tipoEvento);
		    eventoFinalizacion.setFecha(Utils.hoySqlDate());

		    eventoFinalizacion.setFechaEvento(actividad.getPublicacion()
			    .getFechaApertura());
		    eventoFinalizacion.setFechaFinEvento(actividad
			    .getPublicacion().getFechaCierre());

		    eventoFinalizacion.setPersona(persona);
		    eventoFinalizacion.setTitulo("Actividad "
			    + actividad.getDescripcion());
		    eventoFinalizacion
			    .setContenido("Plazo para la entrega de la actividad \""
				    + actividad.getDescripcion() + "\"");
		    // Defino si debo mostrarlo o no
		    eventoFinalizacion.setEliminado(ocultarEvento);
		    eventoFinalizacion.setGenerarAlerta(false);
		    persistencia.hacerPersistente(eventoFinalizacion);
		    idsGenera = eventoFinalizacion.getId() + idsGenera;
		    // The event's own publication is of type SIEMPRE with no dates; visibility comes from
		    // the draft flag and from the Texto's eliminado flag.
		    Publicacion publicacion = new Publicacion();
		    publicacion.setBorrador(borrador);
		    publicacion.setFechaApertura(null);
		    publicacion.setFechaCierre(null);
		    publicacion.setTipoPublicacion(TIPO_PUBLICACION.SIEMPRE);
		    publicacion.setGeneradoPor(generadoPor);
		    publicacion.setIdsGenera(idsGenera);

		    persistencia.hacerPersistente(publicacion);
		    eventoFinalizacion.setPublicacion(publicacion);

		    actividad.setEventoFinalizacion(eventoFinalizacion);

		    // si no tiene calendario se lo creo
		    Comunicacion comunicacion = aula.getCalendario();
		    // The classroom gets a calendar if it has none. setCalendario is called in both cases,
		    // and the event is attached to whatever calendar the classroom holds afterwards.
		    if (comunicacion == null) {
			comunicacion = new Calendario();
		    }
		    aula.setCalendario((Calendario) comunicacion);

		    comunicacion = aula.getCalendario();
		    eventoFinalizacion.setComunicacion(aula.getCalendario());
		}

		// --------------------------------------------------------------------------------------------------
		// Debo agregar al calendario el Plazo para la entrega de los
		// grupos de la comisión o aula o de todos los grupos
		// --------------------------------------------------------------------------------------------------

		if (alcanceActividad
			.compareTo(OPCION_SELECT.PARA_TODOS_LOS_GRUPOS_DE_NIVEL_COMISION) == 0
			|| alcanceActividad
				.compareTo(OPCION_SELECT.PARA_ALGUNOS_GRUPOS_DE_NIVEL_COMISION) == 0) { // Si es todos los grupos de la comisión o algunos
		    // For all groups or some groups of a commission, each group gets its own event in its
		    // own calendar, and its members are added to the recipients.
		    Vector grupos = new Vector();
		    // Chosen group ids are de-duplicated by comparing each with the earlier entries, so
		    // ['3','5','3'] loads groups 3 and 5 only.
		    if (alcanceActividad
			    .compareTo(OPCION_SELECT.PARA_TODOS_LOS_GRUPOS_DE_NIVEL_COMISION) != 0) {
			// Algunos grupos
			for (int i = 0; i < idGrupos.length; i++) {
			    // Verificar que no esté duplicado
			    boolean yaSeCargo = false;
			    for (int j = 0; j < i && !yaSeCargo; j++) {
				if (idGrupos[i].equals(idGrupos[j])) {
				    yaSeCargo = true;
				}
			    }
			    if (!yaSeCargo) {
				Long idGrupo = new Long(idGrupos[i]);
				Aula grupo = (Aula) persistencia
					.getObjectoPorId(
						"persistencia.dominio.Grupo",
						idGrupo);
				grupos.add(grupo);
			    }
			}
		    } else {
			// Todos los grupos del aula
			ControlGrupo controlGrupo = new ControlGrupo(
				persistencia);
			// All groups: a commission-level activity takes the visible groups of that commission;
			// any other level takes the visible groups of the classroom.
			if (nivel.compareTo(TIPO_AULAS.COMISION) == 0) {
			    grupos = controlGrupo.getGruposDeLaComision(
				    aula.getId(), null,
				    ESTADO_GRUPOS.SOLO_VISIBLE);
			} else
			    grupos = controlGrupo.getGruposDelAula(
				    aula.getId(), ESTADO_GRUPOS.SOLO_VISIBLE,
				    false);
		    }

		    for (int i = 0; i < grupos.size(); i++) {
			Aula grupo = (Aula) grupos.elementAt(i);
			Vector persGrupo = ctrlConfiguracion
				.getIdsPersonasGrupoNotificar(grupo.getId());
			// Recipients are de-duplicated with a linear scan of the list gathered so far.
			for (int m = 0; m < persGrupo.size(); m++) {
			    Long pers = (Long) persGrupo.elementAt(m);
			    // Si no se encuentra en la lista la agrego para
			    // enviarle
			    // una notificación
			    boolean existe = false;
			    for (int k = 0; k < personasNotificar.size()
				    && !existe; k++) {
				Long p = (Long) personasNotificar
					.elementAt(k);
				if (pers.equals(p)) {
				    existe = true;
				}
			    }
			    if (!existe) {
				personasNotificar.add(pers);
			    }
			}
			// ---------------------------------------------------------------------------------
			// si no tiene calendario se lo creo
			// ---------------------------------------------------------------------------------
			Comunicacion comunicacion = grupo.getCalendario();
			if (comunicacion == null) {
			    comunicacion = new Calendario();
			}
			grupo.setCalendario((Calendario) comunicacion);
			comunicacion = grupo.getCalendario();

			// Group event: tipoEvento ACTIVIDADES_<activity>_<group>, the form later matched by
			// substring when the activity is modified or deleted.
			Texto eventoGrupFinalizacion = new Texto();
			eventoGrupFinalizacion
				.setTipoEvento(TIPO_EVENTO.ACTIVIDADES
					+ "_" + actividad.getId().toString()
					+ "_" + grupo.getId());
			eventoGrupFinalizacion.setFecha(Utils.hoySqlDate());
			eventoGrupFinalizacion.setFechaEvento(actividad
				.getPublicacion().getFechaApertura());
			eventoGrupFinalizacion.setFechaFinEvento(actividad
				.getPublicacion().getFechaCierre());
			eventoGrupFinalizacion.setPersona(persona);
			eventoGrupFinalizacion.setTitulo("Actividad "
				+ actividad.getDescripcion());
			eventoGrupFinalizacion
				.setContenido("Plazo para la entrega de la actividad \""
					+ actividad.getDescripcion() + "\"");

			eventoGrupFinalizacion.setComunicacion(comunicacion);
			// Defino si debo mostrarlo o no
			eventoGrupFinalizacion.setEliminado(ocultarEvento);
			eventoGrupFinalizacion.setGenerarAlerta(false);
			persistencia.hacerPersistente(eventoGrupFinalizacion);
			Publicacion publicacion = new Publicacion();
			publicacion.setBorrador(borrador);
			publicacion.setFechaApertura(null);
			publicacion.setFechaCierre(null);
			publicacion.setTipoPublicacion(TIPO_PUBLICACION.SIEMPRE);
			publicacion
				.setGeneradoPor(TIPO_PUBLICACION.GENERADA_POR_CALENDARIO_ACTIVIDAD_GRUPO);
			// idsGenera of a group event is '<text id>_<activity>_<group>'.
			publicacion.setIdsGenera(eventoGrupFinalizacion.getId()
				+ "_" + actividad.getId().toString() + "_"
				+ grupo.getId());

			persistencia.hacerPersistente(publicacion);
			eventoGrupFinalizacion.setPublicacion(publicacion);
		    }
		}

		// --------------------------------------------------------------------------------------------------
		// Agregar evento al calendario individual cada uno de los
		// integrantes de la comision o grupo
		// --------------------------------------------------------------------------------------------------
		if (alcanceActividad
			.compareTo(OPCION_SELECT.PARA_ALGUNOS_INTEGRANTES_DE_NIVEL_COMISION) == 0
			|| alcanceActividad
				.compareTo(OPCION_SELECT.PARA_ALGUNOS_INTEGRANTES_DEL_GRUPO) == 0) {
		    // Some members of a commission or group: each note in idsNotasAlgunosIntegrantes gets
		    // a personal event in the classroom's calendar, owned by that note's student.
		    Comunicacion comunicacion = aula.getCalendario();
		    if (comunicacion == null) {
			comunicacion = new Calendario();
		    }
		    aula.setCalendario((Calendario) comunicacion);

		    comunicacion = aula.getCalendario();

		    // A student is notified unless the grade record says NO_CORRESPONDE_ENTREGAR; a note
		    // with no grade record or no state counts as concerned. These ids are added without a
		    // duplicate check.
		    for (int i = 0; i < idsNotasAlgunosIntegrantes.size(); i++) {
			Nota notaInd = (Nota) idsNotasAlgunosIntegrantes
				.elementAt(i);

			// ----------------------------------------------------------
			// ---
			// Solo voy a enviar notificación de los que se
			// entregan
			// ----------------------------------------------------------
			// ---
			if (notaInd.getCalificacionIndividual() == null
				|| (notaInd.getCalificacionIndividual() != null && notaInd
					.getCalificacionIndividual()
					.getEstadoCalificacion() == null)
				|| (notaInd.getCalificacionIndividual() != null
					&& notaInd.getCalificacionIndividual()
						.getEstadoCalificacion()
						.getNombre()
						.compareTo(
							TIPOS_CALIFICACION.NO_CORRESPONDE_ENTREGAR) != 0))
			    personasNotificar.add(notaInd.getPersona().getId());

			// tipoEvento PERS_ACTIV_<activity>_<note>; the note id after the last '_' is parsed
			// back out when the activity is modified.
			Texto eventoIndFinalizacion = new Texto();
			eventoIndFinalizacion
				.setTipoEvento(TIPO_EVENTO.PERS_ACTIV
					+ "_" + actividad.getId().toString()
					+ "_" + notaInd.getId().toString());
			eventoIndFinalizacion.setFecha(Utils.hoySqlDate());
			eventoIndFinalizacion.setFechaEvento(actividad
				.getPublicacion().getFechaApertura());
			eventoIndFinalizacion.setFechaFinEvento(actividad
				.getPublicacion().getFechaCierre());
			eventoIndFinalizacion.setPersona(notaInd.getPersona());
			eventoIndFinalizacion.setTitulo("Actividad "
				+ actividad.getDescripcion());
			eventoIndFinalizacion
				.setContenido("Plazo para la entrega de la actividad \""
					+ actividad.getDescripcion() + "\"");

			eventoIndFinalizacion.setComunicacion(comunicacion);
			// Visibility: hidden for drafts or when events are disabled, hidden for students
			// marked NO_CORRESPONDE_ENTREGAR, shown otherwise.
			eventoIndFinalizacion.setGenerarAlerta(false);
			// Defino si debo mostrarlo o no
			if (ocultarEvento)
			    eventoIndFinalizacion.setEliminado(ocultarEvento);
			else if (notaInd.getCalificacionIndividual() != null
				&& notaInd.getCalificacionIndividual()
					.getEstadoCalificacion() != null
				&& notaInd.getCalificacionIndividual()
					.getEstadoCalificacion()
					.getNombre()
					.compareTo(
						TIPOS_CALIFICACION.NO_CORRESPONDE_ENTREGAR) == 0)
			    eventoIndFinalizacion.setEliminado(true);
			else
			    eventoIndFinalizacion.setEliminado(false);

			persistencia.hacerPersistente(eventoIndFinalizacion);
			Publicacion publicacion = new Publicacion();
			publicacion.setBorrador(borrador);
			publicacion.setFechaApertura(null);
			publicacion.setFechaCierre(null);
			publicacion.setTipoPublicacion(TIPO_PUBLICACION.SIEMPRE);
			publicacion
				.setGeneradoPor(TIPO_PUBLICACION.GENERADA_POR_CALENDARIO_ACTIVIDAD_PERSONA);
			// idsGenera of a personal event is '<text id>_<activity>_<note>'.
			publicacion.setIdsGenera(eventoIndFinalizacion.getId()
				.toString()
				+ "_"
				+ actividad.getId().toString()
				+ "_"
				+ notaInd.getId().toString());

			persistencia.hacerPersistente(publicacion);
			eventoIndFinalizacion.setPublicacion(publicacion);
		    }

		    // -----------------------------------------------------------------------------------------------------------------------------------
		    // Y a los tutores y todas las personas del grupo para la
		    // notificacion
		    // -----------------------------------------------------------------------------------------------------------------------------------
		    ControlAula controlAula = new ControlAula(persistencia);
		    // Besides the students, more people are added. When the classroom is a Grupo, every
		    // participant is added. Otherwise the person in charge and the participants who are
		    // neither students nor webmaster are added, at commission or classroom level.
		    Vector tutores = new Vector();
		    if (aula instanceof Grupo) {
			Iterator iter = aula.getParticipantes().iterator();
			while (iter.hasNext()) {
			    Participante pc = (Participante) iter.next();
			    boolean existe = false;
			    for (int k = 0; k < personasNotificar.size()
				    && !existe; k++) {
				Long p = (Long) personasNotificar.elementAt(k);
				if (pc.getPersona().getId().equals(p)) {
				    existe = true;
				}
			    }
			    if (!existe)
				personasNotificar.add(pc.getPersona().getId());
			}

		    } else if (aula instanceof Comision) {
			tutores = controlAula
				.getParticipantesEncargadoComision(aula.getId());
			tutores.addAll(controlAula
				.getParticipantesComisionNoAlumnosNiWebMaster(aula
					.getId()));
		    } else {
			tutores = controlAula
				.getParticipantesEncargadoAula(aula.getId());
			tutores.addAll(controlAula
				.getParticipantesAulaNoAlumnosNiWebMaster(aula
					.getId()));
		    }

		    // Each tutor's persona id is added unless it is already in the list.
		    if (tutores.size() > 0) {
			Iterator iter = tutores.iterator();
			while (iter.hasNext()) {
			    Participante pc = (Participante) iter.next();
			    boolean existe = false;
			    for (int k = 0; k < personasNotificar.size()
				    && !existe; k++) {
				Long p = (Long) personasNotificar.elementAt(k);
				if (pc.getPersona().getId().equals(p)) {
				    existe = true;
				}
			    }
			    if (!existe)
				personasNotificar.add(pc.getPersona().getId());
			}
		    }
		}

	    } else {
		// Eventos del aula: si es una comision es el ID el de la
		// comision sino es el ID del aula
		if (alcanceActividad.compareTo(TIPO_AULAS.COMISION) == 0
			|| alcanceActividad.compareTo(TIPO_AULAS.GRUPO) == 0) {
		    // Modifying a commission or group activity reuses the stored finishing event, and
		    // creates one only if the activity has none.
		    eventoFinalizacion = actividad.getEventoFinalizacion();

		    // si no tiene calendario se lo creo
		    Comunicacion comunicacion = aula.getCalendario();
		    if (comunicacion == null) {
			comunicacion = new Calendario();
		    }
		    aula.setCalendario((Calendario) comunicacion);

		    comunicacion = aula.getCalendario();

		    // Same naming as on creation, computed again because a missing event is created with
		    // it.
		    String tipoEvento = TIPO_EVENTO.ACTIVIDADES;
		    String generadoPor = TIPO_PUBLICACION.GENERADA_POR_CALENDARIO_ACTIVIDAD;
		    String idsGenera = "_" + actividad.getId().toString();
		    if (alcanceActividad.compareTo(TIPO_AULAS.GRUPO) == 0) {
			tipoEvento += "_" + actividad.getId().toString() + "_"
				+ aula.getId();
			personasNotificar
				.addAll(ctrlConfiguracion
					.getIdsPersonasGrupoNotificar(aula
						.getId()));
			generadoPor = TIPO_PUBLICACION.GENERADA_POR_CALENDARIO_ACTIVIDAD_GRUPO;
			idsGenera = "_" + actividad.getId().toString() + "_"
				+ aula.getId();
		    } else {
			personasNotificar
				.addAll(ctrlConfiguracion
					.getIdsPersonasComisionNotificar(idAula,
						aula.getId()));
		    }

		    // A missing event is created with its basic fields and its own SIEMPRE publication.
		    // Dates, title and visibility are set afterwards, in the same way as for an existing
		    // event.
		    if (eventoFinalizacion == null) {
			eventoFinalizacion = new Texto();
			eventoFinalizacion.setTipoEvento(tipoEvento);
			eventoFinalizacion.setPersona(persona);
			eventoFinalizacion.setFecha(Utils.hoySqlDate());

			persistencia.hacerPersistente(eventoFinalizacion);
			idsGenera = eventoFinalizacion.getId() + idsGenera;
			Publicacion publicacion = new Publicacion();
			publicacion.setTipoPublicacion(TIPO_PUBLICACION.SIEMPRE);
			publicacion.setBorrador(borrador);
			publicacion.setFechaApertura(null);
			publicacion.setFechaCierre(null);

			publicacion.setGeneradoPor(generadoPor);
			publicacion.setIdsGenera(idsGenera);

			persistencia.hacerPersistente(publicacion);

			eventoFinalizacion.setPublicacion(publicacion);
			actividad.setEventoFinalizacion(eventoFinalizacion);
			eventoFinalizacion.setComunicacion(comunicacion);
		    }
		    // An event without a calendar is attached to the classroom's calendar, and its
		    // tipoEvento is rewritten to the current form.
		    if (eventoFinalizacion.getComunicacion() == null) {
			eventoFinalizacion.setComunicacion(comunicacion);
			eventoFinalizacion.setTipoEvento(tipoEvento);
		    }
		    eventoFinalizacion.setFechaEvento(actividad
			    .getPublicacion().getFechaApertura());
		    eventoFinalizacion.setFechaFinEvento(actividad
			    .getPublicacion().getFechaCierre());
		    eventoFinalizacion.setTitulo("Actividad "
			    + actividad.getDescripcion());
		    eventoFinalizacion
			    .setContenido("Plazo para la entrega de la actividad \""
				    + actividad.getDescripcion() + "\"");

		    // Defino si debo mostrarlo o no
		    eventoFinalizacion.setEliminado(ocultarEvento);
		    eventoFinalizacion.setGenerarAlerta(false);
		    // The event's publication follows the draft flag and stays without dates.
		    eventoFinalizacion.getPublicacion().setBorrador(borrador);
		    eventoFinalizacion.getPublicacion()
			    .setFechaApertura(null);
		    eventoFinalizacion.getPublicacion().setFechaCierre(null);

		    // ------------------------------------------------------------------------------------------------------------------------------------------------
		    // Actualizo en la lista de todos los eventos individuales
		    // ------------------------------------------------------------------------------------------------------------------------------------------------
		    Vector textosActIndiv = persistencia
			    .getObjectosPorClaseYFiltro(
				    "persistencia.dominio.Texto",
				    "tipoEvento.indexOf(\""
					    + TIPO_EVENTO.PERS_ACTIV
					    + "_" + actividad.getId()
					    + "\")>= 0");
		    // Personal events of this activity, found by substring, are shown or hidden here by
		    // ocultarEvento alone, without the per-note NO_CORRESPONDE_ENTREGAR rule, and their
		    // dates are left as they were.
		    if (textosActIndiv.size() > 0) {
			for (int i = 0; i < textosActIndiv.size(); i++) {
			    Texto eventoIndFinalizacion = (Texto) textosActIndiv
				    .elementAt(i);
			    // Defino si debo mostrarlo o no
			    eventoIndFinalizacion.setEliminado(ocultarEvento);
				eventoIndFinalizacion.getPublicacion().setBorrador(borrador);
				eventoIndFinalizacion.getPublicacion().setFechaApertura(null);
				eventoIndFinalizacion.getPublicacion().setFechaCierre(null);
			}
		    }
		}

		// ----------------------------------------------------------------------------------------------------------------------------------------
		// Debo actualizar el texto de eventos de grupos si fue por
		// todos los grupos o por algunos
		// ----------------------------------------------------------------------------------------------------------------------------------------
		if (alcanceActividad
			.compareTo(OPCION_SELECT.PARA_TODOS_LOS_GRUPOS_DE_NIVEL_COMISION) == 0
			|| alcanceActividad
				.compareTo(OPCION_SELECT.PARA_ALGUNOS_GRUPOS_DE_NIVEL_COMISION) == 0) {
		    // Group events are found by the substring ACTIVIDADES_<activity>. If any exist they
		    // are updated; if none exist they were never created, and they are created now.
		    Vector textosActGrup = persistencia
			    .getObjectosPorClaseYFiltro(
				    "persistencia.dominio.Texto",
				    "tipoEvento.indexOf(\""
					    + TIPO_EVENTO.ACTIVIDADES
					    + "_" + actividad.getId()
					    + "\")>= 0");
		    if (textosActGrup.size() > 0) {
			for (int i = 0; i < textosActGrup.size(); i++) {
			    Texto eventoGrupFinalizacion = (Texto) textosActGrup
				    .elementAt(i);
			    eventoGrupFinalizacion
				    .setFechaEvento(actividad
					    .getPublicacion()
					    .getFechaApertura());
			    eventoGrupFinalizacion.setFechaFinEvento(actividad
				    .getPublicacion().getFechaCierre());
			    eventoGrupFinalizacion.setTitulo("Actividad "
				    + actividad.getDescripcion());
			    eventoGrupFinalizacion
				    .setContenido("Plazo para la entrega de la actividad \""
					    + actividad.getDescripcion()
					    + "\"");

			    // Defino si debo mostrarlo o no
			    eventoGrupFinalizacion.setEliminado(ocultarEvento);
			    eventoGrupFinalizacion.setGenerarAlerta(false);
			    eventoGrupFinalizacion.getPublicacion()
				    .setBorrador(borrador);
			    // Unlike on creation, the group event's publication receives the new opening and
			    // closing dates here.
			    eventoGrupFinalizacion.getPublicacion()
				    .setFechaApertura(fechaInicio);
			    eventoGrupFinalizacion.getPublicacion()
				    .setFechaCierre(fechaFin);

			    // The owning group is found through the event's calendar. The first Grupo with
			    // that calendar id supplies the members to notify.
			    Aula aulaNot = (Aula) persistencia
				    .getObjectosPorClaseYFiltro(
					    "persistencia.dominio.Grupo",
					    "calendario.id=="
						    + eventoGrupFinalizacion
							    .getComunicacion()
							    .getId()).elementAt(
					    0);

			    Vector persGrupo = ctrlConfiguracion
				    .getIdsPersonasGrupoNotificar(aulaNot
					    .getId());
			    for (int m = 0; m < persGrupo.size(); m++) {
				Long pers = (Long) persGrupo.elementAt(m);
				// Si no se encuentra en la lista la agrego
				// para enviarle
				// una notificación
				boolean existe = false;
				for (int k = 0; k < personasNotificar.size()
					&& !existe; k++) {
				    Long p = (Long) personasNotificar
					    .elementAt(k);
				    if (pers.equals(p)) {
					existe = true;
				    }
				}
				if (!existe) {
				    personasNotificar.add(pers);
				}
			    }

			}
		    } else {

			// ---------------------------------------------------------------------------------------------------
			// pero si no hay textos quiere decir que no se
			// generaron los eventos y por eso debo generarlos
			// ---------------------------------------------------------------------------------------------------

			Vector grupos = new Vector();
			// Some groups: each chosen id is loaded and its members added to the recipients. All
			// groups: the visible groups of the commission or classroom, as on creation.
			if (alcanceActividad
				.compareTo(OPCION_SELECT.PARA_TODOS_LOS_GRUPOS_DE_NIVEL_COMISION) != 0) {
			    // Algunos grupos
			    for (int i = 0; i < idGrupos.length; i++) {

				Long idGrupo = new Long(idGrupos[i]);
				Aula grupo = (Aula) persistencia
					.getObjectoPorId(
						"persistencia.dominio.Grupo",
						idGrupo);
				grupos.add(grupo);

				// ---------------------------------------------------------------------------------
				// agregar personas de los grupos para las
				// notificaciones si no estan
				// ya cargadas
				// ---------------------------------------------------------------------------------
				Vector persGrupo = ctrlConfiguracion
					.getIdsPersonasGrupoNotificar(grupo
						.getId());
				for (int m = 0; m < persGrupo.size(); m++) {
				    Long pers = (Long) persGrupo.elementAt(m);
				    // Si no se encuentra en la lista la
				    // agrego para enviarle
				    // una notificación
				    boolean existe = false;
				    for (int k = 0; k < personasNotificar
					    .size() && !existe; k++) {
					Long p = (Long) personasNotificar
						.elementAt(k);
					if (pers.equals(p)) {
					    existe = true;
					}
				    }
				    if (!existe) {
					personasNotificar.add(pers);
				    }
				}
			    }
			} else {
			    // Todos los grupos del aula
			    ControlGrupo controlGrupo = new ControlGrupo(
				    persistencia);
			    if (nivel.compareTo(TIPO_AULAS.COMISION) == 0) {
				grupos = controlGrupo.getGruposDeLaComision(
					aula.getId(), null,
					ESTADO_GRUPOS.SOLO_VISIBLE);
			    } else
				grupos = controlGrupo.getGruposDelAula(
					aula.getId(),
					ESTADO_GRUPOS.SOLO_VISIBLE, false);

			}

			// ---------------------------------------------------------------------------------
			// los genero si ya no existen
			// ---------------------------------------------------------------------------------
			for (int i = 0; i < grupos.size(); i++) {
			    // One event per group, built the same way as on the creation path.
			    Aula grupo = (Aula) grupos.elementAt(i);

			    // ----------------------------------------------------------------------------------------------
			    // si no tiene calendario se lo creo
			    // ----------------------------------------------------------------------------------------------
			    Comunicacion comunicacion = grupo
				    .getCalendario();
			    if (comunicacion == null) {
				comunicacion = new Calendario();
			    }
			    grupo.setCalendario((Calendario) comunicacion);

			    comunicacion = grupo.getCalendario();

			    Texto eventoGrupFinalizacion = new Texto();
			    eventoGrupFinalizacion
				    .setTipoEvento(TIPO_EVENTO.ACTIVIDADES
					    + "_"
					    + actividad.getId().toString()
					    + "_" + grupo.getId());
			    eventoGrupFinalizacion
				    .setFecha(Utils.hoySqlDate());
			    eventoGrupFinalizacion.setFechaEvento(actividad
				    .getPublicacion().getFechaApertura());
			    eventoGrupFinalizacion.setFechaFinEvento(actividad
				    .getPublicacion().getFechaCierre());
			    eventoGrupFinalizacion.setPersona(persona);
			    eventoGrupFinalizacion.setTitulo("Actividad "
				    + actividad.getDescripcion());
			    eventoGrupFinalizacion
				    .setContenido("Plazo para la entrega de la actividad \""
					    + actividad.getDescripcion()
					    + "\"");

			    eventoGrupFinalizacion.setComunicacion(comunicacion);
			    // Defino si debo mostrarlo o no
			    eventoGrupFinalizacion.setEliminado(ocultarEvento);
			    eventoGrupFinalizacion.setGenerarAlerta(false);
			    persistencia.hacerPersistente(eventoGrupFinalizacion);
			    Publicacion publicacion = new Publicacion();
			    publicacion.setBorrador(borrador);
			    publicacion.setFechaApertura(null);
			    publicacion.setFechaCierre(null);
			    publicacion
				    .setTipoPublicacion(TIPO_PUBLICACION.SIEMPRE);
			    publicacion
				    .setGeneradoPor(TIPO_PUBLICACION.GENERADA_POR_CALENDARIO_ACTIVIDAD_GRUPO);
			    publicacion.setIdsGenera(eventoGrupFinalizacion
				    .getId()
				    + "_"
				    + actividad.getId().toString()
				    + "_" + grupo.getId());

			    persistencia.hacerPersistente(publicacion);
			    eventoGrupFinalizacion
				    .setPublicacion(publicacion);
			}
		    }
		}

		// --------------------------------------------------------------------------------------------------------------------------------------------------------------
		// Agregar evento al calendario individual cada uno de los
		// integrantes de la comision o grupo
		// --------------------------------------------------------------------------------------------------------------
		if (alcanceActividad
			.compareTo(OPCION_SELECT.PARA_ALGUNOS_INTEGRANTES_DE_NIVEL_COMISION) == 0
			|| alcanceActividad
				.compareTo(OPCION_SELECT.PARA_ALGUNOS_INTEGRANTES_DEL_GRUPO) == 0) {
		    Vector textosActIndiv = persistencia
			    .getObjectosPorClaseYFiltro(
				    "persistencia.dominio.Texto",
				    "tipoEvento.indexOf(\""
					    + TIPO_EVENTO.PERS_ACTIV
					    + "_" + actividad.getId()
					    + "\")>= 0");
		    // Existing personal events are updated in place; if there are none they are created
		    // from idsNotasAlgunosIntegrantes.
		    if (textosActIndiv.size() > 0) {
			for (int i = 0; i < textosActIndiv.size(); i++) {
			    Texto eventoIndFinalizacion = (Texto) textosActIndiv
				    .elementAt(i);

			    Nota notaInd = null;
			    // El id de la nota es lo que sigue al último "_"
			    // del tipo de evento
			    int ind = eventoIndFinalizacion.getTipoEvento()
				    .lastIndexOf("_");
			    String idNota = eventoIndFinalizacion
				    .getTipoEvento().substring(
					    ind + 1,
					    eventoIndFinalizacion
						    .getTipoEvento().length());
			    // The note is reloaded so the same notification and visibility rules as on
			    // creation can be applied.
			    notaInd = (Nota) persistencia.getObjectoPorId(
				    "persistencia.dominio.Nota", new Long(
					    idNota));

			    // ------------------------------------------------------------------------------------------------------
			    // Solo si no es no corresponder o no hay nota
			    // modificada la notifico
			    // ------------------------------------------------------------------------------------------------------
			    if (notaInd.getCalificacionIndividual() == null
				    || (notaInd.getCalificacionIndividual() != null && notaInd
					    .getCalificacionIndividual()
					    .getEstadoCalificacion() == null)
				    || (notaInd.getCalificacionIndividual() != null
					    && notaInd
						    .getCalificacionIndividual()
						    .getEstadoCalificacion()
						    .getNombre()
						    .compareTo(
							    TIPOS_CALIFICACION.NO_CORRESPONDE_ENTREGAR) != 0))
				personasNotificar
					.add(eventoIndFinalizacion
						.getPersona().getId());

			    // Dates, title and content follow the activity; the event's publication stays
			    // without dates and follows the draft flag.
			    eventoIndFinalizacion.setFechaEvento(actividad
				    .getPublicacion().getFechaApertura());

			    eventoIndFinalizacion.setFechaFinEvento(actividad
				    .getPublicacion().getFechaCierre());
			    eventoIndFinalizacion.setTitulo("Actividad "
				    + actividad.getDescripcion());
			    eventoIndFinalizacion
				    .setContenido("Plazo para la entrega de la actividad \""
					    + actividad.getDescripcion()
					    + "\"");

			    eventoIndFinalizacion.setGenerarAlerta(false);
			    // Defino si debo mostrarlo o no
			    if (ocultarEvento)
				eventoIndFinalizacion
					.setEliminado(ocultarEvento);
			    else if (notaInd.getCalificacionIndividual() != null
				    && notaInd.getCalificacionIndividual()
					    .getEstadoCalificacion() != null
				    && notaInd.getCalificacionIndividual()
					    .getEstadoCalificacion()
					    .getNombre()
					    .compareTo(
						    TIPOS_CALIFICACION.NO_CORRESPONDE_ENTREGAR) == 0)
				eventoIndFinalizacion.setEliminado(true);
			    else
				eventoIndFinalizacion.setEliminado(false);

			    eventoIndFinalizacion.getPublicacion()
				    .setBorrador(borrador);
			    eventoIndFinalizacion.getPublicacion()
				    .setFechaApertura(null);
			    eventoIndFinalizacion.getPublicacion()
				    .setFechaCierre(null);
			}
		    } else {
			// ----------------------------------------------------------------------------
			// Si no tiene textos creo los eventos, o sea no se
			// habían creado
			// ----------------------------------------------------------------------------
			Comunicacion comunicacion = aula
				.getCalendario();
			// No personal events existed, so they are created for the notes in
			// idsNotasAlgunosIntegrantes with the same rules as on creation.
			if (comunicacion == null) {
			    comunicacion = new Calendario();
			}
			aula.setCalendario((Calendario) comunicacion);

			comunicacion = aula.getCalendario();

			for (int i = 0; i < idsNotasAlgunosIntegrantes
				.size(); i++) {
			    Nota notaInd = (Nota) idsNotasAlgunosIntegrantes
				    .elementAt(i);
			    // ----------------------------------------------------------
			    // ---
			    // Solo voy a enviar notificación de los que se
			    // entregan
			    // ----------------------------------------------------------
			    // ---
			    if (notaInd.getCalificacionIndividual() == null
				    || (notaInd.getCalificacionIndividual() != null && notaInd
					    .getCalificacionIndividual()
					    .getEstadoCalificacion() == null)
				    || (notaInd.getCalificacionIndividual() != null
					    && notaInd
						    .getCalificacionIndividual()
						    .getEstadoCalificacion()
						    .getNombre()
						    .compareTo(
							    TIPOS_CALIFICACION.NO_CORRESPONDE_ENTREGAR) != 0))
				personasNotificar
					.add(notaInd.getPersona().getId());

			    Texto eventoIndFinalizacion = new Texto();
			    eventoIndFinalizacion
				    .setTipoEvento(TIPO_EVENTO.PERS_ACTIV
					    + "_"
					    + actividad.getId().toString()
					    + "_" + notaInd.getId().toString());
			    eventoIndFinalizacion.setFecha(Utils.hoySqlDate());
			    eventoIndFinalizacion.setFechaEvento(actividad
				    .getPublicacion().getFechaApertura());
			    eventoIndFinalizacion.setFechaFinEvento(actividad
				    .getPublicacion().getFechaCierre());
			    eventoIndFinalizacion.setPersona(notaInd
				    .getPersona());
			    eventoIndFinalizacion.setTitulo("Actividad "
				    + actividad.getDescripcion());
			    eventoIndFinalizacion
				    .setContenido("Plazo para la entrega de la actividad \""
					    + actividad.getDescripcion()
					    + "\"");
			    eventoIndFinalizacion.setComunicacion(comunicacion);
			    eventoIndFinalizacion.setGenerarAlerta(false);
			    // Defino si debo mostrarlo o no
			    if (ocultarEvento)
				eventoIndFinalizacion
					.setEliminado(ocultarEvento);
			    else if (notaInd.getCalificacionIndividual() != null
				    && notaInd.getCalificacionIndividual()
					    .getEstadoCalificacion() != null
				    && notaInd.getCalificacionIndividual()
					    .getEstadoCalificacion()
					    .getNombre()
					    .compareTo(
						    TIPOS_CALIFICACION.NO_CORRESPONDE_ENTREGAR) == 0)
				eventoIndFinalizacion.setEliminado(true);
			    else
				eventoIndFinalizacion.setEliminado(false);

			    persistencia.hacerPersistente(eventoIndFinalizacion);
			    Publicacion publicacion = new Publicacion();
			    publicacion.setBorrador(borrador);
			    publicacion.setFechaApertura(null);
			    publicacion.setFechaCierre(null);
			    publicacion
				    .setTipoPublicacion(TIPO_PUBLICACION.SIEMPRE);
			    publicacion
				    .setGeneradoPor(TIPO_PUBLICACION.GENERADA_POR_CALENDARIO_ACTIVIDAD_PERSONA);
			    publicacion.setIdsGenera(eventoIndFinalizacion
				    .getId().toString()
				    + "_"
				    + actividad.getId().toString()
				    + "_" + notaInd.getId().toString());

			    persistencia.hacerPersistente(publicacion);
			    eventoIndFinalizacion.setPublicacion(publicacion);
			}
		    }
		    // Tutors, and for groups all participants, are added to the recipients as on creation.
		    ControlAula controlAula = new ControlAula(persistencia);
		    // -----------------------------------------------------------------------------------------------------------------------------------
		    // Y a los tutores
		    // -----------------------------------------------------------------------------------------------------------------------------------
		    Vector tutores = new Vector();
		    if (aula instanceof Grupo) {
			Iterator iter = aula.getParticipantes().iterator();
			while (iter.hasNext()) {
			    Participante pc = (Participante) iter.next();
			    boolean existe = false;
			    for (int k = 0; k < personasNotificar.size()
				    && !existe; k++) {
				Long p = (Long) personasNotificar.elementAt(k);
				if (pc.getPersona().getId().equals(p)) {
				    existe = true;
				}
			    }
			    if (!existe)
				personasNotificar.add(pc.getPersona().getId());
			}
		    } else if (aula instanceof Comision) {
			tutores = controlAula
				.getParticipantesEncargadoComision(aula.getId());
			tutores.addAll(controlAula
				.getParticipantesComisionNoAlumnosNiWebMaster(aula
					.getId()));
		    } else {
			tutores = controlAula
				.getParticipantesEncargadoAula(aula.getId());
			tutores.addAll(controlAula
				.getParticipantesAulaNoAlumnosNiWebMaster(aula
					.getId()));
		    }
		    if (tutores.size() > 0) {
			Iterator iter = tutores.iterator();
			while (iter.hasNext()) {
			    Participante pc = (Participante) iter.next();
			    boolean existe = false;
			    for (int k = 0; k < personasNotificar.size()
				    && !existe; k++) {
				Long p = (Long) personasNotificar.elementAt(k);
				if (pc.getPersona().getId().equals(p)) {
				    existe = true;
				}
			    }
			    if (!existe)
				personasNotificar.add(pc.getPersona().getId());
			}
		    }
		}
	    }
        // aulaPpal is the page's main classroom and is named in the body; the commission or group
        // name and id come from the level being edited.
        Aula aulaPpal = (Aula) persistencia.getObjectoPorId("persistencia.dominio.Aula",idAula);
	    String nombreCom = "";
        Long idComision=null;
        Long idGrupo=null;
	    if (aula instanceof Grupo) {
		nombreCom = "Grupo: \"" + aula.getNombre() + "\"";
        idGrupo=aula.getId();
	    } else if (aula instanceof Comision) {
		nombreCom = "Comisión: \"" + aula.getNombre() + "\"";
        idComision=aula.getId();
	    }
	    // -----------------------------------------------------------------------
	    // Preparo la notificación
	    // -----------------------------------------------------------------------
	    String verificacionNotificacion = "";
	    // The subject defaults to 'Nueva actividad'; verificacionNotificacion stays empty when
	    // nothing is to be announced.
	    String asuntoMail = "Nueva actividad";
	    String cuerpo = "";
        String paramRedireccion="";
	    // Creation announces only non-draft activities. Modification announces a new activity when
	    // a draft was published, or a modified activity when its dates changed; those two flags
	    // never hold together.
	    if (accion.compareTo(ACCIONES_A_REALIZAR.AGREGAR) == 0) {
		if (!borrador) {
		    verificacionNotificacion = "ActividadCreada";
		    cuerpo = "Ud. posee una nueva actividad "
			    + "\"" + titulo + "\"\n\n";
		    cuerpo += "creado por: \"" + persona.getNombre() + " "
			    + persona.getApellido() + "\". \n\n";
		    cuerpo += "Correspondiente al aula virtual:  \""
			    + aulaPpal.getNombre() + "\" " + nombreCom + ". \n\n";
		    cuerpo += "Para visualizar el contenido de la actividad ";

            paramRedireccion = UtilsGenerarHtml.parametrosRedireccion(pagina, RECURSOS.ENVIAR_ACTIVIDADES_Y_VER_CALIFICACIONES, idOrganizacion, idAula, idComision, idGrupo, historial, anioHist);
		}
	    } else {
		if (enviarNotifCreac) {
		    verificacionNotificacion = "ActividadCreada";
		    cuerpo = "Ud. posee una nueva actividad "
			    + "\"" + titulo + "\"\n\n";
		    cuerpo += "creado por: \"" + persona.getNombre() + " "
			    + persona.getApellido() + "\". \n\n";
		    cuerpo += "Correspondiente al aula virtual:  \""
			    + aulaPpal.getNombre() + "\" " + nombreCom + ". \n\n";
		    cuerpo += "Para visualizar el contenido de la actividad ";
		    paramRedireccion = UtilsGenerarHtml.parametrosRedireccion(pagina, RECURSOS.ENVIAR_ACTIVIDADES_Y_VER_CALIFICACIONES, idOrganizacion, idAula, idComision, idGrupo, historial, anioHist);
		}
		if (enviarNotifModif) {
		    verificacionNotificacion = "ActividadModificada";
		    asuntoMail = "Modificación de actividad";
		    cuerpo = "Ud. posee la actividad " + "\"" + titulo
			    + "\" \n\n";
		    cuerpo += "su periodo de vigencia ha sido cambiado por: \""
			    + persona.getNombre() + " "
			    + persona.getApellido() + "\". \n\n";
		    cuerpo += "Correspondiente al aula virtual:  \""
			    + aulaPpal.getNombre() + "\" " + nombreCom + ". \n\n";
		    cuerpo += "Para visualizar el contenido de la actividad ";
		    paramRedireccion = UtilsGenerarHtml.parametrosRedireccion(pagina, RECURSOS.ENVIAR_ACTIVIDADES_Y_VER_CALIFICACIONES, idOrganizacion, idAula, idComision, idGrupo, historial, anioHist);
		}
	    }

	    // The session attributes are written in every case, even with an empty type and body,
	    // replacing values left by an earlier request.
	    pagina.getSession().setAttribute(ATRIBUTOS_SESSION.MAIL_TIPO_NOTIFICACION, verificacionNotificacion);

	    pagina.getSession().setAttribute(ATRIBUTOS_SESSION.MAIL_ID_AULA, idAula);

	    pagina.getSession().setAttribute(ATRIBUTOS_SESSION.MAIL_IDS_PERSONAS, personasNotificar);

	    pagina.getSession().setAttribute(ATRIBUTOS_SESSION.MAIL_ASUNTO, asuntoMail);

	    pagina.getSession().setAttribute(ATRIBUTOS_SESSION.MAIL_CUERPO, cuerpo);
		pagina.getSession().setAttribute(ATRIBUTOS_SESSION.MAIL_PARAM_REDIRECCION, paramRedireccion);

	    return TEXTOS.ACTUALIZACION_DE_DATOS_EXITOSA;
	} catch (Exception ee) {
	    Utils
		    .generarExcepcion(
			    ee,
			    this.getClass().getSimpleName()
				    + ".java",
			    "agregarModificarActividad");
	    // Any exception makes the method return an empty string.
	    return "";
	}
}

    
    /**
     * Stores or replaces the text feedback on a student's individual grade record, creating the
     * note and the grade record when they are missing. An empty text is stored as null, but the
     * feedback date is still set to today. Always returns an empty string.
     */
    public String agregarDevolucionTexto(Long idPersona,Long idActividad, String devolucionTexto) throws Exception {
		   
    		try
    		{
    			 Nota nota = getNota(idPersona,idActividad);
    			 // A note created here gets its activity and person but no EstadoNota, unlike the
    			 // other note-creating paths in this class.
    			 if (nota == null){
    				 Actividad actividad = (Actividad)persistencia.getObjectoPorId("persistencia.dominio.Actividad",idActividad);
    				 Persona persona = (Persona) persistencia.getObjectoPorId("persistencia.dominio.Persona",idPersona);
    				 nota = new Nota();  
    				 nota.setActividad(actividad);
	
                     nota.setPersona(persona);
    				 persistencia.hacerPersistente(nota);
	 			}
    			 if(nota.getCalificacionIndividual()!=null){ 
    			  CalificacionActividad calif =  nota.getCalificacionIndividual();
    			  calif.setDevolucionTexto(devolucionTexto);
    			  calif.setFechaDevolucion(Utils.hoySqlDate()); 
    			  if(devolucionTexto.compareTo("")==0)//no hay texto
    			  {
    				  calif.setDevolucionTexto(null);
    			  }
    			 } else
    			 {
    				 
    				 CalificacionActividad calif =  new CalificacionActividad();
    				 calif.setDevolucionTexto(devolucionTexto);
    				 calif.setFechaDevolucion(Utils.hoySqlDate());                
    				 if(devolucionTexto.compareTo("")==0){ 
    				  calif.setDevolucionTexto(null);
    			     }
    				 persistencia.hacerPersistente(calif);
    				 nota.setCalificacionIndividual(calif);
    			 }
    			
    		} catch (Exception ee) {
                Utils.generarExcepcion(ee, getClass().getSimpleName()+".java" ,"agregarDevolucionTexto");
            }
    		
    		return "";
	}

    
    /**
     * Records the tutor and date on the student's individual grade record and attaches a new
     * feedback file when archivos is not empty. With eliminarAdjunto 'SI' the current feedback
     * Archivo is first detached and its row deleted. Always returns an empty string.
     */
    public String adjuntarDevolucion(Long idPersona,Long idPersonaTutor,Long idActividad, Vector archivos,String pathArchivoAbsoluto, String eliminarAdjunto) throws Exception
	{
	
	    try
	    {
	        Actividad actividad = (Actividad)persistencia.getObjectoPorId("persistencia.dominio.Actividad",idActividad);
	        Persona personaTutor = (Persona) persistencia.getObjectoPorId("persistencia.dominio.Persona",idPersonaTutor);
	        Persona persona = (Persona) persistencia.getObjectoPorId("persistencia.dominio.Persona",idPersona);
    
	        //Verifica si existe la nota
	        Nota nota = getNota ( idPersona,idActividad);
	        // A missing note is created closed and linked to the activity and the student.
	        if (nota == null)
		           {
		            nota = new Nota();  
		            nota.setEstadoNota(getEstadoAulaCerrada());
		            nota.setActividad(actividad);
		            nota.setPersona(persona);
		            persistencia.hacerPersistente(nota);
		           }  
	        // The grade record is created on demand by obtenerCalificacionIndividual.
	        CalificacionActividad calif = obtenerCalificacionIndividual(nota);
	        calif.setAutorDevolucion(personaTutor);
	        calif.setFechaDevolucion(Utils.hoySqlDate()); 
	     
	        if(eliminarAdjunto != null && eliminarAdjunto.compareTo("SI") == 0)/*El profesor borra el adjunto y coloca uno en su lugar*/
	       	{
	       			if (calif.getArchivoDevolucion() != null)
	       			{
	       				 Archivo archivo = calif.getArchivoDevolucion();
	       				 calif.setArchivoDevolucion(null);//elimino el archivo de la actividad
	       				 if (archivo != null)//es una actividad con archivo asociado
	       					 persistencia.deletePersistente(archivo);
	       			}
	       	}
	        
	        // A single file is stored, and its Archivo becomes the feedback attachment.
	        if(archivos.size()>0) //solamente un archivo
	        {  
	        	 ControlMultiplesAdjuntos controlMultiplesAdjuntos = new ControlMultiplesAdjuntos(persistencia);
	           	 Vector resultados = controlMultiplesAdjuntos.almacenarUnicoAdjuntoNuevo(archivos,nota.getPersona(),pathArchivoAbsoluto,ARCHIVO_DE.ACTIVIDAD_DEVOLUCION);         
	           	 Archivo archivo = (Archivo) resultados.elementAt(0);
	           	 Boolean.parseBoolean((String)resultados.elementAt(1));
	           	 calif.setArchivoDevolucion(archivo);	  	            
	        } 
	    } catch (Exception ee) {
            Utils.generarExcepcion(ee, getClass().getSimpleName()+".java" ,"adjuntarDevolucion");
        }
	    return "";
	}

    /**
     * Stores a student's submission. GRUPAL activities are handed to ControlActividadesGrupo.
     * Otherwise the note is created if needed and its date and description updated. The files are
     * saved under one name (one file moved, several zipped), versioning the previous file, and the
     * commission's tutors are prepared for notification. Returns ENVIO_DE_ACTIVIDAD_EXITOSA, '_'
     * and the note id, or ERROR_AL_GRABAR, or an empty string after an exception.
     */
    public String agregarTrabajoAlumno(Long idActividad, String pathArchivoAbsoluto, String descripcionAlumno, Long idGrupo, Vector archivosAdj, Pagina pagina)
            throws Exception 
    {

        try 
        {
            Long idPersona = pagina.getIdPersona();
            Long idOrg = pagina.getIdOrganizacion();
            boolean historial = pagina.isHistorial();
            Long idComision = pagina.getIdComision();
            Long idAula = pagina.getIdAula();
            String anioHist = (String)pagina.getSession().getAttribute(ATRIBUTOS_SESSION.ULTIMO_ANIO_VISTO_HISTORIAL);
        	
            Actividad actividad = (Actividad) persistencia.getObjectoPorId("persistencia.dominio.Actividad", idActividad);
            Persona persona = (Persona) persistencia.getObjectoPorId("persistencia.dominio.Persona", idPersona);
 
            // A null alcance is handled as an individual activity.
            if(actividad.getAlcance() != null && actividad.getAlcance().compareTo(TIPO_ACTIVIDAD_EN_GRUPOS.GRUPAL) == 0 )
            {    
                ControlActividadesGrupo controlActividadesGrupo = new ControlActividadesGrupo(persistencia);
                return controlActividadesGrupo.agregarTrabajoAlumno(persona,actividad,pathArchivoAbsoluto,descripcionAlumno,idGrupo,archivosAdj,pagina);
            }
            else
            {
            	ControlVersionado controlVersionado = new ControlVersionado(persistencia);  
                //Verifica si existe la nota
                Nota nota = getNota ( idPersona,idActividad);
                // A new note is persisted first so that it has an id, which the versioned name
                // uses.
                if (nota == null)
                {
                    nota = new Nota();
                    nota.setEstadoNota(getEstadoAulaCerrada());
                    persistencia.hacerPersistente(nota);
                }
                // The submission date is refreshed on every call, even when no file is attached.
                nota.setFecha(Utils.hoySqlDate());
                nota.setActividad(actividad);
                nota.setPersona(persona);
                nota.setDescripcionAlumno(descripcionAlumno);
                String nombRehacer="";
                // A resubmission under REHACER with a prórroga date passes the marker
                // 'REHACER_<fechaProrroga>_' into the file name; verificarArchivosRehacer later
                // looks for that text.
                if(nota.getCalificacionIndividual() != null && nota.getCalificacionIndividual().getEstadoCalificacion() != null && nota.getCalificacionIndividual().getEstadoCalificacion().getNombre().compareTo(TIPOS_CALIFICACION.REHACER) == 0 && nota.getFechaProrroga() != null)
                	nombRehacer = "REHACER_" + nota.getFechaProrroga() + "_";
                if (archivosAdj.size() > 0)
                {
                	// nombreVersionado is '<note id>_<full name>'. It is stored as the Archivo's
                	// nombreReal and used to find earlier versions.
                	String nombreVersionado = nota.getId()+"_"+ persona.getNombreYApellido();
                	String nombreArchivo = Utils.obtenerNombreArchivo(persona,ARCHIVO_DE.ACTIVIDAD+nombRehacer,"Entrega");
                    Archivo archivo = nota.getArchivo();
                    boolean creoArchivoVersionado = false;
                    // A first submission creates an Archivo. A later one versions the existing
                    // file when a versioned copy under nombreVersionado exists, and remembers
                    // doing so so that the version can be undone if storage does not succeed.
                    if(archivo == null)
                    {
                        archivo = new Archivo();
                        archivo.setAutor(persona);
                        persistencia.hacerPersistente(archivo);
                    }
                    else //si ya existe el archivo lo versiono
                    {
                        if(controlVersionado.existeArchivoVersionado(nombreVersionado,pathArchivoAbsoluto))
                        {
                            archivo = controlVersionado.versionarArchivo(nombreVersionado,pathArchivoAbsoluto);
                            creoArchivoVersionado = true;
                        }
                    }
                    int cantArchivos = archivosAdj.size();
                    ControlMultiplesAdjuntos controlMultiplesArchivos = new ControlMultiplesAdjuntos(persistencia);
                    boolean almacenando= true;
                    // Several files are zipped into one; the name gains '.zip' and the archive is
                    // marked as scanned.
                    if (cantArchivos > 1)/*Creo el zip con todos los archivos*/
                    {
                    	almacenando = controlMultiplesArchivos.almacenarComprimidoDeMultiplesAdjuntosNuevo( archivosAdj,persona,pathArchivoAbsoluto,nombreArchivo,ARCHIVO_DE.ACTIVIDAD_ALUMNO);
                    	archivo.setEscaneadoOk(true);
                    	nombreArchivo += ".zip";
                    }
                    else /*Guardo el archivo adjunto unico*/
                    {
                    	String rutaNombreArch = (String)archivosAdj.elementAt(0);
                    	File file = new File(rutaNombreArch);
					 	// The size is stored in units of 1000 bytes, so 2500 bytes gives 2.5.
					 	Float tamFile = new Float(file.length()/1000.0);//para q me lo pase a kbytes
					 	archivo.setTamanio(tamFile);
					 	//extension de archivo
					 	int e = rutaNombreArch.lastIndexOf(".");
     				 	// The extension runs from the last '.' of the path: 'informe.tar.gz' gives
     				 	// '.gz', and a path with no dot gives an empty extension.
     				 	String ext  = e < 0 ? "" : rutaNombreArch.substring(e,rutaNombreArch.length());
     				 	nombreArchivo += ext;
     				 	// The uploaded file is moved, not copied, into the activity folder under
     				 	// the generated name.
     				 	almacenando = ProcesosEnLinux.moverORenombrarMV(rutaNombreArch,pathArchivoAbsoluto+"/"+nombreArchivo);
                    }
                    // On failure the version just created is removed, so the previous file stays
                    // current.
                    if(!almacenando)
                    {
                        if(creoArchivoVersionado)
                            controlVersionado.eliminarArchivoVersion(archivo.getId(),archivo.getCantidadArchivosVersionados());
                        return TEXTOS.ERROR_AL_GRABAR;
                    }
                    // The Archivo metadata is refreshed on every successful submission, and the
                    // download counter restarts at zero.
                    archivo.setPath(pathArchivoAbsoluto);
                    archivo.setNombre(nombreArchivo);
                    archivo.setCantidadDownloads(new Integer(0));
                    archivo.setFechaUp(Utils.hoySqlDate());
                    archivo.setTiempoEstimado("ver que poner");
                    archivo.setNombreReal(nombreVersionado);
                    nota.setArchivo(archivo);
                }
                //Notificacion por mail
                ControlAula controlAula = new ControlAula(persistencia);
                // Only the people in charge of the page's commission are notified, and only when
                // there is at least one.
                Vector tutores = controlAula.getParticipantesEncargadoComision(idComision);
                if(tutores.size() > 0)
                {
                    Vector personasNotificar = new Vector();
                    Iterator iter = tutores.iterator();
                    while (iter.hasNext())
                    {
                        Participante pc = (Participante) iter.next();
                        boolean existe = false;
                        for(int k=0;k<personasNotificar.size() && !existe;k++)
                        {
                            Long p = (Long) personasNotificar.elementAt(k);
                           if(pc.getPersona().getId().equals(p))
                           {
                               existe = true;
                           }
                        }
                        if(!existe)
                            personasNotificar.add(pc.getPersona().getId());
                    }
                    new ControlConfiguracionPersonal(persistencia);
                    Aula aulaPpal =(Aula) persistencia.getObjectoPorId("persistencia.dominio.Aula",idAula);
                    // The place text names the activity's commission or group, depending on the
                    // class of its Aula.
                    String comision ="";
                    Long idCom = null;
                    Long idGpo = null;
                    if (actividad.getAula() instanceof Comision)
                    {
                    	comision = " Comisión: \""+actividad.getAula().getNombre()+"\"";
                    	idCom = actividad.getAula().getId();
                    }
                    if (actividad.getAula() instanceof Grupo)
                    {
                    	comision = " Grupo: \""+actividad.getAula().getNombre()+"\"";
                    	idGpo = actividad.getAula().getId();
                    }
                    String cuerpo = "Ud. posee una entrega de la actividad: \""+actividad.getDescripcion()+"\"\n\n";
                    cuerpo += "efectuada por: \""+persona.getNombre()+" "+persona.getApellido()+"\". \n\n";
                    cuerpo += "Correspondiente al aula virtual:  \""+aulaPpal.getNombre()+"\" "+comision+". \n\n";                  
                    cuerpo += "Para visualizar la entrega ";
                    String paramRedireccion = UtilsGenerarHtml.parametrosRedireccion(pagina,RECURSOS.RECIBIR_Y_EVALUAR_ACTIVIDADES,idOrg,aulaPpal.getId(),idCom,idGpo,historial,anioHist);
                    // Submissions always use the notification type ActividadEntregas.
                    pagina.getSession().setAttribute(ATRIBUTOS_SESSION.MAIL_TIPO_NOTIFICACION, "ActividadEntregas");//Siempre se notificara asi
                    pagina.getSession().setAttribute(ATRIBUTOS_SESSION.MAIL_ID_AULA, idAula);
                    pagina.getSession().setAttribute(ATRIBUTOS_SESSION.MAIL_IDS_PERSONAS, personasNotificar);
                    pagina.getSession().setAttribute(ATRIBUTOS_SESSION.MAIL_ASUNTO, "Nueva entrega de actividad");
                    pagina.getSession().setAttribute(ATRIBUTOS_SESSION.MAIL_CUERPO, cuerpo);
                    pagina.getSession().setAttribute(ATRIBUTOS_SESSION.MAIL_PARAM_REDIRECCION,paramRedireccion);
                }
                // For note 57 the result is ENVIO_DE_ACTIVIDAD_EXITOSA followed by '_57'.
                return TEXTOS.ENVIO_DE_ACTIVIDAD_EXITOSA + "_" + nota.getId();
            }
        }
       catch (Exception ee) {
            Utils.generarExcepcion(ee, getClass().getSimpleName()+".java" ,"agregarTrabajoAlumno");
        }    
        return "";
    }

	 /**
	  * Returns the person's notes in idAula marked CALIFICADO since the person's last visit to the
	  * grades page, newest first.
	  */
	 public Vector getNuevasNotasCargadas(Long idAula,Long idPersona) throws Exception
	    {
	        try
	        {
	            // The person is looked up first as a participant of a main classroom. If there is
	            // none, idAula is taken as a commission and its ParticipanteComision is used. If
	            // neither is found, elementAt(0) throws and the method returns null.
	            String filtro = " aula.id == "+idAula+" & persona.id == "+ idPersona;
	            Vector participantes = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Participante",filtro);
	            Participante participante = null;
	            ParticipanteComision participanteComision = null;
	            if(participantes.size() != 0)
	                participante = (Participante)participantes.elementAt(0); //la aula es principal y tiene un solo participante
	            else
	                {    
	                	String filtroComision = " comision.id == "+idAula + " & participante.persona.id == "+idPersona;
	                	Vector participantesComision = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.ParticipanteComision",filtroComision);
	                	participanteComision = (ParticipanteComision)participantesComision.elementAt(0);
	                }
	            // The last access to CALIFICACIONES_VISTA_ALUMNO is the cut-off, and
	            // fechaUltimoAcceso is bound as a query parameter.
	            ControlGeneral controlGeneral = new ControlGeneral(persistencia,getConexionSQL());
	            java.sql.Timestamp fechaUltimoAcceso = controlGeneral.ultimoAccesoARecursoOAula(idAula,idPersona,RECURSOS.CALIFICACIONES_VISTA_ALUMNO,participante,participanteComision);
	            String parametros = "java.sql.Timestamp fechaUltimoAcceso";
	            String filtroFecha = " & calificacionIndividual.fechaCalificacion >= fechaUltimoAcceso";
	            // A note counts as new when its grade date is on or after that access and its
	            // state is CALIFICADO.
	            String filtro2 = "actividad.aula.id == "+idAula+" & persona.id == "+ idPersona + " & " + "calificacionIndividual.estadoCalificacion.nombre ==\""+TIPOS_CALIFICACION.CALIFICADO+"\"" ; 
	            return persistencia.getObjectosPorClase("persistencia.dominio.Nota","fecha descending",filtro2+filtroFecha,"",parametros,fechaUltimoAcceso,null,null);
	        }
	        catch (Exception ee) {
	            Utils.generarExcepcion(ee, getClass().getSimpleName()+".java" ,"getNuevasNotasCargadas");
	        }
	        return null;
	    }

	 
	   /**
	    * Same lookup as getNuevasNotasCargadas, but for feedback: notes whose feedback date is on
	    * or after the last visit and whose state is missing or anything but CALIFICADO. Graded
	    * notes are left to the other method.
	    */
	   public Vector getNuevasDevolucionesCargadas(Long idAula,Long idPersona) throws Exception
	   {
	        try
	        {
	            String filtro = " aula.id == "+idAula+" & persona.id == "+ idPersona;
	            Vector participantes = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Participante",filtro);
	            Participante participante = null;
	            ParticipanteComision participanteComision = null;
	            if(participantes.size() != 0)
	                participante = (Participante)participantes.elementAt(0); //la aula es principal y tiene un solo participante
	            else
	                {    
	                	String filtroComision = " comision.id == "+idAula + " & participante.persona.id == "+idPersona;
	                	Vector participantesComision = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.ParticipanteComision",filtroComision);
	                	participanteComision = (ParticipanteComision)participantesComision.elementAt(0);
	                }
	            ControlGeneral controlGeneral = new ControlGeneral(persistencia,getConexionSQL());
	            java.sql.Timestamp fechaUltimoAcceso = controlGeneral.ultimoAccesoARecursoOAula(idAula,idPersona,RECURSOS.CALIFICACIONES_VISTA_ALUMNO,participante,participanteComision);
	            String parametros = "java.sql.Timestamp fechaUltimoAcceso";
	            String filtroFecha = " & calificacionIndividual.fechaDevolucion >= fechaUltimoAcceso";
	            String filtro2 = "actividad.aula.id == "+idAula+" & persona.id == "+ idPersona + " & " + "(calificacionIndividual.estadoCalificacion==null || calificacionIndividual.estadoCalificacion.nombre !=\""+TIPOS_CALIFICACION.CALIFICADO+"\")";
	            return persistencia.getObjectosPorClase("persistencia.dominio.Nota","fecha descending",filtro2+filtroFecha,"",parametros,fechaUltimoAcceso,null,null);
	        }
	        catch (Exception ee) {
	            Utils.generarExcepcion(ee, getClass().getSimpleName()+".java" ,"getNuevasDevolucionesCargadas");
	        }
	        return null;
	    }

	   

   	/**
   	 * Reopens a closed note. When nuevaFecha is given it becomes the prórroga date and the
   	 * free-text grade is cleared. The grade record is created if missing even when only the state
   	 * changes.
   	 */
   	public void cambiarEstadoNota(Long idNota, java.sql.Timestamp nuevaFecha)throws Exception
   	{
    		try
    		{
    			Nota nota = getNota(idNota);
    			CalificacionActividad calif = obtenerCalificacionIndividual(nota);
    			if(nota.getEstadoNota().getDescripcion().compareTo(ESTADO_NOTAS.CERRADA) == 0)
    				 nota.setEstadoNota(getEstadoAulaAbierta());
    			if(nuevaFecha != null)
    			{
    				 nota.setFechaProrroga(nuevaFecha);
    				 calif.setNota(null);
    			}
    		}
            catch (Exception ee) {
                Utils.generarExcepcion(ee, getClass().getSimpleName()+".java" ,"cambiarEstadoNota");
            }
    	}

   	
    	/**
    	 * Sets the individual grade state from its id, stamps today's date and the author, and
    	 * stores fechaProrroga when given. A closed note is reopened when the state is PRORROGAR.
    	 * Returns the note id, or null after an error.
    	 */
    	public Long actualizarEstadoNota(String idNota,String valorEstado, java.sql.Timestamp fechaProrroga, Long idAutorCalificacion) throws Exception {
		Long idNotaGuardada = null;
		try
		{
            Persona autorCalificacion = (Persona)persistencia.getObjectoPorId("persistencia.dominio.Persona",idAutorCalificacion);
            Nota nota = getNota(new Long(idNota));
            CalificacionActividad calif = obtenerCalificacionIndividual(nota);
            
            EstadoCalificacion estCalificacion = (EstadoCalificacion)persistencia.getObjectoPorId("persistencia.dominio.EstadoCalificacion", new Long(valorEstado));
			calif.setEstadoCalificacion(estCalificacion);
			 if(fechaProrroga != null)
				 nota.setFechaProrroga(fechaProrroga);
			 calif.setFechaCalificacion(Utils.hoySqlDate()); 
			 //Una prorroga reabre la nota si estaba cerrada
			 if(estCalificacion.getNombre().compareTo(TIPOS_CALIFICACION.PRORROGAR) == 0 )
			 {
				 if(nota.getEstadoNota().getDescripcion().compareTo(ESTADO_NOTAS.CERRADA) == 0)
					 nota.setEstadoNota(getEstadoAulaAbierta());		 
			 }
			 calif.setAutorCalificacion(autorCalificacion);
			 idNotaGuardada = nota.getId();
		}
		catch(Exception ee)
		{
            Utils.generarExcepcion(ee, getClass().getSimpleName()+".java" ,"actualizarEstadoNota");
		}
		return idNotaGuardada;
	}

    	/**
    	 * Stores a grade: free text for ABIERTA scales, otherwise valorNota is parsed as a
    	 * ValorCalificacion id. The state becomes CALIFICADO, and notification data for the
    	 * student is left in the session. Returns the note id, or null after an error.
    	 */
    	public Long actualizarCalificacionNota(String idNota,String valorNota, Pagina pagina, Long idAutorCalificacion) throws Exception
   	{
   		Long idNotaGuardada = null;
    		try
    		{
    			Persona autorCalificacion = (Persona)persistencia.getObjectoPorId("persistencia.dominio.Persona",idAutorCalificacion);
    			Nota nota = getNota(new Long(idNota));
    			CalificacionActividad calif = obtenerCalificacionIndividual(nota);
    			//segun el tipo de calificación se pone el valor de la calif
    			if(nota.getActividad().getTipoCalificacion().getNombre().compareTo(TIPOS_CALIFICACION.ABIERTA) == 0)
    			{
    				calif.setNota(valorNota);
    			}
    			else
    			{
    				ValorCalificacion valorCalificacion=(ValorCalificacion)persistencia.getObjectoPorId("persistencia.dominio.ValorCalificacion", new Long(valorNota));
    				calif.setValorCalificacion(valorCalificacion);
    			}
    			calif.setFechaCalificacion(Utils.hoySqlDate());
    			calif.setEstadoCalificacion(obtenerEstadoCalificacion_Calificado());
    			calif.setAutorCalificacion(autorCalificacion);
    			// With tipoActGrupal empty, notificarCambioDeNota never widens the recipients to
    			// the whole group.
    			notificarCambioDeNota(nota.getActividad(),nota,"",null,pagina);
    			idNotaGuardada = nota.getId();
    		}
            catch (Exception ee) {
                Utils.generarExcepcion(ee, getClass().getSimpleName()+".java" ,"actualizarCalificacionNota");
            }
            
            return idNotaGuardada;
    	}

	/**
	 * Recipients depend on the activity scope. No scope or INDIVIDUAL notifies the note's student.
	 * GRUPAL notifies every member with a note in the group when tipoActGrupal is 'Grupal', and
	 * the note's student otherwise. Any other scope notifies nobody and leaves the session
	 * untouched.
	 */
	public void notificarCambioDeNota( Actividad act, Nota nota, String tipoActGrupal, Long idGrupo, Pagina pagina ) throws Exception {
		try {
			Long idAutor = pagina.getIdPersona();
			Long idAula = pagina.getIdAula();
			Long idOrg = pagina.getIdOrganizacion();
			boolean historial = pagina.isHistorial();
			String anioHist = (String) pagina.getSession().getAttribute( ATRIBUTOS_SESSION.ULTIMO_ANIO_VISTO_HISTORIAL );
			Vector personasNotificar = new Vector();
			if ( act.getAlcance() == null ) {
				personasNotificar.add( nota.getPersona().getId() );
			} else if ( act.getAlcance() .compareTo( TIPO_ACTIVIDAD_EN_GRUPOS.GRUPAL ) == 0  ) {
				if ( tipoActGrupal.compareTo( "Grupal" ) == 0) {
					ControlActividadesGrupo controlActividadesGrupo = new ControlActividadesGrupo( persistencia );
					Vector notas = controlActividadesGrupo.getNotasDeUnaActividadDeUnGrupo( idGrupo, act.getId(), null );
					for (int i = 0; i < notas.size(); i++) {
						Nota notai = (Nota) notas.elementAt( i );
						personasNotificar.add( notai.getPersona().getId() );
					}
				} else {
					personasNotificar.add( nota.getPersona().getId() );
				}
			} else if ( act.getAlcance() .compareTo( TIPO_ACTIVIDAD_EN_GRUPOS.INDIVIDUAL ) == 0  ) {
				personasNotificar.add( nota.getPersona().getId() );
			} 
			if ( personasNotificar.size() > 0 ) {
				new ControlConfiguracionPersonal( persistencia );
				Persona autor = (Persona)persistencia.getObjectoPorId( Persona.class.getName(), idAutor );			
				Aula aulaPpal = (Aula) persistencia.getObjectoPorId( Aula.class.getName(), idAula );
				String comision = "";
				Long idComision = null;
				Long idGpo = null;
				if ( act.getAula() instanceof  Comision) {
					comision = new StringBuffer( " Comisión: " ).append( '"' ).append( act.getAula().getNombre() ).append('"' ).toString();
					idComision =  act.getAula().getId();
				}
				if ( act.getAula() instanceof  Grupo) {
					comision = new StringBuffer( " Grupo: " ).append('"' ).append(  act.getAula().getNombre() ).append('"' ).toString();
					idGpo = act.getAula().getId();
				}
				String cuerpo = new StringBuffer( "Ud. posee una calificación en la actividad: " ).append('"' ).append(  act.getDescripcion() ).append( "\"\n\n" ).toString();
				cuerpo = new StringBuffer( cuerpo ).append( "efectuada por: " ).append( '"' ).append( autor.getNombre() ).append( " " ).append( autor.getApellido() ).append( "\". \n\n" ).toString();
				cuerpo = new StringBuffer( cuerpo ).append( "Correspondiente al aula virtual:  " ).append( '"' ).append( aulaPpal.getNombre() ).append( "\" " ).append( comision ).append( ". \n\n" ).toString();
				cuerpo = new StringBuffer( cuerpo ).append( "Para visualizar la actividad " ).toString();
				// The redirect points students to their grades view in the page's classroom.
				String paramRedireccion = UtilsGenerarHtml.parametrosRedireccion( pagina, RECURSOS.CALIFICACIONES_VISTA_ALUMNO, idOrg, idAula, idComision, idGpo, historial, anioHist );
				pagina.getSession().setAttribute( ATRIBUTOS_SESSION.MAIL_TIPO_NOTIFICACION, "ActividadCalificada" );
				pagina.getSession().setAttribute( ATRIBUTOS_SESSION.MAIL_ID_AULA, idAula );
				pagina.getSession().setAttribute( ATRIBUTOS_SESSION.MAIL_IDS_PERSONAS, personasNotificar );
				pagina.getSession().setAttribute( ATRIBUTOS_SESSION.MAIL_ASUNTO, "Calificacion de actividad" );
				pagina.getSession().setAttribute( ATRIBUTOS_SESSION.MAIL_CUERPO, cuerpo );
				pagina.getSession().setAttribute( ATRIBUTOS_SESSION.MAIL_PARAM_REDIRECCION, paramRedireccion );
			}
		} catch (Exception ee) {
			Utils.generarExcepcion( ee, getClass().getSimpleName() + ".java", "notificarCambioDeNota" );
		}
	}

		
	/**
	 * Applies a grade, a state or both to one student's note, changing only what differs from what
	 * is stored, and creates the note and grade record when needed.
	 */
	public void actualizarEstadoYCalificacionNota( Persona alumno, Actividad actividad, Long idEstCalificacion, String valorCalif, boolean esNotaAbierta,
			Long idAula, Long idComision, Timestamp fechaProrroga, Long idAutorCalificacion ) throws Exception {
		try {
			Persona autorCalificacion = (Persona) persistencia.getObjectoPorId( Persona.class.getName(), idAutorCalificacion );
			// The note comes from the cached table, built on first use for the commission; notes
			// created below are not added to it.
			Nota nota = getNota( alumno, actividad, idAula, idComision, null );
			if ( nota == null) {
				nota = new Nota();
				nota.setEstadoNota( getEstadoAulaCerrada() );
				nota.setPersona( alumno );
				nota.setActividad( actividad );
				persistencia.hacerPersistente( nota );
			} 
			CalificacionActividad califAct = obtenerCalificacionIndividual( nota); 
			boolean cambiarEstado = false;
			EstadoCalificacion estado = (EstadoCalificacion) persistencia.getObjectoPorId( EstadoCalificacion.class.getName(), idEstCalificacion );
			// The state changes when it differs from the stored one, or when none is stored and
			// the new state is not SIN_CALIFICAR. Choosing SIN_CALIFICAR for an ungraded note
			// therefore records nothing.
			if ( califAct.getEstadoCalificacion() != null ) {
				if ( califAct.getEstadoCalificacion().getId().compareTo( idEstCalificacion ) != 0 ) {
					cambiarEstado = true;
				}
			} else if ( estado.getNombre().compareTo( TIPOS_CALIFICACION.SIN_CALIFICAR ) != 0 ) {
				cambiarEstado = true;
			}
			boolean cambiarNota = false;
			ValorCalificacion calif = null;
			// A null valorCalif leaves the grade untouched.
			if ( valorCalif != null ) {
				// Free-text grades compare as strings; an empty value counts as a change only when
				// a grade was stored before.
				if ( esNotaAbierta ) {
					if ( califAct.getNota() != null ) {
						if ( califAct.getNota().compareTo(  valorCalif ) != 0 ) {
							cambiarNota = true;
						}
					} else if ( valorCalif.length() != 0 ) {
						cambiarNota = true;
					}					
				} else {
					// Scale grades arrive as ValorCalificacion ids; picking a scale value named
					// SIN_CALIFICAR for an ungraded note is not a change.
					calif = (ValorCalificacion) persistencia.getObjectoPorId( ValorCalificacion.class.getName(),  new Long( valorCalif ) );
					if ( califAct.getValorCalificacion() != null ) {
						if ( califAct.getValorCalificacion().getId().compareTo( calif.getId() ) != 0 ) {
							cambiarNota = true;
						}
					} else if ( calif.getNombre().compareTo(TIPOS_CALIFICACION.SIN_CALIFICAR ) != 0 ) {
						cambiarNota = true;
					}					
				}

			}
			// Order matters: a grade change sets the state to CALIFICADO, and a state change
			// applied after it overrides that. With stored state Calificado, a new grade 8 and a
			// new state Rehacer, the note ends with grade 8 and state Rehacer.
			if ( cambiarNota ) {
				if ( esNotaAbierta ) {
					califAct.setNota( valorCalif );
				} else { 
					califAct.setValorCalificacion( calif );
				}
				califAct.setFechaCalificacion( Utils.hoySqlDate() );
				califAct.setEstadoCalificacion(obtenerEstadoCalificacion_Calificado() );
				califAct.setAutorCalificacion( autorCalificacion );
			}
			// The prórroga date is stored only together with a state change.
			if ( cambiarEstado ) {
				califAct.setEstadoCalificacion( estado );
				califAct.setFechaCalificacion( Utils.hoySqlDate() );
				califAct.setAutorCalificacion( autorCalificacion );				
				if ( fechaProrroga != null ) {
					nota.setFechaProrroga( fechaProrroga  );
				}
			} 
		} catch (Exception ee) {
			Utils.generarExcepcion( ee, getClass().getSimpleName() + ".java", "actualizarEstadoYCalificacionNota" );
		}
	}

	/**
	 * Returns the first EstadoCalificacion named CALIFICADO; elementAt(0) throws if it is missing.
	 */
	public EstadoCalificacion obtenerEstadoCalificacion_Calificado() throws Exception {
		return (EstadoCalificacion) persistencia.getObjectosPorClaseYFiltro(EstadoCalificacion.class.getName(), 
				new StringBuffer(  "nombre==\"" ).append( TIPOS_CALIFICACION.CALIFICADO ).append( "\"" ).toString() ).elementAt( 0 );
	}

	
	
	/**
	 * Returns the classroom's published activities whose closing time is now or past and on which
	 * the person's note is open or in REHACER, sorted by description.
	 */
	public Vector getActividadesDesbloqueadas( Long idAula, Long idPersona ) throws Exception {
		
		try {
			//traigo todas las actividades que esten creadas para ese aula en particular
			Vector actividades = getActividadesPorTipo( idAula,	TIPO_ACTIVIDAD.ENVIO_TRABAJO, null, null,false );
			Timestamp fechaHoy = Utils.hoySqlDate();
			// nota is a query variable declared in vars. It binds to one of the activity's notes,
			// and that note must belong to the person.
			String filtro =	new StringBuffer( "notas.contains(nota) &  ( nota.estadoNota.descripcion == \"" ).append( ESTADO_NOTAS.ABIERTA )
				.append( "\" || nota.calificacionIndividual.estadoCalificacion.nombre == \"" ).append( TIPOS_CALIFICACION.REHACER ).append( "\" )" )
				.append(" & nota.persona.id == ").append( idPersona ).append( " & (" ).toString();
			// The candidate ids come from the classroom's published, opened ENVIO_TRABAJO
			// activities that have no scope.
			filtro =  new StringBuffer( filtro ).append( UtilsObjetosDominio.generarFiltroConIds( null, new Vector( actividades ) ) ).toString();
			filtro =  new StringBuffer( filtro ).append( ")" ).toString();
			filtro =  new StringBuffer( filtro ).append( " & publicacion.fechaCierre <= fechaHoy " ).toString();
			filtro =  new StringBuffer( filtro ).append( " & publicacion.borrador==false" ).toString();
			String parametros = "java.sql.Timestamp fechaHoy";
			String vars =  "Nota nota" ;
			return persistencia.getObjectosPorClase( Actividad.class.getName(), "descripcion",filtro, vars, parametros, fechaHoy, null, null ); //trae las actividades ya cerradas cuyas notas de la persona estan abiertas o en rehacer
		} catch (Exception ee) {
			Utils.generarExcepcion( ee, getClass().getSimpleName()+".java", "getActividadesDesbloqueadas" );
		}
		return null;
	}

	/**
	 * Published ENVIO_TRABAJO activities of the classroom that opened at or before now and close
	 * at or after now.
	 */
	public Vector getActividadesIniciadasYNoVencidas(Long idAula) throws Exception {
		try {
			Vector actividades = getActividadesPorTipo(idAula, TIPO_ACTIVIDAD.ENVIO_TRABAJO, null, null,false );
			String filtro = "publicacion.fechaCierre >= fechaHoy  & publicacion.fechaApertura <= fechaHoy & (";
			filtro += UtilsObjetosDominio.generarFiltroConIds(null, new Vector(actividades));
			filtro += ")";
			filtro += " & publicacion.borrador==false";
			String parametros = "java.sql.Timestamp fechaHoy";
			Timestamp fechaHoy = new Timestamp( new java.util.Date().getTime() );
			fechaHoy.setTime( fechaHoy.getTime() );
			return persistencia.getObjectosPorClase(Actividad.class.getName(), "descripcion", filtro, "",  parametros, fechaHoy, null, null);
		} catch (Exception ee) {
			Utils.generarExcepcion( ee, getClass().getSimpleName()+".java", "getActividadesIniciadasYNoVencidas" );
		}
		return null;
	}

	/**
	 * Activities still due for the person: the open, not yet closed activities minus those whose
	 * note shows nothing more is expected.
	 */
	public Vector getActividadesFaltantes(Long idAula, Long idPersona) throws Exception {
		try {
			Vector actividades = getActividadesPorTipo( idAula, TIPO_ACTIVIDAD.ENVIO_TRABAJO, null, null, false );
			Vector actividadesTotales = getActividadesIniciadasYNoVencidas( idAula );
			// The person's notes on every published, opened activity of the classroom, closed or
			// not.
			String filtro =	new StringBuffer( "persona.id == " ).append( idPersona ).append(" & (" ).toString();
			filtro = new StringBuffer( filtro ).append( UtilsObjetosDominio.generarFiltroConIds( "actividad", new Vector( actividades ) ) ).toString();
			filtro = new StringBuffer( filtro ).append( ")" ).toString();
			Vector notasEnviadas  = persistencia.getObjectosPorClase( Nota.class.getName(), "actividad.descripcion", filtro, "",  "", null, null, null );
			Vector actividadesEnviadas  = new  Vector(); 
			for (Enumeration enumeration = notasEnviadas.elements(); enumeration.hasMoreElements();) {
				Nota nota = (Nota) enumeration.nextElement();
				boolean mostrarNota = true;
				// A note counts as done, which drops its activity from the result, in three cases.
				// It is NO_CORRESPONDE_ENTREGAR; or it has a file and is not in an active REHACER;
				// or it has no file but is already graded (CALIFICADO, NO_ENTREGO or AUSENTE). A
				// note with a file in REHACER before its prórroga date keeps the activity due.
				if ( nota.getCalificacionIndividual() != null && nota.getCalificacionIndividual().getEstadoCalificacion() != null 
						&& nota.getCalificacionIndividual().getEstadoCalificacion().getNombre().compareTo(TIPOS_CALIFICACION.NO_CORRESPONDE_ENTREGAR ) == 0 ) {
					mostrarNota = false;	
				}
				if ( mostrarNota ) {
					if ( nota != null && nota.getArchivo() != null ) {
						if ( !estaEnRehacer(nota)) {
							mostrarNota = false;
						}
					} else {
						if ( estaCalificada(nota)) {
							mostrarNota = false;
						}						
					}
				}
				if ( !mostrarNota ) {
					actividadesEnviadas.add( nota.getActividad() ); //aunque no hayan enviado tienen que aparecer enviadas
				}
			}
			// The result is computed by UtilsObjetosDominio.resta from the open activities and the
			// ones marked done.
			return UtilsObjetosDominio.resta( actividadesTotales, actividadesEnviadas );
		} catch (Exception ee) {
			Utils.generarExcepcion( ee, getClass().getSimpleName()+".java", "getActividadesFaltantes" );
		}
		return null;
	}

	/**
	 * Returns the classroom's closed activities unlocked for the person that still expect work:
	 * REHACER or PRORROGAR with a prórroga date still ahead, excluding notes marked
	 * NO_CORRESPONDE_ENTREGAR.
	 */
	public Vector getActividadesPorRehacer( Long idAula, Long idPersona ) throws Exception {
		Vector resultado = new Vector();
		try {
			Vector actividadesDesbloquedas = getActividadesDesbloqueadas(idAula, idPersona );
			for ( int i=0; i<actividadesDesbloquedas.size(); i++ ) {
				Actividad actividad = (Actividad) actividadesDesbloquedas.elementAt( i );
				// The note is reloaded from the database for each activity.
				Nota nota = getNota( idPersona, actividad.getId() ); 
				boolean mostrarNota = true;
				if ( nota.getCalificacionIndividual() != null && nota.getCalificacionIndividual().getEstadoCalificacion() != null 
						&& nota.getCalificacionIndividual().getEstadoCalificacion().getNombre().compareTo(TIPOS_CALIFICACION.NO_CORRESPONDE_ENTREGAR ) == 0 ) {
					mostrarNota = false;	
				}
				if ( mostrarNota ) {
					if ( estaEnRehacer(nota)) {
						resultado.add( actividad );					
					} else if (estaEnPlazoProrroga( nota )) {
						resultado.add( actividad );
					}
				}
			}
			// After an error the activities collected so far are returned instead.
			return resultado;
		} catch (Exception ee) {
			Utils.generarExcepcion( ee, getClass().getSimpleName()+".java", "getActividadesPorRehacer" );
		}
		return resultado;
	}

	/**
	 * Returns the notes with a file submitted in the classroom since the person's last visit to
	 * the receive-and-grade page, newest first. idPersona only chooses whose last access is used;
	 * the notes may belong to any student.
	 */
	public Vector getActividadesFaltantesParaCorregir(Long idAula, Long idPersona) throws Exception  {
		try {
			String filtro =  new StringBuffer( " aula.id == " ).append( idAula ).append( " & persona.id == " ).append( idPersona ).toString() ;
			Vector participantes = persistencia.getObjectosPorClaseYFiltro( Participante.class.getName(), filtro );
			Participante participante = null;
			ParticipanteComision participanteComision = null;
			if( participantes.size()!=0 ) {
				participante = (Participante)participantes.elementAt(0);
			} else {
				String filtroComision =  new StringBuffer( " comision.id == " ).append( idAula ).append( " & participante.persona.id == " ).append( idPersona ).toString() ;
				Vector participantesComision = persistencia.getObjectosPorClaseYFiltro( ParticipanteComision.class.getName(), filtroComision );
				participanteComision = (ParticipanteComision)participantesComision.elementAt(0);
			}
			ControlGeneral controlGeneral = new ControlGeneral( persistencia, getConexionSQL() );
			Timestamp fechaUltimoAcceso = controlGeneral.ultimoAccesoARecursoOAula( idAula, idPersona, RECURSOS.RECIBIR_Y_EVALUAR_ACTIVIDADES, participante, participanteComision );
			String parametros = "java.sql.Timestamp fechaUltimoAcceso";
			String filtroFecha = " & fecha >= fechaUltimoAcceso";
			filtro = new StringBuffer( "actividad.aula.id == " ).append( idAula ).toString();
			filtro = new StringBuffer( filtro ).append(" & archivo != null" ).toString();
			return persistencia.getObjectosPorClase( Nota.class.getName(), "fecha descending", 
					 new StringBuffer( filtro ).append( filtroFecha ).toString(), "", parametros, fechaUltimoAcceso, null, null );
		} catch (Exception ee) {
			Utils.generarExcepcion( ee, getClass().getSimpleName()+".java", "getActividadesFaltantesParaCorregir" );
		}
		return null;
	}

	
	public Vector getTipoActividades() throws Exception {
		return persistencia.getObjectosPorClase( TipoActividad.class.getName(), "nombre", "", "", "", null, null, null );
	}

	/**
	 * firstElement throws if no SOLO_NOTA type exists.
	 */
	public TipoActividad getTipoActividadSoloNota() throws Exception {
		return  (TipoActividad) persistencia.getObjectosPorClaseYFiltro( TipoActividad.class.getName(),
				 new StringBuffer( "nombre == \"" ).append( TIPO_ACTIVIDAD.SOLO_NOTA ).append( "\"" ).toString() )
				 .firstElement();
	}

	/**
	 * Base query for activities of one Aula (classroom, commission or group, by id). Any non-null
	 * tipoTrabajo restricts to ENVIO_TRABAJO, and a null alcance means activities without scope.
	 * filtroParaQuien is appended verbatim, so it must start with its own operator. With borrador
	 * false, only published, dated activities already open today are kept.
	 */
	public Vector getActividadesPorTipo(Long idAula, String tipoTrabajo, String alcance, String filtroParaQuien, boolean borrador) throws Exception {
		try {
			String filtro = "";
			if(tipoTrabajo == null)
				filtro = new StringBuffer( "aula.id == " ).append( idAula ).toString();
			else
				filtro = new StringBuffer( "aula.id == " ).append( idAula ).append( " & tipoActividad.nombre == \"" ).append( TIPO_ACTIVIDAD.ENVIO_TRABAJO ).append( "\"" ).toString();
			if( alcance!=null) 
				filtro = new StringBuffer( filtro ).append( " & (alcance != null & alcance == \"" ).append( alcance ).append( "\")" ).toString();
			else
				filtro = new StringBuffer( filtro ).append( " & alcance == null" ).toString();
			if(filtroParaQuien!=null)
				filtro = new StringBuffer( filtro ).append( filtroParaQuien ).toString();
			Timestamp fechaHoy = Utils.hoySqlDate();
			String parametros = "java.sql.Timestamp fechaHoy";
			// With borrador false, tipoTrabajo set and no alcance, the filter reads '(aula.id == 7
			// & tipoActividad.nombre == "…" & alcance == null) & publicacion.borrador ==false &&
			// publicacion.tipoPublicacion=="…" && publicacion.fechaApertura <=fechaHoy'.
			if (!borrador) {
				filtro = new StringBuffer( "(" ).append( filtro ).append( ") & publicacion.borrador ==" ).append( borrador ).toString();
				filtro = new StringBuffer( filtro ).append( " && publicacion.tipoPublicacion==\"" ).append( TIPO_PUBLICACION.FECHAS_INICIO_FIN )
						.append("\" && publicacion.fechaApertura <=fechaHoy").toString();
  			}
			// Newest closing date first; fechaHoy is bound even when the filter does not use it.
			return persistencia.getObjectosPorClase( Actividad.class.getName(), "publicacion.fechaCierre descending", filtro, "",  parametros, fechaHoy, null, null );
		} catch (Exception ee) {
			Utils.generarExcepcion( ee, getClass().getSimpleName()+".java", "getActividadesPorTipo" );
		}
		return null;
	}

	/**
	 * Notes of every student: the person argument is passed as null.
	 */
	public Vector getNotas(  Long idComision, Long idGrupo, String ordenarPor, String alcance ) throws Exception {
		return getNotas(null, idComision, idGrupo, ordenarPor, alcance);
	}

	//devuelve las nota de un alumno que se encuentra en el aula y en la comisión dada
	public Vector getNotas(Long idPersona, Long idComision, Long idGrupo, String ordenarPor, String alcance) throws Exception {
	  try {
		  String atributoAOrdenar = "";
		  // ACTIVIDAD or null sorts by the upper-cased activity description. ENTREGADO sorts by
		  // submission date, which may be empty. Any other value leaves the order unspecified.
		  if(ordenarPor != null) {
			  if( ordenarPor.compareTo(ORDENAR_POR.ACTIVIDAD) == 0 )
				  atributoAOrdenar = "actividad.descripcion.toUpperCase()";//ordenar por descripción de actividad
			  else
				  if( ordenarPor.compareTo(ORDENAR_POR.ENTREGADO) == 0 )
					  atributoAOrdenar = "fecha"; //ordenar por fecha de entrega - puede estar en blanco!
		  }else //sin orden indicado: por descripción de actividad
			  atributoAOrdenar = "actividad.descripcion.toUpperCase()";

		  //tomo las actividades dependiendo del grupo o de la comisión y del alcance
		  Vector actividades = null;
		  // With a group: the group's own activities plus those linked through ActividadGrupal,
		  // both for the given scope. Without a group: activities without scope on the composite
		  // classroom and on the commission. All of them are published and already opened.
		  if(idGrupo != null) {
			  //tomo las actividades del grupo y su nivel aula
			  actividades = getActividadesPorTipo(idGrupo, null, alcance, null, false);
			  //tomo las actividades grupales
			  actividades.addAll(getActividadesPorActividadesGrupales(idGrupo, null, alcance));
		  }else {
			  // idComision is loaded as an Aula only to reach its composite classroom.
			  Aula comision = (Aula)persistencia.getObjectoPorId("persistencia.dominio.Aula", idComision);
			  Aula aula = comision.getAulaCompuesta();
			  //tomo las actividades de la comisión y su nivel aula compuesta
			  actividades = getActividadesPorTipo(aula.getId(), null, null, null, false);
			  actividades.addAll(getActividadesPorTipo(comision.getId(), null, null, null, false));
		  }
		  
		  String filtro = "";
		  if(idPersona != null) //toma solo para una persona
			  filtro += "persona.id == "+ idPersona +" & (";
		  else
			  filtro += "(";
		  boolean agregoActividad = false;
		  Actividad actividad;
		  for(Iterator i=actividades.iterator();i.hasNext();) {
			  actividad = (Actividad)i.next();
			  filtro += " actividad.id == "+ actividad.getId() +" |";
			  agregoActividad = true;
		  }
		  // No activities give '(false)'. For person 4 and activities 3 and 8 the filter is
		  // 'persona.id == 4 & ( actividad.id == 3 | actividad.id == 8 )'.
		  if(!agregoActividad)
			  filtro += "false";
		  else //quita el último "|"
			  filtro = filtro.substring(0, (filtro.length()-1) );
		  
		  filtro += ")";
		  return persistencia.getObjectosPorClase("persistencia.dominio.Nota", atributoAOrdenar, filtro, "", "", null, null, null);
	  }catch(Exception ee){
		  Utils.generarExcepcion(ee, this.getClass().getSimpleName()+".java", "getNotas");
		  return null;
	  }
	}

	//consistencia para crear actividades grupales
	private String puedeCrearActividadGrupal(Aula aula, String[] idGrupos, String alcanceActividad) throws Exception {
	// Returns null when the activity may be created, or a message naming the first student found
	// in more than one of the selected groups.
	try {
		// Course and commission scopes are always allowed.
		if(alcanceActividad.compareTo(TIPO_AULAS.CURSO) == 0 || alcanceActividad.compareTo(TIPO_AULAS.COMISION) == 0) {
			return null;
		}else {//faltan los grupos o qued?ndo a nivel aula tengo repetidos

			//pueden estar repetidos porque en muchas comisiones están en votros grupos/ de nivel aula porque pertenecen a otro nivel aula
			//tengo que ir agregando los objetos que voy encontrando.. y controlar que no esté dos veces

			Set participantes = new HashSet(); //set de objetos de tipo participante (con participantes no pueden repetirse)
			// Every branch fills the set with ParticipanteComision objects, so the flag stays true
			// and each element is unwrapped to its Participante.
			boolean esParticipanteComision = true;
			ControlGrupo controlGrupo = new ControlGrupo(this.persistencia);

			// A single group, or some members of one group, is allowed without checks, and the set
			// stays empty.
			if(alcanceActividad.compareTo(TIPO_AULAS.GRUPO) == 0) {
				//para un grupo concreto directamente puede crearse (NO puede repetirse un alumno en un grupo)
			}else if(alcanceActividad.compareTo(OPCION_SELECT.PARA_TODOS_LOS_GRUPOS_DE_NIVEL_COMISION) == 0) {
				//tomo todas las personas-participantes de todas mis comisiones
				Comision comision = (Comision)persistencia.getObjectoPorId("persistencia.dominio.Comision", aula.getId());
				//obtengo todos los grupos
				Vector grupos = controlGrupo.getGruposDeLaComision(comision.getId(), aula.getId(), false);

				//cargo todos los participantes del grupo para parsearlos a persona
				Grupo grupo;
				for(int i=0; i<grupos.size(); i++) {
					grupo = (Grupo)grupos.get(i);
					participantes.addAll(grupo.getParticipanteComisiones());
				}

			}else if(alcanceActividad.compareTo(OPCION_SELECT.PARA_TODOS_LOS_GRUPOS_DE_NIVEL_AULA) == 0) {
				//tomo todas las personas-participantes de todas mis comisiones
				//obtengo todos los grupos del aula
				Vector grupos = controlGrupo.getGruposDelAula(aula.getId(), false);

				//cargo todos los participantes del grupo para parsearlos a persona
				Grupo grupo;
				for(int i=0; i<grupos.size(); i++) {
					grupo = (Grupo)grupos.get(i);
					participantes.addAll(grupo.getParticipanteComisiones());
				}
				esParticipanteComision = true; //los integrantes de los grupos son ParticipanteComision, como en la comision
			}else if(alcanceActividad.compareTo(OPCION_SELECT.PARA_ALGUNOS_INTEGRANTES_DEL_GRUPO) == 0) {
				//para un grupo concreto directamente puede crearse (NO puede repetirse un alumno en un grupo)
			}else if(alcanceActividad.compareTo(OPCION_SELECT.PARA_ALGUNOS_GRUPOS_DE_NIVEL_COMISION) == 0 || alcanceActividad.compareTo(OPCION_SELECT.PARA_ALGUNOS_GRUPOS_DE_NIVEL_AULA) == 0) {
				//cargo los grupos directamente sin tener que consultar objetos
				Grupo grupo;
				// Some groups, at commission or classroom level: the chosen ids are loaded
				// directly and their members collected.
				for(int i=0; i<idGrupos.length; i++) {
					grupo = (Grupo)persistencia.getObjectoPorId("persistencia.dominio.Grupo", new Long(idGrupos[i]));
					participantes.addAll(grupo.getParticipanteComisiones());
				}
			}

			Iterator iter = participantes.iterator();
			Participante participante = null;

			Vector personasDeLosGrupos = new Vector();
			//me fijo si están repetidos
			while(iter.hasNext()) {
				if(esParticipanteComision) 
					participante = ((ParticipanteComision)iter.next()).getParticipante(); //tiene a la persona participante del grupo // es un alumno
				else
					participante = (Participante)iter.next();

				// Only students are checked, comparing Persona objects with
				// UtilsObjetosDominio.contenido. The first person seen twice ends the scan, and
				// the message is returned.
				if(participante.getTipoUsuario().getNombre().compareTo(TIPO_USUARIOS.ALUMNO) == 0) {//es un alumno
					if( UtilsObjetosDominio.contenido(participante.getPersona(), personasDeLosGrupos) )
						return "Error en la creación de la actividad grupal"+ participante.getPersona().getNombreYApellido();
					else
						personasDeLosGrupos.add(participante.getPersona()); //agrega la persona que no tiene repetida
				}
			}
		}
		return null;
	}catch(Exception ee){
		Utils.generarExcepcion(ee, this.getClass().getSimpleName()+".java", "puedeCrearActividadGrupal");
		return null;
	}
	}	

	//hay un relación de ida: actividad - nota;  (una actividad tiene muchas notas pero una nota no tiene una actividad // sólo un id (referencia))
	//si se crea o se agrega una persona nueva, automáticamente deben crearse las notas para todas las actividades 
	//NO GRUPALES de la comisión a la que pertenece o del aula USAR, EL MÉTODO getActividades(idComision, null, null, null, true) 
	//para que tome las NO GRUPALES
	public void crearNotasAParticipantesNuevosDelAula(Long idAula) throws Exception {
	// For every commission of the classroom and every student in it, makes sure a note exists for
	// each of the commission's activities without scope, drafts included.
	try {
		ControlAula controlAula = new ControlAula(this.persistencia);

		//toma todas las comisiones
		Vector comisiones = controlAula.getComisionesDelAula(idAula);
		// A classroom with no commissions has nothing to do.
		if(comisiones == null || comisiones.isEmpty())
			return;

		//para cada una de las comisiones me fijo si agregó un alumno nuevo
		Comision comision;
		Actividad actividad;
		Persona alumno;
		Vector alumnos, actividades;

		for(Iterator iterator = comisiones.iterator(); iterator.hasNext(); ) {
			//obtiene las actividades de la comision
			comision = (Comision)iterator.next();
			actividades = this.getActividades(comision.getId(), null, null, null, true); //las actividades deben ser no grupales

			//para cada una de las actividades NO GRUPALES hago lo siguiente: tomo los alumnos para cada comisión
			//los alumnos son únicos para el aula - los desbloqueados
			alumnos = controlAula.getPersonasParticipanteComision(comision.getId(), TIPO_USUARIOS.ALUMNO);

			for(Enumeration<Persona> enumAlumnos = alumnos.elements();enumAlumnos.hasMoreElements();) {
				alumno = enumAlumnos.nextElement();

				for( Enumeration<Actividad> enumActividades = actividades.elements();enumActividades.hasMoreElements();) {
					actividad = enumActividades.nextElement();
					// crearNotaAlumnoNuevo does nothing when the note already exists, so repeated
					// calls are harmless; each student-activity pair costs at least one query.
					crearNotaAlumnoNuevo(alumno, actividad, idAula, comision.getId());
				}
			}
		}
	}catch(Exception ee){
		Utils.generarExcepcion(ee, this.getClass().getSimpleName()+".java", "crearNotasAParticipantesNuevosDelAula");
	}
	}

	private void crearNotaAlumnoNuevo(Persona alumno, Actividad actividad, Long idAula, Long idComision) throws Exception {
		try {
			//obtiene la nota del alumno para la actividad
			Nota nota = getNota(alumno.getId(), actividad.getId()); //la devuelve independientemente de la comisión o el aula

			// The existing-note check ignores commission and classroom, so a note from any place
			// prevents creating another.
			Nota notaNueva;
			if(nota == null) { //si no tiene asociada esa actividad
				//se crea una nota nueva con el estado de aula cerrada
				notaNueva = new Nota();
				notaNueva.setEstadoNota(this.getEstadoAulaCerrada());
				notaNueva.setPersona(alumno);
				notaNueva.setActividad(actividad);
				//hago persistente la nota
				persistencia.hacerPersistente(notaNueva);
				
				
				// This text must equal the paraQuien that agregarModificarActividad stores for
				// some-members activities; the escaped character is the same accented o.
				if(actividad.getParaQuien().compareTo("Algunos integrantes de la comisi\u00f3n") == 0) {
					//si la actividad es sólo para algunos integrantes, al alumno nuevo no le corresponde entregar
					String filtro = "nombre =="+ "\""+ TIPOS_CALIFICACION.NO_CORRESPONDE_ENTREGAR +"\"";
					EstadoCalificacion estCalificacion = (EstadoCalificacion)persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.EstadoCalificacion",filtro).elementAt(0);
					CalificacionActividad calif = obtenerCalificacionIndividual(notaNueva);
					calif.setEstadoCalificacion(estCalificacion);
				}
			}
		}catch(Exception ee){
			Utils.generarExcepcion(ee, this.getClass().getSimpleName()+".java", "crearNotaAlumnoNuevo");
		}
	}

	
	/**
	 * When a participant leaves a commission, deletes the person's notes on that commission's
	 * activities without scope (drafts included) and all of the person's personal event texts.
	 */
	public void eliminandoNotaDeParticipantesQUeCambianDeComision(ParticipanteComision participanteComision) throws Exception {
		try {
			//cuando se crea ParticipanteComision lo tengo que copiar a una la variable Id para poder pasarlo a eliminar la nota a las actividades relacionadas 
			//NO QUE NO EXISTA EN LA COMISIÓN EN LA QUE ESTÁ 
			Long idComision=null, idAula=null, idPersona=null;
			ControlAula controlAula = new ControlAula(this.persistencia);

			// Any missing link (commission, participant, classroom or person) makes the method
			// return quietly.
			try {
				idComision = participanteComision.getComision().getId();
				idAula     = participanteComision.getParticipante().getAula().getId();
				idPersona  = participanteComision.getParticipante().getPersona().getId();
			}catch(Exception e) {
				return;
			}

			if(idComision!=null && idPersona!=null && idAula!=null) {
				//obtiene todas las actividades de la comisión
				Vector actividades = getActividades(idComision, null, null, null, true); //todas las no grupales
				Actividad actividad;

				// Notes are found through the cached table built for the commission on the first
				// lookup. The Persona comes from ControlAula.getPersona.
				Enumeration<Actividad> enumActividades = actividades.elements();
				while(enumActividades.hasMoreElements()) {
					actividad = enumActividades.nextElement();
					//obtiene la nota de la actividad
					Nota nota = getNota(controlAula.getPersona(idPersona), actividad, idAula, idComision, null);
					if(nota != null)
						//elimina la nota
						persistencia.deletePersistente(nota);
				}

				//borra el tesxto cuyo objeto es el texto de los participantes a actividades de los alumnos
				Vector textos = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Texto","tipoEvento.indexOf(\""+ TIPO_EVENTO.PERS_ACTIV +"\")>= 0 && persona.id=="+ idPersona);
				// The text filter has no activity clause, so every personal activity event of the
				// person is deleted, whatever commission it came from.
				if(textos.size() > 0)
					persistencia.deletePersistente(textos);
			}
		}catch(Exception ee){
			Utils.generarExcepcion(ee, this.getClass().getSimpleName()+".java", "eliminandoNotaDeParticipantesQUeCambianDeComision");
		}
	}

	
	//crea un directorio temporal para guardar los archivos y realiza un comprimido en formato zip
	//se recibe el path hasta el directorio donde se almacenan las entregas
	//devuelve el nombre del comprimido con la fecha, null si no se pudo comprimir
	public String comprimirActividades(String idComision, String idActividad, String pathHastaCarpeta, String todasEntr, String[] idsNotasDesc) throws Exception {
		// Builds a zip of an activity's submissions. Files are copied from
		// '<path>/actividades/<activity>' into a staging folder 'zip_<activity>' beside it,
		// compressed, and then the staging folder is removed. Returns '<zip name>-<timestamp>',
		// null when compression does not succeed, or an empty string after an exception.
		try {
			Actividad actividad = null;
			String nombreCarpetaComprimir = "actividades"; //nombre directo
			String nombreArchivoZip = "actividades"+ idComision;
			// Without idActividad nothing is copied. The base path is used as it is, the staging
			// name becomes 'zip_null', and the zip is named 'actividades' followed by idComision.
			if(idActividad != null) {
				actividad = (Actividad)persistencia.getObjectoPorId("persistencia.dominio.Actividad", new Long(idActividad));
				nombreArchivoZip       = ManejoString.reduceNombreParaZIP(ManejoString.eliminarCaractaresRaros(actividad.getDescripcion()), 50);
					
				// With an activity, the zip is named after its description, cleaned of unusual
				// characters and cut to 50 characters.
				pathHastaCarpeta += "/actividades";
				nombreCarpetaComprimir = idActividad; 
					
				// The staging folder is reused if it already exists.
				File fc = new File(pathHastaCarpeta + "/zip_"+ idActividad);
				if(fc.exists() || fc.mkdirs()) {

					File directorio = new File(pathHastaCarpeta + "/"+ nombreCarpetaComprimir);
						
					if(directorio.exists()) {//carpeta actividades
						String[] ficheros = directorio.list();

						if(todasEntr.compareTo("true") == 0) {
							//recorre todos los archivos nombres dentro del directorio actividades
							for (int i=0;i < ficheros.length;i++)  {
								String nombreArch = ficheros[i];

								//los archivos versionados tienen la forma V<numero>_<nombre>
								boolean esVersionado = false;
								// Versioned copies are named V<number>_<name> and are left out.
								// 'V3_trabajo.pdf' gives '3', which parses, so it is skipped.
								// 'Vtrabajo_final.pdf' gives 'trabajo', which does not parse, so
								// it is copied.
								int iV = nombreArch.indexOf("V");
								int iG = nombreArch.indexOf("_");
								if(iV==0 && iG!=-1) {
									String version = nombreArch.substring(iV+1, iG);
									try {
										Integer.parseInt(version);
										esVersionado = true;
									}catch(Exception ex) {}
								}

								if(!esVersionado)//si no es archivo versionado lo copio
									//copia de actividades a la zip
									ProcesosEnLinux.copiarCP(pathHastaCarpeta+ "/"+ nombreCarpetaComprimir +"/"+ nombreArch, pathHastaCarpeta + "/zip_"+ idActividad);
							}
						}//if(todasEntr.compareTo("true") == 0)
						else { //sólo copio los archivos seleccionados
							// Otherwise only the current file of each selected note is copied.
							// idsNotasDesc holds note ids as strings, and every selected note must
							// have a file.
							for (int j=0;j < idsNotasDesc.length;j++)  {
								//recorre todos los ids de las notas para pegar las que se necesitan
								Long idNota = new Long(idsNotasDesc[j]);

								//busco la nota - para esa nota busco el nombre del archivo mas actual
								Nota notaAl = this.getNota(idNota);
								String nombreArch = notaAl.getArchivo().getNombre();

								//copia de actividades a la zip
								ProcesosEnLinux.copiarCP(pathHastaCarpeta+ "/"+ nombreCarpetaComprimir +"/"+ nombreArch, pathHastaCarpeta + "/zip_"+ idActividad);
							}
						}//else // (todasEntr.compareTo("true") == 0)
					}else
						throw new ExceptionArchivos("No se pudo acceder al directorio para comprimir", this.getClass().getSimpleName() +".java", "comprimirActividades");
				}else { //no existe la carpeta zip y no se pudo crear
					throw new ExceptionArchivos("No se pudo crear la carpeta para zip las entregas de la actividad", this.getClass().getSimpleName() +".java", "comprimirActividades");
				}
			}//if(idActividad != null)

			// The timestamp both names the archive and ends the returned name.
			String fechaComprimir = Utils.hoyFechaHoraStringSoloGuiones();
			boolean sePuedeComprimir = ProcesosEnLinux.comprimir(nombreArchivoZip, "zip_"+ idActividad, pathHastaCarpeta, fechaComprimir);
			
			// Una vez comprimido borro lo que se copio 
			String sentencia = SCRIPT_BASH.ELIMINAR_RM +" "+ pathHastaCarpeta + "/zip_"+ idActividad +" *.*";   
			// Cleanup runs whether or not compression succeeded, and does not wait for the
			// commands to finish.
			ProcesosEnLinux.ejecutarProcesoEnLinuxSinEsperar(sentencia);
			
			String elimCarpeta = SCRIPT_BASH.ELIMINAR_RMDIR +" "+ pathHastaCarpeta +" "+ "zip_"+ idActividad;   //elimina la carpeta
			ProcesosEnLinux.ejecutarProcesoEnLinuxSinEsperar(elimCarpeta);
			if(!sePuedeComprimir) {
				return null;
			}
			return nombreArchivoZip+"-"+ fechaComprimir;
		}catch(Exception ee){
			Utils.generarExcepcion(ee, this.getClass().getSimpleName()+".java", "comprimirActividades");
		}
		return "";
	}

	
	//borra el archivo dado junto con las versiones asociadas
	public void eliminarAdjuntoDeActividad(Long idActividad, Long idArchElim) throws Exception {
	// Finds the attachment whose id is idArchElim, schedules removal of its versions' files and of
	// its own file, removes it from the activity's set and deletes its row. idArchElim must belong
	// to the activity.
	try {
		Actividad actividad = (Actividad)persistencia.getObjectoPorId("persistencia.dominio.Actividad", idActividad);
		Set adjuntos = actividad.getArchivosAdjuntos();

		Archivo f = null;
		// The loop remembers the matching attachment and schedules removal of each of its version
		// files.
		for(Iterator it=adjuntos.iterator();it.hasNext();) {
			Archivo arch = (Archivo)it.next();
			if(arch.getId().compareTo(idArchElim) == 0) {
				Set versiones = arch.getArchivosVersionados();
				//si la tiene la borro directamente
				f = arch;

				for(Iterator itVers=versiones.iterator();itVers.hasNext();) {
					ArchivoVersionado aV = (ArchivoVersionado)itVers.next();
					//ATENCION: tener en cuenta los directorios padre
					String sentencia = SCRIPT_BASH.ELIMINAR_RM +" "+ f.getPath() +" "+ aV.getNombre();
					ProcesosEnLinux.ejecutarProcesoEnLinuxSinEsperar(sentencia);
				}
			}
		}
		
		String sentencia = SCRIPT_BASH.ELIMINAR_RM +" "+ f.getPath() +" "+ f.getNombre(); 

		ProcesosEnLinux.ejecutarProcesoEnLinuxSinEsperar(sentencia);
		
		actividad.getArchivosAdjuntos().remove(f);
		persistencia.deletePersistente(f);
		
	}catch(Exception ee){
		Utils.generarExcepcion(ee, this.getClass().getSimpleName()+".java", "eliminarAdjuntoDeActividad");
	}
	}

	
	//----------------------------------------------------------------------------------
	//-------------- GET ATRIBUTOS ----------------
	
	//id de la actividad
	public Actividad getActividad(String idActividad) throws Exception {
		// idActividad must be a numeric string; new Long throws otherwise.
		return (Actividad)persistencia.getObjectoPorId("persistencia.dominio.Actividad", new Long(idActividad));
	}

	//se fija si el archivo de la nota tiene versiones marcadas para rehacer
	public boolean verificarArchivosRehacer(Nota nota) throws Exception {
	// True when the note's file has a stored version whose name contains 'REHACER', the marker
	// agregarTrabajoAlumno passes into the name of a resubmission.
	try {
		if(nota.getArchivo() == null)
			return false;
		
		String filtro = "archivo.id ==" + nota.getArchivo().getId() +" & (nombre.indexOf(\"REHACER\")>=0)";
		Vector datos = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.ArchivoVersionado", "nroVersion descending", filtro);
		if(datos.size() > 0)//hay versiones para rehacer
				return true;
		return false;
	}catch(Exception ee){
		Utils.generarExcepcion(ee, this.getClass().getSimpleName()+".java", "verificarArchivosRehacer");
		return false;
	}
	}

	
	//obtengo el estado de la nota "Rehacer"
	public Long obtenerIdEstadoCalificacionRehacer() throws Exception {
	try {
		// Looks the state up by the literal name 'Rehacer' rather than by the TIPOS_CALIFICACION
		// constant. Returns null after an error, including when no such state exists.
		String filtro = "nombre ==\"Rehacer\"";
		Vector datos = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.EstadoCalificacion", filtro);
		return ((EstadoCalificacion)datos.elementAt(0)).getId();
	}catch(Exception ee){
		Utils.generarExcepcion(ee, this.getClass().getSimpleName()+".java", "obtenerIdEstadoCalificacionRehacer");
		return null;
	}
	}

	
	//obtengo el identificador de valor calificacion de acuerdo al tipo de calificacion 
	public ValorCalificacion obtenerValorSegunEscala(Long idTC, String valorCalif) throws Exception {
	try {
		// valorCalif is placed between quotes in the filter. Returns null when the scale has no
		// value with that name.
		String filtro = "nombre =="+ "\""+ valorCalif +"\" & "+ "tipoCalificacion.id=="+ idTC;
		Vector datos = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.ValorCalificacion", filtro);
		if(datos.size() > 0)
			return ((ValorCalificacion)datos.elementAt(0));
		return null;
	}catch(Exception ee){
		Utils.generarExcepcion(ee, this.getClass().getSimpleName()+".java", "obtenerValorSegunEscala");
		return null;
	}
	}

	
	/**
	 * Creates or rewrites a grading scale. An existing scale loses all its values; a new one is
	 * created, owned by idPers, with tipo 'Texto'. The title and the values are then stored in
	 * order. Returns the scale id, or null after an error.
	 */
	public Long nuevaEscalaCalificacion(Long idTC, String titulo, 
			Vector valoresCalif, Long idPers) throws Exception {
		try {
			TipoCalificacion tc = null;
			if(persistencia.existeObjetoPorId("persistencia.dominio.TipoCalificacion", idTC)) {//ya existe, borro sus valores
				tc = (TipoCalificacion)persistencia.getObjectoPorId("persistencia.dominio.TipoCalificacion", idTC);
				//elimino todos los viejos valores de la escala
				ValorCalificacion vc;
				for(Iterator it = tc.getValorCalificaciones().iterator();it.hasNext();) {
					vc = (ValorCalificacion)it.next();
					persistencia.deletePersistente(vc);
				}
			}else {//tengo que crear
				Persona p = (Persona) persistencia.getObjectoPorId("persistencia.dominio.Persona", idPers);
				tc = new TipoCalificacion();
				persistencia.hacerPersistente(tc);

				tc.setAutor(p);
				tc.setTipo("Texto");
			}
			tc.setNombre(titulo);
			
			// Values get orden 1..n in list order, so ['Bien','Muy bien'] gives Bien=1 and Muy
			// bien=2.
			for(int i=0;i<valoresCalif.size();i++) {
				ValorCalificacion vc = new ValorCalificacion();
				persistencia.hacerPersistente(vc);
				
				vc.setNombre((String)valoresCalif.elementAt(i));
				vc.setOrden(new Integer(i+1));
				
				vc.setTipoCalificacion(tc);
			}
			return tc.getId();
		}catch(Exception ee){
			Utils.generarExcepcion(ee, this.getClass().getSimpleName()+".java", "nuevaEscalaCalificacion");
			return null;
		}
	}

    // -------------------------------------------------------
    public Vector getEscalasDeCalificacion(Long idPersona) throws Exception {
        // Global scales (no author) come first, then the person's own.
        try {
            String filtroG = "autor==null";
            String filtroP = new StringBuffer("autor!=null && autor.id==").append(idPersona).toString();
            Vector tipoCalificaciones = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.TipoCalificacion",
                    filtroG);
            Vector tipoCalificaciones2 = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.TipoCalificacion",
                    filtroP);
            tipoCalificaciones.addAll(tipoCalificaciones2);
            return tipoCalificaciones;
        } catch (Exception ee) {
            Utils.generarExcepcion(ee, new StringBuffer(this.getClass().getSimpleName()).append(".java").toString(),
                    "getEscalasDeCalificacion");
        }
        return null;
    }

    // -------------------------------------------------------
    public Vector getMisEscalasCalificacion(Long idPersona) throws Exception {
        try {
            String filtroP = new StringBuffer("autor!=null && autor.id==").append(idPersona).toString();
            return persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.TipoCalificacion",
                    filtroP);
        } catch (Exception ee) {
            Utils.generarExcepcion(ee, new StringBuffer(this.getClass().getSimpleName()).append(".java").toString(),
                    "getMisEscalasCalificacion");
        }
        return null;
    }

    // -------------------------------------------------------
    public int getCantidadDeActividadesEscala(Long idEscala) throws Exception {
        try {
            // Counts the activities that use the scale; returns 0 after an error.
            String filtro = new StringBuffer("tipoCalificacion.id==").append(idEscala).toString();
            Vector acts = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Actividad", filtro);
            return acts.size();
        } catch (Exception ee) {
            Utils.generarExcepcion(ee, new StringBuffer(this.getClass().getSimpleName()).append(".java").toString(),
                    "getCantidadDeActividadesEscala");
        }
        return 0;
    }

    // -------------------------------------------------------
    public Vector getTodasEscalasDeCalificacion() throws Exception {
        return persistencia.getObjectosPorClase("persistencia.dominio.TipoCalificacion");
    }

    // -------------------------------------------------------
    public String eliminarEscalasCalificacion(Vector idsEscalasAEliminar, String pathCarpetaActividades)
            throws Exception {
        try {
            Enumeration enumIds = idsEscalasAEliminar.elements();
            // Each scale's values are deleted before the scale itself.
            while (enumIds.hasMoreElements()) {
                Long idEsc = (Long) enumIds.nextElement();
                TipoCalificacion tc = (TipoCalificacion) persistencia
                        .getObjectoPorId("persistencia.dominio.TipoCalificacion", idEsc);
                persistencia.deletePersistente(tc.getValorCalificaciones());
                persistencia.deletePersistente(tc);
            }
            return TEXTOS.ELIMINACION_DE_DATOS_EXITOSA;
        } catch (Exception ee) {
            Utils.generarExcepcion(ee, new StringBuffer(this.getClass().getSimpleName()).append(".java").toString(),
                    "eliminarEscalasCalificacion");
        }
        return "";
    }

    // -------------------------------------------------------
    public void generacionAutomaticaDeEventos(String quienGenera, Timestamp nuevaFecha, Long idActividad, Long idNota,
            Long idGrupo, Long idEstadoNota, String tipoActGrupal, boolean recibidos, Pagina pagina) throws Exception {
        // Updates calendar events and notification data after a prórroga, rehacer or state change.
        // With nuevaFecha, a personal or group event is found by exact tipoEvento or created, made
        // to run from today to nuevaFecha, and a rehacer or prórroga mail is prepared. Without it,
        // a some-members activity hides the student's event for NO_CORRESPONDE_ENTREGAR, and a
        // state-change mail is prepared.
        try {
            Long idAula = pagina.getIdAula();
            Long idAutor = pagina.getIdPersona();
            Long idOrg = pagina.getIdOrganizacion();
            boolean historial = pagina.isHistorial();
            String anioHist = (String) pagina.getSession().getAttribute(ATRIBUTOS_SESSION.ULTIMO_ANIO_VISTO_HISTORIAL);
            Actividad act = null;
            Nota nota = null;
            // The activity comes from idActividad when given, otherwise from the note; the note is
            // loaded whenever idNota is given.
            if (idActividad != null) {
                act = (Actividad) persistencia.getObjectoPorId("persistencia.dominio.Actividad", idActividad);
            } else if (idNota != null) {
                nota = getNota(idNota);
                act = nota.getActividad();
            }
            if (nota == null && idNota != null) {
                nota = getNota(idNota);
            }
            if (nuevaFecha != null) {
                Vector personasNotificar = new Vector();
                Texto eventoFinalizacion = null;
                // No scope: the personal event lives in the calendar of the activity's classroom.
                if (act.getAlcance() == null) {
                    Comunicacion calendAct = act.getAula().getCalendario();
                    if (calendAct == null) {
                        calendAct = new Calendario();
                        act.getAula().setCalendario((Calendario) calendAct);
                    }
                    // ver si existe un texto para este calendario
                    String filtro = new StringBuffer("tipoEvento==\"").append(TIPO_EVENTO.PERS_ACTIV).append("_")
                            .append(act.getId()).append("_").append(nota.getId()).append("\"").toString();
                    // Here the event is matched by exact tipoEvento PERS_ACTIV_<activity>_<note>,
                    // not by substring as elsewhere.
                    Vector textosActIndiv = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Texto",
                            filtro);
                    // A new event is persisted first and filled in afterwards; it gets no
                    // Publicacion here.
                    if (textosActIndiv.size() == 0) {
                        // crear el evento para este integrante
                        eventoFinalizacion = new Texto();
                        eventoFinalizacion.setTipoEvento(new StringBuffer(String.valueOf(TIPO_EVENTO.PERS_ACTIV))
                                .append("_").append(act.getId()).append("_").append(idNota).toString());
                        persistencia.hacerPersistente(eventoFinalizacion);
                        eventoFinalizacion.setPersona(nota.getPersona());
                        eventoFinalizacion.setComunicacion(calendAct);
                        eventoFinalizacion.setFecha(Utils.hoySqlDate());
                    } else {
                        eventoFinalizacion = (Texto) textosActIndiv.elementAt(0);
                    }
                    personasNotificar.add(nota.getPersona().getId());
                } else if (act.getAlcance().compareTo(TIPO_ACTIVIDAD_EN_GRUPOS.GRUPAL) == 0) {
                    // GRUPAL with tipoActGrupal 'Grupal': the group event
                    // ACTIVIDADES_<activity>_<group> is used, created in the group's calendar when
                    // missing, and every member with a note is notified.
                    if (tipoActGrupal.compareTo("Grupal") == 0) {
                        Vector textosActGrupal = persistencia.getObjectosPorClaseYFiltro(
                                "persistencia.dominio.Texto",
                                new StringBuffer("tipoEvento==\"").append(TIPO_EVENTO.ACTIVIDADES).append("_")
                                        .append(act.getId()).append("_").append(idGrupo).append("\"").toString());
                        if (textosActGrupal.size() > 0) {
                            eventoFinalizacion = (Texto) textosActGrupal.elementAt(0);
                        } else {
                            Aula aula = (Aula) persistencia.getObjectoPorId("persistencia.dominio.Aula", idGrupo);
                            Comunicacion calendAct = aula.getCalendario();
                            if (calendAct == null) {
                                calendAct = new Calendario();
                                aula.setCalendario((Calendario) calendAct);
                            }
                            // crear el evento para este grupo
                            eventoFinalizacion = new Texto();
                            eventoFinalizacion.setTipoEvento(new StringBuffer(String.valueOf(TIPO_EVENTO.ACTIVIDADES))
                                    .append("_").append(act.getId()).append("_").append(idGrupo).toString());
                            persistencia.hacerPersistente(eventoFinalizacion);
                            eventoFinalizacion.setPersona(act.getPersona());
                            eventoFinalizacion.setComunicacion(calendAct);
                            eventoFinalizacion.setFecha(Utils.hoySqlDate());
                        }
                        // personas grupo que tienen esta actividad
                        ControlActividadesGrupo controlActividadesGrupo = new ControlActividadesGrupo(persistencia);
                        Vector notas = controlActividadesGrupo.getNotasDeUnaActividadDeUnGrupo(idGrupo, act.getId(),
                                null);
                        for (int i = 0; i < notas.size(); i++) {
                            Nota notai = (Nota) notas.elementAt(i);
                            personasNotificar.add(notai.getPersona().getId());
                        }
                    } else {// individual
                        Vector textosActIndiv = persistencia.getObjectosPorClaseYFiltro(
                                "persistencia.dominio.Texto",
                                new StringBuffer("tipoEvento==\"").append(TIPO_EVENTO.PERS_ACTIV).append("_")
                                        .append(act.getId()).append("_").append(nota.getId()).append("\"").toString());
                        if (textosActIndiv.size() > 0) {
                            eventoFinalizacion = (Texto) textosActIndiv.elementAt(0);
                        } else {
                            // crear el evento para este integrante
                            Aula aula = (Aula) persistencia.getObjectoPorId("persistencia.dominio.Aula", idGrupo);
                            // GRUPAL decided for one member: the student's personal event is
                            // placed in the group's calendar.
                            Comunicacion calendAct = aula.getCalendario();
                            if (calendAct == null) {
                                calendAct = new Calendario();
                                aula.setCalendario((Calendario) calendAct);
                            }
                            eventoFinalizacion = new Texto();
                            eventoFinalizacion.setTipoEvento(new StringBuffer(String.valueOf(TIPO_EVENTO.PERS_ACTIV))
                                    .append("_").append(act.getId()).append("_").append(idNota).toString());
                            persistencia.hacerPersistente(eventoFinalizacion);
                            eventoFinalizacion.setPersona(nota.getPersona());
                            eventoFinalizacion.setComunicacion(calendAct);
                            eventoFinalizacion.setFecha(Utils.hoySqlDate());
                        }
                        personasNotificar.add(nota.getPersona().getId());
                    }
                } else if (act.getAlcance().compareTo(TIPO_ACTIVIDAD_EN_GRUPOS.INDIVIDUAL) == 0) {
                    // INDIVIDUAL scope: the personal event lives in the calendar of the activity's
                    // classroom.
                    Vector textosActIndiv = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Texto",
                            new StringBuffer("tipoEvento==\"").append(TIPO_EVENTO.PERS_ACTIV).append("_")
                                    .append(act.getId()).append("_").append(nota.getId()).append("\"").toString());
                    if (textosActIndiv.size() > 0) {
                        eventoFinalizacion = (Texto) textosActIndiv.elementAt(0);
                    } else {
                        // crear el evento para este integrante
                        Comunicacion calendAct = act.getAula().getCalendario();
                        if (calendAct == null) {
                            calendAct = new Calendario();
                            act.getAula().setCalendario((Calendario) calendAct);
                        }
                        eventoFinalizacion = new Texto();
                        eventoFinalizacion.setTipoEvento(new StringBuffer(String.valueOf(TIPO_EVENTO.PERS_ACTIV))
                                .append("_").append(act.getId()).append("_").append(idNota).toString());
                        persistencia.hacerPersistente(eventoFinalizacion);
                        eventoFinalizacion.setPersona(nota.getPersona());
                        eventoFinalizacion.setComunicacion(calendAct);
                        eventoFinalizacion.setFecha(Utils.hoySqlDate());
                    }
                    personasNotificar.add(nota.getPersona().getId());
                }
                if (eventoFinalizacion != null) {
                    // The event is hidden when the activity does not generate events. It starts
                    // today and ends at nuevaFecha.
                    eventoFinalizacion.setEliminado(!act.isGenerarEvento());
                    eventoFinalizacion.setFechaEvento(Utils.hoySqlDate());
                    eventoFinalizacion.setFechaFinEvento(nuevaFecha);
                    eventoFinalizacion.setTitulo(new StringBuffer("Prorroga ").append(act.getDescripcion()).toString());
                    eventoFinalizacion.setContenido(new StringBuffer("Plazo para la reentrega de la actividad\"")
                            .append(act.getDescripcion()).append("\"").toString());
                    eventoFinalizacion.setGenerarAlerta(false);
                    new ControlConfiguracionPersonal(persistencia);
                    String verificacionNotificacion = "";
                    String asuntoMail = "";
                    String cuerpo = "";
                    Persona autor = (Persona) persistencia.getObjectoPorId("persistencia.dominio.Persona", idAutor);
                    Aula aulaPpal = (Aula) persistencia.getObjectoPorId("persistencia.dominio.Aula", idAula);
                    String comision = "";
                    Long idComision = null;
                    Long idGpo = null;
                    if (act.getAula() instanceof Comision) {
                        comision = new StringBuffer(" Comisión: \"").append(act.getAula().getNombre()).append("\"")
                                .toString();
                        idComision = act.getAula().getId();
                    }
                    if (act.getAula() instanceof Grupo) {
                        comision = new StringBuffer(" Grupo: \"").append(act.getAula().getNombre()).append("\"")
                                .toString();
                        idGpo = act.getAula().getId();
                    }
                    // recibidos true marks a rehacer of a received submission, false a prórroga
                    // for one not yet sent; only the type, subject and first line differ.
                    if (recibidos) {
                        // rehacer
                        verificacionNotificacion = "ActividadRehacer";
                        asuntoMail = "Rehacer actividad";
                        cuerpo = new StringBuffer("Ud. posee una reasignación de la actividad: \"")
                                .append(act.getDescripcion()).append("\"\n\n").toString();
                    } else {
                        // prorroga
                        verificacionNotificacion = "ActividadProrrogada";
                        asuntoMail = "Prorroga en actividad";
                        cuerpo = new StringBuffer("Ud. posee una prórroga para efectuar la actividad: \"")
                                .append(act.getDescripcion()).append("\"\n\n").toString();
                    }
                    cuerpo = new StringBuffer(String.valueOf(cuerpo)).append("efectuada por: \"")
                            .append(autor.getNombre()).append(" ").append(autor.getApellido()).append("\". \n\n")
                            .toString();
                    cuerpo = new StringBuffer(String.valueOf(cuerpo)).append("Correspondiente al aula virtual:  \"")
                            .append(aulaPpal.getNombre()).append("\" ").append(comision).append(". \n\n").toString();
                    cuerpo = new StringBuffer(String.valueOf(cuerpo)).append("Para visualizar la actividad ")
                            .toString();
                    String paramRedireccion = UtilsGenerarHtml.parametrosRedireccion(pagina,
                            RECURSOS.ENVIAR_ACTIVIDADES_Y_VER_CALIFICACIONES, idOrg, idAula, idComision, idGpo,
                            historial, anioHist);
                    // Ver si se debe enviar mail
                    pagina.getSession().setAttribute(ATRIBUTOS_SESSION.MAIL_TIPO_NOTIFICACION,
                            verificacionNotificacion);
                    pagina.getSession().setAttribute(ATRIBUTOS_SESSION.MAIL_ID_AULA, idAula);
                    pagina.getSession().setAttribute(ATRIBUTOS_SESSION.MAIL_IDS_PERSONAS, personasNotificar);
                    pagina.getSession().setAttribute(ATRIBUTOS_SESSION.MAIL_ASUNTO, asuntoMail);
                    pagina.getSession().setAttribute(ATRIBUTOS_SESSION.MAIL_CUERPO, cuerpo);
                    pagina.getSession().setAttribute(ATRIBUTOS_SESSION.MAIL_PARAM_REDIRECCION, paramRedireccion);
                }
            } else {
                /*
                 * sin fecha de vencimiento.
                 */
                Texto eventoFinalizacion = null;
                if (act.getAlcance() == null) {
                    // Only some-members activities without scope toggle the personal event here.
                    // NO_CORRESPONDE_ENTREGAR hides it; any other state follows the activity's
                    // generarEvento.
                    if (act.getParaQuien().compareTo("Algunos integrantes de la comisión") == 0) {
                        EstadoCalificacion estCalificacion = (EstadoCalificacion) persistencia
                                .getObjectoPorId("persistencia.dominio.EstadoCalificacion", idEstadoNota);
                        if (estCalificacion.getNombre().compareTo(TIPOS_CALIFICACION.NO_CORRESPONDE_ENTREGAR) == 0) {
                            Vector textos = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Texto",
                                    new StringBuffer("tipoEvento==\"").append(TIPO_EVENTO.PERS_ACTIV).append("_")
                                            .append(act.getId()).append("_").append(idNota).append("\"").toString());
                            if (textos.size() > 0) {
                                eventoFinalizacion = (Texto) textos.elementAt(0);
                            }
                            if (eventoFinalizacion != null) {
                                eventoFinalizacion.setEliminado(true);
                            }
                        } else {
                            Vector textos = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Texto",
                                    new StringBuffer("tipoEvento==\"").append(TIPO_EVENTO.PERS_ACTIV).append("_")
                                            .append(act.getId()).append("_").append(idNota).append("\"").toString());
                            if (textos.size() > 0) {
                                eventoFinalizacion = (Texto) textos.elementAt(0);
                            }
                            if (eventoFinalizacion != null) {
                                eventoFinalizacion.setEliminado(!act.isGenerarEvento());
                            }
                        }
                    }
                }
                /*
                 * Ver si se debe enviar mail
                 */
                Vector personasNotificar = new Vector();
                // Some-members activities do not notify students marked NO_CORRESPONDE_ENTREGAR;
                // the other scopes follow the same rules as the prórroga branch.
                if (act.getAlcance() == null) {
                    if (act.getParaQuien().compareTo("Algunos integrantes de la comisión") == 0) {
                        EstadoCalificacion estCalificacion = (EstadoCalificacion) persistencia
                                .getObjectoPorId("persistencia.dominio.EstadoCalificacion", idEstadoNota);
                        if (estCalificacion.getNombre().compareTo(TIPOS_CALIFICACION.NO_CORRESPONDE_ENTREGAR) != 0) {
                            personasNotificar.add(nota.getPersona().getId());
                        }
                    } else {
                        personasNotificar.add(nota.getPersona().getId());
                    }
                } else if (act.getAlcance().compareTo(TIPO_ACTIVIDAD_EN_GRUPOS.GRUPAL) == 0) {
                    if (tipoActGrupal.compareTo("Grupal") == 0) {
                        // personas grupo que tienen esta actividad
                        ControlActividadesGrupo controlActividadesGrupo = new ControlActividadesGrupo(persistencia);
                        Vector notas = controlActividadesGrupo.getNotasDeUnaActividadDeUnGrupo(idGrupo, act.getId(),
                                null);
                        for (int i = 0; i < notas.size(); i++) {
                            Nota notai = (Nota) notas.elementAt(i);
                            personasNotificar.add(notai.getPersona().getId());
                        }
                    } else {
                        personasNotificar.add(nota.getPersona().getId());
                    }
                } else if (act.getAlcance().compareTo(TIPO_ACTIVIDAD_EN_GRUPOS.INDIVIDUAL) == 0) {
                    personasNotificar.add(nota.getPersona().getId());
                }
                // Mail type ActividadCambioEstado, written only when someone is to be notified.
                if (personasNotificar.size() > 0) {
                    new ControlConfiguracionPersonal(persistencia);
                    Persona autor = (Persona) persistencia.getObjectoPorId("persistencia.dominio.Persona", idAutor);
                    Aula aulaPpal = (Aula) persistencia.getObjectoPorId("persistencia.dominio.Aula", idAula);
                    String comision = "";
                    Long idComision = null;
                    Long idGpo = null;
                    if (act.getAula() instanceof Comision) {
                        comision = new StringBuffer(" Comisión: \"").append(act.getAula().getNombre()).append("\"")
                                .toString();
                        idComision = act.getAula().getId();
                    }
                    if (act.getAula() instanceof Grupo) {
                        comision = new StringBuffer(" Grupo: \"").append(act.getAula().getNombre()).append("\"")
                                .toString();
                        idGpo = act.getAula().getId();
                    }
                    // Formar el mail para los alumnos
                    String cuerpo = new StringBuffer(
                            "Ud. posee un cambio de estado en la calificación de la actividad: \"")
                                    .append(act.getDescripcion()).append("\"\n\n").toString();
                    cuerpo = new StringBuffer(String.valueOf(cuerpo)).append("efectuado por: \"")
                            .append(autor.getNombre()).append(" ").append(autor.getApellido()).append("\". \n\n")
                            .toString();
                    cuerpo = new StringBuffer(String.valueOf(cuerpo)).append("Correspondiente al aula virtual:  \"")
                            .append(aulaPpal.getNombre()).append("\" ").append(comision).append(". \n\n").toString();
                    cuerpo = new StringBuffer(String.valueOf(cuerpo)).append("Para visualizar la actividad ")
                            .toString();
                    String paramRedireccion = UtilsGenerarHtml.parametrosRedireccion(pagina,
                            RECURSOS.ENVIAR_ACTIVIDADES_Y_VER_CALIFICACIONES, idOrg, idAula, idComision, idGpo,
                            historial, anioHist);
                    // Ver si se debe enviar mail
                    pagina.getSession().setAttribute(ATRIBUTOS_SESSION.MAIL_TIPO_NOTIFICACION,
                            "ActividadCambioEstado");
                    pagina.getSession().setAttribute(ATRIBUTOS_SESSION.MAIL_ID_AULA, idAula);
                    pagina.getSession().setAttribute(ATRIBUTOS_SESSION.MAIL_IDS_PERSONAS, personasNotificar);
                    pagina.getSession().setAttribute(ATRIBUTOS_SESSION.MAIL_ASUNTO,
                            "Cambio de estado de nota en actividad");
                    pagina.getSession().setAttribute(ATRIBUTOS_SESSION.MAIL_CUERPO, cuerpo);
                    pagina.getSession().setAttribute(ATRIBUTOS_SESSION.MAIL_PARAM_REDIRECCION, paramRedireccion);
                }
            }
        } catch (Exception ee) {
            Utils.generarExcepcion(ee, new StringBuffer(this.getClass().getSimpleName()).append(".java").toString(),
                    "generacionAutomaticaDeEventos");
        }
    }

    /**
     * Devuelve la cantidad de actividades publicadas que vencerán en el
     * intervalo especificado
     */
    public int cantidadActividadesEnPlazo(Date fIni, Date fFin) throws Exception {
        // Counts published activities whose closing time lies strictly between fIni and fFin; a
        // close equal to either bound does not count.
        int cant = 0;
        try {
            String filtro = "publicacion.borrador == false";
            Vector actividades = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Actividad",
                    "descripcion ascending", filtro);
            for (int i = 0; i < actividades.size(); i++) {
                Actividad a = (Actividad) actividades.elementAt(i);
                // The closing time is rebuilt from its fields, dropping seconds and milliseconds,
                // so a close at 10:30:45 is compared as 10:30.
                Date fechaVenc = new Date(a.getPublicacion().getFechaCierre().getYear(),
                        a.getPublicacion().getFechaCierre().getMonth(), a.getPublicacion().getFechaCierre().getDate(),
                        a.getPublicacion().getFechaCierre().getHours(), a.getPublicacion().getFechaCierre().getMinutes());
                // Drafts are skipped here as well as by the filter.
                if (!a.getPublicacion().isBorrador()) {
                    if ((fIni.before(fechaVenc)) && (fFin.after(fechaVenc))) {
                        cant++;
                    }
                }
            }
            return cant;
        } catch (Exception ee) {
            Utils.generarExcepcion(ee, new StringBuffer(this.getClass().getSimpleName()).append(".java").toString(),
                    "cantidadActividadesEnPlazo");
        }
        return cant;
    }

	/**
	 * Counts notes, not activities, whose prórroga date lies strictly between the bounds, dropping
	 * seconds in the same way.
	 */
	public int cantidadActividadesParaRehacerEnPlazo(Date fIni, Date fFin)
			throws Exception {
		int cant = 0;
		try {

			String filtro = "fechaProrroga!=null";

			Vector notas = persistencia.getObjectosPorClaseYFiltro(
					"persistencia.dominio.Nota", "", filtro);

			for (int i = 0; i < notas.size(); i++) {
				Nota n = (Nota) notas.elementAt(i);
				// Only the year, month, day, hour and minute of the prórroga are kept for the
				// comparison.
				Date fechaVenc = new Date(n.getFechaProrroga().getYear(), n
						.getFechaProrroga().getMonth(), n.getFechaProrroga()
						.getDate(), n.getFechaProrroga().getHours(), n
						.getFechaProrroga().getMinutes());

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
		// The exclusion filter is built from clauses each followed by ' && '.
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

				// For received submissions PRORROGAR is always excluded, and REHACER is excluded
				// too for SOLO_NOTA activities.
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

			// Each branch adds at least one clause, so the trim always runs: cutting the last 3
			// characters of '... && ' leaves '... ' with a harmless trailing space. Results follow
			// the states' orden.
			return persistencia.getObjectosPorClaseYFiltro(
					"persistencia.dominio.EstadoCalificacion", "orden ascending", filtro);
		} catch (Exception ee) {
			Utils.generarExcepcion(ee, this.getClass().getSimpleName() + ".java",
					"getEstadosCalificacionGenericos");
		}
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
			// Notes of the person on published ENVIO_TRABAJO activities of the commission
			// idComision; idAula is used only to read the course's alert days.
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

			// idAula must name an AulaCompuesta; its alert days set the length of the window.
			AulaCompuesta curso = (AulaCompuesta) persistencia
					.getObjectoPorId(
							"persistencia.dominio.AulaCompuesta", idAula);

			// A course with 0 configured days uses 10.
			int cantDiasCalendario = curso.getCantDiasAlertaActividad();

			/*
			 * Si el curso todavía no posee la cantidad de días que se
			 * configuran para que avise al Estudiante sobre las próximas
			 * Actividades, se le pone 10 de forma genérica
			 */
			if (cantDiasCalendario == 0)
				cantDiasCalendario = 10;

			// The window ends at the current time plus N days of 86400000 ms, not at the start of
			// that day.
			Timestamp fechaNDiasDespues = new Timestamp(
					(86400000L * cantDiasCalendario) + new Date().getTime());

			filtro = filtro
					+ " & actividad.publicacion.fechaApertura >= fechaHoy "
					+ "& actividad.publicacion.fechaApertura <= fechaNDiasDespues";

			// Opening dates from the start of today to the end of the window, earliest first, so
			// the first note's activity is the nearest.
			Vector textos = persistencia.getObjectosPorClase(
					"persistencia.dominio.Nota",
					"actividad.publicacion.fechaApertura ascending", filtro,
					"", parametros, fechaHoy, fechaNDiasDespues, null);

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

				// Both times are day starts, so the difference is a whole number of days: an
				// opening three days after today gives 3, and one later today gives 0.
				return new Float((fechaPrimerEvento.getTime() - fechaHoy
						.getTime()) / 86400000L).intValue();
			}
		} catch (Exception ex) {
			Utils.generarExcepcion(ex, this.getClass().getSimpleName() + ".java",
					"getProximasActividades");
		}
		// -1 means nothing in the window, or an error; the nearest-event fields then keep their
		// previous values.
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

			// True only for REHACER with a prórroga date still ahead; a missing date gives false.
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
			// CALIFICADO, NO_ENTREGO and AUSENTE all count as graded.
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

			// Same test as estaEnRehacer, but for PRORROGAR.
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
			// Get or create: a new record is persisted and then linked to the note, so later calls
			// return that same record.
			if (nota.getCalificacionIndividual() != null)
				calif = nota.getCalificacionIndividual();
			else {
				calif = new CalificacionActividad();
				persistencia.hacerPersistente(calif);
				nota.setCalificacionIndividual(calif);
			}
		} catch (Exception ee) {
			Utils.generarExcepcion(ee, this.getClass().getSimpleName() + ".java",
					"obtenerCalificacioIndividual");
		}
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
}
