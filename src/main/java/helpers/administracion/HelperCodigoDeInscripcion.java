/*
 * Renders a form showing three enrollment codes for the current aula, one each for the student,
 * teacher and administrator roles, each next to a button that copies it to the clipboard.
 * generarCodigoEncriptado builds each code by joining the aula id and the role's user type id from
 * ControlTipoUsuario with a dash, then encrypting that text with Util.encryptAES. The controller
 * created in the constructor serves all three lookups.
 */
package helpers.administracion;

import cliente.pagina.Pagina;

import comun.constantes.ACCIONES_A_REALIZAR;
import comun.constantes.ESTILOS_CSS;
import comun.constantes.ICONO_FA;
import comun.constantes.TIPO_DE_FORMULARIO;
import comun.constantes.TIPO_USUARIOS;

import helpers.Helper;

import java.util.Date;

import server.administracion.ControlTipoUsuario;
import server.general.Util;

import utils.TagsHTML;
import utils.Utils;
import utils.UtilsGetHtmlResponsivo;

public class HelperCodigoDeInscripcion extends Helper{
	
	ControlTipoUsuario controlTipoUsuario = null;

	public HelperCodigoDeInscripcion(Pagina pagina)
	{
		super(pagina);
		// Uses the persistence object and SQL connection set up by super(pagina), so it must
		// follow that call.
		this.controlTipoUsuario = new ControlTipoUsuario(this.persistencia,this.getConexionSQL());
	}
	
	/*************************************************************************************************
	 * Generar formulario para Generar Código de Inscripcion
	 * @return html 
	 * @throws Exception 
	 * ************************************************************************************************/		
	public String generarHTMLCodigoDeInscripcion() throws Exception
	{
		String html = "";
		try
		{				
			// getlink maps the role strings Estudiante, Docente and Admin to the ids of the three
			// readonly inputs below, selects that input's text and copies it with
			// document.execCommand('copy'); these ids must stay in step with the inputs.
			html+="<SCRIPT>function getlink(rol) {var aux = '';if(rol=='Estudiante') aux = document.getElementById('codigoEstudiante');if(rol=='Docente') aux = document.getElementById('codigoDocente');if(rol=='Admin') aux = document.getElementById('codigoAdministrador');aux.select();document.execCommand('copy'); }</SCRIPT>";			
			html+= " <div>\n";
			html+= "  <form method=\"post\" name=\"" + TIPO_DE_FORMULARIO.GESTION_AULAS +"\" action=\"\"> \n";
			html+="<fieldset>";
			
			html+="\t\t<legend>Generar c\u00f3digos seg\u00fan rol de usuario</legend>\n";
			/***************************************************************************************************************/
			//Codigo para Estudiantes			
			String codigoEstudianteEncriptado = generarCodigoEncriptado(TIPO_USUARIOS.ALUMNO);			
			html+="<label><b>C\u00f3digo para los estudiantes:</b></label>";			
			String labelE1 = "<label>C\u00f3digo de la clase:</label>";
			// The code is placed in the single-quoted value of a readonly input, so the user can
			// select and copy it but not edit it.
			String labelE2 = "<input size='50' readonly id='codigoEstudiante' value= '" + codigoEstudianteEncriptado + "'></input>";
			String botonE =	TagsHTML.botonSubmenu("", "", "", ICONO_FA.COPIAR, "", "getlink('Estudiante')", false, "");	
			html+=UtilsGetHtmlResponsivo.getHTMLTresColumnasEnLinea(2, 4, 6, labelE1, labelE2, botonE);					
			/***************************************************************************************************************/
			//Codigo para Docentes			
			String codigoDocenteEncriptado = generarCodigoEncriptado(TIPO_USUARIOS.DOCENTE);		
			html+="<br><br><label><b>C\u00f3digo para los docentes:</b></label>";			
			String labelD1 = "<label>C\u00f3digo de la clase:</label>";
			String labelD2 = "<input size='50' readonly id='codigoDocente' value= '" + codigoDocenteEncriptado + "'></input>";
			String botonD =	TagsHTML.botonSubmenu("", "", "", ICONO_FA.COPIAR, "", "getlink('Docente')", false, "");		
			html+=UtilsGetHtmlResponsivo.getHTMLTresColumnasEnLinea(2, 4, 6, labelD1, labelD2, botonD);					

			/***************************************************************************************************************/
			//Codigo para Administrador
			String codigoAdminEncriptado = generarCodigoEncriptado(TIPO_USUARIOS.ADMINISTRADOR);			
			html+="<br><br><label><b>C\u00f3digo para el administrador:</b></label>";			
			String labelA1 = "<label>C\u00f3digo de la clase:</label>";
			String labelA2 = "<input size='50' readonly id='codigoAdministrador' value= '" + codigoAdminEncriptado + "'></input>";
			String botonA =	TagsHTML.botonSubmenu("", "", "", ICONO_FA.COPIAR, "", "getlink('Admin')", false, "");						
			html+=UtilsGetHtmlResponsivo.getHTMLTresColumnasEnLinea(2, 4, 6, labelA1, labelA2, botonA);					

						
			html+=" <br>";			
			

			// Only the Volver button is rendered, since the second slot is an empty string; Volver
			// calls realizaSubmit with administracion.jsp, a REFRESH timestamp and Accion2 set to
			// CANCELAR.
			html+= UtilsGetHtmlResponsivo.getHTMLDosBotonesIguales(


					new StringBuffer("<input class=\"").append(ESTILOS_CSS.BOTON_FORMULARIO_CANCELAR).append("\" "+
							"type=\"button\" name=\"Cancelar\" onClick=\"realizaSubmit('")
							.append(pagina.getPathPaginas()).append("administracion.jsp?")
							.append(this.getHTMLReferenciasParametros())
							.append("&").append("Accion2")
							.append("=").append(ACCIONES_A_REALIZAR.CANCELAR)
							.append("',this.form);\" value=\"Volver\">").toString(),
					""

					);
			html+="</fieldset>";
			html+= "  </form>\n";
			html+= " </div>\n";

		}
		catch(Exception ee){Utils.generarExcepcion(ee, getClass().getSimpleName() + ".java", "generarHTMLCodigoDeInscripcion");}

		return html;
	}
	
	/**
	 * Returns REFRESH set to the current time in milliseconds, so each rendered Volver URL carries
	 * a different value, e.g. REFRESH=1000 when getTime() returns 1000.
	 */
	protected String getHTMLReferenciasParametros()
	{
		return "REFRESH" + "=" + new Long(new Date().getTime());
	}
	
	
	private String generarCodigoEncriptado(String rol) throws Exception
	{
		
		String codigoEncriptado = null;
		try {
			
			// Every code combines the aula of the current page with the id of the requested role.
			long idAula = pagina.getIdAula();
			long idTipoUsuario=0 ;		
			String idAEncriptar = "";
			
			// The role is matched against the three known constants; any other value leaves
			// idTipoUsuario at 0, so aula 15 would encode the text 15-0.
			if(rol.compareTo(TIPO_USUARIOS.ALUMNO)== 0)
				idTipoUsuario = controlTipoUsuario.getIdTipoUsuario(TIPO_USUARIOS.ALUMNO);
			if(rol.compareTo(TIPO_USUARIOS.DOCENTE)== 0)
				idTipoUsuario = controlTipoUsuario.getIdTipoUsuario(TIPO_USUARIOS.DOCENTE);
			if(rol.compareTo(TIPO_USUARIOS.ADMINISTRADOR)== 0)
				idTipoUsuario = controlTipoUsuario.getIdTipoUsuario(TIPO_USUARIOS.ADMINISTRADOR);
			
			// With aula 15 and a user type id of 3, the plaintext is 15-3, which Util.encryptAES
			// turns into the code shown in the input.
			idAEncriptar = String.valueOf(idAula)+ "-"+ String.valueOf(idTipoUsuario);
			
			codigoEncriptado =  Util.encryptAES(idAEncriptar);
						
		} catch (Exception e) {
			Utils.generarExcepcion(e, getClass().getSimpleName() + ".java", "generarCodigoEncriptado");
		}
		
		return codigoEncriptado.toString();
		
	}
	
	

}
