/*
 * Renders the secretariat page that configures a classroom, and saves a submitted configuration
 * first. getHTMLVista writes the headings, calls acentarCambios, then appends the configuration
 * form from its own helper and commits it; a failure anywhere rolls that helper back and replaces
 * the output with an error report. acentarCambios works on a separate helper that commits on its
 * own, so a saved change stays committed even if drawing the form fails later.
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

import helpers.administracion.HelperGestionAula;

import utils.Utils;
import utils.UtilsGetHtmlResponsivo;

public class ContenidoGestionAula extends VistaContenido {
	HelperGestionAula helperGestionAula = null;

	public ContenidoGestionAula() {
	}

	public ContenidoGestionAula(Pagina pagina) {
		setPagina(pagina);
	}

	@Override
	public String getTeclaAccesoRapido() {
		return ("");
	}

	@Override
	public String getHTMLVista() {
		String html = "";

		ImprimirReportes.ImprimirSeguimiento(getPagina(), "Secretaria Aula - Configurar Datos Aula");

		helperGestionAula = new HelperGestionAula(getPagina());
		try {

			// Titulo
			html = "       <h1>Secretar\u00eda</h1>\n";
			html += "       <h4>" + getTitulo() + "</h4>\n" + "";

			// Adds an empty string unless the form was submitted with the accept action; otherwise
			// adds a success or warning alert.
			html += acentarCambios();

			html += helperGestionAula.generarHTMLGestionAula();

			helperGestionAula.commit();

		}
		catch (Exception ex) {
			ex.printStackTrace();
			helperGestionAula.rollback();
			// Replaces the whole page, including any alert from acentarCambios.
			html = Utils.informarExcepcion(getPagina(), ex, getClass().getSimpleName() + ".java", "getHTMLVista",
					ERRORES.SECRETARIA_AULA_CONFIGURACION, false, false);
		}
		return html;
	}

	@Override
	public String getTitulo() {
		return TITULOS_PAGINAS.GESTION_AULA;
	}

	@Override
	public String getTituloLink() {
		return "\"Configuraci&oacute;n del Aula\">Configuraci&oacute;n del aula";
	}

	@Override
	public String getImagenLink() {
		return ("");
	}

	@Override
	public String getNombreRecurso() {
		return RECURSOS.CONFIGURACION_AULA;
	}

	protected String acentarCambios() throws Exception {
		HelperGestionAula helperGestionAula = null;
		String htmlRetorno = "";

		try {

			// This page reads Accion2, not Accion, to decide whether to save.
			String accion = getPagina().getParameter("Accion2");
			if ((accion == null) || (accion.compareTo(ACCIONES_A_REALIZAR.ACEPTAR) != 0)) {
				return htmlRetorno;
			}
			helperGestionAula = new HelperGestionAula(getPagina());
			helperGestionAula.acentarCambios();
			helperGestionAula.commit();
			return UtilsGetHtmlResponsivo.getHTMLAlertaMensajeCorrecto("",
					"Se actualiz&oacute; correctamente la configuraci&oacute;n del aula.");
		}
		catch (Exception ex) {
			ex.printStackTrace();
			// The helper is null when the failure happened before or during its construction, so
			// rollback is skipped in that case.
			if (helperGestionAula != null) {
				helperGestionAula.rollback();
			}
			Utils.generarExcepcion(ex, getClass().getSimpleName() + ".java", "acentarCambios");
			return UtilsGetHtmlResponsivo.getHTMLAlertaMensajeAlerta("",
					"No se pudo actualizar la configuraci&oacute;n del aula.");
		}
	}

	@Override
	public String getSubcarpetaRecurso() {
		return ("");
	}

	@Override
	protected String getNombrePagina() {
		return "gestion_aula.jsp";
	}

	public String getNombreHerramienta() {
		return TIPO_RECURSO.SECRETARIA;
	}
}
