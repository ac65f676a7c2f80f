/*
 * Builds the secretary page for adding or removing staff users of a classroom, after first
 * handling any posted action. A button parameter chooses the action. Adding does not change data
 * here: it builds a forward to ContenidoAsignaUsuarioComision carrying the selected users.
 * Removing runs on HelperAgregarQuitarUsuarioAula, and a save recreates participants per user type
 * through HelperCrearAula1. A fresh helper then renders the listing and
 * HelperConfiguracionPersonal sends a notification. Any exception rolls back the helpers held and
 * turns the output into the error report.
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
import comun.constantes.TITULOS_PAGINAS;

import helpers.administracion.HelperAgregarQuitarUsuarioAula;
import helpers.datosPersonales.HelperConfiguracionPersonal;
import helpers.secretaria.aula.HelperCrearAula1;

import utils.Utils;
import utils.UtilsGenerarHtml;
import utils.UtilsGetHtmlResponsivo;

public class ContenidoAgregarQuitarUsuariosAula extends VistaContenido {

	private ContenidoAgregarQuitarUsuariosAula contenidoAgregarQuitarUsuariosAula;

	public ContenidoAgregarQuitarUsuariosAula() {
	}

	public String getTeclaAccesoRapido() {
		return "";
	}

	public ContenidoAgregarQuitarUsuariosAula(Pagina pagina) {
		super(pagina);
	}

	protected String getNombrePagina() {
		return "agregarQuitarUsuariosAula.jsp";
	}

	public String getNombreRecurso() {
		return RECURSOS.AGREGAR_O_QUITAR_TIPO_DE_USUARIO;
	}

	protected String getSubcarpetaRecurso() {
		// Folder path is the activities folder, the classroom id and the commission id, each
		// followed by a slash; for example, ids 12 and 3 give ACTIVIDADES + "/12/3/".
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
		ImprimirReportes.ImprimirSeguimiento(getPagina(), "Secretaria Aula - Agregar/Quitar Usuarios Al Aula");
		HelperAgregarQuitarUsuarioAula helperAgregarQuitarUsuarioAula = null;
		HelperCrearAula1 helperCrearAula1 = null;
		HelperConfiguracionPersonal helperConfiguracionPersonal = null;
		String html = "";

		try {
			// The button parameter takes precedence: the save branch runs only when no button
			// value was posted.
			String agregarQuitar = getPagina().getParameter(PARAMETROS_PAGINAS.NOMBRE_BOTONES);
			String guardarCambios = getPagina().getParameter(PARAMETROS_PAGINAS.GUARDAR_CAMBIOS);

			if (agregarQuitar != null) {
				String retorno = "";
				helperAgregarQuitarUsuarioAula = new HelperAgregarQuitarUsuarioAula(getPagina());

				if (agregarQuitar.compareTo(ACCIONES_A_REALIZAR.AGREGAR) == 0) {
					// AGREGAR: se redirige a la asignacion de usuarios a la comision
					Long idComi = null;
					if (getPagina() instanceof PaginaComision) {
						idComi = getPagina().getIdComision();
					}

					ContenidoAsignaUsuarioComision contenidoAsignaUsuarioComision = new ContenidoAsignaUsuarioComision(
							getPagina());
					String paginaForward = contenidoAsignaUsuarioComision.getPathNombrePagina();
					paginaForward = getReferencias(paginaForward);
					paginaForward = UtilsGenerarHtml.agregarParametroUrl(paginaForward, "Accion", ACCIONES_A_REALIZAR.AGREGAR);

					// "cantidadUsuarios" must be present and numeric; a null or non-numeric value
					// makes parseInt throw NumberFormatException, which ends in the error report.
					int cantUsr = Integer.parseInt(getPagina().getParameter("cantidadUsuarios"));

					paginaForward = UtilsGenerarHtml.agregarParametroUrl(paginaForward, "cantidadUsuarios",
							String.valueOf(cantUsr));

					// Copies the indexed pairs unchanged; for example, cantidadUsuarios 2 appends
					// idUsuario0, tipoUsuario0, idUsuario1 and tipoUsuario1 after idOrganizacion,
					// idAula, Accion and cantidadUsuarios.
					for (int i = 0; i < cantUsr; i++) {
						String idTipoUsr = getPagina().getParameter("idUsuario" + i);
						String cantTipoUsr = getPagina().getParameter("tipoUsuario" + i);
						paginaForward = UtilsGenerarHtml.agregarParametroUrl(paginaForward, "idUsuario" + i,
								idTipoUsr);
						paginaForward = UtilsGenerarHtml.agregarParametroUrl(paginaForward, "tipoUsuario" + i,
								cantTipoUsr);
					}
					// The forward markup is only appended, so the heading and listing below are
					// still generated after it.
					html += UtilsGenerarHtml.generarHTMLForward(paginaForward);
				} else if (agregarQuitar.compareTo(ACCIONES_A_REALIZAR.QUITAR) == 0) {
					// QUITAR USUARIOS DEL AULA
					retorno = helperAgregarQuitarUsuarioAula.quitandoTiposDeUsuariosAlAula();
					if ((retorno != null) && (retorno.compareTo(TEXTOS.ACTUALIZACION_DE_DATOS_EXITOSA) == 0)) {
						html += UtilsGetHtmlResponsivo.getHTMLAlertaMensajeCorrecto("",
								"Se quitaron los usuarios deseados.");
					} else {
						html += UtilsGetHtmlResponsivo.getHTMLAlertaMensajeAlerta("",
								"No se quitaron los usuarios deseados.");
					}
				}
				// Commits on every button path, including AGREGAR, where the helper performed no
				// operation.
				helperAgregarQuitarUsuarioAula.commit();
			} else if ((guardarCambios != null) && (guardarCambios.compareTo(ACCIONES_A_REALIZAR.MODIFICAR) == 0)) {
				// MODIFICAR
				helperCrearAula1 = new HelperCrearAula1(getPagina());
				Long idComi = null;
				if (getPagina() instanceof PaginaComision) {
					idComi = getPagina().getIdComision();
				}
				String resultadoOperacion = helperCrearAula1
						.generarHTMLCrearParticipantesDeLosTiposDeUsuario(getPagina().getIdAula(), idComi);

				// A null or failed result adds no alert; only exact success shows a message.
				if ((resultadoOperacion != null)
						&& (resultadoOperacion.compareTo(TEXTOS.ACTUALIZACION_DE_DATOS_EXITOSA) == 0)) {
					html += UtilsGetHtmlResponsivo.getHTMLAlertaMensajeCorrecto("",
							"Se actualizaron los tipos de usuarios.");
				}

				helperCrearAula1.commit();
			}
            html = html + "       <h1>Secretar&iacute;a</h1>\n";
            html = html + "       <h4>" + getTitulo() + "</h4>\n";
            // A fresh helper renders the listing, so it reflects changes committed above.
            helperAgregarQuitarUsuarioAula = new HelperAgregarQuitarUsuarioAula(getPagina());
            html = html + helperAgregarQuitarUsuarioAula.generarHTMLAgregarQuitarUsuariosAula();
            helperAgregarQuitarUsuarioAula.commit();
            helperConfiguracionPersonal = new HelperConfiguracionPersonal(getPagina());
            helperConfiguracionPersonal.enviarNotificacion();

            helperConfiguracionPersonal.commit();

		} catch (Exception ex) {
			// Rolls back each of the three helpers that was created, then replaces all markup with
			// the error report.
			ex.printStackTrace();
			if (helperAgregarQuitarUsuarioAula != null)
				helperAgregarQuitarUsuarioAula.rollback();
			if (helperCrearAula1 != null)
				helperCrearAula1.rollback();
			if (helperConfiguracionPersonal != null)
				helperConfiguracionPersonal.rollback();
			html = Utils.informarExcepcion(getPagina(), ex, getClass().getSimpleName() + ".java",
					"getHTMLVista", ERRORES.SECRETARIA_AULA_AGREGAR_USUARIOS, false, false);
		}
		return html;
	}

	public String getTitulo() {
		// The title is a fixed constant, with no nomenclature lookup as the student view uses.
		return TITULOS_PAGINAS.AGREGAR_QUITAR_USUARIOS_DEL_AULA;
	}

	public String getTituloLink() {
		// The text is shaped like a quoted attribute value closed by "\">", followed by the
		// element text.
		return "\"Agregar o quitar personas al equipo docente del aula\">Agregar o quitar personas al equipo docente";
	}

	public void setContenidoAgregarQuitarUsuariosAula(ContenidoAgregarQuitarUsuariosAula contenido) {
		this.contenidoAgregarQuitarUsuariosAula = contenido;
	}

	public ContenidoAgregarQuitarUsuariosAula getContenidoAgregarQuitarUsuariosAula() {
		return this.contenidoAgregarQuitarUsuariosAula;
	}

	private String getReferencias(String paginaForward) {
		// Builds the AGREGAR forward base by appending idOrganizacion, then idAula, to the target
		// page path.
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
