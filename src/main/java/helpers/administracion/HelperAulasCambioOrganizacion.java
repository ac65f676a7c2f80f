/*
 * Builds the HTML page for moving classrooms (aulas) from one organization to another, and
 * forwards the move request to ControlAulasCambioOrganizacion. The page holds three parts: a
 * search form that filters aulas by state and organization, a table of the matching aulas with one
 * checkbox each, and a select for the destination organization. After a submit with
 * Accion2=ACEPTAR, the listing switches to the destination organization and highlights the rows
 * whose ids were checked. The listing step and the move step read the same request parameters: the
 * checkbox values and idOrganizacion_PASAR. Both organization selects come from
 * getHTMLSelectOrganizaciones.
 */
package helpers.administracion;

import cliente.pagina.Pagina;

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
import persistencia.dominio.TipoOrganizacion;

import server.administracion.ControlAulasCambioOrganizacion;
import server.organizacion.ControlOrganizacion;

import utils.TagsHTML;
import utils.Utils;
import utils.UtilsGenerarHtml;
import utils.UtilsGetHtmlResponsivo;
import utils.js.jQueryUIPluginsTablas;

public class HelperAulasCambioOrganizacion extends Helper{

	/**
	 * Created once per helper from the inherited persistencia. It is shared by
	 * cambiarDeOrganizacionAulas and by getHTMLSelectOrganizaciones, which uses it to list the
	 * organizations of each type.
	 */
	ControlAulasCambioOrganizacion controlAulasCambioOrganizacion=null;
	public HelperAulasCambioOrganizacion(Pagina pag) { 
		super(pag);
		controlAulasCambioOrganizacion=new ControlAulasCambioOrganizacion(persistencia);
	}
	
	
	/**
	 * Builds the whole page by string concatenation. If an exception occurs, it goes to
	 * Utils.generarExcepcion, and the html built up to that point is returned if that call comes
	 * back normally.
	 */
	public String generarHTMLAulasCambioOrganizacion() throws Exception{ 
			String html="";
			try{
				
				ControlOrganizacion controlOrganizacion=new ControlOrganizacion(persistencia);
																		
				Vector aulas=null; 
				html+=" <div>\n"; 
				// The action URL carries Accion2=ACEPTAR, so only submitting through this form
				// (the Aceptar button) marks the request as a move. The onsubmit handler can stop
				// the post by returning false.
				html+="  <form method=\"post\" name=\""+TIPO_DE_FORMULARIO.GESTION_AULAS+"\" id=\""+TIPO_DE_FORMULARIO.GESTION_AULAS+"\"  action=\""+pagina.getVistaContenido().getPathNombrePagina()+"&"+"Accion2"+"="+ACCIONES_A_REALIZAR.ACEPTAR+ "\"  onsubmit=\"return realizaSubmitCambioOrganizacion();\" >\n";
				 
				// Filtros de busqueda: estado de las aulas y organizacion
				String estadoActual=pagina.getParameter(PARAMETROS_PAGINAS.COMBO_ESTADO_ACTUAL_AULA);
				String idFac=pagina.getParameter("idOrganizacion");
				Long idFacultad=null;
				// A missing, empty or "0" idOrganizacion leaves idFacultad null, which the "Todas"
				// option stands for. A value such as "12" becomes 12L.
				if((idFac!=null)&&(idFac.compareTo("")!=0)&&(idFac.compareTo("0")!=0))
					idFacultad=new Long(idFac);
					
				// Tras aceptar, se leen las aulas seleccionadas y se muestra la organizacion destino
				boolean mostrarPasaje=false;
				String[] aulasSeleccionadas=null;
				String accion=pagina.getParameter("Accion2");
				// On ACEPTAR the search organization is replaced by the destination, so the table
				// lists the aulas of the destination organization and the moved ones can be
				// highlighted.
				if((accion!=null)&&(accion.compareTo(ACCIONES_A_REALIZAR.ACEPTAR)==0)){
					mostrarPasaje=true;
					aulasSeleccionadas=pagina.getParameterValues(PARAMETROS_PAGINAS.CHECKBOX_SELECCION_AULA);	
					String nuevaOrg=pagina.getParameter("idOrganizacion_PASAR");	
					idFacultad=new Long(nuevaOrg);
				}
				
				
				
				// With no state parameter, as on a first visit, the list defaults to ACTIVO aulas.
				// This matches the option marked selected when estadoActual is null.
				if(estadoActual==null)
					aulas=controlOrganizacion.getAulasOrganizacionEnEstado(idFacultad,ESTADO_AULAS.ACTIVO);
				else 
					aulas=controlOrganizacion.getAulasOrganizacionEnEstado(idFacultad,estadoActual);

				html+="  <script type=\"text/javascript\" src=\"" 
		    			+ pagina.getPathRaiz()+ "js/grupo/comun_formulario.js?version=" +DATOS_GENERALES.VERSION_SISTEMA + "\"></script> \n";	
			    
				html+="  <fieldset>";
				html+="  <legend> Busqueda de aulas </legend>";
				
				// Each option is marked selected when it equals the submitted state. ACTIVO is
				// also selected when there is no state, so the combo shows what the query used.
				String opciones=UtilsGenerarHtml.genererarHtmlOpcionSelect(ESTADO_AULAS.FINALIZADO, ESTADO_AULAS.FINALIZADO, (estadoActual!=null) && (estadoActual.compareTo(ESTADO_AULAS.FINALIZADO)==0));
				opciones+=UtilsGenerarHtml.genererarHtmlOpcionSelect(ESTADO_AULAS.ACTIVO, ESTADO_AULAS.ACTIVO, (estadoActual==null) || (estadoActual.compareTo(ESTADO_AULAS.ACTIVO)==0));
				opciones+=UtilsGenerarHtml.genererarHtmlOpcionSelect(ESTADO_AULAS.ELIMINADO, ESTADO_AULAS.ELIMINADO, (estadoActual!=null) && (estadoActual.compareTo(ESTADO_AULAS.ELIMINADO)==0));
				opciones+=UtilsGenerarHtml.genererarHtmlOpcionSelect(ESTADO_AULAS.EN_PREPARACION, ESTADO_AULAS.EN_PREPARACION, (estadoActual!=null) && (estadoActual.compareTo(ESTADO_AULAS.EN_PREPARACION)==0));
				opciones+=UtilsGenerarHtml.genererarHtmlOpcionSelect(ESTADO_AULAS.PRE_INSCRIPCION, ESTADO_AULAS.PRE_INSCRIPCION, (estadoActual!=null) && (estadoActual.compareTo(ESTADO_AULAS.PRE_INSCRIPCION)==0));									
				html+=UtilsGetHtmlResponsivo.getHTMLElementoForm(false,"","","Aulas en estado: ",PARAMETROS_PAGINAS.COMBO_ESTADO_ACTUAL_AULA,TagsHTML.inputSelect(PARAMETROS_PAGINAS.COMBO_ESTADO_ACTUAL_AULA,"","","","","",false,"",false,opciones),false,false,"");
				
				// Passing idFacultad makes the search select show the current filter, which is the
				// destination organization right after a move.
				html+=UtilsGetHtmlResponsivo.getHTMLElementoForm(false,"","","Organización: ","idOrganizacion",getHTMLSelectOrganizaciones("idOrganizacion", idFacultad,true),false,false,"");
				
				// Buscar posts the same form to this page with Accion2=CONSULTAR, so mostrarPasaje
				// stays false and no row is highlighted.
				html+=" <center><input class=\""+ESTILOS_CSS.BOTON_FORMULARIO_AUXILIAR+"\" type=\"button\" name=\"Buscar\" onClick=\"realizaSubmit('"+pagina.getPathPaginas()+"aulas_cambio_organizacion.jsp?"+getHTMLReferenciasParametros()+"&"+"Accion2"+"="+ACCIONES_A_REALIZAR.CONSULTAR+"',this.form);\" value=\"Buscar\"></center>";
				
				
				html+="  </fieldset>";
				
				html+="  <br/>";
			
		
				
				html+="  <script type=\"text/javascript\" src=\"" 
	    			+ pagina.getPathRaiz()+ "js/controles_secretaria.js\"></script> \n";		
				
				
				// Attaches the jQuery table plugin to the table by its id. "tablaaulas" must match
				// the id of the table written just below.
				html+=jQueryUIPluginsTablas.getHTMLScriptTabla("tablaaulas",false,false,false,new String[0],0,"",true,true,false,pagina.getPathRaiz(),false,false,true,true,true,false,false,"",false,"",false,"");
				// Muestro el listado de aulas
				html+="    <table id=\"tablaaulas\"  class='"+ESTILOS_CSS.TABLAS+"' cellspacing='0' width='100%' > \n";
				html+="  <thead>\n";
				html+="     <tr>\n";
				html+="      <th>N&ordm;</th> <th>Tipo</th> <th>Nombre del Aula</th> <th>Organización</th> <th>Fecha de Alta</th> <th>&nbsp;</th>\n";
				html+="     </tr>\n";
				html+="  </thead>\n";
				html+="  <tbody>\n";
			
				// cont numbers the rows 1, 2, 3 in listing order, independent of the aula ids.
				Enumeration enumeration=aulas.elements();	
				int cont=1;
				while(enumeration.hasMoreElements()){
					Aula aula=(Aula) enumeration.nextElement();
					// Every listed aula must also be a Curso, because the access type is read
					// through this cast.
					Curso curso=(Curso) aula;
					String publico="-";
					// Public aulas get an icon in the Tipo column; all others show "-".
					if((curso.getTipoAcceso()!=null)&&(curso.getTipoAcceso().compareTo(TIPO_ACCESO_AULA.PUBLICO)==0)){
						publico=TagsHTML.icon(ICONO_FA.ESPACIO+ICONO_FA.HERR_AULAS_PUBLICAS,1,"","Aula Pública","");
					}
					String org="";
					if(aula.getAulaCompuesta()!=null)
						org=aula.getAulaCompuesta().getNombre();
					// A parent organization named TIPO_AULAS.CAMPUS is shown as "Area Central",
					// the same label the organization select uses for it.
					if(org.compareTo(TIPO_AULAS.CAMPUS)==0)
						org="Area Central";
					// Las aulas recien cambiadas de organizacion se resaltan
					String estilo="";
					if(mostrarPasaje){
						// The loop stops at the first matching id because the style is no longer
						// empty. If no checkbox was ticked, Pagina.getParameterValues returns an
						// empty array and no row is highlighted.
						for(int k=0;(k<aulasSeleccionadas.length)&&(estilo.length()==0);k++){
							String idsSelect=aulasSeleccionadas[k];
							if(idsSelect.compareTo(aula.getId().toString())==0)
								estilo=ESTILOS_CSS.FILA_TABLA_VERDE;
						}	
					}
					// Rows that are not highlighted, including every row when no move was made,
					// get the default row style.
					if(estilo.length()==0)
						estilo=ESTILOS_CSS.FILA_TABLA_DEFECTO;
					
					html+="     <tr class=\""+estilo+"\" >\n";
					// The name and the organization are escaped before being written into the
					// cell, so characters such as < or & display as text.
					html+="        <td>"+cont+"</td><td>"+publico+"</td><td>"+escaparHtml(aula.getNombre())+"</td><td>"+escaparHtml(org)+"</td><td>"+Utils.getStrSqlDate(aula.getFechaCreacion())+" </td>\n";
					// The checkbox value is the aula id. The highlighting loop and
					// cambiarDeOrganizacionAulas both read this parameter.
					html+="        <td> <input name=\""+PARAMETROS_PAGINAS.CHECKBOX_SELECCION_AULA+"\" type=\"checkbox\" value=\""+aula.getId()+"\" > </td>\n";
					html+="     </tr>\n";
					
					
					
					cont++;
				}//while
				html+="  </tbody>\n";
			    html+="  </table><br/>\n";
			    
				// zona pasar a la organizacion destino
			    html+="  <fieldset>";
				html+="  <legend> Organización destino </legend>";	
				// No preselected value and todas=false, so the placeholder "-- Seleccione --" with
				// an empty value starts selected.
				html+=UtilsGetHtmlResponsivo.getHTMLElementoForm(false,"","","Pasar a organización: ","idOrganizacion_PASAR",getHTMLSelectOrganizaciones("idOrganizacion_PASAR",null,false),false,false,"");
				html+="  <br/>";
				
				html+="  </fieldset>";
				
				
				// Botones de la ventana 
									
				html+="  <br/>";
				// Volver posts to administracion.jsp with Accion2=CANCELAR. Aceptar is the form's
				// submit button and uses the form action.
				html+=UtilsGetHtmlResponsivo.getHTMLDosBotonesIguales(" <input class=\""+ESTILOS_CSS.BOTON_FORMULARIO_CANCELAR+"\" type=\"button\" name=\"Cancelar\" onClick=\"realizaSubmit('"+pagina.getPathPaginas()+"administracion.jsp?"+getHTMLReferenciasParametros()+"&"+"Accion2"+"="+ACCIONES_A_REALIZAR.CANCELAR+"',this.form);\" value=\"Volver\">","<input class=\""+ESTILOS_CSS.BOTON_FORMULARIO_ENVIAR+"\" type=\"submit\" name=\"Guardar\" value=\"Aceptar\">");
			    html+="  </form>\n";
				
			  
				html+=" </div>\n";
				return html;
				
			} catch (Exception ee){
				Utils.generarExcepcion(ee, getClass().getSimpleName() + ".java", "generarHTMLAulasCambioOrganizacion");
			};
			return html;
	}
	

	/**
	 * Reads the checked aula ids and the destination id, then hands them to the control object
	 * together with the page and the current person's id. It returns whatever string the control
	 * produces.
	 */
	public String cambiarDeOrganizacionAulas() throws Exception{
		String aulasSeleccionadas[]=pagina.getParameterValues(PARAMETROS_PAGINAS.CHECKBOX_SELECCION_AULA);
		return controlAulasCambioOrganizacion.cambiarDeOrganizacionAulas(pagina.getParameter("idOrganizacion_PASAR"),aulasSeleccionadas,pagina,pagina.getIdPersona());
	}	
	
	
	// Convierte los caracteres especiales de HTML en entidades
	private static String escaparHtml(String texto){
		// Null comes back as null, so callers that write the result into HTML get the text "null".
		if(texto==null)
			return texto;
		StringBuilder sb=new StringBuilder(texto.length());
		// Each special character becomes its entity and every other character is copied unchanged.
		// For example, a<b & 'c' becomes a&lt;b &amp; &#39;c&#39;.
		for(int i=0;i<texto.length();i++){
			char c=texto.charAt(i);
			switch(c){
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
	
	// Devuelve el parametro REFRESH con la marca de tiempo actual
	protected String getHTMLReferenciasParametros(){
		// The current time in milliseconds is added to each generated link, so two requests never
		// share the same URL.
		return "REFRESH="+new Long((new Date()).getTime())+"";
	}
	
	/**
	 * parametro is the name of the select and valparam is the organization id to preselect. todas
	 * chooses between a "Todas" option valued "0" and an empty-valued placeholder.
	 */
	public String getHTMLSelectOrganizaciones(String parametro,Long valparam,boolean todas) throws Exception{
		String html="";
		try{			
			String opciones="";
			// A null or 0 valparam selects this first option, whichever of the two it is.
			if(todas)				
				opciones+=UtilsGenerarHtml.genererarHtmlOpcionSelect("0","Todas",(valparam==null)||(valparam.equals(new Long("0"))));
			else				
				opciones+=UtilsGenerarHtml.genererarHtmlOpcionSelect("","-- Seleccione --",(valparam==null)||(valparam.equals(new Long("0"))));
				
			// The Organizacion named TIPO_AULAS.CAMPUS is looked up by name and the first match is
			// taken. It is offered as the "Area Central" option, ahead of every type group.
			Aula aulaCampus=(Aula)persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Organizacion","nombre==\""+TIPO_AULAS.CAMPUS+"\"").elementAt(0);
			opciones+=UtilsGenerarHtml.genererarHtmlOpcionSelect(aulaCampus.getId().toString(),TIPO_AULAS.AREA_CENTRAL,((valparam!=null) && (valparam.equals(aulaCampus.getId()))));

			// Organization types are read in ascending orden, which fixes the order of the groups
			// in the select.
			Vector tiposOrgs=persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.TipoOrganizacion","orden ascending","");	
			
			// Cada tipo de organizacion es una opcion deshabilitada seguida de sus organizaciones no eliminadas
			for(int i=0;i<tiposOrgs.size();i++){
				TipoOrganizacion tipoOrg=(TipoOrganizacion)tiposOrgs.elementAt(i);				
				// Each type becomes a disabled option that acts as a group header and cannot be
				// chosen.
				opciones+=UtilsGenerarHtml.genererarHtmlOpcionSelectHabilitada(false,tipoOrg.getId().toString(),tipoOrg.getNombre(),false)+"\n";	
				Vector listadoFacultades=controlAulasCambioOrganizacion.obtenerFacultadesDeTipoOrganizacion(tipoOrg.getId());
				for(int j=0;j<listadoFacultades.size();j++){
					Organizacion fac=(Organizacion)listadoFacultades.elementAt(j);					
					// Organizations whose state is ELIMINADO are left out. Each remaining one is
					// selected when its id equals valparam.
					if(fac.getEstadoAula().getDescripcion().compareTo(ESTADO_AULAS.ELIMINADO)!=0)
						opciones+=UtilsGenerarHtml.genererarHtmlOpcionSelectHabilitada(true,fac.getId().toString(),fac.getNombre(),(valparam!=null) && (valparam.equals(fac.getId())));				
				}
			}//for
			html+=TagsHTML.inputSelect(parametro,"","","","","",true,"",false,opciones);
		} catch (Exception ee){
			Utils.generarExcepcion(ee, getClass().getSimpleName() + ".java", "getHTMLSelectOrganizaciones");
		};
		return html;
	}		
	
}
