package helpers.evaluacion;
import cliente.pagina.contenido.evaluacion.docente.ContenidoVerExamen;
import comun.constantes.ESTILOS_CSS;
import comun.constantes.PARAMETROS_PAGINAS;
import java.util.Date;
import java.util.Vector;
import persistencia.dominio.Examen;
import persistencia.dominio.ExamenFinalizado;
import persistencia.dominio.Persona;
import server.evaluacion.ControlExamen;
import utils.TagsHTML;
import utils.Utils;
import utils.UtilsGetHtmlResponsivo;
import utils.js.jQueryUIPluginsTablas;

public class HelperExamen extends HelperEvaluacion{
	protected ControlExamen controlE = new ControlExamen(persistencia);
	
	
	/**
	 * Builds the teacher's page that lists every delivery of one student for one exam, with one
	 * delivery marked as principal. Each row is built by several independent checks below, so a
	 * row may gain more or fewer than the eight data cells the header declares when more than one
	 * check, or none, matches its state. On any exception the error goes to Utils.generarExcepcion
	 * and the HTML built up to that point is returned.
	 */
	public String getHTMLEntregasExamen(Long idEx, Long idPers, String permCorrEx) throws Exception {
		String html = "";
		try {
			Persona alumno =(Persona) this.persistencia.getObjectoPorId("persistencia.dominio.Persona", idPers);
			Examen examen = (Examen) this.persistencia.getObjectoPorId("persistencia.dominio.Examen", idEx);
			html += UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Examen", 
					examen.getNombre(), false, "");
			html += UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Alumno", 
					alumno.getNombreYApellido(), false, "");

			Date hoy = new Date();
			Vector historial = controlE.getHistorialExFinActivos(alumno.getId(), idEx);
			ExamenFinalizado exFinValido = controlE.getExamenFinalizadoAlumnoActivo(alumno.getId(), idEx);
			String estadoIncompleto = "Incompleto";

			html += "<form id=\"prorrogaExamenes\" name=\"prorrogaExamenes\" method=\"post\" action = \"" + 
					pagina.getVistaContenido().getPathNombrePagina() + "&AccionNotas=CambiarExPpal" + "\" >\n";
			html += TagsHTML.inputHidden(PARAMETROS_PAGINAS.ID_EVALUACION, "", idEx.toString());
			html += TagsHTML.inputHidden("idPersona", "", idPers.toString());
			// Assumes the student always has an active principal delivery; a null here throws
			// before any table is written.
			html += TagsHTML.inputHidden("idExFinalizadoPrincipal", "", exFinValido.getId().toString());	
			
			html += UtilsGetHtmlResponsivo.getHTMLAlertaMensajeInfo(
							"Listado de exámenes efectuados", 
							"Contiene todas las entregas parciales o totales de un alumno ante un examen."
							+ " Siempre se dispone de una entrega principal, siendo las otras entregas inválidas,"
							+ " en el caso de querer cambiar la entrega principal, seleccione la entrega y presione el botón "
							+ "\"Marcar como principal\".");
			

			String pathElim =  pagina.getVistaContenido().getPathNombrePagina() + "&AccionNotas=EliminarEntrega&" +
							PARAMETROS_PAGINAS.ID_EVALUACION + "=" + idEx + "&" +
							"idPersona" + "=" + idPers + "&" + PARAMETROS_PAGINAS.ID_EXFIN + "=";
			

			// DataTables column indexes count the hidden idObj column as 0, so 1 is "Orden" and 6
			// and 7 are the two date columns; adding or moving a header column shifts these.
			String ordenTipo = " { \"type\": \"numeric\", targets: 1 },"
					+ " { \"type\": \"date-euro\", targets: 6 },"
					+ " { \"type\": \"date-euro\", targets: 7 }";
			

			// These names are used as the row data keys, so the JavaScript below reads them by
			// name ('Principal', plus the hidden 'idObj').
			String  columnas[]= {"Orden", "Principal", "Respuestas", "Datos", "Nota final", 
					"Estado", "Fecha realizado", "Fecha prórroga"};
			
			// Only one selected row may be promoted, and only when its Principal cell reads 'No';
			// the chosen id is handed to cambiarSeleccionExPrincipal.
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
			
			// While the exam is still open (inside the start/end window when publication is
			// automatic, before the end otherwise), incomplete deliveries show as still being
			// taken instead of "Incompleto".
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
				// Position in the history list, 1-based; the table sorts by this column by
				// default.
				html += "    <td> " + (i+1) + "</td>\n";
				// Compared by id because the principal is loaded separately from the history list.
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
								Date fechaUltGuardado = new Date();
								// 4 minutos antes de ahora
								long fecha = fechaUltGuardado.getTime() - 240000L;
								if(rendimAlumno.getFechaRealizacion().before(new Date(fecha))){
									html += "<td><a title=\"La fecha de realización del examen no ha caducado\">"+estadoIncompleto+"</a></div></td>\n";
								}else{
									html += "<td><a title=\"La fecha de realización del examen no ha caducado\">"+"Rindiendo (Activos)"+"</a></div></td>\n";
								}
								
							}else{
								// Falls back to showing the raw reasignar value as the state text.
								html += "    <td> " + rendimAlumno.getReasignar() + " </td>\n";
							}
						}
					}
				}

				
				// Invalid deliveries get their own cells here: the answers link if finished,
				// blanks if never started.
				if(rendimAlumno.getReasignar() != null){	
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
				
				// Redo deliveries show "-" because their realization date does not reflect a real
				// submission.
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
			html += getHTMLVolverNotasExamen(examen.getId());
			
			
			
			return html;
		} catch (Exception ee) {
			Utils.generarExcepcion(ee, this.getClass().getSimpleName() + 
					".java", "getHTMLEntregasExamen" );

		}
		return html;
	}
	
	/**
	 * Builds the empty modal that is filled by AJAX with extension data.
	 */
	public String getHTMLVentanaModalDatosProrroga() throws Exception {
		String html = "";
		try {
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
}
