/*
 * Shared base for the communication pages (news, board, calendar, notes and FAQ). getHTMLVista
 * prints the title, a hidden "Generando PDF..." notice and the add button when the user has write
 * permission. It then asks HelperComunicacion for the latest items, first in full and then in
 * summary form, committing on success and rolling back on failure. Subclasses supply the titles,
 * names and button markup. getTipoComunicacion picks the subclass that matches a resource name.
 */
package cliente.pagina.contenido.comunicacion;

import cliente.pagina.Pagina;
import cliente.pagina.contenido.VistaContenido;
import cliente.pagina.contenido.comunicacionEditar.ContenidoComunicacionEditar;

import comun.ImprimirReportes;
import comun.constantes.ERRORES;
import comun.constantes.ICONO_FA;
import comun.constantes.PARAMETROS_PAGINAS;
import comun.constantes.RECURSOS;
import comun.constantes.TIPO_PERMISOS;

import helpers.comunicacion.HelperComunicacion;

import utils.TagsHTML;
import utils.Utils;
import utils.UtilsGenerarHtml;

public abstract class ContenidoComunicacion extends VistaContenido {
	
	protected abstract String generarHtmlBotonAgregarModificar() throws Exception;

	/**
	 * Returns the subclass button only when the page grants exactly TIPO_PERMISOS.ESCRITURA for
	 * this resource; any other permission gives an empty string.
	 */
	protected String generarHtmlBotonAgregarModificarConMermiso() throws Exception {
		String html = "";
		
		if(getPagina().obtenerPermisoRecurso(getNombreRecurso()).compareTo(TIPO_PERMISOS.ESCRITURA) == 0 )
			html = generarHtmlBotonAgregarModificar();
		return html;		
	}
	
	protected String generarHtmlBotonAgregarModificar(ContenidoComunicacionEditar contenidoComunicacionEditar){
		String html = "";
		String paginaFoward;

		// The permission is checked here as well, so subclasses that call this helper directly
		// still show the button only to writers.
		if(getPagina().obtenerPermisoRecurso(getNombreRecurso()).compareTo(TIPO_PERMISOS.ESCRITURA) == 0 ){
			paginaFoward = contenidoComunicacionEditar.getPathNombrePagina();;
			//Concateno argumentos de páginas forward
			paginaFoward = UtilsGenerarHtml.agregarParametroUrl(contenidoComunicacionEditar.getPathNombrePagina(),
					PARAMETROS_PAGINAS.ID_PREGUNTA, getPagina().getParameter(PARAMETROS_PAGINAS.ID_PREGUNTA)); 
			// Clicking the button navigates the parent frame to the editor URL through the
			// MM_goToURL script.
			html += TagsHTML.botonSubmenu("", "", "",ICONO_FA.AGREGAR, "Gestionar " + contenidoComunicacionEditar.getTitulo(), "MM_goToURL('parent','" + paginaFoward +"');return document.MM_returnValue", false, contenidoComunicacionEditar.getTitulo());				
		}
		return html;
	}
	
	public String getHTMLVista(){
		ImprimirReportes.ImprimirSeguimiento(getPagina(), "Comunicaciones - " +getTitulo());
		
		HelperComunicacion helperComunicacion = null;
		
		try {
			helperComunicacion = new HelperComunicacion(getPagina(), this);
			
			String html =  "       <h1>" + getTitulo() +"</h1>";
			
			html += "<div id=\"progresoImprimir\" style=\"display:none;\" class=\"alerta-topAmarillo\" ><Label>Generando PDF...</label></div>\n";
			
			html += generarHtmlBotonAgregarModificarConMermiso();
			// Full items are rendered before the summarized list. Both calls use this page's
			// resource name to select the communications.
			html += helperComunicacion.getHTMLUltimasComunicacionesCompletas(getNombreRecurso(), 3);
			html += helperComunicacion.getHTMLUltimasComunicacionesResumidas(getNombreRecurso(), 3, 3);
			
			helperComunicacion.commit();
			return html;
		}catch (Exception ex) {
			ex.printStackTrace();
			if(helperComunicacion != null)
				helperComunicacion.rollback();
			
			return Utils.informarExcepcion(getPagina(),  ex, getClass().getSimpleName() + ".java", "getHTMLVista", ERRORES.COMUNICACION, false, false);
		}
	}
	
	public abstract String getTituloComunicacionParticular();
	public abstract String getNombreComunicacion();
	public abstract String getNombreComunicacionPlural();
	
	public String getTitulo() {
		// For example, a particular title followed by the page's suffix produces the full heading
		// shown in the h1.
		return getTituloComunicacionParticular() + getPagina().getPosFijoNombrePagina();
	}
	
	public void setPagina(Pagina pagina){
		super.setPagina(pagina);
	}
	
	/**
	 * Each comparison is a separate if. A name matching none of the five resources returns null,
	 * and a null name throws NullPointerException at the first compareTo.
	 */
	public static ContenidoComunicacion getTipoComunicacion(String tipoComunicacion, Pagina pagina) {
		ContenidoComunicacion contenidoComunicacion = null;
		
		if(tipoComunicacion.compareTo(RECURSOS.NOTICIAS) == 0)
			contenidoComunicacion = new ContenidoNoticias(pagina);
		if(tipoComunicacion.compareTo(RECURSOS.PIZARRON) == 0)
			contenidoComunicacion = new ContenidoPizarron(pagina);
		if(tipoComunicacion.compareTo(RECURSOS.CALENDARIO) == 0)
			contenidoComunicacion = new ContenidoCalendario(pagina);
		if(tipoComunicacion.compareTo(RECURSOS.ANOTADOR) == 0)
			contenidoComunicacion = new ContenidoAnotador(pagina);
		if(tipoComunicacion.compareTo(RECURSOS.FAQ) == 0)
			contenidoComunicacion = new ContenidoFAQ(pagina);
		return contenidoComunicacion;
	}
	
	@Override
	public String getSubcarpetaRecurso() {	
		// This default builds the resource name, then "/idAula" and the classroom id.
		// ContenidoAnotador replaces it with a per-group path.
		return getNombreRecurso() + "/" + "idAula" +getPagina().getIdAula();
	}
}
