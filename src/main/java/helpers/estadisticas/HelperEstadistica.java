/*
 * Builds the HTML fragments behind the statistics pages: the option menu, a user-type and date
 * filter form, per-tool and per-person access tables, the list of single accesses, a student
 * selector with progress data, and a time-ordered activity list. Public entry points fill in
 * default dates and user type, render the filter form through generarHTMLFormFechasUsuario, then
 * call a renderer that asks ControlEstadistica for a ResultSet and turns its rows into a table
 * plus a table script. A user-type id of 0 means "the current person's own accesses" in every
 * query method. Errors are handed to Utils.generarExcepcion.
 */
package helpers.estadisticas;

import cliente.pagina.Pagina;
import cliente.pagina.PaginaCampus;
import cliente.pagina.PaginaCarrera;
import cliente.pagina.PaginaComision;
import cliente.pagina.PaginaCurso;
import cliente.pagina.contenido.estadisticas.ContenidoEstadisticasCampusOrganizacion;
import cliente.pagina.contenido.estadisticas.ContenidoEstadisticasPorAlumno;
import cliente.pagina.contenido.estadisticas.accesos.ContenidoEstadisticaAccesos;
import cliente.pagina.contenido.estadisticas.accesos.ContenidoEstadisticaAccesosResultado;
import cliente.pagina.contenido.estadisticas.accesos.ContenidoEstadisticaAccesosResultadoDetalle;
import cliente.pagina.contenido.estadisticas.accesos.ContenidoEstadisticasAccesosAlAula;
import cliente.pagina.contenido.estadisticas.accesos.ContenidoEstadisticasSeguimiento;

import comun.constantes.ESTILOS_CSS;
import comun.constantes.ICONO_FA;
import comun.constantes.RECURSOS;
import comun.constantes.TIPO_USUARIOS;

import helpers.Helper;
import helpers.calendario.HelperCalendario;
import helpers.datosPersonales.HelperSeguimientoUsuario;

import java.sql.ResultSet;
import java.sql.Timestamp;
import java.util.Enumeration;
import java.util.Vector;

import persistencia.dominio.Comision;
import persistencia.dominio.Participante;
import persistencia.dominio.Persona;
import persistencia.dominio.Recurso;
import persistencia.dominio.TipoUsuario;

import server.aula.ControlAula;
import server.estadistica.ControlEstadistica;
import server.general.ControlGeneral;
import server.secretaria.aula.ControlCrearAula1;

import utils.TagsHTML;
import utils.Utils;
import utils.UtilsGenerarHtml;
import utils.UtilsGetHtmlResponsivo;
import utils.js.jQueryUIPlugins;
import utils.js.jQueryUIPluginsTablas;

/**
 * Works through members inherited from Helper: pagina gives the request context, ids and
 * permission checks, persistencia resolves domain objects by id or filter, and getConexionSQL
 * supplies the connection that ControlEstadistica is built on.
 */
public class HelperEstadistica  extends Helper
{

	/**
	 * Shared by the query methods. Each of generarHTMLAccesosARecursos, getHTMLAccesosResultado,
	 * getHTMLDetalleAccesos and generarHTMLSeguimientos replaces it with a fresh instance before
	 * querying, so it only holds whichever was created last.
	 */
	ControlEstadistica controlEstadistica = null;

	public HelperEstadistica(Pagina pagina)
	{
		super(pagina);
	}

	/**
	 * Encodes the five characters that could break HTML text or a quoted attribute, and copies
	 * every other character unchanged. It is applied to names, descriptions, hosts and classroom
	 * names read from the database or the domain objects before they are concatenated into the
	 * page.
	 */
	private static String escaparHtml(String texto)
	{
		// A null input gives null back rather than an empty string, so callers that concatenate
		// the result get the text "null" for a missing value.
		if (texto == null)
			return null;
		// The capacity is only a starting size. Escaped output grows past it whenever one of the
		// five characters appears.
		StringBuilder sb = new StringBuilder(texto.length());
		for (int i = 0; i < texto.length(); i++)
		{
			char c = texto.charAt(i);
			// Example: the input Tom & "Jerry" <b> becomes Tom &amp; &quot;Jerry&quot; &lt;b&gt;.
			// The ampersand is handled in the same pass as the others, so entities produced here
			// are never encoded twice.
			switch (c)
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

	/**
	 * Returns the menu entries for the statistics section, chosen by the kind of page. Course and
	 * commission pages get classroom-level options, and career and campus pages get
	 * organization-level options. Any other page type, or a user without read or write permission
	 * on the relevant resource, gets an empty string.
	 */
	public String generarHTMLOpcionesEstadisticas() throws Exception
	{
		String html = "";
		try
		{
			// Both page kinds share one permission check. The ContenidoEstadisticaAccesos resource
			// decides all four classroom options, including the per-student one built further
			// down.
			if (pagina instanceof PaginaCurso || pagina instanceof PaginaComision)
			{

				ContenidoEstadisticaAccesos contenidoEstadisticaAccesos =
					new ContenidoEstadisticaAccesos(pagina);
				ContenidoEstadisticasAccesosAlAula contenidoEstadisticasAccesosAlAula = 
					new ContenidoEstadisticasAccesosAlAula(pagina);
				ContenidoEstadisticasSeguimiento contenidoEstadisticasSeguimiento = 
					new ContenidoEstadisticasSeguimiento(pagina);

				// Either write or read permission is enough. Without one of them nothing is
				// appended and the method returns an empty string.
				if (pagina.tienePermisoEscrituraElRecurso(contenidoEstadisticaAccesos.getNombreRecurso())||
						pagina.tienePermisoLecturaElRecurso(contenidoEstadisticaAccesos.getNombreRecurso()))
				{	
					// Each option links to the registration path of its own content class, so the
					// target page is the one that content object handles.
					String linkAccesosAula = contenidoEstadisticasAccesosAlAula.getPathNombrePaginaRegistrarAcceso();
					
					// The label argument carries the hover title and the visible text in one
					// string. The title text, an escaped quote and a closing angle bracket come
					// before the link text, so the helper is expected to place it inside an
					// attribute.
					html +=	UtilsGetHtmlResponsivo.getHTMLOpcionSubmenuIcono(linkAccesosAula, 
							TagsHTML.iconoDoble(ICONO_FA.GRAFICO, ICONO_FA.AULA, "black","green"),    
							"Estadísticas sobre accesos al aula\">Accesos al aula",
							"Esta opción le permite obtener información sobre cantidad de accesos de los usuarios al aula virtual."
							+ " Puede seleccionar la categoría de usuario que desea visualizar y elegir un rango de fechas.",
							"Estadísticas sobre accesos al aula");
					
					String  linkAccesosHerr = contenidoEstadisticaAccesos.getPathNombrePaginaRegistrarAcceso();
					
					html +=	UtilsGetHtmlResponsivo.getHTMLOpcionSubmenuIcono(linkAccesosHerr, 
							TagsHTML.iconoDoble(ICONO_FA.GRAFICO, ICONO_FA.HERRAMIENTAS, "black","green"),    
							"Estadísticas sobre accesos a las herramientas del aula\">Accesos a herramientas del aula",
							"Esta opción le permite obtener información sobre cantidad de accesos de los usuarios a las herramientas del aula virtual. "
							+ "Puede seleccionar la categoría de usuario que desea visualizar y elegir un rango de fechas.",
							"Estadísticas sobre accesos a las herramientas del aula");
					
					String linkAccesosSegs = contenidoEstadisticasSeguimiento.getPathNombrePaginaRegistrarAcceso();
					html +=	UtilsGetHtmlResponsivo.getHTMLOpcionSubmenuIcono(linkAccesosSegs, 
							TagsHTML.iconoDoble(ICONO_FA.SEGUIMIENTO, ICONO_FA.HERRAMIENTAS, "black","green"),    
							"Seguimiento de uso de las herramientas del aula\">Seguimiento de uso de las herramientas del aula",
							"Esta opción le permite obtener información sobre la secuencia de acciones efectuadas en el aula. "
							+ "Puede seleccionar la categoría de usuario que desea visualizar y elegir un rango de fechas.",
							"Seguimiento de uso de las herramientas del aula");

					// This content object is only built when the permission check has passed,
					// unlike the three built above it.
					ContenidoEstadisticasPorAlumno contenidoEstadisticaAlumno = 
						new ContenidoEstadisticasPorAlumno(pagina);
					String linkEstadAlumno = contenidoEstadisticaAlumno.getPathNombrePaginaRegistrarAcceso();

					html +=	UtilsGetHtmlResponsivo.getHTMLOpcionSubmenuIcono(linkEstadAlumno, 
							TagsHTML.iconoDoble(ICONO_FA.GRAFICO_PROGRESO, ICONO_FA.USUARIO, "black","green"),    
							"Estadísticas por alumno\">Progreso del alumno",
							"Esta opción le permite obtener toda la información asociada a un alumno del aula.",
							"Estadísticas por alumno");
					
				}
			}
			else if (pagina instanceof PaginaCarrera || pagina instanceof PaginaCampus)
			{
				// Career and campus pages share one content class. The individual statistics are
				// told apart by the tipoEstadCampusOrg query parameter appended to its path.
				ContenidoEstadisticasCampusOrganizacion contenidoEstadisticaCampusOrganizacion = 
					new ContenidoEstadisticasCampusOrganizacion(pagina);
				// Permission is checked against the resource of the organization statistics
				// content, not the classroom one used above.
				if (pagina.tienePermisoEscrituraElRecurso(contenidoEstadisticaCampusOrganizacion.getNombreRecurso())||
						pagina.tienePermisoLecturaElRecurso(contenidoEstadisticaCampusOrganizacion.getNombreRecurso()))
				{	
					// Example: a registration path P becomes
					// P&tipoEstadCampusOrg=UsuariosActivos_Buscar. Each of the following links
					// uses the same pattern with its own value.
					String linkAccesos = new StringBuffer(contenidoEstadisticaCampusOrganizacion.getPathNombrePaginaRegistrarAcceso())
							.append("&").append("tipoEstadCampusOrg").append("=UsuariosActivos_Buscar").toString();
					html +=	UtilsGetHtmlResponsivo.getHTMLOpcionSubmenuIcono(linkAccesos, 
							TagsHTML.iconoDoble(ICONO_FA.USUARIOS, ICONO_FA.CORRECTO, "black","green"),    
							"Estadísticas sobre usuarios activos\">Usuarios Activos",
							"Esta opción le permite obtener información sobre cantidad de usuarios activos en un periodo de tiempo.",
							"Estadísticas sobre usuarios activos");
					
					String linkAulasCreadas = new StringBuffer(contenidoEstadisticaCampusOrganizacion.getPathNombrePaginaRegistrarAcceso())
							.append("&").append("tipoEstadCampusOrg").append("=AulasCreadas_Buscar").toString();
					html +=	UtilsGetHtmlResponsivo.getHTMLOpcionSubmenuIcono(linkAulasCreadas, 
							TagsHTML.iconoDoble(ICONO_FA.AULA, ICONO_FA.AGREGAR2, "black","green"),    
							"Estadísticas sobre aulas creadas\">Aulas Creadas",
							"Esta opción le permite obtener información sobre cantidad de aulas creadas en un periodo de tiempo.",
							"Estadísticas sobre aulas creadas");


					String linkUsoHerramientas = new StringBuffer(contenidoEstadisticaCampusOrganizacion.getPathNombrePaginaRegistrarAcceso())
							.append("&").append("tipoEstadCampusOrg").append("=UsoHerramientasAula_Buscar").toString();
				   
					html +=	UtilsGetHtmlResponsivo.getHTMLOpcionSubmenuIcono(linkUsoHerramientas, 
							TagsHTML.iconoDoble(ICONO_FA.HERRAMIENTAS, ICONO_FA.AULA, "black","green"),    
							"Estadísticas sobre herramientas\">Uso de Herramientas en aulas",
							"Esta opción le permite obtener información sobre el porcentaje de aulas que usan una herramienta.",
							"Estadísticas sobre el uso de las herramientas");


					// The organization-level tool usage option is offered only on campus pages.
					// Career pages get the other four options.
					if (pagina instanceof PaginaCampus)
					{
						String linkUsoHerramientasOrg = new StringBuffer(contenidoEstadisticaCampusOrganizacion.getPathNombrePaginaRegistrarAcceso())
							.append("&").append("tipoEstadCampusOrg").append("=UsoHerramientasOrg_Resultados").toString();
				   
					html +=	UtilsGetHtmlResponsivo.getHTMLOpcionSubmenuIcono(linkUsoHerramientasOrg, 
							TagsHTML.iconoDoble(ICONO_FA.HERRAMIENTAS, ICONO_FA.ORGANIZACION, "black","green"),    
							"Estadísticas sobre herramientas\">Uso de Herramientas en organizaciones",
							"Esta opción le permite obtener información sobre el porcentaje de organizaciones que usan una herramienta.",
							"Estadísticas sobre el uso de las herramientas");
					}

					String linkSeguimientoPersona = new StringBuffer(contenidoEstadisticaCampusOrganizacion.getPathNombrePaginaRegistrarAcceso())
							.append("&").append("tipoEstadCampusOrg").append("=SeguimientoPersona_Buscar").toString();
				   
					html +=	UtilsGetHtmlResponsivo.getHTMLOpcionSubmenuIcono(linkSeguimientoPersona, 
						    TagsHTML.iconoDoble(ICONO_FA.GRAFICO, ICONO_FA.USUARIO, "black","green"),    
							"Estadísticas sobre una persona\">Estadisticas por Persona",
							"Esta opción le permite obtener información estadistica para una persona en particular.",
							"Estadísticas sobre una persona");

				}
			}
		}
		catch (Exception ee)
		{
			// Any failure while building the menu is reported here. If generarExcepcion returns
			// instead of throwing, the entries built so far are still returned.
			utils.Utils.generarExcepcion(
					ee,
					this.getClass().getSimpleName()+".java",
					"generarHTMLOpcionesEstadisticas");
		}
		return html;
	}


	/**
	 * Renders the filter form used by the access and tracking views: a user-type select and two
	 * date-time fields, which post to paginaSubmitForm. fechaDesde and fechaHasta must be
	 * non-null, because they are formatted and compared directly. The desde argument only changes
	 * the legend text.
	 */
	public String generarHTMLFormFechasUsuario(
			Timestamp fechaDesde,
			Timestamp fechaHasta,
			Long idTipoUsuario, 
			String paginaSubmitForm,
			String desde) throws Exception
			{
		String html = "";
		// The calendar helper is created only so its transaction can be committed on success or
		// rolled back on failure. Nothing else uses it here.
		HelperCalendario helperCalendario = new HelperCalendario(pagina);
		try
		{
			ControlGeneral controlGeneral = new ControlGeneral(persistencia);
			ControlCrearAula1 controlCrearAula1 = new ControlCrearAula1(persistencia);

			// These scripts attach date-and-time pickers to the inputs named desde and hasta that
			// are created further down, so the names must stay in step.
			html += jQueryUIPlugins.getHTMLScriptFechaYHora("desde", fechaDesde, null, null);
			html += jQueryUIPlugins.getHTMLScriptFechaYHora("hasta", fechaHasta, null, null);

			// The current range is split into date and time strings and rejoined with a space
			// below to prefill the two inputs.
			String fecIni = Utils.getStrSqlDate(fechaDesde);
			String horaIni = Utils.getHoraTimestamp(fechaDesde);

			String fecFin = Utils.getStrSqlDate(fechaHasta);
			String horaFin = Utils.getHoraTimestamp(fechaHasta);

			html += "<fieldset>";
			// Any value of desde other than "Seguimiento" gives the access-oriented legend.
			String subtitulo ="  Accesos a las herramientas del Aula.";
			if (desde.compareTo("Seguimiento")==0)
			   {
				subtitulo ="  Seguimiento sobre el uso de las herramientas del Aula.";
			   }
			html += "<legend>"+subtitulo+"</legend>";
			
			
			// These two fixed timestamps bound a period whose access data is missing. They are
			// only used to decide whether to show the notice below, and to print that period
			// inside it.
			String valorTimestampINICIO="2020-03-30 14:00:01.0";
			java.sql.Timestamp timestampINICIO = java.sql.Timestamp.valueOf( valorTimestampINICIO );
			
			
			String valorTimestampFIN="2020-04-21 18:00:01.0"; 
			java.sql.Timestamp timestampFIN = java.sql.Timestamp.valueOf( valorTimestampFIN );
			
			// warn when the chosen range crosses a boundary of the period without recorded data
			if ((fechaDesde.before(timestampFIN) && fechaHasta.after(timestampFIN)) || (fechaDesde.before(timestampINICIO) && fechaHasta.after(timestampINICIO) ))
			{
			  html += UtilsGetHtmlResponsivo.getHTMLAlertaMensajePrecaucion("Tener en cuenta","En el periodo del <b>" + timestampINICIO + "</b> al <b>" + timestampFIN +"</b> no se han registrado estos datos estadísticos de accesos de los estudiantes. Disculpas por los inconvenientes generados.");
			}
					
					
			// The form field names idTipoUsuario, desde and hasta are what the target page reads
			// back, so renaming them breaks the round trip.
			html += "  <form action=\""+paginaSubmitForm+"\" method=\"post\" name=\"accesosParametros\" id=\"accesosParametros\">\n";

			Long idAula = pagina.getIdAula();
			String htmlOpciones = "";
			TipoUsuario tipoUsuarioDefecto=null;

			// Prefers the user types configured for this classroom. When that list is null or
			// empty it falls back to the general list for the same classroom id.
			Vector tiposUsuariosCurso = controlCrearAula1.getSoloTiposUsuarioAula(idAula, true, false);
			Enumeration enumeration = null;
			if (tiposUsuariosCurso != null && !tiposUsuariosCurso.isEmpty())
			{ 
				enumeration = tiposUsuariosCurso.elements();
			}
			else
			{
				Vector tiposUsuarios = controlGeneral.getTiposUsuarios(idAula);
				enumeration = tiposUsuarios.elements();
			}

			TipoUsuario tipoUsuario=null;
			
			// The requested type is looked up by id to preselect it. The ALUMNO type is used as
			// the default only when no id was given at all.
			tipoUsuarioDefecto=(TipoUsuario)persistencia.getObjectoPorId("persistencia.dominio.TipoUsuario", idTipoUsuario);
			// An id that was given but matches no type does not trigger the ALUMNO fallback. In
			// that case no type option is preselected.
			if (tipoUsuarioDefecto == null && idTipoUsuario == null)   
			{
				tipoUsuarioDefecto = (TipoUsuario) 
				persistencia.getObjectosPorClaseYFiltro(
						"persistencia.dominio.TipoUsuario", 
						"nombre == \""+TIPO_USUARIOS.ALUMNO+"\"").elementAt(0);
			}
			
			// Each type becomes an option whose value is its id and whose label is the page's
			// naming for that type. Only the one whose id equals the default's id is marked
			// selected.
			while (enumeration.hasMoreElements())
			{
				tipoUsuario = (TipoUsuario)enumeration.nextElement();

				if (tipoUsuarioDefecto!=null && 
						tipoUsuarioDefecto.getId().equals(tipoUsuario.getId()))
				{
					htmlOpciones +=
						UtilsGenerarHtml.genererarHtmlOpcionSelect(tipoUsuario.getId().toString(), 
								pagina.nomenclaturaOTipoUsuario(tipoUsuario.getNombre(), tipoUsuario.getNombre(), false, false, null), 
								true);
				}
				else
				{
					htmlOpciones +=
						UtilsGenerarHtml.genererarHtmlOpcionSelect(tipoUsuario.getId().toString(), 
								pagina.nomenclaturaOTipoUsuario(tipoUsuario.getNombre(), tipoUsuario.getNombre(), false, false, null), 
								false);
				}
			}
			// The extra option with value 0 asks for the current person's own accesses. Example:
			// after posting idTipoUsuario=0 this option comes back selected, and the result
			// renderers switch to per-person queries.
			if (idTipoUsuario != null && idTipoUsuario.longValue() == 0L)
			{
				htmlOpciones +=
					UtilsGenerarHtml.genererarHtmlOpcionSelect("0",
							"Mis accesos",
							true);
			}
			else
			{
				htmlOpciones +=	UtilsGenerarHtml.genererarHtmlOpcionSelect("0",
						"Mis accesos",
						false);
			}



			// The select is named idTipoUsuario, which is the parameter the entry methods receive
			// as idTipoUsuario on the next request.
			html +=
				UtilsGetHtmlResponsivo.getHTMLElementoForm(
						false, 
						"", 
						"", 
						"Accesos de:", "idTipoUsuario" ,  
						TagsHTML.inputSelect(
								"idTipoUsuario",
								"",
								"", 
								"",
								"",
								"", 
								false,
								"", 
								false, 
								htmlOpciones),   
								false, false, "");

			// The value is the date and time strings built earlier, so the picker script and the
			// field agree on the starting value.
			html += UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "", "",
					"Desde el día:",
					"desde",
					TagsHTML.inputTextFecha("desde",
							"", fecIni + " " + horaIni, false, false, false),
					false, false, "");
			html += UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "", "",
					"Hasta el día: ",
					"hasta",
					TagsHTML.inputTextFecha("hasta",
							"", fecFin + " " + horaFin, false, false, false),
					false, false, "");
			

			html += "       <center>\n";
			html += "           <input name=\"accesos\" type=\"submit\" class=\"" +
			ESTILOS_CSS.BOTON_FORMULARIO_ENVIAR + "\" id=\"accesos\"" +
			" value=\"Ver accesos\" />\n";
			html += "        </center>\n";
			html += "  </form> \n";
			html += "</fieldset><br/>";
			// Committing only after the whole form was built keeps the calendar helper's
			// transaction open while persistencia is being queried above.
			helperCalendario.commit();
		}
		catch (Exception ee)
		{
			// Rolls back the calendar helper's work before the error is reported. The html built
			// so far is still returned if generarExcepcion does not throw.
			helperCalendario.rollback();
			utils.Utils.generarExcepcion(
					ee,
					this.getClass().getSimpleName()+".java",
					"generarHTMLFormFechasUsuario");
		}
		return html;
			}
	
	/**
	 * Entry point for the per-tool access view. It fills in missing filters, renders the filter
	 * form posting back to the ContenidoEstadisticaAccesos page, and then appends the per-tool
	 * summary table.
	 */
	public String generarHTMLEstadisticaAccesos(
			Timestamp fechaDesde,
			Timestamp fechaHasta,
			Long idTipoUsuario) 
	throws Exception
	{
		String html = "";
		try
		{
			ContenidoEstadisticaAccesos contenidoEstadisticaAccesos =
				new ContenidoEstadisticaAccesos(pagina);
			
            ControlAula controlAula = new ControlAula(persistencia);
			// With no start date the range begins 30 days before midnight today.
			if (fechaDesde ==null)
			{
				if (fechaDesde==null)
				{
					// 2592000 seconds is 30 × 86400, and it is multiplied by 1000 below to get
					// milliseconds. Example: with midnight today as T, fechaDesde becomes T −
					// 2,592,000,000 ms.
					long  cantD = 2592000L;
					fechaDesde=new Timestamp(Utils.hoySqlDate0Horas().getTime()- cantD*1000);
				}
				else
				{
					fechaDesde=Utils.comienzoDia(fechaDesde);
				}
			}			

			// A missing end date is taken from Utils.hoySqlDate, so a first visit covers the last
			// 30 days up to that value.
			if (fechaHasta == null)
				fechaHasta=Utils.hoySqlDate(); 

			// With no user type the first TipoUsuario named ALUMNO is used, so a first visit shows
			// student accesses. elementAt(0) throws if that type does not exist.
			if (idTipoUsuario == null)
			{
				TipoUsuario usuarioAlumno=
					((TipoUsuario)persistencia.
							getObjectosPorClaseYFiltro("persistencia.dominio.TipoUsuario",
									"nombre==\""+TIPO_USUARIOS.ALUMNO+"\" ").elementAt(0));
				idTipoUsuario= usuarioAlumno.getId();
			}

			// The form and the table are built from the same resolved values, so the form always
			// shows the range and type the table was computed for.
			html += this.generarHTMLFormFechasUsuario(fechaDesde, fechaHasta,
					idTipoUsuario, 
					contenidoEstadisticaAccesos.getPathNombrePagina(),"Accesos");

			html += this.generarHTMLAccesosARecursos(idTipoUsuario, fechaDesde, fechaHasta);

		}
		catch (Exception ee)
		{
			utils.Utils.generarExcepcion(
					ee,
					this.getClass().getSimpleName()+".java",
					"generarHTMLEstadisticaAccesos");
		}
		return html;
	}	
	

	 
	/**
	 * Builds the table of accesses per tool (resource) for the current classroom or commission.
	 * Each row's hidden idObj holds the resource id, which the Ver Detalle button appends to a
	 * link to the per-person breakdown. idTipoUsuarioDefecto must be non-null, because its long
	 * value is read directly.
	 */
	private String generarHTMLAccesosARecursos(Long idTipoUsuarioDefecto,
			Timestamp fechaDesde,
			Timestamp fechaHasta)
	throws Exception
	{
		String html = "";
		try
		{
			Long idTipoUsuario = idTipoUsuarioDefecto;
			// In per-person mode the person is always the one viewing the page, not one chosen in
			// the form.
			Long idPersona = pagina.getIdPersona();
			controlEstadistica = new ControlEstadistica(getConexionSQL());

			// Type id 0 is the "Mis accesos" choice from the form, so the query is restricted to
			// the viewer instead of a user type.
			boolean consultaPorPersona = idTipoUsuario.longValue() == 0L;
			String tipoUsuario="";
			// The label is the plural type name, or the viewer's full name in per-person mode. It
			// is escaped below because it is placed inside the notice markup.
			if (!consultaPorPersona)
			{
				tipoUsuario  = ((TipoUsuario)
						persistencia.getObjectoPorId(
								"persistencia.dominio.TipoUsuario",
								idTipoUsuario)).getNombrePlural();
			}
			else
			{
				tipoUsuario  = ((Persona)persistencia.
						getObjectoPorId(
								"persistencia.dominio.Persona",
								idPersona)).getNombreYApellido();
			}

			html += " <fieldset> \n";
			html += " <legend>Resultados encontrados</legend> \n";
			html +=
				UtilsGetHtmlResponsivo.getHTMLAlertaMensajeInfo(
						"",
						"Accesos de <strong>"+
						escaparHtml(tipoUsuario)+"</strong> entre " +
						"<strong>"+Utils.getStrSqlDate(fechaDesde)+ " " +
						Utils.getHoraTimestamp(fechaDesde) + 
						"</strong> y " +
						"<strong> "+
						Utils.getStrSqlDate(fechaHasta)
						+ " " + Utils.getHoraTimestamp(fechaHasta) + "</strong>");


			ResultSet resultado=null;			

			// Commission pages query by commission id and all other pages by classroom id.
			// Per-person and per-type queries are separate methods in both cases.
			if (pagina instanceof PaginaComision)
			{
				if (consultaPorPersona)
					resultado =
						controlEstadistica.getAccesosPorTipoRecursoPorPersona(fechaDesde, fechaHasta,
								idPersona, (pagina.getIdComision()));
				else
					resultado =
						controlEstadistica.
						getAccesosPorTipoRecursoComision(fechaDesde,
								fechaHasta,
								idTipoUsuario, pagina.getIdComision());	
			}
			else
			{
				if (consultaPorPersona)
					resultado =
						controlEstadistica.getAccesosPorTipoRecursoPorPersona(fechaDesde, fechaHasta,
								idPersona, (pagina.getIdAula()));
				else
					resultado =
						controlEstadistica.
						getAccesosPorTipoRecurso(fechaDesde,
								fechaHasta,
								idTipoUsuario, pagina.getIdAula());

			}


			ContenidoEstadisticaAccesosResultado
			contenidoEstadisticaAccesosResultado =
				new ContenidoEstadisticaAccesosResultado(pagina);


			// The detail link carries the whole current filter, so the next page repeats the same
			// person, range and type.
			String paginaDetalle = contenidoEstadisticaAccesosResultado.getPathNombrePagina();
			String paginaDetalleConParametros="";
			paginaDetalleConParametros = 
				UtilsGenerarHtml.agregarParametroUrl(
						paginaDetalle, "idPersona", idPersona);
			paginaDetalleConParametros = 
				UtilsGenerarHtml.agregarParametroUrl(
						paginaDetalleConParametros, "desde", fechaDesde);
			paginaDetalleConParametros = 
				UtilsGenerarHtml.agregarParametroUrl(
						paginaDetalleConParametros, "hasta", fechaHasta);
			paginaDetalleConParametros = 
				UtilsGenerarHtml.agregarParametroUrl(
						paginaDetalleConParametros, "idTipoUsuario", idTipoUsuario);
			// The empty idRecurso parameter is added last, so the resource id that the button
			// script concatenates lands directly after it.
			paginaDetalleConParametros = 
				UtilsGenerarHtml.agregarParametroUrl(
						paginaDetalleConParametros, "idRecurso", "");


			int fila=0;
			String alternativa="";

			int totalAccesos=0;
			String recurso="";
			String idRecurso="";
			String idPersonaAcceso="";
			int cantidadAccesos=0;
			// A null ResultSet shows the "no results" notice. An empty but non-null one still
			// renders the table with only its total row.
			if (resultado!=null)
			{
				String[] columnas =
				{"Nº",
						"Herramienta",
						"Cant. de Accesos"};

				// Marks columns 1 and 3 of the rendered table as numeric for sorting, meaning the
				// row number and the access count, counted with the idObj column at index 0.
				String ordenTipo=" { \"type\": \"numeric\", targets: 1 },"+
				"{ \"type\": \"numeric\", targets: 3 }";

				String codigoOtrosBotones="";

				// A JavaScript button definition injected into the table script. It reads the
				// idObj value of the selected row and redirects to the detail link with that id
				// appended, and it alerts when no row is selected or the id is empty.
				codigoOtrosBotones+="    {text: 'Ver Detalle',\n"; 
				codigoOtrosBotones+="        action: function () {\n";
				codigoOtrosBotones+="          var count = table.rows( { selected: true } ).count();\n";
				codigoOtrosBotones+="           if(count==0){\n";
				codigoOtrosBotones+="             alert('Debe seleccionar un registro para visualizar su detalle');\n";
				codigoOtrosBotones+="           }else{\n";
				codigoOtrosBotones+="             var data = table.rows( { selected: true } ).data().pluck( 'idObj' ).toArray();\n";
				codigoOtrosBotones+="             var id=data[0];\n";
				codigoOtrosBotones+="             if(id!=\"\")\n";
				codigoOtrosBotones+="\t\t\t \tdoRedirect('"+paginaDetalleConParametros+"'+id);\n";
				codigoOtrosBotones+="             else\n";
				codigoOtrosBotones+="               alert('Debe seleccionar un registro para visualizar su detalle');\n";
				codigoOtrosBotones+="           }\n";
				codigoOtrosBotones+="         }\n";
				codigoOtrosBotones+="       },\n";

				// The script targets the element id "resultados", which must match the table id
				// written just below.
				html+=
					jQueryUIPluginsTablas.getHTMLScriptTabla(
							"resultados",
							true,false,true, columnas,
							1, 
							ordenTipo,
							true,
							true,false,
							pagina.getPathRaiz(), false, 
							false, true,true,
							true,false,false,"",
							false,"",true, codigoOtrosBotones);

				html += "   <table width=\"100%\" class=\"" +
				ESTILOS_CSS.TABLAS + "\" id=\"" + "resultados" +
				"\">\n";
				html += "        <thead>\n";
				html += "    <tr>\n";
				// The idObj header names the column that the button script plucks from the
				// selected row, so it must stay the first column and keep this name.
				html += "     <th>idObj</th>\n";
				html += "     <th style=\"text-align: center;\">Nº</th>\n";
				html += "     <th>Herramienta</th>\n";
				html += "     <th>Cant. de accesos</th>\n";
				html += "    </tr>\n";
				html += "        </thead>\n";
				html += "        <tbody>\n";

				// Rows are read by column name: NOMBRE for the tool, CANTIDAD_ACCESOS for the
				// count and ID for the resource id.
				while(resultado.next())
				{
					recurso = escaparHtml(resultado.getString("NOMBRE"));
					cantidadAccesos = (resultado.getInt("CANTIDAD_ACCESOS"));

					idRecurso = resultado.getString("ID");

					// The total is summed before the zero filter, but zero rows add nothing, so it
					// equals the sum of the visible counts.
					totalAccesos += cantidadAccesos;

					// Tools with no accesses are left out and do not use a row number. Example:
					// counts 5, 0, 3 give two rows numbered 1 and 2, with a total of 2 tools and 8
					// accesses.
					if (cantidadAccesos > 0)
					{
						fila++;

						html += "    <tr class='"+ESTILOS_CSS.FILA_TABLA_DEFECTO +"' >\n";
						html += "      <td >" + idRecurso +"</td>\n";
						html += "      <td align=\"center\">" + fila +"</td>\n";
						html += "      <td > " + recurso+"</td>\n";
						html += "      <td >" + cantidadAccesos +"</td>\n";
						html += "    </tr>\n";
					}
				}
				// The closing row repeats the counters from the loop, so fila is the number of
				// visible tools rather than the number of rows read.
				html += "    <tr class='"+ESTILOS_CSS.FILA_TABLA_VERDE +"' >\n";
				html += "      <td align=\"center\"></td>\n";
				html += "      <td align=\"center\">&nbsp;</td>\n";
				html += "      <td align=\"left\"><strong>Total herramientas: "+ fila+"</strong></td>\n";
				html += "      <td ><strong>Total accesos: "+ totalAccesos+"</strong></td>\n";
				html += "    </tr>\n";
				html += "        <tbody>\n";
				html += "   </table><br/></div></div>\n";
			}
			else
				html += UtilsGetHtmlResponsivo.getHTMLAlertaMensajeInfo(
						"",
						"No se encontraron resultados.");

			html += " <fieldset> \n";
		}
		catch (Exception ee)
		{
			utils.Utils.generarExcepcion(
					ee,
					this.getClass().getSimpleName()+".java",
					"generarHTMLAccesosARecursos");
		}
		return html;
	}	

	/**
	 * Builds the per-person table for one resource. In type mode it lists each person of that type
	 * with a positive access count, and in per-person mode it lists at most the one given person.
	 * The Ver Detalle button appends the chosen person's id to a link to the list of single
	 * accesses. idTipoUsuario and idRecurso must be non-null and idRecurso must exist, because
	 * both are dereferenced directly.
	 */
	public String getHTMLAccesosResultado(
			Timestamp fechaDesde, 
			Timestamp fechaHasta,
			Long idPersona, 
			Long idRecurso,
			Long idTipoUsuario)
	throws Exception

	{
		String html = "";
		try
		{	
			controlEstadistica = new ControlEstadistica(getConexionSQL());

			// A type id equal to 0 selects per-person mode, matching the "Mis accesos" option of
			// the form.
			boolean consultaPorPersona = idTipoUsuario.compareTo(new Long(0))==0;
			
			String tipoUsuario="";
			if (!consultaPorPersona)
			{
				tipoUsuario  = ((TipoUsuario)
						persistencia.getObjectoPorId(
								"persistencia.dominio.TipoUsuario",
								idTipoUsuario)).getNombrePlural();
			}
			else
			{
				tipoUsuario  = ((Persona)
						persistencia.getObjectoPorId(
								"persistencia.dominio.Persona",
								idPersona)).getNombreYApellido();
			}

			// The resource description only feeds the notice text. It is escaped when placed into
			// the markup below.
			String recurso = ((Recurso)
					persistencia.getObjectoPorId(
							"persistencia.dominio.Recurso",
							idRecurso)).getDescripcion();
			html += " <fieldset> \n";
			html += " <legend>Resultados encontrados</legend> \n";
			html += UtilsGetHtmlResponsivo.getHTMLAlertaMensajeInfo(
					"",
					"Accesos de <strong>"+
					escaparHtml(tipoUsuario)+"</strong> a/al <strong>"+
					escaparHtml(recurso) + "</strong> entre <strong>" + Utils.getStrSqlDate(fechaDesde) + " "+
					Utils.getHoraTimestamp(fechaDesde) + "</strong> y<strong> "+
					Utils.getStrSqlDate(fechaHasta) +
					" " + Utils.getHoraTimestamp(fechaHasta) + "</strong>\n");

				
			ResultSet resultado=null;			

			// Commission pages query by commission id and other pages by classroom id. The
			// per-person queries receive idPersona, while the per-type queries receive
			// idTipoUsuario.
			if (pagina instanceof PaginaComision)
			{	
				if (consultaPorPersona)
					resultado =
						controlEstadistica.
						getAccesosPorPersonaComision(fechaDesde,
								fechaHasta,
								idPersona,
								idRecurso, pagina.getIdComision()); 
				else
					resultado =
						controlEstadistica.
						getAccesosPorTipoUsuarioComision(fechaDesde, fechaHasta, 
								idRecurso,  idTipoUsuario, 
								pagina.getIdComision());
			}
			else
			{
				if (consultaPorPersona)
					resultado =
						controlEstadistica.
						getAccesosPorPersona(fechaDesde,
								fechaHasta,
								idPersona,
								idRecurso, pagina.getIdAula());
				else
					resultado =
						controlEstadistica.
						getAccesosPorTipoUsuario(fechaDesde, fechaHasta, 
								idRecurso, idTipoUsuario, 
								pagina.getIdAula());


			}
			
			ContenidoEstadisticaAccesosResultadoDetalle 
			contenidoEstadisticaAccesosResultadoDetalle = 
				new ContenidoEstadisticaAccesosResultadoDetalle(pagina);
			
			// The detail page lists the individual accesses of one person to this resource within
			// the same range.
			String paginaDetalle  = 
				contenidoEstadisticaAccesosResultadoDetalle.
					getPathNombrePagina();
			
			String paginaDetalleConParametros="";
			paginaDetalleConParametros = 
				UtilsGenerarHtml.agregarParametroUrl(paginaDetalle, "idRecurso", idRecurso);
			paginaDetalleConParametros = 
				UtilsGenerarHtml.agregarParametroUrl(paginaDetalleConParametros, "desde", fechaDesde);
			paginaDetalleConParametros = 
				UtilsGenerarHtml.agregarParametroUrl(paginaDetalleConParametros, "hasta", fechaHasta);
			paginaDetalleConParametros = 
				UtilsGenerarHtml.agregarParametroUrl(paginaDetalleConParametros, "idTipoUsuario", idTipoUsuario);
			// The idPersona parameter is left empty and added last, so the person id concatenated
			// by the button completes it.
			paginaDetalleConParametros = 
				UtilsGenerarHtml.agregarParametroUrl(paginaDetalleConParametros, "idPersona", "");


			int fila=0;
			String alternativa="";

			int totalAccesos=0;
			String tipoDoc="";
			String apellido="";
			String nombre="";
			String idPersonaAcceso="";
			int cantidadAccesos=0;

			if (resultado!=null)
			{

				String[] columnas =
				{"Nº",
						"Herramienta",
						"Cant. de Accesos"};

				String ordenTipo=" { \"type\": \"numeric\", targets: 1 },"+
				"{ \"type\": \"numeric\", targets: 3 }";
				
				String codigoOtrosBotones="";

				codigoOtrosBotones+="    {text: 'Ver Detalle',\n"; 
				codigoOtrosBotones+="        action: function () {\n";
				codigoOtrosBotones+="          var count = table.rows( { selected: true } ).count();\n";
				codigoOtrosBotones+="           if(count==0){\n";
				codigoOtrosBotones+="             alert('Debe seleccionar un registro para visualizar su detalle');\n";
				codigoOtrosBotones+="           }else{\n";
				codigoOtrosBotones+="             var data = table.rows( { selected: true } ).data().pluck( 'idObj' ).toArray();\n";
				codigoOtrosBotones+="             var id=data[0];\n";
				codigoOtrosBotones+="             if(id!=\"\")\n";
				codigoOtrosBotones+="\t\t\t \tdoRedirect('"+paginaDetalleConParametros+"'+id);\n";
				codigoOtrosBotones+="             else\n";
				codigoOtrosBotones+="               alert('Debe seleccionar un registro para visualizar su detalle');\n";
				codigoOtrosBotones+="           }\n";
				codigoOtrosBotones+="         }\n";
				codigoOtrosBotones+="       },\n";

				html+=
					jQueryUIPluginsTablas.getHTMLScriptTabla(
							"resultados",
							true,false,true, columnas,
							1, 
							ordenTipo,
							true,
							true,false,
							pagina.getPathRaiz(), false, 
							false, true,true,
							true,false,false,"",
							false,"",true, codigoOtrosBotones);

				html += "   <table width=\"100%\" class=\"" +
				ESTILOS_CSS.TABLAS + "\" id=\"" + "resultados" +
				"\">\n";
				html += "        <thead>\n";
				html += "    <tr>\n";
				html += "     <th>idObj</th>\n";
				html += "     <th style=\"text-align: center;\">&nbsp;Nº</th>\n";
				html += "     <th>Persona</th>\n";
				html += "     <th>Accesos</th>\n";
				html += "    </tr>\n";
				html += "        </thead>\n";
				html += "        <tbody>\n";

				// In per-person mode the loop stops once one row with accesses has been shown.
				// Because next() is evaluated before fila is checked, the cursor advances one row
				// further before the loop exits.
				while(resultado.next() && (!consultaPorPersona || fila==0))
				{
					cantidadAccesos = (resultado.getInt("CANTIDAD_ACCESOS"));

					if (cantidadAccesos > 0)
					{
						fila++;

						apellido = escaparHtml(resultado.getString("APELLIDO"));
						nombre = escaparHtml(resultado.getString("NOMBRE"));
						idPersonaAcceso = resultado.getString("ID");

						// Here the total only grows inside the positive-count branch. Example:
						// counts 4, 0, 2 give Total Personas 2 and Total accesos 6.
						totalAccesos += cantidadAccesos;

						html += "    <tr class='"+ESTILOS_CSS.FILA_TABLA_DEFECTO +"' >\n";
						html += "      <td > " + idPersonaAcceso + "</td>\n";
						html += "      <td align=\"center\">" + fila + "</td>\n";
						html += "      <td > " + apellido+", " + nombre + "</td>\n";
						html += "      <td >" + cantidadAccesos + "</td>\n";
						html += "    </tr>\n";
					}
				}
				// The footer row has four cells, matching the four header columns, so the table
				// script sees a consistent column count.
				html += "    <tr class='"+ESTILOS_CSS.FILA_TABLA_VERDE +"'>\n";
				html += "      <td align=\"center\"></td>\n";
				html += "      <td align=\"center\">&nbsp;</td>\n";
				html += "      <td align=\"left\"><strong>Total Personas: "+ fila+"</strong></td>\n";
				html += "      <td ><strong>Total accesos: "+ totalAccesos+"</strong></td>\n";
				html += "    </tr>\n";
				html += "        </tbody>\n";
				html += "   </table><br/>\n";
			}
			else
			{
				html += UtilsGetHtmlResponsivo.getHTMLAlertaMensajeInfo(
						"",
						"No se encontraron resultados.");
			}

			html += "   </fieldset>\n";
			// The success path returns from inside the try. The catch returns an empty string, so
			// on failure the caller gets no partial table.
			return html;
		}
		catch (Exception ex)
		{
			utils.Utils.generarExcepcion(
					ex,
					this.getClass().getSimpleName()+".java",
					"getHTMLAccesosResultado");
			return "";
		}
	}

	/**
	 * Entry point for the classroom-entry view. It resolves the same defaults as the per-tool
	 * view, including the 30-day start, and then shows the per-person breakdown for the resource
	 * named RECURSOS.INICIO instead of a per-tool summary.
	 */
	public String getHTMLDetalleAccesosAlAula(Timestamp fechaDesde, 
			Timestamp fechaHasta,
			Long idPersona,
			Long idTipoUsuario) throws Exception
			{
		String html = "";
		try
		{
            ControlAula controlAula = new ControlAula(persistencia);
			if (fechaDesde ==null)
			{
				if (fechaDesde==null)
				{
					long  cantD = 2592000L;
					fechaDesde=new Timestamp(Utils.hoySqlDate0Horas().getTime()- cantD*1000);
				}
				else
				{
					fechaDesde=Utils.comienzoDia(fechaDesde);
				}
			}			

			if (fechaHasta == null)
				fechaHasta=Utils.hoySqlDate(); 

			if (idTipoUsuario == null)
			{
				TipoUsuario usuarioAlumno=
					((TipoUsuario)persistencia.
							getObjectosPorClaseYFiltro("persistencia.dominio.TipoUsuario",
									"nombre==\""+TIPO_USUARIOS.ALUMNO+"\" ").elementAt(0));
				idTipoUsuario= usuarioAlumno.getId();
			}

			// The first Recurso whose name matches RECURSOS.INICIO supplies the resource id.
			// elementAt(0) throws if no such resource exists.
			Long idRecurso= 
				((Recurso)
						persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Recurso","nombre == \""+RECURSOS.INICIO+"\"").elementAt(0)).getId();
			// The form posts back to the page of the content currently shown, so submitting stays
			// on this view rather than moving to the per-tool view.
			html += this.generarHTMLFormFechasUsuario(fechaDesde, fechaHasta, 
					idTipoUsuario, pagina.getVistaContenido().getPathNombrePagina(),"Accesos");

			// idPersona is passed through unchanged. It only matters when idTipoUsuario is 0, in
			// which case it selects whose accesses are listed.
			html += this.getHTMLAccesosResultado(fechaDesde, fechaHasta,
					idPersona, idRecurso, idTipoUsuario);
		}
		catch (Exception ee)
		{
			utils.Utils.generarExcepcion(
					ee,
					this.getClass().getSimpleName()+".java",
					"getHTMLDetalleAccesosAlAula");
		}
		return html;

			}

	/**
	 * Lists every single access of one person to one resource: row number, date, time and the host
	 * it came from. The dates arrive as strings and are passed to the query as they are, while
	 * Timestamp.valueOf parses them only to print the range.
	 */
	public String getHTMLDetalleAccesos(
			String fechaDesde,
			String fechaHasta,
			Long idPersona,
			Long idPersonaAcceso,
			Long idRecurso,
			Long idTipoUsuario)
	throws Exception
	{
		String html="";
		// The statistics control is created before the try, so a failure to obtain the connection
		// propagates to the caller instead of returning an empty string.
		controlEstadistica = new ControlEstadistica(getConexionSQL());
		try
		{
			Persona personaAcceso = (Persona)
			persistencia.getObjectoPorId("persistencia.dominio.Persona", idPersonaAcceso);
			Recurso recurso = (Recurso)
			persistencia.getObjectoPorId("persistencia.dominio.Recurso",idRecurso);
			// Column 0 (the row number) sorts numerically and column 1 (the date) sorts as a
			// day-first date.
			String ordenTipo =" { \"type\": \"numeric\", targets: 0 },"+
			"{ \"type\": \"date-eu\", targets: 1 }";

			html +=
				jQueryUIPluginsTablas.getHTMLScriptTabla(
						"resultados",false,
						false,false, 
						new String[]{},
						0,  ordenTipo,
						true,
						true,false,
						pagina.getPathRaiz(), false, 
						false, true,true,
						true,false,false,"",false,"", false, "");

			html += UtilsGetHtmlResponsivo.getHTMLAlertaMensajeInfo(
					"",
					"Accesos de <strong>"+
					escaparHtml(personaAcceso.getNombreYApellido())+"</strong> a/al " +
					"<strong>" + escaparHtml(recurso.getDescripcion()) + "</strong> "+
					"entre " + 
					"<strong>" + Utils.getStrSqlDate(Timestamp.valueOf(fechaDesde)) + " "+
					Utils.getHoraTimestamp(Timestamp.valueOf(fechaDesde)) + "</strong> y<strong> "+
					Utils.getStrSqlDate(Timestamp.valueOf(fechaHasta)) +
					" " + Utils.getHoraTimestamp(Timestamp.valueOf(fechaHasta)) + "</strong>");
			html += "   <table width=\"100%\" class=\"" +
			ESTILOS_CSS.TABLAS + "\" id=\"" + "resultados" +
			"\">\n";
			html += "    <thead>\n";
			html += "    <tr>\n";
			html += "     <th style=\"text-align: center;\">&nbsp;Nº</th>\n";
			html += "     <th>Fecha </th>\n";
			html += "     <th>Hora </th>\n";
			html += "     <th>Desde </th>\n";
			html += "    </tr>\n";
			html += "        </thead>\n";
			html += "        <tbody>\n";

			ResultSet resultado=null;			

			// Commission pages filter by commission id and other pages by classroom id. The query
			// receives the raw date strings, not the parsed timestamps.
			if (pagina instanceof PaginaComision)
			{
				resultado = 
					controlEstadistica.
					getDetalleAccesosPorPersonaComision(fechaDesde, fechaHasta, 
							idPersonaAcceso, idRecurso, pagina.getIdComision());
			}
			else
			{
				resultado = 
					controlEstadistica.
					getDetallesAccesosPorPersona(
							fechaDesde, fechaHasta, 
							idPersonaAcceso, idRecurso,
							pagina.getIdAula());
			}


			int fila=0;
			String alternativa="";

			String fecha="";
			String hora="";
			String host="";

			// Every row is printed and numbered, with no zero-count filter, because each row is
			// one access.
			while(resultado.next())
			{
				fila++;

				host = escaparHtml(resultado.getString("HOST"));
				// stored times are shown three hours earlier
				Timestamp fechaMostrar=new Timestamp(resultado.getTimestamp("FECHA_YHORA_ENTRADA").getTime()-(10800* 1000));
				fecha = Utils.getStrSqlDate(fechaMostrar);
				hora = Utils.getHoraTimestamp(fechaMostrar);

				html += "    <tr class='"+ESTILOS_CSS.FILA_TABLA_DEFECTO +"'>\n";

				html += "      <td align=\"center\">" + fila + "</td>\n";
				html += "      <td > " + fecha + "</td>\n";
				html += "      <td >" + hora +	"</td>\n";
				html += "      <td >" + host +	"</td>\n";

				html += "    </tr>\n";
			}


			html += "        </tbody>\n";
			html += "  </table><br/>\n";

			return html;
		}
		catch (Exception ex)
		{
			utils.Utils.generarExcepcion(
					ex,
					this.getClass().getSimpleName()+".java",
					"getHTMLDetalleAccesos");
			return "";
		}
	}	
	

	

		/**
		 * Shows a select listing the students of the classroom or commission. Picking one reloads
		 * the page with idPersona in the URL, and when that parameter holds an id the student's
		 * tracking data from HelperSeguimientoUsuario is appended below the select.
		 */
		public String generarHTMLEstadisticasPorAlumno() throws Exception
		{
			String html = "";
			HelperSeguimientoUsuario helperDatosSeguimiento = 
				new HelperSeguimientoUsuario(pagina);

			try
			{
				// A non-numeric idPersona parameter makes new Long throw, and the error goes to
				// the catch. An empty string selects "Seleccione" and leaves idPers null.
				String id_pers = pagina.getParameter("idPersona");
				Long idPers = null;
				if (id_pers != null && id_pers.compareTo("")!=0){
					idPers = new Long(id_pers);
				}
				ControlAula controlAula = new ControlAula(persistencia);
				Vector alumnos = new Vector();
				// Commission pages list the students of that commission, and other pages list
				// those of the classroom. Both filter by the ALUMNO user type.
				if (pagina instanceof PaginaComision)
				{
					alumnos = controlAula.getParticipantesComision(
							pagina.getIdComision(), TIPO_USUARIOS.ALUMNO);
				}
				else
				{
					alumnos = controlAula.getParticipantes(
							pagina.getIdAula(), TIPO_USUARIOS.ALUMNO, null);
				}

				// The placeholder option has an empty value and is selected when no id was passed.
				// Selecting it again reloads with an empty idPersona, which leaves idPers null.
				String htmlAlumnos = UtilsGenerarHtml.genererarHtmlOpcionSelect(
						"",
						"Seleccione",
						id_pers == null || id_pers.compareTo("")==0);
				for(int i = 0;i<alumnos.size();i++){

					Participante part = (Participante)alumnos.elementAt(i);
					Persona p = part.getPersona();
					// A student is preselected when its id, as text, equals the raw parameter.
					// Example: idPersona=42 selects the option whose value is "42".
					htmlAlumnos += UtilsGenerarHtml.genererarHtmlOpcionSelect(
							p.getId().toString(),
							p.getNombreYApellido(),
							id_pers != null && 
							id_pers.equals(p.getId().toString())  );
				}

				// The onchange handler builds the current page path plus &idPersona= and hands it
				// to MM_jumpMenuURL, which is expected to append the selected option's value and
				// navigate.
				html += 
					UtilsGetHtmlResponsivo.getHTMLElementoForm(
							false, 
							"", 
							"", 
							"Seleccione usuario", "idPersona" ,  
							TagsHTML.inputSelect(
									"idPersona",
									"",
									"", 
									"MM_jumpMenuURL('"+pagina.getVistaContenido().getPathNombrePagina()+"&"+"idPersona"+"=','parent',this,0)",
									"",
									"", 
									false,
									"", 
									false, 
									htmlAlumnos),   
									false, false, "");

		
		
				// The tracking data is always fetched with the classroom id, including on
				// commission pages.
				if (idPers != null)
				{
					html += helperDatosSeguimiento.getHTMLSeguimientoAlumno(
									idPers, pagina.getIdAula());
				}
				// The commit and the rollback in the catch close the tracking helper's transaction
				// on both paths.
				helperDatosSeguimiento.commit();
			}
			catch (Exception ee)
			{
				helperDatosSeguimiento.rollback();
				utils.Utils.generarExcepcion(
						ee,
						this.getClass().getSimpleName()+".java",
						"generarHTMLEstadisticasPorAlumno");
			}
			return html;
		}
	
		/**
		 * Entry point for the activity tracking view. It uses the same defaults as the access
		 * views (the 30-day start, the end from Utils.hoySqlDate, and the ALUMNO type) and posts
		 * the form back to the ContenidoEstadisticasSeguimiento page with the tracking legend.
		 */
		public String generarHTMLEstadisticasSeguimientos(
				Timestamp fechaDesde,
				Timestamp fechaHasta,
				Long idTipoUsuario) 
		throws Exception
		{
			String html = "";
			try
			{
				ContenidoEstadisticasSeguimiento contenidoEstadisticasSeguimiento =
					new ContenidoEstadisticasSeguimiento(pagina);
				
	            ControlAula controlAula = new ControlAula(persistencia);
				if (fechaDesde ==null)
				{
					if (fechaDesde==null)
					{
						long  cantD = 2592000L;
						fechaDesde=new Timestamp(Utils.hoySqlDate0Horas().getTime()- cantD*1000);
					}
					else
					{
						fechaDesde=Utils.comienzoDia(fechaDesde);
					}
				}			

				if (fechaHasta == null)
					fechaHasta=Utils.hoySqlDate(); 

				if (idTipoUsuario == null)
				{
					TipoUsuario usuarioAlumno=
						((TipoUsuario)persistencia.
								getObjectosPorClaseYFiltro("persistencia.dominio.TipoUsuario",
										"nombre==\""+TIPO_USUARIOS.ALUMNO+"\" ").elementAt(0));
					idTipoUsuario= usuarioAlumno.getId();
				}

				// Passing "Seguimiento" switches the form legend to the tracking wording. The
				// submit target is this view's own page.
				html += this.generarHTMLFormFechasUsuario(fechaDesde, fechaHasta,
						idTipoUsuario, 
						contenidoEstadisticasSeguimiento.getPathNombrePagina(),"Seguimiento");

				html += this.generarHTMLSeguimientos(idTipoUsuario, fechaDesde, fechaHasta);

			}
			catch (Exception ee)
			{
				utils.Utils.generarExcepcion(
						ee,
						this.getClass().getSimpleName()+".java",
						"generarHTMLEstadisticaAccesos");
			}
			return html;
		}	

		/**
		 * Builds the time-ordered list of actions: date and time, person, tool, origin host and,
		 * when the classroom has more than one commission, the classroom or commission name. Rows
		 * come first from the classroom or commission query and then from one query per
		 * commission.
		 */
		private String generarHTMLSeguimientos(Long idTipoUsuarioDefecto,
				Timestamp fechaDesde, Timestamp fechaHasta) throws Exception {
			String html = "";
			try {
				Long idTipoUsuario = idTipoUsuarioDefecto;
				Long idPersona = pagina.getIdPersona();
				controlEstadistica = new ControlEstadistica(getConexionSQL());

				boolean consultaPorPersona = idTipoUsuario.longValue() == 0L;
				String tipoUsuario = "";
				if (!consultaPorPersona) {
					tipoUsuario = ((TipoUsuario) persistencia.getObjectoPorId(
							"persistencia.dominio.TipoUsuario", idTipoUsuario))
							.getNombrePlural();
				} else {
					tipoUsuario = ((Persona) persistencia.getObjectoPorId(
							"persistencia.dominio.Persona", idPersona))
							.getNombreYApellido();
				}

				html += " <fieldset> \n";
				html += " <legend>Resultados encontrados</legend> \n";
				html += UtilsGetHtmlResponsivo.getHTMLAlertaMensajeInfo("",
						"Seguimiento de <strong>" + escaparHtml(tipoUsuario) + "</strong> entre " 
						+ "<strong>" + Utils.getStrSqlDate(fechaDesde) + " "
						+ Utils.getHoraTimestamp(fechaDesde) + "</strong> y "
						+ "<strong> " + Utils.getStrSqlDate(fechaHasta) + " "
						+ Utils.getHoraTimestamp(fechaHasta) + "</strong>");

				html += "  <form action=\"\" method=\"post\" name=\"resultadoSeguimiento\" id=\"resultadoSeguimiento\">\n";

				ResultSet resultado = null;
				Vector comisiones = null;

				// On commission pages comisiones stays null, so the extra column and the
				// per-commission pass below never apply there.
				if (pagina instanceof PaginaComision) {
					if (consultaPorPersona) {
						resultado = controlEstadistica.getSeguimientosPorPersonaComision(
										fechaDesde, fechaHasta, idPersona, pagina.getIdComision());
					} else {

						resultado = controlEstadistica
								.getSeguimientosPorTipoUsuarioComision(
										fechaDesde, fechaHasta, idTipoUsuario,
										pagina.getIdComision());
					}
				}

				else {

					// Only classroom pages load their commissions. The list decides whether the
					// extra column and the extra queries are needed.
					ControlAula controlAula = new ControlAula(persistencia);
					comisiones = controlAula.getComisionesDelAula(pagina.getIdAula());
					if (consultaPorPersona) {
						resultado = controlEstadistica.getSeguimientosPorPersonaAula(
										fechaDesde, fechaHasta, idPersona, pagina.getIdAula());
					} else {
						resultado = controlEstadistica.getSeguimientosPorTipoUsuario(
										fechaDesde, fechaHasta, idTipoUsuario,
										pagina.getIdAula());
					}

				}

				boolean mostrarAula = false;
				int cantColumnas = 4;
				// A single commission adds no column. Example: a classroom with 3 commissions gets
				// the Aula/Comisión column, and the classroom query is followed by 3 commission
				// queries.
				if (comisiones != null && comisiones.size() > 1) {
					mostrarAula = true;
					cantColumnas = 5;
				}

				ContenidoEstadisticaAccesosResultado contenidoEstadisticaAccesosResultado = new ContenidoEstadisticaAccesosResultado(
						pagina);

				String paginaDetalle = contenidoEstadisticaAccesosResultado
						.getPathNombrePagina();
				String paginaDetalleConParametros = "";

				String apellido = "";
				String nombre = "";
				String recurso = "";
				String fecha = "";
				String hora = "";
				String host = "";
				String aula = "";

				if (resultado != null) {
					// Column 0 holds the date and time, sorted as a day-first date.
					String ordenTipo = " { \"type\": \"date-euro\", targets: 0 }";
					html += jQueryUIPluginsTablas.getHTMLScriptTabla(
									"resultados", false, false, false,
									new String[] {}, 1, ordenTipo, true, true,
									false, pagina.getPathRaiz(), false, false,
									true, true, true, false, false, "", false,
									"", false, "");

					html += "   <table width=\"100%\" class=\""
							+ ESTILOS_CSS.TABLAS + "\" id=\"" + "resultados"
							+ "\">\n";
					html += "        <thead>\n";
					html += "    <tr>\n";
					html += "     <th>Fecha y Hora</th>\n";
					html += "     <th>Persona</th>\n";
					html += "     <th>Herramienta</th>\n";
					html += "     <th>Desde</th>\n";
					if (mostrarAula)
						html += "     <th>Aula/Comisión</th>\n";
					html += "    </tr>\n";
					html += "        </thead>\n";
					html += "        <tbody>\n";

					// Columns are read by name: PERS_APELLIDO, PERS_NOMBRE, RECURSO, DESDE, AULA
					// and FECHA.
					while (resultado.next()) {
						apellido = escaparHtml(resultado.getString("PERS_APELLIDO"));
						nombre = escaparHtml(resultado.getString("PERS_NOMBRE"));
						recurso = escaparHtml(resultado.getString("RECURSO"));
						host = escaparHtml(resultado.getString("DESDE"));
						aula = escaparHtml(resultado.getString("AULA"));

						// The same three-hour shift as in the single-access list. 10800 seconds
						// times 1000 is 10,800,000 ms subtracted from the stored time.
						Timestamp fechaMostrar = new Timestamp(resultado
								.getTimestamp("FECHA").getTime()
								- (10800 * 1000));

						fecha = Utils.getStrSqlDate(fechaMostrar);
						hora = Utils.getHoraTimestamp(fechaMostrar);

						paginaDetalleConParametros = UtilsGenerarHtml
								.agregarParametroUrl(paginaDetalle, "idPersona",
										idPersona);
						paginaDetalleConParametros = UtilsGenerarHtml
								.agregarParametroUrl(paginaDetalleConParametros,
										"desde", fechaDesde);
						paginaDetalleConParametros = UtilsGenerarHtml
								.agregarParametroUrl(paginaDetalleConParametros,
										"hasta", fechaHasta);
						paginaDetalleConParametros = UtilsGenerarHtml
								.agregarParametroUrl(paginaDetalleConParametros,
										"idTipoUsuario", idTipoUsuario);

						html += "    <tr class='"
								+ ESTILOS_CSS.FILA_TABLA_DEFECTO + "' >\n";
						html += "      <td>" + fecha + " " + hora + "</td>\n";
						html += "      <td > " + apellido + " " + nombre
								+ "</td>\n";
						html += "      <td > " + recurso
								+ "</td>\n";
						html += "      <td>" + host + "</td>\n";
						if (mostrarAula)
							html += "      <td >" + aula + "</td>\n";

						html += "    </tr>\n";
					}
					// add the rows of each commission of the classroom
					if (mostrarAula) {
						ResultSet resultCom = null;
						// Each commission is queried with the same range and either the same
						// person or the same type as the main query. The results are appended in
						// list order after the classroom rows, so the table is not globally
						// ordered until the script sorts it.
						for (int i = 0; i < comisiones.size(); i++) {

							Comision c = (Comision) comisiones.elementAt(i);

							if (consultaPorPersona) {
								resultCom = controlEstadistica
										.getSeguimientosPorPersonaComision(
												fechaDesde, fechaHasta, idPersona,
												c.getId());
							} else {
								resultCom = controlEstadistica
									.getSeguimientosPorTipoUsuarioComision(
											fechaDesde, fechaHasta,
											idTipoUsuario, c.getId());

							}
							if (resultCom != null) {
								while (resultCom.next()) {
									apellido = escaparHtml(resultCom
											.getString("PERS_APELLIDO"));
									nombre = escaparHtml(resultCom.getString("PERS_NOMBRE"));
									recurso = escaparHtml(resultCom
											.getString("RECURSO"));
									host = escaparHtml(resultCom
											.getString("DESDE"));
									aula = escaparHtml(resultCom.getString("AULA"));

									Timestamp fechaMostrar = new Timestamp(
											resultCom.getTimestamp("FECHA")
													.getTime()
													- (10800 * 1000));

									fecha = Utils.getStrSqlDate(fechaMostrar);
									hora = Utils.getHoraTimestamp(fechaMostrar);

									html += "    <tr class='"
											+ ESTILOS_CSS.FILA_TABLA_DEFECTO
											+ "'>\n";
									html += "      <td >" + fecha + " " + hora
											+ "</td>\n";
									html += "      <td > " + apellido + " "
											+ nombre + "</td>\n";
									html += "      <td > " + recurso 
											+ "</td>\n";

									html += "      <td >" + host + "</td>\n";
									html += "      <td >" + aula + "</td>\n";
									html += "    </tr>\n";
								}
							}
						}
					}
					html += "        <tbody>\n";
					html += "   </table><br/></div></div>\n";
				} else
					html += UtilsGetHtmlResponsivo.getHTMLAlertaMensajeInfo("",
							"No se encontraron resultados.");
				// The fieldset opened at the top is closed here whether or not results were found.
				html += " </fieldset> \n";
			} catch (Exception ee) {
				utils.Utils.generarExcepcion(ee,
						this.getClass().getSimpleName() + ".java",
						"generarHTMLSeguimientos");
			}
			return html;
		}	

}
