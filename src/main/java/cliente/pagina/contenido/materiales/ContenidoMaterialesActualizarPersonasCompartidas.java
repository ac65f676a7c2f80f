/*
 * Builds the HTML multi-select of people with whom a material is shared, using the person id,
 * first name and last name sent in the request. When "agregandoPersonas" is "modificarArchivo",
 * the field is named "multiplesPersonasModificar" and HelperMateriales receives true. Otherwise
 * the field is "multiplesPersonas", the name grabarMiArchivoPersonal reads, and the helper
 * receives false. The remaining overrides return fixed values or null.
 */
package cliente.pagina.contenido.materiales;

import cliente.pagina.Pagina;

import comun.constantes.ACCIONES_A_REALIZAR;
import comun.constantes.CARPETAS_ARCHIVOS_RECURSO;
import comun.constantes.RECURSOS;
import comun.constantes.TIPO_RECURSO;
import comun.constantes.TITULOS_PAGINAS;

import helpers.materiales.HelperMateriales;

public class ContenidoMaterialesActualizarPersonasCompartidas extends ContenidoMateriales {
	/**
	 * getSubcarpetaRecurso returns this value; setCarpetaRecurso replaces it with the session
	 * attribute "subCarpetaRecurso", which may be null.
	 */
	private String carpetaRecurso = CARPETAS_ARCHIVOS_RECURSO.MATERIALES;

	public ContenidoMaterialesActualizarPersonasCompartidas() {
	}

	public ContenidoMaterialesActualizarPersonasCompartidas(Pagina paginaPadre) {
		super(paginaPadre);
	}

	@Override
	public String getHTMLVista() {
		String idPersona, apellidoPersona, nombrePersona;
		idPersona = getPagina().getParameter("idPersonaCompartida");
		apellidoPersona = getPagina().getParameter("apellidoPersonaCompartida");
		nombrePersona = getPagina().getParameter("nombrePersonaCompartida");
		getPagina().getParameter("documentoPersonaCompartida");
		String accionBusqueda = getPagina().getParameter("agregandoPersonas");
		HelperMateriales helperMateriales = null;
		try {
			// Without a person id, an error paragraph is returned and no helper is opened.
			if (idPersona == null) {
				return "<p>el id es nulo</p>";
			}
			String html = "";
			helperMateriales = new HelperMateriales(this.getPagina(), this);
			if (accionBusqueda.compareTo("modificarArchivo") == 0) {
				// A non-numeric id makes new Long throw; the catch rolls the helper back and
				// returns an empty string.
				html = helperMateriales.getHTMLSelectMultiplePersonas(new Long(idPersona), nombrePersona, apellidoPersona, "multiplesPersonasModificar", true);
			} else {
				html = helperMateriales.getHTMLSelectMultiplePersonas(new Long(idPersona), nombrePersona, apellidoPersona, "multiplesPersonas", false);
			}
			// The helper's work is committed before the fragment is returned; any exception along
			// the way yields "" after a rollback.
			helperMateriales.commit();
			return html;
		} catch (Exception ex) {
			ex.printStackTrace();
			if (helperMateriales != null)
				helperMateriales.rollback();
			return "";
		}
	}

	private void setCarpetaRecurso() {
		String recursoAcceso = (String) getPagina().getSession().getAttribute("subCarpetaRecurso");
		this.carpetaRecurso = recursoAcceso;
	}

	@Override
	public String getTitulo() {
		return ACCIONES_A_REALIZAR.COMPRIMIR + " " + TITULOS_PAGINAS.MATERIALES;
	}

	@Override
	public String getNombrePagina() {
		return "queryMateriales.jsp";
	}

	@Override
	public String getSubcarpetaRecurso() {
		return carpetaRecurso;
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
	protected String generarHTMLCarpetas(boolean incluirRaiz, String accionEfectuar) {
		return null;
	}

	@Override
	protected String javaScriptArbol() {
		return null;
	}

	@Override
	public String getNombreHerramienta() {
		return TIPO_RECURSO.MATERIALES;
	}
}
