/*
 * Renders a course's contacts as icons. getHTMLVista logs a tracking entry and writes a two-button
 * row that switches between the table and icon views. It then loads the course through
 * HelperPaginaAula and picks the public or the regular participant listing from HelperContactos.
 * Both helpers are committed when the HTML is complete. On any exception, each helper already
 * created is rolled back and an error message is returned in place of the page. setPagina also
 * reads the optional IndiceMenor and IndiceMayor request parameters into the paging window.
 */
package cliente.pagina.contenido.contactos;

import cliente.pagina.Pagina;
import cliente.pagina.contenido.VistaContenido;

import comun.ImprimirReportes;
import comun.constantes.CONSTANTES_ENTERAS;
import comun.constantes.ERRORES;
import comun.constantes.ICONO_FA;
import comun.constantes.RECURSOS;
import comun.constantes.TIPO_ACCESO_AULA;
import comun.constantes.TIPO_RECURSO;
import comun.constantes.TITULOS_PAGINAS;

import helpers.contactos.HelperContactos;
import helpers.paginaAula.HelperPaginaAula;

import persistencia.dominio.Curso;

import utils.TagsHTML;
import utils.Utils;
import utils.UtilsGetHtmlResponsivo;

/**
 * 
 * Clase que contiene la logica para manejar los contactos de un curso ya sea de una carrera, materia o comisión
 *
 */
public class ContenidoContactos extends VistaContenido {
	/**
	 * The paging window starts at 0 to CONSTANTES_ENTERAS.CANTIDAD_DE_CONTACTOS_PAGINADOS and is
	 * replaced by request values when they are present.
	 */
	private int indiceMenor = 0;
	private int indiceMayor = CONSTANTES_ENTERAS.CANTIDAD_DE_CONTACTOS_PAGINADOS; 
	
	/** Constructor
	 */
	public ContenidoContactos() {
		super();
	}
	
	/**
	 * @param pagina
	 */
	public ContenidoContactos(Pagina pagina) {
		this.setPagina(pagina);
	}
	
	public void setPagina(Pagina pagina) {
		super.setPagina(pagina);
		// Each bound is overridden only when its parameter exists; a non-numeric value makes new
		// Integer throw NumberFormatException, which also escapes the page-taking constructor.
		if (pagina.getParameter("IndiceMenor")!=null){
			this.indiceMenor = new Integer(pagina.getParameter("IndiceMenor"));
		}	
		if (pagina.getParameter("IndiceMayor")!=null){
			this.indiceMayor = new Integer(pagina.getParameter("IndiceMayor"));
		}
	}
	
	
	@Override
	public String getHTMLVista() {
		ImprimirReportes.ImprimirSeguimiento(this.getPagina(),"Contactos - Vista En Iconos");
		HelperContactos helperContactos = null;
		String html = "";
		HelperPaginaAula helperPaginaAula= null;
		try {
			helperContactos = new HelperContactos(this.getPagina());
			// The table view is built here only to get its page path for the switch button.
			ContenidoContactosFormatoTabla contenidoContactosFormatoTabla = new ContenidoContactosFormatoTabla (this.getPagina());
			html += TagsHTML.linea();
			// The left button links to the table page; the right one points to "#" because the
			// icon view is already showing.
			html += UtilsGetHtmlResponsivo.getHTMLDosColumnasIguales("<center>"+UtilsGetHtmlResponsivo.getRefTextoBoton("Ver contactos en formato tabla", ICONO_FA.FORMATO_TABLA,contenidoContactosFormatoTabla.getPathNombrePagina(),"")+"</center>",
						"<center>"+UtilsGetHtmlResponsivo.getRefTextoBoton("Ver contactos en formato de &iacute;conos", ICONO_FA.FORMATO_ICONO,"#","")+"</center>");
			html += TagsHTML.linea();
			helperPaginaAula = new HelperPaginaAula(this.getPagina());
			Curso curso= helperPaginaAula.getCurso(this.getPagina().getIdAula());
			// Only a course whose access type compares equal to TIPO_ACCESO_AULA.PUBLICO gets the
			// public listing; a missing course or a null access type falls through to the regular
			// listing.
			if (curso != null && curso.getTipoAcceso() != null && curso.getTipoAcceso().compareTo(TIPO_ACCESO_AULA.PUBLICO)==0){
				html += helperContactos.generarHTMLParTicipantesParaPublica();
			} else {
				html += helperContactos.generarHTMLParicipantes();	
			}
			// Both commits run only after all the HTML has been generated, so a failure partway
			// through reaches the rollback branch instead.
			helperPaginaAula.commit();
			helperContactos.commit();
			return html;			
		} catch (Exception e) {
			e.printStackTrace();
			// Null checks are needed because the exception may come before one or both helpers
			// were constructed; for example, a failure in the HelperContactos constructor leaves
			// both null.
			if (helperPaginaAula !=null){
				helperPaginaAula.rollback();
			}
			if (helperContactos != null){
				helperContactos.rollback();
			}
			// The error is turned into HTML with the CONTACTOS error text rather than rethrown, so
			// callers always receive a string.
			return Utils.informarExcepcion(this.getPagina(), e, this.getClass().getSimpleName()+".java", "getHTMLVista", ERRORES.CONTACTOS, false, false);
		}
	}
	
	public String getTitulo() {
		return TITULOS_PAGINAS.CONTACTOS;
	}

	@Override
	protected String getNombrePagina() {
		return "contactos.jsp";
	}

	/* (non-Javadoc)
	 * @see cliente.pagina.contenido.Contenido#getTituloLink()
	 */
	public String getTituloLink() {
		// The text opens with a quoted title followed by '>', so it only becomes valid markup
		// after an unclosed opening tag; the access key "o" sits in its own span between "C" and
		// "ntactos" to spell Contactos.
		return "\"Contactos\"><i  class='"+ICONO_FA.HERR_CONTACTOS+"'></i><span name='opcionMenu'>&nbsp;&nbsp;C<span>"+getTeclaAccesoRapido()+"</span>ntactos</span>";
	}

	/* (non-Javadoc)
	 * @see cliente.pagina.contenido.Contenido#getTeclaAccesoRapido()
	 */
	public String getTeclaAccesoRapido() {
		return "o";
	}

	/* (non-Javadoc)
	 * @see cliente.pagina.contenido.Contenido#getNombreRecurso()
	 */
	public String getNombreRecurso() {
		return RECURSOS.CONTACTOS;
	}

	/* (non-Javadoc)
	 * @see cliente.pagina.contenido.Contenido#getSubcarpetaRecurso()
	 */
	public String getSubcarpetaRecurso() {
		return "";
	}
	
	public String getLinkMenu(){
		// Overridden only to delegate unchanged to the parent implementation.
		return super.getLinkMenu();
	}

	@Override
	public String getNombreHerramienta() {
		return TIPO_RECURSO.CONTACTOS;
	}
	
	
}
