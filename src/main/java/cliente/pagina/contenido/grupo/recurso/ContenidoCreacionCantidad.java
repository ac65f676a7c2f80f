package cliente.pagina.contenido.grupo.recurso;

import cliente.pagina.Pagina;

import comun.constantes.CARPETAS_ARCHIVOS_RECURSO;
import comun.constantes.RECURSOS;

import helpers.grupo.recurso.HelperCreacionGrupos;

/**
 *	Representa el contenido para el recurso de grupos con la propiedad de
 * crear grupos por cantidad.
 *
 */
public class ContenidoCreacionCantidad extends ContenidoRecursoGrupo
{
	/**
	 * Constructor de clase.
	 */
	public ContenidoCreacionCantidad()
	{
		super();
	}

	/**
	 * Constructor de clase.
	 *
	 * @param panta_ Página a la que está asociada el contenido
	 */
	public ContenidoCreacionCantidad(Pagina panta_)
	{
		super();
		setPagina(panta_);
	}

	public String getTitulo()
	{
		// Appends the suffix with no space before the dash, for example "Grupos de la
		// Comisi&oacute;n- Crear Grupos".
		return super.getTitulo() + "- Crear Grupos";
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
		HelperCreacionGrupos helperRecursoGrupoCreacion = new HelperCreacionGrupos(getPagina());
		String html = "";
		try
		{
			html += "       <h1>"+getTituloContenido()+"</h1>";
			html += helperRecursoGrupoCreacion.getHTMLIngresoCantidadGrupos();

			// Commit only after the quantity-entry HTML has been generated; otherwise the catch
			// rolls back.
			helperRecursoGrupoCreacion.commit();
			return html;
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
			helperRecursoGrupoCreacion.rollback();
			// The fixed error text replaces the whole view output.
			return "Error en la generación de la página";
		}

	}
	protected String getNombrePagina()
	{
		return "grupo_creacion_cantidad.jsp";
	}
}
