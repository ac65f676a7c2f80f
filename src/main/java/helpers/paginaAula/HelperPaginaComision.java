/*
 * Builds the HTML fragments for a commission page of a classroom: teacher and responsible-person
 * boxes, the page heading, and a collapsible teaching-team list. Each method creates its own
 * ControlAula or ControlGeneral over the inherited persistencia and takes the commission,
 * classroom and person ids from the shared pagina. Names and emails go through escaparHtml before
 * they are inserted into markup. The heading method reads the commission name stored on the
 * PaginaComision, which actualizaNombreComisionPagina sets from the database, so that call has to
 * come first.
 */
package helpers.paginaAula;

import cliente.pagina.Pagina;
import cliente.pagina.PaginaComision;

import comun.ImprimirReportes;
import comun.constantes.ICONO_FA;
import comun.constantes.RECURSOS;
import comun.constantes.TEXTOS;
import comun.constantes.TIPO_ACCESO_AULA;

import java.sql.Timestamp;
import java.util.Enumeration;
import java.util.Vector;

import persistencia.dominio.Aula;
import persistencia.dominio.Comision;
import persistencia.dominio.Curso;
import persistencia.dominio.Participante;
import persistencia.dominio.Persona;

import server.Server;
import server.aula.ControlAula;
import server.general.ControlGeneral;

import utils.TagsHTML;
import utils.Utils;
import utils.UtilsGetHtmlResponsivo;

/**
 * Gets persistencia, pagina and getConexionSQL from HelperPaginaAula; methods that cast pagina to
 * PaginaComision need the helper to be built with that kind of page.
 */
public class HelperPaginaComision extends HelperPaginaAula {
	//Atributos
	private boolean debug=false;
	//Constructor
	public HelperPaginaComision(Pagina pagina) {
		super(pagina);
	}

	/**
	 * Returns an empty string when the commission has no teachers; otherwise one fieldset with a
	 * block per teacher showing photo, escaped name, a mailto link or "NO DISPONIBLE", and the
	 * last access.
	 */
	public String generarHtmlInfoTutorComision()throws Exception{
		String html="";
		pagina.getVistaContenido().getPathNombrePagina();
		ControlAula controlAula=new ControlAula(persistencia);
		ControlGeneral controlGeneral=new ControlGeneral(persistencia,getConexionSQL());
		Vector tutores=controlAula.getPersonasEncargadoComision(pagina.getIdComision());
		if(tutores.size()>0){
			html+="  <fieldset>\n";
			html+="  <legend>\n";
			// The plural legend is used only for two or more teachers; exactly one gives
			// "Docente:".
			if(tutores.size()>1)
				html+=" Docentes:\n";
			else
				html+=" Docente:\n";
			html+="  </legend>\n";
			Enumeration enumeration=tutores.elements();
			while(enumeration.hasMoreElements()){
				Persona tutor=(Persona)enumeration.nextElement();
				Persona usuario=(Persona)persistencia.getObjectoPorId("persistencia.dominio.Persona",pagina.getIdPersona());
				// Here the last access means the last access to the RECURSOS.INICIO resource of
				// this commission, not any access to the classroom.
				Timestamp ultimoAccesoTimeStamp= controlGeneral.ultimoAccesoARecurso(pagina.getIdComision(),tutor.getId(),RECURSOS.INICIO);
				String ultimoAcceso="";
				Timestamp ultimoAccesoComienzoDia=Utils.comienzoDia(ultimoAccesoTimeStamp);
				// Yesterday is today at midnight minus 86400000 ms (24 hours), so an access at
				// 14:05 on the previous day has a day start equal to ayer and is labelled "Ayer a
				// las " followed by the hour text and " hs".
				Timestamp ayer=new Timestamp(Utils.hoySqlDate0Horas().getTime()-86400000L);
				// A null day start yields "Aun no ha accedido"; otherwise the label is "Hoy",
				// "Ayer" or the formatted date, in that order of checks.
				if(ultimoAccesoComienzoDia!=null){
					if(ultimoAccesoComienzoDia.compareTo(Utils.hoySqlDate0Horas())==0)
						ultimoAcceso="Hoy";
					else if(ultimoAccesoComienzoDia.compareTo(ayer)==0)
						ultimoAcceso="Ayer";
					else ultimoAcceso=Utils.getStrSqlDate(ultimoAccesoTimeStamp);
					// The hour suffix is appended in all three dated cases, including a plain
					// date.
					ultimoAcceso+=" a las "+Utils.getHoraTimestamp(ultimoAccesoTimeStamp)+" hs";
				}
				else ultimoAcceso="Aun no ha accedido";
				html+=UtilsGetHtmlResponsivo.getImagenUsuarioMediana(tutor.getPathFoto(),tutor.getNombreYApellido());
				html+="         <br />\n";
				html+="          "+escaparHtml(tutor.getNombreYApellido())+".<br>\n";
				String mail=tutor.getEmail();
				// The address is compared with the TEXTOS.MAIL_NO_DISPONIBLE marker text; only a
				// real address becomes a clickable mailto link.
				if(mail.compareTo(TEXTOS.MAIL_NO_DISPONIBLE)!=0)
					html+="    <a href=\"mailto:"+escaparHtml(mail)+"\">"+escaparHtml(mail)+"</a>\n";
				else html+="NO DISPONIBLE";
				html+="          &Uacute;ltimo acceso al aula: "+ultimoAcceso+".</p>\n";

				html+="        <div class=\"linea2\">&nbsp;</div>\n";
			}
			html+="  </fieldset>\n";
		}
		return html;
	}
	
	/**
	 * Same fieldset layout as the teacher box but for the commission's responsible people, with no
	 * last-access line.
	 */
	public String generarHtmlInfoReponsableComision()throws Exception{
		String html="";
		ControlAula controlAula=new ControlAula(persistencia);
		Vector responsables=controlAula.getPersonasResponsablesComision(pagina.getIdComision());
		if(responsables.size()>0){
			html+="  <fieldset>\n";
			html+="  <legend>\n";
			// The plural legend applies only to two or more responsible people.
			if(responsables.size()>1)
				html+=" Responsables:\n";
			else html+=" Responsable:\n";
			html+="  </legend>\n";
			Enumeration enumeration=responsables.elements();
			while(enumeration.hasMoreElements()){
				Persona responsable=(Persona)enumeration.nextElement();
				Persona usuario=(Persona)persistencia.getObjectoPorId("persistencia.dominio.Persona",pagina.getIdPersona());
				html+=UtilsGetHtmlResponsivo.getImagenUsuarioMediana(responsable.getPathFoto(),responsable.getNombreYApellido());
				html+="         <br />\n";
				html+="          "+escaparHtml(responsable.getNombreYApellido())+".<br>\n";
				Participante participante= (Participante)controlAula.getParticipantes(pagina.getIdAula(),responsable.getId()).elementAt(0);

				String mail=responsable.getEmail();
				if(mail.compareTo(TEXTOS.MAIL_NO_DISPONIBLE)!=0)
					html+="    <a href=\"mailto:"+escaparHtml(mail)+"\">"+escaparHtml(mail)+"</a>\n";
				else html+="NO DISPONIBLE";
				html+="        <div class=\"linea2\">&nbsp;</div>\n";
			}
			html+="  </fieldset>\n";
		}
		return html;
	}
	
	/*************************** Seteo Datos y Objetos necesarios para la pagina *****************************/
	public void actualizaUltimoAcceso()throws Exception{
		// Stores today's date as the current person's last access to the current commission.
		ControlAula controlAula= new ControlAula(persistencia);
		controlAula.actualizarUltimoAccesoParticipanteComision(pagina.getIdComision(),pagina.getIdPersona(),Utils.hoySqlDate());
	}

	//Establece en la pagina el nombre de la comision leido desde la base de datos
	public void actualizaNombreComisionPagina()throws Exception{
		// Loads the Comision by the page's commission id and copies its name onto the page for
		// later use by getHTMLEncabezadoAula.
		Comision comision=(Comision)persistencia.getObjectoPorId("persistencia.dominio.Comision",pagina.getIdComision());
		((PaginaComision)pagina).setNombreComision(comision.getNombre());

	}

	public String getHTMLEncabezadoAula() throws Exception {
		String nombreComision="";
		// Drops everything from the last "(" on, so "Algebra (Turno A)" becomes "Algebra " with
		// its trailing space; a name with no "(" is used whole.
		int index=(((PaginaComision)pagina).getNombreComision()).lastIndexOf("(");
		if(index!=-1)
			nombreComision=(((PaginaComision)pagina).getNombreComision()).substring(0,index);
		else nombreComision=(((PaginaComision)pagina).getNombreComision());
		//-----------------------------------------------------------------------------
		String html="";
		ControlAula controlAula=new ControlAula(persistencia);
		// The classroom of the current person's participation decides which heading variant is
		// produced.
		Participante participante=controlAula.getParticipante(pagina.getIdAula(),pagina.getIdPersona());
		Aula aula=participante.getAula();
		// A Curso gets one of three headings: public access, more than one commission in the
		// classroom, or a single commission; any other Aula type gets the commission heading.
		if(aula instanceof Curso){
			Curso curso=(Curso)aula;
			// tipoAcceso is checked for null before compareTo, so a course with no access type
			// falls through to the commission-count checks.
			if(curso.getTipoAcceso()!=null&&curso.getTipoAcceso().compareTo(TIPO_ACCESO_AULA.PUBLICO)==0){
				html+="<h1>"+TagsHTML.icon(ICONO_FA.ESPACIO+ICONO_FA.HERR_AULAS_PUBLICAS,1,"","Aula Pública","font-size:30px;")+escaparHtml(nombreComision)+"</h1>\n";
				html+="<script>\n";
				html+="  function selectEnlace(){\n";
				html+="    document.getElementById(\"enlace\").select();\n";
				html+="  }";
				html+="</script>\n";
				// The public link drops the last character of Server.RUTA_HTTP_SERVIDOR before
				// appending "/siat2/aula_p.jsp?id=" and the course id, so a root ending in a slash
				// does not produce a double slash; the input calls selectEnlace() from the script
				// above to select its text.
				html+=UtilsGetHtmlResponsivo.getHTMLElementoForm(false,"","","Enlace:","enlace",TagsHTML.inputTextEvento("enlace","",Server.RUTA_HTTP_SERVIDOR.substring(0,Server.RUTA_HTTP_SERVIDOR.length() - 1)+"/siat2/"+"aula_p.jsp?id="+curso.getId(),"","","selectEnlace()","","","","",false,"",false,true),false,false,"");
				// Each branch writes a tracking entry through ImprimirReportes.ImprimirSeguimiento
				// whose label names the heading variant shown.
				ImprimirReportes.ImprimirSeguimiento(pagina,"Aula Publica Comisión - Inicio: "+nombreComision);
			}else if(controlAula.getComisionesDelAula(aula.getId()).size()>1)	{
				// Assigning with = rather than += is equivalent here because html is still empty
				// in this branch.
				html="<h1>"+TagsHTML.icon(ICONO_FA.ESPACIO+ICONO_FA.COMISIONES,1,"","Comisión "+nombreComision+" del Aula "+aula.getNombre(),"font-size:30px;")+escaparHtml(nombreComision)+"</h1>\n";
				ImprimirReportes.ImprimirSeguimiento(pagina,"Comisión - Inicio: "+nombreComision);
			}else{
				html="<h1>"+TagsHTML.icon(ICONO_FA.ESPACIO+ICONO_FA.AULA,1,"","Aula "+nombreComision+" de comisión unica","font-size:30px;")+escaparHtml(nombreComision)+"</h1>\n";
				ImprimirReportes.ImprimirSeguimiento(pagina,"Comisión Unica - Inicio: "+nombreComision);
			}
		}else{
			html="<h1>"+TagsHTML.icon(ICONO_FA.ESPACIO+ICONO_FA.COMISIONES,1,"","Comisión "+nombreComision+" del Aula "+aula.getNombre(),"font-size:30px;")+escaparHtml(nombreComision)+"</h1>\n";
			ImprimirReportes.ImprimirSeguimiento(pagina,"Comisión - Inicio "+nombreComision);
		}

		return html;
	}
	
	/**
	 * Delegates to ControlAula for the commissions the current person has in the current
	 * classroom.
	 */
	public Vector getComisionesPersona() throws Exception {
		ControlAula controlAula=new ControlAula(persistencia);
		return controlAula.getComisionesPersona(pagina.getIdAula(),pagina.getIdPersona());
	}
	
	/**
	 * Delegates to ControlAula for every commission of the current classroom.
	 */
	public Vector getComisionesDelAula() throws Exception {
		ControlAula controlAula=new ControlAula(persistencia);
		return controlAula.getComisionesDelAula(pagina.getIdAula());
	}
	
	/**
	 * Lists teachers first and then the responsible people who are not teachers; returns an empty
	 * string when both lists are empty, otherwise a collapse button plus the list.
	 */
	public String getHTMLPerfilesEquipoDocenteComision()throws Exception{
		String html="";
		String htmlInterno="";
		pagina.getVistaContenido().getPathNombrePagina();
		ControlAula controlAula=new ControlAula(persistencia);
		ControlGeneral controlGeneral=new ControlGeneral(persistencia,getConexionSQL());
		Vector tutores=controlAula.getPersonasEncargadoComision(pagina.getIdComision());
		Vector responsables=controlAula.getPersonasResponsablesComision(pagina.getIdComision());
		Enumeration enumeration=null;
		if(tutores.size()>0){
			enumeration=tutores.elements();
			while(enumeration.hasMoreElements()){
				Persona tutor=(Persona)enumeration.nextElement();
				// Teachers' last access here is their commission access, unlike the
				// INICIO-resource access used in generarHtmlInfoTutorComision.
				Timestamp ultimoAccesoTimeStamp=controlGeneral.ultimoAccesoParticipanteComision(pagina.getIdComision(),tutor.getId());
				String ultimoAcceso="";
				Timestamp ultimoAccesoComienzoDia=Utils.comienzoDia(ultimoAccesoTimeStamp);
				Timestamp ayer=new Timestamp(Utils.hoySqlDate0Horas().getTime()-86400000L);
				if(ultimoAccesoComienzoDia!=null){
					if(ultimoAccesoComienzoDia.compareTo(Utils.hoySqlDate0Horas())==0)
						ultimoAcceso="Hoy";
					else if(ultimoAccesoComienzoDia.compareTo(ayer)==0)
						ultimoAcceso="Ayer";
					else ultimoAcceso=Utils.getStrSqlDate(ultimoAccesoTimeStamp);
					ultimoAcceso+=", "+Utils.getHoraTimestamp(ultimoAccesoTimeStamp)+" hs";
				}
				else ultimoAcceso="No accedi&oacute;";
				// The placeholder stays unless the email is non-empty and differs from the marker
				// text, in which case a modal mail icon replaces it.
				String mail="<center>MAIL NO DISPONIBLE</center>";
				if(tutor.getEmail().compareTo("")!=0&&tutor.getEmail().compareTo(TEXTOS.MAIL_NO_DISPONIBLE)!=0)
					mail=UtilsGetHtmlResponsivo.getHTMLIconoEnvioMailModal(tutor.getEmail());
				
                htmlInterno+="   <div class='list-group-item list-group-item-action'>\n";

				// Si el tutor tambien es responsable se lo quita de los responsables para no listarlo dos veces
				boolean esResp=false;
				int posResp=-1;
				// The whole list is scanned and posResp keeps the last matching index. Removing
				// that entry from the responsables Vector before the second loop is what keeps the
				// person from being listed twice.
				for(int i=0;i<responsables.size();i++){
					Persona respons=(Persona)responsables.elementAt(i);
					if(respons.getId().equals(tutor.getId())){
						esResp=true;
						posResp=i;
					}
				}
				if(esResp)responsables.removeElementAt(posResp);
				// A person who is both gets the label "Responsable / Docente / Tutor".
				htmlInterno+=esResp?("Responsable / "):"";
				htmlInterno+="Docente / Tutor<br>\n";
                htmlInterno+="  <span style='float:left;padding: 0px 5px;'> <div>"+UtilsGetHtmlResponsivo.getImagenUsuarioMediana(tutor.getPathFoto(),tutor.getNombreYApellido())+"</div>"+
                        "</span> <div>"+escaparHtml(tutor.getNombreYApellido())+"</div>";
               
                htmlInterno+=mail+"<br/>\n";
				
                htmlInterno+="   <small>&Uacute;ltimo acceso al aula: "+ultimoAcceso+"</small>\n";
				htmlInterno+="   </div>\n";
			}
		}
	  
	    if(responsables.size()>0){
	          enumeration=responsables.elements();
	          while(enumeration.hasMoreElements()){
	           Persona responsable=(Persona)enumeration.nextElement();
	           Timestamp ultimoAccesoTimeStamp=null;
	           String ultimoAcceso="";
              
	           { 
			    // For responsible people the later of classroom access and commission access is
			    // used; if only one exists it is taken, and if neither exists the result is null.
			    // For example, classroom 10:00 and commission 09:00 on the same day gives 10:00.
			    Timestamp ultimoAccesoAula=controlGeneral.ultimoAccesoParticipante(pagina.getIdAula(),responsable.getId());
	           Timestamp ultimoAccesoComision=controlGeneral.ultimoAccesoParticipanteComision(pagina.getIdComision(),responsable.getId());
              
	           if(ultimoAccesoComision==null&&ultimoAccesoAula==null)
					 ultimoAccesoTimeStamp=null;
			   else if (ultimoAccesoComision!=null&&ultimoAccesoAula!=null)
					 ultimoAccesoTimeStamp=ultimoAccesoComision.after(ultimoAccesoAula)?ultimoAccesoComision:ultimoAccesoAula;
			   else ultimoAccesoTimeStamp=(ultimoAccesoComision==null?ultimoAccesoAula:ultimoAccesoComision);
	           }
              
	           Timestamp ultimoAccesoComienzoDia=Utils.comienzoDia(ultimoAccesoTimeStamp);
	           // Same Hoy/Ayer/date labelling as for teachers, but joined with ", " and "No
	           // accedi&oacute;" when there is no access.
	           Timestamp ayer=new Timestamp(Utils.hoySqlDate0Horas().getTime()-86400000L);
	           if(ultimoAccesoComienzoDia!=null){
	             if(ultimoAccesoComienzoDia.compareTo(Utils.hoySqlDate0Horas())==0)
	              ultimoAcceso="Hoy";
	             else if(ultimoAccesoComienzoDia.compareTo(ayer)==0)
	              ultimoAcceso="Ayer";
	             else ultimoAcceso=Utils.getStrSqlDate(ultimoAccesoTimeStamp);
	             ultimoAcceso+=", "+Utils.getHoraTimestamp(ultimoAccesoTimeStamp)+" hs";
	             }
	            else ultimoAcceso="No accedi&oacute;";
	          
	            String mail="<center>MAIL NO DISPONIBLE</center>";
	           if(responsable.getEmail().compareTo("")!=0&&responsable.getEmail().compareTo(TEXTOS.MAIL_NO_DISPONIBLE)!=0)
	            mail=UtilsGetHtmlResponsivo.getHTMLIconoEnvioMailModal(responsable.getEmail());
	          
             htmlInterno+="   <div class='list-group-item list-group-item-action'>\n";
             htmlInterno+="   Responsable<br>\n";
             htmlInterno+="  <span style='float:left;padding: 0px 5px;'> <div>"+UtilsGetHtmlResponsivo.getImagenUsuarioMediana(responsable.getPathFoto(),responsable.getNombreYApellido())+"</div>"+
                          "</span> <div>"+escaparHtml(responsable.getNombreYApellido())+"</div>"; 
            htmlInterno+=mail+"<br/>\n";
	        htmlInterno+="   <small>&Uacute;ltimo acceso al aula: "+ultimoAcceso+"</small>\n";
	        htmlInterno+="   </div>\n";
				
	          }
	        }
		// The button and wrapper are emitted only when at least one person was rendered.
		if (htmlInterno.compareTo("") != 0){
			
			// The href and aria-controls value #collapseExample2 must match the id of the div
			// below for the toggle to work.
			html+=" <a class='btn btn-info btn-block mb-2' data-toggle='collapse' href='#collapseExample2' role='button' aria-expanded='false' aria-controls='collapseExample2'>\n"; 
			html+="    <i class='"+ICONO_FA.ESPACIO+ICONO_FA.MENU+"'></i>Docentes</a>\n";
			html+=" <div class='dropcontraido2 show' id='collapseExample2'>\n";
			html+=" <div class='list-group'>\n";
			html+=htmlInterno;
			html+="</div>";
			html+="</div>";
		}
	    return html;
	}

	/**
	 * Escapes the five HTML-significant characters so names and emails are shown as text. For
	 * example, "O'Neil & <b>" becomes "O&#39;Neil &amp; &lt;b&gt;". Null is returned as null, and
	 * all other characters pass through unchanged.
	 */
	private static String escaparHtml(String texto){
		if(texto==null)
			return null;
		StringBuilder sb=new StringBuilder(texto.length());
		for(int i=0;i<texto.length();i++){
			char c=texto.charAt(i);
			switch(c){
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
