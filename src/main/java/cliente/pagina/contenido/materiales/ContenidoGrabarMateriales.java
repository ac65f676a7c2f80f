/*
 * Saves uploaded materials and answers with a short text result instead of a page. getHTMLVista
 * reads "Grabando": the value "MisArchivos" takes the personal-files path, and any other value,
 * null included, takes the common path with that value as the material type. Both paths have
 * HelperMateriales save the files, join the returned names with commas and clear the target
 * folder's session entry. They then commit, and when at least one Archivo came back they send a
 * notification through HelperConfiguracionPersonal. An exception is printed and both helpers are
 * rolled back. getSubcarpetaRecurso maps the same "Grabando" value to a storage subfolder.
 */
package cliente.pagina.contenido.materiales;

import cliente.pagina.Pagina;
import cliente.pagina.contenido.VistaContenido;

import comun.constantes.ACCIONES_A_REALIZAR;
import comun.constantes.ATRIBUTOS_SESSION;
import comun.constantes.CARPETAS_ARCHIVOS_RECURSO;
import comun.constantes.ICONO_FA;
import comun.constantes.PARAMETROS_PAGINAS;
import comun.constantes.RECURSOS;
import comun.constantes.TIPO_RECURSO;

import helpers.datosPersonales.HelperConfiguracionPersonal;
import helpers.materiales.HelperMateriales;

import java.util.Iterator;
import java.util.Set;
import java.util.Vector;

import persistencia.dominio.Archivo;

public class ContenidoGrabarMateriales extends VistaContenido {

	/**
	 * HTML for the paste/result box; ContenidoMaterialesAdicionales clears and refills it on each
	 * render.
	 */
	protected String htmlRecuadroPegar = "";

	public ContenidoGrabarMateriales() {
	}

	public ContenidoGrabarMateriales(Pagina paginaPadre) {
		this.setPagina(paginaPadre);
	}

	/**
	 * Acts only when "Accion" equals ACCIONES_A_REALIZAR.UPLOAD and returns "" otherwise.
	 * tipoMaterial is passed through unchanged to the new-material notification.
	 */
	protected String grabarArchivoComun(String tipoMaterial) {
		HelperMateriales helperMateriales = null;
		HelperConfiguracionPersonal helperConfiguracionPersonal = null;
		String resultado = "";
		try {
			String accion = getPagina().getParameter("Accion");
			if (accion != null && accion.compareTo(ACCIONES_A_REALIZAR.UPLOAD) == 0) {
				// Marks an upload in progress for this session; the mark is set back to null once
				// the notification step finishes.
				getPagina().getSession().setAttribute(ATRIBUTOS_SESSION.SUBIENDO_MATERIALES, "true");
				helperMateriales = new HelperMateriales(this.getPagina(), this);
				String descripcion = getPagina().getParameter("archivoDescripcion");
				String idCarpetaDondeAlmacenar = getPagina().getParameter("folderstore");
				// The helper returns a Vector in which element 0 is a Set of message strings (the
				// names reported back) and element 1 is a Set of Archivo objects (the names used
				// in the notification).
				Vector resultadoSubida = helperMateriales.grabarArchivo(accion, descripcion, idCarpetaDondeAlmacenar);
				Set archivosMsj = (Set) resultadoSubida.elementAt(0);
				Set archivosAdjuntos = (Set) resultadoSubida.elementAt(1);
				String grabando = "";
				String archivosGrabados = "";
				Iterator iterator = archivosMsj.iterator();
				while (iterator.hasNext())
					grabando += (String) iterator.next() + ", ";
				// cant counts the Archivo objects so that a notification is sent only when at
				// least one file was actually stored.
				int cant = 0;
				Iterator iteratorAdjuntos = archivosAdjuntos.iterator();
				while (iteratorAdjuntos.hasNext()) {
					Archivo archivo = (Archivo) iteratorAdjuntos.next();
					archivosGrabados += archivo.getNombre() + ", ";
					cant++;
				}
				// Drops the trailing ", ": "a.pdf, b.zip, " becomes "a.pdf, b.zip"; an empty
				// string is left as it is.
				if (grabando.length() > 0) {
					grabando = grabando.substring(0, grabando.length() - 2);
				}
				if (archivosGrabados.length() > 0) {
					archivosGrabados = archivosGrabados.substring(0, archivosGrabados.length() - 2);
				}
				// Removes the cached state of the target folder, whose key is built from its id:
				// folder 42 gives "estadoCarpetaID42".
				getPagina().getSession().setAttribute("estadoCarpetaID" + idCarpetaDondeAlmacenar, null);
				this.alertaFuncionamientoNavegadores();
				// Materials are committed before notifications are sent, so a notification failure
				// rolls back only its own helper and the files stay saved; the names are reported
				// only when the commit succeeds (commit returns false when it fails).
				if (helperMateriales.commit())
					resultado = grabando;
				if (cant > 0) {
					helperConfiguracionPersonal = new HelperConfiguracionPersonal(this.getPagina());
					helperConfiguracionPersonal.enviarNotificacionMaterialNuevo(tipoMaterial, archivosGrabados);
					helperConfiguracionPersonal.commit();
				}
				getPagina().getSession().setAttribute(ATRIBUTOS_SESSION.SUBIENDO_MATERIALES, null);
			}
		} catch (Exception ex) {
			// If the failure happens in the notification step after a successful commit, resultado
			// already holds the names and is still returned.
			ex.printStackTrace();
			if (helperMateriales != null)
				helperMateriales.rollback();
			if (helperConfiguracionPersonal != null)
				helperConfiguracionPersonal.rollback();
		}
		return resultado;
	}

	/**
	 * Same sequence as grabarArchivoComun, but only for
	 * ACCIONES_A_REALIZAR.SUBIR_ARCHIVO_COMPARTIDO. It sets no session upload mark, and it passes
	 * the chosen classroom and person ids both to the save and to the shared-material
	 * notification.
	 */
	protected String grabarMiArchivoPersonal() throws Exception {
		HelperMateriales helperMateriales = null;
		HelperConfiguracionPersonal helperConfiguracionPersonal = null;
		String accion = getPagina().getParameter("Accion");
		String resultado = "";
		try {
			if (accion != null && accion.compareTo(ACCIONES_A_REALIZAR.SUBIR_ARCHIVO_COMPARTIDO) == 0) {
				helperMateriales = new HelperMateriales(this.getPagina(), this);
				// The classroom field name is "multiplesAulas" followed by the action constant;
				// the person field "multiplesPersonas" is the one produced by the people selector
				// in ContenidoMaterialesActualizarPersonasCompartidas.
				String[] idAulas_a_asociar = getPagina().getParameterValues("multiplesAulas" + ACCIONES_A_REALIZAR.SUBIR_ARCHIVO_COMPARTIDO);
				String[] idPersonas_a_asociar = getPagina().getParameterValues("multiplesPersonas");
				String descripcion = getPagina().getParameter("archivoDescripcion");
				String idCarpetaDondeAlmacenar = getPagina().getParameter("folderstore");
				Vector resultadoSubida = helperMateriales.grabarMiArchivo(descripcion, idCarpetaDondeAlmacenar, idAulas_a_asociar, idPersonas_a_asociar);
				Set archivosMsj = (Set) resultadoSubida.elementAt(0);
				Set archivosAdjuntos = (Set) resultadoSubida.elementAt(1);
				String grabando = "";
				String archivosGrabados = "";
				Iterator iterator = archivosMsj.iterator();
				while (iterator.hasNext())
					grabando += (String) iterator.next() + ", ";
				int cant = 0;
				Iterator iteratorAdjuntos = archivosAdjuntos.iterator();
				while (iteratorAdjuntos.hasNext()) {
					Archivo archivo = (Archivo) iteratorAdjuntos.next();
					archivosGrabados += archivo.getNombre() + ", ";
					cant++;
				}
				if (grabando.length() > 0) {
					grabando = grabando.substring(0, grabando.length() - 2);
				}
				if (archivosGrabados.length() > 0) {
					archivosGrabados = archivosGrabados.substring(0, archivosGrabados.length() - 2);
				}
				getPagina().getSession().setAttribute("estadoCarpetaID" + idCarpetaDondeAlmacenar, null);
				if (helperMateriales.commit())
					resultado = grabando;
				if (cant > 0) {
					helperConfiguracionPersonal = new HelperConfiguracionPersonal(this.getPagina());
					helperConfiguracionPersonal.enviarNotificacionMaterialCompartido(archivosGrabados, idAulas_a_asociar, idPersonas_a_asociar);
					helperConfiguracionPersonal.commit();
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			if (helperMateriales != null)
				helperMateriales.rollback();
			if (helperConfiguracionPersonal != null)
				helperConfiguracionPersonal.rollback();
		}
		return resultado;
	}

	@Override
	public String getHTMLVista() {
		try {
			String resultado = "";
			String grabando = getPagina().getParameter("Grabando");
			if (grabando != null && grabando.compareTo("MisArchivos") == 0) {
				resultado = grabarMiArchivoPersonal();
			} else {
				resultado = grabarArchivoComun(grabando);
			}
			return "resultadoGrabarMat=(" + resultado + ") ";
		} catch (Exception ex) {
			ex.printStackTrace();
			return "Error en la generación de la página";
		}
	}

	@Override
	public String getTitulo() {
		return RECURSOS.MATERIALES + getPagina().getPosFijoNombrePagina();
	}

	@Override
	protected String getNombrePagina() {
		return "materiales_guardar.jsp";
	}

	@Override
	public String getTituloLink() {
		// The text opens with the quoted title, then "> ", then the icon and label markup; the
		// value of getTeclaAccesoRapido is placed in a span between "Ma" and "eriales".
		return "\"Archivos y programas de utilidad para esta carrera\"><i  class='"+ICONO_FA.HERR_MATERIALES+"'></i><span name='opcionMenu'>&nbsp;&nbsp;Ma<span>" + getTeclaAccesoRapido() + "</span>eriales</span>";
	}

	/**
	 * The session attribute makes the delayed script (4000 ms) come back only on the first call in
	 * a session; every later call returns "".
	 */
	protected String alertaFuncionamientoNavegadores() {
		if (getPagina().getSession().getAttribute(ATRIBUTOS_SESSION.ALERTA_NAVEGADORES) == null) {
			getPagina().getSession().setAttribute(ATRIBUTOS_SESSION.ALERTA_NAVEGADORES, "ENVIANDO ALERTA");
			return "<script>setTimeout('alertaInternetExplorer()', 4000);</script>";
		} else {
			return "";
		}
	}

	/**
	 * Base versions of generarHTMLCarpetas, javaScriptArbol and encabezadoTabla return null; views
	 * that show a folder tree override them, as ContenidoMaterialesAdicionales does.
	 */
	protected String generarHTMLCarpetas(boolean incluirRaiz, String accionEfectuada) {
		return null;
	}

	protected String javaScriptArbol() {
		return null;
	}

	protected String encabezadoTabla() {
		return null;
	}

	@Override
	public String getNombreRecurso() {
		return RECURSOS.MATERIALES;
	}

	@Override
	public String getSubcarpetaRecurso() {
		// "Materiales", "Software" and "MisArchivos" map to fixed folders. "Materiales
		// Adicionales" maps to a path per commission, the same one ContenidoMaterialesAdicionales
		// lists. Any other value gives null.
		String grabando = getPagina().getParameter("Grabando");
		if (grabando.compareTo("Materiales") == 0) {
			return CARPETAS_ARCHIVOS_RECURSO.MATERIALES;
		}
		if (grabando.compareTo("Software") == 0) {
			return CARPETAS_ARCHIVOS_RECURSO.SOFTWARE;
		}
		if (grabando.compareTo("Materiales Adicionales") == 0) {
			return CARPETAS_ARCHIVOS_RECURSO.MATERIALES_ADICIONALES + "/" + PARAMETROS_PAGINAS.ID_COMISION + getPagina().getIdComision();
		}
		if (grabando.compareTo("MisArchivos") == 0) {
			return CARPETAS_ARCHIVOS_RECURSO.MIS_MATERIALES;
		}
		return null;
	}

	@Override
	public String getTeclaAccesoRapido() {
		return null;
	}

	@Override
	public String getNombreHerramienta() {
		return TIPO_RECURSO.MATERIALES;
	}

}
