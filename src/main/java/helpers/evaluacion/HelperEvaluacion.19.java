package helpers.evaluacion;
import comun.constantes.ACCIONES_A_REALIZAR;
import comun.constantes.ATRIBUTOS_SESSION;
import comun.constantes.ESTILOS_CSS;
import comun.constantes.PARAMETROS_PAGINAS;
import comun.constantes.TIPO_PREGUNTA;

import helpers.Helper;
import java.util.Date;
import java.util.Iterator;
import java.util.Vector;
import persistencia.dominio.CategoriaPregunta;
import persistencia.dominio.Evaluacion;
import persistencia.dominio.Frase;
import persistencia.dominio.PFormatoTabla;
import persistencia.dominio.POpcionMultiple;
import persistencia.dominio.PRespuestaCerrada;
import persistencia.dominio.PreguntaEx;
import persistencia.dominio.RespuestaEx;
import server.evaluacion.ControlEvaluacion;
import utils.TagsHTML;
import utils.Utils;
import utils.UtilsGetHtmlResponsivo;

public class HelperEvaluacion extends Helper {

	private ControlEvaluacion controlEA;
	
	private boolean esRespuestaVacia(PreguntaEx pregOrden, RespuestaEx resp) throws Exception {
		boolean soloVisualizoRta=false;		
		try {
			
			if (pregOrden.getTipoPreg().compareTo(TIPO_PREGUNTA.ASOCIACION_TERMINOS)==0
					||  pregOrden.getTipoPreg().compareTo(TIPO_PREGUNTA.COMPLETAR_FRASE)==0
					||  pregOrden.getTipoPreg().compareTo(TIPO_PREGUNTA.FORMATO_TABLA)==0
					) {
				soloVisualizoRta=resp.getConjRespuesta().isEmpty();
				if (!resp.getConjRespuesta().isEmpty()) {
					boolean sinRtaOpc=true;
					Iterator itR=resp.getConjRespuesta().iterator();
					while (itR.hasNext() && sinRtaOpc) {
						Frase fr=(Frase)itR.next();
						sinRtaOpc = sinRtaOpc && (fr.getTexto()==null || fr.getTexto().trim().compareTo("")==0);
					}
					soloVisualizoRta = sinRtaOpc;
				}
			}
			if (pregOrden.getTipoPreg().compareTo(TIPO_PREGUNTA.OPCION_MULTIPLE)==0) {
				POpcionMultiple preg = (POpcionMultiple) pregOrden;
				if (preg.isUnaRespuesta()) {
					soloVisualizoRta=(resp.getRespuesta()==null || resp.getRespuesta().trim().compareTo("")==0);
				}
				else {
					soloVisualizoRta=resp.getConjRespuesta().isEmpty();
					if (!resp.getConjRespuesta().isEmpty()) {
						boolean sinRtaOpc=true;
						Iterator itR=resp.getConjRespuesta().iterator();						
						while (itR.hasNext() && sinRtaOpc) {
							Frase fr=(Frase)itR.next();
							sinRtaOpc = sinRtaOpc && (fr.getTexto()==null || fr.getTexto().trim().compareTo("")==0);
						}
						soloVisualizoRta = sinRtaOpc;
					}
				}
			}
			if (pregOrden.getTipoPreg().compareTo(TIPO_PREGUNTA.NUMERICA_CALCULADA)==0
					||  pregOrden.getTipoPreg().compareTo(TIPO_PREGUNTA.RESPUESTA_CERRADA)==0
					||  pregOrden.getTipoPreg().compareTo(TIPO_PREGUNTA.RESPUESTA_ABIERTA)==0
					||  pregOrden.getTipoPreg().compareTo(TIPO_PREGUNTA.VERDADERO_FALSO)==0
					) {
				soloVisualizoRta=(resp.getRespuesta()==null || resp.getRespuesta().trim().compareTo("")==0);
			}
			
		} catch (Exception ee) {
			ee.printStackTrace();
			Utils.generarExcepcion(ee,this.getClass().getSimpleName()+".java", "esRespuestaVacia");
		}
		return soloVisualizoRta;
	}
	
	
 protected String organizarPreguntaTextArea(String pregunta){
	 byte[] pru = pregunta.getBytes();
	
	for (int j=0; j<pregunta.length();j++){
		if (pru[j]==13){
			pru[j]=32;
		}
		
		if (pru[j]==10){
			pru[j]=32;
		}	
		}
	
	

	String prueba = new String(pru);
		return prueba;
   }
 
 public void importarPreguntasExamen(Long idEval, boolean esExamen) throws Exception {
		try {
		
		Vector idsPregImportar = new Vector ();
		Vector tipoPregImportar = new Vector ();
		Vector idsPreguntas = new Vector ();
		Vector tiposPreguntas = new Vector ();
		Vector calif=new Vector();
		Vector ordenPregs = new Vector(); 

		
		idsPreguntas = (Vector) pagina.getSession().getAttribute(PARAMETROS_PAGINAS.IDS_PREGUNTAS);
		tiposPreguntas = (Vector) pagina.getSession().getAttribute(PARAMETROS_PAGINAS.TIPOS_PREGUNTAS);
		String [] notas=pagina.getParameterValues(PARAMETROS_PAGINAS.PUNTUACION+"_Imp");
		if (notas!=null){
			for (int n=0; n<notas.length; n++){
				if (notas[n].compareTo("") != 0){
					calif.add(notas[n]);
				}
			}
		}
		
		String tipoEval="Autoexamen";
		
		if (esExamen) {
			tipoEval="Examen";
		}
		
		Evaluacion eval=controlEA.levantarEvaluacion(idEval, tipoEval);
		int cantPreg=eval.cantidadPreguntas();
		
		for (int k=0; k<idsPreguntas.size(); k++){
			Object item = idsPreguntas.elementAt(k);
			String importar = pagina.getParameter(ACCIONES_A_REALIZAR.IMPORTAR_PREGUNTA_EV+item+"_Imp");
			if (importar!=null && importar.equalsIgnoreCase("checked")){
				idsPregImportar.add(item);
				tipoPregImportar.add(tiposPreguntas.elementAt(k));

				cantPreg++;
				String s=String.valueOf(cantPreg);
				ordenPregs.add(s);
			}
		}
		
		if (idsPregImportar.size()>0) {
			controlEA.importarPreguntasAlExamenAutoexamen(idEval, tipoEval, idsPregImportar, tipoPregImportar, calif, ordenPregs); 
		}
		} catch (Exception ee) {
			Utils.generarExcepcion(ee,this.getClass().getSimpleName()+".java", "importarPreguntasExamen");
		}

	}
 
 protected String organizarPreguntaExportar(String pregunta){
	 byte[] pru = pregunta.getBytes();
	
	for (int j=0; j<pregunta.length();j++){
		if (pru[j]==13){ // \r
			pru[j]=32; // espacio
		}
		
		if (pru[j]==10){ // \n
			pru[j]=32; // espacio
		}
		if (pru[j]==9){ // \t
			pru[j]=32; // espacio
		}
		}
	
	String prueba = new String(pru);
	
	
	prueba=prueba.trim();
	int pos=prueba.indexOf("<p>");
	if (pos!=-1 && pos==0) {
		prueba=prueba.substring(3, prueba.length());
	}
	
	int pos2=prueba.indexOf("</p>");
	if (pos2!=-1 && pos2==prueba.length()-4) {
		prueba=prueba.substring(0, prueba.length()-4);
	}
	
	prueba=prueba.trim();
	return prueba;
	
	
   }

 
	public String getHTMLPreguntaAlumnoCuest(Long idEx,PreguntaEx preg, int orden, boolean conCateg) throws Exception {
		String html = "";
		try {
			String tarjetaFin = "";

			if (conCateg) {
				CategoriaPregunta categPreg = preg.getCategoriaPorId(idEx);
				if (categPreg!=null) {
					String descrEditor = categPreg.getDescripcion().length() > 0
							? ": " + organizarTexto(categPreg.getDescripcion()) : "";
					html += tarjetaCategoriaInicio("<b>" + categPreg.getTitulo() + "</b>" + descrEditor);
					tarjetaFin = tarjetaFin();
				}
			}

			html += "<div id=\"tablaPreguntaEx\">\n ";
			if (preg.getTipoPreg().compareTo(TIPO_PREGUNTA.OPCION_MULTIPLE) == 0) {
				POpcionMultiple pregOM = (POpcionMultiple) preg;
				String opcionesM = pregOM.isUnaRespuesta() ? "Marc&aacute; solo una opci&oacute;n."
						: "Marc&aacute; todas las opciones que correspondan.";
				
				html += tarjetaPreguntaInicio("<b>Pregunta<i><small>&nbsp;&nbsp;(" + opcionesM + ")</small></i>:</b>"
						+ pregOM.getPregunta() + getHTMLVisualizarAdjuntosPregunta(pregOM.getAdjuntos()));
				
				Vector opciones = ordenarFrases(pregOM.getOpciones());
				for (int i = 1; i <= opciones.size(); i++) {
					Frase fraseorden = (Frase) opciones.elementAt(i - 1);
					if (fraseorden.getTexto() != null && fraseorden.getTexto().compareTo("") != 0) {
						if (pregOM.isUnaRespuesta())
							html += TagsHTML.inputRadio(PARAMETROS_PAGINAS.RTA_OM + orden, "", String.valueOf(i), "", "", "", "", false, false, "", false, fraseorden.getTexto());
						else
							html += TagsHTML.inputCheckbox(PARAMETROS_PAGINAS.RTA_OM + orden + "_" + i, "", "checked", "", "", "", "", false, "", false, fraseorden.getTexto());
					}
				}
			}

			if (preg.getTipoPreg().compareTo(TIPO_PREGUNTA.RESPUESTA_CERRADA) == 0) {
				PRespuestaCerrada pregRC = (PRespuestaCerrada) preg;
				html += tarjetaPreguntaInicio("<b>Pregunta:</b> " + pregRC.getPregunta()
						+ getHTMLVisualizarAdjuntosPregunta(pregRC.getAdjuntos()));
				
				if (pregRC.getRespuesta().compareTo("unaPalabra") == 0) {
					html += UtilsGetHtmlResponsivo.getHTMLElementoForm(
							false,
							"",
							"", 
							"Respuesta",
							PARAMETROS_PAGINAS.RTA_RC + orden,
							TagsHTML.inputText(PARAMETROS_PAGINAS.RTA_RC + orden,
									"", "", "", "255", "", false, "", false, false),
							false, false, "");
				}
				if (pregRC.getRespuesta().compareTo("unaOracion") == 0 ) {
					html += UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "", "",
							"Respuesta", 
							PARAMETROS_PAGINAS.RTA_RC + orden,
							TagsHTML.inputText(PARAMETROS_PAGINAS.RTA_RC	+ orden,
									"", "", "", "255", "", false, "", false, false),
							false, false, "");
				}
				if (pregRC.getRespuesta().compareTo("unParrafo") == 0 ) {
					html += "<b>Respuesta</b> <br>";
					html += " <textarea name=\"" + PARAMETROS_PAGINAS.RTA_RC + orden + "\" id=\""
						+ PARAMETROS_PAGINAS.RTA_RC + orden + "\" cols=\"50\" rows=\"6\" ></textarea>\n";
				}
			}

			if (preg.getTipoPreg().compareTo(TIPO_PREGUNTA.FORMATO_TABLA) == 0) {
				PFormatoTabla pregFT = (PFormatoTabla) preg;
				html += tarjetaPreguntaInicio("<b>Consigna:</b> " + pregFT.getDescripcion() +
						getHTMLVisualizarAdjuntosPregunta(pregFT.getAdjuntos()));
				html += "<div class='table-responsive'>";
				html += "<table  class='" + ESTILOS_CSS.TABLA_SIMPLE +"'  >\n";
				html += " <thead> <tr>\n";
				Vector frasePreg = ordenarFrases(pregFT.getPreguntas());
				Vector fraseRta = ordenarFrases(pregFT.getRespuestas());
				
				html += "    <td width=\"35%\"></td>\n";
				
				for (int i = 0; i < fraseRta.size(); i++) {
					Frase rtai = (Frase) fraseRta.elementAt(i);
					html += "    <td><center>" + rtai.getTexto() + "</center></td>\n";
				}
				html += "  </tr></thead><tbody>\n";
				for (int i = 0; i < frasePreg.size(); i++) {
					Frase pregi = (Frase) frasePreg.elementAt(i);
					html += "  <tr>\n";
					html += "    <td>" + pregi.getTexto() + "</td>\n";
					
					for (int j = 0; j < fraseRta.size(); j++) {
						Frase rtai = (Frase) fraseRta.elementAt(j);
						html += "    <td><center>";
						html += TagsHTML.inputRadio(PARAMETROS_PAGINAS.RTA_FT + orden + "_Pr" + (i + 1), "", rtai.getTexto(), "", "", "", "", j == 0, false, "", false, "");
						html += "    </center></td>\n";
					}
					html += " </tr>\n";
					
				}
				html += " </tbody></table></div>\n";
			}

			html += tarjetaFin();

			html += "</div>\n";
			html += tarjetaFin;
		} catch (Exception ee) {
			Utils.generarExcepcion(ee,this.getClass().getSimpleName()+".java", "getHTMLPreguntaAlumnoCuest");
		}
		return html;
	}

	public String getTituloEvaluacion (String titulo, Long idEval) throws Exception {
		
			Evaluacion eval=controlEA.levantarEvaluacion(idEval, titulo);
		
		return eval.getNombre();
	}
	
	protected String alertaFuncionamientoNavegadores(){
		if (pagina.getSession().getAttribute(ATRIBUTOS_SESSION.ALERTA_NAVEGADORES)==null) {
			pagina.getSession().setAttribute(ATRIBUTOS_SESSION.ALERTA_NAVEGADORES, "ENVIANDO ALERTA");
			return "<script>setTimeout('alertaInternetExplorerAdjuntos()', 1000);</script>";
		}
		return "";
	}
	
	 public static String eliminarAcentos(String string) {
		    if (string == null) {
		        return null;
		    }
		    String stringRetorno = "";
		    int len = string.length();
		    for (int i = 0; i < len; i++) {
		        char c = string.charAt(i);
		        if (c == 'Á') {
		            stringRetorno += 'A';
		        }
		        else if (c == 'É') {
		            stringRetorno += 'E';
		        }
		        else if (c == 'Í') {
		            stringRetorno += 'I';
		        }
		        else if (c == 'Ó') {
		            stringRetorno += 'O';
		        }
		        else if (c == 'Ú') {
		            stringRetorno += 'U';
		        }
		        else if (c == 'á') {
		            stringRetorno += 'a';
		        }
		        else if (c == 'é') {
		            stringRetorno += 'e';
		        }
		        else if (c == 'í') {
		            stringRetorno += 'i';
		        }
		        else if (c == 'ó') {
		            stringRetorno += 'o';
		        }
		        else if (c == 'ú') {
		            stringRetorno += 'u';
		        }
		        else {
		            stringRetorno += c;
		        }
		    }
		    return stringRetorno;
		}
	 
	 public String verificacionEvaluacionesPublicadas() throws Exception{
		 String html = "";
		 try{
			 Date ahora=new Date();
			 Date fLim = new Date(ahora.getTime()+50000000);
			 int cantEx = controlEA.cantidadExamenesEnPlazo(ahora,fLim);
			 int cantAutoex = controlEA.cantidadAutoexamenesEnPlazo(ahora, fLim);
			 int cantCuest = controlEA.cantidadCuestionariosEnPlazo(ahora, fLim);
			 
			 int cantExReh = controlEA.cantidadExamenesParaRehacerEnPlazo(ahora, fLim);
			 
			 int cantExCurso = controlEA.cantidadExamenesEnCurso(ahora);
			 
			 html += "Cantidad de examenes en plazo " + cantEx+ "<br/>";
			 html += "Cantidad de autoexamenes en plazo " + cantAutoex + "<br/>";
			 html += "Cantidad de cuestionarios en plazo " + cantCuest + "<br/>";
			 
			 html += "Cantidad de examenes para rehacer " + cantExReh + "<br/>";
			 
			 html += "Cantidad de examenes en curso " + cantExCurso;
		 }catch(Exception ee){
			 Utils.generarExcepcion(ee, this.getClass().getSimpleName()+".java", "verificacionEvaluacionesPublicadas");
		 }
		 return html;
	 }
	 
	 
	
}
