/*
 * Renders the secretariat page for changing classroom states, and applies a submitted change
 * before listing the classrooms. getHTMLVista builds the headings, calls cambiarEstadoAulas,
 * appends the classroom table from its own helper and commits; any failure rolls that helper back
 * and returns an error report instead. cambiarEstadoAulas uses two more helpers: one saves the new
 * states and commits, then another sends a notification and commits separately.
 */
package cliente.pagina.contenido.administracion;

import cliente.pagina.Pagina;
import cliente.pagina.contenido.VistaContenido;

import comun.ImprimirReportes;
import comun.constantes.ACCIONES_A_REALIZAR;
import comun.constantes.ERRORES;
import comun.constantes.RECURSOS;
import comun.constantes.TIPO_RECURSO;
import comun.constantes.TITULOS_PAGINAS;

import helpers.administracion.HelperGestionAulas;
import helpers.datosPersonales.HelperConfiguracionPersonal;

import utils.Utils;
import utils.UtilsGetHtmlResponsivo;

public class ContenidoGestionAulas extends VistaContenido {
	HelperGestionAulas helperGestionAulas = null;

	public ContenidoGestionAulas() {
	}

	public ContenidoGestionAulas(Pagina pagina) {
		setPagina(pagina);
	}

	public String getTeclaAccesoRapido() {
		return ("");
	}

	@Override
	public String getHTMLVista() {
		String html = "";

		ImprimirReportes.ImprimirSeguimiento(getPagina(), "Secretaria Campus/Org - Cambiar de Estado las Aulas");

		helperGestionAulas = new HelperGestionAulas(getPagina());

		try {

			// Titulo
			html = "       <h1>Secretar\u00eda</h1>\n";
			html += "       <h4>" + getTitulo() + "</h4>\n";

			// Placed before the table so the result alert appears above it, and the table is
			// generated after the state change has been committed.
			html += cambiarEstadoAulas();

			html += helperGestionAulas.generarHTMLGestionAulas();

			helperGestionAulas.commit();

		}
		catch (Exception ex) {
			ex.printStackTrace();
			helperGestionAulas.rollback();
			// Overwrites the accumulated html, so a success alert from cambiarEstadoAulas is not
			// shown when the table fails.
			html = Utils.informarExcepcion(getPagina(), ex, getClass().getSimpleName() + ".java", "getHTMLVista",
					ERRORES.SECRETARIA_AULA_CAMBIO_ESTADO, false, false);
		}
		return html;
	}

	@Override
	public String getTitulo() {
		return TITULOS_PAGINAS.GESTION_DE_AULAS_ESTADO;
	}

	@Override
	public String getTituloLink() {
		return "\"Gesti\u00f3n de aulas\">Cambiar de estado aulas";
	}

	@Override
	public String getImagenLink() {
		return ("");
	}

	@Override
	public String getNombreRecurso() {
		return RECURSOS.CAMBIAR_ESTADO_AULAS;
	}

	/**
	 * Se acentan los cambios de estado de cada aula.
	 * 
	 * @return html indicando el estado del acentamiento de cambios.
	 * @throws Exception
	 */
	protected String cambiarEstadoAulas() throws Exception {
		HelperGestionAulas helperGestionAulas = null;
		HelperConfiguracionPersonal helperConfiguracionPersonal = null;
		String htmlRetorno = "";

		try {

			String accion = getPagina().getParameter("Accion2");
			// Nothing is saved and an empty string is returned unless Accion2 equals the accept
			// action.
			if ((accion == null) || (accion.compareTo(ACCIONES_A_REALIZAR.ACEPTAR) != 0)) {
				return htmlRetorno;
			}

			helperGestionAulas = new HelperGestionAulas(getPagina());
			helperGestionAulas.cambiarEstadoAulas();
			// The state change is committed before the notification helper is created, so the two
			// commits are separate steps rather than one unit.
			helperGestionAulas.commit();

			// Envio la notificacion.
			helperConfiguracionPersonal = new HelperConfiguracionPersonal(getPagina());
			helperConfiguracionPersonal.enviarNotificacion();
			helperConfiguracionPersonal.commit();

			return UtilsGetHtmlResponsivo.getHTMLAlertaMensajeCorrecto("", "Se actualizaron correctamente los estados.");
		}
		catch (Exception ex) {
			// Each helper is rolled back only if it was created; when the failure comes from the
			// notification step, rollback is also called on the helper that has already committed.
			if (helperGestionAulas != null) {
				helperGestionAulas.rollback();
			}
			if (helperConfiguracionPersonal != null) {
				helperConfiguracionPersonal.rollback();
			}
			Utils.generarExcepcion(ex, getClass().getSimpleName() + ".java", "cambiarEstadoAulas");
			return UtilsGetHtmlResponsivo.getHTMLAlertaMensajeAlerta("", "No se pudo cambiar el estado.");
		}
	}

	@Override
	public String getSubcarpetaRecurso() {
		return ("");
	}

	@Override
	protected String getNombrePagina() {
		return "gestion_aulas.jsp";
	}

	public String getNombreHerramienta() {
		return TIPO_RECURSO.SECRETARIA;
	}

}
