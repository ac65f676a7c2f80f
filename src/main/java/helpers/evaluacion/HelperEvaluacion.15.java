package helpers.evaluacion;

import comun.constantes.PARAMETROS_PAGINAS;
import comun.constantes.TIPO_PREGUNTA;

import helpers.Helper;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.Vector;
import persistencia.dominio.CategoriaPregunta;
import persistencia.dominio.Evaluacion;
import persistencia.dominio.Frase;
import persistencia.dominio.PAsociacion;
import persistencia.dominio.PCompletarFrase;
import persistencia.dominio.PFormatoTabla;
import persistencia.dominio.PNumericaCalculada;
import persistencia.dominio.POpcionMultiple;
import persistencia.dominio.PRespuestaCerrada;
import persistencia.dominio.PVerdaderoFalso;
import persistencia.dominio.PreguntaEx;
import persistencia.dominio.RespuestaEx;
import server.evaluacion.ControlEvaluacion;
import utils.Utils;
import utils.UtilsGetHtmlResponsivo;

public class HelperEvaluacion extends Helper {

    private ControlEvaluacion controlEA;

    /**
     * Rebuilds the answer to question i (0-based) from the hidden "oculto_" fields of the page.
     * Field names use i + 1, so question 0 reads "oculto_" + prefix + "1" + suffix. Types that
     * take several parts fill the set, and the rest fill the single string. If anything throws,
     * the error is reported and null is returned.
     */
    public RespuestaEx obtenerRespuestaOculta(String tipoPreg, PreguntaEx preg, int i) throws Exception {
        try {
            String respuesta = "";
            RespuestaEx resp = new RespuestaEx();
            Set conjResp = null;
            if (tipoPreg.compareTo(TIPO_PREGUNTA.ASOCIACION_TERMINOS) == 0) {
                conjResp = new HashSet();
                // Term pairs 1 and 2 are always added, even when their parameter is missing, so
                // the set always holds at least two phrases.
                String rtaAT1 = pagina.getParameter(new StringBuffer("oculto_").append(PARAMETROS_PAGINAS.RTA_AT).append(i + 1).append("1").toString());
                String rtaAT2 = pagina.getParameter(new StringBuffer("oculto_").append(PARAMETROS_PAGINAS.RTA_AT).append(i + 1).append("2").toString());
                Frase fr1 = new Frase(1, rtaAT1);
                Frase fr2 = new Frase(2, rtaAT2);
                conjResp.add(fr1);
                conjResp.add(fr2);
                // Later parts are read in sequence from suffix 3 and stop at the first missing
                // parameter. Each phrase's order matches its suffix: the field ending in 3 becomes
                // Frase(3, ...).
                String rtaAT_j = pagina.getParameter(new StringBuffer("oculto_").append(PARAMETROS_PAGINAS.RTA_AT).append(i + 1).append("3").toString());
                int k = 4;
                while (rtaAT_j != null) {
                    Frase frJ = new Frase(k - 1, rtaAT_j);
                    conjResp.add(frJ);
                    rtaAT_j = pagina.getParameter(new StringBuffer("oculto_").append(PARAMETROS_PAGINAS.RTA_AT).append(i + 1).append(k).toString());
                    k++;
                }
            }
            if (tipoPreg.compareTo(TIPO_PREGUNTA.COMPLETAR_FRASE) == 0) {
                conjResp = new HashSet();
                // Blanks are trimmed so surrounding spaces don't affect the comparison when
                // grading.
                String rtaCF = pagina.getParameter(new StringBuffer("oculto_").append(PARAMETROS_PAGINAS.RTA_CF).append(i + 1).append("1").toString());
                if (rtaCF != null) {
                    rtaCF = rtaCF.trim();
                }
                Frase fr1 = new Frase(1, rtaCF);
                conjResp.add(fr1);
                String rtaCF_j = pagina.getParameter(new StringBuffer("oculto_").append(PARAMETROS_PAGINAS.RTA_CF).append(i + 1).append("2").toString());
                // Same scan as for term association, starting at blank 2 and stopping at the first
                // gap.
                int k = 3;
                while (rtaCF_j != null) {
                    Frase frJ = new Frase(k - 1, rtaCF_j.trim());
                    conjResp.add(frJ);
                    rtaCF_j = pagina.getParameter(new StringBuffer("oculto_").append(PARAMETROS_PAGINAS.RTA_CF).append(i + 1).append(k).toString());
                    k++;
                }
            }
            if (tipoPreg.compareTo(TIPO_PREGUNTA.NUMERICA_CALCULADA) == 0) {
                respuesta = pagina.getParameter("oculto_" + PARAMETROS_PAGINAS.RTA_NC + (i + 1));
            }
            if (tipoPreg.compareTo(TIPO_PREGUNTA.OPCION_MULTIPLE) == 0) {
                POpcionMultiple pregOM = (POpcionMultiple) preg;
                if (pregOM.isUnaRespuesta() == false) {
                    conjResp = new HashSet();
                    // Only checked options are stored, numbered consecutively. If options 1 and 3
                    // of 4 are checked, the set gets Frase(1, opt1) and Frase(2, opt3); the text
                    // is what the page submitted for that option.
                    int nro = 1;
                    for (int opc = 1; opc <= pregOM.getCantOpciones(); opc++) {
                        String opcion = pagina.getParameter(new StringBuffer("oculto_").append(PARAMETROS_PAGINAS.RTA_OM).append(i + 1).append("_").append(opc).toString());
                        if (opcion != null) {
                            Frase fr1 = new Frase(nro, opcion);
                            conjResp.add(fr1);
                            nro++;
                        }
                    }
                } else {
                    // With a single answer, one field (with no "_opc" suffix) holds the chosen
                    // value.
                    respuesta = pagina.getParameter(new StringBuffer("oculto_").append(PARAMETROS_PAGINAS.RTA_OM).append(i + 1).toString());
                }
            }
            if (tipoPreg.compareTo(TIPO_PREGUNTA.RESPUESTA_ABIERTA) == 0) {
                respuesta = pagina.getParameter(new StringBuffer("oculto_").append(PARAMETROS_PAGINAS.RTA_RA).append(i + 1).toString());
            }
            if (tipoPreg.compareTo(TIPO_PREGUNTA.RESPUESTA_CERRADA) == 0) {
                respuesta = pagina.getParameter(new StringBuffer("oculto_").append(PARAMETROS_PAGINAS.RTA_RC).append(i + 1).toString());
                if (respuesta != null) {
                    respuesta = respuesta.trim();
                }
            }
            if (tipoPreg.compareTo(TIPO_PREGUNTA.VERDADERO_FALSO) == 0) {
                respuesta = pagina.getParameter(new StringBuffer("oculto_").append(PARAMETROS_PAGINAS.RTA_VF).append(i + 1).toString());
            }
            if (tipoPreg.compareTo(TIPO_PREGUNTA.FORMATO_TABLA) == 0) {
                conjResp = new HashSet();
                // Table rows use the suffix "_Pr" + row number; rows are read from 1 until the
                // first missing one.
                String rtaFT1 = pagina.getParameter(new StringBuffer("oculto_").append(PARAMETROS_PAGINAS.RTA_FT).append(i + 1).append("_Pr1").toString());
                Frase fr1 = new Frase(1, rtaFT1);
                conjResp.add(fr1);
                String rtaFT_j = pagina.getParameter(new StringBuffer("oculto_").append(PARAMETROS_PAGINAS.RTA_FT).append(i + 1).append("_Pr2").toString());
                int k = 3;
                while (rtaFT_j != null) {
                    Frase frJ = new Frase(k - 1, rtaFT_j);
                    conjResp.add(frJ);
                    rtaFT_j = pagina.getParameter(new StringBuffer("oculto_").append(PARAMETROS_PAGINAS.RTA_FT).append(i + 1).append("_Pr").append(k).toString());
                    k++;
                }
            }
            resp.setTipoPreg(tipoPreg);
            resp.setConjRespuesta(conjResp);
            // A missing single answer is stored as "", so grading can compare strings without null
            // checks. Multi-part types also end with "".
            if (respuesta != null) {
                resp.setRespuesta(respuesta);
            } else {
                resp.setRespuesta("");
            }
            return resp;
        } catch (Exception ee) {
            Utils.generarExcepcion(ee, new StringBuffer(getClass().getSimpleName()).append(".java").toString(), "obtenerRespuestaOculta");
            return null;
        }
    }

    /**
     * Returns the score earned by one answer. Partial credit is rounded to 2 decimals. Unknown
     * types, wrong answers and any exception give 0, because the error is reported and the method
     * falls through to return notaPreg.
     */
    public double obtenerCalifRespuesta(Long idExamen, RespuestaEx resp, PreguntaEx preg) throws Exception {
        double notaPreg = 0;
        try {
            String tipoPreg = resp.getTipoPreg();
            if (tipoPreg.compareTo(TIPO_PREGUNTA.ASOCIACION_TERMINOS) == 0) {
                PAsociacion preg2 = (PAsociacion) (preg);
                // Both sides are put in order so that the i-th correct term is compared with the
                // i-th submitted term. Missing or null submissions count as "".
                Vector frasesB = ordenarFrases(preg2.getParejaB());
                Vector frasesRta = ordenarFrases(resp.getConjRespuesta());
                int cantOpcCorr = 0;
                for (int i = 0; i < frasesB.size(); i++) {
                    String rtaCorr_i = ((Frase) frasesB.elementAt(i)).getTexto();
                    String rta_i = "";
                    if (frasesRta.size() > i) {
                        rta_i = ((Frase) frasesRta.elementAt(i)).getTexto();
                    }
                    if (rta_i == null) {
                        rta_i = "";
                    }
                    if (rta_i.compareTo(rtaCorr_i) == 0) {
                        cantOpcCorr++;
                    }
                }
                // Score is proportional to matched terms: worth 10, with 3 of 4 matched, 10 * 3 /
                // 4 = 7.5.
                double nota = ((preg2.getPuntuacionPorId(idExamen).getValor() * cantOpcCorr) / preg2.getCantOpciones());
                notaPreg = Utils.redondear(nota, 2);
            }
            if (tipoPreg.compareTo(TIPO_PREGUNTA.COMPLETAR_FRASE) == 0) {
                PCompletarFrase preg2 = (PCompletarFrase) (preg);
                Vector bco = ordenarFrases(preg2.getBlancos());
                Vector frasesRta = ordenarFrases(resp.getConjRespuesta());
                int cantOpcCorr = 0;
                for (int i = 0; i < bco.size(); i++) {
                    String rtaCorr_i = ((Frase) bco.elementAt(i)).getTexto();
                    String rta_i = "";
                    if (frasesRta.size() > i) {
                        rta_i = ((Frase) frasesRta.elementAt(i)).getTexto();
                    }
                    if (rta_i == null) {
                        rta_i = "";
                    }
                    // The match ignores accents and letter case, so "Árbol" equals "arbol".
                    if (eliminarAcentos(rta_i).compareToIgnoreCase(eliminarAcentos(rtaCorr_i)) == 0) {
                        cantOpcCorr++;
                    }
                }
                // The divisor is the number of submitted phrases, not the number of blanks. With 2
                // submitted and 1 right, 10 * 1 / 2 = 5.
                double nota = ((preg2.getPuntuacionPorId(idExamen).getValor() * cantOpcCorr) / frasesRta.size());
                notaPreg = Utils.redondear(nota, 2);
            }
            if (tipoPreg.compareTo(TIPO_PREGUNTA.NUMERICA_CALCULADA) == 0) {
                PNumericaCalculada preg2 = (PNumericaCalculada) (preg);
                double rta = 0;
                // An empty or non-numeric answer leaves rta at 0. When the expected result is
                // itself 0, rta is set to -1 so that such an answer cannot match.
                if (resp.getRespuesta().compareTo("") != 0) {
                    try {
                        rta = Double.parseDouble(resp.getRespuesta());
                    } catch (Exception ex) {
                        if (preg2.getRespuesta() == 0) {
                            rta = -1;
                        }
                    }
                } else {
                    if (preg2.getRespuesta() == 0) {
                        rta = -1;
                    }
                }
                // Exact double equality: only an answer that parses to exactly the stored value
                // earns the points.
                if (rta == preg2.getRespuesta()) {
                    notaPreg = preg2.getPuntuacionPorId(idExamen).getValor();
                }
            }
            if (tipoPreg.compareTo(TIPO_PREGUNTA.OPCION_MULTIPLE) == 0) {
                POpcionMultiple preg2 = (POpcionMultiple) (preg);
                Vector opciones = ordenarFrases(preg2.getOpciones());
                if (preg2.isUnaRespuesta()) {
                    Frase frCorr = null;
                    // The correct option is the one with order 1. The submitted answer must be
                    // that option's id written as a string.
                    Iterator it = preg2.getOpciones().iterator();
                    while (it.hasNext()) {
                        Frase fr = (Frase) it.next();
                        if (fr.getOrden() == 1) {
                            frCorr = fr;
                        }
                    }
                    if (resp.getRespuesta().compareTo(String.valueOf(frCorr.getId())) == 0) {
                        notaPreg = preg2.getPuntuacionPorId(idExamen).getValor();
                    }
                } else {
                    Vector frasesRta = ordenarFrases(resp.getConjRespuesta());
                    // Checking as many boxes as there are options always scores 0, so selecting
                    // everything cannot earn points.
                    if (frasesRta.size() != opciones.size()) {
                        int cantOpcIncorr = 0;
                        int cantOpcCorr = 0;
                        Set idsSeleccionados = new HashSet();
                        for (int i = 0; i < frasesRta.size(); i++) {
                            String id_frase_sel = ((Frase) frasesRta.elementAt(i)).getTexto();
                            // A repeated id is counted only once, so it cannot add extra credit.
                            if (!idsSeleccionados.add(id_frase_sel)) {
                                continue;
                            }
                            boolean correcta = false;
                            for (int j = 0; j < opciones.size() && correcta == false; j++) {
                                Frase fr = (Frase) opciones.elementAt(j);
                                // An option counts as correct when its order is at most
                                // getRespuestaCorrecta(), so the correct options are the first
                                // ones in order.
                                if (id_frase_sel.compareTo(fr.getId().toString()) == 0 && fr.getOrden() <= preg2.getRespuestaCorrecta()) {
                                    correcta = true;
                                }
                            }
                            if (correcta) {
                                cantOpcCorr++;
                            } else {
                                cantOpcIncorr++;
                            }
                        }
                        double valorPreg = preg2.getPuntuacionPorId(idExamen).getValor();
                        // Credit is shared among the correct options: worth 10 with 2 correct,
                        // picking 1 of them gives 5. Wrong picks do not subtract here.
                        double nota = (valorPreg * cantOpcCorr) / (double) preg2.getRespuestaCorrecta();
                        notaPreg = Utils.redondear(nota, 2);
                        // all correct options chosen but also some wrong ones: half the score
                        if (nota == valorPreg && cantOpcIncorr > 0) {
                            notaPreg = Utils.redondear(nota / (double) 2, 2);
                        }
                    } else {
                        notaPreg = 0;
                    }
                    frasesRta.size();
                    preg2.getRespuestaCorrecta();
                }
            }
            if (tipoPreg.compareTo(TIPO_PREGUNTA.RESPUESTA_CERRADA) == 0) {
                String rta = resp.getRespuesta();
                PRespuestaCerrada preg2 = (PRespuestaCerrada) (preg);
                // Compared ignoring accents and case, the same way as for completing a phrase.
                if (eliminarAcentos(rta).compareToIgnoreCase(eliminarAcentos(preg2.getRespuesta())) == 0) {
                    notaPreg = preg2.getPuntuacionPorId(idExamen).getValor();
                }
            }
            if (tipoPreg.compareTo(TIPO_PREGUNTA.VERDADERO_FALSO) == 0) {
                PVerdaderoFalso preg2 = (PVerdaderoFalso) (preg);
                boolean rtacorr = preg2.getRespuesta();
                if (rtacorr) {
                    // Only the exact strings "verdadero" and "falso" are recognised.
                    if (resp.getRespuesta().compareTo("verdadero") == 0) {
                        notaPreg = preg2.getPuntuacionPorId(idExamen).getValor();
                    }
                } else {
                    if (resp.getRespuesta().compareTo("falso") == 0) {
                        notaPreg = preg2.getPuntuacionPorId(idExamen).getValor();
                    }
                }
            }
            if (tipoPreg.compareTo(TIPO_PREGUNTA.FORMATO_TABLA) == 0) {
                PFormatoTabla preg2 = (PFormatoTabla) (preg);
                Vector respuestasAl = ordenarFrases(resp.getConjRespuesta());
                Vector respCorr = ordenarFrases(preg2.getRespCorrectas());
                Vector respuestas = ordenarFrases(preg2.getRespuestas());
                int cantPregCorr = 0;
                // The loop runs over the submitted rows, and each row is compared with the correct
                // entry at the same position.
                for (int j = 0; j < respuestasAl.size(); j++) {
                    Frase frRtaCorr = (Frase) respCorr.elementAt(j);
                    String rta = frRtaCorr.getTexto();
                    // the number of the correct answer follows a 10-character prefix
                    rta = rta.substring(10, rta.length());
                    // Converted to a 1-based index into the ordered answer list, which is why 1 is
                    // subtracted.
                    int nroRC = Integer.parseInt(rta);
                    String frRtaAl = "";
                    if (j < respuestasAl.size() && ((Frase) respuestasAl.elementAt(j)).getTexto() != null) {
                        frRtaAl = ((Frase) respuestasAl.elementAt(j)).getTexto();
                    }
                    String respt = ((Frase) respuestas.elementAt(nroRC - 1)).getTexto();
                    if (frRtaAl.compareTo(respt) == 0) {
                        cantPregCorr++;
                    }
                }
                // Divided by the total number of rows: worth 9, 3 rows, 2 right, 9 * 2 / 3 = 6.
                double nota = ((preg2.getPuntuacionPorId(idExamen).getValor() * cantPregCorr) / preg2.getCantPreguntas());
                notaPreg = Utils.redondear(nota, 2);
                return notaPreg;
            }
        } catch (Exception ee) {
            Utils.generarExcepcion(ee, new StringBuffer(getClass().getSimpleName()).append(".java").toString(), "obtenerCalifRespuesta");
        }
        return notaPreg;
    }

    /**
     * Grades a whole evaluation in one pass. It returns a Vector with the total score as a string
     * at index 0 and the result HTML at index 1. On an exception the error is reported and
     * whatever was added so far is returned, possibly an empty Vector.
     */
    public Vector getHTMLResultadosRealizacionRapidaEval(Long idEval, boolean esExamen, boolean mostrarDatos) throws Exception {
        Vector datos = new Vector();
        try {
            String html = "";
            double notaTotal = 0;
            // The two session Vectors run in parallel: index i of each describes the same
            // question, in the order it was shown.
            Vector idsPreguntas = (Vector) pagina.getSession().getAttribute(PARAMETROS_PAGINAS.IDS_PREGUNTAS);
            Vector tiposPreguntas = (Vector) pagina.getSession().getAttribute(PARAMETROS_PAGINAS.TIPOS_PREGUNTAS);
            Vector respuestas = new Vector();
            String tipoEval = "";
            Evaluacion eval;
            if (esExamen) {
                // The evaluation name passed to the control is also reused as tipoEval when its
                // categories are loaded.
                eval = controlEA.levantarEvaluacion(idEval, "Examen");
                tipoEval = "Examen";
            } else {
                eval = controlEA.levantarEvaluacion(idEval, "Autoexamen");
                tipoEval = "Autoexamen";
            }
            String nroPregActual = pagina.getParameter("nroPregActual");
            for (int i = 0; i < idsPreguntas.size(); i++) {
                String tipoPreg = tiposPreguntas.elementAt(i).toString();
                String idPreg = idsPreguntas.elementAt(i).toString();
                PreguntaEx preg = controlEA.levantarPreguntaEval(new Long(idPreg), tipoPreg);
                // nroPregActual is 1-based and must be numeric. It is parsed on each pass of the
                // loop.
                int nroPregAct = Integer.parseInt(nroPregActual);
                RespuestaEx resp;
                // the current question is read from the visible fields, the rest from hidden ones
                if ((i + 1) == nroPregAct) {
                    resp = obtenerRespuesta(tipoPreg, preg, i);
                } else {
                    resp = obtenerRespuestaOculta(tipoPreg, preg, i);
                }
                double notaPreg = obtenerCalifRespuesta(idEval, resp, preg);
                resp.setNota(notaPreg);
                resp.setPreg(preg);
                notaTotal += notaPreg;
                // The total is rounded after each addition, so the shown final score is a sum of
                // 2-decimal values.
                notaTotal = Utils.redondear(notaTotal, 2);
                respuestas.add(resp);
            }
            if (mostrarDatos) {
                html += "<h1> Comparando respuestas </h1>\n";
                html += new StringBuffer("<h4><strong>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp; ").append(eval.getNombre()).append("</strong></h4><br/>\n").toString();
                if (eval.isConPregCategorias()) {
                    Vector categorias = controlEA.obtenerCategoriasEvaluacion(idEval, tipoEval);
                    // pos continues across categories and into the uncategorized answers, so
                    // questions are numbered 1..n through the whole page.
                    int pos = 1;
                    for (int j = 0; j < categorias.size(); j++) {
                        CategoriaPregunta cp = (CategoriaPregunta) categorias.elementAt(j);
                        Vector r1 = obtenerRespuestasDeCategorias(respuestas, cp.getId(), idEval);
                        // Categories with no answers produce no card.
                        if (r1.size() > 0) {
                            String descrEditor = cp.getDescripcion().length() > 0 ? new StringBuffer(": ").append(organizarTexto(cp.getDescripcion())).toString() : "";
                            html += tarjetaCategoriaInicio(new StringBuffer("<b>").append(cp.getTitulo()).append("</b>").append(descrEditor).toString());
                            for (int i = 0; i < r1.size(); i++) {
                                RespuestaEx respEx = (RespuestaEx) r1.elementAt(i);
                                PreguntaEx preg = respEx.getPreg();
                                html += getHTMLMostrarComparacion(preg.getTipoPreg(), preg, respEx, idEval, pos, false, false, false, "", "", true);
                                pos++;
                            }
                            html += new StringBuffer(tarjetaFin()).append("<br/>").toString();
                        }
                    }
                    // Answers without a category are listed after all the category cards.
                    Vector r2 = obtenerRespuestasSinCategorizar(respuestas, idEval);
                    if (r2.size() > 0) {
                        for (int i = 0; i < r2.size(); i++) {
                            RespuestaEx respEx = (RespuestaEx) r2.elementAt(i);
                            PreguntaEx preg = respEx.getPreg();
                            html += getHTMLMostrarComparacion(preg.getTipoPreg(), preg, respEx, idEval, pos, false, false, false, "", "", true);
                            pos++;
                            html += "<br/>";
                        }
                    }
                } else {
                    for (int pos = 1; pos <= respuestas.size(); pos++) {
                        RespuestaEx rta = (RespuestaEx) respuestas.elementAt(pos - 1);
                        PreguntaEx preg = rta.getPreg();
                        html += getHTMLMostrarComparacion(preg.getTipoPreg(), preg, rta, idEval, pos, false, false, false, "", "", true);
                        html += "<br/>";
                    }
                }
            }
            // The final score is appended even when mostrarDatos is false, so the HTML never comes
            // back empty.
            html += UtilsGetHtmlResponsivo.getHTMLAlertaMensajeCorrecto(new StringBuffer("Puntaje Final: ").append(notaTotal).toString(), "");
            datos.add(String.valueOf(notaTotal));
            datos.add(html);
            return datos;
        } catch (Exception ee) {
            Utils.generarExcepcion(ee, new StringBuffer(getClass().getSimpleName()).append(".java").toString(), "getHTMLResultadosRealizacionRapidaEval");
        }
        return datos;
    }
}
