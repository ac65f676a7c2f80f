/*
 * Builds the HTML and handles the form posts for exams on a course or commission page. It covers
 * teacher listings, the header form, per-student statistics and prorogations, grading forms, the
 * student's exam list and exam-taking page, paper and PDF copies, and zip bundles of deliveries.
 * Request data comes from pagina, objects come from persistencia, and every write goes through the
 * ControlExamen held in controlE. Renderers leave lists in the HTTP session that later requests
 * read: getHTMLCodigoCorreccion stores the response ids that procesarCorreccionesExamen iterates,
 * and the question views store IDS_PREGUNTAS and TIPOS_PREGUNTAS. Most methods catch their
 * exception, pass it to Utils.generarExcepcion and return whatever they had built.
 */
package helpers.evaluacion;

import cliente.pagina.Pagina;
import comun.constantes.ACCIONES_A_REALIZAR;
import comun.constantes.ESTILOS_CSS;
import comun.constantes.ICONO_FA;
import comun.constantes.PARAMETROS_PAGINAS;
import java.util.Vector;
import persistencia.dominio.Aula;
import persistencia.dominio.Comision;
import persistencia.dominio.Examen;
import persistencia.dominio.Persona;
import server.evaluacion.ControlExamen;
import utils.TagsHTML;
import utils.Utils;
import utils.js.jQueryUIPluginsTablas;
import cliente.pagina.PaginaComision;
import cliente.pagina.PaginaCurso;
import cliente.pagina.contenido.evaluacion.ContenidoEvaluacion;
import cliente.pagina.contenido.evaluacion.alumno.ContenidoRendirExamen;
import cliente.pagina.contenido.evaluacion.docente.ContenidoCorreccion;
import cliente.pagina.contenido.evaluacion.docente.ContenidoCrearExamen;
import cliente.pagina.contenido.evaluacion.docente.ContenidoEntregasExamen;
import cliente.pagina.contenido.evaluacion.docente.ContenidoEstadisticasExamen;
import cliente.pagina.contenido.evaluacion.docente.ContenidoGestionDocente;
import cliente.pagina.contenido.evaluacion.docente.ContenidoVerExamen;
import comun.ExceptionArchivos;
import comun.ImprimirReportes;
import comun.constantes.ARCHIVO_DE;
import comun.constantes.DATOS_GENERALES;
import comun.constantes.RECURSOS;
import comun.constantes.SCRIPT_BASH;
import comun.constantes.TIPO_AULAS;
import comun.constantes.TIPO_PERMISOS;
import comun.constantes.TIPO_PREGUNTA;
import comun.constantes.TIPO_USUARIOS;
import java.io.File;
import java.sql.Timestamp;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import persistencia.dominio.Archivo;
import persistencia.dominio.AulaCompuesta;
import persistencia.dominio.CategoriaPregunta;
import persistencia.dominio.DescargaExamen;
import persistencia.dominio.ExamenFinalizado;
import persistencia.dominio.Frase;
import persistencia.dominio.PAsociacion;
import persistencia.dominio.PCompletarFrase;
import persistencia.dominio.PFormatoTabla;
import persistencia.dominio.POpcionMultiple;
import persistencia.dominio.ParticipanteComision;
import persistencia.dominio.PreguntaEx;
import persistencia.dominio.Puntuacion;
import persistencia.dominio.RespuestaEx;
import persistencia.dominio.RespuestaExOrdenOpcion;
import persistencia.dominio.SeguimientoExamen;
import server.Singleton;
import server.aula.ControlAula;
import utils.ManejoString;
import utils.ProcesosEnLinux;
import utils.UtilsGenerarHtml;
import utils.UtilsGetHtmlResponsivo;
import utils.UtilsHTML;
import utils.js.jQueryUIPlugins;
import utils.js.pdf.itext.ItextPDFSIAT;

/**
 * Exam-specific helper over HelperEvaluacion. Most methods read ids, permissions and request
 * parameters from the pagina given at construction, so the same helper gives different output on a
 * course page and on a commission page.
 */
public class HelperExamen extends HelperEvaluacion{
	/**
	 * Controller used for every exam query and update in this helper; the constructor creates it
	 * once, over the same persistencia the rest of the helper uses.
	 */
	protected ControlExamen controlE;

	public HelperExamen(Pagina pagina) {
		super(pagina);
		// Built after super(pagina) because it wraps the persistencia field that the superclass
		// makes available.
		controlE=new ControlExamen(persistencia);
	}
	
	
	/**
	 * Genera el boton y la tabla con los examenes propios y compartidos del docente.
	 * @return
	 * @throws Exception
	 */
	public String getHTMLLinkCrearEx() throws Exception {
		String html = "";
		try {
			Examen examen = null;
			// Exams this person authored or that were shared with them. An empty vector skips the
			// button and the table, so the method returns the empty string and callers can append
			// the result without checking.
			Vector examenesD = controlE.getExamenesDocente(pagina.getIdPersona());
			if(examenesD.size() > 0){					
			
				// The submenu button calls mostrarMasExamenes() in the browser; the div opened
				// below starts hidden with display:none.
				html += TagsHTML.botonSubmenu("", "", "Mis Exámenes y Exámenes Compartidos", ICONO_FA.COPIAR, "Mis Exámenes y Compartidos", "mostrarMasExamenes()", false, "Mis Exámenes y Exámenes Compartidos");
				html += "<br/><br/>";
				html += " <div id=\"misExamenesYCompartidos\" style=\"display:none\">\n";
				String[] columnas = {"Nombre","Aula","Año","Autor","En uso"};
				// Ends with ID_EXAMEN= so the table's Copiar button can append the selected row's
				// id; the COPIAR_EXAMEN action in the same URL selects the copy on the next
				// request.
				String hrefCopiar = pagina.getVistaContenido().getPathNombrePagina()+"&"+PARAMETROS_PAGINAS.ACCION_EX+"="+ACCIONES_A_REALIZAR.COPIAR_EXAMEN+"&"+PARAMETROS_PAGINAS.ID_EXAMEN+"=";
				// Script for tablaExamenes. The delete action applies the check =='No' to the "En
				// uso" column, so only rows showing No can be deleted, and it posts the id under
				// ELIMINAR_EXAMEN_EliminarTotal, the parameter eliminarExamenTotalmente reads. A
				// second button, Copiar, redirects to hrefCopiar with a confirmation text.
				html += jQueryUIPluginsTablas.getHTMLScriptTabla("tablaExamenes", true, false, true, columnas, 0, "", false, true, false, pagina.getPathRaiz(), false, false, false, false, false, false, false, "", true,jQueryUIPluginsTablas.accionJSEliminarDeUnoConVerificacion("En uso", "=='No'", pagina.getVistaContenido().getPathNombrePagina() + "&"+ PARAMETROS_PAGINAS.ACCION_EX + "_misExamenes=" + ACCIONES_A_REALIZAR.ELIMINAR_EXAMEN + "_EliminarTotal&"+ACCIONES_A_REALIZAR.ELIMINAR_EXAMEN + "_EliminarTotal=", "", "Examenes", " porque el Examen se encuentra en uso"),true,jQueryUIPluginsTablas.nuevoBoton("Copiar", jQueryUIPluginsTablas.accionJSRedireccionar("Copiar", hrefCopiar, true, "Desea efectuar una copia del examen")));
				html += "<table class=\""+ESTILOS_CSS.TABLAS+"\" id=\"tablaExamenes\"  width=\"100%\" >\n";
				html += " <thead>\n";
				html += "  <tr>\n";
				// idObj is the first column and holds the exam id that the delete and copy actions
				// read; it is not in columnas, which names only the other five headings.
				html += "    <th>idObj</th>\n";
				html += "    <th style=\"width:30%;\"><div align=\"center\">Nombre</div></th>\n";
				html += "    <th style=\"width:30%;\"><div align=\"center\">Aula</div></th>\n";
				html += "    <th style=\"width:10%;\"><div align=\"center\">Año</div></th>\n";
				html += "    <th style=\"width:16%;\"><div align=\"center\">Autor</div></th>\n";
				html += "    <th style=\"width:5%;\"><div align=\"center\">En uso</div></th>\n";
				html += "  </tr>\n";
				html += " </thead>\n";
				html += " <tbody>\n";
			
				// One row per exam, in the order the controller returned them.
				for (int i = 0; i < examenesD.size(); i++) {
					examen = (Examen) examenesD.elementAt(i);
					Aula aula=examen.getAula();
					Persona autor=examen.getPersona();
					String nombreAula="";					
					// An Aula that is also found as a Comision with the same id is a commission,
					// so its name gets the compound aula's name in front, e.g. "Course - Group 1";
					// a plain aula shows only its own name.
					Comision comision =(Comision)persistencia.getObjectoPorId("persistencia.dominio.Comision", aula.getId());
					if(comision!=null) {
						nombreAula+=aula.getAulaCompuesta().getNombre()+" - ";
					}					  
					nombreAula+=aula.getNombre();
						// "En uso" defaults to "Si". It becomes " No" only when the viewer is the
						// author and the exam is flagged eliminado, so exams shared by other
						// people show "Si" in every case.
						String elim="Si";
				   		 if(autor.getId().equals(pagina.getIdPersona())) {
					     	if(examen.isEliminado()) {
					      		elim=" No\n";
					      	}
				      	    
				    	 }
				   	// Year of the aula's creation date; the cell stays blank when that date is
				   	// null.
				   	String aulaAnio="";
				   	if(aula.getFechaCreacion()!=null){
				   		aulaAnio=Utils.anio(aula.getFechaCreacion())+"";	
				   	}
				    // Names go through escaparHTML before insertion; the id is a Long and the year
				    // a number, so they are written as they are.
				    html += "<tr class='" + ESTILOS_CSS.FILA_TABLA_DEFECTO + "' >";
					html += "<td>" + examen.getId() + "</td>";
					html += "<td>" + escaparHTML(examen.getNombre()) + "</td>";
					html += "<td>" + escaparHTML(nombreAula) + "</td>";
					html += "<td>" + aulaAnio + "</td>";
					html += "<td>" + escaparHTML(autor.getNombreYApellido()) + "</td>";
					html += "<td>"+ elim + "</td></tr>";   
				}
				
				html += " </tbody>\n";
				html += "    </table></div>\n";
			}		
		}catch (Exception ee) {
			// On failure the error is reported and the HTML built so far is still returned.
			Utils.generarExcepcion(ee, this.getClass().getSimpleName() + ".java", "getHTMLLinkCrearEx");			
		}
		return html;
	}

	/**
	 * Escapes the five HTML-significant characters one at a time, so existing entities are never
	 * double-escaped: "a&b" becomes "a&amp;b". A null text yields the literal "null", because
	 * String.valueOf(null) converts it that way.
	 */
	private static String escaparHTML(String texto) {
		String valor = String.valueOf(texto);
		StringBuilder sb = new StringBuilder(valor.length());
		// Each character is appended once, replaced by its entity when it is one of the five
		// listed; a<b becomes a&lt;b and plain letters pass unchanged.
		for (int i = 0; i < valor.length(); i++) {
			char c = valor.charAt(i);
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
	

	
/*
	encabezado - configuracion del examen
*/

	public String getHTMLEncabezadoExamen(Long idExamenInsertado) throws Exception
	{
		// Two modes. With idExamenInsertado null it builds the editable header form, for a new
		// exam or for the one named by ID_EXAMEN; otherwise it shows the exam that was just saved,
		// read-only, with a Modificar Datos button.
		String html 	= new String("");
		try
		{	
			if (idExamenInsertado==null){
				Examen examen;
				String idExamen = pagina.getParameter( PARAMETROS_PAGINAS.ID_EXAMEN );
				boolean esNuevo	= false;
				// The parameter may arrive as the literal text "null", which is treated like a
				// missing id, so a new exam with defaults is built.
				if (idExamen!=null && idExamen.compareTo("null")!=0)
				{
					examen 		= (Examen)persistencia.getObjectoPorId("persistencia.dominio.Examen",new Long(idExamen) );
				}else{	//se crea un examen "por defecto".
					// Defaults for a new exam: opens now, closes 24 hours later, grades visible
					// one second after closing, timed at 2 hours with a 5-minute warning, pass
					// mark 6.0, sequential order, automatic delivery at the deadline, one random
					// question and no mandatory ones, and aula level only on a course page.
					examen 		= new Examen();
					examen.setNombre( "" ); 
					examen.setPublicacionAutomatica(true); 
					examen.setFechaHoraInicio(Utils.hoySqlDate()); 
					examen.setMostrarRtasAlumno(true); 
					examen.setFechaHoraFin(Utils.hoySqlDate24Horas());
					// The default closing time plus 1000 ms, so grades become visible one second
					// after the exam closes.
					Timestamp verNotas = new Timestamp(Utils.hoySqlDate24Horas().getTime()+1000); // mas 1 segundo
					examen.setVerNotasDesde( verNotas );// le agregamos 1seg al cierre del examen para que pueda ver la nota.
					// Only the hour, minute and second fields of these Timestamps carry the
					// duration and the warning time; the date fields are zero.
					examen.setDuracion(new Timestamp(0,0,0, 2, 0, 0, 0)); //2hrs de duracion.
					examen.setTpoAdvertencia(new Timestamp(0,0,0, 0, 5, 0, 0)); //5min, 0seg.
					examen.setDetalles("Si desea puede agregar aqu&iacute; una descripci&oacute;n inicial del examen"); 
					examen.setNota( 6.0 );//para aprobar.
					examen.setEliminado(false); 
					examen.setTemporizado(true);
					examen.setEntregaAutomaticaFecha(true);
					examen.setOrdenSecuencial(true);
					// Starts with an empty sharing set, which the sharing block below reads.
					examen.setCompartirCon(new HashSet<>());
					examen.setConPregCategorias(false);
					examen.setGenerarEvento(true);
					examen.setCantidadPAleatorias(1);
					examen.setCantidadPObligatorias(0);
					// True only when the page is a PaginaCurso; a new exam created from a
					// commission page belongs to that commission.
					examen.setEnNivelAula(pagina instanceof PaginaCurso);
					examen.setEditarDesdeComision(false);
					
					esNuevo	= true;
				}
				
				
				html+="<fieldset>\n";
				html+="<legend>Datos Generales del Examen</legend>\n";
					// Multipart POST back to the current content page; ValidarCabEx() runs in the
					// browser and returning false cancels the submit.
					html+="<form name=\"configEx\" id=\"configEx\" enctype=\"multipart/form-data\" method=\"post\" action=\""+ pagina.getVistaContenido().getPathNombrePagina()+"\"  onsubmit=\"return ValidarCabEx()\" >\n";
						// The evaluation id is echoed only when editing an existing exam.
						if (idExamen!=null && idExamen.compareTo("null")!=0)
							html+=TagsHTML.inputHidden( PARAMETROS_PAGINAS.ID_EVALUACION,"", idExamen );
						// TipoAula tells agregarModificarCabeceraEx whether to file the exam under
						// the course aula id or under the commission id.
						String tipo = TIPO_AULAS.CURSO;
						if(pagina instanceof PaginaComision)
							tipo = TIPO_AULAS.COMISION;
						html+=TagsHTML.inputHidden("TipoAula" ,"", tipo);

                                                // Name field, at most 255 characters, with the
                                                // exam's current name or empty for a new one.
                                                html+=UtilsGetHtmlResponsivo.getHTMLElementoForm( 
																	false, 
									 								"", 
									 								"", 
									 								"Nombre", 
										  							PARAMETROS_PAGINAS.NOMBRE_EXAMEN, 
										  							TagsHTML.inputText(PARAMETROS_PAGINAS.NOMBRE_EXAMEN, "", 
										  												examen.getNombre() , "", "255", "T&iacute;tulo del Examen", true, "", false, false), 
										  							false, 
										  							false, 
										"");
                                                // Blocks from the shared evaluation builders, each
                                                // given "examen" as the kind; the publication-dates
                                                // block also receives true and esNuevo.
                                                html+=getHTMLDGEdicionEditarDesdeComision(examen,"examen");
                                                html+=getHTMLDGEdicionFechasDePublicacion(examen, true, esNuevo, "examen");
                                                html+=getHTMLEdicionCierreAutomatico(examen, "examen");
                                                
												
												// The duration block shows only for timed exams. The
												// warning block shows when the exam is timed or
												// closes automatically at its deadline, because
												// either one can end an attempt.
												String displayDuracion 		= (examen.isTemporizado())?"block":"none";
												String displayAdvertencia 	= (examen.isTemporizado() || examen.isEntregaAutomaticaFecha())?"block":"none";
												String displayTemporizar	= "" ;
												
												// The Temporizar checkbox wrapper is hidden for a
												// new exam and for an exam that is already timed, so
												// it is visible only when editing an untimed exam.
												if (idExamen==null || idExamen.compareTo("null")==0){
													displayTemporizar	= "style=\"display:none\"";
												}else{
													if (examen.isTemporizado()){
														displayTemporizar	= "style=\"display:none\"";
													}
												}
												
												html+=" <div "+displayTemporizar+"  >\n";
												html+=UtilsGetHtmlResponsivo.getHTMLElementoForm( 
																					true, 
													  								"",
													  								textoAyuda("examen", PARAMETROS_PAGINAS.TEMPORIZAR), 
													  								"Duraci&oacute;n", 
													  								PARAMETROS_PAGINAS.TEMPORIZAR, 
													  								TagsHTML.inputCheckbox(PARAMETROS_PAGINAS.TEMPORIZAR, "", "verdadero", "", "", 
													  										"mostrarDatos();", "", examen.isTemporizado() , "", false, "Si."), 
													  								true, 
													  								false, 
													  								"");
												html+=" </div>";
													  								
												 // Duration block with id divTiempoDuracion; the
												 // script below attaches a time picker to
												 // HORA_DURACION.
												 html+=" <div style=\"display:"+displayDuracion+"\" id=\"divTiempoDuracion\" >\n";
													html+=jQueryUIPlugins.getHTMLScriptHora( PARAMETROS_PAGINAS.HORA_DURACION, 
																				examen.getDuracion(), 
																				false );
													// Current duration as text for the hh:mm field.
													String duracion = Utils.getHoraTimestamp( examen.getDuracion() );
													html+=UtilsGetHtmlResponsivo.getHTMLElementoForm( 
																				true, 
												  								"",
												  								textoAyuda("examen", PARAMETROS_PAGINAS.TEMPORIZAR), 
												  								"Limite de tiempo", 
												  								PARAMETROS_PAGINAS.HORA_DURACION, 
												  								TagsHTML.inputTextFecha(PARAMETROS_PAGINAS.HORA_DURACION , "", duracion, false, false, false),
												  								true, 
												  								false, 
												  								"(hh:mm)");

												html+=" </div>";

												// Warning block with id divTiempoAdv, shown by the
												// rule computed above.
												html+=" <div style=\"display:"+displayAdvertencia+"\" id=\"divTiempoAdv\" >\n";
													html+=jQueryUIPlugins.getHTMLScriptHora( PARAMETROS_PAGINAS.HORA_ADVERTENCIA, 
																				examen.getTpoAdvertencia(), 
																				true );
													// Seconds are zero-padded and appended to the
													// hour-and-minute text, giving hh:mm:ss; a 7-second
													// part becomes "07".
													int seg 		= examen.getTpoAdvertencia().getSeconds();
													String segundos	= String.valueOf(seg);
													if(seg < 10)
														segundos = "0"+String.valueOf(seg);
													String advertencia = Utils.getHoraTimestamp( examen.getTpoAdvertencia() )+":"+segundos;
													html+=UtilsGetHtmlResponsivo.getHTMLElementoForm( 
																				false, 
												  								"",
												  								"", 
												  								"Avisarle al alumno", 
												  								PARAMETROS_PAGINAS.HORA_ADVERTENCIA, 
												  								TagsHTML.inputTextFecha(PARAMETROS_PAGINAS.HORA_ADVERTENCIA, "", advertencia, false, false, false),
												  								true, 
												  								false, 
												  								"(hh:mm:ss)");
	
												html+=" </div>";
												
												
									    		// Pass mark text field, at most five characters,
									    		// with the 1-to-10 scale hint.
									    		html+=UtilsGetHtmlResponsivo.getHTMLElementoForm( 
										    								true,
											    		 					"",
												    		 				textoAyuda("examen", PARAMETROS_PAGINAS.NOTA_APROBAR), 
												    		 				"Nota para aprobar", 
			  																PARAMETROS_PAGINAS.NOTA_APROBAR, 
			  																TagsHTML.inputText( PARAMETROS_PAGINAS.NOTA_APROBAR, 
			  																					"", 
			  																					String.valueOf(examen.getNota()), 
			  																					"", 
			  																					"5", 
			  																					"", 
			  																					false, 
			  																					"", 
			  																					false, 
			  																					false ),
			  																true, 
			  																false, 
			  																"Escala: 1 a 10");

									    		
									    		// Date and time of grade visibility, formatted here
									    		// before the picker script below is built.
									    		String fecVND = Utils.getStrSqlDate(examen.getVerNotasDesde());
									    		String horaVND = Utils.getHoraTimestamp(examen.getVerNotasDesde()); 
												
										    	// For a new exam the picker gets a date one day
										    	// before the visibility date as its third argument;
										    	// an existing exam passes null there.
										    	if(esNuevo){
										    		Date verNotas = examen.getVerNotasDesde();
										    		verNotas.setDate(verNotas.getDate()-1);
													html+=jQueryUIPlugins.getHTMLScriptFechaYHora( PARAMETROS_PAGINAS.VER_NOTAS_DESDE, 
		  																                   examen.getVerNotasDesde(), 
		  																                   verNotas, null);													
										    	}else{
										    		html+=jQueryUIPlugins.getHTMLScriptFechaYHora( PARAMETROS_PAGINAS.VER_NOTAS_DESDE, 
		  																                   examen.getVerNotasDesde(), 
		  																                   null, null);
										    	}
										    			
									    		html+=UtilsGetHtmlResponsivo.getHTMLElementoForm( 
										    								true,
											    		 					"",
												    		 				textoAyuda("examen", PARAMETROS_PAGINAS.VER_NOTAS_DESDE), 
												    		 				"Ver notas desde", 
			  																PARAMETROS_PAGINAS.VER_NOTAS_DESDE, 
			  																TagsHTML.inputTextFecha(PARAMETROS_PAGINAS.VER_NOTAS_DESDE , 
																									"", 
																									fecVND+" "+horaVND, 
																									false, 
																									false, 
																									false),
			  																true, 
			  																false, 
			  																"");
												
												// Checkbox posting "verdadero" when correct answers
												// may be shown to students.
												html+=UtilsGetHtmlResponsivo.getHTMLElementoForm( 
											  										true,
											  										"",
									  												textoAyuda("examen", PARAMETROS_PAGINAS.MOSTRAR_RTAS_ALUMNO), 
									  												"Mostrar respuestas correctas al alumno", 
															 						PARAMETROS_PAGINAS.MOSTRAR_RTAS_ALUMNO, 
									  												TagsHTML.inputCheckbox(PARAMETROS_PAGINAS.MOSTRAR_RTAS_ALUMNO, "", "verdadero", "", "", "", "", 
									  														examen.isMostrarRtasAlumno(), "", false, "Si."), 
							  										true, false, "");
												
												// Question display order and random-question
												// settings come from the shared evaluation builders.
												html+=getHTMLDGEdicionVisualizacionPreguntas(examen, "examen");
												
												html+=getHTMLDGEdicionPreguntasAleatorias(examen, "examen");
											
												// The student table is visible only when the exam is
												// restricted to some students; mostrarAlumnos(this)
												// on the select toggles it in the browser.
												String mostrarTablaAlumnos = "none"; 
												if(examen.isAlcanceAlgunos())
													mostrarTablaAlumnos = "block";
												
												String htmlTablaAlgunos = " <div style=\"display:"+mostrarTablaAlumnos+"\" id=\"listadoAlumnos\">\n";
												
												// idExamen may be null here; the table then lists
												// the students with no box checked.
												htmlTablaAlgunos += getHTMLTablaAlgunosAlumnos(idExamen);
												
												htmlTablaAlgunos +="</div>";
												html+=UtilsGetHtmlResponsivo.getHTMLElementoForm( 
											  		true, 
											  		"", 
											  		textoAyuda("examen", PARAMETROS_PAGINAS.ALCANCE_EXAMEN ), 
											  		"Alcance", 
													PARAMETROS_PAGINAS.ALCANCE_EXAMEN, 
													TagsHTML.inputSelect(
															PARAMETROS_PAGINAS.ALCANCE_EXAMEN, 
															"",
															"",
															"mostrarAlumnos(this)",
															"",
															"", 
															true, 
															"", 
															false, 
															"<option value=\"Todos\" "+((examen.isAlcanceAlgunos())?"":"selected=\"selected\"")+" >Para todos los alumnos</option>\n" +
															"<option value=\"Algunos\" "+((examen.isAlcanceAlgunos())?"selected=\"selected\"":"")+">Para algunos alumnos</option>\n"
															)
													+
													htmlTablaAlgunos, 
													false, 
													false, 
													""
									    		);
												
												//Compartir con (Usuario)
												html+=getHTMLDGEdicionCompartirYDescripcion(examen, "examen");
												
												String accion_ex;
										        // A present id selects the modify action and is
										        // echoed back as ID_EXAMEN; a missing id selects the
										        // add action, which creates the exam.
										        if(idExamen!=null){													
													accion_ex = ACCIONES_A_REALIZAR.MODIFICAR_CAB_EXAMEN;
													html+=TagsHTML.inputHidden( PARAMETROS_PAGINAS.ID_EXAMEN , "", idExamen );
												}else
													accion_ex = ACCIONES_A_REALIZAR.AGREGAR_CAB_EXAMEN;
										        
										        // ACCION_EX tells the receiving page which of the
										        // two actions to run.
										        html+=TagsHTML.inputHidden( PARAMETROS_PAGINAS.ACCION_EX , "", accion_ex );
										        
										        // Cancel goes back to the teacher management page
										        // without posting.
										        ContenidoEvaluacion volver = new ContenidoGestionDocente(pagina);
																	             
									            String clickVolver= "MM_goToURL('parent','"+volver.getPathNombrePagina()+"')";
									            html+= UtilsGetHtmlResponsivo.getHTMLDosBotonesIguales(
								            			"<input name=\"BTN_CrearEA20\" type=\"button\" class=\""+ESTILOS_CSS.BOTON_FORMULARIO_CANCELAR+"\"id=\"BTN_CrearEA20\" value=\"      Cancelar      \" onclick=\""+clickVolver+"\"/>",
	                                                    "      <input name=\"aceptarConfigEx\" type=\"submit\" class=\""+ESTILOS_CSS.BOTON_FORMULARIO_ENVIAR+"\" id=\"aceptarConfigEx\" value=\"      Guardar Datos      \"/>");
								                
								                
									html+="</form>\n";
								html+="</fieldset>\n <br/>\n";
								
								// Ventana modal para búsqueda de persona
								html +=UtilsGetHtmlResponsivo.getHTMLVentanaModalActualizaAjax("modalBuscarPersona",
										"Selección de persona" ,"divActualizarBusquedaPersona");
			}else{
				// Read-only branch used right after the header was saved; the exam is reloaded by
				// that id.
				Examen examen 		= (Examen)persistencia.getObjectoPorId("persistencia.dominio.Examen",idExamenInsertado );
				html+="<fieldset>\n";
				html+="<legend>Datos Generales del Examen</legend>\n";
					html+="<form name=\"configEx\" id=\"configEx\" enctype=\"multipart/form-data\" method=\"post\" action=\""+ pagina.getVistaContenido().getPathNombrePagina()+"\">\n";
	 				// Both ID_EVALUACION and ID_EXAMEN carry the same id, so either name finds it
	 				// on the next request.
	 				html+=TagsHTML.inputHidden( PARAMETROS_PAGINAS.ID_EVALUACION, "", idExamenInsertado.toString() );
					// true adds the notice that the dates are tentative until the exam is
					// published.
					html+=getHTMLDatosGeneralesExamenLectura(examen, true);
	 				html+=TagsHTML.inputHidden( PARAMETROS_PAGINAS.ID_EXAMEN, "", idExamenInsertado.toString() );
	 				// ap_btn_modif=yes marks that this post came from the Modificar Datos button.
	 				html+=TagsHTML.inputHidden("ap_btn_modif","", "yes" );
	                html+="    <center><input name=\"configEx\" type=\"submit\" class=\""+ESTILOS_CSS.BOTON_FORMULARIO_AUXILIAR+"\" id=\"configEx\" value=\"      Modificar Datos      \"/></center><br/>\n";

					html+="</form>\n";
				html+="</fieldset>\n <br/>\n";
			}
			
	    	
		}catch (Exception ee){ Utils.generarExcepcion(ee, getClass().getSimpleName()+".java", "getHTMLEncabezadoExamen"); }
		    return ( html );
		}

	
/**
 * Checkbox table for choosing which students an exam is meant for. Each row is a student, and
 * after the checkbox and name there is one column per other published exam of the aula whose
 * grades are already visible, showing that student's result.
 */
public String getHTMLTablaAlgunosAlumnos(String idExamen) throws Exception{
		
String html ="";
		
		try{			
			Examen examen=null;
			// For a new exam, with no id or "null", examen stays null and no box is pre-checked.
			if (idExamen!=null && idExamen.compareTo("null")!=0){
				examen=(Examen)persistencia.getObjectoPorId("persistencia.dominio.Examen", new Long(idExamen));
			}
			
					// Table script with no named columns, ordered by column index 1.
					html+=jQueryUIPluginsTablas.getHTMLScriptTabla("tablaAlumnos", false,false, false, new String[0], 1,"",
							true, true, false, pagina.getPathRaiz(),false,false,false,false,false,false, false, "", false, "", false, "");
					
					html+="<br/><table class=\""+ESTILOS_CSS.TABLAS_COMPRIMIDA+"\" id=\"tablaAlumnos\"  width=\"100%\" >";	
					html+=" <thead>\n";
					html+="<tr><th>&nbsp;</th><th>ALUMNO</th>";
					
					// Query filter: published, not deleted exams whose grades are already visible;
					// fechaHoy is bound below as a declared parameter, and the aula clause is
					// appended per page type.
					String filtro="publicado == true && eliminado == false && verNotasDesde < fechaHoy ";
					String filtroCom = "";
					
					// Commission page: exams of the aula or of this commission, e.g. "&& (aula.id
					// == 5 || aula.id == 7) ".
					if (pagina instanceof PaginaComision){
						filtro+="&& (aula.id == "+pagina.getIdAula()+" || aula.id == "+pagina.getIdComision()+") ";
					}else if (pagina instanceof PaginaCurso){
						// Course page: the aula is read as a compound aula so that its commissions
						// can be added to the filter.
						AulaCompuesta aulac = (AulaCompuesta)persistencia.getObjectoPorId("persistencia.dominio.Aula", pagina.getIdAula());
						Object [] comisiones = aulac.getAulas().toArray();
						for (int i = 0; i < comisiones.length; i++) {
							Comision com = (Comision) comisiones[i];
							// For commissions 7 and 8 this builds "aula.id == 7 || aula.id == 8";
							// the separator is left out after the last one.
							filtroCom+="aula.id == "+com.getId()+(i < comisiones.length-1?" || ":"");
						}
						// With commissions the clause is "(aula.id == 5 || aula.id == 7 || aula.id
						// == 8)"; with none it is just "(aula.id == 5)".
						filtro+="&& (aula.id == "+pagina.getIdAula()+(filtroCom.length()>0?" || "+filtroCom:"")+") ";
					}else{
						// Any other page type filters by the aula id alone.
						filtro+="&& aula.id == "+pagina.getIdAula();
					}						
					// The same Timestamp serves the query and, later, the redo check for each
					// cell.
					java.sql.Timestamp fechaHoy=Utils.hoySqlDate();					
					String parametros = "java.sql.Timestamp fechaHoy";
					// Exams sorted by upper-cased name, so case does not affect order; each
					// becomes one header column.
					java.util.Vector examenes=persistencia.getObjectosPorClase("persistencia.dominio.Examen", "nombre.toUpperCase() ascending", filtro,  "", parametros , fechaHoy ,null,null);
					for (int j = 0; j < examenes.size(); j++) {						
						Examen ex=(Examen)examenes.elementAt(j);
						html+="<th>"+ escaparHTML(ex.getNombre())+"</th>";
					}
					html+="</tr>";					
					html+=" </thead>\n";
				
				
					java.util.Vector alumnos= new java.util.Vector();
					ControlAula controlAula= new ControlAula(persistencia);
					
				// Students of the commission on a commission page, students of the whole aula
				// otherwise.
				if (pagina instanceof PaginaComision){
					alumnos=controlAula.getPersonasParticipanteComision(pagina.getIdComision(), TIPO_USUARIOS.ALUMNO);
				}else{
					alumnos=controlAula.getPersonasParticipanteAula(pagina.getIdAula(), TIPO_USUARIOS.ALUMNO, null);
				}
				
				for (int i=0; i<alumnos.size();i++){
					Persona persona=(Persona)alumnos.elementAt(i);
				
				    String checked="";    											
					
					// Pre-checks the box when the student is already in the exam's list; the loop
					// stops at the first match.
					if (examen!=null){
						java.util.Iterator it=examen.getAlumnos().iterator();
						while (it.hasNext() && checked.length()==0){
							Persona pers=(Persona)it.next();
							if (persona.getId().equals(pers.getId())){
								checked="checked";
							}
						}
				    }
		
					html+="<tr class='"+ESTILOS_CSS.FILA_TABLA_DEFECTO+"'>";
					// The checkbox posts the person id under CHECKBOX_INTEGRANTES_DE_LA_COMISION.
					html+="<td><input name=\""+PARAMETROS_PAGINAS.CHECKBOX_INTEGRANTES_DE_LA_COMISION+"\" type=\"checkbox\" "+
					checked+" value=\""+persona.getId()+"\"></td>"+"<td>"+escaparHTML(persona.getNombreYApellido())+"</td>";	
					
					// One result cell per exam column, in the header's order.
					for (int j = 0; j < examenes.size(); j++) {						
						Examen ex=(Examen)examenes.elementAt(j);						
						
						// The student's active delivery for this exam, null when there is none.
						ExamenFinalizado rendimAlumno=controlE.getExamenFinalizadoAlumnoActivo(persona.getId(), ex.getId());
						// A correct finish shows the grade, with an asterisk while grading is
						// pending; an unfinished record shows "A rehacer" only when it is a redo
						// whose window passed without delivery.
						if (rendimAlumno!=null){
							if (rendimAlumno.FinalizadoCorrectamente()){
								if (rendimAlumno.getCorregido()){
									html+="    <td><center> "+rendimAlumno.getNotaFinal()+ " </center></td>\n";
								}else{
									html+="    <td><center> "+rendimAlumno.getNotaFinal()+" <a title=\"Pendiente de calificación\">*</a></center></td>\n";
								}
							}else{
								if (rendimAlumno.rehacerSinEntregar(fechaHoy)){
								  	html+="    <td > A rehacer "+ "Sin iniciar" +" </td>\n";							
								}	
							}
							// An incomplete delivery shows its grade with an asterisk whose title
							// says the exam was incomplete and whether grading is still pending.
							if (rendimAlumno.getEstadoEx()!=null && rendimAlumno.getEstadoEx().compareTo("Incompleto")==0){
								if (rendimAlumno.getCorregido()){
									html+="    <td><center>"+rendimAlumno.getNotaFinal()+" <a title=\"Examen Incompleto\">*</a></center></td>";
								}else{
									html+="    <td><center> "+rendimAlumno.getNotaFinal()+" <a title=\"Pendiente de calificación. Examen Incompleto\">*</a></center></td>";
								}
							}	
							
						}else{
			    			   // no realizo ninguno; puede que no tenga que rendir ninguno
								if (!ex.getAula().getId().equals(pagina.getIdAula())){
									
			    			    	// The exam belongs to a different aula, a commission, so the
			    			    	// student must be a participant there; non-members get "No
			    			    	// pertenece a la comision".
			    			    	ParticipanteComision paCom=controlAula.getParticipanteComision(ex.getAula().getId(), persona.getId());
			    			    	
			    			    	
			    			    	if (paCom!=null){
			    			    		// Restricted exams expect only listed students: listed
			    			    		// ones show "Sin iniciar", others "No corresponde
			    			    		// entregar"; unrestricted ones show "Sin iniciar".
			    			    		if (ex.isAlcanceAlgunos()){
			    			    			boolean existe=false;
			    			    			java.util.Iterator it=ex.getAlumnos().iterator();
			    			    			while (it.hasNext() && !existe){
			    			    				Persona p=(Persona)it.next();
			    			    				if (p.getId().equals(persona.getId())){
			    			    					existe=true;
			    			    				}
			    			    			}
			    			    			if (existe){
			    			    				//no realizo el examen..tiene configurado el examen y esta en la lista de participantes
			    			    			    html+="<td>Sin iniciar</td>";
			    			    			}else{
			    			    				//no realizo el examen por que no tiene configurado el examen
				    			    		    html+="<td>No corresponde entregar</td>";
			    			    			}
			    			    		}else{
			    			    			//no realizo el examen..y tiene configurado el examen
			    			    			html+="<td>Sin iniciar</td>";
			    			    		}
			    			    		
			    			    	}else{
			    			    		//no pertenece a la comision por lo tanto no corresponde la entrega.
			    			    		html+="<td>No pertenece a la comision</td>";
			    			    	}
						    	}else{
					    			// Exam of the page's own aula: every student belongs, so only
					    			// the restriction list decides between "Sin iniciar" and "No
					    			// corresponde entregar".
					    			if (ex.isAlcanceAlgunos()){
				    			    			boolean existe=false;
				    			    			java.util.Iterator it=ex.getAlumnos().iterator();
				    			    			while (it.hasNext() && !existe){
				    			    				Persona p=(Persona)it.next();
				    			    				if (p.getId().equals(persona.getId())){
				    			    					existe=true;
				    			    				}
				    			    			}
				    			    			if (existe){
				    			    				//no realizo el examen..tiene configurado el examen y esta en la lista de participantes
				    			    			    html+="<td>Sin iniciar</td>";
				    			    			}else{
				    			    				//no realizo el examen por que no tiene configurado el examen
					    			    		    html+="<td>No corresponde entregar</td>";
				    			    			}
				    			    		}else{
				    			    			//no realizo el examen..y tiene configurado el examen
				    			    			html+="<td>Sin iniciar</td>";
				    			    		}
						    	}
			    		   
						}
	
					}
				
					html+="</tr>";
				}
				html+="</table> <br/>";
			
}catch(Exception ee){ Utils.generarExcepcion(ee,this.getClass().getSimpleName()+".java","recuadroAlgunosAlumnos");}
		
		return html;
		
	}

	
	/**
	 * Teacher listing of exams: a help notice, a Crear Examen button, a table with dates,
	 * duration, state and scope per exam, and for writers the own and shared exams table. permiso
	 * decides editing rights.
	 */
	public String getHTMLTablaExamenes(String permiso) throws Exception{
		String html="";
		try{
			// Writers get edit links, the Eliminar column and the own and shared exams table at
			// the end.
			boolean escr=permiso.compareTo(TIPO_PERMISOS.ESCRITURA)==0;
			// Named anchor, so links ending in #Examenes, like the hide link below, land back on
			// this section.
			html+="<a name=\"Examenes\" id=\"Examenes\"></a>"; 
			html+="<fieldset>\n";
			html+="<legend>Ex&aacute;menes</legend>\n";
			String infoHelp="Los Ex&aacute;menes tienen como objetivo comprobar, por parte del docente, los conocimientos que poseen los alumnos sobre un "+
					"determinado tema. <br/>En la sección de Notas por cada alumno se podrá calificar el examen si fuera necesario, "+
					"se podrá observar la nota obtenida, las respuestas brindadas, y datos estadísticos respecto a la realización del examen. "+
					"También se puede descargar una versión impresa para alumnos que no pudieran efectuar el examen de manera online.";

			html+=UtilsGetHtmlResponsivo.getHTMLAlertaCerrarMensajeInfo("Información de examenes",infoHelp);
			//btn nuevo archivo
			ContenidoCrearExamen contenidoCrearExamen=new ContenidoCrearExamen(pagina);
			html+=TagsHTML.botonSubmenu("", "","Crear Examen" , ICONO_FA.NUEVO_ARCHIVO, "Crear Examen", "MM_goToURL('parent','"+contenidoCrearExamen.getPathNombrePagina()+"')", false,"Crear Examen");
			html+="<br/><br/>";
			
			// On a commission page the list holds aula-level exams first and then the commission's
			// own; on a course page only the aula's exams.
			Long idAula=pagina.getIdAula();
			Vector exams=new Vector();
			if ( pagina instanceof PaginaComision){
				idAula=pagina.getIdComision();
				exams=controlE.getExamenesAula(pagina.getIdAula()); //examenes de todo el aula
			}
			exams.addAll( controlE.getExamenes( idAula ));
			if (exams.size()>0){ 
				html+="<ul class=\"leyendaDestacada\"><li class=\"iconoinfo\" style=\"background:"+ESTILOS_CSS.COLOR_GRIS+";\"><label>Examenes NO Publicados</label></li>\n" +
						"</ul>\n";
				String[] columnas={"Nombre","Fecha Inicio","Fecha L&iacute;mite","Duración","Estado","Alcance","Eliminar"};
				// Read-only users lose the last column name, matching the Eliminar header that is
				// written only for writers.
				if(!escr) columnas=java.util.Arrays.copyOf(columnas, columnas.length-1);
				// Columns 2 and 3, start and limit date when idObj is column 0, sort as day-first
				// dates.
				String ordenTipo=" { \"type\": \"date-euro\", targets: 2 },{ \"type\": \"date-euro\", targets: 3 }";
				ContenidoEstadisticasExamen notas=new ContenidoEstadisticasExamen(pagina);
				// Ends with ID_EVALUACION= so the Notas button appends the selected exam id.
				String hrefNotas=notas.getPathNombrePagina()+"&"+PARAMETROS_PAGINAS.ID_EVALUACION+"=";
				// Delete URL whose ELIMINAR_EXAMEN parameter receives the row id, which
				// eliminarExamen reads; the action applies =='Si' to the Eliminar column.
				String paginaEliminar=pagina.getVistaContenido().getPathNombrePagina()+
						"&"+PARAMETROS_PAGINAS.ACCION_EX+"="+ACCIONES_A_REALIZAR.ELIMINAR_EXAMEN+"&"+
						ACCIONES_A_REALIZAR.ELIMINAR_EXAMEN+"=";
		        html+=jQueryUIPluginsTablas.getHTMLScriptTabla("examen", true, false, true, columnas, 2, 
		        		ordenTipo , false, true, false, pagina.getPathRaiz(), false, false, false, false, false, false, false, "",escr, 
		        		jQueryUIPluginsTablas.accionJSEliminarDeUnoConVerificacion("Eliminar", "=='Si'", paginaEliminar, "", "Examenes", ""), true,
		        		jQueryUIPluginsTablas.nuevoBoton("Notas", jQueryUIPluginsTablas.accionJSRedireccionar("visualizar las notas", hrefNotas,false, "")));
		        html+="<table class=\""+ESTILOS_CSS.TABLAS+"\" id=\"examen\"  width=\"100%\" >\n";
			
				html+=" <thead>\n";
				html+="  <tr>\n";
				html+="    <th width=\"27%\">idObj</th>\n";
				html+="    <th width=\"27%\">Nombre</th>\n";
				html+="    <th width=\"15%\">Fecha Inicio</th>\n";
				html+="    <th width=\"15%\">Fecha L&iacute;mite</th>\n";
				html+="    <th width=\"15%\">Duración</th>\n";
				html+="    <th width=\"20%\">Estado</th>\n";
				html+="    <th width=\"12%\">Alcance</th>\n";
				if (escr) html+="    <th width=\"5%\">Eliminar</th>\n";
				html+="  </tr>\n";
				html+=" </thead>\n";
				html+=" <tbody>\n";
				Date hoy=new Date();
				// Loaded for Utils.sePuedeEliminar, which decides the Eliminar cell of each row.
				AulaCompuesta aula=(AulaCompuesta) persistencia.getObjectoPorId("persistencia.dominio.AulaCompuesta",pagina.getIdAula());
				for (int i=0;i<exams.size();i++){
					Examen examen=(Examen)exams.elementAt(i);
					String estiloFila=ESTILOS_CSS.FILA_TABLA_DEFECTO;
					// Unpublished exams get the grey row style that the legend above explains.
					if (!examen.isPublicado()) estiloFila=ESTILOS_CSS.FILA_TABLA_GRIS;
					html+="  <tr class=\""+estiloFila+"\" >\n";
					html+="    <td>"+examen.getId()+"</td>";
					html+="    <td>";
					// Name shortened by ManejoString.reduceNombre with limit 40, then escaped.
					String nombrEx=escaparHTML(ManejoString.reduceNombre(examen.getNombre(), 40));
					boolean modoEdicion=escr;
					//si soy docente comisión
					if(escr && pagina instanceof PaginaComision){
						if (examen.isEnNivelAula() && !examen.isEditarDesdeComision() )
							modoEdicion=false;
					}
					String duracion="";
					// Duration as two-digit hours and minutes: 1 hour 5 minutes gives "01 hr. 05
					// min."; an untimed exam shows "Sin tiempo limite".
					if (examen.isTemporizado())	{
						String hrD=String.valueOf(examen.getDuracion().getHours()); 
						String minD=String.valueOf(examen.getDuracion().getMinutes());  
						if (examen.getDuracion().getHours()<10) hrD="0"+examen.getDuracion().getHours();
						if (examen.getDuracion().getMinutes()<10) minD="0"+examen.getDuracion().getMinutes();
						duracion+=hrD+" hr. "+minD+" min. \n";
					}
					else duracion+=" Sin tiempo limite\n";
					if (modoEdicion){ //DOCENTE CON EDICION
						// Published and editable: the name opens the management view in write
						// mode, and the state shows how many attempts exist, e.g. "Publicado(12)".
						if (examen.isPublicado()){
							int cantRealiz=controlE.cantidadRealizacionesExamen(examen.getId());
							ContenidoGestionDocente contenidoVerEx = new ContenidoGestionDocente(pagina);
							html+="<a href=\""+contenidoVerEx.getPathNombrePagina()+"&"+PARAMETROS_PAGINAS.ID_EVALUACION+"="+examen.getId()+
									"&exAutoex=true"+"&vistaEvaluacion=DocenteEscritura\" class=\"hipertexto\">";
							html+=nombrEx+"</a></td>\n";	
							// The start date is shown only with automatic publication; manual
							// publication leaves the cell blank.
							if (examen.isPublicacionAutomatica())
								 html+="    <td>"+Utils.getStrSqlDate(examen.getFechaHoraInicio())+" "+Utils.getHoraTimestamp(examen.getFechaHoraInicio())+"</td>\n";		
							else
								html+="<td>&nbsp;</td>";
							html+="    <td>"+Utils.getStrSqlDate(examen.getFechaHoraFin())+" "+Utils.getHoraTimestamp(examen.getFechaHoraFin())+"</td>\n";
							html+="    <td>"+duracion+"</td>";
							// Before the deadline, a published exam that no student finished can
							// go back to draft through the OCULTAR_EXAMEN link; once anyone
							// finished, or after the deadline, the state is plain text with a blue
							// icon.
							if (examen.getFechaHoraFin().after(hoy)){
								if (controlE.hayExamenesFinalizadosAlumno(examen.getId())){ //para ocultar se debe evluar la cantidad de alumnos q lo 
									//rindieron (si no lo rindio nadie se puede ocultar, si uno o mas alumnos lo finalizaron no se puede)	
									html+="    <td>"+
											TagsHTML.iconoDoble(ICONO_FA.NUEVO_ARCHIVO, ICONO_FA.ALUMNOS, "black", "blue")+
											"&nbsp;&nbsp;&nbsp;Publicado("+cantRealiz+")  </td>\n";
								}
								else{
									// IdEvalPublOcult carries the exam id, and #Examenes returns
									// to this section after the request.
									String href =pagina.getVistaContenido().getPathNombrePagina()+
											"&"+PARAMETROS_PAGINAS.ACCION_EX+"="+ACCIONES_A_REALIZAR.OCULTAR_EXAMEN+"&IdEvalPublOcult="+examen.getId()+"#Examenes";
									html+="    <td>\n";
									html+="      <a href=\""+href+"\">"+
											TagsHTML.iconoDoble(ICONO_FA.NUEVO_ARCHIVO, ICONO_FA.ALUMNOS, "black", "green")+"</a>\n";
									html+="      <a href=\""+href+
											"\" class=\"hipertexto\" style=\"color:#464646;text-decoration: none;\"  onMouseOver=\"this.style.cssText='color:#464646;text-decoration:underline;'\"  onMouseOut=\"this.style.cssText='color:#464646;text-decoration: none;'\" title=\"Examen publicado. Click para obtener borrador\" >&nbsp;&nbsp;&nbsp;Publicado("+cantRealiz+")</a>";
									html+="    </td>\n";
								}
							}else{
								html+="    <td>"+
										TagsHTML.iconoDoble(ICONO_FA.NUEVO_ARCHIVO, ICONO_FA.ALUMNOS, "black", "blue")+
										"&nbsp;&nbsp;&nbsp;Publicado("+cantRealiz+")   </td>\n";
							}
						}else{ //no publicado, puede editar ahora si o si
							// Unpublished: the name opens the creation page for this exam with
							// NoEditable=true.
							html+="<a href = \""+contenidoCrearExamen.getPathNombrePagina()+"&"+PARAMETROS_PAGINAS.ID_EXAMEN+
									"="+examen.getId()+"&NoEditable=true\">"+
									nombrEx+"</a></td>\n";
							
							//verifica si esta listo para publicar
							String msjFaltaPublicar="";
							// Readiness rule: an exam with random questions is checked by
							// verificarExamenAleatorio; otherwise the assigned points must total
							// exactly 10, so 4 + 6 is ready while 4 + 5 is not.
							boolean condicion;
							if (examen.isPregsAleatorias()){
								condicion=controlE.verificarExamenAleatorio(examen.getId(),"Examen");
								msjFaltaPublicar=controlE.mensajeFaltaPublicarExamenAleatorio(examen.getId(),"Examen");
							}
							else {
								double notamaxima=controlE.cantPuntajeAsignado(examen.getId(),true);
									condicion=(notamaxima==10);
									msjFaltaPublicar+="Falta asignar una puntuación total de 10 puntos.\n";
							}
							// A deadline already past adds a red alert icon next to the limit
							// date.
							boolean fechaCorr=hoy.before(examen.getFechaHoraFin());
							String imgAdvFechaPublic="";
							if (!fechaCorr){
								msjFaltaPublicar+="Debe cambiar la fecha límite de realización.\n";
								imgAdvFechaPublic=TagsHTML.icon(ICONO_FA.ALERTA, 1, "", "Fecha de finalización caducada", "color:red");
							}
							if (examen.isPublicacionAutomatica())
								html+="    <td>"+Utils.getStrSqlDate(examen.getFechaHoraInicio())+" "+Utils.getHoraTimestamp(examen.getFechaHoraInicio())+"</td>\n";		
							else
								html+="<td>&nbsp;</td>";
							html+="    <td>"+Utils.getStrSqlDate(examen.getFechaHoraFin())+" "+Utils.getHoraTimestamp(examen.getFechaHoraFin())+imgAdvFechaPublic+"</td>\n";	
							html+="    <td>"+duracion+"</td>";

							// Ready exams show "Listo Para Publicar" with a green check; others
							// show "En Construcción".
							if (condicion){
								html+="    <td>\n";
								html+=TagsHTML.iconoDoble(ICONO_FA.NUEVO_ARCHIVO, ICONO_FA.CHECK, "black", "green")+
										"    &nbsp;&nbsp;&nbsp;Listo Para Publicar</td>\n";
							}else{ //no completo preguntas, no puntuación	
								html+="    <td>"+
										TagsHTML.iconoDoble(ICONO_FA.NUEVO_ARCHIVO, ICONO_FA.EDITAR, "black", "blue")+
										"&nbsp;&nbsp;&nbsp;En Construcci&oacute;n </td>\n";
							}	
						}
					}else//DOCENTE sin EDICION
						{
						// Without editing rights the name opens a read-only popup of the exam.
						ContenidoVerExamen contenidoVerEx = new ContenidoVerExamen(pagina);
						html+="<a href=\"javascript:popUp('"+contenidoVerEx.getPathNombrePagina()+"&"+PARAMETROS_PAGINAS.ID_EVALUACION+"="+examen.getId()+
								"&exAutoex=true"+"&vistaEvaluacion=DocenteLectura','ExamenDocente')\" class=\"hipertexto\">";
							 
						html+=nombrEx+"</a></td>\n";	
						if (examen.isPublicacionAutomatica())
							html+="    <td>"+Utils.getStrSqlDate(examen.getFechaHoraInicio())+" "+Utils.getHoraTimestamp(examen.getFechaHoraInicio())+"</td>\n";		
						else
							html+="<td>&nbsp;</td>";
						html+="    <td>"+Utils.getStrSqlDate(examen.getFechaHoraFin())+" "+Utils.getHoraTimestamp(examen.getFechaHoraFin())+"</td>\n";
						html+="    <td>"+duracion+"</td>";
						if (examen.isPublicado()) {
							html+="    <td>";
							html+=TagsHTML.iconoDoble(ICONO_FA.NUEVO_ARCHIVO, ICONO_FA.USUARIOS, "black", "blue")+
								"&nbsp;&nbsp;&nbsp;Publicado"; 
							html+="    </td>\n";
						}else {
							// Same readiness rule as the editing branch, but a ready unpublished
							// exam is labelled "No publicado".
							String msjFaltaPublicar="";
							boolean condicion;
							if (examen.isPregsAleatorias()){
								condicion=controlE.verificarExamenAleatorio(examen.getId(),"Examen");
								msjFaltaPublicar=controlE.mensajeFaltaPublicarExamenAleatorio(examen.getId(),"Examen");
							}
							else {
								double notamaxima=controlE.cantPuntajeAsignado(examen.getId(),true);
									condicion=(notamaxima==10);
									msjFaltaPublicar+="Falta asignar una puntuación total de 10 puntos.\n";
							}
							if (condicion){
								html+="    <td>"+
										TagsHTML.iconoDoble(ICONO_FA.NUEVO_ARCHIVO, ICONO_FA.CHECK, "black", "blue")+
										"&nbsp;&nbsp;&nbsp;No publicado</td>\n";
							}else{ //no completo preguntas, no puntuación
								html+="    <td>"+
										TagsHTML.iconoDoble(ICONO_FA.NUEVO_ARCHIVO, ICONO_FA.EDITAR, "black", "blue")+
										"&nbsp;&nbsp;&nbsp;En Construcci&oacute;n</td>\n";
							}
						}
					}
					// Scope label: "Comision" or "Aula", plus "-Algunos" when restricted; an
					// aula-level exam for some students reads "Aula-Algunos".
					String alcance="Comision";
					if(examen.isEnNivelAula()) alcance="Aula";
					if(examen.isAlcanceAlgunos()) alcance+="-Algunos";
					html+="    <td>"+alcance+"</td>";
			        // Writers always get an Eliminar cell; it reads Si only when the exam is
			        // editable here and Utils.sePuedeEliminar allows it for the aula and the limit
			        // date.
			        if (escr){
			        	if (modoEdicion){
			        		if (Utils.sePuedeEliminar(aula, examen.getFechaHoraFin()))
			        			html+="    <td>Si</td>\n";
			        		else
			        			html+="    <td>No</td>\n";
			        	}
			        	else html+="    <td>No</td>\n";
			        }
			        	
					html+="  </tr>\n";
				}
				html+=" </tbody>\n";
				html+="</table>\n";
			}else 
				html+="	No hay ex&aacute;menes para mostrar\n";
			html+="<p> &nbsp; </p>\n";
			// Writers also get the own and shared exams table with its copy and delete actions.
			if (escr) html+=getHTMLLinkCrearEx();
			html+="</fieldset>\n <br/>\n";
		 }catch(Exception ee){Utils.generarExcepcion(ee,getClass().getSimpleName()+".java","getHTMLTablaExamenes");}
		return html;
	}

	/**
	 * Question management block for one exam: ordered question table, category table, score
	 * summary, print and preview buttons and, unless nuevaAct, the finish button. It also stores
	 * the question ids and types in the session.
	 */
	public String  getHTMLTablaPreguntasExamen(Long idExamen, boolean nuevaAct ) throws Exception{
		String html= new String(" ");
		try{

			// Examen is read before the order check below; its question set is read afterwards.
			Examen examen=(Examen) this.persistencia.getObjectoPorId("persistencia.dominio.Examen",  idExamen);

			// Runs before getPreguntas, so any reordering it does is in place when the display
			// lists are built.
			controlE.verificarOrdenPreguntasYReordenar(idExamen);

			Set preg=examen.getPreguntas();
			boolean tienePreg= !preg.isEmpty();

			html+="<div id=\"tablaPreguntasEval\" >\n";
			html+="<fieldset>\n";
			html+="<legend>Borrar y modificar preguntas</legend>\n";
			ContenidoCrearExamen contenidoCrearExamen= new ContenidoCrearExamen(this.pagina);
			// Ids and types in display order, stored in the session at the end of this branch.
			Vector idPreguntas= new Vector();
			Vector tipoPreg= new Vector();
			if (tienePreg){

				Vector preguntas= new Vector();
				// With categories, questions are grouped per category in the controller's category
				// order, then the uncategorized ones go last; random exams order each group with
				// ordenarPreguntasAleatoriasObligatoriasEvConCateg, which also receives the total
				// question count.
				if (examen.isConPregCategorias())   {
					Vector categorias= controlE.obtenerCategoriasEvaluacion(idExamen,"Examen");
					for (int j=0; j<categorias.size(); j++){
						CategoriaPregunta cp=(CategoriaPregunta)categorias.elementAt(j);
						Vector p1=controlE.obtenerPreguntasDeCategorias(cp.getId(), idExamen,"Examen");
						if (p1.size()>0) {
							if (examen.isPregsAleatorias())
								p1=ordenarPreguntasAleatoriasObligatoriasEvConCateg(p1, idExamen, preg.size());
							preguntas.addAll(p1);
						}
					}
					Vector p2=controlE.obtenerPreguntasSinCategorizar(idExamen,"Examen");
					if (p2.size()>0) {
						if (examen.isPregsAleatorias())
							p2=ordenarPreguntasAleatoriasObligatoriasEvConCateg(p2, idExamen, preg.size());
						preguntas.addAll(p2);
					}
				}
				else{
					// Without categories the controller orders the whole set, using the
					// mandatory-question variant for random exams.
					if (examen.isPregsAleatorias())
						preguntas=controlE.ordenarPreguntasEvaluacionAleatoriasObligatorias(preg,idExamen);
					else{
						preguntas=controlE.ordenarPreguntasEvaluacion(preg,idExamen);
					}
				}


				// pos is 1-based, so element pos-1 is read.
				for (int pos=1; pos <= preguntas.size(); pos++){ //for each evaluated question
					PreguntaEx pregunta= (PreguntaEx) preguntas.elementAt(pos-1);
					idPreguntas.addElement(pregunta.getId());
					tipoPreg.addElement(pregunta.getTipoPreg());
				}

				// Table rows link to the creation page for editing.
				html +=this.getHTMLTablaPreguntas("Examen", idExamen, preguntas, examen.isPregsAleatorias(), examen.isConPregCategorias(), contenidoCrearExamen.getPathNombrePagina());

				// Replaces any earlier lists under these keys, so later requests in the session
				// see this exam's questions.
				this.pagina.getSession().setAttribute(PARAMETROS_PAGINAS.IDS_PREGUNTAS, idPreguntas);
				this.pagina.getSession().setAttribute(PARAMETROS_PAGINAS.TIPOS_PREGUNTAS, tipoPreg);


			}else{
				//El examen no tiene preguntas
				html+="<p>El examen no posee preguntas</p>\n";
			}

			// The category table appears for category exams even when there are no questions yet,
			// with a message when there are no categories.
			if (examen.isConPregCategorias()) {
				//obtenerCategoriasEvaluacion
				Vector categorias= controlE.obtenerCategoriasEvaluacion(idExamen,"Examen");
				if (categorias.size()>0){
						html+=this.getHTMLTablaCategorias("Examen", idExamen,categorias,contenidoCrearExamen.getPathNombrePagina());
					 }
				else{
						html+="<p>El examen no posee categorias</p>\n";
					 }
			}


			// The score summary is always added, with or without questions.
			html+=getHTMLDatosPuntajes(idExamen,true,"Examen",examen);


			if (tienePreg){

				// PDF page URL with the exam id and type Examen; the print button passes it to
				// generarArchivoPdf.
				String paginaIr=pagina.getPathPaginas()+"generar_pdf.jsp?"+PARAMETROS_PAGINAS.ARCHIVO_IMPRIMIR+"=Examen_DescargaDatos"+"&"+PARAMETROS_PAGINAS.ID_EVALUACION+"="+idExamen+"&"+PARAMETROS_PAGINAS.TIPO_EVALUACION+"=Examen";
				html+="<div id=\"actualizarArchivoImprimir\"></div>";
				ContenidoVerExamen contenidoVerExamen= new ContenidoVerExamen(this.pagina);
				// Teacher and student previews open the same view in separate popup windows, told
				// apart by vistaEvaluacion.
				String popUpVistaDocente="popUp('"+contenidoVerExamen.getPathNombrePagina()+"&"+ PARAMETROS_PAGINAS.ID_EVALUACION+"="+idExamen+"&exAutoex=true&vistaEvaluacion=Docente','ExamenDocente')";
				ContenidoVerExamen contenidoVerExamenAl= new ContenidoVerExamen(this.pagina);
				String popUpVistaAlumno="popUp('"+contenidoVerExamenAl.getPathNombrePagina()+"&"+ PARAMETROS_PAGINAS.ID_EVALUACION+"="+idExamen+"&exAutoex=true&vistaEvaluacion=Alumno','ExamenAlumno')";
				html= html+UtilsGetHtmlResponsivo.getHTMLTresBotonesIguales(TagsHTML.botonSubmenu("", "", "", ICONO_FA.IMPRIMIR, "Imprimir detalles", "generarArchivoPdf('"+paginaIr+"');", false, ""), TagsHTML.botonSubmenu("", "", "", ICONO_FA.BUSCAR, "Ver Examen", popUpVistaDocente, false, ""), TagsHTML.botonSubmenu("", "", "", ICONO_FA.BUSCAR, "Ver Examen Alumno", popUpVistaAlumno, false, ""));

			}
			html+="</fieldset>\n <br/>\n";

			// nuevaAct true omits the finish button.
			if (!nuevaAct){
				html+=super.getHTMLBotonFinalizarEvaluacion("Examenes",idExamen);
			}

			html+="</div>\n";
		}
		catch(Exception ee){
			Utils.generarExcepcion(ee, this.getClass().getSimpleName()+".java", "getHTMLTablaPreguntasExamen");
		}
		return html;
	}







	/**
	 * Read-only summary of the exam header, as labelled fields; advertencia adds a notice that the
	 * dates are tentative until publication.
	 */
	public String getHTMLDatosGeneralesExamenLectura(Examen examen, boolean advertencia) throws Exception{
		String html= "";
		try{

			html+=UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Nombre", escaparHTML(examen.getNombre()), false, "");

			html+=getHTMLDGVerEditarDesdeComision(examen);
			html+=getHTMLDGVerFechasDePublicacion(examen);

			if (advertencia)
				html+=UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("", "<div class='alert alert-danger' role='alert'>  Esta fecha es tentativa, será reservada una vez que se haya Publicado el examen.  </div>", false, "");

			html+=getHTMLDGVerCierreAutomatico(examen);



			// Two-digit hours and minutes, e.g. " Hora: 02 Minutos: 00 " for the default two
			// hours.
			String duracion="";
			if (examen.isTemporizado()){
				String hrD= String.valueOf(examen.getDuracion().getHours());
				String minD= String.valueOf(examen.getDuracion().getMinutes());

				if (examen.getDuracion().getHours()<10)
					hrD="0"+examen.getDuracion().getHours();
				if (examen.getDuracion().getMinutes()<10)
					minD="0"+examen.getDuracion().getMinutes();

				duracion+=" Hora: "+hrD+ " Minutos: "+minD+" \n";
			}else
				duracion+=" Sin tiempo limite\n";

			html+=UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Duraci&oacute;n", duracion, false, "");


			// The warning time appears only when an attempt can end by itself, by duration or by
			// deadline.
			if (examen.isTemporizado() ||  examen.isEntregaAutomaticaFecha()){
				String adv="";
				// Seconds above 9 are written as they are, others get a leading zero, so 7 seconds
				// reads ":07".
				if (examen.getTpoAdvertencia().getSeconds()>9)
					adv+=Utils.getHoraTimestamp(examen.getTpoAdvertencia())+":"+ examen.getTpoAdvertencia().getSeconds()+" hh:mm:ss antes de que finalice.\n";
				else
					adv+=Utils.getHoraTimestamp(examen.getTpoAdvertencia())+":0"+ examen.getTpoAdvertencia().getSeconds()+" hh:mm:ss antes de que finalice.\n";

				html+=UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Avisarle al alumno", adv, false, "");
			}


			// A pass mark of 0 reads "Sin Uso".
			html+=UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Nota para aprobar", examen.getNota()!=0?String.valueOf(examen.getNota()):"Sin Uso", false, "");
      html+=UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Ver notas desde", "D&iacute;a: "+Utils.getStrSqlDate(examen.getVerNotasDesde())+"&nbsp;&nbsp;Hora: "+Utils.getHoraTimestamp(examen.getVerNotasDesde()), false, "");
			html+=UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Mostrar respuestas correctas al alumno", examen.isMostrarRtasAlumno()?"Si":"No", false, "");


			html+=getHTMLDGVerVisualizacionPreguntas(examen);

			html+=getHTMLDGVerPreguntasAleatorias(examen);

			html+=UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Alcance", examen.isAlcanceAlgunos()?"Para algunos alumnos":"Para todos los alumnos", false, "");

			// Restricted exams list their students.
			if (examen.isAlcanceAlgunos()) {
				html+=UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Alumnos", getHTMLVerPersonasCompartir(examen.getAlumnos(),"verAlumnosAlcance"), false,"");
			}

			html+=getHTMLDGVerCompartirYDescripcion(examen);


		}
		catch(Exception ee){
			Utils.generarExcepcion(ee, this.getClass().getSimpleName()+".java", "getHTMLDatosGeneralesExamenLectura");
		}
		return html;
	}

	/**
	 * Full read-only view: the header summary inside a fieldset, followed by the questions from
	 * getHTMLVerExamen.
	 */
	public String   getHTMLVerExamenLectura(Long idEval) throws Exception{
		String html= "";
		try{
			Examen examen=(Examen) this.persistencia.getObjectoPorId("persistencia.dominio.Examen", idEval);
			html+="<fieldset>\n";
			html+="<legend>Datos Generales del Examen</legend>\n";

			html+= getHTMLDatosGeneralesExamenLectura(examen,false);

			html+="</fieldset>\n <br/>\n";

			html+= getHTMLVerExamen(idEval,true);

		}
		catch(Exception ee){
			Utils.generarExcepcion(ee, this.getClass().getSimpleName()+".java", "getHTMLVerExamenLectura");
		}
		return html;
	}

	/**
	 * Teacher write view of an exam. With editar true it shows a partial edit form whose fields
	 * match what editarDatosPrincipalesCabeceraExamen reads; otherwise a summary with a Modificar
	 * Datos button. The question view follows in both cases.
	 */
	public String getHTMLVerExamenEscritura(Long iden, boolean editar) throws Exception {
		String html = "";
		try {
			Examen examen = (Examen) this.persistencia.getObjectoPorId("persistencia.dominio.Examen", iden);
			if (editar) {
				html += "<fieldset>\n";

				html += "<legend>Datos Generales del Examen</legend>\n";

				// ValidarEdicionParcialCabEx() validates in the browser, and false cancels the
				// post.
				html += "<form name=\"configEx\" id=\"configEx\" enctype=\"multipart/form-data\" method=\"post\" action=\""
						+ this.pagina.getVistaContenido().getPathNombrePagina() + "\" onsubmit=\"return ValidarEdicionParcialCabEx()\">\n";
				// ID_EVALUACION, exAutoex and vistaEvaluacion keep the page in its teacher write
				// view after the post.
				html += TagsHTML.inputHidden(PARAMETROS_PAGINAS.ID_EVALUACION, "", examen.getId().toString());
				html += TagsHTML.inputHidden("exAutoex", "", "true");
				html += TagsHTML.inputHidden("vistaEvaluacion", "", "DocenteEscritura");
				// TipoAula is posted as in the full header form.
				String tipo = TIPO_AULAS.CURSO;
				if (this.pagina instanceof PaginaComision)
					tipo = TIPO_AULAS.COMISION;
				html += TagsHTML.inputHidden("TipoAula", "", tipo);
				html += UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "", "", "Nombre", PARAMETROS_PAGINAS.NOMBRE_EXAMEN,
						TagsHTML.inputText(PARAMETROS_PAGINAS.NOMBRE_EXAMEN, "", examen.getNombre(), "", "255", "T&iacute;tulo del Examen", true, "", false, false), false, false, "");
				html += this.getHTMLDGEdicionEditarDesdeComision(examen, "examen");
				html += this.getHTMLDGEdicionFechasDePublicacion(examen, false, false, "examen");
				html += this.getHTMLEdicionCierreAutomatico(examen, "examen");

				// Timing cannot be switched here: the checkbox sits in a hidden paragraph, so its
				// current value still posts, and the visible text is Si or No.
				html += UtilsGetHtmlResponsivo.getHTMLElementoForm(true, "", this.textoAyuda("examen", PARAMETROS_PAGINAS.TEMPORIZAR), "Duraci&oacute;n", "",
						"<p style=\"display:none\" id=\"fechaInicio1\" >" + TagsHTML.inputCheckbox(PARAMETROS_PAGINAS.TEMPORIZAR, "", "verdadero", "", "", "", "",
								examen.isTemporizado(), "", false, "") + "</p>\n" + (examen.isTemporizado() ? "Si" : "No"),
						false, false, "");

				// Duration is editable only for exams that are already timed.
				if (examen.isTemporizado()) {
					html += jQueryUIPlugins.getHTMLScriptHora(PARAMETROS_PAGINAS.HORA_DURACION, examen.getDuracion(), false);
					String duracion = "";
					duracion = Utils.getHoraTimestamp(examen.getDuracion());
					html += UtilsGetHtmlResponsivo.getHTMLElementoForm(true, "", this.textoAyuda("examen", PARAMETROS_PAGINAS.TEMPORIZAR), "Limite de tiempo", PARAMETROS_PAGINAS.HORA_DURACION,
							TagsHTML.inputTextFecha(PARAMETROS_PAGINAS.HORA_DURACION, "", duracion, false, false, false), true, false, "(hh:mm)");

				}
				// Warning block visibility follows the same rule as the full header form.
				String displayAdvertencia = "none";
				if (examen.isTemporizado() || examen.isEntregaAutomaticaFecha())
					displayAdvertencia = "block";
				html += " <div style=\"display:" + displayAdvertencia + "\" id=\"divTiempoAdv\" >\n";
				html += jQueryUIPlugins.getHTMLScriptHora(PARAMETROS_PAGINAS.HORA_ADVERTENCIA, examen.getTpoAdvertencia(), true);

				// Seconds zero-padded as in getHTMLEncabezadoExamen, giving hh:mm:ss.
				int seg = examen.getTpoAdvertencia().getSeconds();
				String segundos = String.valueOf(seg);
				if (seg < 10) {
					segundos = "0" + String.valueOf(seg);
				}
				String advertencia = (String.valueOf(Utils.getHoraTimestamp(examen.getTpoAdvertencia())) + ":" + segundos);
				html += UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "", "", "Avisarle al alumno", PARAMETROS_PAGINAS.HORA_ADVERTENCIA,
						TagsHTML.inputTextFecha(PARAMETROS_PAGINAS.HORA_ADVERTENCIA, "", advertencia, false, false, false), true, false, "(hh:mm:ss)");


				html += " </div>";

				html += UtilsGetHtmlResponsivo.getHTMLElementoForm(true, "", this.textoAyuda("examen", PARAMETROS_PAGINAS.NOTA_APROBAR), "Nota para aprobar", PARAMETROS_PAGINAS.NOTA_APROBAR,
						TagsHTML.inputText(PARAMETROS_PAGINAS.NOTA_APROBAR, "", String.valueOf(examen.getNota()), "", "5", "", false, "", false, false), true, false, "Escala: 1 a 10");

				String fecVND = Utils.getStrSqlDate(examen.getVerNotasDesde());
				String horaVND = Utils.getHoraTimestamp(examen.getVerNotasDesde());
				// Picker for grade visibility, with no extra bounds.
				html += jQueryUIPlugins.getHTMLScriptFechaYHora(PARAMETROS_PAGINAS.VER_NOTAS_DESDE, examen.getVerNotasDesde(), null, null);
				html += UtilsGetHtmlResponsivo.getHTMLElementoForm(true, "", this.textoAyuda("examen", PARAMETROS_PAGINAS.VER_NOTAS_DESDE), "Ver notas desde", PARAMETROS_PAGINAS.VER_NOTAS_DESDE,
						TagsHTML.inputTextFecha(PARAMETROS_PAGINAS.VER_NOTAS_DESDE, "", (fecVND + " " + horaVND), false, false, false), true, false, "");

				html += UtilsGetHtmlResponsivo.getHTMLElementoForm(true, "", this.textoAyuda("examen", PARAMETROS_PAGINAS.MOSTRAR_RTAS_ALUMNO), "Mostrar respuestas correctas al alumno",
						PARAMETROS_PAGINAS.MOSTRAR_RTAS_ALUMNO, TagsHTML.inputCheckbox(PARAMETROS_PAGINAS.MOSTRAR_RTAS_ALUMNO, "", "verdadero", "", "", "", "", examen.isMostrarRtasAlumno(), "",
								false, "Si."),
						true, false, "");

				String htmlTablaAlgunos = "";

				// Restricted exams still show the student checkbox table, so the list of students
				// can change even though the scope cannot.
				if (examen.isAlcanceAlgunos()) {
					htmlTablaAlgunos += getHTMLTablaAlgunosAlumnos(examen.getId().toString());
				}
				html += TagsHTML.inputHidden(PARAMETROS_PAGINAS.ALCANCE_EXAMEN, "", (examen.isAlcanceAlgunos() ? "Algunos" : "Todos"));
				html += UtilsGetHtmlResponsivo.getHTMLElementoForm(true, "", this.textoAyuda("examen", PARAMETROS_PAGINAS.ALCANCE_EXAMEN), "Alcance", "",
						(examen.isAlcanceAlgunos() ? "Para algunos alumnos" : "Para todos los alumnos") + htmlTablaAlgunos, false, false, "");

				html += this.getHTMLDGEdicionCompartirYDescripcion(examen, "examen");

				// The post runs MODIFICAR_CAB_EXAMEN on this id.
				html += TagsHTML.inputHidden(PARAMETROS_PAGINAS.ID_EXAMEN, "", iden.toString());
				html += TagsHTML.inputHidden(PARAMETROS_PAGINAS.ACCION_EX, "", ACCIONES_A_REALIZAR.MODIFICAR_CAB_EXAMEN);

				// Cancel returns to the same management view in write mode.
				ContenidoGestionDocente contenidoVerEx = new ContenidoGestionDocente(this.pagina);
				String volver = "MM_goToURL('parent','" + contenidoVerEx.getPathNombrePagina() + "&" + PARAMETROS_PAGINAS.ID_EVALUACION + "=" + examen.getId()
						+ "&exAutoex=true&vistaEvaluacion=DocenteEscritura" + "');";
				html += UtilsGetHtmlResponsivo.getHTMLDosBotonesIguales(
						"<input name=\"BTN_CrearEA20\" type=\"button\" class=\"" + ESTILOS_CSS.BOTON_FORMULARIO_CANCELAR
								+ "\" id=\"BTN_CrearEA20\" value=\"      Cancelar      \" onclick=\"" + volver + "\"/>",
						"      <input name=\"aceptarConfigEx\" type=\"submit\" class=\"" + ESTILOS_CSS.BOTON_FORMULARIO_ENVIAR
								+ "\" id=\"aceptarConfigEx\" value=\"      Guardar Datos      \"/>");

				html += "</center>\n";
				html += "</form>\n";
				html += "</fieldset>\n <br/>\n";
				html += UtilsGetHtmlResponsivo.getHTMLVentanaModalActualizaAjax("modalBuscarPersona", "Selecci\u00f3n de persona", "divActualizarBusquedaPersona");
			} else {
				// Read-only branch; its button posts ap_btn_modif=yes with the exam id.
				html += "<fieldset>\n";

				html += "<legend>Datos Generales del Examen</legend>\n";
				html += "<form name=\"configEx\" id=\"configEx\" enctype=\"multipart/form-data\" method=\"post\" action=\"" + this.pagina.getVistaContenido().getPathNombrePagina() + "\">\n";

				html += TagsHTML.inputHidden(PARAMETROS_PAGINAS.ID_EVALUACION, "", examen.getId().toString());
				html += TagsHTML.inputHidden("exAutoex", "", "true");
				html += TagsHTML.inputHidden("vistaEvaluacion", "", "DocenteEscritura");
				html += this.getHTMLDatosGeneralesExamenLectura(examen, false);

				html += TagsHTML.inputHidden(PARAMETROS_PAGINAS.ID_EXAMEN, "", iden.toString());
				html += TagsHTML.inputHidden("ap_btn_modif", "", "yes");

				html += "    <center><input name=\"configEx\" type=\"submit\" class=\"" + ESTILOS_CSS.BOTON_FORMULARIO_AUXILIAR + "\" id=\"configEx\" value=\"      Modificar Datos      \"/></center><br/>\n";
				html += "</form>\n";
				html += "</fieldset>\n <br/>\n";
			}

			// The question view follows either branch.
			html += this.getHTMLVerExamen(iden, true);

			// The student preview button is added only in the read-only branch.
			if (!editar) {
				ContenidoVerExamen contenidoVerExamenAl = new ContenidoVerExamen(this.pagina);
				String popUpVistaAlumno = "popUp('" + contenidoVerExamenAl.getPathNombrePagina() + "&" + PARAMETROS_PAGINAS.ID_EVALUACION + "=" + iden + "&exAutoex=true&vistaEvaluacion=Alumno','ExamenAlumno')";
				html += TagsHTML.botonSubmenu("", "", "", ICONO_FA.BUSCAR, "Ver Examen Alumno", popUpVistaAlumno, false, "");
			}

		} catch (Exception ee) {
			Utils.generarExcepcion(ee, this.getClass().getSimpleName() + ".java", "getHTMLVerExamenEscritura");
		}
		return html;
	}

	
	
	/**
	 * Statistics page for one exam. It builds a per-student table of delivery state, grade, date,
	 * history, grading, prorogation and printed-copy actions, counts each state on the way, then
	 * outputs a summary table above the per-student table. permCorrEx at write level enables the
	 * grading columns.
	 */
	public String getHTMLEstadisticasExamen(Long idEx, String permCorrEx) throws Exception{
		String html="";
		String htmlTabla="";
		try{
			// Counters filled while the per-student rows are built and read afterwards by the
			// summary table; they start at zero on each call.
			int cantidadTotalAlumnos=0;
			int cantidadEntregasCorrectas=0;
			int cantidadEntregasSinCalificar=0;
			int cantidadIncompletas=0;	
			int cantidadIncompletasSinCalificar=0;		
			int cantidadSinEfectuar=0;
			int cantidadAprobados=0;
			int cantidadDesaprobado=0;
			int cantidadIncompletasAprobados=0;
			int cantidadIncompletasDesaprobado=0;
			int cantidadAlumnosRindiendo=0;
			int cantidadRindiendoAprobados=0;
			int cantidadRindiendoDesaprobado=0;
			int cantidadRindiendoSinCalificar=0;
			int cantidadAlumnosRehacer=0;
			int cantidadAlumnosRehaciendo=0;
			
			// The Calificar, Prorrogar and Impreso columns exist only with write permission.
			boolean permCalificar=permCorrEx.compareTo(TIPO_PERMISOS.ESCRITURA)==0;	
		
			// Page listing all attempts of one student, linked from the Otras entregas column.
			ContenidoEntregasExamen verExamenes= new ContenidoEntregasExamen(pagina);			
			Vector alumnos= new Vector();
			ControlAula controlAula= new ControlAula(persistencia);
			if(pagina instanceof PaginaComision){
				alumnos=controlAula.getPersonasParticipanteComision(pagina.getIdComision(),TIPO_USUARIOS.ALUMNO);
			}else{
				alumnos= controlAula.getPersonasParticipanteAula(pagina.getIdAula(), TIPO_USUARIOS.ALUMNO, null);
			}
			Examen examen = (Examen)persistencia.getObjectoPorId("persistencia.dominio.Examen",idEx);			
			
			// Restricted exams count only listed students; on a commission page a listed student
			// who is not a participant there is dropped.
			if(examen.isAlcanceAlgunos()){
				alumnos= new Vector();
				Iterator iter=examen.getAlumnos().iterator();
				while (iter.hasNext()) {
					Persona p = (Persona) iter.next();
					if(pagina instanceof PaginaComision){
						ParticipanteComision paCom=controlAula.getParticipanteComision(pagina.getIdComision(), p.getId());
						if(paCom!=null){
							alumnos.add(p);
						}
					}else{
						alumnos.add(p);
					}
				}
			}
			
			html +=  UtilsHTML.seleccionarCheckbox ("checksSeleccionarTodos","checks");
			
			// Form whose hidden fields the prorogation dialog fills in the browser and
			// procesarReasignacionExamen reads: idAlumno, accionProrroga and the start and end
			// days.
			html +=  "<form id=\"prorrogaExamenes\" name=\"prorrogaExamenes\"  method=\"post\">\n";
			// Hidden field named after the exam id, holding the exam name.
			html +=  TagsHTML.inputHidden(idEx.toString(), "", examen.getNombre());
			html +=  TagsHTML.inputHidden("idAlumno", "", "");
			html +=  TagsHTML.inputHidden("accionProrroga", "", "");
			html +=  TagsHTML.inputHidden("diaIniProrrogaAlumno", "", "");
			html +=  TagsHTML.inputHidden("diaFinProrrogaAlumno", "", "");
			
			 
			// Notice shown while the zip of deliveries is being built.
			html += "<div id=\"paradescargarporajax\" style=\"display:none;\" class=\"alerta-topAmarillo\" ><Label>Generando el archivo compactado con las entregas...</label></div>\n";
			
			html += "<h4><strong>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp; "+escaparHtml(examen.getNombre())+"</strong></h4><br/>\n";			
			html +="<fieldset>  \n";
			html +="<legend> Rendimiento de los alumnos </legend> \n";
			
			// One reference time for every date check in this call.
			Date hoy = new Date(); 
			String calificarFueraTermino=null;
			boolean fueraTermino=false;
			// Once grades are visible, now after verNotasDesde, grading is out of term and needs
			// the DeseoCalificar parameter.
			if(hoy.after(examen.getVerNotasDesde())){
				fueraTermino=true;
				calificarFueraTermino=pagina.getParameter("DeseoCalificar");
			}
						
			// Out of term without that parameter: a warning with a link that reloads this page
			// with DeseoCalificar=SI, which enables the Calificar icons.
			if(fueraTermino && calificarFueraTermino==null){
				String enlace="<a href=\""+pagina.getVistaContenido().getPathNombrePagina()+"&"+PARAMETROS_PAGINAS.ID_EVALUACION+"="+examen.getId()+"&DeseoCalificar=SI\">Deseo calificar</a>";				
				htmlTabla += UtilsGetHtmlResponsivo.getHTMLAlertaMensajePrecaucion("", "El plazo para calificar las notas ha caducado, si desea calificar alguna entrega presione el siguiente enlace: "+enlace)+"<br/>";
			}
			
			// Action of the Enviar mails button: with no row selected it alerts; otherwise it
			// reads the idObj of each selected row, looks up the hidden field "oculto"+id and
			// joins the addresses with ", " into toGmail, then opens the mail dialog.
			String accionJS="          var count = table.rows( { selected: true } ).count();\n"; 				
			accionJS+="           if(count==0){\n"; 			
			accionJS+="             alert('Debe seleccionar uno o mas registros para enviar un mail');\n"; 			
			accionJS+="           }else{\n";
			accionJS+="             var data = table.rows( { selected: true } ).data().pluck( 'idObj' ).toArray();\n";
			accionJS+="             var i=0;\n";
			accionJS+="  			  var destinos=\"\";\n";
			accionJS+="             for(i=0;i<data.length;i++){\n";					  
			accionJS+=" \t \t\t\tvar auxMailPersona = document.getElementById(\"oculto\"+data[i]);\n";
			accionJS+=" 				if(auxMailPersona!=null)\n";
			accionJS+=" 				  destinos += auxMailPersona.value+((i<data.length-1)?\", \":\"\");\n";
			accionJS+="             }\n";
				
			accionJS+=" 			  document.getElementById(\"toGmail\").value = destinos;\n";			 
			
			accionJS+="    		  mostrarCantidadCorreos();\n"; 
			accionJS+="   		  $('#dialogoMail').modal('show');\n";	
			accionJS+="           }\n";
			
			
			// Six column names, nine with grading rights; they match the header cells written
			// below after idObj.
			int cols=6;			
			if(permCalificar)
				cols=9;	
			
			String []columnas = new String[cols];
			
			columnas[0]="Alumno";
			columnas[1]="Datos";
			columnas[2]="Nota final";
			columnas[3]="Estado";
			columnas[4]="Fecha realizado";
			columnas[5]="Otras entregas";
			if(permCalificar){			
				columnas[6]="Calificar";			
				columnas[7]="Prorrogar";
				columnas[8]="Impreso";			
			}
			 
			String botonDescargas="";
			
			// The Descargar entregas button exists only after the exam's end.
			if(examen.getFechaHoraFin().before(hoy)){
				String paginaForward=pagina.getPathPaginas()+"ajax_metodo_generico.jsp?"
						+"ajaxInvocadoPor"+"=Evaluaciones&"
						+"ajaxAccion"+"=DescargarEntregas&idExamenDescargarEntregas="+idEx
						+"&todosAlumnos=false&todasDescargas=false";
								
				// With rows selected, one idAlumnoDescarga parameter per student is appended, e.g.
				// "...&idAlumnoDescarga=12&idAlumnoDescarga=15", which comprimirEntregasExamen
				// reads with getParameterValues.
				String accionJSDesc="          var count = table.rows( { selected: true } ).count();\n"; 				
				accionJSDesc+="           if(count==0){\n"; 			
				accionJSDesc+="             alert('Debe seleccionar uno o mas registros para descargar el examen realizado');\n"; 			
				accionJSDesc+="           }else{\n";
				accionJSDesc+="             var data = table.rows( { selected: true } ).data().pluck( 'idObj' ).toArray();\n";
				accionJSDesc+="             var i=0;\n";
				accionJSDesc+="  			var destinos=\""+paginaForward+"\";\n";
				accionJSDesc+="             for(i=0;i<data.length;i++){\n";					  
				accionJSDesc+=" 				  destinos += '&idAlumnoDescarga='+data[i];\n";
				accionJSDesc+="             }\n";
					
				accionJSDesc+="    		  controlComprimirEntregasExamen(false,destinos,'"+pagina.getPathRaiz()+"imagenes/loading.gif');\n"; 			
				accionJSDesc+="           }\n";
				
				
				botonDescargas = jQueryUIPluginsTablas.nuevoBoton("Descargar entregas",accionJSDesc);
			}	
			
			html +=  jQueryUIPluginsTablas.getHTMLScriptTabla("examen",true, true, true,columnas, 1, "",true, true, false,pagina.getPathRaiz(),true,true,true,true,true,false,false,"",false, "",true,jQueryUIPluginsTablas.nuevoBoton("Enviar mails",accionJS)+botonDescargas);
			
												
			// The per-student table goes into htmlTabla, kept apart from html so the summary can
			// be written first.
			htmlTabla +=  "<table class=\""+ESTILOS_CSS.TABLAS+"\" id=\"examen\" width=\"100%\">\n";
			htmlTabla +=  " <thead>\n";
			htmlTabla +=  "  <tr>\n";
			htmlTabla +=  "    <th>idObj</th>\n";
			htmlTabla +=  "    <th width=\"45%\"><div align=\"center\">Alumno</div></th>\n";
			htmlTabla +=  "    <th width=\"10%\"><div align=\"center\">Datos</div></th>\n";
			htmlTabla +=  "    <th width=\"10%\"><div align=\"center\">Nota final</div></th>\n";
			htmlTabla +=  "    <th width=\"20%\"><div align=\"center\">Estado</div></th>\n";
			htmlTabla +=  "    <th width=\"20%\"><div align=\"center\">Fecha realizado</div></th>\n";
			htmlTabla +=  "    <th width=\"10%\"><div align=\"center\">Otras entregas</div></th>\n";
			if(permCalificar){			
				 htmlTabla +=  "    <th  width=\"15%\"><div align=\"center\">Calificar</div></th>\n";
				 htmlTabla +=  "    <th  width=\"15%\"><div align=\"center\">Prorrogar</div></th>\n";
				 htmlTabla +=  "    <th  width=\"15%\"><div align=\"center\">Impreso</div></th>\n";
			}
			htmlTabla +=  "  </tr>\n";
			htmlTabla +=  " </thead>\n";
			htmlTabla +=  " <tbody>\n";
			// While the exam is open the incomplete label reads "Rindiendo (Inactivos)"; once it
			// closes it reads "Incompleto".
			String estadoIncompleto="Incompleto";
			boolean enPlazoRealizar=false;			
			// Open means published and, with automatic publication, strictly between start and
			// end; with manual publication, before the end.
			if(examen.isPublicado() 				      
			   && (
				  (examen.isPublicacionAutomatica() && examen.getFechaHoraInicio().before(hoy)	&& examen.getFechaHoraFin().after(hoy)) 
			     ||
				  (!examen.isPublicacionAutomatica() && examen.getFechaHoraFin().after(hoy))
			   )
			 ){
				enPlazoRealizar=true;
				estadoIncompleto="Rindiendo (Inactivos)";
			}
			// Hidden fields are collected here and written after the table, still inside the form.
			String htmlHidden="";
			for(int i=0;i<alumnos.size();i++){
				cantidadTotalAlumnos++;
				Persona alumno=(Persona)alumnos.elementAt(i);						
				// Active delivery and the full active history, whose size drives the Otras
				// entregas link.
				ExamenFinalizado rendimAlumno=controlE.getExamenFinalizadoAlumnoActivo(alumno.getId(), idEx);				
				Vector historial=controlE.getHistorialExFinActivos(alumno.getId(), idEx);

				String mailPersona = "";
				String mailOcultoPers="";
				mailPersona=alumno.getEmail();
				// The address goes into the hidden field only when present and not NO_DISPONIBLE;
				// otherwise the field is written empty.
				if(mailPersona!=null && mailPersona.compareTo("NO_DISPONIBLE")!=0){
				   
					mailOcultoPers=mailPersona;
				}
				
				
				
				// The first cell is the student id, used as idObj by the table actions.
				htmlTabla +=  "  <tr class=\""+ESTILOS_CSS.FILA_TABLA_DEFECTO+"\">\n";				
				htmlTabla +=  "       <td>"+alumno.getId()+"</td>";
				// Hidden "oculto"+id field read by the mail action above.
				htmlHidden +=  TagsHTML.inputHidden("oculto"+alumno.getId(), "oculto_pers"+alumno.getId(), mailOcultoPers);
				boolean puedeReasignar=true;
				if(rendimAlumno!=null){
					// Correct finish: the name links to the answers popup. Graded ones count as
					// approved when the pass mark is at or below the grade: mark 6.0 with grade
					// 6.0 is approved, 5.9 is not.
					if(rendimAlumno.FinalizadoCorrectamente()){
						cantidadEntregasCorrectas++;
						ContenidoVerExamen contenidoVerEx = new ContenidoVerExamen(pagina);
						htmlTabla += "<td height=\"25\"><a href=\"javascript:popUp('"+contenidoVerEx.getPathNombrePagina()+"&"+PARAMETROS_PAGINAS.ID_EVALUACION+"="+examen.getId()+"&"+PARAMETROS_PAGINAS.ID_EXFIN+"="+rendimAlumno.getId()+"&vistaEvaluacion=RespuestasAlumno&exAutoex=true','RespuestasAlumno')\" class=\"hipertexto\">";  
						htmlTabla +=  escaparHtml(alumno.getNombreYApellido())+"</a></td>\n";
						htmlTabla +=  "    <td> "+generarHTMLMasDatosEntrega(rendimAlumno)+"</td>\n";
						if(rendimAlumno.getCorregido()){
						  htmlTabla +=  "    <td><center> "+rendimAlumno.getNotaFinal()+" </center></td>\n";
						  if(examen.getNota() <= rendimAlumno.getNotaFinal())
							 cantidadAprobados++;
						  else 
							 cantidadDesaprobado++;
						  htmlTabla +=  "    <td> Finalizado </td>\n";
						}else{
							htmlTabla +=  "    <td><center> "+rendimAlumno.getNotaFinal()+" <a title=\"Pendiente de calificación\">*</a></center></td>\n";
							htmlTabla +=  "    <td> Finalizado Sin calificar </td>\n";
						    cantidadEntregasSinCalificar++;
						}
						
					}					
						
					// Each redo state writes the name, two blank cells and its state.
					if(rendimAlumno.rehacerPlazo(hoy)){							
						htmlTabla +=  "    <td height=\"25\">"+escaparHtml(alumno.getNombreYApellido())+"</td>\n";
						htmlTabla +=  "    <td> &nbsp; </td>\n";
						htmlTabla +=  "    <td> &nbsp; </td>\n";
						htmlTabla +=  "    <td> A rehacer En plazo</td>\n";	
						puedeReasignar=false;
						cantidadAlumnosRehacer++;
					}	
					
					// A redo whose prorogation has not started also blocks reassigning.
					if(rendimAlumno.rehacerSinIniciar(hoy)){							
						htmlTabla +=  "    <td height=\"25\">"+escaparHtml(alumno.getNombreYApellido())+"</td>\n";
						htmlTabla +=  "    <td> &nbsp; </td>\n";
						htmlTabla +=  "    <td> &nbsp; </td>\n";
						htmlTabla +=  "    <td> A rehacer Sin iniciar</td>\n";	
						puedeReasignar=false;
						cantidadAlumnosRehacer++;
					}
					

					// A redo whose window passed without delivery counts as not done.
					if(rendimAlumno.rehacerSinEntregar(hoy)){							
						htmlTabla +=  "    <td height=\"25\">"+escaparHtml(alumno.getNombreYApellido())+"</td>\n";
						htmlTabla +=  "    <td> &nbsp; </td>\n";
						htmlTabla +=  "    <td> &nbsp; </td>\n";
						htmlTabla +=  "    <td > A rehacer Sin iniciar </td>\n";	
						cantidadSinEfectuar++;
					}					

					// Incomplete delivery: the name links to the answers, then either the closed
					// case or the in-progress case below fills the remaining cells.
					if(rendimAlumno.getEstadoEx()!=null && rendimAlumno.getEstadoEx().compareTo("Incompleto")==0){
						ContenidoVerExamen contenidoVerEx = new ContenidoVerExamen(pagina);
						htmlTabla += "<td height=\"25\"><a href=\"javascript:popUp('"+contenidoVerEx.getPathNombrePagina()+"&"+PARAMETROS_PAGINAS.ID_EVALUACION+"="+examen.getId()+"&"+PARAMETROS_PAGINAS.ID_EXFIN+"="+rendimAlumno.getId()+"&vistaEvaluacion=RespuestasAlumno&exAutoex=true','RespuestasAlumno')\" class=\"hipertexto\">";  
						htmlTabla +=  escaparHtml(alumno.getNombreYApellido())+"</a></td>\n";
						// Closed incomplete attempts count with the incomplete totals, split by
						// grading and pass mark.
						if(rendimAlumno.exIncompletosCaducados(hoy)){	
							cantidadIncompletas++;
							htmlTabla +=  "    <td> "+generarHTMLMasDatosEntrega(rendimAlumno)+"</td>\n";
							if(rendimAlumno.getCorregido()){							
								htmlTabla +=  "    <td><center>"+rendimAlumno.getNotaFinal()+"</center></td>";
								htmlTabla +=  "<td><a title=\"Nota final obtenida\">"+estadoIncompleto+"</a></td>\n";
								if(examen.getNota() <= rendimAlumno.getNotaFinal())
									cantidadIncompletasAprobados++;
								else 
									cantidadIncompletasDesaprobado++;
							}else{
								htmlTabla+="    <td><center> "+rendimAlumno.getNotaFinal()+" <a title=\"Pendiente de calificación\">*</a></center></td>";
								htmlTabla+="<td><a title=\"Puntaje parcial, est&aacute; pendiente de correcci&oacute;n\">"+estadoIncompleto+" Sin calificar</a></td>\n";
								cantidadIncompletasSinCalificar++;
							}														
						}
						// Still in progress: an attempt whose last save is more than four minutes
						// old counts as inactive, otherwise as active.
						if(rendimAlumno.exIncompletosParaHacer(hoy)){
							puedeReasignar=false;
							// 240 × 1000 ms is four minutes; with now at 10:00:00 the threshold is
							// 09:56:00, so a save at 09:55 is inactive and one at 09:57 active.
							Date fechaUltGuardado= new Date();
							// sin actividad en los ultimos 4 minutos se considera inactivo
							long fecha =fechaUltGuardado.getTime() -  (240 * 1000);
							
							htmlTabla +=  "    <td> &nbsp; </td>\n";
							htmlTabla +=  "    <td> &nbsp; </td>\n";
							if(rendimAlumno.getFechaRealizacion().before(new Date(fecha))){
								// Without a reassign mark the title refers to the exam's deadline,
								// with one to the prorogation's.
								if(rendimAlumno.getReasignar()==null){
									htmlTabla+="<td><a title=\"La fecha de realización del examen no ha caducado\">"+estadoIncompleto+"</a></div></td>\n";	
								}else{
									htmlTabla+="<td><a title=\"La fecha de prorroga del examen no ha caducado\">Rindiendo (Inactivos)</a></div></td>\n";
								}
								cantidadIncompletas++;
								if(rendimAlumno.getCorregido()){
									if(examen.getNota() <= rendimAlumno.getNotaFinal())
										cantidadIncompletasAprobados++;
									else 
										cantidadIncompletasDesaprobado++;
								}else{
									cantidadIncompletasSinCalificar++;
								}
							}else{
								// IncompletoRehacer marks a student who is redoing after a
								// prorogation.
								if(rendimAlumno.getReasignar()!=null && rendimAlumno.getReasignar().compareTo("IncompletoRehacer")==0)
									cantidadAlumnosRehaciendo++;
								htmlTabla+="<td><a title=\"La fecha de realización del examen no ha caducado\">Rindiendo (Activos)</a></div></td>\n";
								cantidadAlumnosRindiendo++;
								if(rendimAlumno.getCorregido()){
									if(examen.getNota() <= rendimAlumno.getNotaFinal())
										cantidadRindiendoAprobados++;
									else 
										cantidadRindiendoDesaprobado++;
								}else{
									cantidadRindiendoSinCalificar++;
								}
							}
						}							
					}
						
					// Delivery date and time; replaced by "-" for a pending redo marked Rehacer.
					String fecha=Utils.getStrSqlDate(rendimAlumno.getFechaRealizacion()) + " "+Utils.getHoraTimestamp(rendimAlumno.getFechaRealizacion());
					
					if(rendimAlumno.getReasignar()!=null && rendimAlumno.getReasignar().compareTo("Rehacer")==0)
						fecha="-";					
					htmlTabla +=  "    <td><div align=\"center\">"+fecha+"</div></td>\n";
					// The history includes the active delivery, so three records link as "Ver
					// Entrega(2)".
					if(historial.size()>1){							
						String refEntregas =verExamenes.getPathNombrePagina()+"&"+PARAMETROS_PAGINAS.ID_EVALUACION+"="+idEx+"&"+"idPersona"+"="+alumno.getId();
						htmlTabla +=  "    <td><div align=\"center\"><a href=\""+ refEntregas +"\"> Ver Entrega("+(historial.size()-1)+")"+"</a></div></td>\n";
					}else{
						htmlTabla +=  "    <td>&nbsp;</td>\n";
					}
				}else{
					// No record: "Sin iniciar", counted as not done.
					htmlTabla +=  "    <td height=\"25\">"+escaparHtml(alumno.getNombreYApellido())+"</td>\n";
					htmlTabla +=  "    <td> &nbsp;</td>\n";
					htmlTabla +=  "    <td> &nbsp;</td>\n";
					htmlTabla +=  "    <td> Sin iniciar </td>\n";
					htmlTabla +=  "    <td><div align=\"center\"> - </div></td>\n";
					htmlTabla +=  "    <td>&nbsp;</td>\n";
					cantidadSinEfectuar++;
				}				
				
				if(permCalificar){
					// seccion calificar
					if(rendimAlumno!=null){
						// Incomplete: gradeable after the exam's end without reassign, or after
						// the prorogation end with IncompletoRehacer. Finalizado is gradeable at
						// any time. Both are then subject to the out-of-term rule below.
						boolean sePuedeCalificar=false;
						if(rendimAlumno.getEstadoEx()!=null && rendimAlumno.getEstadoEx().compareTo("Incompleto")==0){
							if(rendimAlumno.getReasignar()==null){
								sePuedeCalificar=examen.getFechaHoraFin().before(hoy);
							}else{
								if(rendimAlumno.getReasignar().compareTo("IncompletoRehacer")==0){
									sePuedeCalificar=rendimAlumno.getFechaProrrogaFin().before(hoy);
								}
							}						
						}	
						
						if(rendimAlumno.getEstadoEx()!=null && rendimAlumno.getEstadoEx().compareTo("Finalizado")==0){
							sePuedeCalificar=true;
						}
						
						// Out of term, grading also needs DeseoCalificar=SI.
						if(fueraTermino){
							sePuedeCalificar=sePuedeCalificar && calificarFueraTermino!=null && calificarFueraTermino.compareTo("SI")==0;
							
						}
	
						// The icon links to the correction page for this exam and delivery.
						if(sePuedeCalificar){
							ContenidoCorreccion est = new ContenidoCorreccion(pagina);
							String hrefR = est.getPathNombrePagina()+"&"+PARAMETROS_PAGINAS.ID_EVALUACION+"="+examen.getId()+"&"+PARAMETROS_PAGINAS.ID_EXFIN+"="+rendimAlumno.getId();														
							htmlTabla +=  "    <td>";									
							htmlTabla +="      <a href=\""+hrefR+"\" style=\"color:#464646;text-decoration: none;\" >"+
								TagsHTML.icon(ICONO_FA.CORRECTO,1,"","Calificar examen de "+alumno.getNombreYApellido(),"")+"</a>\n";
							htmlTabla +="</td>\n";
						}else{						
							htmlTabla +=  "    <td> &nbsp;</td>\n";
						}
					}else{
						htmlTabla +=  "    <td> &nbsp;</td>\n";
					}						
					
					String idPersona = alumno.getId().toString();
					
					// Hidden student name for the prorogation dialog.
					htmlHidden +=  TagsHTML.inputHidden("pers_"+alumno.getId().toString(), "", alumno.getNombreYApellido());
					// acciones de prorroga disponibles para el alumno
					boolean agregar=false;
					boolean editar=false;
					boolean visualizar=false;
					
					// Assign prorogation only before grades are visible, and only when the student
					// has no record after the exam ended, has finished, has a Rehacer whose window
					// ended, or has an incomplete attempt whose exam or redo window ended.
					if(rendimAlumno==null){
						if(examen.getFechaHoraFin().before(hoy) && examen.getVerNotasDesde().after(hoy))
							agregar=true;
					}
					if(rendimAlumno!=null && rendimAlumno.getEstadoEx()!=null && rendimAlumno.getEstadoEx().compareTo("Finalizado")==0 && examen.getVerNotasDesde().after(hoy))
						agregar=true;
										
					if(rendimAlumno!=null && rendimAlumno.getReasignar()!=null && rendimAlumno.getReasignar().compareTo("Rehacer")==0){						
						if(rendimAlumno.getFechaProrrogaFin().before(hoy) && examen.getVerNotasDesde().after(hoy))							
							agregar=true;
					}
					if(rendimAlumno!=null && rendimAlumno.getEstadoEx()!=null && rendimAlumno.getEstadoEx().compareTo("Incompleto")==0){
						if(rendimAlumno.getReasignar()==null){
							if(examen.getFechaHoraFin().before(hoy) && examen.getVerNotasDesde().after(hoy))
								agregar=true;
						}else{
							if(rendimAlumno.getReasignar().compareTo("IncompletoRehacer")==0){
								if(rendimAlumno.getFechaProrrogaFin().before(hoy) && examen.getVerNotasDesde().after(hoy))
									agregar=true;
							}	
						}
					}
					
					// Edit prorogation: a pending Rehacer whose window has not started yet or has
					// already ended.
					if(rendimAlumno!=null && rendimAlumno.getReasignar()!=null && 
						rendimAlumno.getReasignar().compareTo("Rehacer")==0
						&& (rendimAlumno.getFechaProrrogaInicio().after(hoy) || rendimAlumno.getFechaProrrogaFin().before(hoy))){
						editar=true;
					}
					
					// View prorogation: any record marked Rehacer, IncompletoRehacer or Rehizo.
					if(rendimAlumno!=null && rendimAlumno.getReasignar()!=null && 
						(rendimAlumno.getReasignar().compareTo("Rehacer")==0
						|| rendimAlumno.getReasignar().compareTo("IncompletoRehacer")==0
						|| rendimAlumno.getReasignar().compareTo("Rehizo")==0)){
						visualizar=true;
					}
					htmlTabla +=  "    <td>";
					
					
					
					// Each icon loads the dialog content over AJAX into
					// DatosModal_EvaluacionesDatosProrroga, then opens
					// ventanaModalEvaluacionesDatosProrroga.
					if(agregar){
						String pathPagina = pagina.getPathPaginas()+"ajax_ventanas_modales.jsp?actualizarModalDe=EstadisticasExamen&Accion=Asignar";
						String paginaAjax=pathPagina+"&"+PARAMETROS_PAGINAS.ID_EXAMEN+"="+idEx+"&"+"idPersona"+"="+idPersona;
						String nombreFuncionJS="cargarContenidoYAbrirModal('DatosModal_EvaluacionesDatosProrroga','"+paginaAjax+"','ventanaModalEvaluacionesDatosProrroga');";						
						htmlTabla += TagsHTML.icon(ICONO_FA.CALENDARIO_AGREGAR,1,nombreFuncionJS,"Asignar Prorroga","")+"&nbsp;";							
					}
					
					if(editar){						
						String pathPagina = pagina.getPathPaginas()+"ajax_ventanas_modales.jsp?actualizarModalDe=EstadisticasExamen&Accion=Editar";
						String paginaAjax=pathPagina+"&"+PARAMETROS_PAGINAS.ID_EXFIN+"="+rendimAlumno.getId();						
						String nombreFuncionJS="cargarContenidoYAbrirModal('DatosModal_EvaluacionesDatosProrroga','"+paginaAjax+"','ventanaModalEvaluacionesDatosProrroga');";	
						

						htmlTabla +=  TagsHTML.icon(ICONO_FA.CHECK_EDITAR,1,nombreFuncionJS,"Editar Prorroga","")+"&nbsp;";
					}
					
					if(visualizar){
						String pathPagina = pagina.getPathPaginas()+"ajax_ventanas_modales.jsp?actualizarModalDe=EstadisticasExamen&Accion=Visualizar";
						String paginaAjax=pathPagina+"&"+PARAMETROS_PAGINAS.ID_EXFIN+"="+rendimAlumno.getId();						
						String nombreFuncionJS="cargarContenidoYAbrirModal('DatosModal_EvaluacionesDatosProrroga','"+paginaAjax+"','ventanaModalEvaluacionesDatosProrroga');";	
						

						htmlTabla +=  TagsHTML.icon(ICONO_FA.CALENDARIO,1,nombreFuncionJS,"Visualizar Prorroga","");
					}
					
					htmlTabla +=  "</td>\n";
					
				
					// URL that generates the printed version for this student: ID_EVALUACION,
					// impreso=GenerarImpreso, AccionNotas=Imprimir and ID_ALUMNO.
					String paginaForwardImpreso=this.pagina.getVistaContenido().getPathNombrePagina();
					paginaForwardImpreso=UtilsGenerarHtml.agregarParametroUrl(paginaForwardImpreso, PARAMETROS_PAGINAS.ID_EVALUACION,idEx);
					paginaForwardImpreso=UtilsGenerarHtml.agregarParametroUrl(paginaForwardImpreso, "impreso","GenerarImpreso");
					paginaForwardImpreso=UtilsGenerarHtml.agregarParametroUrl(paginaForwardImpreso, "AccionNotas","Imprimir");
					paginaForwardImpreso=UtilsGenerarHtml.agregarParametroUrl(paginaForwardImpreso, PARAMETROS_PAGINAS.ID_ALUMNO,alumno.getId().toString());
					
					// Without a record the print icon is offered only while grades are not yet
					// visible.
					if(rendimAlumno==null){
					   if(examen.getVerNotasDesde().after(hoy)){
								
						  htmlTabla+="    <td>"+TagsHTML.icon(ICONO_FA.IMPRIMIR,1,"descargarImpreso('"+paginaForwardImpreso+"','"+idPersona+"')","Descargar versión impresa para hacer","")+"</td>\n";
					   }else{
						  htmlTabla+="    <td> &nbsp;</td>\n";
					   }
					}else{		
						// With a record, the newest printed copy of type versionImpresaExamen is
						// linked, if there is one.
						Vector descargas=persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.DescargaExamen", "fecha descending", "tipo==\"versionImpresaExamen\" && examenFinalizado.id=="+rendimAlumno.getId());
						if(descargas.size()>0){
						   DescargaExamen desc = (DescargaExamen)descargas.elementAt(0);
						   // Files live in a folder named after the exam id, inside the resource
						   // folder.
						   String ref = pagina.getVistaContenido().getPathCarpetaArchivosRecurso(false)+rendimAlumno.getEvaluacion().getId()+"/"+ desc.getArchivo().getNombre();
						   htmlTabla+="    <td><a href=\""+ref+"\" target=\"_blank\" >"+TagsHTML.icon(ICONO_FA.DESCARGA_ARCHIVO,1,"","Versión impresa para hacer","color:black;")+"</a></td>\n";
					   }else{
						   htmlTabla+="    <td> &nbsp;</td>\n";
					   }
					}
					
				}
				htmlTabla +=  "  </tr>\n";
				
			}
				
			htmlTabla +=   "</tbody>\n";	
			htmlTabla +=   "</table>\n";
			
		
			// The summary is written into html before htmlTabla is appended, so it appears above
			// the per-student table even though its counts come from building that table.
			html +="<label><b>Resumen</b></label><br/>\n";
			html +=  jQueryUIPluginsTablas.getHTMLScriptTablaSinPaginadoYFuncionalidad("resumen", true,0,true,this.pagina.getPathRaiz());
			html +=  "<table class=\""+ESTILOS_CSS.TABLAS+"\" id=\"resumen\" width=\"100%\">\n";
			html +=  " <thead>\n";
			html +=  "  <tr>\n";			
			html +=  "    <th width=\"55%\"><div align=\"center\">Tipo Entrega</div></th>\n";
			html +=  "    <th width=\"20%\"><div align=\"center\">Entregas</div></th>\n";						
			html +=  "    <th width=\"20%\"><div align=\"center\">Sin Calificar</div></th>\n";
			html +=  "    <th width=\"10%\"><div align=\"center\">Aprobados</div></th>\n";
			html +=  "    <th width=\"10%\"><div align=\"center\">Desaprobados</div></th>\n";
			html +=  "  </tr>\n";
			html +=  " </thead>\n";
			html +=  " <tbody>\n";			
			
			// Rows: finished, incomplete, active while open or redoing, and totals.
			html +=  "  <tr class=\""+ESTILOS_CSS.FILA_TABLA_VERDE+"\">\n";
			html +=  "    <td><div align=\"center\"> Finalizado (Manual o Automático) </div></td>\n";
			html +=  "    <td><div align=\"center\"> "+cantidadEntregasCorrectas+ " </div></td>\n";			
			html +=  "    <td><div align=\"center\"> "+cantidadEntregasSinCalificar+ " </div></td>\n";
			html +=  "    <td><div align=\"center\"> "+cantidadAprobados+ " </div></td>\n";
			html +=  "    <td><div align=\"center\"> "+cantidadDesaprobado+ " </div></td>\n";
			html +=  "  </tr>\n";
			html +=  "  <tr class=\""+ESTILOS_CSS.FILA_TABLA_AMARILLO+"\">\n";
			html +=  "    <td><div align=\"center\"> "+estadoIncompleto+" </div></td>\n";				
			html +=  "    <td><div align=\"center\"> "+cantidadIncompletas+ " </div></td>\n";
			html +=  "    <td><div align=\"center\"> "+cantidadIncompletasSinCalificar+ " </div></td>\n";
			html +=  "    <td><div align=\"center\"> "+cantidadIncompletasAprobados+ " </div></td>\n";
			html +=  "    <td><div align=\"center\"> "+cantidadIncompletasDesaprobado+ " </div></td>\n";
			html +=  "  </tr>\n";	
			// The active row shows only while the exam is open or someone is redoing.
			if(enPlazoRealizar || cantidadAlumnosRehaciendo>0){
				ContenidoEstadisticasExamen est = new ContenidoEstadisticasExamen(pagina);
				String hrefR = est.getPathNombrePagina()+"&"+PARAMETROS_PAGINAS.ID_EVALUACION+"="+examen.getId()+"&permitirRehacer="+permCalificar;
				html +=  "  <tr class=\""+ESTILOS_CSS.FILA_TABLA_ROJO+"\">\n";
				html +=  "    <td><div align=\"center\"> Rindiendo (Activos) </div></td>\n";				
				html +=  "    <td><div align=\"center\"> "+cantidadAlumnosRindiendo+ " </div></td>\n";
				html +=  "    <td><div align=\"center\"> "+cantidadRindiendoSinCalificar+ " </div></td>\n";
				html +=  "    <td><div align=\"center\"> "+cantidadRindiendoAprobados+ " </div></td>\n";
				html +=  "    <td><div align=\"center\"> "+cantidadRindiendoDesaprobado+ " </div></td>\n";
				html +=  "  </tr>\n";			

			}
			
			html +=  "  <tr class=\""+ESTILOS_CSS.FILA_TABLA_VIOLETA+"\">\n";
			html +=  "    <td><div align=\"center\"> Totales </div></td>\n";
			// Totals add finished, incomplete and active: 10 finished, 2 incomplete and 1 active
			// give 13.
			html +=  "    <td><div align=\"center\"> "+(cantidadEntregasCorrectas+cantidadIncompletas+cantidadAlumnosRindiendo)+ " </div></td>\n";
			html +=  "    <td><div align=\"center\"> "+(cantidadEntregasSinCalificar+cantidadIncompletasSinCalificar+cantidadRindiendoSinCalificar)+ " </div></td>\n";			
			html +=  "    <td><div align=\"center\"> "+(cantidadAprobados+cantidadIncompletasAprobados+cantidadRindiendoAprobados)+ " </div></td>\n";
			html +=  "    <td><div align=\"center\"> "+(cantidadDesaprobado+cantidadIncompletasDesaprobado+cantidadRindiendoDesaprobado)+" </div></td>\n";
			html +=  "  </tr>\n";
					
			html +=  "</tbody>\n";		
			html +=  "</table>\n";	
			html +="<br/>\n";	
			html +=  UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Cantidad total de alumnos:", String.valueOf(cantidadTotalAlumnos),false,"");
			// Includes students with no record and redo records never delivered.
			html +=  UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Cantidad de examenes sin efectuar:", String.valueOf(cantidadSinEfectuar),false,"");
			if(cantidadAlumnosRehacer>0)
				html +=  UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Cantidad de alumnos que deben rehacer el examen:", String.valueOf(cantidadAlumnosRehacer),false,"");
			// The message counts active students; when anyone is redoing its prefix changes to the
			// redo wording, but the count stays the active one.
			if(enPlazoRealizar || cantidadAlumnosRehaciendo>0){
				ContenidoEstadisticasExamen est = new ContenidoEstadisticasExamen(pagina);
				String hrefR = est.getPathNombrePagina()+"&"+PARAMETROS_PAGINAS.ID_EVALUACION+"="+examen.getId()+"&permitirRehacer="+permCalificar;				
				String mensaje="<b>Examen en plazo de realización</b>"+ " Cantidad de alumnos rindiendo: ";
				if(cantidadAlumnosRehaciendo>0)
					mensaje="Cantidad de alumnos rehaciendo: ";
				html +=  UtilsGetHtmlResponsivo.getHTMLAlertaMensajeCorrecto("", mensaje+ cantidadAlumnosRindiendo+ "&nbsp;&nbsp;"+TagsHTML.refIcon(hrefR,ICONO_FA.ACTUALIZAR, "Actualizar datos"));	
			}
			html +="<br/>\n";				
			html+=htmlTabla;					
					
			html +="<br/>\n";
			html +="</fieldset>\n";
			// Hidden mail and name fields go inside the form, after the table.
			html +=htmlHidden;				
			html +="</form>\n";
			// Containers for the three modals whose contents the row icons load over AJAX.
			html += getHTMLVentanaModalDatosEntrega();
			html += getHTMLVentanaModalDatosDescarga();
			html += getHTMLVentanaModalDatosProrroga();
		}catch (Exception ee) {					
			Utils.generarExcepcion(ee,getClass().getSimpleName()+".java","getHTMLEstadisticasExamen");			
		}
		return html;
	}

	/**
	 * Escapes the five HTML-significant characters for names placed into markup. Null input
	 * returns null. For example, O'Neil becomes O&#39;Neil.
	 */
	private static String escaparHtml(String texto){
		// Unlike escaparHTML, null comes back as null; concatenating it into markup still writes
		// the text null.
		if(texto==null)
			return null;
		StringBuilder sb = new StringBuilder(texto.length());
		for(int i=0;i<texto.length();i++){
			char c = texto.charAt(i);
			switch(c){
				case '<': sb.append("&lt;"); break;
				case '>': sb.append("&gt;"); break;
				case '&': sb.append("&amp;"); break;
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
			
			// Modal whose body, DatosModal_EvaluacionesDatosEntrega, is filled by the script that
			// generarHTMLMasDatosEntrega puts on its icon.
			html += UtilsGetHtmlResponsivo.getHTMLVentanaModalActualizaAjax("ventanaModalEvaluacionesDatosEntrega", "Evaluaciones Datos de Entrega", "DatosModal_EvaluacionesDatosEntrega");
			
			
		} catch (Exception ee) {
			Utils.generarExcepcion(ee, this.getClass().getSimpleName()+".java", "getHTMLVentanaModalDatosEntrega");
		}
		return html;
	}

	
	public String getHTMLVentanaModalDatosDescarga() throws Exception {
		String html = "";		
		try {			
			
			// Modal for download data, paired with the icon from generarHTMLDatosDescargas.
			html += UtilsGetHtmlResponsivo.getHTMLVentanaModalActualizaAjax("ventanaModalEvaluacionesDatosDescarga", "Evaluaciones Datos de Descarga", "DatosModal_EvaluacionesDatosDescarga");
									
			
		} catch (Exception ee) {
			Utils.generarExcepcion(ee, this.getClass().getSimpleName()+".java", "getHTMLVentanaModalDatosDescarga");
		}
		return html;
	}

	
	private String generarHTMLDatosDescargas(ExamenFinalizado exFin, Long idDocente) throws Exception {
		String html = "";
		
		try  {
			
			// Icon that loads the download data of one delivery into the download modal.
			String pathPagina = pagina.getPathPaginas() + "ajax_ventanas_modales.jsp?actualizarModalDe=EvaluacionesDatosDescarga";
			String paginaAjax = pathPagina + "&" + PARAMETROS_PAGINAS.ID_EXFIN + "=" + exFin.getId();
			// The optional idPersona passes a teacher id along; getHTMLDatosModalDatosDescarga
			// reads it when it has to generate a partial delivery.
			if (idDocente != null) 
				paginaAjax += "&idPersona=" + idDocente;
			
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
			
			// Icon that loads the delivery details of one attempt, by ID_EXFIN, into the delivery
			// modal.
			String pathPagina = pagina.getPathPaginas() + "ajax_ventanas_modales.jsp?actualizarModalDe=EvaluacionesDatosEntrega";
			String paginaAjax = pathPagina + "&" + PARAMETROS_PAGINAS.ID_EXFIN + "=" + exFin.getId();
			
			String nombreFuncionJS = "cargarContenidoYAbrirModal('DatosModal_EvaluacionesDatosEntrega','" + paginaAjax +"','ventanaModalEvaluacionesDatosEntrega');";
			
			html += TagsHTML.icon(ICONO_FA.GRAFICO, 1, nombreFuncionJS, "Ver datos de entrega", "");
			
			
		} catch (Exception ee) {
			Utils.generarExcepcion(ee, this.getClass().getSimpleName()+".java", "generarHTMLMasDatosEntrega");
		}
		return html;
	}

	
	
	public String getHTMLCodigoCorreccion (Long idEx, Long idExFin) throws Exception {
		String html = "";
		try  {
			
			
			// Grading form for one delivery. Each response gets a number n from 1, and its fields
			// idResp_<id>, tipoCalificacion_n, the score and the justification carry it;
			// procesarCorreccionesExamen reads them back through the response ids stored in the
			// session.
			Examen examen = (Examen) persistencia.getObjectoPorId("persistencia.dominio.Examen", idEx);
			ExamenFinalizado exFin = (ExamenFinalizado) persistencia.getObjectoPorId("persistencia.dominio.ExamenFinalizado", idExFin);
			
			html += "<h4><strong>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp; "+  escaparHTML(examen.getNombre()) +"</strong></h4><br/>\n";
			
			html += "<fieldset>\n";
			
			Vector idsRespuestas = new Vector();
			
			html += "<legend> Examen del alumno: " +  escaparHTML(exFin.getAlumno().getNombreYApellido()) +"</legend>\n";
			
			// Grader and date appear only for graded deliveries, each when present.
			if (exFin.getCorregido()){
				
				if(exFin.getFechaCalificado() !=  null)
					html += UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Calificado por ultima vez:", Utils.getStrSqlDate(exFin.getFechaCalificado()) + " " + Utils.getHoraTimestamp(exFin.getFechaCalificado()), false, "");
				if(exFin.getPersona() != null)
					html += UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Por el usuario:", exFin.getPersona().getNombreYApellido(), false, "");
			}
			
			html += UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Nota obtenida:", String.valueOf(exFin.getNotaFinal()), false, "");
			
			// Legend of the icons the comparison blocks below use.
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
			
			
			// Form-field numbering starts at 1 and always equals pos.
			int cantResp = 0;
				
			// Responses in the controller's display order; the index and the numbering use this
			// same order.
			Vector respuestas = controlE.ordenarRespuestasMostrarExamen(exFin.getRespuestas());
			
			html += getHTMLIndiceVerPreguntas(respuestas, idExFin);
			
			for (int pos = 1; pos <= respuestas.size(); pos++){
					
					RespuestaEx resp = (RespuestaEx) respuestas.elementAt(pos - 1);
					
					cantResp += 1;
					idsRespuestas.add(resp.getId());
					// Maps response id to its number: the second response, with id 412, posts
					// idResp_412=2, so its fields end in _2.
					html += TagsHTML.inputHidden("idResp_"+ resp.getId(), "", String.valueOf(cantResp) );
					// Maximum points of the question in this exam.
					html += TagsHTML.inputHidden("notaParcial_"+ cantResp, "", String.valueOf(resp.getPreg().getPuntuacionPorId(idEx).getValor()));
					
					String displayCalif = "none";
					
					PreguntaEx preg = resp.getPreg();
					String calificarRespuesta = "";
					//las respuestas abiertas muestran siempre los datos para calificar
					if (resp.getTipoPreg().compareTo(TIPO_PREGUNTA.RESPUESTA_ABIERTA) == 0)  {
						// Open answers must be graded by hand, so their score fields are always
						// visible.
						html += TagsHTML.inputHidden("tipoCalificacion_"+ cantResp, "", "Obligatoria");
						displayCalif = "block";
						
					}
					else{
						// Other types keep their automatic score unless the califico_n box is
						// ticked, which reveals the score fields.
						html += TagsHTML.inputHidden("tipoCalificacion_"+ cantResp, "", "Alternativa");
						calificarRespuesta += TagsHTML.inputCheckbox("califico_"+ cantResp, "", "SI", "", "",  "mostrarDatosCalificar("+ cantResp +")", "Desea asignar una nueva calificaci\u00f3n", false, "", false, "Desea asignar una nueva calificaci\u00f3n" ) + "<br/>\n";
					}	
					
					calificarRespuesta += "  <div id=\"DatosCalificar_"+ cantResp +"\" style=\"display:"+ displayCalif +"\">\n";
					// Score input prefilled with the current score, with the maximum after the
					// slash.
					calificarRespuesta += "    <b>Asignar Puntaje: </b><input type = \"text\" name=\""+ PARAMETROS_PAGINAS.PUNTUACION + "_" + cantResp +"\" id=\""+ PARAMETROS_PAGINAS.PUNTUACION + "_"+ cantResp + "\" value=\"" + resp.getNota() + "\" size=\"2\" maxlength=\"4\"> / " + preg.getPuntuacionPorId(idEx).getValor() + " puntos<br/>\n";
					calificarRespuesta += "    <b>Justificaci&oacute;n (opcional): </b>\n";
					calificarRespuesta += " <textarea name=\""+ PARAMETROS_PAGINAS.JUST_RESP_EX + "_" + cantResp +"\" id=\""+ PARAMETROS_PAGINAS.JUST_RESP_EX + "_"+ cantResp + "\" cols=\"50\" rows=\"6\"  style=\"width:350px\"></textarea>\n";
					// Editor over the textarea, seeded with the existing justification.
					calificarRespuesta += "<script language=\"javascript\" type=\"text/javascript\">createEditorJustificacion('" + PARAMETROS_PAGINAS.JUST_RESP_EX + "_" + cantResp + "','"+ organizarPreguntaTextArea(resp.getJustificacion()) + "');</script>\n";
					calificarRespuesta += "</div>\n";
					
					// Question, answer and grading block from the shared comparison builder,
					// numbered "pos - ".
					html += super.getHTMLMostrarComparacion(resp.getTipoPreg(), resp.getPreg(), resp, idEx, pos, false, true, true, calificarRespuesta, pos +" - ", true);		
			}
			// procesarCorreccionesExamen reads this list; without this form rendered in the same
			// session it has nothing to iterate.
			pagina.getSession().setAttribute(PARAMETROS_PAGINAS.IDS_RESPUESTAS, idsRespuestas);
			html += TagsHTML.inputHidden("irCorregir", "", ACCIONES_A_REALIZAR.CORREGIR_EXAMEN);
			// cantResp posts how many responses the form holds.
			html += TagsHTML.inputHidden("cantResp", "", String.valueOf(cantResp));
	      	// The button is not a submit: ValidarNotas() checks and submits in the browser.
	      	html += "<center>  <input name=\"CargarNota\" type=\"button\" class=\"" + ESTILOS_CSS.BOTON_FORMULARIO_ENVIAR + "\" onClick=\"ValidarNotas()\" id=\"CargarNota\" value=\"Guardar Notas\" /></center>\n";
			html += "</form></fieldset>\n";
			html += "<br/>\n";
			
		} catch (Exception ee) {
			Utils.generarExcepcion(ee, this.getClass().getSimpleName()+".java", "getHTMLCodigoCorreccion");
		}
		return html;	
			
	}

	
	public String getHTMLCodigoCorregidos (Long idEx) throws Exception {
		String html = "";
		try  {
			
			// Graded deliveries with their final grade; the table is omitted when empty.
			Vector exFinaliz = controlE.getExamenFinalizadoCorregidos(idEx);
			
			if(exFinaliz.size()>0){
				html += "<fieldset>\n";
				html += "<legend> Rendimiento de los alumnos </legend>\n";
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
			
			// Deliveries still to grade, with their partial grade; also omitted when empty.
			Vector exFinalizNoCorr = controlE.getExamenFinalizadoParaCorregir(idEx);
			
			if(exFinalizNoCorr.size()>0){
				html += "<fieldset>\n";
				html += "<legend> Ex&aacute;menes sin corregir </legend>\n";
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

    
    /*
     * Builds the HTML for the student's exam listing, covering exams to take and exams already taken.
     */
    public String getHTMLTablaExamenesDisponibles() throws Exception {
        // Student listing of exams: pending ones with a Rendir button and completed ones with
        // state, date and grade.
        String html = new String("");
        try{
            Long idAula = pagina.getIdAula();
            // Published exams this student still has to take in the aula.
            Vector examPendientes = controlE.getExamenesPublicadosHacer(idAula, pagina.getIdPersona());
            //comision
            if (pagina instanceof PaginaComision){
                Long idCom = pagina.getIdComision();
                Vector examsPend = controlE.getExamenesPublicadosHacer (idCom, pagina.getIdPersona());
                // On a commission page, commission exams are added to the aula's when
                // verificarTipoUsuarioYPermiso allows it; otherwise only the commission's remain.
                if (controlE.verificarTipoUsuarioYPermiso(idCom, pagina.getIdPersona(), idAula, RECURSOS.REALIZAR_EXAMEN))
                    examPendientes.addAll(examsPend);
                else
                    examPendientes = examsPend;
            }
                    
                                
            idAula = pagina.getIdAula();
            // Exams no longer to take, merged by the same rule.
            Vector examsRealizados = controlE.getExamenesPublicadosNoHacer(idAula, pagina.getIdPersona());
            //comision
            if (pagina instanceof PaginaComision){
                Long idCom = pagina.getIdComision();
                Vector examsRealiz = controlE.getExamenesPublicadosNoHacer (idCom, pagina.getIdPersona());
                if (controlE.verificarTipoUsuarioYPermiso(idCom, pagina.getIdPersona(), idAula, RECURSOS.REALIZAR_EXAMEN))
                    examsRealizados.addAll(examsRealiz);
                else
                    examsRealizados = examsRealiz;
            }
            Date hoy = new Date();
            // Nothing is output when both lists are empty.
            if ((!examsRealizados.isEmpty()) || (!examPendientes.isEmpty())){ //se muestra la tabla si con ex x hacer o ya realizados
                html+="<fieldset>\n";
                html+="<legend>Ex&aacute;menes</legend>\n";
                html+=TagsHTML.iconInformacion(1, "infoExamenes", "Ver informaci\u00f3n de examenes", "Los Ex&aacute;menes tienen como objetivo comprobar, por parte del docente, los conocimientos que poseen los alumnos sobre un determinado tema.");
                if (!examPendientes.isEmpty()){
                    ContenidoRendirExamen rendirEx = new ContenidoRendirExamen(pagina);
                    html+="<strong>Ex&aacute;menes</strong>\n";
                    // Column 1, the limit, sorts as a day-first date.
                    String ordenTipo = " { \"type\": \"date-euro\", targets: 1 }"; 
                    html +=  jQueryUIPluginsTablas.getHTMLScriptTabla(
                            "examenDisp", false, false, false, new String[] {}, 1, ordenTipo, false, true, false, 
                            this.pagina.getPathRaiz(), false, false, false, false, false, false, false, 
                            "", false, "", false, "");
                    html+="<table class=\""+ESTILOS_CSS.TABLAS+"\" id=\"examenDisp\"  width='100%' >\n";
                    html+=" <thead>\n";
                    html+="  <tr>\n";
                    html+="    <th><center>Nombre</center></th>\n";
                    html+="    <th><center>Tiempo l&iacute;mite</center></th>\n";
                    html+="    <th><center>Duraci\u00f3n</center></th>\n";
                    html+="    <th><center>Tomar examen</center></th>\n";
                    html+="  </tr>\n";
                    html+=" </thead>\n";
                    html+=" <tbody>\n";
                    for (int i=0; i<examPendientes.size(); i++){
                        Examen examen= (Examen)examPendientes.elementAt(i);
                        String duracion = new String("");
                        if (examen.isTemporizado()){
                            String hrD = String.valueOf(examen.getDuracion().getHours());
                            String minD = String.valueOf(examen.getDuracion().getMinutes());
                            if (examen.getDuracion().getHours()<10)
                                hrD = "0"+String.valueOf(examen.getDuracion().getHours());
                            if (examen.getDuracion().getMinutes()<10)
                                minD = "0"+String.valueOf(examen.getDuracion().getMinutes());
                            duracion+= hrD+" hr. "+minD+" min. \n";
                        }
                        else
                            duracion+= " Sin tiempo limite\n";
                        html+="  <tr class=\""+ESTILOS_CSS.FILA_TABLA_DEFECTO+"\" >\n";
                        html+="    <td>"+escaparHTML(examen.getNombre())+"</td>\n";
                        ExamenFinalizado examenRendido = controlE.getExamenFinalizadoAlumnoActivo(pagina.getIdPersona(), examen.getId());
                        // Never started: the limit, the duration and a Rendir button to begin.
                        if (examenRendido == null){ //sin rendir
                            html+="    <td><center>"+Utils.getStrSqlDate(examen.getFechaHoraFin())+" &nbsp; "+Utils.getHoraTimestamp(examen.getFechaHoraFin())+"&nbsp;hs. </center></td>\n";
                            html+="    <td><center>"+duracion+"</center></td>";
                            // registrarAcceso names REALIZAR_EXAMEN as the resource being opened,
                            // with the exam id.
                            String href = rendirEx.getPathNombrePagina()+"&"+"registrarAcceso"+"="+RECURSOS.REALIZAR_EXAMEN+"&"+PARAMETROS_PAGINAS.ID_EXAMEN+"="+examen.getId();
                            html+="    <td><center><button class=\""+ESTILOS_CSS.BOTON_FORMULARIO_ENVIAR+"\" style=\"cursor:pointer;\" onClick=\"rendirEvaluacion('"+href+"')\" > Rendir Examen </button></center></td>\n";
                        }else if (examenRendido.rehacerPlazo(hoy) || examenRendido.exIncompletosParaHacer(hoy)){ //si se puede rediitar 
                            // A redo within its window or an incomplete attempt still open can be
                            // resumed; the button carries ID_EXFIN so that record continues. Other
                            // states leave only the name cell.
                            String fechaLimite = "";
                            if (examenRendido.getFechaProrrogaFin() == null)
                                fechaLimite = Utils.getStrSqlDate(examen.getFechaHoraFin())+" &nbsp; "+Utils.getHoraTimestamp(examen.getFechaHoraFin())+"&nbsp;hs.";
                            else{
                                // With a prorogation, the exam limit is shown with the prorogation
                                // end as its tooltip.
                                fechaLimite = "<a title=\"prorroga: "+Utils.getStrSqlDate(examenRendido.getFechaProrrogaFin())+" &nbsp; "+Utils.getHoraTimestamp(examenRendido.getFechaProrrogaFin())+"&nbsp;hs.\">";
                                fechaLimite+=Utils.getStrSqlDate(examen.getFechaHoraFin())+" &nbsp; "+Utils.getHoraTimestamp(examen.getFechaHoraFin())+"&nbsp;hs. </a>";
                            }
                            html+="    <td><center>"+fechaLimite+"</center></td>\n";
                            html+="    <td><center>"+duracion+"</center></td>";
                            String href = rendirEx.getPathNombrePagina()+"&"+"registrarAcceso"+"="+RECURSOS.REALIZAR_EXAMEN+"&"+PARAMETROS_PAGINAS.ID_EXAMEN+"="+examen.getId()+"&"+PARAMETROS_PAGINAS.ID_EXFIN+"="+examenRendido.getId();
                            html+="    <td><center><button class=\""+ESTILOS_CSS.BOTON_FORMULARIO_ENVIAR+"\" style=\"cursor:pointer;\" onClick=\"rendirEvaluacion('"+href+"')\" > Rendir Examen </button></center></td>\n";
                        }
                        html+="  </tr>\n";
                    }
                    html+=" </tbody>\n";
                    html+="</table>\n<br/><br/>\n";
                }
                if(!examsRealizados.isEmpty()){
                    html+="<strong>Ex&aacute;menes realizados</strong>\n";
                    String ordenTipo = " { \"type\": \"date-euro\", targets: 1 }"; 
                    html +=  jQueryUIPluginsTablas.getHTMLScriptTabla(
                            "examenRealizado", false, false, false, new String[] {}, 1, ordenTipo, false, true, false, 
                            this.pagina.getPathRaiz(), false, false, false, false, false, false, false, 
                            "", false, "", false, "");
                    html+="<table class=\""+ESTILOS_CSS.TABLAS+"\" id=\"examenRealizado\" width='100%'  >\n";
                    html+=" <thead>\n";
                    html+="  <tr>\n";
                    html+="    <th width=\"35%\"><div align=\"center\">Nombre</div></th>\n";
                    html+="    <th width=\"20%\"><div align=\"center\">Tiempo l&iacute;mite</div></th>\n";
                    html+="    <th width=\"15%\"><div align=\"center\">Estado</div></th>\n";
                    html+="    <th width=\"20%\"><div align=\"center\">Fecha realizado</div></th>\n";
                    html+="    <th width=\"10%\"><div align=\"center\">Nota</div></th>\n";
                    html+="  </tr>\n";
                    html+=" </thead>\n";
                    html+=" <tbody>\n";
                    for (int i=0; i<examsRealizados.size(); i++){
                        Timestamp fRealiz;
                        Examen examen= (Examen)examsRealizados.elementAt(i);
                        html+="  <tr class=\""+ESTILOS_CSS.FILA_TABLA_DEFECTO+"\" >\n";
                        html+="    <td>"+escaparHTML(examen.getNombre())+"</td>\n";
                        ExamenFinalizado examenRendido = controlE.getExamenFinalizadoAlumnoActivo(pagina.getIdPersona(), examen.getId());
                        // No record, or a redo never delivered: "Sin Realizar" with dashes.
                        if ((examenRendido == null) || (examenRendido.rehacerSinEntregar(hoy))){
                            String fechaLim = Utils.getStrSqlDate(examen.getFechaHoraFin())+" &nbsp; "+Utils.getHoraTimestamp(examen.getFechaHoraFin())+"&nbsp;hs.";
                            if ((examenRendido!= null) && (examenRendido.getFechaProrrogaFin()!=null)){
                                fechaLim = "<a title=\"prorroga: "+Utils.getStrSqlDate(examenRendido.getFechaProrrogaFin())+" &nbsp; "+Utils.getHoraTimestamp(examenRendido.getFechaProrrogaFin())+"&nbsp;hs.\">";
                                fechaLim+=Utils.getStrSqlDate(examen.getFechaHoraFin())+" &nbsp; "+Utils.getHoraTimestamp(examen.getFechaHoraFin())+"&nbsp;hs. </a>";
                            }
                            
                            html+="    <td><div align=\"center\">"+fechaLim+"</div></td>\n";
                            html+="    <td><div align=\"center\">Sin Realizar</div></td>\n";
                            html+="    <td><div align=\"center\">-</div></td>\n";
                            html+="    <td><div align=\"center\">-</div></td>\n";
                               
                        }
                        // A redo whose prorogation has not started fills the row with "A rehacer
                        // Sin iniciar".
                        if (examenRendido!=null){
                            // A redo whose extension has not started yet fills the remaining
                            // cells of the row.
                            if (examenRendido.rehacerSinIniciar(hoy)){
                                String fechaLim = Utils.getStrSqlDate(examen.getFechaHoraFin())+" &nbsp; "+Utils.getHoraTimestamp(examen.getFechaHoraFin())+"&nbsp;hs.";
                                if (examenRendido.getFechaProrrogaFin()!=null){
                                    fechaLim = "<a title=\"prorroga: "+Utils.getStrSqlDate(examenRendido.getFechaProrrogaFin())+" &nbsp; "+Utils.getHoraTimestamp(examenRendido.getFechaProrrogaFin())+"&nbsp;hs.\">";
                                    fechaLim+=Utils.getStrSqlDate(examen.getFechaHoraFin())+" &nbsp; "+Utils.getHoraTimestamp(examen.getFechaHoraFin())+"&nbsp;hs. </a>";
                                }
                                html+="    <td><div align=\"center\">"+fechaLim+"</div></td>\n";
                                html+="    <td><div align=\"center\">A rehacer Sin iniciar</div></td>\n";
                                html+="    <td><div align=\"center\">-</div></td>\n";
                                html+="    <td><div align=\"center\">-</div></td>\n";
                            }
                        }
                        // Delivered, fully or as a closed incomplete attempt: state, delivery time
                        // and grade.
                        if ((examenRendido!= null) && ((examenRendido.exIncompletosCaducados(hoy) || examenRendido.FinalizadoCorrectamente()))){ 
                            fRealiz = examenRendido.getFechaRealizacion();

                            String fechaLim = Utils.getStrSqlDate(examen.getFechaHoraFin())+" &nbsp; "+Utils.getHoraTimestamp(examen.getFechaHoraFin())+"&nbsp;hs.";
                            if (examenRendido.getFechaProrrogaFin()!=null){
                                fechaLim = "<a title=\"prorroga: "+Utils.getStrSqlDate(examenRendido.getFechaProrrogaFin())+" &nbsp; "+Utils.getHoraTimestamp(examenRendido.getFechaProrrogaFin())+"&nbsp;hs.\">";
                                fechaLim+=Utils.getStrSqlDate(examen.getFechaHoraFin())+" &nbsp; "+Utils.getHoraTimestamp(examen.getFechaHoraFin())+"&nbsp;hs. </a>";
                            }
                            html+="    <td><div align=\"center\">"+fechaLim+"</div></td>\n";
                            String entregado = "Entregado";
                            String nota="";
                            if (examenRendido.exIncompletosCaducados(hoy))
                                entregado = "Entrega Parcial";
                            String fechaRealiz = Utils.getStrSqlDate(fRealiz)+" "+Utils.getHoraTimestamp(fRealiz)+"&nbsp;hs.";
                            // The grade shows only after verNotasDesde; before that the cell says
                            // from when.
                            if(examen.getVerNotasDesde().before(hoy)){
                                if (examenRendido.getCorregido())
                                    nota += examenRendido.getNotaFinal();
                                else
                                    nota += "Sin calificar";
                            }else{
                                nota += "Desde: "+Utils.getStrSqlDate(examen.getVerNotasDesde())+" "+Utils.getHoraTimestamp(examen.getVerNotasDesde())+"&nbsp;hs.";
                            }
                            html+="    <td><div align=\"center\">"+entregado+"</div></td>\n";
                            html+="    <td><div align=\"center\">"+fechaRealiz+"</div></td>\n";
                            html+="    <td><div align=\"center\">"+nota+"</div></td>\n";
                        }
                        html+="  </tr>\n";
                    }
                    html+=" </tbody>\n";
                    html+="</table>\n";
                    
                    html+=getHTMLVentanaModalDatosDescarga();
                    
                }
                html+="</fieldset>\n <br/>\n";
                
            }
        } catch (Exception ee){
            Utils.generarExcepcion(ee,this.getClass().getSimpleName()+".java", "getHTMLTablaExamenesDisponibles");
        }
        return html;
    }


	/**
	 * Reads the full header form and creates or updates the exam through the controller, returning
	 * the saved exam id, or null on any failure. publicado is passed on as given.
	 */
	public Long agregarModificarCabeceraEx(boolean publicado) throws Exception {
		Long identificador = null;
		try {
			Long idAula = null;

			// ID_EXAMEN may be missing, or the text "null", for a new exam.
			String idExamen = pagina.getParameter(PARAMETROS_PAGINAS.ID_EXAMEN);
			String nombre = pagina.getParameter(PARAMETROS_PAGINAS.NOMBRE_EXAMEN);
			String publicacionAutomatica = pagina.getParameter(PARAMETROS_PAGINAS.PUBLICACION_AUTOMATICA);
			String hr_dur = pagina.getParameter(PARAMETROS_PAGINAS.HORA_DURACION);
			String hr_adv = pagina.getParameter(PARAMETROS_PAGINAS.HORA_ADVERTENCIA);
			String notaAprobar = pagina.getParameter(PARAMETROS_PAGINAS.NOTA_APROBAR);
			String verExamenDesde = pagina.getParameter(PARAMETROS_PAGINAS.VER_NOTAS_DESDE);
			String mostrarRtasAlumno = pagina.getParameter(PARAMETROS_PAGINAS.MOSTRAR_RTAS_ALUMNO);
			String tipoAula = pagina.getParameter("TipoAula");
			String temporizar = pagina.getParameter(PARAMETROS_PAGINAS.TEMPORIZAR);
			String cierreAutom = pagina.getParameter(PARAMETROS_PAGINAS.EVALUACION_ENTREGA_AUTOMATICA);
			String detalle = pagina.getParameter(PARAMETROS_PAGINAS.DETALLES_EV);
			String orden = pagina.getParameter(PARAMETROS_PAGINAS.MOSTRAR_PREGUNTAS);

			String pregsAleat = pagina.getParameter(PARAMETROS_PAGINAS.PREGS_ALEATORIAS);
			String cantPAleat = pagina.getParameter(PARAMETROS_PAGINAS.CANTIDAD_PREGS_ALEATORIAS);
			String cantPOblig = pagina.getParameter(PARAMETROS_PAGINAS.CANTIDAD_PREGS_OBIGATORIAS);
			String categ = pagina.getParameter(PARAMETROS_PAGINAS.PREGS_CATEGORIAS);

			String inicio = pagina.getParameter(PARAMETROS_PAGINAS.EVALUACION_FECHA_INICIO);
			String fin = pagina.getParameter(PARAMETROS_PAGINAS.EVALUACION_FECHA_FIN);

			String editarComision = pagina.getParameter(PARAMETROS_PAGINAS.EVALUACION_EDITAR_COMISION);

			// ALCANCE_EXAMEN must be posted: a null value throws and the method returns null.
			String alcance = pagina.getParameter(PARAMETROS_PAGINAS.ALCANCE_EXAMEN);
			boolean alcanceAlgunos = false;
			if (alcance.compareTo("Algunos") == 0) {
				alcanceAlgunos = true;
			}

			// Ids of the students chosen for a restricted exam; null when none were posted.
			String[] idAlumnos_alcance = pagina.getParameterValues("alumnosAlcance");

			boolean editarDesdeComision = false;
			if ((editarComision != null) && (editarComision.compareTo("verdadero") == 0)) {
				editarDesdeComision = true;
			}

			// Checkbox-style fields are true only when the posted value is "verdadero"; a missing
			// field means false.
			boolean pregCateg = false;
			if (categ == null) {
				pregCateg = false;
			}
			else {
				if (categ.compareTo("verdadero") == 0) {
					pregCateg = true;
				}
			}

			// Ids of the people to share the exam with.
			String[] idPersonas_a_asociar = pagina.getParameterValues("multiplesPersonas");

			// PUBLICACION_AUTOMATICA must be "automatica" to enable automatic publication.
			boolean conPublicAuto = false;
			if (publicacionAutomatica == null) {
				conPublicAuto = false;
			}
			else {
				if (publicacionAutomatica.compareTo("automatica") == 0) {
					conPublicAuto = true;
				}
			}

			// Dates arrive as "dd/mm/yyyy hh:mm": the year is the four characters after the last
			// slash, month and day come from Utils, the time follows the first space, and ":00.0"
			// completes the seconds for Timestamp.valueOf.
			int ult = inicio.lastIndexOf("/");
			String fInicio = inicio.substring(ult + 1, ult + 5) + "-" + Utils.getMes(inicio) + "-" + Utils.getDia(inicio);

			int esp = inicio.indexOf(" ");
			String horaInicio = inicio.substring(esp + 1, inicio.length());

			Timestamp fechaInicio = Timestamp.valueOf(fInicio + " " + horaInicio + ":00.0");

			int ult2 = fin.lastIndexOf("/");
			String fFin = fin.substring(ult2 + 1, ult2 + 5) + "-" + Utils.getMes(fin) + "-" + Utils.getDia(fin);

			int esp2 = fin.indexOf(" ");
			String horaFin = fin.substring(esp2 + 1, fin.length());

			Timestamp fechaFin = Timestamp.valueOf(fFin + " " + horaFin + ":00.0");

			// Same conversion for the grade visibility date.
			int ult3 = verExamenDesde.lastIndexOf("/");
			String fVEDFin = verExamenDesde.substring(ult3 + 1, ult3 + 5) + "-" + Utils.getMes(verExamenDesde) + "-" + Utils.getDia(verExamenDesde);

			int esp3 = verExamenDesde.indexOf(" ");
			String horaVEDFin = verExamenDesde.substring(esp3 + 1, verExamenDesde.length());

			Timestamp fechaVerExamenDesde = Timestamp.valueOf(fVEDFin + " " + horaVEDFin + ":00.0");

			boolean mostrarRtasAl = false;
			if (mostrarRtasAlumno == null) {
				mostrarRtasAl = false;
			}
			else {
				if (mostrarRtasAlumno.compareTo("verdadero") == 0) {
					mostrarRtasAl = true;
				}
			}

			// PREGS_ALEATORIAS must be "SiPregAleat".
			boolean pregsAleatorias = false;
			if ((pregsAleat != null) && (pregsAleat.compareTo("SiPregAleat") == 0)) {
				pregsAleatorias = true;
			}
			// Missing counts become 0; a non-numeric value throws and the method returns null.
			int cantPA = 0;
			if (cantPAleat != null) {
				cantPA = Integer.parseInt(cantPAleat);
			}
			int cantPO = 0;
			if (cantPOblig != null) {
				cantPO = Integer.parseInt(cantPOblig);
			}

			// MOSTRAR_PREGUNTAS "secuencial" selects sequential display.
			boolean ordenSecuencial = false;
			if ((orden != null) && (orden.compareTo("secuencial") == 0)) {
				ordenSecuencial = true;
			}
			Timestamp adv;
			if (hr_adv != null) {
				// The warning arrives as hh:mm:ss, so only ".0" is appended; the duration below
				// arrives as hh:mm and gets ":00.0". The date part of both is constant; only the
				// time carries the value.
				adv = Timestamp.valueOf("0002-11-30 " + hr_adv + ".0");
			}
			else {
				adv = Timestamp.valueOf("0002-11-30 00:00:00.0");
			}
			Timestamp hr_min_durac;
			if (hr_dur != null) {
				hr_min_durac = Timestamp.valueOf("0002-11-30 " + hr_dur + ":00.0");
			}
			else {
				hr_min_durac = Timestamp.valueOf("0002-11-30 00:00:00.0");
			}
			// An empty or missing pass mark stores 0, which read-only views show as "Sin Uso".
			double nota = 0;
			if ((notaAprobar != null) && (notaAprobar.compareTo("") != 0)) {
				nota = Double.parseDouble(notaAprobar);
			}
			boolean conTiempo = false;
			if (temporizar == null) {
				conTiempo = false;
			}
			else {
				if (temporizar.compareTo("verdadero") == 0) {
					conTiempo = true;
				}
			}

			boolean cierreAutomatico = false;
			if (cierreAutom == null) {
				cierreAutomatico = false;
			}
			else {
				if (cierreAutom.compareTo("verdadero") == 0) {
					cierreAutomatico = true;
				}
			}

			// TipoAula CURSO files the exam under the aula; any other value under the commission;
			// a missing value leaves idAula null.
			if (tipoAula != null) {
				if (tipoAula.compareTo(TIPO_AULAS.CURSO) == 0) {
					idAula = pagina.getIdAula();
				}
				else {
					idAula = pagina.getIdComision();
				}
			}

			String generarEvento = pagina.getParameter(PARAMETROS_PAGINAS.GENERAR_EVENTO);
			boolean genEvento = false;
			if (generarEvento == null) {
				genEvento = false;
			}
			else {
				if (generarEvento.compareTo("verdadero") == 0) {
					genEvento = true;
				}
			}

			// The literal "null" is normalized so the branch below creates a new exam.
			if ((idExamen != null) && (idExamen.compareTo("null") == 0)) {
				idExamen = null;
			}

			// The two calls differ only in the id: a value updates that exam, null creates one.
			if (idExamen != null) {
				identificador = controlE.agregarModificarCabeceraEx(
								new Long(idExamen), nombre, fechaFin, cierreAutomatico,
								hr_min_durac, adv, nota, idAula, conTiempo, detalle, publicado, ordenSecuencial, pregsAleatorias, cantPA, cantPO, conPublicAuto, fechaInicio,
								fechaVerExamenDesde, mostrarRtasAl, pregCateg, pagina.getIdPersona(), idPersonas_a_asociar, genEvento, esPaginaCurso(pagina), editarDesdeComision, alcanceAlgunos, idAlumnos_alcance, pagina.getVistaContenido().getPathCarpetaArchivosRecurso(true));
			}
			else {
				identificador = controlE.agregarModificarCabeceraEx(
								null, nombre, fechaFin, cierreAutomatico,
								hr_min_durac, adv, nota, idAula, conTiempo, detalle, publicado, ordenSecuencial, pregsAleatorias, cantPA, cantPO, conPublicAuto, fechaInicio,
								fechaVerExamenDesde, mostrarRtasAl, pregCateg, pagina.getIdPersona(), idPersonas_a_asociar, genEvento, esPaginaCurso(pagina), editarDesdeComision, alcanceAlgunos, idAlumnos_alcance, pagina.getVistaContenido().getPathCarpetaArchivosRecurso(true));
			}

			// After updating a random-question exam, the points left by mandatory questions are
			// split evenly: 4 mandatory points and 3 random questions give (10 - 4) / 3 = 2.0
			// each, rounded to two decimals.
			if ((idExamen != null) && (pregsAleatorias)) {
				double puntPregsOblig = controlE.cantPuntajeAsignadoPregsObligatorias(new Long(idExamen), "Examen");
				double puntPA = Utils.redondear((10 - puntPregsOblig) / cantPA, 2);
				controlE.recalcularPuntajePregsAleatorias(puntPA, new Long(idExamen), "Examen");
			}

		}
		catch (Exception ee) {
			Utils.generarExcepcion(ee, getClass().getSimpleName() + ".java", "agregarModificarCabeceraEx");
		}

		return identificador;
	}

	/**
	 * Saves the editable subset of a header from the partial edit form: name, limit, auto-close,
	 * duration, warning, pass mark, details, grade visibility, answers shown, sharing, event,
	 * commission editing and scope. Start date, publication and random settings are not read.
	 */
	public void editarDatosPrincipalesCabeceraExamen() throws Exception {
        try {
            String idExamen = pagina.getParameter(PARAMETROS_PAGINAS.ID_EXAMEN);
            String nombre = pagina.getParameter(PARAMETROS_PAGINAS.NOMBRE_EXAMEN);
            String cierreAutom = pagina.getParameter(PARAMETROS_PAGINAS.EVALUACION_ENTREGA_AUTOMATICA);
            String hr_dur = pagina.getParameter(PARAMETROS_PAGINAS.HORA_DURACION);
            String hr_adv = pagina.getParameter(PARAMETROS_PAGINAS.HORA_ADVERTENCIA);
            String notaAprobar = pagina.getParameter(PARAMETROS_PAGINAS.NOTA_APROBAR);
            String verExamenDesde = pagina.getParameter(PARAMETROS_PAGINAS.VER_NOTAS_DESDE);
            String mostrarRtasAlumno = pagina.getParameter(PARAMETROS_PAGINAS.MOSTRAR_RTAS_ALUMNO);
            String detalle = pagina.getParameter(PARAMETROS_PAGINAS.DETALLES_EV);
            String fin = pagina.getParameter(PARAMETROS_PAGINAS.EVALUACION_FECHA_FIN);
            String editarComision = pagina.getParameter(PARAMETROS_PAGINAS.EVALUACION_EDITAR_COMISION);

            // Posted as a hidden field by getHTMLVerExamenEscritura, so it is present even though
            // scope cannot change there.
            String alcance = pagina.getParameter(PARAMETROS_PAGINAS.ALCANCE_EXAMEN);
            boolean alcanceAlgunos = false;
            if (alcance.compareTo("Algunos") == 0) {
                alcanceAlgunos = true;
            }

            String[] idAlumnos_alcance = pagina.getParameterValues("alumnosAlcance");

            boolean editarDesdeComision = false;
            if ((editarComision != null) && (editarComision.compareTo("verdadero") == 0)) {
                editarDesdeComision = true;
            }

            // Same "dd/mm/yyyy hh:mm" conversion as agregarModificarCabeceraEx.
            int ult2 = fin.lastIndexOf("/");
            String fFin = fin.substring(ult2 + 1, ult2 + 5) + "-" + Utils.getMes(fin) + "-" + Utils.getDia(fin);

            int esp2 = fin.indexOf(" ");
            String horaFin = fin.substring(esp2 + 1, fin.length());

            Timestamp fechaFin = Timestamp.valueOf(fFin + " " + horaFin + ":00.0");

            int ult3 = verExamenDesde.lastIndexOf("/");
            String fVEDFin = verExamenDesde.substring(ult3 + 1, ult3 + 5) + "-" + Utils.getMes(verExamenDesde) + "-" + Utils.getDia(verExamenDesde);

            int esp3 = verExamenDesde.indexOf(" ");
            String horaVEDFin = verExamenDesde.substring(esp3 + 1, verExamenDesde.length());

            Timestamp fechaVerExamenDesde = Timestamp.valueOf(fVEDFin + " " + horaVEDFin + ":00.0");

            boolean cierreAutomatico = false;
            if (cierreAutom == null) {
                cierreAutomatico = false;
            } else if (cierreAutom.compareTo("verdadero") == 0) {
                cierreAutomatico = true;
            }
            
            String[] idPersonas_a_asociar = pagina.getParameterValues("multiplesPersonas");
            
            boolean mostrarRtasAl = false;
            if ((mostrarRtasAlumno != null) && (mostrarRtasAlumno.compareTo("verdadero") == 0)) {
                mostrarRtasAl = true;
            }

            // Warning as hh:mm:ss, duration as hh:mm, as in the full form.
            Timestamp adv;
            if (hr_adv != null) {
                adv = Timestamp.valueOf("0002-11-30 " + hr_adv + ".0");
            } else {
                adv = Timestamp.valueOf("0002-11-30 00:00:00.0");
            }
            Timestamp hr_min_durac;
            if (hr_dur != null) {
                hr_min_durac = Timestamp.valueOf("0002-11-30 " + hr_dur + ":00.0");
            } else {
                hr_min_durac = Timestamp.valueOf("0002-11-30 00:00:00.0");
            }
            double nota = 0;
            if ((notaAprobar != null) && (notaAprobar.compareTo("") != 0)) {
                nota = Double.parseDouble(notaAprobar);
            }

            String generarEvento = pagina.getParameter(PARAMETROS_PAGINAS.GENERAR_EVENTO);
            boolean genEvento = false;
            if (generarEvento == null) {
                genEvento = false;
            } else {
                if (generarEvento.compareTo("verdadero") == 0) {
                    genEvento = true;
                }
            }

            // ID_EXAMEN must be numeric; a missing or bad value throws and is reported.
            controlE.editarDatosPrincipalesCabeceraExamen(new Long(idExamen), nombre, fechaFin, cierreAutomatico,
                    hr_min_durac, adv, nota, detalle, fechaVerExamenDesde, mostrarRtasAl,idPersonas_a_asociar,genEvento, esPaginaCurso(pagina), editarDesdeComision, alcanceAlgunos, idAlumnos_alcance, pagina.getVistaContenido().getPathCarpetaArchivosRecurso(true));

        } catch (Exception ee) {
            Utils.generarExcepcion(ee, getClass().getSimpleName() + ".java",
                    "editarDatosPrincipalesCabeceraExamen");
        }
    }

	
	public void eliminarExamen() throws Exception {
		try {
			// The id comes from the ELIMINAR_EXAMEN parameter that the teacher table's delete URL
			// fills.
			String eliminar = pagina.getParameter(ACCIONES_A_REALIZAR.ELIMINAR_EXAMEN);
			controlE.eliminarEvaluacion(new Long(eliminar), "Examen");
		}
		catch (Exception ee) {
			Utils.generarExcepcion(ee, getClass().getSimpleName() + ".java", "eliminarExamen");
		}
	}

	
    public void eliminarExamenTotalmente() throws Exception {
        try {
            // Uses the ELIMINAR_EXAMEN_EliminarTotal parameter posted by the own and shared exams
            // table.
            String eliminar = pagina.getParameter(ACCIONES_A_REALIZAR.ELIMINAR_EXAMEN + "_EliminarTotal");
            controlE.eliminarEvaluacionPersistencia(new Long(eliminar), "Examen");
        } catch (Exception ee) {
        	ee.printStackTrace();
            Utils.generarExcepcion(ee, getClass().getSimpleName() + ".java", "eliminarExamenTotalmente");
        }
    }

    
	public void publicarExamenAlFinalizar(Long idExamen) throws Exception {
		try {
			Examen examen = (Examen) persistencia.getObjectoPorId("persistencia.dominio.Examen", idExamen);
			boolean condicion=false;
			// Same readiness rule as the teacher table: random exams by verificarExamenAleatorio,
			// others with exactly 10 points; an exam that is not ready stays unpublished.
			if(examen.isPregsAleatorias()){
				condicion= controlE.verificarExamenAleatorio(examen.getId(), "Examen");
			}
			else{
				double notamaxima = controlE.cantPuntajeAsignado(examen.getId(), true);
				condicion = (notamaxima == 10);
			}
			if(condicion){
				controlE.mostrarOcultarEvaluacion(idExamen, true, "Examen");
			}
		}
		catch (Exception ee) {
			Utils.generarExcepcion(ee, getClass().getSimpleName()+".java", "publicarExamenAlFinalizar");
		}
	}

	
	/**
	 * Creates the finalization record for the current person, recording host, device type,
	 * operating system and browser; the last argument is null, unlike procesarImprimirExamen,
	 * which passes the teacher id.
	 */
	public ExamenFinalizado crearExFin(Long idEx)throws Exception{
		String tipo = pagina.getParameter("tipoDisp");
		String sistOp = pagina.getParameter("sistOp");
		String naveg = pagina.getParameter("navegador");
		boolean esMovil = false;
		// Only tipoDisp "movil" marks a mobile device.
		if(tipo!=null && tipo.compareTo("movil")==0)
			esMovil = true;
		return controlE.crearExamenFinalizado(idEx, pagina.getIdPersona(), pagina.getRemoteHost(),esMovil,sistOp,naveg,null);
	}

	
	/**
	 * Processes the grading form: every response's posted score is added into the final grade, and
	 * score and justification are saved only for responses whose score was meant to change.
	 */
	public void procesarCorreccionesExamen(Long idExamen) throws Exception {
		try {
			// Set by getHTMLCodigoCorreccion; if that form was not rendered in this session the
			// attribute is null and the loop throws.
			Vector idsRespuestas = (Vector) pagina.getSession().getAttribute(PARAMETROS_PAGINAS.IDS_RESPUESTAS);
			String idExamenFinalizado = pagina.getParameter(PARAMETROS_PAGINAS.ID_EXFIN);
			double notaFinal = 0;
			for (int k = 0; k < idsRespuestas.size(); k++) {
				Long idResp = (Long) idsRespuestas.elementAt(k);
				// Number n of this response in the form, used to find its fields.
				String cant = pagina.getParameter("idResp_" + idResp);
				String tipoCalif = pagina.getParameter("tipoCalificacion_" + cant);
				boolean cambiarNota = false;
				// Open answers are always saved; other types only when califico_n is "SI".
				if(tipoCalif.compareTo("Obligatoria")==0){
					cambiarNota=true;
				}
				else{
					if(tipoCalif.compareTo("Alternativa")==0){
						String cambiarCalif = pagina.getParameter("califico_" + cant);
						if ((cambiarCalif != null) && (cambiarCalif.compareTo("SI") == 0))
							cambiarNota = true;
					}
				}
				if(cambiarNota){
					double nota = Double.parseDouble(pagina.getParameter("puntuacion_" + cant));
					String just = pagina.getParameter(PARAMETROS_PAGINAS.JUST_RESP_EX + "_" + cant);
					notaFinal += nota;
					// Rounded to three decimals after each addition: 2.5 + 3.3333 gives 5.833.
					notaFinal = Utils.redondear(notaFinal, 3);
					controlE.guardarJustificacionRespuesta(idResp, just,nota);
				}
				else{
					// Unchanged responses still add their posted score, which the form prefilled
					// with the current one.
					double nota = Double.parseDouble(pagina.getParameter("puntuacion_" + cant));
					notaFinal += nota;
					notaFinal = Utils.redondear(notaFinal, 3);
				}
			}
			// Saved as graded by the current person.
			controlE.guardarNotaExamen(new Long(idExamenFinalizado), notaFinal, true, pagina.getIdPersona());
		}
		catch (Exception ee) {
			Utils.generarExcepcion(ee, getClass().getSimpleName() + ".java", "procesarCorreccionesExamen");
		}
	}	

	
	/**
	 * Realiza la reasignación de un examen de un alumno
	 * @throws Exception
	 */
	public void procesarReasignacionExamen(Long idExamen, Long idAlumno, String prorroga) throws Exception {
		// idExamen and idAlumno come from the caller; the dates and the action come from the
		// hidden fields the prorogation dialog fills.
		try {
			
			String idAlum = pagina.getParameter("idAlumno");
			String diaIniPr	 = pagina.getParameter("diaIniProrrogaAlumno");
			String diaFinPr	 = pagina.getParameter("diaFinProrrogaAlumno");
			String accion = pagina.getParameter("accionProrroga");
			
			Timestamp fechaIniPro= null;
			if (idAlum != null){
				// Start gets ":00" and end ":59.0", so a range ending at 14:30 lasts through
				// 14:30:59; both stay null when idAlumno was not posted.
				fechaIniPro= Utils.getTimestampDeFechaHr(diaIniPr + ":00");
			}
			Timestamp fechaFinPro= null;
			if (idAlum != null){
				fechaFinPro= Utils.getTimestampDeFechaHr(diaFinPr + ":59.0");
			}
			
			// Asignar grants a new prorogation; Modificar changes the one given by ID_EXFIN. Other
			// combinations change nothing.
			if(accion.compareTo("Asignar") ==0 &&  prorroga.compareTo("OtorgarProrroga") == 0){
				controlE.reasignar(idAlumno, idExamen, fechaIniPro, fechaFinPro, pagina.getIdPersona());
			}

			if(accion.compareTo("Modificar") ==0 &&  prorroga.compareTo("OtorgarProrroga") == 0){
				String idExFin = pagina.getParameter(PARAMETROS_PAGINAS.ID_EXFIN);
				controlE.modificarProrroga(new Long(idExFin), fechaIniPro, fechaFinPro, pagina.getIdPersona());
			}
			
		} catch (Exception ee) {
			Utils.generarExcepcion(ee, this.getClass().getSimpleName() + ".java", "procesarReasignacionExamen");
		}
	}

	/**
	 * Realiza la eliminación de un examen de un alumno.
	 * @throws Exception
	 */
	public void procesarEliminarEntregaExamen() throws Exception {
		try {
			String idExFin = pagina.getParameter(PARAMETROS_PAGINAS.ID_EXFIN);
			// Removes one delivery record, recording the current person as the one who did it.
			controlE.eliminarEntregaExamen(new Long(idExFin), pagina.getIdPersona());
			
		} catch (Exception ee) {
			Utils.generarExcepcion(ee, this.getClass().getSimpleName() + ".java", "procesarEliminarEntregaExamen");
		}
	}

	
	/**
	 * Genera la versión impresa del examen para el alumno.
	 * @param idExamen 
	 * @param idAlumno 
	 * @throws Exception
	 */
	public String procesarImprimirExamen(Long idExamen , Long idAlumno) throws Exception {

		String html = "";
		try {
			// A new record for the student, created with empty host and device data and the
			// teacher's id, holds the paper version.
			ExamenFinalizado exFin = controlE.crearExamenFinalizado(idExamen , idAlumno, "" , false, "", "", pagina.getIdPersona() );
			html = imprimirExamenPapel(exFin,"versionImpresaExamen");

		} catch (Exception ee) {
			Utils.generarExcepcion(ee, this.getClass().getSimpleName() + ".java", "procesarImprimirExamen");
		}
		
		return html;
	}

	
	/**
	 * Genera el HTML para responder en papel según el tipo de pregunta.
	 * @param preg
	 * @param rta respuesta con el orden de opciones grabado, o null
	 * @return
	 * @throws Exception
	 */
	public String imprimirTipoRespuestaPapel(PreguntaEx preg, RespuestaEx rta) throws Exception {
		// Answer area for the paper version, by question type; each type check is independent and
		// writes only for its own type.
		String html = "";
		try {
			if (preg
					.getTipoPreg()
					.compareTo(TIPO_PREGUNTA.ASOCIACION_TERMINOS) == 0) {

				// Left column in stored order, right column shuffled so pairs do not line up.
				PAsociacion pregAT = (PAsociacion) preg;
				// guste o no me ordeno las frases
				Vector frasesA = ordenarFrases(pregAT.getParejaA());
				Vector frasesAux = ordenarFrases(pregAT.getParejaB());
				Vector frasesB = new Vector();
				
				// posicionesAleatorias gives 1-based positions, hence pos[i]-1; positions 3, 1, 2
				// put the third, first and second phrase in rows 1 to 3.
				int[] pos = controlE.posicionesAleatorias(pregAT.getCantOpciones());
				for (int i =0;i<pregAT.getCantOpciones();i++) {
					frasesB.addElement(frasesAux.elementAt(pos[i]-1));
				}

				html += "<table width=\"690\">\n";
				for (int i = 0; i < frasesA.size(); i++) {
					Frase frasepos = (Frase) frasesA.elementAt(i);
					String cadena = ((Frase) frasesB.elementAt(i)).getTexto();
					
					if (frasepos.getAdjunto() != null){
						
						html += "    <tr><td width=\"350\">" + frasepos.getTexto() + "<br/>"+ this.getHTMLVisualizarImagenAdjunto(frasepos.getAdjunto())+"</td>\n";
					}else{
						html += "    <tr><td width=\"350\">" + frasepos.getTexto() + "</td>\n";
					}
					html += "   <td>" + cadena + "  </td></tr>\n";
				}

				html += " </table>\n";
			}
			if (preg.getTipoPreg().compareTo(TIPO_PREGUNTA.COMPLETAR_FRASE) == 0) {
				PCompletarFrase pCF = (PCompletarFrase) preg;
				String texto = pCF.getTexto();
				// Line breaks become <br/> before the brackets are scanned.
				texto = texto.replaceAll("\n", "<br/>");
				int posic = -1;
				Vector textoFijo = new Vector();
				
				boolean seguir = true;
				
				// Splits the text at bracketed blanks, keeping the pieces between them: "The [sun]
				// is a [star]." gives "The ", " is a " and ".".
				while (posic<texto.length() && seguir) {
					// posic starts at -1, so the first piece begins at index 0.
					int a = texto.indexOf('[', posic);
					// A "[" with no closing "]" is kept as fixed text and ends the scan.
					int b = (a != -1) ? texto.indexOf(']', (a+1)) : -1;
					// With a closing bracket, the piece before "[" is kept and the scan resumes
					// after "]".
					if (b != -1) {
						textoFijo.addElement(texto.substring(posic+1, a));
						posic=b;
					} else {
						// No more complete blanks: the rest of the text becomes the last piece and
						// the scan stops.
						textoFijo.addElement(texto.substring(posic+1, texto.length()));
						seguir = false;					
					}					
				}
				
				String textoComp = "";
				// Every piece except the last is followed by an underline and a space, so the
				// example prints "The ____ is a ____ .".
				for (int j = 0; j < (textoFijo.size() -1); j++) {
					String suRta = "__________________";
					textoComp += (textoFijo.elementAt(j) + suRta + " ");
				}
				textoComp += textoFijo.elementAt((textoFijo.size() -1));

				html += "    <b> Frase completa: </b>" + textoComp + "<br/>"; 
				// Options are listed comma-separated when the question shows them.
				if (pCF.getMostrarOpciones()) {
					html += "    <b> Posibles Respuestas: </b>";
					Vector blancos = ordenarFrases(pCF.getBlancos());
					for (int j = 1; j <= blancos.size(); j++) {
						
						Frase fraseorden = (Frase) blancos.elementAt(j-1);
						html+=fraseorden.getTexto() + ((j < blancos.size())?", ":"");
					}
					html += "    <br/>\n";
				}
				html += "    <br/>\n";
			}
			
			//Formato Tabla
			if (preg.getTipoPreg().compareTo(TIPO_PREGUNTA.FORMATO_TABLA) == 0) {
				// Table grid: rows are the question phrases, columns the answer phrases, each cell
				// an empty circle.
				PFormatoTabla pregFT = (PFormatoTabla) preg;
				html += "<table width=\"690\">\n";
				Vector frasePreg = ordenarFrases(pregFT.getPreguntas());
				Vector fraseRtaAux =  ordenarFrases(pregFT.getRespuestas());
				Vector frasesRta = new Vector();
				
				// With a response, columns follow the order saved for it, so the paper matches
				// what the student saw.
				if(rta != null) {
 
					//Obtener el orden grabado
					Vector ordenFr= persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.RespuestaExOrdenOpcion",
							"orden", "respuestaEx.id==" +rta.getId());
					for(int i =0;i<ordenFr.size();i++){
						RespuestaExOrdenOpcion respOrd = (RespuestaExOrdenOpcion)ordenFr.elementAt(i);
						frasesRta.addElement(respOrd.getFrase());
					}
				}else{
					
					// Without a response the columns are shuffled, or sorted by text when the
					// question asks for alphabetical order.
					int[] pos = controlE.posicionesAleatorias(pregFT.getCantRespuestas());
					for (int i =0;i<pregFT.getCantRespuestas();i++) {
						frasesRta.addElement(fraseRtaAux.elementAt(pos[i]-1));
					}
					
					//EL usuario quiere que las respuestas se presenten en orden Alfabetico
					if (pregFT.isOrdenAlfabetico()) {
						String filtroFrases = "";
						Iterator iter = fraseRtaAux.iterator();
						while(iter.hasNext()) {
							Frase fr = (Frase) iter.next();
							// Builds " id == 4 | id == 9 |"; cutting the trailing " |" leaves " id
							// == 4 | id == 9".
							filtroFrases += " id == " + fr.getId() + " |";
						}
						if (filtroFrases.length() > 2)
	    					filtroFrases = filtroFrases.substring(0,filtroFrases.length()-2);
	    				
	    				// Re-queried sorted by texto.
	    				frasesRta = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Frase", "texto", filtroFrases);
					}						
				}
				html += "  <tr>\n";
				html += "    <td>Preg.\\Resp.</td>\n";
				
				for (int i = 0; i < frasesRta.size(); i++) {
					Frase rtai = (Frase) frasesRta.elementAt(i);
					html += "    <td>" + rtai.getTexto() + "</td>\n";
				}
				html += "  </tr>\n";
				for (int i = 0; i < frasePreg.size(); i++) {
					Frase pregi = (Frase) frasePreg.elementAt(i);
					html += "  <tr>\n";
					html += "    <td>" + pregi.getTexto() + "</td>\n";
					for (int j = 0; j < frasesRta.size(); j++) {
						html += "<td><img height=\"16\" border=\"0\" width=\"27\" src=\"/siat2/imagenes/circle_nocheck.png\" /></td>";
					}
					html += " </tr>\n";
				}
				 
				html += " </table>\n";				
			}			
			if (preg.getTipoPreg().compareTo(TIPO_PREGUNTA.OPCION_MULTIPLE) == 0) {
			
				// Multiple choice: options in saved order, shuffled, or alphabetical, each with an
				// empty circle; options with empty text are skipped.
				POpcionMultiple preg2 = (POpcionMultiple)preg;
				 
				Vector frasesAux = ordenarFrases(preg2.getOpciones());
				Vector frase = new Vector();
				if(rta != null){

					//Obtener el orden grabado
					Vector ordenFr= persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.RespuestaExOrdenOpcion",
							"orden", "respuestaEx.id==" +rta.getId());
					for(int i =0;i<ordenFr.size();i++){
						RespuestaExOrdenOpcion respOrd = (RespuestaExOrdenOpcion)ordenFr.elementAt(i);
						frase.addElement(respOrd.getFrase());
					}
								
				}else{
					
					int[] pos = controlE.posicionesAleatorias(preg2.getCantOpciones());
					for (int i =0;i<preg2.getCantOpciones();i++) {
						frase.addElement(frasesAux.elementAt(pos[i]-1));
					}
					
					//El Usuario quiere que las opciones se presenten en orden alfabetico
					if (preg2.isOrdenAlfabetico()) {
						String filtroFrases = "";
						Iterator iter = frase.iterator();
						while(iter.hasNext()) {
							Frase fr = (Frase) iter.next();
							filtroFrases += " id == " + fr.getId() + " |";
						}
						if (filtroFrases.length() > 2)
	    					filtroFrases = filtroFrases.substring(0,filtroFrases.length()-2);
	    				
	    				frase = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Frase", "texto", filtroFrases);
					}						
				}
				html += "  <b>Seleccione respuesta: </b><br/>\n";
				for (int i = 0; i<preg2.getCantOpciones();i++) {
					Frase fraseorden = (Frase)frase.elementAt(i);
					if(fraseorden.getTexto() != null && fraseorden.getTexto().compareTo("") != 0){
						html+="<img height=\"16\" border=\"0\" width=\"27\" src=\"/siat2/imagenes/circle_nocheck.png\" />";
						
						if (fraseorden.getAdjunto() != null){
							html+=fraseorden.getTexto() +"<br/>"+
								  this.getHTMLVisualizarImagenAdjunto(fraseorden.getAdjunto())+"<br/>\n";
						}else{
							html+=fraseorden.getTexto() + " <br/>\n";
						}
					}
				}
				html+="<br/>";
			}
			// Open answer: several long underline rows; closed and numeric answers get one line
			// each.
			if (preg.getTipoPreg().compareTo(TIPO_PREGUNTA.RESPUESTA_ABIERTA) == 0) {
				String resp = "___________________________________________________________________________________________________";
				resp += "_____________________________________________________________________________________________________________";
				resp += "_____________________________________________________________________________________________________________";
				resp += "_____________________________________________________________________________________________________________";
				resp += "_____________________________________________________________________________________________________________<br/>";
				html += "  <b>Respuesta: </b>" + resp + "<br/>";
			}
			if (preg.getTipoPreg().compareTo(TIPO_PREGUNTA.RESPUESTA_CERRADA) == 0) {
				html += "  <b>Respuesta: </b>______________________________________________________________________<br/><br/>";
			}
			if (preg.getTipoPreg().compareTo(TIPO_PREGUNTA.NUMERICA_CALCULADA) == 0) {
				html += "  <b>Respuesta num\u00e9rica: </b>_____________________<br/><br/>";
			}
			// True/false: two circles.
			if (preg.getTipoPreg().compareTo(TIPO_PREGUNTA.VERDADERO_FALSO) == 0) {
				html += "  <b>Seleccione respuesta: </b><br/>\n";
				html+="<img height=\"16\" border=\"0\" width=\"27\" src=\"/siat2/imagenes/circle_nocheck.png\" /> Verdadero<br/>";
				html+="<img height=\"16\" border=\"0\" width=\"27\" src=\"/siat2/imagenes/circle_nocheck.png\" /> Falso<br/>";
				html += "  <br/>\n";
			}						
		} catch (Exception ee) {
			Utils.generarExcepcion(ee, this.getClass().getSimpleName() + ".java", "imprimirTipoRespuestaPapel");
		}	
		return html;
	}	

	/**
	 * Paper version of one attempt: writes a header and each question with its answer area into
	 * the exam's folder as HTML and PDF, records the download, and returns markup that opens the
	 * file.
	 */
	public String imprimirExamenPapel(ExamenFinalizado exFin, String nombreArchDesc) throws Exception{
		String html="";
		String nombreArchivoPDF, nombreArchivoHTML;
		try{
						
			Persona persona = exFin.getAlumno();
			// File names derived from the student, ARCHIVO_DE.EXAMEN and nombreArchDesc plus
			// ".pdf" or ".html".
			nombreArchivoPDF = Utils.obtenerNombreArchivo(persona,ARCHIVO_DE.EXAMEN, nombreArchDesc+".pdf");
			nombreArchivoHTML = Utils.obtenerNombreArchivo(persona,ARCHIVO_DE.EXAMEN,nombreArchDesc+".html");
			
			
			String contenido="";
			
			contenido +="    <div style=\"background-color: #C1BFBF;padding: 2px;margin:10px;\"  width=\"100%\" >";
			
			contenido += "    <div style=\"background-color: #FFFFFF;padding: 2px;margin:10px;\"  width=\"100%\" >";
			
			contenido += "<b>Examen: </b>" +  escaparHTML(exFin.getEvaluacion().getNombre()) + "<br/>";
			contenido += "<b>Alumno: </b>" +  exFin.getAlumno().getNombreYApellido() + "<br/>";
			contenido += "<b>Fecha Descarga: </b>" +  Utils.getStrSqlDate(exFin.getFechaRealizacion()) + " " + Utils.getHoraTimestamp(exFin.getFechaRealizacion()) + " Hs. <br/>";
			contenido += "</div>";//cierra campo
			
			contenido += "</div><br/><br/>";
			
					
			// Questions follow the attempt's response order.
			Vector respuestas = controlE.ordenarRespuestasMostrarExamen(exFin.getRespuestas());
			for(int it=0; it<respuestas.size(); it++){
				RespuestaEx rta = (RespuestaEx)respuestas.elementAt(it);
				PreguntaEx preg = rta.getPreg();
				
				// Element 0 holds the question text.
				Vector datosPreg = obtenerConsignaYTipoPregunta(preg,false);
				String pregunta= (String)datosPreg.elementAt(0);
				
				contenido +="    <div style=\"background-color: #C1BFBF;padding: 2px;margin:10px;\"  width=\"100%\" >";
				
				contenido += "    <div style=\"background-color: #FFFFFF;padding: 2px;margin:10px;\"  width=\"100%\" >";
				
				// Category title and description for category exams.
				if(exFin.getEvaluacion().isConPregCategorias()){                            
					CategoriaPregunta categPreg = preg.getCategoriaPorId(exFin.getEvaluacion().getId());
					if(categPreg!=null){
						String descrEditor = ((categPreg.getDescripcion().length() > 0)? ": "+organizarTexto(categPreg.getDescripcion()) : "");
						contenido += "  <b>" + categPreg.getTitulo()+ "</b>" +  descrEditor + "<br/>\n";                       
					}
				}
				
				contenido += "  <b>Pregunta: </b>" + pregunta+ "<br/>";
				if (preg.getAdjuntos().size()>0) {
					contenido += "  <b>Adjuntos: </b>";
					Iterator itAdj = preg.getAdjuntos().iterator();
					while (itAdj.hasNext()) {
						Archivo arch =(Archivo) itAdj.next();
						String nombreArch = arch.getNombre();
						// The extension is lowercased, so "photo.PNG" is shown as an image; a name
						// with no dot has no extension and is listed by name.
						int index = nombreArch.lastIndexOf(".");
						// un adjunto sin extension se muestra por su nombre
						String ext = index >= 0 ? nombreArch.substring(index, nombreArch.length()).toLowerCase() : "";
						
						if(ext.compareTo(".gif")!=0 && ext.compareTo(".jpeg")!=0 && ext.compareTo(".jpg")!=0 && ext.compareTo(".bmp")!=0 && ext.compareTo(".png")!=0){
							contenido += arch.getNombre()+"<br/>";
						}else{
							contenido += getHTMLVisualizarImagenAdjunto(arch)+"<br/>";
						}
					}
				}
				
				// Answer area, in the order saved for this response.
				contenido += imprimirTipoRespuestaPapel(preg,rta);
				contenido += "</div>";//cierra campo

				contenido += "</div><br/>";
			}
			 
			
			//generar tabla de seguimiento de Descarga
			String pathArchivos = pagina.getVistaContenido().getPathCarpetaArchivosRecurso(true)+exFin.getEvaluacion().getId()+"/";
			// The true variant is used as a directory on disk, with File and mkdirs; the false
			// variant is the base of the link the browser follows.
			String pathArchivosPDF = pagina.getVistaContenido().getPathCarpetaArchivosRecurso(false)+exFin.getEvaluacion().getId()+"/";
			
			// The exam's folder is created on first use.
			File f= new File(pathArchivos);
			if(!f.exists()){
				f.mkdirs();
			}	
			
			ItextPDFSIAT.generarPDF(pathArchivos, pathArchivosPDF, nombreArchivoHTML, nombreArchivoPDF, contenido,"12");
			// Records the download as type nombreArchDesc for the current person;
			// getHTMLEstadisticasExamen later finds the newest versionImpresaExamen record this
			// way.
			controlE.generarSeguimientoDescarga(exFin, pathArchivos, nombreArchivoHTML, nombreArchDesc, pagina.getIdPersona());
			
			// A hidden link is clicked by script so the browser opens the file right away.
			html ="<div id=\"actualizarArchivoImprimir\" style=\"display:none\">\n<a href=\""+pathArchivosPDF+nombreArchivoHTML +"\" id=\"enlace\" name=\"enlace\" target=\"_blank\" >Archivo PDF</a><br/>\n";			
			html +="</div>\n";
			html +="<script>\n";
			html +="\t\t var element=document.getElementById(\"enlace\");\n ";
			html +="\t\t element.click(); ";	
			html +="</script>\n";
			
				
		
		}catch (Exception ee) {
			Utils.generarExcepcion(ee, getClass().getSimpleName()+".java", "imprimirExamenPapel");
		}
		return html;
	}

	/*
	 * Dependiendo del tipo de evaluacion se verifica si el alumno tiene permiso o no para rendirla
	 */
	public boolean obtenerPermisoRendirExamen(ExamenFinalizado exFin) throws Exception{
		// True when the student has no attempt, has a redo within its window, or has an incomplete
		// attempt still open; false otherwise and on error.
		boolean permiso= false;
		try{
			
			Date hoy = new Date();			
			if(exFin==null){
				permiso=true;
			}else{
				if(exFin.rehacerPlazo(hoy) || exFin.exIncompletosParaHacer(hoy)){
					permiso=true;
				}
			}
			
		} catch (Exception ee) {
			Utils.generarExcepcion(ee, getClass().getSimpleName()+".java", "obtenerPermisoRendirExamen");
		}
		return permiso;
	}

	
	public void copiarExamen(Long idEval) throws Exception{
		try{
			// Copy target: the commission on a commission page, the aula otherwise.
			Long idAula= pagina.getIdAula();
			if(pagina instanceof PaginaComision){
				idAula= pagina.getIdComision();
			}
			controlE.copiarExamen(idEval, idAula, pagina.getIdPersona(), esPaginaCurso(pagina));
		
		}catch(Exception ee){
			Utils.generarExcepcion(ee, getClass().getSimpleName()+".java", "copiarExamen");
		}
	}

	
	public Long guardandoRespEx(Long idExamen, Long idExFin, String estado) throws Exception{
		try{
			
			// Saves the current question's answer during an attempt, then the attempt with the
			// posted state and remaining time; returns the controller's result, or null on
			// failure.
			String idPreg = pagina.getParameter("actual_IdPregunta");
			String tipoPreg = pagina.getParameter("actual_TipoPregunta");
			String idResp = pagina.getParameter("actual_IdRespuesta");
						
			// time1 to time3 are the countdown fields of form1 in getHTMLMostrarExamen.
			String tiempoHr= pagina.getParameter("time1");
			String tiempoMin= pagina.getParameter("time2");
			String tiempoSeg= pagina.getParameter("time3");
			// Zero remaining time unless all three parts are posted; 01, 45 and 09 give 1 h 45 min
			// 9 s.
			Timestamp tpoRestante= Timestamp.valueOf("0002-11-30 00:00:00.0");
			if(tiempoHr!=null && tiempoMin!=null && tiempoSeg!=null){
				tpoRestante= Timestamp.valueOf("0002-11-30 "+tiempoHr+":"+tiempoMin+":"+tiempoSeg+".0");
			}
			
			// 1-based number of the question on screen.
			String nroPregActual = pagina.getParameter("nroPregActual");	
			
			//OBTENER PREG			
			Long idPregunta = Long.valueOf(idPreg.trim());
			// The question is fetched with an id filter, and its first result is used.
			PreguntaEx preg = (PreguntaEx)persistencia.getObjectosPorClase("persistencia.dominio.PreguntaEx", "", "id=="+idPregunta, "", "", null, null, null, true).elementAt(0);
			int nroPregAct = Integer.parseInt(nroPregActual);
			// obtenerRespuesta takes the 0-based position.
			RespuestaEx resp = obtenerRespuesta(tipoPreg, preg, (nroPregAct-1));
			
			double notaPreg = 0.0;
			// Open answers are not scored here and stay at 0 until a teacher grades them.
			if(tipoPreg.compareTo(TIPO_PREGUNTA.RESPUESTA_ABIERTA) != 0){
				notaPreg = obtenerCalifRespuesta(idExamen, resp, preg);
			}
			Vector idsFrases = obtenerIdsFrasesRespuesta(preg);
			
			Persona al = (Persona)persistencia.getObjectoPorId("persistencia.dominio.Persona",pagina.getIdPersona());
			
			// Trace line with question, student and attempt ids.
			ImprimirReportes.ImprimirSeguimiento(pagina,"Guardando Respuesta: " + nroPregActual + " Alumno: " + al.getNombreYApellido() + " Dni: " + al.getNumeroDoc() + " idPreg: " + idPreg + " idExFin: " + idExFin + " idExamen: " + idExamen);
			
			/*************************         GUARDAR EL EXAMEN   	******************************/
			controlE.nuevaRespuestaExamen(tipoPreg, preg, new Long(idResp), idsFrases, resp, notaPreg, idExFin, al.getId(), nroPregActual, obtenerTipoPregunta(preg), pagina);
				
			// Who triggered the save, manual or an automatic code; textoAyudaGuardado explains the
			// codes.
			String guardadoDesde = pagina.getParameter(PARAMETROS_PAGINAS.EXAMEN_ENTREGADO_POR);
			return controlE.guardarExamenAlumno(idExamen,pagina.getIdPersona(), idExFin, estado, tpoRestante, guardadoDesde);
			
		}catch(Exception ee){
			ee.printStackTrace();
			Utils.generarExcepcion(ee, getClass().getSimpleName()+".java", "guardandoRespEx");
			return null;
		}
	}	

	
	
	public String getHTMLTablaNotasAlumno() throws Exception{
		String html="";
		try {
			
			// The grade table is shown only with read or write permission on REALIZAR_EXAMEN.
			String permiso = pagina.obtenerPermisoRecurso(RECURSOS.REALIZAR_EXAMEN);
			boolean permExamen = ((permiso.compareTo(TIPO_PERMISOS.ESCRITURA)==0)||(permiso.compareTo(TIPO_PERMISOS.LECTURA)==0)); 
			
			if(permExamen){
				html += jQueryUIPluginsTablas.getHTMLScriptTabla("tablaExamenCalificacionesAlumno", false,false,false, new String[0],1,"",true,true,
						false,pagina.getPathRaiz(),false,false,true,true,true,false,false,"",false,"",false,"");
				
				// popUp opens the fixed-size window used by the grade links.
				html +="<script type=\"text/javascript\" charset=\"utf-8\">\n";
				html +="function popUp(URL, nombre) {\n";
				html +="\t  window.open(URL, nombre, 'toolbar=0,Scrollbars=YES,location=0,statusbar=0,menubar=0,resizable=0,width=900,height=700');\n";
				html +="\t}\n";							
				html +="</script>\n";
				
				Long idAula = pagina.getIdAula();
				// Grades merged across aula and commission by the same rule as the exam listing.
				Vector notas = controlE.getCalificaciones(idAula, pagina.getIdPersona());
					
				/*--------------------->recuperar exFinalizados de las ccomisiones del aula -----------------------------*/
				if (pagina instanceof PaginaComision){
					Long idCom = pagina.getIdComision();
					Vector notas2 = controlE.getCalificaciones(idCom, pagina.getIdPersona());
					if(controlE.verificarTipoUsuarioYPermiso(idCom, pagina.getIdPersona(), idAula,RECURSOS.REALIZAR_EXAMEN)){
						notas.addAll(notas2);
					}else{
						notas = notas2;
					}
				}	 
				
				html +="<fieldset>\n";
				html +="<legend> Calificaciones Ex&aacute;menes </legend>\n";
					
											
				if(!notas.isEmpty()){
					Iterator iter = notas.iterator();
					html +="<table id=\"tablaExamenCalificacionesAlumno\"  class='"+ESTILOS_CSS.TABLAS+"' cellspacing='0' width='100%'  >\n";
					html += "<thead>";
					html += " <tr>\n";
					html += "    <th ><div align=\"center\">Examen</div></th>\n";
					html += "    <th width=\"15%\"><div align=\"center\">Nota</div></th>\n";
					html += "    <th width=\"25%\"><div align=\"center\">Fecha de Calificaci&oacute;n</div></th>\n";
					html += "  </tr>\n";
					html += "</thead>";
					
					html += "<tbody>";		
										
					while (iter.hasNext()) {
	
						ExamenFinalizado calif = (ExamenFinalizado) iter.next();
						Examen ex = (Examen) calif.getEvaluacion();
				
						html += "  <tr class='"+ESTILOS_CSS.FILA_TABLA_DEFECTO+"'>\n";
						Date hoy = new Date();
						
						// Name shortened to 38 characters and escaped.
						String nombreEx = escaparHTML(ManejoString.reduceNombre(calif.getEvaluacion().getNombre(),38));
	
						String estado="";
						if(calif.getEstadoEx().compareTo("Finalizado")==0){
							estado="Examen Finalizado Correctamente.";
						}else if(calif.getEstadoEx().compareTo("Incompleto")==0){
							estado="Examen Realizado parcialmente.";
						} 
							
						// The answers view includes correct answers only when the exam allows it.
						String tipoVista = "SoloRespuestasExamen";
						if (calif.getEvaluacion().isMostrarRtasAlumno()){
							tipoVista = "RespuestasExamenCC";
						}
						// Link to the answers only once the attempt is closed and grades are
						// visible.
						if(calif.exIncompletosCaducados(hoy) || calif.FinalizadoCaducados(hoy)){
							if(ex.getVerNotasDesde().before(hoy)){
								ContenidoVerExamen contenidoVerExamen = new ContenidoVerExamen(pagina);
								html +="    <td><div align=\"left\"><a title= \""+escaparHTML(calif.getEvaluacion().getNombre())+"."+estado+"\" href=\"javascript:popUp('"+contenidoVerExamen.getPathNombrePagina() + "&" + PARAMETROS_PAGINAS.ID_EVALUACION+ "="+ calif.getId() +"&exAutoex=true&vistaEvaluacion="+ tipoVista  +"','Examen')\" >"+ nombreEx +"</a> </td>\n";
							}else{
								html +="    <td><div align=\"left\"><a title= \""+escaparHTML(calif.getEvaluacion().getNombre())+"."+estado+"\" >"+ nombreEx +"</a></td>\n";
							}
						}else{
							html +="    <td><div align=\"left\"><a title= \""+escaparHTML(calif.getEvaluacion().getNombre())+"."+estado+"\" >"+ nombreEx +"</a></td>\n";
						}
						
	
						// Grade shown only for closed attempts: graded ones after visibility,
						// otherwise "Sin Calificar"; open attempts show "No disponible".
						if(calif.exIncompletosCaducados(hoy) || calif.FinalizadoCaducados(hoy)){
							if(calif.getCorregido()){
								final String aprob= "&nbsp;" + UtilsGetHtmlResponsivo.getHTMLPopoverIconoDoble("", ICONO_FA.NUEVO_ARCHIVO, ICONO_FA.CHECK, "green", "",  "Aprobado");
								final String desaprob= "&nbsp;"+UtilsGetHtmlResponsivo.getHTMLPopoverIconoDoble("", ICONO_FA.NUEVO_ARCHIVO, ICONO_FA.INCORRECTO, "red", "",  "Desaprobado");
								String imgAprob ="";
								double notaAp = ((Examen)calif.getEvaluacion()).getNota();
								// Pass or fail icon only when the exam has a pass mark; reaching
								// it exactly passes, e.g. 6.0 against 6.0.
								if (notaAp != 0.0){
									if (calif.getNotaFinal() >= notaAp)
										imgAprob=aprob;
									else 
										imgAprob=desaprob;
								}
								if(ex.getVerNotasDesde().before(hoy)){
									html +="    <td><div align=\"center\">"+ calif.getNotaFinal() + imgAprob +"</td>\n";
									html +="    <td><div align=\"center\">"+ Utils.getStrSqlDate(calif.getFechaCalificado()) +"</td>\n";
								}else{
									html +="    <td><div align=\"center\"> Desde "+ Utils.getStrSqlDate(ex.getVerNotasDesde()) + " " + Utils.getHoraTimestamp(ex.getVerNotasDesde())+" </td>\n";
									html +="    <td><div align=\"center\"> - </td>\n";
								}
										
							}else{
								html +="    <td><div align=\"center\"> Sin Calificar </td>\n";
								html +="    <td><div align=\"center\"> - </td>\n";
							}
							
						}else{
							html +="    <td><div align=\"center\"> No disponible </td>\n";
							html +="    <td><div align=\"center\"> - </td>\n";
						}
						html += "  </tr>\n";
						
					}
					html += "</tbody>";	
					html +="</table>\n";
				}else{
					html +="No hay calificaciones disponibles<br/>\n";
				}
				html +="</fieldset><br/>\n";
			}
			
		} catch (Exception ee) {
			Utils.generarExcepcion(ee, getClass().getSimpleName()+".java", "getHTMLTablaNotasAlumno");
		}
		return html;
	}

	public String getHTMLDatosModalDatosEntrega() throws Exception {
		String html = "";
		try {
			// Delivery details for the modal: entry times, duration, delivery time and kind,
			// state, grade, answer counts and the tracking log.
			String idExamenFin = pagina.getParameter(PARAMETROS_PAGINAS.ID_EXFIN);
			ExamenFinalizado exFin = (ExamenFinalizado) persistencia.getObjectoPorId(
					"persistencia.dominio.ExamenFinalizado", new Long(idExamenFin));

			html += UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Alumno:",
					exFin.getAlumno().getNombreYApellido(), false, "");
			if (exFin.getPrimerIngreso() != null) {
				// Several entries show first entry, count and last entry; a single entry shows one
				// time.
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
			// Delivery kind with a help popover from textoAyudaGuardado.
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
			// Per-response counts for the modal.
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
				// A response with a date counts as viewed.
				if (rt.getFecha() != null) {
					cantidadRespuestasVistas++;
				}
				// Text-like types count as answered when the text is not empty.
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
					// Multiple choice with one answer uses the text; with several, any chosen
					// phrase with text counts.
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
					// Association, completion and table types count when any chosen phrase has
					// text.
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
				// Scored responses: full marks count as correct and any lower positive score as
				// partial; 2.0 of 2.0 is correct, 1.0 of 2.0 partial.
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
			// Pending open answers are reported only while the delivery is ungraded.
			if (!exFin.getCorregido() && cantidadRespuestasParaCalificar > 0) {
				html += UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Cantidad de respuestas para calificar:",
						String.valueOf(cantidadRespuestasParaCalificar), false, "");
			}
			// Verifico si hay registros de seguimiento
			Vector obtenerSegExamen = persistencia.getObjectosPorClaseYFiltro(
					"persistencia.dominio.SeguimientoExamen", "fecha,id", "examenFinalizado.id==" + idExamenFin);
			// Tracking entries in date then id order; the table is added only when there are some.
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
					// The person column names someone only for teacher entries.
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
		// Help text per delivery code; an unknown code gives an empty text.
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
			// Download details: the main file is the newest final delivery, or else the newest
			// partial one, generated on the spot when none exists; then every download the student
			// made during the attempt.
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
			html += UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Evaluación:", escaparHTML(exFin.getEvaluacion().getNombre()),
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
				// No partial file yet: one is generated now, attributed to the teacher when
				// idPersona was posted, and read again.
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
				// The newest record comes first because of the descending date order.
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

	public String imprimirRespuestasExamen(Long idExFin, String nombreArchDesc, Long idDocente)
	    throws Exception {
		// PDF of the student's answers. It writes the header and each question with
		// imprimirTipoRespuesta, stores HTML and PDF in the exam's folder, records a download of
		// type nombreArchDesc for idDocente, and returns a box with a link, a comment field and,
		// for entregaExamen, a comment countdown.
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
			contenido += "<b>Examen: </b>" + escaparHTML(exFin.getEvaluacion().getNombre()) + "<br/>";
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
						int index = nombreArch.lastIndexOf(".");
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
			// A PDF failure is printed and ignored, so the download is still recorded.
			try {
				ItextPDFSIAT.generarPDF(pathArchivos, pathArchivosPDF, nombreArchivoHTML,
				    nombreArchivoPDF, contenido, "12");
			} catch (Exception e) {
				e.printStackTrace();
			}
			// The returned id goes into the comment URL.
			Long idDescargaExamen = controlE.generarSeguimientoDescarga(exFin, pathArchivos,
			    nombreArchivoHTML, nombreArchDesc, idDocente);
			// enviarComentario posts the comment for this download with ID_DESCARGA_EXAMEN.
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
			        "enviarComentario('" + parametros + "')", "", false)
			    + "</center>\n" + "</form>\n";
			// Final deliveries get the minutes and seconds fields that the countdown in
			// getHTMLVisualizarResultadoExamen fills.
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
			// Hides the progress notice, if present, and opens the file by clicking the link.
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
			// Student copy taken during an attempt, recorded as descargaExamen.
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
			// The controller's result is returned as the response text.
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
			// The PDF box is built only when HABILITAR_PDF_EXAMENFINALIZADO is on.
			if (DATOS_GENERALES.HABILITAR_PDF_EXAMENFINALIZADO) {
				rta = imprimirRespuestasExamen(idExFin, "entregaExamen", null);
			}
			html += UtilsGetHtmlResponsivo.getHTMLAlertaMensajeInfo("",
			    "Su examen ha sido enviado." + " Proximamente en la secci\u00f3n \"Calificaciones\""
			        + " encontrar&aacute; la nota de su examen.");
			// The countdown that follows starts at 10:00 and ticks each second, 10:00, 09:59 and
			// so on; at 00:00 it stops and clicks EnviarComentario, sending whatever comment was
			// typed.
			html += rta;
			// The comment timer fills the form of the PDF copy, which is there only with the PDF on.
			if (DATOS_GENERALES.HABILITAR_PDF_EXAMENFINALIZADO)
			html += "\n<script type=\"text/javascript\">\n" + "min=10\n" + "seg=0\n"
			    + "function timerResponderEnvio(){\n"
			    + "if(min>9) document.formResponderEnvio.timeRta2.value=min;\n"
			    + "else document.formResponderEnvio.timeRta2.value='0'+min;\n"
			    + "if(seg>9) document.formResponderEnvio.timeRta3.value=seg;\n"
			    + "else document.formResponderEnvio.timeRta3.value='0'+seg;\n" + "if((min <=0) && (seg<=0)) {\n"
			    + "\tclearInterval(intervaloResponderEnvio);" + "   document.getElementById('EnviarComentario').click(); }\n"
			    + "else{\n" + "\tif(seg>0) {\n" + "\t\tseg--;\n" + "\t} else { \n" + "\t\tseg =59;\n"
			    + "\t\tif(min > 0) {\n" + "\t\t\tmin--;\n" + "\t\t}\n" + "\t}\n" + "}\n" + "}\n"
			    + "var intervaloResponderEnvio=setInterval(\"timerResponderEnvio()\",1000);\n" + "</script>\n";
		} catch (Exception ee) {
			Utils.generarExcepcion(ee, this.getClass().getSimpleName() + ".java",
			    "getHTMLVisualizarResultadoExamen");
		}
		return html;
	}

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
			// Ids and types of the questions in order, stored in the session for the save
			// handlers.
			Vector idsPreguntas = new Vector();
			Vector tiposPreguntas = new Vector();
			String parametroidEval = "";

			boolean tieneRespuestas = false;

			Examen examen = (Examen)persistencia.getObjectoPorId("persistencia.dominio.Examen", idExamen);
			parametroidEval = PARAMETROS_PAGINAS.ID_EXAMEN;
			// Availability ends at the exam end, unless the attempt has a prorogation end.
			Timestamp disponible = examen.getFechaHoraFin();
			if (examenFin != null)
			{
				tieneRespuestas = examenFin.getRespuestas().size()> 0;
				if(examenFin.getFechaProrrogaFin() != null)disponible = examenFin.getFechaProrrogaFin();
			}


			// tiempo de duracion examen y tiempo advertencia

			Timestamp tiempo = null;
			// Timed exams start from the full duration when there are no saved responses yet, and
			// from the saved remaining time otherwise.
			if(examenFin == null)
			{
				if(examen.isTemporizado()) tiempo = examen.getDuracion();
			}
			else
			{
				if(examen.isTemporizado())
				{
					if(examenFin.getRespuestas().size() == 0)
						tiempo = examen.getDuracion();
					else tiempo = examenFin.getTiempoRestante();
				}
			}
			Timestamp tAdv = null;
			if(examen.isTemporizado() || examen.isEntregaAutomaticaFecha()) tAdv = examen.getTpoAdvertencia();

			// tAdv is set whenever tiempo is, because both require a timed exam.
			if(tiempo != null)
			{
				html += codJS_RelojDuracionExamen(true,tiempo.getHours(),tiempo.getMinutes(),tiempo.getSeconds(),
						tAdv.getHours(),tAdv.getMinutes(),tAdv.getSeconds());
			}

			// Hidden banner with a tpoRestante span and a close link.
			html+= "<div name=mensajeTopAdvertencia id=mensajeTopAdvertencia style=\"display:none;" +
					"position:fixed;top:0;left:0;width:100%;overflow:visible;z-index:10000;text-align:center;" +
					"font:bold 1.2em/170% Arial, Helvetica, sans-serif;background:#F3F781;padding:18px 0;border-bottom:3px solid #FFFF00\">" +
					"ATENCION!! El examen está próximo a caducar le quedan <span id='tpoRestante'></span> " +
					"<a href=\"javascript:;\" onclick=\"quitarMensajeTop('mensajeTopAdvertencia')\">Cerrar</a>"+
					"</div>";

			html+="<fieldset>\n";
			html+="<legend>Datos Generales del Examen</legend>\n";

				html += UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Nombre", escaparHTML(examen.getNombre()), false, "");
				html += UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Disponible hasta",
						 "D&iacute;a: "+Utils.getStrSqlDate(disponible)+"&nbsp;&nbsp;Hora: "+Utils.getHoraTimestamp(disponible), false, "");

				String duracion = "";

				if(examen.isTemporizado())
				{
					String hrD = String.valueOf(examen.getDuracion().getHours());
					String minD = String.valueOf(examen.getDuracion().getMinutes());

					if(examen.getDuracion().getHours() < 10) hrD ="0"+examen.getDuracion().getHours();
					if(examen.getDuracion().getMinutes() < 10) minD ="0"+examen.getDuracion().getMinutes();
					duracion += "Hora: "+hrD+" Minutos: "+minD+"<br/>\n";
				}
				else
				{
					duracion += "Sin tiempo limite <br/>";

				}
				html += UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Duraci&oacute;n", duracion, false, "");

				if(examen.getNota() != 0)
					html += UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Nota para aprobar", String.valueOf(examen.getNota()), false, "");

				html += UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Ver notas desde",
						"D&iacute;a: "+Utils.getStrSqlDate(examen.getVerNotasDesde())+"&nbsp;&nbsp;Hora: "+Utils.getHoraTimestamp(examen.getVerNotasDesde()), false, "");

				if(examen.getDetalles().compareTo("") != 0)
					html += UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Descripci&oacute;n", examen.getDetalles(), false, "");

				String msjEntrAutom = "";
				if(examen.isEntregaAutomaticaFecha()) msjEntrAutom = "al cumplirse el tiempo límite de disponibilidad";

				String msjTemp = "";
				if(examen.isTemporizado()) msjTemp = " si caduca la duración";

				// Auto-delivery notice; with both causes it reads "...al cumplirse el tiempo
				// límite de disponibilidad o si caduca la duración. LO QUE OCURRA PRIMERO."
				if((msjEntrAutom.length() > 0) || (msjTemp.length() > 0))
				{
					String htmlAlertaEx = "El examen se ENTREGARÁ AUTOMATICAMENTE "+
							msjEntrAutom+(msjEntrAutom.length()>0 && msjTemp.length() > 0 ? " o " : "") +
							msjTemp+"."+(msjEntrAutom.length()>0 && msjTemp.length() > 0 ?
									" LO QUE OCURRA PRIMERO." : "");

					// Deadline delivery shows the limit next to a current-date field.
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
						// Countdown fields time1 to time3 whose values guardandoRespEx reads.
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

			// Placeholder for partial delivery messages in the student view.
			if(esAlumno){
				html+="<div name=\"entregaParcial\" id=\"entregaParcial\" >\n";
				html+="</div> \n";
			}  

			html +="<form name=\"EntregarExamen\" id=\"EntregarExamen\" method=\"post\" action=\""+pagina.getVistaContenido().getPathNombrePagina()+"\">\n";

			html+= TagsHTML.inputHidden(parametroidEval, "", idExamen.toString());
			// An empty ID_EXFIN is posted when there is no attempt yet.
			if(examenFin != null) html+= TagsHTML.inputHidden(PARAMETROS_PAGINAS.ID_EXFIN, "", examenFin.getId().toString());
			else html+= TagsHTML.inputHidden(PARAMETROS_PAGINAS.ID_EXFIN, "", "");
			// Filled in the browser with who triggered delivery, and read by guardandoRespEx.
			html+=  TagsHTML.inputHidden(PARAMETROS_PAGINAS.EXAMEN_ENTREGADO_POR, "", "");
			// Contiene las preguntas con un orden asociado

			boolean mostrarRtas = false;

			Vector preguntasEv = new Vector();
			Vector rtasEvOrden = null;
			// Saved responses fix the question order; otherwise the controller picks the questions
			// by the exam's criteria.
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
			// Starts at question 1.
			html+=TagsHTML.inputHidden("nroPregActual", "", "1");

			// Asociar a cada pregunta un orden. Ejemplo p[0]orden=1
			int ordenPregEx=1;

			// Ordenes de las preguntas separados por "-"
			String nrosPreg="";

			for (int k=0; k<preguntasEv.size(); k++)
			{
			    PreguntaEx pregunta = (PreguntaEx)preguntasEv.elementAt(k);
			    Puntuacion punt = pregunta.getPuntuacionPorId(idExamen);

			    idsPreguntas.addElement(pregunta.getId());
			    tiposPreguntas.addElement(pregunta.getTipoPreg());

 			    RespuestaEx rtaPreg = null;
			    if(mostrarRtas) rtaPreg = (RespuestaEx)rtasEvOrden.elementAt(k);
			    // Hidden per-question data, numbered from 1, with the saved response when there is
			    // one.
			    html+= crearParametroOculto(pregunta, ordenPregEx, false, rtaPreg);
				ordenPregEx++;

				// Collects each question's order in this exam, e.g. "3-1-2-".
				nrosPreg+=punt.getOrden()+"-";
			}

			// The trailing "-" is removed, so "3-1-2" splits into 3, 1 and 2 and the question with
			// order 3 is shown first.
			nrosPreg=nrosPreg.substring(0,nrosPreg.length()-1);
			String [] nros=nrosPreg.split("-");

			html += getHTMLUnaPreguntaAlumno(examen, "Examen", examenFin,Integer.parseInt(nros[0]),nrosPreg, 1,false, esAlumno);
			// Muestra la Pregunta 1 (Por defecto)

			String htmlEnviaryGuardar="<div id=\"progresoImprimir\" style=\"display:none;\" class=\"alerta-topAmarillo\" ><Label>Generando PDF...</label></div>";
			htmlEnviaryGuardar+="<div style=\"width:95%\"><center><button name=\"FinalizExamen\" class=\""+ESTILOS_CSS.BOTON_FORMULARIO_ENVIAR+"\" id=\"FinalizExamen\"  type=\"submit\"  onclick=\" return verificarEntregar();\" >Entregar</button></center></div>";

			String urlPaginaActual="";
			String urlmostrarDescargarPDF="";

			if(esAlumno)
			{
				// Student view: AJAX save URL and a download-copy button; both read examenFin,
				// which must not be null here.
				urlPaginaActual = pagina.getPathPaginas()+"ajax_metodo_generico.jsp?"+"ajaxInvocadoPor"+"=Evaluaciones&"+"ajaxAccion"+"=GuardandoEvaluacion&idGuardandoEvaluacion="+idExamen;
				urlmostrarDescargarPDF = pagina.getPathPaginas()+"generar_pdf.jsp?"+PARAMETROS_PAGINAS.ARCHIVO_IMPRIMIR+"=Examen_DescargaCopia&"+PARAMETROS_PAGINAS.ID_EXFIN+"="+examenFin.getId();
				htmlEnviaryGuardar += "<br/>" + TagsHTML.buttonIcon("generarArchivoPdf('"+urlmostrarDescargarPDF+"')", ICONO_FA.DESCARGA_ARCHIVO, "Descargar copia de respuestas", "Descargar una copia de tus respuestas", "btn btn-outline-secondary");
			}

			// Both views store the same session lists and the guardarEx flag; the teacher preview
			// also posts the fields that keep it in student-view mode.
			if(esAlumno)
			{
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
				html+=TagsHTML.inputHidden("exAutoex", "", "true");      // indica que es un autoexamen
				html+=TagsHTML.inputHidden("vistaEvaluacion","","Alumno");
			}

			html +=htmlEnviaryGuardar;
			html +="</form>\n";
			// actualiza un div en donde se coloca url para descargar el pdf
			html+="<div id=\"actualizarArchivoImprimir\"></div>";

			// Automatic delivery at the deadline is scripted only for an existing attempt.
			if(examenFin != null)
			{
				html += codJS_EntregaAutomaticaAlCaducarFechaLimite(examen, examenFin, tAdv);
			}

			return html;
		}
		catch( Exception ee )
		{
			Utils.generarExcepcion(ee, getClass().getSimpleName()+".java", "getHTMLMostrarExamen");
		}
		return html;
	}

	
	
	public String getHTMLEntregasExamen(Long idEx, Long idPers, String permCorrEx) throws Exception {
		String html = "";
		try {
			// All attempts of one student for one exam, with the main one marked; the teacher can
			// delete attempts that are not main or mark another one as main.
			Persona alumno =(Persona) this.persistencia.getObjectoPorId("persistencia.dominio.Persona", idPers);
			Examen examen = (Examen) this.persistencia.getObjectoPorId("persistencia.dominio.Examen", idEx);
			html += UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Examen", 
					escaparHTML(examen.getNombre()), false, "");
			html += UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Alumno", 
					alumno.getNombreYApellido(), false, "");

			Date hoy = new Date();
			Vector historial = controlE.getHistorialExFinActivos(alumno.getId(), idEx);
			// The active attempt is the main one; it is read with getId() below, so this page
			// needs an active attempt.
			ExamenFinalizado exFinValido = controlE.getExamenFinalizadoAlumnoActivo(alumno.getId(), idEx);
			String estadoIncompleto = "Incompleto";

			// Posts AccionNotas=CambiarExPpal with idExFinalizadoPrincipal, which
			// procesarCambioExamenPrincipal reads.
			html += "<form id=\"prorrogaExamenes\" name=\"prorrogaExamenes\" method=\"post\" action = \"" + 
					pagina.getVistaContenido().getPathNombrePagina() + "&AccionNotas=CambiarExPpal" + "\" >\n";
			html += TagsHTML.inputHidden(PARAMETROS_PAGINAS.ID_EVALUACION, "", idEx.toString());
			html += TagsHTML.inputHidden("idPersona", "", idPers.toString());
			html += TagsHTML.inputHidden("idExFinalizadoPrincipal", "", exFinValido.getId().toString());	
			
			html += UtilsGetHtmlResponsivo.getHTMLAlertaMensajeInfo(
							"Listado de exámenes efectuados", 
							"Contiene todas las entregas parciales o totales de un alumno ante un examen."
							+ " Siempre se dispone de una entrega principal, siendo las otras entregas inválidas,"
							+ " en el caso de querer cambiar la entrega principal, seleccione la entrega y presione el botón "
							+ "\"Marcar como principal\".");
			

			// Delete URL ending in ID_EXFIN=, offered only for rows whose Principal cell is 'No'.
			String pathElim =  pagina.getVistaContenido().getPathNombrePagina() + "&AccionNotas=EliminarEntrega&" +
							PARAMETROS_PAGINAS.ID_EVALUACION + "=" + idEx + "&" +
							"idPersona" + "=" + idPers + "&" + PARAMETROS_PAGINAS.ID_EXFIN + "=";
			

			String ordenTipo = " { \"type\": \"numeric\", targets: 1 },"
					+ " { \"type\": \"date-euro\", targets: 6 },"
					+ " { \"type\": \"date-euro\", targets: 7 }";
			

			String  columnas[]= {"Orden", "Principal", "Respuestas", "Datos", "Nota final", 
					"Estado", "Fecha realizado", "Fecha prórroga"};
			
			// Marcar como principal: exactly one row must be selected and it must not already be
			// main; after confirmation cambiarSeleccionExPrincipal gets its id.
			String accionJSPpal = "";
			accionJSPpal += "          var count = table.rows( { selected: true } ).count();\n";
			accionJSPpal += "           if(count!=1){\n";
			accionJSPpal += "             alert('Debe seleccionar un registro para marcar como principal');\n";
			accionJSPpal += "           }else{\n";
			accionJSPpal += "               var data = table.rows( { selected: true } ).data().pluck( 'idObj' ).toArray();\n";
			accionJSPpal += "               var princ = table.rows( { selected: true } ).data().pluck( 'Principal' ).toArray();\n";
			accionJSPpal += "               if(princ[0]=='No'){\n";
			accionJSPpal += "             \tif(confirm('¿Esta seguro que desea cambiar la entrega principal del examen?')){\n";
			accionJSPpal += "                 \tcambiarSeleccionExPrincipal(data[0]);\n";
			accionJSPpal += "                 }\n";
			accionJSPpal += "               }else{\n";
			accionJSPpal += "                 alert('El registro ya es el principal');\n";
			accionJSPpal += "               }\n";
			accionJSPpal += "           }\n";
			
			html += jQueryUIPluginsTablas.getHTMLScriptTabla(
											"examen", //tabla  
											true, //selectable
											false, //responsive
											true,//orden enable
											columnas, //columnas
											1, //columnaOrden
											ordenTipo, //ordenTipos 
											true, // add edit
											true, // edit
											false, //delete
											pagina.getPathRaiz(), //pathRaiz
											false, // add inline
											false, // upd inline
											false, // del inline
											false, //add direct
											false, // add direct debajo
											false, // nuevo direct debajo
											false, // add direct comentario
											"", // accionJSMostrarSiguiente
											true, // eliminar de una
											jQueryUIPluginsTablas.accionJSEliminarDeUnoConVerificacion(
													"Principal", 
													"=='No'", 
													pathElim, "", "", " porque es la Entrega principal"),//accionJSEliminarDeUno
											true, // nuevo direct botones
											jQueryUIPluginsTablas.nuevoBoton("Marcar como principal", accionJSPpal));
			
			
			html += "<fieldset>  \n";
			html += "<legend> " + "Entregas" +" </legend> \n";
			html += "<table class=\"" + ESTILOS_CSS.TABLAS + "\" id=\"examen\" width=\"100%\">\n";
			html += " <thead>\n";
			html += "  <tr>\n";
			html += "    <th>idObj</th>\n";
			html += "    <th width=\"10%\"><div align=\"center\">Orden</div></th>\n";
			html += "    <th width=\"10%\"><div align=\"center\">Principal</div></th>\n";
			html += "    <th width=\"10%\"><div align=\"center\">Respuestas</div></th>\n";
			html += "    <th width=\"10%\"><div align=\"center\">Datos</div></th>\n";
			html += "    <th width=\"10%\"><div align=\"center\">Nota final</div></th>\n";
			html += "    <th width=\"20%\"><div align=\"center\">Estado</div></th>\n";
			html += "    <th width=\"20%\"><div align=\"center\">Fecha realizado</div></th>\n";
			html += "    <th width=\"20%\"><div align=\"center\">Fecha prórroga</div></th>\n";
			html += "  </tr>\n";
			html += " </thead>\n";
			html += " <tbody>\n";
			
			// Same open-exam rule as getHTMLEstadisticasExamen.
			if(examen.isPublicado() && 
					((examen.isPublicacionAutomatica() && (examen.getFechaHoraInicio().before(hoy)) && 
							(examen.getFechaHoraFin().after(hoy))) || 
							(!examen.isPublicacionAutomatica() && (examen.getFechaHoraFin().after(hoy))))){
				estadoIncompleto = "Rindiendo (Inactivos)";
			}
			
			for(int i=0;i<historial.size(); i++){
				ExamenFinalizado rendimAlumno = (ExamenFinalizado) historial.elementAt(i);
	
				html += "  <tr class=\"" + ESTILOS_CSS.FILA_TABLA_DEFECTO + "\">\n";
				html += "    <td> " + rendimAlumno.getId() + "</td>\n";
				// Order is the 1-based position in the history.
				html += "    <td> " + (i+1) + "</td>\n";
				// Main when its id equals the active attempt's id.
				html += "<td>" + (rendimAlumno.getId().equals(exFinValido.getId())?"Si":"No") + "</td>";

				if (rendimAlumno.FinalizadoCorrectamente()){
					ContenidoVerExamen contenidoVerEx = new ContenidoVerExamen(pagina);
					html += "<td height=\"25\">";
					html += "<a href=\"javascript:popUp('" + contenidoVerEx.getPathNombrePagina() + "&" + 
							PARAMETROS_PAGINAS.ID_EVALUACION +"=" + examen.getId() + "&" + PARAMETROS_PAGINAS.ID_EXFIN +"=" + 
							rendimAlumno.getId() + "&vistaEvaluacion=RespuestasAlumno&exAutoex=" +
							"true','RespuestasAlumno')\" class=\"hipertexto\">" + "Ver"+"</a></td>\n";
					html += "    <td> " + generarHTMLMasDatosEntrega(rendimAlumno) + "</td>\n";
					
					if (rendimAlumno.getCorregido()){ // el examen está calificado
						html += "    <td><center> " + rendimAlumno.getNotaFinal()+ " </center></td>\n";
						html += "    <td> Finalizado </td>\n";
					}else{// el examen aún no está calificado
						html += "    <td> &nbsp; </td>\n";
						html += "    <td> Finalizado Sin calificar </td>\n";
					}			
				}				

				// Redo states fill three blank cells and a state.
				if (rendimAlumno.rehacerSinIniciar(hoy)){
					html += "    <td height=\"25\"> &nbsp; </td>\n";
					html += "    <td> &nbsp; </td>\n";
					html += "    <td> &nbsp; </td>\n";
					html += "    <td> Rehacer - Sin iniciar</td>\n";					
				}

				if (rendimAlumno.rehacerPlazo(hoy)){
					html += "    <td height=\"25\"> &nbsp; </td>\n";
					html += "    <td> &nbsp; </td>\n";
					html += "    <td> &nbsp; </td>\n";
					html += "    <td> Rehacer - En plazo </td>\n";
				}
				if (rendimAlumno.rehacerSinEntregar(hoy)){
					html += "    <td height=\"25\"> &nbsp;</td>\n";
					html += "    <td> &nbsp; </td>\n";
					html += "    <td> &nbsp; </td>\n";
					html += "    <td >Rehacer - Sin iniciar </td>\n";					
				}
				
				if(rendimAlumno.getEstadoEx() != null){
					if(rendimAlumno.getEstadoEx().compareTo("Incompleto") == 0){
						ContenidoVerExamen contenidoVerEx = new ContenidoVerExamen(pagina);
						html += "<td height=\"25\">";
						html += "<a href=\"javascript:popUp('" + contenidoVerEx.getPathNombrePagina() + "&" + 
								PARAMETROS_PAGINAS.ID_EVALUACION +"=" + examen.getId() + "&" + PARAMETROS_PAGINAS.ID_EXFIN +"=" + 
								rendimAlumno.getId() + "&vistaEvaluacion=RespuestasAlumno&exAutoex=" +
								"true','RespuestasAlumno')\" class=\"hipertexto\">" + "Ver"+"</a></td>\n";
						html += "    <td> " + generarHTMLMasDatosEntrega(rendimAlumno) + "</td>\n";
						html += "    <td><center>" + rendimAlumno.getNotaFinal() + "</center></td>";
						if(rendimAlumno.exIncompletosCaducados(hoy)){
							if (rendimAlumno.getCorregido())
								html += "<td><a title=\"Nota final obtenida\">"+estadoIncompleto+"</a></td>\n";
							else
								html += "<td><a title=\"Puntaje parcial, est&aacute; pendiente de correcci&oacute;n\">"+estadoIncompleto+" Sin calificar</a></td>\n";			
						}else{
							//poner rindiendo si se esta rindiendo en el momento.
							if(rendimAlumno.exIncompletosParaHacer(hoy)){
								// Same four-minute inactivity rule as the statistics table.
								Date fechaUltGuardado = new Date();
								// 4 minutos antes de ahora
								long fecha = fechaUltGuardado.getTime() - 240000L;
								if(rendimAlumno.getFechaRealizacion().before(new Date(fecha))){
									html += "<td><a title=\"La fecha de realización del examen no ha caducado\">"+estadoIncompleto+"</a></div></td>\n";
								}else{
									html += "<td><a title=\"La fecha de realización del examen no ha caducado\">"+"Rindiendo (Activos)"+"</a></div></td>\n";
								}
								
							}else{
								// An incomplete attempt neither closed nor open shows its reassign
								// code.
								html += "    <td> " + rendimAlumno.getReasignar() + " </td>\n";
							}
						}
					}
				}

				
				if(rendimAlumno.getReasignar() != null){	
					// Records marked Invalido: finished ones keep their link, grade and a
					// "Finalizado - Inválido" state; never started ones show "Sin iniciar -
					// Inválido".
					if (rendimAlumno.getReasignar().compareTo("Invalido") == 0){
						if(rendimAlumno.getEstadoEx() != null && rendimAlumno.getEstadoEx().compareTo("Finalizado") == 0){
							ContenidoVerExamen contenidoVerEx = new ContenidoVerExamen(pagina);
							html += "<td height=\"25\">";
							html += "<a href=\"javascript:popUp('" + contenidoVerEx.getPathNombrePagina() + "&" + 
									PARAMETROS_PAGINAS.ID_EVALUACION +"=" + examen.getId() + "&" + PARAMETROS_PAGINAS.ID_EXFIN +"=" + 
									rendimAlumno.getId() + "&vistaEvaluacion=RespuestasAlumno&exAutoex=" +
									"true','RespuestasAlumno')\" class=\"hipertexto\">" + "Ver"+"</a></td>\n";
							html += "    <td> " + generarHTMLMasDatosEntrega(rendimAlumno) + "</td>\n";
							html += "    <td><center> " + rendimAlumno.getNotaFinal()+ " </center></td>\n";
							html += "    <td> Finalizado - Inválido </td>\n";
						}else if(rendimAlumno.getEstadoEx() == null){
							html += "    <td height=\"25\"> &nbsp;</td>\n";
							html += "    <td> &nbsp; </td>\n";
							html += "    <td> &nbsp; </td>\n";
							html += "    <td> Sin iniciar - Inválido</td>\n";
						}
					} 


				}
				//FECHA REALIZACION
				String fecha = (Utils.getStrSqlDate(rendimAlumno.getFechaRealizacion()) + " "
						+ Utils.getHoraTimestamp(rendimAlumno.getFechaRealizacion()));
				
				// A pending Rehacer shows "-" for the date.
				if (rendimAlumno.getReasignar() != null){
					if (rendimAlumno.getReasignar().compareTo("Rehacer") == 0){
						fecha = "-";	
					}
				}
				
				html += "    <td><div align=\"center\">" + fecha + "</div></td>\n";
				//FECHA PRORROGA
				String fechaProrr = Utils.getStrSqlDate(rendimAlumno.getFechaProrrogaFin()) + " " + Utils.getHoraTimestamp(rendimAlumno.getFechaProrrogaFin());
				
				html += "    <td><div align=\"center\">" + fechaProrr + "</div></td>\n";
				html += "  </tr>\n";
			}
			html += "</tbody>\n";
			html += "</table>\n";
			html += "<br/>\n";
			html += "</fieldset>\n";	
			html += "</form>\n";
			html += getHTMLVentanaModalDatosEntrega();
			html += getHTMLVentanaModalDatosDescarga();
			
			html += "<br/>";
			// Link back to the exam's grades page.
			html += getHTMLVolverNotasExamen(examen.getId());
			
			
			
			return html;
		} catch (Exception ee) {
			Utils.generarExcepcion(ee, this.getClass().getSimpleName() + 
					".java", "getHTMLEntregasExamen" );

		}
		return html;
	}

	
	public String getHTMLVentanaModalDatosProrroga() throws Exception {
		String html = "";
		try {
			// Modal filled by the prorogation icons of the statistics table.
			html += UtilsGetHtmlResponsivo.getHTMLVentanaModalActualizaAjax(
					"ventanaModalEvaluacionesDatosProrroga", 
					"Evaluaciones Datos de Prorroga",
					"DatosModal_EvaluacionesDatosProrroga");
			
		} catch (Exception ee) {
			Utils.generarExcepcion(ee, this.getClass().getSimpleName() + 
					".java", "getHTMLVentanaModalDatosDescarga" );

		}
		return html;
	}

	
	public String getHTMLDatosModalEditarProrroga(boolean agregar) throws Exception{
		String html="";
		try{
			//cargo datos
			String nombreEx="";
			// Prorogation dialog. With agregar it reads the exam and student from the request and
			// defaults to now through 24 hours later; otherwise it reads the attempt and its
			// current prorogation.
			String idExamen="";
			String idPersona="";
			String nombreAl="";
			String fechaIni="";
			String fechaFin="";
			String idExFin="";
			Examen ex=null;
			
			Timestamp fechaInicial=utils.Utils.hoySqlDate();
			Timestamp fechaLimite=utils.Utils.hoySqlDate24Horas();
			
			if(agregar){
				idExamen=pagina.getParameter(PARAMETROS_PAGINAS.ID_EXAMEN);
				idPersona=pagina.getParameter("idPersona");
				ex=(Examen)persistencia.getObjectoPorId("persistencia.dominio.Examen", new Long(idExamen));
				Persona pers=(Persona)persistencia.getObjectoPorId("persistencia.dominio.Persona", new Long(idPersona));
				nombreEx=ex.getNombre();
				nombreAl=pers.getNombreYApellido();
			}else{
				idExFin=pagina.getParameter(PARAMETROS_PAGINAS.ID_EXFIN);
				ExamenFinalizado exFin=(ExamenFinalizado)persistencia.getObjectoPorId("persistencia.dominio.ExamenFinalizado", new Long(idExFin));
				ex=(Examen)exFin.getEvaluacion();
				idExamen=exFin.getEvaluacion().getId().toString();
				idPersona=exFin.getAlumno().getId().toString();
				nombreEx=exFin.getEvaluacion().getNombre();
				nombreAl=exFin.getAlumno().getNombreYApellido();
				fechaInicial=exFin.getFechaProrrogaInicio();
				fechaLimite=exFin.getFechaProrrogaFin();
			}
			fechaIni=utils.Utils.getStrSqlDate(fechaInicial)+" "+utils.Utils.getHoraTimestamp(fechaInicial);
			fechaFin=utils.Utils.getStrSqlDate(fechaLimite)+" "+utils.Utils.getHoraTimestamp(fechaLimite);
			//fecha de prorrogas extremas
			Timestamp fechaIniLim=ex.getFechaHoraFin();
			//fecha final extrema de finalizacion por parte del alumno
			ExamenFinalizado exFinAlumno=controlE.getExamenFinalizadoAlumnoActivo(new Long(idPersona), new Long(idExamen));
			//no la deja asignar pra la fecha limite de entrega por el alumno
			if(exFinAlumno!=null && exFinAlumno.getEstadoEx()!=null && exFinAlumno.getEstadoEx().compareTo("Finalizado")==0)
				fechaIniLim=exFinAlumno.getFechaRealizacion();
			//fin fecha prorrogas extremas
			///inicializar js con fecha
			html+=jQueryUIPlugins.getHTMLScriptFechaYHora("diaProrrogaIni", fechaInicial,fechaIniLim, ex.getVerNotasDesde());
			// Both pickers share the same bounds: from the exam end, or the student's finish time
			// when the attempt is finished, up to grade visibility.
			html+=jQueryUIPlugins.getHTMLScriptFechaYHora("diaProrrogaFin", fechaLimite,fechaIniLim, ex.getVerNotasDesde()); 
			///fin inicializar js con fecha
			
			ContenidoEstadisticasExamen contenidoEstadisticasExamen = new ContenidoEstadisticasExamen(pagina);
			// Forward after saving, to the statistics page with prorroga=OtorgarProrroga and
			// AccionNotas=Prorroga; editing adds ID_EXFIN, which the Modificar branch of
			// procesarReasignacionExamen reads.
			String paginaForward=contenidoEstadisticasExamen.getPathNombrePagina();
			paginaForward=UtilsGenerarHtml.agregarParametroUrl(paginaForward, PARAMETROS_PAGINAS.ID_EVALUACION, idExamen);
			paginaForward=UtilsGenerarHtml.agregarParametroUrl(paginaForward, "prorroga", "OtorgarProrroga");
			paginaForward=UtilsGenerarHtml.agregarParametroUrl(paginaForward, "AccionNotas", "Prorroga");
			if(!agregar)
				paginaForward=UtilsGenerarHtml.agregarParametroUrl(paginaForward, PARAMETROS_PAGINAS.ID_EXFIN, idExFin);
			html+=TagsHTML.inputHidden("pagProrrogar", "", paginaForward);
			// Writes the student id into the idAlumno hidden field of the statistics form.
			html+="<script> document.getElementById('idAlumno').value="+idPersona+";</script>";
			html+=UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "", "", "Examen:", "examenProrroga", TagsHTML.inputText("examenProrroga", "", nombreEx, "", "", "", false, "", true, false), false, false, "");
			html+=UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "", "", "Alumno:", "alumnoProrroga", TagsHTML.inputText("alumnoProrroga", "", nombreAl, "", "", "", false, "", true, false), false, false, "");
			html+=UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "", "", "Dia Inicio:", "diaProrrogaIni", TagsHTML.inputTextFecha("diaProrrogaIni","",fechaIni,true,false,false), false, false, "");
			html+=UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "", "", "Dia Final:", "diaProrrogaFin", TagsHTML.inputTextFecha("diaProrrogaFin","",fechaFin,true,false,false), false, false, "");
			// enviandoDatosProrroga receives the page path and whether this is an assignment.
			html+="<center><input type=\"button\" align=\"center\"	onClick=\"enviandoDatosProrroga('"+pagina.getVistaContenido().getPathNombrePagina()+"',"+agregar+")\" name=\"enviarDatosProrroga\" id=\"enviarDatosProrroga\" value=\""+(agregar?"Asignar Prorroga":"Modificar Prorroga")+"\" class=\""+ESTILOS_CSS.BOTON_FORMULARIO_ENVIAR+"\" /></center>\n";
		}
		catch(Exception ee){
			ee.printStackTrace();
			utils.Utils.generarExcepcion(ee, getClass().getSimpleName()+".java", "getHTMLDatosModalEditarProrroga");
		}
		return html;
	}

	
	public String getHTMLDatosModalVisualizarProrroga() throws Exception{
		String html="";
		try{
			String idExFin=pagina.getParameter(PARAMETROS_PAGINAS.ID_EXFIN);
			ExamenFinalizado exFin=(ExamenFinalizado)persistencia.getObjectoPorId("persistencia.dominio.ExamenFinalizado", new Long(idExFin));
			String nombreEx=exFin.getEvaluacion().getNombre();
			String nombreAl=exFin.getAlumno().getNombreYApellido();
			String fechaIni=utils.Utils.getStrSqlDate(exFin.getFechaProrrogaInicio());
			String fechaFin=utils.Utils.getStrSqlDate(exFin.getFechaProrrogaFin());
			String horaIni=utils.Utils.getHoraTimestamp(exFin.getFechaProrrogaInicio());
			String horaFin=utils.Utils.getHoraTimestamp(exFin.getFechaProrrogaFin());
			html+=UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Examen:", escaparHTML(nombreEx), false, "");
			html+=UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Alumno:", nombreAl, false, "");
			html+=UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Dia Inicio:", fechaIni+" "+horaIni+" hs.", false, "");
			html+=UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Dia Final:", fechaFin+" "+horaFin+" hs.", false, "");
			// Each state is checked on its own against one reference time.
			Date hoy=new Date();
			if(exFin.rehacerSinIniciar(hoy))
				html+=UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Estado:", "Sin iniciar plazo de prorroga", false, "");
			if(exFin.rehacerPlazo(hoy))
				html+=UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Estado:", "En plazo de prorroga", false, "");
			if(exFin.rehacerSinEntregar(hoy))
				html+=UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Estado:", "Sin iniciar por el alumno - caduco la prorroga", false, "");
		}
		catch(Exception ee){
			ee.printStackTrace();
			utils.Utils.generarExcepcion(ee, getClass().getSimpleName()+".java", "getHTMLDatosModalVisualizarProrroga");
		}
		return html;
	}

	
	public String comprimirEntregasExamen(String idExamen) throws Exception{
		String html="";
		try{
			// Builds a zip of the chosen students' deliveries and returns a forward to it, or the
			// empty string when nothing was compressed or on failure. Archived pages read from the
			// history folder.
			String rutaArchivo=Singleton.HOME_DIR_ARCHIVOS;
			if(pagina.isHistorial())
				rutaArchivo=Singleton.HOME_DIR_ARCHIVOS_HISTORIAL;
			
			// Exam folder: the root, then idAula<aula id>/evaluaciones/<exam id>.
			String pathHastaCarpeta=rutaArchivo+"idAula"+pagina.getIdAula()+"/evaluaciones/"+idExamen;
			String idsAlumnosDescargaAux[]=pagina.getParameterValues("idAlumnoDescarga");
			String todasEntregas=pagina.getParameter("todasDescargas");
			String todosAlumnos=pagina.getParameter("todosAlumnos");
			Vector alumnos=new Vector();
			ControlAula controlAula=new ControlAula(persistencia);
			// Same student selection and scope restriction as the statistics page.
			if(this.pagina instanceof cliente.pagina.PaginaComision){
				alumnos=controlAula.getPersonasParticipanteComision(pagina.getIdComision(), TIPO_USUARIOS.ALUMNO);
			}else{
				alumnos=controlAula.getPersonasParticipanteAula(pagina.getIdAula(), TIPO_USUARIOS.ALUMNO, null);
			}
			
			//si el examen es para algunos alumnos, se ven las de esos alumnos solamente
			Examen examen=(Examen)persistencia.getObjectoPorId("persistencia.dominio.Examen", Long.valueOf(idExamen));
			if(examen.isAlcanceAlgunos()){
				alumnos=new Vector();
				Iterator iter=examen.getAlumnos().iterator();
				while(iter.hasNext()){
					Persona p=(Persona)iter.next();
					if(this.pagina instanceof cliente.pagina.PaginaComision){
						ParticipanteComision paCom=controlAula.getParticipanteComision(pagina.getIdComision(), p.getId());
						if(paCom!=null)
							alumnos.add(p);
					}else{
						alumnos.add(p);
					}
				}
			}
			//fin de seleccion de examen para otros alumnos
			
			//zipea entregas de alumnos de ese examen
			String pathZipeo=null;
			String nombreTipoArch="EntregasFinales_";
			// todasDescargas "true" also includes every saved backup copy and changes the prefix.
			if(todasEntregas.compareTo("true")==0)
				nombreTipoArch="EntregasYRespaldos_";//todas las entregas parciales de cada examen
			// Zip name: prefix plus the exam name cleaned and shortened to 25 characters.
			String nombreArchivoZip=nombreTipoArch+ManejoString.reduceNombreParaZIP(ManejoString.eliminarCaractaresRaros(examen.getNombre()), 25);
		  	
		  	//crea la carpeta de comprimir si no existe ninguna todavia
		  	File fc=new File(pathHastaCarpeta+"/zip_"+idExamen);
		  	// Staging folder zip_<id> inside the exam folder; if it cannot be created,
		  	// ExceptionArchivos is thrown.
		  	if(!fc.exists() && !fc.mkdirs())
		  			throw new  ExceptionArchivos("No se pudo crear la carpeta para zip las descargas de examenes", getClass().getSimpleName()+".java","comprimirEntregas");
		  	
		  	for(int i=0;i<alumnos.size();i++){
		  		//bajar las entregas
				Persona alumno=(Persona)alumnos.elementAt(i);
				ExamenFinalizado rendimAlumno=controlE.getExamenFinalizadoAlumnoActivo(alumno.getId(), new Long(idExamen));
				// Students without an attempt are skipped.
				if(rendimAlumno==null)
					continue;
				boolean buscarDescarga=false;
				//averigua si baja ese alumno seleccionado
				if(todosAlumnos.compareTo("true")==0)
			  		buscarDescarga=true;
				else{//no está la opcion de todos, contrasto si ese alumno está en la lista
					// Stops at the first match among the selected ids.
					for(int j=0;j<idsAlumnosDescargaAux.length && (!buscarDescarga);j++){
						String idAlumSelec=idsAlumnosDescargaAux[j];
						if(idAlumSelec.compareTo(alumno.getId().toString())==0){
							buscarDescarga=true;
						}
					}
				}
				
				if(buscarDescarga){
					// Main file: newest final delivery, else the newest partial one, generated now
					// when none exists.
					Vector entregas=persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.DescargaExamen", "fecha descending", "examenFinalizado.id=="+rendimAlumno.getId()+" && tipo==\"entregaExamen\"");
					DescargaExamen desc=null;
					if(entregas.size()>0)
						desc=(DescargaExamen)entregas.elementAt(0);
					else{
						//todavia no marco como entregado el examen, entonces voy a buscar la ultima entrega parcial
						Vector entregaParcial=persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.DescargaExamen", "fecha descending", "examenFinalizado.id=="+rendimAlumno.getId()+" && tipo==\"entregaParcialExamen\"");
						if(entregaParcial.size()==0){//todavia no hay entregas parciales guardadas de examen, las genero
							//guarda una entrega parcial en este momento
							this.imprimirRespuestasExamen(rendimAlumno.getId(), "entregaParcialExamen", pagina.getIdPersona());
							entregaParcial=persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.DescargaExamen", "fecha descending", "examenFinalizado.id=="+rendimAlumno.getId()+" && tipo==\"entregaParcialExamen\"");
						}
						//me guardo la ultima entrega parcial, o la que genere ahora mismo
						desc=(DescargaExamen)entregaParcial.elementAt(0);
					}
					// Copied into the staging folder.
					ProcesosEnLinux.copiarCP(pathHastaCarpeta+"/"+desc.getArchivo().getNombre(), pathHastaCarpeta+"/zip_"+idExamen);
					//recorro las que guardè a traves del tiempo
				if(todasEntregas.compareTo("true")==0){	
				  	Vector descargasGuardados=persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.DescargaExamen", "fecha descending", "(tipo==\"descargaExamen\") && examenFinalizado.id=="+rendimAlumno.getId());
				  	for(int de=0;de<descargasGuardados.size();de++){
				  		DescargaExamen descGp=(DescargaExamen)descargasGuardados.elementAt(de);
				  		ProcesosEnLinux.copiarCP(pathHastaCarpeta+"/"+descGp.getArchivo().getNombre(), pathHastaCarpeta+"/zip_"+idExamen);
				  	}
				}
				}
		  	}
			String fechaComprimir=utils.Utils.hoyFechaHoraStringSoloGuiones();
			// Compresses the staging folder with a timestamp; the resulting name is nombre-fecha.
			boolean sePuedeComprimir=ProcesosEnLinux.comprimir(nombreArchivoZip, "zip_"+idExamen,pathHastaCarpeta,fechaComprimir);
			//elimina la carpeta con los archivos ya comprimidos
			String sentencia=SCRIPT_BASH.ELIMINAR_RM+" "+pathHastaCarpeta+"/zip_"+idExamen+" *.*";
			// Staging files and folder are removed by shell commands without waiting for them.
			ProcesosEnLinux.ejecutarProcesoEnLinuxSinEsperar(sentencia);
			String elimCarpeta=SCRIPT_BASH.ELIMINAR_RMDIR+" "+pathHastaCarpeta+" "+"zip_"+idExamen;
			ProcesosEnLinux.ejecutarProcesoEnLinuxSinEsperar(elimCarpeta);
			//fin de elimino carpeta zipeada
			if(sePuedeComprimir)
				pathZipeo=nombreArchivoZip+"-"+fechaComprimir;
			//genero pagina en el cliente
			if(pathZipeo!=null){
				// Forward to the zip in the temporary path.
				return UtilsGenerarHtml.generarHTMLForward(pagina.getPathTemporal()+pathZipeo+".zip");
			}
			return html;
		}
		catch(Exception ee){
			utils.Utils.generarExcepcion(ee, getClass().getSimpleName()+".java", "comprimirEntregasExamen");
			return "";
		}
	}

	
	/**
	 * Makes another attempt the main one, using the idExFinalizadoPrincipal field of the form
	 * built by getHTMLEntregasExamen.
	 */
	public void procesarCambioExamenPrincipal(Long idExamen, Long idPers) throws Exception{
		try{
			String efppal=pagina.getParameter("idExFinalizadoPrincipal");
			controlE.cambioExamenPrincipal(idExamen, idPers, new Long(efppal));			
		}
		catch(Exception ee){
			utils.Utils.generarExcepcion(ee, getClass().getSimpleName()+".java", "procesarCambioExamenPrincipal");
		}
	}
}
