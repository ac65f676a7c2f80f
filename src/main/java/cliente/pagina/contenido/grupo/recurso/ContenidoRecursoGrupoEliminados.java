/*
 * Renders the content that lists groups in the deleted state, either for one commission or for the
 * intercommission context. getHTMLVista opens a HelperRecursoGrupoEliminado on the current page
 * and writes a heading. It adds a warning alert when the inherited resultadoOperacion matches one
 * of three known failure texts, then appends the helper's group listing and commits. Any exception
 * rolls the helper back and yields a fixed error string. The title and link methods choose their
 * wording by whether the page is a PaginaComision.
 */
package cliente.pagina.contenido.grupo.recurso;

import cliente.pagina.Pagina;
import cliente.pagina.PaginaComision;

import comun.constantes.ESTADO_GRUPOS;
import comun.constantes.TEXTOS;

import helpers.grupo.recurso.estado.HelperRecursoGrupoEliminado;

import utils.UtilsGetHtmlResponsivo;

public class ContenidoRecursoGrupoEliminados extends ContenidoRecursoGrupo
{
	public ContenidoRecursoGrupoEliminados()
	{
		super();
	}

	public ContenidoRecursoGrupoEliminados(Pagina pagina)
	{
		super(pagina);
	}

	/**
	 * devuelve el titulo de los grupos eliminados
	 */
	public String getTitulo()
	{
    String msj = "Grupos Intercomisiones Eliminados";
		// Only a PaginaComision gets the commission wording; any other page type, and a null page,
		// keep the intercommission label.
		if(getPagina() instanceof PaginaComision){
  		msj = "Grupos de la Comisi&oacute;n Eliminados";
		}
  	return msj;
	}

	/**
	 * Muestra las opciones de grupos eliminados del aula
	 */
	public String getHTMLVista()
	{
		HelperRecursoGrupoEliminado helperRecursoGrupoEliminado = new HelperRecursoGrupoEliminado(getPagina());

    String html = "";
    try
    {
			//---------- CONTENIDO DE LA PAGINA -----------------
      html +=      "       <h1>"+this.getTituloContenido()+"</h1>";
  
  		// compareTo returns 0 only for an identical string. The null test runs first, so a missing
  		// result skips all three alerts. The three checks are separate ifs, so each matching text
  		// adds its own alert, and each alert names the group looked up from idGrupo.
  		if ((resultadoOperacion != null) && (resultadoOperacion.compareTo("Error en la Actualizaci\u00f3n de los Datos") == 0)){
    	  html +=UtilsGetHtmlResponsivo.getHTMLAlertaMensajePrecaucion ("Error!", "No se ha podido cambiar al estado "+estado+" el grupo con el nombre &quot;"+helperRecursoGrupoEliminado.getNombreGrupo(idGrupo)+"&quot;");
  		}

  		if ((resultadoOperacion != null) && (resultadoOperacion.compareTo(TEXTOS.POR_EL_VALOR_DE_MULTIGRUPOS_NO_PUEDE_RESTAURARSE_ESTE_GRUPO) == 0)){
    	  html +=UtilsGetHtmlResponsivo.getHTMLAlertaMensajePrecaucion ("Error!", " No se ha podido cambiar al estado "+estado+" el grupo"+
    	  		" con el nombre &quot;"+helperRecursoGrupoEliminado.getNombreGrupo(idGrupo)+"&quot; debido a "+
    	  		"que no es un grupo con la propiedad multigrupos");
  		}
  		if ((resultadoOperacion != null) && (resultadoOperacion.compareTo(TEXTOS.POR_EL_VALOR_DE_MULTIGRUPOS_NO_PUEDE_RESTAURARSE_UNO_DE_LOS_GRUPOS) == 0)){
    	  html +=UtilsGetHtmlResponsivo.getHTMLAlertaMensajePrecaucion ("Error!", "No se han podido cambiar al estado "+estado+" &quot;los grupos&quot;"+
    	  		" que se muestran en pantalla debido a la propiedad multigrupos.");
  		}

  		// The commit only runs after the listing is built. An exception anywhere above skips it,
  		// rolls back, and throws away the partial html.
  		html += helperRecursoGrupoEliminado.getHTMLGrupos();
			//---------------------------------------------------------

      helperRecursoGrupoEliminado.commit();

      return html;

    }
    catch(Exception ex)
    {
      ex.printStackTrace();
      helperRecursoGrupoEliminado.rollback();

      return "Error en la generación de la página";
    }
	}

  protected String getNombrePagina()
  {
    return "grupo_eliminados.jsp";
  }

  public String getTituloLink()
  {
  	// The value opens with a quote and contains a quote followed by >, so it closes a title
  	// attribute and its tag; the tooltip names the state and the visible label is Grupos.
  	String msj = "\"Grupos Intercomisiones  Eliminados\">Grupos";
		if(getPagina() instanceof PaginaComision){
  		msj = "\"Grupos de la Comisi&oacute;n  Eliminados\">Grupos";
		}
  	return msj;
  }

  public String getEstadoGrupos()
  {
    return ESTADO_GRUPOS.ELIMINADOS;
  }
}
