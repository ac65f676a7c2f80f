/*
 * Renders the internal messaging page. getHTMLVista lets one helper process the requested action
 * first, then places the mailbox menu beside the chosen mailbox; the helper is committed on
 * success and rolled back on failure. getTituloLink builds the menu link with an unread badge,
 * using counts cached in the session or asking the helper to recount. Attachments go to one shared
 * folder rather than a per-classroom one.
 */
package cliente.pagina.contenido.mensajeriaInterna;

import cliente.pagina.Pagina;
import cliente.pagina.contenido.VistaContenido;

import comun.ImprimirReportes;
import comun.constantes.ATRIBUTOS_SESSION;
import comun.constantes.CARPETAS_ARCHIVOS_RECURSO;
import comun.constantes.ERRORES;
import comun.constantes.ICONO_FA;
import comun.constantes.RECURSOS;
import comun.constantes.TIPO_RECURSO;
import comun.constantes.TITULOS_PAGINAS;

import helpers.mensajeriaInterna.HelperMensajeriaInterna;

import server.Singleton;

import utils.UtilsGetHtmlResponsivo;
import utils.Utils;

/**
 * Página de la mensajería interna: procesa la acción pedida (enviar, eliminar, marcar,
 * restaurar) y muestra el menú de bandejas junto a la bandeja elegida.
 */
public class ContenidoMensajeriaInterna extends VistaContenido {

	/**
	 * Needed when Despachador creates the view by reflection from its route table.
	 */
	public ContenidoMensajeriaInterna() {
		super();
	}

	public ContenidoMensajeriaInterna(Pagina pagina) {
		super(pagina);
	}

	@Override
	public String getHTMLVista() {
		ImprimirReportes.ImprimirSeguimiento(getPagina(), "Mensajeria interna");
		HelperMensajeriaInterna helperMsj = null;
		try {
			helperMsj = new HelperMensajeriaInterna(getPagina());
			String html = "<h1>" + getTitulo() + "</h1>\n";
			// The action runs before the mailbox is drawn, so the listing already shows its
			// effect.
			html += helperMsj.procesarAccion();
			html += UtilsGetHtmlResponsivo.getHTMLDosColumnasAncho(3, helperMsj.getHTMLMenuOpciones(),
					"<div id=\"seccionMensajeria\">\n" + helperMsj.getHTMLSeccion(helperMsj.getOpcion()) + "</div>\n");
			helperMsj.commit();
			return html;
		} catch (Exception ex) {
			ex.printStackTrace();
			if (helperMsj != null)
				helperMsj.rollback();
			// On any failure the helper is rolled back if it was created, and an error block is
			// returned in place of the page.
			return Utils.informarExcepcion(getPagina(), ex, getClass().getSimpleName() + ".java", "getHTMLVista", ERRORES.MENSAJERIA, false, false);
		}
	}

	@Override
	public String getTitulo() {
		return TITULOS_PAGINAS.MENSAJERIA_INTERNA;
	}

	@Override
	protected String getNombrePagina() {
		return "mensajeria_interna.jsp";
	}

	/** Enlace del menú, con la cantidad de mensajes y notificaciones sin leer. */
	@Override
	public String getTituloLink() {
		String cantidad = "";
		Integer mensajes = (Integer) getPagina().getSession().getAttribute(ATRIBUTOS_SESSION.CANTIDAD_MENSAJES_NO_LEIDOS);
		Integer notificaciones = (Integer) getPagina().getSession().getAttribute(ATRIBUTOS_SESSION.CANTIDAD_NOTIFICACIONES_NO_LEIDOS);
		int sinLeer = 0;
		// With both counts cached, the badge shows their sum: 2 messages and 3 notifications show
		// 5. If either count is missing the helper recounts, and on an error the count stays 0, so
		// no badge appears.
		if (mensajes != null && notificaciones != null) {
			sinLeer = mensajes.intValue() + notificaciones.intValue();
		} else {
			HelperMensajeriaInterna helperMsj = null;
			try {
				helperMsj = new HelperMensajeriaInterna(getPagina());
				sinLeer = helperMsj.actualizarCantidadesNoLeidos();
				helperMsj.commit();
			} catch (Exception ex) {
				ex.printStackTrace();
				if (helperMsj != null)
					helperMsj.rollback();
			}
		}
		if (sinLeer > 0)
			cantidad = " <span class='badge badge-danger'>" + sinLeer + "</span>";
		// The text continues an anchor opened by the caller, hence the leading quote and '>'. The
		// access-key letter sits in its own span just before "ensaj&iacute;a".
		return "\"Mensajer&iacute;a interna\"><i class='" + ICONO_FA.HERR_MENSAJERIA + "'></i><span name='opcionMenu'>&nbsp;&nbsp;<span>"
				+ getTeclaAccesoRapido() + "</span>ensajer&iacute;a" + cantidad + "</span>";
	}

	@Override
	public String getTeclaAccesoRapido() {
		return "M";
	}

	@Override
	public String getNombreRecurso() {
		return RECURSOS.INICIO;
	}

	@Override
	protected String getSubcarpetaRecurso() {
		return CARPETAS_ARCHIVOS_RECURSO.MENSAJERIA_INTERNA;
	}

	/** Los adjuntos de los mensajes son de las personas, no de un aula: una carpeta para todos. */
	@Override
	public String getPathCarpetaArchivosRecurso(boolean absoluto) {
		// The relative form is a path under Singleton.PATH_ARCHIVOS_RELATIVO, a prefix that
		// Despachador.enviarArchivo maps back to HOME_DIR_ARCHIVOS.
		return (absoluto ? Singleton.HOME_DIR_ARCHIVOS : Singleton.PATH_ARCHIVOS_RELATIVO) + getSubcarpetaRecurso();
	}

	@Override
	public String getNombreHerramienta() {
		return TIPO_RECURSO.AULA_VIRTUAL;
	}
}
