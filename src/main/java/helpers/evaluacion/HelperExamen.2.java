package helpers.evaluacion;
import cliente.pagina.PaginaComision;
import cliente.pagina.PaginaCurso;
import cliente.pagina.contenido.evaluacion.ContenidoEvaluacion;
import cliente.pagina.contenido.evaluacion.docente.ContenidoGestionDocente;
import comun.constantes.ACCIONES_A_REALIZAR;
import comun.constantes.ESTILOS_CSS;
import comun.constantes.PARAMETROS_PAGINAS;
import comun.constantes.TIPO_AULAS;
import java.sql.Timestamp;
import java.util.Date;
import java.util.HashSet;
import persistencia.dominio.Examen;
import utils.TagsHTML;
import utils.Utils;
import utils.UtilsGetHtmlResponsivo;
import utils.js.jQueryUIPlugins;

/**
 * Builds the exam header block: an editable configuration form when no exam id is given, or a
 * read-only summary with a "Modificar Datos" button for an exam that was just inserted.
 */
public class HelperExamen extends HelperEvaluacion
{
	
/*
	encabezado - configuracion del examen
*/

	public String getHTMLEncabezadoExamen(Long idExamenInsertado) throws Exception
	{
		// The markup is built by concatenating strings; each open fieldset, form and div below has
		// a matching close later in the same branch.
		String html 	= new String("");
		try
		{	
			if (idExamenInsertado==null){
				Examen examen;
				String idExamen = pagina.getParameter( PARAMETROS_PAGINAS.ID_EXAMEN );
				boolean esNuevo	= false;
				// The request can carry the literal text "null" as the id, so it is treated like a
				// missing parameter, and a default exam is built instead.
				if (idExamen!=null && idExamen.compareTo("null")!=0)
				{
					examen 		= (Examen)persistencia.getObjectoPorId("persistencia.dominio.Examen",new Long(idExamen) );
				}else{	//se crea un examen "por defecto".
					examen 		= new Examen();
					examen.setNombre( "" ); 
					examen.setPublicacionAutomatica(true); 
					examen.setFechaHoraInicio(Utils.hoySqlDate()); 
					examen.setMostrarRtasAlumno(true); 
					examen.setFechaHoraFin(Utils.hoySqlDate24Horas());
					// Grades become visible one second after the default close time (now plus 24
					// hours), so students can see their grade as soon as the exam closes.
					Timestamp verNotas = new Timestamp(Utils.hoySqlDate24Horas().getTime()+1000); // mas 1 segundo
					examen.setVerNotasDesde( verNotas );// le agregamos 1seg al cierre del examen para que pueda ver la nota.
					// Deprecated Timestamp constructor (year, month, day, hour, minute, second,
					// nanos); only the time of day is used, here a duration of 2:00:00.
					examen.setDuracion(new Timestamp(0,0,0, 2, 0, 0, 0)); //2hrs de duracion.
					// Warning time of 0:05:00, read back below through getSeconds and
					// getHoraTimestamp.
					examen.setTpoAdvertencia(new Timestamp(0,0,0, 0, 5, 0, 0)); //5min, 0seg.
					examen.setDetalles("Si desea puede agregar aqu&iacute; una descripci&oacute;n inicial del examen"); 
					examen.setNota( 6.0 );//para aprobar.
					examen.setEliminado(false); 
					examen.setTemporizado(true);
					examen.setEntregaAutomaticaFecha(true);
					examen.setOrdenSecuencial(true);
					examen.setCompartirCon(new HashSet<>());
					examen.setConPregCategorias(false);
					examen.setGenerarEvento(true);
					examen.setCantidadPAleatorias(1);
					examen.setCantidadPObligatorias(0);
					// Exams created from a course page are marked at room level, and those created
					// from a commission page are not.
					examen.setEnNivelAula(pagina instanceof PaginaCurso);
					examen.setEditarDesdeComision(false);
					
					esNuevo	= true;
				}
				
				
				html+="<fieldset>\n";
				html+="<legend>Datos Generales del Examen</legend>\n";
					html+="<form name=\"configEx\" id=\"configEx\" enctype=\"multipart/form-data\" method=\"post\" action=\""+ pagina.getVistaContenido().getPathNombrePagina()+"\"  onsubmit=\"return ValidarCabEx()\" >\n";
						if (idExamen!=null && idExamen.compareTo("null")!=0)
							html+=TagsHTML.inputHidden( PARAMETROS_PAGINAS.ID_EVALUACION,"", idExamen );
						// Tells the handler whether the form was sent from a course or a
						// commission page; course is assumed unless the page is a PaginaComision.
						String tipo = TIPO_AULAS.CURSO;
						if(pagina instanceof PaginaComision)
							tipo = TIPO_AULAS.COMISION;
						html+=TagsHTML.inputHidden("TipoAula" ,"", tipo);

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
                                                html+=getHTMLDGEdicionEditarDesdeComision(examen,"examen");
                                                html+=getHTMLDGEdicionFechasDePublicacion(examen, true, esNuevo, "examen");
                                                html+=getHTMLEdicionCierreAutomatico(examen, "examen");
                                                
												
												String displayDuracion 		= (examen.isTemporizado())?"block":"none";
												// The warning row is needed both for timed exams and
												// for exams with automatic delivery at the end date,
												// so it shows if either flag is set.
												String displayAdvertencia 	= (examen.isTemporizado() || examen.isEntregaAutomaticaFecha())?"block":"none";
												String displayTemporizar	= "" ;
												
												// The "Temporizar" checkbox row is hidden for new
												// exams and for exams that are already timed; it is
												// shown only for existing untimed exams.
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
													  								
												 html+=" <div style=\"display:"+displayDuracion+"\" id=\"divTiempoDuracion\" >\n";
													html+=jQueryUIPlugins.getHTMLScriptHora( PARAMETROS_PAGINAS.HORA_DURACION, 
																				examen.getDuracion(), 
																				false );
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

												html+=" <div style=\"display:"+displayAdvertencia+"\" id=\"divTiempoAdv\" >\n";
													html+=jQueryUIPlugins.getHTMLScriptHora( PARAMETROS_PAGINAS.HORA_ADVERTENCIA, 
																				examen.getTpoAdvertencia(), 
																				true );
													// Seconds are padded to two digits so the field
													// always reads hh:mm:ss, for example 5 seconds gives
													// "00:05:05" for a 0:05:05 warning.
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

									    		
									    		// Date and time are read here, before the new-exam
									    		// branch below changes that date, so the field shows
									    		// the original value, one day plus one second after
									    		// now.
									    		String fecVND = Utils.getStrSqlDate(examen.getVerNotasDesde());
									    		String horaVND = Utils.getHoraTimestamp(examen.getVerNotasDesde()); 
												
										    	if(esNuevo){
										    		Date verNotas = examen.getVerNotasDesde();
										    		// On a new exam this moves the "ver notas desde"
										    		// date back one day in place, which also changes the
										    		// exam object, since the Date is the same one the
										    		// exam holds. The values printed into the field were
										    		// read before this step.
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
												
												html+=UtilsGetHtmlResponsivo.getHTMLElementoForm( 
											  										true,
											  										"",
									  												textoAyuda("examen", PARAMETROS_PAGINAS.MOSTRAR_RTAS_ALUMNO), 
									  												"Mostrar respuestas correctas al alumno", 
															 						PARAMETROS_PAGINAS.MOSTRAR_RTAS_ALUMNO, 
									  												TagsHTML.inputCheckbox(PARAMETROS_PAGINAS.MOSTRAR_RTAS_ALUMNO, "", "verdadero", "", "", "", "", 
									  														examen.isMostrarRtasAlumno(), "", false, "Si."), 
							  										true, false, "");
												
												html+=getHTMLDGEdicionVisualizacionPreguntas(examen, "examen");
												
												html+=getHTMLDGEdicionPreguntasAleatorias(examen, "examen");
											
												String mostrarTablaAlumnos = "none"; 
												// The student list stays hidden unless the scope is
												// "Algunos"; the select's onchange handler toggles
												// it on the client.
												if(examen.isAlcanceAlgunos())
													mostrarTablaAlumnos = "block";
												
												String htmlTablaAlgunos = " <div style=\"display:"+mostrarTablaAlumnos+"\" id=\"listadoAlumnos\">\n";
												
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
										        // Unlike the checks above, this only tests for null,
										        // so an id of "null" still chooses
										        // MODIFICAR_CAB_EXAMEN and sends that text as
										        // ID_EXAMEN.
										        if(idExamen!=null){													
													accion_ex = ACCIONES_A_REALIZAR.MODIFICAR_CAB_EXAMEN;
													html+=TagsHTML.inputHidden( PARAMETROS_PAGINAS.ID_EXAMEN , "", idExamen );
												}else
													accion_ex = ACCIONES_A_REALIZAR.AGREGAR_CAB_EXAMEN;
										        
										        // The action field tells the submit handler whether
										        // to add a new header or change an existing one.
										        html+=TagsHTML.inputHidden( PARAMETROS_PAGINAS.ACCION_EX , "", accion_ex );
										        
										        // The cancel button goes back to the teacher's
										        // evaluation management page.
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
				// Branch for an exam that has just been saved: it is reloaded by its id and shown
				// read-only.
				Examen examen 		= (Examen)persistencia.getObjectoPorId("persistencia.dominio.Examen",idExamenInsertado );
				html+="<fieldset>\n";
				html+="<legend>Datos Generales del Examen</legend>\n";
					// This form has no client-side validation; it only resubmits the ids with
					// ap_btn_modif=yes to reopen the edit form.
					html+="<form name=\"configEx\" id=\"configEx\" enctype=\"multipart/form-data\" method=\"post\" action=\""+ pagina.getVistaContenido().getPathNombrePagina()+"\">\n";
	 				html+=TagsHTML.inputHidden( PARAMETROS_PAGINAS.ID_EVALUACION, "", idExamenInsertado.toString() );
					html+=getHTMLDatosGeneralesExamenLectura(examen, true);
	 				html+=TagsHTML.inputHidden( PARAMETROS_PAGINAS.ID_EXAMEN, "", idExamenInsertado.toString() );
	 				html+=TagsHTML.inputHidden("ap_btn_modif","", "yes" );
	                html+="    <center><input name=\"configEx\" type=\"submit\" class=\""+ESTILOS_CSS.BOTON_FORMULARIO_AUXILIAR+"\" id=\"configEx\" value=\"      Modificar Datos      \"/></center><br/>\n";

					html+="</form>\n";
				html+="</fieldset>\n <br/>\n";
			}
			
	    	
		}catch (Exception ee){ Utils.generarExcepcion(ee, getClass().getSimpleName()+".java", "getHTMLEncabezadoExamen"); }
		    return ( html );
		}
    
}
