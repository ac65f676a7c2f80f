/*
 * Renders the secretariat page that lists permission templates, after first running any action
 * named by the "Accion" request parameter. getHTMLVista calls procesarAccion, which works through
 * its own HelperPlantillaPermiso and commits or rolls back that helper on its own. Only then is a
 * second helper created, in the field, to build the heading and the template listing and commit.
 * When a success message comes back from the action, it is shown as an alert above the heading. If
 * anything fails, the field helper is rolled back when it exists, and the page is replaced by the
 * error output of Utils.informarExcepcion.
 */
package cliente.pagina.contenido.secretaria.aula;

import cliente.pagina.Pagina;
import cliente.pagina.contenido.VistaContenido;

import comun.ImprimirReportes;
import comun.constantes.ACCIONES_A_REALIZAR;
import comun.constantes.ERRORES;
import comun.constantes.RECURSOS;
import comun.constantes.TEXTOS;
import comun.constantes.TIPO_RECURSO;
import comun.constantes.TITULOS_PAGINAS;

import helpers.secretaria.aula.HelperPlantillaPermiso;

import utils.Utils;
import utils.UtilsGetHtmlResponsivo;

public class ContenidoPlantillaPermisos extends VistaContenido{
	
	HelperPlantillaPermiso helperPlantillaPermiso = null;
	
	public ContenidoPlantillaPermisos(){
		super();
	}

	public ContenidoPlantillaPermisos(Pagina pagina){
		super(pagina);
	}

	/**
	 * From a title T this builds the text "T">T: a quoted value, the end of a tag, then T as the
	 * visible text.
	 */
	public String getTituloLink(){
		return  new StringBuffer("\"")
		.append(TITULOS_PAGINAS.PLANTILLAS_PERMISOS)
		.append("\">")
		.append(TITULOS_PAGINAS.PLANTILLAS_PERMISOS).toString();
	}

	
	public String getHTMLVista() {
		String html = "";

		ImprimirReportes.ImprimirSeguimiento(getPagina(),"Secretaria Campus/Org - Gestión Plantilla de Permisos");

		try {
			
			String accion = getPagina().getParameter("Accion");
			// The action runs and commits before the listing helper exists, so the listing reads
			// data that already includes the change.
			html += procesarAccion(accion);

			helperPlantillaPermiso = new HelperPlantillaPermiso(getPagina());
			
			html += "       <h1>Secretar&iacute;a</h1>\n";
			html += "       <h4>" + getTitulo() + "</h4>\n";

			html += this.helperPlantillaPermiso.getHTMLListadoPlantillas();
			
			this.helperPlantillaPermiso.commit();
		}
		catch (Exception ex) {
			ex.printStackTrace();

			// The field may still be null if procesarAccion or the helper constructor threw before
			// it was assigned.
			if (this.helperPlantillaPermiso != null)
				this.helperPlantillaPermiso.rollback();

			return Utils.informarExcepcion(
					getPagina(),
					ex,
					getClass().getSimpleName() + ".java",
					"getHTMLVista",
					ERRORES.SECRETARIA_PLATAFORMA_PLANTILLAS_PERMISOS,
					false,
					false);
		}
		return html;
	}
    

    private String procesarAccion(String accion)
            throws Exception {

    	HelperPlantillaPermiso helperPlantillaPermiso = new HelperPlantillaPermiso(getPagina());
    	String html = "";
        String resultadoAccion = "";
        
        try {
            // A null action skips the checks, leaves resultadoAccion empty and only commits.
            if (accion != null) {
            
                if (accion.compareTo(ACCIONES_A_REALIZAR.ELIMINAR) == 0) 
                    resultadoAccion = helperPlantillaPermiso.eliminarPlantillaPermiso(accion);
                
                if (accion.compareTo(ACCIONES_A_REALIZAR.GUARDAR_PLANTILLA_ORGANIZACION) == 0)
                    resultadoAccion =  helperPlantillaPermiso.agregarModificarPermisosPlantillaOrganizacion();
                
                // Saving a classroom template calls no helper method here; it only reports the
                // fixed success text.
                if (accion.compareTo(ACCIONES_A_REALIZAR.GUARDAR_PLANTILLA_AULA) == 0)
                    resultadoAccion = TEXTOS.ACTUALIZACION_DE_DATOS_EXITOSA;
            }
                
            // An action that matches none of the three constants also leaves this empty, so no
            // alert is produced.
            if (resultadoAccion.compareTo("") != 0)
                html += UtilsGetHtmlResponsivo.getHTMLAlertaMensajeCorrecto("", resultadoAccion);        
        
            helperPlantillaPermiso.commit();
        
        } catch (Exception ex) {
            // This undoes only this method's helper; the listing helper in getHTMLVista has not
            // been created yet.
            helperPlantillaPermiso.rollback();
            
			Utils.generarExcepcion(
	                ex,
					this.getClass().getSimpleName() + ".java",
	                "procesarAccion");
        }
        return html;
        
    }
    
    /**
     * @return el título de la página
     */
    public String getTitulo() {
        return TITULOS_PAGINAS.PLANTILLAS_PERMISOS;
    }

    protected String getSubcarpetaRecurso() {
        return "";
    }

    public String getNombreRecurso() {
        return RECURSOS.PLANTILLA_PERMISOS;
    }

    protected String getNombrePagina() {
        return "plantilla_permisos.jsp";
    }

    public String getTeclaAccesoRapido() {
        return "";
    }

    public String getNombreHerramienta() {
        return TIPO_RECURSO.SECRETARIA;
    }

}
