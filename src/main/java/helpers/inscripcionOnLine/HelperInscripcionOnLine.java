/*
 * Builds the HTML for the online enrolment pages and performs a student's enrolment in a course.
 * The campus and organization pages list, per organization, the courses open for online enrolment
 * in a combobox whose button goes to inscripcion_on_line.jsp with REALIZAR_INSCRIPCION.
 * InscripcionOnLine renders a single course page with its public details, the key field, the
 * commissions and the enrolled students, and its confirm button carries CONFIRMAR_INSCRIPCION.
 * InscripcionEnAula then checks the key, adds the participant, lists the students and leaves the
 * notification mail data in the session. Both controllers are created in the constructor and
 * shared by every method, and most methods send caught exceptions to Utils.generarExcepcion and
 * return the HTML built so far.
 */
package helpers.inscripcionOnLine;

import cliente.pagina.Pagina;
import cliente.pagina.PaginaComision;
import cliente.pagina.PaginaCurso;
import cliente.pagina.contenido.inscripcionOnLine.ContenidoInscripcionOnLine;

import comun.constantes.ACCIONES_A_REALIZAR;
import comun.constantes.ATRIBUTOS_SESSION;
import comun.constantes.ESTADO_AULAS;
import comun.constantes.ESTILOS_CSS;
import comun.constantes.ICONO_FA;
import comun.constantes.RECURSOS;
import comun.constantes.TEXTOS;
import comun.constantes.TIPO_AULAS;
import comun.constantes.TIPO_USUARIOS;

import helpers.Helper;

import java.sql.ResultSet;
import java.sql.Timestamp;
import java.util.Date;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.Set;
import java.util.Vector;

import persistencia.dominio.Archivo;
import persistencia.dominio.Aula;
import persistencia.dominio.AulaCompuesta;
import persistencia.dominio.Comision;
import persistencia.dominio.Curso;
import persistencia.dominio.Horario;
import persistencia.dominio.Organizacion;
import persistencia.dominio.Participante;
import persistencia.dominio.ParticipanteComision;
import persistencia.dominio.Persona;
import persistencia.dominio.Programa;
import persistencia.dominio.TipoOrganizacion;

import server.calendario.ControlCalendario;
import server.aula.ControlAula;
import server.inscripcionOnLine.ControlInscripcionOnLine;
import server.organizacion.ControlOrganizacion;

import utils.TagsHTML;
import utils.Utils;
import utils.UtilsGenerarHtml;
import utils.UtilsGetHtmlResponsivo;
import utils.UtilsObjetosDominio;
import utils.js.jQueryUIPluginsTablas;

/**
 * Page helper that builds the enrolment HTML from the current Pagina's parameters and session,
 * using the persistencia and SQL connection that Helper provides.
 */
public class HelperInscripcionOnLine extends Helper {

	/**
	 * Looks up the courses open for enrolment, adds participants and returns the ResultSet of
	 * enrolled students. It is built with both persistencia and the SQL connection.
	 */
	private ControlInscripcionOnLine controlInscripcionOnLine = null;
	/**
	 * Supplies organizations by type, the organizations of a user, and the courses a user already
	 * belongs to within an organization.
	 */
	private ControlOrganizacion controlOrganizacion = null;
	/**
	 * Passed as is to getDetalledeAlumnosporAula in InscripcionOnLine. InscripcionEnAula reads the
	 * person from the page into a local of the same name, so this field plays no part there.
	 */
	private Long idPersona = null;
	/**
	 * Passed together with idPersona to getDetalledeAlumnosporAula. This class does not assign it.
	 */
	private Long idTipoUsuario = null;

	/**
	 * @param pagina
	 */
	public HelperInscripcionOnLine(Pagina pagina) {
		// Helper's constructor has to run first because it provides the persistencia and
		// getConexionSQL that the two controllers below are built from.
		super(pagina);
		controlInscripcionOnLine = new ControlInscripcionOnLine(persistencia,
				getConexionSQL());
		controlOrganizacion = new ControlOrganizacion(persistencia);
	}

	/**
	 * @return String
	 */
	public String InscripcionEnAula() throws Exception {
		// Stays empty if the key check fails before any output; when the catch block completes,
		// whatever was appended so far is returned.
		String html = "";
		try {
			// Obtenemos los parametros de la página
			// ---------------------------------------------------------------------------------------
			Long idAulaViaWeb = null;
			// The course id is parsed only when the parameter is present. Non-numeric text throws
			// NumberFormatException, which the catch handles. When the parameter is absent the id
			// stays null and goes to the Curso lookup as null.
			if (pagina.getParameter("idAulaViaWeb") != null) {
				idAulaViaWeb = new Long(pagina.getParameter("idAulaViaWeb"));
			}
			Long idPersona = pagina.getIdPersona();
			// All commission inputs on the course page share the name "comisiones", so this
			// collects every checked value. The array is null when none is checked, and it is
			// passed unchanged to agregarParticipante.
			String[] comisiones = pagina.getParameterValues("comisiones");
			// Clave de inscripcion del aula, si tiene
			String codigo = ((Curso) persistencia.getObjectoPorId(
					"persistencia.dominio.Curso", idAulaViaWeb))
					.getInscripcionOnline().getCodigo();
			// The check runs only when the course has a non-empty key, and the comparison is exact
			// and case-sensitive. For example, with key "abc" a submitted "ABC" fails and the
			// alert is returned. With no key, any submitted value passes.
			if ((codigo != null) && (codigo.compareTo("") != 0)
					&& !codigo.equals(pagina.getParameter("codigoInscripcion"))) {
				// Returns before agregarParticipante and before any session mail attribute is set,
				// so a wrong key changes nothing.
				return UtilsGetHtmlResponsivo.getHTMLAlertaMensajeAlerta("",
						"La clave de inscripci&oacute;n no es correcta.");
			}
			// Agregar Participante
			// --------------------------------------------------
			controlInscripcionOnLine.agregarParticipante(idAulaViaWeb,
					idPersona, comisiones);
			// The Curso is fetched again after enrolment only to get the name used in the
			// messages, the table title and the mail body.
			String nombreAula = ((Curso) persistencia.getObjectoPorId(
					"persistencia.dominio.Curso", idAulaViaWeb)).getNombre();
			// Mensajes
			html = UtilsGetHtmlResponsivo
					.getHTMLAlertaMensajeCorrecto(
							"",
							"Se ha inscripto en el aula <strong style=\"color:#c00;\">"
									+ nombreAula + "</strong>.");

			// Obtenemos la lista de Alumnos
			// --------------------------------------------------------------------------------------
			String htmlCabTabla = "";
			// Header and rows are built separately so the header is emitted only when at least one
			// row exists.
			String htmlContTabla = "";
			html += "    <br><h4><center>Alumnos del aula <strong>"
					+ nombreAula + "</strong><center></h4><br>\n";
			html += "    <table width=\"725\" border=\"0\" cellpadding=\"4\" cellspacing=\"0\"> \n";
			htmlCabTabla += "\t   <tr>\n";
			htmlCabTabla += "          <th width=\"35\">N&ordm;</th>\n";
			htmlCabTabla += "          <th width=\"150\">Apellido</th>\n";
			htmlCabTabla += "          <th width=\"210\">Nombre</th>\n";
			htmlCabTabla += "          <th width=\"175\">Fecha Inscripci&oacute;n</th>\n";
			htmlCabTabla += "     </tr>\n";

			// Buscamos al alumno del aula
			// ------------------------------------------------------------------------------------------
			ControlAula controlAula = new ControlAula(persistencia);
			// Only participants of user type ALUMNO are listed. The third argument is passed as
			// null.
			Vector participantes = controlAula.getParticipantes(
					idAulaViaWeb, TIPO_USUARIOS.ALUMNO, null);
			// Row numbers shown in the first column start at 1.
			int filaalumno = 1;
			// ---------------------------------------------------
			Iterator i = participantes.iterator();
			while (i.hasNext()) {
				Participante participante = (Participante) i.next();
				String resaltar = "";
				// ---------------------------------------------------
				if (participante.getPersona().getId()
						.equals(pagina.getIdPersona())) {
					// The row for the person who just enrolled is highlighted with an inline
					// yellow background on every cell.
					resaltar = "background:yellow;";
				}
				//  Datos alumno
				// ----------------------------------------------------------------------------------------
				htmlContTabla += "    <tr>\n";
				htmlContTabla += "      <td align=\"left\" style=\"border-bottom:1px solid #ccc;"
						+ resaltar + "\">" + filaalumno + "</td>\n";
				htmlContTabla += "      <td align=\"left\" style=\"border-bottom:1px solid #ccc;"
						+ resaltar
						+ "\">"
						+ participante.getPersona().getApellido()
						+ "</td>\n";
				htmlContTabla += "      <td align=\"left\" style=\"border-bottom:1px solid #ccc;"
						+ resaltar
						+ "\">"
						+ participante.getPersona().getNombre()
						+ "</td>\n";
				htmlContTabla += "      <td align=\"left\" style=\"border-bottom:1px solid #ccc;"
						+ resaltar
						+ "\">"
						+ Utils.getStrSqlDate(participante.getFechaAlta())
						+ "</td>\n";
				htmlContTabla += "    </tr>\n";
				filaalumno++;
			}

			// Verificamos la lista de alumnos del aula
			// -------------------------------------------------------------------------------------
			if (participantes.size() > 0) {
				// With no students, only the empty table tags are written.
				html += htmlCabTabla;
				html += htmlContTabla;
			}
			html += "  </table></br>\n";
			// --------------------------------------------------------------------------------------------------------

			/* Mail de Notificación */
			// ----------------------------------------------------------
			ControlAula ctrlAula = new ControlAula(persistencia);
			Vector personasNotificar = new Vector();
			String cuerpo = "";

			// Obtenemos datos personales
			// -----------------------------------------------------------------------------------------------------
			Persona inscripto = (Persona) persistencia.getObjectoPorId(
					"persistencia.dominio.Persona", idPersona);

			// Persona a notificar
			// --------------------------------------------------------------------------------------------------
			personasNotificar = ctrlAula.getPersonasEncargadoAula(idAulaViaWeb);
			// Only the ids of the course's persons in charge are kept, and they are stored in the
			// session as the mail recipients.
			Vector idsPersonasNotif = new Vector();
			for (int j = 0; j < personasNotificar.size(); j++) {
				Persona pers = (Persona) personasNotificar.elementAt(j);
				idsPersonasNotif.add(pers.getId());
			}

			// Mensaje
			// ------------------------------------------------------------------------------------
			cuerpo = "Ud. posee un nuevo inscripto en el aula \""
					+ nombreAula + "\"\n\n";
			// The enrolled person's first name and surname go into the plain-text body, which ends
			// with "Para visualizar el aula " followed by what the redirect parameters below
			// provide.
			cuerpo += "cuyo nombre es: \"" + inscripto.getNombre()
					+ " " + inscripto.getApellido()
					+ "\". \n\n";
			cuerpo += "Para visualizar el aula ";

			// Parametros para ir al aula
			// -------------------------------------------------------------------------
			String paramRedireccion = UtilsGenerarHtml.parametrosRedireccion(
					pagina, RECURSOS.INICIO, pagina.getIdOrganizacion(),
					idAulaViaWeb, null, null, false, "");

			// Armamos el mail
			// ----------------------------------------------------------------------------
			pagina.getSession().setAttribute(
					ATRIBUTOS_SESSION.MAIL_TIPO_NOTIFICACION,
					"SecretariaAlumnosInscriptos");
			// The mail is not sent here. The type, course id, recipient ids, subject, body and
			// redirect parameters are only stored in the session under the ATRIBUTOS_SESSION keys.
			pagina.getSession().setAttribute(ATRIBUTOS_SESSION.MAIL_ID_AULA,
					idAulaViaWeb);
			pagina.getSession()
					.setAttribute(ATRIBUTOS_SESSION.MAIL_IDS_PERSONAS,
							idsPersonasNotif);
			pagina.getSession().setAttribute(ATRIBUTOS_SESSION.MAIL_ASUNTO,
					"Nuevos Inscriptos");
			pagina.getSession()
					.setAttribute(ATRIBUTOS_SESSION.MAIL_CUERPO, cuerpo);
			pagina.getSession().setAttribute(
					ATRIBUTOS_SESSION.MAIL_PARAM_REDIRECCION,
					paramRedireccion);
			// ---------------------------------------------------------------------------

		} catch (Exception ee) {
			// Catches every failure above, including a failed enrolment, with this method's name
			// as context.
			Utils.generarExcepcion(ee, getClass().getSimpleName() + ".java",
					"InscripcionEnAula");
		}
		return html;
	}

	/**
	 * @return String
	 */
	public String generarHTMLInscripcionOnLineCarrera() throws Exception {
		String html = "";
		try {
			// The form posts back to the current content page. The comboboxes' buttons rely on it
			// through this.form in actualizarValorBotonOculto.
			html += "  <form action=\""
					+ pagina.getVistaContenido().getPathNombrePagina()
					+ "\" method=\"post\" name=\"comboAulas\" id=\"comboAulas\">\n";
			// Hidden Accion2 field, initialised to "0".
			html += TagsHTML.inputHidden("Accion2", "", "0");

			// Buscamos las aulas habilitadas a inscripcion online de la facultad
			// -----------------------------------------
			Vector aulasHabilitadasConInscrip = controlInscripcionOnLine
					.getAulasOrganizacionParaInscripcion(pagina.getIdAula());
			// Buscamos las aulas en las que ya esta inscripto el usuario
			// ---------------------------------
			Vector cursosQueYaEstaInscri = controlOrganizacion
					.getAulasOrganizacionUsuario(pagina.getIdAula(),
							pagina.getIdPersona(), false);
			// Quitamos las aulas en las que ya esta inscripto
			// ---------------------------------------------
			Vector disponibles = UtilsObjetosDominio.resta(
					aulasHabilitadasConInscrip, cursosQueYaEstaInscri);
			// getIdAula is used here as the organization id. disponibles holds the courses open
			// for enrolment minus those the user already belongs to, so an empty result means
			// everything open is already taken or nothing is open.
			if (disponibles.size() > 0) {
				// The already-filtered list goes to the organization combobox builder, which
				// therefore does not mark any option as "Inscripto".
				html += generarHtmlCursosDeLaOrganizacionInscripcioOnLine(
						disponibles, pagina.getIdAula());
				html += "<br/><p class=\"foroDestacar\"><b>&iquest;Por qu&eacute; hay aulas que no conozco?</b> Porque se muestran todas las aulas virtuales que disponen de inscripci&oacute;n en l&iacute;nea. Seleccion&aacute; s&oacute;lo aquellas en las que seas alumno.</p>";
			} else {
				html += UtilsGetHtmlResponsivo
						.getHTMLAlertaMensajePrecaucion(
								"",
								"Dentro de su facultad no hay aulas disponibles para inscribirse.");
				html += "<p>En el siguiente enlace puede ver las todas las aulas de todas las facultades que est&aacute;n en per&iacute;odo de inscripci&oacute;n on line</p>";
			}

			// Link a Todas las organizaciones
			// -----------------------------------------------------------------
			String incripcionOnLineCampus = "../campus_inscripcion_on_line.jsp";
			// Appends the current time in milliseconds as REFRESH, so the link to the
			// all-organizations page changes on every render.
			incripcionOnLineCampus = UtilsGenerarHtml
					.agregarParametroUrl(incripcionOnLineCampus, "REFRESH",
							new Long((new Date()).getTime()));
			html += "      <p><br></p><center><a href=\""
					+ incripcionOnLineCampus + "\">Ver Todas</a></center>\n";
			html += "  </form>\n";
		} catch (Exception ee) {
			Utils.generarExcepcion(ee, getClass().getSimpleName() + ".java",
					"generarHTMLInscripcionOnLineCarrera");
		}
		return html;
	}

	/**
	 * @param organizaciones
	 * @param titulo
	 * @return String
	 */
	private String generarHtmlOrganizacionInscripcioOnLine(
			Vector organizaciones, String titulo, boolean miOrg)
			throws Exception {

		String html = "";
		try {
			// No organizations means no title and no script, just an empty string.
			if (organizaciones.size() == 0)
				return "";
			html = "<br/><h4>" + titulo + "</h4>\n";
			html += "  <ul style=\"list-style-type:none\">\n";
			Vector cursosParaIncribirse = null;
			Vector cursosQueYaEstaInscri = null;
			Vector cursos = null;
			// Becomes false once any organization has at least one enrollable course. If it stays
			// true, the whole output, including the title, is discarded at the end.
			boolean ninguna = true;
			// The combobox initialisers are gathered into one script that is placed before the
			// list at the end, with one call per organization that has a select.
			Enumeration enumeration = organizaciones.elements();
			// Armamos la funcion JS para el autocomplete
			String js_autocompleteCombobox = "";
			js_autocompleteCombobox += "<script>\n";
			js_autocompleteCombobox += "$(function() {\n";

			while (enumeration.hasMoreElements()) {
				Organizacion organizacion = (Organizacion) enumeration
						.nextElement();
				// Por cada Organizacion del alumno buscamos las aulas
				// habilitadas
				// para inscribirse sin requisistos
				// ---------------------------------------------------
				cursosParaIncribirse = controlInscripcionOnLine
						.getAulasOrganizacionParaInscripcion(organizacion
								.getId());
				// Buscamos las aulas en las que ya esta inscripto
				// ------------------------------------
				cursosQueYaEstaInscri = controlOrganizacion
						.getAulasOrganizacionUsuario(organizacion.getId(),
								pagina.getIdPersona(), false);
				// Organizations with no enrollable courses get no list item, select or script
				// line.
				if (cursosParaIncribirse.size() > 0) {
					ninguna = false;
					// miOrg is true for the user's own organizations. Their names link to
					// carrera/index.jsp with the organization id, a REFRESH timestamp and
					// registrarAcceso set to RECURSOS.INICIO. Other organizations show the name
					// only.
					if (miOrg) {
						String linkPaginaOrganizacion = UtilsGenerarHtml
								.agregarParametroUrl("carrera/index.jsp",
										"idOrganizacion", organizacion.getId());
						linkPaginaOrganizacion = UtilsGenerarHtml
								.agregarParametroUrl(linkPaginaOrganizacion,
										"REFRESH", new Long((new Date())
												.getTime()));
						linkPaginaOrganizacion = UtilsGenerarHtml
								.agregarParametroUrl(linkPaginaOrganizacion,
										"registrarAcceso", RECURSOS.INICIO);
						html += "          <li>\n";
						html += "             <div><a href=\""
								+ linkPaginaOrganizacion
								+ "\">"
								+ TagsHTML.icon(ICONO_FA.ESPACIO+ICONO_FA.ORGANIZACION,
										1, "", "", "")
								+ organizacion.getNombre() + " </a></div>";
					} else {
						html += "          <li>\n";
						html += "             <div>"
								+ TagsHTML.icon(ICONO_FA.ESPACIO+ICONO_FA.ORGANIZACION,
										1, "", "", "")
								+ organizacion.getNombre() + "</div>";
					}
					// buscar Cursos y formar la lista
					js_autocompleteCombobox += "			$( \"#idAulaViaWeb"
							+ organizacion.getId() + "\" ).combobox();\n";
					// The select's name and id carry the organization id, so several organizations
					// in one form don't clash. The script line and the button's onclick both
					// target this same id.
					String htmlSelect = "     <select name=\"idAulaViaWeb"
							+ organizacion.getId() + "\" id=\"" + "idAulaViaWeb"
							+ organizacion.getId()
							+ "\"  >\n";
					Enumeration enumCursos = cursosParaIncribirse.elements();
					// The blank first option is preselected, so no course is chosen until the user
					// picks one.
					htmlSelect += "       <option selected value=\"222\"></option>\n";
					while (enumCursos.hasMoreElements()) {
						Curso curso = (Curso) enumCursos.nextElement();
						// Verifica que no este ya inscripto en el aula
						// -----------------------------------------
						boolean estaInscripto = false;
						// Linear search through the user's courses in this organization. The loop
						// stops at the first id match.
						for (int i = 0; i < cursosQueYaEstaInscri.size()
								&& (estaInscripto == false); i++) {
							Curso cursoInscr = (Curso) cursosQueYaEstaInscri
									.elementAt(i);
							if (curso.getId().equals(cursoInscr.getId())) {
								estaInscripto = true;
							}
						}
						// Courses the user already belongs to are still listed, but with " -
						// Inscripto" appended to the name.
						if (estaInscripto == true) {
							// marcamos al aula como inscripto
							htmlSelect += "       <option  value=\""
									+ curso.getId()
									+ "\">"
									+ curso.getNombre() + " - Inscripto</option>\n";
						} else {
							htmlSelect += "       <option value=\""
									+ curso.getId() + "\">"
									+ curso.getNombre() + "</option>\n";
						}
					}
					htmlSelect += "     </select>\n";
					// Botón de inscripción al aula
					String accionJS = "onclick = \"actualizarValorBotonOculto("
							+ organizacion.getId() + ",this.form,'"
							+ "idAulaViaWeb" + organizacion.getId() + "','"
							+ pagina.getPathPaginas()
							+ "inscripcion_on_line.jsp?"
							+ getHTMLReferenciasParametros() + "&"
							+ "Accion" + "="+ ACCIONES_A_REALIZAR.REALIZAR_INSCRIPCION + "');\"";
					// The button's name is always "Accion", but its id is "Accion" followed by the
					// organization id, which keeps ids unique per organization.
					String htmlBoton = "  <input class=\""
							+ ESTILOS_CSS.BOTON_FORMULARIO_ENVIAR 
							+ "\" type=\"button\" name=\"" + "Accion"
							+ "\" id=\"" + "Accion"+ organizacion.getId() + "\" "
							+ accionJS + " value=\"" + ACCIONES_A_REALIZAR.REALIZAR_INSCRIPCION + "\" />\n";

					// generamos el combobox
					html += UtilsGetHtmlResponsivo.getHTMLDosColumnasAncho(10, htmlSelect, htmlBoton)
							+ "<br/><br/>";
					html += "</li>\n";
				}
			}
			js_autocompleteCombobox += "});\n";
			js_autocompleteCombobox += "</script>\n";
			// The script is placed before the list so that each initialiser's select id is defined
			// in the same fragment.
			html = js_autocompleteCombobox + html;
			html += "</ul>";
			if (ninguna) {
				// Discards the title, script and empty list when no organization contributed a
				// course, so callers can test the result's length to know whether anything was
				// shown.
				html = "";
			}
		} catch (Exception ee) {
			Utils.generarExcepcion(ee, this.getClass().getSimpleName()
					+ ".java", "generarHtmlOrganizacionInscripcioOnLine");
		}
		return html;
	}

	/**
	 * @param cursos
	 * @param cursosInscripto
	 * @param idCampus
	 * @return String
	 */
	private String generarHtmlCursosCampusInscripcionOnLine(Vector cursos,
			Vector cursosInscripto, Long idCampus) throws Exception {
		String html = "";
		try {
			// An empty course list returns nothing. The caller can still add this method's result
			// to either section, because an empty string leaves it unchanged.
			if (cursos.size() == 0)
				return "";
			// Same layout as an organization's combobox, but a single one keyed by the campus id
			// and titled TIPO_AULAS.AREA_CENTRAL.
			html = "<br/><h4>" + TIPO_AULAS.AREA_CENTRAL + "</h4>\n";
			html += "<script>\n";
			html += "$(function() {\n";
			html += "			$( \"#idAulaViaWeb" + idCampus
					+ "\" ).combobox();\n";
			html += "});\n";
			html += "</script>\n";
			String htmlSelect = "<select name=\"idAulaViaWeb" + idCampus
					+ "\" id=\"" + "idAulaViaWeb" + idCampus + "\" >\n";
			Enumeration enumCursos = cursos.elements();
			htmlSelect += "       <option selected value=\"222\"></option>\n";
			while (enumCursos.hasMoreElements()) {
				Curso curso = (Curso) enumCursos.nextElement();
				// -----------------------------------------
				boolean estaInscripto = false;
				// cursosInscripto holds the user's campus courses. A match only changes the
				// option's label and does not remove the option.
				for (int i = 0; i < cursosInscripto.size()
						&& (estaInscripto == false); i++) {
					Curso cursoInscr = (Curso) cursosInscripto.elementAt(i);
					if (curso.getId().equals(cursoInscr.getId())) {
						estaInscripto = true;
					}
				}
				if (estaInscripto == true) {
					// marcamos al aula como inscripto
					htmlSelect += "       <option value=\"" + curso.getId()
							+ "\">" + curso.getNombre()
							+ " - Inscripto</option>\n";
				} else {
					htmlSelect += "       <option value=\"" + curso.getId()
							+ "\">" + curso.getNombre() + "</option>\n";
				}
			}
			htmlSelect += "     </select>\n";
			// Botón de inscripción al aula
			String accionJS = "onclick = \"actualizarValorBotonOculto("
					+ idCampus + ",this.form,'" + "idAulaViaWeb" + idCampus
					+ "','" + pagina.getPathPaginas()
					+ "inscripcion_on_line.jsp?"
					+ getHTMLReferenciasParametros() + "&" + "Accion" + "="
					+ ACCIONES_A_REALIZAR.REALIZAR_INSCRIPCION + "');\"";
			String htmlBoton = "  <input class=\""
					+ ESTILOS_CSS.BOTON_FORMULARIO_ENVIAR 
					+ "\" type=\"button\" name=\"" + "Accion"
					+ "\" id=\"" + "Accion"+ idCampus + "\" " + accionJS
					+ " value=\"" + ACCIONES_A_REALIZAR.REALIZAR_INSCRIPCION + "\" />\n";
			// generamos el combobox
			html += UtilsGetHtmlResponsivo.getHTMLDosColumnasAncho(10, htmlSelect, htmlBoton);
			html += "<br/><br/>";
			// Returns from inside the try on success. The return after the catch gives back the
			// partial HTML if the catch block completes.
			return html;
		} catch (Exception ee) {
			Utils.generarExcepcion(ee, getClass().getSimpleName() + ".java",
					"generarHtmlCursosCampusInscripcionOnLine");
		}
		return html;
	}

	/**
	 * @param cursos
	 * @param idOrganizacion
	 * @return String
	 */
	private String generarHtmlCursosDeLaOrganizacionInscripcioOnLine(
			Vector cursos, Long idOrganizacion) throws Exception {
		String html = "";
		try {
			// Returns early so that getOrganizacion is not called when there are no courses.
			if (cursos.size() == 0)
				return "";
			Organizacion organizacion = controlOrganizacion
					.getOrganizacion(idOrganizacion);
			html = "<h4>" + organizacion.getNombre() + "</h4>\n";
			html += "<script>\n";
			html += "$(function() {\n";
			html += "			$( \"#idAulaViaWeb" + idOrganizacion
					+ "\" ).combobox();\n";
			html += "});\n";
			html += "</script>\n";
			// onchange calls habilitarBotonInscripcion with the matching button id ("Accion" plus
			// the organization id), so the select and its button stay paired by that suffix.
			html += "<select name=\"idAulaViaWeb" + idOrganizacion
					+ "\" id=\"" + "idAulaViaWeb" + idOrganizacion
					+ "\" onchange=\"habilitarBotonInscripcion(this,'"
					+ "Accion" + idOrganizacion + "')\" >\n";
			Enumeration enumCursos = cursos.elements();
			// Preselected blank option, the same as in the other comboboxes. No course is marked
			// as "Inscripto" here, because the caller removes enrolled courses beforehand.
			html += "       <option selected value=\"222\"></option>\n";
			while (enumCursos.hasMoreElements()) {
				Curso curso = (Curso) enumCursos.nextElement();
				html += "       <option value=\"" + curso.getId() + "\">"
						+ curso.getNombre() + "</option>\n";
			}
			html += "     </select>\n";
			html += "<label>\n";
			// Botón de inscripción al aula
			String accionJS = "onclick = \"actualizarValorBotonOculto("
					+ idOrganizacion + ",this.form,'" + "idAulaViaWeb"
					+ idOrganizacion + "','" + pagina.getPathPaginas()
					+ "inscripcion_on_line.jsp?"
					+ getHTMLReferenciasParametros() + "&" + "Accion" + "="
					+ ACCIONES_A_REALIZAR.REALIZAR_INSCRIPCION + "');\"";
			// This button uses the literal class "boton" and an inline left margin rather than the
			// ESTILOS_CSS class the other builders use.
			html += "  <input class=\"boton\" type=\"button\" name=\"" + "Accion"
					+ "\" id=\"" + "Accion"+ idOrganizacion + "\" " + accionJS
					+ " value=\"" + ACCIONES_A_REALIZAR.REALIZAR_INSCRIPCION + "\" "
					+ "style=\"margin-left:50px;\"  />\n";
			html += "</label>\n";
			return html;
		} catch (Exception ee) {
			Utils.generarExcepcion(ee, getClass().getSimpleName() + ".java",
					"generarHtmlCursosDeLaOrganizacionInscripcioOnLine");
		}
		return html;
	}

	/**
	 * @return String
	 */
	public String generarHTMLInscripcionOnLineCampus() throws Exception {
		String html = "";
		try {
			// This form is named "formulario" and wraps both the "Mis organizaciones" and "Otras
			// organizaciones" sections, so every combobox button submits the same form.
			html += "  <form action=\""
					+ pagina.getVistaContenido().getPathNombrePagina()
					+ "\" method=\"post\" name=\"formulario\" id=\"formulario\">\n";
			// Hidden Accion2 field initialised to "0", the same as on the organization page.
			html += TagsHTML.inputHidden("Accion2", "", "0");

			// Buscamos los tipos de organizaciones
			// ----------------------------------------------
			Vector tiposOrgs = persistencia.getObjectosPorClaseYFiltro(
					"persistencia.dominio.TipoOrganizacion", "orden ascending",
					"");
			String htmlMisOrgs = "";
			String htmlOtrasOrgs = "";
			// Organization types are processed in ascending "orden". Each type contributes, at
			// most, one block to the user's section and one to the others section.
			for (int i = 0; i < tiposOrgs.size(); i++) {
				TipoOrganizacion tipoOrg = (TipoOrganizacion) tiposOrgs
						.elementAt(i);
				// Buscamos las organizaciones en las que el usuario ya esta
				// inscripto
				// ---------------------------------------------------------------------------------------
				Vector orgsDeUsuario = controlOrganizacion
						.getOrganizacionesTipoParaUsuario(tipoOrg.getId(),
								pagina.getIdPersona());
				// Formar el html con esas organizaciones
				// -------------------------------------------------------------------------------------
				htmlMisOrgs += generarHtmlOrganizacionInscripcioOnLine(
						orgsDeUsuario, tipoOrg.getNombre(), true);
				// Buscamos el conjunto resto de las organizaciones para
				// mostrar
				// ---------------------------------------------------------------------------
				Vector otrasOrgs = UtilsObjetosDominio.resta(
						controlOrganizacion
								.getOrganizacionesPorTipoOrg(tipoOrg.getId()),
						orgsDeUsuario);
				// Formar el html con las organizaciones para agregar
				// -------------------------------------------------------------------------
				htmlOtrasOrgs += generarHtmlOrganizacionInscripcioOnLine(
						otrasOrgs, tipoOrg.getNombre(), false);
			}

			// Agrego la organizacion Campus
			// ------------------------------------------------------------------------------------
			Aula campus = (Aula) persistencia.getObjectosPorClaseYFiltro(
					"persistencia.dominio.Organizacion",
					"nombre==\"" + TIPO_AULAS.CAMPUS + "\"").elementAt(0);
			// The course lists use campus.getId(). If no Organizacion is named TIPO_AULAS.CAMPUS,
			// elementAt(0) throws and the catch handles it.
			Vector todasAulasAreaCentral = controlInscripcionOnLine
					.getAulasOrganizacionParaInscripcion(campus.getId());
			// Unlike the other lookups in this class, this one passes pagina.isHistorial() as the
			// last argument.
			Vector aulasAreaCentral = controlOrganizacion
					.getAulasOrganizacionUsuario(campus.getId(),
							pagina.getIdPersona(), pagina.isHistorial());
			// The campus block goes under the user's organizations when the user already has a
			// campus course, and otherwise under the others. Either way it lists every campus
			// course open for enrolment.
			if (aulasAreaCentral.size() > 0) {
				htmlMisOrgs += generarHtmlCursosCampusInscripcionOnLine(
						todasAulasAreaCentral, aulasAreaCentral, campus.getId());
			} else {
				htmlOtrasOrgs += generarHtmlCursosCampusInscripcionOnLine(
						todasAulasAreaCentral, aulasAreaCentral, campus.getId());
			}
			// Preparar el html
			if (htmlMisOrgs.length() > 0) {
				// When the user has organizations with open courses, the other organizations are
				// rendered in a hidden div that the "Ver otras aulas" link reveals through
				// mostrarOtrasOrganizaciones.
				html += "<div style=\"clear:right\"></div>";
				html += "<fieldset><legend>Mis organizaciones</legend>";
				html += htmlMisOrgs;
				html += "</fieldset>";
				html += "<br><a class=\"" + ESTILOS_CSS.BOTON_FORMULARIO_AUXILIAR 
					+ "\" href=\"javascript:mostrarOtrasOrganizaciones()\">Ver otras aulas</a>";

				html += "<div id=\"otrasOrganizaciones\" style=\"display:none;\">";
				html += "<br/><fieldset><legend>Otras organizaciones</legend>";
				html += htmlOtrasOrgs;
				html += "</fieldset>";
				html += "</div>";
			} else {
				// Both sections empty means nothing is open anywhere. The page then shows the
				// warning and a link back to index.jsp with a REFRESH timestamp.
				if (htmlOtrasOrgs.length() == 0) {
					html += UtilsGetHtmlResponsivo
							.getHTMLAlertaMensajePrecaucion(
									"",
									"Por el momento no hay aulas habilitadas para inscribirse.");
					// Link al Campus
					// --------------------------------------------------------------------------------------
					String campusSIAT = "index.jsp";
					campusSIAT = UtilsGenerarHtml.agregarParametroUrl(
							campusSIAT, "REFRESH", new Long(
									(new Date()).getTime()));
					html += "      <p><br></p><center><a href=\"" + campusSIAT
							+ "\">Volver al Campus</a></center>\n";
				} else {
					// With no organizations of their own, the other organizations are shown
					// directly, not hidden, together with the explanatory note.
					html += htmlOtrasOrgs;
					html += "<br/><p class=\"foroDestacar\"><b>&iquest;Por qu&eacute;"
							+ " hay aulas que no conozco?</b> Porque se muestran "
							+ "todas las aulas virtuales que disponen de inscripci&oacute;n "
							+ "en l&iacute;nea. Seleccion&aacute; s&oacute;lo aquellas en las que seas alumno.</p>";
				}
			}
			html += "  </form>\n";
		} catch (Exception ee) {
			Utils.generarExcepcion(ee, getClass().getSimpleName() + ".java",
					"generarHTMLInscripcionOnLineCampus");
		}
		return html;
	}

	/**
	 * @return String
	 */
	protected String getHTMLReferenciasParametros() {
		// Returns "REFRESH=" followed by the current epoch milliseconds, so every URL built with
		// it differs between renders.
		String html = "REFRESH=" + (new Long((new Date()).getTime())); // ref
		// es
		// por
		// refresh
		return html;
	}

	/**
	 * @param idAulaViaWeb
	 * @param nombreAula
	 * @return String
	 */
	public String InscripcionOnLine(Long idAulaViaWeb, String nombreAula)
			throws Exception {
		String html = "";
		try {
			String htmlCabTabla = "";
			String htmlContTabla = "";

			// Datos generales del aula
			// --------------------------------------------------------------------------------------------
			ControlAula controlAula = new ControlAula(persistencia);
			// The course drives everything below: its public-info flags, its enrolment dates and
			// key, and whether commissions are used.
			Curso curso = controlAula.getCurso(idAulaViaWeb);
			// Public details are shown only when the course information is not a draft and the
			// course is flagged as public for online enrolment.
			if (!curso.isInfoBorrador() && curso.isInformacionPublicaInscOnline()) {
				html += getHTMLInformacionPublicaAula(curso);
			}

			// Cliente CODIGO
			html += "  <form action=\""
					+ pagina.getVistaContenido().getPathNombrePagina()
					+ "\" method=\"post\" name=\"formulario\" id=\"formulario\">\n";
			// La clave de inscripcion no se envia a la pagina: InscripcionEnAula
			// la controla al confirmar la inscripcion
			String codigo = "";

			// Accion al presionar Enter ||||||||||||||||||||||||||||||
			html += "<script language=\"javascript\">\n";
			// On Enter (char code 13) the handler shows an alert, focuses the Accion button and
			// calls verificarCodigo with the same URL as the confirm button. It then returns
			// false.
			html += "function verificaEnter(evt){\n";
			html += "	var charCode = (evt.which) ? evt.which : evt.keyCode;\n";
			html += "	if(charCode==13){\n";
			html += "		alert('Has pulsado Enter');\n";
			html += "		document.getElementById('Accion').focus();\n";
			// Accion al apretar enter
			html += "       verificarCodigo('" + codigo + "',"
					+ curso.isInscripcionComisiones() + ",'"
					+ pagina.getPathPaginas()
					+ "inscripcion_on_line.jsp?"
					+ getHTMLReferenciasParametros()
					+ "&"
					+ "Accion"
					+ "="
					+ ACCIONES_A_REALIZAR.CONFIRMAR_INSCRIPCION
					+ "&"
					+ "idAulaViaWeb" + "=" + idAulaViaWeb + "',this.form);\n";
			html += "		return false;\n";
			html += "	}\n";
			html += "}\n";
			html += "</script>\n";

			// Datos necesarios para registrar el formulario
			// -------------------------------------------------------------------------------
			html += "<br>";
			// ------------------------------------------------------------------------------------------
			String mailResponsable = "";
			// ------------------------------------------------------------------------------------------
			Date fechaHoy = new Date(); // fecha hoy
			// The page state is chosen from these flags. "Already enrolled" excludes the date
			// checks, and a closed period excludes the form.
			boolean mostrarInscripcion = false;
			boolean mostrarPeriodoInscripcion = false;
			boolean mostrarPeriodoCaduco = false;
			boolean mostrarYaInscripto = false;

			// Obtener si el usuario ya esta inscripto
			// --------------------------------------------------------------------------------------------
			ControlAula ctrlAula = new ControlAula(persistencia);
			// A non-null participant means the current person already belongs to this course,
			// whatever the enrolment dates.
			Participante participaAula = ctrlAula
					.getParticipante(idAulaViaWeb, pagina.getIdPersona());

			if (participaAula != null) { // ya esta inscripto en el aula
				mostrarYaInscripto = true;
			} else { // todavia no esta inscripto -> obtengo fechas
						// disponibles
						// para inscribirse

				// Analizar las fechas de disponibilidad
				// -------------------------------------------------------------------------------------
				if ((curso.getInscripcionOnline().getFechaInicio() == null)
						&& (curso.getInscripcionOnline().getFechaFin() == null)) {
					mostrarInscripcion = true;
				}
				if ((curso.getInscripcionOnline().getFechaInicio() != null)
						&& (curso.getInscripcionOnline().getFechaFin() != null)) {
					// Both dates are strict bounds. "Now" equal to the start date is not after it,
					// so the period counts as closed. When only one of the two dates is set, none
					// of the three flags is raised, and the page shows just the student list.
					if ((fechaHoy.after(curso.getInscripcionOnline()
							.getFechaInicio()))
							&& (fechaHoy.before(curso.getInscripcionOnline()
									.getFechaFin()))) {
						mostrarInscripcion = true;
						mostrarPeriodoInscripcion = true;
					} else {
						mostrarPeriodoCaduco = true;
					}
				}
			}

			// |||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||
			if (mostrarYaInscripto) {
				html += UtilsGetHtmlResponsivo
						.getHTMLAlertaMensajeCorrecto("",
								"Ud. ya está inscripto en esta aula.")
						+ "<br/>\n";

				// Boton Volver
				ContenidoInscripcionOnLine volver = new ContenidoInscripcionOnLine(
						pagina);
				String click = "MM_goToURL('parent','"
						+ volver.getPathNombrePagina() + "')";
				html += "<center>\n";
				html += "  <input name=\"Volver\" type=\"button\" class=\""
						+ ESTILOS_CSS.BOTON_FORMULARIO_CANCELAR 
						+ "\" id=\"Volver\" onClick=\"" + click
						+ "\" value=\"Volver\" />\n";
				html += "  </center><br/>\n";
			}

			// ++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
			if (mostrarInscripcion) { // se puede inscribirse
				String htmlClave = "";
				String htmlInscrComisiones = "";
				// Campo para ingresar la clave de inscripcion
				if ((curso.getInscripcionOnline().getCodigo() != null)
						&& (curso.getInscripcionOnline().getCodigo()
								.compareTo("") != 0)) {
					Vector responsables = controlAula
							.getPersonasParticipanteAula(curso.getId(),
									TIPO_USUARIOS.ADMINISTRADOR, null);
					if ((responsables != null) && (!responsables.isEmpty())) {

						// Obtener todos los mails de los responsables del aula
						// ------------------------------------------------
						Enumeration enumeration = responsables.elements();
						while (enumeration.hasMoreElements()) {
							Persona responsable = (Persona) enumeration
									.nextElement();
							Vector participantesResp = controlAula
									.getParticipantes(pagina.getIdAula(),
											responsable.getId());
							Participante participante = participantesResp.isEmpty() ? null
									: (Participante) participantesResp.elementAt(0);

							// Addresses equal to TEXTOS.MAIL_NO_DISPONIBLE are skipped. The rest
							// are joined with ", ", and the trailing separator is cut below, so
							// two addresses end as "first, second".
							if ((responsable.getEmail() != null)
									&& (responsable.getEmail().compareTo(
											TEXTOS.MAIL_NO_DISPONIBLE) != 0))
								mailResponsable += responsable.getEmail()
										+ ", ";
						}
						// Quitamos ultimo caracter
						if (mailResponsable.endsWith(", "))
							mailResponsable = mailResponsable.substring(0,
									mailResponsable.length() - 2);
					}
					// Pressing a key event in this field moves focus to the Accion button, as the
					// onkeypress script does for Enter.
					htmlClave += UtilsGetHtmlResponsivo.getHTMLElementoForm(
							false,
							"",
							"",
							"Ingresa la clave de inscripci&oacute;n",
							"codigoInscripcion",
							TagsHTML.inputTextEvento("codigoInscripcion", "",
									"", "", "", "",
									"document.getElementById('Accion')"
											+ ".focus();", "", "100", "", true,
									"", false, false),
							true,
							true,
							UtilsGetHtmlResponsivo
									.getHTMLAlertaMensajeInfo(
											"",
											"Si no sabes la clave para inscribirte, envi&aacute; un mail al responsable del aula "
													+ UtilsGetHtmlResponsivo
															.getHTMLIconoEnvioMailModal(mailResponsable)));
				}
				// |||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||

				// Mostrar listado de Comisiones a las que puede inscribirse
				Vector comisiones = new Vector();
				Aula aulaWeb = null;
				// The commissions are the Aula rows whose aulaCompuesta id is this course's id,
				// ordered by name. On failure the error is printed and the list stays empty.
				try {
					aulaWeb = (Aula) persistencia.getObjectoPorId(
							"persistencia.dominio.Aula", idAulaViaWeb);
					comisiones = persistencia.getObjectosPorClaseYFiltro(
							"persistencia.dominio.Aula",
							"nombre",
							"aulaCompuesta.id=="
									+ aulaWeb.getId(), true);
				} catch (Exception e) {
					e.printStackTrace();
				}
				boolean hayCupoCompleto = true;
				String textoCupoCompleto = "<ul>";
				if (comisiones.size() > 0) {
					Curso cursoWeb = (Curso) aulaWeb;

					// Check si el aula esta configurado para inscribirse por
					// comisiones
					if (curso.isInscripcionComisiones()) {
						// Checkboxes allow several commissions. When the course allows only one,
						// radio buttons make the choice exclusive.
						String tipoInscr = "checkbox";
						if (curso.isInscripcionUnicaComision()) {
							tipoInscr = "radio";
						}
						// idSelect stays empty, so every input is named "comisiones". That is the
						// single parameter InscripcionEnAula reads with getParameterValues.
						String idSelect = "";
						for (int i = 0; i < comisiones.size(); i++) {
							Comision aula = (Comision) comisiones
									.elementAt(i);

							// Obtenemos cuantos participantes hay en la
							// comision
							Vector participantes = persistencia
									.getObjectosPorClaseYFiltro(
											"persistencia.dominio.ParticipanteComision",
											"comision.id=="
													+ aula.getId()
													+ " && participante.tipoUsuario.nombre==\""
													+ TIPO_USUARIOS.ALUMNO + "\"");
							int cantParticipantes = participantes.size();

							String leyendaParticipantes = " (Sin inscriptos)";
							String disabledCupo = "";
							if (cantParticipantes > 0) {
								if (cantParticipantes == 1) {
									leyendaParticipantes = " (1 inscripto)";
								} else {
									leyendaParticipantes = " ("
											+ cantParticipantes + " inscriptos)";
								}
							}
							// verificamos si tiene cupo
							if (aula.getCupo() != 0) {
								if (cantParticipantes >= aula.getCupo()) {
									textoCupoCompleto += "<li>"
											+ aula.getNombre()
											+ leyendaParticipantes + "</li>";
									disabledCupo = "disabled";
									leyendaParticipantes += " - Cupo Completo";
								} else {
									// One commission with room, or one without a limit, is enough
									// to keep enrolment possible.
									hayCupoCompleto = false;
								}
							} else {
								hayCupoCompleto = false;
							}

							htmlInscrComisiones += "<input type=\""
									+ tipoInscr + "\" name=\"" + "comisiones" + idSelect
									+ "\" id=\"" + "comisiones" + idSelect
									+ "\" value=\"" + aula.getId() + "\" "
									+ disabledCupo + " > " + aula.getNombre()
									+ leyendaParticipantes + "</li><br/>\n";
						}
						htmlInscrComisiones += "<br>";
						textoCupoCompleto += "</ul>";
					}
				}
				boolean botonAgregar = false;
				// When commission enrolment is on and every commission is full, only the warning
				// is shown and there is no confirm button. This also happens when no commissions
				// were found, because hayCupoCompleto starts as true.
				if (curso.isInscripcionComisiones() && hayCupoCompleto) {
					html += "<br/>"
							+ UtilsGetHtmlResponsivo
									.getHTMLAlertaMensajePrecaucion(
											"",
											"No es posible inscribirse, se ha agotado el cupo en todas las comisiones."
													+ "<br/>"
													+ textoCupoCompleto)
							+ "<br/>\n";
				} else {
					// The key field, when present, goes above the commission selector. The
					// selector is empty when the course does not enrol by commission.
					html += htmlClave;
					html += UtilsGetHtmlResponsivo.getHTMLElementoForm(false,
							"", "", "Selecciona la comisi&oacute;n", "",
							htmlInscrComisiones, false, false, "");
					botonAgregar = true;
				}
				// Boton Agregar
				html += "<center>\n";
				ContenidoInscripcionOnLine contenidoInscripcionOnLine = new ContenidoInscripcionOnLine(
						pagina);
				html += "  <a name=\"Volver\" type=\"button\" class=\""
						+ ESTILOS_CSS.BOTON_FORMULARIO_CANCELAR 
						+ "\" id=\"Volver\" href=\""
						+ contenidoInscripcionOnLine.getPathNombrePagina()
						+ "\" >Volver</a>\n";
				// The confirm button sends the empty client-side code, the commission flag and the
				// URL with CONFIRMAR_INSCRIPCION and the course id to verificarCodigo. It uses the
				// same call as the Enter handler.
				if (botonAgregar) {
					html += "  <input class=\""
							+ ESTILOS_CSS.BOTON_FORMULARIO_ENVIAR 
							+ "\" style=\"font-weight:bold\" type=\"button\" name=\""
							+ "Accion" + "\" " + "id=\"" + "Accion"
							+ "\" onClick=\"verificarCodigo('" + codigo + "',"
							+ curso.isInscripcionComisiones() + ",'"
							+ pagina.getPathPaginas()
							+ "inscripcion_on_line.jsp?"
							+ getHTMLReferenciasParametros()
							+ "&"
							+ "Accion"
							+ "="
							+ ACCIONES_A_REALIZAR.CONFIRMAR_INSCRIPCION
							+ "&"
							+ "idAulaViaWeb"
							+ "=" + idAulaViaWeb + "',this.form);\" "
							+ "value=\"Confirmar inscripci&oacute;n\"/>\n";
				}
				html += "  </center><br/>\n";

				// The deadline reminder appears only when the period has both dates and is
				// currently open.
				if (mostrarPeriodoInscripcion) {
					html += UtilsGetHtmlResponsivo
							.getHTMLAlertaMensajePrecaucion(
									"",
									"Recuerde que el periodo de inscripci&oacute;n vence el "
											+ Utils.getStrSqlDate(curso
													.getInscripcionOnline()
													.getFechaFin()) + ". ");
				}
			}

			// A closed period shows both dates and a Volver button that goes back to the enrolment
			// page through MM_goToURL.
			if (mostrarPeriodoCaduco) {
				html += UtilsGetHtmlResponsivo
						.getHTMLAlertaMensajePrecaucion(
								"",
								"Periodo de inscripci&oacute;n. Desde: "
										+ Utils.getStrSqlDate(curso
												.getInscripcionOnline()
												.getFechaInicio())
										+ " Hasta: "
										+ Utils.getStrSqlDate(curso
												.getInscripcionOnline()
												.getFechaFin())
										+ ". Comuniquese con los docentes.")
						+ "<br/>\n";

				// Boton Volver
				ContenidoInscripcionOnLine volver = new ContenidoInscripcionOnLine(
						pagina);
				String click = "MM_goToURL('parent','"
						+ volver.getPathNombrePagina() + "')";
				html += "<center>\n";
				html += "  <input name=\"Volver\" type=\"button\" class=\""
						+ ESTILOS_CSS.BOTON_FORMULARIO_CANCELAR 
						+ "\" id=\"Volver\" onClick=\"" + click
						+ "\" value=\"Volver\" />\n";
				html += "  </center><br/>\n";
			}

			// Obtenemos la lista de Alumnos
			// --------------------------------------------------------------------------------------
			ResultSet resultadoalumno = null;
			// Buscamos los alumnos del aula
			// ------------------------------------------------------------------------------------------
			resultadoalumno = controlInscripcionOnLine.getDetalledeAlumnosporAula(idAulaViaWeb, idPersona, idTipoUsuario, nombreAula);

			// Column index 3, the enrolment date, is sorted as a European-format date by the table
			// plugin.
			String htmlOrdenTipo = " { \"type\": \"date-eu\", targets: 3 }";
			String htmlTabla = jQueryUIPluginsTablas.getHTMLScriptTabla(
					"inscriptosAula", false, false, false,
					new String[0], 0,
					htmlOrdenTipo, true, true,
					false,
					pagina.getPathRaiz(),
					false, false, false, false, false, false, false, "", false,
					"", false, "");
			htmlTabla += "    <table id='inscriptosAula'  class='"+ESTILOS_CSS.TABLAS+"' width='100%'  > \n";
			htmlTabla += "	   <thead><tr>\n";
			htmlTabla += "          <th width=\"35\">N&ordm;</th>\n";
			htmlTabla += "          <th width=\"150\">Apellido</th>\n";
			htmlTabla += "          <th width=\"210\">Nombre</th>\n";
			htmlTabla += "          <th width=\"175\">Fecha Inscripci&oacute;n</th>\n";
			htmlTabla += "     </tr></thead><tbody>\n";
			// Incremented before each row is written, so rows are numbered from 1. After the loop
			// it holds the number of students.
			int filaalumno = 0;
			String ident = "";
			String apell = "";
			String nom = "";
			String mail = "";
			Timestamp fechaAlta = null;
			// The finally block closes the ResultSet even when reading a row fails.
			try {
			while (resultadoalumno.next()) {
				filaalumno++;
				// ---------------------------------------------------
				ident = resultadoalumno.getString("id"); // alumno
				nom = resultadoalumno.getString("nombre");
				apell = resultadoalumno.getString("apellido");
				mail = resultadoalumno.getString("e_mail");
				fechaAlta = resultadoalumno.getTimestamp("fechaAlta");
				String resaltar = ESTILOS_CSS.FILA_TABLA_DEFECTO;
				// ---------------------------------------------------
				if (ident.compareTo(pagina.getIdPersona().toString()) == 0) {
					resaltar = ESTILOS_CSS.FILA_TABLA_AMARILLO;
				}
				//  Datos alumno
				// ----------------------------------------------------------------------------------------			

				htmlTabla += "    <tr class='"+resaltar+"' >\n";
				htmlTabla += "      <td > " + filaalumno + "</td>\n";
				// Names from the ResultSet are escaped before they are placed in the cells.
				htmlTabla += "      <td > " + escaparHtml(apell) + "</td>\n";
				htmlTabla += "      <td > " + escaparHtml(nom) + "</td>\n";
				htmlTabla += "      <td > " + Utils.getStrSqlDate(fechaAlta)+ "</td>\n";
				htmlTabla += "    </tr>\n";
			}
			} finally {
				resultadoalumno.close();
			}
			htmlTabla += "  </tbody></table>\n";

			// Verificamos la lista de alumnos del aula
			// -------------------------------------------------------------------------------------

			if (filaalumno > 0) {
				// Singular or plural wording chosen from the count. For example, 1 gives "alumno
				// inscripto" and 2 gives "alumnos inscriptos".
				html += "    <h4><center>Hay "
						+ filaalumno
						+ " "
						+ (filaalumno > 1 ? "alumnos inscriptos" : "alumno inscripto")
						+ "  en el aula <strong>" + curso.getNombre()
						+ "</center></h4><br/>\n";
				html += htmlTabla;
			} else {
				html += "    <h4><center>No hay alumnos inscriptos en el aula <strong>"
						+ curso.getNombre() + "</center></h4><br/>\n";
			}
			// The course id travels in a hidden field, so posts from this form carry idAulaViaWeb
			// as InscripcionEnAula expects.
			html += TagsHTML.inputHidden("idAulaViaWeb",
					"", idAulaViaWeb.toString());
			html += "  </form>\n";
		} catch (Exception ee) {
			Utils.generarExcepcion(ee, getClass().getSimpleName() + ".java",
					"InscripcionOnLine");
		}
		return html;
	}

	/**
	 * @param curso
	 * @return String
	 */
	public String getHTMLInformacionPublicaAula(Curso curso) throws Exception {
		String html = "";
		try {
			// --------------------------------------------------------------------------------------------------------------------------
			String nombreFuncionJS = "mostrarInformacionAula"; // funcion para
																// mostrar/ocultar
																// datos del
																// aula
			// VER DETALLES
			html += "         <p><a href=\"javascript:"
					+ nombreFuncionJS
					+ "()\">Detalles del Aula</a></p>\n";
			// JAVA SCRIPT
			html += "<script> \nfunction "
					+ nombreFuncionJS
					+ "(){\n"
					+ "  var divId=document.getElementById(\"informacionAula\");\n"
					+ "  divId.style.display = 'block';\n" + "}\n"
					+ "function ocultarInformacionAula(){\n"
					+ "  var divId=document.getElementById(\"informacionAula\");\n"
					+ "  divId.style.display = 'none';\n" + "}\n"
					+ "</script>\n";
			// The details div starts visible. The "Detalles del Aula" link shows it and the link
			// at the bottom hides it, through the two functions defined just above.
			html += "<div id=\"informacionAula\" style=\"display:block\">";

			// Descripcion del aula
			if ((curso.getInformacion() != null)
					&& (curso.getInformacion().compareTo("") != 0)) {
				// The course description is inserted as stored, without escaping, so any markup in
				// it is rendered.
				html += "   <h4>Descripción del Aula</h4>\n";
				html += curso.getInformacion();
			}

			// Programa del aula
			Programa prog = curso.getPrograma();
			// The program section is shown only when a program exists and it has at least one
			// file.
			if ((prog != null) && (prog.getArchivos().size() > 0)) {
				html += "<br/><h4 >Programa</h4>\n";
				html += UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm(
						"Titulo: ", prog.getTitulo(), false, "");
				String htmlArchivos = "";
				// Files are labelled in iteration order as "Archivo 1", "Archivo 2", and so on.
				int posArch = 1;
				Iterator it = prog.getArchivos().iterator();
				while (it.hasNext()) {
					Archivo arch = (Archivo) it.next();
					// The link target is the path returned by getPath for the file's directory,
					// followed by the file name.
					htmlArchivos += UtilsGetHtmlResponsivo.getRefArchivo("Archivo "+posArch,getPath(arch.getPath())+ arch.getNombre(), arch.getNombre());
					htmlArchivos += "<br/>";
					posArch++;
				}
				html += UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm(
						"Archivos: ", htmlArchivos, false, "");

				if (prog.getDescripcionOnLine().compareTo("") != 0) {
					html += UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm(
							"Descripción: ", prog.getDescripcionOnLine(),
							false, "");
				}
			}

			// Horarios y responsables que se deben mostrar
			Set horarios = curso.getHorarios();
			if ((horarios != null) && (horarios.size() > 0)) {
				html += "<br/>";

				// Ordenar Horarios Clase y Consulta
				// -----------------------------------------------------------------------------
				Vector horariosClase = ordenarHorarios(horarios, "Clase");
				// The set is split by the horario's tipo into class and consultation lists, each
				// ordered by ordenarHorarios.
				Vector horariosConsulta = ordenarHorarios(horarios, "Consulta");

				// Each list gets its own table and table script only when it is non-empty.
				if (horariosClase.size() > 0) {
					// Horarios de Clase
					html += jQueryUIPluginsTablas.getHTMLScriptTabla("horariosClase",
							false, false, false, new String[0], 0, "", true,
							true, false, pagina.getPathRaiz(),
							false, false, false, false, false, false, false, "",
							false, "", false, "");
					html += "<h4>Horarios de Clase</h4>\n";
					html += "<table id=\"horariosClase\" class='"+ESTILOS_CSS.TABLAS+"' cellspacing='0' width='100%'  >\n";
					html += "      <thead>\n";
					html += "       <tr>\n";
					html += "        <th >D&iacute;a</th>\n";
					html += "        <th >Horario</th>\n";
					html += "        <th >Tipo de Clase</th>\n";
					html += "        <th >Docente a cargo</th>\n";
					html += "        <th >Aula/Pab.</th>\n";
					html += "       </tr>\n";
					html += "      </thead>\n";
					html += "      <tbody>\n";
					for (int k = 0; k < horariosClase.size(); k++) {
						Horario horario = (Horario) horariosClase.elementAt(k);
						// horario
						html += "       <tr class=\""+ESTILOS_CSS.FILA_TABLA_DEFECTO+"\" >\n";
						html += "        <td>" + horario.getDia() + "</td>\n";
						html += "        <td>" + horario.getHorario()
								+ "</td>\n";
						html += "        <td>" + horario.getDescripcion()
								+ "</td>\n";
						html += "        <td>" + horario.getResponsable()
								+ "</td>\n";
						html += "        <td>" + horario.getAulaPab()
								+ "</td>\n";
						html += "       </tr>\n";
					}
					html += "      </tbody>\n";
					html += "</table>\n";
				}

				if (horariosConsulta.size() > 0) {
					// Horarios de Consulta
					html += jQueryUIPluginsTablas
							.getHTMLScriptTabla("horariosConsulta", false, false,
									false, new String[0], 0, "", true, true,
									false, pagina.getPathRaiz(),
									false, false, false, false, false, false,
									false, "", false, "", false, "");
					html += "<br/><h4>Horarios de Consulta</h4> \n";
					html += "<table  id=\"horariosConsulta\" class='"+ESTILOS_CSS.TABLAS+"' cellspacing='0' width='100%'  >\n";
					html += "      <thead>\n";
					html += "       <tr> \n";
					html += "        <th>D&iacute;a</th>\n";
					html += "        <th>Horario</th>\n";
					html += "        <th>Tipo de Clase</th>\n";
					html += "        <th>Docente a cargo</th>\n";
					html += "        <th>Aula/Pab.</th>\n";
					html += "       </tr>\n";
					html += "      </thead>\n";
					html += "      <tbody>\n";
					for (int k = 0; k < horariosConsulta.size(); k++) {
						Horario horario = (Horario) horariosConsulta
								.elementAt(k);
						// horario
						html += "       <tr class=\""+ESTILOS_CSS.FILA_TABLA_DEFECTO+"\">\n";
						html += "        <td>" + horario.getDia() + "</td>\n";
						html += "        <td>" + horario.getHorario()
								+ "</td>\n";
						html += "        <td>" + horario.getDescripcion()
								+ "</td>\n";
						html += "        <td>" + horario.getResponsable()
								+ "</td>\n";
						html += "        <td>" + horario.getAulaPab()
								+ "</td>\n";
						html += "       </tr>\n";
					}
					html += "      </tbody>\n";
					html += "</table>\n";
				}
			}

			// Docentes del aula
			// ------------------------------------------------------------------------------------------------------
			Vector responsables = null;
			Vector tutores = null;
			Vector colaboradores = null;
			ControlAula controlAula = new ControlAula(persistencia);
			// One vector gathers responsible users, persons in charge and collaborators, in that
			// order. addAll appends to the vector that was returned for the responsible users.
			responsables = controlAula.getParticipantesTipoUsuarioAula(curso.getId(), TIPO_USUARIOS.RESPONSABLE);
			tutores = controlAula.getParticipantesEncargadoAula(curso.getId());
			colaboradores = controlAula.getParticipantesTipoUsuarioAula(curso.getId(), TIPO_USUARIOS.COLABORADOR);
			responsables.addAll(tutores);
			responsables.addAll(colaboradores);

			if (!responsables.isEmpty()) {
				html += jQueryUIPluginsTablas.getHTMLScriptTabla("docentesAula",
						false, false, false, new String[0], 0,
						"", true, true, false,
						pagina.getPathRaiz(),
						false, false, false, false, false, false, false, "",
						false, "", false, "");
				// The heading uses the course's naming for teachers, taken from the course's
				// composite classroom.
				html += "	<br/><h4>" + pagina.nomenclaturaOTipoUsuario("Docentes", TIPO_USUARIOS.DOCENTE, true, false, curso.getAulaCompuesta().getId()) + "</h4> \n";
				html += "    <table width=\"100%\" id=\"docentesAula\" class='"+ESTILOS_CSS.TABLAS+"' cellspacing='0' width='100%'  > \n";
				html += "      <thead>\n";
				html += "       <tr>\n";
				html += "        <th>Nombre y Apellido</th>\n";
				html += "        <th>Tipo de Usuario</th>\n";
				// Si estoy en un aula no compuesta y el curso tiene varias
				// comisiones
				// COMISIONES
				if (pagina instanceof PaginaComision
						|| pagina instanceof PaginaCurso) {
					// Obtenemos las comisones del aula
					// ------------------------------------------------------------------------------------
					Vector comisiones = controlAula.getComisionesDelAula(pagina
							.getIdAula());
					// The Comisiones header is added only on commission or course pages whose
					// classroom has more than one commission. Each row repeats the same test so
					// the columns line up.
					if (comisiones.size() > 1)
						html += "        <th>Comisiones</th>\n";
				}
				// -------------------------------------------------------------------------
				html += "       </tr>\n";
				html += "      </thead>\n";
				html += "      <tbody>\n";
				Participante partAula = controlAula
						.getParticipante(pagina.getIdAula(),
								pagina.getIdPersona());
				// Non-null only when the current person's participation is in a composite
				// classroom.
				AulaCompuesta aulaC = (partAula != null && partAula.getAula() instanceof AulaCompuesta)
						? (AulaCompuesta) partAula.getAula() : null;
				String anioHist = null;
				// When that classroom is finished and has a creation date, its creation year is
				// passed to the per-teacher course lookup. Otherwise null is passed.
				if ((aulaC != null) && (aulaC.getEstadoAula().getDescripcion()
						.compareTo(ESTADO_AULAS.FINALIZADO) == 0)
						&& (aulaC.getFechaCreacion() != null)) {
					anioHist = String.valueOf(Utils.anio(aulaC
							.getFechaCreacion()));
				}
				Enumeration enumResponsables = responsables.elements();
				int cont = 1;
				while (enumResponsables.hasMoreElements()) {
					Participante participante = (Participante) enumResponsables
							.nextElement();
					// Participants without a persona are skipped entirely and produce no row.
					if (participante.getPersona() != null) {

						String tipoUsuario = null;
						// A missing user type falls back to an empty string, so the row is still
						// written.
						try {
							tipoUsuario = participante.getTipoUsuario()
									.getNombre();
						} catch (Exception ex) {
							ex.printStackTrace();
							tipoUsuario = "";
						}

						html += "       <tr class=\""+ESTILOS_CSS.FILA_TABLA_DEFECTO+"\">\n";
						// nombre y apellido
						Vector cursos = controlAula
								.getParticipanteAulaDePersona(
										participante.getPersona().getId(),
										anioHist);// traer todos los cursos
						String listadoCursos = "";
						// Builds the name link's tooltip, with one course per line and the
						// composite classroom's name after " - " when there is one.
						for (int i = 0; i < cursos.size(); i++) {
							Curso curso2 = (Curso) cursos.elementAt(i);
							String tipoAula = "";
							if (curso2.getAulaCompuesta() != null)
								tipoAula = " - "
										+ curso2.getAulaCompuesta().getNombre();
							listadoCursos += curso2.getNombre() + tipoAula
									+ "\n";
						}
						html += "        <td><a title=\"" + listadoCursos + "\" >"
								+ participante.getPersona().getNombreYApellido()
								+ "</a> </td>\n";
						// tipo de usuario
						html += "        <td>"
								+ pagina.nomenclaturaOTipoUsuario(tipoUsuario,
										tipoUsuario, false, false, curso
												.getAulaCompuesta().getId())
								+ " </td>\n";
						// |||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||
						// Si estoy en un aula no compuesta y el curso tiene
						// varias comisiones
						// COMISIONES
						if (pagina instanceof PaginaComision
								|| pagina instanceof PaginaCurso) {
							// Obtenemos las comisones del aula
							Vector comisiones = controlAula
									.getComisionesDelAula(pagina.getIdAula());
							if (comisiones.size() > 1) {
								// comisiones en las que participa
								Vector partCom = controlAula
										.getComisionesParticipantesAula(
												pagina.getIdAula(),
												participante.getPersona()
														.getId(), tipoUsuario);
								html += "       <td>\n";
								for (int i = 0; i < partCom.size(); i++) {
									ParticipanteComision part = (ParticipanteComision) partCom
											.elementAt(i);
									// Each commission the teacher takes part in is written with a
									// " - " prefix inside one cell.
									html += " - "
											+ part.getComision().getNombre();
								}
								html += "       </td>\n";
							}
						}
						cont++;
					} // if pers != null
				}
				html += "      </tbody>\n";
				html += "     </table>\n";
			} // if responsables no vacio
			html += " <p align=\"right\" > <a href=\"javascript:ocultarInformacionAula();\">Ocultar Detalles del Aula</a>\n";
			html += "</div>\n";
		} catch (Exception ee) {
			Utils.generarExcepcion(ee, getClass().getSimpleName() + ".java",
					"getHTMLInformacionPublicaAula");
		}
		return html;
	}

	/**
	 * @param horarios
	 * @param tipo
	 * @return Vector
	 */
	protected Vector ordenarHorarios(Set horarios, String tipo)
			throws Exception {
		Vector horariosOrdenados = new Vector();
		try {
			// The outer loop runs through the order numbers 1 to size and scans the whole set for
			// each one. For example, three horarios with orden 2, 1 and 3 come out as 1, 2, 3. An
			// orden of 0 or above the set's size is never picked.
			for (int i = 1; i <= horarios.size(); i++) {
				Iterator it = horarios.iterator();
				while (it.hasNext()) {
					Horario hr = (Horario) it.next();
					if (hr.getOrden() == i) { // lo agrego
						if (tipo.compareTo("Todos") == 0) { // todos
							horariosOrdenados.add(hr);
						} else {
							if (tipo.compareTo(hr.getTipo()) == 0)
								horariosOrdenados.add(hr);
						}
					}
				}
			}
			return horariosOrdenados;
		} catch (Exception ee) {
			Utils.generarExcepcion(ee, getClass().getSimpleName() + ".java",
					"ordenarHorarios");
		}
		return horariosOrdenados;
	}

	/**
	 * @param path
	 * @return String
	 */
	public String getPath(String path) {
		// Delegates to ControlCalendario.getPath, and the caller appends the file name to the
		// result.
		return ControlCalendario.getPath(path);
	}

	private String escaparHtml(String texto) {
		// A null input stays null. String concatenation then writes the text "null" into the cell.
		if (texto == null)
			return null;
		// "&" has to be replaced first. Otherwise the "&" inside the entities added later would be
		// escaped again, turning "<" into "&amp;lt;" instead of "&lt;". For example, "<b>" becomes
		// "&lt;b&gt;".
		return texto.replace("&", "&amp;").replace("<", "&lt;")
				.replace(">", "&gt;").replace("\"", "&quot;")
				.replace("'", "&#39;");
	}
}
