/*
 * Lets a student sit an exam or hand it in, and the guardarEx request parameter chooses which.
 * With no guardarEx it builds the finished-exam record through crearExFin, checks permission
 * against that record, renders the exam and logs the ids. With "SI" it saves the answers with
 * status "Finalizado" through a separately committed helper. It then shows the result for the id
 * that the save returns, followed by a back link. helperEx is committed at the end, or on any
 * exception rolled back, in which case the error report is returned.
 */
package cliente.pagina.contenido.evaluacion.alumno;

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

import helpers.evaluacion.HelperExamen;

import persistencia.dominio.ExamenFinalizado;

import utils.Utils;

/**
 * En esta pagina se mostraran las preguntas y respuestas del alumno en un examen
 */

public class ContenidoRendirExamen extends VistaContenido {

	HelperExamen helperEx = null;
	
	public ContenidoRendirExamen() {
		super();
	}

	public ContenidoRendirExamen(Pagina pagina) {
		super(pagina);
		// Write access is granted only when the permission for the exam resource is ESCRITURA.
		setPermisoEscritura(getPagina().obtenerPermisoRecurso(getNombreRecurso()).compareTo(TIPO_PERMISOS.ESCRITURA) == 0);
	}
	@Override
	public String getTitulo() {
		return TEXTOS.REALIZAR_EXAMEN;
	}
	@Override
	public String getNombreRecurso() {
		return RECURSOS.REALIZAR_EXAMEN;
	}
	@Override
	protected String getNombrePagina() {
		return "rendir_examen.jsp";
	}
	@Override
	public String getHTMLVista() {
		ImprimirReportes.ImprimirSeguimiento(getPagina(), "Evaluaciones - Rendir Examen");
		String html = null;
		helperEx = new HelperExamen(getPagina());
		try {
			html = "";
			Long idExamen = null;
			String idEx = getPagina().getParameter(PARAMETROS_PAGINAS.ID_EXAMEN);
			String idExFinaliz = getPagina().getParameter(PARAMETROS_PAGINAS.ID_EXFIN);
			String guardarDatos = getPagina().getParameter("guardarEx");
			
			if (idEx != null) 
				idExamen = new Long(idEx);
			
			Long idExFin = null;
			if (guardarDatos == null) {//Aca mostramos el examen
				// The record is created before the permission check, and permission is decided
				// from the record rather than from the exam id.
				ExamenFinalizado exFin = helperEx.crearExFin(idExamen);
				if (helperEx.obtenerPermisoRendirExamen(exFin)) {
					html += "       <h1>" + getTitulo() + "</h1>\n";
					html += helperEx.getHTMLMostrarExamen(idExamen, exFin, true);		
					// The record object itself is concatenated into the log line, so its string
					// form appears after "idExFin:".
					ImprimirReportes.ImprimirSeguimiento(getPagina(), "Evaluaciones - Mostrando examen id: "+idExamen+" idExFin: "+exFin);
				}
				else
					html += "usted no tiene permiso para rendir";
			}
			else if (guardarDatos.compareTo("SI") == 0) {
				// Unlike the display branch, the save branch takes the finished-record id from the
				// request; an empty value counts as absent, and null is passed on.
				if (idExFinaliz != null && idExFinaliz.compareTo("") != 0) 
					idExFin = new Long(idExFinaliz);
				// The id returned by the save, not the request value, selects which result is
				// shown.
				idExFin = guardarRespuestas(idExamen, idExFin, "Finalizado");
				html += helperEx.getHTMLVisualizarResultadoExamen(idExFin);	
				ImprimirReportes.ImprimirSeguimiento(getPagina(), "Evaluaciones - Se entrego examen id: "+idExamen+" idExFin: "+idExFin);
				html += helperEx.getHTMLVolverGestionAlumno();				
			}
			helperEx.commit();
			return html;
		} 
		catch (Exception ex) {
			ex.printStackTrace();
			helperEx.rollback();
			return Utils.informarExcepcion(getPagina(), ex, getClass().getSimpleName() + ".java",
					"getHTMLVista", comun.constantes.ERRORES.EVALUACION, false, false);
		} 
		
	}
	
	
	//-guardamos preguntas y respuestas del alumno
	private Long guardarRespuestas(Long idExamen, Long idExFin, String estado) throws Exception {
		// A separate helper is used so the handed-in answers commit on their own, apart from
		// helperEx's commit at the end of getHTMLVista.
		HelperExamen helperEx2 = new HelperExamen(getPagina());
		Long rta = null;
		try {
			// rta holds whatever guardandoRespEx returns. The commit follows it, so the saved exam
			// is stored before the result view is built with helperEx.
			rta = helperEx2.guardandoRespEx(idExamen, idExFin, estado);
			helperEx2.commit();
		}
		catch (Exception ex) {
			ex.printStackTrace();
			helperEx2.rollback();
			Utils.generarExcepcion(ex, getClass().getSimpleName() + ".java", "guardarRespuestas");
		}
		return rta;
	}

	/**
	 * Obtenemos la carpeta con el nombre del recurso
	 */
	@Override
	protected String getSubcarpetaRecurso() {
		return CARPETAS_ARCHIVOS_RECURSO.EVALUACIONES + "/";
	}
	@Override
	public String getTituloLink() {
		return ">Rindiendo...";
	}
	@Override
	public String getTeclaAccesoRapido() {
		return "";
	}
	@Override
	public String getNombreHerramienta() {
		return TIPO_RECURSO.EVALUACIONES;
	}
}
