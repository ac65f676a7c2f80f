/*
 * Produces the HTML, forms and inline scripts for the scheduled videoconference rooms of a course
 * or commission page, and carries out their create, modify, delete, invite and join requests. The
 * listing from generarHtmlTablaVideoconferencias loads rooms through obtenerVideoconferencias and
 * renders one table row per room. Each row's state (colour, editability, recordings) drives the
 * client-side toolbar buttons, and the add/edit form from generarHtmlAgregarVideoconferencia is
 * appended after the table. That form posts to agregarVideoconferencia, which parses the dates and
 * delegates storage to the shared ControlVideoconferencia; for series edits it also prepares
 * notification mail data in the session. getHTMLAccederVideoconferencia resolves the visitor's
 * role and embeds a token from APISecurityJWT in the meeting script. Methods read ids and
 * parameters from the inherited pagina, and most hand exceptions to Utils.generarExcepcion.
 */
package helpers.videoconferencia;

import cliente.pagina.Pagina;
import cliente.pagina.PaginaComision;
import cliente.pagina.contenido.foro.ContenidoForoConfirmaOperacion;
import cliente.pagina.contenido.foro.ContenidoOpinionForoConfirmaOperacion;

import comun.constantes.ACCIONES_A_REALIZAR;
import comun.constantes.DATOS_GENERALES;
import comun.constantes.ESTILOS_CSS;
import comun.constantes.ICONO_FA;
import comun.constantes.RECURSOS;
import comun.constantes.TIPO_EVENTO_REPETICION;
import comun.constantes.TIPO_USUARIOS;

import helpers.Helper;
import java.net.URLEncoder;
import java.sql.Timestamp;
import java.util.Enumeration;
import java.util.Vector;
import persistencia.dominio.Comision;
import persistencia.dominio.Participante;
import persistencia.dominio.VideoRepeticion;
import persistencia.dominio.Videoconferencia;
import server.aula.ControlAula;
import server.videoconferencia.ControlVideoconferencia;

import utils.ManejoString;
import utils.TagsHTML;
import utils.Utils;
import utils.UtilsGetHtmlResponsivo;
import utils.js.jQueryUIPluginsTablas;
import cliente.pagina.PaginaCurso;
import cliente.pagina.contenido.videoconferencia.ContenidoAccederVideoconferencia;
import cliente.pagina.contenido.videoconferencia.ContenidoVideoconferencia;
import comun.constantes.ATRIBUTOS_SESSION;
import comun.constantes.PARAMETROS_PAGINAS;
import comun.constantes.SCRIPT_BASH;
import comun.constantes.TIPO_AULAS;
import comun.constantes.TIPO_PERMISOS;
import comun.constantes.TIPO_PUBLICACION;
import java.io.File;
import java.io.UnsupportedEncodingException;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import persistencia.dominio.Aula;
import persistencia.dominio.AulaCompuesta;
import persistencia.dominio.Grupo;
import persistencia.dominio.ParticipanteComision;
import persistencia.dominio.Persona;
import persistencia.dominio.Publicacion;
import persistencia.dominio.SeguimientoAccesoElemento;
import persistencia.dominio.VideoGrabacion;
import persistencia.dominio.VideoconferenciaCompartir;
import server.Server;
import server.Singleton;
import server.general.ControlGeneral;
import utils.ProcesosEnLinux;
import utils.UtilsGenerarHtml;
import utils.UtilsObjetosDominio;
import utils.archivos.MultiplesAdjuntos;
import utils.ckeditor.CKEditor;
import utils.js.jQueryUIPlugins;
import utils.mail.EnviarMailGmail;
import utils.seguridad.APISecurityJWT;

/**
 * Relies on members inherited from Helper: pagina for request parameters, session and ids,
 * persistencia for loading and storing domain objects, and obtenerPermisoRecurso and
 * getConexionSQL. The constructor receives one page, and the fields below are shared by the
 * methods of that instance.
 */
public class HelperVideoconferencia extends Helper {

	/**
	 * Created anew on each call to generarHtmlTablaVideoconferencias; its page path becomes the
	 * action of the form that wraps the listing table.
	 */
	protected ContenidoForoConfirmaOperacion contenidoForoConfirmaOperacion;
	protected boolean permisoEscritura;
	protected boolean permisoEscrituraComision;
	ContenidoOpinionForoConfirmaOperacion contenidoOpinionForoConfirmaOperacion = null;
	/**
	 * Controller shared by the methods that add, modify, delete, list and share rooms; built once
	 * in the constructor from the inherited persistencia.
	 */
	protected ControlVideoconferencia controlVideo;
	/**
	 * Upper bound on published recording rooms whose periods overlap a candidate period;
	 * verificarCantidadVideoconferenciasGrabadas refuses recording once that many are found. The
	 * literal is replaced in the constructor.
	 */
	private int CANTIDAD_GRABACIONES_SIMULTANEAS_VIDEOCONFERENCIAS = 5;
	
	/**
	 * super(pagina) has to run first, because it sets up the inherited persistencia that the
	 * controller below is built with.
	 */
	public HelperVideoconferencia(Pagina pagina) {
		super(pagina);		
		controlVideo= new ControlVideoconferencia(persistencia);
		// The configured simultaneous-recording limit overrides the field's initial value, so
		// changing that setting changes the threshold used by
		// verificarCantidadVideoconferenciasGrabadas.
		CANTIDAD_GRABACIONES_SIMULTANEAS_VIDEOCONFERENCIAS =DATOS_GENERALES.ACCESO_SIMULTANEO_SALAS_DE_GRABACION;
	}
	
	/**
	 * Loads the rooms for the listing. Commission pages query by commission, other pages query by
	 * classroom and person, and students also get their personal rooms appended. soloPublicas,
	 * esAlumno and the tab name opcion are passed to the controller unchanged. If a query throws
	 * before videos is assigned, the exception goes to Utils.generarExcepcion and videos is still
	 * null at the return.
	 */
	private Vector obtenerVideoconferencias(Long idAula, boolean soloPublicas, boolean esAlumno, String opcion) throws Exception {
	    Vector videos= null;
	    try {
	        // This local controller shadows the controlVideo field inside this method.
	        ControlVideoconferencia controlVideo = new ControlVideoconferencia(persistencia);	        
	        // Level name given to getVideoconferenciasPersonales: the Comision class name on
	        // commission pages, "Aula" otherwise.
	        String nivel = Comision.class.getSimpleName();	        	        
	        if (pagina instanceof PaginaComision) {	        	        	            	            	            
	            videos = controlVideo.getVideoconferenciasComision(pagina.getIdComision(), idAula, soloPublicas, esAlumno, opcion);                         
	        }
	        else { // es aula
	            // The final false here differs from the true that
	            // generarHtmlAgregarVideoconferencia passes to the same query.
	            videos = controlVideo.getVideoconferenciasAula(idAula, pagina.getIdPersona(), soloPublicas, esAlumno, opcion,false);
	            nivel = "Aula";
	        }
	        
	        // Personal rooms go after the level rooms; addAll keeps every entry of both vectors,
	        // so a room returned by both queries appears twice.
	        if (esAlumno) {	            	            
	            Vector videosP =controlVideo.getVideoconferenciasPersonales(pagina.getIdComision(),idAula, nivel, pagina.getIdPersona());                         
	            // agrego las videoconferencias personales
	            videos.addAll(videosP);	             
	        }        
	    }catch (Exception ee) {
            Utils.generarExcepcion(ee, this.getClass().getSimpleName()+".java", "obtenerVideoconferencias");            
        }
	    return videos;
	}
	
	/**
	 * Builds the whole listing for the current or historic tab: tabs and legend, the series
	 * deletion modal, a table script with role-dependent toolbar buttons, one row per room, the
	 * ajax-filled modals and, for teachers, the add/edit form. esDocente decides the Edición
	 * column, the extra buttons and the form. idVideoModif is forwarded to
	 * generarHtmlAgregarVideoconferencia to open the form in edit mode. opcion null behaves like
	 * "Actuales" throughout.
	 */
	public String generarHtmlTablaVideoconferencias(boolean esDocente, String idVideoModif, String opcion) throws Exception {
		String html = "";
		try {
			// Taken once so that the public, expired and upcoming decisions of every row compare
			// against the same instant.
			Timestamp hoy= Utils.hoySqlDate();
			contenidoForoConfirmaOperacion= new ContenidoForoConfirmaOperacion(pagina);

			// The student flag comes from the participant's user type in the classroom given by
			// pagina.getIdAula, also on commission pages; any type other than ALUMNO counts as
			// non-student.
			boolean ES_ALUMNO= true;			
            ControlAula controlAula = new ControlAula(persistencia);
            Participante participante =controlAula.getParticipante(pagina.getIdAula(), pagina.getIdPersona());
            if (participante.getTipoUsuario().getNombre().compareTo(TIPO_USUARIOS.ALUMNO) != 0) {
                ES_ALUMNO = false;
            }
			// Non-teachers ask for public rooms only. The enumeration is tested twice with
			// hasMoreElements, which does not consume it; the row loop further down is what
			// consumes it.
			Vector vectorVideos = obtenerVideoconferencias(pagina.getIdAula(),!esDocente,ES_ALUMNO, opcion);
			Enumeration videos= vectorVideos.elements();		
			
			// The add button unhides DivAgregarVideo and jumps to the EditarVideoconferencia
			// anchor, both emitted by generarHtmlAgregarVideoconferencia at the end of this
			// method.
			if (esDocente) {                    
                html += "<div class=\"row\">";
                html += "<div class=\"col-md-6\">";
           		html += TagsHTML.botonSubmenu("Agregar" ,"Agregar" ,"Agregar" ,ICONO_FA.AGREGAR, "Agregar Sala Programada", "document.getElementById('DivAgregarVideo').style.display='block';document.location.href = '#EditarVideoconferencia';", false,"");		
                html += "<br/>";
                html += "</div><div class=\"col-md-6\">";
				html += infoBeneficiosSalasUNRC(esDocente);
                html += "</div>"; 
                html += "</div>"; 
			}else {
				html += infoBeneficiosSalasUNRC(esDocente);
			}
			// With rooms, the tabs and the colour legend share a row; with none, only the tabs are
			// shown.
			if (videos.hasMoreElements()) {	
			    
			    html += "<div class=\"row\">";
			    html += "<div class=\"col-md-6\">";
				html += encabezadoTabla(opcion);
			    html += "</div>"; 			    
               
			    html += "<div class=\"col-md-6\">";
			    
                html+="<ul class=\"leyendaDestacada\">";
                // Any tab value other than null or "Actuales", such as "Historicas", shows the
                // expired colour; the current tab shows the in-time and upcoming colours instead.
                // These colours match the row classes chosen by
                // classSegunPublicacionVideoconferencia.
                if(opcion!=null && opcion.compareTo("Actuales")!=0){
                	html+="  <li class=\"iconoinfo\" style=\"background:"+ESTILOS_CSS.COLOR_ROJO+";\"><label>Videoconferencias vencidas</label></li>\n";
                }else{
	                html+="  <li class=\"iconoinfo\" style=\"background:"+ESTILOS_CSS.COLOR_VERDE+";\"><label>Videoconferencias en plazo</label></li>\n";
	                html+="  <li class=\"iconoinfo\" style=\"background:"+ESTILOS_CSS.COLOR_AMARILLO+";\"><label>Próximas Videoconferencias</label></li>\n";               	
                }
                // Drafts appear on both tabs, so the gray entry is shown in both cases.
                html+="  <li class=\"iconoinfo\" style=\"background:"+ESTILOS_CSS.COLOR_GRIS+";\"><label>Videoconferencias en borrador</label></li>\n";
           		html+="</ul>\n";
			    html += "</div>"; 
                html += "</div>"; 
			}
			else {
				html += encabezadoTabla(opcion);
			}
			
		    // Target of the #TablaVideoconferencia fragment appended to the single-delete
		    // redirect, so the page scrolls back to the table after deletion.
		    html += "<a id=\"TablaVideoconferencia\"></a>\n"; 				
			//Armo la ventana mondal Datos de Eliminacion			   
		    String htmlContElim="";
			htmlContElim += TagsHTML.inputHidden("elim_pag", "","");                    
			htmlContElim += "Seleccione la opci&oacute;n de acuerdo a las videoconferencias que desea eliminar<br/><br/>\n";
			htmlContElim += "<input type=\"button\" class=\""+ESTILOS_CSS.BOTON_FORMULARIO_AUXILIAR+"\" name=\"elim_uno\" id=\"elim_uno\" value=\"Solo esta videoconferencia\" onclick=\"eliminarVideoRepeticion('EsteEvento');\" /> Se conservar&aacute;n todos las dem&aacute;s videoconferencias de la serie.<br/><br/>\n";
			htmlContElim += "<input type=\"button\" class=\""+ESTILOS_CSS.BOTON_FORMULARIO_AUXILIAR+"\" name=\"elim_prox\" id=\"elim_prox\" value=\"Todas las siguientes\"  onclick=\"eliminarVideoRepeticion('ProxEvento');\" /> Se eliminarán esta y todas las videoconferencias siguientes. <br/><br/>\n";
			htmlContElim += "<input type=\"button\" class=\""+ESTILOS_CSS.BOTON_FORMULARIO_AUXILIAR+"\" name=\"elim_todos\" id=\"elim_todos\" value=\"Todos las videoconferencias de la serie\" onclick=\"eliminarVideoRepeticion('TodosEventos');\" /> Se eliminarán todas las videoconferencias de la serie, excepto aquellas que estén en plazo de publicación o que posean datos estadísticos.<br/><br/>\n";
			// Emitted even when there are no rows; the delete handler below opens it only for
			// series occurrences.
			html += UtilsGetHtmlResponsivo.getHTMLVentanaModal("Datos_Eliminacion", 70, "Eliminar Videoconferencia Peri&oacute;dica", htmlContElim);
			
		    if (videos.hasMoreElements()) {
				// The current tab travels in desde so that edit and delete links return to it;
				// without the parameter the links use "Actuales". The value is URL-encoded because
				// it is concatenated into query strings.
				String desde=pagina.getParameter("desde");
				String desdeDonde="Actuales";
				if(desde!=null)
					desdeDonde=URLEncoder.encode(desde, "UTF-8");
				// Each modal URL ends in idVideoconferencia= so the client script can append the
				// id of the selected row.
				String pathPagina=pagina.getPathPaginas()+"ajax_ventanas_modales.jsp?actualizarModalDe=VideoconferenciaDatos";
				String pathPaginaEst=pagina.getPathPaginas()+"ajax_ventanas_modales.jsp?actualizarModalDe=VideoconferenciaEstadisticas";
				String pathPaginaComp=pagina.getPathPaginas()+"ajax_ventanas_modales.jsp?actualizarModalDe=VideoconferenciaCompartir";
				
				String paginaAjax=pathPagina+"&"+"idVideoconferencia"+"=";
				String paginaAjaxEst=pathPaginaEst+"&"+"idVideoconferencia"+"=";
				String paginaAjaxComp=pathPaginaComp+"&"+"idVideoconferencia"+"=";
				
				// Client-side handler that requires exactly one selected row. The idObj value may
				// have the series form repetitionId_roomId, so only the text after the first
				// underscore is kept: "42_317" becomes "317", and a plain "317" stays unchanged.
				String accionJSVerDatos="          var count = table.rows( { selected: true } ).count();\n";
				accionJSVerDatos+="           if(count!=1){\n";
				accionJSVerDatos+="             alert('Debe seleccionar un registro para visualizar sus datos');\n";
				accionJSVerDatos+="           }else{\n";	            
				accionJSVerDatos+="               var data = table.rows( { selected: true } ).data().pluck( 'idObj' ).toArray();\n";            	
				accionJSVerDatos+="               var idObjElim = data[0];\n";
				accionJSVerDatos+="             if(idObjElim.indexOf('_',0)>=0) //tengo q obtener solo el id;\n";
				accionJSVerDatos+="               idObjElim = idObjElim.substring(idObjElim.indexOf('_',0)+1,idObjElim.length);";
				accionJSVerDatos+="                 var pagina='"+paginaAjax+"'+idObjElim;\n";
				accionJSVerDatos+="                 cargarContenidoYAbrirModal('DatosModal_Videoconferencia',pagina,'ventanaModalVideoconferencia');\n";
				accionJSVerDatos+="           }\n";
				// "Ver Datos" is offered to every viewer; the invite, statistics, repetition and
				// delete actions are added only for teachers.
				String otrosBotones=jQueryUIPluginsTablas.nuevoBoton("Ver Datos", accionJSVerDatos);
				
				String accionJSEliminar="";
				// Teacher toolbar: invite and statistics buttons, the show/hide repetition pair on
				// the current tab, and the delete handler that is passed separately to the table
				// script.
				if (esDocente) {

					// botón para invitar personas
					String accionJSCompartir="          var count = table.rows( { selected: true } ).count();\n";
					accionJSCompartir+="           if(count!=1){\n";
					accionJSCompartir+="             alert('Debe seleccionar un registro para compartir');\n";
					accionJSCompartir+="           }else{\n";	            
					accionJSCompartir+="               var data = table.rows( { selected: true } ).data().pluck( 'idObj' ).toArray();\n";            	
					accionJSCompartir+="               var idObjElim = data[0];\n";
					accionJSCompartir+="             if(idObjElim.indexOf('_',0)>=0) //tengo q obtener solo el id;\n";
					accionJSCompartir+="               idObjElim = idObjElim.substring(idObjElim.indexOf('_',0)+1,idObjElim.length);";
					accionJSCompartir+="                 var pagina='"+paginaAjaxComp+"'+idObjElim;\n";
					accionJSCompartir+="                 cargarContenidoYAbrirModal('DatosModal_VideoconferenciaCompartir',pagina,'ventanaModalVideoconferenciaCompartir');\n";
					accionJSCompartir+="           }\n";
					otrosBotones+=jQueryUIPluginsTablas.nuevoBoton("Invitar personas", accionJSCompartir);
					
					String accionJSEstadisticas="          var count = table.rows( { selected: true } ).count();\n";
					accionJSEstadisticas+="           if(count!=1){\n";
					accionJSEstadisticas+="             alert('Debe seleccionar un registro para visualizar sus estadisticas');\n";
					accionJSEstadisticas+="           }else{\n";	            
					accionJSEstadisticas+="               var data = table.rows( { selected: true } ).data().pluck( 'idObj' ).toArray();\n";            	
					accionJSEstadisticas+="               var idObjElim = data[0];\n";
					accionJSEstadisticas+="             if(idObjElim.indexOf('_',0)>=0) //tengo q obtener solo el id;\n";
					accionJSEstadisticas+="               idObjElim = idObjElim.substring(idObjElim.indexOf('_',0)+1,idObjElim.length);";
					accionJSEstadisticas+="                 var pagina='"+paginaAjaxEst+"'+idObjElim;\n";
					accionJSEstadisticas+="                 cargarContenidoYAbrirModal('DatosModal_EstadisticasVideoconferencia',pagina,'ventanaModalEstadisticasVideoconferencia');\n";
					accionJSEstadisticas+="           }\n";
					otrosBotones+=jQueryUIPluginsTablas.nuevoBoton("Estadisticas", accionJSEstadisticas);
					
					
					// Repetition buttons exist only where rows receive series names, which the row
					// loop assigns only when opcion is null or "Actuales".
					if(opcion==null || opcion.compareTo("Actuales")==0){
						String accionJSVerRepeticiones="          var count = table.rows( { selected: true } ).count();\n";
						accionJSVerRepeticiones+="           if(count!=1){\n";
						accionJSVerRepeticiones+="             alert('Debe seleccionar un registro para visualizar sus repeticiones');\n";
						accionJSVerRepeticiones+="           }else{\n";	
						accionJSVerRepeticiones+="               var data = table.rows( { selected: true } ).data().pluck( 'idObj' ).toArray();\n";
						// The Edición cell text drives these checks, so the strings compared here
						// must stay identical to the ones the row loop writes into that column.
						accionJSVerRepeticiones+="               var pElim = table.rows( { selected: true } ).data().pluck( 'Edición' ).toArray();\n";
						accionJSVerRepeticiones+="             if(pElim[0]==\"Editable Con repeticiones\" || pElim[0]==\"Activo editable Con repeticiones\" ){\n";
						accionJSVerRepeticiones+="               var idObjElim = data[0];\n";
						// The part before the first underscore is the repetition id. Hidden rows
						// carry exactly that id as their name, while visible first rows and active
						// rows append _Ste or _Actual, so getElementsByName finds only the hidden
						// siblings. For series 42, rows named "42" are revealed and "42_Ste" is
						// left alone.
						accionJSVerRepeticiones+="               var idVidRep = idObjElim.substring(0, idObjElim.indexOf('_',0));";
						accionJSVerRepeticiones+="               var datosOc=document.getElementsByName(idVidRep);\n";
						accionJSVerRepeticiones+="               var i=0;\n";
						// No hidden sibling means no later occurrence was folded under the
						// selected row.
						accionJSVerRepeticiones+=" \t\t\t\t if(datosOc.length==0){\n";
						accionJSVerRepeticiones+="                 alert(convertirHTMLToString('Esta es la última repetición del evento'));\n";
						accionJSVerRepeticiones+="               }\n";
						accionJSVerRepeticiones+=" \t\t\t\t for(i=0;i<datosOc.length;i++){\n";
						accionJSVerRepeticiones+=" \t\t\t\t\tvar obj=datosOc[i]\n";
						accionJSVerRepeticiones+=" \t\t\t\t\tobj.style.display='';\n";
						accionJSVerRepeticiones+="               }\n";
						accionJSVerRepeticiones+="             }else{\n";
						accionJSVerRepeticiones+="               alert(convertirHTMLToString('El registro no posee videoconferencias a repetición.'));\n";
						accionJSVerRepeticiones+="             }\n";
						accionJSVerRepeticiones+="           }\n";
						otrosBotones+=jQueryUIPluginsTablas.nuevoBoton("Ver repeticiones", accionJSVerRepeticiones);
						
						// Same lookup as the show button, but it sets display to none to fold the
						// occurrences back.
						String accionJSOcultarRepeticiones="          var count = table.rows( { selected: true } ).count();\n";
						accionJSOcultarRepeticiones+="           if(count!=1){\n";
						accionJSOcultarRepeticiones+="             alert('Debe seleccionar un registro para visualizar sus repeticiones');\n";
						accionJSOcultarRepeticiones+="           }else{\n";	
						accionJSOcultarRepeticiones+="               var data = table.rows( { selected: true } ).data().pluck( 'idObj' ).toArray();\n";
						accionJSOcultarRepeticiones+="               var pElim = table.rows( { selected: true } ).data().pluck( 'Edición' ).toArray();\n";
						accionJSOcultarRepeticiones+="             if(pElim[0]==\"Editable Con repeticiones\" || pElim[0]==\"Activo editable Con repeticiones\" ){\n";
						accionJSOcultarRepeticiones+="               var idObjElim = data[0];\n";
						accionJSOcultarRepeticiones+="               var idVidRep = idObjElim.substring(0, idObjElim.indexOf('_',0));";
						accionJSOcultarRepeticiones+="               var datosOc=document.getElementsByName(idVidRep);\n";
						accionJSOcultarRepeticiones+="               var i=0;\n";
						accionJSOcultarRepeticiones+=" \t\t\t\t for(i=0;i<datosOc.length;i++){\n";
						accionJSOcultarRepeticiones+=" \t\t\t\t\tvar obj=datosOc[i]\n";
						accionJSOcultarRepeticiones+=" \t\t\t\t\tobj.style.display='none';\n";
						accionJSOcultarRepeticiones+="               }\n";
						accionJSOcultarRepeticiones+="             }else{\n";
						accionJSOcultarRepeticiones+="               alert(convertirHTMLToString('El registro no posee videoconferencias a repetición.'));\n";
						accionJSOcultarRepeticiones+="             }\n";
						accionJSOcultarRepeticiones+="           }\n";
						otrosBotones+=jQueryUIPluginsTablas.nuevoBoton("Ocultar repeticiones", accionJSOcultarRepeticiones);
					}
					// Delete target: the current page with Accion=ELIMINAR and the tab, ending in
					// idVideoconferencia= so the id can be appended.
					String paginaEliminar=""+pagina.getVistaContenido().getPathNombrePagina()+"&"+"Accion"+"="+ACCIONES_A_REALIZAR.ELIMINAR+"&desde="+desdeDonde+"&"+"idVideoconferencia"+"=";
					
					// Delete handler; like the others, it strips a series prefix from idObj before
					// building the URL.
					accionJSEliminar+="          var count = table.rows( { selected: true } ).count();\n";
					accionJSEliminar+="           if(count!=1){\n";
					accionJSEliminar+="             alert('Debe seleccionar un registro para eliminar');\n";
					accionJSEliminar+="           }else{\n";
					accionJSEliminar+="             var data = table.rows( { selected: true } ).data().pluck( 'idObj' ).toArray();\n";            	
					accionJSEliminar+="               var idObjElim = data[0];\n";
					accionJSEliminar+="             if(idObjElim.indexOf('_',0)>=0) //tengo q obtener solo el id;\n";
					accionJSEliminar+="               idObjElim = idObjElim.substring(idObjElim.indexOf('_',0)+1,idObjElim.length);";
					accionJSEliminar+="             var pElim = table.rows( { selected: true } ).data().pluck( 'Edición' ).toArray();\n";
					// Plain editable room: after confirmation, redirect straight to the delete
					// action.
					accionJSEliminar+="             if(pElim[0]==\"Editable\"){\n";
					accionJSEliminar+="               if(confirm('¿Esta seguro que desea eliminar?')){\n";
					accionJSEliminar+="                 var pagina='"+paginaEliminar+"'+idObjElim+'#TablaVideoconferencia';\n";
					accionJSEliminar+="                 doRedirect(pagina);\n";
					accionJSEliminar+="               }\n";
					// Series occurrence: no immediate delete; the URL goes to the series modal,
					// whose buttons add the deletion type.
					accionJSEliminar+="             }else if(pElim[0]==\"Editable Con repeticiones\"){\n";
					accionJSEliminar+="                 var pagina='"+paginaEliminar+"'+idObjElim;\n";
					accionJSEliminar+="               abrirModalEliminarVideoconferencia(pagina)\n";					
					// Rooms that are public now, with or without repetitions, are refused on the
					// client.
					accionJSEliminar+="             }else if(pElim[0]==\"Activo editable\" || pElim[0]==\"Activo editable Con repeticiones\")\t{\n";
					accionJSEliminar+="               alert(convertirHTMLToString('El registro no se puede eliminar porque la Videoconferencia se encuentra en plazo de publicación.'));\n";					
					// The remaining case is "No editable", which the row loop assigns when access
					// records exist for the room.
					accionJSEliminar+="             }else{\n";					
					accionJSEliminar+="               alert(convertirHTMLToString('El registro no se puede eliminar porque la Videoconferencia posee datos estadísticos.'));\n";
					accionJSEliminar+="             }\n";
					accionJSEliminar+="           }\n";					
				}
				
				// Visible data columns: five for everyone, plus a sixth Edición column for
				// teachers.
				int cols = 5;
                if(esDocente){
                	cols = 6;
                }
				
				String[] columnas = new String[cols];                
                
                columnas[0]="Salas";
                columnas[1]="Acceder";
                columnas[2]="Desde";
                columnas[3]="Hasta";
                columnas[4]="Alcance";                
                if(esDocente){
                	columnas[5]="Edición";
                	
                }
                // Column indexes here count the idObj header emitted first in the table, so 3 and
                // 4 are Desde and Hasta, which are sorted as day/month/year dates.
                String ordenTipo=" { \"type\": \"date-euro\", targets: 3 },{ \"type\": \"date-euro\", targets: 4 }";
                // For teachers, index 6 is Edición: it is hidden from view but still readable
                // through pluck('Edición') in the handlers above.
                if (esDocente)
                	ordenTipo+=",{ \"targets\": [ 6 ],  \"visible\": false }";
                
				// The modify action goes through accionJSModificarConVerificacion with the Edición
				// column and the condition !="No editable", so rooms with recorded accesses cannot
				// be opened for editing. Other rooms reload this page with desde and the id and
				// jump to the EditarVideoconferencia anchor.
				html+=jQueryUIPluginsTablas.getHTMLScriptTabla(
						"example2", 
						true, 
						true, 
						true, 
						columnas, 
						4,ordenTipo, 
						true, 
						true, 
						false, 
						pagina.getPathRaiz(),
						esDocente,esDocente,false,false,false,false,
						esDocente,jQueryUIPluginsTablas.accionJSModificarConVerificacion(
							"Edición", "!=\"No editable\"", 
							(pagina.getVistaContenido().getPathNombrePagina()+"&desde="+desdeDonde+"&"+"idVideoconferencia"+"="), 
							"", 
							"EditarVideoconferencia", 
							" porque la Videoconferencia posee datos estadisticos."),
						esDocente,accionJSEliminar,true,otrosBotones);
				
				// The table sits inside a form posting to the page of the
				// contenidoForoConfirmaOperacion created at the start of this method.
				html+= "       <form action=\""+contenidoForoConfirmaOperacion.getPathNombrePagina()+"\" method=\"post\" name=\"foro\" id=\"foro\" >\n"; 
                html+= "        <table  id=\"example2\"  class='"+ESTILOS_CSS.TABLAS+"' cellspacing='0' width='100%' >\n";    
                html+= "       <thead>\n";
                html+= "         <tr>\n"; 
                // The first cell of each row holds the room id under the idObj header that the
                // handlers pluck.
                html+= "          <th>idObj</th>\n";
                html+= "          <th>Salas</th>\n";
                html+= "          <th><center>Acceder</center></th>\n";
                html+= "          <th><center>Desde</center></th>\n";
                html+= "          <th><center>Hasta</center></th>\n";
                html+= "          <th><center>Alcance</center></th>\n";
                
                if(esDocente){
                	html+= "          <th><center>Edición</center></th>\n";
				}
              
                html+= "         </tr>\n";
                html+= "       </thead>\n";	
                html+= "        <tbody>\n";
                //---------------------------------------------------------------------------------------------------------------
                Vector videosRepIncl = new Vector();
				// videosRepIncl, declared just before the loop, collects the series that already
				// have a visible row. Rows are emitted in the order the controller returned the
				// rooms, and that order decides which occurrence of a series stays visible.
				while ( videos.hasMoreElements()) {	        	
					Videoconferencia video = (Videoconferencia) videos.nextElement();
					String displayFila="";
	                String idFila = video.getId().toString();
	                String nameFila = "";
	                
	                
	                // Series folding happens only for teachers on the current tab, and each
	                // occurrence of a series gets the row id repetitionId_roomId. For occurrences
	                // not public now, the first one seen is visible with the name repetitionId_Ste
	                // and later ones are hidden with the name repetitionId. Public occurrences
	                // stay visible with the name repetitionId_Actual.
	                if(esDocente && (opcion==null || opcion.compareTo("Actuales")==0)){
	                	if(video.getVideoRepeticion()!=null){
	                		String nomb="_Ste";
	                		if(!video.getPublicacion().isPublicoVideoconf(hoy,esDocente)){
		                		//solo lo agrego una vez
		                		boolean estaba=false;
		                		// Linear search over the series already shown, matching on
		                		// repetition id.
		                		for(int j=0;j<videosRepIncl.size() && !estaba;j++){
		                			VideoRepeticion vrIncl = (VideoRepeticion) videosRepIncl.elementAt(j);
		                			if(video.getVideoRepeticion().getId().equals(vrIncl.getId())){
		                				estaba=true;
		                			}
		                		}
		                		// First non-public occurrence of a series: it is remembered and
		                		// stays visible.
		                		if(!estaba){
			                		// si no estaba...lo incluyo
			                		videosRepIncl.add(video.getVideoRepeticion());
			                    	displayFila="";
			                    	nomb="_Ste";
		                		}else{
		                			// si ya estaba oculto
		                			displayFila="style=\"display:none\" ";
		                			nomb="";
		                		}
	                		}else {
	                			// Public occurrences are never folded, whatever videosRepIncl
	                			// holds.
	                			nomb="_Actual";
		                	}
	                			                			
		                	// For series 42 and room 317 the row id becomes "42_317", which the
		                	// client handlers split at the first underscore.
		                	idFila = video.getVideoRepeticion().getId().toString()+"_"+idFila;		                	
		                	nameFila = video.getVideoRepeticion().getId().toString()+nomb;                		
	                	}
	                }
	                	
					// The row colour class follows the publication state; hidden series rows also
					// carry style display:none.
					html+= "   <tr class=\""+classSegunPublicacionVideoconferencia(video,esDocente)+"\"  id=\""+idFila+"\"  name=\""+nameFila+"\" "+displayFila+">\n";
					html+= "     <td>";
					html+= video.getId();
					html+= "</td>";
					
					// The name is cut to 35 characters for the cell; the full name stays in the
					// title tooltip.
					String nombreVideo = ManejoString.reduceNombre(video.getNombreMostrar(), 35);
					html+="           <td title=\""+video.getNombreMostrar()+"\">"
							+nombreVideo
				 	+ "</td>\n";
					
					String paragrabar="";
					
					// Recording icon: a tick when the room is set to record, a cross otherwise.
					// Repetition information is appended to the same fragment below.
					if(video.isGrabar())					
						paragrabar=UtilsGetHtmlResponsivo.getHTMLPopoverIconoDoble("grabar_"+video.getId(), ICONO_FA.HERR_VIDEOCONFERENCIA, ICONO_FA.CORRECTO,"green", "", "Con opción de grabación");
					else								
						paragrabar=UtilsGetHtmlResponsivo.getHTMLPopoverIconoDoble("grabar_"+video.getId(), ICONO_FA.HERR_VIDEOCONFERENCIA, ICONO_FA.INCORRECTO2,"red", "", "Sin opción de grabación");
					
					// Builds a repetition description for the tooltip; a weekly series on Monday
					// and Wednesday reads "semanalmente los lunes, miércoles, hasta el" followed
					// by the limit date.
					if(video.getVideoRepeticion()!=null){
						VideoRepeticion vr = video.getVideoRepeticion();
						String cantTpo="";
						
						// Daily series need no weekday list.
						if(vr.getTipoRepeticion().compareTo(TIPO_EVENTO_REPETICION.TIPO_REPETICION_DIA)==0){
							cantTpo="diariamente";
						}else if(vr.getTipoRepeticion().compareTo(TIPO_EVENTO_REPETICION.TIPO_REPETICION_SEMANA)==0){
							cantTpo="semanalmente";
							// Weekly series: all seven days give one phrase, and Monday to Friday
							// without the weekend gives another. Otherwise each ticked day is
							// listed in Sunday-to-Saturday order with a trailing comma. A weekly
							// series with no day ticked gets no day text.
							if((vr.isRepDom()) && (vr.isRepLun()) && (vr.isRepMar()) &&
									(vr.isRepMie()) && (vr.isRepJue()) && (vr.isRepVie()) && (vr.isRepSab())){
								cantTpo+=" todos los d&iacute;as,";
							}else if((!vr.isRepDom()) && (vr.isRepLun()) && (vr.isRepMar()) &&
									(vr.isRepMie()) && (vr.isRepJue()) && (vr.isRepVie()) && (!vr.isRepSab())){
								cantTpo+=" los d&iacute;as laborales,";
							}else if((vr.isRepDom()) || (vr.isRepLun()) || (vr.isRepMar()) ||
									(vr.isRepMie()) || (vr.isRepJue()) || (vr.isRepVie()) || (vr.isRepSab())){
								// Reached when at least one day is ticked and neither of the two
								// fixed patterns matches.
								cantTpo+=" los";
								if((vr.isRepDom())){
									cantTpo+=" domingos,";
								}if((vr.isRepLun())){
									cantTpo+=" lunes,";
								}
								if((vr.isRepMar())){
									cantTpo+=" martes,";
								}
								if((vr.isRepMie())){
									cantTpo+=" mi&eacute;rcoles,";
								}
								if((vr.isRepJue())){
									cantTpo+=" jueves,";
								}
								if((vr.isRepVie())){
									cantTpo+=" viernes,";
								}
								if((vr.isRepSab())){
									cantTpo+=" s&aacute;bados,";
								}
							
							}
						}						
						
						// The limit date is appended whatever the repetition type.
						cantTpo+=" hasta el "+Utils.getStrSqlDate(vr.getFechaLimite());
						// Public rooms get a plain information icon; the others get the
						// calendar-and-repeat icon pair.
						if(video.getPublicacion().isPublicoVideoconf(hoy,esDocente))
							paragrabar+=UtilsGetHtmlResponsivo.getHTMLPopoverIconoInformacion(ICONO_FA.REPETICION, "", "","Esta videoconferencia se repite "+cantTpo);
						else
							paragrabar+=UtilsGetHtmlResponsivo.getHTMLPopoverIconoDoble("repetic_"+video.getId(), ICONO_FA.HERR_CALENDARIO,ICONO_FA.REPETICION,"green", "","Esta videoconferencia se repite "+cantTpo);
							
					}
					
					// Public rooms show the join button. The others show the icons and, for
					// recording rooms, what obtenerArchivoGrabacion finds; that call can read the
					// recordings directory and persist records while the page renders.
					if (video.getPublicacion().isPublicoVideoconf(hoy, esDocente)) {
						html+="<td><center>"+                                				            
								getHTMLBotonVideoConferencia(pagina.getIdPersona(), video,"Tabla")+"&nbsp;"+
								paragrabar+
								"</center></td>";
					}else{					
						html+="<td>"+paragrabar+
								obtenerArchivoGrabacion(video)+"</td>";
					}
					
					String fechaIni="";
					String horaIni="";
					
					fechaIni = Utils.getStrSqlDate(video.getPublicacion().getFechaApertura());
					horaIni = " "+Utils.getHoraTimestamp(video.getPublicacion().getFechaApertura());				
					
					html+="           <td>"+fechaIni+" "+horaIni+"</td>\n";
					
					String fechaFin="";
					String horaFin="";
					
					fechaFin = Utils.getStrSqlDate(video.getPublicacion().getFechaCierre());
					horaFin = " "+Utils.getHoraTimestamp(video.getPublicacion().getFechaCierre());				
					
					html+="           <td>"+fechaFin+horaFin+"</td>\n";
					
					// Scopes of the form "Alumnos comision_<id>" are shown with the commission
					// name: "Alumnos comision_15" splits into "Alumnos comision" and "15", and
					// commission 15 is loaded. The raw value stays in the title.
					String alcance=video.getAlcance();
					
					if(alcance.indexOf("Alumnos comision_")>=0){
						String []datosAlc=alcance.split("_");
						Comision comAlc=(Comision)persistencia.getObjectoPorId(Comision.class.getName(), new Long(datosAlc[1]));
						alcance="Alumnos comisión "+comAlc.getNombre();
					}
					
					html+="      <td><center><a title=\""+video.getAlcance()+"\" >"+alcance+"</a></center></td>\n";											
					
					// Edición states: a room that is public now, checked with teacher rights,
					// gives "Activo editable". Otherwise any VER_SALAS access record for this id
					// gives "No editable", and no record gives "Editable". Series rows add "Con
					// repeticiones". These are the texts the client handlers compare.
					if(esDocente){// la columna de edición solo la ve el docente
						
						String esVidRep="";
						if(video.getVideoRepeticion()!=null){
							esVidRep="Con repeticiones";                    		
						}
						
						if (video.getPublicacion().isPublicoVideoconf(hoy, true)) { 
							html+="          <td>Activo editable "+esVidRep+"</td>\n";	
						}else{                    		
							// One access query per non-public row;
							// getHTMLEstadisticasModalVideoconferencia filters on the same
							// resource and idElemento.
							String filtroSegAlumnos="recurso.nombre ==\""+RECURSOS.VER_SALAS+"\" && idElemento=="+video.getId();
							Vector accesos=persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.SeguimientoAccesoElemento",filtroSegAlumnos);
							if(accesos.size()>0)
								html+="          <td>No editable</td>\n";
							else
								html+="          <td>Editable "+esVidRep+"</td>\n";
						}                   		
					}
					html+= "          </tr>\n";                        
                } //Fin while
                
				html+= "        </tbody>\n";
                html+= "       </table>\n";
                html+= "      </form>\n";			    
                html+="<div id=\"ocultoAcceder\"></div>";
                
				// Empty modal shells whose bodies cargarContenidoYAbrirModal loads through the
				// ajax URLs built above.
				html+=UtilsGetHtmlResponsivo.getHTMLVentanaModalActualizaAjax("ventanaModalVideoconferencia","Datos de la videoconferencia", "DatosModal_Videoconferencia");				
				//Armo la ventana mondal estadisticas	
				html+=UtilsGetHtmlResponsivo.getHTMLVentanaModalActualizaAjax("ventanaModalEstadisticasVideoconferencia","Estadísticas de la videoconferencia", "DatosModal_EstadisticasVideoconferencia");
				
				html+=UtilsGetHtmlResponsivo.getHTMLVentanaModalActualizaAjax("ventanaModalGrabacionesVideoconferencia","Grabaciones de la videoconferencia", "DatosModal_GrabacionesVideoconferencia");
				
				html+=TagsHTML.linea();
			}  
			else {				
				// Empty result: the message depends on the tab, with the same rule as the legend
				// that null means current.
				if(opcion!=null && opcion.compareTo("Actuales")!=0)
					html+=UtilsGetHtmlResponsivo.getHTMLAlertaMensajeInfo("", "No hay videoconferencias historicas. ");
				else
					html+=UtilsGetHtmlResponsivo.getHTMLAlertaMensajeInfo("", "Actualmente no hay videoconferencias. ");
			}
			
			// The invite modal shell is emitted even when there are no rows, before the teacher's
			// add form.
			html+=UtilsGetHtmlResponsivo.getHTMLVentanaModalActualizaAjax("ventanaModalVideoconferenciaCompartir","Invitar personas a la videoconferencia", "DatosModal_VideoconferenciaCompartir");
			
            // Teachers get the add/edit form; in edit mode it starts visible.
            if (esDocente) {            	
            	//VENTANA MODAL AGREGAR              
                html+=generarHtmlAgregarVideoconferencia(idVideoModif);                
            }
		}
		catch (Exception ee) {
			Utils.generarExcepcion(ee, this.getClass().getSimpleName()+".java", "generarHtmlTablaVideoconferencias");
		}
		
		return html;
	}
		

	/**
	 * Builds a link that opens a modal listing room features. Teachers see extra items about
	 * access tracking, invitations, moderators and scope.
	 */
	private String infoBeneficiosSalasUNRC (boolean esDocente) {
		String html = "";
		// Only printed in the modal text.
		int LIMITE_PARTICIPANTES = 100; 
		 
		String contenidoModal = "<br><div class=\"card\">\r\n" + 
				"      <div class=\"card-body\">\r\n" + 
				"        <h5 class=\"card-title\"><b>¿Qué beneficios tiene crear salas programadas de UNRC Meet?</b></h5>\r\n" + 
				"        <p class=\"card-text\">"; 
		contenidoModal += "<p></p>\r\n" +
				"<ul>\r\n" + 
				"<li>La gestión de salas permite algunas nuevas funcionalidades: "+
				 "<ul>"+
				"<li>Cada sala tendrá horario de inicio y fin, un nombre y descripción. </li>"+
				"<li>Se generan eventos en el calendario del aula por cada sala.</li>"+
				"<li>Se alertan las videoconferencias del día actual o las próximas a realizarse.</li>";
		if (esDocente)
						contenidoModal +=
							"<li>Por cada sala, el equipo docente puede ver los accesos de los participantes de la sala (siempre que accedan a la sala desde EVELIA).</li>" + 
							"<li>Además de ingresar los participantes del aula virtual correspondiente (docentes, estudiantes y demás usuarios que figuren dentro de la sección Contactos), se pueden invitar a otros participantes (sean o no usuarios del sistema).</li>\r\n" + 
							"<li>Del equipo docente se puede seleccionar que usuarios son moderadores de la sala (puede administrarla, como por ejemplo, silenciar a todos los participantes).</li> \r\n" + 
							"<li>Al crear la sala se puede especificar a quienes está destinada, el alcance de la misma (hay muchas alternativas).</li>"; 
		contenidoModal +="</li>\r\n" + 
				"<li>El límite de participantes de cada sala es de "+LIMITE_PARTICIPANTES+" participantes por el momento <i>(se está adaptando para que sea ilimitado o al" + 
				"  menos a la cantidad de estudiantes que posee el aula virtual)</i>.</li>\r\n" +   
		        "</ul>" +
		        "</li>"+
				"<li>Al estar dentro del dominio de la UNRC (campus.example), al igual que EVELIA, <mark>no genera consumo de datos en líneas de celulares" + 
				" de las empresas que cumplan el acuerdo de \"cero rating\"</mark> con el Ministerio de Educación y la UNRC (Personal, Claro, Movistar)."+
				" Para saber si la empresa está cumpliendo el acuerdo, y en qué condiciones, hemos generado el <a target=\"_blank\" href=\""+ this.pagina.getPathRaiz() + "portal/observatorioCeroRatingUNRC.html\">Observatorio de cero rating UNRC</a>" + 
				" de forma tal que cada usuario pueda corroborar su situación y realizar los reclamos pertinentes ante su empresa, en caso de que ésta no lo cumpla.</li>\r\n" + 
				"<li>Se está trabajando en brindar la posiblilidad de grabar las reuniones. Aquí les dejamos algunas alternativas, grabando desde su compu:"+
					  "<ul>"+
					  "<li><a target=\"_blank\" href=\""+ this.pagina.getPathRaiz() + "portal/comograbarclases.html\" >Como grabar clases utilizando el software VokoscreenNG</a></li>" +
					  "<li><a target=\"_blank\" href=\""+ this.pagina.getPathRaiz() + "portal/comograbarclasesLoom.html\" >Como grabar clases utilizando el software Loom</a></li>" +
					  "</ul>"+
				"</li>\r\n" + 
				"</ul>\r\n" + 
				"\r\n" + 
				"<br>" + 
				
				"<p><b>¿A dónde dirijirse en caso de tener algún inconveniente con UNRC Meet?</b></p>\r\n"+
			    "<p>\r\n"+
			    	  "<ul>\r\n"+
			         "<li>Si se detectan problemas en el uso de UNRC meet, comunicarse a <b>soporte@campus.example</b></li>  \r\n"+
			    	  "</ul>"+
			    "</p>"; 
		contenidoModal +="      </div>\r\n" + 
				"    </div>\r\n"; 
		// The link opens the modal by its id, so the two ids must match.
		html += UtilsGetHtmlResponsivo.getRefTextoBoton("Beneficios de crear salas programadas UNRC Meet", ICONO_FA.INFO, "", "$('#beneficiosJitsiUNRC').modal('show');"); 
		html += UtilsGetHtmlResponsivo.getHTMLVentanaModal("beneficiosJitsiUNRC", 70, "Beneficios de crear salas programadas UNRC Meet", contenidoModal); 
		return html; 
	} 

	
	/**
	 * Returns recording icons for a room that is not public now. On the first check of a published
	 * room whose closing time has passed, the recordings directory is scanned, the room is flagged
	 * and one VideoGrabacion is persisted per matching file. Later calls read the stored count.
	 * One file yields a direct link, several yield a counter that opens the recordings modal, and
	 * none yields an empty string.
	 */
	private String obtenerArchivoGrabacion(Videoconferencia video) throws Exception{
		String htmlGrab = "";
		String nombreDelVideo = "";
		int cantGrabac = 0;
		try {
			
			// si la videoconferencia se graba
			if (video.isGrabar()) {
				
				// The scan runs only while verificarGrabacion is false; once it is set, the stored
				// flags are used and the directory is not read again.
				if (!video.isVerificarGrabacion()){
					// For classroom 7 and room 315 the pattern is "_7_315_": a name containing
					// "_7_315_" matches, while "_7_3150_" does not, thanks to the closing
					// underscore. Drafts and rooms not yet closed are skipped and stay unverified,
					// so a later render scans them again.
					Timestamp hoy = Utils.hoySqlDate();
					// los archivos de grabacion contienen "_idAula_idVideoconferencia_" en su nombre
					String nombreVideo = "_"+video.getAula().getId() + "_"+ video.getId()+ "_";
					// Verificar si existen archivos de grabacion de la videoconferencia,
					// en el caso de que este publicada y finalizada
					if (!video.getPublicacion().isBorrador() && video.getPublicacion().getFechaCierre().before(hoy)) {
						// leer el directorio de las grabaciones para buscar los archivos
						File dirGrab = new File(Singleton.PATH_GRABACIONES_VIDEOCONFERENCIA);
						// listFiles returns null when the path is not a readable directory;
						// reading its length then throws, and the flags below stay unset.
						File[] archivos = dirGrab.listFiles();
						Vector nombresArchivos = new Vector();
						for(int i=0;i<archivos.length;i++){
							File archivo = archivos[i];
							if (archivo.getName().indexOf(nombreVideo) >= 0) {
								nombresArchivos.add(archivo.getName());
								cantGrabac ++;
							}
						}
						// The flags and the count are set on the room before one VideoGrabacion is
						// stored per matching name.
						video.setVerificarGrabacion(true);
						video.setPoseeGrabacion(cantGrabac > 0);
						video.setCantidadGrabaciones(cantGrabac);
						for(int i=0;i<cantGrabac;i++) {
							String nombreArchivo = (String) nombresArchivos.elementAt(i);
							VideoGrabacion grab = new VideoGrabacion();
							grab.setNombre(nombreArchivo);
							grab.setVideoconferencia(video);
							this.persistencia.hacerPersistente(grab);
							// The file name is kept for the direct link only when exactly one file
							// matches.
							if (cantGrabac == 1) {
								nombreDelVideo = nombreArchivo;
							}
						}
					}
				} else {
					// Already verified: the count comes from the room, and for a single recording
					// the name comes from its only VideoGrabacion.
					if (video.isPoseeGrabacion()){
						cantGrabac = video.getCantidadGrabaciones();
						if (cantGrabac == 1) {
							VideoGrabacion grab = (VideoGrabacion) video.getGrabaciones().iterator().next();
							nombreDelVideo = grab.getNombre();
						}
					}
				}
				
			}
			// The direct link points under the relative recordings path and opens in a new tab.
			if (cantGrabac == 1){
				htmlGrab = "&nbsp;<a href=\""+ Singleton.PATH_REL_GRABACIONES_VIDEOCONFERENCIA + "/" +   nombreDelVideo + "\" target=\"_blank\" >" +
				"<i style='color:blue;font-size: x-large;' class='fas fa-file-video' ></i></a>" ;
			}else
				if (cantGrabac > 1){
					String pathPagina = this.pagina.getPathPaginas() + "ajax_ventanas_modales.jsp?actualizarModalDe=VideoconferenciaGrabaciones";  
					
	     			String paginaAjax = pathPagina + "&" +  
	     			                                "idVideoconferencia" + "=" +  video.getId() ;
	     		
	     			String onclick =  "cargarContenidoYAbrirModal('DatosModal_GrabacionesVideoconferencia','" + 	paginaAjax  + "','ventanaModalGrabacionesVideoconferencia');\n";
					htmlGrab = "&nbsp;<span class='fa-stack' alt='Acceso a las grabaciones' onclick=\""+onclick+"\" >" 
			 			    + "<i style='color:blue;font-size: x-large;' class='fas fa-file-video'></i>" 
							+ "<b style='color:blue'> " +  cantGrabac +" </b></span>";
					
				} 
		} catch (Exception ee) {
			Utils.generarExcepcion(ee, this.getClass().getSimpleName()+".java",  "obtenerArchivoGrabacion");	
		}
		return htmlGrab;
	}

	
	
	/**
	 * Join link to the access page with the room id and person id as GET parameters, opened in a
	 * new tab. getHTMLAccederVideoconferencia reads them; it takes the person from the session,
	 * and the idPersona parameter only tells it the visitor is registered.
	 */
	public String getHTMLBotonVideoConferencia (Long idPersona, Videoconferencia video, String invoca) {
		    String html = "";
			ContenidoAccederVideoconferencia contenidoAccederVideo = new ContenidoAccederVideoconferencia(this.pagina);
			String estilo = ESTILOS_CSS.BOTON_FORMULARIO_ENVIAR + " btn-sm";
				
			String paginaProcEnvio = contenidoAccederVideo.getPathNombrePagina() + "&" +
			    	"idVideoconferencia" + "=" +
			    	video.getId() + "&" +
			    	"idPersona" + "=" + idPersona;
			
			html += "<a style=\"color:#ffffff\" class=\"" + estilo + "\" id=\"idBotonVideollamada\" alt=\"Acceder a la sala de VideoConferencia UNRC Meet de mi aula\" target=\"_blank\" role=\"button\" ";	
				// acceso mediante GET
				html += 	"href=\""+paginaProcEnvio+"\"  >" +
						"<i class=\"fas fa-video\"></i> Acceder" +
				        "</a>";

				
			
		return html;
	}

	
	/**
	 * Invitation link for people outside the course, built as an absolute URL because it travels
	 * by mail. The name and email are URL-encoded. esModerador=SI is only a request: the access
	 * page grants moderation only when esInvitadoModerador finds a moderator share with that
	 * email.
	 */
	public String getHTMLBotonVideoConferenciaCompartir(String mailPersona, String nombreApellido, boolean esModerador, Videoconferencia video) {
		String html = "";
		String pagina = Server.RUTA_HTTP_SERVIDOR+Server.APLICACION+"/accederVideoconferencia.jsp?" +
		        	"idVideoconferencia" + "=" +
		        	video.getId()+"&"+
					"nombres=" + codificarParametroUrl(nombreApellido) + "&"+
		        	"email=" + codificarParametroUrl(mailPersona);
		if (esModerador)
			pagina += "&esModerador=SI";
		html += "<a id=\"idBotonVideollamada\" alt=\"Acceder a la sala de VideoConferencia UNRC Meet\" target=\"_blank\" role=\"button\" " + 
    		" style=\"padding:15px;background-color:#4D90FE;border:1px solid #3079ED;border-top-left-radius:4px;border-bottom-left-radius:4px;border-top-right-radius:4px;border-bottom-right-radius:4px;color:#ffffff;text-decoration:none\"" + 
    		"href=\""+pagina+"\">Acceder a la Sala</a>";
		return html;	
	}

	
	/**
	 * String.valueOf turns null into the text "null" before encoding. Every Java platform must
	 * support UTF-8, so the checked exception is rethrown unchecked.
	 */
	private static String codificarParametroUrl(String valor) {
		try {
			return URLEncoder.encode(String.valueOf(valor), "UTF-8");
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}

	
	/**
	 * Builds the scope select. The option values are strings parsed later: agregarVideoconferencia
	 * treats a value containing "comision" but not "comision_" as commission level, and "Alumnos
	 * comision_<id>" as course level addressed to one commission. The students option is
	 * preselected.
	 */
	protected String generarHtmlSeleccionarAlcance (String tipoAula) throws Exception{
		String html = "";
		String opciones = "";
		try {
			ControlAula controlAula = new ControlAula(this.persistencia);
			// Label for students, as this course names them or by user type.
			String nomenclatura = this.pagina.nomenclaturaOTipoUsuario("alumnos", TIPO_USUARIOS.ALUMNO, true, true, null);
			
			// Commission pages offer the commission scopes plus the whole classroom.
			if (tipoAula.compareTo(TIPO_AULAS.COMISION) == 0) {
				opciones += UtilsGenerarHtml.genererarHtmlOpcionSelect("Alumnos comision", "Para " + nomenclatura+ " de esta comisión solamente", true);
				opciones += UtilsGenerarHtml.genererarHtmlOpcionSelect("Algunos alumnos comision", "Para algunos " + nomenclatura + " de esta comisión solamente", false);
				opciones += UtilsGenerarHtml.genererarHtmlOpcionSelect("Docentes comision","Para el equipo docente de esta comisión", false);
				opciones += UtilsGenerarHtml.genererarHtmlOpcionSelect("Todos comision","Para todos en la comisión", false);
				opciones += UtilsGenerarHtml.genererarHtmlOpcionSelect("Todos aula","Para todos en el aula", false);
			} else {
				// Course pages offer the classroom scopes and, below, possibly one option per
				// commission.
				opciones += UtilsGenerarHtml.genererarHtmlOpcionSelect("Alumnos aula", "Para " + nomenclatura + " de esta aula", true);
				opciones += UtilsGenerarHtml.genererarHtmlOpcionSelect("Algunos alumnos aula","Para algunos " + nomenclatura +" de esta aula", false);
				opciones += UtilsGenerarHtml.genererarHtmlOpcionSelect("Docentes aula","Para el equipo docente de esta aula", false);
				opciones += UtilsGenerarHtml.genererarHtmlOpcionSelect("Todos aula","Para todos en el aula", false);	
				// The cast requires the classroom to be stored as an AulaCompuesta.
				AulaCompuesta aulac = (AulaCompuesta) this.persistencia.getObjectoPorId("persistencia.dominio.Aula", pagina.getIdAula());

				Object[] comisiones = aulac.getAulas().toArray();
				// Per-commission options appear only when the classroom has more than one
				// commission, and only for commissions where the current person has a
				// ParticipanteComision record; commission 15 gives the value "Alumnos
				// comision_15".
				if (comisiones.length > 1) {
					for (int j=0; j < comisiones.length; j++) {
						Comision com = (Comision) comisiones[j];
						ParticipanteComision pc = controlAula.getParticipanteComision(com.getId(),pagina.getIdPersona());
						if (pc != null)
							opciones += UtilsGenerarHtml.genererarHtmlOpcionSelect("Alumnos comision_"+com.getId(), "Alumnos comisión " + com.getNombre(), false);
					}
				}
			}

			// Changing the select runs mostrarListadoAlumnos(); the divListadoAlumnos block in the
			// form holds the student checklist used by the "Algunos" scopes.
			html = UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "", "", "Alcance:", "", TagsHTML.inputSelect("alcanceSala", "", "","mostrarListadoAlumnos()" , "", "", false, "" , false, opciones), false, false, "");
		} catch (Exception ee) {
			Utils.generarExcepcion(ee, this.getClass().getSimpleName()+".java",  "generarHtmlSeleccionarAlcance");	
		}
		return html;
	}

// Genera el HTML de los formularios para crear y modificar videoconferencias.
	private String generarHtmlAgregarVideoconferencia(String idVideoModif) throws Exception  {
		// Add mode when idVideoModif is null or the text "null"; edit mode otherwise.
		String html="";
		try {
			// Course pages use the classroom id and commission pages the commission id for the
			// title lookup below.
			String tipoAula=TIPO_AULAS.CURSO;
			String alcance="Alumnos del aula";
			Long idAula=pagina.getIdAula();
			if(pagina instanceof PaginaComision){
				tipoAula=TIPO_AULAS.COMISION;
				alcance="Alumnos de la comisión";
				idAula=pagina.getIdComision();
			}
			Long idVideo=null;
			String mostrarForm="none";
			boolean disabled=false;
			String actualizarFechaInicioAlCrear="";
			String accion;
			Videoconferencia video;
			// Edit mode: a series row id such as "42_317" is cut to "317", the room is loaded, the
			// form starts visible and the repetition controls are disabled.
			if(idVideoModif!=null && idVideoModif.compareTo("null")!=0){
				accion=  ACCIONES_A_REALIZAR.MODIFICAR ;
				// se lee el id de la sala
				if(idVideoModif.indexOf('_')>=0){
					idVideoModif=idVideoModif.substring(idVideoModif.indexOf('_')+1,idVideoModif.length());
				}
				// A non-numeric id throws NumberFormatException here, which goes to the catch.
				idVideo=new Long(idVideoModif);
				video = (Videoconferencia) persistencia.getObjectoPorId("persistencia.dominio.Videoconferencia", new Long(idVideoModif));
				mostrarForm="block";
				disabled=true;
			}else{
				// Add mode: an unsaved Videoconferencia carries the form defaults; nothing is
				// persisted here.
				accion=ACCIONES_A_REALIZAR.AGREGAR;
				video = new Videoconferencia();
				video.setNombreMostrar("");
				video.setAlcance(alcance);
				video.setDescripcion("");
				Publicacion publicacion=new Publicacion();
				publicacion.setBorrador(false);
				// The default opening is now plus two hours with minutes and seconds cleared, so
				// 10:37 becomes 12:00.
				Timestamp hoy = new Timestamp(Utils.hoySqlDate().getTime() + (1000*60*60*2));
				hoy.setMinutes(0); 
				hoy.setSeconds(0);
				publicacion.setFechaApertura(hoy);
				// The default closing is built the same way from now plus four hours, giving 14:00
				// for the same example.
				Timestamp hoyF = new Timestamp(Utils.hoySqlDate().getTime() + (1000*60*60*4));
				hoyF.setMinutes(0); 
				hoyF.setSeconds(0);
				publicacion.setFechaCierre(hoyF);
				publicacion.setTipoPublicacion(TIPO_PUBLICACION.FECHAS_INICIO_FIN);
				video.setPublicacion(publicacion);
				// Client function run when the start field changes; it is set only in add mode.
				actualizarFechaInicioAlCrear="actualizarFechaInicioVideoRep()";
			}
			// Current rooms of this level, used only to collect the existing titles.
			Vector videoconfAula=null;
			if(pagina instanceof PaginaComision){
				videoconfAula=controlVideo.getVideoconferenciasComision(pagina.getIdComision(),idAula,false,false,"Actuales");
			}else{
				videoconfAula=controlVideo.getVideoconferenciasAula(idAula, pagina.getIdPersona(), false, false,"Actuales",true);
			}
			// titulos de las otras salas, para evitar nombres repetidos
			String titulos = "[";
			// Edit mode leaves out the room itself, or for a series every room of the same series,
			// so that keeping the name is not flagged as a duplicate. Titles go through textoJs
			// because they end up inside an onclick attribute.
			for(int i=0; i<videoconfAula.size(); i++){
				Videoconferencia vid=(Videoconferencia)videoconfAula.elementAt(i);
				if(idVideoModif!=null && idVideoModif.compareTo("null")!=0){
					if(video.getVideoRepeticion()==null){
						if(!vid.getId().equals(new Long(idVideoModif)) ){
							titulos += "'" + textoJs(vid.getNombreMostrar()) + "',"; 
						}
					}else{
						if(vid.getVideoRepeticion()==null){
							titulos += "'" + textoJs(vid.getNombreMostrar()) + "',";
						}else if(!vid.getVideoRepeticion().getId().equals(video.getVideoRepeticion().getId()) ){
							titulos += "'" + textoJs(vid.getNombreMostrar()) + "',";
						}
					}
				}else{
					titulos += "'" + textoJs(vid.getNombreMostrar()) + "',"; 
				}
			}
			// Drops the trailing comma and closes the array. With no titles, "[" becomes "]" of
			// length 1.
			titulos = titulos.substring(0,titulos.length()-1) + "]";
			// That single "]" is replaced by an empty array literal.
			if(titulos.length() == 1) titulos = "[]";
			Timestamp hoy = Utils.hoySqlDate();
			boolean noEditar=false;
			// Editing a room that is public now locks the name, visibility and dates.
			if(idVideoModif!=null && idVideoModif.compareTo("null")!=0 && (video.getPublicacion().isPublicoVideoconf(hoy, true))  ) noEditar=true;
			// Ajax URL for the recording capacity check; in edit mode it carries the room id, so a
			// check that reads idVideoconferencia can leave the edited room out.
			String paginaIrVerif = pagina.getPathPaginas() + "ajax_metodo_generico.jsp?" +
					"ajaxInvocadoPor" + "=Videoconferencia&" +
					"ajaxAccion" + "=VerificarGrabaciones" ;
			if(idVideoModif!=null && idVideoModif.compareTo("null")!=0 ){
				paginaIrVerif+= "&idVideoconferencia=" + idVideoModif;
			}
			// Anchor targeted by the add button and by the modify action of the table.
			html += "<a id=\"" + "EditarVideoconferencia" + "\"></a>\n" ;
			html+="<div id='DivAgregarVideo' style='display:" + mostrarForm+ "'>";
			// Multipart encoding is needed for the uploadfile input; the form posts back to the
			// current page.
			html += "     <br/><form name=\"addSala\" id=\"addSala\" enctype=\"multipart/form-data\"  method=\"post\" action=\"" + pagina.getVistaContenido().getPathNombrePagina() + "\" >";
			String desde=pagina.getParameter("desde");
			if(desde!=null){
				html+=TagsHTML.inputHidden("desde","",desde);
			}
			// The hidden Accion tells the page which operation to run.
			html+=TagsHTML.inputHidden("Accion","",accion);
			// Sent only in edit mode; agregarVideoconferencia takes its presence as a
			// modification.
			if(idVideo!=null){
				html+=TagsHTML.inputHidden("idVideoconferencia","",idVideo.toString());
			}
			html+="       <fieldset>\n" +
					"         <legend>" + accion + " Sala Programada</legend>\n";
			
			html+=UtilsGetHtmlResponsivo.getHTMLElementoForm(false,"","","Nombre:","nombreSala",
					TagsHTML.inputText("nombreSala","",video.getNombreMostrar(),
							"","50","No debe contener ninguno de estos caracteres: ', &quot.",
							true,"",false,noEditar),false,false,"");
			//alcance.
			if(idVideo==null){// al crearla se ofrecen opciones; al modificarla solo se muestra.
				// The scope is chosen only at creation.
				html+=generarHtmlSeleccionarAlcance(tipoAula);
			}else{
				// Edit mode: the readable version of the scope is shown in a read-only field, with
				// commission ids replaced by names.
				String alcanceVid=video.getAlcance();
				if (alcanceVid.indexOf("Alumnos comision_")>=0){
					String[] datosAlc=alcanceVid.split("_");
					Comision comAlc=(Comision)persistencia.getObjectoPorId("persistencia.dominio.Comision",new Long(datosAlc[1]));
					alcanceVid="Alumnos comisión "+comAlc.getNombre();
				}
				// The raw scope goes in a hidden alcanceSala so the submission keeps it.
				html += TagsHTML.inputHidden("alcanceSala","",video.getAlcance());
				html+=UtilsGetHtmlResponsivo.getHTMLElementoForm(false,"","","Alcance:","",
						TagsHTML.inputText("","",alcanceVid,"","","",false,"",true,true),false,false,"");
			} 
			// The student checklist is visible only for the two "Algunos" scopes.
			String mostrarTablaAlumnos="none";
			if(video.getAlcance().compareTo("Algunos alumnos aula")==0 ||
					video.getAlcance().compareTo("Algunos alumnos comision")==0){
				mostrarTablaAlumnos="block";
			}
			html+=" <div style=\"display:"+mostrarTablaAlumnos+"\" id=\"divListadoAlumnos\">\n";
			// In edit mode the checklist pre-ticks the room's current participants.
			html+=getHTMLTablaAlgunosAlumnos(idVideoModif);
			html+="</div>";
			// Re-runs the recording capacity check when visibility or recording changes; in add
			// mode it also refreshes the repetition controls.
			String onChange =   "verificarCantidadGrabaciones('" + paginaIrVerif + "');" +
			(accion.compareTo(ACCIONES_A_REALIZAR.AGREGAR)==0?"habilitarDesabilitarRepeticiones();":"");
			html+=UtilsGetHtmlResponsivo.getHTMLElementoForm(true,"","Una videoconferencia en modo borrador no será visualizada por los alumnos","Visualizaci&oacute;n","tipoVisualizacion",
					UtilsGetHtmlResponsivo.getHTMLDosColumnasIguales(
							TagsHTML.inputRadio("tipoVisualizacion","","borrador","","","","",
									video.getPublicacion().isBorrador(),false,"",noEditar,"Borrador"),
									TagsHTML.inputRadio("tipoVisualizacion","","publico","",onChange,"","",
											!video.getPublicacion().isBorrador(),false,"",noEditar,"P&uacute;blico")),false,false,"");
			// Date pickers are added only when the dates are editable.
			if(!noEditar){
				html+= jQueryUIPlugins.getHTMLScriptFechaYHora("inicio",video.getPublicacion().getFechaApertura(), null, null);
				html+= jQueryUIPlugins.getHTMLScriptFechaYHora("fin",video.getPublicacion().getFechaCierre(), null, null);
			}else{
				// Browsers do not submit disabled radios, so when the radios are locked this
				// hidden field supplies the tipoVisualizacion value that agregarVideoconferencia
				// requires.
				html+=TagsHTML.inputHidden("tipoVisualizacion","","publico");
			}
			String fecIni= Utils.getStrSqlDate(video.getPublicacion().getFechaApertura());
			String horaIni= Utils.getHoraTimestamp(video.getPublicacion().getFechaApertura());
			String fecFin= Utils.getStrSqlDate(video.getPublicacion().getFechaCierre());
			String horaFin= Utils.getHoraTimestamp(video.getPublicacion().getFechaCierre());
			html+=UtilsGetHtmlResponsivo.getHTMLElementoForm(false,"","","Fecha de inicio:","inicio",
					TagsHTML.inputTextFechaEvento("inicio","",fecIni + " " + horaIni,actualizarFechaInicioAlCrear,false,false,noEditar), true, false, "") +
					UtilsGetHtmlResponsivo.getHTMLElementoForm(false,"","","Fecha de fin:","fin",
							TagsHTML.inputTextFecha("fin","",fecFin + " " + horaFin,false,false,noEditar), true, false, "") +
							TagsHTML.inputHidden("VerificacionFechaIni", "", "")+
							TagsHTML.inputHidden("VerificacionFechaFin", "", "")+
							TagsHTML.inputHidden("VerificacionTodoOk", "", "");

			// habilitadoGrab sits in the disabled position of inputCheckbox, so recording cannot
			// be toggled for series occurrences, in line with the notice that recording is
			// unavailable with repetitions.
			boolean habilitadoGrab=false;
			if(video.getVideoRepeticion()!=null){
				habilitadoGrab=true;
			}
			html+=UtilsGetHtmlResponsivo.getHTMLElementoForm(false,"","","Grabación","grabarVideoconferencia",
					TagsHTML.inputCheckbox("grabarVideoconferencia", "", "Grabar", "", "", onChange, "", video.isGrabar(), "",habilitadoGrab,"Deseo grabar la videoconferencia."),true,true,
					"<div id='DivVerificarGrabaciones'></div>");
			// Rooms outside a series also get a button that loads a calendar of rooms already
			// booked for recording.
			if(!habilitadoGrab){
				String paginaAjax=pagina.getPathPaginas() + "ajax_ventanas_modales.jsp?actualizarModalDe=DatosCriticosGrabacionSala_VistaEnCalendario";
				html+=UtilsGetHtmlResponsivo.getHTMLVentanaModalActualizaAjax("ModalCalendarioCritico", "Salas con grabación ya programadas", "divVerCalendario");
				html+=UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "", "", "", "", TagsHTML.botonSubmenu("botonVerEnCalendario", "", "",  ICONO_FA.CALENDARIO_INFO, "Ver disponibilidad en calendario", "actualizarCalendarioDatosCriticosParaGrabarSalas('" + paginaAjax + "')", false, ""), false, false,"");

			}
			// The notice shows the configured simultaneous-recording limit, the same value the
			// constructor copies into the field.
			html+=UtilsGetHtmlResponsivo.getHTMLAlertaMensajePrecaucionImg("Atención",TagsHTML.icon(ICONO_FA.INFO, 1, "", "", ""),"La grabación de videoconferencias se habilitará para 3 horas de duración como máximo. Esta opción no esta disponible si desea realizar videoconferencias a repetición. Unicamente se permiten " + DATOS_GENERALES.ACCESO_SIMULTANEO_SALAS_DE_GRABACION + " salas grabando simultaneamente. Con lo cual si desea grabar reserve su sala con anticipación, dejando en estado Público su visualización.");
			// A recording room runs the capacity check on load so its status shows at once.
			if(video.isGrabar()){
				html+="<script>" + onChange + "</script>";
			}

			// Multi-select named multiplesPersonas; agregarVideoconferencia reads its values as
			// moderator ids.
			html+=UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "", "", "Moderadores:", "multiplesPersonas",generarHtmlSeleccionarModeradores(tipoAula,pagina.getIdAula(),idVideo),false,false,"");
			html+="<label><b> Descripción (Opcional): </b></label> <a href=\"javascript:mostrarOcultarEditor('mostrar')\" id=\"nombreEnlace\" >Si deseas agregar información, hace click aqui</a></p><div id=\"EditarComentario\" style=\"display:none\">";
			html+=CKEditor.generarHTMLCKEditor("ContenidoMensaje", "editorCKE", video.getDescripcion(), pagina.getPathJavaScript(), 710, 15, pagina.getPathRaiz(), pagina.getPathPaginas(), pagina.getIdPersona(), pagina.getIdAula(), true) + "</div>";
			html+="<small class='text-muted'>El contenido ingresado será visualizado únicamente desde el Evelia, permite aportar información a los participantes de la sala. Al ingresar a la sala con UNRC Meet no aparece dicha información.</small><br/><br/>";

			// Existing attachment: a link plus a delete control. The hidden ADJUNTO_ELIMINADO
			// starts at NO, the delete control changes it client-side, and the change takes effect
			// only when the form is submitted.
			if(video!=null && video.getArchivo()!=null){
				String htmlEnlace=UtilsGetHtmlResponsivo.getRefArchivo(pagina.getVistaContenido().getPathCarpetaArchivosRecurso(false) +  "/" + "idVideoconferencia" + video.getId() + "/" + video.getArchivo().getNombre(), video.getArchivo().getNombre());
				html+=UtilsGetHtmlResponsivo.getHTMLElementoForm(false,"","","Modificar archivo" , "uploadfile",
						"<input name=\"uploadfile\" type=\"file\" onclick=\"alert('Si adjunta un nuevo archivo y luego presiona modificar se reemplazará el adjunto anterior por el nuevo.' );\" class=\"form-control\" id=\"uploadfile\" maxlength=\"20\" />"+
								"<div id=\""+PARAMETROS_PAGINAS.OBJETO_ADJUNTO_ELIMINADO+"\">"+
								TagsHTML.inputHidden(PARAMETROS_PAGINAS.ADJUNTO_ELIMINADO,"","NO")+
								htmlEnlace+
								UtilsGetHtmlResponsivo.getRefTextoBoton("",ICONO_FA.ELIMINAR,"","eliminarAdjunto('"+PARAMETROS_PAGINAS.OBJETO_ADJUNTO_ELIMINADO+"','"+PARAMETROS_PAGINAS.ADJUNTO_ELIMINADO+"');alert('Para confirmar la eliminación del archivo debe guardar los cambios presionando modificar.');")+"\n" +
								"</div>", true,false,"El archivo ingresado será visualizado únicamente desde el Evelia. Al ingresar a la sala con UNRC Meet no aparece dicha información.");

			}else{
				// No attachment yet: a plain file input.
				html+=UtilsGetHtmlResponsivo.getHTMLElementoForm(false,"","","Archivo", "uploadfile",
						"<input name=\"uploadfile\" type=\"file\"  class=\"form-control\" id=\"uploadfile\" maxlength=\"20\" />",true,false,
						"El archivo ingresado será visualizado únicamente desde el Evelia. Al ingresar a la sala con UNRC Meet no aparece dicha información.");
			}
			html+="              <br/>\n";

			// Weekday checkboxes: a series shows its stored days, and a new room defaults to
			// Monday through Friday.
			boolean checkDom=false;
			boolean checkLun=false;
			boolean checkMar=false;
			boolean checkMie=false;
			boolean checkJue=false;
			boolean checkVie=false;
			boolean checkSab=false;
			String displayEvRep="none";
			String displayEvSem="none";
			// date is adjusted through setDate, setMonth and a one-year shift, then serves as the
			// upper limit of the limit-date picker.
			Date date = new Date();
			// Default limit text is 31/12 of the current year; getYear counts from 1900, hence the
			// addition.
			String fechaFinRep="31/12/"+(date.getYear()+1900);
			date.setDate(31);
			date.setMonth(11);
			date.setYear(date.getYear()+1);
			String label="";
			// The series start shown read-only is the room's opening date.
			String fecIniEv=Utils.getStrSqlDate(video.getPublicacion().getFechaApertura());
			if(video.getVideoRepeticion()!=null){
				displayEvRep="block";
				VideoRepeticion evRep=video.getVideoRepeticion();
				if(evRep.getTipoRepeticion().compareTo(TIPO_EVENTO_REPETICION.TIPO_REPETICION_DIA)==0){
					label="d&iacute;as";
				}
				if(video.getVideoRepeticion().getTipoRepeticion().compareTo(TIPO_EVENTO_REPETICION.TIPO_REPETICION_SEMANA)==0){
					displayEvSem="block";
					label="semanas";
					if(evRep.isRepDom()){ checkDom=true; }
					if(evRep.isRepLun()){ checkLun=true; }
					if(evRep.isRepMar()){ checkMar=true; }
					if(evRep.isRepMie()){ checkMie=true; }
					if(evRep.isRepJue()){ checkJue=true; }
					if(evRep.isRepVie()){ checkVie=true; }
					if(evRep.isRepSab()){ checkSab=true; }
				}
				fechaFinRep=Utils.getStrSqlDate(evRep.getFechaLimite())+ " " + Utils.getHoraTimestamp(evRep.getFechaLimite());
			}else{
				checkDom=false;
				checkLun=true;
				checkMar=true;
				checkMie=true;
				checkJue=true;
				checkVie=true;
				checkSab=false;
			}

			// Three radios, Nunca, Diariamente and Semanalmente, with the stored type checked;
			// they are disabled in edit mode, so a room's repetition cannot change through this
			// form.
			html+=UtilsGetHtmlResponsivo.getHTMLElementoForm(false,"","","Repetir",PARAMETROS_PAGINAS.TIPO_REPETICION,
					UtilsGetHtmlResponsivo.getHTMLTresColumnasIguales(TagsHTML.inputRadio(PARAMETROS_PAGINAS.TIPO_REPETICION,"",TIPO_EVENTO_REPETICION.TIPO_REPETICION_NUNCA,"","","mostrarDatosVideoRepeticion('nunca');actualizarMsjVideoRepeticion();","",video.getVideoRepeticion()==null,false,"",disabled,"Nunca"),
							TagsHTML.inputRadio(PARAMETROS_PAGINAS.TIPO_REPETICION,"",TIPO_EVENTO_REPETICION.TIPO_REPETICION_DIA,"","","mostrarDatosVideoRepeticion('dias');actualizarMsjVideoRepeticion();","",
									video.getVideoRepeticion()!=null && video.getVideoRepeticion().getTipoRepeticion().compareTo(TIPO_EVENTO_REPETICION.TIPO_REPETICION_DIA)==0,false,"",disabled,"Diariamente"),
									TagsHTML.inputRadio(PARAMETROS_PAGINAS.TIPO_REPETICION,"",TIPO_EVENTO_REPETICION.TIPO_REPETICION_SEMANA,"","","mostrarDatosVideoRepeticion('semanas');actualizarMsjVideoRepeticion();","",
											video.getVideoRepeticion()!=null && video.getVideoRepeticion().getTipoRepeticion().compareTo(TIPO_EVENTO_REPETICION.TIPO_REPETICION_SEMANA)==0,false,"",disabled,"Semanalmente")),false,false,"");

			// Series fields are shown only for a series; the weekday block below only for weekly
			// ones.
			html+="  <div id=\"datosVideoRepeticion\" style=\"display:" + displayEvRep + "\">\n";
			html+="<div id=\"EventoRepSem\" style=\"display:" + displayEvSem + "\">\n";
			String htmlDias="";
			// Each checkbox submits "true" when ticked; agregarVideoconferencia treats a missing
			// parameter as false.
			htmlDias+=TagsHTML.inputCheckbox(PARAMETROS_PAGINAS.REPETICION_DOM,"","true","","","actualizarMsjVideoRepeticion();","Domingo", checkDom,"display:inline-block;width:13%",disabled,"D");
			htmlDias+=TagsHTML.inputCheckbox(PARAMETROS_PAGINAS.REPETICION_LUN,"","true","","","actualizarMsjVideoRepeticion();","Lunes", checkLun,"display:inline-block;width:13%",disabled,"L");
			htmlDias+=TagsHTML.inputCheckbox(PARAMETROS_PAGINAS.REPETICION_MAR,"","true","","","actualizarMsjVideoRepeticion();","Martes", checkMar,"display:inline-block;width:13%",disabled,"M");
			htmlDias+=TagsHTML.inputCheckbox(PARAMETROS_PAGINAS.REPETICION_MIE,"","true","","","actualizarMsjVideoRepeticion();","Miercoles", checkMie,"display:inline-block;width:13%",disabled,"M");
			htmlDias+=TagsHTML.inputCheckbox(PARAMETROS_PAGINAS.REPETICION_JUE,"","true","","","actualizarMsjVideoRepeticion();","Jueves", checkJue,"display:inline-block;width:13%",disabled,"J");
			htmlDias+=TagsHTML.inputCheckbox(PARAMETROS_PAGINAS.REPETICION_VIE,"","true","","","actualizarMsjVideoRepeticion();","Viernes", checkVie,"display:inline-block;width:13%",disabled,"V");
			htmlDias+=TagsHTML.inputCheckbox(PARAMETROS_PAGINAS.REPETICION_SAB,"","true","","","actualizarMsjVideoRepeticion();","Sabado", checkSab,"display:inline-block;width:13%",disabled,"S");
			html+=UtilsGetHtmlResponsivo.getHTMLElementoForm(false,"","","Repetir el","",htmlDias,false,false,"");
			html+="</div>";
			// Picker for the limit date, bounded by the room's opening and the computed date.
			html+=jQueryUIPlugins.getHTMLScriptFechaSinBoton(PARAMETROS_PAGINAS.FECHA_LIMITE_REP, video.getPublicacion().getFechaApertura(),date);
			html += UtilsGetHtmlResponsivo.getHTMLCuatroColumnasIguales("<b><label for='fechaInicioRepeticion'>Empieza el día</label></b>", TagsHTML.inputTextFecha("fechaInicioRepeticion", "",  fecIniEv, false, disabled, true), "<b><label for='fechaLimiteRepeticion'>Finaliza el día</label></b>", TagsHTML.inputTextFechaEvento(PARAMETROS_PAGINAS.FECHA_LIMITE_REP,"",fechaFinRep,"actualizarMsjVideoRepeticion();",false,disabled,false));
			html+=UtilsGetHtmlResponsivo.getHTMLElementoForm(false,"","","Resumen","","<div id=\"infoRepeticion\"></div>",false,false,"");
			html+="  </div>\n"; //datosVideoRepeticion
			// For a series, the summary is filled on load.
			if(video.getVideoRepeticion()!=null){// para que se cargue al inicio.
				html+="  <script>  actualizarMsjVideoRepeticion(); </script>\n";
			}
			// Add or simple edit: client validation with the title list and the verification URL.
			String onClickAgregar="onclick=\"agregandoVideoconferencia(this.form,"+ titulos +",'" + paginaIrVerif + "')\"";
			// Series edit: opens the Datos_Modificacion modal so the user picks which occurrences
			// change.
			if(idVideoModif!=null && video.getVideoRepeticion()!=null){
				onClickAgregar="onclick=\"abrirModalModificarVideoconferencia('T&iacute;tulo','" + pagina.getVistaContenido().getPathNombrePagina() +"')\"";
			}
			//boton agregar
			String paginaIr="";
			// Cancel returns to the page with the tab in edit mode; add mode passes an empty
			// target.
			if(idVideoModif!=null){
				paginaIr=pagina.getVistaContenido().getPathNombrePagina()+ "&" + "desde" + "=" + desde;
			}
			html+=UtilsGetHtmlResponsivo.getHTMLDosBotonesIguales(
					"<input name=\"cancelarVideoconf\" type=\"button\" class=\""+ESTILOS_CSS.BOTON_FORMULARIO_CANCELAR+"\"  id=\"cancelarVideoconf\" value=\"Cancelar\""+
							" onclick=\"cancelarVideo('"+textoJs(paginaIr)+"')\" style='width:50%' /><br/><br/>",
							"<input name=\"crearAsunto\" type=\"button\" class=\""+ESTILOS_CSS.BOTON_FORMULARIO_ENVIAR+"\"  id=\"agregarComunicacion\" value=\"" +  accion  + " Sala\"" + " "+onClickAgregar+" style='width:50%'/>");
			html+="       </fieldset>\n";
			//Cuadro modal para editar
			String contenidoModalModificar =  TagsHTML.inputHidden("modif_valorDefTit", "", "");
			contenidoModalModificar+= TagsHTML.inputHidden("modif_pag", "", "");
			contenidoModalModificar+= "Seleccione la opci&oacute;n de acuerdo a las videoconferencias que desea modificar<br/><br/>";
			contenidoModalModificar+= "<input type=\"button\" class=\""+ESTILOS_CSS.BOTON_FORMULARIO_AUXILIAR+"\" name=\"elim_uno\" id=\"elim_uno\" value=\"Solo esta videoconferencia\" onclick=\"modificarVideoRepeticion(this.form,"+ titulos +",'" + paginaIrVerif + "','EsteEvento');\" /> Todas las otras videoconferencias de la serie permanecerán igual.<br/><br/>";
			contenidoModalModificar+= "<input type=\"button\" class=\""+ESTILOS_CSS.BOTON_FORMULARIO_AUXILIAR+"\" name=\"elim_prox\" id=\"elim_prox\" value=\"Todas las siguientes\"  onclick=\"modificarVideoRepeticion(this.form,"+ titulos +",'" + paginaIrVerif + "','ProxEvento');\" /> Se cambiará esta y todas las videoconferencias siguientes. <br/><br/>";
			contenidoModalModificar+= "<input type=\"button\" class=\""+ESTILOS_CSS.BOTON_FORMULARIO_AUXILIAR+"\" name=\"elim_todos\" id=\"elim_todos\" value=\"Todas las videoconferencias de la serie\" onclick=\"modificarVideoRepeticion(this.form,"+ titulos + ",'" + paginaIrVerif +"','TodosEventos');\" /> Se cambiarán todas las videoconferencias de la serie.<br/><br/>";
			html += UtilsGetHtmlResponsivo.getHTMLVentanaModal("Datos_Modificacion",70,"Modificar Videoconferencias Peri&oacute;dicas",contenidoModalModificar);
			html+="     </form>\n";
			html+="     </div>\n"; 
		} 
		catch (Exception ee) {
			Utils.generarExcepcion(ee, this.getClass().getSimpleName() + ".java", "generarHtmlAgregarVideoconferencia");
		}
		return html;
	}

	// Texto para un literal de cadena JavaScript dentro de un atributo HTML.
	private static String textoJs(String texto) {
		// Escapes text for a JavaScript single-quoted literal inside an HTML attribute.
		// String.valueOf turns null into "null".
		String valor = String.valueOf(texto);
		StringBuilder sb = new StringBuilder(valor.length());
		for (char c : valor.toCharArray()) {
			if (Character.isLetterOrDigit(c) || c == ' ' || c == '.' || c == '-' || c == '_' || c == '/' || c == ':' || c == '?' || c == '=') {
				sb.append(c);
			} else {
				// A character outside the basic plane is two UTF-16 units, each escaped
				// separately, which JavaScript reassembles into the original character.
				sb.append(String.format("\\u%04x", (int) c));
			}
		}
		return sb.toString();
	}


	/**
	 * True when the logged-in user's type for this commission or classroom is WEBMASTER; a failed
	 * participant lookup gives false.
	 */
	private boolean esWebMaster(){
		boolean conWM=false;
		ControlAula controlAula= new ControlAula(persistencia);
		java.util.Vector participantesComision =null;
		try {
			if(pagina instanceof PaginaComision)
				participantesComision = controlAula.getParticipantesComision(pagina.getIdComision(),pagina.getIdPersona());
			else participantesComision = controlAula.getParticipantes(pagina.getIdAula(),pagina.getIdPersona());
		}catch (Exception e) {
			e.printStackTrace();
			return false;
		}
		if(UtilsGenerarHtml.tipoUsuarioLogueado(pagina instanceof PaginaComision, participantesComision).compareTo(TIPO_USUARIOS.WEBMASTER)==0)
			conWM=true;
		return conWM;
	}

	
	/**
	 * Checklist of students for the "Algunos" scopes. On course pages with several commissions, a
	 * COMISIONES column and one select-all button per commission are added. Checkbox ids have the
	 * form personId_comA_comB, so person 88 in commissions 5 and 9 gets "88_5_9".
	 */
	private String getHTMLTablaAlgunosAlumnos(String idVideo) throws Exception{
		String html="";
		try {
			boolean nivelComision=false;
			if(pagina instanceof PaginaComision) 
				nivelComision=true;
			Videoconferencia video = null;
			// No id, or the text "null", leaves video null, so nothing is pre-ticked.
			if(idVideo!=null && idVideo.compareTo("null")!=0)
				video=(Videoconferencia)persistencia.getObjectoPorId("persistencia.dominio.Videoconferencia",new Long(idVideo));

			String htmlBotones="";//evento de seleccionar todos los alumnos de una comision (solo aula)
			String[] columnas = new String[]{"&nbsp;","ALUMNO"};
			// Course pages only: one select-all button per commission when there is more than one.
			if(!nivelComision){
				AulaCompuesta aulac = (AulaCompuesta) persistencia.getObjectoPorId("persistencia.dominio.Aula", pagina.getIdAula());
				Object[] comisiones = aulac.getAulas().toArray();
				if(comisiones.length>1){
					for (int j = 0; j < comisiones.length; j++) {
						Comision com = (Comision)comisiones[j];
						// The commission name is escaped for the JavaScript string; the id
						// inserted below is numeric.
						String accionJS = "    if(confirm('¿Esta seguro que desea seleccionar todos los alumnos de la comision "+escaparJs(com.getNombre())+"?')){\n";
						accionJS += "        var oTableAlcance = $(\"#tablaAlumnos\").dataTable();\n";
						accionJS += "        $(\"input\", oTableAlcance.fnGetNodes()).each(function(){\n";
						accionJS += "            var ids= $(this).attr(\"id\");\n";
						// The script splits each checkbox id on underscores and ticks rows where
						// any part after the first equals this commission's id; k starts at 1 to
						// skip the person id.
						accionJS += "            var dCom=ids.split('_');\n";
						accionJS += "            var k=0;\n";
						accionJS += "            var pertenece=0;\n";
						accionJS += "            for(k=1;k<dCom.length;k++){\n";
						accionJS += "               if(dCom[k]=='"+com.getId()+"') pertenece=1;\n";
						accionJS += "            }\n";
						accionJS += "            if(pertenece==1)\n";
						accionJS += "        \t      $(this).attr(\"checked\", \"checked\");\n";						
						accionJS += "        });\n";
						accionJS += "    }\n";
						htmlBotones += jQueryUIPluginsTablas.nuevoBoton("Seleccionar todos los alumnos de la Comisión "+escaparHtml(com.getNombre()), accionJS);
					}
					// Header names including the commission column.
					columnas = new String[]{"&nbsp;","ALUMNO","COMISIONES"};
				}
			}
			
			html+= jQueryUIPluginsTablas.getHTMLScriptTabla("tablaAlumnos", false, false, false, columnas,
					1, "", true, true, false, pagina.getPathRaiz(),false,false,false,false,false,false,false, "",false,
					"",!nivelComision,htmlBotones);
			html += "<br/><table class=\""+ESTILOS_CSS.TABLAS_COMPRIMIDA+"\" id=\"tablaAlumnos\"  width=\"100%\" >";
			html += " <thead>\n";
			html +="<tr><th>&nbsp;</th><th>ALUMNO</th>";
			if(!nivelComision)
				html += "<th>COMISIONES</th>";
			html +="</tr>";
			html += " </thead>\n";
			java.util.Vector alumnos = new java.util.Vector();
			ControlAula controlAula= new ControlAula(persistencia);
			// Students of the commission, or of the whole classroom.
			if(nivelComision) 
				alumnos = controlAula.getPersonasParticipanteComision(pagina.getIdComision(),TIPO_USUARIOS.ALUMNO);
			else
				alumnos = controlAula.getPersonasParticipanteAula(pagina.getIdAula(),TIPO_USUARIOS.ALUMNO,null);
			for (int i = 0; i < alumnos.size(); i++) {
				Persona persona = (Persona) alumnos.elementAt(i);
				String idsComsAlu="";
				// Commission ids for the checkbox id; Grupo entries are left out.
				if(!nivelComision){/* Busco la comisiones a la que pertenece el participante*/
					java.util.Vector partCom = controlAula.getComisionesParticipantesAula(pagina.getIdAula(), persona.getId(),TIPO_USUARIOS.ALUMNO);
					for(int j=0; j<partCom.size();j++){
						ParticipanteComision part = (ParticipanteComision)partCom.elementAt(j);
						if (!(part.getComision() instanceof Grupo)){
							idsComsAlu += part.getComision().getId()+(j<partCom.size()-1?"_":"");
						}
					}
				}
				String checked="";
				// Pre-ticked when the person is already a stored participant of the edited room.
				if(esParticipanteDeVideo(persona.getId(), video))
					checked="checked";
				html +="<tr class='"+ESTILOS_CSS.FILA_TABLA_DEFECTO+"'>";
				// The value is the person id; the name is the CHECKBOX_INTEGRANTES_DE_LA_COMISION
				// constant.
				html += "<td><input name=\""+PARAMETROS_PAGINAS.CHECKBOX_INTEGRANTES_DE_LA_COMISION+"\" type=\"checkbox\" "+checked+" value=\""+persona.getId()+"\" id=\""+persona.getId()+"_"+idsComsAlu+"\">";
				html += "</td>";
				html += "<td>"+escaparHtml(persona.getNombreYApellido()) + "</td>";		
				// The commission list is read again to fill the display cell.
				if(!nivelComision) {/* Busco la comisiones a la que pertenece el participante*/
					java.util.Vector partCom = controlAula.getComisionesParticipantesAula(pagina.getIdAula(), persona.getId(),TIPO_USUARIOS.ALUMNO);
					html += "       <td>\n";
					for(int j=0; j<partCom.size();j++){
						ParticipanteComision part = (ParticipanteComision)partCom.elementAt(j);
						if (!(part.getComision() instanceof Grupo)) 
							html += escaparHtml(part.getComision().getNombre())+"<br/>";
					}
					html += "</td>";
				}
				html +="</tr>";
			}
			html += "</table> <br/>";
		} catch (Exception ee) {
			utils.Utils.generarExcepcion(ee,this.getClass().getSimpleName()+".java","getHTMLTablaAlgunosAlumnos");
		}
		return html;
	}

	/**
	 * Replaces the five HTML-special characters with entities; null passes through as null.
	 */
	private static String escaparHtml(String texto){
		if(texto==null) return null;
		StringBuilder sb = new StringBuilder(texto.length());
		for(int i=0;i<texto.length();i++){
			char c = texto.charAt(i);
			switch(c){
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

	private static String escaparJs(String texto){
		if(texto==null) return null;
		StringBuilder sb = new StringBuilder(texto.length());
		for(int i=0;i<texto.length();i++){
			char c = texto.charAt(i);
			if(Character.isLetterOrDigit(c) || c==' ')
				sb.append(c);
			else
				sb.append(String.format("\\u%04x", (int)c));
		}
		return sb.toString();
	}


	

	/**
	 * Permite agregar una nueva videoconferencia o modificar una existente.
	 * 
	 * @return el id de la videoconferencia agregada o modificada.
	 * @throws Exception
	 *             si la operacion no pudo ser realizada correctamente.
	 */
	public Long agregarVideoconferencia() throws Exception
	{
		// Stays null if no branch assigns it or if an exception is caught.
		Long retorno = null;

		try
		{
			// Recupero los parametros correspondientes a videoconferencia.
			String nombre = pagina.getParameter("nombreSala");
			// The scope string decides the level and who is notified;
			// generarHtmlSeleccionarAlcance produces its possible values.
			String alcance = pagina.getParameter("alcanceSala");

			// Moderator ids from the multiplesPersonas select; null when none is chosen.
			String[] idModeradores = pagina.getParameterValues("multiplesPersonas");
			String inicio = pagina.getParameter("inicio");
			String fin = pagina.getParameter("fin");
			String descripcion = pagina.getParameter("ContenidoMensaje");
			String grabacion = pagina.getParameter("grabarVideoconferencia");
			// Selected students for the "Algunos" scopes; null when none is ticked.
			String[] idAlumnos_alcance = pagina.getParameterValues("alumnosAlcance");

			// Recupero las rutas de los archivos adjuntos (si los hay).
			Vector archivos = MultiplesAdjuntos.subirArchivosYObtenerDatosConNombreReal(pagina.fileItems, null, "uploadfile",
					pagina.getIdPersona());

			// Obtengo la fecha de inicio.
			int ult = inicio.lastIndexOf("/");
			// Dates arrive as dd/mm/yyyy hh:mm. The four characters after the last slash are the
			// year, and Utils supplies month and day. The time gets ":00.0" appended to fit
			// Timestamp.valueOf, which throws IllegalArgumentException on any other shape. A
			// missing inicio parameter throws on lastIndexOf.
			String fInicio = inicio.substring(ult + 1, ult + 5) + "-" + Utils.getMes(inicio) + "-" + Utils.getDia(inicio);

			// Obtengo la hora de inicio.
			int esp = inicio.indexOf(" ");
			String horaInicio = inicio.substring(esp + 1, inicio.length());

			// Concateno.
			Timestamp fechaInicio = Timestamp.valueOf(fInicio + " " + horaInicio + ":00.0");

			// Obtengo la fecha de fin.
			int ult2 = fin.lastIndexOf("/");
			// The end date is parsed the same way.
			String fFin = fin.substring(ult2 + 1, ult2 + 5) + "-" + Utils.getMes(fin) + "-" + Utils.getDia(fin);

			// Obtengo la hora de fin.
			int esp2 = fin.indexOf(" ");
			String horaFin = fin.substring(esp2 + 1, fin.length());

			// Concateno.
			Timestamp fechaFin = Timestamp.valueOf(fFin + " " + horaFin + ":00.0");

			// Recupero los parametros necesarios para el control.
			String tipoAulaOComision = TIPO_AULAS.CURSO;
			// Course level by default.
			Long idAulaOComision = pagina.getIdAula();

			if ((alcance.indexOf("comision") >= 0) && (alcance.indexOf("comision_") < 0))
			{
				tipoAulaOComision = TIPO_AULAS.COMISION;
				idAulaOComision = pagina.getIdComision();
			}
			
			
			// Si el tipo de visualizacion es borrador, indico que es borrador.
			String tipoVisualizacion = pagina.getParameter("tipoVisualizacion");
			boolean borrador = false;

			// tipoVisualizacion is required; the form supplies it through the radios or the hidden
			// publico input.
			if (tipoVisualizacion.compareTo("borrador") == 0)
				borrador = true;

			boolean grabar = false;

			// Recording is set only when the checkbox sent its value "Grabar".
			if ((grabacion != null) && (grabacion.compareTo("Grabar") == 0))
				grabar = true;

			// Recupero el path absoluto de las carpetas de recursos.
			String pathArchivoAbsoluto = pagina.getVistaContenido().getPathCarpetaArchivosRecurso(true);

			// Verifico si es una nueva Videoconferencia o una modificacion.
			Long idVideoMod = null;
			// The presence of idVideoconferencia marks a modification.
			String idVideo = pagina.getParameter("idVideoconferencia");

			if (idVideo != null)
				idVideoMod = new Long(idVideo);

			// Verifico si hay que eliminar un archivo adjunto el cual ya
			// existia
			// o si es un nuevo archivo nomas.
			String eliminarAdjunto = pagina.getParameter(PARAMETROS_PAGINAS.ADJUNTO_ELIMINADO);

			// Verifico si es una modificacion o una nueva sala.
			if (idVideoMod == null)
			{
				// Verifico si es una sala con repeticion o no.
				String tipoRepeticion = pagina.getParameter(PARAMETROS_PAGINAS.TIPO_REPETICION);

				// Caso repeticion, invoco al metodo indicado de agregar
				// repeticion.
				if ((tipoRepeticion != null) && (tipoRepeticion.compareTo(TIPO_EVENTO_REPETICION.TIPO_REPETICION_NUNCA) != 0))
				{
					// Agrego el evento con repeticion.
					String termina = pagina.getParameter(PARAMETROS_PAGINAS.FECHA_LIMITE_REP);

					// Verifico que tipo de repeticion es.
					if (tipoRepeticion.compareTo(TIPO_EVENTO_REPETICION.TIPO_REPETICION_DIA) == 0)
					retorno = controlVideo.agregarVideoRepeticionDia(idVideoMod, tipoAulaOComision, idAulaOComision, pagina.getIdAula(), nombre, 
							alcance, idAlumnos_alcance, borrador, fechaInicio, fechaFin, idModeradores, descripcion, pathArchivoAbsoluto, 
							archivos, pagina.getIdPersona(), eliminarAdjunto, pagina, grabar, fechaInicio, termina);
				
					// New series: a daily type calls agregarVideoRepeticionDia, and a weekly type
					// reads the seven day flags and calls agregarVideoRepeticionSemana. Both get
					// the start twice, as room start and series start, plus the limit date text.
					// Afterwards the first uploaded file is deleted from the path it was uploaded
					// to. A type other than daily or weekly leaves retorno null.
					if (tipoRepeticion.compareTo(TIPO_EVENTO_REPETICION.TIPO_REPETICION_SEMANA) == 0)
					{
						String diaDomingo = pagina.getParameter(PARAMETROS_PAGINAS.REPETICION_DOM);
						String diaLunes = pagina.getParameter(PARAMETROS_PAGINAS.REPETICION_LUN);
						String diaMartes = pagina.getParameter(PARAMETROS_PAGINAS.REPETICION_MAR);
						String diaMiercoles = pagina.getParameter(PARAMETROS_PAGINAS.REPETICION_MIE);
						String diaJueves = pagina.getParameter(PARAMETROS_PAGINAS.REPETICION_JUE);
						String diaViernes = pagina.getParameter(PARAMETROS_PAGINAS.REPETICION_VIE);
						String diaSabado = pagina.getParameter(PARAMETROS_PAGINAS.REPETICION_SAB);

						// Los seteo en booleanos.
						boolean diaDom = false;
						// Unticked boxes send nothing, so null means false.
						if ((diaDomingo != null) && (diaDomingo.compareTo("true") == 0))
							diaDom = true;
						boolean diaLun = false;
						if ((diaLunes != null) && (diaLunes.compareTo("true") == 0))
							diaLun = true;
						boolean diaMar = false;
						if ((diaMartes != null) && (diaMartes.compareTo("true") == 0))
							diaMar = true;
						boolean diaMie = false;
						if ((diaMiercoles != null) && (diaMiercoles.compareTo("true") == 0))
							diaMie = true;
						boolean diaJue = false;
						if ((diaJueves != null) && (diaJueves.compareTo("true") == 0))
							diaJue = true;
						boolean diaVie = false;
						if ((diaViernes != null) && (diaViernes.compareTo("true") == 0))
							diaVie = true;
						boolean diaSab = false;
						if ((diaSabado != null) && (diaSabado.compareTo("true") == 0))
							diaSab = true;

						// idVideoMod is null in this branch, so the controller creates the series.
						retorno = controlVideo.agregarVideoRepeticionSemana(idVideoMod, tipoAulaOComision, idAulaOComision, 
								pagina.getIdAula(), nombre, alcance, idAlumnos_alcance, borrador, fechaInicio,
								fechaFin, idModeradores, descripcion, pathArchivoAbsoluto, archivos, 
								pagina.getIdPersona(), eliminarAdjunto, pagina, grabar, fechaInicio, termina,
								diaDom, diaLun, diaMar, diaMie, diaJue, diaVie, diaSab);

					}
					
					// Debo eliminar el archivo de la carpeta de configuracion si se agrega.
					if (archivos != null && archivos.size() > 0)
					{
						// Recupero el primer archivo.
						String rutaNombreArch = (String) archivos.elementAt(0);

						// Obtengo la ruta.
						String ruta = rutaNombreArch.substring(0, rutaNombreArch.lastIndexOf("/"));

						// Obtengo el nombre del archivo del path.
						String archivo = rutaNombreArch.substring(rutaNombreArch.lastIndexOf("/") + 1,
								rutaNombreArch.length());

						// Elimino el archivo a partir de la ruta y el nombre.
						new File(ruta, archivo).delete();
					}
				}
				else // Caso que no es repeticion.
				{
					// Single new room, created by the controller; idVideoMod is null here.
					retorno = controlVideo.agregarModificarVideoconferencia(idVideoMod, tipoAulaOComision, idAulaOComision, 
							pagina.getIdAula(), nombre, alcance, idAlumnos_alcance, borrador, fechaInicio, fechaFin, 
							idModeradores, descripcion, pathArchivoAbsoluto, archivos, pagina.getIdPersona(), eliminarAdjunto,
							pagina, grabar);
				}
			}
			else	// Caso que es una modificacion de videoconferencia.
			{
				// Verifico que eventos de la repeticion hay que modificar.
				String tipoEvsMod = pagina.getParameter("TipoModificacion");

				// No TipoModificacion means a room outside a series, which is modified directly.
				if (tipoEvsMod == null)
				{
					// En este caso, es un evento sin repeticion asi que solo
					// lo modifico como siempre.
					retorno = controlVideo.agregarModificarVideoconferencia(idVideoMod, tipoAulaOComision, idAulaOComision, 
							pagina.getIdAula(), nombre, alcance, idAlumnos_alcance, borrador, fechaInicio, fechaFin, 
							idModeradores, descripcion, pathArchivoAbsoluto, archivos, pagina.getIdPersona(), eliminarAdjunto,
							pagina, grabar);
				}
				else // En este caso, es un evento con repeticion.
				{
					// Si es un evento unico, lo modifico como siempre.
					if (tipoEvsMod.compareTo("EsteEvento") == 0)
					{
						// Solo se modifica este evento de la repeticion.
						retorno = controlVideo.agregarModificarVideoconferencia(idVideoMod, tipoAulaOComision, idAulaOComision, 
								pagina.getIdAula(), nombre, alcance, idAlumnos_alcance, borrador, fechaInicio, fechaFin, 
								idModeradores, descripcion, pathArchivoAbsoluto, archivos, pagina.getIdPersona(), eliminarAdjunto,
								pagina, grabar);
					}
					else
					{
						Vector elemsModificar = new Vector();
						Videoconferencia video = (Videoconferencia) persistencia.getObjectoPorId("persistencia.dominio.Videoconferencia", idVideoMod);
						// Draft state before the change, used to choose between new and modified
						// wording in the mail.
						boolean estAnterior = video.getPublicacion().isBorrador();

						// Recupero la diferencia de horas de las fechas.
						long diferencia = fechaFin.getTime() - fechaInicio.getTime();

						// Busco todos los eventos involucrados si es necesario.
						VideoRepeticion evPpal = video.getVideoRepeticion();

						// ProxEvento collects the occurrences opening strictly after this room;
						// the room itself is saved separately below.
						if (tipoEvsMod.compareTo("ProxEvento") == 0)
						{
							Iterator it = evPpal.getVideoconfs().iterator();

							while (it.hasNext())
							{
								Videoconferencia vid = (Videoconferencia) it.next();

								if (vid.getPublicacion().getFechaApertura().after(video.getPublicacion().getFechaApertura()))
									elemsModificar.add(vid);
							}
						}

						if (tipoEvsMod.compareTo("TodosEventos") == 0)
							elemsModificar.addAll(evPpal.getVideoconfs());

						// Debo proporcionarle al helper las personas a las
						// cuales debe notificar.
						Persona autor = (Persona) persistencia.getObjectoPorId("persistencia.dominio.Persona", pagina
								.getIdPersona());
						// The classroom or commission is loaded as Aula from the level id.
						Aula aula = (Aula) persistencia.getObjectoPorId("persistencia.dominio.Aula", idAulaOComision);

						// Ids to notify as participants and as moderators, plus the moderator
						// persons passed to the controller.
						Vector moderadoresNotificar = new Vector();
						Vector personasNotificar = new Vector();
						Set personasMod = new HashSet();

						// Recupero los moderadores de la uf.
						if (idModeradores != null)
						{
							// Each moderator id yields the person for the update and the id for
							// the moderator notification.
							for (int i = 0; i < idModeradores.length; i++)
							{
								// Recupero el id de la persona.
								String idModerador_i = idModeradores[i];

								// Genero la persona y la guardo en el set.
								Persona persona = (Persona) persistencia.getObjectoPorId("persistencia.dominio.Persona",
										new Long(idModerador_i));
								personasMod.add(persona);
								moderadoresNotificar.add(persona.getId());
							}
						}

						// Explicit students are used only for the "Algunos" scopes; they are also
						// the participant recipients.
						Set alumnos = new HashSet();

						// Recupero los alumnos asociados a la uf si elegio asi.
						if (((alcance.compareTo("Algunos alumnos comision") == 0) || (alcance.compareTo("Algunos alumnos aula") == 0))
								&& (idAlumnos_alcance != null))
						{
							for (int i = 0; i < idAlumnos_alcance.length; i++)
							{
								// Recupero el id de la persona.
								String idPersonasAsociar_i = idAlumnos_alcance[i];

								// Genero la persona y la guardo en el set.
								Persona persona = (Persona) persistencia.getObjectoPorId("persistencia.dominio.Persona",
										new Long(idPersonasAsociar_i));
								alumnos.add(persona);

								// Tambien lo ingreso en las personas a
								// notificar.
								personasNotificar.add(persona.getId());
							}
						}

						// Target commission id parsed from "Alumnos comision_<id>".
						Long idComAlc = null;

						if (alcance.indexOf("Alumnos comision_") >= 0)
						{
							String[] datosAlc = alcance.split("_");
							idComAlc = new Long(datosAlc[1]);
						}

						// Drafts notify nobody. For other scopes the controller supplies
						// recipients by level and scope, and a "comision_" scope then replaces
						// them with everyone in that commission.
						if (!borrador)
						{
							if ((alcance.compareTo("Algunos alumnos comision") != 0) && (alcance.compareTo("Algunos alumnos aula") != 0))
							{
								if (tipoAulaOComision.compareTo(TIPO_AULAS.COMISION) == 0)
									personasNotificar = controlVideo.getIdsPersonasComisionNotificar(pagina.getIdAula(), idAulaOComision,
											alcance);
								else
									personasNotificar = controlVideo.getIdsPersonasAulaNotificar(idAulaOComision, alcance);
							}
							
							// Si lo solicito por el listado de comisiones, verifico a que comision se sale.
							if (idComAlc != null)
								personasNotificar = controlVideo.getIdsPersonasComisionNotificar(pagina.getIdAula(), idComAlc, "Todos comision");
						}
						
						// Verifico si el moderador se encuentra en las personas a notificar y lo quito.
						for (int j = 0; j < moderadoresNotificar.size(); j++)
						{
							// Moderators are removed from the participant list so they get only
							// the moderator message; the inner loop stops after the first match.
							// With participants [3, 5, 8] and moderators [5], the participants
							// become [3, 8].
							Long idMod = (Long) moderadoresNotificar.elementAt(j);
							boolean encontrado = false;

							for (int i = 0; i < personasNotificar.size() && !encontrado; i++)
							{
								Long idPers = (Long) personasNotificar.elementAt(i);

								if (idPers.equals(idMod))
								{
									encontrado = true;
									personasNotificar.remove(i);
								}
							}
						}

						// Actualizo el evento original.
						retorno = controlVideo.agregarModVideoconferenciaRepeticion(video.getId(), null, aula, nombre, alcance, alumnos, borrador,
								fechaInicio, fechaFin, personasMod, descripcion, pathArchivoAbsoluto, archivos, autor, eliminarAdjunto,
								grabar, personasNotificar, moderadoresNotificar);

						// Modifico cada evento.
						Timestamp fechaIniModRep = null;
						// Before this point the room itself was saved with the submitted dates.
						Timestamp fechaFinModRep = null;

						// For daily and weekly series, each occurrence keeps its day and takes the
						// new start hour and minute, and its end is that start plus the submitted
						// duration. Submitting 14:30 to 16:00 moves each occurrence, on its own
						// day, to 14:30 to 16:00.
						for (int k = 0; k < elemsModificar.size(); k++)
						{
							Videoconferencia tMod = (Videoconferencia) elemsModificar.elementAt(k);

							// En repeticiones diarias o semanales actualizo solo la hora,
							// conservando el dia de cada evento.
							if ((video.getVideoRepeticion().getTipoRepeticion().compareTo(TIPO_EVENTO_REPETICION.TIPO_REPETICION_SEMANA) == 0)
									|| (video.getVideoRepeticion().getTipoRepeticion().compareTo(TIPO_EVENTO_REPETICION.TIPO_REPETICION_DIA) == 0))
							{
								// setHours and setMinutes change the occurrence's Timestamp object
								// in place.
								tMod.getPublicacion().getFechaApertura().setHours(fechaInicio.getHours());
								tMod.getPublicacion().getFechaApertura().setMinutes(fechaInicio.getMinutes());

								fechaIniModRep = tMod.getPublicacion().getFechaApertura();
								fechaFinModRep = new Timestamp(tMod.getPublicacion().getFechaApertura().getTime() + diferencia);
							}

							// retorno ends as whatever the last call returns.
							retorno = controlVideo.agregarModVideoconferenciaRepeticion(tMod.getId(), null, aula, nombre, alcance, alumnos, borrador,
									fechaIniModRep, fechaFinModRep, personasMod, descripcion, pathArchivoAbsoluto, archivos, autor, eliminarAdjunto,
									grabar, personasNotificar, moderadoresNotificar);
						}

						// Debo eliminar el archivo de la carpeta de configuracion si se agrega.
						if (archivos != null && archivos.size() > 0)
						{
							// Recupero el primer archivo.
							String rutaNombreArch = (String) archivos.elementAt(0);

							// Obtengo la ruta.
							String ruta = rutaNombreArch.substring(0, rutaNombreArch.lastIndexOf("/"));

							// Obtengo el nombre del archivo del path.
							String archivo = rutaNombreArch.substring(rutaNombreArch.lastIndexOf("/") + 1, rutaNombreArch.length());

							// Elimino el archivo a partir de la ruta y el nombre.
							new File(ruta, archivo).delete();
						}
						
						// Recupero los datos para notificar.
						Aula aulaPpal = aula;
						// At commission level, the mail names the parent course and the moderator
						// text also names the commission.
						String nombreCom = "";
						Long idComision = null;

						if (tipoAulaOComision.compareTo(TIPO_AULAS.COMISION) == 0)
						{
							aulaPpal = video.getAula().getAulaCompuesta();
							nombreCom = "Comisi\u00f3n: \"" + video.getAula().getNombre() + "\"";
							idComision = idAulaOComision;
						}

						// Organization, history flag and last viewed history year feed the
						// redirect parameters of the mails.
						Long idOrg = pagina.getIdOrganizacion();
						boolean historial = pagina.isHistorial();
						String anioHist = (String) pagina.getSession().getAttribute(ATRIBUTOS_SESSION.ULTIMO_ANIO_VISTO_HISTORIAL);
						
						// A published result is notified. The modified wording is used only if the
						// room was already published, so a draft becoming public is announced as
						// new.
						boolean notificar = false;
						boolean notificarModificar = false;
						
						if (!borrador)
						{
							notificar = true;
							
							if (!estAnterior)
								notificarModificar = true;
						}
						
						// Si no es borrador debo notificar.
						if (notificar)
						{
							// Debo notificar a todas las personas.
							String msjVideo = "Ud. posee una nueva videoconferencia ";
							String asunto = "Creaci\u00f3n de videoconferencia";

							if (notificarModificar)
							{
								msjVideo = "Se ha modificado la videoconferencia ";
								asunto = "Modificaci\u00f3n de videoconferencia ";
							}

							String cuerpoPers = msjVideo + " llamada \"" + video.getNombreMostrar() + "\", \n\n";
							cuerpoPers += "creado por: \"" + autor.getNombre() + " " + autor.getApellido() + "\". \n\n";
							cuerpoPers += "Correspondiente al aula virtual:  \"" + aulaPpal.getNombre() + "\". \n\n";
							cuerpoPers += "Para visualizar la videoconferencia ";

							// Participants and moderators get the same redirect to the rooms
							// resource.
							String paramRedireccion = UtilsGenerarHtml.parametrosRedireccion(pagina, RECURSOS.VER_SALAS, idOrg, pagina
									.getIdAula(), idComision, null, historial, anioHist);

							// --------------- MODERADORES ----------------

							String cuerpoMod = msjVideo + " llamada \"" + video.getNombreMostrar() + "\" que debe moderar \n\n";
							cuerpoMod += "creado por: \"" + autor.getNombre() + " " + autor.getApellido() + "\". \n\n";
							cuerpoMod += "Correspondiente al aula virtual:  \"" + aulaPpal.getNombre() + "\" " + nombreCom + ". \n\n";
							cuerpoMod += "Para visualizar la videoconferencia ";

							String paramRedireccionMod = UtilsGenerarHtml.parametrosRedireccion(pagina, RECURSOS.VER_SALAS, idOrg, pagina
									.getIdAula(), idComision, null, historial, anioHist);

							// Seteo en la sesion los parametros de notificacion.
							pagina.getSession().setAttribute(ATRIBUTOS_SESSION.MAIL_TIPO_NOTIFICACION, "Videoconferencia");
							pagina.getSession().setAttribute(ATRIBUTOS_SESSION.MAIL_ID_AULA, pagina.getIdAula());
							pagina.getSession().setAttribute(ATRIBUTOS_SESSION.MAIL_IDS_PERSONAS, personasNotificar);
							pagina.getSession().setAttribute(ATRIBUTOS_SESSION.MAIL_ASUNTO, asunto);
							pagina.getSession().setAttribute(ATRIBUTOS_SESSION.MAIL_CUERPO, cuerpoPers);
							pagina.getSession().setAttribute(ATRIBUTOS_SESSION.MAIL_PARAM_REDIRECCION, paramRedireccion);

							pagina.getSession().setAttribute(ATRIBUTOS_SESSION.MAIL_TIPO_NOTIFICACION_2, "Videoconferencia");
							pagina.getSession().setAttribute(ATRIBUTOS_SESSION.MAIL_ID_AULA_2, pagina.getIdAula());
							pagina.getSession().setAttribute(ATRIBUTOS_SESSION.MAIL_IDS_PERSONAS_2, moderadoresNotificar);
							pagina.getSession().setAttribute(ATRIBUTOS_SESSION.MAIL_ASUNTO_2, asunto);
							pagina.getSession().setAttribute(ATRIBUTOS_SESSION.MAIL_CUERPO_2, cuerpoMod);
							pagina.getSession().setAttribute(ATRIBUTOS_SESSION.MAIL_PARAM_REDIRECCION_2, paramRedireccionMod);
						}
						
					}
				}
			}
		}
		catch (Exception ee)
		{
			Utils.generarExcepcion(ee, getClass().getSimpleName() + ".java", "agregarVideoconferencia");
		}

		return retorno;
	}

	/**
	 * Elimina la videoconferencia indicada en el request. Si no se indica el tipo de eliminacion
	 * se elimina la videoconferencia completa; si no, este evento, los proximos o todos los de la repeticion.
	 * */
	public String eliminarVideoconferencia(String accion) throws Exception {
		String retorno = "";
		try {
			
			String idVideoElim = pagina.getParameter("idVideoconferencia");
			String tipoElim = pagina.getParameter("TipoEliminacion");
			
			if (tipoElim == null)
				retorno = controlVideo.eliminaVideoconferencia(new Long(idVideoElim), pagina.getVistaContenido().getPathCarpetaArchivosRecurso(true), true);
			else if (tipoElim.compareTo("EsteEvento") == 0)
				retorno = controlVideo.eliminaVideoconferencia(new Long(idVideoElim), pagina.getVistaContenido().getPathCarpetaArchivosRecurso(true), false);
			else if (tipoElim.compareTo("ProxEvento") == 0 || tipoElim.compareTo("TodosEventos") == 0)
				retorno = controlVideo.eliminarVideoRepeticion(new Long(idVideoElim), tipoElim, pagina.getVistaContenido().getPathCarpetaArchivosRecurso(true));
			
		} catch (Exception ee) {
			Utils.generarExcepcion(ee, getClass().getSimpleName()+".java", "eliminarVideoconferencia");	
		}
		
		return retorno;
	}

	
	String organizarPreguntaTextarea(String pregunta){
		// Replaces carriage-return and line-feed bytes with spaces so the text fits on one line.
		// The bytes use the platform default charset in both directions; in UTF-8 those byte
		// values never occur inside multi-byte characters.
		byte[] bytes=pregunta.getBytes();
		for(int j=0;j<bytes.length;j++)
			if(bytes[j]==13 || bytes[j]==10)
				bytes[j]=32;
		return new String(bytes);
	}

	/**
	 * * Retorna 'true' si el usuario puede ser moderador de la videoconferencia segun sus permisos
	 * */	
	public boolean esModeradorVideoconfSegunPermisos(Long idPersona, Long idAula) throws Exception{
		// True as soon as one participant record of this person in this classroom has read or
		// write permission on CREAR_SALAS for its user type; read permission is enough.
		boolean tienePermiso = false;
		
		try {
			
			// Filter text built from the two Long ids.
			String filtro = "persona.id == " + idPersona + " & aula.id == " + idAula;
			
			Vector parts = persistencia.getObjectosPorClase(Participante.class.getName(),
					"", filtro, "", "" , null, null, null);
			
			for (int i = 0; i < parts.size() && tienePermiso != true; i++) {
				
				Participante pa = (Participante) parts.elementAt(i); 
				
				String permiso = super.obtenerPermisoRecurso(RECURSOS.CREAR_SALAS, pa.getTipoUsuario().getNombre(), Boolean.FALSE); 
				
				if (permiso.compareTo(TIPO_PERMISOS.ESCRITURA) == 0 || permiso.compareTo(TIPO_PERMISOS.LECTURA) == 0) 
					tienePermiso = true;
				
			}
		
		} catch (Exception ee) {
			Utils.generarExcepcion(ee, getClass().getSimpleName()+".java", "esModeradorVideoconfSegunPermisos");	
		}
		
		return tienePermiso;
	}

	
	/*** Obtengo el listado de Moderadores de la videoconferencia en base a los moderadores definidos y/o en función de los permisos de acceso a la Videoconferencia.*/
	public Vector obtenerModeradores(Long idVideo) throws Exception{
		// Stored moderators when the room has any. Otherwise they are derived: managers first,
		// then other staff who are neither students nor webmasters, each kept only if
		// esModeradorVideoconfSegunPermisos approves; the second group skips people already added.
		Vector moderadores = new Vector();
		try {
			
			ControlAula controlAula = new ControlAula(persistencia);
			
			Vector tutores = new Vector();
			Vector restoDeUsuarios = new Vector();
			
			Videoconferencia videoconferencia = (Videoconferencia) persistencia.getObjectoPorId(Videoconferencia.class.getName(), idVideo);
			
			if (videoconferencia.getModeradores() != null && videoconferencia.getModeradores().size() > 0) {
				 moderadores.addAll(videoconferencia.getModeradores());
			}
			else {
				// Derived moderators use the page's classroom, also on commission pages.
				tutores = controlAula.getParticipantesEncargadoAula(pagina.getIdAula());
				restoDeUsuarios = controlAula.getParticipantesAulaNoAlumnosNiWebMaster(pagina.getIdAula());
				
				Participante participante;
				Long idPersona;
				boolean esMod; 
				
				Iterator itcc = tutores.iterator();
				while (itcc.hasNext()) {
					
					participante = (Participante) itcc.next();
				
					idPersona = participante.getPersona().getId();
					esMod = esModeradorVideoconfSegunPermisos(idPersona, pagina.getIdAula());
					if (esMod)
						moderadores.addElement(participante.getPersona());
					
			    }

				Iterator itcc1 = restoDeUsuarios.iterator();
				while (itcc1.hasNext()) {
					
					participante = (Participante) itcc1.next();
					
					idPersona = participante.getPersona().getId();
					esMod = esModeradorVideoconfSegunPermisos(idPersona, pagina.getIdAula());
					
					if (esMod) {
						
						//Se controla que no se repita el usuario
						boolean existe = false;
						for (int i = 0; i < moderadores.size() && !existe; i++) {
							
							Persona moderadorAgregado = (Persona) moderadores.elementAt(i);
							
							if (idPersona.equals(moderadorAgregado.getId()))
								existe = true;
						}
					
						if (!existe)
							moderadores.addElement(participante.getPersona());
					}
					
				}				
			}
				
		} catch (Exception ee) {
			Utils.generarExcepcion(ee, getClass().getSimpleName()+".java", "obtenerModeradores");	
		}
		
		return moderadores;
	}

	
	
	public String generarHtmlSeleccionarModeradores(String tipoAula, Long idAula, Long idVideo) throws Exception {
		// Builds the moderator multi-select: managers under a Docentes header, then other staff
		// under a second header. A person found in both groups appears once, under Docentes,
		// because both passes share idPersonas. Preselection comes from esModerador, so a new room
		// preselects everyone with the permission and an existing room its stored moderators.
		String html = "";
		
		try {
			
			ControlAula controlAula = new ControlAula(persistencia);
			
			Vector tutores = null;
			Vector restoDeUsuarios = null;
	
			// Commission pages take staff of the commission; other pages take staff of the
			// classroom.
			if (pagina instanceof PaginaComision) { 
				tutores = controlAula.getParticipantesEncargadoComision(pagina.getIdComision());
				restoDeUsuarios = controlAula.getParticipantesComisionNoAlumnosNiWebMaster(pagina.getIdComision());
			}
			else {
				
				if (pagina instanceof PaginaCurso) {
					tutores = controlAula.getParticipantesEncargadoAula(pagina.getIdAula());
					restoDeUsuarios = controlAula.getParticipantesAulaNoAlumnosNiWebMaster(pagina.getIdAula());
				}
				else {
					tutores = controlAula.getParticipantesEncargadoAula(pagina.getIdAula());
					restoDeUsuarios = controlAula.getParticipantesAulaNoAlumnosNiWebMaster(pagina.getIdAula());
				}
			}
				
			
			Vector idPersonas = new Vector();
			
			Vector tutoresUnicos = new Vector();
			// Managers are deduplicated first, so they claim shared persons before the second list
			// is read.
			Iterator itcc = tutores.iterator();
			while (itcc.hasNext()) {
				
				Participante participante = (Participante) itcc.next();
				
				if (participante.getPersona() != null){
					
					Long idPersona = participante.getPersona().getId();
					
					//Se controla que no se repita el usuario
					boolean existe = false;
					
					for (int i = 0; i < idPersonas.size() && !existe; i++) {
						
						Long idPersonaAgregada = (Long) idPersonas.elementAt(i);
						
						if (idPersona.equals(idPersonaAgregada))
							existe = true;
					}
				
					if (!existe) {
						tutoresUnicos.add(participante);
						idPersonas.addElement(idPersona);
					}
					
				}
		    }
			
			Vector restoDeUsuariosUnicos = new Vector();
			
			Iterator itcc1 = restoDeUsuarios.iterator();
			while (itcc1.hasNext()) {
				
				Participante participante = (Participante) itcc1.next();
				if (participante.getPersona() != null){
					
					Long idPersona = participante.getPersona().getId();
					
					//Se controla que no se repita el usuario
					boolean existe = false;
					
					for (int i = 0; i < idPersonas.size() && !existe; i++) {
						
						Long idPersonaAgregada = (Long) idPersonas.elementAt(i);
						
						if (idPersona.equals(idPersonaAgregada))
							existe = true;
					}
				
					if (!existe) {
						restoDeUsuariosUnicos.add(participante);
						idPersonas.addElement(idPersona);
					}
					
				}
			}
			
			Long idPersona;
			String selected; 
			String nombre;
			
			if (tutoresUnicos != null && tutoresUnicos.size() > 0) {
				
				// Disabled options serve as group labels.
				html += "<option value=\"\" disabled class='opcionActiva' >--- Docentes ---</option>";
				
				Iterator itcc2 = tutoresUnicos.iterator();
				
				while (itcc2.hasNext()) {
				
					Participante participante = (Participante) itcc2.next();
					
					if (participante.getPersona() != null){
						idPersona = participante.getPersona().getId();
						selected = "";
											
						if (esModerador(idPersona, idAula, idVideo))
							selected = "selected=\"selected\"";
					        
						idPersonas.addElement(idPersona);
				    	nombre = participante.getPersona().getNombreYApellido();						
				    	
				    	html +=  "<option "+selected+" value=\"" + idPersona + "\">" + nombre + "</option>\n";
					}
			    }
			}
		    
		    if (restoDeUsuariosUnicos != null && restoDeUsuariosUnicos.size() > 0) {
		    	
		    	html += "<option value=\"\" disabled class='opcionActiva' >--- Otros Usuarios ---</option>";
		    	
		    	Iterator itcc2 = restoDeUsuariosUnicos.iterator();
		    	while (itcc2.hasNext()) {
		    		
		    		Participante participante = (Participante) itcc2.next();
		    		
		    		if (participante.getPersona() != null){
		    			
		    			idPersona = participante.getPersona().getId();
						selected = "";
						
						if (esModerador(idPersona, idAula, idVideo))
							selected = "selected=\"selected\"";
		    							        
		    			idPersonas.addElement(idPersona);
		    			nombre = participante.getPersona().getNombreYApellido();						
		    			
		    			html +=  "<option "+selected+" value=\"" + idPersona + "\">" + nombre + "</option>\n";
		    		}
		    	}
		    }
		    
	    	// The collected options are wrapped in a multiple select named multiplesPersonas.
	    	html = TagsHTML.inputSelectMultiple("multiplesPersonas", "", "", "", "", "", false, "", false, html);
	    	
		} catch (Exception ee) {
			Utils.generarExcepcion(ee, getClass().getSimpleName()+".java", "generarHtmlSeleccionarModeradores");	
		}
	    
	    return html;
	    
	}

	
	/**
	 * Retorna 'true' si el usuario es moderador explicito de la videoconferencia o, si esta no tiene moderadores definidos, segun sus permisos.
	 * */	
	protected boolean esModerador (Long idPersona, Long idAula, Long idVideo) throws Exception{
		
		// Stored moderators decide when the room has any; otherwise, or when idVideo is null,
		// permission decides. Errors give false.
		try {
			
			if (idVideo != null) {
				
				Videoconferencia video = (Videoconferencia) persistencia.getObjectoPorId(Videoconferencia.class.getName(), idVideo);
				if (video.getModeradores() == null || video.getModeradores().size() == 0)
					//lo determina segun permisos
					return esModeradorVideoconfSegunPermisos(idPersona, idAula);
				else {
					boolean existe = false;
					Persona pers;
									
					Iterator it = video.getModeradores().iterator();
					while (it.hasNext()) {
						
						pers = (Persona) it.next();
						
						if (pers.getId().equals(idPersona))
							existe = true;
					}
					
					return existe;
				}
			}
			else
				return esModeradorVideoconfSegunPermisos(idPersona, idAula);
		
		}
		catch (Exception e){
			Utils.generarExcepcion(e, getClass().getSimpleName()+".java", "esModerador");	
		}	
		
		return false;
	}

	
	/**
	 * True if the person is among the stored participants; a null video gives false.
	 */
	protected boolean esParticipanteDeVideo(Long idPersona, Videoconferencia video) throws Exception{
		
		try {
			
			boolean existe = false;
			
			if (video != null) {
					
					Persona pers;
									
					Iterator it = video.getParticipantes().iterator();
					while (it.hasNext()) {
						
						pers = (Persona) it.next();
						
						if (pers.getId().equals(idPersona))
							existe = true;
					}
			}
			
			return existe;
		
		}
		catch (Exception e){
			Utils.generarExcepcion(e, getClass().getSimpleName()+".java", "esParticipanteDeVideo");	
		}	
		
		return false;
	}

	
	/**
	 * Devuelve la clase CSS que le corresponde segun su estado de publicacion  
	 */
	public String classSegunPublicacionVideoconferencia (Videoconferencia video, boolean esDocente) {
		
		// Gray covers drafts and rooms without a publication. For published rooms the checks run
		// in order and later ones win: green when public, red when closed before now, yellow when
		// opening after now.
		String nombreClass = ESTILOS_CSS.FILA_TABLA_GRIS;
		 
		Timestamp hoy = Utils.hoySqlDate();

		if (video.getPublicacion() != null && !video.getPublicacion().isBorrador()) {
			
			if (video.getPublicacion().isPublicoVideoconf(hoy, esDocente))
				nombreClass = ESTILOS_CSS.FILA_TABLA_VERDE;
			
			if (video.getPublicacion().getFechaCierre().before(hoy))
				nombreClass = ESTILOS_CSS.FILA_TABLA_ROJO;
			
			if (hoy.before(video.getPublicacion().getFechaApertura()))
				nombreClass = ESTILOS_CSS.FILA_TABLA_AMARILLO;
		}
		
		return nombreClass;
	}

	
	
	
	public String getHTMLDatosModalVideoconferencia() throws Exception {
		String html = "";
		try{
			
			// Room from the request id; a missing or non-numeric parameter throws and the catch
			// handles it.
			String idVideo = pagina.getParameter("idVideoconferencia");
			
			Videoconferencia video = (Videoconferencia) persistencia.getObjectoPorId(Videoconferencia.class.getName(), new Long(idVideo));
			
			html += UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Nombre:", video.getNombreMostrar(), false, "");
			html += UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Plazo:", ("Desde: " + Utils.getStrSqlDate(video.getPublicacion().getFechaApertura()) + " " + Utils.getHoraTimestamp(video.getPublicacion().getFechaApertura()) + " - Hasta: " + Utils.getStrSqlDate(video.getPublicacion().getFechaCierre()) + " " + Utils.getHoraTimestamp(video.getPublicacion().getFechaCierre())), false, "");
			
			
			if (video.getArchivo() != null) {

				String urlEnlace = pagina.getVistaContenido().getPathCarpetaArchivosRecurso(false) + "/" + "idVideoconferencia" + video.getId() + "/" + video.getArchivo().getNombre();
				String nomArchivo = video.getArchivo().getNombre();
				String htmlEnlace = UtilsGetHtmlResponsivo.getRefArchivo(urlEnlace, nomArchivo);

				html += UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Archivo:", htmlEnlace, false, "");
			} 
			
			
			if (video.getDescripcion()!=null && video.getDescripcion().compareTo("") != 0){
				html += UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Descripción:", video.getDescripcion(), false, "");
			}
			
			String datosModeradores ="";
			
			// Only stored moderators are listed, with a mail icon for those whose address is not
			// empty.
			HashSet moderadores = (HashSet) video.getModeradores();
			Iterator it = moderadores.iterator();
			while (it.hasNext()) {
				Persona mod = (Persona) it.next();
				String htmlMail = "";
				String mail = EnviarMailGmail.obtenerMailPersona(mod);
				if (mail.compareTo("") != 0) {
					htmlMail += UtilsGetHtmlResponsivo.getHTMLIconoEnvioMailModal(mail);
				}	
				datosModeradores += mod.getNombreYApellido() + "&nbsp;" + htmlMail +  "<br/>";
			}
			
			
			html += UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Moderadores:", datosModeradores, false, "");
			
			
			
			String alcance = video.getAlcance();
			
			// Same commission-name substitution as in the listing.
			if (alcance.indexOf("Alumnos comision_") >= 0) {
				
				String datosAlc[] = alcance.split("_");
				
				Comision comAlc = (Comision) persistencia.getObjectoPorId(Comision.class.getName(), new Long(datosAlc[1]));
				
				alcance = "Alumnos comisión " + comAlc.getNombre();
			}
			
			html += UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Alcance:", alcance, false, "");
			
			// Participants are listed only for the "Algunos" scopes.
			if (video.getAlcance().indexOf("Algunos") >= 0) {
	
				String datosParticipantes ="";
				
				HashSet participantes = (HashSet) video.getParticipantes();
				Iterator it1 = participantes.iterator();
				while (it1.hasNext()) {
					Persona part = (Persona) it1.next();
					String htmlMail = "";
					String mail = EnviarMailGmail.obtenerMailPersona(part);
					if (mail.compareTo("") != 0) {
						htmlMail += UtilsGetHtmlResponsivo.getHTMLIconoEnvioMailModal(mail);
					}	
					datosParticipantes += part.getNombreYApellido() + "&nbsp;" + htmlMail +  "<br/>";
				}
				
				
				html += UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Participantes:", datosParticipantes, false, "");
			}
		}
		catch(Exception ee){
			Utils.generarExcepcion(ee, getClass().getSimpleName()+".java", "getHTMLDatosModalVideoconferencia");
		}
		
		return html;
	}

	
	/** Obtiene el html de las estadísticas de acceso de una videoconferencia*/
	public String getHTMLEstadisticasModalVideoconferencia() throws Exception {
		// Shows one row per access record for the room: time, person, host and role. Students get
		// Alumno; staff get Moderador when esModerador approves, else Eq. Docente. The table is
		// returned as soon as it is built; with no records an information message is returned.
		String html="";
		
		try {
			String idVideo= pagina.getParameter("idVideoconferencia");
			
			Videoconferencia video= (Videoconferencia)persistencia.getObjectoPorId(Videoconferencia.class.getName(), new Long(idVideo));
			
			html+=UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Nombre:", video.getNombreMostrar(), false, "");
			html+=UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Plazo:", "Desde: "
					+ Utils.getStrSqlDate(video.getPublicacion().getFechaApertura())
					+ " "
					+ Utils.getHoraTimestamp(video.getPublicacion().getFechaApertura())
					+ " - Hasta: "
					+ Utils.getStrSqlDate(video.getPublicacion().getFechaCierre())
					+ " "
					+ Utils.getHoraTimestamp(video.getPublicacion().getFechaCierre())
					, false, "");
			
			String filtroSegAlumnos= "recurso.nombre ==\""+RECURSOS.VER_SALAS+"\" && idElemento=="+idVideo;
			Vector accesos= persistencia.getObjectosPorClaseYFiltro(SeguimientoAccesoElemento.class.getName(), filtroSegAlumnos);
			if (accesos.size()>0){
				String ordenTipo= " { \"type\": \"date-euro\", targets: 0 }";
				html+=jQueryUIPluginsTablas.getHTMLScriptTabla("resultados", false, false, false, new String[]{}, 1, ordenTipo, true, true, false, pagina.getPathRaiz(),false,
						false, true, true, true, false, false, "", false, "", false,"");
				html+="  <table width=\"100%\" class=\""+ESTILOS_CSS.TABLAS+"\" id=\"resultados\">\n";
				html+="   <thead>\n";
				html+="    <tr>\n";
				html+="     <th>Fecha y Hora</th>\n";
				html+="     <th>Persona</th>\n";
				html+="     <th>Desde</th>\n";	
				html+="     <th>Rol</th>\n";	
				html+="    </tr>\n";
				html+="   </thead>\n";
				html+="   <tbody>\n";

				ControlAula controlAula= new ControlAula(persistencia);
				
				for (int i = 0; i < accesos.size(); i++) {
					SeguimientoAccesoElemento seg = (SeguimientoAccesoElemento) accesos.elementAt(i);

					String fecha= Utils.getStrSqlDate(seg.getFechaYHoraEntrada());
					String hora= " "+Utils.getHoraTimestamp(seg.getFechaYHoraEntrada());

					html+="    <tr class='"+ESTILOS_CSS.FILA_TABLA_DEFECTO+"' >\n";
					html+="      <td>"+fecha+" "+hora+"</td>\n";
					html+="      <td > "+escaparHtml(seg.getPersona().getNombreYApellido())+"</td>\n";	
					html+="      <td>"+escaparHtml(seg.getHost())+"</td>\n";
					// The role lookup uses the page's classroom.
					Participante participante= controlAula.getParticipante(pagina.getIdAula(), seg.getPersona().getId());
					String roles="Eq. Docente";
					if (participante.getTipoUsuario().getNombre().compareTo(TIPO_USUARIOS.ALUMNO)==0){
						roles="Alumno";
					}else{
						boolean moderador= esModerador(seg.getPersona().getId(), pagina.getIdAula(), video.getId());
						if (moderador){
							roles="Moderador";
						}
					}
					html+="      <td >"+roles+"</td>\n";						
					html+="    </tr>\n";
				}
				
				html+="   </tbody>\n";
				html+="  </table>\n";
				return html;
			}
			html+=UtilsGetHtmlResponsivo.getHTMLAlertaMensajeInfo("", "No se han registrado accesos de usuarios a la videoconferencia");
		} catch (Exception ee){
			Utils.generarExcepcion(ee, this.getClass().getSimpleName()+".java","getHTMLDatosModalVideoconferencia");
		}
		return html;
	}

	
	/** Obtiene el html de las grabaciones de una reunion*/
	public String getHTMLGrabacionesModalVideoconferencia() throws Exception {
		String html="";
		
		try {
			String idVideo= pagina.getParameter("idVideoconferencia");
			
			Videoconferencia video= (Videoconferencia)persistencia.getObjectoPorId(Videoconferencia.class.getName(), new Long(idVideo));
			
			html+=UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Nombre:", video.getNombreMostrar(), false, "");
			
			// Loads the room's recordings by their ids in ascending id order; they are labelled
			// Archivo 1, Archivo 2 and so on.
			String filtro= UtilsObjetosDominio.generarFiltroConIds(null, video.getGrabaciones());
			Vector grabaciones= persistencia.getObjectosPorClaseYFiltro(VideoGrabacion.class.getName(), "id ascending", filtro);
			
			int posArch=1;
			for(Iterator it=grabaciones.iterator();it.hasNext();){
				VideoGrabacion vg= (VideoGrabacion)it.next();
				
				html+=UtilsGetHtmlResponsivo.getRefArchivo("Archivo "+posArch, Singleton.PATH_REL_GRABACIONES_VIDEOCONFERENCIA+"/"+vg.getNombre(), vg.getNombre());
				
				html+="<br />";
				
				posArch++;
			}
		} catch (Exception ee){
			Utils.generarExcepcion(ee, this.getClass().getSimpleName()+".java","getHTMLDatosModalVideoconferencia");
		}
		return html;
	}

	
	/**
	 * Tab bar for current and historic rooms plus a hidden progress block. Actuales is active
	 * unless opcion holds another value; Historicas is active only for exactly "Historicas", so a
	 * value such as "Otras" leaves both inactive.
	 */
	private String encabezadoTabla(String opcion) throws Exception{
		String html="";
		
		try {
			ContenidoVideoconferencia contenidoVideo= new ContenidoVideoconferencia(pagina);

			// Pestañas que recargan el listado por js ajax
			html+="<ul class='nav nav-tabs aulaactiva' role='tablist' >";
						
			String paginaIr= contenidoVideo.getPathNombrePagina();
			
			html+="<li  class='nav-item' ><a class=\"nav-link"+((opcion != null && opcion.compareTo("Actuales")!=0)?"":" active")+"\" "
					+ " role='tab' href=\"javascript:actualizarOpcionVideoconferencia('"+paginaIr+"&"+"desde"+"=Actuales');\" >Actuales</a></li>";
			html+="<li  class='nav-item' ><a class=\"nav-link"+((opcion != null && opcion.compareTo("Historicas")==0)?" active":"")+"\" "
					+ " role='tab'  href=\"javascript:actualizarOpcionVideoconferencia('"+paginaIr+"&"+"desde"+"=Historicas');\">Históricas</a></li>";
			html+="</ul><br/>";
		
		// Loading indicator, hidden until the client script shows it.
		html+="<div id=\"progreso\" style=\"display:none\" ><br/>";
			html+=TagsHTML.loadingGrande();
		html+="</div>";
		
		} catch (Exception ee){
			Utils.generarExcepcion(ee, this.getClass().getSimpleName()+".java","encabezadoTabla");
		}
		
		return html;
	}

	/** Envía por mail la invitación a la videoconferencia y registra cada envío correcto */
	public String compartirVideoconferencia(String idVideo) throws Exception {
		
		// CantidadCompartir counts every invitee row added, including removed ones, and row i is
		// processed only if OpcionEliminada_i is "No". A missing or non-numeric count throws, and
		// the error alert is returned.
		try {
			String cantidadCompartir= pagina.getParameter("CantidadCompartir");
			int cantCompartir= Integer.parseInt(cantidadCompartir);
			
			Videoconferencia video= (Videoconferencia)persistencia.getObjectoPorId(Videoconferencia.class.getName(), new Long(idVideo));
			
			// The name and author are escaped; the description, which comes from the rich-text
			// editor, is inserted as stored.
			String cuerpo="Ud. ha sido invitado a participar de la videoconferencia: '"
					+escaparHtml(video.getNombreMostrar())+"' "
					+ " creada por "+escaparHtml(video.getAutor().getNombreYApellido())+" la cual será efectuada el "
					+Utils.getStrSqlDate(video.getPublicacion().getFechaApertura())+" a las "
					+Utils.getHoraTimestamp(video.getPublicacion().getFechaApertura())+"hs."
					+" hasta el dia "+Utils.getStrSqlDate(video.getPublicacion().getFechaCierre())+" a las "
					+Utils.getHoraTimestamp(video.getPublicacion().getFechaCierre())+"hs."+"<br><br>";
						
			cuerpo+="Descripción: "+video.getDescripcion()+"<br><br>";

			cuerpo+="Para acceder presione el siguiente botón <br><br>";
			
			Vector<String> noEnviados= new Vector<String>();
			Timestamp hoy= Utils.hoySqlDate();
			for (int i = 0; i < cantCompartir; i++) {
				int opc=i+1;
				String opcionEliminada = pagina.getParameter("OpcionEliminada_"+opc);
				if (opcionEliminada.compareTo("No")==0){// no fue eliminada
					String mailCompartir= pagina.getParameter("email"+"_"+opc);
					String personaCompartir= pagina.getParameter("nombrePersonaCompartida_"+opc);
					String moderadorCompartir= pagina.getParameter(PARAMETROS_PAGINAS.SELECCIONO_CHECKBOX+"_"+opc);
					boolean esModerador= false;
					if (moderadorCompartir!=null
							&& moderadorCompartir.compareTo("Moderador")==0){
						esModerador= true;
					}
					// Each person gets the common text plus a personal link with their name, email
					// and moderator flag.
					String cuerpoPersona= cuerpo+"<center>"+getHTMLBotonVideoConferenciaCompartir(mailCompartir, personaCompartir, esModerador, video) + "</center>";
					
					EnviarMailGmail enviarMailGmail= new EnviarMailGmail();
					
					String resultadoEnvio = enviarMailGmail.enviandoMail(true,mailCompartir, "Invitación a videoconferencia",
							cuerpoPersona, "", "");
					
					// A share is recorded only when the mailer returns this exact success text.
					if (resultadoEnvio.compareTo("El envio se realizó correctamente.")==0){
						controlVideo.registrarOpcionCompartir(idVideo, mailCompartir, personaCompartir, esModerador, hoy);
					}
					
				}
			}
			
			// The success alert is returned once the loop ends, whatever each send returned; only
			// an exception yields the error alert.
			return UtilsGetHtmlResponsivo.getHTMLAlertaMensajeCorrecto("", "Envío efectuado con éxito");
			
		} catch (Exception ee) {
			Utils.generarExcepcion(ee, this.getClass().getSimpleName()+".java", "compartirVideoconferencia");
			return UtilsGetHtmlResponsivo.getHTMLAlertaMensajeAlerta("", "Se ha producido un error. El Envio no fue efectuado");
		}
	}

	
	/** Reenvía la invitación a todas las personas con las que ya se compartió la videoconferencia*/
	public String compartirVideoconferenciaDeNuevo(String idVideo) throws Exception {
		
		// Resends to every stored share; each successful send updates that share's date and stores
		// the room's current name.
		try {
			Videoconferencia video= (Videoconferencia)persistencia.getObjectoPorId(Videoconferencia.class.getName(), new Long(idVideo));
			
			String cuerpo="Ud. ha sido invitado a participar de la videoconferencia: '"
					+escaparHtml(video.getNombreMostrar())+"' "
					+ " creada por "+escaparHtml(video.getAutor().getNombreYApellido())+" la cual será efectuada el "
					+Utils.getStrSqlDate(video.getPublicacion().getFechaApertura())+" a las "
					+Utils.getHoraTimestamp(video.getPublicacion().getFechaApertura())+"hs."
					+" hasta el dia "+Utils.getStrSqlDate(video.getPublicacion().getFechaCierre())+" a las "
					+Utils.getHoraTimestamp(video.getPublicacion().getFechaCierre())+"hs."+"<br><br>";
						
			cuerpo+="Descripción: "+video.getDescripcion()+"<br><br>";

			cuerpo+="Para acceder presione el siguiente botón <br><br>";
			
			cuerpo+=" ----- <br><br>";
			
			Vector<String> noEnviados= new Vector<String>();
			Timestamp hoy= Utils.hoySqlDate();
			HashSet compartidos= (HashSet)video.getCompartir();
			for(Iterator it= compartidos.iterator();it.hasNext();){
				VideoconferenciaCompartir comp= (VideoconferenciaCompartir)it.next();
				
				String cuerpoPersona= cuerpo+"<center>"+getHTMLBotonVideoConferenciaCompartir(comp.getMailPersona(), comp.getNombrePersona(), comp.isModerador(), video) + "</center>";
					
					EnviarMailGmail enviarMailGmail= new EnviarMailGmail();
					
					String resultadoEnvio = enviarMailGmail.enviandoMail(true,comp.getMailPersona(), "Invitación a videoconferencia",
							cuerpoPersona, "", "");
					
					if (resultadoEnvio.compareTo("El envio se realizó correctamente.")==0){
						controlVideo.registrarOpcionCompartirModificada(comp.getId(), hoy,video.getNombreMostrar());
					}
					
				
			}
			
			return UtilsGetHtmlResponsivo.getHTMLAlertaMensajeCorrecto("", "Envío efectuado con éxito");
			
		} catch (Exception ee) {
			Utils.generarExcepcion(ee, this.getClass().getSimpleName()+".java", "compartirVideoconferencia");
			return UtilsGetHtmlResponsivo.getHTMLAlertaMensajeAlerta("", "Se ha producido un error. El Envio no fue efectuado");
		}
	}

	
	
	/**
	 * Registra el acceso de la persona a la videoconferencia
	 */
	public String registrarIngresoVideoconferencia(Long idPersona) throws Exception {
		// Records an access to this room under VER_SALAS with the remote host; the editability
		// check and the statistics query filter on the same resource and room id.
		try {
			ControlGeneral ctrlGral= new ControlGeneral(persistencia, getConexionSQL());
			String idVideo= pagina.getParameter("idVideoconferencia");
			ctrlGral.elementoDeRecursoRegistrarAcceso(RECURSOS.VER_SALAS, idPersona, pagina.getRemoteHost(),new Long(idVideo));
		} catch (Exception ee) {
			Utils.generarExcepcion(ee, this.getClass().getSimpleName()+".java", "registrarIngresoVideoconferencia");
		}
		return "";
	}

	
	/**
	 * Join link for the permanent room of a classroom or commission, named Aula_<id> or
	 * Comision_<id>; non-students get esModerador=SI. getHTMLAccederVideoconferencia checks the
	 * name against the stored classroom and derives a registered user's role from the participant
	 * type. A failed participant lookup returns an empty string.
	 */
	public String getHTMLBotonVideoConferencia(Long idPersona, Long idAula, Long idComision, boolean comision) {
		String html="";
		
		ControlAula controlAula= new ControlAula(persistencia);
		
		// Defaults that the try block replaces with the participant's data.
		String nombre="VIDEOCONFERENCIA";
		String URL_avatar= Server.RUTA_HTTP_SERVIDOR.substring(0, Server.RUTA_HTTP_SERVIDOR.length()-1)+"/siat2/"+"archivos/fotos/";
		String avatar= URL_avatar+"97823064232.png";
		String mostrarNombre="VIDEOCONFERENCIA";
		String email="sala@campus.example";
		String id="12345678v";
		boolean moderador=false;
		String nombreSala="pruebaEvelia";
		String descripcionSala="";
		String textoBoton="Sala del aula";
		try {
			Participante participante= controlAula.getParticipante(idAula, idPersona);
			
			if (participante.getTipoUsuario().getNombre().compareTo(TIPO_USUARIOS.ALUMNO)==0){
				moderador=false;
			} else {
				moderador=true;
			}
			
			nombreSala= "Aula_"+idAula;
			if (comision) {
				nombreSala= "Comision_"+idComision;
				textoBoton="Sala de la comisión";
			}
			
			descripcionSala= participante.getAula().getNombre();
			
			Persona usuario= participante.getPersona();
			nombre=usuario.getNombreYApellido();
			avatar=URL_avatar+usuario.getPathFoto();
			email=usuario.getEmail();
			id=usuario.getId().toString();
			mostrarNombre=usuario.getNombreYApellido();
		} catch(Exception e) {
			e.printStackTrace();
			return "";
		}
		
		ContenidoAccederVideoconferencia contenidoAccederVideo= new ContenidoAccederVideoconferencia(pagina);

		String estilo= ESTILOS_CSS.BOTON_FORMULARIO_ENVIAR+" btn-sm";
		String paginaProcEnvio= 
				contenidoAccederVideo.getPathNombrePagina()
				+"&"+"nombreSala"+"="+nombreSala
				+"&"+"idPersona"+"="+idPersona;
		if (moderador){
			paginaProcEnvio+="&esModerador=SI";
		}
		
		html+="<a style=\"color:#ffffff\" "
				+ "class=\""+estilo+"\" id=\"idBotonVideollamada\" "
				+ "alt=\"Acceder a la sala de VideoConferencia Campus Meet de mi aula\" "
				+ "target=\"_blank\" "
				+ "role=\"button\" "
				+ "href=\""+paginaProcEnvio+"\" >";
			html+="<i class=\"fas fa-video\"></i> "+textoBoton;
		html+="</a>";
				
		return html;
	}

	// compartir video
	/** devuelve el html del modal para compartir videoconferencia  */
	public String getHTMLCompartirModalVideoconferencia() throws Exception
									
	{
		// Invite form with one row, index 1, holding name, email and moderator box; the client
		// script adds more rows. CantidadCompartir and CompartirActivos start at 1, and each row
		// has an OpcionEliminada_n starting at No; these are the names compartirVideoconferencia
		// reads.
		String 	html=""; 
        
		try
		{
			String idVideo=pagina.getParameter("idVideoconferencia");		
			Videoconferencia video=(Videoconferencia)persistencia.getObjectoPorId("persistencia.dominio.Videoconferencia",new Long(idVideo));
			html+="<form name='envioCompartir' id='envioCompartir' >";		
			html+=TagsHTML.inputHidden("IdVideoCompartir","",idVideo);					
			html+=UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Nombre:",video.getNombreMostrar(),false,"");
		
			String paginaProcEnvio=  pagina.getPathPaginas()+"ajax_metodo_generico.jsp?"+
			"ajaxInvocadoPor"+"=Videoconferencia&"+"ajaxAccion"+"=compartirVideo";	
	
			html+="<b style='text-align:right'>Datos para invitar personas</b>";
			
			html+=TagsHTML.inputHidden("CantidadCompartir","","1");
			html+=TagsHTML.inputHidden("CompartirActivos","","1");
			
			String col1=TagsHTML.inputText("nombrePersonaCompartida_1","","","","20","Nombre y Apellido",false,"",false,false);				
			String col2=TagsHTML.inputEmail("email_1","","","","","Email",false,"",false);							
			String col3=TagsHTML.inputCheckbox(PARAMETROS_PAGINAS.SELECCIONO_CHECKBOX+"_1","","Moderador","","","","",false,"",false,"Es moderador");
			html+="<div id='opcion_1'>";
			html+=TagsHTML.inputHidden("OpcionEliminada_1","","No");
			html+=	UtilsGetHtmlResponsivo.getHTMLDosColumnasAncho
				(1,
				UtilsGetHtmlResponsivo.getHTMLDosColumnasIguales
					(					
					"<div id='EliminarOpcion_1' style='display:none'>"+  
					TagsHTML.icon(ICONO_FA.ELIMINAR,1,"eliminarOpcionCompartirVideo('1')","Eliminar opción 1","")+
					"</div>",
					"<b style='text-align:right'>1:</b>"	
					),
					UtilsGetHtmlResponsivo.getHTMLTresColumnasIguales
					(
						col1,col2,col3
					)
				);
			html+="</div>";	
			
			// Placeholder where the client script inserts further invitee rows.
			html+="<div id='nuevaOpcion'></div>";
			html+=TagsHTML.botonSubmenu("Agregar","","Agregar",ICONO_FA.AGREGAR,"Agregar persona","agregarOpcionPersCompartirVideo();",false,"");
		
			
			html+="<br><br>"+UtilsGetHtmlResponsivo.getHTMLAlertaMensaje("alert-info",	ICONO_FA.COMPARTIR,"",	"Al compartir una videoconferencia las personas obtendrán en su correo electrónico el enlace para acceder a la sala.<br>"+
			TagsHTML.icon(ICONO_FA.ESPACIO+ICONO_FA.GRAFICO,1,"","","")+
			"En las estadísticas que registra Evelia, sobre la sala, no se visualizarán datos para las personas que ingresen mediante el correo electrónico."
			,false);
			
			html+="<center><input type='button' class='"+ESTILOS_CSS.BOTON_FORMULARIO_ENVIAR+"' onclick=\"enviarCompartir('"+paginaProcEnvio+"')\" value='Invitar personas' ></center><br/>";		
			html+="</form>";
			
			// listado de personas ya invitadas al video
			html+="<div id='divActualizarEnvio'>"+getHTMLDatosCompartirVideo(idVideo)+"</div>";
		}	
		catch (Exception  ee) 
		{Utils.generarExcepcion(ee,this.getClass().getSimpleName()+".java","getHTMLCompartirModalVideoconferencia");}
		return html; 
	}

	
	/** devuelve el html con el listado de personas invitadas a la videoconferencia  */
	public String getHTMLDatosCompartirVideo(String idVideo) throws Exception
									
	{
		// Table of stored shares with name, email, moderator flag and date.
		String 	html=""; 
        
		try
		{			
			Videoconferencia 	video=(Videoconferencia)	persistencia.getObjectoPorId("persistencia.dominio.Videoconferencia",new Long(idVideo));	
			
			html+="<b style='text-align:right'>Listado de personas invitadas</b>";
			html+=jQueryUIPluginsTablas.getHTMLScriptTabla
					(
					"tablaPersonas",
					false, false,false,
					new String[0],
					0,
					"",true,true,false,
					pagina.getPathRaiz(),
					false,
					false,//mostrarBotonesDeshacerRehacer
					false,
					false,//mostrarBotonBorrarDuplicados
					false,//mostrarExportarWord
					false,//mostrarExportarPDF
					false,//autoWidth
					"",
					false,//bTablasExtensas
					"",false,"");	

			html+="<br/><table class=\""+ESTILOS_CSS.TABLAS_COMPRIMIDA+"\" id=\"tablaPersonas\"  width=\"100%\" >";
			html+=" <thead>\n";
			html+="<tr><th>Persona</th><th>Email</th><th>Es moderador</th><th>Fecha</th></tr>";
			html+=" </thead>\n";					
		
			HashSet compartidos=(HashSet)video.getCompartir();				
			Iterator it=compartidos.iterator();
			while(it.hasNext())
			{
				VideoconferenciaCompartir comp=(VideoconferenciaCompartir)it.next();
						
				String fechaFin=Utils.getStrSqlDate(comp.getFecha());
				String horaFin=" "+Utils.getHoraTimestamp(comp.getFecha());					
				String color="black";
				if(comp.getNombreSala().compareTo(video.getNombreMostrar())!=0)
					color="red";	
				html+="<tr class='"+ESTILOS_CSS.FILA_TABLA_DEFECTO+"'>";
				html+="<td>"+escaparTextoHTML(comp.getNombrePersona())+"</td>"+
				"<td>"+escaparTextoHTML(comp.getMailPersona())+"</td>"+
				"<td>"+(comp.isModerador()?"Si":"No")+"</td>"+
				"<td><center>"+fechaFin+horaFin+"</center></td>"+
				"</tr>";
			}
			
			html+="</table> <br/>";
			
			String paginaProcEnvio=  pagina.getPathPaginas()+"ajax_metodo_generico.jsp?"+
			"ajaxInvocadoPor"+"=Videoconferencia&"+"ajaxAccion"+"=compartirDeNuevoVideo&IdVideoCompartir="+idVideo;
			
			// The resend button appears only when there is at least one share.
			if(!compartidos.isEmpty())
			{
				String msg="Si desea reenviar la invitación a todas las personas de la tabla presione: "+
				"<input type='button' class='"+ESTILOS_CSS.BOTON_FORMULARIO_ENVIAR+"' onclick=\"enviarCompartirDeNuevo('"+paginaProcEnvio+"')\" value='Volver a Invitar' >";				
				html+=UtilsGetHtmlResponsivo.getHTMLAlertaMensajeAlerta("",msg);	
			}
			
		}	
		catch (Exception  ee) 
		{Utils.generarExcepcion(ee,this.getClass().getSimpleName()+".java","getHTMLDatosCompartirVideo");}
		return html; 
	}

	
	/** codifica un texto plano para mostrarlo dentro de html  */
	private static String escaparTextoHTML(String texto)
	{
		// Same entity replacement as escaparHtml; null passes through.
		if(texto==null)
			return null;
		StringBuilder sb=new StringBuilder(texto.length());
		for(int i=0;i<texto.length();i++)
		{
			char c=texto.charAt(i);
			switch(c)
			{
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

  
  /**
   * True only for a share of this room marked as moderator whose email matches, ignoring case. A
   * null room, email or share set gives false.
   */
  private static boolean esInvitadoModerador(Videoconferencia video, String email)
  {
    if (video == null || email == null || video.getCompartir() == null)
      return false;
    Iterator it = video.getCompartir().iterator();
    while (it.hasNext())
    {
      VideoconferenciaCompartir comp = (VideoconferenciaCompartir) it.next();
      if (comp.isModerador() && email.equalsIgnoreCase(comp.getMailPersona()))
        return true;
    }
    return false;
  }

  /**
   * Builds the room page. With idVideoconferencia it joins a scheduled room; otherwise nombreSala
   * names a permanent room. Without idPersona the visitor is a guest from an invitation; with it,
   * the session person is used. The role decides the label, the toolbar and the token claims, and
   * the token is embedded in the script that loads the meeting.
   */
  public  String getHTMLAccederVideoconferencia() throws Exception
  {
    String html = "";
    try 
    {
      String idPersona = pagina.getParameter("idPersona");
      String idVideo = pagina.getParameter("idVideoconferencia");
      Videoconferencia video = null;
      
      String nombreVideo = pagina.getParameter("nombreSala");
      String descripcionSala = "";
      String htmlEnlace = "";
      String nombreSalaMostrar = "";
      //Obtener los datos de la sala de videoconferencias
      if (idVideo != null)
      {
        video = (Videoconferencia)
                persistencia.getObjectoPorId("persistencia.dominio.Videoconferencia",  new Long(idVideo));
        
        // Scheduled room name: stored name, classroom id and room id, so the name "clase" in
        // classroom 7 as room 315 gives "clase_7_315".
        nombreVideo = video.getNombre() + "_" + video.getAula().getId() + "_" + video.getId();
        nombreSalaMostrar = video.getNombreMostrar();
        descripcionSala = video.getDescripcion();
        if(video.getArchivo() != null)
        {
          htmlEnlace =  UtilsGetHtmlResponsivo.getRefArchivo(pagina.getVistaContenido().getPathCarpetaArchivosRecurso(false) + "/" + "idVideoconferencia" + video.getId() + "/" + video.getArchivo().getNombre(), video.getArchivo().getNombre());
        }
      }
      // A fixed prefix is added for both kinds of room, giving prefix_clase_7_315 or
      // prefix_Aula_7.
      String nombreSala ="EVELIA.UNRC.MEET" + "_"+ nombreVideo; 
      
      String nombre = ""; // nombre completo
      String URL_avatar = (Server.RUTA_HTTP_SERVIDOR.substring(0,Server.RUTA_HTTP_SERVIDOR.length()-1 ) + "/siat2/")+ "archivos/fotos/";
      
      // Guests keep this default picture and the default id below.
      String avatar = URL_avatar+"defecto_medium.png";
      
      String mostrarNombre = "";
      
      String email = "";
      String id = "11111111v";
      boolean moderador = false;
      
      
      ControlAula controlAula = new ControlAula(persistencia);
      
      if (idPersona == null)
      {
        //Obtener los datos del invitado
        nombre = ManejoString.obtenerNombrePersona(pagina.getParameter("nombres"));
        // Guest: the display name comes from the nombres parameter. A guest needs a scheduled
        // room, so without idVideoconferencia the request fails with "Sala no disponible".
        mostrarNombre  = nombre ; 
        email = pagina.getParameter("email");
        if (video == null)
          throw new Exception("Sala no disponible");
        // Moderation needs both esModerador=SI and a matching moderator share for the email.
        String esModerador = pagina.getParameter("esModerador");
        if (esModerador != null && esModerador.compareTo("SI")== 0)
          moderador = esInvitadoModerador(video, email);
      }
      else // Obtener datos de una persona registrada
      {
        //Obtener los datos de la persona
        Long idPers = pagina.getIdPersona();
        // The person comes from the session id, not from the idPersona parameter.
        Persona usuario = (Persona) persistencia.getObjectoPorId("persistencia.dominio.Persona",  idPers);
        if(idVideo !=null)
        { //Verificar si es moderador o no 
          // A commission room checks the participant in its parent classroom.
          Long idAula = video.getAula().getId();
          if(video.getAula() instanceof Comision)
            idAula = video.getAula().getAulaCompuesta().getId();
          
         Participante participante = controlAula.getParticipante(idAula, idPers);
          
          // Students never moderate; other roles go through esModerador.
          if(participante.getTipoUsuario().getNombre().compareTo(TIPO_USUARIOS.ALUMNO) == 0) // Si es alumno, no es moderador.
            moderador = false;
          else
          {
            moderador = esModerador(idPers,idAula,video.getId());
          }
          // Only scheduled rooms record an access.
          registrarIngresoVideoconferencia(usuario.getId());
        }
        else
        { //Verificar si la persona ingresa como moderador o no
          // Permanent room: the number after the underscore is loaded as a classroom, and the name
          // must equal Comision_<id> or Aula_<id> for that classroom's actual type, so "Aula_15"
          // for commission 15 fails.
          String datosSala[] = nombreVideo.split("_");
          Aula aulaSala = (Aula) persistencia.getObjectoPorId("persistencia.dominio.Aula", new Long(datosSala[1]));
          if (nombreVideo.compareTo((aulaSala instanceof Comision ? "Comision_" : "Aula_") + aulaSala.getId()) != 0)
            throw new Exception("Sala no disponible");
          Long idAulaSala = aulaSala.getId();
          if (aulaSala instanceof Comision)
            idAulaSala = aulaSala.getAulaCompuesta().getId();
          Participante participanteSala = controlAula.getParticipante(idAulaSala, idPers);
          // Any non-student participant moderates the permanent room.
          moderador = participanteSala.getTipoUsuario().getNombre().compareTo(TIPO_USUARIOS.ALUMNO) != 0;
        }
        nombre =  ManejoString.obtenerNombrePersona(usuario.getNombreYApellido());
        avatar = URL_avatar + usuario.getPathFoto();
        email = usuario.getEmail();
        id = usuario.getId().toString();
        mostrarNombre = ManejoString.obtenerNombrePersona(usuario.getNombreYApellido());
      }
      //CABECERA
      html += "<div class='container-fluid'>\n";
      //BANNER
      html += "  <section id='banner'>\n";
      //NAVBAR
      html += "    <nav class='navbar navbar-expand-lg navbar-light bg-light  mt-2'>\n";
      html += "     <a class='navbar-brand' href='#'>\n";
      //LOGOS
      if (idPersona == null)
      {
        // Guest pages use relative image paths; registered pages prefix the root path.
        html += "    <img src='img/escudo_unrc.png' width='28' height='40' class='d-inline-block align-center' alt=''>\n";
        html += "    <img src='img/evelia.png' width='40' height='40' class='d-inline-block align-center' alt=''>\n";
      }
      else
      {
        html += "    <img src='"+pagina.getPathRaiz()+"img/escudo_unrc.png' width='28' height='40' class='d-inline-block align-center' alt=''>\n";
        html += "    <img src='"+pagina.getPathRaiz()+"img/evelia.png' width='40' height='40' class='d-inline-block align-center' alt=''>\n";
      }
      html += "    EVELIA </a>\n";
      
      //TITULO NOMBRE
      html += " <div class='collapse navbar-collapse' id='navbarTogglerDemo03'>\n";
      html += "    <ul class='navbar-nav mr-auto mt-2 mt-lg-0'>\n";
      html += "     <li class='nav-item active'><a class='nav-link' href='#'><i class='fas fa-user fa-1x' style='color:cadetblue'></i> " + nombre +  "<span class='sr-only'>(current)</span></a></li>\n";
      
      
      // Label: Moderador, else Participante for registered users, else Invitado.
      if (moderador)
        html += "     <li class='nav-item'><a class='nav-link disabled' href='#'> <i class='fas fa-user-tie fa-1x'></i> Moderador  </a></li>\n";
      else
        if (idPersona != null)
          html += "     <li class='nav-item'><a class='nav-link disabled' href='#'> <i class='fas fa-user-tie fa-1x'></i> Participante  </a></li>\n";
        else
          html += "     <li class='nav-item'><a class='nav-link disabled' href='#'> <i class='fas fa-user-tie fa-1x'></i> Invitado  </a></li>\n";
      html += "   </ul>\n";
      html += " </div>\n";
      // The room data button exists only for scheduled rooms, matching the modal added further
      // down.
      if (idVideo !=null)
        html += " <div><button type='button'  onclick=\"$('#DatosVideoConferencia').modal('show');\" class='btn btn-info btn-sm'>Datos de Sala</button></div>\n";
      //FIN NAV
      html += " </nav>\n";
      html += "   </section>\n";
      //FIN BANNER
      
      //FILTRO DE NAVEGACION
      String nombreOrg = "", nombreAula = "", nombreComision = "";
      
      // Breadcrumb for scheduled rooms: a scope containing "comision" reads commission, course and
      // organization up the chain, and a scope containing "aula" reads course and organization.
      if(idVideo != null)
      {
        if(video.getAlcance().indexOf("comision") >= 0)
        {
          nombreComision = video.getAula().getNombre();
          nombreAula     = video.getAula().getAulaCompuesta().getNombre();
          nombreOrg      = video.getAula().getAulaCompuesta().getAulaCompuesta().getNombre();
        }
        else if(video.getAlcance().indexOf("aula") >= 0)
        {
          nombreAula = video.getAula().getNombre();
          nombreOrg  = video.getAula().getAulaCompuesta().getNombre();
        }
      }
      else
      {
        // Permanent rooms choose the chain from the name prefix.
        String datosAula[] = nombreVideo.split("_");
        Aula aula = (Aula)persistencia.getObjectoPorId("persistencia.dominio.Aula", new Long(datosAula[1]));
        if(datosAula[0].compareTo("Aula") == 0)
        {
          nombreAula = aula.getNombre();
          nombreOrg  = aula.getAulaCompuesta().getNombre();
        }
        else
        {
          nombreComision = aula.getNombre();
          nombreAula     = aula.getAulaCompuesta().getNombre();
          nombreOrg      = aula.getAulaCompuesta().getAulaCompuesta().getNombre();
        }
      }
      // One organization name is shown under a different label.
      if(nombreOrg.compareTo("Campus") == 0)
        nombreOrg = "Area Central";
      
      html += "    <section id='navegacion'>\n";
      html += "      <nav aria-label='breadcrumb' class='navbar-light row'>\n";
      html += "        <ol class='breadcrumb col-md-12'  style='display: flex;;' >\n";
      html += "          <li class='breadcrumb-item'>Campus virtual</li>\n";
      
      //Organizacionn
      html += "          <li class='breadcrumb-item'>"+TagsHTML.icon(ICONO_FA.ESPACIO+ICONO_FA.ORGANIZACION,1,"","Organización","") + nombreOrg + "</li>\n";
      
      //Aula
      html += "          <li class='breadcrumb-item'>"+TagsHTML.icon(ICONO_FA.ESPACIO+ICONO_FA.AULA,1,"","Aula","") + nombreAula+ "</li>\n";
      
      //Comision
      if(nombreComision.length() > 0)
        html += "          <li class='breadcrumb-item'>"+TagsHTML.icon(ICONO_FA.ESPACIO+ICONO_FA.COMISIONES,1,"","Comisión","") + nombreComision + "</li>\n";
      
      html += "        </ol>\n";
      html += "      </nav>\n";
      html += "    </section> <!-- navegacion -->\n";
      
      //FIN FILTROS DE NAVEGACION
      html += "</div> <!--Fin Div Cabecera -->\n";
      
      
      //CONTENIDO
      html += "<div class='container-fluid'>\n";
      
      html += "   <div id='contenido'  >\n";
      
      // Descripcion principal
      if (nombreSalaMostrar.length() > 0)
      {
        // The header section appears only for scheduled rooms, with the description when present
        // and the attachment link.
        if (descripcionSala.length() > 0)
          html += UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm(nombreSalaMostrar, descripcionSala+ htmlEnlace, false, "");
        else
          html += UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm(nombreSalaMostrar, htmlEnlace, false, "");
      }
      //Datos de la video conferencia
      if (idVideo!= null)
        html += UtilsGetHtmlResponsivo.getHTMLVentanaModal("DatosVideoConferencia", 70, "Datos de la videoconferencia", getHTMLDatosModalVideoconferencia());
      
      // Recording help is shown only to moderators of rooms set to record.
      String htmlGrab = "";
      if (moderador)
        if (video != null && video.isGrabar())
        {
          htmlGrab += "<br/>Puede realizar grabaciones en esta sala.&nbsp;" +
          TagsHTML.botonSubmenu("ayuda","","ayudaGrabar",
          ICONO_FA.HERR_VIDEOCONFERENCIA,
          "¿Cómo grabo la videoconferencia?","$('#Info_Grabacion').modal('show');",
          false,"");
          
          //Informacion de como realizar las grabaciones
          html += UtilsGetHtmlResponsivo.getHTMLVentanaModal("Info_Grabacion", 70,"Cómo grabar la videoconferencia","<ol><li>Para poder realizar la grabación de la videoconferencia, es necesario hacer click en los 'Tres puntos' que se encuentran abajo y a la derecha de la pantalla, y seleccionar 'Iniciar la Grabación' y luego confirmar nuevamente 'Iniciar la Grabación'.</li>" +
                                                                      "<li>Arriba a la derecha veremos una imagen de color rojo que dice 'REC', nos indica que estamos grabando la videoconferencia.</li>"+
                                                                      "<li>Para detener la grabación, seleccionamos nuevamente los 'Tres puntos' que se encuentran abajo y a la derecha de la pantalla, y hacemos click en 'Parar la grabación', luego confirmamos que paramos la grabación en la ventana que aparece.</li>" +
                                                                      "<li>La grabación realizada se podrá observar una vez que caduque la videoconferencia, vamos a la sección 'Videoconferencia' en nuestra aula de EVELIA, buscamos en las videoconferencias históricas la sala y luego seleccionamos el icono azul <i style='color:blue;font-size: x-large;' class='fas fa-file-video'></i> de la tabla de Videoconferencias.</li></ol>");
        }
          
      html += UtilsGetHtmlResponsivo.getHTMLAlertaCerrarMensajeInfo("", "Desde dentro de la sala puede pasar a pantalla completa presionando la tecla 's' o desde los tres puntos de 'Más acciones'. " + htmlGrab);

      
      //PROGRAMACION DE VIDEO CONFERENCE
      html+= "<script src='https://"+DATOS_GENERALES.SERVIDOR_VIDEOCONFERENCIAS+"/external_api.js'></script>\n" ;
      
      // Container for the meeting frame; its loading text is hidden when the joined event fires.
      html+= "   <div class='col-12 iframejitsi' id='meet' > <center><div id='cargandoSala' > <div class=\"loadinggrande\" ></div><br/><b>Espere un momento mientras se carga la sala.</b></div></center></div>\n";

      
        // Options for the external meeting API served by the videoconference server. roomName goes
        // through textoJs. The token from APISecurityJWT carries name, avatar, email, id, display
        // name, room, moderator flag and description, and it is inserted as returned.
        html+= "<script>\n";
        html+= "const domain = '"+DATOS_GENERALES.SERVIDOR_VIDEOCONFERENCIAS+"';\n";
        html+= "const options = {\n";
        html+= " roomName: '"+textoJs(nombreSala)+"',\n";
        html+= " width: '100%',\n";
        html+= " height: 545,\n";
        html+= " parentNode: document.querySelector('#meet'),";
        html+= " jwt: '"+ APISecurityJWT.obtenerTokenJWT(nombre,avatar,email,id,mostrarNombre,nombreSala,moderador,descripcionSala) + "',\n";
        html+= " noSsl: false,\n";
        html+= " configOverwrite: {\n" ;
        html+= "     requireDisplayName: true,\n";
        html+= "     startWithAudioMuted: true,\n";
        html+= "     startWithVideoMuted: true,\n" ;
        html+= "     disableInviteFunctions: true,\n";
        html+= " },\n";
        html+= " interfaceConfigOverwrite: {\n";
        html+= "     filmStripOnly: false,\n";
        html+= "     SHOW_JITSI_WATERMARK: true,\n";
        html+= "     DISABLE_JOIN_LEAVE_NOTIFICATIONS: true,\n";//Oculta notificaciones ingrso/ egreso de la sala
        html+= "     FILM_STRIP_MAX_HEIGHT: 60,\n";
        html+= "     DEFAULT_BACKGROUND: '#210B61',\n";
        html+= "     TOOLBAR_BUTTONS: [\n";
        html+= "\t\t'microphone', 'camera', 'desktop', 'fullscreen',\n" ;
        html+= "\t \t'fodeviceselection', 'hangup', 'chat', 'etherpad', 'settings', 'raisehand',\n" ;
        html+= "\t\t'filmstrip', 'feedback', 'stats', 'shortcuts',\n";
        html+= "\t\t'tileview', 'download', 'help', 'mute-everyone',";
        // Recording and live-streaming buttons only for moderators of recording rooms.
        html+= (moderador && video != null && video.isGrabar() ? "'recording', 'livestreaming'" : "");
        html+= "\n";
        html+= "],\n";
        html+= "SETTINGS_SECTIONS: [ 'devices', ";
        // Moderators also get the moderator settings section.
        html+= (moderador ? "'moderator'," : "" );//Agrega para los moderadores la seccion moderador de las configuraciones
        html+= " 'calendar' ],\n";
        html+= "}\n";
        html+= "};\n";
        
        html+= "const api = new JitsiMeetExternalAPI(domain, options);\n";
        //Cambia el asunto de la sala de video a nombreSalaMostrar enviado desde EVELIA
        html+= "api.executeCommand('subject', convertirHTMLToString('"+textoJs(nombreSalaMostrar)+"'));\n";
        //Agrega un event listener donde si la sala fue creada y la persona ingresa a ella desaparece el mensaje incical
        html+= "api.addEventListener('videoConferenceJoined',"+
         "function alguna(){document.getElementById('cargandoSala').style.display='none';} );";
        html+= "</script>\n ";
        
        html += "   </div> </div>\n";//Fin Div Contenido
    }
    catch (Exception ee) 
    { 
      Utils.generarExcepcion(ee,this.getClass().getSimpleName()+".java","getHTMLAccederVideoconferencia") ;
    }
    return html;
  }

  
   
  /* Para verificar la cantidad de videoconferencias grabadas dentro del intervalo de fechas del video que se grabará. */
  public String verificarCantidadVideoconferenciasGrabadas() throws Exception
  {
    // Returns "0" or an HTML alert. Periods longer than three hours are refused. Otherwise,
    // published recording rooms overlapping the period are counted, leaving out the edited room;
    // reaching CANTIDAD_GRABACIONES_SIMULTANEAS_VIDEOCONFERENCIAS refuses, and fewer accepts.
    String cantidad = "0";
    try 
    {
      String inicio = pagina.getParameter("inicio"); 
      String fin = pagina.getParameter("fin"); 
      String idVideoMod = pagina.getParameter("idVideoconferencia"); 
      //Formato de la fecha para la busqueda 2020-01-19 15:19:00.0  (fecha+hora)
      //La fecha recibida esta en dd/mm/yyyy hh:mm
      int ult = inicio.lastIndexOf("/");
      // Same dd/mm/yyyy hh:mm parsing as in agregarVideoconferencia.
      String fInicio = inicio.substring(ult+1,ult+1+4)+"-" + Utils.getMes(inicio)+"-" + Utils.getDia(inicio);
      int esp = inicio.indexOf(" ");
      String horaInicio =  inicio.substring(esp+1,inicio.length());
      
      java.sql.Timestamp fechaInicio =Timestamp.valueOf(fInicio+" "+horaInicio+":00.0");
      
      int ult2 = fin.lastIndexOf("/");
      String fFin = fin.substring(ult2+1,ult2+1+4)+"-" + Utils.getMes(fin)+"-" + Utils.getDia(fin);
        
      int esp2 = fin.indexOf(" ");
      String horaFin =  fin.substring(esp2+1,fin.length());
      
      
      java.sql.Timestamp fechaFin =Timestamp.valueOf(fFin +" "+horaFin+":00.0");
      
      
      long duracion = fechaFin.getTime() - fechaInicio.getTime();
      
      // 10800000 ms is three hours: 10:00 to 13:00 passes, 10:00 to 13:01 is refused.
      if (duracion > 10800000) // 3 horas
      {
        cantidad = UtilsGetHtmlResponsivo.getHTMLAlertaMensajeAlerta("", "No es posible grabar, la duración debe ser de 3hrs. como máximo");
      }
      else // buscar cantidad de videoconferencias 
      {
        // Declares the two query parameters, bound to fechaInicio and fechaFin.
        String parametros="java.sql.Timestamp fechaVideoInicio,java.sql.Timestamp fechaVideoFin";
        String filtro = " grabar == true && publicacion.borrador == false ";
        // Long.valueOf rejects a non-numeric id with an exception, leaving the result "0".
        if(idVideoMod != null)
          filtro += "&& id!= "+Long.valueOf(idVideoMod); // solo se admite un id numerico en el filtro
        //chequeo que el intervalo de fechas no interseccione con otras videos programadas
        
        filtro += " && ((fechaVideoInicio <= publicacion.fechaApertura && publicacion.fechaApertura<=fechaVideoFin) || "+
        "  (fechaVideoInicio <= publicacion.fechaCierre   && publicacion.fechaCierre<=fechaVideoFin) || "+
        "  (fechaVideoInicio <= publicacion.fechaApertura && publicacion.fechaCierre<=fechaVideoFin) || "+
        "  (fechaVideoInicio >= publicacion.fechaApertura && publicacion.fechaCierre>=fechaVideoFin))";
        // The four clauses catch an existing room that opens inside the period, closes inside it,
        // lies inside it or spans it; equal endpoints count. For a 10:00 to 12:00 request, rooms
        // from 09:00 to 10:00 and from 11:00 to 14:00 both count.
        Vector videos = persistencia.getObjectosPorClase("persistencia.dominio.Videoconferencia",null,filtro,"",parametros, fechaInicio,fechaFin,null);
        
        // A count equal to the limit already refuses.
        if (videos.size()>=CANTIDAD_GRABACIONES_SIMULTANEAS_VIDEOCONFERENCIAS)
        {
         cantidad = UtilsGetHtmlResponsivo.getHTMLAlertaMensajeAlerta("", "No es posible grabar, elija otra fecha.");
        }
        else
         cantidad = UtilsGetHtmlResponsivo.getHTMLAlertaMensajeCorrecto("", "Grabación disponible en la fecha indicada.");
       
      }
    }
    catch (Exception ee) 
    { Utils.generarExcepcion(ee,this.getClass().getSimpleName()+".java","verificarCantidadVideoconferenciasGrabadas") ;
    }
    
    return cantidad;
    
  }
}
