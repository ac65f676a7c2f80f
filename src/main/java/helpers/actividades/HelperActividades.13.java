package helpers.actividades;
import cliente.pagina.contenido.actividades.ContenidoAdjuntarDevolucion;
import cliente.pagina.contenido.actividades.ContenidoEliminarDevolucion;
import comun.constantes.ACCIONES_A_REALIZAR;
import comun.constantes.PARAMETROS_PAGINAS;
import comun.constantes.TIPO_ACTIVIDAD_EN_GRUPOS;

import helpers.Helper;

import persistencia.dominio.Actividad;
import persistencia.dominio.CalificacionActividad;
import persistencia.dominio.Grupo;
import persistencia.dominio.Nota;
import utils.Utils;
import utils.UtilsGenerarHtml;
import utils.UtilsGetHtmlResponsivo;

public class HelperActividades extends Helper 
{
 
	private String generarHTMLTituloTablaTrabajosEnviadosAlumnoGral(boolean grupal, boolean agregarColumnaGrupo) throws Exception
	{
		String html="";
		try
		{
			String rowspan="";
			String colspanEntregado="";
			String colspanDevolucion="";
			
			html+="       <thead>\n";
			html+="       <tr   >\n";
			html+="         <th "+rowspan+">&nbsp;</th>\n";
			if (agregarColumnaGrupo)
				html+="         <th  "+rowspan+">Grupo</th>\n";
			html+="         <th "+rowspan+"><div align=\"center\">Actividad</div></th>\n";
			html+="         <th "+rowspan+"><div align=\"center\">Plazo</div></th>\n";
			html+="         <th "+rowspan+"><div align=\"center\">Archivo</div></th>\n";
			if (grupal)
				html+="         <th "+rowspan+"><div align=\"center\">¿Quien responde?</div></th>\n";
			html+="         <th "+colspanEntregado+" >Entregado</th>\n";
			html+="         <th "+colspanDevolucion+">Devoluci&oacute;n</th>\n";
			html+="       </tr>\n";
			html+="       </thead>\n";
		}
		catch (Exception ee)
		{
			Utils.generarExcepcion(ee,this.getClass().getSimpleName()+".java", "generarHTMLTituloTablaTrabajosEnviadosAlumnoGral");
		}
		return html;
	}

	public String getHTMLVentanaModalDevolucion() throws Exception
	{
		String html="";
		try
		{
			html+=UtilsGetHtmlResponsivo.getHTMLVentanaModalActualizaAjax("ventanaModalDevolucion","Devoluci&oacute;n","DatosModal_Devolucion");
			html+=UtilsGetHtmlResponsivo.getHTMLVentanaModalActualizaAjax("ventanaModalDevolucionAgregar","Devoluci&oacute;n","DatosModal_DevolucionAgregar");
		}
		catch (Exception ee)
		{
			Utils.generarExcepcion(ee,this.getClass().getSimpleName()+".java", "getHTMLVentanaModalDevolucion");
		}
		return html;
	}
	
	public String getHTMLVentanaModalDetallesActividad() throws Exception
	{
		String html="";
		try
		{
			html+=UtilsGetHtmlResponsivo.getHTMLVentanaModalActualizaAjax("ventanaModalDetallesActividad","Datos de la Actividad","DatosModal_Actividad");
		}
		catch (Exception ee)
		{
			Utils.generarExcepcion(ee,this.getClass().getSimpleName()+".java", "getHTMLVentanaModalDetallesActividad");
		}
		return html;
	}
	public String getHTMLVentanaModalDescripcionEntregaActividad() throws Exception
	{
		String html="";
		try
		{
			html+=UtilsGetHtmlResponsivo.getHTMLVentanaModalActualizaAjax("ventanaModalDescripcionEntregaActividad","Datos de la Entrega de Actividad","DatosModal_EntregaActividad");
		}
		catch (Exception ee)
		{
			Utils.generarExcepcion(ee,this.getClass().getSimpleName()+".java", "getHTMLVentanaModalDescripcionEntregaActividad");
		}
		return html;
	}
	  
	public String getHTMLDatosModalDevolucion() throws Exception
	{
		String html="";
		try
		{
			String idNota = pagina.getParameter("idNota");
			boolean entregaGrupal=false;
				
			Nota nota = (Nota)persistencia.getObjectoPorId("persistencia.dominio.Nota",new Long(idNota) );
			CalificacionActividad calif = nota.getCalificacionIndividual();
			
			String idGrupo = pagina.getParameter(PARAMETROS_PAGINAS.ID_GRUPO+"Nota");
			Grupo gpo=null;
			
			if (idGrupo!=null)
			{
				entregaGrupal=true;
				gpo = (Grupo)persistencia.getObjectoPorId("persistencia.dominio.Grupo",new Long(idGrupo) );
				calif = nota.getCalificacionGrupal();
			}
			
			if(calif!=null)
			{
				String devAdj="";
				if( calif.getArchivoDevolucion() != null)
						devAdj+= pagina.getVistaContenido().getPathCarpetaArchivosRecurso(false) + "/" +	
							   	 nota.getActividad().getId() + "/" + calif.getArchivoDevolucion().getNombre();
	            

				String devText = (nota==null)?"":calif.getDevolucionTexto();
				if (devText==null)
					devText="";
					
				if (calif.getAutorDevolucion()!=null)
					html+= UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Autor Devoluci&oacute;n:", calif.getAutorDevolucion().getNombreYApellido(),false,"");
					
				if (calif.getFechaDevolucion()!=null)
					html+= UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Fecha Devoluci&oacute;n:", Utils.getStrSqlDate(calif.getFechaDevolucion()) + " " + Utils.getHoraTimestamp(calif.getFechaDevolucion()),false,"");
				           
				if (entregaGrupal)
					html+= UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Grupo:", gpo.getNombre(),false,"");
				else
					html+= UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Alumno:", nota.getPersona().getNombreYApellido(),false,"");
					           
				html+= UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Actividad:", nota.getActividad().getDescripcion(),false,"");
				
				html+= "<div id='ABM_Devolucion'>";
				if(devAdj.compareTo("")!=0){
					html+= UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Archivo Adjunto:", UtilsGetHtmlResponsivo.getRefArchivo("Devolución", devAdj, "Devoluci&oacute;n adjuntada al trabajo"),false,"");
				
				}
				if(devText.compareTo("")!=0){
					html+= UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("On Line:", devText,false,"");
				}
				
				String inclAcciones = pagina.getParameter("Accion");
				
				if (inclAcciones!=null && inclAcciones.compareTo(ACCIONES_A_REALIZAR.EDITAR)==0)
				{
					String desde = pagina.getParameter("desde");
					ContenidoAdjuntarDevolucion contenidoAdjuntarDevolucion = new ContenidoAdjuntarDevolucion(pagina);
			     	ContenidoEliminarDevolucion contenidoEliminarDevolucion = new ContenidoEliminarDevolucion(pagina);
					String paginaPopupAdjuntar="";
					String paginaPopupEliminarAdjunto = "";
					String divActDev = idNota; 
					if (desde.compareTo("CalificacionesGrupales_Grupal")==0 || desde.compareTo("RecibirYEvaluarGrupal")==0)
					{
						paginaPopupAdjuntar = UtilsGenerarHtml.agregarParametroUrl(contenidoAdjuntarDevolucion.getPathNombrePagina(), "idActividad", nota.getActividad().getId());
						paginaPopupAdjuntar = UtilsGenerarHtml.agregarParametroUrl(paginaPopupAdjuntar, PARAMETROS_PAGINAS.ACCION_ACTIVIDAD, ACCIONES_A_REALIZAR.ADJUNTAR_DEVOLUCION_GRUPAL);
						paginaPopupAdjuntar = UtilsGenerarHtml.agregarParametroUrl(paginaPopupAdjuntar, PARAMETROS_PAGINAS.ID_GRUPO, gpo.getId());
						paginaPopupAdjuntar = UtilsGenerarHtml.agregarParametroUrl(paginaPopupAdjuntar, "idNota", nota.getId());
						paginaPopupEliminarAdjunto = UtilsGenerarHtml.agregarParametroUrl(contenidoEliminarDevolucion.getPathNombrePagina(), "idActividad", nota.getActividad().getId());
						paginaPopupEliminarAdjunto = UtilsGenerarHtml.agregarParametroUrl(paginaPopupEliminarAdjunto, "Accion", ACCIONES_A_REALIZAR.ELIMINAR_DEVOLUCION);
						paginaPopupEliminarAdjunto = UtilsGenerarHtml.agregarParametroUrl(paginaPopupEliminarAdjunto, PARAMETROS_PAGINAS.ACCION_ACTIVIDAD, ACCIONES_A_REALIZAR.ELIMINAR_DEVOLUCION_GRUPAL);
						paginaPopupEliminarAdjunto = UtilsGenerarHtml.agregarParametroUrl(paginaPopupEliminarAdjunto, "idNota", nota.getId());
						paginaPopupEliminarAdjunto = UtilsGenerarHtml.agregarParametroUrl(paginaPopupEliminarAdjunto, PARAMETROS_PAGINAS.ID_GRUPO, gpo.getId());
						
						divActDev+="-grupo";
					}
					else if(desde.compareTo("CalificacionesGrupales_Individuales")==0)
					{
						paginaPopupAdjuntar = UtilsGenerarHtml.agregarParametroUrl(contenidoAdjuntarDevolucion.getPathNombrePagina(), "idPersona", nota.getPersona().getId());
						paginaPopupAdjuntar = UtilsGenerarHtml.agregarParametroUrl(paginaPopupAdjuntar, "idActividad", nota.getActividad().getId());
						
						// por si es grupal la actividad tenemos que indicar en la páginas de guardo que es de un trabajo practico grupal y es una nota individual
						if (nota.getActividad().getAlcance().compareTo(TIPO_ACTIVIDAD_EN_GRUPOS.INDIVIDUAL)==0)
							paginaPopupAdjuntar = UtilsGenerarHtml.agregarParametroUrl(paginaPopupAdjuntar, PARAMETROS_PAGINAS.ACCION_ACTIVIDAD, ACCIONES_A_REALIZAR.ADJUNTAR_DEVOLUCION_INDIVIDUAL);
						else
							paginaPopupAdjuntar = UtilsGenerarHtml.agregarParametroUrl(paginaPopupAdjuntar, PARAMETROS_PAGINAS.ACCION_ACTIVIDAD, ACCIONES_A_REALIZAR.ADJUNTAR_DEVOLUCION_GRUPAL_PROPIA);
						paginaPopupAdjuntar = UtilsGenerarHtml.agregarParametroUrl(paginaPopupAdjuntar, "idNota", nota.getId());
						paginaPopupEliminarAdjunto = UtilsGenerarHtml.agregarParametroUrl(contenidoEliminarDevolucion.getPathNombrePagina(), "idPersona", nota.getPersona().getId());
						paginaPopupEliminarAdjunto = UtilsGenerarHtml.agregarParametroUrl(paginaPopupEliminarAdjunto, "idActividad", nota.getActividad().getId());
						paginaPopupEliminarAdjunto = UtilsGenerarHtml.agregarParametroUrl(paginaPopupEliminarAdjunto, "Accion", ACCIONES_A_REALIZAR.ELIMINAR_DEVOLUCION);
						if (nota.getActividad().getAlcance().compareTo(TIPO_ACTIVIDAD_EN_GRUPOS.INDIVIDUAL)==0)
							paginaPopupEliminarAdjunto = UtilsGenerarHtml.agregarParametroUrl(paginaPopupEliminarAdjunto, PARAMETROS_PAGINAS.ACCION_ACTIVIDAD, ACCIONES_A_REALIZAR.ELIMINAR_DEVOLUCION_INDIVIDUAL);
						else
							paginaPopupEliminarAdjunto = UtilsGenerarHtml.agregarParametroUrl(paginaPopupEliminarAdjunto, PARAMETROS_PAGINAS.ACCION_ACTIVIDAD, ACCIONES_A_REALIZAR.ELIMINAR_DEVOLUCION_GRUPAL_PROPIA);
						paginaPopupEliminarAdjunto = UtilsGenerarHtml.agregarParametroUrl(paginaPopupEliminarAdjunto, "idNota", nota.getId());
						
						divActDev+="-persona";
					}
					else if (desde.compareTo("CalificacionesComision")==0 || desde.compareTo("RecibirYEvaluarIndividual")==0)
					{
						paginaPopupAdjuntar = UtilsGenerarHtml.agregarParametroUrl(contenidoAdjuntarDevolucion.getPathNombrePagina(), "idPersona", nota.getPersona().getId());
						paginaPopupAdjuntar = UtilsGenerarHtml.agregarParametroUrl(paginaPopupAdjuntar, "idActividad", nota.getActividad().getId());
						paginaPopupAdjuntar = UtilsGenerarHtml.agregarParametroUrl(paginaPopupAdjuntar, "idNota", nota.getId());
						paginaPopupEliminarAdjunto = UtilsGenerarHtml.agregarParametroUrl(contenidoEliminarDevolucion.getPathNombrePagina(), "idPersona", nota.getPersona().getId());
						paginaPopupEliminarAdjunto = UtilsGenerarHtml.agregarParametroUrl(paginaPopupEliminarAdjunto, "idActividad", nota.getActividad().getId());
						paginaPopupEliminarAdjunto = UtilsGenerarHtml.agregarParametroUrl(paginaPopupEliminarAdjunto, "Accion", ACCIONES_A_REALIZAR.ELIMINAR_DEVOLUCION);
						paginaPopupEliminarAdjunto = UtilsGenerarHtml.agregarParametroUrl(paginaPopupEliminarAdjunto, "idNota", nota.getId());
						divActDev+="-persona";
					}

					paginaPopupAdjuntar = UtilsGenerarHtml.agregarParametroUrl(paginaPopupAdjuntar, "Accion_Devolucion", "Modificar_Devol");
					String onClickModificar = "cargarContenidoYAbrirModal('DatosModal_DevolucionAgregar','"+paginaPopupAdjuntar+"','ventanaModalDevolucionAgregar');";
				  	String onClickEliminar = "irAEliminarDevolucion('"+paginaPopupEliminarAdjunto+"','"+divActDev+"');";
				            			
				    String iconosFunciones="";
				    iconosFunciones += UtilsGetHtmlResponsivo.getRefEditar("",onClickModificar);
				    iconosFunciones += UtilsGetHtmlResponsivo.getRefEliminar("",onClickEliminar);
				    html+= "<p style=\"text-align:right;\">"+iconosFunciones+"</p>";
					html+= "</div>";
				
				}
				
			}
		}
		catch (Exception ee)
		{
			Utils.generarExcepcion(ee,this.getClass().getSimpleName()+".java", "getHTMLDatosModalDevolucion");
		}
		return html;
	}
	    
	public String getHTMLDatosModalDescripcionEntregaActividad() throws Exception
	{
		String html="";
		try
		{
			String idNota = pagina.getParameter("idNota");
			boolean entregaGrupal=false;
			
			Nota nota = (Nota)persistencia.getObjectoPorId("persistencia.dominio.Nota",new Long(idNota) );
			
			String idGrupo = pagina.getParameter(PARAMETROS_PAGINAS.ID_GRUPO+"Nota");
			Grupo gpo=null;
			if (idGrupo!=null)
			{
				entregaGrupal=true;
				gpo = (Grupo)persistencia.getObjectoPorId("persistencia.dominio.Grupo",new Long(idGrupo) );
			}
			Actividad act = nota.getActividad();
            
			
			if (entregaGrupal)
			{
				html+= UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Grupo:", gpo.getNombre(),false,"");
				if (nota.getPersonaRealizoEntrega()!=null)
					html+= UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Entregado por:", nota.getPersonaRealizoEntrega().getNombreYApellido(),false,"");
			}
			else
			{
				html+= UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Alumno:", nota.getPersona().getNombreYApellido(),false,"");
			}
			html+= UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Actividad:", act.getDescripcion(),false,"");           
			String enlaceArchivos = enlacesActividadEntregada(nota,false,false);
			html+= UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Trabajo:", enlaceArchivos ,false,"");
			html+= UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Descripci&oacute;n de la entrega:", nota.getDescripcionAlumno() ,false,"");
					
		}
		catch (Exception ee)
		{
			Utils.generarExcepcion(ee,this.getClass().getSimpleName()+".java", "getHTMLDatosModalDescripcionEntregaActividad");
		}
		return html;
	}
	
    
    
    

    
    
}
