/*
 * Builds the HTML fragment for an evaluation's category select, first adding a new category when
 * the request carries both the evaluation id and the evaluation type. getHTMLVista calls
 * procesarDatos, which adds the category with its own HelperEvaluacion and commits it. A second
 * helper then renders the select using the new category id and is committed too. On failure the
 * helper in use is rolled back and the error is reported through Utils.informarExcepcion. The
 * other methods return fixed page metadata.
 */
package cliente.pagina.contenido.evaluacion.docente;

import cliente.pagina.Pagina;
import cliente.pagina.contenido.VistaContenido;

import comun.constantes.CARPETAS_ARCHIVOS_RECURSO;
import comun.constantes.ERRORES;
import comun.constantes.PARAMETROS_PAGINAS;
import comun.constantes.RECURSOS;
import comun.constantes.TIPO_RECURSO;

import helpers.evaluacion.HelperEvaluacion;

import utils.Utils;

public class ContenidoActualizarCategoriasEvaluacion extends VistaContenido 
{

public ContenidoActualizarCategoriasEvaluacion()
{
}

public ContenidoActualizarCategoriasEvaluacion(Pagina pagina)
{
    super(pagina);
}

protected String encabezadoTabla()
{
    return null;
}

protected String generarHTMLCarpetas(boolean incluirRaiz, String accionEfectuar)
{
    return null;
}

protected String javaScriptArbol()
{
    return null;
}

public String getHTMLVista()
{
    // Declared before the try so the catch can roll it back; it is still null if the exception
    // comes before construction, hence the null check there.
    HelperEvaluacion helperEval=null;
    try
    {
        String idEval=getPagina().getParameter(PARAMETROS_PAGINAS.ID_EVALUACION);
        String tipoEval=getPagina().getParameter(PARAMETROS_PAGINAS.TIPO_EVALUACION);
        Long idCateg=null;
        if (idEval!=null && tipoEval!=null)
        {
            // The category is added and committed in a separate transaction, so it is stored even
            // if rendering below fails; idCateg stays null when either parameter is missing.
            idCateg=procesarDatos();
        }

        String html="";
        helperEval=new HelperEvaluacion(getPagina());
        // Only one of the three literal comparisons can match, and the branches differ only in the
        // type name passed on; any other type leaves html empty. A missing tipoEval makes this
        // compareTo throw, which the catch reports.
        if (tipoEval.compareTo("Examen")==0)
        {
            html=helperEval.getHTMLActualizarSelectCategoria(new Long(idEval), "Examen", idCateg);
        }
        if (tipoEval.compareTo("Autoexamen")==0)
        {
            html=helperEval.getHTMLActualizarSelectCategoria(new Long(idEval), "Autoexamen", idCateg);
        }
        if (tipoEval.compareTo("Cuestionario")==0)
        {
            html=helperEval.getHTMLActualizarSelectCategoria(new Long(idEval), "Cuestionario", idCateg);
        }
        helperEval.commit();
        return html;
    }
    catch (Exception e)
    {
      e.printStackTrace();
      if (helperEval!=null)
      {
        helperEval.rollback();
      }
      return Utils.informarExcepcion(getPagina(), e, getClass().getSimpleName()+".java", "getHTMLVista", ERRORES.EVALUACION, true, false);
    }
  }

/**
 * Reads the same two parameters again, adds a category to that evaluation and commits. On failure
 * it rolls back and hands the exception to Utils.generarExcepcion; if that call returns, idCateg
 * is still null.
 */
private Long procesarDatos()throws Exception
{
    HelperEvaluacion helperEval=new HelperEvaluacion(getPagina());
    Long idCateg=null;
    try
    {
        String idEval=getPagina().getParameter(PARAMETROS_PAGINAS.ID_EVALUACION);
        String tipoEval=getPagina().getParameter(PARAMETROS_PAGINAS.TIPO_EVALUACION);
        idCateg=helperEval.agregarNuevaCategoria(new Long(idEval), tipoEval);
        helperEval.commit();
    }
    catch (Exception ex)
    {
        ex.printStackTrace();
        helperEval.rollback();
        Utils.generarExcepcion(ex, getClass().getSimpleName()+".java", "procesarDatos");
    }
    return idCateg;
}

public String getTitulo()
{
    return "";
}

public String getNombrePagina()
{
    return "agregando_categoria_evaluacion.jsp";
}

public String getSubcarpetaRecurso()
{
    // The empty-string concatenation leaves the value unchanged: the evaluations folder name plus
    // a trailing slash.
    return CARPETAS_ARCHIVOS_RECURSO.EVALUACIONES + "" + "/";
}

public String getTeclaAccesoRapido()
{
    return null;
}

public String getTituloLink()
{
    return "\"Evaluaciones\">NuevaCategoria";
}

public String getNombreRecurso()
{
    return RECURSOS.EVALUACIONES;
}

@Override
public String getNombreHerramienta()
{
    return TIPO_RECURSO.EVALUACIONES;
}

}
