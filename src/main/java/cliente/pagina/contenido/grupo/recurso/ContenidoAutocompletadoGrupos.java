package cliente.pagina.contenido.grupo.recurso;

import cliente.pagina.Pagina;

import comun.constantes.CARPETAS_ARCHIVOS_RECURSO;
import comun.constantes.RECURSOS;

import helpers.grupo.recurso.HelperAutocompletadoGrupos;

/**
 *	Representa el contenido de autocompletado para el recurso de grupos con la propiedad de
 * autocompletado supuesto.
 *
 */
public class ContenidoAutocompletadoGrupos extends ContenidoRecursoGrupo
{
	/**
	 * Constructor de clase.
	 */
	public ContenidoAutocompletadoGrupos()
	{
		super();
	}

	/**
	 * Constructor de clase.
	 *
	 * @param panta_ Página a la que está asociada el contenido
	 */
	public ContenidoAutocompletadoGrupos(Pagina panta_)
	{
		super();
		setPagina(panta_);
	}

	public String getTitulo()
	{
		// Extends the parent title, which depends on whether the page is a commission page, with
		// the autocomplete suffix.
		return super.getTitulo() + " - Autocompletado supuesto - Grupos";
	}
	protected String getSubcarpetaRecurso()
	{
		return CARPETAS_ARCHIVOS_RECURSO.GRUPOS;
	}
	public String getNombreRecurso()
	{
		return RECURSOS.GRUPO;
	}

	/**
	 * Builds the heading and the helper's autocomplete HTML, then commits; any exception rolls the
	 * helper back and returns a fixed error string.
	 */
	public String getHTMLVista()
	{
		HelperAutocompletadoGrupos helperAutocompletadoSupuesto = new HelperAutocompletadoGrupos(getPagina());
		String html = "";
		try
		{
			html += "       <h1>"+getTituloContenido()+"</h1>";
			html += helperAutocompletadoSupuesto.getHTMLAutocompletadoSupuesto();
			helperAutocompletadoSupuesto.commit();
			return html;
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
			helperAutocompletadoSupuesto.rollback();
			// The error string replaces the whole view, including the heading, with no partial
			// HTML.
			return "Error en la generación de la página";
		}
	}
	protected String getNombrePagina()
	{
		return "autocompletado_supuesto.jsp";
	}
}
