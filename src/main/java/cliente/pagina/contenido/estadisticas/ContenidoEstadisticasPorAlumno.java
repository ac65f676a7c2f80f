package cliente.pagina.contenido.estadisticas;

import cliente.pagina.Pagina;
import cliente.pagina.contenido.VistaContenido;

import comun.ImprimirReportes;
import comun.constantes.CARPETAS_ARCHIVOS_RECURSO;
import comun.constantes.ERRORES;
import comun.constantes.ICONO_FA;
import comun.constantes.RECURSOS;
import comun.constantes.TIPO_RECURSO;
import comun.constantes.TITULOS_PAGINAS;

import helpers.estadisticas.HelperEstadistica;

import utils.Utils;

/**
 * Clase que representa una estadistica del progreso de un alumno.
 * 
 */

public class ContenidoEstadisticasPorAlumno extends VistaContenido {

	/**
	 * Constructor por defecto.
	 */
	public ContenidoEstadisticasPorAlumno() {
		super();
	}

	/**
	 * Constructor con parametros.
	 * @param unaPagina Pagina que contiene a esta estadistica.
	 */
	public ContenidoEstadisticasPorAlumno(Pagina unaPagina) {
		super();		
		this.setPagina(unaPagina);
	}

	/**
	 * <b>Obtiene el HTML a mostrar para las consultas de las estadisticas deseadas<b>
	 * @return  HTML para las consultas de las estadisticas deseadas
	 */
	public String getHTMLVista() {		
		
		// Tracking is logged before the helper exists, so it is recorded even when generating the
		// statistics fails.
		ImprimirReportes.ImprimirSeguimiento(this.getPagina(),"Estadisticas - Progreso del alumno");					
		
		HelperEstadistica h = null;		

		try {

			h = new HelperEstadistica(this.getPagina());
			
			String s = "       <h1>" +this.getTitulo() + "</h1>";

			// Estadisticas	
			s += h.generarHTMLEstadisticasPorAlumno();

			// Commit follows successful generation; the catch rolls back and returns error HTML.
			h.commit();
			return s;

		} catch (Exception e) {
			
			e.printStackTrace();
			if (h!=null)
				h.rollback();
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
		return "infoesta_alumno.jsp";
	}

	/**
	 * Obtiene el titulo del link.
	 * @return String con el titulo del link.
	 */
	public String getTituloLink() {		
		// The returned text begins with the quoted title attribute and closes the tag, so callers
		// put it right after an attribute name.
		return "\"Estad&iacute;sticas sobre accesos "+
		" y utilizaci&oacute;n de servicios de un alumno"+
		"\"><i  class='"+ ICONO_FA.HERR_ESTADISTICAS+"'></i><span name='opcionMenu'>&nbsp;&nbsp;"+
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
		// Unlike the other statistics views, this one points to the activities subfolder, with a
		// trailing slash for path joining.
		return CARPETAS_ARCHIVOS_RECURSO.ACTIVIDADES + "/";
	}

	/**
	 * Obtiene el nombre de la herramienta.
	 * @return nombreHerramienta Nombre de la herramienta.
	 */
	public String getNombreHerramienta() {
		return TIPO_RECURSO.ESTADISTICAS;
	}

}
