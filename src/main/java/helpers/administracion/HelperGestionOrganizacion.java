/*
 * Builds the page for editing an organization's name and logo, and applies the changes when the
 * page is submitted. generarHTMLGestionAula reads the current aula and renders a multipart form
 * that posts back with Accion=ACEPTAR. acentarCambios handles that post through
 * ControlAdministracion. The hidden field idAulaElimLogo links the two methods: when it arrives
 * non-empty, only the logo is removed and the name and file fields are ignored.
 */
package helpers.administracion;

import cliente.pagina.Pagina;

import comun.constantes.ACCIONES_A_REALIZAR;
import comun.constantes.ESTILOS_CSS;
import comun.constantes.ICONO_FA;
import comun.constantes.TIPO_DE_FORMULARIO;

import helpers.Helper;

import java.util.Date;
import java.util.Vector;

import persistencia.dominio.AulaCompuesta;

import server.Singleton;
import server.administracion.ControlAdministracion;

import utils.TagsHTML;
import utils.Utils;
import utils.UtilsGetHtmlResponsivo;
import utils.archivos.MultiplesAdjuntos;

public class HelperGestionOrganizacion extends Helper
{
	//------------------------------------------------------------------------------------------------------
	//CONSTRUCTOR
	//------------------------------------------------------------------------------------------------------	

	ControlAdministracion controlAdministracion = null;

	public HelperGestionOrganizacion(Pagina pagina)
	{	
		super(pagina);
		// Runs after super(pagina), so it uses the persistencia that the Helper base class holds.
		// Both methods below depend on this controller.
		controlAdministracion = new ControlAdministracion(this.persistencia);
	}

	//------------------------------------------------------------------------------------------------------
	//METODOS DE NEGOCIOS
	//------------------------------------------------------------------------------------------------------
	

	public String generarHTMLGestionAula() throws Exception
	{
		String html = "";
		
		try{
			
			// The aula id comes from the page, so the form always edits the aula currently in
			// context. The cast assumes that the id refers to an AulaCompuesta.
			AulaCompuesta curso = (AulaCompuesta)persistencia.getObjectoPorId("persistencia.dominio.AulaCompuesta", pagina.getIdAula());
			
			String nombreAula = curso.getNombre();
			String pathLogo = curso.getPathLogo();
			
			html += " <div>\n";
	    	// multipart/form-data is required because the form carries the uploadfile file input,
	    	// which acentarCambios reads from pagina.fileItems.
	    	html += "  <form method=\"post\" name=\"" + TIPO_DE_FORMULARIO.GESTION_AULA + "\" action=\"" + pagina.getVistaContenido().getPathNombrePagina() + "&" + "Accion" +"="+ ACCIONES_A_REALIZAR.ACEPTAR + "\" enctype=\"multipart/form-data\" >\n";
	    	// Starts empty. acentarCambios deletes the logo only when this field is submitted with
	    	// a value.
	    	html += TagsHTML.inputHidden("idAulaElimLogo", "", "");
	    	
			html += "   <fieldset>\n\t\t"; 
			html += "    <legend>Datos de la Organización</legend>\n\t\t";
			html += UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "", "", "Nombre de la organización", "nombreAula", TagsHTML.inputText("nombreAula", "", nombreAula, "","100","", true, "", false, false), false,false,"");
	
			String mensaje = "Seleccionar logo de la organización";

			// The current logo and its delete button are shown only when a logo path exists. Both
			// null and "" count as "no logo".
			if((pathLogo!=null)&&(pathLogo.compareTo("")!=0))
			{
				mensaje = "Cambiar logo de la organización";
				html += 	"<img src=\""+ pagina.getPathArchivos() + pathLogo + "\" title=\"Logo Actual de la Organización\" alt=\"Logo Actual de la Organización\" style=\"max-width:700px\" />";
				html += UtilsGetHtmlResponsivo.getRefTextoBoton("",ICONO_FA.ELIMINAR,"", "eliminarLogoOrganizacion(" + pagina.getIdAula() + ");");
			}

			// The example image link points to a test image, or to the real header image on the
			// production server.
			String pathEjemplo = pagina.getPathRaiz() + "ejemplos/cabecera-prueba.png";
			
			if (Singleton.esServidorProduccion())
				pathEjemplo = pagina.getPathRaiz() + "imagenes/cabecera.png";
			
			html += UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "", "", mensaje, "uploadfile",
					TagsHTML.inputFile("uploadfile", "", "", "", "", false, false, true),true,false,
					"Tamaño Ancho: 960px Alto: 62px <a href=\""+pathEjemplo+"\" alt=\"Ejemplo de Logo\" target=\"blank_\">Ejemplo</a>") ;
								
			html += UtilsGetHtmlResponsivo.getHTMLDosBotonesIguales(				
					"     <input class=\"" + ESTILOS_CSS.BOTON_FORMULARIO_CANCELAR + "\" type=\"button\" name=\"Cancelar\" onClick=\"realizaSubmit('" 
					+ pagina.getPathPaginas() + "administracion.jsp?" + getHTMLReferenciasParametros() 
					+ "&" + "Accion2" + "=" + ACCIONES_A_REALIZAR.CANCELAR 
					+ "',this.form);\" value=\"Volver\">"
					,
		    		"<input class=\"" + ESTILOS_CSS.BOTON_FORMULARIO_ENVIAR +"\" type=\"submit\" name=\"Guardar\"  value=\"Guardar\">"
	    		) ;
			
			html += " </p>\n";
		    html += " </form>\n";
		    html += " </div>\n";

		}
		catch(Exception ee)
		{
			// Errors are handed to Utils.generarExcepcion, tagged with this file and method name.
			Utils.generarExcepcion(ee, this.getClass().getSimpleName() + ".java", "generarHTMLGestionAula" );		
		}
		
		return html;
	}
	
	/**
	 * When the logo-delete field is set, this returns the controller's result from deleting the
	 * logo and never touches the name or the upload. Otherwise it uploads the files posted under
	 * "uploadfile" and saves them together with the new name.
	 */
	public String acentarCambios() throws Exception
	{
		try{
			
			String idAulaElimLogo  = pagina.getParameter("idAulaElimLogo");
			
			if((idAulaElimLogo!=null)&&(idAulaElimLogo.compareTo("")!=0)){

				// The id is parsed with new Long. A non-numeric value throws and ends up in the
				// catch block below.
				return  controlAdministracion.eliminarLogoDeOrganizacion(new Long(idAulaElimLogo));

			}

			// Collects the uploaded files from the uploadfile field for the current person. The
			// resulting Vector is passed to the controller together with the resource folder where
			// it stores the logo.
			Vector archivo = MultiplesAdjuntos.subirArchivosYObtenerDatos(pagina.fileItems, null, "uploadfile", pagina.getIdPersona());
			
			return  controlAdministracion.actualizarConfiguracionOrganizacion(pagina.getIdAula(), pagina.getParameter("nombreAula"),
					archivo,
					pagina.getVistaContenido().getPathCarpetaArchivosRecurso(true)
					);

		}
		catch(Exception ee)
		{
			Utils.generarExcepcion(ee, this.getClass().getSimpleName() + ".java", "acentarCambios" );		
		}
		
		// Reached only when an exception was caught above.
		return "";
	}
	
	//------------------------------------------------------------------------------------------------------
	//METODOS AUXILIARES
	//------------------------------------------------------------------------------------------------------
	

	protected String getHTMLReferenciasParametros()
	{
		// Appends the current time in milliseconds, so each generated URL differs from the
		// previous one.
		return "REFRESH" + "=" + new Long((new Date()).getTime());
	}


}
