package cliente.pagina.contenido.grupo.recurso;

import cliente.pagina.Pagina;

import comun.constantes.CARPETAS_ARCHIVOS_RECURSO;
import comun.constantes.PARAMETROS_PAGINAS;
import comun.constantes.RECURSOS;

import helpers.grupo.recurso.HelperAutoinscripcionGrupos;

/**
 *	Representa el contenido de inscripción para el recurso de grupos con la propiedad de
 * grupo dirigido de la autoinscripción.
 *
 */
public class ContenidoAutoinscripcionDirigida extends ContenidoRecursoGrupo
{

	boolean intercomision = false;
	/**
	 * Constructor de clase.
	 */
	public ContenidoAutoinscripcionDirigida()
	{
		super();
	}

	/**
	 * Constructor de clase.
	 *
	 * @param panta_ Página a la que está asociada el contenido
	 */
	public ContenidoAutoinscripcionDirigida(Pagina panta_)
	{
		super();
		setPagina(panta_);
		// The no-argument super() skips the parent's logic that sets INTERCOMISION, so this cast
		// relies on an earlier page having stored it; if it is null, unboxing throws.
		intercomision = (Boolean)panta_.getSession().getAttribute(PARAMETROS_PAGINAS.INTERCOMISION);
	}

	public String getTitulo()
	{
		return super.getTitulo();
	}
	
	protected String getSubcarpetaRecurso()
	{
		return CARPETAS_ARCHIVOS_RECURSO.GRUPOS;
	}
	public String getNombreRecurso()
	{
		return RECURSOS.GRUPO;
	}

	public String getHTMLVista()
	{
		HelperAutoinscripcionGrupos helperAutoinscripcion = new HelperAutoinscripcionGrupos(getPagina());
		String html = "";
		try
		{
			html += "       <h1>"+getTituloContenido()+"</h1>";
			html += helperAutoinscripcion.getHTMLAutoinscripcionDirigida();
			// Commit only after the directed self-enrollment HTML is complete.
			helperAutoinscripcion.commit();
			return html;
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
			helperAutoinscripcion.rollback();
			// Any failure rolls the helper back and returns a fixed message instead of the page.
			return "Error en la generación de la página";
		}
	}
	protected String getNombrePagina()
	{
		return "autoinscripcion_dirigida.jsp";
	}
}
