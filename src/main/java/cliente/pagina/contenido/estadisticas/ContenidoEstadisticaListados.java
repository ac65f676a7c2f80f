package cliente.pagina.contenido.estadisticas;

import cliente.pagina.Pagina;
import cliente.pagina.contenido.VistaContenido;

import comun.constantes.ERRORES;
import comun.constantes.ICONO_FA;
import comun.constantes.RECURSOS;
import comun.constantes.TIPO_RECURSO;
import comun.constantes.TITULOS_PAGINAS;

import helpers.estadisticas.HelperEstadistica;

import utils.Utils;

/**
 * Clase que representa una estadistica de listados de un aula.
 * 
 */

public class ContenidoEstadisticaListados extends VistaContenido {

	/**
	 * Constructor por defecto.
	 */
	public ContenidoEstadisticaListados() {
		super();
	}

	/**
	 * Constructor con parametros.
	 * @param unaPagina Pagina que contiene a esta estadistica.
	 */
	public ContenidoEstadisticaListados(Pagina unaPagina) {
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

			// The heading is the only output, yet a helper transaction is still opened and
			// committed around it.
			h = new HelperEstadistica(this.getPagina());
			String s = "       <h1>" +this.getTitulo() + "</h1>";

			h.commit();
			return s;

		} catch (Exception e) {			
			e.printStackTrace();
			if (h!=null)
				h.rollback();
			// Errors yield the statistics error HTML through informarExcepcion after rollback.
			return Utils.informarExcepcion(this.getPagina(), e, this.getClass().getSimpleName()+".java","getHTMLVista", ERRORES.ESTADISTICAS, false, false);
			
		}

	}
	/**
	 * Obtiene el titulo de la pagina.
	 * @return String con el titulo.
	 */
	public String getTitulo() {
		return TITULOS_PAGINAS.INFORMACION_ESTADISTICA_LISTADOS + this.getPagina().getPosFijoNombrePagina();
	}

	/**
	 * Obtiene el nombre de la pagina de esta herramienta
	 * @return El nombre de la pagina (por ejemplo, "encuesta_resultados.jsp").
	 */
	protected String getNombrePagina() {
		return "infoesta_listados.jsp";
	}

	/**
	 * Obtiene el titulo del link.
	 * @return String con el titulo del link.
	 */
	public String getTituloLink() {		
		// The title attribute holds "Listados" plus the page suffix; the visible label reuses the
		// "Información estadística" text with the shortcut letter in its own span.
		return "\"Listados "+
		this.getPagina().getPosFijoNombrePagina() +
		"\"><i  class='"+ ICONO_FA.HERR_ESTADISTICAS+"'></i><span name='opcionMenu'>&nbsp;&nbsp;"+
		"Informaci&oacute;n "+"<span>"+this.getTeclaAccesoRapido()+"</span>stad&iacute;stica"+
		"</span>";
	}


	/**
	 * Obtiene el nombre del recurso asociado a la herramienta.
	 * @return nombreRecurso para esta herramienta.
	 */
	public String getNombreRecurso() {
		return RECURSOS.ESTADISTICAS_LISTADOS;
	}

	/**
	 * Obtiene el nombre de la subcarpeta del recurso asociado a la herramienta.
	 * @return nombreSubcarpetaRecurso Subcarpeta del recurso.
	 */
	public String getSubcarpetaRecurso() {
		return "";
	}

	/**<b> Obtiene la tecla de acceso rapido.<b> 
	 * @return getTeclaAccesoRapido() Tecla de acceso rapido.
	 */
	public String getTeclaAccesoRapido() {
		return "e";
	}

	/**
	 * Obtiene el nombre de la herramienta.
	 * @return nombreHerramienta Nombre de la herramienta.
	 */
	public String getNombreHerramienta() {
		return TIPO_RECURSO.ESTADISTICAS;
	}

}
