/*
 * Registers the pizarron as an editable communication tool: both constructors install a
 * ContenidoPizarron as the parent content, and the overrides supply the texts, resource names,
 * page file and tool type. The resource subfolder is built per commission from the page's
 * commission id.
 */
package cliente.pagina.contenido.comunicacionEditar;

import cliente.pagina.Pagina;
import cliente.pagina.contenido.comunicacion.ContenidoPizarron;

import comun.constantes.CARPETAS_ARCHIVOS_RECURSO;
import comun.constantes.PARAMETROS_PAGINAS;
import comun.constantes.RECURSOS;
import comun.constantes.TEXTOS;
import comun.constantes.TIPO_RECURSO;

/**
 * 
 * Editor del Pizarron
 *
 */

public class ContenidoPizarronEditar extends ContenidoComunicacionEditar {
	
	/**
	 * The no-argument form sets only the parent content, so a page must be supplied through
	 * setPagina before getSubcarpetaRecurso is called.
	 */
	public ContenidoPizarronEditar() {
		contenidoPadre = new ContenidoPizarron();
	}
	
	public ContenidoPizarronEditar(Pagina pagina) {
		// The parent content is assigned before setPagina, so it already exists when the page is
		// attached.
		this.contenidoPadre = new ContenidoPizarron();
		this.setPagina(pagina);
	}

	@Override
	public String getTituloLink() {
		throw new UnsupportedOperationException("Method getTituloLink() not yet implemented."); 
	}

	@Override
	public String getTituloComunicacionParticular() {
		return TEXTOS.PIZARRON;
	}

	@Override
	public String getNombreComunicacion() {
		return TEXTOS.MENSAJE;
	}

	@Override
	public String getNombreComunicacionPlural() {
		return TEXTOS.MENSAJES;
	}

	@Override
	public String getNombreRecurso() {
		return RECURSOS.PIZARRON;
	}

	@Override
	protected String getNombrePagina() {
		return "pizarron_editar.jsp";
	}

	@Override
	public String getTeclaAccesoRapido() {
		// An empty string gives this tool no keyboard access key.
		return "";
	}

	@Override
	public String getSubcarpetaRecurso() {
		// The folder is the pizarron folder, a slash, then PARAMETROS_PAGINAS.ID_COMISION joined
		// directly to the page's commission id, so each commission gets its own subfolder.
		return CARPETAS_ARCHIVOS_RECURSO.PIZARRON+"/" + PARAMETROS_PAGINAS.ID_COMISION + getPagina().getIdComision();
	}

	@Override
	public String getNombreHerramienta() {
		return TIPO_RECURSO.PIZARRON;
	}

}
