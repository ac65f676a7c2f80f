/*
 * Builds the administration page for classroom requests and passes the administrator's choices on
 * to ControlSolicitudAula. The listing method reads one state combo per request type from the page
 * parameters. It asks the controller for the matching requests and renders a table of checkboxes.
 * The batch methods later read those checkbox names back with getParameterValues to create, delete
 * or confirm by mail. Single-request actions first save the fields the administrator typed, then
 * hand the id to the same controller. The type strings "nueva", "estandar", "clonada" and
 * "publica" tie the listing queries to the batch calls, and enviarMailCreacion reads three session
 * attributes and then clears them.
 */
package helpers.solicitudAula;

import cliente.pagina.Pagina;
import cliente.pagina.PaginaCarrera;

import comun.constantes.ACCIONES_A_REALIZAR;
import comun.constantes.ATRIBUTOS_SESSION;
import comun.constantes.ESTADO_SOLICITUDES_AULAS;
import comun.constantes.ESTILOS_CSS;
import comun.constantes.ICONO_FA;
import comun.constantes.PARAMETROS_PAGINAS;
import comun.constantes.TEXTOS;
import comun.constantes.TIPO_DE_FORMULARIO;

import helpers.Helper;

import java.io.IOException;
import java.net.ProtocolException;
import java.net.UnknownHostException;
import java.util.Date;
import java.util.Enumeration;
import java.util.Vector;

import liberacion.DatosEvelia;

import persistencia.dominio.Persona;
import persistencia.dominio.SolicitudAula;

import server.secretaria.aula.ControlCrearAula1;
import server.solicitudAula.ControlSolicitudAula;

import utils.TagsHTML;
import utils.UtilsGenerarHtml;
import utils.UtilsGetHtmlResponsivo;
import utils.js.jQueryUIPluginsTablas;
import utils.mail.EnviarMailGmail;

/**
 * Page helper whose public methods each do one step of request administration: render the listing,
 * run a batch action over checked ids, or act on one request. Every controller call goes through
 * the single ControlSolicitudAula held by the instance.
 */
public class HelperAdministradorSolicitudAula extends Helper
{
	/**
	 * Controller shared by every method of this instance; the constructor sets it, so it is never
	 * null once construction finishes.
	 */
	ControlSolicitudAula controlSolicitudAula = null;
	
	/**
	 * The helper works on the given page; its parameters, session, paths and person id feed every
	 * method below.
	 */
	public HelperAdministradorSolicitudAula (Pagina pagina)
	{
		super(pagina);
		// Created after super(pagina) returns, on the persistencia field inherited from Helper, so
		// the controller and the helper work on the same persistencia object.
		this.controlSolicitudAula = new ControlSolicitudAula(this.persistencia);
	}
	
	/**
	 * Returns one form as an HTML string. Sections appear in the order estandar, nuevas, publicas,
	 * clonadas, each only when its DatosEvelia flag is true. Every section takes its listing state
	 * from its own combo. All combos sit in the same form, so changing one combo reposts the
	 * others too, and each other section keeps the state its own combo sent.
	 */
	public String generarHTMLAdministracionSolicitudesAulas () throws Exception
	{
		String html = "";
		// Reused by every section; each section assigns it from a controller query before
		// enumerating it, so rows from one section never appear in the next.
		Vector<SolicitudAula> solicitudes = null;
		// Per-type state and attribute strings. Each disabled string is either "" or " disabled "
		// and is pasted straight into an input tag, so "" leaves the control enabled.
		String estadoActualSolicitudesNuevas;
		String estadoActualSolicitudesClonadas;
		String estadoActualSolicitudesStandart;
		String estadoActualSolicitudesPublicas;
		String disabledSolicitudesNuevas;
		String disabledSolicitudesClonadas;
		String disabledSolicitudesStandart;
		String disabledSolicitudesPublicas;
		String disabledBotonNotificarSolicitudesNuevas;
		String disabledBotonNotificarSolicitudesClonadas;
		String disabledBotonNotificarSolicitudesStandart;
		String disabledBotonNotificarSolicitudesPublicas;
		String disabledBotonEliminarSolicitudesNuevas;
		String disabledBotonEliminarSolicitudesClonadas;
		String disabledBotonEliminarSolicitudesStandart;
		String disabledBotonEliminarSolicitudesPublicas;
		String disabledBotonEnviarMailNuevas;
		String disabledBotonEnviarMailClonadas;
		String disabledBotonEnviarMailStandart;
		String disabledBotonEnviarMailPublicas;
		Long idFacultad = null;
		// Only a PaginaCarrera narrows the listing: its getIdAula value is passed as the faculty
		// filter to every query below. On any other page the filter is null.
		if (this.pagina instanceof PaginaCarrera)
			idFacultad = this.pagina.getIdAula();
		
		{//inicializacion
			// Every flag starts empty, so a flag that no branch below sets renders its control
			// enabled.
			disabledSolicitudesNuevas = "";
			disabledSolicitudesClonadas = "";
			disabledSolicitudesStandart = "";
			disabledSolicitudesPublicas = "";
			disabledBotonNotificarSolicitudesNuevas = "";
			disabledBotonNotificarSolicitudesClonadas = "";
			disabledBotonNotificarSolicitudesStandart = "";
			disabledBotonNotificarSolicitudesPublicas = "";
			disabledBotonEliminarSolicitudesNuevas = "";
			disabledBotonEliminarSolicitudesClonadas = "";
			disabledBotonEliminarSolicitudesStandart = "";
			disabledBotonEliminarSolicitudesPublicas = "";
			disabledBotonEnviarMailNuevas = "";
			disabledBotonEnviarMailClonadas = "";
			disabledBotonEnviarMailStandart = "";
			disabledBotonEnviarMailPublicas = "";
		}
		// Four ALERTADA queries, one per request type, made only to count alerts for the banner;
		// they run whether or not the type's section is enabled.
		Vector<SolicitudAula> solicitudesNuevas = 
					this.controlSolicitudAula.getSolicitudesAulas(ESTADO_SOLICITUDES_AULAS.ALERTADA, "nueva", idFacultad);
		Vector<SolicitudAula> solicitudesClonadas = 
					this.controlSolicitudAula.getSolicitudesAulas(ESTADO_SOLICITUDES_AULAS.ALERTADA, "clonada", idFacultad);
		Vector<SolicitudAula> solicitudesStandart = 
					this.controlSolicitudAula.getSolicitudesAulas(ESTADO_SOLICITUDES_AULAS.ALERTADA, "estandar", idFacultad);
		Vector<SolicitudAula> solicitudesPublicas = 
				this.controlSolicitudAula.getSolicitudesAulas(ESTADO_SOLICITUDES_AULAS.ALERTADA, "publica", idFacultad);
		String mensaje = "";
		// A null or empty list adds nothing to the banner.
		if (solicitudesNuevas != null && !solicitudesNuevas.isEmpty())
		{
			String alertaNuevas = " solicitud ALERTADA en las solicitudes de aulas nuevas.";
			// A size of exactly 1 keeps the singular wording; 2 or more switch to the plural.
			if (solicitudesNuevas.size()>1)
				alertaNuevas = " solicitudes ALERTADAS en las solicitudes de aulas nuevas.";
			mensaje += "Hay "+solicitudesNuevas.size()+alertaNuevas;
		}
		if (solicitudesClonadas != null && !solicitudesClonadas.isEmpty())
		{
			String alertaClonadas = " solicitud ALERTADA en las solicitudes de aulas clonadas.";
			if (solicitudesClonadas.size()>1)
				alertaClonadas = " solicitudes ALERTADAS en las solicitudes de aulas clonadas.";
			// Decides whether a banner line is already present: any earlier line is much longer
			// than two characters, so a <br> goes in front. Example: one nueva and three clonadas
			// give "Hay 1 solicitud ALERTADA ... nuevas.<br>Hay 3 solicitudes ALERTADAS ...
			// clonadas."
			if (mensaje.length()>2)
				mensaje += "<br>Hay "+solicitudesClonadas.size()+alertaClonadas;
			else
				mensaje += "Hay "+solicitudesClonadas.size()+alertaClonadas;
		}
		if (solicitudesStandart != null && !solicitudesStandart.isEmpty())
		{
			String alertaStandart = " solicitud ALERTADA en las solicitudes de aulas estandar.";
			if (solicitudesStandart.size()>1)
				alertaStandart = " solicitudes ALERTADAS en las solicitudes de aulas estandar.";
			// Same test as for clonadas, so an estandar line follows the earlier lines on a new
			// line.
			if (mensaje.length()>2)
				mensaje += "<br>Hay "+solicitudesStandart.size()+alertaStandart;
			else
				mensaje += "Hay "+solicitudesStandart.size()+alertaStandart;
		}
		if (solicitudesPublicas != null && !solicitudesPublicas.isEmpty())
		{
			// The accent is written as an HTML entity because the banner text goes into the page
			// as markup.
			String alertaPublicas = " solicitud ALERTADA en las solicitudes de aulas p&uacute;blicas.";
			if (solicitudesPublicas.size()>1)
				alertaPublicas = " solicitudes ALERTADAS en las solicitudes de aulas p&uacute;blicas.";
			mensaje += "Hay "+solicitudesPublicas.size()+alertaPublicas;
		}
	
		
		// The alert box is emitted only when at least one of the four counts was non-zero; with no
		// alerts the banner is left out entirely.
		if (mensaje.compareTo("") != 0)
			html += UtilsGetHtmlResponsivo.getHTMLAlertaMensajeAlerta("", mensaje);
		// Hidden message block, emitted with display:none so it does not show when the page loads.
		html += "<div id=\"mostrarEnProceso\" style=\"display:none;\" class=\"alerta-topAmarillo\" >"+
				"<Label>Espere mientras se procesa la solicitud...</label></div>\n";
		// The form's name and id are the same constant. The refresh icons find the form through
		// document.getElementById with that id, so both must stay equal.
		html += "  <form method=\"post\" name=\"";
		html += TIPO_DE_FORMULARIO.ADMINISTRACION_SOLICITUDES_AULAS; 
		html += "\" id=\"";
		html += TIPO_DE_FORMULARIO.ADMINISTRACION_SOLICITUDES_AULAS;
		// The action attribute is left empty; every submit below goes through realizaSubmit with
		// an explicit target URL.
		html += "\" action=\"";
		html += "\">\n";
		//botones de acceso a los distintos cuadros de aulas estandares, nuevas, clonadas y publicas
		String htmlEnlaces = "<p>";
		// Jump buttons move the browser to the in-page anchors S, N, C and P. A button is added
		// only when its section is enabled, so no button points at an anchor that is not on the
		// page.
		if (DatosEvelia.SOLICITUD_AULA_ESTANDAR)
			htmlEnlaces += TagsHTML.botonSubmenu("", "", "", ICONO_FA.AGREGAR2, 
					"Aulas Estandares", "window.location = '#S';", false, "Aulas Estandares");
		if (DatosEvelia.SOLICITUD_AULA_NUEVA)
			htmlEnlaces += TagsHTML.botonSubmenu("", "", "", ICONO_FA.AGREGAR,
					"Aulas Nuevas", "window.location = '#N';", false, "Aulas Nuevas");
		if (DatosEvelia.SOLICITUD_AULA_CLONADA)
			htmlEnlaces += TagsHTML.botonSubmenu("", "", "", ICONO_FA.COPIAR, 
					"Aulas Clonadas", "window.location = '#C';", false, "Aulas Clonadas");
		if (DatosEvelia.SOLICITUD_AULA_PUBLICA)
			htmlEnlaces += TagsHTML.botonSubmenu("", "", "", ICONO_FA.HERR_AULAS_PUBLICAS,
					"Aulas P&uacute;blicas", "window.location = '#P';", false, "Aulas P&uacute;blicas");
		htmlEnlaces += "</p>\n";
		// Target URL for the refresh icons: the same page with Accion2 set to CONSULTAR. Each icon
		// adds its own section anchor so the browser returns to that section after reloading.
		String paginaRefresh = this.pagina.getPathPaginas()+"administracion_solicitudes.jsp?"+this.getHTMLReferenciasParametros()+
			"&Accion2="+ACCIONES_A_REALIZAR.CONSULTAR;	
		//tablas
		/////////////////////////////////////
		/////////////SOLICITUDES ESTANDARES
		//////////////////////////////////
		if (DatosEvelia.SOLICITUD_AULA_ESTANDAR)
		{
			// The jump buttons are repeated at the top of every enabled section and once more at
			// the end of the form.
			html += htmlEnlaces;
			// On the first visit the combo has not been posted, so the parameter is null.
			estadoActualSolicitudesStandart = this.pagina.getParameter("ComboEstadoSolicitudesStandart");
			// A null state lists PENDIENTE requests. The Eliminar button stays enabled and the
			// checkboxes stay active.
			if (estadoActualSolicitudesStandart == null) 
			{
				solicitudes = this.controlSolicitudAula.getSolicitudesAulas(ESTADO_SOLICITUDES_AULAS.PENDIENTE, "estandar", idFacultad);
				disabledSolicitudesStandart = "";
				disabledBotonNotificarSolicitudesStandart = " disabled ";
				disabledBotonEliminarSolicitudesStandart = "";
				disabledBotonEnviarMailStandart = " disabled ";
			}
			else
			{
				// The posted state value goes to the controller unchanged. A value matching none
				// of the branches below leaves all flags at "".
				solicitudes = this.controlSolicitudAula.getSolicitudesAulas(estadoActualSolicitudesStandart, "estandar", idFacultad);
				if (estadoActualSolicitudesStandart.compareTo(ESTADO_SOLICITUDES_AULAS.ELIMINADO) == 0)
				{
					// In this section ELIMINADO disables the Eliminar button but does not set
					// disabledSolicitudesStandart, so the checkboxes keep the "" from the start of
					// the method.
					disabledBotonNotificarSolicitudesStandart = " disabled ";
					disabledBotonEliminarSolicitudesStandart = " disabled ";
					disabledBotonEnviarMailStandart = " disabled ";
				}
				else if (estadoActualSolicitudesStandart.compareTo(ESTADO_SOLICITUDES_AULAS.PENDIENTE) == 0)
				{
					// PENDIENTE, ALERTADA, CORRECTA and INCORRECTA keep the Eliminar button
					// enabled.
					disabledSolicitudesStandart = "";
					disabledBotonEnviarMailStandart = " disabled ";
					disabledBotonNotificarSolicitudesStandart = " disabled ";
					disabledBotonEliminarSolicitudesStandart = "";
				}
				else if (estadoActualSolicitudesStandart.compareTo(ESTADO_SOLICITUDES_AULAS.ALERTADA) == 0)
				{
					disabledSolicitudesStandart = "";
					disabledBotonEnviarMailStandart = " disabled ";
					disabledBotonNotificarSolicitudesStandart = " disabled ";
					disabledBotonEliminarSolicitudesStandart = "";
				}
				else if (estadoActualSolicitudesStandart.compareTo(ESTADO_SOLICITUDES_AULAS.ACEPTADO) == 0)
				{
					// ACEPTADO disables the Eliminar button.
					disabledSolicitudesStandart = "";
					disabledBotonEnviarMailStandart = "";
					disabledBotonNotificarSolicitudesStandart = " disabled ";
					disabledBotonEliminarSolicitudesStandart = " disabled ";
				}
				else if (estadoActualSolicitudesStandart.compareTo(ESTADO_SOLICITUDES_AULAS.CORRECTA) == 0)
				{
					disabledSolicitudesStandart = "";
					disabledBotonNotificarSolicitudesStandart = "";
					disabledBotonEnviarMailStandart = " disabled ";
					disabledBotonEliminarSolicitudesStandart = "";
				}
				else if (estadoActualSolicitudesStandart.compareTo(ESTADO_SOLICITUDES_AULAS.INCORRECTA) == 0)
				{
					disabledSolicitudesStandart = "";
					disabledBotonEnviarMailStandart = " disabled ";
					disabledBotonNotificarSolicitudesStandart = " disabled ";
					disabledBotonEliminarSolicitudesStandart = "";
				}
				else if (estadoActualSolicitudesStandart.compareTo(ESTADO_SOLICITUDES_AULAS.TODAS) == 0)
				{
					// TODAS lists every state at once, so the Eliminar button is disabled here
					// too.
					disabledSolicitudesStandart = "";
					disabledBotonEnviarMailStandart = " disabled ";
					disabledBotonNotificarSolicitudesStandart = " disabled ";
					disabledBotonEliminarSolicitudesStandart = " disabled ";
				}
			}
			// Script includes are written inside this section only, so they appear in the page
			// only when the estandar section is enabled.
			html +="  <script type=\"text/javascript\" src=\""+ 
					this.pagina.getPathRaiz() +"js/grupo/comun_formulario.js\"></script> \n";
			html +="  <script type=\"text/javascript\" src=\""+ 
					this.pagina.getPathRaiz() +"js/controles_secretaria.js\"></script> \n";
			html +="  <script type=\"text/javascript\" src=\""+ 
					this.pagina.getPathRaiz() +"js/grupo/comun_formulario.js\"></script> \n";
			html +="  <script type=\"text/javascript\" src=\""+ 
					this.pagina.getPathRaiz() +"js/grupo/grupo.js\"></script> \n";
			// Anchor S, the target of the estandar jump button, the combo's submit and the refresh
			// icon.
			html +="<p id=\"S\">\n";
			html +="  <fieldset>\n";
			html +="  <legend>Aulas Estandares</legend>\n";
			// The combo's onchange reposts the form with CONSULTAR and the #S anchor. PENDIENTE is
			// marked selected only when the parameter is null. If PENDIENTE was posted explicitly,
			// no option carries the selected flag, and the browser shows the first option, which
			// is PENDIENTE.
			html += UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "", "", "Solicitudes de aulas en Estado:",
					"ComboEstadoSolicitudesStandart", 
					TagsHTML.inputSelect("ComboEstadoSolicitudesStandart", "", "", 
						"realizaSubmit('"+this.pagina.getPathPaginas()+"administracion_solicitudes.jsp?"+this.getHTMLReferenciasParametros()+
						"&Accion2="+ACCIONES_A_REALIZAR.CONSULTAR+"#S',this.form);", "", "", false, "", false,
						UtilsGenerarHtml.genererarHtmlOpcionSelect(ESTADO_SOLICITUDES_AULAS.PENDIENTE, 
							ESTADO_SOLICITUDES_AULAS.PENDIENTE, estadoActualSolicitudesStandart==null) + 
						UtilsGenerarHtml.genererarHtmlOpcionSelect(ESTADO_SOLICITUDES_AULAS.ELIMINADO, 
							ESTADO_SOLICITUDES_AULAS.ELIMINADO, 
							estadoActualSolicitudesStandart!=null && estadoActualSolicitudesStandart.compareTo(ESTADO_SOLICITUDES_AULAS.ELIMINADO) == 0) + 
						UtilsGenerarHtml.genererarHtmlOpcionSelect(ESTADO_SOLICITUDES_AULAS.ACEPTADO, 
							ESTADO_SOLICITUDES_AULAS.ACEPTADO, 
							estadoActualSolicitudesStandart!=null && estadoActualSolicitudesStandart.compareTo(ESTADO_SOLICITUDES_AULAS.ACEPTADO) == 0) +
						UtilsGenerarHtml.genererarHtmlOpcionSelect(ESTADO_SOLICITUDES_AULAS.CORRECTA, 
							ESTADO_SOLICITUDES_AULAS.CORRECTA, 
							estadoActualSolicitudesStandart!=null && estadoActualSolicitudesStandart.compareTo(ESTADO_SOLICITUDES_AULAS.CORRECTA) == 0) +
						UtilsGenerarHtml.genererarHtmlOpcionSelect(ESTADO_SOLICITUDES_AULAS.INCORRECTA, 
							ESTADO_SOLICITUDES_AULAS.INCORRECTA, 
							estadoActualSolicitudesStandart!=null && estadoActualSolicitudesStandart.compareTo(ESTADO_SOLICITUDES_AULAS.INCORRECTA) == 0) +
						UtilsGenerarHtml.genererarHtmlOpcionSelect(ESTADO_SOLICITUDES_AULAS.ALERTADA, 
							ESTADO_SOLICITUDES_AULAS.ALERTADA, 
							estadoActualSolicitudesStandart!=null && estadoActualSolicitudesStandart.compareTo(ESTADO_SOLICITUDES_AULAS.ALERTADA) == 0) +
						UtilsGenerarHtml.genererarHtmlOpcionSelect(ESTADO_SOLICITUDES_AULAS.TODAS, 
								ESTADO_SOLICITUDES_AULAS.TODAS, 
								estadoActualSolicitudesStandart!=null && estadoActualSolicitudesStandart.compareTo(ESTADO_SOLICITUDES_AULAS.TODAS) == 0)), 
					true, true, TagsHTML.icon(ICONO_FA.ACTUALIZAR, 1, "realizaSubmit('"+paginaRefresh+"#S',document.getElementById('"+
							TIPO_DE_FORMULARIO.ADMINISTRACION_SOLICITUDES_AULAS+"'));", "Actualizar listado", "")
						);

			// Table plugin setup for this table's id. The column definition gives index 4 the
			// date-euro type; counting from 0 (N° 0, Nombre 1, Organización 2, Solicitante 3),
			// index 4 is Fecha Solicitud, so inserting a column before it means changing this
			// index.
			html += jQueryUIPluginsTablas.getHTMLScriptTabla("tablaaulasestandar", false, false, false, new String[] {}, 0, "{ \"type\": \"date-euro\", targets: 4 }", true, true, false,
					this.pagina.getPathRaiz(), false, false, false, false, false, false, false, "", false, "", false, "");
			// The id given here must match the id passed to getHTMLScriptTabla above, or the
			// plugin script would not find the table.
			html+="    <table class=\""+ESTILOS_CSS.TABLAS+"\" width=\"100%\" id=\"tablaaulasestandar\" > \n";
			html+="  <thead>\n";
			html+="     <tr>\n";
			html+="      <th>N&ordm;</th>\n";
			html+="      <th>Nombre Aula</th>\n";
			html+="      <th>Organizaci&oacute;n</th>\n";
			html+="      <th>Solicitante</th>\n";
			html+="      <th>Fecha Solicitud</th>\n";
			html+="      <th>Selecci&oacute;n</th>\n";
			html+="     </tr>\n";
			html+="  </thead>\n";
			html+="  <tbody>\n";
			// Raw Enumeration, so each element is cast back to SolicitudAula.
			Enumeration enumeration = solicitudes.elements();
			SolicitudAula solAula;
			// Row counter shown in the first column. It starts at 1, so after the loop it equals
			// the number of rows plus one. Example: 3 rows leave cont at 4.
			int cont = 1;
			while (enumeration.hasMoreElements())
			{
				solAula = (SolicitudAula)enumeration.nextElement();
				html +="     <tr class='" + ESTILOS_CSS.FILA_TABLA_DEFECTO + "' >\n";
				html +="        <td>\n";
				html +=cont;
				html +="        </td>\n";
				html +="        <td>\n";
				// The link for every type opens solicitud_aula_nueva.jsp with the request id and
				// the CHEQUEAR_SOLICITUD action.
				html +="               <a href=\""+
				this.pagina.getPathPaginas() + "solicitud_aula_nueva.jsp?"+
				this.getHTMLReferenciasParametros()+"&"+
				"idSolicitudAula" +
				"="+solAula.getId() + "&"+
				"Accion="+ACCIONES_A_REALIZAR.CHEQUEAR_SOLICITUD+"\">"+
				escaparHtml(solAula.getCodigoAsignatura()) + " - " + escaparHtml(solAula.getAsignatura())+"</a>\n"+
				"\t\t";
				html +="        </td>\n";
				html +="        <td>\n";
				html +=escaparHtml(solAula.getFacultad());
				html +="        </td>\n";
				// The requester cell holds a name with a hover title and, when a mail address
				// exists, a mail icon; see datosSolicitante.
				html +="      <td>"+datosSolicitante(solAula.getSolicitante())+"</td>\n";
				html +="        <td>\n";
				// The date is written through its string form without escaping. The date-euro
				// column type configured above sorts this column.
				html +=solAula.getFechaSolicitud();
				html +="        </td>\n";
				// The checkbox name is the per-type constant that crearAulasSolicitudesEstandares,
				// eliminarSolicitudesEstandares and enviarMailDeConfirmacionEstandares read back.
				// The value is the request id, so only checked ids are posted.
				html +="        <td>\n"+
					"             <input name=\""+PARAMETROS_PAGINAS.CHECKBOX_SELEC_SOLICITUDES_STANDARTS + 
					"\" type=\"checkbox\" value=\""+
					solAula.getId()+"\" "+disabledSolicitudesStandart+">";
				html +="        </td>\n";
				html +="     </tr>\n";
				cont ++;
			}
			html +="  </tbody>\n";
			html +="  </table>\n";
			// cont > 1 means at least one row was written, so an empty table gets no Eliminar
			// button. The button asks for confirmation through confirmacionAccionEstandares before
			// posting ELIMINAR_SOLICITUDES_STANDARTS, and carries the disabled flag chosen from
			// the state above.
			if (cont > 1)
				html +="    <div align=\"center\">"+
					"\t\t\t   <input type=\"button\" name=\"Guardar\" "+
				    "onclick=\"confirmacionAccionEstandares('"+this.pagina.getPathPaginas() +
					"administracion_solicitudes.jsp?" + this.getHTMLReferenciasParametros()+
					"&Accion2="+ACCIONES_A_REALIZAR.ELIMINAR_SOLICITUDES_STANDARTS+"','Se eliminar&aacute;n las solicitudes seleccionadas '," +
					"this.form)\" value=\"Eliminar\" class=\""+ESTILOS_CSS.BOTON_FORMULARIO_AUXILIAR+"\" "+disabledBotonEliminarSolicitudesStandart+">"+
				" </div>\n";
			html +="        </fieldset>\n";
			html +="  </p>\n";
			html +="<br>\n";
		}
		/////////////////////////////////////
		/////////////SOLICITUDES NUEVAS
		//////////////////////////////////
		if (DatosEvelia.SOLICITUD_AULA_NUEVA)
		{
			html += htmlEnlaces;
			estadoActualSolicitudesNuevas = this.pagina.getParameter("ComboEstadoSolicitudesNuevas");
			// The flags are reset at the start of this section; the branches below then decide
			// each one.
			disabledSolicitudesNuevas = "";
			disabledBotonNotificarSolicitudesNuevas = "";
			disabledBotonEliminarSolicitudesNuevas = "";
			disabledBotonEnviarMailNuevas = "";
			// With no posted state the section shows PENDIENTE requests, as in the estandar
			// section.
			if (estadoActualSolicitudesNuevas == null) 
			{
				solicitudes = this.controlSolicitudAula.getSolicitudesAulas(ESTADO_SOLICITUDES_AULAS.PENDIENTE, "nueva", idFacultad);
				disabledSolicitudesNuevas = "";
				disabledBotonNotificarSolicitudesNuevas = " disabled ";
				disabledBotonEliminarSolicitudesNuevas = "";
				disabledBotonEnviarMailNuevas = " disabled ";
			}
			else
			{
				// Unknown state values fall through every branch and keep the "" set just above,
				// leaving everything enabled.
				solicitudes = this.controlSolicitudAula.getSolicitudesAulas(estadoActualSolicitudesNuevas, "nueva", idFacultad);
				if (estadoActualSolicitudesNuevas.compareTo(ESTADO_SOLICITUDES_AULAS.ELIMINADO) == 0)
				{
					// Unlike the estandar section, ELIMINADO here also disables every checkbox, so
					// deleted requests cannot be selected.
					disabledSolicitudesNuevas = " disabled ";
					disabledBotonNotificarSolicitudesNuevas = " disabled ";
					disabledBotonEliminarSolicitudesNuevas = " disabled ";
					disabledBotonEnviarMailNuevas = " disabled ";
				}
				else if (estadoActualSolicitudesNuevas.compareTo(ESTADO_SOLICITUDES_AULAS.PENDIENTE) == 0)
				{
					disabledSolicitudesNuevas = "";
					disabledBotonEnviarMailNuevas = " disabled ";
					disabledBotonNotificarSolicitudesNuevas = " disabled ";
					disabledBotonEliminarSolicitudesNuevas = "";
				}
				else if (estadoActualSolicitudesNuevas.compareTo(ESTADO_SOLICITUDES_AULAS.ALERTADA) == 0)
				{
					disabledSolicitudesNuevas = "";
					disabledBotonEnviarMailNuevas = " disabled ";
					disabledBotonNotificarSolicitudesNuevas = " disabled ";
					disabledBotonEliminarSolicitudesNuevas = "";
				}
				else if (estadoActualSolicitudesNuevas.compareTo(ESTADO_SOLICITUDES_AULAS.ACEPTADO) == 0)
				{
					// ACEPTADO disables the Eliminar button; TODAS does too, further down.
					disabledSolicitudesNuevas = "";
					disabledBotonEnviarMailNuevas = "";
					disabledBotonNotificarSolicitudesNuevas = " disabled ";
					disabledBotonEliminarSolicitudesNuevas = " disabled ";
				}
				else if (estadoActualSolicitudesNuevas.compareTo(ESTADO_SOLICITUDES_AULAS.CORRECTA) == 0)
				{
					disabledSolicitudesNuevas = "";
					disabledBotonNotificarSolicitudesNuevas = "";
					disabledBotonEnviarMailNuevas = " disabled ";
					disabledBotonEliminarSolicitudesNuevas = "";
				}
				else if (estadoActualSolicitudesNuevas.compareTo(ESTADO_SOLICITUDES_AULAS.INCORRECTA) == 0)
				{
					disabledSolicitudesNuevas = "";
					disabledBotonEnviarMailNuevas = " disabled ";
					disabledBotonNotificarSolicitudesNuevas = " disabled ";
					disabledBotonEliminarSolicitudesNuevas = "";
				}
				else if (estadoActualSolicitudesNuevas.compareTo(ESTADO_SOLICITUDES_AULAS.TODAS) == 0)
				{
					disabledSolicitudesNuevas = "";
					disabledBotonEnviarMailNuevas = " disabled ";
					disabledBotonNotificarSolicitudesNuevas = " disabled ";
					disabledBotonEliminarSolicitudesNuevas = " disabled ";
				}
			}
				
			// Anchor N, target of the nuevas jump button, the combo's submit and the refresh icon.
			html +="<p id=\"N\">\n";
			html +="  <fieldset>\n";
			html +="  <legend>Aulas Nuevas</legend>\n";
			// Same combo as the estandar one, under the name ComboEstadoSolicitudesNuevas and with
			// anchor #N. The selected marking follows the same rules.
			html += UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "", "", "Solicitudes de aulas en Estado:",
					"ComboEstadoSolicitudesNuevas", 
					TagsHTML.inputSelect("ComboEstadoSolicitudesNuevas", "", "", 
						"realizaSubmit('"+this.pagina.getPathPaginas()+"administracion_solicitudes.jsp?"+this.getHTMLReferenciasParametros()+
						"&Accion2="+ACCIONES_A_REALIZAR.CONSULTAR+"#N',this.form);", "", "", false, "", false,
						UtilsGenerarHtml.genererarHtmlOpcionSelect(ESTADO_SOLICITUDES_AULAS.PENDIENTE, 
							ESTADO_SOLICITUDES_AULAS.PENDIENTE, estadoActualSolicitudesNuevas==null) + 
						UtilsGenerarHtml.genererarHtmlOpcionSelect(ESTADO_SOLICITUDES_AULAS.ELIMINADO, 
							ESTADO_SOLICITUDES_AULAS.ELIMINADO,
							estadoActualSolicitudesNuevas!=null && estadoActualSolicitudesNuevas.compareTo(ESTADO_SOLICITUDES_AULAS.ELIMINADO) == 0) +
						UtilsGenerarHtml.genererarHtmlOpcionSelect(ESTADO_SOLICITUDES_AULAS.ACEPTADO, 
							ESTADO_SOLICITUDES_AULAS.ACEPTADO,
							estadoActualSolicitudesNuevas!=null && estadoActualSolicitudesNuevas.compareTo(ESTADO_SOLICITUDES_AULAS.ACEPTADO) == 0) +
						UtilsGenerarHtml.genererarHtmlOpcionSelect(ESTADO_SOLICITUDES_AULAS.CORRECTA, 
							ESTADO_SOLICITUDES_AULAS.CORRECTA,
							estadoActualSolicitudesNuevas!=null && estadoActualSolicitudesNuevas.compareTo(ESTADO_SOLICITUDES_AULAS.CORRECTA) == 0) +
						UtilsGenerarHtml.genererarHtmlOpcionSelect(ESTADO_SOLICITUDES_AULAS.INCORRECTA, 
							ESTADO_SOLICITUDES_AULAS.INCORRECTA,
							estadoActualSolicitudesNuevas!=null && estadoActualSolicitudesNuevas.compareTo(ESTADO_SOLICITUDES_AULAS.INCORRECTA) == 0) +
						UtilsGenerarHtml.genererarHtmlOpcionSelect(ESTADO_SOLICITUDES_AULAS.ALERTADA, 
							ESTADO_SOLICITUDES_AULAS.ALERTADA,
							estadoActualSolicitudesNuevas!=null && estadoActualSolicitudesNuevas.compareTo(ESTADO_SOLICITUDES_AULAS.ALERTADA) == 0) +
						UtilsGenerarHtml.genererarHtmlOpcionSelect(ESTADO_SOLICITUDES_AULAS.TODAS, 
							ESTADO_SOLICITUDES_AULAS.TODAS,
							estadoActualSolicitudesNuevas!=null && estadoActualSolicitudesNuevas.compareTo(ESTADO_SOLICITUDES_AULAS.TODAS) == 0))
					, 
					true, true, TagsHTML.icon(ICONO_FA.ACTUALIZAR, 1, "realizaSubmit('"+paginaRefresh+"#N',document.getElementById('"+
							TIPO_DE_FORMULARIO.ADMINISTRACION_SOLICITUDES_AULAS+"'));", "Actualizar listado", ""));
			
			// Same table plugin setup; index 4 is again the date column.
			html += jQueryUIPluginsTablas.getHTMLScriptTabla("tablaaulasnuevas", false, false, false, new String[] {}, 0, "{ \"type\": \"date-euro\", targets: 4 }", true, true, false,
					this.pagina.getPathRaiz(), false, false, false, false, false, false, false, "", false, "", false, "");			
			html+="    <table class=\""+ESTILOS_CSS.TABLAS+"\" width=\"100%\" id=\"tablaaulasnuevas\" > \n";
			html+="  <thead>\n";
			html+="     <tr>\n";
			html+="      <th>N&ordm;</th>\n";
			html+="      <th>Nombre Aula</th>\n";
			html+="      <th>Organizaci&oacute;n</th>\n";
			html+="      <th>Solicitante</th>\n";
			html+="      <th>Fecha Solicitud</th>\n";
			html+="      <th>Selecci&oacute;n</th>\n";
			html+="     </tr>\n";
			html+="  </thead>\n";
			html+="  <tbody>\n";
			// Same row rendering as the estandar table. cont counts rows from 1.
			Enumeration enumeration = solicitudes.elements();
			SolicitudAula solAula;
			int cont = 1;
			while (enumeration.hasMoreElements())
			{
				solAula = (SolicitudAula)enumeration.nextElement();
				html +="     <tr class='" + ESTILOS_CSS.FILA_TABLA_DEFECTO + "' >\n";
				html +="        <td>\n";
				html +=cont;
				html +="        </td>\n";
				html +="        <td>\n";
				html +="               <a href=\""+
				this.pagina.getPathPaginas() + "solicitud_aula_nueva.jsp?"+
				this.getHTMLReferenciasParametros()+"&"+
				"idSolicitudAula" +
				"="+solAula.getId() + "&"+
				"Accion="+ACCIONES_A_REALIZAR.CHEQUEAR_SOLICITUD+"\">"+
				escaparHtml(solAula.getCodigoAsignatura()) + " - " + escaparHtml(solAula.getAsignatura())+"</a>\n"+
				"\t\t";
				html +="        </td>\n";
				html +="        <td>\n";
				html +=escaparHtml(solAula.getFacultad());
				html +="        </td>\n";
				html +="      <td>"+datosSolicitante(solAula.getSolicitante())+"</td>\n";
				html +="        <td>\n";
				html +=solAula.getFechaSolicitud();
				html +="        </td>\n";
				// Checkbox name read back by crearAulasSolicitudesNuevas,
				// eliminarSolicitudesNuevas and enviarMailDeConfirmacionNuevas.
				html +="        <td>\n"+
					"             <input name=\""+PARAMETROS_PAGINAS.CHECKBOX_SELEC_SOLICITUDES_NUEVAS + 
					"\" type=\"checkbox\" value=\""+
					solAula.getId()+"\" "+disabledSolicitudesNuevas+">";
				html +="        </td>\n";
				html +="     </tr>\n";
				cont ++;
			}
			html +="  </tbody>\n";
			html +="  </table>\n";
			// Eliminar is offered only when at least one row exists. It posts
			// ELIMINAR_SOLICITUDES_NUEVAS after confirmacionAccionNuevas.
			if (cont > 1)
				html +="        <div align=\"center\">"+
					"\t\t\t   <input type=\"button\" name=\"Guardar\" "+
					"onclick=\"confirmacionAccionNuevas('"+this.pagina.getPathPaginas() +
					"administracion_solicitudes.jsp?" + this.getHTMLReferenciasParametros()+
					"&Accion2="+ACCIONES_A_REALIZAR.ELIMINAR_SOLICITUDES_NUEVAS+ 
					"','Se eliminar&aacute;n las solicitudes seleccionadas '," +
					"this.form)\" value=\"Eliminar\" class=\""+ESTILOS_CSS.BOTON_FORMULARIO_AUXILIAR+"\" "+disabledBotonEliminarSolicitudesNuevas+">"+
				"        </div>\n";
			html +="        </fieldset>\n";
			html +="  </p>\n";
			html +="<br>\n";
		}
		/////////////////////////////////////
		/////////////SOLICITUDES PUBLICAS
		//////////////////////////////////
		if (DatosEvelia.SOLICITUD_AULA_PUBLICA)
		{
			html += htmlEnlaces;
			estadoActualSolicitudesPublicas = this.pagina.getParameter("ComboEstadoSolicitudesPublicas");
			// The flags are reset before the state branches run, so nothing carries over from an
			// earlier section.
			disabledSolicitudesPublicas = "";
			disabledBotonNotificarSolicitudesPublicas = "";
			disabledBotonEliminarSolicitudesPublicas = "";
			disabledBotonEnviarMailPublicas = "";
			// With no posted state, PENDIENTE requests of type publica are listed.
			if (estadoActualSolicitudesPublicas == null) 
			{
				solicitudes = this.controlSolicitudAula.getSolicitudesAulas(ESTADO_SOLICITUDES_AULAS.PENDIENTE, "publica", idFacultad);
				disabledSolicitudesPublicas = "";
				disabledBotonNotificarSolicitudesPublicas = " disabled ";
				disabledBotonEliminarSolicitudesPublicas = "";
				disabledBotonEnviarMailPublicas = " disabled ";
			}
			else
			{
				// The posted state goes straight to the query. Its flag branches mirror the nuevas
				// section, ELIMINADO included.
				solicitudes = this.controlSolicitudAula.getSolicitudesAulas(estadoActualSolicitudesPublicas, "publica", idFacultad);
				if (estadoActualSolicitudesPublicas.compareTo(ESTADO_SOLICITUDES_AULAS.ELIMINADO) == 0)
				{
					// ELIMINADO disables the checkboxes and the Eliminar button.
					disabledSolicitudesPublicas = " disabled ";
					disabledBotonNotificarSolicitudesPublicas = " disabled ";
					disabledBotonEliminarSolicitudesPublicas = " disabled ";
					disabledBotonEnviarMailPublicas = " disabled ";
				}
				else if (estadoActualSolicitudesPublicas.compareTo(ESTADO_SOLICITUDES_AULAS.PENDIENTE) == 0)
				{
					disabledSolicitudesPublicas = "";
					disabledBotonEnviarMailPublicas = " disabled ";
					disabledBotonNotificarSolicitudesPublicas = " disabled ";
					disabledBotonEliminarSolicitudesPublicas = "";
				}
				else if (estadoActualSolicitudesPublicas.compareTo(ESTADO_SOLICITUDES_AULAS.ALERTADA) == 0)
				{
					disabledSolicitudesPublicas = "";
					disabledBotonEnviarMailPublicas = " disabled ";
					disabledBotonNotificarSolicitudesPublicas = " disabled ";
					disabledBotonEliminarSolicitudesPublicas = "";
				}
				else if (estadoActualSolicitudesPublicas.compareTo(ESTADO_SOLICITUDES_AULAS.ACEPTADO) == 0)
				{
					disabledSolicitudesPublicas = "";
					disabledBotonEnviarMailPublicas = "";
					disabledBotonNotificarSolicitudesPublicas = " disabled ";
					disabledBotonEliminarSolicitudesPublicas = " disabled ";
				}
				else if (estadoActualSolicitudesPublicas.compareTo(ESTADO_SOLICITUDES_AULAS.CORRECTA) == 0)
				{
					disabledSolicitudesPublicas = "";
					disabledBotonNotificarSolicitudesPublicas = "";
					disabledBotonEnviarMailPublicas = " disabled ";
					disabledBotonEliminarSolicitudesPublicas = "";
				}
				else if (estadoActualSolicitudesPublicas.compareTo(ESTADO_SOLICITUDES_AULAS.INCORRECTA) == 0)
				{
					disabledSolicitudesPublicas = "";
					disabledBotonEnviarMailPublicas = " disabled ";
					disabledBotonNotificarSolicitudesPublicas = " disabled ";
					disabledBotonEliminarSolicitudesPublicas = "";
				}
				else if (estadoActualSolicitudesPublicas.compareTo(ESTADO_SOLICITUDES_AULAS.TODAS) == 0)
				{
					disabledSolicitudesPublicas = "";
					disabledBotonEnviarMailPublicas = " disabled ";
					disabledBotonNotificarSolicitudesPublicas = " disabled ";
					disabledBotonEliminarSolicitudesPublicas = " disabled ";
				}
			}
				
			// Anchor P, the target of the jump button, the combo's submit and the refresh icon.
			html +="<p id=\"P\">\n";
			html +="  <fieldset>\n";
			html +="  <legend>Aulas P&uacute;blicas</legend>\n";
			// Combo ComboEstadoSolicitudesPublicas; its submit and refresh icon return to #P.
			html += UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "", "", "Solicitudes de aulas en Estado:",
					"ComboEstadoSolicitudesPublicas", 
					TagsHTML.inputSelect("ComboEstadoSolicitudesPublicas", "", "", 
						"realizaSubmit('"+this.pagina.getPathPaginas()+"administracion_solicitudes.jsp?"+this.getHTMLReferenciasParametros()+
						"&Accion2="+ACCIONES_A_REALIZAR.CONSULTAR+"#P',this.form);", "", "", false, "", false,
						UtilsGenerarHtml.genererarHtmlOpcionSelect(ESTADO_SOLICITUDES_AULAS.PENDIENTE, 
							ESTADO_SOLICITUDES_AULAS.PENDIENTE, estadoActualSolicitudesPublicas==null) + 
						UtilsGenerarHtml.genererarHtmlOpcionSelect(ESTADO_SOLICITUDES_AULAS.ELIMINADO, 
							ESTADO_SOLICITUDES_AULAS.ELIMINADO,
							estadoActualSolicitudesPublicas!=null && estadoActualSolicitudesPublicas.compareTo(ESTADO_SOLICITUDES_AULAS.ELIMINADO) == 0) +
						UtilsGenerarHtml.genererarHtmlOpcionSelect(ESTADO_SOLICITUDES_AULAS.ACEPTADO, 
							ESTADO_SOLICITUDES_AULAS.ACEPTADO,
							estadoActualSolicitudesPublicas!=null && estadoActualSolicitudesPublicas.compareTo(ESTADO_SOLICITUDES_AULAS.ACEPTADO) == 0) +
						UtilsGenerarHtml.genererarHtmlOpcionSelect(ESTADO_SOLICITUDES_AULAS.CORRECTA, 
							ESTADO_SOLICITUDES_AULAS.CORRECTA,
							estadoActualSolicitudesPublicas!=null && estadoActualSolicitudesPublicas.compareTo(ESTADO_SOLICITUDES_AULAS.CORRECTA) == 0) +
						UtilsGenerarHtml.genererarHtmlOpcionSelect(ESTADO_SOLICITUDES_AULAS.INCORRECTA, 
							ESTADO_SOLICITUDES_AULAS.INCORRECTA,
							estadoActualSolicitudesPublicas!=null && estadoActualSolicitudesPublicas.compareTo(ESTADO_SOLICITUDES_AULAS.INCORRECTA) == 0) +
						UtilsGenerarHtml.genererarHtmlOpcionSelect(ESTADO_SOLICITUDES_AULAS.ALERTADA, 
							ESTADO_SOLICITUDES_AULAS.ALERTADA,
							estadoActualSolicitudesPublicas!=null && estadoActualSolicitudesPublicas.compareTo(ESTADO_SOLICITUDES_AULAS.ALERTADA) == 0) +
						UtilsGenerarHtml.genererarHtmlOpcionSelect(ESTADO_SOLICITUDES_AULAS.TODAS, 
							ESTADO_SOLICITUDES_AULAS.TODAS,
							estadoActualSolicitudesPublicas!=null && estadoActualSolicitudesPublicas.compareTo(ESTADO_SOLICITUDES_AULAS.TODAS) == 0))
					, 
						true, true, TagsHTML.icon(ICONO_FA.ACTUALIZAR, 1, "realizaSubmit('"+paginaRefresh+"#P',document.getElementById('"+
							TIPO_DE_FORMULARIO.ADMINISTRACION_SOLICITUDES_AULAS+"'));", "Actualizar listado", ""));				
			// Table plugin setup for tablaaulaspublicas; index 4 is again the date column.
			html += jQueryUIPluginsTablas.getHTMLScriptTabla("tablaaulaspublicas", false, false, false, new String[] {}, 0, "{ \"type\": \"date-euro\", targets: 4 }", true, true, false,
					this.pagina.getPathRaiz(), false, false, false, false, false, false, false, "", false, "", false, "");						
			html+="    <table class=\""+ESTILOS_CSS.TABLAS+"\" width=\"100%\" id=\"tablaaulaspublicas\" > \n";
			html+="  <thead>\n";
			html+="     <tr>\n";
			html+="      <th>N&ordm;</th>\n";
			html+="      <th>Nombre Aula</th>\n";
			html+="      <th>Organizaci&oacute;n</th>\n";
			html+="      <th>Solicitante</th>\n";
			html+="      <th>Fecha Solicitud</th>\n";
			html+="      <th>Selecci&oacute;n</th>\n";
			html+="     </tr>\n";
			html+="  </thead>\n";
			html+="  <tbody>\n";
			Enumeration enumeration = solicitudes.elements();
			SolicitudAula solAula;
			int cont = 1;
			while (enumeration.hasMoreElements())
			{
				solAula = (SolicitudAula)enumeration.nextElement();
				html +="     <tr class='" + ESTILOS_CSS.FILA_TABLA_DEFECTO + "' >\n";
				html +="        <td>\n";
				html +=cont;
				html +="        </td>\n";
				html +="        <td>\n";
				html +="               <a href=\""+
				this.pagina.getPathPaginas() + "solicitud_aula_nueva.jsp?"+
				this.getHTMLReferenciasParametros()+"&"+
				"idSolicitudAula" +
				"="+solAula.getId() + "&"+
				"Accion="+ACCIONES_A_REALIZAR.CHEQUEAR_SOLICITUD+"\">"+
				escaparHtml(solAula.getCodigoAsignatura()) + " - " + escaparHtml(solAula.getAsignatura())+"</a>\n"+
				"\t\t";
				html +="        </td>\n";
				html +="        <td>\n";
				html +=escaparHtml(solAula.getFacultad());
				html +="        </td>\n";
				html +="      <td>"+datosSolicitante(solAula.getSolicitante())+"</td>\n";
				html +="        <td>\n";
				html +=solAula.getFechaSolicitud();
				html +="        </td>\n";
				// Checkbox name read back by crearAulasSolicitudesPublicas,
				// eliminarSolicitudesPublicas and enviarMailDeConfirmacionPublicas.
				html +="        <td>\n"+
					"             <input name=\""+PARAMETROS_PAGINAS.CHECKBOX_SELEC_SOLICITUDES_PUBLICAS + 
					"\" type=\"checkbox\" value=\""+
					solAula.getId()+"\" "+disabledSolicitudesPublicas+">";
				html +="        </td>\n";
				html +="     </tr>\n";
				cont ++;
			}
			html +="  </tbody>\n";
			html +="  </table>\n";
			// Eliminar posts ELIMINAR_SOLICITUDES_PUBLICAS after confirmacionAccionPublicas, and
			// only when the table has rows.
			if (cont > 1)
				html +="        <div align=\"center\">"+
					"\t\t\t   <input type=\"button\" name=\"Guardar\" "+
					"onclick=\"confirmacionAccionPublicas('"+this.pagina.getPathPaginas() +
					"administracion_solicitudes.jsp?" + this.getHTMLReferenciasParametros()+
					"&Accion2="+ACCIONES_A_REALIZAR.ELIMINAR_SOLICITUDES_PUBLICAS+
					"','Se eliminar&aacute;n las solicitudes seleccionadas '," +
					"this.form)\" value=\"Eliminar\" class=\""+ESTILOS_CSS.BOTON_FORMULARIO_AUXILIAR+"\" "+disabledBotonEliminarSolicitudesPublicas+">"+
				"        </div>\n";
			html +="        </fieldset>\n";
			html +="  </p>\n";
			html +="<br>\n";
		}
		/////////////////////////////////////
		/////////////SOLICITUDES CLONADAS
		//////////////////////////////////
		if (DatosEvelia.SOLICITUD_AULA_CLONADA)
		{
			// The flags are reset here first; the state branches below then decide each one.
			html += htmlEnlaces;
			estadoActualSolicitudesClonadas = this.pagina.getParameter("ComboEstadoSolicitudesClonadas");
			disabledSolicitudesClonadas = "";
			disabledBotonNotificarSolicitudesClonadas = "";
			disabledBotonEliminarSolicitudesClonadas = "";
			disabledBotonEnviarMailClonadas = "";
			// With no posted state, PENDIENTE requests of type clonada are listed.
			if (estadoActualSolicitudesClonadas == null) 
			{
				solicitudes = this.controlSolicitudAula.getSolicitudesAulas(ESTADO_SOLICITUDES_AULAS.PENDIENTE, "clonada", idFacultad);
				disabledSolicitudesClonadas = "";
				disabledBotonNotificarSolicitudesClonadas = " disabled ";
				disabledBotonEnviarMailClonadas = " disabled ";
				disabledBotonEliminarSolicitudesClonadas = "";
			}
			else
			{
				// The branches test ACEPTADO before ALERTADA. The states are distinct, so the
				// order does not change the result.
				solicitudes = this.controlSolicitudAula.getSolicitudesAulas(estadoActualSolicitudesClonadas, "clonada", idFacultad);
				if (estadoActualSolicitudesClonadas.compareTo(ESTADO_SOLICITUDES_AULAS.ELIMINADO) == 0)
				{
					// ELIMINADO disables the checkboxes and the Eliminar button.
					disabledSolicitudesClonadas = " disabled ";
					disabledBotonNotificarSolicitudesClonadas = " disabled ";
					disabledBotonEnviarMailClonadas = " disabled ";
					disabledBotonEliminarSolicitudesClonadas = " disabled ";
				}
				else if (estadoActualSolicitudesClonadas.compareTo(ESTADO_SOLICITUDES_AULAS.PENDIENTE) == 0)
				{
					disabledSolicitudesClonadas = "";
					disabledBotonEnviarMailClonadas = " disabled ";
					disabledBotonNotificarSolicitudesClonadas = " disabled ";
					disabledBotonEliminarSolicitudesClonadas = "";
				}
				else if (estadoActualSolicitudesClonadas.compareTo(ESTADO_SOLICITUDES_AULAS.ACEPTADO) == 0)
				{
					// ACEPTADO disables the Eliminar button; TODAS does too, further down.
					disabledSolicitudesClonadas = "";
					disabledBotonEnviarMailClonadas = "";
					disabledBotonNotificarSolicitudesClonadas = " disabled ";
					disabledBotonEliminarSolicitudesClonadas = " disabled ";
				}
				else if (estadoActualSolicitudesClonadas.compareTo(ESTADO_SOLICITUDES_AULAS.ALERTADA) == 0)
				{
					disabledSolicitudesClonadas = "";
					disabledBotonEnviarMailClonadas = " disabled ";
					disabledBotonNotificarSolicitudesClonadas = " disabled ";
					disabledBotonEliminarSolicitudesClonadas = "";
				}
				else if (estadoActualSolicitudesClonadas.compareTo(ESTADO_SOLICITUDES_AULAS.CORRECTA) == 0)
				{
					disabledSolicitudesClonadas = "";
					disabledBotonNotificarSolicitudesClonadas = "";
					disabledBotonEliminarSolicitudesClonadas = "";
					disabledBotonEnviarMailClonadas = " disabled ";
				}
				else if (estadoActualSolicitudesClonadas.compareTo(ESTADO_SOLICITUDES_AULAS.INCORRECTA) == 0)
				{
					disabledSolicitudesClonadas = "";
					disabledBotonNotificarSolicitudesClonadas = " disabled ";
					disabledBotonEnviarMailClonadas = " disabled ";
					disabledBotonEliminarSolicitudesClonadas = "";
				}
				else if (estadoActualSolicitudesClonadas.compareTo(ESTADO_SOLICITUDES_AULAS.TODAS) == 0)
				{
					disabledSolicitudesClonadas = "";
					disabledBotonNotificarSolicitudesClonadas = " disabled ";
					disabledBotonEliminarSolicitudesClonadas = " disabled ";
					disabledBotonEnviarMailClonadas = " disabled ";
				}
			}
				
			// Anchor C, target of the clonadas jump button, the combo's submit and the refresh
			// icon.
			html +="<p id=\"C\">\n";
			html +="    <fieldset>\n";
			html +="    <legend>Aulas Clonadas</legend>\n";
			// Combo ComboEstadoSolicitudesClonadas; it posts back to #C.
			html += UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "", "", "Solicitudes de aulas en Estado:",
					"ComboEstadoSolicitudesClonadas", 
					TagsHTML.inputSelect("ComboEstadoSolicitudesClonadas", "", "", 
						"realizaSubmit('"+this.pagina.getPathPaginas()+"administracion_solicitudes.jsp?"+this.getHTMLReferenciasParametros()+
						"&Accion2="+ACCIONES_A_REALIZAR.CONSULTAR+"#C',this.form);", "", "", false, "", false,
						UtilsGenerarHtml.genererarHtmlOpcionSelect(ESTADO_SOLICITUDES_AULAS.PENDIENTE, 
							ESTADO_SOLICITUDES_AULAS.PENDIENTE, estadoActualSolicitudesClonadas==null) + 
						UtilsGenerarHtml.genererarHtmlOpcionSelect(ESTADO_SOLICITUDES_AULAS.ELIMINADO, 
							ESTADO_SOLICITUDES_AULAS.ELIMINADO,
							estadoActualSolicitudesClonadas!=null && estadoActualSolicitudesClonadas.compareTo(ESTADO_SOLICITUDES_AULAS.ELIMINADO) == 0) +
						UtilsGenerarHtml.genererarHtmlOpcionSelect(ESTADO_SOLICITUDES_AULAS.ACEPTADO, 
							ESTADO_SOLICITUDES_AULAS.ACEPTADO,
							estadoActualSolicitudesClonadas!=null && estadoActualSolicitudesClonadas.compareTo(ESTADO_SOLICITUDES_AULAS.ACEPTADO) == 0) +
						UtilsGenerarHtml.genererarHtmlOpcionSelect(ESTADO_SOLICITUDES_AULAS.CORRECTA, 
							ESTADO_SOLICITUDES_AULAS.CORRECTA,
							estadoActualSolicitudesClonadas!=null && estadoActualSolicitudesClonadas.compareTo(ESTADO_SOLICITUDES_AULAS.CORRECTA) == 0) +
						UtilsGenerarHtml.genererarHtmlOpcionSelect(ESTADO_SOLICITUDES_AULAS.INCORRECTA, 
							ESTADO_SOLICITUDES_AULAS.INCORRECTA,
							estadoActualSolicitudesClonadas!=null && estadoActualSolicitudesClonadas.compareTo(ESTADO_SOLICITUDES_AULAS.INCORRECTA) == 0) +
						UtilsGenerarHtml.genererarHtmlOpcionSelect(ESTADO_SOLICITUDES_AULAS.ALERTADA, 
							ESTADO_SOLICITUDES_AULAS.ALERTADA,
							estadoActualSolicitudesClonadas!=null && estadoActualSolicitudesClonadas.compareTo(ESTADO_SOLICITUDES_AULAS.ALERTADA) == 0) +
						UtilsGenerarHtml.genererarHtmlOpcionSelect(ESTADO_SOLICITUDES_AULAS.TODAS, 
							ESTADO_SOLICITUDES_AULAS.TODAS,
							estadoActualSolicitudesClonadas!=null && estadoActualSolicitudesClonadas.compareTo(ESTADO_SOLICITUDES_AULAS.TODAS) == 0))
					, 
						true, true, TagsHTML.icon(ICONO_FA.ACTUALIZAR, 1, "realizaSubmit('"+paginaRefresh+"#C',document.getElementById('"+
							TIPO_DE_FORMULARIO.ADMINISTRACION_SOLICITUDES_AULAS+"'));", "Actualizar listado", ""));
			// Table plugin setup for tablaaulasclonadas; index 4 is again the date column.
			html += jQueryUIPluginsTablas.getHTMLScriptTabla("tablaaulasclonadas", false, false, false, new String[] {}, 0, "{ \"type\": \"date-euro\", targets: 4 }", true, true, false,
					this.pagina.getPathRaiz(), false, false, false, false, false, false, false, "", false, "", false, "");															
			html+="    <table class=\""+ESTILOS_CSS.TABLAS+"\" width=\"100%\" id=\"tablaaulasclonadas\" > \n";
			html+="  <thead>\n";
			html+="     <tr>\n";
			html+="      <th>N&ordm;</th>\n";
			html+="      <th>Nombre Aula</th>\n";
			html+="      <th>Organizaci&oacute;n</th>\n";
			html+="      <th>Solicitante</th>\n";
			html+="      <th>Fecha Solicitud</th>\n";
			html+="      <th>Selecci&oacute;n</th>\n";
			html+="     </tr>\n";
			html+="  </thead>\n";
			html+="  <tbody>\n";
			Enumeration enumeration = solicitudes.elements();
			SolicitudAula solAula;
			int cont = 1;
			while (enumeration.hasMoreElements())
			{
				solAula = (SolicitudAula)enumeration.nextElement();
				html +="     <tr class='" + ESTILOS_CSS.FILA_TABLA_DEFECTO + "' >\n";
				html +="        <td>\n";
				html +=cont;
				html +="        </td>\n";
				html +="        <td>\n";
				html +="               <a href=\""+
				this.pagina.getPathPaginas() + "solicitud_aula_nueva.jsp?"+
				this.getHTMLReferenciasParametros()+"&"+
				"idSolicitudAula" +
				"="+solAula.getId() + "&"+
				"Accion="+ACCIONES_A_REALIZAR.CHEQUEAR_SOLICITUD+"\">"+
				escaparHtml(solAula.getCodigoAsignatura()) + " - " + escaparHtml(solAula.getAsignatura())+"</a>\n"+
				"\t\t";
				html +="        </td>\n";
				html +="        <td>\n";
				html +=escaparHtml(solAula.getFacultad());
				html +="        </td>\n";
				html +="      <td>"+datosSolicitante(solAula.getSolicitante())+"</td>\n";
				html +="        <td>\n";
				html +=solAula.getFechaSolicitud();
				html +="        </td>\n";
				// Checkbox name read back by clonarAulasSolicitudesClonadas,
				// eliminarSolicitudesClonadas and enviarMailDeConfirmacionClonadas.
				html +="        <td>\n"+
					"             <input name=\""+PARAMETROS_PAGINAS.CHECKBOX_SELEC_SOLICITUDES_CLONADAS + 
					"\" type=\"checkbox\" value=\""+
					solAula.getId()+"\""+disabledSolicitudesClonadas+">";
				html +="        </td>\n";
				html +="     </tr>\n";
				cont ++;
			}
			html +="  </tbody>\n";
			html +="  </table>\n";
			// Eliminar posts ELIMINAR_SOLICITUDES_CLONADAS after confirmacionAccionClonadas, and
			// only when at least one row was written.
			if (cont > 1)
			html +="        <div align=\"center\">"+
					"\t\t\t   <input type=\"button\" name=\"Guardar\" "+
					"onclick=\"confirmacionAccionClonadas('"+this.pagina.getPathPaginas() +
					"administracion_solicitudes.jsp?" + this.getHTMLReferenciasParametros()+
					"&Accion2="+ACCIONES_A_REALIZAR.ELIMINAR_SOLICITUDES_CLONADAS+
					"','Se eliminar&aacute;n las solicitudes seleccionadas '," +
					"this.form)\" value=\"Eliminar\" class=\""+ESTILOS_CSS.BOTON_FORMULARIO_AUXILIAR+"\" "+disabledBotonEliminarSolicitudesClonadas+">"+
				"        </div>\n";
			html +=" </fieldset>\n";
			html +="  </p>\n";
		}
		// The jump buttons appear once more below the last section, followed by the Volver button.
		html +=htmlEnlaces;
		// Volver reposts the same form to administracion.jsp with the CANCELAR action.
		html +="  <p align=\"center\"><input type=\"button\" name=\"Cancelar\" class=\""+
			ESTILOS_CSS.BOTON_FORMULARIO_CANCELAR+"\" onClick=\"realizaSubmit('" + this.pagina.getPathPaginas() + "administracion.jsp?" + 
			this.getHTMLReferenciasParametros()
			+"&Accion2="+ACCIONES_A_REALIZAR.CANCELAR+"',this.form);\" value=\"Volver\"></p>";
		
		
		// Closes the form opened before the sections, so every checkbox and combo above belongs to
		// it and is posted together.
		html +="  </form>\n";
		return html;
	}
	
	/**
	 * Creates classrooms for every checked nueva request. The ids come from the checkbox name
	 * written in the nuevas table, and the current person id is passed on.
	 */
	public String crearAulasSolicitudesNuevas() throws Exception
	{
		String[] solicitudesNuevasParaNotificar = 
				this.pagina.getParameterValues(PARAMETROS_PAGINAS.CHECKBOX_SELEC_SOLICITUDES_NUEVAS);
		return this.controlSolicitudAula.procesarSolicitudes("nueva",solicitudesNuevasParaNotificar, 
				ACCIONES_A_REALIZAR.CREAR_AULA_DE_SOLICITUDES_NUEVAS, this.pagina.getIdPersona(), this.pagina);
	}
	
	/**
	 * Creates classrooms for the checked estandar requests, reading the estandar checkbox name.
	 */
	public String crearAulasSolicitudesEstandares() throws Exception
	{
		String[] solicitudesNuevasParaNotificar = 
				this.pagina.getParameterValues(PARAMETROS_PAGINAS.CHECKBOX_SELEC_SOLICITUDES_STANDARTS);
		return this.controlSolicitudAula.procesarSolicitudes("estandar",solicitudesNuevasParaNotificar,
						ACCIONES_A_REALIZAR.CREAR_AULA_DE_SOLICITUDES_STANDARTS, this.pagina.getIdPersona(), this.pagina);
	}

	/**
	 * Deletes the checked estandar requests. Deletion passes null where the creation calls pass
	 * the person id.
	 */
	public String eliminarSolicitudesEstandares() throws Exception
	{
		String[] solicitudesEstandaresParaEliminar = 
				this.pagina.getParameterValues(PARAMETROS_PAGINAS.CHECKBOX_SELEC_SOLICITUDES_STANDARTS);
		return this.controlSolicitudAula.procesarSolicitudes("estandar",solicitudesEstandaresParaEliminar, 
						ACCIONES_A_REALIZAR.ELIMINAR_SOLICITUDES_STANDARTS, null, this.pagina);
	}

	/**
	 * Deletes the checked nueva requests, passing null for the person.
	 */
	public String eliminarSolicitudesNuevas() throws Exception
	{
		String[] solicitudesNuevasParaEliminar = 
				this.pagina.getParameterValues(PARAMETROS_PAGINAS.CHECKBOX_SELEC_SOLICITUDES_NUEVAS);
		return this.controlSolicitudAula.procesarSolicitudes("nueva",solicitudesNuevasParaEliminar, 
				ACCIONES_A_REALIZAR.ELIMINAR_SOLICITUDES_NUEVAS, null, this.pagina);
	}

	/**
	 * Clones classrooms for the checked clonada requests, passing the current person id.
	 */
	public String clonarAulasSolicitudesClonadas() throws Exception
	{
		String[] solicitudesClonadasParaNotificar = 
				this.pagina.getParameterValues(PARAMETROS_PAGINAS.CHECKBOX_SELEC_SOLICITUDES_CLONADAS);
		return this.controlSolicitudAula.procesarSolicitudes("clonada", solicitudesClonadasParaNotificar, 
				ACCIONES_A_REALIZAR.CREAR_AULA_DE_SOLICITUDES_CLONADAS, this.pagina.getIdPersona(), this.pagina);
	}
	
	/**
	 * Creates classrooms for the checked publica requests, passing the current person id.
	 */
	public String crearAulasSolicitudesPublicas() throws Exception
	{
		String[] solicitudesPublicasParaNotificar = 
				this.pagina.getParameterValues(PARAMETROS_PAGINAS.CHECKBOX_SELEC_SOLICITUDES_PUBLICAS);
		return this.controlSolicitudAula.procesarSolicitudes("publica",solicitudesPublicasParaNotificar, 
						ACCIONES_A_REALIZAR.CREAR_AULA_DE_SOLICITUDES_PUBLICAS,
						this.pagina.getIdPersona(), this.pagina);
	}

	/**
	 * Deletes the checked clonada requests, passing null for the person.
	 */
	public String eliminarSolicitudesClonadas() throws Exception
	{
		String[] solicitudesClonadasParaEliminar = 
				this.pagina.getParameterValues(PARAMETROS_PAGINAS.CHECKBOX_SELEC_SOLICITUDES_CLONADAS);
		return this.controlSolicitudAula.procesarSolicitudes("clonada", solicitudesClonadasParaEliminar, 
				ACCIONES_A_REALIZAR.ELIMINAR_SOLICITUDES_CLONADAS, null, this.pagina);
	}

	/**
	 * Deletes the checked publica requests, passing null for the person.
	 */
	public String eliminarSolicitudesPublicas() throws Exception
	{
		String[] solicitudesPublicasParaEliminar = 
				this.pagina.getParameterValues(PARAMETROS_PAGINAS.CHECKBOX_SELEC_SOLICITUDES_PUBLICAS);
		return this.controlSolicitudAula.procesarSolicitudes("publica", solicitudesPublicasParaEliminar, 
				ACCIONES_A_REALIZAR.ELIMINAR_SOLICITUDES_PUBLICAS, null, this.pagina);
	}
	/**
	 * Sends the creation confirmation mail for the checked clonada requests; the type string tells
	 * the controller which kind the ids belong to.
	 */
	public String enviarMailDeConfirmacionClonadas () throws Exception
	{
		String[] solicitudesClonadasParaConfirmar = 
				this.pagina.getParameterValues(PARAMETROS_PAGINAS.CHECKBOX_SELEC_SOLICITUDES_CLONADAS);
		return this.controlSolicitudAula.enviarMailConfirmacionDeCreacion
						("clonada", solicitudesClonadasParaConfirmar);
	}
	/**
	 * Same confirmation for the checked estandar requests.
	 */
	public String enviarMailDeConfirmacionEstandares () throws Exception
	{
		String[] solicitudesEstandaresParaConfirmar = 
				this.pagina.getParameterValues(PARAMETROS_PAGINAS.CHECKBOX_SELEC_SOLICITUDES_STANDARTS);
		return this.controlSolicitudAula.enviarMailConfirmacionDeCreacion
						("estandar", solicitudesEstandaresParaConfirmar);
	}
	/**
	 * Same confirmation for the checked publica requests.
	 */
	public String enviarMailDeConfirmacionPublicas () throws Exception
	{
		String[] solicitudesPublicasParaConfirmar = 
				this.pagina.getParameterValues(PARAMETROS_PAGINAS.CHECKBOX_SELEC_SOLICITUDES_PUBLICAS);
		return this.controlSolicitudAula.enviarMailConfirmacionDeCreacion
						("publica", solicitudesPublicasParaConfirmar);
	}

	/**
	 * Confirmation for nueva requests. The local variable's name says clonadas, but it holds the
	 * ids posted under the nuevas checkbox name.
	 */
	public String enviarMailDeConfirmacionNuevas () throws Exception
	{
		String[] solicitudesClonadasParaConfirmar = 
				this.pagina.getParameterValues(PARAMETROS_PAGINAS.CHECKBOX_SELEC_SOLICITUDES_NUEVAS);
		return this.controlSolicitudAula.enviarMailConfirmacionDeCreacion
						("nueva", solicitudesClonadasParaConfirmar);
	}
	
	/**
	 * Acts on one request named by the idSolicitudAula parameter. Only CREAR_AULA does anything;
	 * any other action returns "". The request's getAulaNueva flag picks between creating a new
	 * classroom and cloning one.
	 */
	public String mediadorAccionAula (String accion) throws Exception
	{
		SolicitudAula solicitudAula = null;
		String retorno = "";

		// Read from the request parameters. pasajeDeSolicitudAula reads the same name from the
		// session instead.
		String idSolicitudAula = this.pagina.getParameter("idSolicitudAula");
		// Long.valueOf throws NumberFormatException if the parameter is missing or not a number,
		// so the method fails before any lookup.
		solicitudAula = this.controlSolicitudAula.getSolicitudAula(Long.valueOf(idSolicitudAula));
		// getAulaNueva is a Boolean: only TRUE takes the new-classroom path, and both null and
		// FALSE go to cloning.
		if (solicitudAula.getAulaNueva() != null && solicitudAula.getAulaNueva())//es una solicitud nueva
		{
			if (accion.compareTo(ACCIONES_A_REALIZAR.CREAR_AULA) == 0)// Crear Aula
				retorno = this.crearAulaNueva(idSolicitudAula);
		}
		else// clonada
		{
			if (accion.compareTo(ACCIONES_A_REALIZAR.CREAR_AULA) == 0)// Crear Aula
				retorno = this.clonarAula(idSolicitudAula);
		}
		return retorno;
	}

	
	/**
	 * Saves the administrator's choices for one new classroom, then runs the same batch creation
	 * the listing uses, on a one-element array.
	 */
	private String crearAulaNueva (String idSolicitudAula) throws Exception
	{
//update las acciones que realizo el web manager - datos ingresados por web manager
		this.controlSolicitudAula.actualizarDatosIngresadosPorWM
				(idSolicitudAula,
				this.pagina.getParameter("Modalidad"),
				this.pagina.getParameter("TipoAcceso"),
				this.pagina.getParameter("ListaCorreo"),
				this.pagina.getParameter("EstiloVisual"),
				this.pagina.getParameter("MostrarEnOfertaEducativa"),
				this.pagina.getParameter("InscripcionOnLine"), 
				this.pagina.getParameter("PlantillaPermiso"));
		// The id is wrapped in a one-element array because procesarSolicitudes takes a list of
		// ids, as posted by the checkboxes.
		String[] solicitudAulaNueva = new String[1];
		solicitudAulaNueva[0] = idSolicitudAula;
		return this.controlSolicitudAula.
				procesarSolicitudes("nueva", solicitudAulaNueva, 
				ACCIONES_A_REALIZAR.CREAR_AULA_DE_SOLICITUDES_NUEVAS, this.pagina.getIdPersona(), this.pagina);
	}
	/**
	 * Like crearAulaNueva, but for a cloned classroom. The permission template is passed as null
	 * instead of being read from the PlantillaPermiso parameter.
	 */
	private String clonarAula (String idSolicitudAula) throws Exception
	{
		this.controlSolicitudAula.actualizarDatosIngresadosPorWM //update las acciones que realizo el web manager
				(idSolicitudAula,
				this.pagina.getParameter("Modalidad"), 
				this.pagina.getParameter("TipoAcceso"), 
				this.pagina.getParameter("ListaCorreo"), 
				this.pagina.getParameter("EstiloVisual"),
				this.pagina.getParameter("MostrarEnOfertaEducativa"),
				this.pagina.getParameter("InscripcionOnLine"), 
				null);
		// A one-element array, so the single request goes through the batch clonada path.
		String[] solicitudAClonar = new String[1];
		solicitudAClonar[0] = idSolicitudAula;
		
		return this.controlSolicitudAula.procesarSolicitudes("clonada",solicitudAClonar, 
				ACCIONES_A_REALIZAR.CREAR_AULA_DE_SOLICITUDES_CLONADAS,
				this.pagina.getIdPersona(), this.pagina);
	}
	
	/**
	 * Overrides the Helper version. Every URL built in this class gets a REFRESH parameter holding
	 * the current time in milliseconds, so two URLs built at different moments never match.
	 * Example: "REFRESH=123456" followed by "&Accion2=..." in the caller.
	 */
	protected String getHTMLReferenciasParametros()
	{
		String html = "";
		html += "REFRESH=" + new Long(new Date().getTime());
		return html;
	}
	
	/**
	 * Moves the request whose id is stored in the session to the state given in pasaje, and
	 * returns the controller's result text.
	 */
	public String pasajeDeSolicitudAula (String pasaje) throws Exception
	{
		// The id comes from the session attribute idSolicitudAula, not from a request parameter,
		// and is cast to String.
		String idSolicitudAula = (String)this.pagina.getSession().getAttribute("idSolicitudAula");
		// Only a move to CORRECTA saves the posted classroom fields first; every other state
		// change skips the update.
		if (pasaje.compareTo(ESTADO_SOLICITUDES_AULAS.CORRECTA) == 0)
		{//cuando se aclara que es correcta, se deben guardar los datos que se relacionan con la creacion del aula	
			this.controlSolicitudAula.actualizarDatosIngresadosPorWM //update las acciones que realizo el web manager
				(idSolicitudAula, 
				this.pagina.getParameter("Modalidad"), 
				this.pagina.getParameter("TipoAcceso"), 
				this.pagina.getParameter("ListaCorreo"), 
				this.pagina.getParameter("EstiloVisual"),
				this.pagina.getParameter("MostrarEnOfertaEducativa"),
				this.pagina.getParameter("InscripcionOnLine"),
				this.pagina.getParameter("PlantillaPermiso"));
			
		}
		// As with mediadorAccionAula, Long.valueOf throws NumberFormatException if the session
		// holds no usable id.
		return this.controlSolicitudAula.pasajeEstado
				(Long.valueOf(idSolicitudAula), pasaje);
	}
	
	/**
	 * Builds a small form with two return buttons: the first, in a centered div, goes to
	 * siat/index.jsp, and the second, below it, to siat/campus_administracion_solicitudes.jsp.
	 */
	private String generaHTMLResultado ()
	{
		String html = "";
		html +="    <form width=\"500\" name=\"finSolicitudAula\" method=\"post\">\n";
		html += "<div align=\"center\">";
		// Both buttons are submit inputs named Accionvolver; the onclick calls realizaSubmit with
		// the target page.
		html += "   <input class=\"boton\" name=\"Accionvolver\" "+
			"type=\"submit\" onclick = \"realizaSubmit('"+this.pagina.getPathRaiz()+"siat/index.jsp?',this.form)\"" +
			" value=\"Volver al inicio del campus virtual\">\n";
		html += "</div>";
		html +="       <input class=\"boton\" name=\"Accionvolver\" type=\"submit\" " +
			"onclick = \"realizaSubmit('" + this.pagina.getPathRaiz() +
			"siat/campus_administracion_solicitudes.jsp?',this.form)\" value=\""+ACCIONES_A_REALIZAR.VOLVER+"\">\n";

		html +="   </form>\n";
		return html;
	}
	
	/**
	 * Each character is escaped on its own, so text that is already escaped gets escaped again
	 * ("&amp;" becomes "&amp;amp;"). A null value is shown as the text "null".
	 */
	private static String escaparHtml (Object valor)
	{
		// String.valueOf turns any object, null included, into text before escaping.
		String texto = String.valueOf(valor);
		// Sized to the input length; the builder grows when a character expands into an entity.
		StringBuilder sb = new StringBuilder(texto.length());
		for (int i = 0; i < texto.length(); i++)
		{
			char c = texto.charAt(i);
			// Five characters are replaced. Escaping both quote kinds lets the result sit inside a
			// single- or double-quoted attribute as well as in element text.
			switch (c)
			{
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
	 * Nombre del solicitante con DNI y telefonos como title y, si tiene mail, el icono para escribirle.
	 * 
	 * @param solicitante
	 * @return html con los datos del solicitante
	 * @throws Exception
	 */
	private String datosSolicitante (Persona solicitante) throws Exception
	{
		String html = "";
		// The hover title starts with the document number. Later lines are joined with "\n", which
		// browsers show as line breaks in a title tooltip.
		String title = "DNI: "+solicitante.getNumeroDoc();
		// The telephone is added only when it is non-null and is neither the literal text "null"
		// nor "".
		if (solicitante.getTelefono() != null &&
			solicitante.getTelefono().compareTo("null") != 0 && 
			solicitante.getTelefono().compareTo("") != 0)
			title += "\nTel: "+ solicitante.getTelefono();
		// A mobile line is added when either the area code or the number holds a real value;
		// besides null and "", the texts "nul" and "null" count as empty.
		if ((solicitante.getCaracteristicaCelular() != null &&
			solicitante.getCaracteristicaCelular().compareTo("nul") != 0 &&
			solicitante.getCaracteristicaCelular().compareTo("null") != 0 &&
			solicitante.getCaracteristicaCelular().compareTo("") != 0)
			||
			(solicitante.getNumeroCelular() != null &&
			solicitante.getNumeroCelular().compareTo("nul") != 0 && 
			solicitante.getNumeroCelular().compareTo("null") != 0 && 
			solicitante.getNumeroCelular().compareTo("") != 0))
		{
			// Each part is checked again on its own, so a missing part adds nothing. Example: area
			// code "11" and number "555" give "Cel: 11 - 555"; the number alone gives "Cel: 555";
			// the area code alone gives "Cel: 11 - ".
			String caract = "";
			if (solicitante.getCaracteristicaCelular() != null &&
					solicitante.getCaracteristicaCelular().compareTo("nul") != 0 &&
					solicitante.getCaracteristicaCelular().compareTo("null") != 0 &&
					solicitante.getCaracteristicaCelular().compareTo("") != 0)
				caract = solicitante.getCaracteristicaCelular()+" - ";
			String numero = "";
			if (solicitante.getNumeroCelular() != null &&
					solicitante.getNumeroCelular().compareTo("nul") != 0 &&
					solicitante.getNumeroCelular().compareTo("null") != 0 &&
					solicitante.getNumeroCelular().compareTo("") != 0)
				numero = solicitante.getNumeroCelular();
			// Example of a full title: "DNI: 123\nTel: 456\nCel: 11 - 555".
			title += "\nCel: "+caract+ numero;
		}
		
		// The title is escaped after it is fully built, so the "\n" separators stay and any quote
		// in the data cannot break out of the attribute.
		html += "<a title=\""+escaparHtml(title)+"\">"+escaparHtml(solicitante.getNombreYApellido())+"</a>";
		// The mail icon is added only when the lookup returns a non-empty address; otherwise the
		// cell holds just the name link.
		String mail = EnviarMailGmail.obtenerMailPersona(solicitante); 
		if (mail.compareTo("") != 0)
			html += UtilsGetHtmlResponsivo.getHTMLIconoEnvioMailModal(mail);
		return html;
	}
	
	/**
	 * notifica a los responsables la creacion del aula cuyos datos estan guardados en la sesion
	 * 
	 * @return
	 * @throws Exception 
	 */
	public String enviarMailCreacion() throws Exception
	{
		// The success text is replaced only by the catch blocks below.
		String retorno = TEXTOS.ACTUALIZACION_DE_DATOS_EXITOSA;//si no arroja excepcion
		// A separate controller for the notification, built on the same persistencia as the
		// helper.
		ControlCrearAula1 controlCrearAula1 = new ControlCrearAula1(this.persistencia);
		try
		{
			// The three session values are cast to Long, String and Long; a different stored type
			// would throw ClassCastException, which no catch below handles.
			Long idCurso = 
				(Long) this.pagina.getSession().getAttribute(ATRIBUTOS_SESSION.MAIL_AULA_ID_AULA);
			String tipoSolicitud = 
				(String)this.pagina.getSession().
					getAttribute(ATRIBUTOS_SESSION.MAIL_AULA_TIPO_SOLICITUD);
			Long idSolicitante =
				(Long)this.pagina.getSession().
					getAttribute(ATRIBUTOS_SESSION.MAIL_AULA_ID_SOLICITANTE);
			// The requester is loaded by id from persistence, and the loaded object is passed to
			// the notification.
			Persona solicitante = 
				(Persona)this.persistencia.
					getObjectoPorId(Persona.class.getName(), idSolicitante);
			// Sends the notification for the classroom id and request type from the session.
			controlCrearAula1.notificacionAResponsablesCreacionAula(idCurso, tipoSolicitud, solicitante);
		} 
		catch (ProtocolException e)
		{
			// ProtocolException and UnknownHostException both extend IOException, so they must be
			// caught before it; Java rejects a catch made unreachable by an earlier broader one.
			// All three report the same mail-sending error text.
			e.printStackTrace();
			retorno = TEXTOS.ERROR_ENVIO_MAIL;
		} 
		catch (UnknownHostException e)
		{
			e.printStackTrace();
			retorno = TEXTOS.ERROR_ENVIO_MAIL;
		} 
		catch (IOException e)
		{
			e.printStackTrace();
			retorno = TEXTOS.ERROR_ENVIO_MAIL;
		}
		// Clearing runs after success and after a caught I/O error. Any other exception propagates
		// before these lines, and the attributes stay set. After clearing, a second call finds
		// nulls in all three.
		this.pagina.getSession().setAttribute(ATRIBUTOS_SESSION.MAIL_AULA_ID_AULA, null);
		this.pagina.getSession().setAttribute(ATRIBUTOS_SESSION.MAIL_AULA_TIPO_SOLICITUD, null);
		this.pagina.getSession().setAttribute(ATRIBUTOS_SESSION.MAIL_AULA_ID_SOLICITANTE, null);
		return retorno;		
	}
}
