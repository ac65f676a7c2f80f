/*
 * Builds the start page of a course classroom and the URL that reloads it. The constructor takes
 * the month and year from the current date unless the Mes and Anio request parameters override
 * them, and getPathNombrePagina carries both in the link. getHTMLVista joins fragments from two
 * helpers and commits them, then records the last access through a fresh helper. Any exception
 * rolls back and yields a fixed error text instead of the page.
 */
package cliente.pagina.contenido.inicio;

import cliente.pagina.Pagina;
import cliente.pagina.PaginaCurso;

import helpers.administracion.HelperMensajeLogueo;
import helpers.paginaAula.HelperPaginaAula;

import java.util.Date;

import utils.UtilsGenerarHtml;

public class ContenidoInicioCurso extends ContenidoInicio {
	/**
	 * Month in the range 1 to 12, because Date.getMonth counts from 0: a date in March gives 2, so
	 * mes becomes 3.
	 */
	protected int mes;
	protected int anio;


	public ContenidoInicioCurso() {
		
		
	}
	
	public ContenidoInicioCurso(Pagina pagina) {
		super(pagina);
		this.mes = new Date().getMonth() +1;
		// Date.getYear counts years from 1900, hence the addition.
		this.anio = new Date().getYear() + 1900;
		
		// A non-numeric value makes the Integer constructor throw NumberFormatException out of
		// this constructor.
		if (pagina.getParameter("Mes") != null) 
			this.mes = new Integer(pagina.getParameter("Mes")).intValue();
		
		if (pagina.getParameter("Anio") != null) 
			this.anio = new Integer(pagina.getParameter("Anio")).intValue();
	}
	
		
	public String getPathNombrePagina() {
		String paginaForward = "index.jsp"
			+ "?idOrganizacion=" + ((PaginaCurso)getPagina()).getIdOrganizacion()
			+ "&" + "idAula" + "=" + getPagina().getIdAula()
			+ "&Mes=" + this.mes
			+ "&Anio=" + this.anio;
		// REFRESH carries the current time in milliseconds, so each generated URL differs from the
		// last.
		paginaForward = UtilsGenerarHtml.agregarParametroUrl(paginaForward, "REFRESH", new Long(new Date().getTime()));
		return paginaForward;
	}
	
	public String getHTMLVista() {
		HelperPaginaAula helperPaginaAula = new HelperPaginaAula(getPagina());
		HelperMensajeLogueo helperMensajeLogueo = new HelperMensajeLogueo(getPagina());
		String html = "";
		try{
			html += helperMensajeLogueo.getHTMLAlertaMensajeLogueo();
			
			html += helperPaginaAula.getHTMLEncabezadoAula();
			
			if (getPagina().hayUsuarioPropioLogueado()) 
				html += helperPaginaAula.getHTMLAlertas(); 
	
			html += helperPaginaAula.getHTMLComisionesAula();

	     	html += "<div id=\"mensajes_home\">";
			
		   	html += "</div>";
		   	
			html += helperPaginaAula.getHTMLUltimaNoticia();
			
			html += helperPaginaAula.getHTMLComunicadoLicencia();
			
			html += UtilsGenerarHtml.getHTMLModalComunicacionRapida("materia_", getPagina());
			
			helperPaginaAula.commit();
			helperMensajeLogueo.commit();
			// If the last-access update fails, the catch rolls back only this new helper; the
			// commits made just before stand.
			helperPaginaAula = new HelperPaginaAula(getPagina());
			helperPaginaAula.actualizaUltimoAcceso(); 
			helperPaginaAula.commit();			
			return html;
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
			helperPaginaAula.rollback();
			helperMensajeLogueo.rollback();
			return "Error en la generación de la página";
		}
	}	

	
	public int getMes() {
		return mes;
	}

	public void setMes(int mes) {
		this.mes = mes;
	}
	
	public int getAnio() {
		return anio;
	}

	public void setAnio(int anio) {
		this.anio = anio;
	}
	
}
