package helpers.evaluacion;
import cliente.pagina.PaginaComision;
import cliente.pagina.contenido.evaluacion.docente.ContenidoGestionDocente;
import cliente.pagina.contenido.evaluacion.docente.ContenidoVerExamen;
import comun.constantes.ACCIONES_A_REALIZAR;
import comun.constantes.ESTILOS_CSS;
import comun.constantes.ICONO_FA;
import comun.constantes.PARAMETROS_PAGINAS;
import comun.constantes.TIPO_AULAS;
import persistencia.dominio.Examen;
import utils.TagsHTML;
import utils.Utils;
import utils.UtilsGetHtmlResponsivo;
import utils.js.jQueryUIPlugins;

/**
 * Builds the teacher's "written exam" page: either an editable form for the exam's general data or
 * a read-only summary, always followed by the exam body from getHTMLVerExamen.
 */
public class HelperExamen extends HelperEvaluacion {

	/**
	 * With editar true the form posts a MODIFICAR_CAB_EXAMEN action; with false it shows read-only
	 * data, a "Modificar Datos" submit and a student-view popup button. Any failure is passed to
	 * Utils.generarExcepcion and whatever HTML was built so far is returned.
	 */
	public String getHTMLVerExamenEscritura(Long iden, boolean editar) throws Exception {
		String html = "";
		try {
			// The exam is loaded by id and dereferenced without a null check, so an unknown id
			// ends in the catch block with partial HTML.
			Examen examen = (Examen) this.persistencia.getObjectoPorId("persistencia.dominio.Examen", iden);
			if (editar) {
				html += "<fieldset>\n";

				html += "<legend>Datos Generales del Examen</legend>\n";

				html += "<form name=\"configEx\" id=\"configEx\" enctype=\"multipart/form-data\" method=\"post\" action=\""
						+ this.pagina.getVistaContenido().getPathNombrePagina() + "\" onsubmit=\"return ValidarEdicionParcialCabEx()\">\n";
				html += TagsHTML.inputHidden(PARAMETROS_PAGINAS.ID_EVALUACION, "", examen.getId().toString());
				html += TagsHTML.inputHidden("exAutoex", "", "true");
				html += TagsHTML.inputHidden("vistaEvaluacion", "", "DocenteEscritura");
				// The page type decides the TipoAula value: a PaginaComision posts COMISION, any
				// other page posts CURSO.
				String tipo = TIPO_AULAS.CURSO;
				if (this.pagina instanceof PaginaComision)
					tipo = TIPO_AULAS.COMISION;
				html += TagsHTML.inputHidden("TipoAula", "", tipo);
				html += UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "", "", "Nombre", PARAMETROS_PAGINAS.NOMBRE_EXAMEN,
						TagsHTML.inputText(PARAMETROS_PAGINAS.NOMBRE_EXAMEN, "", examen.getNombre(), "", "255", "T&iacute;tulo del Examen", true, "", false, false), false, false, "");
				html += this.getHTMLDGEdicionEditarDesdeComision(examen, "examen");
				html += this.getHTMLDGEdicionFechasDePublicacion(examen, false, false, "examen");
				html += this.getHTMLEdicionCierreAutomatico(examen, "examen");

				// The timer checkbox sits inside a hidden paragraph, so the duration is shown only
				// as "Si" or "No" text while its value is still posted.
				html += UtilsGetHtmlResponsivo.getHTMLElementoForm(true, "", this.textoAyuda("examen", PARAMETROS_PAGINAS.TEMPORIZAR), "Duraci&oacute;n", "",
						"<p style=\"display:none\" id=\"fechaInicio1\" >" + TagsHTML.inputCheckbox(PARAMETROS_PAGINAS.TEMPORIZAR, "", "verdadero", "", "", "", "",
								examen.isTemporizado(), "", false, "") + "</p>\n" + (examen.isTemporizado() ? "Si" : "No"),
						false, false, "");

				// The time limit field exists only for timed exams, so an untimed exam cannot gain
				// a limit from this form.
				if (examen.isTemporizado()) {
					html += jQueryUIPlugins.getHTMLScriptHora(PARAMETROS_PAGINAS.HORA_DURACION, examen.getDuracion(), false);
					String duracion = "";
					duracion = Utils.getHoraTimestamp(examen.getDuracion());
					html += UtilsGetHtmlResponsivo.getHTMLElementoForm(true, "", this.textoAyuda("examen", PARAMETROS_PAGINAS.TEMPORIZAR), "Limite de tiempo", PARAMETROS_PAGINAS.HORA_DURACION,
							TagsHTML.inputTextFecha(PARAMETROS_PAGINAS.HORA_DURACION, "", duracion, false, false, false), true, false, "(hh:mm)");

				}
				// The warning block is rendered in every case and only hidden, so its field is
				// always posted; it shows when the exam is timed or closes automatically by date.
				String displayAdvertencia = "none";
				if (examen.isTemporizado() || examen.isEntregaAutomaticaFecha())
					displayAdvertencia = "block";
				html += " <div style=\"display:" + displayAdvertencia + "\" id=\"divTiempoAdv\" >\n";
				html += jQueryUIPlugins.getHTMLScriptHora(PARAMETROS_PAGINAS.HORA_ADVERTENCIA, examen.getTpoAdvertencia(), true);

				// getHoraTimestamp gives only hours and minutes, so the seconds are appended here,
				// padded to two digits: 7 seconds gives "07", making "00:05:07" for the hh:mm:ss
				// field.
				int seg = examen.getTpoAdvertencia().getSeconds();
				String segundos = String.valueOf(seg);
				if (seg < 10) {
					segundos = "0" + String.valueOf(seg);
				}
				String advertencia = (String.valueOf(Utils.getHoraTimestamp(examen.getTpoAdvertencia())) + ":" + segundos);
				html += UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "", "", "Avisarle al alumno", PARAMETROS_PAGINAS.HORA_ADVERTENCIA,
						TagsHTML.inputTextFecha(PARAMETROS_PAGINAS.HORA_ADVERTENCIA, "", advertencia, false, false, false), true, false, "(hh:mm:ss)");


				html += " </div>";

				html += UtilsGetHtmlResponsivo.getHTMLElementoForm(true, "", this.textoAyuda("examen", PARAMETROS_PAGINAS.NOTA_APROBAR), "Nota para aprobar", PARAMETROS_PAGINAS.NOTA_APROBAR,
						TagsHTML.inputText(PARAMETROS_PAGINAS.NOTA_APROBAR, "", String.valueOf(examen.getNota()), "", "5", "", false, "", false, false), true, false, "Escala: 1 a 10");

				// Date and time are formatted separately and joined with a space to fill one
				// date-time field.
				String fecVND = Utils.getStrSqlDate(examen.getVerNotasDesde());
				String horaVND = Utils.getHoraTimestamp(examen.getVerNotasDesde());
				html += jQueryUIPlugins.getHTMLScriptFechaYHora(PARAMETROS_PAGINAS.VER_NOTAS_DESDE, examen.getVerNotasDesde(), null, null);
				html += UtilsGetHtmlResponsivo.getHTMLElementoForm(true, "", this.textoAyuda("examen", PARAMETROS_PAGINAS.VER_NOTAS_DESDE), "Ver notas desde", PARAMETROS_PAGINAS.VER_NOTAS_DESDE,
						TagsHTML.inputTextFecha(PARAMETROS_PAGINAS.VER_NOTAS_DESDE, "", (fecVND + " " + horaVND), false, false, false), true, false, "");

				html += UtilsGetHtmlResponsivo.getHTMLElementoForm(true, "", this.textoAyuda("examen", PARAMETROS_PAGINAS.MOSTRAR_RTAS_ALUMNO), "Mostrar respuestas correctas al alumno",
						PARAMETROS_PAGINAS.MOSTRAR_RTAS_ALUMNO, TagsHTML.inputCheckbox(PARAMETROS_PAGINAS.MOSTRAR_RTAS_ALUMNO, "", "verdadero", "", "", "", "", examen.isMostrarRtasAlumno(), "",
								false, "Si."),
						true, false, "");

				String htmlTablaAlgunos = "";

				// The table of selected students is built only when the scope is "some students";
				// the scope itself is sent as a hidden field and is not editable here.
				if (examen.isAlcanceAlgunos()) {
					htmlTablaAlgunos += getHTMLTablaAlgunosAlumnos(examen.getId().toString());
				}
				html += TagsHTML.inputHidden(PARAMETROS_PAGINAS.ALCANCE_EXAMEN, "", (examen.isAlcanceAlgunos() ? "Algunos" : "Todos"));
				html += UtilsGetHtmlResponsivo.getHTMLElementoForm(true, "", this.textoAyuda("examen", PARAMETROS_PAGINAS.ALCANCE_EXAMEN), "Alcance", "",
						(examen.isAlcanceAlgunos() ? "Para algunos alumnos" : "Para todos los alumnos") + htmlTablaAlgunos, false, false, "");

				html += this.getHTMLDGEdicionCompartirYDescripcion(examen, "examen");

				html += TagsHTML.inputHidden(PARAMETROS_PAGINAS.ID_EXAMEN, "", iden.toString());
				html += TagsHTML.inputHidden(PARAMETROS_PAGINAS.ACCION_EX, "", ACCIONES_A_REALIZAR.MODIFICAR_CAB_EXAMEN);

				ContenidoGestionDocente contenidoVerEx = new ContenidoGestionDocente(this.pagina);
				// Cancel goes back to the management page with the same evaluation parameters, so
				// it returns to this exam's view without saving.
				String volver = "MM_goToURL('parent','" + contenidoVerEx.getPathNombrePagina() + "&" + PARAMETROS_PAGINAS.ID_EVALUACION + "=" + examen.getId()
						+ "&exAutoex=true&vistaEvaluacion=DocenteEscritura" + "');";
				html += UtilsGetHtmlResponsivo.getHTMLDosBotonesIguales(
						"<input name=\"BTN_CrearEA20\" type=\"button\" class=\"" + ESTILOS_CSS.BOTON_FORMULARIO_CANCELAR
								+ "\" id=\"BTN_CrearEA20\" value=\"      Cancelar      \" onclick=\"" + volver + "\"/>",
						"      <input name=\"aceptarConfigEx\" type=\"submit\" class=\"" + ESTILOS_CSS.BOTON_FORMULARIO_ENVIAR
								+ "\" id=\"aceptarConfigEx\" value=\"      Guardar Datos      \"/>");

				// This closing center tag has no matching opening tag in this method.
				html += "</center>\n";
				html += "</form>\n";
				html += "</fieldset>\n <br/>\n";
				// The modal is added after the form, so person search can refresh it by ajax
				// without being part of the form.
				html += UtilsGetHtmlResponsivo.getHTMLVentanaModalActualizaAjax("modalBuscarPersona", "Selecci\u00f3n de persona", "divActualizarBusquedaPersona");
			} else {
				html += "<fieldset>\n";

				html += "<legend>Datos Generales del Examen</legend>\n";
				html += "<form name=\"configEx\" id=\"configEx\" enctype=\"multipart/form-data\" method=\"post\" action=\"" + this.pagina.getVistaContenido().getPathNombrePagina() + "\">\n";

				html += TagsHTML.inputHidden(PARAMETROS_PAGINAS.ID_EVALUACION, "", examen.getId().toString());
				html += TagsHTML.inputHidden("exAutoex", "", "true");
				html += TagsHTML.inputHidden("vistaEvaluacion", "", "DocenteEscritura");
				html += this.getHTMLDatosGeneralesExamenLectura(examen, false);

				html += TagsHTML.inputHidden(PARAMETROS_PAGINAS.ID_EXAMEN, "", iden.toString());
				html += TagsHTML.inputHidden("ap_btn_modif", "", "yes");

				html += "    <center><input name=\"configEx\" type=\"submit\" class=\"" + ESTILOS_CSS.BOTON_FORMULARIO_AUXILIAR + "\" id=\"configEx\" value=\"      Modificar Datos      \"/></center><br/>\n";
				html += "</form>\n";
				html += "</fieldset>\n <br/>\n";
			}

			// The exam body is appended in both modes, after the general data.
			html += this.getHTMLVerExamen(iden, true);

			// The student-view preview is offered only in read mode, opening in a popup named
			// ExamenAlumno.
			if (!editar) {
				ContenidoVerExamen contenidoVerExamenAl = new ContenidoVerExamen(this.pagina);
				String popUpVistaAlumno = "popUp('" + contenidoVerExamenAl.getPathNombrePagina() + "&" + PARAMETROS_PAGINAS.ID_EVALUACION + "=" + iden + "&exAutoex=true&vistaEvaluacion=Alumno','ExamenAlumno')";
				html += TagsHTML.botonSubmenu("", "", "", ICONO_FA.BUSCAR, "Ver Examen Alumno", popUpVistaAlumno, false, "");
			}

		} catch (Exception ee) {
			Utils.generarExcepcion(ee, this.getClass().getSimpleName() + ".java", "getHTMLVerExamenEscritura");
		}
		return html;
	}

}
