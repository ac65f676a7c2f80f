package helpers.evaluacion;
import comun.constantes.ICONO_FA;
import comun.constantes.TIPO_PREGUNTA;

import helpers.Helper;
import java.util.Iterator;
import java.util.Set;
import java.util.Vector;

import persistencia.dominio.Archivo;
import persistencia.dominio.Evaluacion;
import persistencia.dominio.Frase;
import persistencia.dominio.PAsociacion;
import persistencia.dominio.PCompletarFrase;
import persistencia.dominio.PFormatoTabla;
import persistencia.dominio.POpcionMultiple;
import persistencia.dominio.PreguntaEx;
import persistencia.dominio.Puntuacion;
import persistencia.dominio.RespuestaEx;
import persistencia.dominio.RespuestaExOrdenOpcion;
import server.evaluacion.ControlEvaluacion;
import utils.TagsHTML;
import utils.Utils;
import utils.UtilsGetHtmlResponsivo;

public class HelperEvaluacion extends Helper {
	private ControlEvaluacion controlEA;

	
	public String getHTMLDatosPuntajes(Long idExamen, boolean esExamen, String tipoExamen, Evaluacion examen)
			throws Exception {
		String html = "";
		try {
			double puntAsign = this.controlEA.cantPuntajeAsignado(idExamen, esExamen);
			// Scores are on a fixed 10-point scale; a negative remainder means more than 10 points
			// are assigned, and the red display below is chosen from this value.
			double resto = Utils.redondear(10.0D - puntAsign, 3);
			html = html + "<br/><fieldset><legend>Puntaje</legend>\n";
			if (examen.isPregsAleatorias()) {
				double puntPO = Utils.redondear(this.controlEA.cantPuntajeAsignadoPregsObligatorias(idExamen, tipoExamen),
						3);
				html = html + UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Total:", "<b>10 Puntos.</b>", false, "");
				if (examen.getCantidadPObligatorias() > 0) {
					html = html + UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Asignado a Preguntas Obligatorias:",
							new StringBuilder("<b>").append(puntPO).append(" Puntos.</b>").toString(), false, "");
				}
				// Every random question gets an equal share of what the mandatory ones leave.
				// Example: 4 points on mandatory questions and 3 random questions give (10 - 4) /
				// 3 = 2.0 points each. A random count of zero divides a double by zero, which
				// yields Infinity or NaN rather than throwing.
				double puntPA = Utils.redondear((10.0D - puntPO) / examen.getCantidadPAleatorias(), 2);
				html = html + UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Asignado a Cada Pregunta Aleatoria:",
						new StringBuilder("<b>").append(puntPA).append(" Puntos.</b>").toString(), true,
						"&nbsp;&nbsp;<b><math><mrow><mtext>Puntaje</mtext><mo>=</mo><mfrac><mrow><mrow><mtext>Puntaje Total</mtext></mrow><mo>-</mo><mrow><mtext>Puntaje Preguntas Obligatorias</mtext></mrow></mrow><mrow><mtext>Cantidad Preguntas Aleatorias</mtext></mrow></mfrac></mrow></math></b>");

				Set preguntas = examen.getPreguntas();
				Iterator pregEx = preguntas.iterator();
				int cantActPO = 0;
				int cantActPA = 0;
				// Counts the questions actually attached to this exam, split by whether their
				// score for this exam is marked mandatory. The mandatory count is gathered but not
				// used below.
				while (pregEx.hasNext()) {
					PreguntaEx preg = (PreguntaEx) pregEx.next();
					if (preg.getPuntuacionPorId(idExamen).isObligatoria())
						cantActPO++;
					else {
						cantActPA++;
					}
				}

				// Fewer random questions may exist than the exam asks for, so the total uses the
				// smaller number. Example: 5 requested, 3 attached, puntPA 2.0 and puntPO 4 give 4
				// + 2.0 * 3 = 10.0.
				int cantPregsAleat = examen.getCantidadPAleatorias();
				if (examen.getCantidadPAleatorias() > cantActPA) {
					cantPregsAleat = cantActPA;
				}
				double puntAsigTotal = Utils.redondear(puntPO + puntPA * cantPregsAleat, 3);
				// The colour comes from the plain assigned sum (resto), not from puntAsigTotal
				// shown in this row.
				if (resto >= 0.0D)
					html = html + UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Asignado Total:",
							new StringBuilder("<b>").append(puntAsigTotal).append(" Puntos.</b>").toString(), false, "");
				else {
					html = html + "<font color=\"#ff0000\">";
					html = html + UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Asignado Total:",
							new StringBuilder("<b>").append(puntAsigTotal).append(" Puntos.</b>").toString(), false, "");

					html = html + "</font>";
				}
			} else {
				// Carries the assigned sum in the form so the page can read it without another
				// request.
				html = html + TagsHTML.inputHidden("puntajeTotal", "", String.valueOf(puntAsign));
				String col1 = "<b>Total: 10 Puntos.</b>\n";
				// When over 10 points, the "Sin Asignar" column is dropped and only the assigned
				// value is shown, in red.
				if (resto >= 0.0D)
					html = html + UtilsGetHtmlResponsivo.getHTMLTresColumnasIguales(col1,
							new StringBuilder("<b>Asignado: ").append(puntAsign).append(" Puntos.</b>").toString(),
							new StringBuilder("<b>Sin Asignar: ").append(resto).append(" Puntos.</b>").toString());
				else {
					html = html + UtilsGetHtmlResponsivo.getHTMLDosColumnasIguales(col1,
							new StringBuilder("<b style=\"color:#ff0000\">Asignado: ").append(puntAsign).append(" Puntos.</b>")
									.toString());
				}
			}
			html = html + "</fieldset>\n";
			return html;
		} catch (Exception ex) {
			Utils.generarExcepcion(ex, this.getClass().getSimpleName() + ".java", "getHTMLDatosPuntajes");
		}
		return "";
	}
	/**
	 * Builds one anchor per answer linking to "#pregunta_N", numbered from 1 in vector order.
	 * Status and grade icons are added only when idExFin is non-null.
	 */
	public String getHTMLIndiceVerPreguntas(Vector respuestas, Long idExFin) throws Exception {
		String html = "";
		try {
			html += "<div class=\"row2\">\n";
			for (int i = 0; i < respuestas.size(); i++) {				
				RespuestaEx resp = (RespuestaEx) respuestas.elementAt(i);
				// Texto ALT
				String title = "";
				String icono = "";
				String clase = "btn btn-regular t2 col-xs-1";			
				String iconoCalificar = "";
				String iconoCalificacion = "";
				if (idExFin != null) {
					if (resp.getFecha() != null) {
						title = "Respuesta realizada";
						icono = TagsHTML.icon("far fa-file-alt icono", 1, "", "", "");
						// An answer with a date but empty content was only viewed, so it is shown
						// as unanswered with a different icon.
						boolean soloVisualizoRta = esRespuestaVacia(resp.getPreg(),resp);
						if (soloVisualizoRta) {
							title = "Sin responder";
							icono = TagsHTML.icon("far fa-file-alt iconodos", 1, "", "", "");
						} 
					} else {
						title = "Pregunta sin visualizar";
						icono = TagsHTML.icon(ICONO_FA.NO_VISTO+" iconotres", 1, "", "", "");
					}	
					iconoCalificacion = "";
					iconoCalificar = "";
					Puntuacion puntuacion = resp.getPreg().getPuntuacionPorId(resp.getEvaluacionFinalizadaConRespuestas().getEvaluacion().getId());

					// Exact double comparison: full marks only when the grade equals the
					// question's value, partial when strictly between 0 and that value, and
					// everything else, including zero or negative grades, gets the red icon.
					if(resp.getNota() == puntuacion.getValor()) { 
						iconoCalificacion = TagsHTML.icon( ICONO_FA.ESPACIO+ICONO_FA.CORRECTO, 1, "", "", "color:green");
					}
					else if(resp.getNota() > 0 && resp.getNota()<puntuacion.getValor()){
						iconoCalificacion = TagsHTML.icon(ICONO_FA.ESPACIO+ ICONO_FA.PRECAUCION, 1, "", "", "color:yellow");
					}
					else {
						iconoCalificacion = TagsHTML.icon(ICONO_FA.ESPACIO+ICONO_FA.VIRUS_SIN_ANALIZAR, 1, "", "", "color:red");

					}
					// Open-answer questions get an extra edit icon, as they need manual grading.
					if (resp.getPreg().getTipoPreg().compareTo(TIPO_PREGUNTA.RESPUESTA_ABIERTA) == 0) {
						iconoCalificar = TagsHTML.icon(ICONO_FA.ESPACIO+ICONO_FA.EDITAR, 1, "", "", "");
					}
				}
				
				// The status title set above is overwritten here, so every anchor ends up titled
				// "Ver pregunta N".
				title = "Ver pregunta "+(i+1);
				html += "<a id=\"indice_"+ (i + 1) + "\" class=\"" +clase+" col-xs-1\" title=\""+title+"\" href=\"#pregunta_" + (i + 1) + "\" >" + (i + 1) + icono + iconoCalificacion + iconoCalificar + "</a>\n";
			}
			html += "</div>";
			}
			 catch (Exception ee) {
			Utils.generarExcepcion(ee, getClass().getSimpleName() + ".java", "getHTMLIndiceVerPreguntas");
		}
		return html;
	}
	/**
	 * Renders a student's answer according to the question type; missing or empty parts are shown
	 * as "-------". The question is cast to the subclass matching its type, so the type code and
	 * the runtime class must agree.
	 */
	public String imprimirTipoRespuesta(PreguntaEx preg, RespuestaEx rta) throws Exception {
		String html = "";
		try {
			// Asociotermino
			if (preg.getTipoPreg().compareTo(TIPO_PREGUNTA.ASOCIACION_TERMINOS) == 0) {
				PAsociacion pAT = (PAsociacion) preg;
				Vector frasesA = ordenarFrases(pAT.getParejaA());
				Vector frasesResp = ordenarFrases(rta.getConjRespuesta());
				for (int i = 1; i <= frasesA.size(); i++) {
					String listaA = ((Frase) frasesA.elementAt(i - 1)).getTexto();
					Archivo imgA = ((Frase) frasesA.elementAt(i - 1)).getAdjunto();
					String resp = "-------";
					if (i <= frasesResp.size()) {
						String texto = ((Frase) frasesResp.elementAt(i - 1)).getTexto();
						// The literal text "null" is treated like an empty answer.
						if ((texto != null) && (texto.length() > 0) && (texto.compareTo("null") != 0)) {
							resp = escaparHtml(((Frase) frasesResp.elementAt(i - 1)).getTexto());
						}
					}
					html += "  <b>Pareja " + i + ": </b>" + listaA + "<br/>";
					if (imgA != null)
						html += "  <b>Adjunto pareja " + i + ": </b>" + listaA + imgA.getNombre() + "<br/>";
					html += "  <b>Respuesta asociada: </b>" + resp + "<br/>";
				}
			}
			// completarfrase
			if (preg.getTipoPreg().compareTo(TIPO_PREGUNTA.COMPLETAR_FRASE) == 0) {
				PCompletarFrase pCF = (PCompletarFrase) preg;
				String texto = pCF.getTexto();

				// Newlines become <br/> before blanks are located, so fixed segments keep their
				// line breaks.
				texto = texto.replaceAll("\n", "<br/>");
				int posic = -1;
				Vector textoFijo = new Vector();
				int i = 1;
				boolean seguir = true;
				// Splits the text at bracketed blanks: each "[...]" closes the fixed segment
				// before it. N blanks produce N+1 segments. Example: "A [x] B [y] C" gives "A ", "
				// B ", " C". If a ']' is missing, posic becomes -1 and the search starts over from
				// the beginning.
				while ((posic < texto.length()) && (seguir)) {
					int a = texto.indexOf('[', posic);
					if (a != -1) {
						textoFijo.addElement(texto.substring(posic + 1, a));
						posic = texto.indexOf(']', a + 1);
						i++;
					} else {
						textoFijo.addElement(texto.substring(posic + 1, texto.length()));
						seguir = false;
					}
				}
				Vector conjResp = ordenarFrases(rta.getConjRespuesta());
				String textoComp = "";
				// Blank j is filled with the j-th answer phrase after sorting. The final segment
				// is appended after the loop with no blank following it.
				for (int j = 0; j < textoFijo.size() - 1; j++) {
					String suRta = "";
					if (conjResp.size() > j) {
						suRta = ((Frase) conjResp.elementAt(j)).getTexto();
					}
					if ((suRta == null) || (suRta.compareTo("") == 0)) {
						suRta = "-------";
					} else {
						suRta = escaparHtml(suRta);
					}
					textoComp += textoFijo.elementAt(j) + suRta + " ";
				}
				textoComp += textoFijo.elementAt(textoFijo.size() - 1);
				html += "    <b> Frase completa: </b>" + textoComp + "<br/>";
			}
			// formatotabla
			if (preg.getTipoPreg().compareTo(TIPO_PREGUNTA.FORMATO_TABLA) == 0) {
				PFormatoTabla pft = (PFormatoTabla) preg;
				Vector preguntasFT = ordenarFrases(pft.getPreguntas());
				Vector respAlumno = ordenarFrases(rta.getConjRespuesta());
				// Uses the question's declared count, so the sorted phrase list must hold at least
				// that many entries.
				for (int i = 1; i <= pft.getCantPreguntas(); i++) {
					String pregFT = ((Frase) preguntasFT.elementAt(i - 1)).getTexto();
					String suRta = "-------";
					if (i <= respAlumno.size()) {
						String texto = ((Frase) respAlumno.elementAt(i - 1)).getTexto();
						if ((texto != null) && (texto.length() > 0) && (texto.compareTo("null") != 0)) {
							suRta = escaparHtml(((Frase) respAlumno.elementAt(i - 1)).getTexto());
						}
					}
					html += " <b>Pregunta " + i + ": </b>" + pregFT + "<br/>";
					html += "  <b>Respuesta de pregunta " + i + ": </b>" + suRta + "<br/>";
				}
			}
			// numericacalculada
			if (preg.getTipoPreg().compareTo(TIPO_PREGUNTA.NUMERICA_CALCULADA) == 0) {
				String resp = "-------";
				if (rta.getRespuesta().length() > 0) {
					resp = escaparHtml(rta.getRespuesta());
				}
				html += "  <b>Respuesta num&eacute;rica: </b>" + resp + "<br/>";
			}
			// opcionmultiple //multirta
			if (preg.getTipoPreg().compareTo(TIPO_PREGUNTA.OPCION_MULTIPLE) == 0) {
				POpcionMultiple preg2 = (POpcionMultiple) preg;
				// For single-answer questions the response stores the chosen phrase's id as text,
				// and it is matched against each option's id.
				String idFrase = rta.getRespuesta();
				String opcSel = "-------";
				String adjOpc = "";
				Vector opciones = ordenarFrases(preg2.getOpciones());
				if (preg2.isUnaRespuesta()) {
					for (int i = 1; i <= opciones.size(); i++) {
						Frase fr = (Frase) opciones.elementAt(i - 1);
						if (idFrase.compareTo(fr.getId() + "") == 0) {
							opcSel = fr.getTexto();
							if (fr.getAdjunto() != null) {
								adjOpc = fr.getAdjunto().getNombre();
							}
						}
					}
					html += "  <b>Opci&oacute;n seleccionada: </b>" + opcSel + "<br/>";
					if (adjOpc.compareTo("") != 0) {
						html += "  <b>Adjunto opci&oacute;n: </b>" + adjOpc + "<br/>";
					}
				} else {
					Vector frasesResp = ordenarFrases(rta.getConjRespuesta());
					for (int k = 0; k < frasesResp.size(); k++) {
						Frase frRta = (Frase) frasesResp.elementAt(k);
						String opcSelMulti = "-------";
						String adjOpcMulti = "";
						// Loads the per-response option order once for every selected phrase. In
						// multi-answer mode each phrase's text holds an option id.
						Vector ordenFr = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.RespuestaExOrdenOpcion", "orden", "respuestaEx.id==" + rta.getId());
						for (int i = 0; i < ordenFr.size(); i++) {
							RespuestaExOrdenOpcion respOrd = (RespuestaExOrdenOpcion) ordenFr.elementAt(i);
							if (frRta.getTexto().compareTo(respOrd.getFrase().getId() + "") == 0) {
								opcSelMulti = respOrd.getFrase().getTexto();
								if (respOrd.getFrase().getAdjunto() != null) {
									adjOpcMulti = respOrd.getFrase().getAdjunto().getNombre();
								}
							}
						}
						html += "  <b>Opci&oacute;n seleccionada: </b>" + opcSelMulti + "<br/>";
						if (adjOpcMulti.compareTo("") != 0) {
							html += "  <b>Adjunto opci&oacute;n: </b>" + adjOpcMulti + "<br/>";
						}
					}
				}
			}
			// respuesta abierta
			if (preg.getTipoPreg().compareTo(TIPO_PREGUNTA.RESPUESTA_ABIERTA) == 0) {
				String resp = "-------";
				if (rta.getRespuesta().length() > 0) {
					resp = escaparHtml(rta.getRespuesta());
				}
				html += "  <b>Respuesta: </b>" + resp + "<br/>";
			}
			if ((preg.getTipoPreg().compareTo(TIPO_PREGUNTA.RESPUESTA_CERRADA) == 0)
					|| (preg.getTipoPreg().compareTo(TIPO_PREGUNTA.VERDADERO_FALSO) == 0)) {
				String resp = "-------";
				if (rta.getRespuesta().length() > 0) {
					resp = escaparHtml(rta.getRespuesta());
				}
				html += "  <b>Respuesta: </b>" + resp + "<br/>";
			}
		} catch (Exception ee) {
			// The reported method name differs from this method's own name, so search logs for
			// "imprimirRespuestasExamen".
			Utils.generarExcepcion(ee, getClass().getSimpleName() + ".java", "imprimirRespuestasExamen");
		}
		return html;
	}

	/**
	 * Escapes the five HTML-special characters so student-typed text can't inject markup. A null
	 * input is returned as null.
	 */
	private static String escaparHtml(String s) {
		if (s == null) {
			return s;
		}
		StringBuilder sb = new StringBuilder(s.length());
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			switch (c) {
			case '<': sb.append("&lt;"); break;
			case '>': sb.append("&gt;"); break;
			case '&': sb.append("&amp;"); break;
			case '"': sb.append("&quot;"); break;
			case '\'': sb.append("&#39;"); break;
			default: sb.append(c);
			}
		}
		return sb.toString();
	}


}
