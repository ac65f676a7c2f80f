package helpers.actividades;
import cliente.pagina.PaginaComision;
import cliente.pagina.PaginaGrupo;
import cliente.pagina.contenido.actividades.ContenidoRecibirYEvaluarActividad;
import comun.constantes.ACCIONES_A_REALIZAR;
import comun.constantes.ESTILOS_CSS;
import comun.constantes.PARAMETROS_PAGINAS;
import comun.constantes.TIPO_ACTIVIDAD_EN_GRUPOS;
import comun.constantes.TIPO_TRABAJOS_ENVIAR_Y_RECIBIR;

import helpers.Helper;
import java.util.Enumeration;
import java.util.Vector;

import persistencia.dominio.Actividad;
import persistencia.dominio.AulaCompuesta;
import persistencia.dominio.TipoCalificacion;

import server.actividades.ControlActividades;

import utils.ManejoString;
import utils.Utils;
import utils.UtilsGenerarHtml;
import utils.UtilsGetHtmlResponsivo;
import utils.js.jQueryUIPluginsTablas;

public class HelperActividades  extends Helper
{
	protected ControlActividades controlActividades;
	
	/**
	 * Genera una lista en un ComboBox (html select) un listado de todas las escalas disponibles en el sistema. 
	 * Ejemplo: 0 a 100 , Si / No,...etc.
	 * 
	 * Parametros:
	 * - Nombre del select : nombre del select del html generado
	 * 
	 * Un parametro que puede ser nulo: 
	 * -tipoCalificacionActividad : la escala de calificacion elegida de una actividad
	 */	
	protected String generarHTMLEscalasCalificacion(TipoCalificacion tipoCalificacionActividad, String nombreSelect) throws Exception 
	{
		String html = "";
		try
		{
			html += "    <select name=\"" + nombreSelect + "\" class=\"cargaInput\" id=\"" + nombreSelect + "\">\n";	
			Vector tipoCalificaciones = persistencia.getObjectosPorClase(TipoCalificacion.class.getName());
			Enumeration enumeration = tipoCalificaciones.elements();
			while( enumeration.hasMoreElements()  )
			{
				TipoCalificacion tipoCalificacion = (TipoCalificacion)enumeration.nextElement();
				// Only the option whose id equals the activity's current scale is marked selected;
				// with a null scale no option is preselected and the browser shows the first one.
				if (tipoCalificacionActividad != null && tipoCalificacionActividad.getId().compareTo (tipoCalificacion.getId())==0)
				{
					html += UtilsGenerarHtml.genererarHtmlOpcionSelect(tipoCalificacion.getId().toString(), 
							tipoCalificacion.getNombre(), 
							true);
				}
				else
				{
					html += UtilsGenerarHtml.genererarHtmlOpcionSelect(tipoCalificacion.getId().toString(), 
							  tipoCalificacion.getNombre(), 
							  false);
					
				}		
			}
			html += "    </select>\n";
			return html;
		}
		catch(Exception ee)
		{
			// On failure the error is handed to Utils.generarExcepcion and the partial html built
			// so far is returned, which may be an unclosed select.
			Utils.generarExcepcion(ee, getClass().getSimpleName() + ".java", "generarHTMLEscalasCalificacion");
		}
		return html;
	}
	
	/**
	 * Genera el HTML de las tablas de las actividades (individuales y grupales) de una comision o 
	 * de un grupo para que las mismas puedan ser editadas o eliminadas
	 * @throws Exception
	 */
	public String generarHTMLTablaActividadesAModificarBorrar() throws Exception
	{
		// Individual activities are rendered before group activities, followed by the attachments
		// modal and the deletion warning; each part returns an empty string when it has nothing to
		// show.
		String html = "";
		try
		{
			//Actividades de la comision
			html += generarHTMLTablaActividadesIndividualesAModificarBorrar();
			
			//Actividades especiales de los grupos
			html += generarHTMLTablaActividadesGrupalesAModificarBorrar();
			
			
			html += UtilsGetHtmlResponsivo.getHTMLVentanaModalActualizaAjax( "ArchivosActividad", 
																			  "Archivos adjuntos a la actividad", 
																			  "ArchivosAdjuntos");
			
			html += UtilsGetHtmlResponsivo.getHTMLAlertaMensajeInfo( "Atenci&oacute;n!", 
					"Si la actividad que usted elimina contiene notas las mismas tambi&eacute;n ser&aacute;n borradas.");
			
		}
		catch(Exception ee)
		{
			// Any exception from the sub-tables is handed to Utils.generarExcepcion and the html
			// accumulated up to that point is still returned.
			Utils.generarExcepcion(ee, getClass().getSimpleName() + ".java", "generarHTMLTablaActividadesAModificarBorrar");
		}
		return html;
	}

	/**
	 * Genera el HTML de la tabla con las actividades especiales de los GRUPOS de la comision
	 * @throws Exception
	 */
	public String generarHTMLTablaActividadesGrupalesAModificarBorrar() throws Exception
	{
		String html = "";
		try
		{
			ControlActividades controlActividades = new ControlActividades(this.persistencia);
			Enumeration enumeration = null;

			//Pagina de un grupo: actividades grupales del grupo
			if(this.pagina instanceof PaginaGrupo)
			{
				// A group page filters by group id through getActividadesPorTipo; the other two
				// branches call getActividades with the comision or aula id. Pages that are
				// neither PaginaGrupo nor PaginaComision fall through to the aula query.
				enumeration = controlActividades.getActividadesPorTipo(this.pagina.getIdGrupo(),	
						null, TIPO_ACTIVIDAD_EN_GRUPOS.GRUPAL, null, true).elements();
			}
			//Pagina de una comision: actividades grupales de la comision
			else if(this.pagina instanceof PaginaComision)
			{
				enumeration = controlActividades.getActividades(this.pagina.getIdComision(),
						null, TIPO_ACTIVIDAD_EN_GRUPOS.GRUPAL, null, true).elements();
			}
			//En otro caso: actividades grupales del aula
			else
			{
				enumeration = controlActividades.getActividades(this.pagina.getIdAula(),
						null, TIPO_ACTIVIDAD_EN_GRUPOS.GRUPAL, null, true).elements();
			}
				
			// The method returns the empty string when there are no group activities, so the
			// caller gets no form or fieldset at all for this section.
			if( enumeration != null && enumeration.hasMoreElements() )
			{
				// Formulario para eliminar las actividades seleccionadas
				html += "    <form action=\"" + this.pagina.getVistaContenido().getPathNombrePagina() + 
						"&" + "Accion" + 
						"=" + ACCIONES_A_REALIZAR.ELIMINAR + "\" method=\"post\" enctype=\"multipart/form-data\" name=\"editarAG\" id=\"editarAG\">\n";
				html += "       <fieldset>\n";
				html += "     <legend>Borrar y modificar actividades grupales de la comisi&oacute;n</legend>\n";
				html += "<ul class=\"leyendaDestacada\">" + 
						"<li class=\"iconoinfo\" style=\"background:" + ESTILOS_CSS.COLOR_GRIS + ";\"><label>" +
						"Actividades en Borrador" + 
						"</label></li>\n";
				html += "</ul>\n";
				
				String [] columnas = {"T&iacute;tulo", "Fecha y hora", "Cantidad de entregas", "Para que lo entregue ..."};
				// The column headers passed to the table script must match the th cells built
				// below: four columns on a group page, five elsewhere with "¿Para quién?" inserted
				// at index 3. Adding or removing a column means changing both places.
				if(!(this.pagina instanceof PaginaGrupo))
				{
					columnas = new String[5];
					columnas[0] = "T&iacute;tulo";
					columnas[1] = "Fecha y hora";
					columnas[2] = "Cantidad de entregas";
					columnas[3] = "\u00bfPara qui&eacute;n?";
					columnas[4] = "Para que lo entregue ...";
				}
				html += jQueryUIPluginsTablas.getHTMLScriptTabla("actGrupalesModElim", true, true, true, columnas, 
				                   2, "", true, true, false, this.pagina.getPathRaiz(), true, true, true, true, 
				               true, false, true, 
				               jQueryUIPluginsTablas.accionJSModificar( this.pagina.getVistaContenido().getPathNombrePagina() + "&" + 
												 "idActividad" + "=", "", ""), 
												 true, jQueryUIPluginsTablas.accionJSEliminarVariosSinVerificacion("editarAG","borrado"), false, "");
				
				html += "     <table id=\"actGrupalesModElim\"  class='" + ESTILOS_CSS.TABLAS + "' cellspacing='0' width='100%' > \n";
				html += "        <thead>\n";
				html += "        <tr>\n";
				html += "         <th>idObj</th>\n";
				html += "         <th>T&iacute;tulo</th>\n";
				html += "         <th>Fecha y hora</th>\n";
				html += "         <th>Cantidad de entregas</th>\n";
				if(!(this.pagina instanceof PaginaGrupo))
				{
					html += "         <th>\u00bfPara qui&eacute;n?</th>\n";
				}
				html += "         <th>Para que lo entregue ...</th>\n";
				html += "        </tr>\n";
				html += "        </thead>\n";
				html += "        <tbody>\n";
				// The ids collected here are stored in the session under "IdsActividadesGrupales"
				// only after every row is built; if an exception is caught mid-loop, the session
				// keeps whatever list was stored before.
				Vector idActividades = new Vector();
				AulaCompuesta aula = 
						(AulaCompuesta)this.persistencia.getObjectoPorId(AulaCompuesta.class.getName(), this.pagina.getIdAula());
				while( enumeration.hasMoreElements() )
				{
					Actividad actividad = (Actividad)enumeration.nextElement();
					idActividades.addElement(actividad.getId());
					
					String estiloFila = ESTILOS_CSS.FILA_TABLA_DEFECTO;
					// Draft activities get the grey row style, matching the legend item
					// "Actividades en Borrador" shown above the table.
					if(actividad.getPublicacion().isBorrador())
					{
						estiloFila = ESTILOS_CSS.FILA_TABLA_GRIS;
					}
					html += "      <tr class='" + estiloFila + "' >\n";
					
					// The first column holds the activity id; it is the column named idObj in the
					// header, which the table script relies on for the modify and delete actions.
					html += "<td>" + actividad.getId() + "</td>";
					
					html += "       <td>" + escaparHtml(actividad.getDescripcion()) + "\n"; // Se coloca la descripción al lado del link
					html += generarHTMLEnlaceAdjuntosDeActividad(actividad, true) + 
							
					"       </td>\n";
					html += "       <td>" + Utils.getStrSqlDate(actividad.getPublicacion().getFechaCierre()) +
					" " + Utils.getHoraTimestamp(actividad.getPublicacion().getFechaCierre()) +"</td>\n";
					
					//Obtengo los trabajos recibidos para esta actividad 
					Vector trabajosRecibidos = controlActividades.getTrabajosRecibidos(this.pagina.getIdAula(), 
							this.pagina.getIdComision(), this.pagina.getIdGrupo(), String.valueOf(actividad.getId()),
							TIPO_ACTIVIDAD_EN_GRUPOS.GRUPAL);
					String enlaceATrabajos = "";
					//Si hay trabajos, agrego un enlace para que los mismos sean revisados
					if(trabajosRecibidos.size() > 0)
					{
						ContenidoRecibirYEvaluarActividad contenidoRecibirYEvaluarActividad = 
							new ContenidoRecibirYEvaluarActividad(this.pagina);
						
						String pathPag = contenidoRecibirYEvaluarActividad.getPathNombrePagina();
						
						if(this.pagina instanceof PaginaGrupo)
						{
							//Aqui una actividad es grupal.
							pathPag = UtilsGenerarHtml.agregarParametroUrl(pathPag, 
									PARAMETROS_PAGINAS.TRABAJOS_RECIBIR_Y_EVALUAR_GRUPAL, 
									TIPO_ACTIVIDAD_EN_GRUPOS.GRUPAL);
						}
						else if(this.pagina instanceof PaginaComision)
						{
							String tipoAct = "";
							if(actividad.getParaQuien() == null)
								tipoAct = "Actividades alumnos";
							else if(actividad.getParaQuien().startsWith("Algunos grupos:"))
								tipoAct = TIPO_TRABAJOS_ENVIAR_Y_RECIBIR.ALGUNAS_ACTIVIDADES_GRUPALES;
							else if(actividad.getParaQuien().startsWith("Todos los grupos"))
								tipoAct = TIPO_TRABAJOS_ENVIAR_Y_RECIBIR.TODAS_ACTIVIDADES_GRUPALES;
							else if(actividad.getParaQuien().startsWith("Comision"))
								tipoAct = "Actividades alumnos";
							
							//Aqui una actividad puede ser individual o grupal.
							pathPag = UtilsGenerarHtml.agregarParametroUrl(pathPag, 
									PARAMETROS_PAGINAS.TRABAJOS_RECIBIR_Y_EVALUAR, 
									tipoAct);
						}
						
						// idActividad is added last, after the page-specific type parameter, so
						// both group and comision links carry it.
						pathPag = UtilsGenerarHtml.agregarParametroUrl(
								pathPag, "idActividad", actividad.getId());
						
						enlaceATrabajos += "<a href=\"" + pathPag + "\">Ver Trabajos</a>\n";
					}
					
					html += "       <td>" + "<center>" + trabajosRecibidos.size() + " " + enlaceATrabajos + "</center></td>\n";
					
					if(!(this.pagina instanceof PaginaGrupo))
					{
						// When getParaQuien() is null on a non-group page no td is written, so
						// that row has one cell fewer than the header; the other cells shift left.
						if(actividad.getParaQuien() != null)
						{
							html += "       <td>" + escaparHtml(ManejoString.reduceNombre(actividad.getParaQuien(),25)) + "</td>\n";
						}
					}
					// Activities without a response mode show a placeholder of dashes instead of
					// an empty cell.
					String paraQuien = "---------";
					if(actividad.getModoRespuesta() != null)
					{
						paraQuien = actividad.getModoRespuesta();
					}
					html += "        <td>" + escaparHtml(paraQuien) + "</td>\n";
					html += "      </tr>\n";
				}
				html += "        </tbody>\n";
				html += "     </table>\n";
				
				html += "   </fieldset><br/>\n";
				
				this.pagina.getSession().setAttribute("IdsActividadesGrupales", idActividades);
				
				html += "  </form>\n";
				return html;
			}
		}
		catch(Exception ee)
		{
			Utils.generarExcepcion(ee, getClass().getSimpleName() + ".java", "generarHTMLTablaActividadesGrupalesAModificarBorrar");
		}
		return html;
	}

	/**
	 * Codifica los caracteres especiales de HTML de un texto para mostrarlo como texto plano
	 */
	private static String escaparHtml(String texto)
	{
		if(texto == null)
		{
			return null;
		}
		// Capacity starts at the input length; escaped characters grow the buffer as needed.
		StringBuilder sb = new StringBuilder(texto.length());
		for(int i = 0; i < texto.length(); i++)
		{
			char c = texto.charAt(i);
			switch(c)
			{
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

}
