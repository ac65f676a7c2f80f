/*
 * Renders the summary page for group resources. getHTMLVista creates a HelperSumarioGrupos for the
 * current page and keeps it in the helperSumario field. It then writes a heading and the helper's
 * summary HTML and commits. On any exception it rolls back and returns a fixed error text.
 */
package cliente.pagina.contenido.grupo.recurso;

import cliente.pagina.Pagina;

import comun.constantes.CARPETAS_ARCHIVOS_RECURSO;
import comun.constantes.RECURSOS;

import helpers.grupo.recurso.HelperSumarioGrupos;

public class ContenidoSumario extends ContenidoRecursoGrupo
{
	HelperSumarioGrupos helperSumario = null;

  public ContenidoSumario()
  {
    super();
  }

  public ContenidoSumario(Pagina pagina)
  {
    // The no-argument superclass constructor runs implicitly before this line, so the page is set
    // after default construction.
    this.setPagina(pagina);
  }

  public String getTitulo()
  {
    return super.getTitulo()+" - Sumario - Grupos";
  }

  protected String getNombrePagina()
  {   
	  return "grupo_sumario.jsp";
  }

  protected String getSubcarpetaRecurso()
  {
    return CARPETAS_ARCHIVOS_RECURSO.GRUPOS;
  }

  public String getNombreRecurso()
  {
    return RECURSOS.GRUPO;
  }

  /**
   * Obtiene la representacion HTML del contenido gráfico de la vista
   */
  public String getHTMLVista()
  {
    // A new helper is created on every call and replaces any earlier one held in the field.
    helperSumario = new HelperSumarioGrupos(getPagina());

    String html = "";

    try
    {
			//---------- CONTENIDO DE LA PAGINA -----------------
      html +=      "       <h1>"+this.getTituloContenido()+"</h1>" ;
      html += helperSumario.getHTMLSumario();
      //---------------------------------------------------------
     
      helperSumario.commit();

      return html;

    }
    catch(Exception ex)
    {
      ex.printStackTrace();
      helperSumario.rollback();

      return "Error en la generación de la página";
    }
  }
}
