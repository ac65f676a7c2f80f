/*
 * Renders a numbered HTML table of the active participants of the current aula who have the
 * student user type, with an optional e-mail column. The table sits inside a form with a Volver
 * button. The button submits to administracion.jsp with Accion2=CANCELAR and a time-based REFRESH
 * parameter. Every person field is passed through escaparHTML before it is written into the page.
 */
package helpers.administracion;

import cliente.pagina.Pagina;

import comun.constantes.ACCIONES_A_REALIZAR;
import comun.constantes.ESTILOS_CSS;
import comun.constantes.TIPO_DE_FORMULARIO;
import comun.constantes.TIPO_USUARIOS;

import helpers.Helper;

import java.util.Date;
import java.util.Enumeration;
import java.util.Vector;

import persistencia.dominio.Persona;

import server.administracion.ControlAdministracion;

import utils.Utils;
import utils.js.jQueryUIPluginsTablas;

public class HelperListadoAlumnosActivos extends Helper
{
	//------------------------------------------------------------------------------------------------------
	//CONSTRUCTOR
	//------------------------------------------------------------------------------------------------------	

	ControlAdministracion controlAdministracion = null;

	public HelperListadoAlumnosActivos(Pagina pagina)
	{	
		super(pagina);
		controlAdministracion = new ControlAdministracion(this.persistencia);
	}

	//------------------------------------------------------------------------------------------------------
	//METODOS DE NEGOCIOS
	//------------------------------------------------------------------------------------------------------
	

	public String generarHTMLListadoAlumnosActivos(boolean incluirMail) throws Exception
	{
		String html = "";
		
		try{
			
			///Obtengo un vector con los alumnos activos de este curso. Se consideran solo alumnos (!! no docentes)
			Vector alumnosActivos = controlAdministracion.getParticipantesActivos(this.pagina.getIdAula(), TIPO_USUARIOS.ALUMNO);
			
			// The first argument, "Listado", matches the id of the table built below, which lets
			// the script find that table.
			html += jQueryUIPluginsTablas.getHTMLScriptTabla("Listado",false,false,false,
					new String[0],0,"",
					true,
					true,
					false,
					pagina.getPathRaiz() ,false, false,
					false,false,false,false,
					false,"",
					false,"",false,"");
			
			html += " <div>\n";
	    	html += "  <form method=\"post\" name=\"" + TIPO_DE_FORMULARIO.ASIGNA_INTEGRANTES_NIVEL + "\" action=\"\">\n";
	
			html += "    <table width=\"100%\" id='Listado' class=\"" + ESTILOS_CSS.TABLAS + "\"> \n";
			html += "     <thead><tr>\n";
			html += "      <th><div align=\"center\">N&ordm;</div></th>\n";
			html += "      <th>Documento</th>\n";
			html += "      <th>Apellido y Nombre</th>\n";
			// The e-mail header and the e-mail cell in each row are both controlled by
			// incluirMail, so header and row column counts stay equal.
			html += (incluirMail?"      <th>E-mail</th>\n":"");
			html += "     </tr></thead><tbody>\n";

			Enumeration enumeration = alumnosActivos.elements();
			// Row number shown in the first column. It starts at 1 and follows the order of the
			// Vector.
			int cont = 1;

			while(enumeration.hasMoreElements())
			{
				Persona persona   = (Persona)enumeration.nextElement();		
				
				html += "     <tr class='"+ESTILOS_CSS.FILA_TABLA_DEFECTO+"'>\n";
				html += "        <td>\n";
					html += cont;
				html += "        </td>\n";
				
				html += "        <td>\n";
					// The "" + concatenation turns a null value into the text "null", so
					// escaparHTML never receives null from these calls.
					html += escaparHTML("" + persona.getNumeroDoc());
				html += "        </td>\n";
				
				html += "        <td>\n";
					html += escaparHTML("" + persona.getApellido())+" "+escaparHTML("" + persona.getNombre());
				html += "        </td>\n";
	
				if(incluirMail)
				{
					html += "        <td>\n";
						html += escaparHTML("" + persona.getEmail());
					html += "        </td>\n";
				}
				
				html += "     </tr>\n";
				
				cont++;
			}
			
			html += "  </tbody></table>\n";
	
			html += " </div>\n";
			
			// The time-based REFRESH value makes each Volver URL unique.
			html += " <p align=\"center\"><input class=\"" + ESTILOS_CSS.BOTON_FORMULARIO_CANCELAR + "\" type=\"button\" name=\"Cancelar\" onClick=\"realizaSubmit('" 
					  + pagina.getPathPaginas() + "administracion.jsp?" +  "REFRESH" + "=" + new Long((new Date()).getTime())  
					  + "&" + "Accion2" + "=" + ACCIONES_A_REALIZAR.CANCELAR 
					  + "',this.form);\" value=\"Volver\"></p>\n";

		    html += " </form>\n";
		        
		    html += " </div>\n";

		}
		catch(Exception ee)
		{
			Utils.generarExcepcion(ee, this.getClass().getSimpleName() + ".java", "generarHTMLListadoAlumnosActivos" );		
		}
		
		return html;
	}

	/**
	 * Copies the text character by character and replaces the five HTML-special characters with
	 * entities. For example, O'Brien & <Co> becomes O&#39;Brien &amp; &lt;Co&gt;. The buffer is
	 * sized to the input length, and it grows when entities make the output longer.
	 */
	private static String escaparHTML(String texto)
	{
		StringBuffer sb = new StringBuffer(texto.length());
		for (int i = 0; i < texto.length(); i++)
		{
			char c = texto.charAt(i);
			switch (c)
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
}
