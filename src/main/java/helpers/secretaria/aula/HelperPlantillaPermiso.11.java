package helpers.secretaria.aula;
import comun.constantes.TIPO_PERMISOS;

import helpers.Helper;
import java.util.Vector;

import persistencia.dominio.Aula;
import persistencia.dominio.ItemAulaPermiso;
import persistencia.dominio.ItemPlantillaPermiso;
import persistencia.dominio.PlantillaPermiso;
import persistencia.dominio.Recurso;
import persistencia.dominio.TipoPermiso;
import persistencia.dominio.TipoRecurso;
import persistencia.dominio.TipoUsuario;
import server.secretaria.aula.ControlPlantillaPermiso;

import utils.TagsHTML;
import utils.Utils;

/**
 * Builds the HTML summary tables for permission templates and classrooms, saving each enabled
 * resource/user-type permission through ctrlPlantillaPermiso while rendering it.
 */
public class HelperPlantillaPermiso extends Helper {

	ControlPlantillaPermiso ctrlPlantillaPermiso = null;
	
	/**
	 * Returns a two-element Vector: index 0 is the HTML String, index 1 is the Vector of saved
	 * ItemPlantillaPermiso. If an exception is passed to Utils.generarExcepcion and that call
	 * returns, both parts still hold whatever was built before the failure.
	 */
	private Vector agregarModificarAlgunosItemsPlantillaEdicionMult(PlantillaPermiso plantilla, String tipoNivel, String tiposRecursos, String tipoPlant) throws Exception {
		String html = "";
		Vector items = new Vector();
		
		try {
			// Request parameters drive the whole loop; a missing parameter gives a null array and
			// the loop throws before building anything.
			String[] idsTipoRec = pagina.getParameterValues(tiposRecursos);
			
			// para cada tipo de recurso se recorren sus recursos y tipos de usuario, guardando el permiso indicado en cada celda
			for (int i = 0; i < idsTipoRec.length; i++) {
				Long idTipoRec = new Long(idsTipoRec[i]);
				// nombParam joins the level and the resource type id, for example "aula_7"; the
				// same suffix names the request parameters and the table id, so both sides must
				// build it identically.
				String nombParam = tipoNivel+"_"+idTipoRec;
				
				String[] idsRecs = pagina.getParameterValues("__recurso_"+nombParam);
				String[] idsTipoUsr = pagina.getParameterValues("tipoUsuario_"+nombParam);
				
				// Every table gets its own script and variable name from nombParam, so several
				// resource types can sit on one page without their DataTables colliding.
				html += "<script type=\"text/javascript\" charset=\"utf-8\">\n"
						+ "   $(document).ready( function () {\n"
					    + "      var oTableAula"+nombParam+" = $(\"#tablaAula"+nombParam+"\").dataTable({\n"
					    + "\t\t\"bJQueryUI\": true,\n"
					    + "\"sScrollX\": \"100%\",\n"
					    + "\"sScrollInfinite\": true,\n"
					    + "\"bScrollCollapse\": true,\n"
					    + "\"sPaginationType\": \"full_numbers\","
					    + "\"aaSorting\": [[ 0, \"asc\" ]],\n"
						+ "\"aoColumnDefs\": [ \n"
						+ "\t\t\t\t\t{\"sWidth\": \"200px\", \"aTargets\": [ 0 ] }\n"
						+ "\t\t\t\t],\n"
						+ "\t\t\"bAutoWidth\": true,"
						+ "\t\t\t\"sDom\": '<\"H\"Tlfr>t<\"F\"ip>',\n"
				        + "\t\t\t\"oTableTools\": {\n"
					    + "\t\t\t\t\"sSwfPath\": \""+pagina.getPathRaiz()+"js/jQuery/pluging/tablas/DataTables-1.9.0/extras/TableTools/media/swf/copy_cvs_xls_pdf.swf\",\n" // Ruta al archivo SWF de TableTools
					    + "\t\t\t\t\"aButtons\": [\t\"copy\", \"csv\", \"xls\", \"pdf\", \"print\"]\n"
					    + "\t\t\t}\n"
					    + "       });\n"
						+ "\t\tnew FixedColumns( oTableAula"+nombParam+" )\n" 
					    + "    });\n"
						+ "</script>\n";
				
				TipoRecurso tipoRec = (TipoRecurso)persistencia.getObjectoPorId("persistencia.dominio.TipoRecurso", new Long(idsTipoRec[i]));
				html += "<h2>"+tipoRec.getNombre()+"</h2>";
				
				String htmlHead = "";
				String htmlFilas = "";

				// Resources are rows and user types are columns; the header row is only collected
				// while j is 0, so with no resources the table has no user-type headers.
				for (int j = 0; j < idsRecs.length ; j++) {
					Recurso rec = (Recurso)persistencia.getObjectoPorId("persistencia.dominio.Recurso", new Long(idsRecs[j]));
					
					htmlFilas += "<tr><td>"+rec.getNombreMostrar()+"</td>\n";
					
					for (int k = 0; k < idsTipoUsr.length; k++) {
						TipoUsuario tUsr = (TipoUsuario)persistencia.getObjectoPorId("persistencia.dominio.TipoUsuario",new Long(idsTipoUsr[k]));
						
						// si j == 0 es solo para mostrar los encabezados
						if(j == 0)
							htmlHead += "<th>"+pagina.nomenclaturaOTipoUsuario(tUsr.getNombre(), tUsr.getNombre(), false, false, null)+"</th>\n";
						
						// Only enabled resource/user-type pairs are saved and shown; the rest get
						// an empty cell so every row keeps the same column count as the header.
						if (ctrlPlantillaPermiso.estaHabilitadoRecursoTipoUsuario(rec, tUsr)) {
							// The cell parameter name is "__perm_" + nombParam + "_" + resource id
							// + "-" + user type id, for example "__perm_aula_7_12-3"; it must
							// match the name used by the form that posted it.
							String permiso = pagina.getParameter("__perm_"+nombParam+"_"+idsRecs[j]+"-"+idsTipoUsr[k]);
							TipoPermiso perm = ctrlPlantillaPermiso.getPermisosPorId(permiso);
							
							// Saving happens inside the rendering loop, so an exception part way
							// through leaves the earlier items already stored.
							ItemPlantillaPermiso item = ctrlPlantillaPermiso.agregarModificarItemPermisoPlantEdMult(plantilla, rec, tUsr, tipoPlant, perm);
							items.addElement(item);
							
							String descripcionPermiso = "";
							// These checks are independent ifs, not else-ifs; a description
							// matching none of the three leaves the cell text empty.
							if (perm.getDescripcion().compareTo(TIPO_PERMISOS.ESCRITURA) == 0) {
								descripcionPermiso = "Administración";
							}
							if (perm.getDescripcion().compareTo(TIPO_PERMISOS.LECTURA) == 0) {
								descripcionPermiso = "Visualización";
							}
							if (perm.getDescripcion().compareTo(TIPO_PERMISOS.NINGUNO) == 0)
								descripcionPermiso = "No Disponible";
							
							htmlFilas += "<td>"+descripcionPermiso+"</td>\n";
						}
						else {
							htmlFilas += "<td>&nbsp;</td>";
						}
					}
					
					htmlFilas += "</tr>";
				}
				
				html += "\t   <div style=\"float:right\">\n";
				html += "\t   <div id=\"container\" style=\"width:700px\">\n";
				html += " <table class=\"displaytabletools\" id=\"tablaAula"+nombParam+"\" border=\"0\" cellspacing=\"2\" cellpadding=\"2\">\n";
		   		
				html += "    <thead><tr><th>Recursos</th>"+htmlHead+"</tr></thead>\n";
				
				html += "    <tbody>\n";
				html += htmlFilas;
				html += "    </tbody>\n";
				html += "    </table><br/><br/></div></div>\n";
			}
		}
		catch(Exception ex) {		
			Utils.generarExcepcion(ex, getClass().getSimpleName()+".java", "agregarModificarAlgunosItemsPlantillaEdicionMult");			
		}

		Vector result = new Vector();
		result.add(html);
		result.add(items);
		
		return result;
	}

	/**
	 * Same as the template variant, but saves ItemAulaPermiso entries against an Aula. Index 1 of
	 * the result holds those items, and the same behaviour on failure applies.
	 */
	private Vector agregarModificarAlgunosItemsAulaEdicionMult(Aula aula, String tipoNivel, String tiposRecursos, String tipoPlant) throws Exception {
		String html = "";
		Vector items = new Vector();
		
		try {
			String[] idsTipoRec = pagina.getParameterValues(tiposRecursos);
			
			// para cada tipo de recurso se recorren sus recursos y tipos de usuario, guardando el permiso indicado en cada celda
			for (int i = 0; i < idsTipoRec.length; i++) {
				Long idTipoRec = new Long(idsTipoRec[i]);
				String nombParam = tipoNivel+"_"+idTipoRec;
				
				String[] idsRecs = pagina.getParameterValues("__recurso_"+nombParam);
				String[] idsTipoUsr = pagina.getParameterValues("tipoUsuario_"+nombParam);
				
				html += "<script type=\"text/javascript\" charset=\"utf-8\">\n"
						+ "   $(document).ready( function () {\n"
					    + "      var oTableAula"+nombParam+" = $(\"#tablaAula"+nombParam+"\").dataTable({\n"
					    + "\t\t\"bJQueryUI\": true,\n"
					    + "\"sScrollX\": \"100%\",\n"
					    + "\"sScrollInfinite\": true,\n"
					    + "\"bScrollCollapse\": true,\n"
					    + "\"sPaginationType\": \"full_numbers\","
					    + "\"aaSorting\": [[ 0, \"asc\" ]],\n"
						+ "\"aoColumnDefs\": [ \n"
						+ "\t\t\t\t\t{\"sWidth\": \"200px\", \"aTargets\": [ 0 ] }\n"
						+ "\t\t\t\t],\n"
						+ "\t\t\"bAutoWidth\": true,"
						+ "\t\t\t\"sDom\": '<\"H\"Tlfr>t<\"F\"ip>',\n"
				        + "\t\t\t\"oTableTools\": {\n"
					    + "\t\t\t\t\"sSwfPath\": \""+pagina.getPathRaiz()+"js/jQuery/pluging/tablas/DataTables-1.9.0/extras/TableTools/media/swf/copy_cvs_xls_pdf.swf\",\n" // Ruta al archivo SWF de TableTools
					    + "\t\t\t\t\"aButtons\": [\t\"copy\", \"csv\", \"xls\", \"pdf\", \"print\"]\n"
					    + "\t\t\t}\n"
					    + "       });\n"
						+ "\t\tnew FixedColumns( oTableAula"+nombParam+" )\n" 
					    + "    });\n"
						+ "</script>\n";
				
				TipoRecurso tipoRec = (TipoRecurso)persistencia.getObjectoPorId("persistencia.dominio.TipoRecurso", new Long(idsTipoRec[i]));
				html += "<h2>"+tipoRec.getNombre()+"</h2>";
				
				String htmlHead = "";
				String htmlFilas = "";

				for (int j = 0; j < idsRecs.length ; j++) {
					Recurso rec = (Recurso)persistencia.getObjectoPorId("persistencia.dominio.Recurso", new Long(idsRecs[j]));
					
					htmlFilas += "<tr><td>"+rec.getNombreMostrar()+"</td>\n";
					
					for (int k = 0; k < idsTipoUsr.length; k++) {
						TipoUsuario tUsr = (TipoUsuario)persistencia.getObjectoPorId("persistencia.dominio.TipoUsuario",new Long(idsTipoUsr[k]));
						
						// si j == 0 es solo para mostrar los encabezados
						if(j == 0)
							htmlHead += "<th>"+pagina.nomenclaturaOTipoUsuario(tUsr.getNombre(), tUsr.getNombre(), false, false, null)+"</th>\n";
						
						if (ctrlPlantillaPermiso.estaHabilitadoRecursoTipoUsuario(rec, tUsr)) {
							// The parameter name follows the same "__perm_" pattern as the
							// template variant, so one form layout serves both.
							String permiso = pagina.getParameter("__perm_"+nombParam+"_"+idsRecs[j]+"-"+idsTipoUsr[k]);
							TipoPermiso perm = ctrlPlantillaPermiso.getPermisosPorId(permiso);
							
							// Each enabled cell adds or updates one classroom permission item, and
							// that item is collected for the caller.
							ItemAulaPermiso item = ctrlPlantillaPermiso.agregarModificarItemAulaPlantEdMult(aula, rec, tUsr, tipoPlant, perm);
							items.addElement(item);
							
							String descripcionPermiso = "";
							if (perm.getDescripcion().compareTo(TIPO_PERMISOS.ESCRITURA) == 0) {
								descripcionPermiso = "Administración";
							}
							if (perm.getDescripcion().compareTo(TIPO_PERMISOS.LECTURA) == 0) {
								descripcionPermiso = "Visualización";
							}
							if (perm.getDescripcion().compareTo(TIPO_PERMISOS.NINGUNO) == 0)
								descripcionPermiso = "No Disponible";
							
							htmlFilas += "<td>"+descripcionPermiso+"</td>\n";
						}
						else {
							htmlFilas += "<td>&nbsp;</td>";
						}
					}
					
					htmlFilas += "</tr>";
				}
				
				html += "\t   <div style=\"float:right\">\n";
				html += "\t   <div id=\"container\" style=\"width:700px\">\n";
				html += " <table class=\"displaytabletools\" id=\"tablaAula"+nombParam+"\" border=\"0\" cellspacing=\"2\" cellpadding=\"2\">\n";
		   		
				html += "    <thead><tr><th>Recursos</th>"+htmlHead+"</tr></thead>\n";
				
				html += "    <tbody>\n";
				html += htmlFilas;
				html += "    </tbody>\n";
				html += "    </table><br/><br/></div></div>\n";
			}
		}
		catch(Exception ex) {		
			Utils.generarExcepcion(ex, getClass().getSimpleName()+".java", "agregarModificarAlgunosItemsAulaEdicionMult");			
		}

		Vector result = new Vector();
		result.add(html);
		result.add(items);
		
		return result;
	}
	
	/**
	 * @return result[0]: html_th, result[1]: hidden
	 */
	private String[] generarHTMLTablaTipoUsuariosSimple_dataTable(Vector usuarios, String nombreParamOculto) throws Exception {
		String[] resultado = new String[2];
		String html_th = "";
		String html_hidden = "";
		
		try {
			int id = 0;
			// An empty vector yields two empty strings, not null.
			for (id = 0; id < usuarios.size(); id++) {
				TipoUsuario tipoUsuario = (TipoUsuario)usuarios.elementAt(id);
				
				html_th += "<th class=\""+
								   ctrlPlantillaPermiso.classSegunCategoriaTipoUsuario(tipoUsuario)+
								   "\" >"+"<input type=\"checkbox\" id=\"tipoUsuario_"+
								   nombreParamOculto+"\" name=\"tipoUsuario_"+
								   nombreParamOculto+"\" value=\""+
								   tipoUsuario.getId()+
								   "\" title=\"Seleccione para guardar los datos del usuario\" checked />"+
								   pagina.nomenclaturaOTipoUsuario(tipoUsuario.getNombre(), tipoUsuario.getNombre(), false, false, null)+"</th>\n";
				
				// The hidden inputs are numbered by position (suffix _0, _1, ...) and keep every
				// user type id, checked or not, in column order.
				html_hidden += TagsHTML.inputHidden("tipoUsuario_"+nombreParamOculto+"_"+id, "", tipoUsuario.getId().toString());
			}				
		}
		catch(Exception ex) {		
			Utils.generarExcepcion(ex, getClass().getSimpleName()+".java", "generarHTMLTablaTipoUsuariosSimple_dataTable");			
		}
		
		resultado[0] = html_th;
		resultado[1] = html_hidden;
		
		return resultado;
	}
	
}
