package helpers.actividades;

import cliente.pagina.Pagina;
import cliente.pagina.contenido.actividades.ContenidoCargarNotasTrabjosRecibidos;
import cliente.pagina.contenido.actividades.ContenidoGestionActividades;
import comun.constantes.ICONO_FA;
import comun.constantes.RECURSOS;
import comun.constantes.TIPO_PERMISOS;
import comun.constantes.TIPO_USUARIOS;

import helpers.Helper;
import persistencia.dominio.Nota;
import persistencia.dominio.ValorCalificacion;

import server.actividades.ControlActividades;
import utils.TagsHTML;
import utils.Utils;
import utils.UtilsGetHtmlResponsivo;

/**
 * Helper for the evaluation area of the page; it builds the HTML from the page's resource
 * permissions.
 */
public class HelperActividades extends Helper
{
	private boolean 					debug 							 = false;

	private boolean 					permisoEscritura	;
	private boolean 					permisoLectura;
	private boolean 					permisoEscrituraComision		 ;
	private boolean 					permisoLecturaComision  		 ;

	protected ControlActividades 		controlActividades ;
	protected ValorCalificacion			valorCalificacionSinCalificar = null;

	public HelperActividades (Pagina pagina)
	{
		super(pagina);
		// Built after super(pagina) so that it uses the persistencia set up by the base Helper.
		controlActividades = new ControlActividades(persistencia);
	}


    // Obtiene una nota dado su id
    public Nota getNota (Long idNota) throws Exception
    {
        // Each call builds its own ControlActividades over the same persistencia; this local hides
        // the field.
        ControlActividades controlActividades = new ControlActividades(persistencia);
        return controlActividades.getNota(idNota);
    }


    /******************************************************************
     *****************             EVALUACION                          ***********************
     *****************************************************************/

    // Genera el html del area de evaluacion
    public String generarHTMLEvaluacion () throws Exception
    {
    	// The result stays empty unless the whole block below completes; a failure is passed to
    	// Utils.generarExcepcion.
    	String html = "";

    	try
    	{
    		ContenidoGestionActividades contenidoGestionActividades = new ContenidoGestionActividades(pagina);
    		ContenidoCargarNotasTrabjosRecibidos contenidoCargarNotasTrabjosRecibidos = new ContenidoCargarNotasTrabjosRecibidos(pagina);

    			// Each column stays empty when its permission check fails, but both are still
    			// given to the two-column layout, so each button keeps its own side.
    			String html1 = "";
    			String html2 = "";

    			// Permiso de escritura para Crear actividades
    			if ( pagina.obtenerPermisoRecurso(RECURSOS.CREAR_ACTIVIDADES).compareTo(TIPO_PERMISOS.ESCRITURA) == 0 )	// Tiene permiso de escritura
    			{
    				// Only an exact ESCRITURA permission on CREAR_ACTIVIDADES shows this button;
    				// any other permission value leaves the left column blank.
    				html1 += "   <center>  "
    						+ 	TagsHTML.botonSubmenu("","","", ICONO_FA.AGREGAR, "Gestionar actividades", "doRedirect('"+contenidoGestionActividades.getPathNombrePagina()+"')", false, "")
    						+   UtilsGetHtmlResponsivo.getHTMLIconoInformacionInfo(
    								"Agregar y modificar actividades de evaluaci&oacute;n",
    								"Esta opci&oacute;n le permite agregar nuevas actividades a evaluar y modificar aquellas ya existentes."
    							)
    						+ "</center>\n"
    						;
    			}

    			// Permiso de escritura para evaluar actividades
    			if ( pagina.obtenerPermisoRecurso(RECURSOS.EVALUAR_ACTIVIDADES).compareTo(TIPO_PERMISOS.ESCRITURA) == 0 )	// Tiene permiso de escritura
    			{
    				// The help text uses the page's own term for students, so it matches the names
    				// used elsewhere on the page.
    				html2 += "   <center> "
    						+ 	TagsHTML.botonSubmenu("","","", ICONO_FA.HERR_CALIFICACIONES, "Calificar", "doRedirect('"+contenidoCargarNotasTrabjosRecibidos.getPathNombrePagina()+"')", false, "")
    						+   UtilsGetHtmlResponsivo.getHTMLIconoInformacionInfo(
    								"Cargar notas de actividades recibidas",
    								"Dentro de esta opci&oacute;n puede calificar las actividades con o sin envio de trabajo por parte de sus "+pagina.nomenclaturaOTipoUsuario("alumnos",TIPO_USUARIOS.ALUMNO, true, true, null)+". "
    							)
    						+ "</center>\n"
    						;
    			}

    			// Genera html para evaluacion
    			html += UtilsGetHtmlResponsivo.getHTMLDosColumnasIguales(html1, html2);

    			// Spacing after the two columns is added even when neither button is shown.
    			html += "<br/><br/>";

    	}
    	catch (Exception ee)
        {
            Utils.generarExcepcion(ee, getClass().getSimpleName() + ".java", "generarHTMLEvaluacion" );
        }
        return html;
    }

}
