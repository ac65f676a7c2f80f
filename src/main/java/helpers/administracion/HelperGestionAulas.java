/*
 * Builds the administration page that lists classrooms (aulas) in one chosen state and lets the
 * user move the checked ones to another state, then applies that change. generarHTMLGestionAulas
 * renders a single post form with four parts: a state filter sent back to gestion_aulas.jsp with
 * CONSULTAR, a table with one checkbox per aula carrying its id, a target-state select, and the
 * Volver and Aceptar buttons. cambiarEstadoAulas handles Aceptar: it reads the checked ids and the
 * target-state select from the request and hands them to ControlAdministracion. The two methods
 * are linked only by parameter names, so renaming a form field in one needs the same change in the
 * other.
 */
package helpers.administracion;

import cliente.pagina.Pagina;
import cliente.pagina.PaginaCarrera;

import comun.constantes.ACCIONES_A_REALIZAR;
import comun.constantes.ESTADO_AULAS;
import comun.constantes.ESTILOS_CSS;
import comun.constantes.ICONO_FA;
import comun.constantes.PARAMETROS_PAGINAS;
import comun.constantes.TIPO_ACCESO_AULA;
import comun.constantes.TIPO_DE_FORMULARIO;

import helpers.Helper;

import java.util.Date;
import java.util.Enumeration;
import java.util.Vector;

import persistencia.dominio.Aula;
import persistencia.dominio.Curso;
import persistencia.dominio.Persona;

import server.administracion.ControlAdministracion;
import server.organizacion.ControlOrganizacion;

import utils.TagsHTML;
import utils.Utils;
import utils.UtilsGenerarHtml;
import utils.UtilsGetHtmlResponsivo;
import utils.js.jQueryUIPluginsTablas;
import utils.mail.EnviarMailGmail;

public class HelperGestionAulas extends Helper {

	/**
	 * Built in the constructor from the persistencia inherited from Helper, so cambiarEstadoAulas
	 * can use it on any instance.
	 */
	ControlAdministracion controlAdministracion = null;

	public HelperGestionAulas(Pagina pagina) {
		super(pagina);
		controlAdministracion = new ControlAdministracion(persistencia);
	}

	/**
	 * Concatenates the whole page into one string in document order, so moving a block of appends
	 * moves it on the page. Any exception is caught and passed to Utils.generarExcepcion with the
	 * class and method names.
	 */
	public String generarHTMLGestionAulas() throws Exception {
		String html = "";
		try {
			ControlOrganizacion controlOrganizacion = new ControlOrganizacion(
					persistencia);
			Vector aulas = null;
			html += " <div>\n";

			html += "  <form method=\"post\" name=\""
					+ TIPO_DE_FORMULARIO.GESTION_AULAS + "\" action=\"\">\n";
			// Null on the first visit, when no filter has been submitted. In that case both the
			// query and the preselected option below fall back to ACTIVO.
			String estadoActual = pagina
					.getParameter(PARAMETROS_PAGINAS.COMBO_ESTADO_ACTUAL_AULA);
			Long idFacultad = null;
			// Only a PaginaCarrera narrows the query, using its getIdAula value as the facultad
			// id. Any other page passes null.
			if (pagina instanceof PaginaCarrera) {
				idFacultad = pagina.getIdAula();
			}
			if (estadoActual == null) {
				aulas = controlOrganizacion.getAulasOrganizacionEnEstado(
						idFacultad, ESTADO_AULAS.ACTIVO);

			} else {
				aulas = controlOrganizacion.getAulasOrganizacionEnEstado(
						idFacultad, estadoActual);
			}

			html += "  <script type=\"text/javascript\" src=\""
					+ pagina.getPathRaiz()
					+ "js/grupo/comun_formulario.js\"></script> \n";

			html += "  <p align=\"center\">";

			// busqueda
			html += "  <fieldset>";
			html += "  <legend> Busqueda de aulas </legend>";
			// Each option is marked selected when it equals the submitted state, so after Buscar
			// the combo shows the filter that produced the table. For example, a submitted
			// ELIMINADO selects only the third option.
			String opciones = UtilsGenerarHtml.genererarHtmlOpcionSelect(
					ESTADO_AULAS.FINALIZADO,
					ESTADO_AULAS.FINALIZADO,
					(estadoActual != null && estadoActual
							.compareTo(ESTADO_AULAS.FINALIZADO) == 0));
			// Unlike the other options, this one is also selected when estadoActual is null, which
			// mirrors the ACTIVO default of the query above.
			opciones += UtilsGenerarHtml
					.genererarHtmlOpcionSelect(ESTADO_AULAS.ACTIVO,
							ESTADO_AULAS.ACTIVO, (estadoActual == null
									|| estadoActual
											.compareTo(ESTADO_AULAS.ACTIVO) == 0));
			opciones += UtilsGenerarHtml
					.genererarHtmlOpcionSelect(
							ESTADO_AULAS.ELIMINADO,
							ESTADO_AULAS.ELIMINADO,
							(estadoActual != null && estadoActual
									.compareTo(ESTADO_AULAS.ELIMINADO) == 0));
			opciones += UtilsGenerarHtml
					.genererarHtmlOpcionSelect(
							ESTADO_AULAS.EN_PREPARACION,
							ESTADO_AULAS.EN_PREPARACION,
							(estadoActual != null && estadoActual
									.compareTo(ESTADO_AULAS.EN_PREPARACION) == 0));
			opciones += UtilsGenerarHtml
					.genererarHtmlOpcionSelect(
							ESTADO_AULAS.PRE_INSCRIPCION,
							ESTADO_AULAS.PRE_INSCRIPCION,
							(estadoActual != null && estadoActual
									.compareTo(ESTADO_AULAS.PRE_INSCRIPCION) == 0));

			html += UtilsGetHtmlResponsivo.getHTMLElementoForm(false,
					"",
					"",
					"Aulas en estado: ",
					PARAMETROS_PAGINAS.COMBO_ESTADO_ACTUAL_AULA,
					TagsHTML.inputSelect(
							PARAMETROS_PAGINAS.COMBO_ESTADO_ACTUAL_AULA, "",
							"", "", "", "", false, "", false, opciones),
					false, false, "");
			// Buscar posts the same form back to gestion_aulas.jsp with Accion2=CONSULTAR, so the
			// chosen filter arrives as COMBO_ESTADO_ACTUAL_AULA on the next render.
			html += "<center> <input class=\""
					+ ESTILOS_CSS.BOTON_FORMULARIO_AUXILIAR
					+ "\" type=\"button\" name=\"Buscar\" onClick=\"realizaSubmit('"
					+ pagina.getPathPaginas()
					+ "gestion_aulas.jsp?"
					+ getHTMLReferenciasParametros()
					+ "&"
					+ "Accion2"
					+ "="
					+ ACCIONES_A_REALIZAR.CONSULTAR
					+ "',this.form);\" value=\"Buscar\"></center>";
			html += "  </fieldset>";
			html += "  <br/>";
			html += "  </p>";

			html += "  <script type=\"text/javascript\" src=\""
					+ pagina.getPathRaiz()
					+ "js/controles_secretaria.js\"></script> \n";

			// tabla de aulas
			html += jQueryUIPluginsTablas.getHTMLScriptTabla("tablaaulas",
					false, false, false, new String[] {}, 0, "", true, true,
					false, pagina.getPathRaiz(), false, false, true, true,
					true, false, false, "", false, "", false, "");

			// The id must match the "tablaaulas" passed to getHTMLScriptTabla just above, which
			// attaches the table plugin to this element.
			html += "    <table id=\"tablaaulas\"  class='"
					+ ESTILOS_CSS.TABLAS + "' width='100%' > \n";

			html += "  <thead>\n";
			html += "     <tr>\n";
			html += "      <th>N&ordm;</th>\n";
			html += "      <th>Id</th>\n";
			html += "      <th>Tipo</th>\n";
			html += "      <th>Nombre del Aula</th>\n";
			html += "      <th>Creada Por</th>\n";
			html += "      <th>Fecha de Alta</th>\n";
			html += "      <th><input name=\""
					+ PARAMETROS_PAGINAS.CHECKBOX_TODOS
					+ "\" onClick=\"todosChecboxs()\" type=\"checkbox\" value=\"Todas\"></th>\n";
			html += "     </tr>\n";
			html += "  </thead>\n";
			html += "  <tbody>\n";
			Enumeration enumeration = aulas.elements();
			// Row number for the first column, counting from 1 in list order and independent of
			// the aula id.
			int cont = 1;
			while (enumeration.hasMoreElements()) {
				Aula aula = (Aula) enumeration.nextElement();
				// The cast requires every returned Aula to also be a Curso. If one is not, a
				// ClassCastException reaches the catch at the end of the method.
				Curso curso = (Curso) aula;
				html += "     <tr class='" + ESTILOS_CSS.FILA_TABLA_DEFECTO
						+ "'  >\n";
				html += "        <td>\n";
				html += cont;
				html += "        </td>\n";
				html += "        <td>\n";
				html += aula.getId();
				html += "        </td>\n";
				html += "        <td>\n";
				// tipo de aula
				if (curso.getTipoAcceso() != null &&
						curso.getTipoAcceso().compareTo(
								TIPO_ACCESO_AULA.PUBLICO) == 0) {
					html += TagsHTML.icon(ICONO_FA.ESPACIO
							+ ICONO_FA.HERR_AULAS_PUBLICAS, 1, "",
							"Aula P\u00fablica", "");
				} else {
					html += "-";
				}
				html += "        </td>\n";
				html += "        <td>\n";
				// The name is escaped so its characters render as text. A null name prints as
				// "null".
				html += escaparHtml(aula.getNombre());
				html += "        </td>\n";

				// Creada por
				html += "      <td>" + datosCreador(aula.getCreadaPor())
						+ "</td>\n";

				html += "        <td>\n";
				html += Utils.getStrSqlDate(aula.getFechaCreacion());
				html += "        </td>\n";
				// Each checkbox value is the aula id, and cambiarEstadoAulas collects the checked
				// ones under CHECKBOX_SELECCION_AULA. actualizarCheckboxTodos keeps the header
				// checkbox in step with the rows.
				html += "        <td>\n"
						+ "             <input name=\""
						+ PARAMETROS_PAGINAS.CHECKBOX_SELECCION_AULA
						+ "\" type=\"checkbox\" value=\""
						+ aula.getId()
						+ "\" onClick=\"actualizarCheckboxTodos()\" >"
						+ "        </td>\n";
				html += "     </tr>\n";
				cont++;
			}

			html += "  </tbody>\n";
			html += "  </table>\n";

			html += "  <fieldset>";
			html += "  <legend> Estado destino </legend>";
			// No target option is preselected, so the browser shows the first one, FINALIZADO,
			// unless the user picks another.
			String opcionesDest = UtilsGenerarHtml
					.genererarHtmlOpcionSelect(ESTADO_AULAS.FINALIZADO,
							ESTADO_AULAS.FINALIZADO, false);
			opcionesDest += UtilsGenerarHtml.genererarHtmlOpcionSelect(
					ESTADO_AULAS.ACTIVO, ESTADO_AULAS.ACTIVO, false);
			opcionesDest += UtilsGenerarHtml.genererarHtmlOpcionSelect(
					ESTADO_AULAS.ELIMINADO, ESTADO_AULAS.ELIMINADO, false);
			opcionesDest += UtilsGenerarHtml.genererarHtmlOpcionSelect(
					ESTADO_AULAS.EN_PREPARACION, ESTADO_AULAS.EN_PREPARACION,
					false);
			opcionesDest += UtilsGenerarHtml.genererarHtmlOpcionSelect(
					ESTADO_AULAS.PRE_INSCRIPCION,
					ESTADO_AULAS.PRE_INSCRIPCION, false);

			html += UtilsGetHtmlResponsivo.getHTMLElementoForm(
					false,
					"",
					"",
					"Pasar a Estado: ",
					"ComboEstadoProximoAula",
					TagsHTML.inputSelect("ComboEstadoProximoAula", "", "", "",
							"", "", false, "", false, opcionesDest), false,
					false, "");
			html += " <br>\n";

			html += "  </fieldset>";

			html += " <br>\n";
			// Volver goes to administracion.jsp with CANCELAR. Aceptar posts to gestion_aulas.jsp
			// with ACEPTAR, submitting the checked ids and ComboEstadoProximoAula for
			// cambiarEstadoAulas.
			html += UtilsGetHtmlResponsivo
					.getHTMLDosBotonesIguales(
							" <input class=\""
									+ ESTILOS_CSS.BOTON_FORMULARIO_CANCELAR
									+ "\" type=\"button\" name=\"Cancelar\" onClick=\"realizaSubmit('"
									+ pagina.getPathPaginas()
									+ "administracion.jsp?"
									+ getHTMLReferenciasParametros()
									+ "&"
									+ "Accion2"
									+ "="
									+ ACCIONES_A_REALIZAR.CANCELAR
									+ "',this.form);\" value=\"Volver\">",
							"<input class=\""
									+ ESTILOS_CSS.BOTON_FORMULARIO_ENVIAR
									+ "\" type=\"button\" name=\"Guardar\" onClick=\"realizaSubmit('"
									+ pagina.getPathPaginas()
									+ "gestion_aulas.jsp?"
									+ getHTMLReferenciasParametros()
									+ "&"
									+ "Accion2"
									+ "="
									+ ACCIONES_A_REALIZAR.ACEPTAR
									+ "',this.form);\" value=\"Aceptar\">");

			html += "  </form>\n";
			html += " </div>\n"; // div de la pagina
		} catch (Exception ex) {
			Utils.generarExcepcion(ex, this.getClass().getSimpleName() + ".java",
					"generarHTMLGestionAulas");
		}
		return html;
	}

	/**
	 * Returns whatever string ControlAdministracion.cambiarEstadoAulas produces, and passes the
	 * page along with the inputs. The target-state name and the checkbox name here must stay
	 * identical to those written by generarHTMLGestionAulas.
	 */
	public String cambiarEstadoAulas() throws Exception {

		String[] aulasSeleccionadas = pagina
				.getParameterValues(PARAMETROS_PAGINAS.CHECKBOX_SELECCION_AULA);
		return this.controlAdministracion.cambiarEstadoAulas(
				pagina.getParameter("ComboEstadoProximoAula"),
				aulasSeleccionadas, pagina);

	}

	protected String getHTMLReferenciasParametros() {
		// Appends the current time in milliseconds, so each generated link differs. A clock
		// reading of 1234 ms yields REFRESH=1234.
		return "REFRESH=" + (new Long(new Date().getTime()));
	}

	/**
	 * Turns any text into HTML-inert text so names and tooltips cannot inject markup. Null becomes
	 * the literal "null", because String.valueOf is used, so the method never throws. Example: Tom
	 * & "Jo" becomes Tom &amp; &quot;Jo&quot;.
	 */
	private static String escaparHtml(String texto) {
		String valor = String.valueOf(texto);
		// The initial capacity is only the input length, and the buffer grows whenever an entity
		// expands a character.
		StringBuilder sb = new StringBuilder(valor.length());
		for (int i = 0; i < valor.length(); i++) {
			char c = valor.charAt(i);
			// Five characters are replaced by their entities, and every other character is copied
			// unchanged.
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

	/**
	 * Returns a creator cell: the person's name in a link whose title tooltip lists DNI, telephone
	 * and cell phone, followed by a mail icon when an address is found. A null person yields
	 * "&nbsp;" so the cell is not empty.
	 */
	private String datosCreador(Persona persona) throws Exception {
		String html = "";
		try {
			if (persona != null) {
				String title = "DNI: " + persona.getNumeroDoc();
				// The telephone is skipped when it is null, empty or the literal text "null".
				if (persona.getTelefono() != null
						&& persona.getTelefono().compareTo("null") != 0
						&& persona.getTelefono().compareTo("") != 0) {
					title += "\nTel: " + persona.getTelefono();
				}
				// The cell phone line is added when either part is present. For both the prefix
				// and the number, "", "null" and "nul" all count as absent.
				if ((persona.getCaracteristicaCelular() != null
						&& persona.getCaracteristicaCelular().compareTo("nul") != 0
						&& persona.getCaracteristicaCelular().compareTo("null") != 0
						&& persona.getCaracteristicaCelular().compareTo("") != 0)
						|| (persona.getNumeroCelular() != null
								&& persona.getNumeroCelular().compareTo("nul") != 0
								&& persona.getNumeroCelular().compareTo("null") != 0 && persona
								.getNumeroCelular().compareTo("") != 0)) {

					// Example: prefix "351" and number "nul" give "Cel: 351 - ", while prefix null
					// and number "555" give "Cel: 555".
					String caract = "";
					if (persona.getCaracteristicaCelular() != null
							&& persona.getCaracteristicaCelular().compareTo(
									"nul") != 0
							&& persona.getCaracteristicaCelular().compareTo(
									"null") != 0
							&& persona.getCaracteristicaCelular().compareTo(
									"") != 0) {
						caract = persona.getCaracteristicaCelular() + " - ";
					}
					String numero = "";
					if (persona.getNumeroCelular() != null
							&& persona.getNumeroCelular().compareTo("nul") != 0
							&& persona.getNumeroCelular().compareTo("null") != 0
							&& persona.getNumeroCelular().compareTo("") != 0) {
						numero = persona.getNumeroCelular();
					}

					title += "\nCel: " + caract + numero;
				}

				// Both the tooltip and the name are escaped, and the \n separators stay in the
				// title attribute as line breaks.
				html += "<a title=\"" + escaparHtml(title) + "\">"
						+ escaparHtml(persona.getNombreYApellido()) + "</a>";
				// Mail
				String mail = EnviarMailGmail.obtenerMailPersona(persona);
				// The icon appears only for a non-empty address from
				// EnviarMailGmail.obtenerMailPersona.
				if (mail.compareTo("") != 0) {
					html += UtilsGetHtmlResponsivo
							.getHTMLIconoEnvioMailModal(mail);

				}

			} else {
				html = "&nbsp;";
			}
		} catch (Exception ex) {
			Utils.generarExcepcion(ex, this.getClass().getSimpleName()
					+ ".java", "datosCreador");
		}
		return html;
	}

}
