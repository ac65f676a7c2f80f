package helpers.actividades;
import cliente.pagina.contenido.actividades.ContenidoActualizarCalificacion;
import cliente.pagina.contenido.actividades.ContenidoAdjuntarDevolucion;
import cliente.pagina.contenido.actividades.ContenidoEnviarYVerActividad;
import cliente.pagina.contenido.actividades.ContenidoMultiplesAdjuntosActividad;
import comun.constantes.ACCIONES_A_REALIZAR;
import comun.constantes.ESTILOS_CSS;
import comun.constantes.ICONO_FA;
import comun.constantes.PARAMETROS_PAGINAS;
import comun.constantes.TIPO_ACTIVIDAD;
import comun.constantes.TIPO_USUARIOS;

import helpers.Helper;
import java.util.Enumeration;
import java.util.Vector;

import persistencia.dominio.Actividad;
import persistencia.dominio.Archivo;
import persistencia.dominio.Nota;
import persistencia.dominio.Persona;
import persistencia.dominio.TipoActividad;
import persistencia.dominio.ValorCalificacion;

import server.actividades.ControlActividades;
import server.aula.ControlAula;

import utils.ManejoString;
import utils.TagsHTML;
import utils.Utils;
import utils.UtilsGenerarHtml;
import utils.UtilsGetHtmlResponsivo;
import utils.js.jQueryUIPluginsTablas;
import utils.mail.EnviarMailGmail;

public class HelperActividades extends Helper {


	private boolean permisoEscritura;

	private boolean permisoLectura;

	private boolean permisoEscrituraComision;

	private boolean permisoLecturaComision;

	protected ControlActividades controlActividades;
	
	protected ValorCalificacion valorCalificacionSinCalificar = null;



	public String generarHTMLCargaNotasComision_ActualizarTabla(String idAct, Long idNotaGuardada) throws Exception {
		String html = "";
		String htmlHidden = "";
		try {
			ControlAula controlAula = new ControlAula(persistencia);
			html += "<div id=\"CargarNotasComision\">\n";

			// -----------------------------------------
			// Muestro la tabla de carga de calificaciones
			// -----------------------------------------
			if (idAct != null) {
				Actividad actividad = (Actividad)persistencia.getObjectoPorId("persistencia.dominio.Actividad", new Long(idAct));
				
				// Muestro lo datos de la actividad
				HelperRecibirYEvaluar helperRyE = null;
				try {
					helperRyE = new HelperRecibirYEvaluar(pagina);
					html += helperRyE.generarHTMLDatosActividadSeleccionada(idAct, null, false);
					html+="<br/>";
					helperRyE.commit();
					
				} catch (Exception e) {
					if (helperRyE!=null)
						helperRyE.rollback();
				}
				
				//Obtengo el valor de la calificacion que se asigna por defecto en la tabla
				valorCalificacionSinCalificar = controlActividades.getValorCalificacionFinCalificar();
				
				//Le voy a pasar a cada seleccionar el path de la actualizacion de la calificacion. lo obtengo de ContenidoActualizarcalificacion
				ContenidoActualizarCalificacion actCalificacion = new ContenidoActualizarCalificacion(pagina);
				String pathActualizarCalif = actCalificacion.getPathNombrePagina()+"&idGuardandoCalificacionActividad=CargarNotasComision";
				pathActualizarCalif = UtilsGenerarHtml.agregarParametroUrl(pathActualizarCalif, "idActividad_Calificar", actividad.getId());
				
				// comienza la tabla
				html += pagina.getLogoEncabezadoImprimir();
				html += jQueryUIPluginsTablas.getHTMLScriptTabla(
						"example2cargarNotas", false, false, false,
						new String[] {}, 0, "",
						true, false, false, pagina.getPathRaiz(), 
						false, false, false, false, 
						false, false, false, "", 
						false, "",false,"");
				html += TagsHTML.inputHidden("idAct_" + idAct, "",
						actividad.getDescripcion());

				html += "       <table id=\"example2cargarNotas\"  class='"
						+ ESTILOS_CSS.TABLAS + "' cellspacing='0' width='100%' >\n";

				// Encabezado
				html += "        <thead>\n";
				html += "        <tr>\n";
				html += "                 <th>"
						+ pagina.nomenclaturaOTipoUsuario("Alumnos",
								TIPO_USUARIOS.ALUMNO, true, false, null)
						+ "</th>\n";
				String subtituloAct = "<th><center>Estado</center></th>\n<th><center>Calificaci&oacute;n</center></th>\n<th><center>Devoluci&oacute;n</center></th>\n";
				if (actividad.getTipoActividad().getNombre().compareTo(
						TIPO_ACTIVIDAD.ENVIO_TRABAJO) == 0) {
					subtituloAct = "<th><center>Trabajo</center></th>\n"
							+ subtituloAct;
				}
				html += subtituloAct;
				html += "        </tr>\n";
				html += "        </thead>\n";

				// --------------------------------------------
				// Recorro los alumnos y sus notas de la comision
				// --------------------------------------------
				html += "        <tbody>\n";
				Vector alumnos = controlAula.getPersonasParticipanteComision(
						pagina.getIdComision(), TIPO_USUARIOS.ALUMNO);
				Enumeration enumeration = alumnos.elements();
				String script = "";
				while (enumeration.hasMoreElements()) {
					Persona alumno = (Persona) enumeration.nextElement();
					String idPersona = alumno.getId().toString();
					
					Nota nota = controlActividades.getNota(alumno, actividad,pagina.getIdAula(), pagina.getIdComision(), null);

					// Nombre del Alumno
					// ---------------------------
					html += "              <tr class='"+ESTILOS_CSS.FILA_TABLA_DEFECTO+"' >\n";
					String nombreAl = escaparHtml(alumno.getNombreYApellido());
					//Si la nota de la persona es la que se acaba de guardar
					if(idNotaGuardada!=null && idNotaGuardada.equals(nota.getId())){
						nombreAl = UtilsGetHtmlResponsivo.getHTMLPopoverTextoInformacionDestacado(nota.getId(), nombreAl, 
								"", "\u00daltima calificaci\u00f3n asignada");
					}
					html += "                <td>" + nombreAl;
					//Se puede enviar mail al alumno
					String mailPersona = EnviarMailGmail.obtenerMailPersona(alumno);
					if(mailPersona.compareTo("")!=0){
						html += UtilsGetHtmlResponsivo.getHTMLIconoEnvioMailModal(mailPersona);
					}
					html += "</td>\n";
					
					htmlHidden += TagsHTML.inputHidden("idPers_" + idPersona, "",
							escaparHtml(alumno.getNombreYApellido()));

					// Ultima entrega
					// ---------------------------
					if (actividad.getTipoActividad().getNombre().compareTo(
							TIPO_ACTIVIDAD.SOLO_NOTA) != 0) {
						html += "          <td>\n";
						if (nota != null && nota.getArchivo() != null) {
							html += "<a href=\""
									+ pagina.getVistaContenido()
											.getPathCarpetaArchivosRecurso(false)
									+ nota.getActividad().getId()
									+ "/"
									+ escaparHtml(nota.getArchivo().getNombre())
									+ "\" target=\"_blank\" "
									+
									// Mostrar un popup con informacion sobre la
									// ultima entrega
									"title=\"Actividad: "
									+ escaparHtml(actividad.getDescripcion())
									+ "\nAlumno: "
									+ escaparHtml(alumno.getNombreYApellido())
									+ "\n"
									+ "Archivo: "
									+ escaparHtml(ManejoString.reduceNombreArchivo(nota
											.getArchivo().getNombre(), 15))
									+ "\n"
									+
									// Determinar fecha y hora mostrando la
									// ultima entrega
									"Fecha de Entrega: "
									+ Utils.getStrSqlDate(nota.getArchivo()
											.getFechaUp())
									+ " &nbsp; "
									+ Utils.getHoraTimestamp(nota.getArchivo()
											.getFechaUp()) + "&nbsp;hs."
									+ "\" >&Uacute;ltima entrega</a>";
						} else {
							html += "<label title=\"El alumno no envio ning&uacute;n trabajo\n"
									+ "Actividad: "
									+ escaparHtml(actividad.getDescripcion())
									+ "\n"
									+ "Alumno: "
									+ escaparHtml(alumno.getNombreYApellido())
									+ "\">No hay entrega</label>";
						}
						html += "          </td>\n";
					}

					// Seleccionar la CALIFICACION
					// ---------------------------
					String idActividad = nota.getActividad().getId().toString();
					
					String pathPaginaRecibirYEvaluarCompleta = UtilsGenerarHtml.agregarParametroUrl(pathActualizarCalif,
							"Accion", ACCIONES_A_REALIZAR.ACTUALIZAR_NOTAS);
					  pathPaginaRecibirYEvaluarCompleta = UtilsGenerarHtml.agregarParametroUrl(pathPaginaRecibirYEvaluarCompleta,
																							  "idNota", nota.getId());
			  		  pathPaginaRecibirYEvaluarCompleta = UtilsGenerarHtml.agregarParametroUrl(pathPaginaRecibirYEvaluarCompleta,
																							  "idActividad", idActividad);
			  		  
			  		  //Se puede modificar el estado o la calificacion en la misma pagina
			  		  String pathPaginaRecibirYEvaluarEst = UtilsGenerarHtml.agregarParametroUrl(pathPaginaRecibirYEvaluarCompleta,
					  PARAMETROS_PAGINAS.TIPO_CALIF_GUARDAR, "Estado");
			  		  String pathActualizarCalificacion = UtilsGenerarHtml.agregarParametroUrl(pathPaginaRecibirYEvaluarCompleta,
				  		  PARAMETROS_PAGINAS.TIPO_CALIF_GUARDAR, "Calificacion");
			  		  
			  		  pathPaginaRecibirYEvaluarEst = UtilsGenerarHtml.agregarParametroUrl(pathPaginaRecibirYEvaluarEst, "idValorNota", "");
			  		  String onchange = "MM_jumpMenuURL_Rehacer('"
								+ pathPaginaRecibirYEvaluarEst
								+ "',this,'Alumno','idPers_"
								+ idPersona
								+ "','idAct_"
								+ idActividad+"',"
								+ nota.getId()
								+ ",'CargarNotasComision')"; 
					
					
					//Determinar la fecha de prórroga
					String fProrroga = determinarFechayFormato("", nota, nota.getCalificacionIndividual());

					html += generarHTMLValorCalificacion(actividad.getTipoCalificacion(),
							(nota!=null && nota.getCalificacionIndividual()!=null)?nota.getCalificacionIndividual().getEstadoCalificacion():null, 
							(nota!=null && nota.getCalificacionIndividual()!=null)?nota.getCalificacionIndividual().getValorCalificacion():null, 
							(nota!=null && nota.getCalificacionIndividual()!=null)?nota.getCalificacionIndividual().getNota():null, 
							nota.getId().toString(), onchange, true,
							actividad.getId().toString(),fProrroga,pathActualizarCalificacion, "CargarNotasComision");
					
					
					//------------------------------------------
					//Incio celda para Devolución/Calificación
					//------------------------------------------
					ContenidoAdjuntarDevolucion contenidoAdjuntarDevolucion = new ContenidoAdjuntarDevolucion(pagina);
					String paginaPopupAdjuntar = UtilsGenerarHtml.agregarParametroUrl(contenidoAdjuntarDevolucion.getPathNombrePagina(),
															 "idPersona", alumno.getId());
					paginaPopupAdjuntar = UtilsGenerarHtml.agregarParametroUrl(paginaPopupAdjuntar, "idActividad", actividad.getId());
					paginaPopupAdjuntar = UtilsGenerarHtml.agregarParametroUrl(paginaPopupAdjuntar, "idNota", nota.getId());

					String displayModificarEliminarDevolucion = "";
					String displayAdjuntarDevolucion = "";
					//Si existe devolución
					if (nota!=null && nota.getCalificacionIndividual()!=null &&
						(nota.getCalificacionIndividual().getArchivoDevolucion()!=null || nota.getCalificacionIndividual().getDevolucionTexto()!=null))
					{
						displayModificarEliminarDevolucion = "style=\"display:block\"";
						displayAdjuntarDevolucion = "style=\"display:none\"";
					}
					else
					{
						displayModificarEliminarDevolucion = "style=\"display:none\"";
						displayAdjuntarDevolucion = "style=\"display:block\"";
					}

					//Celda para modificar/eliminar la devolucion de la calificación
					html += "          <td >\n";
						html += "<div id=\""+nota.getId()+"-personaDevolucionModificarEliminar\" "+displayModificarEliminarDevolucion+">";
							html += generarHTMLDevolucionEditar(nota, "CalificacionesComision");
						html += "</div>\n";
						//Celda para agregar la devolucion de la calificación
						html += "<div id=\""+nota.getId()+"-personaDevolucionAdjuntar\" "+displayAdjuntarDevolucion+">";
							html += UtilsGetHtmlResponsivo.getHTMLArchivoDevolucionSin();
							String jsAgregar = "cargarContenidoYAbrirModal('DatosModal_DevolucionAgregar','"+ paginaPopupAdjuntar+"','ventanaModalDevolucionAgregar')";
							html += "   <a href=\"javascript:;\" title=\"Adjuntar una devoluci&oacute;n\">"+
										TagsHTML.icon(ICONO_FA.ESPACIO+ICONO_FA.AGREGAR, 1, jsAgregar, "Adjuntar devoluci&oacute;n", "")+
									"</a>\n";
							
						html += "</div>\n";
					html += "          </td>\n";
					
					html += "              </tr>\n";
				}
				html += "        \t\t </tbody>\n";
				html += "             </table>\n";
				html += "             <br>\n";

				html += script;
				//Coloco mis inputs hidden
				html+=htmlHidden;
				
				//Agregar ventana modal
				html += getHTMLVentanaModalDevolucion();
			}else{
				//no hay actividades seleccionadas
				html+= UtilsGetHtmlResponsivo.getHTMLAlertaMensajePrecaucion("", "No hay actividades seleccionadas para calificar");
			}

			html += "</div>\n";
		} catch (Exception ee) {
			Utils.generarExcepcion(ee, getClass().getSimpleName() + ".java",
					"generarHTMLCargaNotasComision_ActualizarTabla");
		}
		return html;
	}



	public String generarHTMLAlertaActividades() throws Exception {
		String html = "";
		try {
			ControlActividades controlActividades = new ControlActividades(persistencia);
			Vector actividadesFaltantes = controlActividades.getActividadesFaltantes(pagina.getIdAula(),pagina.getIdPersona());
			if (actividadesFaltantes.size() != 0) {
				html = "      <div class=\"recuadroDestacar\">" + "<strong>\u00a1Alertas!</strong>";
				ContenidoEnviarYVerActividad contenidoActividad = new ContenidoEnviarYVerActividad(pagina);
				String mensaje = " Tiene un trabajo sin entregar en la actividad ";
				String actividadesSinEntregar = ((Actividad) actividadesFaltantes.elementAt(0)).getDescripcion();
				if (actividadesFaltantes.size() != 1) {
					actividadesFaltantes.remove(0);
					mensaje = " Tiene trabajos sin entregar en las siguientes actividades: ";
					Enumeration enumeration = actividadesFaltantes.elements();
					while (enumeration.hasMoreElements()) {
						Actividad actividad = (Actividad) enumeration.nextElement();
						actividadesSinEntregar += ", " + actividad.getDescripcion();
					}
				}
				mensaje += actividadesSinEntregar + ".";
				html += "<a href=\"" + contenidoActividad.getPathNombrePagina() + "\">"
						+ mensaje + "</a>\n";
				html += "       </div>\n";
			}
		} catch (Exception ee) {
			Utils.generarExcepcion(ee, getClass().getSimpleName() + ".java",
					"generarHTMLAlertaActividades");
		}
		return html;
	}
	
	
	



	private static String escaparHtml(String texto) {
		if (texto == null) {
			return "";
		}
		StringBuilder sb = new StringBuilder(texto.length());
		for (int i = 0; i < texto.length(); i++) {
			char c = texto.charAt(i);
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

	public Nota getNota(Long idActividad, Long idPersona) throws Exception {
		Nota nota = controlActividades.getNota(idPersona, idActividad);
		return nota;
	}

	public boolean isPermisoEscritura() {
		return permisoEscritura;
	}

	public void setPermisoEscritura(boolean permisoEscritura) {
		this.permisoEscritura = permisoEscritura;
	}

	public void setPermisoLectura(boolean permisoLectura) {
		this.permisoLectura = permisoLectura;
	}

	public boolean isPermisoLectura() {
		return permisoLectura;
	}

	public void setPermisoEscrituraComision(boolean permisoEscrituraComision) {
		this.permisoEscrituraComision = permisoEscrituraComision;
	}

	public boolean isPermisoEscrituraComision() {
		return permisoEscrituraComision;
	}

	public void setPermisoLecturaComision(boolean permisoLecturaComision) {
		this.permisoLecturaComision = permisoLecturaComision;
	}

	public boolean isPermisoLecturaComision() {
		return permisoLecturaComision;
	}
	
	/**
	 * Genera el elemento de formulario que permite seleccionar el tipo de actividad
	 */
	public String generarHtmlSeleccionarTipoActividad(TipoActividad tipoActividadDefecto) throws Exception {

		String html = "";
		try {
			Vector tipoActividades = controlActividades.getTipoActividades();
			TipoActividad solonota = controlActividades.getTipoActividadSoloNota();
			String opciones = "";
			Enumeration enumeration = tipoActividades.elements();
			while (enumeration.hasMoreElements()) {
				TipoActividad tipoActividad = (TipoActividad) enumeration.nextElement();
				String tipoAct = "Con entrega de trabajo por parte del alumno. Envio Trabajo";
				if (tipoActividad.getNombre().compareTo(
						TIPO_ACTIVIDAD.SOLO_NOTA) == 0) {
					tipoAct = "Sin entrega de trabajo por parte del alumno. Solo Nota";
				}
				
				//Seleccionar un tipo de actividad en particular
				if (tipoActividadDefecto != null && tipoActividadDefecto.getNombre().compareTo(tipoActividad.getNombre()) == 0) {
					opciones += "           <option value=\"" + tipoActividadDefecto.getId() + "\" selected=\"selected\" >" + tipoAct + "</option>\n";
				} else {					
					opciones += "           <option value=\"" + tipoActividad.getId() + "\">" + tipoAct + "</option>\n";
				}
				
			}

			
			// Defino el select
			html += UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "", "", "Tipo actividad", "TipoActividad", TagsHTML.inputSelect(
					"TipoActividad", "", "", "habilitandoQuienEntrega(" + solonota.getId() + ")", "", "", true, "", false,
					opciones), false, false, "");
		

			return html;
		} catch (Exception ee) {
			Utils.generarExcepcion(ee, getClass().getSimpleName() + ".java", "generarHtmlSeleccionarTipoActividad");
		}
		return html;
	}
	
	
	 //------------------------------------------------------------------------------------------------
		//Función que genera el Html que permite ver o descargar o mostrar todos los adjuntos de una actividad
		//------------------------------------------------------------------------------------------------
	public String generarHTMLEnlaceAdjuntosDeActividad(Actividad actividad, boolean conVersionado) throws Exception{
		String html = "";
		try{
			//Si la actividad tiene archivos adjuntos
			if(actividad.getArchivosAdjuntos().size()>0){
				//Unico archivo adjunto
				if(actividad.getArchivosAdjuntos().size()==1){
					String htmlIconoEscaneoAlerta="";
					Archivo archivoAdj = (Archivo) actividad.getArchivosAdjuntos().iterator().next();
					
					//---------------------------------------------------------
					//Control de virus si los archivos están escaneados
					//---------------------------------------------------------
					htmlIconoEscaneoAlerta = UtilsGetHtmlResponsivo.getHTMLAnalisisAntivirusArchivo(archivoAdj);
					
					
					//------------------------------------
					//Enlace al archivo adjunto
					//------------------------------------
					html+=UtilsGetHtmlResponsivo.getRefArchivo(pagina.getVistaContenido().getPathCarpetaArchivosRecurso(false)+actividad.getId()+"/"+archivoAdj.getNombre(), archivoAdj.getNombre());
					html+=htmlIconoEscaneoAlerta;
				 	
				 	
				} else{//multiples archivos presentes
					//Tengo que poner un link y que aparece un modal con todos los links
					ContenidoMultiplesAdjuntosActividad contenidoAdjuntos = new ContenidoMultiplesAdjuntosActividad(pagina);
					
					String paginaAjax = contenidoAdjuntos.getPathNombrePagina()+
										 "&"+"idActividad"+"="+actividad.getId()+"&"+PARAMETROS_PAGINAS.MOSTRAR_VERSIONADO+"="+conVersionado;
					 
					String nombreFuncionJS = "javascript:cargarContenidoYAbrirModal('ArchivosAdjuntos','"+paginaAjax+"','ArchivosActividad');";
					html+= UtilsGetHtmlResponsivo.getRefArchivos(nombreFuncionJS, actividad.getArchivosAdjuntos().size()+" Archivos");
					
				}
			}
		} catch (Exception ee) {
			Utils.generarExcepcion(ee, getClass().getSimpleName() + ".java",
					"generarHTMLEnlaceAdjuntosDeActividad");
		}
		return html;
	}



	
	
}
