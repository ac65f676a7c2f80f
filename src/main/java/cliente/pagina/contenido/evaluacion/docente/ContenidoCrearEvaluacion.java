/*
 * Base view for creating exams and self-assessments. It supplies the shared title, resource folder
 * and tool name, plus three processing steps that subclasses call while handling a request. Each
 * step builds its own HelperEvaluacion on the current page, runs one operation and commits on
 * success. On failure it prints the trace, rolls back and passes the exception to
 * Utils.generarExcepcion with the class file name and method name. Because each step commits
 * separately, an earlier step's changes stay saved even if a later one fails. The base
 * getHTMLVista returns an empty string, so page content comes from subclasses.
 */
package cliente.pagina.contenido.evaluacion.docente;

import cliente.pagina.Pagina;
import cliente.pagina.contenido.VistaContenido;

import comun.constantes.ACCIONES_A_REALIZAR;
import comun.constantes.CARPETAS_ARCHIVOS_RECURSO;
import comun.constantes.PARAMETROS_PAGINAS;
import comun.constantes.TEXTOS;
import comun.constantes.TIPO_PERMISOS;
import comun.constantes.TIPO_RECURSO;

import helpers.evaluacion.HelperEvaluacion;

import utils.Utils;

public class ContenidoCrearEvaluacion extends VistaContenido {

	public ContenidoCrearEvaluacion() {
	}

	public ContenidoCrearEvaluacion(Pagina pagina) {
		super(pagina);
		// Write permission is set only when the permission for getNombreRecurso() compares equal
		// to ESCRITURA. Since getNombreRecurso is overridable, a subclass's resource name is the
		// one checked here.
		setPermisoEscritura(getPagina().obtenerPermisoRecurso(getNombreRecurso()).compareTo(TIPO_PERMISOS.ESCRITURA)==0?true:false);
	}
	
	public String getTitulo(){
		return TEXTOS.CREAR_EXAMEN_AUTOEXAMEN;
	}
	
	public String getNombreRecurso() {
		return "";
	}	

	public String getHTMLVista() {
		String html = new String();

		
		return html;
	}
	protected String getSubcarpetaRecurso() {
		return CARPETAS_ARCHIVOS_RECURSO.EVALUACIONES + "/";
	}

	public String getLinkMenu() {
		throw new UnsupportedOperationException("Method getTituloLink() not yet implemented.");
	}


	protected String getNombrePagina() {
		return "";
	}
	
	public String getTituloLink() {
		return null;
	}
	
	/**
	 * Imports questions into the exam or self-assessment with the given id. esExamen tells the
	 * helper which of the two it is, and ContenidoCrearExamen passes true.
	 */
	protected void procesarImportarPreguntas(Long idEx_Autoex, boolean esExamen) throws Exception {
		HelperEvaluacion helperEval = new HelperEvaluacion(getPagina());
		try{
	    	helperEval.importarPreguntasExamen(idEx_Autoex, esExamen);

			helperEval.commit();
		}catch(Exception ex){
			ex.printStackTrace();
	    	helperEval.rollback();
	    	Utils.generarExcepcion(ex, getClass().getSimpleName() + ".java", "procesarImportarPreguntas");
		}
	}	

	protected void procesarAccionesDeCategorias(Long idEval, String tipoEval, String accionCateg) throws Exception {
		HelperEvaluacion helperEval = new HelperEvaluacion(getPagina());
		try{
			// Only MODIFICAR_CATEGORIA_EV triggers a change. A null or any other action still
			// reaches the commit with nothing done.
			if(accionCateg!=null && accionCateg.compareTo(ACCIONES_A_REALIZAR.MODIFICAR_CATEGORIA_EV)==0){
	    		helperEval.modificarCategoriaEval(idEval,tipoEval);
	    	}
			helperEval.commit();
		}catch(Exception ex){
	    	ex.printStackTrace();
	    	helperEval.rollback();
	    	Utils.generarExcepcion(ex, getClass().getSimpleName() + ".java", "procesarAccionesDeCategorias");
		}		
	}	
	
	public void agregarModificarPreguntasAEvaluacion(Long idEval, String tipoEval, Long resultado_preg)throws Exception{
		HelperEvaluacion helperEval = new HelperEvaluacion(getPagina());
		try{
	    	// The question type comes from the TIPO_PREGUNTA request parameter, not from the
	    	// caller.
	    	String tipo_preg = getPagina().getParameter(PARAMETROS_PAGINAS.TIPO_PREGUNTA);

			helperEval.agregarModificarPreguntasAEvaluacion(idEval, tipoEval, resultado_preg, tipo_preg);
			helperEval.commit();
		}catch(Exception ex){
			ex.printStackTrace();
	    	helperEval.rollback();
	    	Utils.generarExcepcion(ex, getClass().getSimpleName() + ".java", "agregarModificarPreguntasAEvaluacion");
		}
		
	}
	
	public String getTeclaAccesoRapido(){
		return "";
	}
	
	public String getNombreHerramienta(){
		return TIPO_RECURSO.EVALUACIONES;
	}
}
