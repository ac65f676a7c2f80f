/*
 * Shows one person's accesses to classroom tools. setPagina keeps desde and hasta as the raw
 * strings and parses the resource, person and user-type ids. getHTMLVista hands these to
 * HelperEstadistica along with the page's own person id. It then builds a link back to
 * ContenidoEstadisticaAccesos carrying the dates, user type and resource. setPagina must be called
 * first, as the Pagina constructor does.
 */
package cliente.pagina.contenido.estadisticas.accesos;

import cliente.pagina.Pagina;
import cliente.pagina.contenido.VistaContenido;

import comun.ImprimirReportes;
import comun.constantes.ERRORES;
import comun.constantes.RECURSOS;
import comun.constantes.TEXTOS;
import comun.constantes.TIPO_RECURSO;

import helpers.estadisticas.HelperEstadistica;

import utils.Utils;
import utils.UtilsGenerarHtml;

/**
 * Página interna de la estadística de accesos que muestra el detalle de accesos de una persona
 */
public class ContenidoEstadisticaAccesosResultadoDetalle extends VistaContenido{
	
	String			fechaDesde = null;
	String			fechaHasta = null;
	Long			idRecurso = null;
	Long			idPersonaAcceso = null;
	Long			idTipoUsuario = null;
	
	
	public ContenidoEstadisticaAccesosResultadoDetalle() {
		
	}
	
	public ContenidoEstadisticaAccesosResultadoDetalle(Pagina pagina) {
		setPagina(pagina);
	}	

	public void setPagina(Pagina pagina) {
		super.setPagina(pagina);
		
		// Nothing is converted here, so the strings reach the helper and the back link exactly as
		// requested. The entry view parses them again: it converts a day/month/year value and
		// passes any other straight to Timestamp.valueOf.
		fechaDesde = pagina.getParameter("desde");
		fechaHasta = pagina.getParameter("hasta");
		
		// Each id stays null when its parameter is missing, and a non-numeric value makes new Long
		// throw NumberFormatException.
		if (pagina.getParameter("idRecurso") != null)
			idRecurso = new Long(pagina.getParameter("idRecurso"));
		
		
		// This is the person whose accesses are listed, kept separate from the page's own
		// getIdPersona that is also passed to the helper.
		if (pagina.getParameter("idPersona") != null)
			idPersonaAcceso = new Long(pagina.getParameter("idPersona"));
						
		if (pagina.getParameter("idTipoUsuario") != null)
			idTipoUsuario = new Long( pagina.getParameter("idTipoUsuario") );
		
	}
	
	
	public String getTituloLink() {
		throw new UnsupportedOperationException("Method getTituloLink() not yet implemented.");
	}
	
	public String getHTMLVista() {
		ImprimirReportes.ImprimirSeguimiento(getPagina(), "Estadisticas - Detalle de Accesos a herramientas del aula");
		String html = null;
		HelperEstadistica helperEstadistica = null;
		try {
			html = "       <h1>" + getTitulo() + "</h1>";
			helperEstadistica = new HelperEstadistica(getPagina());
			html += helperEstadistica.getHTMLDetalleAccesos(fechaDesde,fechaHasta, getPagina().getIdPersona(), idPersonaAcceso, idRecurso, idTipoUsuario);
			ContenidoEstadisticaAccesos contenidoEstadisticaAccesos = new ContenidoEstadisticaAccesos(getPagina());
			
			// These slices assume the date starts as yyyy-mm-dd: "2020-03-05 14:30:00.0" gives
			// "05", "03" and "2020". A missing or shorter date throws inside the try, so the
			// helper is rolled back and the error report replaces the page.
			String dia_desde = fechaDesde.substring(8, 10);
			String mes_desde = fechaDesde.substring(5, 7);
			String anio_desde = fechaDesde.substring(0, 4);
						
			String dia_hasta = fechaHasta.substring(8, 10);
			String mes_hasta = fechaHasta.substring(5, 7);
			String anio_hasta = fechaHasta.substring(0, 4);
			
			
			String pagina = UtilsGenerarHtml.agregarParametroUrl(contenidoEstadisticaAccesos.getPathNombrePagina(), "desde", fechaDesde);
			pagina = UtilsGenerarHtml.agregarParametroUrl(pagina, "hasta", fechaHasta);
			
			pagina = UtilsGenerarHtml.agregarParametroUrl(pagina, "idTipoUsuario", idTipoUsuario);
			pagina = UtilsGenerarHtml.agregarParametroUrl(pagina, "idRecurso", idRecurso);

			
			html += "   <div align=\"center\" class=\"linkVolver\" ><a href=\"" + pagina + "\">Ir al inicio de estadísticas sobre accesos</a></div>\n";
			// The helper's transaction is committed only after the link is built, so a failure
			// anywhere above rolls it back.
			helperEstadistica.commit();
			return html;
		}catch(Exception ex) {
			ex.printStackTrace();
			if (helperEstadistica != null)
				helperEstadistica.rollback();
			return Utils.informarExcepcion(getPagina(), ex, this.getClass().getSimpleName() + ".java", "getHTMLVista", ERRORES.ESTADISTICAS, false, false);
		}
	}	
	
	public String getTeclaAccesoRapido() {
		return "e";
	}	
	
	protected String getSubcarpetaRecurso() {
		return TEXTOS.ACCESOS_A_HHERRAMIENTAS_DEL_AULA + getPagina().getALaPagina();
	}
	
	public String getTitulo() {
		return TEXTOS.DETALLE_ACCESOS_A_HERRAMIENTAS_DEL_AULA + getPagina().getPosFijoNombrePagina();
	}
	
	public String getNombreRecurso() {
		return RECURSOS.ESTADISTICAS_ACCESO;	
	}	
	/**
	 * Devuelve el nombre de la página
	 */
	protected String getNombrePagina() {
		return "infoesta_acceso_resultado_detalle.jsp";
	}
		
	public static void main (String[] args) {
		new ContenidoEstadisticaAccesosResultadoDetalle();
	}

	@Override
	public String getNombreHerramienta() {
		return TIPO_RECURSO.ESTADISTICAS;
	}
}
