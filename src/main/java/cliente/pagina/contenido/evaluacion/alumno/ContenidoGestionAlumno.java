/*
 * Builds the student evaluations page, overriding the delegating view of ContenidoEvaluacion so
 * its HTML is rendered directly. For exams, self-exams and questionnaires, each whose REALIZAR
 * permission is read or write has its helper's table of available items appended and is marked
 * enabled. The result is one of three outputs: a notice that no tool is enabled, the tables
 * preceded by the getHTMLAlertaDispositivoPC alert, or a notice naming the enabled kinds when
 * every table came back empty. All three helpers are committed on success and rolled back on an
 * exception.
 */
package cliente.pagina.contenido.evaluacion.alumno;

import cliente.pagina.Pagina;
import cliente.pagina.contenido.evaluacion.ContenidoEvaluacion;

import comun.ImprimirReportes;
import comun.constantes.CARPETAS_ARCHIVOS_RECURSO;
import comun.constantes.ERRORES;
import comun.constantes.RECURSOS;
import comun.constantes.TEXTOS;
import comun.constantes.TIPO_PERMISOS;
import comun.constantes.TIPO_RECURSO;

import helpers.evaluacion.HelperAutoexamen;
import helpers.evaluacion.HelperCuestionario;
import helpers.evaluacion.HelperExamen;

import utils.Utils;
import utils.UtilsGetHtmlResponsivo;

@SuppressWarnings("serial")
public class ContenidoGestionAlumno extends ContenidoEvaluacion {

	public ContenidoGestionAlumno() {
		super();
	
	}
	
	public ContenidoGestionAlumno(Pagina pagina) {
		super(pagina);
	
	}

	public String getTitulo() {
		return TEXTOS.EVALUACIONES;
	}
	
	
	public String getNombreRecurso() {
		return RECURSOS.EVALUACIONES;
	}

	// Devuelve la vista en HTML
	public String getHTMLVista() {
		
		// Informe para stats
		ImprimirReportes.ImprimirSeguimiento(getPagina(),  "Evaluaciones - Visualización Alumno de Evalaciones");
			
		String html = new String("");
		html += "<h1>" + getTitulo() + "</h1>\n";
		
		// The tracking report call and the three helper constructors sit outside the try, so a
		// failure in them propagates without any rollback.
		HelperExamen helperEx = new HelperExamen(getPagina());
		HelperAutoexamen helperAu = new HelperAutoexamen(getPagina());
		HelperCuestionario helperC = new HelperCuestionario(getPagina());

		try {
			String htmlEvals = "";

			boolean habCuestRendir = false;
			boolean habAutoexRendir = false;
			boolean habExRendir = false;
			
			// Each permission is fetched twice per check; a kind counts as enabled only for read
			// or write.
			if (this.getPagina().obtenerPermisoRecurso(RECURSOS.REALIZAR_EXAMEN).compareTo(TIPO_PERMISOS.LECTURA) == 0
					|| this.getPagina().obtenerPermisoRecurso(RECURSOS.REALIZAR_EXAMEN).compareTo(TIPO_PERMISOS.ESCRITURA) == 0) {
				htmlEvals += helperEx.getHTMLTablaExamenesDisponibles();
				habExRendir = true;
			}
	
			if (this.getPagina().obtenerPermisoRecurso(RECURSOS.REALIZAR_AUTOEXAMEN).compareTo(TIPO_PERMISOS.LECTURA) == 0
					|| this.getPagina().obtenerPermisoRecurso(RECURSOS.REALIZAR_AUTOEXAMEN).compareTo(TIPO_PERMISOS.ESCRITURA) == 0) {
				htmlEvals += helperAu.getHTMLTablaAutoexamenesDisponibles();
				habAutoexRendir = true;
			}		
			
			if (this.getPagina().obtenerPermisoRecurso(RECURSOS.REALIZAR_CUESTIONARIO).compareTo(TIPO_PERMISOS.LECTURA) == 0
					|| this.getPagina().obtenerPermisoRecurso(RECURSOS.REALIZAR_CUESTIONARIO).compareTo(TIPO_PERMISOS.ESCRITURA) == 0) {
				htmlEvals += helperC.getHTMLTablaCuestionariosDisponibles();	
				habCuestRendir = true;
			}

			// With no kind enabled no helper table was requested, so htmlEvals is still empty and
			// only the notice is shown.
			if (!habExRendir && !habAutoexRendir && !habCuestRendir){
				html += UtilsGetHtmlResponsivo.getHTMLAlertaMensajeInfo("",	"No se encuentra habilitada ninguna herramienta de evaluación.");
			}else{
			
				// Non-empty output from any one table is enough to show everything collected.
				if (htmlEvals.length() > 0){
					html += UtilsGetHtmlResponsivo.getHTMLAlertaDispositivoPC();
					html += htmlEvals;
				}
				else{
				
					String mensaje = "";
					// The seven conditions are mutually exclusive and cover every combination with
					// at least one kind enabled, so exactly one sets mensaje. For example, exams
					// and questionnaires enabled without self-exams gives "ex&aacute;menes y
					// cuestionarios ". The all-disabled case never gets here because it was
					// handled above.
					if (habExRendir && habAutoexRendir && habCuestRendir){
						mensaje = "ex&aacute;menes, autoex&aacute;menes y cuestionarios ";
					}
					if (habExRendir && habAutoexRendir && !habCuestRendir){
						mensaje = "ex&aacute;menes y autoex&aacute;menes ";
					}
					if (habExRendir && !habAutoexRendir && habCuestRendir){
						mensaje = "ex&aacute;menes y cuestionarios ";
					}
					if (!habExRendir && habAutoexRendir && habCuestRendir){
						mensaje = "autoex&aacute;menes y cuestionarios ";
					}
					if (habExRendir && !habAutoexRendir && !habCuestRendir){
						mensaje = "ex&aacute;menes ";
					}
					if (!habExRendir && habAutoexRendir && !habCuestRendir){
						mensaje = "autoex&aacute;menes ";
					}
					if (!habExRendir && !habAutoexRendir && habCuestRendir){
						mensaje = "cuestionarios ";
					}
					
					html += UtilsGetHtmlResponsivo.getHTMLAlertaMensajeInfo("", "No se encuentran Evaluaciones públicadas. " + 
										"<br/>Desde esta sección Ud. podrá entrar a efectuar " + mensaje + 
										" de acuerdo a sus plazos de publicación, además " + 
										"podrá visualizar su rendimiento respecto a un determinado tema.");
				
				}
			}
	
			// Commits run in this order; if any of them throws, the catch calls rollback on all
			// three helpers.
			helperEx.commit();
			helperAu.commit();
			helperC.commit();
			return html;
		} catch (Exception ex) {
			ex.printStackTrace();
			helperEx.rollback();
			helperAu.rollback();
			helperC.rollback();
			return Utils.informarExcepcion(this.getPagina(), ex, this
					.getClass().getSimpleName() + ".java", "getHTMLVista",
					ERRORES.EVALUACION, false, false);
		}
	}
	

	protected String getSubcarpetaRecurso() {
		return CARPETAS_ARCHIVOS_RECURSO.EVALUACIONES + "/";
	}
	
	public String getTeclaAccesoRapido() {
		return "";
	}

	public String getNombreHerramienta() {
		return TIPO_RECURSO.EVALUACIONES;
	}
}
