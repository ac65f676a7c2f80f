/*
 * Renders the integration records of the current group, that is invitations and solicitations
 * stored as Texto objects, as HTML. The output can be a full listing, a short paged list, or a
 * single detailed entry with its status and action links. The full listing calls the detailed
 * renderer for each record. The short list uses an invitation or solicitation content object to
 * build each entry's link and the section heading. The detailed renderer picks its invitation or
 * solicitation wording from the content object given to the two-argument constructor, and picks
 * its action links from the viewer's role and group membership. Titles and author names pass
 * through a local HTML escaper before output.
 */
package helpers.grupo.jerarquia.integracion;

import cliente.pagina.Pagina;
import cliente.pagina.contenido.grupo.jerarquia.integracion.ContenidoIntegracion;
import cliente.pagina.contenido.grupo.jerarquia.integracion.ContenidoInvitacion;
import cliente.pagina.contenido.grupo.jerarquia.integracion.ContenidoSolicitud;

import comun.constantes.ACCIONES_A_REALIZAR;
import comun.constantes.ESTADOS_INTEGRACION;
import comun.constantes.ICONO_FA;
import comun.constantes.PARAMETROS_PAGINAS;
import comun.constantes.RECURSOS;
import comun.constantes.TEXTOS;
import comun.constantes.TIPO_USUARIOS;

import helpers.Helper;

import java.net.URLEncoder;
import java.util.Date;
import java.util.Enumeration;
import java.util.Vector;

import persistencia.dominio.Participante;
import persistencia.dominio.ParticipanteComision;
import persistencia.dominio.Texto;

import server.aula.ControlAula;
import server.comunicacion.ControlComunicacion;
import server.grupo.ControlGrupo;
import server.grupo.ControlParticipanteGrupo;
import server.grupo.Integracion.ControlIntegracion;

import utils.TagsHTML;
import utils.Utils;
import utils.UtilsGetHtmlResponsivo;

public class HelperIntegracion extends Helper
{
  /**
   * Maximum number of content characters kept for each entry in the summarised list.
   */
  final int CANTIDAD_CARACTERES_TEXTO_RESUMIDO = 20;
  
  /**
   * Stays null when the one-argument constructor is used. getHtmlTextoIntegracion reads its
   * resource name to choose between invitation and solicitation wording.
   */
  private ContenidoIntegracion contenidoIntegracion = null;

  public HelperIntegracion(Pagina unaPagina, ContenidoIntegracion contenidoIntegracion)
  {
    super(unaPagina);
    this.contenidoIntegracion = contenidoIntegracion;
  }

  public HelperIntegracion(Pagina unaPagina)
  {
    super(unaPagina);
  }

  /**
   * Fetches up to cantidadTextos of the most recent records of the requested type for the page's
   * group. It joins their full renderings, with a separator line between consecutive entries.
   */
  public String getHTMLUltimasIntegracionesCompletas(String tipoIntegracion, int cantidadTextos) 
                                                     throws Exception
  {
    String html = "";
    ControlIntegracion controlIntegracion = new ControlIntegracion(persistencia);
    Vector integraciones = null;

    // The type is compared against the INVITACION and SOLICITUD resource names. Each one selects
    // the matching query on the control object.
    if (tipoIntegracion.compareTo(RECURSOS.INVITACION) == 0)
      integraciones = controlIntegracion.getUltimasInvitaciones(pagina.getIdGrupo(),cantidadTextos);
    else if (tipoIntegracion.compareTo(RECURSOS.SOLICITUD) == 0)
      integraciones = controlIntegracion.getUltimasSolicitudes(pagina.getIdGrupo(),cantidadTextos);

    int integracion = 0;
    Texto texto;
    Enumeration enumeration = integraciones.elements();
    // The post-increment counts the entries as they are taken. With cantidadTextos=3 and 5 records
    // available, the counter passes 0, 1 and 2 and stops at 3, so three entries are rendered.
    while (enumeration.hasMoreElements() && integracion++ < cantidadTextos)
    {
      texto = (Texto) enumeration.nextElement();
      // The counter is already 1 for the first entry, so the separator goes only before the second
      // and later entries.
      if (integracion != 1) html += TagsHTML.linea();
      html += getHtmlTextoIntegracion(texto);
    }

    return html;
  }
  
  /**
   * Renders a bulleted list of short entries that skips the first indicePrimerTexto records. This
   * lets a page that already shows the newest records list the older ones after them.
   */
  public String getHTMLUltimasIntegracionesResumidas(String tipoIntegracion, 
                                                     int    cantidadTextos, 
                                                     int    indicePrimerTexto) throws Exception
  {
    String html   = "";
    ControlIntegracion controlIntegracion   = new ControlIntegracion(persistencia);
    Vector integraciones = null;
    
    // This local variable hides the field of the same name. The short entries use the content
    // object created here, not the one from the constructor.
    ContenidoIntegracion contenidoIntegracion = null;

    if (tipoIntegracion.compareTo(RECURSOS.INVITACION) == 0)
     {	 
        // Fetches enough records to cover both the skipped ones and the ones to show. For example,
        // indicePrimerTexto=2 and cantidadTextos=3 fetch 5 records.
        integraciones = controlIntegracion.getUltimasInvitaciones(pagina.getIdGrupo(),cantidadTextos + indicePrimerTexto);
        contenidoIntegracion = new ContenidoInvitacion(pagina);
      }     
    else if (tipoIntegracion.compareTo(RECURSOS.SOLICITUD) == 0)
      {
        integraciones = controlIntegracion.getUltimasSolicitudes(pagina.getIdGrupo(),cantidadTextos + indicePrimerTexto);
        contenidoIntegracion = new ContenidoSolicitud(pagina);	  
      }
  
    // The counter is shared by both loops and is post-incremented even on the test that ends the
    // skip loop. With indicePrimerTexto=2 it skips records 0 and 1 and leaves the counter at 3.
    // The second loop then takes records 2, 3 and 4 as the counter goes 4, 5, 6, until its test
    // 6<=5 or the end of the vector stops it.
    int posicionTexto = 0;
    Texto texto;
    Enumeration enumeration = integraciones.elements();
    // Saltea los textos anteriores al primero a mostrar
    while (enumeration.hasMoreElements() && posicionTexto++ < indicePrimerTexto) enumeration.nextElement();
    
    // The "… anteriores" heading uses the content object's plural name and is written only if some
    // record remains after skipping. The ul tags are written either way.
    if (enumeration.hasMoreElements())
      html+="<h4>" + contenidoIntegracion.getNombreGrupoPlural() + " anteriores</h4>\n";
    
    html+="  <ul>\n\t\t";
    while (enumeration.hasMoreElements() && posicionTexto++ <= indicePrimerTexto + cantidadTextos)
    {
      texto = (Texto) enumeration.nextElement();
      html+= getHtmlTextoIntegracionResumida(texto,contenidoIntegracion);
    }
    html+="  </ul>\n";
     
    return html;
  }

  /**
   * Looks up a Texto by id and returns its title. Any exception is printed and replaced by
   * TEXTOS.ERROR instead of being thrown to the caller.
   */
  public String getTituloTexto(Long idTexto)
  {
    try
    {
      ControlComunicacion controlComunicacion = new ControlComunicacion(persistencia);
      return (controlComunicacion.getTexto(idTexto)).getTitulo();
    }
    catch (Exception ex)
    {
      ex.printStackTrace();
      return TEXTOS.ERROR;
    }
  }

  /**
   * Renders one record in full. The output has a legend with date, time and escaped author, an
   * anchor named after the record id, and an icon with the escaped title. The stored content
   * follows, with an optional attached file and a status line with action links. A null record
   * yields an empty string.
   */
  public String getHtmlTextoIntegracion(Texto texto) throws Exception
  {
    if (texto == null)
      return "";

    String html = "";
    String fecha = "";
    String hora = "";

    // Both the date and the time are taken from the same timestamp field of the record.
    fecha = Utils.getStrSqlDate(texto.getFecha());
    hora = Utils.getHoraTimestamp(texto.getFecha());

	 html+=" <legend style=\"text-align:right;font-weight:normal\" ><b>Fecha: </b>" + fecha + " - <b>Hora: </b>" + hora
	 + " - <b>Autor: </b> " + escaparHtml(texto.getPersona().getNombreYApellido()) + "</legend>";
    
    // The anchor uses the record id as both name and id, so a link ending in #id can jump to this
    // entry.
    html+=" <a name=\"" + texto.getId() + "\" id=\"" + texto.getId() + "\"></a>";
	 
    html += TagsHTML.icon(ICONO_FA.ESPACIO+ICONO_FA.INVITACION,0,"","","color:blue;");
        
    html += "<b style='font-size:18px;'>" + escaparHtml(texto.getTitulo()) + "</b><br />\n";

    html += texto.getContenido();

    html+="<br>";
    
    // For an attachment, the download link is built from the content view's resource file folder
    // plus the file name. The antivirus scan indicator is computed first and appended after the
    // link.
    if (texto.getArchivo() != null)
    {
        String htmlIconoEscaneoAlerta = UtilsGetHtmlResponsivo.getHTMLAnalisisAntivirusArchivo(texto.getArchivo());

        html += UtilsGetHtmlResponsivo.getRefArchivo(pagina.getVistaContenido().getPathCarpetaArchivosRecurso(false) + "/" + texto.getArchivo().getNombre(), 
                                                     texto.getArchivo().getNombre());    

        html += htmlIconoEscaneoAlerta;
    }

    html += "<br/>\n";

      ControlGrupo controlGrupo = new ControlGrupo(persistencia);
      ControlParticipanteGrupo controlParticipanteGrupo = new ControlParticipanteGrupo(persistencia);
      ControlAula controlAula= new ControlAula(persistencia);
      Participante personaParticipante  = null;
      ParticipanteComision pteCom = null;;
   
    
      // Finds the viewer's participant record as in the management panel: by classroom when the
      // session's intercommission flag is set, otherwise through the commission.
      if ( ( (Boolean)pagina.getSession().getAttribute(PARAMETROS_PAGINAS.INTERCOMISION) ).booleanValue()){
        personaParticipante = controlAula.getParticipante(pagina.getIdAula(),
                                                          pagina.getIdPersona());
      }
      else{
        pteCom             = controlAula.getParticipanteComision(pagina.getIdComision(),
                                                                 pagina.getIdPersona());
        personaParticipante = pteCom.getParticipante();
      }
   
       
   
    // Wording and links depend on the record type from the constructor's content object. A status
    // other than SIN_DECIDIR, ACEPTADA or RECHAZADA adds no status line.
    if (contenidoIntegracion.getNombreRecurso().compareTo(RECURSOS.INVITACION) == 0)
    {
     
  
    
    if (texto.getEstado().getDescripcion().compareTo(ESTADOS_INTEGRACION.SIN_DECIDIR) == 0){
       html+= "      <span class=\"fecha\"><strong>Estado: </strong>A&uacute;n no ha sido respondida por la persona que fue invitada.</span></h3><br/>\n\t\t";
       
       // A pending invitation gives read-only access to a student who is not in the group. Group
       // members and every non-student get the edit link in the else branch.
       if (!controlParticipanteGrupo.personaEsIntegranteDelGrupo(pagina.getIdGrupo(), 
    		   													 pagina.getIdPersona()) &&
    		   		   personaParticipante.getTipoUsuario().getNombre().compareTo(TIPO_USUARIOS.ALUMNO)==0)
         { 
           html+="      <br/>\n\t\t      <b><a href=\"" + pagina.getPathPaginas() + "invitacion_editar.jsp?" + getHTMLReferenciasParametros() + 
                 "&" + "Accion" + "=" + ACCIONES_A_REALIZAR.CONSULTAR + 
                 "&" + "idTexto" + "=" + texto.getId() + 
                 "\">Consultar invitaci&oacute;n</a></b>\n\t\t";
    
           // This is the same CONSULTAR URL as the text link just above, which is rendered again
           // as a Consultar button.
           String paginaVer= pagina.getPathPaginas() + "invitacion_editar.jsp?" + getHTMLReferenciasParametros() +
                             "&" + "Accion" + "=" + ACCIONES_A_REALIZAR.CONSULTAR + 
                             "&" + "idTexto" + "=" + texto.getId();
        
           html      += UtilsGetHtmlResponsivo.getRefTextoBoton("Consultar",ICONO_FA.VER_DATOS,paginaVer,"");
               
        }
       else
        {
         // The editor is opened with ACTUALIZAR for this record id, so an undecided invitation can
         // still be changed.
         String paginaEditar = pagina.getPathPaginas() + "invitacion_editar.jsp?" + getHTMLReferenciasParametros() + 
                               "&" + "Accion" + "=" + ACCIONES_A_REALIZAR.ACTUALIZAR + 
                               "&" + "idTexto" + "=" + texto.getId();
   
         html      += UtilsGetHtmlResponsivo.getRefEditar(paginaEditar,"");
          
         
        }
         
    }
    else if (texto.getEstado().getDescripcion().compareTo(ESTADOS_INTEGRACION.ACEPTADA) == 0)
    {
      html+= "      <span class=\"fecha\"><strong>Estado: </strong>Ya ha sido respondida satisfactoriamente, la "
              + "persona invitada intregrar&aacute; el grupo.</span></h3>\n\t\t";
    }
    else if (texto.getEstado().getDescripcion().compareTo(ESTADOS_INTEGRACION.RECHAZADA) == 0)
    {
      html+= "      <span class=\"fecha\"><strong>Estado: </strong>Ya ha sido respondida, a la persona invitada no le"
              + " interes&oacute; participar en el grupo.</span></h3>\n\t\t";
    }
  } 
    else if (contenidoIntegracion.getNombreRecurso().compareTo(RECURSOS.SOLICITUD) == 0)
    {
      // Solicitations follow the same role split. A student outside the group can only consult,
      // while members and every non-student get a link that opens the editor in DECISION mode.
      if (texto.getEstado().getDescripcion().compareTo(ESTADOS_INTEGRACION.SIN_DECIDIR) == 0)
      {
        html+= "      <span class=\"fecha\"><strong>Estado: </strong>A&uacute;n no se ha determinado que hacer"
                + " con esta solicitud realizada por la persona interesada.</span></h3>\n\t\t";

         if (!controlParticipanteGrupo.personaEsIntegranteDelGrupo(pagina.getIdGrupo(), pagina.getIdPersona()) &&
             personaParticipante.getTipoUsuario().getNombre().compareTo(TIPO_USUARIOS.ALUMNO)==0)
          {
            html+="      <br/>\n\t\t      <b><a href=\"" + pagina.getPathPaginas() + "solicitud_editar.jsp?" + getHTMLReferenciasParametros() + 
                  "&" + "Accion" + "=" + ACCIONES_A_REALIZAR.CONSULTAR + 
                  "&" + "idTexto" + "=" + texto.getId() + 
                  "\">Consultar solicitud</a></b>\n\t\t";
          }
        else
         {
           // Only the DECISION value is URL-encoded with UTF-8. The other query values are
           // concatenated as they are.
           html+="      <br/>\n\t\t      <b><a href=\"" + pagina.getPathPaginas() + "solicitud_editar.jsp?" + getHTMLReferenciasParametros() + 
                 "&" + "Accion" + "=" + URLEncoder.encode(ACCIONES_A_REALIZAR.DECISION, "UTF-8") + 
                 "&" + "idTexto" + "=" + texto.getId() + 
                 "\">Consultar y/o decidir solicitud</a></b>\n\t\t";
         }
       
      }
      else if (texto.getEstado().getDescripcion().compareTo(ESTADOS_INTEGRACION.ACEPTADA) == 0)
      {
        html+= "      <span class=\"fecha\"><strong>Estado: </strong>La solicitud ha sido respondida satisfactoriamente,"
                + " se le permitir&aacute; a la persona integrar el grupo.</span></h3>\n\t\t";
      }
      else if (texto.getEstado().getDescripcion().compareTo(ESTADOS_INTEGRACION.RECHAZADA) == 0)
      {
        html+= "      <span class=\"fecha\"><strong>Estado: </strong>No se le permiti"
                + "&oacute; a la persona interesada integrar el grupo.</span></h3>\n\t\t";
      }
    }
    html+= "      <br/>\n\t\t";                                   
    return html;
  }

  /**
   * Produces one list item containing the type-specific link around the escaped title, the date,
   * the escaped author, and a short excerpt of the content.
   */
  public String getHtmlTextoIntegracionResumida(Texto texto, ContenidoIntegracion contenidoIntegracion)
  {
    String html = "";
    int cantidadCaracteres = 0;
    html+="       <li>\n\t\t";
    html+="         " + contenidoIntegracion.getLink(escaparHtml(texto.getTitulo()),texto.getId().toString()) + "<br/>\n\t\t";
    html+="         <strong>Fecha</strong>: " + Utils.getStrSqlDate(texto.getFecha()) + "- <strong>Autor:</strong> " + escaparHtml(texto.getPersona().getNombreYApellido()) + "<br/>\n\t\t";

    // The excerpt is capped at 20 characters, and "..." is always added. A 50-character content
    // keeps its first 20 characters, while "Hola" becomes "Hola...".
    cantidadCaracteres = texto.getContenido().length();
    if (cantidadCaracteres > CANTIDAD_CARACTERES_TEXTO_RESUMIDO)
      cantidadCaracteres = CANTIDAD_CARACTERES_TEXTO_RESUMIDO;

    html+="         " + ((texto.getContenido()).substring(0,cantidadCaracteres)) + "...\n";
    html+="       </li>\n";

    return html;
  }

  /**
   * Returns "REFRESH=" plus the current time in milliseconds, which makes every generated editor
   * link differ from earlier ones.
   */
  private String getHTMLReferenciasParametros(){
    StringBuffer html = new StringBuffer("REFRESH=").append(new Long(new Date().getTime()));
    return html.toString();
  }

  /**
   * Replaces the five characters that are special in HTML with entities and copies all others
   * unchanged. For example, a<"b"> becomes a&lt;&quot;b&quot;&gt;, and null becomes an empty
   * string.
   */
  private static String escaparHtml(String texto){
    if (texto == null)
      return "";
    StringBuilder sb = new StringBuilder(texto.length());
    for (int i = 0; i < texto.length(); i++)
    {
      char c = texto.charAt(i);
      switch (c)
      {
        case '&':  sb.append("&amp;");  break;
        case '<':  sb.append("&lt;");   break;
        case '>':  sb.append("&gt;");   break;
        case '"':  sb.append("&quot;"); break;
        case '\'': sb.append("&#39;");  break;
        default:   sb.append(c);
      }
    }
    return sb.toString();
  }

  
  /**
   * Works the same way as getTituloTexto: it loads the record by id through ControlComunicacion
   * and returns its title, or TEXTOS.ERROR after printing any exception.
   */
  public String getAsuntoIntegracion(Long idIntegracion){
	    try
	    {
	      ControlComunicacion controlComunicacion = new ControlComunicacion(persistencia);
	      return (controlComunicacion.getTexto(idIntegracion)).getTitulo();
	    }
	    catch (Exception ex)
	    {
	      ex.printStackTrace();
	      return TEXTOS.ERROR;
	    }
	  }
}
