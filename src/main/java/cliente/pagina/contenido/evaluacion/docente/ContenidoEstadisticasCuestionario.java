/*
 * Builds the teacher-facing statistics page for one questionnaire. It logs the visit and reads the
 * evaluation id from the request, then concatenates a hidden progress banner, the title, the
 * helper's statistics markup and a back link. Write permission is fixed at construction by
 * comparing the page's permission for the questionnaire-management resource with the write level.
 * The helper commits after the markup is built; on an exception it rolls back and the page returns
 * the reporting utility's error markup instead.
 */
package cliente.pagina.contenido.evaluacion.docente;

import cliente.pagina.Pagina;
import cliente.pagina.contenido.VistaContenido;

import comun.ImprimirReportes;
import comun.constantes.CARPETAS_ARCHIVOS_RECURSO;
import comun.constantes.ERRORES;
import comun.constantes.PARAMETROS_PAGINAS;
import comun.constantes.RECURSOS;
import comun.constantes.TEXTOS;
import comun.constantes.TIPO_PERMISOS;
import comun.constantes.TIPO_RECURSO;

import helpers.evaluacion.HelperCuestionario;

import utils.Utils;

public class ContenidoEstadisticasCuestionario extends VistaContenido {


	/**
	 * Replaced with a new helper on each getHTMLVista call, so the catch block rolls back the
	 * helper of the current render.
	 */
	HelperCuestionario helperC = null;

	public ContenidoEstadisticasCuestionario() {
	}

	public ContenidoEstadisticasCuestionario(Pagina pagina) {
		super(pagina);
		setPermisoEscritura(getPagina().obtenerPermisoRecurso(getNombreRecurso()).compareTo(TIPO_PERMISOS.ESCRITURA) == 0);
	}

	public String getTitulo() {
		return TEXTOS.ESTADISTICAS_CUESTIONARIO;
	}

	public String getNombreRecurso() {
		return RECURSOS.GESTION_CUESTIONARIO;
	}

	protected String getNombrePagina() {
		return "estadisticas_cuestionario.jsp";
	}

	public String getHTMLVista() {
		ImprimirReportes.ImprimirSeguimiento(getPagina(), "Evaluaciones - Ingreso a Estadisticas de Cuestionario");

		String html = "";

		try {
			helperC =  new HelperCuestionario(getPagina());

			// Stays null when the request carries no evaluation id, and the helper then receives
			// null; non-numeric text makes new Long throw NumberFormatException, which lands in
			// the catch block.
			Long idCuest = null;
			String idEval = getPagina().getParameter(PARAMETROS_PAGINAS.ID_EVALUACION);
			if (idEval != null)
				idCuest = new Long(idEval);

			html += "<div id=\"progresoImprimir\" style=\"display:none;\" class=\"alerta-topAmarillo\" ><Label>Generando Archivo...</label></div>\n";

			html += "       <h1>" + getTitulo() + "</h1>\n";
			html += helperC.getHTMLEstadisticasCuestionario(idCuest);

			html += helperC.getHTMLVolverGestionDocente("Cuestionarios");
			helperC.commit();

			return html;
		} catch (Exception ex) {
			ex.printStackTrace();
			helperC.rollback();
			return(utils.Utils.informarExcepcion(getPagina(), ex, getClass().getSimpleName() + ".java", "getHTMLVista", ERRORES.EVALUACION, false, false));
		}
	}

	protected String getSubcarpetaRecurso() {
		return CARPETAS_ARCHIVOS_RECURSO.EVALUACIONES + "/";
	}

	public String getTituloLink() {
		return ">Estadisticas del cuestionario";
	}

	public String getTeclaAccesoRapido() {
		return "";
	}

	public String getNombreHerramienta() {
		return TIPO_RECURSO.EVALUACIONES;
	}
}
