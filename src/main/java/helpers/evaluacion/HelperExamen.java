package helpers.evaluacion;

import cliente.pagina.Pagina;
import comun.constantes.ACCIONES_A_REALIZAR;
import comun.constantes.ESTILOS_CSS;
import comun.constantes.ICONO_FA;
import comun.constantes.PARAMETROS_PAGINAS;
import java.util.Vector;
import persistencia.dominio.Aula;
import persistencia.dominio.Comision;
import persistencia.dominio.Examen;
import persistencia.dominio.Persona;
import server.evaluacion.ControlExamen;
import utils.TagsHTML;
import utils.Utils;
import utils.js.jQueryUIPluginsTablas;

public class HelperExamen extends HelperEvaluacion{
	protected ControlExamen controlE;

	public HelperExamen(Pagina pagina) {
		super(pagina);
		controlE=new ControlExamen(persistencia);
	}
	
	
	/**
	 * Genera el boton y la tabla con los examenes propios y compartidos del docente.
	 * @return
	 * @throws Exception
	 */
	public String getHTMLLinkCrearEx() throws Exception {
		String html = "";
		try {
			Examen examen = null;
			// With no exams, nothing is rendered and the method returns an empty string.
			Vector examenesD = controlE.getExamenesDocente(pagina.getIdPersona());
			// The table stays hidden until mostrarMasExamenes() shows the div.
			if(examenesD.size() > 0){					
			
				html += TagsHTML.botonSubmenu("", "", "Mis Exámenes y Exámenes Compartidos", ICONO_FA.COPIAR, "Mis Exámenes y Compartidos", "mostrarMasExamenes()", false, "Mis Exámenes y Exámenes Compartidos");
				html += "<br/><br/>";
				html += " <div id=\"misExamenesYCompartidos\" style=\"display:none\">\n";
				String[] columnas = {"Nombre","Aula","Año","Autor","En uso"};
				// The exam id is appended to this URL per row, so ID_EXAMEN must stay the last
				// parameter.
				String hrefCopiar = pagina.getVistaContenido().getPathNombrePagina()+"&"+PARAMETROS_PAGINAS.ACCION_EX+"="+ACCIONES_A_REALIZAR.COPIAR_EXAMEN+"&"+PARAMETROS_PAGINAS.ID_EXAMEN+"=";
				html += jQueryUIPluginsTablas.getHTMLScriptTabla("tablaExamenes", true, false, true, columnas, 0, "", false, true, false, pagina.getPathRaiz(), false, false, false, false, false, false, false, "", true,jQueryUIPluginsTablas.accionJSEliminarDeUnoConVerificacion("En uso", "=='No'", pagina.getVistaContenido().getPathNombrePagina() + "&"+ PARAMETROS_PAGINAS.ACCION_EX + "_misExamenes=" + ACCIONES_A_REALIZAR.ELIMINAR_EXAMEN + "_EliminarTotal&"+ACCIONES_A_REALIZAR.ELIMINAR_EXAMEN + "_EliminarTotal=", "", "Examenes", " porque el Examen se encuentra en uso"),true,jQueryUIPluginsTablas.nuevoBoton("Copiar", jQueryUIPluginsTablas.accionJSRedireccionar("Copiar", hrefCopiar, true, "Desea efectuar una copia del examen")));
				html += "<table class=\""+ESTILOS_CSS.TABLAS+"\" id=\"tablaExamenes\"  width=\"100%\" >\n";
				html += " <thead>\n";
				html += "  <tr>\n";
				// The first column holds the exam id for the row actions, and the 'columnas' list
				// does not include it.
				html += "    <th>idObj</th>\n";
				html += "    <th style=\"width:30%;\"><div align=\"center\">Nombre</div></th>\n";
				html += "    <th style=\"width:30%;\"><div align=\"center\">Aula</div></th>\n";
				html += "    <th style=\"width:10%;\"><div align=\"center\">Año</div></th>\n";
				html += "    <th style=\"width:16%;\"><div align=\"center\">Autor</div></th>\n";
				html += "    <th style=\"width:5%;\"><div align=\"center\">En uso</div></th>\n";
				html += "  </tr>\n";
				html += " </thead>\n";
				html += " <tbody>\n";
			
				for (int i = 0; i < examenesD.size(); i++) {
					examen = (Examen) examenesD.elementAt(i);
					Aula aula=examen.getAula();
					Persona autor=examen.getPersona();
					String nombreAula="";					
					// A classroom whose id also resolves to a Comision gets its compound
					// classroom's name as a prefix, as in "Parent - Child".
					Comision comision =(Comision)persistencia.getObjectoPorId("persistencia.dominio.Comision", aula.getId());
					if(comision!=null) {
						nombreAula+=aula.getAulaCompuesta().getNombre()+" - ";
					}					  
					nombreAula+=aula.getNombre();
						// The "En uso" column is "Si" unless the current user is the author and
						// the exam is marked as eliminated. The delete action's check reads this
						// column.
						String elim="Si";
				   		 if(autor.getId().equals(pagina.getIdPersona())) {
					     	if(examen.isEliminado()) {
					      		elim=" No\n";
					      	}
				      	    
				    	 }
				   	String aulaAnio="";
				   	// A classroom without a creation date shows an empty year cell.
				   	if(aula.getFechaCreacion()!=null){
				   		aulaAnio=Utils.anio(aula.getFechaCreacion())+"";	
				   	}
				    html += "<tr class='" + ESTILOS_CSS.FILA_TABLA_DEFECTO + "' >";
					html += "<td>" + examen.getId() + "</td>";
					// User-entered names are escaped before being placed in the table cells.
					html += "<td>" + escaparHTML(examen.getNombre()) + "</td>";
					html += "<td>" + escaparHTML(nombreAula) + "</td>";
					html += "<td>" + aulaAnio + "</td>";
					html += "<td>" + escaparHTML(autor.getNombreYApellido()) + "</td>";
					html += "<td>"+ elim + "</td></tr>";   
				}
				
				html += " </tbody>\n";
				html += "    </table></div>\n";
			}		
		}catch (Exception ee) {
			// Errors are passed to Utils.generarExcepcion, and whatever HTML was built so far is
			// still returned.
			Utils.generarExcepcion(ee, this.getClass().getSimpleName() + ".java", "getHTMLLinkCrearEx");			
		}
		return html;
	}

	/**
	 * Escapes the five HTML-significant characters one at a time, so existing entities are never
	 * double-escaped: "a&b" becomes "a&amp;b". A null text yields the literal "null", because
	 * String.valueOf(null) converts it that way.
	 */
	private static String escaparHTML(String texto) {
		String valor = String.valueOf(texto);
		StringBuilder sb = new StringBuilder(valor.length());
		for (int i = 0; i < valor.length(); i++) {
			char c = valor.charAt(i);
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
