package helpers.actividades;

import cliente.pagina.Pagina;
import cliente.pagina.PaginaCurso;
import cliente.pagina.PaginaGrupo;
import cliente.pagina.contenido.actividades.ContenidoActualizarCalificacion;
import cliente.pagina.contenido.actividades.ContenidoAdjuntarDevolucion;
import cliente.pagina.contenido.actividades.ContenidoGestionActividades;
import cliente.pagina.contenido.actividades.ContenidoRecibirYEvaluarActividad;
import cliente.pagina.contenido.actividades.ContenidoTrabajosNoEntregados;

import comun.constantes.ACCIONES_A_REALIZAR;
import comun.constantes.ESTILOS_CSS;
import comun.constantes.ICONO_FA;
import comun.constantes.PARAMETROS_PAGINAS;
import comun.constantes.RECURSOS;
import comun.constantes.TIPO_ACTIVIDAD;
import comun.constantes.TIPO_ACTIVIDAD_EN_GRUPOS;
import comun.constantes.TIPO_PERMISOS;
import comun.constantes.TIPO_TRABAJOS_ENVIAR_Y_RECIBIR;
import comun.constantes.TIPO_USUARIOS;

import helpers.actividades.grupo.HelperActividadesGrupos;

import java.net.URLEncoder;
import java.sql.Timestamp;
import java.util.Date;
import java.util.Iterator;
import java.util.Vector;

import persistencia.dominio.Actividad;
import persistencia.dominio.ActividadGrupal;
import persistencia.dominio.Grupo;
import persistencia.dominio.Nota;
import persistencia.dominio.TipoActividad;

import server.actividades.ControlActividades;
import server.actividades.ControlActividadesGrupo;
import server.aula.ControlAula;
import server.grupo.ControlGrupo;

import utils.ManejoString;
import utils.TagsHTML;
import utils.Utils;
import utils.UtilsGenerarHtml;
import utils.UtilsGetHtmlResponsivo;
import utils.js.jQueryUIPlugins;
import utils.js.jQueryUIPluginsTablas;
import utils.mail.EnviarMailGmail;

/**
 * Esta clase abstrae la lógica necesaria para mostrar la página Recibir y evaluar para grupos y comisiones
 */
public class HelperRecibirYEvaluar extends HelperActividades{
	
	//manejo de actividades grupales
	protected ControlActividadesGrupo controlActividadesGrupo;
	/**
	 * Calls super(pagina) first so the inherited persistencia exists before it is handed to the
	 * group controller built below.
	 */
	public HelperRecibirYEvaluar(Pagina pagina) {
		super(pagina);
		// controlActividadesGrupo serves every query about activities aimed at all groups, some
		// groups or some group members, and it runs on the same persistencia object as the
		// inherited controlActividades.
		controlActividadesGrupo = new ControlActividadesGrupo(persistencia);
		
	}
	

	/** <b>Descripcion:</b>
	 * Genera un enlace hacia la página contenido de trabajos no entregados o trabajos recibidos para comisiones
		 * <b>Entradas:</b>
		 * @param recibidos : true si la pagina es recibidos, false trabajos no entregados
		 * @param queTrabajosEstamosViendo : TIPO_TRABAJOS_ENVIAR_Y_RECIBIR
		 * todas las actividades creadas para la comision, todas las actividades grupales, todas las actividades  grupales creadas para un grupo	en particular
		 * @throws : Exception
		 * <b>Salidas:</b>
		 * @return String : código html con el enlace, que lleva el parametro TIPO_TRABAJOS_ENVIAR_Y_RECIBIR
		 */
	public String generarHTMLReferenciaAOtrosTrabajos(boolean recibidos, String queTrabajosEstamosViendo)throws Exception
	{	String html="";
		// The target page starts as the not-received page and is replaced by the received page
		// only when recibidos is true, so the link points to the other listing than the one
		// requested.
		try {
			//Realiza las siguientes tareas:[
			ContenidoTrabajosNoEntregados contenidoTrabajosNoEntregados = new ContenidoTrabajosNoEntregados(pagina);
			// getPathNombrePagina is followed directly by "&" below, so the parameters are
			// appended to whatever query string that path already carries.
			String nombrePagina=contenidoTrabajosNoEntregados.getPathNombrePagina();
			String leyenda="Ver actividades no recibidas";
			if(recibidos)
			{	ContenidoRecibirYEvaluarActividad contenidoRecibirYEvaluarActividad = new ContenidoRecibirYEvaluarActividad(pagina);
				nombrePagina=contenidoRecibirYEvaluarActividad.getPathNombrePagina();
				leyenda="Ver actividades recibidas";	
			}
			// A missing type falls back to ACTIVIDADES_ALUMNO, the commission-level listing, so
			// the link never carries the text "null" as its type.
			if(queTrabajosEstamosViendo==null)
				queTrabajosEstamosViendo=TIPO_TRABAJOS_ENVIAR_Y_RECIBIR.ACTIVIDADES_ALUMNO;
			// The selected activity, if the request has one, is carried over URL-encoded in UTF-8;
			// for example a request with idActividad=12 adds "&idActividad=12", and with no such
			// parameter nothing is added.
			String idActividad=pagina.getParameter("idActividad");
			String paramAct="";
			if(idActividad!=null)
				paramAct="&idActividad="+URLEncoder.encode(idActividad, "UTF-8");
			// The anchor text is the leyenda chosen above, so for recibidos=true it reads "Ver
			// actividades recibidas" and leads to the received page with the type and activity
			// kept.
			html+="<center> <a href=\""+nombrePagina+"&"+PARAMETROS_PAGINAS.TRABAJOS_RECIBIR_Y_EVALUAR+"="+queTrabajosEstamosViendo+paramAct+"\" >"+leyenda+" </a></center>";
			//]Realiza las siguientes tareas:
		} catch (Exception ee) {
			
			// Any failure, including the encoding call, goes to Utils.generarExcepcion; if that
			// call returns, the method goes on to return what was built so far.
			Utils.generarExcepcion(ee, getClass().getSimpleName()+".java", "generarHTMLReferenciaAOtrosTrabajos");
		}
		// Returns an empty string when the failure happened before the anchor was appended.
		return html;
	}
	
	
	/** <b>Descripcion:</b>
	 * Genera un enlace hacia la página contenido de trabajos no entregados o trabajos recibidos  para grupos
	 * <b>Entradas:</b>
	 * @param recibidos :  boolean true si la pagina es recibidos, false trabajos no entregados
	 * queTrabajoGrpalOIndividual : parametro para diferenciar mostrar actividades de grupo o actividades individuales del grupo
	 * @throws : Exception
	 * <b>Salidas:</b>
	 * @return String : código html con el enlace
	 */
	public String generarHTMLReferenciaAOtrosTrabajosGrupales(boolean recibidos )throws Exception
	{	String html="";
		// Same link as the commission version, but the type parameter is
		// TRABAJOS_RECIBIR_Y_EVALUAR_GRUPAL, read from the current request rather than passed in.
		try {
			//Realiza las siguientes tareas:[
			String nombrePagina="";
			String leyenda="Ver actividades no recibidas";
			// When the request does not say whether group or individual works are being viewed,
			// the link assumes GRUPAL.
			String  queTrabajoGrpalOIndividual=pagina.getParameter(PARAMETROS_PAGINAS.TRABAJOS_RECIBIR_Y_EVALUAR_GRUPAL);
			if(queTrabajoGrpalOIndividual==null) queTrabajoGrpalOIndividual=TIPO_ACTIVIDAD_EN_GRUPOS.GRUPAL;
			// Here the page is picked with an if/else, so exactly one of the two page objects is
			// built.
			if(recibidos)
			{	ContenidoRecibirYEvaluarActividad contenidoRecibirYEvaluarActividad = new ContenidoRecibirYEvaluarActividad(pagina);
				nombrePagina=contenidoRecibirYEvaluarActividad.getPathNombrePagina();
				leyenda="Ver actividades recibidas";	
			}else
			{	ContenidoTrabajosNoEntregados contenidoTrabajosNoEntregados = new ContenidoTrabajosNoEntregados(pagina);
				nombrePagina=contenidoTrabajosNoEntregados.getPathNombrePagina();	
			}
			String idActividad=pagina.getParameter("idActividad");
			String paramAct="";
			if(idActividad!=null)
				paramAct="&idActividad="+URLEncoder.encode(idActividad, "UTF-8");
			// Unlike the commission version, the type value is URL-encoded here before it goes
			// into the href.
			html+="<center> <a href=\""+nombrePagina+"&"+PARAMETROS_PAGINAS.TRABAJOS_RECIBIR_Y_EVALUAR_GRUPAL+"="+
						  URLEncoder.encode(queTrabajoGrpalOIndividual, "UTF-8")+paramAct+"\">"+leyenda+" </a></center>";
			//]Realiza las siguientes tareas:
		} catch (Exception ee) {
			
			Utils.generarExcepcion(ee, getClass().getSimpleName()+".java", "generarHTMLReferenciaAOtrosTrabajosGrupales");
		}
		return html;
	}
	
	/** <b>Descripcion:</b>
	 * Genera el código html correspondiente a datos de la actividad seleccionada
	 * <b>Entradas:</b>
	 * @param idActividad : id de la actividad para mostrar
	 * @param nota : datos de la entrega realiza en una nota
	 * @param grupal :  true si son trabajos grupales, false trabajos individuales
	 * @throws : Exception
	 * <b>Salidas:</b>
	 * @return String: código html con informacion de la actividad
	 */
	public String generarHTMLDatosActividadSeleccionada(String idActividad,Nota nota, boolean grupal)
	throws Exception
	{	String html="";
		// Builds the yellow info block for one activity: description, optional edit link, details
		// modal, opening date and delivery date, plus any redo or extension date taken from the
		// given note.
		try {
			// The activity is loaded by its string id; the hidden "paradescargarporajax" div
			// written next is the element the "Descargar trabajos" table button shows and fills
			// with the compression response.
			Actividad actividad=controlActividades.getActividad(idActividad);
			//Realiza las siguientes tareas:[
			html+="<div id=\"paradescargarporajax\" style=\"display:none;\" class=\"alerta-topAmarillo\" >"+
			"<Label>Generando el archivo compactado con los trabajos...</label></div>\n";
			html+="<div class=\"alert alert-warning col-md-12 row\" style=\"border-radius:6px;margin-left: 0px;\" >\n";
			
			// The block is split into two Bootstrap half-width columns: activity data on the left,
			// dates on the right.
			html+="<div class='col-md-6'>";
			html+=TagsHTML.icon(ICONO_FA.ESPACIO+ICONO_FA.HERR_ACTIVIDADES,1, "", "", "");
			html+="<span><b>Actividad seleccionada:</b>\n";
			html+="<label>"+actividad.getDescripcion()+"</label>\n";
			// The edit pencil appears only when the user's permission on CREAR_ACTIVIDADES
			// compares equal to ESCRITURA; any other permission leaves the description without a
			// link.
			if(pagina.obtenerPermisoRecurso(RECURSOS.CREAR_ACTIVIDADES).compareTo(TIPO_PERMISOS.ESCRITURA)==0)//Puede crear
			{	//Agregar el editar
				ContenidoGestionActividades contenidoGestionActividades=new ContenidoGestionActividades(pagina);
				// The edit link opens the activity management page with idActividad set, so that
				// page can load this activity for modification.
				String pathMod=contenidoGestionActividades.getPathNombrePagina()+"&"+"idActividad"+"="+actividad.getId();
				html+=UtilsGetHtmlResponsivo.getRefEditar(pathMod, "");
			}
			html+="</span><br/>\n";
			// The info icon and the "Detalles" link both target the modal id
			// "ventanaModalDetallesActividad_" plus the activity id, which must match the modal
			// that getHTMLVentanaModalDetallesUnaActividad writes at the end of this method.
			html+=UtilsGetHtmlResponsivo.getHTMLIconoInfoModal("", "ventanaModalDetallesActividad_"+actividad.getId());
			String adjuntos="";
			// The suffix is added only when the attachments collection exists and holds at least
			// one element, so a null or empty collection adds nothing.
			if (actividad.getArchivosAdjuntos()!=null && !actividad.getArchivosAdjuntos().isEmpty())
				adjuntos=" - Posee archivos adjuntos";
			html+="<label ><a   data-toggle='modal' data-target='#ventanaModalDetallesActividad_"+actividad.getId()+"' title=\"Muestra los archivos adjuntos, la descripci\u00f3n de la actividad,el plazo de realizaci\u00f3n y a quien esta destinada\" >" +
					"Detalles de la actividad"+adjuntos+"" +
					"</a></label>\n";
			html+="</div>\n";
			// Opening and closing dates come from the activity's publication, each shown as a
			// SQL-style date followed by the time and "hs".
			String fecIni=Utils.getStrSqlDate(actividad.getPublicacion().getFechaApertura());
			String horaIni=Utils.getHoraTimestamp(actividad.getPublicacion().getFechaApertura());
			String fecFin=Utils.getStrSqlDate(actividad.getPublicacion().getFechaCierre());
			String horaFin=Utils.getHoraTimestamp(actividad.getPublicacion().getFechaCierre());
			
			html+="<div class='col-md-6'>";
			html+=TagsHTML.icon(ICONO_FA.ESPACIO+ICONO_FA.CALENDARIO,1, "", "", "");
			html+="<label for=\"inicio\"><b>Inicio</b></label>\n";
			html+="<label name=\"inicio\" id=\"inicio\">"+fecIni+" "+horaIni+" hs</label>\n";
			html+="<br/>\n";
			html+=TagsHTML.icon(ICONO_FA.ESPACIO+ICONO_FA.CALENDARIO,1, "", "", "");
			html+="<label for=\"fin\"><b>Entrega</b></label>\n";
			
			//aca controlar si esta prorrogado o rehacer
			String extendida="";
			// With a null note, as when called from the activity combo, no redo or extension text
			// is added and only the publication deadline is shown.
			if(nota!=null)
			{	if(nota.getActividad().getAlcance()!=null && nota.getActividad().getAlcance().compareTo("Individual")!=0)
				{	if(estaEnRehacer( nota,nota.getCalificacionGrupal()))
					{	extendida+="<b>Rehacer: </b>"+
								Utils.getStrSqlDate(nota.getFechaProrroga())+" "+
								Utils.getHoraTimestamp(nota.getFechaProrroga());
					}
					// Any scope other than exactly "Individual" checks the group grade; a null
					// scope falls to the individual branch. Redo and extension are tested
					// separately, so both labels may appear, each showing the note's
					// fechaProrroga.
					if (estaEnPlazoProrroga(nota,nota.getCalificacionGrupal())){
						extendida+="<b>Prorrogado: </b>"+
								Utils.getStrSqlDate(nota.getFechaProrroga())+" "+
								Utils.getHoraTimestamp(nota.getFechaProrroga());
					}
				}else{
					// For individual activities the same two checks run against the individual
					// grade instead of the group grade.
					if(estaEnRehacer( nota, nota.getCalificacionIndividual()))
					{	extendida+="<b>Rehacer: </b>"+
								Utils.getStrSqlDate(nota.getFechaProrroga())+" "+
								Utils.getHoraTimestamp(nota.getFechaProrroga());
					}
					if (estaEnPlazoProrroga(nota, nota.getCalificacionIndividual()))
					{	extendida+="<b>Prorrogado: </b>"+
								Utils.getStrSqlDate(nota.getFechaProrroga())+" "+
								Utils.getHoraTimestamp(nota.getFechaProrroga());
					}
				}
			}
			// The extension text is appended after the normal deadline, so a prorogued note shows
			// both the original close date and its new date.
			html+="<label name=\"fin\" id=\"fin\">"+fecFin+" "+horaFin+" hs. "+ extendida+"</label>\n";
			html+="</div>\n";
			html+="</div>\n";
			// The details modal is appended last, outside the alert div, so the icon and link
			// above have a target.
			html+=getHTMLVentanaModalDetallesUnaActividad(actividad);
			//]Realiza las siguientes tareas:
		} catch (Exception ee) {
			
			Utils.generarExcepcion(ee, getClass().getSimpleName()+".java", "generarHTMLDatosActividadSeleccionada");
		}
		// On failure the partly built block is returned once generarExcepcion returns.
		return html;
	}
	
	
	/** <b>Descripcion:</b>
	 * Genera el código HTML para el combo de actividades
	 * <b>Entradas:</b>
	 * @param idActividad : id de la actividad para mostrar en el campo seleccionado
	 * @param esGrupo : true si es una actividad grupal
	 * @throws : Exception
	 * <b>Salidas:</b>
	 * @return String : código html
	 */
	public  String generarHTMLComboActividades(Long idActividad,boolean esGrupo,boolean mostrarDescargas,
	boolean recibidos ) throws Exception
	{	String htmlSelect="";
		// htmlSelect collects the select element; html collects the finished form element and the
		// activity data that follows it.
		String html="";
		try {
			//Realiza las siguientes tareas:[
			ControlActividades ctrlAct=new ControlActividades(persistencia);
			String styleTit="style=\"font-size: 12px;background: #b7ede0;color:black;\"";
			ContenidoRecibirYEvaluarActividad activ=new ContenidoRecibirYEvaluarActividad(pagina);
			// Choosing an activity jumps back to the page the user is on: the received page when
			// recibidos is true, otherwise the not-received page.
			String paginaForward= activ.getPathNombrePagina();
			if(!recibidos)
			{	ContenidoTrabajosNoEntregados activNoent=new ContenidoTrabajosNoEntregados(pagina);
				paginaForward= activNoent.getPathNombrePagina();
			}
			// The onChange handler is given the target URL already ending in "&idActividad=",
			// ready to take the chosen option's value.
			htmlSelect+="<select id=\"idActividad\" name=\"idActividad\"  class=\"form-control\" onChange=\"MM_jumpMenuURL('"+paginaForward+"&"+"idActividad"+"=','parent',this,0)\" >";
			// In the group view the combo has at most two sections: group activities of this
			// group, then individual activities of its members.
			if(esGrupo)
			{	Vector actividades= controlActividades.getActividadesGrupales(pagina.getIdGrupo(),TIPO_ACTIVIDAD.ENVIO_TRABAJO,TIPO_ACTIVIDAD_EN_GRUPOS.GRUPAL,false);
				// Each section header is a disabled option, so it groups the entries but cannot be
				// selected, and it is written only when its list is not empty.
				if (actividades.size()>0)
				{	htmlSelect+="<option disabled=\"disabled\" "+styleTit+">ACTIVIDADES DEL GRUPO</option>\n";
					for (int i=0;i<actividades.size();i++)
					{	Actividad actividad=(Actividad) actividades.elementAt(i);
						String selected="";
						// The option for the activity currently shown is marked selected; the Long
						// ids are compared with equals, so matching values of different instances
						// still match.
						if (idActividad.equals(actividad.getId()))
							selected="selected";
						// Each option carries a short count of submissions for this group and
						// activity; the flag true makes getHTMLCantActividades classify each note
						// by its group grade.
						Vector trabajosRecibidos=controlActividades.getTrabajosRecibidos(pagina.getIdAula(),
								pagina.getIdComision(),pagina.getIdGrupo(),actividad.getId().toString(),TIPO_ACTIVIDAD_EN_GRUPOS.GRUPAL);	
						htmlSelect+= "<option "+selected+" value=\""+actividad.getId()+"\">&nbsp;&nbsp;&nbsp;"+actividad.getDescripcion()+" "+
						getHTMLCantActividades(actividad.getTipoActividad(),trabajosRecibidos,true,true)+"</option>";
					}
				}	
				// Individual activities inside the group are fetched with the same call but the
				// INDIVIDUAL scope, and their counts use the individual grade (grupal=false).
				Vector actividadesInd=controlActividades.getActividadesGrupales(pagina.getIdGrupo(),TIPO_ACTIVIDAD.ENVIO_TRABAJO,TIPO_ACTIVIDAD_EN_GRUPOS.INDIVIDUAL,false);
				if (actividadesInd.size()>0)
				{	htmlSelect+="<option disabled=\"disabled\" "+styleTit+">ACTIVIDADES INDIVIDUALES DE LOS PARTICIPANTES DEL GRUPO</option>\n";
					for (int i=0;i<actividadesInd.size();i++)
					{	Actividad actividad=(Actividad) actividadesInd.elementAt(i);
						String selected="";
						if (idActividad.equals(actividad.getId())) 
							selected="selected";
						Vector trabajosRecibidos=controlActividades.getTrabajosRecibidos(pagina.getIdAula(),
								pagina.getIdComision(),pagina.getIdGrupo(),actividad.getId().toString(),TIPO_ACTIVIDAD_EN_GRUPOS.INDIVIDUAL);	
						htmlSelect+= "<option "+selected+" value=\""+actividad.getId()+"\">&nbsp;&nbsp;&nbsp;"+actividad.getDescripcion()+" "+getHTMLCantActividades(actividad.getTipoActividad(),trabajosRecibidos,false,true)+"</option>";
					}
				}
				
			}else
			{	//se agregan todas las actividades creadas para los alumnos de la comision cualquiera sea el tipo 
				// The commission view lists four sections in order: commission activities,
				// activities for all groups, activities for some groups, and individual activities
				// for some group members.
				Vector actividadesCom=ctrlAct.getActividades(pagina.getIdComision(),TIPO_ACTIVIDAD.ENVIO_TRABAJO,null,null,false);
				if (actividadesCom.size()>0)
				{	htmlSelect+="<option disabled=\"disabled\" "+styleTit+">ACTIVIDADES DE LOS ALUMNOS DE LA COMISI&Oacute;N</option>\n";
					for (int i=0;i<actividadesCom.size();i++)
					{	Actividad actividad=(Actividad) actividadesCom.elementAt(i);
						String selected="";
						if (idActividad.equals(actividad.getId()))
							selected="selected";
						// Commission activities are counted with null group and null scope, so the
						// count covers the whole commission.
						Vector trabajosRecibidos=controlActividades.getTrabajosRecibidos(pagina.getIdAula(),
								pagina.getIdComision(),null,actividad.getId().toString(),null);	
						htmlSelect+= "<option "+selected+" value=\""+actividad.getId()+"\">&nbsp;&nbsp;&nbsp;"+actividad.getDescripcion()+" "+
						getHTMLCantActividades(actividad.getTipoActividad(),trabajosRecibidos,false,true)+"</option>";
					}
				}
				//se agregan todas las actividades creadas para todos los grupos de la comision
				
				Vector actividadesTGr= controlActividadesGrupo.getActividadesParaQuien(pagina.getIdAula(),pagina.getIdComision(), TIPO_ACTIVIDAD_EN_GRUPOS.GRUPAL, 
						TIPO_TRABAJOS_ENVIAR_Y_RECIBIR.TODAS_ACTIVIDADES_GRUPALES);	
				if (actividadesTGr.size()>0)
				{	htmlSelect+="<option disabled=\"disabled\" "+styleTit+">ACTIVIDADES DE TODOS LOS GRUPOS DE ESTE NIVEL</option>\n";
					for (int i=0;i<actividadesTGr.size();i++)
					{	Actividad actividad=(Actividad) actividadesTGr.elementAt(i);
						String selected="";
						if (idActividad.equals(actividad.getId()))
							selected="selected";
						// For activities aimed at groups the notes of every group assignment are
						// merged before counting; for example two groups with 3 and 2 notes give
						// "Trabajos Enviados: 5".
						Vector trabajosRecibidos=new Vector();//junta todos del grupo
						for( Iterator<ActividadGrupal> actGrupal=actividad.getActividadesGrupales().iterator();actGrupal.hasNext(); )
						{	ActividadGrupal actGr=actGrupal.next();
							Vector trabajosRecibidosGr=controlActividades.getTrabajosRecibidos(pagina.getIdAula(),
									pagina.getIdComision(),actGr.getGrupo().getId(),actividad.getId().toString(),TIPO_ACTIVIDAD_EN_GRUPOS.GRUPAL);
							trabajosRecibidos.addAll(trabajosRecibidosGr);
						}
						// The merged group notes are counted with grupal=false, so in this view
						// each note is classified by its individual grade.
						htmlSelect+= "<option "+selected+" value=\""+actividad.getId()+"\">&nbsp;&nbsp;&nbsp;"+actividad.getDescripcion()+" "+
						getHTMLCantActividades(actividad.getTipoActividad(),trabajosRecibidos,false,true)+"</option>";
					}
				}
			
				//se agregan las actividades creadas para algunos grupos de la comision
				
				Vector actividadesAGr= controlActividadesGrupo.getActividadesParaQuien(pagina.getIdAula(),pagina.getIdComision(), TIPO_ACTIVIDAD_EN_GRUPOS.GRUPAL, 
						TIPO_TRABAJOS_ENVIAR_Y_RECIBIR.ALGUNAS_ACTIVIDADES_GRUPALES);	
				// Activities created for only some groups are merged per group assignment in the
				// same way as the all-groups section above.
				if (actividadesAGr.size()>0)
				{	htmlSelect+="<option disabled=\"disabled\" "+styleTit+">ACTIVIDADES GRUPALES CREADAS PARA ALGUNOS GRUPOS</option>\n";
					for (int i=0;i<actividadesAGr.size();i++)
					{	Actividad actividad=(Actividad) actividadesAGr.elementAt(i);
						String selected="";
						if (idActividad.equals(actividad.getId()))
							selected="selected";
						Vector trabajosRecibidos=new Vector();//junta todos del grupo
						for( Iterator<ActividadGrupal> actGrupal=actividad.getActividadesGrupales().iterator();actGrupal.hasNext(); )
						{	ActividadGrupal actGr=actGrupal.next();
							Vector trabajosRecibidosGr=controlActividades.getTrabajosRecibidos(pagina.getIdAula(),
									pagina.getIdComision(),actGr.getGrupo().getId(),actividad.getId().toString(),TIPO_ACTIVIDAD_EN_GRUPOS.GRUPAL);
							trabajosRecibidos.addAll(trabajosRecibidosGr);
						}
						htmlSelect+= "<option "+selected+" value=\""+actividad.getId()+"\">&nbsp;&nbsp;&nbsp;"+actividad.getDescripcion()+" "+
						getHTMLCantActividades(actividad.getTipoActividad(),trabajosRecibidos,false,true)+"</option>";
							
					}
				}
				
				
				//actividades individuales creadas para el alumno, sin grupo o con grupo
				Vector actividadesAIGr= controlActividadesGrupo.getActividadesParaQuien(pagina.getIdAula(),pagina.getIdComision(), TIPO_ACTIVIDAD_EN_GRUPOS.INDIVIDUAL, 
						TIPO_TRABAJOS_ENVIAR_Y_RECIBIR.ALGUNAS_ACTIVIDADES_INDIVIDUALES);	
				// The last section lists individual activities aimed at some members of a group;
				// their counts use the page's current group id and the INDIVIDUAL scope.
				if (actividadesAIGr.size()>0)
				{	htmlSelect+="<option disabled=\"disabled\" "+styleTit+">ACTIVIDADES PARA ALGUNOS PARTICIPANTES DE ALG&Uacute;N GRUPO</option>\n";
					for (int i=0;i<actividadesAIGr.size();i++)
					{	Actividad actividad=(Actividad) actividadesAIGr.elementAt(i);
						String selected="";
						if (idActividad.equals(actividad.getId()))
							selected="selected";
						Vector trabajosRecibidos=controlActividades.getTrabajosRecibidos(pagina.getIdAula(),
											pagina.getIdComision(),pagina.getIdGrupo(),actividad.getId().toString(),TIPO_ACTIVIDAD_EN_GRUPOS.INDIVIDUAL);
						htmlSelect+= "<option "+selected+" value=\""+actividad.getId()+"\">&nbsp;&nbsp;&nbsp;"+actividad.getDescripcion()+" "+
						getHTMLCantActividades(actividad.getTipoActividad(),trabajosRecibidos,false,true)+"</option>";
						
								
					}
				}
			}
			
			// The select is wrapped by getHTMLElementoForm with the label "Ver trabajos por
			// actividad:" and a help text.
			htmlSelect+="</select>";
			html+=UtilsGetHtmlResponsivo.getHTMLElementoForm(true,"","Al seleccionar una actividad podr\u00e1 observar para cada alumno su entrega", "Ver trabajos por actividad:", "idActividad", htmlSelect,false,
					  false, "");
			// When an activity is selected its info block is appended with a null note, so no
			// extension or redo date appears there.
			if(idActividad!=null)
			{	html+=generarHTMLDatosActividadSeleccionada(idActividad.toString(),null,false);	}
			//]Realiza las siguientes tareas:
		} catch (Exception ee) {
			
			Utils.generarExcepcion(ee, getClass().getSimpleName()+".java", "generarHTMLComboActividades");
		}
		// Returns the combo plus the activity block, or whatever was built before a failure.
		return html;
		
	}
	
	
	/** <b>Descripcion:</b>
	 * Genera una cadena HTML explicito del número de actividades recibidas con sus estado, ya sea grupal o individual
	 * <b>Entradas:</b>
	 * @param tipoAct: tipo de la actividad
	 * @param notas: coleccion de las notas realizadas
	 * @param grupal: true si es grupal
	 * @param msjReducido : true para generar el mensaje en su forma abreviada
	 * @throws Exception
	 * <b>Salidas:</b>
	 * @return el detalle de cantidad de recibidos
	 */
	public String getHTMLCantActividades(TipoActividad tipoAct, Vector notas, boolean grupal, boolean msjReducido)
	throws Exception
	{	String detalle="";
		// Returns a text summary of how many notes were sent and how many are graded, to redo, in
		// correction or still pending.
		try
		{	//Realiza las siguientes tareas:[
			// Activities of type "SoloNota" take no submissions; the short form shows a "[Solo
			// Nota.]" tag and the long form returns an empty string.
			if (tipoAct.getNombre().compareTo("SoloNota")==0)
			{	if (msjReducido)
					detalle="  [Solo Nota.] ";
				
			}else
			{
				// With no notes the short form reports that nothing was sent and the long form
				// stays empty.
				if(notas.size()!=0)
				{	int cantTrabajosCorregidos=0;
					int cantTrabajosRehacer=0;	
					int cantTrabajosEnCorreccion=0;
					// Each note is counted in at most one state, tested in the order graded, redo,
					// in correction; pending is whatever is left. For example 10 notes with 4
					// graded, 1 redo and 2 in correction leave 3 pending.
					for (int i=0;i<notas.size();i++)
					{	Nota nota=(Nota) notas.elementAt(i);
						// grupal decides which grade is inspected: the note's group grade or its
						// individual grade.
						if(grupal)
						{	if (estaCalificada(nota, nota.getCalificacionGrupal()))
							{	cantTrabajosCorregidos++;	}
							else if (estaEnRehacer(nota, nota.getCalificacionGrupal()))
							{	cantTrabajosRehacer++;	}
						    else if (estaEnCorreccion(nota,nota.getCalificacionGrupal()))
						    {	cantTrabajosEnCorreccion++;	}
						}else
						{	if (estaCalificada(nota, nota.getCalificacionIndividual()))
							{	cantTrabajosCorregidos++;	}
							else if (estaEnRehacer(nota, nota.getCalificacionIndividual()))
							{	cantTrabajosRehacer++;	}
						    else if (estaEnCorreccion(nota,nota.getCalificacionIndividual()))
						    {	cantTrabajosEnCorreccion++;	}
						
						}
					}
					// msjReducido gives the bracketed one-line text used inside combo options;
					// otherwise a paragraph with bold numbers is produced for the table header.
					if (msjReducido)
					{	detalle ="  [Trabajos Enviados: "+notas.size()+". Calificados: "+cantTrabajosCorregidos+". Para rehacer: "+
					cantTrabajosRehacer+". En correcci&oacute;n: "+cantTrabajosEnCorreccion+"</strong>. "+
					"Pendientes: "+ (notas.size()-(cantTrabajosCorregidos+cantTrabajosRehacer+cantTrabajosEnCorreccion))+".] ";
					}else
					{	detalle ="<p>Se han enviado un total de <strong>"+notas.size()+"</strong> trabajos, <strong>"+cantTrabajosCorregidos+"</strong> "+
					"calificados, <strong>"+cantTrabajosRehacer+"</strong> para rehacer, <strong>"+
					cantTrabajosEnCorreccion+"</strong> en correci&oacute;n y <strong>"+ (notas.size()-(cantTrabajosCorregidos+cantTrabajosRehacer+cantTrabajosEnCorreccion))+"</strong> pendientes </p>\n";
					}
				}else
				{if (msjReducido)
					detalle="  [No hay trabajos enviados.] ";
				}
			}
		//]Realiza las siguientes tareas:
		} catch (Exception ex) {
		Utils.generarExcepcion(ex, getClass().getSimpleName()+".java", "getHTMLCantActividades");
		}
		// Returns an empty string when an exception happens before detalle is assigned.
		return detalle;
	}
	
	/**
	 * <b>Descripcion:</b>
	 * <b>Entradas:</b>
	 * @param act: Actividad a clasificar
	 * @return String con el tipo de la actividad
	 */
	public String getTipoActividad(Actividad act){
		
		// Maps an activity to the listing type used by the page: a null scope means a plain
		// commission activity for students.
		String alcanceAct= act.getAlcance();
		if (alcanceAct==null)
			return TIPO_TRABAJOS_ENVIAR_Y_RECIBIR.ACTIVIDADES_ALUMNO;
		if (alcanceAct.compareTo(TIPO_ACTIVIDAD_EN_GRUPOS.GRUPAL)==0)
		{
			String pQuien= act.getParaQuien();
			if (pQuien.startsWith("Todos los grupos"))
				return TIPO_TRABAJOS_ENVIAR_Y_RECIBIR.TODAS_ACTIVIDADES_GRUPALES;
			if (pQuien.startsWith("Algunos grupos:"))
				return TIPO_TRABAJOS_ENVIAR_Y_RECIBIR.ALGUNAS_ACTIVIDADES_GRUPALES;
			if (pQuien.compareTo("Grupo")==0)
				return TIPO_TRABAJOS_ENVIAR_Y_RECIBIR.ALGUNAS_ACTIVIDADES_GRUPALES;
				
		}else if (alcanceAct.compareTo(TIPO_ACTIVIDAD_EN_GRUPOS.INDIVIDUAL)==0)
			return TIPO_TRABAJOS_ENVIAR_Y_RECIBIR.ALGUNAS_ACTIVIDADES_INDIVIDUALES;
		// Any other combination, such as a group activity whose paraQuien matches none of the
		// three texts, returns null.
		return null;
	}
	
	
	/**
	 * 
	 * <b>Descripcion:</b>
	 * Genera toda la tabla html de las actividades
	 * <b>Entradas:</b>
	 * @param recibidos : boolean true para actividades recibidas o no según la pagina desde donde se invoca
	 * @param esGrupo : boolean true si la actividad es grupal
	 * @param cantidadAMostrar : números de actividades a mostrar por defecto en la tabla html
	 * @param idActividadAFiltrar : String id  de la actividad para buscar
	 * <b>Salidas:</b>
	 * @return
	 * @Throws Exception
	 */
	
	public String generarHTMLTablaRecibirYEvaluar(boolean recibidos,
	boolean esGrupo,int cantidadAMostrar,String idActividadAFiltrar)
	throws Exception
	{	String html="";
		// Builds the whole page body for received or not-received works: picks the activity,
		// fetches its notes, and writes either the full form with table and extension modal or the
		// combo with an info message.
		try {	//Realiza las siguientes tareas:[
		    // mensaje holds the text shown when nothing can be listed; mostrarLeyenda holds the
		    // subtitle under the heading; hayActCreadas turns false when the group or commission
		    // has no activity at all.
		    String mensaje=null;
		    String mostrarLeyenda=null;
		    Long idActividadSelec=null;	
		    boolean hayActCreadas=true;
			// In the group view the default activity is the first group activity, or the first
			// individual one when there are no group activities.
			if(esGrupo)
			{	Vector actGrupales=controlActividades.getActividadesGrupales(pagina.getIdGrupo(),TIPO_ACTIVIDAD.ENVIO_TRABAJO,TIPO_ACTIVIDAD_EN_GRUPOS.GRUPAL,false);
				Vector actIndividuales=controlActividades.getActividadesGrupales(pagina.getIdGrupo(),TIPO_ACTIVIDAD.ENVIO_TRABAJO, TIPO_ACTIVIDAD_EN_GRUPOS.INDIVIDUAL,false);
				// When the request names an activity it is parsed with new Long, so a non-numeric
				// id throws NumberFormatException and ends in the outer catch.
				if(idActividadAFiltrar==null)
				{	
					if (actGrupales.size()>0)
						idActividadSelec=((Actividad)actGrupales.elementAt(0)).getId();
					else if (actIndividuales.size()>0)
						idActividadSelec=((Actividad)actIndividuales.elementAt(0)).getId();	
					// Without any activity the method skips the queries and later shows only the
					// "No hay actividades creadas" message.
					if (idActividadSelec!=null)
						idActividadAFiltrar=idActividadSelec.toString();
					else
					{	hayActCreadas=false;
						mensaje="No hay actividades creadas para este grupo";
					}
				}else
				{	idActividadSelec=new Long(idActividadAFiltrar);	}
			}else
			{	Vector actComision=controlActividades.getActividades(pagina.getIdComision(),TIPO_ACTIVIDAD.ENVIO_TRABAJO,null,null,false);
				Vector actTodosGr=controlActividadesGrupo.getActividadesParaQuien(pagina.getIdAula(),pagina.getIdComision(),TIPO_ACTIVIDAD_EN_GRUPOS.GRUPAL,TIPO_TRABAJOS_ENVIAR_Y_RECIBIR.TODAS_ACTIVIDADES_GRUPALES);	
				Vector actAlgunosGr=controlActividadesGrupo.getActividadesParaQuien(pagina.getIdAula(),pagina.getIdComision(),TIPO_ACTIVIDAD_EN_GRUPOS.GRUPAL,TIPO_TRABAJOS_ENVIAR_Y_RECIBIR.ALGUNAS_ACTIVIDADES_GRUPALES);	
				Vector actIndivGr=	controlActividadesGrupo.getActividadesParaQuien(pagina.getIdAula(),pagina.getIdComision(),TIPO_ACTIVIDAD_EN_GRUPOS.INDIVIDUAL,TIPO_TRABAJOS_ENVIAR_Y_RECIBIR.ALGUNAS_ACTIVIDADES_INDIVIDUALES);	
				if(idActividadAFiltrar==null)
				{	//si no se seleccionó una actividad por defecto se muestra la primera
					// The default is the first entry of the first non-empty list, in the order
					// commission, all groups, some groups, individual in groups.
					if (actComision.size()>0)
						idActividadSelec=((Actividad)actComision.elementAt(0)).getId();	
					else if (actTodosGr.size()>0)
						idActividadSelec=((Actividad)actTodosGr.elementAt(0)).getId();
					else if (actAlgunosGr.size()>0)
						idActividadSelec=((Actividad)actAlgunosGr.elementAt(0)).getId();
					else if (actIndivGr.size()>0)
						idActividadSelec=((Actividad)actIndivGr.elementAt(0)).getId();	
					if (idActividadSelec!=null)
						idActividadAFiltrar=idActividadSelec.toString();
					else
					{	hayActCreadas=false;
						mensaje="No hay actividades creadas para esta comisi&oacute;n";
					}
				}else
				{	idActividadSelec=new Long(idActividadAFiltrar);	}
				
			}
			
			// The chosen activity is loaded through the generic lookup by class name and id.
			if(hayActCreadas )
			{	Actividad act=(Actividad)persistencia.getObjectoPorId("persistencia.dominio.Actividad",idActividadSelec);
				Vector trabajos=null;
				// The listing type of the activity decides which query fetches its notes and which
				// messages are used.
				String tipoAct= getTipoActividad(act);
				String mostrarTitulo="";
				// In the group view only the group types and the individual-in-group type fetch
				// notes; mostrarLeyenda is set to an empty string so no subtitle is printed.
				if(esGrupo)
				{	mostrarLeyenda="";	
				
					// Both group types fetch the notes of this group only, with the GRUPAL scope,
					// whether the activity targets all or some groups.
					if(tipoAct.compareTo(TIPO_TRABAJOS_ENVIAR_Y_RECIBIR.TODAS_ACTIVIDADES_GRUPALES)==0||
					   tipoAct.compareTo(TIPO_TRABAJOS_ENVIAR_Y_RECIBIR.ALGUNAS_ACTIVIDADES_GRUPALES)==0)
					{	trabajos=controlActividades.getTrabajosRecibidosONo(pagina.getIdAula(),
							pagina.getIdComision(),pagina.getIdGrupo(),idActividadAFiltrar,recibidos,TIPO_ACTIVIDAD_EN_GRUPOS.GRUPAL);
						// recibidos selects the title and the empty-list message used by the
						// received page; the else branch serves the not-received page.
						if(recibidos){
							mensaje="No hay trabajos grupales recibidos ";
							mostrarTitulo="Actividades grupales recibidas";
						}
						else
						{	mensaje="No hay trabajos grupales no recibidos ";
							mostrarTitulo="Actividades grupales no entregadas ";
						}
						
					}else if(tipoAct.compareTo(TIPO_TRABAJOS_ENVIAR_Y_RECIBIR.ALGUNAS_ACTIVIDADES_INDIVIDUALES)==0)
					{	trabajos=controlActividades.getTrabajosRecibidosONo(pagina.getIdAula(),
						pagina.getIdComision(),pagina.getIdGrupo(),idActividadAFiltrar,recibidos,TIPO_ACTIVIDAD_EN_GRUPOS.INDIVIDUAL);
						// For individual activities of group members the same call runs with the
						// INDIVIDUAL scope and the group's id.
						if(recibidos){
							mensaje="No hay trabajos individuales recibidos ";
							mostrarTitulo="Actividades individuales recibidas en este grupo";
						}
						else
						{	mensaje="No hay trabajos individuales no recibidos ";
							mostrarTitulo="Actividades individuales en este grupo no entregadas ";
						}
					}
				}
				else{
					// In the commission view the title depends only on recibidos, while the
					// subtitle and message depend on the activity type.
					if(recibidos)
						mostrarTitulo="Actividades recibidas";
					else
						mostrarTitulo="Actividades no entregadas";
						
					// Plain commission activities are queried through ControlActividades with null
					// group and null scope; the three group-related types go through
					// ControlActividadesGrupo with the type as filter.
					if(tipoAct.compareTo(TIPO_TRABAJOS_ENVIAR_Y_RECIBIR.ACTIVIDADES_ALUMNO)==0)
					{	trabajos=controlActividades.getTrabajosRecibidosONo(pagina.getIdAula(),
								pagina.getIdComision(),null,idActividadAFiltrar,recibidos,null);	
						if(recibidos)
							mensaje="No hay actividades recibidas para "+pagina.nomenclaturaOTipoUsuario("alumnos", TIPO_USUARIOS.ALUMNO, true, true,null)+" de la comisi&oacute;n";
						else
							mensaje="No hay actividades <strong>no</strong> recibidas para alumnos de la comisi&oacute;n";
						// The subtitle uses pagina.nomenclaturaOTipoUsuario so the word for
						// students matches the naming the classroom uses.
						mostrarLeyenda="Actividades para "+pagina.nomenclaturaOTipoUsuario("alumnos", TIPO_USUARIOS.ALUMNO, true, true,null)+" de esta comisi&oacute;n";
					}else if(tipoAct.compareTo(TIPO_TRABAJOS_ENVIAR_Y_RECIBIR.TODAS_ACTIVIDADES_GRUPALES)==0){
						trabajos=controlActividadesGrupo.getTrabajosRecibidosONoParaQuien(pagina.getIdAula(),pagina.getIdComision(),idActividadAFiltrar,recibidos,TIPO_TRABAJOS_ENVIAR_Y_RECIBIR.TODAS_ACTIVIDADES_GRUPALES);	
						if(recibidos)
							mensaje="No hay actividades recibidas creadas para TODOS los grupos de la comisi&oacute;n m\u00e1s las del aula ";
						else
							mensaje="No hay actividades <strong>no</strong> recibidas creadas para TODOS los grupos de la comisi&oacute;n m\u00e1s las del aula ";
						// Subtitles for group-related listings come from the LEYENDA constants of
						// TIPO_TRABAJOS_ENVIAR_Y_RECIBIR.
						mostrarLeyenda=TIPO_TRABAJOS_ENVIAR_Y_RECIBIR.LEYENDA_TODAS_ACTIVIDADES_GRUPALES;
					}else if(tipoAct.compareTo(TIPO_TRABAJOS_ENVIAR_Y_RECIBIR.ALGUNAS_ACTIVIDADES_GRUPALES)==0)
					{	//se agregan las actividades creadas para algunos grupos de este nivel de la comision
						trabajos=controlActividadesGrupo.getTrabajosRecibidosONoParaQuien(pagina.getIdAula(),pagina.getIdComision(),idActividadAFiltrar,recibidos,TIPO_TRABAJOS_ENVIAR_Y_RECIBIR.ALGUNAS_ACTIVIDADES_GRUPALES);
						if(recibidos){
							mensaje="No hay actividades recibidas creadas para Algunos grupos de este nivel comisi&oacute;n o del aula. M&aacute;s las actividades creadas para un grupo solo, donde cuyo grupo" +
								" se encuentra en esta comisi&oacute;n o en el aula ";	
						}
						else
							mensaje="No hay actividades <strong>no</strong> recibidas creadas para Algunos grupos de este nivel comisi&oacute;n o del aula. M&aacute;s las actividades creadas para un grupo solo, donde cuyo grupo" +
								" se encuentra en esta comisi&oacute;n o en el aula ";
						// The some-groups listing also covers activities created for a single
						// group.
						mostrarLeyenda=TIPO_TRABAJOS_ENVIAR_Y_RECIBIR.LEYENDA_ALGUNAS_ACTIVIDADES_GRUPALES;	
					}else if(tipoAct.compareTo(TIPO_TRABAJOS_ENVIAR_Y_RECIBIR.ALGUNAS_ACTIVIDADES_INDIVIDUALES)==0)
					{	//actividades individuales creadas para el alumno
						trabajos=controlActividadesGrupo.getTrabajosRecibidosONoParaQuien(pagina.getIdAula(),pagina.getIdComision(),idActividadAFiltrar,recibidos,TIPO_TRABAJOS_ENVIAR_Y_RECIBIR.ALGUNAS_ACTIVIDADES_INDIVIDUALES);	
						if(recibidos){
							mensaje="No hay actividades recibidas creadas para algunos integrantes de alg&uacute;n grupo de esta comisi&oacute;n o del aula.";
						}
					else
						mensaje="No hay actividades <strong>no</strong> recibidas creadas para algunos integrantes de alg&uacute;n grupo de esta comisi&oacute;n o del aula.";
						mostrarLeyenda=TIPO_TRABAJOS_ENVIAR_Y_RECIBIR.LEYENDA_ALGUNAS_ACTIVIDADES_INDIVIDUALES;	
					}
				}
				
				// Only a non-empty result builds the form; otherwise the combo is still shown with
				// the message so the user can pick another activity.
				if (trabajos!=null && !trabajos.isEmpty())
				{	String paginaForward=pagina.getVistaContenido().getPathNombrePagina();
					// The hidden progress div is shown while a grade is being saved.
					html+="<div id=\"progresoGuardarCalificacion\" style=\"display:none;\" class=\"alerta-topAmarillo\" >" +
					"<Label>Guardando Calificaci&oacute;n...</label></div>\n";
					// The form name tells received from not-received listings, and it is passed
					// down so the table code knows which form it belongs to.
					String formName="trabajosRecibidos";
					if(!recibidos) formName="trabajosNoRecibidos";//Solo trabajos no recibidos
					html+="      <form name=\""+formName+"\" id=\""+formName+"\" method=\"post\" action=\""+paginaForward+"\">\n";
					html+="        <h3>"+mostrarTitulo+"</h3>\n";
					// mostrarLeyenda must not be null here; every branch that fills trabajos also
					// assigns it.
					if(mostrarLeyenda.length()>0)
						html+="        <h4>"+mostrarLeyenda+"</h4>\n";
					
					//Determinar si mostro calificacion
					if(recibidos)
						html+=generarHTMLValorCalificacionGeneral(act.getTipoCalificacion(),null,"calif_gral",act,recibidos);
					else
					{	//para los no recibidos solo se muestra una vez vencido el plazo
						// The general grade control appears on the received page, and on the
						// not-received page only once the close date is before now; for example an
						// activity that closed yesterday shows it, one closing tomorrow does not.
						Date hoy= new Date();
						if (act.getPublicacion().getFechaCierre().before(hoy))
						html+=generarHTMLValorCalificacionGeneral(act.getTipoCalificacion(),null,"calif_gral",act,recibidos);
					}
					
					// These hidden fields send the listing type and the recibidos flag back with
					// the form, so the handler can rebuild the same listing.
					html+=TagsHTML.inputHidden(PARAMETROS_PAGINAS.TRABAJOS_RECIBIR_Y_EVALUAR,"",tipoAct);
					html+=TagsHTML.inputHidden("Recibidos","",String.valueOf(recibidos));

					// Hidden fields for the extension dialog start empty; nothing in this method
					// fills them.
					html+=TagsHTML.inputHidden("idNotaProrrogar","","");
					html+=TagsHTML.inputHidden("diaProrrogaAlumno","","");
					// Color legend for the row states: graded, ungraded, in correction, redo and
					// not delivered.
					html+="<ul class=\"leyendaDestacada\"><li class=\"iconoinfo\" style=\"background:"+ESTILOS_CSS.COLOR_VERDE+";\"><label>Corregidos</label></li>\n"+
						  "<li class=\"iconoinfo\" style=\"background:"+ESTILOS_CSS.COLOR_AMARILLO+";\"><label>Sin calificar</label></li>\n"+
						  "<li class=\"iconoinfo\" style=\"background:"+ESTILOS_CSS.COLOR_VIOLETA+";\"><label>En correcci\u00f3n</label></li>\n"+
						  "<li class=\"iconoinfo\" style=\"background:"+ESTILOS_CSS.COLOR_GRIS+";\"><label>Rehacer</label></li>\n"+
						  "<li class=\"iconoinfo\" style=\"background:"+ESTILOS_CSS.COLOR_ROJO+";\"><label>Sin entregar</label></li>\n"+
					"</ul>\n";
					// Builds the table with actualizarVModales true so the devolution and delivery
					// description modals are written, and with no saved notes to highlight.
					html+=generarHTMLTablaTrabajosRecibidos_NoRecibidos(trabajos,recibidos,act,esGrupo,true,formName, new String[0]);
					//Ventana Prorroga
					Timestamp fechaLimite		=  Utils.hoySqlDate24Horas();
					String fecFin		= Utils.getStrSqlDate(fechaLimite)+" "+Utils.getHoraTimestamp(fechaLimite);
					String htmlModal="";
					// The picker script is bound to "diaProrroga", the same id as the date input
					// added below, so the two must keep the same name.
					String	htmlScriptFechaYHora= jQueryUIPlugins.getHTMLScriptFechaYHora("diaProrroga", fechaLimite, null, null);
					// pagProrrogar and divActualizar are empty hidden fields inside the extension
					// modal.
					htmlModal=htmlScriptFechaYHora+TagsHTML.inputHidden("pagProrrogar","","");
					htmlModal+=TagsHTML.inputHidden("divActualizar","","");
					// The modal shows the activity and the person being extended; the person label
					// is the empty span "tipoUsuario".
					htmlModal+=UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "", "", 
							"Actividad:", "actividadProrroga",TagsHTML.inputText("actividadProrroga","","", "", "", "", false, "", true,false),false,false,"");
					htmlModal+=UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "", "", 
							"<span id=\"tipoUsuario\"></span>", "alumnoProrroga",TagsHTML.inputText("alumnoProrroga","","", "", "", "", false, "", true,false),false,false,"");
					htmlModal+=
					UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "", "", 
							"Dia y hora final:", "diaProrroga",TagsHTML.inputTextFecha("diaProrroga","",fecFin,
									false, false, false),true,true,"");
					
					// The Accept button calls enviandoDatosProrroga with the current page path.
					htmlModal+="<center><input type=\"button\" align=\"center\"\tonClick=\"enviandoDatosProrroga('"+pagina.getVistaContenido().getPathNombrePagina()+"')\" name=\"enviarDatosProrroga\" id=\"enviarDatosProrroga\" value=\"Aceptar\" class=\""+ESTILOS_CSS.BOTON_FORMULARIO_ENVIAR+"\" /></center>\n";
					// The extension content is wrapped in the modal with id "datosProrroga" at
					// width 70.
					html+=UtilsGetHtmlResponsivo.getHTMLVentanaModal("datosProrroga",70,"Datos pr&oacute;rroga",htmlModal);
					//Fin ventana de prorroga
					html+="      </form>\n";
				}else
				{	html+=generarHTMLComboActividades(idActividadSelec,esGrupo,false,recibidos);
					// Combo first, then the message explaining why no table was produced.
					html+=	UtilsGetHtmlResponsivo.getHTMLAlertaMensajeInfo("", mensaje);
				}
			}else
			{	html+=	UtilsGetHtmlResponsivo.getHTMLAlertaMensajeInfo("", mensaje);

			}
			
			//]Realiza las siguientes tareas:
		} catch (Exception ee) {
			
			// Any failure is passed to generarExcepcion with this method's name; the html built so
			// far is returned if that call returns.
			Utils.generarExcepcion(ee, getClass().getSimpleName()+".java", "generarHTMLTablaRecibirYEvaluar");
		}
		return html;
	}
	
	
	
	/**
	 * 
	 * <b>Descripcion:</b>
	 * Regenera la tabla de trabajos de una actividad
	 * <b>Entradas:</b>
	 * @param recibidos : boolean true para actividades recibidas o no según la pagina desde donde se invoca
	 * @param esGrupo : boolean true si la actividad es grupal
	 * @param idActividadAFiltrar : String id  de la actividad para buscar
	 * @param idsNotasGuardadas : ids de las notas calificadas por ultima vez
	 * <b>Salidas:</b>
	 * @return
	 * @Throws Exception
	 */

public String generarHTMLActualizarTablaRecibirYEvaluar(boolean recibidos,
		boolean esGrupo,String idActividadAFiltrar, String[] idsNotasGuardadas)
throws Exception
{	String html="";
	// Redraws only the table for an activity after grades are saved; unlike the full page there is
	// no default activity and no surrounding form.
	try {	//Realiza las siguientes tareas:[
		// idActividadAFiltrar must be a numeric id; null or text throws and ends in the catch with
		// an empty result.
		Long idActividadSelec=new Long(idActividadAFiltrar);	
		
		Actividad act=(Actividad)persistencia.getObjectoPorId("persistencia.dominio.Actividad",idActividadSelec);
		Vector trabajos=null;
		String tipoAct= getTipoActividad(act);
		// The choice of query per type mirrors generarHTMLTablaRecibirYEvaluar, so any change to
		// one mapping has to be made in both methods.
		if(esGrupo)
		{		
			if(tipoAct.compareTo(TIPO_TRABAJOS_ENVIAR_Y_RECIBIR.TODAS_ACTIVIDADES_GRUPALES)==0||
			   tipoAct.compareTo(TIPO_TRABAJOS_ENVIAR_Y_RECIBIR.ALGUNAS_ACTIVIDADES_GRUPALES)==0)
			{	trabajos=controlActividades.getTrabajosRecibidosONo(pagina.getIdAula(),
					pagina.getIdComision(),pagina.getIdGrupo(),idActividadAFiltrar,recibidos,TIPO_ACTIVIDAD_EN_GRUPOS.GRUPAL);
			}else if(tipoAct.compareTo(TIPO_TRABAJOS_ENVIAR_Y_RECIBIR.ALGUNAS_ACTIVIDADES_INDIVIDUALES)==0)
			{	trabajos=controlActividades.getTrabajosRecibidosONo(pagina.getIdAula(),
				pagina.getIdComision(),pagina.getIdGrupo(),idActividadAFiltrar,recibidos,TIPO_ACTIVIDAD_EN_GRUPOS.INDIVIDUAL);
			}
		}
		else{
		
			if(tipoAct.compareTo(TIPO_TRABAJOS_ENVIAR_Y_RECIBIR.ACTIVIDADES_ALUMNO)==0)
			{		
				trabajos=controlActividades.getTrabajosRecibidosONo(pagina.getIdAula(),
						pagina.getIdComision(),null,idActividadAFiltrar,recibidos,null);	
			}else if(tipoAct.compareTo(TIPO_TRABAJOS_ENVIAR_Y_RECIBIR.TODAS_ACTIVIDADES_GRUPALES)==0){
				trabajos=controlActividadesGrupo.getTrabajosRecibidosONoParaQuien(pagina.getIdAula(),pagina.getIdComision(),idActividadAFiltrar,recibidos,TIPO_TRABAJOS_ENVIAR_Y_RECIBIR.TODAS_ACTIVIDADES_GRUPALES);	
			}else if(tipoAct.compareTo(TIPO_TRABAJOS_ENVIAR_Y_RECIBIR.ALGUNAS_ACTIVIDADES_GRUPALES)==0)
			{	//se agregan las actividades creadas para algunos grupos de este nivel de la comision
				trabajos=controlActividadesGrupo.getTrabajosRecibidosONoParaQuien(pagina.getIdAula(),pagina.getIdComision(),idActividadAFiltrar,recibidos,TIPO_TRABAJOS_ENVIAR_Y_RECIBIR.ALGUNAS_ACTIVIDADES_GRUPALES);	
			}else if(tipoAct.compareTo(TIPO_TRABAJOS_ENVIAR_Y_RECIBIR.ALGUNAS_ACTIVIDADES_INDIVIDUALES)==0)
			{	//actividades individuales creadas para el alumno
				trabajos=controlActividadesGrupo.getTrabajosRecibidosONoParaQuien(pagina.getIdAula(),pagina.getIdComision(),idActividadAFiltrar,recibidos,TIPO_TRABAJOS_ENVIAR_Y_RECIBIR.ALGUNAS_ACTIVIDADES_INDIVIDUALES);	 
			}
		}
		
		// With no notes the result is an empty string, so the caller receives no table at all.
		if (trabajos!=null && !trabajos.isEmpty())
		{	String formName="trabajosRecibidos";
			if(!recibidos) formName="trabajosNoRecibidos";
			// actualizarVModales is false here, so the modals already on the page are kept, and
			// idsNotasGuardadas lets the rows highlight the notes just graded.
			html+=generarHTMLTablaTrabajosRecibidos_NoRecibidos(trabajos,recibidos,act,esGrupo,false,formName, idsNotasGuardadas);
		}
		//]Realiza las siguientes tareas:
	} catch (Exception ee) {
		
		Utils.generarExcepcion(ee, getClass().getSimpleName()+".java", "generarHTMLActualizarTablaRecibirYEvaluar");
	}
	// Returns just the table fragment, or an empty string.
	return html;
}
	/**
	 * <b>Descripcion:</b>
	 * genera toda la tabla html para una actividad completa
	 * <b>Entradas:</b>
	 * @param notas  : vector de notas resultado de la busqueda
	 * @param recibidos : boolean true para actividades recibidas o no según la pagina desde donde se invoca
	 * @param actividad : actividad a mostrar en la tabla
	 * @param esGrupo : true si es una actividad grupal
	 * <b>Salidas:</b>
	 * formName : nombre del formulario
	 * @return
	 * @throws Exception
	 */
	public String generarHTMLTablaTrabajosRecibidos_NoRecibidos(Vector notas,boolean recibidos,Actividad actividad,boolean esGrupo,boolean actualizarVModales,
			String formName, String[] idsNotasGuardadas)throws Exception
	{	String html="";
		// Writes the combo, counts, table script with buttons, header and rows for one activity
		// inside the div "tablaRecibirYEvaluar".
		try {	//Realiza las siguientes tareas:[
			// The inherited valorCalificacionSinCalificar is refreshed from controlActividades
			// before any row is built.
			valorCalificacionSinCalificar=controlActividades.getValorCalificacionFinCalificar();
			Date hoy= new Date();
			// Grade columns exist for received works, and for missing works only after the
			// activity's close date has passed.
			boolean mostrarCalif=false;
			if(recibidos)
				mostrarCalif=true;
			else{
				if (actividad.getPublicacion().getFechaCierre().before(hoy))
					mostrarCalif=true;
			}
			String tipoAct= getTipoActividad(actividad);
			
			
			// The row controls name "tablaRecibirYEvaluar" as the element to refresh after a grade
			// change, so this div id must stay the same.
			html+=" <div id=\"tablaRecibirYEvaluar\">\n";
			
			// The combo marks the current activity as selected and also appends the activity info
			// block.
			html+=generarHTMLComboActividades(actividad.getId(),esGrupo,true,recibidos);
			
			// Counts are shown only on the received page; group grades are used only in the group
			// view for the two group types.
			if(recibidos){
				boolean calcGrupal= false;
				if (esGrupo &&
						(tipoAct.compareTo(TIPO_TRABAJOS_ENVIAR_Y_RECIBIR.TODAS_ACTIVIDADES_GRUPALES)==0||
				   	   	tipoAct.compareTo(TIPO_TRABAJOS_ENVIAR_Y_RECIBIR.ALGUNAS_ACTIVIDADES_GRUPALES)==0))
					calcGrupal = true;
				
				html+=getHTMLCantActividades(actividad.getTipoActividad(),notas,calcGrupal,false);
			}

		
			
			String[] columnas=new String[0];
			// The "Enviar mails" button reads the idObj of each selected row, finds the hidden
			// input "oculto" plus that id, joins the found values with ", " into "toGmail" and
			// opens the mail dialog.
			String botonMails="    {text: 'Enviar mails',\n";
			botonMails+="        action: function () {\n";
			botonMails+="          var count = table.rows( { selected: true } ).count();\n";
			botonMails+="           if(count==0){\n";
			botonMails+="             alert('Debe seleccionar uno o mas registros para enviar un mail');\n";
			botonMails+="           }else{\n";
			botonMails+="             var data = table.rows( { selected: true } ).data().pluck( 'idObj' ).toArray();\n";
			botonMails+="             var i=0;\n";
			botonMails+="  \t\t\t  var destinos=\"\";\n";
			botonMails+="             for(i=0;i<data.length;i++){\n";
			botonMails+=" \t \t\t\tvar auxMailPersona = document.getElementById(\"oculto\"+data[i]);\n";
			botonMails+=" \t\t\t\tif(auxMailPersona!=null)\n";
			botonMails+=" \t\t\t\t\tdestinos += auxMailPersona.value+((i<data.length-1)?\", \":\"\");\n";
			botonMails+="             }\n";
			
			botonMails+=" \t\t\t  document.getElementById(\"toGmail\").value = destinos;\n";
			botonMails+="    \t\t  mostrarCantidadCorreos();\n";
			botonMails+="   \t\t  $('#dialogoMail').modal('show');\n";
			botonMails+="           }\n";
			
			botonMails+="        }\n";
			botonMails+="    },\n";
			String otrosBotones="";
			// The received page adds a download button that calls ajax_metodo_generico.jsp with
			// the COMPRIMIR action and the classroom, commission, person and activity ids.
			if(recibidos){
				String paginaForwardComprimir=pagina.getPathPaginas()+"ajax_metodo_generico.jsp?";
				paginaForwardComprimir+="ajaxInvocadoPor"+"=Actividades&";
				paginaForwardComprimir+="ajaxAccion"+"=DescargarActividades";
				paginaForwardComprimir= UtilsGenerarHtml.agregarParametroUrl(paginaForwardComprimir, "idAula", pagina.getIdAula());
				paginaForwardComprimir= UtilsGenerarHtml.agregarParametroUrl(paginaForwardComprimir, PARAMETROS_PAGINAS.ID_COMISION, pagina.getIdComision());
				paginaForwardComprimir= UtilsGenerarHtml.agregarParametroUrl(paginaForwardComprimir, "idPersona", pagina.getIdPersona());
				paginaForwardComprimir= UtilsGenerarHtml.agregarParametroUrl(paginaForwardComprimir, "Accion", ACCIONES_A_REALIZAR.COMPRIMIR);
				paginaForwardComprimir= UtilsGenerarHtml.agregarParametroUrl(paginaForwardComprimir, "idActividad", actividad.getId());
				// todasDesc=false asks for the selected notes only; each selected row adds
				// "&idNotaDesc=" plus its id to the URL inside the button script.
				paginaForwardComprimir= UtilsGenerarHtml.agregarParametroUrl(paginaForwardComprimir, "todasDesc", "false");
			 	otrosBotones+=botonMails;
				otrosBotones+="    {text: 'Descargar trabajos',\n";
				otrosBotones+="        action: function () {\n";
				otrosBotones+="          var count = table.rows( { selected: true } ).count();\n";
				otrosBotones+="           if(count==0){\n";
				otrosBotones+="             alert('Debe seleccionar uno o mas registros para descargar');\n";
				otrosBotones+="           }else{\n";
				otrosBotones+="             var data = table.rows( { selected: true } ).data().pluck( 'idObj' ).toArray();\n";
				otrosBotones+="             var i=0;\n";
				// The button script shows the "paradescargarporajax" div, loads the response into
				// it and passes the trimmed text to mostrarAdvertenciaAjax.
				otrosBotones+="             var paginaForward='"+paginaForwardComprimir+"';\n";
				otrosBotones+="             for(i=0;i<data.length;i++){\n";
				otrosBotones+="\t\t\t   paginaForward+= \"&idNotaDesc=\"+data[i];\n";
				otrosBotones+="             }\n";
				otrosBotones+="\t\t\t var etiquetaDelAjax = document.getElementById(\"paradescargarporajax\");\n";
				otrosBotones+="\t\t\t etiquetaDelAjax.style.display = '';\n";
				otrosBotones+="\t\t\t $('#paradescargarporajax').load(paginaForward,function(responseText, textStatus, req) {\n";
				otrosBotones+="   \t\t\t\tmostrarAdvertenciaAjax(responseText.trim(),\"paradescargarporajax\",\"\");\n";

				otrosBotones+="\t\t\t });\n";
				otrosBotones+="           }\n";
				otrosBotones+="        }\n";
				otrosBotones+="    },\n";

			}else{
				// The not-received page gets only the mail button, since there are no files to
				// download.
				otrosBotones+=botonMails;

			}
				
			// The "Calificar" button resets the general grade controls, stores "&ids_notas="
			// followed by each selected id in idsNotasCalificar and opens the "calificacionMasiva"
			// modal; rows 4 and 5 give "&ids_notas=4&ids_notas=5".
			otrosBotones+="    {text: 'Calificar',\n";
			otrosBotones+="        action: function () {\n";
			otrosBotones+="          var count = table.rows( { selected: true } ).count();\n";
			otrosBotones+="           if(count==0){\n";
			otrosBotones+="             alert('Debe seleccionar uno o mas registros para calificar');\n";
			otrosBotones+="           }else{\n";
			otrosBotones+="  document.getElementById(\"calif_gral_estado\").selectedIndex = '0';\n";
			otrosBotones+="  if(document.getElementById(\"calif_gral_calif\")!=null) document.getElementById(\"calif_gral_calif\").selectedIndex = '0';\n";
			otrosBotones+="  if(document.getElementById(\"calif_gral_CA\")!=null) document.getElementById(\"calif_gral_CA\").value = '';\n";
			otrosBotones+="             var data = table.rows( { selected: true } ).data().pluck( 'idObj' ).toArray();\n";
			otrosBotones+="             var i=0;\n";
			otrosBotones+="             var pagIDS=\"\";\n";
			otrosBotones+="             for(i=0;i<data.length;i++){\n";
			otrosBotones+="              \t pagIDS = pagIDS+\"&ids_notas=\"+data[i];\n";
			otrosBotones+="             }\n";
			otrosBotones+="             document.getElementById('idsNotasCalificar').value=pagIDS;\n";
			otrosBotones+="           $('#calificacionMasiva').modal('show');  \n";
			otrosBotones+="           }\n";
			otrosBotones+="        }\n";
			otrosBotones+="    },\n";
			// Every type other than the two group types counts as individual here, which adds the
			// DNI column.
			boolean actInd= (tipoAct.compareTo(TIPO_TRABAJOS_ENVIAR_Y_RECIBIR.TODAS_ACTIVIDADES_GRUPALES)!=0 &&
					 	   tipoAct.compareTo(TIPO_TRABAJOS_ENVIAR_Y_RECIBIR.ALGUNAS_ACTIVIDADES_GRUPALES)!=0);
			// cantDatos counts the visible columns without idObj. Received, individual, graded:
			// 3+1+3 = 7 (De, DNI, Fecha entrega, Trabajo, Dev., Estado, Calificación). Not
			// received, group, before close: 2 (De, Plazo).
			int cantDatos=2;
			// nroOrden is the date column's index in the HTML table, where idObj is 0 and De is 1;
			// the DNI column pushes the date column from 2 to 3.
			int nroOrden=2;//columna de fecha usada para ordenar
			if(recibidos)
				cantDatos=3;//1 columna mas de lo necesario para no recibidos
			if(actInd){
				cantDatos=cantDatos+1;
				nroOrden=3;
			}
			if(mostrarCalif)
				cantDatos=cantDatos+3;//3 columnas mas de lo necesario 
			columnas=new String[cantDatos];
			columnas[0]="De";
			// posSig is the next free slot; columns are filled in the same order as the header
			// cells below, which must stay in step.
			int posSig=1;
			if(actInd)
			{	columnas[posSig]="DNI";
				posSig++;
			}
			if(recibidos)
			{	columnas[posSig]="Fecha entrega";
				posSig++;
				columnas[posSig]="Trabajo";
				posSig++;
			}else
			{	columnas[posSig]="Plazo";
				posSig++;
			}
			
			
			if(mostrarCalif)
			{	columnas[posSig]="Dev."; //Adjunto para guardar o modificar el enlace
				posSig++;
				columnas[posSig]="Estado";
				posSig++;
				columnas[posSig]="Calificaci&oacute;n";
			}
			// The date column is sorted with the "date-euro" type.
			String ordenTipo=" { \"type\": \"date-euro\", targets: "+nroOrden+" }" ;//order by
		
			// The table script is given the table id "example2", the column names, the ordering
			// rule and the extra buttons built above.
			html+=jQueryUIPluginsTablas.getHTMLScriptTabla("example2",true,true,true,columnas,1,
					ordenTipo,true,false,false,pagina.getPathRaiz(),true,true,true,true,true,false,false,"", 
					false, "", true, otrosBotones);
			// The hidden "idAct_" plus the activity id holds the description; the row change
			// handlers receive that input's id.
			html+= TagsHTML.inputHidden("idAct_"+actividad.getId(),"",actividad.getDescripcion());
			html+=pagina.getLogoEncabezadoImprimir();
			html+="       <table id=\"example2\" class='"+ESTILOS_CSS.TABLAS+"' cellspacing='0' width='100%' >\n";
			html+="       <thead>\n";
			html+="       <tr>\n";
			// The first column holds each row's id under the name idObj, which the mail, download
			// and grading buttons pluck from the selected rows.
			html+="         <th >idObj</th>\n";
			html+="         <th >De</th>\n";

			if(actInd)
				html+="         <th >DNI</th>\n";
			if(recibidos){
				html+="         <th style=\"width: 170px;\" >Fecha entrega</th>\n";
				html+="         <th style=\"width: 170px;\" >Trabajo</th>\n";
			}
			else
				html+="         <th >Plazo</th>\n";
			
			if(mostrarCalif)
			{	html+="         <th >Dev.</th>\n";
				html+="         <th >Estado</th>\n";
				html+="         <th >Calificaci&oacute;n</th>\n";
			}
			html+="       </tr>\n";
			html+="       </thead>\n";
			html+="        <tbody>\n";
			// Both result vectors start empty so only the branch that ran adds its hidden inputs
			// after the table.
			Vector resultadoI= new Vector();
			Vector resultadoG= new Vector();
			if(tipoAct.compareTo(TIPO_TRABAJOS_ENVIAR_Y_RECIBIR.TODAS_ACTIVIDADES_GRUPALES)==0||
			   tipoAct.compareTo(TIPO_TRABAJOS_ENVIAR_Y_RECIBIR.ALGUNAS_ACTIVIDADES_GRUPALES)==0)
			{	HelperActividadesGrupos helperActividadesGrupos = new HelperActividadesGrupos(pagina);
				resultadoG=getHTMLContenidoTrabajosGrupales(helperActividadesGrupos,notas,recibidos,tipoAct,actividad.getId(),mostrarCalif);
				html+=resultadoG.elementAt(0);
				helperActividadesGrupos.commit();
			}else
			{	resultadoI=getHTMLContenidoTrabajosIndividuales(notas,recibidos,esGrupo,tipoAct,actividad.getId(),mostrarCalif,idsNotasGuardadas);
				html+=resultadoI.elementAt(0);
			}
			html+="        </tbody>\n";
			html+="     </table>\n";
			
			// Element 1 of each row result holds hidden inputs, written after the table closes.
			if(resultadoI.size()>0)
				html+=resultadoI.elementAt(1);
			if(resultadoG.size()>0)
				html+=resultadoG.elementAt(1);
			// The devolution and delivery description modals are written only when
			// actualizarVModales is true.
			if(actualizarVModales)
			{	html+=getHTMLVentanaModalDevolucion();
				html+=getHTMLVentanaModalDescripcionEntregaActividad();
			}
			html+="     </div>\n";
			
			//]Realiza las siguientes tareas:
		} catch (Exception ee) {
			
			Utils.generarExcepcion(ee, getClass().getSimpleName()+".java", "generarHTMLTablaTrabajosRecibidos_NoRecibidos");
		}
		// Returns the table block, or whatever was built before a failure.
		return html;
	}
	
	/**
	 * <b>Descripcion:</b>
	 * Genera el código html para mostrar las notas hechas individuales
	 * <b>Entradas:</b>
	 * @param notas : vector de notas resultado de la busqueda
	 * @param recibidos : boolean true para actividades recibidas o no según la pagina desde donde se invoca
	 * @param esGrupo : true si la actividad es del grupo y no individual
	 * @param queTrabajosEstamosViendo : tipo de actividad individual
	 * @param idActividad : id de la actividad individual
	 * @return Vector con las filas html de la tabla y los campos ocultos con los mails y nombres
	 * @throws Exception
	 */
	private Vector getHTMLContenidoTrabajosIndividuales(Vector notas,boolean recibidos,
			   boolean esGrupo, String queTrabajosEstamosViendo,Long idActividad,boolean mostrarCalificacion, String[] idsNotasGuardadas)
	throws Exception{
		// Builds one table row per note plus hidden inputs; returns a vector whose element 0 is
		// the row HTML and element 1 the hidden inputs.
		String html="";	
		String mailsOcultos ="";
		try{//Realiza las siguientes tareas:[
			// idsNotas collects the note ids in row order and is stored in the session as
			// "ids_notas" after the loop.
			Vector idsNotas = new Vector();
			for (int i=0;i<notas.size();i++)
			{	Nota nota=(Nota) notas.elementAt(i);
			
			idsNotas.add(nota.getId());
			//obtiene el mail de cada persona
			String mailPersona=EnviarMailGmail.obtenerMailPersona(nota.getPersona());
			// The hidden "oculto" plus the note id holds the person's mail, which the "Enviar
			// mails" button reads.
			mailsOcultos +=	TagsHTML.inputHidden("oculto"+nota.getId(), "", mailPersona);
			// The row's CSS class comes from classSegunTipoNota applied to the individual grade.
			html+="      <tr class=\""+classSegunTipoNota(nota,nota.getCalificacionIndividual())+"\">\n";
			html+="<td>"+nota.getId()+"</td>\n";
			String titlePers=nota.getPersona().getNombreYApellido();
			// For activities aimed at some group members the tooltip adds the group name, looked
			// up through the activity's classroom id; any lookup failure shows "-".
			if (queTrabajosEstamosViendo!=null && 
				queTrabajosEstamosViendo.compareTo(TIPO_TRABAJOS_ENVIAR_Y_RECIBIR.ALGUNAS_ACTIVIDADES_INDIVIDUALES)==0)
			{	String nombreGrupo="";
				ControlGrupo controlGrupo = new ControlGrupo(persistencia);
				try{
					Grupo grupo=controlGrupo.getGrupo(nota.getActividad().getAula().getId());
					nombreGrupo=grupo.getNombre();
				}catch(Exception e){
					nombreGrupo="-";
				}
				titlePers+="\nGrupo: "+nombreGrupo+"\n";
			}
			// The visible name is cut to 35 characters, while the tooltip keeps the full name.
			String nombreAl = ManejoString.reduceNombre(nota.getPersona().getNombreYApellido(), 35);
			// Each saved id is parsed with new Long and compared with this note; the first match
			// wraps the name in a highlighted popover and stops the search.
			if(idsNotasGuardadas !=null){
				//si la nota es de las ultimas que se modificaron, se resalta con una ventana popover
				boolean busc=true;
				for(int m=0; m<idsNotasGuardadas.length && busc; m++){
					Long idNotaGuardada = new Long(idsNotasGuardadas[m]);
					if(idNotaGuardada.equals(nota.getId())){
						nombreAl=UtilsGetHtmlResponsivo.getHTMLPopoverTextoInformacionDestacado(nota.getId(), nombreAl, "","\u00daltima calificaci\u00f3n asignada");
						busc=false;
					}
				}
			}
			html+="                <td title=\""+ titlePers+"\" >"+nombreAl;
			// The mail icon appears only when the person has a non-empty mail.
			if (mailPersona.compareTo("")!=0)
			{	html+=UtilsGetHtmlResponsivo.getHTMLIconoEnvioMailModal(mailPersona);
			}
			html+="</td>\n";
			// The DNI cell is always written; this builder runs only for non-group types, where
			// the header also has a DNI column.
			html+="<td>"+nota.getPersona().getNumeroDoc()+"</td>\n";
			Actividad actividad=nota.getActividad();
			// Received rows show the delivery time and file links; missing works show the deadline
			// and, if set, the extended date.
			if (recibidos)
			{	String enlaceArchivos=enlacesActividadEntregada(nota,true,false);
				html+="       <td >"+Utils.getStrSqlDate(nota.getFecha())+" "+
					   Utils.getHoraTimestamp(nota.getFecha())+"</td>";
				html+="       <td >"+enlaceArchivos+"</td>";
			}else
			{	html+="       <td nowrap=\"nowrap\">"+Utils.getStrSqlDate(nota.getActividad().getPublicacion().getFechaCierre())+" "+
					   Utils.getHoraTimestamp(nota.getActividad().getPublicacion().getFechaCierre());
				if(nota.getFechaProrroga()!=null)
				{	html+="<br/>Extendida: "+
					  Utils.getStrSqlDate(nota.getFechaProrroga())+" "+
					  Utils.getHoraTimestamp(nota.getFechaProrroga());
				}
				html+="       </td>\n";
			}
			
			// Grade changes post to the ContenidoActualizarCalificacion page with the marker
			// idGuardandoCalificacionActividad=RecibirYEvaluar.
			ContenidoActualizarCalificacion actCalificacion =new ContenidoActualizarCalificacion(pagina);
			String  pathActualizarCalif=actCalificacion.getPathNombrePagina()+"&"+"idGuardandoCalificacionActividad=RecibirYEvaluar";
		
			// Spaces in the listing type become "+" before it is added to the URL, so a type like
			// "A B" is sent as "A+B".
			String tipoActividad=queTrabajosEstamosViendo.replaceAll(" ", "+");
			String pathPaginaRecibirYEvaluarCompleta=UtilsGenerarHtml.agregarParametroUrl(pathActualizarCalif,PARAMETROS_PAGINAS.TRABAJOS_RECIBIR_Y_EVALUAR,tipoActividad);
			pathPaginaRecibirYEvaluarCompleta=UtilsGenerarHtml.agregarParametroUrl(pathPaginaRecibirYEvaluarCompleta,"idNota",nota.getId());
			pathPaginaRecibirYEvaluarCompleta=UtilsGenerarHtml.agregarParametroUrl(pathPaginaRecibirYEvaluarCompleta,"Accion",ACCIONES_A_REALIZAR.ACTUALIZAR_NOTAS);
			// On group pages the group/individual flag is forwarded, defaulting here to INDIVIDUAL
			// rather than GRUPAL.
			if (pagina instanceof PaginaGrupo)
			{	String queTrabajoGrpalOIndividual=pagina.getParameter(PARAMETROS_PAGINAS.TRABAJOS_RECIBIR_Y_EVALUAR_GRUPAL);
				if(queTrabajoGrpalOIndividual==null) queTrabajoGrpalOIndividual=TIPO_ACTIVIDAD_EN_GRUPOS.INDIVIDUAL;
			
				pathPaginaRecibirYEvaluarCompleta=UtilsGenerarHtml.agregarParametroUrl(pathPaginaRecibirYEvaluarCompleta,
						PARAMETROS_PAGINAS.TRABAJOS_RECIBIR_Y_EVALUAR_GRUPAL,queTrabajoGrpalOIndividual);
			}
			// The activity id and the recibidos flag are added so the refreshed table shows the
			// same listing.
			pathPaginaRecibirYEvaluarCompleta=UtilsGenerarHtml.agregarParametroUrl(pathPaginaRecibirYEvaluarCompleta,"idActividad",idActividad);
			pathPaginaRecibirYEvaluarCompleta=UtilsGenerarHtml.agregarParametroUrl(pathPaginaRecibirYEvaluarCompleta,"Recibidos",String.valueOf(recibidos));
			//path para el estado
			String pathPaginaRecibirYEvaluarEst=UtilsGenerarHtml.agregarParametroUrl(pathPaginaRecibirYEvaluarCompleta,PARAMETROS_PAGINAS.TIPO_CALIF_GUARDAR, "Estado");
			//pathActualizarCalificacion para el combo de calificaciones
			String pathActualizarCalificacion=UtilsGenerarHtml.agregarParametroUrl(pathPaginaRecibirYEvaluarCompleta,PARAMETROS_PAGINAS.TIPO_CALIF_GUARDAR, "Calificacion");
			// The state path ends with "idValorNota=" so an id appended to it completes that
			// parameter.
			pathPaginaRecibirYEvaluarEst=UtilsGenerarHtml.agregarParametroUrl(pathPaginaRecibirYEvaluarEst,"idValorNota","");
			String idPersona= nota.getPersona().getId().toString();
			// The hidden "idPers_" plus the person id holds the full name, which the state change
			// handler receives by id.
			mailsOcultos +=	TagsHTML.inputHidden("idPers_"+idPersona, "", nota.getPersona().getNombreYApellido());
			// The state combo handler gets the state path, the combo, the kind "Alumno", the
			// person and activity input ids, the note id and the div to refresh.
			String onchangeEst="MM_jumpMenuURL_Rehacer('"+pathPaginaRecibirYEvaluarEst+"',this,'Alumno','idPers_"+
			idPersona+"','idAct_"+idActividad+"',"+nota.getId()+",'tablaRecibirYEvaluar')";
			// Grade cells are shown on the received page, or for a missing work once its effective
			// deadline passed: the extension date when set, otherwise the close date. A note
			// closed yesterday but extended to tomorrow shows three empty cells.
			boolean mostrar=false;
			if(recibidos) mostrar=true;
			else
			{	Date hoy= new Date();
				Actividad act=nota.getActividad();
				if(nota.getFechaProrroga()!=null)
				{	if (nota.getFechaProrroga().before(hoy))
						mostrar=true;
				}else
				{	if (act.getPublicacion().getFechaCierre().before(hoy))
					mostrar=true;
				}
			}
			// The redo state id is appended to the state path, giving the URL that sets a note to
			// redo.
			String idRehacer = "";
			idRehacer=controlActividades.obtenerIdEstadoCalificacionRehacer().toString();
			String pathProrrogarRehacer= pathPaginaRecibirYEvaluarEst+idRehacer;
			// determinarFechayFormato takes that redo path, the note and its individual grade to
			// produce the extension text passed to the grade cells.
			String fechaProrroga=determinarFechayFormato(pathProrrogarRehacer,nota, nota.getCalificacionIndividual());
			
			// Without grade columns the row ends after the date or file cells; with them,
			// ungraded-yet rows get three empty cells.
			if (mostrarCalificacion&&mostrar) //muestra calificacion
				{	html+="        <td>\n";
					// The add-devolution popup receives the person, activity and note ids.
					ContenidoAdjuntarDevolucion contenidoAdjuntarDevolucion = new ContenidoAdjuntarDevolucion(pagina);
					String paginaPopupAdjuntar=contenidoAdjuntarDevolucion.getPathNombrePagina();
					paginaPopupAdjuntar=UtilsGenerarHtml.agregarParametroUrl(paginaPopupAdjuntar,"idPersona",nota.getPersona().getId());
					paginaPopupAdjuntar=UtilsGenerarHtml.agregarParametroUrl(paginaPopupAdjuntar,"idActividad",actividad.getId());
					paginaPopupAdjuntar=UtilsGenerarHtml.agregarParametroUrl(paginaPopupAdjuntar,"idNota",nota.getId());
					String displayModificarEliminarDevolucion="";
					String displayAdjuntarDevolucion="";
					// A devolution exists when the individual grade has either a file or a text;
					// the two divs below then show the edit controls and hide the add link, or the
					// reverse.
					if(nota!=null && nota.getCalificacionIndividual()!=null &&
							(nota.getCalificacionIndividual().getArchivoDevolucion()!=null || 
									nota.getCalificacionIndividual().getDevolucionTexto()!=null))
					{	displayModificarEliminarDevolucion="style=\"display:block\"";
						displayAdjuntarDevolucion="style=\"display:none\"";
					}
					else
					{	displayModificarEliminarDevolucion="style=\"display:none\"";
						displayAdjuntarDevolucion="style=\"display:block\"";
						
					}
					//devolucion
					html+="<div id=\""+nota.getId()+"-personaDevolucionModificarEliminar\" "+displayModificarEliminarDevolucion+">";
					html+=generarHTMLDevolucionEditar(nota,"RecibirYEvaluarIndividual");
					html+="</div>\n";
					html+="<div id=\""+nota.getId()+"-personaDevolucionAdjuntar\" "+displayAdjuntarDevolucion+">";
					html+=UtilsGetHtmlResponsivo.getHTMLArchivoDevolucionSin();
					// The add link loads the popup page into "DatosModal_DevolucionAgregar" and
					// opens "ventanaModalDevolucionAgregar".
					String jsAgregar="cargarContenidoYAbrirModal('DatosModal_DevolucionAgregar','"+paginaPopupAdjuntar+"','ventanaModalDevolucionAgregar')";
					html+="   <a href=\"javascript:;\""+" title=\"Adjuntar una devoluci&oacute;n\">"+
					TagsHTML.icon(ICONO_FA.ESPACIO+ICONO_FA.AGREGAR,1,jsAgregar,"Adjuntar devoluci&oacute;n", "")+
					"</a>\n";	
					
					html+="</div>\n";			
					html+="        </td>\n";
					
					// The state and grade cells come from generarHTMLValorCalificacion; a missing
					// individual grade passes nulls, and the note id is the row key.
					html+=generarHTMLValorCalificacion(actividad.getTipoCalificacion(),
										nota!=null && nota.getCalificacionIndividual()!=null?nota.getCalificacionIndividual().getEstadoCalificacion():null,
										nota!=null && nota.getCalificacionIndividual()!=null?nota.getCalificacionIndividual().getValorCalificacion():null,
										nota!=null && nota.getCalificacionIndividual()!=null?nota.getCalificacionIndividual().getNota():null,
									   nota.getId().toString(),onchangeEst,recibidos,idActividad.toString(),
									   fechaProrroga,pathActualizarCalificacion,"tablaRecibirYEvaluar");
				}
			else
				{if (mostrarCalificacion&&!mostrar) //celdas vacias para las columnas de calificacion
					html+="<td></td><td></td><td></td>";
				}
			html+="      </tr>\n";
		}//for
		// The session keeps the list of ids for the rows just built, overwriting any earlier list.
		pagina.getSession().setAttribute("ids_notas", idsNotas);
			
		//]Realiza las siguientes tareas:
	} catch (Exception ee) {
	
		Utils.generarExcepcion(ee, getClass().getSimpleName()+".java", "getHTMLContenidoTrabajosIndividuales");
	}
	// The result vector is built after the catch, so a failure still yields the rows and hidden
	// inputs built so far.
	Vector resultado=new Vector();
	resultado.add(html);
	resultado.add(mailsOcultos);
	return resultado;
}

/**<b>Descripcion:</b>
	 * Genera el código html para mostrar las notas hechas por un grupo y los estados de las notas
	 * <b>Entradas:</b>
	 * @param helperActividadesGrupos : helper para generar las devoluciones grupales
	 * @param notas : vector de notas resultado de la busqueda
	 * @param recibidos : boolean true para actividades recibidas o no según la pagina desde donde se invoca
	 * @param queTrabajosEstamosViendo : tipo de actividad grupal 
	 * @param idActividad : id de la actividad grupal
	 * <b>Salidas:</b>
	 * @return Vector con las filas html de la tabla y los campos ocultos
	 * @throws Exception
	 */
	private Vector getHTMLContenidoTrabajosGrupales(HelperActividadesGrupos helperActividadesGrupos,Vector notas,boolean recibidos,
	   String queTrabajosEstamosViendo,Long idActividad,boolean mostrarCalificacion)
	throws Exception{
		// Builds one row per group note, naming the group, linking to its page and listing the
		// mails of its members.
		ControlGrupo controlGrupo = new ControlGrupo(persistencia);
		String html="";
		String mailsOcultos="";
		try{//Realiza las siguientes tareas:[
			String pathPaginaRecibirYEvaluar="";
			Vector idsNotas= new Vector();
			for (int i=0;i<notas.size();i++)
			{	pathPaginaRecibirYEvaluar=pagina.getVistaContenido().getPathNombrePagina();
				Nota nota=(Nota) notas.elementAt(i);
				Grupo grupo=null;
				
				// The group for a note is the responsible group of the activity's group
				// assignments, or the group of the activity's classroom when there are none;
				// without a type, the page's group is used.
				if(queTrabajosEstamosViendo!=null)
				{	
					if(nota.getActividad().getActividadesGrupales()!=null && 
							nota.getActividad().getActividadesGrupales().isEmpty()==false)
						grupo=controlGrupo.getGrupoResponsableActividadGrupalDeLaNota(
								nota, pagina.getIdAula(),pagina.getIdComision());
					else//si es una actividad creada en el aula
						grupo=controlGrupo.getGrupo(nota.getActividad().getAula().getId());
				}
				if(grupo==null)
					grupo=controlGrupo.getGrupo(pagina.getIdGrupo());
				html+="      <tr class=\""+classSegunTipoNota(nota,nota.getCalificacionGrupal())+"\">\n";
				html+="<td>"+nota.getId()+"</td>\n";
				// Hidden inputs keep the group and activity id for each note.
				mailsOcultos +=	TagsHTML.inputHidden("ocultoGrupo"+nota.getId(), "", grupo.getId().toString());
				mailsOcultos +=	TagsHTML.inputHidden("ocultoActividad"+nota.getId(), "", idActividad.toString());
				// The group cell is written only when a type is given; the table code passes the
				// type it matched, so it is set on that path.
				if(queTrabajosEstamosViendo!=null)
				{	String nombreGrupo="";
					if(grupo!=null)
						nombreGrupo=grupo.getNombre();
					else
						nombreGrupo="-";
					String titleGrupo=nombreGrupo;
					// For some-groups activities the tooltip adds who the activity was for:
					// "Grupo" when paraQuien says so, otherwise "Solo un grupo".
					if (queTrabajosEstamosViendo!=null && 
						queTrabajosEstamosViendo.compareTo(TIPO_TRABAJOS_ENVIAR_Y_RECIBIR.ALGUNAS_ACTIVIDADES_GRUPALES)==0)
					{	//En caso de actividad creada para algun grupo pone mas info al tutor
						String paraQuien="Solo un grupo";
						if (nota.getActividad().getParaQuien()!=null && 
								nota.getActividad().getParaQuien().compareTo("Grupo")==0)
							paraQuien= nota.getActividad().getParaQuien();
						titleGrupo+="\n"+"\u00bfPara Quien?: "+paraQuien+"\n";	
					}
					// The INTERCOMISION session attribute is cast to Boolean and unboxed, so it
					// must be present; when true the group link goes under "comision/grupo/".
					boolean intercomision =(Boolean) pagina.getSession().getAttribute(PARAMETROS_PAGINAS.INTERCOMISION);
					String paginaForward="grupo/";
					if(intercomision)
						paginaForward="comision/grupo/";
	  				String parametros="";
		   	 		// The group link carries the classroom, organization, access record and
		   	 		// commission, plus REFRESH set to the current time in milliseconds so each
		   	 		// render yields a new URL.
		   	 		parametros="idAula"+"="+pagina.getIdAula()+"&";
		   	 		parametros+="idOrganizacion"+"="+((PaginaCurso)pagina).getIdOrganizacion()+"&";
		   	 		parametros+="registrarAcceso"+"="+RECURSOS.INICIO+"&";
		   	 		parametros+="REFRESH"+"="+new Long(new Date().getTime());
		   	 		if(pagina.getIdComision()!=null)
		   	 			parametros+="&"+PARAMETROS_PAGINAS.ID_COMISION+"="+pagina.getIdComision();
		   	 		parametros+="&"+PARAMETROS_PAGINAS.ID_GRUPO+"="+grupo.getId();
					html+="         <td title=\""+titleGrupo+"\" ><a href=\""+paginaForward+"index.jsp?"+parametros+"\">"+ ManejoString.reduceNombre(nombreGrupo, 35)+"</a>";
					String mailsGrupo="";
					ControlAula controlAula = new ControlAula(persistencia);
					// Mails of every member note of this group for the activity are joined with ",
					// " into the hidden "oculto" input that the mail button reads.
					Vector notasGr=controlActividadesGrupo.getNotasDeUnaActividadDeUnGrupo(grupo.getId(), nota.getActividad().getId(), null);
					for(int j=0; j<notasGr.size();j++){
						Nota notai=(Nota)notasGr.elementAt(j);
						String mailPersona=EnviarMailGmail.obtenerMailPersona(notai.getPersona());
						if (mailPersona.compareTo("")!=0)
							mailsGrupo +=mailPersona+ (j<notasGr.size()-1?", ":"");
					}
					html+=		TagsHTML.inputHidden("oculto"+nota.getId(), "", mailsGrupo);
					if (mailsGrupo!=null && mailsGrupo.compareTo("")!=0)
						html+=UtilsGetHtmlResponsivo.getHTMLIconoEnvioMailModal(mailsGrupo);
					
					html+="</td>\n";
				}
				if (recibidos)
				{	String quienEntrego="";
					// The file cell's tooltip names the member who delivered the work, when the
					// note records one.
					if (nota.getPersonaRealizoEntrega()!=null)
					 	quienEntrego="Entregado por: "+nota.getPersonaRealizoEntrega().getNombreYApellido();
					String enlaceArchivos=enlacesActividadEntregada(nota,true,false);
					html+="       <td >"+Utils.getStrSqlDate(nota.getFecha())+" "+
						   Utils.getHoraTimestamp(nota.getFecha())+"</td>";
					html+="       <td  title=\""+quienEntrego+"\" >"
					+enlaceArchivos+"</td>";
				}else
				{	
					html+="         <td nowrap=\"nowrap\">"+Utils.getStrSqlDate(nota.getActividad().getPublicacion().getFechaCierre())+" "+
						Utils.getHoraTimestamp(nota.getActividad().getPublicacion().getFechaCierre());
					if(nota.getFechaProrroga()!=null)
					{	html+="<br/>Extendida: "+
						  Utils.getStrSqlDate(nota.getFechaProrroga())+" "+
						  Utils.getHoraTimestamp(nota.getFechaProrroga());
					}
					html+="       </td>\n";
				}
				
				
				ContenidoActualizarCalificacion actCalificacion =new ContenidoActualizarCalificacion(pagina);
				String  pathActualizarCalif=actCalificacion.getPathNombrePagina()+
				"&"+"idGuardandoCalificacionActividad=RecibirYEvaluar";
				
				//path para el combo de calificaciones
				pathPaginaRecibirYEvaluar=UtilsGenerarHtml.agregarParametroUrl(pathActualizarCalif,"idNota",nota.getId());
				// The grade path carries the note id and ACTUALIZAR_NOTAS; group pages add the
				// group/individual flag with GRUPAL as default.
				pathPaginaRecibirYEvaluar=UtilsGenerarHtml.agregarParametroUrl(pathPaginaRecibirYEvaluar,"Accion",ACCIONES_A_REALIZAR.ACTUALIZAR_NOTAS);
				if (pagina instanceof PaginaGrupo)
				{	String queTrabajoGrpalOIndividual=pagina.getParameter(PARAMETROS_PAGINAS.TRABAJOS_RECIBIR_Y_EVALUAR_GRUPAL);
					if(queTrabajoGrpalOIndividual==null) queTrabajoGrpalOIndividual=TIPO_ACTIVIDAD_EN_GRUPOS.GRUPAL;
					pathPaginaRecibirYEvaluar=UtilsGenerarHtml.agregarParametroUrl(pathPaginaRecibirYEvaluar,
							PARAMETROS_PAGINAS.TRABAJOS_RECIBIR_Y_EVALUAR_GRUPAL,queTrabajoGrpalOIndividual);
				}
				pathPaginaRecibirYEvaluar=UtilsGenerarHtml.agregarParametroUrl(pathPaginaRecibirYEvaluar,"idActividad",idActividad);
				
				// GUARDAR_CAMBIOS marks the save as GRUPAL, and ID_EXCLUIDO carries the activity
				// id.
				pathPaginaRecibirYEvaluar=UtilsGenerarHtml.agregarParametroUrl(pathPaginaRecibirYEvaluar,PARAMETROS_PAGINAS.GUARDAR_CAMBIOS,TIPO_ACTIVIDAD_EN_GRUPOS.GRUPAL);
				pathPaginaRecibirYEvaluar=UtilsGenerarHtml.agregarParametroUrl(pathPaginaRecibirYEvaluar,PARAMETROS_PAGINAS.ID_EXCLUIDO,idActividad);
				// idGrupo starts as the page's group; for both group types it is replaced by the
				// responsible group, and on any lookup failure it falls back to the group found
				// earlier.
				Long idGrupo=pagina.getIdGrupo();
				if (queTrabajosEstamosViendo!=null &&
						(queTrabajosEstamosViendo.compareTo(TIPO_TRABAJOS_ENVIAR_Y_RECIBIR.ALGUNAS_ACTIVIDADES_GRUPALES)==0 || 
						 queTrabajosEstamosViendo.compareTo(TIPO_TRABAJOS_ENVIAR_Y_RECIBIR.TODAS_ACTIVIDADES_GRUPALES)==0))
				{	try{
						Grupo grupoResp=null;
						if(nota.getActividad().getActividadesGrupales()!=null && 
								nota.getActividad().getActividadesGrupales().isEmpty()==false)
							grupoResp=controlGrupo.getGrupoResponsableActividadGrupalDeLaNota(
										nota, pagina.getIdAula(),pagina.getIdComision());
						else
							grupoResp=controlGrupo.getGrupo(nota.getActividad().getAula().getId());
						idGrupo=grupoResp.getId();
						grupo=grupoResp;
					}catch(Exception e){
						//esto es por si es una actividad creada por el aula
						idGrupo=grupo.getId();
					}
				}
				// Spaces in the type are turned into "+" as in the individual rows.
				String tipoActividad=queTrabajosEstamosViendo.replaceAll(" ", "+");
				pathPaginaRecibirYEvaluar=UtilsGenerarHtml.agregarParametroUrl(pathPaginaRecibirYEvaluar,PARAMETROS_PAGINAS.TRABAJOS_RECIBIR_Y_EVALUAR,tipoActividad);
				pathPaginaRecibirYEvaluar=UtilsGenerarHtml.agregarParametroUrl(pathPaginaRecibirYEvaluar,"Recibidos",String.valueOf(recibidos));
				
				// Outside group pages the resolved group id is added as ID_GRUPO_ACTIVIDADES so
				// the save applies to the right group.
				if(queTrabajosEstamosViendo!=null && pagina instanceof PaginaGrupo==false)
					pathPaginaRecibirYEvaluar=UtilsGenerarHtml.agregarParametroUrl(pathPaginaRecibirYEvaluar,PARAMETROS_PAGINAS.ID_GRUPO_ACTIVIDADES,idGrupo);
				//path para el estado
				String pathPaginaRecibirYEvaluarEst=UtilsGenerarHtml.agregarParametroUrl(pathPaginaRecibirYEvaluar,PARAMETROS_PAGINAS.TIPO_CALIF_GUARDAR, "Estado");
				//path para guardar calificacion
				String pathActualizarCalificacion=UtilsGenerarHtml.agregarParametroUrl(pathPaginaRecibirYEvaluar,PARAMETROS_PAGINAS.TIPO_CALIF_GUARDAR, "Calificacion");
				
				pathPaginaRecibirYEvaluarEst=UtilsGenerarHtml.agregarParametroUrl(pathPaginaRecibirYEvaluarEst,"idValorNota","");
				String idPersona= nota.getPersona().getId().toString();
				// The hidden "idGrup_" plus the delivering person's id holds the group name for
				// the state change handler.
				mailsOcultos +=	TagsHTML.inputHidden("idGrup_"+idPersona, "", grupo.getNombre());
				String onchangeEst="MM_jumpMenuURL_Rehacer('"+pathPaginaRecibirYEvaluarEst+"',this,'Grupo','idGrup_"+
				idPersona+"','idAct_"+idActividad+"',"+nota.getId()+",'tablaRecibirYEvaluar')";
				// Same visibility rule as for individual rows: effective deadline past, or any
				// received work.
				boolean mostrar=false;
				if(recibidos) mostrar=true;
				else
				{	Date hoy= new Date();
					Actividad act=nota.getActividad();
					if(nota.getFechaProrroga()!=null)
					{	if (nota.getFechaProrroga().before(hoy))
							mostrar=true;
					}else
					{	if (act.getPublicacion().getFechaCierre().before(hoy))
						mostrar=true;
					}
				}
				String idRehacer = "";
				idRehacer=controlActividades.obtenerIdEstadoCalificacionRehacer().toString();
				String pathProrrogarRehacer= pathPaginaRecibirYEvaluarEst+idRehacer;
				// The extension text is worked out from the group grade.
				String fechaProrroga=determinarFechayFormato(pathProrrogarRehacer,nota, nota.getCalificacionGrupal());
				if (mostrarCalificacion&&mostrar) //muestra calificacion
				{	html+="        <td>\n";
					ContenidoAdjuntarDevolucion contenidoAdjuntarDevolucion = new ContenidoAdjuntarDevolucion(pagina);
					String paginaPopupAdjuntar=contenidoAdjuntarDevolucion.getPathNombrePagina();
					paginaPopupAdjuntar=UtilsGenerarHtml.agregarParametroUrl(paginaPopupAdjuntar,"idActividad",idActividad);
					// The group devolution popup gets the ADJUNTAR_DEVOLUCION_GRUPAL action, the
					// group id and the note id.
					paginaPopupAdjuntar=UtilsGenerarHtml.agregarParametroUrl(paginaPopupAdjuntar,PARAMETROS_PAGINAS.ACCION_ACTIVIDAD,ACCIONES_A_REALIZAR.ADJUNTAR_DEVOLUCION_GRUPAL);
					paginaPopupAdjuntar=UtilsGenerarHtml.agregarParametroUrl(paginaPopupAdjuntar,PARAMETROS_PAGINAS.ID_GRUPO,grupo.getId());
					paginaPopupAdjuntar=UtilsGenerarHtml.agregarParametroUrl(paginaPopupAdjuntar,"idNota",nota.getId());
					String displayModificarEliminarDevolucion="";
					String displayAdjuntarDevolucion="";
					if(nota!=null && nota.getCalificacionGrupal()!=null &&
							(nota.getCalificacionGrupal().getArchivoDevolucion()!=null || 
									nota.getCalificacionGrupal().getDevolucionTexto()!=null))
					{	displayModificarEliminarDevolucion="style=\"display:block\"";
						displayAdjuntarDevolucion="style=\"display:none\"";
					}
					else
					{	displayModificarEliminarDevolucion="style=\"display:none\"";
						displayAdjuntarDevolucion="style=\"display:block\"";
					}
					//devolucion
					html+="<div id=\""+nota.getId()+"-grupoDevolucionModificarEliminar\" "+displayModificarEliminarDevolucion+">";
					// Existing group devolutions are edited through helperActividadesGrupos,
					// labeled "RecibirYEvaluarGrupal".
					html+= helperActividadesGrupos.generarHTMLDevolucionGrupalEditar(nota,grupo.getId(),"RecibirYEvaluarGrupal");
					html+="</div>\n";
					
					html+="<div id=\""+nota.getId()+"-grupoDevolucionAdjuntar\" "+displayAdjuntarDevolucion+">";
					html+=UtilsGetHtmlResponsivo.getHTMLArchivoDevolucionSin();
					String jsAgregar="cargarContenidoYAbrirModal('DatosModal_DevolucionAgregar','"+paginaPopupAdjuntar+"','ventanaModalDevolucionAgregar')";
					html+="   <a href=\"javascript:;\""+" title=\"Adjuntar una devoluci&oacute;n\">"+
					TagsHTML.icon(ICONO_FA.ESPACIO+ICONO_FA.AGREGAR,1,jsAgregar,"Adjuntar devoluci&oacute;n", "")+
					"</a>\n";	
					html+="</div>\n";	
					html+="        </td>\n";
					Actividad actividad=nota.getActividad();
					// The row key here is group id, a dash and activity id; group 8 and activity
					// 15 give "8-15".
					html+=generarHTMLValorCalificacion(actividad.getTipoCalificacion(),
										nota!=null && nota.getCalificacionGrupal()!=null?nota.getCalificacionGrupal().getEstadoCalificacion():null,
										nota!=null && nota.getCalificacionGrupal()!=null?nota.getCalificacionGrupal().getValorCalificacion():null,
										nota!=null && nota.getCalificacionGrupal()!=null?nota.getCalificacionGrupal().getNota():null,idGrupo.toString()+"-"+actividad.getId().toString(),
										onchangeEst,recibidos,idActividad.toString(),
										   fechaProrroga,pathActualizarCalificacion,"tablaRecibirYEvaluar");
				}
				else{if (mostrarCalificacion&&!mostrar) //celdas vacias para las columnas de calificacion
					html+="<td></td><td></td><td></td>";
				}
				
				// The session list for group rows holds these composite keys, not note ids as in
				// the individual rows.
				idsNotas.add(idGrupo.toString()+"-"+idActividad.toString());
				html+="      </tr>\n";
				
			}
			pagina.getSession().setAttribute("ids_notas", idsNotas);
			//]Realiza las siguientes tareas:
		} catch (Exception ee) {
		
			Utils.generarExcepcion(ee, getClass().getSimpleName()+".java", "getHTMLContenidoTrabajosGrupales");
		}
		// Returns the rows and hidden inputs built so far, even after a failure.
		Vector resultado= new Vector();
		resultado.add(html);
		resultado.add(mailsOcultos);
		return resultado;
	}
}
