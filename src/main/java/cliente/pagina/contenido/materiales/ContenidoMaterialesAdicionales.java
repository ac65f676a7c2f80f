/*
 * Renders the additional-materials page of a commission. getHTMLVista first runs the pending
 * folder delete and cut steps, then carries out a paste, delete or modify depending on "Accion"
 * and keeps its output in htmlRecuadroPegar. It goes on to create the "Materiales Adicionales"
 * folder and assemble the page; the space message, upload form, create-folder form and browser
 * alert are added only with write permission. The folder tree HTML and its JavaScript each come
 * from a separate HelperMateriales, built with an extra argument of 2, with its own commit and
 * rollback. encabezadoTabla builds the tab bar linking to the sibling material views, filtered by
 * permission.
 */
package cliente.pagina.contenido.materiales;

import cliente.pagina.Pagina;
import cliente.pagina.PaginaComision;

import comun.ImprimirReportes;
import comun.constantes.ACCIONES_A_REALIZAR;
import comun.constantes.CARPETAS_ARCHIVOS_RECURSO;
import comun.constantes.PARAMETROS_PAGINAS;
import comun.constantes.RECURSOS;
import comun.constantes.TIPO_PERMISOS;
import comun.constantes.TIPO_RECURSO;
import comun.constantes.TITULOS_PAGINAS;

import helpers.materiales.HelperMateriales;

public class ContenidoMaterialesAdicionales extends ContenidoMateriales {

	public ContenidoMaterialesAdicionales() {
	}

	public ContenidoMaterialesAdicionales(Pagina paginaPadre) {
		this.setPagina(paginaPadre);
	}

	@Override
	public String getTitulo() {
		return TITULOS_PAGINAS.MATERIALES_ADICIONALES + getPagina().getPosFijoNombrePagina();
	}

	@Override
	protected String getNombrePagina() {
		return "materiales_adicionales.jsp";
	}

	@Override
	public String getHTMLVista() {
		ImprimirReportes.ImprimirSeguimiento(getPagina(), "Materiales - Materiales de Comisión");
		try {
			// These run on every render, before "Accion" is examined; their conditions are in the
			// inherited methods.
			eliminarCarpeta();
			cortandoCarpetasYOArchivosACarpeta();
			String accion = getPagina().getParameter("Accion");
			// Reset so that when "Accion" matches none of the three actions the box is empty
			// instead of holding an earlier value.
			htmlRecuadroPegar = "";
			String html = "";
			html += "       <h1>" + getTitulo() + "</h1>";
			// At most one branch runs, so htmlRecuadroPegar holds the result of paste, delete or
			// modify, never more than one.
			if (accion != null) {
				if (accion.compareTo(ACCIONES_A_REALIZAR.PEGAR) == 0) {
					htmlRecuadroPegar = pegarCarpetasYOArchivosACarpeta();
				} else if (accion.compareTo(ACCIONES_A_REALIZAR.ELIMINAR) == 0) {
					htmlRecuadroPegar = eliminarArchivoCarpeta();
				} else if (accion.compareTo(ACCIONES_A_REALIZAR.MODIFICAR_ARCHIVO) == 0) {
					htmlRecuadroPegar = modificarArchivo();
				}
			}
			crearCarpeta("Materiales Adicionales");
			if (this.isPermisoEscritura()) {
				html += getHTMLMensajeEspacioFisico();
			}
			String htmlMenu = "";
			htmlMenu += "             <tr>\n";
			htmlMenu += "              <th nowrap=\"nowrap\">" + generarMenuBotonesEdicion(true) + "</td>\n";
			htmlMenu += "             </tr>\n";
			html += this.getHTMLTablaMateriales(htmlMenu);
			if (this.isPermisoEscritura()) {
				html += getHTMLSubirArchivo("Materiales Adicionales");
			}
			if (this.isPermisoEscritura()) {
				html += this.getHTMLCrearCarpeta(accion, "Materiales_Adicionales");
			}
			if (this.isPermisoEscritura()) {
				html += alertaFuncionamientoNavegadores();
			}
			// Cleared once the page is assembled, so the next render starts without the previous
			// limit message.
			htmlRecuadroMensajeLimiteEspacioFisico = "";
			return html;
		} catch (Exception ex) {
			ex.printStackTrace();
			return "Error en la generación de la página";
		}
	}

	@Override
	public String getSubcarpetaRecurso() {
		// Each commission gets its own folder: MATERIALES_ADICIONALES, "/", ID_COMISION and the
		// page's commission id. ContenidoGrabarMateriales uses the same path when "Grabando" is
		// "Materiales Adicionales".
		return CARPETAS_ARCHIVOS_RECURSO.MATERIALES_ADICIONALES + "/" + PARAMETROS_PAGINAS.ID_COMISION + getPagina().getIdComision();
	}

	@Override
	public String generarHTMLCarpetas(boolean incluirRaiz, String accionEfectuar) {
		String html = "";
		HelperMateriales helperMateriales = null;
		try {
			// On failure, the exception is printed, the helper is rolled back and an empty string
			// is returned.
			helperMateriales = new HelperMateriales(this.getPagina(), this, 2);
			html = helperMateriales.generarHTMLCarpetasMaterialAdicionales(incluirRaiz, accionEfectuar);
			helperMateriales.commit();
		} catch (Exception ex) {
			ex.printStackTrace();
			if (helperMateriales != null)
				helperMateriales.rollback();
		}
		return html;
	}

	@Override
	protected String javaScriptArbol() {
		HelperMateriales helperMateriales = null;
		String html = "";
		try {
			// Same commit/rollback pattern as generarHTMLCarpetas; any error gives an empty
			// script.
			helperMateriales = new HelperMateriales(this.getPagina(), this, 2);
			html = helperMateriales.obtenerJavaScritpArbolMaterialesAdicionales();
			helperMateriales.commit();
		} catch (Exception ex) {
			ex.printStackTrace();
			if (helperMateriales != null)
				helperMateriales.rollback();
		}
		return html;
	}

	@Override
	protected String encabezadoTabla() {
		// The sibling views are created only to read their registered-access paths for the tab
		// links.
		ContenidoMaterialesBibliografia contenidoMaterialesBibliografia = new ContenidoMaterialesBibliografia(getPagina());
		ContenidoMaterialesEnlaces contenidoMaterialesEnlaces = new ContenidoMaterialesEnlaces(getPagina());
		ContenidoMaterialesMateriales contenidoMaterialesMateriales = new ContenidoMaterialesMateriales(getPagina());
		ContenidoMaterialesSoftware contenidoMaterialesSoftware = new ContenidoMaterialesSoftware(getPagina());
		ContenidoMisMateriales contenidoMisMateriales = new ContenidoMisMateriales(getPagina());
		ContenidoMaterialesCompartidos contenidoMaterialesCompartidos = new ContenidoMaterialesCompartidos(getPagina());
		String html = "";
		html += "<ul class='nav nav-tabs aulaactiva' role='tablist'>";
		String permiso = getPagina().obtenerPermisoRecurso(RECURSOS.MATERIALES);
		// A tab appears only when the resource's permission is non-null and not
		// TIPO_PERMISOS.NINGUNO.
		if (permiso != null && permiso.compareTo(TIPO_PERMISOS.NINGUNO) != 0) {
			html += "<li class='nav-item' >" + "<a class=\"nav-link\"   role='tab' href=\"" + contenidoMaterialesMateriales.getPathNombrePaginaRegistrarAcceso() + "\">" + "Materiales" + "</a>" + "</li>";
		}
		permiso = getPagina().obtenerPermisoRecurso(RECURSOS.SOFTWARE);
		if (permiso != null && permiso.compareTo(TIPO_PERMISOS.NINGUNO) != 0) {
			html += "<li class='nav-item' >" + "<a class=\"nav-link\"   role='tab' href=\"" + contenidoMaterialesSoftware.getPathNombrePaginaRegistrarAcceso() + "\">" + "Software" + "</a>" + "</li>";
		}
		permiso = getPagina().obtenerPermisoRecurso(RECURSOS.ENLACES);
		if (permiso != null && permiso.compareTo(TIPO_PERMISOS.NINGUNO) != 0) {
			html += "<li class='nav-item' >" + "<a class=\"nav-link\"   role='tab' href=\"" + contenidoMaterialesEnlaces.getPathNombrePaginaRegistrarAcceso() + "\">" + "Enlaces" + "</a>" + "</li>";
		}
		permiso = getPagina().obtenerPermisoRecurso(RECURSOS.BIBLIOGRAFIA);
		if (permiso != null && permiso.compareTo(TIPO_PERMISOS.NINGUNO) != 0) {
			html += "<li class='nav-item' >" + "<a class=\"nav-link\"   role='tab' href=\"" + contenidoMaterialesBibliografia.getPathNombrePaginaRegistrarAcceso() + "\">" + "Bibliotecas" + "</a>" + "</li>";
		}
		// This view's own tab, always shown active, appears only when the page is a
		// PaginaComision.
		if (getPagina() instanceof PaginaComision) {
			html += "<li class='nav-item' >" + "<a class=\"nav-link active\"   role='tab' href=\"#\">" + "Materiales Adicionales" + "</a>" + "</li>";
		}
		// "Mis Materiales" and "Compartidos" are offered only to a user logged in with their own
		// account, and both are gated on the SOFTWARE permission.
		if (getPagina().hayUsuarioPropioLogueado()) {
			permiso = getPagina().obtenerPermisoRecurso(RECURSOS.SOFTWARE);
			if (permiso != null && permiso.compareTo(TIPO_PERMISOS.NINGUNO) != 0) {
				html += "<li class='nav-item' >" + "<a class=\"nav-link\"   role='tab'  href=\"" + contenidoMisMateriales.getPathNombrePaginaRegistrarAcceso() + "\">" + "Mis Materiales" + "</a>" + "</li>";
			}
			permiso = getPagina().obtenerPermisoRecurso(RECURSOS.SOFTWARE);
			if (permiso != null && permiso.compareTo(TIPO_PERMISOS.NINGUNO) != 0) {
				html += "<li class='nav-item' >" + "<a class=\"nav-link\"   role='tab' href=\"" + contenidoMaterialesCompartidos.getPathNombrePaginaRegistrarAcceso() + "\">" + "Compartidos" + "</a>" + "</li>";
			}
		}
		html += "</ul>";
		return html;
	}

	@Override
	public String getNombreRecurso() {
		// Unlike the upload view, this view reports MATERIALES_ADICIONALES as its resource name,
		// while its tool type stays MATERIALES.
		return RECURSOS.MATERIALES_ADICIONALES;
	}

	@Override
	public String getNombreHerramienta() {
		return TIPO_RECURSO.MATERIALES;
	}

}
