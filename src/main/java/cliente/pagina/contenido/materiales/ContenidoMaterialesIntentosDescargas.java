/*
 * Serves the popup shown while a material downloads. It records a download attempt for the
 * idArchivo parameter and adds a close-window button. When the Accion2 parameter passes
 * esDestinoLocal, it appends forwarding HTML to that path. Everything is then wrapped in the
 * page's popup structure. Counting happens before the forward is built, and a counting failure
 * never stops the page.
 */
package cliente.pagina.contenido.materiales;

import cliente.pagina.Pagina;
import cliente.pagina.contenido.VistaContenido;

import comun.constantes.ESTILOS_CSS;
import comun.constantes.RECURSOS;
import comun.constantes.TIPO_RECURSO;
import comun.constantes.TITULOS_PAGINAS;

import helpers.materiales.HelperMateriales;

import utils.UtilsGenerarHtml;

public class ContenidoMaterialesIntentosDescargas extends VistaContenido
{
  public ContenidoMaterialesIntentosDescargas()
  {
    super();
  }

  public ContenidoMaterialesIntentosDescargas(Pagina pagina)
  {
    super();
    this.setPagina(pagina);
  }

  /*
   * Genera el  fragmento HTML luego ser&aacute; insertado en la p&aacute;gina
   */
  public String getHTMLVista()
  {
    try
    {
      String html = "";
      html += "     <br/><h1>Descargando material...</h1>\n";
      this.contarIntento();
      
      html += "    <center>\n";
      html += "        <input type=button class=\""+ ESTILOS_CSS.BOTON_FORMULARIO_AUXILIAR +"\" onClick=\"javascript:self.close();\" value=\"Cerrar Ventana\">\n";
      html += "    </center>\n";
      String pathArchivoAbsoluto = this.getPagina().getParameter("Accion2");
      // A destination that fails the check gets no forward, and the popup still renders with only
      // the heading and button.
      if (esDestinoLocal(pathArchivoAbsoluto))
      {
        html += UtilsGenerarHtml.generarHTMLForward(pathArchivoAbsoluto);
      }
      html = this.getPagina().getEstructuraHTMLVistaPopUp(html);
      return html;
    }
    catch (Exception ex)
    {
      ex.printStackTrace();
      return "Error en la generaci\u00f3n de la p\u00e1gina";
    }
  }

  private static boolean esDestinoLocal(String destino)
  {
    if (destino == null)
    {
      return false;
    }
    for (char c : destino.toCharArray())
    {
      if (c < 0x20 || c == 0x7f || c == '<' || c == '>' || c == '"' || c == '\'' || c == '\\')
      {
        return false;
      }
    }
    String d = destino.trim();
    return !d.startsWith("//") && !d.matches("^[a-zA-Z][a-zA-Z0-9+.\\-]*:.*");
  }

  protected void contarIntento()
 {
   HelperMateriales helperMateriales = null;
   try
   {
     String idArchivo = this.getPagina().getParameter("idArchivo");
     // The helper is opened and committed even when idArchivo is absent; a non-numeric id makes
     // Long.valueOf throw, which rolls back without printing the trace.
     helperMateriales = new HelperMateriales(this.getPagina(), 2);
     if (idArchivo!=null)
     {
       Long idArch = Long.valueOf(this.getPagina().getParameter("idArchivo"));
       helperMateriales.contarIntento(idArch);
     }
     helperMateriales.commit();
   }
   catch (Exception ex)
   {
     if (helperMateriales != null)
     {
       helperMateriales.rollback();
     }
   }
 }


  /**
   * Obtiene el recurso a usar. <code>RECURSOS.MATERIALES</code>
   *
   * @return <code>String</code> que contiene el nombre del recurso: <code>RECURSOS.MATERIALES</code>
   */
  public String getNombreRecurso()
  {
    return RECURSOS.MATERIALES;
  }
  /**
  * Obtiene el t&iacute;tulo de la p&aacute;gina.
  *
  * @return <code>TITULOS_PAGINAS.DESCARGA_DE_MATERIALES</code>.
*/

 public String getTitulo()
 {
   return TITULOS_PAGINAS.DESCARGA_DE_MATERIALES;
 }

  public String getTituloLink()
  {
    return "";
  }

  protected String getNombrePagina()
  {
    return "materiales_intentos_descarga.jsp";
  }

  public String getSubcarpetaRecurso()
  {
    return "";
  }

  public String getTeclaAccesoRapido()
  {
    return "";
  }
	
	public String getNombreHerramienta()
	{
		return TIPO_RECURSO.MATERIALES;
	}
}
