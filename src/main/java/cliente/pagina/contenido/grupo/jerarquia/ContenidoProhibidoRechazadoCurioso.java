/*
 * Renders the list of users not allowed in a group. It writes a heading, then
 * HelperProhibidoRechazadoCurioso's HTML, committing the helper on success and rolling back on any
 * exception. The JSP name depends on whether the page is a group page. The link text depends on
 * the intercomision flag, which the page constructor reads from the session.
 */
package cliente.pagina.contenido.grupo.jerarquia;

import cliente.pagina.Pagina;
import cliente.pagina.PaginaGrupo;
import cliente.pagina.contenido.VistaContenido;

import comun.constantes.CARPETAS_ARCHIVOS_RECURSO;
import comun.constantes.PARAMETROS_PAGINAS;
import comun.constantes.RECURSOS;
import comun.constantes.TIPO_RECURSO;

import helpers.grupo.jerarquia.HelperProhibidoRechazadoCurioso;

public class ContenidoProhibidoRechazadoCurioso extends VistaContenido{

	boolean intercomision = false;

	/**
	 * Leaves intercomision at false, so getTituloLink gives the commission text for objects built
	 * this way.
	 */
	public ContenidoProhibidoRechazadoCurioso() {
	}

	public ContenidoProhibidoRechazadoCurioso(Pagina pagina){
		setPagina(pagina);
			// Requires a Boolean in the session under INTERCOMISION; if it is absent, the unboxing
			// throws.
			intercomision = ((Boolean) pagina.getSession().getAttribute(PARAMETROS_PAGINAS.INTERCOMISION)).booleanValue();
	}
	public String getTitulo(){
		return "Usuarios no permitidos";
	}

	protected String getSubcarpetaRecurso(){
		return CARPETAS_ARCHIVOS_RECURSO.GRUPOS;
	}

	public String getNombreRecurso() {
		return RECURSOS.INICIO;
	}

	public String getHTMLVista(){
		HelperProhibidoRechazadoCurioso helperProhibidoRechazadoCurioso = new HelperProhibidoRechazadoCurioso(getPagina());
		String html = "";

		try{

			// Unlike the sibling views, the heading is followed by a newline and a tab before the
			// helper HTML.
			html = new StringBuffer( html ).append( "       <h1>" ).append( getTituloContenido() ).append( "</h1>\n\t" ).toString();

            html = new StringBuffer( html ).append( helperProhibidoRechazadoCurioso.getHTMLProhibidoRechazadoCurioso() ).toString();
            helperProhibidoRechazadoCurioso.commit();
			return html;
		}
		catch(Exception ex){
			ex.printStackTrace();
			helperProhibidoRechazadoCurioso.rollback();
			return "Error en la generación de la página";
		}
	}

	protected String getNombrePagina() {
		// Group pages use prohibido_rechazado_curioso.jsp; any other page type uses the
		// grupo_-prefixed JSP.
		if( getPagina() instanceof PaginaGrupo )
            return "prohibido_rechazado_curioso.jsp";
        else
            return "grupo_prohibido_rechazado_curioso.jsp";
	}

	public String getTituloLink(){
		String msj="\"Grupos Intercomisi&oacute;n\">Grupos";
		// Starts with the inter-commission text and replaces it only when the flag is false.
		if(!intercomision)
			msj="\"Grupos de la Comisi&oacute;n\">Grupos";
			
		return msj;
	}

    public String getTituloContenido(){
		return "Usuarios no permitidos";
    }
    public String getTeclaAccesoRapido() {
		return "";
	}

	public String getNombreHerramienta() {
		return TIPO_RECURSO.GRUPO;
	}	
}
