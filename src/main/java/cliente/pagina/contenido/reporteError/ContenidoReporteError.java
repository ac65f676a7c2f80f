/*
 * Builds the secretariat's error-report view: it logs a trace entry, writes a heading and the page
 * title, then appends the error listing produced by a HelperReporteError bound to the current
 * page. The helper is committed only after its HTML has been appended. Any exception rolls the
 * helper back and replaces the whole page with a fixed error message.
 */
package cliente.pagina.contenido.reporteError;

import cliente.pagina.Pagina;
import cliente.pagina.contenido.VistaContenido;

import comun.ImprimirReportes;
import comun.constantes.RECURSOS;
import comun.constantes.TIPO_RECURSO;
import comun.constantes.TITULOS_PAGINAS;

import helpers.reporteError.HelperReporteError;

public class ContenidoReporteError extends VistaContenido{

	HelperReporteError helperReporteError = null;

	public ContenidoReporteError() {
		super();
	}

	public ContenidoReporteError(Pagina pagina) {
		super(pagina);
	}

	public String getTituloLink() {
		return ("\""+TITULOS_PAGINAS.REPORTE_ERRORES + "\">" + TITULOS_PAGINAS.REPORTE_ERRORES);
	}

	@Override
	public String getHTMLVista() {
		String html = "";
		ImprimirReportes.ImprimirSeguimiento(getPagina(), "Secretaria Campus - Reporte de Errores");
		try {
			html += "       <h1>Secretaría</h1>\n";
			html += "       <h4>" + getTitulo() + "</h4>\n";
			// Created inside the try, so the catch must check for null: if this constructor
			// throws, there is no helper to roll back.
			helperReporteError = new HelperReporteError(getPagina());
			html += helperReporteError.getHTMLErrores();
			helperReporteError.commit();

		} catch (Exception ex) {
			ex.printStackTrace();
			if (helperReporteError != null) {
				helperReporteError.rollback();
			}
			// Any partial HTML built before the failure is discarded.
			return "Error en la generación de la página";
		}
		return html;
	}

	@Override
	public String getTitulo() {
		return TITULOS_PAGINAS.REPORTE_ERRORES;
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
		return "reportar_errores.jsp";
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
