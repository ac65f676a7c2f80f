/*
 * Builds the Software tab of the materials section with the same flow as the main materials page.
 * It logs the visit, prepares the Software folder and calls cortandoCarpetasYOArchivosACarpeta. It
 * then dispatches the Accion parameter to paste, delete or modify, and assembles the heading, the
 * table and the write-only forms. It differs in step order, wraps the edit menu in a table row,
 * and builds its HelperMateriales with an extra argument of 2, calling the software variants of
 * the tree and folder builders. encabezadoTabla marks Software as the active tab and shows
 * Materiales only when that permission allows it.
 */
package cliente.pagina.contenido.materiales;

import cliente.pagina.Pagina;
import cliente.pagina.PaginaComision;

import comun.ImprimirReportes;
import comun.constantes.ACCIONES_A_REALIZAR;
import comun.constantes.CARPETAS_ARCHIVOS_RECURSO;
import comun.constantes.RECURSOS;
import comun.constantes.TIPO_PERMISOS;
import comun.constantes.TIPO_RECURSO;
import comun.constantes.TITULOS_PAGINAS;

import helpers.materiales.HelperMateriales;

public class ContenidoMaterialesSoftware
    extends ContenidoMateriales {
  public ContenidoMaterialesSoftware() {
  }

  /**
   * Stores the page with setPagina rather than through the superclass constructor used by the
   * materials page.
   */
  public ContenidoMaterialesSoftware(Pagina pagina) {
    setPagina(pagina);
  }

  
  public String getTitulo() {
    return TITULOS_PAGINAS.SOFTWARE +
        getPagina().getPosFijoNombrePagina();
  }

  public String getHTMLVista() {
	  ImprimirReportes.ImprimirSeguimiento(getPagina(), "Materiales - Software");
	  try {

		  // Here the folder is requested before cutting and action handling, the reverse of the
		  // order on the materials page.
		  crearCarpeta("Software");
		  cortandoCarpetasYOArchivosACarpeta();
		  String accion = getPagina().getParameter("Accion");
		  // Reset before dispatch, so an absent or unmatched Accion leaves empty text rather than
		  // a value from an earlier render of this instance.
		  htmlRecuadroPegar = "";
		  String html = "";
		  html += "       <h1>" + getTitulo() + "</h1>";
		  if (accion != null) {
			  // Exact string matches; at most one action runs per request.
			  if (accion.compareTo(ACCIONES_A_REALIZAR.PEGAR) == 0) {
				  htmlRecuadroPegar = pegarCarpetasYOArchivosACarpeta();
			  } else if (accion.compareTo(ACCIONES_A_REALIZAR.ELIMINAR) == 0) {
				  htmlRecuadroPegar = eliminarArchivoCarpeta();
			  } else if (accion.compareTo(ACCIONES_A_REALIZAR.MODIFICAR_ARCHIVO) == 0) {
				  htmlRecuadroPegar = modificarArchivo();
			  }
		  }

		  // Each write-only part checks isPermisoEscritura on its own, so readers see only the
		  // heading and the table.
		  if(isPermisoEscritura()){
		  html += getHTMLMensajeEspacioFisico();
		  }
		  String htmlMenu = "";

		  // The edit menu is wrapped in a table row with a non-wrapping header cell before it is
		  // passed to getHTMLTablaMateriales.
		  htmlMenu += "             <tr>\n";

		  htmlMenu += "              <th nowrap=\"nowrap\">" +generarMenuBotonesEdicion(true) + "</th>\n";

		  htmlMenu += "             </tr>\n";
		  html += getHTMLTablaMateriales(htmlMenu);

		  if(isPermisoEscritura()){
		  html += getHTMLSubirArchivo("Software");
		  }
		  if(isPermisoEscritura()){
		  html += getHTMLCrearCarpeta(accion, "Software");
		  }
		  if(isPermisoEscritura()){
		  html += alertaFuncionamientoNavegadores();
		  }
		  // Cleared after assembly, so a space-limit message does not reappear on a later render
		  // of this instance.
		  htmlRecuadroMensajeLimiteEspacioFisico = "";
		  return html;
	  }
	  catch (Exception ex) {
		  ex.printStackTrace();
	  }

	  return "Error en la generación de la página";

  }

  public String getSubcarpetaRecurso() {
    return CARPETAS_ARCHIVOS_RECURSO.SOFTWARE;
  }


  public String getNombreRecurso() {
    return RECURSOS.SOFTWARE;
  }

  protected String getNombrePagina() {
    return "materiales_soft.jsp";
  }

  protected String javaScriptArbol() {
	  // Declared outside the try so the catch can reach it. It stays null if the constructor
	  // throws, and the null check then skips the rollback.
	  HelperMateriales helperMateriales = null;
    try {
      helperMateriales = new HelperMateriales(getPagina(),
        this, 2);
      String html = helperMateriales.obtenerJavaScritpArbolSoftware();
      helperMateriales.commit();
      return html;
    } catch (Exception ex) {
      ex.printStackTrace();
      if(helperMateriales != null)
        helperMateriales.rollback();
    }

    // Failure yields null here, whereas the materials page's tree method yields empty text.
    return null;
  }

  /**
   * Software is always present and active, with href '#'. The other tabs follow the same rule as
   * on the materials page: each is shown only when its permission is neither null nor NINGUNO.
   * Materiales Adicionales is limited to a PaginaComision, and the two personal tabs need an own
   * logged-in user and are both gated by the SOFTWARE permission.
   */
  protected String encabezadoTabla() {
	  ContenidoMaterialesBibliografia  contenidoMaterialesBibliografia = new ContenidoMaterialesBibliografia(getPagina());
	  ContenidoMaterialesEnlaces contenidoMaterialesEnlaces =  new ContenidoMaterialesEnlaces(getPagina());
	  ContenidoMaterialesMateriales contenidoMaterialesMateriales  = new ContenidoMaterialesMateriales(getPagina());
	  ContenidoMaterialesAdicionales contenidoMaterialesAdicionales = new ContenidoMaterialesAdicionales(getPagina());
	  ContenidoMisMateriales contenidoMisMateriales = new ContenidoMisMateriales(getPagina());
	  ContenidoMaterialesCompartidos contenidoMaterialesCompartidos = new ContenidoMaterialesCompartidos(getPagina());

	  String html = "";

	     html += "<ul class='nav nav-tabs aulaactiva' role='tablist' >";
	     String permiso = getPagina().obtenerPermisoRecurso(RECURSOS.MATERIALES);
	     if (permiso != null && permiso.compareTo(TIPO_PERMISOS.NINGUNO) != 0)
	     html += "<li class='nav-item' ><a class=\"nav-link\"   role='tab' href=\"" + contenidoMaterialesMateriales.getPathNombrePaginaRegistrarAcceso() + "\">Materiales</a></li>";

	     html += "<li class='nav-item' ><a class=\"nav-link active\"   role='tab' href=\"#\">Software</a></li>";

	     permiso = getPagina().obtenerPermisoRecurso(RECURSOS.ENLACES);
		 if (permiso != null && permiso.compareTo(TIPO_PERMISOS.NINGUNO) != 0)
		 html += "<li class='nav-item' ><a class=\"nav-link\"   role='tab' href=\"" + contenidoMaterialesEnlaces.getPathNombrePaginaRegistrarAcceso() + "\">Enlaces</a></li>";

		 permiso = getPagina().obtenerPermisoRecurso(RECURSOS.BIBLIOGRAFIA);
		 if (permiso != null && permiso.compareTo(TIPO_PERMISOS.NINGUNO) != 0)
		 html += "<li class='nav-item' ><a class=\"nav-link\"   role='tab' href=\"" + contenidoMaterialesBibliografia.getPathNombrePaginaRegistrarAcceso() + "\">Bibliotecas</a></li>";



	     if (getPagina() instanceof PaginaComision)  {

	         permiso = getPagina().obtenerPermisoRecurso(RECURSOS.MATERIALES_ADICIONALES);
	         if (permiso != null && permiso.compareTo(TIPO_PERMISOS.NINGUNO) != 0)
	             html += "<li class='nav-item' ><a class=\"nav-link\"   role='tab' href=\"" + contenidoMaterialesAdicionales.getPathNombrePaginaRegistrarAcceso() + "\">Materiales Adicionales</a></li>";
	     }

	     if (getPagina().hayUsuarioPropioLogueado()) {
	         permiso = getPagina().obtenerPermisoRecurso(RECURSOS.SOFTWARE);
	         if (permiso != null && permiso.compareTo(TIPO_PERMISOS.NINGUNO) != 0)
	             html += "<li class='nav-item' ><a class=\"nav-link\"   role='tab' href=\"" + contenidoMisMateriales.getPathNombrePaginaRegistrarAcceso() + "\">Mis Materiales</a></li>";

	         permiso = getPagina().obtenerPermisoRecurso(RECURSOS.SOFTWARE);
	         if (permiso != null && permiso.compareTo(TIPO_PERMISOS.NINGUNO) != 0)
	             html += "<li class='nav-item' ><a class=\"nav-link\"   role='tab' href=\"" + contenidoMaterialesCompartidos.getPathNombrePaginaRegistrarAcceso() + "\">Compartidos</a></li>";
	     }
	     html += "</ul>";


	  return html;
	  }



  public String generarHTMLCarpetas(boolean incluirRaiz,
                                    String accionEfectuar) {
	  // Declared null outside the try, so the rollback in the catch runs only if construction
	  // succeeded; a failure returns empty text.
	  HelperMateriales helperMateriales = null;
    String html = "";
    try{
      helperMateriales = new HelperMateriales(getPagina(),
        this, 2);


      html = helperMateriales.generarHTMLCarpetasSoftware(incluirRaiz,
          accionEfectuar);
      helperMateriales.commit();
    }
    catch (Exception ex) {
      ex.printStackTrace();
      if (helperMateriales != null) {
        helperMateriales.rollback();
      }
    }

    return html;
  }

/**
 * Reports the materials tool type, the same value as the main materials page.
 */
public String getNombreHerramienta() {
	return TIPO_RECURSO.MATERIALES;
}


}
