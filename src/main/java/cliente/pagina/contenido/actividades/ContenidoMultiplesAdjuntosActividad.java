/*
 * Renders the pop-up listing an activity's attachments. getVista reads the MOSTRAR_VERSIONADO
 * parameter and passes it as a boolean to the helper that builds the HTML. It then commits and
 * returns that HTML; on error it rolls back and returns an exception report.
 */
package cliente.pagina.contenido.actividades;

import cliente.pagina.Pagina;
import cliente.pagina.contenido.VistaContenido;

import comun.constantes.CARPETAS_ARCHIVOS_RECURSO;
import comun.constantes.ERRORES;
import comun.constantes.PARAMETROS_PAGINAS;
import comun.constantes.RECURSOS;
import comun.constantes.TIPO_RECURSO;

import helpers.actividades.HelperActividades;

import utils.Utils;

public class ContenidoMultiplesAdjuntosActividad extends VistaContenido
{

  public ContenidoMultiplesAdjuntosActividad()
  {
  }

  public ContenidoMultiplesAdjuntosActividad(Pagina pagina)
  {
    super(pagina);
  }

  public String getTituloLink()
  {
    throw new UnsupportedOperationException("Method getTituloLink() not yet implemented.");
  }

  public String getHTMLVista()
  {
    return "";
  }

  /**
   * getHTMLVista returns an empty string, so this is the only method in this class that builds the
   * attachment HTML.
   */
  public String getVista()
  {
    HelperActividades helperActividades = new HelperActividades(getPagina());

    try {
      String html = "";

      String conVersionado = getPagina().getParameter(PARAMETROS_PAGINAS.MOSTRAR_VERSIONADO);
      // Boolean.valueOf gives true only for "true" in any letter case. A missing parameter or any
      // other text, such as "yes", gives false.
      boolean b = Boolean.valueOf(conVersionado).booleanValue();
      html += helperActividades.generarHTMLMultiplesAdjuntosActividad(b);
      helperActividades.commit();
      return html;

    } catch (Exception ex) {
      ex.printStackTrace();
      helperActividades.rollback();
      return Utils.informarExcepcion(getPagina(), ex, this.getClass().getSimpleName() + ".java", "getHTMLVista", ERRORES.ACTIVIDADES, true, false);
    }
  }

  @Override
  protected String getSubcarpetaRecurso()
  {
    return CARPETAS_ARCHIVOS_RECURSO.ACTIVIDADES + "/";
  }

  @Override
  public String getTitulo()
  {
    return "";
  }

  @Override
  public String getNombreRecurso()
  {
    return RECURSOS.CREAR_ACTIVIDADES;
  }

  @Override
  protected String getNombrePagina()
  {
    return "detalle_adjuntos_actividades_popup.jsp";
  }

  public String getTeclaAccesoRapido()
  {
    return "";
  }

  public String getNombreHerramienta()
  {
    return TIPO_RECURSO.ACTIVIDADES;
  }
}
