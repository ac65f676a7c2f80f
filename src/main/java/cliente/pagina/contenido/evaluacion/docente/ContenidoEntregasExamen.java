/*
 * Shows a teacher one student's submissions to one exam, applying grade-related actions first.
 * getHTMLVista reads the exam and person ids from the request. It runs any AccionNotas action
 * through procesarAccionNotas in its own helper and transaction, and only then draws the listing,
 * so the page reflects the change. The listing also receives the permission on the exam-correction
 * resource. On any failure only the error report is returned, and HTML already built is discarded.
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

import helpers.evaluacion.HelperExamen;

import utils.Utils;

public class ContenidoEntregasExamen extends VistaContenido {
	public ContenidoEntregasExamen() {
	}

	public ContenidoEntregasExamen(Pagina pagina) {
		super(pagina);
		setPermisoEscritura(getPagina().obtenerPermisoRecurso(getNombreRecurso()).compareTo(TIPO_PERMISOS.ESCRITURA)==0?true:false);
	}
	
	protected String getSubcarpetaRecurso() {
		return CARPETAS_ARCHIVOS_RECURSO.EVALUACIONES + "/";
	}

	public String getNombreRecurso() {
		return RECURSOS.GESTION_EXAMEN;
	}
	
	public String getHTMLVista(){
		ImprimirReportes.ImprimirSeguimiento(getPagina(), "Evaluaciones - Docente Multiples Entregas de un Alumno a un Examen");
		String html="";

		HelperExamen helperEx=new HelperExamen(getPagina());

		try{

			Long idEx=null;
			String idEval = getPagina().getParameter(PARAMETROS_PAGINAS.ID_EVALUACION);
		    // Only null is checked. An empty or non-numeric id throws NumberFormatException, which
		    // is caught below and reported.
		    if(idEval!=null)
		    	idEx=new Long(idEval);

		    Long idPers=null;
		    String idPersona = getPagina().getParameter("idPersona");
		    if(idPersona!=null)
		    	idPers=new Long(idPersona);

		    String accionNotas = getPagina().getParameter("AccionNotas");

		    if(accionNotas!=null){

		    	html += procesarAccionNotas(idEx, idPers, accionNotas);
		    }
		    
			html += "       <h1>" + getTitulo() + "</h1>\n";
			
			// Correction rights are looked up on CORRECCION_EXAMEN, separately from the write
			// permission on GESTION_EXAMEN set in the constructor.
			String permCorr = getPagina().obtenerPermisoRecurso(RECURSOS.CORRECCION_EXAMEN);
			html += helperEx.getHTMLEntregasExamen(idEx, idPers, permCorr);
			
			helperEx.commit();

		}catch(Exception ex){	
			ex.printStackTrace();
	    	helperEx.rollback();
			return Utils.informarExcepcion(getPagina(),
     	    		ex, getClass().getSimpleName() + ".java", "getHTMLVista",ERRORES.EVALUACION, false, false);
		}

		return html;


	}
	/**
	 * Recognizes "CambiarExPpal", which passes both ids, and "EliminarEntrega", which passes none;
	 * other values just commit. The action must be non-null, as getHTMLVista ensures. The returned
	 * string is always empty.
	 */
	protected String procesarAccionNotas(Long idExamen,Long idPers,String accionNotas)throws Exception{
		HelperExamen helperEx2=new HelperExamen(getPagina());
		String html="";
		try{
			if(accionNotas.compareTo("CambiarExPpal")==0){
				helperEx2.procesarCambioExamenPrincipal(idExamen,idPers);
			}
			if(accionNotas.compareTo("EliminarEntrega")==0){
				helperEx2.procesarEliminarEntregaExamen();
			}
			helperEx2.commit();
		}catch(Exception ex){
			ex.printStackTrace();
			helperEx2.rollback();
			Utils.generarExcepcion(ex, getClass().getSimpleName() + ".java", "procesarReasignacion");

		}
		return html;
	}
	
	public String getTitulo(){
		// When permitirRehacer is exactly "true" the reassignment title is shown; otherwise the
		// grades title is shown.
		String aRehacer=getPagina().getParameter("permitirRehacer");
		if(aRehacer!=null && aRehacer.compareTo("true")==0){
			return TEXTOS.REASIGNAR_EXAMEN;
		}else{
			return TEXTOS.NOTAS_EXAMEN;
		}
	}

	protected String getNombrePagina() {
		return "entregasExamen.jsp";
	}

	public String getTituloLink() {
		return ">Entregas examenes";
	}

	public String getTeclaAccesoRapido(){
		return "";
	}
	
	public String getNombreHerramienta(){
		return TIPO_RECURSO.EVALUACIONES;
	}
}
