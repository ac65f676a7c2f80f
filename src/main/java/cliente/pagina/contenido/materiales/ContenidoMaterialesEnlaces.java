/*
 * Renders the links page of the materials tool and applies the add, delete and modify actions
 * posted back to it. getHTMLVista first runs the three action methods. Each one acts only when the
 * request's Accion parameter equals its own constant, and each leaves a notice in
 * htmlMensajeAviso. It then builds the title and the inherited table form, whose content call
 * consumes and clears that notice. For users with write permission it also adds the form for a new
 * link. Each database step opens its own HelperMateriales and commits it, or rolls it back on an
 * exception.
 */
package cliente.pagina.contenido.materiales;

import cliente.pagina.Pagina;
import cliente.pagina.PaginaComision;

import comun.ImprimirReportes;
import comun.constantes.ACCIONES_A_REALIZAR;
import comun.constantes.ESTILOS_CSS;
import comun.constantes.RECURSOS;
import comun.constantes.TEXTOS;
import comun.constantes.TIPO_PERMISOS;
import comun.constantes.TIPO_RECURSO;
import comun.constantes.TITULOS_PAGINAS;

import helpers.materiales.HelperMateriales;

import utils.TagsHTML;
import utils.UtilsGetHtmlResponsivo;

/*********************************************************************************
 * ContenidoMaterialesEnlaces
 *
 *  Descripci&oacute;n: Esta es la clase para ingresar enlaces  internet asociados a la herramiente de materiales.
 *********************************************************************************/
public class ContenidoMaterialesEnlaces extends ContenidoMaterialesLink
{
  /**
   * Genera un objeto de tipo MaterialesEnlaces.
   *
   */
  public ContenidoMaterialesEnlaces()
  {
    super();
  }
  /**
   * Genera un objeto de tipo MaterialesEnlaces.
   *
   * @param pagina Objeto de tipo Pagina.
   */
  public ContenidoMaterialesEnlaces(Pagina pagina)
  {
    super();
    // The page must be set before getTitulo, the tab header or any action method runs, since all
    // of them read request data, permissions or the classroom id through getPagina.
    this.setPagina(pagina);
  }
  /**
   * Devuelve el <code>titulo</code>
   *
   * @return <code>String</code> T&iacute;tulo de la p&aacute;gina.
   */
  public String getTitulo()
  {
    // Appends the page's postfix to the fixed links title, so the heading varies with the kind of
    // page hosting this view.
    return new StringBuffer().append(TITULOS_PAGINAS.ENLACES).append(this.getPagina().getPosFijoNombrePagina()).toString();
  }
  /**
   * Obtiene el nombre de la p&aacute;gina.
   *
   * @return El nombre de la p&aacute;gina.
   */
  protected String getNombrePagina()
  {
    return "materiales_enlaces.jsp";
  }
  /**
   * Genera la <code>tabla con el html que corrsponde <b> al contenido de los enlaces </b></code>
   *
   * @return <code>String</code> con el html <b>al contenido de los enlaces </b>.
   */
  protected String generarHtmlContenidoTablaLink()
  {
    HelperMateriales helperMateriales = null;
    String html = null;
    try
    {
      // Builds the link list with the pending notice embedded, then clears the notice so it
      // appears only once; on an exception the method returns null and the notice is kept.
      helperMateriales = new HelperMateriales(this.getPagina(),this,2);
      html = helperMateriales.generarHTMLContenidoTablaEnlaces(this.htmlMensajeAviso);
      this.htmlMensajeAviso = "";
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
  /*
  * Genera el  fragmento HTML luego ser&aacute; insertado en la p&aacute;gina
  */
  public String getHTMLVista()
  {
    ImprimirReportes.ImprimirSeguimiento(this.getPagina(),"Materiales - Enlaces");
    try
    {
      // The actions run before any HTML is built, so the listing below already reflects the change
      // just made, and the notice each one sets reaches generarHtmlContenidoTablaLink through
      // getHTMLTablaMateriales.
      grabarEnlace();
      this.eliminarEnlaces();
      modificarEnlace();
      String html = "       <h1>"+this.getTitulo()+"</h1>";
      html += this.getHTMLTablaMateriales();
      // Only users with write permission get the form that posts AGREGAR_ENLACE back to this page.
      if (this.isPermisoEscritura())
      {
        html += generarHTMLAgregarEnlace();
      }
      return html;
    }
    catch (Exception ex)
    {
      ex.printStackTrace();
      // Any exception from the actions or the rendering replaces the whole fragment with this
      // fixed message.
      return "Error en la generaci\u00f3n de la p\u00e1gina";
    }
  }

  /**
   * Replaces the inherited table-row header with a nav-tabs list linking the sibling materials
   * pages. The Enlaces tab is always present and marked active, while each other tab appears only
   * when its resource permission is non-null and not NINGUNO. For example, with MATERIALES allowed
   * and SOFTWARE set to NINGUNO, the list holds Materiales, Enlaces and, if permitted,
   * Bibliotecas.
   */
  protected String encabezadoTabla()
  {
    // Sibling views are built only to obtain their access-registering paths for the tab links.
    ContenidoMaterialesBibliografia contenidoMaterialesBibliografia = new ContenidoMaterialesBibliografia(this.getPagina());
    ContenidoMaterialesMateriales contenidoMaterialesMateriales = new ContenidoMaterialesMateriales(this.getPagina());
    ContenidoMaterialesSoftware contenidoMaterialesSoftware = new ContenidoMaterialesSoftware(this.getPagina());
		ContenidoMaterialesAdicionales contenidoMaterialesAdicionales = new ContenidoMaterialesAdicionales(this.getPagina());
    ContenidoMisMateriales contenidoMisMateriales = new ContenidoMisMateriales(this.getPagina());
    ContenidoMaterialesCompartidos contenidoMaterialesCompartidos=new ContenidoMaterialesCompartidos(this.getPagina());
		
    String html = "";
		html += "<ul class='nav nav-tabs aulaactiva' role='tablist' >";
		
    // enlaces materiales
    String permiso = this.getPagina().obtenerPermisoRecurso(RECURSOS.MATERIALES);
    if ((permiso!=null)&&(permiso.compareTo(TIPO_PERMISOS.NINGUNO)!=0))
    {
      html += "<li class='nav-item' ><a class=\"nav-link\"   role='tab' href=\""+contenidoMaterialesMateriales.getPathNombrePaginaRegistrarAcceso()+"\">Materiales</a></li>";
    }
    //enlaces software
    permiso = this.getPagina().obtenerPermisoRecurso(RECURSOS.SOFTWARE);
    if ((permiso!=null)&&(permiso.compareTo(TIPO_PERMISOS.NINGUNO)!=0))
    {
      html += "<li class='nav-item' ><a class=\"nav-link\"   role='tab' href=\""+contenidoMaterialesSoftware.getPathNombrePaginaRegistrarAcceso()+"\">Software</a></li>";
    }
    // enlaces enlaces
	html += "<li class='nav-item' ><a class=\"nav-link active\"   role='tab' href=\"#\">Enlaces</a></li>";
    permiso = this.getPagina().obtenerPermisoRecurso(RECURSOS.BIBLIOGRAFIA);
    if ((permiso!=null)&&(permiso.compareTo(TIPO_PERMISOS.NINGUNO)!=0))
		{
			html += "<li class='nav-item' ><a class=\"nav-link\"   role='tab' href=\""+contenidoMaterialesBibliografia.getPathNombrePaginaRegistrarAcceso()+"\">Bibliotecas</a></li>";
		}
    // enlaces Materiales Adicionales
    if (this.getPagina() instanceof PaginaComision)
    {
      // The additional-materials tab exists only on commission pages, and even there it still
      // depends on its own permission.
      permiso = this.getPagina().obtenerPermisoRecurso(RECURSOS.MATERIALES_ADICIONALES);
      if ((permiso!=null)&&(permiso.compareTo(TIPO_PERMISOS.NINGUNO)!=0))
      {
        html += "<li class='nav-item' ><a class=\"nav-link\"   role='tab' href=\""+contenidoMaterialesAdicionales.getPathNombrePaginaRegistrarAcceso()+"\">Materiales Adicionales</a></li>";
      }
    }
	// click para ir a la solapa Mis materiales
	if (this.getPagina().hayUsuarioPropioLogueado())
	{
	// The Mis Materiales and Compartidos tabs require a logged-in own user, and both are gated on
	// the SOFTWARE permission.
	permiso=this.getPagina().obtenerPermisoRecurso(RECURSOS.SOFTWARE);
	if ((permiso!=null)&&(permiso.compareTo(TIPO_PERMISOS.NINGUNO)!=0))
	{
		html += "<li class='nav-item' ><a class=\"nav-link\"   role='tab'  href=\""+contenidoMisMateriales.getPathNombrePaginaRegistrarAcceso()+"\">Mis Materiales</a></li>";
	}	
		
	// click para ir a la pagina de compartidos
	
		permiso=this.getPagina().obtenerPermisoRecurso(RECURSOS.SOFTWARE);
		if ((permiso!=null)&&(permiso.compareTo(TIPO_PERMISOS.NINGUNO)!=0))
		{
			html += "<li class='nav-item' ><a class=\"nav-link\"   role='tab'  href=\""+contenidoMaterialesCompartidos.getPathNombrePaginaRegistrarAcceso()+"\">Compartidos</a></li>";
		}
	}

			html +="</ul>";
      return html;
  }
  /**
   * Genera el HTML para agregar un nuevo enlace.
   *
   * @return <code>String</code> con el c&oacute;digo HTML para llenar los datos de un enlace.
   */
  private String generarHTMLAgregarEnlace()
  {
    String html = "";
		// Posts to this same page; the hidden Accion value AGREGAR_ENLACE makes grabarEnlace read
		// nombreEnlace and url on the next request.
		html +="      <form action=\""+this.getPathNombrePagina() +"\" method=\"post\" name=\"AgregarEnlace\" id=\"AgregarEnlace\">\n";
		html +="       <fieldset>\n";
		html +="        <legend>Agregar nuevo enlace</legend>\n";
		html += UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "", "", "Nombre","nombreEnlace",TagsHTML.inputText("nombreEnlace","","","","","Ingrese el nombre o instituci&oacute;n relativo al sitio web",true,"",false,false),false,false,"");
		html += UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "", "", "Direcci&oacute;n web (URL) ","url",TagsHTML.inputText("url","","","","","Ejemplo: www.universidad.example",true,"",false,false),true,false,"(opcional)");
		html += TagsHTML.inputHidden("Accion","",ACCIONES_A_REALIZAR.AGREGAR_ENLACE);
		html +="         <center> <input name=\"enviar\" type=\"submit\" class=\""+ESTILOS_CSS.BOTON_FORMULARIO_ENVIAR+"\" value=\"Guardar sitio ingresado\" /> </center>\n";
		html +="       </fieldset>\n";
		html +="      </form>\n";
    return html;
  }
  /**
   * Obtiene el recurso a usar. Debe ser <code>RECURSOS.ENLACES</code>.
   *
   * @return <code>String</code> que contiene el nombre del recurso: <code>RECURSOS.ENLACES</code>
   */
  public String getNombreRecurso()
  {
    // Resource key for this view, while getNombreHerramienta reports the materials tool as a
    // whole; getSubcarpetaRecurso builds the folder path from this key.
    return RECURSOS.ENLACES;
  }
  /**
   * Escapa los caracteres especiales de HTML de un texto ingresado por el usuario.
   */
  private static String escaparHtml(String texto)
  {
    // Null passes through unchanged.
    if (texto == null)
    {
      return null;
    }
    // The ampersand is replaced first so that entities produced by the later replacements are not
    // escaped again; for example a<b&c becomes a&lt;b&amp;c, whereas replacing & last would turn
    // &lt; into &amp;lt;.
    return texto.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;").replace("'", "&#39;");
  }
  /**
   * Graba el nuevo link a ser agregado a la lista de links de la herramienta de enlaces,
   * dependiendo si el usuario lo ingreso o no.
   */
  private void grabarEnlace()
  {
    // Reads Accion from the raw request, whereas the delete and modify actions read it through the
    // page's getParameter.
    String accion = this.getPagina().getRequest().getParameter("Accion");
    if ((accion!=null)&&(accion.compareTo(ACCIONES_A_REALIZAR.AGREGAR_ENLACE)==0))
    {
      HelperMateriales helperMateriales = null;
      try
      {
        helperMateriales = new HelperMateriales(this.getPagina(),this,2);
        String nombreEnlace = this.getPagina().getRequest().getParameter("nombreEnlace");
        String url = this.getPagina().getRequest().getParameter("url");
        // The helper's status string decides which notice is shown; a null return would throw at
        // the comparison and fall into the rollback branch with no notice set.
        String retorno = helperMateriales.agregarEnlace(accion, nombreEnlace, url);
        if (retorno.compareTo(TEXTOS.ACTUALIZACION_DE_DATOS_EXITOSA)==0)
        {
          // The user-entered name is escaped before being wrapped in blue markup, so it shows as
          // text inside the success alert.
          nombreEnlace = new StringBuffer("<font color=\"Blue\">").append(escaparHtml(nombreEnlace)).append("</font>").toString();
          this.htmlMensajeAviso = UtilsGetHtmlResponsivo.
            getHTMLAlertaMensajeCorrecto("",new StringBuffer("El enlace ").append(nombreEnlace).append(" fue almacenado correctamente.").toString());
        }
        else
        {
          this.htmlMensajeAviso = UtilsGetHtmlResponsivo.
            getHTMLAlertaMensajeAlerta("",new StringBuffer("No se pudo almacenar exitosamente el enlace ").append(escaparHtml(nombreEnlace)).append(".").toString());
        }
        // Commits after either outcome; only an exception leads to rollback, and then
        // htmlMensajeAviso keeps its previous value.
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
    }
  }
  /**
   * Elimina los enlaces especificados.
   */
  private void eliminarEnlaces()
  {
    String accion = this.getPagina().getParameter("Accion");
    if ((accion!=null)&&(accion.compareTo(ACCIONES_A_REALIZAR.ELIMINAR)==0))
    {
      HelperMateriales helperMateriales = null;
      try
      {
        helperMateriales = new HelperMateriales(this.getPagina(),this,2);
        // Holds every checked link id sent by the table form, or null when none was sent; the
        // array goes to the helper as is.
        String[] idListasLinks = this.getPagina().getParameterValues("IdListaDeLinks");
        String retorno = helperMateriales.eliminarEnlaces(idListasLinks);
        if (retorno.compareTo(TEXTOS.ELIMINACION_DE_DATOS_EXITOSA)==0)
        {
          this.htmlMensajeAviso = UtilsGetHtmlResponsivo.getHTMLAlertaMensajeCorrecto("","El enlace fue eliminado correctamente.");
        }
        else
        {
          this.htmlMensajeAviso = UtilsGetHtmlResponsivo.
            getHTMLAlertaMensajeAlerta("","No se pudo efectuar exitosamente la eliminac&iacute;n del enlace.");
        }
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
    }
  }
  /**
   * Modifica el enlace existente con el id especificado, con la nueva especificacion de url y nombre especificadas.
   */
  protected String modificarEnlace()
  {
    String accion = this.getPagina().getParameter("Accion");
    if ((accion!=null)&&(accion.compareTo(ACCIONES_A_REALIZAR.MODIFICAR)==0))
    {
      HelperMateriales helperMateriales = null;
      try
      {
        // Unlike the add and delete paths, this helper is built without the numeric third
        // argument.
        helperMateriales = new HelperMateriales(this.getPagina(),this);
        // These three values come from the hidden inputs of the inherited table form, which
        // renders them with the value -1.
        String idEnlaceModificar = this.getPagina().getParameter("idEnlaceModificar");
        String nombreEnlace = this.getPagina().getParameter("nombreEnlaceFinal");
        String url = this.getPagina().getParameter("urlFinal");
        String retorno = helperMateriales.modificarEnlace(idEnlaceModificar,nombreEnlace,url);
        if (retorno.compareTo(TEXTOS.ACTUALIZACION_DE_DATOS_EXITOSA)==0)
        {
          nombreEnlace = new StringBuffer("<font color=\"Blue\">").append(escaparHtml(nombreEnlace)).append("</font>").toString();
          this.htmlMensajeAviso = UtilsGetHtmlResponsivo.
            getHTMLAlertaMensajeCorrecto("",new StringBuffer("El enlace ").append(nombreEnlace).append(" fue modificado correctamente.").toString());
        }
        else
        {
          this.htmlMensajeAviso = UtilsGetHtmlResponsivo.
            getHTMLAlertaMensajeAlerta("","No se pudo efectuar exitosamente la modificaci&iacute;n del enlace.");
        }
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
    }
    // Always returns an empty string; getHTMLVista ignores the result, so only the notice set
    // above has an effect.
    return "";
  }

  /**
   * Devuelve el subdirectorio dentro del directorio del <code>RECURSOS.MATERIALES</code> donde
   * se guardan los materiales de la herramienta materiales.
   *
   * @return String El subdirectorio.
   */
  public String getSubcarpetaRecurso()
  {
    // For classroom id 15 the result is the RECURSOS.ENLACES value followed by "/idAula15"; this
    // matches the inherited getSubcarpetaMaterial as long as getNombreRecurso returns ENLACES.
    return this.getNombreRecurso()+"/"+"idAula"+this.getPagina().getIdAula();
  }
	
/**
 * Reports the materials tool type, the same one the download view reports, while the resource name
 * stays ENLACES.
 */
public String getNombreHerramienta()
	{
		return TIPO_RECURSO.MATERIALES;
	}

}
