package helpers.evaluacion;

import comun.constantes.ACCIONES_A_REALIZAR;
import comun.constantes.ESTILOS_CSS;
import comun.constantes.ICONO_FA;
import comun.constantes.PARAMETROS_PAGINAS;
import comun.constantes.TIPO_PREGUNTA;
import java.util.Vector;
import persistencia.dominio.Examen;
import persistencia.dominio.ExamenFinalizado;
import persistencia.dominio.PreguntaEx;
import persistencia.dominio.RespuestaEx;
import server.evaluacion.ControlExamen;
import utils.TagsHTML;
import utils.Utils;
import utils.UtilsGetHtmlResponsivo;
import utils.js.jQueryUIPluginsTablas;

public class HelperExamen extends HelperEvaluacion{
	
	protected ControlExamen controlE = new ControlExamen(persistencia);
	
	/**
	 * Replaces the five HTML-significant characters with entities so names render as text. Null is
	 * returned unchanged and an empty string gives an empty string. Example: "O'Hara & <b>"
	 * becomes "O&#39;Hara &amp; &lt;b&gt;".
	 */
	private static String escaparHTML(String texto) {
		if (texto == null)
			return texto;
		StringBuilder sb = new StringBuilder(texto.length());
		for (int i = 0; i < texto.length(); i++) {
			char c = texto.charAt(i);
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
	


	public String getHTMLVentanaModalDatosEntrega() throws Exception {
		String html = "";		
		try {			
			
			html += UtilsGetHtmlResponsivo.getHTMLVentanaModalActualizaAjax("ventanaModalEvaluacionesDatosEntrega", "Evaluaciones Datos de Entrega", "DatosModal_EvaluacionesDatosEntrega");
			
			
		} catch (Exception ee) {
			Utils.generarExcepcion(ee, this.getClass().getSimpleName()+".java", "getHTMLVentanaModalDatosEntrega");
		}
		return html;
	}
	
	public String getHTMLVentanaModalDatosDescarga() throws Exception {
		String html = "";		
		try {			
			
			html += UtilsGetHtmlResponsivo.getHTMLVentanaModalActualizaAjax("ventanaModalEvaluacionesDatosDescarga", "Evaluaciones Datos de Descarga", "DatosModal_EvaluacionesDatosDescarga");
									
			
		} catch (Exception ee) {
			Utils.generarExcepcion(ee, this.getClass().getSimpleName()+".java", "getHTMLVentanaModalDatosDescarga");
		}
		return html;
	}
	
	/**
	 * Builds an icon that loads the download data for one submitted exam into its modal over AJAX.
	 * The teacher id is added to the URL only when it is given.
	 */
	private String generarHTMLDatosDescargas(ExamenFinalizado exFin, Long idDocente) throws Exception {
		String html = "";
		
		try  {
			
			String pathPagina = pagina.getPathPaginas() + "ajax_ventanas_modales.jsp?actualizarModalDe=EvaluacionesDatosDescarga";
			String paginaAjax = pathPagina + "&" + PARAMETROS_PAGINAS.ID_EXFIN + "=" + exFin.getId();
			if (idDocente != null) 
				paginaAjax += "&idPersona=" + idDocente;
			
			// The first and last arguments must match the container and modal ids used in
			// getHTMLVentanaModalDatosDescarga, or the content has nowhere to load.
			String nombreFuncionJS = "cargarContenidoYAbrirModal('DatosModal_EvaluacionesDatosDescarga','" + paginaAjax +"','ventanaModalEvaluacionesDatosDescarga');";
			
			html += TagsHTML.icon(ICONO_FA.DESCARGA_ARCHIVO, 1, nombreFuncionJS, "Ver datos de descargas", "");
			
			
		} catch (Exception ee) {
			Utils.generarExcepcion(ee, this.getClass().getSimpleName()+".java", "generarHTMLDatosDescargas");
		}
		return html;
	}
	
	
	private String generarHTMLMasDatosEntrega(ExamenFinalizado exFin) throws Exception {
		String html = "";
		
		try  {
			
			String pathPagina = pagina.getPathPaginas() + "ajax_ventanas_modales.jsp?actualizarModalDe=EvaluacionesDatosEntrega";
			String paginaAjax = pathPagina + "&" + PARAMETROS_PAGINAS.ID_EXFIN + "=" + exFin.getId();
			
			// These ids must match those used in getHTMLVentanaModalDatosEntrega.
			String nombreFuncionJS = "cargarContenidoYAbrirModal('DatosModal_EvaluacionesDatosEntrega','" + paginaAjax +"','ventanaModalEvaluacionesDatosEntrega');";
			
			html += TagsHTML.icon(ICONO_FA.GRAFICO, 1, nombreFuncionJS, "Ver datos de entrega", "");
			
			
		} catch (Exception ee) {
			Utils.generarExcepcion(ee, this.getClass().getSimpleName()+".java", "generarHTMLMasDatosEntrega");
		}
		return html;
	}
	
	
	/**
	 * Builds the grading form for one submitted exam: a header, the grading data when it was
	 * already corrected, a legend of icons, and one row per answer with hidden fields, a score
	 * input and a justification editor. On any exception the error goes to Utils.generarExcepcion
	 * and the HTML built so far is returned.
	 */
	public String getHTMLCodigoCorreccion (Long idEx, Long idExFin) throws Exception {
		String html = "";
		try  {
			
			
			Examen examen = (Examen) persistencia.getObjectoPorId("persistencia.dominio.Examen", idEx);
			ExamenFinalizado exFin = (ExamenFinalizado) persistencia.getObjectoPorId("persistencia.dominio.ExamenFinalizado", idExFin);
			
			html += "<h4><strong>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp; "+  escaparHTML(examen.getNombre()) +"</strong></h4><br/>\n";
			
			html += "<fieldset>\n";
			
			Vector idsRespuestas = new Vector();
			
			html += "<legend> Examen del alumno: " +  escaparHTML(exFin.getAlumno().getNombreYApellido()) +"</legend>\n";
			
			// The date and grader are shown only for exams already corrected, and each only when
			// present; the grade itself is always shown.
			if (exFin.getCorregido()){
				
				if(exFin.getFechaCalificado() !=  null)
					html += UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Calificado por ultima vez:", Utils.getStrSqlDate(exFin.getFechaCalificado()) + " " + Utils.getHoraTimestamp(exFin.getFechaCalificado()), false, "");
				if(exFin.getPersona() != null)
					html += UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Por el usuario:", exFin.getPersona().getNombreYApellido(), false, "");
			}
			
			html += UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Nota obtenida:", String.valueOf(exFin.getNotaFinal()), false, "");
			
			html += UtilsGetHtmlResponsivo.getHTMLAlertaMensajeInfo("","<b>Tipo de respuesta: </b>" + TagsHTML.icon(ICONO_FA.ESPACIO +"far fa-file-alt icono", 1, "", "","") +"Con respuesta&nbsp;&nbsp;" +
					TagsHTML.icon(ICONO_FA.ESPACIO +"far fa-file-alt iconodos", 1, "", "","") +"Sin responder&nbsp;&nbsp;" +
					TagsHTML.icon(ICONO_FA.ESPACIO + ICONO_FA.NO_VISTO +" iconotres", 1, "", "","") +"Sin visualizar<br/>" +
					"<b>Calificaci\u00f3n: </b>" +  
					TagsHTML.icon(ICONO_FA.ESPACIO + ICONO_FA.CORRECTO, 1, "", "","color:green") +"Nota maxima&nbsp;&nbsp;" +
					TagsHTML.icon(ICONO_FA.ESPACIO + ICONO_FA.PRECAUCION, 1, "", "","color:yellow") +"Algunos puntos&nbsp;&nbsp;" +
					TagsHTML.icon(ICONO_FA.ESPACIO + ICONO_FA.VIRUS_SIN_ANALIZAR, 1, "", "","color:red") +"Nota cero&nbsp;&nbsp;" +
					TagsHTML.icon(ICONO_FA.ESPACIO + ICONO_FA.EDITAR, 1, "", "","") +"Calificaci\u00f3n Manual<br/>");
			
			
			
			html += "  <form name=\"corrEx\" id=\"corrEx\" method=\"post\" action=\""+ pagina.getVistaContenido().getPathNombrePagina()+"\">\n";
			html += TagsHTML.inputHidden(PARAMETROS_PAGINAS.ID_EXFIN, "", exFin.getId().toString() );
			html += TagsHTML.inputHidden(PARAMETROS_PAGINAS.ID_EVALUACION, "", idEx.toString() );
			
			
			int cantResp = 0;
				
			// The answers are sorted once here, and both the index and the rows below use this
			// same ordered list, so the index entries match the row numbers.
			Vector respuestas = controlE.ordenarRespuestasMostrarExamen(exFin.getRespuestas());
			
			html += getHTMLIndiceVerPreguntas(respuestas, idExFin);
			
			// Position is 1-based because it is also the question number shown to the user ("pos -
			// "); the element read is always pos - 1, so the loop covers every answer exactly
			// once.
			for (int pos = 1; pos <= respuestas.size(); pos++){
					
					RespuestaEx resp = (RespuestaEx) respuestas.elementAt(pos - 1);
					
					cantResp += 1;
					idsRespuestas.add(resp.getId());
					// Each answer id is mapped to its row number, and every per-row field below is
					// suffixed with that same number; cantResp and pos advance together, so row
					// numbers run 1..n with no gaps.
					html += TagsHTML.inputHidden("idResp_"+ resp.getId(), "", String.valueOf(cantResp) );
					html += TagsHTML.inputHidden("notaParcial_"+ cantResp, "", String.valueOf(resp.getPreg().getPuntuacionPorId(idEx).getValor()));
					
					String displayCalif = "none";
					
					PreguntaEx preg = resp.getPreg();
					String calificarRespuesta = "";
					//las respuestas abiertas muestran siempre los datos para calificar
					if (resp.getTipoPreg().compareTo(TIPO_PREGUNTA.RESPUESTA_ABIERTA) == 0)  {
						html += TagsHTML.inputHidden("tipoCalificacion_"+ cantResp, "", "Obligatoria");
						displayCalif = "block";
						
					}
					else{
						html += TagsHTML.inputHidden("tipoCalificacion_"+ cantResp, "", "Alternativa");
						calificarRespuesta += TagsHTML.inputCheckbox("califico_"+ cantResp, "", "SI", "", "",  "mostrarDatosCalificar("+ cantResp +")", "Desea asignar una nueva calificaci\u00f3n", false, "", false, "Desea asignar una nueva calificaci\u00f3n" ) + "<br/>\n";
					}	
					
					calificarRespuesta += "  <div id=\"DatosCalificar_"+ cantResp +"\" style=\"display:"+ displayCalif +"\">\n";
					// The score box is prefilled with the answer's current grade and shows the
					// question's maximum for this exam. maxlength 4 allows values such as "10.5".
					calificarRespuesta += "    <b>Asignar Puntaje: </b><input type = \"text\" name=\""+ PARAMETROS_PAGINAS.PUNTUACION + "_" + cantResp +"\" id=\""+ PARAMETROS_PAGINAS.PUNTUACION + "_"+ cantResp + "\" value=\"" + resp.getNota() + "\" size=\"2\" maxlength=\"4\"> / " + preg.getPuntuacionPorId(idEx).getValor() + " puntos<br/>\n";
					calificarRespuesta += "    <b>Justificaci&oacute;n (opcional): </b>\n";
					calificarRespuesta += " <textarea name=\""+ PARAMETROS_PAGINAS.JUST_RESP_EX + "_" + cantResp +"\" id=\""+ PARAMETROS_PAGINAS.JUST_RESP_EX + "_"+ cantResp + "\" cols=\"50\" rows=\"6\"  style=\"width:350px\"></textarea>\n";
					// The saved justification goes into a JavaScript string literal through
					// organizarPreguntaTextArea; the editor is created for the textarea with the
					// matching numbered id.
					calificarRespuesta += "<script language=\"javascript\" type=\"text/javascript\">createEditorJustificacion('" + PARAMETROS_PAGINAS.JUST_RESP_EX + "_" + cantResp + "','"+ organizarPreguntaTextArea(resp.getJustificacion()) + "');</script>\n";
					calificarRespuesta += "</div>\n";
					
					html += super.getHTMLMostrarComparacion(resp.getTipoPreg(), resp.getPreg(), resp, idEx, pos, false, true, true, calificarRespuesta, pos +" - ", true);		
			}
			// The ids are kept in the session in the same order as the rows, so the ids list and
			// the numbered fields stay aligned for whatever reads them back.
			pagina.getSession().setAttribute(PARAMETROS_PAGINAS.IDS_RESPUESTAS, idsRespuestas);
			html += TagsHTML.inputHidden("irCorregir", "", ACCIONES_A_REALIZAR.CORREGIR_EXAMEN);
			// Posting the row count lets the receiving side loop over notaParcial_1..n,
			// puntuacion_1..n and the other numbered fields without guessing; with no answers it
			// is 0.
			html += TagsHTML.inputHidden("cantResp", "", String.valueOf(cantResp));
	      	html += "<center>  <input name=\"CargarNota\" type=\"button\" class=\"" + ESTILOS_CSS.BOTON_FORMULARIO_ENVIAR + "\" onClick=\"ValidarNotas()\" id=\"CargarNota\" value=\"Guardar Notas\" /></center>\n";
			html += "</form></fieldset>\n";
			html += "<br/>\n";
			
		} catch (Exception ee) {
			Utils.generarExcepcion(ee, this.getClass().getSimpleName()+".java", "getHTMLCodigoCorreccion");
		}
		return html;	
			
	}
	
	/**
	 * Lists corrected exams with their final grade, then exams still to correct with their partial
	 * grade. Each table and its fieldset appear only when its list is non-empty, so with no exams
	 * the result is an empty string.
	 */
	public String getHTMLCodigoCorregidos (Long idEx) throws Exception {
		String html = "";
		try  {
			
			Vector exFinaliz = controlE.getExamenFinalizadoCorregidos(idEx);
			
			if(exFinaliz.size()>0){
				html += "<fieldset>\n";
				html += "<legend> Rendimiento de los alumnos </legend>\n";
				// The script targets the table by id, so the id passed here must match the table
				// id on the next line.
				html += jQueryUIPluginsTablas.getHTMLScriptTabla("ExamenesCorregidos", false, false, false, new String[] {}, 0, "", true, true, false, pagina.getPathRaiz(), false, false, true, true, true, false, false, "", false, "", false, "");
				html += "<table class=\""+ESTILOS_CSS.TABLAS_COMPRIMIDA+ "\" id=\"ExamenesCorregidos\" width=\"100%\" >\n";
				html += "  <thead>\n"; 
				html += "  <tr>\n";
				html += "    <th ><div align=\"center\">Alumno</div></th>\n";
				html += "    <th width=\"30%\"><div align=\"center\">Nota final</div></th>\n";
				html += "  </tr>\n";
				html += "  </thead>\n";
				html += "  <tbody>\n";
				       	for (int i = 0; i < exFinaliz.size(); i++){
			       		
			       		ExamenFinalizado exFin = (ExamenFinalizado) exFinaliz.elementAt(i);
			       		html += "  <tr class='"+ ESTILOS_CSS.FILA_TABLA_DEFECTO +"'>\n";
						html += "    <td>" +  escaparHTML(exFin.getAlumno().getNombreYApellido()) +"</td>\n";
						html += "    <td><div align=\"center\">" +  exFin.getNotaFinal() +"</div></td>\n";
										
						html += "  </tr>\n";
			       	}
				html += "  </tbody>\n";
				html += "</table>\n <br/>\n"; 
				html += "</fieldset>\n <br/>\n";
			}
			
			Vector exFinalizNoCorr = controlE.getExamenFinalizadoParaCorregir(idEx);
			
			if(exFinalizNoCorr.size()>0){
				html += "<fieldset>\n";
				html += "<legend> Ex&aacute;menes sin corregir </legend>\n";
				// Uses a different id from the corrected table so both tables can be on the same
				// page at once.
				html += jQueryUIPluginsTablas.getHTMLScriptTabla("ExamenesPendientes", false, false, false, new String[] {}, 0, "", true, true, false, pagina.getPathRaiz(), false, false, true, true, true, false, false, "", false, "", false, "");
				html += "<table class=\""+ESTILOS_CSS.TABLAS_COMPRIMIDA+ "\" id=\"ExamenesPendientes\" width=\"100%\" >\n";
				html += "  <thead>\n"; 
				html += "  <tr>\n";
				html += "    <th ><div align=\"center\">Alumno</div></th>\n";
				html += "    <th width=\"30%\"><div align=\"center\">Nota parcial</div></th>\n";
				html += "  </tr>\n";
				html += "  </thead>\n";
				html += "  <tbody>\n";
				       	for (int i = 0; i < exFinalizNoCorr.size(); i++){
			       		
			       		ExamenFinalizado exFin = (ExamenFinalizado) exFinalizNoCorr.elementAt(i);
			       		html += "  <tr class='"+ ESTILOS_CSS.FILA_TABLA_DEFECTO +"'>\n";
						html += "    <td>" +  escaparHTML(exFin.getAlumno().getNombreYApellido()) +"</td>\n";
						html += "    <td><div align=\"center\">" +  exFin.getNotaFinal() +"</div></td>\n";
										
						html += "  </tr>\n";
			       	}
				html += "  </tbody>\n";
				html += "</table>\n <br/>\n"; 
				html += "</fieldset>\n ";
			}
			
			
			
		} catch (Exception ee) {
			Utils.generarExcepcion(ee, this.getClass().getSimpleName()+".java", "getHTMLCodigoCorregidos");
		}
		return html;	
			
	}
	

}
