/*
 * Specializes ContenidoComunicacion for the RECURSOS.ANOTADOR resource, supplying its titles, page
 * name, shortcut key and a per-group file subfolder. Rendering comes from the parent's
 * getHTMLVista. The add/modify button is delegated to the parent with a ContenidoAnotadorEditar,
 * so the button links to that editor page.
 */
package cliente.pagina.contenido.comunicacion;

import cliente.pagina.Pagina;
import cliente.pagina.contenido.comunicacionEditar.ContenidoAnotadorEditar;

import comun.constantes.CARPETAS_ARCHIVOS_RECURSO;
import comun.constantes.ICONO_FA;
import comun.constantes.PARAMETROS_PAGINAS;
import comun.constantes.RECURSOS;
import comun.constantes.TEXTOS;
import comun.constantes.TIPO_RECURSO;
import comun.constantes.TITULOS_PAGINAS;

public class ContenidoAnotador extends ContenidoComunicacion {
	
	public ContenidoAnotador(){
	}
	
	public ContenidoAnotador(Pagina pagina) {
		setPagina(pagina);
	}
	
	@Override
	protected String generarHtmlBotonAgregarModificar() {
		ContenidoAnotadorEditar contenidoAnotadorEditar = new ContenidoAnotadorEditar(getPagina());
		return super.generarHtmlBotonAgregarModificar(contenidoAnotadorEditar);
	}
	
	@Override
	public String getTituloComunicacionParticular() {
		return TITULOS_PAGINAS.ANOTADOR;
	}
	
	@Override
	protected String getNombrePagina() {
		return "anotador.jsp";
	}
	
	@Override
	public String getTituloLink() {
		// The string begins with a quoted tooltip and a closing >, so it must be spliced into an
		// already open tag. The shortcut key "o" sits in its own span between "An" and "tador", so
		// the label still reads as the full word.
		return "\"Anotaciones de mi grupo\"><i  class='" + ICONO_FA.HERR_ANOTADOR + "'></i><span name='opcionMenu'>&nbsp;&nbsp;An<span>" + getTeclaAccesoRapido() + "</span>tador</span>";
	}
	
	@Override
	public String getNombreRecurso() {
		return RECURSOS.ANOTADOR;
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
	public String getSubcarpetaRecurso() {
		// The path is the resource folder, then "/", then ID_PGRUPO-style prefix
		// PARAMETROS_PAGINAS.ID_GRUPO followed by the page's group id. This requires a page to be
		// set, unlike the parent's version, which uses the classroom id.
		return CARPETAS_ARCHIVOS_RECURSO.ANOTADOR + "/" +PARAMETROS_PAGINAS.ID_GRUPO +getPagina().getIdGrupo();
	}
	@Override
	public String getTeclaAccesoRapido() {
		return "o";
	}

	@Override
	public String getNombreHerramienta() {
		return TIPO_RECURSO.GRUPO_ANOTADOR;
	}
}
