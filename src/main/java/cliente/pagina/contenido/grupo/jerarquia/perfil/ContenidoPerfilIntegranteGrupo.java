/*
 * Builds the page content for a group member's profile, with the same flow as the particular-data
 * variant but filled by HelperPerfil.getHTMLPerfil. getHTMLVista writes the group name as an h1
 * heading, appends the profile HTML, and commits the helper. Any exception makes it roll back and
 * return a fixed error text. The constructor reads the intercommission flag from the session, and
 * the title methods cast the page to PaginaGrupo.
 */
package cliente.pagina.contenido.grupo.jerarquia.perfil;

import cliente.pagina.Pagina;
import cliente.pagina.PaginaGrupo;
import cliente.pagina.contenido.VistaContenido;

import comun.constantes.CARPETAS_ARCHIVOS_RECURSO;
import comun.constantes.PARAMETROS_PAGINAS;
import comun.constantes.RECURSOS;
import comun.constantes.TIPO_RECURSO;

import helpers.grupo.jerarquia.HelperPerfil;

/**
 * Representa el perfil del integrante de un grupo.
 */
public class ContenidoPerfilIntegranteGrupo extends VistaContenido
{

	boolean intercomision = false;
	/**
	 * Constructor de clase.
	 */
	public ContenidoPerfilIntegranteGrupo()
	{
		super();
	}

	/**
	 * Constructor de clase.
	 *
	 * @param panta_ Página a la que está asociado el contenido
	 */
	public ContenidoPerfilIntegranteGrupo(Pagina panta_)
	{
		super();
		setPagina(panta_);
		// Unboxing fails with NullPointerException if the session has no INTERCOMISION value yet.
		intercomision = (Boolean)panta_.getSession().getAttribute(PARAMETROS_PAGINAS.INTERCOMISION);
	}

	public String getTitulo()
	{
		StringBuffer titulo = new StringBuffer();
		titulo.append("Perfil Integrante ").append(((PaginaGrupo)getPagina()).getNombreGrupo());
		return titulo.toString();
	}

	protected String getSubcarpetaRecurso()
	{
		return CARPETAS_ARCHIVOS_RECURSO.GRUPOS;
	}
	public String getNombreRecurso()
	{
		return RECURSOS.INICIO;
	}

	public String getHTMLVista()
	{
		HelperPerfil helperPerfil = new HelperPerfil(getPagina());
		String html = "";
		try
		{
			// The helper is committed only after both parts are built.
			html += "       <h1>"+getTituloContenido()+"</h1>";
			html += helperPerfil.getHTMLPerfil();
			helperPerfil.commit();
			return html;
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
			// Rollback keeps a failed profile generation from being committed.
			helperPerfil.rollback();
			return "Error en la generación de la página";
		}
	}

	protected String getNombrePagina()
	{
		return "modificar.jsp";
	}

	public String getTituloLink()
	{
		// For group "Alfa" this yields "Perfil Integrante Alfa">Grupo, a quoted title followed by
		// the link text.
		StringBuffer titulo = new StringBuffer("\"Perfil Integrante ");
		titulo.append(((PaginaGrupo)getPagina()).getNombreGrupo());
		titulo.append("\">Grupo");
		return titulo.toString();
	}

	public String getTituloContenido()
	{
		return ((PaginaGrupo)getPagina()).getNombreGrupo();
	}

	public String getTeclaAccesoRapido()
	{
			return "";
	}

	public String getNombreHerramienta()
	{
		return TIPO_RECURSO.GRUPO;
	}
}
