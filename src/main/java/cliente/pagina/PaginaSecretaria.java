/*
 * Builds the secretariat area's page. The full constructor creates each classroom-administration
 * content view bound to this page, and vistaMenuPagina assembles the side menu from the menu links
 * of three of those views plus fixed Volver and Salir entries. Both the menu and the breadcrumb
 * check the session first. If it is not valid, they return a forward to errorSesion.jsp under the
 * root path. Every path is built from getPathRaiz, which points one directory up.
 */
package cliente.pagina;

import cliente.pagina.contenido.VistaContenido;
import cliente.pagina.contenido.secretaria.aula.ContenidoAsignaPersona;
import cliente.pagina.contenido.secretaria.aula.ContenidoAsignarComision;
import cliente.pagina.contenido.secretaria.aula.ContenidoAulaAdmTecnico1;
import cliente.pagina.contenido.secretaria.aula.ContenidoCargaPersona;
import cliente.pagina.contenido.secretaria.aula.ContenidoCrearAula1;
import cliente.pagina.contenido.secretaria.aula.ContenidoSeleccionAulaPermisos;
import cliente.pagina.contenido.secretaria.aula.ContenidoSeleccionarArchivo;

import comun.constantes.DATOS_GENERALES;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import utils.ManejoString;
import utils.UtilsGenerarHtml;

public class PaginaSecretaria extends Pagina{


  ContenidoCrearAula1  contenidoCrearAula1;
  ContenidoSeleccionarArchivo contenidoSeleccionarArchivo;
  ContenidoAulaAdmTecnico1 contenidoAulaAdmTecnico1;
  ContenidoAsignarComision contenidoAsignarComision;
  ContenidoCargaPersona contenidoCargaPersona;
  ContenidoAsignaPersona contenidoAsignaPersona;  
  ContenidoSeleccionAulaPermisos contenidoSeleccionAulaPermisos;  
	/**
	 * Leaves every content field null. Only the three-argument constructor fills them, and
	 * vistaMenuPagina reads them.
	 */
	public PaginaSecretaria() {
		super();

	}
	public PaginaSecretaria(javax.servlet.http.HttpSession s, javax.servlet.http.HttpServletRequest request, VistaContenido vistaContenido){
		super(s, request,  vistaContenido);
		contenidoCrearAula1 = new ContenidoCrearAula1(this);
		contenidoSeleccionarArchivo = new ContenidoSeleccionarArchivo(this);
		contenidoAulaAdmTecnico1 = new ContenidoAulaAdmTecnico1(this);
		contenidoAsignarComision = new ContenidoAsignarComision(this);
		contenidoCargaPersona = new ContenidoCargaPersona(this);
		contenidoAsignaPersona = new ContenidoAsignaPersona(this);
		contenidoSeleccionAulaPermisos = new ContenidoSeleccionAulaPermisos(this);
	}

	public String vistaContenido(){
		return super.vistaContenido();
	}

	/**
	 * Any exception while building the menu is printed and yields an empty string, so the page
	 * renders without a menu instead of failing.
	 */
	public String vistaMenuPagina(){
		// obtener la informacion

		try {
			if (this!= null && !isSessionValida()) return UtilsGenerarHtml.generarHTMLForward(getPathRaiz() + "errorSesion.jsp");
			// Replaces the inherited contenidoInicio with what its getContenidoInicio returns for
			// this page, before the links are built.
			contenidoInicio = contenidoInicio.getContenidoInicio(this);
			String htmlRetorno =  "  <h3 class=\"titulo\">" + DATOS_GENERALES.SIGLA_SISTEMA + "</h3>\n"+
			"  <ul class=\"hipertexto\">\n"+
			contenidoCrearAula1.getLinkMenu() +
			contenidoAulaAdmTecnico1.getLinkMenu() +
			contenidoSeleccionAulaPermisos.getLinkMenu() +			
			"  <li class=\"hipertexto\"> <a href=\"" +  getPathRaiz() + "siat/index.jsp\" title=\"Salir y cerrar el " + DATOS_GENERALES.SIGLA_SISTEMA + " de forma segura\">Volver</a></li>\n"+
			"  <li class=\"hipertexto\"> <a href=\"" +  getPathRaiz() + "conexion_cerrada.jsp\" title=\"Salir y cerrar el " + DATOS_GENERALES.SIGLA_SISTEMA + " de forma segura\">Salir</a></li>\n"+
			"";
			// Symbols in the assembled menu text are converted to HTML entities before it is
			// returned.
			return ManejoString.transformaSimbolosAHTML(htmlRetorno);
		}
		catch (Exception ex){
			ex.printStackTrace();
			return "";
		}
	}

	public String vistaBarraNavegacion(){
		if (this!= null && !isSessionValida()) return UtilsGenerarHtml.generarHTMLForward(getPathRaiz() + "errorSesion.jsp");
		// The breadcrumb is a fixed link to the virtual campus page, followed by the current
		// content's title as plain text.
		String htmlRetorno = "<a href=\"../../alumno-tutor/campus_virtual.htm\">Campus Virtual</a> &gt;" +						   
		getVistaContenido().getTitulo() + 
		"\n";
		return htmlRetorno;
	}

	public String getPathPaginas() {
		return "";
	}

  public String getPathRaiz() {
    // Relative root for links and forwards, so the session error forward resolves to
    // ../errorSesion.jsp.
    return "../";
  }
  
  public String redireccionAComision(){
		return "";
	}
	
	/**
	 * Suffix phrases appended to page names and destinations for this area.
	 */
	public String getPosFijoNombrePagina(){
		return " de la Secretaria";
	}
	
	public String getALaPagina(){
		return " a la Secretaria";
	}
	

	}
