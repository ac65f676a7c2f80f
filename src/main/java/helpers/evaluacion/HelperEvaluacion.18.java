package helpers.evaluacion;
import cliente.pagina.contenido.evaluacion.alumno.ContenidoGestionAlumno;
import cliente.pagina.contenido.evaluacion.docente.ContenidoVerExamen;
import comun.constantes.ICONO_FA;
import comun.constantes.PARAMETROS_PAGINAS;
import comun.constantes.RECURSOS;
import comun.constantes.TIPO_PERMISOS;
import comun.constantes.TIPO_PREGUNTA;

import helpers.Helper;
import java.net.URLEncoder;
import java.util.Set;
import java.util.Vector;
import persistencia.dominio.Cuestionario;
import persistencia.dominio.Evaluacion;
import persistencia.dominio.ExamenFinalizado;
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

	/**
	 * Encodes in UTF-8 so that the dashes in the order list and the evaluation type travel as
	 * plain query-string values.
	 */
	private static String codificarParametro(String valor) throws Exception{
		return URLEncoder.encode(valor, "UTF-8");
	}

	
	/**
	 * Returns null for users with any permission other than NINGUNO on exam, self-exam or
	 * questionnaire management, so staff are never asked to take a questionnaire. Otherwise it
	 * returns [id, details without HTML style] of the first pending questionnaire, or an empty
	 * vector when none is pending. Errors are passed to Utils.generarExcepcion and the partial
	 * vector is returned.
	 */
	public Vector tieneQueRealizarCuestionario(Long idAula) throws Exception{
		Vector resultados=new Vector();
		try{
			
			boolean permDoc=false;
			String permisoGE=pagina.obtenerPermisoRecurso(RECURSOS.GESTION_EXAMEN);
			String permisoGA=pagina.obtenerPermisoRecurso(RECURSOS.GESTION_AUTOEXAMEN);
			String permisoGC=pagina.obtenerPermisoRecurso(RECURSOS.GESTION_CUESTIONARIO);

			if (permisoGE!=null && (permisoGE.compareTo(TIPO_PERMISOS.NINGUNO)!=0) )
				permDoc=true;

			if (permisoGA!=null && (permisoGA.compareTo(TIPO_PERMISOS.NINGUNO)!=0))
				permDoc=true;
			
			if (permisoGC!=null && (permisoGC.compareTo(TIPO_PERMISOS.NINGUNO)!=0))
				permDoc=true;

			if (permDoc==true)
				return null;
			
			
			//busco si hay cuestionarios pendientes
			String permisoC=pagina.obtenerPermisoRecurso(RECURSOS.REALIZAR_CUESTIONARIO);
			Long idA=pagina.getIdAula();
			Vector cuestRendir=this.hayCuestionariosPendientesAlumno(permisoC,idA);

			if (cuestRendir.size()>0){
				Cuestionario cuestionario=(Cuestionario)cuestRendir.elementAt(0);
				
				resultados.add(cuestionario.getId());

				resultados.add(this.quitarEstiloHTML(cuestionario.getDetalles()));
			}

		}catch(Exception ee){
			Utils.generarExcepcion(ee,this.getClass().getSimpleName()+".java", "tieneQueRealizarCuestionario");
		}

		return resultados;
	}	
	
	public double obtenerCalificacionParcialEvaluacion(Long idEx,boolean esExamen) throws Exception{
		return controlEA.cantPuntajeAsignado(idEx,esExamen);
	}
	
	
	public String getHTMLVolverGestionAlumno() throws Exception{
		String html="";
		
		try{
			ContenidoGestionAlumno contenidoGestionAlum=new ContenidoGestionAlumno(pagina);
			
			html+="<center><a href=\""+contenidoGestionAlum.getPathNombrePagina()+"\" ><strong> Volver a Evaluaciones</strong></a></center>\n";
		}catch(Exception ee){
			Utils.generarExcepcion(ee,this.getClass().getSimpleName()+".java", "getHTMLVolverGestionAlumno");
		}
		return html;
	}
	
	
	/**
	 * Builds the step view of one question: the question index, the question itself, the client
	 * script calls and the previous/next buttons. exFin is null when no finished-exam record
	 * exists, and then no stored answer is looked up. On error the HTML built so far is returned.
	 */
	public String getHTMLUnaPreguntaAlumno(Evaluacion ev,String tipoEval,ExamenFinalizado exFin, int ordenPreg, String nrosPreg,int paso,boolean realizCuest,boolean esAlumno) throws Exception{
		String html=" ";
		
		try{
			boolean esCuest=false;
			if (tipoEval.compareTo("Cuestionario")==0){
				esCuest=true;
			}
			//obtengo a pregunta en el orden
			PreguntaEx pregOrden=controlEA.obtenerPreguntaEvaluacionOrden(ev.getPreguntas(),ev.getId(),ordenPreg);

			RespuestaEx respOrden=null;
			String idExamenFin="";
			String esAlumRindiendo="";
			//si no estoy en el caso en que sea un autoexamen entonces obtengo la respuesta
			if (exFin!=null){
				//obtengo la respuesta de la pregunta del orden en el examen finalizado
				respOrden=controlEA.obtenerRespuestaExamenOrden(exFin,pregOrden,paso);
				idExamenFin="&"+PARAMETROS_PAGINAS.ID_EXFIN+"="+exFin.getId();
			}

			String paginaComun=pagina.getPathPaginas()+
					"mostrar_pregunta.jsp?"+
						"RealizandoCuestionario"+"="+realizCuest+
						"&"+PARAMETROS_PAGINAS.ID_EVALUACION+"="+ev.getId()+
									"&"+PARAMETROS_PAGINAS.NROS_PREGUNTAS+"="+codificarParametro(nrosPreg)+
										"&"+PARAMETROS_PAGINAS.TIPO_EVALUACION+"="+codificarParametro(tipoEval)+
											idExamenFin;

			
			String pagina_ajax_guardar = pagina.getPathPaginas()+
					"ajax_metodo_generico.jsp?"+
						"ajaxInvocadoPor"+"="+"Evaluaciones"+
						"&"+
						"ajaxAccion"+"="+"GuardandoEvaluacion"+
						"&"+
						"idGuardandoEvaluacion="+ev.getId();
			
			
			html+="<div id=\"pregunta\" style=\"width:100%\">\n";
			//muestro la pregunta
			
			//existe pregunta que es examen pero solo tiene una rta: conversion cuest->examen
			boolean pregCuest=false;
			
			if (pregOrden.getTipoPreg().compareTo(TIPO_PREGUNTA.OPCION_MULTIPLE)==0){
				POpcionMultiple pOM=(POpcionMultiple)pregOrden;
				pregCuest=pOM.isUnaRespuesta();
			}
			

			
			// In an exam, any type other than closed answer or multiple choice is treated as
			// single-answer, the same as a multiple-choice question that allows only one answer.
			if (!esCuest){
				if ((pregOrden.getTipoPreg().compareTo(TIPO_PREGUNTA.RESPUESTA_CERRADA)!=0)&&(pregOrden.getTipoPreg().compareTo(TIPO_PREGUNTA.OPCION_MULTIPLE)!=0))
					pregCuest=true;
			}
			
			if (esCuest==true){
				
				//existe pregunta que es cuesttionario pero el alumno puede responder mas de una rta: conversion cuest -> examen
				if (pregOrden.getTipoPreg().compareTo(TIPO_PREGUNTA.RESPUESTA_CERRADA)==0){
					PRespuestaCerrada prc=(PRespuestaCerrada)pregOrden;
					if (prc.getRespuesta().compareTo("unParrafo")==0){
						pregCuest=true;
					}
				}
				
				//indice de preguntas en ex cuest
				html+=this.getHTMLIndicePreguntas(ev.getPreguntas(),ev.getId(),exFin,
						nrosPreg,paso,pregOrden.getTipoPreg(),ev.isConPregCategorias(),paginaComun,pregCuest,tipoEval,esAlumno);
	
				//pregunta cuest
				html+=this.getHTMLPreguntaAlumnoCuest(ev.getId(),pregOrden,paso,ev.isConPregCategorias())+"<br/>";
				
				// With a single question there is nothing to step between, so the client is told
				// not to manage the step buttons.
				boolean controlBotones=true;
				if (ev.getPreguntas().size()==1)
					controlBotones=false;
				
				//obtengo la respuesta al hacer click
				boolean cuestObligatorio=false;
				// Only evaluations of type "Cuestionario" reach this branch, so the cast assumes
				// such evaluations are Cuestionario instances.
				Cuestionario c=(Cuestionario)ev;
				cuestObligatorio=c.isObligatorio();
				
				html+="<script language=\"javascript\" type=\"text/javascript\">obtenerRespuesta('"+pregOrden.getTipoPreg()+"',"+paso+","+pregCuest+","+controlBotones+","+ev.getPreguntas().size()+","+cuestObligatorio+");</script>\n";
			}else{

				if (tipoEval.compareTo("Examen")==0 && esAlumno){
					//entrega parcial
					esAlumRindiendo="&ES_ALUMNO_RINDIENDO=SI";
					//detengo el timer de this.pagina para poder "controlar" mejor el tiempo en la gestion de las preguntas
					//en esta pagina
					html+="<script type=\"text/javascript\" > clearInterval( tiempoGuardar3min); </script>\n";

					String pagina_jsp_archivo_visto_ajax = pagina.getPathPaginas()+
							"ajax_metodo_generico.jsp?"+
								"ajaxInvocadoPor"+"="+"Evaluaciones"+
								"&"+
								"ajaxAccion"+"="+"GuardandoEvaluacion"+
								"&"+
								"idGuardandoEvaluacion="+ev.getId()+
								"&"+
								"ExamenEntregadoPor="+"AUTOMATICO-GUARDADO";
					
					// A new auto-save timer replaces the one cleared above, so only one
					// three-minute (180000 ms) partial delivery runs per page. The shared name
					// tiempoGuardar3min is what lets the next render clear this one.
					html+="<script type=\"text/javascript\" > var tiempoGuardar3min = setInterval(\"entregaParcialExamen('"+pagina_jsp_archivo_visto_ajax+"')\",180000); </script>\n";
				}
				//indice de preguntas en ex normales
				html+=this.getHTMLIndicePreguntas(ev.getPreguntas(),ev.getId(),exFin,nrosPreg,paso,pregOrden.getTipoPreg(),ev.isConPregCategorias(),paginaComun,pregCuest,tipoEval,esAlumno);

				//pregunta examen
				html+=this.getHTMLPreguntaAlumno(ev.getId(),pregOrden,paso,respOrden,
						ev.isConPregCategorias(),exFin,pagina.getIdPersona())+"<br/>";
				
				//obtengo la respuesta al hacer click
				if (respOrden==null)
					html+="<script language=\"javascript\" type=\"text/javascript\">obtenerRespuesta('"+pregOrden.getTipoPreg()+"',"+paso+","+pregCuest+",false,0,false);</script>\n";
				
			
			}
			// With random questions the student sees only the mandatory ones plus
			// getCantidadPAleatorias random ones, e.g. 20 questions, 5 mandatory, 8 random gives
			// 13 steps. If the random count is not below the remaining 15, all 20 stay.
			int cantPregs=ev.cantidadPreguntas();
			
			if (ev.isPregsAleatorias()){
				
				//cantidad de pregs obligatorias
				int cantPO=this.cantidadPreguntasObligatorias(ev);
				
				//resto las pregs obligatorias a la cant de pregs de este examen
				int cantPA=cantPregs-cantPO;
								
				//compruebo que la cantidad de preguntas aleatorias sea menor a cantPA
				if (ev.getCantidadPAleatorias()<cantPA)
					cantPregs=cantPO+ev.getCantidadPAleatorias();
			}
			
			
			
			
			//obtengo los ordenes de las preguntas anterior y siguiente
			String sigPreg="";
			String antPreg="";
			// nrosPreg is the dash-joined list of question orders for this attempt, indexed by
			// step: step n shows nros[n-1], so the next is nros[paso] and the previous
			// nros[paso-2]. Step must be 1-based and no larger than the number of entries, or
			// these lookups throw.
			String[] nros=nrosPreg.split("-");
			if (paso!=cantPregs)
				sigPreg=nros[paso];
			if (paso!=1)
				antPreg=nros[paso-2];
			
			//armo las url de control de paso
			String jspResultadoAJAXSig=paginaComun+
							"&"+PARAMETROS_PAGINAS.ORDEN_PREGUNTA+"="+codificarParametro(sigPreg)+
							"&"+PARAMETROS_PAGINAS.PASO+"="+(paso+1)+
							esAlumRindiendo;
			
			String jspResultadoAJAXAnt=paginaComun+
					"&"+PARAMETROS_PAGINAS.ORDEN_PREGUNTA+"="+codificarParametro(antPreg)+
					"&"+PARAMETROS_PAGINAS.PASO+"="+(paso-1)+
					esAlumRindiendo;

			
			String eventoAJAXconjQuerySig=" controlPasoPregunta("+
							(paso+1) +
							",'"+pregOrden.getTipoPreg()+
							"',"+paso+
							","+pregCuest+
							",'"+jspResultadoAJAXSig+
							"'); ";
											
			String eventoAJAXconjQueryAnt=" controlPasoPregunta("+
							(paso-1) +
							",'"+pregOrden.getTipoPreg()+
							"',"+paso+
							","+pregCuest+
							",'"+jspResultadoAJAXAnt+
							"'); ";
			
			// With a finished-exam record, the step events go through controlPasoPreguntaExamen,
			// which also gets the save URL so the current answer can be stored before moving.
			if (exFin!=null){
				eventoAJAXconjQuerySig=" controlPasoPreguntaExamen("+
								(paso+1) +
								",'"+pregOrden.getTipoPreg()+
								"',"+paso+
								","+pregCuest+
								",'"+jspResultadoAJAXSig+
								"','"+pagina_ajax_guardar+
								"'); ";
												
				eventoAJAXconjQueryAnt=" controlPasoPreguntaExamen("+
								(paso-1) +
								",'"+pregOrden.getTipoPreg()+
								"',"+paso+
								","+pregCuest+
								",'"+jspResultadoAJAXAnt+
								"','"+pagina_ajax_guardar+
								"'); ";
			}
			
			//botones anterior - siguiente
			html+="";
			html+="<center><b>"+" Pregunta: "+paso+"/"+cantPregs+"</b></center>\n";
			String btnAnt="&nbsp;";
			String btnSte="&nbsp;";
			
			// The first step has no previous button and the last step has no next button. The
			// empty cell keeps the two-column layout aligned.
			if (paso!=1)
				btnAnt="<center>"+TagsHTML.botonSubmenu("", "", "", "fas fa-angle-left", "Anterior",eventoAJAXconjQueryAnt,false,"Anterior")+"</center>";
			if (paso!=cantPregs)
				btnSte="<center>"+TagsHTML.botonSubmenu("", "", "", "fas fa-angle-right", "Siguiente",eventoAJAXconjQuerySig,false,"Siguiente")+"</center>";
			
			html+=UtilsGetHtmlResponsivo.getHTMLDosColumnasAnchoEnLinea(6, btnAnt, btnSte);
			html+="<br/>";
			html+="</div>\n";
			
		}catch(Exception ee){
			ee.printStackTrace();
			Utils.generarExcepcion(ee,this.getClass().getSimpleName()+".java", "getHTMLUnaPreguntaAlumno");

		}
		return html;
	}
	
	
	
	/**
	 * Draws one numbered button per entry in nrosPreg plus a button to view the whole exam. With a
	 * finished-exam record, each button is marked as answered, empty or unseen.
	 */
	private String getHTMLIndicePreguntas(Set preguntasEx,Long idEval,ExamenFinalizado exFin, String nrosPreg, int paso,String tipoPregActual,boolean conPregCategorias, String paginaComun,boolean pregCuest,String tipoEval,boolean esAlumRindiendo) throws Exception{
		String html="";
		
		try{
			String[] nros=nrosPreg.split("-");			
			String tipo="";
			if (tipoEval.compareTo("Examen")==0)
				tipo="&exAutoex=true";
			
			if (tipoEval.compareTo("Autoexamen")==0)
				tipo="&exAutoex=false";

			String idExamenRealizado="";
			if (exFin!=null)
				idExamenRealizado="&"+PARAMETROS_PAGINAS.ID_EXFIN+"="+exFin.getId();

			html+="<div class=\"row2\" style='padding: 10px;' >\n";
					
			ContenidoVerExamen contenidoVerEx=new ContenidoVerExamen(this.pagina);
			String pagina_ajax_guardarVP="";
			if (exFin!=null){
				pagina_ajax_guardarVP=this.pagina.getPathPaginas()+
						"ajax_metodo_generico.jsp?"+
							"ajaxInvocadoPor"+"="+"Evaluaciones"+
							"&"+
							"ajaxAccion"+"="+"GuardandoEvaluacion"+
							"&"+
							"idGuardandoEvaluacion="+idEval;
			}
		
			int cantRespVacia=0;
			String pagina=contenidoVerEx.getPathNombrePagina()+
			"&"+PARAMETROS_PAGINAS.ID_EVALUACION+"="+idEval+
				"&"+PARAMETROS_PAGINAS.TIPO_EVALUACION+"="+codificarParametro(tipoEval)+tipo+
							idExamenRealizado+
				"&preguntasOrdenVer="+codificarParametro(nrosPreg)+
				"&vistaEvaluacion="+"EvaluacionCompletaAlumno";
		
		
			html+="<div id=\"todasPregs\" class=\"btn btn-regular t2 col-xs-1\" onClick=\"guardarYVisualizar('"+pagina_ajax_guardarVP+"','"+pagina+"');\""+
					"  title=\"Visualizaci\u00f3n del examen completo\">"+TagsHTML.icon(ICONO_FA.VER_DATOS, 1, "", "", "")+"</div>\n";



			for (int i=0;i<nros.length;i++){
				String title="";
				String icono="";
				
				String clase="btn btn-regular t2 col-xs-1";
				int pregOrd=i+1;
							
				// The current step is always shown as in progress and is never counted as empty,
				// even if it has no answer yet.
				if (pregOrd==paso){
					clase="btn t2 col-xs-1";
					icono=TagsHTML.icon("far fa-edit iconotres",1,"","","");					
					title="Respuesta en proceso";
				}else{
					
					if (exFin!=null){
						//obtengo a pregunta y rta en el orden
						PreguntaEx pregOrden=controlEA.obtenerPreguntaEvaluacionOrden(preguntasEx,idEval,Integer.parseInt(nros[i]));
						RespuestaEx resp=controlEA.obtenerRespuestaExamenOrden(exFin,pregOrden,i+1);

						// An answer with no date was never opened. One that has a date but counts
						// as empty is shown as unanswered. Both cases add to cantRespVacia, which
						// is read on the client before the exam is delivered.
						if (resp.getFecha()!=null){
							title="Respuesta realizada";
							icono=TagsHTML.icon("far fa-file-alt icono",1,"","","");
							boolean soloVisualizoRta=this.esRespuestaVacia(pregOrden, resp);

							//respondió sin responder(ej: vio una de foto y selecciono una foto -> luego metio una re cerrada y no escribió nada
							//o el tipo de pregunta no concuerda con las respuestas asociadas a esta
							//entonces la dejo en modo como si no la viera
							if (soloVisualizoRta){
								title="Sin responder";
								icono=TagsHTML.icon("far fa-file-alt iconodos",1,"","","");
								cantRespVacia++;
							}
						}else{
							cantRespVacia++;
							title="Pregunta sin visualizar";
						}
					}
					
				}
				String jspResultadoAJAX=paginaComun+
					"&"+PARAMETROS_PAGINAS.ORDEN_PREGUNTA+"="+codificarParametro(nros[i])+
					"&"+PARAMETROS_PAGINAS.PASO+"="+pregOrd+
					((esAlumRindiendo)?"&ES_ALUMNO_RINDIENDO=SI":"");
				
				String eventoAJAXconjQuery=" onClick=\"controlPasoPregunta("+
						pregOrd +
						",'"+tipoPregActual+
						"',"+paso+
						","+pregCuest+
						",'"+jspResultadoAJAX+
						"');\" ";
				
				if (exFin!=null){
					String pagina_ajax_guardar = this.pagina.getPathPaginas()+
					"ajax_metodo_generico.jsp?"+
						"ajaxInvocadoPor"+"="+"Evaluaciones"+
						"&"+
						"ajaxAccion"+"="+"GuardandoEvaluacion"+
						"&"+
						"idGuardandoEvaluacion="+idEval;
					eventoAJAXconjQuery=" onClick=\"controlPasoPreguntaExamen("+
							pregOrd +
							",'"+tipoPregActual+
							"',"+paso+
							","+pregCuest+
							",'"+jspResultadoAJAX+
							"','"+pagina_ajax_guardar+
							"');\" ";
					
				}			
				
				// Numbers from 10 upward get wider buttons to fit two digits.
				html+="<div id=\"preg_"+pregOrd+"\" class=\""+clase+"\" "+eventoAJAXconjQuery+" title=\""+title+"\" style='width:"+((pregOrd<10)?"60px;":"80px;")+"'>"+pregOrd+icono+"</div>\n";
								
			}
			html+="</div>";
			
			// The hidden fields are written only while a finished-exam record exists, because they
			// carry the state the client checks when saving or delivering.
			if (exFin!=null){

				//cantidad de respuesta vacia(para comprobar entrega de examen)
				html+=TagsHTML.inputHidden("cantRespVacias","",String.valueOf(cantRespVacia));

				//tipo de la pregunta
				html+=TagsHTML.inputHidden("tipoPregActual","",tipoPregActual);

				//paso de la pregunta actual
				html+=TagsHTML.inputHidden("pasoPregActual","",String.valueOf(paso));

				html+=TagsHTML.inputHidden("unaResp","",String.valueOf(pregCuest));

			}
					
			return html;
			
		}catch(Exception ee){
			Utils.generarExcepcion(ee,this.getClass().getSimpleName()+".java", "getHTMLIndicePreguntas");
		}
		
		return html;
	}
}
