/*
 * Renders the secretary page where each student of the current classroom is matched to a person
 * and to commissions. getHTMLVista asks HelperAgregarQuitarAlumnoAula for the table rows and wraps
 * them in the crearCurso form with hidden identifiers, a table plugin script, Volver and Guardar
 * buttons and a modal. Both buttons submit to the ContenidoAgregarQuitarAlumnosAula page; Guardar
 * also adds the save parameters. The script from crearJavaScriptSubmit opens the modal with the
 * person search page, and set_documento copies the chosen person back into the fields whose ids
 * sbmtBusqueda stored. The helper is committed after the HTML is built and rolled back on an
 * exception.
 */
package cliente.pagina.contenido.administracion;

import cliente.pagina.Pagina;
import cliente.pagina.PaginaComision;
import cliente.pagina.contenido.ContenidoBuscarPersona;
import cliente.pagina.contenido.VistaContenido;

import comun.ImprimirReportes;
import comun.constantes.ACCIONES_A_REALIZAR;
import comun.constantes.CARPETAS_ARCHIVOS_RECURSO;
import comun.constantes.ERRORES;
import comun.constantes.ESTILOS_CSS;
import comun.constantes.PARAMETROS_PAGINAS;
import comun.constantes.RECURSOS;
import comun.constantes.TIPO_RECURSO;
import comun.constantes.TITULOS_PAGINAS;

import helpers.administracion.HelperAgregarQuitarAlumnoAula;

import utils.TagsHTML;
import utils.Utils;
import utils.UtilsGenerarHtml;
import utils.UtilsGetHtmlResponsivo;
import utils.js.jQueryUIPluginsTablas;

public class ContenidoAsignaAlumnoComision extends VistaContenido {

	/** Constructor por defecto. */
	public ContenidoAsignaAlumnoComision() {
		super();
	}

	public String getTeclaAccesoRapido() {
		return "";
	}

	/**
	 * Constructor de la clase.
	 * 
	 * @param pagina
	 *            P&aacute;gina que contiene el contenido a renderizar.
	 */
	public ContenidoAsignaAlumnoComision(final Pagina pagina) {
		super(pagina);
	}

	/** {@inheritDoc} */
	protected String getNombrePagina() {
		return "asigna_alumnos_en_comisiones.jsp";
	}

	public String getNombreRecurso() {
		// Returns the same resource constant as ContenidoAsignaUsuarioComision, so both views are
		// grouped under one resource.
		return RECURSOS.ASIGNAR_MIEMBROS_EQUIPO_DOCENTE;
	}

	/** {@inheritDoc} */
	protected String getSubcarpetaRecurso() {
		// Builds the folder from the classroom and commission ids, so with idAula 12 and
		// idComision 3 it yields ACTIVIDADES + "/12/3/".
		return CARPETAS_ARCHIVOS_RECURSO.ACTIVIDADES + "/"
				+ getPagina().getIdAula() + "/" + getPagina().getIdComision()
				+ "/";
	}

	/** {@inheritDoc} */
	public void setPagina(Pagina pagina) {
		super.setPagina(pagina);
	}

	/** {@inheritDoc} */
	public String getTitulo() {

		// Only an exact Accion value of AGREGAR selects the add/remove title. A missing or
		// different value falls through to the assignment title.
		String accion = getPagina().getParameter("Accion");
		if (accion != null
				&& accion.compareTo(ACCIONES_A_REALIZAR.AGREGAR) == 0)
			return TITULOS_PAGINAS.AGREGAR_QUITAR_ALUMNOS_AL_AULA;

		return TITULOS_PAGINAS.ASIGNA_ALUMNOS_EN_COMISIONES;

	}

	/** {@inheritDoc} */
	protected String encabezadoTabla() {
		return "";
	}

	/**
	 * realiza la funcion submit
	 * */
	public String crearJavaScriptSubmit(String paginaBuscarPersona) {

		// The two generated functions share state through the hidden inputs inputOcultoID and
		// inputOcultoNombre of the form named crearCurso. getHTMLVista emits those inputs, so the
		// script works only inside that page.
		String retorno = new String("");
		retorno += "<SCRIPT>\n";
		retorno += "function sbmtBusqueda(idInput,idSelect){\n";
		retorno += "  document.crearCurso.inputOcultoID.value=idInput;\n";
		retorno += "  document.crearCurso.inputOcultoNombre.value=idSelect;\n";
		retorno += "  cargarContenidoYAbrirModal('divActualizarBusquedaPersona','"
				+ paginaBuscarPersona + "','modalBuscarPersona');";
		retorno += "}\n";
		retorno += "function set_documento(idPersona,nombrePersona){\n";
		// set_documento reads the ids that sbmtBusqueda saved earlier and writes the person id and
		// name into those elements. If sbmtBusqueda has not run, the lookups use empty ids.
		retorno += "  var addButton = document.getElementById(document.crearCurso.inputOcultoID.value); \n";
		retorno += "  addButton.value=idPersona;\n";
		retorno += "  var inputNombre = document.getElementById(document.crearCurso.inputOcultoNombre.value); \n";
		retorno += "  inputNombre.value=nombrePersona;\n";
		retorno += "}\n";
		retorno += "</SCRIPT>\n";
		return retorno;
	}

	/** {@inheritDoc} */
	public String getHTMLVista() {

		// Records a tracking entry before any work, so the visit is logged even if rendering later
		// fails.
		ImprimirReportes.ImprimirSeguimiento(getPagina(),
				"Secretaria Aula - Agregando alumnos en comisiones");

		HelperAgregarQuitarAlumnoAula helperCrearAula1 = null;
		try {
			String html = "";

			// se realiza una inicializacion que luego se sobrescribe
			String action = "";
			// realiza la accion segun el boton guardar
			String botonGuardar = "";
			// realiza la accion segun el boton volver

			String botonVolver = "";

            //página de búsqueda de personas
            ContenidoBuscarPersona contenidoBuscarPersona = new ContenidoBuscarPersona(getPagina());
            String paginaBuscarPersona = contenidoBuscarPersona.getPathNombrePagina();
            // The search page gets Accion2=AGREGAR and busquedaYAgregar=true appended; this URL
            // feeds both the modal loader and the busqueda form.
            paginaBuscarPersona = UtilsGenerarHtml.agregarParametroUrl(paginaBuscarPersona, "Accion2", ACCIONES_A_REALIZAR.AGREGAR);
            paginaBuscarPersona = UtilsGenerarHtml.agregarParametroUrl(paginaBuscarPersona,"busquedaYAgregar","true");
			// With false, the helper is asked for all participants of the classroom, not only
			// those still lacking a person.
			boolean mostrarSoloParticipantesSinPersona = false;

				// Vista agregar usuario
				ContenidoAgregarQuitarAlumnosAula contenidoAgregarQuitarAlumnosAula = new ContenidoAgregarQuitarAlumnosAula(
						getPagina());
				String paginaForward = contenidoAgregarQuitarAlumnosAula
						.getPathNombrePagina();

				// Guardar posts to the add/remove page with GUARDAR_CAMBIOS set to MODIFICAR.
				action = UtilsGenerarHtml.agregarParametroUrl(paginaForward,
						PARAMETROS_PAGINAS.GUARDAR_CAMBIOS,
						ACCIONES_A_REALIZAR.MODIFICAR);
				// The tipoUsuario1 value is URL-encoded before it becomes cantidadUsuarios, so a
				// value such as "3 4" is sent as "3+4".
				String cantidadAlumnos = getPagina().getParameter(
						"tipoUsuario1");
				if (cantidadAlumnos != null)
					cantidadAlumnos = java.net.URLEncoder.encode(
							cantidadAlumnos, "UTF-8");
				action = UtilsGenerarHtml.agregarParametroUrl(action,
						"cantidadUsuarios", cantidadAlumnos);

				helperCrearAula1 = new HelperAgregarQuitarAlumnoAula(
						getPagina());

				String htmlParticipantes = "";
				htmlParticipantes = helperCrearAula1
						.generarHTMLSelectAlumno(getPagina().getIdAula(),
								mostrarSoloParticipantesSinPersona);

				// An empty or null row set leaves botonGuardar empty, so only Volver is shown.
				if (htmlParticipantes == null
						|| htmlParticipantes.compareTo("") == 0) {
					// si ya se agregaron todos o se les asignaron comisiones no
					// se muestra el boton guardar
					botonGuardar = "";
				} else {
					botonGuardar = "<input name=\"btnCrear\" type=\"button\" class=\""
							+ ESTILOS_CSS.BOTON_FORMULARIO_ENVIAR
							+ "\" id=\"btnCrear\" value=\"Guardar\" onClick=\"realizaSubmit('"
							+ action + "',this.form)\"/>\n";
				}
				// Volver submits to the same add/remove page but without the save parameters.
				botonVolver = "<input name=\"btnCrear\" type=\"button\"  class=\""
						+ ESTILOS_CSS.BOTON_FORMULARIO_CANCELAR
						+ "\" id=\"btnCrear\" value=\"Volver\" onClick=\"realizaSubmit('"
						+ paginaForward
						+ "',this.form)\" />\n";

			html += crearJavaScriptSubmit(paginaBuscarPersona);
			html += "       <h1>Secretaria</h1>\n";
			html += "        <h4>" + getTitulo() + "</h4>\n";
			html += "        <form method=\"post\" name=\"crearCurso\" id=\"crearCurso\" >\n";
			html += TagsHTML.inputHidden("idAula", "", getPagina()
					.getIdAula().toString());
			html += TagsHTML.inputHidden("idOrganizacion", "", getPagina()
					.getIdOrganizacion().toString());

			if (getPagina() instanceof PaginaComision)
				html += TagsHTML.inputHidden(PARAMETROS_PAGINAS.ID_COMISION, "",
						getPagina().getIdComision().toString());

			// These empty hidden fields are the storage that sbmtBusqueda and set_documento rely
			// on. Removing them breaks person selection.
			html += TagsHTML.inputHidden("inputOcultoID", "", "");
			html += TagsHTML.inputHidden("inputOcultoNombre", "", "");

			html += "            <fieldset>\n";
			html += "            <legend>Alumnos del curso </legend>\n";

			// Leyenda
			html += UtilsGetHtmlResponsivo.getHTMLAlertaMensajeInfo("","Seleccione la persona correspondiente a cada alumno.");

			// The plugin is bound by the id cargarPersonas, which must match the id of the table
			// emitted right after it.
			html += jQueryUIPluginsTablas
					.getHTMLScriptTablaSinPaginadoYFuncionalidad(
							"cargarPersonas", false, 0, false, getPagina().getPathRaiz());
			html += "            <table width=\"100%\" class=\""
					+ ESTILOS_CSS.TABLAS + "\" id=\"cargarPersonas\">\n";
			html += "    <thead><tr><th width=\"20%\" >Rol</th> <th width=\"40%\" >Persona</th><th>Seleccionar Comisiones</th></tr></thead><tbody>";
			html += htmlParticipantes;
			html += "            </tbody></table>\n";
			html += "            </fieldset>\n";
			html += "            <br/>\n";
			html += UtilsGetHtmlResponsivo.getHTMLDosBotonesIguales(
					botonVolver, botonGuardar);
			html += TagsHTML.inputHidden("nombreInput", "", "");
			html += "        </form>\n";

			// A second form, busqueda, targets the search page and carries its own idBoton field
			// apart from crearCurso.
			html += "        <form name=\"busqueda\" action=\""
					+ paginaBuscarPersona + "\" target=\"blank\" >\n";
			html += TagsHTML.inputHidden("idBoton", "", "");
			html += "        </form>\n";

			html += "        </td>\n";
			html += "      </tr>\n";
			html += "    </table>\n";
			// The modal and div ids here must equal the ones hard-coded in sbmtBusqueda, or the
			// search content cannot be loaded into it.
			html += UtilsGetHtmlResponsivo.getHTMLVentanaModalActualizaAjax(
					"modalBuscarPersona", "Selección de persona",
					"divActualizarBusquedaPersona");
			// Commit runs only after every piece of HTML was produced, so a failure partway skips
			// it.
			helperCrearAula1.commit();
			return html;
		} catch (Exception ex) {
			ex.printStackTrace();
			// The helper is still null if the exception came before its creation, for example from
			// URL encoding, so rollback is skipped then.
			if (helperCrearAula1 != null)
				helperCrearAula1.rollback();
			// Instead of the view, the page returns the error report produced for
			// SECRETARIA_AULA_AGREGAR_ALUMNOS.
			return Utils.informarExcepcion(getPagina(), ex, getClass()
					.getSimpleName()
					+ ".java", "getHTMLVista",
					ERRORES.SECRETARIA_AULA_AGREGAR_ALUMNOS, false, false);
		}
	}

	/** {@inheritDoc} */
	public String getTituloLink() {
		// The text starts with a quoted value followed by '>', so it forms valid markup only when
		// appended right after an attribute name and '=' inside an opening tag.
		return ("\"Asociar equipo docente\">Asignar miembro del equipo docente a aulas y comisiones");
	}

	/** {@inheritDoc} */
	public String getNombreHerramienta() {
		return TIPO_RECURSO.SECRETARIA;
	}
}
