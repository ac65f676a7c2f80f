/*
 * Renders the HTML form for editing an existing group: its name, description, leader and
 * co-leader, plus navigation buttons. getHTMLModificar loads the group from the page's group id,
 * finds the current leader and co-leader, and builds two option lists from the group's
 * participants, marking the current holders as selected. The form's action URL and the back button
 * both carry the query string built by getHTMLReferenciasParametros. A member-management button is
 * added only when the viewing participant's user type is not the student type. The description and
 * participant names pass through escaparHtml before being placed in markup.
 */
package helpers.grupo.jerarquia;

import cliente.pagina.Pagina;
import cliente.pagina.PaginaCurso;

import comun.constantes.ACCIONES_A_REALIZAR;
import comun.constantes.DONDE_VOLVER;
import comun.constantes.ESTILOS_CSS;
import comun.constantes.ICONO_FA;
import comun.constantes.PARAMETROS_PAGINAS;
import comun.constantes.RECURSOS;
import comun.constantes.TIPO_USUARIOS;

import helpers.Helper;

import java.util.Date;
import java.util.Iterator;
import java.util.Vector;

import persistencia.dominio.Grupo;
import persistencia.dominio.Participante;
import persistencia.dominio.ParticipanteComision;

import server.aula.ControlAula;
import server.grupo.ControlGrupo;
import server.grupo.ControlParticipanteGrupo;

import utils.TagsHTML;
import utils.UtilsGetHtmlResponsivo;

/**
 * The Pagina given at construction must be a PaginaCurso: getHTMLReferenciasParametros casts it,
 * and both form paths call that method, so any other Pagina type throws ClassCastException.
 */
public class HelperModificar extends Helper{

	public HelperModificar(Pagina pagina) {
		super(pagina);		
	}


	/**
	 * Builds the whole fragment by string concatenation in display order and returns a div
	 * wrapping the form. Exceptions from the control classes propagate to the caller.
	 */
	public String getHTMLModificar() throws Exception {		
		ControlGrupo controlGrupo = new ControlGrupo(persistencia);
		Grupo grupo = controlGrupo.getGrupo(pagina.getIdGrupo());
		ControlParticipanteGrupo controlParticipanteGrupo = new ControlParticipanteGrupo(persistencia);
		Vector vectorLider;
		ParticipanteComision pc;
		Participante lider = null;
		Participante liderSuplente = null;
		// Roles are looked up only when getIdEnConfiguracion is null. Otherwise lider and
		// liderSuplente stay null, so both combos preselect "No Tiene".
		if(grupo.getIdEnConfiguracion() == null ){
			vectorLider = controlParticipanteGrupo.getPersonaRolGrupo(grupo.getId(),TIPO_USUARIOS.LIDER);
			pc = null;				
			if((vectorLider != null) && (!vectorLider.isEmpty())){
				// If several records hold the leader role, only the first one in the returned
				// Vector is used.
				pc = (ParticipanteComision)vectorLider.firstElement();	
			}
			if(pc != null){
				lider = pc.getParticipante();
			}
			Vector vectorLiderSuplente = controlParticipanteGrupo.getPersonaRolGrupo(grupo.getId(),TIPO_USUARIOS.LIDER_SUPLENTE);
			liderSuplente = null;				
			if(!vectorLiderSuplente.isEmpty()){
				pc = (ParticipanteComision)vectorLiderSuplente.firstElement();
				liderSuplente = pc.getParticipante();
			}
		}		
		
		String html="";
		html += "\n\t<div id=\"asignacionIntegrantesGrupos\">\n";		
		// The action URL carries the context ids and the MODIFICAR_GRUPO action, so
		// confirma_operacion.jsp receives them alongside the posted fields.
		html +=	"\t  <form method=\"post\" name=\"ModificandoGrupo\" id=\"ModificandoGrupo\""+  		
									" action=\""+pagina.getPathPaginas()+"confirma_operacion.jsp?"+
									getHTMLReferenciasParametros()+"\">\n";
		html += "\t    <fieldset>\n";
		html += "\t\t<legend>Modificar Grupo</legend>\n";

		//nombre grupo
		html += UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "", "",
				"Nombre",
				PARAMETROS_PAGINAS.NOMBRE_DEL_GRUPO, TagsHTML.inputText(PARAMETROS_PAGINAS.NOMBRE_DEL_GRUPO,
			"", grupo.getNombre(),
									"", "50", "Nombre del grupo", true, "", false, false), 																		
					true, true, "<font color=\"#4961E1\"><i>M&aacute;xima cantidad de caracteres disponibles: 50</i></font>");
																				
		
		// A null description renders as the text "null", because escaparHtml goes through
		// String.valueOf.
		html += UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "", "",
				"Descripci&oacute;n",PARAMETROS_PAGINAS.DESCRIPCION_DEL_GRUPO, 			
				"\t\t  <textarea name=\""+PARAMETROS_PAGINAS.DESCRIPCION_DEL_GRUPO+"\" "+
				"cols=\"80\" rows=\"1\" maxlength=\"1000\">"+escaparHtml(grupo.getDescripcion())+"</textarea>"+
				"<br/>"+
				"\t\t   <font color=\"#4961E1\"><i>M&aacute;xima cantidad de caracteres disponibles: 1000</i></font>\n", 			
					false, true, "");
		
		// Fixed at 1. It is only passed on to ValidateFormModificandoGrupo in the submit button.
		int controlarLider = 1;		
		
		String opcionesLi = "";
		String opcionesColi = "";

		// Each participant gets one option in each combo, keyed by participant id. For example,
		// participants 7 and 9 with leader 9 give the options 7, 9 (selected), then -1 "No Tiene".
		Iterator iter = grupo.getParticipanteComisiones().iterator();
		while (iter.hasNext()) {
			ParticipanteComision element = (ParticipanteComision) iter.next();
			Participante participante = element.getParticipante();
			String nombreParticipante = escaparHtml(participante.getPersona().getNombreYApellido());
			
			//quien es el lider del grupo
			if (lider!=null){ 
				if (lider.getId()==participante.getId()){					
					opcionesLi += "\t\t\t<option selected value=\""+participante.getId()+"\">"+nombreParticipante+"</option>\n";				
				}
				else { 
					opcionesLi += "\t\t\t<option value=\""+participante.getId()+"\">"+nombreParticipante+"</option>\n";					
				}
			}
			else { 
				opcionesLi += "\t\t\t<option value=\""+participante.getId()+"\">"+nombreParticipante+"</option>\n";				
			}
			
			//quien es el lider suplente del grupo
			if (liderSuplente!=null){ 
				if (liderSuplente.getId()==participante.getId()){								
					opcionesColi += "\t\t\t<option selected value=\""+participante.getId()+"\">"+nombreParticipante+"</option>\n";					
				}
				else {
					opcionesColi += "\t\t\t<option value=\""+participante.getId()+"\">"+nombreParticipante+"</option>\n";
				}
			}
			else {
				opcionesColi += "\t\t\t<option value=\""+participante.getId()+"\">"+nombreParticipante+"</option>\n";
			}
			
		}//fin while	
		// "No Tiene" with value -1 is always appended last and is selected only when no holder was
		// found. If a holder was found but is not among the group's participants, no option is
		// marked selected.
		String selected = "";
		if(lider == null){
			selected = "selected";
		}
		opcionesLi += "\t\t\t<option "+selected+" value=\"-1\">No Tiene</option>\n";
		selected = "";
		if(liderSuplente == null){
			selected = "selected";
		}     
		opcionesColi += "\t\t\t<option "+selected+" value=\"-1\">No Tiene</option>\n";
		
		String sellider = UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "", "",
				"L&iacute;der","comboLider", TagsHTML.inputSelect("comboLider",
							"", "", "", "", "",true,"",false,opcionesLi), false, false, "");			
		String sellidersup = UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "", "",
				"Co-L&iacute;der","comboLiderSuplente", TagsHTML.inputSelect("comboLiderSuplente",
						"", "", "", "", "",true,"",false,opcionesColi), false, false, "");				
		
		// The leader and co-leader selects are laid out as two equal columns.
		html += UtilsGetHtmlResponsivo.getHTMLDosColumnasIguales(sellider, sellidersup);		
		
		html += "\t<br>\n";
		/**INICIO DE MOSTRAR O NO MOSTRAR EL BOTON ADMINISTRAR INTEGRANTES*/
		//Solo quien no es alumno puede ver el boton de gestion de integrantes
		ControlAula controlAula = new ControlAula(persistencia);		
		
			
		// The viewer is resolved from the page's aula and persona ids. The comparison of its type
		// name with ALUMNO below decides whether the button appears.
		Participante participante = controlAula.getParticipante(
				pagina.getIdAula(),
				pagina.getIdPersona());			
			//hacemos la comprobacion	
		if (!participante.getTipoUsuario().getNombre().equals(TIPO_USUARIOS.ALUMNO)){//entonces puede ver el boton ya que no es alumno
			// Besides the context parameters, this passes the group id under two parameter names,
			// the group's maximum member count, and DONDE_VOLVER set to INDEX_GRUPO. When
			// INDEX_GRUPO comes back as a request parameter, getHTMLBotones maps it to
			// grupo_secretaria.jsp.
			String parametros = getHTMLReferenciasParametros()+"&"+
					"idAula"+"="+pagina.getIdAula()+"&"+
					"idOrganizacion"+"="+
					((PaginaCurso)pagina).getIdOrganizacion()+"&"+					
					"registrarAcceso"+"="+RECURSOS.INICIO+"&"+
					"REFRESH"+"="+new Long((new Date()).getTime());
					
			if (pagina.getIdComision() != null){
				parametros += "&"+PARAMETROS_PAGINAS.ID_COMISION+"="+							
				pagina.getIdComision();
			}
			
			parametros += "&"+PARAMETROS_PAGINAS.ID_GRUPO+"="+grupo.getId()+"&"+
			PARAMETROS_PAGINAS.ID_GRUPO_ASIGNA_INTEGRANTES_DESDE_IMAGEN+"="+
			pagina.getIdGrupo()+			
			"&"+PARAMETROS_PAGINAS.COMBO_MAX_CANTIDAD_INTEGRANTES+"="+grupo.getMaxCantIntegr()+
			"&"+PARAMETROS_PAGINAS.DONDE_VOLVER+"="+DONDE_VOLVER.INDEX_GRUPO;
			html += TagsHTML.botonSubmenu("", "", "", 
					ICONO_FA.AGREGAR_INT_GRUPO, 
					"Gesti\u00f3n de integrantes",
					"doRedirect('"+pagina.getPathPaginas()+"asigna_integrantes.jsp?"+
					parametros+"')",
					false, /*styleLabelBoton*/"");
			
			html += UtilsGetHtmlResponsivo.getHTMLIconoInformacionInfo(
					"Gesti\u00f3n de integrantes",
					"Permite gestionar manualmente los integrantes del grupo que esta modificando."+
					" Puede a\u00f1adir o quitar integrantes al grupo.");
			
			html += "\t<br>\n";
		}
		/**FIN DE MOSTRAR O NO MOSTRAR EL BOTON ADMINISTRAR INTEGRANTES*/
		html+= getHTMLBotones(controlarLider);
		html += "\t    </fieldset>\n";
		html += "\t  </form>\n";
		html += "\t</div>\n";
		html += "\t<br>\n";
		return html;
	}
	
	/**
	 * The back target comes from the DONDE_VOLVER request parameter. RECURSO_GRUPO_AULA gives
	 * ../../materia_grupo.jsp, INDEX_GRUPO gives grupo_secretaria.jsp, and a missing or other
	 * value gives ../comision_grupo.jsp. Both inputs are type "button", so the form is sent only
	 * through the JavaScript handlers realizaSubmit or ValidateFormModificandoGrupo.
	 */
	private String getHTMLBotones(int controlarLider){
		String html="";
		html += "\t\t<div id=\"botonesNJ\" align=\"center\">\n";
					
		String url = "../comision_grupo.jsp?";
		String dondeVolver = pagina.getParameter(PARAMETROS_PAGINAS.DONDE_VOLVER);
		if ((dondeVolver != null)&&(
				(dondeVolver.compareTo(DONDE_VOLVER.RECURSO_GRUPO_AULA))==0)){
			url= "../../materia_grupo.jsp?";
		}else
			if ((dondeVolver != null)&&(
				(dondeVolver.compareTo(DONDE_VOLVER.INDEX_GRUPO))==0)){
				url= "grupo_secretaria.jsp?";
			}
		
		
		html += UtilsGetHtmlResponsivo.getHTMLDosBotonesIguales(
				"<input name=\""+PARAMETROS_PAGINAS.NOMBRE_BOTONES+"\" type=\"button\" class=\""+ESTILOS_CSS.BOTON_FORMULARIO_CANCELAR+"\" value=\""+ACCIONES_A_REALIZAR.VOLVER+"\""+
				" onClick=\"realizaSubmit('"+url+
							getHTMLReferenciasParametros()+"',this.form)\"/>",
				"<input name=\""+PARAMETROS_PAGINAS.NOMBRE_BOTONES+"\" type=\"button\" onClick=\"ValidateFormModificandoGrupo("+controlarLider+")\" " +
						"class=\""+ESTILOS_CSS.BOTON_FORMULARIO_ENVIAR+"\""+
						" value=\""+ACCIONES_A_REALIZAR.MODIFICAR_GRUPO+"\" />");
		html += "\t\t\t</div>\n";
		return html;
	}

	/**
	 * Query string of context parameters, used both in the form action and in the back button.
	 * REFRESH is the current time in milliseconds, so each rendering yields a different URL. The
	 * comision id is appended only when the page has one.
	 */
	private String getHTMLReferenciasParametros(){
		String html ="";
				
		html =	"idAula"+"="+pagina.getIdAula()+"&"+
				"idOrganizacion"+"="+((PaginaCurso)pagina).getIdOrganizacion()+"&"+				
				PARAMETROS_PAGINAS.ID_GRUPO+"="+pagina.getIdGrupo()+"&"+
				"registrarAcceso"+"="+RECURSOS.INICIO+"&"+
				"Accion"+"="+ACCIONES_A_REALIZAR.MODIFICAR_GRUPO+"&"+
				"REFRESH"+"="+new Long((new Date()).getTime());
												
		if(pagina.getIdComision() != null){
			html += "&"+PARAMETROS_PAGINAS.ID_COMISION+"="+							
				pagina.getIdComision();
		}
		return html;
	}

	/**
	 * Escapes the five HTML-significant characters so the value is safe inside text and quoted
	 * attributes. For example, a<"b" becomes a&lt;&quot;b&quot;.
	 */
	private static String escaparHtml(Object valor){
		// A null argument becomes the four-character text "null" rather than an empty string, and
		// a non-String object is escaped through its toString.
		String texto = String.valueOf(valor);
		StringBuilder sb = new StringBuilder(texto.length());
		for (int i = 0; i < texto.length(); i++){
			char c = texto.charAt(i);
			switch (c){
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
