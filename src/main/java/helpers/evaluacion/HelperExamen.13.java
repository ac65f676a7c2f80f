package helpers.evaluacion;
import comun.constantes.ESTILOS_CSS;
import comun.constantes.ICONO_FA;
import comun.constantes.PARAMETROS_PAGINAS;
import comun.constantes.TIPO_PREGUNTA;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Vector;
import persistencia.dominio.DescargaExamen;
import persistencia.dominio.ExamenFinalizado;
import persistencia.dominio.Frase;
import persistencia.dominio.POpcionMultiple;
import persistencia.dominio.Puntuacion;
import persistencia.dominio.RespuestaEx;
import persistencia.dominio.SeguimientoExamen;
import utils.TagsHTML;
import utils.Utils;
import utils.UtilsGetHtmlResponsivo;
import utils.js.jQueryUIPluginsTablas;

public class HelperExamen extends HelperEvaluacion {

	public String getHTMLDatosModalDatosEntrega() throws Exception {
		String html = "";
		try {
			String idExamenFin = pagina.getParameter(PARAMETROS_PAGINAS.ID_EXFIN);
			ExamenFinalizado exFin = (ExamenFinalizado) persistencia.getObjectoPorId(
					"persistencia.dominio.ExamenFinalizado", new Long(idExamenFin));

			html += UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Alumno:",
					exFin.getAlumno().getNombreYApellido(), false, "");
			if (exFin.getPrimerIngreso() != null) {
				if (exFin.getCantidadIngresos() > 1) {
					html += UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Fecha de primer ingreso al examen:",
							Utils.getStrDiaMesDate(exFin.getPrimerIngreso()) + " "
									+ Utils.getHoraTimestamp(exFin.getPrimerIngreso()),
							false, "");
					html += UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Cantidad de ingresos al examen:",
							String.valueOf(exFin.getCantidadIngresos()), false, "");
					html += UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Fecha de ultimo ingreso al examen:",
							Utils.getStrDiaMesDate(exFin.getUltimoIngreso()) + " "
									+ Utils.getHoraTimestamp(exFin.getUltimoIngreso()),
							false, "");
				} else
					html += UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Fecha de ingreso al examen:",
							Utils.getStrDiaMesDate(exFin.getPrimerIngreso()) + " "
									+ Utils.getHoraTimestamp(exFin.getPrimerIngreso()),
							false, "");

				if (exFin.getTiempoRealizacion() != null) {
					html += UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Tiempo de realización:",
							Utils.getHoraString(exFin.getTiempoRealizacion()), false, "");
				}

			}
			html += UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Fecha de entrega:",
					(Utils.getStrDiaMesDate(exFin.getFechaRealizacion()) + " "
							+ Utils.getHoraTimestamp(exFin.getFechaRealizacion())),
					false, "");
			if (exFin.getGuardadoDesde() != null) {
				html += UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Tipo de entrega:",
						exFin.getGuardadoDesde() + "&nbsp;&nbsp;"
								+ UtilsGetHtmlResponsivo.getHTMLPopoverIconoInformacion(ICONO_FA.QUESTION_CIRCLE,
										"#5bc0de", "", this.textoAyudaGuardado(exFin.getGuardadoDesde())),
						false, "");
			}
			html += UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Estado entrega:", exFin.getEstadoEx(), false,
					"");

			if (exFin.getCorregido()) {
				html += UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Nota obtenida:",
						String.valueOf(exFin.getNotaFinal()), false, "");
			} else {
				html += UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Nota parcial:",
						exFin.getNotaFinal() + " Pendiente de calificación", false, "");
			}
			int cantidadPreguntas = 0;
			int cantidadRespuestasVistas = 0;
			int cantidadRespuestasConContenido = 0;
			int cantidadRespuestasCasi = 0;
			int cantidadRespuestasCorrectas = 0;
			int cantidadRespuestasParaCalificar = 0;
			HashSet rtas = (HashSet) exFin.getRespuestas();
			for (Iterator it = rtas.iterator(); it.hasNext();) {
				cantidadPreguntas++;
				RespuestaEx rt = (RespuestaEx) it.next();
				if (rt.getFecha() != null) {
					cantidadRespuestasVistas++;
				}
				if (rt.getTipoPreg().compareTo(TIPO_PREGUNTA.NUMERICA_CALCULADA) == 0
						|| rt.getTipoPreg().compareTo(TIPO_PREGUNTA.RESPUESTA_ABIERTA) == 0
						|| rt.getTipoPreg().compareTo(TIPO_PREGUNTA.RESPUESTA_CERRADA) == 0
						|| rt.getTipoPreg().compareTo(TIPO_PREGUNTA.VERDADERO_FALSO) == 0) {
					if (rt.getRespuesta().compareTo("") != 0) {
						cantidadRespuestasConContenido++;
					}
				} else if (rt.getTipoPreg().compareTo(TIPO_PREGUNTA.ASOCIACION_TERMINOS) != 0
						&& rt.getTipoPreg().compareTo(TIPO_PREGUNTA.COMPLETAR_FRASE) != 0
						&& rt.getTipoPreg().compareTo(TIPO_PREGUNTA.FORMATO_TABLA) != 0) {
					if (rt.getTipoPreg().compareTo(TIPO_PREGUNTA.OPCION_MULTIPLE) == 0) {
						if (((POpcionMultiple) rt.getPreg()).isUnaRespuesta()) {
							if (rt.getRespuesta().compareTo("") != 0) {
								cantidadRespuestasConContenido++;
							}
						} else {
							HashSet rtasConj = (HashSet) rt.getConjRespuesta();
							boolean algunaRta = false;
							for (Iterator it2 = rtasConj.iterator(); it2.hasNext() && !algunaRta;) {
								Frase fraseRta = (Frase) it2.next();
								if (fraseRta.getTexto().compareTo("") != 0) {
									algunaRta = true;
								}
							}
							if (algunaRta) {
								cantidadRespuestasConContenido++;
							}
						}
					}
				} else {
					HashSet rtasConj = (HashSet) rt.getConjRespuesta();
					boolean algunaRta = false;
					for (Iterator it2 = rtasConj.iterator(); it2.hasNext() && !algunaRta;) {
						Frase fraseRta = (Frase) it2.next();
						if (fraseRta.getTexto().compareTo("") != 0) {
							algunaRta = true;
						}
					}
					if (algunaRta) {
						cantidadRespuestasConContenido++;
					}
				}

				Puntuacion puntaje = rt.getPreg().getPuntuacionPorId(exFin.getEvaluacion().getId());
				if (rt.getNota() > 0) {
					if (puntaje.getValor() == rt.getNota()) {
						cantidadRespuestasCorrectas++;
					} else {
						cantidadRespuestasCasi++;
					}
				}

				if (rt.getTipoPreg().compareTo(TIPO_PREGUNTA.RESPUESTA_ABIERTA) == 0) {
					cantidadRespuestasParaCalificar++;
				}
			}
			html += UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Cantidad de preguntas:",
					String.valueOf(cantidadPreguntas), false, "");
			html += UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Cantidad de preguntas vistas:",
					String.valueOf(cantidadRespuestasVistas), false, "");
			html += UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Cantidad de respuestas:",
					String.valueOf(cantidadRespuestasConContenido), false, "");
			if (!exFin.getCorregido() && cantidadRespuestasParaCalificar > 0) {
				html += UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Cantidad de respuestas para calificar:",
						String.valueOf(cantidadRespuestasParaCalificar), false, "");
			}
			// Verifico si hay registros de seguimiento
			Vector obtenerSegExamen = persistencia.getObjectosPorClaseYFiltro(
					"persistencia.dominio.SeguimientoExamen", "fecha,id", "examenFinalizado.id==" + idExamenFin);
			if (obtenerSegExamen.size() > 0) {
				String ordenTipo = " { \"type\": \"date-euro\", targets: 0 }";
				html += jQueryUIPluginsTablas.getHTMLScriptTabla("tablaSeguimiento", false, false, false, new String[] {},
						0, ordenTipo, true, true, false, pagina.getPathRaiz(), false, false, false, false, false, false,
						false, "", false, "", false, "");

				html += "<table class=\"" + ESTILOS_CSS.TABLAS + "\" id=\"tablaSeguimiento\"  width=\"100%\" >";
				// Cabecera de la tabla
				html += " <thead>\n";
				html += "<tr><td>Fecha</td><td>Docente</td><td>Descripción</td></tr>";
				html += " </thead>\n";
				html += " <tbody>\n";
				for (int i = 0; i < obtenerSegExamen.size(); i++) {
					SeguimientoExamen seg = (SeguimientoExamen) obtenerSegExamen.elementAt(i);
					html += "<tr class='" + ESTILOS_CSS.FILA_TABLA_DEFECTO + "'> ";
					// Imprimo los campos necesarios para cada elemento de la tabla
					html += "    <td>" + Utils.getStrSqlDate(seg.getFecha()) + " "
							+ Utils.getHoraTimestamp(seg.getFecha()) + "</td>\n";
					if (seg.isEsDocente()) {
						html += "\t <td>" + seg.getPersona().getNombreYApellido() + "</td>";
					} else {
						html += "\t <td>&nbsp;</td>";
					}
					html += "\t <td>" + seg.getDescripcion() + "</td>";
					html += "</tr>";
				}
				html += " </tbody>\n";
				html += "</table><br/>";
				return html;
			}
		} catch (Exception ee) {
			ee.printStackTrace();
			Utils.generarExcepcion(ee, getClass().getSimpleName() + ".java", "getHTMLDatosModalDatosEntrega");
		}
		return html;
	}

	private String textoAyudaGuardado(String opcion) {
		String ayuda = "";
		if (opcion.compareTo("AUTOMATICO-PRIMER-INICIO") == 0) {
			ayuda = "El alumno ingreso al examen,por primera vez, unicamente visualizó la primer pregunta.";
		}
		if (opcion.compareTo("AUTOMATICO-REINICIO") == 0) {
			ayuda = "El alumno ingreso nuevamente al examen.";
		}
		if (opcion.compareTo("AUTOMATICO-DURACION") == 0) {
			ayuda = "El examen fue entregado automaticamente al caducar la duración.";
		}
		if (opcion.compareTo("AUTOMATICO-DISPONIBILIDAD") == 0) {
			ayuda = "El examen fue entregado automaticamente al caducar la fecha de disponibilidad.";
		}
		if (opcion.compareTo("AUTOMATICO-GUARDADO") == 0) {
			ayuda = "El examen se guardo por última vez al superar los 3 minutos en una misma pregunta.";
		}
		if (opcion.compareTo("AUTOMATICO-GUARDAR") == 0) {
			ayuda = "El examen se guardo por última vez al pasar a una nueva pregunta, o al descargar una copia de respaldo.";
		}
		if (opcion.compareTo("MANUAL") == 0) {
			ayuda = "El alumno entregó el examen.";
		}
		return ayuda;
	}

	public String getHTMLDatosModalDatosDescarga() throws Exception {
		String html = "";
		try {
			String idExamenFin = pagina.getParameter(PARAMETROS_PAGINAS.ID_EXFIN);
			String idPersona = pagina.getParameter("idPersona");
			ExamenFinalizado exFin = (ExamenFinalizado) persistencia.getObjectoPorId(
					"persistencia.dominio.ExamenFinalizado", new Long(idExamenFin));
			Vector entregas = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.DescargaExamen",
					"fecha descending", "examenFinalizado.id==" + idExamenFin + " && tipo==\"entregaExamen\"");
			Vector descargas = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.DescargaExamen",
					"fecha descending", "examenFinalizado.id==" + idExamenFin + " && tipo==\"descargaExamen\"");
			html += UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Alumno:",
					exFin.getAlumno().getNombreYApellido(), false, "");
			html += UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Evaluación:", exFin.getEvaluacion().getNombre(),
					false, "");

			DescargaExamen descPpal = null;
			String titulo = "";
			if (entregas.size() > 0) {
				descPpal = (DescargaExamen) entregas.elementAt(0);
				titulo = "Entrega";
			} else {
				Vector entregaParcial = persistencia.getObjectosPorClaseYFiltro(
						"persistencia.dominio.DescargaExamen", "fecha descending",
						"examenFinalizado.id==" + idExamenFin + " && tipo==\"entregaParcialExamen\"");
				if (entregaParcial.size() == 0) {
					Long idDocente = null;
					if (idPersona != null) {
						idDocente = new Long(idPersona);
					}
					this.imprimirRespuestasExamen(exFin.getId(), "entregaParcialExamen", idDocente);
					entregaParcial = persistencia.getObjectosPorClaseYFiltro(
							"persistencia.dominio.DescargaExamen", "fecha descending",
							"examenFinalizado.id==" + idExamenFin + " && tipo==\"entregaParcialExamen\"");
				}
				descPpal = (DescargaExamen) entregaParcial.elementAt(0);
				titulo = "Entrega Parcial";
			}
			// archivo
			String archPpal = "<a href=\"" + pagina.getVistaContenido().getPathCarpetaArchivosRecurso(false)
					+ exFin.getEvaluacion().getId() + "/" + descPpal.getArchivo().getNombre() + "\" id=\"enlace\""
					+ " name=\"enlace\" target=\"_blank\" "
					+ "style=\"color: rgb(0, 99, 220);text-decoration: underline;\" >Entrega</a><br/>\n";
			html += "<fieldset><legend>" + titulo + "</legend>";
			html += UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Archivo:", archPpal, false, "");

			// fecha
			html += UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Fecha:",
					Utils.getStrSqlDate(descPpal.getFecha()) + " " + Utils.getHoraTimestamp(descPpal.getFecha()), false,
					"");
			// comentario
			if (descPpal.getComentario() != null && descPpal.getComentario().compareTo("") != 0) {
				html += UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Comentario:", descPpal.getComentario(),
						false, "");
			}
			html += "</fieldset>";
			html += TagsHTML.linea() + "<br/>";
			html += "<fieldset><legend>Descargas realizadas durante el examen</legend>";
			if (descargas.size() > 0) {
				for (int i = 0; i < descargas.size(); i++) {
					DescargaExamen desc = (DescargaExamen) descargas.elementAt(i);
					String arch = "<a href=\"" + pagina.getVistaContenido().getPathCarpetaArchivosRecurso(false)
							+ exFin.getEvaluacion().getId() + "/" + desc.getArchivo().getNombre() + "\" id=\"enlace\""
							+ " name=\"enlace\" target=\"_blank\" "
							+ "style=\"color: rgb(0, 99, 220);text-decoration: underline;\" >Descarga Parcial</a><br/>\n";
					html += UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Archivo:", arch, false, "");
					html += UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Fecha:",
							Utils.getStrSqlDate(desc.getFecha()) + " " + Utils.getHoraTimestamp(desc.getFecha()), false,
							"");

					if (desc.getComentario() != null && desc.getComentario().compareTo("") != 0) {
						html += UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Comentario:", desc.getComentario(),
								false, "");
					}
					html += TagsHTML.linea() + "<br/>";
				}
			} else if (descargas.size() == 0)
				html += UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("NO posee registros de descarga", "", false,
						"");
			html += "</fieldset>";
		} catch (Exception ee) {
			ee.printStackTrace();
			Utils.generarExcepcion(ee, getClass().getSimpleName() + ".java", "getHTMLDatosModalDatosDescarga");
		}
		return html;
	}

}
