package helpers.evaluacion;
import cliente.pagina.contenido.ContenidoBuscarPersona;
import comun.constantes.ACCIONES_A_REALIZAR;
import comun.constantes.ESTILOS_CSS;
import comun.constantes.PARAMETROS_PAGINAS;

import helpers.Helper;
import persistencia.dominio.Evaluacion;
import server.evaluacion.ControlEvaluacion;
import utils.TagsHTML;
import utils.Utils;
import utils.UtilsGenerarHtml;
import utils.UtilsGetHtmlResponsivo;
import utils.ckeditor.CKEditor;

/**
 * Builds HTML fragments for editing and viewing an evaluation's settings. Every builder catches
 * any exception, reports it through Utils.generarExcepcion with the class and method name, and
 * returns whatever HTML it had built up to that point.
 */
public class HelperEvaluacion extends Helper {
	private ControlEvaluacion controlEA;
	/**
	 * Renders the automatic-submission checkbox. When checked it sends "verdadero", and changing
	 * it runs mostrarDatos() on the page.
	 */
	protected String getHTMLEdicionCierreAutomatico(Evaluacion eval,String tipoEval) throws Exception {
		String html = "";
		try {
			
			html += UtilsGetHtmlResponsivo.getHTMLElementoForm(
				true,
				"",
				textoAyuda(tipoEval,PARAMETROS_PAGINAS.EVALUACION_ENTREGA_AUTOMATICA),
				"Entrega automatica al caducar la disponibilidad",
				PARAMETROS_PAGINAS.EVALUACION_ENTREGA_AUTOMATICA,
				TagsHTML.inputCheckbox(
					PARAMETROS_PAGINAS.EVALUACION_ENTREGA_AUTOMATICA,
					"",
					"verdadero",
					"",
					"mostrarDatos();",
					"","",
					eval.isEntregaAutomaticaFecha(),
					"", false, "Si."),
				true, false, ""
			);
			
			
		} catch (Exception ee) {
			Utils.generarExcepcion(ee,getClass().getSimpleName() + ".java","getHTMLEdicionCierreAutomatico");
		}
		return html;
	}
	protected String getHTMLDGEdicionVisualizacionPreguntas(Evaluacion eval,String tipoEval) throws Exception {

		String html = "";
		try {
			html +=
				UtilsGetHtmlResponsivo.getHTMLElementoForm(
					true,
					"",
					textoAyuda(tipoEval,PARAMETROS_PAGINAS.PREGS_CATEGORIAS), 
					"Organizar preguntas en categorías",
					PARAMETROS_PAGINAS.PREGS_CATEGORIAS,
					TagsHTML.inputCheckbox(
						PARAMETROS_PAGINAS.PREGS_CATEGORIAS,
						"",
						"verdadero",
						"",
						"","",
						"",
						eval.isConPregCategorias(),
						"", false, "Si."),
					true, false, ""
				);
			
							
			html +=
					UtilsGetHtmlResponsivo.getHTMLElementoForm(
							true,
							"",
							textoAyuda(tipoEval,PARAMETROS_PAGINAS.MOSTRAR_PREGUNTAS),
							"Orden de las preguntas",
							PARAMETROS_PAGINAS.MOSTRAR_PREGUNTAS,
							UtilsGetHtmlResponsivo.getHTMLDosColumnasIguales(
								
								TagsHTML.inputRadio(
									PARAMETROS_PAGINAS.MOSTRAR_PREGUNTAS,
									"",
									"secuencial",
									"",
									"",
									"",
									"",
									eval.isOrdenSecuencial(),
									false,
									"", false, "Secuencialmente"),
							
								TagsHTML.inputRadio(
									PARAMETROS_PAGINAS.MOSTRAR_PREGUNTAS,
									"",
									"aleatorio",
									"",
									"",
									"",
									"",
									!eval.isOrdenSecuencial(),
									false,
									"", false, "Mezclar al azar")
								),
							false,false,""
							
						);
			
		} catch (Exception ee) {
			Utils.generarExcepcion(ee,getClass().getSimpleName() + ".java","getHTMLDGEdicionVisualizacionPreguntas");
		}
		return html;
	}
	
	protected String getHTMLDGEdicionPreguntasAleatorias(Evaluacion eval,String tipoEval) throws Exception {
		String html = "";
		try {
			String displayPrAleat =  eval.isPregsAleatorias() ? "block" : "none";
						
			html +=			
						UtilsGetHtmlResponsivo.getHTMLElementoForm(
								true,
								"",
								textoAyuda(tipoEval,PARAMETROS_PAGINAS.PREGS_ALEATORIAS), 
								"Preguntas aleatorias",
								PARAMETROS_PAGINAS.PREGS_ALEATORIAS,
								UtilsGetHtmlResponsivo.getHTMLDosColumnasIguales(	
									TagsHTML.inputRadio(
										PARAMETROS_PAGINAS.PREGS_ALEATORIAS,
										"",
										"NoPregAleat",
										"",
										"",
										"mostrarPregsAleatorias();",
										"",
										!eval.isPregsAleatorias(),
										false,
										"", false, "No&nbsp;"),
									TagsHTML.inputRadio(
										PARAMETROS_PAGINAS.PREGS_ALEATORIAS,
										"",
										"SiPregAleat",
										"",
										"",
										"mostrarPregsAleatorias();",
										"",
										eval.isPregsAleatorias(),
										false,
										"", false, "Si")
								),false,false,""
							); 

			// The wrapper starts visible only when random questions are already on; after that,
			// mostrarPregsAleatorias() from the radio buttons above toggles it by the id
			// divPregsAleatorias, so the id and the closing div below must stay in step with that
			// script.
			html += " <div style=\"display:" + displayPrAleat +"\" id=\"divPregsAleatorias\">";
		
			html += UtilsGetHtmlResponsivo.getHTMLAlertaMensajeInfo("", "Seleccione la cantidad de preguntas aleatorias que verá el estudiante. Recuerde"
					+ " que luego usted agregará más preguntas aleatorias (que las que verá el estudiante) "
					+ "en la edición de preguntas, con el fin de generar aleatoriedad. Ejemplo: Si ud. quiere un "
					+ "exámen de 10 preguntas, puede elegir 6 obligatorias (presentes en todos los exámenes) y 4 aleatorias, "
					+ "e ingresará al menos 5 preguntas aleatorias en la edición de preguntas.");
			
			html +=
					UtilsGetHtmlResponsivo.getHTMLElementoForm(
					true,
					"", 
					textoAyuda(tipoEval,PARAMETROS_PAGINAS.CANTIDAD_PREGS_ALEATORIAS), 
					"Cantidad de preguntas aleatorias",
					PARAMETROS_PAGINAS.CANTIDAD_PREGS_ALEATORIAS,
					TagsHTML.inputNumber(
						PARAMETROS_PAGINAS.CANTIDAD_PREGS_ALEATORIAS,
						"",
						String.valueOf(eval.getCantidadPAleatorias()),
						"1",
						"99",
						"",
						"", false, "", false, ""),
							 
						 true, false, ""
					);
					
			html +=
					UtilsGetHtmlResponsivo.getHTMLElementoForm(
					true,
					"", 
					textoAyuda(tipoEval,PARAMETROS_PAGINAS.CANTIDAD_PREGS_OBIGATORIAS),
					"Cantidad de preguntas obligatorias",
					PARAMETROS_PAGINAS.CANTIDAD_PREGS_OBIGATORIAS,
					TagsHTML.inputNumber(
						PARAMETROS_PAGINAS.CANTIDAD_PREGS_OBIGATORIAS,
						"",
						String.valueOf(eval.getCantidadPObligatorias()),
						"0",
						"99",
						"",
						"", false, "", false, ""),
					 true, false, ""
					);
					
			html += "</div>";
	
		}
		catch (Exception ee) {
			Utils.generarExcepcion(ee,getClass().getSimpleName() + ".java","getHTMLDGEdicionPreguntasAleatorias");
		}
		return html;
	}
	
	protected String getHTMLDGEdicionCompartirYDescripcion(Evaluacion eval,String tipoEval) throws Exception {
		String html = "";
		try {
			ContenidoBuscarPersona contenidoBuscarPersona = new ContenidoBuscarPersona(pagina);
			 String paginaBuscarPersona = contenidoBuscarPersona.getPathNombrePagina();
			 // The search page is opened in add mode, and the parameters tell it who asked and
			 // which anchor to fill, ajaxMultiplesPersonas; busquedaYAgregar is passed as the
			 // literal string "false".
			 paginaBuscarPersona = UtilsGenerarHtml.agregarParametroUrl(paginaBuscarPersona, "Accion2", ACCIONES_A_REALIZAR.AGREGAR);
			 paginaBuscarPersona = UtilsGenerarHtml.agregarParametroUrl(paginaBuscarPersona, "quienBusca", "Evaluaciones");
			 paginaBuscarPersona = UtilsGenerarHtml.agregarParametroUrl(paginaBuscarPersona, "anclaBusca", "ajaxMultiplesPersonas");
			 paginaBuscarPersona = UtilsGenerarHtml.agregarParametroUrl(paginaBuscarPersona, "busquedaYAgregar", "false");
	         // Loads the search page into divActualizarBusquedaPersona and opens
	         // modalBuscarPersona; the URL is inserted between single quotes, so a quote in it
	         // would break the handler.
	         String onClickBuscarPersona ="cargarContenidoYAbrirModal('divActualizarBusquedaPersona','"
	         		+ paginaBuscarPersona
	         		+ "','modalBuscarPersona')";
	        String htmlPersonas = "";
			 // With nobody to share with yet, a single empty person selector is shown; otherwise
			 // the existing share list is loaded as a multiple selection.
			 if(eval.getCompartirCon().isEmpty()) {
				 htmlPersonas +=getHTMLSelectPersonaCompartir();
			 }
			 else {
				 htmlPersonas +=getHTMLSelectMultiplePersonasCargar(eval.getCompartirCon());
			 }
			
			
			
			 html +=
					UtilsGetHtmlResponsivo.getHTMLElementoForm(
					true,
					"", 
					textoAyuda(tipoEval,"Compartir"),
					"Compartir con los usuarios",
					"multiplesPersonas",
					htmlPersonas,
					true,
					true,
					"  <input name=\"btnCompartirPersona\" type=\"button\" class=\""+ESTILOS_CSS.BOTON_FORMULARIO_AUXILIAR+"\" id=\"btnCompartirPersona\"  onClick=\""
					+
					onClickBuscarPersona
					+
					"\"  value=\"Agregar persona a compartir\" />\n");
			
			 // An empty description is replaced by a single space before it reaches the editor, so
			 // the CKEditor always gets a non-empty initial value.
			 String descrEditor = eval.getDetalles().length() > 0 ? eval.getDetalles() : " ";
			 html +=
				CKEditor.generarHTMLCKEditor(
					PARAMETROS_PAGINAS.DETALLES_EV,
					"editorCKE",  
					descrEditor,
					pagina.getPathJavaScript(), 
					450, 6,
					pagina.getPathRaiz(), 
					pagina.getPathPaginas(), 
					pagina.getIdPersona(),
					pagina.getIdAula(),
					false)+"<br/>";
			 
			 html +=
						UtilsGetHtmlResponsivo.getHTMLElementoForm(
							true,
							"",
							textoAyuda(tipoEval,PARAMETROS_PAGINAS.GENERAR_EVENTO), 
							"Generar evento autom&aacute;ticamente",
							PARAMETROS_PAGINAS.GENERAR_EVENTO,
							TagsHTML.inputCheckbox(
								PARAMETROS_PAGINAS.GENERAR_EVENTO,
								"",
								"verdadero",
								"",
								"","",
								"",
								eval.isGenerarEvento(),
								"", false, "Si."),
							true, false, ""
						);
		} catch (Exception ee) {
			Utils.generarExcepcion(ee,getClass().getSimpleName() + ".java","getHTMLDGEdicionCompartirYDescripcion");
		}
		return html;
	}
	

	/**
	 * Returns an empty string unless the current page is a course page.
	 */
	protected String getHTMLDGVerEditarDesdeComision(Evaluacion eval) throws Exception {
		String html = "";
		try {
			// Outside a course page nothing is rendered for this setting.
			if(esPaginaCurso(pagina)) {
				html += UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Editar desde comisión", eval.isEditarDesdeComision() ? "Si" : "No",false,"");
			}
		} catch (Exception ee) {
			Utils.generarExcepcion(ee,getClass().getSimpleName() + ".java","getHTMLDGVerEditarDesdeComision");
		}
		return html;
	}
	protected String getHTMLDGVerFechasDePublicacion(Evaluacion eval) throws Exception {
		String html = "";
		try {
			html += UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Publicaci&oacute;n", eval.isPublicacionAutomatica() ? "Autom&aacute;tica" : "Manual",false,"");
			// The start date is shown only for automatic publication; the end date is always
			// shown.
			if (eval.isPublicacionAutomatica()) {
				html += UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Disponible desde",
						"D&iacute;a: " + Utils.getStrSqlDate(eval.getFechaHoraInicio()) + "&nbsp;&nbsp;Hora: "
								+ Utils.getHoraTimestamp(eval.getFechaHoraInicio()),false,"");
				
			}
			html +=
					UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Disponible hasta",
							"D&iacute;a: " + Utils.getStrSqlDate(eval.getFechaHoraFin()) + "&nbsp;&nbsp;Hora: "
									+ Utils.getHoraTimestamp(eval.getFechaHoraFin()),false,"");
			
		} catch (Exception ee) {
			Utils.generarExcepcion(ee,getClass().getSimpleName() + ".java","getHTMLDGVerFechasDePublicacion");
		}
		return html;
	}
	protected String getHTMLDGVerCierreAutomatico(Evaluacion eval) throws Exception {
		String html = "";
		try {
			html +=
					UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm(
							"Entrega automatica al caducar la disponibilidad",
							eval.isEntregaAutomaticaFecha() ? "Si" : "No",
							false, "");
		} catch (Exception ee) {
			Utils.generarExcepcion(ee,getClass().getSimpleName() + ".java","getHTMLDGVerCierreAutomatico");
		}
		return html;
	}
	
	protected String getHTMLDGVerVisualizacionPreguntas(Evaluacion eval) throws Exception {
		String html = "";
		try {
			
						
			html +=
					UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm(
						"Organizar preguntas en categorías",
						eval.isConPregCategorias() ? "Si" : "No",
						false,""
					);
						
			// This row is fixed text and does not depend on the evaluation's settings.
			html +=
					UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm(
							"Visualizaci&oacute;n",
							"Una pregunta por p&aacute;gina",
							false, "");

			html +=
					UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Orden de las preguntas",
						eval.isOrdenSecuencial() ? "Secuencialmente" : "Mezclar al azar", false, "");
		} catch (Exception ee) {
			Utils.generarExcepcion(ee,getClass().getSimpleName() + ".java","getHTMLDGVerVisualizacionPreguntas");
		}
		return html;
	}
	
	protected String getHTMLDGVerPreguntasAleatorias(Evaluacion eval) throws Exception {
		String html = "";
		try {
			html +=
					UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm(
						"Preguntas aleatorias", 
						eval.isPregsAleatorias() ? "Si" : "No", false, "");
			
			// The counts are listed only when random questions are on, matching the edit form
			// where they sit in the hidden div.
			if (eval.isPregsAleatorias()) {
				html +=
						UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm(
							"Cantidad de preguntas aleatorias",
							String.valueOf(eval.getCantidadPAleatorias()), 
							false, "");
	
				html += 
						UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm(
							"Cantidad de preguntas obligatorias",
							String.valueOf(eval.getCantidadPObligatorias()), 
							false, "");
			}

		} catch (Exception ee) {
			Utils.generarExcepcion(ee,getClass().getSimpleName() + ".java","getHTMLDGVerPreguntasAleatorias");
		}
		return html;
	}

	protected String getHTMLDGVerCompartirYDescripcion(Evaluacion eval) throws Exception {
		String html = "";
		try {
			
			html +=
					UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm(
						"Compartir con los usuarios",
						getHTMLVerPersonasCompartir(eval.getCompartirCon(),"verPersCompartir"),
						false,""
					);
			
			// The stored description is passed on unchanged, with no empty-value substitute,
			// unlike the editor above.
			html += UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm(
				"Descripci&oacute;n", 
				eval.getDetalles(), 
				false,
				""
			);
				
		} catch (Exception ee) {
			Utils.generarExcepcion(ee,getClass().getSimpleName() + ".java","getHTMLDGVerCompartirYDescripcion");
		}
		return html;
	}
	
	/**
	 * Delegates directly to controlEA, which this class never assigns, so it must be set before
	 * this is called.
	 */
	public void publicarOcultarEvaluacion(Long idEval, boolean publicado,String tipoEval) throws Exception {
		controlEA.mostrarOcultarEvaluacion(idEval,publicado,tipoEval);
	}

	/**
	 * Select for whether a question is random or mandatory; the current kind comes preselected.
	 */
	protected String getHTMLSelectTipoPreg(boolean isObligatoria, double punt) throws Exception {
		String html = "";
		try {
			html +=
				UtilsGetHtmlResponsivo.getHTMLElementoForm(
						false, "", "", "Tipo de Pregunta",
						PARAMETROS_PAGINAS.TIPO_PREG_ALEAT_OBLIG,
						
						TagsHTML.inputSelect(
							PARAMETROS_PAGINAS.TIPO_PREG_ALEAT_OBLIG,
							"",
							"",
							("cambiarPuntuacion("+punt+")"),
							"",
							"", false, "", false,
							UtilsGenerarHtml.genererarHtmlOpcionSelect("pregAleatoria", "Pregunta Aleatoria", !isObligatoria)
							+
							UtilsGenerarHtml.genererarHtmlOpcionSelect("pregObligatoria", "Pregunta Obligatoria", isObligatoria)),true,false,""
						);

		} catch (Exception ee) {
			Utils.generarExcepcion(ee,getClass().getSimpleName() + ".java","getHTMLSelectTipoPreg");
		}

		return html;

	}

}
