/*
 * Creates a new grading scale and returns the HTML that shows it. getHTMLVista first calls
 * procesarDatos, which inserts the scale through its own helper and commits that work on its own.
 * A second helper then renders the HTML for the returned id. The new scale is therefore already
 * committed before rendering starts, and a rendering failure rolls back only the second helper.
 * The remaining overrides return fixed page, resource and tool values, or empty strings and nulls.
 */
package cliente.pagina.contenido.actividades;

import cliente.pagina.Pagina;
import cliente.pagina.contenido.VistaContenido;

import comun.constantes.ERRORES;
import comun.constantes.RECURSOS;
import comun.constantes.TIPO_RECURSO;

import helpers.actividades.HelperActividades;

import utils.Utils;

public class ContenidoActualizarEscalasCalificacion extends VistaContenido{

  public ContenidoActualizarEscalasCalificacion()
  {
    super();
  }

  public ContenidoActualizarEscalasCalificacion(Pagina pagina)
  {
    super(pagina);
  }

  @Override
  public String getHTMLVista() {
    HelperActividades helperAct = null;
    try{
        // procesarDatos must run before helperAct exists, so the id passed at rendering time
        // belongs to a scale that is already committed.
        Long idEsc=this.procesarDatos();
        String html = "";
        helperAct = new HelperActividades(getPagina());
        html = helperAct.getHTMLActualizandoEscalaCalificacion(idEsc);
        helperAct.commit();
        return html;
    }
    catch(Exception ex){
        ex.printStackTrace();
        // helperAct is still null when procesarDatos throws, because that method has already
        // rolled back its own helper before rethrowing.
        if(helperAct!=null)
          helperAct.rollback();
        return Utils.informarExcepcion(this.getPagina(),ex,this.getClass().getSimpleName()+".java","getHTMLVista",ERRORES.ACTIVIDADES,true,true);
    }
  }
  
  /**
   * This uses a separate helper so the insert commits independently of the rendering helper. Any
   * failure is rolled back here and rethrown, so getHTMLVista's catch still builds the error page.
   */
  private Long procesarDatos() throws Exception{
      HelperActividades helperAct2 = new HelperActividades(this.getPagina());
      Long idEsc=null;
      try{
        idEsc=helperAct2.agregarNuevaEscalaCalificacion();        
        helperAct2.commit();
        return idEsc;
        
      }
      catch(Exception ex){
          ex.printStackTrace();
          helperAct2.rollback();
          throw  ex;
      }
  }
  
  @Override
  public String getTitulo() {
    return "";
  }

  @Override
  public String getNombrePagina() {
    return "agregando_escala_calificacion.jsp";
  }

  @Override
  public String getSubcarpetaRecurso() {
    return "";
  }

  @Override
  public String getTituloLink() {
    return "";
  }

  @Override
  public String getNombreRecurso() {
    return RECURSOS.ACTIVIDADES;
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

  @Override
  public String getTeclaAccesoRapido() {
    return null;
  }

  @Override
  public String getNombreHerramienta() {
    return TIPO_RECURSO.ACTIVIDADES;
  }

  
}
