/*
 * Renders the secretary page for managing a quick enrollment code. It emits two headings and the
 * section built by HelperCodigoDeInscripcion, then commits the helper. Unlike the views above, the
 * helper is constructed inside the try. A failing constructor is therefore reported through
 * Utils.informarExcepcion under ERRORES.SECRETARIA_AULA_GENERAR_CODIGO_INSCRIPCION. For the same
 * reason, the catch checks for null before rolling back.
 */
package cliente.pagina.contenido.administracion;

import cliente.pagina.Pagina;
import cliente.pagina.contenido.VistaContenido;

import comun.ImprimirReportes;
import comun.constantes.ERRORES;
import comun.constantes.RECURSOS;
import comun.constantes.TIPO_RECURSO;
import comun.constantes.TITULOS_PAGINAS;

import helpers.administracion.HelperCodigoDeInscripcion;

import utils.Utils;

public class ContenidoCodigoDeInscripcionAgil extends VistaContenido {

	HelperCodigoDeInscripcion helperCodigoDeInscripcion = null;
	
	public ContenidoCodigoDeInscripcionAgil() {
		super();
	}

	public String getTeclaAccesoRapido() {
		return "";
	}

	public ContenidoCodigoDeInscripcionAgil(Pagina pagina) {
		this();
		this.setPagina(pagina);
	}

	public String getHTMLVista() {
		String html = "";
		
		ImprimirReportes.ImprimirSeguimiento(this.getPagina(), "Secretaria Aula - Gestionar Codigo de Inscripción Agil");
		
		try {
			// Inside the try, so an exception from this constructor is caught and reported like
			// any other failure.
			helperCodigoDeInscripcion = new HelperCodigoDeInscripcion(this.getPagina());
			
			html = "       <h1>Secretaría</h1>\n";
			html += "       <h4>" + this.getTitulo() + "</h4>\n";
			html +=  helperCodigoDeInscripcion.generarHTMLCodigoDeInscripcion();
			
			// Reached only after the whole code section has been generated.
			helperCodigoDeInscripcion.commit();
		} catch (Exception ex) {
			ex.printStackTrace();
			if(helperCodigoDeInscripcion!=null){
				helperCodigoDeInscripcion.rollback(); 
			}
			 
			// Replaces the headings and any partial code section with the error report.
			html = Utils.informarExcepcion(this.getPagina(), ex, this.getClass().getSimpleName()+".java", 
	        		"getHTMLVista", ERRORES.SECRETARIA_AULA_GENERAR_CODIGO_INSCRIPCION, false, false);
				 
		}
		return html;
	}

	public String getTitulo() {
		return TITULOS_PAGINAS.GENERAR_CODIGO_DE_INSCRIPCION;
	}

	public String getTituloLink() {
		return "\"Generar codigo de inscripcion\">Generar código de inscripción";
	}

	@Override
	public String getImagenLink() {
		return "";
	}

	public String getNombreRecurso() {
		// Reports RECURSOS.CONFIGURACION_AULA as its resource, while the tool name below stays
		// TIPO_RECURSO.SECRETARIA.
		return RECURSOS.CONFIGURACION_AULA;
	}
	
	public String getSubcarpetaRecurso() {
		return "";
	}
	
	@Override
	protected String getNombrePagina() {
		return "generar_codigo_de_inscripcion.jsp";
	}
	
	public String getNombreHerramienta() {
		return TIPO_RECURSO.SECRETARIA;
	}
}
