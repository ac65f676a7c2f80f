package helpers.evaluacion;
import comun.constantes.ESTILOS_CSS;
import comun.constantes.PARAMETROS_PAGINAS;
import comun.constantes.TIPO_PREGUNTA;

import helpers.Helper;
import java.util.Iterator;
import java.util.Vector;

import persistencia.dominio.Archivo;
import persistencia.dominio.CategoriaPregunta;
import persistencia.dominio.Evaluacion;
import persistencia.dominio.ExamenFinalizado;
import persistencia.dominio.Frase;
import persistencia.dominio.PAsociacion;
import persistencia.dominio.PCompletarFrase;
import persistencia.dominio.PFormatoTabla;
import persistencia.dominio.PNumericaCalculada;
import persistencia.dominio.POpcionMultiple;
import persistencia.dominio.PRespuestaCerrada;
import persistencia.dominio.PVerdaderoFalso;
import persistencia.dominio.Persona;
import persistencia.dominio.PreguntaEx;
import persistencia.dominio.RespuestaEx;

import server.Singleton;
import server.evaluacion.ControlEvaluacion;
import utils.Utils;
import utils.js.pdf.itext.ItextPDFSIAT;

public class HelperEvaluacion extends Helper {
	private ControlEvaluacion controlEA;

	public String imprimirDatosTipoPregunta(PreguntaEx pregunta, Long idEval, boolean esCuest) throws Exception {
		String html = "";
		try {
			if (pregunta.getTipoPreg().compareTo(TIPO_PREGUNTA.NUMERICA_CALCULADA) == 0) {
				PNumericaCalculada preg = (PNumericaCalculada) pregunta;
				html += "    <b>Respuesta: </b>" + preg.getRespuesta() + "<br/>\n";
			}
			if ((!esCuest) && (pregunta.getTipoPreg().compareTo(TIPO_PREGUNTA.OPCION_MULTIPLE) == 0)) {
				POpcionMultiple preg = (POpcionMultiple) pregunta;
				Vector frases = this.ordenarFrases(preg.getOpciones());
				html += " <b>Respuesta Correcta</b><br/>";
				for (int j = 0; j < preg.getRespuestaCorrecta(); j++) {
					Frase frasei = (Frase) frases.elementAt(j);
					html += "&nbsp;- ";
					if (frasei.getAdjunto() != null) {
						html += frasei.getTexto() + " " + getHTMLVisualizarImagenAdjunto(frasei.getAdjunto()) + "<br/>\n";
					} else {
						html += frasei.getTexto() + "<br/>\n";
					}
				}
				html += " <b>Otras Respuestas</b><br/>";
				for (int j = preg.getRespuestaCorrecta(); j < frases.size(); j++) {
					Frase frasei = (Frase) frases.elementAt(j);
					html += "&nbsp;- ";
					if (frasei.getAdjunto() != null) {
						html += frasei.getTexto() + " " + getHTMLVisualizarImagenAdjunto(frasei.getAdjunto()) + "<br/>\n";
					} else {
						html += frasei.getTexto() + "<br/>\n";
					}
				}
			}

			if (pregunta.getTipoPreg().compareTo(TIPO_PREGUNTA.RESPUESTA_ABIERTA) == 0) {

				html += " <b> Respuesta a desarrollar</b><br/>\n";
			}
			if ((!esCuest) && (pregunta.getTipoPreg().compareTo(TIPO_PREGUNTA.RESPUESTA_CERRADA) == 0)) {
				PRespuestaCerrada preg = (PRespuestaCerrada) pregunta;

				html += "    <b>Respuesta: </b>" + preg.getRespuesta() + "<br/>\n";
			}

			if (pregunta.getTipoPreg().compareTo(TIPO_PREGUNTA.VERDADERO_FALSO) == 0) {
				PVerdaderoFalso preg = (PVerdaderoFalso) pregunta;
				html += "    <b>Respuesta: </b>" + (preg.getRespuesta() ? "Verdadero" : "Falso") + "<br/>\n";
			}

			if (pregunta.getTipoPreg().compareTo(TIPO_PREGUNTA.COMPLETAR_FRASE) == 0) {
				PCompletarFrase preg = (PCompletarFrase) pregunta;
				String texto = preg.getTexto();
				texto = texto.replaceAll("\n", "<br/>");
				html += "    <b>Texto correcto: </b>" + texto + "<br/>\n";
			}

			if (pregunta.getTipoPreg().compareTo(TIPO_PREGUNTA.ASOCIACION_TERMINOS) == 0) {
				PAsociacion preg = (PAsociacion) pregunta;
				Vector frasesA = this.ordenarFrases(preg.getParejaA());
				Vector frasesB = this.ordenarFrases(preg.getParejaB());
				html += " <b>Asociaciones: </b><br/>\n";
				for (int i = 0; i < frasesA.size(); i++) {
					Frase frasepos = (Frase) frasesA.elementAt(i);
					Frase frasepos2 = (Frase) frasesB.elementAt(i);
					if (frasepos.getAdjunto() != null) {
						html += "&nbsp;- " + frasepos.getTexto() + getHTMLVisualizarImagenAdjunto(frasepos.getAdjunto()) + "<br/>";
					} else {
						html += "&nbsp;- " + frasepos.getTexto() + "<br/>";
					}
					html += "<b>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;- Se asocia con </b>" + frasepos2.getTexto() + "<br/>";
				}
			}

			if ((!esCuest) && (pregunta.getTipoPreg().compareTo(TIPO_PREGUNTA.FORMATO_TABLA) == 0)) {
				PFormatoTabla preg = (PFormatoTabla) pregunta;
				Vector preguntas2 = this.ordenarFrases(preg.getPreguntas());
				Vector rtasCorr = this.ordenarFrases(preg.getRespCorrectas());
				Vector respuestas = this.ordenarFrases(preg.getRespuestas());
				html += "  <b>Preguntas</b><br/>";
				for (int j = 1; j <= preguntas2.size(); j++) {
					Frase frasei = (Frase) preguntas2.elementAt(j - 1);
					html += "&nbsp;<b>- Pregunta " + j + ": </b>\n";
					html += frasei.getTexto() + "<br/>\n";
					Frase fraserc = (Frase) rtasCorr.elementAt(j - 1);
					html += "&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;<b>- Respuesta Correcta: </b>\n";
					html += fraserc.getTexto() + "<br/>\n";

				}
				html += "    <b>Respuestas</b><br/>";
				for (int j = 1; j <= respuestas.size(); j++) {
					Frase frasei = (Frase) respuestas.elementAt(j - 1);
					html += "&nbsp;<b>- Respuesta " + j + ": </b>\n";
					html += frasei.getTexto() + "<br/>\n";
				}
			}
			if ((esCuest) && (pregunta.getTipoPreg().compareTo(TIPO_PREGUNTA.OPCION_MULTIPLE) == 0)) {

				POpcionMultiple preg = (POpcionMultiple) pregunta;

				Vector opciones = this.ordenarFrases(preg.getOpciones());

				for (int i = 1; i <= opciones.size(); i++) {
					Frase fraseorden = (Frase) opciones.elementAt(i - 1);
					html += "&nbsp;- " + fraseorden.getTexto() + "<br/>\n";
				}
				html += "    <b>Tipo de Respuesta: </b>" + (preg.isUnaRespuesta() ? "Una respuesta" : "Multiples respuestas") + "<br/>\n";
			}
			if ((esCuest) && (pregunta.getTipoPreg().compareTo(TIPO_PREGUNTA.RESPUESTA_CERRADA) == 0)) {
				PRespuestaCerrada preg = (PRespuestaCerrada) pregunta;

				html += "    <b>Tipo de Respuesta: </b>" + preg.getRespuesta() + "<br/>\n";
			}
			if ((esCuest) && (pregunta.getTipoPreg().compareTo(TIPO_PREGUNTA.FORMATO_TABLA) == 0)) {
				PFormatoTabla preg = (PFormatoTabla) pregunta;

				Vector preguntas2 = this.ordenarFrases(preg.getPreguntas());

				Vector respuestas = this.ordenarFrases(preg.getRespuestas());

				html += "    <b>Preguntas</b><br/>\n";
				for (int j = 1; j <= preguntas2.size(); j++) {
					Frase frasei = (Frase) preguntas2.elementAt(j - 1);
					html += "&nbsp;<b>- Pregunta " + j + ": </b>" + (frasei.getTexto()) + "<br/>\n";
				}
				html += "    <b>Respuestas</b><br/>\n";
				for (int j = 1; j <= respuestas.size(); j++) {
					Frase frasei = (Frase) respuestas.elementAt(j - 1);

					html += "&nbsp;<b>- Respuesta " + j + ": </b>" + (frasei.getTexto()) + "<br/>\n";
				}
				return html;
			}

		} catch (Exception ee) {
			Utils.generarExcepcion(ee, this.getClass().getSimpleName() + ".java", "imprimirDatosTipoPregunta");
		}
		return html;
	}

	public String imprimirDatosEvaluacion(Long idEval,  String tipoEval) throws Exception {
		String html = "";
		try {
			Evaluacion eval = this.controlEA.levantarEvaluacion(idEval, tipoEval);

			Persona persona = (Persona) this.persistencia.getObjectoPorId("persistencia.dominio.Persona", pagina.getIdPersona());

			String nombreArchivoPDF = Utils.obtenerNombreArchivo(persona, tipoEval, "datosEvaluacion.pdf");
			String nombreArchivoHTML = Utils.obtenerNombreArchivo(persona, tipoEval, "datosEvaluacion.html");

			boolean esCuest = false;
			
			if (tipoEval.compareTo("Cuestionario") == 0) {
				esCuest = true;
			}

			String contenido = "    <div style=\"background-color: #C1BFBF;padding: 2px;margin:10px;\"  width=\"100%\" >";

			contenido += "    <div style=\"background-color: #FFFFFF;padding: 2px;margin:10px;\"  width=\"100%\" >";
			contenido += this.imprimirDatosGeneralesEval(eval, tipoEval);

			contenido += "</div>";
			contenido += "</div>";
			contenido += "<br/><br/>";
			Iterator it = eval.getPreguntas().iterator();
			while (it.hasNext()) {
				PreguntaEx preg = (PreguntaEx) it.next();
				Vector datosPreg = this.obtenerConsignaYTipoPregunta(preg, false);
				String pregunta = (String) datosPreg.elementAt(0);

				contenido += "    <div style=\"background-color: #C1BFBF;padding: 2px;margin:10px;\"  width=\"100%\" >";
				contenido += "    <div style=\"background-color: #FFFFFF;padding: 2px;margin:10px;\"  width=\"100%\" >";
				contenido += "    <b>Tipo de pregunta: </b>" + datosPreg.elementAt(1) + "<br/>";
				if (!esCuest) {
					contenido += "    <b>Puntaje: </b>" + preg.getPuntuacionPorId(idEval).getValor() + "<br/>";
					if (eval.isPregsAleatorias()) {
						if (preg.getPuntuacionPorId(idEval).isObligatoria()) {
							contenido += "    <b>Pregunta Obligatoria</b><br/>\n";
						} else {
							contenido += "    <b>Pregunta Aleatoria</b><br/>\n";
						}
					}
				}
				if (eval.isConPregCategorias()) {
					CategoriaPregunta categPreg = preg.getCategoriaPorId(eval.getId());
					if (categPreg != null) {
						String descrEditor = (categPreg.getDescripcion().length() > 0) ? ": " + this.organizarTexto(categPreg.getDescripcion()) : "";
						contenido += "  <b>Categor&iacute;a " + categPreg.getTitulo() + "</b>" + descrEditor + "<br/>\n";
					}
				}

				contenido += "  <b>Pregunta: </b>" + pregunta + "<br/>";
				if (preg.getAdjuntos().size()>0){
					contenido += "  <b>Adjuntos: </b>";
					Iterator itAdj = preg.getAdjuntos().iterator();
					while (itAdj.hasNext()) {
						Archivo arch = (Archivo) itAdj.next(); 
						String nombreArch = arch.getNombre();
						int index = nombreArch.indexOf(".");
						// a file name without extension is listed by name
						String ext = index >= 0 ? nombreArch.substring(index, nombreArch.length()).toLowerCase() : "";
						if ((ext.compareTo(".gif") == 0)||(ext.compareTo(".jpeg") == 0) ||
								(ext.compareTo(".jpg") == 0) || (ext.compareTo(".bmp") == 0)||
								(ext.compareTo(".png") == 0)){ 
							contenido += this.getHTMLVisualizarImagenAdjunto(arch)+"<br/>";
						}else{ 
							contenido += arch.getNombre()+"<br/>";
						
						}
					}
					
				}
				contenido += this.imprimirDatosTipoPregunta(preg, eval.getId(), esCuest);
				contenido += "</div>";
				contenido += "</div>";
				contenido += "<br/><br/>";
			}

			ItextPDFSIAT.generarPDF(Singleton.HOME_DIR_TEMPORAL, Singleton.HOME_RELATIVO_TEMPORAL, nombreArchivoHTML, nombreArchivoPDF, contenido, "12");

			html = "<div id=\"actualizarArchivoImprimir\" style=\"display:none\"> " + "<a href=\"" + Singleton.HOME_RELATIVO_TEMPORAL + nombreArchivoHTML
					+ "\" id=\"enlace\" name=\"enlace\" target=\"_blank\" >Archivo PDF</a>  </div> "
					+ "<script>document.getElementById(\"progresoImprimir\").style.display = 'none';"
					+ "var element=document.getElementById(\"enlace\"); element.click(); </script>";

			return html;
		} catch (Exception ee) {
			Utils.generarExcepcion(ee, this.getClass().getSimpleName() + ".java", "imprimiDatosEvaluacion");
		}
		return html;
	}

	public String generarPdfDatosEvaluacion() throws Exception {
		try {
			String idEval = pagina.getParameter(PARAMETROS_PAGINAS.ID_EVALUACION);
			String tipoEval = pagina.getParameter(PARAMETROS_PAGINAS.TIPO_EVALUACION);
			return this.imprimirDatosEvaluacion(new Long(idEval), tipoEval);
		} catch (Exception e) {
			Utils.generarExcepcion(e, this.getClass().getSimpleName() + ".java", "generarPdfDatosEvaluacion");
			return null;
		}
	}
	

	public String getHTMLVistaPreviaExamenCompleto(Long idEval, String tipoEval) throws Exception {
		String html = "";
		try {
			String nrosPreg = pagina.getParameter("preguntasOrdenVer");
			String idExFin = pagina.getParameter(PARAMETROS_PAGINAS.ID_EXFIN);
			String[] nros = nrosPreg.split("-");
			Evaluacion ev = this.controlEA.levantarEvaluacion(idEval, tipoEval);
			html += "<div class=\"row2\">\n";
			Vector<PreguntaEx> misPreguntas = new Vector();
			for (int i = 0; i < nros.length; i++) {
				PreguntaEx pregOrden = this.controlEA.obtenerPreguntaEvaluacionOrden(ev.getPreguntas(), idEval, Integer.parseInt(nros[i]));
				String title = "Ver pregunta " + (i + 1);
				html += "<a id=\"indice_" + (i + 1) + "\" class=\"" + ESTILOS_CSS.BOTON_FORMULARIO_ENVIAR + " col-xs-1\" title=\"" + title + "\" href=\"#pregunta_" + (i + 1) + "\" >"
						+ (i + 1) + "</a>\n";

				misPreguntas.add(pregOrden);
			}
			html += "</div>";
			String msjDesde = "";
			if (tipoEval.compareTo("Examen") == 0 && idExFin == null) {
				msjDesde = " solo en la vista previa del examen";
			}
			if (tipoEval.compareTo("Autoexamen") == 0) {
				msjDesde = " en el autoexamen";
			}
			ExamenFinalizado exFin = null;
			if (idExFin != null) {
				exFin = (ExamenFinalizado) this.persistencia.getObjectoPorId("persistencia.dominio.ExamenFinalizado", new Long(idExFin));
			}

			for (int j = 0; j < misPreguntas.size(); j++) {
				PreguntaEx preg = misPreguntas.elementAt(j);
				RespuestaEx resp = null;
				if (tipoEval.compareTo("Examen") == 0 && exFin != null) {
					resp = this.controlEA.obtenerRespuestaExamenOrden(exFin, preg, j + 1);
				}

				html += this.getHTMLVistaPreviaPregunta(ev, preg, resp, j + 1, msjDesde);
			}
			if (tipoEval.compareTo("Examen") == 0 && exFin != null) {
				this.controlEA.registrarSeguimientoExamen(pagina.getIdPersona(), false, new Long(idExFin), exFin, Utils.hoySqlDate(), "Ingresa a visualizar el examen completo");
			}
			return html;
		} catch (Exception ee) {
			Utils.generarExcepcion(ee, this.getClass().getSimpleName() + ".java", "getHTMLVistaPreviaExamenCompleto");
			return new String("");
		}
	}
}
