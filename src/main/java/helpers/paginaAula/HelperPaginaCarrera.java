/*
 * Builds HTML fragments for an organization page: a heading with the organization name, the list
 * of courses the current person can enter, and a collapsible panel of administrators and
 * directors. Each public method reads the current aula id and person id from the inherited pagina,
 * queries through ControlOrganizacion, ControlAula, ControlGeneral or persistencia, and
 * concatenates markup into a string. Database names go through escaparHtml before they are
 * inserted. The methods share no state and can be called in any order.
 */
package helpers.paginaAula;

import cliente.pagina.Pagina;
import cliente.pagina.contenido.inscripcionOnLine.ContenidoInscripcionOnLine;

import comun.ImprimirReportes;
import comun.constantes.ATRIBUTOS_SESSION;
import comun.constantes.ICONO_FA;
import comun.constantes.PARAMETROS_PAGINAS;
import comun.constantes.RECURSOS;
import comun.constantes.TEXTOS;
import comun.constantes.TIPO_ACCESO_AULA;
import comun.constantes.TIPO_AULAS;
import comun.constantes.TIPO_PERMISOS;
import comun.constantes.TIPO_USUARIOS;

import java.sql.Timestamp;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import persistencia.dominio.Aula;
import persistencia.dominio.Comision;
import persistencia.dominio.Curso;
import persistencia.dominio.Participante;
import persistencia.dominio.Persona;

import server.aula.ControlAula;
import server.general.ControlGeneral;
import server.organizacion.ControlOrganizacion;

import utils.TagsHTML;
import utils.Utils;
import utils.UtilsGenerarHtml;
import utils.UtilsGetHtmlResponsivo;

public class HelperPaginaCarrera extends HelperPaginaAula {
	

	private boolean debug = false;

	

	/**
	 * Es invocado por la página
	 * 
	 * @param pagina
	 */
	public HelperPaginaCarrera(Pagina pagina) {
		super(pagina);
	}

	
	/**
	 * Looks up the viewer's participant record in this organization and uses its aula name twice,
	 * once as the icon's title and once as the visible text. The returned participant is
	 * dereferenced without a null check, so this needs the viewer to be a participant of the
	 * organization.
	 */
	public String getHTMLEncabezadoOrganizacion() throws Exception{
	    ControlOrganizacion controlOrganizacion = new ControlOrganizacion(persistencia);
	   
	    Participante participante = controlOrganizacion.getParticipante(pagina.getIdAula(), pagina.getIdPersona());
	    Aula aula = participante.getAula() ;
	    String html=
	    		"<h1>"
	    		+ TagsHTML.icon(ICONO_FA.ESPACIO+ICONO_FA.ORGANIZACION, 1, "", "Organización "+escaparHtml(aula.getNombre()), "font-size:30px;")
	    		+ escaparHtml(aula.getNombre())
	    		+ "</h1>\n";
	    // Records a tracking entry for the visit after the heading has been built and before it is
	    // returned.
	    ImprimirReportes.ImprimirSeguimiento(pagina,"Organización - Inicio: " +aula.getNombre());
	    return html;
	  
	 }

	/**
	 * Lists one link per course, taken either from the current enrollments or, in history mode,
	 * from the year stored in the session. When the list is empty, it shows an info alert pointing
	 * to online enrollment.
	 */
	public String getHTMLMateriasOrganizacion() throws Exception{
	     String html = "";
	     ControlOrganizacion controlOrganizacion = new ControlOrganizacion(persistencia);
	     ControlAula controlAula = new ControlAula(persistencia);

	     
	     Vector aulas = new Vector();
	     if (!pagina.isHistorial())
	       aulas = controlOrganizacion.getAulasOrganizacionUsuario(pagina.getIdAula(),pagina.getIdPersona(),pagina.isHistorial());
	     else
	    	 {			 
		    	 // The session attribute holds the year as text. Parsing it with new Integer
		    	 // throws if the attribute is missing or not numeric. The round trip back to a
		    	 // string normalizes it, so "07" becomes "7".
		    	 String idVerHistorial = (String)pagina.getSession().getAttribute(ATRIBUTOS_SESSION.ULTIMO_ANIO_VISTO_HISTORIAL); 
		         aulas = controlOrganizacion.getAulasHistoricasOrganizacionUsuario(pagina.getIdAula(),pagina.getIdPersona(),(new Integer(idVerHistorial)).toString());
	    	 }
	     html +=
	    		 "     <h4 class='celeste'>Listado de Aulas</h4>\n";
	     if(!aulas.isEmpty()){
	    	 Vector comisiones = null;
	    	 Hashtable hashtablePermisosPorRecurso=null;
	    	 for(Enumeration enumeration = aulas.elements(); enumeration.hasMoreElements(); ){
	    		 // Elements are cast to Curso, so the organization query must return course
	    		 // objects.
	    		 Curso aula = (Curso)enumeration.nextElement();
	    		 String linkPaginaCurso = "";
	    		 comisiones = controlOrganizacion.getComisionesPersona(aula.getId(),(pagina.getIdPersona()));
	    		 
	 	    		 Long idNovedades=aula.getId();
	 	    		 String tipoAula=TIPO_AULAS.CURSO;
					// A person with exactly one commission in the course, whose INICIO permission
					// on it is not NINGUNO, gets a link straight to that commission. The alert
					// lookup then uses the commission id and type instead of the course. Two
					// commissions, or one without permission, fall through to the course index.
					if (comisiones != null && comisiones.size() == 1 && (pagina.obtenerPermisoRecurso(RECURSOS.INICIO,((Comision)comisiones.elementAt(0)).getId())).compareTo(TIPO_PERMISOS.NINGUNO)!=0){// si tiene una unica comision lo llevo directamente a ingresar en ella.
						linkPaginaCurso = UtilsGenerarHtml.agregarParametroUrl("materia/comision/index.jsp", PARAMETROS_PAGINAS.ID_COMISION, ((Comision)comisiones.elementAt(0)).getId());
						linkPaginaCurso = UtilsGenerarHtml.agregarParametroUrl(linkPaginaCurso, "idAula", aula.getId());
						idNovedades=((Comision)comisiones.elementAt(0)).getId();
						tipoAula=TIPO_AULAS.COMISION;
					} else {
						linkPaginaCurso = UtilsGenerarHtml.agregarParametroUrl("materia/index.jsp", "idAula", aula.getId());
					}
						// The current time in milliseconds gives each link a different REFRESH
						// value on every render. The next two parameters carry the organization id
						// and the resource whose access is registered on arrival.
						linkPaginaCurso = UtilsGenerarHtml.agregarParametroUrl(linkPaginaCurso, "REFRESH", new Long((new Date()).getTime()));
						linkPaginaCurso = UtilsGenerarHtml.agregarParametroUrl(linkPaginaCurso, "idOrganizacion", pagina.getIdAula());
						linkPaginaCurso = UtilsGenerarHtml.agregarParametroUrl(linkPaginaCurso, "registrarAcceso", RECURSOS.INICIO);
					// The participant is looked up per course and dereferenced below without a
					// null check.
					Participante participante =  controlAula.getParticipante(aula.getId(),pagina.getIdPersona());
					// A public course seen by anyone who is not a student gets the public-course
					// icon and no alert suffix. Every other case gets the regular course icon
					// followed by getHTMLAlertaPorAula's text.
					if(aula.getTipoAcceso()!=null && aula.getTipoAcceso().compareTo(TIPO_ACCESO_AULA.PUBLICO)==0 && participante.getTipoUsuario().getNombre().compareTo(TIPO_USUARIOS.ALUMNO)!=0){
						html+= "<b><a href=\""+linkPaginaCurso+"\">"+TagsHTML.icon(ICONO_FA.ESPACIO+ICONO_FA.HERR_AULAS_PUBLICAS, 1, "", "Aula Pública", "color:blue")+escaparHtml(aula.getNombre())+"</a> </b><br/>\n";
					}
						
					else{
						String htmlNovedades=getHTMLAlertaPorAula(aula.getId(),idNovedades,tipoAula);
						html+= "<b><a href=\""+linkPaginaCurso+"\">"+TagsHTML.icon(ICONO_FA.ESPACIO+ICONO_FA.AULA, 1, "", "Aula", "color:blue")+escaparHtml(aula.getNombre())+htmlNovedades+"</a></b><br/>\n";
					}
    		}
	     }
	     else{
	    	 // This branch runs only when no course was found. The enrollment link text is passed
	    	 // to getLink and embedded in the message.
	    	 ContenidoInscripcionOnLine contenidoInscripcionOnLine = new ContenidoInscripcionOnLine(pagina);
	    	 String enlace_a_inscripcion = contenidoInscripcionOnLine.getLink("Inscripción OnLine");
	    	 html+= UtilsGetHtmlResponsivo.getHTMLAlertaMensajeInfo("No tenes aulas disponibles","Accede a la opci&oacute;n "+enlace_a_inscripcion+" para comenzar a participar en tus aulas."+
	    	 " Si sos parte del equipo docente y deseas solicitar el aula virtual de tu materia, accede a la opci&oacute;n \"Solicitud de Aula Virtual\" desde el campus.");
	    	 
	     }
	     
	     return html;

	}

	/**
	 * Lists administrators first, ordered by surname. A second query then lists directors, leaving
	 * out anyone already shown as an administrator. Both loops append to htmlInterno, which is
	 * wrapped in a collapsible panel only if it is non-empty.
	 */
	public String getHTMLPerfilesAdministradorDirectivo() throws Exception{
		String html = "";
		String htmlInterno = "";
		ControlGeneral controlGeneral = new ControlGeneral(persistencia, getConexionSQL());
		// The filter matches participants of this aula whose user type is ADMINISTRADOR. The
		// second argument to the query on the next line is the ordering field.
		String filtroAdm = "tipoUsuario.nombre==\"" + TIPO_USUARIOS.ADMINISTRADOR + "\" && aula.id==" + pagina.getIdAula();
		Vector administradores = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Participante","persona.apellido", filtroAdm);
		String admsExcl="";
		
			if (administradores.size() > 0){
				for(int i = 0; i < administradores.size(); i++){
					Participante part = (Participante) administradores.elementAt(i);
					Persona pers = part.getPersona();
					
					Timestamp ultimoAccesoTimeStamp = controlGeneral.ultimoAccesoParticipante(pagina.getIdAula(), pers.getId());
					String ultimoAcceso = "";
					// Truncating both the access time and today to midnight lets them be compared
					// exactly. Yesterday is today's midnight minus 86,400,000 ms. An access
					// earlier today reads "Hoy", an access yesterday reads "Ayer", older ones show
					// the date, and all three then get ", <hour> hs". A null start of day means
					// there was no access.
					Timestamp ultimoAccesoComienzoDia = Utils.comienzoDia(ultimoAccesoTimeStamp);
					Timestamp ayer = new Timestamp(Utils.hoySqlDate0Horas().getTime()-(24*3600*1000));
					if (ultimoAccesoComienzoDia != null){
						if (ultimoAccesoComienzoDia.compareTo(Utils.hoySqlDate0Horas()) == 0)
							ultimoAcceso = "Hoy";
						else if (ultimoAccesoComienzoDia.compareTo(ayer) == 0)
							ultimoAcceso = "Ayer";
						else 
							ultimoAcceso = Utils.getStrSqlDate(ultimoAccesoTimeStamp);
						
						ultimoAcceso += ", " + Utils.getHoraTimestamp(ultimoAccesoTimeStamp) + " hs";
					}else 
						ultimoAcceso = "No accedi&oacute;";

					String mail = "<center>MAIL NO DISPONIBLE</center>";
					// An empty address or the MAIL_NO_DISPONIBLE text keeps the plain "MAIL NO
					// DISPONIBLE" label. Otherwise a modal mail icon replaces it.
					if (pers.getEmail().compareTo("")!=0 && pers.getEmail().compareTo(TEXTOS.MAIL_NO_DISPONIBLE)!=0) {
						mail = UtilsGetHtmlResponsivo.getHTMLIconoEnvioMailModal(pers.getEmail());
					}

					htmlInterno += "   <div class='list-group-item list-group-item-action'>\n";
					
					htmlInterno += "    " +pagina.nomenclaturaOTipoUsuario(TIPO_USUARIOS.ADMINISTRADOR, TIPO_USUARIOS.ADMINISTRADOR, false, false, null);

					// Si el administrador tambien es director se lo excluye del listado de directores
					String filtroDir = "tipoUsuario.nombre==\"" + TIPO_USUARIOS.DIRECTOR + "\" && aula.id==" + pagina.getIdAula()+ " && persona.id==" + pers.getId();
					Vector directivos = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Participante", filtroDir); 
					if(directivos.size() > 0){
						Participante partDir = (Participante) directivos.elementAt(0);
						// Each administrator who is also a director adds " && id != <director
						// participant id>". For example, a director participant id of 40 adds " &&
						// id != 40", which the director query below uses to skip that entry.
						admsExcl+= " &&  id != " +  partDir.getId();
						// Such a person gets both labels, administrator/director, on one line.
						htmlInterno +="/" +  pagina.nomenclaturaOTipoUsuario(TIPO_USUARIOS.DIRECTOR, TIPO_USUARIOS.DIRECTOR, false, false, null);
					}
		
					htmlInterno +="<br/>\n";
					htmlInterno += "  <span style='float:left;padding: 0px 5px;'> <div>"+ UtilsGetHtmlResponsivo.getImagenUsuarioMediana(pers.getPathFoto(), pers.getNombreYApellido()) + "</div>" +
							"</span> <div>" + escaparHtml(pers.getNombreYApellido()) + "</div>"; 
					htmlInterno +=  mail + "<br/>\n";
					htmlInterno +="   <small>&Uacute;ltimo acceso a la organización: "+ultimoAcceso + "</small>\n";
					htmlInterno +="   </div>\n";
				}
			}

			// admsExcl is empty when no administrator is also a director, so every director of the
			// aula is listed.
			String filtroDir = "tipoUsuario.nombre==\"" + TIPO_USUARIOS.DIRECTOR+ "\" && aula.id==" + pagina.getIdAula() + admsExcl;
			Vector directivos = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Participante", filtroDir);
			if(directivos.size() > 0){
				for(int i = 0; i < directivos.size(); i++){
					Participante part = (Participante) directivos.elementAt(i);
					Persona pers = part.getPersona();

					// The last-access text follows the same today, yesterday, date or never rules
					// as the administrator loop.
					Timestamp ultimoAccesoTimeStamp = controlGeneral.ultimoAccesoParticipante(pagina.getIdAula(), pers.getId());
					String ultimoAcceso = "";
					Timestamp ultimoAccesoComienzoDia = Utils.comienzoDia(ultimoAccesoTimeStamp);
					Timestamp ayer = new Timestamp(Utils.hoySqlDate0Horas().getTime()-(24*3600*1000));
					if (ultimoAccesoComienzoDia != null){
						if (ultimoAccesoComienzoDia.compareTo(Utils.hoySqlDate0Horas()) == 0)
							ultimoAcceso = "Hoy";
						else if (ultimoAccesoComienzoDia.compareTo(ayer) == 0)
							ultimoAcceso = "Ayer";
						else 
							ultimoAcceso = Utils.getStrSqlDate(ultimoAccesoTimeStamp);
						
						ultimoAcceso += ", " + Utils.getHoraTimestamp(ultimoAccesoTimeStamp) + " hs";
					}else
						ultimoAcceso = "No accedi&oacute;";
					
					String mail = "<center>MAIL NO DISPONIBLE</center>";
					if (pers.getEmail().compareTo("")!=0 && pers.getEmail().compareTo(TEXTOS.MAIL_NO_DISPONIBLE)!=0) {
						mail = UtilsGetHtmlResponsivo.getHTMLIconoEnvioMailModal(pers.getEmail());
					} 
	
					htmlInterno +="   <div class='list-group-item list-group-item-action'>\n";
					htmlInterno +="    " +pagina.nomenclaturaOTipoUsuario(TIPO_USUARIOS.DIRECTOR, TIPO_USUARIOS.DIRECTOR, false, false, null) + "<br>\n";
					htmlInterno += "  <span style='float:left;padding: 0px 5px;'> <div>"+ UtilsGetHtmlResponsivo.getImagenUsuarioMediana(pers.getPathFoto(), pers.getNombreYApellido()) + "</div>" +
					"</span>  <div>" + escaparHtml(pers.getNombreYApellido()) + "</div>"; 
					htmlInterno += "  "+mail + "<br/>\n";
					htmlInterno +="   <small>&Uacute;ltimo acceso a la organización: "+ultimoAcceso + "</small>\n";
					htmlInterno +="   </div>\n";
				}
			}
			
			// The panel is emitted only when at least one administrator or director was found. Its
			// element id is fixed, so the collapse button and the panel it toggles are tied
			// together by that id.
			if (htmlInterno.compareTo("")!=0) {
				html+=" <a class='btn btn-info btn-block mb-2' data-toggle='collapse' href='#collapseExample2' role='button' aria-expanded='false' aria-controls='collapseExample2'>\n"
						+ "    <i class='"+ICONO_FA.ESPACIO+ICONO_FA.MENU+"'></i>Administradores</a>\n";
				html+=" <div class='dropcontraido2 show' id='collapseExample2'>\n"
						+ " <div class='list-group'>\n"
						+ htmlInterno
						+ "</div>"
						+ "</div>";
			}
			return html;
	}


	/**
	 * Returns an empty string, so the alert suffix appended to each course link in
	 * getHTMLMateriasOrganizacion adds nothing here.
	 */
	public String getHTMLAlertaPorAula (Long idAula, Long idAulaCom, String tipoAula) throws Exception{
		return "";
	}

	/**
	 * Escapes the five HTML-significant characters so names from the database render as text, not
	 * markup. A null input yields an empty string rather than "null"; every other character is
	 * copied unchanged, e.g. "Año <1>" becomes "Año &lt;1&gt;".
	 */
	private static String escaparHtml(String texto) {
		if (texto == null)
			return "";
		// The builder starts at the input's length. Each escaped character grows the output, for
		// example one '&' becomes five characters.
		StringBuilder sb = new StringBuilder(texto.length());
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
}
