/*
 * Renders the list of people with access to classroom tools for a date range, resource and user
 * type. setPagina turns desde and hasta into timestamps and keeps the rewritten text. getHTMLVista
 * passes the filters, with the page's person id, to HelperEstadistica. It then links back to
 * ContenidoEstadisticaAccesos with the same four parameters, so that view reopens with the same
 * filters. setPagina must run first; the Pagina constructor calls it.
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

public class ContenidoEstadisticaAccesosResultado extends VistaContenido{
	
	String desde = "";
	String hasta = "";
	Timestamp fechaDesde = null;
	Timestamp fechaHasta = null;
	/**
	 * Unlike the entry view, these ids default to 0 rather than null. A missing idTipoUsuario or
	 * idRecurso therefore reaches the helper and the back link as 0.
	 */
	Long idTipoUsuario = (long) 0;
	Long idRecurso = (long) 0;

	public ContenidoEstadisticaAccesosResultado() {
		
	}
	
	public ContenidoEstadisticaAccesosResultado(Pagina pagina) {
		setPagina(pagina);
	}	
	public String getTeclaAccesoRapido() {
		return "e";
	}

	public void setPagina(Pagina pagina) {
		super.setPagina(pagina);

		// Overwritten with the raw parameters, so a missing parameter makes these fields null
		// rather than keeping the empty default.
		desde = pagina.getParameter("desde");
		hasta = pagina.getParameter("hasta");
		
		// An empty "desde" is skipped here, like a missing one, so it leaves the range without
		// that bound.
		if(desde != null && desde.length() > 0){			
			int ult = desde.lastIndexOf("/");
			// A day/month/year value is rewritten to the yyyy-mm-dd hh:mm:ss.f layout that
			// Timestamp.valueOf accepts, and the rewritten text stays in desde. The back link
			// therefore sends the slash-free form, which ContenidoEstadisticaAccesos.setPagina
			// passes straight to Timestamp.valueOf. Example: for "05/03/2020 14:30" the year is
			// the four characters after the last slash and the time is the text after the first
			// space. The result is "2020-", month and day from Utils, then " 14:30:00.0".
			if (ult != -1){			
				String fInicio = desde.substring(ult+1, ult+5) + 
								"-" + Utils.getMes(desde) + 
								"-" + Utils.getDia(desde);
				int esp = desde.indexOf(" ");
				String horaInicio = desde.substring(esp+1, desde.length());
				desde = fInicio + " " + horaInicio + ":00.0";
				
			}
			// A value that still does not match that layout makes Timestamp.valueOf throw
			// IllegalArgumentException out of setPagina.
			fechaDesde = Timestamp.valueOf(desde);
		}		
		if(hasta != null && hasta.length() > 0){			
			int ultHasta = hasta.lastIndexOf("/");
			if (ultHasta != -1){			
				String fFin = hasta.substring(ultHasta+1, ultHasta+5) + 
							  "-" + Utils.getMes(hasta) + 
							  "-" + Utils.getDia(hasta);
				int espHasta = hasta.indexOf(" ");
				String horaFin = hasta.substring(espHasta+1, hasta.length());
				
				hasta = fFin + " " + horaFin + ":00.0";
				
			}
			fechaHasta = Timestamp.valueOf(hasta);
		}	
		
		
		// A non-numeric value makes new Long throw NumberFormatException.
		if (pagina.getParameter("idTipoUsuario") != null)
			idTipoUsuario = new Long( pagina.getParameter("idTipoUsuario") );
		
		if (pagina.getParameter("idRecurso") != null)
			idRecurso = new Long(pagina.getParameter("idRecurso"));
	}
	
	
	public String getTituloLink() {
		throw new UnsupportedOperationException("Method getTituloLink() not yet implemented.");
	}
	
	public String getHTMLVista() {
		ImprimirReportes.ImprimirSeguimiento(getPagina(), "Estadisticas - Personas con acceso a herramientas del aula");
		
		String html = null;
		HelperEstadistica helperEstadistica = null;
		// The commit happens only after the whole page is built. On any exception the helper, if
		// it was created, is rolled back and the error report is returned instead.
		try {
			html = "       <h1>" + getTitulo() + "</h1>";
			helperEstadistica = new HelperEstadistica(getPagina());
			html += helperEstadistica.getHTMLAccesosResultado(fechaDesde,fechaHasta, getPagina().getIdPersona(), idRecurso,idTipoUsuario);		
			
			
			ContenidoEstadisticaAccesos contenidoEstadisticaAccesos = new ContenidoEstadisticaAccesos(getPagina());
			String pagina = UtilsGenerarHtml.agregarParametroUrl(contenidoEstadisticaAccesos.getPathNombrePagina(), "desde", desde);
			pagina = UtilsGenerarHtml.agregarParametroUrl(pagina, "hasta", hasta);
			pagina = UtilsGenerarHtml.agregarParametroUrl(pagina, "idTipoUsuario", idTipoUsuario);
			pagina = UtilsGenerarHtml.agregarParametroUrl(pagina, "idRecurso", idRecurso);

			
			html += "   <div align=\"center\" class=\"linkVolver\" ><a href=\"" + pagina + "\">Ir al inicio de estadísticas sobre accesos</a></div>\n";
			helperEstadistica.commit();
			return html;
		}catch(Exception ex) {
			ex.printStackTrace();
			if (helperEstadistica != null)
				helperEstadistica.rollback();
			return Utils.informarExcepcion(getPagina(), ex, this.getClass().getSimpleName() + ".java", "getHTMLVista", ERRORES.ESTADISTICAS, false, false);
		}
	}	
	
	protected String getSubcarpetaRecurso() {
		throw new UnsupportedOperationException("Method getSubcarpetaRecurso() not yet implemented.");
	}
	
	public String getTitulo() {
	return TEXTOS.PERSONAS_CON_ACCESOS_A_HHERRAMIENTAS_DEL_AULA + getPagina().getPosFijoNombrePagina();
}

	public String getNombreRecurso() {
		return RECURSOS.ESTADISTICAS_ACCESO;	
	}	
	/**
	 * Devuelve el nombre de la página
	 */
	protected String getNombrePagina() {
		return "infoesta_acceso_resultado.jsp";
	}
		
	public static void main (String[] args) {
		new ContenidoEstadisticaAccesosResultado();
	}

	@Override
	public String getNombreHerramienta() {
		return TIPO_RECURSO.ESTADISTICAS;
	}
}
