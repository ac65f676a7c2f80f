package cliente.pagina.contenido.materiales;

import cliente.pagina.Pagina;
import cliente.pagina.PaginaComision;

import comun.ImprimirReportes;
import comun.constantes.ACCIONES_A_REALIZAR;
import comun.constantes.CARPETAS_ARCHIVOS_RECURSO;
import comun.constantes.ESTILOS_CSS;
import comun.constantes.RECURSOS;
import comun.constantes.TEXTOS;
import comun.constantes.TIPO_PERMISOS;
import comun.constantes.TIPO_RECURSO;
import comun.constantes.TITULOS_PAGINAS;

import helpers.materiales.HelperMateriales;

import utils.TagsHTML;
import utils.UtilsGetHtmlResponsivo;

/**
 * Page content for the libraries ("Bibliotecas") tab of materials. It handles add, delete and
 * modify requests chosen by the "Accion" parameter, then renders the list and, with write
 * permission, the add form.
 */
public class ContenidoMaterialesBibliografia extends ContenidoMaterialesLink {

  public ContenidoMaterialesBibliografia() {
    super();
  }

  public ContenidoMaterialesBibliografia(Pagina paginaContenedora) {
    super();
    setPagina(paginaContenedora);
  }

  public String getTitulo() {
    return  (TITULOS_PAGINAS.BIBLIOTECAS + getPagina().getPosFijoNombrePagina());
  }

  protected String getNombrePagina() {
      return "materiales_biblio.jsp";
  }

  public String getSubcarpetaRecurso() {
    // The folder is scoped per classroom, e.g. idAula 15 gives the BIBLIOGRAFIA folder +
    // "/idAula15".
    return (CARPETAS_ARCHIVOS_RECURSO.BIBLIOGRAFIA + "/"  + "idAula" + getPagina().getIdAula());
  }

  /**
   * Builds the tab bar. Each sibling tab is shown only when its resource permission is non-null
   * and not NINGUNO; the Bibliotecas tab is always shown and marked active.
   */
  protected String encabezadoTabla() {
    // Adiciona los enlaces al sitio de enlaces
    ContenidoMaterialesEnlaces  contenidoMaterialesEnlaces= new ContenidoMaterialesEnlaces(getPagina());

    // Adiciona los enlaces al sitio de materiales
    ContenidoMaterialesMateriales  contenidoMaterialesMateriales = new ContenidoMaterialesMateriales(getPagina());

    // Adiciona los enlaces al sitio de software
    ContenidoMaterialesSoftware  contenidoMaterialesSoftware = new ContenidoMaterialesSoftware(getPagina());

    // Adiciona los enlaces al sitio de materiales adicionales
    ContenidoMaterialesAdicionales contenidoMaterialesAdicionales = new ContenidoMaterialesAdicionales(getPagina());
    
 // Adiciona los enlaces al sitio de mis materiales
    ContenidoMisMateriales contenidoMisMateriales = new ContenidoMisMateriales(getPagina());
    
//   Adiciona los enlaces al sitio de materiales compartidos
    ContenidoMaterialesCompartidos contenidoMaterialesCompartidos = new ContenidoMaterialesCompartidos(getPagina());

    
    
    
    
    
    String html = "";
    
    html += "<ul class='nav nav-tabs aulaactiva' role='tablist' >" ;
    
    String permiso = getPagina().obtenerPermisoRecurso(RECURSOS.MATERIALES);

    // Si en permiso esta en None no tiene derecho a acceder a esta opción
    if (permiso != null && permiso.compareTo(TIPO_PERMISOS.NINGUNO) != 0) {
          html += "<li class='nav-item' ><a class=\"nav-link\"   role='tab' href=\"" +
                  contenidoMaterialesMateriales.getPathNombrePaginaRegistrarAcceso() +
                  "\">Materiales</a></li>";
    }

    permiso = getPagina().obtenerPermisoRecurso(RECURSOS.SOFTWARE);
    // Si en permiso esta en None no tiene derecho a acceder a esta opción
    if (permiso != null && permiso.compareTo(TIPO_PERMISOS.NINGUNO) != 0) {
          html += "<li class='nav-item' ><a class=\"nav-link\"   role='tab' href=\"" +
                  contenidoMaterialesSoftware.getPathNombrePaginaRegistrarAcceso() +
                  "\">Software</a></li>";
    }

    permiso = getPagina().obtenerPermisoRecurso(RECURSOS.ENLACES);

    // Si en permiso esta en None no tiene derecho a acceder a esta opción
    if (permiso != null && permiso.compareTo(TIPO_PERMISOS.NINGUNO) != 0) {
          html += "<li class='nav-item' ><a class=\"nav-link\"   role='tab' href=\"" +
                  contenidoMaterialesEnlaces.getPathNombrePaginaRegistrarAcceso() +
                  "\">Enlaces</a></li>";
    }

    html += "<li class='nav-item' ><a class=\"nav-link active\"   role='tab' href=\"#\">Bibliotecas</a></li>";

    // Additional materials are offered only when the container page is a PaginaComision.
    if (getPagina() instanceof PaginaComision) {

      permiso = getPagina().obtenerPermisoRecurso(RECURSOS.MATERIALES_ADICIONALES);

      // Si en permiso esta en None no tiene derecho a acceder a esta opción
      if (permiso != null && permiso.compareTo(TIPO_PERMISOS.NINGUNO) != 0) {
            html += "<li class='nav-item' ><a class=\"nav-link\"   role='tab' href=\"" +
                    contenidoMaterialesAdicionales.getPathNombrePaginaRegistrarAcceso() +
                    "\">Materiales Adicionales</a></li>";
      }
    }

    // Both personal tabs are gated on the SOFTWARE permission, not on a resource of their own, and
    // only appear when the logged-in user is the page's own user.
    if (getPagina().hayUsuarioPropioLogueado()) {

    	// Adiciona el acceso direccto a mis materiales
        permiso = getPagina().obtenerPermisoRecurso(RECURSOS.SOFTWARE);
        // Si en permiso esta en None no se visualiza
        if (permiso != null && permiso.compareTo(TIPO_PERMISOS.NINGUNO) != 0) {
        	html += "<li class='nav-item' ><a class=\"nav-link\"   role='tab' href=\"" +
                    contenidoMisMateriales.getPathNombrePaginaRegistrarAcceso() +
                    "\">Mis Materiales</a></li>";
        }
    	
    	permiso = getPagina().obtenerPermisoRecurso(RECURSOS.SOFTWARE);
        // Si en permiso esta en None no se visualiza
        if (permiso != null && permiso.compareTo(TIPO_PERMISOS.NINGUNO) != 0) {
          html += "<li class='nav-item' ><a class=\"nav-link\"   role='tab' href=\"" +
                  contenidoMaterialesCompartidos.getPathNombrePaginaRegistrarAcceso() +
                  "\">Compartidos</a></li>";
        }                    

    }
    html += "</ul>";
    return (html);
  }

  public String getNombreRecurso() {
    return (RECURSOS.BIBLIOGRAFIA);
  }

  protected String generarHtmlContenidoTablaLink() {

    HelperMateriales helperMateriales = null;
    String html = "";

    try {
      // Se genera la tabla de la lista de enlaces
      helperMateriales = new HelperMateriales(getPagina(), this, 2);
      html = helperMateriales.generarHTMLContenidoTablaBibliotecas(htmlMensajeAviso);
      // The pending notice is consumed here so it is rendered once, inside the table, and not
      // repeated on the next render.
      htmlMensajeAviso = "";

      helperMateriales.commit();
    } catch (Exception e) {
      e.printStackTrace();
      // The helper can be null if its constructor threw, so rollback is attempted only when it
      // exists. On failure an empty string is returned.
      if (helperMateriales != null) {
        helperMateriales.rollback();
      }
    }

    return html;
  }

  public String getHTMLVista() {
    String html = "";
    ImprimirReportes.ImprimirSeguimiento(getPagina(), "Materiales - Biblioteca");
    
    try {
    	
    	// Order matters: the add and delete actions run before the table is built, so the list and
    	// the notice reflect this request's change.
    	grabarBiblioteca();
    	
      // Eliminando bibliografia
      eliminarBibliografia();

      // Modificando enlace
      html = modificarEnlace();
      html +=     "       <h1>" + getTitulo() + "</h1>";
      html += getHTMLTablaMateriales();
      // Se envia a imprimir HTML para el ingreso de Bibliotecas virtuales
      if (isPermisoEscritura()) {
            html += generarHTMLAgregarBiblioteca();
      }
    } catch (Exception e) {
      e.printStackTrace();
      // Any exception replaces the whole page with a fixed error text.
      return "Error en la generaci\u00f3n de la p\u00e1gina";
    }
    return (html);
  }

  /**
   * Runs only when Accion equals AGREGAR_BIBLIOTECA. The outcome is reported through
   * htmlMensajeAviso, not a return value.
   */
  private void grabarBiblioteca() {
  	
    String accion = getPagina().getParameter("Accion");

    // Si se presiono el boton de agregar biblioteca
    if (accion != null && accion.compareTo(ACCIONES_A_REALIZAR.AGREGAR_BIBLIOTECA) == 0) {
      // Se almacena la nuevo biblioteca al sistema
      HelperMateriales helperMateriales = null;

      try {
        helperMateriales = new HelperMateriales(getPagina(), this, 2);

        // Se obtiene el nombre de la biblioteca a agregar
        String nombreBibioteca = getPagina().getParameter("nombreBiblioteca ");

        // Se obtiene la direccion web    
        String url = getPagina().getParameter("url");
        
        // Obteniendo el codigo resultante del agregado del enlace
        String retorno = helperMateriales.agregarBiblioteca(accion, nombreBibioteca, url);

        if (retorno.compareTo(TEXTOS.ACTUALIZACION_DE_DATOS_EXITOSA) == 0) {
          // User input is escaped before being embedded in the notice HTML; the same applies in
          // the failure message.
          nombreBibioteca = "<font color=\"Blue\">" + escaparHtml(nombreBibioteca) + "</font>";
          htmlMensajeAviso =  UtilsGetHtmlResponsivo.getHTMLAlertaMensajeCorrecto("", "El enlace " + nombreBibioteca + " fue almacenado correctamente.");
        } else {
          htmlMensajeAviso = UtilsGetHtmlResponsivo.getHTMLAlertaMensajeAlerta("", "No se pudo almacenar exitosamente el enlace " + escaparHtml(nombreBibioteca) +".");
        }
        helperMateriales.commit();

      } catch (Exception e) {
        e.printStackTrace();
        if (helperMateriales != null) {
          helperMateriales.rollback();
        }
        // On exception no notice is set and the page renders as if no action happened.
        return;
      }
    }
  }

  // Ingreso de bibliografia (Bibliotecas virtuales)
  private String generarHTMLAgregarBiblioteca() {
    String html = "";

    html +=     "      <form action=\""+ getPathNombrePagina() + "\" method=\"post\" " +
                "name=\"" + "AgregarBiblioteca" + "\" id=\"" + "AgregarBiblioteca" + "\">\n";
    html +=     "       <fieldset>\n";
    html +=     "        <legend>Agregar Biblioteca</legend>\n";
    // This field name keeps the same trailing space that grabarBiblioteca reads.
    html +=     UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "", "", "Nombre", "nombreBiblioteca ", TagsHTML.inputText("nombreBiblioteca ",
                "", "", "", "", "Ingrese el nombre o instituci&oacute;n relativo al sitio web", true, "", false, false), false, false, "");
    html += UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "", "", "Direcci&oacute;n web (URL) ", "url", TagsHTML.inputText("url",
            "", "", "", "", "Ejemplo: www.biblioteca.example", true, "", false, false), true, false, "(opcional)");

    // The hidden Accion value routes the submission back to grabarBiblioteca on the next request.
    html +=  			  TagsHTML.inputHidden("Accion", "", ACCIONES_A_REALIZAR.AGREGAR_BIBLIOTECA);
    html +=     "         <center> <input name=\"enviar\" type=\"submit\" class=\"" +
                ESTILOS_CSS.BOTON_FORMULARIO_ENVIAR + "\" value=\"Guardar sitio ingresado\" /> </center>\n";
    html +=     "       </fieldset>\n";
    html +=     "      </form>\n";

    return (html);
  }

   // Para efectuar la eliminacion de la bibliografia
  private void eliminarBibliografia() {
    String accion = getPagina().getParameter("Accion");

    // Si se presiono el boton eliminar
    if (accion != null && accion.compareTo(ACCIONES_A_REALIZAR.ELIMINAR) == 0) {

      // Se borran las listas de enlace de la bibliografia
      HelperMateriales helperMateriales = null;

      try {
        helperMateriales = new HelperMateriales(getPagina(), this, 2);

        // Se obtiene la lista de id de bibliografia a eliminar
        String[] idListasLinks = getPagina().getParameterValues("IdListaDeLinks");

        // Obteniendo el codigo resultante de la eliminacion del enlace
        String retorno = helperMateriales.elimnarBiblioteca(idListasLinks);
        if (retorno.compareTo(TEXTOS.ELIMINACION_DE_DATOS_EXITOSA) == 0) {
          htmlMensajeAviso = UtilsGetHtmlResponsivo.getHTMLAlertaMensajeCorrecto("", "El enlace fue eliminado correctamente.");
        } else {
          htmlMensajeAviso = UtilsGetHtmlResponsivo.getHTMLAlertaMensajeAlerta("", "No se pudo efectuar exitosamente la eliminac&iacute;n del enlace.");
        }

        helperMateriales.commit();
      } catch (Exception e) {
        e.printStackTrace();
        if (helperMateriales != null) {
          helperMateriales.rollback();
        }
        return;
      }
    }
  }

  /**
   * Runs only when Accion equals MODIFICAR. It always returns "", and the result is reported
   * through htmlMensajeAviso.
   */
  protected String modificarEnlace() {
    String accion = getPagina().getParameter("Accion");
    HelperMateriales helperMateriales = null;
    String nombreEnlace;
    String url;

    // Si se ingreso un recurso para modificar
    if (accion != null && accion.compareTo(ACCIONES_A_REALIZAR.MODIFICAR) == 0) {

      try {
        // Obteniendo los parametros de la pagina
        helperMateriales = new HelperMateriales(getPagina(), this);
        String idEnlaceModificar = getPagina().getParameter("idEnlaceModificar");
        nombreEnlace = getPagina().getParameter("nombreEnlaceFinal");
        url = getPagina().getParameter("urlFinal");

        // Obteniendo el código de operación realizada
        String retorno = helperMateriales.modificarBibliorafia(idEnlaceModificar, nombreEnlace, url);
        if (retorno.compareTo(TEXTOS.ACTUALIZACION_DE_DATOS_EXITOSA) == 0) {
          nombreEnlace = "<font color=\"Blue\">" + escaparHtml(nombreEnlace) + "</font>";
          htmlMensajeAviso = UtilsGetHtmlResponsivo.getHTMLAlertaMensajeCorrecto("", "El enlace " + nombreEnlace + " fue modificado correctamente.");
        } else {
          htmlMensajeAviso = UtilsGetHtmlResponsivo.getHTMLAlertaMensajeAlerta("", "No se pudo efectuar exitosamente la modificaci&iacute;n del enlace.");
        }

        helperMateriales.commit();
      } catch (Exception e) {
        e.printStackTrace();
        if (helperMateriales != null) {
          helperMateriales.rollback();
        }
        return "";
      }
    }
    return ("");
  }


   public String getNombreHerramienta(){
           return(TIPO_RECURSO.MATERIALES);
   }

  /**
   * Escapes the five HTML-significant characters. A null input becomes the text "null" through
   * String.valueOf instead of throwing; for example, a<b becomes a&lt;b.
   */
  private static String escaparHtml(String texto) {
    String valor = String.valueOf(texto);
    StringBuilder sb = new StringBuilder(valor.length());
    for (int i = 0; i < valor.length(); i++) {
      char c = valor.charAt(i);
      switch (c) {
        case '&': sb.append("&amp;"); break;
        case '<': sb.append("&lt;"); break;
        case '>': sb.append("&gt;"); break;
        case '"': sb.append("&quot;"); break;
        case '\'': sb.append("&#39;"); break;
        default: sb.append(c);
      }
    }
    return sb.toString();
  }
}
