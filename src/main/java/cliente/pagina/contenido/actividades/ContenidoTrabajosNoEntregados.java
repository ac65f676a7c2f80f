/*
 * Builds the page that lists activity work not yet handed in, using the same helpers and resource
 * name as the receive-and-evaluate view. getHTMLVista writes the title heading and adds the
 * evaluation block when write permission is granted. It then commits the group helper and appends
 * the submissions table and the links to other work from the second helper. The flags passed to
 * those two calls are the reverse of the receive-and-evaluate view: false for the table's first
 * argument and true for the links. On failure it rolls back whichever helpers exist and returns
 * the error fragment.
 */
package cliente.pagina.contenido.actividades;

import cliente.pagina.Pagina;
import cliente.pagina.PaginaGrupo;
import cliente.pagina.contenido.VistaContenido;

import comun.constantes.CARPETAS_ARCHIVOS_RECURSO;
import comun.constantes.ERRORES;
import comun.constantes.PARAMETROS_PAGINAS;
import comun.constantes.RECURSOS;
import comun.constantes.TIPO_PERMISOS;
import comun.constantes.TIPO_RECURSO;
import comun.constantes.TIPO_TRABAJOS_ENVIAR_Y_RECIBIR;
import comun.constantes.TITULOS_PAGINAS;

import helpers.actividades.HelperRecibirYEvaluar;
import helpers.actividades.grupo.HelperActividadesGrupos;

import utils.Utils;

public class ContenidoTrabajosNoEntregados extends VistaContenido {
	
	HelperActividadesGrupos helperActividadesGrupos = null;
	
	public ContenidoTrabajosNoEntregados() {
		super();
	}
	
	public ContenidoTrabajosNoEntregados(Pagina pagina) {
		super(pagina);
		// Uses the same resource, RECIBIR_Y_EVALUAR_ACTIVIDADES, as the receive-and-evaluate view,
		// so one permission setting governs both pages.
		this.setPermisoEscritura((getPagina().obtenerPermisoRecurso(getNombreRecurso()).compareTo(TIPO_PERMISOS.ESCRITURA) == 0));
	}
	
	public String getTitulo() {
		return TITULOS_PAGINAS.ACTIVIDADES_NO_RECIBIDAS;
	}
	
	public String getTeclaAccesoRapido() {
		return "v";
	}

	public String getTituloLink() {
		throw new UnsupportedOperationException("Method getTituloLink() not yet implemented.");
	}
	
	public String getSubcarpetaRecurso() {
		return CARPETAS_ARCHIVOS_RECURSO.ACTIVIDADES+"/";
	}
	
	public String getNombreRecurso() {
		return RECURSOS.RECIBIR_Y_EVALUAR_ACTIVIDADES;
	}
	
	protected String getNombrePagina() {
		return "trabajos_no_entregados.jsp";
	}
	
	public String getHTMLVista() {
		HelperRecibirYEvaluar helperRecibirYEvaluar = null;
		try {
			
			helperActividadesGrupos = new HelperActividadesGrupos(getPagina());
			
			String html = "";
			html += "       <h1>"+getTitulo()+"</h1>\n"; 
			
			if (this.isPermisoEscritura()){
				html += helperActividadesGrupos.generarHTMLEvaluacion();
			}

			// Filtrado de una actividad, de varios posibles abiertos
			String idActividadAFiltrar = getPagina().getParameter("idActividad");
			// Defaults to ACTIVIDADES_ALUMNO when the parameter is absent; only the non-group
			// links use it.
			String queTrabajosEstamoisViendo = getPagina().getParameter(PARAMETROS_PAGINAS.TRABAJOS_RECIBIR_Y_EVALUAR);
			if (queTrabajosEstamoisViendo == null) {
				queTrabajosEstamoisViendo = TIPO_TRABAJOS_ENVIAR_Y_RECIBIR.ACTIVIDADES_ALUMNO;
			}
			
			helperActividadesGrupos.commit();
			
			helperRecibirYEvaluar = new HelperRecibirYEvaluar(getPagina());			
			
			// The second flag is true on group pages; a null idActividad parameter is passed
			// through unchanged as the filter.
			if (getPagina() instanceof PaginaGrupo) {
				html += helperRecibirYEvaluar.generarHTMLTablaRecibirYEvaluar(false, true, 0, idActividadAFiltrar);
			} else {
				html += helperRecibirYEvaluar.generarHTMLTablaRecibirYEvaluar(false, false, 0, idActividadAFiltrar);
			}
			
			if (getPagina() instanceof PaginaGrupo) {
				html += helperRecibirYEvaluar.generarHTMLReferenciaAOtrosTrabajosGrupales(true);
			} else {
				html += helperRecibirYEvaluar.generarHTMLReferenciaAOtrosTrabajos(true, queTrabajosEstamoisViendo);
			}
			
			helperRecibirYEvaluar.commit();
			html += "";
			return html;
		} catch (Exception ex) {
			ex.printStackTrace();
			// helperActividadesGrupos is a field, and helperRecibirYEvaluar is set only after the
			// group commit, so the null checks cover a failure while either helper is being built.
			if(helperActividadesGrupos != null)
				helperActividadesGrupos.rollback();
			if(helperRecibirYEvaluar != null)
				helperRecibirYEvaluar.rollback();			
			return Utils.informarExcepcion(getPagina(), ex, this.getClass().getSimpleName() + ".java", "getHTMLVista", ERRORES.ACTIVIDADES, false, false);
		}
	}
	
	public String getNombreHerramienta() {
		return TIPO_RECURSO.ACTIVIDADES;
	}
}
