/*
 * Renders the grades a tutor sees: a heading followed by the group view from
 * HelperCalificacionesGrupos on a PaginaGrupo, or the classroom grades from HelperCalificaciones
 * on any other page. Whichever helper was built commits after its HTML is appended. On an
 * exception both references are checked, the non-null one is rolled back, and the error report
 * replaces the page.
 */
package cliente.pagina.contenido.calificaciones;

import cliente.pagina.Pagina;
import cliente.pagina.PaginaGrupo;
import cliente.pagina.contenido.VistaContenido;

import comun.ImprimirReportes;
import comun.constantes.CARPETAS_ARCHIVOS_RECURSO;
import comun.constantes.ERRORES;
import comun.constantes.ICONO_FA;
import comun.constantes.RECURSOS;
import comun.constantes.TIPO_RECURSO;
import comun.constantes.TITULOS_PAGINAS;

import helpers.calificaciones.HelperCalificaciones;
import helpers.calificaciones.HelperCalificacionesGrupos;

import utils.Utils;

public class ContenidoCalificacionesVistaTutor extends VistaContenido{

	public ContenidoCalificacionesVistaTutor() {
		super();
	}
	
	public ContenidoCalificacionesVistaTutor(Pagina pagina) {
		super();
		setPagina(pagina);
	}
	
	public String getHTMLVista() {

		ImprimirReportes.ImprimirSeguimiento(getPagina(), "Calificaciones - Vista Tutor");

		// Both start null and at most one is created per call, which lets the catch tell which one
		// to roll back.
		HelperCalificaciones helperCalificaciones = null;
		HelperCalificacionesGrupos helperCalificacionesGrupos = null;
		
		String html = "";
		
		try {
			
			// The heading is built inside the try, so a failure anywhere returns only the error
			// report, without the heading.
			html = new StringBuffer("       <h1>").append(getTitulo()).append("</h1>\n").toString();
			
			if (getPagina() instanceof PaginaGrupo) {

				helperCalificacionesGrupos = new HelperCalificacionesGrupos(getPagina());
				html = new StringBuffer(String.valueOf(html)).append(helperCalificacionesGrupos.generarHTMLCalificacionesGrupoVistaTutor()).toString();
				helperCalificacionesGrupos.commit();
				
			} else {

				helperCalificaciones = new HelperCalificaciones(getPagina());
				html = new StringBuffer(String.valueOf(html)).append(helperCalificaciones.generarHTMLCalificacionesAula()).toString();
				helperCalificaciones.commit();
			}
			
		} catch (Exception ex) {
			ex.printStackTrace();
			if (helperCalificacionesGrupos!=null) helperCalificacionesGrupos.rollback();
			if (helperCalificaciones!=null) helperCalificaciones.rollback();
			// Reported under the class's simple name plus .java and the method name getHTMLVista,
			// with the calificaciones error code.
			return Utils.informarExcepcion(getPagina(), ex, new StringBuffer(String.valueOf(getClass().getSimpleName()))
				.append(".java").toString(), "getHTMLVista", ERRORES.CALIFICACIONES, false, false);
		}
		return html;

	}

	@Override
	public String getTitulo() {
		return TITULOS_PAGINAS.CALIFICACIONES;
	}

	@Override
	protected String getNombrePagina() {
		return "calificaciones_vista_tutor.jsp";
	}

	@Override
	public String getTituloLink() {
		return new StringBuffer("\"Notas de los trabajos pr&aacute;cticos de los alumnos\"><i  class='")
			.append(ICONO_FA.HERR_CALIFICACIONES).append("'></i><span name='opcionMenu'>&nbsp;&nbsp;Cali<span>")
			.append(getTeclaAccesoRapido()).append("</span>icaciones</span>").toString();
	}

	@Override
	public String getTeclaAccesoRapido() {
		// Read by getTituloLink, so the label renders as Cali<span>f</span>icaciones.
		return "f";
	}

	@Override
	public String getNombreRecurso() {
		return RECURSOS.CALIFICACIONES_VISTA_TUTOR;
	}

	@Override
	protected String getSubcarpetaRecurso() {
		// The same activities folder with a trailing slash as in the student view.
		return new StringBuffer(String.valueOf(CARPETAS_ARCHIVOS_RECURSO.ACTIVIDADES)).append("/").toString();
	}

	@Override
	public String getNombreHerramienta() {
		return TIPO_RECURSO.CALIFICACIONES;
	}
}
