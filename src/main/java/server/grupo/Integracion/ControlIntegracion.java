/*
 * Handles invitations and join requests for a group, all of which hang off the group's
 * Integracion. It lists them one page at a time, newest first, and lists a person's pending ones.
 * It creates or edits a single invitation or request and, when a request is decided, writes the
 * membership or exclusion records, grade rows and emails that follow. The paged listing stores the
 * total match count and a "more remain" flag in fields for the caller to read afterwards. Every
 * state change looks up an EstadoIntegracion row by its description through getEstadoIntegracion.
 */
package server.grupo.Integracion;

import comun.constantes.ESTADOS_INTEGRACION;
import comun.constantes.RECURSOS;
import comun.constantes.TEXTOS;
import comun.constantes.TIPO_EXCLUSION;
import comun.constantes.TIPO_USUARIOS;

import java.sql.Connection;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.Vector;

import persistencia.Persistencia;
import persistencia.dominio.Actividad;
import persistencia.dominio.EstadoIntegracion;
import persistencia.dominio.Grupo;
import persistencia.dominio.Integracion;
import persistencia.dominio.Invitacion;
import persistencia.dominio.Nota;
import persistencia.dominio.Participante;
import persistencia.dominio.ParticipanteComision;
import persistencia.dominio.ParticipanteExcluido;
import persistencia.dominio.Persona;
import persistencia.dominio.Solicitud;
import persistencia.dominio.Texto;
import persistencia.dominio.TipoExclusion;

import server.Control;
import server.actividades.ControlActividades;
import server.actividades.ControlActividadesGrupo;
import server.aula.ControlAula;
import server.comunicacion.ControlComunicacion;
import server.grupo.ControlConsultaGrupo;
import server.grupo.ControlGrupo;
import server.grupo.ControlParticipanteGrupo;

import utils.ManejoString;
import utils.Utils;
import utils.mail.EnviarMailGmail;

public class ControlIntegracion extends Control {

	/**
	 * Handle used by every method for lookups and saves; each helper controller is built on this
	 * same handle.
	 */
	private Persistencia persistencia = null;
	/**
	 * Set by getInvitacionesOSolicitudes to true when matches remain past the requested end index,
	 * and false otherwise.
	 */
	private boolean ultimo;
	/**
	 * Number of matches found by the last paged query before slicing; an empty result from a group
	 * without Integracion leaves it unchanged.
	 */
	private int cantidadTotalTextos;

	public ControlIntegracion(Persistencia persistencia) {
		this.persistencia = persistencia;
	}

	/**
	 * The connection goes into conexionSQL, which is inherited from Control; the one-argument
	 * constructor leaves it untouched.
	 */
	public ControlIntegracion(Persistencia persistencia, Connection conexion) {
		this.persistencia = persistencia;
		conexionSQL = conexion;
	}

	public void setUltimo(boolean ultimo) {
		this.ultimo = ultimo;
	}

	public void setCantidadTotalTextos(int cantidadTotalTextos) {
		this.cantidadTotalTextos = cantidadTotalTextos;
	}

	public int getCantidadTotalTextos() {
		return cantidadTotalTextos;
	}

	/**
	 * The range starts at index 0, so this returns at most cantidadIntegraciones invitations,
	 * newest first.
	 */
	public Vector getUltimasInvitaciones(Long idGrupo, int cantidadIntegraciones)
			throws Exception {
		return getInvitacionesOSolicitudes(idGrupo, 0, cantidadIntegraciones,
				RECURSOS.INVITACION);
	}

	public Vector getUltimasSolicitudes(Long idGrupo, int cantidadIntegraciones)
			throws Exception {
		return getInvitacionesOSolicitudes(idGrupo, 0, cantidadIntegraciones,
				RECURSOS.SOLICITUD);
	}

	/**
	 * Loads every matching text, skips the first indiceMenor, then collects up to the absolute
	 * exclusive index indiceMayor. Example: with 10 matches, indiceMenor 3 and indiceMayor 6, it
	 * returns positions 3, 4 and 5, sets the total to 10 and sets ultimo to true. Any tipo other
	 * than RECURSOS.SOLICITUD is treated as an invitation.
	 */
	public Vector getInvitacionesOSolicitudes(Long idGrupo, int indiceMenor,
			int indiceMayor, String tipo) throws Exception {
		String filtro = "";
		Vector ultimasIntegraciones = new Vector();

		Integracion integracion = null;
		ControlGrupo controlGrupo = new ControlGrupo(persistencia);

		integracion = controlGrupo.getGrupo(idGrupo).getIntegracion();
		Long idIntegracion = null;
		if (integracion != null) {
			idIntegracion = integracion.getId();

			filtro = new StringBuffer("integracion.id == ").append(
					idIntegracion).toString();
			String ordenarPor = "fecha descending";
			String nombreClase = "persistencia.dominio.Invitacion";

			if (tipo.compareTo(RECURSOS.SOLICITUD) == 0)
				nombreClase = "persistencia.dominio.Solicitud";

			// traigo todos los mensajes
			Vector integraciones = persistencia
					.getObjectosPorClaseYFiltro(nombreClase, ordenarPor,
							filtro, true);
			int cantIntegraciones = 0;
			// The total is recorded before slicing, so it counts all matches regardless of the
			// page bounds.
			this.setCantidadTotalTextos(integraciones.size());

			// eliminando mensajes hasta el menor index
			Enumeration enumeration = integraciones.elements();
			// A single & evaluates both operands; both are side-effect free, so this behaves like
			// &&.
			while (enumeration.hasMoreElements() & cantIntegraciones < indiceMenor) {
				enumeration.nextElement();
				cantIntegraciones++;
			}

			// metiendo mensajes en el vector desde el menor index al mayor
			while (enumeration.hasMoreElements()
					& cantIntegraciones < indiceMayor) {
				// The counter keeps running from indiceMenor, so indiceMayor is an end position
				// rather than a page size; every element must be a Texto subtype for the cast.
				ultimasIntegraciones.addElement((Texto) enumeration
						.nextElement());
				cantIntegraciones++;
			}

			// True only when at least one element lies beyond indiceMayor.
			if (enumeration.hasMoreElements())
				this.ultimo = true;
			else
				this.ultimo = false;
			return ultimasIntegraciones;
		}
		// With no Integracion the group has no stored invitations or requests, and the counters
		// keep their previous values.
		return new Vector();

	}

	/**
	 * Returns the person's SIN_DECIDIR texts for the group, newest first and unpaged. For a
	 * request the person is matched as the sender, and for an invitation as the invitee.
	 */
	public Vector getInvitacionesOSolicitudesDeLaPersonaSinDecidir(
			Long idGrupo, Long idPersona, String tipo) throws Exception {
		String filtro = "";

		Integracion integracion = null;
		ControlGrupo controlGrupo = new ControlGrupo(persistencia);
		integracion = controlGrupo.getGrupo(idGrupo).getIntegracion();
		Long idIntegracion = null;

		if (integracion != null) {
			idIntegracion = integracion.getId();

			filtro = new StringBuffer("integracion.id == ").append(
					idIntegracion).toString();
			String ordenarPor = "fecha descending";
			String nombreClase = "persistencia.dominio.Invitacion";

			if (tipo.compareTo(RECURSOS.SOLICITUD) == 0) {
				nombreClase = "persistencia.dominio.Solicitud";
				filtro = new StringBuffer(filtro).append("& persona.id == ")
						.append(idPersona).toString();
			} else {
				// An invitation is matched on its invitee, whereas a request above is matched on
				// the persona who sent it.
				filtro = new StringBuffer(filtro).append("& involucrado.id == ")
						.append(idPersona).toString();
			}
			filtro = new StringBuffer(filtro).append("& estado.descripcion ==\"")
					.append(ESTADOS_INTEGRACION.SIN_DECIDIR).append("\"")
					.toString();

			// traigo todos los mensajes
			return persistencia
					.getObjectosPorClaseYFiltro(nombreClase, ordenarPor,
							filtro, true);
		}
		return new Vector();

	}

	/**
	 * When idTexto is not stored, a new Invitacion or Solicitud is created; otherwise the stored
	 * text is edited. Next, a real decision is applied to a request, the optional notice is sent,
	 * and the title and content are written. A new request that breaks the exclusion or group
	 * rules is marked RECHAZADA and gets the refusal message; every other call gets the success
	 * message.
	 */
	public String cargarOActualizarIntegracionPersonaGrupo(Long idTexto,
			Long idGrupo, Long idInvolucrado, Long idPersona,
			String tipoIntegracion, String titulo, String contenido,
			String decision, String aviso, Long idAula) throws Exception {

		Texto texto = null;
		boolean prohibido = false;
		Persona involucrado = null;
		Persona persona = null;
		// obtengo el grupo
		Grupo grupo = (Grupo) persistencia.getObjectoPorId(
				"persistencia.dominio.Grupo", idGrupo);

		// si el texto(Mensaje) no existe en BD es porque me mandaron a crear
		// uno nuevo
		if (!persistencia.existeObjetoPorId("persistencia.dominio.Texto",
				idTexto)) {
			// si el tipoIntegracion es de invitacion creo una invitación
			if (tipoIntegracion.compareTo(RECURSOS.INVITACION) == 0)
				texto = new Invitacion();
			else
				// sino creo una solicitud
				texto = new Solicitud();
			texto.setFecha(Utils.hoySqlDate());
			// The text is persisted before its remaining fields are set; the later setters act on
			// this same object.
			this.persistencia.hacerPersistente(texto);
			involucrado = (Persona) persistencia.getObjectoPorId(
					"persistencia.dominio.Persona", idInvolucrado);

			// si el texto es una invitación le seteo la persona a invitar y
			// quien la envia
			if (texto instanceof Invitacion) {
				((Invitacion) texto).setInvolucrado(involucrado);
				// The sender is optional; when it is null, the notice below takes the sender from
				// texto.getPersona().
				if (idPersona != null) {
					persona = (Persona) persistencia.getObjectoPorId(
							"persistencia.dominio.Persona", idPersona);
					texto.setPersona(persona);
				}

				// At creation the invitee is emailed with the caller's title and content, before
				// any notice to the members.
				EnviarMailGmail enviarMailGmail = new EnviarMailGmail();
				enviarMailGmail.enviandoMail(true, involucrado.getEmail(),
						titulo, contenido, "", "");
			}
			// si el texto es una solicitud le seteo quien la envia
			else {
				ControlParticipanteGrupo controlParticipanteGrupo = new ControlParticipanteGrupo(
						persistencia);
				// A PROHIBIDO exclusion of the requester from this group forbids the request from
				// the start.
				prohibido = controlParticipanteGrupo
						.participanteEsExcluidoDelGrupo(idGrupo,
								idInvolucrado, TIPO_EXCLUSION.PROHIBIDO) != null;
				texto.setPersona(involucrado);

				ControlConsultaGrupo controlConsultaGrupo = new ControlConsultaGrupo(
						persistencia);
				// These are the groups the requester already belongs to in classroom idAula.
				Vector grupos = controlConsultaGrupo.getGruposAulaPersona(idAula,
						idInvolucrado);

				// si el grupo es de multigrupos, pueda participar de otros
				// grupos de multigrupos o
				// de un unico grupo agrupado
				if (grupo.getMultiGrupos()) {
					// For a multigroup, any membership in a non-multigroup group forbids the
					// request. Example: belonging to one multigroup and one grouped group sets
					// prohibido.
					Iterator i = grupos.iterator();
					while (i.hasNext()) {
						Grupo gr = (Grupo) i.next();
						if (!gr.getMultiGrupos())
							prohibido = true;
					}
				}
				// si el grupo es de agrupado, no pueda participar de otros
				// grupos
				else if (!grupos.isEmpty()) {
					// For a grouped group, membership in any group of the classroom forbids the
					// request.
					prohibido = true;
				}
			}

			// le seteo estado del mensaje
			texto.setEstado(getEstadoIntegracion(ESTADOS_INTEGRACION.SIN_DECIDIR));

			// The Integracion is created lazily on the group's first text; the listing methods
			// return empty until it exists.
			Integracion integracion = grupo.getIntegracion();
			if (integracion == null) {
				integracion = new Integracion();
				persistencia.hacerPersistente(integracion);
				grupo.setIntegracion(integracion);
			}

			// asigno la integracion al mensaje
			texto.setIntegracion(integracion);
		} else {
			// si el mensaje existe es porque me mandaron a editarlo
			ControlComunicacion controlComunicacion = new ControlComunicacion(
					persistencia);
			// When an existing text is edited, involucrado and persona stay null and prohibido
			// stays false, so the membership checks run only on creation.
			texto = controlComunicacion.getTexto(idTexto);
		}

		// si me mandaron la decisión y lo que había que decidir es una solicitud
		if (decision != null && texto instanceof Solicitud
				&& decision.compareTo(ESTADOS_INTEGRACION.SIN_DECIDIR) != 0) {
			// Invitations ignore the decision. For a request, any decision other than SIN_DECIDIR
			// is stored as its new state.
			texto.setEstado(getEstadoIntegracion(decision));
			ControlAula controlAula = new ControlAula(persistencia);
			
			Participante participante = controlAula.getParticipante(
					idAula, texto.getPersona().getId());
			// Any decision other than RECHAZADA counts as acceptance. Nothing checks the previous
			// state, so each call that carries a decision repeats these records and emails.
			if (decision.compareTo(ESTADOS_INTEGRACION.RECHAZADA) != 0) {
				// The requester joins the group as PARTICIPANTE_INVITADO_O_INTERESADO, linked to
				// their classroom Participante.
				ParticipanteComision participanteComisionNuevo = new ParticipanteComision();
				ControlGrupo controlGrupo = new ControlGrupo(persistencia);
				participanteComisionNuevo
						.setTipoUsuario(controlGrupo
								.getTipoUsuario(TIPO_USUARIOS.PARTICIPANTE_INVITADO_O_INTERESADO));
				
				participanteComisionNuevo.setComision(grupo);
				participanteComisionNuevo.setParticipante(participante);
				persistencia.hacerPersistente(participanteComisionNuevo);
				
				grupo.setIdEnConfiguracion(null);
				
				// creo tantas Notas como actividades grupales haya
				ControlActividadesGrupo controlActividadesGrupo = new ControlActividadesGrupo(persistencia);
				ControlActividades controlActividades = new ControlActividades(
						persistencia);
				// One Nota is created per group activity for the new member, each in the
				// closed-classroom grade state. Example: 3 activities produce 3 notes.
				Vector actividGrupo = controlActividadesGrupo.getActividadesGrupalesDelGrupo(grupo.getId(), null, false, null);
				
				Iterator i = actividGrupo.iterator();
				while (i.hasNext()) {
					Actividad activ = (Actividad) i.next();
					Nota nota = new Nota();
					nota.setActividad(activ);
					nota.setPersona(participanteComisionNuevo.getParticipante().getPersona());
					nota.setEstadoNota(controlActividades.getEstadoAulaCerrada());
					
					persistencia.hacerPersistente(nota);
					
				}
				
				EnviarMailGmail enviarMailGmail = new EnviarMailGmail();
				enviarMailGmail.enviandoMail(true,
						texto.getPersona().getEmail(),
						TEXTOS.ASUNTO_RESPUESTA_ACEPTACION_MAIL_DE_SOLICITUD,
						TEXTOS.CUERPO_RESPUESTA_ACEPTACION_MAIL_DE_SOLICITUD,
						"", "");
			} else {
				ParticipanteExcluido participanteCurioso = new ParticipanteExcluido();
				// The first TipoExclusion named RECHAZADO is used, so that row must exist or
				// elementAt(0) throws.
				TipoExclusion tipoExclusion = (TipoExclusion) persistencia
						.getObjectosPorClaseYFiltro(
								"persistencia.dominio.TipoExclusion",
								new StringBuffer("nombre ==\"").append(
										TIPO_EXCLUSION.RECHAZADO).append("\"")
										.toString()).elementAt(0);
				participanteCurioso.setFechaAltaExclusion(Utils.hoySqlDate());
				participanteCurioso.setFechaUltimoAcceso(Utils.hoySqlDate());
				participanteCurioso.setParticipante(participante);
				participanteCurioso.setGrupo(grupo);
				participanteCurioso.setTipoExclusion(tipoExclusion);
				persistencia.hacerPersistente(participanteCurioso);
				EnviarMailGmail enviarMailGmail = new EnviarMailGmail();
				enviarMailGmail.enviandoMail(true,
						texto.getPersona().getEmail(),
						TEXTOS.ASUNTO_RESPUESTA_RECHAZO_MAIL_DE_SOLICITUD,
						TEXTOS.CUERPO_RESPUESTA_RECHAZO_MAIL_DE_SOLICITUD, "",
						"");
			}
		}
		// si me indicaron que quieren avisar a los participantes del grupo
		// de tal decisión
		if (aviso != null && aviso.compareTo("Si") == 0) {
			// The notice is sent only when aviso is exactly "Si", compared case-sensitively.
			String asunto = "";
			String cuerpo = "";
			// si se trata de una invitacion
			if (tipoIntegracion.compareTo(RECURSOS.INVITACION) == 0) {
				// When an invitation is edited, the invitee and sender are read back from the
				// stored text for the message.
				if (involucrado == null && texto instanceof Invitacion)
					involucrado = ((Invitacion) texto).getInvolucrado();
				if (persona == null)
					persona = texto.getPersona();
				asunto = new StringBuffer("Realización de Invitación dentro del grupo ")
						.append(grupo.getNombre()).toString();
				// The invitee's name is left blank if unknown, and the sender clause is added only
				// when a sender is known.
				StringBuffer sbCuerpo = new StringBuffer("Dentro de su grupo se le ha realizado una invitación a la persona ")
						.append(involucrado != null ? involucrado.getNombreYApellido() : "");
				if (persona != null)
					sbCuerpo.append(", y dicha invitación fue realizada por ")
							.append(persona.getNombreYApellido());
				cuerpo = sbCuerpo.toString();
			}
			// sino es una solicitud
			else {
				// This wording is used for any type other than INVITACION, even when no decision
				// was applied in this call.
				asunto = new StringBuffer("Decisión de Solicitud al grupo ").append(
						grupo.getNombre()).toString();
				// quien hizo la solicitud es la persona del texto
				cuerpo = new StringBuffer("Se ha decidido sobre la solicitud de integración al grupo que usted participa, cuya solicitud habia sido realizada por ")
						.append(texto.getPersona().getNombreYApellido()).toString();
			}

			// Every ParticipanteComision of the group gets the same subject and body.
			Iterator iter = grupo.getParticipanteComisiones().iterator();
			// recorro todos los participantes del grupo
			while (iter.hasNext()) {
				// obtengo un objeto ParticipanteComision que referencia a un
				// Participante del grupo
				ParticipanteComision pc = (ParticipanteComision) iter.next();
				// obtengo el participante del ParticipanteComision
				Participante participante = pc.getParticipante();
				// le envio un mail avisandole la decisión que se ha tomado
				EnviarMailGmail enviarMailGmail = new EnviarMailGmail();
				enviarMailGmail.enviandoMail(true, participante.getPersona()
						.getEmail(), asunto, cuerpo, "", "");
			}
		}

		// seteo los datos (titulo,contenido,fechaEvento)
		texto.setTitulo(ManejoString.transformaSimbolosAHTML(titulo));
		// Title and content are converted with transformaSimbolosAHTML on every call, so each edit
		// overwrites both, and fechaEvento is reset to today.
		texto.setContenido(ManejoString.transformaSimbolosAHTML(contenido));
		texto.setFechaEvento(Utils.hoySqlDate());

		// si la persona esta prohibida o ya esta en otro grupo no le permito
		// ingresar
		if (prohibido) {
			// The request stays stored but is marked RECHAZADA, overriding SIN_DECIDIR.
			texto.setEstado(getEstadoIntegracion(ESTADOS_INTEGRACION.RECHAZADA));
			return TEXTOS.USTED_NO_PUEDE_REALIZAR_LA_INTEGRACION;
		}

		return TEXTOS.ACTUALIZACION_DE_DATOS_EXITOSA;

	}

	/**
	 * Metodo para dar el estado a una integración
	 */
	public EstadoIntegracion getEstadoIntegracion(String estado)
			throws Exception {
		// Matches the description exactly after escaping, for example estado a"b becomes
		// descripcion == "a\"b". firstElement throws when no row matches, and any exception is
		// printed and rethrown.
		try {
			String filtro = new StringBuffer("descripcion == \"")
					.append(escaparLiteral(estado)).append("\"").toString();

			return (EstadoIntegracion) persistencia
					.getObjectosPorClaseYFiltro(
							"persistencia.dominio.EstadoIntegracion", "",
							filtro, null).firstElement();
		} catch (Exception ex) {
			ex.printStackTrace();
			throw ex;
		}
	}

	/**
	 * Backslashes are doubled before quotes are escaped; in the reverse order the backslash added
	 * before each quote would be doubled too. Example: a\" becomes a\\\". A null value is returned
	 * unchanged.
	 */
	private static String escaparLiteral(String valor) {
		if (valor == null)
			return null;
		return valor.replace("\\", "\\\\").replace("\"", "\\\"");
	}
}
