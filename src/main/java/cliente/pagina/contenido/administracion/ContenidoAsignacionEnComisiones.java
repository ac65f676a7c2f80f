/*
 * Builds the view for splitting a course into commissions. getHTMLVista creates a new
 * HelperAsignacionEnComisiones for the current page and returns the markup it generates. It
 * commits the helper only once that markup is built. On any exception it rolls the helper back and
 * returns the report from Utils.informarExcepcion instead. The link is offered only on a
 * PaginaCurso.
 */
package cliente.pagina.contenido.administracion;

import cliente.pagina.Pagina;
import cliente.pagina.PaginaCurso;
import cliente.pagina.contenido.VistaContenido;

import comun.ImprimirReportes;
import comun.constantes.ERRORES;
import comun.constantes.RECURSOS;
import comun.constantes.TIPO_RECURSO;
import comun.constantes.TIPO_USUARIOS;
import comun.constantes.TITULOS_PAGINAS;

import helpers.administracion.HelperAsignacionEnComisiones;

import utils.Utils;

public class ContenidoAsignacionEnComisiones extends VistaContenido {
   
	/**
	 * Replaced by a new helper on every getHTMLVista call, so the catch block rolls back the same
	 * instance whose generation failed.
	 */
	HelperAsignacionEnComisiones helperAsignacionEnComisiones = null;

	public ContenidoAsignacionEnComisiones() {
		super();
	}

	public String getTeclaAccesoRapido() {
		return "";
	}

	public ContenidoAsignacionEnComisiones(Pagina pagina) {
		this();
		this.setPagina(pagina);
	}
	
  public String getHTMLVista() {
    
	  ImprimirReportes.ImprimirSeguimiento(this.getPagina(), "Secretaria Aula - Asignar Alumnos en comisiones");
		String html = "";
		helperAsignacionEnComisiones = new HelperAsignacionEnComisiones(this.getPagina());
		
		try {
					// getImagenLink() is overridden below to return an empty string, so the helper
					// always receives an empty image link from this view.
					html += helperAsignacionEnComisiones.generarHtmlDividirEnComisiones(this.getImagenLink());
			// Reached only if generation finished; an exception above skips this commit and the
			// catch rolls back instead.
			helperAsignacionEnComisiones.commit();
		} catch (Exception ex) {
			ex.printStackTrace();
			helperAsignacionEnComisiones.rollback();
			 
			 // Assigns rather than appends, so the error report fully replaces any HTML built
			 // before the failure.
			 html = Utils.informarExcepcion(this.getPagina(), ex, this.getClass().getSimpleName()+".java", 
	        		"getHTMLVista", ERRORES.SECRETARIA_USUARIOS_ASIGNACION_COMISIONES_ALUMNO, false, false);
			 
		}
		return html;
  }
	
	public String getTitulo() {
		return TITULOS_PAGINAS.ASIGNACION_EN_COMISIONES;
	}

	public String getTituloLink() {
		String nomenclatura = null;
		try {
			// If the lookup throws, the term becomes an empty string, giving "Asignación de  a
			// comisiones" with a double space instead of failing the link.
			nomenclatura = this.getPagina().nomenclaturaOTipoUsuario("alumnos", TIPO_USUARIOS.ALUMNO, true, true, null);
		} catch (Exception ex) {
			ex.printStackTrace();
			nomenclatura = "";
		}
		// Quoted title, then '>', then the visible label; with the term "alumnos" it yields
		// "Asignación de alumnos a comisiones">Asignar alumnos a comisiones.
		return "\"Asignación de " + nomenclatura + " a comisiones\">Asignar "
				+ nomenclatura + " a comisiones";
	}

	@Override
	public String getImagenLink() {
		return "";
	}

	public String getNombreRecurso() {
		return RECURSOS.ASIGNAR_ALUMNOS_COMISIONES;
	}

	public String getSubcarpetaRecurso() {
		return "";
	}

	protected boolean linkDisponible() {
		 // Any other page type hides the link; a null page does too, because instanceof is false
		 // for null.
		 if(this.getPagina() instanceof PaginaCurso){
			 return true;
		 }else{
			 return false;
		 }
	}
	
	protected String getNombrePagina() {
		return "asignacion_en_comisiones.jsp";
	}
	
	public String getNombreHerramienta() {
	return TIPO_RECURSO.SECRETARIA;
	}
}
