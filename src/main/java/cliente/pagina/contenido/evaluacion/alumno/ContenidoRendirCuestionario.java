/*
 * Shows a questionnaire to a student or records its outcome, choosing the branch from the
 * guardarEx and FinalizCuestionario request parameters. Before branching it always calls
 * crearCuestFin, so both showing and saving work with a finished-questionnaire record id. Saving
 * goes through guardarRespuestas, which uses its own helper and commits separately: it stores the
 * answers when the student sends them, or marks the questionnaire cancelled when the student
 * declines. After saving, students with some evaluation permission see a message and a back link,
 * while others are forwarded to the site index. helperC is committed at the end, or rolled back
 * with the error report on any exception.
 */
package cliente.pagina.contenido.evaluacion.alumno;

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
import utils.UtilsGenerarHtml;
import utils.UtilsGetHtmlResponsivo;

/**
 * En esta pagina se mostrar?n las preguntas y respuestas que el alumno ingrese.
 */

public class ContenidoRendirCuestionario extends VistaContenido {

	HelperCuestionario helperC = null;
	
	public ContenidoRendirCuestionario() {
		super();
	}

	public ContenidoRendirCuestionario(Pagina pagina) {
		super(pagina);
		// Write access is granted only when the permission for the questionnaire resource is
		// ESCRITURA.
		setPermisoEscritura(getPagina().obtenerPermisoRecurso(getNombreRecurso()).compareTo(TIPO_PERMISOS.ESCRITURA) == 0);
	}
	@Override
	public String getTitulo() {
		return TEXTOS.REALIZAR_CUESTIONARIO;
	}
	@Override
	public String getNombreRecurso() {
		return RECURSOS.REALIZAR_CUESTIONARIO;
	}
	@Override
	protected String getNombrePagina() {
		return "rendir_cuestionario.jsp";
	}
	@Override
	public String getHTMLVista() {
		ImprimirReportes.ImprimirSeguimiento(getPagina(), "Evaluaciones - Ingreso a Realizar Cuestionario");
		String html = null;
		helperC = new HelperCuestionario(getPagina());
		try {
			html = "";
			Long idCuestionario = null;
			Long idExFin = null;
			String idCuest = getPagina().getParameter(PARAMETROS_PAGINAS.ID_CUESTIONARIO);
			// The finished-record id from the request, when present, is passed to crearCuestFin
			// below; the form's empty field counts as absent.
			String idEx = getPagina().getParameter(PARAMETROS_PAGINAS.ID_EXFIN);
			if (idEx != null && idEx.compareTo("") != 0)
				idExFin = new Long(idEx);
			String guardarDatos = getPagina().getParameter("guardarEx");
			
			if (idCuest != null) 
				idCuestionario = new Long(idCuest);
			
			// This runs for both the display and the save branch, and before the permission check,
			// so the record id passed on is the one returned here rather than the request value.
			idExFin = helperC.crearCuestFin(idCuestionario, idExFin);
			if (guardarDatos == null) {//Aca mostramos el cuestionario
				if (helperC.obtenerPermisoRealizarCuestionario(idCuestionario)) {
					html += "       <h1>" + getTitulo() + "</h1>\n";
					html += helperC.getHTMLMostrarCuest(idCuestionario, idExFin, true);					
				}
				else
					html += "usted no tiene permiso para realizar el cuestionario";
			}
			else if (guardarDatos.compareTo("SI") == 0) {
				
				String finaliza = getPagina().getParameter("FinalizCuestionario");
				// Read once and used by both outcomes to choose between showing a message with a
				// back link and forwarding away.
				String permisoEv = getPagina().obtenerPermisoRecurso(RECURSOS.EVALUACIONES);
				// The button values include their surrounding spaces and must match exactly. At
				// most one of the two checks can match, and any other value saves nothing and
				// leaves the page empty.
				if (finaliza != null && finaliza.compareTo(" Enviar ") == 0){
					guardarRespuestas(idCuestionario, idExFin, true);
					
					// A null permission or NINGUNO counts as having no access to evaluations, so
					// that student is sent to the index page instead of the student area.
					if(permisoEv != null && permisoEv.compareTo(TIPO_PERMISOS.NINGUNO) != 0){	
							html += UtilsGetHtmlResponsivo.getHTMLAlertaMensajeCorrecto("", "El cuestionario ha concluido exitosamente." );
				            html += helperC.getHTMLVolverGestionAlumno();
					}
					else{
						  String pagina = getPagina().getPathRaiz() + "siat/index.jsp";
						  html += UtilsGenerarHtml.generarHTMLForward(pagina);
					}
						
				}
					
				if (finaliza != null && finaliza.compareTo(" No Quiero Responder ") == 0){
					// Passing false selects guardandoCuestCancelado, which records a declined
					// questionnaire instead of storing answers.
					guardarRespuestas(idCuestionario, idExFin, false);
					if(permisoEv != null && permisoEv.compareTo(TIPO_PERMISOS.NINGUNO) != 0){
							html += UtilsGetHtmlResponsivo.getHTMLAlertaMensajeCorrecto("", " El cuestionario a sido cancelado." );
				            html += helperC.getHTMLVolverGestionAlumno();
					}
					else{
						  String pagina = getPagina().getPathRaiz() + "siat/index.jsp";
						  html += UtilsGenerarHtml.generarHTMLForward(pagina);
					}
				}
			}
			helperC.commit();
			return html;
		} 
		catch (Exception ex) {
			ex.printStackTrace();
			helperC.rollback();
			return Utils.informarExcepcion(getPagina(), ex, getClass().getSimpleName() + ".java",
					"getHTMLVista", comun.constantes.ERRORES.EVALUACION, false, false);
		} 
		
	}
	
	
	//-guardamos preguntas y respuestas del alumno
	private void guardarRespuestas(Long idCuest, Long idExFin, boolean finaliza) throws Exception {
		// A separate helper is used so this save commits independently of helperC in getHTMLVista.
		HelperCuestionario helperC2 = new HelperCuestionario(getPagina());
		try {
			// A true flag stores the student's answers; false records the questionnaire as
			// cancelled.
			if(finaliza)
				helperC2.guardandoRespCuest(idCuest, idExFin);
			else
				helperC2.guardandoCuestCancelado(idCuest, idExFin);
			helperC2.commit();
		}
		catch (Exception ex) {
			ex.printStackTrace();
			helperC2.rollback();
			Utils.generarExcepcion(ex, getClass().getSimpleName() + ".java", "guardarRespuestas");
		}
	}

	/**
	 * Obtenemos la carpeta con el nombre del recurso
	 */
	@Override
	protected String getSubcarpetaRecurso() {
		return CARPETAS_ARCHIVOS_RECURSO.EVALUACIONES + "/";
	}
	@Override
	public String getTituloLink() {
		return ">Rindiendo...";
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
