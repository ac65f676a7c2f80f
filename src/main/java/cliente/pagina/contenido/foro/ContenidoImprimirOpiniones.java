/*
 * Produces a printable listing of forum messages. getHTMLVista returns what
 * HelperForo.imprimirMensajes builds and commits the helper afterwards; on an exception it rolls
 * back and returns an error report instead. The title, link text and shortcut key are empty, and
 * the table and tree hooks return null.
 */
package cliente.pagina.contenido.foro;

import cliente.pagina.Pagina;
import cliente.pagina.contenido.VistaContenido;

import comun.constantes.CARPETAS_ARCHIVOS_RECURSO;
import comun.constantes.ERRORES;
import comun.constantes.RECURSOS;
import comun.constantes.TIPO_RECURSO;

import helpers.foro.HelperForo;

import utils.Utils;


public class ContenidoImprimirOpiniones extends VistaContenido {

  public ContenidoImprimirOpiniones() {
  }
  
  public ContenidoImprimirOpiniones(Pagina pagina) {
    super(pagina);
  }


  public String getHTMLVista() {


    // The helper is built outside the try block, so a constructor failure goes to the caller
    // rather than to the error report. Inside the try block the helper is never null, so rollback
    // needs no check.
    HelperForo helperForo = new HelperForo(getPagina());
    String html = "";

    try {
      html += helperForo.imprimirMensajes();

	  helperForo.commit();
	  return html;  
    } 
    catch (Exception ex) {
      ex.printStackTrace();
      helperForo.rollback();

      // This view passes true as the first flag to informarExcepcion, where the other forum views
      // pass false.
      return Utils.informarExcepcion(getPagina(), ex, this.getClass().getSimpleName() + ".java", "getHTMLVista", ERRORES.FORO,true,false);
    }
  }

  

  
  public String getTitulo() {
    return "";
  }

  public String getNombrePagina() {
    return "foro_imprimir_opiniones.jsp";
  }


  public String getSubcarpetaRecurso() {  
    return CARPETAS_ARCHIVOS_RECURSO.FORO;
  }
  
  
  public String getTituloLink() {
    return "";
  }

  public String getNombreRecurso() {
    return RECURSOS.FORO_OPINION;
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

  public String getTeclaAccesoRapido() {
    return null;
  }

  public String getNombreHerramienta() {
    return TIPO_RECURSO.FORO;
  }


}
