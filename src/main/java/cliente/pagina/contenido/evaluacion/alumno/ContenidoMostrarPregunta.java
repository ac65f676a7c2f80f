/*
 * Renders one evaluation question for a student as an HTML fragment, driven entirely by request
 * parameters. It reads the evaluation id, finished-record id, question numbers, type, order and
 * step, and HelperEvaluacion builds the markup from them. It then commits, or on any exception
 * rolls back and returns the error report. The same RealizandoCuestionario flag that is passed to
 * the helper also switches the page's resource name between the questionnaire and evaluations
 * resources.
 */
package cliente.pagina.contenido.evaluacion.alumno;

import cliente.pagina.Pagina;
import cliente.pagina.contenido.VistaContenido;

import comun.constantes.CARPETAS_ARCHIVOS_RECURSO;
import comun.constantes.ERRORES;
import comun.constantes.PARAMETROS_PAGINAS;
import comun.constantes.RECURSOS;
import comun.constantes.TIPO_RECURSO;

import helpers.evaluacion.HelperEvaluacion;

import utils.Utils;

/**
 * En esta pagina se mostraran las preguntas de examen y autoexamen seg?n la disposiciion.
 */

public class ContenidoMostrarPregunta extends VistaContenido {

	public ContenidoMostrarPregunta() {
		super();
	}

	public ContenidoMostrarPregunta(Pagina pagina) {
		super(pagina);
	}
	
	@Override
	public String getHTMLVista() {
		String idEval = getPagina().getParameter(PARAMETROS_PAGINAS.ID_EVALUACION);
		String idExFinaliz = getPagina().getParameter(PARAMETROS_PAGINAS.ID_EXFIN);
		String nrosPreg = getPagina().getParameter(PARAMETROS_PAGINAS.NROS_PREGUNTAS);
		String tipoEval = getPagina().getParameter(PARAMETROS_PAGINAS.TIPO_EVALUACION);
		String ordenPreg = getPagina().getParameter(PARAMETROS_PAGINAS.ORDEN_PREGUNTA);
		String orden = getPagina().getParameter(PARAMETROS_PAGINAS.PASO);
		String realCuest = getPagina().getParameter("RealizandoCuestionario");
		String html = "";
		boolean realizCuest = false;
		// Only the exact, case-sensitive value "true" turns on questionnaire mode; any other value
		// or a missing parameter leaves it off.
		if(realCuest != null && realCuest.compareTo("true") == 0)
			realizCuest = true;
		// Both the question order and the step must be present and numeric: they are parsed before
		// the try, so a bad value escapes getHTMLVista instead of producing the error report.
		int ordenP = Integer.parseInt(ordenPreg);
		int paso = Integer.parseInt(orden);
		HelperEvaluacion helperEval = new HelperEvaluacion(getPagina());
		Long idExFin = null;
		// Only a missing parameter leaves idExFin null; any value that is present must parse as a
		// long.
		if(idExFinaliz != null)
			idExFin = new Long(idExFinaliz);
		try {
			String alum = getPagina().getParameter("ES_ALUMNO_RINDIENDO");
			boolean esAlu = false;
			// The parameter only has to be present, whatever its value, to mark the student as
			// currently sitting the evaluation.
			if(alum != null)
				esAlu = true;
			// new Long(idEval) runs inside the try, so a missing or non-numeric evaluation id ends
			// in the rollback and error report.
			html += helperEval.getHTMLUnaPreguntaAlumnoPasoAjax(new Long(idEval), tipoEval, idExFin, ordenP, nrosPreg, paso, realizCuest, esAlu);
			helperEval.commit();
			return html;
		} catch (Exception ex) {
			ex.printStackTrace();
			helperEval.rollback();
			return Utils.informarExcepcion(getPagina(),
					ex,
					getClass().getSimpleName() + ".java",
					"getHTMLVista",
					comun.constantes.ERRORES.EVALUACION,
					true,
					false);
		} 
	}	

	@Override
	public String getNombrePagina() {
		return "mostrar_pregunta.jsp";
	}
/**
 * Obtenemos la carpeta con el nombre del recurso
 */
	@Override
	protected String getSubcarpetaRecurso() {
		return CARPETAS_ARCHIVOS_RECURSO.EVALUACIONES + "/";
	}

	@Override
	public String getNombreRecurso() {
		String recurso = RECURSOS.EVALUACIONES;
		String realCuest = getPagina().getParameter("RealizandoCuestionario");
		// Repeats the check in getHTMLVista, so the page is tied to the questionnaire resource
		// whenever it renders a questionnaire question.
		if(realCuest != null && realCuest.compareTo("true") == 0)
			recurso = RECURSOS.REALIZAR_CUESTIONARIO;
		return recurso;
	}

	@Override
	public String getTitulo() {
		return null;
	}

	@Override
	public String getTituloLink() {
		return null;
	}

	@Override
	public String getTeclaAccesoRapido() {
		return "";
	}

	@Override
	public String getNombreHerramienta() {		
		return TIPO_RECURSO.EVALUACIONES;
	}
}
