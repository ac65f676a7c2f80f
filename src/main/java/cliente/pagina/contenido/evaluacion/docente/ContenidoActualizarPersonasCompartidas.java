/*
 * Renders a multiple-person select for sharing an evaluation, built from the person id, surname
 * and name sent in the request. getHTMLVista passes these to a HelperEvaluacion and commits it. On
 * failure it rolls back and reports through Utils.informarExcepcion. The remaining methods return
 * fixed page metadata.
 */
package cliente.pagina.contenido.evaluacion.docente;

import cliente.pagina.Pagina;
import cliente.pagina.contenido.VistaContenido;

import comun.constantes.CARPETAS_ARCHIVOS_RECURSO;
import comun.constantes.ERRORES;
import comun.constantes.RECURSOS;
import comun.constantes.TIPO_RECURSO;

import helpers.evaluacion.HelperEvaluacion;

import utils.Utils;

public class ContenidoActualizarPersonasCompartidas extends VistaContenido
{

  public ContenidoActualizarPersonasCompartidas()
  {
  }

public ContenidoActualizarPersonasCompartidas(Pagina pagina)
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
  String idPersona=getPagina().getParameter("idPersonaCompartida");
  String apellidoPersona=getPagina().getParameter("apellidoPersonaCompartida");
  String nombrePersona=getPagina().getParameter("nombrePersonaCompartida");
  HelperEvaluacion helperEval=null;
  try
  {
    // Without an id nothing can be looked up, so a short message is returned before any helper is
    // created. A non-numeric id instead makes new Long throw, and the catch handles it.
    if (idPersona==null)
    {
        return "<p>el id es nulo</p>";
    }
    String html="";
    helperEval=new HelperEvaluacion(getPagina());
    html=helperEval.getHTMLSelectMultiplePersonas(new Long(idPersona), nombrePersona, apellidoPersona);
    helperEval.commit();
    return html;
  }
  catch (Exception ex)
  {
      ex.printStackTrace();
    // helperEval is null only when the failure happened before it was constructed.
    if (helperEval!=null)
    {
      helperEval.rollback();
    }

     return Utils.informarExcepcion(getPagina(), ex, getClass().getSimpleName()+".java", "getHTMLVista",
          ERRORES.EVALUACION, true, true);
   }
}

public String getTitulo()
  {
    return "";
  }

public String getNombrePagina()
{
  return "compartir_evaluacion_persona.jsp";
}

public String getSubcarpetaRecurso()
{
  return CARPETAS_ARCHIVOS_RECURSO.EVALUACIONES + "" + "/";
}

public String getTeclaAccesoRapido()
{
  return null;
}

public String getTituloLink()
{
  return "\"Evaluaciones\">CompartirCon";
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
