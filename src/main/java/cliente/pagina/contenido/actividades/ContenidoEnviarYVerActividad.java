/*
 * Renders the student side of activities. It first processes a pending submission and a deletion
 * of a submitted work and commits them. It then shows upcoming-activity alerts, the outcome of
 * those two steps, the submission form and the works already sent. For a PaginaGrupo the group
 * helper is used, and the form appears only with write permission on the resource; otherwise the
 * individual activity helper renders both parts. A notification is sent and committed last. Each
 * stage uses its own helper and commits before the next stage starts.
 */
package cliente.pagina.contenido.actividades;

import cliente.pagina.Pagina;
import cliente.pagina.PaginaGrupo;

import comun.ImprimirReportes;
import comun.constantes.CARPETAS_ARCHIVOS_RECURSO;
import comun.constantes.ERRORES;
import comun.constantes.RECURSOS;
import comun.constantes.TIPO_PERMISOS;

import helpers.actividades.HelperActividades;
import helpers.actividades.grupo.HelperActividadesGrupos;
import helpers.datosPersonales.HelperConfiguracionPersonal;

import utils.Utils;
import utils.UtilsGetHtmlResponsivo;

public class ContenidoEnviarYVerActividad extends ContenidoActividad
{

  public ContenidoEnviarYVerActividad()
  {
  }

  public ContenidoEnviarYVerActividad(Pagina pagina)
  {
    super(pagina);
  }

  @Override
  protected String getSubcarpetaRecurso()
  {
    return CARPETAS_ARCHIVOS_RECURSO.ACTIVIDADES + "/";
  }

  @Override
  public String getTitulo()
  {
    return RECURSOS.ACTIVIDADES;
  }

  @Override
  public String getNombreRecurso()
  {
    return RECURSOS.ENVIAR_ACTIVIDADES_Y_VER_CALIFICACIONES;
  }

  public String getHTMLVista()
  {
    ImprimirReportes.ImprimirSeguimiento(getPagina(), "Actividades - Vista Alumno");

    HelperActividades helperActividades = new HelperActividades(getPagina());
    HelperActividadesGrupos helperActividadesGrupos = null;
    HelperConfiguracionPersonal helperConfiguracionPersonal = null;
    String html = "";
    try {

      //ENVIO:
      String resultadoEnvio = "";
      String resultadoEliminacion = "";
      // Both calls run on every request. An empty string from either means nothing was done, which
      // the checks below use to skip the message.
      resultadoEnvio = helperActividades.envioActividad();

      //ELIMINACION :
      resultadoEliminacion = helperActividades.eliminarTrabajoEnviado();
      
      helperActividades.commit();
      

      //VISTA ENVIO:
      helperActividades = new HelperActividades(getPagina());
      html = "       <h1>" + getTitulo() + "</h1>\n";

      //ALERTAS PARA LAS ACTIVIDADES PROXIMAS:
      html += helperActividades.generarHTMLAlertaActividades();
      helperActividades.commit();

      // resultadoEnvio is appended as ready-made HTML, while resultadoEliminacion is wrapped in a
      // success alert.
      if (resultadoEnvio.compareTo("") != 0) {
        html += resultadoEnvio;
      }
      if (resultadoEliminacion.compareTo("") != 0) {
        html += UtilsGetHtmlResponsivo.getHTMLAlertaMensajeCorrecto("", resultadoEliminacion);
      }

      if (getPagina() instanceof PaginaGrupo) {
        helperActividadesGrupos = new HelperActividadesGrupos(getPagina());
        // The same permission string also goes to the list of sent works for the current group.
        String permiso = getPagina().obtenerPermisoRecurso(getNombreRecurso());

        if (permiso.compareTo(TIPO_PERMISOS.ESCRITURA) == 0) {
          html += helperActividadesGrupos.generarHTMLEnviarActividad();
        }

        //VISTA DE TRABAJOS ENVIADOS PARA EL ALUMNO LOGUEADO:
        html += helperActividadesGrupos.generarHTMLTrabajosEnviadosAlumno(permiso, getPagina().getIdGrupo());
        helperActividadesGrupos.commit();
      } else {
        helperActividades = new HelperActividades(getPagina());

        //VISTA DE ENVIO DE ACTIVIDAD:
        html += helperActividades.generarHTMLEnviarActividad();

        //VISTA DE TRABAJOS ENVIADOS PARA EL ALUMNO LOGUEADO:
        html += helperActividades.generarHTMLTrabajosEnviadosAlumno();
        helperActividades.commit();
      }

      //NOTIFICACION :
      helperConfiguracionPersonal = new HelperConfiguracionPersonal(getPagina());
      helperConfiguracionPersonal.enviarNotificacion();
      helperConfiguracionPersonal.commit();

      return html;

    } catch (Exception ex) {
      ex.printStackTrace();
      helperActividades.rollback();
      if (helperActividadesGrupos != null) {
        helperActividadesGrupos.rollback();
      }
      if (helperConfiguracionPersonal != null) {
        helperConfiguracionPersonal.rollback();
      }
      return Utils.informarExcepcion(getPagina(), ex, this.getClass().getSimpleName() + ".java", "getHTMLVista", ERRORES.ACTIVIDADES, false, false);
    }

  }
}
