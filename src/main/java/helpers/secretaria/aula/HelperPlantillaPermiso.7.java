package helpers.secretaria.aula;
import cliente.pagina.PaginaCarrera;

import comun.constantes.ACCIONES_A_REALIZAR;
import comun.constantes.DATOS_GENERALES;
import comun.constantes.ESTADO_AULAS;
import comun.constantes.ESTILOS_CSS;
import comun.constantes.ICONO_FA;
import comun.constantes.PARAMETROS_PAGINAS;
import comun.constantes.TIPO_ACCESO_AULA;
import comun.constantes.TIPO_AULAS;
import comun.constantes.TIPO_DE_FORMULARIO;

import helpers.Helper;
import java.util.Date;
import java.util.Enumeration;
import java.util.Vector;

import persistencia.dominio.Aula;
import persistencia.dominio.Curso;
import persistencia.dominio.Organizacion;
import persistencia.dominio.PlantillaPermiso;
import persistencia.dominio.TipoOrganizacion;

import server.administracion.ControlAulasCambioOrganizacion;
import server.organizacion.ControlOrganizacion;
import server.secretaria.aula.ControlPlantillaPermiso;

import utils.TagsHTML;
import utils.Utils;
import utils.UtilsGenerarHtml;
import utils.UtilsGetHtmlResponsivo;
import utils.js.jQueryUIPluginsTablas;

/**
 * Builds the HTML for the screen that manages classroom permission templates,
 * including the template and organization selectors and the step banner for
 * bulk permission editing.
 */
public class HelperPlantillaPermiso extends Helper
{
	
	ControlPlantillaPermiso ctrlPlantillaPermiso=null;
	
	
	public String generarHTMLGestionPlantillasAulas() throws Exception
	{
		String html= "";
		try 
		{
			ControlOrganizacion controlOrganizacion=new ControlOrganizacion(persistencia);
			Vector aulas=null;
			
			html+= " <div>\n";
			html+= "  <form method=\"post\" name=\""+TIPO_DE_FORMULARIO.GESTION_AULAS+"\" id=\""+TIPO_DE_FORMULARIO.GESTION_AULAS+"\"  action=\""+pagina.getVistaContenido().getPathNombrePagina()+"&"+"Accion2"+"="+ACCIONES_A_REALIZAR.ACEPTAR+"\"  onsubmit=\"return realizaSubmitCambioPlantillaAula();\" >\n";
			
			// Obtengo Datos de consulta para el filtro.
			String idPlantActual=pagina.getParameter("comboPlantillaActualAula");
			Long idAulaActual= null;
			Long	idPlant=null;
			// "0" is the value of the "Sin Plantilla" option, so it is treated like an empty or
			// missing parameter and leaves idPlant null, meaning no template filter.
			if(idPlantActual!=null && idPlantActual.compareTo("")!=0 && idPlantActual.compareTo("0")!=0)	idPlant=new Long(idPlantActual);
			
			String idFac=pagina.getParameter("idOrganizacion");
			Long idFacultad= null;
			if(idFac!=null && idFac.compareTo("")!=0 && idFac.compareTo("0")!=0)	idFacultad=new Long(idFac);
			
			if(pagina instanceof PaginaCarrera)
			{
				idAulaActual=pagina.getIdAula();
				// On a course page the organization filter takes the page's classroom id, so the
				// listing is scoped to that classroom and no organization selector is drawn
				// further down.
				idFacultad=pagina.getIdAula();
			}
			
			// Verifico si se acepto el cambio de plantilla
			boolean mostrarPasaje = false;
			String[] aulasSeleccionadas = null;
			String accion= pagina.getParameter("Accion2");
			if(accion != null && accion.compareTo(ACCIONES_A_REALIZAR.ACEPTAR)==0){
				mostrarPasaje = true;
				aulasSeleccionadas=pagina.getParameterValues(PARAMETROS_PAGINAS.CHECKBOX_SELECCION_AULA);
				String nuevaPlantilla=pagina.getParameter(PARAMETROS_PAGINAS.ID_PLANTILLA_PERMISO+"_PASAR");
				// After accepting a change, the listing is filtered by the destination template
				// instead of the search combo. This way the classrooms just moved are the ones
				// shown, and the selected ones are highlighted in green.
				idPlant = new Long(nuevaPlantilla);
			}
			
			
			aulas= controlOrganizacion.getAulasOrganizacionConPlantilla(idPlant, idFacultad);
			
			html += "  <script type=\"text/javascript\" src=\""+pagina.getPathRaiz()+"js/grupo/comun_formulario.js?version="+DATOS_GENERALES.VERSION_SISTEMA+"\"></script> \n";
			html +="  <fieldset>";
			html += "  <legend> Busqueda de aulas </legend>";
			html += UtilsGetHtmlResponsivo.getHTMLElementoForm(false,"", "","Aulas con Plantilla: ", "comboPlantillaActualAula", getHTMLSelectPlantillas("comboPlantillaActualAula",idPlant,true,idAulaActual), false, false, "");
			if( (pagina instanceof PaginaCarrera) == false)	html += UtilsGetHtmlResponsivo.getHTMLElementoForm(false,"", "","Organización: ", "idOrganizacion", getHTMLSelectOrganizacion("idOrganizacion",idFacultad), false, false, "");
			// Searching posts to the same page with the CONSULTAR action. A REFRESH timestamp is
			// added so each request URL is unique.
			html += " <center><input class=\""+ESTILOS_CSS.BOTON_FORMULARIO_AUXILIAR+"\" type=\"button\" name=\"Buscar\" onClick=\"realizaSubmit('"+pagina.getPathPaginas()+"gestion_plantillas_aulas.jsp?"+getHTMLReferenciasParametros()+"&"+"Accion2"+"="+ACCIONES_A_REALIZAR.CONSULTAR+"',this.form);\" value=\"Buscar\"></center>";
			html += "  </fieldset>";
			html += "  <br/>";
			html += "  <script type=\"text/javascript\" src=\""+pagina.getPathRaiz()+"js/controles_secretaria.js\"></script> \n";
			html += jQueryUIPluginsTablas.getHTMLScriptTabla("tablaaulas", false, false, false, new String[]{} , 0, "", true, true, false, pagina.getPathRaiz(), false, false, true, true, true, false, false, "", false, "", false, "");
			html += "    <table class=\""+ESTILOS_CSS.TABLAS+"\" id=\"tablaaulas\" width=\"100%\" > \n";		
			// Cabezera
			html += "  <thead>\n";
			html += "     <tr>\n";
			html += "      <th>N&ordm;</th> <th>Tipo</th> <th>Nombre del Aula</th> <th>Organización</th> <th>Plantilla</th> <th>&nbsp;</th>\n";
			html += "     </tr>\n";
			html += "  </thead>\n";
			// Datos.
			html += "  <tbody>\n";
			Enumeration enumeration= aulas.elements();
			int cont=1;
			while (enumeration.hasMoreElements()) 
			{
				Aula aula = (Aula)enumeration.nextElement();
				Curso curso = (Curso)aula;
				String publico="-";
				if(curso.getTipoAcceso()!=null && curso.getTipoAcceso().compareTo(TIPO_ACCESO_AULA.PUBLICO)==0)	 
					publico=TagsHTML.icon(ICONO_FA.ESPACIO + ICONO_FA.HERR_AULAS_PUBLICAS,1,"","Aula Pública","") ;
				String org="";
				if(aula.getAulaCompuesta()!=null)	org=aula.getAulaCompuesta().getNombre();
				// The central organization is stored under the campus name but is shown to the
				// user as "Area Central". The same relabelling happens in the organization
				// selector.
				if(org.compareTo(TIPO_AULAS.CAMPUS)==0)		org="Area Central";
				
				// Ver si se marco el aula
				String estilo="";
				if(mostrarPasaje)
				{
					// The loop stops at the first id match, because a non-empty style ends it. Ids
					// are compared as strings against the checkbox values written in the row
					// below.
					for(int k=0; k < aulasSeleccionadas.length && estilo.length()==0; k++)
					{
						String idsSelect=aulasSeleccionadas[k];
						if(idsSelect.compareTo(aula.getId().toString())==0)	estilo=ESTILOS_CSS.FILA_TABLA_VERDE;
					}
				}
				
				// Estilo por Defecto.
				if(estilo.length()==0)	estilo=ESTILOS_CSS.FILA_TABLA_DEFECTO;
				
				// Plantilla
				String nombrePlantilla="Sin Plantilla";
				if(curso.getPlantillaPermiso()!=null)	nombrePlantilla=curso.getPlantillaPermiso().getNombre();
				// Cargo datos en la tabla.
				html += "     <tr class=\""+estilo+"\" >\n";
				// Names come from stored data, so they go through escaparHtml before being placed
				// in table cells.
				html += "        <td>"+cont+"</td><td>"+publico+"</td><td>"+escaparHtml(aula.getNombre())+"</td><td>"+escaparHtml(org)+"</td><td>"+escaparHtml(nombrePlantilla)+" </td>\n";
				html += "        <td> <input name=\""+PARAMETROS_PAGINAS.CHECKBOX_SELECCION_AULA+"\" type=\"checkbox\" value=\""+aula.getId()+"\" > </td>\n";
				html += "     </tr>\n";	
				cont++;
			}		
			html += "  </tbody>\n";			
			html +="  </table><br/>\n";

			// Seleccion de la plantilla destino.
			html +="  <fieldset>";
			html += "  <legend> Plantilla destino </legend>";
			// The destination selector has no preselected value and offers "Seleccione" with value
			// "-" instead of "Sin Plantilla". The accepted value is read back from this parameter
			// on submit.
			html += UtilsGetHtmlResponsivo.getHTMLElementoForm(false,"", "","Pasar a plantilla: ", PARAMETROS_PAGINAS.ID_PLANTILLA_PERMISO+"_PASAR", getHTMLSelectPlantillas(PARAMETROS_PAGINAS.ID_PLANTILLA_PERMISO+"_PASAR",null,false,idAulaActual), false, false, "");
			html += "  <br/>";
			html +="  </fieldset>";
			html +="  <br/>";
			html += UtilsGetHtmlResponsivo.getHTMLDosBotonesIguales(" <input class=\""+ESTILOS_CSS.BOTON_FORMULARIO_CANCELAR+"\" type=\"button\" name=\"Cancelar\" onClick=\"realizaSubmit('"+pagina.getPathPaginas()+"administracion.jsp?"+getHTMLReferenciasParametros()+"&"+"Accion2"+"="+ACCIONES_A_REALIZAR.CANCELAR+"',this.form);\" value=\"Volver\">", "<input class=\""+ESTILOS_CSS.BOTON_FORMULARIO_ENVIAR+"\" type=\"submit\" name=\"Guardar\" value=\"Aceptar\">");

			html+= "  </form>\n";
			html+= " </div>\n";
		
			
		} catch (Exception ex) {
			// Failures are handed to generarExcepcion. Any HTML built up to that point is returned
			// if that call does not throw.
			Utils.generarExcepcion(ex,getClass().getSimpleName()+".java", "generarHTMLGestionPlantillasAulas");
		}
		return html;
	}
	
	public String getHTMLSelectPlantillas(String parametro, Long valorParam, boolean sinPlantilla, Long idOrg) throws Exception
	{
		String html = "";
		try {
			// ctrlPlantillaPermiso is never set in this class. It must be assigned before this
			// method or acentarCambioDePlantilla is called.
			Vector plantillas = ctrlPlantillaPermiso.obtenerPlantillasDeAula(idOrg);
			String opciones="";

			// Opcion por defecto.
			if(sinPlantilla)
				opciones += UtilsGenerarHtml.genererarHtmlOpcionSelect("0", "Sin Plantilla", valorParam == null);
			else
				opciones += UtilsGenerarHtml.genererarHtmlOpcionSelect("-", "Seleccione", valorParam == null);
			
			// Opciones de las plantillas.
			for(int i=0; i<plantillas.size();i++)
			{
				PlantillaPermiso pl=(PlantillaPermiso)plantillas.elementAt(i);
				// An option is marked selected only when its id equals valorParam. A null
				// valorParam leaves every template option unselected.
				opciones += UtilsGenerarHtml.genererarHtmlOpcionSelect(pl.getId().toString(), pl.getNombre(), valorParam != null && valorParam.equals(pl.getId()));
			}
			html += TagsHTML.inputSelect(parametro, "", "", "", "", "", false, "", false, opciones);
		} catch (Exception ex) {
			Utils.generarExcepcion(ex,getClass().getSimpleName()+".java", "getHTMLSelectPlantillas");
		}
		return html;
	}

	
	public String getHTMLSelectOrganizacion(String parametro, Long valorParam) throws Exception
	{
		String html = "";
		try {
			// "Todas" is selected for both null and 0, because both mean no organization filter.
			String opciones = UtilsGenerarHtml.genererarHtmlOpcionSelect("0", "Todas", valorParam == null || valorParam.equals(new Long("0")));
			
			ControlAulasCambioOrganizacion controlAulasCambioOrganizacion= new ControlAulasCambioOrganizacion(persistencia);
			
			// Area Central.
			Aula aulaCampus=(Aula)persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Organizacion", "nombre==\""+TIPO_AULAS.CAMPUS+"\"").elementAt(0);
			opciones += UtilsGenerarHtml.genererarHtmlOpcionSelect(aulaCampus.getId().toString(), TIPO_AULAS.AREA_CENTRAL, valorParam != null && valorParam.equals(aulaCampus.getId()));
			
			Vector tiposOrgs=persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.TipoOrganizacion", "orden ascending","");
			for(int i=0; i <tiposOrgs.size() ; i++)
			{
				TipoOrganizacion tipoOrg=(TipoOrganizacion)tiposOrgs.elementAt(i);
				// Each organization type is written as a disabled option that acts as a group
				// heading. The organizations of that type are listed after it in the type's stored
				// order.
				opciones+= UtilsGenerarHtml.genererarHtmlOpcionSelectHabilitada(false,tipoOrg.getId().toString(), tipoOrg.getNombre(), false)+"\n";
			
				Vector listadoFacultades=controlAulasCambioOrganizacion.obtenerFacultadesDeTipoOrganizacion(tipoOrg.getId());
				for(int j=0; j < listadoFacultades.size(); j++)
				{
					Organizacion fac=(Organizacion)listadoFacultades.elementAt(j);
					// Organizations whose classroom state is ELIMINADO are left out of the list.
					if(fac.getEstadoAula().getDescripcion().compareTo(ESTADO_AULAS.ELIMINADO)!=0)
					opciones += UtilsGenerarHtml.genererarHtmlOpcionSelectHabilitada(true,fac.getId().toString(), fac.getNombre(), valorParam != null && valorParam.equals(fac.getId()));
				}
			}

			
	
			html += TagsHTML.inputSelect(parametro,"", "", "", "", "", true, "", false, opciones);
		
		} catch (Exception ex) {
			Utils.generarExcepcion(ex,getClass().getSimpleName()+".java", "getHTMLSelectOrganizacion");
		}
		return html;
	}
	
	/**
	 * Asienta el cambio de plantillas del listado de aulas.
	 */
	public String acentarCambioDePlantilla() throws Exception
	{
		try{

			String[] aulasSeleccionadas=pagina.getParameterValues(PARAMETROS_PAGINAS.CHECKBOX_SELECCION_AULA);
			// The chosen destination template id and the ticked classroom ids go straight to the
			// control, which performs the change and returns the text to show. If nothing was
			// ticked, the array is passed through as the request gives it.
			return ctrlPlantillaPermiso.cambiarDePlantillaAulas( pagina.getParameter(PARAMETROS_PAGINAS.ID_PLANTILLA_PERMISO+"_PASAR"), aulasSeleccionadas, pagina);
		
		
		}catch(Exception ex){
			Utils.generarExcepcion(ex,getClass().getSimpleName()+".java", "acentarCambioDePlantilla");
		}
		// Reached only when generarExcepcion returns instead of throwing. In that case no result
		// text is produced.
		return "";
	}

	
	
	
	/**
	 * Codifica texto plano para mostrarlo dentro de HTML.
	 */
	private static String escaparHtml(String texto)
	{
		// A null input becomes an empty cell rather than the text "null".
		if(texto==null)	return "";
		StringBuilder sb=new StringBuilder(texto.length());
		for(int i=0; i<texto.length(); i++)
		{
			char c=texto.charAt(i);
			switch(c)
			{
				case '&': sb.append("&amp;"); break;
				case '<': sb.append("&lt;"); break;
				case '>': sb.append("&gt;"); break;
				// Quotes are encoded as well so the result is also safe inside attribute values,
				// not only element text.
				case '"': sb.append("&quot;"); break;
				case '\'': sb.append("&#39;"); break;
				default: sb.append(c);
			}
		}
		return sb.toString();
	}
	
	/**
	 * HTML para pasar referencias
	 */
	protected String getHTMLReferenciasParametros() 
	{
		String html= "";
		// Current time in milliseconds, for example REFRESH=1700000000000. It gives each generated
		// link a distinct query string.
		html= "REFRESH="+ new Long(new Date().getTime());
		return html;
	}

	
	/**
	 * Barra que muestra los pasos.
	 */
	private String pasosEdicionMultiple(int i)
	{
		String html="";
		 html+=" <div>\n";
		 	html+="  <div style=\"width:33%;display: inline-block;\" >\n";
				html+="     <p style=\"overflow: hidden;\"  ><b>1. Configurar Edición</b></p>";
				// i is the step being shown, from 1 to 3. Only that step's description is drawn in
				// green and the rest in black. Any other value leaves all three black.
				html+="     <p id=\"textoPaso1\" style=\"overflow: hidden;color:"+(i==1 ? "#008000":"#000000")+";\">Indique información básica para efectuar la edición de los permisos."+"</p>";
		 	html+="   </div>\n";
		 	html+="  <div style=\"width:33%;display: inline-block;\" >\n";
				html+="     <p style=\"overflow: hidden;\"><b>2. Configurar Permisos</b></p>";
				html+="     <p style=\"overflow: hidden;color:"+(i==2 ? "#008000":"#000000")+";\">Edite los permisos para las herramientas seleccionadas.</p>";
		 	html+="   </div>\n";
		 	html+="  <div style=\"width:33%;display: inline-block;\" >\n";
				html+="     <p style=\"overflow: hidden;\"><b>3. Datos Guardados</b></p>";
				html+="     <p style=\"overflow: hidden;color:"+(i==3 ? "#008000":"#000000")+";\">Brinda información respecto a los datos guardados.</p>";
			html+="   </div>\n";
		html+=TagsHTML.linea()+"<br/>\n";
		
		return html;
	}
	

	
}
