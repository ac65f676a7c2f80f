/*
 * Renders the grades and statistics page for one exam, optionally running a per-student action
 * first. getHTMLVista parses the evaluation id and hands any "AccionNotas" request to
 * procesarAccionNotas. It then appends the title and the helper's statistics markup, which also
 * receives the page's permission for exam correction. procesarAccionNotas uses its own helper that
 * commits or rolls back separately, so the action is committed before the main helper commits. The
 * heading text depends on the "permitirRehacer" parameter.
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

import helpers.evaluacion.HelperExamen;

import utils.Utils;

public class ContenidoEstadisticasExamen extends VistaContenido {

	public ContenidoEstadisticasExamen() {
	}

	public ContenidoEstadisticasExamen(Pagina pagina) {
		super(pagina);
		// Write access holds only when the permission for exam management compares equal to the
		// write level.
		setPermisoEscritura(getPagina().obtenerPermisoRecurso(getNombreRecurso()).compareTo(TIPO_PERMISOS.ESCRITURA) == 0);
	}

	protected String getSubcarpetaRecurso() {
		return CARPETAS_ARCHIVOS_RECURSO.EVALUACIONES + "/";
	}

	public String getNombreRecurso() {
		return RECURSOS.GESTION_EXAMEN;
	}

	public String getHTMLVista() {

		ImprimirReportes.ImprimirSeguimiento(getPagina(), "Evaluaciones - Ingreso a Notas de Examen");

		String html = "";
		HelperExamen helperEx = new HelperExamen(getPagina());

		try {
			Long idEx = null;
			String idEval = getPagina().getParameter(PARAMETROS_PAGINAS.ID_EVALUACION);
			if (idEval != null)
				idEx = new Long(idEval);

			// Any markup the action returns, such as the print output, is placed above the h1
			// heading.
			String accionNotas = getPagina().getParameter("AccionNotas");
			if (accionNotas != null)
				html += procesarAccionNotas(idEx, accionNotas);

			html += "       <h1>" + getTitulo() + "</h1>\n";
			// Passed through unchanged, so the helper decides what correction controls to show for
			// this permission.
			String permCorr = getPagina().obtenerPermisoRecurso(RECURSOS.CORRECCION_EXAMEN);

			html += helperEx.getHTMLEstadisticasExamen(idEx, permCorr);
			html += helperEx.getHTMLVolverGestionDocente("Examenes");
			helperEx.commit();

			return html;
		} catch (Exception ex) {
			ex.printStackTrace();
			helperEx.rollback();
			return(utils.Utils.informarExcepcion(getPagina(), ex, getClass().getSimpleName() + ".java", "getHTMLVista", ERRORES.EVALUACION, false, false));
		}
	}

	/**
	 * Recognises exactly "Prorroga", which reassigns the exam using the prorroga parameter, and
	 * "Imprimir", which returns print markup. Both parse the student id parameter as a Long. Any
	 * other value does nothing but still commits and yields "". On failure the helper rolls back
	 * and the exception goes to generarExcepcion.
	 */
	protected String procesarAccionNotas(Long idExamen, String accionNotas) throws Exception {

		HelperExamen helperEx2 = new HelperExamen(getPagina());
		String html = "";
		try {
			String idAlumno = getPagina().getParameter(PARAMETROS_PAGINAS.ID_ALUMNO);
			String prorroga = getPagina().getParameter("prorroga");
			if (accionNotas.compareTo("Prorroga") == 0) {
				helperEx2.procesarReasignacionExamen(idExamen, new Long(idAlumno), prorroga);
			}

			if (accionNotas.compareTo("Imprimir") == 0) {
				html = helperEx2.procesarImprimirExamen(idExamen, new Long(idAlumno));
			}

			helperEx2.commit();

		} catch (Exception ex) {
			ex.printStackTrace();
			helperEx2.rollback();
			utils.Utils.generarExcepcion(ex, getClass().getSimpleName() + ".java", "procesarReasignacion");
		}

		return html;
	}

	public String getTitulo() {
		// Only the exact lowercase "true" selects the reassignment title; null, "True" or anything
		// else gives the grades title.
		String aRehacer = getPagina().getParameter("permitirRehacer");
		if ( aRehacer != null && aRehacer.compareTo("true") == 0)
			return TEXTOS.REASIGNAR_EXAMEN;

		return TEXTOS.NOTAS_EXAMEN;
	}

	protected String getNombrePagina() {
		return "estadisticas.jsp";
	}

	public String getTituloLink() {
		return ">Estadisticas examenes";
	}

	public String getTeclaAccesoRapido() {
		return "";
	}

	public String getNombreHerramienta() {
		return TIPO_RECURSO.EVALUACIONES;
	}
}
