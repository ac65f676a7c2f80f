/*
 * Renders the page that creates, edits or shows a classroom (aula) permission template.
 * getHTMLVista first calls procesarAccion, which reads the separate Accion2 parameter, saves the
 * chosen kind of template through its own helper, commits, and returns the new template id or
 * null. The Accion parameter then picks the view: the edit form for AGREGAR or MODIFICAR, or, for
 * MOSTRAR_PLANTILLA, the step view of the template whose id procesarAccion returned. Failures roll
 * back the helper involved and are returned as the error page.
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

import helpers.secretaria.aula.HelperPlantillaPermiso;

import utils.Utils;

public class ContenidoPlantillaAulaEditar extends VistaContenido {

        /**
         * Rendering helper, created at the start of getHTMLVista; the catch rolls it back only if
         * it was created.
         */
        HelperPlantillaPermiso helperPlantillaPermiso = null;
        
        public ContenidoPlantillaAulaEditar()
        {
                super();
        }

    public ContenidoPlantillaAulaEditar(Pagina pagina) {
        super(pagina);
    }


    @Override
    public String getTituloLink() {
        return new StringBuffer("\"").append(TITULOS_PAGINAS.PLANTILLAS_PERMISOS).append("\">").append(TITULOS_PAGINAS.EDITAR_PLANTILLAS_PERMISOS).toString();
    }

    public String getHTMLVista() {

        String html = "";
        ImprimirReportes.ImprimirSeguimiento(getPagina(), "Secretaria Campus/Org - Gestión Plantilla de Permisos - Crear/Editar Plantilla de Aula");
    
  	try
  	{
  		helperPlantillaPermiso = new HelperPlantillaPermiso(getPagina());

  		html += "<h1>Plantilla de Permisos de Aula</h1>";

    	// Obtener los parámetros
    	String accion = getPagina().getParameter("Accion");
    	 
    	// Runs before the view is chosen, so a template saved in this request is already committed
    	// and its id is ready for the MOSTRAR_PLANTILLA view.
    	Long idPlantCreada = procesarAccion();

    	// Accion must be present: when it is null, compareTo throws a NullPointerException, which
    	// the catch turns into the error page. Any value other than the three handled ones adds
    	// nothing after the heading.
    	if (accion.compareTo(ACCIONES_A_REALIZAR.AGREGAR) == 0 || accion.compareTo(ACCIONES_A_REALIZAR.MODIFICAR) == 0)
    		html +=helperPlantillaPermiso.getHTMLEditarPlantillaAula(accion);
    	else if (accion.compareTo(ACCIONES_A_REALIZAR.MOSTRAR_PLANTILLA) == 0)
    		html +=helperPlantillaPermiso.getHTMLMostrarPlantillaPaso(idPlantCreada);

    	helperPlantillaPermiso.commit();
  	}
  	catch(Exception ex)
  	{
  		ex.printStackTrace();
  		if (helperPlantillaPermiso!=null)
  			helperPlantillaPermiso.rollback();
  		return Utils.informarExcepcion(this.getPagina(), ex, 
			this.getClass().getSimpleName()+".java","getHTMLVista",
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
        return "plantilla_aula_editar.jsp";
    }

    @Override
    public String getTeclaAccesoRapido() {
        return "";
    }

    
    /**
     * Each of the four Accion2 values maps to one save call. The checks are separate ifs, not
     * else-if, so every matching branch runs, and the last one sets the id. The method returns
     * null when Accion2 is absent or matches none of the values.
     */
    private Long procesarAccion() throws Exception
    {
		HelperPlantillaPermiso helperPlantillaPermiso = new HelperPlantillaPermiso(getPagina());
	
		Long idPlantNueva= null;
		
		String accion = getPagina().getParameter("Accion2");
		try
		{
	    	if ( accion != null)
	    	{
	    		 if ( accion.compareTo(ACCIONES_A_REALIZAR.GUARDAR_PLANTILLA_AULA_CONF_INIC) == 0)
	    			 idPlantNueva = helperPlantillaPermiso.agregarModificarPlantillaAulaConfInicial();
	    		 if ( accion.compareTo(ACCIONES_A_REALIZAR.GUARDAR_PLANTILLA_AULA) == 0)
	    			 idPlantNueva = helperPlantillaPermiso.agregarPlantillaAula();
	    		 if ( accion.compareTo(ACCIONES_A_REALIZAR.GUARDAR_PLANTILLA_COMISION) == 0)
	    			 idPlantNueva = helperPlantillaPermiso.agregarPlantillaComision();
	    		 if ( accion.compareTo(ACCIONES_A_REALIZAR.GUARDAR_PLANTILLA_GRUPO) == 0)
	    			 idPlantNueva = helperPlantillaPermiso.agregarPlantillaGrupo();
	    	}
	    	// Commits even when no save call ran.
	    	helperPlantillaPermiso.commit();
		}
		catch (Exception e)
		{
			// Rolls back this method's helper, then passes the failure to Utils.generarExcepcion
			// with this class and method name.
			helperPlantillaPermiso.rollback();
			Utils.generarExcepcion(e, this.getClass().getSimpleName()+".java","procesarAccion");
		}
		return idPlantNueva;
    }

	@Override
	public String getNombreHerramienta() {
		return TIPO_RECURSO.SECRETARIA;
	}

}
