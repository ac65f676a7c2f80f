/*
 * Shows a self-exam to a student or saves the submitted answers, and the guardarEx request
 * parameter chooses which. With no guardarEx it checks the student's permission, creates or reuses
 * the finished self-exam record through crearAutoexFin, and renders the self-exam with that
 * record's id. With guardarEx "SI" it saves through a second helper that commits on its own, then
 * adds a link back to the student area. Any other guardarEx value produces an empty page. The
 * field helper is committed at the end, or rolled back on any exception, in which case the error
 * report is returned instead.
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

import helpers.evaluacion.HelperAutoexamen;

import utils.Utils;

public class ContenidoRendirAutoexamen extends VistaContenido {

	HelperAutoexamen helperAu = null;
	
	public ContenidoRendirAutoexamen() {
		super();
	}

	public ContenidoRendirAutoexamen(Pagina pagina) {
		super(pagina);
		// The write flag is true only when the permission for the self-exam resource equals
		// ESCRITURA.
		setPermisoEscritura(getPagina().obtenerPermisoRecurso(getNombreRecurso()).compareTo(TIPO_PERMISOS.ESCRITURA) == 0);
	}
	
	@Override
	public String getTitulo() {
		return TEXTOS.REALIZAR_AUTOEXAMEN;
	}
	
	@Override
	public String getNombreRecurso() {
		return RECURSOS.REALIZAR_AUTOEXAMEN;
	}
	
	@Override
	protected String getNombrePagina() {
		return "rendir_autoexamen.jsp";
	}

	@Override
	public String getHTMLVista() {
		ImprimirReportes.ImprimirSeguimiento(getPagina(), "Evaluaciones - Ingreso a Rendir Autoexamen");
		String html = null;
		helperAu = new HelperAutoexamen(getPagina());
		try {
			html = "";
			Long idAutoexamen = null;
			Long idExFin = null;
			String idAutoex = getPagina().getParameter(PARAMETROS_PAGINAS.ID_AUTOEXAMEN);
			String idExFinaliz = getPagina().getParameter(PARAMETROS_PAGINAS.ID_EXFIN);
			String guardarDatos = getPagina().getParameter("guardarEx");
			
			if (idAutoex != null) 
				idAutoexamen = new Long(idAutoex);
			// An empty finished-record id counts as absent, so crearAutoexFin receives null.
			if (idExFinaliz != null && idExFinaliz.compareTo("") != 0) 
				idExFin = new Long(idExFinaliz);
			
			if (guardarDatos == null) {//Aca mostramos el autoexamen
				if (helperAu.obtenerPermisoRendirAutoexamen(idAutoexamen)) {
					html += "       <h1>" + getTitulo() + "</h1>\n";
					
					// The record is created only after the permission check passes, so a refused
					// student leaves no record behind; its id replaces the one from the request
					// before rendering.
					idExFin = helperAu.crearAutoexFin(idAutoexamen, idExFin);
					html += helperAu.getHTMLMostrarAutoexamen(idAutoexamen, idExFin, true);					
				}
				else
					html += "usted no tiene permiso para rendir";
			}
			else if (guardarDatos.compareTo("SI") == 0) {
				// The save result is appended first and the back link after it, so the student
				// sees the outcome above the navigation.
				html += guardarRespuestas(idAutoexamen, idExFin);
				html += helperAu.getHTMLVolverGestionAlumno();
			}
			helperAu.commit();
			return html;
		} 
		catch (Exception ex) {
			ex.printStackTrace();
			helperAu.rollback();
			return Utils.informarExcepcion(getPagina(), ex, getClass().getSimpleName() + ".java",
					"getHTMLVista", comun.constantes.ERRORES.EVALUACION, false, false);
		} 
		
	}
	
	
	//-guardamos preguntas y respuestas del alumno
	private String guardarRespuestas(Long idAutoexam, Long idExFin) throws Exception {
		// A separate helper is used so the saved answers are committed independently of helperAu,
		// whose own commit comes later in getHTMLVista.
		HelperAutoexamen helperAu2 = new HelperAutoexamen(getPagina());
		String html = " ";
		try {
			html += helperAu2.guardandofinalAutoex(idAutoexam, idExFin);
			helperAu2.commit();
		}
		catch (Exception ex) {
			ex.printStackTrace();
			helperAu2.rollback();
			Utils.generarExcepcion(ex, getClass().getSimpleName() + ".java", "guardarRespuestas");
		}
		return html;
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
