/*
 * Renders accesses to the classroom itself for a date range and user type. setPagina converts
 * day/month/year desde and hasta values into timestamps and parses the person and user-type ids.
 * getHTMLVista passes the dates and user type, with the page's person id, to HelperEstadistica. It
 * then links back to ContenidoEstadisticaAccesos. setPagina must run first, which the Pagina
 * constructor does.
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

import java.sql.Timestamp;

import utils.Utils;
import utils.UtilsGenerarHtml;

/**
 * Página interna de la estadística de accesos que muestra los accesos al aula
 */
public class ContenidoEstadisticasAccesosAlAula extends VistaContenido {
	String			desde = null;
	String			hasta = null;
	/**
	 * Left null when the matching parameter is missing or empty, in which case the helper gets
	 * null for that bound.
	 */
	Timestamp		fechaDesde;
	Timestamp		fechaHasta;
	Long			idRecurso = null;
	Long			idPersonaAcceso = null;
	Long 			idTipoUsuario = null;
	
	String			diaDesde;
	String			mesDesde;
	String			anioDesde;
	String			diaHasta;
	String			mesHasta;
	String			anioHasta;	
	
	public ContenidoEstadisticasAccesosAlAula() {
		
	}
	
	public ContenidoEstadisticasAccesosAlAula(Pagina pagina) {
		setPagina(pagina);
	}	

	public void setPagina(Pagina pagina) {
		super.setPagina(pagina);
		String fDesde = pagina.getParameter("desde");
		String fHasta = pagina.getParameter("hasta");
				
		
		if(fDesde != null && fDesde.compareTo("") != 0){			
			// Unlike the sibling views there is no check for a slash, so the value is always read
			// as day/month/year plus a time. Example: for "05/03/2020 14:30" the year is
			// characters 6 to 9 ("2020") and the time is "14:30". The result is "2020-", month and
			// day from Utils, then " 14:30:00.0". Without a slash, lastIndexOf gives -1 and the
			// year becomes the first four characters.
			int ult = fDesde.lastIndexOf("/");
			String fInicio = fDesde.substring(ult+1, ult+5) + "-" + Utils.getMes(fDesde) + "-" + Utils.getDia(fDesde);
			int esp = fDesde.indexOf(" ");
			String horaInicio = fDesde.substring(esp+1, fDesde.length());
			// Timestamp.valueOf throws IllegalArgumentException for a result outside the
			// yyyy-mm-dd hh:mm:ss.f layout. That exception escapes setPagina and the constructor.
			fechaDesde = Timestamp.valueOf(fInicio + " " + horaInicio + ":00.0");
		}
		
		if(fHasta != null && fHasta.compareTo("") != 0){
			int ultHasta = fHasta.lastIndexOf("/");
			String fFin = fHasta.substring(ultHasta+1, ultHasta+5) + "-" + Utils.getMes(fHasta) + "-" + Utils.getDia(fHasta);
			int espHasta = fHasta.indexOf(" ");
			String horaFin = fHasta.substring(espHasta+1, fHasta.length());
			fechaHasta = Timestamp.valueOf(fFin + " " + horaFin + ":00.0");
		}
		
		// A non-numeric id makes new Long throw NumberFormatException, and a missing one leaves
		// the field null.
		if (pagina.getParameter("idPersona") != null)
			idPersonaAcceso = new Long(pagina.getParameter("idPersona"));
		
		if (pagina.getParameter("idTipoUsuario") != null)
			idTipoUsuario = new Long( pagina.getParameter("idTipoUsuario") );
	}
	
	
	public String getTituloLink() {
		throw new UnsupportedOperationException("Method getTituloLink() not yet implemented.");
	}
	
	public String getHTMLVista() {
		ImprimirReportes.ImprimirSeguimiento(getPagina(), "Estadisticas - Accesos al aula");
		String html = null;
		HelperEstadistica helperEstadistica = null;
		try {
			html = "       <h1>" + getTitulo() + "</h1>";
			helperEstadistica = new HelperEstadistica(getPagina());
			html += helperEstadistica.getHTMLDetalleAccesosAlAula(fechaDesde,fechaHasta, getPagina().getIdPersona(), idTipoUsuario);
			
			ContenidoEstadisticaAccesos contenidoEstadisticaAccesos = new ContenidoEstadisticaAccesos(getPagina());
			String pagina = contenidoEstadisticaAccesos.getPathNombrePagina();
			// The filter parameters are added only when both dates are set. Otherwise the link is
			// the bare entry page path, which opens that view with its fields left null.
			if(fechaDesde != null && fechaHasta != null){
				pagina = UtilsGenerarHtml.agregarParametroUrl(pagina, "desde", fechaDesde);
				pagina = UtilsGenerarHtml.agregarParametroUrl(pagina, "hasta", fechaHasta);
				pagina = UtilsGenerarHtml.agregarParametroUrl(pagina, "idTipoUsuario", idTipoUsuario);
				pagina = UtilsGenerarHtml.agregarParametroUrl(pagina, "idRecurso", idRecurso);
			}
		
			
			
			html += "   <div align=\"center\" class=\"linkVolver\" ><a href=\"" + pagina + "\">Ir al inicio de estadísticas sobre accesos</a></div>\n";
			// Committed only after the page is built; any exception rolls the helper back and
			// returns the error report.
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
		return TEXTOS.ACCESOS_AL_AULA + getPagina().getALaPagina();
	}
	
	public String getTitulo() {
		return TEXTOS.ACCESOS_AL_AULA + getPagina().getPosFijoNombrePagina();
	}
	
	public String getNombreRecurso() {
		return RECURSOS.ESTADISTICAS_ACCESO;	
	}	
	/**
	 * Devuelve el nombre de la página
	 */
	protected String getNombrePagina() {
		return "infoesta_acceso_al_aula.jsp";
	}
		
	public static void main (String[] args) {
		new ContenidoEstadisticaAccesosResultadoDetalle();
	}

	@Override
	public String getNombreHerramienta() {
		return TIPO_RECURSO.ESTADISTICAS;
	}
}
