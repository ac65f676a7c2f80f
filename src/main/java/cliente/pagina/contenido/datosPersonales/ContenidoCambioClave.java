/*
 * Builds the password-change page with one helper, created with the argument 2. The helper first
 * applies any submitted password change and then renders the change form, and both outputs are
 * joined under a heading before the helper commits. On any exception it prints the trace, rolls
 * back the helper if one was assigned, and returns a fixed error message instead of the page.
 */
package cliente.pagina.contenido.datosPersonales;

import cliente.pagina.Pagina;
import cliente.pagina.contenido.VistaContenido;

import comun.ImprimirReportes;
import comun.constantes.RECURSOS;
import comun.constantes.TIPO_RECURSO;
import comun.constantes.TITULOS_PAGINAS;

import helpers.datosPersonales.HelperDatosPersonales;

public class ContenidoCambioClave extends VistaContenido {
	HelperDatosPersonales helperDatosPersonales = null;
    
    

    public ContenidoCambioClave() {
        super();
    }

	public ContenidoCambioClave(Pagina pagina) {
	    super(pagina);
	}
	
	public String getTituloLink() {
	    return (new StringBuffer("\"").append(TITULOS_PAGINAS.CAMBIAR_CLAVE).append("\">"))
	    .append(TITULOS_PAGINAS.CAMBIAR_CLAVE).toString();
	}

    public String getHTMLVista() {
		ImprimirReportes.ImprimirSeguimiento(getPagina(), "Menu personal - Cambiar Clave");
		
		String html = "";
		try 
		{
			helperDatosPersonales = new HelperDatosPersonales(getPagina(), 2);
			html += "<h1>Cambiar Clave</h1>";
			// Runs before the form is generated, so the output of a submitted change appears above
			// the fresh form.
			html += helperDatosPersonales.modificarClave();
		 	html += helperDatosPersonales.generarHTMLCambiarClave();
		 	helperDatosPersonales.commit();
		}
		catch (Exception ex) 
		{
			ex.printStackTrace();
			// Skips the rollback when no helper was ever assigned, for example when the
			// constructor threw on the first call.
			if (helperDatosPersonales != null)
				helperDatosPersonales.rollback();
			return "Error en la generación de la página";
		}
		
		return html;
	}
    
    public String getTitulo() {
		return TITULOS_PAGINAS.CAMBIO_CLAVE;
	}

    @Override
	protected String getSubcarpetaRecurso() {
    	return "";
	}

    public String getNombreRecurso() {
		return RECURSOS.INICIO;
	}

    @Override
	protected String getNombrePagina() {
		return "cambio_clave.jsp";
	}

    public String getTeclaAccesoRapido() {
        return "";
    }
    public String getNombreHerramienta() {
        return TIPO_RECURSO.AULA_VIRTUAL;
    }

}
