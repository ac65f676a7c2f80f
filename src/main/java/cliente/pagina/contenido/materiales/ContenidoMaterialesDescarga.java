/*
 * Produces the pop-up page for downloading a materials folder as a compressed archive. When the
 * Accion parameter equals COMPRIMIR, getHTMLVista calls the inherited comprimirCarpeta. A non-null
 * result is shown below a heading, an info note and a close button, while null gives an alert;
 * both are wrapped in the pop-up page structure. Any other or missing action yields a bare error
 * string, and the table-header, tree-script and folder overrides return null.
 */
package cliente.pagina.contenido.materiales;

import cliente.pagina.Pagina;

import comun.constantes.ACCIONES_A_REALIZAR;
import comun.constantes.CARPETAS_ARCHIVOS_RECURSO;
import comun.constantes.ESTILOS_CSS;
import comun.constantes.RECURSOS;
import comun.constantes.TIPO_RECURSO;
import comun.constantes.TITULOS_PAGINAS;

import utils.UtilsGetHtmlResponsivo;

public class ContenidoMaterialesDescarga extends ContenidoMateriales 
{
	public ContenidoMaterialesDescarga ()
	{
		super();
	}
	
	public ContenidoMaterialesDescarga (Pagina pPagina)
	{
		super(pPagina);
	}
	
	
	@Override
	public String getHTMLVista( ) 
    {
        String accion = getPagina().getParameter("Accion");     
        
        // The null check comes first, so a request without Accion falls to the error branch
        // instead of throwing.
        if (accion != null && accion.compareTo(ACCIONES_A_REALIZAR.COMPRIMIR)==0) 
        {              
            String salida = "<br/>";   
            String respuesta = comprimirCarpeta();
            if (respuesta!=null)
            {
                salida += "     <h1>Descarga de materiales</h1>\n";
                salida += "<br>";
                salida += UtilsGetHtmlResponsivo.getHTMLAlertaMensajeInfo("", "Luego de guardar puede cerrar esta ventana. Gracias");
                salida += "<br>";
               
                salida += "           <center>\n";
                salida += "             <input type=button class=\""+ESTILOS_CSS.BOTON_FORMULARIO_AUXILIAR+"\" onClick=\"javascript:self.close();\" value=\"Cerrar Ventana\">\n";
                salida += "           </center>\n";

            	// The compression output is appended after the close button.
            	salida += respuesta;
            }
            else
            {		            	
            	salida += UtilsGetHtmlResponsivo.getHTMLAlertaMensajeAlerta("", "No se pudo comprimir exitosamente la carpeta deseada.");
            }
            // Both the success and the alert branch are wrapped in the same pop-up structure.
            salida = getPagina().getEstructuraHTMLVistaPopUp(salida);
            return salida;
        }	               
        
        else
        {            
        	// This error string is returned unwrapped, without the pop-up structure.
        	return "Error en la generaci\u00f3n de la p\u00e1gina";
        } 
        
    }
	
	
	@Override
	public String getTitulo() 
	{
		// The leading empty string makes the expression string concatenation, giving the COMPRIMIR
		// action, a space, then the materials title.
		return "" + ACCIONES_A_REALIZAR.COMPRIMIR + " " + TITULOS_PAGINAS.MATERIALES;
	}

	@Override
	public String getNombrePagina() {
		return "descargarArchivoZip.jsp";
	}
	@Override
	public String getSubcarpetaRecurso() 
	{
		return CARPETAS_ARCHIVOS_RECURSO.MATERIALES;
	}


	@Override
	public String getTituloLink() {
		return "\"Materiales\">Materiales";
	}


	@Override
	public String getNombreRecurso() {
		return RECURSOS.MATERIALES;
	}


	@Override
	protected String encabezadoTabla() {
		return null;
	}


	@Override
	protected String javaScriptArbol() {
		return null;
	}


	@Override
	protected String generarHTMLCarpetas(boolean soloCarpetas, String accionEfectuar) {
		return null;
	}
	 public String getNombreHerramienta(){
		 return TIPO_RECURSO.MATERIALES;
	 }
}
