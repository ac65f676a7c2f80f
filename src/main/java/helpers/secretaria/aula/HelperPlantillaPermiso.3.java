package helpers.secretaria.aula;
import cliente.pagina.PaginaCampus;
import cliente.pagina.contenido.secretaria.aula.ContenidoPlantillaPermisos;

import comun.constantes.ACCIONES_A_REALIZAR;
import comun.constantes.ESTILOS_CSS;
import comun.constantes.PARAMETROS_PAGINAS;

import helpers.Helper;
import java.util.Vector;

import liberacion.DatosEvelia;
import persistencia.dominio.PlantillaPermiso;

import utils.TagsHTML;
import utils.Utils;
import utils.UtilsGetHtmlResponsivo;

/**
 * Clase auxiliar usada para mostrar el contenido de las plantillas de permisos de Aulas.
 */
public class HelperPlantillaPermiso extends Helper
{
	/**
	* Construye y retorna un <code>String</code> con el HTML correspondiente
	* a la interfaz para crear y editar plantillas de permisos.
	* @param accion Acción a realizar (crear o modificar).
	* @return El <code>String</code> con el HTML correspondiente.
	*/
	public String getHTMLEditarPlantillaAula(String accion)
		throws Exception
	{
		String html="";
		try
		{
			String idPlant=pagina.getParameter(PARAMETROS_PAGINAS.ID_PLANTILLA_PERMISO);
			PlantillaPermiso plantilla=null;
			ContenidoPlantillaPermisos contenidoPlantillaPermisos=new ContenidoPlantillaPermisos(pagina);
			Long idPlantilla=null;
			// Without a template id a new empty template is created; otherwise the id must be
			// numeric, or the Long conversion throws and the error goes to generarExcepcion.
			if(idPlant==null)
				plantilla=new PlantillaPermiso();
			else
			{
				idPlantilla=new Long(idPlant);
				plantilla = (PlantillaPermiso) persistencia.getObjectoPorId("persistencia.dominio.PlantillaPermiso",idPlantilla);
			}
			// Esta ventana puede servir tanto para crear como para modificar una plantilla. 
			// Ambas opciones permiten configurar los permisos, lo que varía es si permite guardar
			// la plantilla solo con las opciones de aula elegidas (en el caso de crear) o el usuario 
			// puede elegir que permisos van a ser configurados en esta plantilla (en el caso de modificar). 
			boolean modificar=false;
			// Any action other than MODIFICAR is treated as creating.
			if(accion.compareTo(ACCIONES_A_REALIZAR.MODIFICAR)==0)
				modificar=true;
			html+=getHTMLPasosConfiguracion(modificar,1);
			html+="<form  action=\""+pagina.getVistaContenido().getPathNombrePagina()+"\" method=\"post\" name=\"editarPlantilla\" id=\"editarPlantilla\" >";
			html+=getHTMLEditarNombre(plantilla);
			// The original name is kept in a hidden field so the next step can compare it with the
			// edited name.
			html+=TagsHTML.inputHidden(PARAMETROS_PAGINAS.NOMBRE_PLANTILLA_PERMISO+"_orig","",plantilla.getNombre());
			// Crea la tabla que lista las aulas para que el secretario elija cual desea guardar
			boolean esCampus=(pagina instanceof PaginaCampus);
			html+=getHTMLTablaSeleccionAlcanceAula(idPlant,esCampus);
			// Se pasa el id de la plantilla a traves de este input de tipo hidden
			if(idPlant!=null)
				html+=TagsHTML.inputHidden(PARAMETROS_PAGINAS.ID_PLANTILLA_PERMISO,"",idPlant);
			html+="<fieldset><legend>Opciones a Configurar</legend>";
			// Checkboxs. Indican que funcionalidades podran ser configuradas. Dependiendo del valor
			// que tengan estos check, se podran acceder algunos de estos pasos. 
			if(modificar){
				// Only classroom comes checked by default when modifying; each checkbox calls
				// mostrarPasos with the id of the step div built in getHTMLPasosConfiguracion, so
				// those ids must match.
				html+=UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "", "", "", "", TagsHTML.inputCheckbox(PARAMETROS_PAGINAS.CONF_PLANTILLA_DE,"","Aula","","","mostrarPasos('paso2');","",true,"",false,"Modificar Permisos de Aulas"), false, false, "");
				html+=UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "", "", "", "", TagsHTML.inputCheckbox(PARAMETROS_PAGINAS.CONF_PLANTILLA_DE,"","Comision","","","mostrarPasos('paso3');","",false,"",false,"Modificar Permisos de Comisiones"), false, false, "");
				// The group option only exists when the installation uses groups; without it the
				// paso4 step stays hidden.
				if(DatosEvelia.CON_GRUPOS)
					html+=UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "", "", "", "", TagsHTML.inputCheckbox(PARAMETROS_PAGINAS.CONF_PLANTILLA_DE,"","Grupo","","","mostrarPasos('paso4');","",false,"",false,"Modificar Permisos de Grupos"), false, false, "");
			}else
			{
				// When creating, the classroom and commission checkboxes are sent already checked
				// but are hidden, so the user cannot uncheck them and both configurations are
				// always submitted.
				html+= "<div style=\"display:none\">";
				html+=UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "", "", "", "", TagsHTML.inputCheckbox(PARAMETROS_PAGINAS.CONF_PLANTILLA_DE,"","Aula","","","","",true,"",false,"Configurar Permisos de Aulas"), false, false, "");
				html+=UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "", "", "", "", TagsHTML.inputCheckbox(PARAMETROS_PAGINAS.CONF_PLANTILLA_DE,"","Comision","","","","",true,"",false,"Configurar Permisos de Comisiones"), false, false, "");
				html+= "</div>";
				html+= "<label><b>Debe Configurar los permisos de Aula y Comisión</b></label><br/>";
				if(DatosEvelia.CON_GRUPOS)
					html+=UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "", "", "", "", TagsHTML.inputCheckbox(PARAMETROS_PAGINAS.CONF_PLANTILLA_DE,"","Grupo","","","mostrarPasos('paso4')","",false,"",false,"Configurar Permisos de Grupos"), false, false, "");
			}
			html+="</fieldset>";
			boolean hayTablaAulas =false;
			// A new template is treated as having a classroom table. An existing one only has it
			// when some course uses it: any course in the campus view, or only courses of the
			// current classroom otherwise.
			if(idPlant==null)
				hayTablaAulas=true;
			else
			{
				if(esCampus)
				{
					// Cursos que usan la plantilla
					Vector orgsUsan=persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Curso","plantillaPermiso.id=="+idPlant);
					hayTablaAulas=(orgsUsan.size()>0);
				}
				else
				{
					// Cursos del aula actual que usan la plantilla
					String criterio="plantillaPermiso.id=="+idPlant+" && aulaCompuesta.id=="+pagina.getIdAula();
					Vector orgsUsan=persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Curso",criterio);
					hayTablaAulas=(orgsUsan.size()>0);
				}
			}
			// The original action travels with the form so the next step knows whether it is
			// creating or modifying. Accion and Accion2 choose what is shown and what is saved on
			// submission.
			html+=TagsHTML.inputHidden("AccionEfectuar","",accion);
			html+=TagsHTML.inputHidden("Accion","",ACCIONES_A_REALIZAR.MOSTRAR_PLANTILLA);
			html+=TagsHTML.inputHidden("Accion2","",ACCIONES_A_REALIZAR.GUARDAR_PLANTILLA_AULA_CONF_INIC);
			html+="<br/>";
			// The save button does not submit directly: the script built by enviarPlantilla
			// receives the template id, which is null when creating, and whether the classroom
			// table exists.
			html+= UtilsGetHtmlResponsivo.getHTMLDosBotonesIguales("<input type=\"button\" class=\""+ESTILOS_CSS.BOTON_FORMULARIO_CANCELAR+"\" value=\"Cancelar\" onClick=\"javascript:doRedirect('"+contenidoPlantillaPermisos.getPathNombrePagina()+"');\">",
						"<input type=\"button\" onclick=\""+enviarPlantilla(idPlantilla,hayTablaAulas,false,1)+"\" class=\""+ESTILOS_CSS.BOTON_FORMULARIO_ENVIAR+"\" id=\"botonGuardar\" value=\"Guardar y Continuar\">");
			
			html+="</form>";
		}
		catch(Exception ex)
		{
			// If there is an error, it is reported through generarExcepcion and the HTML built up
			// to that point is returned.
			Utils.generarExcepcion(ex,this.getClass().getSimpleName()+".java","getHTMLEditarPlantillaAula");
		}
		return html;
	}
	
	/**
	* Genera los pasos junto con sus descripciones para poder configurar 
	* una operacion.
	*/
	private String  getHTMLPasosConfiguracion(boolean modificar, int pasoActual)
	throws Exception
	{
		String html="";
		try{
			//Resalto con color verde el paso actual y dejo con color negro los restantes. 
			String colorPASO1=pasoActual==1?"#008000":"#000000";
			String colorPASO2=pasoActual==2?"#008000":"#000000";
			String colorPASO3=pasoActual==3?"#008000":"#000000";
			String colorPASO4=pasoActual==4?"#008000":"#000000";
			// Los display inicialmente no tienen nada especificado; luego se establece 
			// 'block' o 'none' para indicar si cada paso es visible o no.  
			String displayPASO2="";
			String displayPASO3="";
			String displayPASO4="";
			
			String nroPASO2="2";
			String nroPASO3="3";
			String nroPASO4="4";
			String explPASO1="Agregue información básica sobre la plantilla y seleccione las aulas sobre las que desea aplicar estos permisos.";
			String explPASO2="Configure los permisos de cada recurso del aula.";
			String explPASO3="Configure los permisos de cada recurso de la comisión.";
			String explPASO4="Configure los permisos de cada recurso del grupo.";
			
			// When creating, the classroom and commission steps are always shown, because both are
			// mandatory in that mode; the group step only appears if its checkbox is checked.
			if(pasoActual==1){
				displayPASO2="display:block;";//activo o no los demás paso dentro de la ventana.
				displayPASO3="display:block;";
				displayPASO4="display:none;";
			}
			//En el caso de estar modificando hago visible inicialmente solo el paso 2 
			// y cambio las explicaciones de cada uno de los pasos. 
			if(modificar){
				explPASO1="Modifique información básica de la plantilla y seleccione las aulas sobre las que desea aplicar los permisos modificados.";
				explPASO2="Modifique los permisos de cada recurso del aula.";
				explPASO3="Modifique los permisos de cada recurso de la comisión.";
				explPASO4="Modifique los permisos de cada recurso del grupo.";
				// When modifying, only the classroom step starts visible; the commission and group
				// steps appear when their checkboxes call mostrarPasos.
				if(pasoActual==1){
					displayPASO2="display:block;";
					displayPASO3="display:none;";
					displayPASO4="display:none;";
				}
			}
			//En los pasos posteriores al primero se muestran solo los pasos 
			//elegidos en los checkboxes. 
			if(pasoActual!=1){
				// After step 1 every step starts hidden, and only those named in the request
				// parameter are made visible again.
				displayPASO2="display:none;";
				displayPASO3="display:none;";
				displayPASO4="display:none;";
				//Obtengo los parametros de los checkboxes para saber que pasos han sido
				//solicitados. 
				String[] pasos=pagina.getParameterValues(PARAMETROS_PAGINAS.PASOS_PLANTILLA_AULA);
				// Muestro cada paso solicitado y lo numero segun su orden
				for(int i=0;i<pasos.length;i++){
					if(pasos[i].compareTo("Aula")==0){
						displayPASO2="display:block;";
						nroPASO2=String.valueOf((i+2));
					}
					if(pasos[i].compareTo("Comision")==0){
						displayPASO3="display:block;";
						nroPASO3=String.valueOf((i+2));
					}
					if(pasos[i].compareTo("Grupo")==0){
						displayPASO4="display:block;";
						nroPASO4=String.valueOf((i+2));
					}
				}
			}
			
			
			html +="<div class='row' >\n";
			// Primer paso donde informo sobre las caracteristicas de la plantilla a configurar. 
			html +="  <div class='col-md-3 tarjetab' >\n"; 
			html +="     <p style=\"overflow: hidden;\"  ><b><span id=\"nroPaso1\">1.</span> Configurar Plantilla</b></p>"; 
			html +="     <p id=\"textoPaso1\" style=\"overflow: hidden;color:"+colorPASO1+";\">"+explPASO1+"</p>";
			html +="   </div>\n"; 
			// Informacion sobre el paso de permisos de aula
			html +="  <div class='col-md-3 tarjetab' id=\"paso2\" style=\""+displayPASO2+"\" >\n"; 
			html +="     <p style=\"overflow: hidden;\"><b><span id=\"nroPaso2\">"+nroPASO2+".</span> Configurar Permisos de Aula</b></p>"; 
			html +="     <p style=\"overflow: hidden;color:"+colorPASO2+";\">"+explPASO2+"</p>"; 
			html +="   </div>\n"; 
			// Informacion sobre el paso de permisos de comision
			html +="  <div class='col-md-3 tarjetab' id=\"paso3\" style=\""+displayPASO3+"\" >\n"; 
			html +="     <p style=\"overflow: hidden;\"><b><span id=\"nroPaso3\">"+nroPASO3+".</span> Configurar Permisos de Comisión</b></p>"; 
			html +="     <p style=\"overflow: hidden;color:"+colorPASO3+";\">"+explPASO3+"</p>"; 
			html +="   </div>\n"; 
			// Informacion sobre el paso de permisos de grupo
			html +="  <div class='col-md-3 tarjetab' id=\"paso4\" style=\""+displayPASO4+"\"  >\n"; 
			html +="     <p style=\"overflow: hidden;\"><b><span id=\"nroPaso4\">"+nroPASO4+".</span> Configurar Permisos de Grupo</b></p>"; 
			html +="     <p style=\"overflow: hidden;color:"+colorPASO4+";\">"+explPASO4+"</p>"; 
			html +="   </div>\n"; 
			html +="</div>\n";
			html +=TagsHTML.linea()+" <br/>\n";
		}catch(Exception ex)
		{
			Utils.generarExcepcion(ex,this.getClass().getSimpleName()+".java","getHTMLPasosConfiguracion");
		}
		return html;
	}
}
