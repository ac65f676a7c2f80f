/*
 * Renders the secretariat page for assigning permission templates to classrooms, and applies a
 * submitted assignment first. getHTMLVista writes the headings, calls acentarCambios, then appends
 * the template table from its own helper and commits it; on failure it rolls back and returns only
 * an error report. acentarCambios acts only when Accion2 equals the accept action, saving through
 * a separate helper that commits independently and returning a success or warning alert.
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

import helpers.secretaria.aula.HelperPlantillaPermiso;

import utils.Utils;
import utils.UtilsGetHtmlResponsivo;

public class ContenidoGestionPlantillasAulas extends VistaContenido {
	HelperPlantillaPermiso helperPlantillaPermiso = null;

	public ContenidoGestionPlantillasAulas() {
	}

	public ContenidoGestionPlantillasAulas(Pagina pagina) {
		setPagina(pagina);
	}

	@Override
	public String getTeclaAccesoRapido() {
		return ("");
	}

	@Override
	public String getHTMLVista() {
		String html = "";

		ImprimirReportes.ImprimirSeguimiento(getPagina(), "Secretaria Campus/Org - Cambiar de Plantillas las Aulas");

		// Created outside the try so the catch can roll it back; acentarCambios declares a local
		// helper of the same type and does not touch this field.
		helperPlantillaPermiso = new HelperPlantillaPermiso(getPagina());
		try {

			// Titulo
			html = "       <h1>Secretar\u00eda</h1>\n";
			html += "       <h4>" + getTitulo() + "</h4>\n";

			// Its alert, or an empty string when nothing was submitted, goes above the table,
			// which is built after the template change has been committed.
			html += acentarCambios();

			html += helperPlantillaPermiso.generarHTMLGestionPlantillasAulas();

			helperPlantillaPermiso.commit();

		}
		catch (Exception ex) {
			ex.printStackTrace();
			helperPlantillaPermiso.rollback();
			html = Utils.informarExcepcion(getPagina(), ex, getClass().getSimpleName() + ".java", "getHTMLVista",
					ERRORES.SECRETARIA_AULA_CAMBIO_PLANTILLA, false, false);
		}
		return html;
	}

	@Override
	public String getTitulo() {
		return TITULOS_PAGINAS.GESTION_PLANTILLAS_AULA;
	}

	@Override
	public String getTituloLink() {
		return "\"Cambiar las aulas de plantilla\">Cambiar las aulas de plantilla";
	}

	@Override
	public String getImagenLink() {
		return ("");
	}

	@Override
	public String getNombreRecurso() {
		return RECURSOS.PLANTILLA_PERMISOS;
	}

	protected String acentarCambios() throws Exception {
		HelperPlantillaPermiso helperPlantillaPermiso = null;
		String htmlRetorno = "";

		try {

			String accion = getPagina().getParameter("Accion2");
			if ((accion == null) || (accion.compareTo(ACCIONES_A_REALIZAR.ACEPTAR) != 0)) {
				return htmlRetorno;
			}
			helperPlantillaPermiso = new HelperPlantillaPermiso(getPagina());
			helperPlantillaPermiso.acentarCambioDePlantilla();
			helperPlantillaPermiso.commit();
			return UtilsGetHtmlResponsivo.getHTMLAlertaMensajeCorrecto("",
					"Se actualiz&oacute; correctamente la plantilla a cada aula.");
		}
		catch (Exception ex) {
			ex.printStackTrace();
			if (helperPlantillaPermiso != null) {
				// Null when the failure came before or during construction of the helper, in which
				// case there is nothing to roll back.
				helperPlantillaPermiso.rollback();
			}
			Utils.generarExcepcion(ex, getClass().getSimpleName() + ".java", "acentarCambios");
			return UtilsGetHtmlResponsivo.getHTMLAlertaMensajeAlerta("", "No se pudieron actualizar las plantillas.");
		}
	}

	@Override
	public String getSubcarpetaRecurso() {
		// Points at the logo folder with a trailing slash, like the organization page.
		return CARPETAS_ARCHIVOS_RECURSO.LOGO + "/";
	}

	@Override
	protected String getNombrePagina() {
		return "gestion_plantillas_aulas.jsp";
	}

	public String getNombreHerramienta() {
		return TIPO_RECURSO.SECRETARIA;
	}

}
