package helpers.videoconferencia;

import cliente.pagina.PaginaComision;
import comun.constantes.ESTILOS_CSS;
import comun.constantes.PARAMETROS_PAGINAS;
import comun.constantes.TIPO_USUARIOS;

import helpers.Helper;
import persistencia.dominio.AulaCompuesta;
import persistencia.dominio.Comision;
import persistencia.dominio.Grupo;
import persistencia.dominio.ParticipanteComision;
import persistencia.dominio.Persona;
import persistencia.dominio.Videoconferencia;
import server.aula.ControlAula;
import utils.UtilsGenerarHtml;
import utils.js.jQueryUIPluginsTablas;

/**
 * Builds the student selection table for a videoconference; at aula level it adds a COMISIONES
 * column and one bulk-select button per comision.
 */
public class HelperVideoconferencia extends Helper {


	/**
	 * Any error while loading participants yields false, so the caller treats the user as not a
	 * webmaster.
	 */
	private boolean esWebMaster(){
		boolean conWM=false;
		ControlAula controlAula= new ControlAula(persistencia);
		java.util.Vector participantesComision =null;
		try {
			if(pagina instanceof PaginaComision)
				participantesComision = controlAula.getParticipantesComision(pagina.getIdComision(),pagina.getIdPersona());
			else participantesComision = controlAula.getParticipantes(pagina.getIdAula(),pagina.getIdPersona());
		}catch (Exception e) {
			e.printStackTrace();
			return false;
		}
		if(UtilsGenerarHtml.tipoUsuarioLogueado(pagina instanceof PaginaComision, participantesComision).compareTo(TIPO_USUARIOS.WEBMASTER)==0)
			conWM=true;
		return conWM;
	}
	
	private String getHTMLTablaAlgunosAlumnos(String idVideo) throws Exception{
		String html="";
		try {
			boolean nivelComision=false;
			if(pagina instanceof PaginaComision) 
				nivelComision=true;
			Videoconferencia video = null;
			// The literal "null" string is treated like a missing id, so no videoconference is
			// loaded and no checkbox starts checked.
			if(idVideo!=null && idVideo.compareTo("null")!=0)
				video=(Videoconferencia)persistencia.getObjectoPorId("persistencia.dominio.Videoconferencia",new Long(idVideo));

			String htmlBotones="";//evento de seleccionar todos los alumnos de una comision (solo aula)
			String[] columnas = new String[]{"&nbsp;","ALUMNO"};
			if(!nivelComision){
				AulaCompuesta aulac = (AulaCompuesta) persistencia.getObjectoPorId("persistencia.dominio.Aula", pagina.getIdAula());
				Object[] comisiones = aulac.getAulas().toArray();
				// Bulk-select buttons and the extra column appear only when the aula has more than
				// one comision; with a single comision the table matches the comision-level
				// layout.
				if(comisiones.length>1){
					for (int j = 0; j < comisiones.length; j++) {
						Comision com = (Comision)comisiones[j];
						String accionJS = "    if(confirm('¿Esta seguro que desea seleccionar todos los alumnos de la comision "+escaparJs(com.getNombre())+"?')){\n";
						accionJS += "        var oTableAlcance = $(\"#tablaAlumnos\").dataTable();\n";
						accionJS += "        $(\"input\", oTableAlcance.fnGetNodes()).each(function(){\n";
						accionJS += "            var ids= $(this).attr(\"id\");\n";
						accionJS += "            var dCom=ids.split('_');\n";
						accionJS += "            var k=0;\n";
						accionJS += "            var pertenece=0;\n";
						accionJS += "            for(k=1;k<dCom.length;k++){\n";
						// The checkbox id is personId_comA_comB..., so index 0 is the person and
						// the loop starts at 1 to compare only comision ids.
						accionJS += "               if(dCom[k]=='"+com.getId()+"') pertenece=1;\n";
						accionJS += "            }\n";
						accionJS += "            if(pertenece==1)\n";
						accionJS += "        \t      $(this).attr(\"checked\", \"checked\");\n";						
						accionJS += "        });\n";
						accionJS += "    }\n";
						htmlBotones += jQueryUIPluginsTablas.nuevoBoton("Seleccionar todos los alumnos de la Comisión "+escaparHtml(com.getNombre()), accionJS);
					}
					columnas = new String[]{"&nbsp;","ALUMNO","COMISIONES"};
				}
			}
			
			// The columns array must match the header cells written below, which add COMISIONES
			// under the same !nivelComision condition plus comisiones.length>1; with one comision
			// the header has three cells but columns has two.
			html+= jQueryUIPluginsTablas.getHTMLScriptTabla("tablaAlumnos", false, false, false, columnas,
					1, "", true, true, false, pagina.getPathRaiz(),false,false,false,false,false,false,false, "",false,
					"",!nivelComision,htmlBotones);
			html += "<br/><table class=\""+ESTILOS_CSS.TABLAS_COMPRIMIDA+"\" id=\"tablaAlumnos\"  width=\"100%\" >";
			html += " <thead>\n";
			html +="<tr><th>&nbsp;</th><th>ALUMNO</th>";
			if(!nivelComision)
				html += "<th>COMISIONES</th>";
			html +="</tr>";
			html += " </thead>\n";
			java.util.Vector alumnos = new java.util.Vector();
			ControlAula controlAula= new ControlAula(persistencia);
			if(nivelComision) 
				alumnos = controlAula.getPersonasParticipanteComision(pagina.getIdComision(),TIPO_USUARIOS.ALUMNO);
			else
				alumnos = controlAula.getPersonasParticipanteAula(pagina.getIdAula(),TIPO_USUARIOS.ALUMNO,null);
			for (int i = 0; i < alumnos.size(); i++) {
				Persona persona = (Persona) alumnos.elementAt(i);
				String idsComsAlu="";
				if(!nivelComision){/* Busco la comisiones a la que pertenece el participante*/
					java.util.Vector partCom = controlAula.getComisionesParticipantesAula(pagina.getIdAula(), persona.getId(),TIPO_USUARIOS.ALUMNO);
					for(int j=0; j<partCom.size();j++){
						ParticipanteComision part = (ParticipanteComision)partCom.elementAt(j);
						if (!(part.getComision() instanceof Grupo)){
							// The separator is chosen by position in partCom, including Grupo
							// entries that are skipped, so the id can end in "_" or be empty; the
							// client split then yields an empty last element, which never matches
							// a comision id.
							idsComsAlu += part.getComision().getId()+(j<partCom.size()-1?"_":"");
						}
					}
				}
				String checked="";
				if(esParticipanteDeVideo(persona.getId(), video))
					checked="checked";
				html +="<tr class='"+ESTILOS_CSS.FILA_TABLA_DEFECTO+"'>";
				html += "<td><input name=\""+PARAMETROS_PAGINAS.CHECKBOX_INTEGRANTES_DE_LA_COMISION+"\" type=\"checkbox\" "+checked+" value=\""+persona.getId()+"\" id=\""+persona.getId()+"_"+idsComsAlu+"\">";
				html += "</td>";
				html += "<td>"+escaparHtml(persona.getNombreYApellido()) + "</td>";		
				if(!nivelComision) {/* Busco la comisiones a la que pertenece el participante*/
					java.util.Vector partCom = controlAula.getComisionesParticipantesAula(pagina.getIdAula(), persona.getId(),TIPO_USUARIOS.ALUMNO);
					html += "       <td>\n";
					for(int j=0; j<partCom.size();j++){
						ParticipanteComision part = (ParticipanteComision)partCom.elementAt(j);
						if (!(part.getComision() instanceof Grupo)) 
							html += escaparHtml(part.getComision().getNombre())+"<br/>";
					}
					html += "</td>";
				}
				html +="</tr>";
			}
			html += "</table> <br/>";
		} catch (Exception ee) {
			utils.Utils.generarExcepcion(ee,this.getClass().getSimpleName()+".java","getHTMLTablaAlgunosAlumnos");
		}
		return html;
	}

	/**
	 * Returns null for null input; escapes the five HTML-significant characters so names are safe
	 * in text and quoted attributes.
	 */
	private static String escaparHtml(String texto){
		if(texto==null) return null;
		StringBuilder sb = new StringBuilder(texto.length());
		for(int i=0;i<texto.length();i++){
			char c = texto.charAt(i);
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

	private static String escaparJs(String texto){
		if(texto==null) return null;
		StringBuilder sb = new StringBuilder(texto.length());
		for(int i=0;i<texto.length();i++){
			char c = texto.charAt(i);
			if(Character.isLetterOrDigit(c) || c==' ')
				sb.append(c);
			else
				sb.append(String.format("\\u%04x", (int)c));
		}
		return sb.toString();
	}

    

}
