/*
 * Renders the secretary page that assigns a person to each type of responsible user of a
 * classroom, and saves that assignment when posted back. getHTMLVista branches on the Accion
 * request parameter. AGREGAR aims the buttons at ContenidoAgregarQuitarUsuariosAula.
 * ASIGNACION_USUARIOS_EN_COMISION first saves through HelperCrearAula1 when GUARDAR_CAMBIOS asks
 * for it, and then aims Guardar back at this same view. A fresh helper then supplies the selection
 * HTML, which goes into the crearCurso form with the person search script, buttons and modal. The
 * error code reported on failure also depends on Accion.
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
import comun.constantes.TEXTOS;
import comun.constantes.TIPO_RECURSO;
import comun.constantes.TITULOS_PAGINAS;

import helpers.secretaria.aula.HelperCrearAula1;

import utils.TagsHTML;
import utils.Utils;
import utils.UtilsGenerarHtml;
import utils.UtilsGetHtmlResponsivo;

public class ContenidoAsignaUsuarioComision extends VistaContenido {

	/** Constructor por defecto. */
	public ContenidoAsignaUsuarioComision() {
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
	public ContenidoAsignaUsuarioComision(final Pagina pagina) {
		super(pagina);
	}

	/** {@inheritDoc} */
	protected String getNombrePagina() {
		return "asigna_usuarios_en_comisiones.jsp";
	}

	public String getNombreRecurso() {
		// Returns the same resource constant as ContenidoAsignaAlumnoComision.
		return RECURSOS.ASIGNAR_MIEMBROS_EQUIPO_DOCENTE;
	}

	/** {@inheritDoc} */
	protected String getSubcarpetaRecurso() {
		// With idAula 12 and idComision 3 this gives ACTIVIDADES + "/12/3/".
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

		// Only Accion equal to AGREGAR selects the add/remove users title. Any other value, or
		// none, gives the assignment title.
		String accion = getPagina().getParameter("Accion");
		if (accion != null
				&& accion.compareTo(ACCIONES_A_REALIZAR.AGREGAR) == 0)
			return TITULOS_PAGINAS.AGREGAR_QUITAR_USUARIOS_DEL_AULA;

		return TITULOS_PAGINAS.ASIGNA_USUARIOS_EN_COMISIONES;

	}

	/** {@inheritDoc} */
	protected String encabezadoTabla() {
		return "";
	}
	
	/**
	 * realiza la funcion submit
	 * */
	public String  crearJavaScriptSubmit(String paginaBuscarPersona){
		
		String retorno = new String("");
		// The script defines sbmtBusqueda and set_documento, which share state through the hidden
		// inputs of the crearCurso form. It is concatenated mostly without line breaks, so each
		// statement must keep its own semicolon.
		retorno +="<SCRIPT>"+
						"function sbmtBusqueda(idInput,idSelect){"+
						"document.crearCurso.inputOcultoID.value=idInput;"+
						"document.crearCurso.inputOcultoNombre.value=idSelect; "+
						" cargarContenidoYAbrirModal('divActualizarBusquedaPersona','"+paginaBuscarPersona+"','modalBuscarPersona');"+
						"}"+
						"function set_documento(idPersona,nombrePersona)"+
						"{ var addButton = document.getElementById(document.crearCurso.inputOcultoID.value); "+
						"addButton.value=idPersona;" +
						"  var inputNombre = document.getElementById(document.crearCurso.inputOcultoNombre.value); \n"+
						"  inputNombre.value=nombrePersona;\n"+
						"}" +
						"</SCRIPT>";
		return retorno;
	}

	/** {@inheritDoc} */
	public String getHTMLVista() {

		HelperCrearAula1 helperCrearAula1 = null;
		ImprimirReportes.ImprimirSeguimiento(getPagina(),
				"Secretaria Aula - Asignar usuario en comisión");
		try {
			String html = "";

			// obtengo la accion a realizar
			String accionDelEvento = getPagina().getParameter("Accion");

			// se realiza una inicializacion que luego se sobrescribe
			String action = "";
			// realiza la accion segun el boton guardar
			String botonGuardar = "";
			// realiza la accion segun el boton volver

			String botonVolver = "";

            //página de búsqueda de personas
            ContenidoBuscarPersona contenidoBuscarPersona = new ContenidoBuscarPersona(getPagina());
            String paginaBuscarPersona = contenidoBuscarPersona.getPathNombrePagina();
            paginaBuscarPersona = UtilsGenerarHtml.agregarParametroUrl(paginaBuscarPersona, "Accion2", ACCIONES_A_REALIZAR.AGREGAR);
            paginaBuscarPersona = UtilsGenerarHtml.agregarParametroUrl(paginaBuscarPersona,"busquedaYAgregar","true");
			boolean mostrarSoloParticipantesSinPersona = false;
			// pathVolver and action stay empty when Accion matches neither branch, so both buttons
			// then submit to an empty path.
			String pathVolver = "";
			// This names the JavaScript function that the Guardar button calls. Only the AGREGAR
			// branch replaces it.
			String codJS = "cargaDatosAsigUsrComisiones_realizaSubmit";
			if (accionDelEvento != null
					&& accionDelEvento.compareTo(ACCIONES_A_REALIZAR.AGREGAR) == 0) {
				mostrarSoloParticipantesSinPersona = true;

				// Vista agregar usuario
				ContenidoAgregarQuitarUsuariosAula contenidoAgregarQuitarUsuariosAula = new ContenidoAgregarQuitarUsuariosAula(
						getPagina());
				String paginaForward = contenidoAgregarQuitarUsuariosAula
						.getPathNombrePagina();
				pathVolver = paginaForward;
				action = UtilsGenerarHtml.agregarParametroUrl(paginaForward,
						PARAMETROS_PAGINAS.GUARDAR_CAMBIOS,
						ACCIONES_A_REALIZAR.MODIFICAR);
				// The add flow uses cargaDatosYRealizaSubmit for Guardar instead of the default
				// function.
				codJS = "cargaDatosYRealizaSubmit";
			} else if (accionDelEvento != null
					&& accionDelEvento
							.compareTo(ACCIONES_A_REALIZAR.ASIGNACION_USUARIOS_EN_COMISION) == 0) {
				String accionDeUsuariosEnComision = getPagina().getParameter(
						PARAMETROS_PAGINAS.GUARDAR_CAMBIOS);

				// Saving happens only when both Accion and GUARDAR_CAMBIOS carry the assignment
				// values, which is exactly what the action URL built below produces.
				if (accionDeUsuariosEnComision != null
						&& accionDeUsuariosEnComision
								.compareTo(ACCIONES_A_REALIZAR.GRABAR_USUARIOS_EN_COMISION) == 0) {

					helperCrearAula1 = new HelperCrearAula1(getPagina());
					Long idComi = null;
					if (getPagina() instanceof PaginaComision) {
						idComi = getPagina().getIdComision();
					}
					// Success is detected by comparing the returned text with
					// TEXTOS.ACTUALIZACION_DE_DATOS_EXITOSA. Any other text, or null, shows the
					// warning instead.
					String resultadoOperacion = helperCrearAula1
							.generarHTMLParticipantesDeLosTiposDeUsuario(false);

					if (resultadoOperacion != null
							&& resultadoOperacion
									.compareTo(TEXTOS.ACTUALIZACION_DE_DATOS_EXITOSA) == 0) {

					
						// Vista administracion
						ContenidoAdministracion contenidoAdministracion = new ContenidoAdministracion(
								getPagina());
						String paginaForward = contenidoAdministracion
								.getPathNombrePagina();
						
						// The forward markup is appended, but the rest of the page is still built
						// after it.
						html += UtilsGenerarHtml.generarHTMLForward(paginaForward);
					} else {
						html += UtilsGetHtmlResponsivo.getHTMLAlertaMensajeAlerta ("", "No se agregaron los usuarios deseados.");
					}
					// This helper is committed before a second helper replaces it, so a later
					// exception rolls back only the second one and the saved assignment stays.
					helperCrearAula1.commit();
				}
				// Vista administracion
				ContenidoAdministracion contenidoAdministracion = new ContenidoAdministracion(
						getPagina());
				// After the branch, Volver leads to the administration page.
				pathVolver = contenidoAdministracion.getPathNombrePagina();
				String paginaForward = getPathNombrePagina();
				// Guardar posts back to this view with Accion and GUARDAR_CAMBIOS both set, so the
				// next request enters the save step above.
				action = UtilsGenerarHtml.agregarParametroUrl(paginaForward,
						"Accion", ACCIONES_A_REALIZAR.ASIGNACION_USUARIOS_EN_COMISION);
				action = UtilsGenerarHtml.agregarParametroUrl(action,PARAMETROS_PAGINAS.GUARDAR_CAMBIOS, ACCIONES_A_REALIZAR.GRABAR_USUARIOS_EN_COMISION);
			}

			// A new helper is created in every flow to build the selection HTML. It is also the
			// one committed or rolled back at the end.
			helperCrearAula1 = new HelperCrearAula1(getPagina());

			String htmlParticipantes = "";
			// If the request has no cantidadUsuarios, the commission distribution selects are
			// generated. If it has one, the classroom responsible selects are generated with true.
			String cantUsuarios = getPagina().getParameter("cantidadUsuarios");
			if (cantUsuarios == null) {
				htmlParticipantes = helperCrearAula1
						.generarHTMLSelectResponsablesDistribComisiones(getPagina()
								.getIdAula());
			} else {
				htmlParticipantes = helperCrearAula1
						.generarHTMLSelectResponsablesAula(getPagina()
								.getIdAula(), true);
			}

			// With no selection rows there is nothing to save, so Guardar is omitted.
			if (htmlParticipantes == null
					|| htmlParticipantes.compareTo("") == 0) {
				// si ya se agregaron todos o se les asignaron comisiones no se
				// muestra el boton guardar
				botonGuardar = "";
			} else {
				// The onClick calls whichever function codJS names, passing the action URL and the
				// form.
				botonGuardar = "<input name=\"btnCrear\" type=\"button\" class=\""
						+ ESTILOS_CSS.BOTON_FORMULARIO_ENVIAR + "\""
						+ " id=\"btnCrear\" value=\"Guardar\" onClick=\""+codJS+"('"
						+ action + "',this.form)\"/>";
			}
			// Volver submits to pathVolver, which depends on the branch taken above.
			botonVolver = "<input name=\"btnCrear\" type=\"button\"  class=\""
					+ ESTILOS_CSS.BOTON_FORMULARIO_CANCELAR + "\""
					+ " id=\"btnCrear\" value=\"Volver\" onClick=\"realizaSubmit('"
					+ pathVolver + "',this.form)\" />";

			html += "       <h1>Secretaría</h1>\n";
			// The search script follows the h1 and precedes the form whose hidden fields it uses.
			html += crearJavaScriptSubmit(paginaBuscarPersona);
			html += "       <h4>" + getTitulo() + "</h4>\n";
			html += "        <form method=\"post\" name=\"crearCurso\" id=\"crearCurso\">"
					+ TagsHTML.inputHidden("idAula", "", getPagina()
							.getIdAula().toString())
					+ TagsHTML.inputHidden("idOrganizacion", "",
							getPagina().getIdOrganizacion().toString());

			if (getPagina() instanceof PaginaComision)
				html += TagsHTML.inputHidden(PARAMETROS_PAGINAS.ID_COMISION, "", getPagina()
						.getIdComision().toString());
			// These hidden fields hold the element ids that sbmtBusqueda stores and set_documento
			// reads back.
			html += TagsHTML.inputHidden("inputOcultoID", "", "");
			html += TagsHTML.inputHidden("inputOcultoNombre", "", "");
			html += "            <legend>Responsables del curso </legend>";
			// Leyenda
			html += UtilsGetHtmlResponsivo.getHTMLAlertaMensajePrecaucion("","Seleccione la persona correspondiente a cada tipo de usuario.");

			html += "<br/>" + htmlParticipantes + "                    <br/>";
			html += UtilsGetHtmlResponsivo.getHTMLDosBotonesIguales(botonVolver, botonGuardar);
			html += TagsHTML.inputHidden("nombreInput", "", "");
			// The busqueda form is closed outside crearCurso and targets the search page with its
			// own idBoton field.
			html += "        </form>"
					+ "<form name=\"busqueda\" action=\""
					+ paginaBuscarPersona
					+ "\" target=\"blank\" >" + TagsHTML.inputHidden("idBoton", "", "") + "</form>";
			// The modal and div ids must match those hard-coded in sbmtBusqueda.
			html += UtilsGetHtmlResponsivo.getHTMLVentanaModalActualizaAjax(
					"modalBuscarPersona", "Selección de persona",
					"divActualizarBusquedaPersona");
			// Commit runs only once all the HTML has been produced.
			helperCrearAula1.commit();
			return html;
		} catch (Exception ex) {
			ex.printStackTrace();
			if (helperCrearAula1 != null)
				helperCrearAula1.rollback();
			// Accion is read again to pick the error code: AGREGAR reports
			// SECRETARIA_AULA_AGREGAR_USUARIOS, and every other case reports the commission
			// assignment error.
			String accionDelEvento = getPagina().getParameter("Accion");
			String error = ERRORES.SECRETARIA_USUARIOS_ASIGNACION_COMISIONES_USR;
			if (accionDelEvento != null
					&& accionDelEvento.compareTo(ACCIONES_A_REALIZAR.AGREGAR) == 0)
				error = ERRORES.SECRETARIA_AULA_AGREGAR_USUARIOS;
			return Utils.informarExcepcion(getPagina(), ex, getClass()
					.getSimpleName()
					+ ".java", "getHTMLVista",
					error, false, false);
		}

	}

	/** {@inheritDoc} */
	public String getTituloLink() {
		// The text begins with a quoted value and '>', so it is valid only when appended after an
		// attribute name and '=' inside an opening tag.
		return ("\"Asociar equipo docente\">Asignar miembro del equipo docente a aulas y comisiones");
	}

	/** {@inheritDoc} */
	public String getNombreHerramienta() {
		return TIPO_RECURSO.SECRETARIA;
	}
}
