/*
 * Builds the calendar page for a classroom, course or degree. The day, month, year and view fields
 * start at the server's current date with a month view, and setPagina replaces each one whose
 * request parameter is present. getHTMLVista saves the calendar configuration, applies any add,
 * modify or delete action, and shows the outcome as an alert. It then draws the year selector, the
 * hidden date fields, the year's events and a script hook for editing events. It ends with the
 * form for choosing which calendars to show, in place of the usual add button.
 */
package cliente.pagina.contenido.comunicacion;

import cliente.pagina.Pagina;
import cliente.pagina.PaginaCarrera;
import cliente.pagina.PaginaComision;
import cliente.pagina.PaginaCurso;

import comun.ImprimirReportes;
import comun.constantes.ACCIONES_A_REALIZAR;
import comun.constantes.ERRORES;
import comun.constantes.ICONO_FA;
import comun.constantes.PARAMETROS_PAGINAS;
import comun.constantes.RECURSOS;
import comun.constantes.TEXTOS;
import comun.constantes.TIPO_RECURSO;
import comun.constantes.TITULOS_PAGINAS;

import helpers.calendario.HelperCalendario;
import helpers.comunicacion.HelperComunicacion;

import java.util.Date;

import utils.TagsHTML;
import utils.Utils;
import utils.UtilsGetHtmlResponsivo;

public class ContenidoCalendario extends ContenidoComunicacion {
	
	/**
	 * These initializers run once at construction, and setPagina may overwrite them afterwards.
	 * For example, on day 5 of the third month, getMonth returns 2, so mes becomes 3.
	 */
	int dia = new Date().getDate(); //Started at 1
	int mes = new Date().getMonth() + 1; //Started at 0  
	int anio = new Date().getYear() + 1900; //Started at 1900
	/**
	 * This view name is used unless the request supplies PARAMETROS_PAGINAS.VISTA_CALENDARIO.
	 */
	String vistaCal = "month";
	
	public ContenidoCalendario(){
		
	}
	
	public ContenidoCalendario(Pagina pagina){
		setPagina(pagina);
	}
	
	/**
	 * The constructor calls this method, so the parameters are read as the object is built. A
	 * non-numeric Dia, Mes or Anio throws NumberFormatException here, outside getHTMLVista's try
	 * block.
	 */
	public void setPagina(Pagina pagina) {
		super.setPagina(pagina);
		
		if(pagina != null && pagina.getParameter("Dia") != null)
			dia = new Integer(pagina.getParameter("Dia"));
		if(pagina != null && pagina.getParameter("Mes") != null)
			mes = new Integer(pagina.getParameter("Mes"));
		if(pagina != null && pagina.getParameter("Anio") != null)
			anio = new Integer(pagina.getParameter("Anio"));
		// The view value is escaped because it is later written into a hidden input's value and
		// passed to getEventosDelAno.
		if(pagina != null && pagina.getParameter(PARAMETROS_PAGINAS.VISTA_CALENDARIO)!= null)
			vistaCal = codificarHtml(pagina.getParameter(PARAMETROS_PAGINAS.VISTA_CALENDARIO));
	}
	
	/**
	 * Replaces &, <, >, " and ' with their entities. For example, a"b becomes a&quot;b. Null
	 * returns null.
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
	
	@Override
	protected String generarHtmlBotonAgregarModificar() throws Exception {
		HelperCalendario helperCalendario = null;
		String html = "";
		
		try {
			helperCalendario = new HelperCalendario(getPagina());
			
			html +=	"  <form name=\"comunicacionTop\" id=\"comunicacionTop\" method=\"post\" action=\"" + getPathNombrePagina() + "\">\n";
			html +="<fieldset><legend>Calendarios</legend>";
			html +=	TagsHTML.iconInformacion(1, "infoCalendarios", "Ver información del listado de calendarios", "Seleccione los calendarios que desea visualizar. También puede personalizar el color de cada uno de ellos.");
			html += helperCalendario.generarHTMLCalendariosAVisualizar(getPathNombrePagina());
			html += "</fieldset>";
			html += "  </form>\n";
			
			helperCalendario.commit();
		}catch (Exception ex) {
			helperCalendario.rollback();
			Utils.generarExcepcion( ex, getClass().getSimpleName() + ".java", "generarHtmlBotonAgregarModificar");
		}
		return html;
	}
	
	/**
	 * Saves the calendar configuration through its own helper on every page render, committing on
	 * success and rolling back on failure.
	 */
	private void procesarGuardarConfiguracionCalendario() throws Exception{
		
		HelperCalendario helperCalendario = null;
		
		try{
			helperCalendario = new HelperCalendario(getPagina());
			helperCalendario.guardarConfiguracionCalendario();
			helperCalendario.commit();
		}catch (Exception ex) {
			ex.printStackTrace();
			helperCalendario.rollback();
			Utils.generarExcepcion( ex, getClass().getSimpleName() + ".java", "procesarGuardarConfiguracionCalendario");
		}
	}
	
	public String getHTMLVista(){
		ImprimirReportes.ImprimirSeguimiento(getPagina(), "Calendario");
		HelperComunicacion helperComunicacion = null;
		HelperCalendario helperCalendario = new HelperCalendario(getPagina());
		String html = "";
		
		try {
			// This runs before the action is processed and before any markup is built.
			procesarGuardarConfiguracionCalendario();
			String accion = getPagina().getParameter("Accion");
			String resultado = procesarAccion(accion);
			// A result starting with "Error" becomes a warning alert, any other non-empty text
			// becomes a success alert, and the empty string returned when no action matched adds
			// nothing.
			if(resultado.startsWith("Error"))
				html += UtilsGetHtmlResponsivo.getHTMLAlertaMensajePrecaucion("", resultado);
			else if(resultado!=null && resultado.compareTo("") != 0 )
				html += UtilsGetHtmlResponsivo.getHTMLAlertaMensajeCorrecto("", resultado);
			html +=	"       <h1>" + getTitulo() +"</h1>";
			
			helperComunicacion = new HelperComunicacion(getPagina(), this);
		
			html +=	"  <form name=\"comunicacionTopAnio\" id=\"comunicacionTopAnio\" method=\"post\" action=\"" + getPathNombrePagina() + "\">\n";
			html +=	"           <label for=Anio><strong>Año:</strong></label>\n";
			// Builds the year combo inside its own form. The Anio label above points at it, which
			// is why only Dia and Mes are repeated as hidden fields below.
			html	+= helperCalendario.generarHTMLComboAnio(mes, anio);	
			html +=	"       <br/>\n";
			html +=	"  </form>\n";
			
			helperCalendario.commit();

			// These hidden fields carry the current day, month and view to the next request, where
			// setPagina reads them back.
			html += TagsHTML.inputHidden("Dia", "", String.valueOf(dia));
			html += TagsHTML.inputHidden("Mes", "", String.valueOf(mes));
			html += TagsHTML.inputHidden(PARAMETROS_PAGINAS.VISTA_CALENDARIO, "", vistaCal);
			
			html += TagsHTML.inputHidden("existeCKEditor", "", "false");
			html += helperComunicacion.getEventosDelAno(vistaCal, dia, mes, anio);
			
			ContenidoMostrarDatosEvento contenidoMostrarDatosEvento =  new ContenidoMostrarDatosEvento(getPagina());
			// Points the page script at the event detail view with Accion=Modificar, so that
			// clicking an event opens it for editing.
			String urlMod = contenidoMostrarDatosEvento.getPathNombrePagina() + "&Accion=Modificar";
			html += "<script language=\"javascript\">\n";
			html += "modificarEvento('"+urlMod+"');\n";
			html += "</script>\n";
			
			// The calendar selection form is appended directly, not through the parent's
			// write-permission check, so every viewer gets it.
			html += generarHtmlBotonAgregarModificar();
			
			helperComunicacion.commit();
		}catch (Exception ex) {
			ex.printStackTrace();
			if(helperComunicacion != null)
				helperComunicacion.rollback();
			
			// The calendar helper is rolled back even if it was already committed above.
			helperCalendario.rollback();
			
			return Utils.informarExcepcion(getPagina(),  ex, getClass().getSimpleName() + ".java", "getHTMLVista", ERRORES.CALENDARIO, false, false);
		}
		return html;
	}
	
	/**
	 * Procesa la acción indicada
	 */
	private String procesarAccion(String accion) throws Exception{
		String resultadoOperacion = "";
		HelperCalendario helperCalend = new HelperCalendario(getPagina());;
		 
		try{
			// Delete, and add or modify, are separate checks. Add and Modify both call
			// agregarModificarEvento with false, unlike the update page, which passes true for
			// Add.
			if(accion != null && accion.compareTo(ACCIONES_A_REALIZAR.ELIMINAR) == 0){
				resultadoOperacion = helperCalend.eliminarTexto();
			}
			if(accion != null && (accion.compareTo(ACCIONES_A_REALIZAR.AGREGAR) == 0 
					|| accion.compareTo(ACCIONES_A_REALIZAR.MODIFICAR) == 0)){
				
				resultadoOperacion = helperCalend.agregarModificarEvento(false);
			}
			helperCalend.commit();
		}catch (Exception ex) {
			helperCalend.rollback();
			Utils.generarExcepcion( ex, getClass().getSimpleName() + ".java", "procesarAccion");
		}

		// Returns "" when no action matched, which getHTMLVista treats as nothing to report.
		return resultadoOperacion;
	}
	@Override
	public String getTituloComunicacionParticular() {
		return TITULOS_PAGINAS.CALENDARIO;
	}
	
	@Override
	protected String getNombrePagina() {
		return "calendario.jsp";
	}
	
	@Override
	public String getTituloLink() {
		// The tooltip depends on the page type: commission or course pages mention the subject,
		// degree pages mention the degree, and any other page mentions the campus. The label puts
		// the shortcut "C" in its own span before "alendario".
		if (getPagina() instanceof PaginaComision || getPagina() instanceof PaginaCurso) {
			return "\"Eventos y fechas importantes para mi materia\"><i  class='" + ICONO_FA.HERR_CALENDARIO + "'></i><span name='opcionMenu'>&nbsp;&nbsp;<span>" + getTeclaAccesoRapido() + "</span>alendario</span>";
		} else if (getPagina() instanceof PaginaCarrera) 
			return "\"Eventos y fechas importantes de la carrera\"><i  class='" + ICONO_FA.HERR_CALENDARIO + "'></i><span name='opcionMenu'>&nbsp;&nbsp;<span>" + getTeclaAccesoRapido() + "</span>alendario</span>";
		else
			return "\"Eventos y fechas importantes sobre el campus\"><i  class='" + ICONO_FA.HERR_CALENDARIO + "'></i><span name='opcionMenu'>&nbsp;&nbsp;<span>" + getTeclaAccesoRapido() + "</span>alendario</span>";
	}
	
	@Override
	public String getNombreRecurso() {
		return RECURSOS.CALENDARIO;
	}
	@Override
	public String getNombreComunicacion() {
		return TEXTOS.EVENTO;
	}
	
	@Override
	public String getNombreComunicacionPlural() {
		return TEXTOS.EVENTOS;
	}
	@Override
	public String getTeclaAccesoRapido() {
		return "C";
	}
	@Override
	public String getNombreHerramienta() {
		return TIPO_RECURSO.CALENDARIO;
	}
}
