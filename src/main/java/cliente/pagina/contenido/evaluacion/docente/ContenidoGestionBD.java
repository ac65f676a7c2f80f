/*
 * Drives the evaluation question-bank page. It first runs an optional export or delete of
 * questions and an import step, then chooses search filters before the helper renders the bank.
 * When "accesoInicial" is absent or "null", the bank type and three search switches come from the
 * request. When it is "Si", question-type search is switched on and the bank type follows the
 * access origin. Each side action uses its own HelperPreguntasBD that commits or rolls back on its
 * own, before the main helper commits.
 */
package cliente.pagina.contenido.evaluacion.docente;

import cliente.pagina.Pagina;
import cliente.pagina.contenido.VistaContenido;

import comun.ImprimirReportes;
import comun.constantes.ACCIONES_A_REALIZAR;
import comun.constantes.CARPETAS_ARCHIVOS_RECURSO;
import comun.constantes.ERRORES;
import comun.constantes.PARAMETROS_PAGINAS;
import comun.constantes.RECURSOS;
import comun.constantes.TEXTOS;
import comun.constantes.TIPO_PERMISOS;
import comun.constantes.TIPO_RECURSO;

import helpers.evaluacion.HelperPreguntasBD;

import utils.Utils;

public class ContenidoGestionBD extends VistaContenido {

	public ContenidoGestionBD() {
	}

	protected String getSubcarpetaRecurso() {
		return CARPETAS_ARCHIVOS_RECURSO.EVALUACIONES + "/";
	}

	public ContenidoGestionBD(Pagina pagina) {
		super(pagina);
		setPermisoEscritura(getPagina().obtenerPermisoRecurso(getNombreRecurso()).compareTo(TIPO_PERMISOS.ESCRITURA) == 0);
	}

	public String getNombreRecurso() {
		return RECURSOS.EVALUACIONES;
	}

	public String getHTMLVista() {
		ImprimirReportes.ImprimirSeguimiento(getPagina(), "Evaluaciones - Base de Datos de preguntas");

		String html = "";
		HelperPreguntasBD helperEval =  new HelperPreguntasBD(getPagina());

		try {
			Long idEx_Autoex = null;
			String idEval = getPagina().getParameter(PARAMETROS_PAGINAS.ID_EVALUACION);
			// ACCION_EX carries the import action and ACCION_PREG the export or delete action;
			// they are read separately, so one request may hold both.
			String procesarArchivo = getPagina().getParameter(PARAMETROS_PAGINAS.ACCION_EX);
			String procesarExportar = getPagina().getParameter(PARAMETROS_PAGINAS.ACCION_PREG);

			if (idEval != null)
				idEx_Autoex = new Long(idEval);

			String enlaceExportar = "";
			// Delete also runs through procesarExportarPreguntas, but only the export action keeps
			// the returned link, so after a delete enlaceExportar stays "".
			if (procesarExportar != null) {
				String enlace = procesarExportarPreguntas(procesarExportar);
				if (procesarExportar.compareTo(ACCIONES_A_REALIZAR.EXPORTAR_PREGUNTA_EVAL) == 0)
					enlaceExportar = enlace;
			}

			if ( ( procesarArchivo != null) && (procesarArchivo.compareTo("importarPreguntas") == 0))
				html += grabarArchivo();

			String accesoBD = getPagina().getParameter(PARAMETROS_PAGINAS.ACCESO_BD);
			String primerAcceso = getPagina().getParameter("accesoInicial");
			boolean busqPreg =  false;
			boolean busqAula = false;
			boolean busqEval = false;
			// The "ninguno" defaults remain for any search switch not set to "si",
			// case-insensitively.
			String filtroPreg = "ninguno";
			String filtroAula = "ninguno";
			String filtroEval = "ninguno";
			// This default survives only in the "Si" branch when accesoBD is neither "BDA" nor
			// "BDC"; the first branch replaces it with the FILTRO_BD parameter, which may be null.
			String filtroBD = "Examenes";  //default

			if ((primerAcceso == null) || (primerAcceso.compareTo("null") == 0)) {

				filtroBD =  getPagina().getParameter(PARAMETROS_PAGINAS.FILTRO_BD);
				String busqPregunta = getPagina().getParameter("busquedaPorTipoPregunta");
				String busqPorAula = getPagina().getParameter("busquedaPorAula");
				String busqEvaluacion = getPagina().getParameter("busquedaPorEvaluacion");

				if (busqPregunta != null && busqPregunta.equalsIgnoreCase("si")){
					busqPreg = true;
					// The parameter name is built from the bank type, so filtroBD "Autoexamenes"
					// reads "filtroPreguntaAutoexamenes".
					filtroPreg = getPagina().getParameter( "filtroPregunta" +  filtroBD );
				}

				if (busqPorAula != null && busqPorAula.equalsIgnoreCase("si")){
					busqAula = true;
					filtroAula = getPagina().getParameter("filtroAula" + filtroBD);
				}

				if (busqEvaluacion != null && busqEvaluacion.equalsIgnoreCase("si")){

					busqEval = true;
					filtroEval = getPagina().getParameter("filtroEvaluacion" + filtroBD );
				}
			}
			else if ( (primerAcceso != null)  && (primerAcceso.compareTo("Si") == 0)) {
				// Any accesoInicial value other than null, "null" or "Si" skips both branches,
				// leaving every switch false and every filter "ninguno".
				busqPreg = true;
				if (accesoBD.compareTo("BDA") == 0) //Viene de autoexamenes
					filtroBD = "Autoexamenes";
				if (accesoBD.compareTo("BDC") == 0) //Viene de cuestionarios
					filtroBD = "Cuestionarios";

			}
			html += "       <h1>" + getTitulo() + "</h1>\n";
			// The filters and the export link go to the helper, which produces the bank markup
			// below the heading.
			html += helperEval.getHTMLCodigoBD(idEx_Autoex, accesoBD, filtroBD, busqPreg, busqAula, busqEval,  filtroPreg, filtroAula, filtroEval, enlaceExportar  );

			helperEval.commit();

			return html;
		} catch (Exception ex) {
			ex.printStackTrace();
			helperEval.rollback();
			return(utils.Utils.informarExcepcion(getPagina(), ex, getClass().getSimpleName() + ".java", "getHTMLVista", ERRORES.EVALUACION, false, false));
		}
	}

	public String getTitulo() {
		return TEXTOS.IMPORTARBD;
	}

	protected String getNombrePagina() {
		return "gestionbd.jsp";
	}

	public String getTituloLink() {
		return ">Importar de Base de Datos";
	}

	/**
	 * Opens a helper and commits it with no other work, returning "", so the import action adds
	 * nothing to the page.
	 */
	private String grabarArchivo() throws Exception {
		String html = "";
		HelperPreguntasBD helperBD2 =  new HelperPreguntasBD(getPagina());
		try {
			helperBD2.commit();
		} catch (Exception ex) {
			ex.printStackTrace();
			helperBD2.rollback();
			utils.Utils.generarExcepcion(ex, getClass().getSimpleName() + ".java", "grabarArchivo");
		}

		return html;
	}

	/**
	 * Compares the action with the export and delete constants. Export returns the helper's
	 * markup, delete returns "", and any other value only commits. On failure the helper rolls
	 * back, the exception goes to generarExcepcion, and "" is returned if that call returns.
	 */
	protected String procesarExportarPreguntas(String procesarExportar) throws Exception {
		HelperPreguntasBD helperBD2 =  new HelperPreguntasBD(getPagina());
		try {
			String html = "";
			if (procesarExportar.compareTo(ACCIONES_A_REALIZAR.EXPORTAR_PREGUNTA_EVAL) == 0) {
				html = helperBD2.exportarPreguntas();
			}
			if (procesarExportar.compareTo(ACCIONES_A_REALIZAR.ELIMINAR_PREGUNTA_EVAL) == 0) {
				helperBD2.eliminarPreguntas();
			}

			helperBD2.commit();
			return html;

		} catch (Exception ex) {
			ex.printStackTrace();
			helperBD2.rollback();
			utils.Utils.generarExcepcion(ex, getClass().getSimpleName() + ".java", "procesarExportarPreguntas");
			return "";
		}
	}

	/**
	 * No keyboard shortcut is assigned to this view.
	 */
	public String getTeclaAccesoRapido() {
		return "";
	}

	public String getNombreHerramienta() {
		return TIPO_RECURSO.EVALUACIONES;
	}
}
