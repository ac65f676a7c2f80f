/*
 * Builds the secretary page for managing people: a heading, browser script for a person search
 * dialog, the helper's search markup for the person named in the request, and the dialog container
 * that the search page loads into. getHTMLVista puts these together in that order and then commits
 * HelperGestionarPersona. On any exception it rolls the helper back and returns the error report
 * markup instead of the page. The script saves the ids of the inputs to fill in hidden fields of
 * the form asignarPersona, so a later search result can be written into them.
 */
package cliente.pagina.contenido.administracion;

import cliente.pagina.Pagina;
import cliente.pagina.contenido.ContenidoBuscarPersona;
import cliente.pagina.contenido.VistaContenido;

import comun.constantes.ACCIONES_A_REALIZAR;
import comun.constantes.ERRORES;
import comun.constantes.RECURSOS;
import comun.constantes.TIPO_RECURSO;
import comun.constantes.TITULOS_PAGINAS;

import helpers.administracion.HelperUnificarPersonas;
import helpers.secretaria.aula.HelperGestionarPersona;

import utils.Utils;
import utils.UtilsGenerarHtml;
import utils.UtilsGetHtmlResponsivo;

public class ContenidoGestionarPersonas extends VistaContenido
{
	HelperUnificarPersonas helperUnificarPersonas = null;

  	public ContenidoGestionarPersonas()
    {
    }

    public String getTeclaAccesoRapido()
    {
	    return "";
    }

    public ContenidoGestionarPersonas(Pagina pagina)
    {
    	this.setPagina(pagina);
    }

    /**
     * Builds two browser functions that work as a pair. sbmtBusqueda saves the ids of the id input
     * and the name input, then loads the search page into the dialog. set_documento reads those
     * saved ids back and writes the chosen person's id and name into the inputs. sbmtBusqueda must
     * therefore run before set_documento.
     */
    public String crearJavaScriptSubmit()
	{
		String retorno=new String("");
        ContenidoBuscarPersona contenidoBuscarPersona = new ContenidoBuscarPersona(this.getPagina());

        String paginaBuscarPersona = contenidoBuscarPersona.getPathNombrePagina();
        // The three parameters are added one at a time to the search page path, and the search
        // page reads them by name.
        paginaBuscarPersona = UtilsGenerarHtml.agregarParametroUrl(paginaBuscarPersona, "Accion2", ACCIONES_A_REALIZAR.AGREGAR);
        paginaBuscarPersona = UtilsGenerarHtml.agregarParametroUrl(paginaBuscarPersona, "quienBusca", "GestionarPersona");

        paginaBuscarPersona = UtilsGenerarHtml.agregarParametroUrl(paginaBuscarPersona, "busquedaYAgregar", "true");

		retorno = new StringBuffer()
	    .append("<SCRIPT>\n")
	    .append("function sbmtBusqueda(idInput,idSelect){\n")
	    .append("  document.asignarPersona.inputOcultoID.value=idInput;\n")
	    .append("  document.asignarPersona.inputOcultoNombre.value=idSelect;\n")
	    .append("  cargarContenidoYAbrirModal('divActualizarBusquedaPersona','")
	    .append(paginaBuscarPersona)
	    .append("','modalBuscarPersona');")
	    .append("}\n")
	    .append("function set_documento(idPersona,nombrePersona){\n")
	    .append("  var addButton = document.getElementById(document.asignarPersona.inputOcultoID.value); \n")
	    .append("  addButton.value=idPersona;\n")
	    .append("  var inputNombre = document.getElementById(document.asignarPersona.inputOcultoNombre.value); \n")
	    .append("  inputNombre.value=nombrePersona;\n")
	    .append("}\n")
	    .append("</SCRIPT>\n").toString();

		return retorno;
	}

    public String getHTMLVista()
    {
    	// The helper is created before the try so that the catch can roll it back.
    	HelperGestionarPersona helperGestionarPersona = new HelperGestionarPersona(this.getPagina());
    	String html="";

    	try{
    		html="       <h1>Secretaría</h1>\n";
    		html+="       <h4>"+this.getTitulo()+"</h4>\n";

	    	html+=crearJavaScriptSubmit();

	    	// This value is null when the request does not carry the parameter, and it is passed
	    	// to the helper as it is.
	    	String idPersonaGestionar = getPagina().getParameter("idPersonaGestionar");

	    	html+= helperGestionarPersona.generarHTMLBusquedaUsuariosAulas(idPersonaGestionar);

	    	// The dialog id and the content div id must match the ids used in
	    	// crearJavaScriptSubmit, or cargarContenidoYAbrirModal will not find its target.
	    	html+= UtilsGetHtmlResponsivo.getHTMLVentanaModalActualizaAjax("modalBuscarPersona", "Selección de persona", "divActualizarBusquedaPersona");

	    	helperGestionarPersona.commit();
	    	return html;
    	}
    	catch(Exception ex){
    		ex.printStackTrace();
    		helperGestionarPersona.rollback();
    		return Utils.informarExcepcion(this.getPagina(), ex, this.getClass().getSimpleName()+".java", "getHTMLVista", ERRORES.SECRETARIA_GESTIONAR_USUARIOS, false, false);
    	}
    }

    public String getTitulo()
    {
        return TITULOS_PAGINAS.GESTION_DE_USUARIOS;
    }

    public String getTituloLink()
    {
      // The returned text is a quoted title, a closing bracket and then the link text. It is meant
      // to follow "title=" inside an anchor tag, as ContenidoRecurso does with such values.
      return "\"Editar o eliminar un usuario\">Gestionar usuarios";
    }

    public String getNombreRecurso()
    {
        return RECURSOS.GESTIONAR_USUARIOS;
    }

    public String getSubcarpetaRecurso()
    {
        return "";
    }

    protected String getNombrePagina()
    {
    	return "gestionar_personas.jsp";
    }

    public String getNombreHerramienta()
    {
    	return TIPO_RECURSO.SECRETARIA;
    }
}
