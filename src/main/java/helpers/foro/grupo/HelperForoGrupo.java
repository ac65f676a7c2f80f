package helpers.foro.grupo;

import cliente.pagina.Pagina;
import cliente.pagina.PaginaComision;
import cliente.pagina.contenido.foro.ContenidoForoConfirmaOperacion;
import cliente.pagina.contenido.foro.ContenidoOpinionForo;

import comun.constantes.ESTADO_GRUPOS;
import comun.constantes.PARAMETROS_PAGINAS;
import comun.constantes.RECURSOS;
import comun.constantes.TIPO_AULAS;
import comun.constantes.TIPO_PERMISOS;

import helpers.foro.HelperForo;

import java.net.URLEncoder;
import java.sql.Timestamp;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.Set;
import java.util.Vector;

import persistencia.dominio.Foro;
import persistencia.dominio.ForoGrupal;
import persistencia.dominio.Grupo;

import server.foro.ControlForo;
import server.foro.grupo.ControlForoGrupo;
import server.general.ControlGeneral;
import server.grupo.ControlGrupo;

import utils.ManejoString;
import utils.TagsHTML;
import utils.Utils;
import utils.UtilsObjetosDominio;

public class HelperForoGrupo extends HelperForo {

	public HelperForoGrupo(Pagina pagina) {
		super(pagina);
	}

	public String generarHTMLTablaForosGrupales() throws Exception {
		// Agregando asuntos de foros grupales
		String html = "";
		// The forums for all groups are rendered first, then those for some groups; the caller
		// relies on this row order.
		html += generarHtmlTablaAsuntoForo(true);
		html += generarHtmlTablaAsuntoForo(false);
		return html;
	}

	/**
	 * 
	 * @param paraTodos
	 * @param soloPublicos
	 *            si es false, muestra todos los foros.
	 */
	public Vector getForosGrupalesAula(boolean paraTodos, boolean soloPublicos)
			throws Exception {

		Vector foros = new Vector();
		try {
			ControlForo controlForo = new ControlForo(persistencia);
			ControlForoGrupo controlForoGrupo = new ControlForoGrupo(
					persistencia);
			ControlGrupo controlGrupo = new ControlGrupo(persistencia);

			Vector gruposAula = new Vector();
			Vector gruposComision = new Vector();
			// Obtengo los foros del aula o de la comision
			// primero fijarme si estoy en una comision o en un aula.
			if (pagina instanceof PaginaComision) {
				// Si tes permisos para editar el recurso foro en la comision, muestra todos los asuntos de todos los grupos.
				if (permisoEscrituraComision) {
					foros = controlForo.getAsuntosForoGrupalesComision(pagina
							.getIdComision(), pagina.getIdAula(), paraTodos,
							false);

				} else {
					gruposComision = controlGrupo.getGruposComisionPersona(pagina
							.getIdComision(), pagina.getIdPersona());
					if (gruposComision != null) {
						Iterator iter = gruposComision.iterator();
						while (iter.hasNext()) {
							Grupo element = (Grupo) iter.next();
							// UtilsObjetosDominio.resta drops forums already collected from
							// earlier groups, so a forum shared by several of the person's groups
							// is listed once.
							foros.addAll(UtilsObjetosDominio
									.resta(
											controlForoGrupo
													.getForosDeForoGrupal(
															element.getId(),
															new Boolean(
																	paraTodos),
															soloPublicos),
											foros));
						}
					} else {
						gruposComision = new Vector();
					}

				}
			} else {
				// Si tes permisos para editar el recurso foro, muestra todos los asuntos de todos los grupos.
				if (permisoEscritura) {
					foros = controlForo.getAsuntosForoGrupales(pagina
							.getIdAula(), paraTodos, false);

				} else {
					gruposAula = controlGrupo.getGruposAulaPersona(pagina
							.getIdAula(), pagina.getIdPersona());
					if (gruposAula != null) {
						Iterator iter = gruposAula.iterator();
						while (iter.hasNext()) {
							Grupo element = (Grupo) iter.next();
							foros.addAll(UtilsObjetosDominio
									.resta(
											controlForoGrupo
													.getForosDeForoGrupal(
															element.getId(),
															new Boolean(
																	paraTodos),
															soloPublicos),
											foros));
						}
					} else {
						gruposAula = new Vector();
					}
				}
			}
			// Group-owned forums belong only to the "some groups" table; when paraTodos is true
			// only forums aimed at every group are returned.
			if (!paraTodos) {
				// Agrego los foros de grupos propios
				Vector grupos = null;
				if (pagina instanceof PaginaComision) {
					// Si tiene permiso en la comision, devolve todos los grupos de la comision.
					if (permisoEscrituraComision) {
						grupos = controlGrupo.getGruposSoloDeLaComision(pagina
								.getIdComision(), false, false);
						// sino, devolve los grupos que es miembro
					} else {
						// Reuses the member groups loaded above; it is an empty Vector, never
						// null, when the person had no groups.
						grupos = gruposComision;
					}
				} else {
					if (permisoEscritura) {
						grupos = controlGrupo.getGruposDelAula(pagina
								.getIdAula(), false);
					} else {
						grupos = gruposAula;
					}
				}
				// Forums owned by the groups are appended here without the resta step, so a forum
				// may appear twice if it was already added above.
				foros.addAll(controlForo.getAsuntosForoPropiosDelGrupo(grupos,
						soloPublicos));
			}
		} catch (Exception ee) {
			// Errors are passed to generarExcepcion; if it does not throw, the forums gathered so
			// far are returned.
			Utils.generarExcepcion(ee, this.getClass().getSimpleName()
					+ ".java", "getForosGrupalesAula");
		}
		return foros;

	}

	private String generarHtmlTablaAsuntoForo(boolean paraTodos)
			throws Exception {
		String html = "";
		try {
			// obtengo los foros grupales
			boolean editarPermiso = super.tienePermisoSegunNivelRecursoPermiso(
					RECURSOS.FORO_ASUNTO, TIPO_PERMISOS.ESCRITURA);
			// A user with write permission on FORO_ASUNTO gets soloPublicos false and so also sees
			// unpublished forums; every other user sees only the public ones.
			Vector foros = getForosGrupalesAula(paraTodos, !editarPermiso);
			Enumeration e = null;
			e = foros.elements();
			ControlGeneral ctrlGral = new ControlGeneral(persistencia,
					getConexionSQL());
			// With no forums the method falls through and returns an empty string, so no table
			// rows are produced and the confirm-operation content is not set.
			if (e.hasMoreElements()) {
				// Set once per table before the rows are built; calling the method twice replaces
				// the content from the first call.
				super.setContenidoForoConfirmaOperacion(new ContenidoForoConfirmaOperacion(
						pagina));
				ContenidoOpinionForo contenidoOpinionForo = new ContenidoOpinionForo(
						pagina);
				String htmlFilas = "";
				while (e.hasMoreElements()) {
					Foro foro = (Foro) e.nextElement();

					// 	pregunto si es moderador
					boolean esModerador = super.esModerador(pagina
							.getIdPersona(), pagina.getIdAula(), foro.getId());

					// cuento todos las opiniones y respuestas en un foro
					int cantMsjForo = super.cantidad_OpinionesRespuestas(foro
							.getId(), esModerador);
					// consigo la fecha de acceso del usuario al foro.
					Timestamp ultAccesoRecurso = ctrlGral
							.elementoDeRecursoUltimoAccesoElemento(pagina
									.getIdPersona(), RECURSOS.FORO_OPINION, foro
									.getId());
					// cuento la cantidad de opiniones y resp sin leer
					int cantMsjSinLeer = super
							.cantidadSinLeer_OpinionesRespuestas(foro.getId(),
									esModerador, ultAccesoRecurso);
					// The row class depends on draft state, whether the forum is open and unread
					// versus total counts; the counts must be computed before this line.
					htmlFilas += "         <tr class=\""
							+ super
									.classSegunAccesosForo(foro
											.getPublicacion().isBorrador(),
											super.foroAbierto(foro),
											cantMsjSinLeer, cantMsjForo)
							+ "\" >\n";
					// coloco el id del foro
					htmlFilas += "<td>" + foro.getId() + "</td>";
					// coloco el nombre del asunto:
					String nombreForo = ManejoString.reduceNombre(foro
							.getAsunto(), 35);
					// The full subject is escaped for the title attributes and link text, and the
					// shortened name is escaped only after reduceNombre, so an entity such as
					// "&amp;" is never cut in half at the 35-character limit.
					String asuntoForo = escaparHTML(foro.getAsunto());
					nombreForo = escaparHTML(nombreForo);
					// The subject becomes a link to the opinions page only when the user holds
					// read or write on FORO_OPINION for this forum; otherwise it is plain text.
					if (tieneTalPermisoForoSegunRecurso(foro,
							RECURSOS.FORO_OPINION, TIPO_PERMISOS.LECTURA)
							|| tieneTalPermisoForoSegunRecurso(foro,
									RECURSOS.FORO_OPINION,
									TIPO_PERMISOS.ESCRITURA)) {
						// The subject is URL-encoded in the query string, so characters such
						// as '&' or '#' in it reach the opinions page whole.
						htmlFilas += "             <td title=\""
								+ asuntoForo + "\">"
								+ "<a title=\""
								+ asuntoForo
								+ "\" " + "href=\""
								+ contenidoOpinionForo.getPathNombrePagina()
								+ "&" + "idForo" + "="
								+ foro.getId() + "&"
								+ "AsuntoForo" + "="
								+ URLEncoder.encode(String.valueOf(foro.getAsunto()), "UTF-8") + "\">" + nombreForo
								+ "</a></td>\n";

					} else {
						htmlFilas += "           <td title=\""
								+ asuntoForo + "\">" + nombreForo
								+ "</td>\n";
					}
					// coloco la fecha de comienzo:
					String fechaIni = Utils.getStrSqlDate(foro.getPublicacion()
							.getFechaApertura());
					String horaIni = "&nbsp;"
							+ Utils.getHoraTimestamp(foro.getPublicacion()
									.getFechaApertura()) + "&nbsp;hs.";
					htmlFilas += "           <td>"
							+ "<center><a href=\"#\" alt=\"" + fechaIni
							+ horaIni + "\" title=\"" + fechaIni + horaIni
							+ "\" style=\"color:#000;text-decoration:none\" >"
							+ fechaIni + "</a></center></td>\n";
					// coloco la fecha de cierre:
					String fechaFin = Utils.getStrSqlDate(foro.getPublicacion()
							.getFechaCierre());
					String horaFin = "&nbsp;"
							+ Utils.getHoraTimestamp(foro.getPublicacion()
									.getFechaCierre()) + "&nbsp;hs.";
					htmlFilas += "           <td>"
							+ "<center><a href=\"#\" alt=\"" + fechaFin
							+ horaFin + "\" title=\"" + fechaFin + horaFin
							+ "\" style=\"color:#000;text-decoration:none\" >"
							+ fechaFin + "</a></center></td>\n";
					// Coloco alcance de los grupos
					String paraQuien = "Creado en: " + foro.getAula().getNombre();
					// Only the "some groups" table lists the recipients in the tooltip; a "\n" is
					// kept as a line break inside the title attribute.
					if (!paraTodos) {
						paraQuien += "\nPara: " + foro.getParaQuien();
					}
					String alcance = "Algunos grupos";
					if (paraTodos) {
						alcance = "Todos los grupos";
					}
					htmlFilas += "      <td>" + "<center><a title=\""
							+ escaparHTML(paraQuien) + "\">" + alcance
							+ "</a></center></td>\n";

					// coloco el la fecha del ultimo mensaje:
					htmlFilas += "             <td nowrap=\"nowrap\">"
							+ "<div align=\"center\"><a href=\"#\" alt=\""
							+ escaparHTML(super.getAutorUltimoMensaje(foro.getId()))
							+ "\" title=\""
							+ escaparHTML(super.getAutorUltimoMensaje(foro.getId()))
							+ "\" style=\"color:#000;text-decoration:none\">"
							+ Utils.getStrSqlDate(super
									.getFechaUltimoMensaje(foro.getId()))
							+ "</a></div></td>\n";
					// coloco la cantidad de mensaje:
					htmlFilas += "             <td nowrap=\"nowrap\">"
							+ "<div align=\"center\"> " + cantMsjSinLeer
							+ " / " + cantMsjForo + "</div></td>\n";
					// si tiene permiso de escritura, muestro si tiene permiso de escritura sobre el recurso grupo.
					if (tienePermisoSegunNivelRecursoPermiso(
							RECURSOS.FORO_ASUNTO, TIPO_PERMISOS.ESCRITURA)) {
						// SI only when the GRUPO resource permission equals ESCRITURA exactly; any
						// other value, lower or higher, gives NO.
						boolean recursoGrupoEscritura = pagina.obtenerPermisoRecurso(
								RECURSOS.GRUPO).compareTo(
								TIPO_PERMISOS.ESCRITURA) == 0;
						if (recursoGrupoEscritura) {
							htmlFilas += "<td>SI</td>";
						} else {
							htmlFilas += "<td>NO</td>";
						}

					}
					htmlFilas += "          </tr>\n";
				}
				html += htmlFilas;
				return html;
			} // end if e.hasMoreElements()
		} catch (Exception ee) {
			Utils.generarExcepcion(ee, this.getClass().getSimpleName()
					+ ".java", "generarHtmlTablaAsuntoForo");
		}
		return html;
	}

	/**
	 * generar recuadro para seleccionar los grupos a los que se dirige el foro.
	 * 
	 */
	public String recuadroGruposDeForo(String tipoAula) throws Exception {
		String html = "";
		try {
			Vector grupos = null;
			ControlGrupo controlGrupo = new ControlGrupo(persistencia);
			if (tipoAula
					.compareTo(TIPO_AULAS.COMISION) == 0) {
				grupos = controlGrupo.getGruposDeLaComision(pagina
						.getIdComision(), null, ESTADO_GRUPOS.SOLO_VISIBLE);
			} else {
				grupos = controlGrupo.getGruposDelAula(pagina.getIdAula(),
						ESTADO_GRUPOS.SOLO_VISIBLE, false);
			}

			if (grupos != null && !grupos.isEmpty()) {
				// checkbox para tildar todos los grupos
				html += TagsHTML.inputCheckbox(PARAMETROS_PAGINAS.CHECKBOX_GRUPOS_DE_LA_ACTIVIDAD +"Tildando", "", "1", "", "", "tildandoTodosCheckboxGruposForo()", "", false, "", false, "Todos");
				Iterator iter = grupos.iterator();
				while (iter.hasNext()) {
					Grupo grupo = (Grupo) iter.next();
					html += TagsHTML.inputCheckbox(PARAMETROS_PAGINAS.CHECKBOX_GRUPOS_DE_LA_ACTIVIDAD, "", grupo.getId().toString(), "", "", "", "", false, "", false, grupo.getNombre());
				}
			} else {
				return "";
			}
		} catch (Exception ee) {
			Utils.generarExcepcion(ee, this.getClass().getSimpleName()
					+ ".java", "recuadroGruposDeForo");
		}
		return html;
	}
	
	/**
	 * 
	 * @param foro puede ser de un grupal y mas de un grupo o tambien de otro tipo de grupo.
	 * @param recurso puede ser foro_opinion o foro_asunto
	 * @param tipoPermiso puede ser escritura o lectura o nada
	 */
	private boolean tieneTalPermisoForoSegunRecurso(Foro foro, String recurso, String tipoPermiso) throws Exception{
		boolean tienePermisoLecturaOpinion = false;
		try{
			Set forosGrupales = foro.getForosGrupales();
			// With exactly one linked group the permission is read for that group directly; with
			// zero or several links the next branches decide.
			if (forosGrupales != null && forosGrupales.size() == 1) {
				// obtengo el unico grupo, menos costoso.
				Iterator iter = forosGrupales.iterator();
				Grupo grupo = ((ForoGrupal)iter.next()).getGrupo();
				// Permission must match tipoPermiso exactly through compareTo, so a write
				// permission does not count as a read permission here.
				tienePermisoLecturaOpinion=pagina.obtenerPermisoRecursoGrupoDesdeCualquierNivel(recurso, grupo.getId()).compareTo(tipoPermiso) == 0;
			} else if (foro.getParaQuien() != null && foro.getParaQuien().startsWith("Grupo")) {
				// The aula id is passed where a group id is expected, for forums whose paraQuien
				// text starts with "Grupo".
				tienePermisoLecturaOpinion=pagina.obtenerPermisoRecursoGrupoDesdeCualquierNivel(recurso, foro.getAula().getId()).compareTo(tipoPermiso) == 0;
			} else {
				tienePermisoLecturaOpinion = super.tienePermisoSegunForoRecursoPermiso(foro, recurso, tipoPermiso);
			}
		}catch(Exception ee){
			Utils.generarExcepcion(ee, this.getClass().getSimpleName()
					+ ".java", "tieneTalPermisoForoSegunRecurso");
		}
		return tienePermisoLecturaOpinion;
	}

	private static String escaparHTML(String texto) {
		if (texto == null) {
			// A null input gives null, which string concatenation prints as "null".
			return null;
		}
		StringBuilder sb = new StringBuilder(texto.length());
		for (int i = 0; i < texto.length(); i++) {
			char c = texto.charAt(i);
			switch (c) {
			case '&': sb.append("&amp;"); break;
			case '<': sb.append("&lt;"); break;
			case '>': sb.append("&gt;"); break;
			case '"': sb.append("&quot;"); break;
			case '\'': sb.append("&#39;"); break;
			default: sb.append(c);
			}
		}
		return sb.toString();
	}

}
