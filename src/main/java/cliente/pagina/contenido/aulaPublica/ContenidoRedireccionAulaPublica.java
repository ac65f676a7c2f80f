/*
 * Forwards the user into a public classroom. getHTMLVista switches an own user to the public
 * context and sets the session flag that ContenidoAulaPublica.setPagina later reads to switch
 * back. It then returns the forward HTML built by HelperAulaPublica and commits; on failure it
 * rolls back the helper and returns a warning alert.
 */
package cliente.pagina.contenido.aulaPublica;

import cliente.pagina.Pagina;
import cliente.pagina.contenido.VistaContenido;

import comun.constantes.ICONO_FA;
import comun.constantes.PARAMETROS_PAGINAS;
import comun.constantes.RECURSOS;
import comun.constantes.TIPO_RECURSO;
import comun.constantes.TITULOS_PAGINAS;

import helpers.aulaPublica.HelperAulaPublica;

import utils.UtilsGetHtmlResponsivo;

public class ContenidoRedireccionAulaPublica extends VistaContenido{
	HelperAulaPublica helperAulaPublica = null;
    
	public ContenidoRedireccionAulaPublica() {
		super();
	}
	public ContenidoRedireccionAulaPublica(Pagina pagina) {
		super(pagina);
	}
	
	public void setPagina(Pagina pagina){
		// Unlike ContenidoAulaPublica, this does not check the context-switch flag, so an earlier
		// switch stays in effect while this view is set.
		super.setPagina(pagina);
	}
	
	@Override
	public String getTituloLink() {
		return new StringBuffer("\"Ver las aulas p&uacute;blicas\"><i  class='")
			.append(ICONO_FA.HERR_AULAS_PUBLICAS).append("'></i><span name='opcionMenu'>&nbsp;&nbsp;A<span>")
			.append(getTeclaAccesoRapido()).append("</span>las p&uacute;blicas</span>").toString();
	}

	@Override
	public String getTeclaAccesoRapido() {
		return "u";
	}

	public String getHTMLVista() {
		
		try {
			
			// Cambio de contexto del usuario
			if (getPagina().hayUsuarioPropioLogueado()){
				getPagina().realizarCambioContextoUsuario();
				getPagina().getSession().setAttribute(PARAMETROS_PAGINAS.HACER_CAMBIO_DE_CONTEXTO,new Boolean(true));				
			}

			// The helper is built after the switch, so it receives the page already in the public
			// user's context.
			helperAulaPublica = new HelperAulaPublica(this.getPagina());
			
			String html="";

			html = new StringBuffer(String.valueOf(html)).append(helperAulaPublica.generarHTMLForwardAlAulaPublica()).toString();
			
			helperAulaPublica.commit();
			
			return html;
			
		} catch (Exception ex) {
			ex.printStackTrace();
			// The context switch and flag set before the helper stay in place here; only the
			// helper's work is rolled back.
			if (helperAulaPublica != null){
				helperAulaPublica.rollback();
			}
			String html="";
			html = UtilsGetHtmlResponsivo
				.getHTMLAlertaMensajePrecaucion("", "No se pudo acceder al aula p&uacute;blica.<br/>"
						+ "<strong>Disculpe los inconvenientes y por favor vuelva a intentarlo.</strong>");			
			return html;
		}
	}

	@Override
	protected String getSubcarpetaRecurso() {
		throw new UnsupportedOperationException("Method getSubcarpetaRecurso() not yet implemented.");
	}

	@Override
	public String getTitulo() {
		return TITULOS_PAGINAS.AULAS_PUBLICAS;
	}

	@Override
	public String getNombreRecurso() {
		return RECURSOS.INICIO;
	}

	@Override
	protected String getNombrePagina(){
		return "aula_publica.jsp";
	}

	@Override
	public String getNombreHerramienta() {
		return TIPO_RECURSO.AULA_VIRTUAL;
	}

}
