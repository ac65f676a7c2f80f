/*
 * Refreshes an evaluation's question table after applying any reorder or delete actions named in
 * the request. getHTMLVista runs these steps in order: question reordering, category reordering,
 * question deletion and category deletion. Each step uses its own HelperEvaluacion and commits on
 * its own, so a later failure does not undo earlier changes. Only then is the table rendered, by
 * the helper that matches the evaluation type. All three type-specific helpers are created up
 * front and are committed or rolled back together, even though only one of them renders.
 */
package cliente.pagina.contenido.evaluacion.docente;

import cliente.pagina.Pagina;
import cliente.pagina.contenido.VistaContenido;

import comun.constantes.ACCIONES_A_REALIZAR;
import comun.constantes.CARPETAS_ARCHIVOS_RECURSO;
import comun.constantes.ERRORES;
import comun.constantes.PARAMETROS_PAGINAS;
import comun.constantes.RECURSOS;
import comun.constantes.TIPO_RECURSO;

import helpers.evaluacion.HelperAutoexamen;
import helpers.evaluacion.HelperCuestionario;
import helpers.evaluacion.HelperEvaluacion;
import helpers.evaluacion.HelperExamen;

import utils.Utils;

public class ContenidoActualizarTablaPreguntas extends VistaContenido
{

  public ContenidoActualizarTablaPreguntas() {
  }

  public ContenidoActualizarTablaPreguntas(Pagina pagina) {
      super(pagina);
  }

  protected String encabezadoTabla() {
      return null;
  }

  protected String generarHTMLCarpetas(boolean incluirRaiz, String accionEfectuar) {
      return null;
  }

  protected String javaScriptArbol() {
      return null;
  }

  public String getHTMLVista()
  {
    // The three helpers are created outside the try so the catch can roll each back without null
    // checks.
    HelperExamen helperEx=new HelperExamen(getPagina());
    HelperAutoexamen helperAu=new HelperAutoexamen(getPagina());
    HelperCuestionario helperC=new HelperCuestionario(getPagina());
    try
    {
        String idEval=getPagina().getParameter(PARAMETROS_PAGINAS.ID_EVALUACION);
        String tipoEval=getPagina().getParameter(PARAMETROS_PAGINAS.TIPO_EVALUACION);
        String ordenar_preg=getPagina().getParameter(PARAMETROS_PAGINAS.ORDENAR_PREGUNTA);
        // Only the presence of the parameter triggers the reorder; its value is never read. A
        // missing idEval makes new Long throw here or at the delete calls below.
        if (ordenar_preg!=null)
        {
            procesarReordenarPreguntas(new Long(idEval), tipoEval);
        }
        String ordenar=getPagina().getParameter(PARAMETROS_PAGINAS.ORDENAR_CATEGORIA_EV);
        if (ordenar!=null)
        {
            procesarReordenarCategorias(new Long(idEval), tipoEval);
        }
        
        String accion_preg=getPagina().getParameter(PARAMETROS_PAGINAS.ACCION_PREG);
        String accion_categ=getPagina().getParameter(PARAMETROS_PAGINAS.ACCION_CATEG_EV);
        // Both action parameters go through the same method, which checks each against both delete
        // constants. For example, accion_preg equal to ELIMINAR_PREGUNTA_EV deletes questions,
        // while a null or unrecognised action only commits an empty helper. Questions are
        // processed before categories.
        procesarEliminar(accion_preg, new Long(idEval), tipoEval);
        procesarEliminar(accion_categ, new Long(idEval), tipoEval);
        
      String html="";
      // Only one type test can match, and every table renderer receives false. An unknown type
      // renders an empty string but still commits all three helpers.
      if (tipoEval.compareTo("Examen")==0)
      {
            html=helperEx.getHTMLTablaPreguntasExamen(new Long(idEval), false);
      }
      if (tipoEval.compareTo("Autoexamen")==0)
      {
            html=helperAu.getHTMLTablaPreguntasAutoexamen(new Long(idEval), false);
      }
      if (tipoEval.compareTo("Cuestionario")==0)
      {
            html=helperC.getHTMLTablaPreguntasCuestionario(new Long(idEval), false);
      }
      // Each helper is committed, including the two that did not render.
      helperEx.commit();
      helperAu.commit();
      helperC.commit();
      return html;
    }
    catch (Exception e)
    {
        e.printStackTrace();
      helperEx.rollback();
      helperAu.rollback();
      helperC.rollback();
      return Utils.informarExcepcion(getPagina(), e, getClass().getSimpleName()+".java", "getHTMLVista",
          ERRORES.EVALUACION, true, false);
    }
  }

    public String getTitulo() {
      return "";
  }

    public String getNombrePagina() {
      return "evaluacion_tabla_preguntas.jsp";
  }

    public String getSubcarpetaRecurso() {
      return CARPETAS_ARCHIVOS_RECURSO.EVALUACIONES + "" + "/";
  }

    public String getTeclaAccesoRapido() {
      return null;
  }

    public String getTituloLink() {
      return "\"Evaluaciones\">TablaPreguntas";
  }

    public String getNombreRecurso() {
      return RECURSOS.EVALUACIONES;
  }
    
    /**
     * Delegates the reorder to a fresh HelperEvaluacion and commits before the table is read. On
     * failure it rolls back and passes the exception to Utils.generarExcepcion.
     */
    protected void procesarReordenarPreguntas(Long idEval, String tipoEval) throws Exception
    {
        HelperEvaluacion helperEval=new HelperEvaluacion(getPagina());
        try
        {
            helperEval.procesarReordenarPreguntasEval(idEval, tipoEval);
            helperEval.commit();
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
            helperEval.rollback();
            Utils.generarExcepcion(ex, getClass().getSimpleName()+".java", "procesarReordenarPreguntas");
        }
    }
    
    /**
     * Same pattern as the question reorder, applied to the evaluation's categories.
     */
    protected void procesarReordenarCategorias(Long idEval, String tipoEval) throws Exception
    {
        HelperEvaluacion helperEval=new HelperEvaluacion(getPagina());
        try
        {
            helperEval.procesarReordenarCategoriasEval(idEval, tipoEval);
            helperEval.commit();
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
            helperEval.rollback();
            Utils.generarExcepcion(ex, getClass().getSimpleName()+".java", "procesarReordenarCategorias");
        }
    }
    
    /**
     * Runs at most one delete, chosen by comparing accion with the two delete constants, and
     * commits whether or not anything matched. A null accion skips both tests.
     */
    private Long procesarEliminar(String accion, Long idEval, String tipoEval) throws Exception
    {
        Long identificador=null;
        HelperEvaluacion helperEval=new HelperEvaluacion(getPagina());
        try
        {
            if ( accion!=null && accion.compareTo(ACCIONES_A_REALIZAR.ELIMINAR_PREGUNTA_EV)==0 )
            {
                helperEval.eliminarPreguntasEvaluacion(idEval, tipoEval);
            }
            if ( accion!=null && accion.compareTo(ACCIONES_A_REALIZAR.ELIMINAR_CATEGORIA_EV)==0 )
            {
                helperEval.eliminarCategoriasEval(idEval, tipoEval);
            }
            helperEval.commit();
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
            helperEval.rollback();
            Utils.generarExcepcion(ex, getClass().getSimpleName()+".java", "procesarEliminar");
        }
        return identificador;
    }
    
    @Override
public String getNombreHerramienta()
{
    return TIPO_RECURSO.EVALUACIONES;
}
}
