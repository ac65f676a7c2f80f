/*
 * Builds the HTML fragments a student uses to enrol themselves in a group, in two forms. The
 * common form shows the student's own data and who leads the group. The directed form lists topics
 * to choose from. Each builder reads ids and the intercomision flag from the page and its session,
 * loads domain objects through the control classes over the inherited persistencia, and appends
 * markup to one string. Both forms end with getHTMLBotones, whose Cancel and Accept buttons send
 * the form to grupo.jsp or grupo_confirma_operacion.jsp with the action name and a timestamp in
 * the query.
 */
package helpers.grupo.recurso;

import cliente.pagina.Pagina;

import comun.constantes.ACCIONES_A_REALIZAR;
import comun.constantes.ESTILOS_CSS;
import comun.constantes.PARAMETROS_PAGINAS;
import comun.constantes.TEXTOS;
import comun.constantes.TIPO_DE_FORMULARIO;
import comun.constantes.TIPO_USUARIOS;

import helpers.Helper;

import java.util.Date;
import java.util.Iterator;
import java.util.Vector;

import persistencia.dominio.Grupo;
import persistencia.dominio.ListadoTemas;
import persistencia.dominio.Participante;
import persistencia.dominio.ParticipanteComision;
import persistencia.dominio.Tema;

import server.aula.ControlAula;
import server.grupo.ControlConsultaGrupo;
import server.grupo.ControlGrupo;
import server.grupo.ControlParticipanteGrupo;

import utils.TagsHTML;
import utils.UtilsGetHtmlResponsivo;

public class HelperAutoinscripcionGrupos extends Helper
{
	public HelperAutoinscripcionGrupos(Pagina pagina)
	{
		super(pagina);		
	}
	
	/**
	 * Returns the common self-enrolment form for the group whose id comes from the page. The
	 * session attribute INTERCOMISION must hold a Boolean, or the cast and unboxing fail. A phone
	 * or email that is null is shown as a fixed placeholder text.
	 */
	public String getHTMLAutoinscripcionComun() throws Exception
	{
		Participante personaParticipante = null;
		ControlAula controlAula = new ControlAula(persistencia);
		ControlParticipanteGrupo controlParticipanteGrupo;		
		String tel;
		String email;		
		
		boolean intercomision = ((Boolean) pagina.getSession().getAttribute(PARAMETROS_PAGINAS.INTERCOMISION)).booleanValue();
		ParticipanteComision pteCom = null;		
		ControlGrupo controlGrupo = new ControlGrupo(persistencia);
		Grupo grupo = controlGrupo.getGrupo(pagina.getIdGrupo());
		
		// For intercommission groups the participant is looked up by classroom and person;
		// otherwise it comes from the person's commission record for the page's commission.
		if (intercomision)
			personaParticipante = controlAula.getParticipante(pagina.getIdAula(), pagina.getIdPersona());
		else
		{
			pteCom = controlAula.getParticipanteComision(pagina.getIdComision(), pagina.getIdPersona());
			personaParticipante = pteCom.getParticipante();
		}
		
		// The placeholders "No tiene" and "Sin ingresar" mean the read-only phone and email fields
		// below never receive null.
		tel = "No tiene";
		if (personaParticipante.getPersona().getNumeroCelular() != null)
			tel = personaParticipante.getPersona().getNumeroCelular();
		
		
		email = personaParticipante.getPersona().getEmail();
		if (email == null)
			 email = "Sin ingresar";
		
		
		String html = "";		
		
		html += "\n\t<div id=\"Autoinscripcion\">\n";  
		html += "\t  <form method=\"post\" name=\"AutoinscripcionGrupo\" action=\"\">\n";
		html += "\t    <fieldset>\n";
		html += "\t  \t    <legend>Autoinscripci&oacute;n Com&uacute;n al grupo: "+grupo.getNombre()+"</legend>\n";
		html += "\t       <br>\n"; 
		html += "\t    \t<h5>Datos del alumno a inscribirse</h5>\n";
		
		html += UtilsGetHtmlResponsivo.getHTMLDosColumnasIguales(
			UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Apellido", personaParticipante.getPersona().getApellido(), false, ""),
			UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Nombre", personaParticipante.getPersona().getNombre(), false, ""));
			
		html += UtilsGetHtmlResponsivo.getHTMLDosColumnasIguales(
			UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("DNI", personaParticipante.getPersona().getNumeroDoc(), false, ""),
			UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Tel&eacute;fono", tel, false, ""));
			
		html += UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Correo Electr&oacute;nico", email, false, "");
		
		
		Participante lider = null;
		Participante liderSuplente = null;
		Vector vectorLider;
		Vector vectorLiderSuplente;
		
		// Leader and substitute are looked up only for groups with no configuration id. For
		// configured groups both stay null, so the form shows the first-member message. For each
		// role only the first entry of the returned vector is used.
		if (grupo.getIdEnConfiguracion() == null)
		{
			controlParticipanteGrupo = new ControlParticipanteGrupo(persistencia);
			vectorLider = controlParticipanteGrupo.getPersonaRolGrupo(grupo.getId(), TIPO_USUARIOS.LIDER);
			if (vectorLider != null && !vectorLider.isEmpty())
				lider = ((ParticipanteComision) vectorLider.firstElement()).getParticipante();
						
			
			vectorLiderSuplente = controlParticipanteGrupo.getPersonaRolGrupo(grupo.getId(), TIPO_USUARIOS.LIDER_SUPLENTE);
			liderSuplente = null;
			if (!vectorLiderSuplente.isEmpty())
				liderSuplente = ((ParticipanteComision) vectorLiderSuplente.firstElement()).getParticipante();			
		}
		
		html += "\t    \t<br/><h5>Elecci&oacute;n del l&iacute;der del grupo</h5>\n";
		// With no leader the student is told they will lead the group. The hidden RADIO_SI_NO
		// field with value "1" submits that choice without asking.
		if (lider != null)
			html += UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("L&iacute;der del grupo", lider.getPersona().getNombreYApellido(), false, "");
		else
		{
			html += "\t\t<font color=\"#4961E1\"><h4><b><i>Usted ser&aacute; el l&iacute;der del grupo por ser el primer integrante del mismo</i></b><h4></font>\n";
			html += "\t\t<br>\n";
			html += TagsHTML.inputHidden(PARAMETROS_PAGINAS.RADIO_SI_NO, "", "1");
		}
		
		// There are three cases. A known substitute is shown read-only. With a leader but no
		// substitute the student is asked, with Yes (value 1) preselected. With no leader nothing
		// is asked, since the message above already names the student as leader.
		if (liderSuplente != null)
			html += UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("L&iacute;der suplente del grupo", liderSuplente.getPersona().getNombreYApellido(), false, "");
		else
			if (liderSuplente == null && lider != null)
			{
				html += "\t\t<br>\n";
				html += UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "", "", "Desea ser el l&iacute;der suplente?", 
						PARAMETROS_PAGINAS.RADIO_SI_NO_SUPLENTE,
						UtilsGetHtmlResponsivo.getHTMLDosColumnasIguales(
								TagsHTML.inputRadio(PARAMETROS_PAGINAS.RADIO_SI_NO_SUPLENTE, "", "1", "", "", "", "", true, false, "", false, "Si"),
								TagsHTML.inputRadio(PARAMETROS_PAGINAS.RADIO_SI_NO_SUPLENTE, "", "0", "", "", "", "", false, false, "", false, "No")),
								false, false, "");
				html += "\t\t<br>\n";			
			}		
		
		
		html += "\t\t<br>\n";
		
		html += getHTMLBotones(ACCIONES_A_REALIZAR.AUTOINSCRIPCION_COMUN);
		
		html += "\t  </form>\n";
		html += "\t</div>\n";
		html += "\t<br>\n";

		return html;
	}
	
	
	/**
	 * Returns the directed self-enrolment form. The topic list comes from the classroom of the
	 * student's participant record, while the topics offered come from
	 * getTemasSegunComisionDelAlumno for the page's commission and classroom. If the classroom has
	 * no topic list, only a heading with a fixed notice is returned.
	 */
	public String getHTMLAutoinscripcionDirigida() throws Exception
	{		
		ListadoTemas listado;
		Vector temasTratados;		
		String checkboxs;
		String label;
		Tema tema;
		ControlAula controlAula = new ControlAula(persistencia);
		ControlConsultaGrupo controlConsultaGrupo = new ControlConsultaGrupo(persistencia);
		String html = "";
	
		listado = controlAula.getParticipante(pagina.getIdAula(), pagina.getIdPersona()).getAula().getListadoTemas();
		
		temasTratados = controlConsultaGrupo.getTemasSegunComisionDelAlumno(pagina.getIdComision(), pagina.getIdAula());
		
		if (listado != null)
		{
			html += "\n\t<div id=\"autoinscripcionDirigida\">\n";
			html += "\t  <form method=\"post\" name=\""+TIPO_DE_FORMULARIO.ELECCION_DE_TEMAS_PARA_LA_AUTOINSCRIPCION_DIRIGIDA+"\""+
				" action=\"\">\n";
			html += "\t      <fieldset>\n";
			// When getTemasExcluyentes is true the legend says Excluyente and each topic becomes a
			// radio input; otherwise it says No Excluyente and uses checkboxes.
			html += "\t        <legend>AutoInscripci&oacute;n Dirigida "+
						(listado.getTemasExcluyentes().booleanValue() ? "Excluyente" : "No Excluyente")+
						"</legend>\n";
			
			html += UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm(
					"Observaci&oacute;n del Responsable:", 
					listado.getObservacion(), 
					false, 
					"");
			// The textarea starts with an instruction text as its content, not as a placeholder,
			// so that text is what is submitted unless the student replaces it.
			html += UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "", "", "Observaci&oacute;n:", "ContenidoMensaje", 
				"<textarea name=\"ContenidoMensaje\" cols=\"20\" rows=\"5\" class=\"form-control\" >Si desea puede a\u00f1adir alguna observaci&oacute;n al momento de autoinscribirse. M\u00e1ximo: 100 caracteres.</textarea>",
				false, false, "");
							
			checkboxs = "";
			// Every option uses the topic name as both value and label under the single parameter
			// CHECKBOX_TEMAS. Radios sharing that name let the browser keep one selection.
			// Checkboxes can submit several values under the same name.
			for (Iterator i = temasTratados.iterator(); i.hasNext();)
			{
				tema = (Tema) i.next();
				if (listado.getTemasExcluyentes().booleanValue())
					checkboxs += TagsHTML.inputRadio(PARAMETROS_PAGINAS.CHECKBOX_TEMAS, "", tema.getNombre(), "", "", "", "", true, false, "", false, tema.getNombre());
				else				
					checkboxs += TagsHTML.inputCheckbox(PARAMETROS_PAGINAS.CHECKBOX_TEMAS, "", tema.getNombre(),  "", "", "", "", false, "", false, tema.getNombre());
			}		
		
			// Excluyente: un solo tema (radio); no excluyente: varios temas (checkbox)
			label = "Seleccione el tema que m&aacute;s le interese:";
			if (!listado.getTemasExcluyentes().booleanValue())
				label = "Seleccione el/los tema/s que m&aacute;s le interese:"; 
				
			html += UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "", "", label, 	PARAMETROS_PAGINAS.CHECKBOX_TEMAS, 
				checkboxs, false, false, "");
			
			html += getHTMLBotones(ACCIONES_A_REALIZAR.AUTOINSCRIPCION_DIRIGIDA);
		
			html += "\t      </fieldset>\n";
			html += "\t  </form>\n";
			html += "\t</div>\n";
			
		}
		else
			html += "\n\t<h1>"+TEXTOS.NO_SE_ENCUENTRA_AUN_CARGADO_EL_LISTADO_DE_TEMAS_QUE_SE_DICTARAN_EN_ELAULA+"</h1>\n";
		

		return html;
	}
	
	/**
	 * Renders the Cancel and Accept buttons used by both forms. Both are plain buttons that call
	 * the page script realizaSubmit with a target URL and this.form. Cancel targets grupo.jsp and
	 * Accept targets grupo_confirma_operacion.jsp, each followed by the query from
	 * getHTMLReferencias. That query carries the chosen action, for example AUTOINSCRIPCION_COMUN.
	 */
	public String getHTMLBotones(String autoinsc)
	{	
		String html = "";
		
		html += "\t\t    <div align=\"center\">\n";
		html += UtilsGetHtmlResponsivo.getHTMLDosBotonesIguales(
		"<input name=\""+PARAMETROS_PAGINAS.NOMBRE_BOTONES+"\""+
			" type=\"button\""+
			" class=\""+ESTILOS_CSS.BOTON_FORMULARIO_CANCELAR+"\""+
			" value=\""+ACCIONES_A_REALIZAR.CANCELAR+"\""+
			" onClick=\"realizaSubmit('"+pagina.getPathPaginas()+"grupo.jsp?"+
			getHTMLReferencias(autoinsc)+
			"',this.form)\"/>",
		"<input name=\""+PARAMETROS_PAGINAS.NOMBRE_BOTONES+"\""+
			" type=\"button\""+
			" class=\""+ESTILOS_CSS.BOTON_FORMULARIO_ENVIAR+"\""+
			" value=\""+ACCIONES_A_REALIZAR.ACEPTAR+"\""+
			" onClick=\"realizaSubmit('"+
			pagina.getPathPaginas()+
			"grupo_confirma_operacion.jsp?"+						
			getHTMLReferencias(autoinsc)+
			"',this.form)\"/>");
		html += "\t\t  </div>\n";
		
		return html;
	}
	
	/**
	 * Builds "Accion=<action>&REFRESH=<ms>", where REFRESH is the current time in milliseconds.
	 * The value changes on each render, so every generated URL has a distinct query.
	 */
	private String getHTMLReferencias(String autoinsc)
	{
		return "Accion="+autoinsc+"&"+
			"REFRESH"+"="+new Long((new Date()).getTime())+"";
	}

}
