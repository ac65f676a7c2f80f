/*
 * Builds the HTML for an administrative search of users by user type: a form with person fields, a
 * multi-select of user types and a hidden block of classroom filters, then a results table
 * rendered from the posted values. generarHTMLIngresaDatosDeBusqueda renders the form, gets the
 * classroom filters from filtrosPorAula, and wires its button to a client function that receives
 * an ajax URL. buscarUsuarioTipoUsuario reads the same field names back, derives the organization
 * filters, queries the control object and renders one row per participant that has a person.
 * getHTMLLinkCursoOrg renders the classroom and faculty cells, and escaparHtml escapes names and
 * titles. The field names written by the form and read by the search must stay identical; each
 * method passes its exceptions to Utils.generarExcepcion.
 */
package helpers.administracion;

import cliente.pagina.Pagina;
import cliente.pagina.PaginaCampus;
import cliente.pagina.PaginaCarrera;
import cliente.pagina.contenido.administracion.ContenidoSeguimientoUsuario;

import comun.constantes.ACCIONES_A_REALIZAR;
import comun.constantes.DATOS_GENERALES;
import comun.constantes.ESTADO_AULAS;
import comun.constantes.ESTILOS_CSS;
import comun.constantes.ICONO_FA;
import comun.constantes.RECURSOS;
import comun.constantes.TIPO_AULAS;
import comun.constantes.TIPO_PERMISOS;

import helpers.Helper;

import java.util.Date;
import java.util.Vector;

import persistencia.dominio.Aula;
import persistencia.dominio.AulaCompuesta;
import persistencia.dominio.Organizacion;
import persistencia.dominio.Participante;
import persistencia.dominio.TipoOrganizacion;
import persistencia.dominio.TipoUsuario;

import server.administracion.ControlBuscarUsuarioTipoUsuario;
import server.aula.ControlAula;

import utils.TagsHTML;
import utils.Utils;
import utils.UtilsGenerarHtml;
import utils.UtilsGetHtmlResponsivo;
import utils.js.jQueryUIPluginsTablas;

public class HelperBuscarUsuarioTipoUsuario extends Helper
{
	
	/**
	 * Search control created in the constructor over the inherited persistencia; it supplies the
	 * user-type list and the participant query.
	 */
	ControlBuscarUsuarioTipoUsuario control = null;
	
	public HelperBuscarUsuarioTipoUsuario(Pagina pagina)
	{
		super(pagina);
		// Runs after super(pagina), so the control is built from the persistencia field the parent
		// class holds.
		control = new ControlBuscarUsuarioTipoUsuario(persistencia);
	}
	
	public String generarHTMLIngresaDatosDeBusqueda() throws Exception
	{
		String html = "";
		try 
		{	
			String opcionesTipoUsuario = "";
			// Each TipoUsuario becomes one option whose value is its id, so the posted
			// busquedaTipoRol values are ids; an empty list leaves the select without options.
			Vector listadoRoles = control.getTiposDeUsuario();
			for (int i = 0; i < listadoRoles.size(); i++)
			{
				TipoUsuario tUsr = (TipoUsuario) listadoRoles.elementAt(i);
				opcionesTipoUsuario += "<option value=\"" + tUsr.getId() + "\">" + tUsr.getNombreSingular() + "</option>\n";
			}
			// The form has an empty action; both buttons below send it through JavaScript instead
			// of a plain submit.
			html += "  <form action=\"\" method=\"post\" name=\"" + "busquedaUsuarioAula" + "\" id=\"" + "busquedaUsuarioAula" + "\">\n";
			
			html += "  <div align=\"center\"><label><strong>Ingrese datos de B&uacute;squeda <small>(No son obligatorios los cinco campos)</small></strong></label></div>\n";
			html += "  <br>";
			// These four field names are read back by the same names in buscarUsuarioTipoUsuario,
			// so renaming one here requires renaming it there.
			html += UtilsGetHtmlResponsivo.getHTMLCuatroColumnasIguales(
					TagsHTML.inputText("apellido", "", "", "","", "Apellido", false,"", false, false),
					TagsHTML.inputText("nombres", "", "","", "", "Nombre", false,"", false, false),
					TagsHTML.inputText("documento", "", "","", "", "Documento", false, "", false, false),
					TagsHTML.inputText("nombre_usuario", "", "","", "", "Nombre de usuario", false,"", false, false));
					// A multiple select, so the search reads it with getParameterValues and may
					// receive several type ids.
					html += "<br/>" +UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "",  "", "Tipo de usuario: ",	"busquedaTipoRol",
							TagsHTML.inputSelectMultiple("busquedaTipoRol", "","", "","", "", false, "", false, opcionesTipoUsuario), false, false, "");
					html += "  <br>";
					// The checkbox calls mostrarBusquedaAula() on change; on the server only its
					// presence in the request matters, not its value.
					html += TagsHTML.inputCheckbox("buscarPorAula","","","","mostrarBusquedaAula()","", "", false, "", false, "Filtrar por aulas");
					html += filtrosPorAula();
			// Agrega boton Submit
			String paginaAjax = pagina.getPathPaginas() + "ajax_metodo_generico.jsp?"+ 
							     "ajaxInvocadoPor" + "=" + "SecretariaCampus" +"&" +
							     "ajaxSubseccion" + "=" + "BuscarUsuarioTipoUsuario" +"&" +
							     "ajaxAccion" + "=" + "BusquedaDatos";	
			
				// Volver posts to administracion.jsp with Accion2 set to CANCELAR; the second
				// button runs the client search with the ajax URL built above.
				html += UtilsGetHtmlResponsivo.getHTMLDosBotonesIguales(
						   "<input class=\"" + ESTILOS_CSS.BOTON_FORMULARIO_CANCELAR + 
										"\" type=\"button\" name=\"" +	
										"Volver"+ "\" onClick=\"realizaSubmit('" 	+ 
										pagina.getPathPaginas() + "administracion.jsp?" + 
				                        "&" + "Accion2" + "=" +	ACCIONES_A_REALIZAR.CANCELAR + 
				                       "',this.form);\" value=\"Volver\">",
				                       "<input name=\"Accion\" type=\"button\" class=\"" + ESTILOS_CSS.BOTON_FORMULARIO_ENVIAR + 
				                        		"\" id=\"" + "Accion" + "\" value=\"Ver datos de usuarios\" onclick=\"buscarUsuariosTipoUsuario(this.form,'" + paginaAjax + "')\"/>" );
				
				html += " </form><br/>\n";
				
				// buscarUsuarioTipoUsuario emits a div with this same id and the same hidden
				// progress block, so the result markup matches this placeholder.
				html += "<div id=\"tablaBusquedaUsuarios\">";
					  	  html += "<div id=\"progreso\" style=\"display:none\" title=\"Se está efectuando la búsqueda\">";
					  	  html += "  <center>Se está efectuando la búsqueda...</center>";
					  	  html += TagsHTML.loadingGrande();
					  	  html += "</div>";
				
				html += "</div><br/>";

		 }catch(Exception ee){ Utils.generarExcepcion(ee,this.getClass().getSimpleName()+".java","generarHTMLIngresaDatosDeBusqueda");}
		return html;
	}

/**
 * Returns the hidden busqueda_aula block: campus pages get selects for organization type and
 * faculty, other pages get hidden inputs fixed to the current organization; year, active or
 * historical, and classroom name follow in both cases.
 */
private String filtrosPorAula() throws Exception
{
		String html = "";  
		try
		{ 
			ControlAula controlAula = new ControlAula(persistencia); 
			html+= "<div  id=\"" + "busqueda_aula" + "\" " + "style=\"display: none;\">";
			
			if(pagina instanceof PaginaCampus)
			{
				// "Todas" comes first and preselected; the search treats this value as no
				// organization filter.
				String opcionesTipoOrg = UtilsGenerarHtml.genererarHtmlOpcionSelect("Todas","Todas",true);
				Vector tiposOrgs = persistencia.getObjectosPorClaseYFiltro(TipoOrganizacion.class.getName(), 
						"orden ascending","");
				String htmlOpcionesFacultad = "";
				for(int i =0; i < tiposOrgs.size(); i++)
				{
					TipoOrganizacion tipoOrg = (TipoOrganizacion) tiposOrgs.elementAt(i);
					opcionesTipoOrg += UtilsGenerarHtml.genererarHtmlOpcionSelect(tipoOrg.getId().toString(),tipoOrg.getNombre(),false) + "\n" ;
					// Each type gets a hidden div whose id equals the type id, holding a select
					// named busquedaFacultad_ plus that id, so the type chosen in busquedaTipoAula
					// names the faculty field the search reads.
					htmlOpcionesFacultad += "      <div id=\"" + tipoOrg.getId() + "\" " + "style=\"display:none\">";
					String opcionesFac = UtilsGenerarHtml.genererarHtmlOpcionSelect("todas","Todas",true);
					Vector listadoFacultades = controlAula.obtenerFacultadesDeTipoOrganizacion(tipoOrg.getId());
					for(int j =0; j < listadoFacultades.size();j++)
					{
						Organizacion fac = (Organizacion) listadoFacultades.elementAt(j);
						// Faculties whose state description equals ELIMINADO are left out of the
						// options.
						if(fac.getEstadoAula().getDescripcion().compareTo(ESTADO_AULAS.ELIMINADO)!=0)
							opcionesFac += UtilsGenerarHtml.genererarHtmlOpcionSelect(fac.getId().toString(),fac.getNombre(),false);
					}
					
					htmlOpcionesFacultad += UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "", "", tipoOrg.getNombre()+":",
							"busquedaFacultad_"+tipoOrg.getId(), 
							TagsHTML.inputSelect("busquedaFacultad_"+tipoOrg.getId(), "", "", "", "", "", false, "", false, opcionesFac), false,false,"") + "</div>";
				}
				// The campus option is appended after all types; its value CAMPUS makes the search
				// look up the campus organization instead of reading a faculty select.
				opcionesTipoOrg += UtilsGenerarHtml.genererarHtmlOpcionSelect(TIPO_AULAS.CAMPUS,TIPO_AULAS.AREA_CENTRAL,false);
				html +=	UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "","","Tipo de Organización", "busquedaTipoAula",
					TagsHTML.inputSelect("busquedaTipoAula","","", "mostrarOrganizaciones()", "", "", false, "", false, opcionesTipoOrg),false,false,"") + htmlOpcionesFacultad;
			}
			else
			{
				// Outside a campus page the filters are fixed to the page's organization: with
				// type id 3 and aula id 57 the form posts busquedaTipoAula=3 and
				// busquedaFacultad_3=57.
				Organizacion org =  (Organizacion) persistencia.getObjectoPorId(Organizacion.class.getName(), pagina.getIdAula());
				html += TagsHTML.inputHidden("busquedaTipoAula", "", org.getTipoOrganizacion().getId().toString());
				html += TagsHTML.inputHidden("busquedaFacultad_" + org.getTipoOrganizacion().getId(), "", pagina.getIdAula().toString());
			}
			 //COMBO DE AÑOS
			String opcionesAño = UtilsGenerarHtml.genererarHtmlOpcionSelect("Todos","Todos",true);
			for(int i = Utils.anioHoy(); i>= DATOS_GENERALES.PRIMER_ANIO_HISTORIAL;i--)
				opcionesAño += UtilsGenerarHtml.genererarHtmlOpcionSelect(String.valueOf(i),String.valueOf(i),false);

			// The year select sits in a hidden div; the Actual o Histórica select calls
			// mostrarAnioHistorial() on change.
			String htmlAnio = "<div style=\"display:none\"" + " id=\"" + "select_anioHist" + "\" >" +
					UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "", "", "Año:", "busquedaHistoricaAnio",
							TagsHTML.inputSelect("busquedaHistoricaAnio","","","", "", "", false, "", false,opcionesAño ), false,false,"");
				
			htmlAnio += "</div>";

			// Posts busquedaTipoAulaAH as either Activas or Historicas, passed unchanged to the
			// participant query.
			html +=	UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "","","Actual o Histórica", "busquedaTipoAulaAH",
					TagsHTML.inputSelect("busquedaTipoAulaAH","","", "mostrarAnioHistorial()", "", "", false, "", false,
							UtilsGenerarHtml.genererarHtmlOpcionSelect("Activas","Actuales",true) +
							UtilsGenerarHtml.genererarHtmlOpcionSelect("Historicas","Hist&oacute;ricas",false)) +
							"<br/>" + htmlAnio,
							false,false,"");
			
			html += UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "","","Aula","busquedaAula",
					TagsHTML.inputText("busquedaAula","","", "", "","", false, "", false, false),true,false,"Dato Opcional");
			html +="</div>";

		} catch(Exception ee){ Utils.generarExcepcion(ee,this.getClass().getSimpleName()+".java","filtrosPorAula");	}
		return html;
	}		

	/**
	 * Reads the search form, turns the organization choices into busqTipoOrg, busqFac and
	 * nivelOrg, runs getParticipantesDelCampus and renders the result table followed by the info
	 * modal.
	 */
	public String buscarUsuarioTipoUsuario()	throws Exception
	{
		String html = "";
	
		try
		{	

			String apellidoPersona = pagina.getParameter("apellido");
			String nombrePersona = pagina.getParameter("nombres");
			String documentoPersona = pagina.getParameter("documento");
			String usuario = pagina.getParameter("nombre_usuario");
			String filtrarAula = pagina.getParameter("buscarPorAula");
			// Only whether the checkbox was sent matters; unchecked boxes are not posted, so null
			// means no classroom filter.
			boolean filtroAula = false;
			if(filtrarAula!=null)
			{
				filtroAula = true;
			}
			String tipoAula = pagina.getParameter("busquedaTipoAula");
			String tipoAulaAH = pagina.getParameter("busquedaTipoAulaAH");
			String anioHist = pagina.getParameter("busquedaHistoricaAnio");
			String [] tiposUsuario = pagina.getParameterValues("busquedaTipoRol");
			String nombreAula = pagina.getParameter("busquedaAula");
			// Both default to "Todas", meaning no organization restriction unless a branch below
			// overwrites them.
			String busqFac = "Todas";
			String busqTipoOrg = "Todas";
			boolean nivelOrg = false;
			
			ContenidoSeguimientoUsuario contenidoSeguimientoUsuario = new ContenidoSeguimientoUsuario(pagina);
			String pathSeguimiento = contenidoSeguimientoUsuario.getPathNombrePagina();
			
			// With the filter on: "Todas" keeps both defaults; CAMPUS uses the campus
			// organization's id; any other value, for example "3", selects FACULTAD and reads
			// busquedaFacultad_3.
			if(filtroAula)
			{
				if(tipoAula.compareTo("Todas")!=0)
				{
					if(tipoAula.compareTo(TIPO_AULAS.CAMPUS)==0)
					{
						busqTipoOrg = TIPO_AULAS.CAMPUS;
						// Takes the first organization named CAMPUS; if none exists, elementAt(0)
						// throws and control goes to the catch below.
						Aula campus = (Aula)persistencia.getObjectosPorClaseYFiltro(Organizacion.class.getName(), "nombre==\"" + TIPO_AULAS.CAMPUS + "\"").elementAt(0);
						busqFac = campus.getId().toString();
					}
					else
					{
						busqTipoOrg = TIPO_AULAS.FACULTAD;
						busqFac = pagina.getParameter("busquedaFacultad_"+tipoAula);
					}
				}
			}else
			{

				// Without the classroom filter a PaginaCarrera still restricts to its own faculty,
				// reading the hidden inputs filtrosPorAula wrote, and sets nivelOrg.
				if(pagina instanceof PaginaCarrera)	{
					nivelOrg = true;
					busqTipoOrg = TIPO_AULAS.FACULTAD;
					busqFac = pagina.getParameter("busquedaFacultad_"+tipoAula);
				}
			}
		
			// Names are upper-cased before the query; a missing parameter stays null.
			if(apellidoPersona!=null)
				apellidoPersona = apellidoPersona.toUpperCase(); 
			if(nombrePersona!=null)
				nombrePersona = nombrePersona.toUpperCase();  
			Vector partsC = new Vector<Participante>();
			partsC =   control.getParticipantesDelCampus(apellidoPersona,nombrePersona,documentoPersona,usuario,tiposUsuario,filtroAula,tipoAula, busqTipoOrg,busqFac,tipoAulaAH,anioHist,nombreAula,nivelOrg);
			html += "<div id=\"tablaBusquedaUsuarios\">";
				  	  html += "<div id=\"progreso\" style=\"display:none\" title=\"Se está efectuando la búsqueda\">";
				  	  html += "  <center>Se está efectuando la búsqueda...</center>";
				  	  html += TagsHTML.loadingGrande();
				  	  html += "</div>";
				  	  html += "<div id=\"resultado\" style=\"display:block\" >";
					    html += "<h4>Datos de usuarios</h4>\n";
					    // Table plugin script for the table id usuariosAula; the id must match the
					    // table element below.
					    html += jQueryUIPluginsTablas.getHTMLScriptTabla("usuariosAula", false, false,false, new String[0], 0, "",true, true, false, pagina.getPathRaiz(),false,false,true,true,true,false,false,"", false, "",false,"");
					    html += "    <table id=\"usuariosAula\"  class='"+ ESTILOS_CSS.TABLAS + "' width='100%' > \n";
					    html += "      <thead>\n"; 
					    html += "       <tr>\n";
					    html += "        <th>Nombre y Apellido</th>\n";
					    html += "        <th>Tipo de Usuario</th>\n";
					    html += "        <th>Último Acceso</th>\n";  
					    html += "        <th>Aula</th>\n"; 
					    html += "        <th>Facultad</th>\n"; 
					    html += "       </tr>\n"; 
					    html += "      </thead>\n"; 
					    html += "      <tbody>\n";
				  	
					   // Only write permission on ADMINISTRACION turns each name into a link that
					   // opens the user-info modal.
					   boolean permisoVerInformacionParticipante  = pagina.obtenerPermisoRecurso(RECURSOS.ADMINISTRACION).compareTo(TIPO_PERMISOS.ESCRITURA) == 0;
					   for(int i = 0; i < partsC.size(); i++)
					   {
						  Participante p = (Participante)partsC.elementAt(i);
						  // Participants without a person produce no row.
						  if(p.getPersona()!=null)
						  {  
							    html += "<tr class='"+ESTILOS_CSS.FILA_TABLA_DEFECTO+"'>";	
								if(permisoVerInformacionParticipante)
								{
									// The REFRESH timestamp makes each URL unique per render; the
									// modal target ids match the modal window written after the
									// table.
									String paginaAjax = pagina.getPathPaginas() + "mas_info_usuarios.jsp?"+
										"REFRESH" +"=" + new Long(new Date().getTime()) + "&" + "idPersona" + "=" + p.getPersona().getId();
									String onclick= "cargarContenidoYAbrirModal('" + "DatosModal_InfoDelUsuario" + "','" + paginaAjax + "','" + "ventanaModalInfoDelUsuario" + "');"; 
									html += "<td> <a href=\"javascript:;\"" +
											" title=\"Ver m&aacute;s Informaci&oacute;n\" onclick=\"" + onclick+"\"" +
											">" + escaparHtml(p.getPersona().getNombreYApellido())  +  "</a></td>\n"; 
								}else
									html += "<td>" +  escaparHtml(p.getPersona().getNombreYApellido())  + "</a></td>\n";
									// The user-type cell links to the follow-up page with the
									// person, user-type and classroom ids.
									html += "<td><a href=\"" + pathSeguimiento + "&" + 
															"idPersona" + "=" + p.getPersona().getId() + "&"  +
											 				"idTipoUsuario" + "=" + p.getTipoUsuario().getId() + "&"  +
											 				"idAulaSel" + "=" + p.getAula().getId() + "\"" +
											 				" title=\"Ver desempeño en el aula\"  >" + 
											 				p.getTipoUsuario().getNombreSingular() + "</td>";
									html += "<td>" +  Utils.getStrSqlDate(p.getFechaUltimoAcceso())  + "</td>";
									html += "<td>" + getHTMLLinkCursoOrg(p.getAula(),p) + "</td>";
								// When the classroom belongs to a composite one, the same person's
								// participation there is looked up so the faculty cell can show
								// its dates; if none is found the cell is built with a null
								// participant and carries no dates.
								if(p.getAula().getAulaCompuesta() != null)
								{
									Vector partsOrg = persistencia.getObjectosPorClaseYFiltro(Participante.class.getName(), "persona.id==" + p.getPersona().getId() + " && aula.id==" + p.getAula().getAulaCompuesta().getId());
									Participante partOrg = null;
									if(partsOrg.size()>0)
										partOrg = (Participante) partsOrg.elementAt(0);
									html += "<td>" + getHTMLLinkCursoOrg(p.getAula().getAulaCompuesta(),partOrg) + "</a></td>";
								}
								else
									html += "<td>&nbsp;</td>";
								html += "</tr>";
							}
						 }
				  
					html += "             <tbody>\n";
					html += "    </table>\n";
					
				html += "</div>";
	    // Written once after the table; its ids are the ones used by every row's onclick.
	    html += UtilsGetHtmlResponsivo.getHTMLVentanaModalActualizaAjax("ventanaModalInfoDelUsuario","Información del Usuario","DatosModal_InfoDelUsuario");

		}
	catch(Exception ee){ Utils.generarExcepcion(ee,this.getClass().getSimpleName()+".java","buscarUsuarioTipoUsuario");}
	return html;
	}
	
	/**
	 * Chooses the markup by the classroom type name: CURSO, FACULTAD or CAMPUS; any other type
	 * yields an empty string. Access means the INICIO permission for this classroom is anything
	 * other than NINGUNO.
	 */
	private String getHTMLLinkCursoOrg(Aula aula, Participante part) throws Exception
	{
		String html = "";
		try
		{
			String enlace = "";
			String tipo = aula.getTipoAula().getNombre();
			String img = "";
			String titleAcc = "";
			boolean permisoAula = pagina.obtenerPermisoRecurso(RECURSOS.INICIO,aula.getId()).compareTo(TIPO_PERMISOS.NINGUNO)!= 0;
			// The tooltip text with registration and last-access dates exists only when a
			// participant is given.
			if (part != null)
			{	
				titleAcc += "Fecha Alta: "  + Utils.getStrSqlDate(part.getFechaAlta())  + "\n";
				titleAcc += "Ultimo acceso: " + Utils.getStrSqlDate(part.getFechaUltimoAcceso());
			}
			if (tipo.compareTo(TIPO_AULAS.CURSO) == 0)
			{
				// The course URL carries idAula, a REFRESH timestamp, the parent organization when
				// there is one, and registrarAcceso.
				enlace = 	UtilsGenerarHtml.agregarParametroUrl("carrera/materia/index.jsp","idAula",aula.getId());
				enlace = UtilsGenerarHtml.agregarParametroUrl(enlace, "REFRESH", new Long(new Date().getTime()));
				if(aula.getAulaCompuesta()!=null)
					enlace = 	UtilsGenerarHtml.agregarParametroUrl(enlace,"idOrganizacion",aula.getAulaCompuesta().getId());
				enlace = 	UtilsGenerarHtml.agregarParametroUrl(enlace,"registrarAcceso",RECURSOS.INICIO);
	
				// A CURSO classroom must be an AulaCompuesta at runtime; otherwise the cast throws
				// into the catch.
				AulaCompuesta aulac = (AulaCompuesta) aula;
				html += escaparHtml(aula.getNombre());
				// Finished courses get a yellow alert icon titled with the creation year and no
				// link, whatever the permission.
				if (aulac.getEstadoAula().getDescripcion().compareTo(ESTADO_AULAS.FINALIZADO) == 0)
				{	
					String title = "Aula de Historial " + (aula.getFechaCreacion()!=null?String.valueOf(Utils.anio(aula.getFechaCreacion())):"") +"\n" + titleAcc; 
					html += TagsHTML.icon(ICONO_FA.ESPACIO+ICONO_FA.ALERTA, 1, "", title, "color:yellow");
				}
				else
				{
					// Active courses get a link icon when accessible and a red icon without a link
					// otherwise.
					if(permisoAula)
					{
						html += TagsHTML.refIcon(enlace, ICONO_FA.ESPACIO+ICONO_FA.SEGUIMIENTO, "Ir al aula\n" + titleAcc);
					}
					else
					{
						html += TagsHTML.icon(ICONO_FA.ESPACIO+ICONO_FA.VIRUS_SIN_ANALIZAR, 1, "",
						"Imposible acceder al aula\n" + titleAcc, "color:red");
					}
				}
			}//if tipo CURSO 
			else if (tipo.compareTo(TIPO_AULAS.FACULTAD) == 0 )
			{
				// Faculties link to carrera/index.jsp with their id; without access the anchor has
				// no href, leaving only the tooltip.
				enlace = 	UtilsGenerarHtml.agregarParametroUrl("carrera/index.jsp","idOrganizacion",aula.getId());
				enlace = UtilsGenerarHtml.agregarParametroUrl(enlace,"REFRESH",new Long(new Date().getTime()));
				enlace = UtilsGenerarHtml.agregarParametroUrl(enlace,"registrarAcceso",RECURSOS.INICIO);
				if(permisoAula)
				{
					html += "<a href=\"" + enlace + "\" title=\"" + escaparHtml(titleAcc) + "\">" + escaparHtml(aula.getNombre()) + "</a>";
				}
				else
				{
					html += "<a title=\"" + escaparHtml(titleAcc) + "\">" + escaparHtml(aula.getNombre()) + "</a>";
				}
			}//if tipo FACULTAD
			else if (tipo.compareTo(TIPO_AULAS.CAMPUS) == 0)
			{
				// The campus links to index.jsp with only a REFRESH timestamp; without access the
				// anchor has no href.
				enlace = 	UtilsGenerarHtml.agregarParametroUrl("index.jsp","REFRESH",new Long(new Date().getTime()));
				if(permisoAula)
				{
					html += "<a href=\"" + enlace + "\" title=\"" + escaparHtml(titleAcc) + "\">" + escaparHtml(aula.getNombre()) + "</a>";
				}
				else
				{
					html += "<a title=\"" + escaparHtml(titleAcc) + "\">" + escaparHtml(aula.getNombre()) + "</a>";
				}
			}//if tipo CAMPUS

		}catch (Exception ex) {Utils.generarExcepcion(ex, this.getClass().getSimpleName() + ".java","getHTMLLinkCursoOrg");
		}
		return html;
	}

	/**
	 * Replaces the five HTML-special characters with entities, so Ana & "Bo" becomes Ana &amp;
	 * &quot;Bo&quot;; null returns null, and the builder starts at the input length because output
	 * is never shorter.
	 */
	private static String escaparHtml(String texto)
	{
		if (texto == null)
			return null;
		StringBuilder sb = new StringBuilder(texto.length());
		for (int i = 0; i < texto.length(); i++)
		{
			char c = texto.charAt(i);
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
}
