/*
 * Renders the content that lists groups in the finished state, for one commission or for the
 * intercommission context. getHTMLVista opens a HelperRecursoGrupoFinalizado on the current page
 * and writes a heading. It adds a warning alert for each known failure text that the inherited
 * resultadoOperacion matches, then appends the helper's group listing and commits. Any exception
 * rolls the helper back and replaces the output with a fixed error string. Titles and link text
 * switch wording when the page is a PaginaComision.
 */
package cliente.pagina.contenido.grupo.recurso;

import cliente.pagina.Pagina;
import cliente.pagina.PaginaComision;

import comun.constantes.ESTADO_GRUPOS;
import comun.constantes.TEXTOS;

import helpers.grupo.recurso.estado.HelperRecursoGrupoFinalizado;

import utils.UtilsGetHtmlResponsivo;

public class ContenidoRecursoGrupoFinalizados extends ContenidoRecursoGrupo
{
	public ContenidoRecursoGrupoFinalizados()
	{
		super();
	}

	public ContenidoRecursoGrupoFinalizados(Pagina pagina)
	{
		super(pagina);
	}

	/**
	 * devuelve el titulo de los grupos terminados
	 */
	public String getTitulo()
	{
    String msj = "Grupos Intercomisiones Terminados";
		// Any page that is not a PaginaComision, null included, keeps the intercommission title.
		if(getPagina() instanceof PaginaComision){
  		msj = "Grupos de la Comisi&oacute;n Terminados";
		}
  	return msj;
	}

	/**
	 * muestra los grupos terminados del aula
	 */
	public String getHTMLVista()
	{
		HelperRecursoGrupoFinalizado helperRecursoGrupoFinalizado = new HelperRecursoGrupoFinalizado(getPagina());

    String html = "";
    try
    {
			//---------- CONTENIDO DE LA PAGINA -----------------
      html +=      "       <h1>"+this.getTituloContenido()+"</h1>";
  
  		// The null guard comes before every compareTo, so no result means no alert. A match is an
  		// exact string equality, and the ifs are independent, so more than one alert can be added
  		// when several texts match.
  		if ((resultadoOperacion != null) && (resultadoOperacion.compareTo("Error en la Actualizaci\u00f3n de los Datos") == 0)){
    	  html +=UtilsGetHtmlResponsivo.getHTMLAlertaMensajePrecaucion ("Error!", "No se ha podido cambiar al estado "+estado+" el grupo con el nombre &quot;"+helperRecursoGrupoFinalizado.getNombreGrupo(idGrupo)+"&quot;");
  		}

  		if ((resultadoOperacion != null) && (resultadoOperacion.compareTo(TEXTOS.POR_EL_VALOR_DE_MULTIGRUPOS_NO_PUEDE_RESTAURARSE_ESTE_GRUPO) == 0)){
    	  html +=UtilsGetHtmlResponsivo.getHTMLAlertaMensajePrecaucion ("Error!", "No se ha podido cambiar al estado "+estado+" el grupo"+
    	  		" con el nombre &quot;"+helperRecursoGrupoFinalizado.getNombreGrupo(idGrupo)+"&quot; debido a "+
    	  		"que no es un grupo con la propiedad multigrupos");
  		}
  		if ((resultadoOperacion != null) && (resultadoOperacion.compareTo(TEXTOS.POR_EL_VALOR_DE_MULTIGRUPOS_NO_PUEDE_RESTAURARSE_UNO_DE_LOS_GRUPOS) == 0)){
    	  html +=UtilsGetHtmlResponsivo.getHTMLAlertaMensajePrecaucion ("Error!", "No se han podido cambiar al estado "+estado+" &quot;los grupos&quot;"+
    	  		" que se muestran en pantalla debido a la propiedad multigrupos.");
  		}

  		// Reached only when nothing above threw. The commit follows the listing; an exception
  		// before it jumps to the rollback, and the html built so far is discarded.
  		html += helperRecursoGrupoFinalizado.getHTMLGrupos();
			//---------------------------------------------------------

      helperRecursoGrupoFinalizado.commit();

      return html;

    }
    catch(Exception ex)
    {
      ex.printStackTrace();
      helperRecursoGrupoFinalizado.rollback();

      return "Error en la generación de la página";
    }
	}

  protected String getNombrePagina()
  {
    return "grupo_finalizados.jsp";
  }

  public String getTituloLink()
  {
  	// The leading quote and the quote followed by > close a title attribute and its tag, so the
  	// tooltip carries the Terminados wording and the label after > is Grupos.
  	String msj = "\"Grupos Intercomisiones  Terminados\">Grupos";
		if(getPagina() instanceof PaginaComision){
  		msj = "\"Grupos de la Comisi&oacute;n  Terminados\">Grupos";
		}
  	return msj;
  }

  public String getEstadoGrupos()
  {
    return ESTADO_GRUPOS.FINALIZADOS;
  }
}
