package helpers.evaluacion;
import comun.constantes.ESTILOS_CSS;
import comun.constantes.ICONO_FA;
import comun.constantes.TIPO_PREGUNTA;

import helpers.Helper;
import java.util.Iterator;
import java.util.Vector;

import persistencia.dominio.Archivo;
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
import persistencia.dominio.RespuestaEx;
import utils.TagsHTML;
import utils.Utils;
import utils.UtilsGetHtmlResponsivo;

public class HelperEvaluacion extends Helper {

	// ===============================================================================================
	public String getHTMLMostrarComparacion(String tipoPreg, PreguntaEx preg, RespuestaEx respuesta, Long idAutoex,
			int pospreg, boolean mostrarJustificacion, boolean esExamen, boolean docente,
			String calificarRespuesta, String orden, boolean mostrarComparacion)
			throws Exception {

		String html = "";
		try {
			double notaobt = respuesta.getNota();
			double notaAutomatica = respuesta.getNotaAutomatica();
			Puntuacion puntuacion = preg.getPuntuacionPorId(idAutoex);
			double notaPregunta = puntuacion.getValor();
			String tipoPregAO = "";
			boolean conCateg = false;
			if(esExamen){
				Examen ex = (Examen) persistencia.getObjectoPorId(Examen.class.getName(), idAutoex);
				conCateg = ex.isConPregCategorias();
				if(docente){
					if(ex.isPregsAleatorias())
						tipoPregAO = "<b>" + (puntuacion.isObligatoria() ? " Pregunta Obligatoria " : " Pregunta Aleatoria ") + "</b> - ";
					tipoPregAO += "<b>Tipo de pregunta: </b>" + obtenerTipoPregunta(preg) + "<br/>";
				}
			}
			//tarjetas
			html += "<div id=\"pregunta_"+pospreg+"\">\n";
			if (tipoPreg.compareTo(TIPO_PREGUNTA.ASOCIACION_TERMINOS) == 0) {
				PAsociacion pregunta = (PAsociacion) preg;
				html +=tarjetaPreguntaInicio(orden +  tipoPregAO + "<b>Consigna:</b> " + pregunta.getDescripcion() + getHTMLVisualizarAdjuntosPregunta(pregunta.getAdjuntos()));
				html+= "<div class='table-responsive'>";
				html += "<table  class='" + ESTILOS_CSS.TABLA_SIMPLE + "'  >\n";
				html += " <thead> <tr>\n";
				html += "    <td width=\"32%\" ><div align=\"center\"><b>Opciones</b></div> </td>\n";
				html += "    <td width=\"4%\" > <div align=\"center\"></div> </td>\n";
				html += "    <td width=\"32%\" ><div align=\"center\"><b>Su respuesta</b></div> </td>\n";
				if(mostrarComparacion)
					html += "    <td width=\"32%\" ><div align=\"center\"><b>Respuesta Esperada</b></div> </td>\n";
				html += "  </tr>  </thead><tbody>\n";

				Vector frasesA = ordenarFrases(pregunta.getParejaA());
				Vector frasesB = ordenarFrases(pregunta.getParejaB());
				Vector frasesResp = ordenarFrases(respuesta.getConjRespuesta());

				// se muestran todas las frasesA
				for (int i = 1; i <= frasesA.size(); i++) {
					String listaA = ((Frase)frasesA.elementAt(i - 1)).getTexto();
					Archivo imgA = ((Frase)frasesA.elementAt(i - 1)).getAdjunto();
					String listaB = ((Frase)frasesB.elementAt(i - 1)).getTexto();
					String resp = "";
					if (frasesResp.size() >= i)
						resp = ((Frase)frasesResp.elementAt(i - 1)).getTexto();
					if (resp == null)
						resp = "";
					if (resp != null && resp.compareTo("null") == 0)
						resp = "";
					html += "  <tr>\n";
					if(imgA != null)
						html += "    <td><div align=\"center\"><fieldset>"+listaA+this.getHTMLVisualizarImagenAdjunto(imgA)+"</fieldset></div> </td>\n";
					else
						html += "    <td><div align=\"center\">"+listaA+"</div> </td>\n";
					html += "    <td><div align=\"center\">"
							+ TagsHTML.icon(ICONO_FA.FLECHA_DERECHA, 1, "", "Se asocia con", "")
							+ "</div></td>\n";
					html += "    <td><div align=\"center\">" + resp
							+ "</div> </td>\n";
					if(mostrarComparacion)
						html += "    <td><div align=\"center\">" + listaB
							+ "</div>  </td>\n";

					html += "  </tr>\n";
				}
				// fin del listado de respuestas
				html += "  </tbody></table></div>\n";
			}
			// -----------------------------------------------------------------------------------------------
			if (tipoPreg.compareTo(TIPO_PREGUNTA.COMPLETAR_FRASE) == 0){
                PCompletarFrase pregunta = (PCompletarFrase) preg;
                String texto = pregunta.getTexto();
                texto = texto.replaceAll("\n", "<br/>");
                html += tarjetaPreguntaInicio(orden +  tipoPregAO + "<b>Consigna:</b> " + pregunta.getDescripcion() + getHTMLVisualizarAdjuntosPregunta(pregunta.getAdjuntos()));
				html += "    <div style=\"padding: 0 0 0 10px\"><b> Su respuesta</b><br/>\n";

                // separa el texto fijo de los blancos marcados entre corchetes
                int posic = -1;
                Vector textoFijo = new Vector();
                int i = 1;
                boolean seguir = true;
                while(posic< texto.length() && seguir){
                    int posicionCorchete = texto.indexOf('[', posic);
                    if(posicionCorchete!=-1){
                        textoFijo.addElement(texto.substring(posic + 1,posicionCorchete));
                        posic = texto.indexOf(']', posicionCorchete+1);
                        i++;
                    }else{
                        textoFijo.addElement(texto.substring(posic + 1,texto.length()));
                        seguir=false;
                    }
                }

                Vector bco = ordenarFrases(pregunta.getBlancos());
                Vector conjResp = ordenarFrases(respuesta.getConjRespuesta());
                String textoCorr = "";
                for(int j=0;j<textoFijo.size()-1;j++){
                    html+=textoFijo.elementAt(j);
					String rtaCorr = ((Frase)bco.elementAt(j)).getTexto();
                    String suRta = "";
                    if(conjResp.size()>j)
                        suRta = ((Frase)conjResp.elementAt(j)).getTexto();
                    if((suRta) != null && suRta.compareTo("") != 0)
                        if (HelperEvaluacion.eliminarAcentos(suRta).compareToIgnoreCase(HelperEvaluacion.eliminarAcentos(rtaCorr)) == 0)
                            html += "<FONT COLOR=\"#088A08\"> " + escaparHtml(suRta)  + "</font> ";
                        else html += "<FONT COLOR=\"#FF0000\"> " + escaparHtml(suRta)  + "</font> ";
                    else
                        html+="<FONT COLOR=\"#0000FF\"> _______ </font> ";
                    textoCorr += textoFijo.elementAt(j)+rtaCorr;
                }
                html+=textoFijo.elementAt(textoFijo.size() - 1);
                textoCorr += textoFijo.elementAt(textoFijo.size() - 1);
				html += "  <br/><br/>\n";
				if(mostrarComparacion)
                html+="    <b> Respuesta Correcta</b><br/>\n"+ textoCorr +"<br/></div>\n";
				html+="    <center><br/><FONT COLOR=\"#088A08\"> opci&oacute;n correcta </font> <FONT COLOR=\"#FF0000\"> opci&oacute;n incorrecta </font> <FONT COLOR=\"#0000FF\"> ninguna opci&oacute;n </font>  </center><br/>\n";
            }
			// -----------------------------------------------------------------------------------------------
			if (tipoPreg.compareTo(TIPO_PREGUNTA.NUMERICA_CALCULADA) == 0){
				String resp = "";
				if (respuesta.getRespuesta() != null
						&& respuesta.getRespuesta().compareTo("null") != 0)
					resp = escaparHtml(respuesta.getRespuesta());
				PNumericaCalculada pregunta = (PNumericaCalculada) preg;
                html +=tarjetaPreguntaInicio(orden + tipoPregAO + "<b>Pregunta:</b> " + pregunta.getPregunta() + getHTMLVisualizarAdjuntosPregunta(pregunta.getAdjuntos()));
				if(mostrarComparacion)
					html += UtilsGetHtmlResponsivo.getHTMLDosColumnasIguales("<center><b>Su respuesta</b><br/>" + resp + "</center>",
						("<center><b>Respuesta Esperada</b><br/>" + pregunta.getRespuesta() + "</center>"));
				else 
					html += "<center><b>Su respuesta</b><br/>" + resp + "</center>";
			}
			// -----------------------------------------------------------------------------------------------
			if (tipoPreg.compareTo(TIPO_PREGUNTA.OPCION_MULTIPLE) == 0) {
				POpcionMultiple pregunta = (POpcionMultiple) preg;
                html +=tarjetaPreguntaInicio(orden +  tipoPregAO + "<b>Pregunta:</b> " + pregunta.getPregunta() + getHTMLVisualizarAdjuntosPregunta(pregunta.getAdjuntos()));
				html+= "<div class='table-responsive'>";
				html += "<table  class='" + ESTILOS_CSS.TABLA_SIMPLE + "'  >\n";
				html += " <thead> <tr>\n";
				html += "    <td width=\"70%\" ><div align=\"center\"><b>Opciones</b></div> </td>\n";
				html += "    <td width=\"15%\" ><div align=\"center\"><b>Su respuesta</b></div> </td>\n";
				if(mostrarComparacion)
					html += "    <td width=\"15%\" ><div align=\"center\"><b>Respuesta Esperada</b></div> </td>\n";
				html += "  </tr>  </thead><tbody>\n";

                Vector opciones = ordenarFrases(pregunta.getOpciones());

                for (int i = 1; i <= opciones.size(); i++) {
                    html += "  <tr>\n";
                    Frase fr = (Frase) opciones.elementAt(i - 1);
                    if(fr.getAdjunto() != null){
                        html += "    <td ><div align=\"center\"><fieldset>"+fr.getTexto()+getHTMLVisualizarImagenAdjunto(fr.getAdjunto())
                            +"</fieldset></div> </td>\n";
                    } else {
                        html += "    <td ><div align=\"center\">"+fr.getTexto()+"</div> </td>\n";
                    }
                    if(!pregunta.isUnaRespuesta()){
                        boolean marcar = false;
                        Iterator it = respuesta.getConjRespuesta().iterator();
                        while (it.hasNext()) {
                            Frase frRta_i = (Frase)it.next();
                            if(frRta_i.getTexto().compareTo(String.valueOf(fr.getId()))==0)
                                marcar = true;
                        }
                        html += "    <td><div align=\"center\">"
								+ TagsHTML.inputCheckbox("suRta" + pospreg, "", "checked", "", "", "", "", marcar, "", true, "")
								+ "</div></td>\n";
						if(mostrarComparacion)
							html += "    <td><div align=\"center\">"
								+ TagsHTML.inputCheckbox("rtaCorr"+pospreg, "", "checked", "", "", "", "", i <= pregunta.getRespuestaCorrecta(), "", true, "")
								+ "</div></td>\n";
                    } else {
                        html += "    <td><div align=\"center\">"
								+ TagsHTML.inputRadio("suRta" + pospreg, "", "checked", "", "", "", "", respuesta.getRespuesta().compareTo(String.valueOf(fr.getId())) == 0, false, "", respuesta.getRespuesta().compareTo(String.valueOf(fr.getId())) != 0, "")
                                + "</div></td>\n";
						if(mostrarComparacion)
							html += "    <td><div align=\"center\">"
								+ TagsHTML.inputRadio("rtaCorr"+pospreg, "", "checked", "", "", "", "", i== 1, false, "", i!= 1, "")
								+ "</div></td>\n";
                    }
                    html += "  </tr>\n";
                }

				html += " </tbody> </table></div>\n";
			}
			// -----------------------------------------------------------------------------------------------
			if (tipoPreg.compareTo(TIPO_PREGUNTA.RESPUESTA_CERRADA) == 0) {
				String resp = escaparHtml(respuesta.getRespuesta());
				PRespuestaCerrada pregunta = (PRespuestaCerrada) preg;
                html += tarjetaPreguntaInicio(orden +  tipoPregAO + "<b>Pregunta:</b> " + pregunta.getPregunta() + getHTMLVisualizarAdjuntosPregunta(pregunta.getAdjuntos()));
				if(mostrarComparacion)
					html += UtilsGetHtmlResponsivo.getHTMLDosColumnasIguales("<center><b>Su respuesta</b><br/>"
							+ resp + "</center>",
						("<center><b>Respuesta Esperada</b><br/>" + pregunta.getRespuesta() + "</center>"));
				else 
					html += "<center><b>Su respuesta</b><br/>" + resp + "</center>";
			}
			// -----------------------------------------------------------------------------------------------
			if (tipoPreg.compareTo(TIPO_PREGUNTA.VERDADERO_FALSO) == 0) {
				String resp = respuesta.getRespuesta();
				PVerdaderoFalso pregunta = (PVerdaderoFalso) preg;
				boolean respCorrecta = pregunta.getRespuesta();
                html += tarjetaPreguntaInicio(orden +  tipoPregAO + "<b>Pregunta:</b> " + pregunta.getPregunta()+ getHTMLVisualizarAdjuntosPregunta(pregunta.getAdjuntos()));
				html+= "<div class='table-responsive'>";
				html += "<table  class='" + ESTILOS_CSS.TABLA_SIMPLE + "'  >\n";
				html += " <thead> <tr>\n";
				html += "    <td width=\"40%\"><div align=\"center\"><b>Opciones</b></div> </td>\n";
				html += "    <td width=\"30%\"><div align=\"center\"><b>Su respuesta</b></div> </td>\n";
				if(mostrarComparacion)
					html += "    <td width=\"30%\"><div align=\"center\"><b>Respuesta Esperada</b></div> </td>\n";
				html += "  </tr> </thead><tbody>\n";
				html += "  <tr>\n";
				html += "    <td><div align=\"center\">Verdadero </div> </td>\n";
				html += "    <td><div align=\"center\">"
						+ TagsHTML.inputRadio("suRta" + pospreg, "", "checked", "", "", "", "", resp.compareTo("verdadero") == 0, false, "", resp.compareTo("verdadero") != 0, "")
						+ "</div></td>\n";
				if(mostrarComparacion)
					html += "    <td><div align=\"center\">"
						+ TagsHTML.inputRadio("rtaCorrecta" + pospreg, "", "checked", "", "", "", "", respCorrecta, false, "", !respCorrecta, "")
						+ "</div></td>\n";
				html += "  </tr>\n";
				html += "  <tr>\n";
				html += "    <td><div align=\"center\"> Falso </div></td>\n";
				html += "    <td><div align=\"center\">"
						+ TagsHTML.inputRadio("suRta" + pospreg, "", "checked", "", "", "", "", resp.compareTo("falso") == 0, false, "", resp.compareTo("falso") != 0, "")
						+ "</div></td>\n";
				if(mostrarComparacion)
					html += "    <td><div align=\"center\">"
						+ TagsHTML.inputRadio("rtaCorrecta" + pospreg, "", "checked", "", "", "", "", !respCorrecta, false, "", respCorrecta, "")
						+ "</div></td>\n";
				html += "  </tr>\n";
				html += " </tbody> </table></div>\n";
			}
			// -----------------------------------------------------------------------------------------------
			if (tipoPreg.compareTo(TIPO_PREGUNTA.RESPUESTA_ABIERTA) == 0) {
				PRespuestaAbierta pregunta = (PRespuestaAbierta) preg;
                html += tarjetaPreguntaInicio(orden +  tipoPregAO + "<b>Pregunta:</b> " + pregunta.getPregunta()+ getHTMLVisualizarAdjuntosPregunta(pregunta.getAdjuntos()));
				html+="  <b> Su respuesta</b><br/>\n" + respuesta.getRespuesta()	+ "\n";
			}
				// -----------------------------------------------------------------------------------------------
			if (tipoPreg.compareTo(TIPO_PREGUNTA.FORMATO_TABLA) == 0) {
				PFormatoTabla pregunta = (PFormatoTabla) preg;
				html += tarjetaPreguntaInicio(orden +  tipoPregAO + "<b>Consigna:</b> " + pregunta.getDescripcion()+ getHTMLVisualizarAdjuntosPregunta(pregunta.getAdjuntos()));
				html+= "<div class='table-responsive'>";
				html += "<table  class='" + ESTILOS_CSS.TABLA_SIMPLE + "'  >\n";
				html += " <thead> <tr>\n";
				html += "    <td width=\"30%\" ><div align=\"center\"><b>Pregunta</b></div> </td>\n";
				html += "    <td width=\"30%\" ><div align=\"center\"><b>Su respuesta</b></div> </td>\n";
				if(mostrarComparacion)
					html += "    <td width=\"30%\" ><div align=\"center\"><b>Respuesta Esperada</b></div> </td>\n";
				html += "  </tr> </thead><tbody>\n";

                // respuesta correcta de cada pregunta, según el número indicado a partir del carácter 10
                Vector respuestas = ordenarFrases(pregunta.getRespuestas());
                Vector preguntas = ordenarFrases(pregunta.getPreguntas());
                Vector rtasCorrectas = new Vector();
                for (int i = 1; i <= pregunta.getCantPreguntas(); i++) {
                    Iterator it= pregunta.getRespCorrectas().iterator();
                    while(it.hasNext()){
                        Frase fr = (Frase)it.next();
                        if(fr.getOrden()==i){
                            String rta = fr.getTexto();
                            rta = rta.substring(10, rta.length());
                            int nroRC = Integer.parseInt(rta);
                            Frase respt = (Frase) respuestas.elementAt(nroRC - 1);
                            rtasCorrectas.addElement(respt);
                        }
                    }
                }
                Vector respAlumno = ordenarFrases(respuesta.getConjRespuesta());

                for(int i=0;i<pregunta.getCantPreguntas();i++){
                    String pregp = ((Frase)preguntas.elementAt(i)).getTexto();
                    String rtaC = ((Frase)rtasCorrectas.elementAt(i)).getTexto();
                    String suRta = "";
                    if(i <respAlumno.size()&&((Frase)respAlumno.elementAt(i)).getTexto()!=null)
                        suRta = ((Frase)respAlumno.elementAt(i)).getTexto();
                    html += "  <tr>\n";
                    html += "    <td><div align=\"center\">"+pregp+"</div></td>\n";
                    html += "    <td><div align=\"center\">"+suRta+"</div></td>\n";
					if(mostrarComparacion)
						html += "    <td><div align=\"center\">"+rtaC+"</div></td>\n";
					html += "  </tr>\n";

                }
                html+= "  </tbody></table></div>\n";
			}
			html += "</div>\n";

			// footer de la tarjeta con los puntajes
			String notaAutom = "";
			if(notaAutomatica > 0){
				//seteada una nota automática
				notaAutom = "<b>Puntaje automático: </b>"+ notaAutomatica;
			}
			String infoRespuesta = "";
			if(esExamen){
				if(respuesta.getFecha()!= null){
					String soloVisualizoRta = this.esRespuestaVacia(preg,respuesta)?" - Respuesta vacia ":"";
					infoRespuesta = UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Respuesta guardada:", Utils.getStrSqlDate(respuesta.getFecha()) + " "+ Utils.getHoraTimestamp(respuesta.getFecha()) + soloVisualizoRta, false, "");
				} else {
					infoRespuesta = "<b>Pregunta no visualizada</b><br/>";
				}

			}
			html += "   <div class='card-footer'>" + infoRespuesta + UtilsGetHtmlResponsivo.getHTMLTresColumnasIguales("<b> Puntaje Obtenido: </b>" + notaobt,
					notaAutom,
					("<b>Puntaje de pregunta: </b>" + notaPregunta))
			+ "";
			if(mostrarJustificacion){
				if(respuesta.getJustificacion()!=null && respuesta.getJustificacion().compareTo("")!=0)
                    html+="  <b>Justificaci&oacute;n</b><br/>\n"+respuesta.getJustificacion()+"<br/>\n";
				else
                    html+="  No posee justificaci&oacute;n<br/>\n";
			}
			html += calificarRespuesta;
			html += tarjetaFin();
			html+="</div><br/>";

		} catch (Exception ee) {
			Utils.generarExcepcion(ee, getClass().getSimpleName() + ".java",
					"getHTMLMostrarComparacion");
		}
		return html;
	}

	private static String escaparHtml(String texto) {
		if (texto == null)
			return null;
		StringBuilder sb = new StringBuilder(texto.length());
		for (int k = 0; k < texto.length(); k++) {
			char c = texto.charAt(k);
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
