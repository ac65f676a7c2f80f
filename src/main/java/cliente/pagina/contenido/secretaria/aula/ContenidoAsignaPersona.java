/*
 * Renders the secretariat page for assigning a person to virtual classrooms, and carries out a
 * pending assignment on the same request. getHTMLVista records a tracking entry, then appends in
 * order: the headings, the search-and-fill JavaScript, the outcome of generarAsignacionPersona,
 * the search form from HelperAsignaPersona and the modal that hosts the person search.
 * generarAsignacionPersona acts only when the Accion parameter equals ACEPTAR, so a plain visit
 * shows the form with no message. Two helper objects take part, and each is committed or rolled
 * back on its own.
 */
package cliente.pagina.contenido.secretaria.aula;

import cliente.pagina.Pagina;
import cliente.pagina.contenido.ContenidoBuscarPersona;
import cliente.pagina.contenido.VistaContenido;

import comun.ImprimirReportes;
import comun.constantes.ACCIONES_A_REALIZAR;
import comun.constantes.CARPETAS_ARCHIVOS_RECURSO;
import comun.constantes.ERRORES;
import comun.constantes.RECURSOS;
import comun.constantes.TIPO_RECURSO;
import comun.constantes.TITULOS_PAGINAS;

import helpers.datosPersonales.HelperConfiguracionPersonal;
import helpers.secretaria.aula.HelperAsignaPersona;

import utils.Utils;
import utils.UtilsGenerarHtml;
import utils.UtilsGetHtmlResponsivo;

public class ContenidoAsignaPersona extends VistaContenido
 {	
	 
	public ContenidoAsignaPersona() {
		super();
	}
	
	public ContenidoAsignaPersona(Pagina pagina) {
		super(pagina);
	}
 
	protected String getNombrePagina() {
		return "asigna_persona.jsp";
	}
	
	public String getNombreRecurso() {
		return RECURSOS.ASIGNAR_USUARIO_A_UN_AULA;
	}

	public String getImagenLink() {
		return "";
	}
	/**
	 * Joins the ACTIVIDADES folder constant with the page's current classroom and commission ids.
	 * For example, with idAula 5 and idComision 2 the constant is followed by /5/2/.
	 */
	protected String getSubcarpetaRecurso() {
		return CARPETAS_ARCHIVOS_RECURSO.ACTIVIDADES + "/" + getPagina().getIdAula() + "/" + getPagina().getIdComision() + "/";
	}

	public String getTitulo() {
		return TITULOS_PAGINAS.SECRETARIA;
    }

	/**
	   * Encabezado de la tabla.
	   */
    protected String encabezadoTabla(){
	  return "";
    }
	
	/**
	 * Emits two browser functions. sbmtBusqueda stores the ids of the elements to fill in the
	 * form's hidden fields inputOcultoID and inputOcultoNombre, then loads the person search page
	 * into the modal. set_documento writes an id and a name into the elements named by those
	 * hidden fields, so it relies on sbmtBusqueda having run first.
	 */
	public String crearJavaScriptSubmit() {
		String                      	retorno                 =   new String("");
		ContenidoBuscarPersona          contenidoBuscarPersona  =   new ContenidoBuscarPersona(getPagina());
		String paginaBuscarPersona      =   contenidoBuscarPersona.getPathNombrePagina();
		
		// The search URL is the search page's path with Accion2=AGREGAR and busquedaYAgregar=true
		// added as query parameters.
		paginaBuscarPersona =   UtilsGenerarHtml.agregarParametroUrl(paginaBuscarPersona, "Accion2", ACCIONES_A_REALIZAR.AGREGAR);
		paginaBuscarPersona =   UtilsGenerarHtml.agregarParametroUrl(paginaBuscarPersona, "busquedaYAgregar", "true");
		
		retorno =   new StringBuffer("<SCRIPT>")
					        .append("\nfunction sbmtBusqueda(idInput,idSelect){\n" +
			                        "  document.asignarPersona.inputOcultoID.value=idInput;\n" +
			                        "  document.asignarPersona.inputOcultoNombre.value=idSelect;\n")
			            .append("  cargarContenidoYAbrirModal('divActualizarBusquedaPersona','").append(paginaBuscarPersona).append("','modalBuscarPersona');").append("}\n")
			            .append("function set_documento(idPersona,nombrePersona){\n")
			            .append("  var addButton = document.getElementById(document.asignarPersona.inputOcultoID.value); \n")
			            .append("  addButton.value=idPersona;\n")
			            .append("  var inputNombre = document.getElementById(document.asignarPersona.inputOcultoNombre.value); \n")
			            .append("  inputNombre.value=nombrePersona;\n")
			            .append("}\n")
			            .append("</SCRIPT>\n")
			            .toString();
		return retorno;
	}  
	
	public String getHTMLVista() {
		
		// Control para el seguimiento del usuario en secretaría
		ImprimirReportes.ImprimirSeguimiento(this.getPagina(), "Secretaria Campus/Org - Asignar Personas a Aula");

		// Built outside the try, so a failure in its constructor propagates to the caller instead
		// of reaching the error report below.
		HelperAsignaPersona	helperAsignaPersona	=	new	HelperAsignaPersona(getPagina());
		String 				html 				=   "";
		try{
			html		=	new StringBuffer(html)
								.append("       <h1>").append(getTitulo()).append("</h1>\n")
								.toString();
			
			// Título de la vista.
			html		=	new StringBuffer(html)
							.append("     <h4>Asignación de persona a un aula virtual</h4>")
							.toString();
			
			// The assignment result is appended after the script and before the search form, so a
			// success or failure alert appears above the form.
			html		=	new StringBuffer(html)
							.append(crearJavaScriptSubmit())
							.append(generarAsignacionPersona())
							.toString();
			html		=	new StringBuffer(html)
								.append(helperAsignaPersona.generarHTMLBusquedaUsuariosAulas())
							.toString();
			html		=	new StringBuffer(html)
								.append(UtilsGetHtmlResponsivo.getHTMLVentanaModalActualizaAjax("modalBuscarPersona", "Selección de persona", "divActualizarBusquedaPersona"))
							.toString();
			helperAsignaPersona.commit();
			return html;
		} catch (Exception ex){
			ex.printStackTrace();
			helperAsignaPersona.rollback();
			// Returns the error HTML produced by Utils.informarExcepcion, identified by this
			// class's file name, the method name and the SECRETARIA_USUARIOS_ASIGNAR_AULA code.
			return Utils.informarExcepcion(getPagina(), ex, new StringBuffer(this.getClass().getSimpleName()).append(".java").toString(), "getHTMLVista", ERRORES.SECRETARIA_USUARIOS_ASIGNAR_AULA, false, false);
		}
	}
    
    protected String generarAsignacionPersona() throws Exception{
		String			accion					=	"";
		HelperAsignaPersona			helperAsignaPersona		=	null;
    	HelperConfiguracionPersonal helperConfiguracionPersonal	=	null;
		String 						htmlRetorno 			= 	"";
		try{
			// The assignments are committed before the notification helper is even created. Any
			// exception rolls back whichever helpers exist, is passed to Utils.generarExcepcion,
			// and becomes an alert instead of being rethrown. Without an ACEPTAR action the result
			// stays empty.
			accion 				= getPagina().getParameter("Accion");
				
			if(accion != null && accion.compareTo(ACCIONES_A_REALIZAR.ACEPTAR) == 0)
			{
				helperAsignaPersona				=	new HelperAsignaPersona(getPagina());
				helperAsignaPersona.asignarPersonaEnAulas();
				helperAsignaPersona.commit();
				
				helperConfiguracionPersonal	=	new HelperConfiguracionPersonal(getPagina());
				helperConfiguracionPersonal.enviarNotificacion();
				helperConfiguracionPersonal.commit();
				htmlRetorno = UtilsGetHtmlResponsivo.getHTMLAlertaMensajeCorrecto("", "Se efectuó correctamente la asignación a las aulas.");
 
			}
		} catch (Exception ex){
			if(helperAsignaPersona 			!= null)	helperAsignaPersona.rollback();
			if(helperConfiguracionPersonal 	!= null)	helperConfiguracionPersonal.rollback();
			Utils.generarExcepcion(ex, new StringBuffer(this.getClass().getSimpleName()).append(".java").toString(), "generarAsignacionPersona");
			htmlRetorno = UtilsGetHtmlResponsivo.getHTMLAlertaMensajeAlerta("", "No se pudo efectuar la asignación a las aulas.");
		}
		return htmlRetorno;
	}
    
	public String getTituloLink() {
		// The text begins by closing a quoted attribute value and the tag, then gives the link
		// label, so it fits after an opening quote inside an anchor tag.
		return "\"Asignar usuario para que participe en el aula\">Asignar usuario a un aula";
	}
	
	public String getTeclaAccesoRapido() {
		return "s";
	}

	public String getNombreHerramienta() {
		return TIPO_RECURSO.SECRETARIA;
	}
}
