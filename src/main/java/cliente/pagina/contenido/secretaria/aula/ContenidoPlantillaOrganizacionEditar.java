/*
 * Renders the edit form for an organization or campus permission template. The
 * TIPO_PLANTILLA_PERMISO parameter picks both the heading and the form. The helper is committed
 * after the form is built, or rolled back on failure before the error page is returned.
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

public class ContenidoPlantillaOrganizacionEditar extends VistaContenido {

	/**
	 * Created first thing in getHTMLVista; the catch rolls it back only if it exists.
	 */
	HelperPlantillaPermiso helperPlantillaPermiso = null;
        
        public ContenidoPlantillaOrganizacionEditar()
        {
                super();
        }

    public ContenidoPlantillaOrganizacionEditar(Pagina pagina) {
        super(pagina);
    }


    @Override
    public String getTituloLink() {
        return new StringBuffer("\"").append(TITULOS_PAGINAS.PLANTILLAS_PERMISOS).append("\">").append(TITULOS_PAGINAS.EDITAR_PLANTILLAS_PERMISOS).toString();
    }

    public String getHTMLVista() {

        String html = "";
        ImprimirReportes.ImprimirSeguimiento(getPagina(), "Secretaria Campus/Org - Gestión Plantilla de Permisos - Crear/Editar Plantilla de Organizacion o Campus");
    
  	try
  	{
  		helperPlantillaPermiso = new HelperPlantillaPermiso(getPagina());

  		String tipoPlant = getPagina().getParameter(PARAMETROS_PAGINAS.TIPO_PLANTILLA_PERMISO);
  		// "organizacion" and "campus" are checked with separate ifs. Any other value leaves the
  		// page empty, and a missing parameter throws a NullPointerException that ends in the
  		// catch.
  		if(tipoPlant.compareTo("organizacion")==0)
  		{
  			html += "<h1>Plantilla de Permisos de Organización</h1>";
  			html +=helperPlantillaPermiso.getHTMLEditarPlantillaOrganizacion();
  		}
  		
                
  		if(tipoPlant.compareTo("campus")==0)
  		{
                    html += "<h1>Plantilla de Permisos de Campus</h1>";
                    html +=helperPlantillaPermiso.getHTMLEditarPlantillaCampus();
  		}
  		
  		// Reached only when both checks ran without an exception.
  		helperPlantillaPermiso.commit();
  	}
  	catch(Exception ex)
  	{
  		ex.printStackTrace();
                if (helperPlantillaPermiso != null)
                    helperPlantillaPermiso.rollback();
  		return Utils.informarExcepcion(this.getPagina(), ex, 
			this.getClass().getSimpleName()+".java", "getHTMLVista",
			ERRORES.SECRETARIA_PLATAFORMA_PLANTILLAS_PERMISOS, false, false);
  	}

  	return html;
    
    }


    public String getTitulo() {
        return TITULOS_PAGINAS.EDITAR_PLANTILLAS_PERMISOS;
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
        return "plantilla_organizacion_editar.jsp";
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
