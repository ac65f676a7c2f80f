/*
 * Builds the teacher's evaluation management page for exams, self-exams and questionnaires, after
 * first applying any actions requested through page parameters. getHTMLVista passes several
 * request parameters, one at a time, to procesarAccion. That method runs delete, show/hide, copy,
 * publish-on-finish and full-delete operations through one helper per evaluation kind, then
 * commits all three helpers, or rolls them all back on failure. The page then either shows one
 * evaluation in detail, after applying header edits through procesarAccionEvaluacion, or lists the
 * table for each kind the user may read. The three helper fields are reassigned on every render;
 * the two action methods use their own local helpers instead.
 */
package cliente.pagina.contenido.evaluacion.docente;

import cliente.pagina.Pagina;
import cliente.pagina.contenido.evaluacion.ContenidoEvaluacion;

import comun.ImprimirReportes;
import comun.constantes.ACCIONES_A_REALIZAR;
import comun.constantes.CARPETAS_ARCHIVOS_RECURSO;
import comun.constantes.ERRORES;
import comun.constantes.PARAMETROS_PAGINAS;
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
public class ContenidoGestionDocente extends ContenidoEvaluacion {

	/**
	 * Helpers used for rendering and for the final commit or rollback in getHTMLVista; they stay
	 * null until a render gets past the action phase, which is why its catch block checks them.
	 */
	HelperExamen helperEx = null;
	HelperAutoexamen helperAu = null;
	HelperCuestionario helperC = null;
	
	
	public ContenidoGestionDocente(){}
	
	public ContenidoGestionDocente(Pagina pagina) {
		super(pagina);
	    // Write permission is set only when the permission for the resource from getNombreRecurso
	    // equals ESCRITURA.
	    setPermisoEscritura(getPagina().obtenerPermisoRecurso(getNombreRecurso()).compareTo(TIPO_PERMISOS.ESCRITURA) == 0);	    			
	}

	public String getTitulo() {		
		return TEXTOS.EVALUACIONES;
	}	

	public String getNombreRecurso() {		
		return RECURSOS.EVALUACIONES;
	}

	/**
	 * Checks accion against every known action with separate ifs rather than else-if, so any
	 * branch that matches runs. A null accion matches none, and the commits still run. The local
	 * helpers shadow the fields, so this work is committed independently of the rendering helpers.
	 */
	private void procesarAccion(String accion) throws Exception {
		HelperExamen helperEx = new HelperExamen(getPagina());
		HelperAutoexamen helperAu = new HelperAutoexamen(getPagina());
		HelperCuestionario helperC = new HelperCuestionario(getPagina());
		try {
			if(accion!=null && accion.compareTo(ACCIONES_A_REALIZAR.ELIMINAR_EXAMEN)==0) {
				helperEx.eliminarExamen();
			}
			if(accion!=null && accion.compareTo(ACCIONES_A_REALIZAR.ELIMINAR_AUTOEXAMEN)==0) {		
				helperAu.eliminarAutoex();
			}
			if(accion!=null && accion.compareTo(ACCIONES_A_REALIZAR.ELIMINAR_CUESTIONARIO)==0) {		
				helperC.eliminarCuestionario();
			}
			if(accion!=null && accion.compareTo(ACCIONES_A_REALIZAR.MOSTRAR_EXAMEN)==0) {		
				// Show and hide read the evaluation id from IdEvalPublOcult; true publishes, false
				// hides, and the string passed is the kind's label.
				String idExPublicar = getPagina().getParameter("IdEvalPublOcult");
				// new Long throws NumberFormatException on a missing or non-numeric id, which
				// reaches the catch block and rolls back all three helpers.
				helperEx.publicarOcultarEvaluacion(new Long(idExPublicar), true, "Examen");
			}
			if(accion!=null && accion.compareTo(ACCIONES_A_REALIZAR.MOSTRAR_AUTOEXAMEN)==0) {		
				String idAutoexPublicar = getPagina().getParameter("IdEvalPublOcult");
				helperAu.publicarOcultarEvaluacion(new Long(idAutoexPublicar), true, "Autoexamen");
			}
			if(accion!=null && accion.compareTo(ACCIONES_A_REALIZAR.MOSTRAR_CUESTIONARIO)==0) {		
				String idAutoexPublicar = getPagina().getParameter("IdEvalPublOcult");
				helperC.publicarOcultarEvaluacion(new Long(idAutoexPublicar), true, "Cuestionario");
			}
			if(accion!=null && accion.compareTo(ACCIONES_A_REALIZAR.OCULTAR_EXAMEN)==0) {		
				String idExPublicar = getPagina().getParameter("IdEvalPublOcult");
				helperEx.publicarOcultarEvaluacion(new Long(idExPublicar), false, "Examen");
			}
			if(accion!=null && accion.compareTo(ACCIONES_A_REALIZAR.OCULTAR_AUTOEXAMEN)==0) {		
				String idAutoexPublicar = getPagina().getParameter("IdEvalPublOcult");
				helperAu.publicarOcultarEvaluacion(new Long(idAutoexPublicar), false, "Autoexamen");
			}
			if(accion!=null && accion.compareTo(ACCIONES_A_REALIZAR.OCULTAR_CUESTIONARIO)==0) {		
				String idAutoexPublicar = getPagina().getParameter("IdEvalPublOcult");
				helperC.publicarOcultarEvaluacion(new Long(idAutoexPublicar), false, "Cuestionario");
			}
			if(accion!=null && accion.compareTo(ACCIONES_A_REALIZAR.COPIAR_EXAMEN)==0) {		
				// Copies take the id from the kind-specific id parameter rather than from
				// IdEvalPublOcult.
				String idExCopiar = getPagina().getParameter(PARAMETROS_PAGINAS.ID_EXAMEN);
				helperEx.copiarExamen(new Long(idExCopiar));
			}
			if(accion!=null && accion.compareTo(ACCIONES_A_REALIZAR.COPIAR_AUTOEXAMEN)==0) {		
				String idAutoexCopiar = getPagina().getParameter(PARAMETROS_PAGINAS.ID_AUTOEXAMEN);
				helperAu.copiarAutoexamen(new Long(idAutoexCopiar));
			}
			if(accion!=null && accion.compareTo(ACCIONES_A_REALIZAR.COPIAR_CUESTIONARIO)==0) {		
				String idCuestCopiar = getPagina().getParameter(PARAMETROS_PAGINAS.ID_CUESTIONARIO);
				helperC.copiarCuestionario(new Long(idCuestCopiar));
			}
			// Publish-on-finish actions run only when EfectuarPublicacion is exactly "true". Their
			// action names are literal strings rather than constants, and the id comes from
			// idEvalPubl.
			String publicar = getPagina().getParameter("EfectuarPublicacion");
			if(publicar!=null && publicar.compareTo("true")==0){
				if(accion!=null && accion.compareTo("finalizarExamenes")==0) {
					String idEvalPublicar = getPagina().getParameter("idEvalPubl");
					helperEx.publicarExamenAlFinalizar(new Long(idEvalPublicar));			
				}
				if(accion!=null && accion.compareTo("finalizarAutoexamenes")==0) {
					String idEvalPublicar = getPagina().getParameter("idEvalPubl");
					helperAu.publicarAutoexamenAlFinalizar(new Long(idEvalPublicar));
				}
				if(accion!=null && accion.compareTo("finalizarCuestionarios")==0) {
					String idEvalPublicar = getPagina().getParameter("idEvalPubl");
					helperC.publicarCuestionarioAlFinalizar(new Long(idEvalPublicar));
				}
			}
			// A full delete is the ordinary delete constant with "_EliminarTotal" appended, so a
			// plain delete value and its full-delete variant cannot both match the same accion.
			if(accion!=null && accion.compareTo(ACCIONES_A_REALIZAR.ELIMINAR_EXAMEN+"_EliminarTotal")==0){
				helperEx.eliminarExamenTotalmente();	
			}
			if(accion!=null && accion.compareTo(ACCIONES_A_REALIZAR.ELIMINAR_AUTOEXAMEN+"_EliminarTotal")==0){
				helperAu.eliminarAutoexTotalmente();	
			}
			if(accion!=null && accion.compareTo(ACCIONES_A_REALIZAR.ELIMINAR_CUESTIONARIO+"_EliminarTotal")==0){
				helperC.eliminarCuestionarioTotalmente();	
			}
			
			// All three helpers commit even if only one did any work. On an exception all three
			// roll back, and the error goes to Utils.generarExcepcion with the class and method
			// name.
			helperEx.commit();
			helperAu.commit();
			helperC.commit();
		} catch(Exception ex) {
			ex.printStackTrace();
			helperEx.rollback();
			helperAu.rollback();
			helperC.rollback();
			Utils.generarExcepcion(ex, getClass().getSimpleName()  + ".java", "procesarAccion");	
		}  
	} 	
	
	public String getHTMLVista(){
		String html = new String("");
		try {
			// Seven parameters are processed in this order, each call with fresh helpers and its
			// own commit. If a later action fails, the earlier ones are already committed.
			String accionEx = getPagina().getParameter(PARAMETROS_PAGINAS.ACCION_EX);
			procesarAccion(accionEx);		
			String accionAutoex = getPagina().getParameter(PARAMETROS_PAGINAS.ACCION_AUTOEX);
			procesarAccion(accionAutoex);
			String accionCuest = getPagina().getParameter(PARAMETROS_PAGINAS.ACCION_CUEST);
			procesarAccion(accionCuest);
			// The "finalizar" parameter carries the finalizarExamenes, finalizarAutoexamenes or
			// finalizarCuestionarios names, which take effect only together with
			// EfectuarPublicacion.
			String finalizEx = getPagina().getParameter("finalizar");
			procesarAccion(finalizEx);
			// The "_misExamenes", "_misAutoexamenes" and "_misCuestionarios" suffixed parameters
			// go through the same action set as the plain ones.
			String accionMisEx = getPagina().getParameter(PARAMETROS_PAGINAS.ACCION_EX+"_misExamenes");
			procesarAccion(accionMisEx);
			String accionMisAutoex = getPagina().getParameter(PARAMETROS_PAGINAS.ACCION_AUTOEX+"_misAutoexamenes");
			procesarAccion(accionMisAutoex);
			String accionMisCuest = getPagina().getParameter(PARAMETROS_PAGINAS.ACCION_CUEST+"_misCuestionarios");
			procesarAccion(accionMisCuest);
	
			// Created only after every action has been processed, and used both to build the HTML
			// and for the commit or rollback at the end.
			helperEx = new HelperExamen(getPagina());
			helperAu = new HelperAutoexamen(getPagina());
			helperC = new HelperCuestionario(getPagina());
			
			String vistaEx = getPagina().getParameter("vistaEvaluacion");
			if(vistaEx!=null && vistaEx.compareTo("DocenteEscritura")==0){
				Long idEvaluacion = null;
				String idEval = getPagina().getParameter(PARAMETROS_PAGINAS.ID_EVALUACION);
				if(idEval != null) {
					idEvaluacion = new Long(idEval);
				}
				// exAutoex picks the kind: absent means questionnaire, "true" means exam, and any
				// other value means self-exam. For example, "false" or "abc" leaves esCuest and
				// esExamen both false, so the self-exam branch runs.
				String esEx = getPagina().getParameter("exAutoex");
				boolean esCuest = false;
				if(esEx==null){
					esCuest = true;
				}
				boolean esExamen = false;
				if(esEx!=null && esEx.compareTo("true")==0){
					esExamen = true;
				}
				if(esEx!=null && esEx.compareTo("false")==0){
					esExamen = false;
				}
				// Header edits are read from the same three action parameters as before, but are
				// handled by procesarAccionEvaluacion and applied before the detail view is
				// rendered.
				String accioncab = getPagina().getParameter(PARAMETROS_PAGINAS.ACCION_EX);
				procesarAccionEvaluacion(accioncab);
				String accioncab2 = getPagina().getParameter(PARAMETROS_PAGINAS.ACCION_AUTOEX);
				procesarAccionEvaluacion(accioncab2);
				String accioncab3 = getPagina().getParameter(PARAMETROS_PAGINAS.ACCION_CUEST);
				procesarAccionEvaluacion(accioncab3);
				
				// Any value of ap_btn_modif, even an empty one, turns on edit mode; only its
				// absence keeps the view read-only.
				String mod_cab = getPagina().getParameter("ap_btn_modif");
				boolean editar=false;
				if(mod_cab!=null){
					editar=true;
				}
				String tipoEval = "";
				if(esCuest){			
					html += "       <h1>"+TEXTOS.VER_CUESTIONARIO + "</h1>\n";	
					html += helperC.getHTMLVerCuestionarioEscritura(idEvaluacion, editar);
					html += helperC.getHTMLVolverGestionDocente("Cuestionarios");
					tipoEval = "Cuestionario";
				}else if(esExamen){			
					html += "       <h1>"+TEXTOS.VER_EXAMEN+ "</h1>\n";
					html += helperEx.getHTMLVerExamenEscritura(idEvaluacion, editar);
					html += helperEx.getHTMLVolverGestionDocente("Examenes");
					tipoEval = "Examen";
				}else {
					html += "       <h1>"+TEXTOS.VER_AUTOEXAMEN + "</h1>\n";
					html += helperAu.getHTMLVerAutoexamenEscritura(idEvaluacion, editar);
					html += helperAu.getHTMLVolverGestionDocente("Autoexamenes");
					tipoEval = "Autoexamen";
				}
				//Imprimo ambitos de seguimiento
				ImprimirReportes.ImprimirSeguimiento(getPagina(), new StringBuffer("Evaluaciones - Docente ").
						append(editar?"Editando":"Visualizando").append(" datos de ").append(tipoEval).append(" publicado").toString());
			} else {	
				//Imprimo ambitos de seguimiento
				ImprimirReportes.ImprimirSeguimiento(getPagina(), "Evaluaciones - Gestión evaluaciones");
				
				html += "<h1>"+getTitulo()+"</h1>\n";
				html += UtilsGetHtmlResponsivo.getHTMLAlertaDispositivoPC();
				// Each table is added only when its resource permission is LECTURA or ESCRITURA;
				// the permission is passed on so the helper receives the level along with the
				// request to render.
				String permGestEx = getPagina().obtenerPermisoRecurso(RECURSOS.GESTION_EXAMEN);
				if(permGestEx.compareTo(TIPO_PERMISOS.LECTURA)==0 || permGestEx.compareTo(TIPO_PERMISOS.ESCRITURA)==0){
					html += helperEx.getHTMLTablaExamenes(permGestEx);
				}
				String permGestAutoex = getPagina().obtenerPermisoRecurso(RECURSOS.GESTION_AUTOEXAMEN);
				if(permGestAutoex.compareTo(TIPO_PERMISOS.LECTURA)==0 || permGestAutoex.compareTo(TIPO_PERMISOS.ESCRITURA)==0){
					html += helperAu.getHTMLTablaAutoexamenes(permGestAutoex);
				}
				String permGestCuest = getPagina().obtenerPermisoRecurso(RECURSOS.GESTION_CUESTIONARIO);			
				if(permGestCuest.compareTo(TIPO_PERMISOS.LECTURA)==0 || permGestCuest.compareTo(TIPO_PERMISOS.ESCRITURA)==0){
					html += helperC.getHTMLTablaCuestionarios(permGestCuest);
				}
				// The database link appears when any one of the three kinds has ESCRITURA, yet it
				// is always passed the questionnaire permission.
				if(permGestEx.compareTo(TIPO_PERMISOS.ESCRITURA)==0 || permGestAutoex.compareTo(TIPO_PERMISOS.ESCRITURA)==0 || permGestCuest.compareTo(TIPO_PERMISOS.ESCRITURA)==0){
					html += helperEx.getHTMLLinkBaseDatos(permGestCuest);
				}
			}
			helperEx.commit();
			helperAu.commit();
			helperC.commit();
			return html;
		}catch (Exception ex) {
			ex.printStackTrace();
			// The null checks cover an exception raised during the action phase on a first render,
			// before the fields are assigned. The error is reported as HTML through
			// informarExcepcion instead of being thrown.
			if(helperEx!=null) helperEx.rollback();
			if(helperAu!=null) helperAu.rollback();
			if(helperC!=null) helperC.rollback();
			return Utils.informarExcepcion(getPagina(), ex, getClass().getSimpleName()  + ".java", "getHTMLVista", ERRORES.EVALUACION, false, false);
		}
	}
	
	/**
	 * Applies header edits to one evaluation with the same pattern as procesarAccion: every
	 * matching branch runs, all three local helpers commit together, and all roll back if any step
	 * throws.
	 */
	private void procesarAccionEvaluacion(String accion) throws Exception {
		HelperExamen helperEx = new HelperExamen(getPagina());
		HelperAutoexamen helperAu = new HelperAutoexamen(getPagina());
		HelperCuestionario helperC = new HelperCuestionario(getPagina());
		try {
			if(accion!=null && accion.compareTo(ACCIONES_A_REALIZAR.MODIFICAR_CAB_EXAMEN)==0) {
				helperEx.editarDatosPrincipalesCabeceraExamen();
			}
			if(accion!=null && accion.compareTo(ACCIONES_A_REALIZAR.MODIFICAR_CAB_AUTOEXAMEN)==0) {
				helperAu.editarDatosPrincipalesCabeceraAutoex();
			}
			if(accion!=null && accion.compareTo(ACCIONES_A_REALIZAR.MODIFICAR_CAB_CUESTIONARIO)==0) {
				helperC.editarDatosPrincipalesCabeceraCuest();
			}
			helperEx.commit();
			helperAu.commit();
			helperC.commit();
		} catch (Exception ex) {
			ex.printStackTrace();
			helperEx.rollback();
			helperAu.rollback();
			helperC.rollback();
			Utils.generarExcepcion(ex, getClass().getSimpleName()  + ".java", "procesarAccionEvaluacion");	
		}
	}
	
	
	/**
	 * The subfolder path ends with a slash so that a file name can be appended to it directly.
	 */
	protected String getSubcarpetaRecurso() {
		return CARPETAS_ARCHIVOS_RECURSO.EVALUACIONES + "/";
	}	
	
	/**
	 * Returns an empty string, so this content defines no keyboard shortcut.
	 */
	public String getTeclaAccesoRapido() { return "";}	
	
	public String getNombreHerramienta() { return TIPO_RECURSO.EVALUACIONES; }
	
}
