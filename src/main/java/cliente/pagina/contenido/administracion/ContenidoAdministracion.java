/*
 * Renders the administration (Secretaría) entry page and its menu link. The title and the link
 * tooltip change with the kind of page the view is shown on: campus, career, or course and
 * commission. getHTMLVista logs the visit, puts the title in a heading and appends the options
 * from HelperAdministracion, then commits the helper. On failure the whole output is replaced by
 * the error fragment.
 */
package cliente.pagina.contenido.administracion;

import cliente.pagina.Pagina;
import cliente.pagina.PaginaCampus;
import cliente.pagina.PaginaCarrera;
import cliente.pagina.PaginaComision;
import cliente.pagina.PaginaCurso;
import cliente.pagina.contenido.VistaContenido;

import comun.ImprimirReportes;
import comun.constantes.ERRORES;
import comun.constantes.ICONO_FA;
import comun.constantes.RECURSOS;
import comun.constantes.TIPO_RECURSO;
import comun.constantes.TITULOS_PAGINAS;

import helpers.administracion.HelperAdministracion;

import utils.Utils;

/**
 * Herramienta de administración.  
 *
 */
public class ContenidoAdministracion extends VistaContenido {
	
	public ContenidoAdministracion() {
		super();
	}
	
	public ContenidoAdministracion(Pagina pagina) {
		setPagina(pagina);
	}
	
	@Override
	public String getHTMLVista() {
		ImprimirReportes.ImprimirSeguimiento(getPagina(), "Secretaría");
		
		HelperAdministracion helperAdministracion = null;
		String html = "";
		try {
						
			helperAdministracion = new HelperAdministracion(getPagina());
			
			html += "       <h1>"+ getTitulo() + "</h1>\n";
			
			html += helperAdministracion.generarHTMLOpcionesAdministracion();
			
			helperAdministracion.commit();
			
		} catch (Exception ex) {
			ex.printStackTrace();
			helperAdministracion.rollback();
			// This is an assignment, not an append: the heading already built is dropped and only
			// the error fragment is returned.
			html = Utils.informarExcepcion(getPagina(), ex, this.getClass().getSimpleName()+".java", "getHTMLVista", ERRORES.SECRETARIA, false, false);			
		}
		return html;
	}
	
	@Override
	public String getTitulo() {

		String html = "";
		html += TITULOS_PAGINAS.ADMINISTRACION;
		// The checks are independent. For example, a PaginaCampus gets ADMINISTRACION followed by
		// " del Campus", and a page that matches none of the classes keeps the bare title.
		if (getPagina() instanceof PaginaCampus) {
			html += " del Campus";
		}
		if (getPagina() instanceof PaginaCarrera){
			html += " de la Organización";
		}
		if (getPagina() instanceof PaginaCurso || getPagina() instanceof PaginaComision) {
			html += " del Aula";
		}
		return html;
	}

	protected String getNombrePagina() {
		return "administracion.jsp";
	}
	
	@Override
	public String getTituloLink() {
		if (getPagina() instanceof PaginaComision || getPagina() instanceof PaginaCurso) {
			// The text opens with a quoted tooltip and '>', so it closes a tag the caller has
			// begun, then adds the icon and the label. With the shortcut key "e", the label reads
			// S, then e in its own span, then cretaría, so the key letter is marked inside the
			// word.
			return "\"Administraci&oacute;n general de mi materia\"><i  class='" + ICONO_FA.HERR_SECRETARIA + "'></i><span name='opcionMenu'>&nbsp;&nbsp;S<span>" + getTeclaAccesoRapido() + "</span>cretar&iacute;a</span>";
		} else {
			if (getPagina() instanceof PaginaCarrera) {
				return "\"Administraci&oacute;n general de la carrera\"><i  class='" + ICONO_FA.HERR_SECRETARIA + "'></i><span name='opcionMenu'>&nbsp;&nbsp;S<span>" + getTeclaAccesoRapido() + "</span>cretar&iacute;a</span>";
			} else {
				return "\"Administraci&oacute;n general del campus\"><i  class='" + ICONO_FA.HERR_SECRETARIA + "'></i><span name='opcionMenu'>&nbsp;&nbsp;S<span>" + getTeclaAccesoRapido() + "</span>cretar&iacute;a</span>";
			}
		}
	}
	
	@Override
	public String getTeclaAccesoRapido() {
		return "e";
	}

	@Override
	public String getImagenLink() {
		return "";
	}

	@Override
	public String getNombreRecurso() {
		return RECURSOS.ADMINISTRACION;
	}

	@Override
	protected String getSubcarpetaRecurso() {
		return "";
	}
	
	@Override
	public String getNombreHerramienta() {
		return TIPO_RECURSO.SECRETARIA;
	}

}
