package helpers.evaluacion;
import comun.constantes.ESTILOS_CSS;
import comun.constantes.PARAMETROS_PAGINAS;
import comun.constantes.TIPO_PREGUNTA;

import helpers.Helper;
import java.util.Iterator;
import java.util.Vector;
import persistencia.dominio.CategoriaPregunta;
import persistencia.dominio.Evaluacion;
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
import persistencia.dominio.RespuestaEx;
import persistencia.dominio.RespuestaExOrdenOpcion;
import utils.TagsHTML;
import utils.Utils;
import utils.UtilsGetHtmlResponsivo;

public class HelperEvaluacion extends Helper {

    private String getHTMLVistaPreviaPregunta(Evaluacion eval, PreguntaEx preg, RespuestaEx resp, int orden, String msjDesde) throws Exception {
        String html = "";
        try {

            String tarjetaFin = "";
            if (eval.isConPregCategorias()) {
                CategoriaPregunta categPreg = preg.getCategoriaPorId(eval.getId());
                if (categPreg != null) {
                    String descrEditor = categPreg.getDescripcion().length() > 0 ? ": " + organizarTexto(categPreg.getDescripcion()) : "";
                    html += tarjetaCategoriaInicio("<b>" + categPreg.getTitulo() + "</b>" + descrEditor);
                    tarjetaFin = tarjetaFin();
                }               
            }
            html += "<div id=\"pregunta_" + orden + "\" name=\"pregunta_" + orden + "\">\n ";
            if (preg.getTipoPreg().compareTo(TIPO_PREGUNTA.ASOCIACION_TERMINOS) == 0) {
                PAsociacion pregAT = (PAsociacion) preg;              
                html += tarjetaPreguntaInicio("<b>" + orden + " - Consigna:</b> " + pregAT.getDescripcion() + getHTMLVisualizarAdjuntosPregunta(pregAT.getAdjuntos()));              
                Vector frasesA = ordenarFrases(pregAT.getParejaA());
                Vector frasesAux = ordenarFrases(pregAT.getParejaB());
                Vector frasesB = new Vector();
                //Ahora busco en la bd las frases indicadas en B, para poder ver su texto
                String filtroFrases = "";
                Frase fr;
                for (Iterator iter = frasesAux.iterator(); iter.hasNext();) {
                    fr = (Frase) iter.next();
                    filtroFrases += " id == " + fr.getId() + " |";
                }
                if (filtroFrases.length() > 2) {
                    filtroFrases = filtroFrases.substring(0, (filtroFrases.length() - 2));
                }
                frasesB = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Frase", "texto", filtroFrases);
                html += "<div class='table-responsive'>";      
                html += "<table  class='" + ESTILOS_CSS.TABLA_SIMPLE + "'  >\n";
                html += " <thead> <tr>\n";
                html += "    <td width=\"40%\"><b> Primera opci\u00f3n</b></td>\n";          
                html += "    <td width=\"10%\">Asociar con:</td>";
                html += "    <td width=\"40%\"><b> Segunda opci\u00f3n</b></td>  </tr></thead><tbody>\n";

                for (int i = 0; i < frasesA.size(); i++) {
                    Frase frasepos = (Frase) frasesA.elementAt(i);
                    Frase fraseposB = (Frase) frasesB.elementAt(i);
                    html += "  <tr>\n";
                    if (frasepos.getAdjunto() != null) {
                        html += "    <td width=\"40%\"><fieldset><strong>" + frasepos.getTexto() + "</strong>" + getHTMLVisualizarImagenAdjunto(frasepos.getAdjunto()) + "</fieldset></td>\n";
                    } else {
                        html += "    <td width=\"40%\"><strong>" + frasepos.getTexto() + "</strong></td>\n";
                    }
                    html += "    <td width=\"10%\">&nbsp;</td>";
                    html += "    <td width=\"40%\">\n";
                    html += fraseposB.getTexto() + "   </td>  </tr>\n";
                }
                html += " </tbody></table></div>\n";
            }
            if (preg.getTipoPreg().compareTo(TIPO_PREGUNTA.COMPLETAR_FRASE) == 0) {   
                PCompletarFrase pregCF = (PCompletarFrase) preg;
                html += tarjetaPreguntaInicio("<b>" + orden + " - Consigna:</b>" + pregCF.getDescripcion() + getHTMLVisualizarAdjuntosPregunta(pregCF.getAdjuntos()));
                String texto = pregCF.getTexto();
                texto = texto.replaceAll("\n", "<br/>");
                boolean listaropc = pregCF.getMostrarOpciones();
                Vector blancos = ordenarFrases(pregCF.getBlancos());
                int[] longPalabras = new int[blancos.size()];
                if (listaropc == false) {
                    for (int i = 1; i <= blancos.size(); i++) {
                        Frase fraseorden = (Frase) blancos.elementAt(i - 1);
                        longPalabras[i - 1] = fraseorden.getTexto().toString().length();
                    }
                }
                Vector bco = new Vector();
                String filtroFrases = "";
                Frase fr;
                for (Iterator iter = blancos.iterator(); iter.hasNext();) {
                    fr = (Frase) iter.next();
                    filtroFrases += " id == " + fr.getId() + " |";
                }
                if (filtroFrases.length() > 2) {
                    filtroFrases = filtroFrases.substring(0, (filtroFrases.length() - 2));
                }
                bco = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Frase", "texto", filtroFrases);
                int posic = -1;
                Vector textoFijo = new Vector();
                //se busca el primer corchete
                boolean seguir = true;
                html += "<b>Texo a completar: </b>\n";
                while (posic < texto.length() && seguir) {
                    int corcheteIni = texto.indexOf('[' , posic);
                    if (corcheteIni != -1) {
                        int corcheteFin = texto.indexOf(']' , corcheteIni + 1);
                        if (corcheteFin != -1) {
                            textoFijo.addElement((String) texto.substring(posic + 1, corcheteIni));

                            posic = corcheteFin;
                        } else {
                            //cuando queda un corchete abierto sin corchete cerrado
                            textoFijo.addElement((String) texto.substring(posic + 1, texto.length()));
                            seguir = false;
                        }
                    } else {
                        //no hay mas corchetes, agrego al final. 
                        textoFijo.addElement((String) texto.substring(posic + 1, texto.length()));
                        seguir = false;
                    }
                }
                //muestro texto a completar
                for (int j = 0; j < textoFijo.size() - 1; j++) {
                    html += textoFijo.elementAt(j);
                    html += "_____________";
                }
                html += textoFijo.elementAt(textoFijo.size() - 1) + "<br/>";

                //muestro opciones
                if (listaropc) {
                    html += "<b>Completar con: </b><br/>\n";
                    for (int k = 0; k < bco.size(); k++) {
                        String cadena = ((Frase) bco.elementAt(k)).getTexto();
                        html += "&nbsp;- " + cadena + "<br/>\n";
                    }
                    html += "      </select>\n";
                }
            }

            if (preg.getTipoPreg().compareTo(TIPO_PREGUNTA.OPCION_MULTIPLE) == 0) {
                POpcionMultiple pregOM = (POpcionMultiple) preg;
                html += tarjetaPreguntaInicio("<b>" + orden + " - Pregunta:</b>" + pregOM.getPregunta() + getHTMLVisualizarAdjuntosPregunta(pregOM.getAdjuntos()));
                Vector frase = new Vector();
                String aclaracion = "";
                if(resp != null)
                {
                    Vector ordenFr = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.RespuestaExOrdenOpcion", "orden", "respuestaEx.id==" + resp.getId());
                    for(int i = 0; i < ordenFr.size(); i ++ )
                    {
                        RespuestaExOrdenOpcion respOrd = (RespuestaExOrdenOpcion) ordenFr.elementAt(i);
                        frase.addElement(respOrd.getFrase());
                    }           
                }
                else
                {
                        frase = ordenarFrases(pregOM.getOpciones());

                      //Ahora busco en la bd las frases indicadas, para poder ver su texto
                      String filtroFrases = "";
                      Frase fr;
                      for (Iterator iter = frase.iterator(); iter.hasNext();) {
                          fr = (Frase) iter.next();
                          filtroFrases += " id == " + fr.getId() + " |";
                      }
                      if (filtroFrases.length() > 2) {
                          filtroFrases = filtroFrases.substring(0, (filtroFrases.length() - 2));
                      }
                      frase = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Frase", "texto", filtroFrases);               
                        if(pregOM.isOrdenAlfabetico() == false){                             
                            aclaracion = "<p><center><b>El orden de las opciones" + msjDesde + " puede cambiar</b></center></p>";
                        } 
                }
                if(preg.isDeCuestionario())
                {
                    frase = ordenarFrases(pregOM.getOpciones());
                    aclaracion = "";
                }
                for (int i = 0; i < pregOM.getCantOpciones(); i++) {
                    Frase fraseorden = (Frase) frase.elementAt(i);
                    if (fraseorden.getTexto() != null && fraseorden.getTexto().compareTo("") != 0) {
                        if (pregOM.isUnaRespuesta()) {
                            html += TagsHTML.inputRadio(PARAMETROS_PAGINAS.RTA_OM + orden, "", fraseorden.getId().toString(), "", "", "", "", false, false, "", true, "");                           
                        } else {                    
                            html += TagsHTML.inputCheckbox(PARAMETROS_PAGINAS.RTA_OM + orden + "_" + (i + 1), "", fraseorden.getId().toString(), "", "", "", "", false, "", true, "");
                        }
                        if (fraseorden.getAdjunto() != null) {
                            html += "<fieldset>" + fraseorden.getTexto() + " " + getHTMLVisualizarImagenAdjunto(fraseorden.getAdjunto()) + "</fieldset><br/>\n";
                        } else {
                            html += fraseorden.getTexto() + " <br/>\n";
                        }
                    }
                }
                html += aclaracion;
            }
            if (preg.getTipoPreg().compareTo(TIPO_PREGUNTA.RESPUESTA_ABIERTA) == 0) {

                PRespuestaAbierta pregRA = (PRespuestaAbierta) preg;
                html += tarjetaPreguntaInicio("<b>" + orden + " - Pregunta:</b>" + pregRA.getPregunta() + getHTMLVisualizarAdjuntosPregunta(pregRA.getAdjuntos()));
                html += UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm(" Tipo de respuesta: ", "A desarrollar", false,"");               
            }
            if (preg.getTipoPreg().compareTo(TIPO_PREGUNTA.RESPUESTA_CERRADA) == 0) {
                PRespuestaCerrada pregRC = (PRespuestaCerrada) preg;
                html += tarjetaPreguntaInicio("<b>" + orden + " - Pregunta:</b>" + pregRC.getPregunta() + getHTMLVisualizarAdjuntosPregunta(pregRC.getAdjuntos()));
                html += UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm(" Tipo de respuesta: ", "Un texto", false,"");               
            }
            if (preg.getTipoPreg().compareTo(TIPO_PREGUNTA.NUMERICA_CALCULADA) == 0) {              
                PNumericaCalculada pregNC = (PNumericaCalculada) preg;                
                html += tarjetaPreguntaInicio("<b>" + orden + " - Pregunta:</b>" + pregNC.getPregunta() + getHTMLVisualizarAdjuntosPregunta(pregNC.getAdjuntos()));
                html += UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm(" Tipo de respuesta: ", "Num&eacute;rica", false,"");             
            }
            if (preg.getTipoPreg().compareTo(TIPO_PREGUNTA.VERDADERO_FALSO) == 0) {    
                PVerdaderoFalso pregVF = (PVerdaderoFalso) preg;
                html += tarjetaPreguntaInicio("<b>" + orden + " - Pregunta:</b>" + pregVF.getPregunta() + getHTMLVisualizarAdjuntosPregunta(pregVF.getAdjuntos()));
                html += UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm(" Tipo de respuesta: ", "Verdadero o Falso", false,"");              
            }
            if (preg.getTipoPreg().compareTo(TIPO_PREGUNTA.FORMATO_TABLA) == 0) {    
                PFormatoTabla pregFT = (PFormatoTabla) preg;
                html += tarjetaPreguntaInicio("<b>" + orden + " - Consigna:</b>" + pregFT.getDescripcion() + getHTMLVisualizarAdjuntosPregunta(pregFT.getAdjuntos()));
                Vector frasePreg = ordenarFrases(pregFT.getPreguntas());
                Vector frasesRta = new Vector();
                String aclaracion = "";
                if(resp != null)
                {
                    Vector ordenFr = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.RespuestaExOrdenOpcion", "orden", "respuestaEx.id==" + resp.getId());
                    for(int i = 0; i < ordenFr.size(); i ++ )
                    {
                        RespuestaExOrdenOpcion respOrd = (RespuestaExOrdenOpcion) ordenFr.elementAt(i);
                        frasesRta.addElement(respOrd.getFrase());
                    }           
                }
                else
                {
                    Vector fraseRtaAux = ordenarFrases(pregFT.getRespuestas());
                    //Ahora busco en la bd las frases indicadas, para poder ver su texto
                    String filtroFrases = "";
                    Frase fr;
                    for (Iterator iter = fraseRtaAux.iterator(); iter.hasNext();) {
                        fr = (Frase) iter.next();
                        filtroFrases += " id == " + fr.getId() + " |";
                    }
                    if (filtroFrases.length() > 2) {
                        filtroFrases = filtroFrases.substring(0, (filtroFrases.length() - 2));
                    }
                    frasesRta = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Frase", "texto", filtroFrases);
                    if(pregFT.isOrdenAlfabetico() == false)
                    {                          
                       aclaracion = "<center><b>El orden de las respuestas" + msjDesde + " puede cambiar</b></center>";
                    }    
                }
                if(preg.isDeCuestionario())
                {
                    frasesRta = ordenarFrases(pregFT.getRespuestas());
                    aclaracion = "";
                }
                html += "<div class='table-responsive'>";  
                html += "<table  class='" + ESTILOS_CSS.TABLA_SIMPLE + "'  >\n";
                html += " <thead> <tr>\n";
                html += "    <td width=\"35%\"></td>\n";
                for (int i = 0; i < frasesRta.size(); i++) {
                    Frase rtai = (Frase) frasesRta.elementAt(i);
                    html += "    <td><center>" + rtai.getTexto() + "</center></td>\n";
                }
                html += "  </tr></thead><tbody>\n";

                for (int i = 0; i < frasePreg.size(); i++) {
                    Frase pregi = (Frase) frasePreg.elementAt(i);

                    html += "  <tr>\n";
                    html += "    <td style=\"text-align:left;\">" + pregi.getTexto() + "</td>\n";
                    for (int j = 0; j < frasesRta.size(); j++) {
                        Frase rtai = (Frase) frasesRta.elementAt(j);

                        html += "    <td><center>";
                        html += TagsHTML.inputRadio(PARAMETROS_PAGINAS.RTA_FT + orden + "_Pr" + (i + 1), "", rtai.getTexto(), "", "", "", "", false, false, "", true, "");
                        html += "   </center></td>\n";

                    }
                    html += " </tr>\n";
                }
                html += " </tbody></table>" + aclaracion + "</div>\n";

            }
           
          
            html += tarjetaFin();
            html += " </div>";
            html += tarjetaFin;
            html += "<br/><br/>\n";
            return html;
        } catch (Exception ex) {
            Utils.generarExcepcion(ex, this.getClass().getSimpleName() + ".java", "getHTMLVistaPreviaPregunta");
            return "";
        }
    }

}
