/*
 * Renders the usage-tracking statistics page. setPagina must run first: it reads the "desde" and
 * "hasta" request parameters into Timestamps and the "idTipoUsuario" parameter into a Long.
 * getHTMLVista later passes those three values to HelperEstadistica to build the statistics HTML,
 * wrapping it in a heading and a link back to the statistics start page. The helper is committed
 * on success and rolled back on failure.
 */
package cliente.pagina.contenido.estadisticas.accesos;

import cliente.pagina.Pagina;
import cliente.pagina.contenido.VistaContenido;
import cliente.pagina.contenido.estadisticas.ContenidoEstadistica;

import comun.ImprimirReportes;
import comun.constantes.ERRORES;
import comun.constantes.RECURSOS;
import comun.constantes.TIPO_RECURSO;
import comun.constantes.TITULOS_PAGINAS;

import helpers.estadisticas.HelperEstadistica;

import java.sql.Timestamp;

import utils.Utils;

@SuppressWarnings("serial")
public class ContenidoEstadisticasSeguimiento extends VistaContenido {

	
	String diaDesde = null;
	String mesDesde = null;
	String anioDesde = null;
	String diaHasta = null;
	String mesHasta = null;
	String anioHasta = null;
	Timestamp fechaDesde = null;
	Timestamp fechaHasta = null;
	Long idTipoUsuario = null;
	Long idRecurso = null;
	
	
	public ContenidoEstadisticasSeguimiento() {
		super();
	}
	
	
	
	public ContenidoEstadisticasSeguimiento(Pagina pagina) {
		super();
		this.setPagina(pagina);
	}

	
	@Override
	public void setPagina(Pagina pagina) {
		super.setPagina(pagina);
		// An absent or empty date parameter leaves its Timestamp null, and that null is passed to
		// the helper unchanged, so that end of the range is left open.
		String fDesde = pagina.getParameter("desde");
		String fHasta = pagina.getParameter("hasta");
		
		if (fDesde!=null && fDesde.compareTo("")!=0){
			// A value with a slash is rebuilt into the form Timestamp.valueOf expects. For
			// "15/03/2024 10:30", ult is 5 and the year is positions 6 to 9, "2024"; the time
			// after the first space is "10:30". That gives "2024-", then the Utils.getMes and
			// Utils.getDia results, then " 10:30:00.0". Fewer than four characters after the last
			// slash throw StringIndexOutOfBoundsException. A value with no slash must already be
			// in Timestamp format, or valueOf throws IllegalArgumentException; setPagina catches
			// neither.
			int ult = fDesde.lastIndexOf("/");
			if (ult!=-1){
				String fInicio = fDesde.substring(ult+1, ult+5) + "-" + Utils.getMes(fDesde) + "-" + Utils.getDia(fDesde);
				int esp = fDesde.indexOf(" ");
				String horaInicio = fDesde.substring(esp+1, fDesde.length());
				fDesde = fInicio + " " + horaInicio + ":00.0";
				}
			
			fechaDesde = Timestamp.valueOf(fDesde);
		}
			
		// Same conversion as for the start date, applied to the end of the range.
		if (fHasta!=null && fHasta.compareTo("")!=0){
			int ult = fHasta.lastIndexOf("/");
			if (ult!=-1){
				String fFin = fHasta.substring(ult+1, ult+5) + "-" + Utils.getMes(fHasta) + "-" + Utils.getDia(fHasta);
				int esp = fHasta.indexOf(" ");
				String horaFin = fHasta.substring(esp+1, fHasta.length());
				fHasta = fFin + " " + horaFin + ":00.0";
			}
			
			fechaHasta = Timestamp.valueOf(fHasta);
		}
		
		// Any value present must parse as a Long; an empty or non-numeric one throws
		// NumberFormatException here, since only null is skipped.
		if (pagina.getParameter("idTipoUsuario")!=null){
			idTipoUsuario = new Long(pagina.getParameter("idTipoUsuario"));
		}

	}



	public String getTeclaAccesoRapido() {
		
		return "e"; //Estadisticas
	}

	public String getHTMLVista() {
		// Registro para el seguimiento de uso
		ImprimirReportes.ImprimirSeguimiento(getPagina(),  "Estadisticas - Seguimiento de uso de las herramientas del aula");
		
		HelperEstadistica helperEstadistica = null;
		// The helper is created inside the try, so if its constructor fails it stays null and the
		// rollback in the catch is skipped.
		try {
			helperEstadistica = new HelperEstadistica(getPagina());
			String html = "       <h1>" + this.getTitulo() + "</h1>";
			
			html += helperEstadistica.generarHTMLEstadisticasSeguimientos(fechaDesde, fechaHasta, idTipoUsuario);
			
			ContenidoEstadistica contenidoEstadistica = new ContenidoEstadistica(getPagina());
			
			html += "   <div align=\"center\" class=\"linkVolver\" ><a href=\""
				+ contenidoEstadistica.getPathNombrePagina( ) + "\">"
				+ "Ir al inicio de estadísticas</a></div>\n";

			// Commit comes only after all HTML, including the back link, is built, so a failure at
			// any earlier step reaches the rollback instead.
			helperEstadistica.commit();
			return html;
		} catch (Exception ex) {
			ex.printStackTrace();
			
			if ( helperEstadistica!= null)
				helperEstadistica.rollback();
			
			// The error-page HTML is returned in place of the view, so callers still receive a
			// string.
			return Utils.informarExcepcion(this.getPagina(), ex, this.getClass()
					.getSimpleName()
					+ ".java", "getHTMLVista", ERRORES.ESTADISTICAS, false,false);
		}
	}
	
	public String getTitulo(){
		return TITULOS_PAGINAS.INFORMACION_ESTADISTICA_SEGUIMIENTOS + this.getPagina().getPosFijoNombrePagina();
	}
	
	protected String getNombrePagina() {
		return "infoesta_seguimiento.jsp";
	}

	public String getTituloLink() {

		return "\"Estad&iacute;sticas sobre accesos " + 
			  this.getPagina().getPosFijoNombrePagina() + "\"" +
			">Informaci&oacute;n estad&iacute;stica";
	}



	public String getNombreRecurso() {

		return RECURSOS.ESTADISTICAS_ACCESO;
	}


	public String getSubcarpetaRecurso() {
		return "";
	}



	
	public Timestamp getFechaDesde() {
		return this.fechaDesde;
	}
	
	public Timestamp getFechaHasta() {
		return this.fechaHasta;
	}
	
	
	public Long getIdRecurso() {		
		return idRecurso;
	}

	public Long getIdTipoUsuario() {
		return this.idTipoUsuario;
	}



	public String getNombreHerramienta() {
		return TIPO_RECURSO.ESTADISTICAS;
	}

}
