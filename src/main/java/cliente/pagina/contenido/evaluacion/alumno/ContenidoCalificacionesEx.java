/*
 * Shows a student's evaluation grades, or the answer comparison for one finished exam. It uses a
 * single HelperExamen that is committed on success and rolled back on any exception, and always
 * ends with the link back to student management.
 */
package cliente.pagina.contenido.evaluacion.alumno;

import cliente.pagina.Pagina;
import cliente.pagina.contenido.VistaContenido;

import comun.constantes.CARPETAS_ARCHIVOS_RECURSO;
import comun.constantes.ERRORES;
import comun.constantes.RECURSOS;
import comun.constantes.TEXTOS;
import comun.constantes.TIPO_RECURSO;

import helpers.evaluacion.HelperExamen;

import utils.Utils;

@SuppressWarnings("serial")
public class ContenidoCalificacionesEx extends VistaContenido {

	
	public ContenidoCalificacionesEx() {
		super();
	}

	public ContenidoCalificacionesEx(Pagina pagina) {
		super(pagina);
	}

	public String getTitulo() {
		return TEXTOS.CALIFICACIONES;
	}

	public String getNombreRecurso() {
		return RECURSOS.EVALUACIONES;
	}

	public String getHTMLVista() {
		String html = new String("");
		// Created outside the try, so a constructor failure is not caught here and no rollback
		// runs.
		HelperExamen helperEx = new HelperExamen(getPagina());
		
		try {
			String idExFinaliz = this.getPagina().getParameter("IdExFinaliz");
			String verResp = this.getPagina().getParameter("VerRespEx");
			
			// Three cases: no IdExFinaliz gives the grades table; IdExFinaliz with VerRespEx gives
			// the answers; IdExFinaliz without VerRespEx gives only the back link below.
			if(idExFinaliz == null){
				html += "<h1>" + getTitulo() + "</h1>\n";
				html += helperEx.getHTMLTablaNotasAlumno();
			}
			else{
				if( verResp != null){
					html += "<h1>Respuestas</h1>\n";
					// IdExFinaliz must parse as a Long; otherwise NumberFormatException lands in
					// the catch and the helper is rolled back.
					html += helperEx.getHTMLVerComparacionRespuestasAlumno(new Long(idExFinaliz), "Alumno", false);	
				}
			}
			html += helperEx.getHTMLVolverGestionAlumno();
			helperEx.commit();
			return html;
		} catch (Exception ex) {
			ex.printStackTrace();
			helperEx.rollback();
			return Utils.informarExcepcion(this.getPagina(), ex, this
					.getClass().getSimpleName() + ".java", "getHTMLVista",
					ERRORES.EVALUACION, false, false);
		}
	}
	
	protected String getSubcarpetaRecurso() {
		return CARPETAS_ARCHIVOS_RECURSO.EVALUACIONES + "/";
	}
	
	protected String getNombrePagina() {
		return "calificaciones_ex.jsp";
	}
	
	public String getTituloLink() {
		return null;
	}

	public String getTeclaAccesoRapido() {
		return "";
	}

	
	public String getNombreHerramienta() {
		return TIPO_RECURSO.EVALUACIONES;
	}

}
