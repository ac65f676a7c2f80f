/*
 * Builds the access-statistics entry view. setPagina reads the desde and hasta request parameters
 * into timestamps and parses idTipoUsuario and idRecurso. getHTMLVista later hands the dates and
 * user type to HelperEstadistica for the report HTML. setPagina must run before getHTMLVista,
 * because the fields it fills start null; the Pagina constructor calls it for that reason. The
 * result, detail and classroom views build this class on their own Pagina to get the path of their
 * link back here.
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

public class ContenidoEstadisticaAccesos extends VistaContenido{

	
	String 				diaDesde = null;
	String				mesDesde = null;
	String				anioDesde = null;
	String 				diaHasta = null;
	String				mesHasta = null;
	String				anioHasta = null;
	Timestamp 			fechaDesde = null;
	Timestamp			fechaHasta = null;
	Long 				idTipoUsuario = null;
	Long				idRecurso = null;
	
	public ContenidoEstadisticaAccesos() {
		
	}
	
	public ContenidoEstadisticaAccesos(Pagina pagina) {
		setPagina(pagina);
	}

	public void setPagina(Pagina pagina) {
		super.setPagina(pagina);
		// Both bounds are optional: a null or empty parameter leaves the matching field null, and
		// the helper receives that null.
		String fDesde = pagina.getParameter("desde");
		String fHasta = pagina.getParameter("hasta");
		

		if(fDesde != null && fDesde.compareTo("") != 0){			
			int ult = fDesde.lastIndexOf("/");
			// A value with a slash is read as day/month/year, then a space, then a time, and is
			// rewritten to the yyyy-mm-dd hh:mm:ss.f layout that Timestamp.valueOf needs. A value
			// without a slash is passed on unchanged, so it must already be in that layout, which
			// is how ContenidoEstadisticaAccesosResultado sends it back. Example: for "05/03/2020
			// 14:30" the last slash is at 5, the year is characters 6 to 9 ("2020") and the time
			// after the first space is "14:30". The text becomes "2020-", then month and day from
			// Utils, then " 14:30:00.0".
			if (ult != -1){			
				String fInicio = fDesde.substring(ult+1, ult+5) + "-" + Utils.getMes(fDesde) + "-" + Utils.getDia(fDesde);
				int esp = fDesde.indexOf(" ");
				String horaInicio = fDesde.substring(esp+1, fDesde.length());
				fDesde = fInicio + " " + horaInicio + ":00.0";
				
			}
			// Timestamp.valueOf throws IllegalArgumentException on any other layout. This runs
			// from the constructor, outside getHTMLVista's try, so the exception reaches the
			// caller.
			fechaDesde = Timestamp.valueOf(fDesde);
		}		
		if(fHasta != null && fHasta.compareTo("") != 0){			
			int ultHasta = fHasta.lastIndexOf("/");
			if (ultHasta != -1){			
				String fFin = fHasta.substring(ultHasta+1, ultHasta+5) + "-" + Utils.getMes(fHasta) + "-" + Utils.getDia(fHasta);
				int espHasta = fHasta.indexOf(" ");
				String horaFin = fHasta.substring(espHasta+1, fHasta.length());
				fHasta = fFin + " " + horaFin + ":00.0";
				
			}
			fechaHasta = Timestamp.valueOf(fHasta);
		}
		// new Long throws NumberFormatException for a non-numeric value, and a missing parameter
		// keeps the field null.
		if (pagina.getParameter("idTipoUsuario") != null)
			idTipoUsuario = new Long(pagina.getParameter("idTipoUsuario"));
		
		if (pagina.getParameter("idRecurso") != null)
			idRecurso = new Long(pagina.getParameter("idRecurso"));
	}
	
	
	public String getTeclaAccesoRapido() {
		return "e";
	}	
	
	
	
	public String getHTMLVista() {
		ImprimirReportes.ImprimirSeguimiento(getPagina(), "Estadisticas - Accesos a herramientas del aula");
		String html;
		HelperEstadistica helperEstadistica = null;
		// The helper works inside a transaction that is committed only once all the HTML is built.
		// Any exception rolls it back and returns the error report in place of the page.
		try {
			helperEstadistica = new HelperEstadistica(getPagina());
			html = "       <h1>" + getTitulo() + "</h1>";
			html += helperEstadistica.generarHTMLEstadisticaAccesos(fechaDesde,fechaHasta,idTipoUsuario);			        				
			// Built only to get the statistics home path for the back link.
			ContenidoEstadistica contenidoEstadistica = new ContenidoEstadistica(getPagina());
			html += "   <div align=\"center\" class=\"linkVolver\" ><a href=\"" +  contenidoEstadistica.getPathNombrePagina()  + "\">Ir al inicio de estadísticas</a></div>\n";
			helperEstadistica.commit();
			return html;
		}catch(Exception ex) {
			ex.printStackTrace();
			if (helperEstadistica != null)
				helperEstadistica.rollback();
			return Utils.informarExcepcion(getPagina(), ex, this.getClass().getSimpleName() + ".java", "getHTMLVista", ERRORES.ESTADISTICAS, false, false);
		}
	}
	
	
	public String getTitulo() {
		return TITULOS_PAGINAS.INFORMACION_ESTADISTICA_ACCESOS + getPagina().getPosFijoNombrePagina();
	}
	/**
	 * Devuelve el nombre de la página
	 */
	protected String getNombrePagina() {
		return "infoesta_acceso.jsp";
	}
	
	public String getTituloLink() {
		return "\"Estad&iacute;sticas sobre accesos " +getPagina().getPosFijoNombrePagina()  + "\">Informaci&oacute;n estad&iacute;stica";
	}
	

	public String getNombreRecurso() {
		return RECURSOS.ESTADISTICAS_ACCESO;
	}
	
	public String getSubcarpetaRecurso() {
		return "";
	}
	
	public Timestamp getFechaDesde() {
		return fechaDesde;
	}

	public Timestamp getFechaHasta() {
		return fechaHasta;
	}
	
	public Long getIdRecurso() {
		return idRecurso;
	}
	
	public Long getIdTipoUsuario() {
		return idTipoUsuario;
	}

	@Override
	public String getNombreHerramienta() {
		return TIPO_RECURSO.ESTADISTICAS;
	}

}
