/*
 * Builds the teacher's HTML page for receiving and grading activity submissions. The constructor
 * sets write permission from the page's permission for this resource. getHTMLVista then uses two
 * helpers in turn: it commits the group-activities helper before it creates the
 * receive-and-evaluate helper, and it joins their HTML under the title heading. If anything fails,
 * each helper that exists is rolled back and an error fragment is returned instead of the partial
 * HTML.
 */
package cliente.pagina.contenido.actividades;

import cliente.pagina.Pagina;
import cliente.pagina.PaginaGrupo;

import comun.ImprimirReportes;
import comun.constantes.ERRORES;
import comun.constantes.PARAMETROS_PAGINAS;
import comun.constantes.RECURSOS;
import comun.constantes.TEXTOS;
import comun.constantes.TIPO_PERMISOS;
import comun.constantes.TIPO_TRABAJOS_ENVIAR_Y_RECIBIR;

import helpers.actividades.HelperRecibirYEvaluar;
import helpers.actividades.grupo.HelperActividadesGrupos;

import utils.Utils;

public class ContenidoRecibirYEvaluarActividad extends ContenidoActividad {
	
	
	HelperActividadesGrupos helperActividadesGrupos = null;
	
	public ContenidoRecibirYEvaluarActividad() {
		super();
	}
	
	public ContenidoRecibirYEvaluarActividad(Pagina pagina) {
		super(pagina);
		// Write permission holds only when the permission for RECIBIR_Y_EVALUAR_ACTIVIDADES
		// compares equal to ESCRITURA; any other result hides the evaluation block in
		// getHTMLVista.
		this.setPermisoEscritura((getPagina().obtenerPermisoRecurso(getNombreRecurso()).compareTo(TIPO_PERMISOS.ESCRITURA) == 0));
	}
	
	@Override
	public String getTitulo() {
		return TEXTOS.RECIBIR_Y_EVALUAR_ACTIVIDADES;
	}
	
	@Override
	public String getNombreRecurso() {
		return RECURSOS.RECIBIR_Y_EVALUAR_ACTIVIDADES;
	}
	
	@Override
	public String getHTMLVista() {
		ImprimirReportes.ImprimirSeguimiento(getPagina(), "Actividades - Vista Docente, Recibir y Evaluar");
		
		helperActividadesGrupos = new HelperActividadesGrupos(getPagina());

		HelperRecibirYEvaluar helperRecibirYEvaluar = null;
		try {
						
			// Without the parameter the view defaults to ACTIVIDADES_ALUMNO; the value is used
			// only for the links to other work on non-group pages.
			String queTrabajosEstamoisViendo = getPagina().getParameter(PARAMETROS_PAGINAS.TRABAJOS_RECIBIR_Y_EVALUAR);
			if (queTrabajosEstamoisViendo == null) {
				queTrabajosEstamoisViendo = TIPO_TRABAJOS_ENVIAR_Y_RECIBIR.ACTIVIDADES_ALUMNO;
			}
			
			// May be null; it is passed unchanged to the table helper as the activity filter.
			String idActividadAFiltrar = getPagina().getParameter("idActividad");
					
			String html = "";
			
			html += "       <h1>"+getTitulo()+"</h1>\n"; 
			
			if (this.isPermisoEscritura()){		
				html += helperActividadesGrupos.generarHTMLEvaluacion();
			}
			
			// The group helper is committed as soon as its HTML is built, before the table helper
			// is created; the catch still calls rollback on it if a later step fails.
			helperActividadesGrupos.commit();
			
			helperRecibirYEvaluar = new HelperRecibirYEvaluar(getPagina());
			
			boolean esGrupo = false;
			if (getPagina() instanceof PaginaGrupo){
				esGrupo = true;
			}
			
			// Group pages pass true as the second flag; the first flag is true here, while
			// ContenidoTrabajosNoEntregados passes false for the same table.
			if (getPagina() instanceof PaginaGrupo) {
				html += helperRecibirYEvaluar.generarHTMLTablaRecibirYEvaluar(true, true, 0, idActividadAFiltrar);
			} else {
				html += helperRecibirYEvaluar.generarHTMLTablaRecibirYEvaluar(true, false, 0, idActividadAFiltrar);
			}
			
			if (getPagina() instanceof PaginaGrupo) {
				html += helperRecibirYEvaluar.generarHTMLReferenciaAOtrosTrabajosGrupales(false);
			} else {
				html += helperRecibirYEvaluar.generarHTMLReferenciaAOtrosTrabajos(false, queTrabajosEstamoisViendo);
			}
			
			helperRecibirYEvaluar.commit();
			html += "";
			return html;
		} catch (Exception ex) {
			ex.printStackTrace();
			if(helperActividadesGrupos != null)
				helperActividadesGrupos.rollback();
			if(helperRecibirYEvaluar != null)
				helperRecibirYEvaluar.rollback();			
			return Utils.informarExcepcion(getPagina(), ex, this.getClass().getSimpleName() + ".java", "getHTMLVista", ERRORES.ACTIVIDADES, false, false);
		}
	}
	
}
