package cliente.pagina.contenido.estadisticas;

import cliente.pagina.Pagina;
import cliente.pagina.contenido.VistaContenido;

import comun.constantes.ICONO_FA;
import comun.constantes.RECURSOS;
import comun.constantes.TIPO_RECURSO;
import comun.constantes.TITULOS_PAGINAS;

import helpers.estadisticas.HelperEstadistica;

/**
 * Clase que representa una estadistica de correo.
 * 
 */

public class ContenidoEstadisticaCorreo extends VistaContenido {

	/**
	 * Constructor por defecto.
	 */
	public ContenidoEstadisticaCorreo() {
		super();
	}

	/**
	 * Constructor con parametros.
	 * @param unaPagina Pagina que contiene a esta estadistica.
	 */
	public ContenidoEstadisticaCorreo(Pagina unaPagina) {
		super();		
		this.setPagina(unaPagina);
	}

	/**
	 * <b>Obtiene el HTML a mostrar con todas las consultas posibles a las estadisticas<b>
	 * @return  HTML con todas las consultas posibles a las estadisticas
	 */
	public String getHTMLVista() {

		HelperEstadistica h = null;		

		try {

			// The helper is opened and committed even though this view only outputs the heading.
			h = new HelperEstadistica(this.getPagina());
			String s = "       <h1>" +this.getTitulo() + "</h1>";

			h.commit();
			return s;

		} catch (Exception e) {			
			e.printStackTrace();
			if (h!=null)
				h.rollback();
			// Unlike the sibling views, a failure here returns null instead of error HTML, so
			// callers must handle a null view.
			return null;
			
		}

	}
	/**
	 * Obtiene el titulo de la pagina.
	 * @return String con el titulo.
	 */
	public String getTitulo() {
		return TITULOS_PAGINAS.INFORMACION_ESTADISTICA_CORREO + this.getPagina().getPosFijoNombrePagina();
	}

	/**
	 * Obtiene el nombre de la pagina de esta herramienta
	 * @return El nombre de la pagina (por ejemplo, "encuesta_resultados.jsp").
	 */
	protected String getNombrePagina() {
		return "infoesta_correo.jsp";
	}

	/**
	 * Obtiene el titulo del link.
	 * @return String con el titulo del link.
	 */
	public String getTituloLink() {		
		// The quoted title attribute closes the opening tag; the shortcut letter "e" is wrapped in
		// its own span before "stadística".
		return "\"Estad&iacute;sticas sobre mensaje de correo "+
		this.getPagina().getPosFijoNombrePagina() +
		"\"><i  class='"+ ICONO_FA.HERR_ESTADISTICAS+"'></i><span name='opcionMenu'>&nbsp;&nbsp;"+
		"Informaci&oacute;n "+"<span>"+this.getTeclaAccesoRapido()+"</span>stad&iacute;stica"+
		"</span>";
	}


	/**<b> Obtiene la tecla de acceso rapido.<b> 
	 * @return getTeclaAccesoRapido() Tecla de acceso rapido.
	 */
	public String getTeclaAccesoRapido() {
		// Lowercase, unlike the general statistics views that use "E".
		return "e";
	}

	/**
	 * Obtiene el nombre del recurso asociado a la herramienta.
	 * @return nombreRecurso para esta herramienta.
	 */
	public String getNombreRecurso() {
		return RECURSOS.ESTADISTICAS_CORREO;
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
