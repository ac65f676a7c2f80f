/*
 * Builds the HTML for an administration screen that lists and edits resources (Recurso) and
 * resource types (TipoRecurso), and handles the form and AJAX submissions that screen sends back.
 * The rendering methods read objects through ControlRecurso and the inherited persistencia, then
 * join markup strings. getHTMLTablaRecursos is the main entry point and embeds the output of
 * actualizarHTMLTiposRecurso, getHTMLAgregarTipoRecurso and getHTMLTablaTiposRecursos. The
 * processing methods read request parameters from pagina, turn checkbox values equal to "SI" into
 * booleans, and pass them to ControlRecurso or persistencia. Field names written into the HTML
 * must stay in step with the names those methods read back.
 */
package helpers.administracion;

import cliente.pagina.Pagina;

import comun.constantes.ACCIONES_A_REALIZAR;
import comun.constantes.ESTILOS_CSS;
import comun.constantes.ICONO_FA;
import comun.constantes.PARAMETROS_PAGINAS;
import comun.constantes.TEXTOS;

import helpers.Helper;

import java.util.Date;
import java.util.Vector;

import persistencia.dominio.CategoriaUsuario;
import persistencia.dominio.Recurso;
import persistencia.dominio.RecursoCategoriaUsuario;
import persistencia.dominio.TipoRecurso;

import server.administracion.ControlRecurso;

import utils.TagsHTML;
import utils.Utils;
import utils.UtilsGenerarHtml;
import utils.UtilsGetHtmlResponsivo;
import utils.js.jQueryUIPluginsTablas;

/**
 * Uses two members inherited from Helper: pagina, for request parameters and page paths, and
 * persistencia, for loading and deleting persisted objects.
 */
public class HelperRecurso extends Helper {

	/**
	 * Set only by the Pagina constructor. An instance built with the no-argument constructor keeps
	 * this null, so any method here that reaches ctrlRecurso would throw NullPointerException.
	 */
	ControlRecurso ctrlRecurso = null;
	

	/**
	 * Does not create ctrlRecurso, so it is not usable for rendering or processing.
	 */
	public HelperRecurso(){
		
	}
	
	public HelperRecurso(Pagina pagina){
		super(pagina);
		// Runs after the superclass constructor, so the controller receives the same persistencia
		// object this helper uses directly.
		ctrlRecurso = new ControlRecurso(persistencia);
	}

	
	/**
	 * Builds the whole management page. The order is: a "new resource" button, the resource table,
	 * the add or modify form, the wrapper for the type form, the type table, an empty placeholder
	 * div and a back button. A non-empty idRec switches the form to modify mode and pre-fills it.
	 * Any exception goes to Utils.generarExcepcion, and if that call returns, the HTML built up to
	 * that point is returned.
	 */
	public String getHTMLTablaRecursos(String idRec)
	throws Exception
	{
		String html = "";
		try{
			html += TagsHTML.botonSubmenu("", "", "", ICONO_FA.AGREGAR, "Nuevo recurso", "window.location = '#Recs';", false, "Nuevo recurso");
			html += "<br/><br/>";
			
			// Lists the nine visible column titles. The header row written below has ten cells
			// because it starts with an extra idObj cell that is not in this array.
			String[] columnas = {"Tipo de recurso","Nombre","Nombre mostrar","Configurar","Campus","Carrera","Aula","Comisión","Grupo"};
								  
			//acciones del registro
			final String linkEliminar = pagina.getVistaContenido().getPathNombrePagina() + "&" + "Accion" + "=" + ACCIONES_A_REALIZAR.ELIMINAR + "&"+"idRecurso"+"=";
			
			// The delete action is built from linkEliminar, which ends in "idRecurso=" with no
			// value after it.
			html+=jQueryUIPluginsTablas.getHTMLScriptTabla("tablaRecursos", true, false, true, columnas, 2,"",
			   true, 
			   true, true, pagina.getPathRaiz(), false, false, false, false, false, 
			   false, false, "", true, jQueryUIPluginsTablas.accionJSEliminar( linkEliminar,""), false, ""); 
			
			html+= "<table  id=\"tablaRecursos\"  class='" + ESTILOS_CSS.TABLAS + "' cellspacing='0' width='100%' >\n";
				html+="   <thead>\n"; 
					
					html+="     <tr><th>idObj</th><th>Tipo de recurso</th><th>Nombre</th><th>Nombre mostrar</th><th>Configurar</th><th style=\"width: 75px;\">Campus</th><th style=\"width: 75px;\">Carrera</th><th style=\"width: 75px;\">Aula</th><th style=\"width: 75px;\">Comisión</th><th style=\"width: 75px;\">Grupo</th></tr>\n";
					
				html+="</thead>\n";
				html+="<tbody>\n";
					
			// Rows appear in the order ControlRecurso returns the resources. An empty vector gives
			// a table with a header and an empty body.
			Vector recursos = ctrlRecurso.obtenerRecursos();
			
			String linkEdicion = pagina.getVistaContenido().getPathNombrePagina() ;
							
			for(int i = 0; i<recursos.size();i++){
				Recurso rec = (Recurso) recursos.elementAt(i);
				
				
				// The first cell holds the numeric id for the idObj column. Text fields go through
				// escaparHtml before output. getTipoRecurso() is dereferenced here, so a resource
				// with no type throws NullPointerException into the catch block below.
				html+= "<tr class=\"" + ESTILOS_CSS.FILA_TABLA_DEFECTO + "\"><td>"+rec.getId()+"</td><td>"+escaparHtml(rec.getTipoRecurso().getNombre())+"</td>";
				
				// The name links back to this page with idRecurso and the #Recs anchor. For
				// example, id 7 gives "<page path>&idRecurso=7#Recs". On reload, that id reaches
				// this method as idRec, which opens the form in modify mode and scrolls to it.
				html+="<td><a href=\"" + linkEdicion+ "&" + "idRecurso" +"=" + rec.getId() + "#Recs\">"+escaparHtml(rec.getNombre())+"</a></td>";
				html+="<td>";
					html+=escaparHtml(rec.getNombreMostrar());
				html+="</td>";
				html+="<td><center>";
					// Each flag column shows "SI" when true and a non-breaking space otherwise.
					// The same pattern repeats for the five scope columns below.
					html+=(rec.isEditable())?"SI":"&nbsp;";
				html+="</center></td>";
				html+="<td><center>";
					html+=(rec.isHabilitadoCampus())?"SI":"&nbsp;";
				html+="</center></td>";
				html+="<td><center>";
					html+=(rec.isHabilitadoCarrera())?"SI":"&nbsp;";
				html+="</center></td>";
				html+="<td><center>";
					html+=(rec.isHabilitadoAula())?"SI":"&nbsp;";
				html+="</center></td>";
				html+="<td><center>";
					html+=(rec.isHabilitadoComision())?"SI":"&nbsp;";
				html+="</center></td>";
				html+="<td><center>";
					html+=(rec.isHabilitadoGrupo())?"SI":"&nbsp;";
				html+="</center></td>";
				
			}
			html+="</tbody>\n";
			html+="</table><br/>\n";
				
			/** Agregar o modificar Recurso **/
			String accion = ACCIONES_A_REALIZAR.AGREGAR;
			Recurso rec = null;
			Long idTipoRecurso = null;
			
			// Choose the form mode. A null or empty idRec keeps AGREGAR and uses a blank Recurso.
			// Any other value selects MODIFICAR and loads that resource. A non-numeric value makes
			// new Long throw NumberFormatException, which the catch block handles.
			if(idRec != null && idRec.compareTo("") != 0){
				accion = ACCIONES_A_REALIZAR.MODIFICAR;
				rec = (Recurso)persistencia.getObjectoPorId("persistencia.dominio.Recurso", new Long(idRec));
				// This type id goes to actualizarHTMLTiposRecurso so the current type is
				// preselected in the dropdown.
				idTipoRecurso = rec.getTipoRecurso().getId();
			}
			else{
				// The text fields are set to empty strings so the inputs render empty. The boolean
				// flags keep whatever defaults a new Recurso has.
				rec = new Recurso();
				rec.setNombre("");
				rec.setNombreMostrar("");
				rec.setDescripcion("");
				rec.setTipoRecurso(null);
			}
			
			// Target of the "#Recs" fragment used by the new-resource button and the name links in
			// the table.
			html+=" <a name=\"Recs\" id=\"Recs\"></a>";
			// Multipart form that posts back to the same page. It is sent by the agregarRecurso()
			// script on the button below, not by a submit input.
			html+= "     <form name=\"agregarRecursos\" id=\"agregarRecursos\" enctype=\"multipart/form-data\" method=\"post\" action=\"" + pagina.getVistaContenido().getPathNombrePagina() + "\" >\n";
			
				html+="      <fieldset>\n";
				// The legend shows the action constant, so it reads differently in add and modify
				// mode.
				html+="       <legend>"+accion+" Recurso</legend>\n";
				
				html+= UtilsGetHtmlResponsivo.getHTMLElementoForm(false,"","", "Nombre interno", "nombreRecurso",
						TagsHTML.inputText("nombreRecurso", "", rec.getNombre(), "", "", "Nombre", true, "", false,false),false, false, "");
				
				html+= UtilsGetHtmlResponsivo.getHTMLElementoForm(false,"","", "Nombre a mostrar", "nombreMostrarRecurso",
						TagsHTML.inputText("nombreMostrarRecurso", "", rec.getNombreMostrar(), "", "", "Nombre a mostrar", true, "", false,false),false, false, "");
				
				// AJAX URL for the button next to the type select. It carries
				// accionTipoRecurso=Crear, and getHTMLAgregarTipoRecurso draws its form only for
				// the values Crear and Modificar.
				String pagina_ajax_agregar = pagina.getPathPaginas() + "ajax_metodo_generico.jsp?"+"ajaxInvocadoPor"+"=SecretariaCampus&"+
				"ajaxSubseccion"+"=GestionarRecursos&"+
				"ajaxAccion"+"=agregarTipoRecurso"+
					"&accionTipoRecurso="+"Crear";
				
				// The row's label field uses PARAMETROS_PAGINAS.CATEGORIA_USUARIO, but the select
				// inside is named tipoRecurso, and that is the name guardarRecurso reads. The
				// extra button HTML is passed as the last argument.
				html+= UtilsGetHtmlResponsivo.getHTMLElementoForm(false,"","", "Seleccione categoría", PARAMETROS_PAGINAS.CATEGORIA_USUARIO, 
						actualizarHTMLTiposRecurso(idTipoRecurso), true, true, "<input name=\"btnCrearTipoRecurso\" type=\"button\" class='" + ESTILOS_CSS.BOTON_FORMULARIO_AUXILIAR + "' id=\"btnCrearTipoRecurso\" onClick=\"submitCrearTipoRecurso('"+pagina_ajax_agregar+"')\" value=\""+"Crear"+" nuevo tipo de recurso\"  />" );
				
				html+= UtilsGetHtmlResponsivo.getHTMLElementoForm(false,"","", "Descripción", "descripcionRecurso",
						TagsHTML.inputText("descripcionRecurso", "", rec.getDescripcion(), "", "", "Descripción", true, "", false,false),false, false, "");
				
				// Each checkbox submits the value "SI". guardarRecurso treats only that exact
				// value as true, and an unchecked box sends nothing, which it reads as false.
				html+= UtilsGetHtmlResponsivo.getHTMLElementoForm(false,"","", "Editar permisos", "recursoEditable",
						TagsHTML.inputCheckbox("recursoEditable", "", "SI", "", "", "", "",rec.isEditable(), "", false,"Permitir editar los permisos de este recurso"),false, false, "");
				
				// The five scope checkboxes are joined into one form row. Their names must match
				// the habilitar* parameters read in guardarRecurso.
				String alcance = "";
				alcance += TagsHTML.inputCheckbox("habilitarCampus", "", "SI", "", "", "", "",rec.isHabilitadoCampus(), "", false,"Campus");
				alcance += TagsHTML.inputCheckbox("habilitarCarrera", "", "SI", "", "", "", "",rec.isHabilitadoCarrera(), "", false,"Carrera");
				alcance += TagsHTML.inputCheckbox("habilitarAula", "", "SI", "", "", "", "",rec.isHabilitadoAula(), "", false,"Aula");
				alcance += TagsHTML.inputCheckbox("habilitarComision", "", "SI", "", "", "", "",rec.isHabilitadoComision(), "", false,"Comisión");
				alcance += TagsHTML.inputCheckbox("habilitarGrupo", "", "SI", "", "", "", "",rec.isHabilitadoGrupo(), "", false,"Grupo");
				html+= UtilsGetHtmlResponsivo.getHTMLElementoForm(false,"","", "Seleccione alcance", "", alcance, false, false, "");
				
				
				/** Datos Ocultos **/
				if(accion.compareTo(ACCIONES_A_REALIZAR.MODIFICAR) == 0){
					// The hidden idRecurso is written only in modify mode, so in add mode
					// guardarRecurso receives null for it.
					html += TagsHTML.inputHidden("idRecurso", "", rec.getId().toString());
				}
				// Sends the chosen action constant with the form.
				html += TagsHTML.inputHidden("Accion", "", accion);
				
				// Button named guardarTipoUsr. Its label is the action, and it submits through the
				// agregarRecurso() script.
				html += "      <center><input name=\"guardarTipoUsr\" type=\"button\" class='" + ESTILOS_CSS.BOTON_FORMULARIO_ENVIAR + "' id=\"guardarTipoUsr\" value=\"" + accion + "\" onClick=\"agregarRecurso()\" /></center>\n";
				html += "       </fieldset><br/>\n";
			html+= "       </form>\n";
			
			/** Agregar Actualizar Tipo Recurso **/
			
			html += getHTMLAgregarTipoRecurso("");
			
			/** Tabla Tipo de Recursos **/
			
			html += getHTMLTablaTiposRecursos();
			
			// Empty div with id editarVisualizacion. Nothing on the server side of this method
			// fills it.
			html += "<div  id=\"editarVisualizacion\" ></div>";
			
			// The back button's URL carries the render time in milliseconds as REFRESH, so each
			// generated URL differs. It also sends CANCELAR as Accion2.
			html+="<center><input class=\"" + ESTILOS_CSS.BOTON_FORMULARIO_CANCELAR + "\" type=\"button\" name=\"Cancelar\" onClick=\"MM_goToURL('parent','" + pagina.getPathPaginas() + "administracion" + ".jsp?"+"REFRESH"+"="+new Long((new Date()).getTime())+"&"+"Accion2"+"="+ACCIONES_A_REALIZAR.CANCELAR+"');\" value=\"Volver\"></center>\n";
			
		}
		catch (Exception ee)
		{
			// Reports the failure with this class and method name. The method then still returns
			// the partial html if generarExcepcion returns normally.
			utils.Utils.generarExcepcion(ee,getClass().getSimpleName()+".java","getHTMLTablaRecursos");
		}
		return html;
	}
	
	/**
	 * Always writes the divAgregarTipoRecurso wrapper. The form inside is added only when the
	 * argument is "Crear" or "Modificar". For example, the "" passed from getHTMLTablaRecursos
	 * yields just the div and an empty anchor. A null argument throws NullPointerException at
	 * compareTo, which the catch block handles.
	 */
	public String getHTMLAgregarTipoRecurso(String agregarTipoRecurso)
	throws Exception
	{
		String html = "";
		try{
			
		html += "<div id=\"divAgregarTipoRecurso\">";
		html += "<a id=\"divAgregar\"> </a>";
		if(agregarTipoRecurso.compareTo("Crear") == 0 || agregarTipoRecurso.compareTo("Modificar") == 0){
		html+="<fieldset>";		
		html+="       <legend>"+agregarTipoRecurso+" Tipo de Recurso</legend>\n";
		html+=  "       <form action=\""+pagina.getVistaContenido().getPathNombrePagina()+"\" method=\"post\" enctype=\"multipart/form-data\" name=\"formCrearTipoRecurso\" id=\"formCrearTipoRecurso\">\n";
		html+= TagsHTML.inputHidden("paginaActualizar", "", "");
		
		// Two AJAX URLs travel as hidden inputs so client script can read them. One refreshes the
		// type table and the other saves the type with accionTipoRecurso=Guardar.
		String pagina_ajax_tabla = pagina.getPathPaginas() + "ajax_metodo_generico.jsp?"+"ajaxInvocadoPor"+"=SecretariaCampus&"+
		"ajaxSubseccion"+"=GestionarRecursos"+"&"+
		"ajaxAccion"+"=actualizarTablaTipoRecurso";
		html+= TagsHTML.inputHidden("paginaActualizarTabla", "", pagina_ajax_tabla);
		
		String pagina_ajax_agregar = pagina.getPathPaginas() + "ajax_metodo_generico.jsp?"+"ajaxInvocadoPor"+"=SecretariaCampus&"+
		"ajaxSubseccion"+"=GestionarRecursos&"+
		"ajaxAccion"+"=agregarTipoRecurso"+
			"&accionTipoRecurso="+"Guardar";
		html+= TagsHTML.inputHidden("paginaActualizarAgregar", "", pagina_ajax_agregar);
		
		// Passed to enviarCreacionTipoRecurso on the submit button at the end of the form.
		String pagina_ajax_select = pagina.getPathPaginas() + "ajax_metodo_generico.jsp?"+"ajaxInvocadoPor"+"=SecretariaCampus&"+
		"ajaxSubseccion"+"=GestionarRecursos&"+
		"ajaxAccion"+"=actualizarTipoRecurso";
		
		
		
		TipoRecurso tipoRec = new TipoRecurso();
		
		// If idTipoRecurso is present, load that type and add it as a hidden field so
		// crearNuevoTipoRecurso updates it rather than creating a new one. If it is absent, start
		// from a blank TipoRecurso. An empty string here would make new Long throw
		// NumberFormatException.
		String idTipoRecurso = pagina.getParameter("idTipoRecurso");
		if(idTipoRecurso != null){
			tipoRec = (TipoRecurso) persistencia.getObjectoPorId("persistencia.dominio.TipoRecurso", new Long(idTipoRecurso));
			html+= TagsHTML.inputHidden("idTipoRecurso", "", idTipoRecurso);
		}
		else{	
			tipoRec.setNombre("");
			tipoRec.setDescripcion("");
		}
			
		html+= UtilsGetHtmlResponsivo.getHTMLElementoForm(false,"","", "Nombre", "nombreTipoRecurso", TagsHTML.inputText("nombreTipoRecurso", "", tipoRec.getNombre(), "", "", "Ingrese nombre del tipo de recurso", true, "", false, false), false, false, "");
		html+= UtilsGetHtmlResponsivo.getHTMLElementoForm(false,"","", "Descripción", "descripcionTipoRecurso", TagsHTML.inputText("descripcionTipoRecurso", "", tipoRec.getDescripcion(), "", "", "Ingrese descripción", true, "", false, false), false, false, "");
		
		// A comisión-only type starts with the organisation and campus rows (the confOrgs div)
		// hidden. The soloComision checkbox below calls mostrarConfiguracionOrgs(this) on the
		// client when clicked.
		String habilitarSelecOrgs = (tipoRec.isSoloComision())?"style=\"display:none\"":"style=\"display:block\"";
		
		html+= UtilsGetHtmlResponsivo.getHTMLElementoForm(false,"","", "Incluir en la solicitud de Aula", "", TagsHTML.inputCheckbox("enSolicitudAulaNCTipoRecurso", "", "SI", "", "", "", "", tipoRec.isSolicitudAulaNuevaClonada(),"", false,"Nueva o Clonada.") + 
				TagsHTML.inputCheckbox("enSolicitudAulaEstTipoRecurso", "", "SI", "", "", "", "", tipoRec.isSolicitudAulaEstandar(),"", false,"Estandar") , false, false, "");
		
		// Builds the three public-request options: "" (not included), Fijo and Opcional. The
		// option equal to getSolicitudAulaPublica() is marked selected, so that value must be
		// non-null because compareTo is called on it.
		String opcionesAulap = UtilsGenerarHtml.genererarHtmlOpcionSelect("", "No incluir", tipoRec.getSolicitudAulaPublica().compareTo("")==0);
		opcionesAulap+= UtilsGenerarHtml.genererarHtmlOpcionSelect("Fijo", "Fijo", tipoRec.getSolicitudAulaPublica().compareTo("Fijo")==0);
		opcionesAulap+= UtilsGenerarHtml.genererarHtmlOpcionSelect("Opcional", "Opcional", tipoRec.getSolicitudAulaPublica().compareTo("Opcional")==0);
		html+= UtilsGetHtmlResponsivo.getHTMLElementoForm(false,"","", "En Solicitud de Aula P&uacute;blica", "enSolicitudAulaPubTipoRecurso", TagsHTML.inputSelect("enSolicitudAulaPubTipoRecurso", "", "", "", "", "", true, "", false, opcionesAulap), false, false, "");
		
		html+= UtilsGetHtmlResponsivo.getHTMLElementoForm(false,"","", "Configuración a nivel Comisión", "soloComisionAulaTipoRecurso", 
				TagsHTML.inputCheckbox("soloComisionAulaTipoRecurso", "", "SI", "", "mostrarConfiguracionOrgs(this)", "", "", tipoRec.isSoloComision(),"", false,"Funcionalidad desarrollada solo para el nivel comisión."), false, false, "");
		
		html+= UtilsGetHtmlResponsivo.getHTMLElementoForm(false,"","", "Configuración a nivel Grupo", "", TagsHTML.inputCheckbox("enRecursosGrupoTipoRecurso", "", "SI", "", "", "", "", tipoRec.isRecursosGrupo(),"", false,"Incluir en la Configuración de los Recursos de Grupo.") + 
				TagsHTML.inputCheckbox("enPermisosGrupoTipoRecurso", "", "SI", "", "", "", "", tipoRec.isPermisosGrupo(),"", false,"Incluir en la Configuración de los Permisos de Grupo.") , false, false, "");
		
		html+= UtilsGetHtmlResponsivo.getHTMLElementoForm(false,"","", "Configuración a nivel Aula", "", TagsHTML.inputCheckbox("enRecursosAulaTipoRecurso", "", "SI", "", "", "", "", tipoRec.isRecursosAula(),"", false,"Incluir en la Configuración de los Recursos de Aula.") + 
				TagsHTML.inputCheckbox("enPermisosAulaTipoRecurso", "", "SI", "", "", "", "", tipoRec.isPermisosAula(),"", false,"Incluir en la Configuración de los Permisos de Aula.") , false, false, "");
		
		// The confOrgs div wraps the organisation and campus rows so they can be hidden together.
		html += "<div id=\"confOrgs\" "+habilitarSelecOrgs+">\n";
		html+= UtilsGetHtmlResponsivo.getHTMLElementoForm(false,"","", "Configuración a nivel Organización", "", TagsHTML.inputCheckbox("enRecursosOrgTipoRecurso", "", "SI", "", "", "", "", tipoRec.isRecursosOrganizacion(),"", false,"Incluir en la Configuración de los Recursos de Organización.") + 
				TagsHTML.inputCheckbox("enPermisosOrgTipoRecurso", "", "SI", "", "", "", "", tipoRec.isPermisosOrganizacion(),"", false,"Incluir en la Configuración de los Permisos de Organización.") , false, false, "");
		
		html+= UtilsGetHtmlResponsivo.getHTMLElementoForm(false,"","", "Configuración a nivel Campus", "", TagsHTML.inputCheckbox("enRecursosCampusTipoRecurso", "", "SI", "", "", "", "", tipoRec.isRecursosCampus(),"", false,"Incluir en la Configuración de los Recursos de Campus.") + 
				TagsHTML.inputCheckbox("enPermisosCampusTipoRecurso", "", "SI", "", "", "", "", tipoRec.isPermisosCampus(),"", false,"Incluir en la Configuración de los Permisos de Campus.") , false, false, "");
		html +="</div>\n";
		// The label joins the mode and a fixed text, so "Crear" gives "Crear tipo de recurso".
		html += "<br/><center><input type=\"button\"  class='" + ESTILOS_CSS.BOTON_FORMULARIO_ENVIAR + "' name=\"crearTipoRecurso\" id=\"crearTipoRecurso\" value=\""+agregarTipoRecurso+ " tipo de recurso\"	onClick=\"enviarCreacionTipoRecurso('"+pagina_ajax_select+"')\"  /></center>\n";
						
		html+= "       </form>\n";
		html+="</fieldset>";
		}
		
		
		html+= "</div>\n";
		
		}
		catch (Exception ee)
		{
			utils.Utils.generarExcepcion(ee,getClass().getSimpleName()+".java","getHTMLAgregarTipoRecurso");
		}
		return html;
	}
	
	/**
	 * Renders the type table inside the divTablaTipoRecurso wrapper. Each row shows the order, a
	 * name link that opens the type form in modify mode, the flag columns, up and down arrows, and
	 * either a delete icon or a link to the category visibility editor. The wrapper and fieldset
	 * are always written.
	 */
	public String getHTMLTablaTiposRecursos()
	throws Exception
	{
		String html = "";
		try{
			
			String pagina_ajax = pagina.getPathPaginas() + "ajax_metodo_generico.jsp?"+"ajaxInvocadoPor"+"=SecretariaCampus&"+
			"ajaxSubseccion"+"=GestionarRecursos&"+
			"ajaxAccion"+"=actualizarTipoRecurso";
			
			html += "<div id=\"divTablaTipoRecurso\">";
			
			html +="<fieldset>";			
			
			Vector tiposRecurso = ctrlRecurso.obtenerTiposRecurso();
			// With no types, only an empty fieldset is written, with no legend, table or info
			// note.
			if(tiposRecurso.size()>0){
				html+=jQueryUIPluginsTablas.getHTMLScriptTablaSinPaginadoYFuncionalidad("tablaTipoRecurso", true, 0, true, pagina.getPathRaiz());
				
				html+="       <legend>Tipos de Recursos</legend>\n";
				html += "<div style=\"max-width:100%;overflow:auto;\"  id='sample2' >";
				html+= "<table id=\"tablaTipoRecurso\"  class='" + ESTILOS_CSS.TABLA_NO_RESPONSIVA + "' cellspacing='0' width='100%' >\n";
					html+="   <thead>\n"; 
						html+="     <tr><th>"+"N\u00b0 Ord."+"</th><th>Tipo de recurso</th>" +
								"<th>En Solicitud de Aula Nueva/Clonada</th>" +
								"<th>En Solicitud de Aula Estandar</th>" +
								"<th>En Solicitud de Aula P&uacute;blica</th>"+
								"<th>En Recursos Grupo</th><th>En Recursos Aula</th>" +
								"<th>En Recursos Org.</th>" +
								"<th>En Recursos Campus</th>" +
								"<th>En Permisos Grupo</th>" +
								"<th>En Permisos Aula</th>" +
								"<th>En Permisos Org.</th>" +
								"<th>En Permisos Campus</th>" +
								"<th>Ordenar</th>" +
								"<th width=\"10%\"><center><img src=\""+pagina.getPathRaiz()+"imagenes/iconos/ico_acciones.gif\" title=\"Acciones\" alt=\"Acciones\" border=\"0\" height=\"18\" width=\"18\"  /></center></th></tr>\n";
					html+="</thead>\n";
					html+="<tbody>\n";
					
				// Collects one hidden input per type, named by the type id and holding its name.
				// These are appended after the table.
				String htmlTRec = "";
				
				// Base URL for deleting a type. The AccionTabla value is ELIMINAR followed by
				// "_Tipo_Recurso", and the type id is appended per row.
				final String linkEliminarTipoRec = pagina.getPathPaginas() + "ajax_metodo_generico.jsp?"+"ajaxInvocadoPor"+"=SecretariaCampus&"+
				"ajaxSubseccion"+"=GestionarRecursos&"+
				"ajaxAccion"+"=actualizarTablaTipoRecurso&"+
				"AccionTabla"+"="+ACCIONES_A_REALIZAR.ELIMINAR+"_Tipo_Recurso";
				
				String pagina_ajax_agregar = pagina.getPathPaginas() + "ajax_metodo_generico.jsp?"+"ajaxInvocadoPor"+"=SecretariaCampus&"+
				"ajaxSubseccion"+"=GestionarRecursos&"+
				"ajaxAccion"+"=agregarTipoRecurso"+
					"&accionTipoRecurso="+"Modificar";
				
				for(int k = 0;k<tiposRecurso.size();k++){	
					TipoRecurso tRec = (TipoRecurso) tiposRecurso.elementAt(k);
					// Types marked soloComision get "(*)" after their name. The info message
					// written after the table explains that mark.
					String enCom = (tRec.isSoloComision())?"(*)":"";
					htmlTRec+= TagsHTML.inputHidden(tRec.getId().toString(), "", tRec.getNombre());
					
					html += "<tr  class=\"" + ESTILOS_CSS.FILA_TABLA_DEFECTO + "\" ><td>"+tRec.getOrden()+"</td>";
					// The name link calls submitCrearTipoRecurso with accionTipoRecurso=Modificar
					// and the type's idTipoRecurso. Those are the two values
					// getHTMLAgregarTipoRecurso needs to show a pre-filled form.
					html+="<td><a href=\"javascript:submitCrearTipoRecurso('"+pagina_ajax_agregar + "&" + "idTipoRecurso" + "=" + tRec.getId() + "')\" >"+escaparHtml(tRec.getNombre())+" "+enCom+"</td>";
					
					html+="<td>";html+=(tRec.isSolicitudAulaNuevaClonada())?"SI":"";html+="</td>\n";
					html+="<td>";html+=(tRec.isSolicitudAulaEstandar())?"SI":"";html+="</td>\n";
					// This column shows the stored text (Fijo, Opcional or empty) instead of SI.
					html+="<td>";html+=escaparHtml(tRec.getSolicitudAulaPublica());html+="</td>\n";
					html+="<td>";html+=(tRec.isRecursosGrupo())?"SI":"";html+="</td>\n";
					html+="<td>";html+=(tRec.isRecursosAula())?"SI":"";html+="</td>\n";
					html+="<td>";html+=(tRec.isRecursosOrganizacion())?"SI":"";html+="</td>\n";
					html+="<td>";html+=(tRec.isRecursosCampus())?"SI":"";html+="</td>\n";
					html+="<td>";html+=(tRec.isPermisosGrupo())?"SI":"";html+="</td>\n";
					html+="<td>";html+=(tRec.isPermisosAula())?"SI":"";html+="</td>\n";
					html+="<td>";html+=(tRec.isPermisosOrganizacion())?"SI":"";html+="</td>\n";
					html+="<td>";html+=(tRec.isPermisosCampus())?"SI":"";html+="</td>\n";
		
					
					// Ordering URL for the current row. The down arrow sends ordenar=Incrementar
					// and the up arrow sends ordenar=Decrementar, both read back by
					// procesarReordenarTipoRecurso.
					final String jspOrden = pagina.getPathPaginas() + "ajax_metodo_generico.jsp?"+"ajaxInvocadoPor"+"=SecretariaCampus&"+
					"ajaxSubseccion"+"=GestionarRecursos&"+
					"ajaxAccion"+"=actualizarTablaTipoRecurso&"+
					"AccionTabla"+"=ordenar";
					
					final String jspDecrPreg = jspOrden+ "&"+"idTipoRecurso"+"="+tRec.getId()+ "&"+"ordenar"+"="+"Decrementar";
					final String jspIncrPreg = jspOrden+ "&"+"idTipoRecurso"+"="+tRec.getId()+ "&"+"ordenar"+"="+"Incrementar";
					
					String eventoAJAXDecr = "actualizarTablaTipoRecurso('"+jspDecrPreg+"')";
					String eventoAJAXIncr = "actualizarTablaTipoRecurso('"+jspIncrPreg+"')";
					
					String orden = "";
					// Every row except the last gets a down arrow, and every row except the first
					// gets an up arrow. A missing arrow is replaced by spaces to keep the cell
					// aligned. With three types: row 0 gets down plus spaces, row 1 gets both
					// arrows, and row 2 gets spaces plus up.
					if(k<tiposRecurso.size()-1)
						orden+=TagsHTML.icon(ICONO_FA.ESPACIO+ICONO_FA.ORDENAR_ABAJO, 1, eventoAJAXIncr, "Incrementa el orden", "");
					else{
						orden +="    &nbsp;&nbsp;&nbsp;&nbsp;\n";
					}
					
				if(k>0)
					orden+=TagsHTML.icon(ICONO_FA.ESPACIO+ICONO_FA.ORDENAR_ARRIBA, 1, eventoAJAXDecr, "Decrementa el orden", "");
				else{
					orden +="    &nbsp;&nbsp;&nbsp;&nbsp;\n";
				}
					
					html+="    <td width=\"10%\" >"+orden+"</td>\n";
					
					// The number of resources using this type decides the last cell. Zero shows
					// the delete icon. Any other count shows a link such as "3 rec." that opens
					// the visibility editor, so this table offers deletion only for unused types.
					int recConTipoRec = ctrlRecurso.recursosAsociadosTipoRecurso(tRec.getId());
					

					if(recConTipoRec == 0){
						// The delete call receives both the delete URL with the type id and
						// pagina_ajax.
						String hrefEl = linkEliminarTipoRec + "&"+"idTipoRecurso"+"="+tRec.getId();
						html += "<td>"+
							TagsHTML.icon(ICONO_FA.ESPACIO+ICONO_FA.ELIMINAR, 1, "eliminarTipoRecurso('"+hrefEl+"','"+pagina_ajax+"')", "Eliminar Tipo Recurso", "")+"</td>";
					}
					else{
						/** Categoria Usuario **/
						final String jspConfVisualizacionCatUsr = pagina.getPathPaginas() + "ajax_metodo_generico.jsp?"+"ajaxInvocadoPor"+"=SecretariaCampus&"+
						"ajaxSubseccion"+"=GestionarRecursos&"+
						"ajaxAccion"+"="+"visualizacionRecursoCategoriaUsr"+"&"+"accionRecursoCatUsr"+"="+"Editar"+"&"+"idTipoRecurso"+"="+tRec.getId();
						// The link text is the count followed by "rec."; clicking it passes a URL
						// with accionRecursoCatUsr=Editar to editarVisualizacionTipoRecurso.
						html+="<td><a onclick=\"editarVisualizacionTipoRecurso('"+jspConfVisualizacionCatUsr+"')\"  style=\"cursor:pointer;\" >"+recConTipoRec+ " rec.</a></td>\n";
					}
						
				html+="</tr>\n";
				
				}
				html+="</tbody>\n";
				html+="</table><br/></div>\n";
				// This note explains the "(*)" mark added to comisión-only type names.
				html +=UtilsGetHtmlResponsivo.getHTMLAlertaMensajeInfo("", "(*) "+"Representa funcionalidades que solo se habilitarán a nivel Comisión.");
				html += htmlTRec;
				}
				
				html+="</fieldset>";
				
			html+="</div>";	
		}
		catch (Exception ee)
		{
			utils.Utils.generarExcepcion(ee,getClass().getSimpleName()+".java","getHTMLTablaTiposRecursos");
		}
		return html;
	}
	
	/**
	 * Builds the tipoRecurso select inside the actualizarTiposRec span. The placeholder option has
	 * value "0" and is selected when idTipoRecurso is null. Otherwise the type whose id equals it
	 * is selected. For example, 5 selects option "5". An id that matches no type leaves no option
	 * marked.
	 */
	public String actualizarHTMLTiposRecurso(Long idTipoRecurso)
	throws Exception
	{
		String html = "";
		try{
			html += "<span id=\"actualizarTiposRec\">";
			String opciones = "";
			
			Vector tiposRecurso = ctrlRecurso.obtenerTiposRecurso();
			opciones += UtilsGenerarHtml.genererarHtmlOpcionSelect("0", " -- Seleccione tipo de recurso -- ",(idTipoRecurso==null))+"\n";
			for(int i = 0; i<tiposRecurso.size();i++){
				TipoRecurso tRec = (TipoRecurso) tiposRecurso.elementAt(i);
				// Long.equals compares by value. The null check comes first because the
				// placeholder case passes null.
				opciones += UtilsGenerarHtml.genererarHtmlOpcionSelect(tRec.getId().toString(), tRec.getNombre(),(idTipoRecurso!=null && tRec.getId().equals(idTipoRecurso)))+"\n";
			}
			html += TagsHTML.inputSelect("tipoRecurso", "", "", "", "", "", true, "", false,opciones);
			
			html += "</span>\n";
				
		}
		catch (Exception ee)
		{
			utils.Utils.generarExcepcion(ee,getClass().getSimpleName()+".java","actualizarHTMLTiposRecurso");
		}
		return html;
	}
	
	/**
	 * Reads idRecurso from the request, loads that Recurso and deletes it through persistencia. A
	 * missing or non-numeric parameter throws NumberFormatException, which the catch block
	 * handles.
	 */
	public void eliminarRecurso(String accion)
	throws Exception
	{
		try{	
			Long idRec = new Long(pagina.getParameter("idRecurso"));
				Recurso rec = (Recurso) persistencia.getObjectoPorId("persistencia.dominio.Recurso", idRec);
				persistencia.deletePersistente(rec);		
		}
		catch (Exception ee)
		{
			utils.Utils.generarExcepcion(ee,getClass().getSimpleName()+".java","eliminarRecurso");
		}
	}
	
	/**
	 * Reads idTipoRecurso, loads and deletes that TipoRecurso, and then asks ControlRecurso to
	 * reorder all types. Only unused types get a delete icon in getHTMLTablaTiposRecursos.
	 */
	public void eliminarTipoRecurso(String accion)
	throws Exception
	{
		try{	
			Long idTipoRec = new Long(pagina.getParameter("idTipoRecurso"));
				TipoRecurso tipoRec = (TipoRecurso) persistencia.getObjectoPorId("persistencia.dominio.TipoRecurso", idTipoRec);
				persistencia.deletePersistente(tipoRec);	
				ctrlRecurso.reordenarTodosTipoRecurso();
		}
		catch (Exception ee)
		{
			utils.Utils.generarExcepcion(ee,getClass().getSimpleName()+".java","eliminarTipoRecurso");
		}
	}
	
	/**
	 * Collects the resource form fields, whose names are set in getHTMLTablaRecursos, and passes
	 * them to ctrlRecurso.agregarRecurso. It returns that call's Long. idRecurso is null in add
	 * mode, and tipoRecurso is "0" when the placeholder option is left selected. It returns null
	 * after reporting an exception.
	 */
	public Long guardarRecurso(String accion)
	throws Exception
	{
		try{	
			String idRecurso = pagina.getParameter("idRecurso");
			String nombre = pagina.getParameter("nombreRecurso");
			String nombreMostrar = pagina.getParameter("nombreMostrarRecurso");
			String desc = pagina.getParameter("descripcionRecurso");
			String idTipoRecurso = pagina.getParameter("tipoRecurso");
			String habCampus = pagina.getParameter("habilitarCampus");
			String habCarrera = pagina.getParameter("habilitarCarrera");
			String habAula = pagina.getParameter("habilitarAula");
			String habComision = pagina.getParameter("habilitarComision");
			String habGrupo = pagina.getParameter("habilitarGrupo");
			String recEditable = pagina.getParameter("recursoEditable");
			
			// A flag is true only when the parameter equals "SI". For example, a missing parameter
			// (unchecked box) gives false, and "SI" gives true.
			boolean habilitarCampus = (habCampus != null && habCampus.compareTo("SI")==0)?true:false;
			boolean habilitarCarrera = (habCarrera != null && habCarrera.compareTo("SI")==0)?true:false;
			boolean habilitarAula = (habAula != null && habAula.compareTo("SI")==0)?true:false;
			boolean habilitarComision = (habComision != null && habComision.compareTo("SI")==0)?true:false;
			boolean habilitarGrupo = (habGrupo != null && habGrupo.compareTo("SI")==0)?true:false;
			
			boolean recursoEditable = (recEditable != null && recEditable.compareTo("SI")==0)?true:false;
			return ctrlRecurso.agregarRecurso(idRecurso, nombre, nombreMostrar, desc, idTipoRecurso, 
					habilitarCampus, habilitarCarrera, habilitarAula, habilitarComision,
					habilitarGrupo, recursoEditable);
		}
		catch (Exception ee)
		{
			utils.Utils.generarExcepcion(ee,getClass().getSimpleName()+".java","guardarRecurso");
		}
		return null;
	}
	
	/**
	 * Saves a type from the type form. An absent or empty idTipoRecurso leaves idTipoRec null, and
	 * the controller receives that null. A missing or empty name returns null without calling the
	 * controller. The public-request setting is passed on as its raw text ("", Fijo or Opcional).
	 * The result is the controller's Long, or null after an exception.
	 */
	public Long crearNuevoTipoRecurso()
	throws Exception
	{
		try{	
			String idTipoRecurso = pagina.getParameter("idTipoRecurso");
			Long idTipoRec = null;
			if(idTipoRecurso != null && idTipoRecurso.compareTo("")!= 0){
				idTipoRec = new Long(idTipoRecurso);
			}
						
			String nombreTipoRecurso = pagina.getParameter("nombreTipoRecurso");
			String descripcionTipoRecurso = pagina.getParameter("descripcionTipoRecurso");
			
			String solicitudAulaNCTipoRecurso = pagina.getParameter("enSolicitudAulaNCTipoRecurso");
			String solicitudAulaEstTipoRecurso = pagina.getParameter("enSolicitudAulaEstTipoRecurso");
			String solicitudAulaPubTipoRecurso = pagina.getParameter("enSolicitudAulaPubTipoRecurso");
			
			String confRecursosGrupoTipoRecurso = pagina.getParameter("enRecursosGrupoTipoRecurso");
			String confRecursosAulaTipoRecurso = pagina.getParameter("enRecursosAulaTipoRecurso");
			String confRecursosOrgTipoRecurso = pagina.getParameter("enRecursosOrgTipoRecurso");
			String confRecursosCamTipoRecurso = pagina.getParameter("enRecursosCampusTipoRecurso");
			
			String confPermisosGrupoTipoRecurso = pagina.getParameter("enPermisosGrupoTipoRecurso");
			String confPermisosAulaTipoRecurso = pagina.getParameter("enPermisosAulaTipoRecurso");
			String confPermisosOrgTipoRecurso = pagina.getParameter("enPermisosOrgTipoRecurso");
			String confPermisosCamTipoRecurso = pagina.getParameter("enPermisosCampusTipoRecurso");
			
			String soloCom = pagina.getParameter("soloComisionAulaTipoRecurso");
			
			
			boolean enSolicitudNC = (solicitudAulaNCTipoRecurso != null && solicitudAulaNCTipoRecurso.compareTo("SI")==0)?true:false;
			boolean enSolicitudEst = (solicitudAulaEstTipoRecurso != null && solicitudAulaEstTipoRecurso.compareTo("SI")==0)?true:false;
			
			boolean enRecursosG = (confRecursosGrupoTipoRecurso != null && confRecursosGrupoTipoRecurso.compareTo("SI")==0)?true:false;
			boolean enRecursosA = (confRecursosAulaTipoRecurso != null && confRecursosAulaTipoRecurso.compareTo("SI")==0)?true:false;
			boolean enRecursosO = (confRecursosOrgTipoRecurso != null && confRecursosOrgTipoRecurso.compareTo("SI")==0)?true:false;
			boolean enRecursosC = (confRecursosCamTipoRecurso != null && confRecursosCamTipoRecurso.compareTo("SI")==0)?true:false;
			
			
			boolean enPermisosG = (confPermisosGrupoTipoRecurso != null && confPermisosGrupoTipoRecurso.compareTo("SI")==0)?true:false;
			boolean enPermisosA = (confPermisosAulaTipoRecurso != null && confPermisosAulaTipoRecurso.compareTo("SI")==0)?true:false;
			boolean enPermisosO = (confPermisosOrgTipoRecurso != null && confPermisosOrgTipoRecurso.compareTo("SI")==0)?true:false;
			boolean enPermisosC = (confPermisosCamTipoRecurso != null && confPermisosCamTipoRecurso.compareTo("SI")==0)?true:false;
			
			boolean soloComision = (soloCom != null && soloCom.compareTo("SI")==0)?true:false;
			
			// All parameters are read before this check. An empty name stops here and returns
			// null.
			if(nombreTipoRecurso == null || nombreTipoRecurso.compareTo("")==0)
				return null;
			
			return ctrlRecurso.agregarTipoRecurso(idTipoRec, nombreTipoRecurso, descripcionTipoRecurso, enRecursosG, 
					enRecursosA, enRecursosO, enRecursosC, enPermisosG, enPermisosA, enPermisosO, enPermisosC,
					soloComision, enSolicitudNC, enSolicitudEst, solicitudAulaPubTipoRecurso);
		}
		catch (Exception ee)
		{
			utils.Utils.generarExcepcion(ee,getClass().getSimpleName()+".java","crearNuevoTipoRecurso");
		}
		return null;
	}
	
	/**
	 * Applies one step of reordering from the arrow links: ordenar is "Incrementar" or
	 * "Decrementar", and idTipoRecurso names the type to move.
	 */
	public void procesarReordenarTipoRecurso()
	throws Exception
	{
		try{	
			String ordenar = pagina.getParameter("ordenar");
			String idTipoRec = pagina.getParameter("idTipoRecurso");
			ctrlRecurso.reordenarTipoRecurso(new Long(idTipoRec), ordenar);
			
		}
		catch (Exception ee)
		{
			utils.Utils.generarExcepcion(ee,getClass().getSimpleName()+".java","procesarReordenarTipoRecurso");
		}
	}
	
	/**
	 * Builds a checkbox matrix with one row per resource of the requested type and one column per
	 * user category, with categories sorted by orden and then titulo. Each checkbox is named
	 * resourceId_categoryId. For example, resource 12 and category 3 give "12_3", which
	 * procesarEditarVisualizacionTipoRecurso reads back.
	 */
	public String editarVisualizacionTipoRecurso()
	throws Exception
	{
		String html = "";
		try{	
			String idTipoRec = pagina.getParameter("idTipoRecurso");
			// el id se convierte a numero para no armar el filtro con texto arbitrario
			Vector recursos = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Recurso", "orden", "tipoRecurso"+".id=="+(idTipoRec == null ? null : new Long(idTipoRec)));
			Vector catsUsrs = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.CategoriaUsuario", "orden"+","+"titulo","");
			// Loads the type only to show its name in the info box above the table.
			TipoRecurso tipoRec = (TipoRecurso)persistencia.getObjectoPorId("persistencia.dominio.TipoRecurso", new Long(idTipoRec));
			
			html+=jQueryUIPluginsTablas.getHTMLScriptTablaSinPaginadoYFuncionalidad("tablaRecsCatsUsrs", true, 0, true, pagina.getPathRaiz());
			
			html+="<br/><fieldset>";
			html+="       <legend>Visualización de los Recursos por las Categorías de Usuarios</legend>\n";
			
			html+= UtilsGetHtmlResponsivo.getHTMLAlertaMensajeInfo("Tipo de Recurso:", tipoRec.getNombre());
		
			html+=  "       <form action=\""+pagina.getVistaContenido().getPathNombrePagina() +"\" method=\"post\" enctype=\"multipart/form-data\" name=\"formEditarVisualizacionTipoRecurso\" id=\"formEditarVisualizacionTipoRecurso\">\n";
			html+="<table id=\"tablaRecsCatsUsrs\"  class='" + ESTILOS_CSS.TABLAS + "' cellspacing='0' width='100%' >\n";
			html+="   <thead>\n"; 
			html+="     <tr><th >Recurso</th>";
			for(int k = 0;k<catsUsrs.size();k++){
				CategoriaUsuario catUsr = (CategoriaUsuario)catsUsrs.elementAt(k);	
				html+="<th>"+escaparHtml(catUsr.getTitulo())+"</th>";
			}
			html+="</tr>\n";
			
				html+="</thead>\n";
					html+="<tbody>\n";
			for(int r = 0; r<recursos.size();r++){
				Recurso rec = (Recurso)recursos.elementAt(r);
								
				html += "<tr  class=\"" + ESTILOS_CSS.FILA_TABLA_DEFECTO + "\" ><td>"+escaparHtml(rec.getNombreMostrar())+"</td>";
						
				for(int k = 0;k<catsUsrs.size();k++){
					CategoriaUsuario catUsr = (CategoriaUsuario)catsUsrs.elementAt(k);	
					
					RecursoCategoriaUsuario recCatUsr = ctrlRecurso.obtenerRecursoCategoriaUsuario(rec, catUsr);
					// A resource and category pair with no stored RecursoCategoriaUsuario is shown
					// checked. A stored record uses its own habilitado value.
					boolean marcado = true;
					if(recCatUsr != null)
						marcado = recCatUsr.getHabilitado();
									
					String title = "Marcar para visualizar "+rec.getNombreMostrar()+" por "+catUsr.getTitulo();
					html+="<td>"+TagsHTML.inputCheckbox(rec.getId()+"_"+catUsr.getId(), "", "SI", "", "", "", 
							title, marcado, "", false, "")+"</td>";
				}
				html+="</tr>\n";
			}
			
				html+="</tbody>\n";
				html+="</table><br/>\n";		
			
			// Save URL with accionRecursoCatUsr=Guardar and the same type id, passed to
			// enviarEdicionVisualizacionTipoRecurso.
			String pagina_ajax = pagina.getPathPaginas() + "ajax_metodo_generico.jsp?"+"ajaxInvocadoPor"+"=SecretariaCampus&"+
			"ajaxSubseccion"+"=GestionarRecursos&"+
			"ajaxAccion"+"="+"visualizacionRecursoCategoriaUsr"+"&"+"accionRecursoCatUsr"+"="+"Guardar"+"&"+"idTipoRecurso"+"="+idTipoRec;
			
			html += "<br/><center><input class='" + ESTILOS_CSS.BOTON_FORMULARIO_ENVIAR + "' type=\"button\" align=\"center\" name=\"editarVisualizacionTipoRec\" id=\"editarVisualizacionTipoRec\" value=\"Editar visualización tipo de recurso\"	onClick=\"enviarEdicionVisualizacionTipoRecurso('"+pagina_ajax+"')\"  /></center>\n";						

			html+= "</form>\n";	
			html+="</fieldset>";
			
		}
		catch (Exception ee)
		{
			utils.Utils.generarExcepcion(ee,getClass().getSimpleName()+".java","editarVisualizacionTipoRecurso");
		}
		return html;
	}

	/**
	 * Re-queries the same resources and categories as editarVisualizacionTipoRecurso, using the
	 * same filter and sort, so the resourceId_categoryId names match the checkboxes that were
	 * drawn. It then stores a flag for every pair through agregarModificarRecursoCategoriaUsuario.
	 * A pair whose box is unchecked is absent from the request and is saved as false.
	 */
	public String procesarEditarVisualizacionTipoRecurso()
	throws Exception
	{
		String html = TEXTOS.ACTUALIZACION_DE_DATOS_EXITOSA;
		try{	
			String idTipoRec = pagina.getParameter("idTipoRecurso");
			// el id se convierte a numero para no armar el filtro con texto arbitrario
			Vector recursos = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Recurso", "orden", "tipoRecurso"+".id=="+(idTipoRec == null ? null : new Long(idTipoRec)));
			Vector catsUsrs = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.CategoriaUsuario", "orden"+","+"titulo","");
	
			for(int r = 0; r<recursos.size();r++){
				Recurso rec = (Recurso)recursos.elementAt(r);
				for(int k = 0;k<catsUsrs.size();k++){
					CategoriaUsuario catUsr = (CategoriaUsuario)catsUsrs.elementAt(k);
					// Looks up the checkbox for this pair. For example, resource 12 and category 3
					// give parameter "12_3", and only the value "SI" counts as checked.
					String marca = pagina.getParameter(rec.getId()+"_"+catUsr.getId());
					boolean marcado = false;
					if(marca != null && marca.compareTo("SI")==0){
						marcado = true;
					}
					ctrlRecurso.agregarModificarRecursoCategoriaUsuario(rec,catUsr,marcado);
				}
			}
			
		}
		catch (Exception ee)
		{
			utils.Utils.generarExcepcion(ee,getClass().getSimpleName()+".java","procesarEditarVisualizacionTipoRecurso");
		}
		return html;
	}
	
	/**
	 * Replaces the five HTML-significant characters with entities so text can go inside element
	 * content or quoted attributes. A null input returns null, which string concatenation writes
	 * out as "null". For example, a<b becomes a&lt;b.
	 */
	private static String escaparHtml(String texto)
	{
		if(texto == null)
			return null;
		// The capacity starts at the input length, and the builder grows when entities make the
		// output longer.
		StringBuilder sb = new StringBuilder(texto.length());
		for(int i = 0; i < texto.length(); i++){
			char c = texto.charAt(i);
			switch(c){
				case '&': sb.append("&amp;"); break;
				case '<': sb.append("&lt;"); break;
				case '>': sb.append("&gt;"); break;
				case '"': sb.append("&quot;"); break;
				// The single quote is escaped too, because attributes in this class are quoted
				// with both ' and ".
				case '\'': sb.append("&#39;"); break;
				default: sb.append(c);
			}
		}
		return sb.toString();
	}
	
}
