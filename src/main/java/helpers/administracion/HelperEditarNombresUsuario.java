/*
 * Builds the HTML forms where an administrator edits the singular and plural display names of each
 * user type, and saves the values that come back. Each method gets its data from
 * ControlEditarNombresUsuario: the user types, the organizations, and any names a classroom
 * already stores for a type. There are two form layouts. One covers a single classroom and posts
 * Accion EDITAR_NOMBRES_ORGANIZACION. The other is a grid over all organizations and posts
 * EDITAR_NOMBRES_TODAS_ORGANIZACIONES. Both name their inputs nombreSingular_<orgId>_<typeId> and
 * nombrePlural_<orgId>_<typeId>, and the save methods rebuild exactly those names to read the
 * request parameters.
 */
package helpers.administracion;

import cliente.pagina.Pagina;
import cliente.pagina.PaginaCampus;

import comun.constantes.ACCIONES_A_REALIZAR;
import comun.constantes.ESTILOS_CSS;
import comun.constantes.HTML5_ETIQUETAS;
import comun.constantes.TIPO_AULAS;

import helpers.Helper;

import java.util.Vector;

import persistencia.dominio.AulaTipoUsuario;
import persistencia.dominio.Organizacion;
import persistencia.dominio.TipoUsuario;

import server.administracion.ControlEditarNombresUsuario;

import utils.TagsHTML;
import utils.Utils;
import utils.UtilsGetHtmlResponsivo;
import utils.js.jQueryUIPluginsTablas;

public class HelperEditarNombresUsuario extends Helper
{
	/**
	 * Created in the constructor and used by every render and save method for all lookups and
	 * writes.
	 */
	ControlEditarNombresUsuario controlEditarNombresUsuario = null;
	public HelperEditarNombresUsuario(Pagina pagina) 
	{		
		super(pagina);		
		// Relies on super(pagina) having already set the inherited persistencia, which the
		// controller is built on.
		controlEditarNombresUsuario = new ControlEditarNombresUsuario(persistencia);
	}
	
	/**
	 * Genera el formulario de edicion para todas las organizaciones (campus) o para el aula actual.
	 */
	public String generarHTMLEdicionUsuarios() throws Exception{
		String html = "";
		// A campus page gets the grid of every organization; any other page edits only the
		// classroom from pagina.getIdAula().
		if (pagina instanceof PaginaCampus)
			html += generarHTMLEdicionUsuariosCampus();
		else 
			html += generarHTMLEdicionUsuariosOrganizacion(pagina.getIdAula());
		return html;
	}
	
	private String generarHTMLEdicionUsuariosOrganizacion(Long idAula) throws Exception{
		
				String html = "";
				try{	
					Vector tiposUsuarios = controlEditarNombresUsuario.obtenerTiposUsuarios();
					
					html+="       <form action=\""+pagina.getVistaContenido().getPathNombrePagina()+"\" method=\"post\" enctype=\"multipart/form-data\" name=\"formEditarNombresTUsr\" id=\"formEditarNombresTUsr\">\n";
					// The classroom id goes into the form as a hidden field, next to the action
					// name that selects the single-organization save.
					html+=TagsHTML.inputHidden("idOrgCambioNom","",String.valueOf(idAula));
					html+=TagsHTML.inputHidden("Accion","","EDITAR_NOMBRES_ORGANIZACION");
					html+="<fieldset><legend>Edición de los nombres de Tipo de Usuario</legend>\n";
					html+=jQueryUIPluginsTablas.getHTMLScriptTablaSinPaginadoYFuncionalidad("Nomencl", false, 0, false,pagina.getPathRaiz());
					html+="<br/><table id=\"Nomencl\"  class='"+ESTILOS_CSS.TABLAS+"' cellspacing='0' width='100%'  >";
					html+="      <thead>\n";
					html+="       <tr>\n";
					html+="        <th>Tipo de Usuario</th>\n";
					html+="        <th>Nombre en Singular</th>\n";
					html+="        <th>Nombre en Plural</th>\n";
					html+="       </tr>\n";
					html+="      </thead>\n";
					html+="      <tbody>\n";
					for(int i=0;i<tiposUsuarios.size();i++){
						TipoUsuario tUsr = (TipoUsuario) tiposUsuarios.elementAt(i);	
						// A missing name and the literal text "null" are both shown as an empty
						// string. For example, a stored singular of "null" gives an empty field.
						String nombreTUSing = tUsr.getNombreSingular()!=null && tUsr.getNombreSingular().compareTo("null")!= 0?tUsr.getNombreSingular():"";
						String nombreTUPlu = tUsr.getNombrePlural()!=null && tUsr.getNombrePlural().compareTo("null") != 0? tUsr.getNombrePlural():"";			
						AulaTipoUsuario aulaTU = controlEditarNombresUsuario.obtenerTipoUsuarioEnAula(idAula, tUsr.getId());
						// A name stored for this classroom takes precedence over the type's own
						// default. For example, with a type default "Alumno" and a classroom value
						// "Estudiante", the field shows "Estudiante". With no AulaTipoUsuario row,
						// the field shows "Alumno".
						String nombreSingular = aulaTU!= null && aulaTU.getNomenclaturaSingular()!=null ? aulaTU.getNomenclaturaSingular():nombreTUSing;
						String nombrePlural = aulaTU!= null && aulaTU.getNomenclaturaPlural()!=null ? aulaTU.getNomenclaturaPlural():nombreTUPlu;					
						html+="<tr class='"+ESTILOS_CSS.FILA_TABLA_DEFECTO+"'><td><label>"+tUsr.getNombre()+"</label>: </span></td>";
						html+="<td>";	
						// The field name must keep the pattern nombreSingular_<idAula>_<typeId>,
						// because editarNombresDeOrganizacion reads the parameters by rebuilding
						// it.
						html+=TagsHTML.inputText("nombreSingular_"+idAula+"_" +tUsr.getId(),"",nombreSingular,"","50","Ingrese nombre en singular",true,"",false,false);
						html+="</td>\n";
						html+="<td>";
						html+=TagsHTML.inputText("nombrePlural_"+idAula+"_" +tUsr.getId(),"",nombrePlural,"","50","Ingrese nombre en plural",true,"",false,false);
						html+="</td></tr>\n";
						
					}
					html+= "    </tbody> </table> </fieldset><br/>\n";
					// Volver sends the form through realizaSubmit to administracion.jsp with
					// Accion2 set to CANCELAR. Editar Nombres is a plain submit to the page path.
					html+= UtilsGetHtmlResponsivo.getHTMLDosBotonesIguales(	"<input class=\""+ESTILOS_CSS.BOTON_FORMULARIO_CANCELAR+"\" type=\"button\" name=\"Volver\" onClick=\"realizaSubmit('"+pagina.getPathPaginas()+
		    		"administracion.jsp?" + "&" +"Accion2" + "=" +ACCIONES_A_REALIZAR.CANCELAR +"',this.form);\" value=\"Volver\">",		    		
		    	"<input type=\"submit\" align=\"center\" class=\""+ESTILOS_CSS.BOTON_FORMULARIO_ENVIAR+"\" name=\"cambiarNomenclaturas\" id=\"cambiarNomenclaturas\" value=\"Editar Nombres\" />");
		    	html+="       </form>\n";
		    
				}catch (Exception ee) {
					Utils.generarExcepcion(ee,this.getClass().getSimpleName()+".java","generarHTMLEdicionUsuariosOrganizacion");
				}				
				return html;
	}
	
	/**
	 * Lays out one row per organization and one column per user type. Each cell holds that pair's
	 * singular and plural inputs.
	 */
	public String generarHTMLEdicionUsuariosCampus() throws Exception{
	
		String html = "";
		try{	
			Vector tiposUsuarios = controlEditarNombresUsuario.obtenerTiposUsuarios();
			String titulosTipoUsr = "";
			// The header cells come from the same tiposUsuarios vector that the inner body loop
			// walks again, so each column heading lines up with its input cells.
			for(int i=0;i<tiposUsuarios.size();i++){
				TipoUsuario tUsr = (TipoUsuario) tiposUsuarios.elementAt(i);
				titulosTipoUsr += "<th>"+tUsr.getNombre()+"</th>";
		    }
			html += UtilsGetHtmlResponsivo.getHTMLAlertaDispositivoPC();
			html+="<br/>\n";
			// Attaches the table script to tablaNombresOrgTUsr, the id used on the table below.
			html+=jQueryUIPluginsTablas.getHTMLScriptTabla("tablaNombresOrgTUsr", false, false, false, new String[0], 0, "", true, true, false, pagina.getPathRaiz(), false, false, false, false, false, false, false, "", false, "", false,"");
			
			html+="       <form action=\""+pagina.getVistaContenido().getPathNombrePagina()+"\" method=\"post\" enctype=\"multipart/form-data\" name=\"formEditarNombresTUsr\" id=\"formEditarNombresTUsr\">\n";
			html+=TagsHTML.inputHidden("Accion","","EDITAR_NOMBRES_TODAS_ORGANIZACIONES");	
			html+="<div style=\"max-width:100%;overflow:auto;\"  id='sample2' >";
			html += "<table  id=\"tablaNombresOrgTUsr\"  class='"+ESTILOS_CSS.TABLA_NO_RESPONSIVA+"' width='100%' >\n";
			html += "   <thead>\n";
			html += "     <tr><th id=\"tablaNombresOrgTUsr_orden\" >Tipo</th><th>Organización</th>"+titulosTipoUsr+"</tr>\n";
			html += "  </thead>\n";
			html += "  <tbody>\n";
			// Each organization is looked up once per user type. For example, 10 organizations and
			// 3 types give 30 obtenerTipoUsuarioEnAula calls and 60 input fields.
			Vector organizaciones =controlEditarNombresUsuario.obtenerOrganizaciones();
			for(int j=0;j<organizaciones.size();j++){
				Organizacion org = (Organizacion)organizaciones.elementAt(j);
				// Only faculty-type classrooms show their organization type (their classroom type
				// when none is assigned); every other kind is labelled "Area Central".
				String tipoOrg = org.getTipoAula().getNombre().compareTo(TIPO_AULAS.FACULTAD)==0?(org.getTipoOrganizacion()!=null?org.getTipoOrganizacion().getNombre():org.getTipoAula().getNombre()):"Area Central";
				html += "<tr class=\""+ESTILOS_CSS.FILA_TABLA_DEFECTO+"\"><td>"+tipoOrg+"</td>";
				// The organization name is escaped because it is written straight into the cell.
				html += "<td>"+escaparAtributo(org.getNombre())+"</td>";
				
				for(int i=0;i<tiposUsuarios.size();i++){
					TipoUsuario tUsr = (TipoUsuario) tiposUsuarios.elementAt(i);
					
					String nombreTUSing = tUsr.getNombreSingular()!=null && tUsr.getNombreSingular().compareTo("null")!= 0?tUsr.getNombreSingular():"";
					String nombreTUPlu = tUsr.getNombrePlural()!=null && tUsr.getNombrePlural().compareTo("null") != 0? tUsr.getNombrePlural():"";			
					// This uses the same fallback as the single-classroom form, with org.getId()
					// as the classroom id.
					AulaTipoUsuario aulaTU = controlEditarNombresUsuario.obtenerTipoUsuarioEnAula(org.getId(), tUsr.getId());
					String nombreSingular = aulaTU!= null && aulaTU.getNomenclaturaSingular()!=null ? aulaTU.getNomenclaturaSingular():nombreTUSing;
					String nombrePlural = aulaTU!= null && aulaTU.getNomenclaturaPlural()!=null ? aulaTU.getNomenclaturaPlural():nombreTUPlu;					
					
					// The leading newlines make the tooltip show the user type and the
					// organization on separate lines under the field label. The text is escaped
					// once here and then appended inside the title attribute.
					String desc = escaparAtributo("\nUsuario:"+tUsr.getNombre()+"\nOrganizacion:"+org.getNombre());
					
					html +="<td>";
					// Each input is written out directly with a fixed 100px width, maxlength 50
					// and the required attribute, and its value is escaped.
					html +="<input type=\"text\" name=\"nombreSingular_"+org.getId()+"_"+tUsr.getId()+"\" "+
							"id=\""+"nombreSingular"+"_"+org.getId()+"_"+tUsr.getId()+"\"" +" style=\"width:100px;\""+
							" maxlength=\"50\" value=\""+escaparAtributo(nombreSingular)+"\" placeholder=\"Ingrese nombre en singular\" "+HTML5_ETIQUETAS.REQUIRED+" title=\"Nombre en singular"+desc+"\" />\n";
							
					html +="<input type=\"text\" name=\"nombrePlural_"+org.getId()+"_"+tUsr.getId()+"\" "+
					"id=\""+"nombrePlural"+"_"+org.getId()+"_"+tUsr.getId()+"\"" +" style=\"width:100px;\""+
					" maxlength=\"50\" value=\""+escaparAtributo(nombrePlural)+"\" placeholder=\"Ingrese nombre en plural\" "+HTML5_ETIQUETAS.REQUIRED+" title=\"Nombre en plural"+desc+"\"/>\n";
					
					html +="</td>";					
				}
			}
			html += "</tbody>\n";
			html += "</table><br/>\n"; 
			html+="</div><br/>\n";
		    html+= UtilsGetHtmlResponsivo.getHTMLDosBotonesIguales(	 "<input class=\""+ESTILOS_CSS.BOTON_FORMULARIO_CANCELAR+"\" type=\"button\" name=\"Volver\" onClick=\"realizaSubmit('"+pagina.getPathPaginas()+
		    		"administracion.jsp?" + "&" +"Accion2" + "=" +ACCIONES_A_REALIZAR.CANCELAR +"',this.form);\" value=\"Volver\">",
		    				"<input type=\"button\" align=\"center\" class='"+ESTILOS_CSS.BOTON_FORMULARIO_ENVIAR+"' name=\"cambiarNomenclaturas\" id=\"cambiarNomenclaturas\" value=\"Editar Nombres\" onClick=\"enviarEdicionNombres()\" />");
			html+="       </form>\n";
			html+="<div style=\"clear:right\"></div>";
		}catch (Exception ee) {
			Utils.generarExcepcion(ee,this.getClass().getSimpleName()+".java","generarHTMLEdicionUsuariosCampus");
		}				
		return html;
	}
	
	/**
	 * Encodes the five characters that can end or break a quoted HTML attribute, so a name
	 * containing a double quote, apostrophe or ampersand cannot close the value early. For
	 * example, O'Neil & "Co" becomes O&#39;Neil &amp; &quot;Co&quot;. A null input yields an empty
	 * string, so callers can pass values straight through.
	 */
	private static String escaparAtributo(String texto){
		// A null input returns early with an empty string, so none of the loop's character checks
		// run on it.
		if (texto == null)
			return "";
		// The builder starts at the input length and grows as entities replace single characters.
		StringBuilder sb = new StringBuilder(texto.length());
		for (int k = 0; k < texto.length(); k++){
			char c = texto.charAt(k);
			switch (c){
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
	 * Saves one organization by reading the two parameters for each user type and handing them to
	 * guardarNomenclaturasTipoUsuario together with the type and idOrg. If a parameter is absent
	 * from the request, getParameter's result is passed on unchanged.
	 */
	public void editarNombresDeOrganizacion(String idOrg) throws Exception{
		try{
			Vector tiposUsuarios = controlEditarNombresUsuario.obtenerTiposUsuarios();
			for(int i=0;i<tiposUsuarios.size();i++){
				TipoUsuario tUsr = (TipoUsuario) tiposUsuarios.elementAt(i);
				// idOrg must have the same text form as the id used when rendering; otherwise the
				// names do not match and no submitted value is read.
				String nombreSingular=pagina.getParameter("nombreSingular_"+idOrg+"_" +tUsr.getId()); 
				String nombrePlural=pagina.getParameter("nombrePlural_"+idOrg+"_" +tUsr.getId());
				
				controlEditarNombresUsuario.guardarNomenclaturasTipoUsuario(tUsr,idOrg,nombreSingular,nombrePlural);
		    }
	
		}catch (Exception ee) {
			Utils.generarExcepcion(ee,this.getClass().getSimpleName()+".java","editarNombresDeOrganizacion");
		}				
	}
	
	/**
	 * Saves every organization by calling the single-organization save once for each organization
	 * from obtenerOrganizaciones. The input names are rebuilt from these ids, so only
	 * organizations in this list are saved.
	 */
	public void editarNombresDeTodasOrganizaciones() throws Exception{
		try{
			Vector organizaciones = controlEditarNombresUsuario.obtenerOrganizaciones();
			for(int j=0;j<organizaciones.size();j++){
				Organizacion org = (Organizacion)organizaciones.elementAt(j);
				// toString() on the id gives the same text that string concatenation put into the
				// field names when the grid was rendered.
				editarNombresDeOrganizacion(org.getId().toString());
			}
		}catch (Exception ee) {
			Utils.generarExcepcion(ee,this.getClass().getSimpleName()+".java","editarNombresDeTodasOrganizaciones");
		}		
	}
}
