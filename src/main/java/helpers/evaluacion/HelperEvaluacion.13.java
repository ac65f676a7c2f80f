package helpers.evaluacion;
import comun.constantes.ESTILOS_CSS;
import comun.constantes.ICONO_FA;
import comun.constantes.PARAMETROS_PAGINAS;
import comun.constantes.TIPO_PREGUNTA;

import helpers.Helper;
import java.util.Iterator;
import java.util.Vector;
import persistencia.dominio.CategoriaPregunta;
import persistencia.dominio.ExamenFinalizado;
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
import server.evaluacion.ControlEvaluacion;
import utils.TagsHTML;
import utils.Utils;
import utils.UtilsGetHtmlResponsivo;

public class HelperEvaluacion extends Helper {
	private ControlEvaluacion controlEA;
	
	public String getHTMLPreguntaAlumno(Long idEx,PreguntaEx preg, int orden, RespuestaEx resp, boolean conCateg,ExamenFinalizado exFin, Long idPersona) throws Exception {
		String html = "";
		
		
		try {
			String valor = "";
			Vector valoresRta = null;
			
			if (resp != null) {
				valor = resp.getRespuesta();
				valoresRta = ordenarFrases(resp.getConjRespuesta());
				html += TagsHTML.inputHidden("actual_IdRespuesta", "", resp.getId().toString()); 
				html += TagsHTML.inputHidden("actual_IdPregunta", "", preg.getId().toString()); 
				html += TagsHTML.inputHidden("actual_TipoPregunta", "", preg.getTipoPreg()); 
			}
			
			String tarjetaFin = ""; //cierre de la tarjeta de categoria
			if (conCateg) {
				//Categoria
				CategoriaPregunta categPreg = preg.getCategoriaPorId(idEx);
				if (categPreg != null) {
					String descrEditor = categPreg.getDescripcion().length() > 0 ? ": " + organizarTexto(categPreg.getDescripcion()) : ""; //este llega sin formatear
					html += tarjetaCategoriaInicio("<b>" + categPreg.getTitulo() + "</b>" + descrEditor);
					tarjetaFin = tarjetaFin();
				}
			}		
			//le agrego par la responsividad
			html+="<div id=\"tablaPreguntaEx\">\n ";
		
			if (preg.getTipoPreg().compareTo(TIPO_PREGUNTA.ASOCIACION_TERMINOS) == 0) {
				PAsociacion pregAT = (PAsociacion)preg;	
				html += tarjetaPreguntaInicio("<b>Consigna:</b> " + pregAT.getDescripcion() + getHTMLVisualizarAdjuntosPregunta(pregAT.getAdjuntos()));							
				Vector frasesA = ordenarFrases(pregAT.getParejaA());	
				Vector frasesAux = ordenarFrases(pregAT.getParejaB());	
				Vector frasesB = new Vector();
				Iterator iter;
				String filtroFrases = "";
				//HAGO frasesB mas restringido							
				iter = frasesAux.iterator();
				while (iter.hasNext()) {
					Frase fr = (Frase) iter.next();							
					filtroFrases = filtroFrases + " id == " + fr.getId() + " |";
				}
				if (filtroFrases.length()>2)
					filtroFrases = filtroFrases.substring(0, filtroFrases.length()-2);
				frasesB = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Frase","texto",filtroFrases);
									
				for (int i=0; i < frasesA.size(); i++) {
					Frase frasepos = (Frase)frasesA.elementAt(i);
					if (valoresRta != null) {
						valor = ((Frase)valoresRta.elementAt(i)).getTexto();
						html +=TagsHTML.inputHidden("oculto_IdFrase_"+i, "", ((Frase)valoresRta.elementAt(i)).getId().toString()); 
					}
				
				    String col1 = frasepos.getTexto() + (frasepos.getAdjunto() != null ? getHTMLVisualizarImagenAdjunto(frasepos.getAdjunto()) : "");
				    String opciones="";
				    opciones ="        <option value=\"\">Seleccionar</option>\n";
										
					for (int j=0; j < frasesB.size(); j++) {
						String cadena = ((Frase) frasesB.elementAt(j)).getTexto();;
						String select = "";
						if (valor.compareTo(cadena) == 0) {
							select = "selected";
						}
						opciones+="        <option value=\""+cadena+"\" "+select+">"+cadena+"</option>\n";
					}
					
					String flecha=UtilsGetHtmlResponsivo.getHTMLPopoverIconoInformacion(ICONO_FA.FLECHA_DERECHA, "","", "Se asocia con");							
					String col2 = UtilsGetHtmlResponsivo.getHTMLAgruparAclCampo(flecha,TagsHTML.inputSelect(PARAMETROS_PAGINAS.RTA_AT + orden + (i+1), "", "", "", "", "", false,"", false,opciones) )	;
										
					html+="<div style='background:"+(i % 2==0 ? "#d2d6d9" : "#b9bfc3") +";padding:10px' >";
					html+= UtilsGetHtmlResponsivo.getHTMLDosColumnasIguales(col1, col2);
					
					html+="</div>";						
				}
			}			

		
			if (preg.getTipoPreg().compareTo(TIPO_PREGUNTA.COMPLETAR_FRASE) == 0) {		
				PCompletarFrase pregCF = (PCompletarFrase) preg;	
				html += tarjetaPreguntaInicio("<b>Consigna:</b> " + pregCF.getDescripcion() + getHTMLVisualizarAdjuntosPregunta(pregCF.getAdjuntos()));							
				
				
									
				String texto = pregCF.getTexto(); //por si tiene cambios de linea
				texto = texto.replaceAll("\n", "<br/>");
									
				html+="<div style=\"padding: 0 0 0 10px\">";
											
				boolean listaropc = pregCF.getMostrarOpciones();
				Vector blancos = ordenarFrases(pregCF.getBlancos());
										
				int[] longPalabras = new int[blancos.size()];
				
				//se almacena la longitud de cada palabra que debe completar el usuario. Si es lista de opciones no hace falta
				if (!listaropc) {
					for (int i=1; i <= blancos.size(); i++) {
						Frase fraseorden = (Frase)blancos.elementAt(i-1);
						longPalabras[i-1] = fraseorden.getTexto().toString().length();
					}
				}
										
												
				Vector bco = new Vector();
				Iterator iter;
				String filtroFrases = "";
				//HAGO bco mas restringido							
				iter = blancos.iterator();
				while (iter.hasNext()) {
					Frase fr = (Frase) iter.next();							
					filtroFrases = filtroFrases + " id == " + fr.getId() + " |";
				}
				if (filtroFrases.length()>2)
					filtroFrases = filtroFrases.substring(0, filtroFrases.length()-2);
				
				bco = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Frase","texto",filtroFrases);
					
				
				int i=1; //contador de cantidad de cuadrados
				int posic = -1;
				Vector textoFijo = new Vector();
				boolean seguir = true;
				while (posic<texto.length() && seguir){ //recorre todo el texto
					int a = texto.indexOf('[',posic);
					if (a != -1){ //encontro un cuadrado
						int b = texto.indexOf(']',a+1);		
						if (b != -1){ //encontro el cierre del cuadrado
							textoFijo.addElement(texto.substring(posic+1,a));  //+1 para no tomar el ] anterior
							posic = b;
						}else{
							textoFijo.addElement(texto.substring(posic+1,texto.length()));
							seguir = false;
						}
						i++;
					}else{
						textoFijo.addElement(texto.substring(posic+1,texto.length()));
						seguir = false;
					}
				}
												
										
				for (int j=0; j < textoFijo.size()-1; j++) {
					html+=textoFijo.elementAt(j);
					if (valoresRta != null) {
						valor = ((Frase)valoresRta.elementAt(j)).getTexto();
						html+=TagsHTML.inputHidden("oculto_IdFrase_"+j, "", ((Frase)valoresRta.elementAt(j)).getId().toString());
					}
				
					if (listaropc) {
						html+="      <select name=\""+PARAMETROS_PAGINAS.RTA_CF+orden+(j+1)+"\" id=\""+PARAMETROS_PAGINAS.RTA_CF+orden+(j+1)+"\">\n";
						html+="        <option value=\"\">Seleccionar</option>\n";		
						for (int k=0; k < bco.size(); k++) {
							String cadena = ((Frase) bco.elementAt(k)).getTexto();	
							String select="";
							if (valor.compareTo(cadena) == 0) {
								select="selected";
							}							
							html+="        <option value=\""+cadena+"\" "+select+" >"+cadena+"</option>\n";
						}
					html+="      </select>\n";	
					}
					else{
						html+="<input type=\"text\" id=\""+PARAMETROS_PAGINAS.RTA_CF+orden+(j+1)+"\" name=\""+PARAMETROS_PAGINAS.RTA_CF+orden+(j+1)+"\" value=\""+escaparAtributo(valor)+"\" maxLength='255' />\n";
					}
				}
				html+=textoFijo.elementAt(textoFijo.size()-1);
				html+="    </div>\n";	
			}
			
			if (preg.getTipoPreg().compareTo(TIPO_PREGUNTA.NUMERICA_CALCULADA) == 0) {				
				PNumericaCalculada pregNC = (PNumericaCalculada) preg;	
				html += tarjetaPreguntaInicio("<b>Pregunta:</b> " + pregNC.getPregunta() + getHTMLVisualizarAdjuntosPregunta( pregNC.getAdjuntos()));							
				html+=UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "", "", "Respuesta Num&eacute;rica", PARAMETROS_PAGINAS.RTA_NC+orden, TagsHTML.inputText(PARAMETROS_PAGINAS.RTA_NC+orden, "", valor, "",  "255","", false, "",false,false) ,false, false, "");

			}
			
			
			if (preg.getTipoPreg().compareTo(TIPO_PREGUNTA.OPCION_MULTIPLE) == 0) {														
				POpcionMultiple pregOM = (POpcionMultiple)preg;									
				html += tarjetaPreguntaInicio("<b>Pregunta:</b> " +pregOM.getPregunta() + getHTMLVisualizarAdjuntosPregunta( pregOM.getAdjuntos()));							
									
				Vector frase = new Vector();
				if (resp != null) {
					Vector ordenFr =  persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.RespuestaExOrdenOpcion","orden","respuestaEx.id=="+resp.getId());
									
					for (int i=0; i < ordenFr.size(); i++) {
						RespuestaExOrdenOpcion respOrd = (RespuestaExOrdenOpcion) ordenFr.elementAt(i);
						frase.addElement(respOrd.getFrase());
					}									
				}else {
					Vector frasesAux = ordenarFrases(pregOM.getOpciones());		
					int pos[] = controlEA.posicionesAleatorias(pregOM.getCantOpciones());  //devuelve un vector de numeros random no repetidos de 1 a cantOpciones
					for (int i=0; i<pregOM.getCantOpciones();i++){
						frase.addElement(frasesAux.elementAt(pos[i]-1));
					}
					if (pregOM.isOrdenAlfabetico()){ //filtrar y ordenar alfabeticamente los objetos						
					   String filtroFrases = "";
					   Iterator iter = frase.iterator();
				        while (iter.hasNext()) {
				             Frase fr = (Frase) iter.next();							
				             filtroFrases = filtroFrases + " id == " + fr.getId() + " |";
				        }
				     if (filtroFrases.length()>2)
						 filtroFrases = filtroFrases.substring(0, filtroFrases.length()-2);
					   frase = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Frase","texto",filtroFrases);
					}										
				}
									
				if (!pregOM.isUnaRespuesta() && valoresRta != null) {
					for (int i=0; i < valoresRta.size(); i++) {
						Frase frRespAnt = (Frase)valoresRta.elementAt(i);
						html +=TagsHTML.inputHidden("oculto_IdFrase_"+i, "", frRespAnt.getId().toString()); 
					}
				}							
				for (int i=0; i < pregOM.getCantOpciones(); i++) {
					Frase fraseorden = (Frase) frase.elementAt(i);
					
					if (fraseorden.getTexto() != null &&  fraseorden.getTexto().compareTo("") != 0) {						
						html+="<div style='background:"+(i % 2==0 ? "#d2d6d9" : "#b9bfc3") +";padding:10px' >";
										
						boolean marcar = false;
						String check="";
						if (pregOM.isUnaRespuesta()) {
							if (valor.compareTo("") != 0 && valor.compareTo(fraseorden.getId().toString()) ==0)
								marcar = true;
							
							check = TagsHTML.inputRadio(PARAMETROS_PAGINAS.RTA_OM+orden,"",fraseorden.getId().toString(),"","","","",marcar,false,"",false,"");
				                    
							}else {
									
									if (valoresRta != null) {
										for (int k=0; k < valoresRta.size(); k++) {
											Frase fr = (Frase)valoresRta.elementAt(k);
											if (fr.getTexto().equals(fraseorden.getId().toString())) {
												marcar = true;
											}
										}
									}										
									
									check = TagsHTML.inputCheckbox(PARAMETROS_PAGINAS.RTA_OM+orden+"_"+(i+1),"",fraseorden.getId().toString(),"","","","",marcar,  "",false, "");
							
							}
						
						html+= UtilsGetHtmlResponsivo.getHTMLDosColumnasAncho(1,check,  fraseorden.getTexto()+ ( fraseorden.getAdjunto() != null ? getHTMLVisualizarImagenAdjunto(fraseorden.getAdjunto()) :""));						
						html+="</div>";								
					}					
				
				}
									
			
			}
			
			if (preg.getTipoPreg().compareTo(TIPO_PREGUNTA.RESPUESTA_ABIERTA) == 0) {	
				PRespuestaAbierta pregRA = (PRespuestaAbierta) preg;	
				html += tarjetaPreguntaInicio("<b>Pregunta:</b> " +pregRA.getPregunta()  + getHTMLVisualizarAdjuntosPregunta( pregRA.getAdjuntos()));							
				html+=" <b> Respuesta</b><br/>\n";	
				html+=" <textarea name=\""+PARAMETROS_PAGINAS.RTA_RA+orden+"\" id=\""+PARAMETROS_PAGINAS.RTA_RA+orden+"\" cols=\"50\" rows=\"6\" ></textarea>\n";	
				
				
				//Con examen finalizado registrado se activa el editor con la respuesta cargada
				if (exFin != null){
					html+="<script language=\"javascript\" type=\"text/javascript\">createEditor('"+PARAMETROS_PAGINAS.RTA_RA+orden+"','"+organizarPreguntaTextArea(valor)+"');</script>\n";
				}
			}
			
			if (preg.getTipoPreg().compareTo(TIPO_PREGUNTA.RESPUESTA_CERRADA) == 0) {
				PRespuestaCerrada pregRC = (PRespuestaCerrada) preg;	
				html += tarjetaPreguntaInicio("<b>Pregunta:</b> " +pregRC.getPregunta()  + getHTMLVisualizarAdjuntosPregunta( pregRC.getAdjuntos()));							
				html+=UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "", "", "Respuesta", PARAMETROS_PAGINAS.RTA_RC+orden, TagsHTML.inputText(PARAMETROS_PAGINAS.RTA_RC+orden, "", valor, "",  "255","", false, "",false,false) ,false, false, "");
							
			}
								
			if (preg.getTipoPreg().compareTo(TIPO_PREGUNTA.VERDADERO_FALSO) == 0) {				
				PVerdaderoFalso pregVF = (PVerdaderoFalso)preg;	
				html += tarjetaPreguntaInicio("<b>Pregunta:</b> " +pregVF.getPregunta()  + getHTMLVisualizarAdjuntosPregunta( pregVF.getAdjuntos()));							
									
				String col1 = TagsHTML.inputRadio(PARAMETROS_PAGINAS.RTA_VF+orden,"","verdadero","","","","",(valor.compareTo("") != 0 && valor.compareTo("verdadero") == 0),false,"",false,"Verdadero");
				String col2 = TagsHTML.inputRadio(PARAMETROS_PAGINAS.RTA_VF+orden,"","falso","","","","",(valor.compareTo("") != 0 && valor.compareTo("falso") == 0),false,"",false,"Falso");
					
				html+=UtilsGetHtmlResponsivo.getHTMLDosColumnasIguales(col1, col2);
			}
								
			if (preg.getTipoPreg().compareTo(TIPO_PREGUNTA.FORMATO_TABLA) == 0) {	
				PFormatoTabla pregFT = (PFormatoTabla) preg;	
				html += tarjetaPreguntaInicio("<b>Consigna:</b> " +pregFT.getDescripcion()  + getHTMLVisualizarAdjuntosPregunta(pregFT.getAdjuntos()));							
									
				Vector frasePreg =  ordenarFrases(pregFT.getPreguntas());	
								
				Vector frasesRta = new Vector();
				if (resp != null) {
					Vector ordenFr =  persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.RespuestaExOrdenOpcion","orden","respuestaEx.id=="+resp.getId());
					for (int i=0; i < ordenFr.size(); i++) {
						RespuestaExOrdenOpcion respOrd = (RespuestaExOrdenOpcion) ordenFr.elementAt(i);
						frasesRta.addElement(respOrd.getFrase());
						}
				}else {
					Vector fraseRtaAux = ordenarFrases(pregFT.getRespuestas());	
					int pos[] = controlEA.posicionesAleatorias(pregFT.getCantRespuestas());  //devuelve un vector de numeros random no repetidos de 1 a cantRespuestas
					for (int i=0; i<pregFT.getCantRespuestas();i++){
						frasesRta.addElement(fraseRtaAux.elementAt(pos[i]-1));
					}
					if (pregFT.isOrdenAlfabetico()){ //filtrar y ordenar alfabeticamente los objetos						
						   String filtroFrases = "";
						   Iterator iter = fraseRtaAux.iterator();
					        while (iter.hasNext()) {
					             Frase fr = (Frase) iter.next();							
					             filtroFrases = filtroFrases + " id == " + fr.getId() + " |";
					        }
					     if (filtroFrases.length()>2)
							 filtroFrases = filtroFrases.substring(0, filtroFrases.length()-2);
					     frasesRta = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Frase","texto",filtroFrases);
						}	
				}
									
									
				html+="<div class='table-responsive'>";
				html+="<table  class='"+ESTILOS_CSS.TABLA_SIMPLE+"'  >\n";
				html+=" <thead> <tr>\n";
				html+="    <td width=\"35%\"></td>\n";
									
				for (int i=0; i < frasesRta.size(); i++) {
					Frase rtai =  (Frase)frasesRta.elementAt(i);
					html+="    <td><center>"+rtai.getTexto()+"</center></td>\n";
				}

				html+="  </tr></thead><tbody>\n";
							
				for (int i=0; i < frasePreg.size(); i++) {
					Frase pregi =  (Frase)frasePreg.elementAt(i);								
					html+="  <tr>\n";
					html+="    <td>"+pregi.getTexto()+"</td>\n";									
					valor = "";
					if (valoresRta != null) {
						valor = ((Frase)valoresRta.elementAt(i)).getTexto();
						html+=TagsHTML.inputHidden("oculto_IdFrase_"+i, "", ((Frase)valoresRta.elementAt(i)).getId().toString()); 
					}
									
					for (int j=0; j < frasesRta.size(); j++) {										
						Frase rtai =  (Frase)frasesRta.elementAt(j);										
						html+="    <td><center>"; 
						html+=TagsHTML.inputRadio(PARAMETROS_PAGINAS.RTA_FT+orden+"_Pr"+(i+1), "", rtai.getTexto(),  "", "", "", "",valor.compareTo("") != 0 && valor.compareTo(rtai.getTexto()) == 0,false, "",false, "");
						html+="   </center></td>\n";													
					}
					html+=" </tr>\n";							
				}						
				html+=" </tbody></table></div>\n";
				}
			
			
			html+=tarjetaFin();	
			
			//CIERRE DIVISOR DE RESPONSIVIDAD	
			html+=" </div>\n";	
			
			//CIERRE TARJETA CATEGORIA				
			html+= tarjetaFin;
		
					
			if (exFin != null) {
				controlEA.registrarSeguimientoExamen(idPersona, false, exFin.getId(), exFin,Utils.hoySqlDate(), "Visualiza la pregunta de " + obtenerTipoPregunta(preg) + "  nro: " + orden);				
			}		
	
		} catch (Exception ee) {
			Utils.generarExcepcion(ee, this.getClass().getSimpleName()+ ".java", "getHTMLPreguntaAlumno");
		}
			return html;
	}

	private static String escaparAtributo(String s) {
		if (s == null) {
			return null;
		}
		StringBuilder sb = new StringBuilder(s.length());
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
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
