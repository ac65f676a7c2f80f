/*
 * Shows a classroom's notifications as the Alertas content. getHTMLVista picks a helper by page
 * type and asks it for the notification HTML of the classroom and commission ids taken from the
 * request, then commits. On failure it rolls back and returns a fixed error message.
 */
package cliente.pagina.contenido;

import cliente.pagina.Pagina;
import cliente.pagina.PaginaCarrera;
import cliente.pagina.PaginaComision;
import cliente.pagina.PaginaCurso;

import comun.constantes.RECURSOS;
import comun.constantes.TIPO_RECURSO;

import helpers.paginaAula.HelperPaginaAula;
import helpers.paginaAula.HelperPaginaComision;

public class ContenidoAlertas extends VistaContenido {
	public ContenidoAlertas() {
		super();
	}

	public ContenidoAlertas(Pagina pagina) {
		this.setPagina(pagina);
	}

	public String getHTMLVista() {

		String html = null;
		HelperPaginaAula helperPaginaAula = null;
		try {
			if (this.getPagina() instanceof PaginaCarrera) {
				helperPaginaAula = new HelperPaginaAula(this.getPagina());
			}

			if (this.getPagina() instanceof PaginaCurso) {
				helperPaginaAula = new HelperPaginaAula(this.getPagina());
			}

			// This check comes last, so a page matching more than one of these types gets the
			// commission helper.
			if (this.getPagina() instanceof PaginaComision) {
				helperPaginaAula = new HelperPaginaComision(this.getPagina());
			}

			html = "";
			// obtener notificaciones del aula
			String idAula = this.getPagina().getParameter("idAulaSel");
			String idAulaCom = this.getPagina().getParameter("idAulaCom");

			// Both request parameters must be numeric. A missing or non-numeric idAulaSel or
			// idAulaCom makes new Long throw, which lands in the catch and produces the error
			// message.
			html += helperPaginaAula.getHTMLNotificacionesDelAula(new Long(idAula), new Long(idAulaCom));

			helperPaginaAula.commit();

			return html;
		} catch (Exception ex) {
			ex.printStackTrace();
			if (helperPaginaAula != null) {
				helperPaginaAula.rollback();
			}
			html = "Error en la generación de la página";
			return "Error en la generación de la página";
		}
	}

	public String getTitulo() {
        return "Alertas";
	}

	protected String getNombrePagina() {
		return "alertas.jsp";
	}

	public String getTituloLink() {		
		return "\"Alertas\">Alertas";
	}

    public String getNombreRecurso(){
    	return  RECURSOS.ALERTAS;
    }

    public String getSubcarpetaRecurso(){
    	return "";
    }
    
    public String getTeclaAccesoRapido(){
    	return "";
    }
    
    public String getNombreHerramienta(){
		return TIPO_RECURSO.ADMINISTRACION; 
	}

}
