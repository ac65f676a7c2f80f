/*
 * Shows the grading page for one exam. It optionally saves submitted corrections, then renders the
 * title, the correction form for a given final exam, the list of already graded students and a
 * link back to the exam grades. The constructor grants write permission only when the page's
 * permission on the exam-correction resource equals the write type. getHTMLVista logs a tracking
 * entry, parses the optional ids, and runs procesarCorrecciones in its own committed helper when
 * irCorregir requests it. It then builds the HTML with a second HelperExamen, which it commits, or
 * rolls back on failure.
 */
package cliente.pagina.contenido.evaluacion.docente;

import cliente.pagina.Pagina;
import cliente.pagina.contenido.VistaContenido;

import comun.ImprimirReportes;
import comun.constantes.ACCIONES_A_REALIZAR;
import comun.constantes.CARPETAS_ARCHIVOS_RECURSO;
import comun.constantes.ERRORES;
import comun.constantes.PARAMETROS_PAGINAS;
import comun.constantes.RECURSOS;
import comun.constantes.TEXTOS;
import comun.constantes.TIPO_PERMISOS;
import comun.constantes.TIPO_RECURSO;

import helpers.evaluacion.HelperExamen;

import utils.Utils;

public class ContenidoCorreccion extends VistaContenido 
{

public ContenidoCorreccion()
{
}

public ContenidoCorreccion(Pagina pagina)
{
    super(pagina);
    // Permission is resolved once, at construction. The compareTo call needs obtenerPermisoRecurso
    // to return a non-null value.
    setPermisoEscritura(getPagina().obtenerPermisoRecurso(getNombreRecurso()).compareTo(TIPO_PERMISOS.ESCRITURA)==0);
}

protected String getSubcarpetaRecurso()
{
  return CARPETAS_ARCHIVOS_RECURSO.EVALUACIONES + "" + "/";
}

public String getNombreRecurso()
{
  return RECURSOS.CORRECCION_EXAMEN;
}

public String getHTMLVista()
{
    ImprimirReportes.ImprimirSeguimiento(this.getPagina(), "Evaluaciones - Calificando Examen de Alumno");
    String html="";
    HelperExamen helperEx=new HelperExamen(getPagina());
    try
    {
        // Both ids stay null when their parameters are absent, and those nulls are passed straight
        // to the helper calls.
        Long idEx=null;
        String idEval=getPagina().getParameter(PARAMETROS_PAGINAS.ID_EVALUACION);
        if (idEval!=null)
        {
            idEx=new Long(idEval);
        }
        Long idExFin=null;
        String idExFinal=getPagina().getParameter(PARAMETROS_PAGINAS.ID_EXFIN);
        if (idExFinal!=null)
        {
            idExFin=new Long(idExFinal);
        }
        String accionEx=getPagina().getParameter("irCorregir");
        // Corrections are saved only when irCorregir equals CORREGIR_EXAMEN, and they are
        // committed before any of the listings below are built.
        if (accionEx!=null)
        {
            if (accionEx.compareTo(ACCIONES_A_REALIZAR.CORREGIR_EXAMEN)==0)
            {    
                procesarCorrecciones(idEx);
            }
        }
    html+="       <h1>"+getTitulo()+"</h1>\n";
    // codigo de la correccion
    html+=helperEx.getHTMLCodigoCorreccion(idEx, idExFin);
    // mostrar alumnos ya corregidos
    html+=helperEx.getHTMLCodigoCorregidos(idEx);
    html+=helperEx.getHTMLVolverNotasExamen(idEx);
    helperEx.commit();
    return html;
  }
  catch (Exception ex)
  {
    ex.printStackTrace();
    helperEx.rollback();
    return Utils.informarExcepcion(getPagina(), ex, getClass().getSimpleName()+".java", "getHTMLVista",
          ERRORES.EVALUACION, false, false);
  }
}


/**
 * Uses its own HelperExamen so the corrections commit independently of the rendering helper. On
 * failure it rolls back and passes the exception to Utils.generarExcepcion.
 */
protected void procesarCorrecciones(Long idExamen) throws Exception
{
    HelperExamen helperEx=new HelperExamen(getPagina());
    try
    {
        helperEx.procesarCorreccionesExamen(idExamen);
        helperEx.commit();
    }
    catch (Exception ex)
    {
        ex.printStackTrace();
        helperEx.rollback();
        Utils.generarExcepcion(ex, getClass().getSimpleName()+".java", "procesarCorrecciones");
    }
}

public String getTitulo()
  {
    return TEXTOS.CORREGIR_EXAMEN;
  }

/**
 * Returns the fixed page name for this view.
 */
protected String getNombrePagina()
{
  return "correccion.jsp";
}

public String getTituloLink()
  {
    return ">Corrigiendo examenes";
  }

public String getTeclaAccesoRapido()
{
  return "";
}

@Override
public String getNombreHerramienta()
{
    return TIPO_RECURSO.EVALUACIONES;
}

}
