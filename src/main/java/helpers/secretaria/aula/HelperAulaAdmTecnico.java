/*
 * Supplies lookups and HTML fragments for a room's technical administration, each call creating a
 * new ControlAulaAdmTecnico or ControlCrearAula1 over the helper's persistencia. Methods return a
 * person name, a permission select, a count of user types, or table rows for them. Errors are
 * printed and replaced by TEXTOS.ERROR, 0 or null, except in generarHTMLSelectPermisos, which lets
 * them propagate to the caller.
 */
package helpers.secretaria.aula;

import cliente.pagina.Pagina;

import comun.constantes.TEXTOS;

import helpers.Helper;

import java.util.Enumeration;
import java.util.Vector;

import persistencia.dominio.TipoPermiso;
import persistencia.dominio.TipoUsuario;

import server.secretaria.aula.ControlAulaAdmTecnico;
import server.secretaria.aula.ControlCrearAula1;

import utils.UtilsGenerarHtml;

public class HelperAulaAdmTecnico 
	extends Helper 
{


	public HelperAulaAdmTecnico (Pagina pagina)
	{
		super(pagina);		
	}

	/**
	 * Any exception while fetching the person or its name yields TEXTOS.ERROR instead of a name.
	 */
	public String getNombrePersona(Long idPersona) {	
		try {
			ControlCrearAula1 controlCrearAula1 = new ControlCrearAula1(this.persistencia);						
			return(controlCrearAula1.getPersona(idPersona).getNombre());
		} catch (Exception ex) {
			ex.printStackTrace();
			return(TEXTOS.ERROR);
		}			
	}
	
	
	/**
	 * The select always has the name and id "select1"; a null permission list produces a select
	 * holding only the "Seleccionar" option.
	 */
	public String generarHTMLSelectPermisos()
		throws Exception
	{		
		String nombre = "select1";

		ControlAulaAdmTecnico controlAulaAdmTecnico = 
			new ControlAulaAdmTecnico(persistencia);

		//lista de permisos
		Vector permisos = controlAulaAdmTecnico.getPermisos();
	
		String html = new String();

		html += "       <select name=\"" + nombre + "\" " +
		                "class=\"cargaInput\" " +
					    "id=\"" + nombre + "\">\n";
					
		// This option has no value attribute, so the browser submits its text when it is chosen.
		html += "        <option>Seleccionar</option>\n";
		
		if(permisos != null)
		{
			Enumeration enumeration = permisos.elements();
			while(enumeration.hasMoreElements())
			{
				TipoPermiso permiso = (TipoPermiso) enumeration.nextElement();
				html += UtilsGenerarHtml.genererarHtmlOpcionSelect(
							permiso.getId().toString(), 
							permiso.getDescripcion(),
							false);
			}
		}
		
		html += "       </select>\n";

		return html;
	}
	
	
	
	/**
	 * Returns 0 on error as well as when there are no types, so callers cannot tell the two apart.
	 */
	public int gerCantidadTiposUsuarios (){
		try {
			Vector v = null;
			int cantidad = 0;
			ControlCrearAula1 controlCrearAula1 = new ControlCrearAula1(persistencia);
			v = controlCrearAula1.getTiposUsuario();
			cantidad = v.size();
			return cantidad;
		} catch (Exception ee) {
			ee.printStackTrace();
			return 0;
		}			
	}
	
	/**
	 * Emits one row per user type, numbered from 1: the label points to usuarioN and the input is
	 * named tipoUsuarioN. Returns an empty string when there are no types and null on failure.
	 */
	public String generarHTMLTablaTipoUsuarios() {
		
		try {								
			ControlCrearAula1 controlCrearAula1 = new ControlCrearAula1(persistencia);					
			Vector tiposUsuario =  controlCrearAula1.getTiposUsuario();
			
			String html = new String();
			Enumeration enumeration = tiposUsuario.elements();			 
			
			
			  int id = 0;
			  int alterna=1;
		      while(enumeration.hasMoreElements())
		      {		    	  
		    	  id++;
		    	  TipoUsuario tipoUsuario = (TipoUsuario) enumeration.nextElement(); 		    
		    	  		    	  		     
				  html +=				
				    "            <tr>\n" +
		    	    "              <td nowrap=\"nowrap\" class=\"alterna" + alterna+ "\"><label for=\"" + "usuario" + id + "\">" + 
		    	    tipoUsuario.getNombreSingular() + ":" + "</label></td>\n" +
		            "              <td nowrap=\"nowrap\" class=\"alterna" + alterna + "\"><input name=\"" + "tipoUsuario" + id + 
		            "\" id=\"" + "usuario" + id + "\" type=\"text\" tabindex=\"10\" size=\"2\" maxlength=\"2\" /></td>\n" +
		            "            </tr>\n";	
						
				  
				  // Cycles the row class between alterna1 and alterna2, so the third row gets
				  // alterna1 again.
				  if (alterna>=2) {
					  alterna=1;
				  } else {
					  alterna++;
				  }
			}
		    		    	 		    		      		      
			return html;
		} catch (Exception ee) {
			ee.printStackTrace();
			return null;
		}		
	}
			
	public void grabarPermisos()
	{
		
	}

}
