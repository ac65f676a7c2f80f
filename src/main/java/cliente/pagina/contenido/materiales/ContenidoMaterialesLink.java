package cliente.pagina.contenido.materiales;

import cliente.pagina.PaginaComision;

import comun.constantes.ACCIONES_A_REALIZAR;
import comun.constantes.ESTILOS_CSS;
import comun.constantes.RECURSOS;

import helpers.materiales.HelperMateriales;

import utils.TagsHTML;
import utils.UtilsGetHtmlResponsivo;

abstract class ContenidoMaterialesLink extends ContenidoMateriales
{
  protected String htmlMensajeAviso = "";

  public ContenidoMaterialesLink()
  {
    super();
  }
  /**
   * Genera la <code>tabla con el html que corrsponde <b> al contenido de la tabla </b></code>
   *
   * @return <code>String</code> con el html <b>al contenido de la tabla</b>.
   */
  protected abstract String generarHtmlContenidoTablaLink();

  /**
   * Genera la <code>tabla con el html que ver&aacute; el usuario</code> de la herramienta materiales.
   *
   * @return <code>String</code> con el c&oacute;digo html que va a ver el usuario.
   */
  protected String getHTMLTablaMateriales()
  {
    String html = "";
    try
    {
      html += "         <form action=\"" + this.getPagina().getVistaContenido().getPathNombrePagina() +
          "\" method=\"post\" enctype=\"multipart/form-data\" name=\"editar\" id=\"editar\">\n";
      html += this.encabezadoTabla();
      html += this.generarHtmlContenidoTablaLink();
      html += TagsHTML.inputHidden(ACCIONES_A_REALIZAR.ELIMINAR, "Accion", ACCIONES_A_REALIZAR.ELIMINAR);
      html += TagsHTML.inputHidden("idEnlaceModificar", "", "-1"); // Guarda el id del enlace a ser modificado.
      html += TagsHTML.inputHidden("nombreEnlaceFinal", "", "-1"); // Guarda el nombre enlace a ser modificado.
      html += TagsHTML.inputHidden("urlFinal", "", "-1"); // Guarda la url del enlace a ser modificado.
      html += this.getHTMLModificarEnlace();
      html += "         </form>\n";
    }
    catch (Exception ex)
    {
      ex.printStackTrace();
    }
    return html;
  }
  /**
   * Abre y cierra una transacci&oacute;n con el helper de materiales; no genera html de carpetas.
   *
   * @param incluirRaiz no se utiliza.
   * @param accionEfectuar no se utiliza.
   * @return  <code>String</code> vac&iacute;o.
   */
  public String generarHTMLCarpetas(boolean incluirRaiz, String accionEfectuar)
  {
    HelperMateriales helperMateriales = null;
    String html = "";
    try
    {
      helperMateriales = new HelperMateriales(this.getPagina(), this, 2);
      helperMateriales.commit();
    }
    catch (Exception ex)
    {
      ex.printStackTrace();
      if (helperMateriales != null)
      {
        helperMateriales.rollback();
      }
    }
    return html;
  }
  /**
   * Devuelve el subdirectorio dentro del directorio del directorio donde se guardan los enlaces.
   * Se construye en el formato <code>"ENLACES/idAula" + id del aula</code>.
   *
   * @return <code>String</code> el subdirectorio.
   */
  public String getSubcarpetaMaterial()
  {
    return RECURSOS.ENLACES + "/" + "idAula" + this.getPagina().getIdAula();
  }
  /**
   * Abre y cierra una transacci&oacute;n con el helper de materiales; no genera el javascript del arbol.
   *
   * @return <code>String</code> vac&iacute;o, o null si ocurre un error.
   */
  protected String javaScriptArbol()
  {
    HelperMateriales helperMateriales = null;
    String html = null;
    try
    {
      helperMateriales = new HelperMateriales(this.getPagina(), this, 2);
      html = "";
      helperMateriales.commit();
    }
    catch (Exception ex)
    {
      ex.printStackTrace();
      if (helperMateriales != null)
      {
        helperMateriales.rollback();
      }
    }
    return html;
  }

  /**
   * Devuelve el encabezado a ser usado en la p&aacute;gina.
   *
   * @return <code>String</code> Html con el encabezado.
   */
  protected String encabezadoTabla()
  {
    ContenidoMaterialesBibliografia contenidoMaterialesBibliografia = new ContenidoMaterialesBibliografia(this.getPagina());
    ContenidoMaterialesEnlaces contenidoMaterialesEnlaces = new ContenidoMaterialesEnlaces(this.getPagina());
    ContenidoMaterialesMateriales contenidoMaterialesMateriales = new ContenidoMaterialesMateriales(this.getPagina());
    ContenidoMaterialesAdicionales contenidoMaterialesAdicionales = new ContenidoMaterialesAdicionales(this.getPagina());
    String html = "              <tr>\n";
    html +=
        "               <td style=\"border-bottom: 0 none;\"><a href=\"" +
        contenidoMaterialesMateriales.getPathNombrePaginaRegistrarAcceso() + "\"><img src=\"" +
        this.getPagina().getPathLogoSolapaEnlacesOff() +
        "\" alt=\"Materiales\" border=\"0\" height=\"24\" hspace=\"10\" width=\"66\"></a></td>\n";
    html +=
        "               <td style=\"border-bottom: 0 none;\"><img src=\"" +
        this.getPagina().getPathLogoSolapaSoftOn() +
        "\" alt=\"Software\" border=\"0\" height=\"24\" width=\"66\"></td>\n";
    html +=
        "               <td style=\"border-bottom: 0 none;\"><a href=\"" +
        contenidoMaterialesEnlaces.getPathNombrePaginaRegistrarAcceso() + "\"><img src=\"" +
        this.getPagina().getPathLogoSolapaEnlacesOff() +
        "\" alt=\"Enlaces\" border=\"0\" height=\"24\" hspace=\"10\" width=\"66\"></a></td>\n";
    html +=
        "               <td style=\"border-bottom: 0 none;\"><a href=\"" +
        contenidoMaterialesBibliografia.getPathNombrePaginaRegistrarAcceso() + "\"><img src=\"" +
        this.getPagina().getPathLogoSolapaBibliotecasOff() +
        "\" alt=\"Bibliotecas\" border=\"0\" height=\"24\" hspace=\"10\" width=\"66\"></a></td>\n";
    if (this.getPagina() instanceof PaginaComision)
    {
      html += "               <td style=\"border-bottom: 0 none;\"><a href=\"" +
          contenidoMaterialesAdicionales.getPathNombrePaginaRegistrarAcceso() +
          "\"><img src=\"" + this.getPagina().getPathLogoSolapaMaterialesAdicionalesOff() +
          "\" alt=\"Materiales adicionales\" border=\"0\" height=\"24\" hspace=\"10\" width=\"95\"></a></td>\n";
    }
    html += "              </tr>\n";
    return html;
  }
  /**
   * Genera el html necesario para modificar los enlaces con la seleccion del link.
   * El html que se genera es una ventana modal.
   *
   * @return <code>String</code> con el html de la ventana modal.
   */
  protected String getHTMLModificarEnlace()
  {
    String html = "";
    String url = "";
    String nombre = "";
String contenidoHTMLModal=TagsHTML.inputHidden("idEnlaceModificar","", "-1");
contenidoHTMLModal+=UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "", "", "Nombre:", "nombreEnlaceModificar",TagsHTML.inputText("nombreEnlaceModificar", "", nombre, "", "", "", true, "", false, false), false,false,"");	
contenidoHTMLModal+=UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "", "", "URL:", "urlModificar",TagsHTML.inputText("urlModificar", "", url, "", "", "", true, "", false, false), false,false,"");	
String paginaRegreso = this.getPagina().getVistaContenido().getPathNombrePagina();
contenidoHTMLModal+="<p align=\"center\"><input type=\"button\" onClick=\"modificaEnlaceFinal('"+paginaRegreso+"')\" name=\"modificandoEnlaces\" id=\"modificandoEnlaces\" value=\"Modificar\" class=\""+ ESTILOS_CSS.BOTON_FORMULARIO_ENVIAR  +"\" /></p>\n";
    
    html+=UtilsGetHtmlResponsivo.getHTMLVentanaModal("dialogoEnlaces",70, "Modificando Enlaces",contenidoHTMLModal);
    
    return html;
  }
}
