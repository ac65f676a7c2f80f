/*
 * Renders the approval-note block for one grading type, wrapped in a calendario_menu div. The
 * grading type comes from the TipoCalificacion request parameter. The helper builds the inner HTML
 * and is committed on success. Any exception, including a bad parameter, is rolled back and turned
 * into the error output from Utils.informarExcepcion.
 */
package cliente.pagina.contenido.actividades;

import cliente.pagina.Pagina;
import cliente.pagina.contenido.VistaContenido;

import comun.constantes.CARPETAS_ARCHIVOS_RECURSO;
import comun.constantes.ERRORES;
import comun.constantes.RECURSOS;
import comun.constantes.TIPO_RECURSO;
import comun.constantes.TITULOS_PAGINAS;

import helpers.actividades.HelperActividades;

import utils.Utils;

public class ContenidoActualizarNotaAprobar extends VistaContenido{

  public ContenidoActualizarNotaAprobar()
  {
    super();
  }

  public ContenidoActualizarNotaAprobar(Pagina pagina)
  {
    super(pagina);
  }

  @Override
  public String getHTMLVista() {
    String html="";
    // TipoCalificacion is read as a raw string. It is parsed only inside the try, so a missing or
    // non-numeric value ends up in the catch.
    String tipoCalif=this.getPagina().getParameter("TipoCalificacion");
    HelperActividades helperActividades=null;

    try{
        html+="<div id=\"calendario_menu\">";
        helperActividades=new HelperActividades(this.getPagina());
        // new Long throws NumberFormatException for null or non-numeric text, such as "x". By then
        // the helper already exists, so the catch can roll it back.
        html+=helperActividades.getHTMLDivNotaParaAprobar(new Long(tipoCalif),null);
        helperActividades.commit();
        // The closing div is appended only after the commit succeeds. On failure the catch returns
        // the error output instead of this partial html.
        html+="</div>";
        return html;
    }
    catch(Exception ex){
        ex.printStackTrace();
        helperActividades.rollback();
        return Utils.informarExcepcion(this.getPagina(),ex,this.getClass().getSimpleName()+".java","getHTMLVista",ERRORES.ACTIVIDADES,true,false);
    }
  }

  public String getNombrePagina() {
    return "actividad_actualizar_nota_aprobar.jsp";
  }

  public String getTituloLink() {
    return "";
  }

  @Override
  public String getTitulo() {
    return TITULOS_PAGINAS.GESTION_ACTIVIDADES;
  }

  @Override
  public String getNombreRecurso() {
    return RECURSOS.CREAR_ACTIVIDADES;
  }

  @Override
  protected String getSubcarpetaRecurso() {
    return CARPETAS_ARCHIVOS_RECURSO.ACTIVIDADES +"/";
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
