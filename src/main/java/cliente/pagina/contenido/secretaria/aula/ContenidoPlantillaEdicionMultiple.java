/*
 * Renders one step of editing several permission templates at once. The PASO request parameter
 * chooses among the ConfiguracionGeneral, ConfigurarPermisos and GuardarPermisos steps. A single
 * helper builds the step's HTML and is committed on success, or rolled back on any exception, in
 * which case the error page is returned instead.
 */
package cliente.pagina.contenido.secretaria.aula;

import cliente.pagina.Pagina;
import cliente.pagina.contenido.VistaContenido;

import comun.ImprimirReportes;
import comun.constantes.ERRORES;
import comun.constantes.PARAMETROS_PAGINAS;
import comun.constantes.RECURSOS;
import comun.constantes.TIPO_RECURSO;
import comun.constantes.TITULOS_PAGINAS;

import helpers.secretaria.aula.HelperPlantillaPermiso;

import utils.Utils;

public class ContenidoPlantillaEdicionMultiple extends VistaContenido {

	/**
	 * Created at the start of getHTMLVista; the catch rolls it back only if it was created.
	 */
	HelperPlantillaPermiso helperPlantillaPermiso = null;
        
        public ContenidoPlantillaEdicionMultiple()
        {
                super();
        }

    public ContenidoPlantillaEdicionMultiple(Pagina pagina) {
        super(pagina);
    }

    @Override
    public String getTituloLink() {
		return new StringBuffer("\"").append(TITULOS_PAGINAS.PLANTILLAS_PERMISOS).append("\">").append(TITULOS_PAGINAS.EDITAR_MULTIPLES_PLANTILLAS_PERMISOS).toString();
    }

    public String getHTMLVista() {

        String html = "";
        ImprimirReportes.ImprimirSeguimiento(getPagina(), "Secretaria Campus/Org - Gestión Plantilla de Permisos - Editar Multiples Plantillas");

	try
  	{
  		helperPlantillaPermiso = new HelperPlantillaPermiso(getPagina());

  		html += "<h1>"+"Editar Múltiples Plantillas de Permisos"+"</h1>";

  		String paso = getPagina().getParameter(PARAMETROS_PAGINAS.PASO);
  		
  		// PASO must be present, because a null value makes compareTo throw into the catch. An
  		// unrecognised step returns only the heading.
  		if (paso.compareTo("ConfiguracionGeneral")==0)
  			html +=helperPlantillaPermiso.getHTMLEdicionMultipleConfiguracionGeneral();
  		else if (paso.compareTo("ConfigurarPermisos")==0)
  			html +=helperPlantillaPermiso.getHTMLEdicionMultipleConfigurarPermisos();
  		else if (paso.compareTo("GuardarPermisos")==0)
  			html +=helperPlantillaPermiso.getHTMLEdicionMultipleGuardarPermisos();

  		helperPlantillaPermiso.commit();
  	}
  	catch(Exception ex)
  	{
  		ex.printStackTrace();
  		if (helperPlantillaPermiso!=null)
  			helperPlantillaPermiso.rollback();
  		// Reports the failure with the permission-template error code; the page body is replaced
  		// by this result.
  		return Utils.informarExcepcion(this.getPagina(), ex, 
			this.getClass().getSimpleName()+".java","getHTMLVista",
			ERRORES.SECRETARIA_PLATAFORMA_PLANTILLAS_PERMISOS, false, false);
  	}

  	return html;
    }


    public String getTitulo() {
        return TITULOS_PAGINAS.EDITAR_MULTIPLES_PLANTILLAS_PERMISOS;
    }

    @Override
    protected String getSubcarpetaRecurso() {
        return "";
    }

    @Override
    public String getNombreRecurso() {
        return RECURSOS.PLANTILLA_PERMISOS;
    }

    @Override
    protected String getNombrePagina() {
        return "plantilla_edicion_multiple.jsp";
    }

    @Override
    public String getTeclaAccesoRapido() {
        return "";
    }
     
	@Override
	public String getNombreHerramienta() {
		return TIPO_RECURSO.SECRETARIA;
	}

}
