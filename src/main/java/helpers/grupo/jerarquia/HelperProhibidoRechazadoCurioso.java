/*
 * Builds the HTML for a group page section that lists people excluded from the group: first the
 * "curiosos", then the rejected and prohibited ones. getHTMLProhibidoRechazadoCurioso loads the
 * viewer's participant record and queries the group's excluded participants by exclusion type. It
 * appends a table for each category, or an info alert when the category is empty. A row offers a
 * restore link depending on the viewer: rejected entries get one only for members of the group,
 * and prohibited entries only for non-students. Every person name passes through escaparHTML, and
 * each restore link targets confirma_operacion.jsp with an action and the excluded record's id.
 */
package helpers.grupo.jerarquia;

import cliente.pagina.Pagina;

import comun.constantes.ACCIONES_A_REALIZAR;
import comun.constantes.ESTILOS_CSS;
import comun.constantes.PARAMETROS_PAGINAS;
import comun.constantes.TIPO_EXCLUSION;
import comun.constantes.TIPO_USUARIOS;

import helpers.Helper;

import java.util.Date;
import java.util.Enumeration;
import java.util.Vector;

import persistencia.dominio.Participante;
import persistencia.dominio.ParticipanteComision;
import persistencia.dominio.ParticipanteExcluido;
import persistencia.dominio.TipoUsuario;

import server.aula.ControlAula;
import server.grupo.ControlGrupo;
import server.grupo.ControlParticipanteGrupo;

import utils.Utils;
import utils.UtilsGetHtmlResponsivo;
import utils.js.jQueryUIPluginsTablas;

public class HelperProhibidoRechazadoCurioso extends Helper {
	
	//Constructor clase padre
	public HelperProhibidoRechazadoCurioso(Pagina pagina) {
        super(pagina);
    }
	
	//Convierte el texto en su representación HTML
	private static String escaparHTML(String texto) {
		// A null input returns null, and string concatenation then writes the text "null".
		// Otherwise the five HTML-special characters are replaced one at a time; for example
		// O'Brien & <b> becomes O&#39;Brien &amp; &lt;b&gt;.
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
	
	//Retorna el html para la sección prohibido, rechazado y curioso relacionado con el grupo 
	public String getHTMLProhibidoRechazadoCurioso() throws Exception {
        String html = "";
        
        html += "       <div id=\"tablaGrupo\">\n\t\t";
        html += " <fieldset>\n\t\t";
        html += "             <legend>Personas que fueron rechazadas o prohibidas y curiosos relacionados con el Grupo</legend>\n\t\t";
        html += "             <label><strong>Curiosos:</strong> Personas que han intentado acceder a este grupo, a pesar de saber que el mismo es restringido.</label>\n\t\t";
        html += "             <br>\n\t\t";
        html += "             <br>\n\t\t";
		//Obtengo el control del aula
        ControlAula controlAula = new ControlAula(persistencia);
        // The session must hold a Boolean under INTERCOMISION, because the unboxing below throws
        // NullPointerException when the attribute is missing.
        Participante participante = null;
        ParticipanteComision pteCom = null;        
		//Obtengo si es intercomisión de la sesión
		boolean intercomision = ((Boolean)pagina.getSession().getAttribute(PARAMETROS_PAGINAS.INTERCOMISION)).booleanValue();
		
		// Starts true and is cleared further down only when the participant's user type name
		// differs from ALUMNO. It decides whether prohibited entries get a restore link.
		boolean esAlumno = true;
		//Obtengo la persona
		if(intercomision) 
			participante = controlAula.getParticipante(pagina.getIdAula(),pagina.getIdPersona()); 
		else
		{
			// Outside intercomision mode the participant is reached through the comision
			// membership. If getParticipanteComision returns null for this person, the next line
			// throws.
			pteCom = controlAula.getParticipanteComision(pagina.getIdComision(),pagina.getIdPersona());
			participante = pteCom.getParticipante();
		}
		ParticipanteExcluido pc = null;
		//Si hay curiosos tabla con los mismos
		ControlGrupo controlGrupo = new ControlGrupo(persistencia);
		ControlParticipanteGrupo controlParticipanteGrupo = new ControlParticipanteGrupo(persistencia);
		// Fetches only the CURIOSO exclusions of the current group. The same vector variable is
		// reused later for the rejected and prohibited lists.
		Vector curiosos = controlParticipanteGrupo.getParticipantesExcluidosDelGrupo(pagina.getIdGrupo(),TIPO_EXCLUSION.CURIOSO); 

		if(!curiosos.isEmpty())
		{	
			// Emits the table plugin script for the id usrsCuriosos, which must match the id on
			// the table written on the next line.
			html += jQueryUIPluginsTablas.getHTMLScriptTabla("usrsCuriosos",false,false,false,new String []{}, 0, "", true, true,false,pagina.getPathRaiz(),false,false,false,false,false,false,false,"",false,"",false,"");
			html += "               <table width=\"100%\" id=\"usrsCuriosos\" class=\"" + ESTILOS_CSS.TABLAS + "\" >\n\t\t";
			html += "                 <thead><tr>\n\t\t";
			html += "                   <th><div align=\"center\">Apellido y Nombre</div></th>\n\t\t";
			html += "                   <th><div align=\"center\">Fechas de Acceso</div></th>\n\t\t";
			html += "                 </tr></thead><tbody>\n\t\t";			
			for(Enumeration enumeration = curiosos.elements(); enumeration.hasMoreElements();)
			{
				pc = (ParticipanteExcluido) enumeration.nextElement();
				// Only entries whose exclusion type name equals CURIOSO produce a row. Each row
				// shows the escaped name plus the exclusion start date and the last access date,
				// both formatted by Utils.getStrSqlDate.
				if(pc.getTipoExclusion().getNombre().compareTo(TIPO_EXCLUSION.CURIOSO) == 0)
				{
					html += "                 <tr class='" + ESTILOS_CSS.FILA_TABLA_DEFECTO + "' >\n\t\t";
					html += "                   <td><div align=\"center\">" + escaparHTML(pc.getParticipante().getPersona().getNombreYApellido()) + "</div></td>\n\t\t";
					html += "                   <td><div align=\"center\">Alta: " + Utils.getStrSqlDate(pc.getFechaAltaExclusion());
					html +="\n\t\t"; 
					html += "                   <br>&Uacute;lt Acceso: " + Utils.getStrSqlDate(pc.getFechaUltimoAcceso()) + "</div></td>\n\t\t";
					html += "                 </tr>\n\t\t";		
				}	
			}
			html += "               </tbody></table><br/>\n\t\t";
		}else //Si no hay curiosos
		{
			// An empty list yields an info alert in place of the table.
			html += UtilsGetHtmlResponsivo.getHTMLAlertaMensajeInfo("","No hay personas curiosas que han ingresado al grupo");
		}
		html += "             <label><strong>Rechazados:</strong> Personas que no fueron aceptadas por los integrantes del grupo para que participen en el mismo.</label>\n\t\t";
		html += "             <br>\n\t\t";
		html += "             <label><strong>Prohibidos:</strong> Personas que el responsable de la materia no les permite integrar este grupo.</label>\n\t\t";
		html += "             <br>\n\t\t";
        html += "             <br>\n\t\t";
		//Si la persona no es alumno
		if(participante.getTipoUsuario().getNombre().compareTo(TIPO_USUARIOS.ALUMNO) != 0)
		{
			// Any user type name other than ALUMNO counts as non-student here, which enables
			// restore links for prohibited entries.
			esAlumno = false;
		}
		//Obtengo el rol de la persona en el grupo
		TipoUsuario tipoUsuario = controlGrupo.getRolDeLaPersonaEnElGrupo(pagina.getIdGrupo(), pagina.getIdPersona());
		//Supongo que la persona es integrante del grupo
		boolean esIntegranteDelGrupo = true;
		// A null role means the viewer holds no role in this group, and that hides the restore
		// link for rejected entries.
		if (tipoUsuario == null)
		{
			esIntegranteDelGrupo = false;
		}		
		//Obtengo los rechazados o prohibidos del grupo
		curiosos = controlParticipanteGrupo.getParticipantesExcluidosDelGrupo(pagina.getIdGrupo(),TIPO_EXCLUSION.RECHAZADO);
		// Prohibited entries are appended after the rejected ones, so the table lists all rejected
		// people first with no further sorting.
		curiosos.addAll(controlParticipanteGrupo.getParticipantesExcluidosDelGrupo(pagina.getIdGrupo(),TIPO_EXCLUSION.PROHIBIDO));
		if(!curiosos.isEmpty())
		{				
			// Same plugin call as for the curiosos table, bound to usrsProhibRechaz, which must
			// match the table id below.
			html += jQueryUIPluginsTablas.getHTMLScriptTabla("usrsProhibRechaz",false,false,false,new String []{}, 0, "", true, true,false,pagina.getPathRaiz(),false,false,false,false,false,false,false,"",false,"",false,"");
			html += "               <table width=\"100%\" id=\"usrsProhibRechaz\" class=\"" + ESTILOS_CSS.TABLAS + "\" >\n\t\t";
			html += "                 <thead><tr>\n\t\t";
			html += "                 <th><div align=\"center\">Estado</div></th>\n\t\t";
			html += "                 <th><div align=\"center\">Apellido y Nombre</div></th>\n\t\t";
			html += "                 <th><div align=\"center\">Restaurar Estado</div></th></tr></thead><tbody>\n\t\t";
			for(Enumeration enumeration = curiosos.elements(); enumeration.hasMoreElements();)
			{
				pc = (ParticipanteExcluido) enumeration.nextElement();
				// A row is written for every non-CURIOSO entry. Entries typed RECHAZADO take the
				// first branch, and any other type is labeled Prohibido.
				if(pc.getTipoExclusion().getNombre().compareTo(TIPO_EXCLUSION.CURIOSO) != 0)
				{
					html += "                 <tr class='" + ESTILOS_CSS.FILA_TABLA_DEFECTO + "' >\n\t\t";
					if(pc.getTipoExclusion().getNombre().compareTo(TIPO_EXCLUSION.RECHAZADO) == 0)
					{	
						html += "                   <td><div align=\"center\">Rechazado</div></td>\n\t\t";
						html += "                   <td><div align=\"center\">" + escaparHTML(pc.getParticipante().getPersona().getNombreYApellido()) + "</div></td>\n\t\t";
						// Only group members get the restore link for rejected entries. Others get
						// an empty cell, so every row keeps three columns.
						if(esIntegranteDelGrupo)
						{
							html += "                   <td><div align=\"center\"><a href=\"" 
				                   + pagina.getPathPaginas() + "confirma_operacion.jsp?"
				                   + getHTMLReferenciasParametros()
				                   + "&" + "Accion" + "=" + ACCIONES_A_REALIZAR.RESTAURAR_RECHAZADO
				                   + "&" + PARAMETROS_PAGINAS.ID_EXCLUIDO + "=" + pc.getId()  
				                   + "\">"
				                   + "                                                Restaurar\n\t\t" 
				                   + "                                             </a>\n\t\t"
				                   + "                       </div>\n\t\t"
				                   + "                   </td>\n\t\t";
							
						}else
						{
							html += "                   <td>&nbsp;</td>\n\t\t";

						}
					} else
					{
						html += "                   <td><div align=\"center\">Prohibido</div></td>\n\t\t";
						html += "                   <td><div align=\"center\">" + escaparHTML(pc.getParticipante().getPersona().getNombreYApellido()) + "</div></td>\n\t\t";
						//Si no es alumno
						if(!esAlumno)
						{
							// The restore link for prohibited entries carries RESTAURAR_PROHIBIDO
							// and the excluded record's id after the shared REFRESH parameter.
							html += "                   <td><div align=\"center\"><a href=\"" 
				                   + pagina.getPathPaginas() + "confirma_operacion.jsp?"
				                   + getHTMLReferenciasParametros()
				                   + "&" + "Accion" + "=" + ACCIONES_A_REALIZAR.RESTAURAR_PROHIBIDO
				                   + "&" + PARAMETROS_PAGINAS.ID_EXCLUIDO + "=" + pc.getId()
				                   + "\">"
				                   + "                                                Restaurar\n\t\t" 
				                   + "                                             </a>\n\t\t"
				                   + "                       </div>\n\t\t"
				                   + "\t\t\t\t\t</td>\n\t\t";

						} else
						{
							// Students get an empty cell, which keeps the column count at three.
							html += "                   <td>&nbsp;</td>\n\t\t";
 
						}
					}
					html += "                 </tr>\n\t\t";		
				}	
			}
			html += "              </tbody> </table>\n\t\t";
		}else //No hay rechazados o prohibidos
		{
			html += UtilsGetHtmlResponsivo.getHTMLAlertaMensajeInfo("","No hay personas rechazadas, ni prohibidas para mostrar");
		}				
		
		// Closes the fieldset and wrapper opened at the top, then adds a link back to
		// gestion_integracion.jsp that carries a fresh timestamp.
		html += "           </fieldset>\n\t\t";
	    html += "       </div>\n\t";
		html += "          <div align=\"center\" class=\"linkVolver\" ><a href=\""+pagina.getPathPaginas()+"gestion_integracion.jsp?"
		+                     "REFRESH" + "="+new Long((new Date()).getTime())+"\">Ir al inicio de las integraciones</a></div>\n\t\t";
	
		return html;
    }
	
	/**
	 * Returns only REFRESH set to the current time in milliseconds, so the query string differs on
	 * each render. Callers append Accion and the excluded id after it.
	 */
	private String getHTMLReferenciasParametros() 
	{
		return "REFRESH" + "=" + new Long((new Date()).getTime());
	}
}
