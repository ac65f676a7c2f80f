package cliente.pagina.contenido.secretaria.aula;

import cliente.pagina.Pagina;
import cliente.pagina.contenido.VistaContenido;

import comun.constantes.CARPETAS_ARCHIVOS_RECURSO;
import comun.constantes.RECURSOS;
import comun.constantes.TIPO_RECURSO;
import comun.constantes.TITULOS_PAGINAS;

import helpers.secretaria.aula.HelperCrearAula1;

/**
 * Secretary page where an aula template is chosen from a select before permissions are assigned.
 */
public class ContenidoSeleccionAulaPermisos
	extends VistaContenido
{
	private ContenidoSeleccionAulaPermisos contenidoSeleccionAulaPermisos;
	private HelperCrearAula1 helperCrearAula1 = null;
	private static Pagina pagina;
	
	public ContenidoSeleccionAulaPermisos()
	{
	    super();
	}

	public ContenidoSeleccionAulaPermisos(Pagina paginaParam)
	{
	    super(paginaParam);
	}

	protected String getNombrePagina() {
	    return "aula_permisos_1.jsp";
	}

	public String getTeclaAccesoRapido() {
	    return "s";
	}

	public String getNombreRecurso() {
		return RECURSOS.SECRETARIA;
	}

	protected String getSubcarpetaRecurso() {
		// Needs getPagina() with an aula and comision set; for example ids 12 and 3 give the
		// ACTIVIDADES folder followed by "/12/3/".
		return CARPETAS_ARCHIVOS_RECURSO.ACTIVIDADES
		+ "/" + getPagina().getIdAula() + "/" + getPagina().getIdComision() + "/";
	}

	public String getTitulo() {
	    return TITULOS_PAGINAS.SECRETARIA;
	}

	/**
	 * Genera un string que contiene el encabezado de la grilla en la 
	 * pantalla principal de la operación elegida.
	 * Si no tuviera encabezado esta función debe devolver ""
	 * 
	 * @return string con el HTML del encabezado de la tabla
	 */
	protected String encabezadoTabla() {
		return "";
	}

	/**
	 * Genera un string que contiene un javascript que copia la plantilla
	 * seleccionada al campo idAula del formulario.
	 * 
	 * @return string con el javascript
	 */
	public String crearJavaScriptSubmit()
	{
	    String retorno = new String("");
	    
		// The form must be named formAula and hold a select plantillaCarrera and a field idAula;
		// the chosen option value is copied into idAula.
		retorno += "<SCRIPT>"
			+"function sbmtAula()"
			+"{"
			+"  document.formAula."
			+"idAula"
			+".value=document.formAula.plantillaCarrera[document.formAula.plantillaCarrera.selectedIndex].value;"
			+"}"
			+"</SCRIPT>"
			;
		
		return retorno;
	}
	/**
	 * @return el contenido de la página.
	 */
	public String getHTMLVista()
	{
		String html = "";
		String accion = "";
		int cantidadUsuarios = 0;
		
		try
		{
			helperCrearAula1 = new HelperCrearAula1(getPagina());

			html = crearJavaScriptSubmit()+"\n";

			//Evaluo la acción pedida por el usuario
			if(getPagina().getParameter("accion")!=null)
				accion = getPagina().getParameter("accion");
			// A value that is not an integer throws NumberFormatException and the whole page turns
			// into the error message.
			if(getPagina().getParameter("cantidadUsuarios")!=null)cantidadUsuarios=Integer.parseInt(getPagina().getParameter("cantidadUsuarios"));
			
            html += "       <h1>" + getTitulo() + "</h1>\n";
			
			html += helperCrearAula1.generarHTMLSelectAulas();
           
			helperCrearAula1.commit();

		}
		catch(Exception ex)
		{
			ex.printStackTrace();

			if(helperCrearAula1!=null)
				helperCrearAula1.rollback();

			// The HTML built so far is dropped and only this plain text is returned.
			html = "Error en la generación de la página";
		}

		return html;
	}
	
	/**
     * @return TIPO_RECURSO.SIN_TIPO_RECURSO
     */
    public String getNombreHerramienta() {
        return  TIPO_RECURSO.SIN_TIPO_RECURSO;
    }
    
    public String getTituloLink(){
		return "\"Secretaria\">Asignacion de permisos";
    }
}
