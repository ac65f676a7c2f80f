package helpers.actividades;
import comun.constantes.ESTILOS_CSS;
import comun.constantes.ICONO_FA;
import comun.constantes.PARAMETROS_PAGINAS;
import comun.constantes.TIPOS_CALIFICACION;

import helpers.Helper;
import java.util.Date;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.Vector;

import persistencia.dominio.Actividad;
import persistencia.dominio.Archivo;
import persistencia.dominio.ArchivoVersionado;
import persistencia.dominio.CalificacionActividad;
import persistencia.dominio.Grupo;
import persistencia.dominio.Nota;
import persistencia.dominio.TipoCalificacion;

import server.actividades.ControlActividades;
import server.multiplesAdjuntos.ControlVersionado;

import utils.ManejoString;
import utils.TagsHTML;
import utils.Utils;
import utils.UtilsGenerarHtml;
import utils.UtilsGetHtmlResponsivo;
import utils.UtilsObjetosDominio;

public class HelperActividades extends Helper {
	protected ControlActividades controlActividades;

	/**
	 * Se generan los elementos HTML para mostrar a la persona los archivos
	 * adjuntos de la actividad
	 * 
	 * @param conVersionado indica si muestra o no los botones para las versiones de los archivos
	 * @return String
	 * @throws Exception
	 */
	public String generarHTMLMultiplesAdjuntosActividad(boolean conVersionado) throws Exception {
		String html = "";
		try {
			String idActividad = pagina.getParameter("idActividad");
			Actividad actividad = (Actividad) persistencia.getObjectoPorId("persistencia.dominio.Actividad", new Long(idActividad));
			html += UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Actividad", actividad.getDescripcion(), false, "");

			int posArch = 1;
			String filtro = UtilsObjetosDominio.generarFiltroConIds(null, actividad.getArchivosAdjuntos());
			Vector archivos = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Archivo", "id ascending", filtro);
			Iterator it = archivos.iterator();
			while (it.hasNext()) {
				String htmlIconoEscaneoAlerta = "";
				Archivo archivoAdj = (Archivo) it.next();
				
				htmlIconoEscaneoAlerta = UtilsGetHtmlResponsivo.getHTMLAnalisisAntivirusArchivo(archivoAdj);

				html += UtilsGetHtmlResponsivo.getRefArchivo("Archivo " + posArch,
						pagina.getVistaContenido().getPathCarpetaArchivosRecurso(false) + actividad.getId() + "/" + archivoAdj.getNombre(),
						archivoAdj.getNombre());
				html += htmlIconoEscaneoAlerta + " ";
				posArch++;

				if (conVersionado && archivoAdj.getCantidadArchivosVersionados() != 0) {
					String paginaVisualizarVersionesArchivos = pagina.getPathRaiz() + "siat/visualizar_versiones_archivo.jsp";
					paginaVisualizarVersionesArchivos = UtilsGenerarHtml.agregarParametroUrl(paginaVisualizarVersionesArchivos, "REFRESH",
							new Long(new Date().getTime()));
					paginaVisualizarVersionesArchivos = UtilsGenerarHtml.agregarParametroUrl(
							paginaVisualizarVersionesArchivos, "idArchivo", archivoAdj.getId());

					html += "<a href=\"javascript:abrirPaginaParametros('" + paginaVisualizarVersionesArchivos + "',580,600)\" >V. "
								+ (archivoAdj.getCantidadArchivosVersionados() + 1) + "  </a>\n";
				}
				html += "<br />";
			}
			return html;
		} catch (Exception ee) {
			Utils.generarExcepcion(ee, getClass().getSimpleName() + ".java", "generarHTMLMultiplesAdjuntosActividad");
		}
		return html;
	}

	/**
	 * Determina la cantidad de entregas y reentragas de una nota y retorna sus direcciones
	 * 
	 * @param nota : nota que se quiere consultar
	 * @return Vector con (cantidad entregas, ultima entrega, cantidad reentregas, ultima reentrega)
	 * @throws Exception
	 */
	public Vector archivosEntregadosReentregadosVersiones(Nota nota) throws Exception {
		Vector datos = new Vector();
		try {
			// 1. Inicializo variables
			int cantEntregas = 0;
			String ultimaEntrega = "";
			int cantReentregas = 0;
			String ultimaReentrega = "";

			// 2. El archivo entregado
			Archivo archivo = nota.getArchivo();
			String nombreArchivo = archivo.getNombre();
			String carpeta = pagina.getVistaContenido().getPathCarpetaArchivosRecurso(false) + nota.getActividad().getId();

			if (nombreArchivo.indexOf("REHACER") != -1) {
				// 2.1 Es una nota de rehacer
				cantReentregas = 1;
				ultimaReentrega = carpeta + "/" + nombreArchivo;

				// 2.2 Las versiones del archivo
				ControlVersionado ctrlVersion = new ControlVersionado(persistencia);
				Vector archivosVer = ctrlVersion.obtenerArchivosVersionados(nota.getArchivo().getId());
				for (int i = 0; i < archivosVer.size(); i++) {
					ArchivoVersionado av = (ArchivoVersionado) archivosVer.elementAt(i);
					String nombreAV = av.getNombre();

					// 2.2.1 Es entrega o reentrega?
					if (nombreAV.indexOf("REHACER") != -1) {
						// Rehacer
						cantReentregas++;
					} else {
						if (cantEntregas == 0) {
							// La 1ra entrega es la version mas alta para entregas
							ultimaEntrega = carpeta + "/" + nombreAV;
						}
						cantEntregas++;
					}
				}
			} else {
				// 2.3 No es nota de rehacer pero si hay archivo
				cantEntregas = archivo.getCantidadArchivosVersionados() + 1;
				ultimaEntrega = carpeta + "/" + nombreArchivo;
			}
			datos.add(String.valueOf(cantEntregas));
			datos.add(ultimaEntrega);
			datos.add(String.valueOf(cantReentregas));
			datos.add(ultimaReentrega);
		} catch (Exception ee) {
			Utils.generarExcepcion(ee, getClass().getSimpleName() + ".java", "archivosEntregadosReentregadosVersiones");
		}
		return datos;
	}
	
	protected String classSegunTipoNota(Nota nota, CalificacionActividad calif) throws Exception {
		String nombreClass = "gradeU";
		try {
			Date hoy = new Date();
			if (estaEnRehacer(nota, calif)) {
				nombreClass = "gradeU";
			} else if (estaEnCorreccion(nota, calif)) {
				nombreClass = ESTILOS_CSS.FILA_TABLA_VIOLETA;
			} else if (estaCalificada(nota, calif)) {
				nombreClass = ESTILOS_CSS.FILA_TABLA_VERDE;
			} else if (estaEnPlazoProrroga(nota, calif)) {
				// Tiene fecha de prorroga, pero el profesor puede haberlo dado
				// para reentregar o solo para extenderle la fecha
				// Como está en prorroga, estado pendiente
				nombreClass = "gradeX";
			} else if (nota != null && calif != null
					&& calif.getEstadoCalificacion() != null
					&& (calif.getEstadoCalificacion().getNombre().compareTo(TIPOS_CALIFICACION.REHACER) == 0 || calif
							.getEstadoCalificacion().getNombre().compareTo(TIPOS_CALIFICACION.PRORROGAR) == 0)
					&& nota.getFechaProrroga() != null && nota.getFechaProrroga().before(hoy)) {
				// Tiene fecha de prorroga para rehacer, pero se vencio y no ha
				// entregado
				if (nota.getArchivo() != null) {
					String nombArch = nota.getArchivo().getNombre();
					int rehizo = nombArch.indexOf("REHACER");
					if (rehizo != -1) {
						// Obtengo la fecha del nombre
						String fechaPrArch = nombArch.substring(8, 29);
						String fechaProrr = nota.getFechaProrroga() + "";
						String fechaPrAsing = ManejoString.eliminarCaractaresRaros(fechaProrr);
						if (fechaPrArch.compareTo(fechaPrAsing) == 0) {
							// El archivo es de la prorroga anterior por eso
							// debe existir, pero la nueva lo debe pedir
							nombreClass = ESTILOS_CSS.FILA_TABLA_AMARILLO;
						} else {
							nombreClass = "gradeX";
						}
					} else {
						nombreClass = "gradeX";
					}
				} else {
					nombreClass = "gradeX";
				}
			} else {
				if (nota.getArchivo() != null) {
					// Se llena el fondo en amarillo para archivos enviados
					nombreClass = ESTILOS_CSS.FILA_TABLA_AMARILLO;
					if (nota.getActividad().getTipoCalificacion().getNombre().compareTo(TIPOS_CALIFICACION.ABIERTA) == 0
							&& calif.getNota() != null
							&& calif.getNota().compareTo("") != 0) {
						nombreClass = ESTILOS_CSS.FILA_TABLA_VERDE;
					}
				} else {
					if (nota.getFechaProrroga() != null && hoy.before(nota.getFechaProrroga())) {
						// Tiene fecha de prorroga para rehacer, pero
						// no se ha vencido
						nombreClass = "gradeU";
					} else {
						// No tiene archivo
						nombreClass = "gradeX";
					}
				}
			}
		} catch (Exception ee) {
			Utils.generarExcepcion(ee, this.getClass().getSimpleName() + ".java", "classSegunTipoNota");
		}
		return nombreClass;
	}

	protected String determinarFechayFormato(String pagina, Nota nota, CalificacionActividad calif) throws Exception {

		Date hoy = new Date();
		String datos = "";
		try {
			if (estaEnRehacer(nota, calif)) {
				// En color verde la otra prorroga para rehacer
				datos = "<br/><font color=\"#088A08\">" + Utils.getStrSqlDate(nota.getFechaProrroga()) + " "
							+ Utils.getHoraTimestamp(nota.getFechaProrroga()) + "</font>";
			} else if (nota != null && calif != null && calif.getEstadoCalificacion() != null
					&& calif.getEstadoCalificacion().getNombre().compareTo(TIPOS_CALIFICACION.REHACER) == 0
					&& nota.getFechaProrroga() != null && nota.getFechaProrroga().before(hoy)) {

				if (nota.getArchivo() != null) {
					String nombArch = nota.getArchivo().getNombre();
					int rehizo = nombArch.indexOf("REHACER");
					if (rehizo != -1) {
						// Obtengo la fecha del nombre
						String fechaPrArch = nombArch.substring(8, 29);
						String fechaProrr = nota.getFechaProrroga() + "";
						String fechaPrAsing = ManejoString.eliminarCaractaresRaros(fechaProrr);
						if (fechaPrArch.compareTo(fechaPrAsing) == 0) {
							// El archivo es de la prorroga anterior por eso
							// debe existir, pero la nueva lo debe pedir
							datos = "<br/>" + Utils.getStrSqlDate(nota.getFechaProrroga()) + " "
									+ Utils.getHoraTimestamp(nota.getFechaProrroga());
						} else {
							datos = "<br/>" + Utils.getStrSqlDate(nota.getFechaProrroga()) + " "
									+ Utils.getHoraTimestamp(nota.getFechaProrroga());
						}
					} else {
						datos = "<br/>" + Utils.getStrSqlDate(nota.getFechaProrroga()) + " "
								+ Utils.getHoraTimestamp(nota.getFechaProrroga());
					}
				} else {
					datos = "<br/>" + Utils.getStrSqlDate(nota.getFechaProrroga()) + " "
							+ Utils.getHoraTimestamp(nota.getFechaProrroga());
				}
				
				if (pagina.length() > 0) {
					String idPersona = nota.getPersona().getId() + "";
					datos += TagsHTML.inputHidden(idPersona, "", nota.getPersona().getNombreYApellido());
					String idActividad = nota.getActividad().getId() + "";
					datos += TagsHTML.inputHidden(idActividad, "", nota.getActividad().getDescripcion());
					
					datos += TagsHTML.icon(ICONO_FA.ESPACIO + ICONO_FA.EDITAR, 1,
							"ventanaProrroga('" + pagina + "',document.getElementById(" + idPersona + ").value,document.getElementById(" + idActividad + ").value,"
									+ nota.getId() + ",\'" + "tablaRecibirYEvaluar" + "')", "Prorrogar rehacer", "");
				}
				
			}

		} catch (Exception ee) {
			Utils.generarExcepcion(ee, this.getClass().getSimpleName() + ".java", "determinarFechayFormato");
		}
		return datos;
	}


	protected String alertaFuncionamientoNavegadores() {
		String alerta = "<script>setTimeout('alertaInternetExplorerAdjuntos()', 1000);</script>";
		return alerta;
	}



	public String enlacesActividadEntregada(Nota nota, boolean mostrarDescripcion, boolean elimTrabajo) throws Exception {
		String enlaceArchivos = "";
		try {
			if (nota.getArchivo() != null) {
				Vector datos = archivosEntregadosReentregadosVersiones(nota);
				int cantEntregas = Integer.parseInt((String) datos.elementAt(0));
				String ultimaEntrega = (String) datos.elementAt(1);
				int cantReentregas = Integer.parseInt((String) datos.elementAt(2));
				String ultimaReentrega = (String) datos.elementAt(3);

				if (mostrarDescripcion && nota.getDescripcionAlumno() != null && nota.getDescripcionAlumno().compareTo("") != 0) {
					String pathPagina = pagina.getPathPaginas() + "ajax_ventanas_modales.jsp" + "?actualizarModalDe="
											+ "ActividadesDescripcionEntrega";
					String paginaAjax = pathPagina + "&" + "idNota" + "=" + nota.getId();
					String nombreFuncionJS = "cargarContenidoYAbrirModal('" + "DatosModal_EntregaActividad" + "','" + paginaAjax + "','"
														+ "ventanaModalDescripcionEntregaActividad" + "');";
					enlaceArchivos += "<a href=\"javascript:;\" title=\"Ver comentario del alumno de la &uacute;ltima entrega\">"
										+ TagsHTML.icon(ICONO_FA.NUEVO_MSJ, 1, nombreFuncionJS, "Ver comentario del alumno de la &uacute;ltima entrega", "")
									+ "</a>\n";
				}
				 
				boolean elimReent = elimTrabajo; 
				if (cantReentregas!=0) {
					int pos = ultimaReentrega.lastIndexOf("/");
					String nombreArchReentr = ultimaReentrega.substring(pos+1, ultimaReentrega.length());
					enlaceArchivos += "<a class=\"btn btn-warning\" href=\"" + escaparAtributoHtml(ultimaReentrega) + "\" target=\"_blank\" title=\"" + escaparAtributoHtml(nombreArchReentr) + "\" >Ver Reentrega</a>\n";

					if (cantReentregas > 1) {
						String paginaVisualizarVersionesArchivos = pagina.getPathRaiz() + "siat/visualizar_versiones_archivo.jsp";
						paginaVisualizarVersionesArchivos = UtilsGenerarHtml.agregarParametroUrl(paginaVisualizarVersionesArchivos, "REFRESH", new Long(new Date().getTime()));		
						paginaVisualizarVersionesArchivos = UtilsGenerarHtml.agregarParametroUrl(paginaVisualizarVersionesArchivos, "idArchivo", nota.getArchivo().getId());
						paginaVisualizarVersionesArchivos = UtilsGenerarHtml.agregarParametroUrl(paginaVisualizarVersionesArchivos, PARAMETROS_PAGINAS.VERSIONAR_ENTREGA_ACTIVIDAD, "Reentrega");
						
						if (elimTrabajo) {
							paginaVisualizarVersionesArchivos = UtilsGenerarHtml.agregarParametroUrl(paginaVisualizarVersionesArchivos, PARAMETROS_PAGINAS.ELIMINAR_VERSION, "SI");
							elimReent = false;
						}
						
						enlaceArchivos += "<a href=\"javascript:abrirPaginaParametros('" + paginaVisualizarVersionesArchivos + "',580,600)\" > (" + cantReentregas + ")  </a>";
					} 
					enlaceArchivos += "<br>\n"; 
				}
				if (cantEntregas!=0) {
					int pos = ultimaEntrega.lastIndexOf("/");
					String nombreArchEntr = ultimaEntrega.substring(pos+1, ultimaEntrega.length());
						enlaceArchivos += " <a class=\"btn btn-warning\" href=\"" + escaparAtributoHtml(ultimaEntrega) + "\" target=\"_blank\" title=\"" + escaparAtributoHtml(nombreArchEntr) + "\" >Ver Entrega</a>\n";

						if (cantEntregas > 1) {
							String paginaVisualizarVersionesArchivos = pagina.getPathRaiz() + "siat/visualizar_versiones_archivo.jsp";
							paginaVisualizarVersionesArchivos = UtilsGenerarHtml.agregarParametroUrl(paginaVisualizarVersionesArchivos, "REFRESH", new Long(new Date().getTime()));		
							paginaVisualizarVersionesArchivos = UtilsGenerarHtml.agregarParametroUrl(paginaVisualizarVersionesArchivos, "idArchivo", nota.getArchivo().getId());
							paginaVisualizarVersionesArchivos = UtilsGenerarHtml.agregarParametroUrl(paginaVisualizarVersionesArchivos, PARAMETROS_PAGINAS.VERSIONAR_ENTREGA_ACTIVIDAD, "Entrega");
							
							if (elimReent)
								paginaVisualizarVersionesArchivos = UtilsGenerarHtml.agregarParametroUrl(paginaVisualizarVersionesArchivos, PARAMETROS_PAGINAS.ELIMINAR_VERSION, "SI");
							
							enlaceArchivos += "<a href=\"javascript:abrirPaginaParametros('" + paginaVisualizarVersionesArchivos + "',580,600)\" > (" + cantEntregas + ")  </a>";
						}
						enlaceArchivos += "<br>\n"; 
				} 
			} else {
				enlaceArchivos = "&nbsp";
			}
		} catch (Exception ee) {
			Utils.generarExcepcion(ee, this.getClass().getSimpleName() + ".java", "enlacesActividadEntregada");
		}
		return enlaceArchivos;
	}

	private static String escaparAtributoHtml(String texto) {
		if (texto == null) {
			return null;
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

	public String getNombreGrupo(Long idGrupo) throws Exception {
		try {
			Grupo gr = (Grupo) persistencia.getObjectoPorId("persistencia.dominio.Grupo", idGrupo);
			return gr.getNombre();
		} catch (Exception ee) {
			Utils.generarExcepcion(ee, this.getClass().getSimpleName() + ".java", "getNombreGrupo");
		}
		return "";
	}
	/**
	 * Llama al server para agregar una nueva escala de calificacion polimorfica 
	 * (titulo y valores)
	 * 
	 * @return id devuelto por el server, o null si hubo un error
	 * @throws Exception
	 */
	public Long agregarNuevaEscalaCalificacion() throws Exception {
		try {
			String titulo = pagina.getParameter("tituloEscalaCalificacion");
			String[] valoresEsc = pagina.getParameterValues("valoresCalificacion");
			Vector valores = new Vector();
			if (valoresEsc != null) {
				for (int n=0; n<valoresEsc.length; n++) {
					if (valoresEsc[n].compareTo("") != 0)
						valores.add(valoresEsc[n]);
				}
			}
			String idTC = pagina.getParameter("idTipoCalificacion");
			Long rta = null;
			
			if ( idTC!=null ) {
				rta = controlActividades.nuevaEscalaCalificacion(new Long(idTC), titulo, valores, pagina.getIdPersona());
			} else {
				rta = controlActividades.nuevaEscalaCalificacion(null, titulo, valores, pagina.getIdPersona());
			}
			return rta;
		} catch (Exception ee) {
			Utils.generarExcepcion(ee, this.getClass().getSimpleName() + ".java", "agregarNuevaEscalaCalificacion");
		}
		return null;
	}
	
	/**
	 * generarHTMLEscalasCalificacion
	 * Genera el select de escalas de calificacion para notas aprobatorias
	 * 
	 * @param idTCalificacionActividad escala que queda seleccionada
	 * @param nombreSelect nombre del select
	 * @return html del select
	 * @throws Exception
	 */
	protected String generarHTMLEscalasCalificacion(Long idTCalificacionActividad, String nombreSelect ) throws Exception {
		String html = "";
		try {
			String paginaIr = pagina.getPathPaginas() + "actividad_actualizar_nota_aprobar.jsp";
			
			html += "    <span id=\"valoresEscala\"> \n";
			String opciones = "";
		    Vector tipoCalificaciones = controlActividades.getEscalasDeCalificacion(pagina.getIdPersona());
		    Enumeration califs = tipoCalificaciones.elements();
		    
		    while(califs.hasMoreElements()){
		    	TipoCalificacion tipoCalificacion = (TipoCalificacion)califs.nextElement();
				if (idTCalificacionActividad!=null && idTCalificacionActividad.compareTo(tipoCalificacion.getId()) == 0) {
					opciones += UtilsGenerarHtml.genererarHtmlOpcionSelect(tipoCalificacion.getId().toString(), tipoCalificacion.getNombre(), true);
				} else {
					opciones += UtilsGenerarHtml.genererarHtmlOpcionSelect(tipoCalificacion.getId().toString(), tipoCalificacion.getNombre(), false);
				}
		    }
		    html += TagsHTML.inputSelect(nombreSelect, "", "", "actualizarNotaAprobar('" + paginaIr + "')", "", "", true, "", false, opciones);
			html += "  </span>\n";
			return html;
		} catch (Exception ee) {
			Utils.generarExcepcion(ee, this.getClass().getSimpleName() + ".java", "generarHTMLEscalasCalificacion");
		}
		return html;
	}
}
