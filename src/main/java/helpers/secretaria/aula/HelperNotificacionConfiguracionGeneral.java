/*
 * Builds and saves email notification settings at two levels: a table of all organizations with
 * the campus-wide settings, and a table of one organization's classrooms. Each form method
 * concatenates an HTML string. Each matching save method reads back the same request parameters,
 * chiefly IDS_AULA_NOTIFICAR_<id>, DESHABILITAR_NOTIFICACIONES, habilitarMsjInt and notificarPor.
 * It then passes parallel id and flag vectors to ControlNotificacionConfiguracionGeneral. An
 * organization row links to the per-organization form through the NotificacionesPorAula parameter,
 * and that form posts the same parameter back in a hidden field. Both controllers are created only
 * by the Pagina constructor.
 */
package helpers.secretaria.aula;

import cliente.pagina.Pagina;
import cliente.pagina.PaginaCampus;
import cliente.pagina.contenido.secretaria.aula.ContenidoNotificacionConfiguracionGeneral;

import comun.constantes.ACCIONES_A_REALIZAR;
import comun.constantes.DATOS_GENERALES;
import comun.constantes.ESTADO_AULAS;
import comun.constantes.ESTILOS_CSS;
import comun.constantes.ICONO_FA;
import comun.constantes.PARAMETROS_PAGINAS;
import comun.constantes.TIPO_AULAS;

import helpers.Helper;

import java.util.Date;
import java.util.Vector;

import persistencia.dominio.Aula;
import persistencia.dominio.Curso;
import persistencia.dominio.DatosGenerales;
import persistencia.dominio.Organizacion;

import server.administracion.ControlAdministracion;
import server.datosGenerales.ControlDatosGenerales;
import server.secretaria.aula.ControlNotificacionConfiguracionGeneral;

import utils.TagsHTML;
import utils.Utils;
import utils.UtilsGetHtmlResponsivo;
import utils.UtilsHTML;
import utils.js.jQueryUIPluginsTablas;

public class HelperNotificacionConfiguracionGeneral extends Helper
{

	/**
	 * Set only by the Pagina constructor; it stays null after the no-argument constructor, so the
	 * save methods fail on it unless the object was built with a page.
	 */
	ControlNotificacionConfiguracionGeneral ctrlNotificacionConfGral=null;
	/**
	 * Supplies the organization list and each organization's classrooms to both forms and both
	 * save methods, so form and save walk the same set.
	 */
	ControlAdministracion controlAdministracion=null;
	
	public HelperNotificacionConfiguracionGeneral() 
	{
		super();
	}
 
	public HelperNotificacionConfiguracionGeneral(Pagina pag)
	{
		super(pag);
		ctrlNotificacionConfGral=new ControlNotificacionConfiguracionGeneral(this.persistencia);
		controlAdministracion=new ControlAdministracion(this.persistencia);
	}
	
	/****************************************
	 * FORMULARIO CONFIGURACION NOTIF GRAL
	 ****************************************/
	
	public String getFormularioConfiguracionNotificacionesGeneral() throws Exception
	{
		String html="";
		try{
			// Only the page path of this content object is used, as the form's action, so the post
			// returns to the same content page.
			ContenidoNotificacionConfiguracionGeneral contenidoNotificacionPersonal= new ContenidoNotificacionConfiguracionGeneral(this.pagina);
	
			
			
			
			//mensaje informativo
			String mensaje = "Configura a nivel general en que organizaciones se habilitará el envio de las notificaciones del "+DATOS_GENERALES.SIGLA_SISTEMA+" ";
			html+=UtilsGetHtmlResponsivo.getHTMLAlertaMensajeInfo("",mensaje);
						
			// The table id passed here must match the id of the table written below, or the
			// client-side table plugin finds nothing to attach to.
			html+=jQueryUIPluginsTablas.getHTMLScriptTabla("tablaNotificacionGeneral",false,false,false, new String[]{}, 1,"{ \"sType\": \"numeric\", \"aTargets\": [2, 3 ] }",true,true,true,this.pagina.getPathRaiz(),false,false,false,false,false,false,false,"",false,"",false,"");
			
			html+="<ul class=\"leyendaDestacada\" >";
					
			html+="<li class=\"iconoinfo\" style=\"padding:3px;background:"+ESTILOS_CSS.COLOR_VERDE+";\"><label>Notifica en todas las aulas</label></li>\n";
			html+="<li class=\"iconoinfo\" style=\"padding:3px;background:"+ESTILOS_CSS.COLOR_AMARILLO+";\"><label>Notifica en algunas aulas</label></li>\n";
			html+="<li class=\"iconoinfo\" style=\"padding:3px;background:"+ESTILOS_CSS.COLOR_ROJO+";\"><label>Ningun aula notifica</label></li>\n";		

			html+="</ul><br/>\n";
			
			html += "<form action=\"" + contenidoNotificacionPersonal.getPathNombrePagina() + "\" method=\"post\" name=\"notificacionPersonal\" id=\"notificacionPersonal\"  >\n";				
			html += "<table  id=\"tablaNotificacionGeneral\" class=\"" + ESTILOS_CSS.TABLAS +  "\"  border=\"0\" cellpadding=\"3\" cellspacing=\"0\">\n";
			html += "   <thead>\n";
			html += "     <tr><th>Tipo Organización</th><th width='30%' >Organización</th><th>Habilitar notificación</th><th>Aulas notificadas</th><th>Aulas totales</th><th>Configurar aulas</th></tr>\n";
			html += "</thead>\n";
			html += "<tbody>\n";
			//obtengo las organizaciones
			Vector organizaciones=controlAdministracion.obtenerOrganizaciones();
			for (int i = 0; i < organizaciones.size(); i++) 
			{
				Aula aula=(Aula)organizaciones.elementAt(i);
				int cantTotal=controlAdministracion.getAulasDeOrganizacion(aula.getId()).size();
				// Counts the organization's courses flagged for notification: those whose
				// aulaCompuesta is this organization and whose enviarMailsNotificacion is true.
				String filtro=" aulaCompuesta!=null && aulaCompuesta.id ==" + aula.getId() + " && enviarMailsNotificacion==" + true;
				Vector cursosNotif=this.persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Curso","nombre",filtro);
				// Row colour comes from comparing notified with total classrooms. For example,
				// with 10 total, 10 notified gives green, 4 gives yellow and 0 gives red. An
				// organization with no classrooms has 0 equal to 0 and shows green.
				String nombreClass = ESTILOS_CSS.FILA_TABLA_VERDE;
				if(cursosNotif.size() != cantTotal)
				{
					if(cursosNotif.size()==0)
					{
						nombreClass = ESTILOS_CSS.FILA_TABLA_ROJO;
					}
					else
					{
						nombreClass = ESTILOS_CSS.FILA_TABLA_AMARILLO;
					}
				}
				// Reloads the current content page with NotificacionesPorAula set to this
				// organization's id, which opens the per-organization form.
				String onclick = "MM_goToURL('parent','" + pagina.getVistaContenido().getPathNombrePagina() +"&NotificacionesPorAula="+aula.getId()+"')";
				
				// The organization whose name equals TIPO_AULAS.CAMPUS is labelled "Campus" /
				// "Area Central" instead of its own type and name. Apart from that its row matches
				// the others.
				if(aula.getNombre().compareTo(TIPO_AULAS.CAMPUS)!=0)
				{					
					
					html += "<tr class=\"" + nombreClass + "\"><td>" + aula.getTipoOrganizacion().getNombre() + "</td>";
					html += "<td>" + aula.getNombre() + "</td>";						
					html += "<td><center>" + getHTMLCheckbox(PARAMETROS_PAGINAS.IDS_AULA_NOTIFICAR  + "_" + aula.getId(), aula.isEnviarMailsNotificacion()) + "</center></td>";				
					html += "<td><center>" + (cursosNotif.size()) + "<center></td>";
					html += "<td><center>" + (cantTotal) + "<center></td>";
					html += "<td><center>" + TagsHTML.icon(ICONO_FA.CHECK_EDITAR,1,onclick,"Configurar Notificaciones por aula","") + "</center></td></tr>";
				}
				else
				{
					html += "<tr class=\"" + nombreClass + "\"><td>" + "Campus" + "</td>";
					html += "<td>" + "Area Central" + "</td>";
					html += "<td><center>" + getHTMLCheckbox(PARAMETROS_PAGINAS.IDS_AULA_NOTIFICAR  + "_" + aula.getId(), aula.isEnviarMailsNotificacion()) + "</center></td>";
					html += "<td><center>" + (cursosNotif.size()) + "<center></td>";
					html += "<td><center>" + (cantTotal) + "<center></td>";
					html += "<td><center>" + TagsHTML.icon(ICONO_FA.CHECK_EDITAR,1,onclick,"Configurar Notificaciones por aula","")+ "</center></td></tr>";
				}
			}
				    			
			html += "</tbody>\n";
			html += "</table><br/>\n";
			html += "</div>\n";
			html += "</div>\n";	
		
			
			html += "       <fieldset>\n";
			html += "     <legend>Ajustes generales</legend>\n";
			
			
			// The global settings record drives both the disable checkbox and the delivery channel
			// choice below.
			ControlDatosGenerales ctrlDatosGrales=new ControlDatosGenerales(this.persistencia);
			DatosGenerales datos=ctrlDatosGrales.obtenerDatosGenerales();
			
			// The box is shown checked when notifications are currently off, so its meaning is the
			// inverse of isHabilitarNotificaciones. The save method flips it back.
			html +=UtilsGetHtmlResponsivo.getHTMLElementoForm(false,"","","Notificaciones del sistema",PARAMETROS_PAGINAS.DESHABILITAR_NOTIFICACIONES ,TagsHTML.inputCheckbox(PARAMETROS_PAGINAS.DESHABILITAR_NOTIFICACIONES, "", "SI","","","","",!datos.isHabilitarNotificaciones(),"",false,"Desactivar las notificaciones temporalmente para todo el campus"),false,false,"");
			
			// Round-trips the internal messaging flag as the text "true" or "false" so the save
			// method can pass it on without reloading the settings.
			html += "  <input type=\"hidden\" name=\"habilitarMsjInt\" id=\"habilitarMsjInt\" value=\"" + datos.isHabilitarMensajeriaInterna() + "\" /><br/>\n";			
			
			// Radios appear only when internal messaging is enabled. Mail alone checks MAIL,
			// internal alone checks MSJ_INT, and both check MAIL_MSJ_INT. If neither flag is set,
			// no radio is checked. Without internal messaging the radios are absent, so
			// notificarPor arrives as null.
			if(datos.isHabilitarMensajeriaInterna())
			{
				html +=UtilsGetHtmlResponsivo.getHTMLElementoForm(false,"","","Notificar por:","notificarPor"
						,TagsHTML.inputRadio("notificarPor", "", "MAIL","","","","",datos.isNotificarPorMail() && !datos.isNotificarPorMensajeInterno(),true,"",false,"Mail")+
						TagsHTML.inputRadio("notificarPor", "", "MSJ_INT","","","","",!datos.isNotificarPorMail() && datos.isNotificarPorMensajeInterno(),true,"",false,"Mensajer&iacute;a interna") +
						TagsHTML.inputRadio("notificarPor", "", "MAIL_MSJ_INT","","","","",datos.isNotificarPorMail() && datos.isNotificarPorMensajeInterno(),true,"",false,"Mail y mensajer&iacute;a interna")
						,false,false,"");
			}
			else
			{
				html +="<label>Las notificaciones se efectuarán por mail.</label>";
			}
			html += "       </fieldset><br/>\n";
			// The save methods act only when this value is "Guardar".
			html += "         <input name=\"Accion\" type=\"hidden\" class=\"cargaInput\" id=\"Accion\" value=\"Guardar\" />\n";
										
			html+=UtilsGetHtmlResponsivo.getHTMLDosBotonesIguales("<input class=\"" + ESTILOS_CSS.BOTON_FORMULARIO_CANCELAR + "\" type=\"button\" name=\"Volver\" onClick=\"realizaSubmit('" + this.pagina.getPathPaginas() + "administracion.jsp?"+ "&" + "Accion2" + "=" + ACCIONES_A_REALIZAR.CANCELAR + "',this.form);\" value=\"Volver\">",
																"<input name=\"guardarConfiguracion\" type=\"button\" onclick=\"habilitarNotificaciones(this.form)\" class=\"" + ESTILOS_CSS.BOTON_FORMULARIO_ENVIAR + "\" id=\"guardarConfiguracion\" value=\"Guardar Configuración\" />");
														
								
			html += "</form>\n";
			return html;
		}
		catch(Exception ee)
		{
			// Any failure while building is handed to Utils.generarExcepcion. If that call
			// returns, the partial HTML built so far is returned.
			Utils.generarExcepcion(ee,this.getClass().getSimpleName() + ".java","getFormularioConfiguracionNotificacionesGeneral");
		}
		
		
		return html;
	}
	
	/**
	 * The value is always "SI" and the class is "checks". The select-all helper in the
	 * per-organization form targets that class, and getValorChecked tests for that value.
	 */
	public String getHTMLCheckbox(String id,boolean marcado)
	{
		String checked="";
		if(marcado)
		{
			checked="CHECKED";
		}
		return "<input class=\"checks\" type=\"checkbox\" name=\"" + id + "\" id=\"" + id + "\" value=\"SI\" "+checked+" />";
	}
	
	/**
	 * Browsers send a checkbox only when it is checked, so a missing parameter (null) means
	 * unchecked. Only the exact text "SI" gives true, and any other value gives false.
	 */
	public boolean getValorChecked(String valor)
	{
		boolean retornar=false;
		if(valor==null)
		{
			retornar=false;
		}
		else if (valor.compareTo("SI")==0)
		{
			retornar=true;
		}
		
		return retornar;
	}
	
	/***********************************
	 * ACCION GUARDAR
	 ***********************************/
	
	public void guardarConfiguracionNotificacionGeneral(String accion) throws Exception
	{
		try{
			// A null accion makes compareTo throw, and that exception ends up in the catch below.
			// Any other action saves nothing.
			if(accion.compareTo("Guardar")==0)
			{
				Vector idsAulas=new Vector();
				Vector envioAulas=new Vector();
				
				// True when the user ticked the disable box. It is negated when passed on, so the
				// controller receives an "enabled" flag.
				boolean deshabilitar=getValorChecked(this.pagina.getParameter(PARAMETROS_PAGINAS.DESHABILITAR_NOTIFICACIONES));
				
				//obtengo las organizaciones
				Vector aulas=controlAdministracion.obtenerOrganizaciones();
				for (int i = 0; i < aulas.size(); i++) 
				{
					Aula aula=(Aula)aulas.elementAt(i);
					boolean marcado=getValorChecked(this.pagina.getParameter(PARAMETROS_PAGINAS.IDS_AULA_NOTIFICAR  + "_" + aula.getId()));
					//agrego el id del aula y el valor del aula
					idsAulas.add(aula.getId());
					envioAulas.add(String.valueOf(marcado));
				}
				
				
				// Only the exact text "true" enables internal messaging; null or anything else
				// leaves it false.
				String valor=this.pagina.getParameter("habilitarMsjInt");
				boolean habilitarMsj=false;
				if(valor!=null)
				{
					if(valor.compareTo("true")==0)
					{
						habilitarMsj=true;
					}
				}
				// May be null when the radios were not rendered. It is passed through unchanged.
				String notifPor=this.pagina.getParameter("notificarPor");
				
				ctrlNotificacionConfGral.guardarConfiguracionGeneral(idsAulas, envioAulas,!deshabilitar,habilitarMsj,notifPor);						
			}
		
		}
		
		catch(Exception ee)
		{
			Utils.generarExcepcion(ee,this.getClass().getSimpleName() + ".java","guardarConfiguracionNotificacionGeneral");
		}
	}
	
	/***********************************************************************************
	 * FORMULARIO CONFIG NOTIFICACIONES PAR ORGANIZACION
	 ***********************************************************************************/
	
	public String getFormularioConfiguracionNotificacionesPorOrganizacion(Long idOrg) throws Exception
	{
		String html="";
		try{
			ContenidoNotificacionConfiguracionGeneral contenidoNotificacionPersonal= new ContenidoNotificacionConfiguracionGeneral(this.pagina);
			
			
			
			String nombreOrg="Area Central";
			// The organization is loaded by id before any HTML depends on it. Its name decides the
			// label, and its own flag drives the disable checkbox.
			Organizacion org=(Organizacion)this.persistencia.getObjectoPorId("persistencia.dominio.Organizacion", idOrg);
			// The campus organization is shown as "Area Central" rather than by its stored name.
			if(org.getNombre().compareTo(TIPO_AULAS.CAMPUS)!=0)
			{
				nombreOrg=org.getNombre();
			}
			
			
			//mensaje informativo
			String mensaje = "Configura en que aulas de la organización "+nombreOrg+" se habilitará el envio de las notificaciones.";
			html+=UtilsGetHtmlResponsivo.getHTMLAlertaMensajePrecaucion("",mensaje);
			// Wires the header checkbox checksSeleccionarTodos to toggle every checkbox with class
			// "checks", which is the class getHTMLCheckbox gives each row.
			html+=UtilsHTML.seleccionarCheckbox("checksSeleccionarTodos", "checks");
			html+=jQueryUIPluginsTablas.getHTMLScriptTabla("tablaNotificacionGeneral",false,false,false, new String[]{}, 1,"",true,true,true,this.pagina.getPathRaiz(),false,false,false,false,false,false,false,"",false,"",false,"");
			
			html += "<form action=\"" + contenidoNotificacionPersonal.getPathNombrePagina() + "\" method=\"post\" name=\"notificacionPersonal\" id=\"notificacionPersonal\"  >\n";				
			html += "<table  id=\"tablaNotificacionGeneral\" class=\"" + ESTILOS_CSS.TABLAS +  "\" border=\"0\" cellpadding=\"3\" cellspacing=\"0\">\n";
			html += "   <thead>\n";		
			html += "     <tr><th>Tipo de Aula</th><th width='70%' >Aula</th><th>Habilitar Notificación <input type=\"checkbox\" class=\"checksSeleccionarTodos\" id=\"checksSeleccionarTodos\"  name=\"checksSeleccionarTodos\" title=\"Seleccionar Todo\"  /></th></tr>\n";
			html += "</thead>\n";
			html += "<tbody>\n";						
			
			//obtengo las aulas para esa organizacion
			Vector aulasPorOrg=controlAdministracion.getAulasDeOrganizacion(idOrg);
			for (int i = 0; i < aulasPorOrg.size(); i++) 
			{
				Curso aula=(Curso)aulasPorOrg.elementAt(i);
				String estado=aula.getEstadoAula().getDescripcion(); 
				// Finished classrooms show "Historial" plus the year of their creation date, for
				// example "Historial 2019". With no creation date the label is just "Historial ".
				// Other states show their description as is.
				if(aula.getEstadoAula().getDescripcion().compareTo(ESTADO_AULAS.FINALIZADO)==0)
				{
					String aulaAnio="";
					if(aula.getFechaCreacion()!=null) {aulaAnio=String.valueOf(Utils.anio(aula.getFechaCreacion()));};
					estado="Historial "+aulaAnio;
				}
				html += "<tr class=\"gradeD\"><td>" +estado +"</td>";
				html += "<td>" + aula.getNombre() + "</td>";						
				html += "<td><center>" + getHTMLCheckbox(PARAMETROS_PAGINAS.IDS_AULA_NOTIFICAR  + "_" + aula.getId(), aula.isEnviarMailsNotificacion()) + "</center></td></tr>";		
			}
				    			
			html += "</tbody>\n";
			html += "</table><br/>\n";			
					
		
			
			html += "       <fieldset>\n";
			html += "     <legend>Ajustes de Organización</legend>\n";
			
			// Checked when the organization's own enviarMailsNotificacion is false. The
			// per-organization save negates it the same way as the global one.
			html +=UtilsGetHtmlResponsivo.getHTMLElementoForm(false,"","","Notificaciones de la organización",PARAMETROS_PAGINAS.DESHABILITAR_NOTIFICACIONES 
					,TagsHTML.inputCheckbox(PARAMETROS_PAGINAS.DESHABILITAR_NOTIFICACIONES, "", "SI","","","","",!org.isEnviarMailsNotificacion(),"",false,"Desactivar las notificaciones temporalmente para toda la organización"),false,false,"");
						
			ControlDatosGenerales ctrlDatosGrales=new ControlDatosGenerales(this.persistencia);
			DatosGenerales datos=ctrlDatosGrales.obtenerDatosGenerales();			
			
			// The label reflects the global channel flags: both, mail only or internal only. If
			// neither flag is set, notificaPor stays empty and the label ends at "por ".
			String notificaPor="";						if(datos.isNotificarPorMail() && datos.isNotificarPorMensajeInterno())
			{
				notificaPor="mail y mensajer&iacute;a interna.";
			}
			else
			{
				if(datos.isNotificarPorMail())
				{
					notificaPor="mail.";
				}
				else
				{
					if(datos.isNotificarPorMensajeInterno())
					{
						notificaPor="mensajer&iacute;a interna.";
					}
				}					
			}				
			
			html +="<label>Las notificaciones se efectuarán por "+notificaPor+"</label>";
			html += "       </fieldset><br/>\n";
			// Keeps the organization id in the post so the page reopens on the same organization
			// after saving.
			html += " <input name=\"NotificacionesPorAula\" type=\"hidden\" class=\"cargaInput\" id=\"NotificacionesPorAula\" value=\"" + idOrg + "\" />\n";
			html += "         <input name=\"Accion\" type=\"hidden\" class=\"cargaInput\" id=\"Accion\" value=\"Guardar\" />\n";			
	
			// On campus pages "Volver" is a plain link back to the content page. Elsewhere it
			// submits to administracion.jsp with a cancel action. The REFRESH value from the
			// current time makes each URL distinct.
			if(this.pagina instanceof PaginaCampus)
			{
				html+=UtilsGetHtmlResponsivo.getHTMLDosBotonesIguales("      <a href=\"" + this.pagina.getVistaContenido().getPathNombrePagina() + "\" class='"+ESTILOS_CSS.BOTON_FORMULARIO_CANCELAR+"' ><strong> Volver</strong></a>",
				 													  "<input name=\"guardarConfiguracion\" type=\"button\" onclick=\"habilitarNotificaciones(this.form)\"  class=\"" +ESTILOS_CSS.BOTON_FORMULARIO_ENVIAR + "\" id=\"guardarConfiguracion\" value=\"Guardar Configuración\" />");
				
			}
			else
			{			
				html+=UtilsGetHtmlResponsivo.getHTMLDosBotonesIguales("<input class=\"" + ESTILOS_CSS.BOTON_FORMULARIO_CANCELAR + "\" type=\"button\" name=\"Cancelar\" onClick=\"realizaSubmit('" + this.pagina.getPathPaginas() + "administracion.jsp?" + "REFRESH" + "=" + new Long(new Date().getTime()) + "&" + "Accion2" + "=" + ACCIONES_A_REALIZAR.CANCELAR + "',this.form);\" value=\"Volver\">",
																	  "<input name=\"guardarConfiguracion\" type=\"button\" onclick=\"habilitarNotificaciones(this.form)\"  class=\"" +ESTILOS_CSS.BOTON_FORMULARIO_ENVIAR + "\" id=\"guardarConfiguracion\" value=\"Guardar Configuración\" />");
				
			}			
			html += "</form>\n";
			return html;
		}
		catch(Exception ee)
		{
			Utils.generarExcepcion(ee,this.getClass().getSimpleName() + ".java","getFormularioConfiguracionNotificacionesPorOrganizacion");
		}
		
		
		return html;
	}
	
	public void guardarConfiguracionNotificacionPorOrganizacion(String accion,Long idOrg) throws Exception
	{
		try{
		if(accion.compareTo("Guardar")==0)
		{
			Vector idsAulas=new Vector();
			Vector envioAulas=new Vector();
			
			// Read with the same rule as the global form: ticked means the organization is
			// disabled. The value is negated for the controller.
			boolean deshabilitar=getValorChecked(this.pagina.getParameter(PARAMETROS_PAGINAS.DESHABILITAR_NOTIFICACIONES));
			
			//obtengo las aulas para esa organizacion
			Vector aulas=controlAdministracion.getAulasDeOrganizacion(idOrg);
			for (int i = 0; i < aulas.size(); i++) 
			{
				// Casts to Aula, while the form cast the same elements to Curso. Only getId is
				// used here, to build the parameter name.
				Aula aula=(Aula)aulas.elementAt(i);
				boolean marcado=getValorChecked(this.pagina.getParameter(PARAMETROS_PAGINAS.IDS_AULA_NOTIFICAR  + "_" + aula.getId()));
				//agrego el id del aula y el valor del aula
				idsAulas.add(aula.getId());
				envioAulas.add(String.valueOf(marcado));
			}
			// The parallel vectors hold one "true"/"false" flag per classroom in list order,
			// together with the organization's enabled flag.
			ctrlNotificacionConfGral.guardarConfiguracionPorOrganizacion(idOrg,idsAulas, envioAulas,!deshabilitar);						
		}
		}
		catch(Exception ee)
		{
			Utils.generarExcepcion(ee,this.getClass().getSimpleName() + ".java","guardarConfiguracionNotificacionPorOrganizacion");
		}
	}
	
}
