/*
 * Renders the grades a student sees: a heading and print logo, then either the group's grades view
 * on a PaginaGrupo or the student's own grades. On other pages it also adds comisión-level
 * group-activity grades when two permissions allow. Each branch builds its own
 * HelperCalificacionesGrupos and commits after all its HTML is appended. On an exception it rolls
 * back and returns the error report from Utils.informarExcepcion in place of the whole page.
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
import comun.constantes.TIPO_PERMISOS;
import comun.constantes.TIPO_RECURSO;
import comun.constantes.TITULOS_PAGINAS;

import helpers.calificaciones.HelperCalificacionesGrupos;

import utils.Utils;

public class ContenidoCalificacionesVistaAlumno extends VistaContenido{

	public ContenidoCalificacionesVistaAlumno() {
		super();
	}
	
	public ContenidoCalificacionesVistaAlumno(Pagina pagina) {
		super();
		setPagina(pagina);
	}
	
	public String getTeclaAccesoRapido() {
		// Used by getTituloLink to mark the shortcut letter, giving the label
		// Cali<span>f</span>icaciones.
		return "f";
	}

	public String getHTMLVista() {

		String html = "";
		
		ImprimirReportes.ImprimirSeguimiento(getPagina(), "Calificaciones - Vista Alumno");
		
		// The heading is written before the try blocks, but a failure still discards it, since the
		// catch returns only the error report.
		html = new StringBuffer("       <h1>").append(getTitulo()).append("</h1>\n").toString();

		// LOGO PARA LA IMPRESION
		html = new StringBuffer(String.valueOf(html)).append(getPagina().getLogoEncabezadoImprimir()).toString();
		
		// Group pages show the group-level view; every other page goes to the own-grades branch
		// below.
		if (getPagina() instanceof PaginaGrupo) {

			HelperCalificacionesGrupos helperCalificacionesGrupos = null;

			try {
				helperCalificacionesGrupos = new HelperCalificacionesGrupos(getPagina());
				html = new StringBuffer(String.valueOf(html)).append(helperCalificacionesGrupos.generarHTMLCalificacionesGrupoVistaAlumno()).toString();
				helperCalificacionesGrupos.commit();
			} catch (Exception e) {
				e.printStackTrace();
				// The helper is assigned as the first statement of the try, so if its constructor
				// throws, it is still null here.
				if (helperCalificacionesGrupos != null) {
					helperCalificacionesGrupos.rollback();
				}
				// The report is tagged with the class's simple name plus .java,
				// ContenidoCalificacionesVistaAlumno.java, and the method name getHTMLVista.
				return Utils.informarExcepcion(getPagina(), e,	new StringBuffer(String.valueOf(getClass().getSimpleName())).append(".java").toString(), 
					"getHTMLVista", ERRORES.CALIFICACIONES, false, false);
			}
			
		} else {

			HelperCalificacionesGrupos helperCalificacionesGrupos = null;

			try {
				// Se obtiene el HTML para las calificaciones propias
				helperCalificacionesGrupos = new HelperCalificacionesGrupos(getPagina());
				html = new StringBuffer(String.valueOf(html)).append(helperCalificacionesGrupos.generarHTMLCalificacionesAlumno()).toString();
				
				// Se obtiene el HTML para las calificaciones de las actividades grupales - solo para nivel Comisión
				boolean recursoEnviarYVerEscrituraLectura = getPagina().obtenerPermisoRecurso(RECURSOS.ENVIAR_ACTIVIDADES_Y_VER_CALIFICACIONES)
					.compareTo(TIPO_PERMISOS.NINGUNO) != 0;
				boolean recursoGrupoEscrituraLectura = getPagina().obtenerPermisoRecurso(RECURSOS.GRUPO)
					.compareTo(TIPO_PERMISOS.NINGUNO) != 0;
				// Both permissions must differ from NINGUNO. A student with grade access but no
				// group access, or the reverse, sees only their own grades.
				boolean recursoVer = recursoEnviarYVerEscrituraLectura && recursoGrupoEscrituraLectura;
				
				if (recursoVer) {
					html = new StringBuffer(String.valueOf(html)).append(helperCalificacionesGrupos.getHTMLCalificacionesActividadesGrupalesNivelComision()).toString();
				}
				// Commit comes after both appends, so a failure in the group-activity part also
				// rolls back the own-grades part.
				helperCalificacionesGrupos.commit();
			} catch (Exception e) {
				e.printStackTrace();
				if (helperCalificacionesGrupos != null) {
					helperCalificacionesGrupos.rollback();
				}
				return Utils.informarExcepcion(getPagina(), e,	new StringBuffer(String.valueOf(getClass().getSimpleName())).append(".java").toString(), 
					"getHTMLVista", ERRORES.CALIFICACIONES, false, false);
			}
		}
		
		return html;

	}

	@Override
	public String getTitulo() {
		return TITULOS_PAGINAS.CALIFICACIONES;
	}

	@Override
	protected String getNombrePagina() {
		return "calificaciones_vista_alumno.jsp";
	}

	@Override
	public String getTituloLink() {
		return new StringBuffer("\"Notas de mis trabajos pr&aacute;cticos\"><i  class='")
			.append(ICONO_FA.HERR_CALIFICACIONES).append("'></i><span name='opcionMenu'>&nbsp;&nbsp;Cali<span>")
			.append(getTeclaAccesoRapido()).append("</span>icaciones</span>").toString();
	}

	@Override
	public String getNombreRecurso() {
		return RECURSOS.CALIFICACIONES_VISTA_ALUMNO;
	}

	@Override
	protected String getSubcarpetaRecurso() {
		// The activities folder name with a trailing slash appended.
		return new StringBuffer(String.valueOf(CARPETAS_ARCHIVOS_RECURSO.ACTIVIDADES)).append("/").toString();
	}

	@Override
	public String getNombreHerramienta() {
		return TIPO_RECURSO.CALIFICACIONES;
	}
	
}
