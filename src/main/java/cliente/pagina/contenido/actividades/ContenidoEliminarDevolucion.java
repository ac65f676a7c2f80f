/*
 * Deletes a devolución from a pop-up and returns a success or failure alert. getVista uses the
 * group helper when the ACCION_ACTIVIDAD parameter equals ELIMINAR_DEVOLUCION_GRUPAL, and the
 * individual activity helper otherwise. The group helper commits right after deleting. The
 * activity helper commits after the success alert is built.
 */
package cliente.pagina.contenido.actividades;

import cliente.pagina.Pagina;
import cliente.pagina.contenido.VistaContenido;

import comun.constantes.ACCIONES_A_REALIZAR;
import comun.constantes.CARPETAS_ARCHIVOS_RECURSO;
import comun.constantes.ERRORES;
import comun.constantes.PARAMETROS_PAGINAS;
import comun.constantes.RECURSOS;
import comun.constantes.TIPO_RECURSO;

import helpers.actividades.HelperActividades;
import helpers.actividades.grupo.HelperActividadesGrupos;

import utils.Utils;
import utils.UtilsGetHtmlResponsivo;

public class ContenidoEliminarDevolucion extends VistaContenido
{

  public ContenidoEliminarDevolucion()
  {
  }

  public ContenidoEliminarDevolucion(Pagina pagina)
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

  @Override
  public String getTeclaAccesoRapido()
  {
    return "v";
  }

  public String getVista()
  {
    HelperActividades helperActividades = new HelperActividades(getPagina());
    HelperActividadesGrupos helperActividadesGrupos = null;
    String html = "";

    try {

      String devolucionGrupal = getPagina().getParameter(
              PARAMETROS_PAGINAS.ACCION_ACTIVIDAD);

      // Only the exact group-deletion action takes this branch. A missing parameter or any other
      // value falls through to the individual deletion.
      if(devolucionGrupal != null && 
              devolucionGrupal.compareTo(ACCIONES_A_REALIZAR.ELIMINAR_DEVOLUCION_GRUPAL) == 0){

        helperActividadesGrupos = new HelperActividadesGrupos(getPagina());
        helperActividadesGrupos.eliminarDevolucion();
        helperActividadesGrupos.commit();
      }else{
        helperActividades.eliminarDevolucion();
      }

      html += UtilsGetHtmlResponsivo.getHTMLAlertaMensajeCorrecto("", "La devolución fue eliminada con exito");      
      // Runs on both branches, so helperActividades is committed even when the group helper did
      // the deletion.
      helperActividades.commit();


      return html;

    } catch (Exception ex) {
      // Both helpers are rolled back, the group one only if it was created. The returned HTML
      // holds the failure alert followed by the exception report.
      ex.printStackTrace();
      helperActividades.rollback();
      if ( helperActividadesGrupos != null){
        helperActividadesGrupos.rollback();
      }
      html += UtilsGetHtmlResponsivo.getHTMLAlertaMensajeAlerta("", "La devolución NO pudo ser eliminada");
      html += Utils.informarExcepcion(getPagina(), ex, this.getClass().getSimpleName() + ".java", "getVista", ERRORES.ACTIVIDADES, true, false);
      return html;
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
    return RECURSOS.EVALUAR_ACTIVIDADES;
  }

  @Override
  protected String getNombrePagina()
  {
    return "eliminar_devolucion_popup.jsp";
  }

  public String getNombreHerramienta()
  {
    return TIPO_RECURSO.ACTIVIDADES;
  }
}
