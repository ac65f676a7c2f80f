package helpers.calendario;
import cliente.pagina.PaginaCampus;
import cliente.pagina.PaginaCarrera;
import cliente.pagina.PaginaComision;
import cliente.pagina.PaginaCurso;
import cliente.pagina.PaginaGrupo;
import comun.constantes.ATRIBUTOS_SESSION;
import comun.constantes.DATOS_GENERALES;
import comun.constantes.ICONO_FA;
import comun.constantes.PARAMETROS_PAGINAS;
import comun.constantes.TIPO_AULAS;
import comun.constantes.TIPO_USUARIOS;

import helpers.Helper;
import java.util.Vector;

import persistencia.dominio.Aula;
import persistencia.dominio.Comision;
import persistencia.dominio.ConfiguracionCalendario;
import persistencia.dominio.ConfiguracionPersonal;
import persistencia.dominio.ConfiguracionPorAula;
import persistencia.dominio.Grupo;
import persistencia.dominio.Organizacion;
import persistencia.dominio.Participante;
import persistencia.dominio.Persona;

import server.aula.ControlAula;
import server.grupo.ControlGrupo;
import server.organizacion.ControlOrganizacion;
import utils.Utils;
import utils.UtilsGetHtmlResponsivo;

public class HelperCalendario extends Helper {
	
	/** Funcion que devuelve las aulas + comisiones a visualizar **/
	public String generarHTMLCalendariosAVisualizarAulaCom(Aula aula,String paginaForward,ControlAula controlAula) throws Exception{
		String html = "";
		try 
		{
			boolean verifTodosCom = false;
			boolean verifTodosGrupo = false;
			String titulosComs = "[]"; //javascript
			String titulosGrupos = "[]"; //javascript
			
			//Buscamos todas las comisiones del aula
			Vector comisiones = controlAula.getComisionesDelAula(aula.getId());			
			if (comisiones.size()>1){
				//Mostramos aula info
				boolean marcadoAula = calendarioSeleccionado("Aula",aula.getId(),pagina.getIdAula());
				html += "<li style=\"margin: 0px\">" + genererarHtmlOpcionCalendVisualizar(PARAMETROS_PAGINAS.TIPO_CALENDARIO,"Aula-" + aula.getId(), aula.getNombre(),marcadoAula, "", paginaForward,true,obtenerColor("Aula",aula.getId(),pagina.getIdAula())) + "</li>";
				//Buscamos todas las comisiones de la persona
				Vector comisionesPers = controlAula.getComisionesPersona(aula.getId(), pagina.getIdPersona());
				html += "<ul style=\"margin: 0px;list-style: none;padding-left: 20px;\">";
				String displayCom = "";
				if (comisionesPers.size()>1){
					//mostrar y ocultar teniendo seleccionado un calendario
					boolean marcadoTodasCom = calendarioSeleccionado("TodasComisiones",null,null);
					verifTodosCom = true;
					displayCom = "display:none;";
					titulosComs = "[";
					for (int k=0;k<comisionesPers.size();k++){
						Comision com = (Comision)comisionesPers.elementAt(k);
						titulosComs += "'Comision-" + com.getId() + "'";
						if (k<comisionesPers.size()-1)		titulosComs +=",";
					}
					titulosComs +="]";
					//Mostramos opcion Todos + iconos mostrar y ocultar
					html += "<li style=\"margin: 0px\">" + genererarHtmlOpcionCalendVisualizar("Todos_" + PARAMETROS_PAGINAS.TIPO_CALENDARIO,"TodasComisiones_" + aula.getId(), "Todas las comisiones",marcadoTodasCom, "onclick=\"seleccionarCalendarios(this," + titulosComs + ")\"", paginaForward, false,"");	
					html += UtilsGetHtmlResponsivo.getRefTextoBoton("", ICONO_FA.EXPANDIR, "", "mostrarOcultarCalend('expandir','Comisiones_" + aula.getId() + "');"); 
					html += UtilsGetHtmlResponsivo.getRefTextoBoton("", ICONO_FA.CONTRAER, "", "mostrarOcultarCalend('contraer','Comisiones_" + aula.getId() + "');");
					html += "</li>";
					html += "<ul style=\"margin: 0px;list-style: none;padding-left: 20px;\">";
				}
				//Mostramos todas las comisiones de la persona
				for (int k=0;k<comisionesPers.size();k++){
					Comision com = (Comision)comisionesPers.elementAt(k);
					boolean marcadoComision = calendarioSeleccionado("Comision",com.getId(),pagina.getIdAula());
					html += "<li style=\"margin: 0px;" + displayCom + "\" name=\"Comisiones_" + aula.getId() + "\">" + genererarHtmlOpcionCalendVisualizar(PARAMETROS_PAGINAS.TIPO_CALENDARIO,"Comision-" + com.getId(), com.getNombre(),marcadoComision, "", paginaForward,true,obtenerColor("Comision",com.getId(),pagina.getIdAula())) + "</li>";
				}
				if (comisionesPers.size()>1)	html += "</ul>";
				html += "</ul>";
			}
			else if (comisiones.size()==1){
				Comision com = (Comision)comisiones.elementAt(0);
				boolean marcadoAulaU = calendarioSeleccionado("Aula",com.getId(),pagina.getIdAula());
				html += "<li style=\"margin: 0px\">" + genererarHtmlOpcionCalendVisualizar(PARAMETROS_PAGINAS.TIPO_CALENDARIO,"ComU-" + com.getId(), com.getNombre(),marcadoAulaU, "", paginaForward,true,obtenerColor("Aula",com.getId(),pagina.getIdAula()));
			}
			//Mostramos todos los grupos de mi aula
			ControlGrupo controlGrupo = new ControlGrupo(persistencia);
			boolean ES_ALUMNO = true;
			Participante participante = controlAula.getParticipante(aula.getId(),pagina.getIdPersona());
			if (participante.getTipoUsuario().getNombre().compareTo(TIPO_USUARIOS.ALUMNO)!=0) ES_ALUMNO = false;
			Vector grupos = new Vector();	
			if (!ES_ALUMNO)
				grupos = controlGrupo.getGruposDelAula(aula.getId(), false);
			else
				grupos = controlGrupo.getGruposAulaPersona(aula.getId(), pagina.getIdPersona());
			if (grupos.size()>0){
				html += "<ul style=\"margin: 0px;list-style: none;padding-left: 20px;\">";
				String displayGr = "";
				if (grupos.size()>1){
					//mostrar y ocultar teniendo seleccionado un calendario
					boolean marcadoTodosGrupos = calendarioSeleccionado("TodosGrupos",null,null);
					verifTodosGrupo = true;
					displayGr = "display:none;";
					titulosGrupos = "[";
					for (int k=0;k<grupos.size();k++){
						Grupo gr = (Grupo)grupos.elementAt(k);
						titulosGrupos += "'Grupo-" + gr.getId() + "'";
						if (k<grupos.size()-1)		titulosGrupos +=",";
					}
					titulosGrupos +="]";
					//Mostramos opcion Todos + iconos mostrar y ocultar
					html += "<li style=\"margin: 0px\">" + genererarHtmlOpcionCalendVisualizar("Todos_" + PARAMETROS_PAGINAS.TIPO_CALENDARIO,"TodosGrupos_" + aula.getId(), "Todos los grupos",marcadoTodosGrupos, "onclick=\"seleccionarCalendarios(this," + titulosGrupos + ")\"", paginaForward, false,"");	
					html += UtilsGetHtmlResponsivo.getRefTextoBoton("", ICONO_FA.EXPANDIR, "", "mostrarOcultarCalend('expandir','Grupos_" + aula.getId() + "');"); 
					html += UtilsGetHtmlResponsivo.getRefTextoBoton("", ICONO_FA.CONTRAER, "", "mostrarOcultarCalend('contraer','Grupos_" + aula.getId() + "');");
					html += "</li>";
					html += "<ul style=\"margin: 0px;list-style: none;padding-left: 20px;\">";
				}
				for (int g=0;g<grupos.size();g++){
					Grupo gr = (Grupo)grupos.elementAt(g);
					boolean marcadoGrupo = calendarioSeleccionado("Grupo",gr.getId(),pagina.getIdAula());
					html += "<li style=\"margin: 0px;" + displayGr + "\" name=\"Grupos_" + aula.getId() + "\">" + genererarHtmlOpcionCalendVisualizar(PARAMETROS_PAGINAS.TIPO_CALENDARIO,"Grupo-" + gr.getId(), gr.getNombre(),marcadoGrupo, "", paginaForward,true,obtenerColor("Grupo",gr.getId(),pagina.getIdAula())) + "</li>";
				}
				if (grupos.size()>1)	html += "</ul>";
				html += "</ul>";
			}
			html += "</li>"; //aula fac
			if ((verifTodosCom) || (verifTodosGrupo)){
				//Tildamos el de todos siempre que esten todos seleccionados
				html += "<script>tildarOpcionesTodos(" + aula.getId() + "," + titulosComs + "," + titulosGrupos + ")</script>";
			}
		}
		catch (Exception ee){
			Utils.generarExcepcion(ee,getClass().getSimpleName() + ".java","generarHTMLCalendariosAVisualizarAulaCom");
		}
		return html;
	}

	/** Funcion que devuelve las organizaciones a visualizar **/
	public String generarHTMLCalendariosAVisualizarOrg(Long idOrg,String paginaForward,ControlOrganizacion controlOrganizacion,ControlAula controlAula) throws Exception{
		String html = "";
		try 
		{
			Aula aulaOrg = (Aula)this.persistencia.getObjectoPorId("persistencia.dominio.Aula", idOrg);
			Vector aulasFac = new Vector();	
			if (pagina.isHistorial()){
				String idVerHistorial = (String)pagina.getSession().getAttribute(ATRIBUTOS_SESSION.ULTIMO_ANIO_VISTO_HISTORIAL);
				aulasFac = controlOrganizacion.getAulasHistoricasOrganizacionUsuario(idOrg,pagina.getIdPersona(),(new Integer(idVerHistorial)).toString());
			}
			else
				aulasFac = controlOrganizacion.getAulasOrganizacionUsuario(idOrg,pagina.getIdPersona(),pagina.isHistorial());
			if (aulaOrg.getNombre().compareTo(TIPO_AULAS.CAMPUS)==0)
			{
				if(aulasFac.size()>0)
					html += "<li style=\"margin: 0px\">Area Central";//puedo ir al area central  
			}
			else {
				//Mostramos la organizacion
				boolean marcadoOrganizacion = calendarioSeleccionado("Organizacion",aulaOrg.getId(),pagina.getIdAula());
				html += "<li style=\"margin: 0px\">" + genererarHtmlOpcionCalendVisualizar(PARAMETROS_PAGINAS.TIPO_CALENDARIO,"Organizacion-" + aulaOrg.getId(), aulaOrg.getNombre(),marcadoOrganizacion, "", paginaForward,true,obtenerColor("Organizacion",aulaOrg.getId(),pagina.getIdAula()));
			}
			html += "<ul style=\"margin: 0px;list-style: none;padding-left: 20px;\">";
			for (int j=0;j<aulasFac.size();j++)
			{
				Aula aulaFac = (Aula)aulasFac.elementAt(j);
				//1. aula fac info
				html +=  generarHTMLCalendariosAVisualizarAulaCom(aulaFac,paginaForward,controlAula);
			}
			html += "</ul>";
			html += "</li>";//org
			return html;
		}
		catch (Exception ee){
			Utils.generarExcepcion(ee,getClass().getSimpleName() + ".java","generarHTMLCalendariosAVisualizarOrg");
		}
		return html;
	}
	
	/** Funcion que devuelve todas las organizaciones/Aulas a visualizar **/
	public String generarHTMLCalendariosAVisualizar(String paginaForward) throws Exception{
		String html = "";
		try 
		{
			ControlOrganizacion controlOrganizacion = new ControlOrganizacion(persistencia); 
			ControlAula controlAula = new ControlAula(persistencia);
			//HTML BASICO necesario para visualizar los calendarios
			html +="<script type=\"text/javascript\" src=\"" + pagina.getPathRaiz() + "js/jQuery/pluging/colpick/js/colpick.js?version=" + DATOS_GENERALES.VERSION_SISTEMA +"\"></script>";
			html +="<link rel=\"stylesheet\" media=\"screen\" type=\"text/css\" href=\"" + pagina.getPathRaiz()+ "js/jQuery/pluging/colpick/css/colpick.css?version=" + DATOS_GENERALES.VERSION_SISTEMA +"\" />";
			
			//1 Todos los calendarios
			boolean marcadoTodos = calendarioSeleccionado("Todos",null,null);
			html += "<ul id=\"list2\" class=\"jqueryFileTree\" style=\"margin: 0px;list-style: none;padding-left: 2px;\">";
			html += "<li style=\"margin: 0px\">" + genererarHtmlOpcionCalendVisualizar("Todos_" + PARAMETROS_PAGINAS.TIPO_CALENDARIO,"Todos", "Seleccionar todos los calendarios",marcadoTodos, "onclick=\"seleccionarTodosCalendarios()\"", paginaForward, false,"") + "</li>";
			
			//2 Calendario personal
			boolean marcadoPersonal = calendarioSeleccionado("Personal",pagina.getIdAula(),pagina.getIdAula());
			html += "<li style=\"margin: 0px\">" + genererarHtmlOpcionCalendVisualizar(PARAMETROS_PAGINAS.TIPO_CALENDARIO,"Personal-" + pagina.getIdPersona(), "Calendario Personal",marcadoPersonal, "", paginaForward,true,obtenerColor("Personal",pagina.getIdAula(),pagina.getIdAula())) + "</li>";
						
			//3-4 Organizaciones y Aulas/Comisiones
			if (pagina instanceof PaginaCampus){
				Vector organizaciones = controlOrganizacion.getOrganizacionesUsuario(pagina.getIdPersona());
				if(organizaciones.size()>0)
				{				
					String htmlAulasAreaCentral = "";
					String htmlAulasFacs = "";
					String htmlCampus = "";
					for (int j=0;j<organizaciones.size();j++)
					{
						Organizacion org = (Organizacion)organizaciones.elementAt(j);
						if (org.getNombre().compareTo(TIPO_AULAS.CAMPUS) ==0 ){
							boolean marcadoOrganizacion = calendarioSeleccionado("Organizacion",org.getId(),pagina.getIdAula());
							html += "<li style=\"margin: 0px\">" + genererarHtmlOpcionCalendVisualizar(PARAMETROS_PAGINAS.TIPO_CALENDARIO,"Organizacion-" + org.getId(), org.getNombre(),marcadoOrganizacion, "", paginaForward,true,obtenerColor("Organizacion",org.getId(),pagina.getIdAula()));
							htmlAulasAreaCentral = htmlAulasAreaCentral + generarHTMLCalendariosAVisualizarOrg(org.getId(),paginaForward,controlOrganizacion,controlAula);
						}
						else{
							htmlAulasFacs =  htmlAulasFacs + generarHTMLCalendariosAVisualizarOrg(org.getId(),paginaForward,controlOrganizacion,controlAula);
						}
					}
					html +=  htmlCampus + htmlAulasFacs + htmlAulasAreaCentral;
				}
			}
			else if (pagina instanceof PaginaCarrera){
				html += generarHTMLCalendariosAVisualizarOrg(pagina.getIdAula(),paginaForward,controlOrganizacion,controlAula);
			}
			else if ((pagina instanceof PaginaCurso) || (pagina instanceof PaginaComision) || (pagina instanceof PaginaGrupo)){
				Aula aula = (Aula)this.persistencia.getObjectoPorId("persistencia.dominio.Aula", pagina.getIdAula());
				//1. Organizacion x encima de aula o comision
				if (aula.getAulaCompuesta().getNombre().compareTo(TIPO_AULAS.CAMPUS)!=0)
				{
					//Mostramos la organizacion
					boolean marcadoAula = calendarioSeleccionado("Organizacion",aula.getAulaCompuesta().getId(),pagina.getIdAula());
					html += "<li style=\"margin: 0px\">" + genererarHtmlOpcionCalendVisualizar(PARAMETROS_PAGINAS.TIPO_CALENDARIO,"Organizacion-" + aula.getAulaCompuesta().getId(), aula.getAulaCompuesta().getNombre(),marcadoAula, "", paginaForward,true,obtenerColor("Organizacion",aula.getAulaCompuesta().getId(),pagina.getIdAula())) + "</li>";
					html += "<ul style=\"margin: 0px;list-style: none;padding-left: 20px;\">";
				}
				//2. aula+comisiones
				html +=  generarHTMLCalendariosAVisualizarAulaCom(aula,paginaForward,controlAula);	
				if (aula.getAulaCompuesta().getNombre().compareTo(TIPO_AULAS.CAMPUS)!=0) html += "</ul>";
			}	
			html += "<script>tildarOpcionTodoGral()</script>";
		}
		catch (Exception ee){
			Utils.generarExcepcion(ee,getClass().getSimpleName() + ".java","generarHTMLCalendariosAVisualizar");
		}
		return html;
	}

	private String obtenerColor(String nivel, Long idAula, Long idAulaVis) throws Exception {
		try
		{
			boolean nohaycolor = false;
			//Saco la idConfiguracion para mi persona (id=persona)
			Persona pers = (Persona)this.persistencia.getObjectoPorId("persistencia.dominio.Persona",pagina.getIdPersona());
			ConfiguracionPersonal configuracionPersonal = pers.getConfiguracionPersonal();
			if (configuracionPersonal!=null) {
				if (nivel.compareTo("Personal")==0){
					//Buscamos el id de conf por aula para la Conf de la persona y el aula
					Vector confPorAula = this.persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.ConfiguracionPorAula","configuracionPersonal.id=="+configuracionPersonal.getId() + " && aula.id==" + idAula);
					if (confPorAula.size()>0){
						ConfiguracionPorAula configAula = (ConfiguracionPorAula)confPorAula.elementAt(0);
						return  configAula.getColorCalendarioPersonal();
					}
					else
						nohaycolor = true;
				}
				else {
					Vector confCalendario = this.persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.ConfiguracionCalendario","configuracionPorAula.configuracionPersonal.id=="+configuracionPersonal.getId() + " && configuracionPorAula.aula.id==" + idAulaVis + " && aula.id==" + idAula);
					if (confCalendario.size()>0){
						ConfiguracionCalendario configCalend = (ConfiguracionCalendario)confCalendario.elementAt(0);
						return  configCalend.getColor();
					}
					else
						nohaycolor = true;
				}
			}
			else nohaycolor = true;
			if (!nohaycolor) return "";
			//Colores por defecto segun el nivel
			if (nivel.compareTo("Organizacion")==0) return "F5F6CE";
			if (nivel.compareTo("Personal")==0) return "D4D4D4";
			
			if (nivel.compareTo("Aula")==0) return "F6CEEC";
			if (nivel.compareTo("Comision")==0) return "D8F6CE";
			if (nivel.compareTo("Grupo")==0) return "CEF6EC";
			return "";
		}
		catch (Exception ee){
			Utils.generarExcepcion(ee,getClass().getSimpleName() + ".java","obtenerColor");
			return "";
			
		}
	}

}
