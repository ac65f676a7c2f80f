package helpers.actividades;
import cliente.pagina.contenido.actividades.ContenidoActualizarCalificacion;
import comun.constantes.ACCIONES_A_REALIZAR;
import comun.constantes.ESTILOS_CSS;
import comun.constantes.PARAMETROS_PAGINAS;
import comun.constantes.TEXTOS;

import helpers.Helper;

import java.sql.Timestamp;
import java.util.Vector;

import persistencia.dominio.Actividad;

import server.actividades.ControlActividades;
import server.actividades.ControlActividadesGrupo;
import utils.TagsHTML;
import utils.Utils;
import utils.UtilsGetHtmlResponsivo;
import utils.archivos.MultiplesAdjuntos;
import utils.js.jQueryUIPlugins;

public class HelperActividades extends Helper {
	protected ControlActividades controlActividades;
	
	/**
	 * Permite eliminar un trabajo de una actividad enviado por el alumno
	 */
	public String eliminarTrabajoEnviado() throws Exception{
		String mensaje = "";
		try {
			String accion = pagina.getParameter("Accion");
			
			if (accion != null && accion.compareTo(ACCIONES_A_REALIZAR.ELIMINAR_TRABAJO)==0){
				String pathArchivoAbsoluto = "";
				
				Long idNota = new Long(pagina.getParameter("idNota"));

				ControlActividades controlActividades = new ControlActividades(persistencia);
				pathArchivoAbsoluto = pagina.getVistaContenido().getPathCarpetaArchivosRecurso(true) + "/";
				
				mensaje = controlActividades.eliminarTrabajo(idNota, pathArchivoAbsoluto);
			}
		
		} catch (Exception ee) {
			Utils.generarExcepcion(ee,getClass().getSimpleName()+".java","eliminarTrabajoEnviado");
		}			
		return mensaje;
	}	
	
	public String eliminarDevolucion() throws Exception{
		try {
			String accion = pagina.getParameter("Accion");
			
			if (accion != null && accion.compareTo(ACCIONES_A_REALIZAR.ELIMINAR_DEVOLUCION)==0){
				String pathArchivoAbsoluto = "";
				
				Long idActividad = new Long(pagina.getParameter("idActividad"));
				Long idPersona = new Long(pagina.getParameter("idPersona"));

				ControlActividades controlActividades = new ControlActividades(persistencia);
				pathArchivoAbsoluto = pagina.getVistaContenido().getPathCarpetaArchivosRecurso(true) + "/" + idActividad;
				
				controlActividades.eliminarDevolucion(idPersona, idActividad, pathArchivoAbsoluto);
			}
		
		} catch (Exception ee) {
			Utils.generarExcepcion(ee,getClass().getSimpleName()+".java","eliminarDevolucion");
		}			
		return "";
	}
	
	/**
	 * Adjuntar Devolucion el docente al alumno sobre una actividad
	 */
	public String adjuntarDevolucion() throws Exception{
			
		try {
			String accion = pagina.getParameter("Accion");
			
			if (accion == null ||  accion.compareTo(ACCIONES_A_REALIZAR.ADJUNTAR_DEVOLUCION)!=0)
				return "";
			
			String pathArchivoAbsoluto = "";
			Long idActividad = new Long(pagina.getParameter("idActividad"));
			
			String idper = pagina.getParameter("idPersona");
			Long idPersona = null;
			if (idper != null) 
				idPersona = new Long(idper);
			
			pathArchivoAbsoluto = pagina.getVistaContenido().getPathCarpetaArchivosRecurso(true) + "/" + idActividad;
			
			Vector archivos = MultiplesAdjuntos.subirArchivosYObtenerDatosConNombreReal(pagina.fileItems, null,"uploadfile", pagina.getIdPersona());
			
			ControlActividadesGrupo controlActividadesGrupo =new ControlActividadesGrupo(persistencia);
			
			String devolucionGrupal = pagina.getParameter(PARAMETROS_PAGINAS.ACCION_ACTIVIDAD);
			String eliminarAdjunto = pagina.getParameter(PARAMETROS_PAGINAS.ADJUNTO_ELIMINADO);
			
			if ( devolucionGrupal != null && devolucionGrupal.compareTo(ACCIONES_A_REALIZAR.ADJUNTAR_DEVOLUCION_GRUPAL) ==0 ){
				//Guardar devolución grupal sobre la actividad.
				controlActividadesGrupo.adjuntarDevolucionGrupal(pagina.getIdGrupo(), pagina.getIdPersona(), idActividad, archivos, pathArchivoAbsoluto, eliminarAdjunto);
			} else {
				//Guardar una devolución individual.
				controlActividades.adjuntarDevolucion(idPersona, pagina.getIdPersona(), idActividad, archivos, pathArchivoAbsoluto, eliminarAdjunto);
			}
			return 	TEXTOS.ARCHIVO_ADJUNTADO_EXITOSAMENTE;
		} catch (Exception ee) {
			Utils.generarExcepcion(ee,getClass().getSimpleName()+".java","adjuntarDevolucion");
			return "";
		}	
	}
	
		
	public String agregarDevolucionTexto() throws Exception{
		
		try {
			String accion = pagina.getParameter("Accion");
			
			if (accion == null ||  accion.compareTo(ACCIONES_A_REALIZAR.ADJUNTAR_DEVOLUCION)!=0)
				return "";
			
			Long idActividad = new Long(pagina.getParameter("idActividad"));
			
			String idPer = pagina.getParameter("idPersona");
			Long idPersona = null;
			if (idPer != null) 
				idPersona = new Long(idPer);
			
			String devolucionTexto = pagina.getParameter("DevolucionTexto");
			
			ControlActividadesGrupo controlActividadesGrupo =new ControlActividadesGrupo(persistencia);
			
			String devolucionGrupal = pagina.getParameter(PARAMETROS_PAGINAS.ACCION_ACTIVIDAD);
			
			if ( devolucionGrupal != null && devolucionGrupal.compareTo(ACCIONES_A_REALIZAR.ADJUNTAR_DEVOLUCION_GRUPAL) ==0 ){
				//Guardar devolución grupal sobre la actividad.
				controlActividadesGrupo.agregarDevolucionTextoGrupal(pagina.getIdAula(), pagina.getIdComision(), pagina.getIdGrupo(), idActividad, devolucionTexto);
				
			}else{
				//Guardar devolucion texto del docente al alumno
				controlActividades.agregarDevolucionTexto(idPersona, idActividad, devolucionTexto);
				
			}
			return 	TEXTOS.ARCHIVO_ADJUNTADO_EXITOSAMENTE;
		} catch (Exception ee) {
			Utils.generarExcepcion(ee,getClass().getSimpleName()+".java","agregarDevolucionTexto");
			return "";
		}	
	}
	
	
	
	
	
	/**
	 * Elimina las actividades seleccionadas.
	 * @return Mensaje informando acerca de las actividades que fueron borradas.
	 */
	public String eliminarActividades() throws Exception{
		try {
			Vector idsActividadesAEliminar = new Vector();
			String[] idListaEliminar = pagina.getParameterValues("borrado");
	
			String item;
			for (int i=0; i < idListaEliminar.length; i++){
				item = idListaEliminar[i];
				idsActividadesAEliminar.add (new Long (item));
			}
			
			ControlActividades controlActividades = new ControlActividades(persistencia);
			String resultado = controlActividades.eliminarActividades(idsActividadesAEliminar, pagina.getVistaContenido().getPathCarpetaArchivosRecurso(true));
			
			return resultado;
		}catch (Exception ee) {
			Utils.generarExcepcion(ee,getClass().getSimpleName()+".java","eliminarActividades");
			return "";
		}
	}
	
	/**
	 * Guardar la nota
	 * @param recibidos = true si viene de la tabla de actividades recibidas, false si viene de Notas.
	 * @return idNotaGuardada devuelve la idNota guardada
	 */
	public Long calificarActividad(boolean recibidos) throws Exception{
		Long idNotaGuardada = null;
		
		try {
			
			String accion = pagina.getParameter("Accion");
			
			if (accion != null && accion.compareTo(ACCIONES_A_REALIZAR.ACTUALIZAR_NOTAS)==0 ){
				String idNota = pagina.getParameter("idNota");
				String valorNota = pagina.getParameter("idValorNota");
				String tipoCalifGuardar = pagina.getParameter(PARAMETROS_PAGINAS.TIPO_CALIF_GUARDAR);
				
				if (tipoCalifGuardar.compareTo("Estado") == 0){
					String idNotaProrrogar = pagina.getParameter("idNotaProrrogar");
					String diaPr = pagina.getParameter("diaProrrogaAlumno");
					Timestamp nuevaFecha=null;
					
					if (idNotaProrrogar != null && idNotaProrrogar.compareTo("")!=0){
							//fijar nueva fecha final para la actividad
						nuevaFecha = Utils.getTimestampDeFechaHr(diaPr+":00");	
					}
									
					if (idNota != null){
						idNotaGuardada=controlActividades.actualizarEstadoNota(idNota, valorNota, nuevaFecha,pagina.getIdPersona());
						
						//Generación automática de eventos para la nota.
						Long idGrupo = null;
						String gr = pagina.getParameter(PARAMETROS_PAGINAS.ID_GRUPO);
						if ( gr != null && gr.compareTo("")!=0 ) 
							idGrupo = new Long(gr); 
						
						controlActividades.generacionAutomaticaDeEventos("ActividadesRecibidas-Individuales", nuevaFecha, null, new Long(idNota),idGrupo, new Long(valorNota), "", recibidos, pagina);
					}
				}else{
					String notaAbierta = pagina.getParameter(idNota + "_CA");
					if (notaAbierta != null && notaAbierta.compareTo("")!=0)
						valorNota = notaAbierta;
					
					if (idNota != null){
						idNotaGuardada=controlActividades.actualizarCalificacionNota(idNota, valorNota, pagina, pagina.getIdPersona());
					}			
				}
			}
		}catch (Exception ee) {
			Utils.generarExcepcion(ee,getClass().getSimpleName()+".java","calificarActividad");			
		}
		return idNotaGuardada;
		
	}
	
	public String generarHTMLCargaNotasComision() throws Exception {
		String html = ""; 
		try {

			html += "      <form name=\"cargaNotas\" id=\"cargaNotas\" method=\"post\" action=\"\">\n";
			 
			Vector activsMostrar = controlActividades.getActividades(pagina.getIdComision(), null, null, null, false);			
			if (activsMostrar.isEmpty()){
				html += UtilsGetHtmlResponsivo.getHTMLAlertaMensajeInfo("", "No hay actividades recibidas para calificar");
				return html;
			}
				
			String idsAct = null;
			if (activsMostrar != null && activsMostrar.size()>0){
				int k=0;
				String opciones = "";
				for (int j=0;j<activsMostrar.size();j++){
					
					Actividad act = (Actividad)activsMostrar.elementAt(j);
					
					boolean seleccionada = (j<1);
					String selected = "";
					if (seleccionada) {
						selected = "selected=\"selected\""; 
						idsAct = act.getId().toString();
						k++;
					}
										
					opciones += "<option "+selected+" value=\""+act.getId()+"\">"+act.getDescripcion()+"</option>\n";
				}
			
				ContenidoActualizarCalificacion actCalificacion = new ContenidoActualizarCalificacion(pagina);
				String pathActualizarCalif= actCalificacion.getPathNombrePagina()+ "&idGuardandoCalificacionActividad=ActualizarTablaNotasComision";
								
				html += UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "", "", "Seleccione la actividad que desea calificar", "idActividad", 
									TagsHTML.inputSelect("idActividad", "", "", "", "", "", false, "", false, opciones), true, true,"<input type=\"button\" class=\""+ESTILOS_CSS.BOTON_FORMULARIO_AUXILIAR+"\" onClick=\"actualizarTablaCargarNotasComision('"+pathActualizarCalif+"','CargarNotasComision')\" value=\"Actualizar Tabla\" name=\"ActualizarTablaNotas\" id=\"ActualizarTablaNotas\" />");
			}
			
			html += TagsHTML.inputHidden("idNotaProrrogar", "", "");
			html += TagsHTML.inputHidden("diaProrrogaAlumno", "", "");
			
			html+= "<div id=\"progresoGuardarCalificacion\" style=\"display:none;\" class=\"alerta-topAmarillo\" ><Label>Guardando Calificaci&oacute;n...</label></div>\n";
			html += generarHTMLCargaNotasComision_ActualizarTabla(idsAct,null);
			html += "      </form>\n";	
			
			Timestamp fechaLimite = Utils.hoySqlDate24Horas();
			String fecFin = Utils.getStrSqlDate(fechaLimite) + " " + Utils.getHoraTimestamp(fechaLimite);
			String htmlModal = jQueryUIPlugins.getHTMLScriptFechaYHora("diaProrroga",fechaLimite,null,null);
			htmlModal += TagsHTML.inputHidden("pagProrrogar", "", "");
			htmlModal += TagsHTML.inputHidden("divActualizar", "", "");
			htmlModal += UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "", "", "Actividad:", "actividadProrroga", TagsHTML.inputText("actividadProrroga", "", "", "", "", "", false, "", true, false),false,false,"");
			htmlModal += UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "", "", "<span id=\"tipoUsuario\"></span>", "alumnoProrroga", TagsHTML.inputText("alumnoProrroga", "", "", "", "", "", false, "", true, false),false,false,"");
			htmlModal += UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "", "", "Dia y hora final:", "diaProrroga", TagsHTML.inputTextFecha("diaProrroga", "", fecFin, false, false, false),true,true,"");
			htmlModal +="<center><input type=\"button\" align=\"center\"\tonClick=\"enviandoDatosProrroga('"+pagina.getVistaContenido().getPathNombrePagina()+"')\" name=\"enviarDatosProrroga\" id=\"enviarDatosProrroga\" value=\"Aceptar\" class=\""+ESTILOS_CSS.BOTON_FORMULARIO_ENVIAR+"\" /></center>\n";
	
			html += UtilsGetHtmlResponsivo.getHTMLVentanaModal("datosProrroga", 70, "Datos pr&oacute;rroga", htmlModal);
			
		} catch (Exception ee) {
			Utils.generarExcepcion(ee,getClass().getSimpleName()+".java","generarHTMLCargaNotasComision");
		} 
		return html;
	}

}
