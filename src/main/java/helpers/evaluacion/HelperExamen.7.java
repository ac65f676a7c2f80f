package helpers.evaluacion;
import cliente.pagina.PaginaComision;
import cliente.pagina.contenido.evaluacion.docente.ContenidoCorreccion;
import cliente.pagina.contenido.evaluacion.docente.ContenidoEntregasExamen;
import cliente.pagina.contenido.evaluacion.docente.ContenidoEstadisticasExamen;
import cliente.pagina.contenido.evaluacion.docente.ContenidoVerExamen;
import comun.constantes.ESTILOS_CSS;
import comun.constantes.ICONO_FA;
import comun.constantes.PARAMETROS_PAGINAS;
import comun.constantes.TIPO_PERMISOS;
import comun.constantes.TIPO_USUARIOS;
import java.util.Date;
import java.util.Iterator;
import java.util.Vector;
import persistencia.dominio.DescargaExamen;
import persistencia.dominio.Examen;
import persistencia.dominio.ExamenFinalizado;
import persistencia.dominio.ParticipanteComision;
import persistencia.dominio.Persona;
import server.aula.ControlAula;
import server.evaluacion.ControlExamen;
import utils.TagsHTML;
import utils.Utils;
import utils.UtilsGenerarHtml;
import utils.UtilsGetHtmlResponsivo;
import utils.UtilsHTML;
import utils.js.jQueryUIPluginsTablas;

public class HelperExamen extends HelperEvaluacion {

	
	protected ControlExamen controlE= new ControlExamen(persistencia);
	
	
	public String getHTMLEstadisticasExamen(Long idEx, String permCorrEx) throws Exception{
		String html="";
		String htmlTabla="";
		try{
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
			
			// Grading, extension and print columns are shown only when the correction permission
			// equals TIPO_PERMISOS.ESCRITURA. Any other value gives the read-only six-column view.
			boolean permCalificar=permCorrEx.compareTo(TIPO_PERMISOS.ESCRITURA)==0;	
		
			ContenidoEntregasExamen verExamenes= new ContenidoEntregasExamen(pagina);			
			Vector alumnos= new Vector();
			ControlAula controlAula= new ControlAula(persistencia);
			// The student list depends on the page type. A commission page lists commission
			// participants, any other page lists all students of the classroom.
			if(pagina instanceof PaginaComision){
				alumnos=controlAula.getPersonasParticipanteComision(pagina.getIdComision(),TIPO_USUARIOS.ALUMNO);
			}else{
				alumnos= controlAula.getPersonasParticipanteAula(pagina.getIdAula(), TIPO_USUARIOS.ALUMNO, null);
			}
			Examen examen = (Examen)persistencia.getObjectoPorId("persistencia.dominio.Examen",idEx);			
			
			// With a restricted scope the course-wide list is replaced by the exam's own students.
			// On a commission page each one is kept only if they are still a participant of that
			// commission, so students who moved out are not counted.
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
			
			html +=  "<form id=\"prorrogaExamenes\" name=\"prorrogaExamenes\"  method=\"post\">\n";
			html +=  TagsHTML.inputHidden(idEx.toString(), "", examen.getNombre());
			html +=  TagsHTML.inputHidden("idAlumno", "", "");
			html +=  TagsHTML.inputHidden("accionProrroga", "", "");
			html +=  TagsHTML.inputHidden("diaIniProrrogaAlumno", "", "");
			html +=  TagsHTML.inputHidden("diaFinProrrogaAlumno", "", "");
			
			 
			html += "<div id=\"paradescargarporajax\" style=\"display:none;\" class=\"alerta-topAmarillo\" ><Label>Generando el archivo compactado con las entregas...</label></div>\n";
			
			// The exam name is escaped before it is inserted into the heading.
			html += "<h4><strong>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp; "+escaparHtml(examen.getNombre())+"</strong></h4><br/>\n";			
			html +="<fieldset>  \n";
			html +="<legend> Rendimiento de los alumnos </legend> \n";
			
			Date hoy = new Date(); 
			String calificarFueraTermino=null;
			boolean fueraTermino=false;
			// fueraTermino is true only once the grade viewing date is behind us.
			// calificarFueraTermino stays null until then, so the later grading check only reads
			// it when fueraTermino is true.
			if(hoy.after(examen.getVerNotasDesde())){
				fueraTermino=true;
				calificarFueraTermino=pagina.getParameter("DeseoCalificar");
			}
						
			if(fueraTermino && calificarFueraTermino==null){
				String enlace="<a href=\""+pagina.getVistaContenido().getPathNombrePagina()+"&"+PARAMETROS_PAGINAS.ID_EVALUACION+"="+examen.getId()+"&DeseoCalificar=SI\">Deseo calificar</a>";				
				htmlTabla += UtilsGetHtmlResponsivo.getHTMLAlertaMensajePrecaucion("", "El plazo para calificar las notas ha caducado, si desea calificar alguna entrega presione el siguiente enlace: "+enlace)+"<br/>";
			}
			
			// The mail script collects addresses from the hidden inputs named "oculto" plus the
			// student id. Rows without such an input are skipped, and the addresses are joined
			// with commas.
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
			
			
			// The column names passed to the table script must match the header cells built below.
			// The three grading columns, Calificar, Prorrogar and Impreso, exist only with write
			// permission, so both places depend on permCalificar.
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
			
			// Bulk download of deliveries is offered only after the exam end time. The script
			// appends one idAlumnoDescarga parameter per selected row, taking the id from the
			// hidden idObj column.
			if(examen.getFechaHoraFin().before(hoy)){
				String paginaForward=pagina.getPathPaginas()+"ajax_metodo_generico.jsp?"
						+"ajaxInvocadoPor"+"=Evaluaciones&"
						+"ajaxAccion"+"=DescargarEntregas&idExamenDescargarEntregas="+idEx
						+"&todosAlumnos=false&todasDescargas=false";
								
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
			
			html +=  jQueryUIPluginsTablas.getHTMLScriptTabla("examen",true, true, true,columnas, 1, "",true, true, false,pagina.getPathRaiz(),true,true,true,true,true,false,false,"",false, "",true,jQueryUIPluginsTablas.nuevoBoton("Enviar mails",accionJS));
			
												
			htmlTabla +=  "<table class=\""+ESTILOS_CSS.TABLAS+"\" id=\"examen\" width=\"100%\">\n";
			htmlTabla +=  " <thead>\n";
			htmlTabla +=  "  <tr>\n";
			// The first column carries the student id as idObj. The mail and download scripts
			// pluck this value from the selected rows, so it must stay first and hold the raw id.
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
			String estadoIncompleto="Incompleto";
			boolean enPlazoRealizar=false;			
			// The exam counts as open for taking only when it is published. With automatic
			// publication the current time must fall between start and end; with manual
			// publication only the end date matters. When it is open, the incomplete label becomes
			// "Rindiendo (Inactivos)", and that text is reused both in the table and in the
			// summary row.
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
			String htmlHidden="";
			for(int i=0;i<alumnos.size();i++){
				cantidadTotalAlumnos++;
				Persona alumno=(Persona)alumnos.elementAt(i);						
				ExamenFinalizado rendimAlumno=controlE.getExamenFinalizadoAlumnoActivo(alumno.getId(), idEx);				
				Vector historial=controlE.getHistorialExFinActivos(alumno.getId(), idEx);

				String mailPersona = "";
				String mailOcultoPers="";
				mailPersona=alumno.getEmail();
				// Addresses marked NO_DISPONIBLE or null are written as an empty hidden value.
				// This way the mail list still has an entry for that student but no address.
				if(mailPersona!=null && mailPersona.compareTo("NO_DISPONIBLE")!=0){
				   
					mailOcultoPers=mailPersona;
				}
				
				
				
				htmlTabla +=  "  <tr class=\""+ESTILOS_CSS.FILA_TABLA_DEFECTO+"\">\n";				
				htmlTabla +=  "       <td>"+alumno.getId()+"</td>";
				htmlHidden +=  TagsHTML.inputHidden("oculto"+alumno.getId(), "oculto_pers"+alumno.getId(), mailOcultoPers);
				boolean puedeReasignar=true;
				// The state checks below are not exclusive. A single attempt may match more than
				// one of them, and each match appends its own cells and bumps its own counter.
				if(rendimAlumno!=null){
					if(rendimAlumno.FinalizadoCorrectamente()){
						cantidadEntregasCorrectas++;
						ContenidoVerExamen contenidoVerEx = new ContenidoVerExamen(pagina);
						htmlTabla += "<td height=\"25\"><a href=\"javascript:popUp('"+contenidoVerEx.getPathNombrePagina()+"&"+PARAMETROS_PAGINAS.ID_EVALUACION+"="+examen.getId()+"&"+PARAMETROS_PAGINAS.ID_EXFIN+"="+rendimAlumno.getId()+"&vistaEvaluacion=RespuestasAlumno&exAutoex=true','RespuestasAlumno')\" class=\"hipertexto\">";  
						htmlTabla +=  escaparHtml(alumno.getNombreYApellido())+"</a></td>\n";
						htmlTabla +=  "    <td> "+generarHTMLMasDatosEntrega(rendimAlumno)+"</td>\n";
						if(rendimAlumno.getCorregido()){
						  htmlTabla +=  "    <td><center> "+rendimAlumno.getNotaFinal()+" </center></td>\n";
						  // A student passes when the final grade is greater than or equal to the
						  // exam's pass mark. For example, with a pass mark of 6, a grade of 6 is
						  // approved and 5.9 is failed.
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
						
					// Rehacer states block a reassignment, except rehacerSinEntregar, which is
					// counted with the exams not taken rather than with the students who must redo
					// it.
					if(rendimAlumno.rehacerPlazo(hoy)){							
						htmlTabla +=  "    <td height=\"25\">"+escaparHtml(alumno.getNombreYApellido())+"</td>\n";
						htmlTabla +=  "    <td> &nbsp; </td>\n";
						htmlTabla +=  "    <td> &nbsp; </td>\n";
						htmlTabla +=  "    <td> A rehacer En plazo</td>\n";	
						puedeReasignar=false;
						cantidadAlumnosRehacer++;
					}	
					
					if(rendimAlumno.rehacerSinIniciar(hoy)){							
						htmlTabla +=  "    <td height=\"25\">"+escaparHtml(alumno.getNombreYApellido())+"</td>\n";
						htmlTabla +=  "    <td> &nbsp; </td>\n";
						htmlTabla +=  "    <td> &nbsp; </td>\n";
						htmlTabla +=  "    <td> A rehacer Sin iniciar</td>\n";	
						puedeReasignar=false;
						cantidadAlumnosRehacer++;
					}
					

					if(rendimAlumno.rehacerSinEntregar(hoy)){							
						htmlTabla +=  "    <td height=\"25\">"+escaparHtml(alumno.getNombreYApellido())+"</td>\n";
						htmlTabla +=  "    <td> &nbsp; </td>\n";
						htmlTabla +=  "    <td> &nbsp; </td>\n";
						htmlTabla +=  "    <td > A rehacer Sin iniciar </td>\n";	
						cantidadSinEfectuar++;
					}					

					if(rendimAlumno.getEstadoEx()!=null && rendimAlumno.getEstadoEx().compareTo("Incompleto")==0){
						ContenidoVerExamen contenidoVerEx = new ContenidoVerExamen(pagina);
						htmlTabla += "<td height=\"25\"><a href=\"javascript:popUp('"+contenidoVerEx.getPathNombrePagina()+"&"+PARAMETROS_PAGINAS.ID_EVALUACION+"="+examen.getId()+"&"+PARAMETROS_PAGINAS.ID_EXFIN+"="+rendimAlumno.getId()+"&vistaEvaluacion=RespuestasAlumno&exAutoex=true','RespuestasAlumno')\" class=\"hipertexto\">";  
						htmlTabla +=  escaparHtml(alumno.getNombreYApellido())+"</a></td>\n";
						// Only incomplete attempts whose time has expired are counted here.
						// Attempts that can still be continued are handled in the next block,
						// based on how recent their last activity is.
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
						if(rendimAlumno.exIncompletosParaHacer(hoy)){
							puedeReasignar=false;
							Date fechaUltGuardado= new Date();
							// sin actividad en los ultimos 4 minutos se considera inactivo
							long fecha =fechaUltGuardado.getTime() -  (240 * 1000);
							
							htmlTabla +=  "    <td> &nbsp; </td>\n";
							htmlTabla +=  "    <td> &nbsp; </td>\n";
							// This branch decides whether the student is counted as incomplete
							// (inactive) or as still sitting the exam (active). Each side keeps
							// its own approved, failed and ungraded counters, and these feed
							// different rows of the summary.
							if(rendimAlumno.getFechaRealizacion().before(new Date(fecha))){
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
								// Students redoing an incomplete attempt are counted separately. A
								// non-zero count makes the active-takers row and message appear
								// even when the exam itself is closed.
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
						
					String fecha=Utils.getStrSqlDate(rendimAlumno.getFechaRealizacion()) + " "+Utils.getHoraTimestamp(rendimAlumno.getFechaRealizacion());
					
					// Attempts reassigned as Rehacer show "-" instead of a completion date,
					// because the stored date belongs to the attempt being redone.
					if(rendimAlumno.getReasignar()!=null && rendimAlumno.getReasignar().compareTo("Rehacer")==0)
						fecha="-";					
					htmlTabla +=  "    <td><div align=\"center\">"+fecha+"</div></td>\n";
					// The history includes the current active attempt, so the link shows size
					// minus one. For example, 3 stored attempts produce "Ver Entrega(2)".
					if(historial.size()>1){							
						String refEntregas =verExamenes.getPathNombrePagina()+"&"+PARAMETROS_PAGINAS.ID_EVALUACION+"="+idEx+"&"+"idPersona"+"="+alumno.getId();
						htmlTabla +=  "    <td><div align=\"center\"><a href=\""+ refEntregas +"\"> Ver Entrega("+(historial.size()-1)+")"+"</a></div></td>\n";
					}else{
						htmlTabla +=  "    <td>&nbsp;</td>\n";
					}
				}else{
					// A student with no active attempt fills all six base cells here and is
					// counted as not taken.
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
						boolean sePuedeCalificar=false;
						// An incomplete attempt can be graded only after its own deadline has
						// passed. That is the exam end date when there is no reassignment, or the
						// extension end date for IncompletoRehacer. Any other reassignment value
						// leaves it ungradable unless the state is Finalizado.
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
						
						// Once the grade viewing date has passed, grading is only offered if the
						// request carries DeseoCalificar=SI, which the warning link builds.
						// Without that parameter every grading icon is hidden, even for finished
						// deliveries.
						if(fueraTermino){
							sePuedeCalificar=sePuedeCalificar && calificarFueraTermino!=null && calificarFueraTermino.compareTo("SI")==0;
							
						}
	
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
					
					htmlHidden +=  TagsHTML.inputHidden("pers_"+alumno.getId().toString(), "", alumno.getNombreYApellido());
					// acciones de prorroga disponibles para el alumno
					boolean agregar=false;
					boolean editar=false;
					boolean visualizar=false;
					
					// Assigning an extension is only offered between the exam end and the grade
					// viewing date. For a Rehacer or IncompletoRehacer attempt, the extension end
					// must also have passed.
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
					
					// An existing Rehacer extension can be edited only while it has not started
					// yet or after it has ended, never while it is running.
					if(rendimAlumno!=null && rendimAlumno.getReasignar()!=null && 
						rendimAlumno.getReasignar().compareTo("Rehacer")==0
						&& (rendimAlumno.getFechaProrrogaInicio().after(hoy) || rendimAlumno.getFechaProrrogaFin().before(hoy))){
						editar=true;
					}
					
					// Any reassignment value Rehacer, IncompletoRehacer or Rehizo allows viewing
					// the extension data.
					if(rendimAlumno!=null && rendimAlumno.getReasignar()!=null && 
						(rendimAlumno.getReasignar().compareTo("Rehacer")==0
						|| rendimAlumno.getReasignar().compareTo("IncompletoRehacer")==0
						|| rendimAlumno.getReasignar().compareTo("Rehizo")==0)){
						visualizar=true;
					}
					// The extension cell is always written, even when it is empty, so the row
					// keeps the same column count as the header.
					htmlTabla +=  "    <td>";
					
					
					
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
					
				
					String paginaForwardImpreso=this.pagina.getVistaContenido().getPathNombrePagina();
					paginaForwardImpreso=UtilsGenerarHtml.agregarParametroUrl(paginaForwardImpreso, PARAMETROS_PAGINAS.ID_EVALUACION,idEx);
					paginaForwardImpreso=UtilsGenerarHtml.agregarParametroUrl(paginaForwardImpreso, "impreso","GenerarImpreso");
					paginaForwardImpreso=UtilsGenerarHtml.agregarParametroUrl(paginaForwardImpreso, "AccionNotas","Imprimir");
					paginaForwardImpreso=UtilsGenerarHtml.agregarParametroUrl(paginaForwardImpreso, PARAMETROS_PAGINAS.ID_ALUMNO,alumno.getId().toString());
					
					// Without an attempt, a printable version is offered until grades become
					// visible. With an attempt, the most recent versionImpresaExamen download is
					// linked, since the results are sorted by date descending.
					if(rendimAlumno==null){
					   if(examen.getVerNotasDesde().after(hoy)){
								
						  htmlTabla+="    <td>"+TagsHTML.icon(ICONO_FA.IMPRIMIR,1,"descargarImpreso('"+paginaForwardImpreso+"','"+idPersona+"')","Descargar versión impresa para hacer","")+"</td>\n";
					   }else{
						  htmlTabla+="    <td> &nbsp;</td>\n";
					   }
					}else{		
						Vector descargas=persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.DescargaExamen", "fecha descending", "tipo==\"versionImpresaExamen\" && examenFinalizado.id=="+rendimAlumno.getId());
						if(descargas.size()>0){
						   DescargaExamen desc = (DescargaExamen)descargas.elementAt(0);
						   // The file path is built from the resource folder, the evaluation id
						   // and the stored file name.
						   String reef = pagina.getVistaContenido().getPathCarpetaArchivosRecurso(false)+rendimAlumno.getEvaluacion().getId()+"/"+ desc.getArchivo().getNombre();
						   htmlTabla+="    <td><a href=\""+reef+"\" target=\"_blank\" >"+TagsHTML.icon(ICONO_FA.DESCARGA_ARCHIVO,1,"","Versión impresa para hacer","color:black;")+"</a></td>\n";
					   }else{
						   htmlTabla+="    <td> &nbsp;</td>\n";
					   }
					}
					
				}
				htmlTabla +=  "  </tr>\n";
				
			}
				
			htmlTabla +=   "</tbody>\n";	
			htmlTabla +=   "</table>\n";
			
		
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
			// The totals add up the finished, incomplete and active rows. Students who did not
			// take the exam are shown separately, below the table.
			html +=  "    <td><div align=\"center\"> "+(cantidadEntregasCorrectas+cantidadIncompletas+cantidadAlumnosRindiendo)+ " </div></td>\n";
			html +=  "    <td><div align=\"center\"> "+(cantidadEntregasSinCalificar+cantidadIncompletasSinCalificar+cantidadRindiendoSinCalificar)+ " </div></td>\n";			
			html +=  "    <td><div align=\"center\"> "+(cantidadAprobados+cantidadIncompletasAprobados+cantidadRindiendoAprobados)+ " </div></td>\n";
			html +=  "    <td><div align=\"center\"> "+(cantidadDesaprobado+cantidadIncompletasDesaprobado+cantidadRindiendoDesaprobado)+" </div></td>\n";
			html +=  "  </tr>\n";
					
			html +=  "</tbody>\n";		
			html +=  "</table>\n";	
			html +="<br/>\n";	
			html +=  UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Cantidad total de alumnos:", String.valueOf(cantidadTotalAlumnos),false,"");
			html +=  UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Cantidad de examenes sin efectuar:", String.valueOf(cantidadSinEfectuar),false,"");
			if(cantidadAlumnosRehacer>0)
				html +=  UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Cantidad de alumnos que deben rehacer el examen:", String.valueOf(cantidadAlumnosRehacer),false,"");
			// When some students are redoing the exam, the message text is replaced, but the
			// number shown is still the count of active takers.
			if(enPlazoRealizar || cantidadAlumnosRehaciendo>0){
				ContenidoEstadisticasExamen est = new ContenidoEstadisticasExamen(pagina);
				String hrefR = est.getPathNombrePagina()+"&"+PARAMETROS_PAGINAS.ID_EVALUACION+"="+examen.getId()+"&permitirRehacer="+permCalificar;				
				String mensaje="<b>Examen en plazo de realización</b>"+ " Cantidad de alumnos rindiendo: ";
				if(cantidadAlumnosRehaciendo>0)
					mensaje="Cantidad de alumnos rehaciendo: ";
				html +=  UtilsGetHtmlResponsivo.getHTMLAlertaMensajeCorrecto("", mensaje+ cantidadAlumnosRindiendo+ "&nbsp;&nbsp;"+TagsHTML.refIcon(hrefR,ICONO_FA.ACTUALIZAR, "Actualizar datos"));	
			}
			html +="<br/>\n";				
			// The student table is built apart from the rest and appended after the summary. This
			// lets the summary show counters that are only known once the loop has finished.
			html+=htmlTabla;					
					
			html +="<br/>\n";
			html +="</fieldset>\n";
			// The hidden inputs are placed inside the form, after the table, so the mail script
			// can find them by id.
			html +=htmlHidden;				
			html +="</form>\n";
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

}
