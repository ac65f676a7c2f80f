/*
 * Renders the secretariat page for an organization's settings, saving submitted changes and
 * reloading the organization logos before drawing the form. getHTMLVista calls acentarCambios,
 * which saves through its own helper when Accion is the accept action and shows that helper's
 * message. It then reads the Pagina stored in the session and loads the logo table into the
 * current page through a login helper. It writes the session back and appends the settings form
 * from the page's helper, which is committed last.
 */
package cliente.pagina.contenido.administracion;

import cliente.pagina.Pagina;
import cliente.pagina.contenido.VistaContenido;

import comun.ImprimirReportes;
import comun.constantes.ACCIONES_A_REALIZAR;
import comun.constantes.CARPETAS_ARCHIVOS_RECURSO;
import comun.constantes.ERRORES;
import comun.constantes.RECURSOS;
import comun.constantes.TIPO_RECURSO;
import comun.constantes.TITULOS_PAGINAS;

import helpers.administracion.HelperGestionOrganizacion;
import helpers.login.HelperLogin;

import javax.servlet.http.HttpSession;

import utils.Utils;
import utils.UtilsGetHtmlResponsivo;

public class ContenidoGestionOrganizacion extends VistaContenido {

	HelperGestionOrganizacion helperGestionOrganizacion = null;

	public ContenidoGestionOrganizacion() {
	}

	public ContenidoGestionOrganizacion(Pagina pagina) {
		setPagina(pagina);
	}

	@Override
	public String getTeclaAccesoRapido() {
		return ("");
	}

	@Override
	public String getHTMLVista() {

		String html = "";

		ImprimirReportes.ImprimirSeguimiento(getPagina(), "Secretaria Organizaci\u00f3n - Gestionar Datos de Organizaci\u00f3n");

		helperGestionOrganizacion = new HelperGestionOrganizacion(getPagina());
		try {

			// Titulo
			html = "       <h1>Secretar\u00eda</h1>\n";
			html += "       <h4>" + getTitulo() + "</h4>\n";

			// Runs before the logo reload, so a logo saved in this request is already committed
			// when the logo table is fetched.
			html += acentarCambios();

			HttpSession sesion = getPagina().getSession();
			Pagina pagina = (Pagina) sesion.getAttribute("Pagina");
			HelperLogin helperLogin = null;
			// The logo reload has its own try block: a failure there is printed and rolled back
			// but does not abort the page.
			try {
				helperLogin = new HelperLogin(pagina, sesion, 2);
				helperLogin.setIdPersona(getPagina().getIdPersona());
				// The helper is built from the session's Pagina, but the logos are stored on the
				// current page object, using its person id and history flag.
				getPagina().setTablaLogos(helperLogin.obtenerLogos(getPagina().isHistorial()));
				helperLogin.commit();

			}
			catch (Exception ex) {
				ex.printStackTrace();
				if (helperLogin != null) {
					helperLogin.rollback();
				}
			}
			// The same session Pagina is stored back under the same key, and the session is set
			// again on the current page.
			sesion.setAttribute("Pagina", pagina);
			getPagina().setSession(sesion);

			html += helperGestionOrganizacion.generarHTMLGestionAula();

			helperGestionOrganizacion.commit();

		}
		catch (Exception ex) {
			ex.printStackTrace();
			helperGestionOrganizacion.rollback();
			html = Utils.informarExcepcion(getPagina(), ex, getClass().getSimpleName() + ".java", "getHTMLVista",
					ERRORES.SECRETARIA_ORGANIZACION_CONFIGURACION, false, false);
		}
		return html;
	}

	@Override
	public String getTitulo() {
		return TITULOS_PAGINAS.GESTION_ORGANIZACION;
	}

	@Override
	public String getTituloLink() {
		return "\"Configuraci&oacute;n de la Organizaci&oacute;n\">Configuraci&oacute;n de la Organizaci&oacute;n";
	}

	@Override
	public String getImagenLink() {
		return ("");
	}

	@Override
	public String getNombreRecurso() {
		return RECURSOS.SECRETARIA;
	}

	protected String acentarCambios() throws Exception {
		HelperGestionOrganizacion helperGestionOrg = null;
		String msj = "";
		String htmlRetorno = "";

		try {

			// Unlike the classroom pages, this one reads Accion, and the success text is whatever
			// the helper's acentarCambios returns rather than a fixed string.
			String accion = getPagina().getParameter("Accion");
			if ((accion != null) && (accion.compareTo(ACCIONES_A_REALIZAR.ACEPTAR) == 0)) {
				helperGestionOrg = new HelperGestionOrganizacion(getPagina());
				msj = helperGestionOrg.acentarCambios();
				helperGestionOrg.commit();

				htmlRetorno = UtilsGetHtmlResponsivo.getHTMLAlertaMensajeCorrecto("", msj);
			}
			return htmlRetorno;
		}
		catch (Exception ex) {
			ex.printStackTrace();
			if (helperGestionOrg != null) {
				helperGestionOrg.rollback();
			}
			Utils.generarExcepcion(ex, getClass().getSimpleName() + ".java", "acentarCambios");
			return UtilsGetHtmlResponsivo.getHTMLAlertaMensajeAlerta("",
					"No se pudo actualizar la configuraci&oacute;n de la organizaci&oacute;n.");
		}
	}

	@Override
	public String getSubcarpetaRecurso() {
		// Resources for this page live in the logo folder; the trailing slash is added here.
		return CARPETAS_ARCHIVOS_RECURSO.LOGO + "/";
	}

	@Override
	protected String getNombrePagina() {
		return "gestion_organizacion.jsp";
	}

	public String getNombreHerramienta() {
		return TIPO_RECURSO.SECRETARIA;
	}

}
