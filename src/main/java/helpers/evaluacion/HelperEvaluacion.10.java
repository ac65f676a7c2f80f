package helpers.evaluacion;
import comun.constantes.ICONO_FA;
import comun.constantes.PARAMETROS_PAGINAS;
import comun.constantes.TIPO_PREGUNTA;

import helpers.Helper;
import java.util.Vector;
import persistencia.dominio.Autoexamen;
import persistencia.dominio.Examen;
import persistencia.dominio.Frase;
import persistencia.dominio.PAsociacion;
import persistencia.dominio.PCompletarFrase;
import persistencia.dominio.PFormatoTabla;
import persistencia.dominio.PNumericaCalculada;
import persistencia.dominio.POpcionMultiple;
import persistencia.dominio.PRespuestaAbierta;
import persistencia.dominio.PRespuestaCerrada;
import persistencia.dominio.PVerdaderoFalso;
import persistencia.dominio.PreguntaEx;
import persistencia.dominio.Puntuacion;
import utils.TagsHTML;
import utils.Utils;
import utils.UtilsGetHtmlResponsivo;

public class HelperEvaluacion extends Helper {

    public String getHTMLDatosPreguntaVistaDocente(PreguntaEx pregunta, Long idEval, int pos, boolean esCuest) throws Exception {
        String html = "";
        try {
            html = html + "<div id=\"tablaPreguntaEx\">\n";

            String tipoPregAO = "";
            Puntuacion puntuacion = pregunta.getPuntuacionPorId(idEval);
            double notaPregunta = puntuacion.getValor();
            // With random questions, mark whether this one is mandatory or random
            if (!esCuest) {
                if (persistencia.existeObjetoPorId(Examen.class.getName(), idEval)) {
                    Examen ex = (Examen) persistencia.getObjectoPorId(Examen.class.getName(), idEval);
                    if (ex.isPregsAleatorias()) {
                        tipoPregAO = "<b>" + (puntuacion.isObligatoria() ? " Pregunta Obligatoria " : " Pregunta Aleatoria ") + "</b> - ";
                    }
                } else {
                    Autoexamen autoex = (Autoexamen) persistencia.getObjectoPorId(Autoexamen.class.getName(), idEval);
                    if (autoex != null && autoex.isPregsAleatorias()) {
                        tipoPregAO = "<b>" + (puntuacion.isObligatoria() ? " Pregunta Obligatoria " : " Pregunta Aleatoria ") + "</b> - ";
                    }
                }
            }

            if (pregunta.getTipoPreg().compareTo(TIPO_PREGUNTA.NUMERICA_CALCULADA) == 0) {
                PNumericaCalculada preg = (PNumericaCalculada) pregunta;
                html += tarjetaPreguntaInicio("(" + notaPregunta + " Puntos) - "
                        + tipoPregAO + " <b>Tipo de Pregunta: </b>\n"
                        + obtenerTipoPregunta(pregunta)
                        + preg.getPregunta()
                        + getHTMLVisualizarAdjuntosPregunta(preg.getAdjuntos()));

                html += UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Respuesta", preg.getRespuesta() + "", false, "");
            }
            if (!esCuest && (pregunta.getTipoPreg().compareTo(TIPO_PREGUNTA.OPCION_MULTIPLE) == 0)) {
                POpcionMultiple preg = (POpcionMultiple) pregunta;
                html += tarjetaPreguntaInicio("(" + notaPregunta + " Puntos) - "
                        + tipoPregAO + " <b>Tipo de Pregunta: </b>\n"
                        + obtenerTipoPregunta(pregunta)
                        + preg.getPregunta()
                        + getHTMLVisualizarAdjuntosPregunta(preg.getAdjuntos()));

                Vector frases = ordenarFrases(preg.getOpciones());
                html += "  <b>Respuestas Correctas</b><br/>";
                for (int j = 0; j < preg.getRespuestaCorrecta(); j++) {
                    Frase frasei = (Frase) frases.elementAt(j);
                    String colorT = j % 2 == 0 ? "#d2d6d9" : "#b9bfc3";
                    html += "<div style='background:" + colorT + ";padding:10px' >";
                    html += frasei.getTexto() + (frasei.getAdjunto() != null ? getHTMLVisualizarImagenAdjunto(frasei.getAdjunto()) : "");
                    html += "</div>";
                }
                html += "  <br/><b>Otras Respuestas</b><br/>";
                for (int j = preg.getRespuestaCorrecta(); j < frases.size(); j++) {
                    Frase frasei = (Frase) frases.elementAt(j);
                    String colorT = j % 2 == 0 ? "#d2d6d9" : "#b9bfc3";
                    html += "<div style='background:" + colorT + ";padding:10px' >";
                    html += frasei.getTexto() + (frasei.getAdjunto() != null ? getHTMLVisualizarImagenAdjunto(frasei.getAdjunto()) : "");
                    html += "</div>";
                }
            }
            if (pregunta.getTipoPreg().compareTo(TIPO_PREGUNTA.RESPUESTA_ABIERTA) == 0) {
                PRespuestaAbierta preg = (PRespuestaAbierta) pregunta;
                html += tarjetaPreguntaInicio("(" + notaPregunta + " Puntos) - "
                        + tipoPregAO + " <b>Tipo de Pregunta: </b>\n"
                        + obtenerTipoPregunta(pregunta)
                        + preg.getPregunta()
                        + getHTMLVisualizarAdjuntosPregunta(preg.getAdjuntos()));

                html += " <b> Respuesta a desarrollar</b>\n";
            }
            if (!esCuest && pregunta.getTipoPreg().compareTo(TIPO_PREGUNTA.RESPUESTA_CERRADA) == 0) {
                PRespuestaCerrada preg = (PRespuestaCerrada) pregunta;
                html += tarjetaPreguntaInicio("(" + notaPregunta + " Puntos) - "
                        + tipoPregAO + " <b>Tipo de Pregunta: </b>\n"
                        + obtenerTipoPregunta(pregunta)
                        + preg.getPregunta()
                        + getHTMLVisualizarAdjuntosPregunta(preg.getAdjuntos()));

                html += UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Respuesta", preg.getRespuesta(), false, "");
            }
            if (pregunta.getTipoPreg().compareTo(TIPO_PREGUNTA.VERDADERO_FALSO) == 0) {
                PVerdaderoFalso preg = (PVerdaderoFalso) pregunta;
                html += tarjetaPreguntaInicio("(" + notaPregunta + " Puntos) - "
                        + tipoPregAO + " <b>Tipo de Pregunta: </b>\n"
                        + obtenerTipoPregunta(pregunta)
                        + preg.getPregunta()
                        + getHTMLVisualizarAdjuntosPregunta(preg.getAdjuntos()));

                html += UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Respuesta", (preg.getRespuesta() ? "Verdadero" : "Falso"), false, "");
            }
            if (pregunta.getTipoPreg().compareTo(TIPO_PREGUNTA.COMPLETAR_FRASE) == 0) {
                PCompletarFrase preg = (PCompletarFrase) pregunta;
                html += tarjetaPreguntaInicio("(" + notaPregunta + " Puntos) - "
                        + tipoPregAO + " <b>Tipo de Pregunta: </b>\n"
                        + obtenerTipoPregunta(pregunta)
                        + preg.getDescripcion()
                        + getHTMLVisualizarAdjuntosPregunta(preg.getAdjuntos()));
                String texto = preg.getTexto();
                texto = texto.replaceAll("\n", "<br/>");
                html += UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Frase", texto, false, "");
            }
            if (pregunta.getTipoPreg().compareTo(TIPO_PREGUNTA.ASOCIACION_TERMINOS) == 0) {
                PAsociacion preg = (PAsociacion) pregunta;
                html += tarjetaPreguntaInicio("(" + notaPregunta + " Puntos) - "
                        + tipoPregAO + " <b>Tipo de Pregunta: </b>\n"
                        + obtenerTipoPregunta(pregunta)
                        + preg.getDescripcion()
                        + getHTMLVisualizarAdjuntosPregunta(preg.getAdjuntos()));

                Vector frasesA = ordenarFrases(preg.getParejaA());
                Vector frasesB = ordenarFrases(preg.getParejaB());
                for (int i = 0; i < frasesA.size(); i++) {
                    Frase frasepos = (Frase) frasesA.elementAt(i);
                    Frase frasepos2 = (Frase) frasesB.elementAt(i);
                    String colorT = i % 2 == 0 ? "#d2d6d9" : "#b9bfc3";
                    html += "<div style='background:" + colorT + ";padding:10px' >";
                    String col1 = frasepos.getTexto()
                            + (frasepos.getAdjunto() != null ? getHTMLVisualizarImagenAdjunto(frasepos.getAdjunto()) : "");
                    String flecha = UtilsGetHtmlResponsivo.getHTMLPopoverIconoInformacion(ICONO_FA.FLECHA_DERECHA, "", "", "Se asocia con");
                    String col2 = UtilsGetHtmlResponsivo.getHTMLAgruparAclCampo(flecha,
                            TagsHTML.inputText(PARAMETROS_PAGINAS.PAREJAS_B, "", frasepos2.getTexto(), "", "255", "", false, "", false, true));
                    html += UtilsGetHtmlResponsivo.getHTMLDosColumnasIguales(col1, col2);
                    html += "  </div>\n";
                }

            }
            if (!esCuest && pregunta.getTipoPreg().compareTo(TIPO_PREGUNTA.FORMATO_TABLA) == 0) {
                PFormatoTabla preg = (PFormatoTabla) pregunta;
                html += tarjetaPreguntaInicio("(" + notaPregunta + " Puntos) - "
                        + tipoPregAO + " <b>Tipo de Pregunta: </b>\n"
                        + obtenerTipoPregunta(pregunta)
                        + preg.getDescripcion()
                        + getHTMLVisualizarAdjuntosPregunta(preg.getAdjuntos()));

                Vector preguntas2 = ordenarFrases(preg.getPreguntas());
                Vector rtasCorr = ordenarFrases(preg.getRespCorrectas());
                Vector respuestas = ordenarFrases(preg.getRespuestas());

                html += "  <b>Preguntas</b><br/>";
                for (int j = 1; j <= preguntas2.size(); j++) {

                    Frase frasei = (Frase) preguntas2.elementAt(j - 1);
                    String colorT = j % 2 == 0 ? "#d2d6d9" : "#b9bfc3";
                    html += "<div style='background:" + colorT + ";padding:10px' >";
                    html += UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Pregunta " + j + ":", frasei.getTexto(), false, "");
                    Frase fraserc = (Frase) rtasCorr.elementAt(j - 1);
                    html += UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Respuesta Correcta:", fraserc.getTexto(), false, "");
                    html += "</div>";
                }
                html += "    <br/><b>Respuestas</b><br/>";
                for (int j = 1; j <= respuestas.size(); j++) {

                    Frase frasei = (Frase) respuestas.elementAt(j - 1);
                    String colorT = j % 2 == 0 ? "#d2d6d9" : "#b9bfc3";
                    html += "<div style='background:" + colorT + ";padding:10px' >";
                    html += UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Respuesta " + j + ":", frasei.getTexto(), false, "");
                    html += "</div>";
                }
            }

            if (esCuest && (pregunta.getTipoPreg().compareTo(TIPO_PREGUNTA.OPCION_MULTIPLE) == 0)) {
                POpcionMultiple preg = (POpcionMultiple) pregunta;
                html += tarjetaPreguntaInicio("<b>Tipo de Pregunta: </b>\n"
                        + obtenerTipoPregunta(pregunta)
                        + preg.getPregunta()
                        + getHTMLVisualizarAdjuntosPregunta(preg.getAdjuntos()));

                Vector opciones = ordenarFrases(preg.getOpciones());
                for (int i = 1; i <= opciones.size(); i++) {
                    Frase fraseorden = (Frase) opciones.elementAt(i - 1);
                    String colorT = i % 2 == 0 ? "#d2d6d9" : "#b9bfc3";
                    html += "<div style='background:" + colorT + ";padding:10px' >";
                    html += UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Opción " + i + ":", fraseorden.getTexto(), false, "");
                    html += "</div>";
                }
            }

            if (esCuest && pregunta.getTipoPreg().compareTo(TIPO_PREGUNTA.RESPUESTA_CERRADA) == 0) {
                PRespuestaCerrada preg = (PRespuestaCerrada) pregunta;
                html += tarjetaPreguntaInicio("<b>Tipo de Pregunta: </b>\n"
                        + obtenerTipoPregunta(pregunta)
                        + preg.getPregunta()
                        + getHTMLVisualizarAdjuntosPregunta(preg.getAdjuntos()));
            }
            if (esCuest && pregunta.getTipoPreg().compareTo(TIPO_PREGUNTA.FORMATO_TABLA) == 0) {
                PFormatoTabla preg = (PFormatoTabla) pregunta;
                html += tarjetaPreguntaInicio("<b>Tipo de Pregunta: </b>\n"
                        + obtenerTipoPregunta(pregunta)
                        + preg.getDescripcion()
                        + getHTMLVisualizarAdjuntosPregunta(preg.getAdjuntos()));

                Vector preguntas2 = ordenarFrases(preg.getPreguntas());
                Vector respuestas = ordenarFrases(preg.getRespuestas());
                html += "  <b>Preguntas</b><br/>\n";
                for (int j = 1; j <= preguntas2.size(); j++) {
                    Frase frasei = (Frase) preguntas2.elementAt(j - 1);
                    String colorT = j % 2 == 0 ? "#d2d6d9" : "#b9bfc3";
                    html += "<div style='background:" + colorT + ";padding:10px' >";
                    html += UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Pregunta " + j + ":", frasei.getTexto(), false, "");
                    html += "</div>";
                }
                html += "    <br/> <b>Respuestas</b><br/>\n";
                for (int j = 1; j <= respuestas.size(); j++) {
                    Frase frasei = (Frase) respuestas.elementAt(j - 1);
                    String colorT = j % 2 == 0 ? "#d2d6d9" : "#b9bfc3";
                    html += "<div style='background:" + colorT + ";padding:10px' >";
                    html += UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Respuesta " + j + ":", frasei.getTexto(), false, "");
                    html += "</div>";
                }

                html += "</div>";
            }
            html += tarjetaFin();
            html += "</div>\n";
        } catch (Exception ee) {
            Utils.generarExcepcion(ee, this.getClass().getSimpleName() + ".java", "getHTMLDatosPreguntaVistaDocente");
        }
        return html;
    }

    public String getHTMLRealizacionExamDocente(Long idExamen, boolean esExamen) throws Exception {
        String html = "";
        try {
            Vector datos = getHTMLResultadosRealizacionRapidaEval(idExamen, esExamen, true);
            html += (String) datos.elementAt(1);
            String msj = "";
            if (esExamen) {
                msj += "Caducada la fecha de realizaci&oacute;n se mostrar&aacute; la nota final s&oacute;lo si "
                        + "todas las preguntas son de calificaci&oacute;n autom&aacute;tica, y el cuadro comparativo de "
                        + "sus repuestas y las correctas si el docente configuró el examen "
                        + "para permitir Mostrar las Respuestas Correctas Al Alumno.</div><br/>\n";
            } else {
                msj += "Finalizado el autoexamen, se mostrar&aacute; el cuadro comparativo de "
                        + "sus repuestas y las correctas solo si agot&oacute; todos los intentos "
                        + "permitidos, y el docente configuró el autoexamen para permitir "
                        + "Mostrar las Respuestas Correctas Al Alumno, caso contrario "
                        + "s&oacute;lo ver&aacute; la nota final obtenida.</div><br/>\n";
            }
            html += UtilsGetHtmlResponsivo.getHTMLAlertaMensajeAlerta("Atención!!", msj);
        } catch (Exception ee) {
            Utils.generarExcepcion(ee, this.getClass().getSimpleName() + ".java", "getHTMLRealizacionExamDocente");
        }
        return html;
    }


}// final clase HelperEvaluacion
