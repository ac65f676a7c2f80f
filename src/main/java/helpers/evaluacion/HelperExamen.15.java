package helpers.evaluacion;

import comun.constantes.ESTILOS_CSS;
import comun.constantes.PARAMETROS_PAGINAS;
import java.sql.Timestamp;
import java.util.Vector;
import persistencia.dominio.Examen;
import persistencia.dominio.ExamenFinalizado;
import persistencia.dominio.PreguntaEx;
import persistencia.dominio.Puntuacion;
import persistencia.dominio.RespuestaEx;
import server.evaluacion.ControlExamen;
import utils.TagsHTML;
import utils.Utils;
import utils.UtilsGetHtmlResponsivo;

public class HelperExamen extends HelperEvaluacion
{

    // control del examen
    protected ControlExamen controlE = new ControlExamen(persistencia);

	/**
	 *  Muestra un alumno el examen para que lo responda con un una lista de preguntas para responder
	 * ( agregando un javascript que cuenta el tiempo de duración del examen.)
	 *
	 * Pos: muestra el examen con respuestas guardadas si es que se hizo un guardado parcial, numera las preguntas e
	 * incluye el javascript para que cuente el tiempo si es que está especificado.
	 * @param idExamen id del examen a mostrar
	 * @param examenFin examen finalizado del alumno, puede ser null
	 * @param esAlumno indica si se muestra en la vista de alumno
	 * @return String con los datos del examen
	 * @throws Exception
	 */
	public String getHTMLMostrarExamen(Long idExamen, ExamenFinalizado examenFin, boolean esAlumno) throws Exception {
		String html = "";
		try {
			Vector idsPreguntas = new Vector();
			Vector tiposPreguntas = new Vector();
			String parametroidEval = "";

			boolean tieneRespuestas = false;

			Examen examen = (Examen)persistencia.getObjectoPorId("persistencia.dominio.Examen", idExamen);
			parametroidEval = PARAMETROS_PAGINAS.ID_EXAMEN;
			Timestamp disponible = examen.getFechaHoraFin();
			if (examenFin != null)
			{
				tieneRespuestas = examenFin.getRespuestas().size()> 0;
				// An extension on this student's finished exam replaces the exam's end time. The
				// "Disponible hasta" rows and the automatic delivery panel both use this value.
				if(examenFin.getFechaProrrogaFin() != null)disponible = examenFin.getFechaProrrogaFin();
			}


			// tiempo de duracion examen y tiempo advertencia

			Timestamp tiempo = null;
			if(examenFin == null)
			{
				if(examen.isTemporizado()) tiempo = examen.getDuracion();
			}
			else
			{
				if(examen.isTemporizado())
				{
					// With no saved answers the attempt restarts with the full duration. Once
					// answers have been saved, the clock resumes from the remaining time stored in
					// the finished exam.
					if(examenFin.getRespuestas().size() == 0)
						tiempo = examen.getDuracion();
					else tiempo = examenFin.getTiempoRestante();
				}
			}
			Timestamp tAdv = null;
			// The warning time is read only when something can deliver the exam automatically,
			// that is, a duration or a deadline.
			if(examen.isTemporizado() || examen.isEntregaAutomaticaFecha()) tAdv = examen.getTpoAdvertencia();

			if(tiempo != null)
			{
				html += codJS_RelojDuracionExamen(true,tiempo.getHours(),tiempo.getMinutes(),tiempo.getSeconds(),
						tAdv.getHours(),tAdv.getMinutes(),tAdv.getSeconds());
			}

			html+= "<div name=mensajeTopAdvertencia id=mensajeTopAdvertencia style=\"display:none;" +
					"position:fixed;top:0;left:0;width:100%;overflow:visible;z-index:10000;text-align:center;" +
					"font:bold 1.2em/170% Arial, Helvetica, sans-serif;background:#F3F781;padding:18px 0;border-bottom:3px solid #FFFF00\">" +
					"ATENCION!! El examen está próximo a caducar le quedan <span id='tpoRestante'></span> " +
					"<a href=\"javascript:;\" onclick=\"quitarMensajeTop('mensajeTopAdvertencia')\">Cerrar</a>"+
					"</div>";

			html+="<fieldset>\n";
			html+="<legend>Datos Generales del Examen</legend>\n";

				html += UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Nombre", examen.getNombre(), false, "");
				html += UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Disponible hasta",
						 "D&iacute;a: "+Utils.getStrSqlDate(disponible)+"&nbsp;&nbsp;Hora: "+Utils.getHoraTimestamp(disponible), false, "");

				String duracion = "";

				if(examen.isTemporizado())
				{
					String hrD = String.valueOf(examen.getDuracion().getHours());
					String minD = String.valueOf(examen.getDuracion().getMinutes());

					// Pads hours and minutes to two digits, so 1 h 5 min is shown as "01" and
					// "05".
					if(examen.getDuracion().getHours() < 10) hrD ="0"+examen.getDuracion().getHours();
					if(examen.getDuracion().getMinutes() < 10) minD ="0"+examen.getDuracion().getMinutes();
					duracion += "Hora: "+hrD+" Minutos: "+minD+"<br/>\n";
				}
				else
				{
					duracion += "Sin tiempo limite <br/>";

				}
				html += UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Duraci&oacute;n", duracion, false, "");

				// A passing grade of 0 means none is set, so the row is left out.
				if(examen.getNota() != 0)
					html += UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Nota para aprobar", String.valueOf(examen.getNota()), false, "");

				html += UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Ver notas desde",
						"D&iacute;a: "+Utils.getStrSqlDate(examen.getVerNotasDesde())+"&nbsp;&nbsp;Hora: "+Utils.getHoraTimestamp(examen.getVerNotasDesde()), false, "");

				// Empty details add no description row.
				if(examen.getDetalles().compareTo("") != 0)
					html += UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Descripci&oacute;n", examen.getDetalles(), false, "");

				String msjEntrAutom = "";
				if(examen.isEntregaAutomaticaFecha()) msjEntrAutom = "al cumplirse el tiempo límite de disponibilidad";

				String msjTemp = "";
				if(examen.isTemporizado()) msjTemp = " si caduca la duración";

				if((msjEntrAutom.length() > 0) || (msjTemp.length() > 0))
				{
					// With both options set, the text reads "...al cumplirse el tiempo límite de
					// disponibilidad o si caduca la duración. LO QUE OCURRA PRIMERO."
					String htmlAlertaEx = "El examen se ENTREGARÁ AUTOMATICAMENTE "+
							msjEntrAutom+(msjEntrAutom.length()>0 && msjTemp.length() > 0 ? " o " : "") +
							msjTemp+"."+(msjEntrAutom.length()>0 && msjTemp.length() > 0 ?
									" LO QUE OCURRA PRIMERO." : "");

					if(examen.isEntregaAutomaticaFecha())
					{

						htmlAlertaEx+=UtilsGetHtmlResponsivo.getHTMLDosColumnasIguales
								(UtilsGetHtmlResponsivo.getHTMLDosColumnasAncho(4, "<b>Disponible hasta:</b>",
								Utils.getStrSqlDate(disponible)+"&nbsp;&nbsp;"+Utils.getHoraTimestamp(disponible)),
								UtilsGetHtmlResponsivo.getHTMLDosColumnasAncho(4, "<b>Fecha actual:</b>",
										"<span id=\"fechaActualEval\" style=\"background: #326566;border-radius: 0.25rem;color: #f8f9fa;font-size: medium;padding: 6px;margin-top:5px;\" ></span>"));
					}

					if(examen.isTemporizado())
					{
						// This small form closes before EntregarExamen opens, so time1 to time3
						// are not posted with the answers.
						htmlAlertaEx+="<form name=\"form1\" id=\"form1\" ><b>\n";
						htmlAlertaEx+=UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "", "", "Duración restante:", "",
										"<input type=\"text\" id=\"time1\" name=\"time1\" style=\"width:50px;background: #dc3545;border-radius: .25rem;color: #f8f9fa;font-size: larger;padding: 6px;\"  />\n"+
										" : <input type=\"text\" id=\"time2\" name=\"time2\" style=\"width:50px;background: #dc3545;border-radius: .25rem;color: #f8f9fa;font-size: larger;padding: 6px;\"  />\n"+
										" : <input type=\"text\" id=\"time3\" name=\"time3\" style=\"width:50px;background: #dc3545;border-radius: .25rem;color: #f8f9fa;font-size: larger;padding: 6px;\"  />\n"+
										" horas",false,false,"");
						htmlAlertaEx+="</b></form> \n";
					
					}

					html += UtilsGetHtmlResponsivo.getHTMLAlertaMensajeAlerta("Entrega Automática", htmlAlertaEx);
				}

			html +="</fieldset>\n <br/>\n";

			// The empty entregaParcial container is emitted only in the student view.
			if(esAlumno){
				html+="<div name=\"entregaParcial\" id=\"entregaParcial\" >\n";
				html+="</div> \n";
			}  

			html +="<form name=\"EntregarExamen\" id=\"EntregarExamen\" method=\"post\" action=\""+pagina.getVistaContenido().getPathNombrePagina()+"\">\n";

			html+= TagsHTML.inputHidden(parametroidEval, "", idExamen.toString());
			if(examenFin != null) html+= TagsHTML.inputHidden(PARAMETROS_PAGINAS.ID_EXFIN, "", examenFin.getId().toString());
			else html+= TagsHTML.inputHidden(PARAMETROS_PAGINAS.ID_EXFIN, "", "");
			html+=  TagsHTML.inputHidden(PARAMETROS_PAGINAS.EXAMEN_ENTREGADO_POR, "", "");
			// Contiene las preguntas con un orden asociado

			boolean mostrarRtas = false;

			Vector preguntasEv = new Vector();
			Vector rtasEvOrden = null;
			// Saved answers are shown only when the finished exam already holds at least one.
			// Otherwise the questions are taken from the exam's evaluation criteria.
			if((examenFin != null)&&(tieneRespuestas))
			{
				mostrarRtas = true;
				rtasEvOrden = controlE.ordenarRespuestasMostrarExamen(examenFin.getRespuestas());

				for (int i = 0; i < rtasEvOrden.size(); i++)
				{
					RespuestaEx rta = (RespuestaEx)rtasEvOrden.elementAt(i);
					preguntasEv.add(rta.getPreg());
				}
			}
			else
			{
				preguntasEv = controlE.obtenerPreguntasCriteriosEval(examen,"Examen");
			}
			// Starts at question 1, which matches the question rendered further down.
			html+=TagsHTML.inputHidden("nroPregActual", "", "1");

			// Asociar a cada pregunta un orden. Ejemplo p[0]orden=1
			int ordenPregEx=1;

			// Ordenes de las preguntas separados por "-"
			String nrosPreg="";

			for (int k=0; k<preguntasEv.size(); k++)
			{
			    PreguntaEx pregunta = (PreguntaEx)preguntasEv.elementAt(k);
			    // The score record is looked up by exam id, so the order used below is the order
			    // for this exam.
			    Puntuacion punt = pregunta.getPuntuacionPorId(idExamen);

			    idsPreguntas.addElement(pregunta.getId());
			    tiposPreguntas.addElement(pregunta.getTipoPreg());

 			    RespuestaEx rtaPreg = null;
			    // rtasEvOrden and preguntasEv share the same order, because preguntasEv was filled
			    // from rtasEvOrden, so index k picks the saved answer of this same question.
			    if(mostrarRtas) rtaPreg = (RespuestaEx)rtasEvOrden.elementAt(k);
			    // ordenPregEx is the 1-based display position and is independent of
			    // punt.getOrden().
			    html+= crearParametroOculto(pregunta, ordenPregEx, false, rtaPreg);
				ordenPregEx++;

				nrosPreg+=punt.getOrden()+"-";
			}

			// Drops the trailing "-" left by the loop. For example, orders 3, 1 and 2 build
			// "3-1-2-", which becomes "3-1-2".
			nrosPreg=nrosPreg.substring(0,nrosPreg.length()-1);
			String [] nros=nrosPreg.split("-");

			// The first question shown is the first entry of nrosPreg, not the question whose
			// order is 1. With "3-1-2", the question with order 3 is shown as number 1.
			html += getHTMLUnaPreguntaAlumno(examen, "Examen", examenFin,Integer.parseInt(nros[0]),nrosPreg, 1,false, esAlumno);
			// Muestra la Pregunta 1 (Por defecto)

			String htmlEnviaryGuardar="<div id=\"progresoImprimir\" style=\"display:none;\" class=\"alerta-topAmarillo\" ><Label>Generando PDF...</label></div>";
			htmlEnviaryGuardar+="<div style=\"width:95%\"><center><button name=\"FinalizExamen\" class=\""+ESTILOS_CSS.BOTON_FORMULARIO_ENVIAR+"\" id=\"FinalizExamen\"  type=\"submit\"  onclick=\" return verificarEntregar();\" >Entregar</button></center></div>";

			String urlPaginaActual="";
			String urlmostrarDescargarPDF="";

			if(esAlumno)
			{
				urlPaginaActual = pagina.getPathPaginas()+"ajax_metodo_generico.jsp?"+"ajaxInvocadoPor"+"=Evaluaciones&"+"ajaxAccion"+"=GuardandoEvaluacion&idGuardandoEvaluacion="+idExamen;
				urlmostrarDescargarPDF = pagina.getPathPaginas()+"generar_pdf.jsp?"+PARAMETROS_PAGINAS.ARCHIVO_IMPRIMIR+"=Examen_DescargaCopia&"+PARAMETROS_PAGINAS.ID_EXFIN+"="+examenFin.getId();
			}

			if(esAlumno)
			{
	    		// The session keeps the question ids and types in display order, for later use
	    		// with the posted form.
	    		pagina.getSession().setAttribute(PARAMETROS_PAGINAS.IDS_PREGUNTAS, idsPreguntas);
	    	    pagina.getSession().setAttribute(PARAMETROS_PAGINAS.TIPOS_PREGUNTAS, tiposPreguntas);
				html+=TagsHTML.inputHidden("guardarEx", "", "SI");
			}
			else
			{
	    		pagina.getSession().setAttribute(PARAMETROS_PAGINAS.IDS_PREGUNTAS, idsPreguntas);
	    	    pagina.getSession().setAttribute(PARAMETROS_PAGINAS.TIPOS_PREGUNTAS, tiposPreguntas);
				html+=TagsHTML.inputHidden("guardarEx", "", "SI");
				//	Agregamos parametros para evaluar
				html+=TagsHTML.inputHidden(PARAMETROS_PAGINAS.ID_EVALUACION, "", idExamen.toString());
				// Outside the student view the form is marked as a self-exam and carries the
				// evaluation id.
				html+=TagsHTML.inputHidden("exAutoex", "", "true");      // indica que es un autoexamen
				html+=TagsHTML.inputHidden("vistaEvaluacion","","Alumno");
			}

			html +=htmlEnviaryGuardar;
			html +="</form>\n";
			// actualiza un div en donde se coloca url para descargar el pdf
			html+="<div id=\"actualizarArchivoImprimir\"></div>";

			// The automatic delivery script is added only when a finished-exam record exists.
			if(examenFin != null)
			{
				html += codJS_EntregaAutomaticaAlCaducarFechaLimite(examen, examenFin, tAdv);
			}

			return html;
		}
		catch( Exception ee )
		{
			// On an exception, the HTML built up to that point is returned.
			Utils.generarExcepcion(ee, getClass().getSimpleName()+".java", "getHTMLMostrarExamen");
		}
		return html;
	}

}
