/*
 * Renders the page that configures inactive permissions from templates, either for a list of
 * classrooms or for one classroom. getHTMLVista passes Accion to procesarAccion, which may apply
 * the general update or save one classroom's configuration. procesarAccion commits both of its
 * helpers and returns a success alert, which is placed ahead of the heading. A separate helper
 * then renders the single-classroom view when a classroom id arrives without an action, and the
 * classroom list in every other case. Failures roll back the helpers involved and return the error
 * page.
 */
package cliente.pagina.contenido.secretaria.aula;

import cliente.pagina.Pagina;
import cliente.pagina.contenido.VistaContenido;

import comun.ImprimirReportes;
import comun.constantes.ACCIONES_A_REALIZAR;
import comun.constantes.ERRORES;
import comun.constantes.PARAMETROS_PAGINAS;
import comun.constantes.RECURSOS;
import comun.constantes.TIPO_RECURSO;
import comun.constantes.TITULOS_PAGINAS;

import helpers.secretaria.aula.HelperConfigurarPermisosAula;
import helpers.secretaria.aula.HelperPlantillaPermiso;

import utils.Utils;
import utils.UtilsGetHtmlResponsivo;

public class ContenidoPlantillaConfigInactivos extends VistaContenido {

        /**
         * Rendering helper, set only after procesarAccion returns; the catch rolls it back only
         * when it is non-null.
         */
        HelperPlantillaPermiso helperPlantillaPermiso = null;

        public ContenidoPlantillaConfigInactivos()
        {
                super();
        }

    public ContenidoPlantillaConfigInactivos(Pagina pagina) {
            super(pagina);
    }


    /****************************************************************************
     * Obtiene los datos necesarios para elaborar la URL (Método que lo refiere)
     */
    @Override
    public String getTituloLink() {
            // The same title constant fills both halves, giving "T">T.
            return new StringBuffer("\"").append(TITULOS_PAGINAS.PLANTILLAS_PERMISOS_CONFIGURAR_PERMISOS_INACTIVOS).append("\">").append(TITULOS_PAGINAS.PLANTILLAS_PERMISOS_CONFIGURAR_PERMISOS_INACTIVOS).toString();
    }


    /****************************************************************************
     * Arma el HTML de la página
     */
    @Override
    public String getHTMLVista() {

            String html = "";
            ImprimirReportes.ImprimirSeguimiento(getPagina(), "Secretaria Campus/Org - Gestión Plantilla de Permisos - Configurar Permisos Inactivos");

            try
            {
            	// Obtener los parámetros
            	String accion = getPagina().getParameter("Accion");    	     	

            	// The alert from a save, or an empty string, is added first, so it appears above
            	// the heading.
            	html  += procesarAccion(accion);
            	
        		helperPlantillaPermiso = new HelperPlantillaPermiso(getPagina());

        		html += "       <h1>"+"Secretar&iacute;a"+"</h1>\n";
        		html += "       <h4>"+getTitulo()+"</h4>\n";

            	// Obtener idAula
    			String idAula = getPagina().getParameter(PARAMETROS_PAGINAS.AULA_CONFIG);
            	
    			// The per-classroom view is shown only on a visit that carries an aula id and no
    			// action. After any save, including ACTUALIZAR_POR_AULA, accion is non-null, so
    			// the listing is rendered instead.
    			if ((idAula != null) && (accion == null))	// Caso de la selección de un aula en particular 
    			{
    				ImprimirReportes.ImprimirSeguimiento(getPagina(), "Secretaria Campus/Org - Gestión Plantilla de Permisos - " +
    						"Configurar Permisos Inactivos de un Aula");
    				html +=helperPlantillaPermiso.getHTMLverConfiguracionPorAulaPlant_Inact();
    			}
    			else	// Caso de "general" x all aulas
    			{
    				ImprimirReportes.ImprimirSeguimiento(getPagina(), "Secretaria Campus/Org - Gestión Plantilla de Permisos - " +
    						"Configurar Permisos Inactivos de un Listado de aulas");
    				html +=helperPlantillaPermiso.getHTMLListadoAulasPInactivos();
    			}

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


    /****************************************************************************
     * Procesa la acción hecha en el formulario
     */
    private String procesarAccion(String accion) throws Exception
    {
    	// There is one helper for each kind of save. On success they are committed in this order;
    	// on any failure inside the try, both are rolled back.
    	HelperPlantillaPermiso helperPlantillaPermiso = new HelperPlantillaPermiso(getPagina());
    	HelperConfigurarPermisosAula helperConfigPermAula = new HelperConfigurarPermisosAula(getPagina());
			
    	String html = "";
    	// Starts empty, so no alert is produced when accion is null or matches neither constant.
    	String resultadoAccion = "";
    	try
    	{
    	    if ( accion != null)
    	    {
    	    	 if (accion.compareTo(ACCIONES_A_REALIZAR.ACTUALIZAR) == 0)
    	    		 resultadoAccion = helperPlantillaPermiso.configurarPlantillaPermisosInactivos();
    	    	 if (accion.compareTo(ACCIONES_A_REALIZAR.ACTUALIZAR_POR_AULA) == 0)
    	    	 {
	    			// Obtener idAula
	    			String idAula = getPagina().getParameter(PARAMETROS_PAGINAS.AULA_CONFIG);
                    // AULA_CONFIG must hold a number; null or non-numeric text makes new Long
                    // throw a NumberFormatException, which goes to the catch.
                    resultadoAccion = helperConfigPermAula.guardarConfiguracionPermisosAulaPlantilla(new Long(idAula));
     	    	 }
    	    }
    	    
    		// A non-empty message returned by either save is wrapped by UtilsGetHtmlResponsivo as
    		// a success alert.
    		if (resultadoAccion.compareTo("") != 0)
    			 html+= UtilsGetHtmlResponsivo.getHTMLAlertaMensajeCorrecto("", resultadoAccion);
    		
    	    helperPlantillaPermiso.commit();
    	    helperConfigPermAula.commit();
    	    	
    	}
    	catch (Exception e)
    	{
    		helperPlantillaPermiso.rollback();
    		helperConfigPermAula.rollback();
    		// Both helpers have been rolled back; the failure is then passed on with this class
    		// and method name.
    		Utils.generarExcepcion(e, this.getClass().getSimpleName()+".java","procesarAccion");
    	}
    	return html;
    }    

    /****************************************************************************
     * Devuelve el título de la página
     */
    public String getTitulo() {
       return TITULOS_PAGINAS.PLANTILLAS_PERMISOS_CONFIGURAR_PERMISOS_INACTIVOS;
    }


    /****************************************************************************
     * Devuelve la subcarpeta del recurso
     */
    @Override
    protected String getSubcarpetaRecurso() {
    	return "";
    }


    /****************************************************************************
     * Devuelve el nombre del recurso (id documento)	
     */
    @Override
    public String getNombreRecurso() {
    	return RECURSOS.PLANTILLA_PERMISOS;
    }


    /****************************************************************************
     * Obtiene el nombre del archivo JSP que se usará
     */
    @Override
    protected String getNombrePagina() {
    	return "plantilla_config_inactivos.jsp";
    }


    /****************************************************************************
     * Obtiene las teclas de acceso rápido para activar la página
     */
    @Override
    public String getTeclaAccesoRapido() {
    	return "";
    }

	@Override
	public String getNombreHerramienta() {
		return TIPO_RECURSO.SECRETARIA;
	}

}
