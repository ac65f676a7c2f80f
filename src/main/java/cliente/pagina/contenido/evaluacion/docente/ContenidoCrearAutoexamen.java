/*
 * Builds the teacher page for creating or editing a self-exam ("Autoexamen"), applying any
 * submitted form actions before it renders. getHTMLVista reads the request parameters and runs the
 * header action, the question import, the category action and the question add or modify, in that
 * order. The header and question actions each use their own helper instance, which commits on
 * success or rolls back on failure. A final helper then renders the header and, only when a
 * self-exam id remains, the activity list, question table, question form and category editor. It
 * commits after rendering, and any exception becomes an error page through
 * Utils.informarExcepcion.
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

import helpers.evaluacion.HelperAutoexamen;

import utils.Utils;

public class ContenidoCrearAutoexamen extends ContenidoCrearEvaluacion
{
	/**
	 * Rendering helper for the current request; the catch in getHTMLVista skips the rollback while
	 * this field is still null.
	 */
	HelperAutoexamen helperAu = null;
	/**
	 * Constructor por defecto
	 */
	public ContenidoCrearAutoexamen() { }

	/**
	 * Constructor
	 * 
	 * @param pagina pagina
	 */
	public ContenidoCrearAutoexamen(Pagina pagina)
	{
	  	super(pagina);
		// Write permission is granted only when the permission for the self-exam resource compares
		// equal to ESCRITURA; the no-argument constructor skips this check.
		setPermisoEscritura(getPagina().obtenerPermisoRecurso(getNombreRecurso()).compareTo(TIPO_PERMISOS.ESCRITURA) == 0);
	}
	
    public String getTitulo() {
        return TEXTOS.CREAR_AUTOEXAMEN;
    }
   
    /**
     * Método que devuelve el nombre del jsp de la página principal
     */
    protected String getNombrePagina()
    {
    	return "crear_autoexamen.jsp";
    }
    
    public String getNombreRecurso() {
        return RECURSOS.GESTION_AUTOEXAMEN;
    }
    
   
	/**
	 * Devuelve el html con el contenido de la vista principal del recurso
	 * 
	 * @return el html con el contenido de la vista
	 */
	public String getHTMLVista()
	{	
		//guardo la información en seguimiento
		ImprimirReportes.ImprimirSeguimiento(getPagina(), "Evaluaciones - Ingreso a Crear/Editar Autoexamen");
		
		String html = null;
		try {
			
			Long idAutoex = null;
			// A missing or empty id leaves idAutoex null; a non-numeric value makes the Long
			// constructor throw NumberFormatException, which the catch turns into the error page.
			String idEval =getPagina().getParameter(PARAMETROS_PAGINAS.ID_EVALUACION);
			if (idEval!=null && idEval.compareTo("")!=0){
				idAutoex=new Long(idEval);
			}
			
	  		String accioncab = getPagina().getParameter(PARAMETROS_PAGINAS.ACCION_AUTOEX);
	  		String accion_preg = getPagina().getParameter(PARAMETROS_PAGINAS.ACCION_PREG);
	  		String mod_cab =getPagina().getParameter("ap_btn_modif");
	  		
	  		// The header action runs first, but its result replaces idAutoex only further down, so
	  		// the import, category and question actions below still use the id taken from the
	  		// request.
	  		Long resultado_cabecera_ex=procesarAccionAutoexamen(accioncab);
	  		String edicion = getPagina().getParameter("NoEditable");
	  		// When the form is marked non-editable, the self-exam id parameter overrides the
	  		// evaluation id; a missing value makes new Long throw and ends in the catch.
	  		if (edicion!=null && edicion.compareTo("true")==0){
	  			String idE =getPagina().getParameter(PARAMETROS_PAGINAS.ID_AUTOEXAMEN);
	  			idAutoex=new Long(idE);
	  		}
	  		Long resultado_preg = null;
	  		if (accion_preg!=null && accion_preg.compareTo(ACCIONES_A_REALIZAR.IMPORTAR_PREGUNTA_EV)==0){
	  			procesarImportarPreguntas(idAutoex,false);
	  		}
	  		
	  		String accionCategoria=getPagina().getParameter(PARAMETROS_PAGINAS.ACCION_CATEG_EV);
	  		procesarAccionesDeCategorias(idAutoex, "Autoexamen", accionCategoria);
	  		
	  		// Yields the id of an added or modified question, or null for any other action.
	  		resultado_preg=procesarAccionPregunta(accion_preg,idAutoex);
			
	
			if (accioncab!=null){
		  		// Any header action replaces the id, even one that is not recognised: an action
		  		// that matches neither add nor modify yields null, so only the empty header is
		  		// rendered.
		  		idAutoex=resultado_cabecera_ex;
		  	}
			
			// Links the question to the self-exam only after an add or modify has produced an id;
			// insert only opens a blank form and delete needs no link.
			if  (accion_preg!=null && accion_preg.compareTo(ACCIONES_A_REALIZAR.INSERTAR_PREGUNTA_EV)!=0 && accion_preg.compareTo(ACCIONES_A_REALIZAR.ELIMINAR_PREGUNTA_EV)!=0 && resultado_preg!=null){
				//Agrega o edita una evaluación si corresponde.
				agregarModificarPreguntasAEvaluacion(idAutoex,"Autoexamen",resultado_preg);
			}
			
			if (mod_cab!=null){
				// The header modify button clears the id, so the page shows only the header for
				// editing and leaves out the question sections.
				idAutoex=null;
			}	
			
			helperAu = new HelperAutoexamen(getPagina());
		
			html ="";
			String tipo_act="";
			boolean nuevaAct=false;
			// nuevaAct turns on the question form; an insert, any botonPress other than "Aceptar",
			// and a non-empty elimAdj each turn it on and read the question type from the request.
			if (accion_preg!=null && accion_preg.compareTo(ACCIONES_A_REALIZAR.INSERTAR_PREGUNTA_EV)==0){
				tipo_act= getPagina().getParameter(PARAMETROS_PAGINAS.TIPO_PREGUNTA);
				nuevaAct=true;
			}
			
			
			boolean agregarOpc=false;
			boolean elimOpc=false;
			String tipoOpc="";
			String btnPressPreg =getPagina().getParameter("botonPress");
			
				if (btnPressPreg!=null && btnPressPreg.compareTo("Aceptar")!=0){
					nuevaAct=true;
					tipo_act= getPagina().getParameter(PARAMETROS_PAGINAS.TIPO_PREGUNTA);
					// The suffixes P, R and RC set tipoOpc to "pregunta", "respuesta" and
					// "respuestaCorrecta"; plain "Eliminar" or "Agregar" sets its flag but leaves
					// tipoOpc empty.
					if (btnPressPreg.compareTo("Eliminar")==0 || btnPressPreg.compareTo("EliminarP")==0 || btnPressPreg.compareTo("EliminarR")==0 || btnPressPreg.compareTo("EliminarRC")==0){
						//si se quiere elimiar una opción
						elimOpc=true;
						if (btnPressPreg.compareTo("EliminarP")==0){
							tipoOpc="pregunta";
						}
						if (btnPressPreg.compareTo("EliminarR")==0){
							tipoOpc="respuesta";
						}
						if (btnPressPreg.compareTo("EliminarRC")==0){
							tipoOpc="respuestaCorrecta";
						}
					}
					//si se quiere agregar una opción
					if (btnPressPreg.compareTo("Agregar")==0 || btnPressPreg.compareTo("AgregarP")==0 || btnPressPreg.compareTo("AgregarR")==0 || btnPressPreg.compareTo("AgregarRC")==0){
						agregarOpc=true;
						if (btnPressPreg.compareTo("AgregarP")==0){
							tipoOpc="pregunta";
						}
						if (btnPressPreg.compareTo("AgregarR")==0){
							tipoOpc="respuesta";
						}
						if (btnPressPreg.compareTo("AgregarRC")==0){
							tipoOpc="respuestaCorrecta";
						}
					} 
				} 
			
			
		
			String elimadj = getPagina().getParameter("elimAdj");
			if (elimadj!=null && elimadj.compareTo("")!=0){
				tipo_act= getPagina().getParameter(PARAMETROS_PAGINAS.TIPO_PREGUNTA);
				nuevaAct=true;
			}
			
			html += "<h1>" + getTitulo() + "</h1>\n";
			html+=helperAu.getHTMLEncabezadoAutoexamen(idAutoex);
			// Without an id only the title and the header form are sent; every section below needs
			// an existing self-exam.
			if (idAutoex != null) {
				html += "<div id=\"progresoImprimir\" style=\"display:none;\" class=\"alerta-topAmarillo\" ><Label>Generando PDF...</label></div>\n";
				html += helperAu.getHTMLListadoActividades(false, idAutoex);
				html += helperAu.getHTMLTablaPreguntasAutoexamen(idAutoex,nuevaAct);
				if (nuevaAct){
					html += helperAu.getHTMLPregunta(tipo_act,accion_preg,idAutoex,"Autoexamen",agregarOpc, elimOpc,resultado_preg,tipoOpc);
				}
				if (accionCategoria!= null && accionCategoria.compareTo(ACCIONES_A_REALIZAR.EDITAR_CATEGORIA_EV)==0){
					html += helperAu.getHTMLEditarCategoriaEval(idAutoex,"Autoexamen");
				}
			}

			// The commit comes only after all the HTML is built, so an exception during rendering
			// leads to the rollback instead.
			helperAu.commit();
			return html;
		}
		catch (Exception ex) {
			ex.printStackTrace();
			if (helperAu != null){
				helperAu.rollback();
			}
			return Utils.informarExcepcion(getPagina(), ex, getClass().getSimpleName() + ".java", "getHTMLVista", ERRORES.EVALUACION, false, false);
		}
	}
	
	/**
	 * Procesa todos los datos que se quieren insertar/editar en la base de datos de la tabla de autoexamen, devuelve el identificador de la fila insertada o modificada, o null si no hay acción que procesar.
	 */
	private Long procesarAccionAutoexamen(String accion)throws Exception{
		// Both recognised actions make the same helper call with false, so the returned id comes
		// from the helper; any other action, null included, leaves null and still commits.
		Long identificador=null;
			//instancio un helper para el autoexamen.
		HelperAutoexamen helperAutoex=new HelperAutoexamen(getPagina());
			
			try {
				//Operación sobre la cabecera del autoexamen
				if (accion!=null && accion.compareTo(ACCIONES_A_REALIZAR.AGREGAR_CAB_AUTOEXAMEN)==0){
					//Insertar cabecera
					identificador = helperAutoex.agregarModificarCabeceraAutoex(false);
				}
				if (accion!=null && accion.compareTo(ACCIONES_A_REALIZAR.MODIFICAR_CAB_AUTOEXAMEN)==0){
					//Modificar cabecera
					identificador = helperAutoex.agregarModificarCabeceraAutoex(false);
				}
			helperAutoex.commit();
			}catch(Exception ex){
				ex.printStackTrace();
				helperAutoex.rollback();
				// The helper is rolled back before the exception is passed on; if generarExcepcion
				// returns normally, the method returns whatever id was already set.
				Utils.generarExcepcion(ex, getClass().getSimpleName() + ".java", "procesarAccionAutoexamen");
			}
		return identificador;
	}
	
	private Long procesarAccionPregunta(String accion,Long idAutoex)throws Exception{
		Long identificador=null;
		
		// Add and modify make the same call with the flags false, false; the questionnaire page
		// passes true as the first flag.
		HelperAutoexamen helperAut = new HelperAutoexamen(getPagina());
		try{
			//cuando la acción es agregar, devuelve el id de la pregunta agregada
			if (accion!=null && accion.compareTo(ACCIONES_A_REALIZAR.AGREGAR_PREGUNTA_EV)==0){
				String tipo_preg =getPagina().getParameter(PARAMETROS_PAGINAS.TIPO_PREGUNTA);
				identificador=helperAut.agregarModificarPregunta(tipo_preg,idAutoex,false,false);
			}
			//cuando la acción es modificar, devuelve el id de la fila modificada
			if (accion!=null && accion.compareTo(ACCIONES_A_REALIZAR.MODIFICAR_PREGUNTA_EV)==0){
				String tipo_preg =getPagina().getParameter(PARAMETROS_PAGINAS.TIPO_PREGUNTA);
				identificador=helperAut.agregarModificarPregunta(tipo_preg,idAutoex,false,false);
			}
			
		helperAut.commit();
		}catch(Exception ex){
			ex.printStackTrace();
			helperAut.rollback();
			Utils.generarExcepcion(ex, getClass().getSimpleName() + ".java", "procesarAccionPregunta");
		}
		
		return identificador;
	}
	
	
	@Override
	protected String getSubcarpetaRecurso()
	{
		return CARPETAS_ARCHIVOS_RECURSO.EVALUACIONES + "/";
	}
}
