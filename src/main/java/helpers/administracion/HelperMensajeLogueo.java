/*
 * Builds the pages for managing login messages and stores what their forms submit. Messages can be
 * tied to a classroom, commission, group, career or campus. generarHTMLMensajeLogueo posts fields
 * that grabarMensajeLogueo reads back under the same names: title, editor content, "inicio" and
 * "fin", tipoMensaje, ASOCIADO_AL_MENSAJE, idMensaje and uploadfile. Renaming a field therefore
 * means changing both methods. getHTMLMensajesIngresos lists messages in two tabs, and its edit
 * and delete links return idMensaje and Accion to the current page, where eliminarMensajeLogueo
 * removes a message. getHTMLAlertaMensajeLogueo picks one pending message for the logged person
 * and returns a modal for it. The saving, listing and alert methods choose the level id from the
 * page type: the group id on group pages, the commission id on commission pages, and the classroom
 * id otherwise.
 */
package helpers.administracion;

import cliente.pagina.Pagina;
import cliente.pagina.PaginaCampus;
import cliente.pagina.PaginaCarrera;
import cliente.pagina.PaginaComision;
import cliente.pagina.PaginaCurso;
import cliente.pagina.PaginaGrupo;

import comun.constantes.ACCIONES_A_REALIZAR;
import comun.constantes.ESTILOS_CSS;
import comun.constantes.ICONO_FA;
import comun.constantes.PARAMETROS_PAGINAS;
import comun.constantes.TEXTOS;
import comun.constantes.TIPO_DE_FORMULARIO;
import comun.constantes.TIPO_MENSAJES;
import comun.constantes.TIPO_USUARIOS;

import helpers.Helper;

import java.sql.Timestamp;
import java.util.Date;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.Set;
import java.util.Vector;

import persistencia.dominio.Archivo;
import persistencia.dominio.MensajeIngreso;
import persistencia.dominio.Participante;
import persistencia.dominio.Persona;
import persistencia.dominio.PersonaMensajeIngreso;

import server.Singleton;
import server.administracion.ControlAdministracion;
import server.aula.ControlAula;
import server.datosPersonales.ControlDatosPersonales;

import utils.TagsHTML;
import utils.Utils;
import utils.UtilsGenerarHtml;
import utils.UtilsGetHtmlResponsivo;
import utils.VentanaModalJquery;
import utils.archivos.MultiplesAdjuntos;
import utils.ckeditor.CKEditor;
import utils.js.jQueryUIPlugins;
import utils.js.jQueryUIPluginsTablas;

/**
 * Each public method returns either an HTML fragment or the result text of a save. When an
 * exception reaches a method's catch and Utils.generarExcepcion returns normally, the method
 * returns whatever it had built by then: the partial html, "" or 0.
 */
public class HelperMensajeLogueo extends Helper {

	/**
	 * Built once in the constructor over the inherited persistencia and shared by the form, save
	 * and listing methods. getHTMLAlertaMensajeLogueo builds its own local instance instead.
	 */
	ControlAdministracion controlAdministracion = null;

	public HelperMensajeLogueo(Pagina pagina) {
		super(pagina);
		// persistencia is the inherited field set up by the Helper constructor called just above,
		// so it is ready here.
		this.controlAdministracion = new ControlAdministracion(persistencia);
	}

	/**
	 * Agregar o editar un mensaje de logueo
	 * @param idtexto id del mensaje de logueo
	 * @return el formulario
	 * @throws Exception
	 */
	public String generarHTMLMensajeLogueo(Long idtexto) throws Exception {
		String html = "";
		try {
			MensajeIngreso mensajeIngreso = null;
			// Both dates default to today. With the hours 00:00 and 23:59 below, a new message
			// covers the whole current day.
			Timestamp fechaHoy = new Timestamp(new Date().getTime());
			String tituloMensaje = "";
			String contenidoMensaje = "";
			String fecIni = Utils.getStrSqlDate(fechaHoy);
			String fecFin = Utils.getStrSqlDate(fechaHoy);
			// These hours are kept as "HH:mm" text and joined to the date with one space in the
			// form fields. grabarMensajeLogueo splits that text again at the first space.
			String horaBajada = "00:00";
			String horaSubida  = "23:59";
			String idTextoString = "";
			boolean checkedSoloLectura = false;
			// The "until selected" radio is the default for new messages. An edited message whose
			// type is null, or is neither SOLO_LECTURA nor SIEMPRE, also keeps this default.
			boolean checkedLecturaHastaSeleccionar = true;
			boolean checkedSiempre = false;
			//Valor por defecto para un mensaje nuevo; al editar se toma el guardado en el mensaje
			String asociado_al_mensaje = "Aula";

			if(idtexto != null) {
				// The lookup result is used without a null check, so the id must belong to an
				// existing message.
				mensajeIngreso = controlAdministracion.getMensajeIngreso(idtexto);
				tituloMensaje = mensajeIngreso.getTitulo();
				contenidoMensaje = mensajeIngreso.getContenido();
				fecIni =  Utils.getStrSqlDate(mensajeIngreso.getFechaInicio());
				fecFin = Utils.getStrSqlDate(mensajeIngreso.getFechaFin());
				// The hours come from the stored timestamps, so the form shows the same date and
				// hour pair that was saved.
				horaBajada = Utils.getHoraTimestamp(mensajeIngreso.getFechaInicio());
				horaSubida = Utils.getHoraTimestamp(mensajeIngreso.getFechaFin());
				idTextoString = idtexto.toString();
				// The stored association code must be non-null, because the edit branch below
				// compares it with compareTo.
				asociado_al_mensaje = mensajeIngreso.getAsociado_al_mensaje();
				if(mensajeIngreso.getTipoMensaje() != null) {
					//1. Mensaje One Lectura
					//2. Mensaje mostrarse en todo momento
					//3. Mensaje ver hasta seleccionar
					if(mensajeIngreso.getTipoMensaje().compareTo(TIPO_MENSAJES.SOLO_LECTURA) == 0) {
						checkedSoloLectura = true;
						checkedLecturaHastaSeleccionar = false;
						checkedSiempre = false;
					} else if(mensajeIngreso.getTipoMensaje().compareTo(TIPO_MENSAJES.SIEMPRE) == 0) {
						checkedSoloLectura = false;
						checkedLecturaHastaSeleccionar = false;
						checkedSiempre = true;
					}
				}
			}//entra si idtexto es != de nulo

			// The form is posted as multipart so the uploaded file travels in the same request as
			// the fields. It targets mensaje_logueo.jsp under the page path.
			html +="  <form name=\""+TIPO_DE_FORMULARIO.GESTION_AULAS+"\" id=\""+TIPO_DE_FORMULARIO.GESTION_AULAS+"\" " +
					" method=\"post\" enctype=\"multipart/form-data\" " +
					" action=\""+pagina.getPathPaginas()+"mensaje_logueo.jsp\">\n";
			// Accion is AGREGAR_MENSAJE_LOGUEO for both new and edited messages.
			// grabarMensajeLogueo tells them apart only by whether idMensaje is non-empty.
			html += TagsHTML.inputHidden("Accion", "", ACCIONES_A_REALIZAR.AGREGAR_MENSAJE_LOGUEO);
			// The value is empty for new messages. grabarMensajeLogueo treats "", the text "null"
			// or an absent parameter as a new message.
			html += TagsHTML.inputHidden("idMensaje", "", idTextoString);

			// Adds picker scripts for the "inicio" and "fin" inputs built further down. Both
			// receive today's timestamp even when editing; the stored dates reach the form through
			// the input values below.
			html += jQueryUIPlugins.getHTMLScriptFechaYHora("inicio", fechaHoy, fechaHoy, null);
			html += jQueryUIPlugins.getHTMLScriptFechaYHora("fin", fechaHoy, fechaHoy, null);

			html +="   <fieldset>\n\t\t";
			html +="    <legend>Nuevo mensaje</legend>\n\t\t";
			// The title input registers foco_editor() as its event script. Its name is the
			// constant that grabarMensajeLogueo reads.
			html += TagsHTML.inputTextEvento(PARAMETROS_PAGINAS.TITULO_MENSAJE_LOGUEO, "", tituloMensaje,
					"", "", "", "foco_editor();", "", "", "T&iacute;tulo del mensaje", true, "",false,false);

			/******************************************************************
			 * ASOCIAR EL MENSAJE A GRUPO, COMISION, AULA, CARRERA, CAMPUS
			 ******************************************************************/
			String dato = "";
			// When editing, the association cannot be changed: it is only shown, never offered as
			// a choice.
			if(idtexto != null) {
				//En modificación se debe poner hidden para que siga igual que estaba
				html += TagsHTML.inputHidden("ASOCIADO_AL_MENSAJE", "", asociado_al_mensaje);
				// Matching is case-sensitive and exact. A code not listed here is displayed as
				// stored; for example "Aula" matches none of these and is shown as "Aula".
				if(asociado_al_mensaje.compareTo("GRUPO") == 0)
					asociado_al_mensaje = "S&oacute;lo el grupo";
				else 	if(asociado_al_mensaje.compareTo("COMISION") == 0)
					asociado_al_mensaje = "Todos los integrantes de la comisi&oacute;n";
				else 	if(asociado_al_mensaje.compareTo("alumnosComision") == 0)
					asociado_al_mensaje = "Alumnos de la comisi&oacute;n";
				else 	if(asociado_al_mensaje.compareTo("docentesComision") == 0)
					asociado_al_mensaje = "Docentes de la comisi&oacute;n";
				else 	if(asociado_al_mensaje.compareTo("administradorComision") == 0)
					asociado_al_mensaje = "Administrador/Responsable de la comisi&oacute;n";
				else 	if(asociado_al_mensaje.compareTo("AULA") == 0)
					asociado_al_mensaje = "Todos los integrantes del aula";
				else 	if(asociado_al_mensaje.compareTo("alumnosAula") == 0)
					asociado_al_mensaje = "Alumnos del aula";
				else 	if(asociado_al_mensaje.compareTo("docentesAula") == 0)
					asociado_al_mensaje = "Docentes del aula";
				else 	if(asociado_al_mensaje.compareTo("administradorAula") == 0)
					asociado_al_mensaje = "Administrador/Responsable del aula";
				else 	if(asociado_al_mensaje.compareTo("CARRERA") == 0)
					asociado_al_mensaje = "Todos los integrantes de la carrera";
				else 	if(asociado_al_mensaje.compareTo("CAMPUS") == 0)
					asociado_al_mensaje = "Todos los usuarios";

				// dato is still empty at this point, so the shown value is just the label.
				dato += "<label>"+asociado_al_mensaje+"</label>";
				html += UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Asociar mensaje a:", dato, false, "");

			} else {
				//Si es un mensaje nuevo se llena un combo para elegir a quién se asocia el mensaje;
				//las opciones varían según la página en que se agregue el mensaje
				String opciones = "";
				// The page-type checks run in this order and the first match wins. A page of none
				// of these types gets a select with no options, so no association value is posted.
				if(pagina instanceof PaginaGrupo) {
					opciones += "<option value=\"GRUPO\">S&oacute;lo el grupo</option>";
				} else if(pagina instanceof PaginaComision){
					opciones += "<option value=\"COMISION\">Todos los integrantes de la comisi&oacute;n</option>";
					opciones += "<option value=\"alumnosComision\">Alumnos de la comisi&oacute;n</option>";
					opciones += "<option value=\"docentesComision\">Docentes de la comisi&oacute;n</option>";
					opciones += "<option value=\"administradorComision\">Administrador/Responsable de la comisi&oacute;n</option>";
				} else if(pagina instanceof PaginaCurso){
					opciones += "<option value=\"AULA\">Todos los integrantes del aula</option>";
					opciones += "<option value=\"alumnosAula\">Alumnos del aula</option>";
					opciones += "<option value=\"docentesAula\">Docentes del aula</option>";
					opciones += "<option value=\"administradorAula\">Administrador/Responsable del aula</option>";
				} else if(pagina instanceof PaginaCarrera) {
					opciones += "<option value=\"CARRERA\">Todos los integrantes de la carrera</option>";
				} else if(pagina instanceof PaginaCampus) {
					opciones += "<option value=\"CAMPUS\">Todos los usuarios</option>";
				}
				// The select's name is the parameter grabarMensajeLogueo uses to decide which
				// people to link.
				dato = TagsHTML.inputSelect("ASOCIADO_AL_MENSAJE", "", "", "", "",
						"", true, "", false, opciones);
				html += UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "", "", "Asociar mensaje a:",
						"ASOCIADO_AL_MENSAJE", dato, false, false, "");
			}//fin else de insertar nuevo mensaje

			// The rich text editor's field name is the constant grabarMensajeLogueo reads as the
			// message body. It is preloaded with the stored content when editing, or "" for a new
			// message.
			html += CKEditor.generarHTMLCKEditor(PARAMETROS_PAGINAS.MENSAJE_LOGUEO, "editorCKE", contenidoMensaje,
					pagina.getPathJavaScript(), 640, 15, pagina.getPathRaiz(),
					pagina.getPathPaginas(), pagina.getIdPersona(), pagina.getIdAula(), false);

			// This fieldset is nested inside the one opened earlier. It closes a few lines below,
			// while the outer one stays open until the buttons.
			html +="   <fieldset>\n\t\t";
			html +="    <legend>Configurando el <strong>per&iacute;odo a mostrar</strong> el mensaje</legend>\n\t\t";
			// The value is the date and hour joined by one space. grabarMensajeLogueo relies on
			// that single space to separate the time.
			html += UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "", "", "Fecha y Hora Inicio",
					"inicio", TagsHTML.inputTextFecha("inicio", "",(fecIni + " " +  horaBajada), true, false, false),true,false,"");
			html += UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "", "", "Fecha y Hora Fin",
					"inicio", TagsHTML.inputTextFecha("fin", "",(fecFin + " " +  horaSubida), true, false, false),true,false,"");
			html += "<br/>";
			html +="    </fieldset>\n";

			html +="       <br>\n";
			// An attachment already exists only when editing a message that has one. In that case
			// the form offers a replacement input, a link to the current file and a delete button.
			// The button's eliminarAdjunto script receives the ids of the wrapping div and of the
			// hidden ADJUNTO_ELIMINADO field, which starts as "NO". The save removes the
			// attachment only when that field arrives as "SI".
			if(mensajeIngreso!=null && mensajeIngreso.getArchivo()!=null) {
				//ya existe el archivo entonces botón para eliminar el enlace
				String htmlEnlace = UtilsGetHtmlResponsivo.getRefArchivo(pagina.getVistaContenido().getPathCarpetaArchivosRecurso(false) + "/" +
						mensajeIngreso.getArchivo().getNombre(), mensajeIngreso.getArchivo().getNombre());
				html += UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "", "", "Modificar archivo",
						"uploadfile", TagsHTML.inputFile("uploadfile","", "", "",
								"alert(\'Si adjunta un nuevo archivo y luego presiona modificar " +
								"se reemplazará el adjunto anterior por el nuevo.\' );", false,false,
						false)
						+ "<div id=\""+PARAMETROS_PAGINAS.OBJETO_ADJUNTO_ELIMINADO+"\">"
						+ TagsHTML.inputHidden(PARAMETROS_PAGINAS.ADJUNTO_ELIMINADO, "", "NO")
						+ htmlEnlace
						+ UtilsGetHtmlResponsivo.getRefTextoBoton("",ICONO_FA.ELIMINAR, "",
								"eliminarAdjunto(\'"
								+ PARAMETROS_PAGINAS.OBJETO_ADJUNTO_ELIMINADO+"\'" + "," + "\'"
								+ PARAMETROS_PAGINAS.ADJUNTO_ELIMINADO+"\');alert('Para confirmar la eliminación del archivo " +
								"debe guardar los cambios presionando modificar.');") + "\n"
						+ "</div>",false,false,"");
			} else {
				//No existe el archivo aún entonces cuadro para buscar archivo
				html += UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "", "", "Archivo",
						"uploadfile", TagsHTML.inputFile("uploadfile","","","","",false,false,false), false,false,"");
			}

			html += "<h4>Tipo de mensaje</h4>";
			// The three radios share the name tipoMensaje, so the browser posts at most one value.
			// Each radio uses its TIPO_MENSAJES constant both as its id and as its value.
			html += TagsHTML.inputRadio(TIPO_MENSAJES.SOLO_LECTURA, "tipoMensaje",
					TIPO_MENSAJES.SOLO_LECTURA, "", "", "", "", checkedSoloLectura, false, "", false,"Una Lectura");
			html += TagsHTML.inputRadio(TIPO_MENSAJES.LECTURA_HASTA_SELECCIONAR, "tipoMensaje",
					TIPO_MENSAJES.LECTURA_HASTA_SELECCIONAR, "", "", "", "", checkedLecturaHastaSeleccionar,
					false, "",false,"Lectura hasta que seleccione no volver a ver");
			html += TagsHTML.inputRadio(TIPO_MENSAJES.SIEMPRE, "tipoMensaje",
					TIPO_MENSAJES.SIEMPRE, "", "", "", "", checkedSiempre,
					false, "", false,"Siempre se visualice hasta el rango establecido");


			// "Volver" submits to administracion.jsp with REFRESH set to the current milliseconds,
			// so every URL differs, plus Accion2=CANCELAR. "Aceptar" hands the form to the client
			// function agregandoMensajeLogueo instead of submitting it directly.
			html += UtilsGetHtmlResponsivo.getHTMLDosBotonesIguales(
					"<input class=\""+ESTILOS_CSS.BOTON_FORMULARIO_CANCELAR+"\" type=\"button\" name=\"Cancelar\" "
							+"onClick=\"realizaSubmit('"+pagina.getPathPaginas()+"administracion.jsp?"
							+"REFRESH"+"="+new Long(new Date().getTime())+"&"
							+"Accion2"+"="+ACCIONES_A_REALIZAR.CANCELAR+"',this.form);\" value=\"Volver\">",

							"<input class=\""+ESTILOS_CSS.BOTON_FORMULARIO_ENVIAR+"\" type=\"button\" " +
							"name=\"Guardar\" onClick=\"agregandoMensajeLogueo('T&iacute;tulo','',this.form);\" value=\"Aceptar\">");
			// This closes the outer fieldset opened right after the hidden fields, after the inner
			// period fieldset was already closed.
			html +="    </fieldset>\n";
			html +="  </form>\n";
		}
		catch (Exception ee)
		{
			Utils.generarExcepcion(ee, this.getClass().getSimpleName() + ".java", "generarHTMLMensajeLogueo");
		}
		return (html);
	}

	/**
	 * Éste es el combo de personas, oculto, con docentes, alumnos y el resto del equipo docente
	 * de la comisión o del aula. El multiselect se arma con jQuery.
	 * @return el tag select completo.
	 * @throws Exception
	 */
	private String getHTMLComboPersonas() throws Exception {
		// Builds a hidden multi-select of people, all preselected. Teachers come first, then
		// students, then the rest of the staff. Commission pages query by commission id and every
		// other page by classroom id.
		String html = "";
		try {
			Vector tutores = null;
			Vector alumnos = null;
			Vector restoDeUsuarios = null;

			ControlAula controlAula = null;
			controlAula = new ControlAula(persistencia);
			if(pagina instanceof PaginaComision) {
				tutores =  controlAula.getParticipantesEncargadoComision(pagina.getIdComision());
				alumnos = controlAula.getParticipantesComision(pagina.getIdComision(), TIPO_USUARIOS.ALUMNO);
				restoDeUsuarios = controlAula.getParticipantesComisionNoAlumnosNiWebMaster(pagina.getIdComision());
			} else {
				tutores = controlAula.getParticipantesEncargadoAula(pagina.getIdAula());
				alumnos = controlAula.getParticipantes(pagina.getIdAula(), TIPO_USUARIOS.ALUMNO, null);
				restoDeUsuarios = controlAula.getParticipantesAulaNoAlumnosNiWebMaster(pagina.getIdAula());
			}
			html +=  "<script type=\"text/javascript\">\n";
			html += "$(document).ready( function() {\n";
			// The multiSelect plugin is applied on document ready and receives the Spanish texts
			// it shows for the selection summary.
			html += "$(\"#selectPersonas\").multiSelect({selectAllText: 'Seleccionar todo',oneOrMoreSelected: '% personas', noneSelected: 'ninguna persona' });";
			html += "});\n";

			html += "</script>\n";
			html += "<div id=\"divselectpersona\" style=\"display:none\">";
			html += "<select id=\"selectPersonas\" name=\"selectPersonas\" multiple=\"multiple\" size=\"3\" style=\"width:100px\">\n";
			Participante participante;
			Persona persona;
			String htmlOption = "";

			Enumeration enumeration = null;
			// A group heading and its options are written only when that Vector is non-null and
			// non-empty. Participants without a Persona are skipped.
			if(tutores != null && !tutores.isEmpty()) {
				enumeration = tutores.elements();
				//Lo primero que se cargará el option group sobre tutores
				html += "<optgroup label=\"Docentes\"></optgroup>\n";
				while( enumeration.hasMoreElements() ) {
					participante = (Participante)enumeration.nextElement();
					if(participante.getPersona() != null)
					{
						persona = participante.getPersona();
						// Each option's value is the person id. Its label is "Nombre, Apellido"
						// with underscores turned into spaces; for example "Ana_Maria" and "Paz"
						// give "Ana Maria, Paz".
						htmlOption += "<option selected=\"selected\" value=\""+persona.getId()+"\">" +
								persona.getNombre().replaceAll("_", " ") + ", " + persona.getApellido().replaceAll("_", " ") +
								"</option>\n";
					}
				}
			}//fin if tutores
			html += htmlOption;

			// Without this reset, the teacher options already appended would be appended again
			// together with the students.
			htmlOption = "";
			//Ahora vendrá los alumnos
			if(alumnos != null && !alumnos.isEmpty()) {
				enumeration = alumnos.elements();
				html += "<optgroup label=\"Alumnos\"></optgroup>\n";
				while( enumeration.hasMoreElements() ) {
					participante = (Participante)enumeration.nextElement();
					if(participante.getPersona()!= null)
					{
						persona = participante.getPersona();
						htmlOption += "<option selected=\"selected\" value=\""+persona.getId()+"\">" +
								persona.getNombre().replaceAll("_", " ") + ", " + persona.getApellido().replaceAll("_", " ") +
								"</option>\n";
					}
				}
			}//fin if alumnos.
			html += htmlOption;

			htmlOption = "";
			//Ahora vendrá el resto del equipo docente
			if(restoDeUsuarios != null && !restoDeUsuarios.isEmpty()) {
				enumeration = restoDeUsuarios.elements();
				html += "<optgroup label=\"Equipo Docente\"></optgroup>\n";
				while( enumeration.hasMoreElements() ) {
					participante = (Participante)enumeration.nextElement();
					if(participante.getPersona()!= null)
					{
						persona = participante.getPersona();
						htmlOption += "<option selected=\"selected\" value=\""+persona.getId()+"\">" +
								persona.getNombre().replaceAll("_", " ") + ", " + persona.getApellido().replaceAll("_", " ") +
								"</option>\n";
					}
				}
			}//fin if resto de usuarios.
			html += htmlOption;

			html += "</select>";
			html += "</div>\n";

		} catch (Exception ee) {
			Utils.generarExcepcion(ee, this.getClass().getSimpleName() + ".java", "getHTMLComboPersonas");
		}
		return html;
	}

	/**
	 * Graba el mensaje de logueo agregado o modificado con los datos del formulario.
	 * @return el resultado de la grabación.
	 * @throws Exception
	 */
	public String grabarMensajeLogueo() throws Exception {
		// Returns whatever controlAdministracion.grabarMensajeIngreso returns. It stays "" if an
		// exception is caught before that call.
		String retorno = ""; 
		try {
			MensajeIngreso mensajeIngreso = null;
			String idMensaje = pagina.getParameter("idMensaje");
			// "" and the literal text "null" both mean a new message. idMensaje is forced to null
			// so grabarMensajeIngreso receives null for new messages.
			if(idMensaje != null && idMensaje.compareTo("") != 0 && idMensaje.compareTo("null") != 0) {
				mensajeIngreso =controlAdministracion.getMensajeIngreso(new Long(idMensaje));
			} else {
				idMensaje = null;
			}

			String titulo = pagina.getParameter(PARAMETROS_PAGINAS.TITULO_MENSAJE_LOGUEO);
			String mensaje = pagina.getParameter(PARAMETROS_PAGINAS.MENSAJE_LOGUEO);
			String fechaInicio = pagina.getParameter("inicio");
			String fechaCierre = pagina.getParameter("fin");
			String tipomensaje = pagina.getParameter("tipoMensaje");
			String ASOCIADO_AL_MENSAJE = pagina.getParameter("ASOCIADO_AL_MENSAJE");

			// The field text is expected as "dd/mm/yyyy hh:mm". lastIndexOf("/") gives 5, so
			// substring(6,10) takes the four year characters. The month and day come from
			// Utils.getMes and Utils.getDia. indexOf(" ") gives 10, so the time is "hh:mm", which
			// produces "yyyy-MM-dd hh:mm:00.0".
			int ulti2 = fechaInicio.lastIndexOf("/");
			String fFini = fechaInicio.substring(ulti2+1,ulti2+5) +"-"+  Utils.getMes(fechaInicio) +"-"+  Utils.getDia(fechaInicio);
			int espi2 = fechaInicio.indexOf(" ");
			String horaFini = fechaInicio.substring(espi2+1, fechaInicio.length());
			// Timestamp.valueOf needs the yyyy-mm-dd hh:mm:ss pattern, so ":00.0" supplies the
			// seconds. Malformed text throws IllegalArgumentException and a missing parameter
			// throws NullPointerException; both reach the outer catch, so nothing is saved.
			Timestamp timestampInicio =  Timestamp.valueOf(fFini+" "+horaFini+":00.0");

			int ultf2 = fechaCierre.lastIndexOf("/");
			String fFinf = fechaCierre.substring(ultf2+1,ultf2+5) +"-"+  Utils.getMes(fechaCierre) +"-"+  Utils.getDia(fechaCierre);
			int espf2 = fechaCierre.indexOf(" ");
			String horaFinf = fechaCierre.substring(espf2+1, fechaCierre.length());
			// The end timestamp is parsed the same way. This method does not check that it falls
			// after the start.
			Timestamp timestampFin =  Timestamp.valueOf(fFinf+" "+horaFinf+":00.0");

			//Si se desea eliminar el adjunto anterior
			String eliminarAdjunto = pagina.getParameter(PARAMETROS_PAGINAS.ADJUNTO_ELIMINADO);
			// The attachment is removed only when the hidden field arrives as exactly "SI", which
			// requires an edited message loaded above. The Archivo is detached from the message
			// first, then its record is deleted.
			if(eliminarAdjunto != null && eliminarAdjunto.compareTo("SI") == 0) {
				Archivo archivo = mensajeIngreso.getArchivo();
				mensajeIngreso.setArchivo(null);
				if(archivo != null)
					persistencia.deletePersistente(archivo);//borro el archivo de la base de datos
			}//Fin eliminando adjunto

			// Uploads are stored under the mensajeIngreso folder of the files home. The listing
			// builds download links from the root path plus archivos/mensajeIngreso/.
			String pathArchivoAbsoluto = Singleton.HOME_DIR_ARCHIVOS + "mensajeIngreso";
			String descripcion = "mensaje de ingreso";
			Long idCarpetaDondeAlmacenar = null;

			//Sube los archivos adjuntos conservando su nombre real
			Vector archivos = MultiplesAdjuntos.subirArchivosYObtenerDatosConNombreReal(pagina.fileItems, null, "uploadfile",pagina.getIdPersona());


			Vector personasAsociadas = null;
			// personasAsociadas stays null for CAMPUS, CARRERA, GRUPO and COMISION, for any
			// unlisted code and when the parameter is absent. The message is still saved in those
			// cases.
			if(ASOCIADO_AL_MENSAJE != null) {
				//En ésta parte se recuperan las personas asociadas según a quién se asocie el mensaje
				Vector alumnos = null;
				Vector restoDeUsuarios = null;
				ControlAula controlAula = null;
				try {
					controlAula = new ControlAula(persistencia);
					if(ASOCIADO_AL_MENSAJE.compareTo("CAMPUS") == 0 ||
							ASOCIADO_AL_MENSAJE.compareTo("CARRERA") == 0 ) {
						//Para campus y carrera no se asocian personas
					} else {
						//Para comisión y grupo completos tampoco se asocian personas
						if(ASOCIADO_AL_MENSAJE.compareTo("AULA") == 0) { //ADJUNTA A TODOS
							// AULA merges students, the classroom's teachers and the other staff
							// who are neither students nor webmaster into the Vector returned by
							// the first query.
							personasAsociadas = controlAula.getParticipantes(pagina.getIdAula(), TIPO_USUARIOS.ALUMNO, null);
							personasAsociadas.addAll(controlAula.getParticipantesEncargadoAula(pagina.getIdAula()));
							personasAsociadas.addAll(controlAula.getParticipantesAulaNoAlumnosNiWebMaster(pagina.getIdAula()));
						} else	if(ASOCIADO_AL_MENSAJE.compareTo("alumnosAula") == 0) {//ADJUNTADO ALUMNOS DEL AULA
							personasAsociadas = controlAula.getParticipantes(pagina.getIdAula(), TIPO_USUARIOS.ALUMNO, null);
						} else 	if(ASOCIADO_AL_MENSAJE.compareTo("alumnosComision") == 0) {
							personasAsociadas = controlAula.getParticipantesComision(pagina.getIdComision(), TIPO_USUARIOS.ALUMNO);
						} else 	if(ASOCIADO_AL_MENSAJE.compareTo("docentesAula") == 0) {//ADJUNTADO DOCENTES DEL AULA
							personasAsociadas = controlAula.getParticipantesEncargadoAula(pagina.getIdAula());
						} else 	if(ASOCIADO_AL_MENSAJE.compareTo("docentesComision") == 0) {
							personasAsociadas = controlAula.getParticipantesEncargadoComision(pagina.getIdComision());
						} else 	if(ASOCIADO_AL_MENSAJE.compareTo("administradorAula") == 0) {//ADJUNTADO ADMINISTRADORES DEL AULA
							personasAsociadas = controlAula.getParticipantesAulaNoAlumnosNiWebMaster(pagina.getIdAula());
						} else 	if(ASOCIADO_AL_MENSAJE.compareTo("administradorComision") == 0) {
							personasAsociadas = controlAula.getParticipantesComisionNoAlumnosNiWebMaster(pagina.getIdComision());
						}
					}

				}catch (Exception ex){
					ex.printStackTrace();
				}
			}//fin salvando personas asociadas


			// The level defaults to AULA with the classroom id. Group and commission pages replace
			// both values, while the classroom id is still passed separately near the end of the
			// save call.
			String nivel_de_aula = "AULA";
			Long idaula_del_nivel = pagina.getIdAula();
			if(pagina instanceof PaginaGrupo) {
				idaula_del_nivel =pagina.getIdGrupo();
				nivel_de_aula = "GRUPO";
			} else if(pagina instanceof PaginaComision) {
				idaula_del_nivel =pagina.getIdComision();
				nivel_de_aula = "COMISION";
			}

			//ACA SE GRABA TODO
			retorno = controlAdministracion.grabarMensajeIngreso(idaula_del_nivel, idMensaje, titulo, mensaje,
					timestampInicio, timestampFin, tipomensaje, pagina.getIdPersona(), ASOCIADO_AL_MENSAJE, personasAsociadas,
					pathArchivoAbsoluto, descripcion, idCarpetaDondeAlmacenar, nivel_de_aula, pagina.getIdAula(), archivos);



		} catch (Exception ee) {
			Utils.generarExcepcion(ee, this.getClass().getSimpleName() + ".java", "grabarMensajeLogueo");
		}
		return retorno;
	}

	/**
	 * Lista los mensajes de ingreso sin vencer y vencidos
	 * @return el HTML correspondiente
	 * @throws Exception
	 */
	public String getHTMLMensajesIngresos() throws Exception
	{
		String html = "";
		try
		{
			Vector mensajesSinVencer = new Vector();
			Vector mensajesVencidos = new Vector();
			Long idaula = null;
			try
			{
				// The level id is chosen exactly as grabarMensajeLogueo chooses idaula_del_nivel.
				idaula = pagina.getIdAula();
				if(pagina instanceof PaginaGrupo) {
					idaula = pagina.getIdGrupo();
				} else if(pagina instanceof PaginaComision) {
					idaula = pagina.getIdComision();
				}
				mensajesSinVencer = controlAdministracion.getMensajesIngresoSinVencer(pagina.getIdPersona(), true, idaula);
				mensajesVencidos = controlAdministracion.getMensajesIngresoVencidos(pagina.getIdPersona(), true, idaula);
			}
			catch(Exception e)
			{
				e.printStackTrace();
				mensajesSinVencer = null;
				mensajesVencidos = null;
			}

			MensajeIngreso mensajeIngreso;
			int cantidad;
			String pagina_jsp_ver_usuarios = "";

			html +="  <form name=\"mensajes\" id=\"mensajes\" method=\"post\" action=\"\">\n";

			VentanaModalJquery ventanaModalJquery = new VentanaModalJquery();
			// Loads the modal's basic imports and the container that receives the list of users
			// who saw a message.
			html += ventanaModalJquery.getImportBasic(pagina);

			html+=ventanaModalJquery.getMensajeIngresoVerUsuarios(pagina);

			html += "<script>\n";
			html += "$(document).ready(function() {\n";
			// Each time a tab is shown, fnAdjustColumnSizing runs again on the scrolling
			// DataTables inside that panel.
			html += " $(\"#tabs\").tabs( {\n";
			html += "\"show\": function(event, ui) {\n";
			html += "var oTable = $('div.dataTables_scrollBody>table.display', ui.panel).dataTable();\n";
			html += "if ( oTable.length > 0 ) {\n";
			html += " oTable.fnAdjustColumnSizing();\n";
			html += "}\n";
			html += "}\n";
			html += "} );\n";
			html += "});\n";
			html += "</script>\n";

			//la primera columna se ordena como fecha europea
			String ordenTipo = " { \"type\": \"date-eu\", targets: 0 }";
			// The script ids idNoVencidos and idVencidos must match the table ids written below,
			// or the tables are not enhanced.
			html += jQueryUIPluginsTablas.getHTMLScriptTabla("idNoVencidos", false, false, false, new String[0],
					0, ordenTipo, true, true, false, pagina.getPathRaiz(),
					false, false, false, false, false, false, false, "", false, "", false, "");
			html += jQueryUIPluginsTablas.getHTMLScriptTabla("idVencidos", false, false, false, new String[0],
					0, ordenTipo, true, true, false, pagina.getPathRaiz(),
					false, false, false, false, false, false, false, "", false, "", false, "");

			html += "<script>";
			// Opens the #basic-modal-content modal. It is called from the viewer-count links.
			html += "function activarPopupVerUsuarios(){$('#basic-modal-content').modal();}";
			html += "</script>";

			html += "<br/><ul class='nav nav-tabs  aulaactiva' role='tablist'>\n";
			html += "<li class='nav-item'><a href=\"#tabs-1\" class='nav-link active show' data-toggle='tab' role='tab' aria-selected='true' >Mensajes sin vencer</a></li>\n";
			html += "<li class='nav-item' ><a href=\"#tabs-2\" class='nav-link' data-toggle='tab' role='tab' aria-selected='false' >Mensajes Vencidos</a></li>\n";
			html += "</ul>\n";

			html += "<div class='tab-content'> <div id=\"tabs-1\" class='tab-pane active show' role='tabpanel' >\n";

			if(mensajesSinVencer == null) {
				html += UtilsGetHtmlResponsivo.getHTMLAlertaMensajeInfo("", "No se encuentran mensajes sin vencer.");
			} else if(!mensajesSinVencer.isEmpty()) {

				html += "<br/><table class=\""+ESTILOS_CSS.TABLAS+"\" id=\"idNoVencidos\"  width='100%'  >\n";
				html += "<thead>";
				html += "<tr>\n";
				html += "<th><label>Fecha evento</label></th>\n";
				html += "<th><label>Titulo</label></th>\n";
				html += "<th><label>Fecha Inicio</label></th>\n";
				html += "<th><label>Fecha Fin</label></th>\n";
				html += "<th><label title=\"Usuarios que visualizaron el mensaje\"># Usuarios que visualizaron</label></th>\n";

				html += "<th><label>Adjunto</label></th>";
				html += "<th><label>Acci&oacute;n</label></th>";
				html += "</tr>\n";
				html += "</thead>";
				html += "<tbody>";
				for(Iterator iterator = mensajesSinVencer.iterator(); iterator.hasNext(); ) {
					mensajeIngreso = (MensajeIngreso)iterator.next();
					// Row colour follows the type: SOLO_LECTURA is green,
					// LECTURA_HASTA_SELECCIONAR is grey, and every other value, including SIEMPRE
					// and null, is red.
					if(mensajeIngreso.getTipoMensaje() != null && mensajeIngreso.getTipoMensaje().compareTo(TIPO_MENSAJES.SOLO_LECTURA) == 0)
						html += "<tr class=\""+ESTILOS_CSS.FILA_TABLA_VERDE+"\">\n";
					else if(mensajeIngreso.getTipoMensaje() != null && mensajeIngreso.getTipoMensaje().compareTo(TIPO_MENSAJES.LECTURA_HASTA_SELECCIONAR) == 0)
						html += "<tr class=\""+ESTILOS_CSS.FILA_TABLA_GRIS+"\">\n";
					else
						html += "<tr class=\""+ESTILOS_CSS.FILA_TABLA_ROJO+"\">\n";

					html += "<td><label>"+Utils.getStrSqlDate(mensajeIngreso.getFechaEvento())+"</label></td>\n";

					// The title passes through escaparHtml before being placed inside the label.
					html += "<td><label>"+escaparHtml(mensajeIngreso.getTitulo())+"</label></td>\n";

					html += "<td><label>"+Utils.fechaHoraParaMostrarHTML(mensajeIngreso.getFechaInicio())+"</label></td>\n";
					html += "<td><label>"+Utils.fechaHoraParaMostrarHTML(mensajeIngreso.getFechaFin())+"</label></td>\n";

					// The viewer count comes from the link set. A null set is shown as 0 without
					// calling getCantidadMensajesVistos.
					if(mensajeIngreso.getPersonasMensajeIngreso() != null) {
						html += "<td>\n";
						cantidad = getCantidadMensajesVistos(mensajeIngreso.getPersonasMensajeIngreso());

						// A count above zero becomes a link. The link loads the viewer list for
						// this message id into the span, then opens the modal after 1000 ms. The
						// two steps are not chained, so the delay is what gives the load time to
						// fill the span.
						if(cantidad > 0) {
							//Si alguien lo visualizó, al hacer click se carga el popup con los usuarios

							//pag enlazada
							pagina_jsp_ver_usuarios = pagina.getPathPaginas() + "ajax_metodo_generico.jsp?idMensajeIngresoPersonasVisibles=" + mensajeIngreso.getId().toString();
							html += "<label><a style=\"cursor:pointer\" onclick=\"$('#span_mensaje_ingreso_ver_usuarios').load('"+
							pagina_jsp_ver_usuarios+"');setTimeout('activarPopupVerUsuarios()', 1000);\">"+cantidad+"</a></label>";
						} else {
							html += "<label>"+cantidad+"</label>\n";
						}
						html += "</td>\n";
					} else {
						html += "<td>\n";
						html += "<label>0</label>\n";
						html += "</td>\n";
					}

					if(mensajeIngreso.getArchivo() != null) {
						// The download link is the root path plus archivos/mensajeIngreso/ and the
						// stored file name.
						String htmlEnlace = UtilsGetHtmlResponsivo.getRefArchivo(pagina.getPathRaiz() + "archivos/" +
								"mensajeIngreso/" + mensajeIngreso.getArchivo().getNombre(),
								mensajeIngreso.getArchivo().getNombre());
						html += "<td>"+htmlEnlace+"</td>\n";
					} else {
						html += "<td><label>-</label></td>\n";
					}

					// The edit and delete URLs point back to the current page with idMensaje and
					// Accion set to MODIFICAR or ELIMINAR.
					String pathEditar = utils.UtilsGenerarHtml.agregarParametroUrl(pagina.getVistaContenido().getPathNombrePagina(), "idMensaje", mensajeIngreso.getId());
					pathEditar = utils.UtilsGenerarHtml.agregarParametroUrl(pathEditar, "Accion", ACCIONES_A_REALIZAR.MODIFICAR);

					String pathEliminar = utils.UtilsGenerarHtml.agregarParametroUrl(pagina.getVistaContenido().getPathNombrePagina(), "idMensaje", mensajeIngreso.getId());
					pathEliminar = utils.UtilsGenerarHtml.agregarParametroUrl(pathEliminar, "Accion", ACCIONES_A_REALIZAR.ELIMINAR);

					html += "<td>\n";
					html += TagsHTML.refIcon(pathEditar, ICONO_FA.EDITAR, "Editar Mensaje");
					// The ESPACIO prefix separates the delete icon from the edit icon.
					html += TagsHTML.refIcon(pathEliminar, ICONO_FA.ESPACIO + ICONO_FA.ELIMINAR, "Eliminar Mensaje");
					html += "</td>\n";
					html += "</tr>\n";
				}
				html += "</tbody>";
				html += "</table>\n";
			} else {
				html += UtilsGetHtmlResponsivo.getHTMLAlertaMensajeInfo("", "No se encuentran mensajes sin vencer");
			}
			html += "</div>\n";
			html += "<div id=\"tabs-2\"  class='tab-pane' role='tabpanel' >\n";


			if(mensajesVencidos == null) {
				html += UtilsGetHtmlResponsivo.getHTMLAlertaMensajeInfo("", "No se encuentran mensajes vencidos.");
			} else if(!mensajesVencidos.isEmpty()){

				// The expired table has no action column, so it offers no edit or delete links. It
				// has six headers to match the six cells written per row.
				html += "<br/><table class=\""+ESTILOS_CSS.TABLAS+"\" id=\"idVencidos\" width='100%' >\n";
				html += "<thead>";
				html += "<tr>\n";

				html += "<th><label>Fecha evento</label></th>\n";
				html += "<th><label>Titulo</label></th>\n";
				html += "<th><label>Fecha Inicio</label></th>\n";
				html += "<th><label>Fecha Fin</label></th>\n";
				html += "<th><label title=\"Usuarios que visualizaron el mensaje\"># Usuarios que visualizaron</label></th>\n";

				html += "<th><label>Adjunto</label></th>\n";
				html += "</tr>\n";
				html += "</thead>";
				html += "<tbody>";

				for(Iterator iterator = mensajesVencidos.iterator(); iterator.hasNext(); ) {
					mensajeIngreso = (MensajeIngreso)iterator.next();
					if(mensajeIngreso.getTipoMensaje() != null && mensajeIngreso.getTipoMensaje().compareTo(TIPO_MENSAJES.SOLO_LECTURA) == 0)
						html += "<tr class=\""+ESTILOS_CSS.FILA_TABLA_VERDE+"\">\n";
					else if(mensajeIngreso.getTipoMensaje() != null && mensajeIngreso.getTipoMensaje().compareTo(TIPO_MENSAJES.LECTURA_HASTA_SELECCIONAR) == 0)
						html += "<tr class=\""+ESTILOS_CSS.FILA_TABLA_GRIS+"\">\n";
					else
						html += "<tr class=\""+ESTILOS_CSS.FILA_TABLA_ROJO+"\">\n";

					html += "<td><label>"+Utils.getStrSqlDate(mensajeIngreso.getFechaEvento())+"</label></td>\n";
					html += "<td><label>"+escaparHtml(mensajeIngreso.getTitulo())+"</label></td>\n";
					html += "<td><label>"+Utils.fechaHoraParaMostrarHTML(mensajeIngreso.getFechaInicio())+"</label></td>\n";
					html += "<td><label>"+Utils.fechaHoraParaMostrarHTML(mensajeIngreso.getFechaFin())+"</label></td>\n";

					if(mensajeIngreso.getPersonasMensajeIngreso() != null) {
						html += "<td>\n";
						cantidad = getCantidadMensajesVistos(mensajeIngreso.getPersonasMensajeIngreso());
						if(cantidad > 0) {
							//Si alguien lo visualizó, al hacer click se carga el popup con los usuarios

							//pag enlazada
							pagina_jsp_ver_usuarios = pagina.getPathPaginas() + "ajax_metodo_generico.jsp?idMensajeIngresoPersonasVisibles=" + mensajeIngreso.getId().toString();
							html += "<label><a style=\"cursor:pointer\" onclick=\"$('#span_mensaje_ingreso_ver_usuarios').load('"+
							pagina_jsp_ver_usuarios+"');setTimeout('activarPopupVerUsuarios()', 1000);\">"+cantidad+"</a></label>";
						} else {
							html += "<label>"+cantidad+"</label>\n";
						}
						html += "</td>\n";
					} else {
						html += "<td><label>0</label>\n";
						html += "</td>\n";
					}

					if(mensajeIngreso.getArchivo() != null) {
						String htmlEnlace = UtilsGetHtmlResponsivo.getRefArchivo
								(pagina.getPathRaiz()+"archivos/mensajeIngreso/"+ mensajeIngreso.getArchivo().getNombre(),
										mensajeIngreso.getArchivo().getNombre());
						html += "<td>" + htmlEnlace + "</td>\n";
					} else {
						html += "<td><label>-</label></td>\n";
					}
					html += "</tr>\n";
				}
				html += "</tbody>";
				html += "</table>\n";
			} else {
				html += UtilsGetHtmlResponsivo.getHTMLAlertaMensajeInfo("", "No se encuentran mensajes vencidos");
			}
			// Closes the second tab panel and the tab-content wrapper.
			html += "</div></div>\n";
			html += "</form>\n";
		}
		catch(Exception e) {
			Utils.generarExcepcion(e, this.getClass().getSimpleName() + ".java", "getHTMLMensajesIngresos");
		}

		return html;
	}


	/**
	 * Elimina un mensaje de logueo.
	 * @return en éxito muestra un cartel
	 * @throws Exception
	 */
	public String eliminarMensajeLogueo() throws Exception {
		// idMensaje comes straight from the request. If it is null or not numeric, new Long throws
		// NumberFormatException, which goes to the catch and yields "".
		String idMensaje = pagina.getParameter("idMensaje");
		try {
			MensajeIngreso mensajeIngreso;
			mensajeIngreso =
				(MensajeIngreso)persistencia.getObjectoPorId("persistencia.dominio.MensajeIngreso", new Long(idMensaje));
			// The message's person link records are deleted before the message, so no link records
			// are left pointing at a removed message.
			persistencia.deletePersistente(mensajeIngreso.getPersonasMensajeIngreso());
			persistencia.deletePersistente(mensajeIngreso);
			// A success alert is returned only after both deletions complete.
			return UtilsGetHtmlResponsivo.getHTMLAlertaMensajeCorrecto("",  TEXTOS.ELIMINACION_DE_DATOS_EXITOSA);
		} catch(Exception e) {
			Utils.generarExcepcion(e, this.getClass().getSimpleName() + ".java", "eliminarMensajeLogueo");
		}
		return "";
	}

	/**
	 * Arma la ventana modal con el próximo mensaje de ingreso a alertar a la persona logueada.
	 * @return el HTML de la alerta, o vacío si no hay mensaje para mostrar
	 * @throws Exception
	 */
	public String getHTMLAlertaMensajeLogueo() throws Exception
	{
		String html = "";
		try
		{
			ControlDatosPersonales controlDatosPersonales = new ControlDatosPersonales(persistencia);
			Persona personaLogueada = controlDatosPersonales.getPersona(pagina.getIdPersona());//la persona logueada

			//Si no hay persona logueada no hago nada
			if (personaLogueada == null) return html;


			// The level id is chosen exactly as in grabarMensajeLogueo, and it is later compared
			// with the message's aula id.
			Long idaula = pagina.getIdAula();
			if(pagina instanceof PaginaGrupo) {
				idaula = pagina.getIdGrupo();
			} else if(pagina instanceof PaginaComision) {
				idaula = pagina.getIdComision();
			}


			ControlAdministracion controlAdministracion = new ControlAdministracion(persistencia);
			// Messages tied to this person take priority. Classroom-level messages are examined
			// only when this query returns null or an empty list.
			Vector mensajesAlertadosAsociadosPersonas = controlAdministracion.getMensajesIngresoParaAlertar_asociadosPersonas(pagina.getIdPersona(), idaula);
			MensajeIngreso mensajeIngreso;
			Vector mensajesParaPersona = new Vector();
			boolean fueAlertado = false;
			PersonaMensajeIngreso personaMensajeIngreso;

			VentanaModalJquery ventanaModalJquery = new VentanaModalJquery();
			if(mensajesAlertadosAsociadosPersonas == null || mensajesAlertadosAsociadosPersonas.isEmpty()) {
				//Si no hay mensajes asociados a la persona se buscan los mensajes asociados al aula
				Vector mensajesAlertadosAsociadosAlAula = controlAdministracion.getMensajesIngresoParaAlertar_asociadosAlAula(pagina.getIdPersona(), idaula);
				if(mensajesAlertadosAsociadosAlAula != null) {
					//Siempre si hay alguno, debo observar si ya fue visualizado por él
					if(mensajesAlertadosAsociadosAlAula != null) {
						// For each message, its link set is scanned. A SIEMPRE type stops the scan
						// with the message still pending. Otherwise, any link belonging to this
						// person marks the message as already seen, whatever its visualizo flag. A
						// message with an empty set stays pending.
						for(Iterator iterator = mensajesAlertadosAsociadosAlAula.iterator(); iterator.hasNext(); ) {
							mensajeIngreso = (MensajeIngreso)iterator.next();
							Set personasSet = mensajeIngreso.getPersonasMensajeIngreso();

							for(Iterator iterator2 = personasSet.iterator(); iterator2.hasNext(); ) {
								personaMensajeIngreso = (PersonaMensajeIngreso)iterator2.next();

								if(mensajeIngreso.getTipoMensaje() != null && mensajeIngreso.getTipoMensaje().compareTo(TIPO_MENSAJES.SIEMPRE) == 0) {
									//significa que el mensaje se debe mostrar en todo momento
									fueAlertado = false;
									break;
								}
								if(personaMensajeIngreso.getPersona().getId().compareTo(pagina.getIdPersona()) == 0) {
									//tal mensaje ya fue visualizado por esta persona
									fueAlertado = true;
									break;
								}
							}//fin buscando personas de la relación para ese mensaje

							if(!fueAlertado) {
								mensajesParaPersona.add(mensajeIngreso);
							}
							// The flag is reset per message so one message's result does not carry
							// into the next.
							fueAlertado = false;
						}//fin buscando mensajes de este Aula.
					}//fin mensajesAlertadosAula


					// Only the first pending message is shown. Later ones remain pending for later
					// page loads.
					if(!mensajesParaPersona.isEmpty()) { //si hay mensajes el próximo a visualizar es el del array posición CERO
						mensajeIngreso = (MensajeIngreso)mensajesParaPersona.get(0);

						if(mensajeIngreso.getAula() != null) {
							// The modal is built only when the message's aula id equals the
							// current level id. A first message from another level, or one with no
							// aula, produces no alert, even if later entries would match.
							if(mensajeIngreso.getAula().getId().compareTo(idaula) == 0) {//Se comprueba que sea del aula actual
								html += ventanaModalJquery.getImportBasic(pagina);
								// The modal variant follows the type. LECTURA_HASTA_SELECCIONAR
								// uses the version with a check, SIEMPRE uses the version that
								// receives no level id, and anything else, including null, uses
								// the plain one.
								if(mensajeIngreso.getTipoMensaje()!=null &&
										mensajeIngreso.getTipoMensaje().compareTo(TIPO_MENSAJES.LECTURA_HASTA_SELECCIONAR) ==0) {
									html += ventanaModalJquery.getMensajeIngresoConCheck(pagina, pagina.getIdPersona(),
											escaparHtml(mensajeIngreso.getTitulo()), mensajeIngreso.getContenido(),
											mensajeIngreso.getId(), mensajeIngreso.getArchivo(), idaula);
								} else if(mensajeIngreso.getTipoMensaje()!=null &&
										mensajeIngreso.getTipoMensaje().compareTo(TIPO_MENSAJES.SIEMPRE) == 0) {
									html += ventanaModalJquery.getMensajeIngresoSiempre(pagina, pagina.getIdPersona(),
											escaparHtml(mensajeIngreso.getTitulo()), mensajeIngreso.getContenido(),
											mensajeIngreso.getId(), mensajeIngreso.getArchivo());
								} else {
									html += ventanaModalJquery.getMensajeIngreso(pagina, pagina.getIdPersona(),
											escaparHtml(mensajeIngreso.getTitulo()), mensajeIngreso.getContenido(),
											mensajeIngreso.getId(), mensajeIngreso.getArchivo(), idaula);
								}//fin armando html parte usuaria con mensaje general

								// Opens the modal after 1000 ms by calling
								// activarPopupMensajeIngreso.
								html += "<script>";
								html += "setTimeout('activarPopupMensajeIngreso()', 1000);";
								html += "</script>";

							}
						}
					}//fin !mensajesParaPersona
				}
				return html;
			} else {
				//Se muestra el primer mensaje asociado a la persona
				mensajeIngreso = (MensajeIngreso)mensajesAlertadosAsociadosPersonas.get(0);
				html += ventanaModalJquery.getImportBasic(pagina);
				if(mensajeIngreso.getTipoMensaje()!=null &&
						mensajeIngreso.getTipoMensaje().compareTo(TIPO_MENSAJES.LECTURA_HASTA_SELECCIONAR) ==0) {
					html += ventanaModalJquery.getMensajeIngresoConCheck(pagina, pagina.getIdPersona(),
							escaparHtml(mensajeIngreso.getTitulo()), mensajeIngreso.getContenido(),
							mensajeIngreso.getId(), mensajeIngreso.getArchivo(), idaula);
				} else if(mensajeIngreso.getTipoMensaje()!=null && mensajeIngreso.getTipoMensaje().compareTo(TIPO_MENSAJES.SIEMPRE) == 0) {
					html += ventanaModalJquery.getMensajeIngresoSiempre(pagina, pagina.getIdPersona(),
							escaparHtml(mensajeIngreso.getTitulo()), mensajeIngreso.getContenido(),
							mensajeIngreso.getId(), mensajeIngreso.getArchivo());
				} else {
					html += ventanaModalJquery.getMensajeIngreso(pagina, pagina.getIdPersona(),
							escaparHtml(mensajeIngreso.getTitulo()), mensajeIngreso.getContenido(),
							mensajeIngreso.getId(), mensajeIngreso.getArchivo(), idaula);
				}//fin armando html parte usuaria con mensaje general

				html += "<script>";
				html += "setTimeout('activarPopupMensajeIngreso()', 1000);";
				html += "</script>";

				return html;
			}

		}
		catch(Exception e)
		{
			Utils.generarExcepcion(e, this.getClass().getSimpleName() + ".java", "getHTMLAlertaMensajeLogueo");
		}
		// Reached only after an exception is caught, so a failure shows no alert.
		return "";
	}

	/**
	 * Calcula la cantidad de usuarios que visualizaron el mensaje
	 * @param personasMensajeIngreso las personas del mensaje
	 * @return la cantidad
	 * @throws Exception
	 */
	private int getCantidadMensajesVistos(Set personasMensajeIngreso) throws Exception
	{
		try
		{
			// Counts only link records whose isVisualizo flag is true. For example, three linked
			// people of whom two viewed the message give 2. A null set throws inside the try and
			// yields 0 if generarExcepcion returns.
			int resultado = 0;
			PersonaMensajeIngreso personaMensajeIngreso;
			for(Iterator iterator = personasMensajeIngreso.iterator(); iterator.hasNext();)
			{
				personaMensajeIngreso = (PersonaMensajeIngreso)iterator.next();
				if(personaMensajeIngreso.isVisualizo())
					resultado++;
			}
			return resultado;
		}
		catch(Exception e)
		{
			Utils.generarExcepcion(e, this.getClass().getSimpleName() + ".java", "getCantidadMensajesVistos");
		}
		return 0;
	}

	/**
	 * Escapa los caracteres especiales de HTML de un texto para mostrarlo en la página
	 * @param texto el texto a escapar
	 * @return el texto escapado
	 */
	private static String escaparHtml(String texto)
	{
		// A null text passes through as null; the callers concatenate it as the string "null".
		if(texto == null)
			return null;
		// "&" is replaced first so the entities produced later are not escaped again. For example,
		// "<b>" becomes "&lt;b&gt;", whereas doing "&" last would turn it into
		// "&amp;lt;b&amp;gt;".
		return texto.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
				.replace("\"", "&quot;").replace("'", "&#39;");
	}
}
