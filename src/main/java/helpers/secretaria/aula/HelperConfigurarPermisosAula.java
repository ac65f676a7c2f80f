/*
 * Renders and saves the secretariat screens that decide which tool types are enabled in a campus,
 * organization, compound aula or its comisiones, and which permission each user type holds on each
 * resource. Each form writes request fields under fixed name patterns (TipoRec_, confRec_, perm_,
 * Seleccion_ and related names) that the matching save method reads back, so a form and its save
 * step must change together. Saving writes PermisoAcceso rows on the aula or on each of its
 * comisiones, plus ItemAulaPermiso rows on the compound aula that are kept only while they differ
 * from its PlantillaPermiso. Inactive items divert the flow to a reconciliation form first.
 * Failures are reported through Utils.generarExcepcion.
 */
package helpers.secretaria.aula;

import cliente.pagina.Pagina;
import cliente.pagina.PaginaComision;
import cliente.pagina.contenido.secretaria.aula.ContenidoConfigurarPermisosAula;

import comun.constantes.ACCIONES_A_REALIZAR;
import comun.constantes.ESTILOS_CSS;
import comun.constantes.ICONO_FA;
import comun.constantes.PARAMETROS_PAGINAS;
import comun.constantes.RECURSOS;
import comun.constantes.TEXTOS;
import comun.constantes.TIPO_PERMISOS;
import comun.constantes.TIPO_USUARIOS;

import helpers.Helper;

import java.net.URLEncoder;
import java.sql.Timestamp;
import java.util.Vector;

import persistencia.dominio.Aula;
import persistencia.dominio.AulaCompuesta;
import persistencia.dominio.CategoriaUsuario;
import persistencia.dominio.Comision;
import persistencia.dominio.Curso;
import persistencia.dominio.Grupo;
import persistencia.dominio.ItemAulaPermiso;
import persistencia.dominio.ItemPlantillaPermiso;
import persistencia.dominio.PermisoAcceso;
import persistencia.dominio.Persona;
import persistencia.dominio.PlantillaPermiso;
import persistencia.dominio.Recurso;
import persistencia.dominio.TipoPermiso;
import persistencia.dominio.TipoRecurso;
import persistencia.dominio.TipoUsuario;

import server.grupo.ControlConsultaGrupo;
import server.secretaria.aula.ControlConfigurarPermisosAula;
import server.secretaria.aula.ControlHerramientasAula;
import server.secretaria.aula.ControlPlantillaPermiso;

import utils.TagsHTML;
import utils.Utils;
import utils.UtilsGenerarHtml;
import utils.UtilsGetHtmlResponsivo;
import utils.UtilsHTML;
import utils.js.jQueryUIPluginsTablas;

public class HelperConfigurarPermisosAula extends Helper{
	/**
	 * Control for tool and permission queries and updates, built in the Pagina constructor over
	 * this helper's persistencia; it stays null after the no-argument constructor.
	 */
	ControlConfigurarPermisosAula ctrlConfPermisosAula = null;
	/**
	 * Control that recursoHabilitado uses to test whether a tool type exists in an aula; it is
	 * created and left null under the same rules as ctrlConfPermisosAula.
	 */
	ControlHerramientasAula  ctrlHerrs = null; 
	/**
	 * Leaves both control fields null, so any method that reads ctrlConfPermisosAula or ctrlHerrs
	 * needs an instance built with the Pagina constructor.
	 */
	public HelperConfigurarPermisosAula(){
		
	}
	public HelperConfigurarPermisosAula(Pagina pagina){
		super(pagina);
		// The controls read this.persistencia, so they are created only after super(pagina) has
		// run.
		ctrlConfPermisosAula = new ControlConfigurarPermisosAula(this.persistencia);
		ctrlHerrs = new ControlHerramientasAula(this.persistencia);
	}
	/** Devuelve true si cierta herramienta de id "idTipoRecurso" está presente en el aula identificada por idAula
	 */
	private boolean recursoHabilitado(Long idTipoRecurso, Long idAula, String tipoAula, boolean nivelCom) throws Exception{
		try{
			// Tools at commission level are looked up on a commission, not on the compound aula.
			// When the Aula view checks a commission-only tool, or the view is Comision, the check
			// moves to the first child of the AulaCompuesta, which stands for all its comisiones;
			// any other case checks idAula itself. With no children, indexing [0] throws and the
			// catch below handles it.
			Long idAulaConsultar = idAula;
			if ((tipoAula.compareTo("Aula")==0) && nivelCom){
				AulaCompuesta aulac = (AulaCompuesta)this.persistencia.getObjectoPorId("persistencia.dominio.Aula",idAula);
				Object[] comisiones = aulac.getAulas().toArray();
				idAulaConsultar = ((Aula) comisiones[0]).getId();
			}
			else if (tipoAula.compareTo("Comision")==0){
				AulaCompuesta aulac = (AulaCompuesta)this.persistencia.getObjectoPorId("persistencia.dominio.Aula",idAula);
				Object[] comisiones = aulac.getAulas().toArray();
				idAulaConsultar = ((Aula) comisiones[0]).getId();	
			}
			return this.ctrlHerrs.existeHerramientaAula(idTipoRecurso, idAulaConsultar);
		}catch(Exception ex){
			// The error is reported and, if that call returns, the tool counts as disabled, which
			// the forms render as an unchecked box.
			Utils.generarExcepcion(ex, 
					getClass().getSimpleName()+".java", 
					"recursoHabilitado");
			return false;
		}
	}
	
	/**
	 * Builds the tool-selection form, or returns the inactive-permission reconciliation form while
	 * unresolved inactive items exist. AULA_CONFIG, TIPOAULA_CONFIG, TITULO_CONFIG and
	 * VISTA_CONFIGURACION are read from the request and echoed as hidden fields, so
	 * guardarConfiguracionRecursosAula gets the same context on submit. The inactive-item queries
	 * use pagina.getIdAula(), while the hidden field and the checks use the AULA_CONFIG parameter.
	 */
	public String getFormularioRecursosAula()throws Exception{
		String html= "";
		try{
			// Inactive items stored directly on the aula at any level except grupo; the group-wide
			// rows are left to the separate query below.
			Vector itemsInact = this.persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.ItemAulaPermiso", "aula.id=="+pagina.getIdAula()+
																	" && activo=="+false+" && nivel!=\"grupo\" ");
			ControlConsultaGrupo controlConsultaGrupo = new ControlConsultaGrupo(this.persistencia);
			Vector todosGruposAula = controlConsultaGrupo.getGruposDelAula(pagina.getIdAula(),null,false);
			// Builds an OR filter over every group of the aula; for groups 5 and 7 it reads
			// "aula.id==5 || aula.id==7", with no separator after the last element.
			String filtroItsGrupo ="";
			for (int j=0;j<todosGruposAula.size();j++){
				Grupo grupo = (Grupo )todosGruposAula.elementAt(j);
				filtroItsGrupo += "aula.id=="+grupo.getId()+(j!=todosGruposAula.size()-1?" || ":"");
			}
			Vector itemsInactGrAula = this.persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.ItemAulaPermiso", "aula.id=="+pagina.getIdAula()+
																						" && activo=="+false+" && nivel==\"grupo\" ");
			Vector itemsInactGrupos = new Vector();
			// An empty filter would produce "() && activo==false", so the per-group query runs
			// only when the aula has groups; otherwise the list stays empty.
			if (filtroItsGrupo.length()>0){
				itemsInactGrupos = this.persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.ItemAulaPermiso", "("+filtroItsGrupo+") "
																																			+ "&& activo=="+false);
			}
			Long idAula = new Long(pagina.getParameter(PARAMETROS_PAGINAS.AULA_CONFIG));
			String tipoAula = pagina.getParameter(PARAMETROS_PAGINAS.TIPOAULA_CONFIG);
			String tituloPag = pagina.getParameter(PARAMETROS_PAGINAS.TITULO_CONFIG);
			String vista = pagina.getParameter(PARAMETROS_PAGINAS.VISTA_CONFIGURACION);
			String lectura="";
			// With read-only access to the permission-configuration resource, every checkbox gets
			// the disabled attribute and the Save button is replaced further down by a plain Exit
			// button.
			String permGestRec = this.pagina.obtenerPermisoRecurso(RECURSOS.CONFIGURACION_PERMISOS_AULA);
			if (permGestRec.compareTo(TIPO_PERMISOS.LECTURA)==0)
				lectura = " disabled";
			// Any inactive item at any of the three levels takes priority: the tool form is
			// replaced by the reconciliation form for as long as such items remain.
			if ((itemsInact.size()>0) || (itemsInactGrAula.size()>0) || (itemsInactGrupos.size()>0)){
				return getFormularioConfiguracionPermisoAulaPlantilla(idAula,itemsInact,itemsInactGrAula,itemsInactGrupos,tipoAula,vista,tituloPag,true,"");
			}
			
			html += "<fieldset>";
			// The defaults describe the commission view. An Aula page title, or the Campus and
			// Organizacion types, override title, subtitle and link text, and tituloPag is tested
			// first, so an Aula title wins over any tipoAula.
			String titulo = "Herramientas de la comisión";
			String subtitulo = "Elija las herramientas que desea habilitar en la comisión";
			String nombreEnlace="Permisos de las comisiones";
			String enlaceConfPerm = "";
			ContenidoConfigurarPermisosAula contenidoConfPermisosAula = new ContenidoConfigurarPermisosAula(this.pagina);
			
			if (tituloPag.compareTo("Aula")==0){
				titulo = "Herramientas del aula";
				subtitulo = "Elija las herramientas que desea habilitar en el aula virtual";
				nombreEnlace="Permisos del aula";
			}
			else{
				if (tipoAula.compareTo("Campus")==0){
					titulo = "Herramientas del campus";
					subtitulo = "Elija las herramientas que desea habilitar en el campus virtual";
					nombreEnlace="Permisos del campus";
				}
				else if (tipoAula.compareTo("Organizacion")==0){
					titulo = "Herramientas de la organización";
					subtitulo = "Elija las herramientas que desea habilitar en la organización";
					nombreEnlace = "Permisos de la organización";
				}
			}
			// Link to the permissions tab of the same context; tipoAula and the title are
			// URL-encoded in UTF-8 because they travel as query values.
			enlaceConfPerm += "<a href=\""+contenidoConfPermisosAula.getPathNombrePagina()+
											"&"+PARAMETROS_PAGINAS.VISTA_CONFIGURACION+"=Permisos&"+PARAMETROS_PAGINAS.ETAPA_CONFIGURACION+"=ConfPermisos&"+
											PARAMETROS_PAGINAS.AULA_CONFIG+"="+pagina.getIdAula()+"&"+PARAMETROS_PAGINAS.TIPOAULA_CONFIG+"="+URLEncoder.encode(tipoAula, "UTF-8")+
											"&"+PARAMETROS_PAGINAS.TITULO_CONFIG+"="+URLEncoder.encode(tituloPag, "UTF-8")+
											"\" title=\""+nombreEnlace+"\" >"+nombreEnlace+"</a>";
			html += "	   <legend>"+titulo+"</legend>\n";
			html += "	   <p><b>"+subtitulo+"</b></p>\n";
			// The action carries the GuardarRecursos stage; the hidden fields that follow give the
			// save step idAula, tipoAula, title and view.
			String path = contenidoConfPermisosAula.getPathNombrePagina()+"&"+PARAMETROS_PAGINAS.ETAPA_CONFIGURACION+"=GuardarRecursos";
			html += "	   <form action=\""+path+"\" id=\"seleccionRecursos\" name=\"seleccionRecursos\" method=\"post\" >\n"; 
			html += TagsHTML.inputHidden(PARAMETROS_PAGINAS.AULA_CONFIG, "", idAula.toString());
			html += TagsHTML.inputHidden(PARAMETROS_PAGINAS.TIPOAULA_CONFIG, "", tipoAula);
			html += TagsHTML.inputHidden(PARAMETROS_PAGINAS.TITULO_CONFIG, "", tituloPag);
			html += TagsHTML.inputHidden(PARAMETROS_PAGINAS.VISTA_CONFIGURACION, "", vista);			
			html += jQueryUIPluginsTablas.getHTMLScriptTablaSinPaginadoYFuncionalidad("tablaRecursos", true,0,true,this.pagina.getPathRaiz());
			html += "	   <table id='tablaRecursos' width=\"100%\" class='"+ESTILOS_CSS.TABLAS+"'>\n";
			html += "	   <thead><tr><th width=\"200\">Recurso</th><th >Descripci&oacute;n</th><th width=\"80\">Habilitar</th></tr></thead>\n";
			html += "	   <tbody>\n";
			// Tool types for this page title. guardarConfiguracionRecursosAula asks for the same
			// list, so each row's TipoRec_<id> checkbox name is found again on save.
			Vector herramientas = this.ctrlConfPermisosAula.obtenerTipoRecursoRecursoNivel(tituloPag);
			for (int i=0;i<herramientas.size();i++){
				TipoRecurso tRec = (TipoRecurso)herramientas.elementAt(i);
				String nombParam = "TipoRec_"+tRec.getId();
				// The box is pre-checked from the stored state. Value SI is the literal the save
				// step compares against, and soloComision tools are checked on a commission even
				// from the Aula view.
				String check = recursoHabilitado(tRec.getId(),idAula,tipoAula,tRec.isSoloComision())?"checked":"";
				String soloCom = tRec.isSoloComision()?"(En Comisión)":"";
				html += "	   <tr class='"+ESTILOS_CSS.FILA_TABLA_DEFECTO+"' ><td><strong>"+tRec.getNombre()+" "+soloCom+"</strong></td>\n";
				html += "	       <td><i>"+tRec.getDescripcion()+"</i></td>\n";
				html += "	       <td><center><input type=\"checkbox\" name=\""+nombParam+"\" id=\""+nombParam+"\" value=\"SI\" "+check+lectura+" ></center></td></tr>\n";
			}
			html += "	   </tbody>";
			html += " </table>";
			if (permGestRec.compareTo(TIPO_PERMISOS.LECTURA)==0){
				html += "<br/>" + UtilsGetHtmlResponsivo.getHTMLAlertaMensajePrecaucion("", 
									"Para visualizar la configuración de permisos para estos recursos ingrese en la pestaña "+enlaceConfPerm+" de la Secretaria")+"<br/>";
				html += "<br/><center><input type=\"button\" class=\""+ESTILOS_CSS.BOTON_FORMULARIO_CANCELAR+"\" value=\"Salir\" "+
							"onclick=\"realizaSubmit('"+pagina.getPathPaginas()+"administracion.jsp?"+"&"+"Accion2"+"="+ACCIONES_A_REALIZAR.CANCELAR+"',this.form);\" "+
							"name=\"confirmarRecursos\" id=\"confirmarRecursos\" ></center>\n";
			}
			else {
				html += "<br/>" + UtilsGetHtmlResponsivo.getHTMLAlertaMensajePrecaucion("", 
									"Al habilitar un nuevo recurso se asignan permisos por defecto, para cambiar los permisos para estos recursos ingrese en la pestaña "+enlaceConfPerm+" de la Secretaria")+"<br/>";
				html += UtilsGetHtmlResponsivo.getHTMLDosBotonesIguales("<input type=\"button\" class=\""+ESTILOS_CSS.BOTON_FORMULARIO_CANCELAR+"\" value=\"Cancelar\" "+
						"onclick=\"realizaSubmit('"+pagina.getPathPaginas()+"administracion.jsp?"+"&"+"Accion2"+"="+ACCIONES_A_REALIZAR.CANCELAR+"',this.form);\">",
						"<input type=\"submit\" class=\""+ESTILOS_CSS.BOTON_FORMULARIO_ENVIAR+"\" value=\"Guardar\" name=\"confirmarRecursos\" id=\"confirmarRecursos\" >");
			}
			html += "	</form>";
			html += "	</fieldset>\n";	
			return html;
		}catch(Exception ex){
			Utils.generarExcepcion(ex, 
					getClass().getSimpleName()+".java", 	
					"getFormularioRecursosAula");
		}	
		return html;
	}
	
	/**
	 * Renders the reconciliation form for inactive ItemAulaPermiso rows: for each row the user
	 * keeps the template permission or restores the aula's own, and for group rows can also pick
	 * per-group values. The aula flag picks the action, either the AcomodarPermisos stage of the
	 * configuration page or the current content page with ACTUALIZAR_POR_AULA. info is prepended
	 * to the explanatory alert. The field names written here are the ones
	 * guardarConfiguracionPermisosAulaPlantilla reads.
	 */
	public String getFormularioConfiguracionPermisoAulaPlantilla(Long idAula, Vector itemsInact,Vector itemsInactGruAula, Vector itemsInactGrupo,
			String tipoAula, String vista, String tituloPag, boolean aula,String info)throws Exception{
		String html= "";
		try{
			// idAula must name an AulaCompuesta with a PlantillaPermiso, since both are
			// dereferenced for the hidden ID_PLANTILLA_PERMISO field and for every template lookup
			// below.
			AulaCompuesta curso = (AulaCompuesta)this.persistencia.getObjectoPorId("persistencia.dominio.AulaCompuesta", idAula);
			ContenidoConfigurarPermisosAula contenidoConfPermisosAula = new ContenidoConfigurarPermisosAula(this.pagina);
			String path ="";
			if (aula)
				path = contenidoConfPermisosAula.getPathNombrePagina()+"&"+PARAMETROS_PAGINAS.ETAPA_CONFIGURACION+"=AcomodarPermisos";
			else 
				path = pagina.getVistaContenido().getPathNombrePagina()+"&"+
						"Accion"+"="+ACCIONES_A_REALIZAR.ACTUALIZAR_POR_AULA;
			html += UtilsGetHtmlResponsivo.getHTMLAlertaCerrarMensajeSecundario("", info+				
					"En está sección Ud. puede optar por elegir para cada recurso/tipo de usuario si va a "+
					"mantener la configuración de permisos de la plantilla (permisos actuales) o si desea restaurar los datos propios del aula(permisos inactivos)."
					+ "<br/>Recuerde: los permisos permiten modelar la visualización o administración de los recursos de acuerdo a los roles de usuario.");
			html += "	   <form action=\""+path+"\" id=\"seleccionRecursos\" name=\"seleccionRecursos\" method=\"post\" >\n"; 
			html += TagsHTML.inputHidden(PARAMETROS_PAGINAS.AULA_CONFIG, "", idAula.toString());
			html += TagsHTML.inputHidden(PARAMETROS_PAGINAS.TIPOAULA_CONFIG, "", tipoAula);
			html += TagsHTML.inputHidden(PARAMETROS_PAGINAS.TITULO_CONFIG, "", tituloPag);
			html += TagsHTML.inputHidden(PARAMETROS_PAGINAS.VISTA_CONFIGURACION, "", vista);			
			html += TagsHTML.inputHidden(PARAMETROS_PAGINAS.ID_PLANTILLA_PERMISO, "", String.valueOf(curso.getPlantillaPermiso().getId()));
			if (itemsInact.size()>0){
				html += jQueryUIPluginsTablas.getHTMLScriptTabla("tablaRecursos",false,false,false,new String[0],1,"",
					true,true,true,this.pagina.getPathRaiz(),false,false,false,false,false, false,false,"",false,"",false,"");
				// Select-all helpers for the checksPlant and checksAula classes; the header radios
				// call selecionarOpcionesItemAP with those class names to flip every row to one
				// column at once.
				html += UtilsHTML.seleccionarCheckbox("checksSeleccionarTodosPlant","checksPlant");
				html += UtilsHTML.seleccionarCheckbox("checksSeleccionarTodosAula","checksAula");
				html += "<table  id=\"tablaRecursos\"  class='"+ESTILOS_CSS.TABLAS+"'  width='100%' >\n";
				html += "   <thead>\n";
				html += "     <tr><th>Nivel-Tipo de recurso</th><th>Recurso</th><th>Usuario</th><th>"+TagsHTML.inputRadio("SeleccionTodos","","Plant","seleccionTodos","",
						"selecionarOpcionesItemAP('checksPlant')","Seleccione todo de la plantilla",true,false,"",false,"Permiso en Plantilla")+"</th><th>"+
						TagsHTML.inputRadio("SeleccionTodos","","Aula","seleccionTodos","",
								"selecionarOpcionesItemAP('checksAula')","Seleccione todo del aula",false,false,"",false,"Permiso en Aula")+"</th></tr>\n";
				html += "</thead>\n";
				html += "<tbody>\n";
				String scriptSelec="";
				for (int i=0;i<itemsInact.size();i++){
					ItemAulaPermiso itAP = (ItemAulaPermiso)itemsInact.elementAt(i);
					// Looks up the template item matching this row on plantilla, resource, user
					// type and nivel. Without a match, the template column shows the TipoPermiso
					// whose description is NINGUNO, taken as the first result of that query, so at
					// least one such row must exist.
					String filtroPermPlant ="plantillaPermiso.id=="+curso.getPlantillaPermiso().getId()+" && recurso.id=="+itAP.getRecurso().getId()+
											" && tipoUsuario.id=="+itAP.getTipoUsuario().getId()+" && nivel==\""+itAP.getNivel()+"\"";
					Vector permisoPlantilla = this.persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.ItemPlantillaPermiso", filtroPermPlant);
					TipoPermiso permisoPl =(TipoPermiso)this.persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.TipoPermiso", "descripcion==\""+TIPO_PERMISOS.NINGUNO+"\" ").elementAt(0);
					if (permisoPlantilla.size()>0){
						permisoPl = ((ItemPlantillaPermiso)permisoPlantilla.elementAt(0)).getTipoPermiso();
					}
					
					html += "<tr class=\""+ESTILOS_CSS.FILA_TABLA_DEFECTO+"\"><td>Nivel: "+Utils.mayusculaPrimera(itAP.getNivel())+" Tipo de recurso: "+itAP.getRecurso().getTipoRecurso().getNombre()+"</td>";
					html +="<td>"+itAP.getRecurso().getNombre()+"</td>";
					html +="<td>"+itAP.getTipoUsuario().getNombreSingular()+"</td>";
					// Both radios share the name Seleccion_<itemId>, so the post carries Plantilla
					// or Aula for each row. The script built below checks element [0], the
					// Plantilla radio, which makes keeping the template the preselected choice.
					html += "<td>"+TagsHTML.inputRadio("Seleccion_"+itAP.getId(),"","Plantilla","checksPlant","","","Seleccione para dejar valor de Plantilla",true,false,"",false,permisoPl.getDescripcion())+"</td>\n";
					html += "<td>"+TagsHTML.inputRadio("Seleccion_"+itAP.getId(),"","Aula","checksAula","","","Seleccione para dejar valor de Aula",false,false,"",false,itAP.getTipoPermiso().getDescripcion())+" "+getHTMLInfoIPA(itAP)+"</td></tr>\n";
					scriptSelec+=" var sel_"+itAP.getId()+" = document.seleccionRecursos.Seleccion_"+itAP.getId()+";";
					scriptSelec+=" sel_"+itAP.getId()+"[0].checked=true;";
				}
				html +="</tbody>\n";
				html +="</table><br/>\n";
				html +="<script type=\"text/javascript\" charset=\"utf-8\">\n";
				html +="$(document).ready(function() {\n";
				html += scriptSelec;
				html +="} );\n";
				html +="</script>\n";
			}
			// Group section: group-wide rows (nivel grupo on the aula), each with Plantilla/Aula
			// radios named SeleccionTG_<id>. When per-group items exist, an extra column lists the
			// per-group items for the same resource and user type as checkboxes.
			if ((itemsInactGruAula.size()>0) || (itemsInactGrupo.size()>0)){
				html += "<fieldset><legend> Recursos a nivel grupo</legend>";
				html += jQueryUIPluginsTablas.getHTMLScriptTabla("tablaitemsInactGrupo",false,false,false,new String[0],1,"",
						true,true,true,this.pagina.getPathRaiz(),false,false,false,false,false, false,false,"",false,"",false,"");
				html +="<table  id=\"tablaitemsInactGrupo\" class=\""+ESTILOS_CSS.TABLAS+"\" width='100%'  >\n";
				html +="   <thead>\n";
				html +="     <tr><th>Grupo-Tipo de recurso</th><th>Recurso</th><th>Usuario</th><th>Permiso en Plantilla</th><th>Permiso en Aula</th>";
				if (itemsInactGrupo.size()>0)
					html +="<th>Permiso en grupo</th>";
				html +="</tr>\n";
				html +="</thead>\n";
				html +="<tbody>\n";
				String scriptSelec="";
				// visto[j] records that per-group item j was already shown inside a group-wide
				// row, so the second loop lists only the unmatched items as rows of their own.
				boolean[] visto = new boolean[itemsInactGrupo.size()];
				for (int i=0;i<itemsInactGruAula.size();i++){
					ItemAulaPermiso itGrAu = (ItemAulaPermiso)itemsInactGruAula.elementAt(i);
					String filtroPermPlant ="plantillaPermiso.id=="+curso.getPlantillaPermiso().getId()+
					" && recurso.id=="+itGrAu.getRecurso().getId()+
					" && tipoUsuario.id=="+itGrAu.getTipoUsuario().getId()+
					" && nivel==\""+itGrAu.getNivel()+"\"";
					Vector permisoPlantilla = this.persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.ItemPlantillaPermiso", 
							filtroPermPlant);
					TipoPermiso permisoPl =(TipoPermiso)this.persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.TipoPermiso", 
							"descripcion==\""+TIPO_PERMISOS.NINGUNO+"\" ").elementAt(0);
					if (permisoPlantilla.size()>0){
						permisoPl = ((ItemPlantillaPermiso)permisoPlantilla.elementAt(0)).getTipoPermiso();
					}
					html +="<tr class=\"gradeD\">";
					html +="<td>Todos grupos, "+itGrAu.getRecurso().getTipoRecurso().getNombre()+"</td>";
					html +="<td>"+itGrAu.getRecurso().getNombre()+"</td>";
					html +="<td>"+itGrAu.getTipoUsuario().getNombreSingular()+"</td>";
					html +="<td>"+TagsHTML.inputRadio("SeleccionTG_"+itGrAu.getId(),"","Plantilla","","","","Seleccione para dejar valor de Plantilla",
							true,false,"",false,permisoPl.getDescripcion())+"</td>\n";
					html +="<td>"+TagsHTML.inputRadio("SeleccionTG_"+itGrAu.getId(),"","Aula","","","","Seleccione para dejar valor de Aula",
							false,false,"",false,itGrAu.getTipoPermiso().getDescripcion())+" "+getHTMLInfoIPA(itGrAu)+" </td>\n";
					if (itemsInactGrupo.size()>0){
						html +="<td>";
						for (int j=0;j<itemsInactGrupo.size();j++){
							ItemAulaPermiso itGr = (ItemAulaPermiso)itemsInactGrupo.elementAt(j);
							// Matching is by resource id and user type id only; nivel is not
							// compared. Each checkbox is named
							// SeleccionTGInd_<groupId>_r<recursoId>_tu<tipoUsuarioId> and carries
							// the item id; for example, group 40, resource 12 and user type 3 give
							// SeleccionTGInd_40_r12_tu3. The save step rebuilds this name from its
							// group list to find the checkbox.
							if ((itGr.getRecurso().getId().equals(itGrAu.getRecurso().getId()))&&(itGr.getTipoUsuario().getId().equals(itGrAu.getTipoUsuario().getId()))){
								visto[j]=true;
								html +=TagsHTML.inputCheckbox("SeleccionTGInd_"+itGr.getAula().getId()+"_r"+itGrAu.getRecurso().getId()+"_tu"+itGrAu.getTipoUsuario().getId(),"",
							 itGr.getId().toString(),"","","","Seleccione para dejar valor de grupo",
							 false,"",false,itGr.getTipoPermiso().getDescripcion()+" "+itGr.getAula().getNombre())+
							 " "+getHTMLInfoIPA(itGr)+"<br/>";
							}
						}
						html +="</td>\n";
					}
					html +="</tr>\n";
					scriptSelec+=" var selTG_"+itGrAu.getId()+" = document.seleccionRecursos.SeleccionTG_"+itGrAu.getId()+";";
					scriptSelec+=" selTG_"+itGrAu.getId()+"[0].checked=true;";
				}
				// Per-group items with no group-wide counterpart get their own row with
				// SeleccionUG_<id> radios valued Plantilla or Grupo. An empty Aula cell keeps the
				// row at six cells, matching the header, which gains the group column whenever
				// this list is non-empty.
				for (int i=0;i<itemsInactGrupo.size();i++){
					ItemAulaPermiso itGr = (ItemAulaPermiso)itemsInactGrupo.elementAt(i);
					if (!visto[i] ){
						String filtroPermPlant ="plantillaPermiso.id=="+curso.getPlantillaPermiso().getId()+
						" && recurso.id=="+itGr.getRecurso().getId()+
						" && tipoUsuario.id=="+itGr.getTipoUsuario().getId()+
						" && nivel==\""+itGr.getNivel()+"\"";
						Vector  permisoPlantilla = this.persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.ItemPlantillaPermiso", 
								filtroPermPlant);
						TipoPermiso permisoPl =(TipoPermiso)this.persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.TipoPermiso", 
								"descripcion==\""+TIPO_PERMISOS.NINGUNO+"\" ").elementAt(0);
						if (permisoPlantilla.size()>0){
							permisoPl = ((ItemPlantillaPermiso)permisoPlantilla.elementAt(0)).getTipoPermiso();
						}
						html +="<tr class=\"gradeD\">";
						html +="<td>"+Utils.mayusculaPrimera(itGr.getAula().getNombre())+", "+itGr.getRecurso().getTipoRecurso().getNombre()+"</td>";
						html +="<td>"+itGr.getRecurso().getNombre()+"</td>";
						html +="<td>"+itGr.getTipoUsuario().getNombreSingular()+"</td>";
						html +="<td>"+TagsHTML.inputRadio("SeleccionUG_"+itGr.getId(),"","Plantilla","","","","Seleccione para dejar valor de Plantilla",
								true,false,"",false,permisoPl.getDescripcion())+"</td>\n";
						html +="<td></td>";
						html +="<td>"+TagsHTML.inputRadio("SeleccionUG_"+itGr.getId(),"","Grupo","","","","Seleccione para dejar valor de grupo",
								false,false,"",false,itGr.getTipoPermiso().getDescripcion())+" "+getHTMLInfoIPA(itGr)+" </td>";
						html +="</tr>\n";
						scriptSelec+=" var selUG_"+itGr.getId()+" = document.seleccionRecursos.SeleccionUG_"+itGr.getId()+";";
						scriptSelec+=" selUG_"+itGr.getId()+"[0].checked=true;";
					}
				}
				html +="</tbody>\n";
				html +="</table><br/>\n";
				html +="<script type=\"text/javascript\" charset=\"utf-8\">\n";
				html +="$(document).ready(function() {\n";
				html += scriptSelec;
				html +="} );\n";
				html +="</script>\n";
				html += "</fieldset>";
			}
			html+="<br/>\n";
			// Guardar is a plain button that calls enviarConfigPermisosInactivos rather than a
			// submit input, so sending the form depends on that client function.
			html+= UtilsGetHtmlResponsivo.getHTMLDosBotonesIguales("<input type=\"button\" class=\""+ESTILOS_CSS.BOTON_FORMULARIO_CANCELAR+"\" value=\"Cancelar\" "+
			"onclick=\"realizaSubmit('"+pagina.getPathPaginas()+"administracion.jsp?"+"&"+"Accion2"+"="+ACCIONES_A_REALIZAR.CANCELAR+"',this.form);\">",
			"<input type=\"button\" class=\""+ESTILOS_CSS.BOTON_FORMULARIO_ENVIAR+"\" value=\"Guardar\" name=\"confirmarPermisoAulaPlant\" "+
			"id=\"confirmarPermisoAulaPlant\" onClick=\"enviarConfigPermisosInactivos()\" >");
			html += "	   </form>\n";
		}catch(Exception ex){
			Utils.generarExcepcion(ex, 
					getClass().getSimpleName()+".java", 	
					"getFormularioConfiguracionPermisoAulaPlantilla");
		}	
		return html;
	}
	
	/**
	 * Saves the tool-selection form: for every tool type listed for the page title, it compares
	 * the TipoRec_<id> checkbox with the stored state and adds or removes the tool. Returns the
	 * success text, or an empty string when the catch handles an error.
	 */
	public String guardarConfiguracionRecursosAula()throws Exception{
		try{
			Long idAula = new Long(pagina.getParameter(PARAMETROS_PAGINAS.AULA_CONFIG));
			String tipoAula = pagina.getParameter(PARAMETROS_PAGINAS.TIPOAULA_CONFIG);
			String tituloPag = pagina.getParameter(PARAMETROS_PAGINAS.TITULO_CONFIG);
			Vector herramientas = this.ctrlConfPermisosAula.obtenerTipoRecursoRecursoNivel(tituloPag);
			for (int i=0;i<herramientas.size();i++){
				TipoRecurso tRec = (TipoRecurso)herramientas.elementAt(i);
				// Must match the checkbox name built in getFormularioRecursosAula.
				String nombParam = "TipoRec_"+tRec.getId();
				guardarConfigRecurso(tRec,nombParam,idAula,tipoAula, tRec.isSoloComision());
			}
			return TEXTOS.GUARDAR_RECURSOS_EXITOSO;
		}catch(Exception ex){
			Utils.generarExcepcion(ex, 
					getClass().getSimpleName()+".java", 
					"guardarConfiguracionRecursosAula");
			return "";
		}
	}

	/**
	 * Applies one checkbox to storage. Commission-level tools (the Comision view, or the Aula view
	 * with nivelCom) are added or removed on every child commission of the compound aula with
	 * nivel comision; any other tool touches only the aula itself with nivel aula.
	 */
	private void guardarConfigRecurso(TipoRecurso tRec, String nombreParam, Long idAula, String tipoAula, boolean nivelCom)throws Exception{
		try{
			Object[] arrayComs = null;
			Aula aula = (Aula)this.persistencia.getObjectoPorId("persistencia.dominio.Aula",idAula);
			String nivel = "aula";
			if ((tipoAula.compareTo("Aula")==0) && nivelCom){
				nivel = "comision";
				AulaCompuesta aulaCompuesta = (AulaCompuesta)this.persistencia.getObjectoPorId("persistencia.dominio.Aula",idAula);
				arrayComs = aulaCompuesta.getAulas().toArray();
			}
			else if (tipoAula.compareTo("Comision")==0 ){
				nivel = "comision";
				AulaCompuesta aulaCompuesta = (AulaCompuesta)this.persistencia.getObjectoPorId("persistencia.dominio.Aula",idAula);
				arrayComs = aulaCompuesta.getAulas().toArray();
			}
			else { 
				// A one-element array lets the control calls below treat a single aula and a list
				// of comisiones the same way.
				arrayComs = new Object[1];
				arrayComs[0] = aula;
			}
			// The previous state is read by the same rule the form used, from the first commission
			// for commission-level tools.
			boolean estadoAnteriorPermiso = this.recursoHabilitado(tRec.getId(),idAula,tipoAula,nivelCom);
			String recChecked = pagina.getParameter(nombreParam);
			boolean habilitoRec = false;
			// Browsers omit unchecked checkboxes from the post, so a null parameter means
			// unchecked; only the literal SI counts as checked.
			if ((recChecked!=null)&&(recChecked.compareTo("SI")==0))
				habilitoRec = true;
			// Only a change is written: a tool left in its previous state causes no call to the
			// control.
			if (estadoAnteriorPermiso!=habilitoRec){
				if (habilitoRec)
					this.ctrlConfPermisosAula.agregarHerramientaAulas(arrayComs,tRec,nivel);
				else 
					this.ctrlConfPermisosAula.eliminarHerramientaAulas(arrayComs,tRec,nivel);
			}
		}catch(Exception ex){
			Utils.generarExcepcion(ex, 
					getClass().getSimpleName()+".java", 
					"guardarConfigRecurso");
		}
	}
	
	/**
	 * Builds the permission matrix form, with one table per enabled tool type, one row per
	 * resource and one column per user type in use; each cell is a select of TipoPermiso. Hidden
	 * fields carry the column and row counts and the ids that guardarConfiguracionPermisosAula
	 * uses to rebuild every select name.
	 */
	public String getFormularioConfiguracionPermisos()throws Exception{
		String html= "";
		try{
			Long idAula = new Long(pagina.getParameter(PARAMETROS_PAGINAS.AULA_CONFIG));
			String tipoAula = pagina.getParameter(PARAMETROS_PAGINAS.TIPOAULA_CONFIG);
			String tituloPag = pagina.getParameter(PARAMETROS_PAGINAS.TITULO_CONFIG);
			String vista = pagina.getParameter(PARAMETROS_PAGINAS.VISTA_CONFIGURACION);
			Aula aula = (Aula)this.persistencia.getObjectoPorId("persistencia.dominio.Aula",pagina.getIdAula());
			// The page's aula is cast to AulaCompuesta to reach its PlantillaPermiso, whose id is
			// used to compare each cell with the template.
			PlantillaPermiso plant = ((AulaCompuesta)aula).getPlantillaPermiso();
			Vector usrAula = this.ctrlConfPermisosAula.getTiposUsuarioDelAulaNivel(tituloPag,
					pagina instanceof PaginaComision,pagina.getIdAula(),pagina.getIdComision(),pagina.getIdPersona());
			
			String html_th = "";
			String html_hidden = "";
			Vector usuariosActivos = new Vector();
			int cantidadUsuarios;
			try{
				int id = 0;
				int id_activos = 0;
				int cantidadUsuariosDelRecurso = 0;
				// Member counts come from commission membership only in the Comision view; other
				// views count members of the aula.
				boolean enComision = (tipoAula.compareTo("Comision")==0);
				ControlPlantillaPermiso ctrlPlantillaPermiso = new ControlPlantillaPermiso(this.persistencia);
				// A user type becomes a column when it has at least one member, or when it is
				// ALUMNO even with none, shown as (0). Columns are numbered by id_activos rather
				// than by the loop index, so tipoUsuario_<n> matches position n in
				// usuariosActivos, which is the column index k in the select names. For example,
				// types A(2), B(0) and C(5) give columns A=0 and C=1.
				for (id = 0; id < usrAula.size(); ++id){					
					TipoUsuario tipoUsuario = (TipoUsuario)usrAula.elementAt(id);
					cantidadUsuariosDelRecurso= cantidadUsuariosEnAula(tipoUsuario.getId(),enComision,idAula);
					if (cantidadUsuariosDelRecurso>0){
						usuariosActivos.add(tipoUsuario);
						html_th +="<th class=\""+ctrlPlantillaPermiso.classSegunCategoriaTipoUsuario(tipoUsuario)+"\">"
							+ this.pagina.nomenclaturaOTipoUsuario(tipoUsuario.getNombre(),tipoUsuario.getNombre(),false,false,null)
							+" ("+cantidadUsuariosDelRecurso+")"+"</th>\n";
						html_hidden += TagsHTML.inputHidden("tipoUsuario_"+id_activos, "", tipoUsuario.getId().toString());
						id_activos++;
					}
					else if (tipoUsuario.getNombre().compareTo(TIPO_USUARIOS.ALUMNO) == 0) {
						usuariosActivos.add(tipoUsuario);
						html_th +="<th class=\""+ctrlPlantillaPermiso.classSegunCategoriaTipoUsuario(tipoUsuario)+"\">"
						+ this.pagina.nomenclaturaOTipoUsuario(tipoUsuario.getNombre(),tipoUsuario.getNombre(),false,false,null)
						+" (0)"+"</th>\n";
						html_hidden += TagsHTML.inputHidden("tipoUsuario_"+id_activos, "", tipoUsuario.getId().toString());
						id_activos++;
					}
					cantidadUsuariosDelRecurso=0;
				}
			}catch(Exception ex){
				// Column errors are reported without aborting the form; the columns built before
				// the error are kept.
				Utils.generarExcepcion(ex, 
						getClass().getSimpleName()+".java", 
						"generarHTMLTablaTipoUsuariosSimple_dataTable");
			}
			cantidadUsuarios=usuariosActivos.size();			
			
			ContenidoConfigurarPermisosAula contenidoConfPermisosAula = new ContenidoConfigurarPermisosAula(this.pagina);
			String path = contenidoConfPermisosAula.getPathNombrePagina()+"&"+PARAMETROS_PAGINAS.ETAPA_CONFIGURACION+"=GuardarPermisos";
			html += UtilsGetHtmlResponsivo.getHTMLAlertaDispositivoPC();
			html += getHTMLEtiquetasCategoriasUsuarios();
			html += "	   <form action=\""+path+"\" id=\"seleccionRecursos\" name=\"seleccionRecursos\" method=\"post\" >";			
			html += TagsHTML.inputHidden(PARAMETROS_PAGINAS.AULA_CONFIG, "", String.valueOf(idAula));
			html += TagsHTML.inputHidden(PARAMETROS_PAGINAS.TIPOAULA_CONFIG, "", tipoAula);
			html += TagsHTML.inputHidden(PARAMETROS_PAGINAS.TITULO_CONFIG, "", tituloPag);
			html += TagsHTML.inputHidden(PARAMETROS_PAGINAS.VISTA_CONFIGURACION, "", vista);			
			// Number of columns; the save loop walks this many tipoUsuario_<n> fields.
			html += TagsHTML.inputHidden("usuarios", "", String.valueOf(cantidadUsuarios));
			html += html_hidden;
			String deshabilitar = "";
			String permGestRec = this.pagina.obtenerPermisoRecurso(RECURSOS.CONFIGURACION_PERMISOS_AULA);
			if (permGestRec.compareTo(TIPO_PERMISOS.LECTURA)==0)
				deshabilitar = " disabled";
			Vector herramientas = this.ctrlConfPermisosAula.obtenerTipoRecursoPermisoNivel(tituloPag);
			// Collects the table field names as a JavaScript array literal for
			// guardarDatosPermisosAula, for example ['confRec_3','confRec_8'], with no comma after
			// the last.
			String tablas = "[";
			for (int i=0;i<herramientas.size();i++){
				TipoRecurso tRec = (TipoRecurso)herramientas.elementAt(i);
				String nombParam = "confRec_"+tRec.getId();
				// Each tool type gets its own block; a disabled tool yields only its hidden false
				// flag.
				html+=configuracionPermisosRecurso(nombParam,tRec,usuariosActivos,html_th,this.ctrlConfPermisosAula.getRecursosDeTipoRecurso(tRec.getId(),tituloPag, 
						tRec.isSoloComision()),idAula,tipoAula,tRec.isSoloComision(),deshabilitar,plant.getId());
				tablas+="'"+nombParam+"'"+(i<herramientas.size()-1?",":"");
			}
			tablas += "]";
			// In read-only mode only an Exit button is rendered, and every select has already been
			// disabled through deshabilitar.
			if (deshabilitar.length()>0){
				html += "	   <br/><center><input type=\"button\" class=\""+ESTILOS_CSS.BOTON_FORMULARIO_CANCELAR+"\" value=\"Salir\" "+
				"onclick=\"realizaSubmit('"+pagina.getPathPaginas()+"administracion.jsp?"+"&"+"Accion2"+"="+ACCIONES_A_REALIZAR.CANCELAR+"',this.form);\"></center>\n";
			}
			else{
				html +="	   <br/>"+ UtilsGetHtmlResponsivo.getHTMLDosBotonesIguales("<input type=\"button\" class=\""+ESTILOS_CSS.BOTON_FORMULARIO_CANCELAR+"\" value=\"Cancelar\" "+
							"onclick=\"realizaSubmit('"+pagina.getPathPaginas()+"administracion.jsp?"+"&"+"Accion2"+"="+ACCIONES_A_REALIZAR.CANCELAR+"',this.form);\">",
							"<input type=\"button\" class=\""+ESTILOS_CSS.BOTON_FORMULARIO_ENVIAR+"\" value=\"Guardar\" name=\"confirmarRecursos\" id=\"confirmarRecursos\" "+deshabilitar+
							" onclick=\"guardarDatosPermisosAula(this.form,"+tablas+")\" >");
			}
			html +=			"	   </form>";
		}catch(Exception ex){
			Utils.generarExcepcion(ex, 
					getClass().getSimpleName()+".java", 	
					"getFormularioConfiguracionPermisos");
		}	
		return html;
	}
	
	/**
	 * Takes the category labels from a separate HelperPlantillaPermiso built on the same page;
	 * that helper is committed on success and rolled back on failure, so its work is closed either
	 * way.
	 */
	private String getHTMLEtiquetasCategoriasUsuarios() throws Exception {
		String html = "";
		HelperPlantillaPermiso helper = new HelperPlantillaPermiso(this.pagina);
		try{
			html = helper.getHTMLEtiquetasCategoriasUsuarios();
			helper.commit();
		}catch(Exception ex){
			helper.rollback();
			Utils.generarExcepcion(ex, 
					getClass().getSimpleName()+".java", 	
					"getHTMLEtiquetasCategoriasUsuarios");
		}
		return html;
	}
	/**
	 * Renders one tool type's block. It always writes the hidden field nombParam as true or false,
	 * and guardarConfigPermisoRecurso skips the tool unless it reads true. When the tool is
	 * enabled, the block adds the resource count as recursos_<nombParam>, each resource id as
	 * recurso_<nombParam>_<j>, and the matrix whose header is listaUsuarios.
	 */
	private String configuracionPermisosRecurso(String nombParam, TipoRecurso tipoRec, 
			Vector usuarios, String listaUsuarios, Vector recursos, 
			Long idAula,String tipoAula, boolean nivelCom,String deshabilitar, Long idPlant)throws Exception{
		String html="";
		try{
			boolean recursoChecked = this.recursoHabilitado(tipoRec.getId(), idAula, tipoAula, nivelCom);
			html +=TagsHTML.inputHidden(nombParam, "", String.valueOf(recursoChecked));
			ControlPlantillaPermiso ctrlPlantillaPermiso = new ControlPlantillaPermiso(this.persistencia);
			if (recursoChecked){
				String soloCom = tipoRec.isSoloComision()?"(En Comisión)":"";
				html +="<h2>"+tipoRec.getNombre()+" "+soloCom+"</h2>";
				html+= TagsHTML.inputHidden("recursos_"+nombParam, "", String.valueOf(recursos.size()));
				Long idAulaConsultar = idAula;
				// Cells are compared with the permission of the aula, or of its first commission,
				// and with template items whose nivel is the lowercased view: Aula gives aula and
				// Comision gives comision. A commission-only tool seen from the Aula view switches
				// to the first commission and to comision.
				String nivelItemPlant =	tipoAula.toLowerCase();
				if ((tipoAula.compareTo("Aula")==0) && nivelCom){
					AulaCompuesta aulac = (AulaCompuesta)this.persistencia.getObjectoPorId("persistencia.dominio.Aula",idAula);
					Object[] comisiones = aulac.getAulas().toArray();
					idAulaConsultar = ((Aula) comisiones[0]).getId();
					nivelItemPlant = "comision";
				}
				else if (tipoAula.compareTo("Comision")==0){
					AulaCompuesta aulac = (AulaCompuesta)this.persistencia.getObjectoPorId("persistencia.dominio.Aula",idAula);
					Object[] comisiones = aulac.getAulas().toArray();
					idAulaConsultar = ((Aula) comisiones[0]).getId();		
				}	
				String html_hidden_recursos = "";
				String html_filaTabla = "";
				for (int j = 0; j < recursos.size(); ++j){
					Recurso rec = (Recurso)recursos.elementAt(j);
					String deshabRec = "";
					// Read-only mode disables every select; otherwise only resources marked not
					// editable are disabled.
					if (deshabilitar.length() == 0){
						if (!rec.isEditable())						
							deshabRec =" disabled";								
					}
					else
						deshabRec = deshabilitar;
					html_hidden_recursos += TagsHTML.inputHidden("recurso_"+nombParam+"_"+j,"",rec.getId().toString());	
					html_filaTabla+= "<tr class='"+ESTILOS_CSS.FILA_TABLA_DEFECTO+"' >";
					html_filaTabla +="  <td>"+rec.getNombreMostrar()+"</td>\n";
					for (int k = 0; k < usuarios.size(); ++k){
						TipoUsuario usr = ((TipoUsuario)(usuarios.elementAt(k)));
						
						// User types not enabled for this resource get an empty cell and no
						// select, so their field is absent on save and nothing is written for
						// them.
						if (ctrlPlantillaPermiso.estaHabilitadoRecursoTipoUsuario(rec,usr)){
							String nombrePermiso ="perm_"+nombParam+"_";
							html_filaTabla+= this.generarHTMLSelectPermisos(nombrePermiso,j,k,usr.getId(),rec.getId(),
									idAulaConsultar,deshabRec,nivelItemPlant,idPlant);							
						}			
						else{
							html_filaTabla+=" <td>&nbsp;</td>\n";
						}						
					}
					html_filaTabla+= "</tr>";										
				}
				html += html_hidden_recursos;				
				html+=jQueryUIPluginsTablas.getHTMLScriptTabla("tablaAula"+nombParam, false, false, false, new String[0], 0,"", true,
						true, false, this.pagina.getPathRaiz(), false, false, false, false, false, false,false,"",false,"",false,"");								
				html+= "<div style=\"max-width:100%;overflow:auto;\"  class='double-scroll' >";
				html+= "<table class=\""+ESTILOS_CSS.TABLA_NO_RESPONSIVA+"\" id=\"tablaAula"+nombParam+"\" width='100%' >\n";		 				
				html +="    <thead><tr><th>Recursos</th>"+listaUsuarios+"</tr></thead>\n";				
				html +="    <tbody>\n";
				html += html_filaTabla;				
				html +="    </tbody>\n";				
				html +="    </table></div><br/><br/>\n";
				html +=TagsHTML.linea();				
			}
		}catch(Exception ex){
			Utils.generarExcepcion(ex, 
					getClass().getSimpleName()+".java", 	
					"configuracionPermisosRecurso");
		}

		return html;
	}

	/**
	 * Returns two HTML strings: header cells with each user type's member count, and hidden
	 * tipoUsuario_<n> fields numbered by list position, for all given types without filtering. On
	 * error, both entries hold what was built so far.
	 */
	private String[] generarHTMLTablaTipoUsuariosSimple_dataTable(Vector usuarios, boolean enCom, Long idAula)throws Exception{
		String[] resultado = new String[2];
		String html_th = "";
		String html_hidden = "";
		try	{
			int id = 0;			
			ControlPlantillaPermiso ctrlPlantillaPermiso = new ControlPlantillaPermiso(this.persistencia);
			for (id = 0; id < usuarios.size(); ++id) {
				TipoUsuario tipoUsuario = (TipoUsuario)usuarios.elementAt(id);
				html_th +="<th class=\""+ctrlPlantillaPermiso.classSegunCategoriaTipoUsuario(tipoUsuario)+"\">"
					+ this.pagina.nomenclaturaOTipoUsuario(tipoUsuario.getNombre(),tipoUsuario.getNombre(),false,false,null)
					+" "+cantidadUsuariosEnAula(tipoUsuario.getId(),enCom, idAula)+"</th>\n";
				
				html_hidden += TagsHTML.inputHidden("tipoUsuario_"+id, "", tipoUsuario.getId().toString());
			}
		}catch(Exception ex){
			Utils.generarExcepcion(ex, 
					getClass().getSimpleName()+".java", 
					"generarHTMLTablaTipoUsuariosSimple_dataTable");
		}
		resultado[0] = html_th;
		resultado[1] = html_hidden;
		return resultado;
	}
	
	/**
	 * Chooses the commission or aula member count for one user type.
	 */
	private int cantidadUsuariosEnAula(Long idTipoUsuario, boolean enCom, Long idAula)throws Exception{
		if (enCom)
			return this.ctrlConfPermisosAula.cantidadTipoUsuarioCom(idTipoUsuario, idAula);
		else 
			return this.ctrlConfPermisosAula.cantidadTipoUsuarioAula(idTipoUsuario, idAula);
	}
	
	
	/**
	 * Builds one matrix cell: a select named nombre+rec+"-"+usr, preselected with the current
	 * PermisoAcceso and shaded when that differs from the template. For example, perm_confRec_4_
	 * with resource 2 and column 1 gives perm_confRec_4_2-1. Returns null if the catch handles an
	 * error.
	 */
	private String generarHTMLSelectPermisos(String nombre,int rec,int usr,Long idTipoUsuario, 
			Long idRecurso, Long idAula, String desabilitar, String nivelItemPlant, Long idPlant)throws Exception{
		try{
			Vector permisos = this.ctrlConfPermisosAula.getPermisos();
			PermisoAcceso permisoActual = null;
			boolean existePermiso = false;
			Vector permisoActualVector = this.persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.PermisoAcceso",
					"recurso.id=="+idRecurso+" && "+"tipoUsuario.id=="+idTipoUsuario+" && "+"aula.id=="+idAula);
			if (permisoActualVector != null)
				if (permisoActualVector.size()>0){
					permisoActual = (PermisoAcceso)permisoActualVector.elementAt(0);
					existePermiso = true;
				}
				else
					existePermiso = false;
			else 
				existePermiso = false;
			
			ItemPlantillaPermiso itemPl = null;
			boolean existeEnPlantilla = false;
			Vector itemsEnPlantilla = this.persistencia.getObjectosPorClaseYFiltro(
					"persistencia.dominio.ItemPlantillaPermiso", "recurso.id=="+idRecurso+" && "+
						"tipoUsuario.id=="+idTipoUsuario+" && plantillaPermiso.id=="+idPlant+" && nivel==\""+nivelItemPlant+"\"");
			if (itemsEnPlantilla != null)
				if (itemsEnPlantilla.size()>0){
					itemPl = (ItemPlantillaPermiso)itemsEnPlantilla.elementAt(0);
					existeEnPlantilla = true;
				}
				else 
					existeEnPlantilla = false;
			else 
				existeEnPlantilla = false;
			
			// distintos is true when both exist with different permission types, or when exactly
			// one of them exists; the cell stays unshaded only when neither exists or both agree.
			boolean distintos = true;
			if (existePermiso && existeEnPlantilla)
				distintos = !permisoActual.getTipoPermiso().getId().equals(itemPl.getTipoPermiso().getId());
			else if (!existePermiso && !existeEnPlantilla)
				distintos = false;
			String html = new String();
			String style= "";
			if (distintos)
				style = "style=\"background:#2ab4e0\"";						
			html+=" <td align=\"center\" "+style+" >\n";
			// Option 0 is a placeholder that stays selected when no PermisoAcceso exists.
			String opciones = "       <option value=\"0\" >Seleccionar</option>\n";
			if (permisos != null){
				for (int k = 0; k < permisos.size(); ++k){
					TipoPermiso permiso = (TipoPermiso)(permisos.elementAt(k));
					String descripcionPermiso="";
					// Known descriptions are relabelled for display. The option value is always
					// the TipoPermiso id, and any other description gets an empty label.
					if (permiso.getDescripcion().compareTo(TIPO_PERMISOS.ESCRITURA)==0){
						descripcionPermiso = "Administración";						
					}
					if (permiso.getDescripcion().compareTo(TIPO_PERMISOS.LECTURA)==0){
						descripcionPermiso = "Visualización";						
					}
					if (permiso.getDescripcion().compareTo(TIPO_PERMISOS.NINGUNO)==0){
						descripcionPermiso = "No Disponible";						
					}
					if (existePermiso){
						if ((permisoActual.getTipoPermiso().getId().compareTo(permiso.getId()) == 0))				
							opciones+= UtilsGenerarHtml.genererarHtmlOpcionSelect(permiso.getId().toString(),descripcionPermiso,true);				
						else				
							opciones+= UtilsGenerarHtml.genererarHtmlOpcionSelect(permiso.getId().toString(),descripcionPermiso,false);
					}
					else
						opciones+= UtilsGenerarHtml.genererarHtmlOpcionSelect(permiso.getId().toString(),descripcionPermiso,false);
				}				
			}
			html +=TagsHTML.inputSelect(nombre+rec+"-"+usr,"","","","","",false,"",desabilitar.length()>0,opciones);
			html+= "</td>\n";
			return html;
		}catch(Exception ex){
			Utils.generarExcepcion(ex, 
					getClass().getSimpleName()+".java", 
					"generarHTMLSelectPermisos");
			return null;
		}
	}
	
	/**
	 * Saves the permission matrix. The timestamp and author are computed once, so every override
	 * item created in this post shares them. It iterates the same tool-type list the form used, so
	 * each confRec_<id> name is found again.
	 */
	public String guardarConfiguracionPermisosAula()throws Exception{
		try{
			Long idAula = new Long(pagina.getParameter(PARAMETROS_PAGINAS.AULA_CONFIG));
			String tipoAula = pagina.getParameter(PARAMETROS_PAGINAS.TIPOAULA_CONFIG);
			String tituloPag = pagina.getParameter(PARAMETROS_PAGINAS.TITULO_CONFIG);
			String cantidadUsr = pagina.getParameter("usuarios");
			// Integer.parseInt throws on a missing usuarios field, which ends the save in the
			// catch before any change is made.
			int cantUsr = Integer.parseInt(cantidadUsr);
			Timestamp fechaCreacion =  Utils.hoySqlDate();
			Persona autorCreacion = (Persona) persistencia.getObjectoPorId("persistencia.dominio.Persona",pagina.getIdPersona());
			Vector herramientas = this.ctrlConfPermisosAula.obtenerTipoRecursoPermisoNivel(tituloPag);
			for (int i=0;i<herramientas.size();i++){
				TipoRecurso tRec = (TipoRecurso)herramientas.elementAt(i);
				String nombParam = "confRec_"+tRec.getId();
				guardarConfigPermisoRecurso(nombParam,cantUsr,idAula,tipoAula,tRec.isSoloComision(),fechaCreacion,autorCreacion);
			}
			return TEXTOS.GUARDAR_PERMISOS_EXITOSO;
		}catch(Exception ex){
			Utils.generarExcepcion(ex, 
					getClass().getSimpleName()+".java", 
					"guardarConfiguracionPermisosAula");
			return "";
		}
	}
	
	/**
	 * Saves one tool's matrix. For commission-level tools, each permission goes to every child
	 * commission, while override items are kept on the compound aula with nivel comision;
	 * otherwise both go to the aula, with its lowercased type as nivel.
	 */
	private void guardarConfigPermisoRecurso(String nombreRec,int cantidadUsuarios, Long idAula, String tipoAula,boolean nivelCom, 
			Timestamp fechaCreacion, Persona autorCreacion)throws Exception{
		try{
			Long tipoUsuarioActualLong = null; 			
			Long permisoAulaActualLong = null; 
			Long recursoActualLong = null; 
			TipoUsuario tipoUsuario = null;
			Recurso recurso = null;
			TipoPermiso tipoPermiso = null;
			Aula aula = null;
			int cantidadRecursos = 0;
			boolean guardarNivelCom = false;
			Object[] arrayComs = null;
			String habilitoRec = pagina.getParameter(nombreRec);
			aula = (Aula)this.persistencia.getObjectoPorId("persistencia.dominio.Aula", idAula);
			String nivelGuardar = tipoAula.toLowerCase();
			if ((tipoAula.compareTo("Aula")==0) && nivelCom){
				guardarNivelCom = true;
				nivelGuardar = "comision";
				AulaCompuesta aulaCompuesta = (AulaCompuesta)this.persistencia.getObjectoPorId("persistencia.dominio.Aula", idAula);
				arrayComs = aulaCompuesta.getAulas().toArray();
			}
			else if (tipoAula.compareTo("Comision")==0 ){
				guardarNivelCom = true;
				nivelGuardar = "comision";				
				AulaCompuesta aulaCompuesta = (AulaCompuesta)this.persistencia.getObjectoPorId("persistencia.dominio.Aula", idAula);
				arrayComs = aulaCompuesta.getAulas().toArray();
			}	
			ControlPlantillaPermiso ctrlPlantillaPermiso = new ControlPlantillaPermiso(this.persistencia);
			// Tools rendered as disabled post false and are skipped entirely.
			if (habilitoRec.compareTo("true") == 0){											
				String cantidadRec = pagina.getParameter("recursos_"+nombreRec);
				
				if (cantidadRec != null)
					cantidadRecursos = Integer.parseInt(cantidadRec);
				
				// Walks columns, then rows, rebuilding perm_<tool>_<row>-<column>,
				// tipoUsuario_<column> and recurso_<tool>_<row> as the form wrote them.
				for (int usr=0 ; usr<cantidadUsuarios ; usr++){						
					for (int rec = 0 ; rec < cantidadRecursos ; ++rec){
						String permisoAulaActual = pagina.getParameter("perm_"+nombreRec+"_"+rec+"-"+usr);
						String tipoUsuarioActual = pagina.getParameter("tipoUsuario_"+usr);
						String recursoActual = pagina.getParameter("recurso_"+nombreRec+"_"+rec);
						// Only the permission id is reset to null when its field is missing or
						// empty. The resource and user type ids live outside the loop, so in that
						// case they keep their previous decoded value.
						if((recursoActual != null) && (recursoActual.compareTo("") != 0))
							recursoActualLong = Long.decode(recursoActual);
						if((permisoAulaActual != null) && (permisoAulaActual.compareTo("") != 0))
							permisoAulaActualLong = Long.decode(permisoAulaActual);
						else
							permisoAulaActualLong = null;
						if((tipoUsuarioActual != null) && (tipoUsuarioActual.compareTo("") != 0))
							tipoUsuarioActualLong = Long.decode(tipoUsuarioActual);	
						recurso = (Recurso)this.persistencia.getObjectoPorId("persistencia.dominio.Recurso", recursoActualLong);
						tipoPermiso = permisoAulaActualLong != null ? (TipoPermiso)this.persistencia.getObjectoPorId("persistencia.dominio.TipoPermiso", permisoAulaActualLong) : null;
						tipoUsuario = (TipoUsuario)this.persistencia.getObjectoPorId("persistencia.dominio.TipoUsuario", tipoUsuarioActualLong);
						// The enablement check repeats the form's, so cells that had no select are
						// also left alone here.
						if (ctrlPlantillaPermiso.estaHabilitadoRecursoTipoUsuario(recurso, tipoUsuario)){
							//Si permisoAulaActual es null deja el que esta en el aula
							if (tipoPermiso!=null)
								if ((aula!=null) && (tipoUsuario!=null)){
									if (guardarNivelCom){
										for (int nroAula=0;nroAula<arrayComs.length;nroAula++){												
											Aula aulaActual = (Aula)arrayComs[nroAula];
											crearModificarPermiso(aulaActual,recurso,tipoPermiso,tipoUsuario,aula,nivelGuardar,fechaCreacion,autorCreacion);
										}
									}
									else{
										crearModificarPermiso(aula,recurso,tipoPermiso,tipoUsuario,aula,nivelGuardar,fechaCreacion, autorCreacion);
									}
								}	
						}
					}
				}
			}
			else return;
		}catch(Exception ex){
			Utils.generarExcepcion(ex, 
					getClass().getSimpleName()+".java", 
					"guardarConfigPermisoRecurso");
		}
	}
	/**
	 * Sets the PermisoAcceso of aulaCom, then keeps the ItemAulaPermiso override on the compound
	 * aula in line with its template. The override bookkeeping runs only when the access row
	 * actually changed or was missing.
	 */
	private void crearModificarPermiso(Aula aulaCom, Recurso recurso, TipoPermiso tipoPermiso, TipoUsuario tipoUsuario,  
								Aula aula,String nivel,Timestamp fechaCreacion, Persona autorCreacion)throws Exception{
		try{
			boolean modificacionPermiso = false;
			Vector permisos = this.persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.PermisoAcceso","aula.id=="+aulaCom.getId()+" && tipoUsuario.id=="+tipoUsuario.getId()+
							" && recurso.id=="+recurso.getId());
			PermisoAcceso permisoAcceso = null;
			// Only the first matching row is read, and it is updated only if its permission type
			// differs.
			if (permisos.size() > 0) {
	            permisoAcceso = (PermisoAcceso)permisos.elementAt(0);
	            if (!permisoAcceso.getTipoPermiso().getId().equals(tipoPermiso.getId())){
		            permisoAcceso.setTipoPermiso(tipoPermiso);
					modificacionPermiso = true;
	            }
	        }
			else{
				//Insertar solo si no es ninguno el permiso
				if (tipoPermiso.getDescripcion().compareTo(TIPO_PERMISOS.NINGUNO)!=0){
					PermisoAcceso permAcceso = new PermisoAcceso();
					permAcceso.setRecurso(recurso);
					permAcceso.setTipoPermiso(tipoPermiso);
					permAcceso.setAula(aulaCom);
					permAcceso.setTipoUsuario(tipoUsuario);
					this.persistencia.hacerPersistente(permAcceso);
				}
				// Even when NINGUNO is not inserted, the missing row counts as a change, so the
				// override logic still runs and can record NINGUNO against the template.
				modificacionPermiso = true;
			}
			if (modificacionPermiso){
				// Template items are looked up on the compound aula's PlantillaPermiso, and
				// override items on the compound aula itself, both by nivel, resource and user
				// type.
				String filtroPerm = "nivel==\""+nivel+"\" && recurso.id=="+recurso.getId()+" && tipoUsuario.id=="+tipoUsuario.getId();
				Vector itemPlant = this.persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.ItemPlantillaPermiso", 
						"plantillaPermiso.id=="+(((AulaCompuesta) aula).getPlantillaPermiso().getId())+" && "+filtroPerm);
				Vector itemAula = this.persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.ItemAulaPermiso", 
						"aula.id=="+aula.getId()+" && "+filtroPerm);
				// Worked case: the template says LECTURA and the user picks ESCRITURA, so an
				// active override with ESCRITURA is created; picking LECTURA later deletes that
				// override because it then equals the template. Without a template item, any
				// chosen value is kept as an override.
				if (itemPlant.size()>0){//Existe el item en la plantilla
					ItemPlantillaPermiso itemPl = (ItemPlantillaPermiso)itemPlant.elementAt(0);
					if (tipoPermiso.getId().equals(itemPl.getTipoPermiso().getId())){//Es el mismo el item
						if (itemAula.size()>0){
							ItemAulaPermiso item = (ItemAulaPermiso)itemAula.elementAt(0);
							this.persistencia.deletePersistente(item);//Borrar el item del aula
						}						
					}
					else {//Es diferente al item de la plantilla
						if (itemAula.size()>0){//Existe el item en aula
							ItemAulaPermiso item = (ItemAulaPermiso)itemAula.elementAt(0);
							if (!tipoPermiso.getId().equals(item.getTipoPermiso().getId())){//Cambiar el permiso el item aula pues el valor es distinto
								item.setTipoPermiso(tipoPermiso);
								item.setActivo(true);
							}
						}
						else{//No existe el item en aula
							ItemAulaPermiso item = new ItemAulaPermiso();
							item.setActivo(true);
							item.setAula(aula);
							item.setNivel(nivel);
							item.setRecurso(recurso);
							item.setTipoPermiso(tipoPermiso);
							item.setTipoUsuario(tipoUsuario);				
							item.setFechaCreacion(fechaCreacion);
							item.setPersona(autorCreacion);
							this.persistencia.hacerPersistente(item);
						}
					}
				}
				else {//No existe el item en la plantilla
					if (itemAula.size()>0){//Existe el item en aula
						ItemAulaPermiso item = (ItemAulaPermiso)itemAula.elementAt(0);
						if (!tipoPermiso.getId().equals(item.getTipoPermiso().getId())){//Cambiar el permiso el item aula, pues el valor es distinto
							item.setTipoPermiso(tipoPermiso);
							item.setActivo(true);
						}
					}
					else{//No existe el item en aula
						ItemAulaPermiso item = new ItemAulaPermiso();
						item.setActivo(true);
						item.setAula(aula);
						item.setNivel(nivel);
						item.setRecurso(recurso);
						item.setTipoPermiso(tipoPermiso);
						item.setTipoUsuario(tipoUsuario);
						item.setFechaCreacion(fechaCreacion);
						item.setPersona(autorCreacion);
						this.persistencia.hacerPersistente(item);
					}
				}
			}
			
		}catch(Exception ex){
			Utils.generarExcepcion(ex, 
					getClass().getSimpleName()+".java", 
					"crearModificarPermiso");
		}	
	}
	/**
	 * Renders the tab bar, headed by the template name or No posee. Any inactive item on the aula,
	 * at any nivel, reduces the bar to a single unlinked Permisos inactivos tab. Campus and
	 * Organizacion get a resources tab and a permissions tab; other aulas get four tabs with more
	 * than one commission and two otherwise. The tab matching tipoAulaCom and tipoVista is marked
	 * active and links to #.
	 */
	public String pestanasConfiguracionPermisos(String tipoAulaCom, String tipoVista)throws Exception{
		String html="";
		try{
			ContenidoConfigurarPermisosAula contenidoConfPermisosAula = new ContenidoConfigurarPermisosAula(this.pagina);
			Aula aula = (Aula)this.persistencia.getObjectoPorId("persistencia.dominio.Aula", this.pagina.getIdAula());
			PlantillaPermiso plant = ((AulaCompuesta)aula).getPlantillaPermiso();
			html+="<b>Plantilla de permisos: </b>"+(plant!=null?plant.getNombre():"No posee")+"<br/>";
			html+="<ul class='nav nav-tabs aulaactiva' role='tablist' >";
			Vector itemsInact = this.persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.ItemAulaPermiso", "aula.id=="+pagina.getIdAula()+
																											" && activo=="+false);
			if (itemsInact.size()>0)
				html+="<li class='nav-item' ><a class=\"nav-link active\"   role='tab' >Permisos inactivos </a></li>\n";
			else if (tipoAulaCom.compareTo("Campus")==0){
				boolean activeRec = (tipoVista.compareTo("Recursos")==0);
				boolean activePerm = (tipoVista.compareTo("Permisos")==0);
				String pathAulaRec = contenidoConfPermisosAula.getPathNombrePagina()+"&"+PARAMETROS_PAGINAS.VISTA_CONFIGURACION+"=Recursos&"+PARAMETROS_PAGINAS.ETAPA_CONFIGURACION+
						"=ConfRecursos&"+
						PARAMETROS_PAGINAS.AULA_CONFIG+"="+pagina.getIdAula()+"&"+PARAMETROS_PAGINAS.TIPOAULA_CONFIG+"=Campus&"+
						PARAMETROS_PAGINAS.TITULO_CONFIG+"=Campus";
				String pathAulaPerm = contenidoConfPermisosAula.getPathNombrePagina()+"&"+PARAMETROS_PAGINAS.VISTA_CONFIGURACION+"=Permisos&"+PARAMETROS_PAGINAS.ETAPA_CONFIGURACION+
						"=ConfPermisos&"+
						PARAMETROS_PAGINAS.AULA_CONFIG+"="+pagina.getIdAula()+"&"+PARAMETROS_PAGINAS.TIPOAULA_CONFIG+"=Campus&"+
						PARAMETROS_PAGINAS.TITULO_CONFIG+"=Campus";
				if (activeRec)
					html+= "<li class='nav-item' ><a class=\"nav-link active\"   role='tab' href=\"#\">Recursos del Campus</a></li>";
				else
					html+= "<li class='nav-item' ><a class=\"nav-link\"   role='tab' href=\""+pathAulaRec+"\">Recursos del Campus</a></li>";
				if (activePerm)
					html+= "<li class='nav-item' ><a class=\"nav-link active\"   role='tab' href=\"#\">Permisos del Campus</a></li>";
				else
					html+= "<li class='nav-item' ><a class=\"nav-link\"   role='tab' href=\""+pathAulaPerm+"\">Permisos del Campus</a></li>";			
			}
			else if (tipoAulaCom.compareTo("Organizacion")==0){
				boolean activeRec = (tipoVista.compareTo("Recursos")==0);
				boolean activePerm = (tipoVista.compareTo("Permisos")==0);
				String pathAulaRec = contenidoConfPermisosAula.getPathNombrePagina()+"&"+PARAMETROS_PAGINAS.VISTA_CONFIGURACION+"=Recursos&"+PARAMETROS_PAGINAS.ETAPA_CONFIGURACION+
						"=ConfRecursos&"+
						PARAMETROS_PAGINAS.AULA_CONFIG+"="+pagina.getIdAula()+"&"+PARAMETROS_PAGINAS.TIPOAULA_CONFIG+"=Organizacion&"+
						PARAMETROS_PAGINAS.TITULO_CONFIG+"=Organizacion";
				String pathAulaPerm = contenidoConfPermisosAula.getPathNombrePagina()+"&"+PARAMETROS_PAGINAS.VISTA_CONFIGURACION+"=Permisos&"+PARAMETROS_PAGINAS.ETAPA_CONFIGURACION+
						"=ConfPermisos&"+
						PARAMETROS_PAGINAS.AULA_CONFIG+"="+pagina.getIdAula()+"&"+PARAMETROS_PAGINAS.TIPOAULA_CONFIG+"=Organizacion&"+
						PARAMETROS_PAGINAS.TITULO_CONFIG+"=Organizacion";
				if (activeRec)
					html+= "<li class='nav-item' ><a class=\"nav-link active\"   role='tab' href=\"#\">Recursos de la Organización</a></li>";
				else
					html+= "<li class='nav-item' ><a class=\"nav-link\"   role='tab' href=\""+pathAulaRec+"\">Recursos de la Organización</a></li>";
				if (activePerm)
					html+= "<li class='nav-item' ><a class=\"nav-link active\"   role='tab' href=\"#\">Permisos de la Organización</a></li>";
				else
					html+= "<li class='nav-item' ><a class=\"nav-link\"   role='tab' href=\""+pathAulaPerm+"\">Permisos de la Organización</a></li>";			
			}
			else{
				AulaCompuesta aulac = (AulaCompuesta)this.persistencia.getObjectoPorId("persistencia.dominio.Aula", this.pagina.getIdAula());
				Object[] comisiones = aulac.getAulas().toArray();
				// With one commission only two tabs appear. They are labelled for the aula but
				// link with tipoAula Comision and title Aula, so they count as active only when
				// tipoAulaCom is Comision.
				if (comisiones.length > 1){
					boolean activeAulaRec = ((tipoAulaCom.compareTo("Aula")==0) && (tipoVista.compareTo("Recursos")==0));
					boolean activeComRec = ((tipoAulaCom.compareTo("Comision")==0) && (tipoVista.compareTo("Recursos")==0));
					boolean activeAulaPerm = ((tipoAulaCom.compareTo("Aula")==0) && (tipoVista.compareTo("Permisos")==0));
					boolean activeComPerm = ((tipoAulaCom.compareTo("Comision")==0) && (tipoVista.compareTo("Permisos")==0));
					String pathAulaRec = contenidoConfPermisosAula.getPathNombrePagina()+"&"+PARAMETROS_PAGINAS.VISTA_CONFIGURACION+"=Recursos&"+PARAMETROS_PAGINAS.ETAPA_CONFIGURACION+
							"=ConfRecursos&"+
							PARAMETROS_PAGINAS.AULA_CONFIG+"="+pagina.getIdAula()+"&"+PARAMETROS_PAGINAS.TIPOAULA_CONFIG+"=Aula&"+
							PARAMETROS_PAGINAS.TITULO_CONFIG+"=Aula";
					String pathAulaPerm = contenidoConfPermisosAula.getPathNombrePagina()+"&"+PARAMETROS_PAGINAS.VISTA_CONFIGURACION+"=Permisos&"+PARAMETROS_PAGINAS.ETAPA_CONFIGURACION+
							"=ConfPermisos&"+PARAMETROS_PAGINAS.AULA_CONFIG+"="+pagina.getIdAula()+"&"+PARAMETROS_PAGINAS.TIPOAULA_CONFIG+"=Aula&"+PARAMETROS_PAGINAS.TITULO_CONFIG+"=Aula";
					String pathComRec = contenidoConfPermisosAula.getPathNombrePagina()+"&"+PARAMETROS_PAGINAS.VISTA_CONFIGURACION+"=Recursos&"+PARAMETROS_PAGINAS.ETAPA_CONFIGURACION+
							"=ConfRecursos&"+
							PARAMETROS_PAGINAS.AULA_CONFIG+"="+pagina.getIdAula()+"&"+PARAMETROS_PAGINAS.TIPOAULA_CONFIG+"=Comision&"+
							PARAMETROS_PAGINAS.TITULO_CONFIG+"=Comision";
					String pathComPerm = contenidoConfPermisosAula.getPathNombrePagina()+"&"+PARAMETROS_PAGINAS.VISTA_CONFIGURACION+"=Permisos&"+PARAMETROS_PAGINAS.ETAPA_CONFIGURACION+
							"=ConfPermisos&"+PARAMETROS_PAGINAS.AULA_CONFIG+"="+pagina.getIdAula()+"&"+PARAMETROS_PAGINAS.TIPOAULA_CONFIG+"=Comision&"+
							PARAMETROS_PAGINAS.TITULO_CONFIG+"=Comision";
					if (activeAulaRec)
						html+= "<li class='nav-item' ><a class=\"nav-link active\"   role='tab' href=\"#\">Recursos del Aula</a></li>";
					else
						html+= "<li class='nav-item' ><a class=\"nav-link\"   role='tab' href=\""+pathAulaRec+"\">Recursos del Aula</a></li>";
					if (activeAulaPerm)
						html+= "<li class='nav-item' ><a class=\"nav-link active\"   role='tab' href=\"#\">Permisos del Aula</a></li>";
					else
						html+= "<li class='nav-item' ><a class=\"nav-link\"   role='tab' href=\""+pathAulaPerm+"\">Permisos del Aula</a></li>";			
					if (activeComRec)
						html+= "<li class='nav-item' ><a class=\"nav-link active\"   role='tab' href=\"#\">Recursos de las Comisiones</a></li>";
					else
						html+= "<li class='nav-item' ><a class=\"nav-link\"   role='tab' href=\""+pathComRec+"\">Recursos de las Comisiones</a></li>";
					if (activeComPerm)
						html+= "<li class='nav-item' ><a class=\"nav-link active\"   role='tab' href=\"#\">Permisos de las Comisiones</a></li>";
					else
						html+= "<li class='nav-item' ><a class=\"nav-link\"   role='tab' href=\""+pathComPerm+"\">Permisos de las Comisiones</a></li>";			
				}
				else {
					boolean activeAulaRec = ((tipoAulaCom.compareTo("Comision")==0) && (tipoVista.compareTo("Recursos")==0));
					boolean activeAulaPerm = ((tipoAulaCom.compareTo("Comision")==0) && (tipoVista.compareTo("Permisos")==0));
					String pathAulaRec = contenidoConfPermisosAula.getPathNombrePagina()+"&"+PARAMETROS_PAGINAS.VISTA_CONFIGURACION+"=Recursos&"+PARAMETROS_PAGINAS.ETAPA_CONFIGURACION+
							"=ConfRecursos&"+
							PARAMETROS_PAGINAS.AULA_CONFIG+"="+pagina.getIdAula()+"&"+PARAMETROS_PAGINAS.TIPOAULA_CONFIG+"=Comision&"+
							PARAMETROS_PAGINAS.TITULO_CONFIG+"=Aula";
					String pathAulaPerm = contenidoConfPermisosAula.getPathNombrePagina()+"&"+PARAMETROS_PAGINAS.VISTA_CONFIGURACION+"=Permisos&"+PARAMETROS_PAGINAS.ETAPA_CONFIGURACION+
							"=ConfPermisos&"+PARAMETROS_PAGINAS.AULA_CONFIG+"="+pagina.getIdAula()+"&"+PARAMETROS_PAGINAS.TIPOAULA_CONFIG+"=Comision&"+PARAMETROS_PAGINAS.TITULO_CONFIG+"=Aula";
					if (activeAulaRec)
						html+= "<li class='nav-item' ><a class=\"nav-link active\"   role='tab' href=\"#\">Recursos del Aula</a></li>";
					else
						html+= "<li class='nav-item' ><a class=\"nav-link\"   role='tab' href=\""+pathAulaRec+"\">Recursos del Aula</a></li>";
					if (activeAulaPerm)
						html+= "<li class='nav-item' ><a class=\"nav-link active\"   role='tab' href=\"#\">Permisos del Aula</a></li>";
					else
						html+= "<li class='nav-item' ><a class=\"nav-link\"   role='tab' href=\""+pathAulaPerm+"\">Permisos del Aula</a></li>";
				}
			}
			html+= "</ul>";
		}catch(Exception ex){
			Utils.generarExcepcion(ex, 
					getClass().getSimpleName()+".java", 	
					"pestanasConfiguracionPermisos");
		}
		
		return html;
	}
	/**
	 * Applies the choices posted by the reconciliation form, reloading the inactive lists rather
	 * than trusting the post; group lists are read only when the aula is a Curso. Plantilla
	 * deletes the override so the template applies. Aula or Grupo reactivates it, clears its
	 * deactivation date, stamps it with the current time and writes the matching PermisoAcceso.
	 * Rows with no posted choice are left as they are, except the per-group rows handled at the
	 * end.
	 */
	public String guardarConfiguracionPermisosAulaPlantilla(Long idAula)throws Exception{
		String html = TEXTOS.ACTUALIZACION_DE_DATOS_EXITOSA;
		try{
			ControlConsultaGrupo controlConsultaGrupo = new ControlConsultaGrupo(this.persistencia);
			Aula aula = (Aula)this.persistencia.getObjectoPorId("persistencia.dominio.Aula", idAula);
			Vector comisiones = new Vector();
			Vector grupos = new Vector();
			Vector itemsInact = this.persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.ItemAulaPermiso", "aula.id=="+idAula+
																						" && activo=="+false+" && nivel!=\"grupo\" ");
			Vector itemsInactGrAula = null;
			Vector itemsInactGrupos = null;
			if (aula instanceof Curso){
				// Comisiones of this aula, ordered by nombre; they receive the PermisoAcceso of
				// reactivated commission-level items.
				comisiones = this.persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Comision", "nombre","aulaCompuesta.id == "+idAula);
				grupos = controlConsultaGrupo.getGruposDelAula(idAula,null,false);
				itemsInactGrAula = this.persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.ItemAulaPermiso", "aula.id=="+idAula+
																						" && activo=="+false+" && nivel==\"grupo\" ");
				if (grupos.size()>0){
					String filtroItsGrupo ="";
					for (int j=0;j<grupos.size();j++){
						Grupo grupo = (Grupo )grupos.elementAt(j);
						filtroItsGrupo += "aula.id=="+grupo.getId()+(j!=grupos.size()-1?" || ":"");
					}
					itemsInactGrupos = this.persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.ItemAulaPermiso", "("+filtroItsGrupo+") "
							+ "&& activo=="+false);
				}
			}
			if (itemsInact.size()>0){
				for (int i=0;i<itemsInact.size();i++){
					ItemAulaPermiso itAP = (ItemAulaPermiso)itemsInact.elementAt(i);
					String eleccion = pagina.getParameter("Seleccion_"+itAP.getId());
					if ((eleccion != null) && (eleccion.compareTo("Plantilla") == 0)){
						this.persistencia.deletePersistente(itAP);
					}
					else if ((eleccion != null) && (eleccion.compareTo("Aula") == 0)){
						itAP.setActivo(true);
						itAP.setFechaDesactiva(null);
						itAP.setFechaCreacion(Utils.hoySqlDate());
						// A commission-level override is applied to every commission; any other
						// nivel is applied to the aula itself.
						if (itAP.getNivel().compareTo("comision") == 0){
							for (int j=0;j<comisiones.size();j++){
								Comision com = (Comision)comisiones.elementAt(j);
								this.agregarModificarPermisoAcceso(com,itAP.getRecurso(),itAP.getTipoUsuario(),
										itAP.getTipoPermiso());//Crear permiso en permisosAcceso
							}
						}
						else
							this.agregarModificarPermisoAcceso(aula,itAP.getRecurso(),itAP.getTipoUsuario(),
										itAP.getTipoPermiso());//Crear permiso en permisosAcceso
					}
				}
			}				
			if ((itemsInactGrAula!=null) && (itemsInactGrAula.size()>0)){
				for (int i=0;i<itemsInactGrAula.size();i++){
					ItemAulaPermiso itAP = (ItemAulaPermiso)itemsInactGrAula.elementAt(i);
					String eleccion = pagina.getParameter("SeleccionTG_"+itAP.getId());
					// Keeping the template removes the group-wide override, yet each group whose
					// checkbox was ticked still has its own item reactivated and applied. The
					// checkbox name is rebuilt from the group id plus ident, for example
					// SeleccionTGInd_40_r12_tu3.
					if ((eleccion != null) && (eleccion.compareTo("Plantilla") == 0)){
						String ident = "_r"+itAP.getRecurso().getId()+"_tu"+itAP.getTipoUsuario().getId();
						this.persistencia.deletePersistente(itAP);
						for (int j=0;j<grupos.size();j++){
							Grupo gpo = (Grupo)grupos.elementAt(j);
							String eleccionItemDeGrupo = pagina.getParameter("SeleccionTGInd_"+gpo.getId()+ident);
							if (eleccionItemDeGrupo != null){
								ItemAulaPermiso itemGrupo = (ItemAulaPermiso)this.persistencia.getObjectoPorId(
										"persistencia.dominio.ItemAulaPermiso",new Long(eleccionItemDeGrupo));
								itemGrupo.setActivo(true);
								itemGrupo.setFechaDesactiva(null);
								itemGrupo.setFechaCreacion(Utils.hoySqlDate());
								this.agregarModificarPermisoAcceso(gpo,itemGrupo.getRecurso(),itemGrupo.getTipoUsuario(),
										itemGrupo.getTipoPermiso());//Crear permiso en permisosAcceso
							}
							
						}
					}
					else if ((eleccion != null) && (eleccion.compareTo("Aula") == 0)){
						itAP.setActivo(true);
						itAP.setFechaDesactiva(null);
						itAP.setFechaCreacion(Utils.hoySqlDate());
						// Restoring the group-wide value pushes it to every group; a group with a
						// ticked item of its own gets that item's permission instead.
						for (int j=0; j<grupos.size(); j++){
							Grupo gpo = (Grupo)grupos.elementAt(j);
							String eleccionItemDeGrupo = pagina.getParameter("SeleccionTGInd_"+gpo.getId()+"_r"+itAP.getRecurso().getId()+
									"_tu"+itAP.getTipoUsuario().getId());
							if (eleccionItemDeGrupo != null){
								ItemAulaPermiso itemGrupo = (ItemAulaPermiso)this.persistencia.getObjectoPorId(
										"persistencia.dominio.ItemAulaPermiso",new Long(eleccionItemDeGrupo));
								itemGrupo.setActivo(true);
								itemGrupo.setFechaDesactiva(null);
								itemGrupo.setFechaCreacion(Utils.hoySqlDate());
								this.agregarModificarPermisoAcceso(gpo,itemGrupo.getRecurso(),itemGrupo.getTipoUsuario(),
										itemGrupo.getTipoPermiso());//Crear permiso en permisosAcceso
							}
							else{
								this.agregarModificarPermisoAcceso(gpo,itAP.getRecurso(),itAP.getTipoUsuario(),
										itAP.getTipoPermiso());//Crear permiso en permisosAcceso
							}
						}
					}
				}
			}
			// Per-group items shown on their own row carry SeleccionUG_ radios. Those shown inside
			// a group-wide row have none and survive only if their checkbox was ticked, in which
			// case they were already reactivated above.
			if ((itemsInactGrupos!=null) && (itemsInactGrupos.size()>0)){
				for (int i=0;i<itemsInactGrupos.size();i++){
					ItemAulaPermiso itAP = (ItemAulaPermiso)itemsInactGrupos.elementAt(i);
					String eleccion = pagina.getParameter("SeleccionUG_"+itAP.getId());
					if (eleccion != null){
						if (eleccion.compareTo("Plantilla") == 0)
							this.persistencia.deletePersistente(itAP);
						else if (eleccion.compareTo("Grupo") == 0){
							itAP.setActivo(true);
							itAP.setFechaDesactiva(null);
							itAP.setFechaCreacion(Utils.hoySqlDate());
							// The item's own aula is the group, so the access row is written on
							// the group.
							this.agregarModificarPermisoAcceso(itAP.getAula(),itAP.getRecurso(),itAP.getTipoUsuario(),
										itAP.getTipoPermiso());//Crear permiso en permisosAcceso
						}
					}
					else{
						String eleccionItemDeGrupo = pagina.getParameter("SeleccionTGInd_"+itAP.getAula().getId()+"_r"+itAP.getRecurso().getId()+
								"_tu"+itAP.getTipoUsuario().getId());
						if (eleccionItemDeGrupo == null){//Sin eleccion propia ni seleccion del item de grupo: se borra el item inactivo
							this.persistencia.deletePersistente(itAP);
						}
					}
					
				}
			}
		}catch(Exception ex){
			Utils.generarExcepcion(ex, 
					getClass().getSimpleName()+".java", 
					"guardarConfiguracionPermisosAulaPlantilla");
		}
		return html;
	}
	/**Agrega o modifica un PermisoAcceso*/
	public void agregarModificarPermisoAcceso(Aula aula, Recurso recurso, TipoUsuario tipoUsuario, TipoPermiso tipoPermiso)throws Exception{
		try{
			// Unlike crearModificarPermiso, this always overwrites the permission type, inserts a
			// row even for NINGUNO and touches no override items; only the first matching row is
			// updated.
			String filtroPermAcc = "aula.id=="+aula.getId()+" && recurso.id=="+recurso.getId()+" && tipoUsuario.id=="+tipoUsuario.getId();
			Vector permisos = this.persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.PermisoAcceso", filtroPermAcc);
			PermisoAcceso permiso = null;
			if (permisos.size()>0){
				permiso = (PermisoAcceso)permisos.elementAt(0);//deberia ser un solo elemento
				permiso.setTipoPermiso(tipoPermiso);
			}
			else{
				PermisoAcceso permisoAcceso = new PermisoAcceso();
				permisoAcceso.setRecurso(recurso);
				permisoAcceso.setTipoPermiso(tipoPermiso);
				permisoAcceso.setAula(aula);
				permisoAcceso.setTipoUsuario(tipoUsuario);
				this.persistencia.hacerPersistente(permisoAcceso);
			}			
		}catch(Exception ex){
			Utils.generarExcepcion(ex, 
					getClass().getSimpleName()+".java", 
					"agregarModificarPermisoAcceso");
		}
	}
	/** html con los datos de fecha de inactivo y persona que desactivo/creo el permiso */
	public String getHTMLInfoIPA(ItemAulaPermiso iap){
		// Builds the popover text line by line, each line ending in a newline. A missing author or
		// date is skipped, and with all three absent the popover text is empty.
		String mensaje = "";
		if (iap.getPersona()!=null){
			mensaje += "Modificado por: "+iap.getPersona().getNombreYApellido()+"\n";
		}
		if (iap.getFechaCreacion()!=null){
			mensaje += "el "+Utils.getStrSqlDate(iap.getFechaCreacion())+" "+Utils.getHoraTimestamp(iap.getFechaCreacion())+"\n";
		}
		if (iap.getFechaDesactiva()!=null){
			mensaje += "Inactivo desde "+Utils.getStrSqlDate(iap.getFechaDesactiva())+" "+Utils.getHoraTimestamp(iap.getFechaDesactiva())+"\n";
		}
		return UtilsGetHtmlResponsivo.getHTMLPopoverIconoInformacion(ICONO_FA.INFO, "green", "", mensaje);
	}

	/**
	 * Renders a read-only matrix of enabled tool types against every user type except the group
	 * roles, showing each cell's access as a coloured letter. tipoAula is Aula or Comision, idCom
	 * is the commission consulted for commission-level tools, and idPlant is the template compared
	 * against.
	 */
	public String generarHTMLTablaInfoPermisos(String titulo, String tipoAula, Long idAula, Long idCom,Long idPlant)throws Exception{
		String html = "";
		try{
			ControlPlantillaPermiso ctrlPlantillaPermiso = new ControlPlantillaPermiso(this.persistencia);
			html+= "<div id=\"divTablaTipoRecurso\">";
			html+= "<fieldset>";
			// Only tool types with permisosAula are listed; the Aula view also leaves out
			// commission-only tools.
			String filtroTRec = "permisosAula==true";
			if (tipoAula.compareTo("Aula")==0)
				filtroTRec += " && soloComision==false";
			Vector tiposRecurso = this.persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.TipoRecurso","orden,nombre",filtroTRec);
			Vector categoriasUsr = this.persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.CategoriaUsuario","orden,titulo","");
			Vector usuariosOrden = new Vector();
			if (tiposRecurso.size()>0){
				// Column definition that hides column 0, which holds the row number.
				String ocultar="{ \"targets\": [ 0 ],  \"visible\": false }";
				html+= UtilsGetHtmlResponsivo.getHTMLAlertaDispositivoPC();
				html += jQueryUIPluginsTablas.getHTMLScriptTabla("tablaTipoRecurso"+tipoAula,false,false,false,new String[0],0,ocultar,true,true,false,
						this.pagina.getPathRaiz(),false,false,false,false,false,false,false,"",false,"",false,"");
				html+= "       <legend>"+titulo+"</legend>\n";		
				html+= "<br/>\n";
				html+= "<div style=\"max-width:100%;overflow:auto;\"  id='sample2' >";
				html+= "<table id=\"tablaTipoRecurso"+tipoAula+"\"  class='"+ESTILOS_CSS.TABLA_NO_RESPONSIVA+"' cellspacing='0' width='100%' >\n";  
				html+= "   <thead>\n";
				html+= "     <tr><th >N° Ord.</th><th  >Tipo de recurso</th><th>Habilitado</th>";
				
				// Columns list the user types of each category in category order, then those
				// without a category, each group alphabetical by name; group roles are excluded by
				// name.
				String rolesGpo = "nombre!=\""+TIPO_USUARIOS.LIDER+"\" && nombre!=\""+TIPO_USUARIOS.LIDER_SUPLENTE+"\" && nombre!=\""+TIPO_USUARIOS.PARTICIPANTE+"\""
									+" && nombre!=\""+TIPO_USUARIOS.PARTICIPANTE_INVITADO_O_INTERESADO+"\"";
				for (int i=0;i<categoriasUsr.size();i++){
					CategoriaUsuario catUsr = (CategoriaUsuario)categoriasUsr.elementAt(i);
					Vector usrs = this.persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.TipoUsuario","nombre","categoria.id=="+catUsr.getId()+" && "+rolesGpo);
					usuariosOrden.addAll(usrs);
				}
				Vector usrsSinCat= this.persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.TipoUsuario","nombre","categoria=="+null+" && "+rolesGpo);
				usuariosOrden.addAll(usrsSinCat);
				String filaUsrsVacia = "";
				for (int j=0;j<usuariosOrden.size();j++){
					TipoUsuario tUsr = (TipoUsuario)usuariosOrden.elementAt(j);
					html+="<th>"+tUsr.getNombreSingular()+"</th>";
					filaUsrsVacia+="<td style=\"background:#F2F3FF;\">&nbsp;</td>\n";
				}
				html+="</tr>\n";
				html+="</thead>\n";
				html+="<tbody>\n";
				for (int k=0;k<tiposRecurso.size();k++){
					TipoRecurso tRec = (TipoRecurso)tiposRecurso.elementAt(k);
					
					String check = recursoHabilitado(tRec.getId(),idAula,tipoAula,tRec.isSoloComision())?"checked":"";
					Long idAulaConsultar = idAula;
					String nivelItemPlant =	"aula";
					// && binds tighter than ||, so the commission is used for a commission-only
					// tool in the Aula view, or for any tool in the Comision view.
					if ((tipoAula.compareTo("Aula")==0) && tRec.isSoloComision() || (tipoAula.compareTo("Comision")==0)){
						idAulaConsultar = idCom;
						nivelItemPlant = "comision";
					}
					html+="	   <tr ><td>"+k+"</td><td style=\"background:"+ESTILOS_CSS.COLOR_VIOLETA+";\" ><strong >"+tRec.getNombre()+" </strong></td>\n";
					html+="	       <td style=\"background:"+ESTILOS_CSS.COLOR_VIOLETA+";\"><center><input type=\"checkbox\" value=\"SI\" "+check+" disabled ></center></td>\n";
					if (check.length()>0){
						Vector recursos = this.ctrlConfPermisosAula.getRecursosDeTipoRecurso(tRec.getId(),tipoAula,tRec.isSoloComision());
						// A single resource fills the tool's own row. Several resources leave the
						// tool row blank and add a sub-row per resource numbered k.(r+1), for
						// example 3.1 and 3.2.
						if (recursos.size()==1){
							Recurso rec = (Recurso)recursos.elementAt(0);							
												
							for (int j = 0;j<usuariosOrden.size();j++){
								TipoUsuario tUsr = (TipoUsuario)usuariosOrden.elementAt(j);
																
								if (ctrlPlantillaPermiso.estaHabilitadoRecursoTipoUsuario(rec,tUsr)){
									html+=	generarHTMLInfoPermisoRecUsr(tUsr.getId(),rec.getId(),idAulaConsultar,nivelItemPlant,idPlant)+"\n";
								}
								else
									html+=" <td style=\"background:"+ESTILOS_CSS.COLOR_CELESTE+";\">&nbsp;</td>\n";
							}
						}
						else{
							String htmlFilasRec = "";
							for (int r=0;r<recursos.size();r++){
								Recurso rec = (Recurso)recursos.elementAt(r);
								htmlFilasRec+="<tr><td>"+k+"."+(r+1)+"</td><td style=\"text-align:right\"> "+rec.getNombreMostrar()+"</td><td>&nbsp;</td>";
								for (int j = 0;j<usuariosOrden.size();j++){
									TipoUsuario tUsr = (TipoUsuario)usuariosOrden.elementAt(j);
									if (ctrlPlantillaPermiso.estaHabilitadoRecursoTipoUsuario(rec,tUsr)){
										htmlFilasRec+=	generarHTMLInfoPermisoRecUsr(tUsr.getId(),rec.getId(),idAulaConsultar,nivelItemPlant,idPlant)+"\n";
									}
									else
										htmlFilasRec+=" <td style=\"background:"+ESTILOS_CSS.COLOR_CELESTE+";\">&nbsp;</td>\n";
								}
								htmlFilasRec+="</tr>";
							}
							html+=filaUsrsVacia;
							html+="</tr>\n";
							html+=htmlFilasRec;
						}
					}
					else{
						html+=filaUsrsVacia;
					}
					html+="</tr>\n";
				}
				html+="</tbody>\n";
				html+="</table></div><br/>\n";
			}
			html+="</fieldset>";
			html+="</div>";
		}catch(Exception ex){
			Utils.generarExcepcion(ex, 
					getClass().getSimpleName()+".java", 
					"generarHTMLTablaInfoPermisos");
		}
		return html;
	}
	/**
	 * Reads idAulaSel and shows the aula, its template and a colour legend, then the info matrix.
	 * An aula with several comisiones gets an Aula table and a commission table, both built with
	 * the first commission; with one commission only a Comision table appears.
	 */
	public String generarHTMLInformacionPermisosAula()throws Exception{
		String html="";
		try{
			String idAulaSel = pagina.getParameter("idAulaSel");
			AulaCompuesta aulac;
			aulac = (AulaCompuesta)this.persistencia.getObjectoPorId("persistencia.dominio.Aula", new Long(idAulaSel));
			Object[] comisiones = aulac.getAulas().toArray();
			Long idAula = aulac.getId();
			// The first child is cast to Comision and stands for all of them in the
			// commission-level cells.
			Long idComision = ((Comision) comisiones[0]).getId();
			String tipoAula = "";
			if (comisiones.length > 1)
				tipoAula = "Aula";
			else
				tipoAula = "Comision";
			html+= "<label> Aula: </label>"+aulac.getNombre()+ "<br/>";
			html+= "<label> Plantilla: </label>"+aulac.getPlantillaPermiso().getNombre() + " (*) Representa que ha sido modificado<br/>";
			html+= "<label> Permisos: </label><ul class=\"leyendaDestacada\" >";
			html+= "<li class=\"iconoinfo\" style=\"padding:3px;background:"+ESTILOS_CSS.COLOR_VERDE+";\"><label>"+TIPO_PERMISOS.ESCRITURA+"</label></li>\n";
			html+= "<li class=\"iconoinfo\" style=\"padding:3px;background:"+ESTILOS_CSS.COLOR_AMARILLO+";\"><label>"+TIPO_PERMISOS.LECTURA+"</label></li>\n";			
			html+= "<li class=\"iconoinfo\" style=\"padding:3px;background:"+ESTILOS_CSS.COLOR_ROJO+";\"><label>"+TIPO_PERMISOS.NINGUNO+"</label></li>\n";
			html+= "<li class=\"iconoinfo\" style=\"padding:3px;background:"+ESTILOS_CSS.COLOR_CELESTE+";\"><label>No Corresponde</label></li>\n";			
			html+= "</ul><br/>\n";
			html+= generarHTMLTablaInfoPermisos("Permisos del aula", tipoAula, idAula, idComision,aulac.getPlantillaPermiso().getId());
			if (comisiones.length > 1){
				html+= generarHTMLTablaInfoPermisos("Permisos de comisiones", "Comision", idAula, idComision,aulac.getPlantillaPermiso().getId());			
			}
		}catch(Exception ex){
			Utils.generarExcepcion(ex, 
					getClass().getSimpleName()+".java", 
					"generarHTMLInformacionPermisosAula");
		}
		return html;	
	}
	/**
	 * Uses the same PermisoAcceso and template lookup as generarHTMLSelectPermisos, rendered as
	 * one coloured cell. For example, a current LECTURA with template ESCRITURA gives a yellow
	 * cell reading L (*); no PermisoAcceso gives a red N, marked (*) only if the template has an
	 * item.
	 */
	private String generarHTMLInfoPermisoRecUsr(Long idTipoUsuario, 
			Long idRecurso, Long idAula, String nivelItemPlant, Long idPlant)throws Exception{
		try{
			PermisoAcceso permisoActual = null;
			boolean existePermiso = false;
			Vector permisoActualVector = this.persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.PermisoAcceso",
					"recurso.id=="+idRecurso+" && "+"tipoUsuario.id=="+idTipoUsuario+" && "+"aula.id=="+idAula);
			if (permisoActualVector != null)
				if (permisoActualVector.size()>0){
					permisoActual = (PermisoAcceso)permisoActualVector.elementAt(0);
					existePermiso = true;
				}
				else
					existePermiso = false;
			else 
				existePermiso = false;
			
			ItemPlantillaPermiso itemPl = null;
			boolean existeEnPlantilla = false;
			Vector itemsEnPlantilla = this.persistencia.getObjectosPorClaseYFiltro(
					"persistencia.dominio.ItemPlantillaPermiso", "recurso.id=="+idRecurso+" && "+
						"tipoUsuario.id=="+idTipoUsuario+" && plantillaPermiso.id=="+idPlant+" && nivel==\""+nivelItemPlant+"\"");
			if (itemsEnPlantilla != null)
				if (itemsEnPlantilla.size()>0){
					itemPl = (ItemPlantillaPermiso)itemsEnPlantilla.elementAt(0);
					existeEnPlantilla = true;
				}
				else 
					existeEnPlantilla = false;
			else 
				existeEnPlantilla = false;
			
			boolean distintos = true;
			if (existePermiso && existeEnPlantilla)
				distintos = !permisoActual.getTipoPermiso().getId().equals(itemPl.getTipoPermiso().getId());
			else if (!existePermiso && !existeEnPlantilla)
				distintos = false;
			String html = new String();
			String distPl = "";
			if (distintos)
				distPl = " (*)";						
						
			// Red N is the default, so a missing access row and any description other than
			// ESCRITURA or LECTURA look the same.
			String color = ESTILOS_CSS.COLOR_ROJO+";";
			String letra = "N";
			if (permisoActual!=null){
				if (permisoActual.getTipoPermiso().getDescripcion().compareTo(TIPO_PERMISOS.ESCRITURA)==0){
					color = ESTILOS_CSS.COLOR_VERDE+";";
					letra = "E";
				}
				if (permisoActual.getTipoPermiso().getDescripcion().compareTo(TIPO_PERMISOS.LECTURA)==0){
					color = ESTILOS_CSS.COLOR_AMARILLO+";";
					letra = "L";
				}					
			}
			html+=" <td align=\"center\" style=\"background:"+color+"\" >"+letra+distPl+"</td>\n";
			return html;
		}catch(Exception ex){
			Utils.generarExcepcion(ex, 
					getClass().getSimpleName()+".java", 
					"generarHTMLInfoPermisoRecUsr");
			return null;
		}
	}
}
