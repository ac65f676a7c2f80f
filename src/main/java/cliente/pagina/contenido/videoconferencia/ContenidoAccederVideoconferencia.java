/*
 * Shows the page for entering a videoconference room. It overrides getVista, so the HTML comes
 * straight from HelperVideoconferencia, which is committed on success and rolled back on failure.
 */
package cliente.pagina.contenido.videoconferencia;

import cliente.pagina.Pagina;
import cliente.pagina.contenido.VistaContenido;

import comun.ImprimirReportes;
import comun.constantes.CARPETAS_ARCHIVOS_RECURSO;
import comun.constantes.RECURSOS;
import comun.constantes.TIPO_RECURSO;
import comun.constantes.TITULOS_PAGINAS;

import helpers.videoconferencia.HelperVideoconferencia;

public class ContenidoAccederVideoconferencia extends VistaContenido {
	
	public ContenidoAccederVideoconferencia() {
		super();
	}
	
	public ContenidoAccederVideoconferencia(Pagina paginaParam) {
		super(paginaParam);
	}	

	protected String getNombrePagina() {
		return "accederVideoconferencia.jsp";
	}
		
	public String getTeclaAccesoRapido() {
		return "s";
	}

	public String getNombreRecurso() {
		return RECURSOS.VER_SALAS;
	}
	
	protected String getSubcarpetaRecurso() {
		return CARPETAS_ARCHIVOS_RECURSO.VIDEOCONFERENCIA + "/";
	}
	
	/**
	 * Only delegates to the parent setter, without adding any behaviour.
	 */
	public void setPagina(Pagina pagina) {
		super.setPagina(pagina);
	}
	
	public String getTitulo() {
		return TITULOS_PAGINAS.VIDEOCONFERENCIA;
	}
	
	protected String encabezadoTabla() {
		return "";
	}
	
	/**
	 * Logs tracking, then builds the page. On any exception the helper is rolled back and the
	 * partial HTML is replaced by a fixed error message, not the standard error report.
	 */
	public String getVista() {
		//Imprimo Reporte de Seguimiento
		ImprimirReportes.ImprimirSeguimiento(getPagina(), "Videoconferencias - Acceso a una sala");
		
		HelperVideoconferencia helperVideo = new HelperVideoconferencia(getPagina());
		String html = "";
		
		try {

			html += helperVideo.getHTMLAccederVideoconferencia();
			helperVideo.commit();
			
		}
		catch(Exception ex) {
			helperVideo.rollback();
			ex.printStackTrace();
			
			html = "Error en la generación de la página";
		}
		
		return html;
	}

	/** 
	 * Nunca se va a llamar este método ya que se redefine el getVista. 
	 * Si se llamara, devolvería vacío.
	 **/
	public String getHTMLVista() {		
		return "";
	}
	
	/**
	 * The fragment begins with a closing quote, so it is meant to be placed inside an opening
	 * tag's attribute.
	 */
	public String getTituloLink() {
		return "\"Secretaria\">Asignacion de permisos";
	}
	
	public String getNombreHerramienta() {
		return TIPO_RECURSO.SECRETARIA;
	}
}
