/*
 * Closes a user's connection. getVista records the user's exit through HelperGeneral and commits,
 * rolling back if that fails. In both cases it returns empty markup, so the closing page shows
 * nothing from this content.
 */
package cliente.pagina.contenido;

import cliente.pagina.Pagina;

import comun.constantes.RECURSOS;
import comun.constantes.TIPO_RECURSO;

import helpers.general.HelperGeneral;

public class ContenidoConeccionCerrada extends VistaContenido{
  public ContenidoConeccionCerrada()
  {
    super();
  }
  
  public ContenidoConeccionCerrada(Pagina pagina)
  {
    this.setPagina(pagina);
  }
  
  public String getHTMLVista(){

    return  "";
  }
  
  public String getVista(){
    HelperGeneral helperGeneral = new HelperGeneral( getPagina());

    try
    {
    	helperGeneral.registrarEgreso();
      helperGeneral.commit();
      return "";
    }
    catch (Exception ex)
    {
      helperGeneral.rollback();
      ex.printStackTrace();
      return "";
    }

  }
  
  //  ------------------ funciones de una pagina jsp -------
  public String getTitulo(){
    return "Inicio";
  }

  protected String getNombrePagina(){
    return "conexion.cerrada.jsp";
  }
  /**
   * The plain and path forms of the page name are both conexion.cerrada.jsp, with no subfolder
   * prefix.
   */
  public String getPathNombrePagina(){
    return "conexion.cerrada.jsp";
  }

  public String getTituloLink(){
    return "\"P&aacute;gina inicial\">Inicio";
  }

  /**
   * Builds a one-cell table row linking to this page. getTituloLink supplies the quoted title, the
   * closing > of the anchor and the text Inicio.
   */
  protected String getHTMLLink(){
    return ""+
      "    <tr>\n"+
      "      <td><a href=\""+ getNombrePagina()+"\" title= " +       getTituloLink()+"</a></td>\n"+
      "    </tr>\n";
  }

  public String getNombreRecurso(){
    return RECURSOS.INICIO;
  }
  
  public String getSubcarpetaRecurso(){
    return "";
  }

  public String getTeclaAccesoRapido(){
	  return "";
  }


  public String getNombreHerramienta(){
		return TIPO_RECURSO.AULA_VIRTUAL; 
	}



}
