package helpers.evaluacion;

import helpers.Helper;
import java.util.Iterator;
import java.util.Objects;
import java.util.Set;
import java.util.Vector;
import persistencia.dominio.CategoriaPregunta;
import persistencia.dominio.Evaluacion;
import persistencia.dominio.ExamenFinalizado;
import persistencia.dominio.PreguntaEx;
import persistencia.dominio.RespuestaEx;
import server.evaluacion.ControlEvaluacion;
import utils.Utils;
import utils.UtilsGetHtmlResponsivo;

/**
 * 
 * En esta clase se encargará de obtener información de la sesión. Procesar la información.
 * Generar el HTML y mostrar ese HTML en la jsp.
 * 
 */

public class HelperEvaluacion extends Helper {
	/**
	 * Control de evaluaciones.
	 */
	private ControlEvaluacion controlEA;
	
	
	public String quitarEstiloHTML2(String string){
		String stringRetorno="";
		// replaceAll treats its first argument as a regex, but these entity patterns hold no
		// special characters, so they match literally. Only the Spanish accented vowels and ñ are
		// decoded.
		string=string.replaceAll("&aacute;", "á");
		string=string.replaceAll("&eacute;", "é");
		string=string.replaceAll("&iacute;", "í");
		string=string.replaceAll("&oacute;", "ó");
		string=string.replaceAll("&uacute;", "ú");
		string=string.replaceAll("&ntilde;", "ñ");
		
		string=string.replaceAll("&Aacute;", "Á");
		string=string.replaceAll("&Eacute;", "É");
		string=string.replaceAll("&Iacute;", "Í");
		string=string.replaceAll("&Oacute;", "Ó");
		string=string.replaceAll("&Uacute;", "Ú");
		string=string.replaceAll("&Ntilde;", "Ñ");

		stringRetorno=string;
		return stringRetorno;
	}

	/**
	 * Escapes only <, >, double and single quotes; an ampersand is left as is, so existing
	 * entities in the text stay intact.
	 */
	private String escaparTexto(String texto){
		if (texto==null)
			return texto;
		return texto.replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;").replace("'", "&#39;");
	}


	

	public String getPath(String path){
		// If "webapps" is missing, indexOf gives -1 and the substring starts at index 6; 7 is the
		// length of "webapps", so the result begins right after that word.
		int index=path.indexOf("webapps");
		return path.substring(index+7,path.length());
	}
	
	public void agregarModificarPreguntasAEvaluacion(Long idEval, String tipoEval,Long idPreg, String tipoPreg)throws Exception{
		try{
			Evaluacion eval=controlEA.levantarEvaluacion(idEval, tipoEval);
			Set preg=eval.getPreguntas();
			Iterator iter=preg.iterator();
			boolean existe=false;
			while(iter.hasNext()){
				PreguntaEx pregunta=(PreguntaEx)iter.next();		
				// Keeps looping after a match, so the whole question set is always walked.
				if(pregunta.getId().equals(idPreg))
						existe=true;
			}
			if (!existe)
				controlEA.agregarPreguntaAEvaluacion(idPreg,tipoPreg,idEval,tipoEval);
			else{	
				// Points are recalculated only when the question is already in the evaluation, the
				// type is not "Cuestionario" and random questions are enabled; a new question is
				// added with no recalculation.
				if ((tipoEval.compareTo("Cuestionario")!=0)&&(eval.isPregsAleatorias())){
					int cantPA=eval.getCantidadPAleatorias();
					double puntPregsOblig=controlEA.cantPuntajeAsignadoPregsObligatorias(idEval, tipoEval);
					// Spreads what is left of the 10 points after the mandatory questions evenly
					// over the random ones, e.g. (10 - 4) / 3 = 2.0 each. If
					// getCantidadPAleatorias() is 0 the division gives infinity or NaN instead of
					// throwing.
					double puntPA=((double)10-puntPregsOblig)/cantPA;
					puntPA=Utils.redondear(puntPA, 2);
					controlEA.recalcularPuntajePregsAleatorias(puntPA, idEval, tipoEval);	
				}
			}
		}catch(Exception ee){Utils.generarExcepcion(ee, this.getClass().getSimpleName()+".java", "agregarModificarPreguntasAEvaluacion");}
	}
	

	public String getHTMLVerComparacionRespuestasAlumno(final Long idExFin, final String usuario,final boolean mostrarComparacion) throws Exception{
		String html="";
		try{
		ExamenFinalizado exFin=(ExamenFinalizado)persistencia.getObjectoPorId("persistencia.dominio.ExamenFinalizado",idExFin);							
		Evaluacion eval=exFin.getEvaluacion();
		html+="<h4><strong>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp; "+escaparTexto(eval.getNombre())+"</strong></h4><br/>\n";
		// Only the exact text "Docente" counts as a teacher view, which also shows the student's
		// name.
		boolean esDocente= (usuario.compareTo("Docente")==0)?true:false;
		if (esDocente){
			html+=UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Alumno:", escaparTexto(exFin.getAlumno().getNombreYApellido()), false, "");			
		}
		Vector respuestas=controlEA.ordenarRespuestasMostrarExamen(exFin.getRespuestas());
		if(eval.isConPregCategorias()){
			Vector categorias=controlEA.obtenerCategoriasEvaluacion(eval.getId(), "Examen");
			// pos keeps counting across categories and on into the uncategorized answers, so
			// question numbers run on through the whole exam.
			int pos=1;
			for (int j=0;j<categorias.size();j++){
				CategoriaPregunta cp=(CategoriaPregunta)categorias.elementAt(j);	
				Vector r=obtenerRespuestasDeCategorias(respuestas, cp.getId(), eval.getId());
				if(r.size()>0){
					// The category description goes through organizarTexto rather than
					// escaparTexto, so it keeps its markup, while the title is escaped.
					String descrEditor=(cp.getDescripcion().length()>0)?": "+organizarTexto(cp.getDescripcion()):"";
					html+=tarjetaCategoriaInicio("<b>"+escaparTexto(cp.getTitulo())+"</b>"+descrEditor);
					for (int i=0;i<r.size();i++){
						RespuestaEx respEx=(RespuestaEx)r.elementAt(i);
						html+=getHTMLMostrarComparacion(respEx.getTipoPreg(),respEx.getPreg(),respEx, eval.getId(), pos, true, true,esDocente,"","",mostrarComparacion);
						pos++;						
					}
					html+=tarjetaFin()+"<br/>";;
				}
			}
			Vector r=obtenerRespuestasSinCategorizar(respuestas,eval.getId());
			if(r.size()>0){
				for (int i=0;i<r.size();i++){
					RespuestaEx respEx=(RespuestaEx)r.elementAt(i);
					html+=getHTMLMostrarComparacion(respEx.getTipoPreg(),respEx.getPreg(),respEx, eval.getId(), pos, true, true,esDocente,"","",mostrarComparacion);
					pos++;
					html+="<br/>";
				}
			}
		}else{//Muestro las respuestas ordenadas por sus preguntas			
			// pos starts at 1 for display, hence the pos-1 index.
			for (int pos=1;pos<=respuestas.size();pos++){
				RespuestaEx respEx=(RespuestaEx)respuestas.elementAt(pos-1);
				html+=getHTMLMostrarComparacion(respEx.getTipoPreg(),respEx.getPreg(),respEx, eval.getId(), pos, true, true,esDocente,"","",mostrarComparacion);
				html+="<br/>\n";
			}	
		}//end else
	}catch(Exception ee){Utils.generarExcepcion(ee, this.getClass().getSimpleName()+".java", "getHTMLVerComparacionRespuestasAlumno");}
	return html;		
	}
	

	
	//RECUPERAR RTA A PREGUNTA
	protected Vector obtenerRespuestasDePreguntas(Vector preguntasEv, Vector rtasEvOrden) throws Exception{
		Vector respuestasEv=new Vector();
		try{
			PreguntaEx pregOrden;
			RespuestaEx rta;
			for(int j=0;j<preguntasEv.size();j++){
				pregOrden=(PreguntaEx)preguntasEv.elementAt(j);
				// Collects every answer for each question in the order of preguntasEv, so a
				// question with several answers adds them all, and answers to questions not in the
				// list are dropped.
				for (int k=0;k<rtasEvOrden.size();k++){
					rta=(RespuestaEx)rtasEvOrden.elementAt(k);
					if (Objects.equals(rta.getPreg().getId(), pregOrden.getId())){
						respuestasEv.add(rta);
					}
				}
			}
		}catch(Exception ee){Utils.generarExcepcion(ee,this.getClass().getSimpleName()+".java", "obtenerRespuestasDePreguntas");}
		return respuestasEv;
	}

	
	
}
