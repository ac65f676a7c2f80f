package helpers.solicitudAula;
import comun.constantes.ESTADO_SOLICITUDES_AULAS;
import comun.constantes.ICONO_FA;
import comun.constantes.PARAMETROS_PAGINAS;

import helpers.Helper;
import java.util.Vector;
import persistencia.dominio.Comision;
import persistencia.dominio.Curso;
import persistencia.dominio.SolicitudAula;
import persistencia.dominio.TipoRecurso;
import server.solicitudAula.ControlSolicitudAula;
import utils.TagsHTML;
import utils.UtilsGenerarHtml;
import utils.UtilsGetHtmlResponsivo;

public class HelperSolicitudAula extends Helper {

	ControlSolicitudAula				controlSolicitudAula			= null;
	Curso								cursoAClonar					= null;
	boolean								desdeUsuario					= true;
	SolicitudAula						solicitudAula					= null;
	boolean								noMostrarMigracionUnificada		= true;

	/**
	 * Builds the resource-migration part of the form. Each resource type gets a Si/No radio pair,
	 * but only when the session holds "SI" under "TipoRec_" plus that type's id. The returned text
	 * always starts with "<br>", so it is never empty, even when no type is enabled.
	 */
	private String generarHTMLMigracion() throws Exception {
		String html = "";

		// This is computed even when the materials block is not rendered. Its output is only used
		// inside divMigracion.
		String htmlMigracion = generarHTMLMigracionMateriales();
		html += "<br>";
		String migrWM = "";
		// migrWM is filled only when all of these hold: the request is not from the user, the
		// state is ACEPTADO, the classroom is not new, and the field noMostrarMigracionUnificada
		// is false. Otherwise the second column of divMigracion stays empty.
		if (!desdeUsuario && solicitudAula.getEstadoSolicitud().compareTo(ESTADO_SOLICITUDES_AULAS.ACEPTADO) == 0
				&& !solicitudAula.getAulaNueva())
			if (!noMostrarMigracionUnificada)
				migrWM = generarHTMLMigracionParaWM();

		TipoRecurso tMat = controlSolicitudAula.obtenerTipoRecursoMateriales();
		// Only the exact value "SI" enables a resource type. A missing attribute or any other
		// value hides its question.
		String mate = (String) pagina.getSession().getAttribute("TipoRec_" + tMat.getId());

		TipoRecurso tAct = controlSolicitudAula.obtenerTipoRecursoActividades();
		String act = (String) pagina.getSession().getAttribute("TipoRec_" + tAct.getId());

		TipoRecurso tEval = controlSolicitudAula.obtenerTipoRecursoEvaluaciones();
		String eval = (String) pagina.getSession().getAttribute("TipoRec_" + tEval.getId());

		TipoRecurso tForo = controlSolicitudAula.obtenerTipoRecursoForo();
		String foro = (String) pagina.getSession().getAttribute("TipoRec_" + tForo.getId());

		TipoRecurso tNoti = controlSolicitudAula.obtenerTipoRecursoNoticias();
		String noticias = (String) pagina.getSession().getAttribute("TipoRec_" + tNoti.getId());

		TipoRecurso tFaq = controlSolicitudAula.obtenerTipoRecursoFaq();
		String faq = (String) pagina.getSession().getAttribute("TipoRec_" + tFaq.getId());

		TipoRecurso tPiz = controlSolicitudAula.obtenerTipoRecursoPizarron();
		String pizarron = (String) pagina.getSession().getAttribute("TipoRec_" + tPiz.getId());

		TipoRecurso tCalen = controlSolicitudAula.obtenerTipoRecursoCalendario();
		String calendario = (String) pagina.getSession().getAttribute("TipoRec_" + tCalen.getId());

		TipoRecurso tInfo = controlSolicitudAula.obtenerTipoRecursoInformacion();
		String infoAula = (String) pagina.getSession().getAttribute("TipoRec_" + tInfo.getId());

		// For the preselection, a value kept in the session from an earlier submission wins. Any
		// stored value other than "NO" counts as Si. With nothing stored, the default comes from
		// desdeUsuario.
		if (mate != null && mate.compareTo("SI") == 0) {
			boolean checkedMigracionMate = false;
			// divMigracion starts hidden and is rendered visible only when the materials radio
			// starts out on Si.
			String noneOblock = "none";
			String migrarMate = (String) pagina.getSession().getAttribute(PARAMETROS_PAGINAS.SOLICITUD_AULA_MIGRACION_MATERIALES);
			if (migrarMate == null) {
				if (!desdeUsuario) {
					// This local hides the field of the same name. The value tested here comes
					// from the session, so the field plays no part in this default.
					String noMostrarMigracionUnificada = (String) pagina.getSession().getAttribute("noMostrarMigracionUnificada");
					if (noMostrarMigracionUnificada.compareTo("true") == 0) {
						checkedMigracionMate = true;
						noneOblock = "block";
					}
				}
			} else {
				if (migrarMate.compareTo("NO") == 0) {
					checkedMigracionMate = false;
				} else {
					checkedMigracionMate = true;
					noneOblock = "block";
				}
			}

			html += UtilsGetHtmlResponsivo.getHTMLElementoForm(true, "",
					"Puede indicar que materiales desea migrar, los Materiales Adicionales (correspondientes a comisiones) serán migrados si la opción Materiales principales es Si, quedando en la comisión destino seleccionada.", "Desea reutilizar los materiales",
					PARAMETROS_PAGINAS.SOLICITUD_AULA_MIGRACION_MATERIALES, UtilsGetHtmlResponsivo.getHTMLDosColumnasIguales(

							(TagsHTML.inputRadio(PARAMETROS_PAGINAS.SOLICITUD_AULA_MIGRACION_MATERIALES, "", "SI", "", "", "habilitarMigracion(this)", "", checkedMigracionMate, true, "", false, "Si")),

							(TagsHTML.inputRadio(PARAMETROS_PAGINAS.SOLICITUD_AULA_MIGRACION_MATERIALES, "", "NO", "", "", "habilitarMigracion(this)", "", !checkedMigracionMate, true, "", false, "No"))

					), false, false, "");

			// El bloque de migracion solo se muestra si se eligio migrar materiales
			html += "<div style=\"display:" + noneOblock + "\" id=\"divMigracion\">";

			// The left column holds the material choices and the right one holds migrWM, which may
			// be "".
			html += UtilsGetHtmlResponsivo.getHTMLDosColumnasIguales(htmlMigracion, migrWM);

			html += "      </div>\n";
		}

		// Same rule as materials, without the session flag: with nothing stored, Si is preselected
		// only when the request is not from the user. The remaining resource types repeat this
		// pattern.
		if (act != null && act.compareTo("SI") == 0) {
			boolean checkedMigracionActi = false;
			String migrarActi = (String) pagina.getSession().getAttribute(PARAMETROS_PAGINAS.SOLICITUD_AULA_MIGRACION_ACTIVIDADES);
			if (migrarActi == null) {
				if (!desdeUsuario)
					checkedMigracionActi = true;
			} else {
				if (migrarActi.compareTo("NO") == 0)
					checkedMigracionActi = false;
				else
					checkedMigracionActi = true;
			}
			html += UtilsGetHtmlResponsivo.getHTMLElementoForm(true, "", "Solo se podrán migrar actividades destinadas a todos los alumnos de la comisión. Las actividades grupales e individuales se descartan.", "Desea reutilizar las actividades",
					PARAMETROS_PAGINAS.SOLICITUD_AULA_MIGRACION_ACTIVIDADES,

					UtilsGetHtmlResponsivo.getHTMLDosColumnasIguales(

							(TagsHTML.inputRadio(PARAMETROS_PAGINAS.SOLICITUD_AULA_MIGRACION_ACTIVIDADES, "", "SI", "", "", "", "", checkedMigracionActi, true, "", false, "Si")),

							(TagsHTML.inputRadio(PARAMETROS_PAGINAS.SOLICITUD_AULA_MIGRACION_ACTIVIDADES, "", "NO", "", "", "", "", !checkedMigracionActi, true, "", false, "No"))

					), false, false, "");
		}

		if (eval != null && eval.compareTo("SI") == 0) {
			boolean checkedMigracionEval = false;
			String migrarEval = (String) pagina.getSession().getAttribute(PARAMETROS_PAGINAS.SOLICITUD_AULA_MIGRACION_EVALUACIONES);

			if (migrarEval == null) {
				if (!desdeUsuario)
					checkedMigracionEval = true;
			} else {
				if (migrarEval.compareTo("NO") == 0)
					checkedMigracionEval = false;
				else
					checkedMigracionEval = true;
			}

			html += UtilsGetHtmlResponsivo.getHTMLElementoForm(true, "",
					"Solo se podrán migrar evaluaciones que no hayan sido eliminadas del aula. Las evaluaciones resultantes no quedarán compartidas con ningún usuario y utilizan el mismo conjunto de preguntas del original, con lo cual las preguntas no pueden ser editadas. Los examenes que posean como alcance algunos alumnos serán migrados, quedando con alcance a todos, pero dicho valor podrá ser editado.",
					"Desea reutilizar las evaluaciones", PARAMETROS_PAGINAS.SOLICITUD_AULA_MIGRACION_EVALUACIONES + "_Evaluaciones",

					UtilsGetHtmlResponsivo.getHTMLDosColumnasIguales(

							(TagsHTML.inputRadio(PARAMETROS_PAGINAS.SOLICITUD_AULA_MIGRACION_EVALUACIONES, "", "SI", "", "", "", "", checkedMigracionEval, true, "", false, "Si")),

							(TagsHTML.inputRadio(PARAMETROS_PAGINAS.SOLICITUD_AULA_MIGRACION_EVALUACIONES, "", "NO", "", "", "", "", !checkedMigracionEval, true, "", false, "No"))

					), false, false, "");
		}

		if (foro != null && foro.compareTo("SI") == 0) {
			boolean checkedMigracionForo = false;
			String migrarForo = (String) pagina.getSession().getAttribute(PARAMETROS_PAGINAS.SOLICITUD_AULA_MIGRACION_FOROS);
			if (migrarForo == null) {
				if (!desdeUsuario)
					checkedMigracionForo = true;
			} else {
				if (migrarForo.compareTo("NO") == 0) {
					checkedMigracionForo = false;
				} else {
					checkedMigracionForo = true;
				}
			}

			html += UtilsGetHtmlResponsivo.getHTMLElementoForm(true, "", "Solo se podrán migrar los foros destinados a todos los alumnos del aula o comisión. Los foros grupales se descartan.", "Desea reutilizar los foros",
					PARAMETROS_PAGINAS.SOLICITUD_AULA_MIGRACION_FOROS,

					UtilsGetHtmlResponsivo.getHTMLDosColumnasIguales(

							(TagsHTML.inputRadio(PARAMETROS_PAGINAS.SOLICITUD_AULA_MIGRACION_FOROS, "", "SI", "", "", "", "", checkedMigracionForo, true, "", false, "Si")),

							(TagsHTML.inputRadio(PARAMETROS_PAGINAS.SOLICITUD_AULA_MIGRACION_FOROS, "", "NO", "", "", "", "", !checkedMigracionForo, true, "", false, "No"))

					), false, false, "");
		}

		if (calendario != null && calendario.compareTo("SI") == 0) {
			boolean checkedMigracionCale = false;
			String migrarCale = (String) pagina.getSession().getAttribute(PARAMETROS_PAGINAS.SOLICITUD_AULA_MIGRACION_CALENDARIOS);
			if (migrarCale == null) {
				if (!desdeUsuario)
					checkedMigracionCale = true;
			} else {
				if (migrarCale.compareTo("NO") == 0) {
					checkedMigracionCale = false;
				} else {
					checkedMigracionCale = true;
				}
			}

			html += UtilsGetHtmlResponsivo.getHTMLElementoForm(true, "", "Solo se migran eventos a nivel aula/comisión, sin eventos autogenerados por actividades o evaluaciones. Los eventos múltiples son migrados respetando su multiplicidad.", "Desea reutilizar los eventos de calendario",
					PARAMETROS_PAGINAS.SOLICITUD_AULA_MIGRACION_CALENDARIOS,

					UtilsGetHtmlResponsivo.getHTMLDosColumnasIguales(

							(TagsHTML.inputRadio(PARAMETROS_PAGINAS.SOLICITUD_AULA_MIGRACION_CALENDARIOS, "", "SI", "", "", "", "", checkedMigracionCale, true, "", false, "Si")),

							(TagsHTML.inputRadio(PARAMETROS_PAGINAS.SOLICITUD_AULA_MIGRACION_CALENDARIOS, "", "NO", "", "", "", "", !checkedMigracionCale, true, "", false, "No"))

					), false, false, "");
		}

		if (noticias != null && noticias.compareTo("SI") == 0) {
			boolean checkedMigracionNoti = false;
			String migrarNoti = (String) pagina.getSession().getAttribute(PARAMETROS_PAGINAS.SOLICITUD_AULA_MIGRACION_NOTICIAS);
			if (migrarNoti == null) {
				if (!desdeUsuario)
					checkedMigracionNoti = true;
			} else {
				if (migrarNoti.compareTo("NO") == 0) {
					checkedMigracionNoti = false;
				} else {
					checkedMigracionNoti = true;
				}
			}

			html += UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "", "", "Desea reutilizar las noticias", PARAMETROS_PAGINAS.SOLICITUD_AULA_MIGRACION_NOTICIAS,

					UtilsGetHtmlResponsivo.getHTMLDosColumnasIguales(

							(TagsHTML.inputRadio(PARAMETROS_PAGINAS.SOLICITUD_AULA_MIGRACION_NOTICIAS, "", "SI", "", "", "", "", checkedMigracionNoti, true, "", false, "Si")),

							(TagsHTML.inputRadio(PARAMETROS_PAGINAS.SOLICITUD_AULA_MIGRACION_NOTICIAS, "", "NO", "", "", "", "", !checkedMigracionNoti, true, "", false, "No"))

					), false, false, "");
		}

		if (faq != null && faq.compareTo("SI") == 0) {
			boolean checkedMigracionFaqs = false;
			String migrarFaqs = (String) pagina.getSession().getAttribute(PARAMETROS_PAGINAS.SOLICITUD_AULA_MIGRACION_FAQS);
			if (migrarFaqs == null) {
				if (!desdeUsuario)
					checkedMigracionFaqs = true;
			} else {
				if (migrarFaqs.compareTo("NO") == 0) {
					checkedMigracionFaqs = false;
				} else {
					checkedMigracionFaqs = true;
				}
			}

			html += UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "", "", "Desea reutilizar las preguntas frecuentes", PARAMETROS_PAGINAS.SOLICITUD_AULA_MIGRACION_FAQS,

					UtilsGetHtmlResponsivo.getHTMLDosColumnasIguales(

							(TagsHTML.inputRadio(PARAMETROS_PAGINAS.SOLICITUD_AULA_MIGRACION_FAQS, "", "SI", "", "", "", "", checkedMigracionFaqs, true, "", false, "Si")),

							(TagsHTML.inputRadio(PARAMETROS_PAGINAS.SOLICITUD_AULA_MIGRACION_FAQS, "", "NO", "", "", "", "", !checkedMigracionFaqs, true, "", false, "No"))

					), false, false, "");
		}

		if (pizarron != null && pizarron.compareTo("SI") == 0) {
			boolean checkedMigracionPiza = false;
			String migrarPiza = (String) pagina.getSession().getAttribute(PARAMETROS_PAGINAS.SOLICITUD_AULA_MIGRACION_PIZARRON);
			if (migrarPiza == null) {
				if (!desdeUsuario)
					checkedMigracionPiza = true;
			} else {
				if (migrarPiza.compareTo("NO") == 0) {
					checkedMigracionPiza = false;
				} else {
					checkedMigracionPiza = true;
				}
			}

			html += UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "", "", "Desea reutilizar los mensajes de pizarrón", PARAMETROS_PAGINAS.SOLICITUD_AULA_MIGRACION_PIZARRON,

					UtilsGetHtmlResponsivo.getHTMLDosColumnasIguales(

							(TagsHTML.inputRadio(PARAMETROS_PAGINAS.SOLICITUD_AULA_MIGRACION_PIZARRON, "", "SI", "", "", "", "", checkedMigracionPiza, true, "", false, "Si")),

							(TagsHTML.inputRadio(PARAMETROS_PAGINAS.SOLICITUD_AULA_MIGRACION_PIZARRON, "", "NO", "", "", "", "", !checkedMigracionPiza, true, "", false, "No"))

					), false, false, "");
		}

		if (infoAula != null && infoAula.compareTo("SI") == 0) {
			boolean checkedMigracionInfo = false;
			String migrarInfo = (String) pagina.getSession().getAttribute(PARAMETROS_PAGINAS.SOLICITUD_AULA_MIGRACION_INFORMACION);
			if (migrarInfo == null) {
				if (!desdeUsuario)
					checkedMigracionInfo = true;
			} else {
				if (migrarInfo.compareTo("NO") == 0) {
					checkedMigracionInfo = false;
				} else {
					checkedMigracionInfo = true;
				}
			}

			html += UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "", "", "Desea reutilizar la información del aula", PARAMETROS_PAGINAS.SOLICITUD_AULA_MIGRACION_INFORMACION,

					UtilsGetHtmlResponsivo.getHTMLDosColumnasIguales(

							(TagsHTML.inputRadio(PARAMETROS_PAGINAS.SOLICITUD_AULA_MIGRACION_INFORMACION, "", "SI", "", "", "", "", checkedMigracionInfo, true, "", false, "Si")),

							(TagsHTML.inputRadio(PARAMETROS_PAGINAS.SOLICITUD_AULA_MIGRACION_INFORMACION, "", "NO", "", "", "", "", !checkedMigracionInfo, true, "", false, "No"))

					), false, false, "");
		}

		// && binds tighter than ||, so each null-check/"SI" pair is grouped on its own. News, FAQ
		// and classroom information alone do not bring up the commission mapping.
		if (mate != null && mate.compareTo("SI") == 0 || act != null && act.compareTo("SI") == 0 || eval != null && eval.compareTo("SI") == 0
				|| foro != null && foro.compareTo("SI") == 0 || pizarron != null && pizarron.compareTo("SI") == 0
				|| calendario != null && calendario.compareTo("SI") == 0) {
			html += UtilsGetHtmlResponsivo.getHTMLAlertaMensajeInfo("", 
					"Por favor, indique la comisión destino para migrar la información que se encuentre en cada comisión del aula origen a la comisión deseada en el aula resultante.");

			
			String flecha = UtilsGetHtmlResponsivo.getHTMLPopoverIconoInformacion(ICONO_FA.FLECHA_DERECHA, "", "", "Se asocia con");
			// Lists the commissions of the source classroom, so cursoAClonar must be set before
			// this runs.
			Vector comisionesOrigen = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Comision", "nombre", "aulaCompuesta.id == " + cursoAClonar.getId());
			
						// Header row: the column labels are rendered as text inputs, and the arrow
						// popover sits next to the source label.
						String colt1 = UtilsGetHtmlResponsivo.getHTMLAgruparCampoAcl((TagsHTML.inputText("", "", "Comisión Origen", "", "", "", false, "", true, true)), flecha);
						String colt2 = TagsHTML.inputText("", "", "Comisión Destino", "", "", "", false, "", true, true);
						
						html += UtilsGetHtmlResponsivo.getHTMLDosColumnasIguales(colt1, colt2);
						
						// Cada comision del aula origen se asocia con una comision destino del aula nueva
						for (int i = 0; i < comisionesOrigen.size(); i++) {

							Comision com = (Comision) comisionesOrigen.elementAt(i);
							
									
										// The earlier choice is read from "DESTINO_COMISION_" plus
										// the commission id. The select rendered below is named
										// "DestinoComision_" plus the id.
										String ComSelect = (String) pagina.getSession().getAttribute("DESTINO_COMISION_" + com.getId());
										String opciones = "";
										// "cantidadComisiones" must be in the session as a numeric
										// string, or Integer.parseInt throws
										// NumberFormatException. If it is 0, the only option is
										// "Ninguna".
										int cantCom = Integer.parseInt((String) pagina.getSession().getAttribute("cantidadComisiones"));

										// Destination names are numbered from 1. For example, with
										// cantCom = 2 the options come from NOMBRE_COMISION + 1
										// and NOMBRE_COMISION + 2, followed by "Ninguna".
										for (int j = 1; j <= cantCom; j++) {

											String nombreComision = (String) pagina.getSession().getAttribute(PARAMETROS_PAGINAS.NOMBRE_COMISION + j);
											// Value and label are both the commission name, and
											// preselection needs an exact string match. Two
											// destinations with the same name would both be marked
											// selected.
											opciones += UtilsGenerarHtml.genererarHtmlOpcionSelect(nombreComision, nombreComision, ComSelect != null && ComSelect.compareTo(nombreComision) == 0);
										}

										// "Ninguna" is always the last option. With no stored
										// choice no option is marked, and the browser shows the
										// first destination.
										opciones += UtilsGenerarHtml.genererarHtmlOpcionSelect("Ninguna", "Ninguna", ComSelect != null && ComSelect.compareTo("Ninguna") == 0);

								String col1 = UtilsGetHtmlResponsivo.getHTMLAgruparCampoAcl((TagsHTML.inputText("", "", com.getNombre(), "", "", "", false, "", true, true)), flecha);
						String col2 = TagsHTML.inputSelect("DestinoComision_" + com.getId(), "", "", "", "", "", true, "", false, opciones);

								html += UtilsGetHtmlResponsivo.getHTMLDosColumnasIguales(col1, col2);

							}
		}
		return html;
	}

}
