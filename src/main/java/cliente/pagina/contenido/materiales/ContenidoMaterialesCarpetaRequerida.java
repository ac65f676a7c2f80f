/*
 * Renders one materials folder, chosen by the request parameters "idCarpetaReq" and "recoRecu", by
 * handing the work to HelperMateriales and then committing or rolling back that helper's work.
 * Each getHTMLVista call first copies the session attribute "subCarpetaRecurso" into
 * carpetaRecurso, and getSubcarpetaRecurso returns that value. The table-header, folder-tree and
 * tree-script hooks return null here.
 */
package cliente.pagina.contenido.materiales;

import cliente.pagina.Pagina;

import comun.constantes.ACCIONES_A_REALIZAR;
import comun.constantes.CARPETAS_ARCHIVOS_RECURSO;
import comun.constantes.RECURSOS;
import comun.constantes.TEXTOS;
import comun.constantes.TIPO_RECURSO;
import comun.constantes.TITULOS_PAGINAS;

import helpers.materiales.HelperMateriales;

public class ContenidoMaterialesCarpetaRequerida extends ContenidoMateriales {

  // Subcarpeta donde se encuentra la carpeta requerida
  private String carpetaRecurso = CARPETAS_ARCHIVOS_RECURSO.MATERIALES;

  public ContenidoMaterialesCarpetaRequerida() {
    super();
  }

  public ContenidoMaterialesCarpetaRequerida(Pagina paginaContenedora) {
    super(paginaContenedora);
  }

  public String getHTMLVista() {
    // Id de la carpeta hija requerida
	String idCarpetaRequerida = getPagina().getParameter("idCarpetaReq");

    String reconocimiento = getPagina().getParameter("recoRecu");

    // Tipo de materiales a mostrar
    String tipoMateriales = getPagina().getParameter("tipoMateriales");

    // Runs before the parameter check, so the subfolder is refreshed from the session even when
    // the view comes out empty; a missing attribute leaves it null.
    setCarpetaRecurso();
    HelperMateriales helperMateriales = null;

    try {
      // Both the folder id and the recognition value are required; if either is missing, an empty
      // string is returned and no helper is opened.
      if ( idCarpetaRequerida == null || reconocimiento == null) {
        return "";
      }
      String html = "";
      helperMateriales = new HelperMateriales(getPagina(), this);

      // Si no se indica el tipo de materiales se muestran los materiales comunes
      if (tipoMateriales == null) {
        tipoMateriales = TEXTOS.TIPO_MATERIALES_COMUNES;
      }

      // The id must parse as a long, for example "42" gives 42L; non-numeric text throws
      // NumberFormatException, which the catch turns into a rollback and an empty page.
      html = helperMateriales.generandoHTMLCarpetaRequerida(new Long(idCarpetaRequerida),
          reconocimiento, tipoMateriales);

      helperMateriales.commit();

      return html;

    } catch (Exception e) {
      e.printStackTrace();
      if (helperMateriales != null) {
        helperMateriales.rollback();
      }
      return "";
    }
  }

  // Toma de la sesión la subcarpeta donde se encuentra el recurso
  private void setCarpetaRecurso() {
    // A session value that is not a String makes this cast throw ClassCastException.
    String recursoAcceso = (String) getPagina().getSession().getAttribute("subCarpetaRecurso");
    carpetaRecurso = recursoAcceso;
  }

  public String getTitulo() {
    return (ACCIONES_A_REALIZAR.COMPRIMIR + " " + TITULOS_PAGINAS.MATERIALES);
  }

  public String getNombrePagina() {
     return("queryMateriales.jsp");
  }

  public String getSubcarpetaRecurso() {
    return (carpetaRecurso);
  }

  public String getTituloLink() {
    return ("\"Materiales\">Materiales");
  }

  public String getNombreRecurso() {
    return (RECURSOS.MATERIALES);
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

  public String getNombreHerramienta(){
          return(TIPO_RECURSO.MATERIALES);
  }

}
