/*
 * Serves AJAX requests coming from JSP pages. Each public method takes ids as strings, parses them
 * with new Long and works through a control object (ControlDatosPersonales, ControlAdministracion
 * or ControlActividades) built on the persistencia inherited from Helper. Two methods change a
 * Persona in place and return nothing. One records that a login message was seen, one renders an
 * HTML table of the people who saw a message, and one zips activity submissions and returns an
 * HTML forward to the archive. The inherited pagina supplies request parameters, the aula id and
 * the paths.
 */
package helpers.utils;

import cliente.pagina.Pagina;
import cliente.pagina.contenido.ContenidoFuncionesAjaxDesdeJSP;

import comun.constantes.ESTILOS_CSS;

import helpers.Helper;

import java.util.Iterator;

import persistencia.dominio.MensajeIngreso;
import persistencia.dominio.Persona;
import persistencia.dominio.PersonaMensajeIngreso;

import server.Singleton;
import server.actividades.ControlActividades;
import server.administracion.ControlAdministracion;
import server.datosPersonales.ControlDatosPersonales;

import utils.Utils;
import utils.UtilsGenerarHtml;
import utils.js.jQueryUIPluginsTablas;

public class HelperUtilsFuncionesAjaxDesdeJSP extends Helper {

	private ContenidoFuncionesAjaxDesdeJSP contenidoFuncionesAjaxDesdeJSP;

	public HelperUtilsFuncionesAjaxDesdeJSP() {
		super();
	}

	/**
	 * The content object is stored only when it is non-null; otherwise the field keeps its default
	 * null.
	 */
	public HelperUtilsFuncionesAjaxDesdeJSP(Pagina pagina, ContenidoFuncionesAjaxDesdeJSP contenidoFuncionesAjaxDesdeJSP) {
		super(pagina);
		if (contenidoFuncionesAjaxDesdeJSP != null)
			setContenidoFuncionesAjaxDesdeJSP(contenidoFuncionesAjaxDesdeJSP);
	}

	public HelperUtilsFuncionesAjaxDesdeJSP(Pagina pagina) {
		super(pagina);
	}

	public HelperUtilsFuncionesAjaxDesdeJSP(Pagina pagina, int aislamiento) {
		super(pagina, aislamiento);
	}

	public HelperUtilsFuncionesAjaxDesdeJSP(Pagina pagina, ContenidoFuncionesAjaxDesdeJSP contenidoFuncionesAjaxDesdeJSP, int aislamiento) {
		super(pagina, aislamiento);
		if (contenidoFuncionesAjaxDesdeJSP != null)
			setContenidoFuncionesAjaxDesdeJSP(contenidoFuncionesAjaxDesdeJSP);
	}

	private void setContenidoFuncionesAjaxDesdeJSP(ContenidoFuncionesAjaxDesdeJSP contenidoFuncionesAjaxDesdeJSP) {
		this.contenidoFuncionesAjaxDesdeJSP = contenidoFuncionesAjaxDesdeJSP;
	}

	/**
	 * Turns off message reception by setting activarRecepcionMensajes to FALSE on the Persona that
	 * ControlDatosPersonales returns; no save or commit call appears here. A null or non-numeric
	 * idPersona makes new Long throw NumberFormatException, which reaches the caller.
	 */
	public void desactivarMensajeDeLogueo(String idPersona) throws Exception {
		ControlDatosPersonales controlDatosPersonales = new ControlDatosPersonales(persistencia);
		Persona persona = controlDatosPersonales.getPersona(new Long(idPersona));
		persona.setActivarRecepcionMensajes(Boolean.FALSE);
	}

	public void asignarEditorFavorito(String editorFavorito, String idPersona) throws Exception {
		ControlDatosPersonales controlDatosPersonales = new ControlDatosPersonales(persistencia);
		Persona persona = controlDatosPersonales.getPersona(new Long(idPersona));
		// The editor name is stored exactly as given, with no check against a list; a person
		// without a personal configuration would fail here with a NullPointerException.
		persona.getConfiguracionPersonal().setEditorFavorito(editorFavorito);
	}

	public String mensajeIngresoVisualizado(String idPersona, String idMensajeIngreso, String idAula) throws Exception {
		String resultado = "";
		try {
			ControlAdministracion controlAdministracion = new ControlAdministracion(persistencia);
			// ControlAdministracion marks the message as seen by that person in that aula and its
			// string is passed back. Any failure, including a bad id, goes to
			// Utils.generarExcepcion; if that call returns normally, the result is the empty
			// string.
			resultado = controlAdministracion.setVisualizoMensajeIngreso(new Long(idPersona), new Long(idMensajeIngreso), new Long(idAula));
		} catch (Exception ee) {
			Utils.generarExcepcion(ee, getClass().getSimpleName() + ".java", "mensajeIngresoVisualizado");
		}
		return resultado;
	}

	public String mensajeIngresoVerUsuarios(String idMensajeIngreso) {
		String html = "";
		try {
			ControlAdministracion controlAdministracion = new ControlAdministracion(persistencia);
			MensajeIngreso mensajeIngreso = controlAdministracion.getMensajeIngreso(new Long(idMensajeIngreso));
			// A null or empty set of links builds nothing, and the empty html is returned at the
			// end.
			if ((mensajeIngreso.getPersonasMensajeIngreso() != null) && (!mensajeIngreso.getPersonasMensajeIngreso().isEmpty())) {
				// The script is generated for the id example2, which is the id given to the table
				// on the next lines.
				html += jQueryUIPluginsTablas.getHTMLScriptTabla("example2", false, false, false, new String[] {}, 1, "", true, true, false, pagina.getPathRaiz(), false,
						false, true, true, true, false, false, "", false, "", false, "");
				html += "<table width=\"100%\" id=\"example2\" class=\"" + ESTILOS_CSS.TABLAS + "\" >\n";
				html += "        <thead>\n";
				html += "        <tr>\n";
				html += "        <th >" + "Nº" + "</th>\n";
				html += "        <th >" + "Persona" + "</th>\n";
				html += "        </tr>\n";
				html += "        </thead>\n";
				html += "        <tbody>\n";
				Iterator iterator = mensajeIngreso.getPersonasMensajeIngreso().iterator();
				int i = 0;
				while (iterator.hasNext()) {
					PersonaMensajeIngreso personaMensajeIngreso = (PersonaMensajeIngreso) iterator.next();
					// Only links marked as seen get a row, and i counts the rows shown: with three
					// links where the second was not seen, the rows are numbered 1 and 2.
					if (personaMensajeIngreso.isVisualizo()) {
						i++;
						html += "<tr class=\"" + ESTILOS_CSS.FILA_TABLA_DEFECTO + "\" >\n";
						html += "<td >" + i + "</td>\n";
						html += "<td >" + escaparHtml(personaMensajeIngreso.getPersona().getNombreYApellido()) + "</td>\n";
						html += "</tr>\n";
					}
				}
				html += "        </tbody>\n";
				html += "        </table>\n";
				return html;
			}
		} catch (Exception e) {
			// Any exception, such as a bad id or a link without a Persona, drops the partial html
			// and returns a fixed error heading.
			e.printStackTrace();
			return "<h1>No se pudo mostrar los usuarios que visualizaron el mensaje</h1>";
		}
		return html;
	}

	/**
	 * Replaces the five HTML-special characters with entities. The & is replaced first, because
	 * replacing it later would turn the & of &lt; into &amp;lt;. For example, Tom & "Jo" becomes
	 * Tom &amp; &quot;Jo&quot;.
	 */
	private static String escaparHtml(String texto) {
		if (texto == null)
			return null;
		return texto.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;").replace("'", "&#39;");
	}

	public String comprimirActividades(String idActividad, String idComision) throws Exception {
		String html = "";
		try {
			String rutaArchivo = Singleton.HOME_DIR_ARCHIVOS;
			// In history mode the history files directory is the base; otherwise the normal one is
			// used. "idAula" plus the aula id is appended, so aula 12 gives the base followed by
			// idAula12.
			if (pagina.isHistorial())
				rutaArchivo = Singleton.HOME_DIR_ARCHIVOS_HISTORIAL;
			String pathArchivoAbsoluto = rutaArchivo + "idAula" + pagina.getIdAula();
			ControlActividades controlActividades = new ControlActividades(persistencia);
			// The note ids come from the multi-valued idNotaDesc request parameter and the all
			// flag from todasDesc, not from the method arguments.
			String[] idsNotasDesc = pagina.getParameterValues("idNotaDesc");
			String todas = pagina.getParameter("todasDesc");
			String pathZipeo = controlActividades.comprimirActividades(idComision, idActividad, pathArchivoAbsoluto, todas, idsNotasDesc);
			// A null zip name returns an empty string. Otherwise the forward points to the
			// temporary path plus that name plus ".zip".
			if (pathZipeo == null)
				return html;
			else
				return UtilsGenerarHtml.generarHTMLForward(pagina.getPathTemporal() + pathZipeo + ".zip");
		} catch (Exception ee) {
			// After the error is reported, the method falls through to return an empty string.
			Utils.generarExcepcion(ee, getClass().getSimpleName() + ".java", "comprimirActividades");
		}
		return "";
	}
}
