/*
 * Renders the information page for the current page context and supplies its menu link.
 * getHTMLVista logs a trace, writes the heading, asks one HelperInformacion to apply any pending
 * change and commits it. It then builds a second helper to render the information structure and
 * commits that one too. On any exception it rolls back whichever helper was assigned last and
 * returns the report built by Utils.informarExcepcion.
 */
package cliente.pagina.contenido;

import cliente.pagina.Pagina;
import cliente.pagina.PaginaCarrera;
import cliente.pagina.PaginaComision;
import cliente.pagina.PaginaCurso;

import comun.ImprimirReportes;
import comun.constantes.ERRORES;
import comun.constantes.ICONO_FA;
import comun.constantes.RECURSOS;
import comun.constantes.TIPO_RECURSO;
import comun.constantes.TITULOS_PAGINAS;

import helpers.informacion.HelperInformacion;

import utils.Utils;
import utils.UtilsGetHtmlResponsivo;

public class ContenidoInformacion extends VistaContenido {

	public ContenidoInformacion() {
	}

	public ContenidoInformacion(Pagina pagina) {
		super();
		setPagina(pagina);
	}

	public String getHTMLVista() {
		ImprimirReportes.ImprimirSeguimiento(getPagina(), "Información");
		String html = "";
		HelperInformacion helperInformacion = null;
		try {
			helperInformacion = new HelperInformacion(getPagina());
			html += "       <h1>" + getTitulo() + "</h1>";
			// Modificar información
			String resultadoAccion = helperInformacion.modificarInformacion();
			// Only a non-null, non-empty result adds a success alert; null or "" adds nothing.
			if (resultadoAccion != null && resultadoAccion.compareTo("") != 0) {
				html += UtilsGetHtmlResponsivo.getHTMLAlertaMensajeCorrecto("",
						resultadoAccion) + "<br/>\n";
			}
			// Committing before the second helper is built means a later rendering failure rolls
			// back only that helper, not the change just saved.
			helperInformacion.commit();
			// Generar html de información con un helper nuevo
			helperInformacion = new HelperInformacion(getPagina());
			// Genera el HTML de la estructura que contiene toda la
			// información.
			html += helperInformacion.generarHTMLInformacion();
			helperInformacion.commit();
			return html;
		} catch (Exception ex) {
			ex.printStackTrace();
			// The variable is null only if the first constructor threw; otherwise it points at the
			// helper assigned most recently.
			if (helperInformacion != null)
				helperInformacion.rollback();
			return Utils.informarExcepcion(getPagina(), ex, this.getClass()
					.getSimpleName()+".java", "getHTMLVista", ERRORES.INFORMACION,
					false, false);
		}
	}

	public String getTitulo() {
		// The title is the fixed constant followed by the suffix the page supplies.
		return TITULOS_PAGINAS.INFORMACION + getPagina().getPosFijoNombrePagina();
	}

	protected String getNombrePagina() {
		return "informacion.jsp";
	}

	/**
	 * The fragment opens with a quoted value and a '>', then the icon and label. The branches
	 * differ only in the quoted text, chosen by page type: commission or course, career, or
	 * anything else as campus. The shortcut key sits in its own span inside the label, so "Infor"
	 * + "m" + "aci&oacute;n" reads Información.
	 */
	public String getTituloLink() {
		if (getPagina() instanceof PaginaComision
				|| getPagina() instanceof PaginaCurso) {
			return "\"Informaci&oacute;n sobre mi materia\"><i  class='"
					+ ICONO_FA.HERR_INFORMACION + "'></i><span name='opcionMenu'>"
					+ "&nbsp;&nbsp;Infor<span>" + getTeclaAccesoRapido()
					+ "</span>aci&oacute;n</span>";
		} else if (getPagina() instanceof PaginaCarrera) {
			return "\"Informaci&oacute;n sobre la carrera\"><i  class='"
					+ ICONO_FA.HERR_INFORMACION + "'></i><span name='opcionMenu'>"
					+ "&nbsp;&nbsp;Infor<span>" + getTeclaAccesoRapido()
					+ "</span>aci&oacute;n</span>";
		} else
			return "\"Informaci&oacute;n sobre el campus\"><i  class='"
					+ ICONO_FA.HERR_INFORMACION + "'></i><span name='opcionMenu'>"
					+ "&nbsp;&nbsp;Infor<span>" + getTeclaAccesoRapido()
					+ "</span>aci&oacute;n</span>";
	}

	public String getNombreRecurso() {
		return RECURSOS.INFORMACION;
	}

	public String getSubcarpetaRecurso() {
		return "";
	}

	public String getTeclaAccesoRapido() {
		return "m";
	}

	public String getNombreHerramienta() {
		return TIPO_RECURSO.INFORMACION;
	}

}
