package helpers.solicitudAula;
import comun.constantes.ICONO_FA;
import comun.constantes.PARAMETROS_PAGINAS;

import helpers.Helper;
import java.util.Vector;

import liberacion.DatosEvelia;
import persistencia.dominio.Curso;

import server.aula.ControlAula;
import utils.TagsHTML;
import utils.UtilsGetHtmlResponsivo;

public class HelperSolicitudAula  extends Helper{
	
	ControlAula controlAula = null;

	
	/**
	 * Builds the first step of a new aula request: the stage indicator, one radio per enabled aula
	 * type, the optional origin selector and the standard-aula warning.
	 */
	public String generarOpcionesDeSolicitudDeAula(boolean usuarioSolicitanteNuevo ) throws Exception {

		String html =  "";
		html += "<br>";
		html += generarHTMLEtapasSolicitudNueva(0,usuarioSolicitanteNuevo);
		
		html += "<h4 class='celeste'>Tipo de aula virtual</h4><br/>";
	
		// Counts the enabled request types; only a count of 4 selects the four-column layout.
		int cantSolicdisp=0;
		if (DatosEvelia.SOLICITUD_AULA_PUBLICA)
		  cantSolicdisp++;	
		if (DatosEvelia.SOLICITUD_AULA_NUEVA)
			cantSolicdisp++;
		if (DatosEvelia.SOLICITUD_AULA_CLONADA)
			cantSolicdisp++;
		if (DatosEvelia.SOLICITUD_AULA_ESTANDAR)
			cantSolicdisp++;
		
		String 	col1 ="";
		String 	col2 ="";
		String 	col3 ="";
		String 	col4 ="";
		
		if (DatosEvelia.SOLICITUD_AULA_PUBLICA) {
			 col1 += TagsHTML.inputRadio( PARAMETROS_PAGINAS.RADIO_SOLICITUD_AULA_NUEVA , "",  "publica" , "" , "" , "controlSolicitudAula1(this.form,this)", "",  false,true,"" , false , "Aula P&uacute;blica");
		     col1 += "     <p style=\"overflow: hidden;\">El aula p&uacute;blica es un espacio educativo abierto cuyo contenido est&aacute; libremente disponible en Internet. Recomendado para docentes que desean compartir p&uacute;blicamente sus materiales.</p>";
			
		}
		if (DatosEvelia.SOLICITUD_AULA_NUEVA) {
			 col2 += TagsHTML.inputRadio( PARAMETROS_PAGINAS.RADIO_SOLICITUD_AULA_NUEVA , "",  "nueva" , "" , "" , "controlSolicitudAula1(this.form,this)", "",  false,true,"" , false , "Aula Nueva");
		     col2 += "     <p style=\"overflow: hidden;\">Crear un aula virtual desde cero con todas las opciones de configuraci&oacute;n disponibles. Para docentes que nunca crearon un aula o desean una diferente a la que ya posee.</p>";
		}
		if (DatosEvelia.SOLICITUD_AULA_CLONADA) {
			 col3 += TagsHTML.inputRadio( PARAMETROS_PAGINAS.RADIO_SOLICITUD_AULA_NUEVA , "",  "clonada" , "" , "" , "controlSolicitudAula1(this.form,this)", "",  true,true,"" , false , "Copiar de aula anterior");
		     col3 += "     <p style=\"overflow: hidden;\">Crear un aula virtual tomando como base un aula anterior. Recomendado para docentes que quieren generar un aula similar a otra que ya poseen.</p>";
		}
		if (DatosEvelia.SOLICITUD_AULA_ESTANDAR) {
			col4 += TagsHTML.inputRadio( PARAMETROS_PAGINAS.RADIO_SOLICITUD_AULA_NUEVA , "",  "estandar" , "" , "" , "controlSolicitudAula1(this.form,this)", "",  false,true,"" , false , "Crear un aula est&aacute;ndar");
		     col4 += "     <p id=\"textoPaso1\" style=\"overflow: hidden;\">Crear un aula con las opciones m&aacute;s habituales preconfiguradas. Recomendado para docentes que utilizan el Campus Virtual por primer vez.</p>";
		}
		
		// With all four types enabled, the columns are estandar, clonada, nueva, publica. In every
		// other case the three-column layout gets estandar, clonada and nueva. A disabled type
		// contributes an empty string.
		if(cantSolicdisp== 4)
			html += UtilsGetHtmlResponsivo.getHTMLCuatroColumnasIguales(col4,col3,col2,col1);
		else
		if(cantSolicdisp< 4)
			html += UtilsGetHtmlResponsivo.getHTMLTresColumnasIguales(col4,col3,col2);
			
		
		// The origin-aula selector is rendered only when cloning is enabled and the requester is
		// not new.
		if (DatosEvelia.SOLICITUD_AULA_CLONADA && !usuarioSolicitanteNuevo) {
		
			// convierte el select de aulas origen en un combobox
			html += "\t</br>\n";
			html += "<div id=\"divOcultoSolicitud\" >\n"; 
			
			html += "<script>\n"; 
				html += "$(function() {\n"; 
					// Turns the select into a combobox once the document is ready. The id must
					// match the select id built below.
					html += "\t\t$( \"#" + PARAMETROS_PAGINAS.COMBO_SOLICITUD_AULA_CLONADA + "\" ).combobox();\n"; 
				html += "});\n";
			html += "</script>\n"; 
			
			String htmlSelect = "\t\t<select  name=\""+ PARAMETROS_PAGINAS.COMBO_SOLICITUD_AULA_CLONADA + "\"  id=\"" + PARAMETROS_PAGINAS.COMBO_SOLICITUD_AULA_CLONADA + "\"  " +
				    "  onchange=\"controlSolicitudAula2(this,this.form)\" >";
			// The blank option with value -1 is preselected, so no origin aula is chosen until the
			// user picks one.
			htmlSelect +=  "   <option value=\"-1\" selected ></option>\n"; 

			Vector cursosDisponiblesAClonar = controlAula.getAulasDondeParticipaMenosComoAlumnos(pagina.getIdPersona());
			
			// A null result is treated as an empty list, so the select still renders with just the
			// blank option.
			if (cursosDisponiblesAClonar==null)
				cursosDisponiblesAClonar= new Vector<Curso>();
		
			String nombreAula="";
			for (int i=0;i<cursosDisponiblesAClonar.size();i++) {
				Curso aulaDisponible = (Curso) cursosDisponiblesAClonar.get(i);
				// Only courses with both an id and an aula compuesta are offered; others are
				// skipped silently.
				if (aulaDisponible.getId()!=null && aulaDisponible.getAulaCompuesta()!=null) {
						nombreAula = aulaDisponible.getNombre();
						// Names longer than 80 characters keep their first 80 plus "...", so at
						// most 83 are shown. Truncation happens before escaping, so an entity is
						// never cut in half.
						if (nombreAula.length()>80)
							nombreAula =  nombreAula.substring(0,80) + "...";
						
						htmlSelect +=  "   <option value=\""+ aulaDisponible.getId() + "\">" + escaparHTML(nombreAula) + "</option>\n";
				}
			}
												
			htmlSelect +=  " \t\t</select>\n";
				
			html += UtilsGetHtmlResponsivo.getHTMLElementoForm(false,"","","Seleccione aula origen:",PARAMETROS_PAGINAS.COMBO_SOLICITUD_AULA_CLONADA,htmlSelect,false,false,"");
		
			html += "</div>\n";
		}

	
		if (DatosEvelia.SOLICITUD_AULA_ESTANDAR) {
			// The warning about the standard aula starts hidden.
			html += "<div style=\"display:none;\" id=\"objetoDescripcionEstandar\">" +
			UtilsGetHtmlResponsivo.getHTMLAlertaMensajePrecaucion("ATENCI&Oacute;N", "El aula estandar es un aula sencilla, por lo tanto, recursos como Actividades o algunas funcionalidades de Secretaria no se encuentran disponibles.</p>" +
							      	  "<p style=\"font-size:0.9em;\"><u>Actividades:</u> Crear actividades para que los alumnos env&iacute;en sus trabajos y luego puedan ser calificados." +
							      	  "<br><u>Secretaria:</u> Funcionalidades de configuraci&oacute;n del aula como \"agregar alumnos, docentes, colaboradores, invitados entre otros\".") +
							 "</div>";
		}									
		html += "\t<br>\n"; 
		
		return html;
	}
	
	
	/**
	 * Escapes the five characters that are special in HTML text and attribute values. Null gives
	 * an empty string. For example, "A&B <x>" becomes "A&amp;B &lt;x&gt;".
	 */
	private static String escaparHTML(String texto) {
		if (texto == null)
			return "";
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
	
	/**
	 * The step equal to paso (1 to 3) is shown in green and the rest in black. A paso of 0
	 * highlights none.
	 */
	private String generarHTMLEtapasSolicitudNueva(int paso, boolean solicitudEstandarOPublica) {
		// grafico para indicar las etapas de la creacion de la solicitud

		String html = "";
		String colorPASO1=(paso==1)?"#008000":"#000000"; 
		String colorPASO2=(paso==2)?"#008000":"#000000";
		String colorPASO3=(paso==3)?"#008000":"#000000";
		
		String col1=" <div class='tarjetab' >\n";
			col1+= UtilsGetHtmlResponsivo.getHTMLDosColumnasAncho(2, TagsHTML.iconoDoble(ICONO_FA.AULA, ICONO_FA.HERRAMIENTAS, "blue", "green"), "<strong>1. Configurar Aula</strong>");
			col1+="<p id=\"textoPaso1\"  style=\"overflow: hidden;color:" + colorPASO1 + ";\">Agregue informaci&oacute;n b&aacute;sica sobre el aula y seleccione las herramientas que estar&aacute;n disponibles.</p>";
			col1+="</div>";
			
		String col2=" <div class='tarjetab' >\n";
			col2+= UtilsGetHtmlResponsivo.getHTMLDosColumnasAncho(2,TagsHTML.iconoDoble( ICONO_FA.AULA, ICONO_FA.USUARIOS, "blue", "green"), "<strong>2. Agregar Docentes</strong>");
			col2+="<p style=\"overflow: hidden;color:" + colorPASO2 + ";\">Seleccione los miembros del equipo docente que podr&aacute;n usar el aula.</p>";
			col2+="</div>";

		String col3="";
		// The third step appears only when commissions are enabled and the flag is false;
		// otherwise the third column is empty.
		if (DatosEvelia.CON_COMISIONES && !solicitudEstandarOPublica)  {
			col3+= " <div id=\"imagenCrearComisiones\" style=\"display:''\" class='tarjetab' >\n";
						col3+=UtilsGetHtmlResponsivo.getHTMLDosColumnasAncho(2,TagsHTML.iconoDoble(ICONO_FA.ORGANIZACION, ICONO_FA.USUARIOS, "blue", "green"), "<strong>3. Crear comisiones</strong>");
						col3+="<p style=\"overflow: hidden;color:" + colorPASO3 + ";\">\u00bfNecesita m&aacute;s de una comisi&oacute;n? Aqu&iacute; podr&aacute; crearlas y asignar docentes a cada aula.</p>";
			col3+= " </div>\n";
		}

		html += UtilsGetHtmlResponsivo.getHTMLTresColumnasIguales(col1,col2,col3);
				
		return html;
	}

	
}
