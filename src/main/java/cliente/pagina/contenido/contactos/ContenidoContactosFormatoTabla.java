/*
 * Renders the same contacts as a table and can delete selected contacts first. getHTMLVista
 * creates a HelperContactos, stores it in a field, and emits that helper's JavaScript for this
 * page's path. procesarAccion then runs any requested deletion through that same helper. After
 * that come the view-switch buttons and the public or regular table listing, chosen by the course
 * access type. The contacts helper is committed before the course helper; on failure both are
 * rolled back in the same order and an error message is returned.
 */
package cliente.pagina.contenido.contactos;

import cliente.pagina.Pagina;
import cliente.pagina.PaginaCarrera;
import cliente.pagina.PaginaComision;
import cliente.pagina.PaginaCurso;
import cliente.pagina.contenido.VistaContenido;

import comun.ImprimirReportes;
import comun.constantes.ACCIONES_A_REALIZAR;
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
 * mostrandolo como formato de tabla
 *
 */
public class ContenidoContactosFormatoTabla extends VistaContenido {
	/**
	 * Shared between getHTMLVista and procesarAccion; it stays null until getHTMLVista creates it,
	 * so procesarAccion must only run after that point.
	 */
	HelperContactos helperContactos = null;
	private int indiceMenor = 0;
	private int indiceMayor = CONSTANTES_ENTERAS.CANTIDAD_DE_CONTACTOS_PAGINADOS; 
	
	/** Constructor
	 * constructor
	 */
	public ContenidoContactosFormatoTabla() {
		super();
	}
	
	/** Constructor
	 * constructor
	 * @param pagina
	 */
	public ContenidoContactosFormatoTabla(Pagina pagina) {
		this.setPagina(pagina);
	}
	
	public void setPagina(Pagina pagina) {
		super.setPagina(pagina);
		// Each paging bound is replaced only when its request parameter exists; a non-numeric
		// value throws NumberFormatException from setPagina and from the page-taking constructor.
		if (pagina.getParameter("IndiceMenor")!=null){
			this.indiceMenor = new Integer(pagina.getParameter("IndiceMenor"));
		}	
		if (pagina.getParameter("IndiceMayor")!=null){
			this.indiceMayor = new Integer(pagina.getParameter("IndiceMayor"));
		}
	}
	
	
	@Override
	public String getHTMLVista() {
		ImprimirReportes.ImprimirSeguimiento(this.getPagina(),"Contactos - Vista Formato Tabla");
		String html = "";
		HelperPaginaAula helperPaginaAula = null;
		try {
			// The icon view is instantiated only to obtain its page path for the switch button.
			ContenidoContactos contenidoContactos = new ContenidoContactos (this.getPagina());
			helperContactos = new HelperContactos(this.getPagina());
			helperPaginaAula = new HelperPaginaAula(this.getPagina());
			// The script is generated with this page's own path, so any request it produces
			// returns to the table view.
			html += helperContactos.generarJavascript(this.getPathNombrePagina());
			// The action runs before the listing is generated, so contacts deleted in this request
			// are already handled when the table is built.
			html+=procesarAccion();
			html += TagsHTML.linea();

			// The buttons mirror the icon view: here the table button points to "#" and the icon
			// button links to the other page.
			html += UtilsGetHtmlResponsivo.getHTMLDosColumnasIguales(
					"<center>"+UtilsGetHtmlResponsivo.getRefTextoBoton("Ver contactos en formato tabla", ICONO_FA.FORMATO_TABLA,"#","")+"</center>",
					"<center>"+UtilsGetHtmlResponsivo.getRefTextoBoton("Ver contactos en formato de &iacute;conos", ICONO_FA.FORMATO_ICONO,contenidoContactos.getPathNombrePagina(),"")+"</center>");
					
			html += TagsHTML.linea();
			Curso curso= helperPaginaAula.getCurso(this.getPagina().getIdAula());
			// A null course or null access type selects the regular table; only an exact PUBLICO
			// match selects the public one.
			if (curso != null && curso.getTipoAcceso() != null && curso.getTipoAcceso().compareTo(TIPO_ACCESO_AULA.PUBLICO)==0){
				html += helperContactos.generarHTMLParticipantesFormatoTablaParaPublica();
			} else {
				html += helperContactos.generarHTMLParicipantesFormatoTabla();	
			}
			// Committing here covers any deletion done in procesarAccion, because it went through
			// this same helper.
			helperContactos.commit();
			helperPaginaAula.commit();
			return html;			
		} catch (Exception e) {
			e.printStackTrace();
			// The rollback applies to the helper that ran the deletion, and it is skipped when the
			// failure came before the helper existed.
			if (helperContactos != null){
				helperContactos.rollback();
			}
			if (helperPaginaAula != null){
				helperPaginaAula.rollback();
			}
			return Utils.informarExcepcion(this.getPagina(), e, this.getClass().getSimpleName()+".java", "getHTMLVista", ERRORES.CONTACTOS, false, false);
		}
	}
	
	public String getTitulo() {
		return TITULOS_PAGINAS.CONTACTOS;
	}

	@Override
	protected String getNombrePagina() {
		return "contactos_formato_tabla.jsp";
	}

	/* (non-Javadoc)
	 * @see cliente.pagina.contenido.Contenido#getTituloLink()
	 */
	public String getTituloLink() {
		// The first matching page type sets the title, checked in the order commission, course,
		// career; any other page gets the campus title.
		if (getPagina() instanceof PaginaComision){
			return "\"Participantes de mi comisi&oacute;n\"><i  class='"+ICONO_FA.HERR_CONTACTOS+"'></i><span name='opcionMenu'>&nbsp;&nbsp;C<span>"+getTeclaAccesoRapido()+"</span>ntactos</span>";
		}
		if (getPagina() instanceof PaginaCurso){
			return "\"Participantes de mi materia\"><i  class='"+ICONO_FA.HERR_CONTACTOS+"'></i><span name='opcionMenu'>&nbsp;&nbsp;C<span>"+getTeclaAccesoRapido()+"</span>ntactos</span>";
		}
		if (getPagina() instanceof PaginaCarrera){
			return "\"Participantes de la carrera\"><i  class='"+ICONO_FA.HERR_CONTACTOS+"'></i><span name='opcionMenu'>&nbsp;&nbsp;C<span>"+getTeclaAccesoRapido()+"</span>ntactos</span>";
		}else{
			return "\"Participantes del campus\"><i  class='"+ICONO_FA.HERR_CONTACTOS+"'></i><span name='opcionMenu'>&nbsp;&nbsp;C<span>"+getTeclaAccesoRapido()+"</span>ntactos</span>";
		}
		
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
	
	
	/**
	 * Always returns an empty string. It acts only when Accion exactly equals
	 * ACCIONES_A_REALIZAR.ELIMINAR_CONTACTOS; a missing or different value does nothing.
	 */
	private String procesarAccion() throws Exception{
		String html = "";
		String accion = this.getPagina().getParameter("Accion");
		if (accion != null){
			if (accion.compareTo(ACCIONES_A_REALIZAR.ELIMINAR_CONTACTOS)==0){
				// Uses the field set in getHTMLVista, so calling this method before that
				// assignment would dereference null.
				helperContactos.eliminarContactosSelecionados();
			}
		}
		return html;
	}

	@Override
	public String getNombreHerramienta() {
		return TIPO_RECURSO.CONTACTOS;
	}
	
	
}
