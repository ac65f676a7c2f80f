/*
 * Returns only the chosen mailbox section, which the messaging page loads into its
 * seccionMensajeria div. Unlike the full page, it processes no action and draws no menu or title.
 */
package cliente.pagina.contenido.mensajeriaInterna;

import cliente.pagina.Pagina;
import cliente.pagina.contenido.VistaContenido;

import comun.constantes.CARPETAS_ARCHIVOS_RECURSO;
import comun.constantes.ERRORES;
import comun.constantes.RECURSOS;
import comun.constantes.TIPO_RECURSO;

import helpers.mensajeriaInterna.HelperMensajeriaInterna;

import utils.Utils;

/**
 * Fragmento ajax de la mensajería interna: devuelve la bandeja pedida en opcionMensajeria, que
 * la página de mensajería carga en su div seccionMensajeria.
 */
public class ContenidoMensajeriaOpciones extends VistaContenido {

	/**
	 * Needed when Despachador creates the view by reflection.
	 */
	public ContenidoMensajeriaOpciones() {
		super();
	}

	public ContenidoMensajeriaOpciones(Pagina pagina) {
		super(pagina);
	}

	@Override
	public String getHTMLVista() {
		HelperMensajeriaInterna helperMsj = null;
		try {
			helperMsj = new HelperMensajeriaInterna(getPagina());
			// Only reads the section; the helper is committed afterwards, or rolled back on
			// failure.
			String html = helperMsj.getHTMLSeccion(helperMsj.getOpcion());
			helperMsj.commit();
			return html;
		} catch (Exception ex) {
			ex.printStackTrace();
			if (helperMsj != null)
				helperMsj.rollback();
			return Utils.informarExcepcion(getPagina(), ex, getClass().getSimpleName() + ".java", "getHTMLVista", ERRORES.MENSAJERIA, true, false);
		}
	}

	@Override
	public String getTitulo() {
		// A fragment has no title, link text or access key, so these methods return empty strings.
		return "";
	}

	@Override
	protected String getNombrePagina() {
		return "mensajeria_opciones.jsp";
	}

	@Override
	public String getTituloLink() {
		return "";
	}

	@Override
	public String getTeclaAccesoRapido() {
		return "";
	}

	@Override
	public String getNombreRecurso() {
		return RECURSOS.INICIO;
	}

	@Override
	protected String getSubcarpetaRecurso() {
		return CARPETAS_ARCHIVOS_RECURSO.MENSAJERIA_INTERNA;
	}

	@Override
	public String getNombreHerramienta() {
		return TIPO_RECURSO.AULA_VIRTUAL;
	}
}
