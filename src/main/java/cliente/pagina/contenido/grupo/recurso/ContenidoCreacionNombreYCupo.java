package cliente.pagina.contenido.grupo.recurso;

import cliente.pagina.Pagina;

import comun.constantes.CARPETAS_ARCHIVOS_RECURSO;

import helpers.grupo.recurso.HelperCreacionGrupos;

/**
 *	Representa el contenido para el recurso de grupos con la propiedad de crear grupos y
 * definir su nombre y su cupo.
 *
 */
public class ContenidoCreacionNombreYCupo extends ContenidoCreacionCantidad
{
	/**
	 * Constructor de clase.
	 */
	public ContenidoCreacionNombreYCupo()
	{
		super();
	}

	/**
	 * Constructor de clase.
	 *
	 * @param panta_ Página a la que está asociada el contenido
	 */
	public ContenidoCreacionNombreYCupo(Pagina panta_)
	{
		super();
		setPagina(panta_);
	}

	public String getTitulo()
	{
		// Inherits the "- Crear Grupos" suffix from ContenidoCreacionCantidad.
		return super.getTitulo();
	}

	protected String getSubcarpetaRecurso()
	{
		return CARPETAS_ARCHIVOS_RECURSO.GRUPOS;
	}
	public String getNombreRecurso()
	{
		return super.getNombreRecurso();
	}

	public String getHTMLVista()
	{
		HelperCreacionGrupos helperRecursoGrupoCreacion = new HelperCreacionGrupos(getPagina());
		String html = "";
		try
		{
			html += "       <h1>"+getTituloContenido()+"</h1>";
			// Differs from the parent only in asking the helper for the name-and-quota form
			// instead of the quantity form.
			html += helperRecursoGrupoCreacion.getHTMLIngresoNombresDeGrupos();

			helperRecursoGrupoCreacion.commit();
			return html;
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
			helperRecursoGrupoCreacion.rollback();
			// Any exception rolls the helper back and returns a fixed message instead of the page.
			return "Error en la generación de la página";
		}
	}
	protected String getNombrePagina()
	{
		return "grupo_creacion_nombreYcupo.jsp";
	}
}
