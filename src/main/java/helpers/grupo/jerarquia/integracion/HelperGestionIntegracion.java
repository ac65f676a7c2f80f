/*
 * Builds the HTML for the "Gestión de Integración" panel of the current group, with buttons that
 * lead to pages for making an invitation, listing excluded users, listing solicitations and
 * listing invitations. A single public method first works out who the viewer is: it finds their
 * participant record either through the classroom or through the commission, depending on the
 * session's intercommission flag. It then decides whether the viewer is a student, a group member
 * or a webmaster. Each button is added only when the viewer's role, the page's resource
 * permissions and the group's current data allow it. Every link carries a time-based REFRESH
 * parameter.
 */
package helpers.grupo.jerarquia.integracion;

import cliente.pagina.Pagina;

import comun.constantes.ACCIONES_A_REALIZAR;
import comun.constantes.ICONO_FA;
import comun.constantes.PARAMETROS_PAGINAS;
import comun.constantes.RECURSOS;
import comun.constantes.TIPO_PERMISOS;
import comun.constantes.TIPO_USUARIOS;

import helpers.Helper;

import java.util.Date;

import persistencia.dominio.Grupo;
import persistencia.dominio.Participante;
import persistencia.dominio.ParticipanteComision;

import server.aula.ControlAula;
import server.grupo.ControlGrupo;
import server.grupo.ControlParticipanteGrupo;
import server.grupo.Integracion.ControlIntegracion;

import utils.TagsHTML;
import utils.UtilsGetHtmlResponsivo;

public class HelperGestionIntegracion extends Helper
{
  public HelperGestionIntegracion(Pagina unaPagina)
  {
    super(unaPagina);
  }
  
  /**
   * Returns the whole panel as one string of a div wrapping a fieldset. The panel is empty apart
   * from its legend when no condition below holds. It reads the page's group, person, classroom
   * and commission ids, and loads the group so it can look at its curious-users list.
   */
  public String getHTMLGestionIntegracion() throws Exception
  {
    ControlAula controlAula = new ControlAula(persistencia);
    ControlParticipanteGrupo controlParticipanteGrupo = new ControlParticipanteGrupo(persistencia);
    // The flag is read from the session and unboxed to a primitive. It decides which lookup finds
    // the viewer's participant record below.
    boolean intercomision = (Boolean)pagina.getSession().getAttribute(PARAMETROS_PAGINAS.INTERCOMISION);
    Participante personaParticipante  = null;;
    boolean esAlumno = true;
    ParticipanteComision pteCom = null;
    ControlGrupo controlGrupo = new ControlGrupo(persistencia);
    Grupo grupo = controlGrupo.getGrupo(pagina.getIdGrupo());
    ControlIntegracion controlIntegracion = new ControlIntegracion(persistencia);
    
    
    // With intercommission on, the participant is looked up by classroom and person. Otherwise it
    // is looked up by commission and person, and the participant is reached through the commission
    // record.
    if ( intercomision ){
       personaParticipante = controlAula.getParticipante(pagina.getIdAula(),
                                                         pagina.getIdPersona());
    }
    else{
       pteCom             = controlAula.getParticipanteComision(pagina.getIdComision(),
                                                                pagina.getIdPersona());
       personaParticipante = pteCom.getParticipante();
    }
    
    
    // Any user type whose name is not exactly the ALUMNO constant counts as a non-student. This
    // includes webmasters, who are also tested for by name in the conditions below.
    if ( personaParticipante.getTipoUsuario().getNombre().compareTo(TIPO_USUARIOS.ALUMNO) != 0)
       esAlumno = false;
    
    String html = "";
                             
    html+=        "<div id=\"GestionIntegracion\">\n\t\t";                                                                                                      
    html+=        " <fieldset>\n\t\t";
    html+=        "   <legend>Gesti&oacute;n de Integraci&oacute;n</legend>\n\t\t"; 
    
    // The invitation button needs two things. The viewer must be a student who belongs to the
    // group, or a webmaster. They must also hold ESCRITURA permission on INVITACION, or be a
    // webmaster. A webmaster therefore always sees it, and a non-webmaster who is not a student
    // never does.
    if (((esAlumno  && controlParticipanteGrupo.personaEsIntegranteDelGrupo(pagina.getIdGrupo(), pagina.getIdPersona())) ||
        personaParticipante.getTipoUsuario().getNombre().compareTo(TIPO_USUARIOS.WEBMASTER)==0 
       )
       &&
       (pagina.obtenerPermisoRecurso(RECURSOS.INVITACION).compareTo(TIPO_PERMISOS.ESCRITURA)==0 || 
        personaParticipante.getTipoUsuario().getNombre().compareTo(TIPO_USUARIOS.WEBMASTER)==0
       )
    )
    {
      html+="<div class='col-md-4' style='float:left' >  <center>";
      // The redirect target is invitacion_editar.jsp. It gets the REFRESH parameter first, then
      // Accion=REALIZAR, so the editor opens ready to create a new invitation.
      html+= TagsHTML.botonSubmenu("", 
                                   "", 
                                   "",
                                   ICONO_FA.AGREGAR_INT_GRUPO,  
                                   "Realizar Invitaci&oacute;n", 
                                   new StringBuffer("doRedirect('").append(pagina.getPathPaginas())
                                                  .append("invitacion_editar.jsp?")
                                                  .append(getHTMLReferenciasParametros())
                                                  .append("&").append("Accion").append("=")
                                                  .append(ACCIONES_A_REALIZAR.REALIZAR)
                                                  .append("')").toString(), 
                                    false, "");
      html+= UtilsGetHtmlResponsivo.getHTMLIconoInformacionInfo("Realizar Invitaci&oacute;n",  
                                                                  "Permite invitar a una nueva persona para que integre su grupo.");
      html+= "</center></div>\n";
    }
    
    // This second group of buttons is shown to every non-student. Students see it only if they
    // belong to the group; a student outside the group gets only the empty fieldset.
    if ( !esAlumno || controlParticipanteGrupo.personaEsIntegranteDelGrupo(pagina.getIdGrupo(), pagina.getIdPersona()))
    {
     
      // The excluded and curious users button appears only when the group's list of curious
      // participants has at least one entry.
      if (!grupo.getParticipanteCuriosos().isEmpty()){
        html+="<div class='col-md-4' style='float:left' >  <center>";
        html+= TagsHTML.botonSubmenu("", 
                                     "", 
                                     "",
                                     ICONO_FA.USUARIO_EXCL_GRUPO,  
                                     "Ver usuarios prohibidos, rechazados y curiosos", 
                                     new StringBuffer("doRedirect('").append(pagina.getPathPaginas())
                                                       .append("prohibido_rechazado_curioso.jsp?")
                                                       .append(getHTMLReferenciasParametros())
                                                       .append("')").toString(), 
                                       false, "");
        html+= UtilsGetHtmlResponsivo.getHTMLIconoInformacionInfo("Ver usuarios prohibidos, rechazados y curiosos",                                                                 
                                                                    "Permite consultar aquellos usuarios que por alguna raz&oacute;n no tienen permitido integrar el grupo actual.");
        html+= "</center></div>\n";
      
      }
      
     
     // Botón Solicitudes de Integración del Grupo
    if ((pagina.obtenerPermisoRecurso(RECURSOS.SOLICITUD).compareTo(TIPO_PERMISOS.NINGUNO) != 0
        || personaParticipante.getTipoUsuario().getNombre().compareTo(TIPO_USUARIOS.WEBMASTER) == 0)
        && !controlIntegracion.getUltimasSolicitudes(grupo.getId(), 5).isEmpty())
      {
        // Reached only if the viewer has some permission other than NINGUNO on SOLICITUD, or is a
        // webmaster. The group must also have at least one entry among its last 5 solicitations,
        // so groups with no solicitations never show this button.
        html+="<div class='col-md-4' style='float:left' >  <center>";
        html+= TagsHTML.botonSubmenu("", 
                                      "", 
                                      "",
                                      ICONO_FA.LISTA_SOLIC_GRUPO,  
                                      "Ver solicitudes de integraci&oacute;n", 
                                      new StringBuffer("doRedirect('").append(pagina.getPathPaginas())
                                                       .append("solicitudes.jsp?")
                                                       .append(getHTMLReferenciasParametros())
                                                       .append("')").toString(), 
                                      false, "");
        html+= UtilsGetHtmlResponsivo.getHTMLIconoInformacionInfo("Ver solicitudes de integraci&oacute;n",  
                                                                   "Permite ver todas aquellas solicitudes que han sido realizadas por personas interesadas en integrar su grupo.");
        html+= "</center></div>\n";
       }
      
     // Botón Invitaciones de Integración del Grupo
     if ((pagina.obtenerPermisoRecurso(RECURSOS.INVITACION).compareTo(TIPO_PERMISOS.NINGUNO) != 0
         || personaParticipante.getTipoUsuario().getNombre().compareTo(TIPO_USUARIOS.WEBMASTER) == 0)
         && !controlIntegracion.getUltimasInvitaciones(grupo.getId(),5).isEmpty())
     {
        // Uses the same rule as the solicitations button, applied to INVITACION permission and the
        // last 5 invitations. It reuses the list icon of the solicitations button.
        html+="<div class='col-md-4' style='float:left' >  <center>";
        html+= TagsHTML.botonSubmenu("", 
                                      "", 
                                      "",
                                      ICONO_FA.LISTA_SOLIC_GRUPO,  
                                      "Ver invitaciones de integraci&oacute;n", 
                                      new StringBuffer("doRedirect('").append(pagina.getPathPaginas())
                                                       .append("invitaciones.jsp?")
                                                       .append(getHTMLReferenciasParametros())
                                                       .append("')").toString(), 
                                       false, "");
        html+= UtilsGetHtmlResponsivo.getHTMLIconoInformacionInfo("Ver invitaciones de integraci&oacute;n",
                                                                     "Permite consultar todas aquellas invitaciones realizadas por los integrantes de su grupo, para que otras personas tambi&eacute;n pueden participar en su grupo.");
         html+= "</center></div>\n";
        
        
      }
      
     
    }
   
    // Closes the fieldset and wrapper div opened at the start, whichever buttons were added.
    html+="\t</fieldset>\n\t";
    html+="</div>\n\t";
   
    
    return html;
  }
  

  /**
   * Yields "REFRESH=" followed by the current time in milliseconds, for example
   * REFRESH=1700000000000. Each rendering therefore produces links with a different query string.
   */
  private String getHTMLReferenciasParametros(){
    StringBuffer html = new StringBuffer("REFRESH=").append(new Long(new Date().getTime()));
    return html.toString();
  }

}
