/*
 * Lists, creates, edits and deletes the videoconferences of a virtual classroom and its
 * commissions through the persistencia layer. Listing methods build query filter strings from
 * role, scope and dates; creation resolves moderators, participants and recipient ids, then builds
 * the video with its Publicacion, calendar Texto events and attachment folder. The alcance text
 * carries the scope: "Alumnos comision_<id>" targets one commission, and the two "Algunos alumnos"
 * values target an explicit participant set. Daily and weekly repetitions call
 * agregarModVideoconferenciaRepeticion once per occurrence. No mail is sent here; recipients and
 * texts go into the session. alertaVideoconfsProximosDias also fills fields that are read through
 * getters.
 */
package server.videoconferencia;

import cliente.pagina.Pagina;

import comun.ExceptionArchivos;
import comun.constantes.ARCHIVO_DE;
import comun.constantes.ATRIBUTOS_SESSION;
import comun.constantes.RECURSOS;
import comun.constantes.SCRIPT_BASH;
import comun.constantes.TEXTOS;
import comun.constantes.TIPO_AULAS;
import comun.constantes.TIPO_EVENTO;
import comun.constantes.TIPO_EVENTO_REPETICION;
import comun.constantes.TIPO_PUBLICACION;
import comun.constantes.TIPO_USUARIOS;

import java.io.File;
import java.sql.Connection;
import java.sql.Timestamp;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.Vector;

import persistencia.Persistencia;
import persistencia.dominio.Archivo;
import persistencia.dominio.Aula;
import persistencia.dominio.Calendario;
import persistencia.dominio.Comision;
import persistencia.dominio.Comunicacion;
import persistencia.dominio.Foro;
import persistencia.dominio.Mensaje;
import persistencia.dominio.Participante;
import persistencia.dominio.ParticipanteComision;
import persistencia.dominio.Persona;
import persistencia.dominio.Publicacion;
import persistencia.dominio.Texto;
import persistencia.dominio.VideoRepeticion;
import persistencia.dominio.Videoconferencia;
import persistencia.dominio.VideoconferenciaCompartir;

import server.Control;
import server.aula.ControlAula;
import server.multiplesAdjuntos.ControlMultiplesAdjuntos;

import utils.ManejoString;
import utils.ProcesosEnLinux;
import utils.Utils;
import utils.UtilsGenerarHtml;

/**
 * Extends Control, whose conexionSQL field the second constructor fills. Every query and change
 * goes through the persistencia instance given at construction.
 */
public class ControlVideoconferencia extends Control {

	/**
	 * Persistence facade used by every method. It is also passed to ControlAula and
	 * ControlMultiplesAdjuntos, so those helpers work on the same instance.
	 */
	protected Persistencia persistencia;
	//para saber cual es la videoconferencia mas cercana y a que dia es
	private String eventoMasCercano;
	/**
	 * Opening and closing timestamps of that nearest videoconference. These fields and
	 * eventoMasCercano are written only when alertaVideoconfsProximosDias finds a result, so after
	 * a call with no result they still hold values from an earlier call on the same instance.
	 */
	private Timestamp fechaIniEventoCercano;
	private Timestamp fechaFinEventoCercano;


	/**
	 * Leaves the inherited conexionSQL field as Control sets it.
	 */
	public ControlVideoconferencia (Persistencia persistencia){
		super();
		this.persistencia = persistencia; 
	}

	/**
	 * Same as the one-argument form, and also stores the given JDBC connection in the inherited
	 * conexionSQL field.
	 */
	public ControlVideoconferencia (Persistencia persistencia, Connection conexion){
		super();
		this.persistencia = persistencia; 
		this.conexionSQL= conexion;
	}

	/**
	 * Returns current, published videoconferences whose scope is one of the two "Algunos alumnos"
	 * values and whose participant set contains idPersona. For nivel "Comision" both the
	 * commission and the main classroom are searched. Results keep the query's order by opening
	 * date, and instances of a repetition are then thinned as described below. On error,
	 * Utils.generarExcepcion is called; if it returns, whatever list was gathered so far is
	 * returned.
	 */
	public Vector getVideoconferenciasPersonales (Long idComision, Long idAula, String nivel, Long idPersona) throws Exception
	{
		Vector videosPersPr = new Vector ();
		Vector videosPers = new Vector ();
		try
		{

			// The filter is a query string over Videoconferencia fields. fechaHoy is a declared
			// parameter, bound to the first parameter value passed to getObjectosPorClase, so it
			// can be named here before the Java variable exists.
			String filtro= " (alcance == \"Algunos alumnos comision\" || alcance == \"Algunos alumnos aula\") && (publicacion.borrador == false) & " + 
				"publicacion.fechaCierre >= fechaHoy "; 
			java.sql.Timestamp fechaHoy= Utils.hoySqlDate();
			String parametros="java.sql.Timestamp fechaHoy";  

			// Any nivel other than the exact text "Comision" (compareTo is case-sensitive)
			// searches only idAula.
			if (nivel.compareTo("Comision")==0)
				filtro+=" && (aula.id == "+idComision+
				" | aula.id == "+idAula+")";
			else
				filtro+=" && aula.id == "+idAula;

			//obtengo las videoconferencias segun el rol del usuario
			Vector videos = persistencia.getObjectosPorClase("persistencia.dominio.Videoconferencia", "publicacion.fechaApertura",  filtro,  "", 
					parametros, fechaHoy , null, null );

			// Each participant set is scanned in full. The flag only records a match, so the scan
			// continues after one is found.
			for (int i=0;i<videos.size();i++)
			{
				Videoconferencia video = (Videoconferencia)videos.elementAt(i);

				boolean existe=false;

				Iterator it = video.getParticipantes().iterator();

				while (it.hasNext())
				{
					Persona pers = (Persona) it.next();

					if (pers.getId().equals(idPersona))
						existe=true;
				}

				if (existe)
					videosPersPr.add(video);


			}
			/**videoconferencias con repeticion**/
			Timestamp hoy = Utils.hoySqlDate();
			// Holds the VideoRepeticion of every repetition that already contributed a non-public
			// instance, so each repetition adds at most one such instance.
			Vector videosRepIncl = new Vector ();
			
			//de cada repeticion se muestran las publicas y, si no hay, la primera encontrada
			for (int i=0;i<videosPersPr.size();i++)
			{
				Videoconferencia vid = (Videoconferencia) videosPersPr.elementAt(i);
				if (vid.getVideoRepeticion()==null)//si no tiene repeticion lo muestro
					videosPers.add(vid);
				else{
					// Public instances are always listed. A non-public instance is listed only if
					// no earlier one of the same repetition was. Example: a repetition with three
					// instances, none public today, contributes only the first in opening-date
					// order. If the second were public it would also be listed, giving two.
					if (vid.getPublicacion().isPublicoVideoconf(hoy, false)) {
						videosPers.add(vid);
					}else{
						//no esta publico pero sino la agregue (por una video repeticion anterior) agrego la actual
						boolean estaba = false;
						for (int j = 0; j < videosRepIncl.size() && !estaba; j++) {
							VideoRepeticion vrIncl = (VideoRepeticion) videosRepIncl.elementAt(j);
							// Repetitions are matched by id, not by object identity.
							if (vid.getVideoRepeticion().getId().equals(vrIncl.getId()))
								estaba = true;
						}
						if (!estaba){//sino estaba agrego la primera videoconf de la repeticion que encontre 
							videosPers.add(vid);
							videosRepIncl.add(vid.getVideoRepeticion());
						}
					}
				}
			}
		}
		catch (Exception ee)
		{
			// The file name reported is the runtime simple class name plus ".java", so a subclass
			// reports its own name.
			Utils.generarExcepcion(ee, new StringBuffer(this.getClass().getSimpleName()).append(".java").toString(), "getVideoconferenciasPersonales");
		}


		return videosPers;
	}
	//devuelve las videoconferencias de la comision o generales del aula, siempre que no 
	//sean videoconferencias dirigidas a otra comision
	public Vector getVideoconferenciasComision (Long idComision,  Long idAula, boolean soloPublicas, boolean esAlumno, String opcion) throws Exception
	{
		// Filters on both the commission and the main classroom. soloPublicas drops drafts. An
		// opcion of null or "Actuales" selects closing dates from today on; any other value
		// selects those before today. On a handled error the vector built so far is returned.
		Vector videoconferencias = new Vector ();
		try
		{
			String filtro= "(aula.id == "+idComision+
			" | aula.id == "+idAula+")";
			if (soloPublicas)
				filtro +=" & (publicacion.borrador == false)";


			// Students see only the five listed scopes, including the one naming this commission.
			// Everyone else sees every scope except those naming another commission: "Alumnos
			// comision_7" passes for idComision 7 but not for 8.
			if (esAlumno)//alcances {Alumnos comision_#id#,Alumnos comision,Todos comision,Alumnos aula,Todos aula}
				filtro +=" & (alcance == \"Alumnos comision_"+idComision+"\" || "+
				"alcance == \"Alumnos comision\" || alcance == \"Todos comision\" || "+
				"alcance == \"Alumnos aula\" || alcance == \"Todos aula\" )";
			else
				filtro +=" & (!(alcance.indexOf(\"Alumnos comision_\")>= 0) || " +
				"(alcance.indexOf(\"Alumnos comision_\")>= 0 && alcance == \"Alumnos comision_"+idComision+"\"))";

			java.sql.Timestamp fechaHoy= Utils.hoySqlDate();
			String parametros="java.sql.Timestamp fechaHoy";

			//analizar parametro "opcion" para ver si se quieren obtener los asuntos vigentes o anteriores
			if (opcion==null || opcion.compareTo("Actuales")==0)
				filtro+=" & publicacion.fechaCierre >= fechaHoy "; //ASUNTOS ACTUALES
			else
				filtro +=" & publicacion.fechaCierre < fechaHoy "; //ASUNTOS ANTERIORES

			// Results come ordered by publicacion.fechaApertura. Every later step keeps that
			// order.
			Vector videoconferenciasPr = persistencia.getObjectosPorClase("persistencia.dominio.Videoconferencia", 
					"publicacion.fechaApertura",  filtro,  "", parametros, fechaHoy, null, null );

			// Only current lists for students go through the repetition thinning. Teachers and
			// past lists get the raw query result.
			if (opcion==null || opcion.compareTo("Actuales")==0)
			{
				if (!esAlumno)
					videoconferencias = videoconferenciasPr;
				else
				{
					/**videoconferencias con repeticion**/
					Timestamp hoy = Utils.hoySqlDate();
					Vector videosRepIncl = new Vector ();
					for (int i=0;i<videoconferenciasPr.size();i++)
					{
						Videoconferencia vid = (Videoconferencia) videoconferenciasPr.elementAt(i);
						if (vid.getVideoRepeticion()==null)//si no tiene repeticion lo muestro
							videoconferencias.add(vid);
						else{
							// This branch runs only when esAlumno is true, so the second argument
							// here is always false, as in getVideoconferenciasPersonales.
							if (vid.getPublicacion().isPublicoVideoconf(hoy, !esAlumno)) {
								videoconferencias.add(vid);
							}else{
								//no esta publico pero sino la agregue (por una video repeticion anterior) agrego la actual
								boolean estaba = false;
								for (int j = 0; j < videosRepIncl.size() && !estaba; j++) {
									VideoRepeticion vrIncl = (VideoRepeticion) videosRepIncl.elementAt(j);
									if (vid.getVideoRepeticion().getId().equals(vrIncl.getId()))
										estaba = true;
								}
								if (!estaba){//sino estaba agrego la primera videoconf de la repeticion que encontre 
									videoconferencias.add(vid);
									videosRepIncl.add(vid.getVideoRepeticion());
								}
							}
						}
					}
				}
			}
			else
				videoconferencias = videoconferenciasPr;
		}
		catch (Exception ee)
		{
			Utils.generarExcepcion(ee, new StringBuffer(this.getClass().getSimpleName()).append(".java").toString(), "getVideoconferenciasComision");
		}


		return videoconferencias;
	}


	//obtiene las videoconferencias del Aula principal
	public Vector getVideoconferenciasAula (Long idAula, Long idPersona, boolean soloPublicas, boolean esAlumno, String opcion,  boolean todasAula) throws Exception
	{
		// Combines two queries on idAula: general videoconferences filtered by role, then those
		// aimed at a single commission (alcance "Alumnos comision_<id>"). With todasAula, every
		// commission-targeted one is added. Otherwise only those whose commission has a
		// ParticipanteComision for idPersona are added. The second group is appended after the
		// first, so the combined vector is ordered by opening date only within each group.
		Vector videoconferencias = new Vector ();
		Vector videoconferenciasPr = new Vector ();
		try
		{
			// ControlAula shares this persistencia and supplies the commission membership lookup
			// used in the loop below.
			ControlAula controlAula = new ControlAula(persistencia);

			String filtro= "(aula.id == "+idAula+")";
			if (soloPublicas)
				filtro +=" & (publicacion.borrador == false)";

			if (esAlumno)
				filtro +=" & (alcance == \"Alumnos aula\" || "+
				"alcance == \"Todos aula\" )";
			else
				filtro +=" & !(alcance.indexOf(\"Alumnos comision_\")>= 0)";

			java.sql.Timestamp fechaHoy= Utils.hoySqlDate();
			String parametros="java.sql.Timestamp fechaHoy";

			//analizar parametro "opcion" para ver si se quieren obtener los asuntos vigentes o anteriores
			if (opcion==null || opcion.compareTo("Actuales")==0)
				filtro+=" & publicacion.fechaCierre >= fechaHoy "; //ASUNTOS ACTUALES
			else
				filtro +=" & publicacion.fechaCierre < fechaHoy "; //ASUNTOS ANTERIORES


			videoconferenciasPr = persistencia.getObjectosPorClase("persistencia.dominio.Videoconferencia", 
					"publicacion.fechaApertura ",  filtro,  "", parametros, fechaHoy, null, null );


			//videoconferencias dirigidas a los alumnos de una comision (alcance Alumnos comision_#id#)
			String filtroCon= "(aula.id == "+idAula+")";
			// Same draft and date rules as the first query, but it selects only
			// commission-targeted scopes, whatever the role.
			if (soloPublicas)
				filtroCon +=" & (publicacion.borrador == false)";

			filtroCon +=" & (alcance.indexOf(\"Alumnos comision_\")>= 0)";

			//analizar parametro "opcion" para ver si se quieren obtener los asuntos vigentes o anteriores
			if (opcion==null || opcion.compareTo("Actuales")==0)
				filtroCon+=" & publicacion.fechaCierre >= fechaHoy "; //ASUNTOS ACTUALES
			else
				filtroCon +=" & publicacion.fechaCierre < fechaHoy "; //ASUNTOS ANTERIORES

			Vector videosAnalizar = persistencia.getObjectosPorClase("persistencia.dominio.Videoconferencia", 
					"publicacion.fechaApertura ",  filtroCon,  "", parametros, fechaHoy, null, null );


			for (int j=0;j<videosAnalizar.size();j++)
			{
				Videoconferencia vidCom = (Videoconferencia)videosAnalizar.elementAt(j);
				if (todasAula)
					videoconferenciasPr.add(vidCom);
				else{//si solo son las de la comisión al q pertenezco
					// split("_") on "Alumnos comision_12" gives {"Alumnos comision", "12"}, so
					// datos[1] is the commission id. A non-numeric part makes the Long constructor
					// throw, and the catch block handles it.
					String[] datos = vidCom.getAlcance().split("_");
					Long idComision = new Long (datos[1]);

					// Membership test: a non-null ParticipanteComision means idPersona belongs to
					// that commission.
					ParticipanteComision pc = controlAula.getParticipanteComision(idComision, idPersona);

					if (pc!=null)
						videoconferenciasPr.add(vidCom);
				}	
			}


			// As in getVideoconferenciasComision, only the current list for students is thinned
			// per repetition.
			if (opcion==null || opcion.compareTo("Actuales")==0)
			{
				if (!esAlumno)
					videoconferencias = videoconferenciasPr;
				else
				{
					/**videoconferencias con repeticion**/
					Timestamp hoy = Utils.hoySqlDate();
					Vector videosRepIncl = new Vector ();
					for (int i=0;i<videoconferenciasPr.size();i++)
					{
						Videoconferencia vid = (Videoconferencia) videoconferenciasPr.elementAt(i);
						if (vid.getVideoRepeticion()==null)//si no tiene repeticion lo muestro
							videoconferencias.add(vid);
						else{
							if (vid.getPublicacion().isPublicoVideoconf(hoy, !esAlumno)) {
								videoconferencias.add(vid);
							}else{
								//no esta publico pero sino la agregue (por una video repeticion anterior) agrego la actual
								boolean estaba = false;
								for (int j = 0; j < videosRepIncl.size() && !estaba; j++) {
									VideoRepeticion vrIncl = (VideoRepeticion) videosRepIncl.elementAt(j);
									if (vid.getVideoRepeticion().getId().equals(vrIncl.getId()))
										estaba = true;
								}
								if (!estaba){//sino estaba agrego la primera videoconf de la repeticion que encontre 
									videoconferencias.add(vid);
									videosRepIncl.add(vid.getVideoRepeticion());
								}
							}
						}
					}

				}
			}
			else
				videoconferencias = videoconferenciasPr;
		}
		catch (Exception ee)
		{
			Utils.generarExcepcion(ee, new StringBuffer(this.getClass().getSimpleName()).append(".java").toString(), "getVideoconferenciasAula");
		}


		return videoconferencias;
	}

	//devuelve true si el mensaje pertenece a un moderador del foro
	public boolean mensajePerteneceModerador (Long idForo, Mensaje mensaje, Long idAula) throws Exception
	{
		// Returns true when the message author is one of the forum's moderators. A forum with a
		// null or empty moderator set instead counts every author whose role in idAula is not
		// ALUMNO. Returns false after a handled error, if Utils.generarExcepcion returns.
		try
		{
			Foro foro = (Foro) persistencia.getObjectoPorId("persistencia.dominio.Foro", idForo );

			if (foro.getModeradores()==null || foro.getModeradores().size()==0)
			{//sin moderadores, se considera moderador a quien no participa como alumno
				String tipoUsuarioMensaje = getTipoUsuarioMensaje(mensaje, idAula);
				if (tipoUsuarioMensaje.compareTo(TIPO_USUARIOS.ALUMNO)==0)
					return false;
				else
					return true;
			}
			else
			{
				boolean existe=false;

				// Compares ids, so distinct Persona instances for the same person still match.
				Iterator it = foro.getModeradores().iterator();

				while (it.hasNext())
				{
					Persona pers = (Persona) it.next();

					if (pers.getId().equals(mensaje.getPersona().getId()))
						existe=true;
				}

				return existe;
			}
		}
		catch (Exception ee)
		{
			Utils.generarExcepcion(ee, new StringBuffer(this.getClass().getSimpleName()).append(".java").toString(), "mensajePerteneceModerador");
		}

		return false;
	}

	
	//devuelve el texto de eliminacion exitosa si se pudo eliminar, un string vacio si hubo error
	public String eliminaVideoconferencia(Long idVideo, String carpetaRecurso, boolean elimArchivo) throws Exception
	{

		// Deletes one videoconference. It first hands folder removal commands to ProcesosEnLinux,
		// then deletes the Publicacion, the attached Archivo when elimArchivo is true, the closing
		// Texto event, every per-person Texto tagged PERS_VIDEOCONF_<id>, and finally the
		// Videoconferencia itself. Returns TEXTOS.ELIMINACION_DE_DATOS_EXITOSA on success and the
		// empty string after a handled error.
		try
		{
			Videoconferencia video = (Videoconferencia) persistencia.getObjectoPorId("persistencia.dominio.Videoconferencia", idVideo);
			
			//Elimino la carpeta con los archivos de la videoconferencia
			String carpetaVideo = carpetaRecurso + "/" + "idVideoconferencia" + video.getId();
			// The folder name matches the one the creation methods build: carpetaRecurso, then the
			// literal "idVideoconferencia" followed by the id.
			String sentencia = SCRIPT_BASH.ELIMINAR_RM + " " + carpetaVideo + " *.*";
			// The removal commands are built from SCRIPT_BASH constants. None of their results are
			// checked, so the database deletions below run whatever the commands do.
			ProcesosEnLinux.ejecutarProcesoEnLinuxSinEsperar(sentencia);

			String elimCarpeta= SCRIPT_BASH.ELIMINAR_RMDIR+" "+carpetaRecurso + "/ " + "idVideoconferencia" + video.getId();
			ProcesosEnLinux.ejecutarProcesoEnLinuxSinEsperar(elimCarpeta);

			// The Publicacion, Archivo and closing event may each be null; each is deleted only
			// when present.
			if ( video.getPublicacion()  != null)
			{

				// Each dependent is unlinked from the video before it is deleted, so the video no
				// longer refers to a deleted object when the video itself is deleted.
				Publicacion pub = video.getPublicacion(); 
				video.setPublicacion(null);
				persistencia.deletePersistente(pub);
			}
			// eliminarVideoRepeticion passes true for at most one instance per call.
			if (elimArchivo)
			{
				if (video.getArchivo()  != null)
				{

					Archivo arch= video.getArchivo();
					video.setArchivo(null);
					persistencia.deletePersistente(arch);	
				}
			}
			if (video.getEventoFinalizacion()!=null){
				Texto txt = video.getEventoFinalizacion();
				video.setEventoFinalizacion(null);
				persistencia.deletePersistente(txt);
			}
			// Per-person events are found by their composed tipoEvento, the same text the creation
			// methods write.
			Vector textosIndiv= persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Texto", 
					new StringBuffer("tipoEvento==\"").append(TIPO_EVENTO.PERS_VIDEOCONF).append("_").append(video.getId()).append("\"").toString()); 

			// deletePersistente receives the whole Vector here, not one object.
			if (textosIndiv.size()>0)
				persistencia.deletePersistente(textosIndiv);
			
			persistencia.deletePersistente(video);

			return TEXTOS.ELIMINACION_DE_DATOS_EXITOSA;
		}
		catch (Exception ee)
		{
			Utils.generarExcepcion(ee, new StringBuffer(this.getClass().getSimpleName()).append(".java").toString(), "eliminaForo");
		}

		return "";

	}
	
	public String eliminarVideoRepeticion(Long idVideo, String tipoElim, String carpeta)throws Exception{
		try
		{
			Videoconferencia video= (Videoconferencia)persistencia.getObjectoPorId("persistencia.dominio.Videoconferencia", idVideo);

			VideoRepeticion evPpal = video.getVideoRepeticion();
			// The cast requires getVideoconfs to return a HashSet. HashSet iteration order is
			// unspecified, so "first" below means first in that order.
			HashSet videosEv = (HashSet) evPpal.getVideoconfs(); 
			HashSet evElim = new HashSet ();
			//ver si son todos los q se eliminan o desde al q se le apreta el eliminar (video y los posteriores)
			Timestamp hoy = Utils.hoySqlDate();
			
			// Both flags start true. They are cleared by any instance that must survive and by the
			// "ProxEvento" mode.
			boolean elimArchivo = true;//para borrar el archivo solo desde la primera que se elimine
			boolean elimTodos = true;
			for (Iterator it = videosEv.iterator(); it.hasNext();) {
				Videoconferencia vid = (Videoconferencia) it.next();
				if (!vid.getPublicacion().isPublicoVideoconf(hoy, true)) {

					// Access records are looked up by the resource name VER_SALAS and the element
					// id. Any record keeps this instance and clears both flags.
					String filtroSegAlumnos = "recurso.nombre ==\""+RECURSOS.VER_SALAS+"\" && idElemento==" + vid.getId();
					
					Vector accesos=persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.SeguimientoAccesoElemento", filtroSegAlumnos);

					
					if (accesos.size()!=0){
						elimArchivo=false;
						elimTodos=false;
					}else{
						if (tipoElim.compareTo("TodosEventos")==0){
							evElim.add(vid);
						}else 
							if (tipoElim.compareTo("ProxEvento")==0){
								// The test is strictly after, so the selected video is not picked
								// here; it is added unconditionally below. Example: instances
								// opening on days 1, 2 and 3 with day 2 selected give {day 3}
								// here, and then day 2 is added.
								if (vid.getPublicacion().getFechaApertura().after(video.getPublicacion().getFechaApertura())){
									evElim.add(vid);
								}
								elimArchivo=false;//si se eliminán las siguientes no se puede eliminar el anuncio
								elimTodos = false;
							}
					}
				}else{
					elimArchivo=false;//este al estar publicado no se puede eliminar
					elimTodos = false;
				}
			}
			evElim.add(video);
			
			// The attachment is deleted with at most the first instance in iteration order. Every
			// later call gets false.
			for (Iterator it = evElim.iterator(); it.hasNext();) {
				Videoconferencia vid = (Videoconferencia) it.next();
				eliminaVideoconferencia(vid.getId(), carpeta, elimArchivo);
				if (elimArchivo)
					elimArchivo=false;//para las demas no borro el archivo, asi lo borra solo en la primera 
			}
			// Runs only after the instances are deleted.
			if (elimTodos)//si son todas las videoconferencias, elimino la repeticion
				persistencia.deletePersistente(evPpal);
			


			return TEXTOS.ELIMINACION_DE_DATOS_EXITOSA;

		}
		catch (Exception ee){
			Utils.generarExcepcion(ee, new StringBuffer(this.getClass().getSimpleName()).append(".java").toString(), "eliminarEventoRepeticion");
		}
		return null;
	}

	//devuelve el tipo de usuario por el q participa el autor en el aula
	public String getTipoUsuarioMensaje(Mensaje mensaje, Long idAula) throws Exception{

		// Looks up the author's Participante in idAula and returns its role name. With no match,
		// elementAt(0) throws and the catch block handles it; the empty string is then returned if
		// Utils.generarExcepcion returns.
		try{
			String filtro = "persona.id == "+mensaje.getPersona().getId()+" & aula.id == "+idAula;
			// The filter selects by author id and idAula with no ordering, so elementAt(0) takes
			// whichever match comes first.
			return ((Participante)persistencia.getObjectosPorClase("persistencia.dominio.Participante", "", filtro, "", "", null, null, null).elementAt(0)).getTipoUsuario().getNombre();
	
		}catch (Exception ee){
			Utils.generarExcepcion(ee, new StringBuffer(this.getClass().getSimpleName()).append(".java").toString(), "getTipoUsuarioMensaje");
		}
		return "";
	}	
	
	/**
	 * Creates a videoconference when idVideo is null, or edits the given one. Either way it sets
	 * names, moderators, participants, the Publicacion dates and draft flag, the closing Texto
	 * event and an optional single attachment. It then builds the recipient ids and, for published
	 * saves, stores the mail data in the session. Returns the video id, or null after a handled
	 * error. On creation, File.mkdirs returning false makes the method throw ExceptionArchivos,
	 * which its own catch block handles.
	 */
	public Long agregarModificarVideoconferencia (Long idVideo, String tipoAula, Long idAulaCom, Long idAula, String nombre, String alcance, String idAlumnos_alcance[], boolean borrador, 
			Timestamp fechaIni, Timestamp fechaFin, String[] idModeradores, String descripcion, String pathCarpetaArchivos, Vector archivos, Long idPersona, String eliminarAdjunto, Pagina pagina,  
			boolean grabar) throws Exception
	{
		try{
			// Draft flag before the edit. It decides between the "new" and "modified" mail texts
			// below.
			boolean estAnterior = false;
			Vector moderadoresNotificar = new Vector();
			Vector personasNotificar = new Vector();

			Videoconferencia video = null;
			Publicacion publicacion = null;
			Texto eventoFinalizacion = null;
			Persona autor = (Persona) persistencia.getObjectoPorId("persistencia.dominio.Persona", idPersona );
			// idAulaCom is the classroom the video is stored in. idAula is used for the commission
			// member lookup and in the mail data.
			Aula aula  = (Aula)persistencia.getObjectoPorId("persistencia.dominio.Aula", idAulaCom);
			String carpeta = pathCarpetaArchivos;

			Long idComAlc = null;
			Comision comAlc = null;
			// A scope "Alumnos comision_<id>" names a target commission. Its Comision is loaded so
			// its calendar can hold the closing event and its members can be notified.
			if (alcance.indexOf("Alumnos comision_")>=0) {
				String[] datosAlc = alcance.split("_");
				idComAlc = new  Long (datosAlc[1]);
				comAlc = (Comision)persistencia.getObjectoPorId("persistencia.dominio.Comision", idComAlc);

			}

			if (idVideo==null) {
				video = new Videoconferencia();
				// Made persistent first so it has an id: the folder path, idsGenera and the event
				// type all embed that id.
				persistencia.hacerPersistente(video);//lo persisto para tener el id
				
				carpeta += "/" + "idVideoconferencia" + video.getId();
				video.setAutor(autor);
				video.setFechaCreado(Utils.hoySqlDate());
				video.setAula(aula);

				//creo publicacion
				publicacion = new Publicacion();
				// The Publicacion is typed as an opening-to-closing date window and records that a
				// videoconference generated it, with the video id in idsGenera. The listing
				// filters rely on its borrador, fechaApertura and fechaCierre.
				publicacion.setTipoPublicacion(TIPO_PUBLICACION.FECHAS_INICIO_FIN);
				publicacion.setGeneradoPor(TIPO_PUBLICACION.GENERADA_POR_VIDEOCONFERENCIA);
				publicacion.setIdsGenera(video.getId().toString());
				persistencia.hacerPersistente(publicacion);
				video.setPublicacion(publicacion);

				//Evento de fin de videoconferencia
				eventoFinalizacion = new Texto();
				//composicion de tipo de evento propio para cada video, para poder acceder mas rapido a ella en busquedas y y filtros (q no los realiza de otra manera) 
				eventoFinalizacion.setTipoEvento(TIPO_EVENTO.VIDEOCONFERENCIA+"_"+video.getId());
				eventoFinalizacion.setFecha(Utils.hoySqlDate());
				eventoFinalizacion.setPersona(autor);
				
				Comunicacion comunicacion = null;
				Calendario cal = null;
				// Calendars are created on demand. The event goes to the target commission's
				// calendar when alcance names one, and to the classroom's calendar otherwise.
				if (aula.getCalendario()==null)
				{
					comunicacion =new Calendario();
					aula.setCalendario((Calendario)comunicacion);
				}
				cal=aula.getCalendario();
				
				if (comAlc!=null)
				{
					if (comAlc.getCalendario()==null)
					{
						comunicacion =new Calendario();
						comAlc.setCalendario((Calendario)comunicacion);
					}
					cal=comAlc.getCalendario();
				}
				
				eventoFinalizacion.setComunicacion(cal);
				
				persistencia.hacerPersistente(eventoFinalizacion);
				video.setEventoFinalizacion(eventoFinalizacion);
				video.setAlcance(alcance);
				
				// File.mkdirs also returns false when the folder already exists, so a leftover
				// folder with the same id name triggers the exception.
				File f = new File(carpeta);
				boolean existe  =  f.mkdirs();

				if (!existe) 
					throw new ExceptionArchivos("No se pudo crear la carpeta", 
							this.getClass().getSimpleName()+".java", "agregarVideoconferencia");

			}else{

				video = (Videoconferencia)persistencia.getObjectoPorId("persistencia.dominio.Videoconferencia", idVideo);
				publicacion = video.getPublicacion();
				eventoFinalizacion = video.getEventoFinalizacion();
				carpeta += "/" + "idVideoconferencia" + video.getId();
				
				// Only the exact text "SI" removes the current attachment. A new file in archivos
				// is stored afterwards.
				if (eliminarAdjunto!= null && eliminarAdjunto.compareTo("SI")==0)
				{
					Archivo archivo = video.getArchivo();
					video.setArchivo(null);
					if (archivo!=null)
						persistencia.deletePersistente(archivo);
				}
				// Captures the draft state before publicacion.setBorrador overwrites it below.
				estAnterior = video.getPublicacion().isBorrador();
			}
			video.setNombreMostrar(nombre);
			
			//Obtengo un nombre de sala permitido
			String nombrePermitido = ManejoString.obteniendoNombreSalaJitsiIntegradoUNRCMeet(nombre);
			
			// nombreMostrar keeps the text as given. The room name stored in nombre is the result
			// of the ManejoString helper applied to that text.
			video.setNombre(nombrePermitido);
			video.setDescripcion(descripcion);
			video.setEventoFinalizacion(eventoFinalizacion);
			video.setGrabar(grabar);
		
			// Moderators replace the previous set on every save. Each id string must parse as a
			// Long, or the catch block takes over.
			Set personas =new HashSet();

			if (idModeradores!= null)
			{
				for(int i = 0; i < idModeradores.length; i++ )
				{
					String idModerador_i  = idModeradores[i];
					Persona persona  = (Persona)persistencia.getObjectoPorId("persistencia.dominio.Persona", new Long(idModerador_i));
					personas.add(persona);
					moderadoresNotificar.add(persona.getId());
				}	
			}
			
			video.setModeradores(personas);
			
			Set alumnos =new HashSet();
			
			// Reads the stored alcance, which is written only on creation. An edit therefore keeps
			// the original scope here, while the steps below use the alcance parameter.
			if (video.getAlcance().compareTo("Algunos alumnos comision")==0 || 
					video.getAlcance().compareTo("Algunos alumnos aula")==0)
			{

				if (idAlumnos_alcance!= null)
				{
					for(int i = 0; i < idAlumnos_alcance.length; i++ )
					{
						String idPersonasAsociar_i  = idAlumnos_alcance[i];
						Persona persona  = (Persona)persistencia.getObjectoPorId("persistencia.dominio.Persona", new Long(idPersonasAsociar_i));
						alumnos.add(persona);
						personasNotificar.add(persona.getId());
					}	
				}

				
			}
			// For every other scope the set stays empty, so any earlier participants are cleared.
			video.setParticipantes(alumnos);

			publicacion.setBorrador(borrador);
			publicacion.setFechaApertura(fechaIni);
			publicacion.setFechaCierre(fechaFin);

			// The shared closing event is hidden (eliminado) for drafts and for scopes aimed at
			// teachers or at chosen students. Those audiences get the per-person events created
			// below.
			boolean borradorEvTodos = borrador || alcance.compareTo("Docentes comision")==0 ||
			alcance.compareTo("Docentes aula")==0 ||
			alcance.compareTo("Algunos alumnos comision")==0 ||
			alcance.compareTo("Algunos alumnos aula")==0;
			
			// The closing event spans the same window as the Publicacion, and alerts are switched
			// off for it.
			eventoFinalizacion.setFechaEvento(fechaIni);
			eventoFinalizacion.setFechaFinEvento(fechaFin);

			eventoFinalizacion.setTitulo("Videoconferencia "+nombre);
			eventoFinalizacion.setContenido("Videoconferencia: "+descripcion+".");
			eventoFinalizacion.setEliminado(borradorEvTodos);
			eventoFinalizacion.setGenerarAlerta(false);
			
			// archivos must not be null. The helper returns a Vector whose first element is the
			// stored Archivo.
			if (!archivos.isEmpty())		
			{
				ControlMultiplesAdjuntos controlMultiplesAdjuntos = new ControlMultiplesAdjuntos(persistencia); 
				Vector resultados= controlMultiplesAdjuntos.almacenarUnicoAdjuntoNuevo(archivos, autor, carpeta, ARCHIVO_DE.VIDEOCONFERENCIA);
				//al ser archivo unico simepre es el 1º elemento del vector
				Archivo archivo = (Archivo)resultados.elementAt(0);
				Boolean.parseBoolean((String)resultados.elementAt(1));
				
				video.setArchivo(archivo);
			}

			// A draft keeps only the chosen students gathered above. A published save recomputes
			// recipients from role filters, and a commission-targeted scope then replaces them
			// with every member of that commission.
			if (!borrador)
			{
				if (alcance.compareTo("Algunos alumnos comision")!=0 &&
						alcance.compareTo("Algunos alumnos aula")!=0)
				{
					// tipoAula decides whether scope names are resolved against commission
					// idAulaCom inside main classroom idAula, or against classroom idAulaCom
					// alone.
					if (tipoAula.compareTo(TIPO_AULAS.COMISION)==0)
						personasNotificar = getIdsPersonasComisionNotificar (idAula, idAulaCom, alcance);
					else
						personasNotificar = getIdsPersonasAulaNotificar (idAulaCom, alcance);
				}	
				if (idComAlc!=null)
					personasNotificar = getIdsPersonasComisionNotificar(idAula, idComAlc, "Todos comision");	
			}		
				
			//saco a los moderadores de la lista, xq ellos reciben las notificaciones separadas con otro mensaje
			for (int j=0;j<moderadoresNotificar.size();j++){
				// Removes at most one occurrence of each moderator id. The inner loop stops right
				// after remove(i), so shifted indexes are never read. Example: personasNotificar
				// [5, 7, 9] with moderators [7] becomes [5, 9].
				Long idMod = (Long)moderadoresNotificar.elementAt(j);
				boolean encontrado = false;
				for (int i=0;i<personasNotificar.size()&&!encontrado;i++){
					Long idPers = (Long)personasNotificar.elementAt(i);
					if (idPers.equals(idMod)){
						encontrado = true;
						personasNotificar.remove(i);
					}
				}
			}
			
			// Restricted scopes get one Texto per recipient, tagged PERS_VIDEOCONF_<id> and hidden
			// while the video is a draft. These are created only with a new video. An edit only
			// rewrites dates, title, text and flags on the existing ones, so the recipient set is
			// fixed at creation.
			if (alcance.compareTo("Docentes comision")==0 ||
					alcance.compareTo("Docentes aula")==0 ||
					alcance.compareTo("Algunos alumnos comision")==0 ||
					alcance.compareTo("Algunos alumnos aula")==0){
				if (idVideo==null){
					for (int t=0;t<personasNotificar.size();t++){
						Persona persEv = (Persona)persistencia.getObjectoPorId("persistencia.dominio.Persona", (Long)personasNotificar.elementAt(t)); 
						Texto eventoIndFinalizacion = new Texto();
						//composicion de tipo de evento propio para cada video, para poder acceder mas rapido a ella en busquedas y y filtros (q no los realiza de otra manera) 
						eventoIndFinalizacion.setTipoEvento(TIPO_EVENTO.PERS_VIDEOCONF+"_"+video.getId());
						eventoIndFinalizacion.setFecha(Utils.hoySqlDate());
						eventoIndFinalizacion.setFechaEvento(fechaIni);
						eventoIndFinalizacion.setFechaFinEvento(fechaFin);
						eventoIndFinalizacion.setPersona(persEv);
						eventoIndFinalizacion.setTitulo("Videoconferencia "+nombre);
						eventoIndFinalizacion.setContenido("Videoconferencia: "+descripcion+".");
						// Per-person events go to the classroom calendar, which exists by this
						// point because it was created above when missing.
						eventoIndFinalizacion.setComunicacion(aula.getCalendario());
						eventoIndFinalizacion.setGenerarAlerta(false);
						eventoIndFinalizacion.setEliminado(borrador);
						persistencia.hacerPersistente(eventoIndFinalizacion);	
					}
					for (int t=0;t<moderadoresNotificar.size();t++){
						Persona persEv = (Persona)persistencia.getObjectoPorId("persistencia.dominio.Persona", (Long)moderadoresNotificar.elementAt(t)); 
						Texto eventoIndFinalizacion = new Texto();
						//composicion de tipo de evento propio para cada video, para poder acceder mas rapido a ella en busquedas y y filtros (q no los realiza de otra manera) 
						eventoIndFinalizacion.setTipoEvento(TIPO_EVENTO.PERS_VIDEOCONF+"_"+video.getId());
						eventoIndFinalizacion.setFecha(Utils.hoySqlDate());
						eventoIndFinalizacion.setFechaEvento(fechaIni);
						eventoIndFinalizacion.setFechaFinEvento(fechaFin);
						eventoIndFinalizacion.setPersona(persEv);
						eventoIndFinalizacion.setTitulo("Videoconferencia "+nombre);
						eventoIndFinalizacion.setContenido("Videoconferencia: "+descripcion+".");
						eventoIndFinalizacion.setComunicacion(aula.getCalendario());
						eventoIndFinalizacion.setGenerarAlerta(false);
						eventoIndFinalizacion.setEliminado(borrador);
						persistencia.hacerPersistente(eventoIndFinalizacion);	
					}
				}else 
					if (idVideo!=null){
						Vector eventosPers = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Texto", 
								new StringBuffer("tipoEvento==\"").append(TIPO_EVENTO.PERS_VIDEOCONF).append("_").append(video.getId()).append("\"").toString());
						// The loaded Texto objects are changed in place, with no explicit save
						// call, just as this class edits other loaded objects.
						if (eventosPers.size()>0){
							for (int i=0;i<eventosPers.size();i++){
								Texto eventoIndFinalizacion= (Texto) eventosPers.elementAt(i);
								eventoIndFinalizacion.setFechaEvento(fechaIni);
								eventoIndFinalizacion.setFechaFinEvento(fechaFin);
								eventoIndFinalizacion.setTitulo("Videoconferencia "+nombre);
								eventoIndFinalizacion.setContenido("Videoconferencia: "+descripcion+".");
								eventoIndFinalizacion.setEliminado(borrador);
								eventoIndFinalizacion.setGenerarAlerta(false);
								
							}
						}
					}
			}
		
			String cuerpoPers="";
			String cuerpoMod="";
			Aula aulaPpal = aula;
			String nombreCom ="";
			
			Long idComision = null;
			
			// For a commission classroom, the mail names its main classroom (getAulaCompuesta) and
			// adds the commission's name. idComision reaches the redirect parameters only in that
			// case.
			if (tipoAula.compareTo(TIPO_AULAS.COMISION)==0)
			{
				aulaPpal = video.getAula().getAulaCompuesta();
				nombreCom = new StringBuffer("Comisi\u00f3n: \"").append(video.getAula().getNombre()).append("\"").toString();

				idComision= idAulaCom;
			}
			// Organization, history flag and last history year come from the page and the session.
			// They feed UtilsGenerarHtml.parametrosRedireccion for both mails.
			Long idOrg = pagina.getIdOrganizacion();
			boolean historial = pagina.isHistorial();
			String anioHist=(String)pagina.getSession().getAttribute(ATRIBUTOS_SESSION.ULTIMO_ANIO_VISTO_HISTORIAL);

			boolean notificar = false;
			boolean notificarModificar =false;
			// Mail data is prepared only for published saves. Example: editing a draft into a
			// published video gives estAnterior true, so the "new videoconference" text is used.
			// Editing an already published video uses the "modified" text.
			if (idVideo==null && !borrador)
				notificar=true;
			if (idVideo!=null && !borrador){
				notificar = true;
				if (!estAnterior)
					notificarModificar =true;
			}
			 
			if (notificar)
			{
				String msjVideo ="Ud. posee una nueva videoconferencia ";
				String asunto  = "Creación de videoconferencia";
				if (notificarModificar){
					msjVideo ="Se ha modificado la videoconferencia ";
					asunto  = "Modificación de videoconferencia ";
				}
				cuerpoPers = msjVideo +" llamada \""+video.getNombreMostrar()+"\", \n\n" ;
				cuerpoPers += "creado por: \""+ autor.getNombre()+" "+autor.getApellido()+"\". \n\n";
				cuerpoPers += "Correspondiente al aula virtual:  \""+aulaPpal.getNombre()+"\". \n\n";				
				cuerpoPers += "Para visualizar la videoconferencia ";
				String paramRedireccion = UtilsGenerarHtml.parametrosRedireccion(pagina, RECURSOS.VER_SALAS, idOrg, idAula, idComision, null, historial, anioHist);

				cuerpoMod = msjVideo +" llamada \""+video.getNombreMostrar()+"\" que debe moderar \n\n" ;
				cuerpoMod += "creado por: \""+ autor.getNombre()+" "+autor.getApellido()+"\". \n\n";
				cuerpoMod += "Correspondiente al aula virtual:  \""+aulaPpal.getNombre()+"\" "+nombreCom+". \n\n";				
				cuerpoMod += "Para visualizar la videoconferencia ";
				String paramRedireccionMod = UtilsGenerarHtml.parametrosRedireccion(pagina, RECURSOS.VER_SALAS, idOrg, idAula, idComision, null, historial, anioHist);


				// Nothing is sent here. Recipients, subject, body and redirect parameters go into
				// the session: the plain keys for participants and the _2 keys for moderators.
				// They overwrite any values left by an earlier save in the same session.
				pagina.getSession().setAttribute(ATRIBUTOS_SESSION.MAIL_TIPO_NOTIFICACION, "Videoconferencia");
				pagina.getSession().setAttribute(ATRIBUTOS_SESSION.MAIL_ID_AULA, idAula);
				pagina.getSession().setAttribute(ATRIBUTOS_SESSION.MAIL_IDS_PERSONAS, personasNotificar);
				pagina.getSession().setAttribute(ATRIBUTOS_SESSION.MAIL_ASUNTO, asunto);
				pagina.getSession().setAttribute(ATRIBUTOS_SESSION.MAIL_CUERPO, cuerpoPers);
				pagina.getSession().setAttribute(ATRIBUTOS_SESSION.MAIL_PARAM_REDIRECCION, paramRedireccion);

				pagina.getSession().setAttribute(ATRIBUTOS_SESSION.MAIL_TIPO_NOTIFICACION_2, "Videoconferencia");
				pagina.getSession().setAttribute(ATRIBUTOS_SESSION.MAIL_ID_AULA_2, idAula);
				pagina.getSession().setAttribute(ATRIBUTOS_SESSION.MAIL_IDS_PERSONAS_2, moderadoresNotificar);
				pagina.getSession().setAttribute(ATRIBUTOS_SESSION.MAIL_ASUNTO_2, asunto);
				pagina.getSession().setAttribute(ATRIBUTOS_SESSION.MAIL_CUERPO_2, cuerpoMod);
				pagina.getSession().setAttribute(ATRIBUTOS_SESSION.MAIL_PARAM_REDIRECCION_2, paramRedireccionMod);
			}
			return video.getId();
		}
		catch (Exception ee)
		{
			Utils.generarExcepcion(ee, new StringBuffer(this.getClass().getSimpleName()).append(".java").toString(), "agregarModificarVideoconferencia");
		}
		return null;
	}
	
	/**
	 * Creates or updates one instance of a repetition. It follows agregarModificarVideoconferencia
	 * but takes already loaded objects, ready moderator and participant sets, and precomputed
	 * recipient lists. It links the instance to videoRepeticion, stores the attachment through
	 * almacenarCopiaUnicoAdjuntoNuevo, sets alcance only on creation, and writes nothing to the
	 * session.
	 */
	public Long agregarModVideoconferenciaRepeticion(Long idVideo, VideoRepeticion videoRepeticion, Aula aula, String nombre, String alcance, 
			Set alumnos, boolean borrador, Timestamp fechaIni, Timestamp fechaFin, Set personasMod, String descripcion, String pathCarpetaArchivos,
			Vector archivos, Persona autor, String eliminarAdjunto, boolean grabar, Vector personasNotificar, Vector moderadoresNotificar) throws Exception
			{
		try{
	
			Videoconferencia video = null;
			Publicacion publicacion = null;
			Texto eventoFinalizacion = null;
			String carpeta = pathCarpetaArchivos;
			
			Long idComAlc = null;
			Comision comAlc = null;
			if (alcance.indexOf("Alumnos comision_")>=0) {
				String[] datosAlc = alcance.split("_");
				idComAlc = new  Long (datosAlc[1]);
				comAlc = (Comision)persistencia.getObjectoPorId("persistencia.dominio.Comision", idComAlc);
				
			}
			
			if (idVideo==null) {
				video = new Videoconferencia();
				// Persisted first for its id, which names the folder, the Publicacion's idsGenera
				// and the event type.
				persistencia.hacerPersistente(video);//lo persisto para tener el id
				carpeta += "/" + "idVideoconferencia" + video.getId();
				
				video.setAutor(autor);
				video.setFechaCreado(Utils.hoySqlDate());
				video.setAula(aula);
				video.setVideoRepeticion(videoRepeticion);

				//creo publicacion
				publicacion = new Publicacion();
				publicacion.setTipoPublicacion(TIPO_PUBLICACION.FECHAS_INICIO_FIN);
				publicacion.setGeneradoPor(TIPO_PUBLICACION.GENERADA_POR_VIDEOCONFERENCIA);
				publicacion.setIdsGenera(video.getId().toString());
				persistencia.hacerPersistente(publicacion);
				video.setPublicacion(publicacion);

				//Evento de fin de videoconferencia
				eventoFinalizacion = new Texto();
				//composicion de tipo de evento propio para cada video, para poder acceder mas rapido a ella en busquedas y y filtros (q no los realiza de otra manera) 
				eventoFinalizacion.setTipoEvento(TIPO_EVENTO.VIDEOCONFERENCIA+"_"+video.getId());
				eventoFinalizacion.setFecha(Utils.hoySqlDate());
				eventoFinalizacion.setPersona(autor);

				Comunicacion comunicacion = null;
				Calendario cal = null;
				if (aula.getCalendario()==null)
				{
					comunicacion =new Calendario();
					aula.setCalendario((Calendario)comunicacion);
				}
				cal=aula.getCalendario();

				// Same calendar choice as for single videos: the target commission's calendar when
				// alcance names one.
				if (comAlc!=null)
				{
					if (comAlc.getCalendario()==null)
					{
						comunicacion =new Calendario();
						comAlc.setCalendario((Calendario)comunicacion);
					}
					cal=comAlc.getCalendario();
				}
				
				eventoFinalizacion.setComunicacion(cal);
				persistencia.hacerPersistente(eventoFinalizacion);
				video.setEventoFinalizacion(eventoFinalizacion);
				video.setAlcance(alcance);
				
				File f = new File(carpeta);
				// Each instance gets its own folder. mkdirs returning false, including for an
				// existing folder, throws ExceptionArchivos into the catch block below.
				boolean existe  =  f.mkdirs();

				if (!existe) 
					throw new ExceptionArchivos("No se pudo crear la carpeta", 
							this.getClass().getSimpleName()+".java", "agregarVideoconferencia");

			}else{

				video = (Videoconferencia)persistencia.getObjectoPorId("persistencia.dominio.Videoconferencia", idVideo);
				publicacion = video.getPublicacion();
				eventoFinalizacion = video.getEventoFinalizacion();
				carpeta += "/" + "idVideoconferencia" + video.getId();
								
				if (eliminarAdjunto!= null && eliminarAdjunto.compareTo("SI")==0)
				{
					Archivo archivo = video.getArchivo();
					video.setArchivo(null);
					if (archivo!=null)
						persistencia.deletePersistente(archivo);
				}
			}
			video.setNombreMostrar(nombre);
			
			//Obtengo un nombre de sala permitido
			String nombrePermitido = ManejoString.obteniendoNombreSalaJitsiIntegradoUNRCMeet(nombre);
			
			video.setNombre(nombrePermitido);
			video.setDescripcion(descripcion);
			video.setEventoFinalizacion(eventoFinalizacion);
			video.setGrabar(grabar);
			video.setModeradores(personasMod);
			video.setParticipantes(alumnos);
			
			publicacion.setBorrador(borrador);
			publicacion.setFechaApertura(fechaIni);
			publicacion.setFechaCierre(fechaFin);

			boolean borradorEvTodos = borrador || alcance.compareTo("Docentes comision")==0 ||
			alcance.compareTo("Docentes aula")==0 ||
			alcance.compareTo("Algunos alumnos comision")==0 ||
			alcance.compareTo("Algunos alumnos aula")==0;
			
			eventoFinalizacion.setFechaEvento(fechaIni);
			eventoFinalizacion.setFechaFinEvento(fechaFin);

			eventoFinalizacion.setTitulo("Videoconferencia "+nombre);
			eventoFinalizacion.setContenido("Videoconferencia: "+descripcion+".");
			eventoFinalizacion.setEliminado(borradorEvTodos);
			eventoFinalizacion.setGenerarAlerta(false);
			
			// Runs for every instance, since the repetition builders pass the same archivos each
			// time. The first element of the result becomes this instance's Archivo.
			if (!archivos.isEmpty())		
			{
				ControlMultiplesAdjuntos controlMultiplesAdjuntos = new ControlMultiplesAdjuntos(persistencia);
				Vector resultados= null; 
				resultados= controlMultiplesAdjuntos.almacenarCopiaUnicoAdjuntoNuevo(archivos, autor, carpeta, ARCHIVO_DE.VIDEOCONFERENCIA);

				//al ser archivo unico simepre es el 1º elemento del vector
				Archivo archivo = (Archivo)resultados.elementAt(0);
				Boolean.parseBoolean((String)resultados.elementAt(1));
				
				video.setArchivo(archivo);
			}

			// With idVideo null, as both repetition builders call it, every instance gets its own
			// per-person events tagged with its own id.
			if (alcance.compareTo("Docentes comision")==0 ||
					alcance.compareTo("Docentes aula")==0 ||
					alcance.compareTo("Algunos alumnos comision")==0 ||
					alcance.compareTo("Algunos alumnos aula")==0){
				if (idVideo==null){
					for (int t=0;t<personasNotificar.size();t++){
						Persona persEv = (Persona)persistencia.getObjectoPorId("persistencia.dominio.Persona", (Long)personasNotificar.elementAt(t)); 
						Texto eventoIndFinalizacion = new Texto();
						//composicion de tipo de evento propio para cada video, para poder acceder mas rapido a ella en busquedas y y filtros (q no los realiza de otra manera) 
						eventoIndFinalizacion.setTipoEvento(TIPO_EVENTO.PERS_VIDEOCONF+"_"+video.getId());
						eventoIndFinalizacion.setFecha(Utils.hoySqlDate());
						eventoIndFinalizacion.setFechaEvento(fechaIni);
						eventoIndFinalizacion.setFechaFinEvento(fechaFin);
						eventoIndFinalizacion.setPersona(persEv);
						eventoIndFinalizacion.setTitulo("Videoconferencia "+nombre);
						eventoIndFinalizacion.setContenido("Videoconferencia: "+descripcion+".");
						eventoIndFinalizacion.setComunicacion(aula.getCalendario());
						eventoIndFinalizacion.setGenerarAlerta(false);
						eventoIndFinalizacion.setEliminado(borrador);
						persistencia.hacerPersistente(eventoIndFinalizacion);	
					}
					for (int t=0;t<moderadoresNotificar.size();t++){
						Persona persEv = (Persona)persistencia.getObjectoPorId("persistencia.dominio.Persona", (Long)moderadoresNotificar.elementAt(t)); 
						Texto eventoIndFinalizacion = new Texto();
						//composicion de tipo de evento propio para cada video, para poder acceder mas rapido a ella en busquedas y y filtros (q no los realiza de otra manera) 
						eventoIndFinalizacion.setTipoEvento(TIPO_EVENTO.PERS_VIDEOCONF+"_"+video.getId());
						eventoIndFinalizacion.setFecha(Utils.hoySqlDate());
						eventoIndFinalizacion.setFechaEvento(fechaIni);
						eventoIndFinalizacion.setFechaFinEvento(fechaFin);
						eventoIndFinalizacion.setPersona(persEv);
						eventoIndFinalizacion.setTitulo("Videoconferencia "+nombre);
						eventoIndFinalizacion.setContenido("Videoconferencia: "+descripcion+".");
						eventoIndFinalizacion.setComunicacion(aula.getCalendario());
						eventoIndFinalizacion.setGenerarAlerta(false);
						eventoIndFinalizacion.setEliminado(borrador);
						persistencia.hacerPersistente(eventoIndFinalizacion);	
					}
				}else 
					if (idVideo!=null){
						Vector eventosPers = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Texto", 
								new StringBuffer("tipoEvento==\"").append(TIPO_EVENTO.PERS_VIDEOCONF).append("_").append(video.getId()).append("\"").toString());
						if (eventosPers.size()>0){
							for (int i=0;i<eventosPers.size();i++){
								Texto eventoIndFinalizacion= (Texto) eventosPers.elementAt(i);
								eventoIndFinalizacion.setFechaEvento(fechaIni);
								eventoIndFinalizacion.setFechaFinEvento(fechaFin);
								eventoIndFinalizacion.setTitulo("Videoconferencia "+nombre);
								eventoIndFinalizacion.setContenido("Videoconferencia: "+descripcion+".");
								eventoIndFinalizacion.setEliminado(borrador);
								eventoIndFinalizacion.setGenerarAlerta(false);
								
							}
						}
					}
			}
			// Returns the instance id. Both repetition builders in this class ignore it and return
			// the repetition id instead.
			return video.getId();
		}
		catch (Exception ee)
		{
			Utils.generarExcepcion(ee, new StringBuffer(this.getClass().getSimpleName()).append(".java").toString(), "agregarModVideoconferenciaRepeticion");
		}
		return null;
		}
	
	//para videoc de comision, devuelve las personas que deben ser notificadas dado aula y el alcance
	public Vector getIdsPersonasComisionNotificar (Long idAula, Long idComision, String tipo) throws Exception
	{
		Vector idsPersonas = new Vector ();

		try
		{

			// participante and participanteComision are query variables declared in vars. The
			// filter joins each Persona to its Participante in idAula and that participant's
			// ParticipanteComision for idComision.
			String filtro = " participantes.contains(participante)";
			filtro+=  " & participante.aula.id == "+idAula+
			"& participante.participanteComisiones.contains(participanteComision) & participanteComision.comision.id =="+idComision;

			if (tipo.compareTo("Todos comision")==0)
			{

				filtro+= 
					" & participante.tipoUsuario.nombre != \""+TIPO_USUARIOS.LECTOR_MATERIALES+"\" &  participante.tipoUsuario.nombre != \""+TIPO_USUARIOS.LIDER+"\" "+
					" & participante.tipoUsuario.nombre != \""+TIPO_USUARIOS.LIDER_SUPLENTE+"\"  &  participante.tipoUsuario.nombre != \""+TIPO_USUARIOS.PARTICIPANTE+"\" &  participante.tipoUsuario.nombre != \""+TIPO_USUARIOS.PARTICIPANTE_INVITADO_O_INTERESADO+"\" "+
					" & participante.tipoUsuario.nombre != \""+TIPO_USUARIOS.USUARIO_PUBLICO+"\" &  participante.tipoUsuario.nombre != \""+TIPO_USUARIOS.WEBMASTER+"\" ";
			}
			else if (tipo.compareTo("Alumnos comision")==0)
			{
				filtro+= " & participante.tipoUsuario.nombre == \""+TIPO_USUARIOS.ALUMNO+"\" ";
			}
			else if (tipo.compareTo("Docentes comision")==0)
			{
				filtro+= 
					" & participante.tipoUsuario.nombre != \""+TIPO_USUARIOS.ALUMNO+"\" & participante.tipoUsuario.nombre != \""+TIPO_USUARIOS.LECTOR_MATERIALES+"\" &  participante.tipoUsuario.nombre != \""+TIPO_USUARIOS.LIDER+"\" "+
					" & participante.tipoUsuario.nombre != \""+TIPO_USUARIOS.LIDER_SUPLENTE+"\"  &  participante.tipoUsuario.nombre != \""+TIPO_USUARIOS.PARTICIPANTE+"\" &  participante.tipoUsuario.nombre != \""+TIPO_USUARIOS.PARTICIPANTE_INVITADO_O_INTERESADO+"\" "+
					" & participante.tipoUsuario.nombre != \""+TIPO_USUARIOS.USUARIO_PUBLICO+"\" &  participante.tipoUsuario.nombre != \""+TIPO_USUARIOS.WEBMASTER+"\" ";
			}

			String vars="Participante participante;ParticipanteComision participanteComision";

			Vector personas= persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Persona", "apellido", filtro , vars);

			for (int i=0;i<personas.size();i++)
			{
				Persona pers = (Persona)personas.elementAt(i);
				
				idsPersonas.add(pers.getId());
				
			}
		}
		catch (Exception ee)
		{
			Utils.generarExcepcion(ee, new StringBuffer(this.getClass().getSimpleName()).append(".java").toString(), "getIdsPersonasComisionNotificar");
		}

		return idsPersonas;
	}
	
	//para videoc de aula, devuelve las personas que deben ser notificadas dado el aula y el alcance
	public Vector getIdsPersonasAulaNotificar (Long idAula, String tipo) throws Exception
	{
		Vector idsPersonas = new Vector ();

		try
		{

			String filtro = " participantes.contains(participante)";
			filtro+= " & participante.aula.id == "+idAula;

			if (tipo.compareTo("Todos aula")==0)
			{

				filtro+= 
					" & participante.tipoUsuario.nombre != \""+TIPO_USUARIOS.LECTOR_MATERIALES+"\" &  participante.tipoUsuario.nombre != \""+TIPO_USUARIOS.LIDER+"\" "+
					" & participante.tipoUsuario.nombre != \""+TIPO_USUARIOS.LIDER_SUPLENTE+"\"  &  participante.tipoUsuario.nombre != \""+TIPO_USUARIOS.PARTICIPANTE+"\" &  participante.tipoUsuario.nombre != \""+TIPO_USUARIOS.PARTICIPANTE_INVITADO_O_INTERESADO+"\" "+
					" & participante.tipoUsuario.nombre != \""+TIPO_USUARIOS.USUARIO_PUBLICO+"\" &  participante.tipoUsuario.nombre != \""+TIPO_USUARIOS.WEBMASTER+"\" ";
			}
			else if (tipo.compareTo("Alumnos aula")==0)
			{
				filtro+= " & participante.tipoUsuario.nombre == \""+TIPO_USUARIOS.ALUMNO+"\" ";
			}
			else if (tipo.compareTo("Docentes aula")==0)
			{
				filtro+= 
					" & participante.tipoUsuario.nombre != \""+TIPO_USUARIOS.ALUMNO+"\" & participante.tipoUsuario.nombre != \""+TIPO_USUARIOS.LECTOR_MATERIALES+"\" &  participante.tipoUsuario.nombre != \""+TIPO_USUARIOS.LIDER+"\" "+
					" & participante.tipoUsuario.nombre != \""+TIPO_USUARIOS.LIDER_SUPLENTE+"\"  &  participante.tipoUsuario.nombre != \""+TIPO_USUARIOS.PARTICIPANTE+"\" &  participante.tipoUsuario.nombre != \""+TIPO_USUARIOS.PARTICIPANTE_INVITADO_O_INTERESADO+"\" "+
					" & participante.tipoUsuario.nombre != \""+TIPO_USUARIOS.USUARIO_PUBLICO+"\" &  participante.tipoUsuario.nombre != \""+TIPO_USUARIOS.WEBMASTER+"\" ";
			}

			String vars="Participante participante";

			Vector personas= persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Persona", "apellido", filtro , vars);

			for (int i=0;i<personas.size();i++)
			{
				Persona pers = (Persona)personas.elementAt(i);
				
				idsPersonas.add(pers.getId());
				
			}
		}
		catch (Exception ee)
		{
			Utils.generarExcepcion(ee, new StringBuffer(this.getClass().getSimpleName()).append(".java").toString(), "getIdsPersonasAulaNotificar");
		}

		return idsPersonas;
	}

	//devuelve las proximas videoconferencias de la comision, ordenadas por fecha de apertura 
	public Vector getProximasVideoconferenciasComision (Long idComision, Long idAula, boolean esAlumno, String opcion, Long idPersona) throws Exception
	{
		// Returns published videoconferences of the commission or main classroom opening from the
		// bound instant on, ordered by opening date, with the same role scope rules as
		// getVideoconferenciasComision. For students, the earliest "Algunos alumnos" item is put
		// first only if idPersona is a participant and it opens before the current first item, or
		// if the list is empty. Otherwise it is left out.
		Vector videosconferencias = new Vector ();
		try
		{
			String filtro= "(aula.id == "+idComision+
			" | aula.id == "+idAula+")" + 
			" & (publicacion.borrador == "+false+") & publicacion.fechaApertura >= fechaHoy ";

			if (esAlumno)//alcances {Alumnos comision_#id#,Alumnos comision,Todos comision,Alumnos aula,Todos aula}
				filtro +=" & (alcance == \"Alumnos comision_"+idComision+"\" || "+
				"alcance == \"Alumnos comision\" || alcance == \"Todos comision\" || "+
				"alcance == \"Alumnos aula\" || alcance == \"Todos aula\" )";
			else
				filtro +=" & (!(alcance.indexOf(\"Alumnos comision_\")>= 0) || " +
				"(alcance.indexOf(\"Alumnos comision_\")>= 0 && alcance == \"Alumnos comision_"+idComision+"\"))";

			// Binds Utils.hoySqlDate24Horas as the lower bound for fechaApertura, while the
			// listing methods bind Utils.hoySqlDate against fechaCierre.
			java.sql.Timestamp fechaHoy= Utils.hoySqlDate24Horas();
			String parametros="java.sql.Timestamp fechaHoy";

			videosconferencias = persistencia.getObjectosPorClase("persistencia.dominio.Videoconferencia", 
					"publicacion.fechaApertura",  filtro,  "", parametros, fechaHoy, null, null );


			//para que se muestre el mas cercano de las asociadas
			if (esAlumno){//si es alumno tmb hay que revisar las dirigidas a algunos alumnos
				String filtroP = " (alcance == \"Algunos alumnos comision\" || alcance == \"Algunos alumnos aula\") && " +
					"(publicacion.borrador == false)  & publicacion.fechaApertura >= fechaHoy ";
				filtroP += " && (aula.id == "+idComision+
				" | aula.id == "+idAula+")";
				Vector videos = persistencia.getObjectosPorClase("persistencia.dominio.Videoconferencia", 
						"publicacion.fechaApertura",  filtroP,  "", parametros, fechaHoy, null, null );
				//las ordenan por fecha, el primero (si existe) es la mas pareciada al hoy
				if (videos.size()>0){
					// Only the first personal item is examined. A student who is not in its
					// participant set gets no personal item, even if a later item includes them.
					Videoconferencia video = (Videoconferencia)videos.elementAt(0);
					boolean existe=false;
					Iterator it = video.getParticipantes().iterator();
					while (it.hasNext() && !existe){
						Persona pers = (Persona) it.next();
						if (pers.getId().equals(idPersona))
							existe=true;
					}
					if (existe){
						if (videosconferencias.size()>0){
							Videoconferencia vidPrim = (Videoconferencia)videosconferencias.elementAt(0);
							// Example: the first general item opens on day 5 and the personal one
							// on day 3, so the personal one goes to index 0. If it opened on day
							// 6, it would not be added at all.
							if (vidPrim.getPublicacion().getFechaApertura().after(video.getPublicacion().getFechaApertura())){
								videosconferencias.add(0, video);
							}
						}else
							videosconferencias.add(video);
					}
				}
			}	
			
		}
		catch (Exception ee)
		{
			Utils.generarExcepcion(ee, new StringBuffer(this.getClass().getSimpleName()).append(".java").toString(), "getProximasVideoconferenciasComision");
		}


		return videosconferencias;
	}

	//obtiene las videoconferencias del Aula principal desde el dia actual a futuro 
	public Vector getProximasVideoconferenciasAula (Long idAula, boolean esAlumno, String opcion,  Long idPersona) throws Exception
	{
		// Returns published videoconferences of idAula opening from the bound instant on. It may
		// then insert at the front one commission-targeted item, the first whose commission
		// includes idPersona, and, for students, one "Algunos alumnos aula" item listing
		// idPersona. Each insertion happens only when the list is empty or the item opens before
		// the current first item, so index 0 holds the nearest candidate found.
		Vector videosconferencias = new Vector ();
		try
		{
			// ControlAula shares this persistencia and supplies the membership lookup for
			// commission-targeted items.
			ControlAula controlAula = new ControlAula(persistencia);

			String filtro= "(aula.id == "+idAula+")" +  
			" & (publicacion.borrador == "+false+") & publicacion.fechaApertura >= fechaHoy ";

			if (esAlumno)//si es alumno
				filtro +=" & (alcance == \"Alumnos aula\" || "+
				"alcance == \"Todos aula\" )";
			else//para q no liste las que poseen un participante de comision
				filtro +=" & !(alcance.indexOf(\"Alumnos comision_\")>= 0)";

			java.sql.Timestamp fechaHoy= Utils.hoySqlDate24Horas();
			String parametros="java.sql.Timestamp fechaHoy";

			videosconferencias = persistencia.getObjectosPorClase("persistencia.dominio.Videoconferencia", 
					"publicacion.fechaApertura ",  filtro,  "", parametros, fechaHoy, null, null );

			//videoconferencias dirigidas a los alumnos de una comision
			String filtroCon= "(aula.id == "+idAula+")" + 
			" & (publicacion.borrador == "+false+") & publicacion.fechaApertura >= fechaHoy ";

			//alcance Alumnos comision_#id#
			filtroCon +=" & (alcance.indexOf(\"Alumnos comision_\")>= 0)";

			Videoconferencia videoC = null;

			Vector videosAnalizar = persistencia.getObjectosPorClase("persistencia.dominio.Videoconferencia", 
					"publicacion.fechaApertura ",  filtroCon,  "", parametros, fechaHoy, null, null );


			// videoC marks that a candidate was found, which ends the loop at the first
			// commission-targeted item the person belongs to.
			for (int j=0;j<videosAnalizar.size() && videoC==null;j++)
			{
				Videoconferencia vidCom = (Videoconferencia)videosAnalizar.elementAt(j);

				String[] datos = vidCom.getAlcance().split("_");
				Long idComision = new Long (datos[1]);

				ParticipanteComision pc = controlAula.getParticipanteComision(idComision, idPersona);

				if (pc!=null && videoC==null)
				{
					videoC = vidCom;
					if (videosconferencias.size()>0){
						Videoconferencia vidPrim = (Videoconferencia)videosconferencias.elementAt(0);
						if (vidPrim.getPublicacion().getFechaApertura().after(vidCom.getPublicacion().getFechaApertura())){
							
							videosconferencias.add(0, vidCom);
						}
					}else
						videosconferencias.add(vidCom);
				}
			}
			
			//para que se muestre el mas cercano de las asociadas
			Videoconferencia videoPers = null;
			if (esAlumno){//si es alumno tmb hay que revisar las dirigidas a algunos alumnos del aula
				String filtroP = " alcance == \"Algunos alumnos aula\" && aula.id == "+idAula+" &&  (publicacion.borrador == "+false
				+")  & publicacion.fechaApertura >= fechaHoy ";
				Vector videos = persistencia.getObjectosPorClase("persistencia.dominio.Videoconferencia", 
						"publicacion.fechaApertura",  filtroP,  "", parametros, fechaHoy, null, null );
				// Unlike the commission variant, this scans the personal items in date order until
				// it finds the first that includes idPersona.
				for (int i=0;i<videos.size() && videoPers==null;i++){
					Videoconferencia video = (Videoconferencia)videos.elementAt(i);
					boolean existe=false;
					Iterator it = video.getParticipantes().iterator();
					while (it.hasNext() && !existe){
						Persona pers = (Persona) it.next();
						if (pers.getId().equals(idPersona))
							existe=true;
					}
					if (existe && videoPers==null){
						videoPers = video;
						if (videosconferencias.size()>0){
							Videoconferencia vidPrim = (Videoconferencia)videosconferencias.elementAt(0);
							if (vidPrim.getPublicacion().getFechaApertura().after(video.getPublicacion().getFechaApertura())){
								videosconferencias.add(0, video);
							}
						}else
							videosconferencias.add(video);
					}
				}
			}	

			
		}
		catch (Exception ee)
		{
			Utils.generarExcepcion(ee, new StringBuffer(this.getClass().getSimpleName()).append(".java").toString(), "getProximasVideoconferenciasAula");
		}

		return videosconferencias;
	}		
	//devuelve la diferncia en dias de la/s primera videoconferencia que se tiene en el sistema a dicho aula (si hay alguna y en el caso de q solo 
		//sea un aula de comision se tienen en cuenta solo de esa)
		public int alertaVideoconfsProximosDias(Long idAula, Long idPersona, String nivel, Long idComision, boolean esAlumno) throws Exception {
			// Returns whole days from today to the opening day of the nearest upcoming
			// videoconference. It returns -1 when there is none, when nivel is neither CURSO nor
			// COMISION, or after a handled error. As a side effect it stores that item's display
			// name and dates in the instance fields, which callers read through the getters.
			int diferencia=-1;
			
			try {

				if (nivel.compareTo(TIPO_AULAS.CURSO)==0 || nivel.compareTo(TIPO_AULAS.COMISION)==0) {
					Vector videos = new Vector();

					if (nivel.compareTo(TIPO_AULAS.COMISION)==0)
						videos = getProximasVideoconferenciasComision(idComision,idAula, esAlumno, null, idPersona);
					else
						videos = getProximasVideoconferenciasAula (idAula, esAlumno, null, idPersona);
					
					if (videos.size()>0){
						Videoconferencia eventoMasCercano = (Videoconferencia)videos.elementAt(0);
						
						// The opening instant goes through Utils.comienzoDia before the difference
						// is taken, while the stored start field keeps the full instant.
						Timestamp fechaPrimerEvento = Utils.comienzoDia(eventoMasCercano.getPublicacion().getFechaApertura());
						
						setEventoMasCercano(eventoMasCercano.getNombreMostrar());
						setFechaIniEventoCercano(eventoMasCercano.getPublicacion().getFechaApertura());
						setFechaFinEventoCercano(eventoMasCercano.getPublicacion().getFechaCierre());
						
						Timestamp fechaHoy = Utils.hoySqlDate();
						// The millisecond difference is divided by 86,400,000 with long division,
						// so partial days are truncated before the Float conversion. Example: a
						// gap of 172,800,000 ms gives 2, and a gap of 36 hours gives 1.
						int diferenciaDias = new Float(((fechaPrimerEvento.getTime() - fechaHoy.getTime()) / (1000*60*60*24)) ).intValue();
						
						diferencia= diferenciaDias;
						
					}else
						diferencia= -1; //quiere decir que no tiene notificaciones a futuro o no se pudo determinar la diferencia 
					
				}
			}catch (Exception ee) {
				Utils.generarExcepcion(ee, new StringBuffer(this.getClass().getSimpleName()).append(".java").toString(), "alertaEventosProximosDias");
			}
			
			return diferencia;
		}
		
		/**
		 * Accessors for the nearest-event fields. alertaVideoconfsProximosDias is the only method
		 * in this class that writes them.
		 */
		public void setEventoMasCercano(String eventoMasCercano)
		{
			this.eventoMasCercano = eventoMasCercano;
		}
		public String getEventoMasCercano()
		{
			return eventoMasCercano;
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
			
			
		//devuelve la a lista de las videoconferencias q se realizaman hoy entre las fechas de ini y fin 
		public Vector alertaVideoconfsEnCursoHoy(Long idAula, Long idPersona, String nivel, Long idComision, boolean esAlumno) throws Exception {
			// Returns published videoconferences whose time span touches today, for nivel CURSO or
			// COMISION only; other levels give an empty vector. Three query results are appended
			// in order: scope-filtered general items, commission-targeted items the person belongs
			// to, and, for students, "Algunos alumnos" items listing idPersona. The vector is
			// ordered by opening date only within each group.
			Vector videoconferencias = new Vector();
			
			try {
				ControlAula controlAula = new ControlAula(persistencia);

				if (nivel.compareTo(TIPO_AULAS.CURSO)==0 || nivel.compareTo(TIPO_AULAS.COMISION)==0) {
					// Overlap test with today as [fechaHoyInicio, fechaHoyFin]: the item opens
					// today, closes today, or opens before today and closes after it. Example: an
					// item running from yesterday to tomorrow matches only the third clause.
					String filtro= " (publicacion.borrador == false) & ((fechaHoyInicio <= publicacion.fechaApertura && publicacion.fechaApertura<=fechaHoyFin) || " +
						" (fechaHoyInicio <= publicacion.fechaCierre  && publicacion.fechaCierre <=fechaHoyFin) || " +
						" (fechaHoyInicio >= publicacion.fechaApertura && publicacion.fechaCierre >=fechaHoyFin)) ";
					java.sql.Timestamp fechaHoyIni= Utils.hoySqlDate();
					java.sql.Timestamp fechaHoyFin= Utils.hoySqlDate24Horas();
					String parametros="java.sql.Timestamp fechaHoyInicio,java.sql.Timestamp fechaHoyFin";
					
					if (nivel.compareTo(TIPO_AULAS.COMISION)==0)
						filtro+=" && (aula.id == "+idComision+" | aula.id == "+idAula+")";
					else//curso
						filtro+=" && (aula.id == "+idAula+")";
					
					// Students see the four general scopes. Their commission-targeted items come
					// only through the second query, after the membership check. Other roles see
					// every scope except commission-targeted ones.
					if (esAlumno){
						filtro += " & (alcance == \"Alumnos comision\" || alcance == \"Todos comision\" " +
								"|| alcance == \"Alumnos aula\" || alcance == \"Todos aula\" )";
					}else{
						filtro +=" & !(alcance.indexOf(\"Alumnos comision_\")>= 0)";
					}
					// Two parameters are declared and bound in order: fechaHoyIni to
					// fechaHoyInicio and fechaHoyFin to fechaHoyFin.
					videoconferencias=persistencia.getObjectosPorClase("persistencia.dominio.Videoconferencia", 
							"publicacion.fechaApertura",  filtro,  "", parametros, fechaHoyIni, fechaHoyFin, null) ;

					
					String filtroCon= " (publicacion.borrador == false) & ((fechaHoyInicio <= publicacion.fechaApertura && publicacion.fechaApertura<=fechaHoyFin) || " +
							" (fechaHoyInicio <= publicacion.fechaCierre  && publicacion.fechaCierre <=fechaHoyFin) || " +
							" (fechaHoyInicio >= publicacion.fechaApertura && publicacion.fechaCierre >=fechaHoyFin)) ";
					
						if (nivel.compareTo(TIPO_AULAS.COMISION)==0)
							filtroCon+=" && (aula.id == "+idComision+" | aula.id == "+idAula+")";
						else//curso
							filtroCon+=" && (aula.id == "+idAula+")";
					
					// At commission level, only items naming this commission are fetched. At
					// course level, every commission-targeted item is fetched, and the membership
					// loop keeps those of the person's commissions.
					if (nivel.compareTo(TIPO_AULAS.COMISION)==0)
						filtroCon += " & (alcance == \"Alumnos comision_"+idComision+"\")" ;
					else//curso
						filtroCon +=" & (alcance.indexOf(\"Alumnos comision_\")>= 0)";
					Vector videosAnalizar = persistencia.getObjectosPorClase("persistencia.dominio.Videoconferencia", 
							"publicacion.fechaApertura",  filtroCon,  "", parametros, fechaHoyIni, fechaHoyFin, null);
					
					for (int j=0;j<videosAnalizar.size();j++){
						Videoconferencia vidCom = (Videoconferencia)videosAnalizar.elementAt(j);

						// Same id extraction as in getVideoconferenciasAula: the text after the
						// underscore is the commission id.
						String[] datos = vidCom.getAlcance().split("_");
						Long idComi = new Long (datos[1]);

						ParticipanteComision pc = controlAula.getParticipanteComision(idComi, idPersona);

						if (pc!=null){
							videoconferencias.add(vidCom);
						}
					}
					
					//si es alumno hay q buscar en el aula a las videos para el alumno
					if (esAlumno)
					{//si es alumno tmb hay que revisar las dirigidas a algunos alumnos
						// Personal items are matched by scanning each participant set for
						// idPersona, with no limit on how many are added.
						String filtroP = " (alcance == \"Algunos alumnos comision\" || alcance == \"Algunos alumnos aula\") && " +
							"(publicacion.borrador == false)  & ((fechaHoyInicio <= publicacion.fechaApertura && publicacion.fechaApertura<=fechaHoyFin) || " +
							" (fechaHoyInicio <= publicacion.fechaCierre  && publicacion.fechaCierre <=fechaHoyFin) || " +
						" (fechaHoyInicio >= publicacion.fechaApertura && publicacion.fechaCierre >=fechaHoyFin)) ";

						if (nivel.compareTo(TIPO_AULAS.COMISION)==0)
							filtroP+=" && (aula.id == "+idComision+" | aula.id == "+idAula+")";
						else//curso
							filtroP+=" && aula.id == "+idAula;

						Vector videos =persistencia.getObjectosPorClase("persistencia.dominio.Videoconferencia", 
								"publicacion.fechaApertura",  filtroP,  "", parametros, fechaHoyIni,fechaHoyFin, null);
						for (int i=0;i<videos.size();i++){
							Videoconferencia video = (Videoconferencia)videos.elementAt(i);
							boolean existe=false;
							Iterator it = video.getParticipantes().iterator();
							while (it.hasNext() ){
								Persona pers = (Persona) it.next();
								if (pers.getId().equals(idPersona)){
									existe=true;							
								}
							}
							if (existe){
								videoconferencias.add(video);								
							}
						}	
					}
				}
			}catch (Exception ee) {
				Utils.generarExcepcion(ee, new StringBuffer(this.getClass().getSimpleName()).append(".java").toString(), "alertaVideoconfsEnCursoHoy");
			}
			
			return videoconferencias;
		}

	
		//Creo un registro para las personas que compartieron el enlace de la sala obtenida de la videoconferencia idVideo
		public void registrarOpcionCompartir(String idVideo, String mailCompartir, String personaCompartir, boolean moderadorCompartir, 
				Timestamp hoy) throws Exception{

			// Records that a room link was shared. The VideoconferenciaCompartir is made
			// persistent first and then filled with the date, the video, the recipient's mail and
			// name, the moderator flag and the video's current display name. idVideo must parse as
			// a Long, or the catch block takes over.
			try{
			
				VideoconferenciaCompartir comp = new VideoconferenciaCompartir();
				Videoconferencia video =  (Videoconferencia)persistencia.getObjectoPorId("persistencia.dominio.Videoconferencia", new Long(idVideo));
				persistencia.hacerPersistente(comp);
				comp.setFecha(hoy);
				comp.setVideoconferencia(video);
				comp.setMailPersona(mailCompartir);
				comp.setNombrePersona(personaCompartir);
				comp.setModerador(moderadorCompartir);
				comp.setNombreSala(video.getNombreMostrar());
				
			}catch (Exception ee) {
				Utils.generarExcepcion(ee, new StringBuffer(this.getClass().getSimpleName()).append(".java").toString(), "registrarOpcionCompartir");
			}
			
		}
		
		//Cambio el nombre de la sala y la fecha del registro de VideoconferenciaCompartir id
		public void registrarOpcionCompartirModificada(Long id, Timestamp hoy, String nombreMostrar) throws Exception{

			// Updates an existing share record with a new date and display name. Every other
			// recorded field stays as it was.
			try{
				VideoconferenciaCompartir videoComp = (VideoconferenciaCompartir)persistencia.getObjectoPorId("persistencia.dominio.VideoconferenciaCompartir", id);
				videoComp.setFecha(hoy);
				videoComp.setNombreSala(nombreMostrar);
				
			}catch (Exception ee) {
				Utils.generarExcepcion(ee, new StringBuffer(this.getClass().getSimpleName()).append(".java").toString(), "registrarOpcionCompartirModificada");
			}
			
		}

		//crea una videoconferencia por dia hasta la fecha de terminacion de la repeticion
		public Long agregarVideoRepeticionDia(Long idVideo, String tipoAula, Long idAulaCom, Long idAula, String nombre, String alcance, String idAlumnos_alcance[], boolean borrador, 
				Timestamp fechaIni, Timestamp fechaFin, String[] idModeradores, String descripcion, String pathCarpetaArchivos, Vector archivos, Long idPersona, String eliminarAdjunto, 
				Pagina pagina, boolean grabar, Timestamp fInicio, String termina) throws Exception
		{
			// Builds a daily repetition. It persists a VideoRepeticion with its start and end
			// limit, resolves moderators, participants and recipient ids once, then calls
			// agregarModVideoconferenciaRepeticion for each day. When the series is not a draft,
			// it stores one set of mail data for the whole series. Returns the VideoRepeticion id,
			// or null after a handled error.
			try{

				VideoRepeticion evRep = new VideoRepeticion();
				// Persisted before its fields are set, then linked to every instance created
				// below.
				persistencia.hacerPersistente(evRep);
					evRep.setTipoRepeticion(TIPO_EVENTO_REPETICION.TIPO_REPETICION_DIA);
					//Seteo aquí las fechas de Inico y fin de repeticion
					evRep.setFechaInicio(fInicio);
					// termina is read as day/month/year text. The four characters after its last
					// slash become the year, and Utils.getMes and Utils.getDia supply the rest,
					// which Timestamp.valueOf needs in yyyy-mm-dd order. The limit is that day at
					// 23:59:59.0.
					int ult2=termina.lastIndexOf("/");
					String fin= termina.substring(ult2+1, ult2+5)+"-"+Utils.getMes(termina)+"-"+Utils.getDia(termina);
					Timestamp fechaLimRep=Timestamp.valueOf(fin+" 23:59:59.0");
					evRep.setFechaLimite(fechaLimRep);
				boolean crear = true;
				Persona autor = (Persona) persistencia.getObjectoPorId("persistencia.dominio.Persona", idPersona );
				Aula aula  = (Aula)persistencia.getObjectoPorId("persistencia.dominio.Aula", idAulaCom);
				Vector moderadoresNotificar = new Vector();
				Vector personasNotificar = new Vector();
				
			Set personasMod =new HashSet();

			if (idModeradores!= null)
			{
				for(int i = 0; i < idModeradores.length; i++ )
				{
					String idModerador_i  = idModeradores[i];
					Persona persona  = (Persona)persistencia.getObjectoPorId("persistencia.dominio.Persona", new Long(idModerador_i));
					personasMod.add(persona);
					moderadoresNotificar.add(persona.getId());
				}	
			}
			
			Long idComAlc = null;
			Comision comAlc = null;

			if (alcance.indexOf("Alumnos comision_")>=0) {
				String[] datosAlc = alcance.split("_");
				idComAlc = new  Long (datosAlc[1]);
				comAlc = (Comision)persistencia.getObjectoPorId("persistencia.dominio.Comision", idComAlc);
				
			}
			
			Set alumnos =new HashSet();
			
			if (alcance.compareTo("Algunos alumnos comision")==0 || 
					alcance.compareTo("Algunos alumnos aula")==0)
			{

				if (idAlumnos_alcance!= null)
				{
					for(int i = 0; i < idAlumnos_alcance.length; i++ )
					{
						String idPersonasAsociar_i  = idAlumnos_alcance[i];
						Persona persona  = (Persona)persistencia.getObjectoPorId("persistencia.dominio.Persona", new Long(idPersonasAsociar_i));
						alumnos.add(persona);
						personasNotificar.add(persona.getId());
					}	
				}

				
			}
			
			// Same recipient rules as agregarModificarVideoconferencia, computed once and shared
			// by every instance.
			if (!borrador)//sino esta publicado no se notifica
			{
				if (alcance.compareTo("Algunos alumnos comision")!=0 &&
						alcance.compareTo("Algunos alumnos aula")!=0)
				{
					if (tipoAula.compareTo(TIPO_AULAS.COMISION)==0)
						personasNotificar = getIdsPersonasComisionNotificar (idAula, idAulaCom, alcance);
					else
						personasNotificar = getIdsPersonasAulaNotificar (idAulaCom, alcance);
				}

				if (idComAlc!=null)
					personasNotificar = getIdsPersonasComisionNotificar(idAula, idComAlc, "Todos comision");

			}
			
			//saco a los moderadores de la lista, xq ellos reciben las notificaciones separadas con otro mensaje
			for (int j=0;j<moderadoresNotificar.size();j++){
				// Same removal as in agregarModificarVideoconferencia: one occurrence per
				// moderator id.
				Long idMod = (Long)moderadoresNotificar.elementAt(j);
				boolean encontrado = false;
				for (int i=0;i<personasNotificar.size()&&!encontrado;i++){
					Long idPers = (Long)personasNotificar.elementAt(i);
					if (idPers.equals(idMod)){
						encontrado = true;
						personasNotificar.remove(i);
					}
				}
			}
			
			//Comienzan las instancias del Video de la repeticion
			while (crear){
				// fechaIni and fechaFin are the caller's objects and are advanced in place, so
				// after the call they point past the last occurrence. The first instance is
				// created before any limit check. Example: start on day D at 10:00 with the limit
				// at day D+2 23:59:59 creates instances on D, D+1 and D+2. fechaIni then becomes
				// D+3 10:00, which is not before the limit, and the loop ends.
				agregarModVideoconferenciaRepeticion(null, evRep, aula, nombre, alcance, alumnos, borrador, fechaIni, fechaFin,
						personasMod, descripcion, pathCarpetaArchivos, archivos, autor, eliminarAdjunto, grabar, personasNotificar, moderadoresNotificar);

				//analiza siguiente repeticion
				fechaIni.setDate(fechaIni.getDate()+1);// si analizo de dia se suma un dia a la fecha de inicio
				// Date.setDate is lenient, so getDate()+1 on the last day of a month rolls into
				// the next month.
				fechaFin.setDate(fechaFin.getDate()+1);// si analizo de dia se suma un dia a la fecha de fin
				crear = fechaIni.before(fechaLimRep);
			}
			
			// One mail covers the whole series, stored under the same session keys as for a single
			// video, and its text quotes termina as given.
			if (!borrador)
			{
			String cuerpoPers="";
			String cuerpoMod="";
			Aula aulaPpal = aula;
			String nombreCom ="";
			
			Long idComision = null;
			
			// For a commission classroom, the mail names the main classroom through
			// getAulaCompuesta and adds the commission name.
			if (tipoAula.compareTo(TIPO_AULAS.COMISION)==0)
			{
				aulaPpal = aula.getAulaCompuesta();
				nombreCom = new StringBuffer("Comisi\u00f3n: \"").append(aula.getNombre()).append("\"").toString();

				idComision= idAulaCom;
			}
			Long idOrg = pagina.getIdOrganizacion();
			boolean historial = pagina.isHistorial();
			String anioHist=(String)pagina.getSession().getAttribute(ATRIBUTOS_SESSION.ULTIMO_ANIO_VISTO_HISTORIAL);
			
				String msjVideo ="Ud. posee una nueva videoconferencia, la cual se repite diariamente hasta el d\u00eda "+termina+" ";
				String asunto  = "Creación de videoconferencia";
				cuerpoPers = msjVideo +" llamada \""+nombre+"\", \n\n" ;
				cuerpoPers += "creado por: \""+ autor.getNombre()+" "+autor.getApellido()+"\". \n\n";
				cuerpoPers += "Correspondiente al aula virtual:  \""+aulaPpal.getNombre()+"\". \n\n";				
				cuerpoPers += "Para visualizar la videoconferencia ";
				String paramRedireccion = UtilsGenerarHtml.parametrosRedireccion(pagina, RECURSOS.VER_SALAS, idOrg, idAula, idComision, null, historial, anioHist);

				cuerpoMod = msjVideo +" llamada \""+nombre+"\" que debe moderar \n\n" ;
				cuerpoMod += "creado por: \""+ autor.getNombre()+" "+autor.getApellido()+"\". \n\n";
				cuerpoMod += "Correspondiente al aula virtual:  \""+aulaPpal.getNombre()+"\" "+nombreCom+". \n\n";				
				cuerpoMod += "Para visualizar la videoconferencia ";
				String paramRedireccionMod = UtilsGenerarHtml.parametrosRedireccion(pagina, RECURSOS.VER_SALAS, idOrg, idAula, idComision, null, historial, anioHist);


				pagina.getSession().setAttribute(ATRIBUTOS_SESSION.MAIL_TIPO_NOTIFICACION, "Videoconferencia");
				pagina.getSession().setAttribute(ATRIBUTOS_SESSION.MAIL_ID_AULA, idAula);
				pagina.getSession().setAttribute(ATRIBUTOS_SESSION.MAIL_IDS_PERSONAS, personasNotificar);
				pagina.getSession().setAttribute(ATRIBUTOS_SESSION.MAIL_ASUNTO, asunto);
				pagina.getSession().setAttribute(ATRIBUTOS_SESSION.MAIL_CUERPO, cuerpoPers);
				pagina.getSession().setAttribute(ATRIBUTOS_SESSION.MAIL_PARAM_REDIRECCION, paramRedireccion);
				
				pagina.getSession().setAttribute(ATRIBUTOS_SESSION.MAIL_TIPO_NOTIFICACION_2, "Videoconferencia");
				pagina.getSession().setAttribute(ATRIBUTOS_SESSION.MAIL_ID_AULA_2, idAula);
				pagina.getSession().setAttribute(ATRIBUTOS_SESSION.MAIL_IDS_PERSONAS_2, moderadoresNotificar);
				pagina.getSession().setAttribute(ATRIBUTOS_SESSION.MAIL_ASUNTO_2, asunto);
				pagina.getSession().setAttribute(ATRIBUTOS_SESSION.MAIL_CUERPO_2, cuerpoMod);
				pagina.getSession().setAttribute(ATRIBUTOS_SESSION.MAIL_PARAM_REDIRECCION_2, paramRedireccionMod);
			}
			return evRep.getId();}
			catch (Exception ee){
				Utils.generarExcepcion(ee, new StringBuffer(this.getClass().getSimpleName()).append(".java").toString(), "agregarVideoRepeticionDia");
			}
			return null;

		}

		/**
		 * Builds a weekly repetition. It works like agregarVideoRepeticionDia, but also stores
		 * which weekdays repeat and creates an instance only on days whose Date.getDay value (0
		 * for Sunday to 6 for Saturday) has its flag set. The caller's fechaIni and fechaFin are
		 * not changed, because the loop reassigns them to fresh copies before advancing. Returns
		 * the VideoRepeticion id, or null after a handled error.
		 */
		public Long agregarVideoRepeticionSemana(Long idVideo, String tipoAula, Long idAulaCom, Long idAula, String nombre, String alcance, String idAlumnos_alcance[], boolean borrador, 
				Timestamp fechaIni, Timestamp fechaFin, String[] idModeradores, String descripcion, String pathCarpetaArchivos, Vector archivos, Long idPersona, 
				String eliminarAdjunto, Pagina pagina, boolean grabar, Timestamp fInicio, String termina, boolean diaDom, boolean diaLun, boolean diaMar, boolean diaMie,
				boolean diaJue, boolean diaVie, boolean diaSab) throws Exception
		{
			try{
				VideoRepeticion evRep = new VideoRepeticion();
				persistencia.hacerPersistente(evRep);
					evRep.setTipoRepeticion(TIPO_EVENTO_REPETICION.TIPO_REPETICION_SEMANA);
					//Seteo aquí las fechas de Inico y fin de repeticion
					evRep.setFechaInicio(fInicio);
					int ult2=termina.lastIndexOf("/");
					// Same termina parsing and end-of-day limit as agregarVideoRepeticionDia.
					String fin= termina.substring(ult2+1, ult2+5)+"-"+Utils.getMes(termina)+"-"+Utils.getDia(termina);
					Timestamp fechaLimRep=Timestamp.valueOf(fin+" 23:59:59.0");
					evRep.setFechaLimite(fechaLimRep);
					// The weekday flags are stored on the repetition and also used below to pick
					// instance days.
					evRep.setRepDom(diaDom);
					evRep.setRepLun(diaLun);
					evRep.setRepMar(diaMar);
					evRep.setRepMie(diaMie);
					evRep.setRepJue(diaJue);
					evRep.setRepVie(diaVie);
					evRep.setRepSab(diaSab);
				Persona autor = (Persona) persistencia.getObjectoPorId("persistencia.dominio.Persona", idPersona );
				Aula aula  = (Aula)persistencia.getObjectoPorId("persistencia.dominio.Aula", idAulaCom);
				Vector moderadoresNotificar = new Vector();
				Vector personasNotificar = new Vector();
				
			Set personasMod =new HashSet();

			if (idModeradores!= null)
			{
				for(int i = 0; i < idModeradores.length; i++ )
				{
					String idModerador_i  = idModeradores[i];
					Persona persona  = (Persona)persistencia.getObjectoPorId("persistencia.dominio.Persona", new Long(idModerador_i));
					personasMod.add(persona);
					moderadoresNotificar.add(persona.getId());
				}	
			}
			
			Long idComAlc = null;
			Comision comAlc = null;

			if (alcance.indexOf("Alumnos comision_")>=0) {
				String[] datosAlc = alcance.split("_");
				idComAlc = new  Long (datosAlc[1]);
				comAlc = (Comision)persistencia.getObjectoPorId("persistencia.dominio.Comision", idComAlc);
				
			}
			
			Set alumnos =new HashSet();
			
			if (alcance.compareTo("Algunos alumnos comision")==0 || 
					alcance.compareTo("Algunos alumnos aula")==0)
			{

				if (idAlumnos_alcance!= null)
				{
					for(int i = 0; i < idAlumnos_alcance.length; i++ )
					{
						String idPersonasAsociar_i  = idAlumnos_alcance[i];
						Persona persona  = (Persona)persistencia.getObjectoPorId("persistencia.dominio.Persona", new Long(idPersonasAsociar_i));
						alumnos.add(persona);
						personasNotificar.add(persona.getId());
					}	
				}

				
			}
			
			// Recipients are computed once, before any instance is created, and passed to every
			// call.
			if (!borrador)//sino esta publicado no se notifica
			{
				if (alcance.compareTo("Algunos alumnos comision")!=0 &&
						alcance.compareTo("Algunos alumnos aula")!=0)
				{
					if (tipoAula.compareTo(TIPO_AULAS.COMISION)==0)
						personasNotificar = getIdsPersonasComisionNotificar (idAula, idAulaCom, alcance);
					else
						personasNotificar = getIdsPersonasAulaNotificar (idAulaCom, alcance);
				}

				if (idComAlc!=null)
					personasNotificar = getIdsPersonasComisionNotificar(idAula, idComAlc, "Todos comision");

			}
			
			//saco a los moderadores de la lista, xq ellos reciben las notificaciones separadas con otro mensaje
			for (int j=0;j<moderadoresNotificar.size();j++){
				Long idMod = (Long)moderadoresNotificar.elementAt(j);
				boolean encontrado = false;
				for (int i=0;i<personasNotificar.size()&&!encontrado;i++){
					Long idPers = (Long)personasNotificar.elementAt(i);
					if (idPers.equals(idMod)){
						encontrado = true;
						personasNotificar.remove(i);
					}
				}
			}
				
			boolean crear = true;
			// Week anchors are copied field by field. getYear already returns the year minus 1900
			// and getMonth a zero-based month, which is what this constructor takes, and the
			// nanoseconds become 0.
			Timestamp iniEvSem =new Timestamp ((fechaIni.getYear()), (fechaIni.getMonth()), (fechaIni.getDate()), (fechaIni.getHours()),
					(fechaIni.getMinutes()), (fechaIni.getSeconds()), 0);
			Timestamp finEvSem =new Timestamp ((fechaFin.getYear()), (fechaFin.getMonth()), (fechaFin.getDate()), (fechaFin.getHours()),
					(fechaFin.getMinutes()), (fechaFin.getSeconds()), 0);
			
			//Comienzan las instancias del Video de la repeticion
			while (crear){
					// Each week starts from fresh copies of the anchors, so the day-by-day advance
					// below never moves the anchors themselves.
					fechaIni =new Timestamp ((iniEvSem.getYear()), (iniEvSem.getMonth()), (iniEvSem.getDate()), (iniEvSem.getHours()),
							(iniEvSem.getMinutes()), (iniEvSem.getSeconds()), 0);
					fechaFin =new Timestamp ((finEvSem.getYear()), (finEvSem.getMonth()), (finEvSem.getDate()), (finEvSem.getHours()),
							(finEvSem.getMinutes()), (finEvSem.getSeconds()), 0);
					// Walks up to seven consecutive days from the anchor and stops as soon as the
					// next day is past fechaLimRep. Example: start on a Wednesday with Monday and
					// Wednesday selected and the limit at the following Tuesday 23:59:59. The
					// Wednesday and the Monday get instances, the next Wednesday is past the
					// limit, and the series ends with two instances.
					for (int i=0;i<7 && crear;i++){
						if ((fechaIni.getDay()==0 && diaDom)||(fechaIni.getDay()==1 && diaLun)||(fechaIni.getDay()==2 && diaMar)||
								(fechaIni.getDay()==3 && diaMie)||(fechaIni.getDay()==4 && diaJue)||(fechaIni.getDay()==5 && diaVie)||
								(fechaIni.getDay()==6 && diaSab)){
						
							// Instances keep the anchor's time of day, since only the date moves.
							agregarModVideoconferenciaRepeticion(null, evRep, aula, nombre, alcance, alumnos, borrador, fechaIni, fechaFin,
									personasMod, descripcion, pathCarpetaArchivos, archivos, autor, eliminarAdjunto, grabar, personasNotificar, moderadoresNotificar);
						}
						fechaIni.setDate(fechaIni.getDate()+1);// si analizo de dia se suma un dia a la fecha de inicio
						fechaFin.setDate(fechaFin.getDate()+1);// si analizo de dia se suma un dia a la fecha de fin
						crear = fechaIni.before(fechaLimRep);
					}
					//				analiza siguiente semana
					iniEvSem.setDate(iniEvSem.getDate()+7);// si analizo de semana se suma una semana a la fecha de inicio
					finEvSem.setDate(finEvSem.getDate()+7);// si analizo de semana se suma un semana a la fecha de fin
					
					// When the inner loop stopped at the limit, the recheck uses the next anchor,
					// which is later still, so the series ends.
					if (!crear)
						crear = iniEvSem.before(fechaLimRep);
				}

			if (!borrador)
			{
			String cuerpoPers="";
			String cuerpoMod="";
			Aula aulaPpal = aula;
			String nombreCom ="";
			
			Long idComision = null;
			
			if (tipoAula.compareTo(TIPO_AULAS.COMISION)==0)
			{
				aulaPpal = aula.getAulaCompuesta();
				nombreCom = new StringBuffer("Comisi\u00f3n: \"").append(aula.getNombre()).append("\"").toString();

				idComision= idAulaCom;
			}
			Long idOrg = pagina.getIdOrganizacion();
			boolean historial = pagina.isHistorial();
			String anioHist=(String)pagina.getSession().getAttribute(ATRIBUTOS_SESSION.ULTIMO_ANIO_VISTO_HISTORIAL);
			
				// Builds the weekday phrase for the mail. All seven flags give one wording, Monday
				// through Saturday without Sunday gives another, and any other choice lists each
				// selected day followed by a comma.
				String dias = "";
				if (diaDom && diaLun && diaMar && diaMie && diaJue && diaVie && diaSab)
					dias+= " todos los d&iacute;as,"; 
				else if (!diaDom && diaLun && diaMar && diaMie && diaJue && diaVie && diaSab)
					dias+= " los d&iacute;as laborales,"; 
				else{
					dias+=" los d\u00edas";
					if (diaDom)
						dias+=" Domingos,";
					if (diaLun)
						dias+=" Lunes,";
					if (diaMar)
						dias+=" Martes,";
					if (diaMie)
						dias+=" Miercoles,";
					if (diaJue)
						dias+=" Jueves,";
					if (diaVie)
						dias+=" Viernes,";
					if (diaSab)
						dias+=" S\u00e1bados,";
				}
			
				// The text quotes termina as given, together with the day phrase built above.
				String msjVideo ="Ud. posee una nueva videoconferencia, la cual se repite semanalmente, "+dias+" hasta el d\u00eda "+termina+" ";
				String asunto  = "Creación de videoconferencia";
				cuerpoPers = msjVideo +" llamada \""+nombre+"\", \n\n" ;
				cuerpoPers += "creado por: \""+ autor.getNombre()+" "+autor.getApellido()+"\". \n\n";
				cuerpoPers += "Correspondiente al aula virtual:  \""+aulaPpal.getNombre()+"\". \n\n";				
				cuerpoPers += "Para visualizar la videoconferencia ";
				String paramRedireccion = UtilsGenerarHtml.parametrosRedireccion(pagina, RECURSOS.VER_SALAS, idOrg, idAula, idComision, null, historial, anioHist);

				cuerpoMod = msjVideo +" llamada \""+nombre+"\" que debe moderar \n\n" ;
				cuerpoMod += "creado por: \""+ autor.getNombre()+" "+autor.getApellido()+"\". \n\n";
				cuerpoMod += "Correspondiente al aula virtual:  \""+aulaPpal.getNombre()+"\" "+nombreCom+". \n\n";				
				cuerpoMod += "Para visualizar la videoconferencia ";
				String paramRedireccionMod = UtilsGenerarHtml.parametrosRedireccion(pagina, RECURSOS.VER_SALAS, idOrg, idAula, idComision, null, historial, anioHist);


				pagina.getSession().setAttribute(ATRIBUTOS_SESSION.MAIL_TIPO_NOTIFICACION, "Videoconferencia");
				pagina.getSession().setAttribute(ATRIBUTOS_SESSION.MAIL_ID_AULA, idAula);
				pagina.getSession().setAttribute(ATRIBUTOS_SESSION.MAIL_IDS_PERSONAS, personasNotificar);
				pagina.getSession().setAttribute(ATRIBUTOS_SESSION.MAIL_ASUNTO, asunto);
				pagina.getSession().setAttribute(ATRIBUTOS_SESSION.MAIL_CUERPO, cuerpoPers);
				pagina.getSession().setAttribute(ATRIBUTOS_SESSION.MAIL_PARAM_REDIRECCION, paramRedireccion);
				
				pagina.getSession().setAttribute(ATRIBUTOS_SESSION.MAIL_TIPO_NOTIFICACION_2, "Videoconferencia");
				pagina.getSession().setAttribute(ATRIBUTOS_SESSION.MAIL_ID_AULA_2, idAula);
				pagina.getSession().setAttribute(ATRIBUTOS_SESSION.MAIL_IDS_PERSONAS_2, moderadoresNotificar);
				pagina.getSession().setAttribute(ATRIBUTOS_SESSION.MAIL_ASUNTO_2, asunto);
				pagina.getSession().setAttribute(ATRIBUTOS_SESSION.MAIL_CUERPO_2, cuerpoMod);
				pagina.getSession().setAttribute(ATRIBUTOS_SESSION.MAIL_PARAM_REDIRECCION_2, paramRedireccionMod);
			}

			// Returns the repetition id rather than any instance id.
			return evRep.getId();
			}
			catch (Exception ee)
			{
				Utils.generarExcepcion(ee, new StringBuffer(this.getClass().getSimpleName()).append(".java").toString(), "agregarVideoRepeticionSemana");
			}
			return null;
		}
		
}
