/*
 * Creates courses with their commissions, tools, permissions, participants and file folders, and
 * answers the lookups the course-creation and participant screens need. Every method works through
 * the inherited persistencia, building query filters as text with values pasted in; string values
 * go through literal first where they are quoted. crearAula runs in a fixed order: persist the
 * course so its id exists, add commissions, attach tools, copy or generate permissions, add
 * participants to every commission, then create folders on disk. The participant methods create
 * "slots" (a Participante with no persona) that crearParticipanteNotificar later fills, enrolling
 * the person in each containing organization along the way.
 */
package server.secretaria.aula;

import comun.constantes.CARPETAS_ARCHIVOS_RECURSO;
import comun.constantes.CONSTANTES_ENTERAS;
import comun.constantes.DATOS_GENERALES;
import comun.constantes.ESTADO_AULAS;
import comun.constantes.PARAMETROS_PAGINAS;
import comun.constantes.PLANTILLAS_PERMISOS;
import comun.constantes.TEXTOS;
import comun.constantes.TIPO_AULAS;
import comun.constantes.TIPO_USUARIOS;
import comun.constantes.USUARIO_AGREGADO_DESDE;

import java.io.File;
import java.sql.Timestamp;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

import persistencia.Persistencia;
import persistencia.dominio.Aula;
import persistencia.dominio.AulaCompuesta;
import persistencia.dominio.Comision;
import persistencia.dominio.Curso;
import persistencia.dominio.EstadoAula;
import persistencia.dominio.Material;
import persistencia.dominio.Organizacion;
import persistencia.dominio.Participante;
import persistencia.dominio.ParticipanteComision;
import persistencia.dominio.PermisoAcceso;
import persistencia.dominio.Persona;
import persistencia.dominio.TipoAula;
import persistencia.dominio.TipoRecurso;
import persistencia.dominio.TipoUsuario;

import server.Control;
import server.Singleton;
import server.administracion.ControlAdministracion;
import server.general.Util;

import utils.Utils;
import utils.mail.EnviarMailGmail;

/**
 * Creacion de aulas (curso y comisiones) y de sus participantes por tipo de usuario, busquedas de
 * personas y aviso a los responsables de un aula recien creada.
 */
public class ControlCrearAula1 extends Control {

	public ControlCrearAula1(Persistencia persistencia) {
		this.persistencia = persistencia;
	}

	/**
	 * Escapes a value so it can sit inside a double-quoted filter literal. Backslashes are doubled
	 * before quotes are escaped; the reverse order would double the backslash just added in front
	 * of each quote. Example: a"b\c becomes a\"b\\c.
	 */
	private static String literal(String valor) {
		if (valor == null)
			return null;
		return valor.replace("\\", "\\\\").replace("\"", "\\\"");
	}

	// ------------------------------------------------------------------ consultas

	public Aula getAula(Long idAula) throws Exception {
		// Looks objects up by their fully qualified class name and id and casts the result;
		// getPersona below works the same way.
		return (Aula) persistencia.getObjectoPorId("persistencia.dominio.Aula", idAula);
	}

	public Persona getPersona(Long idPersona) throws Exception {
		return (Persona) persistencia.getObjectoPorId("persistencia.dominio.Persona", idPersona);
	}

	/**
	 * Organizaciones no eliminadas, por nombre (incluye el campus).
	 */
	public Vector getCarreras() throws Exception {
		// The null check comes first, so organizations with no state at all are kept along with
		// every state other than ELIMINADO.
		return persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Organizacion", "nombre",
				"estadoAula == null || estadoAula.descripcion != \"" + ESTADO_AULAS.ELIMINADO + "\"");
	}

	public Vector getCarrerasSinCampus() throws Exception {
		// Same as getCarreras, but also drops the organization whose name equals
		// TIPO_AULAS.CAMPUS.
		return persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Organizacion", "nombre",
				"nombre != \"" + TIPO_AULAS.CAMPUS + "\" && (estadoAula == null || estadoAula.descripcion != \"" + ESTADO_AULAS.ELIMINADO + "\")");
	}

	/**
	 * Personas que son administradores en alguna aula, una vez cada una, por apellido.
	 */
	public Vector getAdministradores() throws Exception {
		// Results come ordered by the person's surname, so the list built below keeps that order.
		Vector participantes = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Participante",
				"persona.apellido", "persona != null && tipoUsuario.nombre == \"" + TIPO_USUARIOS.ADMINISTRADOR + "\"");
		Vector administradores = new Vector();
		for (int i = 0; i < participantes.size(); i++) {
			Persona persona = ((Participante) participantes.elementAt(i)).getPersona();
			// Duplicates are detected by persona id through persistencia.contiene, so a person who
			// is administrator in three aulas is listed once.
			if (!persistencia.contiene(persona.getId(), administradores))
				administradores.add(persona);
		}
		return administradores;
	}

	public Vector getPlantillasTipoAula() throws Exception {
		return persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.PlantillaTipoAula", "nombre", "");
	}

	/**
	 * Tipos de usuario que se pueden asignar en un aula o en sus comisiones.
	 */
	public Vector getTiposUsuario() throws Exception {
		// A type is returned if it is enabled for either the aula or its commissions.
		return persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.TipoUsuario", "nombre",
				"habilitadoAula == true || habilitadoComision == true");
	}

	/**
	 * Tipos de usuario que tienen participantes en el aula.
	 */
	public Vector getTiposUsuario(Long idAula) throws Exception {
		// Both flags true, so alumnos and the webmaster are included.
		return getSoloTiposUsuarioAula(idAula, true, true);
	}

	/**
	 * Tipos de usuario (sin repetir, por nombre) de los participantes del aula; los alumnos y el
	 * webmaster solo si se piden.
	 */
	public Vector getSoloTiposUsuarioAula(Long idAula, boolean incluirAlumnos, boolean incluirWebMaster) throws Exception {
		// Exclusions are appended with &&, e.g. incluirAlumnos false and incluirWebMaster true
		// gives "aula.id == 5 && tipoUsuario.nombre != ..." for ALUMNO only.
		String filtro = "aula.id == " + idAula;
		if (!incluirAlumnos)
			filtro += " && tipoUsuario.nombre != \"" + TIPO_USUARIOS.ALUMNO + "\"";
		if (!incluirWebMaster)
			filtro += " && tipoUsuario.nombre != \"" + TIPO_USUARIOS.WEBMASTER + "\"";
		// Ordering by type name means the de-duplicated list below comes out sorted by name,
		// keeping the first participant's TipoUsuario for each id.
		Vector participantes = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Participante", "tipoUsuario.nombre", filtro);
		Vector tipos = new Vector();
		for (int i = 0; i < participantes.size(); i++) {
			TipoUsuario tipo = ((Participante) participantes.elementAt(i)).getTipoUsuario();
			if (!persistencia.contiene(tipo.getId(), tipos))
				tipos.add(tipo);
		}
		return tipos;
	}

	/**
	 * Joins the names of the participant's commissions, ordered by name, with ", "; for
	 * commissions A and B the result is "A, B", and "-" when there are none.
	 */
	private String nombresComisionesDe(Participante participante) throws Exception {
		Vector partComs = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.ParticipanteComision",
				"comision.nombre", "participante.id == " + participante.getId());
		String nombres = "";
		for (int i = 0; i < partComs.size(); i++)
			nombres += (i > 0 ? ", " : "") + ((ParticipanteComision) partComs.elementAt(i)).getComision().getNombre();
		return (nombres.length() == 0) ? "-" : nombres;
	}

	/**
	 * "participantes": los participantes alumnos del aula; "tiposDeUsuarios": en el mismo orden,
	 * las comisiones de cada uno.
	 */
	public Hashtable getAlumnosAula(Long idAula) throws Exception {
		// The two vectors are parallel: position i of "tiposDeUsuarios" holds the commission names
		// of participant i, even though the key name suggests user types.
		Hashtable retorno = new Hashtable();
		// Participants come ordered by fechaAlta, which fixes the order of both vectors.
		Vector participantes = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Participante", "fechaAlta",
				"aula.id == " + idAula + " && tipoUsuario.nombre == \"" + TIPO_USUARIOS.ALUMNO + "\"");
		Vector comisiones = new Vector();
		for (int i = 0; i < participantes.size(); i++)
			comisiones.add(nombresComisionesDe((Participante) participantes.elementAt(i)));
		retorno.put("participantes", participantes);
		retorno.put("tiposDeUsuarios", comisiones);
		return retorno;
	}

	/**
	 * Participantes del aula que no son alumnos: "tiposDeUsuarios" (tipos presentes),
	 * "participantes" (nombre del tipo -> participantes) y "ComisionesTipoUsuario" (las comisiones de
	 * cada participante, en el orden de los tipos, sin los del webmaster ni del usuario publico).
	 */
	public Hashtable getTiposUsuarioAula(Long idAula) throws Exception {
		Hashtable retorno = new Hashtable();
		// Alumnos are excluded and the webmaster included.
		Vector tipos = getSoloTiposUsuarioAula(idAula, false, true);
		Hashtable participantesPorTipo = new Hashtable();
		Vector comisiones = new Vector();
		for (int i = 0; i < tipos.size(); i++) {
			TipoUsuario tipo = (TipoUsuario) tipos.elementAt(i);
			Vector participantes = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Participante", "fechaAlta",
					"aula.id == " + idAula + " && tipoUsuario.id == " + tipo.getId());
			// Participants are keyed by the type's name, so callers look them up with getNombre of
			// an entry from "tiposDeUsuarios".
			participantesPorTipo.put(tipo.getNombre(), participantes);
			// The commission strings form one flat list in the order of types, then participants,
			// skipping WEBMASTER and USUARIO_PUBLICO; a caller walking the same nesting must skip
			// those two types too to stay in step.
			if (tipo.getNombre().compareTo(TIPO_USUARIOS.WEBMASTER) != 0 && tipo.getNombre().compareTo(TIPO_USUARIOS.USUARIO_PUBLICO) != 0)
				for (int j = 0; j < participantes.size(); j++)
					comisiones.add(nombresComisionesDe((Participante) participantes.elementAt(j)));
		}
		retorno.put("tiposDeUsuarios", tipos);
		retorno.put("participantes", participantesPorTipo);
		retorno.put("ComisionesTipoUsuario", comisiones);
		return retorno;
	}

	/**
	 * Cursos para configurar permisos: "Activas"/"Historicas"/"Todas", el anio de creacion para
	 * las historicas, el tipo de organizacion (id, "Todas" o el campus) y la organizacion (id o
	 * "todas").
	 */
	public Vector getAulasDelCampus(String tipoAulaAH, String anioHist, String tipoAula, String idFacultad) throws Exception {
		// Deleted courses are always excluded; the conditions below are added on top with &&.
		String filtro = "estadoAula.descripcion != \"" + ESTADO_AULAS.ELIMINADO + "\"";
		// A specific organization id wins over the organization type; null, "" and "todas" mean no
		// organization filter. A tipoAula other than "Todas" or the campus name must parse as a
		// Long, or Long.valueOf throws.
		if (idFacultad != null && idFacultad.compareTo("todas") != 0 && idFacultad.compareTo("") != 0)
			filtro += " && aulaCompuesta.id == " + Long.valueOf(idFacultad);
		else if (tipoAula != null && tipoAula.compareTo("Todas") != 0 && tipoAula.compareTo(TIPO_AULAS.CAMPUS) != 0)
			filtro += " && ((Organizacion)aulaCompuesta).tipoOrganizacion.id == " + Long.valueOf(tipoAula);
		// "Activas" drops finished courses and "Historicas" keeps only finished ones; any other
		// value, such as "Todas", keeps both.
		if (tipoAulaAH != null && tipoAulaAH.compareTo("Activas") == 0)
			filtro += " && estadoAula.descripcion != \"" + ESTADO_AULAS.FINALIZADO + "\"";
		if (tipoAulaAH != null && tipoAulaAH.compareTo("Historicas") == 0) {
			filtro += " && estadoAula.descripcion == \"" + ESTADO_AULAS.FINALIZADO + "\"";
			// With a specific year, the range bounds are passed as declared query parameters
			// instead of being pasted into the filter text, so this branch uses
			// getObjectosPorClase and returns early.
			if (anioHist != null && anioHist.compareTo("Todos") != 0) {
				Timestamp primero = Utils.getTimestamp("01", "01", anioHist);
				Timestamp ultimo = Utils.getTimestamp("31", "12", anioHist);
				filtro += " && fechaCreacion >= primero && fechaCreacion <= ultimo";
				return persistencia.getObjectosPorClase("persistencia.dominio.Curso", "nombre", filtro, "",
						"java.sql.Timestamp primero, java.sql.Timestamp ultimo", primero, ultimo, null);
			}
		}
		// Reached for every case except historic courses of a single year.
		return persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Curso", "nombre", filtro);
	}

	/**
	 * Each non-blank criterion is ANDed with the previous ones, e.g. apellido and documento give
	 * "<apellido filter> && <numeroDoc filter>"; if all are blank, an empty vector is returned
	 * without querying.
	 */
	public Vector getPersonasApellidoContiene(String apellido, String nombre, String documento) throws Exception {
		String filtro = "";
		if (apellido != null && apellido.trim().length() > 0)
			filtro += Utils.armarFiltroBusquedaTexto("apellido", apellido);
		if (nombre != null && nombre.trim().length() > 0)
			filtro += (filtro.length() > 0 ? " && " : "") + Utils.armarFiltroBusquedaTexto("nombre", nombre);
		if (documento != null && documento.trim().length() > 0)
			filtro += (filtro.length() > 0 ? " && " : "") + Utils.armarFiltroBusquedaTexto("numeroDoc", documento);
		if (filtro.length() == 0)
			return new Vector();
		return persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Persona", "apellido, nombre", filtro);
	}

	/**
	 * Personas cuyo apellido, nombre, documento o usuario contiene el texto.
	 */
	public Vector getPersonasUnCriterio(String texto) throws Exception {
		// A blank text returns an empty vector; otherwise the four field filters are ORed, so a
		// match in any one field is enough.
		if (texto == null || texto.trim().length() == 0)
			return new Vector();
		String filtro = Utils.armarFiltroBusquedaTexto("apellido", texto) + " || "
				+ Utils.armarFiltroBusquedaTexto("nombre", texto) + " || "
				+ Utils.armarFiltroBusquedaTexto("numeroDoc", texto) + " || "
				+ Utils.armarFiltroBusquedaTexto("login", texto);
		return persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Persona", "apellido, nombre", filtro);
	}

	// ------------------------------------------------------------------ altas

	/**
	 * Alta de una persona desde el buscador: el usuario y la clave inicial son el documento.
	 */
	public String agregarNuevaPersona(String apellido, String nombre, String tipoDoc, String numeroDoc, String email, Long idPersonaCreadora) throws Exception {
		try {
			// The document is checked against both numeroDoc and login because the new person's
			// login will be the document too; either clash returns "Ya existe" and nothing is
			// created.
			Vector existentes = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Persona",
					"numeroDoc == \"" + literal(numeroDoc) + "\" || login == \"" + literal(numeroDoc) + "\"");
			if (!existentes.isEmpty())
				return "Ya existe";
			Persona persona = new Persona();
			persona.setApellido(apellido);
			persona.setNombre(nombre);
			persona.setTipoDoc(tipoDoc);
			persona.setNumeroDoc(numeroDoc);
			persona.setLogin(numeroDoc);
			// The initial password is the document run through Util.encrypt, the same
			// deterministic encryption used to compare passwords, so the person can log in with
			// the document as both user and password.
			persona.setPassword(Util.encrypt(numeroDoc));
			persona.setEmail(email);
			persona.setFechaIngreso(Utils.hoySqlDate());
			// Setting the password-change date to today records the document-based password as
			// freshly set.
			persona.setFechaCambioClave(Utils.hoySqlDate());
			persona.setCreadaDesde(USUARIO_AGREGADO_DESDE.CREAR_PERSONA);
			// The person is persisted before being enrolled so that agregarAlumno receives an
			// object with a persistent identity.
			persistencia.hacerPersistente(persona);
			// The new person becomes an alumno of the campus, with idPersonaCreadora recorded as
			// the one who added them.
			new ControlAdministracion(persistencia).agregarAlumno(new ControlNotificacionConfiguracionGeneral(persistencia).obtenerCampus(), persona,
					getPersona(idPersonaCreadora), USUARIO_AGREGADO_DESDE.CREAR_PERSONA);
			return "Creado";
		} catch (Exception ex) {
			Utils.generarExcepcion(ex, this.getClass().getSimpleName() + ".java", "agregarNuevaPersona");
		}
		// Reached only if generarExcepcion returns instead of throwing; the caller then gets
		// TEXTOS.ERROR rather than "Creado" or "Ya existe".
		return TEXTOS.ERROR;
	}

	/**
	 * Crea en el aula un participante sin persona del tipo dado (el lugar que luego se asigna a una
	 * persona); si se da una comision, tambien lo agrega a ella. Devuelve su id.
	 */
	public Long crearTipoDeUsuario(Long idAula, Long idComision, Long idTipoUsuario, Long idPersonaCreadora) throws Exception {
		TipoUsuario tipoUsuario = (TipoUsuario) persistencia.getObjectoPorId("persistencia.dominio.TipoUsuario", idTipoUsuario);
		return crearLugarParticipante(idAula, idComision, tipoUsuario, idPersonaCreadora);
	}

	/**
	 * Como crearTipoDeUsuario, para un alumno.
	 */
	public Long crearParticipanteAlumno(Long idAula, Long idComision, Long idPersonaCreadora) throws Exception {
		// Takes the first TipoUsuario named ALUMNO; if none exists, elementAt(0) throws.
		TipoUsuario alumno = (TipoUsuario) persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.TipoUsuario",
				"nombre == \"" + TIPO_USUARIOS.ALUMNO + "\"").elementAt(0);
		return crearLugarParticipante(idAula, idComision, alumno, idPersonaCreadora);
	}

	private Long crearLugarParticipante(Long idAula, Long idComision, TipoUsuario tipoUsuario, Long idPersonaCreadora) throws Exception {
		// The participant has no persona: it is a slot that crearParticipanteNotificar later
		// assigns to someone.
		Participante participante = new Participante();
		participante.setAula(getAula(idAula));
		participante.setTipoUsuario(tipoUsuario);
		participante.setFechaAlta(Utils.hoySqlDate());
		participante.setAgregadoPor(getPersona(idPersonaCreadora));
		participante.setAgregadoDesde(USUARIO_AGREGADO_DESDE.AGREGAR_QUITAR);
		// It must be persisted before getId is read, both for the return value and for
		// crearParticipanteComision, which looks the participant up by that id.
		persistencia.hacerPersistente(participante);
		// A single commission id is wrapped in a Vector so the multi-commission method can be
		// reused; with no commission, the slot exists only at aula level.
		if (idComision != null) {
			Vector comision = new Vector();
			comision.add(idComision);
			crearParticipanteComision(comision, participante.getId(), null, null, idPersonaCreadora, USUARIO_AGREGADO_DESDE.AGREGAR_QUITAR);
		}
		return participante.getId();
	}

	/**
	 * Asigna la persona al participante idParticipante (del tipo dado) del aula. Devuelve el id
	 * del participante, o 0 si no se pudo.
	 */
	public Long crearParticipante(Long idTipoUsuario, Long idPersona, Long idParticipante, Long idAula, Long idPersonaCreadora) throws Exception {
		Participante participante = crearParticipanteNotificar(idTipoUsuario, idPersona, idParticipante, idAula, idPersonaCreadora);
		// Zero is the value callers get when the assignment failed and no participant came back.
		return (participante == null) ? new Long(0) : participante.getId();
	}

	/**
	 * Asigna la persona al participante idParticipante y lo devuelve para avisarle el alta.
	 */
	public Participante crearParticipanteNotificar(Long idTipoUsuario, Long idPersona, Long idParticipante, Long idAula, Long idPersonaCreadora) throws Exception {
		try {
			Participante participante = (Participante) persistencia.getObjectoPorId("persistencia.dominio.Participante", idParticipante);
			// An id that does not resolve creates a new participant in idAula instead of failing.
			if (participante == null) {
				participante = new Participante();
				participante.setAula(getAula(idAula));
				persistencia.hacerPersistente(participante);
			}
			// Persona, type, date and creator are overwritten even on an existing slot, so the
			// type passed here replaces the slot's original type.
			participante.setPersona(getPersona(idPersona));
			participante.setTipoUsuario((TipoUsuario) persistencia.getObjectoPorId("persistencia.dominio.TipoUsuario", idTipoUsuario));
			participante.setFechaAlta(Utils.hoySqlDate());
			participante.setAgregadoPor(getPersona(idPersonaCreadora));
			// An origin already recorded, such as CREACION_AULA, is kept; only slots without one
			// get AGREGAR_QUITAR.
			if (participante.getAgregadoDesde() == null)
				participante.setAgregadoDesde(USUARIO_AGREGADO_DESDE.AGREGAR_QUITAR);
			// como en ControlAsignaPersona: quien se agrega a un aula es alumno de la organizacion y del campus que la contienen
			for (Aula contenedora = participante.getAula().getAulaCompuesta(); contenedora != null; contenedora = contenedora.getAulaCompuesta())
				new ControlAdministracion(persistencia).agregarAlumno(contenedora, participante.getPersona(), participante.getAgregadoPor(), participante.getAgregadoDesde());
			return participante;
		} catch (Exception ex) {
			Utils.generarExcepcion(ex, this.getClass().getSimpleName() + ".java", "crearParticipanteNotificar");
		}
		return null;
	}

	/**
	 * Agrega el participante a cada comision (con su tipo de usuario).
	 */
	public void crearParticipanteComision(Vector idComisiones, Long idParticipante, Long idEstadoAula, Boolean inscripcionesWeb,
			Long idPersonaCreadora, String agregadoDesde) throws Exception {
		Participante participante = (Participante) persistencia.getObjectoPorId("persistencia.dominio.Participante", idParticipante);
		Persona creadora = getPersona(idPersonaCreadora);
		// A null vector simply adds nothing; each id gets its own ParticipanteComision.
		for (int i = 0; idComisiones != null && i < idComisiones.size(); i++) {
			Comision comision = (Comision) persistencia.getObjectoPorId("persistencia.dominio.Comision", (Long) idComisiones.elementAt(i));
			ParticipanteComision participanteComision = new ParticipanteComision();
			participanteComision.setParticipante(participante);
			participanteComision.setComision(comision);
			// The commission link copies the participant's type as it is now; changing the
			// participant's type later does not update existing links.
			participanteComision.setTipoUsuario(participante.getTipoUsuario());
			participanteComision.setFechaAlta(Utils.hoySqlDate());
			participanteComision.setAgregadoPor(creadora);
			participanteComision.setAgregadoDesde(agregadoDesde);
			persistencia.hacerPersistente(participanteComision);
		}
	}

	/**
	 * Quita al participante de todas las comisiones del aula.
	 */
	public void desasociarParticipante(Long idAula, Long idParticipante) throws Exception {
		// Only links to commissions whose parent is this aula are removed; the participant itself
		// stays.
		Vector partComs = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.ParticipanteComision",
				"participante.id == " + idParticipante + " && comision.aulaCompuesta.id == " + idAula);
		persistencia.deletePersistente(partComs);
	}

	/**
	 * Elimina los participantes (y sus comisiones) de los ids dados.
	 */
	public String quitandoTiposDeUsuariosAula(String[] idsParticipantes) throws Exception {
		int quitados = 0;
		try {
			// Ids are parsed with Long.decode, so hexadecimal ("0x...") and octal forms are
			// accepted too; ids with no participant are skipped without counting.
			for (int i = 0; idsParticipantes != null && i < idsParticipantes.length; i++) {
				Vector participantes = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Participante",
						"id == " + Long.decode(idsParticipantes[i]));
				if (participantes.isEmpty())
					continue;
				Participante participante = (Participante) participantes.elementAt(0);
				// Commission links are deleted before the participant they point to.
				persistencia.deletePersistente(persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.ParticipanteComision",
						"participante.id == " + participante.getId()));
				persistencia.deletePersistente(participante);
				quitados++;
			}
		} catch (Exception ex) {
			Utils.generarExcepcion(ex, this.getClass().getSimpleName() + ".java", "quitandoTiposDeUsuariosAula");
			// Any failure, including a malformed id, ends the loop and reports TEXTOS.ERROR,
			// whatever was deleted before it.
			return TEXTOS.ERROR;
		}
		int total = (idsParticipantes == null) ? 0 : idsParticipantes.length;
		// Example: with 3 ids of which none exist, the generic message is returned; with 1
		// removed, "Se quitaron 1 usuario del aula."; with 2, "usuarios". A null or empty array
		// gives "Se quitaron 0 usuarios del aula."
		if (quitados == 0 && total > 0)
			return "Se quitaron los usuarios seleccionados del aula.";
		return "Se quitaron " + quitados + " usuario" + (quitados == 1 ? "" : "s") + " del aula.";
	}

	/**
	 * Cambia el estado del aula y si se ofrece para inscribirse por la web.
	 */
	public void setEstadoAula(Long idAula, Long idEstadoAula, Boolean permiteInscripcionesWeb) throws Exception {
		// Either argument may be null, leaving that property unchanged.
		AulaCompuesta aula = (AulaCompuesta) persistencia.getObjectoPorId("persistencia.dominio.AulaCompuesta", idAula);
		if (idEstadoAula != null)
			aula.setEstadoAula((EstadoAula) persistencia.getObjectoPorId("persistencia.dominio.EstadoAula", idEstadoAula));
		if (permiteInscripcionesWeb != null)
			aula.setEsOferta(permiteInscripcionesWeb);
	}

	/**
	 * Crea un curso en la organizacion con la cantidad de comisiones pedida, sus herramientas, sus
	 * permisos (copiados del aula plantillaCarrera, o de la estrategia plantillaPermiso, o de la
	 * plantilla de aulas de la organizacion) y sus participantes: el administrador y los pares
	 * (id de persona, id de tipo de usuario) de usuarios.
	 */
	public void crearAula(String nombreCurso, int cantidadComisiones, Vector usuarios, Long idOrganizacion, Long idAdministrador,
			String plantillaPermiso, String plantillaCarrera) {
		try {
			Organizacion organizacion = (Organizacion) persistencia.getObjectoPorId("persistencia.dominio.Organizacion", idOrganizacion);
			Curso curso = new Curso();
			// The course is persisted first so its generated id can be used as its code and as the
			// name of its material.
			persistencia.hacerPersistente(curso);
			curso.setAulaCompuesta(organizacion);
			curso.setNombre(nombreCurso);
			curso.setCodigo(curso.getId().toString());
			curso.setTipoAula(getTipoAula(TIPO_AULAS.CURSO));
			curso.setFechaCreacion(Utils.hoySqlDate());
			curso.setEnviarMailsNotificacion(false);
			// Courses always start in EN_PREPARACION; if that state is missing, elementAt(0)
			// throws and the whole creation fails.
			curso.setEstadoAula((EstadoAula) persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.EstadoAula",
					"descripcion == \"" + ESTADO_AULAS.EN_PREPARACION + "\"").elementAt(0));
			curso.setInformacionPublicaInscOnline(false);
			curso.setVersionSiat(DATOS_GENERALES.VERSION_SISTEMA);
			curso.setEspacioFisicoDisponible(new Float("800000"));
			Material material = new Material();
			material.setFechaCreacion(Utils.hoySqlDate());
			material.setNombre(curso.getId().toString());
			persistencia.hacerPersistente(material);
			curso.setMaterial(material);

			TipoAula tipoComision = getTipoAula(TIPO_AULAS.COMISION);
			Vector comisiones = new Vector();
			// At least one commission is created even for zero or negative counts. With one, it
			// takes the course name; with 3, they are "<name> - Comisión 1" through "<name> -
			// Comisión 3".
			for (int i = 1; i <= Math.max(cantidadComisiones, 1); i++) {
				Comision comision = new Comision();
				comision.setAulaCompuesta(curso);
				comision.setNombre(cantidadComisiones <= 1 ? nombreCurso : nombreCurso + " - Comisi\u00f3n " + i);
				comision.setTipoAula(tipoComision);
				comision.setFechaCreacion(Utils.hoySqlDate());
				comision.setEnviarMailsNotificacion(false);
				comision.setEspacioFisicoDisponible(new Float(CONSTANTES_ENTERAS.CUPO_ESPACIO_FISICO_COMISION));
				persistencia.hacerPersistente(comision);
				comisiones.add(comision);
			}

			ControlHerramientasAula controlHerramientas = new ControlHerramientasAula(persistencia);
			Vector herramientas = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.TipoRecurso", "orden", "recursosAula == true");
			for (int i = 0; i < herramientas.size(); i++) {
				TipoRecurso herramienta = (TipoRecurso) herramientas.elementAt(i);
				// Tools marked soloComision are attached only to commissions; every other tool
				// goes to the course and to each commission.
				if (!herramienta.isSoloComision())
					controlHerramientas.crearAulaHerramienta(curso, herramienta);
				for (int j = 0; j < comisiones.size(); j++)
					controlHerramientas.crearAulaHerramienta((Comision) comisiones.elementAt(j), herramienta);
			}

			Aula aulaACopiar = null;
			// A blank value, "-5" or "0" means no course was chosen to copy; anything else must
			// parse as a Long aula id.
			if (plantillaCarrera != null && plantillaCarrera.trim().length() > 0 && plantillaCarrera.compareTo("-5") != 0 && plantillaCarrera.compareTo("0") != 0)
				aulaACopiar = getAula(Long.valueOf(plantillaCarrera.trim()));
			// Precedence is: copy from a chosen course, else a named strategy, else the
			// organization's template; if none applies, no permissions are created.
			CreaPermisos estrategia = (aulaACopiar == null) ? estrategiaDePermisos(plantillaPermiso) : null;
			if (aulaACopiar != null) {
				copiarPermisos(aulaACopiar, curso);
				Vector comisionesOrigen = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Comision", "nombre", "aulaCompuesta.id == " + aulaACopiar.getId());
				// All new commissions copy their permissions from the origin's first commission by
				// name; an origin without commissions leaves them with none.
				if (!comisionesOrigen.isEmpty())
					for (int j = 0; j < comisiones.size(); j++)
						copiarPermisos((Aula) comisionesOrigen.elementAt(0), (Aula) comisiones.elementAt(j));
				// The chosen aula must be an AulaCompuesta, or this cast throws.
				curso.setPlantillaPermiso(((AulaCompuesta) aulaACopiar).getPlantillaPermiso());
			} else if (estrategia != null) {
				estrategia.cargarPermisosAula(curso);
				for (int j = 0; j < comisiones.size(); j++)
					estrategia.cargarPermisosComision((Comision) comisiones.elementAt(j));
			} else if (organizacion.getPlantillaPermisosAulas() != null) {
				curso.setPlantillaPermiso(organizacion.getPlantillaPermisosAulas());
				new ControlPlantillaPermiso(persistencia).agregarPermisosDePlantilla_Aula(organizacion.getPlantillaPermisosAulas().getId(), curso, comisiones);
			}

			// Every participant added below is linked to every commission of the new course.
			Vector idsComisiones = new Vector();
			for (int j = 0; j < comisiones.size(); j++)
				idsComisiones.add(((Comision) comisiones.elementAt(j)).getId());
			TipoUsuario administrador = (TipoUsuario) persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.TipoUsuario",
					"nombre == \"" + TIPO_USUARIOS.ADMINISTRADOR + "\"").elementAt(0);
			if (idAdministrador != null)
				agregarAlCurso(curso, idAdministrador, administrador.getId(), idsComisiones);
			// usuarios holds alternating persona-id and type-id strings; the i + 1 bound ignores a
			// trailing odd element, e.g. size 5 yields pairs (0,1) and (2,3).
			for (int i = 0; usuarios != null && i + 1 < usuarios.size(); i += 2)
				agregarAlCurso(curso, Long.decode((String) usuarios.elementAt(i)), Long.decode((String) usuarios.elementAt(i + 1)), idsComisiones);

			// Aula-level folders are recreated on each call; mkdirs on an existing directory just
			// returns false.
			for (int j = 0; j < comisiones.size(); j++)
				crearCarpetas(curso.getId(), ((Comision) comisiones.elementAt(j)).getId());
		} catch (Exception ex) {
			ex.printStackTrace();
			// Any failure is printed and rethrown unchecked; objects persisted before the failure
			// are not undone here.
			throw new RuntimeException(ex);
		}
	}

	/**
	 * agregadoPor is not set and a null creator id is passed on, so commission links get whatever
	 * getPersona returns for null.
	 */
	private void agregarAlCurso(Curso curso, Long idPersona, Long idTipoUsuario, Vector idsComisiones) throws Exception {
		Participante participante = new Participante();
		participante.setAula(curso);
		participante.setPersona(getPersona(idPersona));
		participante.setTipoUsuario((TipoUsuario) persistencia.getObjectoPorId("persistencia.dominio.TipoUsuario", idTipoUsuario));
		participante.setFechaAlta(Utils.hoySqlDate());
		participante.setAgregadoDesde(USUARIO_AGREGADO_DESDE.CREACION_AULA);
		persistencia.hacerPersistente(participante);
		crearParticipanteComision(idsComisiones, participante.getId(), null, null, null, USUARIO_AGREGADO_DESDE.CREACION_AULA);
	}

	private void copiarPermisos(Aula origen, Aula destino) throws Exception {
		Vector permisos = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.PermisoAcceso", "aula.id == " + origen.getId());
		for (int i = 0; i < permisos.size(); i++) {
			PermisoAcceso permiso = (PermisoAcceso) permisos.elementAt(i);
			PermisoAcceso copia = new PermisoAcceso();
			// The copy is persisted before its fields are set, and each field is taken from the
			// source permission, so destino ends up with the same resource, type and permission
			// rows.
			persistencia.hacerPersistente(copia);
			copia.setAula(destino);
			copia.setRecurso(permiso.getRecurso());
			copia.setTipoUsuario(permiso.getTipoUsuario());
			copia.setTipoPermiso(permiso.getTipoPermiso());
		}
	}

	/**
	 * La estrategia de permisos (CreaPermisos*) que corresponde al nombre de PLANTILLAS_PERMISOS;
	 * null si no se eligio ninguna.
	 */
	private CreaPermisos estrategiaDePermisos(String plantilla) throws Exception {
		if (plantilla == null)
			return null;
		// Several template names share one strategy class, e.g. both economics templates build
		// CreaPermisosEconomicas; an unknown name returns null.
		if (plantilla.compareTo(PLANTILLAS_PERMISOS.ECONOMICAS_GRADO) == 0 || plantilla.compareTo(PLANTILLAS_PERMISOS.TRIBUTACION_ECONOMICAS) == 0)
			return new CreaPermisosEconomicas(persistencia);
		if (plantilla.compareTo(PLANTILLAS_PERMISOS.AULA_GRADO_BASICA) == 0)
			return new CrearPermisosGradoBasica(persistencia);
		if (plantilla.compareTo(PLANTILLAS_PERMISOS.AGRONOMIA_ADMINISTRACION_RURAL) == 0)
			return new CreaPermisosAgronomiaAdministracionRural(persistencia);
		if (plantilla.compareTo(PLANTILLAS_PERMISOS.AGRONOMIA_GENETICA) == 0 || plantilla.compareTo(PLANTILLAS_PERMISOS.AGRONOMIA_GPS) == 0)
			return new CreaPermisosAgronomiaGenetica(persistencia);
		if (plantilla.compareTo(PLANTILLAS_PERMISOS.HUMANAS_EXPLORACION) == 0)
			return new CrearPermisosHumanasExploracion(persistencia);
		if (plantilla.compareTo(PLANTILLAS_PERMISOS.GRADO_PRESENCIAL) == 0)
			return new CrearPermisosGradoPresencial(persistencia);
		if (plantilla.compareTo(PLANTILLAS_PERMISOS.PIIMEG) == 0)
			return new CreaPermisosPiimeg(persistencia);
		if (plantilla.compareTo(PLANTILLAS_PERMISOS.SEMINARIO) == 0)
			return new CreaPermisosSeminario(persistencia);
		if (plantilla.compareTo(PLANTILLAS_PERMISOS.PEAM) == 0)
			return new CreaPermisosPEAM(persistencia);
		if (plantilla.compareTo(PLANTILLAS_PERMISOS.CAPACITACION_COORDINADORES_IRC) == 0)
			return new CreaPermisosCapacitacionCoordinadoresIRC(persistencia);
		if (plantilla.compareTo(PLANTILLAS_PERMISOS.CONTALO_VOS) == 0)
			return new CreaPermisosContaloVos(persistencia);
		return null;
	}

	private TipoAula getTipoAula(String nombre) throws Exception {
		// Takes the first type with that name; if none exists, elementAt(0) throws.
		return (TipoAula) persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.TipoAula",
				"nombre == \"" + literal(nombre) + "\"").elementAt(0);
	}

	public static void crearCarpetas(Long idAula, Long idComision) {
		// No separator is added between HOME_DIR_ARCHIVOS and "idAula", so the home directory must
		// end with one.
		String pathAula = Singleton.HOME_DIR_ARCHIVOS + "idAula" + idAula;
		new File(pathAula + "/calendario").mkdirs();
		new File(pathAula + "/" + CARPETAS_ARCHIVOS_RECURSO.FAQ).mkdirs();
		new File(pathAula + "/" + CARPETAS_ARCHIVOS_RECURSO.FORO).mkdirs();
		new File(pathAula + "/" + CARPETAS_ARCHIVOS_RECURSO.MATERIALES).mkdirs();
		new File(pathAula + "/" + CARPETAS_ARCHIVOS_RECURSO.NOTICIAS).mkdirs();
		// Commission folders live under the activities and whiteboard folders, named by
		// ID_COMISION followed by the commission id.
		if (idComision != null) {
			String carpComision = PARAMETROS_PAGINAS.ID_COMISION + idComision;
			new File(pathAula + "/" + CARPETAS_ARCHIVOS_RECURSO.ACTIVIDADES + "/" + carpComision).mkdirs();
			new File(pathAula + "/" + CARPETAS_ARCHIVOS_RECURSO.PIZARRON + "/" + carpComision).mkdirs();
		}
	}

	// ------------------------------------------------------------------ avisos

	/**
	 * Avisa por correo a los responsables del curso (y al solicitante, si el aula viene de una
	 * solicitud) que el aula fue creada.
	 */
	public void notificacionAResponsablesCreacionAula(Long idCurso, String tipoSolicitud, Persona solicitante) throws Exception {
		Aula aula = getAula(idCurso);
		// Only responsibles with a persona assigned are notified; empty slots are excluded by the
		// filter.
		Vector participantes = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Participante", "persona.apellido",
				"aula.id == " + idCurso + " && persona != null && tipoUsuario.nombre == \"" + TIPO_USUARIOS.RESPONSABLE + "\"");
		String destinos = "";
		for (int i = 0; i < participantes.size(); i++) {
			String mail = EnviarMailGmail.obtenerMailPersona(((Participante) participantes.elementAt(i)).getPersona());
			// Addresses are skipped when empty or already contained in the comma-separated list,
			// which is checked by substring search.
			if (mail.compareTo("") != 0 && destinos.indexOf(mail) == -1)
				destinos += (destinos.length() > 0 ? "," : "") + mail;
		}
		if (solicitante != null) {
			String mail = EnviarMailGmail.obtenerMailPersona(solicitante);
			if (mail.compareTo("") != 0 && destinos.indexOf(mail) == -1)
				destinos += (destinos.length() > 0 ? "," : "") + mail;
		}
		// Nothing is sent when there is no address or mail notification is globally off;
		// recipients are still collected before this check.
		if (destinos.length() == 0 || !DATOS_GENERALES.NOTIFICAR_POR_MAIL)
			return;
		String cuerpo = "Se ha creado el aula virtual \"" + aula.getNombre() + "\""
				+ ((tipoSolicitud != null) ? " a partir de la solicitud de aula " + tipoSolicitud : "")
				+ ", de la que usted es responsable.<br/><br/>" + DATOS_GENERALES.SALUDO_MAIL_GENERICO;
		// The first argument is true when there is a single recipient, i.e. the list has no comma.
		new EnviarMailGmail().enviandoMail(destinos.indexOf(",") == -1, destinos, "Creacion de aula virtual", cuerpo, null, null);
	}
}
