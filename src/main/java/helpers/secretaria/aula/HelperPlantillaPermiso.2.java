package helpers.secretaria.aula;
import cliente.pagina.PaginaCampus;
import cliente.pagina.contenido.secretaria.aula.ContenidoPlantillaPermisos;

import comun.constantes.ACCIONES_A_REALIZAR;
import comun.constantes.ESTILOS_CSS;
import comun.constantes.PARAMETROS_PAGINAS;
import comun.constantes.TIPO_AULAS;

import helpers.Helper;
import java.util.Vector;
import persistencia.dominio.Organizacion;
import persistencia.dominio.PlantillaPermiso;

import utils.TagsHTML;
import utils.Utils;
import utils.UtilsGetHtmlResponsivo;
import utils.js.jQueryUIPluginsTablas;

/*
 * Builds the HTML for editing a permission template, both for an organization and for a campus,
 * and the HTML that lets the user choose the organizations affected by the template.
 */
public class HelperPlantillaPermiso extends Helper
{

	public String getHTMLEditarPlantillaOrganizacion()throws Exception{
		String html = "";
		try {
			
			String idPlant= pagina.getParameter(PARAMETROS_PAGINAS.ID_PLANTILLA_PERMISO);
			PlantillaPermiso plantilla = null;	
			
			ContenidoPlantillaPermisos contenidoPlantillaPermisos = new ContenidoPlantillaPermisos(pagina);
			
			Long idPlantilla= null;
			
			if(idPlant == null) {
				plantilla = new PlantillaPermiso();
			}
			else {
				idPlantilla = new Long(idPlant);
				plantilla = (PlantillaPermiso)persistencia.getObjectoPorId("persistencia.dominio.PlantillaPermiso",idPlantilla);
			}
			
			html+= "<form " + " action=\"" + contenidoPlantillaPermisos.getPathNombrePagina() + "\"";
			html+= " method=\"post\" name=\"editarPlantilla\" id=\"editarPlantilla\" >";
			
			html+= getHTMLEditarNombre(plantilla);	
			
			html+=  TagsHTML.inputHidden(PARAMETROS_PAGINAS.NOMBRE_PLANTILLA_PERMISO + "_orig" , "" , plantilla.getNombre());
			
			boolean esCampus = pagina instanceof PaginaCampus;
			
			html+= getHTMLTablaSeleccionAlcanceOrganizacion(idPlant, esCampus);
			
			html+= "<fieldset>";
			html+= "<legend>Recursos de Organizaci\u00f3n</legend>";
			html+= TagsHTML.inputHidden("Accion","",ACCIONES_A_REALIZAR.GUARDAR_PLANTILLA_ORGANIZACION);
			
			if(idPlant != null) {
				html+=  TagsHTML.inputHidden(PARAMETROS_PAGINAS.ID_PLANTILLA_PERMISO , "" , idPlant);
			}
									
			html += getHTMLTablaPermisos(plantilla, "organizacion");
			
			boolean hayTablaOrgs= false;
			if(esCampus) {
				if(idPlant == null) {
					hayTablaOrgs = true;
				}
				else {
					Vector orgsUsan = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Organizacion","plantillaPermiso.id==" + idPlant);
					hayTablaOrgs = orgsUsan.size() > 0;
					
				}
				
			}
			
			html+= "</fieldset>";
									
			html+= TagsHTML.inputHidden(PARAMETROS_PAGINAS.TIPO_PLANTILLA_PERMISO,"","organizacion");			
			html+= UtilsGetHtmlResponsivo.getHTMLDosBotonesIguales(
					"<input type=\"button\" class=\"" + ESTILOS_CSS.BOTON_FORMULARIO_CANCELAR + "\" value=\"Cancelar\" onClick=\"javascript:doRedirect('" + contenidoPlantillaPermisos.getPathNombrePagina() + "');\">",
					"<input type=\"button\" " + "onclick=\"" + enviarPlantilla(idPlantilla, hayTablaOrgs, true, 1) + "\" " + "class=\""+ESTILOS_CSS.BOTON_FORMULARIO_ENVIAR + "\" " + "value=\"Guardar\">");
			
			html+= "</form>";
		
			
			
		}catch (Exception ex) {
			Utils.generarExcepcion(ex,this.getClass().getSimpleName()+".java","getHTMLEditarPlantillaOrganizacion");
		}
		return html;
	}
	
	public String getHTMLEditarPlantillaCampus()throws Exception{
		String html = "";
		try {
			
			String idPlant= pagina.getParameter(PARAMETROS_PAGINAS.ID_PLANTILLA_PERMISO);
			PlantillaPermiso plantilla = null;	
			
			ContenidoPlantillaPermisos contenidoPlantillaPermisos = new ContenidoPlantillaPermisos(pagina);
			
			Long idPlantilla= null;
			
			if(idPlant == null) {
				plantilla = new PlantillaPermiso();
			}
			else {
				idPlantilla = new Long(idPlant);
				plantilla = (PlantillaPermiso)persistencia.getObjectoPorId("persistencia.dominio.PlantillaPermiso",idPlantilla);
			}
			
			html+= "<form " + " action=\"" + contenidoPlantillaPermisos.getPathNombrePagina() + "\"";
			html+= " method=\"post\" name=\"editarPlantilla\" id=\"editarPlantilla\" >";
			
			html+= getHTMLEditarNombre(plantilla);	
			
			html+=  TagsHTML.inputHidden(PARAMETROS_PAGINAS.NOMBRE_PLANTILLA_PERMISO + "_orig" , "" , plantilla.getNombre());
			
			html+= getHTMLTablaSeleccionAlcanceCampus(idPlant);
						
			html+= "<fieldset>";
			html+= "<legend>Recursos de Campus</legend>";
			html+= TagsHTML.inputHidden("Accion","",ACCIONES_A_REALIZAR.GUARDAR_PLANTILLA_ORGANIZACION);
			
			if(idPlant != null) {
				html+=  TagsHTML.inputHidden(PARAMETROS_PAGINAS.ID_PLANTILLA_PERMISO , "" , idPlant);
			}
									
			html += getHTMLTablaPermisos(plantilla, "campus");
			
			boolean hayTablaOrgs= false;
			if(idPlant == null) {
				hayTablaOrgs = true;
			}
			else {
				Vector orgsUsan = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Organizacion","plantillaPermiso.id==" + idPlant);
				hayTablaOrgs = orgsUsan.size() > 0;
			}
					
			
			html+= "</fieldset>";
									
			html+= TagsHTML.inputHidden(PARAMETROS_PAGINAS.TIPO_PLANTILLA_PERMISO,"","campus");			
			html+= UtilsGetHtmlResponsivo.getHTMLDosBotonesIguales(
				"<input type=\"button\" class=\"" + ESTILOS_CSS.BOTON_FORMULARIO_CANCELAR + "\" value=\"Cancelar\" onClick=\"javascript:doRedirect('" + contenidoPlantillaPermisos.getPathNombrePagina() + "');\">",
				"<input type=\"button\" " + "onclick=\"" + enviarPlantilla(idPlantilla, hayTablaOrgs, true, 1) + "\" " + "class=\""+ESTILOS_CSS.BOTON_FORMULARIO_ENVIAR + "\" " + "value=\"Guardar\">");
			
			html+= "</form>";
		
			
			
		}catch (Exception ex) {
			Utils.generarExcepcion(ex,this.getClass().getSimpleName()+".java","getHTMLEditarPlantillaCampus");
		}
		return html;
	}
	
	
	private String getHTMLTablaSeleccionAlcanceCampus(String idPlant) throws Exception{
		String html = "";
		try{
			
			Vector orgsUsan = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Organizacion","nombre==\"" + TIPO_AULAS.CAMPUS + "\"");
						
			String leyenda = "Seleccione las organizaciones sobre las que debe producir cambios en sus permisos";
			
			String nuevoNombre = "";
			if(idPlant != null)
			{
				
				orgsUsan = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Organizacion","plantillaPermiso.id==" + idPlant);
				leyenda = "Seleccione las organizaciones asociadas a la plantilla a modificar sobre las que debe producir cambios en sus permisos";
				
				nuevoNombre = "<div id=\"nombrePlantMod\" style=\"display:none\" >";
				nuevoNombre += UtilsGetHtmlResponsivo.getHTMLAlertaMensajePrecaucion("", "Al seleccionar algunas organizaciones se crear\u00e1 una replica de la plantilla " +
														"por lo cual debe ingresar un nuevo nombre para identificarla.");
				nuevoNombre += getHTMLEditarNombreDuplicado();
				nuevoNombre += "<br/><br/></div>";								
			}
						
			
			if(orgsUsan.size() > 0){
				html+= "    <fieldset>\n";									
				html+= "    <legend>" + leyenda + "</legend>\n";
				html+= nuevoNombre;				
				html+= "<input type=\"checkbox\" name=\"" + PARAMETROS_PAGINAS.SELECT_ALCANCE_TODAS + "\" id=\"" + PARAMETROS_PAGINAS.SELECT_ALCANCE_TODAS + "\" value=\"todas\" onclick=\"checkTodasOrgPlant(" + (idPlant != null) + ");\" checked>Todas<br/><br/>";				
				html+= jQueryUIPluginsTablas.getHTMLScriptTabla("tablaAlcancePlantilla", false, false, false, new String[]{},1,"", true, true, false, this.pagina.getPathRaiz(), false, false, false, false, false, false, false, "", false, "", false, "");
				html+= "\t   <table id='tablaAlcancePlantilla' width=\"100%\" class='" + ESTILOS_CSS.TABLAS + "'>\n";		 
				html+= "      <thead>";
				html+= "       <tr>\n";
				html+= "         <th width=\"30px;\"></th>\n";
				html+= "         <th >Organizaci\u00f3n</th>\n";
				html+= "         <th >Tipo</th>\n";
				html+= "         <th >Plantilla</th>\n";
				html+= "       </tr>\n";
				html+= "      </thead>";
				html+= "      <tbody>";
				for(int i = 0; i < orgsUsan.size(); i++){
					
					Organizacion org = (Organizacion) orgsUsan.elementAt(i);
										
					html+= "         <tr class='" + ESTILOS_CSS.FILA_TABLA_DEFECTO + "' >";
					html+= "<th nowrap=\"nowrap\" ><input type=\"checkbox\" name=\"" + PARAMETROS_PAGINAS.SELECT_ALCANCE + "\" id=\"" + PARAMETROS_PAGINAS.SELECT_ALCANCE + "\" value=\"" + org.getId() + "\" checked onclick=\"checkTodasOrgSeleccionadas(" + (idPlant != null) + "," + orgsUsan.size() +");\"></td>\n";					
					html+= "         <td >" + org.getNombre() + "</td>\n";					
					html+= "         <td >" + org.getTipoAula().getNombre() + "</td>\n";
					
					String cambiosPl = (org.getItemAulaPermisos().size() > 0)?" Con cambios":"";
					html+= "         <td >" + (org.getPlantillaPermiso() != null?org.getPlantillaPermiso().getNombre():"Sin Plantilla") +  cambiosPl + "</td>";
					html+= "</tr>\n";					
				}							
				html+= "      </tbody>";
				html+= "      </table>";
				html+= "      </fieldset><br/><br/>";
			}							
							
		}catch (Exception ex) {
			Utils.generarExcepcion(ex,this.getClass().getSimpleName()+".java","getHTMLTablaSeleccionAlcanceCampus");
		}
		return html;
	}
	
	
	private String getHTMLTablaSeleccionAlcanceOrganizacion(String idPlant, boolean campus) throws Exception{
		String html = "";
		try{
			
			Vector orgsUsan = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Organizacion","tipoAula.nombre==\"" + TIPO_AULAS.FACULTAD + "\"");
						
			String leyenda = "Seleccione las organizaciones sobre las que debe producir cambios en sus permisos";
			
			String nuevoNombre = "";
			
			if(campus == true) {
			
				if(idPlant != null)
				{
					
					orgsUsan = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Organizacion","plantillaPermiso.id==" + idPlant);
					leyenda = "Seleccione las organizaciones asociadas a la plantilla a modificar sobre las que debe producir cambios en sus permisos";
					
					nuevoNombre = "<div id=\"nombrePlantMod\" style=\"display:none\" >";
					nuevoNombre += UtilsGetHtmlResponsivo.getHTMLAlertaMensajePrecaucion("", "Al seleccionar algunas organizaciones se crear\u00e1 una replica de la plantilla " +
															"por lo cual debe ingresar un nuevo nombre para identificarla.");				
					nuevoNombre += getHTMLEditarNombreDuplicado();
					nuevoNombre += "<br/><br/></div>";								
				}
							
				
				if(orgsUsan.size() > 0){
				
					html+= "    <fieldset>\n";									
					html+= "    <legend>" + leyenda + "</legend>\n";
					html+= nuevoNombre;				
					html+= "<input type=\"checkbox\" name=\"" + PARAMETROS_PAGINAS.SELECT_ALCANCE_TODAS + "\" id=\"" + PARAMETROS_PAGINAS.SELECT_ALCANCE_TODAS + "\" value=\"todas\" onclick=\"checkTodasOrgPlant(" + (idPlant != null) + ");\" checked>Todas<br/><br/>";				
					html+= jQueryUIPluginsTablas.getHTMLScriptTabla("tablaAlcancePlantilla", false, false, false, new String[]{},1,"", true, true, false, this.pagina.getPathRaiz(), false, false, false, false, false, false, false, "", false, "", false, "");
					html+= "\t   <table id='tablaAlcancePlantilla' width=\"100%\" class='" + ESTILOS_CSS.TABLAS + "'>\n";		 
					html+= "      <thead>";
					html+= "       <tr>\n";
					html+= "         <th width=\"30px;\"></th>\n";
					html+= "         <th >Organizaci\u00f3n</th>\n";
					html+= "         <th >Tipo</th>\n";
					html+= "         <th >Plantilla</th>\n";
					html+= "       </tr>\n";
					html+= "      </thead>";
					html+= "      <tbody>";
					for(int i = 0; i < orgsUsan.size(); i++){
						
						Organizacion org = (Organizacion) orgsUsan.elementAt(i);
											
						html+= "         <tr class='" + ESTILOS_CSS.FILA_TABLA_DEFECTO + "' >";
						html+= "<td nowrap=\"nowrap\" ><input type=\"checkbox\" name=\"" + PARAMETROS_PAGINAS.SELECT_ALCANCE + "\" id=\"" + PARAMETROS_PAGINAS.SELECT_ALCANCE + "\" value=\"" + org.getId() + "\" checked onclick=\"checkTodasOrgSeleccionadas(" + (idPlant != null) + "," + orgsUsan.size() +");\"></td>\n";					
						html+= "         <td >" + org.getNombre() + "</td>\n";					
						html+= "         <td >" + org.getTipoOrganizacion().getNombre() + "</td>\n";
						
						String cambiosPl = (org.getItemAulaPermisos().size() > 0)?" Con cambios":"";
						html+= "         <td >" + (org.getPlantillaPermiso() != null?org.getPlantillaPermiso().getNombre():"Sin Plantilla") +  cambiosPl + "</td></tr>\n";										
					}							
					html+= "      </tbody>";
					html+= "      </table>";
					html+= "      </fieldset><br/><br/>";
				}
			}
			else {
				
				/***
				 * Estamos en una organiazcion y estamos modificando la plantilla.
				 * Si la plantilla la usa un numero mayor de otras organizaciones dejamos seleccionar el nombre para crear la nueva */
				
				orgsUsan = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Organizacion","plantillaPermiso.id==" + idPlant);
				
				nuevoNombre = "<div id=\"nombrePlantMod\" style=\"display:block\" >";
				nuevoNombre += UtilsGetHtmlResponsivo.getHTMLAlertaMensajePrecaucion("", "La plantilla est\u00e1 en uso por otras organizaciones, " +
														"se crear\u00e1 una replica de la plantilla " +
														"por lo cual debe ingresar un nuevo nombre para identificarla.");								
				nuevoNombre += getHTMLEditarNombreDuplicado();
				nuevoNombre += "<br/></div>";														
																				
				if(orgsUsan.size() > 1){
					html+= "       <fieldset>\n";									
					html+= "    <legend>Ingrese datos</legend>\n";
					html+= nuevoNombre;				
					html+= "      </fieldset><br/><br/>";
				}
			}
							
							
		}catch (Exception ex) {
			Utils.generarExcepcion(ex,this.getClass().getSimpleName()+".java","getHTMLTablaSeleccionAlcanceOrganizacion");
		}
		return html;
	}
	
	
}
