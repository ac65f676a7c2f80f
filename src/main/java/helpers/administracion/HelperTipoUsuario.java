/*
 * Builds the HTML for the administration screen that manages user types and their categories, and
 * turns that screen's request parameters into save, delete and reorder calls on
 * ControlTipoUsuario. getHTMLTablaTiposDeUsuarios is the main renderer. It writes the list of user
 * types and the add/edit form, then the category form container from
 * getHTMLAgregarCategoriaUsuario and the category table from getHTMLTablaCategoriaUsuario, with
 * actualizarHTMLCategoriaUsuario supplying the category select. The category pieces sit in
 * elements with fixed ids and carry ajax_metodo_generico.jsp URLs, so client scripts can fetch
 * them again and swap them in. Every method that renders or saves relies on the ctrlTipoUsuario
 * field, which only the Pagina constructor creates.
 */
package helpers.administracion;

import cliente.pagina.Pagina;

import comun.constantes.ACCIONES_A_REALIZAR;
import comun.constantes.ESTILOS_CSS;
import comun.constantes.ICONO_FA;
import comun.constantes.PARAMETROS_PAGINAS;

import helpers.Helper;

import java.util.Date;
import java.util.Vector;

import liberacion.DatosEvelia;

import persistencia.dominio.CategoriaUsuario;
import persistencia.dominio.TipoUsuario;

import server.administracion.ControlTipoUsuario;

import utils.TagsHTML;
import utils.Utils;
import utils.UtilsGenerarHtml;
import utils.UtilsGetHtmlResponsivo;
import utils.js.jQueryUIPluginsTablas;

/**
 * Uses the pagina and persistencia members it gets from Helper for request parameters, paths and
 * loading or deleting objects.
 */
public class HelperTipoUsuario extends Helper {

	/**
	 * Stays null unless the Pagina constructor runs, so the rendering, saving and reordering
	 * methods below need an instance built that way.
	 */
	ControlTipoUsuario ctrlTipoUsuario = null;
	
	/**
	 * Leaves ctrlTipoUsuario null, so any method here that calls the controller cannot be used on
	 * an instance made this way.
	 */
	public HelperTipoUsuario() {
		super();
	}	
	
	public HelperTipoUsuario(Pagina pagina) {
		super(pagina);
		// Created after super(pagina) so it is handed the persistencia that Helper holds for this
		// page.
		ctrlTipoUsuario = new ControlTipoUsuario(persistencia); 
	}

	/**
	 * A null or empty idTipoUsr renders the form in add mode with blank fields; otherwise the type
	 * with that id is loaded and the form is pre-filled for modification. Either way the type list
	 * and the category sections come first and last.
	 */
	public String getHTMLTablaTiposDeUsuarios(String idTipoUsr) throws Exception{
		String html = "";
		try{

			// The button only jumps to the #TipoUsr anchor of the form further down the same page;
			// it does not reload or clear anything.
			html += TagsHTML.botonSubmenu("", "", "", ICONO_FA.AGREGAR,  "Nuevo Tipo de Usuario", "window.location = '#TipoUsr';", false, "Nuevo Tipo de Usuario");
			html += "<br/><br/>";
			
			// DatosEvelia.CON_GRUPOS must gate this array, the header cell and the row cell alike,
			// so the column definitions, header and rows stay the same width.
			int cols = 6;
			if (DatosEvelia.CON_GRUPOS) cols = 7;
			String [] columnas = new String[cols];
	        columnas[0] = "Tipo de usuario";
	        columnas[1] = "Nombre";
	        columnas[2] = "Campus";
	        columnas[3] = "Carrera";
	        columnas[4] = "Aula";
	        columnas[5] = "Comisi\u00f3n";
			if (DatosEvelia.CON_GRUPOS) columnas[6] = "Grupo";
	        
	        // The URL ends at an open idTipoUsuario= so a row id can be appended;
	        // eliminarTipoUsuario reads that same parameter name.
	        String hrefEl = pagina.getVistaContenido().getPathNombrePagina()+"&"+"Accion"+"="+ACCIONES_A_REALIZAR.ELIMINAR+"&"+"idTipoUsuario"+"=";
	        html += jQueryUIPluginsTablas.getHTMLScriptTabla("tablaTipoUsuarios", true,  false, true, columnas, 2, "", true, true, true, pagina.getPathRaiz(), false, false, false, false, false, false, false, "", true, jQueryUIPluginsTablas.accionJSEliminar(hrefEl, ""), false, "");
			
			html += "<table  id=\"tablaTipoUsuarios\"  class='"+ESTILOS_CSS.TABLAS+"' cellspacing='0' width='100%' >\n";
			html+= "   <thead>\n";
				// The first header cell is the raw object id, matching the first td of every row,
				// which holds tipoUsr.getId().
				html+= "     <tr><th>idObj</th><th>Tipo de usuario</th><th>Nombre</th><th style=\"width: 75px;\">Campus</th><th style=\"width: 75px;\">Carrera</th><th style=\"width: 75px;\">Aula</th><th style=\"width: 75px;\">Comisi\u00f3n</th>";

			if (DatosEvelia.CON_GRUPOS) html += "<th style=\"width: 75px;\">Grupo</th>\n";
			html+= "</thead>\n";
		     html += "<tbody>\n";
		        	// Raw Vector from the controller; every element is cast to TipoUsuario, so it
		        	// must hold only those.
		        	Vector tiposUsr = ctrlTipoUsuario.obtenerTiposdeUsuarios();
		        	
		        	String linkEdicion = pagina.getVistaContenido().getPathNombrePagina();
		        	for(int i = 0; i < tiposUsr.size(); i++){
		        		TipoUsuario tipoUsr = (TipoUsuario)tiposUsr.elementAt(i);

		        		
		        		// Label shown when the type has no category; both this text and the stored
		        		// name are passed through escaparHtml before output.
		        		String tipo = "Ninguna Categor\u00eda";
		        		if (tipoUsr.getCategoria() != null)
		        			tipo = tipoUsr.getCategoria().getTitulo();
		        		
		        		html += "<tr class=\""+ESTILOS_CSS.FILA_TABLA_DEFECTO+"\">\n<td>"+tipoUsr.getId()+"</td><td>"+escaparHtml(tipo)+"</td>\n";
		        		// The name links back to this page with idTipoUsuario and the #TipoUsr
		        		// anchor, so the next load can open the form in modify mode and scroll to
		        		// it.
		        		html += "<td><a href=\""+linkEdicion+"&"+"idTipoUsuario"+"="+tipoUsr.getId()+"#TipoUsr\">"+escaparHtml(tipoUsr.getNombre())+"</a></td>\n";
		        		// Each scope flag prints "SI" or a non-breaking space; "SI" is also the
		        		// value the matching checkbox posts and guardarTipoUsuario tests for.
		        		html += "<td><center>"+(tipoUsr.isHabilitadoCampus()?"SI":"&nbsp;")+"</center></td>\n";
		        		html += "<td><center>"+(tipoUsr.isHabilitadoCarrera()?"SI":"&nbsp;")+"</center></td>\n";
		        		html += "<td><center>"+(tipoUsr.isHabilitadoAula() ? "SI":"&nbsp;")+"</center></td>\n";
		        		html += "<td><center>"+(tipoUsr.isHabilitadoComision() ? "SI":"&nbsp;")+"</center></td>\n";
		        		if (DatosEvelia.CON_GRUPOS) html += "<td><center>"+(tipoUsr.isHabilitadoGrupo() ? "SI":"&nbsp;")+"</center></td>\n";
			        	html += "</tr>\n";
		        	}
		     html += "</tbody>\n";
		     html += "</table><br/>\n";
		     html += "<div style=\"clear:right\"></div>";
		     
		     
		     String accion = ACCIONES_A_REALIZAR.AGREGAR;
		     TipoUsuario tipoUsuario = null; 
		     Long idCategUsr = null;
		     // An empty string counts as no id. For example, "15" switches to MODIFICAR and loads
		     // TipoUsuario 15; text that is not a number makes new Long throw, and the catch below
		     // handles it.
		     if(idTipoUsr != null && idTipoUsr.compareTo("") != 0){
		    	 accion = ACCIONES_A_REALIZAR.MODIFICAR;
			     tipoUsuario = (TipoUsuario)persistencia.getObjectoPorId("persistencia.dominio.TipoUsuario", new Long(idTipoUsr));
			     // idCategUsr stays null for a type without a category, which makes the select
			     // default to its placeholder option.
			     if (tipoUsuario.getCategoria() != null)
			    	 idCategUsr = tipoUsuario.getCategoria().getId();
		     } else {
		    	 // A blank TipoUsuario with empty names, so the form's text inputs get empty
		    	 // strings rather than null; the scope checkboxes take the new object's default
		    	 // flags.
		    	 tipoUsuario = new TipoUsuario();
		    	 tipoUsuario.setNombre("");
		    	 tipoUsuario.setNombrePlural("");
		    	 tipoUsuario.setNombreSingular("");
		    	 tipoUsuario.setCategoria(null);
		     }
		     

		     
		     // Target of the Nuevo button and of the edit links in the table above.
		     html += " <a name=\"TipoUsr\" id=\"TipoUsr\"></a>";
		     // Posts multipart data back to the same page; the save button below is type button
		     // and calls agregarTipoUsuario() instead of submitting directly.
		     html += "     <form name=\"agregarTipoUsr\" id=\"agregarTipoUsr\" enctype=\"multipart/form-data\" method=\"post\" action=\""+pagina.getVistaContenido().getPathNombrePagina()+"\" >\n";
		     html += "      <fieldset>\n";
		     // The legend and the save button both show accion, so the labels follow the add or
		     // modify mode.
		     html += "       <legend>"+accion+" Tipo de Usuario</legend>\n";

		     html += UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "", "", "Nombre interno","nombreTipoUsuario", TagsHTML.inputText("nombreTipoUsuario", "", tipoUsuario.getNombre(), "", "20", "Nombre", true, "", false, false), false, false, "");     
		     html += UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "", "", "Nombre en singular","nombreSingularTipoUsuario", TagsHTML.inputText("nombreSingularTipoUsuario", "", tipoUsuario.getNombreSingular(), "", "20", "Nombre en singular", true, "", false, false), false, false, "");     
		     html += UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "", "", "Nombre interno en plural","nombrePluralTipoUsuario", TagsHTML.inputText("nombrePluralTipoUsuario", "", tipoUsuario.getNombrePlural(), "", "20", "Nombre en plural", true, "", false, false), false, false, "");     

		     // The Crear value matches one of the two strings for which
		     // getHTMLAgregarCategoriaUsuario renders its form.
		     String pagina_ajax_agregar = pagina.getPathPaginas()+"ajax_metodo_generico.jsp?"+"ajaxInvocadoPor"+"=SecretariaCampus&"+"ajaxSubseccion"+"=GestionarTiposUsuarios&"+"ajaxAccion"+"=agregarCategoriaUsuario&accionCategoriaUsuario=Crear";
			 
		     // The select keeps the current category preselected, and its field name
		     // PARAMETROS_PAGINAS.CATEGORIA_USUARIO is the parameter guardarTipoUsuario reads
		     // back.
		     html += UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "", "", "Seleccione categor\u00eda",PARAMETROS_PAGINAS.CATEGORIA_USUARIO,actualizarHTMLCategoriaUsuario(idCategUsr),true,true,"<input name=\"btnCrearCategoriaUsuario\" type=\"button\" class='"+ESTILOS_CSS.BOTON_FORMULARIO_AUXILIAR+"' id=\"btnCrearCategoriaUsuario\" onClick=\"submitCrearCategoriaUsuario('"+pagina_ajax_agregar+"')\" value=\"Crear nueva categoria de usuario\"  />");
		     
		     // Each checkbox posts "SI" only when ticked; unticked boxes send nothing, which
		     // guardarTipoUsuario reads as false.
		     String alcance = "";
		     alcance += TagsHTML.inputCheckbox("habilitarCampus", "", "SI", "", "", "", "", tipoUsuario.isHabilitadoCampus(), "", false, "Campus");
		     alcance += TagsHTML.inputCheckbox("habilitarCarrera", "", "SI", "", "", "", "", tipoUsuario.isHabilitadoCarrera(), "", false, "Carrera");
		     alcance += TagsHTML.inputCheckbox("habilitarAula", "", "SI", "", "", "", "", tipoUsuario.isHabilitadoAula(), "", false, "Aula");
		     alcance += TagsHTML.inputCheckbox("habilitarComision", "", "SI", "", "", "", "", tipoUsuario.isHabilitadoComision(), "", false, "Comisi\u00f3n");
		     // Without CON_GRUPOS no habilitarGrupo field exists, so guardarTipoUsuario receives
		     // null for it and passes false.
		     if (DatosEvelia.CON_GRUPOS) alcance += TagsHTML.inputCheckbox("habilitarGrupo", "", "SI", "", "", "", "", tipoUsuario.isHabilitadoGrupo(), "", false, "Grupo");
		     html += UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "", "", "Seleccione alcance","",alcance,false,false,"");
		     
		     
		     // The id travels only in modify mode; in add mode idTipoUsuario is absent, and
		     // guardarTipoUsuario passes null on to agregarTipoUsuario.
		     if(accion.compareTo(ACCIONES_A_REALIZAR.MODIFICAR) == 0){
			     html += TagsHTML.inputHidden("idTipoUsuario", "", tipoUsuario.getId().toString());
			 }
		     // Sends AGREGAR or MODIFICAR back with the form so the handler knows which mode was
		     // shown.
		     html += TagsHTML.inputHidden("Accion", "", accion); 
		     html += "      <center><input name=\"guardarTipoUsr\" type=\"button\" class='"+ESTILOS_CSS.BOTON_FORMULARIO_ENVIAR+"' id=\"guardarTipoUsr\" value=\""+accion+"\" onClick=\"agregarTipoUsuario()\" /></center>\n";  
		     html += "       </fieldset><br/>\n";
		     html += "       </form>\n";
		     
		     // An empty argument renders only the empty divAgregarCategoriaUsuario wrapper, ready
		     // for the Crear or Modificar AJAX responses to fill.
		     html += getHTMLAgregarCategoriaUsuario("");
		     
		     html += getHTMLTablaCategoriaUsuario();

		     // REFRESH holds the current time in milliseconds, so each Volver URL differs from the
		     // previous one.
		     html += "<center><input class=\""+ESTILOS_CSS.BOTON_FORMULARIO_CANCELAR+"\" type=\"button\" name=\"Cancelar\" onClick=\"MM_goToURL('parent','"+pagina.getPathPaginas()+"administracion.jsp?"+"REFRESH"+"="+(new Long(new Date().getTime()))+"&"+"Accion2"+"="+ACCIONES_A_REALIZAR.CANCELAR+"');\" value=\"Volver\"></center>\n";
		     

			
		}catch(Exception ee){
			Utils.generarExcepcion(ee, this.getClass().getSimpleName()+".java", "getHTMLTablaTiposDeUsuarios");
		}
		// If generarExcepcion returns after an error, whatever HTML was built up to that point is
		// returned.
		return html;
	}

	/**
	 * Only "Crear" or "Modificar" render the category form; any other value, such as "", yields
	 * just the wrapper div and its anchor.
	 */
	public String getHTMLAgregarCategoriaUsuario(String agregarCategUsr) throws Exception{
		String html = "";
		try{
		     
			html += "<div id=\"divAgregarCategoriaUsuario\">";
		     html += "<a id=\"divAgregar\"> </a>";
		
		     if (agregarCategUsr.compareTo("Crear") == 0 || agregarCategUsr.compareTo("Modificar") == 0){
			     html += "<fieldset>";
		    	 html += "       <legend>"+agregarCategUsr+" Categor\u00eda de Usuario</legend>\n";
		    	 html += "       <form action=\""+pagina.getVistaContenido().getPathNombrePagina()+"\" method=\"post\" enctype=\"multipart/form-data\" name=\"formCrearCategoriaUsuario\" id=\"formCrearCategoriaUsuario\">\n";
		    	 
					// Each hidden field carries a URL or value that the client scripts read, so
					// these field names must match those scripts.
					html += TagsHTML.inputHidden("paginaActualizar", "", ""); 
					
					//ESTO ES PARA EL LLAMADO A AJAX
					String pagina_ajax_tabla = pagina.getPathPaginas()+"ajax_metodo_generico.jsp?"+"ajaxInvocadoPor"+"=SecretariaCampus&"+"ajaxSubseccion"+"=GestionarTiposUsuarios&"+"ajaxAccion"+"=actualizarTablaCategoriaUsuario";
				     html += TagsHTML.inputHidden("paginaActualizarTabla", "", pagina_ajax_tabla);
				     
				     String pagina_ajax_agregar = pagina.getPathPaginas()+"ajax_metodo_generico.jsp?"+"ajaxInvocadoPor"+"=SecretariaCampus&"+"ajaxSubseccion"+"=GestionarTiposUsuarios&"+"ajaxAccion"+"=agregarCategoriaUsuario&accionCategoriaUsuario=Guardar";
				     html += TagsHTML.inputHidden("paginaActualizarAgregar", "", pagina_ajax_agregar);
				     
				     // Handed to enviarCreacionCategoriaUsuario so the category select can be
				     // refreshed after a save.
				     String pagina_ajax_select = pagina.getPathPaginas()+"ajax_metodo_generico.jsp?"+"ajaxInvocadoPor"+"=SecretariaCampus&"+"ajaxSubseccion"+"=GestionarTiposUsuarios&"+"ajaxAccion"+"=actualizarCategoriaUsuario";
				     //FIN LLAMADO AJAX
				     CategoriaUsuario categUsr = new CategoriaUsuario();
				     
				     // With an id present, the existing category is loaded and its id is echoed as
				     // a hidden field, so the save updates that record; crearNuevaCategoriaUsuario
				     // reads the same parameter. Without it, a new category with an empty title
				     // fills the form.
				     String idCategUsr = pagina.getParameter(PARAMETROS_PAGINAS.ID_CATEGORIA_USUARIO);
				     if (idCategUsr != null){
						categUsr = (CategoriaUsuario)persistencia.getObjectoPorId("persistencia.dominio.CategoriaUsuario", new Long(idCategUsr));
						html += TagsHTML.inputHidden(PARAMETROS_PAGINAS.ID_CATEGORIA_USUARIO, "", idCategUsr);
				     } else {
				    	 categUsr.setTitulo("");
				     }
				     	
				    html += UtilsGetHtmlResponsivo.getHTMLElementoForm(false,  "", "", "Nombre", PARAMETROS_PAGINAS.NOMBRE_CATEGORIA_USUARIO, TagsHTML.inputText(PARAMETROS_PAGINAS.NOMBRE_CATEGORIA_USUARIO, "", categUsr.getTitulo(), "", "20", "Ingrese nombre de la categoria de usuario", true, "", false, false), false, false, "");     

				      // The label combines the mode, e.g. "Crear Categoría de Usuario" or
				      // "Modificar Categoría de Usuario".
				      html += "<br/><center><input type=\"button\"  class='"+ESTILOS_CSS.BOTON_FORMULARIO_ENVIAR+"' name=\"crearCategoriaUsuario\" id=\"crearCategoriaUsuario\" value=\""+agregarCategUsr+" Categor\u00eda de Usuario\"	onClick=\"enviarCreacionCategoriaUsuario('"+pagina_ajax_select+"')\"  /></center>\n";
				      html += "       </form>\n";
			      html += "</fieldset>";
		     }
		     html += "</div>\n";
		      
			
		}catch(Exception ee){
			Utils.generarExcepcion(ee, this.getClass().getSimpleName()+".java", "getHTMLAgregarCategoriaUsuario");
		}
		return html;
     }
	
	/**
	 * With no categories, only an empty fieldset inside divTablaCategoriaUsuario is returned and
	 * no table or table script is emitted.
	 */
	public String getHTMLTablaCategoriaUsuario() throws Exception{
		String html = "";
		try{
		     // This select refresh URL is passed to eliminarCategoriaUsuario, so the type form's
		     // category select can be rebuilt after a delete.
		     String pagina_ajax = pagina.getPathPaginas()+"ajax_metodo_generico.jsp?"+"ajaxInvocadoPor"+"=SecretariaCampus&"+"ajaxSubseccion"+"=GestionarTiposUsuarios&"+"ajaxAccion"+"=actualizarCategoriaUsuario";

		     html += "<div id=\"divTablaCategoriaUsuario\">";
		     html += "<fieldset>";

	    	 Vector tiposCategoriasUsr = ctrlTipoUsuario.obtenerCategoriasUsuario();
		     if (tiposCategoriasUsr.size() > 0){
		    	 html += jQueryUIPluginsTablas.getHTMLScriptTablaSinPaginadoYFuncionalidad("tablaCategoriaUsuario", true, 0, true, pagina.getPathRaiz());
		    	 html += "       <legend>Categorias de Usuarios</legend>\n";
					html += "<table id=\"tablaCategoriaUsuario\"  class='"+ESTILOS_CSS.TABLAS+"' cellspacing='0' width='100%' >\n";	
					html += "   <thead>\n";
					html += "     <tr><th>N\u00b0 Ord.</th><th>Titulo</th><th>Ordenar</th><th width=\"10%\"><center><img src=\""+pagina.getPathRaiz()+"imagenes/iconos/ico_acciones.gif\" title=\"Acciones\" alt=\"Acciones\" border=\"0\" height=\"18\" width=\"18\"  /></center></th></tr>\n";
					html += "</thead>\n"; 
			     	html += "<tbody>\n";
			     	
		        	// Collects one hidden input per category, named by its id with its title as
		        	// value; they are written after the table.
		        	String htmlTRec = "";
			        String linkEliminarTipoRec = pagina.getPathPaginas()+"ajax_metodo_generico.jsp?"+"ajaxInvocadoPor"+"=SecretariaCampus&"+"ajaxSubseccion"+"=GestionarTiposUsuarios&"+"ajaxAccion"+"=actualizarTablaCategoriaUsuario&AccionTabla="+ACCIONES_A_REALIZAR.ELIMINAR+"_Categoria_Usuario";
		     	    // The Modificar variant, with the category id added per row, reopens the
		     	    // category form in edit mode through submitCrearCategoriaUsuario.
		     	    String pagina_ajax_agregar = pagina.getPathPaginas()+"ajax_metodo_generico.jsp?"+"ajaxInvocadoPor"+"=SecretariaCampus&"+"ajaxSubseccion"+"=GestionarTiposUsuarios&"+"ajaxAccion"+"=agregarCategoriaUsuario&accionCategoriaUsuario=Modificar";

					for(int k= 0; k < tiposCategoriasUsr.size(); k++){
						CategoriaUsuario categ = (CategoriaUsuario)tiposCategoriasUsr.elementAt(k);
						htmlTRec += TagsHTML.inputHidden(categ.getId().toString(), "", categ.getTitulo());
				           	// The first column shows the stored order value, not the row index.
				           	html += "<tr  class=\""+ESTILOS_CSS.FILA_TABLA_DEFECTO+"\" ><td>"+categ.getOrden()+"</td>"; 
				           	html += "<td><a href=\"javascript:submitCrearCategoriaUsuario('"+pagina_ajax_agregar+"&"+PARAMETROS_PAGINAS.ID_CATEGORIA_USUARIO+"="+categ.getId()+"')\" >"+escaparHtml(categ.getTitulo())+"</td>"; 
				           	String orden = "";
				           	// Both arrows call the same table refresh action with
				           	// AccionTabla=ordenar, and only the ordenar value (Incrementar or
				           	// Decrementar) differs.
				           	String jspOrden = pagina.getPathPaginas()+"ajax_metodo_generico.jsp?"+"ajaxInvocadoPor"+"=SecretariaCampus&"+"ajaxSubseccion"+"=GestionarTiposUsuarios&"+"ajaxAccion"+"=actualizarTablaCategoriaUsuario&AccionTabla="+"ordenar";
				           	String jspDecrPreg = jspOrden+"&"+PARAMETROS_PAGINAS.ID_CATEGORIA_USUARIO+"="+categ.getId()+"&"+"ordenar"+"=Decrementar";
				           	String jspIncrPreg = jspOrden+"&"+PARAMETROS_PAGINAS.ID_CATEGORIA_USUARIO+"="+categ.getId()+"&"+"ordenar"+"=Incrementar";
				           	String eventoAJAXDecr = "actualizarTablaCategoriaUsuario('"+jspDecrPreg+"')";
				           	String eventoAJAXIncr = "actualizarTablaCategoriaUsuario('"+jspIncrPreg+"')";
				           	
				        	// The down arrow is left out on the last row and the up arrow on the
				        	// first; spacer text keeps the cell layout steady. With three
				        	// categories, row 0 gets only down, row 1 gets both, and row 2 gets
				        	// only up.
				        	if(k < tiposCategoriasUsr.size() - 1){
				        		orden += TagsHTML.icon(ICONO_FA.ESPACIO+ICONO_FA.ORDENAR_ABAJO, 1, eventoAJAXIncr, "Incrementa el orden", "");
				        	}
				    		else
				    			orden += "    &nbsp;&nbsp;&nbsp;&nbsp;\n";
				        	
				    		if(k > 0){
				    			orden += TagsHTML.icon(ICONO_FA.ESPACIO+ICONO_FA.ORDENAR_ARRIBA, 1, eventoAJAXDecr, "Decrementa el orden", "");
							}
				    		else
				    			orden += "    &nbsp;&nbsp;&nbsp;&nbsp;\n";
				    		html += "    <td width=\"50px\" >"+orden+"</td>\n";
						        	
					 		// One controller call per row. The delete icon appears only when no
					 		// user type uses the category; otherwise the count is shown, e.g. "2
					 		// tipos de usr.", so categories in use cannot be deleted from this
					 		// table.
					 		int cantUsrConCateg = ctrlTipoUsuario.tipoUsrAsociadaCategoriaUsuario(categ.getId());
			        	 
					 		if (cantUsrConCateg == 0){

					 			String hrefEl = linkEliminarTipoRec+"&"+PARAMETROS_PAGINAS.ID_CATEGORIA_USUARIO+"="+categ.getId();
				           		// eliminarCategoriaUsuario receives the delete URL and the select
				           		// refresh URL, so both the table and the type form's select can be
				           		// updated.
				           		html += "<td>"+TagsHTML.icon(ICONO_FA.ESPACIO+ICONO_FA.ELIMINAR, 1, "eliminarCategoriaUsuario('"+hrefEl+"','"+pagina_ajax+"')", "Eliminar Categoria de Usuario", "")+"</td>";
					 		}else
					 			html += "<td>"+cantUsrConCateg+" tipos de  usr.</td>\n";

				        	html += "</tr>\n";
					}
					html += "</tbody>\n";
					html += "</table><br/>\n";
				
					html += htmlTRec;
		      }
		      html += "</fieldset>";
		      html += "</div>";
			
		}catch(Exception ee){
			Utils.generarExcepcion(ee, this.getClass().getSimpleName()+".java", "getHTMLTablaCategoriaUsuario");
		}
		return html;
     }
	
	/**
	 * Wrapped in the span actualizarCategUsr so an AJAX response can replace the select in place.
	 * The "0" placeholder is selected when idCategUsr is null; an id that matches no category
	 * leaves every option unselected, and the browser then shows the first one.
	 */
	public String actualizarHTMLCategoriaUsuario(Long idCategUsr) throws Exception{
		String html = "";
		try{
		     
		     html += "<span id=\"actualizarCategUsr\">";
		    
		     Vector categorias = ctrlTipoUsuario.obtenerCategoriasUsuario();
		     
		     String opciones = UtilsGenerarHtml.genererarHtmlOpcionSelect("0",	" -- Seleccione categoria de usuario -- ", idCategUsr == null)+"\n";
		     for (int i = 0; i < categorias.size(); i++){
		    	 CategoriaUsuario categ = (CategoriaUsuario)categorias.elementAt(i);
		    	 // The ids are compared with equals because both are Long objects.
		    	 opciones += UtilsGenerarHtml.genererarHtmlOpcionSelect(categ.getId().toString(),	categ.getTitulo(), idCategUsr != null && categ.getId().equals(idCategUsr))+"\n";
		     }
			html += TagsHTML.inputSelect(PARAMETROS_PAGINAS.CATEGORIA_USUARIO, "", "", "", "", "", true, "", false, opciones);
		     html += "</span>\n";
			
			// The final return is reached only after an exception; the normal path returns here.
			return html;
		}catch(Exception ee){
			Utils.generarExcepcion(ee, this.getClass().getSimpleName()+".java", "actualizarHTMLCategoriaUsuario");
		}
		return html;
     }

	
	
	/**
	 * Deletes the TipoUsuario named by the idTipoUsuario request parameter, the same name used by
	 * the table's delete URL; a missing or non-numeric value fails in new Long and goes to the
	 * catch.
	 */
	public void eliminarTipoUsuario (String accion) throws Exception{
		try{
	        Long idPartic = new Long(pagina.getParameter("idTipoUsuario"));
	        TipoUsuario tipoUsr = (TipoUsuario)persistencia.getObjectoPorId("persistencia.dominio.TipoUsuario", idPartic);
	        persistencia.deletePersistente(tipoUsr);
		}catch(Exception ee){
			Utils.generarExcepcion(ee, this.getClass().getSimpleName()+".java", "eliminarTipoUsuario");
		}
	}
	
	/**
	 * The category is deleted first so that reordenarTodasCategorias then works on the remaining
	 * categories only.
	 */
	public void eliminarCategoriaUsuario (String accion) throws Exception{
		try{
	        Long idCategUSr = new Long(pagina.getParameter(PARAMETROS_PAGINAS.ID_CATEGORIA_USUARIO));
	        CategoriaUsuario categ = (CategoriaUsuario)persistencia.getObjectoPorId("persistencia.dominio.CategoriaUsuario", idCategUSr);
	        persistencia.deletePersistente(categ);
	        
			// The category table hides the delete icon for categories in use, but this method does
			// no such check itself.
			ctrlTipoUsuario.reordenarTodasCategorias();
		} catch (Exception ee) {
			Utils.generarExcepcion(ee, this.getClass().getSimpleName()+".java", "eliminarCategoriaUsuario");
		}
	}
	
	/**
	 * Returns the Long given by agregarTipoUsuario, or null after an exception. idTipoUsr is null
	 * in add mode because the form sends the hidden id only when modifying.
	 */
	public Long guardarTipoUsuario(String accion) throws Exception{
		try {
			String idTipoUsr = pagina.getParameter("idTipoUsuario");
			String nombre = pagina.getParameter("nombreTipoUsuario");
			String nombreSingular = pagina.getParameter("nombreSingularTipoUsuario");
			String nombrePlural = pagina.getParameter("nombrePluralTipoUsuario");
			String habCampus = pagina.getParameter("habilitarCampus");
			String habCarrera = pagina.getParameter("habilitarCarrera");
			String habAula = pagina.getParameter("habilitarAula");
			String habComision = pagina.getParameter("habilitarComision");
			String habGrupo = pagina.getParameter("habilitarGrupo");
			String idCategoriaUsuario = pagina.getParameter(PARAMETROS_PAGINAS.CATEGORIA_USUARIO);
			
			// Only the exact value "SI" counts as enabled; a missing or different value gives
			// false.
			boolean habilitarCampus = (habCampus != null && habCampus.compareTo("SI") == 0); 
			boolean habilitarCarrera = (habCarrera != null && habCarrera.compareTo("SI") == 0); 
			boolean habilitarAula = (habAula != null && habAula.compareTo("SI") == 0); 
			boolean habilitarComision = (habComision != null && habComision.compareTo("SI") == 0); 
			boolean habilitarGrupo = (habGrupo != null && habGrupo.compareTo("SI") == 0); 
			
			return ctrlTipoUsuario.agregarTipoUsuario(idTipoUsr, nombre, nombreSingular, nombrePlural, habilitarCampus, habilitarCarrera, habilitarAula, habilitarComision, habilitarGrupo, idCategoriaUsuario);
		} catch (Exception ee) {
			Utils.generarExcepcion(ee, this.getClass().getSimpleName()+".java", "guardarTipoUsuario");
		}
		return null;
	}


	/**
	 * A missing or empty id gives idCateg null, a new category. A missing or empty name returns
	 * null without calling the controller. For example, id "" and name "Docentes" become
	 * agregarCategoriaUsuario(null, "Docentes").
	 */
	public Long crearNuevaCategoriaUsuario() throws Exception {
		try {
			String idCategUsr = pagina.getParameter(PARAMETROS_PAGINAS.ID_CATEGORIA_USUARIO);
			Long idCateg = null;
			if (idCategUsr != null && idCategUsr.compareTo("") != 0){
				idCateg = new Long(idCategUsr);
			}
			
			String nombreCateg = pagina.getParameter(PARAMETROS_PAGINAS.NOMBRE_CATEGORIA_USUARIO);
			if (nombreCateg == null || nombreCateg.compareTo("") == 0)
				return null;		
			
			return ctrlTipoUsuario.agregarCategoriaUsuario(idCateg, nombreCateg);
		} catch (Exception ee) {
			Utils.generarExcepcion(ee, this.getClass().getSimpleName()+".java", "crearNuevaCategoriaUsuario");
		}
		return null;
	}

	/**
	 * Encodes the five HTML-special characters so stored names can't break out of text nodes or
	 * quoted attributes; null in gives null out, which concatenation then prints as "null".
	 * Example: Tom & "Jo" becomes Tom &amp; &quot;Jo&quot;.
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

	/**
	 * ordenar carries "Incrementar" or "Decrementar" from the arrow links in
	 * getHTMLTablaCategoriaUsuario, and the category id comes from the same links; both are passed
	 * to the controller unchanged.
	 */
	public void procesarReordenarCategoriaUsuario () throws Exception{
		try{
		      String ordenar = pagina.getParameter("ordenar");
		      String idCateg = pagina.getParameter(PARAMETROS_PAGINAS.ID_CATEGORIA_USUARIO);
		      ctrlTipoUsuario.reordenarCategorias(new Long(idCateg), ordenar);
			
		}catch(Exception ee){
			Utils.generarExcepcion(ee, this.getClass().getSimpleName() + ".java", "procesarReordenarCategoriaUsuario");
	
		}
			
		
	}



	
}
