package helpers.actividades;
import comun.constantes.ACCIONES_A_REALIZAR;
import comun.constantes.ICONO_FA;
import comun.constantes.RECURSOS;
import comun.constantes.TIPOS_CALIFICACION;
import comun.constantes.TIPO_PERMISOS;

import helpers.Helper;
import helpers.actividades.grupo.HelperActividadesGrupos;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.Vector;

import persistencia.dominio.Actividad;
import persistencia.dominio.Grupo;
import persistencia.dominio.Nota;

import server.actividades.ControlActividades;
import server.grupo.ControlConsultaGrupo;
import utils.TagsHTML;
import utils.Utils;
import utils.UtilsGetHtmlResponsivo;
import utils.UtilsObjetosDominio;

public class HelperActividades extends Helper
{
	
	protected ControlActividades controlActividades;
	
	private String generarHTMLTrabajosEnviadosAlumnoGrupales(String permiso) throws Exception
	{
		String  html 							= "",
		  		htmlGrupales	 		 		= "",
		  		htmlIndividuales	 		= "";
		Vector 	gruposDeLaPersonaAula;
		ControlConsultaGrupo controlConsultaGrupo;
		HelperActividadesGrupos helperActividadesGrupos 	= null;
		
		try{
			controlConsultaGrupo 			= new ControlConsultaGrupo(persistencia);
			helperActividadesGrupos 		= new HelperActividadesGrupos(pagina);
			
			gruposDeLaPersonaAula 			= controlConsultaGrupo.getGruposAulaPersona(pagina.getIdAula(), pagina.getIdPersona());
			
			html 		 					+= "  <form name=\"actividadesEvaluadas\" id=\"actividadesEvaluadas\" method=\"post\" action=\"\">\n";
		    html 		 					+= "       <fieldset>\n";
		    html 							+= "    <legend>Ver actividades de los grupos</legend>\n";
		    
		    
		   boolean mostrarTitulos = true;   
		   Iterator iter = gruposDeLaPersonaAula.iterator();
		   Grupo grupo;
		   while (iter.hasNext()) 
		   	{
		   		grupo = (Grupo) iter.next();
		   		
		   		// Each pass overwrites the previous results, so after the loop only the last
		   		// group's HTML remains; titles are requested only for the first group.
		   		htmlGrupales = helperActividadesGrupos.generarHTMLTrabajosEnviadosGrupalesAlumnoNivelComision(permiso, grupo.getId(), grupo.getNombre() , mostrarTitulos);
		   		htmlIndividuales = helperActividadesGrupos.generarHTMLTrabajosEnviadosIndividualesAlumnoNivelComision(permiso, grupo.getId(), grupo.getNombre(), mostrarTitulos);
		   		mostrarTitulos=false;
		   	}
		   
		    // An empty string from the group helper means no group activities, so an info alert is
		    // shown instead of the table.
		    if(htmlGrupales .compareTo("") == 0){
		    	html += UtilsGetHtmlResponsivo.getHTMLAlertaMensajeInfo("","No se encuentran actividades grupales disponibles");
			
		    } else{
		    	html 		 				+= "       <fieldset>\n";	   
			    html 						+= "    <legend>Actividades grupales</legend>\n";
			    html 		 				+= generarHTMLScriptyTitulosTabla(true, true);
				
				html 						+= htmlGrupales;

				html 						+= "       </tbody>\n";
				html 						+= "     </table>\n";
			    html 						+= "   </fieldset><br/>\n";
		    }
			     
			     
			if (htmlIndividuales.compareTo("")==0){
				html += UtilsGetHtmlResponsivo.getHTMLAlertaMensajeInfo("","No se encuentran actividades individuales disponibles");
	
			}else
			{
				html 		 	+= "       <fieldset>\n";	   
				html 			+= "    <legend>Actividades individuales</legend>\n";
			   
				html 		 	+= generarHTMLScriptyTitulosTabla(false, true);
				html 		 	+= htmlIndividuales;
			   
				html 			+= "       </tbody>\n";
				html 			+= "     </table>\n";
				html 		 	+= "   </fieldset>\n";
			}
			
		    html 			+= "   </fieldset>\n";
			html 		 	+= "  </form>\n";

		    // Commit happens only after all groups were rendered; on any exception the helper's
		    // transaction is rolled back instead.
		    helperActividadesGrupos.commit();
		   
			
		    return html;
		}catch (Exception e)
		{
			if (helperActividadesGrupos != null) 
				helperActividadesGrupos.rollback();
			
			
			// generarExcepcion handles the error; if it returns, whatever HTML was built so far is
			// returned.
			Utils.generarExcepcion(e, getClass().getSimpleName() + ".java", "generarHTMLTrabajosEnviadosAlumnoGrupales");
		}
		return html;
	}

	private String generarHTMLElimniarTrabajoEnviado(Long idNota)throws Exception
	{
		String html="";
		try{
			// The form name carries the nota id so each row gets a distinct form that the button's
			// script can address as document.<name>.
			String nombreForm = "eliminarTrabajo"+idNota;
			html+="  <form action=\""+pagina.getVistaContenido().getPathNombrePagina()+"\" method=\"post\" name=\""+nombreForm+"\" id=\""+nombreForm+"\">\n";
			
			html+=TagsHTML.inputHidden("idNota","", idNota.toString());
			html+=TagsHTML.inputHidden("Accion","",ACCIONES_A_REALIZAR.ELIMINAR_TRABAJO);			
			html+=UtilsGetHtmlResponsivo.getRefTextoBoton("Eliminar entrega", ICONO_FA.ELIMINAR,"","submitFormulario(document."+nombreForm+")");
			html+="  </form>";
			
			
		} catch (Exception ee)
		{
			Utils.generarExcepcion(ee, getClass().getSimpleName() + ".java", "generarHTMLElimniarTrabajoEnviado");
		}
		return html;
	}
	
	public String generarHTMLDevolucion(Nota nota) throws Exception {
		String html="", pathPagina, paginaAjax, nombreFuncionJS;
		try{
			// Without a nota or an individual grade there is no feedback to show, so a dash is
			// returned.
			if (nota == null || nota.getCalificacionIndividual()==null)
				return "<b> - </b>";
			
			// The file link is shown only when there is no text feedback; with text, the modal
			// below covers the feedback instead.
			if (nota.getCalificacionIndividual().getArchivoDevolucion() != null && nota.getCalificacionIndividual().getDevolucionTexto() == null ){
				String htmlIconoEscaneoAlerta = UtilsGetHtmlResponsivo.getHTMLAnalisisAntivirusArchivo(nota.getCalificacionIndividual().getArchivoDevolucion());
				
				html += UtilsGetHtmlResponsivo.getHTMLArchivoDevolucionSoloArchivo(pagina.getVistaContenido().getPathCarpetaArchivosRecurso(false) + nota.getActividad().getId()+"/" +  nota.getCalificacionIndividual().getArchivoDevolucion().getNombre());
				html += htmlIconoEscaneoAlerta;
			}
			
			
			// Devolución con texto: se muestra en una ventana modal
			if (nota.getCalificacionIndividual().getDevolucionTexto() != null){
				pathPagina      = pagina.getPathPaginas() + "ajax_ventanas_modales.jsp?actualizarModalDe=ActividadesDevolucion";
				paginaAjax 		= pathPagina + "&" + "idNota" + "=" + nota.getId() ;
				nombreFuncionJS = "cargarContenidoYAbrirModal('DatosModal_Devolucion','" + paginaAjax + "','ventanaModalDevolucion');";
				
				html+= UtilsGetHtmlResponsivo.getHTMLArchivoDevolucionConDatos(nombreFuncionJS);
			}
			
			// Falls back to a dash when neither a file nor text produced output.
			if (html.compareTo("")==0)
				html+= "<b> - </b>";
			
		} catch (Exception ee)
		{
			Utils.generarExcepcion(ee, getClass().getSimpleName() + ".java", "generarHTMLDevolucion");
		}
		return html;
	}
	public String generarHTMLDevolucionEditar(Nota nota, String desde) throws Exception {
		String html="", pathPagina, paginaAjax, nombreFuncionJS;
		try{
			// Unlike generarHTMLDevolucion, a nota without an individual grade still gets the edit
			// link; only a null nota yields a dash.
			if (nota == null)
				return "<b> - </b>";
			
			
			
			pathPagina      = pagina.getPathPaginas() + "ajax_ventanas_modales.jsp?actualizarModalDe=ActividadesDevolucion";
			// desde is appended unencoded to the query string, so it must not contain URL-reserved
			// characters.
			paginaAjax 		= pathPagina + "&" + "idNota" + "=" + nota.getId() + "&" + "Accion" + "=" + ACCIONES_A_REALIZAR.EDITAR + "&" + "desde" + "=" + desde;
			nombreFuncionJS = "cargarContenidoYAbrirModal('DatosModal_Devolucion','" + paginaAjax + "','ventanaModalDevolucion');";
			
			html+= UtilsGetHtmlResponsivo.getHTMLArchivoDevolucionConDatos(nombreFuncionJS);
			
		} catch (Exception ee)
		{
			Utils.generarExcepcion(ee, getClass().getSimpleName() + ".java", "generarHTMLDevolucionEditar");
		}
		return html;
	}
	
	public String generarHTMLEnviarActividad()throws Exception
	{
		String html="",
			   opcionesPendientes="",
			   opcionesRehacer="",
			   opcionesProrroga="",
			   opcionesReenviar="";
		Vector actividadesEncontradas, actividadesDesbloquedas;
		Enumeration enumeration;
		Nota nota;
		try{html+="<script type=\"text/javascript\" src=\""+pagina.getPathRaiz()+"js/utils/comprobar_navegadores.js\"></script>\n";
			html+=alertaFuncionamientoNavegadores();
			html+="   <form action=\""+pagina.getVistaContenido().getPathNombrePagina()+"\" method=\"post\" enctype=\"multipart/form-data\" name=\"formEnvioActividad\" id=\"formEnvioActividad\"  onsubmit=\"return validaFormularioEnvio()\">\n"; 
			html+="       <fieldset>\n";
			html+="          <legend>Enviar Actividad</legend>\n";
			boolean hayActividadesParaEnviar = false;
			
			actividadesEncontradas = controlActividades.getActividadesIniciadasYNoVencidas(pagina.getIdAula());
			// The comisión query runs second and only activities not already found for the aula
			// are added, so an activity present in both lists appears once in the selector.
			actividadesEncontradas.addAll(UtilsObjetosDominio.resta(controlActividades.getActividadesIniciadasYNoVencidas(pagina.getIdComision()), actividadesEncontradas));
			enumeration = actividadesEncontradas.elements();
			Actividad actividad;
			String nombreActividadEstado;
			
			boolean mostrarNota;
			while (enumeration.hasMoreElements()) 
			{
				actividad = (Actividad) enumeration.nextElement();
				nombreActividadEstado= actividad.getDescripcion();
				nota = controlActividades.getNota(pagina.getIdPersona(), actividad.getId());
				
				mostrarNota = true;
				// This reads nota before the null test further down, so getNota must return a Nota
				// here; only an activity whose grade state is NO_CORRESPONDE_ENTREGAR is hidden,
				// and a missing calificación or state keeps it visible.
				if (nota.getCalificacionIndividual() != null)
					if (nota.getCalificacionIndividual().getEstadoCalificacion()!= null)
						if (nota.getCalificacionIndividual().getEstadoCalificacion().getNombre().compareTo(TIPOS_CALIFICACION.NO_CORRESPONDE_ENTREGAR) == 0)
							mostrarNota = false;
				
				if (mostrarNota){
					// A nota with a stored file goes to Rehacer or, while ungraded, to Reenviar; a
					// graded entry that is not in rehacer is listed nowhere.
					if (nota != null && nota.getArchivo() !=null){
						// Están en rehacer
						if (estaEnRehacer(nota,nota.getCalificacionIndividual()))
						{
							opcionesRehacer+= getHTMLSeleccionActividad(actividad.getId().toString(), nombreActividadEstado);	
						}
						else
						{
							// Los que no están calificados se habilitan para reenviar.
							if (!estaCalificada(nota,nota.getCalificacionIndividual()))
							{
								opcionesReenviar+= getHTMLSeleccionActividad(actividad.getId().toString(), nombreActividadEstado);
							}
						}
					}
					else
					{
						// Without a file, only ungraded activities are offered as pendientes.
						if (!estaCalificada(nota,nota.getCalificacionIndividual()))
							opcionesPendientes+= getHTMLSeleccionActividad(actividad.getId().toString(), nombreActividadEstado);	
					}
				}
			}
			
			actividadesDesbloquedas = controlActividades.getActividadesDesbloqueadas(pagina.getIdComision(), pagina.getIdPersona());
			// Unlike the first loop, no set difference is applied here, so an activity unlocked
			// both at comisión and aula level is listed twice.
			actividadesDesbloquedas.addAll(controlActividades.getActividadesDesbloqueadas(pagina.getIdAula(), pagina.getIdPersona()));
			
			enumeration = actividadesDesbloquedas.elements();
			while (enumeration.hasMoreElements())
			{
				actividad = (Actividad) enumeration.nextElement();
				nota = controlActividades.getNota(pagina.getIdPersona(), actividad.getId());
				
				mostrarNota = true;
				if (nota.getCalificacionIndividual() != null){
					if (nota.getCalificacionIndividual().getEstadoCalificacion()!= null){
						if (nota.getCalificacionIndividual().getEstadoCalificacion().getNombre().compareTo(TIPOS_CALIFICACION.NO_CORRESPONDE_ENTREGAR) == 0)
							mostrarNota = false;
					}
				}
				
				
				if (mostrarNota)
				{
					// Rehacer takes precedence over prórroga; an unlocked activity in neither
					// state is not offered.
					if (estaEnRehacer(nota,nota.getCalificacionIndividual()))
						opcionesRehacer+= getHTMLSeleccionActividad(actividad.getId().toString(), actividad.getDescripcion());
					else
						if (estaEnPlazoProrroga(nota,nota.getCalificacionIndividual()))
							opcionesProrroga += getHTMLSeleccionActividad(actividad.getId().toString(), actividad.getDescripcion());
				}
			}
			
			// Actividades grupales a entregar
			boolean recursoEnviarYVerEscritura = pagina.obtenerPermisoRecurso(RECURSOS.ENVIAR_ACTIVIDADES_Y_VER_CALIFICACIONES).compareTo(TIPO_PERMISOS.ESCRITURA)==0;
			// Any permission other than NINGUNO on the group resource counts, while sending
			// requires exactly ESCRITURA; both must hold for group activities to be added.
			boolean recursoGrupoEscrituraLectura = pagina.obtenerPermisoRecurso(RECURSOS.GRUPO).compareTo(TIPO_PERMISOS.NINGUNO)!=0;

			// Si el recurso grupo tiene escritura o lectura y se pueden enviar actividades
			if (recursoGrupoEscrituraLectura && recursoEnviarYVerEscritura)
			{
				Vector gruposDeLaPersonaAula,id_actividadesGrupales;
				ControlConsultaGrupo controlConsultaGrupo;
				
				controlConsultaGrupo = new ControlConsultaGrupo(persistencia);
				gruposDeLaPersonaAula = controlConsultaGrupo.getGruposAulaPersona(pagina.getIdAula(), pagina.getIdPersona());
				if (!gruposDeLaPersonaAula.isEmpty())
				{
					// The returned Vector is read by position: 0 pendientes, 1 rehacer, 2
					// prórroga, 3 reenviar, each appended to the matching list.
					id_actividadesGrupales = actividadesAResponderAsociadasALosGruposDeUnAula(gruposDeLaPersonaAula);
					
					opcionesPendientes+= id_actividadesGrupales.elementAt(0);
					opcionesRehacer+= id_actividadesGrupales.elementAt(1);
					opcionesProrroga += id_actividadesGrupales.elementAt(2);
					opcionesReenviar+= id_actividadesGrupales.elementAt(3);
				}	 
			}

			String htmlOpciones = "";
			// A single non-empty list is enough to build the tree; empty lists get no heading.
			if (opcionesPendientes.length() > 0 || opcionesRehacer.length() > 0 || opcionesProrroga.length() >0 || opcionesReenviar.length() > 0)
			{
				hayActividadesParaEnviar = true;
				htmlOpciones 	 = "<ul id=\"list2\" class=\"jqueryFileTree\" style=\"margin: 0px 0px 0px 10px;\">";
				if (opcionesPendientes.length() > 0)
					htmlOpciones += "<li style=\"margin: 0px\">Pendientes</li><ul>"+ opcionesPendientes + "</ul>";
				if (opcionesRehacer.length() > 0) 
					htmlOpciones += "<li style=\"margin: 0px\">Rehacer</li><ul>"+ opcionesRehacer + "</ul>";
				
				if (opcionesProrroga.length() > 0)
					htmlOpciones += "<li style=\"margin: 0px\">Prorrogadas</li><ul>"+ opcionesProrroga + "</ul>";
				
				if (opcionesReenviar.length() > 0)
					htmlOpciones += "<li style=\"margin: 0px\">Reenviar</li><ul>"+ opcionesReenviar + "</ul>";
	
				htmlOpciones += "</ul>\n";
			}
			
			html+= UtilsGetHtmlResponsivo.getHTMLElementoForm(true, "", "Debe marcar una actividad", "Elegir actividad", "", htmlOpciones, false, false, "");	
			
			html+="<script type=\"text/javascript\">";
			html+="\tvar ctime; ";
			html+="</script>";
	
			html+= divHTMLEntregaActividad();
			html+="        </fieldset><br/>\n";
			html+="   </form>\n";
			
			// The whole form built above is discarded and replaced by an info alert when no list
			// has options.
			if (!hayActividadesParaEnviar)
				return UtilsGetHtmlResponsivo.getHTMLAlertaMensajeInfo("","No se encuentran actividades disponibles a responder");
			
		}catch (Exception ee){
			Utils.generarExcepcion(ee, getClass().getSimpleName() + ".java", "generarHTMLEnviarActividad");
		}	
		return html;
	}
	
	protected String getHTMLSeleccionActividad(String valorOculto, String valorVisible)
	{
		// Every radio shares the name idActividad_Entregar, so only one activity can be chosen;
		// selecting one calls the generic ajax page to refresh the delivery section.
		String pagina_ajax = pagina.getPathPaginas() + "ajax_metodo_generico.jsp?"+"ajaxInvocadoPor"+"=Actividades&"+"ajaxAccion"+"=actualizarEntregaActividad";
		String html = TagsHTML.inputRadio("idActividad_Entregar", "", valorOculto, "", "", "actualizarActividadParaEntregar('"+pagina_ajax+"')", valorVisible, false, true, "", false, valorVisible)+"\n";
		return html;
	}
	
	
}
