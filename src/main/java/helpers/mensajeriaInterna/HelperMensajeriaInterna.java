/*
 * Builds the HTML for one person's internal messaging pages, carries out the actions posted from
 * them, and produces their PDF prints, handing storage work to a ControlMensajeriaInterna built
 * over this helper's persistence and SQL connection. The menu loads each folder by ajax, and
 * getHTMLSeccion picks the received, sent, contacts, trash, compose or single-message view from
 * the option name. Folder tables post back an Accion and the selected row ids, which
 * procesarAccion sorts into received and sent id lists. Unread counts for messages and
 * notifications are cached in the session and removed after each action and each reading of a
 * received message, so the next menu render counts them again. The print methods reuse the
 * single-message HTML and pass it to ItextPDFSIAT, returning a hidden link plus a script that
 * opens the result.
 */
package helpers.mensajeriaInterna;

import cliente.pagina.Pagina;
import cliente.pagina.contenido.ContenidoGenerarPdf;
import cliente.pagina.contenido.mensajeriaInterna.ContenidoMensajeriaInterna;
import cliente.pagina.contenido.mensajeriaInterna.ContenidoMensajeriaOpciones;

import comun.constantes.ACCIONES_A_REALIZAR;
import comun.constantes.ARCHIVO_DE;
import comun.constantes.ATRIBUTOS_SESSION;
import comun.constantes.ESTILOS_CSS;
import comun.constantes.ICONO_FA;
import comun.constantes.PARAMETROS_PAGINAS;
import comun.constantes.TIPO_MENSAJE_INTERNO;
import comun.constantes.TITULOS_PAGINAS;

import helpers.Helper;

import java.net.URLEncoder;
import java.sql.Timestamp;
import java.util.Iterator;
import java.util.Vector;

import persistencia.dominio.Agenda;
import persistencia.dominio.Archivo;
import persistencia.dominio.Destinatario;
import persistencia.dominio.ListaContactos;
import persistencia.dominio.Mensaje;
import persistencia.dominio.Persona;

import server.Singleton;
import server.mensajeriaInterna.ControlMensajeriaInterna;

import utils.TagsHTML;
import utils.Utils;
import utils.UtilsGetHtmlResponsivo;
import utils.archivos.MultiplesAdjuntos;
import utils.js.jQueryUIPluginsTablas;
import utils.js.pdf.itext.ItextPDFSIAT;

/**
 * Mensajería interna de una persona: bandejas de entrada (mensajes y notificaciones), enviados,
 * mails enviados, contactos, papelera, redacción, y la impresión en PDF de cada una.
 */
public class HelperMensajeriaInterna extends Helper {

	/**
	 * Folder option names travel in the OPCION_MENSAJERIA parameter and are also joined into
	 * element ids ("form" + opcion, "Accion" + opcion, "tabla" + opcion), so each must stay
	 * distinct and usable inside HTML ids and jQuery selectors.
	 */
	public static final String ENTRADA = "Entrada";
	public static final String NOTIFICACIONES = "Notificaciones";
	public static final String SALIDA = "Salida";
	public static final String MAILS_ENVIADOS = "MailsEnviados";
	public static final String CONTACTOS = "Contactos";
	public static final String PAPELERA = "Papelera";
	public static final String REDACTAR = "Redactar";
	public static final String VER_MENSAJE = "VerMensaje";
	public static final String VER_MAIL = "VerMail";

	/**
	 * Created in the constructor and used by every action, view and print, so it shares the
	 * persistence and SQL connection inherited from Helper.
	 */
	private ControlMensajeriaInterna controlMsj;

	public HelperMensajeriaInterna(Pagina pagina) {
		super(pagina);
		controlMsj = new ControlMensajeriaInterna(persistencia, getConexionSQL());
	}

	// ============================================================ acciones

	/**
	 * Envía, elimina, marca como no leídos o restaura los mensajes seleccionados (idsMensajes)
	 * de la bandeja opcionMensajeria, según el parámetro Accion.
	 */
	public String procesarAccion() throws Exception {
		// With no Accion nothing runs and the empty result is returned before the cached unread
		// counts are cleared.
		String accion = pagina.getParameter("Accion");
		if (accion == null)
			return "";
		// The folder decides how ids without an E_ or S_ prefix are classified in the loop below.
		String opcion = getOpcion();
		String resultado = "";
		if (accion.compareTo("Enviar") == 0) {
			// Destination values come from the compose multi-select, so they can be person ids or
			// "Lista_" ids; both are passed unchanged to agregarMensaje.
			String[] destinos = pagina.getParameterValues(PARAMETROS_PAGINAS.DESTINATARIOS);
			if (destinos == null || destinos.length == 0)
				return UtilsGetHtmlResponsivo.getHTMLAlertaMensajeAlerta("", "Debe elegir al menos un destinatario.");
			// Files are taken from the multipart items of the file field named uploadfile, which
			// matches the input written by getHTMLRedactar; that form is multipart, so the items
			// are present.
			Vector archivos = MultiplesAdjuntos.subirArchivosYObtenerDatosConNombreReal(pagina.fileItems, null, "uploadfile", pagina.getIdPersona());
			resultado = controlMsj.agregarMensaje(pagina.getIdPersona(), destinos, pagina.getParameter(PARAMETROS_PAGINAS.TITULO_MENSAJE),
					pagina.getParameter(PARAMETROS_PAGINAS.CONTENIDO_MENSAJE), archivos, new ContenidoMensajeriaInterna(pagina).getPathCarpetaArchivosRecurso(true), pagina);
		} else {
			// One value arrives for each selected row, taken from the hidden inputs that the
			// button script in getHTMLTabla appends from the idObj column.
			String[] seleccion = pagina.getParameterValues(PARAMETROS_PAGINAS.IDS_MENSAJES);
			if (seleccion == null || seleccion.length == 0)
				return UtilsGetHtmlResponsivo.getHTMLAlertaMensajeAlerta("", "No se seleccion&oacute; ning&uacute;n registro.");
			Vector recibidos = new Vector();
			Vector enviados = new Vector();
			// Worked example: in Papelera the selection {"E_12", "S_40"} gives recibidos [12] and
			// enviados [40]; in Entrada "12" goes to recibidos; in Salida or MailsEnviados "40"
			// goes to enviados. A value that is not a number makes new Long throw
			// NumberFormatException.
			for (int i = 0; i < seleccion.length; i++) {
				// En la papelera los ids llevan E_ (recibido) o S_ (enviado); en las demás bandejas,
				// la bandeja dice de qué son.
				if (seleccion[i].startsWith("E_"))
					recibidos.add(new Long(seleccion[i].substring(2)));
				else if (seleccion[i].startsWith("S_"))
					enviados.add(new Long(seleccion[i].substring(2)));
				else if (opcion.compareTo(ENTRADA) == 0 || opcion.compareTo(NOTIFICACIONES) == 0 || opcion.compareTo(CONTACTOS) == 0)
					recibidos.add(new Long(seleccion[i]));
				else
					enviados.add(new Long(seleccion[i]));
			}
			if (accion.compareTo(ACCIONES_A_REALIZAR.ELIMINAR) == 0) {
				// In Contactos the rows carry Agenda ids from getHTMLContactos, so recibidos holds
				// contact entries here rather than Destinatario ids.
				if (opcion.compareTo(CONTACTOS) == 0)
					resultado = controlMsj.eliminarContactos(recibidos);
				else if (opcion.compareTo(PAPELERA) == 0) {
					// In the trash both lists are handled, and either may be empty; the success
					// alert is built here instead of being taken from these two calls.
					controlMsj.borrarMensajesRecibidos(recibidos);
					controlMsj.borrarMensajesEnviados(enviados);
					resultado = UtilsGetHtmlResponsivo.getHTMLAlertaMensajeCorrecto(TITULOS_PAGINAS.PAPELERA, "Eliminación efectuada con éxito.");
				} else if (recibidos.size() > 0)
					resultado = controlMsj.eliminarMensajesRecibidos(recibidos, opcion);
				else
					resultado = controlMsj.eliminarMensajesEnviados(enviados, opcion);
			} else if (accion.compareTo(ACCIONES_A_REALIZAR.MARCAR_MENSAJE_INT) == 0) {
				// Only received ids are used; the "Marcar no leídos" button appears only on the
				// received tables built by getHTMLRecibidos.
				resultado = controlMsj.marcarComoNoLeido(recibidos, opcion);
			} else if (accion.compareTo(ACCIONES_A_REALIZAR.RESTAURAR_MSJ) == 0) {
				// Restoring is offered only by the trash table, whose ids carry prefixes, so both
				// lists can be filled.
				controlMsj.restaurarMensajesRecibidos(recibidos);
				controlMsj.restaurarMensajesEnviados(enviados);
				resultado = UtilsGetHtmlResponsivo.getHTMLAlertaMensajeCorrecto(TITULOS_PAGINAS.PAPELERA, "Los mensajes fueron restaurados.");
			}
		}
		// Las cantidades de no leídos se vuelven a contar.
		pagina.getSession().removeAttribute(ATRIBUTOS_SESSION.CANTIDAD_MENSAJES_NO_LEIDOS);
		pagina.getSession().removeAttribute(ATRIBUTOS_SESSION.CANTIDAD_NOTIFICACIONES_NO_LEIDOS);
		// An Accion that matches none of the branches returns the empty string but still clears
		// the cached counts.
		return resultado;
	}

	public String getOpcion() {
		// Example: no option and ProvenienteDe=Contactos opens the compose form; no option and any
		// other or missing ProvenienteDe opens Entrada; a non-empty option is returned as given.
		String opcion = pagina.getParameter(PARAMETROS_PAGINAS.OPCION_MENSAJERIA);
		if (opcion == null || opcion.compareTo("") == 0) {
			String desde = pagina.getParameter("ProvenienteDe");
			return (desde != null && desde.compareTo(CONTACTOS) == 0) ? REDACTAR : ENTRADA;
		}
		return opcion;
	}

	/**
	 * Cuenta los mensajes y las notificaciones sin leer y los deja en la sesión por cinco minutos
	 * (Pagina.recalcularCantidadMensajesNuevos los descarta al vencer).
	 */
	public int actualizarCantidadesNoLeidos() throws Exception {
		// Both cached values must be present; if either one was removed, as procesarAccion and
		// getHTMLVerMensaje do, the two counts are queried again together.
		Integer mensajes = (Integer) pagina.getSession().getAttribute(ATRIBUTOS_SESSION.CANTIDAD_MENSAJES_NO_LEIDOS);
		Integer notificaciones = (Integer) pagina.getSession().getAttribute(ATRIBUTOS_SESSION.CANTIDAD_NOTIFICACIONES_NO_LEIDOS);
		if (mensajes == null || notificaciones == null) {
			mensajes = new Integer(controlMsj.cantidadMensajesEntradaNoLeidos(pagina.getIdPersona(), TIPO_MENSAJE_INTERNO.MENSAJE_INTERNO));
			notificaciones = new Integer(controlMsj.cantidadMensajesEntradaNoLeidos(pagina.getIdPersona(), TIPO_MENSAJE_INTERNO.NOTIFICACION));
			pagina.getSession().setAttribute(ATRIBUTOS_SESSION.CANTIDAD_MENSAJES_NO_LEIDOS, mensajes);
			pagina.getSession().setAttribute(ATRIBUTOS_SESSION.CANTIDAD_NOTIFICACIONES_NO_LEIDOS, notificaciones);
			// Kept next to the counts so their age can be checked later.
			pagina.getSession().setAttribute(ATRIBUTOS_SESSION.FECHA_ACTUALIZAR_CANTIDADES_MSJS, Utils.hoySqlDate());
		}
		// Example: 3 unread messages and 2 unread notifications return 5.
		return mensajes.intValue() + notificaciones.intValue();
	}

	// ============================================================ vistas

	/** Menú de bandejas; cada una se carga por ajax en el div seccionMensajeria. */
	public String getHTMLMenuOpciones() throws Exception {
		// Called first so both session attributes exist; read without it after a clear, they would
		// be null and intValue would throw NullPointerException.
		actualizarCantidadesNoLeidos();
		Integer mensajes = (Integer) pagina.getSession().getAttribute(ATRIBUTOS_SESSION.CANTIDAD_MENSAJES_NO_LEIDOS);
		Integer notificaciones = (Integer) pagina.getSession().getAttribute(ATRIBUTOS_SESSION.CANTIDAD_NOTIFICACIONES_NO_LEIDOS);
		// Each pair is the option name and its label; a count is added only when positive, e.g.
		// "Notificaciones (2)", and omitted when zero.
		String[][] opciones = { { ENTRADA, TITULOS_PAGINAS.BUZON_DE_ENTRADA + (mensajes.intValue() > 0 ? " (" + mensajes + ")" : "") },
				{ NOTIFICACIONES, "Notificaciones" + (notificaciones.intValue() > 0 ? " (" + notificaciones + ")" : "") },
				{ SALIDA, TITULOS_PAGINAS.MENSAJES_ENVIADOS }, { MAILS_ENVIADOS, TITULOS_PAGINAS.MAILS_ENVIADOS },
				{ CONTACTOS, TITULOS_PAGINAS.AGENDA }, { PAPELERA, TITULOS_PAGINAS.PAPELERA }, { REDACTAR, "Redactar mensaje" } };
		String html = "<div class=\"list-group\">\n";
		// Each link loads the option page into the seccionMensajeria div by jQuery load, and
		// "return false" stops the "#" href from navigating.
		for (int i = 0; i < opciones.length; i++)
			html += "<a href=\"#\" class=\"list-group-item list-group-item-action\" onclick=\"$('#seccionMensajeria').load('"
					+ getPathOpciones(opciones[i][0]) + "'); return false;\">" + opciones[i][1] + "</a>\n";
		return html + "</div>\n";
	}

	private String getPathOpciones(String opcion) {
		// Points at the ajax section page, whereas getPathMensajeria below targets the full
		// messaging page used for form actions and links.
		return new ContenidoMensajeriaOpciones(pagina).getPathNombrePagina() + "&" + PARAMETROS_PAGINAS.OPCION_MENSAJERIA + "=" + opcion;
	}

	private String getPathMensajeria(String opcion) {
		return new ContenidoMensajeriaInterna(pagina).getPathNombrePagina() + "&" + PARAMETROS_PAGINAS.OPCION_MENSAJERIA + "=" + opcion;
	}

	public String getHTMLSeccion(String opcion) throws Exception {
		String html = "";
		try {
			// An option matching none of these leaves html empty. If a view throws, the error goes
			// to Utils.generarExcepcion and, if that returns, the result is the empty string.
			if (opcion.compareTo(ENTRADA) == 0)
				html = getHTMLRecibidos(ENTRADA, TITULOS_PAGINAS.BUZON_DE_ENTRADA, controlMsj.obtenerMensajesEntrada(pagina.getIdPersona()));
			else if (opcion.compareTo(NOTIFICACIONES) == 0)
				html = getHTMLRecibidos(NOTIFICACIONES, "Notificaciones", controlMsj.obtenerNotificacionesEntrada(pagina.getIdPersona()));
			else if (opcion.compareTo(SALIDA) == 0)
				html = getHTMLEnviados(SALIDA, TITULOS_PAGINAS.MENSAJES_ENVIADOS, controlMsj.obtenerMensajesEnviados(pagina.getIdPersona()));
			else if (opcion.compareTo(MAILS_ENVIADOS) == 0)
				html = getHTMLEnviados(MAILS_ENVIADOS, TITULOS_PAGINAS.MAILS_ENVIADOS, controlMsj.obtenerMailsEnviados(pagina.getIdPersona()));
			else if (opcion.compareTo(CONTACTOS) == 0)
				html = getHTMLContactos();
			else if (opcion.compareTo(PAPELERA) == 0)
				html = getHTMLPapelera();
			else if (opcion.compareTo(REDACTAR) == 0)
				html = getHTMLRedactar();
			else if (opcion.compareTo(VER_MENSAJE) == 0 || opcion.compareTo(VER_MAIL) == 0)
				html = getHTMLVerMensaje(opcion);
		} catch (Exception ee) {
			Utils.generarExcepcion(ee, getClass().getSimpleName() + ".java", "getHTMLSeccion");
		}
		return html;
	}

	/** Tabla con selección; los botones envían el formulario con la Accion y los ids elegidos. */
	private String getHTMLTabla(String opcion, String titulo, String[] columnas, String filas, String[][] botones) {
		// The form name and id and the Accion input id come from opcion; the button script below
		// finds them by these names, so they must match.
		String idForm = "form" + opcion;
		String html = "<h3>" + titulo + "</h3>\n";
		html += getHTMLBotonImprimir(opcion);
		String otrosBotones = "";
		// Each button entry is {Accion value, label}. The label goes inside a single-quoted
		// JavaScript string in the confirm text, e.g. "Eliminar los registros seleccionados?",
		// passed through convertirHTMLToString because labels may hold entities such as &iacute;.
		for (int i = 0; i < botones.length; i++)
			otrosBotones += jQueryUIPluginsTablas.nuevoBoton(botones[i][1],
					"          var data = table.rows( { selected: true } ).data().pluck( 'idObj' ).toArray();\n"
					+ "          if(data.length==0){ alert('Debe seleccionar uno o mas registros'); }\n"
					+ "          else if(confirm(convertirHTMLToString('" + botones[i][1] + " los registros seleccionados?'))){\n"
					+ "            for(var i=0;i<data.length;i++) $('#" + idForm + "').append(\"<input type='hidden' name='"
					+ PARAMETROS_PAGINAS.IDS_MENSAJES + "' value='\"+data[i]+\"'/>\");\n"
					+ "            document.getElementById('Accion" + opcion + "').value='" + botones[i][0] + "';\n"
					+ "            document." + idForm + ".submit();\n          }\n");
		// The table id given here must equal the id of the table element written below for the
		// script to bind to it.
		html += jQueryUIPluginsTablas.getHTMLScriptTabla("tabla" + opcion, true, true, true, columnas, 0, "", false, true, false,
				pagina.getPathRaiz(), true, true, false, false, false, false, false, "", false, "", true, otrosBotones);
		html += "<form action=\"" + getPathMensajeria(opcion) + "\" method=\"post\" name=\"" + idForm + "\" id=\"" + idForm + "\">\n";
		html += "<input type=\"hidden\" name=\"Accion\" id=\"Accion" + opcion + "\" value=\"\" />\n";
		// An idObj header comes before the given columns because every row starts with its id
		// cell, which the button script reads by that name.
		html += "<table id=\"tabla" + opcion + "\" class=\"" + ESTILOS_CSS.TABLAS + "\" cellspacing=\"0\" width=\"100%\">\n <thead>\n  <tr><th>idObj</th>";
		for (int i = 0; i < columnas.length; i++)
			html += "<th>" + columnas[i] + "</th>";
		// filas must supply one cell for idObj plus one per column, e.g. three columns need four
		// td cells per row.
		html += "</tr>\n </thead>\n <tbody>\n" + filas + " </tbody>\n</table>\n</form>\n";
		return html;
	}

	private String getHTMLBotonImprimir(String opcion) {
		// The print page is loaded into the hidden actualizarArchivoImprimir div. The markup
		// returned by generarPdf hides progresoImprimir again and clicks its link, so these
		// element ids must stay in step with it.
		String url = new ContenidoGenerarPdf(pagina).getPathNombrePagina() + "&" + PARAMETROS_PAGINAS.ARCHIVO_IMPRIMIR + "=Mensajeria&"
				+ PARAMETROS_PAGINAS.MENSAJE_DE + "=" + opcion;
		// When a single message is on screen the request carries ID_MENSAJE; it is forwarded,
		// URL-encoded, so imprimirUno knows which message to print.
		String idMensaje = pagina.getParameter(PARAMETROS_PAGINAS.ID_MENSAJE);
		if (idMensaje != null) {
			try {
				url += "&" + PARAMETROS_PAGINAS.ID_MENSAJE + "=" + URLEncoder.encode(idMensaje, "UTF-8");
			} catch (java.io.UnsupportedEncodingException e) {
				// UTF-8 siempre está disponible
			}
		}
		return "<div id=\"progresoImprimir\" style=\"display:none;\" class=\"alerta-topAmarillo\"><label>Generando PDF...</label></div>\n"
				+ TagsHTML.buttonIcon("document.getElementById('progresoImprimir').style.display='block';$('#actualizarArchivoImprimir').load('"
						+ url + "');", ICONO_FA.IMPRIMIR, "Imprimir", "Imprimir", "btn btn-outline-secondary")
				+ "<div id=\"actualizarArchivoImprimir\" style=\"display:none\"></div>\n";
	}

	private String linkVer(String opcion, Long idMensaje, String texto) {
		// Links carry the Mensaje id, not the row's Destinatario id; a null or empty title is
		// shown as "(sin asunto)".
		return "<a href=\"" + getPathMensajeria(opcion) + "&" + PARAMETROS_PAGINAS.ID_MENSAJE + "=" + idMensaje + "\">"
				+ (texto == null || texto.compareTo("") == 0 ? "(sin asunto)" : escaparHtml(texto)) + "</a>";
	}

	private String fechaHora(Timestamp fecha) {
		// A null timestamp is shown as "-".
		return fecha == null ? "-" : Utils.getStrSqlDate(fecha) + " " + Utils.getHoraTimestamp(fecha);
	}

	private String getHTMLRecibidos(String opcion, String titulo, Vector destinatarios) throws Exception {
		String filas = "";
		// Walking the vector backwards lists its last element first.
		for (int i = destinatarios.size() - 1; i >= 0; i--) {
			Destinatario dest = (Destinatario) destinatarios.elementAt(i);
			Mensaje msj = dest.getMensaje();
			// The row id is the Destinatario id, which is what procesarAccion acts on, while the
			// link opens the message by its Mensaje id.
			filas += "  <tr class=\"" + ESTILOS_CSS.FILA_TABLA_DEFECTO + "\"><td>" + dest.getId() + "</td><td>" + remitente(msj) + "</td><td>"
					+ linkVer(VER_MENSAJE, msj.getId(), msj.getTitulo()) + "</td><td>" + fechaHora(msj.getFecha()) + "</td></tr>\n";
		}
		return getHTMLTabla(opcion, titulo, new String[] { "De", "Asunto", "Fecha" }, filas,
				new String[][] { { ACCIONES_A_REALIZAR.ELIMINAR, "Eliminar" }, { ACCIONES_A_REALIZAR.MARCAR_MENSAJE_INT, "Marcar no le&iacute;dos" } });
	}

	private String remitente(Mensaje msj) {
		// A message with no sending person is shown as coming from "Sistema".
		return msj.getPersona() == null ? "Sistema" : escaparHtml(msj.getPersona().getNombreYApellido());
	}

	private String receptores(Mensaje msj) throws Exception {
		// Mails show their stored Para text. Other messages list every Destinatario of the message
		// by name, joined with ", ", e.g. "X, Y".
		if (msj.getTipoMensaje() != null && msj.getTipoMensaje().compareTo(TIPO_MENSAJE_INTERNO.MAIL) == 0)
			return escaparHtml(msj.getPara());
		Vector dests = persistencia.getObjectosPorClaseYFiltro(Destinatario.class.getName(), "mensaje.id==" + msj.getId());
		String para = "";
		for (int i = 0; i < dests.size(); i++)
			para += (i > 0 ? ", " : "") + escaparHtml(((Destinatario) dests.elementAt(i)).getReceptor().getNombreYApellido());
		return para;
	}

	private String getHTMLEnviados(String opcion, String titulo, Vector mensajes) throws Exception {
		// Mails open the VER_MAIL view and the rest VER_MENSAJE; getHTMLSeccion sends both to
		// getHTMLVerMensaje.
		String ver = opcion.compareTo(MAILS_ENVIADOS) == 0 ? VER_MAIL : VER_MENSAJE;
		String filas = "";
		for (int i = mensajes.size() - 1; i >= 0; i--) {
			Mensaje msj = (Mensaje) mensajes.elementAt(i);
			// Here the row id is the Mensaje id, so for Salida and MailsEnviados procesarAccion
			// receives message ids in its enviados list.
			filas += "  <tr class=\"" + ESTILOS_CSS.FILA_TABLA_DEFECTO + "\"><td>" + msj.getId() + "</td><td>" + receptores(msj) + "</td><td>"
					+ linkVer(ver, msj.getId(), msj.getTitulo()) + "</td><td>" + fechaHora(msj.getFecha()) + "</td></tr>\n";
		}
		return getHTMLTabla(opcion, titulo, new String[] { "Para", "Asunto", "Fecha" }, filas,
				new String[][] { { ACCIONES_A_REALIZAR.ELIMINAR, "Eliminar" } });
	}

	private String getHTMLContactos() throws Exception {
		Vector contactos = controlMsj.obtenerContactos(pagina.getIdPersona());
		String filas = "";
		for (int i = 0; i < contactos.size(); i++) {
			Agenda ag = (Agenda) contactos.elementAt(i);
			// The row id is the Agenda id used for deletion, while the "Escribir" link passes the
			// contact's person id to the compose form as RESPONDER_ID_PERSONA.
			filas += "  <tr class=\"" + ESTILOS_CSS.FILA_TABLA_DEFECTO + "\"><td>" + ag.getId() + "</td><td>"
					+ escaparHtml(ag.getContacto().getNombreYApellido()) + "</td><td><a href=\"" + getPathMensajeria(REDACTAR) + "&"
					+ PARAMETROS_PAGINAS.RESPONDER_ID_PERSONA + "=" + ag.getContacto().getId() + "\">Escribir</a></td></tr>\n";
		}
		return getHTMLTabla(CONTACTOS, TITULOS_PAGINAS.AGENDA, new String[] { "Contacto", "Mensaje" }, filas,
				new String[][] { { ACCIONES_A_REALIZAR.ELIMINAR, "Eliminar" } });
	}

	private String getHTMLPapelera() throws Exception {
		// true asks for received trash entries and false for sent ones; both vectors are read as
		// Destinatario objects below.
		Vector recibidos = controlMsj.buscarMensajesPapelera(pagina.getIdPersona(), true);
		Vector enviados = controlMsj.buscarMensajesPapelera(pagina.getIdPersona(), false);
		String filas = "";
		for (int i = 0; i < recibidos.size(); i++) {
			Destinatario dest = (Destinatario) recibidos.elementAt(i);
			// Received rows are keyed "E_" plus the Destinatario id, which procesarAccion strips
			// and files under recibidos.
			filas += "  <tr class=\"" + ESTILOS_CSS.FILA_TABLA_DEFECTO + "\"><td>E_" + dest.getId() + "</td><td>Recibido de " + remitente(dest.getMensaje())
					+ "</td><td>" + escaparHtml(dest.getMensaje().getTitulo()) + "</td><td>" + fechaHora(dest.getMensaje().getFecha()) + "</td></tr>\n";
		}
		// A sent message appears once per recipient in the vector; vistos keeps the message ids
		// already written, so a message sent to three people gives a single "S_40"-style row.
		Vector vistos = new Vector();
		for (int i = 0; i < enviados.size(); i++) {
			Mensaje msj = ((Destinatario) enviados.elementAt(i)).getMensaje();
			if (vistos.contains(msj.getId()))
				continue;
			vistos.add(msj.getId());
			filas += "  <tr class=\"" + ESTILOS_CSS.FILA_TABLA_DEFECTO + "\"><td>S_" + msj.getId() + "</td><td>Enviado a " + receptores(msj)
					+ "</td><td>" + escaparHtml(msj.getTitulo()) + "</td><td>" + fechaHora(msj.getFecha()) + "</td></tr>\n";
		}
		// Both buttons post the same selection; Restaurar and Eliminar definitivamente differ only
		// in their Accion value.
		return getHTMLTabla(PAPELERA, TITULOS_PAGINAS.PAPELERA, new String[] { "Mensaje", "Asunto", "Fecha" }, filas,
				new String[][] { { ACCIONES_A_REALIZAR.RESTAURAR_MSJ, "Restaurar" }, { ACCIONES_A_REALIZAR.ELIMINAR, "Eliminar definitivamente" } });
	}

	/**
	 * Formulario de un mensaje nuevo. Los destinatarios son los contactos y las listas de
	 * contactos; vienen elegidos los de IdsPersonas (desde Contactos) o responderIdPersona.
	 */
	private String getHTMLRedactar() throws Exception {
		// Collects preselected person id strings from IdsPersonas and from a reply target;
		// duplicates among them are removed by agregados below.
		Vector elegidos = new Vector();
		String[] ids = pagina.getParameterValues("IdsPersonas");
		for (int i = 0; ids != null && i < ids.length; i++)
			elegidos.add(ids[i]);
		String responder = pagina.getParameter(PARAMETROS_PAGINAS.RESPONDER_ID_PERSONA);
		if (responder != null)
			elegidos.add(responder);
		String asunto = pagina.getParameter(PARAMETROS_PAGINAS.RESPONDER_MENSAJE);

		String opciones = "";
		Vector agregados = new Vector();
		for (int i = 0; i < elegidos.size(); i++) {
			// An id that is not a number throws NumberFormatException, and an id with no Persona
			// is skipped.
			Persona pers = (Persona) persistencia.getObjectoPorId(Persona.class.getName(), new Long((String) elegidos.elementAt(i)));
			if (pers != null && !agregados.contains(pers.getId().toString())) {
				agregados.add(pers.getId().toString());
				// Preselected people are written first and marked selected.
				opciones += "<option value=\"" + pers.getId() + "\" selected>" + escaparHtml(pers.getNombreYApellido()) + "</option>";
			}
		}
		Vector contactos = controlMsj.obtenerContactos(pagina.getIdPersona());
		for (int i = 0; i < contactos.size(); i++) {
			Persona contacto = ((Agenda) contactos.elementAt(i)).getContacto();
			// Remaining contacts are added unselected, skipping anyone already preselected.
			if (!agregados.contains(contacto.getId().toString()))
				opciones += "<option value=\"" + contacto.getId() + "\">" + escaparHtml(contacto.getNombreYApellido()) + "</option>";
		}
		Vector listas = controlMsj.obtenerListasContactos(pagina.getIdPersona());
		for (int i = 0; i < listas.size(); i++) {
			ListaContactos lista = (ListaContactos) listas.elementAt(i);
			// List options use the value "Lista_" plus the list id, so one multi-select carries
			// both people and lists to procesarAccion.
			opciones += "<option value=\"Lista_" + lista.getId() + "\">Lista: " + escaparHtml(lista.getNombre()) + "</option>";
		}
		String html = "<h3>Redactar mensaje</h3>\n";
		// Posting to the SALIDA option lands on the sent folder after sending; the multipart
		// encoding is what lets procesarAccion read the attachments.
		html += "<form action=\"" + getPathMensajeria(SALIDA) + "\" method=\"post\" enctype=\"multipart/form-data\" name=\"formRedactar\" id=\"formRedactar\">\n";
		// This hidden value selects the Enviar branch of procesarAccion.
		html += TagsHTML.inputHidden("Accion", "", "Enviar");
		html += UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "", "", "Para", PARAMETROS_PAGINAS.DESTINATARIOS,
				TagsHTML.inputSelectMultiple(PARAMETROS_PAGINAS.DESTINATARIOS, "", "", "", "", "", true, "", false, opciones), false, false, "");
		html += UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "", "", "Asunto", PARAMETROS_PAGINAS.TITULO_MENSAJE,
				TagsHTML.inputText(PARAMETROS_PAGINAS.TITULO_MENSAJE, "", asunto == null ? "" : asunto, "", "255", "", false, "", false, false),
				false, false, "");
		html += UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "", "", "Mensaje", PARAMETROS_PAGINAS.CONTENIDO_MENSAJE,
				TagsHTML.inputTextarea(PARAMETROS_PAGINAS.CONTENIDO_MENSAJE, "", "", "60", "8", "", true, false), false, false, "");
		html += UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "", "", "Adjuntar", "uploadfile",
				"<input type=\"file\" name=\"uploadfile\" id=\"uploadfile\" multiple=\"multiple\" />", false, false, "");
		html += "<center><input type=\"submit\" class=\"" + ESTILOS_CSS.BOTON_FORMULARIO_ENVIAR + "\" value=\"Enviar\" /></center>\n</form>\n";
		return html;
	}

	/** Un mensaje o mail; un mensaje recibido queda marcado como leído. */
	private String getHTMLVerMensaje(String opcion) throws Exception {
		// A missing or non-numeric ID_MENSAJE throws here, and getHTMLSeccion passes the error to
		// Utils.generarExcepcion.
		Long idMensaje = new Long(pagina.getParameter(PARAMETROS_PAGINAS.ID_MENSAJE));
		Mensaje msj = controlMsj.obtenerMensaje(idMensaje);
		// A message counts as the person's own when they sent it; anyone else must have a
		// Destinatario entry for it, or the alert is returned.
		boolean propio = msj.getPersona() != null && msj.getPersona().getId().equals(pagina.getIdPersona());
		if (!propio && controlMsj.obtenerMensajeDestinatario(idMensaje, pagina.getIdPersona()) == null)
			return UtilsGetHtmlResponsivo.getHTMLAlertaMensajeAlerta("", "El mensaje no est&aacute; en sus bandejas.");
		// Only a recipient's reading marks the message read, and the cached counts are removed so
		// the menu recounts them.
		if (!propio) {
			controlMsj.marcarComoLeido(idMensaje, pagina.getIdPersona());
			pagina.getSession().removeAttribute(ATRIBUTOS_SESSION.CANTIDAD_MENSAJES_NO_LEIDOS);
			pagina.getSession().removeAttribute(ATRIBUTOS_SESSION.CANTIDAD_NOTIFICACIONES_NO_LEIDOS);
		}
		String html = getHTMLBotonImprimir(opcion);
		html += getHTMLContenidoMensaje(msj);
		// Reply is offered only for received messages with a person sender. The "Re: " title is
		// URL-encoded and then escaped for the href, e.g. "Re: Hola" becomes "Re%3A+Hola".
		if (!propio && msj.getPersona() != null)
			html += "<p><a href=\"" + getPathMensajeria(REDACTAR) + "&" + PARAMETROS_PAGINAS.RESPONDER_ID_PERSONA + "=" + msj.getPersona().getId()
					+ "&" + PARAMETROS_PAGINAS.RESPONDER_MENSAJE + "=" + escaparHtml(URLEncoder.encode("Re: " + msj.getTitulo(), "UTF-8")) + "\">Responder</a></p>\n";
		return html;
	}

	private String getHTMLContenidoMensaje(Mensaje msj) throws Exception {
		// Shared by the on-screen view and every PDF print, so changes here show in both.
		String html = "<div style=\"background-color: #C1BFBF;padding: 2px\"><div style=\"background-color: #FFFFFF;\">\n";
		html += "<b>Asunto: </b>" + escaparHtml(msj.getTitulo()) + "<br/>\n";
		html += "<b>De: </b>" + remitente(msj) + "<br/>\n";
		html += "<b>Para: </b>" + receptores(msj) + "<br/>\n";
		// solo el correo enviado guarda copias y nombres de adjuntos (ControlMensajeriaInterna): los mensajes internos no los tienen
		boolean esCorreo = msj.getTipoMensaje() != null && msj.getTipoMensaje().compareTo(TIPO_MENSAJE_INTERNO.MAIL) == 0;
		if (esCorreo && msj.getConCopia().compareTo("") != 0)
			html += "<b>CC: </b>" + escaparHtml(msj.getConCopia()) + "<br/>\n";
		html += "<b>Fecha: </b>" + fechaHora(msj.getFecha()) + "<br/>\n";
		html += "<b>Mensaje: </b>" + msj.getContenido() + "<br/>\n";
		if (esCorreo && msj.getNombreAdjuntos().compareTo("") != 0)
			html += "<b>Adjuntos: </b>" + escaparHtml(msj.getNombreAdjuntos()) + "<br/>\n";
		// Stored attachments link to their stored file name inside the messaging resource folder
		// and show their real name as the link text.
		if (msj.getAdjuntos() != null && !msj.getAdjuntos().isEmpty()) {
			html += "<b>Adjuntos: </b>";
			String carpeta = new ContenidoMensajeriaInterna(pagina).getPathCarpetaArchivosRecurso(false);
			Iterator it = msj.getAdjuntos().iterator();
			while (it.hasNext()) {
				Archivo arch = (Archivo) it.next();
				html += "<a href=\"" + carpeta + "/" + arch.getNombre() + "\" target=\"_blank\">" + escaparHtml(arch.getNombreReal()) + "</a> ";
			}
			html += "<br/>\n";
		}
		return html + "</div></div><br/>\n";
	}

	// ============================================================ impresiones (generar_pdf.jsp)

	public String imprimirMensajesEntrada() throws Exception {
		// The print button sets MENSAJE_DE; Notificaciones selects notifications and any other
		// value the inbox, while the title is BUZON_DE_ENTRADA either way.
		String tipo = pagina.getParameter(PARAMETROS_PAGINAS.MENSAJE_DE);
		Vector dests = (tipo != null && tipo.compareTo(NOTIFICACIONES) == 0)
				? controlMsj.obtenerNotificacionesEntrada(pagina.getIdPersona()) : controlMsj.obtenerMensajesEntrada(pagina.getIdPersona());
		String contenido = "";
		// Built in the same reverse order as the on-screen tables.
		for (int i = dests.size() - 1; i >= 0; i--)
			contenido += getHTMLContenidoMensaje(((Destinatario) dests.elementAt(i)).getMensaje());
		return generarPdf(TITULOS_PAGINAS.BUZON_DE_ENTRADA, contenido);
	}

	public String imprimirMensajesSalida() throws Exception {
		Vector mensajes = controlMsj.obtenerMensajesEnviados(pagina.getIdPersona());
		String contenido = "";
		for (int i = mensajes.size() - 1; i >= 0; i--)
			contenido += getHTMLContenidoMensaje((Mensaje) mensajes.elementAt(i));
		return generarPdf(TITULOS_PAGINAS.MENSAJES_ENVIADOS, contenido);
	}

	public String imprimirMailsEnviados() throws Exception {
		Vector mensajes = controlMsj.obtenerMailsEnviados(pagina.getIdPersona());
		String contenido = "";
		for (int i = mensajes.size() - 1; i >= 0; i--)
			contenido += getHTMLContenidoMensaje((Mensaje) mensajes.elementAt(i));
		return generarPdf(TITULOS_PAGINAS.MAILS_ENVIADOS, contenido);
	}

	public String imprimirUnMensaje() throws Exception {
		return imprimirUno(TITULOS_PAGINAS.MENSAJE);
	}

	public String imprimirUnMail() throws Exception {
		return imprimirUno(TITULOS_PAGINAS.MAIL);
	}

	/** Sólo se imprime un mensaje propio o recibido por la persona. */
	private String imprimirUno(String titulo) throws Exception {
		// Same ownership check as getHTMLVerMensaje, but a failed check returns the empty string
		// and printing never marks the message read.
		Long idMensaje = new Long(pagina.getParameter(PARAMETROS_PAGINAS.ID_MENSAJE));
		Mensaje msj = controlMsj.obtenerMensaje(idMensaje);
		boolean propio = msj.getPersona() != null && msj.getPersona().getId().equals(pagina.getIdPersona());
		if (!propio && controlMsj.obtenerMensajeDestinatario(idMensaje, pagina.getIdPersona()) == null)
			return "";
		return generarPdf(titulo, getHTMLContenidoMensaje(msj));
	}

	public String imprimirContactos() throws Exception {
		Vector contactos = controlMsj.obtenerContactos(pagina.getIdPersona());
		// Contacts print as a bordered table of name and document number.
		String contenido = "<table border=\"1\" width=\"100%\"><tr><th>Contacto</th><th>Documento</th></tr>\n";
		for (int i = 0; i < contactos.size(); i++) {
			Persona contacto = ((Agenda) contactos.elementAt(i)).getContacto();
			contenido += "<tr><td>" + escaparHtml(contacto.getNombreYApellido()) + "</td><td>" + escaparHtml(contacto.getNumeroDoc()) + "</td></tr>\n";
		}
		return generarPdf(TITULOS_PAGINAS.AGENDA, contenido + "</table>\n");
	}

	/** Genera la vista previa HTML y el PDF en la carpeta temporal y devuelve el enlace que los abre. */
	private String generarPdf(String titulo, String contenido) throws Exception {
		Persona persona = (Persona) persistencia.getObjectoPorId("persistencia.dominio.Persona", pagina.getIdPersona());
		// File names are built from the person, ARCHIVO_DE.MENSAJERIA and the fixed base names, so
		// the HTML preview and the PDF share one naming scheme.
		String nombreArchivoPDF = Utils.obtenerNombreArchivo(persona, ARCHIVO_DE.MENSAJERIA, "mensajes.pdf");
		String nombreArchivoHTML = Utils.obtenerNombreArchivo(persona, ARCHIVO_DE.MENSAJERIA, "mensajes.html");
		ItextPDFSIAT.generarPDF(Singleton.HOME_DIR_TEMPORAL, Singleton.HOME_RELATIVO_TEMPORAL, nombreArchivoHTML, nombreArchivoPDF,
				"<h2>" + titulo + "</h2>\n" + contenido, "12");
		// This div replaces the hidden one in the page; its script hides the progress notice and
		// clicks the link, which opens the HTML preview in a new tab.
		return "<div id=\"actualizarArchivoImprimir\" style=\"display:none\"> <a href=\"" + Singleton.HOME_RELATIVO_TEMPORAL + nombreArchivoHTML
				+ "\" id=\"enlace\" name=\"enlace\" target=\"_blank\" >Archivo PDF</a>  </div> "
				+ "<script>document.getElementById(\"progresoImprimir\").style.display = 'none';"
				+ "var element=document.getElementById(\"enlace\"); element.click(); </script>";
	}

	/**
	 * Replaces <, >, " and ' with entities and turns null into the empty string; e.g. "a<b"
	 * becomes "a&lt;b".
	 */
	private static String escaparHtml(String texto) {
		if (texto == null)
			return "";
		StringBuilder sb = new StringBuilder(texto.length());
		for (int i = 0; i < texto.length(); i++) {
			char c = texto.charAt(i);
			switch (c) {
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
