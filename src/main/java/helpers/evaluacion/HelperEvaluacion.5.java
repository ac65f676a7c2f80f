package helpers.evaluacion;
import comun.constantes.ICONO_FA;
import comun.constantes.PARAMETROS_PAGINAS;
import comun.constantes.TIPO_PREGUNTA;

import helpers.Helper;
import java.util.Iterator;
import java.util.Set;
import java.util.Vector;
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
import persistencia.dominio.Puntuacion;
import persistencia.dominio.RespuestaEx;
import utils.TagsHTML;
import utils.Utils;
import utils.UtilsGetHtmlResponsivo;
import utils.js.jQueryUIPlugins;

/**
 * Shared helpers for building evaluation question and answer lists and the HTML of the evaluation
 * edit form. Every method catches its own exceptions and hands them to Utils.generarExcepcion, so
 * a caller gets either the partial result built so far or whatever that call throws.
 */
public class HelperEvaluacion extends Helper
{

	/**
	 * Ordena las preguntas de un vector segun su orden en la evaluacion, dejando primero las no obligatorias y al final las obligatorias.
	 * @param preguntas
	 * @param idEval
	 * @param cantMax
	 * @return
	 * @throws Exception
	 */
	protected Vector ordenarPreguntasAleatoriasObligatoriasEvConCateg(Vector preguntas, Long idEval, int cantMax) throws Exception
	{
		Vector pregsA = new Vector();
		try
		{
			Vector pregsO = new Vector();
			// Positions run from 1 to cantMax inclusive. A question whose orden is 0, negative or
			// above cantMax is never picked and so is dropped from the result.
			for (int pos = 1; pos <= cantMax; pos++)
			{
				//se recorre todo el conjunto de preguntas para ver si hay una con el orden = pos
				PreguntaEx pregunta = null;
				Iterator iter = preguntas.iterator();
				// The inner loop has no break, so when two questions share the same orden only the
				// last one the iterator returns is kept.
				while (iter.hasNext()) 
				{
					PreguntaEx preg2 = (PreguntaEx)iter.next();
					// getPuntuacionPorId must return a value for idEval on every question, or the
					// loop fails on the null and the partial pregsA is returned through the catch.
					Puntuacion punt = preg2.getPuntuacionPorId(idEval);
					if (punt.getOrden() == pos) 
					{
						pregunta = preg2;
					}
				}
				if (pregunta != null) 
				{
					if(pregunta.getPuntuacionPorId(idEval).isObligatoria())
					{
						pregsO.add(pregunta);
					}
					else
					{
						pregsA.add(pregunta);
					}
				}
			}
			// Non-mandatory questions come first in position order, then the mandatory ones in
			// position order. For orden 1 mandatory, 2 optional and 3 optional, the result is 2,
			// 3, 1.
			pregsA.addAll(pregsO);
		}
		catch(Exception ee)
		{
			Utils.generarExcepcion(ee,getClass().getSimpleName()+".java","ordenarPreguntasAleatoriasObligatoriasEvConCateg");
		}
		return pregsA;
	}

	/**
	 * Returns a two-element vector: first the statement text, then the type label. If the type
	 * matches no branch, only the label is added, which is then the empty string, and index 0
	 * holds it.
	 */
	protected Vector obtenerConsignaYTipoPregunta(PreguntaEx pregunta, boolean aclaracCuest) throws Exception
	{
		Vector resultados = new Vector();
		try
		{
			PreguntaEx pregEx = null;
			// The label is taken before the branches so that the " Cuestionario" suffix can be
			// appended to it. This suffix is only added for table, multiple choice and closed
			// answer questions, and only when aclaracCuest is true.
			String tipo = obtenerTipoPregunta(pregunta);
			// Each cast relies on getTipoPreg matching the concrete subclass. A question whose
			// type code and class disagree throws ClassCastException.
			if (pregunta.getTipoPreg().compareTo(TIPO_PREGUNTA.ASOCIACION_TERMINOS) == 0)
			{
				pregEx = (PAsociacion) pregunta;
				resultados.add (((PAsociacion) pregEx).getDescripcion());
			}
			if (pregunta.getTipoPreg().compareTo(TIPO_PREGUNTA.COMPLETAR_FRASE) == 0)
			{
				pregEx = (PCompletarFrase) pregunta;
				resultados.add (((PCompletarFrase) pregEx).getDescripcion());
			}
			if (pregunta.getTipoPreg().compareTo(TIPO_PREGUNTA.FORMATO_TABLA) == 0)
			{
				pregEx = (PFormatoTabla) pregunta;
				if (pregunta.isDeCuestionario() && aclaracCuest) 
				{
					tipo = tipo + " Cuestionario";
				}
				resultados.add (((PFormatoTabla) pregEx).getDescripcion());
			}
			if (pregunta.getTipoPreg().compareTo(TIPO_PREGUNTA.NUMERICA_CALCULADA) == 0)
			{
				pregEx = (PNumericaCalculada) pregunta;
				resultados.add (((PNumericaCalculada) pregEx).getPregunta());
			}
			if (pregunta.getTipoPreg().compareTo(TIPO_PREGUNTA.OPCION_MULTIPLE) == 0)
			{
				pregEx = (POpcionMultiple) pregunta;
				if (pregunta.isDeCuestionario() && aclaracCuest) 
				{
					tipo = tipo + " Cuestionario";
				}
				resultados.add (((POpcionMultiple) pregEx).getPregunta());
			}
			if (pregunta.getTipoPreg().compareTo(TIPO_PREGUNTA.RESPUESTA_ABIERTA) == 0)
			{
				pregEx = (PRespuestaAbierta) pregunta;
				resultados.add (((PRespuestaAbierta) pregEx).getPregunta());
			}
			if (pregunta.getTipoPreg().compareTo(TIPO_PREGUNTA.RESPUESTA_CERRADA) == 0)
			{
				pregEx = (PRespuestaCerrada) pregunta;
				if (pregunta.isDeCuestionario() && aclaracCuest) 
				{
					tipo = tipo + " Cuestionario";
				}
				resultados.add (((PRespuestaCerrada) pregEx).getPregunta());
			}
			if (pregunta.getTipoPreg().compareTo(TIPO_PREGUNTA.VERDADERO_FALSO) == 0)
			{
				pregEx = (PVerdaderoFalso) pregunta;
				resultados.add (((PVerdaderoFalso) pregEx).getPregunta());
			}
			resultados.add (tipo);
		}
		catch(Exception ee)
		{
			Utils.generarExcepcion(ee,getClass().getSimpleName()+".java","obtenerConsignaYTipoPregunta");
		}
		return resultados;
	}

	/**
	 * Labels are returned with HTML entities so they can go straight into markup. An unknown type
	 * gives the empty string.
	 */
	protected String obtenerTipoPregunta(PreguntaEx pregunta) throws Exception
	{
		String resultado = "";
		try
		{
			if (pregunta.getTipoPreg().compareTo(TIPO_PREGUNTA.ASOCIACION_TERMINOS) == 0)
			{
				resultado = "Asociaci&oacute;n de T&eacute;rminos";
			}
			if (pregunta.getTipoPreg().compareTo(TIPO_PREGUNTA.COMPLETAR_FRASE) == 0)
			{
				resultado = "Completar Frase";
			}
			if (pregunta.getTipoPreg().compareTo(TIPO_PREGUNTA.FORMATO_TABLA) == 0)
			{
				resultado = "Formato Tabla";
			}
			if (pregunta.getTipoPreg().compareTo(TIPO_PREGUNTA.NUMERICA_CALCULADA) == 0)
			{
				resultado = "Num&eacute;rica Calculada";
			}
			if (pregunta.getTipoPreg().compareTo(TIPO_PREGUNTA.OPCION_MULTIPLE) == 0)
			{
				resultado = "Opci&oacute;n M&uacute;ltiple";
			}
			if (pregunta.getTipoPreg().compareTo(TIPO_PREGUNTA.RESPUESTA_ABIERTA) == 0)
			{
				resultado = "Respuesta Abierta";
			}
			if (pregunta.getTipoPreg().compareTo(TIPO_PREGUNTA.RESPUESTA_CERRADA) == 0)
			{
				resultado = "Respuesta Cerrada";
				// A closed answer question that belongs to a questionnaire is shown as a text
				// field instead.
				if (pregunta.isDeCuestionario())
				{
					resultado = "Campo de Texto";
				}
			}
			if (pregunta.getTipoPreg().compareTo(TIPO_PREGUNTA.VERDADERO_FALSO) == 0)
			{
				resultado = "Verdadero Falso";
			}
		}
		catch(Exception ee)
		{
			Utils.generarExcepcion(ee,getClass().getSimpleName()+".java","obtenerTipoPregunta");
		}
		return resultado;
	}

	protected Vector obtenerPreguntasCategoriasEval(Vector preguntas, Long idCat, Long idEval) throws Exception
	{
		Vector pregs = new Vector();
		try
		{
			for(int i = 0 ; i < preguntas.size() ; i++){
				PreguntaEx pr = (PreguntaEx) preguntas.elementAt(i);
				Puntuacion nota = pr.getPuntuacionPorId(idEval);
				// Questions without a category never match, even when idCat is null, because the
				// null category is checked first.
				if(nota.getCategoria() != null && nota.getCategoria().getId().equals(idCat))
				{
					pregs.add(pr);
				}
			}
		}
		catch(Exception ee)
		{
			Utils.generarExcepcion(ee,getClass().getSimpleName()+".java","obtenerPreguntasCategoriasEval");
		}
		return pregs;
	}

	/**
	 * This is the complement of obtenerPreguntasCategoriasEval: every question lands in exactly
	 * one of the two lists for a given category id, or in none if its category has another id.
	 */
	protected Vector obtenerPreguntasSinCategoriaEval(Vector preguntas, Long idEval) throws Exception
	{
		Vector pregs = new Vector();
		try
		{
			for(int i = 0 ; i < preguntas.size() ; i++){
				PreguntaEx pr = (PreguntaEx) preguntas.elementAt(i);
				Puntuacion nota = pr.getPuntuacionPorId(idEval);
				if(nota.getCategoria() == null)
				{
					pregs.add(pr);
				}
			}
		}
		catch(Exception ee)
		{
			Utils.generarExcepcion(ee,getClass().getSimpleName()+".java","obtenerPreguntasSinCategoriaEval");
		}
		return pregs;
	}

	protected Vector obtenerRespuestasDeCategorias(Vector respuestas, Long idCat, Long idEval) throws Exception
	{
		Vector pregs = new Vector();
		try
		{
			for(int i = 0 ; i < respuestas.size() ; i++){
				RespuestaEx re = (RespuestaEx) respuestas.elementAt(i);
				// The answer is classified by the puntuacion of its question in this evaluation,
				// so every answer must have a question.
				Puntuacion nota = re.getPreg().getPuntuacionPorId(idEval);
				if(nota.getCategoria() != null && nota.getCategoria().getId().equals(idCat))
				{
					pregs.add(re);
				}
			}
		}
		catch(Exception ee)
		{
			Utils.generarExcepcion(ee,getClass().getSimpleName()+".java","obtenerRespuestasDeCategorias");
		}
		return pregs;
	}

	protected Vector obtenerRespuestasSinCategorizar(Vector respuestas, Long idEval) throws Exception
	{
		Vector pregs = new Vector();
		try
		{
			for(int i = 0 ; i < respuestas.size() ; i++){
				RespuestaEx re = (RespuestaEx) respuestas.elementAt(i);
				Puntuacion nota = re.getPreg().getPuntuacionPorId(idEval);
				if(nota.getCategoria() == null)
				{
					pregs.add(re);
				}
			}
		}
		catch(Exception ee)
		{
			Utils.generarExcepcion(ee,getClass().getSimpleName()+".java","obtenerRespuestasSinCategorizar");
		}
		return pregs;
	}



	/**
	 * Ordena las respuestas de un examen segun el orden de sus preguntas en la evaluacion.
	 * @param respuestas
	 * @param idEval
	 * @param cantMax
	 * @return
	 * @throws Exception
	 */
	protected Vector ordenarRespuestasExamen(Set respuestas, Long idEval, int cantMax) throws Exception
	{
		Vector rtas = new Vector();
		try
		{
			// This uses the same selection as the question ordering. Answers whose orden falls
			// outside 1..cantMax are dropped, and on ties the last one the Set iterator returns
			// wins, which depends on the Set's iteration order.
			for (int pos = 1; pos <= cantMax; pos++)
			{
				//se recorre todo el conjunto de las respuestas del examen
				RespuestaEx respEx = null;
				Iterator iter = respuestas.iterator();
				while (iter.hasNext())
				{
					RespuestaEx resp2 = (RespuestaEx)iter.next();
					Puntuacion punt = resp2.getPreg().getPuntuacionPorId(idEval);
					if (punt.getOrden() == pos)
					{
						respEx = resp2;
					}
				}
				if (respEx != null)
				{
					rtas.add(respEx);
				}
			}
		}
		catch(Exception ee)
		{
			Utils.generarExcepcion(ee,getClass().getSimpleName()+".java","ordenarRespuestasExamen");
		}
		return rtas;
	}

	protected Vector ordenarFrases(Set frases) throws Exception
	{
		Vector frasesOrdenadas = new Vector();
		try
		{
			// Orders are expected to run 1..size. Unlike the methods above, every sentence with a
			// matching order is added, so duplicate orders are all kept, while orders outside
			// 1..size are dropped.
			for (int i = 1; i <= frases.size(); i++)
			{
				Iterator it = frases.iterator();
				while(it.hasNext())
				{
					Frase fr = (Frase)it.next();
					if(fr.getOrden() == i)
					{
						frasesOrdenadas.add(fr);
					}
				}
			}
		}
		catch(Exception ee)
		{
			Utils.generarExcepcion(ee,getClass().getSimpleName()+".java","ordenarFrases");
		}
		return frasesOrdenadas;
	}

	/**
	 * This strips one leading "<p>" and one trailing "</p>" from the trimmed text. For example,
	 * "<p>Hola</p>" becomes "Hola", while "<p>a</p><p>b</p>" becomes "a</p><p>b". The trim happens
	 * outside the try, so a null text throws NullPointerException directly.
	 */
	protected String organizarTexto(String texto) throws Exception{

		texto = texto.trim();
		try
		{
			int pos = texto.indexOf("<p>");
			if(pos != -1 && pos == 0)
			{
				texto = texto.substring(3, texto.length());
			}
			
			int pos2 = texto.indexOf("</p>"); 
			// The check compares against the length after the "<p>" removal, so the "</p>" must be
			// the very last four characters.
			if(pos2 != -1 && pos2 == (texto.length()-4))
			{
				texto = texto.substring(0, texto.length()-4).trim();
			}
		}
		catch(Exception ee)
		{
			Utils.generarExcepcion(ee,getClass().getSimpleName()+".java","organizarTexto");
		}
		return texto;
	}

	protected String getHTMLDGEdicionEditarDesdeComision(Evaluacion eval, String tipoEval) throws Exception
	{
		String html = "";
		try
		{
			// The checkbox is only offered on course pages. Otherwise the result is the empty
			// string.
			if (esPaginaCurso(pagina))
			{
				html += UtilsGetHtmlResponsivo.getHTMLElementoForm
												(	true, "", 
													textoAyuda(tipoEval, PARAMETROS_PAGINAS.EVALUACION_EDITAR_COMISION), 
													"Editar desde Comisi\u00f3n" , PARAMETROS_PAGINAS.EVALUACION_EDITAR_COMISION, 
													TagsHTML.inputCheckbox(PARAMETROS_PAGINAS.EVALUACION_EDITAR_COMISION, "", "verdadero", "", "", "", "", eval.isEditarDesdeComision(), "", false, "Si."), 
													true, false, ""
												);
			}
		}
		catch(Exception ee)
		{
			Utils.generarExcepcion(ee,getClass().getSimpleName()+".java","getHTMLDGEdicionEditarDesdeComision");
		}
		return html;
	}

	protected String getHTMLDGEdicionFechasDePublicacion(Evaluacion eval, boolean enCreacion, boolean esNuevo, String tipoEval) throws Exception
	{
		String html = "";
		try
		{
			String fecFin = Utils.getStrSqlDate(eval.getFechaHoraFin());
			String horaFin = Utils.getHoraTimestamp(eval.getFechaHoraFin());
			
			// For a new evaluation, the current end date is also passed as the picker's third
			// argument. For an existing one, null is passed.
			if (esNuevo)
			{
				html += jQueryUIPlugins.getHTMLScriptFechaYHora(PARAMETROS_PAGINAS.EVALUACION_FECHA_FIN, eval.getFechaHoraFin(), eval.getFechaHoraFin(), null);
			}
			else
			{
				html += jQueryUIPlugins.getHTMLScriptFechaYHora(PARAMETROS_PAGINAS.EVALUACION_FECHA_FIN, eval.getFechaHoraFin(), null, null);
			}

			String fecIni = Utils.getStrSqlDate(eval.getFechaHoraInicio());
			String horaIni = Utils.getHoraTimestamp(eval.getFechaHoraInicio());
			if(enCreacion)
			{
				if (esNuevo)
				{
					html += jQueryUIPlugins.getHTMLScriptFechaYHora(PARAMETROS_PAGINAS.EVALUACION_FECHA_INICIO, eval.getFechaHoraInicio(), eval.getFechaHoraInicio(), null);
				}
				else
				{
					html += jQueryUIPlugins.getHTMLScriptFechaYHora(PARAMETROS_PAGINAS.EVALUACION_FECHA_INICIO, eval.getFechaHoraInicio(), null, null);
				}

				String displayPubl = "";
				// The manual/automatic radio group is hidden for new evaluations and for ones
				// already set to automatic publication. divFechaInicio is shown only when
				// publication is automatic, and the mostrarFechaInicio() handler toggles it on the
				// client.
				if(esNuevo || eval.isPublicacionAutomatica())
				{
					displayPubl = "style=\"display:none\"";
				}

				String displayPAutom = eval.isPublicacionAutomatica()?"block":"none";
				html += "  <div "+displayPubl+"  >";
				html += UtilsGetHtmlResponsivo.getHTMLElementoForm
												(	true, "", 
													textoAyuda(tipoEval, PARAMETROS_PAGINAS.PUBLICACION_AUTOMATICA), 
													"Publicaci&oacute;n" , PARAMETROS_PAGINAS.PUBLICACION_AUTOMATICA, 
													UtilsGetHtmlResponsivo.getHTMLDosColumnasIguales(
														TagsHTML.inputRadio(PARAMETROS_PAGINAS.PUBLICACION_AUTOMATICA, "", "manual", "", "", "mostrarFechaInicio();", "",!eval.isPublicacionAutomatica(), false, "", false, "Manual"),
														TagsHTML.inputRadio(PARAMETROS_PAGINAS.PUBLICACION_AUTOMATICA, "", "automatica", "", "", "mostrarFechaInicio();", "", eval.isPublicacionAutomatica(), false, "", false, "Autom\u00e1tica")),
													false, false, ""
												);
				html += "  </div>\n";
				
				html += "  <div style=\"display:"+displayPAutom+"\" id=\"divFechaInicio\" >";
				html += UtilsGetHtmlResponsivo.getHTMLElementoForm
												(	false, "",
													"",
													"Disponible desde", 
													PARAMETROS_PAGINAS.EVALUACION_FECHA_INICIO,
													TagsHTML.inputTextFecha(PARAMETROS_PAGINAS.EVALUACION_FECHA_INICIO, "", fecIni + " " + horaIni, false, false, false),
													true, false, "");
				html += "  </div>\n";
			}

			// The calendar button is only rendered while creating. It loads the critical-dates
			// calendar for this page into divVerCalendario via ajax.
			String paginaAjax = pagina.getPathPaginas() + "ajax_ventanas_modales.jsp?actualizarModalDe=DatosCriticos_VistaEnCalendario";
			html += UtilsGetHtmlResponsivo.getHTMLVentanaModalActualizaAjax("ModalCalendarioCritico", "Evaluaciones ya programadas", "divVerCalendario");
			html += UtilsGetHtmlResponsivo.getHTMLElementoForm
											(	false, "", "",
												"Disponible hasta",
												 PARAMETROS_PAGINAS.EVALUACION_FECHA_FIN,
												 TagsHTML.inputTextFecha(PARAMETROS_PAGINAS.EVALUACION_FECHA_FIN, "", fecFin + " " + horaFin, false, false, false),
												 true, true,
												 (enCreacion?TagsHTML.botonSubmenu("botonVerEnCalendario", "", "", ICONO_FA.CALENDARIO_INFO, "Ver disponibilidad en calendario", "actualizarCalendarioDatosCriticosParaEval('"+paginaAjax+"')",false, ""):"")
											 );
			if (enCreacion)
			{
				html += UtilsGetHtmlResponsivo.getHTMLElementoForm
												(	false, "",
														"",
														"",
														 "",
													"<div class='alert alert-danger' role='alert'>  Esta fecha es tentativa, ser\u00e1 reservada una vez que se haya Publicado el "+tipoEval+".  </div>",
													 false, false, ""
												 );
			}
		}
		catch(Exception ee)
		{
			Utils.generarExcepcion(ee,getClass().getSimpleName()+".java","getHTMLDGEdicionFechasDePublicacion");
		}
		return html;
	}

}
