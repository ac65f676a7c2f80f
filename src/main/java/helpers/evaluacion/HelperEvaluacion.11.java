package helpers.evaluacion;
import cliente.pagina.contenido.evaluacion.docente.ContenidoEstadisticasExamen;
import cliente.pagina.contenido.evaluacion.docente.ContenidoGestionBD;
import cliente.pagina.contenido.evaluacion.docente.ContenidoGestionDocente;
import comun.constantes.ESTILOS_CSS;
import comun.constantes.ICONO_FA;
import comun.constantes.PARAMETROS_PAGINAS;

import helpers.Helper;
import java.util.Date;
import java.util.Iterator;
import java.util.Set;
import java.util.Vector;
import persistencia.dominio.Evaluacion;
import persistencia.dominio.PreguntaEx;
import server.evaluacion.ControlEvaluacion;
import utils.TagsHTML;
import utils.Utils;
import utils.UtilsGetHtmlResponsivo;

public class HelperEvaluacion extends Helper {


	/**
	 * This value is the recommended number of students per evaluation instance. It is shown in the
	 * publishing restrictions text.
	 */
	private int CANTIDAD_ESTUDIANTES_POR_HORA_ACCEDIENDO_TAREAS_CRITICAS = 200;// dato critico: cantidad
																				// recomendada de
																				// estudiantes por
																				// instancia de
																				// evaluacion
 	private ControlEvaluacion controlEA;  
 	
	public String getHTMLVolverGestionDocente(String ancla) throws Exception {
		String html = "";
		try {
                       
			ContenidoGestionDocente contenidoGestionDoc = new ContenidoGestionDocente(pagina);
			// An empty anchor produces a link with no fragment. The anchor must be non-null.
			html += "<center><a href=\"" + contenidoGestionDoc.getPathNombrePagina()
					+ (ancla.length() > 0 ? "#" + ancla : "") + "\" >Volver a Evaluaciones</a></center>\n";
                        
		} catch (Exception ee) {
			Utils.generarExcepcion(ee, this.getClass().getSimpleName() + ".java", "getHTMLVolverGestionDocente");
		}

		return html;
	}


	public String getHTMLVolverNotasExamen(Long idExamen) throws Exception {
		String html = "";
		try {
			ContenidoEstadisticasExamen contenidoEstadisticasExamen = new ContenidoEstadisticasExamen(pagina);
			// Assumes the page path already has a query string, since the id is appended with '&'.
			String href = contenidoEstadisticasExamen.getPathNombrePagina() + "&" + PARAMETROS_PAGINAS.ID_EVALUACION + "=" + idExamen;
			html += "<center><a href=\"" + href + "\" >Volver a Notas del Examen</a></center>\n";
		} catch (Exception ee) {
			Utils.generarExcepcion(ee, this.getClass().getSimpleName() + ".java", "getHTMLVolverNotasExamen");
		}

		return html;
	}
	
	/**
	 * Devuelve el icono de condicion cumplida, o el de advertencia con su justificacion
	 */
	public String iconoCorrecto(boolean correcto, String just) {
		if (correcto) {
			return "&nbsp;&nbsp;" + TagsHTML.icon(ICONO_FA.CHECK, 2, "", "Correcto", "color:green") + "<br/>";
		} else {
			// Throws NullPointerException when just is null and correcto is false.
			if (just.length() > 0)
				just = "<small>&nbsp;&nbsp;&nbsp;" + just + "</small>";
			return "&nbsp;&nbsp;" + TagsHTML.icon(ICONO_FA.PRECAUCION, 2, "", "Incompleto", "color:#FFC300;") + just
					+ "<br/>";
		}
	}

	/**
	 * Muestra las condiciones de publicacion de la evaluacion, su estado y, si se cumplen,
	 * el boton para publicarla.
	 * 
	 * @param ancla
	 * @param idEval
	 * @return
	 * @throws Exception
	 */
	public String getHTMLBotonFinalizarEvaluacion(String ancla, Long idEval) throws Exception {
		String html = "";
		try {
			boolean todasCondiciones = true;
			ContenidoGestionDocente contenidoGestionDoc = new ContenidoGestionDocente(pagina);

			String tipoEval = "";
			boolean esExamen = false;
			// The anchor selects the evaluation type. Any anchor other than the three known ones
			// leaves tipoEval empty, so it is not treated as a questionnaire.
			if (ancla.compareTo("Examenes") == 0) {
				tipoEval = "Examen";
 				esExamen = true;
			}

			if (ancla.compareTo("Autoexamenes") == 0) {
				tipoEval = "Autoexamen";
 			}

			if (ancla.compareTo("Cuestionarios") == 0) {
				tipoEval = "Cuestionario";
			}

			Evaluacion eval = controlEA.levantarEvaluacion(idEval, tipoEval);

			Date hoy = new Date();
			html += "<fieldset>";
			html += "<legend>Condiciones de publicación</legend>";

			// fecha limite de disponibilidad mayor a la actual.
			boolean fechaCorrecta = hoy.before(eval.getFechaHoraFin());
			html += "<label><b>La fecha limite de disponibilidad es posterior a la actual.</b></label>"
					+ iconoCorrecto(fechaCorrecta,
							"Disponible hasta " + Utils.getStrSqlDate(eval.getFechaHoraFin()) + " &nbsp; "
									+ Utils.getHoraTimestamp(eval.getFechaHoraFin()) + "&nbsp;hs.");
			// todasCondiciones only ever goes from true to false. Each check ANDs into it, so one
			// failing condition blocks publishing.
			todasCondiciones = todasCondiciones && fechaCorrecta;

			// Questionnaires only need at least one question. Exams and self-exams also have their
			// score totals checked.
			if (tipoEval.compareTo("Cuestionario") == 0) // es para asegurarme si
																				// es un cuestionario.
			{
				// cumplio todas las condiciones si posee almenos una pregunta
				html += "<label><b>Posee alguna pregunta.</b></label>"
						+ iconoCorrecto(eval.cantidadPreguntas() > 0, "");
 
				todasCondiciones = todasCondiciones && (eval.cantidadPreguntas() > 0);
			} else // es examen o autoexamen
			{
  				// With no questions, the score checks are skipped and the evaluation is marked
  				// incomplete at once.
  				if (eval.cantidadPreguntas() == 0) {
					html += "<label><b>Posee alguna pregunta.</b></label>"
							+ iconoCorrecto(eval.cantidadPreguntas() > 0, "");
 					todasCondiciones = false;
				} else // si hay almenos una pregunta asignada
				{
					// si son preguntas aleatorias
					if (eval.isPregsAleatorias()) {

						// cantidad de preguntas aleatorias y obligatorias.
						Set preguntas = eval.getPreguntas();
						Iterator pregEx = preguntas.iterator();
						int cantActPO = 0;
						int cantActPA = 0;
						while (pregEx.hasNext()) {
							PreguntaEx preg = (PreguntaEx) pregEx.next();
							// A question's mandatory flag is read from its scoring for this
							// evaluation (idEval). The same question may be mandatory in one
							// evaluation and random in another.
							if (preg.getPuntuacionPorId(idEval).isObligatoria()) {
								cantActPO++;
							} else {
								cantActPA++;
							}
						}
					
						int cantPregsAleat = eval.getCantidadPAleatorias();
						// The random count is capped at the number of non-mandatory questions
						// actually present. Otherwise the total would count questions that don't
						// exist.
						if (eval.getCantidadPAleatorias() > cantActPA)
							cantPregsAleat = cantActPA;
						// obtengo el puntaje
						double puntPO = controlEA.cantPuntajeAsignadoPregsObligatorias(idEval, tipoEval);

						// calculo cuanto debe ser el total de las preguntas que no son
						// obligatorias.
						double califPA = controlEA.redondear((10 - puntPO) / eval.getCantidadPAleatorias(), 2);
						double puntTotalPA = califPA * cantPregsAleat;
						double puntajeTotal = puntPO + puntTotalPA;

						// The total is compared to 10 with exact double equality, so a rounded
						// per-question value can leave the total just off 10. Example: 10/3 rounds
						// to 3.33, and 3.33 * 3 = 9.99 fails the check.
						html += "<label><b>Se asigno a una puntuación total de 10 puntos.</b></label>\n"
								+ iconoCorrecto(puntajeTotal == 10, "Puntaje asignado: " + puntajeTotal);
 						todasCondiciones = todasCondiciones && (puntajeTotal == 10);

						// cantidad de preguntas obligatorias.
						if (eval.getCantidadPObligatorias() == 0) {
							html += "<label><b>No posee preguntas obligatorias.</b></label>\n";
						} else {
							if (eval.getCantidadPObligatorias() == 1) {
								html += "<label><b>Posee solo 1 pregunta obligatoria.</b></label>\n";
							} else {
								if (eval.getCantidadPObligatorias() > 1) {
									html += "<label><b>Posee solo " + eval.getCantidadPObligatorias()
											+ " preguntas obligatorias.</b></label>\n";
								}
							}
						}
						html += iconoCorrecto(cantActPO == eval.getCantidadPObligatorias(),
								"Cantidad preguntas obligatorias: " + cantActPO);
						todasCondiciones = todasCondiciones && (cantActPO == eval.getCantidadPObligatorias());

						// cantidad de preguntas aleatorias maximas.
						html += "<label><b>Posee más de " + eval.getCantidadPAleatorias() + " preguntas aleatorias.</b></label>\n"
								+ iconoCorrecto(cantActPA > eval.getCantidadPAleatorias(),
										"Cantidad preguntas aleatorias: " + cantActPA);
 						// The check needs strictly more non-mandatory questions than the
 						// configured random count. Having exactly as many does not meet the
 						// condition.
 						todasCondiciones = todasCondiciones && (cantActPA > eval.getCantidadPAleatorias());

					} else {
						// cumplio todas las condiciones si posee almenos una pregunta y todas las
						// notas asignadas dan 10.
						double notamaxima = controlEA.cantPuntajeAsignado(idEval, esExamen);

						boolean condicionNota = notamaxima == 10;
						todasCondiciones = todasCondiciones && condicionNota;
						html += "<label><b>Se asigno a una puntuación total de 10 puntos.</b></label>\n"
								+ iconoCorrecto(condicionNota, "Puntaje asignado: " + notamaxima);
					}
				}
			}

			String estado = null;
			String htmlAvisos = "";
			// Only when every condition holds does the page offer the publish flow, and even then
			// only if the critical-data check allows it.
			if (todasCondiciones) {
				estado = TagsHTML.iconoDoble(ICONO_FA.NUEVO_ARCHIVO, ICONO_FA.CHECK, "black", "green")
						+ " Listo Para Publicar ";
 				String tipoPublicacion = "";
				if (eval.isPublicacionAutomatica()) {
					tipoPublicacion = "Si Ud. muestra esta evaluación a los alumnos, recién se podrá efectuar cuando se cumplan las fechas de disponibilidad.(Publicación Automática)";
				} else {
					tipoPublicacion = "Si Ud. muestra esta evaluación a los alumnos, a partir de dicho instante podrá ser efectuada.(Publicación Manual)";
				}

				// --- Control datos críticos ---
				htmlAvisos += "<br>";
				htmlAvisos += verDatosCriticos(eval, UtilsGetHtmlResponsivo.getHTMLAlertaMensajeInfo("", "El " + tipoEval
						+ " cumple todas las condiciones para su publicación, de todos modos, ver el control de tu evaluación y controlarlo con las recomendaciones." + tipoPublicacion),true);

				// The publish button starts hidden. The "Continuar" button reveals it and its help
				// text, so the teacher has to acknowledge the recommendations first.
				if ( isSePuedeCrearEvaluacionSegunDatosCriticos()){
					htmlAvisos += "<input name=\"btnContinuar\" type=\"button\" class=\""+ESTILOS_CSS.BOTON_FORMULARIO_AZUL+"\" id=\"btnContinuar\" value=\"Ya controle las condiciones de publicación, Continuar\" onClick=\"$('#btn_FinalizarEval').show();$('#evaluacionHelp').show();\" />\n";
					htmlAvisos += "<center >\n";
					// The target URL appends the anchor directly after "finalizar" and carries the
					// evaluation id as idEvalPubl.
					htmlAvisos += "<input type=\"button\"  style=\"display:none;\"  id=\"btn_FinalizarEval\" name=\"btn_FinalizarEval\"  class=\""+ESTILOS_CSS.BOTON_FORMULARIO_ENVIAR+"\" value=\"Publicar y Reservar Evaluación\" style=\"text-align:center;\" onClick=\"mensajeMostrarEval('"
							+ contenidoGestionDoc.getPathNombrePagina() + "&EfectuarPublicacion=true&finalizar=finalizar" + ancla + "&idEvalPubl=" + idEval + "','" + tipoEval
							+ "','" + ancla + "')\">\n";
					htmlAvisos += "<small id=\"evaluacionHelp\" style=\"display:none;\" class=\"form-text text-muted\">Los estudiantes recién podrán acceder <b>cuando se cumpla la fecha y hora de inicio de disponibilidad de la evaluación</b><br><i>(automáticamente se habilita un botón que dice \"Acceder\" que podrán observar desde la herramienta Evaluaciones)</i>.</small>";
					htmlAvisos += "</center>\n";
				}

	 			

			} else {
				// muestra el estado "En Construcción" y el control de datos críticos.
				estado = TagsHTML.iconoDoble(ICONO_FA.ARCHIVO, ICONO_FA.EDITAR, "black", "blue")
						+ "&nbsp;&nbsp;&nbsp;En Construcción";
 
				// --- Control datos críticos ---
				htmlAvisos += verDatosCriticos(eval,"",false);

			}

			html += "<br/><label><b>Estado</b></label>" + estado + "\n" + "<br/>";
			
 			// Ventana modal con las restricciones para publicar
			String TEXTO_MOTIVO_CONTROLES = "Las Evaluaciones en EVELIA son una de las herramientas que requieren sincronicidad,"
					+ " y para garantizar una buena experiencia en ella es que realizamos ciertos controles.";  
 				// data-target must match the id given to the modal below, "basic-modal-content",
 				// or the button opens nothing.
 				html += "<button type='button' id=\"botonDudasInscripcionOnline\" class=\""+ESTILOS_CSS.BOTON_FORMULARIO_AMARILLO+"\" "
						+ "style=\"padding:5px 15px;margin-right:15px;font-size:1em;\" data-toggle=\"modal\" data-target=\"#basic-modal-content\" >Ver las restricciones para publicar</button><br>\n";
				TEXTO_MOTIVO_CONTROLES += "<br>Por razones de recursos disponibles para su normal funcionamiento, tener en cuenta que un número elevado de estudiantes que"
					+ " realizan la evaluación produce una gran demanda sincrónica sobre el sistema, que sumado a los usuarios que habitualmente utilizan EVELIA,"
					+ " puede experimentar inconvenientes. Para evitar dicha situación, considere las siguientes recomendaciones:\r\n"
					+ "<ul class=\"lead\"><li>Que cada instancia de evaluación no supere los "+ CANTIDAD_ESTUDIANTES_POR_HORA_ACCEDIENDO_TAREAS_CRITICAS +" estudiantes aproximadamente (si son mas, extender el tiempo de disponibilidad del exámen, esto bajará el promedio de estudiantes riendiendo por hora; sino dividir la evaluación en 2 o mas instancias en distintos horarios).</li> \r\n"
					+ "<li>Si hay alguna evaluación publicada en el mismo horario, por favor modificar la fecha u horario hacia un espacio donde el sistema no tenga evaluaciones programadas.</li>"
					+ "<li>Además, recomendamos para una mejor experiencia, evitar las franjas de horarios donde el sistema tiene mayor demanda (donde más usuarios acceden), ellas son: 10,30hs a 12,30hs y 16hs a 19,30hs aproximadamente.</li></ul>"; 
 				
			html+=
					UtilsGetHtmlResponsivo.getHTMLVentanaModal("basic-modal-content",70,"Controles en la creación de Evaluaciones",
							 UtilsGetHtmlResponsivo.getHTMLAlertaMensajeSinIcono("alert-secondary", "<h3 class=\"display-4\">Atención, sobre crear la evaluación</h3>", "<p class=\"lead\">"+TEXTO_MOTIVO_CONTROLES+"<br></p>", false));
  			html += "<br>" + htmlAvisos;
			html += "</fieldset>";

		} catch (Exception ee) {
			Utils.generarExcepcion(ee, this.getClass().getSimpleName() + ".java",
					"getHTMLBotonFinalizarEvaluacion");
		}

		return html;
	}
	

	public void eliminarPreguntas() throws Exception {

		try {
			Vector idsPreguntas = new Vector();
			String[] idsPregEliminar = pagina.getParameterValues(PARAMETROS_PAGINAS.ID_PREGUNTA_EV);
			// Throws NullPointerException when the parameter is absent, and that error goes to
			// generarExcepcion. A non-numeric id fails the same way, and nothing is deleted.
			for (int i = 0; i < idsPregEliminar.length; i++) {
				String item = idsPregEliminar[i];
				idsPreguntas.add(new Long(item));
			}
			// The removal call is made only for a non-empty id list.
			if (idsPreguntas.size() > 0) {
				controlEA.eliminarPreguntas(idsPreguntas, new Vector());
			}
		} catch (Exception ee) {
			Utils.generarExcepcion(ee, this.getClass().getSimpleName() + ".java", "eliminarPreguntas");
		}
	}

	public String getHTMLLinkBaseDatos(String permGestCuest) throws Exception {
		String html = "";
		try {

			ContenidoGestionBD contenidoBD = new ContenidoGestionBD(pagina);
			String href = contenidoBD.getPathNombrePagina() + "&" + PARAMETROS_PAGINAS.ACCESO_BD + "=BDG&accesoInicial=Si";
			html += TagsHTML.botonSubmenu("", "", "Base de datos de preguntas", ICONO_FA.BASE_DATOS,
					"Base de datos de preguntas", "MM_goToURL('parent','" + href + "')", false,
					"Base de datos de preguntas");

		} catch (Exception ee) {
			Utils.generarExcepcion(ee, this.getClass().getSimpleName() + ".java", "getHTMLLinkBaseDatos");
		}

		return html;
	}

	// opciones numericas de un select, de inicio a fin con el incremento dado
	public String getHTMLselect(int inicio, int fin, int seleccionado, int incr) throws Exception {
		String html = new String("");
		try {
			// The loop includes fin. An incr of 0 or less never ends when inicio <= fin.
			for (int i = inicio; i <= fin; i = i + incr) {
				String nro = new Integer(i).toString();
				// Single-digit values are zero-padded to two characters, so 5 becomes "05".
				// Negative single digits such as -1 are already two characters and are left
				// unpadded.
				if (nro.length() == 1)
					nro = "0" + nro; // para que aparezca 01, 02, etc
				// The selected value is matched on the number, not the padded text.
				if (i == seleccionado)
					html += "\t\t<option value=\"" + nro + "\" selected>" + nro + "</option>\n";
				else
					html += "\t\t<option value=\"" + nro + "\" >" + nro + "</option>\n";
			}
		} catch (Exception ee) {
			Utils.generarExcepcion(ee, this.getClass().getSimpleName() + ".java", "getHTMLselect");
		}
		return html;
	}

	public String quitarEstiloHTML(String string) {
		String stringRetorno = "";
		string = string.replaceAll("&aacute;", "á");
		string = string.replaceAll("&eacute;", "é");
		string = string.replaceAll("&iacute;", "í");
		string = string.replaceAll("&oacute;", "ó");
		string = string.replaceAll("&uacute;", "ú");
		string = string.replaceAll("&ntilde;", "ñ");
		string = string.replaceAll("&Aacute;", "Á");
		string = string.replaceAll("&Eacute;", "É");
		string = string.replaceAll("&Iacute;", "Í");
		string = string.replaceAll("&Oacute;", "Ó");
		string = string.replaceAll("&Uacute;", "Ú");
		string = string.replaceAll("&Ntilde;", "Ñ");
		string = string.replaceAll("&nbsp;", " ");
		// Entity decoding must run before this step: each entity ends in ';', so replacing
		// semicolons first would leave the entities undecoded.
		string = string.replaceAll(";", ",");
		// Closing tags are removed before opening ones. The reluctant '.*?' stops at the first
		// '>', so text between tags survives. Example: "<b>hola</b>" becomes "hola".
		string = string.replaceAll("\\</.*?>", "");
		string = string.replaceAll("\\<.*?>", "");
 		stringRetorno = string;
 		return stringRetorno;
	}

}
