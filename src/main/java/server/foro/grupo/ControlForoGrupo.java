/*
 * Creates and edits forums for a group, a commission or a main aula, and lists the forums linked
 * to a group, on top of the ControlForo base class. agregarForo builds a Foro with its Publicacion
 * and moderators. Depending on `para`, it then keeps one forum, links one forum to chosen or to
 * all visible groups through ForoGrupal records that each carry a group calendar event, or creates
 * a separate copy of the forum for every group. It makes one folder per forum and leaves the
 * notification mail data in session attributes. editarForo changes an existing forum and its
 * calendar events, and it sets the same session keys when the period changes or a draft is
 * published. The query methods build filter strings for persistencia.getObjectosPorClase.
 */
package server.foro.grupo;

import cliente.pagina.Pagina;

import comun.ExceptionArchivos;
import comun.constantes.ARCHIVO_DE;
import comun.constantes.ATRIBUTOS_SESSION;
import comun.constantes.ESTADO_GRUPOS;
import comun.constantes.OPCION_SELECT;
import comun.constantes.RECURSOS;
import comun.constantes.TEXTOS;
import comun.constantes.TIPO_ACTIVIDAD_EN_GRUPOS;
import comun.constantes.TIPO_AULAS;
import comun.constantes.TIPO_EVENTO;
import comun.constantes.TIPO_PUBLICACION;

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
import persistencia.dominio.ForoGrupal;
import persistencia.dominio.Grupo;
import persistencia.dominio.Mensaje;
import persistencia.dominio.Persona;
import persistencia.dominio.Publicacion;
import persistencia.dominio.Texto;

import server.aula.ControlAula;
import server.datosPersonales.ControlConfiguracionPersonal;
import server.foro.ControlForo;
import server.grupo.ControlGrupo;
import server.multiplesAdjuntos.ControlMultiplesAdjuntos;

import utils.ManejoString;
import utils.Utils;
import utils.UtilsGenerarHtml;

/**
 * Uses the inherited `persistencia` field for every load and save. It also uses getAsuntosForo and
 * obtenerIDsPersonasForoANotificar from ControlForo.
 */
public class ControlForoGrupo extends ControlForo {

	public ControlForoGrupo(Persistencia persistencia) {
		super(persistencia);
	}

	/**
	 * Passes an existing JDBC Connection on to the superclass, together with the persistence
	 * layer.
	 */
	public ControlForoGrupo(Persistencia persistencia, Connection conexion) {
		super(persistencia, conexion);
	}

	/**
	 * Returns the id of the new forum, or -1 when one forum was created for each group. It returns
	 * null if an exception is caught and Utils.generarExcepcion returns. tipoAula decides how
	 * idAulaOComision is resolved, and `para` decides the scope and which branch below runs. Each
	 * moderator id must be a numeric string, because new Long fails on anything else and the outer
	 * catch then takes over.
	 */
	public Long agregarForo(String asuntoForo, String tipoAula, Long idAulaOComision, String pathCarpetaForo,
			String para, String[] idGrupos, String[] idModeradores, Timestamp fechaApertura, Timestamp fechaCierre,
			Pagina pagina, boolean borrador, String tipoPublicacion) throws Exception {

		try {

			Long idPersona = pagina.getIdPersona();
			Long idAula = pagina.getIdAula();
			Long idOrg = pagina.getIdOrganizacion();
			boolean historial = pagina.isHistorial();
			// The last history year viewed is read from the session only so that it can be passed
			// into the redirect parameters of the mail links.
			String anioHist = (String) pagina.getSession().getAttribute(ATRIBUTOS_SESSION.ULTIMO_ANIO_VISTO_HISTORIAL);

			ControlConfiguracionPersonal ctrlConfig = new ControlConfiguracionPersonal(persistencia);
			// Both vectors hold Long person ids. personasNotificar may be replaced below by the
			// vector that ControlConfiguracionPersonal returns, and group members are then merged
			// into it.
			Vector moderadoresNotificar = new Vector();
			Vector personasNotificar = new Vector();

			ControlAula controlAula = new ControlAula(persistencia);
			Persona autor = (Persona) persistencia.getObjectoPorId("persistencia.dominio.Persona", idPersona);

			Aula aula = null;
			Foro foro = new Foro();

			// A Grupo or a Comision is loaded directly by id. In any other case idAulaOComision is
			// treated as an aula id, and the aula is reached through the current person's
			// participant record in it.
			if (tipoAula.compareTo(TIPO_AULAS.GRUPO) == 0) {
				aula = (Grupo) persistencia.getObjectoPorId("persistencia.dominio.Grupo", idAulaOComision);
			} else if (tipoAula.compareTo(TIPO_AULAS.COMISION) == 0) {
				aula = (Comision) persistencia.getObjectoPorId("persistencia.dominio.Comision", idAulaOComision);
			} else {
				aula = controlAula.getParticipante(idAulaOComision, idPersona).getAula();
			}

			// Datos para LISTADO para ver foros de Aula y Comisión
			foro.setParaQuien(para + ": " + ManejoString.reduceNombre(aula.getNombre(), 30));
			// The subject is stored after it passes through transformaSimbolosAHTML. editarForo
			// applies the same transformation before it compares subjects, so both must stay in
			// step.
			foro.setAsunto(ManejoString.transformaSimbolosAHTML(asuntoForo));
			foro.setFecha(Utils.hoySqlDate());
			foro.setAula(aula);
			foro.setAutor(autor);

			Publicacion publicacion = new Publicacion();
			publicacion.setBorrador(borrador);
			publicacion.setFechaApertura(fechaApertura);
			publicacion.setFechaCierre(fechaCierre);
			publicacion.setTipoPublicacion(tipoPublicacion);
			publicacion.setGeneradoPor(TIPO_PUBLICACION.GENERADA_POR_FOROS);

			// The publication is persisted before the forum, so the forum references a stored
			// Publicacion. Its idsGenera is filled in later, once the forum has an id.
			persistencia.hacerPersistente(publicacion);
			foro.setPublicacion(publicacion);

			// Every moderator is loaded by id and added both to the forum's set and to
			// moderadoresNotificar. Moderators receive a separate mail, and later they are removed
			// from the general list.
			Set personas = new HashSet();
			if (idModeradores != null) {
				for (int i = 0; i < idModeradores.length; i++) {
					String idModerador_i = idModeradores[i];
					Persona persona = (Persona) persistencia.getObjectoPorId("persistencia.dominio.Persona",
							new Long(idModerador_i));
					personas.add(persona);
					moderadoresNotificar.add(persona.getId());
				}
			}
			foro.setModeradores(personas);

			// Foro único (no uno distinto por cada grupo)
			if ((para.compareTo(OPCION_SELECT.PARA_TODOS_LOS_GRUPOS_DE_NIVEL_AULA_INDIVIDUAL) != 0) && (para.compareTo(OPCION_SELECT.PARA_TODOS_LOS_GRUPOS_DE_NIVEL_COMISION_INDIVIDUAL) != 0)) {
				persistencia.hacerPersistente(foro);

				// A forum created inside a group notifies that group's members, and it gets no
				// forum-level calendar event.
				if (tipoAula.compareTo(TIPO_AULAS.GRUPO) == 0) {
					personasNotificar = ctrlConfig.getIdsPersonasGrupoNotificar(idAulaOComision);
				}

				// Si NO es foro grupal (Foro creado a nivel comisión / aula)
				else if ((para.compareTo(OPCION_SELECT.PARA_ALGUNOS_GRUPOS_DE_NIVEL_COMISION) != 0)
						&& (para.compareTo(OPCION_SELECT.PARA_ALGUNOS_GRUPOS_DE_NIVEL_AULA) != 0)
						&& (para.compareTo(OPCION_SELECT.PARA_TODOS_LOS_GRUPOS_DE_NIVEL_AULA) != 0)
						&& (para.compareTo(OPCION_SELECT.PARA_TODOS_LOS_GRUPOS_DE_NIVEL_COMISION) != 0)) {

					if (tipoAula.compareTo(TIPO_AULAS.COMISION) == 0) {
						personasNotificar = ctrlConfig.getIdsPersonasComisionNotificar(idAula, idAulaOComision);
					} else {
						personasNotificar = ctrlConfig.getIdsPersonasAulaNotificar(idAulaOComision);
					}

					
					// The calendar event spans the publication's opening and closing dates. It is
					// marked eliminated while the forum is a draft, and editarForo keeps eliminado
					// equal to borrador after that.
					Texto eventoFinalizacion = new Texto();
					eventoFinalizacion.setTipoEvento(TIPO_EVENTO.FORO);
					eventoFinalizacion.setFecha(Utils.hoySqlDate());
					// Fecha inicio del foro
					eventoFinalizacion.setFechaEvento(foro.getPublicacion().getFechaApertura());
					// Fecha fin del foro
					eventoFinalizacion.setFechaFinEvento(foro.getPublicacion().getFechaCierre());
					eventoFinalizacion.setPersona(autor);
					eventoFinalizacion.setTitulo("Nuevo Foro " + foro.getAsunto());
					eventoFinalizacion.setContenido("Plazo para comentar en el foro \"" + foro.getAsunto() + "\"");
					eventoFinalizacion.setEliminado(borrador);
					eventoFinalizacion.setGenerarAlerta(false);
					persistencia.hacerPersistente(eventoFinalizacion);

					// The value joins the event id and the forum id with an underscore, so event
					// 57 and forum 12 give "57_12". Both objects must already be persisted, or the
					// ids would append as null.
					String idsGenera = new StringBuffer().append(eventoFinalizacion.getId()).append("_").append(foro.getId()).toString();
					// The event's own publication is always visible (SIEMPRE) and has no dates. It
					// shares the forum's draft flag.
					Publicacion publicacion2 = new Publicacion();
					publicacion2.setBorrador(borrador);
					publicacion2.setFechaApertura(null);
					publicacion2.setFechaCierre(null);
					publicacion2.setTipoPublicacion(TIPO_PUBLICACION.SIEMPRE);
					publicacion2.setGeneradoPor(TIPO_PUBLICACION.GENERADA_POR_CALENDARIO_FORO);
					publicacion2.setIdsGenera(idsGenera);
					persistencia.hacerPersistente(publicacion2);

					eventoFinalizacion.setPublicacion(publicacion2);
					// Sumar evento finalizacion de foro
					foro.setEventoFinalizacion(eventoFinalizacion);

					// The aula gets a new Calendario if it has none, and the event is attached to
					// that calendar. The cast assumes that any existing calendar is a Calendario.
					Comunicacion comunicacion = aula.getCalendario();
					if (comunicacion == null) {
						comunicacion = new Calendario();
					}
					aula.setCalendario((Calendario) comunicacion);
					comunicacion = aula.getCalendario();

					eventoFinalizacion.setComunicacion(aula.getCalendario());
				}
			}

			// Si es foro grupal y se crea a nivel Comisión/Aula (de tipo INDIVIDUAL se crea 1 foro para cada uno de los grupos)
			if (tipoAula.compareTo(TIPO_AULAS.GRUPO) != 0) {
				// In "some groups" mode, the single forum is linked to every id in idGrupos, so
				// idGrupos must not be null here. Each group's members are merged into
				// personasNotificar.
				if ((para.compareTo(OPCION_SELECT.PARA_ALGUNOS_GRUPOS_DE_NIVEL_COMISION) == 0)
						|| (para.compareTo(OPCION_SELECT.PARA_ALGUNOS_GRUPOS_DE_NIVEL_AULA) == 0)) {

					// Concatenar los nombres de los grupos en paraQuien
					String paraQuien = "Algunos:";

					for (int i = 0; i < idGrupos.length; i++) {
						Grupo grupo = (Grupo) persistencia.getObjectoPorId("persistencia.dominio.Grupo",
								new Long(idGrupos[i]));
						agregarForoGrupal(foro, grupo, autor);

						paraQuien += " " + grupo.getNombre() + ",";

						// The members of this group are added to personasNotificar only if they
						// are not already present. A linear scan is used, so a person who belongs
						// to several groups is notified once.
						Vector persGrupo = ctrlConfig.getIdsPersonasGrupoNotificar(grupo.getId());

						for (int m = 0; m < persGrupo.size(); m++) {

							Long idPers = (Long) persGrupo.elementAt(m);

							// Saber si se agrego la persona al vector de personas
							// a notificar
							boolean existe = false;

							for (int k = 0; k < personasNotificar.size() && existe == false; k++) {
								Long id = (Long) personasNotificar.elementAt(k);
								if (idPers.equals(id)) {
									existe = true;
								}
							}
							if (existe == false) { // Entonces agregar..
								personasNotificar.add(idPers);
							}
						}
					}

					// Eliminar ultima coma
					paraQuien = paraQuien.substring(0, paraQuien.length() - 1);
					paraQuien += ".";

					foro.setParaQuien(paraQuien);
					foro.setAlcance(TIPO_ACTIVIDAD_EN_GRUPOS.GRUPAL);

					// TODOS
				} else if ((para.compareTo(OPCION_SELECT.PARA_TODOS_LOS_GRUPOS_DE_NIVEL_AULA) == 0)
						|| (para.compareTo(OPCION_SELECT.PARA_TODOS_LOS_GRUPOS_DE_NIVEL_COMISION) == 0)) {

					ControlGrupo controlGrupo = new ControlGrupo(persistencia);
					Vector grupos = null;
					if (aula instanceof Comision) { // Todos los grupos de un comisión
						// Listing a commission's groups needs both the commission id and the main
						// aula id taken from the page.
						grupos = controlGrupo.getGruposDeLaComision(aula.getId(), idAula, ESTADO_GRUPOS.SOLO_VISIBLE);
						foro.setParaQuien("Todos los grupos comisión: " + ManejoString.reduceNombre(aula.getNombre(), 30));

					} else { // Todos los grupos de un aula ppal
						grupos = controlGrupo.getGruposDelAula(aula.getId(), ESTADO_GRUPOS.SOLO_VISIBLE, false);
						foro.setParaQuien("Todos los grupos aula: " + ManejoString.reduceNombre(aula.getNombre(), 30));
					}

					Iterator iterator = grupos.iterator();
					while (iterator.hasNext()) {
						Grupo grupo = (Grupo) iterator.next();
						agregarForoGrupal(foro, grupo, autor);

						Vector persGrupo = ctrlConfig.getIdsPersonasGrupoNotificar(grupo.getId());

						for (int m = 0; m < persGrupo.size(); m++) {

							Long idPers = (Long) persGrupo.elementAt(m);

							// Saber si se agrego la persona al vector de
							// personas a notificar
							boolean existe = false;

							for (int k = 0; k < personasNotificar.size() && existe == false; k++) {
								Long id = (Long) personasNotificar.elementAt(k);
								if (idPers.equals(id)) {
									existe = true;
								}
							}

							// Entonces agregar..
							if (existe == false) {
								personasNotificar.add(idPers);
							}
						}
					}
					foro.setAlcance(TIPO_ACTIVIDAD_EN_GRUPOS.GRUPAL);

					// Individual (a cada grupo le corresponde un foro distinto, con mismo contenido)
				} else if ((para.compareTo(OPCION_SELECT.PARA_TODOS_LOS_GRUPOS_DE_NIVEL_AULA_INDIVIDUAL) == 0)
						|| (para.compareTo(OPCION_SELECT.PARA_TODOS_LOS_GRUPOS_DE_NIVEL_COMISION_INDIVIDUAL) == 0)) {

					ControlGrupo controlGrupo = new ControlGrupo(persistencia);
					Vector grupos = null;

					if (aula instanceof Comision) { // Todos los grupos de un comisión
						grupos = controlGrupo.getGruposDeLaComision(aula.getId(), idAula, ESTADO_GRUPOS.SOLO_VISIBLE);
						foro.setParaQuien("Todos los grupos comisión: " + ManejoString.reduceNombre(aula.getNombre(), 30));
					} else { // Todos los grupos de un aula ppal
						grupos = controlGrupo.getGruposDelAula(aula.getId(), ESTADO_GRUPOS.SOLO_VISIBLE, false);
						foro.setParaQuien("Todos los grupos aula: " + ManejoString.reduceNombre(aula.getNombre(), 30));
					}

					Iterator iterator = grupos.iterator();
					while (iterator.hasNext()) {
						Grupo grupo = (Grupo) iterator.next();

						// Seteando el foro de este grupo
						Foro forosIgualesParaCadaGrupo = new Foro();
						forosIgualesParaCadaGrupo.setParaQuien(para + ": " + ManejoString.reduceNombre(aula.getNombre(), 30));
						forosIgualesParaCadaGrupo.setAsunto(ManejoString.transformaSimbolosAHTML(asuntoForo));
						forosIgualesParaCadaGrupo.setAlcance(TIPO_ACTIVIDAD_EN_GRUPOS.GRUPAL);
						forosIgualesParaCadaGrupo.setAula(aula);
						forosIgualesParaCadaGrupo.setAutor(autor);

						// Each copy gets its own Publicacion, persisted before the copy. Its
						// idsGenera is set to the copy's id only after the copy is persisted.
						Publicacion publicacionGr = new Publicacion();
						publicacionGr.setBorrador(borrador);
						publicacionGr.setFechaApertura(fechaApertura);
						publicacionGr.setFechaCierre(fechaCierre);
						publicacionGr.setTipoPublicacion(tipoPublicacion);
						persistencia.hacerPersistente(publicacionGr);
						forosIgualesParaCadaGrupo.setPublicacion(publicacionGr);
						persistencia.hacerPersistente(forosIgualesParaCadaGrupo);
						// Agregar idsGenera para cada publicacion de foro grupal
						publicacionGr.setIdsGenera(forosIgualesParaCadaGrupo.getId().toString());

						// Creando carpeta ...
						File f = new File(pathCarpetaForo + "/" + "idForo" + forosIgualesParaCadaGrupo.getId());
						boolean resultado = f.mkdirs();
						if (resultado == false) {
							throw new ExceptionArchivos("No se pudo crear la carpeta", getClass().getSimpleName()
									+ ".java", "agregarForo");
						}
						// Seteando el grupo para cada foro creado
						agregarForoGrupal(forosIgualesParaCadaGrupo, grupo, autor);
						Vector persGrupo = ctrlConfig.getIdsPersonasGrupoNotificar(grupo.getId());

						for (int m = 0; m < persGrupo.size(); m++) {

							Long idPers = (Long) persGrupo.elementAt(m);

							// Saber si se agrego la persona al vector de personas a notificar
							boolean existe = false;

							for (int k = 0; k < personasNotificar.size() && existe == false; k++) {
								Long id = (Long) personasNotificar.elementAt(k);
								if (idPers.equals(id)) {
									existe = true;
								}
							}

							// Entonces agregar..
							if (existe == false) {
								personasNotificar.add(idPers);
							}
						}
					}
					
					// The method returns here, so no single forum folder is created, no moderator
					// filtering takes place and no session mail attributes are set for this mode.
					return new Long(-1);
				}
			}

			// Agregar idsGenera a publicacion del foro
			publicacion.setIdsGenera(foro.getId().toString());
			// Creando carpeta ...
			File f = new File(pathCarpetaForo + "/" + "idForo" + foro.getId());
			// The forum's folder is pathCarpetaForo/idForo<id>. The method fails if the folder
			// cannot be made or already exists.
			boolean resultado = f.mkdirs();
			if (resultado == false) {
				throw new ExceptionArchivos("No se pudo crear la carpeta " , getClass().getSimpleName() + ".java",
						"agregarForo");
			}

			// Quitar de personasNotificar a los que estan en
			// moderadoresNotificar
			for (int j = 0; j < moderadoresNotificar.size(); j++) {

				Long idMod = (Long) moderadoresNotificar.elementAt(j);
				boolean encontrado = false;

				for (int i = 0; i < personasNotificar.size() && encontrado == false; i++) {
					Long idPers = (Long) personasNotificar.elementAt(i);

					if (idPers.equals(idMod)) {
						encontrado = true;
						personasNotificar.remove(i);
					}
				}
			}

			/*
			 * Notificar
			 */
			String cuerpoPers = "";
			String cuerpoMod = "";
			// The aula named in the mail is the main aula from the page, not necessarily the
			// forum's own aula. For a commission forum, the commission name is added and its id
			// goes into the redirect link.
			Aula aulaPpal = (Aula) persistencia.getObjectoPorId("persistencia.dominio.Aula", idAula);

			String nombreCom = "";
			Long idComision = null;
			if (foro.getAula() instanceof Comision) {
				nombreCom = "Comisión: \"" + foro.getAula().getNombre() + "\"";
				idComision = foro.getAula().getId();
			}

			cuerpoPers = "Ud. posee un nuevo foro llamado \"" + foro.getAsunto() + "\", \n\n";
			cuerpoPers += "creado por: \"" + autor.getNombre() + " " + autor.getApellido() + "\". \n\n";
			cuerpoPers += "Correspondiente al aula virtual:  \"" + aulaPpal.getNombre() + "\" " + nombreCom
					+ ". \n\n";
			cuerpoPers += "Para visualizar el contenido del foro ";

			// Members and moderators are given the same redirect parameters. Only the mail bodies
			// and the recipient lists differ.
			String paramRedireccion = UtilsGenerarHtml.parametrosRedireccion(pagina, RECURSOS.FORO_OPINION, idOrg, idAula,
					idComision, null, historial, anioHist);

			cuerpoMod = "Ud. posee un nuevo foro para moderar llamado \"" + foro.getAsunto() + "\"\n\n";
			cuerpoMod += "creado por: \"" + autor.getNombre() + " " + autor.getApellido() + "\". \n\n";
			cuerpoMod += "Correspondiente al aula virtual:  \"" + aulaPpal.getNombre() + "\" " + nombreCom
					+ ". \n\n";
			cuerpoMod += "Para visualizar el contenido del foro ";

			String paramRedireccionMod = UtilsGenerarHtml.parametrosRedireccion(pagina, RECURSOS.FORO_OPINION, idOrg, idAula,
					idComision, null, historial, anioHist);

			// personas a notificar de creacion
			pagina.getSession().setAttribute(ATRIBUTOS_SESSION.MAIL_TIPO_NOTIFICACION, "ForoNuevo");
			pagina.getSession().setAttribute(ATRIBUTOS_SESSION.MAIL_ID_AULA, idAula);
			pagina.getSession().setAttribute(ATRIBUTOS_SESSION.MAIL_IDS_PERSONAS, personasNotificar);
			pagina.getSession().setAttribute(ATRIBUTOS_SESSION.MAIL_ASUNTO, "Creación de foro");
			pagina.getSession().setAttribute(ATRIBUTOS_SESSION.MAIL_CUERPO, cuerpoPers);
			pagina.getSession().setAttribute(ATRIBUTOS_SESSION.MAIL_PARAM_REDIRECCION, paramRedireccion);

			// moderadores a notificar de creacion
			pagina.getSession().setAttribute(ATRIBUTOS_SESSION.MAIL_TIPO_NOTIFICACION_2, "ForoNuevo");
			pagina.getSession().setAttribute(ATRIBUTOS_SESSION.MAIL_ID_AULA_2, idAula);
			pagina.getSession().setAttribute(ATRIBUTOS_SESSION.MAIL_IDS_PERSONAS_2, moderadoresNotificar);
			pagina.getSession().setAttribute(ATRIBUTOS_SESSION.MAIL_ASUNTO_2, "Creación de foro");
			pagina.getSession().setAttribute(ATRIBUTOS_SESSION.MAIL_CUERPO_2, cuerpoMod);
			pagina.getSession().setAttribute(ATRIBUTOS_SESSION.MAIL_PARAM_REDIRECCION_2, paramRedireccionMod);

			return foro.getId();
		} catch (Exception ee) {
			Utils.generarExcepcion(ee, getClass().getSimpleName() + ".java", "agregarForo");
			return null;
		}
	}

	public String editarForo(Long idForo, String asuntoForo, Timestamp fIni, Timestamp fFin, String[] idModeradores,
			Long idMsjIni, String contenidoMsj, String pathArchivoAbsoluto, Vector archivos, Vector idsArchEliminar,
			Pagina pagina, boolean borrador, String tipoPublicacion) throws Exception {
		// Returns TEXTOS.ACTUALIZACION_DE_DATOS_EXITOSA, or "" if an exception is caught and
		// Utils.generarExcepcion returns. A non-null idMsjIni means the initial message was
		// edited, and then idsArchEliminar and archivos must both be non-null.
		try {

			Long idPersona = pagina.getIdPersona();
			Long idAulaPpal = pagina.getIdAula();
			Long idOrg = pagina.getIdOrganizacion();
			boolean historial = pagina.isHistorial();
			String anioHist = (String) pagina.getSession().getAttribute(ATRIBUTOS_SESSION.ULTIMO_ANIO_VISTO_HISTORIAL);

			Foro foro = (Foro) persistencia.getObjectoPorId("persistencia.dominio.Foro", idForo);

			boolean modifNombre = false;
			// The new subject is transformed in the same way as at creation before it is compared.
			// A subject that is unchanged apart from encoding therefore does not count as renamed.
			if (foro.getAsunto().compareTo(ManejoString.transformaSimbolosAHTML(asuntoForo)) != 0) {
				modifNombre = true;
			}
			foro.setAsunto(ManejoString.transformaSimbolosAHTML(asuntoForo));

			boolean modifPlazo = false;
			// Saber si cambio el tipo de publicacion o las fechas
			if (foro.getPublicacion().getTipoPublicacion().compareTo(tipoPublicacion) != 0) {
				modifPlazo = true;
			} else // Tipo no se modifico
			{
				if (foro.getPublicacion().getTipoPublicacion().compareTo(TIPO_PUBLICACION.FECHAS_INICIO_FIN) == 0) {
					if (!foro.getPublicacion().getFechaApertura().equals(fIni)
							|| !foro.getPublicacion().getFechaCierre().equals(fFin)) {
						modifPlazo = true;
					}

				} else if (foro.getPublicacion().getTipoPublicacion().compareTo(TIPO_PUBLICACION.DESDE_FECHA) == 0) {
					if (!foro.getPublicacion().getFechaApertura().equals(fIni)) {
						modifPlazo = true;
					}

				} else if (foro.getPublicacion().getTipoPublicacion().compareTo(TIPO_PUBLICACION.HASTA_FECHA) == 0) {
					if (!foro.getPublicacion().getFechaCierre().equals(fFin)) {
						modifPlazo = true;
					}
				}

			}

			// Notifica cambio de estado: borrador a publicado
			boolean modifEstadoPub = false;
			// Only a change from draft to published counts. This must be read before borrador is
			// overwritten below.
			if (foro.getPublicacion().isBorrador() && !borrador) {
				modifEstadoPub = true;
			}

			// The new values are written only after all the comparisons above have read the old
			// ones.
			foro.getPublicacion().setFechaApertura(fIni);
			foro.getPublicacion().setFechaCierre(fFin);
			foro.getPublicacion().setBorrador(borrador);
			foro.getPublicacion().setTipoPublicacion(tipoPublicacion);

			// Actualizando moderadores...
			Set personas = new HashSet();
			if (idModeradores != null) {
				for (int i = 0; i < idModeradores.length; i++) {
					String idModerador_i = idModeradores[i];
					Persona persona = (Persona) persistencia.getObjectoPorId("persistencia.dominio.Persona",
							new Long(idModerador_i));
					personas.add(persona);
				}
			}
			foro.setModeradores(personas);

			Persona persona = (Persona) persistencia.getObjectoPorId("persistencia.dominio.Persona", idPersona);

			// se ha tocado el mensaje inicial
			if (idMsjIni != null) {

				Mensaje msj = (Mensaje) persistencia.getObjectoPorId("persistencia.dominio.Mensaje", idMsjIni);
				// The message date is moved to the new opening date.
				msj.setFecha(fIni);
				msj.setContenido(contenidoMsj);

				// Eliminar archivo
				Vector archsElim = new Vector();
				if (idsArchEliminar.size() > 0) {

					// For each Archivo id, the file pathArchivoAbsoluto/<name> is deleted if it
					// exists, and the result of delete is not checked. The record is then
					// collected for removal.
					for (int i = 0; i < idsArchEliminar.size(); i++) {
						Archivo arch = (Archivo) persistencia.getObjectoPorId("persistencia.dominio.Archivo",
								(Long) idsArchEliminar.elementAt(i));
						File f = new File(pathArchivoAbsoluto + "/" + arch.getNombre());

						if (f.exists()) {
							f.delete();
						}

						archsElim.add(arch);
					}
				}

				if (archsElim.size() > 0) {
					// The archives are detached from the message's attachment set before their
					// records are deleted from persistence.
					msj.getAdjuntos().removeAll(archsElim);
					persistencia.deletePersistente(archsElim);
				}

				// Agregar archivos a carpeta
				Set archivosAdjuntos = null;
				if (archivos.isEmpty() == false) {
					// New uploads are stored in the folder through ControlMultiplesAdjuntos and
					// added to the message's existing attachments. A failure is printed and
					// rethrown to the outer catch.
					ControlMultiplesAdjuntos controlMultiplesAdjuntos = new ControlMultiplesAdjuntos(persistencia);
					try {

						if (archivos.size() > 0) {
							archivosAdjuntos = controlMultiplesAdjuntos.almacenarMultiplesAdjuntosEnCarpeta(archivos,
									persona, pathArchivoAbsoluto, "", null, true, ARCHIVO_DE.FORO);

							if (archivosAdjuntos.size() > 0) {

								Set archsAnt = msj.getAdjuntos();

								archsAnt.addAll(archivosAdjuntos);

								msj.setAdjuntos(archsAnt);
							}
						}
					} catch (Exception e) {
						e.printStackTrace();
						throw e;
					}
				}

			}

			// A forum created at aula or commission level without groups has its own event. A
			// group-linked forum has one event per ForoGrupal instead. Every event gets the new
			// dates only if the period changed and the new title only if the subject changed, and
			// it is always hidden while the forum is a draft.
			if (foro.getEventoFinalizacion() != null) {
				Texto eventoModificar = foro.getEventoFinalizacion();
				if (modifPlazo) {
					eventoModificar.setFechaEvento(fIni);
					eventoModificar.setFechaFinEvento(fFin);
				}
				if (modifNombre) {
					eventoModificar.setTitulo("Nuevo Foro " + foro.getAsunto());
					eventoModificar.setContenido("Plazo para comentar en el foro \"" + foro.getAsunto() + "\"");
				}

				eventoModificar.setEliminado(borrador);

			} else if (!foro.getForosGrupales().isEmpty()) {
				Iterator it = foro.getForosGrupales().iterator();

				while (it.hasNext()) {
					ForoGrupal foroGr = (ForoGrupal) it.next();

					if (foroGr.getEventoFinalizacion() != null) {
						Texto eventoModificar = foroGr.getEventoFinalizacion();
						if (modifPlazo) {
							eventoModificar.setFechaEvento(fIni);
							eventoModificar.setFechaFinEvento(fFin);
						}
						if (modifNombre) {
							eventoModificar.setTitulo("Nuevo Foro " + foro.getAsunto());
							eventoModificar.setContenido("Plazo para comentar en el foro \"" + foro.getAsunto() + "\"");
						}

						eventoModificar.setEliminado(borrador);

					}

				}

			}

			// Recipients come from the superclass's obtenerIDsPersonasForoANotificar. The mail is
			// prepared only for a published forum whose period changed.
			if (!borrador && modifPlazo) {
				// Notificar edicion
				Aula aulaPpal = (Aula) persistencia.getObjectoPorId("persistencia.dominio.Aula", idAulaPpal);

				String nombreCom = "";
				Long idComision = null;

				if (foro.getAula() instanceof Comision) {
					nombreCom = "Comisión: \"" + foro.getAula().getNombre() + "\"";
					idComision = foro.getAula().getId();
				}

				ControlConfiguracionPersonal ctrlConfig = new ControlConfiguracionPersonal(persistencia);
				Vector personasNotificar = super.obtenerIDsPersonasForoANotificar(foro, ctrlConfig);

				String cuerpo = "Ud. posee el foro \"" + foro.getAsunto() + "\" \n\n";
				cuerpo += "su periodo de vigencia ha sido cambiado por: \"" + persona.getNombre() + " "
						+ persona.getApellido() + "\". \n\n";
				cuerpo += "Correspondiente al aula virtual:  \"" + aulaPpal.getNombre() + "\" " + nombreCom + ". \n\n";
				cuerpo += "Para visualizar el contenido del foro ";

				String paramRedireccion = UtilsGenerarHtml.parametrosRedireccion(pagina, RECURSOS.FORO_OPINION, idOrg, idAulaPpal,
						idComision, null, historial, anioHist);

				// personas a notificar de edicion
				pagina.getSession().setAttribute(ATRIBUTOS_SESSION.MAIL_TIPO_NOTIFICACION, "ForoModificado");
				pagina.getSession().setAttribute(ATRIBUTOS_SESSION.MAIL_ID_AULA, idAulaPpal);
				pagina.getSession().setAttribute(ATRIBUTOS_SESSION.MAIL_IDS_PERSONAS, personasNotificar);
				pagina.getSession().setAttribute(ATRIBUTOS_SESSION.MAIL_ASUNTO, "Modificación de foro");
				pagina.getSession().setAttribute(ATRIBUTOS_SESSION.MAIL_CUERPO, cuerpo);
				pagina.getSession().setAttribute(ATRIBUTOS_SESSION.MAIL_PARAM_REDIRECCION, paramRedireccion);

			}

			// Si paso de borrador a publicado, esta notificacion reemplaza a la de edicion
			if (modifEstadoPub) {
				// Notificar publicacion
				Aula aulaPpal = (Aula) persistencia.getObjectoPorId("persistencia.dominio.Aula", idAulaPpal);

				String nombreCom = "";
				Long idComision = null;

				if (foro.getAula() instanceof Comision) {
					nombreCom = "Comisión: \"" + foro.getAula().getNombre() + "\"";
					idComision = foro.getAula().getId();
				}

				ControlConfiguracionPersonal ctrlConfig = new ControlConfiguracionPersonal(persistencia);
				Vector personasNotificar = super.obtenerIDsPersonasForoANotificar(foro, ctrlConfig);

				String cuerpo = "Ud. posee un nuevo foro llamado \"" + foro.getAsunto() + "\", \n\n";
				cuerpo += "creado por: \"" + foro.getAutor().getNombre() + " " + foro.getAutor().getApellido()
						+ "\". \n\n";
				cuerpo += "Correspondiente al aula virtual:  \"" + aulaPpal.getNombre() + "\" " + nombreCom + ". \n\n";
				cuerpo += "Para visualizar el contenido del foro ";

				String paramRedireccion = UtilsGenerarHtml.parametrosRedireccion(pagina, RECURSOS.FORO_OPINION, idOrg, idAulaPpal,
						idComision, null, historial, anioHist);

				// personas a notificar de publicacion
				pagina.getSession().setAttribute(ATRIBUTOS_SESSION.MAIL_TIPO_NOTIFICACION, "ForoModificado");
				pagina.getSession().setAttribute(ATRIBUTOS_SESSION.MAIL_ID_AULA, idAulaPpal);
				pagina.getSession().setAttribute(ATRIBUTOS_SESSION.MAIL_IDS_PERSONAS, personasNotificar);
				pagina.getSession().setAttribute(ATRIBUTOS_SESSION.MAIL_ASUNTO, "Modificación de foro");
				pagina.getSession().setAttribute(ATRIBUTOS_SESSION.MAIL_CUERPO, cuerpo);
				pagina.getSession().setAttribute(ATRIBUTOS_SESSION.MAIL_PARAM_REDIRECCION, paramRedireccion);

			}

			// Reaching this point means every step completed without an exception.
			return TEXTOS.ACTUALIZACION_DE_DATOS_EXITOSA;
		} catch (Exception ee) {
			Utils.generarExcepcion(ee, getClass().getSimpleName() + ".java", "editarForo");
			return "";
		}
	}

	// Utilitario para agregar foros grupales
	private void agregarForoGrupal(Foro foro, Grupo grupo, Persona persona) throws Exception {
		// Links the forum to a group through a new ForoGrupal, and adds a FORO_GRUPAL event to the
		// group's calendar. The forum and its publication must already be persisted, because the
		// forum id goes into idsGenera. Exceptions are only passed to Utils.generarExcepcion, so
		// if that returns, the caller keeps going.
		try {
			ForoGrupal foroGrupal = new ForoGrupal();
			foroGrupal.setForo(foro);
			foroGrupal.setGrupo(grupo);
			persistencia.hacerPersistente(foroGrupal);

			// Evento de calendario
			Texto eventoFinalizacion = new Texto();
			eventoFinalizacion.setTipoEvento(TIPO_EVENTO.FORO_GRUPAL);
			eventoFinalizacion.setFecha(Utils.hoySqlDate());
			// Fecha inicio del foro
			eventoFinalizacion.setFechaEvento(foro.getPublicacion().getFechaApertura());
			// Fecha fin del foro
			eventoFinalizacion.setFechaFinEvento(foro.getPublicacion().getFechaCierre());
			eventoFinalizacion.setPersona(persona);
			eventoFinalizacion.setTitulo("Nuevo Foro " + foro.getAsunto());
			eventoFinalizacion.setContenido("Plazo para comentar en el foro \"" + foro.getAsunto() + "\"");
			// The event's eliminated flag and its publication's draft flag copy the forum's draft
			// state at the moment of linking.
			eventoFinalizacion.setEliminado(foro.getPublicacion().isBorrador());
			eventoFinalizacion.setGenerarAlerta(false);
			persistencia.hacerPersistente(eventoFinalizacion);

			// The format is the same "eventId_forumId" as for aula events, but
			// GENERADA_POR_CALENDARIO_FORO_GRUPO marks this publication as coming from a group
			// event.
			String idsGenera = new StringBuffer().append(eventoFinalizacion.getId()).append("_").append(foro.getId()).toString();
			Publicacion publicacion2 = new Publicacion();
			publicacion2.setBorrador(foro.getPublicacion().isBorrador());
			publicacion2.setFechaApertura(null);
			publicacion2.setFechaCierre(null);
			publicacion2.setTipoPublicacion(TIPO_PUBLICACION.SIEMPRE);
			publicacion2.setGeneradoPor(TIPO_PUBLICACION.GENERADA_POR_CALENDARIO_FORO_GRUPO);
			publicacion2.setIdsGenera(idsGenera);
			persistencia.hacerPersistente(publicacion2);

			eventoFinalizacion.setPublicacion(publicacion2);

			// Sumar evento finalizacion de foro a foro grupal
			foroGrupal.setEventoFinalizacion(eventoFinalizacion);

			// Sumar evento al calendario del grupo
			Comunicacion comunicacion = grupo.getCalendario();
			// The group gets a new Calendario if it has none, and the event is attached to that
			// calendar.
			if (comunicacion == null) {
				comunicacion = new Calendario();
			}
			grupo.setCalendario((Calendario) comunicacion);
			comunicacion = grupo.getCalendario();

			eventoFinalizacion.setComunicacion(grupo.getCalendario());

		} catch (Exception ee) {
			Utils.generarExcepcion(ee, getClass().getSimpleName() + ".java", "agregarForoGrupal");
		}
	}

	/**
	 * Obtiene los foros de un grupo y sus foros creados a nivel grupal (paraAlgunos y paraTodos)
	 */
	public Vector getForosDeUnGrupo(Long idGrupo, Boolean paraTodos, boolean soloPublicos) throws Exception {
		// Forums linked to the group from an aula or commission come first, followed by the
		// group's own forums from getAsuntosForo. The first vector is extended in place and then
		// returned.
		Vector resultado = getForosDeForoGrupal(idGrupo, paraTodos, soloPublicos);
		resultado.addAll(super.getAsuntosForo(idGrupo, soloPublicos));
		return resultado;
	}

	/**
	 * Si paraTodos es:
	 * - true --> devuelve los foros paraTodos los grupos
	 * - false --> devuelve los foros paraAlgunos grupos
	 * - null -->  devuelve todos
	 */
	public Vector getForosDeForoGrupal(Long idGrupo, Boolean paraTodos, boolean soloPublicos) throws Exception {
		try {
			// The filter keeps GRUPAL forums that have a ForoGrupal for this group but whose aula
			// is not the group itself. The group's own forums are left out here because
			// getForosDeUnGrupo adds them separately. The id is pasted in as text.
			String filtro = " forosGrupales.contains(foroGrupal) & foroGrupal.grupo.id == " + idGrupo + " & aula.id != " + idGrupo + " & " +
					"alcance == \"" + TIPO_ACTIVIDAD_EN_GRUPOS.GRUPAL + "\"";

			// The prefixes match the paraQuien texts that agregarForo writes in "all groups" mode
			// and in "some groups" mode.
			if (paraTodos != null && paraTodos) {
				filtro += " & paraQuien.startsWith(\"Todos los grupos\")";
			} else if (paraTodos != null && !paraTodos) {
				filtro += " & paraQuien.startsWith(\"Algunos:\")";
			}
			// Declares the foroGrupal variable that the contains() clause in the filter uses.
			String vars = "persistencia.dominio.ForoGrupal foroGrupal";

			// fechaHoy is bound to the query parameter of the same name declared in `parametros`.
			Timestamp fechaHoy = Utils.hoySqlDate();
			String imports = "import java.sql.Timestamp";
			String parametros = "java.sql.Timestamp fechaHoy";

			String filtroFecha = "";
			// With soloPublicos set, drafts are excluded. SIEMPRE and HASTA_FECHA forums always
			// pass, while FECHAS_INICIO_FIN and DESDE_FECHA forums pass only once their opening
			// date is today or earlier. For example, a DESDE_FECHA forum that opens tomorrow is
			// left out. The closing date is not checked.
			if (soloPublicos) {
				filtro = filtro + " && publicacion.borrador == false";
				filtroFecha = " && ((publicacion.tipoPublicacion==\"" + TIPO_PUBLICACION.SIEMPRE + "\")"
						+ " || (publicacion.tipoPublicacion==\"" + TIPO_PUBLICACION.HASTA_FECHA + "\")"
						+ " || "
						+ " (publicacion.tipoPublicacion==\"" + TIPO_PUBLICACION.FECHAS_INICIO_FIN + "\""
						+ " && publicacion.fechaApertura <=fechaHoy)"
						+ "  || "
						+ " (publicacion.tipoPublicacion==\"" + TIPO_PUBLICACION.DESDE_FECHA + "\""
						+ " && publicacion.fechaApertura <=fechaHoy )) ";
			}

			// Results are ordered by the publication's closing date. If an exception is caught and
			// Utils.generarExcepcion returns, an empty Vector comes back.
			return persistencia.getObjectosPorClase("persistencia.dominio.Foro", "publicacion.fechaCierre", filtro
					+ filtroFecha, vars, parametros, fechaHoy, null, null);
		} catch (Exception ee) {
			Utils.generarExcepcion(ee, getClass().getSimpleName() + ".java", "getForosDeForoGrupal");
			return new Vector();
		}
	}

	/**
	 * Devuelve los foros grupales creados en un Aula o Comisión
	 */
	private Vector getForosGrupalesCreadosEnAulaOComision(Long idAula, boolean soloPublicos) throws Exception {
		try {
			// Selects GRUPAL forums whose aula is the given aula or commission. These are the
			// forums agregarForo created at that level for some groups, for all groups, or
			// individually per group.
			String filtro = "aula.id == " + idAula + " & " + "alcance == \"" + TIPO_ACTIVIDAD_EN_GRUPOS.GRUPAL + "\"";
			Timestamp fechaHoy = Utils.hoySqlDate();
			String imports = "import java.sql.Timestamp";
			String parametros = "java.sql.Timestamp fechaHoy";

			String filtroFecha = "";
			if (soloPublicos) {
				filtro = filtro + " && publicacion.borrador == false";
				filtroFecha = " && ((publicacion.tipoPublicacion==\"" + TIPO_PUBLICACION.SIEMPRE + "\")"
						+ " || (publicacion.tipoPublicacion==\"" + TIPO_PUBLICACION.HASTA_FECHA + "\")"
						+ " || "
						+ " (publicacion.tipoPublicacion==\"" + TIPO_PUBLICACION.FECHAS_INICIO_FIN + "\""
						+ " && publicacion.fechaApertura <=fechaHoy)"
						+ "  || "
						+ " (publicacion.tipoPublicacion==\"" + TIPO_PUBLICACION.DESDE_FECHA + "\""
						+ " && publicacion.fechaApertura <=fechaHoy )) ";
			}
			// No variable declaration is passed, because this filter has no contains() clause. The
			// visibility rules and the ordering are the same as in getForosDeForoGrupal.
			return persistencia.getObjectosPorClase("persistencia.dominio.Foro", "publicacion.fechaCierre", filtro
					+ filtroFecha, "", parametros, fechaHoy, null, null);

		} catch (Exception ee) {
			Utils.generarExcepcion(ee, getClass().getSimpleName() + ".java", "getForosGrupalesCreadosEnAulaOComision");
			return new Vector();
		}
	}
}
