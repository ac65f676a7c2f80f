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

public class HelperCalendario extends Helper {
	
	String[] meses = {"Ene", "Feb", "Mar", "Abr", "May", "Jun", "Jul", "Ago", "Set", "Oct", "Nov", "Dic"};
	
	public HelperCalendario(Pagina pagina) {
		super(pagina);
	}
	
	public String generarHTMLComboAnio(int mes, int anio) throws Exception {
		String paginaForward = pagina.getVistaContenido().getPathNombrePagina();
		
		String html = "<input type=\"number\" name=\"Anio\" class=\"cargaInput\" id=\"Anio\" onchange=\"actualizarVistaCalendarioyColores('"+paginaForward+"')\" value=\""+anio+"\"  style=\"width:70px\" />\n";

		return html;	
	}
	
	public String getHTMLCalendario(String vistaCal, int dia, int mes, int anio, boolean registrarAcceso) throws Exception {
		String html = "";
		try {	
			String jspOrden = pagina.getPathPaginas()+"actualizar_calendario.jsp";
			String paramCalendario = " onChange=\"actualizarCalendario('"+jspOrden+"')\" " ;
			String paginaForward = pagina.getVistaContenido().getPathNombrePagina();

			if (paginaForward.lastIndexOf("Mes")!=-1) paginaForward = paginaForward.substring(0, paginaForward.lastIndexOf("Mes")-1);
			if (paginaForward.lastIndexOf("Anio")!=-1) paginaForward = paginaForward.substring(0, paginaForward.lastIndexOf("Anio")-1);
			String paginaForwardAnio = paginaForward;

			html += "            <form action=\""+paginaForward+"\" method=\"post\" name=\"calend\" id=\"calend\">\n"; 
			
			if (paginaForward.indexOf("?")!=-1) paginaForward += "&"+"Anio"+"="+anio;
			else paginaForward += "?"+"Anio"+"="+anio;
			paginaForward += "&"+"Mes"+"=";
			
			if (paginaForwardAnio.indexOf("?")!=-1) paginaForwardAnio += "&"+"Mes"+"="+mes;
			else paginaForwardAnio += "?"+"Mes"+"="+mes;
			paginaForwardAnio += "&"+"Anio"+"=";
			
			ContenidoCalendario cCalend = new ContenidoCalendario(pagina);
			String pathCalendario = cCalend.getPathNombrePaginaRegistrarAcceso();
			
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
				
		   html += TagsHTML.inputHidden("Dia", "", String.valueOf(dia));
		   html += TagsHTML.inputHidden(PARAMETROS_PAGINAS.VISTA_CALENDARIO, "", vistaCal);
		   
			//Mes actual
		    int anioIni = anio;
		    int anioFin = anio;
			int mesIni = 0;
			int mesFin = 0;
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
			if (mesIni<10) mIni = "0"+mIni;
			if (mesFin<10) mFin = "0"+mFin;
		    
			
			int cantidadDiasMes = obtenerCantidadDiasMes(new Integer(mesFin),new Integer(anio));
			String cantidadDiasMesString = String.valueOf(cantidadDiasMes);
			if (cantidadDiasMesString.length()==1) cantidadDiasMesString= "0"+cantidadDiasMesString;
			
			Timestamp fechaDesde = Timestamp.valueOf(anioIni+"-"+mIni+"-01" +" 00:00:00");
			Timestamp fechaHasta = Timestamp.valueOf(anioFin+"-"+mFin+"-"+cantidadDiasMesString+" 23:59:59");
			
			guardarConfiguracionCalendario();
			
			html += obtenerHTMLCalendario("Reducido", vistaCal, "miniCalendario", fechaDesde, fechaHasta, anio, mes, dia);
			
			html += "        </form>\n";	
			html += getHTMLDivAgregarEventoRapido();
		} catch (Exception ee) {
			utils.Utils.generarExcepcion(ee, this.getClass().getSimpleName() + ".java", "getHTMLCalendario");			
		}
		return html;
	}
	
	
	
	public String obtenerHTMLCalendario(String tipoCalendario, String vistaCal, String nomCalendario, Timestamp fechaDesde, Timestamp fechaHasta, int anio, int mes, int dia) throws Exception {
		
		try {
		
			Vector datos = new Vector();
			datos = obtenerEventosDelUsuario(fechaDesde, fechaHasta);
	
			String pathPagina = pagina.getPathPaginas()+"ajax_ventanas_modales.jsp"+"?actualizarModalDe=MensajeCalendario&"+"idTexto"+"=";


			String html = utils.js.jQueryUIPlugins.getHTMLCalendario(tipoCalendario, vistaCal, anio, mes, dia, pagina.getPathRaiz(), datos, nomCalendario, pagina.hayUsuarioPublicoLogueado(), pagina, pathPagina);
			html +=utils.UtilsGetHtmlResponsivo.getHTMLVentanaModalActualizaAjax("ventanaModalDetalleVistos", "Listado de visualizaciones", "DatosModal_Vistos");
			return html;
			
		} catch (Exception ee) {			
			utils.Utils.generarExcepcion(ee, this.getClass().getSimpleName() + ".java", "obtenerHTMLCalendario");	
		}
		return "";
	}
	
	public Vector obtenerEventosDelUsuario(Timestamp fechaDesde, Timestamp fechaHasta) throws Exception {					
		Vector datos = new Vector();
		try {			
			ControlCalendario controlCalendario = new ControlCalendario(persistencia);							
			
			//Cargar calendario segun nivel seleccionado
			String[] calendSelec = obtenerCalendariosSeleccionados();			
			for (int i = 0; i < calendSelec.length; i++) {
				String nombreCalend = calendSelec[i];
				Vector eventosCalendariosDelMes = null;
				
				if (nombreCalend.indexOf("-") != -1) {
					String tipoEvento = nombreCalend.substring(0, nombreCalend.indexOf("-"));
					String idAula = nombreCalend.substring(nombreCalend.indexOf("-")+1, nombreCalend.length());
							
					if (tipoEvento.compareTo("Personal")==0) {
						eventosCalendariosDelMes = controlCalendario.obtenerEventosPersonales(pagina.getIdPersona(), fechaDesde, fechaHasta);
						if (eventosCalendariosDelMes.size()>0) {
							datos.add(eventosCalendariosDelMes);
							datos.add(getColorEvento("Personal", pagina.getIdAula(), pagina.getIdAula()));	
						}
					}
					
					if (tipoEvento.compareTo("Organizacion")==0) {
						Aula aula = (Aula) persistencia.getObjectoPorId(persistencia.dominio.Aula.class.getName(),new Long(idAula)); 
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

	public String getColorEvento(String nivel, Long idAula, Long idAulaVis) throws Exception {
		return "#"+obtenerColor(nivel, idAula, idAulaVis);		
	}
	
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

}
