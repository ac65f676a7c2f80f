/*
 * Renders the platform administration page for critical tools. It shows a fixed "Secretaría"
 * heading, the title as a subheading, and the table from HelperAdministracionHerramientasCriticas,
 * and commits the helper once the table is built.
 */
package cliente.pagina.contenido.administracion;

import cliente.pagina.Pagina;
import cliente.pagina.contenido.VistaContenido;

import comun.ImprimirReportes;
import comun.constantes.ERRORES;
import comun.constantes.RECURSOS;
import comun.constantes.TIPO_RECURSO;
import comun.constantes.TITULOS_PAGINAS;

import helpers.administracion.HelperAdministracionHerramientasCriticas;

import utils.Utils;

public class ContenidoAdministrarHerramientasCriticas extends VistaContenido {
	
	HelperAdministracionHerramientasCriticas helperAdministracionHerramientasCriticas = null;
	
	public ContenidoAdministrarHerramientasCriticas() {
		super();
	}
	
	public ContenidoAdministrarHerramientasCriticas(Pagina pagina) {
		setPagina(pagina);
	}
	
	@Override
	public String getHTMLVista() {
		
		ImprimirReportes.ImprimirSeguimiento(getPagina(), "Secretaria Campus - Visualizar Herramientas Criticas");		
		
		// The helper is created before the try, so it is never null when the catch rolls it back.
		helperAdministracionHerramientasCriticas = new HelperAdministracionHerramientasCriticas(getPagina());
		
		String html = "";
		try {
		
			html += "       <h1>Secretaría</h1>\n";
			
			html += "       <h4>"+ getTitulo() + "</h4>\n";
			
			html += helperAdministracionHerramientasCriticas.generarHTMLTablaDatosCriticos();
			
			helperAdministracionHerramientasCriticas.commit();
			
		} catch (Exception ex) {
			ex.printStackTrace();
			helperAdministracionHerramientasCriticas.rollback();			
			// The error is appended, so on failure the page keeps both headings and shows the
			// error fragment below them.
			html += Utils.informarExcepcion(getPagina(), ex, this.getClass().getSimpleName()+".java", "getHTMLVista", ERRORES.SECRETARIA_PLATAFORMA_ADMINISTRACION, false, false);			
		}
		return html;
	}
	
	@Override
	public String getTitulo() {
		return TITULOS_PAGINAS.ADMINISTRACION_PLATAFORMA;
	}

	@Override
	public String getTituloLink() {
		// Begins with a quoted tooltip and '>' that close the caller's tag, followed by the link
		// text.
		return "\"Gesti&oacute;n de herramientas criticas\">Administraci&oacute;n de herramientas";
	}

	@Override
	public String getImagenLink() {
		return "";
	}

	@Override
	public String getNombreRecurso() {
		// Uses the same resource as the external news view, so both pages share permissions.
		return RECURSOS.ADMINISTRACION_PLATAFORMA;
	}

	@Override
	public String getSubcarpetaRecurso() {
		return "";
	}

	protected String getNombrePagina() {
		return "administracion_herramientas_criticas.jsp";
	}
	
	@Override
	public String getTeclaAccesoRapido() {
		// An empty string gives this view no shortcut key letter.
		return "";
	}
	
	public String getNombreHerramienta() {
		return TIPO_RECURSO.SECRETARIA;
	}

}
