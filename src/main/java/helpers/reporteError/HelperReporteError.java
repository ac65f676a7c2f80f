/*
 * Builds the administration screens for platform error reports and saves new reports. Reports are
 * stored through a ControlReporteError created from the inherited persistence object.
 * getHTMLErrores produces a date-range search form and then appends the table from
 * getHTMLTablaErrores. That table reads its range from request parameters when they are present
 * and from today otherwise. The search button and each row's delete icon pass an ajax URL to
 * actualizarTablaErroresBusqueda. Deletion by id and the campus id lookup go straight to
 * persistence.
 */
package helpers.reporteError;

import cliente.pagina.Pagina;

import comun.ExceptionReporteError;
import comun.constantes.ACCIONES_A_REALIZAR;
import comun.constantes.ESTILOS_CSS;
import comun.constantes.ICONO_FA;

import helpers.Helper;

import java.sql.Timestamp;
import java.util.Date;
import java.util.Vector;

import persistencia.dominio.Aula;
import persistencia.dominio.ReporteError;

import server.reporteError.ControlReporteError;

import utils.TagsHTML;
import utils.Utils;
import utils.UtilsGetHtmlResponsivo;
import utils.js.jQueryUIPlugins;
import utils.js.jQueryUIPluginsTablas;

/**
* Contiene los metodos necesarios para realizar los distintos
* eventos correspondientes a los Errores de la plataforma
*
**/


public class HelperReporteError extends Helper{
	
	/**
	 * Created once in the constructor and shared by saving and querying.
	 */
	protected ControlReporteError controlReporteError;

	public HelperReporteError(Pagina pagina) {
		super(pagina);
		// Needs the persistence object that the Helper superclass sets up, so it must follow
		// super(pagina).
		controlReporteError = new ControlReporteError(persistencia);
	}
	
	
	/**
	 * 
	 * Metodo para persistir un reporte error
	 * 
	 **/
	public String informarError(ExceptionReporteError exc) throws Exception{
		
		// Passes the exception's message, class, file, method and line in this fixed order, and
		// returns guardarError's result unchanged.
		return controlReporteError.guardarError( exc.getMensajeError(), exc.getClase(), exc.getArchivo(), exc.getMetodo(),exc.getLinea()); 
		
	}
	
	
	/**
	 * 
	 * Metodo que devuelve el html de la busqueda de errores
	 * 
	 **/
	public String getHTMLErrores()throws Exception
	{
		String html = "";
		html += "<fieldset>\n";
		html += "<legend>B&uacute;squeda de Errores</legend>\n";
		html += "<div align=\"center\"><label><b>Ingrese datos de B&uacute;squeda </b></label></div>\n";
		html += "<form name=\"busquedaErrores\" id=\"busquedaErrores\" action=\"\" method=\"post\">\n";
		
		// The default range runs from 00:00:00 today up to the current time.
		Timestamp hoyFin = Utils.hoySqlDate();
		Timestamp hoyIni = Utils.hoySqlDate();
		hoyIni.setHours(0);
		hoyIni.setMinutes(0);
		hoyIni.setSeconds(0);
		html += jQueryUIPlugins.getHTMLScriptFechaYHora("busquedaFechaIni", hoyIni, null, null);
		html += jQueryUIPlugins.getHTMLScriptFechaYHora("busquedaFechaFin", hoyFin, null, null);

		// Each input's initial text is the SQL-style date, a space, then the time, built from the
		// same timestamps as the pickers.
		String fechaInicio = Utils.getStrSqlDate( hoyIni )+" "+Utils.getHoraTimestamp(hoyIni);
		String fechaFinal = Utils.getStrSqlDate( hoyFin )+" "+Utils.getHoraTimestamp(hoyFin);
		html+=UtilsGetHtmlResponsivo.getHTMLDosColumnasIguales(UtilsGetHtmlResponsivo.getHTMLElementoForm( false, "" , "" , "Fecha de inicio:", "busquedaFechaIni", TagsHTML.inputTextFecha("busquedaFechaIni", "", fechaInicio, false, false, false), true, false , "" ),
																UtilsGetHtmlResponsivo.getHTMLElementoForm( false, "" , "" , "Fecha de fin:", "busquedaFechaFin", TagsHTML.inputTextFecha("busquedaFechaFin", "", fechaFinal, false, false, false), true, false , "" ));

		// These fixed query parameters select the ErroresPlataforma table-refresh action of the
		// generic ajax page.
		String jspBuscar = pagina.getPathPaginas() + "ajax_metodo_generico.jsp?"+
						   		"ajaxInvocadoPor"+"=SecretariaCampus&"+
						   		"ajaxSubseccion"+"=ErroresPlataforma&"+
						   		"ajaxAccion" + "=actualizarTablaErrores";

		html+="<div align=\"center\"><br/><input class=\""+ESTILOS_CSS.BOTON_FORMULARIO_AUXILIAR+"\" type=\"button\" onclick=\"actualizarTablaErroresBusqueda('"+jspBuscar+"');\" name=\"Buscar\" value=\"Ver errores\"></div>\n";
		html += "</form>\t\n";
		html += "</fieldset> <br/>\n";
		// Calling this without date parameters in the request fills the first view with today's
		// errors.
		html += getHTMLTablaErrores();
		
		// The REFRESH value is the current time in milliseconds, so each Volver URL is distinct.
		html+="<center><input class=\""+ESTILOS_CSS.BOTON_FORMULARIO_CANCELAR+"\" type=\"button\" name=\"Cancelar\" onClick=\"MM_goToURL('parent','"+pagina.getPathPaginas()+"administracion.jsp?"+"REFRESH"+"="+new Long(new Date().getTime())+"&"+"Accion2"+"="+ACCIONES_A_REALIZAR.CANCELAR+"');\" value=\"Volver\"></center>\n";
		
		return html;
	}
	
	/**
	 * 
	 * Metodo que devuelve la tabla de errores
	 * 
	 **/
	public String getHTMLTablaErrores() throws Exception
	{
		Timestamp hoyFin = Utils.hoySqlDate();
		Timestamp hoyIni = Utils.hoySqlDate();
		hoyIni.setHours(0);
		hoyIni.setMinutes(0);
		hoyIni.setSeconds(0);
		
		// A parameter that is present replaces the matching default; an absent one keeps today's
		// bound.
		if(pagina.getParameter("busquedaFechaIni")!=null)
		{
			String inicio = pagina.getParameter("busquedaFechaIni");			
			// The year is the four characters after the last '/', and Utils supplies the month and
			// day. For example, "dd/mm/yyyy hh:mm" yields "yyyy-mm-dd".
			int ult = inicio.lastIndexOf("/");
			
			String fInicio = inicio.substring(ult+1, ult+5)+"-"+Utils.getMes(inicio)+"-"+Utils.getDia(inicio);
			int esp = inicio.indexOf(" ");
			// Everything after the first space is taken as the time. Appending ":00.0" expects
			// "hh:mm", so "14:30" becomes "14:30:00.0". Any other shape makes Timestamp.valueOf
			// throw IllegalArgumentException.
			String horaInicio = inicio.substring(esp+1, inicio.length()); 
			hoyIni = Timestamp.valueOf(fInicio+" "+horaInicio+":00.0");
		}
		if(pagina.getParameter("busquedaFechaFin")!=null)
		{
			String fin = pagina.getParameter("busquedaFechaFin");
			int ult = fin.lastIndexOf("/");
			
			String fFin = fin.substring(ult+1, ult+5)+"-"+Utils.getMes(fin)+"-"+Utils.getDia(fin);
			int esp = fin.indexOf(" ");
			String horaFin = fin.substring(esp+1, fin.length());
			// Ending at second 59 keeps errors from the whole final minute inside the range.
			hoyFin = Timestamp.valueOf(fFin+" "+horaFin+":59.0");
		}
		
		// Returns ReporteError elements for the range; an empty Vector yields a table with headers
		// and no rows.
		Vector errores = controlReporteError.obtenerErrores(hoyIni, hoyFin);
		String html = "";
		
		// The column type tells the table plugin to sort column 0 as a European-format date.
		html += jQueryUIPluginsTablas.getHTMLScriptTabla("tablaErrores", false, false, false, new String[0], 0, "{ \"type\": \"date-euro\", targets: 0 }" , false, true, false, pagina.getPathRaiz(), false, false, true, true, true, false, false, "", false, "",false,"");
		html += "<div id=\"divTablaActualizar\" >\n";
		html += "<a id=\"inicioTablaErrores\"></a>";
		html += "     <table id=\"tablaErrores\"  class='"+ESTILOS_CSS.TABLAS+"' width='100%' > \n";
		html += "        <thead>\n";
		html += "        <tr>\n";
		html += "         <th nowrap=\"nowrap\" width=\"90\">Fecha y hora</th>\n";
		html += "         <th nowrap=\"nowrap\">Error</th>\n";
		html += "         <th nowrap=\"nowrap\">Clase</th>\n";                                       
		html += "         <th nowrap=\"nowrap\">Archivo</th>\n";                                       
		html += "         <th nowrap=\"nowrap\">Metodo</th>\n";                                      
		html += "         <th nowrap=\"nowrap\">Linea</th>\n";
		html += "         <th nowrap=\"nowrap\">Cantidad</th>\n";                                                                      
		html += "         <th width=\"5%\"><center><img src=\""+pagina.getPathRaiz()+"imagenes/iconos/ico_acciones.gif\" title=\"Acciones\" alt=\"Acciones\" border=\"0\" height=\"18\" width=\"18\"  /></center></th>\n";
		html += "        </tr>\n";                                       
		html += "        </thead>\n";
		html += "        <tbody>\n";
		
		
		
		// Reuses the search action and adds AccionTabla=ELIMINAR, so deleting and refreshing go
		// through one ajax handler.
		String jspEliminar = pagina.getPathPaginas() + "ajax_metodo_generico.jsp?"+
									"ajaxInvocadoPor"+"=SecretariaCampus&"+
									"ajaxSubseccion"+"=ErroresPlataforma&"+
						   			"ajaxAccion" + "=actualizarTablaErrores&AccionTabla=" + ACCIONES_A_REALIZAR.ELIMINAR;
		
		
		
		for( int i = 0; i < errores.size(); i++)
		{ 
			html += "      <tr class='"+ESTILOS_CSS.FILA_TABLA_DEFECTO+"' >\n";                                    
			ReporteError error = (ReporteError)errores.elementAt(i);
			// The date and count are written raw; only the text fields below are escaped.
			html += "        <td>" + Utils.getStrSqlDate(error.getFecha())+" "+Utils.getHoraTimestamp(error.getFecha())+ "</td>";       
			html += "        <td>" + escaparHtml(error.getMensajeError()) + "</td>"; 
			html += "        <td>"+ escaparHtml(error.getClase())+"</td>";                                        
			html += "        <td>"+ escaparHtml(error.getArchivo())+"</td>";                                        
			html += "        <td>"+ escaparHtml(error.getMetodo())+"</td>";                                        
			html += "        <td>"+ escaparHtml(error.getLinea())+"</td>";
			html += "        <td>" + error.getCantidad()+ "</td>";                                                                    
			
			// The row's id is appended as idReporteError, the parameter eliminarReporteError
			// reads.
			String hrefEl = jspEliminar +  "&" + "idReporteError" + "=" + error.getId();
			
			html += "<td><center>"+TagsHTML.icon(ICONO_FA.ESPACIO+ICONO_FA.ELIMINAR, 1, "actualizarTablaErroresBusqueda('"+hrefEl+"')", "Eliminar Reporte de Error" ,"" )+"</center></td>";

			html += "      </tr>\n";                                                                        
		}
		html += "        </tbody>\n";
		html += "</table><br/>\n";                                                                        	
		html +="</div>\n";
		return html;		
	}
	
	/**
	 * Converts with String.valueOf, so a null field is shown as "null". It then replaces the five
	 * HTML-special characters one at a time, so "a<b" becomes "a&lt;b". All other characters are
	 * copied unchanged.
	 */
	private static String escaparHtml(Object valor)
	{
		String texto = String.valueOf(valor);
		StringBuilder sb = new StringBuilder(texto.length());
		for (int i = 0; i < texto.length(); i++)
		{
			char c = texto.charAt(i);
			switch (c)
			{
				case '<': sb.append("&lt;"); break;
				case '>': sb.append("&gt;"); break;
				case '&': sb.append("&amp;"); break;
				case '"': sb.append("&quot;"); break;
				case '\'': sb.append("&#39;"); break;
				default: sb.append(c);
			}
		}
		return sb.toString();
	}
	
	
	/**
	 * 
	 * Metodo que elimina un reporte error
	 * 
	 **/
	public void eliminarReporteError()throws Exception 
	{

		// A missing or non-numeric idReporteError makes the Long constructor throw
		// NumberFormatException before any lookup.
		Long idRepError = new Long(pagina.getParameter("idReporteError"));
		ReporteError error = (ReporteError) persistencia.getObjectoPorId("persistencia.dominio.ReporteError", idRepError);
		
		// Deletes whatever object the lookup returned for that id.
		persistencia.deletePersistente(error);
		
	}
	

	
	
	/**
	 * 
	 * Metodo que devuelve el campus
	 * 
	 **/
	public Long getIdCampus()throws Exception
	{
		// Takes the first Aula whose nombre is exactly "Campus". If none matches, elementAt(0)
		// throws ArrayIndexOutOfBoundsException.
		Aula campus = (Aula)(persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Aula" , "nombre","nombre==\"Campus\"",true)).elementAt(0);
		return campus.getId();
	}
	

}
