/*
 * Renders the teacher page for managing activities. getHTMLVista applies an add, modify or delete
 * request through procesarAccion. With write permission on the resource, it then shows the outcome
 * message, the add/modify form and the table of activities to change or delete; without it, a
 * no-permission heading. It ends with links for a new activity and for the receive-and-evaluate
 * page. It commits the shared helperActividades field and sends a notification through a second
 * helper.
 */
package cliente.pagina.contenido.actividades;

import cliente.pagina.Pagina;
import cliente.pagina.contenido.VistaContenido;

import comun.ImprimirReportes;
import comun.constantes.ACCIONES_A_REALIZAR;
import comun.constantes.CARPETAS_ARCHIVOS_RECURSO;
import comun.constantes.ERRORES;
import comun.constantes.ESTILOS_CSS;
import comun.constantes.RECURSOS;
import comun.constantes.TEXTOS;
import comun.constantes.TIPO_PERMISOS;
import comun.constantes.TIPO_RECURSO;
import comun.constantes.TITULOS_PAGINAS;

import helpers.actividades.HelperActividades;
import helpers.datosPersonales.HelperConfiguracionPersonal;

import utils.Utils;
import utils.UtilsGetHtmlResponsivo;

public class ContenidoGestionActividades extends VistaContenido
{

  /**
   * Assigned at the start of each getHTMLVista call and used by procesarAccion, so procesarAccion
   * must only run after that assignment.
   */
  HelperActividades helperActividades = null;

  public ContenidoGestionActividades()
  {
    super();
  }

  public ContenidoGestionActividades(Pagina pagina)
  {
    super(pagina);
  }

  public String getTituloLink()
  {
    throw new UnsupportedOperationException(
            "Method getTituloLink() not yet implemented.");
  }

  public String getHTMLVista()
  {
    ImprimirReportes.ImprimirSeguimiento(getPagina(),
            "Actividades - Gestionar Actividades (Docente) ");
    String html = null;
    HelperConfiguracionPersonal helperConfiguracionPersonal = null;

    try
    {

      helperActividades = new HelperActividades(getPagina());

      html = "";
      String accion = getPagina().getParameter("Accion");

      // PARTE I: AGREGAR o MODIFICAR
      String resultadoAccion = procesarAccion(accion);

      // When a file id to delete is present, accion is cleared after processing. The form and the
      // link block below then behave as if no action was requested, although the action itself has
      // already run.
      String idArchElim = getPagina().getParameter("idArchivoElim");
      if (idArchElim != null && idArchElim.compareTo("") != 0)
      {
        accion = null;
      }

      html += "       <h1>" + getTitulo() + "</h1>\n";

      if (getPagina().obtenerPermisoRecurso(getNombreRecurso()).compareTo(TIPO_PERMISOS.ESCRITURA) == 0)
      {

        // A result starting with the group-creation error prefix carries the conflicting person
        // right after it. The prefix is cut off and the rest goes into the warning box, e.g. the
        // prefix followed by "P1" shows P1 in bold.
        if (resultadoAccion.startsWith("Error en la creaci\u00f3n de la actividad grupal"))
        {
          html += recuadroAdvertencia(resultadoAccion.substring(
                  "Error en la creaci\u00f3n de la actividad grupal".length(),
                  resultadoAccion.length()));
        } else if (resultadoAccion != null && resultadoAccion.compareTo("") != 0)
        {
          html += UtilsGetHtmlResponsivo.getHTMLAlertaMensajeCorrecto("",
                  resultadoAccion);
        }

        html += helperActividades.generarHTMLAgregarModificarActividades(1, accion);

        // PARTE II: MUESTRA DE LAS ACTIVIDADES A MODIFICAR O ELIMINAR
        html += helperActividades.generarHTMLTablaActividadesAModificarBorrar();

      } else
      {
        html += "       <h1>" + TEXTOS.USTED_NO_TIENE_PERMISOS_PARA_RECURSO
                + "</h1>\n";
      }

      // REFERENCIA A RECIBIR Y EVALUAR ACTIVIDADES:
      html += getHTMLReferenciaARecibirYEvaluar_o_NuevaActividad(accion);

      // The action and the rendering share this one helper and one commit, so a failure anywhere
      // above also rolls back the applied action.
      helperActividades.commit();

      helperConfiguracionPersonal = new HelperConfiguracionPersonal(getPagina());
      helperConfiguracionPersonal.enviarNotificacion();
      helperConfiguracionPersonal.commit();

      return html;

    } catch (Exception ex)
    {
      ex.printStackTrace();
      if (helperActividades != null)
      {
        helperActividades.rollback();
      }
      if (helperConfiguracionPersonal != null)
      {
        helperConfiguracionPersonal.rollback();
      }
      return Utils.informarExcepcion(getPagina(), ex, this.getClass().getSimpleName()
              + ".java", "getHTMLVista", ERRORES.ACTIVIDADES, false, false);
    }

  }

  /**
   * Add and modify both call agregarModificarActividad, and delete calls eliminarActividades. The
   * helper's message is returned. A null or unmatched action returns an empty string.
   */
  private String procesarAccion(String accion) throws Exception
  {

    String html = null;

    html = "";

    // SI SE AGREGO SE MUESTRA UN MENSAJE DE INFORMACION:
    if (accion != null && accion.compareTo(ACCIONES_A_REALIZAR.AGREGAR) == 0)
    {
      html = helperActividades.agregarModificarActividad();
    }

    // SI SE MODIFICO SE MUESTRA UN MENSAJE DE INFORMACION:
    if (accion != null && accion.compareTo(ACCIONES_A_REALIZAR.MODIFICAR) == 0)
    {
      html = helperActividades.agregarModificarActividad();
    }

    // SI SE ELIMINO LA/s ACTIVIDAD/ES:
    if (accion != null && accion.compareTo(ACCIONES_A_REALIZAR.ELIMINAR) == 0)
    {
      html = helperActividades.eliminarActividades();
    }

    return html;

  }

  /**
   * Builds a caution alert that names, in bold and in parentheses, the person who could answer the
   * activity from two or more groups.
   */
  private String recuadroAdvertencia(String personaInvolucrada)
  {
    String html = "";
    html += UtilsGetHtmlResponsivo.getHTMLAlertaMensajePrecaucion(
            "Atenci&oacute;n!", "No se permite crear la actividad deseada ya que involucra a una misma persona <strong>("
            + personaInvolucrada + ")</strong> con opci&oacute;n a responderla desde dos o m&aacute;s grupos." + " Si desea crear la actividad para estos grupos deber&aacute; dejar en un solo grupo a dicha persona.");

    return html;
  }

  @Override
  public String getTitulo()
  {
    return TITULOS_PAGINAS.GESTION_ACTIVIDADES;
  }

  @Override
  public String getNombreRecurso()
  {
    return RECURSOS.CREAR_ACTIVIDADES;
  }

  @Override
  protected String getSubcarpetaRecurso()
  {
    return CARPETAS_ARCHIVOS_RECURSO.ACTIVIDADES + "/";
  }

  @Override
  protected String getNombrePagina()
  {
    return "gestion_actividades.jsp";
  }

  /**
   * The "Agregar actividad" button, linking to this page without parameters, appears only when an
   * idActividad is present and no action is pending. The link to the receive-and-evaluate page is
   * always added, using the path and lower-cased title of a new ContenidoRecibirYEvaluarActividad.
   */
  private String getHTMLReferenciaARecibirYEvaluar_o_NuevaActividad(String accion)
  {
    String html = "";
    String idActividad = getPagina().getParameter("idActividad");
    if (idActividad != null && accion == null)
    {

      html += "    <h4>Eventos</h4>\n";

      html += UtilsGetHtmlResponsivo.getHTMLDosColumnasIguales(
              "   <center>    <a href=\"" + getPathNombrePagina()
              + "\" class='" + ESTILOS_CSS.BOTON_SUBMENU
              + "' >Agregar actividad</a></center>\n",
              "Esta opción le deja lista esta misma interfaz "
              + "para poder crear una nueva actividad.");
    }

    ContenidoRecibirYEvaluarActividad contenidoRecibirYEvaluarActividad = new ContenidoRecibirYEvaluarActividad(
            getPagina());
    html += "   <br/><div align=\"center\" class=\"linkVolver\" ><a href=\""
            + contenidoRecibirYEvaluarActividad.getPathNombrePagina() + "\">Ir al inicio de "
            + contenidoRecibirYEvaluarActividad.getTitulo().toLowerCase()
            + "</a></div>\n";

    return html;
  }

  /**
   * @return the teclaAccesoRapido
   */
  public String getTeclaAccesoRapido()
  {
    return "v";
  }

  public String getNombreHerramienta()
  {
    return TIPO_RECURSO.ACTIVIDADES;
  }
}
