/*
 * Builds the career-level page that shows an organization's start content, the session's
 * permissions for it and a breadcrumb header. The constructor that takes an organization id runs a
 * flagged context change once, sets the session timeout, recounts new messages, installs the start
 * content and then enters the organization. Entering stores the id as the current aula id, sets
 * the level and loads that aula's permissions into a session table only when it lacks them.
 * vistaBarraNavegacion builds the breadcrumb HTML from that same state, with links relative to the
 * "../../" root.
 */
package cliente.pagina;

import cliente.pagina.contenido.VistaContenido;
import cliente.pagina.contenido.inicio.ContenidoInicioCarrera;

import comun.constantes.ICONO_FA;
import comun.constantes.PARAMETROS_PAGINAS;

import helpers.login.HelperLogin;
import helpers.paginaAula.HelperPaginaAula;

import java.util.Date;
import java.util.Hashtable;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import utils.TagsHTML;
import utils.UtilsGenerarHtml;

@SuppressWarnings("unchecked")
public class PaginaCarrera extends Pagina
{
	
	public PaginaCarrera()
	{

	}
	
	public PaginaCarrera(HttpSession session, HttpServletRequest request, VistaContenido vistaContenido)
	{
		super(session,request, vistaContenido);
		// Keeps a start-content object bound to this page, whatever view the caller passed to the
		// superclass.
		contenidoInicio = new ContenidoInicioCarrera(this);
	}
	
	public PaginaCarrera(HttpSession session, HttpServletRequest request, Long idOrganizacion)
	{
		this(session, request, new ContenidoInicioCarrera());
		// The flag is null-checked before unboxing; resetting it to false afterwards makes the
		// context change run once per time the flag is set.
		if (getSession().getAttribute(PARAMETROS_PAGINAS.HACER_CAMBIO_DE_CONTEXTO) != null && (Boolean)getSession().getAttribute(PARAMETROS_PAGINAS.HACER_CAMBIO_DE_CONTEXTO))
		{
			realizarCambioContextoUsuario();
			getSession().setAttribute(PARAMETROS_PAGINAS.HACER_CAMBIO_DE_CONTEXTO, new Boolean(false));
		}
		
		// setMaxInactiveInterval takes seconds, so minutes are multiplied by 60; for example 30
		// minutes gives 1800 seconds.
		getSession().setMaxInactiveInterval(60 * obtenerMaxMinutosInactiveInterval());			
		recalcularCantidadMensajesNuevos();
		this.setVistaContenido(new ContenidoInicioCarrera(this));
		entrarALaOrganizacion(idOrganizacion);
	}
	
	/** La pagina pasa a ser de la organizacion, con sus permisos. */
	void entrarALaOrganizacion(Long idOrganizacion)
	{
		// Order matters: cargarPermisos looks up the cached table by getIdAula and passes
		// getNivelAula to the helper, so both must be set first.
		setIdAula(idOrganizacion);
		setNivelAula(this);
		cargarPermisos();
	}
	
	/**
	 * The session table maps aula id to a Hashtable of per-resource permissions; the helper is
	 * queried only when the table is missing (an empty one is created first) or has no entry for
	 * the current aula; returns null.
	 */
	private String cargarPermisos ()
	{
		String htmlRetorno = null;
		HelperLogin helperLogin = null;
		try 
		{
			helperLogin = new HelperLogin(this, session, 1);
			boolean cargarPermisos= false;
			if (getTablaPermisosUsuarioPorAulaActual() != null)					
			{//hay permisos guardados; si son para el aula actual continuo, sino hay que levantarlos
				Hashtable hashtablePermisosPorRecursoEnAula = (Hashtable) getTablaPermisosUsuarioPorAulaActual().get(getIdAula());
				if (hashtablePermisosPorRecursoEnAula == null)
					cargarPermisos= true;
			}
			else
			{
				setTablaPermisosUsuarioPorAulaActual(new Hashtable());
				cargarPermisos= true;
			}
			if (cargarPermisos)
			{
				// The helper receives the current table, and the table it returns becomes the
				// stored one.
				setTablaPermisosUsuarioPorAulaActual(helperLogin.obtenerPermisosUsuarioAula(getTablaPermisosUsuarioPorAulaActual(),getIdAula(), getNivelAula(), getIdPersona()));
			}
			helperLogin.commit();
		} catch (Exception ex)
		{
			// On any failure the trace is printed and the helper, if it was built, is rolled back;
			// the stored table keeps whatever it held.
			ex.printStackTrace();
			if (helperLogin != null)
				helperLogin.rollback();
		}
		return htmlRetorno;
	}
	
	protected String segundaLineaVistaIdentificacion(String donde)
	{
		HelperPaginaAula helperPaginaAula = new HelperPaginaAula(this);
		String html = null;
		try 
		{
			html=helperPaginaAula.segundaLineaVistaIdentificacion(donde);
			helperPaginaAula.commit();
			return html;
		} catch (Exception ex)
		{
			ex.printStackTrace();
			helperPaginaAula.rollback();
			// An empty string lets the header render without its second line when the helper
			// fails.
			return "";
		}
	}
	
	public String getPathRaiz() {
		return	"../../";
	}
	
	/**
	 * Replaces the five HTML-special characters with entities and returns null for null; for
	 * example "A&B <x>" becomes "A&amp;B &lt;x&gt;".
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
	
	public String vistaBarraNavegacion()
	{
		// With an invalid session the result is forward HTML to errorSesion.jsp instead of the
		// breadcrumb.
		if(this!=null)
			if(!this.isSessionValida())
				return UtilsGenerarHtml.generarHTMLForward(this.getPathRaiz()+"errorSesion.jsp");
		
		// INICIO BLOQUE - DATOS DE PAGINA ACTUAL
		String linkPaginaOrganizacion = UtilsGenerarHtml.agregarParametroUrl(
				UtilsGenerarHtml.agregarParametroUrl("index.jsp", "idOrganizacion", getIdAula()),
		 		"REFRESH", new Long(new Date().getTime()));
		// FIN BLOQUE - DATOS DE PAGINA ACTUAL
		
		String paginaCampus = "../index.jsp";
		
		// A public user gets the public-aulas organization page keyed by getIdOrganizacion rather
		// than getIdAula, and a campus link carrying the public-aulas parameter.
		if (this.hayUsuarioPublicoLogueado())
		{
			 linkPaginaOrganizacion = UtilsGenerarHtml.agregarParametroUrl(
					 			UtilsGenerarHtml.agregarParametroUrl("carrera_aulas_publicas.jsp","idOrganizacion",getIdOrganizacion()), 
					 			"REFRESH", new Long(new Date().getTime()));
			paginaCampus = "../campus_aulas_publicas.jsp";
			paginaCampus = UtilsGenerarHtml.agregarParametroUrl(paginaCampus,PARAMETROS_PAGINAS.AULAS_PUBLICAS,"aulasPublicas");
		}
		// REFRESH carries the current time in milliseconds, so every call yields a different URL.
		paginaCampus = UtilsGenerarHtml.agregarParametroUrl(paginaCampus,"REFRESH", new Long(new Date().getTime()));
		
		String class_navegacion="display: flex;;";
		if (isHistorial())
			class_navegacion +="background-color:#d7ccc8;'"; //para indicar que estoy en historial le pongo ese color
	
		String htmlRetorno="";
		htmlRetorno+="    <!-- navegacion -->\n";
		htmlRetorno+="    <section id='navegacion'>\n";
		htmlRetorno+="      <nav aria-label='breadcrumb' class='navbar-light row'>\n";
		htmlRetorno+="        <ol class='breadcrumb col-md-12'  style='"+class_navegacion+"' >\n";
		htmlRetorno+="          <li class='breadcrumb-item'><a href='"+paginaCampus+"'>Campus virtual</a></li>\n";
		// The organization name is escaped before insertion; the page title on the next line is
		// inserted as given.
		htmlRetorno+="          <li class='breadcrumb-item'><a href='"+linkPaginaOrganizacion+"'>"+TagsHTML.icon(ICONO_FA.ESPACIO+ICONO_FA.ORGANIZACION,1,"","Organización","")+escaparHtml(this.getNombreOrganizacion())+"</a></li>\n";
		htmlRetorno+="          <li class='breadcrumb-item active' aria-current='page'>"+this.getVistaContenido().getTitulo()+"</li>\n"; // getTitulo es el nombre de la pagina
		htmlRetorno+=vistaIdentificacion();
		htmlRetorno+="        </ol>\n";
		htmlRetorno+="      </nav>\n";
		htmlRetorno+="    </section> <!-- navegacion -->\n";
		// The output closes a header div it does not open, so it must be placed inside one.
		htmlRetorno+="</div> <!--Fin Div Cabecera -->\n";
		return htmlRetorno;
	}
	
	
	/**
	 * Prefix used for this level's page names.
	 */
	public String getPathPaginas()
	{
		return "carrera_";
	}
	
	public String getPosFijoNombrePagina()
	{
		return "";
	}
	
	public String getALaPagina()
	{
		return " a la Carrera";
	}
	
	public String redireccionAComision()
	{
		return  "";

	}
}
