package helpers.evaluacion;
import comun.constantes.PARAMETROS_PAGINAS;
import comun.constantes.TIPO_PREGUNTA;

import helpers.Helper;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.Vector;
import persistencia.dominio.Frase;
import persistencia.dominio.PAsociacion;
import persistencia.dominio.PCompletarFrase;
import persistencia.dominio.PFormatoTabla;
import persistencia.dominio.POpcionMultiple;
import persistencia.dominio.PreguntaEx;
import persistencia.dominio.RespuestaEx;
import utils.TagsHTML;
import utils.Utils;

public class HelperEvaluacion extends Helper{
	
	
	public String tarjetaCategoriaInicio(String titulo) {
		return (new StringBuffer()).append("  <div class='card bg-warning'><div class='card-header' style='background-color: #ffe085 !important;' >")
				.append(titulo).append("</div>\n")
				.append("  <div class='card-body' style='background-color: #fef2cf !important;padding:0.5em'>\n").toString();
	}
	
	public String tarjetaPreguntaInicio(String titulo) {
		return (new StringBuffer("<div class='card bg-light'>  \t\t<div class='card-header'>")).append(titulo).append("</div>   \t\t<div class='card-body' style='padding:0.5em'>").toString();
	}
	
	public String tarjetaFin() {
		return "</div> </div>";
	}
	
	
	/**
	 * Writes the hidden "oculto_" inputs that carry a question's answer, named by its position
	 * pos. For a multi-part answer each part gets its own input, numbered from 1. With no resp
	 * every input gets an empty value.
	 */
	protected String crearParametroOculto(PreguntaEx preg, int pos, boolean isCuest, RespuestaEx resp) throws Exception{
		String html = "" ;
		try {
			String tipoPreg = preg.getTipoPreg();
			String valor = "";
			Vector frasesRta = null;
			
			if (resp != null) {
				valor = resp.getRespuesta();
				frasesRta = ordenarFrases(resp.getConjRespuesta());
			}		
			
			if (tipoPreg.compareTo(TIPO_PREGUNTA.ASOCIACION_TERMINOS) == 0){
				
				PAsociacion pA = (PAsociacion)preg;
				html += TagsHTML.inputHidden("cantOpcAT" + pos, "",String.valueOf(pA.getCantOpciones()));
				
				for(int i = 1; i <= pA.getCantOpciones(); i++){
					
					
					// The i-th part takes the text of the (i-1)-th ordered phrase. Fewer phrases
					// than getCantOpciones() throws, which the catch below hands to
					// generarExcepcion.
					if(frasesRta != null) {//debo modificar el valor de la respuesta
						valor = ((Frase) frasesRta.elementAt(i-1)).getTexto();
					}
					
					// The name is a plain concatenation with no separator, so pos 1 with option 12
					// and pos 11 with option 2 both end in "112".
					html += TagsHTML.inputHidden("oculto_" + PARAMETROS_PAGINAS.RTA_AT + pos + i, "", valor);
				}
			}
			
			if (tipoPreg.compareTo(TIPO_PREGUNTA.COMPLETAR_FRASE) == 0){
				PCompletarFrase pCF = (PCompletarFrase)preg;
				html += TagsHTML.inputHidden("cantOpcCF" + pos,"", String.valueOf(pCF.getBlancos().size()));
				for(int i = 1; i <= pCF.getBlancos().size(); i++){
					if(frasesRta != null) {//debo modificar el valor de la respuesta
						valor = ((Frase) frasesRta.elementAt(i-1)).getTexto();
					}
					html += TagsHTML.inputHidden("oculto_" + PARAMETROS_PAGINAS.RTA_CF + pos + i, "",valor );
				}
			}
			
			if (tipoPreg.compareTo(TIPO_PREGUNTA.NUMERICA_CALCULADA) == 0){
				
				html += TagsHTML.inputHidden("oculto_" + PARAMETROS_PAGINAS.RTA_NC + pos, "", valor);
			}

			if (tipoPreg.compareTo(TIPO_PREGUNTA.OPCION_MULTIPLE) == 0){
				POpcionMultiple pOM = (POpcionMultiple)preg;
								
				if(pOM.isUnaRespuesta() == false) {

					html += TagsHTML.inputHidden("cantOpcOM" + pos, "", String.valueOf(pOM.getCantOpciones()));

					int opc = 1;
					Iterator itOp = pOM.getOpciones().iterator();
					while(itOp.hasNext()) {
						
					
						Frase frOp = (Frase)itOp.next();
						String value =  frOp.getId().toString();
						// In questionnaire mode every checkbox carries "checked" instead of the
						// phrase id.
						if(isCuest) value = "checked";
						
						// Each checkbox is suffixed "_" + opc, so the order of getOpciones()
						// decides which option gets which number.
						html += TagsHTML.inputCheckbox("oculto_" + PARAMETROS_PAGINAS.RTA_OM + pos + "_" + opc,  "", value,  "",  "",  "",  "", false,  "display:none;",  false, "");

						opc++;
					} 
					
				} else {
					// A single-answer multiple choice question always gets the fixed value "1",
					// whatever resp holds.
					html += TagsHTML.inputHidden("oculto_" + PARAMETROS_PAGINAS.RTA_OM + pos, "", "1");
				}
			}
			
			
			
			// -------------------------------------- Respuesta abierta ---------- //
			if (tipoPreg.compareTo(TIPO_PREGUNTA.RESPUESTA_ABIERTA) == 0){
				html += TagsHTML.inputHidden("oculto_" + PARAMETROS_PAGINAS.RTA_RA + pos, "",valor);
			}
			
			//-------------------------------------- Respuesta cerrada ---------- //
			if (tipoPreg.compareTo(TIPO_PREGUNTA.RESPUESTA_CERRADA) == 0){
				html += TagsHTML.inputHidden("oculto_" + PARAMETROS_PAGINAS.RTA_RC + pos, "",valor);
			}
			
			
			//-------------------------------------- Verdadero - falso ---------- //
			if (tipoPreg.compareTo(TIPO_PREGUNTA.VERDADERO_FALSO) == 0){
				// Anything other than exactly "verdadero" or "falso" is blanked, so case or
				// spacing differences are also cleared.
				if( (valor.compareTo("verdadero") != 0) && (valor.compareTo("falso") != 0)) {
					valor = "";
				}
				html += TagsHTML.inputHidden("oculto_" + PARAMETROS_PAGINAS.RTA_VF + pos, "", valor);
			}
			
			

			//-------------------------------------- Formato tabla ---------- //
			if (tipoPreg.compareTo(TIPO_PREGUNTA.FORMATO_TABLA) == 0){
				PFormatoTabla pFT = (PFormatoTabla)preg;
				html += TagsHTML.inputHidden("cantPregFT" + pos, "", String.valueOf(pFT.getCantPreguntas()));
				for(int i = 1; i <= pFT.getCantPreguntas(); i++){
					
					if(frasesRta != null) {//debo modificar el valor de la respuesta
						valor = ((Frase) frasesRta.elementAt(i-1)).getTexto();
					}
					html += TagsHTML.inputHidden("oculto_" + PARAMETROS_PAGINAS.RTA_FT + pos + "_Pr" + i, "", valor);
				}
				// This early return gives the same result as falling through, since nothing
				// further is appended.
				return html;			
			}

		}catch(Exception ee){
			Utils.generarExcepcion(ee, this.getClass().getSimpleName() + ".java", "crearParametroOculto");
		}
		return html;
	}

	
	/**
	 * Builds a RespuestaEx from the request parameters of question index i. Parameter names use i
	 * + 1, so index 0 reads question 1. Returns null only after generarExcepcion handles a
	 * failure.
	 */
	public RespuestaEx obtenerRespuesta(String tipoPreg, PreguntaEx preg, int i) throws Exception{
		
		try {
			String respuesta = "";
			Set conjResp = null;
			// -------------------------------------- Asociacion de terminos ---------- //
			if (tipoPreg.compareTo(TIPO_PREGUNTA.ASOCIACION_TERMINOS) == 0){
				conjResp = new HashSet();
				// The first two association parameters are always read and stored, even when null.
				String rtaAT1 = pagina.getParameter(PARAMETROS_PAGINAS.RTA_AT + (i + 1) + "1");
				String rtaAT2 = pagina.getParameter(PARAMETROS_PAGINAS.RTA_AT + (i + 1) + "2");
				Frase fr1 =  new Frase(1, rtaAT1);
				Frase fr2 =  new Frase(2, rtaAT2);

				conjResp.add(fr1);
				conjResp.add(fr2);

				// Se pueden agregar mas pares de la izquierda
				String rtaAT_j = pagina.getParameter(PARAMETROS_PAGINAS.RTA_AT + (i + 1) + "3");
				int k = 4;
				while(rtaAT_j != null) {
					// k runs one ahead of the suffix just read, so the id is k-1. For example,
					// suffix "3" is read with k = 4 and stored with id 3.
					Frase frJ =  new Frase(k-1,rtaAT_j);
					conjResp.add(frJ);
					rtaAT_j = pagina.getParameter(PARAMETROS_PAGINAS.RTA_AT + (i+1) + k);
					k++;
				}
			}
			
			// -------------------------------------- Completar frase ---------- //
			if (tipoPreg.compareTo(TIPO_PREGUNTA.COMPLETAR_FRASE) == 0){
				conjResp = new HashSet();
				String rtaCF = pagina.getParameter(PARAMETROS_PAGINAS.RTA_CF + (i + 1) + "1");
				if(rtaCF != null) {
					rtaCF = rtaCF.trim();
				}
				
				// The first blank is stored even when missing, with null text. Blanks from suffix
				// 2 onward are added only while present and are trimmed.
				Frase fr1 = new Frase(1,rtaCF);
				conjResp.add(fr1);
				String rtaCF_j = pagina.getParameter(PARAMETROS_PAGINAS.RTA_CF + (i + 1) + "2");
				int k = 3;
				while(rtaCF_j != null) {
					Frase frJ =  new Frase(k-1,rtaCF_j.trim());
					conjResp.add(frJ);
					rtaCF_j = pagina.getParameter(PARAMETROS_PAGINAS.RTA_CF + (i + 1) + k);
					k++;
				}
			}
			
			// -------------------------------------- Numerica calculada ---------- //
			if (tipoPreg.compareTo(TIPO_PREGUNTA.NUMERICA_CALCULADA) == 0){
				respuesta =  pagina.getParameter(PARAMETROS_PAGINAS.RTA_NC + (i + 1));
			}

			//-------------------------------------- Opcion multiple ---------- //
			if (tipoPreg.compareTo(TIPO_PREGUNTA.OPCION_MULTIPLE) == 0){
				POpcionMultiple  pregOM = (POpcionMultiple)preg;

				if(pregOM.isUnaRespuesta() == false) {
					conjResp = new HashSet();
					int nro = 1;
					// Only checked boxes send a parameter, so ids are renumbered 1, 2, 3 over the
					// checked ones and do not keep the option number. For example, options 2 and 4
					// checked become ids 1 and 2.
					for(int opc = 1; opc <= pregOM.getCantOpciones(); opc++) {
						String opcion = pagina.getParameter(PARAMETROS_PAGINAS.RTA_OM + (i + 1) + "_" + opc);
						
						if(opcion != null){
							Frase fr1 = new Frase(nro, opcion);
							conjResp.add(fr1);
							nro++;
						}
					}
				} else {//es de una respuesta
					respuesta = pagina.getParameter(PARAMETROS_PAGINAS.RTA_OM + (i + 1));
				}
			}

			
			// -------------------------------------- Respuesta abierta ---------- //
			if (tipoPreg.compareTo(TIPO_PREGUNTA.RESPUESTA_ABIERTA) == 0){
				respuesta = pagina.getParameter(PARAMETROS_PAGINAS.RTA_RA + (i + 1));
			}

			//-------------------------------------- Respuesta cerrada ---------- //
			if (tipoPreg.compareTo(TIPO_PREGUNTA.RESPUESTA_CERRADA) == 0){
				respuesta =  pagina.getParameter(PARAMETROS_PAGINAS.RTA_RC + (i + 1));
				if(respuesta != null) {
					respuesta = respuesta.trim();
				}
			}
			
			
			//-------------------------------------- Verdadero - falso ---------- //
			if (tipoPreg.compareTo(TIPO_PREGUNTA.VERDADERO_FALSO) == 0){
				respuesta =  pagina.getParameter(PARAMETROS_PAGINAS.RTA_VF + (i + 1));
			}


			//-------------------------------------- Formato tabla ---------- //
			if (tipoPreg.compareTo(TIPO_PREGUNTA.FORMATO_TABLA) == 0){
				PFormatoTabla  pregFT = (PFormatoTabla)preg;
				int cantOpc = pregFT.getPreguntas().size();

				conjResp = new HashSet();
				
				for(int cp = 0; cp < cantOpc; cp++) {
					String rtaFT1 = pagina.getParameter(PARAMETROS_PAGINAS.RTA_FT + (i + 1) + "_Pr" + (cp+1));
					String rtaPregFT = "";
					// A missing table answer is stored as "" so every row keeps a phrase with id
					// cp+1.
					if(rtaFT1 != null) {
						rtaPregFT = rtaFT1;
					} 
					Frase fr1 = new Frase(cp+1,rtaPregFT);
					conjResp.add(fr1);
				}
			 
			}
										
			RespuestaEx resp = new RespuestaEx();
			resp.setTipoPreg(tipoPreg);
			resp.setConjRespuesta(conjResp);		
			
			// A null single answer is normalised to "". conjResp stays null for question types
			// that have no parts.
			if(respuesta != null){
				resp.setRespuesta(respuesta);
			} else {
				resp.setRespuesta("");
			}
			return resp;
		}catch(Exception ee){
			Utils.generarExcepcion(ee, this.getClass().getSimpleName() + ".java", "obtenerRespuesta");
		}
		return null; 
	}

	
	/**
	 * Collects the "oculto_IdFrase_" parameters, indexed from 0, with no question position in the
	 * name, so it assumes the request holds one question's ids.
	 */
	public Vector obtenerIdsFrasesRespuesta(PreguntaEx preg) throws Exception{
		
		try {
			Vector idsFrases = new Vector();

			if(preg.getTipoPreg().compareTo(TIPO_PREGUNTA.ASOCIACION_TERMINOS) == 0) {
				PAsociacion pregAT = (PAsociacion)preg;
				for(int i = 0; i < pregAT.getCantOpciones(); i++) {
					String idFrase = pagina.getParameter("oculto_" + "IdFrase_"  + i);
					// Here a missing id is added as null, which keeps each entry's index equal to
					// i.
					idsFrases.add(idFrase);
				}
			}

			if(preg.getTipoPreg().compareTo(TIPO_PREGUNTA.COMPLETAR_FRASE) == 0) {
				PCompletarFrase pregCF = (PCompletarFrase)preg;
				for(int i = 0; i < pregCF.getBlancos().size(); i++) {
					String idFrase = pagina.getParameter("oculto_" + "IdFrase_"  + i);
					idsFrases.add(idFrase);
				}
			}
			
			if(preg.getTipoPreg().compareTo(TIPO_PREGUNTA.FORMATO_TABLA) == 0) {
				PFormatoTabla pregFT = (PFormatoTabla)preg;
				for(int i = 0; i < pregFT.getCantPreguntas(); i++) {
					String idFrase = pagina.getParameter("oculto_" + "IdFrase_"  + i);
					idsFrases.add(idFrase);
				}
			}
			
			if(preg.getTipoPreg().compareTo(TIPO_PREGUNTA.OPCION_MULTIPLE) == 0) {
				POpcionMultiple pregOM = (POpcionMultiple)preg;
				if(pregOM.isUnaRespuesta() == false) {//puede tener multiples respuestas
					for(int i = 0; i < pregOM.getOpciones().size(); i++) {
						String idFrase = pagina.getParameter("oculto_" + "IdFrase_"  + i);
						// For multiple choice, missing ids are skipped, so index positions no
						// longer match option numbers.
						if(idFrase != null){
							idsFrases.add(idFrase);
						}
					}
				}
			}			
			
			return idsFrases;
			
		}catch(Exception ee){
			Utils.generarExcepcion(ee, this.getClass().getSimpleName() + ".java", "obtenerIdsFrasesRespuesta");
		}
		return null; 
	}
}
