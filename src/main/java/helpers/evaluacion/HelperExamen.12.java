package helpers.evaluacion;
import cliente.pagina.PaginaComision;
import cliente.pagina.contenido.evaluacion.docente.ContenidoVerExamen;
import comun.ImprimirReportes;
import comun.constantes.ARCHIVO_DE;
import comun.constantes.ESTILOS_CSS;
import comun.constantes.ICONO_FA;
import comun.constantes.PARAMETROS_PAGINAS;
import comun.constantes.RECURSOS;
import comun.constantes.TIPO_PERMISOS;
import comun.constantes.TIPO_PREGUNTA;

import java.io.File;
import java.sql.Timestamp;
import java.util.Date;
import java.util.Iterator;
import java.util.Vector;

import persistencia.dominio.Archivo;
import persistencia.dominio.CategoriaPregunta;
import persistencia.dominio.Examen;
import persistencia.dominio.ExamenFinalizado;
import persistencia.dominio.Persona;
import persistencia.dominio.PreguntaEx;
import persistencia.dominio.RespuestaEx;
import server.evaluacion.ControlExamen;

import utils.ManejoString;
import utils.Utils;
import utils.UtilsGetHtmlResponsivo;
import utils.js.jQueryUIPluginsTablas;
import utils.js.pdf.itext.ItextPDFSIAT;

public class HelperExamen extends HelperEvaluacion{
	
	protected ControlExamen controlE = new ControlExamen(persistencia);

	public String imprimirExamenPapel(ExamenFinalizado exFin, String nombreArchDesc) throws Exception{
		String html="";
		String nombreArchivoPDF, nombreArchivoHTML;
		try{
						
			Persona persona = exFin.getAlumno();
			nombreArchivoPDF = Utils.obtenerNombreArchivo(persona,ARCHIVO_DE.EXAMEN, nombreArchDesc+".pdf");
			nombreArchivoHTML = Utils.obtenerNombreArchivo(persona,ARCHIVO_DE.EXAMEN,nombreArchDesc+".html");
			
			
			String contenido="";
			
			contenido +="    <div style=\"background-color: #C1BFBF;padding: 2px;margin:10px;\"  width=\"100%\" >";
			
			contenido += "    <div style=\"background-color: #FFFFFF;padding: 2px;margin:10px;\"  width=\"100%\" >";
			
			contenido += "<b>Examen: </b>" +  exFin.getEvaluacion().getNombre() + "<br/>";
			contenido += "<b>Alumno: </b>" +  exFin.getAlumno().getNombreYApellido() + "<br/>";
			contenido += "<b>Fecha Descarga: </b>" +  Utils.getStrSqlDate(exFin.getFechaRealizacion()) + " " + Utils.getHoraTimestamp(exFin.getFechaRealizacion()) + " Hs. <br/>";
			contenido += "</div>";//cierra campo
			
			contenido += "</div><br/><br/>";
			
					
			Vector respuestas = controlE.ordenarRespuestasMostrarExamen(exFin.getRespuestas());
			for(int it=0; it<respuestas.size(); it++){
				RespuestaEx rta = (RespuestaEx)respuestas.elementAt(it);
				PreguntaEx preg = rta.getPreg();
				
				Vector datosPreg = obtenerConsignaYTipoPregunta(preg,false);
				String pregunta= (String)datosPreg.elementAt(0);
				
				contenido +="    <div style=\"background-color: #C1BFBF;padding: 2px;margin:10px;\"  width=\"100%\" >";
				
				contenido += "    <div style=\"background-color: #FFFFFF;padding: 2px;margin:10px;\"  width=\"100%\" >";
				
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
						int index = nombreArch.indexOf(".");
						// un adjunto sin extension se muestra por su nombre
						String ext = index >= 0 ? nombreArch.substring(index, nombreArch.length()).toLowerCase() : "";
						
						if(ext.compareTo(".gif")!=0 && ext.compareTo(".jpeg")!=0 && ext.compareTo(".jpg")!=0 && ext.compareTo(".bmp")!=0 && ext.compareTo(".png")!=0){
							contenido += arch.getNombre()+"<br/>";
						}else{
							contenido += getHTMLVisualizarImagenAdjunto(arch)+"<br/>";
						}
					}
				}
				
				contenido += imprimirTipoRespuestaPapel(preg,rta);
				contenido += "</div>";//cierra campo

				contenido += "</div><br/>";
			}
			 
			
			//generar tabla de seguimiento de Descarga
			String pathArchivos = pagina.getVistaContenido().getPathCarpetaArchivosRecurso(true)+exFin.getEvaluacion().getId()+"/";
			String pathArchivosPDF = pagina.getVistaContenido().getPathCarpetaArchivosRecurso(false)+exFin.getEvaluacion().getId()+"/";
			
			File f= new File(pathArchivos);
			if(!f.exists()){
				f.mkdirs();
			}	
			
			ItextPDFSIAT.generarPDF(pathArchivos, pathArchivosPDF, nombreArchivoHTML, nombreArchivoPDF, contenido,"12");
			controlE.generarSeguimientoDescarga(exFin, pathArchivos, nombreArchivoHTML, nombreArchDesc, pagina.getIdPersona());
			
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
			
			String idPreg = pagina.getParameter("actual_IdPregunta");
			String tipoPreg = pagina.getParameter("actual_TipoPregunta");
			String idResp = pagina.getParameter("actual_IdRespuesta");
						
			String tiempoHr= pagina.getParameter("time1");
			String tiempoMin= pagina.getParameter("time2");
			String tiempoSeg= pagina.getParameter("time3");
			Timestamp tpoRestante= Timestamp.valueOf("0002-11-30 00:00:00.0");
			if(tiempoHr!=null && tiempoMin!=null && tiempoSeg!=null){
				tpoRestante= Timestamp.valueOf("0002-11-30 "+tiempoHr+":"+tiempoMin+":"+tiempoSeg+".0");
			}
			
			String nroPregActual = pagina.getParameter("nroPregActual");	
			
			//OBTENER PREG			
			Long idPregunta = Long.valueOf(idPreg.trim());
			PreguntaEx preg = (PreguntaEx)persistencia.getObjectosPorClase("persistencia.dominio.PreguntaEx", "", "id=="+idPregunta, "", "", null, null, null, true).elementAt(0);
			int nroPregAct = Integer.parseInt(nroPregActual);
			RespuestaEx resp = obtenerRespuesta(tipoPreg, preg, (nroPregAct-1));
			
			double notaPreg = 0.0;
			if(tipoPreg.compareTo(TIPO_PREGUNTA.RESPUESTA_ABIERTA) != 0){
				notaPreg = obtenerCalifRespuesta(idExamen, resp, preg);
			}
			Vector idsFrases = obtenerIdsFrasesRespuesta(preg);
			
			Persona al = (Persona)persistencia.getObjectoPorId("persistencia.dominio.Persona",pagina.getIdPersona());
			
			ImprimirReportes.ImprimirSeguimiento(pagina,"Guardando Respuesta: " + nroPregActual + " Alumno: " + al.getNombreYApellido() + " Dni: " + al.getNumeroDoc() + " idPreg: " + idPreg + " idExFin: " + idExFin + " idExamen: " + idExamen);
			
			/*************************         GUARDAR EL EXAMEN   	******************************/
			controlE.nuevaRespuestaExamen(tipoPreg, preg, new Long(idResp), idsFrases, resp, notaPreg, idExFin, al.getId(), nroPregActual, obtenerTipoPregunta(preg), pagina);
				
			String guardadoDesde = pagina.getParameter(PARAMETROS_PAGINAS.EXAMEN_ENTREGADO_POR);
			Long idExFinaliz = controlE.guardarExamenAlumno(idExamen,pagina.getIdPersona(), idExFin, estado, tpoRestante, guardadoDesde);

			return idExFinaliz;
			
		}catch(Exception ee){
			ee.printStackTrace();
			Utils.generarExcepcion(ee, getClass().getSimpleName()+".java", "guardandoRespEx");
			return null;
		}
	}	
	
	
	public String getHTMLTablaNotasAlumno() throws Exception{
		String html="";
		try {
			
			String permiso = pagina.obtenerPermisoRecurso(RECURSOS.REALIZAR_EXAMEN);
			boolean permExamen = ((permiso.compareTo(TIPO_PERMISOS.ESCRITURA)==0)||(permiso.compareTo(TIPO_PERMISOS.LECTURA)==0)); 
			
			if(permExamen){
				html += jQueryUIPluginsTablas.getHTMLScriptTabla("tablaExamenCalificacionesAlumno", false,false,false, new String[0],1,"",true,true,
						false,pagina.getPathRaiz(),false,false,true,true,true,false,false,"",false,"",false,"");
				
				html +="<script type=\"text/javascript\" charset=\"utf-8\">\n";
				html +="function popUp(URL, nombre) {\n";
				html +="\t  window.open(URL, nombre, 'toolbar=0,Scrollbars=YES,location=0,statusbar=0,menubar=0,resizable=0,width=900,height=700');\n";
				html +="\t}\n";							
				html +="</script>\n";
				
				Long idAula = pagina.getIdAula();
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
						
						String nombreEx = ManejoString.reduceNombre(calif.getEvaluacion().getNombre(),38);
	
						String estado="";
						if(calif.getEstadoEx().compareTo("Finalizado")==0){
							estado="Examen Finalizado Correctamente.";
						}else if(calif.getEstadoEx().compareTo("Incompleto")==0){
							estado="Examen Realizado parcialmente.";
						} 
							
						String tipoVista = "SoloRespuestasExamen";
						if (calif.getEvaluacion().isMostrarRtasAlumno()){
							tipoVista = "RespuestasExamenCC";
						}
						if(calif.exIncompletosCaducados(hoy) || calif.FinalizadoCaducados(hoy)){
							if(ex.getVerNotasDesde().before(hoy)){
								ContenidoVerExamen contenidoVerExamen = new ContenidoVerExamen(pagina);
								html +="    <td><div align=\"left\"><a title= \""+calif.getEvaluacion().getNombre()+"."+estado+"\" href=\"javascript:popUp('"+contenidoVerExamen.getPathNombrePagina() + "&" + PARAMETROS_PAGINAS.ID_EVALUACION+ "="+ calif.getId() +"&exAutoex=true&vistaEvaluacion="+ tipoVista  +"','Examen')\" >"+ nombreEx +"</a> </td>\n";
							}else{
								html +="    <td><div align=\"left\"><a title= \""+calif.getEvaluacion().getNombre()+"."+estado+"\" >"+ nombreEx +"</a></td>\n";
							}
						}else{
							html +="    <td><div align=\"left\"><a title= \""+calif.getEvaluacion().getNombre()+"."+estado+"\" >"+ nombreEx +"</a></td>\n";
						}
						
	
						if(calif.exIncompletosCaducados(hoy) || calif.FinalizadoCaducados(hoy)){
							if(calif.getCorregido()){
								final String aprob= "&nbsp;" + UtilsGetHtmlResponsivo.getHTMLPopoverIconoDoble("", ICONO_FA.NUEVO_ARCHIVO, ICONO_FA.CHECK, "green", "",  "Aprobado");
								final String desaprob= "&nbsp;"+UtilsGetHtmlResponsivo.getHTMLPopoverIconoDoble("", ICONO_FA.NUEVO_ARCHIVO, ICONO_FA.INCORRECTO, "red", "",  "Desaprobado");
								String imgAprob ="";
								double notaAp = ((Examen)calif.getEvaluacion()).getNota();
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
	
}
