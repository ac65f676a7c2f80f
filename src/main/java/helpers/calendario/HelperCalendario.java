/*
 * Renders the calendar module's HTML and handles its posts: a mini month view with month and year
 * controls, the add and modify event form with its quick-add modal, the tree of calendars a person
 * can show with their colors, and the detail view of one event. Calendars are named by strings of
 * the form "Tipo-id" (for example "Aula-12", "ComU-5", "Personal-3"), and the same strings flow
 * from the tree checkboxes into guardarConfiguracionCalendario, out of
 * obtenerCalendariosSeleccionados and into obtenerEventosDelUsuario. Per-person visibility and
 * color live in ConfiguracionPorAula and ConfiguracionCalendario rows, read by
 * calendarioSeleccionado and obtenerColor, so getHTMLCalendario saves the posted selection before
 * it fetches events. Every method reads the request and the current person through the inherited
 * pagina and queries through persistencia. Caught exceptions go to Utils.generarExcepcion; if that
 * call returns, the method falls back to what it had built, an empty string or false.
 */
package helpers.calendario;

import cliente.pagina.Pagina;
import cliente.pagina.contenido.comunicacion.ContenidoCalendario;
import comun.constantes.PARAMETROS_PAGINAS;
import comun.constantes.TIPO_AULAS;

import helpers.Helper;

import java.sql.Timestamp;
import java.util.Vector;

import persistencia.dominio.Aula;
import persistencia.dominio.Comision;
import server.calendario.ControlCalendario;
import utils.TagsHTML;
import utils.UtilsGetHtmlResponsivo;
import cliente.pagina.PaginaCampus;
import cliente.pagina.PaginaCarrera;
import cliente.pagina.PaginaComision;
import cliente.pagina.PaginaCurso;
import cliente.pagina.PaginaGrupo;
import cliente.pagina.contenido.ContenidoEditorCK;
import cliente.pagina.contenido.actividades.ContenidoEnviarYVerActividad;
import cliente.pagina.contenido.comunicacion.ContenidoActualizarCalendario;
import cliente.pagina.contenido.comunicacion.ContenidoMostrarDatosEvento;
import cliente.pagina.contenido.evaluacion.alumno.ContenidoGestionAlumno;
import comun.constantes.ACCIONES_A_REALIZAR;
import comun.constantes.ATRIBUTOS_SESSION;
import comun.constantes.DATOS_GENERALES;
import comun.constantes.ESTILOS_CSS;
import comun.constantes.ICONO_FA;
import comun.constantes.RECURSOS;
import comun.constantes.TEXTOS;
import comun.constantes.TIPO_ACCESO_AULA;
import comun.constantes.TIPO_EVENTO;
import comun.constantes.TIPO_EVENTO_REPETICION;
import comun.constantes.TIPO_PERMISOS;
import comun.constantes.TIPO_PUBLICACION;
import comun.constantes.TIPO_USUARIOS;
import helpers.utils.HelperInfoVistos;
import helpers.videoconferencia.HelperVideoconferencia;
import java.util.Date;
import java.util.Iterator;
import persistencia.dominio.AulaCompuesta;
import persistencia.dominio.Calendario;
import persistencia.dominio.ConfiguracionCalendario;
import persistencia.dominio.ConfiguracionPersonal;
import persistencia.dominio.ConfiguracionPorAula;
import persistencia.dominio.Curso;
import persistencia.dominio.EventoRepeticion;
import persistencia.dominio.Grupo;
import persistencia.dominio.Organizacion;
import persistencia.dominio.Participante;
import persistencia.dominio.Persona;
import persistencia.dominio.Publicacion;
import persistencia.dominio.Texto;
import persistencia.dominio.Videoconferencia;
import server.aula.ControlAula;
import server.comunicacion.ControlComunicacion;
import server.general.ControlGeneral;
import server.grupo.ControlGrupo;
import server.login.ControlLogin;
import server.organizacion.ControlOrganizacion;
import utils.ProcesosEnLinux;
import utils.Utils;
import utils.UtilsGenerarHtml;
import utils.archivos.MultiplesAdjuntos;
import utils.ckeditor.CKEditor;
import utils.js.jQueryUIPlugins;

/**
 * Helper for calendar pages. Apart from the month labels it keeps no state of its own: the page,
 * session and request parameters come from pagina, and the data layer comes from persistencia,
 * both inherited from Helper.
 */
public class HelperCalendario extends Helper {
	
	/**
	 * Three-letter Spanish month labels in calendar order, with index 0 for January.
	 * getHtmlFechaCombo reads meses[i-1] for month option i, so the array must keep exactly twelve
	 * entries in this order.
	 */
	String[] meses = {"Ene", "Feb", "Mar", "Abr", "May", "Jun", "Jul", "Ago", "Set", "Oct", "Nov", "Dic"};
	
	/**
	 * Passes the page to Helper, which supplies the pagina and persistencia fields that every
	 * method here relies on. No other setup is needed before calling any method.
	 */
	public HelperCalendario(Pagina pagina) {
		super(pagina);
	}
	
	/**
	 * Returns only a numeric "Anio" input preset to anio. Changing it calls the client function
	 * actualizarVistaCalendarioyColores with the path of the page currently shown, so the calendar
	 * and its colors reload for the new year.
	 */
	public String generarHTMLComboAnio(int mes, int anio) throws Exception {
		String paginaForward = pagina.getVistaContenido().getPathNombrePagina();
		
		return "<input type=\"number\" name=\"Anio\" class=\"cargaInput\" id=\"Anio\" onchange=\"actualizarVistaCalendarioyColores('"+paginaForward+"')\" value=\""+anio+"\"  style=\"width:70px\" />\n";	
	}
	
	/**
	 * Builds the mini calendar form: month select, year input, a link to the full calendar, hidden
	 * day and view fields, then the events of a three-month window around mes, and finally the
	 * quick-add modal. The steps run in a fixed order: window, saved configuration, event fetch.
	 * The fetch depends on the configuration that guardarConfiguracionCalendario has just written
	 * for this request.
	 */
	public String getHTMLCalendario(String vistaCal, int dia, int mes, int anio, boolean registrarAcceso) throws Exception {
		String html = "";
		try {	
			// The month select and the year input both pass this JSP path, under the current pages
			// folder, to the client function actualizarCalendario.
			String jspOrden = pagina.getPathPaginas()+"actualizar_calendario.jsp";
			String paramCalendario = " onChange=\"actualizarCalendario('"+jspOrden+"')\" " ;
			String paginaForward = pagina.getVistaContenido().getPathNombrePagina();

			// Strips a trailing Mes parameter, and the separator before it, from the current path,
			// then does the same for Anio, so the form action does not carry old values. For
			// "cal.jsp?x=1&Mes=3&Anio=7" the first cut leaves "cal.jsp?x=1", and the Anio cut then
			// finds nothing. The cut is made at the last occurrence of the text, so everything
			// after it is dropped as well.
			if (paginaForward.lastIndexOf("Mes")!=-1) paginaForward = paginaForward.substring(0, paginaForward.lastIndexOf("Mes")-1);
			if (paginaForward.lastIndexOf("Anio")!=-1) paginaForward = paginaForward.substring(0, paginaForward.lastIndexOf("Anio")-1);
			// Copy of the stripped path, taken before the year is appended below, so that both URL
			// variants start from the same base.
			String paginaForwardAnio = paginaForward;

			html += "            <form action=\""+paginaForward+"\" method=\"post\" name=\"calend\" id=\"calend\">\n"; 
			
			// Uses "&" when the path already has a query string and "?" otherwise. "cal.jsp"
			// becomes "cal.jsp?Anio=7&Mes=" and "cal.jsp?x=1" becomes "cal.jsp?x=1&Anio=7&Mes=".
			// In both cases the month value is left to be appended.
			if (paginaForward.indexOf("?")!=-1) paginaForward += "&"+"Anio"+"="+anio;
			else paginaForward += "?"+"Anio"+"="+anio;
			paginaForward += "&"+"Mes"+"=";
			
			// Same construction with the roles swapped: the month is fixed and the URL ends in
			// "&Anio=", waiting for a year.
			if (paginaForwardAnio.indexOf("?")!=-1) paginaForwardAnio += "&"+"Mes"+"="+mes;
			else paginaForwardAnio += "?"+"Mes"+"="+mes;
			paginaForwardAnio += "&"+"Anio"+"=";
			
			// The "Ver Completo" link uses the path of the full calendar page in its
			// access-registering form.
			ContenidoCalendario cCalend = new ContenidoCalendario(pagina);
			String pathCalendario = cCalend.getPathNombrePaginaRegistrarAcceso();
			
			// Three equal columns: the twelve month options with the one equal to mes preselected,
			// the year number input, and the full-calendar link. A mes outside 1..12 leaves no
			// month option preselected, so the browser shows the first one.
			html += UtilsGetHtmlResponsivo.getHTMLTresColumnasIguales(
					TagsHTML.inputSelect(
							"Mes", "", "", "actualizarCalendario('"+jspOrden+"')", "", "", false, "", false, 
							utils.UtilsGenerarHtml.genererarHtmlOpcionSelect("1", "Enero", (mes==1))+
							utils.UtilsGenerarHtml.genererarHtmlOpcionSelect("2", "Febrero", (mes==2))+
							utils.UtilsGenerarHtml.genererarHtmlOpcionSelect("3", "Marzo", (mes==3))+
							utils.UtilsGenerarHtml.genererarHtmlOpcionSelect("4", "Abril", (mes==4))+
							utils.UtilsGenerarHtml.genererarHtmlOpcionSelect("5", "Mayo", (mes==5))+
							utils.UtilsGenerarHtml.genererarHtmlOpcionSelect("6", "Junio", (mes==6))+
							utils.UtilsGenerarHtml.genererarHtmlOpcionSelect("7", "Julio", (mes==7))+
							utils.UtilsGenerarHtml.genererarHtmlOpcionSelect("8", "Agosto", (mes==8))+
							utils.UtilsGenerarHtml.genererarHtmlOpcionSelect("9", "Septiembre", (mes==9))+
							utils.UtilsGenerarHtml.genererarHtmlOpcionSelect("10", "Octubre", (mes==10))+
							utils.UtilsGenerarHtml.genererarHtmlOpcionSelect("11", "Noviembre", (mes==11))+
							utils.UtilsGenerarHtml.genererarHtmlOpcionSelect("12", "Diciembre", (mes==12))
					), //divUno,
					
					TagsHTML.inputNumber(
							"Anio", "", String.valueOf(anio), "", "", "", "", false, "", false, "actualizarCalendario('"+jspOrden+"')"
					), //divDos,
					"           <a href=\""+pathCalendario+"\">Ver Completo </a>\n" //divTres
			);
				
		   // Day and view travel as hidden fields, so a post from this form keeps the day and view
		   // currently shown.
		   html += TagsHTML.inputHidden("Dia", "", String.valueOf(dia));
		   html += TagsHTML.inputHidden(PARAMETROS_PAGINAS.VISTA_CALENDARIO, "", vistaCal);
		   
			//Mes actual
		    int anioIni = anio;
		    int anioFin = anio;
			int mesIni = 0;
			int mesFin = 0;
			// The window runs from one month before mes to one month after it, crossing the year
			// boundary at either end. mes 1 gives 12 of anio-1 to 2 of anio, mes 12 gives 11 of
			// anio to 1 of anio+1, and mes 5 gives 4 to 6 of anio.
			if (mes==1) { //Primer mes del anio
				mesIni=12;
				anioIni=anio - 1;
				mesFin=2;
			} else {
			  if (mes==12) { //ultimo mes del anio
				  mesIni=11;
				  mesFin=1;
				  anioFin=anio + 1;
			  } else {
				  mesIni=mes-1;
				  mesFin=mes+1;
			  }
			}
			
				
			String mIni = String.valueOf(mesIni);
			String mFin = String.valueOf(mesFin);
			// Zero-pads single-digit months to match the yyyy-mm-dd text built for
			// Timestamp.valueOf: 4 becomes "04" and 11 stays "11".
			if (mesIni<10) mIni = "0"+mIni;
			if (mesFin<10) mFin = "0"+mFin;
		    
			
			// Last day of the window's end month, computed with the current anio. For mes 1 that
			// is February of anio (28 or 29), for mes 5 it is June (30), and for mes 12 it is
			// January (31), where the year does not change the count.
			int cantidadDiasMes = obtenerCantidadDiasMes(new Integer(mesFin),new Integer(anio));
			String cantidadDiasMesString = String.valueOf(cantidadDiasMes);
			// Pads the day count to two digits. Counts from 28 to 31 already have two digits.
			if (cantidadDiasMesString.length()==1) cantidadDiasMesString= "0"+cantidadDiasMesString;
			
			// Window bounds as SQL timestamps, from the first second of the start month to the
			// last second of the end month. For example, mes 5 gives anio-04-01 00:00:00 to
			// anio-06-30 23:59:59.
			Timestamp fechaDesde = Timestamp.valueOf(anioIni+"-"+mIni+"-01" +" 00:00:00");
			Timestamp fechaHasta = Timestamp.valueOf(anioFin+"-"+mFin+"-"+cantidadDiasMesString+" 23:59:59");
			
			// Must run before the event fetch. It stores the checkboxes and colors posted with
			// this request, and obtenerEventosDelUsuario decides which calendars to read from that
			// stored configuration; swapping the two calls would show the previous selection.
			guardarConfiguracionCalendario();
			
			// "Reducido" selects the compact rendering and "miniCalendario" names the calendar
			// element. mostrarEventoCalendario also tells "Reducido" apart from "Completo" when it
			// builds its edit and delete actions.
			html += obtenerHTMLCalendario("Reducido", vistaCal, "miniCalendario", fechaDesde, fechaHasta, anio, mes, dia);
			
			html += "        </form>\n";	
			// The quick-add modal is appended after this form is closed, because the modal carries
			// its own form and HTML forms cannot be nested.
			html += getHTMLDivAgregarEventoRapido();
		} catch (Exception ee) {
			// On error the html built so far is returned, provided generarExcepcion returns
			// instead of rethrowing.
			utils.Utils.generarExcepcion(ee, this.getClass().getSimpleName() + ".java", "getHTMLCalendario");			
		}
		return html;
	}
	
	
	
	/**
	 * Fetches the events of the visible calendars for the window. It passes them to
	 * jQueryUIPlugins.getHTMLCalendario together with the view, the date, the root path and
	 * whether a public user is logged in, then appends a modal for the list of viewers. Returns ""
	 * if an exception is handled.
	 */
	public String obtenerHTMLCalendario(String tipoCalendario, String vistaCal, String nomCalendario, Timestamp fechaDesde, Timestamp fechaHasta, int anio, int mes, int dia) throws Exception {
		
		try {
		
			Vector datos = new Vector();
			datos = obtenerEventosDelUsuario(fechaDesde, fechaHasta);
	
			// Ends in "idTexto=" so the id of the clicked event can be appended to load its
			// details into the modal.
			String pathPagina = pagina.getPathPaginas()+"ajax_ventanas_modales.jsp"+"?actualizarModalDe=MensajeCalendario&"+"idTexto"+"=";


			String html = utils.js.jQueryUIPlugins.getHTMLCalendario(tipoCalendario, vistaCal, anio, mes, dia, pagina.getPathRaiz(), datos, nomCalendario, pagina.hayUsuarioPublicoLogueado(), pagina, pathPagina);
			html +=utils.UtilsGetHtmlResponsivo.getHTMLVentanaModalActualizaAjax("ventanaModalDetalleVistos", "Listado de visualizaciones", "DatosModal_Vistos");
			return html;
			
		} catch (Exception ee) {			
			utils.Utils.generarExcepcion(ee, this.getClass().getSimpleName() + ".java", "obtenerHTMLCalendario");	
		}
		return "";
	}
	
	/**
	 * Returns a flat Vector in which each calendar with events in the range contributes four
	 * consecutive entries: the Vector of events, its color as "#rrggbb", the type prefix and the
	 * id text. Calendars without events add nothing, so an empty Vector means no events at all.
	 * The calendars come from obtenerCalendariosSeleccionados and so follow the stored visibility
	 * settings.
	 */
	public Vector obtenerEventosDelUsuario(Timestamp fechaDesde, Timestamp fechaHasta) throws Exception {					
		Vector datos = new Vector();
		try {			
			ControlCalendario controlCalendario = new ControlCalendario(persistencia);							
			
			//Cargar calendario segun nivel seleccionado
			String[] calendSelec = obtenerCalendariosSeleccionados();			
			for (int i = 0; i < calendSelec.length; i++) {
				String nombreCalend = calendSelec[i];
				Vector eventosCalendariosDelMes = null;
				
				// Only "Tipo-id" entries are processed. The text is split at the first "-", so
				// "Comision-45" yields type "Comision" and id "45".
				if (nombreCalend.indexOf("-") != -1) {
					String tipoEvento = nombreCalend.substring(0, nombreCalend.indexOf("-"));
					String idAula = nombreCalend.substring(nombreCalend.indexOf("-")+1, nombreCalend.length());
							
					if (tipoEvento.compareTo("Personal")==0) {
						// Personal events are looked up by the person, not by the id part of the
						// entry. Their color is looked up with the current aula for both aula
						// arguments, the same pair used when the personal checkbox is rendered.
						eventosCalendariosDelMes = controlCalendario.obtenerEventosPersonales(pagina.getIdPersona(), fechaDesde, fechaHasta);
						if (eventosCalendariosDelMes.size()>0) {
							datos.add(eventosCalendariosDelMes);
							datos.add(getColorEvento("Personal", pagina.getIdAula(), pagina.getIdAula()));	
						}
					}
					
					if (tipoEvento.compareTo("Organizacion")==0) {
						Aula aula = (Aula) persistencia.getObjectoPorId(persistencia.dominio.Aula.class.getName(),new Long(idAula)); 
						// Organizations are read as FACULTAD-level aulas. The two trailing flags
						// passed to obtenerEventosCalendario differ by level: (true,false) here
						// and for Aula, (true,true) for both commission forms, and (false,true)
						// for groups.
						eventosCalendariosDelMes = controlCalendario.obtenerEventosCalendario(TIPO_AULAS.FACULTAD, aula.getId(), pagina.getIdPersona(), fechaDesde, fechaHasta, true,false);
						if (eventosCalendariosDelMes.size()>0) {
							datos.add(eventosCalendariosDelMes);
							datos.add(getColorEvento("Organizacion", aula.getId(), pagina.getIdAula()));	
						}
					}
					
					if (tipoEvento.compareTo("Aula")==0) {					
						Aula aula = (Aula) persistencia.getObjectoPorId(persistencia.dominio.Aula.class.getName(),new Long(idAula));
						eventosCalendariosDelMes = controlCalendario.obtenerEventosCalendario(TIPO_AULAS.CURSO, aula.getId(), pagina.getIdPersona(), fechaDesde, fechaHasta, true,false);
						if (eventosCalendariosDelMes.size()>0) {
							datos.add(eventosCalendariosDelMes);	
							datos.add(getColorEvento("Aula", aula.getId(), pagina.getIdAula()));							
						}						
					}
					
					// ComU entries are read as commissions but take their color from the "Aula"
					// level. This matches how the tree and the first-visit configuration color
					// them.
					if (tipoEvento.compareTo("ComU")==0) {					
						Comision com = (Comision) persistencia.getObjectoPorId(persistencia.dominio.Comision.class.getName(),new Long(idAula));
						eventosCalendariosDelMes = controlCalendario.obtenerEventosCalendario(TIPO_AULAS.COMISION, com.getId(), pagina.getIdPersona(), fechaDesde, fechaHasta, true,true);
						if (eventosCalendariosDelMes.size()>0) {
							datos.add(eventosCalendariosDelMes);	
							datos.add(getColorEvento("Aula", com.getId(), pagina.getIdAula()));							
						}						
					}					
					
					if (tipoEvento.compareTo("Comision")==0) {					
						Comision com = (Comision) persistencia.getObjectoPorId(persistencia.dominio.Comision.class.getName(),new Long(idAula));
						eventosCalendariosDelMes = controlCalendario.obtenerEventosCalendario(TIPO_AULAS.COMISION, com.getId(), pagina.getIdPersona(), fechaDesde, fechaHasta, true,true);
						if (eventosCalendariosDelMes.size()>0) {
							datos.add(eventosCalendariosDelMes);	
							datos.add(getColorEvento("Comision", com.getId(), pagina.getIdAula()));							
						}						
					}
								
					if (tipoEvento.compareTo("Grupo")==0) {
						Aula gr = (Aula) persistencia.getObjectoPorId(persistencia.dominio.Aula.class.getName(),new Long(idAula));
						eventosCalendariosDelMes = controlCalendario.obtenerEventosCalendario(TIPO_AULAS.GRUPO, gr.getId(), pagina.getIdPersona(), fechaDesde, fechaHasta, false,true);
						if (eventosCalendariosDelMes.size()>0) {
							datos.add(eventosCalendariosDelMes);
							datos.add(getColorEvento("Grupo", gr.getId(), pagina.getIdAula()));	
						}
					}						
					
					// Type and id are appended after the events and the color, completing the
					// group of four that the renderer reads.
					if (eventosCalendariosDelMes.size()>0) {
						datos.add(tipoEvento);
						datos.add(idAula);
					}

				}							
			} //for i	
			return datos;
		} catch (Exception ee) {
			utils.Utils.generarExcepcion(ee, this.getClass().getSimpleName() + ".java", "obtenerEventosDelUsuario");		
		}		
		return datos;
	}

	/**
	 * Prefixes "#" to the hex code from obtenerColor. When no color can be resolved, the result is
	 * just "#".
	 */
	public String getColorEvento(String nivel, Long idAula, Long idAulaVis) throws Exception {
		return "#"+obtenerColor(nivel, idAula, idAulaVis);		
	}
	
	/**
	 * Days in a month, with February following the Gregorian leap rule: 2000 gives 29, 1900 gives
	 * 28, 2024 gives 29 and 2023 gives 28. Any month number outside 1..12 returns 0.
	 */
	private int obtenerCantidadDiasMes(int mesNumero, int anio) {
		if (mesNumero == 1) {
			return 31;
		} else if (mesNumero == 2) {
			if ((anio % 4 == 0 && anio % 100 != 0) || anio % 400 == 0) { //Para saber si el año es bisiesto
				return 29;
			} else {
				return 28;
			}
		} else if (mesNumero == 3) {
			return 31;
		} else if (mesNumero == 4) {
			return 30;
		} else if (mesNumero == 5) {
			return 31;
		} else if (mesNumero == 6) {
			return 30;
		} else if (mesNumero == 7) {
			return 31;
		} else if (mesNumero == 8) {
			return 31;
		} else if (mesNumero == 9) {
			return 30;
		} else if (mesNumero == 10) {
			return 31;
		} else if (mesNumero == 11) {
			return 30;
		} else if (mesNumero == 12) {
			return 31;
		} 
		return 0;
	}
	
	/**
	 * Builds day, month and year selects named "Dia", "Mes" and "Anio" plus posFijoComponentes,
	 * preselecting the parts of fecha. The deprecated Date getters count months from zero and
	 * years from 1900, hence the +1 and +1900. A null fecha fails at the first getter and leads to
	 * the catch.
	 */
	public String getHtmlFechaCombo(Timestamp fecha, String posFijoComponentes) throws Exception {		
		String html = "";
		
		try {
			String COMPONENTE_DIA = "Dia"+ posFijoComponentes;
			String COMPONENTE_MES = "Mes"+ posFijoComponentes;
			String COMPONENTE_ANIO = "Anio"+ posFijoComponentes;
			
			int diaFecha = fecha.getDate();
			int mesFecha = fecha.getMonth() + 1;
			int anioFecha = fecha.getYear() + 1900;
			
			html += "     <select name=\""+COMPONENTE_DIA+"\" class=\"cargaInput\" id=\""+COMPONENTE_DIA+"\">\n";
			
			// Days 01 to 31 are listed for every month; this select does not depend on the chosen
			// month.
			for (int i = 1; i < 32; i++) {
				String dia = new Integer(i).toString();				
				if (dia.length()==1) dia="0"+dia;
				
				if (diaFecha == i) {
					html += "       <option value=\""+dia+"\" selected=\"selected\">"+dia+"</option>\n";
				} else {
					html += "       <option value=\""+dia+"\">"+dia+"</option>\n";
				}
			}
			html += "      </select>\n";
			
			html += "       <select name=\""+COMPONENTE_MES+"\" class=\"cargaInput\" id=\""+COMPONENTE_MES+"\">\n";
			
			for (int i = 1; i < 13; i++) { 
				String mes = new Integer(i).toString();				
				if (mes.length()==1) mes="0"+mes;
				
				if (mesFecha == i) {
					html += "       <option value=\""+mes+"\" selected=\"selected\">"+meses[i-1]+"</option>\n";
				} else {
					html += "       <option value=\""+mes+"\">"+meses[i-1]+"</option>\n";
				}
			}
			html += "      </select>\n";

			html += "      <select name=\""+COMPONENTE_ANIO+"\" class=\"cargaInput\" id=\""+COMPONENTE_ANIO+"\">\n";
			
			//Setear anios
			int anioActual = utils.Utils.anioHoy();			
			// Year options run from the current year down to five years before it, six in all;
			// with a current year of 2030 they are 2030 to 2025. A fecha outside that range leaves
			// no year preselected.
			int ultimoAnio = (anioActual - 6); //5 anios hacia atras			
			
			for (int i = anioActual; i > ultimoAnio; i--) {
				String anio = new Integer(i).toString();
				if (anioFecha == i) {
					html += "       <option value=\""+anio+"\" selected=\"selected\">"+anio+"</option>\n";
				} else {
					html += "       <option value=\""+anio+"\">"+anio+"</option>\n";
				}
			}
			html += "      </select>\n";	
			
		} catch (Exception ee) {
			utils.Utils.generarExcepcion(ee, this.getClass().getSimpleName() + ".java", "getHtmlFechaCombo");		
		}		
		return html;
       }

  
  /**
   * Renders the add or modify form. With idTexto null it starts a blank Texto at the current time
   * and reads an approximate start and end from the request. Otherwise it loads the event,
   * switches the action to modify and sets disabled, which locks the repetition settings. The form
   * then shows dates and optional end, scope, title, rich text, attachment, alert, repetition,
   * visibility window, preview and buttons, followed by the modal that asks which occurrences of a
   * series a change affects.
   */
  public String generarHtmlAgregarModificarEvento(Long idTexto) throws Exception{
    String html = "";
    try{
      Texto texto = null;
      String accion = ACCIONES_A_REALIZAR.AGREGAR;
      String alcance = "Personales";
      boolean disabled = false;
      String actualizarFechaInicioAlCrear = "";
      if(idTexto != null){
        ControlComunicacion controlComunicacion = new ControlComunicacion(persistencia);
        texto = controlComunicacion.getTexto(idTexto);
        accion = ACCIONES_A_REALIZAR.MODIFICAR;
        // The scope to preselect is the id of the event's communication, or null for an event
        // without one. compararSeleccionAlcance treats null as a personal event.
        if(texto.getComunicacion() == null){
          alcance = null;
        }else{
          alcance = texto.getComunicacion().getId().toString();
        }
        disabled = true;
      }else{
        texto = new Texto();
        // An approximate start posted from a click on the calendar is parsed by fixed positions:
        // characters 0-1 are the day, 3-4 the month, 6-9 the year, and everything from index 10
        // (including the separating space) plus ":00" is the time. Input shorter than ten
        // characters throws and ends in the catch.
        String fechaAprox = pagina.getParameter(PARAMETROS_PAGINAS.FECHA_INICIO_EVENTO);
        texto.setFecha(new Timestamp(new Date().getTime()));
        texto.setFechaEvento(new Timestamp(new Date().getTime()));
        if(fechaAprox != null){
          String dia = fechaAprox.substring(0,2);
          String mes = fechaAprox.substring(3,5);
          String anio = fechaAprox.substring(6,10);
          String hora = fechaAprox.substring(10,fechaAprox.length())+":00";
          texto.setFechaEvento(Utils.getTimestamp(dia,mes,anio,hora));
        }

        // Same fixed-position parse for the end. When it is absent, the new event has no end date
        // and the form below derives a default one.
        String fechaAproxFin = pagina.getParameter(PARAMETROS_PAGINAS.FECHA_FIN_EVENTO);
        if(fechaAproxFin != null){
          String dia = fechaAproxFin.substring(0,2);
          String mes = fechaAproxFin.substring(3,5);
          String anio = fechaAproxFin.substring(6,10);
          String hora = fechaAproxFin.substring(10,fechaAproxFin.length())+":00";
          texto.setFechaFinEvento(Utils.getTimestamp(dia,mes,anio,hora));
        }        
        
        texto.setTitulo("");
        texto.setContenido("");
        texto.setGenerarAlerta(true);
        // Only new events sync the repetition start field when the start date is changed.
        actualizarFechaInicioAlCrear = "onchange=\"actualizarFechaInicioEvRep()\"";
      }
      ContenidoCalendario contenidoCalendario = new ContenidoCalendario(pagina);
      html += "<a name=\"agEvento\" id=\"agEvento\"></a>";
      html += "<form name=\"editor\" id=\"editor\" enctype=\"multipart/form-data\" method=\"post\" action=\""+contenidoCalendario.getPathNombrePagina()+"\"  >\n";
      html += TagsHTML.inputHidden("Accion", "", accion);
      if(idTexto != null){
        html += TagsHTML.inputHidden("idTexto", "", String.valueOf(idTexto));
      }
      String nombrepagina = pagina.getPathPaginas();
      html += "       <fieldset>\n";
      html += "          <legend>"+accion+" Evento</legend>";

      Timestamp fecha =texto.getFecha();
      if(texto.getComunicacion() instanceof Calendario){
        fecha = texto.getFechaEvento();
      }
      
      // The start is shown as the date string and the time string joined by a space, the format
      // agregarModificarEvento parses back.
      String fecIni = Utils.getStrSqlDate(texto.getFechaEvento());
      String horaIni = Utils.getHoraTimestamp(texto.getFechaEvento());
      String fechaIniDef = fecIni+" "+horaIni;
      
      // True only when editing an event that repeats daily or weekly. It is passed as the first
      // argument of the field builders that carry the notes on which occurrences a date or period
      // change affects.
      boolean mostrarInfo = false;
      if(idTexto != null){
        if( texto.getEventoRepeticion() != null &&
          (texto.getEventoRepeticion().getTipoRepeticion().compareTo(TIPO_EVENTO_REPETICION.TIPO_REPETICION_SEMANA) == 0 ||
           texto.getEventoRepeticion().getTipoRepeticion().compareTo(TIPO_EVENTO_REPETICION.TIPO_REPETICION_DIA) == 0 )
          ){
         mostrarInfo = true;
        }
      }
      html += jQueryUIPlugins.getHTMLScriptFechaYHora(PARAMETROS_PAGINAS.FECHA_INICIO_EVENTO, texto.getFechaEvento(),null,null);
      html += UtilsGetHtmlResponsivo.getHTMLElementoForm(
              mostrarInfo,
              "","La modificaci\u00f3n de la fecha se efectuar\u00e1 sobre el evento actual",
              "<span id=\"msjFechaIni\">Fecha del evento</span>",PARAMETROS_PAGINAS.FECHA_INICIO_EVENTO,
              "            <input type=\"text\" name=\""+PARAMETROS_PAGINAS.FECHA_INICIO_EVENTO+"\" id=\""+PARAMETROS_PAGINAS.FECHA_INICIO_EVENTO+"\" value=\""+fechaIniDef+"\" "+actualizarFechaInicioAlCrear+">\n",
              false,false, ""
              );
      String displayPAutom = "none";
      String htmlCheck = "";
      Timestamp fechaFin = texto.getFechaFinEvento();
      // With an end date, the period block is shown and its checkbox checked. Otherwise the end
      // defaults to 23:59 of the start day, keeping the start's seconds, and the block starts
      // hidden; a start at 10:15:00 gives a default end of 23:59:00 that day.
      if(fechaFin != null){
        displayPAutom = "block";
        htmlCheck += TagsHTML.inputCheckbox(PARAMETROS_PAGINAS.EVENTO_CON_PLAZO, "", "verdadero",
                "", "", "mostrarDatosEvento();", "", true, "", false,"Si");
      }else{
        fechaFin = new Timestamp(texto.getFechaEvento().getTime());
        fechaFin.setHours(23);
        fechaFin.setMinutes(59);
        htmlCheck += TagsHTML.inputCheckbox(PARAMETROS_PAGINAS.EVENTO_CON_PLAZO, "", "verdadero",
                "", "", "mostrarDatosEvento();", "", false, "", false,"Si");
      }
      html += UtilsGetHtmlResponsivo.getHTMLElementoForm(
              true,"",
              "El evento puede durar por una fecha o se puede establecer por un periodo determinado",
              "Establecer Plazo",PARAMETROS_PAGINAS.EVENTO_CON_PLAZO,
              htmlCheck,
              false,false,""
              );

      String fecFin = Utils.getStrSqlDate(fechaFin);
      String horaFin = Utils.getHoraTimestamp(fechaFin);
      String fechaFinDef = fecFin+" "+horaFin;
      html += jQueryUIPlugins.getHTMLScriptFechaYHora(PARAMETROS_PAGINAS.FECHA_FIN_EVENTO, fechaFin,null,null);
      html += "    <div style=\"display:"+displayPAutom+"\" id=\"fechaFinEv\" >";
      html += UtilsGetHtmlResponsivo.getHTMLElementoForm(
              mostrarInfo,
              "","La modificaci\u00f3n del plazo se efectuar\u00e1 sobre los eventos seleccionados",
              "Fecha y Hora de Fin",PARAMETROS_PAGINAS.FECHA_FIN_EVENTO,
              "            <input type=\"text\" name=\""+PARAMETROS_PAGINAS.FECHA_FIN_EVENTO+"\" id=\""+PARAMETROS_PAGINAS.FECHA_FIN_EVENTO+"\" value=\""+fechaFinDef+"\">\n",
              false,false, ""
              );

      html += "</div>";

      // New events get a multiple scope select enhanced by bsMultiSelect, so one submission can
      // create the event in several scopes. An edit shows a single select instead.
      boolean multiple = false;
      if(idTexto == null){
        html += "<script type=\"text/javascript\">\n";
        html += "$(document).ready( function() {\n";
        html += "$('#"+PARAMETROS_PAGINAS.DATOS_AULA+"').bsMultiSelect();";
        html += "});\n";
        html += "</script>\n";
        multiple = true;
      }

      html += UtilsGetHtmlResponsivo.getHTMLElementoForm(
              mostrarInfo,
               "", "Seleccione las aulas en donde desea crear el evento", "Alcance",
              PARAMETROS_PAGINAS.DATOS_AULA, getHTMLSelectAlcanceEvento(accion,alcance,multiple),
              false,false, ""
              );


      // Double quotes in the title become &quot; so they do not end the value attribute early.
      html += UtilsGetHtmlResponsivo.getHTMLElementoForm(false,"","","Titulo","TituloTexto",
              TagsHTML.inputTextEvento("titulo", "TituloTexto", texto.getTitulo().replaceAll("\"", "&quot;"), "", "", "","foco_editor();","", "", "T&iacute;tulo",true, "",false,false),
              false,false, ""
              );
      html += CKEditor.generarHTMLCKEditor("ContenidoTexto","editorCKE",texto.getContenido(),pagina.getPathJavaScript(),640,15,pagina.getPathRaiz(),nombrepagina,pagina.getIdPersona(),pagina.getIdAula(),true);
      // Without an attachment, a plain upload field is shown. With one, the form shows a replacing
      // upload, a link to the current file and a hidden ADJUNTO_ELIMINADO field set to "NO", which
      // the delete button's script changes. The removal only takes effect when the form is saved,
      // since agregarModificarEvento forwards that value with the rest.
      if(texto.getArchivo() == null){
        html += UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "", "", "Archivo", "uploadfile",
                TagsHTML.inputFile("uploadfile", "","", "", "",false,false,false),
                false,false,""
                );
      }else{
        String htmlEnlace = UtilsGetHtmlResponsivo.getRefArchivo(pagina.getVistaContenido().getPathCarpetaArchivosRecurso(false)+"/"+texto.getArchivo().getNombre(),  texto.getArchivo().getNombre());
        html += UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "", "", "Modificar archivo", "uploadfile",
                TagsHTML.inputFile("uploadfile", "","",
                "", "alert('Si adjunta un nuevo archivo y luego presiona modificar se reemplazar\u00e1 el adjunto anterior por el nuevo.' );",
                false,false,false)+
                "<div id=\""+PARAMETROS_PAGINAS.OBJETO_ADJUNTO_ELIMINADO+"\">"+
                TagsHTML.inputHidden(PARAMETROS_PAGINAS.ADJUNTO_ELIMINADO, "", "NO")+
                htmlEnlace+
                UtilsGetHtmlResponsivo.getRefTextoBoton("", ICONO_FA.ELIMINAR, "", "eliminarAdjunto('"+PARAMETROS_PAGINAS.OBJETO_ADJUNTO_ELIMINADO+"','"+PARAMETROS_PAGINAS.ADJUNTO_ELIMINADO+
                "');alert('Para confirmar la eliminaci\u00f3n del archivo debe guardar los cambios presionando modificar.');")+"\n"+
                "</div>",
                false,false,""
                );
      }
      html += UtilsGetHtmlResponsivo.getHTMLElementoForm(false,"","","Generar alerta autom\u00e1ticamente",PARAMETROS_PAGINAS.GENERAR_ALERTA,
              TagsHTML.inputCheckbox(PARAMETROS_PAGINAS.GENERAR_ALERTA,"", "verdadero", "", "", "", "",texto.isGenerarAlerta(), "", false, "Si"),
              false,false,""
              );

      // Repetition defaults for an event that does not repeat: "never" checked, end after a number
      // of repetitions, the count field editable and the end-date field read-only.
      boolean checkNunca = true;
      boolean checkDia = false;
      boolean checkSem = false;
      boolean checkMes =  false;
      boolean checkDom = false;
      boolean checkLun = false;
      boolean checkMar = false;
      boolean checkMie = false;
      boolean checkJue = false;
      boolean checkVie = false;
      boolean checkSab = false;

      String displayEvRep = "none";
      String displayEvSem = "none";

      boolean readonlyXRep = false;
      boolean readonlyFinLim = true;

      int repiteCada = 1;

      boolean checkFinFecha = false;
      boolean checkXRep = true;
      String cantRep = "";

      Date date = new Date();
      // Default end date for a series: 31/12 of the current year. date is then adjusted with the
      // deprecated setters and a one-year increment, and passed as the third argument to the
      // end-date picker script.
      String  fechaFinRep = "31/12/"+(date.getYear()+1900);
      date.setDate(31); date.setMonth(11); date.setYear(date.getYear()+1);
      String label = "";
      String fecIniEv = Utils.getStrSqlDate(texto.getFechaEvento());
      
      // An existing series fills the controls. Its type checks the matching radio and sets the
      // unit label for "repite cada" (weekly also reveals the weekday boxes), and the stored
      // weekdays are checked. The end mode decides which of the count or limit-date fields is
      // editable and prefilled. The start shown is the series start, not this occurrence's date.
      if(texto.getEventoRepeticion() != null){
        checkNunca = false;
        displayEvRep = "block";
        EventoRepeticion evRep = texto.getEventoRepeticion();
        if(evRep.getTipoRepeticion().compareTo(TIPO_EVENTO_REPETICION.TIPO_REPETICION_DIA) == 0){
         checkDia = true;
         label = "d&iacute;as";
         
        }
        if(evRep.getTipoRepeticion().compareTo(TIPO_EVENTO_REPETICION.TIPO_REPETICION_SEMANA) == 0){
          checkSem = true;
          displayEvSem = "block";
          label = "semanas";
        }
        if(evRep.getTipoRepeticion().compareTo(TIPO_EVENTO_REPETICION.TIPO_REPETICION_MES) == 0){
          checkMes =  true;
          label = "meses";
        }
        if(evRep.isRepDom() == true){
          checkDom = true;
        }
        if(evRep.isRepLun() == true){
          checkLun = true;
        }
        if(evRep.isRepMar() == true){
          checkMar = true;
        }
        if(evRep.isRepMie() == true){
          checkMie = true;
        }
        if(evRep.isRepJue() == true){
          checkJue = true;
        }
        if(evRep.isRepVie() == true){
          checkVie = true;
        }
        if(evRep.isRepSab() == true){
          checkSab = true;
        }
        if(evRep.getTipoFinalizacion().compareTo(TIPO_EVENTO_REPETICION.TIPO_FINALIZACION_REPETICIONES) == 0){
          checkXRep = true;
          checkFinFecha = false;
          readonlyXRep = false;
          readonlyFinLim = true;
          cantRep = String.valueOf(evRep.getCantRepeticiones());
        }
        if(evRep.getTipoFinalizacion().compareTo(TIPO_EVENTO_REPETICION.TIPO_FINALIZACION_FECHA) == 0){
          checkFinFecha = true;
          checkXRep = false;
          readonlyFinLim = false;
          readonlyXRep = true;
          fechaFinRep = Utils.getStrSqlDate(evRep.getFechaLimite())+" "+Utils.getHoraTimestamp(evRep.getFechaLimite());
        }
        repiteCada = evRep.getRepiteCada();
        fecIniEv = Utils.getStrSqlDate(evRep.getFechaInicio());
      }else{
        // Without a series, the count defaults to 10 and the weekday of the event date is checked
        // (Date.getDay gives 0 for Sunday through 6 for Saturday). A weekly series therefore
        // starts on that day unless the user changes it.
        cantRep = "10";
        int diaS = texto.getFechaEvento().getDay();
        
        if(diaS == 0){ checkDom = true; }
        if(diaS == 1){ checkLun = true; }
        if(diaS == 2){ checkMar = true; }
        if(diaS == 3){ checkMie = true; }
        if(diaS == 4){ checkJue = true; }
        if(diaS == 5){ checkVie = true; } 
        if(diaS == 6){ checkSab = true; }        
      }
      // Each radio shows or hides the repetition block and refreshes the summary. On modify the
      // radios are disabled, so the repetition type of an existing event stays fixed.
      html +=UtilsGetHtmlResponsivo.getHTMLElementoForm(false,"","","Repetir",PARAMETROS_PAGINAS.TIPO_REPETICION,
              UtilsGetHtmlResponsivo.getHTMLCuatroColumnasIguales(
                TagsHTML.inputRadio(PARAMETROS_PAGINAS.TIPO_REPETICION,"", TIPO_EVENTO_REPETICION.TIPO_REPETICION_NUNCA, "", "", "mostrarDatosEventoRepeticion('nunca');actualizarMsj();", "",checkNunca , false,"",disabled,"Nunca"),
                TagsHTML.inputRadio(PARAMETROS_PAGINAS.TIPO_REPETICION,"", TIPO_EVENTO_REPETICION.TIPO_REPETICION_DIA, "", "", "mostrarDatosEventoRepeticion('dias');actualizarMsj();", "",checkDia , false,"",disabled,"Diariamente"),
                TagsHTML.inputRadio(PARAMETROS_PAGINAS.TIPO_REPETICION,"", TIPO_EVENTO_REPETICION.TIPO_REPETICION_SEMANA, "", "", "mostrarDatosEventoRepeticion('semanas');actualizarMsj();", "",checkSem , false,"",disabled,"Semanalmente"),
                TagsHTML.inputRadio(PARAMETROS_PAGINAS.TIPO_REPETICION,"", TIPO_EVENTO_REPETICION.TIPO_REPETICION_MES, "","","mostrarDatosEventoRepeticion('meses');actualizarMsj();", "", checkMes ,false,"",disabled,"Mensualmente")
              ),
              false,false,""
             );

      html += "  <div id=\"datosEventoRepeticion\" style=\"display:"+displayEvRep+"\">\n";

      String htmlRepDias ="        <select name=\""+PARAMETROS_PAGINAS.REPITE_CADA+"\" id=\""+PARAMETROS_PAGINAS.REPITE_CADA+"\" class=\"cargaInput\" style=\"width:50px;\" "+
              "onChange=\"actualizarMsj();\"  "+disabled+" >";
      // Interval choices 1 to 30, with repiteCada preselected. The unit (days, weeks, months) is
      // written into nombreRep by script.
      for(int i=1;i<31;i++){
        htmlRepDias += UtilsGenerarHtml.genererarHtmlOpcionSelect(String.valueOf(i), String.valueOf(i), (i==repiteCada));
      }
      htmlRepDias += "             </select>&nbsp;<label id=\"nombreRep\"></label>";
      html +=UtilsGetHtmlResponsivo.getHTMLElementoForm(false,"","","Repite cada",PARAMETROS_PAGINAS.REPITE_CADA,
              htmlRepDias,
              false,false,""
             );
      html += "<div id=\"EventoRepSem\" style=\"display:"+displayEvSem+"\">\n";
      String htmlDias = "";
      htmlDias += TagsHTML.inputCheckbox(PARAMETROS_PAGINAS.REPETICION_DOM,"", "true", "", "", "actualizarMsj();", "Domingo",  checkDom,"display:inline-block;width:13%",disabled,"D");
      htmlDias += TagsHTML.inputCheckbox(PARAMETROS_PAGINAS.REPETICION_LUN,"", "true", "", "", "actualizarMsj();", "Lunes", checkLun ,"display:inline-block;width:13%",disabled,"L");
      htmlDias += TagsHTML.inputCheckbox(PARAMETROS_PAGINAS.REPETICION_MAR,"", "true", "", "", "actualizarMsj();", "Martes", checkMar,"display:inline-block;width:13%",disabled,"M");
      htmlDias += TagsHTML.inputCheckbox(PARAMETROS_PAGINAS.REPETICION_MIE,"", "true", "", "", "actualizarMsj();", "Miercoles", checkMie,"display:inline-block;width:13%",disabled,"M");
      htmlDias += TagsHTML.inputCheckbox(PARAMETROS_PAGINAS.REPETICION_JUE,"", "true", "", "", "actualizarMsj();", "Jueves",  checkJue,"display:inline-block;width:13%",disabled,"J");
      htmlDias += TagsHTML.inputCheckbox(PARAMETROS_PAGINAS.REPETICION_VIE,"", "true", "", "", "actualizarMsj();", "Viernes", checkVie,"display:inline-block;width:13%",disabled,"V");
      htmlDias += TagsHTML.inputCheckbox(PARAMETROS_PAGINAS.REPETICION_SAB,"", "true", "", "", "actualizarMsj();", "Sabado", checkSab,"display:inline-block;width:13%",disabled,"S");
      html +=UtilsGetHtmlResponsivo.getHTMLElementoForm(false,"","","Repetir el","",
              htmlDias,
              false,false,""
             );
      html += "</div>";
      html +=UtilsGetHtmlResponsivo.getHTMLElementoForm(false,"","","Empieza el",PARAMETROS_PAGINAS.FECHA_INICIO_REP,
              "<input name=\""+PARAMETROS_PAGINAS.FECHA_INICIO_REP+"\" id=\""+PARAMETROS_PAGINAS.FECHA_INICIO_REP+"\" type=\"text\" class=\"cargaInput\""+
                           " style=\"width:120px;\" value=\""+fecIniEv+"\" readonly "+disabled+"/>",
             false,false,""
            );
      html += jQueryUIPlugins.getHTMLScriptFechaSinBoton(PARAMETROS_PAGINAS.FECHA_LIMITE_REP,texto.getFechaEvento(),date);
      // End-mode radios, each with its inline field. A field is read-only when the form is in
      // modify mode or when its mode is not the selected one.
      html +=UtilsGetHtmlResponsivo.getHTMLElementoForm(false,"","","Finaliza",PARAMETROS_PAGINAS.TIPO_FINALIZACION,
              UtilsGetHtmlResponsivo.getHTMLDosColumnasIguales(
                 TagsHTML.inputRadio(PARAMETROS_PAGINAS.TIPO_FINALIZACION,"", TIPO_EVENTO_REPETICION.TIPO_FINALIZACION_REPETICIONES, "", "", "habilitarFinalizacionRepeticion('"+TIPO_EVENTO_REPETICION.TIPO_FINALIZACION_REPETICIONES+"');actualizarMsj();", "",checkXRep , false,"",disabled," Despues de&nbsp;"+
                    TagsHTML.inputTextEvento(PARAMETROS_PAGINAS.CANTIDAD_REPETICIONES, "", cantRep, "", "actualizarMsj();", "", "", "", "", "", false, "width:50px;", (disabled || readonlyXRep), false)+"&nbsp;repeticiones"),
                 TagsHTML.inputRadio(PARAMETROS_PAGINAS.TIPO_FINALIZACION,"", TIPO_EVENTO_REPETICION.TIPO_FINALIZACION_FECHA, "", "", "habilitarFinalizacionRepeticion('"+TIPO_EVENTO_REPETICION.TIPO_FINALIZACION_FECHA+"');actualizarMsj();", "",checkFinFecha , false,"",disabled," El&nbsp; "+
                    TagsHTML.inputTextEvento(PARAMETROS_PAGINAS.FECHA_LIMITE_REP, "", fechaFinRep, "", "actualizarMsj();", "", "", "", "", "", false, "width:120px;", (disabled || readonlyFinLim), false))
              ),
             false,false,""
            );
      // For an existing series, the unit label and the summary are filled on load. A new event
      // gets them when the user picks a repetition type.
      if(texto.getEventoRepeticion() != null){html +="  <script> document.getElementById('nombreRep').innerHTML='"+label+"';"+"actualizarMsj(); </script>\n";}
      html +=UtilsGetHtmlResponsivo.getHTMLElementoForm(false,"","","Resumen","","<div id=\"infoRepeticion\"></div>",
              false,false,""
             );
      html += "  </div>\n";
      html += "  </td></tr>\n";
      boolean marcadoBorrador = false;
      String tipoPublc = TIPO_PUBLICACION.SIEMPRE;
      String displayFeIni = "none";
      String displayFeFin = "none";

      String fecIniP = "";
      String fecFinP = "";
      Timestamp inicio = null, fin = null;

      // The publication state drives the visibility controls: draft or public, and the window type
      // decides whether the start field, the end field or both are shown. Stored opening and
      // closing dates prefill the fields and their pickers. Without a publication, the event
      // defaults to public and always visible.
      if(texto.getPublicacion() != null){
        Publicacion publicacion = texto.getPublicacion();
        marcadoBorrador = publicacion.isBorrador();
        tipoPublc = publicacion.getTipoPublicacion();
        if(tipoPublc.compareTo(TIPO_PUBLICACION.FECHAS_INICIO_FIN) == 0){
          displayFeIni = "block";
          displayFeFin = "block";
        }else if(tipoPublc.compareTo(TIPO_PUBLICACION.DESDE_FECHA) == 0){
          displayFeIni = "block";
        }else if(tipoPublc.compareTo(TIPO_PUBLICACION.HASTA_FECHA) == 0){
          displayFeFin =  "block";
        }
        if(publicacion.getFechaApertura() != null){
          fecIniP = Utils.getStrSqlDate(publicacion.getFechaApertura())+" "+Utils.getHoraTimestamp(publicacion.getFechaApertura());
          inicio = publicacion.getFechaApertura();
        }
        if(publicacion.getFechaCierre() != null){
          fecFinP = Utils.getStrSqlDate(publicacion.getFechaCierre())+" "+Utils.getHoraTimestamp(publicacion.getFechaCierre());
          fin = publicacion.getFechaCierre();
        }
      }
      html += UtilsGetHtmlResponsivo.getHTMLElementoForm(
              true,"","Permite indicar si va a ser visualizado por los alumnos. El estado borrador, no permite su vizualizaci\u00f3n.","Visualizaci\u00f3n", PARAMETROS_PAGINAS.VISUALIZACION,
              UtilsGetHtmlResponsivo.getHTMLDosColumnasIguales(
                TagsHTML.inputRadio(PARAMETROS_PAGINAS.VISUALIZACION,"", "borrador", "", "", "", "", marcadoBorrador , false,"",false,"Borrador"),
                TagsHTML.inputRadio(PARAMETROS_PAGINAS.VISUALIZACION,"", "publico", "", "", "", "", !marcadoBorrador , false,"",false,"P\u00fablico")
              ),
              false,false,""
              );
      html += UtilsGetHtmlResponsivo.getHTMLElementoForm(
              true,"","Permite indicar en que plazo de tiempo va a ser visualizado cuando sea p\u00fablico.","Tipo de visualizaci\u00f3n", "tipoVisualizacion",
              TagsHTML.inputSelect("tipoVisualizacion","","", "mostrarFechasCompletar()", "","",true,"",false,
                        UtilsGenerarHtml.genererarHtmlOpcionSelect(TIPO_PUBLICACION.SIEMPRE, TIPO_PUBLICACION.TEXTO_SIEMPRE, (tipoPublc.compareTo(TIPO_PUBLICACION.SIEMPRE) == 0))+
                        UtilsGenerarHtml.genererarHtmlOpcionSelect(TIPO_PUBLICACION.FECHAS_INICIO_FIN, TIPO_PUBLICACION.TEXTO_FECHAS_INICIO_FIN, (tipoPublc.compareTo(TIPO_PUBLICACION.FECHAS_INICIO_FIN) == 0))+
                        UtilsGenerarHtml.genererarHtmlOpcionSelect(TIPO_PUBLICACION.DESDE_FECHA, TIPO_PUBLICACION.TEXTO_DESDE_FECHA, (tipoPublc.compareTo(TIPO_PUBLICACION.DESDE_FECHA) == 0))+
                        UtilsGenerarHtml.genererarHtmlOpcionSelect(TIPO_PUBLICACION.HASTA_FECHA, TIPO_PUBLICACION.TEXTO_HASTA_FECHA, (tipoPublc.compareTo(TIPO_PUBLICACION.HASTA_FECHA) == 0))
              ),
              false,false, ""
              );
      html +=jQueryUIPlugins.getHTMLScriptFechaYHora(PARAMETROS_PAGINAS.FECHA_DESDE,inicio,null,null);
      html +=jQueryUIPlugins.getHTMLScriptFechaYHora(PARAMETROS_PAGINAS.FECHA_HASTA,fin,null,null);
      html +="  <div style=\"display:"+displayFeIni+"\" id=\"divFechaInicio\" >";
      html +=UtilsGetHtmlResponsivo.getHTMLElementoForm(false,"","","Disponible desde",PARAMETROS_PAGINAS.FECHA_DESDE,
               TagsHTML.inputTextFecha(PARAMETROS_PAGINAS.FECHA_DESDE, "", fecIniP, false, false, false),
              true,false,""
             );
      html += "  </div>\n";
      html += "  <div style=\"display:"+displayFeFin+"\" id=\"divFechaFin\" >";
      html +=UtilsGetHtmlResponsivo.getHTMLElementoForm(false,"","","Disponible hasta",PARAMETROS_PAGINAS.FECHA_HASTA,
             TagsHTML.inputTextFecha(PARAMETROS_PAGINAS.FECHA_HASTA, "", fecFinP, false, false, false),
             true,false,""
            );
      html += "  </div>\n";

      // Empty hidden fields and the preview link, which calls vistaPreliminar with the CKEditor
      // content page and the 'CALENDARIO' context.
      html +=TagsHTML.inputHidden("tituloprevio", "", "");
      html +=TagsHTML.inputHidden("contenidoprevio", "", "");
      html +="<br/>";
      ContenidoEditorCK contenidoEditorCK = new ContenidoEditorCK(pagina);
      html +=UtilsGetHtmlResponsivo.getRefVistaPrevia("", "vistaPreliminar('"+contenidoEditorCK.getPathNombrePagina()+"','CALENDARIO')");
      html += "  <div style=\"text-align:right\">\n";
      // Delete is offered only when editing an event with no type or with the personal type. The
      // link carries the event's month and year so the calendar returns to that month, and
      // abrirModalEliminar is told whether the event belongs to a series.
      if(idTexto != null ){
        if(texto.getTipoEvento() == null || texto.getTipoEvento().compareTo(TIPO_EVENTO.PERSONALES) == 0){
          String href = contenidoCalendario.getPathNombrePagina()+"&"+"Accion"+"="+ACCIONES_A_REALIZAR.ELIMINAR+"&"+"idTexto"+"="+idTexto+
            "&"+"Mes"+"="+Utils.mes(texto.getFechaEvento())+"&"+"Anio"+"="+Utils.anio(texto.getFechaEvento());
          html += UtilsGetHtmlResponsivo.getRefEliminar("","abrirModalEliminar("+(texto.getEventoRepeticion() != null)+",'EdicionEvento','"+href+"','')");
        }
      }
      html += "  </div>\n";
      // Existing series open the Datos_Modificacion modal, where the user picks which occurrences
      // change, instead of submitting directly.
      String onClickAgregar = "onclick=\"verificandoEventoAgregar('T&iacute;tulo','','"+contenidoCalendario.getPathNombrePagina()+"',this.form)\"";
      if(idTexto != null){
        if(texto.getEventoRepeticion() != null){
          onClickAgregar = "onclick=\"abrirModalModificar('T&iacute;tulo','"+contenidoCalendario.getPathNombrePagina()+"')\";\"";
        }
      }
      html += UtilsGetHtmlResponsivo.getHTMLDosBotonesIguales(
        "<input name=\"cancelarComunicacion\" type=\"button\" class=\""+ESTILOS_CSS.BOTON_FORMULARIO_CANCELAR+"\"  id=\"cancelarComunicacion\" value=\"Cancelar\""+
        " onclick=\"cancelarEvento()\" style='width:50%' /><br/><br/>",
        "<input name=\"agregarComunicacion\" type=\"button\" class=\""+ESTILOS_CSS.BOTON_FORMULARIO_ENVIAR+"\"  id=\"agregarComunicacion\" value=\""+accion+" Evento\""+
        " "+onClickAgregar+" style='width:50%'/>");
      html +=" ";
      html +="</div>";
      html +="       </fieldset>\n";
      html +="    </form>\n";
      String contenidoModalModificar = TagsHTML.inputHidden("modif_valorDefTit", "", "");
      contenidoModalModificar += TagsHTML.inputHidden("modif_pag", "", "");
      contenidoModalModificar += "Seleccione la opci&oacute;n de acuerdo a los eventos que desea modificar<br/><br/>";
      contenidoModalModificar += "<input type=\"button\" class=\""+ESTILOS_CSS.BOTON_FORMULARIO_AUXILIAR+"\" name=\"elim_uno\" id=\"elim_uno\" value=\"Solo este evento\" onclick=\"modificarEventoRepeticion('EsteEvento');\" /> Todos los otros eventos de la serie permanecer\u00e1n igual.<br/><br/>";
      contenidoModalModificar += "<input type=\"button\" class=\""+ESTILOS_CSS.BOTON_FORMULARIO_AUXILIAR+"\" name=\"elim_prox\" id=\"elim_prox\" value=\"Todos los siguientes\"  onclick=\"modificarEventoRepeticion('ProxEvento');\" /> Se cambiar\u00e1n este y todos los eventos siguientes. <br/><br/>";
      contenidoModalModificar += "<input type=\"button\" class=\""+ESTILOS_CSS.BOTON_FORMULARIO_AUXILIAR+"\" name=\"elim_todos\" id=\"elim_todos\" value=\"Todos los eventos de la serie\" onclick=\"modificarEventoRepeticion('TodosEventos');\" /> Se cambiar\u00e1n todos los eventos de la serie.<br/><br/>";
      html += UtilsGetHtmlResponsivo.getHTMLVentanaModal("Datos_Modificacion", 70, "Modificar Evento Peri&oacute;dico", contenidoModalModificar);
    }catch(Exception ee){
      Utils.generarExcepcion(ee, this.getClass().getSimpleName()+".java", "generarHtmlAgregarModificarEvento");
    }
    return html;
  }

	/**
	 * Handles posts from both forms. It parses dates, attachments and publication settings once.
	 * Then, for each selected scope, it creates the event (single, or a daily, weekly or monthly
	 * series) or modifies it (one occurrence, the later ones, or the whole series). It returns the
	 * success text when the last store call returned an id and the error text when it did not,
	 * including when no scope was posted; it returns "" if an exception is handled. eventoRapido
	 * skips uploads and forces the alert on.
	 */
	public String agregarModificarEvento(boolean eventoRapido) throws Exception{
		try
		{
			Timestamp fechaHoraInicio = null;
			Timestamp fechaHoraFin  = null;
			boolean eventoPlazo = false;
			Long idTexto =null;
			Long idTextocreado =null;
			String tituloTexto="";
			String contenidoTexto="";
			String datos[] = null;
			if(pagina.getParameter("idTexto")!=null)
				idTexto = new Long(pagina.getParameter("idTexto"));
			if(pagina.getParameter("TituloTexto")!=null)
				tituloTexto = pagina.getParameter("TituloTexto");
			if(pagina.getParameter("ContenidoTexto")!=null)
				contenidoTexto = pagina.getParameter("ContenidoTexto");
			//generacion de alerta
			String generarAlerta = pagina.getParameter(PARAMETROS_PAGINAS.GENERAR_ALERTA);
			// The alert is on only for the exact value "verdadero". A missing or different value
			// leaves it off, except for quick events.
			boolean genAlerta = false;
			if(generarAlerta==null){
				genAlerta = false;
			}else {
				if(generarAlerta.compareTo("verdadero")==0){
					genAlerta = true;
				}
			}
			if(eventoRapido)
				genAlerta=true;
			//si no es un evento de plazo lo que me llega es la fecha en que se realizara el evento
			String fIni = pagina.getParameter(PARAMETROS_PAGINAS.FECHA_INICIO_EVENTO);
			//le agrego la hora inicio
			String horaInicioD = pagina.getParameter("horaInicio");
			// The quick modal posts the time separately as horaInicio, so it is joined to the date
			// with a space before parsing.
			if(horaInicioD!=null){
				fIni= fIni+" "+horaInicioD;
			}
			// Rebuilds "dd/mm/yyyy hh:mm" as an SQL timestamp: the four characters after the last
			// "/" are the year, Utils.getMes and Utils.getDia give month and day, and the text
			// after the first space is the time. A midnight start "00:00" becomes 00:00:01 and any
			// other time gets ":00.0", so a time of 09:45 becomes "yyyy-mm-dd 09:45:00.0".
			int ult2 = fIni.lastIndexOf("/");
			String fechaIni = fIni.substring(ult2+1,ult2+5)+"-"+Utils.getMes(fIni)+"-"+Utils.getDia(fIni);
			int esp2 = fIni.indexOf(" ");
			String horaIni = fIni.substring(esp2+1,fIni.length());
			if (horaIni.compareTo("00:00")==0)
				horaIni = horaIni + ":01.0"; //00.01
			else
				horaIni = horaIni + ":00.0"; //00.00
			fechaHoraInicio = Timestamp.valueOf(fechaIni+" "+horaIni);
			//ahora veo si el evento es a plazo 
			String conPlazo = pagina.getParameter(PARAMETROS_PAGINAS.EVENTO_CON_PLAZO);
			if(conPlazo==null){
				eventoPlazo = false;
			} else {
				if(conPlazo.compareTo("verdadero")==0){
					eventoPlazo = true;
				}
			}
			//solo llega fecha de fin si es evento con plazo
			if(pagina.getParameter(PARAMETROS_PAGINAS.FECHA_FIN_EVENTO)!=null){
				// The end is parsed the same way, without the midnight adjustment, and only when
				// it is posted; otherwise fechaHoraFin stays null.
				String fFin = pagina.getParameter(PARAMETROS_PAGINAS.FECHA_FIN_EVENTO);
				//ahora le agrego la hora de fin
				String horaFinD = pagina.getParameter("horaFin");
				if(horaFinD!=null){
					fFin= fFin+" "+horaFinD;
				}
				int ultF2 = fFin.lastIndexOf("/");
				String fechaFin = fFin.substring(ultF2+1,ultF2+5)+"-"+Utils.getMes(fFin)+"-"+Utils.getDia(fFin);
				int espF2 = fFin.indexOf(" ");
				String horaFin = fFin.substring(espF2+1,fFin.length());
				fechaHoraFin = Timestamp.valueOf(fechaFin+" "+horaFin+":00.0");
			}
			//ahora vemos si hay aulas virtuales especificas para asociar al nuevo evento y en caso afirmativo a cual o cuales
			if(pagina.getParameter(PARAMETROS_PAGINAS.DATOS_AULA)!=null){
				// Reads all selected scope values. With none posted, datos stays null and no event
				// is stored.
				datos = pagina.getParameterValues(PARAMETROS_PAGINAS.DATOS_AULA);
			}
			//ahora levanto la opcion de eliminacion de Adjunto
			String eliminarAdjunto = pagina.getParameter(PARAMETROS_PAGINAS.ADJUNTO_ELIMINADO);
			// Uploads are read once for the whole post, as a Vector of pairs: stored path, then
			// real name. Quick events post no files.
			Vector archivosInic = new Vector();
			if(!eventoRapido){
				archivosInic = MultiplesAdjuntos.subirArchivosYObtenerDatosConNombreReal(pagina.fileItems,null,"uploadfile", pagina.getIdPersona());
			}
			boolean borrador = false;
			String tipoPublicacion = TIPO_PUBLICACION.SIEMPRE;
			Timestamp fechaInicio = null;
			Timestamp fechaFin= null;
			String visualizacion = pagina.getParameter(PARAMETROS_PAGINAS.VISUALIZACION);
			tipoPublicacion = pagina.getParameter("tipoVisualizacion");
			// VISUALIZACION must be present, because compareTo on null throws. Both forms send it;
			// the quick modal does so through hidden fields.
			if(visualizacion.compareTo("borrador")==0){
				borrador = true;
			}
			// Optional publication window. An empty or missing field leaves that bound null; the
			// format is the same as for the event dates.
			String inicio= pagina.getParameter(PARAMETROS_PAGINAS.FECHA_DESDE);
			if(inicio!=null && inicio.compareTo("")!=0 ){
				int ult = inicio.lastIndexOf("/");
				String fInicio = inicio.substring(ult+1,ult+5)+"-"+Utils.getMes(inicio)+"-"+Utils.getDia(inicio);
				int esp = inicio.indexOf(" ");
				String horaInicio = inicio.substring(esp+1,inicio.length());
				fechaInicio = Timestamp.valueOf(fInicio+" "+horaInicio+":00.0");
			}
			String fin= pagina.getParameter(PARAMETROS_PAGINAS.FECHA_HASTA);
			if(fin!=null && fin.compareTo("")!=0){
				int ult2m = fin.lastIndexOf("/");
				String fFin = fin.substring(ult2m+1,ult2m+5)+"-"+Utils.getMes(fin)+"-"+Utils.getDia(fin);
				int esp2m = fin.indexOf(" ");
				String horaFin = fin.substring(esp2m+1,fin.length());
				fechaFin = Timestamp.valueOf(fFin+" "+horaFin+":00.0");
			}
			ControlCalendario controlCalendario = new ControlCalendario(persistencia);
			//se crea o modifica el evento para cada aula virtual seleccionada
			if(datos!=null){
				// Each scope gets its own copies of the uploaded files, named with "_01" before
				// the last dot: "/d/f.pdf" becomes "/d/f_01.pdf" and "/d/f" becomes "/d/f_01".
				for (int i = 0;i<datos.length;i++){
					String datosAula = null;
					Vector archivos = new Vector();
					//se copia cada adjunto con un nombre nuevo para este evento
					for(int j=0;j<archivosInic.size();j=j+2){
						String rutaNombreArch = (String)archivosInic.elementAt(j);
						int e = rutaNombreArch.lastIndexOf(".");
						String nuevonomb= e < 0 ? rutaNombreArch+"_"+"01" : rutaNombreArch.substring(0, e)+"_"+"01"+""+rutaNombreArch.substring(e,rutaNombreArch.length());
						ProcesosEnLinux.copiarCP(rutaNombreArch, nuevonomb);
						archivos.add(nuevonomb);
						archivos.add((String)archivosInic.elementAt(j+1));
					}
					// An empty value or the personal type leaves datosAula null, which stores a
					// personal event. Other values are passed on with "ComUnica" renamed to "Com",
					// so "ComUnica-7" becomes "Com-7".
					if((datos[i].compareTo("")!=0) && (datos[i].compareTo(TIPO_EVENTO.PERSONALES)!=0)){
						datosAula = datos[i];
						datosAula = datosAula.replace("ComUnica", "Com");
					}
					if(idTexto==null){//si el evento es nuevo
						// Before a new event is stored, habilitarVisualizacionAula is called with
						// the person, the scope and the current aula.
						controlCalendario.habilitarVisualizacionAula(pagina.getIdPersona(), datosAula, pagina.getIdAula());
						//se tiene que ver si el evento es periodico o no
						String tipoRepeticion = pagina.getParameter(PARAMETROS_PAGINAS.TIPO_REPETICION);
						// A series is stored only when a repetition type other than never is
						// posted. The quick modal posts none, so its events are always single.
						if(tipoRepeticion!=null && tipoRepeticion.compareTo(TIPO_EVENTO_REPETICION.TIPO_REPETICION_NUNCA)!=0){
							//hay que guardar el evento repetitivo
							//ahora veo el lapso cada cuanto se repite
							String lapso = pagina.getParameter(PARAMETROS_PAGINAS.REPITE_CADA);
							//ahora hay que ver el tipo de finalizacion asi como la cantidad de repeticiones
							pagina.getParameter(PARAMETROS_PAGINAS.FECHA_INICIO_REP);
							// termina holds the repetition count, or the limit date when the
							// series ends by date.
							String tipoFinal = pagina.getParameter(PARAMETROS_PAGINAS.TIPO_FINALIZACION);//tiene que decidir si seran repeticiones o la fecha
							String termina = pagina.getParameter(PARAMETROS_PAGINAS.CANTIDAD_REPETICIONES);
							//si la finalizacion es por fecha limite
							if(tipoFinal.compareTo(TIPO_EVENTO_REPETICION.TIPO_FINALIZACION_FECHA)==0){
								termina = pagina.getParameter(PARAMETROS_PAGINAS.FECHA_LIMITE_REP);
							}

							// REPITE_CADA must be numeric, otherwise parseInt throws. fInicio is
							// built from the same parts as fechaHoraInicio and is passed as the
							// series start.
							int repiteCada = Integer.parseInt(lapso);
							Timestamp fInicio = Timestamp.valueOf(fechaIni+" "+horaIni);
							//si el tipo de repeticion es por dia
							if(tipoRepeticion.compareTo(TIPO_EVENTO_REPETICION.TIPO_REPETICION_DIA)==0){
								idTextocreado = controlCalendario.agregarEventoDia(pagina.getIdPersona(), idTexto, datosAula, tituloTexto, contenidoTexto, fechaHoraInicio, eventoPlazo, fechaHoraFin,pagina.getIdAula(),genAlerta,repiteCada,fInicio,tipoFinal,termina,archivos,pagina.isHistorial(),borrador,tipoPublicacion,fechaInicio,fechaFin);
							}
							//si el tipo de repeticion es por semana ver los dias de la semana
							if(tipoRepeticion.compareTo(TIPO_EVENTO_REPETICION.TIPO_REPETICION_SEMANA)==0){
								// A weekday is included only when its checkbox posted the value
								// "true", which is the value the form gives those checkboxes.
								String diaDomingo = pagina.getParameter(PARAMETROS_PAGINAS.REPETICION_DOM);
								String diaLunes = pagina.getParameter(PARAMETROS_PAGINAS.REPETICION_LUN);
								String diaMartes = pagina.getParameter(PARAMETROS_PAGINAS.REPETICION_MAR);
								String diaMiercoles = pagina.getParameter(PARAMETROS_PAGINAS.REPETICION_MIE);
								String diaJueves = pagina.getParameter(PARAMETROS_PAGINAS.REPETICION_JUE);
								String diaViernes = pagina.getParameter(PARAMETROS_PAGINAS.REPETICION_VIE);
								String diaSabado = pagina.getParameter(PARAMETROS_PAGINAS.REPETICION_SAB);
								boolean diaDom = false;
								if(diaDomingo!=null && diaDomingo.compareTo("true")==0){
									diaDom = true;
								}
								boolean diaLun = false;
								if(diaLunes!=null && diaLunes.compareTo("true")==0){
									diaLun = true;
								}
								boolean diaMar = false;
								if(diaMartes!=null && diaMartes.compareTo("true")==0){
									diaMar = true;
								}
								boolean diaMie = false;
								if(diaMiercoles!=null && diaMiercoles.compareTo("true")==0){
									diaMie = true;
								}
								boolean diaJue = false;
								if(diaJueves!=null && diaJueves.compareTo("true")==0){
									diaJue = true;
								}

								boolean diaVie = false;
								if(diaViernes!=null && diaViernes.compareTo("true")==0){
									diaVie = true;
								}

								boolean diaSab = false;
								if(diaSabado!=null && diaSabado.compareTo("true")==0){
									diaSab = true;
								}

								idTextocreado = controlCalendario.agregarEventoSemana(pagina.getIdPersona(), idTexto, datosAula, tituloTexto, contenidoTexto, fechaHoraInicio, eventoPlazo, fechaHoraFin,pagina.getIdAula(),genAlerta, repiteCada, fInicio, tipoFinal, termina, diaDom, diaLun, diaMar, diaMie, diaJue, diaVie, diaSab,archivos,pagina.isHistorial(),borrador,tipoPublicacion,fechaInicio,fechaFin);
							}
							//si el tipo de repeticion es por mes
							if(tipoRepeticion.compareTo(TIPO_EVENTO_REPETICION.TIPO_REPETICION_MES)==0){
								idTextocreado = controlCalendario.agregarEventoMes(pagina.getIdPersona(), idTexto, datosAula, tituloTexto, contenidoTexto, fechaHoraInicio, eventoPlazo, fechaHoraFin,pagina.getIdAula(),genAlerta,repiteCada,fInicio,tipoFinal,termina,archivos,pagina.isHistorial(),borrador,tipoPublicacion,fechaInicio,fechaFin);
							}
						}
						else
						{
							//si no es un evento repetitivo
							idTextocreado = controlCalendario.agregarModificarEvento(pagina.getIdPersona(),idTexto, datosAula, tituloTexto, contenidoTexto, fechaHoraInicio, eventoPlazo, fechaHoraFin, pagina.getIdAula(), genAlerta, archivos, pagina.isHistorial(),eliminarAdjunto,borrador,tipoPublicacion,fechaInicio,fechaFin);
						}
					}
					else
					{//si el evento ya existe se modifica; si es repetitivo, uno o varias de sus repeticiones
						//primero me fijo cual es la opcion de modificacion uno todos o proximo
						String tipoEvsMod = pagina.getParameter("TipoModificacion");
						// Without TipoModificacion the event is modified on its own. The form only
						// asks for that value on events that belong to a series.
						if (tipoEvsMod == null){
							idTextocreado = controlCalendario.agregarModificarEvento(pagina.getIdPersona(),idTexto, datosAula, tituloTexto, contenidoTexto, fechaHoraInicio, eventoPlazo, fechaHoraFin, pagina.getIdAula(), genAlerta, archivos, pagina.isHistorial(),eliminarAdjunto,borrador,tipoPublicacion,fechaInicio,fechaFin);
						}
						else{
							if(tipoEvsMod.compareTo("EsteEvento")!=0){		
								//Se crea un vector de Textos para guardar los evs Repetitivos a modificar
								Vector elemsModificar = new Vector();
								Texto texto = (Texto) persistencia.getObjectoPorId("persistencia.dominio.Texto", idTexto);
								// Duration in milliseconds, reused for each occurrence: a start at
								// 10:00 and an end at 12:30 give 9,000,000. It is 0 when there is
								// no end.
								long diferencia= fechaHoraFin != null ? fechaHoraFin.getTime() - fechaHoraInicio.getTime() : 0;
								//aqui tengo que ver de cual o cuales evs modifico
								EventoRepeticion evPpal= texto.getEventoRepeticion();
								// Collected before the edited event is stored, comparing against
								// its date as loaded. Only occurrences strictly later than it are
								// kept.
								if(tipoEvsMod.compareTo("ProxEvento")==0){
									Iterator it = evPpal.getEventos().iterator();
									while(it.hasNext()){
										Texto txt = (Texto) it.next();
										if (txt.getFechaEvento().after(texto.getFechaEvento()))
											elemsModificar.add(txt);
									}
								}
								//aqui modifico todos los elementos
								if(tipoEvsMod.compareTo("TodosEventos")==0){
									elemsModificar.addAll(evPpal.getEventos());
								}
								//primero modifico el texto original
								idTextocreado = controlCalendario.agregarModificarEvento(pagina.getIdPersona(),texto.getId(), datosAula, tituloTexto, contenidoTexto, fechaHoraInicio, eventoPlazo, fechaHoraFin, pagina.getIdAula(), genAlerta, archivos, pagina.isHistorial(),eliminarAdjunto,borrador,tipoPublicacion,fechaInicio,fechaFin);
								//ahora modifico los demas
								Timestamp fechaIniModRep = null;
								Timestamp fechaFinModRep = null;
								for(int k = 0;k<elemsModificar.size();k++){
									Texto tMod = (Texto)elemsModificar.elementAt(k);
									// Monthly series: each occurrence keeps its own month and year
									// but takes the new day of month and the new hour and minute.
									// An occurrence on day 10 at 09:00, with a new start on day 15
									// at 18:30, moves to day 15 at 18:30 of its own month. The
									// Timestamp returned by getFechaEvento is changed in place.
									if(texto.getEventoRepeticion().getTipoRepeticion().compareTo(TIPO_EVENTO_REPETICION.TIPO_REPETICION_MES)==0){
										//el dia de la nueva fecha se mantiene
										tMod.getFechaEvento().setDate(fechaHoraInicio.getDate());
										//las horas de la nueva fecha de inicio
										tMod.getFechaEvento().setHours(fechaHoraInicio.getHours());
										tMod.getFechaEvento().setMinutes(fechaHoraInicio.getMinutes());
										fechaIniModRep = tMod.getFechaEvento();
										// With a period, the end is the new start plus the
										// original duration, so an event lasting 2.5 hours still
										// lasts 2.5 hours in every occurrence.
										if (eventoPlazo)
											fechaFinModRep=new Timestamp(tMod.getFechaEvento().getTime() + diferencia);
									}
									// Daily and weekly series keep each occurrence's date and only
									// take the new hour and minute.
									if( (texto.getEventoRepeticion().getTipoRepeticion().compareTo(TIPO_EVENTO_REPETICION.TIPO_REPETICION_SEMANA)==0) || (texto.getEventoRepeticion().getTipoRepeticion().compareTo(TIPO_EVENTO_REPETICION.TIPO_REPETICION_DIA)==0) ){
										//las horas y minutos de la nueva fecha de inicio
										tMod.getFechaEvento().setHours(fechaHoraInicio.getHours());
										tMod.getFechaEvento().setMinutes(fechaHoraInicio.getMinutes());
										fechaIniModRep = tMod.getFechaEvento();
										if (eventoPlazo)
											fechaFinModRep=new Timestamp(tMod.getFechaEvento().getTime() + diferencia);

									}
									// Attachments are copied again for every occurrence, the same
									// way as for each scope.
									Vector archivosM = new Vector();
									for(int j=0;j<archivosInic.size();j=j+2){
										String rutaNombreArch = (String)archivosInic.elementAt(j);
										int e = rutaNombreArch.lastIndexOf(".");
										String nuevonomb= e < 0 ? rutaNombreArch+"_"+"01" : rutaNombreArch.substring(0, e)+"_"+"01"+""+rutaNombreArch.substring(e,rutaNombreArch.length());
										ProcesosEnLinux.copiarCP(rutaNombreArch, nuevonomb);
										archivosM.add(nuevonomb);
										archivosM.add((String)archivosInic.elementAt(j+1));
									}
									idTextocreado = controlCalendario.agregarModificarEvento(pagina.getIdPersona(),tMod.getId(), datosAula, tituloTexto, contenidoTexto, fechaIniModRep,eventoPlazo, fechaFinModRep, pagina.getIdAula(), genAlerta, archivosM, pagina.isHistorial(),eliminarAdjunto,borrador,tipoPublicacion,fechaInicio,fechaFin);
								}
							}else{
								idTextocreado = controlCalendario.agregarModificarEvento(pagina.getIdPersona(),idTexto, datosAula, tituloTexto, contenidoTexto, fechaHoraInicio, eventoPlazo, fechaHoraFin, pagina.getIdAula(), genAlerta, archivos, pagina.isHistorial(),eliminarAdjunto,borrador,tipoPublicacion,fechaInicio,fechaFin);
							}
						}
					}
				}
			}
			// Only the result of the last store call decides which message is returned.
			if (idTextocreado==null)
				return "Error en la Actualización de los Datos";
			else
				return TEXTOS.ACTUALIZACION_DE_DATOS_EXITOSA;
		}
		catch(Exception ee){
			Utils.generarExcepcion(ee, getClass().getSimpleName()+".java", "agregarModificarEvento");
		}
		return "";
	}

	public String eliminarTexto() throws Exception {
		try
		{
			Long idTexto =new Long(pagina.getParameter("idTexto"));
			ControlCalendario controlCalendario = new ControlCalendario(persistencia);
			String tipoElim = pagina.getParameter("TipoEliminacion");
			if (tipoElim == null)
				return controlCalendario.eliminarEvento(idTexto,true);
			if (tipoElim.compareTo("EsteEvento")==0)
				return controlCalendario.eliminarEvento(idTexto,false);
			if ((tipoElim.compareTo("ProxEvento")==0) || (tipoElim.compareTo("TodosEventos")==0))
				return  controlCalendario.eliminarEventoRepeticion(idTexto,tipoElim);
			else return ""; 
		}
		catch(Exception ee){
			Utils.generarExcepcion(ee, getClass().getSimpleName()+".java", "eliminarTexto");
		}
		return "";
	}

	/**
	 * Decides whether a scope option starts selected. For "Agregar", the option's id must equal
	 * the current page's id: the commission id on a commission page, the group id on a group page,
	 * the aula id elsewhere. On commission page 45, "Com-45" is selected and "Aula-12" is not. For
	 * "Modificar", comparar is the event's communication id or null. The option whose tipoIdAula
	 * is "Personales" matches only a null comparar; other options match when their calendar's id
	 * equals comparar. Any other invoca returns false.
	 */
	public boolean compararSeleccionAlcance(String invoca, String comparar, String tipoIdAula, Calendario calendario) throws Exception{
		boolean resultado = false;
		try{
			if(invoca.compareTo("Agregar") == 0){ 
				//Viene desde la Vista Agregar un Evento
				String[] datos = tipoIdAula.split("-");
				Long idAula = pagina.getIdAula();
				if(pagina instanceof PaginaComision)
					idAula=pagina.getIdComision();
				if(pagina instanceof PaginaGrupo)
					idAula=pagina.getIdGrupo();
				// Only the part after the dash is compared, not the type, so any option type
				// carrying the same id number matches.
				if(datos.length == 2){
					if (idAula.toString().compareTo(datos[1].toString()) == 0)
						resultado =  true;
					else
						resultado =  false;
				}


			}else
				//Viene desde la Vista Modificar un Evento
				if(invoca.compareTo("Modificar") == 0){ 
					if (calendario==null) //Es un evento Personal
						if (comparar == null) //Venía desde un evento Personal
							if (tipoIdAula.compareTo("Personales") == 0)
								resultado =  true;
							else
								resultado =  false;
						else
							//Venía desde un evento Colectivos o Especifico
							resultado =  false;
					else //Es un evento especifico
						if (comparar == null) //Venía desde un evento Personal 
							resultado =  false;
						else
							if (calendario.getId().toString().compareTo(comparar) == 0) 
								resultado =  true;
							else
								resultado =  false;
				}
		}
		catch(Exception ee){
			Utils.generarExcepcion(ee, getClass().getSimpleName()+".java", "compararSeleccionAlcance");
		}
		return resultado;
	}

	/**
	 * Método que genera el select con el alcance de un evento
	 * (personal, organizaciones, aulas, comisiones y grupos).
	 * @param invoca
	 * @param comparar
	 * @param multiple
	 */
	public String getHTMLSelectAlcanceEvento(String invoca, String comparar, boolean multiple) throws Exception {
		String html = "";
		try {
			int indiceAulaActual = 0;
			int indiceSelect = 0;
			String multipleSelect = "";
			if (multiple)
				multipleSelect = "multiple=\"multiple\" style=\"display: none;\" ";

			html += UtilsGenerarHtml.genererarHtmlOpcionSelect(TIPO_EVENTO.PERSONALES,
					"Personal",
					compararSeleccionAlcance(invoca, comparar, TIPO_EVENTO.PERSONALES, null));

			ControlOrganizacion controlOrganizacion = new ControlOrganizacion(persistencia);
			Vector organizaciones = controlOrganizacion.getOrganizacionesUsuario(pagina.getIdPersona());
			ControlGrupo controlGrupo = new ControlGrupo(persistencia);
  
			for (int i = 0; i < organizaciones.size(); i++){
				Organizacion org = (Organizacion) organizaciones.elementAt(i);
				Long idOrg = org.getId();
				// The organization id is also loaded as an Aula, whose name and calendar stand for
				// the organization.
				Aula aulaOrg = (Aula) persistencia.getObjectoPorId("persistencia.dominio.Aula", idOrg);
				String nombreOrg = aulaOrg.getNombre();
				// The campus organization is shown as "Area Central" instead of its stored name.
				if (nombreOrg.compareTo(TIPO_AULAS.CAMPUS) == 0)
					nombreOrg = "Area Central";
				// An organization is listed when at least one of its classrooms would be listed.
				// Its option receives tengoPermiso, and only options with that permission are
				// counted for IndiceAulaActual.
				if(mostrarFac(aulaOrg.getId())){
					boolean seleccionar = compararSeleccionAlcance(invoca, comparar,"Org-"+aulaOrg.getId(), aulaOrg.getCalendario()); 
					boolean tengoPermiso = HabilitarAula(aulaOrg.getId()); 
					if(tengoPermiso){
						indiceSelect++;
						if(seleccionar){
			 				indiceAulaActual = indiceSelect;
						}
					}
					if(multiple){
						html += UtilsGenerarHtml.genererarHtmlOpcionSelectMultiOrgHabilitada(tengoPermiso,
							"Org-"+aulaOrg.getId(),								
							nombreOrg,
							seleccionar);	
					}
					else{
						html += UtilsGenerarHtml.genererarHtmlOpcionSelectHabilitada(tengoPermiso,
							"Org-"+aulaOrg.getId(),								
							nombreOrg,
							seleccionar);
					}
				}				

				Vector aulasFac = controlOrganizacion.getAulasOrganizacionUsuario(idOrg, pagina.getIdPersona(), pagina.isHistorial());
  			
  				for (int j = 0; j < aulasFac.size(); j++){
  					Aula aulaFac = (Aula) aulasFac.elementAt(j);
  					ControlAula controlAula = new ControlAula(persistencia);
  					// These are the person's commissions in the classroom; their count decides
  					// between the two layouts below.
  					Vector comisiones = controlAula.getComisionesPersona(aulaFac.getId(),pagina.getIdPersona());

  					// Zero or several commissions: a classroom option, shown when mostrarAula
  					// finds something writable, followed by each writable commission as "Com-".
  					if (comisiones.size() != 1){
  						String nombreA = "&nbsp;&nbsp;&nbsp;&nbsp;"+aulaFac.getNombre();
  						if(mostrarAula(aulaFac.getId())){
  							boolean seleccionar = compararSeleccionAlcance(invoca, comparar,"Aula-"+aulaFac.getId(), aulaFac.getCalendario());
  							boolean tengoPermiso = HabilitarAula(aulaFac.getId());
  							if(tengoPermiso){
  								indiceSelect++;
  								if(seleccionar) {
									indiceAulaActual = indiceSelect;
  								}
  							}
  							if(multiple){
	  							html += UtilsGenerarHtml.genererarHtmlOpcionSelectMultiHabilitada(tengoPermiso,	
  										"Aula-"+aulaFac.getId(),
	  	  								nombreA,
	  	  								seleccionar);
  							}
  							else{
  	  							html += UtilsGenerarHtml.genererarHtmlOpcionSelectHabilitada(tengoPermiso,	
  										"Aula-"+aulaFac.getId(),
	  	  								nombreA,
	  	  								seleccionar);
  							}
  						}

  						for(int k=0;k<comisiones.size();k++){
  							Comision com = (Comision) comisiones.elementAt(k);
  							String nombreCom = "&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;"+com.getNombre();
   							// Commission options are emitted only with write permission, so every
   							// emitted one is counted.
   							if(mostrarComDelAula(com.getId())){
   								indiceSelect++;
  								boolean seleccionar = compararSeleccionAlcance(invoca, comparar,"Com-"+com.getId(), com.getCalendario()); 
  								if(seleccionar){
 									indiceAulaActual = indiceSelect; 
  								} 
   	  							html += UtilsGenerarHtml.genererarHtmlOpcionSelect(	"Com-"+com.getId(),								
   	  														nombreCom,
   	  														seleccionar);
  							}
   						}
  					}

  					// Exactly one commission: the classroom is represented by that commission
  					// alone, labeled with the classroom's name.
  					if (comisiones.size() == 1){
  						Comision com = (Comision) comisiones.elementAt(0);

  						String nombreCU = "&nbsp;&nbsp;&nbsp;&nbsp;"+aulaFac.getNombre();

  						if(mostrarComDelAula(com.getId())){
  							indiceSelect++;
  							boolean seleccionar = compararSeleccionAlcance(invoca, comparar,"ComUnica-"+com.getId(), com.getCalendario());
  	  						if(seleccionar){
  								indiceAulaActual = indiceSelect;
  		  					} 
  							html += UtilsGenerarHtml.genererarHtmlOpcionSelect(	"ComUnica-"+com.getId(),
  	  												nombreCU,
  	  												seleccionar);
  						}
  					}

  					// Groups are listed for every classroom, but only those passing
  					// mostrarGrupoDelAula are emitted and counted.
  					Vector grupos = controlGrupo.getGruposDelAula(aulaFac.getId(), false);

  					for(int g=0;g<grupos.size();g++){
  						Grupo gr = (Grupo) grupos.elementAt(g);
   						String nombreG = "&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;"+gr.getNombre();
   						if(mostrarGrupoDelAula(gr.getId(),aulaFac.getId())){
   							indiceSelect++;
   	  						boolean seleccionar = compararSeleccionAlcance(invoca, comparar,"Grupo-"+gr.getId(), gr.getCalendario());
   							if(seleccionar){
   								indiceAulaActual = indiceSelect;
   	  						} 
   	  						html += UtilsGenerarHtml.genererarHtmlOpcionSelect(	"Grupo-"+gr.getId(),								
   	  													nombreG,
   	  													seleccionar);
   						}
  					}
  				}
			}
			if (multiple)
				html=TagsHTML.inputSelectMultiple(PARAMETROS_PAGINAS.DATOS_AULA, "", "","","","", true, "", false, html);
			else
				html=TagsHTML.inputSelect(PARAMETROS_PAGINAS.DATOS_AULA, "", "","","","", true, "", false, html);
			// Hidden field with the index of the preselected option, appended after the options
			// are wrapped in their select tag.
			html+= TagsHTML.inputHidden("IndiceAulaActual", "", String.valueOf(indiceAulaActual));

		} catch (Exception ee) {
			Utils.generarExcepcion(ee, getClass().getSimpleName() + ".java",
					"getHTMLSelectAlcanceEvento");
		}
		return html;
	}

	
	/**
	 * True only for a non-student participant of the aula who has write permission on the group's
	 * calendar at any level. A missing participant makes getTipoUsuario throw, and the result
	 * stays false through the catch.
	 */
	private boolean mostrarGrupoDelAula(Long idGrupo,Long idAula)throws Exception{

		boolean permiso = false;

 		try{
			//Verificar si el usuario es Alumno, entonces no podra crear eventos en grupos.
			boolean ES_ALUMNO = true;		
			ControlAula controlAula = new ControlAula(persistencia);
			Participante participante = controlAula.getParticipante(idAula, pagina.getIdPersona());
			if (participante.getTipoUsuario().getNombre().compareTo(TIPO_USUARIOS.ALUMNO) != 0)
				ES_ALUMNO = false;
			
			if (!ES_ALUMNO) {
				String permEscrG = pagina.obtenerPermisoRecursoGrupoDesdeCualquierNivel(
								RECURSOS.CALENDARIO,idGrupo);
				if(permEscrG.compareTo(TIPO_PERMISOS.ESCRITURA)==0){
						permiso	= true;
				}
			}
		}
		catch (Exception ee) {
			Utils.generarExcepcion(ee, getClass().getSimpleName() + ".java", "mostrarGrupoDelAula");
		}
		return permiso;
	}

	/**
	 * True when the person's permission on the commission's calendar is exactly write.
	 */
	private boolean mostrarComDelAula(Long idCom) throws Exception {
		boolean permiso = false;
		try{
			ControlLogin ctrl = new ControlLogin(persistencia);
			String permEscrG = ctrl.obtenerPermisosUsuarioComisionRecurso(idCom,pagina.getIdPersona(),
													RECURSOS.CALENDARIO);
			if(permEscrG.compareTo(TIPO_PERMISOS.ESCRITURA)==0){
					permiso	=true;
			}
		}
		catch (Exception ee) {
			Utils.generarExcepcion(ee, getClass().getSimpleName() + ".java","mostrarComDelAula");
		}
		return permiso;
	}

	/**
	 * True when any of the person's commissions, or any group of the classroom, passes the checks
	 * above. Because of |= every one is evaluated, so each permission query runs. The classroom's
	 * own permission is checked separately by HabilitarAula.
	 */
	private boolean mostrarAula(Long idAula)throws Exception{
		boolean mostrarAula = false;
		try{
		
			ControlAula controlAula = new ControlAula(persistencia);
			Vector comisiones = controlAula.getComisionesPersona(idAula,pagina.getIdPersona());
			for(int k=0;k<comisiones.size();k++){
				Comision com = (Comision) comisiones.elementAt(k);
				mostrarAula |= mostrarComDelAula(com.getId());
			}
			ControlGrupo controlGrupo = new ControlGrupo(persistencia);
			Vector grupos = controlGrupo.getGruposDelAula(idAula, false);
			for(int g=0;g<grupos.size();g++){
				Grupo gr = (Grupo) grupos.elementAt(g);
				mostrarAula |= mostrarGrupoDelAula(gr.getId(),idAula);
			}		
			
		}
		catch (Exception ee) {
			Utils.generarExcepcion(ee, getClass().getSimpleName() + ".java", "mostrarAula");
		}
		return mostrarAula;
	}

	/**
	 * True when the person's permission on the classroom's calendar is exactly write. It is used
	 * to enable organization and classroom options and to count them.
	 */
	private boolean HabilitarAula(Long idAula)throws Exception{

		boolean permiso = false;
 		try{
			ControlLogin ctrl = new ControlLogin(persistencia);
			String permEscrG = ctrl.obtenerPermisosUsuarioAulaRecurso(idAula,pagina.getIdPersona(),
													RECURSOS.CALENDARIO);
			if(permEscrG.compareTo(TIPO_PERMISOS.ESCRITURA)==0){
					permiso	=true;
			}
		}
		catch (Exception ee) {
			Utils.generarExcepcion(ee, getClass().getSimpleName() + ".java","HabilitarAula");
		}
		return permiso;
	}

	
	/**
	 * True when any classroom of the organization passes mostrarAula. Each classroom costs its own
	 * commission, group and permission queries.
	 */
	private boolean mostrarFac(Long idOrg) throws Exception {
		boolean mostrarFac = false;
		try{
			ControlOrganizacion controlOrganizacion = new ControlOrganizacion(persistencia);
			
			Vector aulasFac = controlOrganizacion.getAulasOrganizacionUsuario(idOrg, pagina.getIdPersona(), pagina.isHistorial());
			for(int k=0;k<aulasFac.size();k++){
				Aula a = (Aula) aulasFac.elementAt(k);
				mostrarFac |= mostrarAula(a.getId());
			}
		}
		catch (Exception ee) {
			Utils.generarExcepcion(ee, getClass().getSimpleName() + ".java", "mostrarFac");
		}
		return mostrarFac;
	}

	
	/**
	 * Función para  obtener el diálogo del evento rapido
	 */

	public String getHTMLDivAgregarEventoRapido() throws Exception {
		String html = "";
		String htmlContenido = "";
		try {
			ContenidoActualizarCalendario contenidoActCalendario = new ContenidoActualizarCalendario(pagina);
			String paginaDondeIr = contenidoActCalendario.getPathNombrePagina()
					+ "&" + "Accion" + "="
					+  ACCIONES_A_REALIZAR.AGREGAR;
			

			htmlContenido += "<form name=\"modalDatosEvento\" id=\"modalDatosEvento\""
					+ " enctype=\"multipart/form-data\" method=\"post\" action=\"\" >\n";

			// Only the time parts matter: these timestamps seed the two time pickers with 00:00
			// and 23:59.
			Timestamp horaInicial = new Timestamp(0, 0, 0, 0, 0, 0, 0);
			Timestamp horaFinal = new Timestamp(0, 0, 0, 23, 59, 0, 0);

			htmlContenido += jQueryUIPlugins.getHTMLScriptHora("horaInicio",
					horaInicial, false);
			htmlContenido += jQueryUIPlugins.getHTMLScriptHora("horaFin",
					horaFinal, false);

			String opcionesHr = ""; 
			for (int i = 0; i < 24; i++) {
				String nro = new Integer(i).toString();
				if (nro.length() == 1)
					nro = "0" + nro;
				opcionesHr += UtilsGenerarHtml.genererarHtmlOpcionSelect(nro
						+ ":00", nro + ":00", false);
				opcionesHr += UtilsGenerarHtml.genererarHtmlOpcionSelect(nro
						+ ":30", nro + ":30", false);
			}

			opcionesHr += UtilsGenerarHtml.genererarHtmlOpcionSelect("23:59",
					"23:59", true);
			 
			htmlContenido += UtilsGetHtmlResponsivo.getHTMLDosColumnasIguales(
							UtilsGetHtmlResponsivo.getHTMLElementoForm(false,
											"", "", "Fecha Inicio:",
											PARAMETROS_PAGINAS.FECHA_INICIO_EVENTO, 
											TagsHTML.inputText(
											 PARAMETROS_PAGINAS.FECHA_INICIO_EVENTO, 
											 "", "","", "", "", false,
											"display:inline-block;width:75%", false,
											true), false, false, ""),
							UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "",
											"", "Hora", "horaInicio", 
											TagsHTML.inputTextFecha("horaInicio", 
											"",Utils.getHoraTimestamp(horaInicial), 
											true, false, false), false,false, ""));

			htmlContenido += "<input type=\"hidden\" value=\"verdadero\" name=\"plazoEvento\" />";
			// El evento rapido se publica siempre, como el formulario completo por omision.
			htmlContenido += "<input type=\"hidden\" value=\"publico\" name=\"" + PARAMETROS_PAGINAS.VISUALIZACION + "\" /><input type=\"hidden\" value=\"" + TIPO_PUBLICACION.SIEMPRE + "\" name=\"tipoVisualizacion\" />";
			
			htmlContenido += jQueryUIPlugins.getHTMLScriptFecha(PARAMETROS_PAGINAS.FECHA_FIN_EVENTO, null, null);

			htmlContenido += UtilsGetHtmlResponsivo
					.getHTMLDosColumnasIguales(
							UtilsGetHtmlResponsivo
									.getHTMLElementoForm(
											false,
											"",
											"",
											"Fecha Finalizaci&oacute;n:",
											PARAMETROS_PAGINAS.FECHA_FIN_EVENTO,
											TagsHTML.inputText(
													PARAMETROS_PAGINAS.FECHA_FIN_EVENTO,
													"","", "", "", "", false,
													"display:inline-block;width:75%",
													false, false), false, false, ""),
							UtilsGetHtmlResponsivo
									.getHTMLElementoForm(
											false,
											"",
											"",
											"Hora",
											"horaFin",
											TagsHTML.inputTextFecha(
													"horaFin",
													"",
													Utils.getHoraTimestamp(horaFinal),
													true, false, false), false,
													false, ""));

			// Single select built with "Agregar" and an empty comparar, so the option matching the
			// current page's calendar starts selected.
			htmlContenido += UtilsGetHtmlResponsivo.getHTMLElementoForm(false,
							 "",
							 "",
							 "Alcance","",
							 getHTMLSelectAlcanceEvento
							 ("Agregar","", false), false, false, "");


			 htmlContenido += UtilsGetHtmlResponsivo.getHTMLElementoForm(false,
							 "", "",
							 "T&iacute;tulo:","TituloTexto",
							 TagsHTML.inputText("TituloTexto",
							 "","","", "", "", true, "", false, false), false,
							 false, "");

			htmlContenido += "<b><label>Mensaje: </label></b><textarea name=\"ContenidoTexto\" id=\"ContenidoTexto\"  rows=\"2\"  value=\"\" class=\"form-control\"  ></textarea><br/>";

			// crearEventoRapido receives the calendar update page with Accion set to add. That
			// post reaches agregarModificarEvento with eventoRapido true.
			htmlContenido += "<center><input type='button' align='center' onclick=\"crearEventoRapido('"
							+ paginaDondeIr
							+ "')"
							+ "\""
							+ "\tname='detalleAct' id='detalleAct' value='Agregar'"
							+ " class='"
							+ ESTILOS_CSS.BOTON_FORMULARIO_ENVIAR
							+ "' /></center>";

			htmlContenido += "</form>";

			// Wraps the form in the modal ventanaModalDatosAgregarEvento at width 70, titled
			// "Datos del Evento".
			html += UtilsGetHtmlResponsivo.getHTMLVentanaModal("ventanaModalDatosAgregarEvento", 70,"Datos del Evento", htmlContenido);

		} catch (Exception ee) {
			Utils.generarExcepcion(ee, getClass().getSimpleName() + ".java",
					"getHTMLDivAgregarEventoRapido");
		}

		return html;
	}

	/**
	 * True when getGruposDelAula(idAula, false) returns at least one group. It is false when there
	 * are none, and also when the lookup fails.
	 */
	public boolean hayGruposActivos(Long idAula) throws Exception {
		try{
			ControlGrupo controlGrupo = new ControlGrupo(persistencia);
  			Vector grupos = controlGrupo.getGruposDelAula(idAula, false);
			if(grupos.size()>0)
				return true;
			return false;
		}catch (Exception ee) {
			Utils.generarExcepcion(ee, getClass().getSimpleName() + ".java", "hayGruposActivos");
			return false;
		}
	}

	
	/** Funcion que devuelve las aulas + comisiones a visualizar **/
	public String generarHTMLCalendariosAVisualizarAulaCom(Aula aula,String paginaForward,ControlAula controlAula) throws Exception{
		String html = "";
		try 
		{
			boolean verifTodosCom = false;
			boolean verifTodosGrupo = false;
			String titulosComs = "[]"; //javascript
			String titulosGrupos = "[]"; //javascript
			
			//Buscamos todas las comisiones del aula
			Vector comisiones = controlAula.getComisionesDelAula(aula.getId());			
			if (comisiones.size()>1){
				//Mostramos aula info
				boolean marcadoAula = calendarioSeleccionado("Aula",aula.getId(),pagina.getIdAula());
				html += "<li style=\"margin: 0px\">" + genererarHtmlOpcionCalendVisualizar(PARAMETROS_PAGINAS.TIPO_CALENDARIO,"Aula-" + aula.getId(), aula.getNombre(),marcadoAula, "", paginaForward,true,obtenerColor("Aula",aula.getId(),pagina.getIdAula())) + "</li>";
				//Buscamos todas las comisiones de la persona
				Vector comisionesPers = controlAula.getComisionesPersona(aula.getId(), pagina.getIdPersona());
				html += "<ul style=\"margin: 0px;list-style: none;padding-left: 20px;\">";
				String displayCom = "";
				if (comisionesPers.size()>1){
					//mostrar y ocultar teniendo seleccionado un calendario
					boolean marcadoTodasCom = calendarioSeleccionado("TodasComisiones",null,null);
					verifTodosCom = true;
					displayCom = "display:none;";
					// Builds a JavaScript array literal of the grouped entries; commissions 3 and
					// 8 give "['Comision-3','Comision-8']". It is used by the "all" checkbox's
					// onclick and by tildarOpcionesTodos.
					titulosComs = "[";
					for (int k=0;k<comisionesPers.size();k++){
						Comision com = (Comision)comisionesPers.elementAt(k);
						titulosComs += "'Comision-" + com.getId() + "'";
						if (k<comisionesPers.size()-1)		titulosComs +=",";
					}
					titulosComs +="]";
					//Mostramos opcion Todos + iconos mostrar y ocultar
					html += "<li style=\"margin: 0px\">" + genererarHtmlOpcionCalendVisualizar("Todos_" + PARAMETROS_PAGINAS.TIPO_CALENDARIO,"TodasComisiones_" + aula.getId(), "Todas las comisiones",marcadoTodasCom, "onclick=\"seleccionarCalendarios(this," + titulosComs + ")\"", paginaForward, false,"");	
					html += UtilsGetHtmlResponsivo.getRefTextoBoton("", ICONO_FA.EXPANDIR, "", "mostrarOcultarCalend('expandir','Comisiones_" + aula.getId() + "');"); 
					html += UtilsGetHtmlResponsivo.getRefTextoBoton("", ICONO_FA.CONTRAER, "", "mostrarOcultarCalend('contraer','Comisiones_" + aula.getId() + "');");
					html += "</li>";
					html += "<ul style=\"margin: 0px;list-style: none;padding-left: 20px;\">";
				}
				//Mostramos todas las comisiones de la persona
				for (int k=0;k<comisionesPers.size();k++){
					Comision com = (Comision)comisionesPers.elementAt(k);
					boolean marcadoComision = calendarioSeleccionado("Comision",com.getId(),pagina.getIdAula());
					html += "<li style=\"margin: 0px;" + displayCom + "\" name=\"Comisiones_" + aula.getId() + "\">" + genererarHtmlOpcionCalendVisualizar(PARAMETROS_PAGINAS.TIPO_CALENDARIO,"Comision-" + com.getId(), com.getNombre(),marcadoComision, "", paginaForward,true,obtenerColor("Comision",com.getId(),pagina.getIdAula())) + "</li>";
				}
				if (comisionesPers.size()>1)	html += "</ul>";
				html += "</ul>";
			}
			else if (comisiones.size()==1){
				Comision com = (Comision)comisiones.elementAt(0);
				boolean marcadoAulaU = calendarioSeleccionado("Aula",com.getId(),pagina.getIdAula());
				// This item is left open so the group list below nests inside it; the closing tag
				// emitted after the groups ends it.
				html += "<li style=\"margin: 0px\">" + genererarHtmlOpcionCalendVisualizar(PARAMETROS_PAGINAS.TIPO_CALENDARIO,"ComU-" + com.getId(), com.getNombre(),marcadoAulaU, "", paginaForward,true,obtenerColor("Aula",com.getId(),pagina.getIdAula()));
			}
			//Mostramos todos los grupos de mi aula
			ControlGrupo controlGrupo = new ControlGrupo(persistencia);
			boolean ES_ALUMNO = true;
			Participante participante = controlAula.getParticipante(aula.getId(),pagina.getIdPersona());
			// Students see only the groups they belong to; any other participant type sees every
			// active group of the classroom.
			if (participante.getTipoUsuario().getNombre().compareTo(TIPO_USUARIOS.ALUMNO)!=0) ES_ALUMNO = false;
			Vector grupos = new Vector();	
			if (!ES_ALUMNO)
				grupos = controlGrupo.getGruposDelAula(aula.getId(), false);
			else
				grupos = controlGrupo.getGruposAulaPersona(aula.getId(), pagina.getIdPersona());
			if (grupos.size()>0){
				html += "<ul style=\"margin: 0px;list-style: none;padding-left: 20px;\">";
				String displayGr = "";
				if (grupos.size()>1){
					//mostrar y ocultar teniendo seleccionado un calendario
					boolean marcadoTodosGrupos = calendarioSeleccionado("TodosGrupos",null,null);
					verifTodosGrupo = true;
					displayGr = "display:none;";
					titulosGrupos = "[";
					for (int k=0;k<grupos.size();k++){
						Grupo gr = (Grupo)grupos.elementAt(k);
						titulosGrupos += "'Grupo-" + gr.getId() + "'";
						if (k<grupos.size()-1)		titulosGrupos +=",";
					}
					titulosGrupos +="]";
					//Mostramos opcion Todos + iconos mostrar y ocultar
					html += "<li style=\"margin: 0px\">" + genererarHtmlOpcionCalendVisualizar("Todos_" + PARAMETROS_PAGINAS.TIPO_CALENDARIO,"TodosGrupos_" + aula.getId(), "Todos los grupos",marcadoTodosGrupos, "onclick=\"seleccionarCalendarios(this," + titulosGrupos + ")\"", paginaForward, false,"");	
					html += UtilsGetHtmlResponsivo.getRefTextoBoton("", ICONO_FA.EXPANDIR, "", "mostrarOcultarCalend('expandir','Grupos_" + aula.getId() + "');"); 
					html += UtilsGetHtmlResponsivo.getRefTextoBoton("", ICONO_FA.CONTRAER, "", "mostrarOcultarCalend('contraer','Grupos_" + aula.getId() + "');");
					html += "</li>";
					html += "<ul style=\"margin: 0px;list-style: none;padding-left: 20px;\">";
				}
				for (int g=0;g<grupos.size();g++){
					Grupo gr = (Grupo)grupos.elementAt(g);
					boolean marcadoGrupo = calendarioSeleccionado("Grupo",gr.getId(),pagina.getIdAula());
					html += "<li style=\"margin: 0px;" + displayGr + "\" name=\"Grupos_" + aula.getId() + "\">" + genererarHtmlOpcionCalendVisualizar(PARAMETROS_PAGINAS.TIPO_CALENDARIO,"Grupo-" + gr.getId(), gr.getNombre(),marcadoGrupo, "", paginaForward,true,obtenerColor("Grupo",gr.getId(),pagina.getIdAula())) + "</li>";
				}
				if (grupos.size()>1)	html += "</ul>";
				html += "</ul>";
			}
			html += "</li>"; //aula fac
			// Runs only when an "all" box was emitted. It passes the classroom id and both arrays,
			// with "[]" standing for the one that was not built.
			if ((verifTodosCom) || (verifTodosGrupo)){
				//Tildamos el de todos siempre que esten todos seleccionados
				html += "<script>tildarOpcionesTodos(" + aula.getId() + "," + titulosComs + "," + titulosGrupos + ")</script>";
			}
		}
		catch (Exception ee){
			Utils.generarExcepcion(ee,getClass().getSimpleName() + ".java","generarHTMLCalendariosAVisualizarAulaCom");
		}
		return html;
	}

	/** Funcion que devuelve las organizaciones a visualizar **/
	public String generarHTMLCalendariosAVisualizarOrg(Long idOrg,String paginaForward,ControlOrganizacion controlOrganizacion,ControlAula controlAula) throws Exception{
		String html = "";
		try 
		{
			Aula aulaOrg = (Aula)this.persistencia.getObjectoPorId("persistencia.dominio.Aula", idOrg);
			Vector aulasFac = new Vector();	
			if (pagina.isHistorial()){
				String idVerHistorial = (String)pagina.getSession().getAttribute(ATRIBUTOS_SESSION.ULTIMO_ANIO_VISTO_HISTORIAL);
				aulasFac = controlOrganizacion.getAulasHistoricasOrganizacionUsuario(idOrg,pagina.getIdPersona(),(new Integer(idVerHistorial)).toString());
			}
			else
				aulasFac = controlOrganizacion.getAulasOrganizacionUsuario(idOrg,pagina.getIdPersona(),pagina.isHistorial());
			if (aulaOrg.getNombre().compareTo(TIPO_AULAS.CAMPUS)==0)
			{
				if(aulasFac.size()>0)
					html += "<li style=\"margin: 0px\">Area Central";//puedo ir al area central  
			}
			else {
				//Mostramos la organizacion
				boolean marcadoOrganizacion = calendarioSeleccionado("Organizacion",aulaOrg.getId(),pagina.getIdAula());
				html += "<li style=\"margin: 0px\">" + genererarHtmlOpcionCalendVisualizar(PARAMETROS_PAGINAS.TIPO_CALENDARIO,"Organizacion-" + aulaOrg.getId(), aulaOrg.getNombre(),marcadoOrganizacion, "", paginaForward,true,obtenerColor("Organizacion",aulaOrg.getId(),pagina.getIdAula()));
			}
			html += "<ul style=\"margin: 0px;list-style: none;padding-left: 20px;\">";
			for (int j=0;j<aulasFac.size();j++)
			{
				Aula aulaFac = (Aula)aulasFac.elementAt(j);
				//1. aula fac info
				html +=  generarHTMLCalendariosAVisualizarAulaCom(aulaFac,paginaForward,controlAula);
			}
			html += "</ul>";
			html += "</li>";//org
			return html;
		}
		catch (Exception ee){
			Utils.generarExcepcion(ee,getClass().getSimpleName() + ".java","generarHTMLCalendariosAVisualizarOrg");
		}
		return html;
	}

	
	/** Funcion que devuelve todas las organizaciones/Aulas a visualizar **/
	public String generarHTMLCalendariosAVisualizar(String paginaForward) throws Exception{
		String html = "";
		try 
		{
			ControlOrganizacion controlOrganizacion = new ControlOrganizacion(persistencia); 
			ControlAula controlAula = new ControlAula(persistencia);
			//HTML BASICO necesario para visualizar los calendarios
			html +="<script type=\"text/javascript\" src=\"" + pagina.getPathRaiz() + "js/jQuery/pluging/colpick/js/colpick.js?version=" + DATOS_GENERALES.VERSION_SISTEMA +"\"></script>";
			html +="<link rel=\"stylesheet\" media=\"screen\" type=\"text/css\" href=\"" + pagina.getPathRaiz()+ "js/jQuery/pluging/colpick/css/colpick.css?version=" + DATOS_GENERALES.VERSION_SISTEMA +"\" />";
			
			//1 Todos los calendarios
			boolean marcadoTodos = calendarioSeleccionado("Todos",null,null);
			html += "<ul id=\"list2\" class=\"jqueryFileTree\" style=\"margin: 0px;list-style: none;padding-left: 2px;\">";
			html += "<li style=\"margin: 0px\">" + genererarHtmlOpcionCalendVisualizar("Todos_" + PARAMETROS_PAGINAS.TIPO_CALENDARIO,"Todos", "Seleccionar todos los calendarios",marcadoTodos, "onclick=\"seleccionarTodosCalendarios()\"", paginaForward, false,"") + "</li>";
			
			//2 Calendario personal
			boolean marcadoPersonal = calendarioSeleccionado("Personal",pagina.getIdAula(),pagina.getIdAula());
			// The personal entry is named after the person id, while its checked state and its
			// color are looked up with the current aula.
			html += "<li style=\"margin: 0px\">" + genererarHtmlOpcionCalendVisualizar(PARAMETROS_PAGINAS.TIPO_CALENDARIO,"Personal-" + pagina.getIdPersona(), "Calendario Personal",marcadoPersonal, "", paginaForward,true,obtenerColor("Personal",pagina.getIdAula(),pagina.getIdAula())) + "</li>";
						
			//3-4 Organizaciones y Aulas/Comisiones
			if (pagina instanceof PaginaCampus){
				Vector organizaciones = controlOrganizacion.getOrganizacionesUsuario(pagina.getIdPersona());
				if(organizaciones.size()>0)
				{				
					String htmlAulasAreaCentral = "";
					String htmlAulasFacs = "";
					String htmlCampus = "";
					for (int j=0;j<organizaciones.size();j++)
					{
						Organizacion org = (Organizacion)organizaciones.elementAt(j);
						// On a campus page the campus organization's own box comes first. Its
						// classrooms are held back and appended after the other organizations'
						// subtrees.
						if (org.getNombre().compareTo(TIPO_AULAS.CAMPUS) ==0 ){
							boolean marcadoOrganizacion = calendarioSeleccionado("Organizacion",org.getId(),pagina.getIdAula());
							html += "<li style=\"margin: 0px\">" + genererarHtmlOpcionCalendVisualizar(PARAMETROS_PAGINAS.TIPO_CALENDARIO,"Organizacion-" + org.getId(), org.getNombre(),marcadoOrganizacion, "", paginaForward,true,obtenerColor("Organizacion",org.getId(),pagina.getIdAula()));
							htmlAulasAreaCentral = htmlAulasAreaCentral + generarHTMLCalendariosAVisualizarOrg(org.getId(),paginaForward,controlOrganizacion,controlAula);
						}
						else{
							htmlAulasFacs =  htmlAulasFacs + generarHTMLCalendariosAVisualizarOrg(org.getId(),paginaForward,controlOrganizacion,controlAula);
						}
					}
					html +=  htmlCampus + htmlAulasFacs + htmlAulasAreaCentral;
				}
			}
			else if (pagina instanceof PaginaCarrera){
				html += generarHTMLCalendariosAVisualizarOrg(pagina.getIdAula(),paginaForward,controlOrganizacion,controlAula);
			}
			else if ((pagina instanceof PaginaCurso) || (pagina instanceof PaginaComision) || (pagina instanceof PaginaGrupo)){
				Aula aula = (Aula)this.persistencia.getObjectoPorId("persistencia.dominio.Aula", pagina.getIdAula());
				//1. Organizacion x encima de aula o comision
				if (aula.getAulaCompuesta().getNombre().compareTo(TIPO_AULAS.CAMPUS)!=0)
				{
					//Mostramos la organizacion
					boolean marcadoAula = calendarioSeleccionado("Organizacion",aula.getAulaCompuesta().getId(),pagina.getIdAula());
					html += "<li style=\"margin: 0px\">" + genererarHtmlOpcionCalendVisualizar(PARAMETROS_PAGINAS.TIPO_CALENDARIO,"Organizacion-" + aula.getAulaCompuesta().getId(), aula.getAulaCompuesta().getNombre(),marcadoAula, "", paginaForward,true,obtenerColor("Organizacion",aula.getAulaCompuesta().getId(),pagina.getIdAula())) + "</li>";
					html += "<ul style=\"margin: 0px;list-style: none;padding-left: 20px;\">";
				}
				//2. aula+comisiones
				html +=  generarHTMLCalendariosAVisualizarAulaCom(aula,paginaForward,controlAula);	
				if (aula.getAulaCompuesta().getNombre().compareTo(TIPO_AULAS.CAMPUS)!=0) html += "</ul>";
			}	
			// Lets the client tick the select-all box according to the boxes rendered.
			html += "<script>tildarOpcionTodoGral()</script>";
		}
		catch (Exception ee){
			Utils.generarExcepcion(ee,getClass().getSimpleName() + ".java","generarHTMLCalendariosAVisualizar");
		}
		return html;
	}

	/**
	 * Returns the hex color, without "#", of a calendar as seen from aula idAulaVis. Personal
	 * calendars read ConfiguracionPorAula for the person's configuration and idAula; other levels
	 * read ConfiguracionCalendario for the person, the viewing aula and the calendar's aula. The
	 * first row found wins. With no configuration or no row, a fixed default for the level is
	 * returned; an unknown level, or an error, gives "".
	 */
	private String obtenerColor(String nivel, Long idAula, Long idAulaVis) throws Exception {
		try
		{
			boolean nohaycolor = false;
			//Saco la idConfiguracion para mi persona (id=persona)
			Persona pers = (Persona)this.persistencia.getObjectoPorId("persistencia.dominio.Persona",pagina.getIdPersona());
			ConfiguracionPersonal configuracionPersonal = pers.getConfiguracionPersonal();
			if (configuracionPersonal!=null) {
				// The personal color is stored per aula in ConfiguracionPorAula itself, so its
				// lookup needs only the configuration and idAula.
				if (nivel.compareTo("Personal")==0){
					//Buscamos el id de conf por aula para la Conf de la persona y el aula
					Vector confPorAula = this.persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.ConfiguracionPorAula","configuracionPersonal.id=="+configuracionPersonal.getId() + " && aula.id==" + idAula);
					if (confPorAula.size()>0){
						ConfiguracionPorAula configAula = (ConfiguracionPorAula)confPorAula.elementAt(0);
						return  configAula.getColorCalendarioPersonal();
					}
					else
						nohaycolor = true;
				}
				else {
					// Other levels need the viewing aula too: the same calendar can have a
					// different color on each aula's page.
					Vector confCalendario = this.persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.ConfiguracionCalendario","configuracionPorAula.configuracionPersonal.id=="+configuracionPersonal.getId() + " && configuracionPorAula.aula.id==" + idAulaVis + " && aula.id==" + idAula);
					if (confCalendario.size()>0){
						ConfiguracionCalendario configCalend = (ConfiguracionCalendario)confCalendario.elementAt(0);
						return  configCalend.getColor();
					}
					else
						nohaycolor = true;
				}
			}
			else nohaycolor = true;
			if (!nohaycolor) return "";
			//Colores por defecto segun el nivel
			if (nivel.compareTo("Organizacion")==0) return "F5F6CE";
			if (nivel.compareTo("Personal")==0) return "D4D4D4";
			
			if (nivel.compareTo("Aula")==0) return "F6CEEC";
			if (nivel.compareTo("Comision")==0) return "D8F6CE";
			if (nivel.compareTo("Grupo")==0) return "CEF6EC";
			return "";
		}
		catch (Exception ee){
			Utils.generarExcepcion(ee,getClass().getSimpleName() + ".java","obtenerColor");
			return "";
			
		}
	}

  /**
   * Devuelve true si el calendario seleccionado del nivel al cual pertenece el aula está seleccionado como visible, guardado en su configuración personal.
   * 
   * @return boolean
   * @exception Exception
   */
  private boolean calendarioSeleccionado(String nivel, Long idAula, Long idAulaVisualiza) throws Exception {
    try {
      if (nivel.compareTo("Todos") == 0 || nivel.compareTo("TodasComisiones") == 0 || nivel.compareTo("TodosGrupos") == 0) {
        return false;
      }
      Persona pers = (Persona) persistencia.getObjectoPorId("persistencia.dominio.Persona", pagina.getIdPersona());
      ConfiguracionPersonal configuracionPersonal = pers.getConfiguracionPersonal();
      if (configuracionPersonal == null) {
        return false;
      }
      if (nivel.compareTo("Personal") == 0) {
        Vector confPorAula = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.ConfiguracionPorAula",
            "configuracionPersonal.id=="+configuracionPersonal.getId()+" && aula.id=="+idAula);
        if (confPorAula.size() > 0) {
          ConfiguracionPorAula configAula = (ConfiguracionPorAula) confPorAula.elementAt(0);
          return configAula.isMostrarCalendarioPersonal();
        }
        return false;
      }
      Vector confCalendario = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.ConfiguracionCalendario",
          "configuracionPorAula.configuracionPersonal.id=="+configuracionPersonal.getId()
          +" && configuracionPorAula.aula.id=="+idAulaVisualiza+" && aula.id=="+idAula);
      if (confCalendario.size() <= 0) {
        return false;
      }
      ConfiguracionCalendario configCalend = (ConfiguracionCalendario) confCalendario.elementAt(0);
      return configCalend.isMostrar();
    }
    catch (Exception ee) {
      Utils.generarExcepcion(ee, getClass().getSimpleName()+".java", "calendarioSeleccionado");
      return false;
    }
  }

  /**
   * Arma el html del checkbox de un calendario a visualizar y, si corresponde, el selector de color.
   * 
   * @return String
   * @exception Exception
   */
  private String genererarHtmlOpcionCalendVisualizar(String param, String nombreUnico, String valor, boolean marcado,
      String onclick, String paginaForward, boolean seleccionDeColor, String colorSeleccionado) throws Exception {
    String html = "";
    try {
      String checked = "";
      if (marcado) {
        checked = "checked";
      }
      String onchange = "";
      if (seleccionDeColor) {
        onchange = "onchange=\"actualizarVistaCalendarioyColores()";
      }
      html = "<span><input type=\"checkbox\" id=\""+param+"\" name=\""+nombreUnico+"\" value=\"checked\" "+checked+" "+onclick+" "+onchange+"\" /></span><i>"+valor;
      if (seleccionDeColor) {
        html += "&nbsp;&nbsp;&nbsp;<input id=\"c_"+nombreUnico+"\" class=\"color-box\" style=\"background-color:#"+colorSeleccionado+";\" title=\"Pulse aqu\u00ed para cambiar de color\" />";
        html += UtilsGetHtmlResponsivo.getRefTextoBoton("", ICONO_FA.SELECCION_COLOR, "", "activarColor('c_"+nombreUnico+"')");
      }
      html += "</i>\n";
      if (seleccionDeColor) {
        html += jQueryUIPlugins.getHTMLScriptColorCalendario("c_"+nombreUnico, colorSeleccionado, paginaForward);
      }
    }
    catch (Exception ee) { Utils.generarExcepcion(ee, getClass().getSimpleName()+".java", "genererarHtmlOpcionCalendVisualizar"); }
    return html;
  }

  /**
   * Devuelve el identificador del calendario correspondiente a la pagina actual.
   * 
   * @return String
   * @exception Exception
   */
  private String itemAulaActual() throws Exception {		
		String item = "";
		try {
			ControlAula controlAula = new ControlAula(persistencia);
		  if (pagina instanceof PaginaCarrera) {
		    item = "Organizacion-"+pagina.getIdAula(); 
		  }
		  if (pagina instanceof PaginaCurso) {
		    item = "Aula-"+pagina.getIdAula(); 
			}
			if (pagina instanceof PaginaComision) {
			  //TODO: hay que ver bien como hacer esto
		    Vector comisiones = controlAula.getComisionesDelAula(pagina.getIdAula());
				if (comisiones.size() > 1) {
					item = "Comision-"+pagina.getIdComision();
				} else {
					item = "ComU-"+pagina.getIdComision();
				}
			}
			if (pagina instanceof PaginaGrupo) {
				item = "Grupo-"+pagina.getIdGrupo();
			}
		} catch (Exception ee) { Utils.generarExcepcion(ee, getClass().getSimpleName()+".java", "itemAulaActual"); }
		return item;
	}

	
  /**
   * Stores visibility and colors. When "aulaVer" lists the calendars shown in the tree, each one
   * is visible exactly when the same string is among the checked TIPO_CALENDARIO values, and takes
   * its color from "c_" plus that string. Otherwise, if the person has no saved configuration for
   * this aula yet, it seeds one in which the personal calendar and the calendars above and around
   * the current page are visible. Nothing is written when a configuration exists and no tree was
   * posted.
   */
  public void guardarConfiguracionCalendario() throws Exception {
    
    try {
      
      ControlCalendario controlCalendario = new ControlCalendario(persistencia);
      String[] aulasVisualizadas = pagina.getParameterValues("aulaVer");
      String[] calendariosSeleccionados = pagina.getParameterValues(PARAMETROS_PAGINAS.TIPO_CALENDARIO);
      
      // A non-empty "aulaVer" marks a post from the tree; in that case the posted state replaces
      // the stored one.
      if (aulasVisualizadas != null && aulasVisualizadas.length > 0) { // Con esto determino si tengo que guardar la configuracion o no
	      Long idAula = pagina.getIdAula();
	      boolean mostrarCalendPers = false;
	      String colorCalendPers = "";
	      
	      Vector confsAulas = new Vector();    
	      for (int i=0; i<aulasVisualizadas.length; i++) {
	        String datos_aula = aulasVisualizadas[i];
	        if (datos_aula.indexOf("-") != -1) {
	          String tipoEvento = datos_aula.substring(0, datos_aula.indexOf("-"));
	          String idAulaVisual = datos_aula.substring(datos_aula.indexOf("-")+1, datos_aula.length());
	          
	          // Found by a linear search that stops at the first match; with no TIPO_CALENDARIO
	          // posted, every calendar is hidden. For checked ["Aula-12"] and listed
	          // ["Personal-3","Aula-12","Comision-40"], personal is hidden, 12 is shown and 40 is
	          // hidden.
	          boolean mostrar = false;
	          // Si no hay ningun calendario tildado, ninguno se muestra
	          for (int j=0; calendariosSeleccionados != null && j < calendariosSeleccionados.length && !mostrar;j++) {
	            if (calendariosSeleccionados[j].compareTo(datos_aula)==0)
	              mostrar = true;
	          }
	          
	          String color = pagina.getParameter("c_"+datos_aula);
	          if (tipoEvento.compareTo("Personal") == 0) {
	            mostrarCalendPers = mostrar;
	            colorCalendPers = color;
	          } else {
	            // Each non-personal entry is stored as [id, "true" or "false", color]; the type
	            // prefix is dropped.
	            Vector datos_i = new Vector();
	            datos_i.add(idAulaVisual.toString());
	            datos_i.add(String.valueOf(mostrar));
	            datos_i.add(color);
	            confsAulas.add(datos_i);
	          }
	        }
	      }
	      controlCalendario.guardarConfiguracionCalendario(pagina.getIdPersona(), idAula, mostrarCalendPers, colorCalendPers, confsAulas);
      } else { 
	      // A diferencia de en la agenda, los calendarios extra tienen que estar visibles inicialmente.
        if (!controlCalendario.existeConfiguracionGuardada(pagina.getIdPersona(), pagina.getIdAula())) {
          // Si todavia no le doy nunca al calendario, voy a tener que guardar la configuracion para mostrar los calendarios correspondientes.		      
 	        // El personal y los del aula actual van a estar visibles
	        Long idAula = pagina.getIdAula();
	        // On a first visit the personal calendar is seeded visible, with its stored color or
	        // the personal default.
	        boolean mostrarCalendPers = true;
	        String colorCalendPers = obtenerColor("Personal", pagina.getIdAula(), pagina.getIdAula());
	        
	        Vector confsAulas = new Vector();    
	        ControlOrganizacion controlOrganizacion = new ControlOrganizacion(persistencia);
	        ControlAula controlAula = new ControlAula(persistencia);
	        
			      // On a carrera page, the organization and each of its classrooms are seeded
			      // visible. A classroom with one commission is seeded by that commission's id
			      // with the Aula color, matching its "ComU-" entry.
			      if (pagina instanceof PaginaCarrera) {
			        // Tener en cuenta que el id_aula corresponde a la organizacion en la facultad
			        // Calendario de organizacion al que pertenece el aula actual
			        Long idOrg = pagina.getIdAula();
			        Aula aulaOrg = (Aula) persistencia.getObjectoPorId("persistencia.dominio.Aula", idOrg);
			        Vector datos_o = new Vector();
			        datos_o.add(aulaOrg.getId().toString());
			        datos_o.add(String.valueOf(true));
			        datos_o.add(obtenerColor("Organizacion", aulaOrg.getId(), pagina.getIdAula()));
			        confsAulas.add(datos_o);

			        //Todos los calendarios de las aulas de la organizacion
	  	        Vector aulasFac = new Vector();
	  	        if (pagina.isHistorial()) {
	  	         String idVerHistorial=(String)pagina.getSession().getAttribute(ATRIBUTOS_SESSION.ULTIMO_ANIO_VISTO_HISTORIAL);
	  					 aulasFac = controlOrganizacion.getAulasHistoricasOrganizacionUsuario(idOrg, pagina.getIdPersona(), new Integer(idVerHistorial).toString());
	  	        } else {
	  	          aulasFac = controlOrganizacion.getAulasOrganizacionUsuario(idOrg, pagina.getIdPersona(), pagina.isHistorial());
	  	        }
	  	        for (int j=0; j<aulasFac.size();j++) {
	  	          Aula aulaFac = (Aula) aulasFac.elementAt(j);
	  	          //Aulas con una sola comision tienen el id del aulaCur
	  	          Vector comisiones = controlAula.getComisionesDelAula(aulaFac.getId());			        
	  	          if (comisiones.size() > 1 ) {
	  	            Vector datos_a = new Vector();
	  	            datos_a.add(aulaFac.getId().toString());
	  	            datos_a.add(String.valueOf(true));
	  	            datos_a.add(obtenerColor("Aula", aulaFac.getId(), pagina.getIdAula()));
	  	            confsAulas.add(datos_a);
	  	          } else if (comisiones.size()==1) {
	  	            Comision com = (Comision) comisiones.elementAt(0);
	  	            Vector datos_a = new Vector();
	  	            datos_a.add(com.getId().toString());
	  	            datos_a.add(String.valueOf(true));
	  	            datos_a.add(obtenerColor("Aula", com.getId(), pagina.getIdAula()));
	  	            confsAulas.add(datos_a);
	  	          }
	  	        }
			      } else if (pagina instanceof PaginaCurso || pagina instanceof PaginaComision || pagina instanceof PaginaGrupo) {
			        Long idAulaAct = pagina.getIdAula();
  		        Aula aula = (Aula) persistencia.getObjectoPorId("persistencia.dominio.Aula", idAulaAct);
  		        // Si no pertenece al campus inicial, voy a mostrar el calendario de la organizacion
  		        if (aula.getAulaCompuesta().getNombre().compareTo(TIPO_AULAS.CAMPUS) != 0) {
	  		        Vector datos_o = new Vector();
				        datos_o.add(aula.getAulaCompuesta().getId().toString());
				        datos_o.add(String.valueOf(true));
				        datos_o.add(obtenerColor("Organizacion", aula.getAulaCompuesta().getId(), pagina.getIdAula()));
  				      confsAulas.add(datos_o);				        
  		        }
		        
			      //Aulas con una sola comision tienen el id del aulaCur
			      Vector comisiones = controlAula.getComisionesDelAula(aula.getId());			        
			      if (comisiones.size() > 1 ) {
			        Vector datos_a = new Vector();
			        datos_a.add(aula.getId().toString());
			        datos_a.add(String.valueOf(true));
			        datos_a.add(obtenerColor("Aula", aula.getId(), pagina.getIdAula()));
			        confsAulas.add(datos_a);
			        
			        //Ademas las comisiones del aula en las que participa la persona
			        Vector comisionesPers = controlAula.getComisionesPersona(aula.getId(), pagina.getIdPersona());
			        for (int k=0; k<comisionesPers.size();k++) {
			          Comision com = (Comision) comisionesPers.elementAt(k);
			          Vector datos_c = new Vector();
			          datos_c.add(com.getId().toString());
			  	      datos_c.add(String.valueOf(true));
			  	      datos_c.add(obtenerColor("Comision", com.getId(), pagina.getIdAula()));
			  	      confsAulas.add(datos_c);
			        }			        
			      } else {
			        Comision com = (Comision) comisiones.elementAt(0);
			        Vector datos_a = new Vector();
			        datos_a.add(com.getId().toString());
              datos_a.add(String.valueOf(true));
              datos_a.add(obtenerColor("Aula", com.getId(), pagina.getIdAula()));
              confsAulas.add(datos_a);
			      }
			    }
	        
	        controlCalendario.guardarConfiguracionCalendario(pagina.getIdPersona(), idAula, mostrarCalendPers, colorCalendPers, confsAulas);
	      }
      }
    }
    catch (Exception ee) { Utils.generarExcepcion(ee, getClass().getSimpleName()+".java", "guardarConfiguracionCalendario"); }
  }

  
  /**
   * Obtiene los calendarios seleccionados por un usuario en un aula para comision
   * 
   * @return Vector
   * @exception Exception
   */
  public Vector obtenerCalendariosSeleccionadosAulaCom(Aula aula, ControlAula controlAula) throws Exception {
    Vector datosMostrar = new Vector();
    try {
    	/** Primero chequeo lo de aula \ comision **/
    	Vector comisiones = controlAula.getComisionesDelAula(aula.getId());
    	
    	if (comisiones.size() > 1) {
    	  if (calendarioSeleccionado("Aula", aula.getId(), pagina.getIdAula())) {
    			datosMostrar.add("Aula-"+aula.getId());
    		}
        Vector comisionesPers = controlAula.getComisionesPersona(aula.getId(), pagina.getIdPersona());
        for (int k=0; k<comisionesPers.size();k++) {
          Comision com = (Comision) comisionesPers.elementAt(k);
          if (calendarioSeleccionado("Comision", com.getId(), pagina.getIdAula())) {
            datosMostrar.add("Comision-"+com.getId());
          }
        }
    	} else if (comisiones.size()==1) {
    	  Comision com = (Comision) comisiones.elementAt(0);
    	  if (calendarioSeleccionado("Aula", com.getId(), pagina.getIdAula())) {
    			datosMostrar.add("ComU-"+com.getId());
    		}
    	}
      
    	/** Despues los grupos **/
  		ControlGrupo controlGrupo = new ControlGrupo(persistencia);
      boolean ES_ALUMNO = true;
  		Participante participante = controlAula.getParticipante(aula.getId(), pagina.getIdPersona());
  		// Non-students see every active group of the classroom; students only their own, as in the
  		// tree.
  		if (participante.getTipoUsuario().getNombre().compareTo(TIPO_USUARIOS.ALUMNO)!=0) { //si es profesor mostrar todos los grupos
  		  ES_ALUMNO = false;
  		}
  		
      Vector grupos = new Vector();
      if (!ES_ALUMNO) {
        //no muestro los grupos de las comisiones administrativas o generales
        grupos = controlGrupo.getGruposDelAula(aula.getId(), false);
      } else {
      	grupos = controlGrupo.getGruposAulaPersona(aula.getId(), pagina.getIdPersona());
      }
      if (grupos.size() > 0)  {
        for (int g=0; g<grupos.size(); g++) {
          Grupo gr = (Grupo) grupos.elementAt(g);
          if (calendarioSeleccionado("Grupo", gr.getId(), pagina.getIdAula())) {
            datosMostrar.add("Grupo-"+gr.getId());
          }
        }
      }
    }
    catch (Exception ee) { Utils.generarExcepcion(ee, getClass().getSimpleName()+".java", "obtenerCalendariosSeleccionadosAulaCom"); }
    return datosMostrar;
  }

  
  /**
   * Obtiene los calendarios seleccionados de una organizacion.
   * Tener en cuenta que el id_aula corresponde a la organizacion en la facultad / pagina principal
   * Calendarios de la organizacion y todos los calendario de aulas, comisiones y grupos en los cuales participa en la organizacion
   * @return Vector
   * @exception Exception
   */
  public Vector obtenerCalendariosSeleccionadosOrg(Long idOrg, ControlOrganizacion controlOrganizacion, ControlAula controlAula) throws Exception {
    Vector datosMostrar = new Vector();
    try {
      
      Aula aulaOrg = (Aula) persistencia.getObjectoPorId("persistencia.dominio.Aula", idOrg);
      if (calendarioSeleccionado("Organizacion", aulaOrg.getId(), pagina.getIdAula())) {
        datosMostrar.add("Organizacion-"+aulaOrg.getId());
      }
      
      //Aulas
      Vector aulasFac = new Vector();
      if (pagina.isHistorial()) {
       String idVerHistorial=(String)pagina.getSession().getAttribute(ATRIBUTOS_SESSION.ULTIMO_ANIO_VISTO_HISTORIAL);
       aulasFac = controlOrganizacion.getAulasHistoricasOrganizacionUsuario(idOrg, pagina.getIdPersona(), new Integer(idVerHistorial).toString());
      } else {
        aulasFac = controlOrganizacion.getAulasOrganizacionUsuario(idOrg, pagina.getIdPersona(), pagina.isHistorial());
      }

      for (int j=0; j<aulasFac.size();j++) {
        Aula aulaFac = (Aula) aulasFac.elementAt(j);
        Vector datosAula = obtenerCalendariosSeleccionadosAulaCom(aulaFac, controlAula);
        if (datosAula.size() > 0) {
          datosMostrar.addAll(datosAula);
        }
      }
    }
    catch (Exception ee) { Utils.generarExcepcion(ee, getClass().getSimpleName()+".java", "obtenerCalendariosSeleccionadosOrg"); }
    
    return datosMostrar;
  }  

  
  /**
   * Obtiene los calendarios seleccionados por un usuario en las diferentes vistas.
   * 
   * @return String[]
   * @exception Exception
   */
  public String[] obtenerCalendariosSeleccionados() throws Exception {
    
    String[] calendMostrar = null;
    
    try {
	    Vector datosMostrar = new Vector();
	    
	    //Veo si el calendario personal esta seleccionado
	    if (calendarioSeleccionado("Personal", pagina.getIdAula(), pagina.getIdAula())) {
	      datosMostrar.add("Personal-"+pagina.getIdPersona());
	    }
      
	    ControlOrganizacion controlOrganizacion = new ControlOrganizacion(persistencia);
      ControlAula controlAula = new ControlAula(persistencia);
      
	    if (pagina instanceof PaginaCampus) {
        Vector organizaciones = controlOrganizacion.getOrganizacionesUsuario(pagina.getIdPersona());
        if (organizaciones.size() > 0) {
          for (int j=0; j<organizaciones.size(); j++) {
            Organizacion org = (Organizacion) organizaciones.elementAt(j);
            Vector datosOrg = obtenerCalendariosSeleccionadosOrg(org.getId(), controlOrganizacion, controlAula);
            if (datosOrg.size() > 0) {
              datosMostrar.addAll(datosOrg);
            }
          }
        }
	    } else if (pagina instanceof PaginaCarrera) {
        //Tener en cuenta que el id_aula corresponde a la organizacion en la facultad
        datosMostrar.addAll(obtenerCalendariosSeleccionadosOrg(pagina.getIdAula(), controlOrganizacion, controlAula));
	    } else if (pagina instanceof PaginaCurso || pagina instanceof PaginaComision || pagina instanceof PaginaGrupo) {
	      Aula aula = (Aula) persistencia.getObjectoPorId("persistencia.dominio.Aula", pagina.getIdAula());
	      
        // A classroom whose parent is the campus has no organization calendar of its own to add.
        if (aula.getAulaCompuesta().getNombre().compareTo(TIPO_AULAS.CAMPUS) != 0) {
        	//Las organizacions del aula (si el aula pertenece solo al campus no tiene organizacion )
          if (calendarioSeleccionado("Organizacion", aula.getAulaCompuesta().getId(), pagina.getIdAula())) {
            datosMostrar.add("Organizacion-"+aula.getAulaCompuesta().getId());
          }
        }
        
        Vector datosAula = obtenerCalendariosSeleccionadosAulaCom(aula, controlAula);
        if (datosAula.size() > 0) {
          datosMostrar.addAll(datosAula);
        }
	    }
	    
	    if (datosMostrar.size() > 0) {
	      calendMostrar = new String[datosMostrar.size()];
	      for (int i=0; i<datosMostrar.size(); i++) {
	        calendMostrar[i] = (String) datosMostrar.elementAt(i);
	      }
	    } else {
	      calendMostrar = new String[0];
	    }	    
    }
    catch (Exception ee) { Utils.generarExcepcion(ee, getClass().getSimpleName()+".java", "obtenerCalendariosSeleccionados"); }
    
    return calendMostrar;
  }  

	/**
	 * Devuelve el mini calendario mensual del aula, si el aula lo tiene habilitado
	 * @return String
	 * @throws Exception
	 */
	public String getHTMLMiniCalendario(String vistaCal, int dia, int mes, int anio, boolean registrarAcceso) throws Exception {
		String html = "";
		try {
			AulaCompuesta curso = (AulaCompuesta) persistencia.getObjectoPorId("persistencia.dominio.AulaCompuesta",pagina.getIdAula());		
		  if (curso.isMostrarMiniCalendario()) {
	      //calendario a la derecha
	      html+="<div id=\"calendario_home\">";
	      html+= "<h4 class='celeste' id='portada_calendario'>Calendario</h4>";
	      html+= "<div id=\"calendario_menu\">";
	      html+= getHTMLCalendario("month",	dia, mes, anio, true);
	      html+="</div>"; 
	      html+="</div>";
		  }
		}
		catch (Exception ee) { Utils.generarExcepcion(ee, getClass().getSimpleName()+".java", "getHTMLMiniCalendario"); }
		return html;
	}


	///////////////////////////////
	//          Mostrar          //
	///////////////////////////////	
	
	
   /**
	* Devuelve html con los datos del evento de calendario según el parámetro idEvento.
	* Registra la primera lectura del evento.
	* @param idEvento id del evento (texto) a mostrar
	* @param tipoAula Aula, Comision, Grupo, Organizacion, Personal
	* @param idAula id del aula, comisión o grupo del evento
	* @param tipoCalendario Completo o Reducido
	*/
	public String mostrarEventoCalendario(String idEvento, String tipoAula, String idAula, String tipoCalendario) throws Exception { 
		String html = "";
		HelperVideoconferencia helperVideo = new HelperVideoconferencia(pagina);
		HelperInfoVistos helperInfoVistos = new HelperInfoVistos(pagina);		

		try {
			Long idTexto = new Long(idEvento);
			ControlAula controlAula = new ControlAula(persistencia);
			String tipoAulaAct = "";
			String idAulaAct = "";
			// The current page's level and id decide whether the activity and evaluation links
			// need extra URL parameters. A commission page counts as "Comision" or "ComU",
			// depending on how many commissions its classroom has.
			if (pagina instanceof PaginaCampus) {			
				idAulaAct = pagina.getIdAula().toString();
				tipoAulaAct = "Campus";
			}
			else 
				if (pagina instanceof PaginaCarrera) {			
					idAulaAct = pagina.getIdAula().toString();
					tipoAulaAct = "Organizacion";
				}
				else
					if (pagina instanceof PaginaGrupo) {			
						idAulaAct = pagina.getIdGrupo().toString();
						tipoAulaAct = "Grupo";
					}
					else
						if (pagina instanceof PaginaComision) {
							Vector comisiones = controlAula.getComisionesDelAula(pagina.getIdAula());
							idAulaAct = pagina.getIdComision().toString();
							if (comisiones.size()>1)
								tipoAulaAct = "Comision";
							else
								tipoAulaAct = "ComU";
						}
						else 
							if (pagina instanceof PaginaCurso) {
								idAulaAct = pagina.getIdAula().toString();
								tipoAulaAct = "Aula";
							}	
			
			String descAula = "";
			String permiso = ""; 
			// Everyone is treated as a student until a non-student participation is found;
			// personal events keep that default.
			boolean alumno = true;
			if (tipoAula.compareTo("Personal") == 0){
				descAula = "Evento Personal"; 
				permiso = TIPO_PERMISOS.ESCRITURA;
			}
			if (tipoAula.compareTo("Organizacion") == 0){
				Aula aula = (Aula) persistencia.getObjectoPorId("persistencia.dominio.Aula", new Long(idAula));
				descAula = aula.getNombre();
				permiso = pagina.obtenerPermisoRecursoTablaAula(RECURSOS.CALENDARIO, aula.getId());
				Participante participante = controlAula.getParticipante(aula.getId(), pagina.getIdPersona());
				if (participante.getTipoUsuario().getNombre().compareTo(TIPO_USUARIOS.ALUMNO) != 0)			
					alumno = false;
			}
			if (tipoAula.compareTo("Aula") == 0){
				Aula aula =	(Aula) persistencia.getObjectoPorId("persistencia.dominio.Aula", new Long(idAula));
				descAula = aula.getNombre();
				permiso = pagina.obtenerPermisoRecursoTablaAula(RECURSOS.CALENDARIO, aula.getId());
				Participante participante = controlAula.getParticipante(aula.getId(), pagina.getIdPersona());
				if (participante.getTipoUsuario().getNombre().compareTo(TIPO_USUARIOS.ALUMNO) != 0)			
					alumno = false;
			}		
			if (tipoAula.compareTo("ComU") == 0){
				Comision com = (Comision) persistencia.getObjectoPorId("persistencia.dominio.Comision", new Long(idAula));
				descAula = com.getNombre();
				permiso = pagina.obtenerPermisoRecursoTablaAula(RECURSOS.CALENDARIO, com.getId());
				Participante participante = controlAula.getParticipante(com.getAulaCompuesta().getId(), pagina.getIdPersona());
				if (participante.getTipoUsuario().getNombre().compareTo(TIPO_USUARIOS.ALUMNO) != 0)			
					alumno = false;
			}	
			if (tipoAula.compareTo("Comision") == 0){
				Comision com = (Comision) persistencia.getObjectoPorId("persistencia.dominio.Comision", new Long(idAula));
				descAula = com.getNombre() + " " + com.getAulaCompuesta().getNombre();
				permiso = pagina.obtenerPermisoRecursoTablaAula(RECURSOS.CALENDARIO, com.getId());
				Participante participante = controlAula.getParticipante(com.getAulaCompuesta().getId(), pagina.getIdPersona());
				if (participante.getTipoUsuario().getNombre().compareTo(TIPO_USUARIOS.ALUMNO) != 0)			
					alumno = false;
			}
			if (tipoAula.compareTo("Grupo") == 0){
				Grupo gr = (Grupo) persistencia.getObjectoPorId("persistencia.dominio.Grupo", new Long(idAula));
				descAula = gr.getNombre();
				Aula aula = null;
				// Finds the group's classroom. Without participant commissions it goes through
				// idEnConfiguracion: as an aula when getIntercom is Boolean.TRUE, otherwise as the
				// classroom of that commission. With them, it uses the commission matched by the
				// filter.
				if(gr.getParticipanteComisiones().isEmpty()) {
	                if(gr.getIntercom()==Boolean.TRUE) {
	                    aula = (Aula)persistencia.getObjectoPorId("persistencia.dominio.Aula", gr.getIdEnConfiguracion());
	                }
	                else {
	                    Comision com = (Comision)persistencia.getObjectoPorId("persistencia.dominio.Comision", gr.getIdEnConfiguracion());
	                    aula = com.getAulaCompuesta();
	                }
	            }
	            else {
	                String filtro = "participanteComisiones.contains(participanteComision)  & participanteComision.participante.participanteComisiones.contains(participanteComisionGrupo)  & participanteComisionGrupo.comision.id == " + gr.getId();
	                String vars = "persistencia.dominio.ParticipanteComision participanteComision;" + "persistencia.dominio.ParticipanteComision participanteComisionGrupo";
	                aula = ((Aula)persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Comision", "nombre", filtro, vars).elementAt(0)).getAulaCompuesta();
	            }
				Participante participante = controlAula.getParticipante(aula.getId(), pagina.getIdPersona());
				if (participante.getTipoUsuario().getNombre().compareTo(TIPO_USUARIOS.ALUMNO) != 0)			
					alumno = false;
				String permisoGr = pagina.obtenerPermisoRecursoGrupoDesdeCualquierNivel(RECURSOS.CALENDARIO, gr.getId());
				// A student's permission on a group calendar is always read-only, whatever
				// permission was resolved.
				if (alumno)  //si es alumno, solo lectura
					permisoGr = TIPO_PERMISOS.LECTURA;				
				permiso = permisoGr;
			}	

			ControlGeneral ctrlGral = new ControlGeneral(persistencia,getConexionSQL());				
			// The first access is registered before the view is built.
			ctrlGral.elementoDeRecursoRegistrarPrimerAcceso(RECURSOS.CALENDARIO, pagina.getIdPersona(), pagina.getRemoteHost(), idTexto);

			Texto txt = (Texto) persistencia.getObjectoPorId("persistencia.dominio.Texto", idTexto);
			
			String plazo = "";
			String fecIni = Utils.getStrSqlDate(txt.getFechaEvento());
			String horaIni = Utils.getHoraTimestamp(txt.getFechaEvento());
			String fechaIni = fecIni + " " + horaIni;
			// Events without an end show one date; events with an end show both start and end.
			if(txt.getFechaFinEvento()==null) { //Si no tiene fecha de fin, se muestra una sola fecha.
				plazo = UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Fecha:", fechaIni, false, "");			
			}else { //muestro inicio y fin
				String fecFin = Utils.getStrSqlDate(txt.getFechaFinEvento()); 
				String horaFin = Utils.getHoraTimestamp(txt.getFechaFinEvento());
				String fechaFinDef = fecFin + " " + horaFin; 	
				plazo = UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Fecha de Inicio:", fechaIni, false, "");
				plazo+= UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Fecha de Fin:", fechaFinDef, false, "");
			}
			
			String contenido = "";
			if (txt.getContenido() != null && txt.getContenido().compareTo("") != 0) 
				contenido = UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Mensaje:", txt.getContenido(), false, "");

			
			if (txt.getArchivo() != null) 
				contenido += UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Archivo:", UtilsGetHtmlResponsivo.getRefArchivo(ControlCalendario.getPath(txt.getArchivo().getPath()) + "/" + txt.getArchivo().getNombre(), txt.getArchivo().getNombre()), false, "");
			
			if (alumno) {
				//Pagina-Contenido
				ContenidoGestionAlumno contEval=new ContenidoGestionAlumno(pagina);
				String pathEval=contEval.getPathNombrePaginaRegistrarAcceso();
				
				//Pagina-Contenido
				ContenidoEnviarYVerActividad contAct=new ContenidoEnviarYVerActividad(pagina);
				String pathAct=contAct.getPathNombrePaginaRegistrarAcceso();
				Date hoy = new Date();
				if (txt.getTipoEvento() != null && txt.getTipoEvento().compareTo("") != 0) {
					int indAct = txt.getTipoEvento().indexOf("Personal_Activ_");
					int indEval = txt.getTipoEvento().indexOf("Personal_Eval_");
					// The activity link appears for students only while now lies between the
					// event's start and end, and only for activity types. When the event is at the
					// same level as the page but in another unit, the link carries the
					// organization, a refresh stamp, the aula and, for commissions and groups,
					// their ids, so it opens the right unit. A commission-level event seen from a
					// group page links without extra parameters.
					if ((indAct != -1 || txt.getTipoEvento().compareTo(TIPO_EVENTO.ACTIVIDADES) == 0) && txt.getFechaEvento().before(hoy) && hoy.before(txt.getFechaFinEvento())) {
						if (tipoAula.compareTo(tipoAulaAct) == 0) {
							if (idAula.compareTo(idAulaAct) != 0) {
								pathAct = UtilsGenerarHtml.agregarParametroUrl(pathAct, "idOrganizacion", pagina.getIdOrganizacion());
								pathAct = UtilsGenerarHtml.agregarParametroUrl(pathAct, "REFRESH", new Long(new Date().getTime()));
								pathAct = UtilsGenerarHtml.agregarParametroUrl(pathAct, "idAula", pagina.getIdAula());
								if (tipoAula.compareTo("Comision") == 0) {
									pathAct = UtilsGenerarHtml.agregarParametroUrl(pathAct, PARAMETROS_PAGINAS.ID_COMISION, idAula);
								}
								if (tipoAula.compareTo("Grupo") == 0) {
									pathAct=UtilsGenerarHtml.agregarParametroUrl(pathAct, PARAMETROS_PAGINAS.ID_COMISION, pagina.getIdComision());
									pathAct=UtilsGenerarHtml.agregarParametroUrl(pathAct, PARAMETROS_PAGINAS.ID_GRUPO, idAula);
								}
							}
							contenido +=   "<br/><a href=\""+pathAct+"\">" + "Ir a Actividades</a>"; 
						}
						else
							if (tipoAulaAct.compareTo("Grupo") == 0 && (tipoAula.compareTo("Comision") == 0 || tipoAula.compareTo("ComU") == 0))
								contenido +=   "<br/><a href=\""+pathAct+"\">" + "Ir a Actividades</a>"; 
					}
					// The evaluation link follows the same rules, adding the commission id for
					// another unit. An aula-level event seen from a commission page links without
					// extra parameters.
					if ((indEval != -1 || txt.getTipoEvento().compareTo(TIPO_EVENTO.EVALUACIONES) == 0) && txt.getFechaEvento().before(hoy) && hoy.before(txt.getFechaFinEvento())) {
						if (tipoAula.compareTo(tipoAulaAct) == 0) {
							if (idAula.compareTo(idAulaAct) != 0) {
								pathEval = UtilsGenerarHtml.agregarParametroUrl(pathEval, "idOrganizacion", pagina.getIdOrganizacion());
								pathEval = UtilsGenerarHtml.agregarParametroUrl(pathEval, "REFRESH", new Long(new Date().getTime()));
								pathEval = UtilsGenerarHtml.agregarParametroUrl(pathEval, "idAula", pagina.getIdAula());
								pathEval=UtilsGenerarHtml.agregarParametroUrl(pathEval, PARAMETROS_PAGINAS.ID_COMISION, idAula);
							}
							contenido +=   "<br/><a href=\"" + pathEval +"\">" + "Ir a Evaluaciones</a>"; 	
						}
						else
							if (tipoAula.compareTo("Aula") == 0 && (tipoAulaAct.compareTo("Comision") == 0 || tipoAulaAct.compareTo("ComU") == 0))
								contenido +=   "<br/><a href=\""+pathEval+"\">" + "Ir a Evaluaciones</a>";
					}
				}
			}
			if (txt.getTipoEvento() != null && ((txt.getTipoEvento().indexOf(TIPO_EVENTO.VIDEOCONFERENCIA) >= 0) || (txt.getTipoEvento().indexOf(TIPO_EVENTO.PERS_VIDEOCONF) >= 0))) {
				// The videoconference id is taken from the event type split on "_": index 2 for
				// the personal videoconference type, index 1 otherwise.
				String datos[] = txt.getTipoEvento().split("_");	
				Long idVideo = null;
				if (txt.getTipoEvento().indexOf(TIPO_EVENTO.PERS_VIDEOCONF) >= 0)
					idVideo = new Long (datos[2]);
				else
					idVideo = new Long (datos[1]);
				Videoconferencia video = (Videoconferencia) persistencia.getObjectoPorId("persistencia.dominio.Videoconferencia", idVideo);
				Timestamp hoy = utils.Utils.hoySqlDate();
				// The button appears only when the publication allows access now;
				// isPublicoVideoconf receives today's date and whether the viewer is not a
				// student.
				if (video.getPublicacion().isPublicoVideoconf(hoy, !alumno)) {
					contenido += "<center>" + helperVideo.getHTMLBotonVideoConferencia(pagina.getIdPersona(), video, "Calendario") +	"</center>";
					contenido += "<div id='ocultoAcceder'></div>";
				}
			}	
			String creacion = "";
			if(txt.getFecha()!= null) {
				String fecCre = Utils.getStrSqlDate(txt.getFecha());
				String horaCre = Utils.getHoraTimestamp(txt.getFecha());
				String fechaCre = fecCre + " " + horaCre ;
				creacion = UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Creado el:", fechaCre, false, "");
			}			
			String autorCre = "";
			// For personal activity or evaluation types the person is shown as recipient, for
			// other events as author.
			if (txt.getPersona() != null){				
				autorCre = txt.getPersona().getNombreYApellido();
				if (txt.getTipoEvento() != null && (txt.getTipoEvento().indexOf(TIPO_EVENTO.PERS_ACTIV) != -1 || txt.getTipoEvento().indexOf(TIPO_EVENTO.PERS_EVAL) != -1))
					creacion += UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Destinado a:", autorCre , false, "");
				else
					creacion += UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Autor:", autorCre, false, "");
			}
			String icono = "";
			boolean mostrarVistos = true;
			// idAulaOrig starts as the event's unit id and is replaced by the course id for
			// commission and group scopes, so the views icon is tied to the course.
			Long idAulaOrig = new Long(idAula);
			Curso curso = null;
			// Views are shown only to a user logged in with their own account, only for classroom,
			// commission or group scopes, and not in a course whose access type is public.
			if (!pagina.hayUsuarioPropioLogueado())
				mostrarVistos = false;
			else
				if (tipoAula.compareTo("Aula") != 0 && tipoAula.compareTo("ComU") != 0 && tipoAula.compareTo("Comision") != 0 && tipoAula.compareTo("Grupo") != 0)
					mostrarVistos = false;
				else {	
					if (tipoAula.compareTo("Aula") == 0)
						curso = (Curso) persistencia.getObjectoPorId("persistencia.dominio.Aula", new Long(idAula));
					if (tipoAula.compareTo("ComU") == 0  || tipoAula.compareTo("Comision") == 0) {
						Comision com = (Comision) persistencia.getObjectoPorId("persistencia.dominio.Comision", new Long(idAula));
						curso = (Curso) com.getAulaCompuesta();
						idAulaOrig = curso.getId();
					}
					if (tipoAula.compareTo("Grupo") == 0) {
						Grupo gr = (Grupo) persistencia.getObjectoPorId("persistencia.dominio.Grupo", new Long(idAula));
						if(gr.getParticipanteComisiones().isEmpty()) {
			                if(gr.getIntercom()==Boolean.TRUE) {
			                    curso = (Curso)persistencia.getObjectoPorId("persistencia.dominio.Curso", gr.getIdEnConfiguracion());
			                    idAulaOrig = curso.getId();
			                }
			                else {
			                    Comision com = (Comision)persistencia.getObjectoPorId("persistencia.dominio.Comision", gr.getIdEnConfiguracion());
			                    curso = (Curso)com.getAulaCompuesta();
			                    idAulaOrig = curso.getId();
			                }
			            }
			            else {
			                String filtro = "participanteComisiones.contains(participanteComision)  & participanteComision.participante.participanteComisiones.contains(participanteComisionGrupo)  & participanteComisionGrupo.comision.id == " + gr.getId();
			                String vars = "persistencia.dominio.ParticipanteComision participanteComision;" + "persistencia.dominio.ParticipanteComision participanteComisionGrupo";
			                curso = (Curso) ((Comision)persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Comision", "nombre", filtro, vars).elementAt(0)).getAulaCompuesta();
			                idAulaOrig = curso.getId();
			            }
					}
					if (curso != null && curso.getTipoAcceso() != null && curso.getTipoAcceso().compareTo(TIPO_ACCESO_AULA.PUBLICO) == 0)
						mostrarVistos=false;
				}
			// For non-personal events with views enabled, the students of the scope are counted.
			// The result Vector holds the count as text, a student filter and the associated group
			// ids, and the count is also kept in the session under "vistosCantAlumnos".
			if (txt.getTipoEvento() == null || txt.getTipoEvento().compareTo(TIPO_EVENTO.PERSONALES) != 0){ //Si no es Personal...
						
				String tipoAulaVistos="Aula";
				if (tipoAula.compareTo("Grupo") == 0)
					tipoAulaVistos="Grupo";
				else
					if (tipoAula.compareTo("Comision") == 0 || tipoAula.compareTo("ComU") == 0)
						tipoAulaVistos="Comision";
				if (mostrarVistos) {					
					Vector resultados = controlAula.alumnosDelAulaComisionGrupos(tipoAulaVistos, new Long(idAula),new Vector<>());
					int cantidadAlumnos= Integer.parseInt((String)(resultados.elementAt(0)));
					String filtroAlumnos= (String)resultados.elementAt(1);
					String idsGruposAsoc= (String)resultados.elementAt(2);
					pagina.getSession().setAttribute("vistosCantAlumnos", String.valueOf(cantidadAlumnos));
			
					icono = helperInfoVistos.getHTMLIconoVistos(mostrarVistos, RECURSOS.CALENDARIO, txt.getId(), idAulaOrig, cantidadAlumnos ,filtroAlumnos, idsGruposAsoc);
				}
			}
			// Editing needs write permission and an event with no type or the personal type; typed
			// non-personal events are shown read-only even to writers.
			boolean permisoEditarAula = permiso.compareTo(TIPO_PERMISOS.ESCRITURA) == 0;
			if (permisoEditarAula && txt.getTipoEvento() != null && txt.getTipoEvento().compareTo(TIPO_EVENTO.PERSONALES) != 0) //Si el evento tiene tipo y no es personal, no se puede editar ni borrar
				permisoEditarAula = !permisoEditarAula;
			html +="<div id='DescripcionEvento' style=\"width:100%; float:left\">";
			// The publication must be present; draft events show a notice before the details.
			if(txt.getPublicacion().isBorrador()) { 
				html +=  UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("", "<b>Evento en estado borrador</b>", false, "");
			}
			html += 		UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Evento:", txt.getTitulo(), false, "")+
							UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Alcance:", descAula, false, "")+
							plazo+
							contenido+
							creacion;

			// Opciones (Modificar y Borrar):
			ContenidoCalendario contenidoCalendario = new ContenidoCalendario(pagina);
			ContenidoMostrarDatosEvento contenidoMostrarDatosEvento = new ContenidoMostrarDatosEvento(pagina);
			ContenidoActualizarCalendario contenidoActCalendario = new ContenidoActualizarCalendario(pagina);
			String urlMod = contenidoMostrarDatosEvento.getPathNombrePagina() + "&Accion=Modificar";
			String pathIrCalendario = contenidoCalendario.getPathNombrePagina();
			String pathCalendarioMini = contenidoActCalendario.getPathNombrePagina();
			String onClickModificar = ""; 
			String onClickEliminar = "";
			boolean evRep = txt.getEventoRepeticion()!=null;

			// The mini view targets #Datos_miniCalendario and deletes through the calendar update
			// page, while the full view targets #Datos_maxCalendario. Any other tipoCalendario
			// leaves both actions empty.
			if(tipoCalendario.compareTo("Reducido") == 0) {				
				onClickModificar = "irModificarCalendarioMini('#Datos_miniCalendario','" + pathIrCalendario + "&idTexto=" + txt.getId() + "','" + urlMod + "&idTexto=" + txt.getId() + "')";					
				onClickEliminar = "abrirModalEliminar(" + evRep + ",'EliminarCalMinimo','" + pathCalendarioMini + "&Accion=Eliminar&idTexto=" + txt.getId() + "','#Datos_miniCalendario')";
			}
			if(tipoCalendario.compareTo("Completo") == 0) {				
				onClickModificar = "irModificarCalendarioCompleto('#Datos_maxCalendario','" + urlMod + "&idTexto=" + txt.getId() + "')";		
				onClickEliminar = "abrirModalEliminar(" + evRep + ",'EliminarCalCompleto','" + pathIrCalendario + "&Accion=Eliminar&idTexto=" + txt.getId() + "','#Datos_maxCalendario')";
			}
							
			String iconosFunciones = "";
			if(permisoEditarAula) { //Poder editar y eliminar evento.
					iconosFunciones += UtilsGetHtmlResponsivo.getRefEditar("", onClickModificar);
					iconosFunciones += UtilsGetHtmlResponsivo.getRefEliminar("", onClickEliminar);					
			}
			html +=	"<p style=\"text-align:right;\">"+ icono + iconosFunciones +"</p>";
											
			html += "</div>";		

			// Commits happen only after the whole view is built; on error both helpers are rolled
			// back instead.
			helperInfoVistos.commit();
			helperVideo.commit();
		} 
		 catch (Exception ee) {
			utils.Utils.generarExcepcion(ee, this.getClass().getSimpleName() + ".java", "mostrarEventoCalendario");
			if (helperInfoVistos != null)
				helperInfoVistos.rollback();
			if (helperVideo != null)
				helperVideo.rollback();
		 }
		return html;
	}	
}
