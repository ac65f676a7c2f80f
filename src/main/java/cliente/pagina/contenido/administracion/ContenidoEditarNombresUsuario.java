/*
 * Renders the secretariat page for editing user-type names, and applies a submitted rename before
 * drawing it. getHTMLVista passes the Accion parameter to procesarAccion, which renames for one
 * organization or for all of them on its own helper, commits, and returns an alert. The page then
 * adds its headings and the editing table from a second helper and commits that helper. On any
 * failure it rolls that helper back and returns only an error report.
 */
package cliente.pagina.contenido.administracion;

import cliente.pagina.Pagina;
import cliente.pagina.contenido.VistaContenido;

import comun.ImprimirReportes;
import comun.constantes.ERRORES;
import comun.constantes.RECURSOS;
import comun.constantes.TIPO_RECURSO;
import comun.constantes.TITULOS_PAGINAS;

import helpers.administracion.HelperEditarNombresUsuario;

import utils.Utils;
import utils.UtilsGetHtmlResponsivo;

public class ContenidoEditarNombresUsuario extends VistaContenido {
	// Variables
	HelperEditarNombresUsuario helperEditarNombresUsuario = null;

	public ContenidoEditarNombresUsuario() {
	}

	public String getTeclaAccesoRapido() {
		return ("");
	}

	public ContenidoEditarNombresUsuario(Pagina pagina) {
		setPagina(pagina);
	}

	@Override
	public String getHTMLVista() {
		String html = "";
		String resultado = "";

		ImprimirReportes.ImprimirSeguimiento(getPagina(), "Secretaria Campus/Org - Editar nombres de usuario");

		// Created before the try block so the catch can roll it back; a failure inside this
		// constructor is not caught here.
		helperEditarNombresUsuario = new HelperEditarNombresUsuario(getPagina());

		try {
			String accion = getPagina().getParameter("Accion");
			// Veo las acciones realizadas y en caso de que haya, las aplico
			resultado = procesarAccion(accion);
			// The action is applied and committed before the headings and table are built, so its
			// alert sits at the top of the page.
			html += resultado;

			html += "       <h1>Secretar&iacute;a</h1>\n";
			html += "       <h4>" + getTitulo() + "</h4>\n";

			html += helperEditarNombresUsuario.generarHTMLEdicionUsuarios();

			helperEditarNombresUsuario.commit();

		}
		catch (Exception ex) {
			ex.printStackTrace();
			helperEditarNombresUsuario.rollback();
			// Assigns rather than appends, so the action alert and any partial markup are replaced
			// by the error report.
			html = Utils.informarExcepcion(getPagina(), ex, getClass().getSimpleName() + ".java", "getHTMLVista",
					ERRORES.SECRETARIA_PLATAFORMA_NOMBRES_USUARIOS, false, false);
		}
		return html;
	}

	@Override
	public String getTitulo() {
		return TITULOS_PAGINAS.EDITAR_NOMBRES_USUARIOS;
	}

	@Override
	public String getTituloLink() {
		return "\"Gesti&oacute;n de nombres de Tipos de Usuarios\">Editar nombres de Tipos de Usuarios";
	}

	@Override
	public String getImagenLink() {
		return ("");
	}

	@Override
	public String getNombreRecurso() {
		return RECURSOS.EDITAR_NOMBRES_USUARIOS;
	}

	protected String procesarAccion(String accion) throws Exception {
		// Local helper, separate from the field used by getHTMLVista, so an action commits or
		// rolls back independently of the page listing.
		HelperEditarNombresUsuario helperEditarNombresUsuario = null;
		String msj = "";

		try {

			// Both checks always run, but the two action strings differ, so at most one branch
			// executes; a null or unrecognised action leaves msj empty and the method returns an
			// empty string.
			if ((accion != null) && (accion.compareTo("EDITAR_NOMBRES_ORGANIZACION") == 0)) {
				helperEditarNombresUsuario = new HelperEditarNombresUsuario(getPagina());
				// The organization id goes to the helper exactly as received, with no check here
				// for null or empty.
				String idOrg = getPagina().getParameter("idOrgCambioNom");
				helperEditarNombresUsuario.editarNombresDeOrganizacion(idOrg);
				helperEditarNombresUsuario.commit();
				msj = "Se modificaron correctamente los nombres de usuario.<br/>";
			}

			if ((accion != null) && (accion.compareTo("EDITAR_NOMBRES_TODAS_ORGANIZACIONES") == 0)) {
				helperEditarNombresUsuario = new HelperEditarNombresUsuario(getPagina());
				helperEditarNombresUsuario.editarNombresDeTodasOrganizaciones();
				helperEditarNombresUsuario.commit();
				msj = "Se modificaron correctamente los nombres de usuario.<br/>";
			}

			if (msj.length() > 0) {
				return UtilsGetHtmlResponsivo.getHTMLAlertaMensajeCorrecto("", msj);
			}

		}
		catch (Exception ex) {
			if (helperEditarNombresUsuario != null) {
				helperEditarNombresUsuario.rollback();
			}
			Utils.generarExcepcion(ex, getClass().getSimpleName() + ".java", "procesarAccion");
			return UtilsGetHtmlResponsivo.getHTMLAlertaMensajeAlerta("", "Error en la Actualizaci\u00f3n de los Datos");
		}
		return "";
	}

	@Override
	public String getSubcarpetaRecurso() {
		return "";
	}

	@Override
	protected String getNombrePagina() {
		return "editar_nombres_usuarios.jsp";
	}

	public String getNombreHerramienta() {
		return TIPO_RECURSO.SECRETARIA;
	}

}
