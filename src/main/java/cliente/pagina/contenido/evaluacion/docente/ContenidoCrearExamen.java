/*
 * Builds the create/edit exam page, applying the request's edits before drawing it. getHTMLVista
 * works in a fixed order: header action, question import, category action, question add/modify,
 * then linking the resulting question to the exam. Each of these steps commits in its own helper
 * transaction. It then reads button and attachment parameters to decide whether to show the
 * single-question editor. Finally it renders the title and header and, when an exam id is known,
 * the activity list, question table, editor and category editor.
 */
package cliente.pagina.contenido.evaluacion.docente;

import cliente.pagina.Pagina;

import comun.ImprimirReportes;
import comun.constantes.ACCIONES_A_REALIZAR;
import comun.constantes.CARPETAS_ARCHIVOS_RECURSO;
import comun.constantes.ERRORES;
import comun.constantes.PARAMETROS_PAGINAS;
import comun.constantes.RECURSOS;
import comun.constantes.TEXTOS;
import comun.constantes.TIPO_PERMISOS;

import helpers.evaluacion.HelperExamen;

import utils.Utils;

public class ContenidoCrearExamen extends ContenidoCrearEvaluacion {

	/**
	 * Assigned in getHTMLVista only after all edits are processed; the catch block rolls it back
	 * only when it is non-null.
	 */
	HelperExamen helperEx=null; 
	
	public ContenidoCrearExamen() {
	}

	public ContenidoCrearExamen(Pagina pagina) {
		super(pagina);
		setPermisoEscritura(getPagina().obtenerPermisoRecurso(getNombreRecurso()).compareTo(TIPO_PERMISOS.ESCRITURA)==0?true:false);
	}
	
	public String getTitulo(){
		return TEXTOS.CREAR_EXAMEN;
	}
	
	public String getNombreRecurso() {
		return RECURSOS.GESTION_EXAMEN;
	}	

	protected String getNombrePagina() {
		return "crear_examen.jsp";
	}

	public String getHTMLVista() {
		ImprimirReportes.ImprimirSeguimiento(getPagina(), "Evaluaciones - Ingreso a Crear/Editar Examen");
		String html=null;

		try{
			String accioncab,accion_preg,mod_cab;
			Long idExamen=null;
			// An absent or empty ID_EVALUACION leaves idExamen null. A non-numeric value throws
			// NumberFormatException, which the catch below turns into an error report.
			String idEval = getPagina().getParameter(PARAMETROS_PAGINAS.ID_EVALUACION);
		    if(idEval!=null && idEval.compareTo("")!=0){
		    	idExamen = new Long(idEval);
		    }
		    Long resultado_cabecera_ex = null;
		    accioncab = getPagina().getParameter(PARAMETROS_PAGINAS.ACCION_EX);
		    accion_preg = getPagina().getParameter(PARAMETROS_PAGINAS.ACCION_PREG);
		    mod_cab = getPagina().getParameter("ap_btn_modif");
		    // The header is saved before any question work so that a new exam gets an id. The
		    // result replaces idExamen only further down.
		    resultado_cabecera_ex = procesarAccionExamen(accioncab);
		    String edicion = getPagina().getParameter("NoEditable");

		    // When NoEditable is exactly "true", ID_EXAMEN replaces the id taken from
		    // ID_EVALUACION.
		    if(edicion!=null && edicion.compareTo("true")==0 ){
		    	String idE=getPagina().getParameter(PARAMETROS_PAGINAS.ID_EXAMEN);
		    	idExamen=new Long(idE);
		    }

		    html = "";

		    	Long resultado_preg = null;
		    	//procesar la importacion
		    	if(accion_preg!=null && accion_preg.compareTo(ACCIONES_A_REALIZAR.IMPORTAR_PREGUNTA_EV)==0){
		    		procesarImportarPreguntas(idExamen, true);

		    	}
		    	//proceso acciones sobre categorias : modificar categoria.
		    	String accionCategoria = getPagina().getParameter(PARAMETROS_PAGINAS.ACCION_CATEG_EV);
		    	procesarAccionesDeCategorias(idExamen, "Examen", accionCategoria);

		    	//procesar preguntas que pueden venir importadas de la importacion
		    	resultado_preg = procesarAccionPregunta(accion_preg, idExamen);

		    	// Any header action, not only add or modify, overrides the id. With an
		    	// unrecognized action procesarAccionExamen returns null, and the exam sections
		    	// below are skipped.
		    	if(accioncab!=null)
		    		idExamen = resultado_cabecera_ex;

		    	// Inserting or deleting a question links nothing. Other question actions link the
		    	// question only when procesarAccionPregunta returned an id, for example
		    	// AGREGAR_PREGUNTA_EV with a saved question.
		    	if(accion_preg!=null && accion_preg.compareTo(ACCIONES_A_REALIZAR.INSERTAR_PREGUNTA_EV)!=0 && accion_preg.compareTo(ACCIONES_A_REALIZAR.ELIMINAR_PREGUNTA_EV)!=0 && 
		    			resultado_preg!=null){
		    		agregarModificarPreguntasAEvaluacion(idExamen, "Examen", resultado_preg);
		    	}

		    	// When ap_btn_modif is present the id is cleared, so the header is drawn with null
		    	// and the exam's lists and editors are left out.
		    	if(mod_cab!=null)
		    		idExamen=null;

		    	helperEx=new HelperExamen(getPagina());

		    	String tipo_act="";
		    	boolean nuevaAct=false;
		    	if(accion_preg!=null && accion_preg.compareTo(ACCIONES_A_REALIZAR.INSERTAR_PREGUNTA_EV)==0){
		    		tipo_act=getPagina().getParameter(PARAMETROS_PAGINAS.TIPO_PREGUNTA);
		    		nuevaAct=true;	
		    	}

		    	boolean agregarOpc=false;
		    	boolean elimOpc=false;
		    	String tipoOpc="";
		    	String btnPressPreg=getPagina().getParameter("botonPress");
		    	// Any button except "Aceptar" reopens the question editor. For example "EliminarR"
		    	// sets elimOpc with tipoOpc "respuesta", while plain "Eliminar" or "Agregar" sets
		    	// the flag and leaves tipoOpc empty.
		    	if(btnPressPreg!=null && btnPressPreg.compareTo("Aceptar")!=0){
		    		nuevaAct=true;
		    		tipo_act=getPagina().getParameter(PARAMETROS_PAGINAS.TIPO_PREGUNTA);

		    		if(btnPressPreg.compareTo("Eliminar")==0 || btnPressPreg.compareTo("EliminarP")==0 || btnPressPreg.compareTo("EliminarR")==0 || btnPressPreg.compareTo("EliminarRC")==0){
		    			elimOpc=true;
		    			if(btnPressPreg.compareTo("EliminarP")==0) tipoOpc="pregunta";
		    			if(btnPressPreg.compareTo("EliminarR")==0) tipoOpc="respuesta";
		    			if(btnPressPreg.compareTo("EliminarRC")==0) tipoOpc="respuestaCorrecta";
		    		}
		    		
		    		if(btnPressPreg.compareTo("Agregar")==0 || btnPressPreg.compareTo("AgregarP")==0 || btnPressPreg.compareTo("AgregarR")==0|| btnPressPreg.compareTo("AgregarRC")==0){
		    			agregarOpc=true;
		    			if(btnPressPreg.compareTo("AgregarP")==0) tipoOpc="pregunta";
		    			if(btnPressPreg.compareTo("AgregarR")==0) tipoOpc="respuesta";
		    			if(btnPressPreg.compareTo("AgregarRC")==0) tipoOpc="respuestaCorrecta";
		    		}
		    	}

		    	String elimadj = getPagina().getParameter("elimAdj");
		    	// A non-empty elimAdj also keeps the question editor open, using the type from
		    	// TIPO_PREGUNTA.
		    	if(elimadj!=null && elimadj.compareTo("")!=0){
		    		tipo_act=getPagina().getParameter(PARAMETROS_PAGINAS.TIPO_PREGUNTA);
		    		nuevaAct=true;

		    	}

		    	html += "<h1>" + getTitulo() + "</h1>\n";

		    	html+= helperEx.getHTMLEncabezadoExamen(idExamen);

		    	// Without an exam id, only the title and header are returned.
		    	if(idExamen!=null){
		    		html += "<div id=\"progresoImprimir\" style=\"display:none;\" class=\"alerta-topAmarillo\" ><Label>Generando PDF...</label></div>\n";
		    		html+= helperEx.getHTMLListadoActividades(true, idExamen);		

		    		html += helperEx.getHTMLTablaPreguntasExamen(idExamen, nuevaAct);

		    		if(nuevaAct){
		    			//se muestra la vista de hacer una pregunta y sus opciones
		    			html += helperEx.getHTMLPregunta(tipo_act,accion_preg,idExamen, "Examen", agregarOpc,elimOpc,resultado_preg,tipoOpc);
		    		}

		    		if(accionCategoria!=null && accionCategoria.compareTo(ACCIONES_A_REALIZAR.EDITAR_CATEGORIA_EV)==0){
		    			html += helperEx.getHTMLEditarCategoriaEval(idExamen, "Examen");
		    		}
		    	}

		    	helperEx.commit();

		}catch(Exception ex){
			ex.printStackTrace();

	    	// The null check covers failures that happen before the helper is created at the
	    	// rendering stage.
	    	if(helperEx!=null) helperEx.rollback();

	    	// The error report is appended to whatever HTML was built before the failure.
	    	html+= Utils.informarExcepcion(getPagina(),ex,
	   		         getClass().getSimpleName() + ".java", "getHTMLVista",ERRORES.EVALUACION, false, false);

		}

		return html;
	}


	/**
	 * Add and modify both call agregarModificarCabeceraEx(false) and return its id. Any other or
	 * null action returns null after an empty commit. Uses a local helper that shadows the field.
	 */
	private Long procesarAccionExamen(String accion)throws Exception{
		Long identificador=null;
		
		HelperExamen helperEx=new HelperExamen(getPagina());
	    try{
			
	    	if(accion!=null && accion.compareTo(ACCIONES_A_REALIZAR.AGREGAR_CAB_EXAMEN)==0){
	    		identificador = helperEx.agregarModificarCabeceraEx(false);
	    	}
	    	if(accion!=null && accion.compareTo(ACCIONES_A_REALIZAR.MODIFICAR_CAB_EXAMEN)==0){
	    		identificador = helperEx.agregarModificarCabeceraEx(false);
	    	}

	    	helperEx.commit();
	    }catch(Exception ex){
	    	helperEx.rollback();
	    	Utils.generarExcepcion(ex, getClass().getSimpleName() + ".java", "procesarAccionExamen");

	    }
	    return identificador;
	}

	/**
	 * Works like procesarAccionExamen but for questions. Add and modify make the same call with
	 * the TIPO_PREGUNTA type and this exam id, and any other action returns null.
	 */
	private Long procesarAccionPregunta(String accion, Long idExamen)throws Exception{
		Long identificador=null;
		HelperExamen helperEx=new HelperExamen(getPagina());
	    try{
	    	if(accion!=null && accion.compareTo(ACCIONES_A_REALIZAR.AGREGAR_PREGUNTA_EV)==0){
	    		String tipo_preg=getPagina().getParameter(PARAMETROS_PAGINAS.TIPO_PREGUNTA);
	    		identificador = helperEx.agregarModificarPregunta(tipo_preg,idExamen,false,true);
	    	}
	    	if(accion!=null && accion.compareTo(ACCIONES_A_REALIZAR.MODIFICAR_PREGUNTA_EV)==0){
	    		String tipo_preg=getPagina().getParameter(PARAMETROS_PAGINAS.TIPO_PREGUNTA);
	    		identificador = helperEx.agregarModificarPregunta(tipo_preg,idExamen,false,true);
	    	}
			helperEx.commit();
	    }catch(Exception ex){
	    	helperEx.rollback();
	    	Utils.generarExcepcion(ex, getClass().getSimpleName() + ".java", "procesarAccionPregunta");

	    }
	    return identificador;
	}


	protected String getSubcarpetaRecurso() {
		return CARPETAS_ARCHIVOS_RECURSO.EVALUACIONES + "/";
	}
}
