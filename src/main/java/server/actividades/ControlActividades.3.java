package server.actividades;

import cliente.pagina.Pagina;
import comun.constantes.ACCIONES_A_REALIZAR;
import comun.constantes.ARCHIVO_DE;
import comun.constantes.ATRIBUTOS_SESSION;
import comun.constantes.ESTADO_GRUPOS;
import comun.constantes.RECURSOS;
import comun.constantes.TEXTOS;
import comun.constantes.TIPOS_CALIFICACION;
import comun.constantes.TIPO_ACTIVIDAD;
import comun.constantes.TIPO_ACTIVIDAD_EN_GRUPOS;
import comun.constantes.TIPO_AULAS;
import comun.constantes.TIPO_EVENTO;
import comun.constantes.TIPO_PUBLICACION;

import java.io.File;
import java.sql.Timestamp;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.Vector;
import persistencia.dominio.Actividad;
import persistencia.dominio.Aula;
import persistencia.dominio.Calendario;
import persistencia.dominio.Comision;
import persistencia.dominio.Comunicacion;
import persistencia.dominio.Grupo;
import persistencia.dominio.Nota;
import persistencia.dominio.NotaAprobarActividad;
import persistencia.dominio.Participante;
import persistencia.dominio.Persona;
import persistencia.dominio.Publicacion;
import persistencia.dominio.Texto;
import persistencia.dominio.TipoActividad;
import persistencia.dominio.TipoCalificacion;
import persistencia.dominio.ValorCalificacion;

import server.Control;
import server.aula.ControlAula;
import server.datosPersonales.ControlConfiguracionPersonal;
import server.grupo.ControlGrupo;
import server.multiplesAdjuntos.ControlMultiplesAdjuntos;

import utils.ManejoString;
import utils.Utils;
import utils.UtilsGenerarHtml;

/**
 * Server-side logic for course activities. It creates or updates an activity together with its
 * publication, passing grade, attachments and calendar events, and leaves the data for the
 * notification mail in the session.
 */
public class ControlActividades extends Control {

    /**
     * Creates the activity when idActividad does not exist yet, otherwise updates it. Returns a
     * TEXTOS message, an error text from the group check, or "" when an exception was caught.
     * nivel chooses the entity class loaded for idAulaOComision, and alcanceActividad chooses
     * which notes and calendar events are generated.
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
        Long idAula = pagina.getIdAula();
        Long idOrganizacion= pagina.getIdOrganizacion();
        boolean historial= pagina.isHistorial();
        String anioHist= (String) pagina.getSession().getAttribute(ATRIBUTOS_SESSION.ULTIMO_ANIO_VISTO_HISTORIAL);
	    Vector personasNotificar = new Vector();
	    boolean modifPlazo = false;
	    boolean enviarNotifModif = false;
	    boolean enviarNotifCreac = false;
	    Aula aula = null;
	    Vector idsNotasAlgunosIntegrantes = new Vector();
	    String accion = ACCIONES_A_REALIZAR.MODIFICAR;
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
	    // An existing activity id means this is an update. Any other id, including one that was
	    // never stored, goes down the creation path.
	    if (!(persistencia.existeObjetoPorId(
		    "persistencia.dominio.Actividad", idActividad))) {
		// ------------------------------------------------------------------------------------------------------------------
		// SI ES UNA ACTIVIDAD NUEVA VERIFICO QUE SE PUEDA CREAR PARA
		// LOS GRUPOS ELEGIDOS
		// ------------------------------------------------------------------------------------------------------------------
		String puedeCrearActividad = puedeCrearActividadGrupal(aula,
			idGrupos, alcanceActividad);
		// A non-null result is an error text, and it is returned before anything is persisted or
		// written to disk.
		if (puedeCrearActividad != null)
		    return puedeCrearActividad;

		actividad = new Actividad();

		// The folder is named with the new activity's id right after construction, so that id must
		// already be available before the activity is persisted. The path is concatenated with no
		// separator, so pathCarpetaActividades must end with one.
		File f = new File(pathCarpetaActividades + actividad.getId());
		if (!f.exists()) {
		    if (!f.mkdirs()) {
			return TEXTOS.ERROR_AL_GRABAR;
		    }
		}

		String pathArchivoAbsoluto = pathCarpetaActividades
			+ actividad.getId();
		ControlMultiplesAdjuntos controlMultiplesAdjuntos = new ControlMultiplesAdjuntos(
			persistencia);
		Vector resultados = controlMultiplesAdjuntos
			.almacenaryVersionarMultiplesAdjuntosNuevo(archivosAdj,
				persona, pathArchivoAbsoluto, "",
				ARCHIVO_DE.ACTIVIDAD);

		// The attachment helper returns a set of attachment objects at index 0 and the text "true"
		// or "false" at index 1.
		Set archivosAdjuntosPreg = (Set) resultados.elementAt(0);
		boolean almacenado = Boolean.parseBoolean((String) resultados
			.elementAt(1));
		// The early return leaves the folder created above in place.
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
		// An empty tipoCalif means the activity has no passing grade. Otherwise a passing grade
		// holds an optional numeric value plus any qualitative values listed in notasAprobar.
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

		// The activity is persisted before its publication, whose idsGenera stores the activity id
		// as text, for example "42".
		persistencia.hacerPersistente(actividad);
		Publicacion publicacion = new Publicacion();
		publicacion.setBorrador(borrador);
		publicacion.setFechaApertura(fechaInicio);
		publicacion.setFechaCierre(fechaFin);
		publicacion.setTipoPublicacion(TIPO_PUBLICACION.FECHAS_INICIO_FIN);
		publicacion
			.setGeneradoPor(TIPO_PUBLICACION.GENERADA_POR_ACTIVIDAD);
		publicacion.setIdsGenera(actividad.getId().toString());
		persistencia.hacerPersistente(publicacion);
		actividad.setPublicacion(publicacion);

		// accion becomes AGREGAR only on this creation path. Every later block that creates rather
		// than updates events keys on this value.
		accion = ACCIONES_A_REALIZAR.AGREGAR;
		// ---------------------------------------------------------------------------------------
		// si es toda la comision o curso recorro los participantes y
		// les agrego un objeto nota a cada alumno.
		// ---------------------------------------------------------------------------------------
		if (alcanceActividad.compareTo(TIPO_AULAS.CURSO) == 0
			|| alcanceActividad.compareTo(TIPO_AULAS.COMISION) == 0) {
		    // Course-wide and commission-wide activities get one note object per student.
		    agregarObjetoNotaPorCadaAlumno(actividad, aula);
		}
		// ---------------------------------------------------------------------------------------
		// si son algunos integrantes de la comisión agrego un objeto
		// nota a cada integrante elegido (es individual).
		// ---------------------------------------------------------------------------------------
		if (alcanceActividad
			.compareTo("algunos integrantes de este nivel comision") == 0) {
		    // The notes returned here are kept so that one personal calendar event per chosen
		    // member can be created further down.
		    idsNotasAlgunosIntegrantes = agregarObjetoNotaPorCadaAlumnoActividadAlgunosIntegr(
			    actividad, aula, idIntegrantes);
		}
	    } else {
		// Si se modifica la actividad
		actividad = (Actividad) persistencia.getObjectoPorId(
			"persistencia.dominio.Actividad", idActividad);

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
		// A draft being published counts as a creation for notification purposes. A publication
		// that stays published notifies only when the deadline changed. Turning it back into a
		// draft notifies nobody.
		if (actividad.getPublicacion().isBorrador() && !borrador)
		    enviarNotifCreac = true;
		else if (!actividad.getPublicacion().isBorrador() && !borrador)
		    enviarNotifModif = modifPlazo;

		actividad.getPublicacion().setBorrador(borrador);
		actividad.getPublicacion().setFechaApertura(fechaInicio);
		actividad.getPublicacion().setFechaCierre(fechaFin);

		// On update the passing grade is replaced only when one already exists. The old one and
		// its qualitative values are deleted before the new one is built.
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
		if (!almacenado) {
		    return TEXTOS.ERROR_AL_GRABAR;
		}

		if (archivosAdjuntosPreg.size() > 0) {
		    Set adjPregs = actividad.getArchivosAdjuntos();
		    adjPregs.addAll(archivosAdjuntosPreg);
		    actividad.setArchivosAdjuntos(adjPregs);
		}

	    }

	    // Group-related scopes, meaning any scope other than course, commission or some members of
	    // the commission, are handed to ControlActividadesGrupo, but only on creation. On update
	    // only the answer mode is refreshed.
	    if (alcanceActividad.compareTo(TIPO_AULAS.CURSO) != 0
		    && alcanceActividad.compareTo(TIPO_AULAS.COMISION) != 0
		    && alcanceActividad
			    .compareTo("algunos integrantes de este nivel comision") != 0) {
		// ------------------------------------------------------------------------------------------------------------
		// ACTUALIZO LOS DATOS GRUPALEs
		// ------------------------------------------------------------------------------------------------------------
		if (accion.compareTo(ACCIONES_A_REALIZAR.AGREGAR) == 0) {
		    ControlActividadesGrupo controlActividadesGrupo = new ControlActividadesGrupo(
			    persistencia);
		    Vector resultado = controlActividadesGrupo
			    .agregarObjetoNotasSegunAlcanceActividad(aula,
				    actividad, alcanceActividad, quienEntrega,
				    idGrupos, idIntegrantes, accion, idAula);
		    String alcance = (String) resultado.elementAt(0);
		    // The helper's error text is mapped to an empty scope, so alcance never stores that
		    // message.
		    if (alcance
			    .compareTo("Error en la Actualizaci\u00f3n de los Datos") == 0)
			alcance = "";
		    // The GRUPAL check below compares against this stored value, and so does the update
		    // branch at a later call.
		    actividad.setAlcance(alcance);
		    // Si son algunos integrantes me guardo la lista con los
		    // objetos notas para posteriormente agregar los eventos
		    // individuales
		    idsNotasAlgunosIntegrantes = (Vector) resultado
			    .elementAt(1);
		    if (alcance.compareTo(TIPO_ACTIVIDAD_EN_GRUPOS.GRUPAL) == 0) {
			actividad.setModoRespuesta(quienEntrega);
		    }
		} else if (actividad.getAlcance().compareTo(
			TIPO_ACTIVIDAD_EN_GRUPOS.GRUPAL) == 0) {
		    actividad.setModoRespuesta(quienEntrega);
		}
	    } else if (alcanceActividad
		    .compareTo("algunos integrantes de este nivel comision") == 0)
		actividad.setParaQuien("Algunos integrantes de la comisión");
	    else
		actividad.setParaQuien(ManejoString.reduceNombre(nivel, 250));

	    // This override comes after the activity's own publication was saved with the caller's
	    // flag. It therefore hides only the calendar events and suppresses the notifications, not
	    // the activity publication itself.
	    if (tipoActividad.getNombre().compareTo(TIPO_ACTIVIDAD.SOLO_NOTA) == 0)
		borrador = true;

	    // ----------------------------------------------------------------------------------------------------------------------------
	    // AHORA DEBO ACTUALIZAR LOS EVENTOS DE FINALIZACION
	    // -------------------------------------------------------------------------------------------------------------------------------
	    ControlConfiguracionPersonal ctrlConfiguracion = new ControlConfiguracionPersonal(
		    persistencia);
	    // Events are hidden when the activity is a draft or its author did not ask for an event.
	    boolean ocultarEvento = borrador || !generarEvento;
	    if (accion.compareTo(ACCIONES_A_REALIZAR.AGREGAR) == 0) {
		// These literal scope texts must match exactly what the caller sends, including the accent
		// in "Comisión".
		if (alcanceActividad.compareTo("Comisión") == 0
			|| alcanceActividad.compareTo("Grupo") == 0) {
		    String tipoEvento = TIPO_EVENTO.ACTIVIDADES;
		    String generadoPor = TIPO_PUBLICACION.GENERADA_POR_CALENDARIO_ACTIVIDAD;
		    // idsGenera is "<eventId>_<activityId>" for a commission and
		    // "<eventId>_<activityId>_<groupId>" for a group. For example, event 7, activity 42
		    // and group 9 give "7_42_9". The event id is prepended only after the event is
		    // persisted, because it has no id before then.
		    String idsGenera = "_" + actividad.getId().toString();
		    if (alcanceActividad.compareTo("Grupo") == 0) {
			// The group event type carries both ids, for example TIPO_EVENTO.ACTIVIDADES +
			// "_42_9". Later updates search Texto objects by this prefix.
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
			.compareTo("todos los grupos de este nivel comision") == 0
			|| alcanceActividad
				.compareTo("algunos grupos de este nivel comision") == 0) { // Si es todos los grupos de la comisión o algunos
		    // For "all groups" only the visible groups are used. For "some groups" the ids given
		    // in idGrupos are used.
		    Vector grupos = new Vector();
		    if (alcanceActividad
			    .compareTo("todos los grupos de este nivel comision") != 0) {
			// Algunos grupos
			for (int i = 0; i < idGrupos.length; i++) {
			    // Verificar que no esté duplicado
			    boolean yaSeCargo = false;
			    // An id repeated in idGrupos is skipped by checking the earlier entries, so each
			    // group gets at most one event.
			    for (int j = 0; j < i && !yaSeCargo; j++) {
				if (idGrupos[i].equals(idGrupos[j])) {
				    yaSeCargo = true;
				}
			    }
			    if (!yaSeCargo) {
				// Each idGrupos entry must parse as a Long, or the resulting NumberFormatException
				// ends in the catch block.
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
			for (int m = 0; m < persGrupo.size(); m++) {
			    Long pers = (Long) persGrupo.elementAt(m);
			    // Si no se encuentra en la lista la agrego para
			    // enviarle
			    // una notificación
			    boolean existe = false;
			    // personasNotificar holds Long person ids without repeats. Each candidate is
			    // checked by a linear scan before it is added.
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
			.compareTo("algunos integrantes de este nivel comision") == 0
			|| alcanceActividad
				.compareTo("algunos integrantes del grupo") == 0) {
		    Comunicacion comunicacion = aula.getCalendario();
		    if (comunicacion == null) {
			comunicacion = new Calendario();
		    }
		    aula.setCalendario((Calendario) comunicacion);

		    comunicacion = aula.getCalendario();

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

			Texto eventoIndFinalizacion = new Texto();
			// The note id is the last "_" segment of the event type, for example PERS_ACTIV +
			// "_42_15" for note 15. Updates parse it back from there.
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
			// The same three-part format as above is used: "<eventId>_<activityId>_<noteId>".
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
		    Vector tutores = new Vector();
		    // For a group every participant is notified. For a commission or classroom only those
		    // in charge and the non-student, non-webmaster participants are.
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

	    } else {
		// Eventos del aula: si es una comision es el ID el de la
		// comision sino es el ID del aula
		if (alcanceActividad.compareTo("Comisión") == 0
			|| alcanceActividad.compareTo("Grupo") == 0) {
		    // On update the existing commission or group event is reused and recreated only when
		    // it is missing.
		    eventoFinalizacion = actividad.getEventoFinalizacion();

		    // si no tiene calendario se lo creo
		    Comunicacion comunicacion = aula.getCalendario();
		    if (comunicacion == null) {
			comunicacion = new Calendario();
		    }
		    aula.setCalendario((Calendario) comunicacion);

		    comunicacion = aula.getCalendario();

		    String tipoEvento = TIPO_EVENTO.ACTIVIDADES;
		    String generadoPor = TIPO_PUBLICACION.GENERADA_POR_CALENDARIO_ACTIVIDAD;
		    String idsGenera = "_" + actividad.getId().toString();
		    if (alcanceActividad.compareTo("Grupo") == 0) {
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

		    if (eventoFinalizacion == null) {
			eventoFinalizacion = new Texto();
			eventoFinalizacion.setTipoEvento(tipoEvento);
			eventoFinalizacion.setPersona(persona);
			eventoFinalizacion.setFecha(Utils.hoySqlDate());

			persistencia.hacerPersistente(eventoFinalizacion);
			// The event id is prefixed only after persisting, just as on creation.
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
		    // An event that exists but has no calendar gets one, and its type is reset so it
		    // matches the current scope.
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
		    // Calendar event publications always have no dates. The event's own date fields carry
		    // the deadline.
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
			.compareTo("todos los grupos de este nivel comision") == 0
			|| alcanceActividad
				.compareTo("algunos grupos de este nivel comision") == 0) {
		    // Group events are found by substring, just like personal events. An empty result
		    // means they were never generated, so they are created in the else branch.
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
			    // Unlike the other calendar event publications, group event publications receive
			    // the activity dates on update.
			    eventoGrupFinalizacion.getPublicacion()
				    .setFechaApertura(fechaInicio);
			    eventoGrupFinalizacion.getPublicacion()
				    .setFechaCierre(fechaFin);

			    // The group that owns each event is found through its calendar id, and the first
			    // match is used.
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
			// Here idGrupos entries are not checked for repeats before events are created.
			if (alcanceActividad
				.compareTo("todos los grupos de este nivel comision") != 0) {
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
			.compareTo("algunos integrantes de este nivel comision") == 0
			|| alcanceActividad
				.compareTo("algunos integrantes del grupo") == 0) {
		    Vector textosActIndiv = persistencia
			    .getObjectosPorClaseYFiltro(
				    "persistencia.dominio.Texto",
				    "tipoEvento.indexOf(\""
					    + TIPO_EVENTO.PERS_ACTIV
					    + "_" + actividad.getId()
					    + "\")>= 0");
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
        // The main classroom comes from the page, not from idAulaOComision. It names the classroom
        // in the mail even when the activity belongs to a commission or a group.
        Aula aulaPpal = (Aula) persistencia.getObjectoPorId("persistencia.dominio.Aula",idAula);
	    String nombreCom = "";
        Long idComision=null;
        Long idGrupo=null;
	    // Only a group or a commission adds a name suffix to the mail and a group or commission id
	    // to the redirection parameters. A plain classroom leaves both ids null.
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
	    String asuntoMail = "Nueva actividad";
	    String cuerpo = "";
        String paramRedireccion="";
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
		// enviarNotifCreac and enviarNotifModif are never both true, because they are set in an
		// if/else-if above.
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

	    // These attributes are written on every successful call, so values from an earlier request
	    // are overwritten, including with empty values.
	    pagina.getSession().setAttribute(ATRIBUTOS_SESSION.MAIL_TIPO_NOTIFICACION, verificacionNotificacion);

	    pagina.getSession().setAttribute(ATRIBUTOS_SESSION.MAIL_ID_AULA, idAula);

	    // The session receives Long person ids, not Persona objects.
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
	    return "";
	}
}
}
