/*
 * Builds the pop-up for creating grading scales. getVista first runs procesarAccionEscala, which
 * applies any requested scale deletion, scale addition or item deletion through its own helper and
 * commits it. A second HelperActividades then renders the add/modify form for the id that step
 * returned and the list of the user's scales, wrapped in the pop-up page structure. Because the
 * action is committed before rendering, the list already shows the change.
 */
package cliente.pagina.contenido.actividades;

import cliente.pagina.Pagina;
import cliente.pagina.contenido.VistaContenido;

import comun.ImprimirReportes;
import comun.constantes.ACCIONES_A_REALIZAR;
import comun.constantes.ERRORES;
import comun.constantes.TEXTOS;
import comun.constantes.TIPO_RECURSO;

import helpers.actividades.HelperActividades;

import utils.Utils;

public class ContenidoCrearEscalaCalificacion extends VistaContenido
{

  public ContenidoCrearEscalaCalificacion()
  {
  }

  public ContenidoCrearEscalaCalificacion(Pagina paginaParam)
  {
    super(paginaParam);
  }

  @Override
  protected String getNombrePagina()
  {
    return "crear_escala_calificacion.jsp";
  }

  @Override
  public String getNombreRecurso()
  {
    return "";
  }

  @Override
  protected String getSubcarpetaRecurso()
  {
    return "";
  }

  @Override
  public void setPagina(Pagina pagina)
  {
    super.setPagina(pagina);
  }

  @Override
  public String getTitulo()
  {
    return TEXTOS.CREANDO_NUEVA_ESCALA_CALIFICACION;
  }

  public String getVista()
  {
    ImprimirReportes.ImprimirSeguimiento(getPagina(), "Actividades - Crear Escala de Calificación");

    String html = new String("");
    HelperActividades helperActividades = null;
    try {
      String accion = getPagina().getParameter("Accion");

      html += "      <h1>Creaci&oacute;n de Escala de Calificación</h1>\n";

      Long idResult = null;
      // idResult stays null when no add or item deletion happened, or when processing failed, so
      // the form helper receives null in those cases.
      idResult = procesarAccionEscala(accion);

      //PARTE I: AGREGAR o MODIFICAR
      helperActividades = new HelperActividades(getPagina());
      html += helperActividades.getHTMLAgregarModificarEscalaCalificacion(idResult);
      //PARTE II: MUESTRA DE LAS EXISTENTES
      html += helperActividades.getHTMLMisEscalasCalificacion();

      html = getPagina().getEstructuraHTMLVistaPopUp(html);
      helperActividades.commit();
      return html;

    } catch (Exception ex) {
      ex.printStackTrace();
      if (helperActividades != null) {
        helperActividades.rollback();
      }
      return Utils.informarExcepcion(getPagina(), ex, this.getClass().getSimpleName() + ".java", "getVista", ERRORES.ACTIVIDADES, false, false);
    }

  }

  /**
   * Checks three independent conditions in order. Accion equal to ELIMINAR deletes a scale,
   * botonPress "Agregar" adds one, and botonPress "Eliminar" deletes an item. Only the two
   * botonPress branches set the returned id. Any exception is printed, rolled back and turned into
   * a null return, so getVista still renders.
   */
  private Long procesarAccionEscala(String accion) throws Exception{

    HelperActividades helperAct2 = new HelperActividades(getPagina());

    Long result = null;

    try{

      //SI SE ELIMINO UNA ESCALA:
      if( accion != null && accion.compareTo(ACCIONES_A_REALIZAR.ELIMINAR) == 0){
           helperAct2.eliminarEscalaCalificacion();

      }

      //SI SE AGREGO UN NUEVO ITEM:
      String botonP = getPagina().getParameter("botonPress");
      if( botonP != null && botonP.compareTo("Agregar") == 0){
        result = helperAct2.agregarNuevaEscalaCalificacion();
      }

      //SI SE ELIMINO UN ITEM:
      if( botonP != null && botonP.compareTo("Eliminar") == 0){
        result = helperAct2.eliminarItemEscalaCalificacion();

      }

      // Commits in this helper's own transaction before getVista creates its rendering helper.
      helperAct2.commit();

      return result;
    }catch(Exception ex){
        ex.printStackTrace();
        helperAct2.rollback();
        return null;
    }

  }

  @Override
  public String getHTMLVista()
  {
    return "";
  }

  @Override
  public String getTituloLink()
  {
    return null;
  }

  @Override
  public String getTeclaAccesoRapido()
  {
    return null;
  }

  @Override
  public String getNombreHerramienta()
  {
    return TIPO_RECURSO.ACTIVIDADES;
  }

}
