/*
 * Builds the main materials page and the pieces its parent class asks for. getHTMLVista logs the
 * visit and calls cortandoCarpetasYOArchivosACarpeta. It then dispatches the Accion request
 * parameter to paste, delete or modify, and stores the returned HTML in the inherited
 * htmlRecuadroPegar field. Last, it assembles the heading and the table, plus the upload and
 * folder forms when the user has write permission. The folder tree script and the folder list come
 * from a HelperMateriales created per call, committed on success and rolled back on an exception.
 * encabezadoTabla builds the tab bar from the link paths of the sibling content classes, showing
 * only the tabs the current permissions allow.
 */
package cliente.pagina.contenido.materiales;

import cliente.pagina.Pagina;
import cliente.pagina.PaginaCarrera;
import cliente.pagina.PaginaComision;
import cliente.pagina.PaginaCurso;

import comun.ImprimirReportes;
import comun.constantes.ACCIONES_A_REALIZAR;
import comun.constantes.CARPETAS_ARCHIVOS_RECURSO;
import comun.constantes.DATOS_GENERALES;
import comun.constantes.ICONO_FA;
import comun.constantes.RECURSOS;
import comun.constantes.TIPO_PERMISOS;
import comun.constantes.TIPO_RECURSO;
import comun.constantes.TITULOS_PAGINAS;

import helpers.materiales.HelperMateriales;

public class ContenidoMaterialesMateriales extends ContenidoMateriales {
	public ContenidoMaterialesMateriales() {
	}

	/**
	 * Hands the page to the superclass constructor; the Software variant sets it through setPagina
	 * instead.
	 */
	public ContenidoMaterialesMateriales(Pagina pagina) {
		super(pagina);

	}

	public String getHTMLVista() {

		ImprimirReportes.ImprimirSeguimiento(getPagina(), "Materiales - Sección principal");
		try {
			// Runs on every render, before the Accion parameter is read.
			cortandoCarpetasYOArchivosACarpeta();
			String accion = getPagina().getParameter("Accion");
			// The field is reset before dispatch. If Accion is absent or matches none of the three
			// actions, it then holds empty text instead of a value left by an earlier render of
			// this instance.
			htmlRecuadroPegar = "";

			String html = "";
			html += "       <h1>" + getTitulo() + "</h1>";
			if (accion != null) {
				// compareTo(...) == 0 is an exact, case-sensitive match, and only the first
				// matching branch runs, so one request performs at most one action.
				if (accion.compareTo(ACCIONES_A_REALIZAR.PEGAR) == 0) {
					htmlRecuadroPegar = pegarCarpetasYOArchivosACarpeta();
				} else if (accion.compareTo(ACCIONES_A_REALIZAR.ELIMINAR) == 0) {
					htmlRecuadroPegar = eliminarArchivoCarpeta();
				} else if (accion.compareTo(ACCIONES_A_REALIZAR.MODIFICAR_ARCHIVO) == 0) {
					htmlRecuadroPegar = modificarArchivo();
				}
			}

			// The Materiales folder is requested after any action has run; the Software page does
			// this step first.
			crearCarpeta("Materiales");

			// Each write-only block checks isPermisoEscritura separately, so a reader gets only
			// the heading and the table.
			if(isPermisoEscritura()){
			html += getHTMLMensajeEspacioFisico();
			}
			String htmlMenu = "";

			// The edit menu goes to the table exactly as returned, with no row wrapper, unlike the
			// Software page which wraps it in a tr/th.
			htmlMenu += generarMenuBotonesEdicion(true);
			html += getHTMLTablaMateriales(htmlMenu);
			if(isPermisoEscritura()){
			html += getHTMLSubirArchivo("Materiales");
			}
			if(isPermisoEscritura()){
			html += getHTMLCrearCarpeta(accion, "Materiales");
			}
			if(isPermisoEscritura()){
			html += alertaFuncionamientoNavegadores();
			}
			// Cleared once the page is assembled, so a space-limit message set during this render
			// is not shown again by a later render on the same instance.
			htmlRecuadroMensajeLimiteEspacioFisico = "";

			return html;
		}
		catch (Exception ex) {
			ex.printStackTrace();
		}

		return "Error en la generación de la página";
	}

	public String getSubcarpetaRecurso() {
		return CARPETAS_ARCHIVOS_RECURSO.MATERIALES;
	}

	public String getTitulo() {

		// The title is the fixed materials title followed by the page's postfix.
		return TITULOS_PAGINAS.MATERIALES + getPagina().getPosFijoNombrePagina();
	}

	protected String getNombrePagina() {
		return "materiales.jsp";
	}

	/**
	 * The result starts with a quoted tooltip followed by '>', so it reads as an attribute value
	 * that closes an opening tag. The tooltip depends on the page type, checked in order: comision
	 * or curso, then carrera, then any other page, where it names the system acronym. The
	 * access-key letter from getTeclaAccesoRapido sits in its own span between 'Ma' and 'eriales'.
	 */
	public String getTituloLink() {
		if (getPagina() instanceof PaginaComision || getPagina() instanceof PaginaCurso) {
			return "\"Documentos y archivos de mi materia\"><i  class='" + ICONO_FA.HERR_MATERIALES + "'></i><span name='opcionMenu'>&nbsp;&nbsp;Ma<span>" + getTeclaAccesoRapido() + "</span>eriales</span>";
		}
		else if (getPagina() instanceof PaginaCarrera) {
			return "\"Documentos, archivos y programas de utilidad para la carrera\"><i  class='" + ICONO_FA.HERR_MATERIALES + "'></i><span name='opcionMenu'>&nbsp;&nbsp;Ma<span>" + getTeclaAccesoRapido() + "</span>eriales</span>";
		}
		else
			return "\"Documentos y programas de utilidad para uso del " + DATOS_GENERALES.SIGLA_SISTEMA + "\"><i  class='" + ICONO_FA.HERR_MATERIALES + "'></i><span name='opcionMenu'>&nbsp;&nbsp;Ma<span>" + getTeclaAccesoRapido() + "</span>eriales</span>";
	}

	public String getNombreRecurso() {
		return RECURSOS.MATERIALES;
	}

	/**
	 * A null permission and NINGUNO give the same cell, showing the 'off' logo with no link. Any
	 * other permission links to getNombrePagina with the 'on' logo.
	 */
	public String getLink() {

		String permiso = getPagina().obtenerPermisoRecurso(getNombreRecurso());
		if (permiso == null) {
			return "              <td><img src=\"" + this.getPagina().getPathLogoForoOff() + "\" alt=\"Foro\" width=\"38\" height=\"38\" border=\"0\" /></a> \n" +
			"              </td>\n";
		}
		else if (permiso.compareTo(TIPO_PERMISOS.NINGUNO) == 0) {
			return "              <td><img src=\"" + this.getPagina().getPathLogoForoOff() + "\" alt=\"Foro\" width=\"38\" height=\"38\" border=\"0\" /></a> \n" +
			"              </td>\n";
		}
		else
			return "              <td><a href=\"" + getNombrePagina() + "\"><img src=\"" + this.getPagina().getPathLogoForoOn() + "\""+
			" alt=\"Foro\" width=\"38\" height=\"38\" border=\"0\" /></a> \n" +
			"              </td>\n";
	}

	/**
	 * The helper is built outside the try, so a failing constructor propagates to the caller. A
	 * failure inside the try is printed and rolled back, and the method returns empty text.
	 */
	protected String javaScriptArbol() {
		HelperMateriales helperMateriales = new HelperMateriales(getPagina(),
					this);

		String html = "";
		try {
			html += helperMateriales.obtenerJavaScritpArbolMaterial();
			helperMateriales.commit();
		}
		catch (Exception ex) {
			ex.printStackTrace();
			helperMateriales.rollback();
		}

		return html;
	}

	/**
	 * The Materiales tab is always present and active, with href '#'. Each other tab appears only
	 * when its resource permission is neither null nor NINGUNO. Materiales Adicionales also needs
	 * a PaginaComision. Mis Materiales and Compartidos need an own logged-in user, and both are
	 * gated by the SOFTWARE permission. Each sibling object is used here only for its
	 * getPathNombrePaginaRegistrarAcceso path.
	 */
	protected String encabezadoTabla() {

	ContenidoMaterialesBibliografia  contenidoMaterialesBibliografia = new ContenidoMaterialesBibliografia(getPagina());
	ContenidoMaterialesEnlaces contenidoMaterialesEnlaces =  new ContenidoMaterialesEnlaces(getPagina());
	ContenidoMaterialesSoftware contenidoMaterialesSoftware  = new ContenidoMaterialesSoftware(getPagina());
	ContenidoMaterialesAdicionales contenidoMaterialesAdicionales = new ContenidoMaterialesAdicionales(getPagina());
	ContenidoMisMateriales contenidoMisMateriales = new ContenidoMisMateriales(getPagina());
	ContenidoMaterialesCompartidos contenidoMaterialesCompartidos = new ContenidoMaterialesCompartidos(getPagina());

	String html = "";

	   html += "<ul class='nav nav-tabs aulaactiva' role='tablist'>";

	   html += "<li class='nav-item' ><a class=\"nav-link active\"   role='tab' href=\"#\">Materiales</a></li>";

	   String permiso = getPagina().obtenerPermisoRecurso(RECURSOS.SOFTWARE);
	   if (permiso != null && permiso.compareTo(TIPO_PERMISOS.NINGUNO) != 0)
	   html += "<li class='nav-item' ><a class=\"nav-link\"   role='tab' href=\"" + contenidoMaterialesSoftware.getPathNombrePaginaRegistrarAcceso() + "\">Software</a></li>";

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

  /**
   * Delegates to the helper's materials folder builder with the same arguments; on an exception
   * the work is rolled back and empty text is returned.
   */
  public String generarHTMLCarpetas(boolean incluirRaiz,
                                    String accionEfectuar) {
    String html = "";

    HelperMateriales helperMateriales = new HelperMateriales(getPagina(),
        this);
    try {
      html = helperMateriales.generarHTMLCarpetasMaterial(incluirRaiz,
          accionEfectuar);
      helperMateriales.commit();
    }
    catch (Exception ex) {
      ex.printStackTrace();
      helperMateriales.rollback();
    }

    return html;
  }


/**
 * Returns the same tool type as the Software and file-edit pages in this package.
 */
public String getNombreHerramienta() {
	return TIPO_RECURSO.MATERIALES;
}

}
