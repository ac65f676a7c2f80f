/*
 * Builds the secretary page for removing students from a classroom or changing their condition,
 * after first applying any action the form posted. getHTMLVista handles a removal or condition
 * change through the "Accion" parameter, or a save through the save parameter. That action runs on
 * its own HelperAgregarQuitarAlumnoAula, which is committed before a new helper renders the
 * listing. HelperConfiguracionPersonal then sends a notification and commits. On any exception,
 * each helper variable's last instance is rolled back and the whole output becomes the error
 * report.
 */
package cliente.pagina.contenido.administracion;

import cliente.pagina.Pagina;
import cliente.pagina.PaginaComision;
import cliente.pagina.contenido.VistaContenido;

import comun.ImprimirReportes;
import comun.constantes.ACCIONES_A_REALIZAR;
import comun.constantes.CARPETAS_ARCHIVOS_RECURSO;
import comun.constantes.ERRORES;
import comun.constantes.PARAMETROS_PAGINAS;
import comun.constantes.RECURSOS;
import comun.constantes.TEXTOS;
import comun.constantes.TIPO_RECURSO;
import comun.constantes.TIPO_USUARIOS;

import helpers.administracion.HelperAgregarQuitarAlumnoAula;
import helpers.datosPersonales.HelperConfiguracionPersonal;

import utils.Utils;
import utils.UtilsGenerarHtml;
import utils.UtilsGetHtmlResponsivo;

public class ContenidoAgregarQuitarAlumnosAula extends VistaContenido {

	private ContenidoAgregarQuitarAlumnosAula contenidoAgregarQuitarAlumnosAula;

	public ContenidoAgregarQuitarAlumnosAula() {
	}

	public String getTeclaAccesoRapido() {
		return "";
	}

	public ContenidoAgregarQuitarAlumnosAula(Pagina pagina) {
		super(pagina);
	}

	protected String getNombrePagina() {
		return "agregarQuitarAlumnosAula.jsp";
	}

	public String getNombreRecurso() {
		return RECURSOS.AGREGAR_O_QUITAR_TIPO_DE_USUARIO;
	}

	protected String getSubcarpetaRecurso() {
		// Folder path is the activities folder, then the classroom id, then the commission id,
		// each followed by a slash; for example, idAula 12 and idComision 3 give ACTIVIDADES +
		// "/12/3/".
		return CARPETAS_ARCHIVOS_RECURSO.ACTIVIDADES + "/" + getPagina().getIdAula()
				+ "/" + getPagina().getIdComision() + "/";
	}

	public void setPagina(Pagina pagina) {
		super.setPagina(pagina);
	}

	protected String encabezadoTabla() {
		return "";
	}

	public String getHTMLVista() {
		ImprimirReportes.ImprimirSeguimiento(getPagina(), "Secretaria Aula - Agregar/Quitar Alumno a un Aula");
		HelperAgregarQuitarAlumnoAula helperAgregarQuitarAlumnoAula = null;
		HelperConfiguracionPersonal helperConfiguracionPersonal = null;
		String html = "";
		try {
			// "Accion" takes precedence: the save branch below is reached only when this parameter
			// is absent.
			String accion_Quitar_o_Condicion = getPagina().getParameter("Accion");
			getPagina().getParameter("AccionAgregar");
			String guardarCambios = getPagina().getParameter(PARAMETROS_PAGINAS.GUARDAR_CAMBIOS);

			String titAlumnos = getPagina().nomenclaturaOTipoUsuario("alumnos", TIPO_USUARIOS.ALUMNO, true, true, null);

			// If "Accion" matches neither constant, the helper is still created and committed but
			// no alert is added.
			if (accion_Quitar_o_Condicion != null) {
				String retorno = "";
				helperAgregarQuitarAlumnoAula = new HelperAgregarQuitarAlumnoAula(getPagina());

				if (accion_Quitar_o_Condicion.compareTo(ACCIONES_A_REALIZAR.QUITAR) == 0) {
					// QUITAR ALUMNOS DEL AULA
					retorno = helperAgregarQuitarAlumnoAula.quitandoAlumnosAlAula();
					// Success is recognised only when the helper returns exactly the success text;
					// null or any other string produces the warning alert.
					if ((retorno != null) && (retorno.compareTo(TEXTOS.ACTUALIZACION_DE_DATOS_EXITOSA) == 0)) {
						html += UtilsGetHtmlResponsivo.getHTMLAlertaMensajeCorrecto("",
								"Se quitaron los " + titAlumnos + " deseados.");
					} else {
						html += UtilsGetHtmlResponsivo.getHTMLAlertaMensajeAlerta("",
								"No se quitaron los " + titAlumnos + " deseados.");
					}
				} else if (accion_Quitar_o_Condicion.compareTo(ACCIONES_A_REALIZAR.MODIFICAR_CONDICION_ALUMNO) == 0) {
					retorno = helperAgregarQuitarAlumnoAula.cambiandoCondicionAlumnosAlAula();
					if ((retorno != null) && (retorno.compareTo(TEXTOS.ACTUALIZACION_DE_DATOS_EXITOSA) == 0)) {
						html += UtilsGetHtmlResponsivo.getHTMLAlertaMensajeCorrecto("",
								"Se modificaron los " + titAlumnos + " deseados.");
					} else {
						html += UtilsGetHtmlResponsivo.getHTMLAlertaMensajeAlerta("",
								"No se modificaron los " + titAlumnos + " deseados.");
					}
				}
				// The commit runs before the listing is generated, so the listing helper created
				// further down reads the already persisted changes.
				helperAgregarQuitarAlumnoAula.commit();
			} else if ((guardarCambios != null) && (guardarCambios.compareTo(ACCIONES_A_REALIZAR.MODIFICAR) == 0)) {
				// MODIFICAR
				helperAgregarQuitarAlumnoAula = new HelperAgregarQuitarAlumnoAula(getPagina());

				// A commission id is passed only when the page is a PaginaComision; otherwise null
				// is passed.
				Long idComi = null;
				if (getPagina() instanceof PaginaComision) {
					idComi = getPagina().getIdComision();
				}
				String resultadoOperacion = helperAgregarQuitarAlumnoAula.crearAlumnosEnAulaComision(true, getPagina()
						.getIdAula(), idComi);

				// Unlike the removal and condition branches, a null or failed result here adds no
				// alert at all.
				if ((resultadoOperacion != null)
						&& (resultadoOperacion.compareTo(TEXTOS.ACTUALIZACION_DE_DATOS_EXITOSA) == 0)) {
					html += UtilsGetHtmlResponsivo.getHTMLAlertaMensajeCorrecto("",
							"Se actualizaron los " + titAlumnos + " del aula.");
				}
				helperAgregarQuitarAlumnoAula.commit();
			}

			// The heading is appended after any alert, so the alert shows above the title.
			html = html + "       <h1>Secretar&iacute;a</h1>\n";
			html = html + "       <h4>" + getTitulo() + "</h4>\n";

			// A new helper builds the listing and is committed separately from the action helper
			// above.
			helperAgregarQuitarAlumnoAula = new HelperAgregarQuitarAlumnoAula(getPagina());
			html = html + helperAgregarQuitarAlumnoAula.generarHTMLAgregarQuitarAlumnosAula();
			
			helperAgregarQuitarAlumnoAula.commit();
			
            // The notification has its own helper and transaction, committed after the listing
            // helper.
            helperConfiguracionPersonal = new HelperConfiguracionPersonal(getPagina());
            helperConfiguracionPersonal.enviarNotificacion();

            helperConfiguracionPersonal.commit();
		} catch (Exception ex) {
			ex.printStackTrace();
			// Only the instance each variable last held is rolled back; an action helper that was
			// replaced at the listing step is not touched again.
			if (helperAgregarQuitarAlumnoAula != null)
				helperAgregarQuitarAlumnoAula.rollback();
			if (helperConfiguracionPersonal != null)
				helperConfiguracionPersonal.rollback();
			// The returned HTML is replaced, discarding any alert or partial markup built before
			// the failure.
			html = Utils.informarExcepcion(getPagina(), ex, getClass().getSimpleName() + ".java",
					"getHTMLVista", ERRORES.SECRETARIA_AULA_AGREGAR_ALUMNOS, false, false);
		}
		return html;
	}

	public String getTitulo() {
		String titAlumnos = null;
		// If the label lookup throws, an empty label is used, giving "Agregar o quitar  al
		// aula..." with a double space.
		try {
			titAlumnos = getPagina().nomenclaturaOTipoUsuario("alumnos", TIPO_USUARIOS.ALUMNO, true, true, null);
		} catch (Exception ex) {
			ex.printStackTrace();
			titAlumnos = "";
		}
        return "Agregar o quitar " + titAlumnos + " al aula y cambiar condici&oacute;n";
	}

	public String getTituloLink() {
		String titAlumnos = null;
		try {
			titAlumnos = getPagina().nomenclaturaOTipoUsuario("alumnos", TIPO_USUARIOS.ALUMNO, true, true, null);
		} catch (Exception ex) {
			ex.printStackTrace();
			titAlumnos = "";
		}
		// The text starts with a quote and contains "\">", so the first copy reads as the close of
		// a quoted attribute value and the second as element text.
		return "\"Agregar o quitar " + titAlumnos + " al aula y cambiar condici&oacute;n\">Agregar o quitar "
		+ titAlumnos + " al aula y cambiar condici&oacute;n";
	}

	public void setContenidoAgregarQuitarUsuariosAula(ContenidoAgregarQuitarAlumnosAula contenido) {
		// Stores another view of the same type and returns it unchanged through the getter.
		this.contenidoAgregarQuitarAlumnosAula = contenido;
	}

	public ContenidoAgregarQuitarAlumnosAula getContenidoAgregarQuitarUsuariosAula() {
		return this.contenidoAgregarQuitarAlumnosAula;
	}

	

	private String getReferencias(String paginaForward) {
		// Appends idOrganizacion, then idAula, as URL parameters to the given page path.
		paginaForward = UtilsGenerarHtml.agregarParametroUrl(paginaForward, "idOrganizacion", getPagina()
				.getIdOrganizacion());
		paginaForward = UtilsGenerarHtml.agregarParametroUrl(paginaForward, "idAula", getPagina().getIdAula());
		return paginaForward;
	}
	
	public String getImagenLink() {
		return "";
	}

	public String getNombreHerramienta() {
		// Groups this view under the secretary tool.
		return TIPO_RECURSO.SECRETARIA;
	}
}
