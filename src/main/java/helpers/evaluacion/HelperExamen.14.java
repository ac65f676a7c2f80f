package helpers.evaluacion;
import comun.constantes.ARCHIVO_DE;
import comun.constantes.DATOS_GENERALES;
import comun.constantes.ESTILOS_CSS;
import comun.constantes.PARAMETROS_PAGINAS;

import java.io.File;
import java.util.Iterator;
import java.util.Vector;

import persistencia.dominio.Archivo;
import persistencia.dominio.CategoriaPregunta;
import persistencia.dominio.ExamenFinalizado;
import persistencia.dominio.Persona;
import persistencia.dominio.PreguntaEx;
import persistencia.dominio.RespuestaEx;
import server.evaluacion.ControlExamen;
import utils.TagsHTML;
import utils.Utils;
import utils.UtilsGetHtmlResponsivo;
import utils.js.pdf.itext.ItextPDFSIAT;

public class HelperExamen extends HelperEvaluacion {

	protected ControlExamen controlE = new ControlExamen(persistencia);

	public String imprimirRespuestasExamen(Long idExFin, String nombreArchDesc, Long idDocente)
	    throws Exception {
		String html = "";
		String contenido = null;
		try {
			ExamenFinalizado exFin = (ExamenFinalizado) persistencia
			    .getObjectoPorId("persistencia.dominio.ExamenFinalizado", idExFin);
			Persona persona = (Persona) persistencia
			    .getObjectoPorId("persistencia.dominio.Persona", exFin.getAlumno().getId());
			String nombreArchivoPDF = Utils
			    .obtenerNombreArchivo(persona, ARCHIVO_DE.EXAMEN, nombreArchDesc + ".pdf");
			String nombreArchivoHTML = Utils
			    .obtenerNombreArchivo(persona, ARCHIVO_DE.EXAMEN, nombreArchDesc + ".html");
			contenido = "    <div style=\"background-color: #C1BFBF;padding: 2px;margin:10px;\"  width=\"100%\" >";
			contenido += ("    <div style=\"background-color: #FFFFFF;padding: 2px;margin:10px;\"  width=\"100%\" >");
			contenido += "<b>Examen: </b>" + exFin.getEvaluacion().getNombre() + "<br/>";
			contenido += "<b>Alumno: </b>" + exFin.getAlumno().getNombreYApellido() + "<br/>";
			contenido += "<b>Fecha Realizaci&oacute;n: </b>"
			    + Utils.getStrSqlDate(exFin.getFechaRealizacion()) + " "
			    + Utils.getHoraTimestamp(exFin.getFechaRealizacion()) + " Hs. <br/>";
			contenido += "</div>";
			contenido += ("</div><br/><br/>");
			Vector respuestas = controlE.ordenarRespuestasMostrarExamen(exFin.getRespuestas());
			for (int it = 0; it < respuestas.size(); it++) {
				RespuestaEx rta = (RespuestaEx) respuestas.elementAt(it);
				PreguntaEx preg = rta.getPreg();
				Vector datosPreg = this.obtenerConsignaYTipoPregunta(preg, false);
				String pregunta = (String) datosPreg.elementAt(0);
				contenido += ("    <div style=\"background-color: #C1BFBF;padding: 2px;margin:10px;\"  width=\"100%\" >");
				contenido += ("    <div style=\"background-color: #FFFFFF;padding: 2px;margin:10px;\"  width=\"100%\" >");
				// Ver si tiene asociada una categoría
				if (exFin.getEvaluacion().isConPregCategorias()) {
					CategoriaPregunta categPreg = preg
					    .getCategoriaPorId(exFin.getEvaluacion().getId());
					if (categPreg != null) {
						String descrEditor = "";
						if (categPreg.getDescripcion().length() > 0)
							descrEditor = ": "
							    + this.organizarTexto(categPreg.getDescripcion());
						contenido += "  <b>Categoria " + categPreg.getTitulo() + "</b>" + descrEditor
						    + "<br/>\n";
					}
				}
				contenido += "  <b>Pregunta: </b>" + pregunta + "<br/>";
				if (preg.getAdjuntos().size() > 0) {
					contenido += "  <b>Adjuntos: </b>";
					Iterator itAdj = preg.getAdjuntos().iterator();
					while (itAdj.hasNext()) {
						Archivo arch = (Archivo) itAdj.next();
						String nombreArch = arch.getNombre();
						int index = nombreArch.indexOf(".");
						// Un nombre sin punto no tiene extension
						String ext = index >= 0 ? nombreArch.substring(index, nombreArch.length())
						    .toLowerCase() : "";
						if (ext.compareTo(".gif") == 0 || ext.compareTo(".jpeg") == 0
						    || ext.compareTo(".jpg") == 0 || ext.compareTo(".bmp") == 0
						    || ext.compareTo(".png") == 0) {
							contenido += getHTMLVisualizarImagenAdjunto(arch) + "<br/>";
						} else {
							contenido += arch.getNombre() + "<br/>";
						}
					}
				}
				contenido += this.imprimirTipoRespuesta(preg, rta);
				contenido += ("</div>");
				contenido += ("</div><br/><br/>");
			}
			String pathArchivos = pagina.getVistaContenido().getPathCarpetaArchivosRecurso(true)
			    + exFin.getEvaluacion().getId() + "/";
			String pathArchivosPDF = pagina.getVistaContenido().getPathCarpetaArchivosRecurso(false)
			    + exFin.getEvaluacion().getId() + "/";
			File f = new File(pathArchivos);
			if (f.exists() == false)
				f.mkdirs();
			try {
				ItextPDFSIAT.generarPDF(pathArchivos, pathArchivosPDF, nombreArchivoHTML,
				    nombreArchivoPDF, contenido, "12");
			} catch (Exception e) {
				e.printStackTrace();
			}
			Long idDescargaExamen = controlE.generarSeguimientoDescarga(exFin, pathArchivos,
			    nombreArchivoHTML, nombreArchDesc, idDocente);
			String parametros = pagina.getPathPaginas() + "ajax_metodo_generico.jsp?"
			    + "ajaxInvocadoPor" + "=Evaluaciones&"
			    + "ajaxAccion" + "=DescargarExamen&"
			    + PARAMETROS_PAGINAS.ID_DESCARGA_EXAMEN + "=" + idDescargaExamen;
			html = "<div id=\"actualizarArchivoImprimir\" style=\"width:100%\">\n"
			    + "<fieldset><legend>Descarga</legend>\n"
			    + "<form  name=\"DescargaExamen\" id=\"DescargaExamen\" >\n"
			    + "<a href=\"" + pathArchivosPDF + nombreArchivoHTML
			    + "\" id=\"enlace\" name=\"enlace\" target=\"_blank\" >Archivo PDF</a><br/>\n"
			    + UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Fecha Descarga:",
			        Utils.getStrSqlDate(exFin.getFechaRealizacion()) + " "
			            + Utils.getHoraTimestamp(exFin.getFechaRealizacion()) + " Hs.",
			        false, "")
			    + "<b>Desea efectuar alg\u00fan comentario del archivo: </b><br/>" + "<textarea name=\""
			    + PARAMETROS_PAGINAS.COMENTARIO_DESCARGA_EXAMEN + "\" id=\""
			    + PARAMETROS_PAGINAS.COMENTARIO_DESCARGA_EXAMEN
			    + "\" style=\"width:100%\" rows=\"5\" class=\"cargaInput\" ></textarea>\n"
			    + "<center>"
			    + TagsHTML.inputButton("EnviarComentario", "", "Enviar Comentario",
			        "" + ESTILOS_CSS.BOTON_FORMULARIO_AUXILIAR,
			        "enviarComentario('" + pagina + "')", "", false)
			    + "</center>\n" + "</form>\n";
			if (nombreArchDesc.compareTo("entregaExamen") == 0) {
				html += ("<form name=\"formResponderEnvio\" id=\"form1\" ><b>\n");
				String disabled = "";
				html += UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "", "",
				    "Tiempo para comentar:", "",
				    "<input type=\"text\" id=\"timeRta2\" name=\"timeRta2\" "
				        + "style=\"width:50px;background: #dc3545;border-radius: .25rem;color: #f8f9fa;font-size: larger;padding: 6px;\" " + disabled + " />\n" + " : "
				        + "<input type=\"text\" id=\"timeRta3\" name=\"timeRta3\" "
				        + "style=\"width:50px;background: #dc3545;border-radius: .25rem;color: #f8f9fa;font-size: larger;padding: 6px;\" " + disabled + " />\n"
				        + " minutos", false, false, disabled);
				html += "</b></form> \n";
			}
			html += "</fieldset></div>\n"
			    + "<script>if(document.getElementById(\"progresoImprimir\")!=null)\n"
			    + "\t\t    document.getElementById(\"progresoImprimir\").style.display = 'none';\n"
			    + "\t\t var element=document.getElementById(\"enlace\");\n"
			    + " \t\t element.click(); </script>\n";
		} catch (Exception ee) {
			Utils.generarExcepcion(ee, this.getClass().getSimpleName() + ".java",
			    "imprimirRespuestasExamen");
		}
		return html;
	}

	public String generarPdfDescarga() throws Exception {
		String html = "";
		try {
			String idExFin = pagina.getParameter(PARAMETROS_PAGINAS.ID_EXFIN);
			html = imprimirRespuestasExamen(new Long(idExFin), "descargaExamen", null);
		} catch (Exception ee) {
			Utils.generarExcepcion(ee, this.getClass().getSimpleName() + ".java",
			    "generarPdfDescarga");
			return null;
		}
		return html;
	}

	public String guardarComentarioDescarga(Long idDescarga) throws Exception {
		String html = "";
		try {
			String comentario = pagina.getParameter(PARAMETROS_PAGINAS.COMENTARIO_DESCARGA_EXAMEN);
			html += controlE.registrarComentario(idDescarga, comentario, pagina.getIdPersona());
		} catch (Exception ee) {
			Utils.generarExcepcion(ee, this.getClass().getSimpleName() + ".java",
			    "guardarComentarioDescarga");
		}
		return html;
	}

	public String getHTMLVisualizarResultadoExamen(Long idExFin) throws Exception {
		String html = "";
		try {
			String rta = "";
			if (DATOS_GENERALES.HABILITAR_PDF_EXAMENFINALIZADO) {
				rta = imprimirRespuestasExamen(idExFin, "entregaExamen", null);
			}
			html += UtilsGetHtmlResponsivo.getHTMLAlertaMensajeInfo("",
			    "Su examen ha sido enviado." + " Proximamente en la secci\u00f3n \"Calificaciones\""
			        + " encontrar&aacute; la nota de su examen.");
			html += rta;
			html += "\n<script type=\"text/javascript\">\n" + "min=10\n" + "seg=0\n"
			    + "function timerResponderEnvio(){\n"
			    + "if(min>9) document.formResponderEnvio.timeRta2.value=min;\n"
			    + "else document.formResponderEnvio.timeRta2.value='0'+min;\n"
			    + "if(seg>9) document.formResponderEnvio.timeRta3.value=seg;\n"
			    + "else document.formResponderEnvio.timeRta3.value='0'+seg;\n" + "if((min <=0) && (seg<=0)) {\n"
			    + "\tclearInterval();" + "   document.getElementById('EnviarComentario').click(); }\n"
			    + "else{\n" + "\tif(seg>0) {\n" + "\t\tseg--;\n" + "\t} else { \n" + "\t\tseg =59;\n"
			    + "\t\tif(min > 0) {\n" + "\t\t\tmin--;\n" + "\t\t}\n" + "\t}\n" + "}\n" + "}\n"
			    + "setInterval(\"timerResponderEnvio()\",1000);\n" + "</script>\n";
		} catch (Exception ee) {
			Utils.generarExcepcion(ee, this.getClass().getSimpleName() + ".java",
			    "getHTMLVisualizarResultadoExamen");
		}
		return html;
	}

}
