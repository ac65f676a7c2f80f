/*
 * Renders the statistics page of one self-assessment for a teacher: the title, statistics from
 * HelperAutoexamen, and a link back to self-assessment management. All of it runs inside one
 * helper transaction committed at the end.
 */
package cliente.pagina.contenido.evaluacion.docente;

import cliente.pagina.Pagina;
import cliente.pagina.contenido.VistaContenido;

import comun.ImprimirReportes;
import comun.constantes.CARPETAS_ARCHIVOS_RECURSO;
import comun.constantes.ERRORES;
import comun.constantes.PARAMETROS_PAGINAS;
import comun.constantes.RECURSOS;
import comun.constantes.TEXTOS;
import comun.constantes.TIPO_PERMISOS;
import comun.constantes.TIPO_RECURSO;

import helpers.evaluacion.HelperAutoexamen;

import utils.Utils;

public class ContenidoEstadisticasAutoexamen extends VistaContenido {

	HelperAutoexamen helperAu=null; 
	
	public ContenidoEstadisticasAutoexamen() {
	}
	
	public ContenidoEstadisticasAutoexamen(Pagina pagina) {
		super(pagina);
		setPermisoEscritura(getPagina().obtenerPermisoRecurso(getNombreRecurso()).compareTo(TIPO_PERMISOS.ESCRITURA)==0?true:false);
	}

	public String getTitulo(){
		return TEXTOS.ESTADISTICAS_AUTOEXAMEN;
	}

	public String getNombreRecurso() {
		return RECURSOS.GESTION_AUTOEXAMEN;
	}	
	
	protected String getNombrePagina() {
		return "estadisticas_autoexamen.jsp";
	}

	public String getHTMLVista() {
		ImprimirReportes.ImprimirSeguimiento(getPagina(), "Evaluaciones - Ingreso a Estadisticas de Autoexamen");
		String html="";
		// Created before the try so that the catch can always roll it back.
		helperAu=new HelperAutoexamen(getPagina());
		
		try{

			Long idAutoex=null;
			String idEval = getPagina().getParameter(PARAMETROS_PAGINAS.ID_EVALUACION);
		    // Only null is checked. An empty or non-numeric id fails in the Long constructor and
		    // is reported by the catch.
		    if(idEval!=null)
		    	idAutoex = new Long(idEval);

			html+= "       <h1>" + getTitulo() + "</h1>\n";
			html += helperAu.getHTMLEstadisticasAutoexamen(idAutoex);
			html +=helperAu.getHTMLVolverGestionDocente("Autoexamenes");
			
			helperAu.commit();

		}catch(Exception ex){
			ex.printStackTrace();
			helperAu.rollback();
			// On failure the error report replaces the whole page, dropping the partial HTML.
			return Utils.informarExcepcion(getPagina(),
          		ex, getClass().getSimpleName() + ".java", "getHTMLVista",ERRORES.EVALUACION, false, false);
		}

		return html;

	}
	protected String getSubcarpetaRecurso() {
		return CARPETAS_ARCHIVOS_RECURSO.EVALUACIONES + "/";
	}

	public String getTituloLink() {
		return ">Estadisticas del autoexamen";
	}
	
	public String getTeclaAccesoRapido(){
		return "";
	}
	
	public String getNombreHerramienta(){
		return TIPO_RECURSO.EVALUACIONES;
	}
}
