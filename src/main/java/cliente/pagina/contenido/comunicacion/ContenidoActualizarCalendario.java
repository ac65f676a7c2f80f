/*
 * Renders the calendar block for a calendar-update request. It first applies any add or delete
 * action named by the "Accion" parameter. It then reads the view, day, month and year parameters
 * and wraps HelperCalendario's calendar markup in a calendario_menu div. Each step uses its own
 * HelperCalendario, which is committed on success and rolled back on failure. Any exception
 * replaces the whole output with the report from Utils.informarExcepcion.
 */
package cliente.pagina.contenido.comunicacion;

import cliente.pagina.Pagina;
import cliente.pagina.contenido.VistaContenido;

import comun.constantes.ACCIONES_A_REALIZAR;
import comun.constantes.ERRORES;
import comun.constantes.PARAMETROS_PAGINAS;
import comun.constantes.RECURSOS;
import comun.constantes.TIPO_RECURSO;

import helpers.calendario.HelperCalendario;

import utils.Utils;

public class ContenidoActualizarCalendario extends VistaContenido {
	
	public ContenidoActualizarCalendario(){
		
	}
	
	public ContenidoActualizarCalendario(Pagina pagina){
		super(pagina);
	}
	
	public String getHTMLVista(){
		String html = "";
		
		HelperCalendario helperCalendario = null;
		try {
			// The action runs before the date parameters are read, so the calendar drawn below
			// already includes an event just added or removed. If the action fails, the code skips
			// straight to the catch.
			String accion = getPagina().getParameter("Accion");
			procesarAccion(accion);
			
			//Cargo datos
			String vistaCal = codificarHtml(getPagina().getParameter(PARAMETROS_PAGINAS.VISTA_CALENDARIO));
			// A missing or non-numeric Dia, Mes or Anio makes the Integer constructor throw
			// NumberFormatException, which the catch below turns into the error report.
			int dia = new Integer(getPagina().getParameter("Dia"));
			int mes = new Integer(getPagina().getParameter("Mes"));
			int anio = new Integer(getPagina().getParameter("Anio"));
			
			html += "<div id=\"calendario_menu\">";
			
			helperCalendario = new HelperCalendario(getPagina());
			html += helperCalendario.getHTMLCalendario(vistaCal, dia, mes, anio, true);
			
			// The commit happens only after the markup has been built, so a failure inside
			// getHTMLCalendario still reaches the rollback.
			helperCalendario.commit();
			
			html += "</div>";
			
		}catch (Exception ex) {
			ex.printStackTrace();
			// The helper is still null when procesarAccion or the parameter parsing failed first,
			// and there is nothing to roll back in that case.
			if(helperCalendario != null)
				helperCalendario.rollback();
			
			// Any markup built so far is dropped and only the error report is returned.
			return Utils.informarExcepcion(getPagina(),  ex, getClass().getSimpleName() + ".java", "getHTMLVista", ERRORES.CALENDARIO, true, false);
		}
		return html;
	}
	
	/**
	 * Escapes the five HTML-special characters so the request value can be echoed into markup. For
	 * example, a<b becomes a&lt;b. A null input returns null and an empty input returns empty.
	 */
	private static String codificarHtml(String texto) {
		if (texto == null)
			return null;
		StringBuilder sb = new StringBuilder(texto.length());
		for (int i = 0; i < texto.length(); i++) {
			char c = texto.charAt(i);
			switch (c) {
				case '&': sb.append("&amp;"); break;
				case '<': sb.append("&lt;"); break;
				case '>': sb.append("&gt;"); break;
				case '"': sb.append("&quot;"); break;
				case '\'': sb.append("&#39;"); break;
				default: sb.append(c);
			}
		}
		return sb.toString();
	}
	
	/**
	 * Procesa la acción indicada
	 */
	private String procesarAccion(String accion) throws Exception {
	    String resultadoOperacion = "";

	    HelperCalendario helperCalend = new HelperCalendario(getPagina());
	    try {

	        // With no matching action, resultadoOperacion stays empty and the helper is simply
	        // committed.
	        if (accion != null && accion.compareTo(ACCIONES_A_REALIZAR.AGREGAR) == 0) {
	            resultadoOperacion = helperCalend.agregarModificarEvento(true);
	        }
	        if (accion != null && accion.compareTo(ACCIONES_A_REALIZAR.ELIMINAR) == 0) {
	            resultadoOperacion = helperCalend.eliminarTexto();
	        }
	        helperCalend.commit();
	        
	        return resultadoOperacion;

	    } catch (Exception ex) {
	        ex.printStackTrace();
	        helperCalend.rollback();
	        // The exception is rethrown after the rollback so that getHTMLVista reports it and
	        // renders no calendar.
	        throw ex;
	    }
	}
	
	@Override
	public String getTitulo() {
		return "";
	}
	
	@Override
	public String getNombrePagina() {
		return "actualizar_calendario.jsp";
	}
	
	@Override
	public String getSubcarpetaRecurso() {
		return "";
	}
	
	@Override
	public String getTituloLink() {
		return "";
	}
	
	@Override
	public String getNombreRecurso() {
		return RECURSOS.CALENDARIO;
	}

	protected String encabezadoTabla() {
		return null;
	}

	protected String generarHTMLCarpetas(boolean incluirRaiz,
			String accionEfectuar) {
		return null;
	}

	protected String javaScriptArbol() {
		return null;
	}
	
	@Override
	public String getTeclaAccesoRapido() {
		return null;
	}

	@Override
	public String getNombreHerramienta() {
		return TIPO_RECURSO.CALENDARIO;
	}
}
