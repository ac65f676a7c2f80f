/*
 * Returns HTML for two buttons whose javascript: links call page-side functions: a demo and a PDF
 * export.
 */
package utils.js.pdf;

public class ExportarPDF
{
	public static String getEjemplo_JSPDF()
	{
		String html="";
		html+="<a href=\"javascript:demoTwoPageDocument()\" class=\"button\">Run Code</a>\n";
		html+="<a href=\"javascript:getHTMLToPDF('contenido','contenidoSIAT')\" class=\"button\">exportar pdf el contenido</a>\n";
		return html;
	}
}
