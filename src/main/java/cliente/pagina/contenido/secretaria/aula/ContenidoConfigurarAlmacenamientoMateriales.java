/*
 * Builds the Secretaría page for configuring material storage space, choosing between a teacher
 * view and an administrator view from the Visualizacion request parameter. getHTMLVista creates a
 * view helper, and in the teacher view first lets guardarCambios apply a submitted form before
 * appending the helper's configuration form. guardarCambios uses its own helper and commits it on
 * its own. The view helper is committed once all HTML is built and rolled back if anything throws,
 * in which case the page content is replaced by the error report.
 */
package cliente.pagina.contenido.secretaria.aula;

import cliente.pagina.Pagina;
import cliente.pagina.contenido.VistaContenido;

import comun.ImprimirReportes;
import comun.constantes.ACCIONES_A_REALIZAR;
import comun.constantes.ERRORES;
import comun.constantes.RECURSOS;
import comun.constantes.TIPO_RECURSO;
import comun.constantes.TITULOS_PAGINAS;

import helpers.secretaria.aula.HelperConfigurarAlmacenamientoMateriales;

import utils.Utils;
import utils.UtilsGetHtmlResponsivo;

public class ContenidoConfigurarAlmacenamientoMateriales extends VistaContenido {

	/**
	 * View helper, created anew on every getHTMLVista call; guardarCambios declares and commits
	 * its own helper instead of this one.
	 */
	HelperConfigurarAlmacenamientoMateriales helperConfigurarAlmacenamientoMateriales = null;
	
	public ContenidoConfigurarAlmacenamientoMateriales() {
	}
	
	public ContenidoConfigurarAlmacenamientoMateriales (Pagina pagina){
		this.setPagina(pagina);
	}

	
	@Override
	public String getTeclaAccesoRapido() {
		return "";
	}

	@Override
	public String getHTMLVista() {
		ImprimirReportes.ImprimirSeguimiento(getPagina(), "Secretaria - Configurar Espacio de Almacenamiento");
		helperConfigurarAlmacenamientoMateriales = new HelperConfigurarAlmacenamientoMateriales(getPagina());
		String html = "";
		try {
			html += "       <h1>Secretaría</h1>\n";
			html += "       <h4>" + getTitulo() + "</h4>\n";
			// Only the exact values Docente and Administrador add content; any other value leaves
			// just the two headings, and a null value makes compareTo throw into the catch below.
			String visualizacion = this.getPagina().getParameter("Visualizacion");
			if(visualizacion.compareTo("Docente")==0){
				// Saving runs before the form is generated, so its success or warning alert is
				// placed above the form.
				html += guardarCambios();
				html += helperConfigurarAlmacenamientoMateriales.generarHTMLConfigurarAlmacenamientoMateriales();
			}else if (visualizacion.compareTo("Administrador")==0){
				html += helperConfigurarAlmacenamientoMateriales.generarHTMLAdministracionAlmacenamiento();
			}
			helperConfigurarAlmacenamientoMateriales.commit();
		} catch(Exception ex){
			ex.printStackTrace();
			helperConfigurarAlmacenamientoMateriales.rollback(); 
			// The partially built html is dropped, and the error page built by
			// Utils.informarExcepcion is returned in its place.
			return(Utils.informarExcepcion(getPagina(), ex, this.getClass().getSimpleName() + ".java", "getHTMLVista", ERRORES.SECRETARIA_PLATAFORMA_ESPACIO_ALMACENAMIENTO, false, false));
		}
		return(html);
	}

	@Override
	public String getTitulo() {
		return TITULOS_PAGINAS.CONFIGURACION_ALMACENAMIENTO_AULA;
	}

	@Override
	public String getTituloLink() {
		// Starts with a quoted word followed by ">", so the string is an attribute value plus the
		// link text rather than plain text.
		return "\"Materiales\">Configuraci&oacute;n del espacio de almacenamiento";
	}

	@Override
	public String getImagenLink() {
		return "";
	}

	@Override
	public String getNombreRecurso() {
		return RECURSOS.MATERIALES;
	}
	
	/**
	 * Saves only when Accion equals ACEPTAR, using a fresh helper that is committed here, and then
	 * returns a success alert; with no action or any other action it returns an empty string, so
	 * getHTMLVista adds nothing. If saving throws, the helper is rolled back, the exception is
	 * passed to Utils.generarExcepcion, and a warning alert is returned if control comes back.
	 */
	protected String guardarCambios() throws Exception {
		HelperConfigurarAlmacenamientoMateriales helperConfigurarAlmacenamientoMateriales = null;
		String htmlRetorno = "";
		try{
			String accion = getPagina().getParameter("Accion");
			
			if(accion != null && accion.compareTo(ACCIONES_A_REALIZAR.ACEPTAR) == 0){
				helperConfigurarAlmacenamientoMateriales = new HelperConfigurarAlmacenamientoMateriales(getPagina());
				helperConfigurarAlmacenamientoMateriales.guardarCambios();
				helperConfigurarAlmacenamientoMateriales.commit();
				return(UtilsGetHtmlResponsivo.getHTMLAlertaMensajeCorrecto("", "Actualizaci&oacute;n efectuada con éxito."));
			}
		}catch(Exception ex){
			ex.printStackTrace();
			// The helper is still null when the exception came before or during its construction,
			// so rollback is only attempted on an existing helper.
			if(helperConfigurarAlmacenamientoMateriales!=null)
				helperConfigurarAlmacenamientoMateriales.rollback();
			Utils.generarExcepcion(ex, this.getClass().getSimpleName() + ".java", "guardarCambios");
			return(UtilsGetHtmlResponsivo.getHTMLAlertaMensajeAlerta("", "No se pudo efectuar la actualizaci&oacute;n."));
		}
		return(htmlRetorno);
	}
	
	@Override
	public String getSubcarpetaRecurso() {
		return "";
	}

	@Override
	protected String getNombrePagina() {
		return "configuracion_almacenamiento_materiales.jsp";
	}
	
	@Override
	public String getNombreHerramienta() {
		return TIPO_RECURSO.SECRETARIA;
	}
	
}
