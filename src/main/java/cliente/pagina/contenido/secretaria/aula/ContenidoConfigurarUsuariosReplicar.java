/*
 * Renders the page where an organization user's associations to classrooms are configured. A
 * posted ACEPTAR action is applied first through procesarAccion, which commits its own helper, and
 * its message is shown as a success alert above the heading. The form for the idParticipante
 * request parameter is then built by a second helper, which is committed afterwards or rolled back
 * with an error page on failure.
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

public class ContenidoConfigurarUsuariosReplicar extends VistaContenido {

	/**
	 * Helper for building the form only; procesarAccion uses its own local helper.
	 */
	HelperConfigurarUsuariosOrganizacion helperConfigurarUsuariosOrganizacion = null;

	public ContenidoConfigurarUsuariosReplicar() {
	}

	public ContenidoConfigurarUsuariosReplicar(Pagina pagina) {
		super(pagina);
	}

	public String getTituloLink() {
		return ("\"" + TITULOS_PAGINAS.CONFIGURACION_ORGANIZACION + "\">" + TITULOS_PAGINAS.CONFIGURAR_REPLICA_USUARIOS);
	}

	@Override
	public String getHTMLVista() {
		String html = "";
		ImprimirReportes.ImprimirSeguimiento(getPagina(), "Secretaria Campus/Org - Agregar/Quitar Usuarios a Org - Configuración de Asociaciones a las aulas.");

		try {
			String accionEx = this.getPagina().getParameter("Accion");

			html += procesarAccion(accionEx);

			// Unlike the organization users page, the participant id is kept even after an action,
			// so the form is rebuilt for the same user.
			String idPartic = this.getPagina().getParameter("idParticipante");

			helperConfigurarUsuariosOrganizacion = new HelperConfigurarUsuariosOrganizacion(getPagina());
			// The heading is fixed text; getTitulo is not used on this page's body.
			html += "<h1>Configuraci&oacute;n de Asociaciones a las aulas.</h1>";
			html += helperConfigurarUsuariosOrganizacion.getFormularioAulasReplicarUsuario(idPartic);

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
	 * Only ACEPTAR is acted on, by passing the action string to modificarReplicasDeUsuario; a
	 * non-empty result becomes the success alert, and any other or null action yields an empty
	 * string. On failure the helper is rolled back and the exception is passed to
	 * Utils.generarExcepcion, with an empty string returned if control comes back.
	 */
	private String procesarAccion(String accion) throws Exception {
		HelperConfigurarUsuariosOrganizacion helperConfigurarUsuariosOrganizacion = new HelperConfigurarUsuariosOrganizacion(getPagina());
		String html = "";
		String resultadoAccion = "";
		try {
			if (accion != null) {

				if (accion != null && accion.compareTo(ACCIONES_A_REALIZAR.ACEPTAR) == 0) {
					resultadoAccion = helperConfigurarUsuariosOrganizacion.modificarReplicasDeUsuario(accion);
				}

				if( resultadoAccion.compareTo("") != 0 ) {
					html = UtilsGetHtmlResponsivo.getHTMLAlertaMensajeCorrecto("", resultadoAccion);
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

	/**
	 * Returns the same title constant as the organization users page, even though getTituloLink
	 * shows the replication label.
	 */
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
		return "configuracion_usuarios_replicar.jsp";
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
