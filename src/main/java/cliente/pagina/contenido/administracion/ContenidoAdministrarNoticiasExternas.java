/*
 * Shows and edits the campus's external news in the platform administration area. Each request
 * first runs guardarDatos, which applies an add, modify or delete named by the Accion parameter
 * through its own HelperAdministracionPlataforma. guardarDatos returns a success or failure alert.
 * Only after that is a new helper created to list the news, so the list reflects a change
 * committed in the same request. Both steps share the helperAdministracionPlataforma field, which
 * getHTMLVista sets again after guardarDatos returns.
 */
package cliente.pagina.contenido.administracion;

import cliente.pagina.Pagina;
import cliente.pagina.contenido.VistaContenido;

import comun.ImprimirReportes;
import comun.constantes.ACCIONES_A_REALIZAR;
import comun.constantes.ERRORES;
import comun.constantes.RECURSOS;
import comun.constantes.TIPO_RECURSO;
import comun.constantes.TITULOS_PAGINAS;

import helpers.administracion.HelperAdministracionPlataforma;

import utils.Utils;
import utils.UtilsGetHtmlResponsivo;

public class ContenidoAdministrarNoticiasExternas extends VistaContenido {
	
	HelperAdministracionPlataforma helperAdministracionPlataforma = null;
	
	public ContenidoAdministrarNoticiasExternas() {
		super();
	}
	
	public ContenidoAdministrarNoticiasExternas(Pagina pagina) {
		setPagina(pagina);
	}
	
	@Override
	public String getHTMLVista() {
		
		ImprimirReportes.ImprimirSeguimiento(getPagina(), "Secretaria Campus - Administrar Noticias Externas");
		
		String html = "";
		try {
		
			html += "       <h1>Secretaría</h1>\n";
			
			html += "       <h4>"+ getTitulo() + "</h4>\n";
			
			// Runs before the listing helper is created; it returns an empty string when no action
			// was requested.
			html += guardarDatos();
			helperAdministracionPlataforma = new HelperAdministracionPlataforma(getPagina());
			
			html += helperAdministracionPlataforma.generarHTMLNoticiasExternas();
			helperAdministracionPlataforma.commit();
			
		} catch (Exception ex) {
			ex.printStackTrace();
			helperAdministracionPlataforma.rollback();			
			// The error fragment is appended after the headings and after any alert from
			// guardarDatos.
			html += Utils.informarExcepcion(getPagina(), ex, this.getClass().getSimpleName()+".java", "getHTMLVista", ERRORES.SECRETARIA_PLATAFORMA_ADMINISTRACION, false, false);			
		}
		return html;
	}
	
	@Override
	public String getTitulo() {
		return TITULOS_PAGINAS.ADMINISTRAR_NOTICIAS_EXTERNAS;
	}

	@Override
	public String getTituloLink() {
		return "\"Gesti&oacute;n de las noticias del campus\">Administraci&oacute;n de las noticias externas";
	}

	@Override
	public String getImagenLink() {
		return "";
	}

	@Override
	public String getNombreRecurso() {
		return RECURSOS.ADMINISTRACION_PLATAFORMA;
	}
	
	protected String guardarDatos() {
		String htmlRetorno = "";
		String msj = "";
		// Clears the field so the catch below rolls back only a helper created in this call.
		helperAdministracionPlataforma = null;
		try {
			String accion = getPagina().getParameter("Accion");
			
			// Each branch builds, uses and commits its own helper; a null Accion, or one that
			// matches no branch, leaves msj empty and saves nothing.
			if (accion != null && accion.compareTo(ACCIONES_A_REALIZAR.AGREGAR) == 0) {
				helperAdministracionPlataforma = new HelperAdministracionPlataforma(getPagina());
				// A null id is passed to create a new item; the modify branch passes the id of the
				// item to change.
				helperAdministracionPlataforma.agregarModificarNoticiaExterna(null);
				helperAdministracionPlataforma.commit();
				msj = "Se cre&oacute; correctamente la noticia externa.<br/>";
			}
			
			if (accion != null && accion.compareTo(ACCIONES_A_REALIZAR.MODIFICAR) == 0) {
				helperAdministracionPlataforma = new HelperAdministracionPlataforma(getPagina());
				String idModif = getPagina().getParameter("idNoticiaExterna_Modificar");
				// A missing or non-numeric idNoticiaExterna_Modificar makes new Long throw
				// NumberFormatException, which ends in the generic failure alert.
				helperAdministracionPlataforma.agregarModificarNoticiaExterna( new Long(idModif) );
				helperAdministracionPlataforma.commit();
				msj = "Se modific&oacute; correctamente la noticia externa.";
			}
			
			if (accion != null && accion.compareTo(ACCIONES_A_REALIZAR.ELIMINAR) == 0) {
				helperAdministracionPlataforma = new HelperAdministracionPlataforma(getPagina());
				helperAdministracionPlataforma.eliminarNoticiaExterna();
				helperAdministracionPlataforma.commit();
				msj = "Se elimin&oacute; correctamente la noticia externa.";
			}
			
			// The success alert appears only when a branch has completed and set msj.
			if (msj.length() > 0) {
				htmlRetorno = UtilsGetHtmlResponsivo.getHTMLAlertaMensajeCorrecto("", msj);
			}
			
		} catch (Exception ex) {
			ex.printStackTrace();
			// Failures are reported only as an alert. The helper that failed, if any, is rolled back
			// here.
			if (helperAdministracionPlataforma != null) {
				helperAdministracionPlataforma.rollback();
			}
			htmlRetorno = UtilsGetHtmlResponsivo.getHTMLAlertaMensajeAlerta("", "No se pudo realizar la operaci&oacute;n deseada.");
		}
		return htmlRetorno;
	}

	@Override
	public String getSubcarpetaRecurso() {
		return "";
	}

	protected String getNombrePagina() {
		return "administracion_noticias_externas.jsp";
	}
	
	@Override
	public String getTeclaAccesoRapido() {
		return "";
	}
	
	public String getNombreHerramienta() {
		return TIPO_RECURSO.SECRETARIA;
	}

}
