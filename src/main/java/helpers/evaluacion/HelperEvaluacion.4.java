package helpers.evaluacion;

import comun.constantes.ACCIONES_A_REALIZAR;
import comun.constantes.PARAMETROS_PAGINAS;
import comun.constantes.TIPO_PREGUNTA;

import helpers.Helper;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.Vector;
import persistencia.dominio.Evaluacion;
import persistencia.dominio.Frase;
import persistencia.dominio.PreguntaEx;
import persistencia.dominio.Puntuacion;

import server.Singleton;
import server.evaluacion.ControlEvaluacion;
import utils.Utils;
import utils.archivos.MultiplesAdjuntos;

public class HelperEvaluacion extends Helper {

	private ControlEvaluacion controlEA;
	
	private String filePath = Singleton.PATH_ARCHIVOS+"evaluaciones/";
	
	/**
	 * Reads the question form for the type given in tipoPreg and creates the question (no
	 * ID_PREGUNTA_EV parameter) or updates it (parameter present). Only the branch whose type
	 * constant matches runs; an unknown or null type saves nothing and returns null. Any failure
	 * is passed to Utils.generarExcepcion, so the return value is then also null.
	 */
	public Long agregarModificarPregunta(String tipoPreg,Long idExamen, boolean deCuest,boolean esExamen) throws Exception{
		Long identificador=null;
		try{
			String idPregunta = pagina.getParameter(PARAMETROS_PAGINAS.ID_PREGUNTA_EV);
			String puntuacionS = pagina.getParameter(PARAMETROS_PAGINAS.PUNTUACION);
			String tipoEval = pagina.getParameter(PARAMETROS_PAGINAS.TIPO_EVALUACION);
			String obligatoria = pagina.getParameter(PARAMETROS_PAGINAS.TIPO_PREG_ALEAT_OBLIG);
			String idCategoria = pagina.getParameter(PARAMETROS_PAGINAS.TIPO_CATEGORIA);
			boolean isObligatoria=false;
			if(obligatoria!= null && obligatoria.compareTo("pregObligatoria")==0)
				isObligatoria = true;
			double puntuacion=0;
			// A missing score counts as 0; a non-numeric one throws and ends in the catch.
			if(puntuacionS!=null)
				puntuacion = Double.parseDouble(puntuacionS);
			Long idPersona = pagina.getIdPersona();
			String pathArchivoAbsoluto ="";
			pathArchivoAbsoluto = pagina.getVistaContenido().getPathCarpetaArchivosRecurso(true);
			// The general attachments from the "uploadfile" field are uploaded before the type is
			// examined, so they are stored even if the branch later fails.
			Vector archivos = MultiplesAdjuntos.subirArchivosYObtenerDatos(pagina.fileItems,filePath
														,"uploadfile",pagina.getIdPersona());
			if(tipoPreg!=null && tipoPreg.compareTo(TIPO_PREGUNTA.ASOCIACION_TERMINOS)==0){
				String descripcion = pagina.getParameter(PARAMETROS_PAGINAS.DESCRIPCION_AT);
				String[] parejaA = pagina.getParameterValues(PARAMETROS_PAGINAS.PAREJAS_A);
				String[] parejaB = pagina.getParameterValues(PARAMETROS_PAGINAS.PAREJAS_B);
				Set conj_parA = new HashSet();
				// Phrases are numbered from 1 in submission order; the number carries the pairing
				// position between A and B.
				for(int i=1;i<=parejaA.length;i++){
					Frase fr = new Frase(i,parejaA[i-1]);
					conj_parA.add(fr);
				}
				Set conj_parB = new HashSet();
				for(int i=1;i<=parejaB.length;i++){
					Frase fr = new Frase(i,parejaB[i-1]);
					conj_parB.add(fr);
				}
				Vector filesOpc = new Vector();
				int [] frOrdenMod = new int [conj_parB.size()];
				Set conj_opciones = new HashSet();
				int j=0;
				// One upload field per A phrase, named "uploadfile_1" upward. frOrdenMod records,
				// in order, which phrase numbers actually received files, so filesOpc and
				// frOrdenMod stay aligned; unused trailing slots stay 0. The array is sized by the
				// B set, so more A phrases with files than B phrases overflows it.
				for(int i=1;i<=conj_parA.size();i++){
					Vector archOpc = MultiplesAdjuntos.subirArchivosYObtenerDatos(pagina.fileItems,filePath
							,"uploadfile_"+(i),pagina.getIdPersona());
					if(archOpc!=null && archOpc.size()>0){
						filesOpc.addAll(archOpc);
						frOrdenMod [j]=i;
						j++;
					}
				}
				if(idPregunta!=null)
					identificador=controlEA.agregarModificarPreguntaAT(tipoPreg, new Long(idPregunta),idExamen, tipoEval
							, descripcion, puntuacion, conj_parA,conj_parB,parejaA.length,filesOpc,frOrdenMod
							,idPersona,deCuest,isObligatoria,idCategoria,pathArchivoAbsoluto,archivos);
				else
					identificador=controlEA.agregarModificarPreguntaAT(tipoPreg, null,idExamen, tipoEval
							, descripcion, puntuacion,conj_parA,conj_parB,parejaA.length,filesOpc,frOrdenMod
							,idPersona,deCuest,isObligatoria,idCategoria,pathArchivoAbsoluto,archivos);
			}
			if(tipoPreg!=null && tipoPreg.compareTo(TIPO_PREGUNTA.COMPLETAR_FRASE)==0){
				String descripcion = pagina.getParameter(PARAMETROS_PAGINAS.DESCRIPCION_CF);
				String listar = pagina.getParameter(PARAMETROS_PAGINAS.LISTAR);
				String texto_rh = pagina.getParameter(PARAMETROS_PAGINAS.TEXTO_CF);
				String blanco=new String("");
				String textoFin="";
				int a,b,pos=0,i=1;
				Set conj_pal=new HashSet();
				// Each bracketed span "[...]" in the text becomes one blank; blank i is stored as
				// Frase(i, trimmed text) and rewritten into textoFin with its content stripped of
				// HTML style and trimmed. Example: "a [ x ] b [y]" gives blanks 1="x", 2="y" and
				// textoFin "a [x] b [y]".
				while(pos<texto_rh.length()){
					a=texto_rh.indexOf('[',pos);
					b=texto_rh.indexOf(']',a + 1);
					blanco=texto_rh.substring(a+1,b);
					blanco=quitarEstiloHTML2(blanco);
					textoFin+=texto_rh.substring(pos,a)+"["+blanco.trim()+"]";
					Frase fr = new Frase(i,blanco.trim());
					conj_pal.add(fr);
					i++;
					pos=b+1;
					// When no further '[' follows, the tail after the last ']' is appended and pos
					// is pushed past the end so the loop stops. Text with no '[' at all makes
					// indexOf return -1 and substring throws, ending in the catch below.
					if(texto_rh.indexOf('[',b+1)==-1){
						pos=texto_rh.length()+1;
						textoFin+=texto_rh.substring(b+1,texto_rh.length());
					}
				}
				boolean se_lista=false;
				if(listar==null)
					se_lista=false;
				else if(listar.compareTo("verdadero")==0)
					se_lista=true;
				if(idPregunta!=null)
					identificador=controlEA.agregarModificarPreguntaCF(tipoPreg,new Long(idPregunta),idExamen, tipoEval,descripcion,puntuacion
								,textoFin,conj_pal,se_lista,idPersona,deCuest,isObligatoria,idCategoria,pathArchivoAbsoluto,archivos);
				else
					identificador=controlEA.agregarModificarPreguntaCF(tipoPreg,null,idExamen, tipoEval,descripcion,puntuacion
								,textoFin,conj_pal,se_lista,idPersona,deCuest,isObligatoria,idCategoria,pathArchivoAbsoluto,archivos);
			}
			if(tipoPreg!=null && tipoPreg.compareTo(TIPO_PREGUNTA.NUMERICA_CALCULADA)==0){
				String pregunta= pagina.getParameter(PARAMETROS_PAGINAS.PREGUNTA);
				String respuesta= pagina.getParameter(PARAMETROS_PAGINAS.RESPUESTA);
				// A missing or non-numeric answer throws here before anything is saved.
				double resp=Double.parseDouble(respuesta);
				if(idPregunta!=null)
					identificador=controlEA.agregarModificarPreguntaNC(tipoPreg, new Long(idPregunta),idExamen, tipoEval,puntuacion
							,pregunta,resp,idPersona,deCuest,isObligatoria,idCategoria,pathArchivoAbsoluto,archivos);
				else
					identificador=controlEA.agregarModificarPreguntaNC(tipoPreg, null,idExamen, tipoEval,puntuacion
							,pregunta,resp,idPersona,deCuest,isObligatoria,idCategoria,pathArchivoAbsoluto,archivos);
			}
			if(tipoPreg!=null && tipoPreg.compareTo(TIPO_PREGUNTA.OPCION_MULTIPLE)==0){
				String pregunta= pagina.getParameter(PARAMETROS_PAGINAS.PREGUNTA);
				String[] opciones=pagina.getParameterValues(PARAMETROS_PAGINAS.OPCIONES);
				String cantResp = pagina.getParameter(PARAMETROS_PAGINAS.CANT_RESPUESTAS_OM);
				String cantRespCorrectas = pagina.getParameter(PARAMETROS_PAGINAS.CANT_RESPUESTAS_CORRECTAS);
				String ordenOpc = pagina.getParameter(PARAMETROS_PAGINAS.ORDEN_ALFABETICO);
				int cantRespCorr=0;
				if(cantRespCorrectas!=null)
					cantRespCorr=Integer.parseInt(cantRespCorrectas);
				boolean ordenAlfabetico=false;
				if(ordenOpc==null)
					ordenAlfabetico=false;
				else if(ordenOpc.compareTo("verdadero")==0)
					ordenAlfabetico=true;
				Vector filesOpc = new Vector();
				int [] frOrdenMod = new int [opciones.length];
				String filePath = Singleton.PATH_ARCHIVOS+"evaluaciones/";
				Set conj_opciones = new HashSet();
				int j=0;
				// Files and options share the 1-based index i, so option i's attachment comes from
				// "uploadfile_" + i and its position is written to frOrdenMod in the same order
				// the files are added.
				for(int i=1;i<=opciones.length;i++){
					Vector archOpc = MultiplesAdjuntos.subirArchivosYObtenerDatos(pagina.fileItems,filePath
							,"uploadfile_"+(i),pagina.getIdPersona());
					if(archOpc!=null && archOpc.size()>0){
						filesOpc.addAll(archOpc);
						frOrdenMod [j]=i;
						j++;
					}
					Frase fr = new Frase(i,opciones[i-1]);
					conj_opciones.add(fr);
				}
				// Single-answer unless the form explicitly sends "MultiplesRespuestas".
				boolean unaResp=true;
				if(cantResp!=null && cantResp.compareTo("MultiplesRespuestas")==0)
					unaResp=false;
				if(idPregunta!=null)
					identificador=controlEA.agregarModificarPreguntaOM(tipoPreg, new Long(idPregunta),idExamen, tipoEval,puntuacion
							,pregunta,conj_opciones,opciones.length,cantRespCorr,unaResp,ordenAlfabetico,filesOpc,frOrdenMod
							,idPersona,deCuest,isObligatoria,idCategoria,pathArchivoAbsoluto,archivos);
				else
					identificador=controlEA.agregarModificarPreguntaOM(tipoPreg, null,idExamen, tipoEval,puntuacion
							,pregunta,conj_opciones,opciones.length,cantRespCorr,unaResp,ordenAlfabetico,filesOpc,frOrdenMod
							,idPersona,deCuest,isObligatoria,idCategoria,pathArchivoAbsoluto,archivos);
			}
			if(tipoPreg!=null && tipoPreg.compareTo(TIPO_PREGUNTA.RESPUESTA_ABIERTA)==0){
				String pregunta= pagina.getParameter(PARAMETROS_PAGINAS.PREGUNTA);
				if(idPregunta!=null)
					identificador=controlEA.agregarModificarPreguntaRA(tipoPreg,new Long(idPregunta),idExamen, tipoEval,puntuacion
							,pregunta,idPersona,deCuest,isObligatoria,idCategoria,pathArchivoAbsoluto,archivos);
				else
					identificador=controlEA.agregarModificarPreguntaRA(tipoPreg,null,idExamen, tipoEval,puntuacion
							,pregunta,idPersona,deCuest,isObligatoria,idCategoria,pathArchivoAbsoluto,archivos);
			}
			if(tipoPreg!=null && tipoPreg.compareTo(TIPO_PREGUNTA.RESPUESTA_CERRADA)==0){
				String pregunta= pagina.getParameter(PARAMETROS_PAGINAS.PREGUNTA);
				String resp= pagina.getParameter(PARAMETROS_PAGINAS.RESPUESTA);
				if(idPregunta!=null)
					identificador=controlEA.agregarModificarPreguntaRC(tipoPreg,new Long(idPregunta),idExamen, tipoEval,puntuacion
							,pregunta,resp.trim(),idPersona,deCuest,isObligatoria,idCategoria,pathArchivoAbsoluto,archivos);
				else
					identificador=controlEA.agregarModificarPreguntaRC(tipoPreg,null,idExamen, tipoEval,puntuacion
							,pregunta,resp.trim(),idPersona,deCuest,isObligatoria,idCategoria,pathArchivoAbsoluto,archivos);
			}
			if(tipoPreg!=null && tipoPreg.compareTo(TIPO_PREGUNTA.VERDADERO_FALSO)==0){
				String pregunta=pagina.getParameter(PARAMETROS_PAGINAS.PREGUNTA);
				String resp_vf=pagina.getParameter(PARAMETROS_PAGINAS.RESPUESTA_VF);
				boolean resp=false;
				if(resp_vf!=null && resp_vf.compareTo("verdadero")==0){
					resp=true;
				}
				if(idPregunta!=null)
					identificador=controlEA.agregarModificarPreguntaVF(tipoPreg,new Long(idPregunta),idExamen, tipoEval,puntuacion
							,pregunta,resp,idPersona,deCuest,isObligatoria,idCategoria,pathArchivoAbsoluto,archivos);
				else
					identificador=controlEA.agregarModificarPreguntaVF(tipoPreg,null,idExamen, tipoEval,puntuacion
							,pregunta,resp,idPersona,deCuest,isObligatoria,idCategoria,pathArchivoAbsoluto,archivos);
			}
			if(tipoPreg!=null && tipoPreg.compareTo(TIPO_PREGUNTA.FORMATO_TABLA)==0){
				String consigna= pagina.getParameter(PARAMETROS_PAGINAS.DESCRIPCION_FT);
				String[] preguntas= pagina.getParameterValues(PARAMETROS_PAGINAS.PREGUNTAS_FT);
				String[] respuestas= pagina.getParameterValues(PARAMETROS_PAGINAS.RESPUESTAS_FT);
				String ordenOpc = pagina.getParameter(PARAMETROS_PAGINAS.ORDEN_ALFABETICO);
				String[] rtasCorrectas= pagina.getParameterValues(PARAMETROS_PAGINAS.RTAS_CORRECTAS_FT);
				boolean ordenAlfabetico=false;
				if(ordenOpc==null)
					ordenAlfabetico=false;
				else if(ordenOpc.compareTo("verdadero")==0)
					ordenAlfabetico=true;
				Set conj_rtas = new HashSet();
				for(int i=1;i<=respuestas.length;i++){
					Frase fr = new Frase(i,respuestas[i-1]);
					conj_rtas.add(fr);
				}
				Set conj_preguntas = new HashSet();
				for(int i=1;i<=preguntas.length;i++){
					Frase fr = new Frase(i,preguntas[i-1]);
					conj_preguntas.add(fr);
				}
				Set conj_rtasCorr = new HashSet();
				// Correct answers are optional; without them an empty set is passed.
				if(rtasCorrectas!=null){
					for(int i=1;i<=rtasCorrectas.length;i++){
						Frase fr = new Frase(i,rtasCorrectas[i-1]);
						conj_rtasCorr.add(fr);
					}
				}
				if(idPregunta!=null)
					identificador=controlEA.agregarModificarPreguntaFT(tipoPreg, new Long(idPregunta),idExamen, tipoEval,puntuacion
							,consigna,conj_preguntas,conj_rtas,conj_rtasCorr,preguntas.length,respuestas.length,ordenAlfabetico
							,idPersona,deCuest,isObligatoria,idCategoria,pathArchivoAbsoluto,archivos);
				else
					identificador=controlEA.agregarModificarPreguntaFT(tipoPreg, null,idExamen, tipoEval,puntuacion
							,consigna,conj_preguntas,conj_rtas,conj_rtasCorr,preguntas.length,respuestas.length,ordenAlfabetico
							,idPersona,deCuest,isObligatoria,idCategoria,pathArchivoAbsoluto,archivos);
			}
			if(!deCuest){
				// Recalculation runs only for a newly added mandatory question outside a
				// questionnaire; edits (idPregunta present) keep the current random-question
				// scores.
				if(isObligatoria && idPregunta==null){
					int cantPA=0;
					Evaluacion eval = controlEA.levantarEvaluacion(idExamen, tipoEval);
					cantPA=eval.getCantidadPAleatorias();
					double puntPregsOblig=puntuacion + controlEA.cantPuntajeAsignadoPregsObligatorias(idExamen, tipoEval);
					// The maximum score of 10 minus the points held by mandatory questions,
					// including this new one, is shared equally among the random questions,
					// rounded to 2 decimals. Example: 10 - (4 + 2) = 4 over 3 random questions
					// gives 1.33 each. A zero count of random questions divides by zero in double
					// arithmetic, giving Infinity or NaN rather than an exception.
					double puntPA=Utils.redondear((10-puntPregsOblig)/cantPA,2);
					controlEA.recalcularPuntajePregsAleatorias(puntPA,idExamen,tipoEval);
				}
			}
		}catch(Exception ee){Utils.generarExcepcion(ee,this.getClass().getSimpleName()+".java","agregarModificarPregunta");}
		return identificador;
	}

	
	/**
	 * Splits the question IDs kept in session into those checked for deletion and those that
	 * remain, keeping the parallel type lists in step. Both session vectors must be the same
	 * length and in the same order, since one iterator drives the other.
	 */
	public void eliminarPreguntasEvaluacion(Long idEval,String tipoEval) throws Exception{
		try{
			Vector idsPregEliminar = new Vector();
			Vector tiposPregEliminar = new Vector();
			Vector idsPregRestantes = new Vector();
			Vector tiposPregRestantes = new Vector();
			Vector idsPreguntas = new Vector();
			Vector tiposPreguntas =new Vector();
			idsPreguntas=(Vector)pagina.getSession().getAttribute(PARAMETROS_PAGINAS.IDS_PREGUNTAS);
			tiposPreguntas=(Vector)pagina.getSession().getAttribute(PARAMETROS_PAGINAS.TIPOS_PREGUNTAS);
			Iterator enum2 = idsPreguntas.iterator();
			Iterator tipop = tiposPreguntas.iterator();
			String[] eliminar = pagina.getParameterValues(ACCIONES_A_REALIZAR.ELIMINAR_PREGUNTA_EV);
			while(enum2.hasNext()){
				Object item=enum2.next();
				String tipoPreg=(String)tipop.next();
				boolean buscar=false;
				// IDs are compared as strings, so the session item's toString must match the
				// submitted value exactly.
				for(int i=0;i<eliminar.length && !buscar;i++){
					if(item.toString().compareTo(eliminar[i].toString())==0)
						buscar=true;
				}
				if(buscar){
					idsPregEliminar.add(item);
					tiposPregEliminar.add(tipoPreg);
				}else{
					idsPregRestantes.add(item);
					tiposPregRestantes.add(tipoPreg);
				}
			}
			// Reordering happens only after something was deleted, and it uses the evaluation
			// reloaded after deletion so the random-question settings are current.
			if(idsPregEliminar.size()>0){
				controlEA.eliminarPreguntasDeEvaluacion(idsPregEliminar,tiposPregEliminar,idEval,tipoEval);
				Evaluacion eval = controlEA.levantarEvaluacion(idEval, tipoEval);
				controlEA.reordenarPreguntas(idsPregRestantes,tiposPregRestantes,idEval,eval.isPregsAleatorias()
						,eval.getCantidadPAleatorias());
			}
		}catch(Exception ee){Utils.generarExcepcion(ee,this.getClass().getSimpleName()+".java","eliminarPreguntasEvaluacion");}
	}
	
	/**
	 * Counts questions whose score entry for this evaluation is marked mandatory. Every question
	 * must have a score entry for eval's id; otherwise the failure goes to the catch and the count
	 * reached so far is returned.
	 */
	protected int cantidadPreguntasObligatorias(Evaluacion eval)throws Exception{
		int cantPO=0;
		try{
			for (final Iterator iter=eval.getPreguntas().iterator();iter.hasNext();) {
				final PreguntaEx preg2 = (PreguntaEx) iter.next();
				final Puntuacion punt = preg2.getPuntuacionPorId(eval.getId());
				if(punt.isObligatoria()){
					cantPO++;	
				}
			}
		}catch (Exception ee) {Utils.generarExcepcion(ee,this.getClass().getSimpleName()+".java","cantidadPreguntasObligatorias");}
		return cantPO;
	}
	
	/**
	 * Moves the question named by ID_PREGUNTA_EV in the direction given by ORDENAR_PREGUNTA.
	 * Questions are first put into their current order, so the move is applied relative to that
	 * order.
	 */
	public void procesarReordenarPreguntasEval(Long idEval,String tipoEval)throws Exception{
		try {
			String ordenar = pagina.getParameter(PARAMETROS_PAGINAS.ORDENAR_PREGUNTA);
		    String idPregOrdenar = pagina.getParameter(PARAMETROS_PAGINAS.ID_PREGUNTA_EV);
		    Set preguntas=new HashSet();
		    Evaluacion eval = controlEA.levantarEvaluacion(idEval, tipoEval);
		    preguntas=eval.getPreguntas();
		    final Vector pregs = controlEA.ordenarPreguntasEvaluacion(preguntas,idEval);
		    controlEA.reordenarPreguntasEvaluacion(idEval, pregs, new Long(idPregOrdenar), ordenar);
		}catch (Exception ee) {Utils.generarExcepcion(ee,this.getClass().getSimpleName()+".java","procesarReordenarPreguntasEval");}
	}
	
}
