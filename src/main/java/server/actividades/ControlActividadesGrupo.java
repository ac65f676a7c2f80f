package server.actividades;

import cliente.pagina.Pagina;

import comun.constantes.ARCHIVO_DE;
import comun.constantes.ATRIBUTOS_SESSION;
import comun.constantes.AUTORIZACION_GRUPO;
import comun.constantes.ESTADO_GRUPOS;
import comun.constantes.ESTADO_NOTAS;
import comun.constantes.OPCION_SELECT;
import comun.constantes.RECURSOS;
import comun.constantes.TEXTOS;
import comun.constantes.TIPOS_CALIFICACION;
import comun.constantes.TIPO_ACTIVIDAD;
import comun.constantes.TIPO_ACTIVIDAD_EN_GRUPOS;
import comun.constantes.TIPO_AULAS;
import comun.constantes.TIPO_PUBLICACION;
import comun.constantes.TIPO_TRABAJOS_ENVIAR_Y_RECIBIR;
import comun.constantes.TIPO_USUARIOS;

import java.io.File;
import java.sql.Timestamp;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Set;
import java.util.Vector;

import persistencia.Persistencia;
import persistencia.dominio.Actividad;
import persistencia.dominio.ActividadGrupal;
import persistencia.dominio.Archivo;
import persistencia.dominio.Aula;
import persistencia.dominio.CalificacionActividad;
import persistencia.dominio.Comision;
import persistencia.dominio.EstadoCalificacion;
import persistencia.dominio.EstadoNota;
import persistencia.dominio.Grupo;
import persistencia.dominio.Nota;
import persistencia.dominio.Participante;
import persistencia.dominio.ParticipanteComision;
import persistencia.dominio.Persona;
import persistencia.dominio.TipoUsuario;
import persistencia.dominio.ValorCalificacion;

import server.aula.ControlAula;
import server.grupo.ControlGrupo;
import server.multiplesAdjuntos.ControlMultiplesAdjuntos;
import server.multiplesAdjuntos.ControlVersionado;

import utils.ManejoString;
import utils.ProcesosEnLinux;
import utils.Utils;
import utils.UtilsGenerarHtml;
import utils.UtilsObjetosDominio;

public class ControlActividadesGrupo {

	private Persistencia persistencia;

	/**
	 * Tabla hash que contiene todas las notas de un grupo. 
	 * La clave es el id de la persona y el contenido es una hashTable con:
	 * clave: id de la actividad contenido: la nota
	 */
	private Hashtable tablaHashNotas = null;

	public ControlActividadesGrupo() {
		super();
	}

	public ControlActividadesGrupo(Persistencia persistencia) {
		this.persistencia = persistencia;
	}

	public Vector agregarObjetoNotasSegunAlcanceActividad(Aula aula,
			Actividad actividad, String alcanceActividad, String quienEntrega,
			String[] idGrupos, String[] idParticipantes, String accion,
			Long idAula) throws Exception {

		Vector resultado = new Vector();
		try {
			Vector notas = new Vector();
			// The alcance decides who gets a note. Group scopes create ActividadGrupal links too,
			// and only the "algunos integrantes" scope returns the notes and marks the result as
			// individual.
			if (alcanceActividad.compareTo(TIPO_AULAS.GRUPO) == 0) {
				// para el grupo
				Grupo grupo = (Grupo) persistencia.getObjectoPorId(
						"persistencia.dominio.Grupo", aula.getId());
				// The aula id is taken as a group id here, so this scope assumes the current aula
				// is a Grupo.
				agregaNotaALosParticipantes(grupo.getParticipanteComisiones(),
						actividad, true, true, grupo, idAula);
				actividad.setParaQuien(TIPO_AULAS.GRUPO);
			} else if (alcanceActividad
					.compareTo(OPCION_SELECT.PARA_TODOS_LOS_GRUPOS_DE_NIVEL_COMISION) == 0) {
				// para todos los grupos de la comision
				Comision comision = (Comision) persistencia.getObjectoPorId(
						"persistencia.dominio.Comision", aula.getId());
				ControlGrupo controlGrupo = new ControlGrupo(persistencia);
				Vector grupos = controlGrupo.getGruposDeLaComision(comision
						.getId(), idAula, ESTADO_GRUPOS.SOLO_VISIBLE);

				// A Set joins the members of all groups, so a person in two groups still gets one
				// note.
				Set participantes = new HashSet();
				for (int i = 0; i < grupos.size(); i++) {
					Grupo grupo = (Grupo) grupos.get(i);
					participantes.addAll(grupo.getParticipanteComisiones());
				}
				agregaNotaALosParticipantes(participantes, actividad, true,
						true, aula, idAula);
				actividad.setParaQuien("Todos los grupos comisión: " + aula
						.getNombre());
			} else if (alcanceActividad
					.compareTo(OPCION_SELECT.PARA_TODOS_LOS_GRUPOS_DE_NIVEL_AULA) == 0) {
				// para todos los grupos de la aula
				ControlGrupo controlGrupo = new ControlGrupo(persistencia);
				Vector grupos = controlGrupo.getGruposDelAula(aula.getId(),
						ESTADO_GRUPOS.SOLO_VISIBLE, false);

				Set participantes = new HashSet();
				for (int i = 0; i < grupos.size(); i++) {
					Grupo grupo = (Grupo) grupos.get(i);
					participantes.addAll(grupo.getParticipanteComisiones());
				}
				// The set holds the groups' ParticipanteComision records, as in the commission
				// scope, so the first flag is true.
				agregaNotaALosParticipantes(participantes, actividad, true,
						true, aula, idAula);
				actividad
						.setParaQuien("Todos los grupos aula: " + aula
								.getNombre());
			} else if (alcanceActividad
					.compareTo(OPCION_SELECT.PARA_ALGUNOS_INTEGRANTES_DEL_GRUPO) == 0) {
				// para algunos del grupo
				notas = agregaNotaALosParticipantes(idParticipantes, actividad);
				resultado.add(TIPO_ACTIVIDAD_EN_GRUPOS.INDIVIDUAL);
				resultado.add(notas);
				return resultado;
			} else if (alcanceActividad
					.compareTo(OPCION_SELECT.PARA_ALGUNOS_GRUPOS_DE_NIVEL_COMISION) == 0
					|| alcanceActividad
							.compareTo(OPCION_SELECT.PARA_ALGUNOS_GRUPOS_DE_NIVEL_AULA) == 0) {
				// para algunos grupos de la comision

				String paraQuien = "Algunos grupos:";
				int i = 0;
				while (i < idGrupos.length) {
					boolean yaSeCargo = false;
					// Skips a group id chosen more than once, so it gets neither two notes per
					// member nor two ActividadGrupal links.
					for (int j = 0; j < i; j++) {
						// Verifica que no hubiese seleccionado el mismo grupo
						// por ejemplo grupo1Comision1 dos veces
						if (idGrupos[i].equals(idGrupos[j])) {
							yaSeCargo = true;
						}
					}
					// Agrega la actividad y la nota al grupo
					if (!yaSeCargo) {
						Grupo grupo = (Grupo) persistencia.getObjectoPorId(
								"persistencia.dominio.Grupo", new Long(
										idGrupos[i]));
						paraQuien = paraQuien + " " + grupo.getNombre() + ",";
						agregaNotaALosParticipantes(grupo
								.getParticipanteComisiones(), actividad, true,
								true, grupo, idAula);
					}
					i++;
				}
				// Drops the trailing comma left by the last group name. If no group was added,
				// this drops the colon of "Algunos grupos:" instead. Example: "Algunos grupos: G1,
				// G2," becomes "Algunos grupos: G1, G2." after the next line.
				paraQuien = paraQuien.substring(0, paraQuien.length() - 1);
				paraQuien = paraQuien + ".";
				// The description is cut to 250 characters, so a long list of groups may be
				// truncated.
				actividad.setParaQuien(ManejoString.reduceNombre(paraQuien, 250));
			}
			resultado.add(TIPO_ACTIVIDAD_EN_GRUPOS.GRUPAL);
			resultado.add(notas);
		} catch (Exception e) {
			// On error the result holds only this message, without the alcance and the notes.
			resultado.add("Error en la Actualización de los Datos");
			Utils.generarExcepcion(e, getClass().getSimpleName() + ".java",
					"agregarObjetoNotasSegunAlcanceActividad");
		}
		return resultado;
	}

	/**
	 * @param participantes
	 *            Los participantes de una comision o un grupo
	 * @throws Exception
	 */
	private void agregaNotaALosParticipantes(Set participantes,
			Actividad actividad, boolean esPraticipanteComision,
			boolean paraAlgunosGrupos, Aula aula, Long idAula)
			throws Exception {
		try {
			ControlActividades controlActividades = new ControlActividades(
					persistencia);
			Iterator iter = participantes.iterator();
			Participante participante = null;
			while (iter.hasNext()) {
				if (esPraticipanteComision) {
					participante = ((ParticipanteComision) iter.next())
							.getParticipante();
				} else {
					participante = (Participante) iter.next();
				}
				// Only students get a note. Tutors and other roles in the group are skipped.
				if (participante.getTipoUsuario().getNombre().compareTo(
						TIPO_USUARIOS.ALUMNO) == 0) {
					Nota nota = new Nota();
					nota.setEstadoNota(controlActividades
							.getEstadoAulaCerrada());
					nota.setActividad(actividad);
					nota.setPersona(participante.getPersona());
					persistencia.hacerPersistente(nota);
				}
			}
			// Links the activity to the groups. A Grupo aula gets a single link; a commission or
			// aula links to all its groups, visible or not.
			if (paraAlgunosGrupos) {
				// guardo las actividades grupales en si
				if (aula instanceof Grupo) {
					ActividadGrupal actividadesGrupales = new ActividadGrupal();
					actividadesGrupales.setActividad(actividad);
					actividadesGrupales.setGrupo((Grupo) aula);
					persistencia.hacerPersistente(actividadesGrupales);
				} else {
					ControlGrupo controlGrupo = new ControlGrupo(persistencia);
					Vector grupos = null;
					if (aula instanceof Comision) {
						grupos = controlGrupo.getGruposDeLaComision(aula
								.getId(), idAula, false);
					} else {
						grupos = controlGrupo.getGruposDelAula(aula.getId(),
								false);
					}
					Iterator iterator = grupos.iterator();
					while (iterator.hasNext()) {
						Grupo element = (Grupo) iterator.next();
						ActividadGrupal actividadesGrupales = new ActividadGrupal();
						actividadesGrupales.setActividad(actividad);
						actividadesGrupales.setGrupo(element);
						persistencia.hacerPersistente(actividadesGrupales);
					}
				}
			}
		} catch (Exception ee) {
			Utils.generarExcepcion(ee, getClass().getSimpleName() + ".java",
					"agregaNotaALosParticipantes");
		}
	}

	private Vector agregaNotaALosParticipantes(String[] idParticipantes,
			Actividad actividad) throws Exception {
		Vector notas = new Vector();
		try {
			ControlActividades controlActividades = new ControlActividades(
					persistencia);

			Participante participante = null;
			String paraQuien = "Algunos participantes:";
			int i = 0;
			while (i < idParticipantes.length) {
				boolean yaSeCargo = false;
				// Skips a participant selected more than once in the form.
				for (int j = 0; j < i; j++) {
					// Verifica que no hubiese seleccionado el mismo
					// participante (mas de dos opciones en el combo iguales)
					if (idParticipantes[i].equals(idParticipantes[j])) {
						yaSeCargo = true;
					}
				}
				// Agrega la nota al participante
				if (!yaSeCargo) {
					participante = (Participante) persistencia
							.getObjectoPorId(
									"persistencia.dominio.Participante",
									new Long(idParticipantes[i]));
					Nota nota = new Nota();
					nota.setEstadoNota(controlActividades
							.getEstadoAulaCerrada());
					nota.setActividad(actividad);
					nota.setPersona(participante.getPersona());
					persistencia.hacerPersistente(nota);
					paraQuien = paraQuien + " "
							+ participante.getPersona().getNombreYApellido()
							+ ",";
					notas.add(nota);
				}
				i++;
			}
			// Drops the trailing comma after the last name. If idParticipantes is empty, it drops
			// the colon of the prefix instead, and setParaQuien then receives "Algunos
			// participantes.".
			paraQuien = paraQuien.substring(0, paraQuien.length() - 1);
			paraQuien = paraQuien + ".";
			actividad.setParaQuien(ManejoString.reduceNombre(paraQuien, 250));
		} catch (Exception ee) {
			Utils.generarExcepcion(ee, getClass().getSimpleName() + ".java",
					"agregaNotaALosParticipantes");
		}
		return notas;
	}

	public boolean existeParticipanteEnActividad(Participante participante,
			Actividad actividad) throws Exception {
		// Consulta a la bd si existe una nota para la actividad y la persona
		// del participante
		try {
			// True when at least one note of this activity exists for this person.
			String filtro = "actividad.id ==" + actividad.getId()
					+ " & persona.id == " + participante.getPersona().getId();
			Vector notas = persistencia.getObjectosPorClaseYFiltro(
					"persistencia.dominio.Nota", "", filtro, "");
			return !notas.isEmpty();
		} catch (Exception ee) {
			Utils.generarExcepcion(ee, getClass().getSimpleName() + ".java",
					"existeParticipanteEnActividad");
		}
		return false;
	}

	// es lo mismo que la anterior pero para grupos
	public boolean existeGrupoEnActividad(Grupo grupo, Actividad actividad)
			throws Exception {
		// Consulta a la bd si existe una actividad grupal para la actividad y
		// el grupo

		try {
			// True when the activity is already linked to this group.
			String filtro = "actividad.id ==" + actividad.getId()
					+ " & grupo.id == " + grupo.getId();
			Vector actividadesGrupales = persistencia.getObjectosPorClaseYFiltro(
					"persistencia.dominio.ActividadGrupal", "", filtro, "");
			return !actividadesGrupales.isEmpty();
		} catch (Exception ee) {
			Utils.generarExcepcion(ee, getClass().getSimpleName() + ".java",
					"existeGrupoEnActividad");
		}
		return false;
	}

	/**
	 * Devuelve las actividades grupales de un grupo: las creadas en el grupo
	 * y las asignadas al grupo mediante actividades grupales.
	 * 
	 * @param idGrupo
	 *            (Long)
	 * @param idPersona
	 *            (Long) Podria ser null.
	 * @param controlPuedeResponder
	 *            (boolean) Es true si el usuario idPersona debe poder respodner
	 *            a la actividad. En ese caso devuelve solamente aquellas que
	 *            dicho alumno puede responder.
	 * 
	 * @throws Exception
	 */
	public Vector getActividadesGrupalesDelGrupo(Long idGrupo,
			String tipoTrabajo, boolean controlPuedeResponder, Long idPersona)
			throws Exception {
		Vector resultado = new Vector();
		try {
			resultado = getActividadesGrupalesDelGrupoCreadasANivelGrupo(
					idGrupo, tipoTrabajo, controlPuedeResponder, idPersona);
			// resta removes activities already found as created in the group, so an activity that
			// is both created in the group and linked by ActividadGrupal appears once, listed with
			// the group's own first.
			resultado.addAll(UtilsObjetosDominio.resta(
					getActividadesDeActividadGrupal(idGrupo, tipoTrabajo,
							controlPuedeResponder, idPersona), resultado));
		} catch (Exception ee) {
			Utils.generarExcepcion(ee, getClass().getSimpleName() + ".java",
					"getActividadesGrupalesDelGrupo");
		}

		return resultado;
	}

	private Vector getActividadesDeActividadGrupal(Long idGrupo,
			String tipoTrabajo, boolean controlPuedeResponder, Long idPersona)
			throws Exception {
		try {
			String filtro = " actividadesGrupales.contains(actividadGrupal) & actividadGrupal.grupo.id == "
					+ idGrupo;
			// Excludes activities whose aula is this group, so that activities created in the
			// group are not returned twice; getActividadesGrupalesDelGrupoCreadasANivelGrupo
			// returns those.
			filtro += " & aula.id != " + idGrupo;// para que no salga la misma
													// si se creo para el grupo
			if (tipoTrabajo != null) {
				filtro += " & tipoActividad.nombre == \"" + tipoTrabajo + "\"";
			}
			if (controlPuedeResponder) {
				filtro += puedeResponder(idGrupo, idPersona);
			}
			filtro += " & alcance == \"" + TIPO_ACTIVIDAD_EN_GRUPOS.GRUPAL
					+ "\"";
			// No debe ser un borrador
			filtro += " & publicacion.borrador ==false";
			String vars = "persistencia.dominio.ActividadGrupal actividadGrupal";
			// Debe ser por rango de fechas y ya
			// haber empezado a regir la fecha de publicacion

			Timestamp fechaHoy = Utils.hoySqlDate();
			String parametros = "java.sql.Timestamp fechaHoy";
			filtro += " && publicacion.tipoPublicacion==\""
					+ TIPO_PUBLICACION.FECHAS_INICIO_FIN
					+ "\" && publicacion.fechaApertura <=fechaHoy";

			return persistencia.getObjectosPorClase(
					"persistencia.dominio.Actividad",
					"publicacion.fechaCierre descending", filtro, vars,
					parametros, fechaHoy, null, null);
		} catch (Exception ee) {
			Utils.generarExcepcion(ee, getClass().getSimpleName() + ".java",
					"getActividadesDeActividadGrupal");
			return null;
		}
	}

	private Vector getActividadesGrupalesDelGrupoCreadasANivelGrupo(
			Long idGrupo, String tipoTrabajo, boolean controlPuedeResponder,
			Long idPersona) throws Exception {
		try {
			String filtro = "";
			filtro = "aula.id == " + idGrupo;
			if (tipoTrabajo != null) {
				filtro += " & tipoActividad.nombre == \"" + tipoTrabajo + "\"";
			}
			if (controlPuedeResponder) {
				filtro += puedeResponder(idGrupo, idPersona);
			}
			filtro += " & alcance == \"" + TIPO_ACTIVIDAD_EN_GRUPOS.GRUPAL
					+ "\"";
			// No debe ser un borrador
			filtro += " & publicacion.borrador ==false";
			// Debe ser por rango de fechas y ya
			// haber empezado a regir la fecha de publicacion
			String vars = "";
			Timestamp fechaHoy = Utils.hoySqlDate();
			String parametros = "java.sql.Timestamp fechaHoy";
			filtro += " && publicacion.tipoPublicacion==\""
					+ TIPO_PUBLICACION.FECHAS_INICIO_FIN
					+ "\" && publicacion.fechaApertura <=fechaHoy";
			return persistencia.getObjectosPorClase(
					"persistencia.dominio.Actividad",
					"publicacion.fechaCierre descending", filtro, vars,
					parametros, fechaHoy, null, null);
		} catch (Exception ee) {
			Utils
					.generarExcepcion(ee, getClass().getSimpleName()
							+ ".java",
							"getActividadesGrupalesDelGrupoCreadasANivelGrupo");
			return null;
		}
	}

	/**
	 * Devuelve las actividades individuales de un grupo, para una persona.
	 * 
	 * @param idGrupo
	 *            (Long)
	 * @param idPersona
	 *            (Long) Si es null devuelve todas las actividades creadas en el
	 *            grupo, caso contrario solo las actividades que contengan al
	 *            idPersona (solo las asignadas a ese alumno)
	 */
	public Vector getActividadesIndividual(Long idGrupo, String tipoTrabajo,
			Long idPersona) throws Exception {
		try {
			String filtro = "";
			String vars = "";
			filtro = "aula.id == " + idGrupo;
			if (tipoTrabajo != null) {
				filtro += " & tipoActividad.nombre == \"" + tipoTrabajo + "\"";
			}
			filtro += " & alcance == \"" + TIPO_ACTIVIDAD_EN_GRUPOS.INDIVIDUAL
					+ "\"";
			// With idPersona, only activities that have a note for that person are returned, that
			// is, those assigned to them.
			if (idPersona != null) {
				// La persona la busco en la nota
				filtro += " & notas.contains(notaPropia) & notaPropia.persona.id == "
						+ idPersona;
				vars = "persistencia.dominio.Nota notaPropia";
			}
			// No debe ser un borrador
			filtro += " & publicacion.borrador ==false";
			// Debe ser por rango de fechas y ya
			// haber empezado a regir la fecha de publicacion

			Timestamp fechaHoy = Utils.hoySqlDate();
			String parametros = "java.sql.Timestamp fechaHoy";
			filtro += " && publicacion.tipoPublicacion==\""
					+ TIPO_PUBLICACION.FECHAS_INICIO_FIN
					+ "\" && publicacion.fechaApertura <=fechaHoy";

			return persistencia.getObjectosPorClase(
					"persistencia.dominio.Actividad",
					"publicacion.fechaCierre descending", filtro, vars,
					parametros, fechaHoy, null, null);
		} catch (Exception ee) {
			Utils
					.generarExcepcion(ee, getClass().getSimpleName()
							+ ".java", "getActividadesIndividual");
			return null;
		}
	}

	/**
	 * Devuelve el filtro que limita las actividades a las que el alumno puede
	 * responder segun su rol en el grupo.
	 */
	private String puedeResponder(Long idGrupo, Long idPersona)
			throws Exception {
		try {
			ControlGrupo controlGrupo = new ControlGrupo(persistencia);
			TipoUsuario tipoUsuario = controlGrupo
					.getRolDeLaPersonaEnElGrupo(idGrupo, idPersona);
			String filtro = "";
			if (tipoUsuario == null) {
				// A filter term that is always false, so the whole query returns nothing when the
				// person has no role in the group.
				return " & false"; // no debe devolver nada ya que ese alumno no
									// esta en ese grupo
			} else if (tipoUsuario.getNombre().compareTo(TIPO_USUARIOS.LIDER) == 0) {
				// A leader gets no extra restriction and sees every modoRespuesta.
				return filtro;
			} else if (tipoUsuario.getNombre().compareTo(
					TIPO_USUARIOS.LIDER_SUPLENTE) == 0) {
				// A substitute leader sees everything except activities reserved for the leader
				// only.
				return (" & modoRespuesta != \""
						+ AUTORIZACION_GRUPO.SOLO_LIDER + "\"");
			} else if (tipoUsuario.getNombre().compareTo(
					TIPO_USUARIOS.PARTICIPANTE) == 0) {

				// A plain participant sees neither leader-only activities nor those for leader and
				// substitute leader.
				return (" & modoRespuesta != \""
						+ AUTORIZACION_GRUPO.SOLO_LIDER + "\" "
						+ "& modoRespuesta != \""
						+ AUTORIZACION_GRUPO.LIDER_Y_LIDER_SUPLENTE + "\"");
			} else if (tipoUsuario.getNombre().compareTo(
					TIPO_USUARIOS.PARTICIPANTE_INVITADO_O_INTERESADO) == 0) {

				// An invited or interested participant sees only activities explicitly open to
				// included invited members.
				return (" & modoRespuesta == \""
						+ AUTORIZACION_GRUPO.INTEGRANTES_INCLUIDOS_INVITADOS
						+ "\"");
			} else {
				// Any other role gets no restriction, the same as a leader.
				return filtro;
			}
		} catch (Exception ee) {
			Utils.generarExcepcion(ee, getClass().getSimpleName() + ".java",
					"puedeResponder");

		}
		// Reached only when an exception was caught. The empty string adds no restriction, so the
		// query is then not limited by role.
		return "";
	}

	/**
	 * Devuelve las notas de la persona en todas las actividades grupales de
	 * envio de trabajo del grupo.
	 * 
	 * @param idPersona
	 *            (Long)
	 * @param idGrupo
	 *            (Long)
	 * @return Vector. Las notas correspondientes al grupo
	 * @throws Exception
	 */
	public Vector getTrabajosEnviadosGrupales(Long idPersona, Long idGrupo)
			throws Exception {
		try {
			Vector actividades = getActividadesGrupalesDelGrupo(idGrupo,
					TIPO_ACTIVIDAD.ENVIO_TRABAJO, false, null);

			// Builds "persona.id == P & ( actividad.id == A1 | actividad.id == A2 )". With no
			// activities the parenthesis holds "false", so the query returns no notes instead of
			// failing on empty parentheses.
			String filtro = "persona.id == " + idPersona + " & (";
			boolean agregoActividad = false;
			for (Iterator i = actividades.iterator(); i.hasNext();) {
				Actividad actividad = (Actividad) i.next();
				filtro += " actividad.id == " + actividad.getId() + " |";
				agregoActividad = true;
			}
			if (!agregoActividad) {
				filtro += "false";
			} else {
				// Removes the trailing "|" left after the last activity id.
				filtro = filtro.substring(0, filtro.length() - 1);
			}
			filtro += ")";

			return persistencia.getObjectosPorClase(
					"persistencia.dominio.Nota", "", filtro, "", "", null,
					null, null);

		} catch (Exception ee) {
			Utils.generarExcepcion(ee, getClass().getSimpleName() + ".java",
					"getTrabajosEnviadosGrupales");
		}
		return null;
	}

	public Vector getTrabajosEnviadosIndividuales(Long idPersona, Long idGrupo)
			throws Exception {
		try {
			Vector actividades = getActividadesIndividual(idGrupo,
					TIPO_ACTIVIDAD.ENVIO_TRABAJO, idPersona);

			// Same filter shape as in getTrabajosEnviadosGrupales: one "actividad.id == X |" term
			// per activity, with the last "|" trimmed or "false" when there are none.
			String filtro = "persona.id == " + idPersona + " & (";
			boolean agregoActividad = false;
			for (Iterator i = actividades.iterator(); i.hasNext();) {
				Actividad actividad = (Actividad) i.next();
				filtro += " actividad.id == " + actividad.getId() + " |";
				agregoActividad = true;
			}
			if (!agregoActividad) {
				filtro += "false";
			} else {
				filtro = filtro.substring(0, filtro.length() - 1);
			}
			filtro += ")";
			// Solo los alcancan individuales
			if (agregoActividad) {
				filtro += " & actividad.alcance == \""
						+ TIPO_ACTIVIDAD_EN_GRUPOS.INDIVIDUAL + "\"";
			}
			return persistencia.getObjectosPorClase(
					"persistencia.dominio.Nota", "", filtro, "", "", null,
					null, null);

		} catch (Exception ee) {
			Utils.generarExcepcion(ee, getClass().getSimpleName() + ".java",
					"getTrabajosEnviadosIndividuales");
		}
		return null;
	}

	/**
	 * Obtiene la nota de una persona en una actividad. Si la actividad es
	 * grupal, la nota se busca ademas entre los participantes del grupo.
	 * 
	 * @param idGrupo
	 * @param idPersona
	 * @param idActividad
	 * @return Nota, o null si no existe.
	 * @throws Exception
	 */
	public Nota getNotaSegunGrupoPersonaActividad(Long idGrupo, Long idPersona,
			Long idActividad) throws Exception {
		try {
			String filtro = "persona.id == " + idPersona
					+ " & actividad.id == " + idActividad;
			Actividad actividad = (Actividad) persistencia.getObjectoPorId(
					"persistencia.dominio.Actividad", idActividad);
			String vars = "";

			// Verifica si es individual o grupal
			if (!actividad.getActividadesGrupales().isEmpty()) {
				// es grupal
				filtro += "& persona.participantes.contains(participante) & ";
				filtro += "participante.participanteComisiones.contains(participanteComision) & participanteComision.comision.id == "
						+ idGrupo;
				vars = "ParticipanteComision participanteComision; Participante participante";
			}
			Vector res = new Vector();
			res = persistencia.getObjectosPorClaseYFiltro(
					"persistencia.dominio.Nota", "", filtro, vars);
			if (res.isEmpty()) {
				return null;
			} else {
				return (Nota) res.firstElement();
			}
		} catch (Exception ee) {
			Utils.generarExcepcion(ee, getClass().getSimpleName() + ".java",
					"getNotaSegunGrupoPersonaActividad");
		}

		return null;
	}

	public Nota getUnaNotaDelGrupoActividad(Long idGrupo, Long idActividad)
			throws Exception {
		try {
			String filtro = "actividad.id == " + idActividad;
			Actividad actividad = (Actividad) persistencia.getObjectoPorId(
					"persistencia.dominio.Actividad", idActividad);
			String vars = "";

			// Verifica si es individual o grupal
			if (!actividad.getActividadesGrupales().isEmpty()) {
				// es grupal
				filtro += "& persona.participantes.contains(participante) & ";
				filtro += "participante.participanteComisiones.contains(participanteComision) & participanteComision.comision.id == "
						+ idGrupo;
				vars = "ParticipanteComision participanteComision; Participante participante";
			}
			Vector res = new Vector();
			res = persistencia.getObjectosPorClaseYFiltro(
					"persistencia.dominio.Nota", "", filtro, vars);
			if (res.isEmpty()) {
				return null;
			} else {
				return (Nota) res.firstElement();
			}
		} catch (Exception ee) {
			Utils.generarExcepcion(ee, getClass().getSimpleName() + ".java",
					"getUnaNotaDelGrupoActividad");
		}

		return null;
	}

	/**
	 * Obtiene todas las actividades cuya fecha de cierre no pasó.
	 */
	public Vector getActividadesIniciadasYNoVencidas(Long idGrupo, Long idPersona) throws Exception {
		try{
			// Only delivery activities the person can answer, both group and individual, are kept,
			// and only while the closing date has not passed.
			Vector actividades = getActividadesGrupalesDelGrupo(idGrupo,	TIPO_ACTIVIDAD.ENVIO_TRABAJO, true, idPersona);

			actividades
					.addAll(UtilsObjetosDominio.resta(getActividadesIndividual(idGrupo,	TIPO_ACTIVIDAD.ENVIO_TRABAJO, idPersona),actividades));
			String filtro = "publicacion.fechaCierre >= fechaHoy & (";
			filtro += UtilsObjetosDominio.generarFiltroConIds(null,new Vector(actividades));
			filtro += ")";
			String parametros = "java.sql.Timestamp fechaHoy";
			Timestamp fechaHoy = new Timestamp((new Date()).getTime());
			fechaHoy.setTime(fechaHoy.getTime());
			return persistencia.getObjectosPorClase("persistencia.dominio.Actividad",
					"descripcion", filtro, "", parametros, fechaHoy, null,
					null);
		}catch (Exception ee) {
			Utils.generarExcepcion(ee, getClass().getSimpleName() + ".java",
					"getActividadesIniciadasYNoVencidas");
		} 
		return null;
	}
	
	
	public  boolean verificandoEstadoCalificacionRehacer(CalificacionActividad calif){
		// Null-safe: a missing grade or state counts as not being in the redo state.
		if (calif!=null && calif.getEstadoCalificacion()!=null && calif.getEstadoCalificacion().getNombre().compareTo(TIPOS_CALIFICACION.REHACER) == 0)
			return true;
		else
			return false;
	}

	/**
	 * Agrega un archivo grupal (para una nota existente).
	 * 
	 * @param persona
	 *            (Persona) La persona que sube el archivo
	 * @param actividad
	 *            (Actividad)
	 * @param pathArchivoAbsoluto
	 *            (String) Es el path completo absoluto incluido el archivo
	 *            hasta la carpeta donde deberia estar.
	 * @param descripcionAlumno 
	 * @param idGrupo 
	 * @param archivosAdj 
	 * @throws Exception
	 */
	public String agregarTrabajoAlumno(Persona persona, Actividad actividad,
			String pathArchivoAbsoluto, String descripcionAlumno, 
			Long idGrupo, Vector archivosAdj,Pagina pagina)
			throws Exception {
		try {
			pagina.getIdPersona();
			Long idOrg = pagina.getIdOrganizacion();
			boolean historial = pagina.isHistorial();
			Long idComision = pagina.getIdComision();
			Long idAula = pagina.getIdAula();
			String anioHist = (String) pagina.getSession().getAttribute(ATRIBUTOS_SESSION.ULTIMO_ANIO_VISTO_HISTORIAL);
			ControlVersionado controlVersionado = new ControlVersionado(persistencia);
			Vector notas = getNotasDeUnaActividadDeUnGrupo(idGrupo, actividad.getId(), null);
			//precondicion: tengo alguna nota
			Nota unaNotaCualquiera = (Nota) notas.firstElement();
			unaNotaCualquiera.setDescripcionAlumno(descripcionAlumno);
			String nombRehacer = "";
			// The "REHACER_<fechaProrroga>_" prefix is added only when one of the two grades is in
			// the redo state and an extension date exists, so redo deliveries get distinct file
			// names.
			if ((verificandoEstadoCalificacionRehacer(unaNotaCualquiera.getCalificacionIndividual()) || verificandoEstadoCalificacionRehacer(unaNotaCualquiera.getCalificacionGrupal())) && (unaNotaCualquiera.getFechaProrroga()!=null))
				
				nombRehacer = "REHACER_" + unaNotaCualquiera.getFechaProrroga() + "_";
			if (archivosAdj.size()>0){
				// The note id plus the group id form the key under which file versions are
				// tracked. Example: note 57 in group 9 gives "57_9".
				String nombreVersionado = "" + unaNotaCualquiera.getId()	+ "_" + idGrupo;
				String nombreArchivo = Utils.obtenerNombreArchivo(persona,	ARCHIVO_DE.ACTIVIDAD + nombRehacer,	"Entrega");
				//verificando si ya hay un archivo y le agrego la version
				Archivo archivo = unaNotaCualquiera.getArchivo();
				boolean creoArchivoVersionado=false;
				// The first delivery creates and persists a new Archivo. A later one versions the
				// existing file only if a versioned copy already exists under that key; otherwise
				// the existing Archivo record is reused and overwritten.
				if (archivo == null) {
					archivo = new Archivo();
					persistencia.hacerPersistente(archivo);
				} else if (controlVersionado.existeArchivoVersionado(nombreVersionado, pathArchivoAbsoluto)) {
					//como ya existe el archivo en esa nota, entonces la versiono
					archivo = controlVersionado.versionarArchivo(nombreVersionado, pathArchivoAbsoluto);
					creoArchivoVersionado = true;
				}
				
				int cantArchivos = archivosAdj.size();
				ControlMultiplesAdjuntos controlMultiplesArchivos = new ControlMultiplesAdjuntos(persistencia);
				boolean almacenando = true;
				// Several attachments are stored as one compressed file, so the stored name gets
				// ".zip" and only a single Archivo is recorded.
				if (cantArchivos > 1) {
					almacenando = controlMultiplesArchivos.almacenarComprimidoDeMultiplesAdjuntosNuevo(archivosAdj,persona,pathArchivoAbsoluto, nombreArchivo,ARCHIVO_DE.ACTIVIDAD_ALUMNO);
					archivo.setEscaneadoOk(true);
					nombreArchivo += ".zip"; 
				} else if (cantArchivos == 1) {
					//solo un archivo
					//lo almaceno en la ruta posta
					String rutaNombArch = (String) archivosAdj.elementAt(0);
					File file = new File(rutaNombArch);
					// paso el tamaño del archivo a KB
					Float tamFile = new Float(file.length() / 1000.0);
					archivo.setTamanio(tamFile);
					// The extension is taken from the last "." in the file name, dot included.
					// Example: "/tmp/x/trabajo.pdf" gives ".pdf". A name with no dot has none.
					int e = file.getName().lastIndexOf( "." );
					String ext = e < 0 ? "" : file.getName().substring( e );
					nombreArchivo += ext;
					almacenando = ProcesosEnLinux.moverORenombrarMV(rutaNombArch, (pathArchivoAbsoluto+"/"+nombreArchivo));
				}
				// On a failed store, the version just created is removed so the version count
				// matches the files on disk, and the error text is returned before any note is
				// changed.
				if (!almacenando){
					if (creoArchivoVersionado)
						controlVersionado.eliminarArchivoVersion(archivo.getId(), archivo.getCantidadArchivosVersionados());
					return TEXTOS.ERROR_AL_GRABAR;
				}
				archivo.setPath(pathArchivoAbsoluto);
				archivo.setNombre(nombreArchivo);
				archivo.setCantidadDownloads(new Integer(0));
				archivo.setFechaUp(Utils.hoySqlDate());
				archivo.setTiempoEstimado("ver que poner");
				archivo.setNombreReal(nombreVersionado);
				
				archivo.setAutor(persona);
				
				//Para todas les pongo el puntero al archivo
				for (Iterator iter = notas.iterator(); iter.hasNext();) {
					Nota nota = (Nota) iter.next();
					nota.setFecha(Utils.hoySqlDate());
					nota.setPersonaRealizoEntrega(persona);
					nota.setArchivo(archivo);
					nota.setDescripcionAlumno(descripcionAlumno);
				}
			}
				
			//Prepara en la sesion la notificacion por mail a los encargados de la comision
			ControlAula controlAula = new ControlAula(persistencia);
			Vector tutores = controlAula.getParticipantesEncargadoComision(idComision);
			if (tutores.size() >0){
				//uso vector porque solo uso los ids de cada persona, sin repetirlos
				Vector personasNotificar = new Vector();
				// Stores person ids only once each, because a tutor may appear in several
				// participations.
				for (Iterator iter = tutores.iterator(); iter.hasNext();) {
					Participante pc = (Participante) iter.next();
					boolean existe = false;
					for (int k = 0; (k < personasNotificar.size() && !existe); k++) {
						Long p = (Long) personasNotificar.elementAt(k);
						if (pc.getPersona().getId().equals(p)) {
							existe = true;
							
						}
					}
					if (!existe) {
						personasNotificar.add(pc.getPersona().getId());
					}
				}
				Aula aulaPpal = (Aula) persistencia.getObjectoPorId("persistencia.dominio.Aula", idAula);
				
				
				String comision = ""; 
				Long idCom = null;
				Long idGpo = null;
				//Example: -Comisión: "calculo funcional" 
				if (actividad.getAula() instanceof Comision){
					comision = " Comisión: \"" + actividad.getAula().getNombre() + "\"";
					idCom = actividad.getAula().getId();
				}
				//o Grupo: "nombre del grupo"
				if (actividad.getAula() instanceof Grupo){
					comision = " Grupo: \"" + actividad.getAula().getNombre() + "\"";
					idGpo = actividad.getAula().getId();
				}
				String cuerpo = "Ud. posee una entrega de la actividad: \"" + actividad.getDescripcion() +"\"" + "\n\n";
				cuerpo += "efectuada por: \"" + persona.getNombre()+" "+persona.getApellido() + "\". " + "\n\n";				
				cuerpo += "Correspondiente al aula virtual:  \"" + aulaPpal.getNombre() + "\" " +comision + ". " + "\n\n" ;			
				cuerpo += "Para visualizar la entrega ";
				
				String paramRedireccion = UtilsGenerarHtml.parametrosRedireccion(pagina,RECURSOS.RECIBIR_Y_EVALUAR_ACTIVIDADES, idOrg, aulaPpal.getId(), idCom, idGpo, historial, anioHist);	
				// Nothing is sent here. The mail data is left in the session for a later step to
				// read, and the previous values are overwritten.
				pagina.getSession().setAttribute(ATRIBUTOS_SESSION.MAIL_TIPO_NOTIFICACION, "ActividadEntregas");
				pagina.getSession().setAttribute(ATRIBUTOS_SESSION.MAIL_ID_AULA, idAula); 
				pagina.getSession().setAttribute(ATRIBUTOS_SESSION.MAIL_IDS_PERSONAS, personasNotificar);
				pagina.getSession().setAttribute(ATRIBUTOS_SESSION.MAIL_ASUNTO, "Nueva entrega de actividad");
				pagina.getSession().setAttribute(ATRIBUTOS_SESSION.MAIL_CUERPO, cuerpo);
				pagina.getSession().setAttribute(ATRIBUTOS_SESSION.MAIL_PARAM_REDIRECCION, paramRedireccion);
			}
			//FIN MAIL
				return TEXTOS.ENVIO_DE_ACTIVIDAD_EXITOSA+"_"+unaNotaCualquiera.getId();
			} catch (Exception ee) {
				Utils.generarExcepcion(ee, getClass().getSimpleName() + ".java", "agregarTrabajoAlumno");
			}
			// An empty string means an exception was caught and logged.
			return "";
		}
		
		public String adjuntarDevolucionGrupal(Long idGrupo, Long idPersona,
				Long idActividad, Vector archivos, String pathArchivoAbsoluto,
				String eliminarAdjunto) throws Exception {
			try {
				Actividad actividad = (Actividad) persistencia.getObjectoPorId(
						"persistencia.dominio.Actividad", idActividad);
				Persona personaTutor = (Persona) persistencia.getObjectoPorId(
						"persistencia.dominio.Persona", idPersona);
				Vector notas = new Vector();
				// When the activity was created in this same group, every note of the activity
				// belongs to it. Otherwise only the notes of the group's members linked through
				// ActividadGrupal are taken.
				if (actividad.getAula().getId().compareTo(idGrupo) == 0) {
					for (Iterator iter = actividad.getNotas().iterator(); iter
							.hasNext();) {
						Nota element = (Nota) iter.next();
						notas.add(element);
					}
				} else {
					notas = getNotasDeUnaActividadDeUnGrupo(idGrupo,
							idActividad, null);
				}
				// Fails when there are no notes, and the exception is handed to generarExcepcion.
				// After the loop, nota holds the last note, whose person is used as the owner of
				// the stored file.
				Nota nota = (Nota) notas.firstElement();
				Archivo archElim = null;
				for (Iterator iterator = notas.iterator(); iterator.hasNext();) {
					nota = (Nota) iterator.next();
					CalificacionActividad califActGrup = obtenerCalificacionGrupal(nota);
					califActGrup.setAutorDevolucion(personaTutor);
					califActGrup.setFechaDevolucion(Utils.hoySqlDate());
					if (eliminarAdjunto != null
							&& eliminarAdjunto.compareTo("SI") == 0
							&& califActGrup.getArchivoDevolucion() != null) {
						// Se elimina el archivo de la bd pero no de
						// la carpeta
						archElim = califActGrup.getArchivoDevolucion();
						califActGrup.setArchivoDevolucion(null);
					}
				}
				// The record is deleted once, after the loop has unlinked it from every note. The
				// file itself stays on disk.
				if (archElim != null)
					persistencia.deletePersistente(archElim);

				if (archivos.size() > 0) {
					ControlMultiplesAdjuntos controlMultiplesAdjuntos = new ControlMultiplesAdjuntos(
							persistencia);
					Vector resultados = controlMultiplesAdjuntos
							.almacenarUnicoAdjuntoNuevo(archivos, nota
									.getPersona(), pathArchivoAbsoluto,
									ARCHIVO_DE.ACTIVIDAD_DEVOLUCION);

					// Only the first stored result is used, and every member's group grade points
					// to that one Archivo.
					Archivo archivo = (Archivo) resultados.elementAt(0);

					for (Iterator iterator = notas.iterator(); iterator
							.hasNext();) {
						nota = (Nota) iterator.next();
						CalificacionActividad califActGrup = obtenerCalificacionGrupal(nota);
						califActGrup.setArchivoDevolucion(archivo);
					}
				}
			} catch (Exception ee) {
				Utils.generarExcepcion(ee, getClass().getSimpleName()
						+ ".java", "adjuntarDevolucionGrupal");
			}
			return "";
		}

	public String agregarDevolucionTextoGrupal(Long idAula, Long idComision, Long idGrupo,
			Long idActividad, String devolucionTexto)
			throws Exception {
		try {
			Actividad actividad = (Actividad) persistencia.getObjectoPorId(
					"persistencia.dominio.Actividad", idActividad);
			Nota nota = null;//lo necesito afuera
			Vector notas = new Vector();
			if (actividad.getAula().getId().compareTo(idGrupo) == 0) {
				for (Iterator iter = actividad.getNotas().iterator(); iter
						.hasNext();) {
					Nota element = (Nota) iter.next();
					notas.add(element);
				}
			} else {
				notas = getNotasDeUnaActividadDeUnGrupo(idGrupo, idActividad,
						null);
			}

			for (Iterator iterator = notas.iterator(); iterator.hasNext();) {
				nota = (Nota) iterator.next();
				CalificacionActividad califActGrup = obtenerCalificacionGrupal(nota);
				califActGrup.setDevolucionTexto(devolucionTexto);
				califActGrup.setFechaDevolucion(Utils.hoySqlDate());
				// Si el texto llega vacío
				if (devolucionTexto.compareTo("") == 0) {
					califActGrup.setDevolucionTexto(null);
				}
			}
		
		} catch (Exception ee) {
			Utils.generarExcepcion(ee, getClass().getSimpleName() + ".java",
					"agregarDevolucionTextoGrupal");
		}
		return "";
	}

	public void actualizarEstadoYCalificacionNotaGrupalIndiv(Persona alumno,
			Actividad actividad, Long idEstCalificacion, String valorCalif,
			boolean esNotaAbierta, Long idGrupo, Timestamp fechaProrroga,
			Long idAutorCalificacion) throws Exception {
		try {
			Persona autorCalificacion = (Persona) persistencia.getObjectoPorId(
					"persistencia.dominio.Persona", idAutorCalificacion);
			ControlActividades controlActividades = new ControlActividades(persistencia);

			Nota nota = getNotaSegunGrupoPersonaActividad(idGrupo, alumno.getId(), actividad.getId());

			// A missing note is created with a closed state before being graded, so grading a
			// student who had no note still works.
			if (nota == null) {
				nota = new Nota();
				nota.setEstadoNota(controlActividades.getEstadoAulaCerrada());
				nota.setPersona(alumno);
				nota.setActividad(actividad);
				persistencia.hacerPersistente(nota);
			}

			CalificacionActividad califAct = obtenerCalificacionIndividual(nota);

			boolean cambiarEstado = false;
			EstadoCalificacion estado = (EstadoCalificacion) persistencia.getObjectoPorId(
					"persistencia.dominio.EstadoCalificacion",
					idEstCalificacion);
			// cambiarEstado and cambiarNota are worked out apart, so a call can change the value,
			// the state, or both.
			if (califAct.getEstadoCalificacion() != null) {
				// Para una actividad con todo el grupo, la actividad grupal y el
				// estado que se pone en estado calificacion, sirve para la
				// actividad grupal. Pero las notas individuales nunca deberian ser
				// calificadas *individualmente*
				if (califAct.getEstadoCalificacion().getId().compareTo(
						idEstCalificacion) != 0) {
					cambiarEstado = true;
				}
			} else {
				// With no earlier state, choosing "sin calificar" counts as no change.
				if (estado.getNombre().compareTo(TIPOS_CALIFICACION.SIN_CALIFICAR) != 0) {
					cambiarEstado = true;
				}
			}
			boolean cambiarNota = false;
			ValorCalificacion calif = null;
			if (esNotaAbierta) {
				if (califAct.getNota() != null) {
					if (califAct.getNota().compareTo(valorCalif) != 0) {
						cambiarNota = true;
					}
				} else {
					// With no earlier open grade, an empty value counts as no change.
					if (valorCalif.length() != 0) {
						cambiarNota = true;
					}
				}
			} else {
				calif = (ValorCalificacion) persistencia.getObjectoPorId(
						"persistencia.dominio.ValorCalificacion",
						new Long(valorCalif));
				if (califAct.getValorCalificacion() != null) {
					if (califAct.getValorCalificacion().getId().compareTo(
							calif.getId()) != 0) {
						cambiarNota = true;
					}
				} else {
					if (calif.getNombre().compareTo(TIPOS_CALIFICACION.SIN_CALIFICAR) != 0) {
						cambiarNota = true;
					}
				}
			}
			if (cambiarNota) {
				if (esNotaAbierta) {
					califAct.setNota(valorCalif);
				} else {
					califAct.setValorCalificacion(calif);
				}
				califAct.setFechaCalificacion(Utils.hoySqlDate());
				// Giving a value forces the "calificado" state. If cambiarEstado is also true, the
				// chosen state below overrides it.
				califAct.setEstadoCalificacion(controlActividades.obtenerEstadoCalificacion_Calificado());
				califAct.setAutorCalificacion(autorCalificacion);
			}
			// Applied after the value, so an explicit state choice wins over the automatic
			// "calificado".
			if (cambiarEstado) {
				califAct.setEstadoCalificacion(estado);
				califAct.setFechaCalificacion(Utils.hoySqlDate());
				// actualizo el autor
				califAct.setAutorCalificacion(autorCalificacion);
				// Agrego la fecha de prorroga a la nota si se la
				// seteo
				if (fechaProrroga != null) {
					nota.setFechaProrroga(fechaProrroga);
				}
			}
		} catch (Exception ee) {
			Utils.generarExcepcion(ee, getClass().getSimpleName() +".java",	"actualizarEstadoYCalificacionNotaGrupalIndiv");
		}
	}
	
	/**
	 * Cambia el estado y la fecha de la calificación de la actividad grupal y de las actividades individuales del grupo, en una nota existente.
	 * Además setea la fecha de prórroga.
	 * Precondición: los parametros implican claramente q "ya" se le puso la calificacion desde la vista. 
	 *  
	 * @param actividad
	 * @param idEstCalif
	 * @param idGrupo
	 * @param fechaProrroga
	 * @param idAutorCalificacion
	 * @throws Exception
	 */
	public void actualizarEstadoNotaGrupal(Actividad actividad, Long idEstCalif, Long idGrupo,
			Timestamp fechaProrroga, Long idAutorCalificacion) throws Exception {
		try {
			Persona autorCalificacion = (Persona) persistencia.getObjectoPorId("persistencia.dominio.Persona", idAutorCalificacion);

			// busco las notas grupales existentes y si alguna no existe por
			// creacion de participantes despues se agrega
			creaNotasDeUnaActividadParaIntegrantesDeUnGrupoQueNoLaTenian(
					idGrupo, actividad);
			Vector notas = getNotasDeUnaActividadDeUnGrupo(idGrupo, actividad.getId(), null);

			EstadoCalificacion estCalificacion = (EstadoCalificacion) persistencia.getObjectoPorId(
					"persistencia.dominio.EstadoCalificacion", idEstCalif);

			boolean setearFecha = false;
			// Analizando los estados para saber si le coloco la fecha a la notaGrupal como tal.
			if (estCalificacion.getNombre().compareTo(TIPOS_CALIFICACION.SIN_CALIFICAR) != 0
					&& estCalificacion.getNombre().compareTo(TIPOS_CALIFICACION.EN_CORRECCION) != 0
					&& estCalificacion.getNombre().compareTo(TIPOS_CALIFICACION.ABIERTA) != 0
					&& estCalificacion.getNombre().compareTo(TIPOS_CALIFICACION.REHACER) != 0) {
				// Throws if the group has no notes. A first note without a group grade gets an empty one.
				if (obtenerCalificacionGrupal((Nota) notas.firstElement()).getEstadoCalificacion() == null) {
					setearFecha = true;
				} else if (((Nota) notas.firstElement()).getCalificacionGrupal().getEstadoCalificacion().getId().compareTo(
						estCalificacion.getId()) != 0)
					setearFecha = true;
			}

			boolean notasIndividualesSinCalificar = true;
			for (Iterator iter = notas.iterator(); iter.hasNext();) {
				Nota notaGrupal = (Nota) iter.next();
				CalificacionActividad califActGrup = obtenerCalificacionGrupal(notaGrupal);

				califActGrup.setEstadoCalificacion(estCalificacion);
				if (setearFecha) {
					califActGrup.setFechaCalificacion(Utils.hoySqlDate());
				}
				// Only an individual state other than "sin calificar" counts as already graded.
				// Then the group state does not overwrite the individual grades.
				CalificacionActividad califActInd = obtenerCalificacionIndividual(notaGrupal);
				if (califActInd.getEstadoCalificacion() != null
						&& califActInd.getEstadoCalificacion().getNombre().compareTo(
								TIPOS_CALIFICACION.SIN_CALIFICAR) != 0) {
					notasIndividualesSinCalificar = false;
				}
				if (fechaProrroga != null) {
					notaGrupal.setFechaProrroga(fechaProrroga);
				}
				// The note is reopened only when extending a note that is currently closed. Any
				// other state leaves the note state unchanged.
				if (estCalificacion.getNombre().compareTo(TIPOS_CALIFICACION.PRORROGAR) == 0
						&& notaGrupal.getEstadoNota().getDescripcion().compareTo(ESTADO_NOTAS.CERRADA) == 0) {
					// el estado nota solo cambia cuando pongo prorrogar sino se mantiene
					notaGrupal.setEstadoNota(getEstadoAulaAbierta());
				}
				// actualizo el autor.
				califActGrup.setAutorCalificacion(autorCalificacion);
			}
			if (notasIndividualesSinCalificar) {

				// Poner el estado seleccionado a todas las notas individuales del grupo
				for (Iterator iter = notas.iterator(); iter.hasNext();) {
					Nota notaIndividualDeLaGrupal = (Nota) iter.next();
					CalificacionActividad califActInd = obtenerCalificacionIndividual(notaIndividualDeLaGrupal);
					califActInd.setEstadoCalificacion(estCalificacion);
					califActInd.setFechaCalificacion(Utils.hoySqlDate());
					if (fechaProrroga != null) {
						notaIndividualDeLaGrupal.setFechaProrroga(fechaProrroga);
					}
					if (estCalificacion.getNombre().compareTo(TIPOS_CALIFICACION.PRORROGAR) == 0
							&& notaIndividualDeLaGrupal.getEstadoNota().getDescripcion().compareTo(ESTADO_NOTAS.CERRADA) == 0) {
						// el estado nota solo cambia cuando pongo prorrogar sino se mantiene
						notaIndividualDeLaGrupal.setEstadoNota(getEstadoAulaAbierta());
					}
					// actualizo el autor.
					califActInd.setAutorCalificacion(autorCalificacion);
				}
			}
		} catch (Exception ee) {
			Utils.generarExcepcion(ee, getClass().getSimpleName() + ".java", "actualizarEstadoNotaGrupal");
		}
	}

	public EstadoNota getEstadoAulaAbierta() throws Exception {
		// Throws if no EstadoNota with the open description exists.
		return (EstadoNota) (persistencia.getObjectosPorClase(
		"persistencia.dominio.EstadoNota",
		"",
		"descripcion == \"" + ESTADO_NOTAS.ABIERTA + "\"", "", "", null, null, null)).elementAt(0);
	}

	/**
	 * Cambia la calificación de la actividad grupal y, si ninguna nota individual del grupo estaba calificada,
	 * también la de las notas individuales. Luego notifica el cambio de nota.
	 * 
	 * @param actividad
	 * @param valorNota
	 *            el valor de la nota si la calificación es abierta, o el id del valor de calificación en caso contrario
	 * @param idGrupo
	 * @param pagina
	 * @param idAutorCalificacion
	 * @throws Exception
	 */
	public void actualizarCalificacionNotaGrupal(Actividad actividad, String valorNota,
			Long idGrupo, Pagina pagina, Long idAutorCalificacion) throws Exception {
		try {
			Persona autorCalificacion = (Persona) persistencia.getObjectoPorId("persistencia.dominio.Persona", idAutorCalificacion);

			// busco las notas grupales existentes y si alguna no existe por
			// creacion de participantes despues se agrega
			creaNotasDeUnaActividadParaIntegrantesDeUnGrupoQueNoLaTenian(idGrupo, actividad);

			Vector notas = getNotasDeUnaActividadDeUnGrupo(idGrupo, actividad.getId(), null);
			boolean abierta = false;
			ControlActividades controlActividades = new ControlActividades(persistencia);
			EstadoCalificacion estCalificacion = controlActividades.obtenerEstadoCalificacion_Calificado();

			ValorCalificacion valorCalificacion = null;

			// For open grading valorNota is the grade text itself. Otherwise it must parse as the
			// id of a ValorCalificacion, or new Long throws.
			if (actividad.getTipoCalificacion().getNombre().compareTo(TIPOS_CALIFICACION.ABIERTA) == 0) {
				abierta = true;
			} else {
				valorCalificacion = (ValorCalificacion) persistencia.getObjectoPorId(
						"persistencia.dominio.ValorCalificacion",
						new Long(valorNota));
			}
			boolean notasIndividualesSinCalificar = true;

			for (Iterator iter = notas.iterator(); iter.hasNext();) {
				Nota notaGrupal = (Nota) iter.next();
				CalificacionActividad califActGrup = obtenerCalificacionGrupal(notaGrupal);
				CalificacionActividad califActInd = obtenerCalificacionIndividual(notaGrupal);

				califActGrup.setFechaCalificacion(Utils.hoySqlDate());
				// Only an individual value other than "sin calificar" counts as already graded.
				// Then the group grade does not overwrite the individual grades.
				if (califActInd.getValorCalificacion() != null
						&& califActInd.getValorCalificacion().getNombre().compareTo(TIPOS_CALIFICACION.SIN_CALIFICAR) != 0)
					notasIndividualesSinCalificar = false;
				
				if (abierta) {
					califActGrup.setNota(valorNota);
				} else {
					califActGrup.setValorCalificacion(valorCalificacion);
				}
				califActGrup.setEstadoCalificacion(estCalificacion);
				// actualizo el autor.
				califActGrup.setAutorCalificacion(autorCalificacion);
			}

			// notasIndividualesSinCalificar es false si alguna nota individual
			// ya tiene un valor de calificacion distinto de "sin calificar".
			if (notasIndividualesSinCalificar) {

				// Poner el valor de la nota y la calificacion a todas las
				// notas individuales del grupo.
				for (Iterator iter = notas.iterator(); iter.hasNext();) {
					Nota notaIndividualDeLaGrupal = (Nota) iter.next();
					CalificacionActividad califActInd = obtenerCalificacionIndividual(notaIndividualDeLaGrupal);
					if (abierta) {
						califActInd.setNota(valorNota);
					} else {
						califActInd.setValorCalificacion(valorCalificacion);
					}
					califActInd.setEstadoCalificacion(estCalificacion);

					// actualizo el autor.
					califActInd.setAutorCalificacion(autorCalificacion);

				}
			}
			
			// The change is notified after every grade is set, so the notice reflects the new
			// values.
			ControlActividades ctrlAct = new ControlActividades(persistencia);
			ctrlAct.notificarCambioDeNota(actividad, null, "Grupal", idGrupo, pagina);  
		} catch (Exception ee) {
			Utils.generarExcepcion(ee, getClass().getSimpleName() + ".java",	"actualizarCalificacionNotaGrupal");
		}
	}

	/**
	 * Busca en todas las notas de una actividad para un grupo a todos aquellos
	 * alumnos que no la tengan y se las crea con aula cerrada.
	 * 
	 * @param idGrupo
	 * @param actividad
	 * @throws Exception
	 */
	private void creaNotasDeUnaActividadParaIntegrantesDeUnGrupoQueNoLaTenian(
			Long idGrupo, Actividad actividad) throws Exception {
		try {

			ControlActividades controlActividades = 
					new ControlActividades(
							persistencia);
			Grupo grupo = (Grupo) persistencia.getObjectoPorId(
					"persistencia.dominio.Grupo", idGrupo);
			Set participantesComision = grupo.getParticipanteComisiones();
			for (Iterator i = participantesComision.iterator(); i.hasNext();) {

				ParticipanteComision pc = (ParticipanteComision) i.next();
				Nota nota = getNota(pc.getParticipante().getPersona(),
						actividad, idGrupo);
				// Notes created here are not put into tablaHashNotas. A second lookup for the same
				// person and activity on this instance still returns null.
				if (nota == null) {
					nota = new Nota();
					nota.setEstadoNota(controlActividades
							.getEstadoAulaCerrada());
					nota.setPersona(pc.getParticipante().getPersona());
					nota.setActividad(actividad);
					persistencia.hacerPersistente(nota);

				}
			}
		} catch (Exception ee) {
			Utils.generarExcepcion(ee, getClass().getSimpleName() + ".java",
					"creaNotasDeUnaActividadParaIntegrantesDeUnGrupoQueNoLaTenian");
		}
	}

	public void crearNotasAParticipantesNuevosDelGrupo(Long idGrupo)
			throws Exception {
		try {
			// Only group activities are checked. Individual ones are assigned person by person, so
			// a new member does not receive them.
			Vector actividadesGrupales = getActividadesGrupalesDelGrupo(
					idGrupo, null, false, null);
			Enumeration enumActividades = actividadesGrupales.elements();
			while (enumActividades.hasMoreElements()) {
				Actividad actividad = (Actividad) enumActividades
						.nextElement();
				creaNotasDeUnaActividadParaIntegrantesDeUnGrupoQueNoLaTenian(
						idGrupo, actividad);
			}
		} catch (Exception ee) {
			Utils.generarExcepcion(ee, getClass().getSimpleName() + ".java",
					"crearNotasAParticipantesNuevosDelGrupo");
		}
	}

	/**
	 * Busca una nota en una tabla hash (en la que no se refleja el uso del
	 * caché de hibernate). Si la tabla no está, la crea.
	 * 
	 * @param alumno
	 * @param actividad
	 * @param idGrupo
	 * @return
	 * @throws Exception
	 */
	public Nota getNota(Persona alumno, Actividad actividad, Long idGrupo)
			throws Exception {
		try {
			// The table is built only once per instance, from the idGrupo of the first call. Later
			// calls reuse that same table whatever idGrupo they pass, so a fresh
			// ControlActividadesGrupo is needed to read another group's notes.
			if (tablaHashNotas == null) {
				generarTablaHashTrabajosRecibidos(idGrupo);
			}

			if (tablaHashNotas.get(alumno.getId()) == null) {

				return null;
			}
			return (Nota) ((Hashtable) tablaHashNotas.get(alumno.getId()))
					.get(actividad.getId());
		} catch (Exception ee) {

			Utils.generarExcepcion(ee, getClass().getSimpleName() + ".java",
					"getNota");
		}
		return null;
	}

	/**
	 * Genera una tabla hash (con las entregas de un grupo), en la que no se
	 * refleja el uso del caché.
	 * 
	 * @param idGrupo
	 * @throws Exception
	 */
	private void generarTablaHashTrabajosRecibidos(Long idGrupo)
			throws Exception {
		try {

			// Assigned before the query runs. If the query fails, tablaHashNotas stays an empty
			// table rather than null, and getNota then returns null for everyone without retrying.
			tablaHashNotas = new Hashtable();

			Vector notas = null;

			notas = getNotasDeTodasLasActividadesDeUnGrupo(idGrupo);

			Enumeration enumeration = notas.elements();

			while (enumeration.hasMoreElements()) {
				Nota nota = (Nota) enumeration.nextElement();

				// Two-level index: person id to a table of activity id to Nota. If a person has
				// two notes for the same activity, the later one from the query replaces the
				// earlier one.
				if (tablaHashNotas.get(nota.getPersona().getId()) == null) {
					tablaHashNotas.put(nota.getPersona().getId(),
							new Hashtable());
				}
				((Hashtable) tablaHashNotas.get(nota.getPersona().getId()))
						.put(nota.getActividad().getId(), nota);
			}

		} catch (Exception ee) {
			Utils.generarExcepcion(ee, getClass().getSimpleName() + ".java",
					"generarTablaHashTrabajosRecibidos");
		}
	}

	/**
	 * Obtiene todas las notas, grupales e individuales, asociadas a todas las actividades del grupo recibido.
	 * @param idGrupo
	 * @return
	 * @throws Exception
	 */
	private Vector getNotasDeTodasLasActividadesDeUnGrupo(Long idGrupo)
			throws Exception {
		try {
			Vector actividades = getActividadesGrupalesDelGrupo(idGrupo, null,
					false, null);
			actividades.addAll(UtilsObjetosDominio.resta(
					getActividadesIndividual(idGrupo, null, null), actividades));
			
			// filtro por las notas de esas actividades
			String filtro = "(";
			boolean agregoActividad = false;
			for (Iterator i = actividades.iterator(); i.hasNext();) {
				Actividad actividad = (Actividad) i.next();
				filtro += " actividad.id == " + actividad.getId() + " |";
				agregoActividad = true;
			}
			if (!agregoActividad) {
				filtro += "false";
			} else {
				filtro = filtro.substring(0, filtro.length() - 1);
			}
			filtro += ")";

			return persistencia.getObjectosPorClaseYFiltro(
					"persistencia.dominio.Nota", filtro);

		} catch (Exception ee) {
			Utils.generarExcepcion(ee, getClass().getSimpleName() + ".java",
					"getNotasDeTodasLasActividadesDeUnGrupo");
		}
		return null;
	}

	/**
	 * Prerrequisito: idGrupo corresponde a un grupo con datos válidos.
	 * 
	 * @param idGrupo
	 * @param idActividad
	 * @param recibidos
	 *            Si es null devuelve todos, si es true devuelve los
	 *            recibidos y si es false devuelve los que no entregó.
	 * @return
	 * @throws Exception
	 */
	public Vector getNotasDeUnaActividadDeUnGrupo(Long idGrupo,
			Long idActividad, Boolean recibidos) throws Exception {
		try {
			Grupo grupo = (Grupo) persistencia.getObjectoPorId(
					"persistencia.dominio.Grupo", idGrupo);
			Actividad actividad = (Actividad) persistencia.getObjectoPorId(
					"persistencia.dominio.Actividad", idActividad);
			Set participantesComision = grupo.getParticipanteComisiones();
			String filtroRelacion = "";
			String vars = "";
			// Verifica si la actividad es grupal
			if ((actividad.getActividadesGrupales() != null)
					&& (!actividad.getActividadesGrupales().isEmpty())) {
				filtroRelacion += " & actividad.actividadesGrupales.contains(actividadGrupal) & actividadGrupal.grupo.id == "
						+ idGrupo;
				vars = "persistencia.dominio.ActividadGrupal actividadGrupal";
			}
			String filtro = "actividad.id == " + idActividad + filtroRelacion;
			// A null recibidos returns every note. True keeps notes with an attached file, false
			// keeps notes without one.
			if (recibidos != null) {
				if (recibidos) {
					filtro += " & archivo != null & (";
				} else {
					filtro += " & archivo == null & (";
				}
			} else {
				// The person list comes from the group's current members, so notes of people who
				// left the group are not returned.
				filtro += " & (";
			}
			boolean agregoPersona = false;
			for (Iterator i = participantesComision.iterator(); i.hasNext();) {
				ParticipanteComision pc = (ParticipanteComision) i.next();
				filtro += " persona.id == "
						+ pc.getParticipante().getPersona().getId() + " |";
				agregoPersona = true;
			}
			// A group with no members yields "(false)" and an empty result, not a malformed
			// filter.
			if (!agregoPersona) {
				filtro += "false";
			} else {
				filtro = filtro.substring(0, filtro.length() - 1);
			}
			filtro += ")";
			return persistencia.getObjectosPorClaseYFiltro(
					"persistencia.dominio.Nota", "", filtro, vars);
		} catch (Exception ee) {
			Utils.generarExcepcion(ee, getClass().getSimpleName() + ".java",
					"getNotasDeUnaActividadDeUnGrupo");
		}

		return null;
	}

	public Vector getActividadesDesbloqueadas(Long idGrupo, Long idPersona)
			throws Exception {
		try {
			Vector actividades = getActividadesGrupalesDelGrupo(idGrupo,
					TIPO_ACTIVIDAD.ENVIO_TRABAJO, true, idPersona);
			actividades
					.addAll(UtilsObjetosDominio.resta(getActividadesIndividual(
							idGrupo, TIPO_ACTIVIDAD.ENVIO_TRABAJO, idPersona),
							actividades));

			Utils.hoySqlDate();
			// An activity counts as unlocked for the person when their note is open or the group
			// grade asks for a redo, and the closing date has already passed.
			String filtro = "notas.contains(nota) &  ( nota.estadoNota.descripcion == \""
					+ ESTADO_NOTAS.ABIERTA
					+ "\" || nota.calificacionGrupal.estadoCalificacion.nombre == \""
					+ TIPOS_CALIFICACION.REHACER + "\" )";

			filtro += " & nota.persona.id == " + idPersona + " & (";

			// las actividades del grupo y las individuales
			filtro += UtilsObjetosDominio.generarFiltroConIds(null,
					new Vector(actividades));
			filtro += ")";
			filtro += " & publicacion.fechaCierre <= fechaHoy ";
			String parametros = "java.sql.Timestamp fechaHoy";
			String vars = "Nota nota";
			return persistencia.getObjectosPorClase(
					"persistencia.dominio.Actividad", "descripcion", filtro,
					vars, parametros, Utils.hoySqlDate(), null, null);
		} catch (Exception ee) {
			Utils.generarExcepcion(ee, getClass().getSimpleName() + ".java",
					"getActividadesDesbloqueadas");
		}
		return null;
	}

	/**
	 * Elimina el texto de devolución y el archivo de una nota de una actividad.
	 * 
	 * @param idGrupo
	 * @param idActividad
	 * @param pathArchivo
	 *            (String)
	 * @return String vacío.
	 */
	public String eliminarDevolucion(Long idGrupo, Long idActividad,
			String pathArchivo) throws Exception {
		try {
			Vector notas = getNotasDeUnaActividadDeUnGrupo(idGrupo,
					idActividad, null);
			Archivo archivo = null;

			// The first note's return file stands for the group, since all notes share one. This
			// throws if there are no notes.
			archivo = ((Nota) notas.firstElement())
					.getCalificacionGrupal().getArchivoDevolucion();

			for (Iterator iter = notas.iterator(); iter.hasNext();) {
				Nota nota = (Nota) iter.next();
				nota.getCalificacionGrupal().setDevolucionTexto(null);
				nota.getCalificacionGrupal().setArchivoDevolucion(null);
				nota.getCalificacionGrupal().setAutorDevolucion(null);
				nota.getCalificacionGrupal().setFechaDevolucion(null);
			}
			// Se elimina el archivo (va a ser solo uno)
			if (archivo != null) {
				// The file is deleted from disk only if it exists; the database record is deleted
				// either way.
				File f = new File(pathArchivo + "/" + archivo.getNombre());
				if (f.exists())
					f.delete();
				persistencia.deletePersistente(archivo);
			}
		} catch (Exception ee) {
			Utils.generarExcepcion(ee, getClass().getSimpleName() + ".java",
					"eliminarDevolucion");
		}
		return "";
	}

	public Vector getTrabajosRecibidosONoParaQuien(Long idAula, Long idComision,
			String idActividadAFiltrar, boolean recibidos,
			String queTrabajosEstamosViendo) throws Exception {
		Vector resultado = new Vector();
		try {

			// A null view defaults to the individual student activities, which match none of the
			// branches below, so an empty Vector is returned.
			if (queTrabajosEstamosViendo == null)
				queTrabajosEstamosViendo = TIPO_TRABAJOS_ENVIAR_Y_RECIBIR.ACTIVIDADES_ALUMNO;
			if (queTrabajosEstamosViendo
					.compareTo(TIPO_TRABAJOS_ENVIAR_Y_RECIBIR.TODAS_ACTIVIDADES_GRUPALES) == 0) {
				return getTrabajosGrupo(idAula, idComision,
						idActividadAFiltrar, recibidos,
						TIPO_ACTIVIDAD_EN_GRUPOS.GRUPAL,
						queTrabajosEstamosViendo);
			} else if (queTrabajosEstamosViendo
					.compareTo(TIPO_TRABAJOS_ENVIAR_Y_RECIBIR.ALGUNAS_ACTIVIDADES_GRUPALES) == 0) {
				// A ALGUNOS
				return getTrabajosGrupo(idAula, idComision,
						idActividadAFiltrar, recibidos,
						TIPO_ACTIVIDAD_EN_GRUPOS.GRUPAL,
						queTrabajosEstamosViendo);
			} else if (queTrabajosEstamosViendo
					.compareTo(TIPO_TRABAJOS_ENVIAR_Y_RECIBIR.ALGUNAS_ACTIVIDADES_INDIVIDUALES) == 0) {
				// INDIVIDUALES
				return getTrabajosGrupo(idAula, idComision,
						idActividadAFiltrar, recibidos,
						TIPO_ACTIVIDAD_EN_GRUPOS.INDIVIDUAL,
						queTrabajosEstamosViendo);
			}

		} catch (Exception ee) {
			Utils.generarExcepcion(ee, getClass().getSimpleName() + ".java",
					"getTrabajosRecibidosONoParaQuien");
		}
		return resultado;
	}

	// idActividadAFiltrar: si no es un numero se toman todas las actividades,
	// caso contrario solo las notas de esa actividad.
	// alcanceActividad puede ser TIPO_ACTIVIDAD_EN_GRUPOS.GRUPAL o
	// TIPO_ACTIVIDAD_EN_GRUPOS.INDIVIDUAL
	private Vector getTrabajosGrupo(Long idAula, Long idComision,
			String idActividadAFiltrar, boolean recibidos,
			String alcanceActividad, String queTrabajosEstamosViendo)
			throws Exception {
		try {
			ControlActividades controlActividades = 
					new ControlActividades(persistencia);

			boolean filtrarActividad = true;

			// A value that does not parse as a number, null included, means all activities are
			// taken.
			try {
				Long.parseLong(idActividadAFiltrar);
			} catch (NumberFormatException ex) {
				filtrarActividad = false;
			}

			String atributoAOrdenar = "";
			Vector actividades = null;

			ControlGrupo controlGrupo = new ControlGrupo(persistencia);
			Vector gruposDeLaComision = controlGrupo.getGruposDeLaComision(
					idComision, idAula, false);

			if (queTrabajosEstamosViendo.compareTo(TIPO_TRABAJOS_ENVIAR_Y_RECIBIR.TODAS_ACTIVIDADES_GRUPALES) == 0) {
				actividades = controlActividades.getActividades(idComision,
						TIPO_ACTIVIDAD.ENVIO_TRABAJO,
						TIPO_ACTIVIDAD_EN_GRUPOS.GRUPAL,
						" & paraQuien.startsWith(\"Todos los grupos\")", false);
			} else if (queTrabajosEstamosViendo.compareTo(TIPO_TRABAJOS_ENVIAR_Y_RECIBIR.ALGUNAS_ACTIVIDADES_GRUPALES) == 0) {
				actividades = getActividadesPorTipoSegunComision(
						alcanceActividad, gruposDeLaComision);

				for (Iterator iter = actividades.iterator(); iter.hasNext();) {
					Actividad actividad = (Actividad) iter.next();
				}

				Vector actividadesAlgunosGrupos = controlActividades
						.getActividades(idComision,
								TIPO_ACTIVIDAD.ENVIO_TRABAJO,
								alcanceActividad,
								" & paraQuien.startsWith(\"Algunos grupos:\")",
								false);

				for (Iterator iter = actividadesAlgunosGrupos.iterator(); iter
						.hasNext();) {
					Actividad actividad = (Actividad) iter.next();
				}

				actividades = UtilsObjetosDominio.concatena(actividades,
						actividadesAlgunosGrupos);

			} else if (queTrabajosEstamosViendo.compareTo(TIPO_TRABAJOS_ENVIAR_Y_RECIBIR.ALGUNAS_ACTIVIDADES_INDIVIDUALES) == 0) {

				actividades = getActividadesPorTipoSegunComision(
						alcanceActividad, gruposDeLaComision);
			}

			// que tenga que ver con alguno de mis grupos de mi comision

			String filtro = "";
			/*Usado para actividades IND*/
			if (alcanceActividad.compareTo(TIPO_ACTIVIDAD_EN_GRUPOS.INDIVIDUAL) == 0) {
				// For individual activities the notes are linked to the commission's groups
				// through the person's ParticipanteComision records.
				filtro = "persona.participantes.contains(participante) & ";
				if (recibidos)
					filtro += "archivo != null & ";
				else
					filtro += "archivo == null & ";
				// la notas son lo mismo que los participantes de alguno de los
				// grupos de mi comision
				boolean agregoActividad = false;
				for (Iterator i = gruposDeLaComision.iterator(); i.hasNext();) {
					Grupo grupo = (Grupo) i.next();
					// The membership clause is opened only on the first group, so with no groups
					// the filter becomes "... & false &" and matches nothing.
					if (!agregoActividad) { agregoActividad = true; filtro += "participante.participanteComisiones.contains(participanteComision) & ( ";}
					filtro += " participanteComision.comision.id == " + grupo.getId() + " |";
				}
				if (agregoActividad) {
					filtro = filtro.substring(0, filtro.length() - 1);filtro+= ") & ";
				} else {
					filtro += " false & ";
				}

				// si es individual debe ser para un participante q sea de alguno
				// de mis grupos
				if (!filtrarActividad) {
					boolean agregoActividad1 = false;
					filtro += " (";
					for (Iterator i1 = actividades.iterator(); i1.hasNext();) {
						Actividad actividad = (Actividad) i1.next();
						filtro += " actividad.id == " + actividad.getId() + " |";
						agregoActividad1 = true;
					}
					if (!agregoActividad1) {
						filtro += " false ";
					} else {
						filtro = filtro.substring(0, filtro.length() - 1);
					}
					filtro += ")";
				} else {
					// filtrar por la actividad seleccionada.
					filtro += " (actividad.id == " + idActividadAFiltrar + ")";
				}

				String vars = "ParticipanteComision participanteComision; Participante participante";
				
				// atributoAOrdenar is always "" here, so no order is requested.
				return persistencia.getObjectosPorClase("persistencia.dominio.Nota", atributoAOrdenar, filtro, vars, "", null, null, null);
			}

			return getNotasTrabajosGrupalesSegunComision(gruposDeLaComision,
					actividades, recibidos, filtrarActividad, idActividadAFiltrar,
					atributoAOrdenar);

		} catch (Exception ee) {
			Utils.generarExcepcion(ee, getClass().getSimpleName() + ".java",
					"getTrabajosGrupo");
		}
		return null;
	}

	/**
	 * Obtiene todas las actividades de un alcance (GRUPAL o INDIVIDUAL) recibido para una lista de grupos.
	 * @param alcance 
	 * @param gruposDeLaComision
	 * @return
	 * @throws Exception
	 */
	private Vector getActividadesPorTipoSegunComision(String alcance,
			Vector gruposDeLaComision) throws Exception {
		try {
			String filtro;
			filtro = " (";
			boolean agregoActividad;
			agregoActividad = false;
			for (Iterator i = gruposDeLaComision.iterator(); i.hasNext();) {
				Grupo grupo = (Grupo) i.next();
				filtro += " aula.id == " + grupo.getId() + " |";
				agregoActividad = true;
			}
			if (!agregoActividad) {
				filtro += "false";
			} else {
				filtro = filtro.substring(0, filtro.length() - 1);
			}
			filtro += ")";
			// Tiene un alcance!
			filtro += " & tipoActividad.nombre == \""
			+ TIPO_ACTIVIDAD.ENVIO_TRABAJO + "\"";
			// A null alcance selects activities that have no alcance at all, not every alcance.
			if (alcance != null)
				filtro += " & (alcance != null & alcance == \"" + alcance + "\")";
			else
				filtro += " & alcance == null";

			// No debe ser un borrador
			filtro += " & publicacion.borrador ==false";

			// Debe ser por rango de fechas y ya
			// haber empezado a regir la fecha de publicacion
			Timestamp fechaHoy = Utils.hoySqlDate();
			String parametros = "java.sql.Timestamp fechaHoy";
			filtro += " && publicacion.tipoPublicacion==\""
				+ TIPO_PUBLICACION.FECHAS_INICIO_FIN
				+ "\" && publicacion.fechaApertura <=fechaHoy";

			return persistencia.getObjectosPorClase(
					"persistencia.dominio.Actividad",
					"publicacion.fechaCierre descending", filtro, "",
					parametros, fechaHoy, null, null);

		} catch (Exception ee) {
			Utils
					.generarExcepcion(ee, getClass().getSimpleName()
							+ ".java",
							"getActividadesPorTipoSegunComision");
		}
		return null;
	}

	/**
	 * Obtiene, para cada actividad y cada grupo de la comision, la primera
	 * nota del grupo en esa actividad, y devuelve esas notas ordenadas por
	 * atributoAOrdenar.
	 */
	private Vector getNotasTrabajosGrupalesSegunComision(
			Vector gruposDeLaComision, Vector actividades, boolean recibidos,
			boolean filtrarActividad, String idActividadAFiltrar,
			String atributoAOrdenar) throws Exception {
		try {
			Vector notas = new Vector();
			// sea para una o todas uso la nota y hago un nuevo filtro!
			Vector corriente = null;
			Boolean recib = new Boolean(recibidos);
			if (filtrarActividad) {
				// Clears the caller's Vector in place and replaces its contents with a stub
				// Actividad that only carries the requested id. Callers must not rely on the
				// vector they passed in after this call.
				actividades.clear();
				Actividad actividad = new Actividad();
				actividad.setId(Long.valueOf(idActividadAFiltrar));
				actividad
						.setDescripcion("no necesito buscar esta actividad porque solo necesito el id. esto lo seteo porque lo imprimo mas abajo");
				actividades.add(actividad);
			}
			for (Iterator i = actividades.iterator(); i.hasNext();) {
				Actividad actividad = (Actividad) i.next();
				for (Iterator j = gruposDeLaComision.iterator(); j.hasNext();) {
					Grupo grupo = (Grupo) j.next();
					// Le mando true o false para que traiga las que recibí o
					// las que no.
					corriente = getNotasDeUnaActividadDeUnGrupo(grupo.getId(),
							actividad.getId(), recib);
					// Only the first note of each group is kept, so the result has at most one
					// note per group and activity, standing for the whole group's delivery.
					if (corriente != null && !corriente.isEmpty()) {
						Nota notita = (Nota) corriente.firstElement();
						notas.add(notita);
					}
				}
			}

			// For this ordering the notes are returned in loop order (activity, then group)
			// without the final re-query. Every other ordering value goes through the re-query
			// below.
			if (atributoAOrdenar.compareTo("persona.apellido.toUpperCase()") == 0) {
				return notas;
			}
			String filtro = " (";
			boolean agregoNota = false;
			for (Iterator i = notas.iterator(); i.hasNext();) {
				Nota nota = (Nota) i.next();
				filtro += " id == " + nota.getId() + " |";
				agregoNota = true;
			}
			if (!agregoNota) {
				filtro += "false";
			} else {
				filtro = filtro.substring(0, filtro.length() - 1);
			}
			filtro += ")";

			return persistencia.getObjectosPorClase("persistencia.dominio.Nota", atributoAOrdenar, filtro, "", "", null, null, null);
		} catch (Exception ee) {
			Utils.generarExcepcion(ee, getClass().getSimpleName() + ".java", "getNotasTrabajosGrupalesSegunComision");
		}
		return null;

	}

	/**
	 * @return Vector con las actividades que pertenecen al público elegido como
	 *         todos los grupos de la comision.
	 */
	public Vector getActividadesParaQuien(Long idAula, Long idComision,
			String alcanceActividad, String queTrabajosEstamosViendo)
			throws Exception {
		try {

			Vector actividades = null;
			ControlActividades controlActividades = 
				new ControlActividades(persistencia);

			ControlGrupo controlGrupo = new ControlGrupo(persistencia);
			Vector gruposDeLaComision = controlGrupo.getGruposDeLaComision(idComision, idAula, false);

			if (queTrabajosEstamosViendo.compareTo(TIPO_TRABAJOS_ENVIAR_Y_RECIBIR.TODAS_ACTIVIDADES_GRUPALES) == 0) {

				actividades = controlActividades.getActividades(idComision,
						TIPO_ACTIVIDAD.ENVIO_TRABAJO,
						TIPO_ACTIVIDAD_EN_GRUPOS.GRUPAL,
						" & paraQuien.startsWith(\"Todos los grupos\")", false);
			} else if (queTrabajosEstamosViendo.compareTo(TIPO_TRABAJOS_ENVIAR_Y_RECIBIR.ALGUNAS_ACTIVIDADES_GRUPALES) == 0) {

				actividades = getActividadesPorTipoSegunComision(alcanceActividad,gruposDeLaComision);

				// resta avoids listing twice an activity that is both created in one of the groups
				// and assigned as "Algunos grupos:".
				actividades.addAll(UtilsObjetosDominio.resta(controlActividades.getActividades(idComision,
						TIPO_ACTIVIDAD.ENVIO_TRABAJO, alcanceActividad,	" & paraQuien.startsWith(\"Algunos grupos:\")", false), actividades));

			} else if (queTrabajosEstamosViendo.compareTo(TIPO_TRABAJOS_ENVIAR_Y_RECIBIR.ALGUNAS_ACTIVIDADES_INDIVIDUALES) == 0) {

				actividades = getActividadesPorTipoSegunComision(alcanceActividad, gruposDeLaComision);
			}
			return actividades;
		} catch (Exception ee) {
			Utils.generarExcepcion(ee, getClass().getSimpleName() + ".java", "getActividadesParaQuien");
		}
		return null;
	}
	
	
	public void actualizarEstadoYCalificacionNotaGrupal(Actividad actividad,
			Long idEstado, String valorNota, boolean esNotaAbierta,
			Long idGrupo, Timestamp fechaProrroga, Long idAutorCalificacion)
			throws Exception {
		try {
			Persona autorCalificacion = (Persona) persistencia.getObjectoPorId(
					"persistencia.dominio.Persona", idAutorCalificacion);

			// busco las notas grupales existentes y si alguna no existe por
			// creacion de participantes despues se agrega
			creaNotasDeUnaActividadParaIntegrantesDeUnGrupoQueNoLaTenian(
					idGrupo, actividad);
			Vector notas = getNotasDeUnaActividadDeUnGrupo(idGrupo, actividad
					.getId(), null);
			ControlActividades controlActividades = 
				new ControlActividades(
						persistencia);

			boolean notasIndividualesSinCalificar = true;

			// The first note's group grade is taken as representative when deciding what changed.
			// This throws if the group has no notes.
			Nota algunaNota = (Nota) notas.elementAt(0);
			boolean cambiarEstado = false;
			EstadoCalificacion estado = (EstadoCalificacion) persistencia
					.getObjectoPorId(
							"persistencia.dominio.EstadoCalificacion",
							idEstado);
			CalificacionActividad califAct = obtenerCalificacionGrupal(algunaNota);

			if (califAct.getEstadoCalificacion() != null) {
				// Para una actividad con todo el grupo, la actividad grupal y
				// el estado que se pone en estado calificacion, sirve para la
				// actividad grupal. Pero las notas individuales nunca deberian
				// ser calificadas *individualmente*
				if (califAct.getEstadoCalificacion().getId().compareTo(idEstado) != 0) {
					cambiarEstado = true;
				}
			} else {
				if (estado.getNombre().compareTo(
						TIPOS_CALIFICACION.SIN_CALIFICAR) != 0) {
					cambiarEstado = true;
				}
			}
			boolean cambiarNota = false;
			ValorCalificacion calif = null;
			if (esNotaAbierta) {
				if (califAct.getNota() != null) {
					if (califAct.getNota().compareTo(valorNota) != 0) {
						cambiarNota = true;
					}
				} else {
					if (valorNota.length() != 0) {
						cambiarNota = true;
					}
				}
			} else {
				calif = (ValorCalificacion) persistencia.getObjectoPorId(
						"persistencia.dominio.ValorCalificacion", new Long(
								valorNota));
				if (califAct.getValorCalificacion() != null) {
					if (califAct.getValorCalificacion().getId().compareTo(
							calif.getId()) != 0) {
						cambiarNota = true;
					}
				} else {
					if (calif.getNombre().compareTo(
							TIPOS_CALIFICACION.SIN_CALIFICAR) != 0) {
						cambiarNota = true;
					}
				}
			}

			for (Iterator iter = notas.iterator(); iter.hasNext();) {
				Nota notaGrupal = (Nota) iter.next();
				CalificacionActividad califActGrup = obtenerCalificacionGrupal(notaGrupal);
				CalificacionActividad califActInd = obtenerCalificacionIndividual(notaGrupal);
				// Because of operator precedence this is (state set and not "sin calificar") or
				// (value set and not "sin calificar"). Either one marks the individual grades as
				// already given.
				if (califActInd.getEstadoCalificacion() != null
						&& califActInd.getEstadoCalificacion().getNombre().compareTo(
								TIPOS_CALIFICACION.SIN_CALIFICAR) != 0
						|| califActInd.getValorCalificacion() != null
						&& califActInd.getValorCalificacion().getNombre().compareTo(
								TIPOS_CALIFICACION.SIN_CALIFICAR) != 0) {
					notasIndividualesSinCalificar = false;
				}

				// cambiar la nota es independiente de cambiar el estado
				if (cambiarNota) {
					if (esNotaAbierta) {
						califActGrup.setNota(valorNota);
					} else {
						califActGrup.setValorCalificacion(calif);
					}
					califActGrup.setFechaCalificacion(Utils.hoySqlDate());
					califActGrup
							.setEstadoCalificacion(controlActividades
									.obtenerEstadoCalificacion_Calificado());
					// actualizo el autor.
					califActGrup.setAutorCalificacion(autorCalificacion);
				}
				if (cambiarEstado) {
					califActGrup.setEstadoCalificacion(estado);
					califActGrup.setFechaCalificacion(Utils.hoySqlDate());
					// actualizo el autor.
					califActGrup.setAutorCalificacion(autorCalificacion);
					// Agrego la fecha de prorroga a la actividad grupal si se
					// la seteo
					if (fechaProrroga != null) {
						notaGrupal.setFechaProrroga(fechaProrroga);
					}
				}
			}

			if (notasIndividualesSinCalificar) {

				// Poner la nota y el estado seleccionado a todas las notas
				// individuales del grupo.
				for (Iterator iter = notas.iterator(); iter.hasNext();) {
					Nota notaIndividualDeLaGrupal = (Nota) iter.next();
					CalificacionActividad califActInd = obtenerCalificacionIndividual(notaIndividualDeLaGrupal);
					// Individual grades follow the group change only while none of them was graded
					// on its own.
					if (cambiarNota) {
						if (esNotaAbierta) {
							califActInd.setNota(valorNota);
						} else {
							califActInd.setValorCalificacion(calif);
						}
						califActInd.setFechaCalificacion(Utils.hoySqlDate());
						califActInd
								.setEstadoCalificacion(controlActividades
										.obtenerEstadoCalificacion_Calificado());
						// actualizo el autor.
						califActInd.setAutorCalificacion(autorCalificacion);
					}
					if (cambiarEstado) {
						califActInd.setEstadoCalificacion(estado);
						califActInd.setFechaCalificacion(Utils.hoySqlDate());
						// actualizo el autor.
						califActInd.setAutorCalificacion(autorCalificacion);
						// Agrego la fecha de prorroga a la nota individual si
						// se la seteo
						if (fechaProrroga != null) {
							notaIndividualDeLaGrupal
									.setFechaProrroga(fechaProrroga);
						}
					}
				}
			}
		} catch (Exception ee) {
			Utils.generarExcepcion(ee, getClass().getSimpleName() + ".java",
					"actualizarEstadoYCalificacionNotaGrupal");
		}
	}

	/**
	 * Creates and persists an empty group grade the first time it is needed, so callers never get
	 * null unless persisting fails.
	 */
	public CalificacionActividad obtenerCalificacionGrupal(Nota nota)
			throws Exception {
		CalificacionActividad calif = null;
		try {
			if (nota.getCalificacionGrupal() != null) {
				calif = nota.getCalificacionGrupal();
			} else {
				calif = new CalificacionActividad();
				persistencia.hacerPersistente(calif);
				nota.setCalificacionGrupal(calif);
			}
		} catch (Exception ee) {
			Utils.generarExcepcion(ee, getClass().getSimpleName() + ".java",
					"obtenerCalificacioGrupal");

		}
		return calif;
	}

	/**
	 * Same lazy creation as obtenerCalificacionGrupal, for the individual grade.
	 */
	public CalificacionActividad obtenerCalificacionIndividual(Nota nota)
			throws Exception {
		CalificacionActividad calif = null;
		try {

			if (nota.getCalificacionIndividual() != null) {
				calif = nota.getCalificacionIndividual();
			} else {
				calif = new CalificacionActividad();
				persistencia.hacerPersistente(calif);
				nota.setCalificacionIndividual(calif);
			}
		} catch (Exception ee) {
			Utils.generarExcepcion(ee, getClass().getSimpleName() + ".java",
					"obtenerCalificacioIndividual");

		}
		return calif;
	}

}
