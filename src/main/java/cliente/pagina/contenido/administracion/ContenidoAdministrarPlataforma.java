/*
 * Builds the secretariat page for administering the platform and lets it switch the system state
 * between on-line, scheduled shutdown and off-line. getHTMLVista first runs cambiarEstadoSIAT,
 * which reads the submitted form and writes the state plus the shutdown and restart times into the
 * page context. It then appends the helper's administration panel and critical-data table, so
 * those render after any change of state. One helper is created per request and is committed after
 * rendering or rolled back on any exception.
 */
package cliente.pagina.contenido.administracion;

import cliente.pagina.Pagina;
import cliente.pagina.contenido.VistaContenido;

import comun.ImprimirReportes;
import comun.constantes.ACCIONES_A_REALIZAR;
import comun.constantes.DATOS_GENERALES;
import comun.constantes.ERRORES;
import comun.constantes.ESTADO_SIAT;
import comun.constantes.PARAMETROS_PAGINAS;
import comun.constantes.RECURSOS;
import comun.constantes.TIPO_RECURSO;
import comun.constantes.TITULOS_PAGINAS;

import helpers.administracion.HelperAdministracionPlataforma;

import java.sql.Time;
import java.util.Date;

import utils.Utils;
import utils.UtilsGetHtmlResponsivo;

public class ContenidoAdministrarPlataforma extends VistaContenido {

	// *** VARIABLES DE CLASE ***	
	HelperAdministracionPlataforma 	helperAdministracionPlataforma 		= null; 
	
	// *** CONSTRUCTORES ***
	
	public ContenidoAdministrarPlataforma () {}
	
	public ContenidoAdministrarPlataforma (Pagina pagina) 
	{
		this.setPagina(pagina);
					
	} // fin constructor con parametros
	
	// *** METODOS ESPECIFICOS DE LA CLASE ***
	
	public String getHTMLVista()
	{		
		ImprimirReportes.ImprimirSeguimiento(getPagina(), 
				"Secretaria Campus - Administrar Plataforma");
		helperAdministracionPlataforma = 	new HelperAdministracionPlataforma 		(getPagina());
		String html = "";
		try
		{		
			html=	"       <h1>Secretar\u00eda</h1>\n";			
			html+="       <h4>"+getTitulo()+"</h4>\n";			
			
			// Runs before the helper output so a state change submitted with "Accion2" is already
			// in the context when the panel is built.
			html+=this. 			cambiarEstadoSIAT();		
			html+=this.helperAdministracionPlataforma.generarHTMLAdministracionPlataforma();

			
			html+=this.helperAdministracionPlataforma.generarHTMLTablaDatosCriticos();
			
			

			helperAdministracionPlataforma.commit();
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
			helperAdministracionPlataforma. 					rollback();
			// The error report is appended to the HTML already built, so the headers and any
			// partial output still show.
			html += Utils.informarExcepcion		(getPagina(), ex, this.getClass().getSimpleName() + ".java", 
					"getHTMLVista", ERRORES.SECRETARIA_PLATAFORMA_ADMINISTRACION, false, false);
			
		} // fin catch
		
		return html;
		
	} // fin getHTMLVista

	
	// *** METODOS GET ***
		
	public String getTitulo() 
	{
		return TITULOS_PAGINAS.ADMINISTRACION_PLATAFORMA;
		
	} // fin getTitulo
	
	public String getTituloLink() 
	{		
		return "\"Gesti&oacute;n del campus\">Administraci&oacute;n de la plataforma";
		
	} // getTituloLink
	
	public String getImagenLink()
	{
		return "";
		
	} // fin getImagenLink

	public String getNombreRecurso() 
	{
		return RECURSOS.ADMINISTRACION_PLATAFORMA;
		
	} // fin getNombreRecurso

	/**
	 * Returns an empty string when "Accion2" is absent or isn't ACEPTAR. Any exception, such as
	 * calling compareTo on a missing state combo value, yields the generic alert instead of the
	 * success message.
	 */
	protected String cambiarEstadoSIAT() {
		String htmlRetorno= "";
		try {
			String 	accion 	=	this.getPagina().getParameter("Accion2");
			
			if(accion==null)
			{return htmlRetorno;}
			
			//COMPOSICION DEL HTML DE RETORNO
			if(accion.compareTo(ACCIONES_A_REALIZAR.ACEPTAR)==0)
			{
				
				// ON_LINE clears both times, so no shutdown or restart time stays stored.
				if(this.getPagina().getParameter(PARAMETROS_PAGINAS.COMBO_ESTADO_ACTUAL_AULA).compareTo(ESTADO_SIAT.ON_LINE)==0)
				{
					getPagina(). 			getContexto().setAttribute(PARAMETROS_PAGINAS.ESTADO_SIAT,ESTADO_SIAT.ON_LINE);
					getPagina(). 			getContexto().setAttribute(PARAMETROS_PAGINAS.HORA_BAJADA,null);
					getPagina().			getContexto().setAttribute(PARAMETROS_PAGINAS.HORA_SUBIDA,null);
					
				}
				else if(this.getPagina().getParameter(PARAMETROS_PAGINAS.COMBO_ESTADO_ACTUAL_AULA).compareTo(ESTADO_SIAT.ON_BAJADA)==0)
				{
					// A scheduled shutdown stores the submitted times exactly as sent, with no
					// format check; missing ones are stored as null.
					getPagina(). 			getContexto().setAttribute(PARAMETROS_PAGINAS.ESTADO_SIAT,ESTADO_SIAT.ON_BAJADA);
					getPagina(). 			getContexto().setAttribute(PARAMETROS_PAGINAS.HORA_BAJADA,this.getPagina().getParameter(PARAMETROS_PAGINAS.HORA_BAJADA));
					getPagina().			getContexto().setAttribute(PARAMETROS_PAGINAS.HORA_SUBIDA,this.getPagina().getParameter(PARAMETROS_PAGINAS.HORA_SUBIDA));
				
				}
				else  if(this.getPagina().getParameter(PARAMETROS_PAGINAS.COMBO_ESTADO_ACTUAL_AULA).compareTo(ESTADO_SIAT.OFF_LINE)==0)
				{
					getPagina(). 			getContexto().setAttribute(PARAMETROS_PAGINAS.ESTADO_SIAT,ESTADO_SIAT.OFF_LINE);
					//ESTABLEZCO LA HORA DE BAJADA
					
					Date 		fechaActual 				= new Date();
					long 	milisegundosFechaActual   	= fechaActual.getTime();
					//convierto los milisegundos de la fecha actual a tipo time
					Time 		timeFechaActual 			= new Time(milisegundosFechaActual); //tiempo hoy
					// Hour and minute are joined without zero-padding, so 9:05 is stored as "9:5".
					String horaBajada					=timeFechaActual.getHours()+":"+timeFechaActual.getMinutes();
					getPagina().			getContexto().setAttribute(PARAMETROS_PAGINAS.HORA_BAJADA,horaBajada);
					
					String horaSubida = "";
					//ESTABLEZCO LA HORA DE SUBIDA EN CASO QUE NO SE ESPECIFIQUE 2 HORAS DE LUGAR
					if((this.getPagina().getParameter(PARAMETROS_PAGINAS.HORA_SUBIDA)!=null) && (this.getPagina().getParameter(PARAMETROS_PAGINAS.HORA_SUBIDA).compareTo("")!=0))
					{	
						horaSubida							=this.getPagina().getParameter(PARAMETROS_PAGINAS.HORA_SUBIDA);
					}
					else
					{	
						// The default restart is two hours after now, wrapped past midnight: at
						// 23:40 this gives (23+2)%24 = 1, so "1:40".
						horaSubida							=((timeFechaActual.getHours()+2)%24)+":"+timeFechaActual.getMinutes();
					}
					getPagina().			getContexto().setAttribute(PARAMETROS_PAGINAS.HORA_SUBIDA,horaSubida);	
				}
				
				
				// This message is returned even when the combo value matched none of the three
				// states, in which case no context attribute changed. The value is escaped because
				// it comes straight from the request.
				return UtilsGetHtmlResponsivo. getHTMLAlertaMensajeCorrecto("Estado del "+DATOS_GENERALES.SIGLA_SISTEMA,
				"Se estableci&oacute; correctamente el estado del "+DATOS_GENERALES.SIGLA_SISTEMA+", quedar&aacute; en estado: <strong>"+escaparHtml(this.getPagina().getParameter(PARAMETROS_PAGINAS.COMBO_ESTADO_ACTUAL_AULA))+"</strong>");
						
			}					
			
		} catch (Exception ex) {
			return 	UtilsGetHtmlResponsivo.getHTMLAlertaMensajeAlerta("",
			"No se pudo realizar la operaci&oacute;n deseada.");
		}
		
		return htmlRetorno;
	}

	/**
	 * Replaces the five characters & < > " ' with entities and returns "" for null; for example,
	 * a<b becomes a&lt;b.
	 */
	private static String escaparHtml(String texto) {
		if (texto == null) {
			return "";
		}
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
	public String getSubcarpetaRecurso() {
		return "";
		
	} // fin getSubcarpetaRecurso



	//METODOS ESPECIFICOS DE LA CLASE
	@Override
	protected String getNombrePagina() {
		return "administracion_plataforma.jsp" ;
	}

	@Override
	public String getTeclaAccesoRapido() {
		return "";
		
	} // fin getTeclaAccesoRapido
	
	@Override
	public String getNombreHerramienta() {
		return TIPO_RECURSO.SECRETARIA;
	}
	
}
