/*
 * Builds the output for generated print pages, choosing the producer from the request parameter
 * named by PARAMETROS_PAGINAS.ARCHIVO_IMPRIMIR. getHTMLVista tests that value against five names,
 * lets the matching helper append its output, then calls commit. If the helper throws, it rolls
 * the helper back and returns the report from Utils.informarExcepcion tagged with an ERRORES code
 * for that area. getSubcarpetaRecurso reads the same parameter to choose a resource subfolder.
 */
package cliente.pagina.contenido;

import cliente.pagina.Pagina;

import comun.constantes.CARPETAS_ARCHIVOS_RECURSO;
import comun.constantes.ERRORES;
import comun.constantes.PARAMETROS_PAGINAS;
import comun.constantes.RECURSOS;
import comun.constantes.TIPO_RECURSO;

import helpers.comunicacion.HelperComunicacion;
import helpers.evaluacion.HelperAutoexamen;
import helpers.evaluacion.HelperEvaluacion;
import helpers.evaluacion.HelperExamen;
import helpers.mensajeriaInterna.HelperMensajeriaInterna;

import utils.Utils;

public class ContenidoGenerarPdf extends VistaContenido {
	/**
	 * Constructor
	 */

	public ContenidoGenerarPdf() {
	}

	/**
	 * Constructor
	 */

	public ContenidoGenerarPdf(Pagina pagina) {
		super(pagina);
	}

	public String getHTMLVista() {
		// The parameter is required: the compareTo calls on it sit outside any try, so a request
		// without it throws a NullPointerException out of this method.
		String tipoArchivoImprimir = getPagina().getParameter(PARAMETROS_PAGINAS.ARCHIVO_IMPRIMIR);
		String html = "";

		// The checks are separate ifs rather than else-ifs, but the five names are distinct, so at
		// most one branch adds output; an unknown name returns the empty html.
		if(tipoArchivoImprimir.compareTo("Comunicaciones") == 0){
			HelperComunicacion helperComunicacion = new HelperComunicacion(getPagina());
			try{
				html += helperComunicacion.imprimirComunicacion();
				helperComunicacion.commit();
			}catch (Exception ex) {
				ex.printStackTrace();
				helperComunicacion.rollback();
				// On failure any partial html is dropped and the report from
				// Utils.informarExcepcion is returned instead, tagged ERRORES.COMUNICACION.
				return Utils.informarExcepcion(getPagina(), ex, this.getClass()
						.getSimpleName()
						+ ".java", "getHTMLVista", ERRORES.COMUNICACION, true, false);
			}
		}
		if(tipoArchivoImprimir.compareTo("Mensajeria") == 0){
			HelperMensajeriaInterna helperMsj = new HelperMensajeriaInterna(getPagina());
			try{
				// mensajeDe picks the listing; if it is missing, compareTo throws inside this try,
				// so the branch rolls back and reports ERRORES.MENSAJERIA.
				String tipoMensajes = getPagina().getParameter("mensajeDe");

				// "Entrada" and "Notificaciones" both print through imprimirMensajesEntrada; a
				// value matching none of the six tests adds nothing but still commits.
				if(tipoMensajes.compareTo("Entrada") == 0 || tipoMensajes.compareTo("Notificaciones") == 0){
					html += helperMsj.imprimirMensajesEntrada();
				}
				if(tipoMensajes.compareTo("Salida") == 0){
					html += helperMsj.imprimirMensajesSalida();
				}
				if(tipoMensajes.compareTo("VerMensaje") == 0){
					html += helperMsj.imprimirUnMensaje();
				}
				if(tipoMensajes.compareTo("Contactos") == 0){
					html += helperMsj.imprimirContactos();
				}
				if(tipoMensajes.compareTo("MailsEnviados") == 0){
					html += helperMsj.imprimirMailsEnviados();
				}
				if(tipoMensajes.compareTo("VerMail") == 0){
					html += helperMsj.imprimirUnMail();
				}
				helperMsj.commit();
			}catch (Exception ex) {
				ex.printStackTrace();
				helperMsj.rollback();
				return Utils.informarExcepcion(getPagina(), ex, this.getClass()
						.getSimpleName()
						+ ".java", "getHTMLVista", ERRORES.MENSAJERIA, true, false);
			}
		}
		// The three evaluation branches use different helpers, HelperExamen, HelperAutoexamen and
		// HelperEvaluacion, but all report failures as ERRORES.EVALUACION.
		if(tipoArchivoImprimir.compareTo("Examen_DescargaCopia") == 0){
			HelperExamen helperEval = new HelperExamen(getPagina());
			try{
				html += helperEval.generarPdfDescarga();				
				helperEval.commit();
			}catch (Exception ex) {
				ex.printStackTrace();
				helperEval.rollback();
				return Utils.informarExcepcion(getPagina(), ex, this.getClass()
						.getSimpleName()
						+ ".java", "getHTMLVista", ERRORES.EVALUACION, true, false);
			}	
		}
		if(tipoArchivoImprimir.compareTo("Autoexamen_DescargaCopia") == 0){
			HelperAutoexamen helperEval = new HelperAutoexamen(getPagina());
			try{
				html += helperEval.imprimirRespuestasAutoexamen();				
				helperEval.commit();
			}catch (Exception ex) {
				ex.printStackTrace();
				helperEval.rollback();
				return Utils.informarExcepcion(getPagina(), ex, this.getClass()
						.getSimpleName()
						+ ".java", "getHTMLVista", ERRORES.EVALUACION, true, false);
			}	
		}
		if(tipoArchivoImprimir.compareTo("Examen_DescargaDatos") == 0){
			HelperEvaluacion helperEval = new HelperEvaluacion(getPagina());
			try{
				html += helperEval.generarPdfDatosEvaluacion();
				helperEval.commit();
			}catch (Exception ex) {
				ex.printStackTrace();
				helperEval.rollback();
				return Utils.informarExcepcion(getPagina(), ex, this.getClass()
						.getSimpleName()
						+ ".java", "getHTMLVista", ERRORES.EVALUACION, true, false);
			}
		}
		return html;

	}

	public String getTitulo() {
		return "";
	}

	/**
	 * The table-header and folder-tree hooks return null for this content.
	 */
	protected String encabezadoTabla(){
		return null;
	}

	protected String generarHTMLCarpetas(boolean incluirRaiz, String accionEfectuar){
		return null;
	}

	protected String javaScriptArbol(){
		return null;
	}

	public String getNombrePagina() {
		return "generar_pdf.jsp";
	}

	/**
	 * @see VistaContenido#getSubcarpetaRecurso()
	 */
	public String getSubcarpetaRecurso(){
		// Only "Examen_DescargaCopia" maps to EVALUACIONES + "/"; "Autoexamen_DescargaCopia" and
		// "Examen_DescargaDatos" get the empty subfolder, and a missing parameter throws as in
		// getHTMLVista.
		String tipoArchivoImprimir = getPagina().getParameter(PARAMETROS_PAGINAS.ARCHIVO_IMPRIMIR);
		if(tipoArchivoImprimir.compareTo("Examen_DescargaCopia") == 0){
			return CARPETAS_ARCHIVOS_RECURSO.EVALUACIONES+"/";
		}
		return "";
	}

	public String getTituloLink() {
		return "";
	}

	public String getNombreRecurso() {
		return RECURSOS.INICIO;
	}

	/**
	 * @see VistaContenido#getTeclaAccesoRapido()
	 */
	public String getTeclaAccesoRapido() {
		return null;
	}

	public String getNombreHerramienta() {
		return TIPO_RECURSO.SIN_TIPO_RECURSO;
	}
}
