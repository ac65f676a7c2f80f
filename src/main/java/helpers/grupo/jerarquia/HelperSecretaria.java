/*
 * Renders a group's secretary section: the group description, its leader and co-leader, and, for
 * groups that are still active, buttons to modify or configure the group. getHTMLSecretaria
 * resolves the viewer's participant record and loads the group. It then takes the first person
 * holding each leader role and checks page permissions before adding each button. Both buttons
 * redirect with the query string built by getHTMLReferenciasParametros, which requires the page to
 * be a PaginaCurso.
 */
package helpers.grupo.jerarquia;

import cliente.pagina.Pagina;
import cliente.pagina.PaginaCurso;

import comun.constantes.ACCIONES_A_REALIZAR;
import comun.constantes.DONDE_VOLVER;
import comun.constantes.ESTADO_GRUPOS;
import comun.constantes.ICONO_FA;
import comun.constantes.PARAMETROS_PAGINAS;
import comun.constantes.RECURSOS;
import comun.constantes.TIPO_PERMISOS;
import comun.constantes.TIPO_USUARIOS;

import helpers.Helper;

import java.util.Date;
import java.util.Vector;

import persistencia.dominio.Grupo;
import persistencia.dominio.Participante;
import persistencia.dominio.ParticipanteComision;
import persistencia.dominio.Persona;

import server.aula.ControlAula;
import server.grupo.ControlGrupo;
import server.grupo.ControlParticipanteGrupo;

import utils.TagsHTML;
import utils.UtilsGetHtmlResponsivo;

public class HelperSecretaria extends Helper {
	
	//Constructor clase padre
	public HelperSecretaria(Pagina pagina) {
        super(pagina);
    }
	
	//Convierte el texto en su representación HTML
	private static String escaparHTML(String texto) {
		// Each character is copied unchanged unless it is one of & < > " or ', which become
		// entities. Text with none of these comes back with the same content, and null stays null.
		if (texto == null) return null;
		StringBuffer sb = new StringBuffer(texto.length());
		for (int i = 0; i < texto.length(); i++) {
			char c = texto.charAt(i);
			switch (c) {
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
	
	//Retorna el html para la sección secretaria
	public String getHTMLSecretaria() throws Exception {
        //Obtengo el control del aula
        ControlAula controlAula = new ControlAula(persistencia);
        boolean esAlumno = true; 
        //Obtengo si es intercomisión de la sesión
        boolean intercomision = ((Boolean)pagina.getSession().getAttribute(PARAMETROS_PAGINAS.INTERCOMISION)).booleanValue();        
        boolean seleccionar = false;
        boolean permisoCorreo = false;  
		Persona usuario = null;
		Participante personaParticipante = null;  
		ParticipanteComision pteCom = null;
		//Obtengo la persona
		usuario = (Persona)persistencia.getObjectoPorId("persistencia.dominio.Persona", pagina.getIdPersona());
		if(intercomision) 
			personaParticipante = controlAula.getParticipante(pagina.getIdAula(),pagina.getIdPersona()); 
		else
		{	
			pteCom = controlAula.getParticipanteComision(pagina.getIdComision(),pagina.getIdPersona());
			personaParticipante =pteCom.getParticipante();
		}		
		//Si no es alumno
		if(personaParticipante.getTipoUsuario().getNombre().compareTo(TIPO_USUARIOS.ALUMNO) != 0)
		{	
			esAlumno = false;
		}	
		String html = "";
		ControlGrupo controlGrupo = new ControlGrupo(persistencia);
        ControlParticipanteGrupo controlParticipanteGrupo = new ControlParticipanteGrupo(persistencia);
        //Obtengo el grupo
        Grupo grupo = controlGrupo.getGrupo(pagina.getIdGrupo());
        
        // Only the first ParticipanteComision returned for the LIDER role is used. A null or empty
        // vector leaves lider null, which later prints the no-leader label.
        Vector vector = controlParticipanteGrupo.getPersonaRolGrupo(grupo.getId(), TIPO_USUARIOS.LIDER);
        Participante lider = null;
        //Si tiene un lider asignado
        if (vector!=null && ! vector.isEmpty())
        {
        	//Obtengo el lider
        	ParticipanteComision pc = (ParticipanteComision)vector.firstElement();
        	lider = pc.getParticipante();
        }
        // Repeats the lookup for LIDER_SUPLENTE, reusing the same vector variable.
        vector = controlParticipanteGrupo.getPersonaRolGrupo(grupo.getId(), TIPO_USUARIOS.LIDER_SUPLENTE);
        Participante liderSuplente = null;
        if (vector!=null && ! vector.isEmpty()){
        	ParticipanteComision pc = (ParticipanteComision)vector.firstElement();
        	liderSuplente = pc.getParticipante();
        }
        
		html += "\t    <h3>Descripci&oacute;n:</h3>\n";
		String desc = "No posee";
		// An empty or never-set description (getDescripcion returns "" for both) shows "No posee".
		if (grupo.getDescripcion().compareTo("")!=0) desc=grupo.getDescripcion();
		html += "\t\t<b><i>" + escaparHTML(desc) + "</i></b>\n";
		html += "\t <br>\n";
		html += "\t <br>\n";  

		String htmlLider = "\t    <h3>L&iacute;der: </h3>\n";
		if (lider != null)
		{
			htmlLider += "\t\t<label>" + escaparHTML(lider.getPersona().getNombreYApellido())+"</label>\n";
		}else
		{
			htmlLider += "\t\t<label>A&uacute;n sin l&iacute;der asignado</label>\n"; 
		}
		
		String htmlCoLider = "\t    <h3>Co-L&iacute;der: </h3>\n";
		if (liderSuplente != null)
		{
			htmlCoLider += "\t\t<label>" + escaparHTML(liderSuplente.getPersona().getNombreYApellido())+"</label>\n";
		}else
		{
			htmlCoLider += "\t\t<label>A&uacute;n sin Co-L&iacute;der asignado</label>\n"; 
		}
		
		// Leader and co-leader blocks are built separately so they can be placed side by side in
		// two equal columns.
		html+= UtilsGetHtmlResponsivo.getHTMLDosColumnasIguales(htmlLider, htmlCoLider);
		html += "\t <br>\n"; 
		
		//Si el grupo no esta eliminado ni finalizado
		if (grupo.getEstadoGrupo().getDescripcion().compareTo(ESTADO_GRUPOS.ELIMINADO) != 0 && grupo.getEstadoGrupo().getDescripcion().compareTo(ESTADO_GRUPOS.FINALIZADO) != 0)
		{
			// The buttons are added only when the group's state description is neither ELIMINADO
			// nor FINALIZADO. For other groups the section ends after the leader columns.
			String permisoAdministracion = null;
			String permisoConfiguracion = null;
			if(intercomision)
			{
				 permisoAdministracion = pagina.obtenerPermisoRecursoTablaAula(RECURSOS.ADMINISTRACION_DE_GRUPOS,pagina.getIdAula());
				 permisoConfiguracion = pagina.obtenerPermisoRecursoTablaAula(RECURSOS.CONFIGURACION_DE_GRUPOS,pagina.getIdAula());
			}	
			else
			{
				 // Without intercomision, the same permission lookup uses the comision id in place
				 // of the aula id.
				 permisoAdministracion = pagina.obtenerPermisoRecursoTablaAula(RECURSOS.ADMINISTRACION_DE_GRUPOS,pagina.getIdComision());
				 permisoConfiguracion = pagina.obtenerPermisoRecursoTablaAula(RECURSOS.CONFIGURACION_DE_GRUPOS,pagina.getIdComision());
			}	
			
			String permisoEscrituraSecretaria = null;
			permisoEscrituraSecretaria = pagina.obtenerPermisoRecursoGrupoDesdeCualquierNivel(RECURSOS.SECRETARIA_GRUPO,pagina.getIdGrupo());
			
			// The modify button appears when administration permission exists and is not NINGUNO,
			// or when the secretary permission for this group is exactly ESCRITURA. For example,
			// NINGUNO administration with ESCRITURA secretary still shows it.
			if((permisoAdministracion != null && permisoAdministracion.compareTo(TIPO_PERMISOS.NINGUNO) != 0) || (permisoEscrituraSecretaria != null &&  permisoEscrituraSecretaria.compareTo(TIPO_PERMISOS.ESCRITURA) == 0))
			{
				html += "<div class='col-md-4' style='float:left' > <center>"+TagsHTML.botonSubmenu("", "", "",ICONO_FA.EDITAR, "Modificar Grupo", "doRedirect('"+pagina.getPathPaginas()+"modificar.jsp?"+
						getHTMLReferenciasParametros() + "')", false, "")+UtilsGetHtmlResponsivo.getHTMLIconoInformacionInfo("Modificar Grupo", "Permite actualizar o modificar el grupo actual.")+"</center></div>\n";
			}	
			
			// The configure button depends only on the configuration permission. Its URL adds
			// CONFIGURACION_DE_QUIEN set to CONFIGURACION_DE_UN_SOLO_GRUPO after the shared
			// parameters.
			if (permisoConfiguracion != null && permisoConfiguracion.compareTo(TIPO_PERMISOS.NINGUNO) != 0)
			{
				html += "<div class='col-md-4' style='float:left' > <center>"+TagsHTML.botonSubmenu("", "", "",ICONO_FA.CONFIGURAR_GRUPO, "Configurar Grupo", "doRedirect('"+pagina.getPathPaginas()+"configuracion.jsp?"+
						getHTMLReferenciasParametros() + "&" + PARAMETROS_PAGINAS.CONFIGURACION_DE_QUIEN  + "=" + ACCIONES_A_REALIZAR.CONFIGURACION_DE_UN_SOLO_GRUPO + "')", false, "")+UtilsGetHtmlResponsivo.getHTMLIconoInformacionInfo("Configurar Grupo","Permite gestionar la configuraci&oacute;n del grupo actual.") + "</center></div>\n";
			}	
		}			
		return html;	
	}
	
	private String getHTMLReferenciasParametros() 
	{
		// The cast requires pagina to be a PaginaCurso, or it throws ClassCastException. Accion is
		// always MODIFICAR_GRUPO here, including for the configure link, and REFRESH is the
		// current time in milliseconds.
		String html =  "idAula=" + pagina.getIdAula()
        + "&" + "idOrganizacion" + "=" + ((PaginaCurso)pagina).getIdOrganizacion() 
        + "&" + PARAMETROS_PAGINAS.ID_GRUPO + "=" + pagina.getIdGrupo()
        + "&" + PARAMETROS_PAGINAS.DONDE_VOLVER + "=" + DONDE_VOLVER.INDEX_GRUPO
        + "&" + "registrarAcceso" + "=" + RECURSOS.INICIO
        + "&" + "Accion" + "=" + ACCIONES_A_REALIZAR.MODIFICAR_GRUPO
        + "&" + "REFRESH" + "=" + new Long((new Date()).getTime());
		// idComision is appended only when the page has one, so pages without a comision send no
		// such parameter.
		if(pagina.getIdComision() != null)
		{
			html += "&" +PARAMETROS_PAGINAS.ID_COMISION + "=" + pagina.getIdComision();
		}	
		return html;
	}
}
