/*
 * Builds the two forms of the group creation sequence: first the number of groups to create, then
 * one name field per group. The first form's Accept goes to grupo_creacion_nombreYcupo.jsp. The
 * second form reads NRO_CANTIDAD_CREACION, the field the first form submits, to decide how many
 * name inputs to render. Its Accept sends the names to grupo_confirma_operacion.jsp with the
 * creation action, and its Cancel returns to grupo_creacion_cantidad.jsp. Every link carries a
 * REFRESH timestamp.
 */
package helpers.grupo.recurso;

import cliente.pagina.Pagina;

import comun.constantes.ACCIONES_A_REALIZAR;
import comun.constantes.ESTADO_GRUPOS;
import comun.constantes.ESTILOS_CSS;
import comun.constantes.PARAMETROS_PAGINAS;
import comun.constantes.TIPO_DE_FORMULARIO;

import helpers.Helper;

import java.util.Date;

import utils.TagsHTML;
import utils.UtilsGetHtmlResponsivo;

public class HelperCreacionGrupos extends Helper
{
	private boolean debug = false;
	
	
	public HelperCreacionGrupos(Pagina pagina)
	{
		super(pagina);
	}
	
	
	public String getHTMLIngresoCantidadGrupos()
	{
		String html = "";
		// cantidad is one above the limit: the notice shows cantidad - 1 = 15, matching the number
		// input's max of 15. That input starts at 1 with min 1, and larger batches require
		// repeating the process.
		int cantidad = 16;
		
		html += "\n\t<div id=\"creacionGrupos\">\n";
		html += "\t  <form method=\"post\" name=\""+TIPO_DE_FORMULARIO.CREACION_CANTIDAD_RECURSO_GRUPO+"\" action=\"\">\n";
		html += "\t\t<fieldset>\n";
		html += "\t\t   <legend>Creaci&oacute;n de los Grupos</legend>\n";
		
		html += UtilsGetHtmlResponsivo.getHTMLAlertaMensajeInfo("", "Si desea crear m&aacute;s grupos de los "+(cantidad-1)+" disponibles, repita este proceso.");
				
		html += UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "", "", "Cantidad de grupos a crear", PARAMETROS_PAGINAS.NRO_CANTIDAD_CREACION, 
			TagsHTML.inputNumber("nroGrupos", PARAMETROS_PAGINAS.NRO_CANTIDAD_CREACION, "1", "1", "15", "", "", true, "", false, ""),
			true, false, "Nuevo(s) grupos(s)");
		
		// The session attribute ESTADO_GRUPOS must be a String. When it equals BORRADOR, Cancel
		// returns to grupo_borradores.jsp instead of grupo.jsp.
		String estado = (String) pagina.getSession().getAttribute(PARAMETROS_PAGINAS.ESTADO_GRUPOS);
		
		String donde = "";
		if (estado.compareTo(ESTADO_GRUPOS.BORRADOR) == 0)
			donde = "_borradores";
		
		
		
		String botAcept = 
			"<input name=\""+PARAMETROS_PAGINAS.NOMBRE_BOTONES+"\""+
			" type=\"submit\" "+
			"class=\""+ESTILOS_CSS.BOTON_FORMULARIO_ENVIAR+"\""+
			" value=\""+ACCIONES_A_REALIZAR.ACEPTAR+"\""+		
			" onClick=\"realizaSubmit('"+pagina.getPathPaginas()+"grupo_creacion_nombreYcupo.jsp?"+
				getHTMLReferenciasParametros()+
				"',this.form)\" />\n";		
		
		String botCanc =
			"<input name=\""+PARAMETROS_PAGINAS.NOMBRE_BOTONES+"\""+ 
			" type=\"button\""+ 
			" class=\""+ESTILOS_CSS.BOTON_FORMULARIO_CANCELAR+"\""+ 
			" onClick=\"realizaSubmit('"+pagina.getPathPaginas()+"grupo"+donde+".jsp?"+
				getHTMLReferenciasParametros()+
				"',this.form)\""+
			" value=\""+ACCIONES_A_REALIZAR.CANCELAR+"\" />\n";		
		
		html += UtilsGetHtmlResponsivo.getHTMLDosBotonesIguales(botCanc, botAcept);
		html += "\t\t</fieldset>\n";
		html += "\t  </form>\n";
		html += "\t</div>\n";
		
		return html;
	}
	

	public String getHTMLIngresoNombresDeGrupos()
	{
		String html = "";
		
		html += "\n\t<div id=\"creacionNombreGrupos\">\n";
		html += "\t <form method=\"post\" name=\""+TIPO_DE_FORMULARIO.CREACION_NOMBRE_RECURSO_GRUPO+"\" action=\"\">\n";

		// Besides the timestamp, Accept appends the form type and the CREACION_DE_GRUPOS action,
		// so both travel in the confirmation page's query.
		String masParametros = "&"+
			PARAMETROS_PAGINAS.TIPO_FORMULARIO+"="+TIPO_DE_FORMULARIO.CREACION_NOMBRE_RECURSO_GRUPO+
			"&"+ "Accion"+"="+ACCIONES_A_REALIZAR.CREACION_DE_GRUPOS;
		
		html += "\t\t<fieldset>\n";
		html += "\t\t   <legend>Creaci&oacute;n de los Grupos</legend>\n";
		
		// The requested count is capped at 15, the same limit as the first form. For example, a
		// posted value of 20 yields 15 name fields. The parameter must be an integer string,
		// otherwise Integer.parseInt throws NumberFormatException.
		int cantidad = Math.min(Integer.parseInt(this.pagina.getParameter(PARAMETROS_PAGINAS.NRO_CANTIDAD_CREACION)), 15);
		
		html += UtilsGetHtmlResponsivo.getHTMLAlertaMensajeInfo("Nombrado de grupos", "En cada campo ingrese los respectivos nombres que le asignar&aacute; a cada uno de los grupos a crear.");
				
		// All name inputs share the name VECTOR_NOMBRES_GRUPOS, so the names arrive as repeated
		// values of one parameter in field order.
		for (int i= 0; i<cantidad;i++)
		{
			html += UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "", "", "", "", 
				TagsHTML.inputText(PARAMETROS_PAGINAS.VECTOR_NOMBRES_GRUPOS, PARAMETROS_PAGINAS.VECTOR_NOMBRES_GRUPOS, "", "", "50", "Nombre del Grupo", true, "", false, false), 
				true, false, "");			
		}
		
		String botAcept = 
			"\t\t\t<input name=\""+PARAMETROS_PAGINAS.NOMBRE_BOTONES+"\""+
			" type=\"button\""+
			" class=\""+ESTILOS_CSS.BOTON_FORMULARIO_ENVIAR+"\""+
			" value=\""+ACCIONES_A_REALIZAR.ACEPTAR+"\" "+			
			" onClick=\"controlNoVacioNombreGrupos('"+pagina.getPathPaginas()+"grupo_confirma_operacion.jsp?"+
				getHTMLReferenciasParametros()+
				masParametros+				
				"',this.form)\")\" />\n";
		
		String botCanc =
			"\t\t\t<input name=\""+PARAMETROS_PAGINAS.NOMBRE_BOTONES+"\""+
			" type=\"button\""+
			" class=\""+ESTILOS_CSS.BOTON_FORMULARIO_CANCELAR+"\""+
			" value=\""+ACCIONES_A_REALIZAR.CANCELAR+"\" "+			
			" onClick=\"realizaSubmit('"+pagina.getPathPaginas()+"grupo_creacion_cantidad.jsp?"+
				getHTMLReferenciasParametros()+
				"',this.form)\" />\n";		
		
		html += UtilsGetHtmlResponsivo.getHTMLDosBotonesIguales(botCanc, botAcept);
		
		html += "\t\t</fieldset>\n";		
		html += "\t </form>\n";
		html += "\t</div>\n";
		
		return html;
	}
	
	/**
	 * Returns "REFRESH=" plus the current time in milliseconds, so each generated link differs
	 * from earlier ones.
	 */
	protected String getHTMLReferenciasParametros()
	{
		return "REFRESH="+new Long((new Date()).getTime())+"";
	}
	
	
	
}
