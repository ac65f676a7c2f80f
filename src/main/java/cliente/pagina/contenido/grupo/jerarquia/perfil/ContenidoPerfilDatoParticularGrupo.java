/*
 * Builds the page content that shows one particular data item of a group member's profile.
 * getHTMLVista puts the group name in an h1 heading, then appends the HTML from
 * HelperPerfil.getHTMLPerfilDatoParticular, and commits the helper only after the HTML has been
 * obtained. If any step throws, it rolls the helper back and returns a fixed error text in place
 * of the page. The title methods cast the page to PaginaGrupo, so this content only works on a
 * group page.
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
 * Representa el perfil particular del dato de un integrante de un grupo.
 */
public class ContenidoPerfilDatoParticularGrupo extends VistaContenido
{

	boolean intercomision = false;
	/**
	 * Constructor de clase.
	 */
	public ContenidoPerfilDatoParticularGrupo()
	{
		super();
	}

	/**
	 * Constructor de clase.
	 *
	 * @param panta_ Página a la que está asociado el contenido
	 */
	public ContenidoPerfilDatoParticularGrupo(Pagina panta_)
	{
		super();
		setPagina(panta_);
		// The cast unboxes the session value, so a missing INTERCOMISION attribute throws
		// NullPointerException here. ContenidoRecursoGrupo's constructor stores it for non-group
		// pages.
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
			// The heading goes first, so a failure in the helper discards the whole string rather
			// than returning a heading alone.
			html += "       <h1>"+getTituloContenido()+"</h1>";
			html += helperPerfil.getHTMLPerfilDatoParticular();
			helperPerfil.commit();
			return html;
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
			// Undoes the helper's work when generation fails, so a partial page is never
			// committed.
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
		StringBuffer titulo = new StringBuffer("\"Perfil Integrante ");
		titulo.append(((PaginaGrupo)getPagina()).getNombreGrupo());
		// The result begins and ends inside an attribute quote; for group "Alfa" it is "Perfil
		// Integrante Alfa">Grupo.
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
