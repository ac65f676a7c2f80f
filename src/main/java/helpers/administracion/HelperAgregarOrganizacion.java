/*
 * Builds the administration pages for organizations and organization types, and passes their form
 * submissions to ControlAdministracion. generarHTMLListadoOrganizaciones is the main entry point.
 * It renders the organizations table, then appends the add/edit form, the type-form container and
 * the table of types. Every AJAX URL built here targets ajax_metodo_generico.jsp under the
 * GestionarOrganizaciones subsection, and its ajaxAccion value selects what happens: rebuilding
 * the type select, the type form or the type table, or saving, deleting or reordering a type. The
 * parameter names written into the forms must match those that the submit methods read back. Each
 * rendering method hands any exception to Utils.generarExcepcion.
 */
package helpers.administracion;

import cliente.pagina.Pagina;

import comun.constantes.ACCIONES_A_REALIZAR;
import comun.constantes.ESTILOS_CSS;
import comun.constantes.ICONO_FA;
import comun.constantes.PARAMETROS_PAGINAS;
import comun.constantes.TIPO_AULAS;
import comun.constantes.TIPO_DE_FORMULARIO;

import helpers.Helper;

import java.util.Date;
import java.util.Vector;

import persistencia.dominio.Organizacion;
import persistencia.dominio.PlantillaPermiso;
import persistencia.dominio.TipoAula;
import persistencia.dominio.TipoOrganizacion;

import server.administracion.ControlAdministracion;
import server.secretaria.aula.ControlPlantillaPermiso;

import utils.TagsHTML;
import utils.Utils;
import utils.UtilsGenerarHtml;
import utils.UtilsGetHtmlResponsivo;
import utils.js.jQueryUIPluginsTablas;

public class HelperAgregarOrganizacion  extends Helper {
	
	/**
	 * Built in the constructor from the inherited persistencia, and used for every organization
	 * and type query that is not made directly on persistencia.
	 */
	ControlAdministracion controlAdministracion = null;
	
	public HelperAgregarOrganizacion(Pagina pagina) {
		super(pagina);
		// persistencia is inherited from Helper and read only after super(pagina) has run.
		controlAdministracion = new ControlAdministracion(persistencia);
	}
	
	/**
	 * Reads the fields that generarHTMLAgregarOrganizacion writes: the nombreAula text, the
	 * tipoOrganizacion select, the PlantillaPermiso select and the classroom-template select, plus
	 * the current person's id. It returns whatever string the controller produces.
	 */
	public String agregarOrganizacion() throws Exception {
		return controlAdministracion.agregarOrganizacion(
				pagina.getParameter("nombreAula"), 
				pagina.getParameter("tipoOrganizacion"), 
				pagina.getParameter("PlantillaPermiso"), 
				pagina.getParameter(PARAMETROS_PAGINAS.PLANTILLA_PERMISO_AULAS),
				pagina.getIdPersona());
	}
	
	protected String getHTMLReferenciasParametros(){
		// Adds the current time in milliseconds as REFRESH, so each generated URL differs from the
		// one built before it.
		return ("REFRESH=")+new Long(new Date().getTime());
	}

	/**
	 * Renders the organizations table with one row per organization, then appends the edit form
	 * for idOrganizacion (an empty value gives the add form), an empty type-form container and the
	 * types table.
	 */
	public String generarHTMLListadoOrganizaciones(String idOrganizacion) throws Exception {
		String html = "";
		try {
			html +=TagsHTML.botonSubmenu("","","",ICONO_FA.AGREGAR,"Nueva organizaci&oacute;n","window.location = '#AltaOrg';",false,"Nueva organizaci&oacute;n");
			html += "<br/><br/>";
			// Ends with idOrganizacion= so that a row's id can be appended for deletion.
			String linkEliminar = pagina.getVistaContenido().getPathNombrePagina()+
											"&"+"Accion"+"="+ACCIONES_A_REALIZAR.ELIMINAR +
											"&"+"idOrganizacion"+"=";
			String columnas[] = { "Tipo Organización","Organización","Plantilla Permisos Organización","Plantilla Permisos de Aulas","Aulas"};
			// The verification arguments tie deleting a row to its Aulas column reading 'No
			// posee', and supply the message suffix for rows that have linked classrooms.
			html += jQueryUIPluginsTablas.getHTMLScriptTabla("tablaOrganizaciones"
					,true,false,true,columnas,1,""
					,true,true,true
					,pagina.getPathRaiz()
					,false,false,false,false,false
					,false,false,""
					,true,jQueryUIPluginsTablas.accionJSEliminarDeUnoConVerificacion("Aulas","=='No posee'",linkEliminar,"",""," porque posee aulas vinculadas"),false,"");
			
			// The first column, idObj, holds the organization id. It is not among the column names
			// passed to the table script above.
			html += "<table  id=\"tablaOrganizaciones\"  class='"+ESTILOS_CSS.TABLAS +"' cellspacing='0' width='100%' >\n";
			html += "   <thead>\n";
			html += "     <tr><th>idObj</th>" +
					"<th>Tipo Organización</th>" +
					"<th>Organización</th>" +
					"<th>Plantilla Permisos Organización</th>" +
					"<th>Plantilla Permisos de Aulas</th>" +
						"<th  width=\"10%\">"+
					"Aulas</th></tr>\n";
			html += "  </thead>\n";
			html += "  <tbody>\n";
			// Edit links reload this page with idOrganizacion and jump to the AltaOrg anchor,
			// which generarHTMLAgregarOrganizacion writes.
			String linkEdicion = pagina.getVistaContenido().getPathNombrePagina();
			Vector organizaciones = controlAdministracion.obtenerOrganizaciones();
			for (int i=0;i<organizaciones.size();i++) {
				Organizacion org = (Organizacion)organizaciones.elementAt(i);
				// The organization named CAMPUS gets its own row, labelled Campus and Area
				// Central. For any other organization the type column shows the classroom type
				// name, replaced by the organization type name only when the classroom type is
				// FACULTAD and an organization type is set.
				if(org.getNombre().compareTo(TIPO_AULAS.CAMPUS) != 0){
					String tipoOrg = org.getTipoAula().getNombre();
					if(org.getTipoAula().getNombre().compareTo(TIPO_AULAS.FACULTAD) == 0 && org.getTipoOrganizacion() != null)
						tipoOrg = org.getTipoOrganizacion().getNombre();
					html += "<tr class=\""+ESTILOS_CSS.FILA_TABLA_DEFECTO+"\">" +
						"<td>"+org.getId()+"</td>";
					html += "<td>"+escaparHtml(tipoOrg)+"</td>"+
							"<td><a href=\""+linkEdicion+"&"+"idOrganizacion"+"="+org.getId()+"#AltaOrg\">"+escaparHtml(org.getNombre())+"</a></td>";
					// A missing template shows as "Sin plantilla". Names that come from the
					// database are escaped before they are inserted.
					String plantillaOrg = "Sin plantilla";
					if(org.getPlantillaPermiso() != null){
						plantillaOrg = escaparHtml(org.getPlantillaPermiso().getNombre());
					}
					html += "<td>"+plantillaOrg+"</td>\n";
					String plantilla = "Sin plantilla";
					if(org.getPlantillaPermisosAulas() != null){
						plantilla = escaparHtml(org.getPlantillaPermisosAulas().getNombre());
					}
					html += "<td>"+plantilla+"</td>";
					// Example: 1 active and 3 history classrooms give "1 Aula Activa<br/>3 Aulas
					// Historial", while 0 active and 2 history give "2 Aulas Historial" with no
					// break. Only when both counts are zero is the count of other classrooms
					// consulted. It yields "Otras Aulas", or "No posee", the exact text the delete
					// check compares against.
					int cantAulaActOrg = controlAdministracion.cantidadDeAulasActivasPorOrganizacion(org.getId());
					int cantAulaHistOrg = controlAdministracion.cantidadDeAulasHistorialPorOrganizacion(org.getId());
					if((cantAulaActOrg+cantAulaHistOrg) > 0){
						String aulaAct = "";
						String aulaHist = "";
						if(cantAulaActOrg == 1)
							aulaAct = "1 Aula Activa";
						if(cantAulaActOrg > 1)
							aulaAct = cantAulaActOrg+" Aulas Activas";
						if(cantAulaHistOrg == 1)
							aulaHist = "1 Aula Historial";
						if(cantAulaHistOrg > 1)
							aulaHist = cantAulaHistOrg+" Aulas Historial";
						if(aulaAct.length() > 0 && aulaHist.length() > 0)
							aulaHist = "<br/>"+aulaHist;
						html += "<td style=\"text-align:right\">"+aulaAct+aulaHist+"</td>\n";
					}else{
						int cantOtrasAulas = controlAdministracion.cantidadDeOtrasAulasPorOrganizacion(org.getId());
						if(cantOtrasAulas > 0)
							html += "<td style=\"text-align:right\">Otras Aulas"+"</td>\n";
						else 
							html += "<td>No posee</td>";
					}
				}else{
					// This Campus branch repeats the template and classroom cells of the branch
					// above, so any column change must be made in both.
					html += "<tr class=\""+ESTILOS_CSS.FILA_TABLA_DEFECTO+"\">" +
				"<td>"+org.getId()+"</td>"+
				"<td>Campus</td>";
					html += "<td><a href=\""+linkEdicion+"&"+"idOrganizacion"+"="+org.getId()+"#AltaOrg\">Area Central</a></td>";
					String plantillaOrg = "Sin plantilla";
					if(org.getPlantillaPermiso() != null){
						plantillaOrg = escaparHtml(org.getPlantillaPermiso().getNombre());
					}
					html += "<td>"+plantillaOrg+"</td>\n";
					String plantilla = "Sin plantilla";
					if(org.getPlantillaPermisosAulas() != null){
						plantilla = escaparHtml(org.getPlantillaPermisosAulas().getNombre());
					}
					html += "<td>"+plantilla+"</td>";
					int cantAulaActOrg = controlAdministracion.cantidadDeAulasActivasPorOrganizacion(org.getId());
					int cantAulaHistOrg = controlAdministracion.cantidadDeAulasHistorialPorOrganizacion(org.getId());
					if((cantAulaActOrg+cantAulaHistOrg) > 0){
						String aulaAct = "";
						String aulaHist = "";
						if(cantAulaActOrg == 1)
							aulaAct = "1 Aula Activa";
						if(cantAulaActOrg > 1)
							aulaAct = cantAulaActOrg+" Aulas Activas";
						if(cantAulaHistOrg == 1)
							aulaHist = "1 Aula Historial";
						if(cantAulaHistOrg > 1)
							aulaHist = cantAulaHistOrg+" Aulas Historial";
						if(aulaAct.length() > 0 && aulaHist.length() > 0)
							aulaHist = "<br/>"+aulaHist;
						html += "<td style=\"text-align:right\">"+aulaAct+aulaHist+"</td>\n";
					}else{
						int cantOtrasAulas = controlAdministracion.cantidadDeOtrasAulasPorOrganizacion(org.getId());
						if(cantOtrasAulas > 0)
							html += "<td style=\"text-align:right\">Otras Aulas"+"</td>\n";
						else 
							html += "<td>No posee</td>";
					}
				}
				
			}
			html += "</tbody>\n";
			html += "</table><br/>\n";
			html += "<div style=\"clear:right\"></div>";
			// Passing "" to getHTMLAgregarTipoOrganizacion emits only its empty div, which the
			// type form can later fill.
			html += generarHTMLAgregarOrganizacion(idOrganizacion);
			html += getHTMLAgregarTipoOrganizacion("");
			html +=getHTMLTablaTiposOrganizaciones();
		} catch (Exception ee) {
			Utils.generarExcepcion(ee, getClass().getSimpleName()+".java", "generarHTMLListadoOrganizaciones");
		}
		return html;
	}
	
	/**
	 * A non-empty idOrganizacion selects MODIFICAR and loads that organization, whose templates
	 * and type are then preselected. A null or empty value selects AGREGAR and builds a blank
	 * organization whose classroom type is the first one named FACULTAD. At least one such
	 * TipoAula must therefore exist.
	 */
	public String generarHTMLAgregarOrganizacion(String idOrganizacion) throws Exception {
		String html = "";
		try {
			ControlPlantillaPermiso ctrlPlantilla = new ControlPlantillaPermiso(persistencia);
			String accion = ACCIONES_A_REALIZAR.AGREGAR;
			
			PlantillaPermiso plantAulas = null;
			PlantillaPermiso plantOrg = null;
			Organizacion organizacion = null;
			Long idTipoOrganizacion = null;
			
			if (idOrganizacion!=null && idOrganizacion.compareTo("")!=0) {
				accion = ACCIONES_A_REALIZAR.MODIFICAR;
				// A non-numeric id makes new Long throw NumberFormatException, which the catch
				// below handles.
				organizacion = (Organizacion)persistencia.getObjectoPorId("persistencia.dominio.Organizacion", new Long(idOrganizacion));

				plantAulas = organizacion.getPlantillaPermisosAulas();
				plantOrg = organizacion.getPlantillaPermiso();
				if(organizacion.getTipoOrganizacion() != null)
					idTipoOrganizacion = organizacion.getTipoOrganizacion().getId();
			} else {
				organizacion = new Organizacion();
				organizacion.setNombre("");
				TipoAula tipoAula = (TipoAula)persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.TipoAula", "nombre==\""+TIPO_AULAS.FACULTAD+"\"").elementAt(0);
				organizacion.setTipoAula(tipoAula);
			}
			
			html += " <a name=\"AltaOrg\" id=\"AltaOrg\"></a>";
			html += "  <form method=\"post\" name=\""+TIPO_DE_FORMULARIO.GESTION_AULAS+"\" action=\"\">\n";
			html += "      <fieldset>\n";
			html += "       <legend>"+accion+" "+"Organización"+"</legend>\n";
			
			// The Campus organization gets a select holding only the CAMPUS option, with no
			// organization-type list and no button for creating a type.
			if(organizacion.getNombre().compareTo(TIPO_AULAS.CAMPUS) == 0){
				html += UtilsGetHtmlResponsivo.getHTMLElementoForm(false,"","","","", 
						TagsHTML.inputSelect("tipoOrganizacion", "", "", "", "", "", true, "", false,
								UtilsGenerarHtml.genererarHtmlOpcionSelect(TIPO_AULAS.CAMPUS, TIPO_AULAS.CAMPUS, organizacion.getTipoAula().getNombre().compareTo(TIPO_AULAS.CAMPUS) == 0)
								),false,false,"");
			}else{
				// Crear is one of the two values for which getHTMLAgregarTipoOrganizacion renders
				// a form. This URL is handed to submitCrearTipoOrganizacion.
				String pagina_ajax_agregar = pagina.getPathPaginas()+"ajax_metodo_generico.jsp?"+
				"ajaxInvocadoPor"+"="+"SecretariaCampus"+
				"&"+"ajaxSubseccion"+"="+"GestionarOrganizaciones"+
				"&"+"ajaxAccion"+"="+"agregarTipoOrganizacion"+
				"&"+"accionTipoOrganizacion"+"="+"Crear";
						
				// The select comes from actualizarHTMLTiposOrganizacion, inside its
				// actualizarTiposOrg span, and preselects the organization's current type (or the
				// placeholder when none is set).
				html += UtilsGetHtmlResponsivo.getHTMLElementoForm(false,"","","","",
						actualizarHTMLTiposOrganizacion(idTipoOrganizacion)
	  					, true, true
		  				,"        <input name=\"btnCrearTipoOrganizacion\" type=\"button\"  class='"+ESTILOS_CSS.BOTON_FORMULARIO_AUXILIAR+"'"+
		  				" id=\"btnCrearTipoOrganizacion\" onClick=\"submitCrearTipoOrganizacion('"+pagina_ajax_agregar+"')\" value=\"Crear nuevo tipo de organización\"/>"
		  					);
			}
			
			// For Campus, the name field shows "Area Central" as read-only text, and the template
			// list comes from the "campus" type instead of "organizacion".
			String nombreOrg = organizacion.getNombre();
			boolean readonly = false;
			Vector plantillasOrg = ctrlPlantilla.obtenerPlantillasTipo("organizacion", null);
			if(organizacion.getNombre().compareTo(TIPO_AULAS.CAMPUS) == 0){
				nombreOrg = "Area Central";
				readonly = true;
				plantillasOrg = ctrlPlantilla.obtenerPlantillasTipo("campus", null);
			}
			
			html += UtilsGetHtmlResponsivo.getHTMLElementoForm(false,"","","","", 
					TagsHTML.inputText("nombreAula","",nombreOrg,"","","Nombre de la organizaci&oacute;n",true,"",false,readonly)
					,false,false,"");
			
			// The empty-valued "Seleccione" option is selected when the organization has no
			// template. Otherwise the option whose id equals the current template's id is marked.
			String opcionesPO = UtilsGenerarHtml.genererarHtmlOpcionSelect("", "Seleccione", plantOrg == null);
			for(int i=0; i < plantillasOrg.size(); i++){
				PlantillaPermiso plant = (PlantillaPermiso)plantillasOrg.elementAt(i);
				boolean marcar = false;
				if(plantOrg != null && plant.getId().equals(plantOrg.getId()))
					marcar = true;
				opcionesPO += 
						UtilsGenerarHtml.genererarHtmlOpcionSelect(plant.getId().toString(), plant.getNombre(), marcar);
			}
			html +=UtilsGetHtmlResponsivo.getHTMLElementoForm(false,"","","Plantilla de permisos para la organizaci&oacute;n", "PlantillaPermiso", 
					TagsHTML.inputSelect("PlantillaPermiso", "","", "", "","", true, "", false, opcionesPO)
					,false,false,"");
			
			Vector plantillasAula = ctrlPlantilla.obtenerPlantillasTipo("aula", null);
			// Two placeholders are offered. "Seleccione" (value "") is preselected when adding,
			// and "Ninguna" (value "-") when editing an organization without a classroom template.
			// Editing such an organization therefore shows Ninguna rather than Seleccione.
			String opcionesPAu = UtilsGenerarHtml.genererarHtmlOpcionSelect("", "Seleccione", 
					(plantAulas == null && accion.compareTo(ACCIONES_A_REALIZAR.AGREGAR) == 0));
			opcionesPAu += UtilsGenerarHtml.genererarHtmlOpcionSelect("-", "Ninguna", 
					(plantAulas == null && accion.compareTo(ACCIONES_A_REALIZAR.MODIFICAR) == 0));
			for(int j=0; j < plantillasAula.size(); j++){
				PlantillaPermiso plant = (PlantillaPermiso)plantillasAula.elementAt(j);
				boolean marcar = false;
				if(plantAulas != null && plant.getId().equals(plantAulas.getId()))
					marcar = true;
				opcionesPAu += 
						UtilsGenerarHtml.genererarHtmlOpcionSelect(plant.getId().toString(), plant.getNombre(), marcar);
			}
			html +=UtilsGetHtmlResponsivo.getHTMLElementoForm(false,"","","Plantilla de permisos para las aulas", PARAMETROS_PAGINAS.PLANTILLA_PERMISO_AULAS, 
					TagsHTML.inputSelect(PARAMETROS_PAGINAS.PLANTILLA_PERMISO_AULAS, "","", "", "","", true, "", false, opcionesPAu)
					,false,false,"");
			html += "              <br/><br/>\n";
			
			html += UtilsGetHtmlResponsivo
					.getHTMLAlertaMensajePrecaucion(
							"",
							"Ingrese en la sección Configurar Usuarios para determinar los directivos y administradores de la organización.");
			
			// Only a null id skips this field, so the empty id passed from the listing still
			// writes an empty hidden idOrganizacion.
			if(idOrganizacion != null)
				html += TagsHTML.inputHidden("idOrganizacion", "", idOrganizacion);
			// Accion tells the receiving page whether to add or to modify.
			html += TagsHTML.inputHidden("Accion", "", accion);
			
			// Volver submits to administracion.jsp with Accion2=CANCELAR. Aceptar passes the form
			// and the action to verificandoDatosOrganizacion, with agregar_organizacion.jsp as the
			// target. Both URLs carry the REFRESH parameter.
			html +=UtilsGetHtmlResponsivo.getHTMLDosBotonesIguales(
					"<input  class='"+ESTILOS_CSS.BOTON_FORMULARIO_CANCELAR +"' type=\"button\" name=\""+"Cancelar"+"\" onClick=\"realizaSubmit('"+pagina.getPathPaginas()+"administracion.jsp?" +getHTMLReferenciasParametros()+"&"+"Accion2"+"="+ACCIONES_A_REALIZAR.CANCELAR+"',this.form);\" value=\""+"Volver"+"\">",
					"<input  class='"+ESTILOS_CSS.BOTON_FORMULARIO_ENVIAR +"' type=\"button\" name=\""+"Guardar"+"\" onClick=\"verificandoDatosOrganizacion('"+pagina.getPathPaginas()+"agregar_organizacion.jsp?" +getHTMLReferenciasParametros()+"',this.form,'"+accion+"');\" value=\""+"Aceptar"+"\">" 
					);
			
			html += "       </fieldset><br/>\n";
			html += "  </form>\n";
			
		} catch (Exception ee) {
			Utils.generarExcepcion(ee, getClass().getSimpleName()+".java", "generarHTMLAgregarOrganizacion");
		}
		return html;
	}

	/**
	 * The divAgregarTipoOrganizacion container is always emitted, but the form inside it only for
	 * "Crear" or "Modificar". Any other text, such as the "" from the listing, leaves the div
	 * empty. A null argument is not checked before compareTo.
	 */
	public String getHTMLAgregarTipoOrganizacion(String agregarTipoOrg) throws Exception {
		String html = "";
		try {
			html += "<div id=\"divAgregarTipoOrganizacion\">";
			html += "<a id=\"divAgregar\"> </a>"; 

			if(agregarTipoOrg.compareTo("Crear") == 0 ||
					agregarTipoOrg.compareTo("Modificar") == 0 ){
				html += "<fieldset>";
				html += "       <legend>"+agregarTipoOrg+" "+"Tipo de Organización"+"</legend>\n";
				html += "       <form action=\""+pagina.getVistaContenido().getPathNombrePagina()+"\" method=\"post\" enctype=\"multipart/form-data\" name=\"formCrearTipoOrg\" id=\"formCrearTipoOrg\">\n";
				//Referencia a pagina actual
				html +=  TagsHTML.inputHidden("paginaActualizar","","");
				String pagina_ajax_tabla = pagina.getPathPaginas()+"ajax_metodo_generico.jsp?"+
				"ajaxInvocadoPor"+"="+"SecretariaCampus"+
				"&"+"ajaxSubseccion"+"="+"GestionarOrganizaciones"+
				"&"+"ajaxAccion"+"="+"actualizarTablaTipoOrganizacion";
				html +=  TagsHTML.inputHidden("paginaActualizarTabla","",pagina_ajax_tabla);
				
				String pagina_ajax_agregar = pagina.getPathPaginas()+"ajax_metodo_generico.jsp?"+
						"ajaxInvocadoPor"+"="+"SecretariaCampus"+
						"&"+"ajaxSubseccion"+"="+"GestionarOrganizaciones"+
						"&"+"ajaxAccion"+"="+"agregarTipoOrganizacion"+
						"&"+"accionTipoOrganizacion"+"="+"Guardar";
				html +=  TagsHTML.inputHidden("paginaActualizarAgregar","",pagina_ajax_agregar);
				
				// The button below uses this URL, which asks for the organization-type select to
				// be rebuilt.
				String pagina_ajax_select = pagina.getPathPaginas()+"ajax_metodo_generico.jsp?"+
						"ajaxInvocadoPor"+"="+"SecretariaCampus"+
						"&"+"ajaxSubseccion"+"="+"GestionarOrganizaciones"+
						"&"+"ajaxAccion"+"="+"actualizarTipoOrganizacion";
				
				TipoOrganizacion tipoOrg = new TipoOrganizacion();
				// When the idTipoOrganizacion parameter is present, the type is loaded by that id
				// and the id is echoed as a hidden field, so saving updates that type. When it is
				// absent, the fields start blank.
				String idTipoOrg = pagina.getParameter("idTipoOrganizacion");
				if(idTipoOrg != null){
					tipoOrg = (TipoOrganizacion)persistencia.getObjectoPorId("persistencia.dominio.TipoOrganizacion", new Long(idTipoOrg));
					html +=  TagsHTML.inputHidden("idTipoOrganizacion","",idTipoOrg);
				}else{
					tipoOrg.setNombre("");
					tipoOrg.setDescripcion("");
				}
				// The name is limited to 20 characters and the description to 255. Both values are
				// escaped because they sit inside value attributes.
				html += "<input type=\"text\" name=\"nombreTipoOrganizacion\" id=\"nombreTipoOrganizacion\" style=\"width:300px;\" maxlength=\"20\" value=\""+escaparHtml(tipoOrg.getNombre())+"\" placeholder=\"Ingrese nombre del tipo de organización\" /><br/>\n";
				html += "<input type=\"text\" name=\"descripcionTipoOrganizacion\" id=\"descripcionTipoOrganizacion\" style=\"width:700px;\" maxlength=\"255\" value=\""+escaparHtml(tipoOrg.getDescripcion())+"\" placeholder=\"Ingrese descripción\" /><br/>\n";
				// The label becomes "Crear tipo de organización" or "Modificar tipo de
				// organización", depending on the argument.
				html += "<br/><center><input type=\"button\" class='"+ESTILOS_CSS.BOTON_FORMULARIO_ENVIAR+"'" +
				" name=\"crearTipoOrganizacion\" id=\"crearTipoOrganizacion\" value=\""+agregarTipoOrg+" tipo de organización\""+
				"\tonClick=\"enviarCreacionTipoOrganizacion('"+pagina_ajax_select+"')\" /></center>\n";
				html += "       </form>\n";
				html += "</fieldset>";
			}
			html +="</div>\n";
		} catch (Exception ee) {
			Utils.generarExcepcion(ee, getClass().getSimpleName()+".java", "getHTMLAgregarTipoOrganizacion");
		}
		
		return html;
	}
	
	/**
	 * Renders the type table only when at least one type exists. With none, the container holds an
	 * empty fieldset.
	 */
	public String getHTMLTablaTiposOrganizaciones() throws Exception {

		String pagina_ajax = pagina.getPathPaginas()+"ajax_metodo_generico.jsp?"+
		"ajaxInvocadoPor"+"="+"SecretariaCampus"+
		"&"+"ajaxSubseccion"+"="+"GestionarOrganizaciones"+
		"&"+"ajaxAccion"+"="+"actualizarTipoOrganizacion";
		
		String html = "";
		try {
			html += "<div id=\"divTablaTipoOrganizacion\">";
			html += "<fieldset>";

			Vector tiposOrgs = controlAdministracion.obtenerTiposOrganizacion();
			
			if(tiposOrgs.size() > 0){
	
				html  +=jQueryUIPluginsTablas.getHTMLScriptTablaSinPaginadoYFuncionalidad("tablaTipoOrganizacion"
					,true,0,true,pagina.getPathRaiz());
				html += "       <legend>Tipos de Organizaciones</legend>\n";
				html += "<table id=\"tablaTipoOrganizacion\"  class='"+ESTILOS_CSS.TABLAS +"' cellspacing='0' width='100%' >\n";
				html += "   <thead>\n";
				html += "     <tr><th >" +
						"N° Ord.</th>" +
						"<th >Tipo de organización</th>" +
						"<th >Ordenar</th>" +
						"<th width=\"10%\">" +
						"<center><img src=\""+pagina.getPathRaiz()+"imagenes/iconos/ico_acciones.gif\" title=\"Acciones\" alt=\"Acciones\" border=\""+"0"+"\" height=\"18\" width=\"18\"  /></center>" +
						"</th></tr>\n";
				
				html += "</thead>\n";
				html += "<tbody>\n";
				// Collects one hidden input per type, named by its id and holding its name, which
				// is appended after the table.
				String htmlTRec = "";
				String linkEliminarTipoOrg = pagina.getPathPaginas()+"ajax_metodo_generico.jsp?"+
											"ajaxInvocadoPor"+"="+"SecretariaCampus"+
											"&"+"ajaxSubseccion"+"="+"GestionarOrganizaciones"+
											"&"+"ajaxAccion"+"="+"actualizarTablaTipoOrganizacion"+
											"&"+"AccionTabla"+"="+ACCIONES_A_REALIZAR.ELIMINAR+"_Tipo_Organizacion";
				
				String pagina_ajax_agregar = pagina.getPathPaginas()+"ajax_metodo_generico.jsp?"+
						"ajaxInvocadoPor"+"="+"SecretariaCampus"+
						"&"+"ajaxSubseccion"+"="+"GestionarOrganizaciones"+
						"&"+"ajaxAccion"+"="+"agregarTipoOrganizacion"+
						"&"+"accionTipoOrganizacion"+"="+"Modificar";

				for (int k=0;k<tiposOrgs.size();k++) {
					TipoOrganizacion tOrg = (TipoOrganizacion)tiposOrgs.elementAt(k);
					
					htmlTRec += TagsHTML.inputHidden(tOrg.getId().toString(),"",tOrg.getNombre());
					html += "<tr  class=\""+ESTILOS_CSS.FILA_TABLA_DEFECTO +"\" >" +
					"<td>"+tOrg.getOrden()+"</td>"+
					"<td><a href=\"javascript:submitCrearTipoOrganizacion('"+pagina_ajax_agregar+"&"+"idTipoOrganizacion"+"="+tOrg.getId()+"')\" >"+escaparHtml(tOrg.getNombre()) + " </td>";
					// The ordering links send the type id together with Incrementar or Decrementar
					// to the ordenar table action.
					String jspOrden = pagina.getPathPaginas()+"ajax_metodo_generico.jsp?"+
					"ajaxInvocadoPor"+"="+"SecretariaCampus"+
					"&"+"ajaxSubseccion"+"="+"GestionarOrganizaciones"+
					"&"+"ajaxAccion"+"="+"actualizarTablaTipoOrganizacion"+
					"&"+"AccionTabla"+"=ordenar";
					String jspDecrPreg = jspOrden +
					"&"+"idTipoOrganizacion"+"="+tOrg.getId()+
					"&ordenar=Decrementar";
					String jspIncrPreg = jspOrden+
					"&"+"idTipoOrganizacion"+"="+tOrg.getId()+
					"&ordenar=Incrementar";
					
					String eventoAJAXDecr = "actualizarTablaTipoOrganizacion('"+jspDecrPreg+"')";
					String eventoAJAXIncr = "actualizarTablaTipoOrganizacion('"+jspIncrPreg+"')";
	
					String orden = "";
	
					// The down arrow (Incrementar) appears on every row but the last, and the up
					// arrow (Decrementar) on every row but the first. Spaces fill the gap so the
					// column stays aligned. With 3 types, row 0 shows only down, row 1 shows both
					// and row 2 shows only up.
					if(k<(tiposOrgs.size()-1)){
						orden += TagsHTML.icon(ICONO_FA.ESPACIO+ICONO_FA.ORDENAR_ABAJO, 1, eventoAJAXIncr, "Incrementa el orden", "");
					}else{
						orden += "    &nbsp;&nbsp;&nbsp;&nbsp;\n";
					}
					if(k>0){
						orden += TagsHTML.icon(ICONO_FA.ESPACIO+ICONO_FA.ORDENAR_ARRIBA, 1, eventoAJAXDecr, "Decrementa el orden", "");
					}else{
						orden += "    &nbsp;&nbsp;&nbsp;&nbsp;\n";
					}
					html += "    <td width=\"50px\" >"+orden+"</td>\n";
					
					// The delete icon is offered only when no organization uses the type.
					// Otherwise the count is shown, for example "2 orgs.". Deletion receives both
					// the delete URL and pagina_ajax, the URL for rebuilding the select.
					int recConTipoRec = controlAdministracion.orgsAsociadasTipoOrganizacion(tOrg.getId());
					if(recConTipoRec == 0){
					String hrefEl  = linkEliminarTipoOrg+"&"+
					"idTipoOrganizacion"+"="+tOrg.getId();
					
					html += "<td>"+
					TagsHTML.icon(ICONO_FA.ESPACIO+ICONO_FA.ELIMINAR, 1, "eliminarTipoOrganizacion('"+hrefEl+"','"+pagina_ajax+"')", "Eliminar el Tipo Organización", "") +
					"</td>";
					}else{
						html += "<td>"+recConTipoRec+" orgs.</td>\n";
					}
					html  += "</tr>\n";
				}
				
				html += "</tbody>\n";
				html += "</table><br/>\n";
				html += htmlTRec;
			}
			html += "</fieldset>";
			html += "</div>";
		} catch (Exception ee) {
			Utils.generarExcepcion(ee, getClass().getSimpleName()+".java", "getHTMLTablaTiposOrganizaciones");
		}
		
		return html;
	}
	
	/**
	 * Lists every type in ascending orden inside the actualizarTiposOrg span, the span that the
	 * AJAX refresh URLs target. The "0" placeholder is selected when idTipoOrganizacion is null,
	 * and types are matched with Long.equals.
	 */
	public String actualizarHTMLTiposOrganizacion(Long idTipoOrganizacion) throws Exception {
		
		String html = "";
		try {
			html += "<span id=\"actualizarTiposOrg\">";
			Vector tiposOrgs = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.TipoOrganizacion","orden ascending","");
			
			String htmlOpcion = UtilsGenerarHtml.genererarHtmlOpcionSelect("0", " -- Seleccione tipo de organización -- ", (idTipoOrganizacion == null));
			htmlOpcion +="\n";
			for(int i=0; i < tiposOrgs.size();i++){
				TipoOrganizacion tipoOrg = (TipoOrganizacion)tiposOrgs.elementAt(i);
				htmlOpcion += UtilsGenerarHtml.genererarHtmlOpcionSelect(tipoOrg.getId().toString(), tipoOrg.getNombre(), (idTipoOrganizacion!=null && tipoOrg.getId().equals(idTipoOrganizacion)));
				htmlOpcion +="\n";
			}
			
			html+= TagsHTML.inputSelect("tipoOrganizacion", "", "", "", "", "", true, "", false,htmlOpcion);
			html+= "</span>\n";
		} catch (Exception ee) {
			Utils.generarExcepcion(ee, getClass().getSimpleName()+".java", "actualizarHTMLTiposOrganizacion");
		}
		return html;
	}
	
	public String modificarOrganizacion() throws Exception {
		// The classroom template is passed before the organization template, which is the reverse
		// of the order in agregarOrganizacion.
		return controlAdministracion.modificarOrganizacion(
				pagina.getParameter("idOrganizacion"),
				pagina.getParameter("nombreAula"), 
				pagina.getParameter("tipoOrganizacion"),
				pagina.getParameter(PARAMETROS_PAGINAS.PLANTILLA_PERMISO_AULAS), 
				pagina.getParameter("PlantillaPermiso"));
	}

	public String eliminarOrganizacion() throws Exception {
		// The id comes from the idOrganizacion parameter, the one that linkEliminar leaves open
		// for each row.
		return controlAdministracion.eliminarOrganizacion(pagina.getParameter("idOrganizacion"));
	}
	
	/**
	 * A non-empty idTipoOrganizacion becomes the id of the type to update. Without it, null is
	 * passed. A missing or empty name returns null without calling the controller, and so does any
	 * reported exception. Otherwise the method returns the controller's Long.
	 */
	public Long crearNuevoTipoOrganizacion() throws Exception {
		try {
			String idTipoOrganizacion = pagina.getParameter("idTipoOrganizacion");
			Long idTipoRec = null;
			if(idTipoOrganizacion != null && idTipoOrganizacion.compareTo("") != 0)
				idTipoRec = new Long(idTipoOrganizacion);
			
			String nombreTipoOrganizacion = pagina.getParameter("nombreTipoOrganizacion");
			String descripcionTipoOrganizacion = pagina.getParameter("descripcionTipoOrganizacion");
			
			if(nombreTipoOrganizacion != null && nombreTipoOrganizacion.compareTo("") != 0){
				return controlAdministracion.agregarTipoOrganizacion(idTipoRec,nombreTipoOrganizacion,descripcionTipoOrganizacion);
			}
			return null;
		} catch (Exception ee) {
			Utils.generarExcepcion(ee, getClass().getSimpleName()+".java", "crearNuevoTipoOrganizacion");
			return null;
		}
	}
	
	public void eliminarTipoOrganizacion() throws Exception {
		try {
		// A missing or non-numeric idTipoOrganizacion makes new Long throw, which the catch
		// reports.
		Long idTipoRec = new Long(pagina.getParameter("idTipoOrganizacion"));
		TipoOrganizacion tipoRec = (TipoOrganizacion)persistencia.getObjectoPorId("persistencia.dominio.TipoOrganizacion", idTipoRec);
		persistencia.deletePersistente(tipoRec);
		// Runs after the delete and asks the controller to reorder all the remaining types.
		controlAdministracion.reordenarTodosTipoOrganizacion();
		} catch (Exception ee) {
			Utils.generarExcepcion(ee, getClass().getSimpleName()+".java", "eliminarTipoOrganizacion");
		}
	}
	
	public void procesarReordenarTipoOrganizacion() throws Exception {
		try {
		// ordenar holds Incrementar or Decrementar, as set by the arrow links in
		// getHTMLTablaTiposOrganizaciones.
		String ordenar = pagina.getParameter("ordenar");
		String idTipoRec = pagina.getParameter("idTipoOrganizacion");
		controlAdministracion.reordenarTipoOrganizacion(new Long(idTipoRec), ordenar);
		} catch (Exception ee) {
			Utils.generarExcepcion(ee, getClass().getSimpleName()+".java", "procesarReordenarTipoOrganizacion");
		}
	}
	
	/**
	 * Replaces the five characters that are special in HTML text and quoted attributes, and
	 * returns null for null. Example: A&B "x" becomes A&amp;B &quot;x&quot;.
	 */
	private static String escaparHtml(String texto) {
		if (texto == null)
			return null;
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
}
