package cliente.pagina.contenido.estadisticas;

import cliente.pagina.Pagina;
import cliente.pagina.PaginaCampus;
import cliente.pagina.PaginaCarrera;
import cliente.pagina.PaginaComision;
import cliente.pagina.PaginaCurso;
import cliente.pagina.contenido.VistaContenido;

import comun.ImprimirReportes;
import comun.constantes.ERRORES;
import comun.constantes.ICONO_FA;
import comun.constantes.RECURSOS;
import comun.constantes.TIPO_RECURSO;
import comun.constantes.TITULOS_PAGINAS;

import helpers.estadisticas.HelperEstadistica;

import utils.Utils;

/**
 * Clase que representa una estadistica.
 * 
 */

public class ContenidoEstadistica extends VistaContenido {

	/**
	 * Constructor por defecto.
	 */
	public ContenidoEstadistica() {
		super();
	}

	/**
	 * Constructor con parametros.
	 * @param unaPagina Pagina que contiene a esta estadistica.
	 */
	public ContenidoEstadistica(Pagina unaPagina) {
		super();		
		this.setPagina(unaPagina);
	}

	/**
	 * <b>Obtiene el HTML a mostrar con todas las consultas posibles a las estadisticas<b>
	 * @return  HTML con todas las consultas posibles a las estadisticas
	 */
	public String getHTMLVista() {
		ImprimirReportes.ImprimirSeguimiento(this.getPagina(),"Estadísticas");		
		
		HelperEstadistica h = null;		

		try {

			// The helper is created inside the try so that a failure in its constructor still
			// reaches the catch; h then stays null and no rollback is attempted.
			h = new HelperEstadistica(this.getPagina());
			String s = "       <h1>" + this.getTitulo() + "</h1>";

			// Links estadisticas////////////////
			s += h.generarHTMLOpcionesEstadisticas();						

			// Commit comes only after all HTML is built, so a failure while generating options
			// rolls back instead of committing partial work.
			h.commit();
			return s;

		} catch (Exception e) {
			e.printStackTrace();
			if (h!=null)
				h.rollback();
			// On failure the page shows the error HTML from informarExcepcion instead of the
			// statistics options; the exception has already been printed and the helper rolled
			// back.
			return Utils.informarExcepcion(this.getPagina(), e, this.getClass().getSimpleName()+".java","getHTMLVista", ERRORES.ESTADISTICAS, false, false);
		}

	}
	/**
	 * Obtiene el titulo de la pagina.
	 * @return String con el titulo.
	 */
	public String getTitulo() {
		return TITULOS_PAGINAS.ESTADISTICAS + this.getPagina().getPosFijoNombrePagina();
	}

	/**
	 * Obtiene el nombre de la pagina de esta herramienta
	 * @return El nombre de la pagina (por ejemplo, "encuesta_resultados.jsp").
	 */
	protected String getNombrePagina() {
		return "infoesta.jsp";
	}

	/**
	 * Obtiene el titulo del link.
	 * @return String con el titulo del link.
	 */
	public String getTituloLink() {		
		String nivel = "";
		// PaginaCurso and PaginaComision share the classroom wording; any other page type leaves
		// nivel empty and the title ends after "herramientas ".
		if ((this.getPagina() instanceof PaginaCurso) || (this.getPagina() instanceof PaginaComision))
			nivel = "de mi aula";
		else if (this.getPagina() instanceof PaginaCarrera)
			nivel = "de mi organización";
		else if (this.getPagina() instanceof PaginaCampus)
			nivel = "del campus";
		// The returned text begins with a quoted title attribute and closes the tag itself, so the
		// caller must place it right after an attribute name; the shortcut letter is shown apart
		// from the rest of the word.
		return "\"Estad&iacute;sticas sobre accesos "+
		" y utilizaci&oacute;n de las distintas herramientas "+ nivel +"\""+
		"><i  class='"+ ICONO_FA.HERR_ESTADISTICAS+"'></i><span name='opcionMenu'>&nbsp;&nbsp;"+
		"<span>"+getTeclaAccesoRapido()+"</span>stad&iacute;sticas"+"</span>";
	}

	/**<b> Obtiene la tecla de acceso rapido.<b> 
	 * @return getTeclaAccesoRapido() Tecla de acceso rapido.
	 */
	public String getTeclaAccesoRapido() {
		return "E";
	}

	/**
	 * Obtiene el nombre del recurso asociado a la herramienta.
	 * @return nombreRecurso para esta herramienta.
	 */
	public String getNombreRecurso() {
		return RECURSOS.ESTADISTICAS;
	}

	/**
	 * Obtiene el nombre de la subcarpeta del recurso asociado a la herramienta.
	 * @return nombreSubcarpetaRecurso Subcarpeta del recurso.
	 */
	public String getSubcarpetaRecurso() {
		return "";
	}

	/**
	 * Obtiene el nombre de la herramienta.
	 * @return nombreHerramienta Nombre de la herramienta.
	 */
	public String getNombreHerramienta() {
		return TIPO_RECURSO.ESTADISTICAS;
	}

}
