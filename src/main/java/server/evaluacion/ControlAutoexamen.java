/*
 * Manages self-assessments (Autoexamen) belonging to a course (Aula), together with each student's
 * attempt record (AutoexamenFinalizado), through the persistencia object inherited from
 * ControlEvaluacion. Teacher-side methods create, edit and copy an assessment header and keep its
 * optional calendar event (Texto) and the event's Publicacion in step with the start and end
 * dates. Student-side methods list which published assessments can still be taken, create the
 * attempt record, and store a grade, with cambioIntentos reconciling attempt counters when the
 * allowed number of attempts changes. Queries are filter strings with ids concatenated in. Each
 * method hands exceptions to Utils.generarExcepcion and, if that returns, falls back to null, an
 * empty Vector, false, zero or a zeroed array.
 */
package server.evaluacion;

import comun.constantes.TIPO_EVENTO;
import comun.constantes.TIPO_PUBLICACION;

import java.sql.Timestamp;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.Vector;

import persistencia.Persistencia;
import persistencia.dominio.Aula;
import persistencia.dominio.Autoexamen;
import persistencia.dominio.AutoexamenFinalizado;
import persistencia.dominio.Calendario;
import persistencia.dominio.CategoriaPregunta;
import persistencia.dominio.Comunicacion;
import persistencia.dominio.Persona;
import persistencia.dominio.PreguntaEx;
import persistencia.dominio.Publicacion;
import persistencia.dominio.Puntuacion;
import persistencia.dominio.Texto;

import utils.Utils;

/**
 * Holds no fields of its own; every lookup and write goes through the inherited persistencia, so
 * both constructors only pass setup to ControlEvaluacion.
 */
public class ControlAutoexamen extends ControlEvaluacion{

	public ControlAutoexamen(){
		super();
	}
	
	public ControlAutoexamen(Persistencia persistencia){
		super(persistencia);
	}
	
	/**
	 * Creates the assessment when idAutoex is not found, otherwise updates it in place, and
	 * returns its id. On creation the aula, an empty category set, enNivelAula and
	 * editarDesdeComision are set; on update the aula and enNivelAula are kept. An existing
	 * calendar event is only refreshed here and is never created or removed;
	 * editarDatosPrincipalesCabeceraAutoex handles that.
	 */
	public Long agregarModificarCabeceraAutoex(Long idAutoex, String nombre, Timestamp fecha, int intentosPermitidos, Long idAula, 
			String detalle, boolean publicado, boolean ordenSecuencial, boolean pregsAleatorias, int cantPAleatorias, int cantPObligatorias, 
			boolean conPublicAutomatica, Timestamp fechaInicio, boolean mostrarRtasAlumno, boolean mostrarRtasSiempre, boolean pregCateg, 
			Long idPers, String[] idPersonasAsociar, boolean generarEvento, boolean enNivelAula, 
			boolean editarDesdeComision) throws Exception{
		try{
			Aula aula = (Aula) persistencia.getObjectoPorId("persistencia.dominio.Aula",idAula);
			Persona pers = (Persona) persistencia.getObjectoPorId("persistencia.dominio.Persona",idPers);
			Autoexamen autoexamen;
			if (!persistencia.existeObjetoPorId("persistencia.dominio.Autoexamen", idAutoex)){
				autoexamen = new Autoexamen();
				// The shared-with set is rebuilt from the given ids and replaces the old one, so
				// an id left out is unshared. Each id is parsed with new Long, so a non-numeric
				// string throws NumberFormatException and ends in the catch.
				Set personas = new HashSet();
				if (idPersonasAsociar!=null){
					for (int i=0; i<idPersonasAsociar.length; i++){
						String idPersonaAsociar = idPersonasAsociar[i];
						Persona persona = (Persona) persistencia.getObjectoPorId("persistencia.dominio.Persona", new Long(idPersonaAsociar));
						personas.add(persona);
					}
				}
				autoexamen.setCompartirCon(personas);
				autoexamen.setCategoriasEval(new HashSet());
				autoexamen.setAula(aula);
				autoexamen.setPersona(pers);
				autoexamen.setNombre(nombre);
				autoexamen.setFechaHoraFin(fecha);
				autoexamen.setIntentos(intentosPermitidos);
				autoexamen.setPublicado(publicado);
				autoexamen.setEliminado(false);
				autoexamen.setDetalles(detalle);
				autoexamen.setOrdenSecuencial(ordenSecuencial);
				autoexamen.setPregsAleatorias(pregsAleatorias);
				autoexamen.setCantidadPAleatorias(cantPAleatorias);
				autoexamen.setCantidadPObligatorias(cantPObligatorias);
				autoexamen.setMostrarRtasAlumno(mostrarRtasAlumno);
				autoexamen.setMostrarRtasSiempre(mostrarRtasSiempre);
				autoexamen.setFechaHoraInicio(fechaInicio);
				autoexamen.setPublicacionAutomatica(conPublicAutomatica);
				autoexamen.setConPregCategorias(pregCateg);
				autoexamen.setGenerarEvento(generarEvento);
				
				autoexamen.setEnNivelAula(enNivelAula);
				autoexamen.setEditarDesdeComision(editarDesdeComision);
				
				// Persisted after all fields are set, so the id read at the end of the method
				// belongs to the new object.
				persistencia.hacerPersistente(autoexamen);	
			}else{
				autoexamen = (Autoexamen) persistencia.getObjectoPorId("persistencia.dominio.Autoexamen", idAutoex);
				// Same rebuild of the shared-with set as the create branch; a null array leaves
				// the assessment shared with nobody.
				Set personas = new HashSet();
				if (idPersonasAsociar!=null){
					for (int i=0; i<idPersonasAsociar.length; i++){
						String idPersonaAsociar = idPersonasAsociar[i];
						Persona persona = (Persona) persistencia.getObjectoPorId("persistencia.dominio.Persona", new Long(idPersonaAsociar));
						personas.add(persona);
					}
				}
				autoexamen.setCompartirCon(personas);
				autoexamen.setPersona(pers);
				autoexamen.setNombre(nombre);
				autoexamen.setFechaHoraFin(fecha);
				autoexamen.setIntentos(intentosPermitidos);
				autoexamen.setPublicado(publicado);
				autoexamen.setEliminado(false);
				autoexamen.setDetalles(detalle);
				autoexamen.setOrdenSecuencial(ordenSecuencial);
				autoexamen.setPregsAleatorias(pregsAleatorias);
				autoexamen.setCantidadPAleatorias(cantPAleatorias);
				autoexamen.setCantidadPObligatorias(cantPObligatorias);
				autoexamen.setMostrarRtasAlumno(mostrarRtasAlumno);
				autoexamen.setMostrarRtasSiempre(mostrarRtasSiempre);
				autoexamen.setFechaHoraInicio(fechaInicio);
				autoexamen.setPublicacionAutomatica(conPublicAutomatica);
				autoexamen.setConPregCategorias(pregCateg);
				autoexamen.setGenerarEvento(generarEvento);
				
				// editarDesdeComision changes only when the caller passes enNivelAula as true;
				// otherwise the stored value is kept.
				if (enNivelAula){
					autoexamen.setEditarDesdeComision(editarDesdeComision);
				}
				
			}
			// With automatic publication the event spans start to end, for example start 10:00 and
			// end 12:00 give an event from 10:00 to 12:00; without it the event is a single date
			// at the end, 12:00. Title and content are rebuilt so a renamed assessment renames its
			// event.
			if (autoexamen.getEventoFinalizacion()!=null){
				Texto eventoFinalizacion = autoexamen.getEventoFinalizacion();
				if(conPublicAutomatica){
					eventoFinalizacion.setFechaEvento(autoexamen.getFechaHoraInicio());
					eventoFinalizacion.setFechaFinEvento(autoexamen.getFechaHoraFin());
				}else{
					eventoFinalizacion.setFechaEvento(autoexamen.getFechaHoraFin());
				}
				eventoFinalizacion.setPersona(pers);	
				eventoFinalizacion.setTitulo("Autoexamen "+autoexamen.getNombre());
				eventoFinalizacion.setContenido("Plazo para la realización del autoexamen \""+autoexamen.getNombre()+"\"");
			}
			return autoexamen.getId();
		}catch(Exception ee){
			Utils.generarExcepcion(ee,getClass().getSimpleName()+".java","agregarModificarCabeceraAutoex");	
			return null;
		}
	}
	
	/**
	 * Edits only the main fields. Publication state, start date, question order and
	 * random-question settings are left as they are. The generarEvento flag then decides among
	 * three event cases: refresh the existing event, delete it, or create one with its
	 * Publicacion.
	 */
	public void editarDatosPrincipalesCabeceraAutoex(Long idAutoex, String nombre, Timestamp fechaFin, int intentosPermitidos, String detalle,
			boolean mostrarRtasAlumno, boolean mostrarRtasSiempre, String[] idPersonasAsociar, boolean generarEvento, boolean enNivelAula, 
			boolean editarDesdeComision) throws Exception{
		try{	
			Autoexamen autoexamen = (Autoexamen) persistencia.getObjectoPorId("persistencia.dominio.Autoexamen", idAutoex);			
			// As in agregarModificarCabeceraAutoex, the shared-with set is replaced entirely by
			// the given ids, and a null array clears it.
			Set personas = new HashSet();
			if (idPersonasAsociar!=null){
				for (int i=0; i<idPersonasAsociar.length; i++){
					String idPersonaAsociar = idPersonasAsociar[i];
					Persona persona = (Persona) persistencia.getObjectoPorId("persistencia.dominio.Persona", new Long(idPersonaAsociar));
					personas.add(persona);
				}
			}
			autoexamen.setCompartirCon(personas);
			autoexamen.setNombre(nombre);
			autoexamen.setFechaHoraFin(fechaFin);
			autoexamen.setIntentos(intentosPermitidos);
			autoexamen.setEliminado(false);
			autoexamen.setDetalles(detalle);	
			autoexamen.setMostrarRtasAlumno(mostrarRtasAlumno);
			autoexamen.setMostrarRtasSiempre(mostrarRtasSiempre);
			
			if (enNivelAula){
				autoexamen.setEditarDesdeComision(editarDesdeComision);
			}
			if (autoexamen.getEventoFinalizacion()!=null){/* el evento ya está creado */
				// Dates are taken from the stored publicacionAutomatica flag, since this method
				// does not receive it, and use the end date just set above.
				if (generarEvento){
					Texto eventoFinalizacion = autoexamen.getEventoFinalizacion();
					if(autoexamen.isPublicacionAutomatica()){
						eventoFinalizacion.setFechaEvento(autoexamen.getFechaHoraInicio());
						eventoFinalizacion.setFechaFinEvento(autoexamen.getFechaHoraFin());
					}else{
						eventoFinalizacion.setFechaEvento(autoexamen.getFechaHoraFin());
					}
					eventoFinalizacion.setTitulo("Autoexamen "+autoexamen.getNombre());
					eventoFinalizacion.setContenido("Plazo para la realización del autoexamen \""+autoexamen.getNombre()+"\"");
					eventoFinalizacion.setGenerarAlerta(false);	
				}else{/* hay que borrar el evento anterior */
					Texto eventoFinalizacion = autoexamen.getEventoFinalizacion();
					// The reference is cleared before the Texto is deleted, so the assessment is
					// not left pointing at a removed event.
					autoexamen.setEventoFinalizacion(null);
					persistencia.deletePersistente(eventoFinalizacion);
				}
			}else{/* no hay evento creado */
				if (generarEvento){
					Texto eventoFinalizacion = new Texto();
					eventoFinalizacion.setTipoEvento(TIPO_EVENTO.EVALUACIONES);
					Aula aula = autoexamen.getAula();
					Comunicacion comunicacion = aula.getCalendario();
					// A course without a calendar gets a new Calendario attached. The calendar is
					// read back from the aula, so the event links to the instance the aula holds.
					if (comunicacion==null){
						comunicacion = new Calendario();
					}
					aula.setCalendario((Calendario) comunicacion);	
					comunicacion = aula.getCalendario();	
					eventoFinalizacion.setFecha(Utils.hoySqlDate());
					eventoFinalizacion.setComunicacion(comunicacion);
					if(autoexamen.isPublicacionAutomatica()){
						eventoFinalizacion.setFechaEvento(autoexamen.getFechaHoraInicio());
						eventoFinalizacion.setFechaFinEvento(autoexamen.getFechaHoraFin());
					}else{
						eventoFinalizacion.setFechaEvento(autoexamen.getFechaHoraFin());
					}
					eventoFinalizacion.setPersona(autoexamen.getPersona());	
					eventoFinalizacion.setTitulo("Autoexamen "+autoexamen.getNombre());
					eventoFinalizacion.setContenido("Plazo para la realización del autoexamen \""+autoexamen.getNombre()+"\"");
					eventoFinalizacion.setGenerarAlerta(false);	
					// The event is persisted before the Publicacion is built because its id goes
					// into idsGenera, for example event 15 and assessment 42 give "15_42".
					persistencia.hacerPersistente(eventoFinalizacion);
					/* agrego una publicacion */
					Publicacion publicacion = new Publicacion();
					// The publication is a draft while the assessment is unpublished. It has type
					// SIEMPRE with no opening or closing date, and is marked as generated by the
					// evaluation calendar.
					publicacion.setBorrador(!(autoexamen.isPublicado()));
					publicacion.setFechaApertura(null);
					publicacion.setFechaCierre(null);
					publicacion.setTipoPublicacion(TIPO_PUBLICACION.SIEMPRE);
					publicacion.setGeneradoPor(TIPO_PUBLICACION.GENERADA_POR_CALENDARIO_EVALUACION);
					publicacion.setIdsGenera(eventoFinalizacion.getId()+"_"+autoexamen.getId());
					persistencia.hacerPersistente(publicacion);
					eventoFinalizacion.setPublicacion(publicacion);
					autoexamen.setEventoFinalizacion(eventoFinalizacion);
				}
			}/* fin evento */
			// Stored after the event branches so the flag matches the event state just produced.
			autoexamen.setGenerarEvento(generarEvento);
		}catch(Exception ee){
			Utils.generarExcepcion(ee,getClass().getSimpleName()+".java","editarDatosPrincipalesCabeceraAutoex");	
		}
	}
	
	/**
	 * Returns every non-deleted assessment of the course, ordered by upper-cased name so ordering
	 * ignores case.
	 */
	public Vector getAutoexamenes(Long idAula) throws Exception{
		try{
			String filtro = "aula.id == "+idAula+" && eliminado==false";
			return persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Autoexamen","nombre.toUpperCase() ascending", filtro);
		}catch(Exception ee){
			Utils.generarExcepcion(ee,getClass().getSimpleName()+".java","getAutoexamenes");	
			return null;
		}
	}
	
	/**
	 * Same query as getAutoexamenes, narrowed to assessments flagged enNivelAula.
	 */
	public Vector getAutoexamenesAula(Long idAula) throws Exception{
		try{
			String filtro = "aula.id == "+idAula+" && eliminado==false && enNivelAula==true";
			return persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Autoexamen","nombre.toUpperCase() ascending", filtro);
		}catch(Exception ee){
			Utils.generarExcepcion(ee,getClass().getSimpleName()+".java","getAutoexamenes");	
			return null;
		}
	}
	
	/**
	 * The empty filter loads every Autoexamen in storage, deleted ones included, newest course
	 * first. Each one is kept if idPersona owns it or appears in its shared-with set. Owned ones
	 * are added without looking at sharing.
	 */
	public Vector getAutoexamenesDocente(Long idPersona) throws Exception{
		Vector autoexamenesDocente = new Vector();
		try{
			String filtro = "";
			Vector autoexamenes = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Autoexamen","aula.fechaCreacion descending",filtro);
			for (int i = 0;i<autoexamenes.size();i++){
				Autoexamen autoex = (Autoexamen)autoexamenes.elementAt(i);
				if (!autoex.getPersona().getId().equals(idPersona)){
					Iterator it = autoex.getCompartirCon().iterator();
					while(it.hasNext()){
						Persona pers = (Persona)it.next();
						if (pers.getId().equals(idPersona)){
							autoexamenesDocente.add(autoex);
						}
					}
				}else{
					autoexamenesDocente.add(autoex);	
				}
				
			}
			return autoexamenesDocente;
		}		
		catch(Exception ee){
			Utils.generarExcepcion(ee,getClass().getSimpleName()+".java","getAutoexamenesDocente");	
		}	
		return autoexamenesDocente;
	}
	
	/**
	 * Reconciles a student's attempt counters after the allowed count may have changed and returns
	 * {realizados, restantes}. When intentos is 11, restantes ends at 11 and realizados is kept.
	 * Otherwise restantes becomes intentos minus realizados, clamped at 0 with realizados cut to
	 * intentos. Examples: intentos 3, realizados 1, restantes 11 gives {1,2}. Intentos 5,
	 * realizados 1, restantes 2 gives {1,4}. Intentos 2, realizados 3, restantes 0 gives {2,0}.
	 * When intentos already equals the sum, nothing changes.
	 */
	public int [] cambioIntentos(int intentos, int intRealizados, int intRestantes) throws Exception{
		int [] intentosRe = new int[2];
		try{
			if(intentos==11){
				if(intRestantes!=11){
					intRestantes=intentos;		
				}
			}else{
				if(intRestantes==11){
					intRestantes=intentos-intRealizados;
					if(intRestantes<0){
						intRestantes=0;
						intRealizados=intentos;
					}
				}else{
					// Recomputes only when the allowed count disagrees with attempts made plus
					// left; both the larger and smaller cases use the same subtraction, and only
					// the smaller case can go negative.
					if(intentos!=intRestantes+intRealizados){
						if(intentos>intRestantes+intRealizados){
							intRestantes=intentos-intRealizados;
						}else{
							if(intentos<intRestantes+intRealizados){
								intRestantes=intentos-intRealizados;
								if(intRestantes<0){
									intRestantes=0;
									intRealizados=intentos;
								}
							}
						}
					}
				}
			}
			intentosRe[0] = intRealizados;
			intentosRe[1] = intRestantes;
		}catch(Exception ee){
			Utils.generarExcepcion(ee,getClass().getSimpleName()+".java","cambioIntentos");	
		}	
		return intentosRe;	
	}
	
	/**
	 * Lists the published, non-deleted course assessments the student may still take now, ordered
	 * by name.
	 */
	public Vector getAutoexamenesPublicadosHacer(Long idAula, Long idAlumno) throws Exception{
		Vector autoexPubl = new Vector();
		try{
			String filtro = "aula.id == "+idAula+" "+"&& publicado==true && eliminado==false";
			Vector autoex = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Autoexamen","nombre.toUpperCase() ascending", filtro);
			Date ahora = new Date();
			for(int i=0;i<autoex.size();i++){
				Autoexamen autoexamen = (Autoexamen) autoex.elementAt(i);
				// Rebuilds the end time at minute precision, so seconds and milliseconds of
				// fechaHoraFin are ignored in the comparison.
				Date fechaExamen = new Date(autoexamen.getFechaHoraFin().getYear(),autoexamen.getFechaHoraFin().getMonth(),autoexamen.getFechaHoraFin().getDate(),autoexamen.getFechaHoraFin().getHours(),autoexamen.getFechaHoraFin().getMinutes());
				// One query per assessment fetches the student's attempt record; null means the
				// student has never opened it.
				AutoexamenFinalizado autoexRendido=getAutoexamenFinalizadoAlumno(idAlumno,autoexamen.getId());
				if(autoexRendido!=null){
					// Counters are recalculated against the assessment's current allowed attempts
					// and written back onto the record before the availability check reads
					// restantes.
					int intentosRe[] = cambioIntentos(autoexamen.getIntentos(),autoexRendido.getIntentosRealizados(),autoexRendido.getIntentosRestantes());
					autoexRendido.setIntentosRealizados(intentosRe[0]);
					autoexRendido.setIntentosRestantes(intentosRe[1]);
				}
				// With automatic publication the start must be strictly before now and the end
				// strictly after now. Without it only the end is checked. In both cases the
				// student must have no record or at least one attempt left.
				if(autoexamen.isPublicacionAutomatica()){
					Date fechaInicio = new Date(autoexamen.getFechaHoraInicio().getYear(),autoexamen.getFechaHoraInicio().getMonth(),autoexamen.getFechaHoraInicio().getDate(),autoexamen.getFechaHoraInicio().getHours(),autoexamen.getFechaHoraInicio().getMinutes());
					if(fechaInicio.before(ahora) && (fechaExamen.after(ahora) && (autoexRendido==null || (autoexRendido!=null && autoexRendido!=null && autoexRendido.getIntentosRestantes()>0)))){
						autoexPubl.add(autoexamen);
					}
				}else{
					if(fechaExamen.after(ahora) && (autoexRendido==null || (autoexRendido!=null && autoexRendido.getIntentosRestantes()>0))){
						autoexPubl.add(autoexamen);
					}
				}
			}
			return autoexPubl;
		}catch(Exception ee){
			Utils.generarExcepcion(ee,getClass().getSimpleName()+".java","getAutoexamenesPublicadosHacer");	
		}
		return autoexPubl;
	}
	
	/**
	 * Lists published, non-deleted assessments the student can no longer take: those whose end has
	 * passed, or those still open where the student's record shows zero attempts left. The start
	 * date is not looked at, and counters are not reconciled here.
	 */
	public Vector getAutoexamenesPublicadosNoHacer(Long idAula, Long idAlumno) throws Exception{
		Vector autoexPubl = new Vector();
		try{
			String filtro = "aula.id == "+idAula+" "+"&& publicado==true && eliminado==false";
			Vector autoex = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Autoexamen","nombre.toUpperCase() ascending", filtro);
			Date ahora = new Date();
			for(int i=0;i<autoex.size();i++){
				Autoexamen autoexamen = (Autoexamen) autoex.elementAt(i);
				Date fechaExamen = new Date(autoexamen.getFechaHoraFin().getYear(),autoexamen.getFechaHoraFin().getMonth(),autoexamen.getFechaHoraFin().getDate(),autoexamen.getFechaHoraFin().getHours(),autoexamen.getFechaHoraFin().getMinutes());
				AutoexamenFinalizado autoexRendido=getAutoexamenFinalizadoAlumno(idAlumno,autoexamen.getId());
				if(fechaExamen.before(ahora)){
					autoexPubl.add(autoexamen);
				}else{
					if(autoexRendido!=null && autoexRendido.getIntentosRestantes()==0){
						autoexPubl.add(autoexamen);
					}
				}				
			}
			return autoexPubl;
		}catch(Exception ee){
			Utils.generarExcepcion(ee,getClass().getSimpleName()+".java","getAutoexamenesPublicadosNoHacer");	
		}
		return autoexPubl;
	}
	
	/**
	 * Either restores or duplicates an assessment. If the original is deleted and owned by idPers,
	 * it is revived in place. Otherwise a new unpublished "Copia de" assessment is built in the
	 * target course; it reuses the same PreguntaEx objects and gives each one a new Puntuacion.
	 */
	public void copiarAutoexamen(Long idAutoex, Long idAula, Long idPers, boolean nivelAula) throws Exception{	
		try{
			Autoexamen autoexamenOriginal = (Autoexamen) persistencia.getObjectoPorId("persistencia.dominio.Autoexamen", idAutoex);
			Aula aula = (Aula) persistencia.getObjectoPorId("persistencia.dominio.Aula", idAula);
			if (autoexamenOriginal.isEliminado() && autoexamenOriginal.getPersona().getId().equals(idPers)){
                // Restoring moves the original to the target course, unpublishes it and deletes
                // every student attempt record for it, so it starts with no results.
                autoexamenOriginal.setAula(aula);
                autoexamenOriginal.setPublicado(false);
                autoexamenOriginal.setEliminado(false);
                String filtro = "evaluacion.id=="+idAutoex;
                Vector exAlumnos = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.AutoexamenFinalizado", filtro);
                persistencia.deletePersistente(exAlumnos);
    		}else{      
    			Autoexamen autoexamen = new Autoexamen();
    			// Sharing is carried over only when the copier owns the original; anyone else gets
    			// a copy shared with nobody.
    			if (autoexamenOriginal.getPersona().getId().equals(idPers)){
    				autoexamen.setCompartirCon(autoexamenOriginal.getCompartirCon());
    			}else{
    				autoexamen.setCompartirCon(new HashSet());
    			}
    			boolean isCateg = autoexamenOriginal.isConPregCategorias();
    			autoexamen.setConPregCategorias(isCateg);
    			Set nuevasCat = new HashSet();
    			// Categories are cloned field by field into new persisted objects; questions below
    			// are matched to them by orden.
    			if (isCateg){
    				Set categs = autoexamenOriginal.getCategoriasEval();
    				Iterator it = categs.iterator();
    				while(it.hasNext()){
    					CategoriaPregunta cp = (CategoriaPregunta)it.next();
    					CategoriaPregunta newCp = new CategoriaPregunta();
    					newCp.setDescripcion(cp.getDescripcion());
    					newCp.setOrden(cp.getOrden());
    					newCp.setTitulo(cp.getTitulo());
    					persistencia.hacerPersistente(newCp);
    					nuevasCat.add(newCp);
    				}
    				autoexamen.setCategoriasEval(nuevasCat);
    			}else{
    				autoexamen.setCategoriasEval(new HashSet());
    			}
    			// Persisted before the score loop because each new Puntuacion stores this copy's
    			// id.
    			persistencia.hacerPersistente(autoexamen);
    			Persona pers = (Persona) persistencia.getObjectoPorId("persistencia.dominio.Persona",idPers);
    			autoexamen.setPersona(pers);
    			autoexamen.setAula(aula);
    			autoexamen.setNombre("Copia de "+autoexamenOriginal.getNombre());  
    			autoexamen.setFechaHoraFin(autoexamenOriginal.getFechaHoraFin());
    			autoexamen.setPublicado(false);
    			autoexamen.setEliminado(false);
    			autoexamen.setDetalles(autoexamenOriginal.getDetalles());
    			autoexamen.setOrdenSecuencial(autoexamenOriginal.isOrdenSecuencial());
    			autoexamen.setCantidadPAleatorias(autoexamenOriginal.getCantidadPAleatorias());
    			autoexamen.setPregsAleatorias(autoexamenOriginal.isPregsAleatorias());
    			autoexamen.setCantidadPObligatorias(autoexamenOriginal.getCantidadPObligatorias());
    			autoexamen.setMostrarRtasAlumno(autoexamenOriginal.isMostrarRtasAlumno());
    			autoexamen.setMostrarRtasSiempre(autoexamenOriginal.isMostrarRtasSiempre());
    			autoexamen.setFechaHoraInicio(autoexamenOriginal.getFechaHoraInicio());
    			autoexamen.setPublicacionAutomatica(autoexamenOriginal.isPublicacionAutomatica());
    			autoexamen.setIntentos(autoexamenOriginal.getIntentos());
    			// The course-level flag comes from the caller and editarDesdeComision starts
    			// false; no calendar event or generarEvento value is carried over.
    			autoexamen.setEnNivelAula(nivelAula);
    			autoexamen.setEditarDesdeComision(false);
    			
    			Set pregs = autoexamenOriginal.getPreguntas();//Preguntas originales
    			Set preguntas = new HashSet();
    			Iterator itPreg = pregs.iterator();
    			while (itPreg.hasNext()){
    				PreguntaEx preg = (PreguntaEx) itPreg.next();
    				// The original's score for this question supplies value, order and mandatory
    				// flag for the copy's new score.
    				Puntuacion notaOriginal = preg.getPuntuacionPorId(autoexamenOriginal.getId());
    				Puntuacion nota = new Puntuacion();
    				nota.setIdEx_Autoex(autoexamen.getId());
    				nota.setValor(notaOriginal.getValor());
    				nota.setOrden(notaOriginal.getOrden());
    				nota.setObligatoria(notaOriginal.isObligatoria());
    				if (isCateg){
    					if (notaOriginal.getCategoria()!=null){
    						// Picks the new category whose orden equals the original score's
    						// category orden. If several share that orden the last one iterated
    						// wins, and if none matches the category stays null. For example, an
    						// original category with orden 2 maps to the cloned category with
    						// orden 2.
    						CategoriaPregunta cpOrden = null;
    						Iterator itNuevas = nuevasCat.iterator();
    						while(itNuevas.hasNext()){
    							CategoriaPregunta cp = (CategoriaPregunta)itNuevas.next();
    							if (notaOriginal.getCategoria().getOrden() == cp.getOrden()){
    								cpOrden = cp;
    							}
    						}
    						nota.setCategoria(cpOrden);
    					}else{
    						nota.setCategoria(null);
    					}
    				}else{
    					nota.setCategoria(null);
    				}
    				persistencia.hacerPersistente(nota);
    				// The new score is added beside the existing ones, so a shared question keeps
    				// its score for the original and gains one for the copy.
    				Set calificaciones = preg.getPuntuacion();
    				calificaciones.add(nota);
    				preg.setPuntuacion(calificaciones);
    				preguntas.add(preg);
    			}
    			autoexamen.setPreguntas(preguntas);
    		}
		}catch(Exception ee){
			Utils.generarExcepcion(ee,getClass().getSimpleName()+".java","copiarAutoexamen");	
		}
	}
	
	/**
	 * With idExFin null, it reuses the student's existing record for this assessment or creates
	 * one with zero attempts made and the assessment's allowed attempts remaining, and returns
	 * that id. With idExFin given, it loads that record and returns null. Device, operating system
	 * and browser data are written in every case.
	 */
	public Long crearAutoexamenFinalizado(Long idExamen, Long idExFin, Long idPersona, boolean dispositivoMovil, String sistemaOperativo,String navegador) throws Exception{
		Long id=null;
		try{
			AutoexamenFinalizado autoexFinalizado = getAutoexamenFinalizadoAlumno(idPersona,idExamen);
			if (idExFin==null){/* Si es null creo un AutoexamenFinalizado */
				if (autoexFinalizado==null){
					autoexFinalizado = new AutoexamenFinalizado();
					Persona alumno = (Persona)persistencia.getObjectoPorId("persistencia.dominio.Persona", idPersona);
					autoexFinalizado.setAlumno(alumno);
					Autoexamen examen = (Autoexamen) persistencia.getObjectoPorId("persistencia.dominio.Autoexamen",idExamen);
					autoexFinalizado.setEvaluacion(examen);
					autoexFinalizado.setIntentosRealizados(0);
					// Remaining attempts start at the assessment's allowed count at creation time;
					// later changes are reconciled by cambioIntentos.
					autoexFinalizado.setIntentosRestantes(examen.getIntentos());	
					persistencia.hacerPersistente(autoexFinalizado);
					id = autoexFinalizado.getId();
				}else{
					id = autoexFinalizado.getId();
				}
			}else{ /* Si existe lo obtengo para cambiar los datos */
				autoexFinalizado = (AutoexamenFinalizado) persistencia.getObjectoPorId("persistencia.dominio.AutoexamenFinalizado",idExFin);
			}		
			autoexFinalizado.setSistemaOperativo(sistemaOperativo);
			autoexFinalizado.setDispositivoMovil(dispositivoMovil);
			autoexFinalizado.setNavegador(navegador);	
		}catch(Exception ee){
			Utils.generarExcepcion(ee,getClass().getSimpleName()+".java","crearAutoexamenFinalizado");	
		}
			return id;	
	}
	
	/**
	 * Returns the first record matching student and assessment, or null when there is none or the
	 * query gives null. No ordering is requested, so with several matches the one returned depends
	 * on the query's order.
	 */
	public AutoexamenFinalizado getAutoexamenFinalizadoAlumno(Long idAlumno, Long idAutoexamen) throws Exception{
		try{
			String filtro = "alumno.id=="+idAlumno+" && evaluacion.id=="+idAutoexamen;
			Vector autoexamenFinalizado = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.AutoexamenFinalizado",filtro);
			if(autoexamenFinalizado==null || autoexamenFinalizado.size()<=0){
				return null;
			}else{
				return (AutoexamenFinalizado) autoexamenFinalizado.elementAt(0);	
			}	
		}catch(Exception ee){
			Utils.generarExcepcion(ee,getClass().getSimpleName()+".java","getAutoexamenFinalizadoAlumno");	
		}
		return null;
	}
	
	/**
	 * Records one finished attempt: completion time, grade, one more attempt made, and one fewer
	 * remaining unless remaining is 11 or more. For example, restantes 3 becomes 2 while restantes
	 * 11 stays 11.
	 */
	public void guardarAutoexAlumno(Long idAutoexFin ,Long idAlumno, Long idAutoex, double nota) throws Exception{
		try{
			Date hoy = new Date();
			// Built from today's date fields with nanoseconds set to 0, so the stored time has
			// second precision.
			Timestamp fechahoy = new Timestamp(hoy.getYear(),hoy.getMonth(),hoy.getDate(),hoy.getHours(),hoy.getMinutes(),hoy.getSeconds(),0);
			AutoexamenFinalizado autfin=(AutoexamenFinalizado)persistencia.getObjectoPorId("persistencia.dominio.AutoexamenFinalizado",idAutoexFin);
			autfin.setFechaRealizacion(fechahoy);
			autfin.setNotaFinal(nota);
			autfin.setIntentosRealizados(autfin.getIntentosRealizados()+1);
			if(autfin.getIntentosRestantes()<11){
				autfin.setIntentosRestantes(autfin.getIntentosRestantes()-1);
			}
		}catch(Exception ee){
			Utils.generarExcepcion(ee,getClass().getSimpleName()+".java","guardarAutoexAlumno");	
		}
	}
	
	/**
	 * Runs the same student and assessment query as getAutoexamenFinalizadoAlumno and returns its
	 * first element, or null when it is empty.
	 */
	public AutoexamenFinalizado getUltimoAutoexamen(Long idAlumno, Long idAutoex) throws Exception{
		try{
			String filtro = "alumno.id=="+idAlumno+" && evaluacion.id=="+idAutoex;
			Vector autoexamenes = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.AutoexamenFinalizado",filtro);
			if(autoexamenes.size()==0){
				return null;
			}
			return (AutoexamenFinalizado) autoexamenes.elementAt(0);	
		}catch(Exception ee){
			Utils.generarExcepcion(ee,getClass().getSimpleName()+".java","getUltimoAutoexamen");	
		}
		return null;
	}
	
	/**
	 * 
	 * @param idEx
	 * Id del autoexamen
	 * @param idPers
	 * Id del alumno
	 * @return true si puede rendirlo (le quedan intentos restantes), false si no puede
	 * Debe controlarse con la disponibilidad para hacer la alerta
	 * @throws Exception
	 */
	public boolean obtenerPermisoRendirAutoexamenAlerta(Long idEx, Long idPers) throws Exception{
		boolean permiso=false;
		try{
			// Permission is granted when the student has no record yet or has attempts left. Dates
			// and publication are not checked, and a failed lookup leaves the answer false.
			AutoexamenFinalizado autoexFin=getAutoexamenFinalizadoAlumno(idPers,idEx);
			if(autoexFin==null){ /*no esta el autoexamen asociado*/
				permiso=true;
			}else if(autoexFin.getIntentosRestantes()>0){ /*intentos restantes*/
				permiso=true;
			}
		}catch(Exception ee){
			Utils.generarExcepcion(ee,getClass().getSimpleName()+".java","obtenerPermisoRendirAutoexamenAlerta");	
		}
		return permiso;
	}
	
	/**
	 * Indica si existe algún AutoexamenFinalizado de alumnos para la evaluación dada.
	 * @param idEval
	 * Id del autoexamen
	 * @throws Exception
	 */
	public boolean hayAutoexamenesFinalizadosAlumno(Long idEval) throws Exception{
		try{
			// Any record for the assessment counts, including ones created when a student opened
			// it but never submitted.
			String filtro2 = "evaluacion.id=="+idEval;
			Vector obj = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.AutoexamenFinalizado",filtro2);
			if (obj.size()>0){
				return true;
			}
			return false;
			
		}catch(Exception ee){
			Utils.generarExcepcion(ee,getClass().getSimpleName()+".java","hayAutoexamenesFinalizadosAlumno");
		}
		return false;
	}
	
	/**
	 * Counts distinct students holding at least one attempt record for the assessment. Records are
	 * deduplicated by alumno id with a linear scan, so records for students 7, 7 and 9 count as 2.
	 */
	public int cantidadRealizacionesAutoexamen(Long idAutoex) throws Exception{
		try{
			String filtro = "evaluacion.id=="+idAutoex;
			Vector autoexamenesR = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.AutoexamenFinalizado",filtro);
			Vector autoexamenesRealizados = new Vector();
			for (int i=0; i<autoexamenesR.size();i++){
				AutoexamenFinalizado exFin = (AutoexamenFinalizado) autoexamenesR.elementAt(i);
				boolean encontrado = false;
				for (int j=0; j<autoexamenesRealizados.size() && !encontrado; j++){
					AutoexamenFinalizado exFin1 = (AutoexamenFinalizado) autoexamenesRealizados.elementAt(j);
					if (exFin1.getAlumno().getId().equals(exFin.getAlumno().getId())){
						encontrado = true;
					}
				}
				if (!encontrado){
					autoexamenesRealizados.add(exFin);
				}
			}
			return autoexamenesRealizados.size();
		}catch(Exception ee){
			Utils.generarExcepcion(ee,getClass().getSimpleName()+".java","cantidadRealizacionesAutoexamen");
		}
		return 0;
	}
	
	public int cantidadRealizacionesFinales(Long idAutoex) throws Exception{
		try{
			// Only records with at least one completed attempt are counted, deduplicated per
			// student the same way as in cantidadRealizacionesAutoexamen.
			String filtro = "evaluacion.id=="+idAutoex+" && intentosRealizados!=0";
			Vector autoexamenesR = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.AutoexamenFinalizado",filtro);
			Vector autoexamenesRealizados = new Vector();
			for (int i=0; i<autoexamenesR.size();i++){
				AutoexamenFinalizado exFin = (AutoexamenFinalizado) autoexamenesR.elementAt(i);
				boolean encontrado = false;
				for (int j=0; j<autoexamenesRealizados.size() && !encontrado; j++){
					AutoexamenFinalizado exFin1 = (AutoexamenFinalizado) autoexamenesRealizados.elementAt(j);
					if (exFin1.getAlumno().getId().equals(exFin.getAlumno().getId())){
						encontrado = true;
					}
				}
				if (!encontrado){
					autoexamenesRealizados.add(exFin);
				}
			}
			return autoexamenesRealizados.size();
		}catch(Exception ee){
			Utils.generarExcepcion(ee,getClass().getSimpleName()+".java","cantidadRealizacionesFinales");
		}
		return 0;
	}
	
	public int cantidadRealizacionesParciales(Long idAutoex) throws Exception{
		try{
			// Counts students whose records show zero completed attempts, meaning
			// guardarAutoexAlumno has not yet run for them.
			String filtro = "evaluacion.id=="+idAutoex+" && intentosRealizados==0";
			Vector autoexamenesR = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.AutoexamenFinalizado",filtro);
			Vector autoexamenesRealizados = new Vector();
			for (int i=0; i<autoexamenesR.size();i++){
				AutoexamenFinalizado exFin = (AutoexamenFinalizado) autoexamenesR.elementAt(i);
				boolean encontrado = false;
				for (int j=0; j<autoexamenesRealizados.size() && !encontrado; j++){
					AutoexamenFinalizado exFin1 = (AutoexamenFinalizado) autoexamenesRealizados.elementAt(j);
					if (exFin1.getAlumno().getId().equals(exFin.getAlumno().getId())){
						encontrado = true;
					}
				}
				if (!encontrado){
					autoexamenesRealizados.add(exFin);
				}
			}
			return autoexamenesRealizados.size();
		}catch(Exception ee){
			Utils.generarExcepcion(ee,getClass().getSimpleName()+".java","cantidadRealizacionesParciales");
		}
		return 0;
	}
}
