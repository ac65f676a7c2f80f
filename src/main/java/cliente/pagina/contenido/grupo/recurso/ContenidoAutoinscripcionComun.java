package cliente.pagina.contenido.grupo.recurso;

import cliente.pagina.Pagina;

import comun.constantes.CARPETAS_ARCHIVOS_RECURSO;
import comun.constantes.PARAMETROS_PAGINAS;
import comun.constantes.RECURSOS;

import helpers.grupo.recurso.HelperAutoinscripcionGrupos;

/**
 *	Representa el contenido de inscripción para el recurso de grupos con la propiedad de
 * grupo común de la autoinscripción.
 *
 */
public class ContenidoAutoinscripcionComun extends ContenidoRecursoGrupo
{
	boolean intercomision = false;
	/**
	 * Constructor de clase.
	 */
	public ContenidoAutoinscripcionComun()
	{
		super();
	}

	/**
	 * Constructor de clase.
	 *
	 * @param panta_ Página a la que está asociada el contenido
	 */
	public ContenidoAutoinscripcionComun(Pagina panta_)
	{
		super();
		setPagina(panta_);
		// The parent constructor with a page argument is not used here, so INTERCOMISION must
		// already be in the session; a missing value makes the unboxing throw.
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
			html += helperAutoinscripcion.getHTMLAutoinscripcionComun();
			// Commit only after the common self-enrollment HTML has been fully generated.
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
		return "autoinscripcion_comun.jsp";
	}
}
