/*
 * Builds the HTML of the administration panel: one posted form holding up to three titled sections
 * (platform, users and classroom options), each made of submenu entries. The public method first
 * works out the logged-in user's role from the participants of the current commission or
 * classroom. It then calls one private generator per option in a fixed order and joins their
 * output. Each generator creates the matching Contenido object for the current page and returns an
 * empty string when getLinkMenu gives an empty link or the page type or role does not fit;
 * otherwise it renders one entry through UtilsGetHtmlResponsivo with an icon from getPathLogo. All
 * generators share the inherited pagina and persistencia, and the ControlAula built in the
 * constructor.
 */
package helpers.administracion;

import cliente.pagina.Pagina;
import cliente.pagina.PaginaCampus;
import cliente.pagina.PaginaCarrera;
import cliente.pagina.PaginaComision;
import cliente.pagina.PaginaCurso;
import cliente.pagina.contenido.administracion.ContenidoAdministrarHerramientasCriticas;
import cliente.pagina.contenido.administracion.ContenidoAdministrarNoticiasExternas;
import cliente.pagina.contenido.administracion.ContenidoAdministrarPlataforma;
import cliente.pagina.contenido.administracion.ContenidoAdministrarSolicitudClave;
import cliente.pagina.contenido.administracion.ContenidoAgregarComisiones;
import cliente.pagina.contenido.administracion.ContenidoAgregarOrganizacion;
import cliente.pagina.contenido.administracion.ContenidoAgregarQuitarAlumnosAula;
import cliente.pagina.contenido.administracion.ContenidoAgregarQuitarUsuariosAula;
import cliente.pagina.contenido.administracion.ContenidoAsignaUsuarioComision;
import cliente.pagina.contenido.administracion.ContenidoAsignacionEnComisiones;
import cliente.pagina.contenido.administracion.ContenidoAulasAlumno;
import cliente.pagina.contenido.administracion.ContenidoAulasCambioOrganizacion;
import cliente.pagina.contenido.administracion.ContenidoBuscarAula;
import cliente.pagina.contenido.administracion.ContenidoBuscarUsuarioTipoUsuario;
import cliente.pagina.contenido.administracion.ContenidoCargaAlumnosDesdeArchivo;
import cliente.pagina.contenido.administracion.ContenidoCodigoDeInscripcionAgil;
import cliente.pagina.contenido.administracion.ContenidoEditarNombresUsuario;
import cliente.pagina.contenido.administracion.ContenidoGestionAula;
import cliente.pagina.contenido.administracion.ContenidoGestionAulas;
import cliente.pagina.contenido.administracion.ContenidoGestionOrganizacion;
import cliente.pagina.contenido.administracion.ContenidoGestionPlantillasAulas;
import cliente.pagina.contenido.administracion.ContenidoGestionarPersonas;
import cliente.pagina.contenido.administracion.ContenidoListadoAlumnosActivos;
import cliente.pagina.contenido.administracion.ContenidoMensajeLogueo;
import cliente.pagina.contenido.administracion.ContenidoRecurso;
import cliente.pagina.contenido.administracion.ContenidoReiniciarClave;
import cliente.pagina.contenido.administracion.ContenidoTipoUsuario;
import cliente.pagina.contenido.administracion.ContenidoUnificarPersonas;
import cliente.pagina.contenido.contactos.ContenidoContactosFormatoTabla;
import cliente.pagina.contenido.datosGenerales.ContenidoDatosGenerales;
import cliente.pagina.contenido.reporteError.ContenidoReporteError;
import cliente.pagina.contenido.secretaria.ContenidoListadoUsuarios;
import cliente.pagina.contenido.secretaria.aula.ContenidoAsignaPersona;
import cliente.pagina.contenido.secretaria.aula.ContenidoClonarAlumnosAula;
import cliente.pagina.contenido.secretaria.aula.ContenidoConfigurarAlmacenamientoMateriales;
import cliente.pagina.contenido.secretaria.aula.ContenidoConfigurarPermisosAula;
import cliente.pagina.contenido.secretaria.aula.ContenidoConfigurarUsuariosOrganizacion;
import cliente.pagina.contenido.secretaria.aula.ContenidoNotificacionConfiguracionGeneral;
import cliente.pagina.contenido.secretaria.aula.ContenidoPlantillaPermisos;
import cliente.pagina.contenido.solicitudAula.ContenidoAdministradorSolicitudAula;

import comun.constantes.ACCIONES_A_REALIZAR;
import comun.constantes.DATOS_GENERALES;
import comun.constantes.PARAMETROS_PAGINAS;
import comun.constantes.TIPO_DE_FORMULARIO;
import comun.constantes.TIPO_USUARIOS;

import helpers.Helper;

import java.util.Vector;

import persistencia.dominio.AulaCompuesta;

import server.aula.ControlAula;

import utils.TagsHTML;
import utils.Utils;
import utils.UtilsGenerarHtml;
import utils.UtilsGetHtmlResponsivo;

/**
 * HelperAdministracion: Helper encargada de resolver lo relacionado a la Presentacion y Operativa del Panel de Administracion.
 */
public class HelperAdministracion extends Helper {

	/**
	 * Created in the constructor from persistencia and used only to look up participants when the
	 * logged-in user's role is resolved; it stays null until the constructor body runs.
	 */
	ControlAula	controlAula=null;

	public HelperAdministracion(Pagina pagina) throws Exception{
		// super(pagina) runs before the next line, so persistencia is already available when
		// ControlAula is built from it, and pagina is set for every generator.
		super(pagina);
		controlAula = new ControlAula(persistencia);
	}

	/**
	 * Returns the whole panel as one string. Sections are built in a fixed order, and a section's
	 * heading and separator line are written only when at least one of its generators returned
	 * text, so a user with no visible option in a section never sees an empty heading. Any
	 * exception from a generator, such as a failed classroom lookup, skips every remaining option
	 * and goes to Utils.generarExcepcion; if that call returns, the markup built so far is
	 * returned without the closing form and div tags.
	 */
	public String generarHTMLOpcionesAdministracion()throws Exception 
	{
		String html="";
		try{
			// One accumulator per section, so each section can be tested for emptiness before its
			// heading is added to html.
			String htmlMenuPlataforma="",htmlMenuUsuarios="", htmlMenuAulas="";
			// Filled once below and passed to every role-aware generator, so all of them compare
			// against the same role value.
			String tipoUsuarioLogueado="";
			Vector participantes=null;

			/*Tipo de usuario logueado segun participantes y segun pagina*/
			if ((pagina instanceof PaginaComision))
				participantes=controlAula.getParticipantesComision(pagina.getIdComision(),pagina.getIdPersona());
			else participantes=controlAula.getParticipantes(pagina.getIdAula(),pagina.getIdPersona());
			// On a commission page the participants come from the commission id, on any other page
			// from the classroom id. The role string computed from them is what the role-gated
			// generators compare with TIPO_USUARIOS constants; for example, only WEBMASTER or
			// ADMINISTRADOR on a Campus page can get the platform administration entry.
			tipoUsuarioLogueado = UtilsGenerarHtml.tipoUsuarioLogueado(pagina instanceof PaginaComision, participantes);	
			
			html+="<div>\n";
			// The empty action attribute makes the browser post the form back to the URL of the
			// current page; the form name is taken from TIPO_DE_FORMULARIO.SECRETARIA.
			html+="  <form method=\"post\" name=\""+TIPO_DE_FORMULARIO.SECRETARIA+"\" action=\"\">\n";

			//Menu de Administrar Plataforma
			htmlMenuPlataforma+=generarHTMLAdministrarDatosGenerales(tipoUsuarioLogueado);
			// Entries are shown in the order of these calls, so moving a call moves its entry
			// within the section.
			htmlMenuPlataforma+=generarHTMLAdministrarPlataforma(tipoUsuarioLogueado);
			htmlMenuPlataforma+=generarHTMLAdministrarNoticiasExternas(tipoUsuarioLogueado);
			htmlMenuPlataforma+=generarHTMLAdministrarHerramientasCriticas(tipoUsuarioLogueado);
			htmlMenuPlataforma+=generarHTMLAgregarOrganizacion(tipoUsuarioLogueado);
			htmlMenuPlataforma+=generarHTMLConfigurarUsuariosOrganizacion(tipoUsuarioLogueado);
			htmlMenuPlataforma+=generarHTMLEditarNombreTipoUsuario(tipoUsuarioLogueado);
			htmlMenuPlataforma+=generarHTMLConfigurarNotificaciones(tipoUsuarioLogueado);
			htmlMenuPlataforma+=generarHTMLPlantillaPermiso(tipoUsuarioLogueado);
			htmlMenuPlataforma+=generarHTMLTipoUsuario(tipoUsuarioLogueado);
			htmlMenuPlataforma+=generarHTMLRecurso(tipoUsuarioLogueado);
			htmlMenuPlataforma+=generarHTMLConfigurarAlmacenamientoMaterialesAdmin(tipoUsuarioLogueado);
			htmlMenuPlataforma+=generarHTMLVisualizarErrores(tipoUsuarioLogueado);
			// The accumulator starts as "" and is only appended to, so it is never null and
			// compareTo against "" is a plain non-empty test.
			if (htmlMenuPlataforma.compareTo("")!=0){
				html+="    <h5>Opciones de la plataforma</h5>\n";
				html+=htmlMenuPlataforma;	
				// The separator follows each non-empty section, so the last visible section also
				// ends with a line.
				html+=TagsHTML.linea();
			}

			//Menu de Administrar de Usuarios
			htmlMenuUsuarios+=generarHTMLBusquedaPersonas();
			htmlMenuUsuarios+=generarHTMLAdministrarSolicitudClave();
			htmlMenuUsuarios+=generarHTMLUnificarPersonas();
			htmlMenuUsuarios+=generarHTMLGestionarPersonas();
			htmlMenuUsuarios+=generarHTMLCargarAlumnosDesdeArchivos();
			htmlMenuUsuarios+=generarHTMLClonarAlumnosAula();
			// Only this entry in the users section takes the role argument; the others depend on
			// page type and link alone.
			htmlMenuUsuarios+=generarHTMLCargarAsignarPersona(tipoUsuarioLogueado);
			htmlMenuUsuarios+=generarHTMLContactos();
			htmlMenuUsuarios+=generarHTMLListadoAlumnosActivos();
			htmlMenuUsuarios+=generarHTMLAulasAlumnos();
			// This and the next generator load the classroom from persistence and cast it to
			// AulaCompuesta on Curso and Comision pages. An exception there jumps to the catch
			// below, so the remaining user options and the whole classroom section are not
			// rendered.
			htmlMenuUsuarios+=generarHTMLAsignarUsuariosAComisiones(tipoUsuarioLogueado);
			htmlMenuUsuarios+=generarHTMLAsignacionEnComisiones();
			htmlMenuUsuarios+=generarHTMLListadoUsuarios();
			htmlMenuUsuarios+=generarHTMLBuscarUsuariosTipoUsuarios();
			
			// Same rule as the platform section: the heading appears only when some user option
			// was produced.
			if (htmlMenuUsuarios .compareTo("")!=0){
				html+="    <h5>Opciones de usuarios</h5>\n";
				html+=htmlMenuUsuarios;	
				html+=TagsHTML.linea();
			}

			//Menu de Administrar de Aulas
			htmlMenuAulas+=generarHTMLAdministradorSolicitudes(tipoUsuarioLogueado);
			htmlMenuAulas+=generarHTMLGestionAulas(tipoUsuarioLogueado);
			htmlMenuAulas+=generarHTMLAulasCambioOrganizacion(tipoUsuarioLogueado);
			htmlMenuAulas+=generarHTMLGestionPlantillasAulas(tipoUsuarioLogueado);
			// This generator also reads the classroom from persistence on pages other than Campus
			// and Carrera, and it does so before its link is checked.
			htmlMenuAulas+=generarHTMLConfiguracionRecursosAula(tipoUsuarioLogueado);
			htmlMenuAulas+=generarHTMLAgregarComisiones(tipoUsuarioLogueado);
			// Unlike most generators, this one tests the role before it asks for the menu link.
			htmlMenuAulas+=GenerarHTMLCodigoDeInscripcion(tipoUsuarioLogueado);
			htmlMenuAulas+=generarHTMLAgregarQuitarTiposUsuarios(tipoUsuarioLogueado);
			htmlMenuAulas+=generarHTMLAgregarQuitarAlumnos(tipoUsuarioLogueado);
			htmlMenuAulas+=generarHTMLConfigurarAlmacenamientoMateriales(tipoUsuarioLogueado);
			htmlMenuAulas+=generarHTMLMensajeAlLoguearse(tipoUsuarioLogueado);
			htmlMenuAulas+=generarHTMLGestionAula(tipoUsuarioLogueado);
			htmlMenuAulas+=generarHTMLGestionOrganizacion(tipoUsuarioLogueado);			
			htmlMenuAulas+=generarHTMLBuscarAulas();

			// The classroom section keeps the same pattern, so on a page where none of these
			// options applies the panel ends after the users section.
			if (htmlMenuAulas.compareTo("")!=0){
				html+="    <h5>Opciones de aula</h5>\n";
				html+=htmlMenuAulas;
				html+=TagsHTML.linea();
			}

			// Reached only when no exception occurred; on the error path these closing tags are
			// missing from the returned string.
			html+="  </form>\n";
			html+="</div>\n";
		}catch(Exception ee){Utils.generarExcepcion(ee, getClass().getSimpleName() + ".java", "generarHTMLOpcionesAdministracion");
		}
		// Holds the complete panel on success; if generarExcepcion returns instead of throwing, it
		// holds whatever was built before the failure.
		return html;	
	}

	// ---------------MENU ADMINISTRACION DE USUARIOS: ----------------

	private String generarHTMLBusquedaPersonas() {

		String html="";
		// Campus and Carrera pages only; on any other page the Contenido object is not even
		// created and "" is returned.
		if (pagina instanceof PaginaCampus || pagina instanceof PaginaCarrera) // solo esta disponible en el Campus y en las organizaciones
		{
			ContenidoReiniciarClave contenidoReiniciarClave=new ContenidoReiniciarClave(pagina);
			// An empty link from getLinkMenu means the option is not offered to this user on this
			// page, so nothing is rendered.
			String linkContenidoBusquedaPersonas=contenidoReiniciarClave.getLinkMenu();
			if (linkContenidoBusquedaPersonas.compareTo("")!=0){
				
				// The link is the Contenido's page path plus the query parameter registrarAcceso
				// set to its resource name; a path p.jsp with resource R gives
				// p.jsp?registrarAcceso=R.
				String enlace=contenidoReiniciarClave.getPathNombrePagina()+"?"+"registrarAcceso"+"="+contenidoReiniciarClave.getNombreRecurso();
				
				// Arguments in order: link, icon path, link title, description with HTML entities
				// already escaped, and a short label.
				html+=UtilsGetHtmlResponsivo.getHTMLOpcionSubmenu(
						enlace,
						getPathLogo("sec-usuario-buscar.png"),
						contenidoReiniciarClave.getTituloLink(),
						"Encontrar una persona por apellido, nombre o DNI. Tambi&eacute;n permite <strong>reiniciar la contrase&ntilde;a</strong>.",
						"Buscar persona en el Campus Virtual");
			}
		}
		return html;
	}

	private String generarHTMLAdministrarSolicitudClave(){
		
		String html="";
		// Campus page only; the rendering follows the person search, and the description speaks of
		// resolving password requests.
		if (pagina instanceof PaginaCampus) // solo esta disponible para el Admin del Campus
		{
			ContenidoAdministrarSolicitudClave contenidoAdmSolicitudClave=new ContenidoAdministrarSolicitudClave(pagina);
			String linkContenidoBusquedaPersonas=contenidoAdmSolicitudClave.getLinkMenu();
			if (linkContenidoBusquedaPersonas.compareTo("")!=0){
				
				String enlace=contenidoAdmSolicitudClave.getPathNombrePagina()+"?"+"registrarAcceso"+"="+contenidoAdmSolicitudClave.getNombreRecurso();
				
				html+=UtilsGetHtmlResponsivo.getHTMLOpcionSubmenu(
						enlace,
						getPathLogo("sec-solicitud-clave.png"),
						contenidoAdmSolicitudClave.getTituloLink(),
						"Resolver las solicitudes de clave.",
						"Buscar persona en el Campus Virtual");
			}
		}
		return html;
	}
	
	private String generarHTMLBuscarUsuariosTipoUsuarios() {

		String html="";
		// Campus and Carrera pages only, with the same link and rendering pattern as the person
		// search.
		if (pagina instanceof PaginaCampus || pagina instanceof PaginaCarrera) // solo esta disponible en el Campus y en las organizaciones
		{
			ContenidoBuscarUsuarioTipoUsuario contenidoBuscarUsuario=new ContenidoBuscarUsuarioTipoUsuario(pagina);
			String linkContenidoBusquedaPersonas=contenidoBuscarUsuario.getLinkMenu();
			if (linkContenidoBusquedaPersonas.compareTo("")!=0){
				
				String enlace=contenidoBuscarUsuario.getPathNombrePagina()+"?"+"registrarAcceso"+"="+contenidoBuscarUsuario.getNombreRecurso();
				
				html+=UtilsGetHtmlResponsivo.getHTMLOpcionSubmenu(
						enlace,
						getPathLogo("sec-buscar-tipo-usuario.png"),
						contenidoBuscarUsuario.getTituloLink(),
						"Encontrar personas por apellido, nombre, DNI, o por su rol.",
						"Buscar usuarios, tipos de usuarios en el Campus Virtual");
			}
		}
		return html;
	}

	
	private String generarHTMLUnificarPersonas() {

		String html="";
		// Campus page only; the entry is for merging a list of persons into one user.
		if (pagina instanceof PaginaCampus) // solo esta disponible para el Admin del Campus
		{
			ContenidoUnificarPersonas contenidoUnificarPersonas=new ContenidoUnificarPersonas(pagina);
			String linkContenidoBusquedaPersonas=contenidoUnificarPersonas.getLinkMenu();
			if (linkContenidoBusquedaPersonas.compareTo("")!=0){
				
				String enlace=contenidoUnificarPersonas.getPathNombrePagina()+"?"+"registrarAcceso"+"="+contenidoUnificarPersonas.getNombreRecurso();
				
				html+=UtilsGetHtmlResponsivo.getHTMLOpcionSubmenu(
						enlace,
						getPathLogo("sec-usuario-unificar.png"),
						contenidoUnificarPersonas.getTituloLink(),
						"Dado un listado de personas unificarlas en un solo usuario",
						"Unificar personas en el Campus Virtual");
			}
		}
		return html;
	}

	private String generarHTMLGestionarPersonas() {

		String html="";
		// Campus page only; the entry is for editing or deleting a user or the classrooms they
		// take part in.
		if (pagina instanceof PaginaCampus) // solo esta disponible para el Admin del Campus
		{
			ContenidoGestionarPersonas contenidoGestionarPersonas=new ContenidoGestionarPersonas(pagina);
			String linkContenidoBusquedaPersonas=contenidoGestionarPersonas.getLinkMenu();
			if (linkContenidoBusquedaPersonas.compareTo("")!=0){
				
				String enlace=contenidoGestionarPersonas.getPathNombrePagina()+"?"+"registrarAcceso"+"="+contenidoGestionarPersonas.getNombreRecurso();
				
				html+=UtilsGetHtmlResponsivo.getHTMLOpcionSubmenu(
						enlace,
						getPathLogo("sec-clonar-alumno.png"),
						contenidoGestionarPersonas.getTituloLink(),
						"Permite editar o eliminar un usuario, o eliminar las aulas en las que participa.",
						"Gestionar personas del Campus Virtual");
			}
		}
		return html;
	}	
	
	/**
	 * There is no page-type check: the entry appears on any page where getLinkMenu returns a link.
	 * Declared to throw because nomenclaturaOTipoUsuario may throw, and that is passed on to the
	 * caller's catch.
	 */
	private String generarHTMLCargarAlumnosDesdeArchivos() throws Exception{
		String html="";
		ContenidoCargaAlumnosDesdeArchivo contenidoCargaAlumnosDesdeArchivo=new ContenidoCargaAlumnosDesdeArchivo(pagina);
		String linkContenidoCargaAlumnosDesdeArchivo=contenidoCargaAlumnosDesdeArchivo.getLinkMenu();
		if (linkContenidoCargaAlumnosDesdeArchivo.compareTo("")!=0){
			// The word put into the description comes from pagina.nomenclaturaOTipoUsuario with
			// "alumnos" and TIPO_USUARIOS.ALUMNO as arguments rather than being fixed text; it is
			// only computed once the link is known to be non-empty.
			String s=pagina.nomenclaturaOTipoUsuario("alumnos", TIPO_USUARIOS.ALUMNO, true, true,null);
			String enlace=contenidoCargaAlumnosDesdeArchivo.getPathNombrePagina()+"?"+"registrarAcceso"+"="+contenidoCargaAlumnosDesdeArchivo.getNombreRecurso();
			
			html+=UtilsGetHtmlResponsivo.getHTMLOpcionSubmenu(
					enlace,
					getPathLogo("sec-usuario-archivo.png"),
					contenidoCargaAlumnosDesdeArchivo.getTituloLink(),
					"Agregar "+s+" a un aula usando el archivo bajado del SIAL u otro formato.",
					"Carga desde un archivos de texto");
		}
		
		return html;
	}

	private String generarHTMLClonarAlumnosAula() throws Exception{
		String html="";
		ContenidoClonarAlumnosAula contenidoClonarAlumnosAula=new ContenidoClonarAlumnosAula(pagina);
		String linkContenidoClonarAlumnosAula=contenidoClonarAlumnosAula.getLinkMenu();
		// The link test comes first, then the page must be a Comision or Curso page; Campus and
		// Carrera pages never get this entry.
		if (linkContenidoClonarAlumnosAula.compareTo("")!=0)
			if ((pagina instanceof PaginaComision)||(pagina instanceof PaginaCurso)){
				String s=pagina.nomenclaturaOTipoUsuario("alumnos", TIPO_USUARIOS.ALUMNO, true, true,null);
				// Unlike most entries, the link is the bare page path with no registrarAcceso
				// parameter.
				String enlace=contenidoClonarAlumnosAula.getPathNombrePagina();
				
				html+=UtilsGetHtmlResponsivo.getHTMLOpcionSubmenu(
						enlace,
						getPathLogo("sec-clonar-alumno.png"),
						contenidoClonarAlumnosAula.getTituloLink(),
						"Agregar "+s+" a un aula clonando de otra aula.",
						"Clonar alumnos de otra aula");
			}	
		return html;
	}

	private String generarHTMLAulasAlumnos(){
		String html="";
		ContenidoAulasAlumno contenidoAulasAlumno=new ContenidoAulasAlumno(pagina);
		String linkContenidoAulasAlumno=contenidoAulasAlumno.getLinkMenu();
		// No page-type check: shown on any page whose Contenido returns a non-empty link.
		if (linkContenidoAulasAlumno.compareTo("")!=0){
			String enlace=contenidoAulasAlumno.getPathNombrePagina()+"?"+"registrarAcceso"+"="+contenidoAulasAlumno.getNombreRecurso();
			
			html+=UtilsGetHtmlResponsivo.getHTMLOpcionSubmenu(
					enlace,
					getPathLogo("sec-usuario-aula.png"),
					contenidoAulasAlumno.getTituloLink(),
					"Buscar una persona y ver en qu&eacute; aulas est&aacute; inscripto.",
					"Aulas en las que participa el usuario");
		}
		return html;
	}
	
	private String generarHTMLListadoUsuarios() {
		String html = "";
		ContenidoListadoUsuarios contenidoListadoUsuarios = new ContenidoListadoUsuarios(pagina);
		String linkContenidoListadoUsuarios = contenidoListadoUsuarios.getLinkMenu();
		// Shown on any page type whenever a link is available; the description notes that it also
		// allows resetting passwords.
		if (linkContenidoListadoUsuarios.compareTo("") != 0) {
			String enlace = contenidoListadoUsuarios.getPathNombrePagina()+"?"+"registrarAcceso"+"="+contenidoListadoUsuarios.getNombreRecurso();
			
			html+=UtilsGetHtmlResponsivo.getHTMLOpcionSubmenu(
					enlace,
					getPathLogo("sec-usuario-buscar.png"),
					contenidoListadoUsuarios.getTituloLink(),
					"Buscar y visualizar las personas que participan en el aula virtual.Tambi&eacute;n permite <strong>reiniciar la contrase&ntilde;a</strong>",
					"Listado de usuarios");
		}
		return html;
	}	

	private String generarHTMLListadoAlumnosActivos(){
		String html = "";
		ContenidoListadoAlumnosActivos contenidoListadoAlumnosActivos=new ContenidoListadoAlumnosActivos(pagina);
		String linkContenidoListadoAlumnosActivos=contenidoListadoAlumnosActivos.getLinkMenu();
		// Shown on any page type whenever a link is available, in the users section.
		if (linkContenidoListadoAlumnosActivos.compareTo("")!=0){
			
			String enlace=contenidoListadoAlumnosActivos.getPathNombrePagina()+"?"+"registrarAcceso"+"="+contenidoListadoAlumnosActivos.getNombreRecurso();
			
			html+=UtilsGetHtmlResponsivo.getHTMLOpcionSubmenu(
					enlace,
					getPathLogo("sec-usuario-listar.png"),
					contenidoListadoAlumnosActivos.getTituloLink(),
					"Listar a las personas que están activas en las aulas virtuales.",
					"Listado de usuarios activos");
		}
		return html;
	}	
	
	private String generarHTMLContactos(){
		String html = "";
		ContenidoContactosFormatoTabla contenidoContactos=new ContenidoContactosFormatoTabla(pagina);
		String linkContenidoContactos=contenidoContactos.getLinkMenu();
		if (linkContenidoContactos.compareTo("")!=0){
			// Inverted page test: hidden on the Campus page and shown on every other page type
			// with a link.
			if (!(pagina instanceof PaginaCampus)) // no esta disponible para el Admin del Campus
			{
				String enlace=contenidoContactos.getPathNombrePagina()+"?"+"registrarAcceso"+"="+contenidoContactos.getNombreRecurso();
				
				// The title argument is a fixed string here instead of the Contenido's
				// getTituloLink.
				html+=UtilsGetHtmlResponsivo.getHTMLOpcionSubmenu(
						enlace,
						getPathLogo("sec-aula-contactos.png"),
						"\"Contactos\">Contactos",
						"Conocer las personas con las cuales comparto el aula virtual y ver su perfil.",
						"Datos de contactos");
			}
		}
		return html;
	}
	
	
	private String generarHTMLBuscarAulas() {

		String html="";
		// Campus and Carrera pages only; rendered last in the classroom section.
		if (pagina instanceof PaginaCampus || pagina instanceof PaginaCarrera) // solo esta disponible en el Campus y en las organizaciones
		{
			ContenidoBuscarAula contenidoBuscarAula=new ContenidoBuscarAula(pagina);
			String linkContenidoBusquedaPersonas=contenidoBuscarAula.getLinkMenu();
			if (linkContenidoBusquedaPersonas.compareTo("")!=0){
				
				String enlace=contenidoBuscarAula.getPathNombrePagina()+"?"+"registrarAcceso"+"="+contenidoBuscarAula.getNombreRecurso();
				
				html+=UtilsGetHtmlResponsivo.getHTMLOpcionSubmenu(
						enlace,
						getPathLogo("sec_buscar-aulas.png"),
						contenidoBuscarAula.getTituloLink(),
						"Encontrar un aula en el Campus. Se ofrece información y rápido acceso del aula.",
						"Buscar aulas en el Campus Virtual");
			}
		}
		return html;
	}
	private String generarHTMLGestionAulas(String tipoUsuarioLogueado) {
		String html = "";
		ContenidoGestionAulas contenidoGestionAulas = new ContenidoGestionAulas(pagina);
		String linkContenidoGestionAulas = contenidoGestionAulas.getLinkMenu();
		// The entry needs both a non-empty link and a Carrera or Campus page; Curso and Comision
		// pages never show it.
		if (linkContenidoGestionAulas.compareTo("") != 0) {
			if ((pagina instanceof PaginaCarrera) || (pagina instanceof PaginaCampus)) // solo esta disponible en el Campus y en las organizaciones
			{
				String enlace = contenidoGestionAulas.getPathNombrePagina()+"?"+"registrarAcceso"+"="+contenidoGestionAulas.getNombreRecurso();
				
				html+=UtilsGetHtmlResponsivo.getHTMLOpcionSubmenu(
						enlace,
						getPathLogo("sec-aula-estado.png"),
						contenidoGestionAulas.getTituloLink(),
						"Marcar si un aula est&aacute; en preinscripci&oacute;n, en preparaci&oacute;n, activa, finalizada o eliminada.",
						"Gestionar el estado de las aulas del nivel");
			}
		}
		return html;
	}
	
	private String generarHTMLAdministrarPlataforma(String tipoUsuarioLogueado) {
		
		String html = "";
		ContenidoAdministrarPlataforma contenidoAdministrarPlataforma = new ContenidoAdministrarPlataforma(pagina);
		String linkContenidoAdminsitrarPlataforma = contenidoAdministrarPlataforma.getLinkMenu();
		if (linkContenidoAdminsitrarPlataforma.compareTo("") != 0) 
		{
			// Two gates after the link: a Campus page and a role of WEBMASTER or ADMINISTRADOR.
			// For example, a DOCENTE on the Campus page, or an ADMINISTRADOR on a Carrera page,
			// gets an empty string.
			if (pagina instanceof PaginaCampus && (tipoUsuarioLogueado.compareTo(TIPO_USUARIOS.WEBMASTER) == 0 || tipoUsuarioLogueado.compareTo(TIPO_USUARIOS.ADMINISTRADOR) == 0)) 
			{
				String enlace = contenidoAdministrarPlataforma.getPathNombrePagina()+"?"+"registrarAcceso"+"="+contenidoAdministrarPlataforma.getNombreRecurso();
				
				html+=UtilsGetHtmlResponsivo.getHTMLOpcionSubmenu(
						enlace,
						getPathLogo("sec-siat-off.png"),
						contenidoAdministrarPlataforma.getTituloLink(),
						"Manejo de operaciones de gesti&oacute;n de conexiones, subidas y bajadas de la plataforma.",
						"Administrar la plataforma");
			}
		}
		return html;
	}
	
	private String generarHTMLAdministrarHerramientasCriticas(String tipoUsuarioLogueado) {
		String html = "";
		ContenidoAdministrarHerramientasCriticas contenidoAdministrarHC = new ContenidoAdministrarHerramientasCriticas(pagina);
		String linkContenidoAdminsitrarHC = contenidoAdministrarHC.getLinkMenu();
		if (linkContenidoAdminsitrarHC.compareTo("") != 0) {
			// Same gates as the platform administration entry: Campus page and WEBMASTER or
			// ADMINISTRADOR role.
			if (pagina instanceof PaginaCampus && (tipoUsuarioLogueado.compareTo(TIPO_USUARIOS.WEBMASTER) == 0 || tipoUsuarioLogueado.compareTo(TIPO_USUARIOS.ADMINISTRADOR) == 0)) 
			{
				String enlace = contenidoAdministrarHC.getPathNombrePagina()+"?"+"registrarAcceso"+"="+contenidoAdministrarHC.getNombreRecurso();
				
				html+=UtilsGetHtmlResponsivo.getHTMLOpcionSubmenu(
						enlace,
						getPathLogo("sec-herramCriticas.png"),
						contenidoAdministrarHC.getTituloLink(),
						"Verificación en el uso de herramientas criticas.",
						"Administrar herramientas");
			}
		}
		return html;
	}
	
	private String generarHTMLGestionAula(String tipoUsuarioLogueado)
	{
		String html="";	
		ContenidoGestionAula contenidoGestionAula=new ContenidoGestionAula(pagina);
		String linkContenidoGestionAula=contenidoGestionAula.getLinkMenu();
		if (linkContenidoGestionAula.compareTo("")!=0)					
			if ((pagina instanceof PaginaCurso)){ // solo esta disponible una forma de aula
				String enlace=contenidoGestionAula.getPathNombrePagina()+"?"+"registrarAcceso"+"="+contenidoGestionAula.getNombreRecurso();
				
				html+=UtilsGetHtmlResponsivo.getHTMLOpcionSubmenu(
						enlace,
						getPathLogo("sec-config-permisos.png"),
						contenidoGestionAula.getTituloLink(),
						"Cambiar el nombre del aula, las comisiones y especificar en qu&eacute; per&iacute;odo se habilita la inscripci&oacute;n online.",
						"Configuraci&oacute;n del Aula");
			}
		return html;
	}

	private String generarHTMLGestionOrganizacion(String tipoUsuarioLogueado)
	{
		String html="";	
		ContenidoGestionOrganizacion contenidoGestionOrganizacion=new ContenidoGestionOrganizacion(pagina);
		String linkContenidoGestionOrg=contenidoGestionOrganizacion.getLinkMenu();
		if (linkContenidoGestionOrg.compareTo("")!=0)					
			if ((pagina instanceof PaginaCarrera))
			{ // solo esta disponible en las organizaciones
				String enlace=contenidoGestionOrganizacion.getPathNombrePagina()+"?"+"registrarAcceso"+"="+contenidoGestionOrganizacion.getNombreRecurso();
				
				html+=UtilsGetHtmlResponsivo.getHTMLOpcionSubmenu(
						enlace,
						getPathLogo("sec-configuracionDeOrganizacion.png"),
						contenidoGestionOrganizacion.getTituloLink(),
						"Cambiar la portada de la organizaci&oacute;n.",
						"Configuraci&oacute;n de la Organizaci&oacute;n");
			}
		return html;
	}
	
	
	private String generarHTMLGestionPlantillasAulas(String tipoUsuarioLogueado)
	{
		String html="";	
		ContenidoGestionPlantillasAulas contenidoGestionPlantillasAulas=new ContenidoGestionPlantillasAulas(pagina);
		String linkContenidoGestionPl=contenidoGestionPlantillasAulas.getLinkMenu();
		if (linkContenidoGestionPl.compareTo("")!=0)					
			if ((pagina instanceof PaginaCampus)||(pagina instanceof PaginaCarrera)){ // solo esta disponible en el Campus y en las organizaciones
				String enlace=contenidoGestionPlantillasAulas.getPathNombrePagina()+"?"+"registrarAcceso"+"="+contenidoGestionPlantillasAulas.getNombreRecurso();
				
				html+=UtilsGetHtmlResponsivo.getHTMLOpcionSubmenu(
						enlace,
						getPathLogo("sec-cambiarAulasDePlantilla.png"),
						contenidoGestionPlantillasAulas.getTituloLink(),
						"Cambiar la plantilla de las aulas.",
						"Configuraci&oacute;n de las plantillas de las aulas");
			}
		return html;
	}

	private String generarHTMLAdministradorSolicitudes(String tipoUsuarioLogueado) {
		String html = "";
		ContenidoAdministradorSolicitudAula contenidoAdministradorSolicitudAula = new ContenidoAdministradorSolicitudAula(pagina);
		String linkContenidoAdministracionSolicitudes = contenidoAdministradorSolicitudAula.getLinkMenu();
		if (linkContenidoAdministracionSolicitudes.compareTo("") != 0) {				
				// Because && binds tighter than ||, this reads (Campus and WEBMASTER) or (Carrera
				// and WEBMASTER or ADMINISTRADOR). So an ADMINISTRADOR sees the entry on a Carrera
				// page but not on the Campus page, while a WEBMASTER sees it on both.
				if ((pagina instanceof PaginaCampus)
						&& (tipoUsuarioLogueado.compareTo(TIPO_USUARIOS.WEBMASTER) == 0) || (pagina instanceof PaginaCarrera)
						&& (tipoUsuarioLogueado.compareTo(TIPO_USUARIOS.WEBMASTER) == 0 || tipoUsuarioLogueado.compareTo(TIPO_USUARIOS.ADMINISTRADOR) == 0)) // solo esta disponible para el administrador del Campus y de Carrera
				{
					String enlace = contenidoAdministradorSolicitudAula.getPathNombrePagina()+"?"+"registrarAcceso"+"="+contenidoAdministradorSolicitudAula.getNombreRecurso();
					
					html+=UtilsGetHtmlResponsivo.getHTMLOpcionSubmenu(
							enlace,
							getPathLogo("sec-aula-solicitudes.png"),
							contenidoAdministradorSolicitudAula.getTituloLink(),
							"Ver solicitudes de aulas nuevas y clonadas.",
							"Administrar solicitudes de aulas virtuales en el Campus Virtual");
				}
		}
		return html;
	}

	private String generarHTMLAgregarQuitarTiposUsuarios(String tipoUsuarioLogueado){
		String html="";
		ContenidoAgregarQuitarUsuariosAula contenidoAgregarQuitarUsuariosAula=new ContenidoAgregarQuitarUsuariosAula(pagina);
		String linkContenidoAgregarQuitar=contenidoAgregarQuitarUsuariosAula.getLinkMenu();
		// No page-type or role check: the entry depends only on a non-empty link, so it can appear
		// on any page type.
		if (linkContenidoAgregarQuitar.compareTo("")!=0)					
			{
				String enlace=contenidoAgregarQuitarUsuariosAula.getPathNombrePagina()+"?"+"registrarAcceso"+"="+contenidoAgregarQuitarUsuariosAula.getNombreRecurso();
				
				html+=UtilsGetHtmlResponsivo.getHTMLOpcionSubmenu(
						enlace,
						getPathLogo("sec-agregarQuitarTipoUsuario.png"),
						contenidoAgregarQuitarUsuariosAula.getTituloLink(),
						"Añadir o eliminar profesores, administradores y otros miembros del equipo docente.",
						"Agregar tipo de usuario");
			}
		return html;	
	}
	
	private String GenerarHTMLCodigoDeInscripcion(String tipoUsuarioLogueado) {
		String html="";
		// The Contenido is created before the checks, but getLinkMenu is only called once they
		// pass.
		ContenidoCodigoDeInscripcionAgil contenidoCodigoDeInscripcion=new ContenidoCodigoDeInscripcionAgil(pagina);

		// Checks run in the order role, page type, link: only WEBMASTER, ADMINISTRADOR or DOCENTE
		// on a Curso page reach getLinkMenu, and a Comision page never shows the entry.
		if (tipoUsuarioLogueado.compareTo(TIPO_USUARIOS.WEBMASTER)==0 || tipoUsuarioLogueado.compareTo(TIPO_USUARIOS.ADMINISTRADOR)==0 || tipoUsuarioLogueado.compareTo(TIPO_USUARIOS.DOCENTE)==0){
			if ((pagina instanceof PaginaCurso) ){
				String linkContenidoCodigoDeInscripcion=contenidoCodigoDeInscripcion.getLinkMenu();
				if (linkContenidoCodigoDeInscripcion.compareTo("")!=0){
					
					String enlace=contenidoCodigoDeInscripcion.getPathNombrePagina()+"?"+"registrarAcceso"+"="+contenidoCodigoDeInscripcion.getNombreRecurso();
					
					html+=UtilsGetHtmlResponsivo.getHTMLOpcionSubmenu(
							enlace,
							getPathLogo("sec-reiniciar-clave.png"),
							contenidoCodigoDeInscripcion.getTituloLink(),
							"Permite generar códigos para inscribirse al aula.",
							"Generar códigos para inscribirse al aula");
				}
			}
		}
		return html;	
	}
	
	private String generarHTMLAgregarComisiones(String tipoUsuarioLogueado){
		String html="";
		ContenidoAgregarComisiones contenidoAgregarComisiones=new ContenidoAgregarComisiones(pagina);

		// siWM changes only the description: for WEBMASTER or ADMINISTRADOR it reads "Permite
		// agregar o eliminar comisiones a esta aula virtual.", for any other role "Permite agregar
		// comisiones a esta aula virtual.".
		String siWM="";
		if (tipoUsuarioLogueado.compareTo(TIPO_USUARIOS.WEBMASTER)==0 || tipoUsuarioLogueado.compareTo(TIPO_USUARIOS.ADMINISTRADOR)==0){
			siWM="o eliminar ";
		}
		// Visibility itself does not depend on the role: any Curso or Comision page with a
		// non-empty link shows the entry.
		if ((pagina instanceof PaginaCurso) || (pagina instanceof PaginaComision)){
			String linkContenidoAgregarComisiones=contenidoAgregarComisiones.getLinkMenu();
			if (linkContenidoAgregarComisiones.compareTo("")!=0){
				String enlace=contenidoAgregarComisiones.getPathNombrePagina()+"?"+"registrarAcceso"+"="+contenidoAgregarComisiones.getNombreRecurso();
				
				html+=UtilsGetHtmlResponsivo.getHTMLOpcionSubmenu(
						enlace,
						getPathLogo("sec-aula-crear-comi.png"),
						contenidoAgregarComisiones.getTituloLink(),
						"Permite agregar "+siWM+"comisiones a esta aula virtual.",
						"Administrar comisiones del aula virtual");
				}
		}	
		return html;	
	}
	
	private String generarHTMLAgregarOrganizacion(String tipoUsuarioLogueado)
	{

		String html="";
		ContenidoAgregarOrganizacion contenidoAgregarOrganizacion=new ContenidoAgregarOrganizacion(pagina);
		// Campus page only; the link is fetched only after the page check passes.
		if (pagina instanceof PaginaCampus){
			String linkContenidoAgregarOrganizacion=contenidoAgregarOrganizacion.getLinkMenu();
			if (linkContenidoAgregarOrganizacion.compareTo("")!=0){
				
				String enlace=contenidoAgregarOrganizacion.getPathNombrePagina()+"?"+"registrarAcceso"+"="+contenidoAgregarOrganizacion.getNombreRecurso();
				
				html+=UtilsGetHtmlResponsivo.getHTMLOpcionSubmenu(
						enlace,
						getPathLogo("sec-organizacion-crear.png"),
						contenidoAgregarOrganizacion.getTituloLink(),
						"Permite agregar, modificar o eliminar organizaciones al Campus Virtual.",
						"Gesti&oacute;n de organizaciones del Campus Virtual");
			}
		}	
		return html;
	}
	
	private String generarHTMLConfigurarUsuariosOrganizacion(String tipoUsuarioLogueado)
	{

		String html="";
		ContenidoConfigurarUsuariosOrganizacion contenidoAgregarOrganizacion=new ContenidoConfigurarUsuariosOrganizacion(pagina);
		// Campus and Carrera pages; the entry adds or removes users of an organisation.
		if (pagina instanceof PaginaCampus || (pagina instanceof PaginaCarrera)){
			String linkContenidoAgregarOrganizacion=contenidoAgregarOrganizacion.getLinkMenu();
			if (linkContenidoAgregarOrganizacion.compareTo("")!=0){
				
				String enlace=contenidoAgregarOrganizacion.getPathNombrePagina()+"?"+"registrarAcceso"+"="+contenidoAgregarOrganizacion.getNombreRecurso();
				
				html+=UtilsGetHtmlResponsivo.getHTMLOpcionSubmenu(
						enlace,
						getPathLogo("sec-agregarQuitarUsuarioOrganizacion.png"),
						contenidoAgregarOrganizacion.getTituloLink(),
						"Añadir o eliminar usuarios de una organización.",
						"Configurar usuarios de las organizaciones del Campus Virtual");
			}
		}	
		return html;
	}
	
	private String generarHTMLEditarNombreTipoUsuario(String tipoUsuarioLogueado)
	{
		String html="";
		ContenidoEditarNombresUsuario contenidoEditarNombresUsuario=new ContenidoEditarNombresUsuario(pagina);
		// Campus and Carrera pages only; the link at the next step is the bare page path, with no
		// registrarAcceso parameter.
		if ((pagina instanceof PaginaCampus) || (pagina instanceof PaginaCarrera)){
			String linkContenidoAgregarOrganizacion=contenidoEditarNombresUsuario.getLinkMenu();
			if (linkContenidoAgregarOrganizacion.compareTo("")!=0){
				
				String enlace=contenidoEditarNombresUsuario.getPathNombrePagina();
				
				html+=UtilsGetHtmlResponsivo.getHTMLOpcionSubmenu(
						enlace,
						getPathLogo("sec-editarNombresDeTiposDeUsuarios.png"),
						contenidoEditarNombresUsuario.getTituloLink(),
						"Permite editar los nombres en singular y plural para cada tipo de usuario existente en el sistema.",
						"Gestión de Nombres de Tipos de Usuarios");
			}
		}	
		return html;
	}
	
	private String generarHTMLPlantillaPermiso(String tipoUsuarioLogueado)
	{
		String html="";
		ContenidoPlantillaPermisos contenidoPlantillaPermiso=new ContenidoPlantillaPermisos(pagina);
		// Campus and Carrera pages only; like the user type names entry, it links to the bare page
		// path.
		if ((pagina instanceof PaginaCampus) || (pagina instanceof PaginaCarrera)){
			String linkContenidoAgregarOrganizacion=contenidoPlantillaPermiso.getLinkMenu();
			if (linkContenidoAgregarOrganizacion.compareTo("")!=0){
				
				String enlace=contenidoPlantillaPermiso.getPathNombrePagina();
				
				html+=UtilsGetHtmlResponsivo.getHTMLOpcionSubmenu(
						enlace,
						getPathLogo("sec-plantilla-permisos.png"),
						contenidoPlantillaPermiso.getTituloLink(),
						"Permite agregar, modificar o eliminar las plantillas de permisos.",
						"Gestión de Plantillas de Permisos del Campus Virtual");
			}
		}	
		return html;
	}

	private String generarHTMLAdministrarDatosGenerales(String tipoUsuarioLogueado)
	{
		String html="";
		ContenidoDatosGenerales contenidoDatosGenerales=new ContenidoDatosGenerales(pagina);
		// Campus page only; the first entry of the platform section when visible.
		if (pagina instanceof PaginaCampus){
			String linkContenidoAdministrarMsj=contenidoDatosGenerales.getLinkMenu();
			if (linkContenidoAdministrarMsj.compareTo("")!=0){
				
				String enlace=contenidoDatosGenerales.getPathNombrePagina();
				
				html+=UtilsGetHtmlResponsivo.getHTMLOpcionSubmenu(
						enlace,
						getPathLogo("sec-datosGenerales.png"),
						contenidoDatosGenerales.getTituloLink(),
						"Configurar los datos generales del Campus Virtual.",
						"Configuración de los datos generales del Campus Virtual");
			}
		}	
		return html;
	}

	private String generarHTMLConfigurarNotificaciones(String tipoUsuarioLogueado)
	{
		String html="";
		ContenidoNotificacionConfiguracionGeneral contenidoNotificacionesConfGral=new ContenidoNotificacionConfiguracionGeneral(pagina);
		
		//Si es Campus Virtual//////
		if (pagina instanceof PaginaCampus){
			// On the Campus page the link is the bare page path.
			String linkContenidoAgregarOrganizacion=contenidoNotificacionesConfGral.getLinkMenu();
			if (linkContenidoAgregarOrganizacion.compareTo("")!=0){
				
				String enlace=contenidoNotificacionesConfGral.getPathNombrePagina();
				
				html+=UtilsGetHtmlResponsivo.getHTMLOpcionSubmenu(
						enlace,
						getPathLogo("sec-notificacion.png"),
						contenidoNotificacionesConfGral.getTituloLink(),
						"Habilitar las notificaciones en el campus y sus organizaciones.",
						"Configuración de notificaciones del Campus Virtual");
			}
		}
		/////////////////////////////////
		
		//Si es una Organizacion//////
		if (pagina instanceof PaginaCarrera){
			String linkContenidoAgregarOrganizacion=contenidoNotificacionesConfGral.getLinkMenu();
			if (linkContenidoAgregarOrganizacion.compareTo("")!=0){
				// On a Carrera page the current classroom id is appended as NotificacionesPorAula;
				// an id of 42 adds &NotificacionesPorAula=42 to the page path.
				String enlace=contenidoNotificacionesConfGral.getPathNombrePagina()+"&NotificacionesPorAula="+pagina.getIdAula();
				
				html+=UtilsGetHtmlResponsivo.getHTMLOpcionSubmenu(
						enlace,
						getPathLogo("sec-notificacion.png"),
						contenidoNotificacionesConfGral.getTituloLink(),
						"Habilitar las notificaciones en las aulas de la organización.",
						"Configuración de notificaciones de las aulas");
			}
		}
		/////////////////////////////////
		return html;
	}
	
	private String generarHTMLCargarAsignarPersona(String tipoUsuarioLogueado) {

		String html="";
		ContenidoAsignaPersona contenidoAsignarPersona=new ContenidoAsignaPersona(pagina);
		// Campus and Carrera pages only; the entry enrols one person in a classroom.
		if (pagina instanceof PaginaCampus || pagina instanceof PaginaCarrera)
		{
			String linkContenidoAsignarPersona=contenidoAsignarPersona.getLinkMenu();
			if (linkContenidoAsignarPersona.compareTo("")!=0){
				
				String enlace=contenidoAsignarPersona.getPathNombrePagina()+"?"+"registrarAcceso"+"="+contenidoAsignarPersona.getNombreRecurso();
				
				html+=UtilsGetHtmlResponsivo.getHTMLOpcionSubmenu(
						enlace,
						getPathLogo("sec-usuario-asignar.png"),
						contenidoAsignarPersona.getTituloLink(),
						"Inscribir una persona en un aula del Campus Virtual.",
						"Asignar usuario");
			}
		}
		return html;
	}

	private String generarHTMLAsignarUsuariosAComisiones(String tipoUsuarioLogueado) throws Exception{
		String html="";
		ContenidoAsignaUsuarioComision contenidoAsignaUsuarioComision=new ContenidoAsignaUsuarioComision(pagina);
		if (pagina instanceof PaginaCurso || (pagina instanceof PaginaComision))
		{
			// The classroom with the page's id is loaded and cast to AulaCompuesta; a failed
			// lookup or cast throws and is passed to the caller's catch.
			AulaCompuesta aulac =(AulaCompuesta) persistencia.getObjectoPorId("persistencia.dominio.Aula", pagina.getIdAula());
			Object comisiones[]=aulac.getAulas().toArray();

			// solo tiene sentido si el aula tiene comisiones
			if (comisiones.length>1){
				String linkContenidoAsignarUsuarioComisiones=contenidoAsignaUsuarioComision.getLinkMenu();
				if (linkContenidoAsignarUsuarioComisiones.compareTo("")!=0){
					
					// After registrarAcceso, an Accion parameter set to
					// ACCIONES_A_REALIZAR.ASIGNACION_USUARIOS_EN_COMISION is appended, so the
					// request carries that action.
					String enlace=contenidoAsignaUsuarioComision.getPathNombrePagina()+"?"+"registrarAcceso"+"="+contenidoAsignaUsuarioComision.getNombreRecurso()+"&"+"Accion"+"="+ACCIONES_A_REALIZAR.ASIGNACION_USUARIOS_EN_COMISION;
					
					html+=UtilsGetHtmlResponsivo.getHTMLOpcionSubmenu(
							enlace,
							getPathLogo("sec-usuario-asignar-docente.png"),
							contenidoAsignaUsuarioComision.getTituloLink(),
							"Distribuir los miembros del equipo docente a aulas y comisiones. Debe haber comisiones creadas.",
							"Armar equipo docente");
				}
			}
		}
		return html;
	}
	
	private String generarHTMLAsignacionEnComisiones() throws Exception{
		String html="";
		ContenidoAsignacionEnComisiones contenidoAsignacionEnComisiones=new ContenidoAsignacionEnComisiones(pagina);
		if (pagina instanceof PaginaCurso || (pagina instanceof PaginaComision))
		{
			// Same lookup and cast as in the previous method, with the same exception path to the
			// caller.
			AulaCompuesta aulac =(AulaCompuesta) persistencia.getObjectoPorId("persistencia.dominio.Aula", pagina.getIdAula());
			Object comisiones[]=aulac.getAulas().toArray();
			// Shown only for two or more commissions; the description warns that commissions must
			// be created beforehand.
			if (comisiones.length>1){
				String linkContenidoAsignacionEnComisiones=contenidoAsignacionEnComisiones.getLinkMenu();
				if (linkContenidoAsignacionEnComisiones.compareTo("")!=0){
					// The student word is fetched only once the entry is going to be rendered, as
					// in the file upload entry.
					String s=pagina.nomenclaturaOTipoUsuario("alumnos", TIPO_USUARIOS.ALUMNO, true, true,null);
					String enlace=contenidoAsignacionEnComisiones.getPathNombrePagina()+"?"+"registrarAcceso"+"="+contenidoAsignacionEnComisiones.getNombreRecurso();
					html+=UtilsGetHtmlResponsivo.getHTMLOpcionSubmenu(
							enlace,
							getPathLogo("sec-usuario-distribuir.png"),
							contenidoAsignacionEnComisiones.getTituloLink(),
							"Distribuir los "+s+" por comisiones. Previamente hay que crear las comisiones.",
							"Asignar a comisiones");
				}
			}
		}
		return html;
	}
	
	private String generarHTMLMensajeAlLoguearse(String tipoUsuarioLogueado){
		String html="";
		ContenidoMensajeLogueo contenidoMensajeLogueo=new ContenidoMensajeLogueo(pagina);
		String linkContenidoAsignarUsuarioComisiones=contenidoMensajeLogueo.getLinkMenu();
		if (linkContenidoAsignarUsuarioComisiones.compareTo("")!=0)
			if ((pagina instanceof PaginaCampus) || (pagina instanceof PaginaCurso) || (pagina instanceof PaginaComision))
			{
				String enlace=contenidoMensajeLogueo.getPathNombrePagina()+"?"+"registrarAcceso"+"="+contenidoMensajeLogueo.getNombreRecurso();
			
				html+=UtilsGetHtmlResponsivo.getHTMLOpcionSubmenu(
						enlace,
						getPathLogo("sec-mensajes-ingreso.png"),
						contenidoMensajeLogueo.getTituloLink(),
						"Configurar mensajes para que visualicen autom&aacute;ticamente al ingresar al aula.",
						"Mensaje autom&aacute;ticos de ingreso al aula"
				);
			}
		return html;
	}
	
	private String generarHTMLAgregarQuitarAlumnos(String tipoUsuarioLogueado){
		String html="";
		ContenidoAgregarQuitarAlumnosAula contenidoAgregarQuitarUsuariosAula=new ContenidoAgregarQuitarAlumnosAula(pagina);
		String linkContenidoAgregarQuitar=contenidoAgregarQuitarUsuariosAula.getLinkMenu();
		if (linkContenidoAgregarQuitar.compareTo("")!=0)					
			if ((pagina instanceof PaginaComision)||(pagina instanceof PaginaCurso)){ 
				String enlace=contenidoAgregarQuitarUsuariosAula.getPathNombrePagina()+"?"+"registrarAcceso"+"="+contenidoAgregarQuitarUsuariosAula.getNombreRecurso();
				
				html+=UtilsGetHtmlResponsivo.getHTMLOpcionSubmenu(
						enlace,
						getPathLogo("sec-aula-agregar-tipo.png"),
						contenidoAgregarQuitarUsuariosAula.getTituloLink(),
						"Agregar o quitar alumnos del aula y cambiar condici&oacute;n",
						"Agregar alumno");
			}
		return html;	
	}
	private String generarHTMLConfigurarAlmacenamientoMaterialesAdmin(String tipoUsuarioLogueado)
	{

		String html="";
		ContenidoConfigurarAlmacenamientoMateriales contenidoConfAlmacenamiento=new ContenidoConfigurarAlmacenamientoMateriales(pagina);
		// Campus page only. The same Contenido class also backs the Curso and Comision entry
		// below, told apart by the Visualizacion value.
		if (pagina instanceof PaginaCampus){
			String linkContenido=contenidoConfAlmacenamiento.getLinkMenu();
			if (linkContenido.compareTo("")!=0){
				
				// Visualizacion=Administrador is appended to the page path; the sibling method
				// appends Visualizacion=Docente instead.
				String enlace=contenidoConfAlmacenamiento.getPathNombrePagina()+"&Visualizacion=Administrador";
				
				html+=UtilsGetHtmlResponsivo.getHTMLOpcionSubmenu(
						enlace,
						getPathLogo("sec-configuracionEspacioDeAlmacenamiento.png"),
						contenidoConfAlmacenamiento.getTituloLink(),
						"Permite verificar el espacio de almacenamiento en uso del sistema",
						"Configurar Almacenamiento de Materiales");
			}
		}	
		return html;
	}
	private String generarHTMLConfigurarAlmacenamientoMateriales(String tipoUsuarioLogueado)
	{

		String html="";
		ContenidoConfigurarAlmacenamientoMateriales contenidoConfAlmacenamiento=new ContenidoConfigurarAlmacenamientoMateriales(pagina);
		String linkContenido=contenidoConfAlmacenamiento.getLinkMenu();
		if (linkContenido.compareTo("")!=0){
			// Comision and Curso pages only, so on any one page at most one of the two storage
			// entries can appear.
			if ((pagina instanceof PaginaComision)|| (pagina instanceof PaginaCurso)){
				String enlace=contenidoConfAlmacenamiento.getPathNombrePagina()+"&Visualizacion=Docente";
				
				html+=UtilsGetHtmlResponsivo.getHTMLOpcionSubmenu(
						enlace,
						getPathLogo("sec-almacMaterial.png"),
						contenidoConfAlmacenamiento.getTituloLink(),
						"Permite ampliar el espacio de almacenamiento de un aula y sus comisiones",
						"Configurar almacenamiento de materiales"
				);
			}
		}	
		return html;
	}
	private String generarHTMLConfiguracionRecursosAula(String tipoUsuarioLogueado)throws Exception {

		String enlace, tit, html="";
		String pathLink="";
		ContenidoConfigurarPermisosAula contenidoConfPermisosAula=new ContenidoConfigurarPermisosAula(pagina);
		// Default wording, kept on Curso and Comision pages; Campus and Carrera pages replace it
		// below.
		tit="del aula";
		
		
		/*-----Comienzo: pagina puede ser->PaginaCampus, PaginaCarrera, PaginaCurso, PaginaComision---*/
		if (pagina instanceof PaginaCampus) {
			tit="del campus virtual";
			// Every branch builds the same query parameters and differs only in the
			// TIPOAULA_CONFIG and TITULO_CONFIG values and the wording in tit; here both values
			// are Campus.
			pathLink=contenidoConfPermisosAula.getPathNombrePagina()+"&"+PARAMETROS_PAGINAS.VISTA_CONFIGURACION+"=Recursos&"+
				PARAMETROS_PAGINAS.ETAPA_CONFIGURACION+"=ConfRecursos&"+PARAMETROS_PAGINAS.AULA_CONFIG+"="+
				pagina.getIdAula()+"&"+PARAMETROS_PAGINAS.TIPOAULA_CONFIG+"="+
				"Campus"+"&"+PARAMETROS_PAGINAS.TITULO_CONFIG+"="+"Campus";
		} else 
		
		if (pagina instanceof PaginaCarrera) {
			tit="de la organización";
			// Organisation case: both values are Organizacion and the wording becomes "de la
			// organización".
			pathLink=contenidoConfPermisosAula.getPathNombrePagina()+"&"+PARAMETROS_PAGINAS.VISTA_CONFIGURACION+"=Recursos&"+
			PARAMETROS_PAGINAS.ETAPA_CONFIGURACION+"=ConfRecursos&"+PARAMETROS_PAGINAS.AULA_CONFIG+"="+
			pagina.getIdAula()+"&"+PARAMETROS_PAGINAS.TIPOAULA_CONFIG+"="+
			"Organizacion"+"&"+PARAMETROS_PAGINAS.TITULO_CONFIG+"="+"Organizacion";
		} else {

			// Reached for any page that is neither Campus nor Carrera. The classroom is loaded
			// before the link is checked, so this lookup and cast run even when no entry is shown,
			// and a failure skips every later option.
			AulaCompuesta aulac=(AulaCompuesta) persistencia.getObjectoPorId("persistencia.dominio.Aula", pagina.getIdAula());
			Object comisiones[]=aulac.getAulas().toArray();

			// With two or more commissions the page type chooses the values: a Curso page gives
			// Aula and Aula, a Comision page gives Comision and Comision. If the page is neither,
			// pathLink stays "".
			if (comisiones.length>1) {
				
				if (pagina instanceof PaginaCurso)
					pathLink=contenidoConfPermisosAula.getPathNombrePagina()+"&"+PARAMETROS_PAGINAS.VISTA_CONFIGURACION+"=Recursos&"+
					PARAMETROS_PAGINAS.ETAPA_CONFIGURACION+"=ConfRecursos&"+PARAMETROS_PAGINAS.AULA_CONFIG+"="+
					pagina.getIdAula()+"&"+PARAMETROS_PAGINAS.TIPOAULA_CONFIG+"="+
					"Aula"+"&"+PARAMETROS_PAGINAS.TITULO_CONFIG+"="+"Aula";

				if (pagina instanceof PaginaComision)
					pathLink=contenidoConfPermisosAula.getPathNombrePagina()+"&"+PARAMETROS_PAGINAS.VISTA_CONFIGURACION+"=Recursos&"+
					PARAMETROS_PAGINAS.ETAPA_CONFIGURACION+"=ConfRecursos&"+PARAMETROS_PAGINAS.AULA_CONFIG+"="+
					pagina.getIdAula()+"&"+PARAMETROS_PAGINAS.TIPOAULA_CONFIG+"="+
					"Comision"+"&"+PARAMETROS_PAGINAS.TITULO_CONFIG+"="+"Comision";

			} else {
				
				// With fewer than two commissions both page types share one link whose classroom
				// type is Comision but whose title is Aula.
				pathLink=contenidoConfPermisosAula.getPathNombrePagina()+"&"+PARAMETROS_PAGINAS.VISTA_CONFIGURACION+"=Recursos&"+
				PARAMETROS_PAGINAS.ETAPA_CONFIGURACION+"=ConfRecursos&"+PARAMETROS_PAGINAS.AULA_CONFIG+"="+
				pagina.getIdAula()+"&"+PARAMETROS_PAGINAS.TIPOAULA_CONFIG+"="+
				"Comision"+"&"+PARAMETROS_PAGINAS.TITULO_CONFIG+"="+"Aula";
			}

		}

		/*-----Fin: pagina puede ser->PaginaCampus, PaginaCarrera, PaginaCurso, PaginaComision---*/

		String linkContenidoAgregarOrganizacion=contenidoConfPermisosAula.getLinkMenu();
		// The link check comes after pathLink is built, so the branch above runs even when the
		// entry is not shown.
		if (linkContenidoAgregarOrganizacion.compareTo("")!=0){
			
			enlace=pathLink;
			
			html+=UtilsGetHtmlResponsivo.getHTMLOpcionSubmenu(
					enlace,
					getPathLogo("sec-config-permisos.png"),
					contenidoConfPermisosAula.getTituloLink(),
					"Configura herramientas y permisos "+tit+".",
					"Configurar herramientas y permisos "+tit+"."
					);
		}	
		
		return html;
	}
		
	private String generarHTMLTipoUsuario(String tipoUsuarioLogueado)
	{

		String html="";
		ContenidoTipoUsuario contenidoTipoUsuario=new ContenidoTipoUsuario(pagina);
		// Campus page only; links to the bare page path with no registrarAcceso parameter.
		if (pagina instanceof PaginaCampus){
			String linkContenidoAgregarOrganizacion=contenidoTipoUsuario.getLinkMenu();
			if (linkContenidoAgregarOrganizacion.compareTo("")!=0){
				
				String enlace=contenidoTipoUsuario.getPathNombrePagina();
				
				html+=UtilsGetHtmlResponsivo.getHTMLOpcionSubmenu(
						enlace,
						getPathLogo("sec-gestionar-tipo-usuario.png"),
						contenidoTipoUsuario.getTituloLink(),
						"Permite agregar, modificar o eliminar los tipos de usuarios.",
						"Gestión de tipos de usuarios del Campus Virtual");
			}
		}	
		return html;
	}
	
	private String generarHTMLRecurso(String tipoUsuarioLogueado)
	{

		String html="";
		ContenidoRecurso contenidoRecurso=new ContenidoRecurso(pagina);
		// Campus page only; the short label ends with DATOS_GENERALES.SIGLA_SISTEMA instead of a
		// fixed system name.
		if (pagina instanceof PaginaCampus){
			String linkContenidoAgregarOrganizacion=contenidoRecurso.getLinkMenu();
			if (linkContenidoAgregarOrganizacion.compareTo("")!=0){
				
				String enlace=contenidoRecurso.getPathNombrePagina();
				
				html+=UtilsGetHtmlResponsivo.getHTMLOpcionSubmenu(
						enlace,
						getPathLogo("sec-gestionar-recurso.png"),
						contenidoRecurso.getTituloLink(),
						"Permite agregar, modificar o eliminar los recursos.",
						"Gestión de recursos del "+DATOS_GENERALES.SIGLA_SISTEMA);
			}
		}	
		return html;
	}

	private String generarHTMLAulasCambioOrganizacion(String tipoUsuarioLogueado){
		String html = "";
		ContenidoAulasCambioOrganizacion contenidoGestionAulas = new ContenidoAulasCambioOrganizacion(pagina);
		String linkContenidoGestionAulas = contenidoGestionAulas.getLinkMenu();
		if (linkContenidoGestionAulas.compareTo("") != 0) {
			// Campus page only; the entry moves a classroom to another organisation and links to
			// the bare page path.
			if (pagina instanceof PaginaCampus) // solo esta disponible para el Admin del Campus
			{
				String enlace = contenidoGestionAulas.getPathNombrePagina();
				
				html+=UtilsGetHtmlResponsivo.getHTMLOpcionSubmenu(
						enlace,
						getPathLogo("sec-cambiarAulasDeOrganizacion.png"),
						contenidoGestionAulas.getTituloLink(),
						"Permite modificar la organización a la cual pertenece el aula.",
						"Cambiar un aula de organización");
			}
		}
		return html;
	}
	
	private String generarHTMLVisualizarErrores(String tipoUsuarioLogueado)
	{

		String html="";
		ContenidoReporteError contenidoReporteError=new ContenidoReporteError(pagina);
		// Campus page only; Visualizacion=Administrador is appended to the page path, as in the
		// campus storage entry.
		if (pagina instanceof PaginaCampus){
			String linkContenido=contenidoReporteError.getLinkMenu();
			if (linkContenido.compareTo("")!=0){

				String enlace=contenidoReporteError.getPathNombrePagina()+"&Visualizacion=Administrador";
				
				html+=UtilsGetHtmlResponsivo.getHTMLOpcionSubmenu(
						enlace,
						getPathLogo("sec-reporteErrores.png"),
						contenidoReporteError.getTituloLink(),
						"Permite verificar los errores ocurridos en el sistema",
						"Visualizar errores del Sistema");
			}
		}	
		return html;
	}
	
	private String getPathLogo(String string) {
		// All icons live in the iconos_secretaria folder under the page's image path; if
		// getPathImagenes returned img/, sec-notExt.png would become
		// img/iconos_secretaria/sec-notExt.png.
		return pagina.getPathImagenes() + "iconos_secretaria/" + string;
	}

	private String generarHTMLAdministrarNoticiasExternas(String tipoUsuarioLogueado)
	{
		String html = "";
		ContenidoAdministrarNoticiasExternas contenidoAdministrarNoticiasExternas = new ContenidoAdministrarNoticiasExternas(pagina);
		String linkContenidoAdminsitrarPlataforma = contenidoAdministrarNoticiasExternas.getLinkMenu();
		if (linkContenidoAdminsitrarPlataforma.compareTo("") != 0) {
			// Stricter than the other platform entries: only a WEBMASTER on the Campus page sees
			// it, and an ADMINISTRADOR there gets an empty string.
			if (pagina instanceof PaginaCampus && tipoUsuarioLogueado.compareTo(TIPO_USUARIOS.WEBMASTER) == 0) 
			{
				String enlace = contenidoAdministrarNoticiasExternas.getPathNombrePagina()+"?"+"registrarAcceso"+"="+contenidoAdministrarNoticiasExternas.getNombreRecurso();
				
				html+=UtilsGetHtmlResponsivo.getHTMLOpcionSubmenu(
						enlace,
						getPathLogo("sec-notExt.png"),
						contenidoAdministrarNoticiasExternas.getTituloLink(),
						"Gestionar las noticias que se muestran en la pagina principal del sistema.",
						"Administrar noticias externas");
			}
		}
		return html;
	}
}
