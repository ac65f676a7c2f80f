/*
 * Renders the edit page for the current group. It writes a heading with the group name, then the
 * HTML produced by HelperModificar. The helper's transaction is committed when building succeeds
 * and rolled back on any exception. Title and link texts cast the page to PaginaGrupo, so this
 * view expects a group page.
 */
package cliente.pagina.contenido.grupo.jerarquia;

import cliente.pagina.Pagina;
import cliente.pagina.PaginaGrupo;
import cliente.pagina.contenido.VistaContenido;

import comun.constantes.CARPETAS_ARCHIVOS_RECURSO;
import comun.constantes.PARAMETROS_PAGINAS;
import comun.constantes.RECURSOS;
import comun.constantes.TIPO_RECURSO;

import helpers.grupo.jerarquia.HelperModificar;

public class ContenidoModificarGrupo extends VistaContenido{

	boolean intercomision = false;
	public ContenidoModificarGrupo() {
	}

	public ContenidoModificarGrupo(Pagina pagina){
		setPagina(pagina);
			// The session must hold a Boolean under INTERCOMISION; a missing value makes the
			// unboxing throw and the constructor fail.
			intercomision = ((Boolean) pagina.getSession().getAttribute(PARAMETROS_PAGINAS.INTERCOMISION)).booleanValue();
	}
	public String getTitulo(){
		return new StringBuffer("Modificar ").append( (( PaginaGrupo ) getPagina() ).getNombreGrupo() ).toString();
	}

	protected String getSubcarpetaRecurso(){
		return CARPETAS_ARCHIVOS_RECURSO.GRUPOS;
	}

	public String getNombreRecurso() {
		return RECURSOS.INICIO;
	}

	public String getHTMLVista(){
		HelperModificar helperModificar = new HelperModificar(getPagina());
		String html = "";

		try{

			html = new StringBuffer( html ).append( "       <h1>" ).append( getTituloContenido() ).append( "</h1>" ).toString();

            html = new StringBuffer( html ).append( helperModificar.getHTMLModificar() ).toString();
            // The commit runs only after the helper's HTML has been built, so a failure while
            // building leads to the rollback instead.
            helperModificar.commit();
			return html;
		}
		catch(Exception ex){
			ex.printStackTrace();
			helperModificar.rollback();
			return "Error en la generación de la página";
		}
	}

	protected String getNombrePagina() {
		return "modificar.jsp";
	}

	public String getTituloLink(){
		// For a group named Alfa this returns "Modificar Alfa">Grupo: a quoted title, a closing
		// ">" and the link text.
		return new StringBuffer("\"Modificar ").append( (( PaginaGrupo ) getPagina() ).getNombreGrupo() ).append( "\">Grupo" ).toString();
	}

    public String getTituloContenido(){
        return ( ( PaginaGrupo ) getPagina() ).getNombreGrupo();
    }

    public String getTeclaAccesoRapido() {
		return "";
	}

	public String getNombreHerramienta() {
		return TIPO_RECURSO.GRUPO;
	}
}
