/*
 * Builds the teacher page for creating or editing a questionnaire ("Cuestionario"), applying any
 * submitted form actions before it renders. getHTMLVista reads the request parameters and runs the
 * header action, the question import (through procesarImportarPreguntasCuest), the inherited
 * category action and the question add or modify, in that order. Each of these methods defined
 * here uses its own HelperCuestionario, which commits on success and rolls back on failure. A
 * final helper renders the header and, only when a questionnaire id remains, the activity list,
 * question table, question form and category editor, then commits. Any exception becomes an error
 * page through Utils.informarExcepcion.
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

import helpers.evaluacion.HelperCuestionario;

import utils.Utils;

public class ContenidoCrearCuestionario extends ContenidoCrearEvaluacion
{
	/**
	 * Rendering helper for the current request; the catch in getHTMLVista rolls it back only when
	 * it is non-null.
	 */
	HelperCuestionario helperC = null;
	
	/**
	 * Constructor por defecto
	 */
	public ContenidoCrearCuestionario() { }

	/**
	 * Constructor
	 * 
	 * @param pagina pagina
	 */
	public ContenidoCrearCuestionario(Pagina pagina)
	{
	  	super(pagina);
		// The write flag is true only when the permission for the questionnaire resource compares
		// equal to ESCRITURA.
		setPermisoEscritura(getPagina().obtenerPermisoRecurso(getNombreRecurso()).compareTo(TIPO_PERMISOS.ESCRITURA) == 0);
	}
	
	public String getTitulo()
	{
		return TEXTOS.CREAR_CUESTIONARIO;
	}
    
	public String getNombreRecurso()
	{
		return RECURSOS.GESTION_CUESTIONARIO;
	}
    
	/**
	 * Método que devuelve el nombre del jsp de la página principal
	 */
	protected String getNombrePagina()
	{
		return "crear_cuestionario.jsp";
	}
    
   
	/**
	 * Devuelve el html con el contenido de la vista principal del recurso
	 * 
	 * @return el html con el contenido de la vista
	 */
	public String getHTMLVista()
	{	
		//guardo la información en seguimiento
		ImprimirReportes.ImprimirSeguimiento(getPagina(), "Evaluaciones - Ingreso a Crear/Editar Cuestionario");
		
		String html = null;
		
		try 
		{
			Long idCuest = null;
			String idEval =getPagina().getParameter(PARAMETROS_PAGINAS.ID_EVALUACION);
			// A missing or empty id leaves idCuest null; a non-numeric one throws
			// NumberFormatException from new Long and ends in the catch.
			if (idEval != null && idEval.compareTo("") != 0){
				idCuest = new Long(idEval);
			}
			
	  		String accioncab = getPagina().getParameter(PARAMETROS_PAGINAS.ACCION_CUEST);
	  		String accion_preg = getPagina().getParameter(PARAMETROS_PAGINAS.ACCION_PREG);
	  		String mod_cab = getPagina().getParameter("ap_btn_modif");
	  		
	  		// The header action is processed first, but its id replaces idCuest only further down,
	  		// so the import, category and question actions still use the id from the request.
	  		Long resultado_cabecera_ex = procesarAccionCuestionario(accioncab);
	  		String edicion = getPagina().getParameter("NoEditable");
	  		// A non-editable form takes its id from the questionnaire parameter instead; a missing
	  		// value makes new Long throw.
	  		if (edicion != null && edicion.compareTo("true") == 0){
	  			String idC = getPagina().getParameter(PARAMETROS_PAGINAS.ID_CUESTIONARIO);
	  			idCuest = new Long(idC);
	  		}
	  		Long resultado_preg = null;
	  		if (accion_preg != null && accion_preg.compareTo(ACCIONES_A_REALIZAR.IMPORTAR_PREGUNTA_EV) == 0){
	  			// Import goes through this class's own method rather than the inherited import
	  			// used by the self-exam page.
	  			procesarImportarPreguntasCuest(idCuest);
	  		}
	  		
	  		String accionCategoria=getPagina().getParameter(PARAMETROS_PAGINAS.ACCION_CATEG_EV);
	  		procesarAccionesDeCategorias(idCuest, "Cuestionario", accionCategoria);
	  		
	  		resultado_preg = procesarAccionPregunta(accion_preg,idCuest);
			
	
			if (accioncab != null){
		  		// Any non-null header action replaces the id: for example, an unknown action
		  		// yields null from procesarAccionCuestionario and the page shows only the header.
		  		idCuest = resultado_cabecera_ex;
		  	}
			
			// Only an add or modify that returned a question id links that question to the
			// questionnaire; insert and delete are left out.
			if  (accion_preg!=null && accion_preg.compareTo(ACCIONES_A_REALIZAR.INSERTAR_PREGUNTA_EV)!=0 && accion_preg.compareTo(ACCIONES_A_REALIZAR.ELIMINAR_PREGUNTA_EV)!=0 && resultado_preg!=null){
				//Agrega o edita una evaluación si corresponde.
				agregarModificarPreguntasAEvaluacion(idCuest,"Cuestionario",resultado_preg);
			}
			
			if (mod_cab != null){
				// Pressing the header modify button clears the id, so only the editable header is
				// rendered.
				idCuest=null;
			}	
			
			helperC = new HelperCuestionario(getPagina());
		
			html = "";
			String tipo_act = "";
			boolean nuevaAct = false;
			if (accion_preg != null && accion_preg.compareTo(ACCIONES_A_REALIZAR.INSERTAR_PREGUNTA_EV) == 0){
				tipo_act = getPagina().getParameter(PARAMETROS_PAGINAS.TIPO_PREGUNTA);
				nuevaAct=true;
			}
			
			
			boolean agregarOpc = false;
			boolean elimOpc = false;
			String tipoOpc = "";
			String btnPressPreg =getPagina().getParameter("botonPress");
			
				// Any button other than "Aceptar" keeps the question form open; unlike the
				// self-exam page, no "RC" variants are recognised, so "EliminarRC" or "AgregarRC"
				// open the form with neither flag set.
				if (btnPressPreg!=null && btnPressPreg.compareTo("Aceptar")!=0){
					nuevaAct=true;
					tipo_act= getPagina().getParameter(PARAMETROS_PAGINAS.TIPO_PREGUNTA);
					// "EliminarP" and "EliminarR" set tipoOpc to "pregunta" or "respuesta"; plain
					// "Eliminar" sets elimOpc with tipoOpc left empty.
					if (btnPressPreg.compareTo("Eliminar")==0 || btnPressPreg.compareTo("EliminarP")==0 || btnPressPreg.compareTo("EliminarR")==0){
						//si se quiere elimiar una opción
						elimOpc=true;
						if (btnPressPreg.compareTo("EliminarP")==0){
							tipoOpc="pregunta";
						}
						if (btnPressPreg.compareTo("EliminarR")==0){
							tipoOpc="respuesta";
						}
					}
					//si se quiere agregar una opción
					if (btnPressPreg.compareTo("Agregar")==0 || btnPressPreg.compareTo("AgregarP")==0 || btnPressPreg.compareTo("AgregarR")==0){
						agregarOpc=true;
						if (btnPressPreg.compareTo("AgregarP")==0){
							tipoOpc="pregunta";
						}
						if (btnPressPreg.compareTo("AgregarR")==0){
							tipoOpc="respuesta";
						}
					} 
				} 
			
		
			String elimadj = getPagina().getParameter("elimAdj");
			// A non-empty elimAdj also reopens the question form with the submitted question type.
			if (elimadj!=null && elimadj.compareTo("")!=0){
				tipo_act= getPagina().getParameter(PARAMETROS_PAGINAS.TIPO_PREGUNTA);
				nuevaAct=true;
			}
			
			html += "<h1>" + getTitulo() + "</h1>\n";
			html += helperC.getHTMLEncabezadoCuest(idCuest);
			
			// The hidden "Generando PDF..." notice and every section after it are produced only
			// for an existing questionnaire.
			if (idCuest != null) {
				html += "<div id=\"progresoImprimir\" style=\"display:none;\" class=\"alerta-topAmarillo\" ><Label>Generando PDF...</label></div>\n";
				html += helperC.getHTMLListadoActivCuest(idCuest);
				html += helperC.getHTMLTablaPreguntasCuestionario(idCuest,nuevaAct);
				if (nuevaAct){
					html += helperC.getHTMLPreguntaCuestionario(tipo_act,accion_preg,idCuest,agregarOpc, elimOpc,resultado_preg,tipoOpc);
				}
				if (accionCategoria!= null && accionCategoria.compareTo(ACCIONES_A_REALIZAR.EDITAR_CATEGORIA_EV)==0){
					html += helperC.getHTMLEditarCategoriaEval(idCuest,"Cuestionario");
				}
			}

			// The commit runs after all rendering, so a failure while building the HTML leads to
			// the rollback in the catch.
			helperC.commit();
			return html;
		}
		catch (Exception ex) 
		{
			ex.printStackTrace();
			if (helperC != null)
				helperC.rollback();
			return Utils.informarExcepcion(getPagina(), ex, getClass().getSimpleName() + ".java", "getHTMLVista", ERRORES.EVALUACION, false, false);
		}
	}
	
	
	
	protected void procesarImportarPreguntasCuest(Long idCuestionario)throws Exception{
		//instancio un helper para el cuestionario.
		HelperCuestionario helperC2 = new HelperCuestionario(getPagina());
		
		try {
			// The import and its commit use a helper separate from the rendering helper; a failure
			// is rolled back and then passed on through generarExcepcion.
			helperC2.importarPreguntasCuestionario(idCuestionario);			
			helperC2.commit();
			}catch(Exception ex){
				ex.printStackTrace();
				helperC2.rollback();
				Utils.generarExcepcion(ex, getClass().getSimpleName() + ".java", "procesarImportarPreguntasCuest");
			}
	}
		
	
	/**
	 * Procesa todos los datos que se quieren insertar/editar en la base de datos de la tabla de cuestionario, devuelve el identificador de la fila insertada o modificada, o null si no hay acción que procesar.
	 */
	private Long procesarAccionCuestionario(String accion)throws Exception{
		Long identificador=null;
			//instancio un helper para el cuestionario.
		HelperCuestionario helperC2 = new HelperCuestionario(getPagina());
			
			try {
				//Operación sobre la cabecera del cuestionario
				if (accion!=null && accion.compareTo(ACCIONES_A_REALIZAR.AGREGAR_CAB_CUESTIONARIO)==0){
					//Insertar cabecera
					identificador = helperC2.agregarModificarCabeceraCuest(false);
				}
				if (accion!=null && accion.compareTo(ACCIONES_A_REALIZAR.MODIFICAR_CAB_CUESTIONARIO)==0){
					//Modificar cabecera
					identificador = helperC2.agregarModificarCabeceraCuest(false);
				}
			helperC2.commit();
			}catch(Exception ex){
				ex.printStackTrace();
				helperC2.rollback();
				// If generarExcepcion returns instead of throwing, the method goes on to return
				// whatever id was already set.
				Utils.generarExcepcion(ex,
				getClass().getSimpleName() + ".java", "procesarAccionCuestionario");
			}
		return identificador;
	}

	private Long procesarAccionPregunta(String accion,Long idCuest)throws Exception{
		Long identificador=null;
		
		HelperCuestionario helperC2= new HelperCuestionario(getPagina());
		
		try{
			
			//cuando la acción es agregar, devuelve el id de la pregunta agregada
			if (accion!=null && accion.compareTo(ACCIONES_A_REALIZAR.AGREGAR_PREGUNTA_EV)==0){
				String tipo_preg =getPagina().getParameter(PARAMETROS_PAGINAS.TIPO_PREGUNTA);
				// The questionnaire passes true as the first flag, where the self-exam page passes
				// false; the returned id later drives agregarModificarPreguntasAEvaluacion.
				identificador=helperC2.agregarModificarPregunta(tipo_preg,idCuest,true,false);
			}
			//cuando la acción es modificar, devuelve el id de la fila modificada
			if (accion!=null && accion.compareTo(ACCIONES_A_REALIZAR.MODIFICAR_PREGUNTA_EV)==0){
				String tipo_preg =getPagina().getParameter(PARAMETROS_PAGINAS.TIPO_PREGUNTA);
				identificador=helperC2.agregarModificarPregunta(tipo_preg,idCuest,true,false);
			}
			
		helperC2.commit();
		}catch(Exception ex){
			ex.printStackTrace();
			helperC2.rollback();
			Utils.generarExcepcion(ex, getClass().getSimpleName() + ".java", "procesarAccionPregunta");
		}
		
		return identificador;
	}
	
	@Override
	protected String getSubcarpetaRecurso()
	{
		// The evaluations folder constant is returned with a trailing slash appended.
		return CARPETAS_ARCHIVOS_RECURSO.EVALUACIONES + "/";
	}
}
