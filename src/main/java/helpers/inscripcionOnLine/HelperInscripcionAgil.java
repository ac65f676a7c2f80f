/*
 * Builds the HTML pages for quick online enrolment into a classroom and performs the enrolment
 * itself, using the page, persistence and SQL connection inherited from Helper. InscripcionOnLine
 * draws the enrolment form, the commission choices with their quota checks, the optional public
 * classroom details and the list of enrolled students. Its confirm button posts back with the
 * CONFIRMAR_INSCRIPCION_AGIL action, the role and the classroom id. InscripcionEnAula then reads
 * the chosen commissions from the request, registers the current person through
 * ControlInscripcionOnLine and renders the confirmation with getHTMLMostrarInscriptosEnAula, which
 * also leaves mail notification data in the session. The remaining public methods report on or act
 * on whether the classroom has a single commission, whether the role is administrator and which
 * role the person already holds.
 */
package helpers.inscripcionOnLine;

import cliente.pagina.Pagina;
import cliente.pagina.PaginaComision;
import cliente.pagina.PaginaCurso;
import cliente.pagina.contenido.inscripcionOnLine.ContenidoInscripcionAgil;

import comun.constantes.ACCIONES_A_REALIZAR;
import comun.constantes.ATRIBUTOS_SESSION;
import comun.constantes.ESTADO_AULAS;
import comun.constantes.ESTILOS_CSS;
import comun.constantes.RECURSOS;
import comun.constantes.TIPO_USUARIOS;

import helpers.Helper;

import java.sql.ResultSet;
import java.sql.Timestamp;
import java.util.Date;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.Set;
import java.util.Vector;

import persistencia.dominio.Archivo;
import persistencia.dominio.Aula;
import persistencia.dominio.AulaCompuesta;
import persistencia.dominio.Comision;
import persistencia.dominio.Curso;
import persistencia.dominio.Horario;
import persistencia.dominio.Participante;
import persistencia.dominio.ParticipanteComision;
import persistencia.dominio.Persona;
import persistencia.dominio.Programa;

import server.administracion.ControlTipoUsuario;
import server.aula.ControlAula;
import server.inscripcionOnLine.ControlInscripcionOnLine;
import server.organizacion.ControlOrganizacion;

import utils.TagsHTML;
import utils.Utils;
import utils.UtilsGenerarHtml;
import utils.UtilsGetHtmlResponsivo;
import utils.js.jQueryUIPluginsTablas;

/**
 * Each instance serves one Pagina, and the current person, organization, session and request
 * parameters are all read from it rather than passed in, so its methods must run within that
 * page's request.
 */
public class HelperInscripcionAgil extends Helper {
	/**
	 * Used by every enrolment path (InscripcionEnAula, inscribirEnAulaDeUnicaComision,
	 * EsAdministrador) and by the student listing in InscripcionOnLine; it receives the SQL
	 * connection, and the listing it returns is a ResultSet that the caller closes.
	 */
	private ControlInscripcionOnLine controlInscripcionOnLine = null;
	private ControlOrganizacion controlOrganizacion = null;
	/**
	 * Turns type names such as TIPO_USUARIOS.ALUMNO into numeric ids, which InscripcionOnLine
	 * compares with idRol; EsAdministrador and estaInscriptoEnAulaConRol build their own local
	 * instance instead.
	 */
	private ControlTipoUsuario controlTipoUsuario= null;
	private Long idPersona = null;

	private Long idTipoUsuario = null;

	public HelperInscripcionAgil(Pagina pagina) {
		// super(pagina) has to run first because persistencia and getConexionSQL() used on the
		// next lines come from the Helper base.
		super(pagina);
		controlInscripcionOnLine = new ControlInscripcionOnLine(persistencia, getConexionSQL());
		controlOrganizacion = new ControlOrganizacion(persistencia);
		controlTipoUsuario= new ControlTipoUsuario(persistencia, getConexionSQL());
	}

	/**
	 * Handles the form post: the classroom id and the checked commission ids come from the
	 * request, the person comes from the page, and idRol tells agregarParticipanteSegunTipoUsuario
	 * which participant kind to create. Errors are passed to Utils.generarExcepcion and html stays
	 * empty.
	 */
	public String InscripcionEnAula(Long idRol) throws Exception {
		String html = "";
		try {
		
			Long idAulaViaWeb = null;

			// Without the idAulaViaWeb parameter the id stays null and is passed on as null; a
			// non-numeric value throws NumberFormatException, which is handled by the catch below.
			if (pagina.getParameter("idAulaViaWeb") != null)
				idAulaViaWeb = new Long(pagina.getParameter("idAulaViaWeb"));

			Long idPersona = pagina.getIdPersona();

			// Holds one id for each checked input named comisiones, and is null when nothing was
			// selected; getHTMLMostrarInscriptosEnAula then uses the wording that mentions no
			// commission.
			String[] comisiones = pagina.getParameterValues("comisiones");

			controlInscripcionOnLine.agregarParticipanteSegunTipoUsuario(idAulaViaWeb, idPersona, comisiones, idRol);

			// Enrolment runs before rendering, so the new participant is already in the student
			// list and gets the yellow highlight; an empty rol drops the "como ..." wording.
			html = getHTMLMostrarInscriptosEnAula(idAulaViaWeb, "", comisiones);
			
		} catch (Exception ee) {
			Utils.generarExcepcion(ee, this.getClass().getSimpleName() + ".java", "InscripcionEnAula");
		}
		return html;
	}

	/**
	 * Returns a confirmation alert and a table of the classroom's students. As a side effect it
	 * stores a new-enrolment mail (recipients, subject, body, redirect parameters) in the session
	 * for a later request to use. On any exception the work stops and the HTML built so far is
	 * returned.
	 */
	public String getHTMLMostrarInscriptosEnAula(Long idAulaViaWeb, String rol, String[] comisiones) {
		String html = "";
		String htmlCabTabla = "";
		String htmlContTabla = "";
		Vector participantes;
		Iterator i;
		ControlAula controlAula;

		String nombreComisiones = "";
		
		try {

			// The classroom is loaded as a Curso; an unknown id ends the method here with empty
			// html.
			String nombreAula = ((Curso)persistencia.getObjectoPorId("persistencia.dominio.Curso", idAulaViaWeb)).getNombre();

			if (comisiones != null) {
				// Recupero las comisiones
				for (int i1 = 0; i1 < comisiones.length; i1++) {
					String comId = comisiones[i1];
					Comision com = (Comision)persistencia.getObjectoPorId("persistencia.dominio.Comision", new Long(comId));

					if (i1 > 0)
						nombreComisiones += " | ";
					nombreComisiones += com.getNombre() + " ";
				}

				if (rol != "") {
					html = UtilsGetHtmlResponsivo.getHTMLAlertaMensajeCorrecto("", "Se ha inscripto en el aula <strong style=\"color:#c00;\">" + nombreAula + "</strong> como " + rol + " en <strong style=\\\"color:#c00;\\\">\"" + nombreComisiones + "</strong>");
				}else{
					html = UtilsGetHtmlResponsivo.getHTMLAlertaMensajeCorrecto("", "Se ha inscripto en el aula <strong style=\"color:#c00;\">" + nombreAula + "</strong> en <strong style=\\\\\\\"color:#c00;\\\\\\\">" + nombreComisiones + "</strong>");
				}	

			} else {

				// Without commissions, the message names only the classroom.
				if (rol != "") {
					html = UtilsGetHtmlResponsivo.getHTMLAlertaMensajeCorrecto("", "Se ha inscripto en el aula <strong style=\"color:#c00;\">" + nombreAula + "</strong> como " + rol);
				}else{
					html = UtilsGetHtmlResponsivo.getHTMLAlertaMensajeCorrecto("", "Se ha inscripto en el aula <strong style=\"color:#c00;\">" + nombreAula + "</strong>");
				}
			}			

			// 2) Mensaje dependiendo si existen o no alumnos en el curso
			controlAula = new ControlAula(persistencia);
			// Only participants of type ALUMNO are listed, and the heading wording depends on
			// whether any exist.
			participantes = controlAula.getParticipantes(idAulaViaWeb, TIPO_USUARIOS.ALUMNO, null);
			if (participantes.size() > 0){
				html += "    <br><h4><center>Alumnos del aula <strong>" + nombreAula + "</strong><center></h4><br>\n";
			}else{
				html += "<h4><center>Aula sin alumnos registrados<center></h4>\n";
			}	

			// 3) Dibujo tabla de alumnos
			html += "    <table width=\"725\" border=\"0\" cellpadding=\"4\" cellspacing=\"0\"> \n";
			// 3.1) Cabecera
			htmlCabTabla += "	   <tr>\n";
			htmlCabTabla += "          <th width=\"35\">N&ordm;</th>\n";
			htmlCabTabla += "          <th width=\"150\">Apellido</th>\n";
			htmlCabTabla += "          <th width=\"210\">Nombre</th>\n";
			htmlCabTabla += "          <th width=\"175\">Fecha Inscripci&oacute;n</th>\n";
			htmlCabTabla += "     </tr>\n";

			// 3.2) Contenido
			int filaalumno = 1;
			// Rows are numbered from 1 in the Vector's order; the row whose person id equals the
			// current page person gets a yellow background.
			for (i = participantes.iterator(); i.hasNext();) {
				Participante participante = (Participante) i.next();

				String resaltar = "";

				// Si es el alumno que se está inscribiendo muestro con un
				// fondo de color
				if (participante.getPersona().getId().equals(pagina.getIdPersona()))
					resaltar = "background:yellow;";

				htmlContTabla += "    <tr>\n";
				htmlContTabla += "      <td align=\"left\" style=\"border-bottom:1px solid #ccc;" + resaltar + "\">" + (filaalumno) + "</td>\n";
				htmlContTabla += "      <td align=\"left\" style=\"border-bottom:1px solid #ccc;" + resaltar + "\">" + participante.getPersona().getApellido() + "</td>\n";
				htmlContTabla += "      <td align=\"left\" style=\"border-bottom:1px solid #ccc;" + resaltar + "\">" + participante.getPersona().getNombre() + "</td>\n";
				htmlContTabla += "      <td align=\"left\" style=\"border-bottom:1px solid #ccc;" + resaltar + "\">" + Utils.getStrSqlDate(participante.getFechaAlta()) + "</td>\n";
				htmlContTabla += "    </tr>\n";
				filaalumno++;
			}

			// 3.3) Según existan alumnos o no se dibuja la tabla
			if (participantes.size() > 0){
				html += htmlCabTabla;
				html += htmlContTabla;
			}

			html += "  </table></br>\n";

			// Aviso al encargado de la tutoria
			ControlAula ctrlAula = new ControlAula(persistencia);
			// The mail body names the classroom and the newly enrolled person, whose Persona is
			// loaded again by the page person id.
			Vector personasNotificar = new Vector();
			String cuerpo = "";
			Persona inscripto = (Persona) persistencia
			    .getObjectoPorId("persistencia.dominio.Persona", pagina.getIdPersona());
			// Recipients are the classroom's encargados, and only their ids are kept for the
			// session attribute.
			personasNotificar = ctrlAula.getPersonasEncargadoAula(idAulaViaWeb);
			Vector idsPersonasNotif = new Vector();
			for (int j = 0; j < personasNotificar.size(); j++) {
				Persona pers = (Persona) personasNotificar
				    .elementAt(j);
				idsPersonasNotif.add(pers.getId());
			}

			cuerpo = "Ud. posee un nuevo inscripto en el aula \"" + nombreAula + "\"\n\n";
			cuerpo += "cuyo nombre es: \"" + inscripto.getNombre() + " " + inscripto.getApellido() + "\". \n\n";
			cuerpo += "Para visualizar el aula ";
			// The redirect parameters point at RECURSOS.INICIO of this classroom in the current
			// organization, so the mail can lead back to it.
			String paramRedireccion = UtilsGenerarHtml.parametrosRedireccion(pagina, RECURSOS.INICIO, pagina.getIdOrganizacion(), idAulaViaWeb, null, null, false, "");
			// These six session attributes together describe one pending notification, and a
			// second enrolment in the same session overwrites them.
			pagina.getSession().setAttribute(ATRIBUTOS_SESSION.MAIL_TIPO_NOTIFICACION, "SecretariaAlumnosInscriptos");
			pagina.getSession().setAttribute(ATRIBUTOS_SESSION.MAIL_ID_AULA, idAulaViaWeb);
			pagina.getSession().setAttribute(ATRIBUTOS_SESSION.MAIL_IDS_PERSONAS, idsPersonasNotif);
			pagina.getSession().setAttribute(ATRIBUTOS_SESSION.MAIL_ASUNTO, "Nuevos Inscriptos");
			pagina.getSession().setAttribute(ATRIBUTOS_SESSION.MAIL_CUERPO, cuerpo);
			pagina.getSession().setAttribute(ATRIBUTOS_SESSION.MAIL_PARAM_REDIRECCION, paramRedireccion);

		} catch (Exception e) {

		}

		return html;
	}


	
	/**
	 * Appending the current time in milliseconds makes each generated URL differ from one render
	 * to the next.
	 */
	protected String getHTMLReferenciasParametros() {
		return "REFRESH=" + new Long(new Date().getTime());
	}

	/**
	 * Builds the whole enrolment page: optional public details, a form carrying the role and
	 * classroom id, the commission chooser when the enrolment window allows it, and the list of
	 * enrolled students. nombreAula is only forwarded to the student query.
	 */
	public String InscripcionOnLine(Long idAulaViaWeb, String nombreAula, Long idRol) throws Exception {
		String html="";
		try {
			ControlAula controlAula;
			
			// Obtengo el curso del aula
			controlAula = new ControlAula(persistencia);
			Curso curso = controlAula.getCurso(idAulaViaWeb);

			// Informacion visible para ser usada como auxiliar para la inscripcion
			if (!curso.isInfoBorrador() && curso.isInformacionPublicaInscOnline())
				html += getHTMLInformacionPublicaAula(curso);

			html += "  <form action=\"" + pagina.getVistaContenido().getPathNombrePagina() + "&"
			   + "Accion" + "=" + ACCIONES_A_REALIZAR.CONFIRMAR_INSCRIPCION_AGIL + "&"
			   + "idTipoUsuario" + "=" + idRol + "&"
			   + "idAulaViaWeb" + "=" + idAulaViaWeb + "\" method=\"post\" name=\"formulario\" id=\"formulario\">\n";

			html += "<script language=\"javascript\">\n";
			// verificaEnter reacts to key code 13 (Enter) and calls verificarCodigoInscripcionAgil
			// on inscripcion_agil.jsp with CONFIRMAR_INSCRIPCION, while the button further down
			// uses index.jsp with CONFIRMAR_INSCRIPCION_AGIL.
			html += "function verificaEnter(evt){\n";
			html += "	var charCode = (evt.which) ? evt.which : evt.keyCode;\n";
			html += "	if(charCode==13){\n";
			html += "		alert('Has pulsado Enter');\n";
			html += "		document.getElementById('" + "Accion" + "').focus();\n";
			html += "       verificarCodigoInscripcionAgil('" + pagina.getPathPaginas() + "inscripcion_agil.jsp?" + getHTMLReferenciasParametros() + "&" + "Accion" + "=" + ACCIONES_A_REALIZAR.CONFIRMAR_INSCRIPCION + "&" + "idAulaViaWeb" + "=" + idAulaViaWeb + "',this.form);\n";
			html += "\t\treturn false;\n";
			html += "	}\n";
			html += "}\n";
			html += "</script>\n";



			html += "<br>";

			Date fechaHoy = new Date();


			boolean mostrarInscripcion = false;
			boolean mostrarPeriodoInscripcion = false;
			boolean mostrarPeriodoCaduco = false;

			// Window rules: no start and no end means always open. When both are set, enrolment is
			// open only strictly between them, and the reminder with the end date is shown;
			// outside that range the expired notice is shown. With only one date set none of the
			// three flags is raised, so neither the form nor the expired notice appears.
			if(curso.getInscripcionOnline().getFechaInicio() == null && curso.getInscripcionOnline().getFechaFin() == null){
				mostrarInscripcion = true;
			}

			if(curso.getInscripcionOnline().getFechaInicio() != null && curso.getInscripcionOnline().getFechaFin() != null){
				if (fechaHoy.after(curso.getInscripcionOnline().getFechaInicio()) && fechaHoy.before(curso.getInscripcionOnline().getFechaFin())) {
					mostrarInscripcion = true;
					mostrarPeriodoInscripcion = true;
				}else{
					mostrarPeriodoCaduco = true;
				}
			}


			if(mostrarInscripcion){

				String htmlClave = "";
				String htmlInscrComisiones="";
				Vector comisiones = new Vector();
				Aula aulaWeb = null;
				
				
				// 2) Obtengo las comisiones del aula para poder crear el combo de
				// inscripcion al mismo
				// El get objet devuelve una exception si no encuentra el objeto, por eso
				// el try/catch
				
				
				try {

					// Commissions are the Aula rows whose aulaCompuesta is this classroom; if
					// either lookup throws, the trace is printed and comisiones stays the empty
					// Vector.
					aulaWeb = (Aula) persistencia.getObjectoPorId("persistencia.dominio.Aula", idAulaViaWeb);
					comisiones = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Aula", "nombre", "aulaCompuesta.id==" + aulaWeb.getId(), true);
				} catch (Exception e) {
					e.printStackTrace();
				}

				// The flag starts true and turns false as soon as one commission stays selectable.
				// It ends true only when every listed commission is full for a student, or when
				// commission enrolment is on but no commission was found; both cases show the
				// quota warning.
				boolean hayCupoCompleto=true;
				String textoCupoCompleto = "<ul>";
				// 3.2) Ahora creo el codigo html para mostrar los disponibles
				if (comisiones.size() > 0 && curso.isInscripcionComisiones()){
					String tipoInscr = "checkbox";

					long idTipoUsuarioAlumno = controlTipoUsuario.getIdTipoUsuario(TIPO_USUARIOS.ALUMNO);
					Long idTUAlumno =new Long(idTipoUsuarioAlumno);

					// Mostrar con radio button
					if (curso.isInscripcionUnicaComision() || idRol.compareTo(idTUAlumno) == 0)
						tipoInscr = "radio";


					// Armo el html con las comisiones

					for (int i = 0; i < comisiones.size(); i++) {

						Comision aula = (Comision) comisiones.elementAt(i);

						// Verifica el Cupo de Participantes para una aula
						Vector participantes = persistencia.getObjectosPorClaseYFiltro(

						        "persistencia.dominio.ParticipanteComision",
						        "comision.id==" + aula.getId() + " && "
						                + "participante.tipoUsuario.nombre==\""
						                + TIPO_USUARIOS.ALUMNO + "\"");

						int cantParticipantes = participantes.size();
						String leyendaParticipantes = " (Sin inscriptos)";


						String disabledCupo = "";

						if (cantParticipantes > 0) {
							if (cantParticipantes == 1)
								leyendaParticipantes = " (1 inscripto)";
							else
								leyendaParticipantes = " (" + cantParticipantes + " inscriptos)";

						}

						// Quota applies only when cupo is non-zero and the role is student. With
						// cupo 30 and 30 students the option is disabled, labelled " (30
						// inscriptos) - Cupo Completo" and listed in the warning; with 29 students
						// it stays enabled.
						if (aula.getCupo() != 0 & idRol.compareTo(idTUAlumno) == 0) {
							// El cupo solo se controla para alumnos en comisiones con cupo definido



							if (cantParticipantes >= aula.getCupo()) {
								
								// Se destacan las comisiones con cupo completo 
								textoCupoCompleto +="<li>"+aula.getNombre() + leyendaParticipantes + "</li>";
								// El disabledCupo = "disabled" si el cupo esta completo, entonces la comision no se puede elegir
								disabledCupo = "disabled";
								// Leyenda con cupo completo en la comision
								leyendaParticipantes += " - Cupo Completo";

							}else{
								hayCupoCompleto=false;
							}
						}else{
							hayCupoCompleto=false;
						}

						// Every input shares the name comisiones, which is the parameter
						// InscripcionEnAula reads back with getParameterValues.
						htmlInscrComisiones += "<input type=\"" + tipoInscr + "\" name='comisiones' id='comisiones' value=\"" + aula.getId() + "\" "
								+ disabledCupo + " > "+ aula.getNombre() + leyendaParticipantes + "</li><br/>\n";
					}
					
					htmlInscrComisiones += "<br>";
					textoCupoCompleto += "</ul>";
				}

				// Si todas las comisiones tienen el cupo completo no se permite inscribirse
				boolean botonAgregar = false;
				// When the quota blocks every commission, only the warning is drawn and
				// botonAgregar stays false, so no confirm button is rendered.
				if(curso.isInscripcionComisiones() && hayCupoCompleto){
					html += "<br/>" + UtilsGetHtmlResponsivo.getHTMLAlertaMensajePrecaucion("", "No es posible inscribirse, se ha agotado el cupo en todas las comisiones.<br/>"+textoCupoCompleto )+ "<br/>\n";
				}else{
					html += htmlClave;
					html += UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "", "", "Selecciona la comisi&oacute;n", "", htmlInscrComisiones, false,false,"");
					botonAgregar = true;
				}

				// ---------------------------------------------------------
				// Mostrar botones
				// ---------------------------------------------------------
				html += "<center>\n";
				// Confirmar Inscripcion
				if(botonAgregar){
					// The button's URL carries the same Accion, idTipoUsuario and idAulaViaWeb
					// values as the form's action.
					html += "  <input class=\"" + ESTILOS_CSS.BOTON_FORMULARIO_ENVIAR + "\" style=\"font-weight:bold\" type=\"button\" name=\"" + "Accion" + "\" id=\"" + "Accion" + "\" onClick=\"verificarCodigoInscripcionAgil('index.jsp?" + getHTMLReferenciasParametros() + "&" + "Accion" + "=" + ACCIONES_A_REALIZAR.CONFIRMAR_INSCRIPCION_AGIL + "&" + "idTipoUsuario" + "=" + idRol + "&" + "idAulaViaWeb" + "=" + idAulaViaWeb + "',this.form);\" value=\"Confirmar inscripci&oacute;n\"/>\n";
				}
				html += "  </center><br/>\n";

				if(mostrarPeriodoInscripcion){
					html += UtilsGetHtmlResponsivo.getHTMLAlertaMensajePrecaucion("", "Recuerde que el periodo de inscripci&oacute;n vence el " + Utils.getStrSqlDate(curso.getInscripcionOnline().getFechaFin()) + ". ");
				}
			}

			// In an expired window the start and end dates are shown, and a Volver button leads to
			// the ContenidoInscripcionAgil page instead of the form.
			if(mostrarPeriodoCaduco){
				html += UtilsGetHtmlResponsivo.getHTMLAlertaMensajePrecaucion("", "Periodo de inscripci&oacute;n. Desde: " + Utils.getStrSqlDate(curso.getInscripcionOnline().getFechaInicio()) + " Hasta: " + Utils.getStrSqlDate(curso.getInscripcionOnline().getFechaFin()) + ". Comuniquese con los docentes.") + "<br/>\n";
				// Botón cancelar
				ContenidoInscripcionAgil volver = new ContenidoInscripcionAgil(pagina);
				String click = "MM_goToURL('parent','" + volver.getPathNombrePagina() + "')";

				html += "<center>\n";
				html += "  <input name=\"Volver\" type=\"button\" class=\"" + ESTILOS_CSS.BOTON_FORMULARIO_CANCELAR + "\" id=\"Volver\" onClick=\"" + click + "\" value=\"Volver\" />\n";
				html += "  </center><br/>\n";	
			}

			ResultSet resultadoalumno = null;
			// The ResultSet must expose the columns id, nombre, apellido, e_mail and fechaAlta;
			// the finally below closes it even when reading a row fails.
			resultadoalumno = controlInscripcionOnLine.getDetalledeAlumnosporAula(idAulaViaWeb, idPersona, idTipoUsuario, nombreAula);
			
			// Tells the table plugin to sort column 3 (zero-based, the Fecha Inscripción column)
			// as a European-style date.
			String htmlOrdenTipo = " { \"type\": \"date-eu\", targets: 3 }"; 

			String htmlTabla = jQueryUIPluginsTablas.getHTMLScriptTabla("inscriptosAula", false, false, false, new String[0], 0, htmlOrdenTipo, true, true, false, pagina.getPathRaiz(), false, false, false, false, false, false, false, "", false, "", false, "");
			
			htmlTabla += "    <table id='inscriptosAula'  class='" + ESTILOS_CSS.TABLAS + "' width='100%'  > \n";
			htmlTabla += "	   <thead><tr>\n";
			htmlTabla += "          <th width=\"35\">N&ordm;</th>\n";
			htmlTabla += "          <th width=\"150\">Apellido</th>\n";
			htmlTabla += "          <th width=\"210\">Nombre</th>\n";
			htmlTabla += "          <th width=\"175\">Fecha Inscripci&oacute;n</th>\n";
			htmlTabla += "     </tr></thead><tbody>\n";

			// filaalumno numbers the rows from 1 and, after the loop, gives the total used in the
			// heading and in the decision to show the table.
			int filaalumno = 0;
			String ident = "";
			String apell= "";
			String nom = "" ;
			String mail = "";
			java.sql.Timestamp fechaAlta = null;

			try {
			while (resultadoalumno.next()){
				filaalumno++;
				ident = resultadoalumno.getString("id");
				nom = resultadoalumno.getString("nombre");
				apell = resultadoalumno.getString("apellido");
				mail = resultadoalumno.getString("e_mail");
				fechaAlta = resultadoalumno.getTimestamp("fechaAlta");

				// Si es el alumno que se inscribió lo muestro con un fondo de color
				String resaltar = ESTILOS_CSS.FILA_TABLA_DEFECTO;				
				// ident is compared as text with the current person's id, so the enrolling
				// person's row gets the yellow row style.
				if(ident.compareTo(pagina.getIdPersona().toString()) == 0){
					resaltar = ESTILOS_CSS.FILA_TABLA_AMARILLO;
				}

				htmlTabla += "    <tr class='" + resaltar + "' >\n";
				htmlTabla += "      <td > " + (filaalumno) + "</td>\n";
				htmlTabla += "      <td > " + apell + "</td>\n";
				htmlTabla += "      <td > " + nom + "</td>\n";
				htmlTabla += "      <td > " + Utils.getStrSqlDate(fechaAlta) + "</td>\n";

				htmlTabla += "    </tr>\n";

			}
			} finally {
				if (resultadoalumno != null)
					resultadoalumno.close();
			}

			htmlTabla += "  </tbody></table>\n";

			// Había participantes
			if (filaalumno > 0){
				// The wording follows the count: 1 gives "alumno inscripto", and 2 or more give
				// "alumnos inscriptos".
				html += "    <h4><center>Hay " + filaalumno + " " + ((filaalumno > 1) ? "alumnos inscriptos" : "alumno inscripto") + "  en el aula <strong>" + curso.getNombre() + "</center></h4><br/>\n";
				html += htmlTabla;

				// No Había Participantes
			}else{
				html += "    <h4><center>No hay alumnos inscriptos en el aula <strong>" + curso.getNombre() + "</center></h4><br/>\n";
			}

			// Guardo id de Aula en campo oculto
			html += TagsHTML.inputHidden("idAulaViaWeb", "", idAulaViaWeb
					.toString());

			html += "  </form>\n";
		} catch (Exception ee) {
			Utils.generarExcepcion(ee, this.getClass().getSimpleName() + ".java", "InscripcionOnLine");
		}

		return html;
	}

	/**
	 * Returns a block that is visible at first and has show and hide links. It holds the course
	 * description, the programme files, the class and consultation timetables, and a table of
	 * teaching staff. Errors are passed to Utils.generarExcepcion.
	 */
	public String getHTMLInformacionPublicaAula(Curso curso) throws Exception{
		String html = "";
		try{
			// Javascript para mostrar ocultar la informacion del aula
			String nombreFuncionJS = "mostrarInformacionAula";


			html += "         <p><a href=\"javascript:" + nombreFuncionJS + "()\">Detalles del Aula</a></p>\n";
			html += "<script> \n";
			html += "function " + nombreFuncionJS + "(){\n";
			html += "  var divId=document.getElementById(\"informacionAula\");\n";
			html += "  divId.style.display = 'block';\n"; // Mostrar
			html += "}\n";
			html += "function ocultarInformacionAula(){\n";
			html += "  var divId=document.getElementById(\"informacionAula\");\n";
			html += "  divId.style.display = 'none';\n"; // Ocultar
			html += "}\n";
			html += "</script>\n";

			html += "<div id=\"informacionAula\" style=\"display:block\">";

			// Informacion escrita del aula
			if (curso.getInformacion() != null && curso.getInformacion().compareTo("") != 0) {
				html += "   <h4>Descripci\u00f3n del Aula</h4>\n";
				html += curso.getInformacion();
			}

			// ----------------------------------------------------
			// Programa
			// ----------------------------------------------------
			Programa prog = curso.getPrograma();
			// The programme section needs at least one file. Files are labelled "Archivo 1",
			// "Archivo 2", … in the Set's iteration order, and each link is the part of the path
			// after "webapps" plus the file name.
			if (prog != null && prog.getArchivos().size() > 0) {

				html += "<br/><h4 >Programa</h4>\n";
				html += UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Titulo: ", prog.getTitulo(),false,"");

				String htmlArchivos = "";
				int posArch = 1;
				Archivo arch;
				// Itero sobre los archivos
				for (Iterator it = prog.getArchivos().iterator(); it
				        .hasNext();) {
					arch = (Archivo) it.next();
					htmlArchivos += UtilsGetHtmlResponsivo.getRefArchivo("Archivo " + posArch, getPath(arch.getPath()) + arch.getNombre(), arch.getNombre());
					htmlArchivos += "<br/>";
					posArch++;
				}

				// Archivos
				html += UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Archivos: ",htmlArchivos,false,"");

				// Descripcion
				if (prog.getDescripcionOnLine().compareTo("") != 0)
					html += UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Descripci\u00f3n: ",prog.getDescripcionOnLine(),false,"");				
			}

			// Horarios del aula
			java.util.Set horarios = curso.getHorarios();
			if (horarios != null && horarios.size() > 0) {				
				html += "<br/>";
				// ----------------------------------------------------
				// Horario Clase
				// ----------------------------------------------------

				Vector horariosClase = ordenarHorarios(horarios, "Clase");
				Vector horariosConsulta = ordenarHorarios(horarios, "Consulta");

				if (horariosClase.size() > 0) {					
					html += jQueryUIPluginsTablas.getHTMLScriptTabla("horariosClase", false,false,false, new String[0], 0, "", true, true, false, pagina.getPathRaiz(), false, false, false, false, false, false, false, "", false, "",false,"");
					html += "<h4>Horarios de Clase</h4>\n";
					html += "<table id=\"horariosClase\" class='" + ESTILOS_CSS.TABLAS + "' cellspacing='0' width='100%'  >\n";
					html += "      <thead>\n";
					html += "       <tr>\n";
					html += "        <th >D&iacute;a</th>\n";
					html += "        <th >Horario</th>\n";
					html += "        <th >Tipo de Clase</th>\n";
					html += "        <th >Docente a cargo</th>\n";
					html += "        <th >Aula/Pab.</th>\n";
					html += "       </tr>\n";
					html += "      </thead>\n";
					html += "      <tbody>\n";
					for (int k = 0; k < horariosClase.size(); k++) {
						Horario horario = (Horario) horariosClase.elementAt(k);
						html += "       <tr class=\"" + ESTILOS_CSS.FILA_TABLA_DEFECTO + "\" >\n";
						html += "        <td>" + horario.getDia() + "</td>\n";
						html += "        <td>" + horario.getHorario() + "</td>\n";
						html += "        <td>" + horario.getDescripcion() + "</td>\n";
						html += "        <td>" + horario.getResponsable() + "</td>\n";
						html += "        <td>" + horario.getAulaPab() + "</td>\n";
						html += "       </tr>\n";
					}

					html += "      </tbody>\n";
					html += "</table>\n";

				}

				// ----------------------------------------------------
				// Horario Consultas
				// ----------------------------------------------------
				if (horariosConsulta.size() > 0) {
					html += jQueryUIPluginsTablas.getHTMLScriptTabla("horariosConsulta", false,false,false, new String[0], 0, "", true, true, false, pagina.getPathRaiz(), false, false, false, false, false, false, false, "", false, "",false,"");
					html += "<br/><h4>Horarios de Consulta</h4> \n";
					html += "<table  id=\"horariosConsulta\" class='" + ESTILOS_CSS.TABLAS + "' cellspacing='0' width='100%'  >\n";
					html += "      <thead>\n";
					html += "       <tr> \n";
					html += "        <th>D&iacute;a</th>\n";
					html += "        <th>Horario</th>\n";
					html += "        <th>Tipo de Clase</th>\n";
					html += "        <th>Docente a cargo</th>\n";
					html += "        <th>Aula/Pab.</th>\n";
					html += "       </tr>\n";
					html += "      </thead>\n";
					html += "      <tbody>\n";
					for (int k = 0; k < horariosConsulta.size(); k++) {
						Horario horario = (Horario) horariosConsulta.elementAt(k);
						html += "       <tr class=\"" + ESTILOS_CSS.FILA_TABLA_DEFECTO + "\">\n";
						html += "        <td>" + horario.getDia() + "</td>\n";
						html += "        <td>" + horario.getHorario() + "</td>\n";
						html += "        <td>" + horario.getDescripcion() + "</td>\n";
						html += "        <td>" + horario.getResponsable() + "</td>\n";
						html += "        <td>" + horario.getAulaPab() + "</td>\n";
						html += "       </tr>\n";
					}
					html += "      </tbody>\n";
					html += "</table>\n";					
				}
			}


			// Contruyo el html para los responsables o tutores


			ControlAula controlAula;
			Participante participante;
			Vector responsables = null;
			Vector tutores = null;
			Vector colaboradores = null;

			controlAula = new ControlAula(persistencia);
			// Tutors and collaborators are appended to the responsables Vector itself, so the
			// table lists them in that order, and a person in more than one group appears once per
			// group.
			responsables = controlAula.getParticipantesTipoUsuarioAula(curso.getId(), TIPO_USUARIOS.RESPONSABLE);
			tutores = controlAula.getParticipantesEncargadoAula(curso.getId());
			colaboradores = controlAula.getParticipantesTipoUsuarioAula(curso.getId(), TIPO_USUARIOS.COLABORADOR);

			responsables.addAll(tutores);
			responsables.addAll(colaboradores);

			if(!responsables.isEmpty()){

				html += jQueryUIPluginsTablas.getHTMLScriptTabla("docentesAula", false,false,false, new String[0], 0, "", true, true, false, pagina.getPathRaiz(), false, false, false, false, false, false, false, "", false, "",false,"");

				html += "	<br/><h4>" + pagina.nomenclaturaOTipoUsuario("Docentes", TIPO_USUARIOS.DOCENTE, true, false, curso.getAulaCompuesta().getId()) + "</h4> \n";
				html += "    <table width=\"100%\" id=\"docentesAula\" class='" + ESTILOS_CSS.TABLAS + "' cellspacing='0' width='100%'  > \n";
				html += "      <thead>\n";
				html += "       <tr>\n";
				html += "        <th>Nombre y Apellido</th>\n";
				html += "        <th>Tipo de Usuario</th>\n";

				// Seccion colaboradores-tutor
				if (pagina instanceof PaginaComision || pagina instanceof PaginaCurso) {

					Vector comisiones = controlAula.getComisionesDelAula(pagina.getIdAula());
					if (comisiones.size() > 1) {
						html += "        <th>Comisiones</th>\n";
					}
				}

				html += "       </tr>\n";

				html += "      </thead>\n";
				html += "      <tbody>\n";

				// Inicia tabla
				participante = controlAula.getParticipante(pagina.getIdAula(),pagina.getIdPersona());
				AulaCompuesta aulaC = (participante != null) ? (AulaCompuesta)participante.getAula() : null;

				// Historial archivado
				String anioHist = null;
				if(aulaC != null && aulaC.getEstadoAula().getDescripcion().compareTo(ESTADO_AULAS.FINALIZADO) == 0 && aulaC.getFechaCreacion() != null){
					anioHist = String.valueOf(Utils.anio(aulaC.getFechaCreacion()));
				}

				// Recorre los responsables del aula
				Enumeration enumResponsables = responsables.elements();
				for (int cont = 1; enumResponsables.hasMoreElements(); cont++) {
					participante = (Participante) enumResponsables.nextElement();

					if (participante.getPersona() != null) {
						String tipoUsuario = null;
						// If the type name cannot be read, the trace is printed and an empty name
						// is used, so the row is still drawn.
						try {
							tipoUsuario = participante.getTipoUsuario().getNombre();
						} catch (Exception ex) {
							ex.printStackTrace();
							tipoUsuario = "";
						}
						html += "       <tr class=\"" + ESTILOS_CSS.FILA_TABLA_DEFECTO + "\">\n";

						// The person's courses, each written as "name - compound classroom name",
						// become the hover title of their name.
						Vector cursos = controlAula.getParticipanteAulaDePersona(participante.getPersona().getId(), anioHist);
						String listadoCursos = "";

						for (int i = 0; i < cursos.size(); i++) {
							Curso curso2 = (Curso) cursos.elementAt(i);
							String tipoAula = "";
							if(curso2.getAulaCompuesta() != null) 
								tipoAula = " - " + curso2.getAulaCompuesta().getNombre();
							listadoCursos += curso2.getNombre() + tipoAula + "\n";
						}

						html += "        <td><a title=\"" + listadoCursos + "\" >" + participante.getPersona().getNombreYApellido() + "</a> </td>\n";

						html += "        <td>"
						        + pagina.nomenclaturaOTipoUsuario(tipoUsuario, tipoUsuario, false, false, curso.getAulaCompuesta().getId())
						        + " </td>\n";

						// Seccion comisiones
						if (pagina instanceof PaginaComision || pagina instanceof PaginaCurso) {

							Vector comisiones = controlAula.getComisionesDelAula(pagina.getIdAula());
							if (comisiones.size() > 1) {
								// The cell lists every commission where this person takes part
								// with this type, written as " - A - B".
								Vector partCom = controlAula.getComisionesParticipantesAula(
								        pagina.getIdAula(), participante
								                .getPersona().getId(), tipoUsuario);
								html += "       <td>\n";
								for (int i = 0; i < partCom.size(); i++) {
									ParticipanteComision part = (ParticipanteComision) partCom.elementAt(i);
									html += " - " + part.getComision().getNombre();
								}
								html += "       </td>\n";
							}

						}
					}
				}
				html += "      </tbody>\n";
				html += "     </table>\n";

			}

			

			html += " <p align=\"right\" > <a href=\"javascript:ocultarInformacionAula();\">Ocultar Detalles del Aula</a>\n";

			html += "</div>\n";

		} catch (Exception ee) {
			Utils.generarExcepcion(ee, this.getClass().getSimpleName() + ".java", "getHTMLInformacionPublicaAula");
		}
		return html;	
	}
	/**
	 * Este metodo se utiliza para alojar el contenido y separarlo por tipo (clase o consulta) 
	 */
	protected Vector ordenarHorarios(Set horarios, String tipo) throws Exception {
		Vector horariosOrdenados = new Vector();

		try {
			for (int i = 1; i <= horarios.size(); i++) {
				Iterator it = horarios.iterator();
				while (it.hasNext()) {
					Horario hr = (Horario) it.next();
					if (hr.getOrden() == i) {
						if(tipo.compareTo("Todos") == 0){
							horariosOrdenados.add(hr);
						}else if (tipo.compareTo(hr.getTipo()) == 0) {
							horariosOrdenados.add(hr);
						}
					}
				}
			}
			return horariosOrdenados;
		} catch (Exception ee) {
			Utils.generarExcepcion(ee, this.getClass().getSimpleName()+ ".java", "ordenarHorarios");
		}
		return horariosOrdenados;
	}

	public String getPath(String path){
		// Returns what follows "webapps": "/srv/tomcat/webapps/app/files/" gives "/app/files/",
		// since 7 is the length of "webapps". If "webapps" is absent, indexOf gives -1 and the
		// result starts at index 6; a path shorter than 6 characters throws.
		int index = path.indexOf("webapps");
		return path.substring((index+7),path.length());
	}

	
	
	
	public Aula getAula (Long idAula) throws Exception{
		// Loads the Aula by id; a failure is reported under the name existeAula, and null is
		// returned only if Utils.generarExcepcion returns instead of throwing.
		try{
			return (Aula)persistencia.getObjectoPorId("persistencia.dominio.Aula", idAula);
		}catch(Exception e){
			Utils.generarExcepcion(e, this.getClass().getSimpleName()+ ".java", "existeAula");
		}
		return null;
	}
	
	
	/**
	 * Enrols the current person with one commission id. With several commissions, the loop keeps
	 * only the last id iterated; with none, the single array entry is the empty string.
	 */
	public void inscribirEnAulaDeUnicaComision (Long idAula, Long idRol) throws Exception{
			
		try {
			
			Long idPersona=pagina.getIdPersona();
			System.out.println("idPersona: "+ idPersona);
			
			ControlAula controlaula = new ControlAula(persistencia);
			Vector comisionUnica = controlaula.getComisionesDelAula(idAula);
			System.out.println("comisionUnica: "+comisionUnica.size());
			Iterator i;
			String idComision = "";
			
			for (i = comisionUnica.iterator(); i.hasNext();) {				
				
				Comision comision = (Comision) i.next();
				idComision = comision.getId().toString();
				System.out.println("idComision: "+idComision);
			}
			
			System.out.println("idComision: "+idComision);
			String [] comisiones= new String[1];
			
			comisiones[0] = idComision;
			System.out.println("comisiones: "+comisiones);
			
			controlInscripcionOnLine.agregarParticipanteSegunTipoUsuario(idAula, idPersona, comisiones, idRol);
			
			System.out.println("agregue participante: ");
			
		} catch (Exception  e) {
			Utils.generarExcepcion(e, this.getClass().getSimpleName()+ ".java", "inscribirEnAulaDeUnicaComision");
		}
	}
	
	/**
	 * True for zero or one commission, and any exception yields false; idRol does not affect the
	 * result.
	 */
	public boolean esAulaDeUnicaComision(Long idAula, Long idRol) {
		try {
			ControlAula controlaula = new ControlAula(persistencia);
			Vector comisiones = controlaula.getComisionesDelAula(idAula);

			if (comisiones.size() <= 1) {
				return true;
			} else {
				return false;
			}

		} catch (Exception e) {
			return false;
		}

	}
	
	
	
	/**
	 * When idRol equals the administrator type id, this enrols the current person in every
	 * commission of the classroom and returns true. Any other role returns false with no change,
	 * and any exception, including one from the enrolment, yields false.
	 */
	public boolean EsAdministrador(Long idAula, Long idRol) {
		try {
			ControlAula controlAula;
			controlAula = new ControlAula(persistencia);
			ControlTipoUsuario controlTipoUsuario= new ControlTipoUsuario(persistencia, getConexionSQL());
			
			long idTipoUsuarioAdmin = controlTipoUsuario.getIdTipoUsuario(TIPO_USUARIOS.ADMINISTRADOR);
			Long idTUAdmin =new Long(idTipoUsuarioAdmin);
		
			if(idRol.compareTo(idTUAdmin) ==0){
				
				Vector comisiones = controlAula.getComisionesDelAula(idAula);

				// The array is sized to the commission count, so each id fills one slot in
				// iteration order.
				String [] idComisiones = new String [comisiones.size()];
				
				int j=0;
				
				Iterator i;
				for (i = comisiones.iterator(); i.hasNext();) {				
					
					Comision comision = (Comision) i.next();
					idComisiones[j] = comision.getId().toString();
					j++;
				}
			
				controlInscripcionOnLine.agregarParticipanteSegunTipoUsuario(idAula, pagina.getIdPersona(), idComisiones, idRol);
			
				return true;
			}else{
				return false;
			}
		} catch (Exception e) {
			return false;
		}
	}	
	
/**
 * Reports whether the current person already holds a commission in the classroom under a type
 * accepted for idRol. The student role accepts ALUMNO, ADMINISTRADOR or DOCENTE; the administrator
 * role accepts ALUMNO or ADMINISTRADOR; the teacher role accepts ALUMNO or DOCENTE. Other roles
 * and any exception give false.
 */
public boolean estaInscriptoEnAulaConRol(Long idAula, Long idRol) {
		
		try {
			
			ControlAula controlAula;
			controlAula = new ControlAula(persistencia);
			ControlTipoUsuario controlTipoUsuario= new ControlTipoUsuario(persistencia, getConexionSQL());
			
			long idTipoUsuarioAdmin = controlTipoUsuario.getIdTipoUsuario(TIPO_USUARIOS.ADMINISTRADOR);
			Long idTUAdmin =new Long(idTipoUsuarioAdmin);
			long idTipoUsuarioAlumno = controlTipoUsuario.getIdTipoUsuario(TIPO_USUARIOS.ALUMNO);
			Long idTUAlumno =new Long(idTipoUsuarioAlumno);
			long idTipoUsuarioDocente = controlTipoUsuario.getIdTipoUsuario(TIPO_USUARIOS.DOCENTE);
			Long idTUDocente =new Long(idTipoUsuarioDocente);
		
			if(idRol.compareTo(idTUAlumno) ==0){
				
				Vector comisionesParticipantes = controlAula.getComisionesParticipantesAula(idAula, pagina.getIdPersona(), TIPO_USUARIOS.ALUMNO);
				
				if(comisionesParticipantes.size()>0){
					
					return true;
				}else{
					comisionesParticipantes = controlAula.getComisionesParticipantesAula(idAula, pagina.getIdPersona(), TIPO_USUARIOS.ADMINISTRADOR);
					if(comisionesParticipantes.size()>0)
					{
						return true;
					}else{
						comisionesParticipantes = controlAula.getComisionesParticipantesAula(idAula, pagina.getIdPersona(), TIPO_USUARIOS.DOCENTE);
						if(comisionesParticipantes.size()>0)
						{
							return true;
						}else{
							return false;
						}
							
					}
				}
					
			}else if(idRol.compareTo(idTUAdmin) ==0){
				
				Vector comisionesParticipantes = controlAula.getComisionesParticipantesAula(idAula, pagina.getIdPersona(), TIPO_USUARIOS.ALUMNO);
				
				if(comisionesParticipantes.size()>0){
					
					return true;
				}else{
					comisionesParticipantes = controlAula.getComisionesParticipantesAula(idAula, pagina.getIdPersona(), TIPO_USUARIOS.ADMINISTRADOR);
					if(comisionesParticipantes.size()>0)
					{
						return true;
					}else{
						return false;
					}
				}
				
					
			}
			else if(idRol.compareTo(idTUDocente) ==0){
				
				Vector comisionesParticipantes = controlAula.getComisionesParticipantesAula(idAula, pagina.getIdPersona(), TIPO_USUARIOS.ALUMNO);
				
				if(comisionesParticipantes.size()>0){
					
					return true;
				}else{
					comisionesParticipantes = controlAula.getComisionesParticipantesAula(idAula, pagina.getIdPersona(), TIPO_USUARIOS.DOCENTE);
					if(comisionesParticipantes.size()>0)
					{
						return true;
					}else{
						return false;
					}
					
				}
				
					
			}
		
			return false;
			
		} catch (Exception e) {
			return false;
		}
		
	}


/**
 * Returns the person's role name in the classroom. ALUMNO wins first; otherwise DOCENTE, with " y
 * " plus ADMINISTRADOR appended when both apply; otherwise ADMINISTRADOR. It returns an empty
 * string when none applies or on an exception, and idRol is not used.
 */
public String estaInscriptoComo(Long idAula, Long idRol) {
	
	try {
		String inscriptoComo="";
		ControlAula controlAula;
		controlAula = new ControlAula(persistencia);
		Vector comisionesParticipantes = controlAula.getComisionesParticipantesAula(idAula, pagina.getIdPersona(), TIPO_USUARIOS.ALUMNO);
		if(comisionesParticipantes.size()>0){
			inscriptoComo = TIPO_USUARIOS.ALUMNO;
		}else{
			comisionesParticipantes = controlAula.getComisionesParticipantesAula(idAula, pagina.getIdPersona(), TIPO_USUARIOS.DOCENTE);
			if(comisionesParticipantes.size()>0){
				inscriptoComo = TIPO_USUARIOS.DOCENTE;
				comisionesParticipantes = controlAula.getComisionesParticipantesAula(idAula, pagina.getIdPersona(), TIPO_USUARIOS.ADMINISTRADOR);
				if(comisionesParticipantes.size()>0){
					inscriptoComo += " y " + TIPO_USUARIOS.ADMINISTRADOR;
				}
			}else{
				comisionesParticipantes = controlAula.getComisionesParticipantesAula(idAula, pagina.getIdPersona(), TIPO_USUARIOS.ADMINISTRADOR);
				if(comisionesParticipantes.size()>0){
					inscriptoComo = TIPO_USUARIOS.ADMINISTRADOR;
				}
			}
		}
		return inscriptoComo;
	} catch (Exception e) {
		return "";
	}
}
}
