package helpers.solicitudAula;

import comun.constantes.ICONO_FA;
import comun.constantes.TIPO_AULAS;

import helpers.Helper;

import java.sql.Timestamp;
import java.util.Enumeration;
import java.util.Vector;

import persistencia.dominio.Aula;
import persistencia.dominio.Organizacion;
import server.general.ControlGeneral;
import server.organizacion.ControlOrganizacion;
import utils.TagsHTML;
import utils.Utils;
import utils.UtilsGenerarHtml;
import utils.UtilsGetHtmlResponsivo;

/**
 * Builds HTML for the classroom request form. The two flags choose the variant: standard, public,
 * or the full form when both are false.
 */
public class HelperSolicitudAula extends Helper
{

	/**
	 * This must be set before generarHTMLAsignatura runs, because it supplies the organization
	 * list.
	 */
	ControlGeneral controlGeneral = null;
	boolean solicitudEstandar = false;
	boolean solicitudPublica = false;

	/*
	 * Builds the HTML fragment for the course (asignatura) section of the
	 * classroom request form: the organization selectors, the course name and
	 * code inputs, the period and plan-year selects, and the online enrollment
	 * options.
	 */
	private String generarHTMLAsignatura() throws Exception
	{
		 String html = "";
		 String idFacultad = (String)pagina.getSession().getAttribute("facultad");
		 String select = (String)pagina.getSession().getAttribute("selectOrg");
		 String nombreAsignatura = (String)pagina.getSession().getAttribute("nombreAula");
		 String codigoAsignatura = (String)pagina.getSession().getAttribute("codigoAula");
		 String anioPlanAsignatura = (String)pagina.getSession().getAttribute("anioAula");
		 String periodoAsignatura = (String)pagina.getSession().getAttribute("cuatrimestre");
		 String checkedOnline = (String)pagina.getSession().getAttribute("InscripcionOnLine");
		 String checkedOnlineCodigo = (String)pagina.getSession().getAttribute("InscripcionOnLineCodigo");
		 String valorCodigoOnLine = (String)pagina.getSession().getAttribute("InscripcionOnLineValorCodigo");
		 String disabledCodigoOnline = (String)pagina.getSession().getAttribute("disabledCodigoOnline");
		 Timestamp fechaInicio = (Timestamp)pagina.getSession().getAttribute("inicio");
		 String style = " style=\"background-color:#FA8072;\" ";
		 String javaScriptCodigoOnClick = " controlSolicitudAula3(this,'','1')";
		 String javaScriptCodigoOnFocus = " controlSolicitudAula3(this,'','1')";
				
		 
		String js_autocompleteCombobox = "";
		js_autocompleteCombobox += "<script>\n";
		js_autocompleteCombobox += "$(function() {\n";
	
		ControlOrganizacion controlOrganizacion = new ControlOrganizacion(persistencia);
		
		// Each element is cast to Aula below. Entries named ESCUELAS_SECUNDARIAS are skipped.
		Vector facultades = controlGeneral.getTodasOrganizaciones();
		
		
		
		/* vector de organizacion del usuario actual */
		Vector orgUsr = controlOrganizacion.getOrganizacionesUsuario(pagina.getIdPersona());
		
		String areaCentralPropio = "";
		String areaCentralTodas = "";
		
		String htmlOptionsFacultadPropias = "";
		String htmlOptionsFacultadTodas = "";
		
		for (Enumeration enumeration = facultades.elements(); enumeration.hasMoreElements();){
			Aula aula = (Aula)enumeration.nextElement();
			if(aula.getNombre().compareTo(TIPO_AULAS.ESCUELAS_SECUNDARIAS) != 0){
				String selected = "";
				String valueOption = aula.getId().toString();
				String nombreOption = aula.getNombre();
				
				boolean areaCentral = false;
	            if(idFacultad != null){
	            	// The session value may carry the "id#name" form used by the option values
	            	// below, so only the part before the first "#" is compared. After the first
	            	// pass idFacultad holds just the id, and splitting it again leaves it
	            	// unchanged.
	            	String[] probandoSoloID = idFacultad.split("#");
	            	idFacultad = probandoSoloID[0];
	            } 
	            // The match is against the bare id, before valueOption gets its "#name" suffix.
	            if(idFacultad!=null && valueOption.compareTo(idFacultad)==0) selected = "selected";			
		                    
				/* si es el area central tiene un tratamiento especial */
	            if(nombreOption.compareTo(TIPO_AULAS.CAMPUS)==0){
	            	valueOption = aula.getId()+"#Area Central";
	            	nombreOption = "Area Central";
	            	areaCentral = true;
	            }else{
	            	 valueOption = aula.getId()+"#"+aula.getNombre();
	            }
			    
			    /* genero el select option */
				String option = "";
				option = "       <option "+selected+" value=\""+valueOption+"\">"+nombreOption+"</option>\n";
				
				boolean esMiOrg = false;
				// Membership is decided by equal ids between the Aula and the user's Organizacion
				// entries. An empty orgUsr leaves the "own" list holding only the placeholder
				// option.
				if(orgUsr.size() > 0){
					for(int j = 0; j < orgUsr.size(); j++){
						Organizacion org = (Organizacion)orgUsr.elementAt(j);
						if(aula.getId().equals(org.getId())){
							esMiOrg = true;
						}
					}
				}
				
				/* debo armar el combo de mis organizaciones per se */
				if(areaCentral){
					areaCentralTodas = option;
				}else{
					htmlOptionsFacultadTodas += option;
				}

				if(esMiOrg){
					if(areaCentral){
						areaCentralPropio = option;
					}else{
						htmlOptionsFacultadPropias += option;
					}
				}
		 }
		  
		}
		
		/* agrego el area central al final */
		htmlOptionsFacultadTodas += areaCentralTodas;
		htmlOptionsFacultadPropias += areaCentralPropio;
		
		js_autocompleteCombobox += " $( \"#facultad_Todas\" ).combobox();\n";
		String htmlSelectFacultadPropias = "";
		String valorSelect = "TodasOrg";
		String styleTodas = "style=\"display:block\"";
		
		// select must not be null, or compareTo throws. Any value other than "MisOrg" shows only
		// the full list.
		if(select.compareTo("MisOrg") == 0){
			styleTodas = "style=\"display:none\"";
			valorSelect = "MisOrg";
			js_autocompleteCombobox += " $( \"#facultad_Propias\" ).combobox();\n";
			htmlSelectFacultadPropias += "   <div id=\"MisOrganizaciones\" style=\"display:block\">  <select class=\"cargaInput\" name=\"facultad_Propias\" id=\"facultad_Propias\"  size=\"20\">\n";
			htmlSelectFacultadPropias += "  <option value=\"Seleccionar\"></option>"+htmlOptionsFacultadPropias+"</select>";
			htmlSelectFacultadPropias +="<p id='botonMasOrg' style=\"float:right;padding:1px 15px;margin-right:15px;font-size:1em;\" >"+UtilsGetHtmlResponsivo.getRefTextoBoton("M\u00e1s Organizaciones", ICONO_FA.ORGANIZACION,"","mostrarComboTodasOrganizaciones()") +"</p></div>";
		}
		
		
		// The script block is closed only after the optional "own" combobox call, so both combobox
		// initialisations run inside the same document-ready handler.
		js_autocompleteCombobox += "});\n";
		js_autocompleteCombobox += "</script>\n";
		
		String htmlSelectFacultadTodas = "";
		htmlSelectFacultadTodas += "  <div id=\"TodasOrganizaciones\" "+styleTodas+"> <select class=\"cargaInput\" name=\""+ "facultad"+"_Todas\" id=\""+ "facultad"+"_Todas\"  size=\"20\">\n";
		htmlSelectFacultadTodas += "  <option value=\"Seleccionar\"></option>"+htmlOptionsFacultadTodas+"</select></div>\n";
		// The hidden selectOrg field sends back which list was active, "MisOrg" or "TodasOrg".
		String htmlSelectFacultad = js_autocompleteCombobox+htmlSelectFacultadPropias+htmlSelectFacultadTodas+"<input type=\"hidden\" id=\"selectOrg\" name=\"selectOrg\" value=\""+valorSelect+"\" >";		

		// These are cleared before use, so the code input below gets no click or focus handler.
		javaScriptCodigoOnClick = "";
		javaScriptCodigoOnFocus = "";
		style = "";
		
		String htmlAsignatura = TagsHTML.inputText("nombreAula", "",nombreAsignatura, "", "","Nombre de la asignatura", true, "", false, false);
		String htmlCodigoAsignatura = TagsHTML.inputTextEvento("codigoAula", "",codigoAsignatura,"", "", javaScriptCodigoOnClick, "", javaScriptCodigoOnFocus, "", "C\u00f3digo de la asignatura", true, "", false, false);
				
		// periodoAsignatura must not be null, or compareTo throws. A value matching none of the
		// four labels leaves no option marked selected.
		String htmlSelectPeriodoOpciones = UtilsGenerarHtml.genererarHtmlOpcionSelect("1er Cuatrimestre", "1er Cuatrimestre", periodoAsignatura.compareTo("1er Cuatrimestre")==0);
		htmlSelectPeriodoOpciones += UtilsGenerarHtml.genererarHtmlOpcionSelect("2do Cuatrimestre","2do Cuatrimestre", periodoAsignatura.compareTo("2do Cuatrimestre")==0);
		htmlSelectPeriodoOpciones += UtilsGenerarHtml.genererarHtmlOpcionSelect("Anual","Anual", periodoAsignatura.compareTo("Anual")==0);
		htmlSelectPeriodoOpciones += UtilsGenerarHtml.genererarHtmlOpcionSelect("Otros","Otros", periodoAsignatura.compareTo("Otros")==0);
		String htmlSelectPeriodo = TagsHTML.inputSelect("cuatrimestre", "", "", "", "","", true, "", false, htmlSelectPeriodoOpciones);

		String htmlSelectAnioPlanOpciones = "";
		// A null plan year marks the placeholder as selected. Years 1 to 7 come next, then "0" for
		// "No posee".
		htmlSelectAnioPlanOpciones += UtilsGenerarHtml.genererarHtmlOpcionSelect("", " -- Seleccione --", anioPlanAsignatura == null);
		for(int i=1;i<8;i++){
			htmlSelectAnioPlanOpciones += UtilsGenerarHtml.genererarHtmlOpcionSelect(String.valueOf(i), String.valueOf(i), anioPlanAsignatura != null && anioPlanAsignatura.compareTo(String.valueOf(i))==0);
		}
		htmlSelectAnioPlanOpciones += UtilsGenerarHtml.genererarHtmlOpcionSelect("0", "No posee", anioPlanAsignatura != null && anioPlanAsignatura.compareTo("0")==0);
		String htmlSelectAnioPlan = TagsHTML.inputSelect("anioAula", "", "", "", "","", true, "", false, htmlSelectAnioPlanOpciones);
		

		String htmlImagen = "";
		String htmlCheckInscOnline = "";
		// Standard requests force online enrollment with a hidden "SI" placed before the fieldset,
		// and the code checkbox is always enabled. Public requests show neither the enrollment
		// checkbox nor, below, the code fields.
		if(solicitudEstandar){
			html += TagsHTML.inputHidden("InscripcionOnLine", "", "SI");
			disabledCodigoOnline = "";
			htmlImagen = TagsHTML.icon(ICONO_FA.ESPACIO+ICONO_FA.CHECK,1,"","","color:green");
			htmlCheckInscOnline = htmlImagen+"<font size=\"3\"><strong>Inscripci&oacute;n Online</strong></font>";
		}
		else if(solicitudPublica){
			htmlCheckInscOnline = ""; 
		}else{
			// checkedOnline must not be null. Only the exact value "checked" pre-ticks the box.
			htmlCheckInscOnline = TagsHTML.inputCheckbox("InscripcionOnLine", "","SI", "", "", "habilitarOnLine(this,this.form)", "", checkedOnline.compareTo("checked") == 0 , styleTodas, false,"Inscripci&oacute;n Online");
		}
		// checkedOnlineCodigo must not be null, for the same reason as checkedOnline.
		String htmlCheckCodigoInscOnline = TagsHTML.inputCheckbox("InscripcionOnLineCodigo", "","SI", "", "", "habilitarCodigoOnLine(this,this.form)", "", checkedOnlineCodigo.compareTo("checked") == 0 , disabledCodigoOnline, false,"Los alumnos deben ingresar una clave para inscribirse");
		String htmlValorCodigo = TagsHTML.inputText("InscripcionOnLineValorCodigo", "",valorCodigoOnLine, "", "", "Ingresar Clave", false, "", false, false);
		
		if(solicitudPublica){
			htmlCheckCodigoInscOnline = "";
			htmlValorCodigo = "";
		}
		
		
		String htmlFechaInicio = TagsHTML.inputTextFecha("inicio", "",Utils.getStrSqlDate(fechaInicio) , false, false, false);
        
         html += "\t\t<fieldset>\n";
         html += "\t\t   <legend>Datos de la asignatura</legend>\n";
         html += "<label><b>* El aula se encontrar&aacute; dentro de la siguiente organizaci&oacute;n:</b></label>\n";
         html += htmlSelectFacultad;
         html += "\n";
         html += "<br>\n";
         html += "<br>\n";
         html += UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "", "", "* Nombre de la asignatura","nombreAula",  htmlAsignatura,false, false,"");
         html += UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "", "", "* C&oacute;digo de la asignatura","codigoAula",  htmlCodigoAsignatura,false, false,"");
         html += UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "", "", "* A\u00f1o del plan de estudio","anioAula",  htmlSelectAnioPlan,false, false,"");
         html += UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "", "", "* Per&iacute;odo","cuatrimestre", htmlSelectPeriodo,false, false,"");
         html += UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "", "", "* Fecha de inicio", "nombreAula", htmlFechaInicio, true,false, "");
         html += UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "", "", "", "", htmlCheckInscOnline, false,false, "");
        
         // The code checkbox is visible only when online enrollment was checked. The key input is
         // visible only when the code checkbox was checked. In the standard branch the display of
         // these divs still follows the session values.
         String noneOblockCodigo = "none";
         noneOblockCodigo = checkedOnline.compareTo("checked") == 0 ? "block":"none";
         
         String noneOblockValor = "none";
         noneOblockValor = checkedOnlineCodigo.compareTo("checked") == 0 ? "block":"none";
         
         String div1 = "<div style=\"margin-left:30px; display:"+noneOblockCodigo+"\" id=\"divCheckboxInscOnlineCodigo\" >"+ htmlCheckCodigoInscOnline +"</div>\n";
         String div2 = "<div style=\"margin-left:60px; display:"+noneOblockValor+"\" id=\"divCheckboxInscOnlineValor\" >"+ htmlValorCodigo+"</div>\n";
         
         html += UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "", "", "", "",div1,   false, false, "");
         html += UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "", "", "", "",div2,   false, false, "");
         html += "\t\t</fieldset>\n";
         
         
         return html;
	}

}
