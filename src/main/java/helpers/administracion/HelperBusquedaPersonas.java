/*
 * Renders the administration screens for finding people in the current aula or comision and for
 * resetting their passwords. The search form posts apellido, nombres, documento and nombre_usuario
 * back to the page being viewed. Those are the same parameter names that
 * generarHTMLverDatosUsuariosIngParcialmente reads to query ControlAdministracion and build a
 * table with one row per person, a Reiniciar button per row and a password reset modal.
 * restablecerContrasena acts on the parameters sent by that reset flow. The controller built in
 * the constructor is shared by the search, reset and participant lookup methods.
 */
package helpers.administracion;

import cliente.pagina.Pagina;
import cliente.pagina.PaginaComision;

import comun.constantes.ACCIONES_A_REALIZAR;
import comun.constantes.ESTILOS_CSS;

import helpers.Helper;

import java.sql.Timestamp;
import java.util.Enumeration;
import java.util.Vector;

import persistencia.dominio.Curso;
import persistencia.dominio.Persona;

import server.administracion.ControlAdministracion;
import server.general.Util;
import server.secretaria.ControlActualizaciones;

import utils.TagsHTML;
import utils.Utils;
import utils.UtilsGenerarHtml;
import utils.UtilsGetHtmlResponsivo;
import utils.js.jQueryUIPluginsTablas;

public class HelperBusquedaPersonas extends Helper{
	
	//CONTROLADORES USADOS
	ControlAdministracion controlAdministracion=null;	
	
	/*******************************************************************************************************
	 * CONSTRUCTORES 
	 * @param pagina 
	 *******************************************************************************************************/	
		
	public HelperBusquedaPersonas(Pagina pagina) {
		super(pagina);
		// Builds the controller from the persistence object and SQL connection inherited from
		// Helper, so it depends on super(pagina) having set them up first.
		this.controlAdministracion=new ControlAdministracion(this.persistencia,this.getConexionSQL());
		}
	
	
	
	/**********************************************************************************************************************
	 * Genera estructura html ingreso de datos para la búsqueda
	 **********************************************************************************************************************/
	public String generarHTMLIngresaDatosParcialesdeUsuario() throws Exception
	{
		String html="";
		try
		{
			// Each parameter missing from the request becomes an empty string, so a first visit
			// shows blank fields while a post-back refills them with what was typed, e.g.
			// apellido=PEREZ reappears as that field's value.
			String apellido = pagina.getParameter("apellido");
			if (apellido==null)
				apellido="";
			
			String nombre = pagina.getParameter("nombres");
			if (nombre==null)
				nombre="";
		
			String documento = pagina.getParameter("documento");
			if (documento==null)
				documento="";
			
			String usuario = pagina.getParameter("nombre_usuario");
			if (usuario==null)
				usuario="";
			
			
			// The form posts to the page currently being viewed, under the field names apellido,
			// nombres, documento and nombre_usuario used by the results method.
			html+="  <form action=" + '"'+pagina.getVistaContenido().getPathNombrePagina()+'"' +  " method="+'"'+ "post" +'"'+ " name="+'"'+ "buesquedaPersona"+'"'+ " id="+'"'+ "buesquedaPersona"+'"'+">\n";
			html+="  <div align=\"center\"><label><strong>Ingrese datos de B&uacute;squeda <small>(No son obligatorios los cuatro campos)</small></strong></label></div>\n";
			html+=UtilsGetHtmlResponsivo.getHTMLCuatroColumnasIguales(
					TagsHTML.inputText("apellido","", apellido, "", "","Apellido",false,"",false,false),
					TagsHTML.inputText("nombres","", nombre, "", "","Nombre",false,"",false,false),
					TagsHTML.inputText("documento","", documento, "","","Documento",false,"",false,false),
					TagsHTML.inputText("nombre_usuario","", usuario, "", "","Nombre de usuario",false,"",false,false));
			html+="  <br>";

			// Volver does not submit this form's action; it calls realizaSubmit with
			// administracion.jsp and Accion2 set to CANCELAR, while the second button is a real
			// submit named Accion.
			html+=UtilsGetHtmlResponsivo.getHTMLDosBotonesIguales(
						new StringBuffer("<input class=\"").append(ESTILOS_CSS.BOTON_FORMULARIO_CANCELAR).append("\" "+
						"type=\"button\" name=\"Volver\" onClick=\"realizaSubmit('")
						.append(pagina.getPathPaginas()).append("administracion.jsp?")
						.append("&").append("Accion2")
						.append("=").append(ACCIONES_A_REALIZAR.CANCELAR)
						.append("',this.form);\" value=\"Volver\">").toString(),
						new StringBuffer("<input name=\"Accion\" type=\"submit\" class=\"")
						.append(ESTILOS_CSS.BOTON_FORMULARIO_ENVIAR).append("\" id=\"")
						.append("Accion").append("\" value=\"Ver datos de usuarios\" />").toString()
					);
			
			// Emitted after the inputs so the apellido element already exists when the browser
			// runs this inline script; the form name buesquedaPersona must match the name set on
			// the form tag above.
			html+="  <script>document.buesquedaPersona." + "apellido" + ".focus();</script>  \n";
			html+=" </form>\n" ;
		}
		catch(Exception ee){ Utils.generarExcepcion(ee, getClass().getSimpleName() + ".java", "generarHTMLIngresaDatosParcialesdeUsuario");}
		return html;
	}
	
	/**********************************************************************************************************************
	 * Crear HTML con lista de usuarios.
	 * @return texto html con lista de usuarios.
	 * @throws Exception 
	 **********************************************************************************************************************/
	public String generarHTMLverDatosUsuariosIngParcialmente(Long idPersona) throws Exception
	{
		String html=""; 
		try 
		{
			// Only apellido, nombres and documento decide whether a search runs: when all three
			// are absent the method returns an empty string without querying, so a request
			// carrying only nombre_usuario renders nothing.
			String apellidoPersona=pagina.getParameter("apellido");
			String nombrePersona=pagina.getParameter("nombres");			
			String documentoPersona=pagina.getParameter("documento");
			String usuario=pagina.getParameter("nombre_usuario");
			
			if (apellidoPersona==null && nombrePersona==null && documentoPersona==null) 
			{
				return "";
			}
			
			// Apellido and nombre are upper-cased before the query, while documento and
			// nombre_usuario are passed unchanged; an empty string from a blank field stays empty.
			if (apellidoPersona!=null)
				apellidoPersona=apellidoPersona.toUpperCase();
			if (nombrePersona!=null)
				nombrePersona=nombrePersona.toUpperCase();
			
			Vector datosUsuarios=null;
			// A PaginaComision scopes the search to its comision id; any other page type searches
			// within pagina.getIdAula().
			if (pagina instanceof PaginaComision)	// ver datos de usuario en la comisión
				datosUsuarios =this.controlAdministracion.getDatosParcialesUsuariosComision(pagina.getIdComision(),apellidoPersona,nombrePersona,documentoPersona,usuario);
			else	// ver datos de usuario en el aula
				datosUsuarios=controlAdministracion.getDatosParcialesUsuariosAula(pagina.getIdAula(),apellidoPersona,nombrePersona,documentoPersona,usuario);
			
				
			
			html+="<fieldset><legend>Datos de usuarios</legend>\n";			
			// The banner count is the size of the returned Vector, e.g. three matches produce Se
			// encontraron 3 personas.
			html+=UtilsGetHtmlResponsivo.getHTMLAlertaMensajeInfo("","Se encontraron "+ datosUsuarios.size() +" personas.");										
						
			html+= jQueryUIPluginsTablas.getHTMLScriptTabla("tablausuarios",false,false,false,new String[]{},0,"",true,true,false,pagina.getPathRaiz(),false,false,false,false,false,false,false,"",false,"",false,"");						
			html+="           <table id=" + '"' + "tablausuarios" + '"'+" "+ " class='" + ESTILOS_CSS.TABLAS + "' "+" width='100%'" +" >\n";
			html+="             <thead>\n";
			html+="    <tr>\n";
			html+="     <th>Apellido</th>\n";
			html+="     <th style=\"text-align: center;\">Nombre</th>\n";
			html+="     <th style=\"text-align: center;\">Documento</th>\n";
			html+="     <th style=\"text-align: center;\">Usuario</th>\n";
			html+="     <th style=\"text-align: center;\">Email</th>\n";
			html+="     <th style=\"text-align: center;\">Contrase\u00f1a</th>\n";
			html+="     <th style=\"text-align: center;\">Contrase\u00f1a (&Uacute;ltimo cambio)</th>\n";
			html+="     <th style=\"text-align: center;\">Creada desde</th>\n";	
			html+="     <th style=\"text-align: center;\">Fecha creci\u00f3n</th>\n";	
			html+="     <th style=\"text-align: center;\">&Uacute;ltimo acceso</th>\n";	
			html+="    </tr>\n";
			html+="             </thead>\n";
			html+="             <tbody>\n";
			Persona persona;
			Curso curso;
			Vector cursos;
			String listadoCursos;
			Enumeration enumeration =datosUsuarios.elements();

			String fechaCambioClave="";
			ControlActualizaciones controlActualizaciones = new ControlActualizaciones(persistencia);
			while (enumeration.hasMoreElements())
			{
				persona= (Persona)enumeration.nextElement();				
				Util.decrypt(persona.getPassword());			
				html+="  <tr" + " " + "class='" + ESTILOS_CSS.FILA_TABLA_DEFECTO  + "' >\n";	
								
				// One extra query per row fetches the person's active aulas, so rendering cost
				// grows with the number of matches.
				cursos=controlAdministracion.getAulasActivasDePersona(persona.getId());

				 
				// Reset for each person; the tooltip text lists one aula per line, with the
				// composite aula name appended when present, e.g. Curso A - Aula X followed by a
				// newline.
				listadoCursos="";
				String tipoAula=""; 
	            for (int i=0; i < cursos.size(); i++)
				{
					curso=(Curso)cursos.elementAt(i);	
					tipoAula="";				
		    	    if (curso.getAulaCompuesta() != null)
		    	    	tipoAula= " - "+curso.getAulaCompuesta().getNombre(); 
		    	    
	            	listadoCursos+=(			    			            	    			        		
		            		curso.getNombre() 
		            		+ tipoAula
		            		+"\n"			            		
		            );
				}
	            
	            String apellidoPers=escaparHtml(persona.getApellido());
	            // When the person has any active aula, the apellido is wrapped in an anchor whose
	            // title shows that list on hover; both values are HTML-escaped because one sits in
	            // an attribute and the other in element text.
	            if(listadoCursos!="")
	            	 apellidoPers= "<a title=" + '"' + escaparHtml(listadoCursos) + '"' + ">" + escaparHtml(persona.getApellido()) + "</a>";
	            
				html+="      <td>"+apellidoPers+"</td>\n";
				html+="      <td align="+'"'+"center"+'"'+"> " +escaparHtml(persona.getNombre())+"</td>\n";
				html+="      <td align="+'"'+"center"+'"'+"> " +escaparHtml(persona.getNumeroDoc())+"</td>\n";
				html+="      <td align="+'"'+"center"+'"'+"> " +escaparHtml(persona.getLogin())+"</td>\n";
				html+="      <td align="+'"'+"center"+'"'+"> " +escaparHtml(persona.getEmail())+"</td>\n";			
				// Hidden field named AP_NOM_ plus the person id, e.g. AP_NOM_42, so each row's
				// full name can be located in the page by id.
				html+= TagsHTML.inputHidden("AP_NOM_"+persona.getId(),"",escaparHtml(persona.getNombreYApellido()));
				// The email goes through escaparJs before escaparHtml because it sits in a
				// single-quoted JavaScript argument inside a double-quoted onclick attribute: a '
				// becomes \' after escaparJs and \&#39; after escaparHtml, which the browser
				// decodes back to \' before running the script.
				html+="      <td align="+'"'+"center"+'"'+"> " +"<input" +" "+"class='"+ESTILOS_CSS.BOTON_FORMULARIO_AUXILIAR+ "'"+" type="+'"'+"button"+'"'+ " "+"onclick="+'"'+"mensajeConfirmacionCambioClave("+persona.getId()+",'"+escaparHtml(escaparJs(persona.getEmail()))+"','');"+'"'+" "+"value=" +'"'+"Reiniciar"+'"'+"/>\n";
				// Three outcomes: a change date before today is shown formatted, a date of today
				// or later shows "- ", and no date shows "-"; every branch assigns the variable,
				// so no value carries over from the previous row.
				if (persona.getFechaCambioClave() != null)
				{
					if (Utils.hoySqlDate().after(persona.getFechaCambioClave()))
						fechaCambioClave= Utils.getStrSqlDate(persona.getFechaCambioClave());
					else
						fechaCambioClave= "- ";
				}
				else
					fechaCambioClave= "-";
				html+="      <td align="+'"'+"center"+'"'+"> " +fechaCambioClave+"</td>\n";	
				
				html+="      <td align="+'"'+"center"+'"'+"> " +escaparHtml(persona.getCreadaDesde())+"</td>\n";	
									
				html+="      <td align="+'"'+"center"+'"'+"> " +Utils.getStrSqlDate(persona.getFechaIngreso())+"</td>\n";	
				
				Timestamp fechaUltAcceso=controlActualizaciones.getFechaUltimoAccesoPersona(persona.getId());
				
				html+="      <td align="+'"'+"center"+'"'+"> " +Utils.getStrSqlDate(fechaUltAcceso)+"</td>\n";															
				html+="    </tr>\n";			
				
			}
			html+="             <tbody>\n";
			html+="    </table></fieldset>\n";
			
			// The password reset modal is appended once after the table rather than once per row,
			// with the string busquedaPersona as its second argument.
			html+=UtilsGenerarHtml.getHTMLModalReinicioContrasenia(pagina,"busquedaPersona");
			
			
		}catch(Exception ee){Utils.generarExcepcion(ee,getClass().getSimpleName() + ".java","generarHTMLverDatosUsuariosIngParcialmente");}
		
		return html;
	}
	
	/**
	 * HTML-escapes the five characters that can break out of element text or a quoted attribute;
	 * String.valueOf turns null into the text null, e.g. O'Neil & <b> becomes O&#39;Neil &amp;
	 * &lt;b&gt;.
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
	
	/**
	 * Escapes for a JavaScript string literal: backslash, both quotes, CR and LF get backslash
	 * forms and < and > become \x3c and \x3e, so the result cannot end the literal or a
	 * surrounding script tag; a null value yields the text null.
	 */
	private static String escaparJs(String valor)
	{
		String texto = String.valueOf(valor);
		StringBuilder sb = new StringBuilder(texto.length());
		for (int i = 0; i < texto.length(); i++)
		{
			char c = texto.charAt(i);
			switch (c)
			{
				case '\\': sb.append("\\\\"); break;
				case '\'': sb.append("\\'"); break;
				case '"': sb.append("\\\""); break;
				case '\n': sb.append("\\n"); break;
				case '\r': sb.append("\\r"); break;
				case '<': sb.append("\\x3c"); break;
				case '>': sb.append("\\x3e"); break;
				default: sb.append(c);
			}
		}
		return sb.toString();
	}
	
	/**********************************************************************************************************************
	 * Restablecer contraseña de una persona.
	 **********************************************************************************************************************/
	public void restablecerContrasena() throws Exception
	{
		try
		{
			// idPersona must be numeric, since new Long throws NumberFormatException for a missing
			// or non-numeric value, and that exception is handed to Utils.generarExcepcion.
			String idPersona = pagina.getParameter("idPersona");
			String mail = pagina.getParameter("email");
			String mensaje = pagina.getParameter("MensajeReinicioClave");
			String actualizarMailReinicio = pagina.getParameter("ActualizarMailReinicioClave");
			boolean actualizarCorreo=false;
			// Only the exact value SI, compared case-sensitively, sets actualizarCorreo; si, null
			// or anything else leaves it false.
			if (actualizarMailReinicio!=null && actualizarMailReinicio.compareTo("SI")==0)
				actualizarCorreo=true;
			
			this.controlAdministracion.reiniciarContrasena(new Long(idPersona), mail, mensaje,actualizarCorreo);
		}
		catch(Exception ee){Utils.generarExcepcion(ee, getClass().getSimpleName() + ".java", "restablecerContrasena");}		
	}
	

	
	/*******************************************************************************************************
	 * Método para obtener participantes de la bd deacuerdo a idAula y prefijo del nombre del participante
	 *******************************************************************************************************/
	public Vector getParticipantesAulaNombreComienzaCon(Long idAula, String nameParticipante) throws Exception
	{
		// Starts as an empty Vector so that, if the controller throws and Utils.generarExcepcion
		// returns normally, the caller receives an empty result rather than null.
		Vector participantes =new Vector();
		try
		{
			participantes=this.controlAdministracion.getParticipantesAulaNombreComienzaCon( idAula, nameParticipante);						
		}
		catch(Exception ee){Utils.generarExcepcion(ee, getClass().getSimpleName() + ".java", "getParticipantesAulaUsandoLike");}
		return participantes;
	}
}
