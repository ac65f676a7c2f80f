package helpers.evaluacion;
import cliente.pagina.PaginaComision;
import cliente.pagina.PaginaCurso;
import comun.constantes.ESTILOS_CSS;
import comun.constantes.PARAMETROS_PAGINAS;
import comun.constantes.TIPO_USUARIOS;
import persistencia.dominio.AulaCompuesta;
import persistencia.dominio.Comision;
import persistencia.dominio.Examen;
import persistencia.dominio.ExamenFinalizado;
import persistencia.dominio.ParticipanteComision;
import persistencia.dominio.Persona;
import server.aula.ControlAula;
import server.evaluacion.ControlExamen;
import utils.Utils;
import utils.js.jQueryUIPluginsTablas;

/**
 * Builds the HTML for exam pages: a student table with a selection checkbox per student and one
 * grade column per published exam.
 */
public class HelperExamen extends HelperEvaluacion {

	protected ControlExamen controlE = new ControlExamen(persistencia); 
	
/**
 * Returns the table HTML. When idExamen is null or the text "null", no exam is loaded and every
 * checkbox starts unchecked. Otherwise a checkbox is checked for students already in that exam's
 * student list.
 */
public String getHTMLTablaAlgunosAlumnos(String idExamen) throws Exception{
		
String html ="";
		
		try{			
			Examen examen=null;
			// The literal string "null" is handled like a missing id, so Long parsing never sees
			// it.
			if (idExamen!=null && idExamen.compareTo("null")!=0){
				examen=(Examen)persistencia.getObjectoPorId("persistencia.dominio.Examen", new Long(idExamen));
			}
			
					html+=jQueryUIPluginsTablas.getHTMLScriptTabla("tablaAlumnos", false,false, false, new String[0], 1,"",
							true, true, false, pagina.getPathRaiz(),false,false,false,false,false,false, false, "", false, "", false, "");
					
					html+="<br/><table class=\""+ESTILOS_CSS.TABLAS_COMPRIMIDA+"\" id=\"tablaAlumnos\"  width=\"100%\" >";	
					html+=" <thead>\n";
					html+="<tr><th>&nbsp;</th><th>ALUMNO</th>";
					
					// fechaHoy in this filter is bound to the parameter declared further down.
					// Only exams that are published, not deleted, and whose grades became visible
					// before today get a column.
					String filtro="publicado == true && eliminado == false && verNotasDesde < fechaHoy ";
					String filtroCom = "";
					
					if (pagina instanceof PaginaComision){
						filtro+="&& (aula.id == "+pagina.getIdAula()+" || aula.id == "+pagina.getIdComision()+") ";
					}else if (pagina instanceof PaginaCurso){
						// On a course page the aula is read as an AulaCompuesta, so exams from the
						// aula itself and from each of its commissions are listed.
						AulaCompuesta aulac = (AulaCompuesta)persistencia.getObjectoPorId("persistencia.dominio.Aula", pagina.getIdAula());
						Object [] comisiones = aulac.getAulas().toArray();
						for (int i = 0; i < comisiones.length; i++) {
							Comision com = (Comision) comisiones[i];
							// The separator is skipped after the last commission. With commission
							// ids 5 and 7 this yields "aula.id == 5 || aula.id == 7".
							filtroCom+="aula.id == "+com.getId()+(i < comisiones.length-1?" || ":"");
						}
						filtro+="&& (aula.id == "+pagina.getIdAula()+" || "+filtroCom+") ";
					}else{
						filtro+="&& aula.id == "+pagina.getIdAula();
					}						
					java.sql.Timestamp fechaHoy=Utils.hoySqlDate();					
					String parametros = "java.sql.Timestamp fechaHoy";
					// Exams are sorted by upper-cased name. The cell loop below walks this same
					// Vector, so its cells follow the header order.
					java.util.Vector examenes=persistencia.getObjectosPorClase("persistencia.dominio.Examen", "nombre.toUpperCase() ascending", filtro,  "", parametros , fechaHoy ,null,null);
					for (int j = 0; j < examenes.size(); j++) {						
						Examen ex=(Examen)examenes.elementAt(j);
						html+="<th>"+ escaparHTML(ex.getNombre())+"</th>";
					}
					html+="</tr>";					
					html+=" </thead>\n";
				
				
					java.util.Vector alumnos= new java.util.Vector();
					ControlAula controlAula= new ControlAula(persistencia);
					
				// On a commission page only that commission's students are listed. Any other page
				// lists the aula's students.
				if (pagina instanceof PaginaComision){
					alumnos=controlAula.getPersonasParticipanteComision(pagina.getIdComision(), TIPO_USUARIOS.ALUMNO);
				}else{
					alumnos=controlAula.getPersonasParticipanteAula(pagina.getIdAula(), TIPO_USUARIOS.ALUMNO, null);
				}
				
				for (int i=0; i<alumnos.size();i++){
					Persona persona=(Persona)alumnos.elementAt(i);
				
				    String checked="";    											
					
					if (examen!=null){
						java.util.Iterator it=examen.getAlumnos().iterator();
						// The search stops at the first id match, since one match is enough to
						// check the box.
						while (it.hasNext() && checked.length()==0){
							Persona pers=(Persona)it.next();
							if (persona.getId().equals(pers.getId())){
								checked="checked";
							}
						}
				    }
		
					html+="<tr class='"+ESTILOS_CSS.FILA_TABLA_DEFECTO+"'>";
					html+="<td><input name=\""+PARAMETROS_PAGINAS.CHECKBOX_INTEGRANTES_DE_LA_COMISION+"\" type=\"checkbox\" "+
					checked+" value=\""+persona.getId()+"\"></td>"+"<td>"+escaparHTML(persona.getNombreYApellido())+"</td>";	
					
					// Each student row walks the exams in the same order as the header columns.
					for (int j = 0; j < examenes.size(); j++) {						
						Examen ex=(Examen)examenes.elementAt(j);						
						
						ExamenFinalizado rendimAlumno=controlE.getExamenFinalizadoAlumnoActivo(persona.getId(), ex.getId());
						if (rendimAlumno!=null){
							// A finished exam shows its final grade. An asterisk marks one that is
							// still waiting to be graded.
							if (rendimAlumno.FinalizadoCorrectamente()){
								if (rendimAlumno.getCorregido()){
									html+="    <td><center> "+rendimAlumno.getNotaFinal()+ " </center></td>\n";
								}else{
									html+="    <td><center> "+rendimAlumno.getNotaFinal()+" <a title=\"Pendiente de calificación\">*</a></center></td>\n";
								}
							}else{
								// An attempt that was not finished only produces a cell when it
								// must be redone and was not handed in by fechaHoy.
								if (rendimAlumno.rehacerSinEntregar(fechaHoy)){
								  	html+="    <td > A rehacer "+ "Sin iniciar" +" </td>\n";							
								}	
							}
							if (rendimAlumno.getEstadoEx()!=null && rendimAlumno.getEstadoEx().compareTo("Incompleto")==0){
								if (rendimAlumno.getCorregido()){
									html+="    <td><center>"+rendimAlumno.getNotaFinal()+" <a title=\"Examen Incompleto\">*</a></center></td>";
								}else{
									html+="    <td><center> "+rendimAlumno.getNotaFinal()+" <a title=\"Pendiente de calificación. Examen Incompleto\">*</a></center></td>";
								}
							}	
							
						}else{
			    			   // no realizo ninguno; puede que no tenga que rendir ninguno
								if (!ex.getAula().getId().equals(pagina.getIdAula())){
									
			    			    	ParticipanteComision paCom=controlAula.getParticipanteComision(ex.getAula().getId(), persona.getId());
			    			    	
			    			    	
			    			    	if (paCom!=null){
			    			    		// An exam limited to some students only expects a hand-in
			    			    		// from students on its list.
			    			    		if (ex.isAlcanceAlgunos()){
			    			    			boolean existe=false;
			    			    			java.util.Iterator it=ex.getAlumnos().iterator();
			    			    			while (it.hasNext() && !existe){
			    			    				Persona p=(Persona)it.next();
			    			    				if (p.getId().equals(persona.getId())){
			    			    					existe=true;
			    			    				}
			    			    			}
			    			    			if (existe){
			    			    				//no realizo el examen..tiene configurado el examen y esta en la lista de participantes
			    			    			    html+="<td>Sin iniciar</td>";
			    			    			}else{
			    			    				//no realizo el examen por que no tiene configurado el examen
				    			    		    html+="<td>No corresponde entregar</td>";
			    			    			}
			    			    		}else{
			    			    			//no realizo el examen..y tiene configurado el examen
			    			    			html+="<td>Sin iniciar</td>";
			    			    		}
			    			    		
			    			    	}else{
			    			    		//no pertenece a la comision por lo tanto no corresponde la entrega.
			    			    		html+="<td>No pertenece a la comision</td>";
			    			    	}
						    	}else{
					    			// The exam belongs to this page's aula, so membership is not
					    			// checked and only the exam's scope matters.
					    			if (ex.isAlcanceAlgunos()){
				    			    			boolean existe=false;
				    			    			java.util.Iterator it=ex.getAlumnos().iterator();
				    			    			while (it.hasNext() && !existe){
				    			    				Persona p=(Persona)it.next();
				    			    				if (p.getId().equals(persona.getId())){
				    			    					existe=true;
				    			    				}
				    			    			}
				    			    			if (existe){
				    			    				//no realizo el examen..tiene configurado el examen y esta en la lista de participantes
				    			    			    html+="<td>Sin iniciar</td>";
				    			    			}else{
				    			    				//no realizo el examen por que no tiene configurado el examen
					    			    		    html+="<td>No corresponde entregar</td>";
				    			    			}
				    			    		}else{
				    			    			//no realizo el examen..y tiene configurado el examen
				    			    			html+="<td>Sin iniciar</td>";
				    			    		}
						    	}
			    		   
						}
	
					}
				
					html+="</tr>";
				}
				html+="</table> <br/>";
			
}catch(Exception ee){ Utils.generarExcepcion(ee,this.getClass().getSimpleName()+".java","recuadroAlgunosAlumnos");}
		
		return html;
		
	}

	/**
	 * Escapes the five HTML-special characters for use in text and attribute values, so "A&B"
	 * becomes "A&amp;B". A null input gives the text "null".
	 */
	private static String escaparHTML(String texto){
		if (texto==null){
			return "null";
		}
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
