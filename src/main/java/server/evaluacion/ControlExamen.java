package server.evaluacion;

import comun.constantes.SCRIPT_BASH;
import comun.constantes.TIPO_EVENTO;
import comun.constantes.TIPO_PREGUNTA;
import comun.constantes.TIPO_PUBLICACION;

import java.io.File;
import java.sql.Timestamp;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.Vector;

import persistencia.Persistencia;
import persistencia.dominio.Archivo;
import persistencia.dominio.Aula;
import persistencia.dominio.Calendario;
import persistencia.dominio.CategoriaPregunta;
import persistencia.dominio.Comunicacion;
import persistencia.dominio.DescargaExamen;
import persistencia.dominio.Examen;
import persistencia.dominio.ExamenFinalizado;
import persistencia.dominio.Frase;
import persistencia.dominio.PAsociacion;
import persistencia.dominio.PCompletarFrase;
import persistencia.dominio.PFormatoTabla;
import persistencia.dominio.POpcionMultiple;
import persistencia.dominio.Persona;
import persistencia.dominio.PreguntaEx;
import persistencia.dominio.Publicacion;
import persistencia.dominio.Puntuacion;
import persistencia.dominio.RespuestaEx;
import persistencia.dominio.RespuestaExOrdenOpcion;
import persistencia.dominio.Texto;

import utils.ProcesosEnLinux;
import utils.Utils;
import utils.UtilsGetHtmlResponsivo;

public class ControlExamen extends ControlEvaluacion {

	public ControlExamen() {
		super();
	}

	public ControlExamen(Persistencia persistencia) {
		super(persistencia);
	}

	/**
	 * permite agregar o modificar un examen
	 *
	 * @param idExamen: id del examen, si no existe se agrega uno nuevo
	 * @param nombre: nombre del examen
	 * @param fin: fecha, hora y minutos en la que vence el examen
	 * @param cierreAutomatico: indica si el examen se cierra o no automaticamente al vencer
	 * @param hrMinDurac: duracion del examen en horas y minutos
	 * @param tpoAdv: hora y minuto para generar la advertencia sobre el final del tiempo
	 * @param nota: valor de la contidad de puntos del examen
	 * @param idAula: id del aula donde se crea el examen
	 * @param conTiempo: indica si el examen es o no temporizado
	 * @param detalle: instrucciones o detalle del examen, presentacion
	 * @param publicado: indica si el examen es o no visible para los alumnos
	 * @param ordenSecuencial: indica si la evaluacion se completa en orden secuencial
	 * @param pregsAleatorias: indica si se muestran o no las preguntas en forma aleatoria
	 * @param cantPAleatorias: Cantidad de preguntas mostradas en la realizacion del examen
	 * @param cantPObligatorias: Cantidad de preguntas obligatorias para la realizacion del examen
	 * @param conPublicAutomatica: si es o no con publicacion automatica, segun las fechas seteadas en el detalle
	 * @param fechaInicio: fecha, hora y minutos en la que se incia el examen
	 * @param fechaVerNotasDesde: fecha, hora y minutos en la que se transforman visibles las notas del examen
	 * @param mostrarRtasAlumno: indica si se muestran o no las respuestas seleccionadas durante la realizacion del examen
	 * @param pregCateg: indica si las preguntas se aplica o no categorias
	 * @param idPersonasAsociar: id de las personas Asociadas para editar el examen
	 * @param generarEvento: indica si se genera un evento de falizacion en el calendario de la comision
	 * @param enNivelAula: indica si el examen se genera en nivel de aula o no
	 * @param editarDesdeComision: indica si el examen lo edita la comision o no
	 * @param alcanceAlgunos: indica si el alcance de la evaluacion es para algunos alumnos
	 * @param idAlumnos_alcance: alumnos con alcance para rendir la evaluacion
	 * @param pathEvaluaciones: directorio base donde se crea la carpeta de archivos del examen
	 * @return idExamen
	 */
	public Long agregarModificarCabeceraEx(Long idExamen, String nombre, Timestamp fin, boolean cierreAutomatico, Timestamp hrMinDurac, Timestamp tpoAdv, double nota,
			Long idAula, boolean conTiempo, String detalle, boolean publicado, boolean ordenSecuencial, boolean pregsAleatorias, int cantPAleatorias, int cantPObligatorias,
			boolean conPublicAutomatica, Timestamp fechaInicio, Timestamp fechaVerNotasDesde, boolean mostrarRtasAlumno, boolean pregCateg, Long idPers, String[] idPersonasAsociar,
			boolean generarEvento, boolean enNivelAula, boolean editarDesdeComision, boolean alcanceAlgunos, String[] idAlumnos_alcance, String pathEvaluaciones) throws Exception {
		try {
			Aula aula = (Aula) persistencia.getObjectoPorId("persistencia.dominio.Aula", idAula);
			Persona pers = (Persona) persistencia.getObjectoPorId("persistencia.dominio.Persona", idPers);
			Examen examen;
			// A null or unknown idExamen creates a new exam. Otherwise the existing exam is fully
			// overwritten, except aula and enNivelAula.
			if (!persistencia.existeObjetoPorId("persistencia.dominio.Examen", idExamen)) {
				examen = new Examen();
				Set personas = new HashSet();
				if (idPersonasAsociar != null) {
					for ( int i = 0; i < idPersonasAsociar.length; i++ ) {
						String idPersonasAsociar_i = idPersonasAsociar[i];
						Persona persona = (Persona) persistencia.getObjectoPorId("persistencia.dominio.Persona", new Long(idPersonasAsociar_i));
						personas.add(persona);
					}
				}
				examen.setCompartirCon(personas);
				examen.setCategoriasEval(new HashSet());
				examen.setAula(aula);
				examen.setPersona(pers);
				examen.setNombre(nombre);
				examen.setFechaHoraFin(fin);
				examen.setDuracion(hrMinDurac);
				examen.setTpoAdvertencia(tpoAdv);
				examen.setNota(nota);
				examen.setPublicado(publicado);
				examen.setTemporizado(conTiempo);
				examen.setEliminado(false);
				examen.setDetalles(detalle);
				examen.setOrdenSecuencial(ordenSecuencial);
				examen.setCantidadPAleatorias(cantPAleatorias);
				examen.setPregsAleatorias(pregsAleatorias);
				examen.setCantidadPObligatorias(cantPObligatorias);
				examen.setVerNotasDesde(fechaVerNotasDesde);
				examen.setMostrarRtasAlumno(mostrarRtasAlumno);
				examen.setFechaHoraInicio(fechaInicio);
				examen.setPublicacionAutomatica(conPublicAutomatica);
				examen.setConPregCategorias(pregCateg);
				examen.setGenerarEvento(generarEvento);
				examen.setEntregaAutomaticaFecha(cierreAutomatico);
				examen.setEnNivelAula(enNivelAula);
				examen.setEditarDesdeComision(editarDesdeComision);
				examen.setAlcanceAlgunos(alcanceAlgunos);
				if (alcanceAlgunos) {
					Set alumnos = new HashSet();
					if (idAlumnos_alcance != null) {
						for ( int i = 0; i < idAlumnos_alcance.length; i++ ) {
							String idPersonasAsociar_i = idAlumnos_alcance[i];
							Persona persona = (Persona) persistencia.getObjectoPorId("persistencia.dominio.Persona", new Long(idPersonasAsociar_i));
							alumnos.add(persona);
						}
					}
					examen.setAlumnos(alumnos);
				}
				persistencia.hacerPersistente(examen);
			} else {
				examen = (Examen) persistencia.getObjectoPorId("persistencia.dominio.Examen", idExamen);
				Set personas = new HashSet();
				if (idPersonasAsociar != null) {
					for ( int i = 0; i < idPersonasAsociar.length; i++ ) {
						String idPersonasAsociar_i = idPersonasAsociar[i];
						Persona persona = (Persona) persistencia.getObjectoPorId("persistencia.dominio.Persona", new Long(idPersonasAsociar_i));
						personas.add(persona);
					}
				}
				examen.setCompartirCon(personas);
				examen.setPersona(pers);
				examen.setNombre(nombre);
				examen.setFechaHoraFin(fin);
				examen.setDuracion(hrMinDurac);
				examen.setTpoAdvertencia(tpoAdv);
				examen.setNota(nota);
				examen.setPublicado(publicado);
				examen.setTemporizado(conTiempo);
				examen.setEliminado(false);
				examen.setDetalles(detalle);
				examen.setOrdenSecuencial(ordenSecuencial);
				examen.setCantidadPAleatorias(cantPAleatorias);
				examen.setPregsAleatorias(pregsAleatorias);
				examen.setCantidadPObligatorias(cantPObligatorias);
				examen.setVerNotasDesde(fechaVerNotasDesde);
				examen.setMostrarRtasAlumno(mostrarRtasAlumno);
				examen.setFechaHoraInicio(fechaInicio);
				examen.setPublicacionAutomatica(conPublicAutomatica);
				examen.setConPregCategorias(pregCateg);
				examen.setGenerarEvento(generarEvento);
				examen.setEntregaAutomaticaFecha(cierreAutomatico);
				examen.setAlcanceAlgunos(alcanceAlgunos);
				if (alcanceAlgunos) {
					Set alumnos = new HashSet();
					if (idAlumnos_alcance != null) {
						for ( int i = 0; i < idAlumnos_alcance.length; i++ ) {
							String idPersonasAsociar_i = idAlumnos_alcance[i];
							Persona persona = (Persona) persistencia.getObjectoPorId("persistencia.dominio.Persona", new Long(idPersonasAsociar_i));
							alumnos.add(persona);
						}
					}
					examen.setAlumnos(alumnos);
				} else {
					examen.setAlumnos(new HashSet());
				}
				// editarDesdeComision changes only for classroom-level exams.
				if (enNivelAula) {
					examen.setEditarDesdeComision(editarDesdeComision);
				}
			}
			// The per-exam folder needs the id, so it is created after the exam is made
			// persistent.
			String pathArchivos = pathEvaluaciones + examen.getId() + "/";
			File f = new File(pathArchivos);
			if (!f.exists()) f.mkdirs();

			// evento calendario individual, persona que puede realizar el examen
			if (examen.isAlcanceAlgunos()) {
				Iterator it = examen.getAlumnos().iterator();
				while (it.hasNext()) {
					Persona alumno = (Persona) it.next();
					String parametros = "java.sql.Timestamp fechaIni ,java.sql.Timestamp fechaFin";
					// The personal event is found by the dates the exam now holds. An event
					// created with other dates is not updated.
					String filtro = "tipoEvento==\"" + TIPO_EVENTO.PERS_EVAL + "_" + examen.getId() + "\" && " + "persona.id==" + alumno.getId();
					// publicacion automatica de examen, si o no
					if (examen.isPublicacionAutomatica()) {
						filtro += " && fechaEvento == fechaIni && fechaFinEvento == fechaFin";
					} else {
						filtro += " && fechaEvento == fechaFin";
					}
					Vector textos = persistencia.getObjectosPorClase("persistencia.dominio.Texto", "", filtro, "", parametros, examen.getFechaHoraInicio()
							, examen.getFechaHoraFin(), null);
					if (textos.size() > 0) {
						Texto eventoFinalizacionInd = (Texto) textos.elementAt(0);
						// The parameter is used here rather than the stored flag. Both were just
						// set to the same value.
						if (conPublicAutomatica) {
							eventoFinalizacionInd.setFechaEvento(examen.getFechaHoraInicio());
							eventoFinalizacionInd.setFechaFinEvento(examen.getFechaHoraFin());
						} else {
							eventoFinalizacionInd.setFechaEvento(examen.getFechaHoraFin());
						}
						eventoFinalizacionInd.setPersona(alumno);
						eventoFinalizacionInd.setTitulo("Hacer " + examen.getNombre());
						eventoFinalizacionInd.setContenido("Plazo para la realizaci\u00f3n del examen " + "\"" + examen.getNombre() + "\"");
					}
				} // end-while
			} else {
				if (examen.getEventoFinalizacion() != null) {
					Texto eventoFinalizacion = examen.getEventoFinalizacion();
					if (conPublicAutomatica) {
						eventoFinalizacion.setFechaEvento(examen.getFechaHoraInicio());
						eventoFinalizacion.setFechaFinEvento(examen.getFechaHoraFin());
					} else {
						eventoFinalizacion.setFechaEvento(examen.getFechaHoraFin());
					}
					eventoFinalizacion.setPersona(pers);
					eventoFinalizacion.setTitulo("Examen " + examen.getNombre());
					eventoFinalizacion.setContenido("Plazo para la realizaci\u00f3n del examen " + "\"" + examen.getNombre() + "\"");
				}
			}
			return examen.getId();
		} catch (Exception ee) {
			ee.printStackTrace();
			Utils.generarExcepcion(ee, this.getClass().getSimpleName() + ".java", "agregarModificarCabeceraEx");
			return null;
		}
	}

	/**
	 * @param idExamen: id del examen
	 * @param nombre: nombre del examen
	 * @param fechaFin: fecha, hora y minutos en la que vence el examen
	 * @param cierreAutomatico: indica si el examen se cierra o no automaticamente al vencer
	 * @param hrMinDurac: duracion del examen en horas y minutos
	 * @param tpoAdv: hora y minuto para generar la advertencia sobre el final del tiempo
	 * @param nota: valor de la contidad de puntos del examen
	 * @param detalle: instrucciones o detalle del examen, presentacion
	 * @param verNotasDesde: fecha, hora y minutos en la que se transforman visibles las notas del examen
	 * @param mostrarRtasAlumno: indica si se muestran o no las respuestas seleccionadas durante la realizacion del examen
	 * @param idPersonasAsociar: id de las personas Asociadas para editar el examen
	 * @param generarEvento: indica si se genera un evento de falizacion en el calendario de la comision
	 * @param enNivelAula: indica si el examen se genera en nivel de aula o no
	 * @param editarDesdeComision: indica si el examen lo edita la comision o no
	 * @param alcanceAlgunos: indica si el alcance de la evaluacion es para algunos alumnos
	 * @param idAlumnos_alcance: alumnos con alcance para rendir la evaluacion
	 * @param pathEvaluaciones: directorio base donde se crea la carpeta de archivos del examen
	 */
	@SuppressWarnings("unchecked")
	public void editarDatosPrincipalesCabeceraExamen(Long idExamen, String nombre, Timestamp fechaFin, boolean cierreAutomatico, Timestamp hrMinDurac, Timestamp tpoAdv, double nota,
			String detalle, Timestamp verNotasDesde, boolean mostrarRtasAlumno, String[] idPersonasAsociar, boolean generarEvento, boolean enNivelAula, boolean editarDesdeComision,
			boolean alcanceAlgunos, String[] idAlumnos_alcance, String pathEvaluaciones) throws Exception {
		try {
			Examen examen = (Examen) persistencia.getObjectoPorId("persistencia.dominio.Examen", idExamen);
			// The old end date is kept because personal events are still stored with it and must
			// be found by it below.
			Timestamp fechaFinAnterior = examen.getFechaHoraFin();
			Set personas = new HashSet();
			// personas asociadas para editar el examen
			if (idPersonasAsociar != null) {
				for ( int i = 0; i < idPersonasAsociar.length; i++ ) {
					String idPersonasAsociar_i = idPersonasAsociar[i];
					Persona persona = (Persona) persistencia.getObjectoPorId("persistencia.dominio.Persona", new Long(idPersonasAsociar_i));
					personas.add(persona);
				}
			}
			examen.setCompartirCon(personas);
			examen.setNombre(nombre);
			examen.setFechaHoraFin(fechaFin);
			examen.setDuracion(hrMinDurac);
			examen.setTpoAdvertencia(tpoAdv);
			examen.setNota(nota);
			examen.setEliminado(false);
			examen.setDetalles(detalle);
			examen.setMostrarRtasAlumno(mostrarRtasAlumno);
			examen.setEntregaAutomaticaFecha(cierreAutomatico);
			examen.setVerNotasDesde(verNotasDesde);
			if (enNivelAula) {
				examen.setEditarDesdeComision(editarDesdeComision);
			}
			// alumnos con alcance para rendir la evaluacion
			examen.setAlcanceAlgunos(alcanceAlgunos);
			if (alcanceAlgunos) {
				Set alumnos = new HashSet();
				if (idAlumnos_alcance != null) {
					for ( int i = 0; i < idAlumnos_alcance.length; i++ ) {
						String idPersonasAsociar_i = idAlumnos_alcance[i];
						Persona persona = (Persona) persistencia.getObjectoPorId("persistencia.dominio.Persona", new Long(idPersonasAsociar_i));
						alumnos.add(persona);
					}
				}
				examen.setAlumnos(alumnos);
			}

			// evento calendario comisiones
			if (!examen.isAlcanceAlgunos()) {
				if (examen.getEventoFinalizacion() != null) {
					if (generarEvento) {
						Texto eventoFinalizacion = examen.getEventoFinalizacion();
						if (examen.isPublicacionAutomatica()) {
							eventoFinalizacion.setFechaEvento(examen.getFechaHoraInicio());
							eventoFinalizacion.setFechaFinEvento(examen.getFechaHoraFin());
						} else {
							eventoFinalizacion.setFechaEvento(examen.getFechaHoraFin());
						}
						eventoFinalizacion.setTitulo("Examen " + examen.getNombre());
						eventoFinalizacion.setContenido("Plazo para la realizaci\u00f3n del examen " + "\"" + examen.getNombre() + "\"");
						eventoFinalizacion.setGenerarAlerta(false);
						String filtro = " tipoEvento==\"" + TIPO_EVENTO.PERS_EVAL + "_" + examen.getId() + "\" ";
						Vector eventosPersonalesCalendario = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Texto", filtro);
						for ( int i = 0; i < eventosPersonalesCalendario.size(); i++ ) {
							Texto evento = (Texto) eventosPersonalesCalendario.elementAt(i);
							evento.setTitulo("Rehacer " + "\"" + examen.getNombre() + "\"");
							evento.setContenido("Plazo para rehacer el examen " + "\"" + examen.getNombre() + "\"");
							evento.setEliminado(false);
						}
					} else {
						Texto eventoFinalizacion = examen.getEventoFinalizacion();
						examen.setEventoFinalizacion(null);
						persistencia.deletePersistente(eventoFinalizacion);

						String filtro = " tipoEvento==\"" + TIPO_EVENTO.PERS_EVAL + "_" + examen.getId() + "\" ";
						Vector eventosPersonalesCalendario = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Texto", filtro);
						for ( int i = 0; i < eventosPersonalesCalendario.size(); i++ ) {
							Texto evento = (Texto) eventosPersonalesCalendario.elementAt(i);
							evento.setEliminado(true);
						}
					}
				} else {
					if (generarEvento) {
						Texto eventoFinalizacion = new Texto();
						eventoFinalizacion.setTipoEvento(TIPO_EVENTO.EVALUACIONES);
						eventoFinalizacion.setFecha(Utils.hoySqlDate());

						if (examen.isPublicacionAutomatica()) {
							eventoFinalizacion.setFechaEvento(examen.getFechaHoraInicio());
							eventoFinalizacion.setFechaFinEvento(examen.getFechaHoraFin());
						} else {
							eventoFinalizacion.setFechaEvento(examen.getFechaHoraFin());
						}
						eventoFinalizacion.setPersona(examen.getPersona());
						eventoFinalizacion.setTitulo("Examen " + examen.getNombre());
						eventoFinalizacion.setContenido("Plazo para la realizaci\u00f3n del examen " + "\"" + examen.getNombre() + "\"");
						eventoFinalizacion.setGenerarAlerta(false);
						Aula aula = examen.getAula();
						Comunicacion comunicacion = aula.getCalendario();
						// An aula without a calendar gets a new one before the event is attached.
						if (comunicacion == null) comunicacion = new Calendario();
						aula.setCalendario((Calendario) comunicacion);
						comunicacion = aula.getCalendario();
						eventoFinalizacion.setComunicacion(comunicacion);
						persistencia.hacerPersistente(eventoFinalizacion);

						Publicacion publicacion = new Publicacion();
						publicacion.setBorrador(!examen.isPublicado());
						publicacion.setFechaApertura(null);
						publicacion.setFechaCierre(null);
						publicacion.setTipoPublicacion(TIPO_PUBLICACION.SIEMPRE);
						publicacion.setGeneradoPor(TIPO_PUBLICACION.GENERADA_POR_CALENDARIO_EVALUACION);
						publicacion.setIdsGenera(eventoFinalizacion.getId() + "_" + examen.getId());
						persistencia.hacerPersistente(publicacion);

						eventoFinalizacion.setPublicacion(publicacion);
						examen.setEventoFinalizacion(eventoFinalizacion);
					}
					String filtro = " tipoEvento==\"" + TIPO_EVENTO.PERS_EVAL + "_" + examen.getId() + "\" ";
					Vector eventosPersonalesCalendario = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Texto", filtro);
					for ( int i = 0; i < eventosPersonalesCalendario.size(); i++ ) {
						Texto evento = (Texto) eventosPersonalesCalendario.elementAt(i);
						evento.setEliminado(!generarEvento);
					}
				}
			} else // eventos personales, individuales

			{
				if (generarEvento) {
					String parametros = "java.sql.Timestamp fechaIni ,java.sql.Timestamp fechaFin";
					String filtroOtros = "tipoEvento==\"" + TIPO_EVENTO.PERS_EVAL + "_" + examen.getId() + "\" ";
					// publicacion automatica de examen, si o no
					if (examen.isPublicacionAutomatica()) {
						filtroOtros += " && fechaEvento == fechaIni && fechaFinEvento == fechaFin";
					} else {
						filtroOtros += " && fechaEvento == fechaFin";
					}
					Iterator it = examen.getAlumnos().iterator();
					while (it.hasNext()) {
						Persona alumno = (Persona) it.next();
						String filtro = "tipoEvento==\"" + TIPO_EVENTO.PERS_EVAL + "_" + examen.getId() + "\" && " + "persona.id==" + alumno.getId();
						// publicacion automatica de examen, si o no
						if (examen.isPublicacionAutomatica()) {
							filtro += " && fechaEvento == fechaIni && fechaFinEvento == fechaFin";
						} else {
							filtro += " && fechaEvento == fechaFin";
						}
						// Each listed student is excluded from filtroOtros, so after the loop it
						// only matches events of students removed from the scope, which are then
						// deleted.
						filtroOtros += " && persona.id!=" + alumno.getId();
						// Events are looked up with fechaFinAnterior because their dates have not
						// been updated yet.
						Vector textos = persistencia.getObjectosPorClase("persistencia.dominio.Texto", "", filtro, "", parametros, examen.getFechaHoraInicio(), fechaFinAnterior, null);
						Texto eventoFinalizacion = null;
						if (textos.size() > 0) {
							eventoFinalizacion = (Texto) textos.elementAt(0);
						} else {
							eventoFinalizacion = new Texto();
							eventoFinalizacion.setTipoEvento(TIPO_EVENTO.PERS_EVAL + "_" + examen.getId());
							eventoFinalizacion.setFecha(Utils.hoySqlDate());
							persistencia.hacerPersistente(eventoFinalizacion);

							Aula aula = examen.getAula();
							Comunicacion comunicacion = aula.getCalendario();
							if (comunicacion == null) comunicacion = new Calendario();
							aula.setCalendario((Calendario) comunicacion);
							comunicacion = aula.getCalendario();
							eventoFinalizacion.setComunicacion(comunicacion);

							Publicacion publicacion = new Publicacion();
							publicacion.setBorrador(!examen.isPublicado());
							publicacion.setFechaApertura(null);
							publicacion.setFechaCierre(null);
							publicacion.setTipoPublicacion(TIPO_PUBLICACION.SIEMPRE);
							publicacion.setGeneradoPor(TIPO_PUBLICACION.GENERADA_POR_CALENDARIO_EVALUACION_PERSONA);
							publicacion.setIdsGenera(eventoFinalizacion.getId() + "_" + examen.getId() + "_" + alumno.getId());
							persistencia.hacerPersistente(publicacion);

							eventoFinalizacion.setPublicacion(publicacion);
						}
						if (examen.isPublicacionAutomatica()) {
							eventoFinalizacion.setFechaEvento(examen.getFechaHoraInicio());
							eventoFinalizacion.setFechaFinEvento(examen.getFechaHoraFin());
						} else {
							eventoFinalizacion.setFechaEvento(examen.getFechaHoraFin());
						}
						eventoFinalizacion.setPersona(alumno);
						eventoFinalizacion.setTitulo("Hacer " + examen.getNombre());
						eventoFinalizacion.setContenido("Plazo para hacer el examen " + "\"" + examen.getNombre() + "\"");
						eventoFinalizacion.setGenerarAlerta(false);
					} // end-while
					Vector textosOtrosQuitados = persistencia.getObjectosPorClase("persistencia.dominio.Texto", "", filtroOtros, "", parametros, examen.getFechaHoraInicio()
							, fechaFinAnterior, null);
					persistencia.deletePersistente(textosOtrosQuitados);
				} else {
					String filtro = "tipoEvento==\"" + TIPO_EVENTO.PERS_EVAL + "_" + examen.getId() + "\"";
					Vector textos = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Texto", filtro);
					// When event generation is off, all personal events of this exam are deleted,
					// including redo events created by reasignar.
					persistencia.deletePersistente(textos);
				}

			}

			String pathArchivos = pathEvaluaciones + examen.getId() + "/";
			File f = new File(pathArchivos);
			if (!f.exists()) f.mkdirs();
			// generarEvento is stored last. reasignar reads it later to decide if new events are
			// visible.
			examen.setGenerarEvento(generarEvento);
		} catch (Exception ee) {
			Utils.generarExcepcion(ee, this.getClass().getSimpleName() + ".java", "editarDatosPrincipalesCabeceraExamen");
		}
	}

	/**
	 * @param idAula: id del aula donde se crea el examen
	 * @return vector con obj: (Examen)
	 */
	public Vector getExamenes(Long idAula) throws Exception {
		try {
			String filtro = "aula.id == " + idAula + " && eliminado==false";
			return persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Examen", "nombre.toUpperCase() ascending", filtro);
		} catch (Exception ee) {
			Utils.generarExcepcion(ee, this.getClass().getSimpleName() + ".java", "getExamenes");
			return null;
		}
	}

	/**
	 * @param idAula: id del aula donde se crea el examen
	 * @return vector con obj: (Examen) creados en nivel de aula
	 */
	public Vector getExamenesAula(Long idAula) throws Exception {
		try {
			String filtro = "aula.id == " + idAula + " && eliminado==false && enNivelAula==true";
			return persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Examen", "nombre.toUpperCase() ascending", filtro);
		} catch (Exception ee) {
			Utils.generarExcepcion(ee, this.getClass().getSimpleName() + ".java", "getExamenes");
			return null;
		}
	}

	/**
	 * @param idPersona: id del docente
	 * @return vector con obj: (Examen) del docente o compartidos con el
	 */
	public Vector getExamenesDocente(Long idPersona) throws Exception {
		Vector examenesDocente = new Vector();
		try {
			String filtro = "";
			Vector examenes = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Examen", "aula.fechaCreacion descending", filtro);
			for ( int i = 0; i < examenes.size(); i++ ) {
				Examen ex = (Examen) examenes.elementAt(i);
				// Every exam is loaded and filtered in memory. Owned exams are added directly, and
				// the others only when they are shared with this person.
				if (!ex.getPersona().getId().equals(idPersona)) {
					Iterator it = ex.getCompartirCon().iterator();
					while (it.hasNext()) {
						Persona pers = (Persona) it.next();
						if (pers.getId().equals(idPersona)) {
							examenesDocente.add(ex);
						}
					}
				} else {
					examenesDocente.add(ex);
				}
			}
			return examenesDocente;
		} catch (Exception ee) {
			Utils.generarExcepcion(ee, this.getClass().getSimpleName() + ".java", "getExamenesDocente");
		}
		return examenesDocente;
	}

	/**
	 * @param idAula: id del aula donde se crea el examen
	 * @return vector con obj: (Examen) publicados y vigentes
	 */
	public Vector getExamenesPublicadosHacer(Long idAula, Long idAlumno) throws Exception {
		Vector examenesPubl = new Vector();
		try {
			String filtro = "aula.id == " + idAula + " && publicado == true && eliminado == false";
			Vector examenes = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Examen", "nombre.toUpperCase() ascending", filtro);
			Date hoy = new Date();
			for ( int i = 0; i < examenes.size(); i++ ) {
				Examen examen = (Examen) examenes.elementAt(i);
				// Start and end are cut to minute precision before comparing with now.
				Date fechaInicio = new Date(examen.getFechaHoraInicio().getYear(), examen.getFechaHoraInicio().getMonth(), examen.getFechaHoraInicio().getDate()
						, examen.getFechaHoraInicio().getHours(), examen.getFechaHoraInicio().getMinutes());
				Date fechaFin = new Date(examen.getFechaHoraFin().getYear(), examen.getFechaHoraFin().getMonth(), examen.getFechaHoraFin().getDate()
						, examen.getFechaHoraFin().getHours(), examen.getFechaHoraFin().getMinutes());
				ExamenFinalizado examenRendido = getExamenFinalizadoAlumnoActivo(idAlumno, examen.getId());
				ExamenFinalizado exFin = examenFinalizadoParaRehacer(examen.getId(), idAlumno);
				boolean mostrar = false;
				if (examen.isAlcanceAlgunos()) {
					Iterator it = examen.getAlumnos().iterator();
					while (it.hasNext() && !mostrar) {
						Persona alumno = (Persona) it.next();
						if (alumno.getId().equals(idAlumno)) {
							mostrar = true;
						}
					}
				} else {
					mostrar = true;
				}
				// alumnos con alcance habilitado
				if (mostrar) {
					// alumno puede rehacer examen
					if (exFin != null) {
						if (examen.isPublicacionAutomatica()) {
							if (fechaInicio.before(hoy)) {
								examenesPubl.add(examen);
							}
						} else {
							examenesPubl.add(examen);
						}

					} else {
						// estaria habilitado para realizar el examen
						if (examen.isPublicacionAutomatica()) {
							if (fechaInicio.before(hoy) && fechaFin.after(hoy)) {
								if (examenRendido == null) {
									examenesPubl.add(examen);
								} else {
									// An attempt that was already started stays available only
									// while it is "Incompleto" and not reassigned.
									if (examenRendido.getEstadoEx() != null && examenRendido.getEstadoEx().compareTo("Incompleto") == 0 && examenRendido.getReasignar() == null) {
										examenesPubl.add(examen);
									}
								}

							}
						} else {
							if (fechaFin.after(hoy)) {
								if (examenRendido == null) {
									examenesPubl.add(examen);
								} else {
									if (examenRendido.getEstadoEx() != null && examenRendido.getEstadoEx().compareTo("Incompleto") == 0 && examenRendido.getReasignar() == null) {
										examenesPubl.add(examen);
									}
								}

							}
						}
					}
				}
			}
			return examenesPubl;
		} catch (Exception ee) {
			Utils.generarExcepcion(ee, this.getClass().getSimpleName() + ".java", "getExamenesPublicadosHacer");
		}
		return examenesPubl;
	}

	/**
	 * @param idAula: id del aula donde se crea el examen
	 * @return vector con obj: (Examen) publicados que el alumno ya no puede realizar
	 */
	public Vector getExamenesPublicadosNoHacer(Long idAula, Long idAlumno) throws Exception {
		Vector examenesPubl = new Vector();
		try {
			String filtro = "aula.id == " + idAula + " && publicado == true && eliminado == false";
			Vector examenes = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Examen", "nombre.toUpperCase() ascending", filtro);
			Date hoy = new Date();
			for ( int i = 0; i < examenes.size(); i++ ) {
				Examen examen = (Examen) examenes.elementAt(i);
				Date fechaFin = new Date(examen.getFechaHoraFin().getYear(), examen.getFechaHoraFin().getMonth(), examen.getFechaHoraFin().getDate()
						, examen.getFechaHoraFin().getHours(), examen.getFechaHoraFin().getMinutes());
				ExamenFinalizado examenRendido = getExamenFinalizadoAlumnoActivo(idAlumno, examen.getId());
				boolean mostrar = false;
				if (examen.isAlcanceAlgunos()) {
					Iterator it = examen.getAlumnos().iterator();
					while (it.hasNext() && !mostrar) {
						Persona alumno = (Persona) it.next();
						if (alumno.getId().equals(idAlumno)) {
							mostrar = true;
						}
					}
				} else {
					mostrar = true;
				}
				if (mostrar) {
					if (examenRendido == null) {
						if (fechaFin.before(hoy)) {
							examenesPubl.add(examen);
						}
					} else {
						// Past exams are listed once they are properly finished, incomplete and
						// expired, or redone without being delivered.
						if (examenRendido.FinalizadoCorrectamente() || examenRendido.exIncompletosCaducados(hoy) || examenRendido.rehacerSinEntregar(hoy)) {
							examenesPubl.add(examen);
						}
					}
				}
			}
			return examenesPubl;
		} catch (Exception ee) {
			Utils.generarExcepcion(ee, this.getClass().getSimpleName() + ".java", "getExamenesPublicadosNoHacer");
		}
		return examenesPubl;
	}

	/**
	 * @param idExamen: id del examen para copiar
	 * @param idAula: id del aula a la que se copia
	 * @param idPers: id del usuario
	 * @param nivelAula: indica si el examen se crea en nivel de aula
	 */
	@SuppressWarnings("unchecked")
	public void copiarExamen(Long idExamen, Long idAula, Long idPers, boolean nivelAula) throws Exception {
		try {
			Examen examen2 = (Examen) persistencia.getObjectoPorId("persistencia.dominio.Examen", idExamen);
			Aula aula = (Aula) persistencia.getObjectoPorId("persistencia.dominio.Aula", idAula);
			// si el examen fue eliminado y el usuario es el mismo, se recupera en el aula destino
			if (examen2.isEliminado() && examen2.getPersona().getId().equals(idPers)) {
				examen2.setAula(aula);
				examen2.setPublicado(false);
				examen2.setEliminado(false);
				examen2.setEnNivelAula(nivelAula);
				examen2.setEditarDesdeComision(false);
				examen2.setAlcanceAlgunos(false);
				examen2.setAlumnos(new HashSet());
				String filtro = "evaluacion.id==" + idExamen;
				Vector exAlumnos = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.ExamenFinalizado", filtro);
				Iterator itEF = exAlumnos.iterator();
				while (itEF.hasNext()) {
					ExamenFinalizado exFin = (ExamenFinalizado) itEF.next();
					Set rtas = exFin.getRespuestas();
					Vector respuestas = new Vector();
					Iterator itRtas = rtas.iterator();
					while (itRtas.hasNext()) {
						RespuestaEx resp = (RespuestaEx) itRtas.next();
						Set frResp = resp.getConjRespuesta();
						Vector frases = new Vector();
						Iterator itFr = frResp.iterator();
						while (itFr.hasNext()) {
							Frase fr = (Frase) itFr.next();
							frases.add(fr);
						}
						// Child rows are detached from the collection before they are deleted, so
						// no deleted object stays referenced.
						resp.getConjRespuesta().removeAll(frases);
						persistencia.deletePersistente(frases);
						Vector ordenOpciones = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.RespuestaExOrdenOpcion", "respuestaEx.id==" + resp.getId());
						persistencia.deletePersistente(ordenOpciones);
						respuestas.add(resp);
					}
					exFin.getRespuestas().removeAll(respuestas);
					persistencia.deletePersistente(respuestas);
					String filtroSeg = "examenFinalizado.id==" + exFin.getId();
					Vector segAlumnos = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.SeguimientoExamen", filtroSeg);
					persistencia.deletePersistente(segAlumnos);
				}
				persistencia.deletePersistente(exAlumnos);
			} else {
				Examen examen = new Examen();
				// solo se conserva el compartir si copia el mismo usuario
				if (examen2.getPersona().getId().equals(idPers)) {
					// The copy shares the same compartirCon set object as the source, not a new
					// set.
					examen.setCompartirCon(examen2.getCompartirCon());
				} else {
					examen.setCompartirCon(new HashSet());
				}
				boolean isCateg = examen2.isConPregCategorias();
				examen.setConPregCategorias(isCateg);
				Set nuevasCat = new HashSet();
				if (isCateg) {
					Set categs = examen2.getCategoriasEval();
					Iterator it = categs.iterator();
					while (it.hasNext()) {
						CategoriaPregunta cp = (CategoriaPregunta) it.next();
						CategoriaPregunta newCp = new CategoriaPregunta();
						newCp.setDescripcion(cp.getDescripcion());
						newCp.setOrden(cp.getOrden());
						newCp.setTitulo(cp.getTitulo());
						persistencia.hacerPersistente(newCp);
						nuevasCat.add(newCp);
					}
					examen.setCategoriasEval(nuevasCat);
				} else {
					examen.setCategoriasEval(new HashSet());
				}
				// The copy is made persistent before its scores are created, because each
				// Puntuacion stores examen.getId().
				persistencia.hacerPersistente(examen);
				Persona pers = (Persona) persistencia.getObjectoPorId("persistencia.dominio.Persona", idPers);
				examen.setPersona(pers);
				examen.setAula(aula);
				examen.setNombre("Copia de " + examen2.getNombre());
				examen.setFechaHoraFin(examen2.getFechaHoraFin());
				examen.setVerNotasDesde(examen2.getVerNotasDesde());
				examen.setDuracion(examen2.getDuracion());
				examen.setTpoAdvertencia(examen2.getTpoAdvertencia());
				examen.setNota(examen2.getNota());
				examen.setPublicado(false);
				examen.setTemporizado(examen2.isTemporizado());
				examen.setEliminado(false);
				examen.setDetalles(examen2.getDetalles());
				examen.setOrdenSecuencial(examen2.isOrdenSecuencial());
				examen.setCantidadPAleatorias(examen2.getCantidadPAleatorias());
				examen.setPregsAleatorias(examen2.isPregsAleatorias());
				examen.setCantidadPObligatorias(examen2.getCantidadPObligatorias());
				examen.setMostrarRtasAlumno(examen2.isMostrarRtasAlumno());
				examen.setFechaHoraInicio(examen2.getFechaHoraInicio());
				examen.setPublicacionAutomatica(examen2.isPublicacionAutomatica());
				examen.setEntregaAutomaticaFecha(examen2.isEntregaAutomaticaFecha());
				examen.setEnNivelAula(nivelAula);
				examen.setEditarDesdeComision(false);
				examen.setAlcanceAlgunos(false);
				Set pregs = examen2.getPreguntas();
				Set preguntas = new HashSet();
				Iterator itPreg = pregs.iterator();
				while (itPreg.hasNext()) {
					PreguntaEx preg = (PreguntaEx) itPreg.next();
					Puntuacion nota2 = preg.getPuntuacionPorId(examen2.getId());
					Puntuacion nota = new Puntuacion();
					nota.setIdEx_Autoex(examen.getId());
					nota.setValor(nota2.getValor());
					nota.setOrden(nota2.getOrden());
					nota.setObligatoria(nota2.isObligatoria());
					if (isCateg) {
						if (nota2.getCategoria() != null) {
							CategoriaPregunta cpOrden = null;
							Iterator it2 = nuevasCat.iterator();
							while (it2.hasNext()) {
								CategoriaPregunta cp = (CategoriaPregunta) it2.next();
								// Copied categories are matched by orden, so the source categories
								// need a unique orden. On duplicates, the last match wins.
								if (nota2.getCategoria().getOrden() == cp.getOrden()) {
									cpOrden = cp;
								}
							}
							nota.setCategoria(cpOrden);
						} else {
							nota.setCategoria(null);
						}
					} else {
						nota.setCategoria(null);
					}
					persistencia.hacerPersistente(nota);
					Set calificaciones = preg.getPuntuacion();
					// Questions are shared, not cloned. Each one only gets an extra score entry
					// keyed by the new exam id.
					calificaciones.add(nota);
					preg.setPuntuacion(calificaciones);
					preguntas.add(preg);
				}
				examen.setPreguntas(preguntas);
			}
		} catch (Exception ee) {
			Utils.generarExcepcion(ee, this.getClass().getSimpleName() + ".java", "copiarExamen");
		}
	}

	/**
	 * @param idExamen: id del examen para crear el examen comenzado
	 * @param idPersona: id del alumno
	 * @param ip: ip del client
	 * @param dispositivoMovil: boolean que indica si es dispositivo movil
	 * @param sistemaOperativo: sistema operativo del cliente
	 * @param navegador: navegador usado por el cliente
	 * @param idDocente: id del docente que crea el examen para el alumno, null si lo hace el alumno
	 * @return examenFinalizado
	 */
	@SuppressWarnings("unchecked")
	public ExamenFinalizado crearExamenFinalizado(Long idExamen, Long idPersona, String ip, boolean dispositivoMovil, String sistemaOperativo, String navegador, Long idDocente)
			throws Exception {
		ExamenFinalizado exFinalizado = null;
		try {
			exFinalizado = getExamenFinalizadoAlumnoActivo(idPersona, idExamen);
			boolean datosExamen = false;
			Examen examen = (Examen) persistencia.getObjectoPorId("persistencia.dominio.Examen", idExamen);
			String msj = "";
			// 1° ingreso del alumno
			if (exFinalizado == null) {
				Persona alumno = (Persona) persistencia.getObjectoPorId("persistencia.dominio.Persona", idPersona);
				exFinalizado = new ExamenFinalizado();
				exFinalizado.setAlumno(alumno);
				exFinalizado.setEvaluacion(examen);
				exFinalizado.setCorregido(false);
				exFinalizado.setReasignar(null);
				persistencia.hacerPersistente(exFinalizado);
				datosExamen = true;
			} else {
				// primer ingreso de un examen reasignado para rehacer
				if (exFinalizado.getReasignar() != null && exFinalizado.getReasignar().compareTo("Rehacer") == 0) {
					exFinalizado.setReasignar("IncompletoRehacer");
					datosExamen = true;
				}
			}
			exFinalizado.setSistemaOperativo(sistemaOperativo);
			exFinalizado.setDispositivoMovil(dispositivoMovil);
			exFinalizado.setNavegador(navegador);
			// Answers and option orders are generated only once per attempt. Every other entry
			// only updates entry data and deletes partial deliveries.
			if (datosExamen) {
				// genera el orden de las preguntas mostradas en la pantalla:
				Date hoy = new Date();
				// The deprecated Date fields copy the current time with the nanoseconds set to
				// zero.
				Timestamp fechahoy = new Timestamp(hoy.getYear(), hoy.getMonth(), hoy.getDate(), hoy.getHours(), hoy.getMinutes(), hoy.getSeconds(), 0);
				exFinalizado.setFechaRealizacion(fechahoy);
				if (examen.isTemporizado()) {
					// The remaining time starts as a copy of the exam's configured duration. Only
					// timed exams get it.
					Timestamp tpoRest = new Timestamp(examen.getDuracion().getYear(), examen.getDuracion().getMonth(), examen.getDuracion().getDate(), examen.getDuracion()
							.getHours(), examen.getDuracion().getMinutes(), examen.getDuracion().getSeconds(), 0);
					exFinalizado.setTiempoRestante(tpoRest);
				}
				exFinalizado.setEstadoEx("Incompleto");
				exFinalizado.setPrimerIngreso(fechahoy);
				exFinalizado.setUltimoIngreso(fechahoy);
				exFinalizado.setTiempoRealizacion(null);
				exFinalizado.setCantidadIngresos(1);
				exFinalizado.setGuardadoDesde("AUTOMATICO-PRIMER-INICIO");
				exFinalizado.setHost(ip);

				// preguntas que conforman el examen
				Vector preguntasEv = obtenerPreguntasCriteriosEval(examen, "Examen");
				HashSet respuestas = new HashSet();
				for ( int p = 0; p < preguntasEv.size(); p++ ) {
					PreguntaEx pregOrden = (PreguntaEx) preguntasEv.elementAt(p);
					HashSet conjResp = new HashSet();
					String rtaUnica = null;
					if (pregOrden.getTipoPreg().compareTo(TIPO_PREGUNTA.ASOCIACION_TERMINOS) == 0) {
						PAsociacion pregAT = (PAsociacion) pregOrden;
						Set opc = pregAT.getParejaA();
						Iterator it = opc.iterator();
						while (it.hasNext()) {
							Frase frPreg = (Frase) it.next();
							// Each blank, pair or table row gets an empty answer phrase with the
							// same order as the question phrase, so answers can be matched to
							// parts by orden.
							Frase frRta = new Frase(frPreg.getOrden(), "");
							persistencia.hacerPersistente(frRta);
							conjResp.add(frRta);
						}
					} else if (pregOrden.getTipoPreg().compareTo(TIPO_PREGUNTA.COMPLETAR_FRASE) == 0) {
						PCompletarFrase pregCF = (PCompletarFrase) pregOrden;
						Set opc = pregCF.getBlancos();
						Iterator it = opc.iterator();
						while (it.hasNext()) {
							Frase frPreg = (Frase) it.next();
							Frase frRta = new Frase(frPreg.getOrden(), "");
							persistencia.hacerPersistente(frRta);
							conjResp.add(frRta);
						}
					} else if (pregOrden.getTipoPreg().compareTo(TIPO_PREGUNTA.FORMATO_TABLA) == 0) {
						PFormatoTabla pregFT = (PFormatoTabla) pregOrden;
						Set opc = pregFT.getPreguntas();
						Iterator it = opc.iterator();
						while (it.hasNext()) {
							Frase frPreg = (Frase) it.next();
							Frase frRta = new Frase(frPreg.getOrden(), "");
							persistencia.hacerPersistente(frRta);
							conjResp.add(frRta);
						}
					} else {
						// Question types without parts store a single text answer that starts
						// empty, not null.
						rtaUnica = "";
					}
					RespuestaEx resp = new RespuestaEx();
					// orden is 1-based and follows the order returned by
					// obtenerPreguntasCriteriosEval.
					resp.setOrden(p + 1);
					resp.setPreg(pregOrden);
					resp.setTipoPreg(pregOrden.getTipoPreg());
					resp.setConjRespuesta(conjResp);
					resp.setRespuesta(rtaUnica);
					resp.setNota(0);
					resp.setEvaluacionFinalizadaConRespuestas(exFinalizado);
					persistencia.hacerPersistente(resp);
					respuestas.add(resp);

					if (pregOrden.getTipoPreg().compareTo(TIPO_PREGUNTA.OPCION_MULTIPLE) == 0) {
						POpcionMultiple pregOM = (POpcionMultiple) pregOrden;
						Vector frasesAux = ordenarFrases(pregOM.getOpciones());
						Vector frase = new Vector();
						// posicionesAleatorias gives 1-based positions, hence the -1. The options
						// are expected to number exactly getCantOpciones(); fewer would make
						// elementAt throw.
						int[] pos = posicionesAleatorias(pregOM.getCantOpciones());
						for ( int i = 0; i < pregOM.getCantOpciones(); i++ )
							frase.addElement(frasesAux.elementAt(pos[i] - 1));
						// When options are alphabetical, the shuffle is replaced by a query sorted
						// by texto over the same ids. The ids are joined with "|" and the trailing
						// " |" is cut off.
						if (pregOM.isOrdenAlfabetico()) {
							String filtroFrases = "";
							Iterator iter = frase.iterator();
							while (iter.hasNext()) {
								Frase fr = (Frase) iter.next();
								filtroFrases += " id == " + fr.getId() + " |";
							}
							if (filtroFrases.length() > 2) filtroFrases = filtroFrases.substring(0, filtroFrases.length() - 2);
							frase = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Frase", "texto", filtroFrases);
						}
						for ( int j = 0; j < pregOM.getCantOpciones(); j++ ) {
							Frase fraseorden = (Frase) frase.elementAt(j);
							RespuestaExOrdenOpcion rtaopc = new RespuestaExOrdenOpcion();
							rtaopc.setFrase(fraseorden);
							rtaopc.setRespuestaEx(resp);
							rtaopc.setOrden(j + 1);
							persistencia.hacerPersistente(rtaopc);
						}
					}
					if (pregOrden.getTipoPreg().compareTo(TIPO_PREGUNTA.FORMATO_TABLA) == 0) {
						PFormatoTabla pregFT = (PFormatoTabla) pregOrden;
						Vector fraseRtaAux = ordenarFrases(pregFT.getRespuestas());
						Vector frasesRta = new Vector();
						int[] pos = posicionesAleatorias(pregFT.getCantRespuestas());
						for ( int i = 0; i < pregFT.getCantRespuestas(); i++ )
							frasesRta.addElement(fraseRtaAux.elementAt(pos[i] - 1));
						if (pregFT.isOrdenAlfabetico()) {
							String filtroFrases = "";
							// The alphabetical filter here iterates over all ordered answer
							// phrases (fraseRtaAux), not only the shuffled subset. Because of
							// that, the stored order count follows the query size, not
							// getCantRespuestas().
							Iterator iter = fraseRtaAux.iterator();
							while (iter.hasNext()) {
								Frase fr = (Frase) iter.next();
								filtroFrases += " id == " + fr.getId() + " |";
							}
							if (filtroFrases.length() > 2) filtroFrases = filtroFrases.substring(0, filtroFrases.length() - 2);
							frasesRta = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Frase", "texto", filtroFrases);
						}
						for ( int j = 0; j < frasesRta.size(); j++ ) {
							Frase fraseorden = (Frase) frasesRta.elementAt(j);
							RespuestaExOrdenOpcion rtaopc = new RespuestaExOrdenOpcion();
							rtaopc.setFrase(fraseorden);
							rtaopc.setRespuestaEx(resp);
							rtaopc.setOrden(j + 1);
							persistencia.hacerPersistente(rtaopc);
						}
					}
				}
				String msjSeg = "Creaci\u00f3n del examen para un alumno, selecci\u00f3n de preguntas que visualizar\u00e1";
				Long idp = idDocente;
				// With no teacher id, the student opening the exam is logged as the actor of entry
				// number 1.
				if (idDocente == null) {
					idp = idPersona;
					msjSeg = "Ingreso a rendir n\u00famero 1: Creaci\u00f3n del examen para un alumno, selecci\u00f3n de preguntas que visualizar\u00e1";//Primera entrada del alumno para hacer
				}
				registrarSeguimientoExamen(idp, idDocente != null, exFinalizado.getId(), exFinalizado, fechahoy, msjSeg);
			} else {
				actualizarExamenFinalizado(exFinalizado.getId(), ip);
			}
		} catch (Exception ee) {
			Utils.generarExcepcion(ee, this.getClass().getSimpleName() + ".java", "crearExamenFinalizado");
		}
		return exFinalizado;
	}

	/**
	 * @param idExamen: id del examen para validar si es rehacer
	 * @param idAlumno: id del alumno
	 * @return examenFinalizado
	 */
	public ExamenFinalizado examenFinalizadoParaRehacer(Long idExamen, Long idAlumno) throws Exception {
		try {
			// si esta entre las fechas de reasignacion con prorroga
			String filtro = "evaluacion.id==" + idExamen + " && alumno.id==" + idAlumno + " && ((reasignar==\"Rehacer\" && estadoEx==null) || " + "(reasignar==\"IncompletoRehacer\" && estadoEx==\"Incompleto\"))";
			Vector obj = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.ExamenFinalizado", filtro);
			if (obj.size() < 1) {
				return null;
			} else {
				ExamenFinalizado ef = (ExamenFinalizado) obj.elementAt(0);
				Date hoy = new Date();
				// The extension window is exclusive at both ends and both extension dates must be
				// set. If they are null the catch makes the method return null.
				if (ef.getFechaProrrogaInicio().before(hoy) && ef.getFechaProrrogaFin().after(hoy)) {
					return ef;
				}
			}
			return null;
		} catch (Exception ee) {
			Utils.generarExcepcion(ee, this.getClass().getSimpleName() + ".java", "examenFinalizadoParaRehacer");
			return null;
		}
	}

	/**
	 * @param idAlum: id del alumno
	 * @param idExamen: id del examen
	 * @param idPersona: id del usuario docente
	 * @param fechaProrrogaIni: fecha inicio de la prorroga
	 * @param fechaProrrogaFin: fecha fin de la prorroga
	 */
	@SuppressWarnings("unchecked")
	public void reasignar(Long idAlum, Long idExamen, Timestamp fechaProrrogaIni, Timestamp fechaProrrogaFin, Long idPersona) throws Exception {
		try {
			Examen examen = (Examen) persistencia.getObjectoPorId("persistencia.dominio.Examen", idExamen);
			String filtro = "evaluacion.id==" + idExamen + " && alumno.id==" + idAlum;
			Vector obj = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.ExamenFinalizado", filtro);
			// primero marco los anteriores como invalidos, siempre me quedo con la ultima reiniciada
			if (obj.size() >= 1) {
				for ( int j = 0; j < obj.size(); j++ ) {
					ExamenFinalizado exFin = (ExamenFinalizado) obj.elementAt(j);
					if (exFin.getReasignar() == null) {
						exFin.setReasignar("Invalido");
					} else {
						if (exFin.getReasignar().compareTo("Invalido") != 0) {
							exFin.setReasignar("Invalido");
						}
					}
				}
			}
			// nueva instancia para rehacer el examen
			ExamenFinalizado exFin = new ExamenFinalizado();
			Persona alumno = (Persona) persistencia.getObjectoPorId("persistencia.dominio.Persona", idAlum);
			exFin.setAlumno(alumno);
			exFin.setCorregido(false);
			exFin.setEvaluacion(examen);
			// "Rehacer" with a null estadoEx is the state crearExamenFinalizado looks for to
			// rebuild the questions on the student's first entry.
			exFin.setReasignar("Rehacer");
			exFin.setFechaProrrogaInicio(fechaProrrogaIni);
			exFin.setFechaProrrogaFin(fechaProrrogaFin);
			if (examen.isTemporizado()) {
				Timestamp tpoRest = new Timestamp(examen.getDuracion().getYear(), examen.getDuracion().getMonth(), examen.getDuracion().getDate(), examen.getDuracion().getHours(),
						examen.getDuracion().getMinutes(), examen.getDuracion().getSeconds(), 0);
				exFin.setTiempoRestante(tpoRest);
			}
			Date hoy = new Date();
			Timestamp fechahoy = new Timestamp(hoy.getYear(), hoy.getMonth(), hoy.getDate(), hoy.getHours(), hoy.getMinutes(), hoy.getSeconds(), 0);
			// fechaRealizacion stays null until the student enters, so examenFinalizadoParaRehacer
			// matches this attempt through estadoEx==null.
			exFin.setFechaRealizacion(null);
			persistencia.hacerPersistente(exFin);

			Texto eventoFinalizacion = new Texto();
			eventoFinalizacion.setTipoEvento(TIPO_EVENTO.PERS_EVAL + "_" + idExamen);
			eventoFinalizacion.setFecha(Utils.hoySqlDate());
			Aula aula = examen.getAula();
			Comunicacion comunicacion = aula.getCalendario();
			if (comunicacion == null) comunicacion = new Calendario();
			aula.setCalendario((Calendario) comunicacion);
			comunicacion = aula.getCalendario();
			eventoFinalizacion.setComunicacion(comunicacion);

			eventoFinalizacion.setFechaEvento(fechaProrrogaIni);
			eventoFinalizacion.setFechaFinEvento(fechaProrrogaFin);
			eventoFinalizacion.setPersona(alumno);
			// The per-student calendar event is always created, but it stays hidden when the exam
			// does not generate events. This lets a later edit turn it back on.
			eventoFinalizacion.setEliminado(!examen.isGenerarEvento());
			eventoFinalizacion.setTitulo("Rehacer " + examen.getNombre());
			eventoFinalizacion.setContenido("Plazo para rehacer el examen " + "\"" + examen.getNombre() + "\"");
			eventoFinalizacion.setGenerarAlerta(false);
			persistencia.hacerPersistente(eventoFinalizacion);

			Publicacion publicacion = new Publicacion();
			publicacion.setBorrador(!examen.isPublicado());
			publicacion.setFechaApertura(null);
			publicacion.setFechaCierre(null);
			publicacion.setTipoPublicacion(TIPO_PUBLICACION.SIEMPRE);
			publicacion.setGeneradoPor(TIPO_PUBLICACION.GENERADA_POR_CALENDARIO_EVALUACION_PERSONA);
			// idsGenera needs the event id, so the event is made persistent first (1056) and the
			// publication is created only after that.
			publicacion.setIdsGenera(eventoFinalizacion.getId() + "_" + idExamen + "_" + alumno.getId());
			persistencia.hacerPersistente(publicacion);

			eventoFinalizacion.setPublicacion(publicacion);

			String msjSeg = "Se asigna una pr\u00f3rroga del examen";
			registrarSeguimientoExamen(idPersona, true, exFin.getId(), exFin, fechahoy, msjSeg);
		} catch (Exception ee) {
			Utils.generarExcepcion(ee, this.getClass().getSimpleName() + ".java", "reasignar");
		}
	}

	/**
	 * @param idExFin: id del examen finalizado
	 * @param fechaProrrogaIni: fecha inicio de la prorroga
	 * @param fechaProrrogaFin: fecha fin de la prorroga
	 * @param idPersona: id del usuario docente
	 */
	@SuppressWarnings("unchecked")
	public void modificarProrroga(Long idExFin, Timestamp fechaProrrogaIni, Timestamp fechaProrrogaFin, Long idPersona) throws Exception {
		try {
			ExamenFinalizado exFin = (ExamenFinalizado) persistencia.getObjectoPorId("persistencia.dominio.ExamenFinalizado", idExFin);
			// imports is never passed to the query.
			String imports = "import java.sql.Timestamp";
			String parametros = "java.sql.Timestamp fechaIni ,java.sql.Timestamp fechaFin";
			// The event is found by its old extension dates, so it must be looked up before exFin
			// is given the new dates. Changing the order would leave the event unmatched.
			String filtro = "tipoEvento==\"" + TIPO_EVENTO.PERS_EVAL + "_" + exFin.getEvaluacion().getId() + "\" && " + "persona.id==" + exFin.getAlumno().getId()
					+ " && fechaEvento == fechaIni && fechaFinEvento == fechaFin";
			Vector textos = persistencia.getObjectosPorClase("persistencia.dominio.Texto", "", filtro, "", parametros, exFin.getFechaProrrogaInicio(), exFin.getFechaProrrogaFin(), null);
			if (textos.size() > 0) {
				Texto eventoFinalizacion = (Texto) textos.elementAt(0);
				eventoFinalizacion.setFechaEvento(fechaProrrogaIni);
				eventoFinalizacion.setFechaFinEvento(fechaProrrogaFin);
			}

			exFin.setFechaProrrogaInicio(fechaProrrogaIni);
			exFin.setFechaProrrogaFin(fechaProrrogaFin);
			String msjSeg = "Se modifica el plazo de pr\u00f3rroga";
			registrarSeguimientoExamen(idPersona, true, idExFin, exFin, Utils.hoySqlDate(), msjSeg);
		} catch (Exception ee) {
			Utils.generarExcepcion(ee, this.getClass().getSimpleName() + ".java", "modificarProrroga");
		}
	}

	/**
	 * pone en estado eliminado la entrega realizada por el alumno
	 * @param idExFin: id del examen finalizado
	 * @param idPersona: id del usuario docente
	 */
	public void eliminarEntregaExamen(Long idExFin, Long idPersona) throws Exception {
		try {
			ExamenFinalizado exFin = (ExamenFinalizado) persistencia.getObjectoPorId("persistencia.dominio.ExamenFinalizado", idExFin);
			exFin.setEliminado(true);
			String msjSeg = "Se elimina la entrega del examen";
			registrarSeguimientoExamen(idPersona, true, idExFin, exFin, Utils.hoySqlDate(), msjSeg);
		} catch (Exception ee) {
			Utils.generarExcepcion(ee, this.getClass().getSimpleName() + ".java", "eliminarEntregaExamen");
		}
	}

	/**
	 * @param idExamen: id del examen
	 * @return vector con obj: exFin (ExamenFinalizado)
	 */
	public Vector getExamenFinalizadoParaCorregir(Long idExamen) throws Exception {
		Vector exFinACorregir = new Vector();
		try {
			// Finished attempts are listed right away. Incomplete attempts are listed only once
			// exIncompletosCaducados says their time has run out.
			String filtro = "evaluacion.id==" + idExamen + " && corregido==false && estadoEx==\"Finalizado\" && (reasignar==\"Rehizo\" || reasignar==null) ";
			exFinACorregir = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.ExamenFinalizado", "alumno.apellido", filtro);

			String filtroExIncomp = "evaluacion.id==" + idExamen + " && corregido==false && estadoEx==\"Incompleto\" && (reasignar==null || reasignar==\"IncompletoRehacer\" "
					+ "|| reasignar==\"Norehacer\")";
			Vector exFinIncomplACorregir = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.ExamenFinalizado", "alumno.apellido", filtroExIncomp);
			Date hoy = new Date();
			for ( int i = 0; i < exFinIncomplACorregir.size(); i++ ) {
				ExamenFinalizado exFin = (ExamenFinalizado) exFinIncomplACorregir.elementAt(i);
				if (exFin.exIncompletosCaducados(hoy)) {
					exFinACorregir.add(exFin);
				}
			}
			return exFinACorregir;
		} catch (Exception ee) {
			Utils.generarExcepcion(ee, this.getClass().getSimpleName() + ".java", "getExamenFinalizadoParaCorregir");
		}
		return exFinACorregir;
	}

	/**
	 * @param idExamen: id del examen
	 * @return vector con obj: exFin (ExamenFinalizado)
	 */
	public Vector getExamenFinalizadoCorregidos(Long idExamen) throws Exception {
		try {
			String filtro = "evaluacion.id==" + idExamen + " && corregido==" + true + " && (reasignar==null || reasignar!=\"Invalido\")";
			return persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.ExamenFinalizado", "alumno.apellido", filtro);
		} catch (Exception ee) {
			Utils.generarExcepcion(ee, this.getClass().getSimpleName() + ".java", "getExamenFinalizadoCorregidos");
			return null;
		}
	}

	/**
	 * @param idExamen: id del examen
	 * @param idUsr: id del usuario que califico
	 * @return vector con obj: exFin (ExamenFinalizado)
	 */
	public Vector getExamenFinalizadoCorregidosPorUsuario(Long idExamen, Long idUsr) throws Exception {
		try {
			String filtro = "evaluacion.id==" + idExamen + " && corregido==" + true + " && persona.id==" + idUsr + " && (reasignar==null || reasignar!=\"Invalido\")";
			return persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.ExamenFinalizado", "alumno.apellido", filtro);
		} catch (Exception ee) {
			Utils.generarExcepcion(ee, this.getClass().getSimpleName() + ".java", "getExamenFinalizadoCorregidosPorUsuario");
			return null;
		}
	}

	/**
	 * @param idAula: id del aula
	 * @param idPersona: id del alumno
	 * @param fechaUltAcceso: fecha de ultimo acceso
	 * @return vector con obj: exFin(ExamenFinalizado)
	 */
	@SuppressWarnings("unchecked")
	public Vector getExamenesCorregidos(Long idAula, Long idPersona, Timestamp fechaUltAcceso) throws Exception {
		Vector exFinCorrManual = new Vector();
		try {
			Vector exFinCorregidos = new Vector();
			String filtro = "evaluacion.aula.id==" + idAula + " && alumno.id==" + idPersona + " && corregido==true && evaluacion.eliminado==false && "
					+ "estadoEx==\"Finalizado\" && (reasignar==\"Rehizo\" || reasignar==null) ";
			// fechaUltAcc is bound as a query parameter. Only attempts graded since the student's
			// last access are considered.
			filtro = filtro + " && fechaCalificado >= " + "fechaUltAcc";
			String parametros = "java.sql.Timestamp fechaUltAcc";
			exFinCorregidos = persistencia.getObjectosPorClase("persistencia.dominio.ExamenFinalizado", "alumno.apellido",
					filtro, "", parametros, fechaUltAcceso, null, null);

			String filtroCorr = "evaluacion.aula.id==" + idAula + " && alumno.id==" + idPersona
					+ " && corregido==true && evaluacion.eliminado==false && estadoEx==\"Incompleto\" && (reasignar==null || reasignar==\"IncompletoRehacer\" || reasignar==\"Norehacer\")";
			filtroCorr = filtroCorr + " && fechaCalificado >= " + "fechaUltAcc";
			Vector exFinIncomplCorregidos = persistencia.getObjectosPorClase("persistencia.dominio.ExamenFinalizado", "alumno.apellido",
					filtroCorr, "", parametros, fechaUltAcceso, null, null);
			Date hoy = new Date();
			for ( int i = 0; i < exFinIncomplCorregidos.size(); i++ ) {
				ExamenFinalizado exFin = (ExamenFinalizado) exFinIncomplCorregidos.elementAt(i);
				if (exFin.exIncompletosCaducados(hoy)) {
					exFinCorregidos.add(exFin);
				}
			}

			// Only attempts that contain an open-answer question are returned, since only those
			// were graded by hand.
			if (exFinCorregidos.size() > 0) {
				for ( int i = 0; i < exFinCorregidos.size(); i++ ) {
					ExamenFinalizado exFin = (ExamenFinalizado) exFinCorregidos.elementAt(i);
					Set rtas = exFin.getRespuestas();
					boolean correccionDoc = false;
					Iterator irtas = rtas.iterator();
					while (irtas.hasNext() && !correccionDoc) {
						RespuestaEx resp = (RespuestaEx) irtas.next();
						if (resp.getTipoPreg().compareTo(TIPO_PREGUNTA.RESPUESTA_ABIERTA) == 0) {
							correccionDoc = true;
						}
					}
					if (correccionDoc) {
						exFinCorrManual.add(exFin);
					}
				}
				return exFinCorrManual;
			} else {
				return exFinCorrManual;
			}
		} catch (Exception ee) {
			Utils.generarExcepcion(ee, this.getClass().getSimpleName() + ".java", "getExamenesCorregidos");
		}
		return exFinCorrManual;
	}

	/**
	 * guarda la nota del examen completo realizado por el alumno
	 * @param idExFinalizado: id del examen finalizado
	 * @param nota: nota del examen
	 * @param corregido: boolean que indica si el examen esta corregido o no
	 * @param idAutorCalif: id del usuario docente que califica el examen
	 */
	public void guardarNotaExamen(Long idExFinalizado, double nota, boolean corregido, Long idAutorCalif) throws Exception {
		try {
			Timestamp fechaHoy = Utils.hoySqlDate();
			ExamenFinalizado exFin = (ExamenFinalizado) persistencia.getObjectoPorId("persistencia.dominio.ExamenFinalizado", idExFinalizado);
			exFin.setCorregido(corregido);
			exFin.setNotaFinal(nota);
			exFin.setFechaCalificado(fechaHoy);
			if (idAutorCalif != null) {
				Persona autor = (Persona) persistencia.getObjectoPorId("persistencia.dominio.Persona", idAutorCalif);
				exFin.setPersona(autor);
			}
			String msjSeg = "Se califica el examen. Nota Final: " + nota;
			// idAutorCalif may be null. In that case the tracking entry is registered with a null
			// person.
			registrarSeguimientoExamen(idAutorCalif, true, idExFinalizado, exFin, fechaHoy, msjSeg);
		} catch (Exception ee) {
			Utils.generarExcepcion(ee, this.getClass().getSimpleName() + ".java", "guardarNotaExamen");
		}
	}

	/**
	 * @param idAlumno: id del alumno
	 * @param idExamen: id del examen
	 * @return vector con obj: exFin (ExamenFinalizado)
	 */
	public Vector getHistorialExFin(Long idAlumno, Long idExamen) throws Exception {
		try {
			String filtro2 = "alumno.id==" + idAlumno + " && evaluacion.id==" + idExamen;
			return persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.ExamenFinalizado", "fechaRealizacion", filtro2);
		} catch (Exception ee) {
			Utils.generarExcepcion(ee, this.getClass().getSimpleName() + ".java", "getHistorialExFin");
			return null;
		}
	}

	/**
	 * @param idAlumno: id del alumno
	 * @param idExamen: id del examen
	 * @return vector con obj: exFin (ExamenFinalizado)
	 */
	public Vector getHistorialExFinActivos(Long idAlumno, Long idExamen) throws Exception {
		try {
			String filtro2 = "alumno.id==" + idAlumno + " && evaluacion.id==" + idExamen + " && eliminado==false";
			return persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.ExamenFinalizado", "fechaRealizacion", filtro2);
		} catch (Exception ee) {
			Utils.generarExcepcion(ee, this.getClass().getSimpleName() + ".java", "getHistorialExFin");
			return null;
		}
	}

	/**
	 * obtengo el examen activo (no invalidado) del alumno
	 * @param idAlumno: id del alumnos
	 * @param idExamen: id del examen
	 * @return examenFinalizado(ExamenFinalizado)
	 */
	public ExamenFinalizado getExamenFinalizadoAlumnoActivo(Long idAlumno, Long idExamen) throws Exception {
		try {
			// verifico si existe el ExamenFinalizado
			String filtro = "alumno.id==" + idAlumno + " && evaluacion.id==" + idExamen;
			Vector examenFinalizado = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.ExamenFinalizado", filtro);
			if (examenFinalizado == null || examenFinalizado.size() <= 0) {
				return null;
			} else {
				// null reasignar is listed explicitly because a comparison with "Invalido" alone
				// would leave out rows that have no reassignment.
				String filtro2 = "alumno.id==" + idAlumno + " && evaluacion.id==" + idExamen + " && (reasignar==null || (reasignar!=null && reasignar!=\"Invalido\"))";
				Vector examenFinalizado2 = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.ExamenFinalizado", "fechaRealizacion", filtro2);
				// The first query only checks that some attempt exists. If every attempt is
				// "Invalido", the second query is empty and elementAt(0) throws, which the catch
				// turns into null. When more than one attempt is valid, the one with the earliest
				// fechaRealizacion is returned.
				return (ExamenFinalizado) examenFinalizado2.elementAt(0);
			}
		} catch (Exception ee) {
			Utils.generarExcepcion(ee, this.getClass().getSimpleName() + ".java", "getExamenFinalizadoAlumnoActivo");
			return null;
		}
	}

	/**
	 * devuelve si existen o no examenes/examenFinalizados para una evaluacion
	 * @param idEval: id de la evaluacion
	 * @return true si existen examenes finalizados para la evaluacion
	 */
	public boolean hayExamenesFinalizadosAlumno(Long idEval) throws Exception {
		try {
			String filtro2 = "evaluacion.id==" + idEval;
			Vector obj = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.ExamenFinalizado", filtro2);
			if (obj.size() > 0) {
				return true;
			} else {
				return false;
			}
		} catch (Exception ee) {
			Utils.generarExcepcion(ee, this.getClass().getSimpleName() + ".java", "hayExamenesFinalizadosAlumno");
			return false;
		}
	}

	/**
	 * guarda el comentario y la nota para la pregunta del examen finalizado por el alumno
	 * @param idRespuesta: id de la respuesta
	 * @param justificacion: string que describe la correccion de la respuesta
	 * @param nota: nota asignada a la respuesta
	 */
	public void guardarJustificacionRespuesta(Long idRespuesta, String justificacion, double nota) throws Exception {
		try {
			RespuestaEx resp = (RespuestaEx) persistencia.getObjectoPorId("persistencia.dominio.RespuestaEx", idRespuesta);
			// An empty or null justification keeps the previous one.
			if (justificacion != null && justificacion.compareTo("") != 0) {
				resp.setJustificacion(justificacion);
			}
			// la 1° vez guardo la puntuacion por default
			if (resp.getTipoPreg().compareTo(TIPO_PREGUNTA.RESPUESTA_ABIERTA) != 0) {
				// For auto-graded types, the first time a teacher overrides a score the automatic
				// note is kept in notaAutomatica. If the automatic note was 0, that state cannot
				// be told apart from "not saved yet".
				if (resp.getNotaAutomatica() == 0 && resp.getNota() != nota) {
					resp.setNotaAutomatica(resp.getNota());
				}
			}
			resp.setNota(nota);
		} catch (Exception ee) {
			Utils.generarExcepcion(ee, this.getClass().getSimpleName() + ".java", "guardarJustificacionRespuesta");
		}
	}

	/**
	 * guarda el examen del alumno o el examen automatico al caduca
	 * el tiempo del examen guarda las respuestas seleccionadas y los datos del fin de la evaluacion
	 * @param idExamen: id del examen
	 * @param idPersona: id del alumno
	 * @param idExFin: id del ExamenFinalizado, puede ser null, y se obtiene buscando el idAlumno
	 * @param estado: estado del examen (Finalizado o Incompleto)
	 * @param tpoRestante: tiempo restante del examen
	 * @param guardadoDesde: origen de la finalizacion del examen
	 * @return idExFin(ExamenFinalizado)
	 */
	public Long guardarExamenAlumno(Long idExamen, Long idPersona, Long idExFin, String estado, Timestamp tpoRestante, String guardadoDesde) throws Exception {
		try {
			ExamenFinalizado exFin = null;
			if (idExFin != null) {
				exFin = (ExamenFinalizado) persistencia.getObjectoPorId("persistencia.dominio.ExamenFinalizado", idExFin);
			} else {
				exFin = getExamenFinalizadoAlumnoActivo(idPersona, idExamen);
			}
			Date hoy = new Date();
			Timestamp fechahoy = new Timestamp(hoy.getYear(), hoy.getMonth(), hoy.getDate(), hoy.getHours(), hoy.getMinutes(), hoy.getSeconds(), 0);
			exFin.setTiempoRestante(tpoRestante);
			exFin.setCorregido(false);
			exFin.setEstadoEx(estado);
			exFin.setGuardadoDesde(guardadoDesde);

			// si estaba rehaciendo debo cambiar la reasignacion segun el estado del examen final
			if (exFin.getReasignar() != null && (exFin.getReasignar().compareTo("Rehacer") == 0 || exFin.getReasignar().compareTo("IncompletoRehacer") == 0)) {
				if (estado.compareTo("Finalizado") == 0) {
					exFin.setReasignar("Rehizo");
				} else {
					// The reassignment state is built from the delivered state, so "Incompleto"
					// becomes "IncompletoRehacer". That is the value examenFinalizadoParaRehacer
					// and the grading filters look for; any other state string would produce a
					// value no filter matches.
					exFin.setReasignar(estado + "Rehacer");
				}
			}
			// el tiempo transcurrido se cuenta desde la fecha mas reciente entre la ultima realizacion y el ultimo ingreso,
			// acumulado al tiempo de realizacion previo

			long fechaCalcular = 0;
			// Elapsed time is measured from whichever is later, the last save (fechaRealizacion)
			// or the last entry (ultimoIngreso), so a re-entry does not count the time spent away
			// from the exam. Example: saved at 10:00, re-entered at 10:30 and now 10:40 gives 10
			// minutes, added to the stored tiempoRealizacion in milliseconds.
			if (exFin.getFechaRealizacion().after(exFin.getUltimoIngreso())) {
				fechaCalcular = exFin.getFechaRealizacion().getTime();
			} else {
				fechaCalcular = exFin.getUltimoIngreso().getTime();
			}
			// fechaRealizacion must already be set (crearExamenFinalizado sets it on first entry);
			// if it is null the call fails and the method returns null through the catch.
			long duracionParcial = fechahoy.getTime() - fechaCalcular;
			if (exFin.getTiempoRealizacion() != null) {
				duracionParcial += exFin.getTiempoRealizacion();
			}
			exFin.setTiempoRealizacion(new Long(duracionParcial));
			exFin.setFechaRealizacion(fechahoy);

			// Open-answer questions are never added to the automatic total and leave the attempt
			// uncorrected, so a teacher has to grade it. Every other answer adds its stored note,
			// rounded to 3 decimals at each step.
			boolean corregido = true;
			// si hay respuestas abiertas, no esta corregido
			double notaTotal = 0;
			Set respuestas = exFin.getRespuestas();
			Iterator it = respuestas.iterator();
			while (it.hasNext()) {
				RespuestaEx resp = (RespuestaEx) it.next();
				if (resp.getTipoPreg().compareTo(TIPO_PREGUNTA.RESPUESTA_ABIERTA) == 0) {
					corregido = false;
				} else {
					notaTotal = Utils.redondear(notaTotal + resp.getNota(), 3);
				}
			}
			exFin.setCorregido(corregido);
			exFin.setNotaFinal(notaTotal);
			exFin.setFechaCalificado(fechahoy);

			String descripcion = "";
			if (guardadoDesde.compareTo("AUTOMATICO-DURACION") == 0) {
				descripcion = "El examen se entreg\u00f3 automaticamente al caducar la duraci\u00f3n";
			}
			if (guardadoDesde.compareTo("AUTOMATICO-DISPONIBILIDAD") == 0) {
				descripcion = "El examen se entreg\u00f3 automaticamente al caducar la disponibilidad";
			}
			if (guardadoDesde.compareTo("MANUAL") == 0) {
				descripcion = "El alumno efectu\u00f3 la entrega del examen";
			}
			if (guardadoDesde.compareTo("AUTOMATICO-GUARDADO") == 0) {
				descripcion = "Se efectu\u00f3 el guardado de la respuesta por estar m\u00e1s de tres minutos en la misma pregunta";
			}
			// el guardado automatico no se registra en el seguimiento
			if (guardadoDesde.compareTo("AUTOMATICO-GUARDAR") == 0) {
			} else if (descripcion.length() > 0) {
				registrarSeguimientoExamen(idPersona, false, exFin.getId(), exFin, fechahoy, descripcion);
			}
			return exFin.getId();
		} catch (Exception ee) {
			ee.printStackTrace();
			Utils.generarExcepcion(ee, this.getClass().getSimpleName() + ".java", "guardarExamenAlumno");
			return null;
		}
	}

	@SuppressWarnings("unchecked")
	public Vector getCalificaciones(Long idAula, Long idPersona) throws Exception {
		Vector calificados = new Vector();
		try {
			String filtro = "evaluacion.aula.id==" + idAula + " && evaluacion.eliminado == false && alumno.id==" + idPersona + " && estadoEx==\"Finalizado\" "
					+ "&& (reasignar ==null || reasignar==\"Rehizo\")";
			calificados = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.ExamenFinalizado", "fechaRealizacion", filtro);

			String filtroExIncomp = "evaluacion.aula.id==" + idAula + " && evaluacion.eliminado == false && alumno.id==" + idPersona + " && estadoEx==\"Incompleto\""
					+ " && (reasignar==null || reasignar==\"IncompletoRehacer\" || reasignar==\"Norehacer\")";
			// The incomplete attempts are sorted by surname and appended after the finished ones,
			// so the result is not in one overall order.
			Vector califIncompl = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.ExamenFinalizado", "alumno.apellido", filtroExIncomp);

			Date hoy = new Date();
			for ( int i = 0; i < califIncompl.size(); i++ ) {
				ExamenFinalizado exFin = (ExamenFinalizado) califIncompl.elementAt(i);
				if (exFin.exIncompletosCaducados(hoy)) {
					calificados.add(exFin);
				}
			}
			return calificados;
		} catch (Exception ee) {
			Utils.generarExcepcion(ee, this.getClass().getSimpleName() + ".java", "getCalificaciones");
		}
		return calificados;
	}

	/**
	 * @param idEx: id del examen
	 * @return cantidad de alumnos que hicieron al menos el examen una vez
	 */
	public int cantidadRealizacionesExamen(Long idEx) throws Exception {
		try {
			Vector examenesRealizados = new Vector();
			String filtro = "evaluacion.id==" + idEx;
			Vector examenesR = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.ExamenFinalizado", filtro);
			for ( int i = 0; i < examenesR.size(); i++ ) {
				ExamenFinalizado exFin = (ExamenFinalizado) examenesR.elementAt(i);
				boolean encontrado = false;
				// The result counts distinct students, not attempts. The scan is quadratic in the
				// number of attempts.
				for ( int j = 0; j < examenesRealizados.size() && !encontrado; j++ ) {
					ExamenFinalizado exFin1 = (ExamenFinalizado) examenesRealizados.elementAt(j);
					if (exFin1.getAlumno().getId().equals(exFin.getAlumno().getId())) {
						encontrado = true;
					}
				}
				if (!encontrado) {
					examenesRealizados.add(exFin);
				}
			}
			return examenesRealizados.size();
		} catch (Exception ee) {
			Utils.generarExcepcion(ee, this.getClass().getSimpleName() + ".java", "cantidadRealizacionesExamen");
			return 0;
		}
	}

	public int cantidadEntregasFinales(Long idEx) throws Exception {
		try {
			Vector examenesRealizados = new Vector();
			String filtro = "evaluacion.id==" + idEx + " && estadoEx==\"Finalizado\" && (reasignar ==null || reasignar==\"Rehizo\")";
			Vector examenesR = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.ExamenFinalizado", filtro);
			for ( int i = 0; i < examenesR.size(); i++ ) {
				ExamenFinalizado exFin = (ExamenFinalizado) examenesR.elementAt(i);
				boolean encontrado = false;
				for ( int j = 0; j < examenesRealizados.size() && !encontrado; j++ ) {
					ExamenFinalizado exFin1 = (ExamenFinalizado) examenesRealizados.elementAt(j);
					if (exFin1.getAlumno().getId().equals(exFin.getAlumno().getId())) {
						encontrado = true;
					}
				}
				if (!encontrado) {
					examenesRealizados.add(exFin);
				}
			}
			return examenesRealizados.size();
		} catch (Exception ee) {
			Utils.generarExcepcion(ee, this.getClass().getSimpleName() + ".java", "cantidadEntregasFinales");
			return 0;
		}
	}

	public int cantidadEntregasParciales(Long idEx) throws Exception {
		try {
			Vector examenesRealizados = new Vector();
			// "Norehacer" is not counted here, though the grading lists do count it.
			String filtro = "evaluacion.id==" + idEx + " && estadoEx==\"Incompleto\" && (reasignar==null || reasignar==\"IncompletoRehacer\")";
			Vector examenesR = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.ExamenFinalizado", filtro);
			for ( int i = 0; i < examenesR.size(); i++ ) {
				ExamenFinalizado exFin = (ExamenFinalizado) examenesR.elementAt(i);
				boolean encontrado = false;
				for ( int j = 0; j < examenesRealizados.size() && !encontrado; j++ ) {
					ExamenFinalizado exFin1 = (ExamenFinalizado) examenesRealizados.elementAt(j);
					if (exFin1.getAlumno().getId().equals(exFin.getAlumno().getId())) {
						encontrado = true;
					}
				}
				if (!encontrado) {
					examenesRealizados.add(exFin);
				}
			}
			return examenesRealizados.size();
		} catch (Exception ee) {
			Utils.generarExcepcion(ee, this.getClass().getSimpleName() + ".java", "cantidadEntregasParciales");
			return 0;
		}
	}

	/**
	 * actualiza al volver a ingresar al examen la fecha de ultimo ingreso y la cantidad de ingresos,
	 * y elimina los archivos de entregas parciales
	 * @param idExFinaliz: id del examen finalizado
	 * @param ip: ip del cliente
	 */
	@SuppressWarnings("unchecked")
	public void actualizarExamenFinalizado(Long idExFinaliz, String ip) throws Exception {
		try {
			ExamenFinalizado examenFin = (ExamenFinalizado) persistencia.getObjectoPorId("persistencia.dominio.ExamenFinalizado", idExFinaliz);
			Date hoy = new Date();
			Timestamp fechahoy = new Timestamp(hoy.getYear(), hoy.getMonth(), hoy.getDate(), hoy.getHours(), hoy.getMinutes(), hoy.getSeconds(), 0);
			examenFin.setUltimoIngreso(fechahoy);
			// An attempt that has no first entry yet (for example one created by reasignar) counts
			// this entry as number 2.
			if (examenFin.getPrimerIngreso() == null) {
				examenFin.setPrimerIngreso(fechahoy);
				examenFin.setTiempoRealizacion(null);
				examenFin.setCantidadIngresos(2);
				examenFin.setHost(ip);
			} else {
				examenFin.setCantidadIngresos(examenFin.getCantidadIngresos() + 1);
			}

			examenFin.setGuardadoDesde("AUTOMATICO-REINICIO");

			// Re-entering throws away partial deliveries. The file is removed from disk, the link
			// is cleared before the Archivo row is deleted, and then the DescargaExamen rows are
			// deleted.
			Vector entregaParcial = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.DescargaExamen", "fecha descending", "examenFinalizado.id==" + idExFinaliz
					+ " && tipo==\"entregaParcialExamen\"");
			for ( int i = 0; i < entregaParcial.size(); i++ ) {
				DescargaExamen descarga = (DescargaExamen) entregaParcial.elementAt(i);
				Archivo f = descarga.getArchivo();
				File archivoParcial = new File(f.getPath(), f.getNombre());
				if (archivoParcial.isFile()) archivoParcial.delete();
				descarga.setArchivo(null);
				persistencia.deletePersistente(f);
			}
			persistencia.deletePersistente(entregaParcial);
			String msjSeg = "Ingreso a rendir n\u00famero " + examenFin.getCantidadIngresos();
			registrarSeguimientoExamen(examenFin.getAlumno().getId(), false, idExFinaliz, examenFin, fechahoy, msjSeg);

		} catch (Exception ee) {
			// The error is reported under another method's name.
			Utils.generarExcepcion(ee, this.getClass().getSimpleName() + ".java", "cantidadEntregasParciales");
		}
	}

	public Long generarSeguimientoDescarga(ExamenFinalizado exFin, String pathArchivoAbsoluto, String nombreArchivo, String tipo, Long idDocente) throws Exception {
		try {
			File file = new File(pathArchivoAbsoluto + nombreArchivo);
			Archivo archivo = new Archivo();
			archivo.setPath(pathArchivoAbsoluto);
			archivo.setNombre(nombreArchivo);
			archivo.setCantidadDownloads(new Integer(0));
			archivo.setFechaUp(Utils.hoySqlDate());
			archivo.setTiempoEstimado("arch_desc_eval");
			Float tamFile = new Float(file.length() / 1000.0);
			archivo.setTamanio(tamFile);
			archivo.setEscaneadoOk(resultadoEscaneo);
			persistencia.hacerPersistente(archivo);
			Timestamp fechaHoy = Utils.hoySqlDate();

			DescargaExamen descarga = new DescargaExamen();
			descarga.setExamenFinalizado(exFin);
			descarga.setExamen((Examen) exFin.getEvaluacion());
			descarga.setArchivo(archivo);
			descarga.setFecha(fechaHoy);
			descarga.setTipo(tipo);
			persistencia.hacerPersistente(descarga);
			String msj = "Efect\u00faa una descarga de las respuestas del examen";
			if (tipo.compareTo("versionImpresaExamen") == 0) {
				msj = "Genera el PDF de preguntas para responder a mano";
			}

			if (tipo.compareTo("entregaParcialExamen") == 0) {
				msj = "Genera el PDF de las respuestas del examen, dado que se entrego parcialmente";
			}
			if (tipo.compareTo("descargaExamen") == 0) {
				msj = "Genera el PDF de descarga de las respuestas del examen, durante su realizaci\u00f3n";
			}
			if (tipo.compareTo("entregaExamen") == 0) {
				msj = "Genera el PDF con las respuestas del examen, luego de entregado";
			}

			Long idPersona = exFin.getAlumno().getId();
			if (idDocente != null) {
				idPersona = idDocente;
			}
			registrarSeguimientoExamen(idPersona, idDocente != null, exFin.getId(), exFin, fechaHoy, msj);
			return descarga.getId();
		} catch (Exception ee) {
			ee.printStackTrace();
			Utils.generarExcepcion(ee, this.getClass().getSimpleName() + ".java", "generarSeguimientoDescarga");
			return null;
		}
	}

	/**
	 * Registrar el comentario en la tabla DescargaExamen
	 * @param idDescarga: id del archivo/descarga
	 * @param comentario: descripcion del docente acerca de la corrección del examen
	 * @return msg
	 */
	public String registrarComentario(Long idDescarga, String comentario, Long idPersona) throws Exception {
		try {
			DescargaExamen desc = (DescargaExamen) persistencia.getObjectoPorId("persistencia.dominio.DescargaExamen", idDescarga);
			desc.setComentario(comentario);

			String msj = "Se efectua comentario de la descarga realizada";
			registrarSeguimientoExamen(idPersona, false, desc.getExamenFinalizado().getId(), desc.getExamenFinalizado(), Utils.hoySqlDate(), msj);
			return UtilsGetHtmlResponsivo.getHTMLAlertaMensajeCorrecto("", "Se registro el comentario al archivo " + desc.getArchivo().getNombre());
		} catch (Exception ee) {
			ee.printStackTrace();
			Utils.generarExcepcion(ee, this.getClass().getSimpleName() + ".java", "registrarComentario");
			return "Error";
		}
	}

	@SuppressWarnings("unchecked")
	public void cambioExamenPrincipal(Long idExamen, Long idPers, Long idExFinPpal) throws Exception {
		try {
			Vector historial = getHistorialExFin(idPers, idExamen);
			for ( int i = 0; i < historial.size(); i++ ) {
				ExamenFinalizado exFin = (ExamenFinalizado) historial.elementAt(i);
				// The chosen attempt gets its reassignment state back from its estadoEx and
				// whether it had an extension. Every other attempt becomes "Invalido".
				if (exFin.getId().equals(idExFinPpal)) {
					if (exFin.getEstadoEx() == null) {
						exFin.setReasignar("Rehacer");
					} else if (exFin.getEstadoEx().compareTo("Incompleto") == 0) {
						if (exFin.getFechaProrrogaFin() == null) {
							exFin.setReasignar(null);
						} else {
							exFin.setReasignar("IncompletoRehacer");
						}
					} else if (exFin.getEstadoEx().compareTo("Finalizado") == 0) {
						if (exFin.getFechaProrrogaFin() == null) {
							exFin.setReasignar(null);
						} else {
							exFin.setReasignar("Rehizo");
						}
					}
				} else {
					// This compares estadoEx, not reasignar, against "Invalido". As a result every
					// other attempt is marked "Invalido" even when it already was.
					if (exFin.getEstadoEx() == null || (exFin.getEstadoEx() != null && exFin.getEstadoEx().compareTo("Invalido") != 0)) {
						exFin.setReasignar("Invalido");
					}
				}
			}
		} catch (Exception ee) {
			ee.printStackTrace();
			Utils.generarExcepcion(ee, this.getClass().getSimpleName() + ".java", "cambioExamenPrincipal");
		}
	}
}
