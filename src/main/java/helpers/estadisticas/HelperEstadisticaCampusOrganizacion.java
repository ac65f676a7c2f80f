/*
 * Builds the HTML for campus and organization statistics pages: search forms, and result sections
 * that each pair a chart script, a hidden CSV <pre> holding the chart data, and a data table.
 * Result methods read the dates and selections posted by the forms through pagina and query
 * ControlEstadisticaCampusOrganizacion or persistencia. They fill either a label/value pair of
 * arrays for pie and pyramid charts, or a matrix indexed [series][category] for bar charts, and
 * the shared generar* helpers turn these into CSV text and tables. Campus-wide result methods add
 * a final Area Central column from a separate query, then append one section per organization type
 * from the matching TipoOrg method, and hide the data tables once the document is ready. Most
 * methods catch their exceptions and pass them to Utils.generarExcepcion.
 */
package helpers.estadisticas;

import cliente.pagina.Pagina;
import cliente.pagina.PaginaCampus;
import cliente.pagina.PaginaCarrera;
import cliente.pagina.contenido.estadisticas.ContenidoEstadistica;
import cliente.pagina.contenido.estadisticas.ContenidoEstadisticasCampusOrganizacion;

import comun.constantes.DATOS_GENERALES;
import comun.constantes.ESTILOS_CSS;
import comun.constantes.ICONO_FA;
import comun.constantes.TIPO_AULAS;

import helpers.Helper;

import java.net.URLEncoder;
import java.sql.ResultSet;
import java.sql.Timestamp;
import java.util.Vector;

import persistencia.dominio.Aula;
import persistencia.dominio.EstadoSolicitudAula;
import persistencia.dominio.Organizacion;
import persistencia.dominio.Persona;
import persistencia.dominio.TipoOrganizacion;
import persistencia.dominio.TipoRecurso;
import persistencia.dominio.TipoUsuario;

import server.administracion.ControlBuscarUsuarioTipoUsuario;
import server.estadistica.ControlEstadisticaCampusOrganizacion;

import utils.TagsHTML;
import utils.Utils;
import utils.UtilsGenerarHtml;
import utils.UtilsGetHtmlResponsivo;
import utils.js.jQueryUIPlugins;
import utils.js.jQueryUIPluginsTablas;

/**
 * Takes pagina, persistencia and getConexionSQL() from Helper; every generator below reads request
 * parameters through pagina and loads domain objects through persistencia.
 */
public class HelperEstadisticaCampusOrganizacion extends Helper {

	/**
	 * Query object created once in the constructor and shared by the result methods;
	 * listadoUsuariosSeguimientoPersona builds its own local instance from persistencia alone
	 * instead of using this one.
	 */
	ControlEstadisticaCampusOrganizacion controlEstadisticaCampusOrganizacion=null;
	
	public HelperEstadisticaCampusOrganizacion(Pagina paginaPadre) 
	{
		super(paginaPadre);
		// Both constructor arguments come from Helper, so this line depends on the super call
		// having run first, which Java guarantees for the first statement.
		this.controlEstadisticaCampusOrganizacion =new ControlEstadisticaCampusOrganizacion(persistencia, getConexionSQL());
	}
//------------------------------------------------------------------------------------------------------------------
//------------------------------------------------------------------------------------------------------------------	
	/*
	 * Genera objeto html con los datos del gráfico de torta o piramidal.
	 */
	public String generarObjetoCsvGraficoTorta_Piramide(String idCsv,String []nombreEtiquetas
														,int []resultados) throws Exception
	{
		String html="";
		try
		{
			// Emits a hidden <pre> holding a two-column CSV with the header Categories,Valores and
			// one line per label; callers pass the same idCsv to the chart script builders.
			// resultados must be at least as long as nombreEtiquetas, or the indexing below
			// throws.
			html+="<pre id=\""+idCsv+"\" style=\"display:none\">Categories,Valores\n";
			for(int i=0;i<nombreEtiquetas.length;i++)
			{
				// Zero values are dropped from the CSV only, so the chart data holds no zero
				// entries. For example, labels A, B, C with values 4, 0, 2 produce the lines A,4
				// and C,2, while generarTablaDatosGraficoTorta still lists all three labels.
				if(resultados[i]!=0) //Solo mostrar si tiene valor distinto de 0
					html+=nombreEtiquetas[i] + "," +resultados[i]+"\n";
			}
			html+="</pre>\n";
		}
		catch(Exception ex)
		{
			Utils.generarExcepcion(ex, getClass().getSimpleName()+".java", "generarObjetoCsvGraficoTorta_Piramide");
		}
		return html;
	}   
	
	
	/*
	 * Genera la tabla html con los datos del gráfico de torta.
	 */
	public String generarTablaDatosGraficoTorta( String idTabla,String titulo
												,String []nombreEtiquetas,int []resultados
												,String tituloEtiqueta,String tituloValor) 
												throws Exception
	{
		String html="";
		try
		{
			// The section is a heading, the table plugin script, then a horizontally scrollable
			// table with three columns: a key cell, the label and the value.
			html+="<h4>"+titulo+"</h4>"+"\n"; 		
			
			// The column definition passed here marks column 0 as not visible; that column holds
			// the key cell, which is 0 for data rows and 1 for the total row.
			html+=jQueryUIPluginsTablas.getHTMLScriptTabla(idTabla, false,false, false, new String[]{},0, " { \"visible\": false, \"targets\": [ 0 ] }",true,true,false,pagina.getPathRaiz(),false,false,true,true,true,false,false,"",false,"",false,"");
			
			html+= "<div style=\"max-width:100%;overflow:auto;\"  class='double-scroll' >";
		
			html+="<table class=\""+ESTILOS_CSS.TABLA_NO_RESPONSIVA+"\" id=\""+idTabla+"\" width='100%' >\n"; 		 
			
			html+="  <thead>\n";
			html+="    <tr>\n";
			    html+="     <th>Orden</th>\n";
			    // The label header carries the id col_<idTabla>, built from the same idTabla as
			    // the table element.
			    html+="     <th id='col_"+idTabla+"' >"+tituloEtiqueta+"</th>\n";
			    html+="     <th>"+tituloValor+"</th>\n";
			html+="    </tr>\n";
			html+="  </thead>\n";
			
		html+="  <tbody>\n";
		// total adds every value, zeros included, so it equals the sum of all rows printed; values
		// 4, 0, 2 give three rows and a total of 6.
		int total=0;
		for(int i=0;i<nombreEtiquetas.length;i++)
		{
			total+=resultados[i];
			// The key cell of every data row is the constant 0, distinguishing data rows from the
			// total row written after the loop.
			html+="     <tr class='"+ESTILOS_CSS.FILA_TABLA_DEFECTO+"' > <td>"+0+"</td>\n";
			html+="      <td align=\"center\"> "+nombreEtiquetas[i]+"</td>\n";
			html+="      <td align=\"center\"> "+resultados[i]+"</td> </tr>\n";
		}
		// The total row uses the yellow row class and key 1, unlike the default class and key 0 of
		// data rows.
		html+="     <tr class='"+ESTILOS_CSS.FILA_TABLA_AMARILLO+"' > <td>"+1+"</td>\n";
			html+="      <td align=\"center\"> Total </td>\n";
			html+="      <td align=\"center\"> "+total+"</td> </tr>\n";

		html+="        <tbody>\n";

		html+="    </table>\n";

		html+="</div>";		 	
		}
		catch(Exception ex)
		{
			Utils.generarExcepcion(ex, getClass().getSimpleName()+".java", "generarTablaDatosGraficoTorta");
		}
		return html;
	}
	//------------------------------------------------------------------------------------------------------

	public boolean verificarExistenciaDatos(int [][]resultados,int cantFilas,int cantCols) throws Exception
	{
		// Returns true as soon as any cell in the first cantFilas rows and cantCols columns is
		// non-zero; both loop conditions test !result, so the scan stops at the first hit. With
		// cantFilas or cantCols equal to 0 nothing is scanned and the result is false.
		boolean result=false;
		try
		{
			for(int i=0;i<cantFilas && !result;i++)
			{
				for(int j=0;j<cantCols && !result;j++)
				{
					// Example: for [[0,0],[0,5]] scanned as 2 by 2, the cells 0, 0, 0 leave result
					// false and the fourth cell 5 sets it true, which ends both loops. The TipoOrg
					// methods use the result to choose between a chart section and a no-data
					// alert.
					result= result || resultados[i][j]!=0;
				}
			}	
		}
		catch(Exception ex)
		{
			Utils.generarExcepcion(ex, getClass().getSimpleName()+".java", "verificarExistenciaDatos");
		}
			
		return result;
	}
	//------------------------------------------------------------------------------------------------------	
	/*
	 * Genera objeto html con los datos del gráfico de barras.
	 */
	public String generarObjetoCsvGraficoBarras(String idCsv,Vector nombresCategorias,Vector nombreEtiquetas
													,int [][]resultados) throws Exception
	{
		String html="";
		try
		{
			// resultados is indexed [label][category]: each label becomes a CSV column (a chart
			// series) and each category a CSV line, so the matrix needs at least
			// nombreEtiquetas.size() rows and nombresCategorias.size() columns.
			html+="<pre id=\""+idCsv+"\" style=\"display:none\">"+"Categories";
			
			//Primera fila
			int []resultparc=new int[nombreEtiquetas.size()];
			// First pass decides which label columns are kept; resultparc remembers the decision
			// per label so the second pass writes exactly the columns named in the header.
			for(int j=0;j<nombreEtiquetas.size();j++)
			{
				int cantSerie=0;
				// The loop stops once cantSerie becomes non-zero, so resultparc[j] holds the first
				// non-zero value of that label's row, or 0 when the whole row is zero; only
				// whether it is zero matters below.
				for(int i=0;i<nombresCategorias.size() && cantSerie==0;i++)
				{
					cantSerie+=resultados[j][i];
				}
				// A label whose row is zero in every category is left out of the header and,
				// through resultparc, out of every data line.
				if(cantSerie!=0) //Solo mostrar si tiene valor distinto de 0
					html+=","+nombreEtiquetas.elementAt(j);
				resultparc[j]=cantSerie;
					
			}
			
			html+="\n";
			
			// Second pass writes one line per category, with a field only for kept labels. For
			// example, labels A and B, categories X and Y, row A [0,0] and row B [3,0] give the
			// header Categories,B and the lines X,3 and Y, with nothing after the comma.
			for(int i=0;i<nombresCategorias.size();i++)
			{
				html+=nombresCategorias.elementAt(i);
				for(int j=0;j<nombreEtiquetas.size();j++)
				{
					if(resultparc[j]!=0) //Solo mostrar si tiene valor distinto de 0
					{
						// Within a kept column a zero becomes an empty field instead of 0, keeping
						// the field count equal to the header.
						if(resultados[j][i]!=0)
							html+="," + resultados[j][i];
						else
							html+=",";
					}
				}
				html+="\n";
			}
			html+="</pre>\n";
		}
		catch(Exception ex)
		{
			Utils.generarExcepcion(ex, getClass().getSimpleName()+".java", "generarObjetoCsvGraficoBarras");
		}
		return html;
	}   
	
	
	/*
	 * Genera la tabla html con los datos del gráfico de barras.
	 */
	public String generarTablaDatosGraficoBarras( String idTabla,String titulo
												,Vector nombresCategorias,Vector nombreEtiquetas
												,int [][]resultados) 
												throws Exception
	{
		String html="";
		try
		{
			// Each row's first cell is the category name and its second a key, 0 for category rows
			// and 1 for the subtotal row; the column definition passed below marks index 1 as not
			// visible, so the key cell is the one hidden.
			html+="<h4>"+titulo+"</h4>"+"\n"; 
			
			html+=jQueryUIPluginsTablas.getHTMLScriptTabla(idTabla, false,false, false, new String[]{},0, " { \"visible\": false, \"targets\": [ 1 ] }",true,true,false,pagina.getPathRaiz(),false,false,true,true,true,false,false,"",false,"",false,"");
			 html+="<div style=\"max-width:100%;overflow:auto;\" class='double-scroll' >";
		
			html+="<table class=\""+ESTILOS_CSS.TABLA_NO_RESPONSIVA+"\" id=\""+idTabla+"\" width='100%' >\n"; 		 
			
			html+="  <thead>\n";
			html+="    <tr>\n";
			    html+="     <th id='col_"+idTabla+"'>Orden</th>\n";
			    html+="     <th>Categoria</th>\n";
			    // One header per label in nombreEtiquetas order, which is also the row order of
			    // resultados read in the body, so header and cell positions line up.
			    for(int i=0;i<nombreEtiquetas.size();i++)
			    {
			    	html+="<th>"+nombreEtiquetas.elementAt(i)+"</th>";
			    }
			    html+="     <th>Subtotales</th>\n";
			html+="    </tr>\n";
			html+="  </thead>\n";
			
		html+="  <tbody>\n";
		int total=0;
		// Each category row reads down column i of the matrix, one value per label, and sums them
		// into subtotalCateg; labels A and B with resultados[0][i]=2 and resultados[1][i]=5 give
		// cells 2 and 5 and a subtotal of 7.
		for(int i=0;i<nombresCategorias.size();i++)
		{
			html+="     <tr class='"+ESTILOS_CSS.FILA_TABLA_DEFECTO+"'> <td>"+nombresCategorias.elementAt(i)+"</td> <td>"+0+"</td>";
			
			html+="";
			
			int subtotalCateg=0;
			for(int j=0;j<nombreEtiquetas.size();j++)
			{
				// Unlike the CSV, the table prints zeros and every label, so labels dropped from
				// the chart still appear here.
				html+="<td>"+resultados[j][i]+"</td>";
				subtotalCateg+=resultados[j][i];
			}
			
			html+="<td>"+subtotalCateg+"</td></tr>\n";
		}
		
		// Subtotal row: each label's values summed across all categories, with key 1 in the hidden
		// column.
		html+="     <tr class='"+ESTILOS_CSS.FILA_TABLA_AMARILLO+"' > <td> Subtotales</td> <td>"+1+"</td>\n";
		html+="      ";
		for(int j=0;j<nombreEtiquetas.size();j++)
		{
			int subtotalEtiq=0;
			for(int i=0;i<nombresCategorias.size();i++)
			{
				subtotalEtiq+=resultados[j][i];
			}
			html+="<td>"+subtotalEtiq+"</td>";
			// total accumulates the label subtotals, so it equals the sum of every cell and also
			// the sum of the category subtotals in the last column.
			total+=subtotalEtiq;
		}
		html+="<td>"+total+"</td></tr>\n";
		html+="        </tbody>\n";

		html+="    </table>\n";

		html+="</div>";		 	
		}
		catch(Exception ex)
		{
			Utils.generarExcepcion(ex, getClass().getSimpleName()+".java", "generarTablaDatos");
		}
		return html;
	}
	//----------------------------------------------------------------------------------------------------
	public String generarTablaDatosGraficoBarrasPorcentajes( String idTabla,String titulo
			,Vector nombresCategorias,Vector nombreEtiquetas
			,int [][]resultados) 
			throws Exception
	{
		String html="";
		try
		{
			// Same layout as generarTablaDatosGraficoBarras but with no subtotal column; the cells
			// are printed as given, and the callers fill them with integer percentages.
			html+="<h4>"+titulo+"</h4>"+"\n"; 
			
			html+=jQueryUIPluginsTablas.getHTMLScriptTabla(idTabla, false,false, false, new String[]{},0, " { \"visible\": false, \"targets\": [ 1 ] }",true,true,false,pagina.getPathRaiz(),false,false,true,true,true,false,false,"",false,"",false,"");
		
			html+=	"<div style=\"max-width:100%;overflow:auto;\" class='double-scroll' >";
		
			html+="<table class=\""+ESTILOS_CSS.TABLA_NO_RESPONSIVA+"\" id=\""+idTabla+"\" width='100%' >\n"; 		 
			
			html+="  <thead>\n";
			html+="    <tr>\n";
			    html+="     <th id='col_"+idTabla+"' >Orden</th>\n";
			    html+="     <th>Categoria</th>\n";
			    for(int i=0;i<nombreEtiquetas.size();i++)
			    {
			    	html+="<th>"+nombreEtiquetas.elementAt(i)+"</th>";
			    }
			html+="    </tr>\n";
			html+="  </thead>\n";
			
		html+="  <tbody>\n";
		for(int i=0;i<nombresCategorias.size();i++)
		{
			html+="     <tr class='"+ESTILOS_CSS.FILA_TABLA_DEFECTO+"' > <td>"+nombresCategorias.elementAt(i)+"</td> <td>"+0+"</td>";
			
			html+="";
			
			// One cell per label for this category, read from resultados[j][i] in header order.
			for(int j=0;j<nombreEtiquetas.size();j++)
			{
				html+="<td>"+resultados[j][i]+"</td>";
			}
		}
		
		// The bottom row holds, per label, the mean of its values over all categories, with key 1
		// in the hidden column.
		html+="     <tr class='"+ESTILOS_CSS.FILA_TABLA_AMARILLO+"' > <td> Promedio</td> <td>"+1+"</td>\n";
			html+="      ";
			for(int j=0;j<nombreEtiquetas.size();j++)
			{
				int subtotalEtiq=0;
				for(int i=0;i<nombresCategorias.size();i++)
				{
					subtotalEtiq+=resultados[j][i];
				}
				// The cast to double keeps the fraction before Utils.redondear rounds to 2
				// decimals; 40, 35 and 0 over 3 categories give 75/3 = 25.0, and 50 and 25 over 2
				// give 37.5. With no categories the division is 0.0/0, which does not throw at
				// this step.
				html+="<td>"+Utils.redondear((double)subtotalEtiq/nombresCategorias.size(), 2)+"</td>";
			}
		html+="        </tbody>\n";

		html+="    </table>\n";

		html+="    </div>\n";	 	
		}
		catch(Exception ex)
		{
			Utils.generarExcepcion(ex, getClass().getSimpleName()+".java", "generarTablaDatos");
		}
	return html;
}
//----------------------------------------------------------------------------------------------------	

		
		//--------------------------------------------------------------------------------------------
		// Usuarios activos por período, según su rol
		//--------------------------------------------------------------------------------------------
	
		public String generarHTMLUsuariosActivosBuscar() throws Exception
		{
			String html="";
			try
			{

				// Posts to the current content page with
				// tipoEstadCampusOrg=UsuariosActivos_Resultados; busquedaTipoRol, busquedaFechaIni
				// and busquedaFechaFin are the parameters the active-user result methods read.
				html+="  <form action=\""+pagina.getVistaContenido().getPathNombrePagina()+"&"+"tipoEstadCampusOrg"+"=UsuariosActivos_Resultados\" method=\"post\" name=\"busquedaUsuariosActivos\" id=\"busquedaUsuariosActivos\">\n";
				html+=UtilsGetHtmlResponsivo.getHTMLAlertaMensajeInfo("","Permite obtener la cantidad de usuarios activos en un determinado periodo de tiempo, dependiendo de su rol.");
				html+="<br/>";
				html+="  <fieldset>\n";
				html+="    <legend>Ingrese datos de B&uacute;squeda</legend>\n";
				
				ControlBuscarUsuarioTipoUsuario control=new ControlBuscarUsuarioTipoUsuario(persistencia);
				
				String opcionesTipoUsuario="";
				// Every user type becomes an option marked selected, so all roles are sent unless
				// the user deselects some; the option values are the TipoUsuario ids that the
				// campus result methods compare with ID_USUARIO.
				Vector listadoRoles=control.getTiposDeUsuario();
				for(int i=0;i<listadoRoles.size();i++)
				{
					TipoUsuario tUsr=(TipoUsuario)listadoRoles.elementAt(i);
					opcionesTipoUsuario+="<option selected=\"selected\" value=\""+tUsr.getId()+"\">"+tUsr.getNombreSingular()+"</option>\n";
				}
				
				html+=UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "","","Tipo de usuario:","busquedaTipoRol",
							TagsHTML.inputSelectMultiple("busquedaTipoRol","", "", "", "", "", false, "", false, opcionesTipoUsuario), false, false, "");
				
//				Fecha de ahora y últimos 30 días
				long cantD=30*24*3600; //Treinta días
				// 30*24*3600 is 2,592,000 seconds and fits in an int; multiplying by 1000L makes
				// the millisecond product 2,592,000,000 a long, a value above the int maximum of
				// 2,147,483,647. The default start is 30 days before Utils.hoySqlDate0Horas().
				Timestamp fechaDesde = new Timestamp(Utils.hoySqlDate0Horas().getTime()-cantD*1000L);				
				Timestamp fechaHasta = Utils.hoySqlDate();
				String fecIni=Utils.getStrSqlDate(fechaDesde);
				String fecFin=Utils.getStrSqlDate(fechaHasta);			

				// Both date pickers receive fechaHasta as the same third argument, so start and
				// end get identical picker settings.
				html+=jQueryUIPlugins.getHTMLScriptFecha("busquedaFechaIni", null, fechaHasta);
				html+=jQueryUIPlugins.getHTMLScriptFecha("busquedaFechaFin", null, fechaHasta);
				
				html+= UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "","","Desde:","busquedaFechaIni",
						TagsHTML.inputTextFecha("busquedaFechaIni", "",fecIni, false, false, false), false, false, "");
				html+=UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "","","Hasta: ","busquedaFechaFin" ,
						TagsHTML.inputTextFecha("busquedaFechaFin" ,"", fecFin, false, false, false), false, false, "");
				
				// The Volver button navigates to the ContenidoEstadistica page path through the
				// MM_goToURL page script.
				ContenidoEstadistica volver=new ContenidoEstadistica(pagina);
				String clickVolver="MM_goToURL('parent','"+volver.getPathNombrePagina()+"')";
				
				html+=UtilsGetHtmlResponsivo.getHTMLDosBotonesIguales("<input type=\"button\" name=\"Cancelar\" class=\""+ESTILOS_CSS.BOTON_FORMULARIO_CANCELAR+"\" onClick=\""+clickVolver+"\" value=\"Volver\">"
																  ,"<input name=\"Accion\" type=\"submit\" class=\""+ESTILOS_CSS.BOTON_FORMULARIO_ENVIAR+"\" id=\""+"Accion"+"\" value=\"Ver resultados\" />");
				
				html+="  </fieldset>\n";
				html+="  </form>\n";
			}
			catch(Exception ex)
			{
				Utils.generarExcepcion(ex, getClass().getSimpleName()+".java", "generarHTMLUsuariosActivosBuscar");
			}
			return html;
		}	
		public String generarHTMLUsuariosActivosResultadosOrganizacion(Long idOrg) throws Exception
		{
			String html="";
			try
			{
				// The organization is loaded first; its name goes into the chart subtitle and the
				// download name.
				Organizacion org=(Organizacion)persistencia.getObjectoPorId("persistencia.dominio.Organizacion", idOrg);
				
				// Arrays are sized by the number of roles posted, so the query must return no more
				// rows than that or the writes below run past the end; entries not reached stay
				// null with value 0, and the CSV skips them because their value is zero.
				String[] tiposUsuario= pagina.getParameterValues("busquedaTipoRol");
				String []nombreEtiquetas=new String[tiposUsuario.length];
				int []valorEtiquetas=new int[tiposUsuario.length];
				
				// Both bounds default to Utils.hoySqlDate() when the form fields are absent.
				Timestamp hoyFin=Utils.hoySqlDate();
				Timestamp hoyIni=Utils.hoySqlDate();

				// The posted date is split with Utils.getAnio, getMes and getDia and rebuilt as
				// year-month-day, the form Timestamp.valueOf accepts; a string it cannot parse
				// raises IllegalArgumentException.
				if (pagina.getParameter("busquedaFechaIni") != null) {
					String inicio = pagina.getParameter("busquedaFechaIni");
					String fInicio =Utils.getAnio(inicio)+"-"+Utils.getMes(inicio) + "-" + Utils.getDia(inicio);
					hoyIni=Timestamp.valueOf(fInicio + " 00:00:00.0");
				}
				if (pagina.getParameter("busquedaFechaFin") != null) {
					String fin = pagina.getParameter("busquedaFechaFin");
					String fFin =Utils.getAnio(fin)+"-"+Utils.getMes(fin) + "-" + Utils.getDia(fin);
					// The end bound gets 23:59:59.0 and the start 00:00:00.0, so the whole of the
					// end day falls inside the range.
					hoyFin=Timestamp.valueOf(fFin + " 23:59:59.0");
				}
				
				ResultSet resultado=controlEstadisticaCampusOrganizacion.obtenerUsuariosActivosOrganizacion(idOrg, tiposUsuario, hoyIni, hoyFin);
				int pos=0;
				
				html+="<h4>Resultados gráficos</h4>"+"\n"; 
				
				if(resultado!=null)
				{
					// Rows are stored in the order the query returns them; each supplies a role
					// name and its active-user count.
					while(resultado.next())
					{
						nombreEtiquetas[pos]=resultado.getString("NOMBRE_USUARIO");
						valorEtiquetas[pos]=resultado.getInt("CANTIDAD_ACTIVOS");
						pos++;
					}
				}	
				
				String fecIni=Utils.getStrSqlDate(hoyIni);
				String fecFin=Utils.getStrSqlDate(hoyFin);
				
				String nombreDescarga="Usuario activos Org. "+org.getNombre()+" " + Utils.fechaString(hoyIni) + " " + Utils.fechaString(hoyFin);
				
				// The chart script runs inside jQuery ready handlers because the CSV <pre> and the
				// span whose ids are passed to it are written after the script.
				html+= "<script type=\"text/javascript\"> "+"\n";			
				
				html+="$(function () {"+"\n";			
				html+=" $(document).ready(function () {"+"\n";
				
					html+=UtilsGenerarHtml.scriptGraficoDeTorta("usrActivoOrg", "CsvUsrActivoOrg", "Usuarios activos","De la organización "+org.getNombre() + " entre " + fecIni+ " y " + fecFin," Usuarios activos",nombreDescarga);
				
				html+= "});"+"\n";
				html+="});"+"\n";
				html+="</script>"+"\n";
				
				// CSV and table come from the same arrays, so chart and table agree except that
				// the CSV leaves out zero counts.
				html+=generarObjetoCsvGraficoTorta_Piramide("CsvUsrActivoOrg", nombreEtiquetas,valorEtiquetas);
				html+="     <span id=\"usrActivoOrg\" style=\"width: 95%; margin: 0 auto;display:inline-block\"></span>";
				//Imagen
				html+=imagenAbrirDatosGrafico("datos_usrActivoOrg","ancla_usrActivoOrg","tablaUsrActivoOrg");

				// The table div starts hidden; the icon written just above sets it to
				// display:block and moves to the anchor ancla_usrActivoOrg inside it.
				html+="<div id=\"datos_usrActivoOrg\" style=\"display:none\">";
				html+="<a id=\"ancla_usrActivoOrg\"></a>";

				html+=generarTablaDatosGraficoTorta("tablaUsrActivoOrg","Tabla de Datos", nombreEtiquetas,valorEtiquetas,"Tipo de Usuario","Cantidad de activos");

				html+="</div>";
			}
			catch(Exception ex)
			{
				Utils.generarExcepcion(ex, getClass().getSimpleName()+".java", "generarHTMLUsuariosActivosResultadosOrganizacion");
			}		
			return html;
		}
		//----------------------------------------------------------------------------------------------------------------------------------
		//----------------------------------------------------------------------------------------------------------------------------------

		public String generarHTMLUsuariosActivosResultadosCampus() throws Exception
		{
			String html="";
			try
			{
				String[] tiposUsuario= pagina.getParameterValues("busquedaTipoRol");
				Timestamp hoyFin=Utils.hoySqlDate();
				Timestamp hoyIni=Utils.hoySqlDate();

				if (pagina.getParameter("busquedaFechaIni") != null) {
					String inicio = pagina.getParameter("busquedaFechaIni");
					String fInicio =Utils.getAnio(inicio)+"-"+Utils.getMes(inicio) + "-" + Utils.getDia(inicio);
					hoyIni=Timestamp.valueOf(fInicio + " 00:00:00.0");
				}
				if (pagina.getParameter("busquedaFechaFin") != null) {
					String fin = pagina.getParameter("busquedaFechaFin");
					String fFin =Utils.getAnio(fin)+"-"+Utils.getMes(fin) + "-" + Utils.getDia(fin);
					hoyFin=Timestamp.valueOf(fFin + " 23:59:59.0");
				}
				
				// Rows are keyed by role id and organization type id and scattered into a matrix
				// with one row per selected role and one column per organization type plus a final
				// Area Central column.
				ResultSet resultado=controlEstadisticaCampusOrganizacion.obtenerUsuariosActivosCampus(tiposUsuario, hoyIni, hoyFin);
				Vector nombresCategorias=new Vector();
				Vector nombreEtiquetas=new Vector();
				
				// Each role starts with the literal "" as its label, to be replaced by the role
				// name from the first query row for that role; roles with no rows keep the empty
				// label.
				for(int i=0;i< tiposUsuario.length;i++)
				{
					nombreEtiquetas.add("");
				}
				
				// Organization types are loaded by orden ascending, and that order fixes the
				// column order of the chart, the CSV and the table.
				Vector tiposOrgs=persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.TipoOrganizacion", "orden ascending", "");
				for(int i=0;i<tiposOrgs.size();i++)
				{
					TipoOrganizacion tipoOrg=(TipoOrganizacion)tiposOrgs.elementAt(i);					
					nombresCategorias.add( tipoOrg.getNombre() );
				}
				
				// Se agrega el area central como un tipo de organizcion mas
				nombresCategorias.add("Area Central");
				
				// Dimensions [roles][types + 1]; 3 selected roles and 4 organization types give a
				// 3 by 5 matrix whose column 4 is Area Central.
				int [][]resultados=new int[tiposUsuario.length][nombresCategorias.size()];

				html+="<h4>Resultados gráficos Usuarios activos del Campus </h4>"+"\n"; 
				
				
				if(resultado!=null)
				{
					while(resultado.next())
					{
						String isUsuario=resultado.getString("ID_USUARIO");
						String usuario=resultado.getString("NOMBRE_USUARIO");
						String idOrg=resultado.getString("ID_TIPO_ORGANIZACION");
						int cantidad=resultado.getInt("CANTIDAD_ACTIVOS");
						int posUsr=-1;
						// Linear search of the posted role ids for this row's ID_USUARIO; each row
						// must belong to a posted role, otherwise posUsr stays -1 and the indexing
						// below throws.
						for(int j=0;j< tiposUsuario.length && posUsr==-1;j++)
						{
							if(tiposUsuario[j].compareTo(isUsuario)==0)
							{
								posUsr=j;
							}
						}
						
						// The reference comparison matches because the placeholder is the interned
						// "" literal added above; after the first replacement the test fails, so
						// only the first name seen for a role is kept.
						if(nombreEtiquetas.elementAt(posUsr)=="")
						{
							nombreEtiquetas.set(posUsr, usuario);
						}
						
						// A null type id or one not among the loaded types leaves posTOrg at -1.
						int posTOrg=-1;
						if(idOrg!=null)
						{
							for(int j=0;j<tiposOrgs.size() && posTOrg==-1;j++)
							{
								TipoOrganizacion tipoOrg=(TipoOrganizacion)tiposOrgs.elementAt(j);
								if(tipoOrg.getId().toString().compareTo(idOrg)==0)
								{
									posTOrg=j;
								}
							}
						}
						// For an unmatched type every column of that role's row is set to 0, which
						// also clears counts stored by earlier rows of the same role; a matched
						// row writes its count to one cell, replacing any earlier value there.
						if(posTOrg==-1)
						{
							for(int i=0;i<nombresCategorias.size();i++)
							{
								resultados[posUsr][i]=0;
							}
						}
						else
						{
							resultados[posUsr][posTOrg]=cantidad;
						}
						
					}
				}
				
				
				// Area Central counts come from a separate query and always go to the last column,
				// index nombresCategorias.size()-1; the role is located the same way and must
				// again be one of the posted roles.
				ResultSet datosAC=controlEstadisticaCampusOrganizacion.obtenerUsuariosActivosAreaCentral(tiposUsuario, hoyIni, hoyFin);
				int posTOrg=nombresCategorias.size()-1;
				if(datosAC!=null)
				{
					while(datosAC.next())
					{
						String isUsuario=datosAC.getString("ID_USUARIO");
						int cantidad=datosAC.getInt("CANTIDAD_ACTIVOS");
						int posUsr=-1;
						for(int j=0;j< tiposUsuario.length && posUsr==-1;j++)
						{
							if(tiposUsuario[j].compareTo(isUsuario)==0)
							{
								posUsr=j;
							}
						}
						resultados[posUsr][posTOrg]=cantidad;
					}
				}
				
				String fecIni=Utils.getStrSqlDate(hoyIni);
				String fecFin=Utils.getStrSqlDate(hoyFin);

				
				String nombreDescarga="Usuario activos Campus "+Utils.fechaString(hoyIni) + " " + Utils.fechaString(hoyFin);
				
				html+= "<script type=\"text/javascript\"> "+"\n";			
				
				html+="$(function () {"+"\n";			
				html+=" $(document).ready(function () {"+"\n";			
				
					// The span and CSV ids passed here are the ones written just below; the
					// subtitle shows the dates as formatted by Utils.getStrSqlDate.
					html+=UtilsGenerarHtml.scriptGraficoDeBarrasHorizontales(true, "usrActivosTodosTOrg", "CsvUsrActivoOrg", "Usuarios activos del Campus", "Organizados por Tipo de organización, entre " + fecIni+ " y " + fecFin," Usuarios activos",nombreDescarga);
				
				html+= "});"+"\n";
				html+="});"+"\n";
				html+="</script>"+"\n";
				
				// Roles become the chart series and organization types the categories; a role that
				// is zero in every column is left out of the CSV but still has a column in the
				// table.
				html+=generarObjetoCsvGraficoBarras("CsvUsrActivoOrg", nombresCategorias, nombreEtiquetas, resultados);
				html+="     <span id=\"usrActivosTodosTOrg\" style=\"width: 95%; margin: 0 auto;display:inline-block\"></span>";
				
				//Imagen
				html+=imagenAbrirDatosGrafico("datos_usrActivosTodosTOrg","ancla_usrActivosTodosTOrg", "tablaUsrActivoOrg");
				
//				Datos del grafico
				html+="<div id=\"datos_usrActivosTodosTOrg\" style=\"display:block\">";
				// The div is written with display:block and hidden by the ready script at the end
				// of this method; the icon above shows it again and jumps to this anchor.
				html+="<a id=\"ancla_usrActivosTodosTOrg\"></a>";
				html+=generarTablaDatosGraficoBarras("tablaUsrActivoOrg","Tabla de Datos Usuarios activos del Campus", nombresCategorias, nombreEtiquetas, resultados);
				html+="    </div>\n";
				
				
				html+="<br/> \n";

				html+=TagsHTML.linea();
				
				String scriptOrgs="";
				// Appends one section per organization type in the same orden order; each section
				// is either a chart with its table or a no-data alert.
				for(int i=0;i<tiposOrgs.size();i++)
				{
					TipoOrganizacion tipoOrg=(TipoOrganizacion)tiposOrgs.elementAt(i);					
					nombresCategorias.add( tipoOrg.getNombre() );
					
					html+=generarHTMLUsuariosActivosResultadosCampusTipoOrg(tipoOrg.getId());
					html+="<br/> \n";
					
					// The null check is needed because the TipoOrg method writes no
					// datos_usrActivosTOrg_<id> div when that type has no data, and getElementById
					// then returns null.
					scriptOrgs+="   if(document.getElementById('datos_usrActivosTOrg_"+tipoOrg.getId()+"')!=null)  "+
				                "document.getElementById('datos_usrActivosTOrg_"+tipoOrg.getId()+"').style.display='none';";
					
					html+=TagsHTML.linea();
				}
				
				
				ContenidoEstadistica volver=new ContenidoEstadistica(pagina);
				String clickVolver="MM_goToURL('parent','"+volver.getPathNombrePagina()+"')";
				html+="            <center> <input name=\"btnCancelar\" type=\"button\" class=\""+ESTILOS_CSS.BOTON_FORMULARIO_CANCELAR+"\" id=\"btnCancelar\" value=\"Volver\" onClick=\""+clickVolver+"\" /> </center>\n";
				
				
				
//				JQuery para poner el estado inicial de las tablas ya que siempre se muestran al inicio
				html+="            <script>";				
				// Once the document is ready, the handler hides the campus table and then each
				// type table that exists, so the sections appended above are all affected.
				html+="            $(document).ready(function () { " +
						"document.getElementById('datos_usrActivosTodosTOrg').style.display='none';";
				html+=scriptOrgs;				
				html+=           "}); </script>";	
			}
			catch(Exception ex)
			{
				Utils.generarExcepcion(ex, getClass().getSimpleName()+".java", "generarHTMLUsuariosActivosResultadosCampus");
			}
			return html;
		}
		//----------------------------------------------------------------------------------------------------------------------------------
		//----------------------------------------------------------------------------------------------------------------------------------
		public String generarHTMLUsuariosActivosResultadosCampusTipoOrg(Long idTipoOrg) throws Exception
		{
			String html="";
			try
			{
				// The type's name feeds headings, the alert text and the download name; every id
				// in this section ends in idTipoOrg, so several types can share one page without
				// id clashes.
				TipoOrganizacion tipoOrg=(TipoOrganizacion)persistencia.getObjectoPorId("persistencia.dominio.TipoOrganizacion", idTipoOrg);
				
				String[] tiposUsuario= pagina.getParameterValues("busquedaTipoRol");
				Timestamp hoyFin=Utils.hoySqlDate();
				Timestamp hoyIni=Utils.hoySqlDate();

				if (pagina.getParameter("busquedaFechaIni") != null) {
					String inicio = pagina.getParameter("busquedaFechaIni");
					String fInicio =Utils.getAnio(inicio)+"-"+Utils.getMes(inicio) + "-" + Utils.getDia(inicio);
					hoyIni=Timestamp.valueOf(fInicio + " 00:00:00.0");
				}
				if (pagina.getParameter("busquedaFechaFin") != null) {
					String fin = pagina.getParameter("busquedaFechaFin");
					String fFin =Utils.getAnio(fin)+"-"+Utils.getMes(fin) + "-" + Utils.getDia(fin);
					hoyFin=Timestamp.valueOf(fFin + " 23:59:59.0");
				}
				
				// Same scatter as the campus method, except that the columns are the organizations
				// of this type, matched by ID_ORGANIZACION, and there is no Area Central column.
				ResultSet resultado=controlEstadisticaCampusOrganizacion.obtenerUsuariosActivosTipoOrganizacion(idTipoOrg,tiposUsuario,hoyIni,hoyFin);
				Vector nombresCategorias=new Vector();
				Vector nombreEtiquetas=new Vector();
				
				for(int i=0;i< tiposUsuario.length;i++)
				{
					nombreEtiquetas.add("");
				}
				
				
				// The filter text embeds idTipoOrg, a Long, so only a number enters the query
				// string.
				Vector organizaciones=persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Organizacion", "tipoOrganizacion.id==" + idTipoOrg);
				for(int i=0;i< organizaciones.size();i++)
				{
					Organizacion org=(Organizacion)organizaciones.elementAt(i);
					nombresCategorias.add( org.getNombre() );
				}
				
				// Matrix [roles][organizations]; a type with no organizations gives zero columns,
				// verificarExistenciaDatos then finds nothing, and the alert is shown.
				int [][]resultados=new int[tiposUsuario.length][nombresCategorias.size()];

				if(resultado!=null)
				{
					while(resultado.next())
					{
						String isUsuario=resultado.getString("ID_USUARIO");
						String usuario=resultado.getString("NOMBRE_USUARIO");
						String idOrg=resultado.getString("ID_ORGANIZACION");
						int cantidad=resultado.getInt("CANTIDAD_ACTIVOS");
						int posUsr=-1;
						for(int j=0;j< tiposUsuario.length && posUsr==-1;j++)
						{
							if(tiposUsuario[j].compareTo(isUsuario)==0)
							{
								posUsr=j;
							}
						}
						
						// Same interned "" placeholder test as in the campus method: only the
						// first role name seen is stored.
						if(nombreEtiquetas.elementAt(posUsr)=="")
						{
							nombreEtiquetas.set(posUsr, usuario);
						}
						
						int posOrg=-1;
						if(idOrg!=null)
						{
							for(int j=0;j<organizaciones.size() && posOrg==-1;j++)
							{
								Organizacion org=(Organizacion)organizaciones.elementAt(j);
								if(org.getId().toString().compareTo(idOrg)==0)
								{
									posOrg=j;
								}
							}
						}
						// An unmatched organization zeroes the role's whole row; a matched one
						// sets a single cell.
						if(posOrg==-1)
						{
							for(int i=0;i<nombresCategorias.size();i++)
							{
								resultados[posUsr][i]=0;
							}
						}
						else
						{
							resultados[posUsr][posOrg]=cantidad;
						}
						
					}
				}
				// Chart, CSV and table are written only when at least one cell is non-zero;
				// otherwise a single info alert replaces the whole section.
				if(verificarExistenciaDatos(resultados,tiposUsuario.length, nombresCategorias.size()) )
				{//Existen datos
					String fecIni=Utils.getStrSqlDate(hoyIni);
					String fecFin=Utils.getStrSqlDate(hoyFin);
	
					
					String nombreDescarga="Usuario activos Tipo de org. "+tipoOrg.getNombre()+ " " + Utils.fechaString(hoyIni) + " " + Utils.fechaString(hoyFin);
					
					html+="<h4>Resultados gráficos de "+tipoOrg.getNombre()+ "</h4>"+"\n";
					
					html+= "<script type=\"text/javascript\"> "+"\n";			
					html+="$(function () {"+"\n";			
					html+=" $(document).ready(function () {"+"\n";				
					
					
						html+=UtilsGenerarHtml.scriptGraficoDeBarrasHorizontales(true, "usrActivosTOrg"+idTipoOrg, "CsvUsrActivosTOrg"+idTipoOrg, "Usuarios activos de "+tipoOrg.getNombre(), "Organizados por organización, entre " + fecIni+ " y " + fecFin," Usuarios activos",nombreDescarga);
					
					html+= "});"+"\n";
					html+="});"+"\n";
					html+="</script>"+"\n";
					
					// Here the span comes before the CSV, the reverse of the campus method; both
					// are in place by the time the ready handler runs.
					html+="     <span id=\"usrActivosTOrg"+idTipoOrg+"\" style=\"width: 95%;  margin: 0 auto;display:inline-block\"></span>";
					html+=generarObjetoCsvGraficoBarras("CsvUsrActivosTOrg"+idTipoOrg, nombresCategorias, nombreEtiquetas, resultados);
	//				icono imagen		
					html+=imagenAbrirDatosGrafico("datos_usrActivosTOrg_"+idTipoOrg,"ancla_usrActivosTOrg_"+idTipoOrg, "tablaUsrActivoTOrg_"+idTipoOrg);
				
	//				Datos del grafico
					html+="<div id=\"datos_usrActivosTOrg_"+idTipoOrg+"\" style=\"display:block\">";
					html+="  <a id=\"ancla_usrActivosTOrg_"+idTipoOrg+"\"></a>";
					html+=generarTablaDatosGraficoBarras("tablaUsrActivoTOrg_"+idTipoOrg,"Tabla de Datos de "+tipoOrg.getNombre(), nombresCategorias, nombreEtiquetas, resultados);
					html+="</div>\n";

					// Returns from inside the try; the final return at the end is reached only
					// after an exception has been passed to Utils.generarExcepcion.
					return html;
				}
				else
				{//NO Existen datos
					html+=UtilsGetHtmlResponsivo.getHTMLAlertaMensajeInfo("","No hay datos a mostrar para el tipo de organización "+tipoOrg.getNombre());
					return html;
				}
			}
			catch(Exception ex)
			{
				Utils.generarExcepcion(ex, getClass().getSimpleName()+".java", "generarHTMLUsuariosActivosResultadosCampusTipoOrg");
			}
			
			return html;
		}

		
		//---------------------------------------------------------------------------------------------------------------------
		//Aulas creadas por periodo, tipo de organización y estado de solicitud
		//---------------------------------------------------------------------------------------------------------------------
		
		
		public String generarHTMLAulasCreadasBuscar() throws Exception
		{
			String html="";
			try
			{
				// Posts to the current content page with
				// tipoEstadCampusOrg=AulasCreadas_Resultados; only the two date fields are sent,
				// unlike the active-users form.
				html+="  <form action=\""+pagina.getVistaContenido().getPathNombrePagina()+"&"+"tipoEstadCampusOrg"+"=AulasCreadas_Resultados\" method=\"post\" name=\"busquedaAulasCreadas\" id=\"busquedaAulasCreadas\">\n";
				html+=UtilsGetHtmlResponsivo.getHTMLAlertaMensajeInfo("","Permite obtener la cantidad de aulas creadas en un determinado periodo de tiempo.");
				html+="  <fieldset>\n";
				html+="    <legend>Ingrese datos de B&uacute;squeda</legend>\n";
				
				
	//			Fecha de ahora y últimos 30 días
				long cantD=30*24*3600; //Treinta días
				// Same 30-day default as the other forms: 2,592,000 seconds times 1000L
				// milliseconds, computed as a long.
				Timestamp fechaDesde = new Timestamp(Utils.hoySqlDate0Horas().getTime()-cantD*1000L);				
				Timestamp fechaHasta = Utils.hoySqlDate();
				String fecIni=Utils.getStrSqlDate(fechaDesde);
				String fecFin=Utils.getStrSqlDate(fechaHasta);			

				html+=jQueryUIPlugins.getHTMLScriptFecha("busquedaFechaIni", null, fechaHasta);
				html+=jQueryUIPlugins.getHTMLScriptFecha("busquedaFechaFin", null, fechaHasta);
				
				html+= UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "","","Desde:","busquedaFechaIni",
						TagsHTML.inputTextFecha("busquedaFechaIni", "",fecIni, false, false, false), false, false, "");
				html+=UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "","","Hasta: ","busquedaFechaFin",
						TagsHTML.inputTextFecha("busquedaFechaFin", "", fecFin, false, false, false), false, false, "");
				
				// Volver returns to the ContenidoEstadistica page, as on the other search forms.
				ContenidoEstadistica volver = new ContenidoEstadistica(pagina);
				String clickVolver="MM_goToURL('parent','"+volver.getPathNombrePagina()+"')";
				
				html+=UtilsGetHtmlResponsivo.getHTMLDosBotonesIguales("<input type=\"button\" name=\"Cancelar\" class=\""+ESTILOS_CSS.BOTON_FORMULARIO_CANCELAR+"\" onClick=\""+clickVolver+"\" value=\"Volver\">"
																  ,"<input name=\"Accion\" type=\"submit\" class=\""+ESTILOS_CSS.BOTON_FORMULARIO_ENVIAR+"\" id=\""+"Accion"+"\" value=\"Ver resultados\" />");
				
				html+="  </fieldset>\n";
				html+="  </form>\n";
			}
			catch(Exception ex)
			{
				Utils.generarExcepcion(ex, getClass().getSimpleName()+".java", "generarHTMLAulasCreadasBuscar");
			}
			return html;
		}
		public String generarHTMLAulasCreadasResultadosOrganizacion(Long idOrg) throws Exception
		{
			String html="";
			try
			{
				Organizacion org=(Organizacion)persistencia.getObjectoPorId("persistencia.dominio.Organizacion", idOrg);
				
				// Arrays are sized by the number of EstadoSolicitudAula records, so the query must
				// return no more rows than there are states.
				Vector tiposSolic=persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.EstadoSolicitudAula", "descripcion", "");
				String []nombreEtiquetas=new String[tiposSolic.size()];
				int []valorEtiquetas=new int[tiposSolic.size()];
				
				Timestamp hoyFin=Utils.hoySqlDate();
				Timestamp hoyIni=Utils.hoySqlDate();
				
				// Start and end are parsed as in the other result methods: start at 00:00:00.0,
				// end at 23:59:59.0, today when absent.
				if (pagina.getParameter("busquedaFechaIni") != null) {
					String inicio = pagina.getParameter("busquedaFechaIni");
					String fInicio =Utils.getAnio(inicio)+"-"+Utils.getMes(inicio) + "-" + Utils.getDia(inicio);
					hoyIni=Timestamp.valueOf(fInicio + " 00:00:00.0");
				}
				if (pagina.getParameter("busquedaFechaFin") != null) {
					String fin = pagina.getParameter("busquedaFechaFin");
					String fFin =Utils.getAnio(fin)+"-"+Utils.getMes(fin) + "-" + Utils.getDia(fin);
					hoyFin=Timestamp.valueOf(fFin + " 23:59:59.0");
				}
				
				ResultSet resultado = controlEstadisticaCampusOrganizacion.obtenerAulasCreadasOrganizacion(idOrg,hoyIni, hoyFin);
				int pos = 0;
				
				html+="<h4>Resultados gráficos</h4>"+"\n"; 
				
				if(resultado!=null)
				{
					while(resultado.next())
					{
						// Utils.mayusculaPrimera is applied to each ESTADO_SOLICITUD before it
						// becomes a label, so the chart and table show the adjusted text.
						nombreEtiquetas[pos]=Utils.mayusculaPrimera(resultado.getString("ESTADO_SOLICITUD"));
						valorEtiquetas[pos]=resultado.getInt("CANTIDAD_AULAS");
						pos++;
					}
				}	
				
				String fecIni=Utils.getStrSqlDate(hoyIni);
				String fecFin=Utils.getStrSqlDate(hoyFin);

				String nombreDescarga="Aulas creadas Org. "+org.getNombre()+" " + Utils.fechaString(hoyIni) + " " + Utils.fechaString(hoyFin);
				
				html+= "<script type=\"text/javascript\"> "+"\n";			

				html+="$(function () {"+"\n";			
				html+=" $(document).ready(function () {"+"\n";			
				
					html+=UtilsGenerarHtml.scriptGraficoDeTorta("aulasCreadasOrg", "CsvAulasCreadasOrg", "Aulas creadas","De la organización "+org.getNombre() + " entre " + fecIni+ " y " + fecFin," Aulas creadas",nombreDescarga);
					
				html+= "});"+"\n";
				html+="});"+"\n";
				html+="</script>"+"\n";
				
				
				html+=generarObjetoCsvGraficoTorta_Piramide("CsvAulasCreadasOrg", nombreEtiquetas,valorEtiquetas);
				// The chart container here is a div and the table follows it directly, with no
				// toggle icon and no hidden wrapper.
				html+="     <div id=\"aulasCreadasOrg\" style=\"width: 95%;  margin: 0 auto\"></div>";
				//Datos del grafico
				html+=generarTablaDatosGraficoTorta("tablaAulasCreadaOrg","Tabla de Datos", nombreEtiquetas,valorEtiquetas,"Tipo de aula","Cantidad creada");
				
			}
			catch(Exception ex)
			{
				Utils.generarExcepcion(ex, getClass().getSimpleName()+".java", "generarHTMLAulasCreadasResultadosOrganizacion");
				
			}		
			return html;
		}
		//----------------------------------------------------------------------------------------------------------------------------------
		//----------------------------------------------------------------------------------------------------------------------------------
		public String generarHTMLAulasCreadasResultadosCampus() throws Exception
		{
			String html="";
			try
			{
				// Matrix rows are request states in the order they load; columns are organization
				// types plus Area Central.
				Vector tiposSolic=persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.EstadoSolicitudAula", "descripcion", "");
				Timestamp hoyFin=Utils.hoySqlDate();
				Timestamp hoyIni=Utils.hoySqlDate();

				if (pagina.getParameter("busquedaFechaIni") != null) {
					String inicio = pagina.getParameter("busquedaFechaIni");
					String fInicio =Utils.getAnio(inicio)+"-"+Utils.getMes(inicio) + "-" + Utils.getDia(inicio);
					hoyIni=Timestamp.valueOf(fInicio + " 00:00:00.0");
				}
				if (pagina.getParameter("busquedaFechaFin") != null) {
					String fin = pagina.getParameter("busquedaFechaFin");
					String fFin =Utils.getAnio(fin)+"-"+Utils.getMes(fin) + "-" + Utils.getDia(fin);
					hoyFin=Timestamp.valueOf(fFin + " 23:59:59.0");
				}
				
				ResultSet resultado=controlEstadisticaCampusOrganizacion.obtenerAulasCreadasCampus(hoyIni, hoyFin);
				Vector nombresCategorias=new Vector();
				Vector nombreEtiquetas=new Vector();
				
				// One "" placeholder label per state, replaced by the state name from the first
				// row for that state.
				for(int i=0;i< tiposSolic.size();i++)
				{
					nombreEtiquetas.add("");
				}
				
				Vector tiposOrgs=persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.TipoOrganizacion", "orden ascending", "");
				for(int i=0;i< tiposOrgs.size();i++)
				{
					TipoOrganizacion tipoOrg=(TipoOrganizacion)tiposOrgs.elementAt(i);					
					nombresCategorias.add( tipoOrg.getNombre() );
				}
				
				// Se agrega el area central como un tipo de organizcion mas
				nombresCategorias.add("Area Central");
				
				// Dimensions [states][types + 1]; 3 states and 4 types give 3 by 5, with column 4
				// for Area Central.
				int [][]resultados=new int[tiposSolic.size()][nombresCategorias.size()];

				html+="<h4>Resultados gráficos Aulas creadas del Campus </h4>"+"\n"; 
				
				if(resultado!=null)
				{
					while(resultado.next())
					{
						String isEstSol=resultado.getString("ID_ESTADO_SOLICITUD");
						String nombEstSol=Utils.mayusculaPrimera(resultado.getString("ESTADO_SOLICITUD"));
						String idOrg=resultado.getString("ID_TIPO_ORGANIZACION");
						int cantidad=resultado.getInt("CANTIDAD_AULAS");
						int posTSol=-1;
						// States are matched by comparing each EstadoSolicitudAula id, as a
						// string, with ID_ESTADO_SOLICITUD; an unknown state leaves posTSol at -1
						// and the indexing below throws.
						for(int j=0;j<tiposSolic.size() && posTSol==-1;j++)
						{
							EstadoSolicitudAula estSol=(EstadoSolicitudAula)tiposSolic.elementAt(j);
							if(estSol.getId().toString().equals(isEstSol) )
							{	
									posTSol=j;
							}
						}
						
						// The interned "" placeholder comparison keeps the first state name seen.
						if(nombreEtiquetas.elementAt(posTSol)=="")
						{
							nombreEtiquetas.set(posTSol, nombEstSol);
						}
						
						int posTOrg=-1;
						if(idOrg!=null)
						{
							for(int j=0;j<tiposOrgs.size() && posTOrg==-1;j++)
							{
								TipoOrganizacion tipoOrg=(TipoOrganizacion)tiposOrgs.elementAt(j);
								if(tipoOrg.getId().toString().compareTo(idOrg)==0)
								{
									posTOrg=j;
								}
							}
						}
						// A null or unknown type zeroes the state's whole row, including earlier
						// values; matched rows overwrite one cell.
						if(posTOrg==-1)
						{
							for(int i=0;i<nombresCategorias.size();i++)
							{
								resultados[posTSol][i]=0;
							}
						}
						else
						{
							resultados[posTSol][posTOrg]=cantidad;
						}
						
					}
				}

				
				// Area Central counts per state go into the last column; the state must match a
				// loaded EstadoSolicitudAula.
				ResultSet datosAC=controlEstadisticaCampusOrganizacion.obtenerAulasCreadasAreaCentral(hoyIni, hoyFin);
				int posTOrg=nombresCategorias.size()-1;
				if(datosAC!=null)
				{
					while(datosAC.next())
					{
						String isEstSol=datosAC.getString("ID_ESTADO_SOLICITUD");
						int cantidad=datosAC.getInt("CANTIDAD_AULAS");
						int posTSol=-1;
						for(int j=0;j<tiposSolic.size() && posTSol==-1;j++)
						{
							EstadoSolicitudAula estSol=(EstadoSolicitudAula)tiposSolic.elementAt(j);
							if(estSol.getId().toString().equals(isEstSol) )
							{	
									posTSol=j;
							}
						}

						resultados[posTSol][posTOrg]=cantidad;
					}
				}
				
				String fecIni=Utils.getStrSqlDate(hoyIni);
				String fecFin=Utils.getStrSqlDate(hoyFin);

				String nombreDescarga="Aulas creadas Campus "+ Utils.fechaString(hoyIni) + " " + Utils.fechaString(hoyFin);
				
				html+= "<script type=\"text/javascript\"> "+"\n";			

				html+="$(function () {"+"\n";			
				html+=" $(document).ready(function () {"+"\n";			
				
					html+=UtilsGenerarHtml.scriptGraficoDeBarrasHorizontales(true, "aulasCreadasTodosTOrg", "CsvAulasCreadasOrg", "Aulas creadas del Campus", "Organizados por Tipo de organización, entre " + fecIni+ " y " + fecFin," Aulas creadas",nombreDescarga);

				html+= "});"+"\n";
				html+="});"+"\n";
				html+="</script>"+"\n";
				
				// States become the chart series and organization types the categories; states
				// with no aulas anywhere are left out of the CSV.
				html+=generarObjetoCsvGraficoBarras("CsvAulasCreadasOrg", nombresCategorias, nombreEtiquetas, resultados);
				html+="     <span id=\"aulasCreadasTodosTOrg\" style=\"width: 95%;  margin: 0 auto;display:inline-block\"></span>";
				//Imagen
				html+=imagenAbrirDatosGrafico("datos_aulasCreadasTodosTOrg","ancla_aulasCreadasTodosTOrg", "tablaAulasCreadasOrg");
				//Datos del grafico
				html+="<div id=\"datos_aulasCreadasTodosTOrg\" style=\"display:block\">";
				html+="<a id=\"ancla_aulasCreadasTodosTOrg\"></a>";
				html+=generarTablaDatosGraficoBarras("tablaAulasCreadasOrg","Tabla de Datos Aulas creadas del Campus", nombresCategorias, nombreEtiquetas, resultados);
				html+="    </div>\n";
				
				html+="<br/> \n";

				html+=TagsHTML.linea();
				
				String scriptOrgs="";
				// One section per organization type follows, in orden order, each from
				// generarHTMLAulasCreadasResultadosCampusTipoOrg.
				for(int i=0;i<tiposOrgs.size();i++)
				{
					TipoOrganizacion tipoOrg=(TipoOrganizacion)tiposOrgs.elementAt(i);					
					nombresCategorias.add( tipoOrg.getNombre() );
					html+=generarHTMLAulasCreadasResultadosCampusTipoOrg(tipoOrg.getId());
					html+="<br/> \n";
					
					// A type with no data has no datos_aulasCreadasTOrg_<id> div, hence the null
					// check before hiding it.
					scriptOrgs+="  if(document.getElementById('datos_aulasCreadasTOrg_"+tipoOrg.getId()+"')!=null)  "+
								" document.getElementById('datos_aulasCreadasTOrg_"+tipoOrg.getId()+"').style.display='none';";
					
					html+=TagsHTML.linea();
				}
				
				ContenidoEstadistica volver = new ContenidoEstadistica(pagina);
				String clickVolver="MM_goToURL('parent','"+volver.getPathNombrePagina()+"')";
				html+="            <center> <input name=\"btnCancelar\" type=\"button\" class=\""+ESTILOS_CSS.BOTON_FORMULARIO_CANCELAR+"\" id=\"btnCancelar\" value=\"Volver\" onClick=\""+clickVolver+"\" /> </center>\n";

				
				
//				JQuery para poner el estado inicial de las tablas ya que siempre se muestran al inicio
				html+="            <script>";				
				// The campus table and each existing type table are hidden once the document is
				// ready.
				html+="            $(document).ready(function () { " +
						"document.getElementById('datos_aulasCreadasTodosTOrg').style.display='none';";
				html+=scriptOrgs;				
				html+=           "}); </script>";	


			}
			catch(Exception ex)
			{
				Utils.generarExcepcion(ex, getClass().getSimpleName()+".java", "generarHTMLAulasCreadasResultadosCampus");
			}
			return html;
		}
		//----------------------------------------------------------------------------------------------------------------------------------
		//----------------------------------------------------------------------------------------------------------------------------------
		public String generarHTMLAulasCreadasResultadosCampusTipoOrg(Long idTipoOrg) throws Exception
		{
			String html="";
			try
			{
				TipoOrganizacion tipoOrg=(TipoOrganizacion)persistencia.getObjectoPorId("persistencia.dominio.TipoOrganizacion", idTipoOrg);
				// Same pattern as the campus method narrowed to the organizations of one type;
				// here posUsr indexes request states, not roles.
				Vector tiposSolic=persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.EstadoSolicitudAula", "descripcion", "");
				Timestamp hoyFin=Utils.hoySqlDate();
				Timestamp hoyIni=Utils.hoySqlDate();

				if (pagina.getParameter("busquedaFechaIni") != null) {
					String inicio = pagina.getParameter("busquedaFechaIni");
					String fInicio =Utils.getAnio(inicio)+"-"+Utils.getMes(inicio) + "-" + Utils.getDia(inicio);
					hoyIni=Timestamp.valueOf(fInicio + " 00:00:00.0");
				}
				if (pagina.getParameter("busquedaFechaFin") != null) {
					String fin = pagina.getParameter("busquedaFechaFin");
					String fFin =Utils.getAnio(fin)+"-"+Utils.getMes(fin) + "-" + Utils.getDia(fin);
					hoyFin=Timestamp.valueOf(fFin + " 23:59:59.0");
				}
				
				ResultSet resultado=controlEstadisticaCampusOrganizacion.obtenerAulasCreadasTipoOrganizacion(idTipoOrg,hoyIni,hoyFin);
				Vector nombresCategorias=new Vector();
				Vector nombreEtiquetas=new Vector();
				
				for(int i=0;i< tiposSolic.size();i++)
				{
					nombreEtiquetas.add("");
				}
				
				
				// Columns are the organizations whose tipoOrganizacion.id equals idTipoOrg, a Long
				// embedded in the filter.
				Vector organizaciones=persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Organizacion", "tipoOrganizacion.id==" + idTipoOrg);
				for(int i=0;i< organizaciones.size();i++)
				{
					Organizacion org=(Organizacion)organizaciones.elementAt(i);
					nombresCategorias.add( org.getNombre() );
				}
				
				int [][]resultados=new int[tiposSolic.size()][nombresCategorias.size()];

				if(resultado!=null)
				{
					while(resultado.next())
					{
						String isEstSol=resultado.getString("ID_ESTADO_SOLICITUD");
						String nombEstSol=Utils.mayusculaPrimera(resultado.getString("ESTADO_SOLICITUD"));
						String idOrg=resultado.getString("ID_ORGANIZACION");
						int cantidad=resultado.getInt("CANTIDAD_AULAS");
						int posUsr=-1;
						for(int j=0;j< tiposSolic.size() && posUsr==-1;j++)
						{
							EstadoSolicitudAula estSol=(EstadoSolicitudAula)tiposSolic.elementAt(j);
							// The state must be one of the loaded EstadoSolicitudAula records,
							// otherwise posUsr stays -1 and the indexing below throws.
							if(estSol.getId().toString().equals(isEstSol) )
							{	
									posUsr=j;
							}
						}
						
						if(nombreEtiquetas.elementAt(posUsr)=="")
						{
							nombreEtiquetas.set(posUsr, nombEstSol);
						}
						
						int posOrg=-1;
						if(idOrg!=null)
						{
							for(int j=0;j<organizaciones.size() && posOrg==-1;j++)
							{
								Organizacion org=(Organizacion)organizaciones.elementAt(j);
								if(org.getId().toString().compareTo(idOrg)==0)
								{
									posOrg=j;
								}
							}
						}
						// An unmatched organization zeroes the state's whole row; a matched one
						// sets a single cell.
						if(posOrg==-1)
						{
							for(int i=0;i<nombresCategorias.size();i++)
							{
								resultados[posUsr][i]=0;
							}
						}
						else
						{
							resultados[posUsr][posOrg]=cantidad;
						}
						
					}
				}
				// The section is shown only when some organization has a non-zero count; otherwise
				// the info alert is returned instead.
				if( verificarExistenciaDatos(resultados, tiposSolic.size(), nombresCategorias.size()) )
				{// Existen datos
					html+="<h4>Resultados gráficos de "+tipoOrg.getNombre()+ "</h4>"+"\n"; 
					String fecIni=Utils.getStrSqlDate(hoyIni);
					String fecFin=Utils.getStrSqlDate(hoyFin);

					String nombreDescarga="Aulas creadas Tipo de org. "+tipoOrg.getNombre()+ " " + Utils.fechaString(hoyIni) + " " + Utils.fechaString(hoyFin);
					
					html+= "<script type=\"text/javascript\"> "+"\n";			

					html+="$(function () {"+"\n";			
					html+=" $(document).ready(function () {"+"\n";			
					
						html+=UtilsGenerarHtml.scriptGraficoDeBarrasHorizontales(true, "aulasCreadasTOrg"+idTipoOrg, "CsvAulasCreadasTOrg"+idTipoOrg, "Aulas creadas de "+tipoOrg.getNombre(), "Organizados por organización, entre " + fecIni+ " y " + fecFin," Aulas creadas",nombreDescarga);
	
					html+= "});"+"\n";
					html+="});"+"\n";
					html+="</script>"+"\n";
					
					html+="     <span id=\"aulasCreadasTOrg"+idTipoOrg+"\" style=\"width: 95%;  margin: 0 auto;display:inline-block\"></span>";
					
					html+=generarObjetoCsvGraficoBarras("CsvAulasCreadasTOrg"+idTipoOrg, nombresCategorias, nombreEtiquetas, resultados);
					//Imagen
					html+=imagenAbrirDatosGrafico("datos_aulasCreadasTOrg_"+idTipoOrg,"ancla_aulasCreadasTOrg_"+idTipoOrg, "tablaAulasCreadasTOrg_"+idTipoOrg);
					//Datos del grafico
					html+="<div id=\"datos_aulasCreadasTOrg_"+idTipoOrg+"\" style=\"display:block\">";
					html+="  <a id=\"ancla_aulasCreadasTOrg_"+idTipoOrg+"\"></a>";
					html+=generarTablaDatosGraficoBarras("tablaAulasCreadasTOrg_"+idTipoOrg,"Tabla de Datos de "+tipoOrg.getNombre(), nombresCategorias, nombreEtiquetas, resultados);
					html+="</div>\n";

					return html;
				}
				else
				{
					html+=UtilsGetHtmlResponsivo.getHTMLAlertaMensajeInfo("","No hay datos a mostrar para el tipo de organización "+tipoOrg.getNombre());					
					return html;
				}
				
			}
			catch(Exception ex)
			{
				Utils.generarExcepcion(ex, getClass().getSimpleName()+".java", "generarHTMLAulasCreadasResultadosCampusTipoOrg");
			}
			
			return html;
		}
		//---------------------------------------------------------------------------------------------------------------------
		//Seguimiento de una persona individual: aulas en las que participa
		//y aulas u organizaciones a las que accede
		//---------------------------------------------------------------------------------------------------------------------
		public String generarHTMLSeguimientoPersonaBuscar() throws Exception
		{
			String html="";
			try
			{
				// When coming back from a result page, idPersonaVolver holds the person id and the
				// surname, first name and document fields are pre-filled from that Persona; the id
				// must parse as a Long.
				String idPersona=pagina.getParameter("idPersonaVolver");
				String ape="";
				String nom="";
				String dni="";
				if(idPersona!=null)
				{
					Persona persona=(Persona)persistencia.getObjectoPorId("persistencia.dominio.Persona", new Long(idPersona));
					ape=persona.getApellido();
					nom=persona.getNombre();
					dni=persona.getNumeroDoc();
				}
				// The form has an empty action and the button below is type=button, so results are
				// fetched through buscarUsuariosEstad with the form and the AJAX URL.
				html+="  <form action=\"\" method=\"post\" name=\"busquedaUsuario\" id=\"busquedaUsuario\">\n";
				html+=UtilsGetHtmlResponsivo.getHTMLAlertaMensajeInfo("","Permite obtener un seguimiento de una persona en particular.");
				html+="  <fieldset>\n";
				html+="    <legend>Ingrese datos de B&uacute;squeda (No son obligatorios los cuatro campos)</legend>\n";
				
				
				html+=UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "","","Apellido:","apellido",
											TagsHTML.inputText("apellido", "", ape, "", "", "", false, "", false, false), false, false, "");
				
				html+=UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "","","Nombre:","nombres",
						TagsHTML.inputText("nombres", "", nom, "", "", "", false, "", false, false), false, false, "");
				
				html+=UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "","","Documento:","documento",
						TagsHTML.inputText("documento", "", dni, "", "", "", false, "", false, false), false, false, "");
								
				html+=UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "","","Nombre de usuario:","nombre_usuario",
						TagsHTML.inputText("nombre_usuario", "","", "", "", "", false, "", false, false), false, false, "");
				
//				Opciones de tipo de estadistica a obtener
				String htmlOpciones=TagsHTML.inputRadio("tipoEstadPersona", "",
						"AulasPersona","",
						"cambioEstadPersona('AulasPersona')","", "", false, true, "",false,
						"Cantidad de aulas en la que participa una persona.");
				
				// Each radio's value is sent as tipoEstadPersona, and its click handler passes
				// that same value to cambioEstadPersona.
				htmlOpciones+=TagsHTML.inputRadio("tipoEstadPersona","",
						"AccesoAula","",
						"cambioEstadPersona('AccesoAula')","", "", false, true, "",false,
						"Listado de aulas, desde la que tiene mayor acceso la persona.");
				
				// The organization-access option exists only on PaginaCampus pages; elsewhere only
				// the two classroom options are offered.
				if(pagina instanceof PaginaCampus)
				{
					htmlOpciones+=TagsHTML.inputRadio("tipoEstadPersona","",
							"AccesoOrg","",
							"cambioEstadPersona('AccesoOrg')","", "", false, true, "",false,
							"Listado de las organizaciones, desde la que tiene mayor acceso la persona.");
				}

				html+=UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "","","Tipo de estadistica:","tipoEstadPersona",
						htmlOpciones, false, false, "");
				
//				Fecha de ahora y últimos 30 días
				long cantD=30*24*3600; //Treinta días
				Timestamp fechaDesde = new Timestamp(Utils.hoySqlDate0Horas().getTime()-cantD*1000L);				
				Timestamp fechaHasta = Utils.hoySqlDate();
				String fecIni=Utils.getStrSqlDate(fechaDesde);
				String fecFin=Utils.getStrSqlDate(fechaHasta);			

				html+=jQueryUIPlugins.getHTMLScriptFecha("busquedaFechaIni", null, fechaHasta);
				html+=jQueryUIPlugins.getHTMLScriptFecha("busquedaFechaFin", null, fechaHasta);

				// The date fields sit in a div that starts hidden;
				// listadoUsuariosSeguimientoPersona forwards them only for the access options, not
				// for AulasPersona.
				html+="<div id='Fechas' style='display:none;'>";
				html+= UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "","","Desde:","busquedaFechaIni",
						TagsHTML.inputTextFecha("busquedaFechaIni", "",fecIni, false, false, false), false, false, "");
				html+=UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "","","Hasta: ","busquedaFechaFin",
						TagsHTML.inputTextFecha("busquedaFechaFin", "", fecFin, false, false, false), false, false, "");
				html+="</div>";
				
				// Endpoint ajax_metodo_generico.jsp with ajaxInvocadoPor=EstadisticasCampus and
				// ajaxAccion=BusquedaUsuario; listadoUsuariosSeguimientoPersona builds markup with
				// the same tablaBusquedaUsuarios and progreso ids as the placeholder below.
				String paginaAjax=pagina.getPathPaginas()+"ajax_metodo_generico.jsp"+"?"+
						"ajaxInvocadoPor"+"="+"EstadisticasCampus"+"&"+
						"ajaxAccion"+"="+"BusquedaUsuario"; 
				 
				
				ContenidoEstadistica volver=new ContenidoEstadistica(pagina);
				String clickVolver="MM_goToURL('parent','"+volver.getPathNombrePagina()+"')";
				
				html+=UtilsGetHtmlResponsivo.getHTMLDosBotonesIguales( 
						"<input type=\"button\" name=\"Cancelar\" class=\""+ESTILOS_CSS.BOTON_FORMULARIO_CANCELAR+"\" onClick=\""+clickVolver+"\" value=\"Volver\">",
						"<input name=\"Accion\" type=\"button\" class=\""+ESTILOS_CSS.BOTON_FORMULARIO_ENVIAR+"\" id=\""+"Accion"+"\" value=\"Ver datos de usuarios\" onclick=\"buscarUsuariosEstad(this.form,'"+paginaAjax+"')\" />"); 
				html+=" </form><br/>\n";

				// Placeholder whose hidden progreso div holds the loading indicator.
				html+="<div id=\"tablaBusquedaUsuarios\">";
				html+="<div id=\"progreso\" style=\"display:none\" title=\"Se está efectuando la búsqueda\">";
				html+="  <center>Se está efectuando la búsqueda...</center>";
					html+=TagsHTML.loadingGrande();
				html+="</div>";
				html+="</div><br/>";
			}
			catch(Exception ex)
			{
				Utils.generarExcepcion(ex, getClass().getSimpleName()+".java", "generarHTMLSeguimientoPersonaBuscar");				
			}
			return html;
		}
		//---------------------------------------------------------------------------------------------------------------------
		//---------------------------------------------------------------------------------------------------------------------
		public String generarHTMLSeguimientoAulasPersonaResultadosOrganizacion(Long idOrg) throws Exception
		{
			String html="";
			try
			{
				// idPersona arrives through the link built in listadoUsuariosSeguimientoPersona
				// and must parse as a Long.
				String idPersona=pagina.getParameter("idPersona");
				Persona persona=(Persona)persistencia.getObjectoPorId("persistencia.dominio.Persona", new Long(idPersona));
				
				ResultSet resultado=controlEstadisticaCampusOrganizacion.obtenerAulasDePersonaOrganizacion(new Long(idPersona), idOrg);
				Vector nombresCategorias=new Vector();
				Vector nombreEtiquetas=new Vector();
				
				// Categories are years as strings from DATOS_GENERALES.PRIMER_ANIO_HISTORIAL
				// through Utils.anioHoy() inclusive, so a span of three years gives three columns.
				for(int i=DATOS_GENERALES.PRIMER_ANIO_HISTORIAL;i<=Utils.anioHoy();i++)
				{
					nombresCategorias.add(String.valueOf(i));
				}
				
				// Series are all user types ordered by nombreSingular, not just selected ones, so
				// any type a row reports has a matrix row.
				Vector tipousr=persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.TipoUsuario", "nombreSingular", "");
				for(int i=0;i< tipousr.size();i++)
				{
					TipoUsuario tipoUsr=(TipoUsuario)tipousr.elementAt(i);					
					nombreEtiquetas.add( tipoUsr.getNombreSingular() );
				}
				
				int [][]resultados=new int[tipousr.size()][nombresCategorias.size()];

				html+="<h4>Resultados gráficos </h4>"+"\n";
				
				if(resultado!=null)
				{
					while(resultado.next())
					{
						// ID_USUARIO carries a user type id matched against TipoUsuario ids, and
						// ANIO_CREACION is compared as text with the year strings.
						String idTipoUsr=resultado.getString("ID_USUARIO");
						String anio=resultado.getString("ANIO_CREACION");
						int cantidad=resultado.getInt("CANTIDAD_AULAS");
						int posTUsr=-1;
						// An unknown type id leaves posTUsr at -1, and the indexing below then
						// throws.
						for(int j=0;j< tipousr.size() && posTUsr==-1;j++)
						{
							TipoUsuario tipoUsr=(TipoUsuario)tipousr.elementAt(j);
							if(tipoUsr.getId().toString().equals(idTipoUsr) )
							{	
									posTUsr=j;
							}
						}						
						
						int posAnio=-1;
						if(anio!=null)
						{
							for(int j=0;j< nombresCategorias.size() && posAnio==-1;j++)
							{
								if( ((String)nombresCategorias.elementAt(j)).compareTo(anio) == 0)
								{	
									posAnio=j;
								}
							}
						}
						// A null year or one outside the listed range zeroes the whole row of that
						// user type; otherwise the count lands in a single cell.
						if(posAnio==-1)
						{
							for(int i=0;i<nombresCategorias.size();i++)
							{
								resultados[posTUsr][i]=0;
							}
						}
						else
						{
							resultados[posTUsr][posAnio]=cantidad;
						}
						
					}
				}
				
				Organizacion org=(Organizacion)persistencia.getObjectoPorId("persistencia.dominio.Organizacion", idOrg);
				
				String nombreDescarga="Aulas de "+ persona.getNombreYApellido()+" Org. "+org.getNombre();
				html+= "<script type=\"text/javascript\"> "+"\n";			

				html+="$(function () {"+"\n";			
				html+=" $(document).ready(function () {"+"\n";			

					html+=UtilsGenerarHtml.scriptGraficoDeBarrasHorizontales(false, "aulasDePersona", "CsvAulasDePersona", "Aulas de "+persona.getNombreYApellido(), "De la organización "+ org.getNombre(), " Aulas",nombreDescarga);
				
				html+= "});"+"\n";
				html+="});"+"\n";
				html+="</script>"+"\n";
				
				
				// User types become the series and years the categories; types that are zero in
				// every year are left out of the CSV.
				html+=generarObjetoCsvGraficoBarras("CsvAulasDePersona", nombresCategorias, nombreEtiquetas, resultados);
				html+="     <span id=\"aulasDePersona\" style=\"width: 95%;  margin: 0 auto;display:inline-block\"></span>";
				//Imagen
				html+=imagenAbrirDatosGrafico("datos_aulasDePersona", "ancla_aulasDePersona", "tablaAulasPersonaOrg");
				//Datos del grafico
				html+="<div id=\"datos_aulasDePersona\" style=\"display:block\">";
				// This method has no ready script hiding the div, so the table stays visible on
				// this page.
				html+="<a id=\"ancla_aulasDePersona\"></a>";
				html+=generarTablaDatosGraficoBarras("tablaAulasPersonaOrg","Tabla de Datos", nombresCategorias, nombreEtiquetas, resultados);
				html+="    </div>\n";
				html+="<br/> \n";
			}
			catch(Exception ex)
			{
				Utils.generarExcepcion(ex, getClass().getSimpleName()+".java", "generarHTMLSeguimientoPersonaResultadosOrganizacion");
				
			}		
			return html;
		}
		
		
		public String listadoUsuariosSeguimientoPersona() throws Exception
		{
			String html="";
			try
			{
				String apellidoPersona = pagina.getParameter("apellido");
				String nombrePersona = pagina.getParameter("nombres");
				String documentoPersona=pagina.getParameter("documento");
				String usuario = pagina.getParameter("nombre_usuario");
				// tipoEstadPersona must be sent, since it is compared directly and URL-encoded
				// into the result link.
				String tipoEstad=pagina.getParameter("tipoEstadPersona");
				String fechas="";
				// Dates are forwarded only for the access statistics; each value is URL-encoded as
				// UTF-8 and appended as &name=value.
				if(tipoEstad.compareTo("AulasPersona")!=0)
				{
					//Si no son aulas de personas (sino son acceso a aula u org)
					if (pagina.getParameter("busquedaFechaIni") != null) 
					{
						String inicio = pagina.getParameter("busquedaFechaIni");
						fechas+="&"+"busquedaFechaIni"+ "=" + URLEncoder.encode(inicio, "UTF-8") ;
					}
					if (pagina.getParameter("busquedaFechaFin") != null) 
					{
						String fin = pagina.getParameter("busquedaFechaFin");
						fechas+="&"+"busquedaFechaFin" + "=" + URLEncoder.encode(fin, "UTF-8") ;
					}
				}
				Long idOrg=null;
				// On a PaginaCarrera page idOrg comes from pagina.getIdAula(); otherwise it stays
				// null and is passed to the query as null.
				if(pagina instanceof PaginaCarrera)
				{
					idOrg=pagina.getIdAula();
				}				

				// Local instance built from persistencia alone, separate from the field created in
				// the constructor.
				ControlEstadisticaCampusOrganizacion controlEstadisticaCampusOrganizacion=new ControlEstadisticaCampusOrganizacion(persistencia);

				// Surname and first name are trimmed and upper-cased when present; documento and
				// nombre_usuario are only trimmed, and because trim is called on them directly
				// they must be sent.
				if(apellidoPersona!=null)
					apellidoPersona=apellidoPersona.trim().toUpperCase();
				if(nombrePersona!=null)
					nombrePersona=nombrePersona.trim().toUpperCase();
				
				Vector personas=controlEstadisticaCampusOrganizacion.getPersonasCampusOrg(idOrg, apellidoPersona, nombrePersona, documentoPersona.trim(), usuario.trim());
									
				
			//					Campos para mostrar el cuadro con el progreso de la búsqueda	
				html+=" <div id=\"tablaBusquedaUsuarios\">";
					
				html+="  <div id=\"progreso\" style=\"display:none\" title=\"Se está efectuando la búsqueda\">";
						html+="    <center>Se está efectuando la búsqueda...</center>";
							html+=TagsHTML.loadingGrande();
				html+="  </div>";
						
				html+=" <fieldset>";			
				html+=" <legend>Resultados</legend>";			
						
				ContenidoEstadisticasCampusOrganizacion contenidoEstadisticaCampusOrganizacion=new ContenidoEstadisticasCampusOrganizacion(pagina);
										
				// The link ends in idPersona= with no value; the table button appends the selected
				// person's id in the browser.
				String enlace=contenidoEstadisticaCampusOrganizacion.getPathNombrePagina()+"&"+"tipoEstadCampusOrg"+"="+
							"SeguimientoPersona"+"_Resultados&"+ 
						"tipoEstadPersona"+"="+URLEncoder.encode(tipoEstad, "UTF-8")+
							fechas+"&"+"idPersona"+"=";
											
				// More than 200 people are not listed and the user is asked to narrow the search;
				// an empty vector still produces a count of 0 and a table with no rows.
				int cantidadMaxima=200;
				
				if (personas != null) 
				{
					if(personas.size()<=cantidadMaxima)
					{
						String[] columnas={"Nombre",
								 "Documento",
								 "Usuario"
								 };
						html+=UtilsGetHtmlResponsivo.getHTMLAlertaMensajeInfo("","Se encontraron "+personas.size()+ " personas.");
						
						
						// Extra table button: it requires exactly one selected row, reads that
						// row's idObj value and calls doRedirect with enlace plus that id, which
						// opens the SeguimientoPersona results for the chosen person.
						String codigoOtrosBotones=" {text: 'Ver estadisticas',action: function () {var count = table.rows( { selected: true } ).count();if(count!=1){   alert(\"Debe seleccionar un registro para visualizar los resultados estadisticos.\");}else{   var data = table.rows( { selected: true } ).data().pluck( 'idObj' ).toArray();     doRedirect('"+enlace+"'+data[0]);"+" }"+" }"+"},";
						
						html+=jQueryUIPluginsTablas.getHTMLScriptTabla("tablaUsuarios", true, false,true, columnas, 1, "",true,true,false,pagina.getPathRaiz(),false,false,false,false,false,false,false,"",false,"",true,codigoOtrosBotones);

						 // The first column holds the person id read as idObj; name, document and
						 // login go through escaparHtml before insertion.
						 html+=" <table  id='tablaUsuarios' width=\"100%\" class=\""+ESTILOS_CSS.TABLAS+"\"><thead>"+" <tr><th>idObj</th><th>Nombre</th><th>Documento</th><th>Usuario</th></tr></thead><tbody>";
							 for (int j = 0; j < personas.size(); j++) 
							 {
								 Persona pers=(Persona)personas.elementAt(j);
								 html+="<tr class='"+ESTILOS_CSS.FILA_TABLA_DEFECTO+"'><td>"+pers.getId()+"</td><td>"+escaparHtml(pers.getNombreYApellido())+"</td>"+
									 				" <td >"+escaparHtml(pers.getNumeroDoc())+"</td><td >"+escaparHtml(pers.getLogin())+"</td></tr>";
							 }
						html+="</tbody></table>" + "";
					}
					else
					{
						html+=UtilsGetHtmlResponsivo.getHTMLAlertaMensajeInfo("","Demasiados resultados ("+ personas.size() +"), especifique mejor la b&uacute;squeda.");
					}
				}
				else
					html+="<p>&nbsp;No se encontraron personas para esa búsqueda</p>";
			
				html+="</fieldset></div><br/>";
			} 
			catch (Exception ex) 
			{
				Utils.generarExcepcion(ex, getClass().getSimpleName()+".java", "listadoUsuariosSeguimientoPersona");			
			}
			return html;
		}			
		//---------------------------------------------------------------------------------------------------------------------
		//---------------------------------------------------------------------------------------------------------------------
		public String generarHTMLSeguimientoAulasPersonaResultadosCampus() throws Exception
		{
			String html="";
			try
			{
				String idPersona=pagina.getParameter("idPersona");
				Persona persona=(Persona)persistencia.getObjectoPorId("persistencia.dominio.Persona", new Long(idPersona));
				
				// Same year-by-user-type matrix as the organization version but fed by
				// obtenerAulasDePersonaPorAnio for the person.
				ResultSet resultado=controlEstadisticaCampusOrganizacion.obtenerAulasDePersonaPorAnio(new Long(idPersona));
				Vector nombresCategorias=new Vector();
				Vector nombreEtiquetas=new Vector();
				
				for(int i=DATOS_GENERALES.PRIMER_ANIO_HISTORIAL;i<=Utils.anioHoy();i++)
				{
					nombresCategorias.add(String.valueOf(i));
				}
				
				Vector tipousr=persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.TipoUsuario", "nombreSingular", "");
				for(int i=0;i< tipousr.size();i++)
				{
					TipoUsuario tipoUsr=(TipoUsuario)tipousr.elementAt(i);					
					nombreEtiquetas.add( tipoUsr.getNombreSingular() );
				}
				
				int [][]resultados=new int[tipousr.size()][nombresCategorias.size()];

				html+="<h4>Resultados gráficos Aulas del Campus </h4>"+"\n"; 
				
				if(resultado!=null)
				{
					while(resultado.next())
					{
						String idTipoUsr=resultado.getString("ID_USUARIO");
						String anio=resultado.getString("ANIO_CREACION");
						int cantidad=resultado.getInt("CANTIDAD_AULAS");
						int posTUsr=-1;
						// An unknown type id leaves posTUsr at -1, and the indexing below then
						// throws.
						for(int j=0;j< tipousr.size() && posTUsr==-1;j++)
						{
							TipoUsuario tipoUsr=(TipoUsuario)tipousr.elementAt(j);
							if(tipoUsr.getId().toString().equals(idTipoUsr) )
							{	
									posTUsr=j;
							}
						}						
						
						int posAnio=-1;
						if(anio!=null)
						{
							for(int j=0;j< nombresCategorias.size() && posAnio==-1;j++)
							{
								if( ((String)nombresCategorias.elementAt(j)).compareTo(anio) == 0)
								{	
									posAnio=j;
								}
							}
						}
						// A null or out-of-range year zeroes the user type's row; otherwise one
						// cell is set.
						if(posAnio==-1)
						{
							for(int i=0;i<nombresCategorias.size();i++)
							{
								resultados[posTUsr][i]=0;
							}
						}
						else
						{
							resultados[posTUsr][posAnio]=cantidad;
						}
						
					}
				}
				
				String nombreDescarga="Aulas de "+ persona.getNombreYApellido();
				html+= "<script type=\"text/javascript\"> "+"\n";			

				html+="$(function () {"+"\n";			
				html+=" $(document).ready(function () {"+"\n";			

					html+=UtilsGenerarHtml.scriptGraficoDeBarrasHorizontales(false, "aulasDePersona", "CsvAulasDePersona", "Aulas de "+persona.getNombreYApellido(), "Organizados por Tipo de usuario", " Aulas",nombreDescarga);
				
				html+= "});"+"\n";
				html+="});"+"\n";
				html+="</script>"+"\n";
				
				
				// User types are the series and years the categories, as in the organization
				// version.
				html+=generarObjetoCsvGraficoBarras("CsvAulasDePersona", nombresCategorias, nombreEtiquetas, resultados);
				html+="     <span id=\"aulasDePersona\" style=\"width: 95%;  margin: 0 auto;display:inline-block\"></span>";
				//Imagen
				html+=imagenAbrirDatosGrafico("datos_aulasDePersona", "ancla_aulasDePersona","tablaAulasCreadasOrg");
				//Datos del grafico
				html+="<div id=\"datos_aulasDePersona\" style=\"display:block\">";
				html+="<a id=\"ancla_aulasDePersona\"></a>";
				html+=generarTablaDatosGraficoBarras("tablaAulasCreadasOrg","Tabla de Datos Aulas  de "+escaparHtml(persona.getNombreYApellido()), nombresCategorias, nombreEtiquetas, resultados);
				html+="    </div>\n";
				html+="<br/> \n";

				html+=TagsHTML.linea();

				
				// Appends the breakdown by organization type and passes datos_aulasDePersona, so
				// that method's ready script also hides this year table.
				html+=generarHTMLSeguimientoAulasPersonaResultadosCampusPorTipo(persona, "datos_aulasDePersona");
			}
			catch(Exception ex)
			{
				Utils.generarExcepcion(ex, getClass().getSimpleName()+".java", "generarHTMLSeguimientoPersonaResultadosCampus");
				
			}
			return html;
		}
		
//		------------------------------------------------------------------------------------------------------------------------------------------
		
		public String generarHTMLSeguimientoAulasPersonaResultadosCampusPorTipo(Persona persona, String divAulasAnio) throws Exception
		{
			String html="";
			try
			{

				// Counts of aulas per user type and organization type for the person; columns are
				// organization types in orden order plus Area Central.
				ResultSet resultado=controlEstadisticaCampusOrganizacion.obtenerAulasDePersonaCampus(persona.getId());
				Vector nombresCategorias=new Vector();
				Vector nombreEtiquetas=new Vector();
				
				Vector tipousr=persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.TipoUsuario", "nombreSingular", "");
				for(int i=0;i< tipousr.size();i++)
				{
					TipoUsuario tipoUsr=(TipoUsuario)tipousr.elementAt(i);					
					nombreEtiquetas.add( tipoUsr.getNombreSingular() );
				}
				
				Vector tiposOrgs=persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.TipoOrganizacion", "orden ascending", "");
				for(int i=0;i<tiposOrgs.size();i++)
				{
					TipoOrganizacion tipoOrg=(TipoOrganizacion)tiposOrgs.elementAt(i);					
					nombresCategorias.add( tipoOrg.getNombre() );
				}
				
				// Se agrega el area central como un tipo de organizcion mas
				nombresCategorias.add("Area Central");
				
				int [][]resultados=new int[tipousr.size()][nombresCategorias.size()];

				html+="<h4>Resultados gráficos Participación en aulas del Campus "+"</h4>"+"\n";
				if(resultado!=null)
				{
					while(resultado.next())
					{
						String isUsuario=resultado.getString("ID_USUARIO");
						resultado.getString("NOMBRE_USUARIO");
						String idOrg=resultado.getString("ID_TIPO_ORGANIZACION");
						int cantidad=resultado.getInt("CANTIDAD_AULAS");
						// Rows are matched against all TipoUsuario ids; an id not in the list
						// leaves posUsr at -1 and the indexing below throws.
						int posUsr=-1;
						for(int j=0;j< tipousr.size() && posUsr==-1;j++)
						{
							TipoUsuario tUsr=(TipoUsuario)tipousr.elementAt(j);
							if(tUsr.getId().toString().compareTo(isUsuario)==0)
							{
                                posUsr=j;
							}
						}
						
						int posTOrg=-1;
						if(idOrg!=null)
						{
							for(int j=0;j<tiposOrgs.size() && posTOrg==-1;j++)
							{
								TipoOrganizacion tipoOrg=(TipoOrganizacion)tiposOrgs.elementAt(j);
								if(tipoOrg.getId().toString().compareTo(idOrg)==0)
								{
									posTOrg=j;
								}
							}
						}
						// A null or unknown type zeroes the user type's whole row; a matched one
						// sets a single cell.
						if(posTOrg==-1)
						{
							for(int i=0;i<nombresCategorias.size();i++)
							{
								resultados[posUsr][i]=0;
							}
						}
						else
						{
							resultados[posUsr][posTOrg]=cantidad;
						}
						
					}
				}
				
				
				// Area Central counts for the person go into the last column, with the user type
				// located as above.
				ResultSet datosAC=controlEstadisticaCampusOrganizacion.obtenerAulasDePersonaAreaCentral(persona.getId());
				int posTOrg=nombresCategorias.size()-1;
				if(datosAC!=null)
				{
					while(datosAC.next())
					{
						String isUsuario=datosAC.getString("ID_USUARIO");
						int cantidad=datosAC.getInt("CANTIDAD_AULAS");
						int posTUsr=-1;
						for(int j=0;j< tipousr.size() && posTUsr==-1;j++)
						{
							TipoUsuario tipoUsr=(TipoUsuario)tipousr.elementAt(j);
							if(tipoUsr.getId().toString().equals(isUsuario) )
							{	
									posTUsr=j;
							}
						}						
						resultados[posTUsr][posTOrg]=cantidad;
					}
				}

				String nombreDescarga="Participación aulas del Campus de "+ persona.getNombreYApellido();
				
				html+= "<script type=\"text/javascript\"> "+"\n";			
				
				html+="$(function () {"+"\n";			
				html+=" $(document).ready(function () {"+"\n";			

					html+=UtilsGenerarHtml.scriptGraficoDeBarrasHorizontales(true, "segPersTodosTOrg", "CsvSegPersOrg", "Participación en aulas del Campus", "Organizados por Tipo de organización, para "+persona.getNombreYApellido(), " Aulas", nombreDescarga);
				
				html+= "});"+"\n";
				html+="});"+"\n";
				html+="</script>"+"\n";
				
				
				// User types become series and organization types categories; all-zero user types
				// are left out of the CSV.
				html+=generarObjetoCsvGraficoBarras("CsvSegPersOrg", nombresCategorias, nombreEtiquetas, resultados);
				html+="     <span id=\"segPersTodosTOrg\" style=\"width: 95%;  margin: 0 auto;display:inline-block\"></span>";
				//Imagen
				html+=imagenAbrirDatosGrafico("datos_segPersTodosTOrg", "ancla_segPersTodosTOrg", "tablaUsrActivoOrg");
				//Datos del grafico
				html+="<div id=\"datos_segPersTodosTOrg\" style=\"display:block\">";
				html+="<a id=\"ancla_segPersTodosTOrg\"></a>";
				html+=generarTablaDatosGraficoBarras("tablaUsrActivoOrg","Tabla de Datos Participación en aulas del Campus", nombresCategorias, nombreEtiquetas, resultados);
				html+="    </div>\n";
				html+="<br/> \n";

				html+=TagsHTML.linea();
				
				
				String scriptOrgs="";
				// One section per organization type follows, each from
				// generarHTMLSeguimientoPersonaResultadosCampusTipoOrg with the same Persona.
				for(int i=0;i<tiposOrgs.size();i++)
				{
					TipoOrganizacion tipoOrg=(TipoOrganizacion)tiposOrgs.elementAt(i);					
					nombresCategorias.add( tipoOrg.getNombre() );
					
					html+=generarHTMLSeguimientoPersonaResultadosCampusTipoOrg(persona, tipoOrg.getId());
					html+="<br/> \n";
					
					// A type section without data writes no datos_segPersTOrg_<id> div, hence the
					// null check.
					scriptOrgs+="   if(document.getElementById('datos_segPersTOrg_"+tipoOrg.getId()+"')!=null)  "+
					"document.getElementById('datos_segPersTOrg_"+tipoOrg.getId()+"').style.display='none';";
					
					html+=TagsHTML.linea();
				}
				
//				JQuery para poner el estado inicial de las tablas ya que siempre se muestran al inicio
				html+="            <script>";				
				// Hides the caller's year table divAulasAnio, this method's campus table and each
				// existing type table once the document is ready.
				html+="            $(document).ready(function () { " +
							"document.getElementById('"+divAulasAnio+"').style.display='none';" +
							"document.getElementById('datos_segPersTodosTOrg').style.display='none';";
				html+=scriptOrgs;				
				html+=           "}); </script>";	

			}
			catch(Exception ex)
			{
				Utils.generarExcepcion(ex, getClass().getSimpleName()+".java", "generarHTMLSeguimientoPersonaResultadosCampusPorTipo");
			}
			return html;
		}

		//---------------------------------------------------------------------------------------------------------------------
		public String generarHTMLSeguimientoPersonaResultadosCampusTipoOrg(Persona persona,Long idTipoOrg) throws Exception
		{
			String html="";
			try
			{
				TipoOrganizacion tipoOrg=(TipoOrganizacion)persistencia.getObjectoPorId("persistencia.dominio.TipoOrganizacion", idTipoOrg);
				// Columns are the organizations of the type and rows all user types; each cell
				// holds CANTIDAD_AULAS for that user type and organization.
				ResultSet resultado=controlEstadisticaCampusOrganizacion.obtenerAulasDePersonaTipoOrganizacion(persona.getId(), idTipoOrg);
				Vector nombresCategorias=new Vector();
				Vector nombreEtiquetas=new Vector();
				
				Vector tipousr=persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.TipoUsuario", "nombreSingular", "");
				for(int i=0;i< tipousr.size();i++)
				{
					TipoUsuario tipoUsr=(TipoUsuario)tipousr.elementAt(i);					
					nombreEtiquetas.add( tipoUsr.getNombreSingular() );
				}

				Vector organizaciones=persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Organizacion", "tipoOrganizacion.id==" + idTipoOrg);
				for(int i=0;i< organizaciones.size();i++)
				{
					Organizacion org=(Organizacion)organizaciones.elementAt(i);
					nombresCategorias.add( org.getNombre() );
				}
				
				int [][]resultados=new int[tipousr.size()][nombresCategorias.size()];

				if(resultado!=null)
				{
					while(resultado.next())
					{
						String isUsuario=resultado.getString("ID_USUARIO");
						resultado.getString("NOMBRE_USUARIO");
						String idOrg=resultado.getString("ID_ORGANIZACION");
						int cantidad=resultado.getInt("CANTIDAD_AULAS");
						int posUsr=-1;
						for(int j=0;j< tipousr.size() && posUsr==-1;j++)
						{
							TipoUsuario tUsr=(TipoUsuario)tipousr.elementAt(j);
							if(tUsr.getId().toString().compareTo(isUsuario)==0)
							{
                                posUsr=j;
							}
						}
						
						int posOrg=-1;
						if(idOrg!=null)
						{
							for(int j=0;j<organizaciones.size() && posOrg==-1;j++)
							{
								Organizacion org=(Organizacion)organizaciones.elementAt(j);
								if(org.getId().toString().compareTo(idOrg)==0)
								{
									posOrg=j;
								}
							}
						}
						// An unmatched organization zeroes the user type's row; a matched one sets
						// a single cell.
						if(posOrg==-1)
						{
							for(int i=0;i<nombresCategorias.size();i++)
							{
								resultados[posUsr][i]=0;
							}
						}
						else
						{
							resultados[posUsr][posOrg]=cantidad;
						}
						
					}
				}
				
				String nombreDescarga="Participación aulas Tipo de org. "+tipoOrg.getNombre()+ " de " + persona.getNombreYApellido();
				
				// Chart and table are written only when some cell is non-zero; otherwise the info
				// alert is returned.
				if( verificarExistenciaDatos(resultados, tipousr.size(), nombresCategorias.size()) )
				{
					html+="<h4>Resultados gráficos de "+tipoOrg.getNombre()+ "</h4>"+"\n"; 
					html+= "<script type=\"text/javascript\"> "+"\n";			

					html+="$(function () {"+"\n";			
					html+=" $(document).ready(function () {"+"\n";			
					
						html+=UtilsGenerarHtml.scriptGraficoDeBarrasHorizontales(true, "segPersTOrg"+idTipoOrg, "CsvSegPersTOrg"+idTipoOrg, "Participación en aulas de "+tipoOrg.getNombre(), "Organizados por organización, para " + persona.getNombreYApellido(), " Aulas",nombreDescarga);
					
					html+= "});"+"\n";
					html+="});"+"\n";
					html+="</script>"+"\n";
					
					html+="     <span id=\"segPersTOrg"+idTipoOrg+"\" style=\"width: 95%;  margin: 0 auto;display:inline-block\"></span>";
					html+=generarObjetoCsvGraficoBarras("CsvSegPersTOrg"+idTipoOrg, nombresCategorias, nombreEtiquetas, resultados);
//					icono imagen				
					html+=imagenAbrirDatosGrafico("datos_segPersTOrg_"+idTipoOrg,"ancla_segPersTOrg_"+idTipoOrg, "tablaSegPersTOrg_"+idTipoOrg);
				
					html+="<div id=\"datos_segPersTOrg_"+idTipoOrg+"\" style=\"display:block\">";
					html+="  <a id=\"ancla_segPersTOrg_"+idTipoOrg+"\"></a>";
					html+=generarTablaDatosGraficoBarras("tablaSegPersTOrg_"+idTipoOrg,"Tabla de Datos de "+tipoOrg.getNombre(), nombresCategorias, nombreEtiquetas, resultados);
					html+="</div>\n";

					return html;
				}
				else
				{
					html+=UtilsGetHtmlResponsivo.getHTMLAlertaMensajeInfo("","No hay datos a mostrar para el tipo de organización "+tipoOrg.getNombre());					
					return html;
				}
				
			}
			catch(Exception ex)
			{
				Utils.generarExcepcion(ex, getClass().getSimpleName()+".java", "generarHTMLSeguimientoPersonaResultadosCampusTipoOrg");
			}
			
			return html;
		}
		//---------------------------------------------------------------------------------------------------------------------
		
		
		
//		Uso de herramientas en aulas actuales o históricas
		
		
		public String generarHTMLUsoHerramientasAulaBuscar() throws Exception
		{
			String html="";
			try
			{
				html+=UtilsGetHtmlResponsivo.getHTMLAlertaMensajeInfo("","Permite obtener el porcentaje de herramientas usadas en las aulas seleccionadas.");
				html+="  <fieldset>\n";
				// The form opens inside the fieldset and posts with
				// tipoEstadCampusOrg=UsoHerramientasAula_Resultados; the result methods read
				// busquedaTipoRecurso, busquedaTipoAulaAH and busquedaHistoricaAnio.
				html+="  <form action=\""+pagina.getVistaContenido().getPathNombrePagina()+"&"+
								"tipoEstadCampusOrg"+"=UsoHerramientasAula_Resultados\" method=\"post\" name=\"usoHerram\" id=\"usoHerram\">\n";
				html+="    <legend>Ingrese datos de B&uacute;squeda</legend>\n";
				
				String opcionesTipoRecAula="";
				
				// Only resource types flagged recursosAula are listed, each preselected; their ids
				// are what the result methods parse with Long.parseLong.
				Vector tiposRec=persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.TipoRecurso", "nombre", "recursosAula==true");
				for(int i=0;i<tiposRec.size();i++)
				{
					TipoRecurso tRec=(TipoRecurso)tiposRec.elementAt(i);
					opcionesTipoRecAula+="<option selected=\"selected\" value=\""+tRec.getId()+"\">"+tRec.getNombre()+"</option>\n";
				}
						
				html+=UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "","","Herramientas:","busquedaTipoRecurso",
							TagsHTML.inputSelectMultiple("busquedaTipoRecurso","", "", "", "", "", false, "", false, opcionesTipoRecAula), false, false, "");
				
				// The select offers Activas, selected, and Historicas, and is given
				// mostrarAnioHistorial_EstadHerram() as its script handler.
				html+=UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "","","Actual o Histórica:","busquedaTipoAulaAH",
						TagsHTML.inputSelect("busquedaTipoAulaAH","", "", "mostrarAnioHistorial_EstadHerram();", "", "", false, "", false, 
								UtilsGenerarHtml.genererarHtmlOpcionSelect("Activas", "Actuales",true)+
								UtilsGenerarHtml.genererarHtmlOpcionSelect("Historicas", "Hist&oacute;ricas",false)
										), false, false, "");
				
				// Opciones con los años desde el primer año del historial hasta hoy
				String htmlOpcionAnio="";
				// Years run from the current year down to the first history year with none marked
				// selected, so a single select submits the first option, the current year, unless
				// another is picked.
				for(int i=Utils.anioHoy();i>=DATOS_GENERALES.PRIMER_ANIO_HISTORIAL;i--)
				{
					htmlOpcionAnio+=UtilsGenerarHtml.genererarHtmlOpcionSelect(String.valueOf(i), String.valueOf(i),false); //No selccionar ninguna opcion
				}
	
// 				SELECT con los años
				html+="<div style=\"display:none;\" id=\"select_anioHist\" >";
				html+=UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "","","Año:","busquedaHistoricaAnio",
						TagsHTML.inputSelect("busquedaHistoricaAnio","", "", "", "", "", false, "", false,htmlOpcionAnio), false, false, "");
				html+="                </div>" + "\n";

				ContenidoEstadistica volver=new ContenidoEstadistica(pagina);
				String clickVolver="MM_goToURL('parent','"+volver.getPathNombrePagina()+"')";
				
				html+=UtilsGetHtmlResponsivo.getHTMLDosBotonesIguales("<input type=\"button\" name=\"Cancelar\" class=\""+ESTILOS_CSS.BOTON_FORMULARIO_CANCELAR+"\" onClick=\""+clickVolver+"\" value=\"Volver\">",
						" <input name=\"Accion\" type=\"submit\" class=\""+ESTILOS_CSS.BOTON_FORMULARIO_ENVIAR+"\" id=\""+"Accion"+"\" value=\"Ver resultados\" />") ;
				
				html+=" </form><br/>\n";
				html+="  </fieldset>\n";
			}
			catch(Exception ex)
			{
				Utils.generarExcepcion(ex, getClass().getSimpleName()+".java", "generarHTMLUsoHerramientasBuscar");
			}
			return html;
		}
	

		//---------------------------------------------------------------------------------------------------------------------
		//---------------------------------------------------------------------------------------------------------------------
		public String generarHTMLUsoHerramientasAulaResultadosCampus() throws Exception
		{
			String html="";
			try
			{
				String tipoAulaAH=pagina.getParameter("busquedaTipoAulaAH");
				String anioHist=pagina.getParameter("busquedaHistoricaAnio");
				String []tiposRecursos=pagina.getParameterValues("busquedaTipoRecurso");	
				
				
				// Activas stays as is, while Historicas gets the chosen year appended, so
				// Historicas with year Y reads Historicas Año: Y; the parameter must be sent,
				// since compareTo is called on it.
				String leyenda=tipoAulaAH + (tipoAulaAH.compareTo("Historicas")==0 ? " Año: "+anioHist : "");
				

				// Los ids se convierten a numero para no insertar texto arbitrario en el filtro
				String filtroTipoRec="";
				// Each posted id is parsed with Long.parseLong before entering the filter, so a
				// non-numeric value throws NumberFormatException; ids 4 and 9 give " id == 4 || id
				// == 9". At least one id must be posted, or the array is null.
				for(int k=0;k<tiposRecursos.length;k++)
				{
					String tipoUsr=tiposRecursos[k];
					filtroTipoRec+=	" id == "+Long.parseLong(tipoUsr)+(k<tiposRecursos.length-1 ? " ||" : "");
				}
				
				// The filter also requires recursosAula==true, so a posted id of a type without
				// that flag yields no series.
				Vector tiposRec=persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.TipoRecurso", "nombre", "recursosAula==true && ("+filtroTipoRec+")"); 
				Vector nombresCategorias=new Vector();
				Vector nombreEtiquetas=new Vector();
				
				for(int i=0;i<tiposRec.size();i++)
				{
					TipoRecurso tRec=(TipoRecurso)tiposRec.elementAt(i);
					nombreEtiquetas.add(tRec.getNombre());
				}
				
//				Todos los tipos de organizacion
				Vector tiposOrgs=persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.TipoOrganizacion", "orden ascending", "");
				// Matrix [resources][types + 1]; column index tiposOrgs.size() is Area Central.
				int [][]resultados=new int[tiposRec.size()][tiposOrgs.size()+1];

				html+="<h4>Resultados gráficos Uso de Herramientas del Campus </h4>"+"\n";				
				for(int i=0;i<tiposOrgs.size()+1;i++)
				{
					TipoOrganizacion tipoOrg=null;
					String busqTipoOrg=null;
					String nombreOrg="";
					// The extra last pass queries with TIPO_AULAS.CAMPUS instead of a type id and
					// names the column Area Central.
					if(i<tiposOrgs.size())
					{
						 tipoOrg=(TipoOrganizacion)tiposOrgs.elementAt(i);
						 busqTipoOrg=tipoOrg.getId().toString();
						 nombreOrg=tipoOrg.getNombre();
					}
					else
					{
						busqTipoOrg=TIPO_AULAS.CAMPUS;
						nombreOrg="Area Central";
					}
					Vector aulas=controlEstadisticaCampusOrganizacion.obtenerAulas_EstadUsoHerram(busqTipoOrg,tipoAulaAH,anioHist);
					// Category names carry the number of aulas found, e.g. Area Central (12
					// aulas), so chart and table show the base of each percentage.
					nombresCategorias.add(nombreOrg + " ("+aulas.size()+ " aulas)");
							
					for(int j=0;j<nombreEtiquetas.size();j++)
					{
						// The percentage uses integer division and truncates: 7 of 20 gives 700/20
						// = 35 and 1 of 3 gives 33. A type with no aulas gets 0, which also avoids
						// dividing by zero.
						if(aulas.size()>0)
						{
						// tiposRec and nombreEtiquetas share indexes because the labels were built
						// from tiposRec in the same order.
						TipoRecurso tRec=(TipoRecurso)tiposRec.elementAt(j);
						int aulasUsan=controlEstadisticaCampusOrganizacion.obtenerUsoHerramienta(aulas, tRec);
						int porc=(aulasUsan*100)/aulas.size();
	
						resultados[j][i]=porc;
					}
					else
					{
						resultados[j][i]=0;
					}
					}
	
				}
		
				
				String nombreDescarga="Uso de herramientas aulas Campus";
				
				html+= "<script type=\"text/javascript\"> "+"\n";			
				
				html+="$(function () {"+"\n";			
				html+=" $(document).ready(function () {"+"\n";			
				
					html+=UtilsGenerarHtml.scriptGraficoDeBarrasHorizontales(true, "usoHerramTodosTOrg", "CsvUsoHerramOrg", "Uso de Herramientas en aulas del Campus", "Organizados por Tipo de organización para Aulas "+leyenda, "% aulas",nombreDescarga);
				
				html+= "});"+"\n";
				html+="});"+"\n";
				html+="</script>"+"\n";
				
				
				html+=generarObjetoCsvGraficoBarras("CsvUsoHerramOrg", nombresCategorias, nombreEtiquetas, resultados);
				html+="     <span id=\"usoHerramTodosTOrg\" style=\"width: 95%;display:inline-block\"></span>";
				//Imagen
				html+=imagenAbrirDatosGrafico("datos_usoHerramTodosTOrg", "ancla_usoHerramTodosTOrg", "tablaUsoHerramOrg");
				//Datos del grafico
				html+="<div id=\"datos_usoHerramTodosTOrg\" style=\"display:block\">";
				html+="<a id=\"ancla_usoHerramTodosTOrg\"></a>";
				// The percentage table ends with a per-resource average row instead of subtotals.
				html+=generarTablaDatosGraficoBarrasPorcentajes("tablaUsoHerramOrg","Tabla de Uso de Herramientas en aulas del Campus", nombresCategorias, nombreEtiquetas, resultados);
				html+="</div>\n";
				html+="<br/> \n";
				
				html+=TagsHTML.linea();
								
				String scriptOrgs="";
				for(int i=0;i<tiposOrgs.size();i++)
				{
					TipoOrganizacion tipoOrg=(TipoOrganizacion)tiposOrgs.elementAt(i);					
					nombresCategorias.add( tipoOrg.getNombre() );
					
					// Appends one section per organization type, each computed by the private
					// TipoOrg method.
					html+=generarHTMLUsoHerramientasAulaResultadosCampusTipoOrg(tipoOrg.getId());
					html+="<br/> \n";
					
					// A type section without data writes no datos_usoHerramTOrg_<id> div, hence
					// the null check.
					scriptOrgs+="  if(document.getElementById('datos_usoHerramTOrg_"+tipoOrg.getId()+"')!=null)   "+
					"document.getElementById('datos_usoHerramTOrg_"+tipoOrg.getId()+"').style.display='none';";
					
					html+=TagsHTML.linea();
				}
				
				ContenidoEstadistica volver=new ContenidoEstadistica(pagina);
				String clickVolver="MM_goToURL('parent','"+volver.getPathNombrePagina()+"')";
				html+="            <center> <input name=\"btnCancelar\" type=\"button\" class=\""+ESTILOS_CSS.BOTON_FORMULARIO_CANCELAR+"\" id=\"btnCancelar\" value=\"Volver\" onClick=\""+clickVolver+"\" /> </center>\n";

//				JQuery para poner el estado inicial de las tablas ya que siempre se muestran al inicio
				html+="            <script>";
				html+="            $(document).ready(function () { " +
								"document.getElementById('datos_usoHerramTodosTOrg').style.display='none';";
				html+=scriptOrgs;				
				html+=           "}); </script>";	
			}
			catch(Exception ex)
			{
				Utils.generarExcepcion(ex, getClass().getSimpleName()+".java", "generarHTMLUsoHerramientasAulaResultadosCampus");
			}
			return html;
		}
		
		private String generarHTMLUsoHerramientasAulaResultadosCampusTipoOrg(Long idTipoOrg) throws Exception
		{
			String html="";
			try
			{
				
				// Re-reads the same form parameters as the campus method, so it only works within
				// the same request.
				String tipoAulaAH=pagina.getParameter("busquedaTipoAulaAH");
				String anioHist=pagina.getParameter("busquedaHistoricaAnio");
				String []tiposRecursos=pagina.getParameterValues("busquedaTipoRecurso");	
				
				String leyenda=tipoAulaAH + (tipoAulaAH.compareTo("Historicas")==0 ? " Año: "+anioHist : "");
				
				TipoOrganizacion tipoOrg=(TipoOrganizacion)persistencia.getObjectoPorId("persistencia.dominio.TipoOrganizacion", idTipoOrg);
			
				// Los ids se convierten a numero para no insertar texto arbitrario en el filtro
				String filtroTipoRec="";
				for(int k=0;k<tiposRecursos.length;k++)
				{
					String tipoUsr=tiposRecursos[k];
					// Same numeric parsing of the posted ids as in the campus method.
					filtroTipoRec+=	" id == "+Long.parseLong(tipoUsr)+(k<tiposRecursos.length-1 ? " ||" : "");
				}
				
				Vector tiposRec=persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.TipoRecurso", "nombre", "recursosAula==true && ("+filtroTipoRec+")"); 
				Vector nombresCategorias=new Vector();
				Vector nombreEtiquetas=new Vector();
				
				for(int i=0;i<tiposRec.size();i++)
				{
					TipoRecurso tRec=(TipoRecurso)tiposRec.elementAt(i);
					nombreEtiquetas.add(tRec.getNombre());
				}
								
				// Columns are the organizations of this type; each one's aulas come from
				// obtenerAulas_EstadUsoHerramTOrg with the organization id, the Activas/Historicas
				// choice and the year.
				Vector organizaciones=persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Organizacion", "tipoOrganizacion.id==" + idTipoOrg);
				int [][]resultados=new int[tiposRec.size()][organizaciones.size()];

				for(int i=0;i<organizaciones.size();i++)
				{
					Organizacion org=(Organizacion)organizaciones.elementAt(i);
					Vector aulas=controlEstadisticaCampusOrganizacion.obtenerAulas_EstadUsoHerramTOrg(org.getId(),tipoAulaAH,anioHist);
					nombresCategorias.add(org.getNombre() + " ("+aulas.size()+ " aulas)");

					for(int j=0;j<nombreEtiquetas.size();j++)
					{
						if(aulas.size()>0)
						{
							TipoRecurso tRec=(TipoRecurso)tiposRec.elementAt(j);
							int aulasUsan=controlEstadisticaCampusOrganizacion.obtenerUsoHerramienta(aulas, tRec);
							// Integer percentage of this organization's aulas that use the
							// resource; 0 when it has no aulas.
							int porc=(aulasUsan*100)/aulas.size();

							resultados[j][i]=porc;
						}
						else
						{
							resultados[j][i]=0;
						}
					}

				}
				
				String nombreDescarga="Uso de herramientas aulas Tipo de org. "+tipoOrg.getNombre();
				
				// Shown only when some percentage is non-zero; otherwise a precaution alert, not
				// the info alert used by the other type sections.
				if(verificarExistenciaDatos(resultados, tiposRec.size(), nombresCategorias.size()))
				{//Existen datos
					
					html+="<h4>Resultados gráficos de "+tipoOrg.getNombre()+ "</h4>"+"\n"; 
					
					html+= "<script type=\"text/javascript\"> "+"\n";			
					
					html+="$(function () {"+"\n";			
					html+=" $(document).ready(function () {"+"\n";			
				
						html+=UtilsGenerarHtml.scriptGraficoDeBarrasHorizontales(true, "usoHerramTOrg"+idTipoOrg, "CsvUsoHerramTOrg"+idTipoOrg, "Uso de Herramientas en aulas de "+tipoOrg.getNombre(), "Organizados por organización para Aulas "+leyenda, "% aulas",nombreDescarga);
					
					html+= "});"+"\n";
					html+="});"+"\n";
					html+="</script>"+"\n";
					
					
					html+="     <span id=\"usoHerramTOrg"+idTipoOrg+"\" style=\"width: 95%;  margin: 0 auto;display:inline-block\"></span>";				
					html+=generarObjetoCsvGraficoBarras("CsvUsoHerramTOrg"+idTipoOrg, nombresCategorias, nombreEtiquetas, resultados);
				//	icono imagen		
					html+=imagenAbrirDatosGrafico("datos_usoHerramTOrg_"+idTipoOrg,"ancla_usoHerramTOrg_"+idTipoOrg, "tablaUsoHerramTOrg_"+idTipoOrg);
					
	//				Datos del grafico
					html+="<div id=\"datos_usoHerramTOrg_"+idTipoOrg+"\" style=\"display:block\">";
					html+="  <a id=\"ancla_usoHerramTOrg_"+idTipoOrg+"\"></a>";
					html+=generarTablaDatosGraficoBarrasPorcentajes("tablaUsoHerramTOrg_"+idTipoOrg,"Tabla de Datos de "+tipoOrg.getNombre(), nombresCategorias, nombreEtiquetas, resultados);
					html+="</div>\n";

				
					return html;
				}
				else
				{//NO Existen datos
					
					html+=UtilsGetHtmlResponsivo.getHTMLAlertaMensajePrecaucion("","No hay datos a mostrar para el tipo de organización "+tipoOrg.getNombre());
					return html;
				}

			}
			catch(Exception ex)
			{
				Utils.generarExcepcion(ex, getClass().getSimpleName()+".java", "generarHTMLUsoHerramientasAulaResultadosCampusTipoOrg");
			}
			
			return html;
		}

		
		//---------------------------------------------------------------------------------------------------------------------
		//---------------------------------------------------------------------------------------------------------------------
		//Uso de herramientas en aulas de una Organización
		//---------------------------------------------------------------------------------------------------------------------
		//---------------------------------------------------------------------------------------------------------------------

		
		public String generarHTMLUsoHerramientasAulaResultadosOrganizacion(Long idOrg) throws Exception
		{
			String html="";
			try
			{				
				Organizacion org=(Organizacion)persistencia.getObjectoPorId("persistencia.dominio.Organizacion", idOrg);
				
				String tipoAulaAH=pagina.getParameter("busquedaTipoAulaAH");
				String anioHist=pagina.getParameter("busquedaHistoricaAnio");
				String []tiposRecursos=pagina.getParameterValues("busquedaTipoRecurso");
				
				// Same legend rule: the year is appended only for Historicas.
				String leyenda=tipoAulaAH + (tipoAulaAH.compareTo("Historicas")==0 ? " Año: "+anioHist : "");
				
				// Los ids se convierten a numero para no insertar texto arbitrario en el filtro
				String filtroTipoRec="";
				for(int k=0;k<tiposRecursos.length;k++)
				{
					String tipoUsr=tiposRecursos[k];
					filtroTipoRec+=	" id == "+Long.parseLong(tipoUsr)+(k<tiposRecursos.length-1 ? " ||" : "");
				}
				
				Vector tiposRec=persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.TipoRecurso", "nombre", "recursosAula==true && ("+filtroTipoRec+")"); 
				Vector nombresCategorias=new Vector();
				Vector nombreEtiquetas=new Vector();
				
				for(int i=0;i<tiposRec.size();i++)
				{
					TipoRecurso tRec=(TipoRecurso)tiposRec.elementAt(i);
					nombreEtiquetas.add(tRec.getNombre());
				}
				
				// A single-column matrix: the one category is this organization, so
				// nombresCategorias.size()-1 below is always 0.
				int [][]resultados=new int[tiposRec.size()][1];

					Vector aulas=controlEstadisticaCampusOrganizacion.obtenerAulas_EstadUsoHerramTOrg(org.getId(),tipoAulaAH,anioHist);
					nombresCategorias.add(org.getNombre() + " ("+aulas.size()+ " aulas)");

					for(int j=0;j<nombreEtiquetas.size();j++)
					{
						if(aulas.size()>0)
						{
							TipoRecurso tRec=(TipoRecurso)tiposRec.elementAt(j);
							int aulasUsan=controlEstadisticaCampusOrganizacion.obtenerUsoHerramienta(aulas, tRec);
							// Integer percentage, 0 when the organization has no aulas for the
							// chosen period.
							int porc=(aulasUsan*100)/aulas.size();

							resultados[j][nombresCategorias.size()-1]=porc;
						}
						else
						{
							resultados[j][nombresCategorias.size()-1]=0;
						}
					}
				
				
				String nombreDescarga="Uso de Herramientas aulas Org. "+org.getNombre();

				html+= "<script type=\"text/javascript\"> "+"\n";			
				
				html+="$(function () {"+"\n";			
				html+=" $(document).ready(function () {"+"\n";			

					html+=UtilsGenerarHtml.scriptGraficoDeBarrasHorizontales(true, "usoHerramOrg", "CsvUsoHerramOrg", "Uso de Herramientas en aulas", "De la organización "+org.getNombre()+" para Aulas "+leyenda, "% aulas",nombreDescarga);

				html+= "});"+"\n";
				html+="});"+"\n";
				html+="</script>"+"\n";
				
				
				html+=generarObjetoCsvGraficoBarras("CsvUsoHerramOrg", nombresCategorias, nombreEtiquetas, resultados);
				// Container and table are written directly, with no hidden wrapper or toggle icon.
				html+="     <div id=\"usoHerramOrg\" style=\"width: 95%;  margin: 0 auto\"></div>\n";
				//Datos del grafico
				html+=generarTablaDatosGraficoBarrasPorcentajes("tablaUsoHerramOrg","Tabla de Datos", nombresCategorias, nombreEtiquetas, resultados);
				
			}
			catch(Exception ex)
			{
				Utils.generarExcepcion(ex, getClass().getSimpleName()+".java", "generarHTMLUsoHerramientasAulaResultadosOrganizacion");
			}
			return html;			
		}
		//------------------------------------------------------------------------------------------------------------------------------------------------------		
		//------------------------------------------------------------------------------------------------------------------------------------------------------		
		//Uso de herramientas en Organizaciones del Campus
		//------------------------------------------------------------------------------------------------------------------------------------------------------		
		//------------------------------------------------------------------------------------------------------------------------------------------------------		

		public String generarHTMLUsoHerramientasOrgResultadosCampus() throws Exception
		{
			String html="";
			try
			{
				// The series here are all resource types flagged recursosOrganizacion; no form
				// selection is involved.
				Vector tiposRec=persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.TipoRecurso", "nombre", "recursosOrganizacion==true");
				Vector nombresCategorias=new Vector();
				Vector nombreEtiquetas=new Vector();
				
				for(int i=0;i<tiposRec.size();i++)
				{
					TipoRecurso tRec=(TipoRecurso)tiposRec.elementAt(i);
					nombreEtiquetas.add(tRec.getNombre());
				}
				
//				Todos los tipos de organizacion
				Vector tiposOrgs=persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.TipoOrganizacion", "orden ascending", "");
				// One column per organization type and no Area Central column.
				int [][]resultados=new int[tiposRec.size()][tiposOrgs.size()];

				html+="<h4>Resultados gráficos Uso de Herramientas en organizaciones del Campus </h4>"+"\n"; 
				for(int i=0;i<tiposOrgs.size();i++)
				{
					TipoOrganizacion tipoOrg=(TipoOrganizacion)tiposOrgs.elementAt(i);
					// The vector holds what obtenerOrganizaciones_EstadUsoHerram returns for the
					// type, shown as orgs in the category name; the percentage is how many of them
					// obtenerUsoHerramientaOrg counts for the resource, so 3 of 8 gives 300/8 =
					// 37.
					Vector aulas=controlEstadisticaCampusOrganizacion.obtenerOrganizaciones_EstadUsoHerram(tipoOrg.getId());
					nombresCategorias.add(tipoOrg.getNombre() + " ("+aulas.size()+ " orgs)");

					for(int j=0;j<nombreEtiquetas.size();j++)
					{
						if(aulas.size()>0)
						{
							TipoRecurso tRec=(TipoRecurso)tiposRec.elementAt(j);
							int aulasUsan=controlEstadisticaCampusOrganizacion.obtenerUsoHerramientaOrg(aulas, tRec);
							int porc=(aulasUsan*100)/aulas.size();

							resultados[j][i]=porc;
						}
						else
						{
							resultados[j][i]=0;
						}
					}
									
				}

				String nombreDescarga="Uso de Herramientas organizaciones Campus";				
				
				html+= "<script type=\"text/javascript\"> "+"\n";			
				
				html+="$(function () {"+"\n";			
				html+=" $(document).ready(function () {"+"\n";			
				
					html+=UtilsGenerarHtml.scriptGraficoDeBarrasHorizontales(true, "usoHerramTodosTOrg", "CsvUsoHerramOrg", "Uso de Herramientas en organizaciones del Campus", "Organizados por Tipo de organización", "% org",nombreDescarga);
				
				html+= "});"+"\n";
				html+="});"+"\n";
				html+="</script>"+"\n";
				
				
				html+=generarObjetoCsvGraficoBarras("CsvUsoHerramOrg", nombresCategorias, nombreEtiquetas, resultados);
				// The table follows the span directly and stays visible, as nothing in this method
				// hides it.
				html+="     <span id=\"usoHerramTodosTOrg\" style=\"width: 95%; margin: 0 auto;display:inline-block\"></span>";
				//Datos del grafico
				html+=generarTablaDatosGraficoBarrasPorcentajes("tablaUsoHerramOrg","Tabla de Uso de Herramientas en aulas del Campus", nombresCategorias, nombreEtiquetas, resultados);
				

				ContenidoEstadistica volver=new ContenidoEstadistica(pagina);
				String clickVolver="MM_goToURL('parent','"+volver.getPathNombrePagina()+"')";
				html+="<center><input type=\"button\" name=\"Cancelar\" class=\""+ESTILOS_CSS.BOTON_FORMULARIO_CANCELAR+"\" onClick=\""+clickVolver+"\" value=\"Volver\"></center>";
				html+="<br/> \n";

				
			}
			catch(Exception ex)
			{
				Utils.generarExcepcion(ex, getClass().getSimpleName()+".java", "generarHTMLUsoHerramientasOrgResultadosCampus");
			}
			
			return html;
		}
		
		//---------------------------------------------------------------------------------------------------------------------
		//---------------------------------------------------------------------------------------------------------------------
		// Lista a las aulas y organizaciones que accedio la persona
		//---------------------------------------------------------------------------------------------------------------------
		
		public String generarHTMLSeguimientoAccesoAulasPersonaResultados(String tipoAcceso,Long idOrg) throws Exception
		{
			String html="";
			try
			{
				String idPersona=pagina.getParameter("idPersona");
				Persona persona=(Persona)persistencia.getObjectoPorId("persistencia.dominio.Persona", new Long(idPersona));
				
				Timestamp hoyFin=Utils.hoySqlDate();
				Timestamp hoyIni=Utils.hoySqlDate();

				if (pagina.getParameter("busquedaFechaIni") != null) {
					String inicio = pagina.getParameter("busquedaFechaIni");
					String fInicio =Utils.getAnio(inicio)+"-"+Utils.getMes(inicio) + "-" + Utils.getDia(inicio);
					hoyIni=Timestamp.valueOf(fInicio + " 00:00:00.0");
				}
				if (pagina.getParameter("busquedaFechaFin") != null) {
					String fin = pagina.getParameter("busquedaFechaFin");
					String fFin =Utils.getAnio(fin)+"-"+Utils.getMes(fin) + "-" + Utils.getDia(fin);
					hoyFin=Timestamp.valueOf(fFin + " 23:59:59.0");
				}
				
				// The default is organization access with TIPO_AULAS.FACULTAD; only tipoAcceso
				// AccesoAula switches to classroom access with TIPO_AULAS.CURSO and the title word
				// aulas.
				String tipoAula=TIPO_AULAS.FACULTAD;
				String tipoAulaTitulo=" organizaciones";
				if(tipoAcceso.compareTo("AccesoAula")==0)
				{
					tipoAula=TIPO_AULAS.CURSO;
					tipoAulaTitulo="aulas";
				}
				// idOrg is passed through as given; the same value decides below whether labels
				// get a suffix and whether the subtitle names an organization.
				ResultSet resultado=controlEstadisticaCampusOrganizacion.getAccesosAulaOrgPorPersona(hoyIni, hoyFin, new Long(idPersona),tipoAula,idOrg);
				
				// Arrays are sized by Utils.getCantidadRegistrosResultset before the rows are
				// read, giving one entry per returned row.
				int cantReg=Utils.getCantidadRegistrosResultset(resultado);
				String []nombreEtiquetas=new String[cantReg];
				int []valorEtiquetas=new int[cantReg];
				
				int pos=0;
				
				html+="<h4>Resultados gráficos</h4>"+"\n"; 
				
				if(resultado!=null)
				{
					while(resultado.next())
					{
						String idAula=resultado.getString("ID");
						String subcateg="";
						int valor=resultado.getInt("CANTIDAD_ACCESOS");
						// Each row's ID is loaded as an Aula to build the label suffix, so it must
						// parse as a Long.
						Aula aula=(Aula)persistencia.getObjectoPorId("persistencia.dominio.Aula", new Long(idAula));
						// Without an organization, labels get " - " plus the parent aula compuesta
						// name for classroom access, or the organization type name for
						// organization access; with an organization the suffix stays empty.
						if(idOrg==null)
						{
							if(tipoAula.compareTo(TIPO_AULAS.CURSO)==0)
								subcateg=" - "+aula.getAulaCompuesta().getNombre();
							else
								subcateg=" - "+aula.getTipoOrganizacion().getNombre();
						}
						// Label = AULA with its first letter adjusted by Utils.mayusculaPrimera,
						// plus the suffix; an aula under a parent named P reads Name - P.
						nombreEtiquetas[pos] = Utils.mayusculaPrimera(resultado.getString("AULA")) + subcateg;
						valorEtiquetas[pos] = valor;
						pos++;
					}
				}	
				
				String fecIni=Utils.getStrSqlDate(hoyIni);
				String fecFin=Utils.getStrSqlDate(hoyFin);
				
				String subtitulo="Entre "+fecIni+ " y " + fecFin;
				String nombreDescarga="Accesos a "+tipoAulaTitulo+" del usuario "+persona.getNombreYApellido();
				// With an organization, the subtitle names it and the download name gets the
				// organization and both dates appended.
				if(idOrg!=null)
				{
					Organizacion org=(Organizacion)persistencia.getObjectoPorId("persistencia.dominio.Organizacion", idOrg);
					
					subtitulo="De la organización "+org.getNombre() + ", entre " + fecIni+ " y " + fecFin;
					nombreDescarga+=" Org. "+org.getNombre()+" " + Utils.fechaString(hoyIni) + " " + Utils.fechaString(hoyFin);					
				}
				
				html+= "<script type=\"text/javascript\"> "+"\n";			
				
				html+="$(function () {"+"\n";			
				html+=" $(document).ready(function () {"+"\n";			
				
					// Pyramid chart fed by the same Categories,Valores CSV format as the pie
					// charts.
					html+=UtilsGenerarHtml.scriptGraficoPiramidal("accesosUsr", 
								   "CsvAccesosUsr",
								   "Accesos a "+tipoAulaTitulo+" del usuario "+persona.getNombreYApellido(),
								   subtitulo,
								   " Accesos",nombreDescarga); // nombre que se descagara			
				
				html+= "});"+"\n";
				html+="});"+"\n";
				html+="</script>"+"\n";
				
				
				html+=generarObjetoCsvGraficoTorta_Piramide("CsvAccesosUsr", nombreEtiquetas,valorEtiquetas);
				html+="     <span id=\"accesosUsr\" style=\"width: 95%; margin: 0 auto;display:inline-block\"></span>";
				//Imagen
				html+=imagenAbrirDatosGrafico("datos_accesosUsr", "ancla_accesosUsr", "tablaAccesosUsuario");				
				//Datos del grafico
				html+="<div id=\"datos_accesosUsr\" style=\"display:none\">";
				// Anchor inside the hidden table div; the icon above shows the div and jumps here.
				html+="<a id=\"ancla_accesosUsr\"></a>";
				html+=generarTablaDatosGraficoTorta("tablaAccesosUsuario","Tabla de Datos", nombreEtiquetas,valorEtiquetas,"Nombre de "+tipoAulaTitulo,"Cantidad de accesos");
				html+="</div>";
			}
			catch(Exception ex)
			{
				Utils.generarExcepcion(ex, getClass().getSimpleName()+".java", "generarHTMLSeguimientoAccesoAulasPersonaResultados");				
			}
			
			return html;
		}
		
		//-----------------------------------------------------------------------------------------------------------------------
		//-----------------------------------------------------------------------------------------------------------------------

		
		
		
		private static String escaparHtml(String texto)
		{
			// Null is returned unchanged. Each of & < > " ' becomes its entity and every other
			// character is copied, so a<b & "c" becomes a&lt;b &amp; &quot;c&quot;; existing
			// entities are escaped again, so &amp; becomes &amp;amp;.
			if(texto==null)
				return texto;
			// Capacity starts at the input length; escaped output can be longer, and the builder
			// grows as needed.
			StringBuilder sb=new StringBuilder(texto.length());
			for(int i=0;i<texto.length();i++)
			{
				char c=texto.charAt(i);
				switch(c)
				{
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
		
		private String imagenAbrirDatosGrafico(String divId,String ancla,String idTabla)
		{
			// Returns a clickable chart icon whose script sets the divId element to display:block
			// and then sets location.hash to ancla, scrolling to the anchor inside that div; divId
			// must match the div id written by the caller.
			return TagsHTML.icon(ICONO_FA.ESPACIO+ICONO_FA.GRAFICO, 1, "document.getElementById('"+divId+"').style.display='block';"+
					"\tlocation.hash = '"+ancla+"';", "Datos del gráfico", "vertical-align:top;padding:5px;");	   
		}
		
		//--------------------------------------------------------------------------------------------------------------------------		
		//------------------------------------------------------------------------------------------------------------------------	
		public String getHTMLGraficoLineaAccesosSemanales(){
			// Builds a self-contained Highcharts line chart: a style block for the
			// highcharts-figure and data table classes, a figure holding the container_accesos
			// div, and a script with fixed hourly categories and a fixed data series, none of it
			// read from the database or the request.
			String html = "";
			String js = "";
			String css = "";
			css+="<style type=\"text/css\">" +
				"\n" +
				".highcharts-figure, .highcharts-data-table table {\n" +
				"    min-width: 360px; \n" +
				"    max-width: 800px;\n" +
				"    margin: 1em auto;\n" +
				"}\n" +
				"\n" +
				".highcharts-data-table table {\n" +
				"\tfont-family: Verdana, sans-serif;\n" +
				"\tborder-collapse: collapse;\n" +
				"\tborder: 1px solid #EBEBEB;\n" +
				"\tmargin: 10px auto;\n" +
				"\ttext-align: center;\n" +
				"\twidth: 100%;\n" +
				"\tmax-width: 500px;\n" +
				"}\n" +
				".highcharts-data-table caption {\n" +
				"    padding: 1em 0;\n" +
				"    font-size: 1.2em;\n" +
				"    color: #555;\n" +
				"}\n" +
				".highcharts-data-table th {\n" +
				"\tfont-weight: 600;\n" +
				"    padding: 0.5em;\n" +
				"}\n" +
				".highcharts-data-table td, .highcharts-data-table th, .highcharts-data-table caption {\n" +
				"    padding: 0.5em;\n" +
				"}\n" +
				".highcharts-data-table thead tr, .highcharts-data-table tr:nth-child(even) {\n" +
				"    background: #f8f8f8;\n" +
				"}\n" +
				".highcharts-data-table tr:hover {\n" +
				"    background: #f1f7ff;\n" +
				"}\n" +
				"\n" +
				"\t\t</style>";
				
				// The figure holds the container_accesos div that the chart call targets by id.
				html+="<figure class=\"highcharts-figure\">\n" +
				"    <div id=\"container_accesos\"></div>\n" +
				"</figure>";
				
				// Highcharts.chart is called directly, with no ready handler, so the container
				// must already be in the page when the script runs.
				js+="<script type=\"text/javascript\">"+
				"\n" +
				"Highcharts.chart('container_accesos', {\n" +
				"    chart: {\n" +
				"        type: 'line'\n" +
				"    },\n" +
				"    title: {\n" +
				"        text: 'Accesos al entorno virtual EVELIA durante el Lunes 30/03/2020'\n" +
				"    },\n" +
				"    subtitle: {\n" +
				"        text: 'Fuente: plataforma.example'\n" +
				"    },\n" +
				"    xAxis: {\n" +
				"        categories: ['00hs', '01hs', '02hs', '03hs', '04hs', '05hs', '06hs', "+
				"'07hs', '08hs', '09hs', '10hs', '11hs',"+
				"'12hs', '13hs', '14hs', '15hs', '16hs', "+
				"'17hs', '18hs', '19hs', '20hs', '21hs', "+
				"'22hs','23hs']\n" +
				"    },\n" +
				"    yAxis: {\n" +
				"        title: {\n" +
				"            text: 'Conexiones (%)'\n" +
				"        }\n" +
				"    },\n" +
				"    plotOptions: {\n" +
				"        line: {\n" +
				"            dataLabels: {\n" +
				"                enabled: true\n" +
				"            },\n" +
				"            enableMouseTracking: true\n" +
				"        }\n" +
				"    },\n" +
				"    series: [{\n" +
				"        name: 'EVELIA',\n" +
				"        data: [386,264,188,111,63,49,45,71,228,461,789,1043,1073,1052,1138,1291,1652,2230,2068,2343,1930,1681,1170]\n" +
				"    }]\n" +
				"});\n" +
				"\t\t</script>";
				
				// Returning css, html, then js keeps the styles first and places the container
				// before the script that draws into it.
				return css + html + js;
		}
}
