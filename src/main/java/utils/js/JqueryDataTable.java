/*
 * Builds an inline script that turns the element with id example2 into a jQuery DataTable once the
 * document is ready. The table gets horizontal scrolling, full-number paging, jQuery UI styling
 * and TableTools export buttons.
 */
package utils.js;

import cliente.pagina.Pagina;

import java.util.Vector;

public class JqueryDataTable {

	public static String getScriptConstructorTabla(Pagina pagina, int aaSorting, String aaSortingOrden, boolean tableTools, boolean colVis, Vector columnasInvisible, boolean colReorderWithResize) {

		String html = "";

		html = html + "<script type=\"text/javascript\" charset=\"utf-8\">\n";
		html = html + "   $(document).ready( function () {\n";
		html = html + "      $(\"#example2\").dataTable({\n";
		html = html + "\"sScrollX\": \"100%\",\n";
		html = html + "\"sScrollInfinite\": true,\n";
		html = html + "\"bScrollCollapse\": true,\n";
		html = html + "\"sPaginationType\": \"full_numbers\",";
		html = html + "\t\t\t\"bJQueryUI\": true,\n";

		// Only a positive aaSorting adds a sort clause, and it is always ascending. For example, 2
		// sorts by the third column, while 0 keeps the plugin's default order.
		if (aaSorting > 0) {
			html = html + "\"aaSorting\": [[ " + aaSorting + ", \"asc\" ]],\n";
		}

		// si hay columnas invisibles se oculta siempre la columna 1
		if (columnasInvisible != null && !columnasInvisible.isEmpty()) {

			html = html + "\"aoColumnDefs\": [\n";
			html = html + "\t{ \"bVisible\": false, \"aTargets\": [ 1 ] }\n";
			html = html + "],\n";
		}

		// In this layout string, T places the TableTools buttons configured just below inside the
		// H header block. The info and paging controls go in the F footer.
		html = html + "\t\t\t\"sDom\": '<\"H\"Tlfr>t<\"F\"ip>',\n";
		html = html + "\t\t\t\"oTableTools\": {\n";
		html = html + "\t\t\t\t\"sSwfPath\": \"" + pagina.getPathRaiz() + "js/jQuery/pluging/tablas/DataTables-1.9.0/extras/TableTools/media/swf/copy_cvs_xls_pdf.swf\",\n";
		html = html + "\t\t\t\t\"aButtons\": [\t\"copy\", \"csv\", \"xls\", \"pdf\", \"print\"]\n";
		html = html + "\t\t\t}\n";
		html = html + "       });\n";
		html = html + "    });\n";
		html = html + "</script>\n";

		return html;
	}

}
