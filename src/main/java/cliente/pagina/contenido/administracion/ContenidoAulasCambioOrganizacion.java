/*
 * Builds the secretary page for moving classrooms to another organization. The page first applies
 * a pending change, but only when the request carries Accion2 equal to ACEPTAR. It then renders
 * the change form below any confirmation alert. The update uses its own helper, committed inside
 * cambiarOrganizacionAula, separate from the page helper that renders the listing and is committed
 * afterwards. An exception reaching getHTMLVista rolls back the page helper and replaces the
 * output with the Utils.informarExcepcion report.
 */
package cliente.pagina.contenido.administracion;

import cliente.pagina.Pagina;
import cliente.pagina.contenido.VistaContenido;

import comun.ImprimirReportes;
import comun.constantes.ACCIONES_A_REALIZAR;
import comun.constantes.ERRORES;
import comun.constantes.RECURSOS;
import comun.constantes.TIPO_RECURSO;
import comun.constantes.TITULOS_PAGINAS;

import helpers.administracion.HelperAulasCambioOrganizacion;

import utils.Utils;
import utils.UtilsGetHtmlResponsivo;

public class ContenidoAulasCambioOrganizacion extends VistaContenido {

	HelperAulasCambioOrganizacion helperAulasCambioOrganizacion = null;

	public ContenidoAulasCambioOrganizacion() {
		super();
	}

	public ContenidoAulasCambioOrganizacion(Pagina pagina) {
		this();
		this.setPagina(pagina);
	}

	public String getTeclaAccesoRapido() {
		return "";
	}

	public String getHTMLVista() {
	      
		  ImprimirReportes.ImprimirSeguimiento(this.getPagina(), "Secretaria Campus - Cambiar aulas de Organización");
  	    helperAulasCambioOrganizacion = new HelperAulasCambioOrganizacion(this.getPagina());
		String html = "";
		
		try {
						
			html = "       <h1>Secretaría</h1>\n";
			html += "       <h4>" + this.getTitulo() + "</h4>\n";
			// Runs before the listing is rendered, so a success alert, when present, appears above
			// the form.
			html += cambiarOrganizacionAula(); 
			
			html += helperAulasCambioOrganizacion.generarHTMLAulasCambioOrganizacion();
			
			// Covers only the page helper; the organization update was committed separately inside
			// cambiarOrganizacionAula.
			helperAulasCambioOrganizacion.commit();
			
			
		} catch (Exception ex) {
			ex.printStackTrace();
			helperAulasCambioOrganizacion.rollback();
			
			 html = Utils.informarExcepcion(this.getPagina(), ex, this.getClass().getSimpleName()+".java", 
		        		"getHTMLVista", ERRORES.SECRETARIA_AULAS_CAMBIO_ORGANIZACION, false, false);
				 
		}
		return html;
	}

	public String getTitulo() {
		return TITULOS_PAGINAS.GESTION_DE_AULAS_ORGANIZACION;
	}

	public String getTituloLink() {
		return "\"Cambiar las aulas de organización\">Cambiar las aulas de organización";
	}

	@Override
	public String getImagenLink() {
		return "";
	}

	public String getNombreRecurso() {
		return RECURSOS.SECRETARIA;
	}


	/**
	 * Returns an empty string when Accion2 is missing or holds any value other than ACEPTAR; only
	 * ACEPTAR triggers the update and its own commit.
	 */
	protected String cambiarOrganizacionAula() throws Exception {
		// This local shadows the field of the same name, so the rollback below only ever touches
		// the helper created for the update.
		HelperAulasCambioOrganizacion helperAulasCambioOrganizacion = null;
		String htmlRetorno ="";
		try {
			String accion = this.getPagina().getParameter("Accion2");
			if(accion!=null){
				if(accion.compareTo(ACCIONES_A_REALIZAR.ACEPTAR)==0){
					helperAulasCambioOrganizacion = new HelperAulasCambioOrganizacion(this.getPagina());
									
					helperAulasCambioOrganizacion.cambiarDeOrganizacionAulas();

					// Committed here, before control returns to getHTMLVista and the listing is
					// generated.
					helperAulasCambioOrganizacion.commit();
					
					String mensajeCorrecto = "Se actualizo correctamente el cambio de organización.";
					htmlRetorno = UtilsGetHtmlResponsivo.getHTMLAlertaMensajeCorrecto("", mensajeCorrecto);
					
				}
			}
		} catch (Exception ex) {
			// Still null if the exception came before the helper was built, for example from
			// reading the parameter.
			if(helperAulasCambioOrganizacion!=null){
				helperAulasCambioOrganizacion.rollback(); 
			}
			// Passes the failure with this class and method name to Utils.generarExcepcion;
			// whatever propagates, since the method declares throws Exception, is handled by the
			// catch in getHTMLVista.
			Utils.generarExcepcion(ex, this.getClass().getSimpleName()+".java", "cambiarOrganizacionAula");
		}
		
		return htmlRetorno;
	}
	
	public String getSubcarpetaRecurso() {
		return "";
	}
	
	protected String getNombrePagina() {
		return "aulas_cambio_organizacion.jsp";
	}

	public String getNombreHerramienta() {
		return TIPO_RECURSO.SECRETARIA;
	}

}
