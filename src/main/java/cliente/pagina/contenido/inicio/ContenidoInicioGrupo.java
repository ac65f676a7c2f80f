/*
 * Builds the start page of a group inside a commission, reusing the commission start content as
 * its parent. Month and year are recomputed the same way as on the course page. The self URL also
 * names the commission and the group. getHTMLVista emits the header, an optional annotator block
 * and the group view inside a form that posts back to that URL. Page data is committed before a
 * fresh helper records the last access, and on any exception the current helper rolls back and an
 * error text is returned.
 */
package cliente.pagina.contenido.inicio;

import cliente.pagina.Pagina;
import cliente.pagina.PaginaComision;

import comun.constantes.ICONO_FA;
import comun.constantes.PARAMETROS_PAGINAS;
import comun.constantes.RECURSOS;
import comun.constantes.TIPO_PERMISOS;

import helpers.paginaAula.HelperPaginaGrupo;

import java.util.Date;

import utils.UtilsGenerarHtml;

public class ContenidoInicioGrupo extends ContenidoInicioComision {
	HelperPaginaGrupo helperPaginaGrupo = null;
	
	
	public ContenidoInicioGrupo() {
		
		
	}
	
	public ContenidoInicioGrupo(Pagina pagina) {
		super(pagina);
		// Assigned after the parent constructor runs, so these values replace whatever it set.
		this.mes = new Date().getMonth() +1;
		this.anio = new Date().getYear() + 1900;
		
		if (pagina.getParameter("Mes") != null) 
			this.mes = new Integer(pagina.getParameter("Mes")).intValue();
		
		if (pagina.getParameter("Anio") != null) 
			this.anio = new Integer(pagina.getParameter("Anio")).intValue();
	}

		
	public String getPathNombrePagina() {
		String paginaForward = "index.jsp"
			+ "?idOrganizacion=" + ((PaginaComision)getPagina()).getIdOrganizacion()
			+ "&" + "idAula" + "=" + getPagina().getIdAula();
		// The commission id is added only when present; the group id, month and year always follow
		// it.
		if (this.getPagina().getIdComision() != null)
			paginaForward +="&" + PARAMETROS_PAGINAS.ID_COMISION + "=" + this.getPagina().getIdComision();
			
		paginaForward +="&" + PARAMETROS_PAGINAS.ID_GRUPO + "=" + this.getPagina().getIdGrupo()
						+ "&Mes=" + this.mes
						+ "&Anio=" + this.anio;
			
		
		paginaForward = UtilsGenerarHtml.agregarParametroUrl(paginaForward, "REFRESH", new Long(new Date().getTime()));
		return paginaForward;
	}
	
	public String getHTMLVista() {
		helperPaginaGrupo = new HelperPaginaGrupo(getPagina());
		String html = null;
		try{
			html = helperPaginaGrupo.getHTMLEncabezadoAula();

			String permisoAnot = getPagina().obtenerPermisoRecurso(RECURSOS.ANOTADOR);
			boolean hayUltmoMensajes = true;
			// The last annotator message and the quick-communication modal appear only when a
			// permission exists and is not NINGUNO.
			if  (permisoAnot != null && permisoAnot.compareTo(TIPO_PERMISOS.NINGUNO) != 0) {	     	
				String ultimoMensaje = helperPaginaGrupo.getHTMLUltimoMensajeAnotador();
				
				html += ultimoMensaje;
				
				html += UtilsGenerarHtml.getHTMLModalComunicacionRapida("grupo_", getPagina());
				
				
				
				if (ultimoMensaje.compareTo("") == 0)
					hayUltmoMensajes = false;
			}
			
			html += "  <form id=\"form1\" name=\"form1\" method=\"post\" action=\"" + getPathNombrePagina() + "\">\n";
			
			html += helperPaginaGrupo.getHTMLGrupo(); 
	
			html += "</form>";
			
			helperPaginaGrupo.commit(); 
			// A separate helper records the last access in its own commit, after the page data has
			// been committed.
			helperPaginaGrupo = new HelperPaginaGrupo(getPagina());
			helperPaginaGrupo.actualizaUltimoAcceso();
			helperPaginaGrupo.commit();
			return html;
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
			helperPaginaGrupo.rollback();
			return "Error en la generación de la página";
		}
	}	
	
	public String getTituloLink(){	
		
		// The string opens by closing a quoted title and its tag, then adds the icon and the menu
		// label.
		return "\"P&aacute;gina inicial\"><i class='"+ICONO_FA.HERR_INICIO+"'></i><span name='opcionMenu'>&nbsp;&nbsp;Inicio</span>";
	}
	
	/**
	 * Returns an empty string whatever page is passed.
	 */
	public String getHTMLEquipoDocente (Pagina pagina) throws Exception{
		String htmlEquipoDocente ="";
		
		return htmlEquipoDocente;
	}
	
}
