/*
 * Builds the public-classrooms listing page. getHTMLVista creates a HelperAulaPublica, writes a
 * heading and runs any requested favourites action, then appends the listing for a PaginaCarrera
 * or PaginaCampus page and commits; on failure it rolls back and shows a warning. When an own user
 * is logged in, it switches the page to the public user after the listing and sets a session flag.
 * setPagina reads that flag on a later request and switches back before the page is stored.
 */
package cliente.pagina.contenido.aulaPublica;

import cliente.pagina.Pagina;
import cliente.pagina.PaginaCampus;
import cliente.pagina.PaginaCarrera;
import cliente.pagina.contenido.VistaContenido;

import comun.ImprimirReportes;
import comun.constantes.ICONO_FA;
import comun.constantes.PARAMETROS_PAGINAS;
import comun.constantes.RECURSOS;
import comun.constantes.TIPO_RECURSO;
import comun.constantes.TITULOS_PAGINAS;

import helpers.aulaPublica.HelperAulaPublica;

import utils.TagsHTML;
import utils.UtilsGetHtmlResponsivo;

public class ContenidoAulaPublica extends VistaContenido{
	/**
	 * Set on each getHTMLVista call and read by procesarAccion, so procesarAccion works only after
	 * getHTMLVista has built it.
	 */
	HelperAulaPublica helperAulaPublica = null;
    
	public ContenidoAulaPublica() {
		super();
	}
	public ContenidoAulaPublica(Pagina pagina) {
		super(pagina);
	}
	
	public void setPagina(Pagina pagina){
		// A listing seen before left the own user in the public context: back to the own user
		// before the page is drawn.
		if (Boolean.TRUE.equals(pagina.getSession().getAttribute(PARAMETROS_PAGINAS.HACER_CAMBIO_DE_CONTEXTO))) {
			// The flag is reset right after switching, so the switch back runs once. A missing
			// attribute fails Boolean.TRUE.equals and skips the switch.
			pagina.realizarCambioContextoUsuario();
			pagina.getSession().setAttribute(PARAMETROS_PAGINAS.HACER_CAMBIO_DE_CONTEXTO, new Boolean(false));
		}
		super.setPagina(pagina);
	}
	
	@Override
	public String getTituloLink() {
		// Returns the tail of a link: the title text closed by a quote, then the label, where the
		// shortcut letter gets its own span. With "u" the label reads A<span>u</span>las
		// P&uacute;blicas.
		return new StringBuffer("\"Ver las aulas p&uacute;blicas\"><i  class='")
			.append(ICONO_FA.HERR_AULAS_PUBLICAS).append("'></i><span name='opcionMenu'>&nbsp;&nbsp;A<span>")
			.append(getTeclaAccesoRapido()).append("</span>las P&uacute;blicas</span>").toString();
	}

	@Override
	public String getTeclaAccesoRapido() {
		return "u";
	}

	private String procesarAccion(String accion) throws Exception{
		String html = "";
		// Any non-null Accion, even an empty one, runs the favourites management; with no
		// parameter the result is an empty string.
		if (accion != null) {
			html = helperAulaPublica.gestionAulasFavoritas();
		}
		return html;
	}
	

	public String getHTMLVista() {
		
		ImprimirReportes.ImprimirSeguimiento(getPagina(), "Listado de Aulas Públicas");

		// The helper is created inside the try, so the catch must check it for null before rolling
		// back when building it fails.
		try {
			
			helperAulaPublica = new HelperAulaPublica(this.getPagina());			
			
			String html = new StringBuffer("<h1>")
				.append(TagsHTML.icon(new StringBuffer(String.valueOf(ICONO_FA.ESPACIO))
						.append(ICONO_FA.HERR_AULAS_PUBLICAS).toString()
						, 1, "", "Aula Pública", ""))
				.append(getTitulo()).append("</h1>").toString();
			
			// A logged-in public user gets the same heading with a welcome prefix instead of the
			// plain title.
			if (getPagina().hayUsuarioPublicoLogueado()){
				
				html = new StringBuffer("<h1>")
					.append(TagsHTML.icon(new StringBuffer(String.valueOf(ICONO_FA.ESPACIO))
						.append(ICONO_FA.HERR_AULAS_PUBLICAS).toString()
						, 1, "", "Aula Pública", ""))
					.append("Bienvenido a las ").append(getTitulo()).append("</h1>").toString();
			}
			
			String accion = getPagina().getParameter("Accion");
			String resultadoAccion = this.procesarAccion(accion);
			html = new StringBuffer(String.valueOf(html)).append(resultadoAccion).toString();
			
			// Organizaciones
			if (getPagina() instanceof PaginaCarrera){
				// A PaginaCarrera gets the organisation listing and a PaginaCampus the campus
				// listing; any other page type gets only the heading and the action result.
				html = new StringBuffer(String.valueOf(html)).append(helperAulaPublica.generarHTMLAulasPublicasOrganizacion()).toString();
			} else 
			// Campus
			if (getPagina() instanceof PaginaCampus){
				html = new StringBuffer(String.valueOf(html)).append(helperAulaPublica.generarHTMLAulasPublicasCampus()).toString();
			}
			// Cambio de contexto del usuario
			if (getPagina().hayUsuarioPropioLogueado()){
				// The listing above is built for the own user (favourites and their stars); the
				// aulas are then entered as the public user, and the session flag records the switch.
				getPagina().realizarCambioContextoUsuario();
				getPagina().getSession().setAttribute(PARAMETROS_PAGINAS.HACER_CAMBIO_DE_CONTEXTO,new Boolean(true));				
			}
			// Commit comes last. An exception thrown before the context switch leaves the context
			// and flag unchanged, and any exception drops the partial HTML in favour of the
			// warning below.
			helperAulaPublica.commit();
			
			return html;
			
		} catch (Exception ex) {
			ex.printStackTrace();
			if (helperAulaPublica != null){
				helperAulaPublica.rollback();
			}
			String html="";
			html = UtilsGetHtmlResponsivo
				.getHTMLAlertaMensajePrecaucion("No se pudieron mostrar las aulas p&uacute;blicas.", "Disculpe los inconvenientes y por favor vuelva a intentarlo.");			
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
		return "aulas_publicas.jsp";
	}

	@Override
	public String getNombreHerramienta() {
		return TIPO_RECURSO.AULA_VIRTUAL;
	}

}
