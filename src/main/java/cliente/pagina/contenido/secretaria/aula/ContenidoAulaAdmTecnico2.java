/*
 * Renders the second step of a secretariat course setup as an HTML form that posts to
 * aula_admin_tecnico3.jsp. getHTMLVista first creates a participant for each non-blank code posted
 * by the previous step, via HelperCrearAula1, and echoes the posted values and new ids as hidden
 * inputs. It commits that work, then opens a fresh helper to render commission and course-state
 * controls, and commits again. On any exception it prints the trace, rolls back the current helper
 * and returns an error string instead of the page. generarHTMLInputsOcultos depends on
 * getHTMLVista having assigned the shared helper field first.
 */
package cliente.pagina.contenido.secretaria.aula;

import cliente.pagina.Pagina;
import cliente.pagina.contenido.VistaContenido;

import comun.constantes.CARPETAS_ARCHIVOS_RECURSO;
import comun.constantes.RECURSOS;
import comun.constantes.TIPO_RECURSO;
import comun.constantes.TITULOS_PAGINAS;

import helpers.secretaria.aula.HelperCrearAula1;

import java.util.Enumeration;
import java.util.Vector;

import utils.TagsHTML;
import utils.UtilsGetHtmlResponsivo;

public class ContenidoAulaAdmTecnico2 extends VistaContenido {

	private ContenidoAulaAdmTecnico2 contenidoAulaAdmTecnico2;

	//Helper Crear Aula1
	private HelperCrearAula1 helperCrearAula1 = null;

	public ContenidoAulaAdmTecnico2() {
	}

	public ContenidoAulaAdmTecnico2(Pagina pagina) {
		super(pagina);
	}
	public String getTeclaAccesoRapido() {
		return "s";
	}
	protected String getNombrePagina() {
		return "aula_admin_tecnico2.jsp";
	}
	public String getNombreRecurso() {
		return RECURSOS.SECRETARIA;
	}
	protected String getSubcarpetaRecurso() {
		// Builds a per-commission folder path under the activities folder; for aula 12 and
		// comisión 3 the result is the ACTIVIDADES folder followed by "/12/3/", always ending in a
		// slash.
		return CARPETAS_ARCHIVOS_RECURSO.ACTIVIDADES + "/" + getPagina().getIdAula()
				+ "/" +getPagina().getIdComision() + "/";  
	}
	public void setPagina(Pagina pagina) {
		super.setPagina(pagina);
	}

	public String getTitulo() {
		return TITULOS_PAGINAS.SECRETARIA;
	}

	protected String encabezadoTabla() {
		return "";
	}

	/**
	 * Walks the responsible names listed for the aula, indexing them by position h; for a list
	 * ["Tutor","Docente"] it reads parameters inputTutor0, inputTipoTutor0 and idTutor0, then
	 * inputDocente1 and so on. Every list element is cast to String. It emits three hidden inputs
	 * per entry: type, code and created id.
	 */
	public String generarHTMLInputsOcultos() {
		String retorno = "";
		Vector participantes = helperCrearAula1.getListaResponsables(this.getPagina().getIdAula());
		Enumeration enumParticipantes = participantes.elements();
		String codigoParticipante = "";
		String participanteActual = "";
		String idParticipanteStr = "";
		String participanteActualInput = "";
		String nombreObjetoParticipante = "";
		Long idParticipanteCreado = null;
		int h = 0;
		String idTipoParticipanteActual = "";
		String idTipoParticipante = "";
		String idParticipanteCreadoStr = "";
		String creaParticipante = "";
		String creaParticipanteActual = "";
		String idObjetoParticipante = "";
		while (enumParticipantes.hasMoreElements()) {
			participanteActual = (String) enumParticipantes.nextElement();
			// Reset each pass so an entry that creates no participant emits an empty id rather
			// than the previous entry's id.
			idParticipanteCreadoStr = "";
			participanteActualInput = participanteActual;
			creaParticipanteActual = participanteActual;
			participanteActual = "input"+participanteActual+h;
			idTipoParticipanteActual = "inputTipo"+participanteActualInput+h;
			idParticipanteStr = "idParticipante"+h;
			nombreObjetoParticipante = "id"+creaParticipanteActual+h;
			codigoParticipante = getPagina().getParameter(participanteActual);
			idTipoParticipante = getPagina().getParameter(idTipoParticipanteActual);
			idObjetoParticipante = getPagina().getParameter(nombreObjetoParticipante);
			// A participant is created only when the code is present, not a single space and not
			// empty; otherwise the hidden fields are still written.
			if ((codigoParticipante != null) && (codigoParticipante.compareTo(" ") != 0) && (codigoParticipante.compareTo("") != 0)) {
			// The Long id returned by the helper is turned into text for the idParticipante hidden
			// field.
			idParticipanteCreado = helperCrearAula1.crearParticipante(idTipoParticipante,codigoParticipante,idObjetoParticipante);
			idParticipanteCreadoStr = String.valueOf(idParticipanteCreado.longValue());
		}
		retorno += TagsHTML.inputHidden(idTipoParticipanteActual,"",idTipoParticipante);
		retorno += TagsHTML.inputHidden(participanteActual,"",codigoParticipante);
		retorno += TagsHTML.inputHidden(idParticipanteStr,"",idParticipanteCreadoStr);
		// Incremented for every entry, skipped or not, so the numeric suffix always equals the
		// entry's position in the list.
		h++;
	}
		return retorno;
	}
	/**
	 * Emits sbmtSimpli, which sets the form's hidden simpli field to 'S' and submits crearCurso.
	 * This lets the simple-permissions button post the same form as btnCrear but with a
	 * distinguishing flag; simpli is otherwise empty.
	 */
	private String generarJavasCriptBoton() {
		String retorno = new String("");
		retorno += "<SCRIPT>"
				   +"function sbmtSimpli()"
				   +"{"
				   +"document.crearCurso.simpli.value='S';"
				   +"document.crearCurso.submit();"
				   +"}"
				   +"</SCRIPT>";
		return retorno;
	}
	public String getHTMLVista() {

		try {
			// A new helper per render, assigned before generarHTMLInputsOcultos runs, since that
			// method uses the field directly.
			helperCrearAula1 = new HelperCrearAula1(getPagina());

			String html = "       <h1>"+this.getTitulo()+"</h1>\n";

			html = "       <h1>"+getTitulo()+"</h1>\n";
			html += generarJavasCriptBoton();
			html+=
				"    <table width=\"570\" border=\"0\" cellspacing=\"0\" cellpadding=\"5\" summary=\"Contenido del Aula Virtual\">"
				+"      <tr>"
				+"            <h4><img src=\"../../siat2/imagenes/secretaria/gestion_aulas.gif\" alt=\"\" width=\"24\" height=\"24\">Configuraci&oacute;n curso</h4>"
				+"        <form action=\"aula_admin_tecnico3.jsp\" method=\"post\" name=\"crearCurso\" id=\"crearCurso\">"
				+"          <fieldset>"
				+generarHTMLInputsOcultos();
				// PRIMERO GUARDAMOS ESTOS DATOS
			helperCrearAula1.commit();
			// The committed helper is replaced so later queries and the final commit run on a new
			// one; a failure after this point rolls back only this second helper, leaving
			// participants created above committed.
			helperCrearAula1 = new HelperCrearAula1(getPagina());	
			html +=//inicio comisiones
				"            <legend>Responsables por comisi&oacute;n </legend>"
				+UtilsGetHtmlResponsivo.getHTMLAlertaMensajeInfo("","Seleccione una o m&aacute;s comisiones para cada usuario. Para realizar una selecci&oacute;n m&uacute;ltiple mantenga presionada la tecla CONTROL.")
				+"            <table width=\"570\" border=\"0\" cellspacing=\"0\" cellpadding=\"2\">"
				+helperCrearAula1.generarHTMLParticipantesYComisiones(this.getPagina().getIdAula())
				+"          </table>"
				+"            </fieldset>";
			//fin comisiones
			//inicio inscripciones y estado
			html +=
				"                    <fieldset>"
				+"            <legend>Estado e Inscripciones del Curso  </legend>"
				+UtilsGetHtmlResponsivo.getHTMLAlertaMensajeInfo("","Seleccione la persona correspondiente a cada tipo de usuario.")
				+"            <table width=\"570\" border=\"0\" cellspacing=\"0\" cellpadding=\"2\">"
				+"              <tr>"
				+"                <td width=\"50%\" align=\"right\" class=\"alterna1\"><label for=\"usuario2\">Estado del curso:</label>              </td>"
				+"                <td class=\"alterna1\">"
				+helperCrearAula1.generarHTMLEstadoAula(getPagina().getIdAula())
				+"</td>"
				+"              </tr>"
				+"              <tr>"
				+"                <td align=\"right\" class=\"alterna2\"><label for=\"usuario3\">&iquest;Inscripciones v&iacute;a web? </label></td>"
				+"                <td class=\"alterna2\"><input name=\"radiobutton\" type=\"radio\" value=\"S\" />"
				+"                 S&iacute; "
				+"                  <input name=\"radiobutton\" type=\"radio\" value=\"N\" />"
				+"                  No</td>"
				+"              </tr>"
				+"            </table>"
				+"                    </fieldset>"
				+"                    <legend></legend>"
				+"                    <br />"
				+"            <center><input name=\"btnCrear\" type=\"submit\" class=\"boton\" id=\"btnCrear\" value=\"Continuar con la configuraci&oacute;n del curso\" />&nbsp;"
 				+"<input name=\"btnPermisosSimplif\" type=\"button\" class=\"boton\" id=\"btnSimplif\" value=\"Configuracion simple de Permisos\" onClick=\"sbmtSimpli()\"/>"
                +"            </center>"
				+TagsHTML.inputHidden("simpli","","")
                +"        </form>"
				+"        </td>"
				+"      </tr>"
				+"    </table>";
			// Commits whatever the second helper did while generating the commission and state
			// HTML.
			helperCrearAula1.commit();

			return html;
		}
		catch (Exception ex) {
			ex.printStackTrace();
			// The field is still null if the first helper constructor threw before any helper was
			// ever assigned.
			if ( helperCrearAula1 != null )
				helperCrearAula1.rollback();
			// The error text becomes the page body instead of the exception propagating to the
			// caller.
			return "Error en la generación de la página";
		}
	}

	public String getTituloLink() {
		// The text starts with a closing quote, so it only forms valid markup when placed right
		// after an opening attribute quote.
		return "\"Secretaria\">Aula";
	}

	public void setContenidoCrearAula1(ContenidoAulaAdmTecnico2 contenidoAulaAdmTecnico2) {
		this.contenidoAulaAdmTecnico2 = contenidoAulaAdmTecnico2;
	}

	public ContenidoAulaAdmTecnico2 getContenidoAulaAdmTecnico2() {
		return this.contenidoAulaAdmTecnico2;
	}
	public String getNombreHerramienta(){
		// Marks this view as having no tool resource type.
		return TIPO_RECURSO.SIN_TIPO_RECURSO;
	}
}
