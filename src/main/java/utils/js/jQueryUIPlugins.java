/*
 * Builds HTML fragments and inline jQuery scripts, as Java strings, that turn page elements into
 * date and time pickers, a color picker, an autocomplete combobox, a paginated table and an event
 * calendar. Each public method joins fixed script text around the caller's element ids and returns
 * it. The caller must place the result in a page where elements with those ids exist and the
 * matching jQuery plugins are loaded. getHTMLCalendario assembles the calendar from three private
 * pieces in a fixed order: a head that opens the fullCalendar options and the events array, one
 * block per group of events, and a tail that closes the array, adds the click handler and ends the
 * script. Java dates become JavaScript Date constructors by adding 1900 to getYear and passing the
 * zero-based getMonth unchanged, since both languages count months from zero.
 */
package utils.js;

import cliente.pagina.Pagina;
import cliente.pagina.contenido.comunicacion.ContenidoMostrarDatosEvento;

import comun.constantes.ESTILOS_CSS;
import comun.constantes.ICONO_FA;
import comun.constantes.PARAMETROS_PAGINAS;

import java.sql.Timestamp;
import java.util.Date;
import java.util.Vector;

import persistencia.dominio.Texto;

import utils.TagsHTML;
import utils.Utils;
import utils.UtilsGetHtmlResponsivo;

/**
 * Has no fields and only static builders, so calls share no state and their order does not matter
 * except inside getHTMLCalendario.
 */
public class jQueryUIPlugins {

	/**
	 * Returns a script that, once the DOM is ready, attaches a date-only datetimepicker to the
	 * element with id nombreComponente. It sets no showOn option, so the picker opens from the
	 * field itself, and it hides the button panel. minDate and maxDate are written only for
	 * non-null arguments. For a Date whose getYear is 124, getMonth is 2 and getDate is 9, the
	 * output is new Date(2024,2,9), which JavaScript also reads as the third month.
	 */
	public static String getHTMLScriptFechaSinBoton(String nombreComponente, Date fechaMinima , Date fechaLimite){
		String html = "";
		html += "<script type=\"text/javascript\">";
		html += "$(function() {";
		html += "          $(\"#" + nombreComponente + "\").datetimepicker({ ";
		html += "               showButtonPanel: false,";
		// "+1w" makes the picker highlight the day one week after today while the field is still
		// empty.
		html += "               defaultDate: \"+1w\",    ";
		if(fechaMinima!=null){
			// Only year, month and day are copied, so the hours of fechaMinima are dropped and the
			// bound becomes the start of that day in the browser's own time zone.
			html += "               minDate: new Date("+(fechaMinima.getYear()+1900)+","+fechaMinima.getMonth()+","+fechaMinima.getDate()+"),\n";		
		}
		if(fechaLimite!=null){
			html += "               maxDate: new Date("+(fechaLimite.getYear()+1900)+","+fechaLimite.getMonth()+","+fechaLimite.getDate()+"),\n";		
		}
		// One month is shown per popup. The dd/mm/yy format writes two-digit day and month and, in
		// jQuery UI terms, a four-digit year.
		html += "       \t\tnumberOfMonths: 1, ";
		html += "               dateFormat: 'dd/mm/yy',";
		// Hiding the time sliders means the datetimepicker behaves as a plain date picker, which
		// matches the date-only format above.
		html += "               showTimepicker: false, ";
		html += "          });";
		html += "});";
		html += "</script>";
		return html;
	}

	/**
	 * Builds the same date-only picker as getHTMLScriptFechaSinBoton, with the same null-guarded
	 * minDate and maxDate. The difference is that the popup opens only from a button placed after
	 * the field. The button's content is an icon element whose classes are calendario followed by
	 * the ICONO_FA constants.
	 */
	public static String getHTMLScriptFecha(String nombreComponente, Date fechaMinima , Date fechaLimite){
		String html = "";
		html+="<script type=\"text/javascript\">\n";
		html += "$(function() {         ";
		html += "    $('#" + nombreComponente+ "').datetimepicker({ ";
		html += "               defaultDate: \"+1w\",    ";
		if(fechaMinima!=null){
			html += "               minDate: new Date("+(fechaMinima.getYear()+1900)+","+fechaMinima.getMonth()+","+fechaMinima.getDate()+"),\n";		
		}
		if(fechaLimite!=null){
			html += "               maxDate: new Date("+(fechaLimite.getYear()+1900)+","+fechaLimite.getMonth()+","+fechaLimite.getDate()+"),\n";		
		}
		html += "       \t\t numberOfMonths: 1, ";
		html += "               dateFormat: 'dd/mm/yy',";
		html += "               showTimepicker: false, ";
		// With showOn set to 'button', focusing or typing in the field does not open the popup, so
		// the user can still type a date by hand.
		html += "               showOn: 'button', \n";
		// buttonImageOnly is false, so the icon markup is rendered inside a real button and not as
		// a bare image.
		html += "               buttonText: \"<i class='calendario "+ICONO_FA.ESPACIO+ICONO_FA.HERR_CALENDARIO+"'></i>\", \n";
		html += "               buttonImageOnly: false\n";
		html += "    }); ";
		html += " }) ";
		html += "</script>\n";
		return html;
	}
	
	/**
	 * Builds a button-opened picker for date plus time. fechaDefecto is optional and supplies only
	 * the preset hour and minute of the time sliders. Its date part is ignored, and the default
	 * day stays one week ahead. minDate and maxDate follow the same null-guarded year+1900
	 * conversion as the date-only builders.
	 */
	public static String getHTMLScriptFechaYHora(String nombreComponente, Date fechaDefecto, Date fechaMinima , Date fechaLimite){
		String html = "";
		html+="<script type=\"text/javascript\">\n";
		html += "$(function() {         ";
		html += "    $('#" + nombreComponente+ "').datetimepicker({ ";
		html += "               defaultDate: \"+1w\",    ";
		if(fechaDefecto != null) {
			// getHours is 0 to 23, so a fechaDefecto at 14:05 writes hour: 14 and minute: 5.
			html += "               hour: " + fechaDefecto.getHours() + ",    ";
			html += "               minute: " + fechaDefecto.getMinutes()+ ",    ";
		}
		
		if(fechaMinima!=null){
			html += "               minDate: new Date("+(fechaMinima.getYear()+1900)+","+fechaMinima.getMonth()+","+fechaMinima.getDate()+"),\n";		
		}
		if(fechaLimite!=null){
			html += "               maxDate: new Date("+(fechaLimite.getYear()+1900)+","+fechaLimite.getMonth()+","+fechaLimite.getDate()+"),\n";		
		}
		html += "       \t\t numberOfMonths: 1, ";
		html += "               dateFormat: 'dd/mm/yy',";
		html += "               timeFormat: 'hh:mm', ";
		html += "               showOn: 'button', \n";
		html += "               buttonText: \"<i class='calendario "+ICONO_FA.ESPACIO+ICONO_FA.HERR_CALENDARIO+"'></i>\", \n";
		html += "               buttonImageOnly: false\n";
		html += "    }); ";
		html += " }) ";
		html += "</script>\n";
		return html;
	}
	
	/**
	 * Builds a button-opened, time-only picker preset to the hour, minute and second of
	 * fechaDefecto. fechaDefecto must not be null, because its getters are called without a check
	 * and null throws NullPointerException before any markup is returned.
	 */
	public static String getHTMLScriptHora(String nombreComponente, Date fechaDefecto, boolean mostrarSeg){
		String html = "";
		html+="<script type=\"text/javascript\">\n";
		html += "$(function() {         ";
		html += "    $('#" + nombreComponente+ "').datetimepicker({ ";
		html += "               timeOnly: true,     ";
		// A Java boolean concatenates as the literal true or false, which is valid JavaScript as
		// it stands.
		html += "               showSecond: "+mostrarSeg+",  ";
		html += "               hour: " + fechaDefecto.getHours() + ",    ";
		html += "               minute: " + fechaDefecto.getMinutes()+ ",    ";
		html += "               second: " + fechaDefecto.getSeconds() + ",    ";
		// The format follows the same flag as showSecond, so a picker showing seconds also writes
		// them: true gives 'hh:mm:ss' and false gives 'hh:mm'.
		String formatoHora = "hh:mm";
		if(mostrarSeg)
			formatoHora = "hh:mm:ss";
		html += "               timeFormat: '"+formatoHora+"', ";
		html += "               showOn: 'button', \n";
		// Uses the RELOJ icon constant in place of the calendar icon that the date builders use.
		html += "               buttonText: \"<i class='calendario "+ICONO_FA.ESPACIO+ICONO_FA.RELOJ+"'></i>\", \n";
		html += "               buttonImageOnly: false,\n";
		html += "    }); ";
		html += " }) ";
		html += "</script>\n";
		return html;
	}
	
	/**
	 * Attaches the timePicker plugin, not the datetimepicker, to one field. It offers a list of
	 * times from 06.00 to 15:30 in 30-minute steps, shown in 12-hour form with ':' between hours
	 * and minutes.
	 */
	public static String getHTMLScriptTime__(String nombreComponente){
		String html = "";
		html += "<script type=\"text/javascript\">\n";
		html += "$(function() {";
		html += "          $(\"#" + nombreComponente + "\").timePicker({\n";
		html += "\t                startTime: \"06.00\", \n";
		html += "\t\t            endTime: new Date(0, 0, 0, 15, 30, 0), \n"; 
		html += "\t\t            show24Hours: false,\n"; 
		html += "\t\t            separator: ':',\n";  
		html += "\t\t            step: 30});\n";       
		html += "});";
		html += "</script>\n";
		return html;
	}

	/**
	 * Same timePicker list as getHTMLScriptTime__, but it spans the whole day from 00.00 to 23:59
	 * and is shown in 24-hour form.
	 */
	public static String getHTMLScriptTime30__(String nombreComponente){
		String html = "";
		html += "<script type=\"text/javascript\">\n";
		html += "$(function() {";
		html += "          $(\"#" + nombreComponente + "\").timePicker({\n";
		html += "\t                startTime: \"00.00\", \n";
		html += "\t\t            endTime: new Date(0, 0, 0, 23, 59, 0), \n"; 
		html += "\t\t            show24Hours: true,\n"; 
		html += "\t\t            separator: ':',\n";  
		// showLeadingZero false drops the zero before single-digit hours, so a half past nine
		// entry reads 9:30 and not 09:30.
		html += "\t\t            showLeadingZero: false,\n";
		html += "\t\t            step: 30});\n";       
		html += "});";
		html += "</script>\n";
		return html;
	}
	
	/**
	 * Returns a script that, on document ready, passes a function to toggle on the element with id
	 * nombreComponente. That function slides the same element with the 'slow' speed.
	 */
	public static String getHTMLScriptToggle(String nombreComponente){
		String html = "";
		html+="<script type=\"text/javascript\">\n";
		html += "$(document).ready(function() {\n";
		html += "$('#" + nombreComponente + "').toggle(function() {\n";
		html += "$('#" + nombreComponente + "').slideToggle(\"slow\");\n";
		html +=  "});\n";	
		html += "});\n";
		html += "</script>\n";
		return html;
	}
	
	/**
	 *	Funcion que crea un componente hora ( primer y segundo parametro ) y verifica que
	 *	la hora del segundo componente siempre sea mayor a la del primero.
	 *	Se utiliza un plugin jquery.
	 */	
	public static String getHTMLScriptTimeDual(String nombreComponente1, String nombreComponente2){
		// The two time fields are linked on the client side. Moving the first field shifts the
		// second by the same amount, and setting the second earlier than the first flags it as an
		// error.
		String html = "";
		html+="<script type=\"text/javascript\">\n";
		html +=	"$(function() {\n";
		// Both fields get one shared list from 06:00 to 20:30 in 30-minute steps and 24-hour form,
		// so both lists hold the same entries.
		html += "$(\"#"+nombreComponente1+", #"+nombreComponente2+"\").timePicker({startTime: \"06:00\",endTime: new Date(0, 0, 0, 20, 30, 0),show24Hours: true,separator:':',step: 30});\n";
		// oldTime is read once, when the page is ready, and serves as the reference start time for
		// the shift below. It changes only when a shift actually happens.
		html += "var oldTime = $.timePicker(\"#"+nombreComponente1+"\").getTime();\n";
		// When the first time changes and the second is filled, the gap between them is kept. With
		// a start of 08:00 and an end of 10:00, changing the start to 09:00 gives duration
		// 10:00-08:00 = 2 h, the end becomes 11:00, and oldTime becomes 09:00.
		html += "$(\"#"+nombreComponente1+"\").change(function() {\n"; 
		// If the second field is empty, nothing moves and oldTime keeps its earlier value, so a
		// later shift is measured from that older start.
		html += "     if ($(\"#"+nombreComponente2+"\").val()) {\n";
		html += "           var duration = ($.timePicker(\"#"+nombreComponente2+"\").getTime() - oldTime);\n";
		html += "           var time = $.timePicker(\"#"+nombreComponente1+"\").getTime();\n";
		html += "           $.timePicker(\"#"+nombreComponente2+"\").setTime(new Date(new Date(time.getTime() + duration)));\n";
		html += "           oldTime = time;\n";
		html += "     }\n";
		html += "});\n";		
		// The comparison is strict, so equal start and end times pass. Only an end earlier than
		// the start gets the error class and the alert. The class is removed again once the end is
		// corrected.
		html += "$(\"#"+nombreComponente2+"\").change(function() {\n";
		html += "           if($.timePicker(\"#"+nombreComponente1+"\").getTime() > $.timePicker(this).getTime()) {\n";
		html += "                   $(this).addClass(\"error\");\n";
		html += "                   alert('El horario de subida debe ser mayor que el de bajada');\n";
		html += "           }else {\n";
		html += "                   $(this).removeClass(\"error\");\n";
		html += "           }\n";
		html +=	"});\n";
		html +=	"});\n";
		html += "</script>\n";
		return html;
	}
	
	/**
	 * Attaches a button-opened date picker to one field. When the popup closes, it calls a page
	 * function antes with the values of fields inicio and fin of a form reachable as form. The
	 * page must define both, or closing the popup raises a script error.
	 */
	public static String getHTMLScriptCalendarioConEvento(String nombreComponente, String path) {
		String html = "";
		html += "<script type=\"text/javascript\">";
		html += "$(function() {";
		html += "          $(\"#" + nombreComponente + "\").datepicker({";
		html += "showOn: 'button', ";
		html += "buttonText: \"<i class='calendario "+ICONO_FA.ESPACIO+ICONO_FA.HERR_CALENDARIO+"'></i>\", ";
		html += "buttonImageOnly: false, ";
		html += "onClose: function() { antes(form.inicio.value, form.fin.value); }});";
		html += "});";
		html += "</script>";
		return html;
	}
	
	/**
	 * Turns the table with id idComponente into a DataTables table once the document is ready.
	 */
	public static String getHTMLScriptTablaPaginada(String idComponente) {
		String html = "";
		html += "<script type=\"text/javascript\" charset=\"utf-8\">";
		html += "$(document).ready(function() {";
		html += "\t$('#" + idComponente + "').dataTable( {";
		// full_numbers pagination shows first, previous, next and last buttons plus numbered page
		// links.
		html	+= "\t\"sPaginationType\": \"full_numbers\"";
		html += "\t\t} );";
		html += "\t} );";
		html += "</script>";
		return html;
	}
	
	/**
	 * Returns fixed sample markup with no parameters: a five-column table with id example, the
	 * same header repeated in tfoot, and 24 body rows whose classes cycle gradeX, gradeC and
	 * gradeA.
	 */
	public static String getTabla() {
		String html = "";
		
		html += "<div id=\"dt_example\" class=\"example_alt_pagination\">";
		html +=	"<div id=\"container\" >";
		html +=	"<div id=\"demo\" >";
		// The id example and the displayTabla class are literal, so
		// getHTMLScriptTablaPaginada("example") is the call that would paginate this table.
		// Emitting it twice on one page would duplicate the id.
		html +=	"<table cellpadding=\"0\" cellspacing=\"0\" border=\"0\" class=\"displayTabla\" id=\"example\">";
		html +=	"\t<thead>";
		html +=	"<tr>";
		html +=	"<th>Rendering engine</th>";
		html +=	"<th>Browser</th>";
		html +=	"<th>Platform(s)</th>";
		html +=	"<th>Engine version</th>";
		html +=	"<th>CSS grade</th>";
		html +=	"</tr>";
		html +=	"</thead>";
		html +=	"<tbody>";
		html +=	"<tr class=\"gradeX\">";
		html +=	" <td>Trident</td>";
		html +=	" <td> Internet Explorer 4.0 </td>";
		html +=	" <td>Win 95+</td>";
		html +=	"<td class=\"center\">4</td>";
		html +=	"<td class=\"center\">X</td>";
		html +=	"</tr>";
		html +=	"<tr class=\"gradeC\">";
		html +=	"<td>Gecko</td>";
		html +=	"<td>Internet Explorer 5.0</td>";
		html +=	" <td>Win 95+</td>";
		html +=	" <td class=\"center\">5</td>";
		html +=	" <td class=\"center\">C</td>";
		html +=	" </tr>";
		html +=	" <tr class=\"gradeA\">";
		html +=	" <td>WebInt</td>";
		html +=	" <td>Konqureror 3.1</td>";
		html +=	" <td>KDE 3.1</td>";
		html +=	" <td class=\"center\">5.5</td>";
		html +=	" <td class=\"center\">A</td>";
		html +=	" </tr>";
		html +=	"<tr class=\"gradeX\">";
		html +=	" <td>Trident</td>";
		html +=	" <td> Mozilla</td>";
		html +=	" <td>Win 95+</td>";
		html +=	"<td class=\"center\">4</td>";
		html +=	"<td class=\"center\">X</td>";
		html +=	"</tr>";
		html +=	"<tr class=\"gradeC\">";
		html +=	"<td>Trident</td>";
		html +=	"<td>Internet Explorer 5.0</td>";
		html +=	" <td>Win 95+</td>";
		html +=	" <td class=\"center\">5</td>";
		html +=	" <td class=\"center\">C</td>";
		html +=	" </tr>";
		html +=	" <tr class=\"gradeA\">";
		html +=	" <td>Trident</td>";
		html +=	" <td>Internet Explorer 5.5</td>";
		html +=	" <td>Win 95+</td>";
		html +=	" <td class=\"center\">5.5</td>";
		html +=	" <td class=\"center\">A</td>";
		html +=	" </tr>";
		html +=	"<tr class=\"gradeX\">";
		html +=	" <td>Trident</td>";
		html +=	" <td> Internet Explorer 4.0 </td>";
		html +=	" <td>Win 95+</td>";
		html +=	"<td class=\"center\">4</td>";
		html +=	"<td class=\"center\">X</td>";
		html +=	"</tr>";
		html +=	"<tr class=\"gradeC\">";
		html +=	"<td>Trident</td>";
		html +=	"<td>Internet Explorer 5.0</td>";
		html +=	" <td>Win 95+</td>";
		html +=	" <td class=\"center\">5</td>";
		html +=	" <td class=\"center\">C</td>";
		html +=	" </tr>";
		html +=	" <tr class=\"gradeA\">";
		html +=	" <td>Trident</td>";
		html +=	" <td>Internet Explorer 5.5</td>";
		html +=	" <td>Win 95+</td>";
		html +=	" <td class=\"center\">5.5</td>";
		html +=	" <td class=\"center\">A</td>";
		html +=	" </tr>";
		html +=	"<tr class=\"gradeX\">";
		html +=	" <td>Trident</td>";
		html +=	" <td> Internet Explorer 4.0 </td>";
		html +=	" <td>Win 95+</td>";
		html +=	"<td class=\"center\">4</td>";
		html +=	"<td class=\"center\">X</td>";
		html +=	"</tr>";
		html +=	"<tr class=\"gradeC\">";
		html +=	"<td>Trident</td>";
		html +=	"<td>Internet Explorer 5.0</td>";
		html +=	" <td>Win 95+</td>";
		html +=	" <td class=\"center\">5</td>";
		html +=	" <td class=\"center\">C</td>";
		html +=	" </tr>";
		html +=	" <tr class=\"gradeA\">";
		html +=	" <td>Trident</td>";
		html +=	" <td>Internet Explorer 5.5</td>";
		html +=	" <td>Win 95+</td>";
		html +=	" <td class=\"center\">5.5</td>";
		html +=	" <td class=\"center\">A</td>";
		html +=	" </tr>";
		html +=	"<tr class=\"gradeX\">";
		html +=	" <td>Trident</td>";
		html +=	" <td> Internet Explorer 4.0 </td>";
		html +=	" <td>Win 95+</td>";
		html +=	"<td class=\"center\">4</td>";
		html +=	"<td class=\"center\">X</td>";
		html +=	"</tr>";
		html +=	"<tr class=\"gradeC\">";
		html +=	"<td>Trident</td>";
		html +=	"<td>Internet Explorer 5.0</td>";
		html +=	" <td>Win 95+</td>";
		html +=	" <td class=\"center\">5</td>";
		html +=	" <td class=\"center\">C</td>";
		html +=	" </tr>";
		html +=	" <tr class=\"gradeA\">";
		html +=	" <td>Trident</td>";
		html +=	" <td>Internet Explorer 5.5</td>";
		html +=	" <td>Win 95+</td>";
		html +=	" <td class=\"center\">5.5</td>";
		html +=	" <td class=\"center\">A</td>";
		html +=	" </tr>";
		html +=	"<tr class=\"gradeX\">";
		html +=	" <td>Trident</td>";
		html +=	" <td> Internet Explorer 4.0 </td>";
		html +=	" <td>Win 95+</td>";
		html +=	"<td class=\"center\">4</td>";
		html +=	"<td class=\"center\">X</td>";
		html +=	"</tr>";
		html +=	"<tr class=\"gradeC\">";
		html +=	"<td>Trident</td>";
		html +=	"<td>Internet Explorer 5.0</td>";
		html +=	" <td>Win 95+</td>";
		html +=	" <td class=\"center\">5</td>";
		html +=	" <td class=\"center\">C</td>";
		html +=	" </tr>";
		html +=	" <tr class=\"gradeA\">";
		html +=	" <td>Trident</td>";
		html +=	" <td>Internet Explorer 5.5</td>";
		html +=	" <td>Win 95+</td>";
		html +=	" <td class=\"center\">5.5</td>";
		html +=	" <td class=\"center\">A</td>";
		html +=	" </tr>";
		html +=	"<tr class=\"gradeX\">";
		html +=	" <td>Trident</td>";
		html +=	" <td> Internet Explorer 4.0 </td>";
		html +=	" <td>Win 95+</td>";
		html +=	"<td class=\"center\">4</td>";
		html +=	"<td class=\"center\">X</td>";
		html +=	"</tr>";
		html +=	"<tr class=\"gradeC\">";
		html +=	"<td>Trident</td>";
		html +=	"<td>Internet Explorer 5.0</td>";
		html +=	" <td>Win 95+</td>";
		html +=	" <td class=\"center\">5</td>";
		html +=	" <td class=\"center\">C</td>";
		html +=	" </tr>";
		html +=	" <tr class=\"gradeA\">";
		html +=	" <td>Trident</td>";
		html +=	" <td>Internet Explorer 5.5</td>";
		html +=	" <td>Win 95+</td>";
		html +=	" <td class=\"center\">5.5</td>";
		html +=	" <td class=\"center\">A</td>";
		html +=	" </tr>";
		html +=	"<tr class=\"gradeX\">";
		html +=	" <td>Trident</td>";
		html +=	" <td> Internet Explorer 4.0 </td>";
		html +=	" <td>Win 95+</td>";
		html +=	"<td class=\"center\">4</td>";
		html +=	"<td class=\"center\">X</td>";
		html +=	"</tr>";
		html +=	"<tr class=\"gradeC\">";
		html +=	"<td>Trident</td>";
		html +=	"<td>Internet Explorer 5.0</td>";
		html +=	" <td>Win 95+</td>";
		html +=	" <td class=\"center\">5</td>";
		html +=	" <td class=\"center\">C</td>";
		html +=	" </tr>";
		html +=	" <tr class=\"gradeA\">";
		html +=	" <td>Trident</td>";
		html +=	" <td>Internet Explorer 5.5</td>";
		html +=	" <td>Win 95+</td>";
		html +=	" <td class=\"center\">5.5</td>";
		html +=	" <td class=\"center\">A</td>";
		html +=	" </tr>";
		html +=	" </tbody>";
		html +=	" <tfoot>";
		html +=	" <tr>";
		html +=	" <th>Rendering engine</th>";
		html +=	" <th>Browser</th>";
		html +=	" <th>Platform(s)</th>";
		html +=	" <th>Engine version</th>";
		html +=	" <th>CSS grade</th>";
		html +=	" </tr>";
		html +=	" </tfoot>";
		html +=	"\t </table>";
		html +=	"</div>";
		html +=	"</div>";
		html +=	"</div>";
		
		return html;
	}
	
	/**
	 * Combines two button-opened date pickers with the linked time pair of getHTMLScriptTimeDual,
	 * all in one ready handler. The time logic is a separate copy of that method's script, so a
	 * change to the pairing rules must be made in both places.
	 */
	public static String getHTMLScriptCalendario_y_getHTMLScriptTimeDual(String nombreComponente1, String nombreComponente2, 
			String path, String nombreComponenteHora1, String nombreComponenteHora2 ){
		String html = "";
		html +=		"<script type=\"text/javascript\">\n";
		html +=		"$(function() {\n";
		html += 	"          $(\"#" + nombreComponente1 + "\").datepicker({";
		html += 	"showOn: 'button', ";
		html += 	"buttonText: \"<i class='calendario "+ICONO_FA.ESPACIO+ICONO_FA.HERR_CALENDARIO+"'></i>\", ";
		html += 	"buttonImageOnly: false});\n";
		html += 	"          $(\"#" + nombreComponente2 + "\").datepicker({";
		html += 	"showOn: 'button', ";
		html += 	"buttonText: \"<i class='calendario "+ICONO_FA.ESPACIO+ICONO_FA.HERR_CALENDARIO+"'></i>\", ";
		html += 	"buttonImageOnly: false});\n";
		
		

		// Same 06:00 to 20:30 half-hour list as getHTMLScriptTimeDual, applied to the two time
		// fields and not to the date fields.
		html+=		"$(\"#"+nombreComponenteHora1+", #"+nombreComponenteHora2+"\").timePicker({startTime: \"06:00\",endTime: new Date(0, 0, 0, 20, 30, 0),show24Hours: true,separator:':',step: 30});\n";
		// As in getHTMLScriptTimeDual, this start reference is captured once and updated only when
		// the second field is filled and a shift happens.
		html+=		"var oldTime = $.timePicker(\"#"+nombreComponenteHora1+"\").getTime();\n";
		html+=		"$(\"#"+nombreComponenteHora1+"\").change(function() {\n"; 
		html+=		"     if ($(\"#"+nombreComponenteHora2+"\").val()) {\n";
		html+=		"           var duration = ($.timePicker(\"#"+nombreComponenteHora2+"\").getTime() - oldTime);\n";
		html+=		"           var time = $.timePicker(\"#"+nombreComponenteHora1+"\").getTime();\n";
		html+=		"           $.timePicker(\"#"+nombreComponenteHora2+"\").setTime(new Date(new Date(time.getTime() + duration)));\n";
		html+=		"           oldTime = time;\n";
		html+=		"     }\n";
		html+=		"});\n";		
		html+=		"$(\"#"+nombreComponenteHora2+"\").change(function() {\n";
		html+=		"           if($.timePicker(\"#"+nombreComponenteHora1+"\").getTime() > $.timePicker(this).getTime()) {\n";
		html+=		"                   $(this).addClass(\"error\");\n";
		html+=		"                   alert('El horario de subida debe ser mayor que el de bajada');\n";
		html+=		"           }else {\n";
		html+=		"                   $(this).removeClass(\"error\");\n";
		html+=		"           }\n";
		html+=		"});\n";
		html+=		"});\n";
		html+=		"</script>\n";

		return html;
	}
		
	/**
	 * Sets up only a linked time pair, with no date pickers. The list covers the whole day from
	 * 00:00 to 23:30 in 30-minute steps. Only the shift that keeps the gap is included; there is
	 * no check that rejects an end before the start.
	 */
	public static String getHTMLScriptCalendario_y_getHTMLScriptTimeDual_MensajeLogueo__( 
			String path, String nombreComponenteHora1, String nombreComponenteHora2 ){
		String html = "";
		html +=		"<script type=\"text/javascript\">\n";
		html +=		"$(function() {\n";
		html += "$(\"#"+nombreComponenteHora1+", #"+nombreComponenteHora2+"\").timePicker({";
		html += "startTime: \"00:00\",";
		html += "endTime: new Date(0, 0, 0, 23, 30, 0),";
		html += "show24Hours: true,";
		html += "separator:':',";
		html += "step: 30});\n";
		// The gap logic matches getHTMLScriptTimeDual. For example, a start of 22:00, an end of
		// 23:00 and a start changed to 22:30 move the end to 23:30.
		html+=		"var oldTime = $.timePicker(\"#"+nombreComponenteHora1+"\").getTime();\n";
		html+=		"$(\"#"+nombreComponenteHora1+"\").change(function() {\n"; 
		html+=		"     if ($(\"#"+nombreComponenteHora2+"\").val()) {\n";
		html+=		"           var duration = ($.timePicker(\"#"+nombreComponenteHora2+"\").getTime() - oldTime);\n";
		html+=		"           var time = $.timePicker(\"#"+nombreComponenteHora1+"\").getTime();\n";
		html+=		"           $.timePicker(\"#"+nombreComponenteHora2+"\").setTime(new Date(new Date(time.getTime() + duration)));\n";
		html+=		"           oldTime = time;\n";
		html+=		"     }\n";
		html+=		"});\n";		
		html+=		"});\n";
		html+=		"</script>\n";

		return html;
	}
	/**
	 * Links two date-and-time pickers as a range. Choosing a date in the first field becomes the
	 * earliest date allowed in the second, and choosing in the second becomes the latest date
	 * allowed in the first.
	 */
	public static String getRangofechas(String path, String nombreComponente1, String nombreComponente2)	{	
		String html = "";
		html += "<script>";
		html += "\t$(function() {";
		// Both fields are selected at once, and the resulting set is kept in dates, so onSelect
		// can reach the other field through dates.not(this).
		html += "\t\tvar dates = $( \"#" + nombreComponente1 + ", #" + nombreComponente2+ "\" ).datetimepicker({";
		html += "\t\t\tshowOn: 'button',";
		html += "\t\t\tbuttonText: \"<i class='calendario "+ICONO_FA.ESPACIO+ICONO_FA.HERR_CALENDARIO+"'></i>\",";
		html += "\t\t\tbuttonImageOnly: false,";
		html += "\t\t\tdefaultDate: \"+1w\",";
		html += "\t\t\tchangeMonth: true,";
		// Two months are shown side by side, and a month dropdown is enabled, which makes it
		// easier to pick ranges that cross a month boundary.
		html += "\t\t\tnumberOfMonths: 2,";
		html += "\t\t\tonSelect: function( selectedDate ) {";
		// this.id is compared with the raw argument, so nombreComponente1 must be the exact
		// element id, without a leading '#'. Any other id is treated as the second field and sets
		// maxDate.
		html += "\t\t\t\tvar option = this.id == \""+nombreComponente1+"\" ? \"minDate\" : \"maxDate\",";
		html += "\t\t\t\tinstance = $( this ).data( \"datepicker\" ),";
		// The selected text is parsed back into a Date with the instance's own dateFormat, falling
		// back to the datepicker default, so the bound matches whatever format the field displays.
		html += "\t\t\t\tdate = $.datepicker.parseDate(";
		html += "\t\t\t\tinstance.settings.dateFormat ||";
		html += "\t\t\t\t$.datepicker._defaults.dateFormat,";
		html += "\t\t\t\tselectedDate, instance.settings );";
		// Example: picking the 10th in the first field makes every day before the 10th
		// unselectable in the second field, while the first field keeps its own options.
		html += "\t\t\t\tdates.not( this ).datepicker( \"option\", option, date );";
		html += "\t\t\t}";
		html += "\t\t});";
		html += "\t});";
		html += "</script>";
		return html;
	}
	/**
	 * Returns fixed demonstration markup: an accordion with id accordion, four headed sections of
	 * placeholder text, and the script that activates it.
	 */
	public static String getDemoAccordion(){
		String html = "";
		html += "<script>";
		html += "$(function() {";
		// The script runs on document ready, so it can come before the div it targets. Because the
		// id is fixed, two copies on one page would share the id accordion.
		html += "$( \"#accordion\" ).accordion();";
		html += "});";
		html += "</script>";
		html += "<div class=\"demo\">";
		html += "<div id=\"accordion\">";
		html += "<h3><a href=\"#\">Section 1</a></h3>";
		html += "<div>";
		html += "<p>";
		html += "Mauris mauris ante, blandit et, ultrices a, suscipit eget, quam. Integer";
		html += "ut neque. Vivamus nisi metus, molestie vel, gravida in, condimentum sit";
		html += "amet, nunc. Nam a nibh. Donec suscipit eros. Nam mi. Proin viverra leo ut";
		html += "odio. Curabitur malesuada. Vestibulum a velit eu ante scelerisque vulputate.";
		html += "</p>";
		html += "</div>";
		html += "<h3><a href=\"#\">Section 2</a></h3>";
		html += "<div>";
		html += "<p>";
		html += "Sed non urna. Donec et ante. Phasellus eu ligula. Vestibulum sit amet";
		html += "purus. Vivamus hendrerit, dolor at aliquet laoreet, mauris turpis porttitor";
		html += "velit, faucibus interdum tellus libero ac justo. Vivamus non quam. In";
		html += "suscipit faucibus urna.";
		html += "</p>";
		html += "</div>";
		html += "<h3><a href=\"#\">Section 3</a></h3>";
		html += "<div>";
		html += "<p>";
		html += "Nam enim risus, molestie et, porta ac, aliquam ac, risus. Quisque lobortis.";
		html += "Phasellus pellentesque purus in massa. Aenean in pede. Phasellus ac libero";
		html += "ac tellus pellentesque semper. Sed ac felis. Sed commodo, magna quis";
		html += "lacinia ornare, quam ante aliquam nisi, eu iaculis leo purus venenatis dui.";
		html += "</p>";
		html += "<ul>";
		html += "<li>List item one</li>";
		html += "<li>List item two</li>";
		html += "<li>List item three</li>";
		html += "</ul>";
		html += "</div>";
		html += "<h3><a href=\"#\">Section 4</a></h3>";
		html += "<div>";
		html += "<p>";
		html += "Cras dictum. Pellentesque habitant morbi tristique senectus et netus";
		html += "et malesuada fames ac turpis egestas. Vestibulum ante ipsum primis in";
		html += "faucibus orci luctus et ultrices posuere cubilia Curae; Aenean lacinia";
		html += "mauris vel est.";
		html += "</p>";
		html += "<p>";
		html += "Suspendisse eu nisl. Nullam ut libero. Integer dignissim consequat lectus.";
		html += "Class aptent taciti sociosqu ad litora torquent per conubia nostra, per";
		html += "inceptos himenaeos.";
		html += "</p>";
		html += "</div>";
		html += "</div>";
		html += "</div><!-- End demo -->";
		return html;
	}

	/**
	 * Loads the jQuery UI base theme from under pathRaiz, adds the combobox CSS and defines a
	 * custom.combobox widget. It does not apply the widget to any element: the page must still
	 * call .combobox() on a select element. valor_placeholder is inserted into a double-quoted
	 * script string as it stands, so it should not contain a double quote.
	 */
	public static String getAutocompleteCombobox(String pathRaiz, String valor_placeholder){
		String html = "";
		String complemento = pathRaiz+"js/jQuery/UI/jquery-ui-1.10.3.custom/development-bundle/ui/";
		html += "<link rel=\"stylesheet\" href=\""+ pathRaiz + "js/jQuery/UI/jquery-ui-1.10.3.custom/development-bundle/themes/base/jquery.ui.all.css\">";
		html += "<style>";
		html += ".custom-combobox {";
		html	+= "position: relative;";
		html	+= "display: inline-block;";
		html	+= "}";
		html += ".custom-combobox-toggle {";
		html	+= "position: absolute;";
		html	+= "top: 0;";
		html	+= "bottom: 0;";
		html	+= "margin-left: -1px;";
		html	+= "padding: 0;";
		html	+= "/* support: IE7 */";
		html	+= "*height: 1.7em;";
		html	+= "*top: 0.1em;";
		html	+= "}";
		html += ".custom-combobox-input {";
		html	+= "margin: 0;";
		html	+= "padding: 0.3em;";
		html	+= "}";
		html += "</style>";
		html += "<script>\n";
		html += "(function( $ ) {\n";
		// The widget hides the original select and shows a text input with autocomplete plus a
		// toggle button. The select stays in the form and keeps the chosen value, because each
		// selection marks the matching option as selected.
		html += "$.widget( \"custom.combobox\", {\n";
		// The wrapper span must exist before the two helpers run, since both append their elements
		// to this.wrapper.
		html += "_create: function() {\n";
		html += "this.wrapper = $( \"<span>\" )\n";
		html += "\t\t\t\t\t\t.addClass( \"custom-combobox\" )\n";
		html += "\t\t\t\t\t\t.insertAfter( this.element );\n";
		html += "this.element.hide();\n";
		html += "this._createAutocomplete();\n";
		html += "this._createShowAllButton();\n";
		html += "},\n";
		html += "_createAutocomplete: function() {\n";
		// The input starts with the text of the currently selected option, but only if that option
		// has a non-empty value; otherwise it starts empty.
		html += "var selected = this.element.children( \":selected\" ),\n";
		html += "\t\t\t\t\t\tvalue = selected.val() ? selected.text() : \"\";\n";
		html += "\t\t\t\t\tthis.input = $( \"<input>\" )\n";
		html += "\t\t\t\t\t\t.appendTo( this.wrapper )\n";
		html += ".val( value )\n";
		html += "\t.attr( \"title\",\"\" )\n";
		// The placeholder is shown while the input is empty, which includes after _removeIfInvalid
		// clears a rejected entry.
		html += "\t.attr( \"placeholder\",\""+valor_placeholder+"\" )\n";
		html += ".addClass( \"custom-combobox-input ui-widget ui-widget-content ui-state-default ui-corner-left\" )\n";
		html += "\t.autocomplete({\n";
		html += "\tdelay: 0,\n";
		html += "\tminLength: 0,\n";
		// delay 0 and minLength 0 let an empty term list every option. $.proxy keeps this bound to
		// the widget inside _source so it can read this.element.
		html += "\tsource: $.proxy( this, \"_source\" )\n";
		html += "})\n";
		html += ".tooltip({\n";
		html += "\t\ttooltipClass: \"ui-state-highlight\"\n";
		html += "});\n";
		html += "this._on( this.input, {\n";
		// Picking a suggestion marks its option as selected and fires the widget's own select
		// event with that option, so listeners see the option element and not just its text.
		html += "autocompleteselect: function( event, ui ) {\n";
		html += "\tui.item.option.selected = true;\n";
		html += "\tthis._trigger( \"select\", event, {\n";
		html += "\t\titem: ui.item.option\n";
		html += "\t});\n";
		html += "},\n";
		// When the input loses focus after a change, the typed text is checked by
		// _removeIfInvalid.
		html += "autocompletechange: \"_removeIfInvalid\"\n";
		html += "});\n";
		html += "},\n";
		html += "\t\t\t\t_createShowAllButton: function() {\n";
		html += "var input = this.input,\n";
		html += "\t\t\t\t\t\twasOpen = false;\n";
		html += "$( \"<a>\" )\n";
		html += "\t\t\t\t\t\t.attr(\"tabIndex\", -1 )\n";
		html += "\t\t\t\t\t\t.attr( \"title\", \"Ver todas las opciones\" )\n";
		html += "\t\t\t\t\t\t.tooltip()\n";
		html += "\t\t\t\t\t\t.appendTo( this.wrapper )\n";
		html += "\t\t\t\t\t\t.button({\n";
		html += "icons: {\n";
		html += "primary: \"ui-icon-triangle-1-s\"\n";
		html += "},\n";
		html += "text: false\n";
		html += "\t\t\t\t\t\t})\n";
		html += "\t\t\t\t\t\t.removeClass( \"ui-corner-all\" )\n";
		html += "\t\t\t\t\t\t.addClass( \"custom-combobox-toggle ui-corner-right\" )\n";
		// mousedown runs before the click moves focus, so it records whether the menu was already
		// open before the click could close it.
		html += "\t\t\t\t\t\t.mousedown(function() {\n";
		html += "wasOpen = input.autocomplete(\"widget\" ).is( \":visible\" );\n";
		html += "\t\t\t\t\t\t})\n";
		// If the menu was open, the click only refocuses the input, so a second click on the
		// button closes the list and does not reopen it.
		html += "\t\t\t\t\t\t.click(function() {\n";
		html += "input.focus();\n";
		html += "\t\t\t\t\t\t\tif ( wasOpen ) {\n";
		html += "\t\treturn;\n";
		html += "\t}\n";
		// Searching for the empty string lists all options that have a value, because minLength is
		// 0.
		html += "\tinput.autocomplete(\"search\", \"\" );\n";
		html += "});\n";
		html += "},\n";
		html += "_source: function( request, response ) {\n";
		// escapeRegex makes typed characters such as '.' or '(' match literally, and the "i" flag
		// ignores case, so "san" matches "San Juan".
		html += "var matcher = new RegExp( $.ui.autocomplete.escapeRegex(request.term), \"i\" );\n";
		html += "response( this.element.children( \"option\" ).map(function() {\n";
		html += "\t\t\t\t\t\tvar text = $( this ).text();\n";
		// Options with an empty value are never offered. For any other option, an empty term
		// matches everything. Returning nothing from map drops that option from the suggestions.
		html += "\t\t\t\t\t\tif ( this.value && ( !request.term || matcher.test(text) ) )\n";
		html += "return {\n";
		html += "label: text,\n";
		html += "value: text,\n";
		html += "option: this\n";
		html += "};\n";
		html += "}) );\n";
		html += "},\n";
		// Runs only when the text did not come from a chosen suggestion. A whole-text,
		// case-insensitive match to an option's text still selects that option. Any other text is
		// cleared from both the input and the select.
		html += "_removeIfInvalid: function( event, ui ) {\n";
		html += "if ( ui.item ) {\n";
		html += "\t\t\t\t\t\treturn;\n";
		html += "}\n";
		html += "\t\t\t\t\tvar value = this.input.val(),\n";
		html += "\t\t\t\t\t\tvalueLowerCase = value.toLowerCase(),\n";
		html += "\t\t\t\t\t\tvalid = false;\n";
		// Returning false stops each at the first option whose text matches, so when two options
		// share the same text, the earlier one is selected.
		html += "this.element.children( \"option\" ).each(function() {\n";
		html += "\t\t\t\t\t\tif ( $( this ).text().toLowerCase() === valueLowerCase ) {\n";
		html += "this.selected = valid = true;\n";
		html += "return false;\n";
		html += "\t\t\t\t\t\t}\n";
		html += "});\n";
		html += "if ( valid ) {\n";
		html += "\t\t\t\t\t\treturn;\n";
		html += "}\n";
		html += "\t\t\t\t\tthis.input\n";
		html += "\t\t\t\t\t\t.val( \"\" )\n";
		html += "\t\t\t\t\t\t.attr( \"title\", value + \" no se encontró ningún elemento\" )\n";
		html += "\t\t\t\t\t\t.tooltip( \"open\" );\n";
		html += "this.element.val( \"\" );\n";
		// The "no se encontró" tooltip stays open for 2500 ms, then closes, and its title is
		// emptied so hovering does not show it again.
		html += "this._delay(function() {\n";
		html += "\t\t\t\t\t\tthis.input.tooltip( \"close\" ).attr( \"title\", \"\" );\n";
		html += "}, 2500 );\n";
		// Clearing the stored autocomplete term makes typing the same rejected text again start a
		// fresh search.
		html += "this.input.data( \"ui-autocomplete\" ).term = \"\";\n";
		html += "},\n";
		// Removing the widget deletes the wrapper and shows the original select again.
		html += "_destroy: function() {\n";
		html += "this.wrapper.remove();\n";
		html += "this.element.show();\n";
		html += "}\n";
		html += "});\n";
		html += "})( jQuery );\n";
		html += "</script>\n";
		return html;
	}

	public static void main(String[] args) {
		String facultad = "Economicas-1547";
		int idx = facultad.indexOf('-');
		String id = facultad.substring(0, idx);
		String fac = facultad.substring(idx+1);
		
	}

	/**
	 * Emits the opening part of the calendar: the fullCalendar stylesheets and script from under
	 * pathRaiz, the start of the function cargarEventosCalendario and the fullCalendar options up
	 * to an open "events: [". The output is not valid script by itself; getJSCalendarioEventos
	 * blocks and then getJSCalendarioFin must follow it, in that order.
	 */
	private static String getJSCalendarioInicio(String tipo, String vistaCal, int anio, int mes, int dia, String pathRaiz,
			String idCalendario, String urlMod, boolean usuarioPublico) {
		String js = "";

		js += "<link href='" + pathRaiz + "js/jQuery/pluging/calendario/full_calendar/fullcalendar/fullcalendar.css' rel='stylesheet' />";
		js += "<link href='" + pathRaiz + "js/jQuery/pluging/calendario/full_calendar/fullcalendar/fullcalendar.print.css' rel='stylesheet' media='print' />";
		// mes arrives counted from 1, while fullCalendar's month option counts from 0, so mes 3 is
		// written as month:2.
		int mesMostrar=mes-1;
		js += "<script src='" + pathRaiz + "js/jQuery/pluging/calendario/full_calendar/fullcalendar/fullcalendar.js'></script>\n";
		js += "<script type=\"text/javascript\">\n";
		js += "function cargarEventosCalendario() {\n";
		// These helpers are declared inside cargarEventosCalendario, so they can be reached only
		// from that function and the callbacks defined in it. The select handler below calls
		// mostrarDatosAgregarEvento.
		js += "function mostrarDatosAgregarEvento(){ $('#ventanaModalDatosAgregarEvento').modal('show');}";
		js += "function ocultarDatosEvento(){ $('#Datos_"+idCalendario+ "').modal('hide');}";
		js += "    var date = new Date();\n";
		js += "    var d = date.getDate();\n";
		js += "    var m = date.getMonth();\n";
		js += "    var y = date.getFullYear();\n";
		// fullCalendar is attached to the element with id idCalendario. getHTMLCalendario emits
		// that div before it calls cargarEventosCalendario.
		js += "    var calendar = $('#" + idCalendario + "').fullCalendar({\n";
		js += "    defaultView:'"+vistaCal+"',\n";
		js += "    year:"+anio+",\n";
		js += "    month:"+mesMostrar+",\n";
		js += "    date:"+dia+",\n";

		// These bounds decide where prev and next are disabled. "Completo" allows months 0 to 11
		// of anio, which is the whole year. Any other tipo allows only the month shown; for
		// example, mes 5 gives 4 for both bounds, so both buttons are disabled on that month.
		int mesIniBloq = 0;
		int mesFinBloq = 0;
		if (tipo.compareTo("Completo")==0) {
			mesIniBloq = 0;
			mesFinBloq = 11;
		}else{
			mesIniBloq = mesMostrar;
			mesFinBloq = mesMostrar;
		}
		
		// viewDisplay runs on each render of a view. It rebuilds the bounds and writes the current
		// view name, month and day into the page fields vistaCal, Mes and Dia, which the page must
		// provide.
		js += "    viewDisplay   : function(view) {\n";
		js += "    var now = new Date(); \n";
		js += "    var end = new Date();\n";
		// now and end start from the current date. Their day of month is set to 1 before the month
		// and year are overwritten, and the week branch later sets it to 1 and 31.
		js += "    now.setDate(1); \n";
		js += "    end.setDate(1); \n";
		// Because the day is already 1, setMonth cannot overflow into the next month. On the 31st,
		// setMonth(1) alone would roll forward into the third month.
		js += "    now.setMonth("+mesIniBloq+"); \n";
		js += "    now.setYear("+anio+");\n";
		js += "    end.setMonth("+mesFinBloq+"); \n";
		js += "    end.setYear("+anio+");\n";
				
		// Month view compares "month/year" strings. If the shown month equals the first allowed
		// month, prev is disabled; if it equals the last allowed month, next is disabled. In every
		// branch, Mes receives the month counted from 1.
		js += "        if (view.name == 'month') {\n";
		js += "            document.getElementById('vistaCal').value='month';\n";
		js += "            var cal_date_string = view.start.getMonth()+'/'+view.start.getFullYear();\n";
		js += "            var cur_date_string = now.getMonth()+'/'+now.getFullYear();\n";
		js += "            var end_date_string = end.getMonth()+'/'+end.getFullYear()\n";
		js += "            if(cal_date_string == cur_date_string) {\n";
		js += "                jQuery('.fc-button-prev').addClass(\"fc-state-disabled\");\n";
		js += "            document.getElementById('Mes').value=(view.start.getMonth()+1);\n";
		js += "            } else {\n";
		js += "                jQuery('.fc-button-prev').removeClass(\"fc-state-disabled\");document.getElementById('Mes').value=(view.start.getMonth()+1);\n";
		js += "            }\n";
		js += "            if(end_date_string == cal_date_string) {\n";
		js += "                jQuery('.fc-button-next').addClass(\"fc-state-disabled\");document.getElementById('Mes').value=(view.start.getMonth()+1);\n";
		js += "            } else {\n";
		js += "                jQuery('.fc-button-next').removeClass(\"fc-state-disabled\");document.getElementById('Mes').value=(view.start.getMonth()+1);\n";
		js += "            }\n";
		js += "        }\n";

		// Week view cannot compare a single month, so it builds "day/month/year" strings for the
		// first day shown, the next five days and the last day, and checks them against the first
		// day of the first allowed month and the 31st of the last.
		js += "        if (view.name == 'agendaWeek') {\n";
		js += "            document.getElementById('vistaCal').value='agendaWeek';\n";
		js += "            document.getElementById('Dia').value=(view.start.getDate());\n";
		js += "            document.getElementById('Mes').value=(view.start.getMonth()+1);\n";
		// Each weekday copy is moved with setDate(start + n). JavaScript rolls dates past the
		// month end into the next month, so a week that crosses months still produces real dates.
		js += "            var inicioSem = view.start;\n";
		js += "            var lun= new Date(inicioSem);\n";
		js += "            var mar= new Date(inicioSem);\n";
		js += "            var mie= new Date(inicioSem);\n";
		js += "            var jue= new Date(inicioSem);\n";
		js += "            var vie= new Date(inicioSem);\n";
		js += "            var finSem = view.end;\n";
		js += "            lun.setFullYear(inicioSem.getFullYear());\n";
		js += "            lun.setMonth(inicioSem.getMonth());\n";
		js += "            lun.setDate(inicioSem.getDate()+1);\n";
		js += "            mar.setFullYear(inicioSem.getFullYear());\n";
		js += "            mar.setMonth(inicioSem.getMonth());\n";
		js += "            mar.setDate(inicioSem.getDate()+2);\n";
		js += "            mie.setFullYear(inicioSem.getFullYear());\n";
		js += "            mie.setMonth(inicioSem.getMonth());\n";
		js += "            mie.setDate(inicioSem.getDate()+3);\n";
		js += "            jue.setFullYear(inicioSem.getFullYear());\n";
		js += "            jue.setMonth(inicioSem.getMonth());\n";
		js += "            jue.setDate(inicioSem.getDate()+4);\n";
		js += "            vie.setFullYear(inicioSem.getFullYear());\n";
		js += "            vie.setMonth(inicioSem.getMonth());\n";
		js += "            vie.setDate(inicioSem.getDate()+5);\n";
		// view.end is the exclusive end of the view, so stepping back one day gives the last day
		// shown.
		js += "            finSem.setDate(finSem.getDate()-1);\n";
		js += "            now.setDate(01);\n";
		js += "            end.setDate(31);\n";
		js += "            var iniAnio = now.getDate()+'/'+now.getMonth()+'/'+now.getFullYear();\n";
		js += "            var finAnio = end.getDate()+'/'+end.getMonth()+'/'+end.getFullYear();\n";
		js += "            d=inicioSem.getDate()+'/'+inicioSem.getMonth()+'/'+inicioSem.getFullYear();\n";
		js += "            l=lun.getDate()+'/'+lun.getMonth()+'/'+lun.getFullYear();\n";
		js += "            m=mar.getDate()+'/'+mar.getMonth()+'/'+mar.getFullYear();\n";
		js += "            mi=mie.getDate()+'/'+mie.getMonth()+'/'+mie.getFullYear();\n";
		js += "            j=jue.getDate()+'/'+jue.getMonth()+'/'+jue.getFullYear();\n";
		js += "            v=vie.getDate()+'/'+vie.getMonth()+'/'+vie.getFullYear();\n";
		js += "            s=finSem.getDate()+'/'+finSem.getMonth()+'/'+finSem.getFullYear();\n";
		// Seven strings are checked so that prev is disabled whenever the bound day falls anywhere
		// in the shown week, not only on its first day.
		js += "            if(d==iniAnio || l==iniAnio || m==iniAnio || mi==iniAnio || j==iniAnio || v==iniAnio || s==iniAnio) {\n";
		js += "                jQuery('.fc-button-prev').addClass(\"fc-state-disabled\");\n";
		js += "            } else { \n";
		js += "                jQuery('.fc-button-prev').removeClass(\"fc-state-disabled\");\n";
		js += "            }\n";
		js += "            if(d==finAnio || l==finAnio || m==finAnio || mi==finAnio || j==finAnio || v==finAnio || s==finAnio) {\n";
		js += "                jQuery('.fc-button-next').addClass(\"fc-state-disabled\");\n";
		js += "            } else {\n";
		js += "                jQuery('.fc-button-next').removeClass(\"fc-state-disabled\");\n";
		js += "            }\n";
		js += "        }\n";

		// Day view checks one "day/month/year" string. It disables prev on day 1 of the first
		// allowed month and next on day 31 of the last allowed month.
		js += "        if (view.name == 'agendaDay'){\n";
		js += "            document.getElementById('vistaCal').value='agendaDay';\n";
		js += "            document.getElementById('Dia').value=(view.start.getDate());\n";
		js += "            document.getElementById('Mes').value=(view.start.getMonth()+1);\n";
		js += "            var cal_date_string = view.start.getDate()+'/'+view.start.getMonth()+'/'+view.start.getFullYear();\n";
		js += "            var cur_date_string =  '1/'+ now.getMonth()+'/'+now.getFullYear();;\n";
		js += "            var end_date_string = '31/'+ end.getMonth()+'/'+end.getFullYear();\n";
		js += "            if(cal_date_string == cur_date_string) { \n";
		js += "                jQuery('.fc-button-prev').addClass(\"fc-state-disabled\");\n";
		js += "            } else { \n";
		js += "                jQuery('.fc-button-prev').removeClass(\"fc-state-disabled\");\n";
		js += "            }\n";
		js += "            if(end_date_string == cal_date_string) {\n";
		js += "                jQuery('.fc-button-next').addClass(\"fc-state-disabled\");\n";
		js += "            } else { \n";
		js += "                jQuery('.fc-button-next').removeClass(\"fc-state-disabled\");\n";
		js += "            }\n";
		js += "         }\n";
		js += "    },\n";

		// Spanish month and day names and button labels replace fullCalendar's English defaults,
		// in the order Sunday first for the day arrays.
		js += "    monthNames: ['Enero','Febrero','Marzo','Abril','Mayo','Junio','Julio','Agosto','Septiembre','Octubre','Noviembre','Diciembre'],\n";
		js += "    monthNamesShort: ['Ene','Feb','Mar','Abr','May','Jun','Jul','Ago','Sep','Oct','Nov','Dic'],\n";
		js += "    dayNames: [ 'Domingo', 'Lunes', 'Martes', 'Miercoles', 'Jueves', 'Viernes', 'Sabado'],\n";
		js += "    dayNamesShort: ['Do','Lu','Ma','Mi','Ju','Vi','Sa'],\n";
		js += "    buttonText: {\n";
		js += "        today: 'hoy',\n";
		js += "        month: 'mes',\n";
		js += "        week: 'semana',\n";
		js += "        day: 'día'\n";
		js += "    },\n";

		js += "    allDayText: 'Todo el dia',\n";

		// "Reducido" gets an empty header, with no title and no navigation or view buttons. Every
		// other tipo gets prev and next, the title, the three view switches and column formats.
		if(tipo.compareTo("Reducido")==0){
			js += "    header: {\n";
			js += "        left: '',\n";
			js += "        center: '',\n";
			js += "        right: ''\n";
			js += "    },\n";
			
		}else{
			js += "    header: {\n";
			js += "        left: 'prev,next',\n";
			js += "        center: 'title',\n";
			js += "        right: 'month,agendaWeek,agendaDay'\n";
			js += "    },\n";
			js += "    columnFormat:{\n";
			js += "    \t    week: 'ddd d/M', \n";  // Column header texts
			js += "    \t    day: 'dddd d/M' \n"; 
			js += "    },\n";
			
		}
		

		// The week title shows the start day and, inside braces, an em dash followed by the end
		// date. The bracketed month and year parts are shown only when they differ from the end
		// date.
		js += "    titleFormat :{\n";
		js += "        month: 'MMMM yyyy',\n";
		js += "        week: \"d [MMM] [yyyy]{ '&#8212;' d MMM yyyy}\",\n";
		js += "        day: 'dddd, d MMM yyyy'\n";
		js += "    },\n";
		
		js += "    axisFormat: 'HH:mm',\n";
		// Selecting time slots to create events is enabled only for non-public users. The
		// "Completo" calendar loads a form page; any other tipo fills a form already on the page.
		if (!usuarioPublico) {
			if (tipo.compareTo("Completo")==0) {
				js += "    selectable: true,\n";
				js += "    selectHelper: true,\n";
				// A selection is formatted as day/month/year plus hours and minutes and passed
				// through encodeURI, which turns the space into %20 before it goes into the URL.
				js += "    select: function(start, end, allDay) {\n";
				js += "        var stDate = $.fullCalendar.formatDate(start, 'dd/MM/yyyy HH:mm');\n";
				js += "        var stDate = encodeURI(stDate);";
				js += "        var stDateF = $.fullCalendar.formatDate(end, 'dd/MM/yyyy HH:mm');\n";
				js += "        var stDateF = encodeURI(stDateF);";
				// FechaEventoFin is added only for timed selections. An all-day selection sends
				// just FechaEventoInicio.
				js += "        var fechaFin = \"\";";
				js += "        if (!allDay) ";
				js += "          fechaFin = '&FechaEventoFin='+stDateF; ";
				
				// removeEditor and the existeCKEditor field are prepared before the load, so the
				// form that arrives can set up its editor again.
				js += "        removeEditor();\n";
				js += "        document.getElementById('existeCKEditor').value=true;\n";
				// The response of urlMod replaces the content of agregarModificarEvento. The page
				// then jumps to the agEvento anchor unless mostrarAdvertenciaAjax reports the
				// response as a warning.
				js += "        $('#agregarModificarEvento').load('"+ urlMod  +"'+'&FechaEventoInicio='+stDate+fechaFin,function(responseText,textStatus,req) {\n";
				js += "            if(!mostrarAdvertenciaAjax(responseText.trim(),\"agregarModificarEvento\",\"\")){\n";
                js += "                location.hash = \"agEvento\";\n";
				js += "        \t   }\n  ";           
				js += "        });\n  ";    
				js += "    },\n";
				js += "    editable: false,\n";
				
			}else{
				// The smaller calendar gets a fixed height of 300 and does not load a form. Its
				// select handler fills fields already on the page.
				js += "    height: 300,\n";
				js += "    contentHeight: 300,\n";
				js += "    selectable: true,\n";
				js += "    selectHelper: true,\n";                                                                                           
				js += "    select: function(start, end, allDay) {\n";                                             
				// Both the start and end fields receive the same selected day, in day/month/year
				// form, and the title and content fields are emptied for a new event.
				js += "        var stDate = $.fullCalendar.formatDate(start, 'dd/MM/yyyy');\n";  
				js += "        document.getElementById('"+PARAMETROS_PAGINAS.FECHA_INICIO_EVENTO+"').value=stDate;\n";
				js += "        document.getElementById('"+PARAMETROS_PAGINAS.FECHA_FIN_EVENTO+"').value=stDate;\n";
				js += "        document.getElementById('TituloTexto').value=\"\";\n";
				js += "        document.getElementById('ContenidoTexto').value=\"\";\n";
				js += "        if (!allDay){ ";
				js += "          var hrInic = parseInt($.fullCalendar.formatDate(start, 'HH'));\n";
				js += "          var mmInic = parseInt($.fullCalendar.formatDate(start, 'mm'));\n";
				js += "          var min=0;\n";
				js += "          if(mmInic==30)\n";
				js += "            min=1;\n";
				js += "          var hrF = parseInt($.fullCalendar.formatDate(end, 'HH'));\n";
				js += "          var mmF = parseInt($.fullCalendar.formatDate(end, 'mm'));\n";
				js += "          var minF=0;\n";
				js += "          if(mmF==30)\n";
				js += "            minF=1;\n";
				js += "        }\n";
				// The options of the aula list are indexed by the value of IndiceAulaActual, so
				// that hidden field must hold a valid option index.
				js += "        document.getElementById('"+PARAMETROS_PAGINAS.DATOS_AULA+"')[document.getElementById('IndiceAulaActual').value].selected=true;\n";
				js += "        mostrarDatosAgregarEvento(); \n ";  
				js += "    },\n";
				js += "    editable: false,\n";
			}
		}

		// The array is left open here; each getJSCalendarioEventos block appends its objects to
		// it, and getJSCalendarioFin closes it.
		js += "    events: [\n";
		return js;
	}
	
	/**
	 * Writes one fullCalendar event object for each Texto in textos. Every event in one call gets
	 * the same color, tipoAula and idAula. Each element of textos must be a Texto, because it is
	 * cast without a check.
	 */
	private static String getJSCalendarioEventos(
			String tipo, Vector textos, String color, String tipoAula, String idAula){
		String js = "";
		
		for (int i = 0; i < textos.size(); i++) {
			Texto txt = (Texto) textos.elementAt(i);
			String titResumido = jQueryUIPlugins.transformaStringHTML(txt.getTitulo());
			
			// For a draft publication, the JavaScript expression '(B)'+ is placed before the title
			// call, so the browser shows (B) at the start of the title.
			String iconoBorrador = "";
			if(txt.getPublicacion() != null && txt.getPublicacion().isBorrador())
				iconoBorrador = "'(B)'+";
			// "Reducido" titles first have their accented entities turned into characters by
			// transformaStringHTML. Single quotes are then removed, the title is escaped for
			// JavaScript and wrapped in the page function convertirHTMLToString. Titles must be
			// non-null, since replaceAll is called on them directly.
			if(tipo.compareTo("Reducido")==0)
				js +=  "        {\ttitle: "+iconoBorrador+"convertirHTMLToString('"+escaparCadenaJS(titResumido.replaceAll("'", ""))+"'),\n";			
			else
				js +=  "        {\ttitle: "+iconoBorrador+"convertirHTMLToString('"+escaparCadenaJS(txt.getTitulo().replaceAll("'", ""))+"'),\n";
			// None of the three parts may contain a dash, because eventClick splits the id on '-'
			// and reads fields 0 to 2. Text id 17, tipoAula A and idAula 4 give "17-A-4".
			js += "          id: '"+txt.getId()+"-"+tipoAula+"-"+idAula+"',\n"; 
			// Se necesitan 3 datos (ID, Tipo de Aula, ID del Aula) separados con un guion
			//para indicar al modal de Detalles del Evento en que aula se hizo el click y
			//que evento se debe visualizar.
			Timestamp fi = txt.getFechaEvento();
			// getFechaEvento must be non-null. Hours and minutes are kept here, unlike the
			// date-picker bounds, so timed events sit in the right slot.
			js+= "          start: new Date("+(fi.getYear()+1900)+","+fi.getMonth()+","+fi.getDate()+", "+fi.getHours()+", "+fi.getMinutes()+"),\n";
			// An event with an end date becomes a timed event from start to end. Without one, it
			// is an all-day event on its start day.
			if(txt.getFechaFinEvento()!=null){
				Timestamp ff = txt.getFechaFinEvento();
				js+= "          end: new Date("+(ff.getYear()+1900)+","+ff.getMonth()+","+ff.getDate()+", "+ff.getHours()+", "+ff.getMinutes()+")";
				js += ",";
				js += "          allDay: false,\n";
			}else{
				js += "          allDay: true,\n";
			}
			js += "          color: '"+color+"'\n";
			js += "          },\n";
		}
		return js;
	}
	
	private static String escaparCadenaJS(String s) {
		StringBuilder sb = new StringBuilder(s.length());
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			// Backslash and both quotes could end the literal; '<', '>', '/' and '&' could form
			// markup such as a closing script tag. Control characters and U+2028/U+2029 are line
			// breaks for JavaScript string literals.
			if (c == '\\' || c == '"' || c == '\'' || c == '<' || c == '>' || c == '&' || c == '/'
					|| c < 0x20 || (int) c == 0x2028 || (int) c == 0x2029) {
				sb.append(String.format("\\u%04x", (int) c));
			} else {
				sb.append(c);
			}
		}
		return sb.toString();
	}
	
	/**
	 * Emits the closing part of the calendar script. It ends the events array, sets the time and
	 * event text formats, adds the click handler, and closes the fullCalendar call,
	 * cargarEventosCalendario and the script element.
	 */
	private static String getJSCalendarioFin(String tipo, String idCalendario, String pathPagina){
		String js = "";
		js += "    ],\n";
		js += "    timeFormat: 'H:mm',\n";         // uppercase H for 24-hour clock
		js += "    eventTextColor: '#000000',\n";
		js += "    eventClick: function(calEvent, jsEvent, view) {\n";
		js += "        var datosEd=calEvent.id;\n";
		// This split reverses the id built in getJSCalendarioEventos, so "17-A-4" yields id 17,
		// tipoAula A and idAula 4.
		js += "        var campos = datosEd.split(\"-\");\n";
		js += "        var id = campos[0];\n";
		js += "        var tipoAula = campos[1];\n";
		js += "        var idAula = campos[2];\n";
		// pathPagina is joined directly before the event id, so it must end where that id belongs
		// as a parameter value. tipo is passed on as TipoCalendario.
		js += "        var pathElem = id+'&TipoAula='+tipoAula+'&idAula_Evento='+idAula+'&TipoCalendario="+tipo+"';\n";
		// The detail page is loaded into the element idCalendario+"descripcion", and the modal
		// Datos_idCalendario is opened. getHTMLCalendario creates both ids.
		js += "        cargarContenidoYAbrirModal('"+ idCalendario +"descripcion','"+pathPagina+"'+pathElem,'Datos_"+idCalendario+"');\n";
		js += "    }\n";		
		js += "    });\n";
		js += "    }";
		js += "    </script>\n";
		return js;
	}
	
	/**
	 * Builds the whole calendar: the script head, the events, the tail, the width style, the
	 * detail and delete modals, the container div and the call that starts it. datos is a flat
	 * Vector read in groups of four: a Vector of Texto, a color String, tipoAula and idAula. Its
	 * size must be a multiple of four, or elementAt fails on the last partial group.
	 */
	public static String getHTMLCalendario(String tipo, String vistaCal, int anio, int mes, int dia,
			String pathRaiz, Vector datos, String idCalendario, boolean usuarioPublico, Pagina pagina, String pathPagina) throws Exception {
		String html = "";
		try{
			// The page object is created only to get the path of the page that adds or edits
			// events; it becomes urlMod in the "Completo" select handler.
			ContenidoMostrarDatosEvento contenidoMostrarDatosEvento = new ContenidoMostrarDatosEvento(pagina);
			String urlAgregarEditar = contenidoMostrarDatosEvento.getPathNombrePagina();
			html += jQueryUIPlugins.getJSCalendarioInicio(tipo, vistaCal, anio,  mes,  dia,
				pathRaiz, idCalendario, urlAgregarEditar, usuarioPublico);
			
			// i moves in steps of 4. For example, a datos of size 8 gives two event groups,
			// starting at indexes 0 and 4.
			for(int i=0; i<datos.size(); i+=4){
				Vector textos = (Vector) datos.elementAt(i);
				String color = (String) datos.elementAt(i+1); 
				String tipoAula = (String) datos.elementAt(i+2); 
				String idAula = (String) datos.elementAt(i+3); 
				html += jQueryUIPlugins.getJSCalendarioEventos(tipo, textos, color, tipoAula, idAula);
			}
			
			// The tail must come after every event block, since it closes the array opened by the
			// head.
			html += jQueryUIPlugins.getJSCalendarioFin(tipo, idCalendario, pathPagina);
			
			String fuente = "font-size: 13px;";
			
    		html += "<style>";
    		html += "#calendar {";
    		// A "Reducido" calendar takes half the width and any other tipo takes the full width;
    		// both are centered by margin auto.
    		if(tipo!=null && tipo.compareTo("Reducido")==0){
    			html += "width: 50%; ";
    			fuente =  "font-size: 11.5px;";
    		}else{
    			html += "width: 100%; ";
    		}
    		html += "margin: 0 auto; ";
    		html += "}";
    		html += "</style>\n";

    		// This modal provides the Datos_idCalendario window and the idCalendario+"descripcion"
    		// area that eventClick loads into and ocultarDatosEvento hides.
    		html += UtilsGetHtmlResponsivo.getHTMLVentanaModalActualizaAjax("Datos_"+idCalendario, "Datos del Evento",idCalendario + "descripcion");
            //Inicio Ventana Modal Eliminar
            String htmlContElim = "";
            // The three hidden fields start empty; the page's own scripts fill them before the
            // delete choice is used.
            htmlContElim += TagsHTML.inputHidden("elim_pag", "", "");
            htmlContElim += TagsHTML.inputHidden("elim_invoca", "", "");
            htmlContElim += TagsHTML.inputHidden("elim_ventModal", "", "");
            htmlContElim += "Seleccione la opci&oacute;n de acuerdo a los eventos que desea eliminar<br/><br/>\n";
            htmlContElim += "<input type=\"button\" class=\""+ESTILOS_CSS.BOTON_FORMULARIO_AUXILIAR+"\"  name=\"elim_uno\" id=\"elim_uno\" value=\"Solo este evento\" " +
                    "onclick=\"eliminarEventoRepeticion('EsteEvento');\" /> Se conservar&aacute;n todos los dem&aacute;s eventos de la serie." +
                    "<br/><br/>\n";
            htmlContElim += "<input type=\"button\" class=\""+ESTILOS_CSS.BOTON_FORMULARIO_AUXILIAR+"\" name=\"elim_prox\" id=\"elim_prox\" value=\"Todos los siguientes\" " +
                    " onclick=\"eliminarEventoRepeticion('ProxEvento');\" /> Se eliminarán este y todos los eventos siguientes." +
                    " <br/><br/>\n";
            htmlContElim += "<input type=\"button\" class=\""+ESTILOS_CSS.BOTON_FORMULARIO_AUXILIAR+"\" name=\"elim_todos\" id=\"elim_todos\" value=\"Todos los eventos de la serie\" " +
                    "onclick=\"eliminarEventoRepeticion('TodosEventos');\" /> Se eliminarán todos los eventos de la serie." +
                    "<br/><br/>\n";

            // This div is the element fullCalendar targets, and the delete modal is placed inside
            // it.
            html += "<div id='"+ idCalendario +"' >\n";
            html += UtilsGetHtmlResponsivo.getHTMLVentanaModal("Datos_Eliminacion", 70, "Eliminar Evento Peri&oacute;dico", htmlContElim);
            html += "</div>";
    		// The start call comes after the container div, so the selector in
    		// cargarEventosCalendario finds the element when it runs.
    		html+= "<script>cargarEventosCalendario()</script>\n";
    	}catch(Exception ee){
			// Any exception is handed to Utils.generarExcepcion. If that call returns, the html
			// built so far is returned.
			Utils.generarExcepcion(ee, "jQueryUIPlugins.java", "getHTMLCalendario");
		}
		return html;
	}
	
	/**
	 * Turns the twelve named entities for the acute vowels and ñ, lowercase and uppercase, into
	 * their characters. All other entities are left unchanged, and null is returned as null. For
	 * example, "Reuni&oacute;n" becomes "Reunión".
	 */
	public static String transformaStringHTML(String string){
		if(string == null)
			return null;

		// replaceAll takes a regular expression, but '&', letters and ';' have no special meaning
		// in one, so each pattern matches its text literally.
		string = string.replaceAll("&aacute;", "á");
		string = string.replaceAll("&eacute;", "é");
		string = string.replaceAll("&iacute;", "í");
		string = string.replaceAll("&oacute;", "ó");
		string = string.replaceAll("&uacute;", "ú");
		string = string.replaceAll("&ntilde;", "ñ");
		
		string = string.replaceAll("&Aacute;", "Á");
		string = string.replaceAll("&Eacute;", "É");
		string = string.replaceAll("&Iacute;", "Í");
		string = string.replaceAll("&Oacute;", "Ó");
		string = string.replaceAll("&Uacute;", "Ú");
		string = string.replaceAll("&Ntilde;", "Ñ");
		return string;
	}
	
	/**
	 * Attaches the colpick color picker to the element idComponente, starting at color. The script
	 * runs at once and not on document ready, so the element must appear in the page before this
	 * script.
	 */
	public static String getHTMLScriptColorCalendario(String idComponente, String color, String path){
		String html = "";
		html += "<script type=\"text/javascript\">\n";
		html += "    $('#"+idComponente+"').colpick({  \n";
		html += "               colorScheme:'dark',    \n";
		html += "               layout:'rgbhex',       \n";
		html += "               color:'"+color+"',     \n";
		// On submit, the element's background takes the chosen hex, the picker closes and
		// actualizarVistaCalendarioyColores is called with path to refresh the page.
		html += "       \t\t  onSubmit:function(hsb,hex,rgb,el) {  \n";
		html += "                 $(el).css('background-color', '#'+hex); \n";
		html += "                 $(el).colpickHide(); \n";
		html += "                 actualizarVistaCalendarioyColores('"+path+"'); \n";
		html += "               } \n";
		html += "    }) ";
		html += "</script>\n";
		return html;
	}
	
	/**
	 * Returns the part of path after the first "webapps"; 7 is the length of that word.
	 * "/srv/webapps/app/x" gives "/app/x". Without "webapps", indexOf returns -1 and only the
	 * first six characters are dropped.
	 */
	public static String getPath(String path) { 
		int index=path.indexOf("webapps");
		return path.substring(index+7,path.length());
	}
}
