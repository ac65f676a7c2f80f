/*
 * Renders the Secretaría page for adding users to an organization or removing them from it.
 * getHTMLVista first runs any posted action through procesarAccion, which uses its own helper and
 * commits it. It then writes the headings and the users form from a second helper, which is
 * committed after the HTML is built. An exception in that step rolls back the second helper and
 * replaces the page with the error report.
 */
package cliente.pagina.contenido.secretaria.aula;

import cliente.pagina.Pagina;
import cliente.pagina.contenido.VistaContenido;

import comun.ImprimirReportes;
import comun.constantes.ACCIONES_A_REALIZAR;
import comun.constantes.ERRORES;
import comun.constantes.RECURSOS;
import comun.constantes.TIPO_RECURSO;
import comun.constantes.TITULOS_PAGINAS;

import helpers.secretaria.aula.HelperConfigurarUsuariosOrganizacion;

import utils.Utils;
import utils.UtilsGetHtmlResponsivo;

public class ContenidoConfigurarUsuariosOrganizacion extends VistaContenido {

	/**
	 * Helper for the form step only; procesarAccion declares a separate local helper with the same
	 * name.
	 */
	HelperConfigurarUsuariosOrganizacion helperConfigurarUsuariosOrganizacion = null;

	public ContenidoConfigurarUsuariosOrganizacion() {
	}

	public ContenidoConfigurarUsuariosOrganizacion(Pagina pagina) {
		super(pagina);
	}

	public String getTituloLink() {
		return ("\"" + TITULOS_PAGINAS.CONFIGURACION_ORGANIZACION + "\">" + TITULOS_PAGINAS.CONFIGURAR_USUARIOS);
	}

	@Override
	public String getHTMLVista() {
		String html = "";
		ImprimirReportes.ImprimirSeguimiento(getPagina(), "Secretaria Campus/Org - Agregar/Quitar Usuarios A Organización");

		try {
			String accionEx = this.getPagina().getParameter("Accion");

			// The action's alert is added before the headings, so it appears at the top of the
			// page.
			html += procesarAccion(accionEx);

			// The selected participant is discarded whenever any Accion was posted, so after
			// adding or removing the form is built with a null participant id; only a request
			// without Accion keeps it.
			String idPartic = this.getPagina().getParameter("idParticipante");
			if(accionEx != null){
				idPartic = null;
			}
			helperConfigurarUsuariosOrganizacion = new HelperConfigurarUsuariosOrganizacion(getPagina());
			html += "       <h1>Secretar&iacute;a</h1>\n";
			html += "       <h4>" + getTitulo() + "</h4>\n";
			html += helperConfigurarUsuariosOrganizacion.getFormularioConfiguracionUsuariosOrganizacion(idPartic);

			helperConfigurarUsuariosOrganizacion.commit();
			return (html);
		} catch (Exception ex) {
			ex.printStackTrace();
			if (helperConfigurarUsuariosOrganizacion != null)
				helperConfigurarUsuariosOrganizacion.rollback();
			return (Utils.informarExcepcion(getPagina(), ex, this.getClass().getSimpleName()
					+ ".java", "getHTMLVista", ERRORES.SECRETARIA_PLATAFORMA_USUARIOS_ORGANIZACION, false, false));
		}
	}

	/**
	 * Only ELIMINAR and AGREGAR do anything, and each passes the action string itself to the
	 * helper; a non-empty returned message becomes a success alert. A null or other action returns
	 * an empty string. On failure the helper is rolled back, the exception goes to
	 * Utils.generarExcepcion, and an empty string is returned if control comes back.
	 */
	private String procesarAccion(String accion) throws Exception {
		HelperConfigurarUsuariosOrganizacion helperConfigurarUsuariosOrganizacion = new HelperConfigurarUsuariosOrganizacion(getPagina());
		String html = "";
		String resultadoAccion = "";
		try {

			if (accion != null) {

				if (accion != null && accion.compareTo(ACCIONES_A_REALIZAR.ELIMINAR) == 0) {
					resultadoAccion = helperConfigurarUsuariosOrganizacion.eliminarUsuarioOrganizacion(accion);
				}

				if (accion != null && accion.compareTo(ACCIONES_A_REALIZAR.AGREGAR) == 0) {
					resultadoAccion = helperConfigurarUsuariosOrganizacion.guardarUsuarioOrganizacion(accion);
				}

				if( resultadoAccion.compareTo("") != 0 ) {
					html += UtilsGetHtmlResponsivo.getHTMLAlertaMensajeCorrecto("", resultadoAccion);
				}
			}
			helperConfigurarUsuariosOrganizacion.commit();

		} catch (Exception ex) {
			ex.printStackTrace();
			helperConfigurarUsuariosOrganizacion.rollback();
			Utils.generarExcepcion(ex, this.getClass().getSimpleName() + ".java", "procesarAccion");
		}
		return (html);
	}

	public String getTitulo() {
		return (TITULOS_PAGINAS.CONFIGURAR_USUARIOS);
	}

	@Override
	protected String getSubcarpetaRecurso() {
		return "";
	}

	@Override
	public String getNombreRecurso() {
		return RECURSOS.SECRETARIA;
	}

	@Override
	protected String getNombrePagina() {
		return "configuracion_usuarios_organizacion.jsp";
	}

	@Override
	public String getTeclaAccesoRapido() {
		return "";
	}

	@Override
	public String getNombreHerramienta() {
		return TIPO_RECURSO.SECRETARIA;
	}

}
