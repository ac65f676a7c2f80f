/*
 * Carries out campus administration on JDO domain objects through the inherited persistencia. It
 * builds JDOQL filter strings, escaping user text with literal; loads objects by class and filter
 * or by id; and either changes them in place or makes new ones persistent. Changes with an effect
 * on disk are mirrored under Singleton's folders: per-aula folders, the history folder and logo
 * files. Many methods catch failures, pass them to Utils.generarExcepcion and then answer
 * TEXTOS.ERROR; the rest let exceptions propagate. Mail goes out through EnviarMailGmail, and only
 * getDatosAccesosActuales works on the SQL connection.
 */
package server.administracion;

import cliente.pagina.Pagina;

import comun.constantes.CARPETAS_ARCHIVOS_RECURSO;
import comun.constantes.CONSTANTES_ENTERAS;
import comun.constantes.DATOS_GENERALES;
import comun.constantes.ESTADO_AULAS;
import comun.constantes.ESTADO_INSCRIPCION_ONLINE;
import comun.constantes.PARAMETROS_PAGINAS;
import comun.constantes.TEXTOS;
import comun.constantes.TIPO_AULAS;
import comun.constantes.TIPO_RECURSO;
import comun.constantes.TIPO_USUARIOS;
import comun.constantes.USUARIO_AGREGADO_DESDE;
import comun.login.BeansLogin;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Timestamp;
import java.util.Iterator;
import java.util.Set;
import java.util.Vector;

import persistencia.Persistencia;
import persistencia.dominio.Archivo;
import persistencia.dominio.Aula;
import persistencia.dominio.AulaCompuesta;
import persistencia.dominio.AulaHerramienta;
import persistencia.dominio.Ciudad;
import persistencia.dominio.Comision;
import persistencia.dominio.Curso;
import persistencia.dominio.EstadoAula;
import persistencia.dominio.InscripcionOnLine;
import persistencia.dominio.Material;
import persistencia.dominio.MensajeIngreso;
import persistencia.dominio.NoticiaExterna;
import persistencia.dominio.Organizacion;
import persistencia.dominio.Participante;
import persistencia.dominio.ParticipanteComision;
import persistencia.dominio.Persona;
import persistencia.dominio.PersonaMensajeIngreso;
import persistencia.dominio.PlantillaPermiso;
import persistencia.dominio.RegistroPersona;
import persistencia.dominio.TipoAula;
import persistencia.dominio.TipoOrganizacion;
import persistencia.dominio.TipoRecurso;
import persistencia.dominio.TipoUsuario;

import server.Control;
import server.Server;
import server.Singleton;
import server.general.Util;
import server.multiplesAdjuntos.ControlMultiplesAdjuntos;
import server.secretaria.aula.ControlHerramientasAula;
import server.secretaria.aula.ControlNotificacionConfiguracionGeneral;
import server.secretaria.aula.ControlPlantillaPermiso;

import utils.Utils;
import utils.mail.EnviarMailGmail;

/**
 * Administracion del campus: organizaciones y sus tipos, aulas y comisiones, personas (alta,
 * registro, modificacion, baja, reinicio de clave), mensajes de ingreso, noticias externas y
 * datos de acceso.
 */
public class ControlAdministracion extends Control {

	/** Valores de "asociado al mensaje" con los que el mensaje se asigna a personas. */
	private static final String[] ASOCIADOS_A_PERSONAS = { "AULA", "alumnosAula", "alumnosComision", "docentesAula",
			"docentesComision", "administradorAula", "administradorComision" };

	/**
	 * Leaves conexionSQL null, so getDatosAccesosActuales cannot run on an instance built this
	 * way.
	 */
	public ControlAdministracion(Persistencia persistencia) {
		this.persistencia = persistencia;
	}

	/**
	 * Leaves persistencia null, so any method that queries or stores objects throws
	 * NullPointerException; getDatosAccesosActuales needs only this connection.
	 */
	public ControlAdministracion(Connection conexion) {
		this.conexionSQL = conexion;
	}

	public ControlAdministracion(Persistencia persistencia, Connection conexion) {
		this.persistencia = persistencia;
		this.conexionSQL = conexion;
	}

	/**
	 * Escapes backslashes first, then double quotes, so user text can sit inside "..." in a JDOQL
	 * filter; in the other order, the backslash added before each quote would be doubled again.
	 * Example: a"b becomes a\"b. A null argument returns null, which string concatenation then
	 * writes as null.
	 */
	private static String literal(String valor) {
		if (valor == null)
			return null;
		return valor.replace("\\", "\\\\").replace("\"", "\\\"");
	}

	/**
	 * The four states that count as current; FINALIZADO and ELIMINADO are left out. The
	 * parentheses let callers join it with && without changing the grouping.
	 */
	private static final String FILTRO_VIGENTES = "(estadoAula.descripcion == \"" + ESTADO_AULAS.EN_PREPARACION + "\""
			+ " || estadoAula.descripcion == \"" + ESTADO_AULAS.PRE_INSCRIPCION + "\""
			+ " || estadoAula.descripcion == \"" + ESTADO_AULAS.SELECCION + "\""
			+ " || estadoAula.descripcion == \"" + ESTADO_AULAS.ACTIVO + "\")";

	/**
	 * Takes the first match; when no EstadoAula has that description, elementAt(0) throws
	 * ArrayIndexOutOfBoundsException, which the calling method's catch turns into TEXTOS.ERROR.
	 */
	private EstadoAula getEstadoAula(String descripcion) throws Exception {
		return (EstadoAula) persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.EstadoAula",
				"descripcion == \"" + literal(descripcion) + "\"").elementAt(0);
	}

	private TipoAula getTipoAula(String nombre) throws Exception {
		return (TipoAula) persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.TipoAula",
				"nombre == \"" + literal(nombre) + "\"").elementAt(0);
	}

	private Persona getPersona(Long idPersona) throws Exception {
		return (Persona) persistencia.getObjectoPorId("persistencia.dominio.Persona", idPersona);
	}

	/**
	 * HOME_DIR_ARCHIVOS ends in '/', so aula 12 gets HOME_DIR_ARCHIVOS + "idAula12/calendario" and
	 * similar folders. With comision 34, the activities and whiteboard folders each get a
	 * subfolder named PARAMETROS_PAGINAS.ID_COMISION followed by 34. mkdirs also creates missing
	 * parents, leaves existing folders alone, and its result is ignored.
	 */
	private static void crearCarpetas(Long idAula, Long idComision) {
		String pathAula = Singleton.HOME_DIR_ARCHIVOS + "idAula" + idAula;
		new File(pathAula + "/calendario").mkdirs();
		new File(pathAula + "/" + CARPETAS_ARCHIVOS_RECURSO.FAQ).mkdirs();
		new File(pathAula + "/" + CARPETAS_ARCHIVOS_RECURSO.FORO).mkdirs();
		new File(pathAula + "/" + CARPETAS_ARCHIVOS_RECURSO.MATERIALES).mkdirs();
		new File(pathAula + "/" + CARPETAS_ARCHIVOS_RECURSO.NOTICIAS).mkdirs();
		if (idComision != null) {
			String carpComision = PARAMETROS_PAGINAS.ID_COMISION + idComision;
			new File(pathAula + "/" + CARPETAS_ARCHIVOS_RECURSO.ACTIVIDADES + "/" + carpComision).mkdirs();
			new File(pathAula + "/" + CARPETAS_ARCHIVOS_RECURSO.PIZARRON + "/" + carpComision).mkdirs();
		}
	}

	// ================================================================== organizaciones

	/**
	 * Organizaciones no eliminadas (incluido el campus), por nombre.
	 */
	public Vector obtenerOrganizaciones() throws Exception {
		return persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Organizacion", "nombre",
				"estadoAula.descripcion != \"" + ESTADO_AULAS.ELIMINADO + "\"");
	}

	/**
	 * Crea una organizacion del tipo dado dentro del campus, con sus herramientas, su plantilla de
	 * permisos (aplicada a ella) y la plantilla para sus aulas; quien la crea participa en ella con
	 * el tipo de usuario que tiene en el campus.
	 */
	public String agregarOrganizacion(String nombre, String idTipoOrganizacion, String idPlantillaOrganizacion,
			String idPlantillaAulas, Long idPersona) throws Exception {
		try {
			Organizacion campus = (Organizacion) getCampus();
			Organizacion organizacion = new Organizacion();
			// Made persistent before any field is set because its id is read right away, for the
			// code and for the material name.
			persistencia.hacerPersistente(organizacion);
			organizacion.setAulaCompuesta(campus);
			organizacion.setNombre(nombre);
			organizacion.setTipoAula(getTipoAula(TIPO_AULAS.FACULTAD));
			organizacion.setFechaCreacion(Utils.hoySqlDate());
			organizacion.setEnviarMailsNotificacion(false);
			organizacion.setCodigo(organizacion.getId().toString());
			organizacion.setEstadoAula(getEstadoAula(ESTADO_AULAS.EN_PREPARACION));
			organizacion.setInformacionPublicaInscOnline(false);
			organizacion.setVersionSiat(DATOS_GENERALES.VERSION_SISTEMA);
			// Fixed initial value for the organisation's available physical space.
			organizacion.setEspacioFisicoDisponible(new Float("6000000"));
			organizacion.setCreadaPor(getPersona(idPersona));
			// A blank value or "0" means no organisation type, so the field is left unset.
			if (idTipoOrganizacion != null && idTipoOrganizacion.trim().length() > 0 && idTipoOrganizacion.compareTo("0") != 0)
				organizacion.setTipoOrganizacion((TipoOrganizacion) persistencia.getObjectoPorId("persistencia.dominio.TipoOrganizacion", Long.valueOf(idTipoOrganizacion.trim())));
			PlantillaPermiso plantillaOrg = plantillaElegida(idPlantillaOrganizacion);
			organizacion.setPlantillaPermiso(plantillaOrg);
			organizacion.setPlantillaPermisosAulas(plantillaElegida(idPlantillaAulas));

			Material material = new Material();
			material.setFechaCreacion(Utils.hoySqlDate());
			material.setNombre(organizacion.getId().toString());
			persistencia.hacerPersistente(material);
			organizacion.setMaterial(material);

			ControlHerramientasAula controlHerramientas = new ControlHerramientasAula(persistencia);
			// Tools are every TipoRecurso flagged recursosOrganizacion, ordered by orden. Each
			// mandatory tool is added once if the list does not already hold its id; a mandatory
			// name with no TipoRecurso is skipped. Each tool then gets its AulaHerramienta.
			Vector herramientas = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.TipoRecurso", "orden", "recursosOrganizacion == true");
			for (int i = 0; i < TIPO_RECURSO.LISTA_DE_HERRAMIENTAS_OBLIGATORIAS.length; i++) {
				Vector obligatoria = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.TipoRecurso",
						"nombre == \"" + literal(TIPO_RECURSO.LISTA_DE_HERRAMIENTAS_OBLIGATORIAS[i]) + "\"");
				if (!obligatoria.isEmpty() && !persistencia.contiene(((TipoRecurso) obligatoria.elementAt(0)).getId(), herramientas))
					herramientas.add(obligatoria.elementAt(0));
			}
			for (int i = 0; i < herramientas.size(); i++)
				controlHerramientas.crearAulaHerramienta(organizacion, (TipoRecurso) herramientas.elementAt(i));

			if (plantillaOrg != null)
				new ControlPlantillaPermiso(persistencia).agregarPermisosDePlantilla_Org(plantillaOrg.getId(), organizacion);

			// The creator joins the new organisation only when they already participate in the
			// campus; the user type of the first such participation is copied.
			Vector participacionesCampus = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Participante",
					"aula.id == " + campus.getId() + " && persona.id == " + idPersona);
			if (!participacionesCampus.isEmpty()) {
				Participante participante = new Participante();
				participante.setAula(organizacion);
				participante.setPersona(getPersona(idPersona));
				participante.setTipoUsuario(((Participante) participacionesCampus.elementAt(0)).getTipoUsuario());
				participante.setFechaAlta(Utils.hoySqlDate());
				participante.setAgregadoDesde(USUARIO_AGREGADO_DESDE.CREAR_ORGANIZACION);
				participante.setReplicar(true);
				persistencia.hacerPersistente(participante);
			}
			crearCarpetas(organizacion.getId(), null);
			return TEXTOS.ACTUALIZACION_DE_DATOS_EXITOSA;
		} catch (Exception ex) {
			// Objects already made persistent before the failure are not removed here. If
			// generarExcepcion returns, the method answers TEXTOS.ERROR.
			Utils.generarExcepcion(ex, this.getClass().getSimpleName() + ".java", "agregarOrganizacion");
		}
		return TEXTOS.ERROR;
	}

	/**
	 * Null, blank, "-" and "0" all mean no template. Any other value is trimmed and parsed, so a
	 * non-numeric id throws NumberFormatException to the caller.
	 */
	private PlantillaPermiso plantillaElegida(String idPlantilla) throws Exception {
		if (idPlantilla == null || idPlantilla.trim().length() == 0 || idPlantilla.compareTo("-") == 0 || idPlantilla.compareTo("0") == 0)
			return null;
		return (PlantillaPermiso) persistencia.getObjectoPorId("persistencia.dominio.PlantillaPermiso", Long.valueOf(idPlantilla.trim()));
	}

	/**
	 * Cambia nombre, tipo y plantillas; si cambia la plantilla de la organizacion, rehace sus
	 * permisos con ella.
	 */
	public String modificarOrganizacion(String idOrganizacion, String nombre, String idTipoOrganizacion,
			String idPlantillaAulas, String idPlantillaOrganizacion) throws Exception {
		try {
			Organizacion organizacion = (Organizacion) persistencia.getObjectoPorId("persistencia.dominio.Organizacion", Long.valueOf(idOrganizacion));
			// An organisation whose current name equals TIPO_AULAS.CAMPUS keeps that name.
			if (nombre != null && organizacion.getNombre().compareTo(TIPO_AULAS.CAMPUS) != 0)
				organizacion.setNombre(nombre);
			if (idTipoOrganizacion != null && idTipoOrganizacion.compareTo(TIPO_AULAS.CAMPUS) != 0
					&& idTipoOrganizacion.trim().length() > 0 && idTipoOrganizacion.compareTo("0") != 0)
				organizacion.setTipoOrganizacion((TipoOrganizacion) persistencia.getObjectoPorId("persistencia.dominio.TipoOrganizacion", Long.valueOf(idTipoOrganizacion.trim())));
			// Always overwritten, so a blank or "0" id clears the template for aulas.
			organizacion.setPlantillaPermisosAulas(plantillaElegida(idPlantillaAulas));
			PlantillaPermiso plantillaOrg = plantillaElegida(idPlantillaOrganizacion);
			// Permissions are rebuilt only when a template is chosen and it differs by id from the
			// current one. A blank choice leaves the organisation's own template and permissions
			// as they are.
			if (plantillaOrg != null && (organizacion.getPlantillaPermiso() == null || !plantillaOrg.getId().equals(organizacion.getPlantillaPermiso().getId())))
				new ControlPlantillaPermiso(persistencia).organizarPermisosOrganizaciones(plantillaOrg,
						new String[] { organizacion.getId().toString() }, plantillaOrg.getTipoPlantilla());
			return TEXTOS.ACTUALIZACION_DE_DATOS_EXITOSA;
		} catch (Exception ex) {
			Utils.generarExcepcion(ex, this.getClass().getSimpleName() + ".java", "modificarOrganizacion");
		}
		return TEXTOS.ERROR;
	}

	/**
	 * Una organizacion sin aulas pasa al estado Eliminado.
	 */
	public String eliminarOrganizacion(String idOrganizacion) throws Exception {
		try {
			Long id = Long.valueOf(idOrganizacion);
			// Any Curso under the organisation blocks the deletion, whatever its state, including
			// eliminated ones. Nothing is removed; the organisation only changes state.
			if (!persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Curso", "aulaCompuesta.id == " + id).isEmpty())
				return "No se puede eliminar la organizaci&oacute;n porque posee aulas.";
			Organizacion organizacion = (Organizacion) persistencia.getObjectoPorId("persistencia.dominio.Organizacion", id);
			organizacion.setEstadoAula(getEstadoAula(ESTADO_AULAS.ELIMINADO));
			return TEXTOS.ACTUALIZACION_DE_DATOS_EXITOSA;
		} catch (Exception ex) {
			Utils.generarExcepcion(ex, this.getClass().getSimpleName() + ".java", "eliminarOrganizacion");
		}
		return TEXTOS.ERROR;
	}

	/**
	 * Cambia el nombre de la organizacion y, si se subio un archivo, lo deja como su logo.
	 */
	public String actualizarConfiguracionOrganizacion(Long idOrganizacion, String nombre, Vector archivo, String pathCarpetaLogo) throws Exception {
		try {
			Organizacion organizacion = (Organizacion) persistencia.getObjectoPorId("persistencia.dominio.Organizacion", idOrganizacion);
			if (nombre != null && nombre.trim().length() > 0)
				organizacion.setNombre(nombre);
			// The first element is the path of the uploaded file. It is moved, replacing a file of
			// the same name, into pathCarpetaLogo.
			if (archivo != null && !archivo.isEmpty()) {
				File subido = new File((String) archivo.elementAt(0));
				File carpeta = new File(pathCarpetaLogo);
				carpeta.mkdirs();
				Files.move(subido.toPath(), new File(carpeta, subido.getName()).toPath(), StandardCopyOption.REPLACE_EXISTING);
				// Stored relative to HOME_DIR_ARCHIVOS, which is how eliminarLogoDeOrganizacion
				// rebuilds the full path; this holds only if pathCarpetaLogo is that same
				// idAula/LOGO folder.
				organizacion.setPathLogo("idAula" + idOrganizacion + "/" + CARPETAS_ARCHIVOS_RECURSO.LOGO + "/" + subido.getName());
			}
			return TEXTOS.ACTUALIZACION_DE_DATOS_EXITOSA;
		} catch (Exception ex) {
			Utils.generarExcepcion(ex, this.getClass().getSimpleName() + ".java", "actualizarConfiguracionOrganizacion");
		}
		return TEXTOS.ERROR;
	}

	public String eliminarLogoDeOrganizacion(Long idOrganizacion) throws Exception {
		try {
			AulaCompuesta organizacion = (AulaCompuesta) persistencia.getObjectoPorId("persistencia.dominio.Organizacion", idOrganizacion);
			// The result of delete is ignored, so pathLogo is cleared even if the file could not
			// be removed.
			if (organizacion.getPathLogo() != null && organizacion.getPathLogo().length() > 0)
				new File(Singleton.HOME_DIR_ARCHIVOS + organizacion.getPathLogo()).delete();
			organizacion.setPathLogo(null);
			return TEXTOS.ACTUALIZACION_DE_DATOS_EXITOSA;
		} catch (Exception ex) {
			Utils.generarExcepcion(ex, this.getClass().getSimpleName() + ".java", "eliminarLogoDeOrganizacion");
		}
		return TEXTOS.ERROR;
	}

	public int cantidadDeAulasActivasPorOrganizacion(Long idOrganizacion) throws Exception {
		return persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Curso",
				"aulaCompuesta.id == " + idOrganizacion + " && " + FILTRO_VIGENTES).size();
	}

	public int cantidadDeAulasHistorialPorOrganizacion(Long idOrganizacion) throws Exception {
		return persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Curso",
				"aulaCompuesta.id == " + idOrganizacion + " && estadoAula.descripcion == \"" + ESTADO_AULAS.FINALIZADO + "\"").size();
	}

	/**
	 * Aulas de la organizacion que no estan vigentes ni en el historial (eliminadas o sin estado).
	 */
	public int cantidadDeOtrasAulasPorOrganizacion(Long idOrganizacion) throws Exception {
		// Found by subtraction over three queries. Example: 10 courses, 6 current and 3 finished
		// leave 1 other.
		int todas = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Curso", "aulaCompuesta.id == " + idOrganizacion).size();
		return todas - cantidadDeAulasActivasPorOrganizacion(idOrganizacion) - cantidadDeAulasHistorialPorOrganizacion(idOrganizacion);
	}

	/**
	 * Cursos no eliminados de la organizacion, por nombre.
	 */
	public Vector getAulasDeOrganizacion(Long idOrganizacion) throws Exception {
		return persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Curso", "nombre",
				"aulaCompuesta.id == " + idOrganizacion + " && estadoAula.descripcion != \"" + ESTADO_AULAS.ELIMINADO + "\"");
	}

	// ================================================================== tipos de organizacion

	public Vector obtenerTiposOrganizacion() throws Exception {
		return persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.TipoOrganizacion", "orden ascending", "");
	}

	public int orgsAsociadasTipoOrganizacion(Long idTipoOrganizacion) throws Exception {
		return persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Organizacion",
				"tipoOrganizacion.id == " + idTipoOrganizacion).size();
	}

	/**
	 * Modifica el tipo de organizacion dado, o crea uno nuevo al final del orden. Devuelve su id.
	 */
	public Long agregarTipoOrganizacion(Long idTipoOrganizacion, String nombre, String descripcion) throws Exception {
		// A new type gets orden equal to the current count plus 1, so with 4 types it takes 5.
		// That stays unique only while the orders are 1..n, which reordenarTodosTipoOrganizacion
		// restores.
		TipoOrganizacion tipo;
		if (idTipoOrganizacion != null) {
			tipo = (TipoOrganizacion) persistencia.getObjectoPorId("persistencia.dominio.TipoOrganizacion", idTipoOrganizacion);
		} else {
			tipo = new TipoOrganizacion();
			tipo.setOrden(obtenerTiposOrganizacion().size() + 1);
			persistencia.hacerPersistente(tipo);
		}
		tipo.setNombre(nombre);
		tipo.setDescripcion(descripcion);
		// Read after hacerPersistente, so a new type already has its id.
		return tipo.getId();
	}

	/**
	 * "Incrementar" lo pasa despues del siguiente; "Decrementar" antes del anterior.
	 */
	public void reordenarTipoOrganizacion(Long idTipoOrganizacion, String ordenar) throws Exception {
		Vector tipos = obtenerTiposOrganizacion();
		for (int i = 0; i < tipos.size(); i++) {
			TipoOrganizacion tipo = (TipoOrganizacion) tipos.elementAt(i);
			if (!tipo.getId().equals(idTipoOrganizacion))
				continue;
			// Any value other than "Incrementar", null included, moves the type down. Example:
			// with A(1), B(2) and C(3), "Incrementar" on B swaps orders with C, giving B 3 and C
			// 2. At either end nothing changes, and an unknown id does nothing.
			int otro = (ordenar != null && ordenar.compareTo("Incrementar") == 0) ? i + 1 : i - 1;
			if (otro >= 0 && otro < tipos.size()) {
				TipoOrganizacion vecino = (TipoOrganizacion) tipos.elementAt(otro);
				int orden = tipo.getOrden();
				tipo.setOrden(vecino.getOrden());
				vecino.setOrden(orden);
			}
			return;
		}
	}

	/**
	 * Renumera los tipos de organizacion 1..n en su orden actual.
	 */
	public void reordenarTodosTipoOrganizacion() throws Exception {
		// Reads the types by current orden and assigns 1, 2, 3 and so on, closing gaps and
		// separating equal values.
		Vector tipos = obtenerTiposOrganizacion();
		for (int i = 0; i < tipos.size(); i++)
			((TipoOrganizacion) tipos.elementAt(i)).setOrden(i + 1);
	}

	// ================================================================== aulas y comisiones

	/**
	 * Cambia el estado de los cursos elegidos; al finalizar un aula sus archivos pasan al
	 * historial y al reactivarla vuelven.
	 */
	public String cambiarEstadoAulas(String estado, String[] idsAulas, Pagina pagina) throws Exception {
		if (idsAulas == null || idsAulas.length == 0)
			return "No se seleccion&oacute; ninguna aula.";
		try {
			// Resolved once for all the aulas; an unknown description throws before any aula
			// changes.
			EstadoAula estadoAula = getEstadoAula(estado);
			for (int i = 0; i < idsAulas.length; i++) {
				Curso curso = (Curso) persistencia.getObjectoPorId("persistencia.dominio.Curso", Long.valueOf(idsAulas[i]));
				// Compared with the previous state so that the folder moves only on a real
				// transition. Finalising an aula that is already finalised moves nothing and keeps
				// its old fechaPasoHistorial.
				boolean estabaFinalizada = curso.getEstadoAula() != null && curso.getEstadoAula().getDescripcion().compareTo(ESTADO_AULAS.FINALIZADO) == 0;
				boolean finaliza = estado.compareTo(ESTADO_AULAS.FINALIZADO) == 0;
				curso.setEstadoAula(estadoAula);
				if (finaliza && !estabaFinalizada) {
					curso.setFechaPasoHistorial(Utils.hoySqlDate());
					// renameTo moves the whole idAula folder into the history folder, and leaving
					// FINALIZADO moves it back. Its boolean result is ignored, so a failed move
					// does not undo the state change.
					new File(Singleton.HOME_DIR_ARCHIVOS + "idAula" + curso.getId()).renameTo(new File(Singleton.HOME_DIR_ARCHIVOS_HISTORIAL + "idAula" + curso.getId()));
				} else if (!finaliza && estabaFinalizada) {
					new File(Singleton.HOME_DIR_ARCHIVOS_HISTORIAL + "idAula" + curso.getId()).renameTo(new File(Singleton.HOME_DIR_ARCHIVOS + "idAula" + curso.getId()));
				}
			}
			// Counts the ids received, e.g. 1 gives "1 aula" and 3 gives "3 aulas".
			return "Se pasaron " + idsAulas.length + " aula" + (idsAulas.length == 1 ? "" : "s") + " al estado " + estado + ".";
		} catch (Exception ex) {
			Utils.generarExcepcion(ex, this.getClass().getSimpleName() + ".java", "cambiarEstadoAulas");
		}
		return TEXTOS.ERROR;
	}

	/**
	 * Guarda la configuracion general del curso: nombre (y el de sus comisiones, con el sufijo del
	 * anio), inscripcion online, cantidades a mostrar, dias de alerta y aviso por correo.
	 */
	public String actualizarConfiguracionAula(Long idAula, String nombre, String sufijoAnio, String[] nombresComisiones,
			String estadoInscripcion, String fechaInicio, String fechaFin, String usaCodigo, String codigo,
			String inscripcionComisiones, String unicaComision, String cantNoticias, String cantMensajes,
			String mostrarMiniCalendario, String diasAlertaActividad, String diasAlertaCalendario,
			String diasAlertaEvaluacion, String diasAlertaIniForo, String diasAlertaFinForo, boolean notificar) throws Exception {
		try {
			Curso curso = (Curso) persistencia.getObjectoPorId("persistencia.dominio.Curso", idAula);
			// A non-empty suffix is appended after a space. Example: name " Algebra " with suffix
			// "B" becomes "Algebra B"; the same suffix goes on each renamed comision.
			String sufijo = (sufijoAnio == null) ? "" : sufijoAnio;
			if (nombre != null && nombre.trim().length() > 0)
				curso.setNombre(nombre.trim() + (sufijo.length() > 0 ? " " + sufijo : ""));
			Vector comisiones = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Comision", "nombre", "aulaCompuesta.id == " + idAula);
			// Names are paired by position with the comisiones ordered by their names before this
			// save. Extra names or extra comisiones are ignored, and a blank entry keeps that
			// comision's name.
			for (int i = 0; nombresComisiones != null && i < nombresComisiones.length && i < comisiones.size(); i++)
				if (nombresComisiones[i] != null && nombresComisiones[i].trim().length() > 0)
					((Comision) comisiones.elementAt(i)).setNombre(nombresComisiones[i].trim() + (sufijo.length() > 0 ? " " + sufijo : ""));

			InscripcionOnLine inscripcion = curso.getInscripcionOnline();
			// An online enrolment is created only when the requested state is ACTIVA; any other
			// state leaves a course without one unchanged.
			if (inscripcion == null && estadoInscripcion != null && estadoInscripcion.compareTo(ESTADO_INSCRIPCION_ONLINE.ACTIVA) == 0) {
				inscripcion = new InscripcionOnLine();
				persistencia.hacerPersistente(inscripcion);
				curso.setInscripcionOnline(inscripcion);
			}
			if (inscripcion != null) {
				if (estadoInscripcion != null)
					inscripcion.setEstado(estadoInscripcion);
				if (fechaInicio != null && fechaInicio.trim().length() > 0)
					inscripcion.setFechaInicio(Utils.getTimestampDeFecha(fechaInicio.trim()));
				if (fechaFin != null && fechaFin.trim().length() > 0)
					inscripcion.setFechaFin(Utils.getTimestampDeFecha(fechaFin.trim()));
				// The code is kept only when usaCodigo is exactly "SI"; any other value clears it.
				inscripcion.setCodigo((usaCodigo != null && usaCodigo.compareTo("SI") == 0) ? codigo : null);
			}
			curso.setInscripcionComisiones(inscripcionComisiones != null && inscripcionComisiones.compareTo("SI") == 0);
			// Null means a single comision; otherwise Boolean.valueOf is true only for "true", in
			// any letter case.
			curso.setInscripcionUnicaComision(unicaComision == null || Boolean.valueOf(unicaComision).booleanValue());
			// Blank values keep the current number. A non-numeric value throws
			// NumberFormatException, which ends in TEXTOS.ERROR after the earlier changes have
			// already been applied to the objects.
			if (cantNoticias != null && cantNoticias.trim().length() > 0)
				curso.setCantNoticiasMostrar(Integer.parseInt(cantNoticias.trim()));
			if (cantMensajes != null && cantMensajes.trim().length() > 0)
				curso.setCantMensajesMostrar(Integer.parseInt(cantMensajes.trim()));
			if (mostrarMiniCalendario != null)
				curso.setMostrarMiniCalendario(mostrarMiniCalendario.compareTo("Si") == 0 || mostrarMiniCalendario.compareTo("SI") == 0);
			if (diasAlertaActividad != null && diasAlertaActividad.trim().length() > 0)
				curso.setCantDiasAlertaActividad(Integer.parseInt(diasAlertaActividad.trim()));
			if (diasAlertaCalendario != null && diasAlertaCalendario.trim().length() > 0)
				curso.setCantDiasAlertaCalendario(Integer.parseInt(diasAlertaCalendario.trim()));
			if (diasAlertaEvaluacion != null && diasAlertaEvaluacion.trim().length() > 0)
				curso.setCantDiasAlertaEvaluacion(Integer.parseInt(diasAlertaEvaluacion.trim()));
			if (diasAlertaIniForo != null && diasAlertaIniForo.trim().length() > 0)
				curso.setCantDiasAlertaIniForo(Integer.parseInt(diasAlertaIniForo.trim()));
			if (diasAlertaFinForo != null && diasAlertaFinForo.trim().length() > 0)
				curso.setCantDiasAlertaFinForo(Integer.parseInt(diasAlertaFinForo.trim()));
			// The course's notification flag is also copied to every comision.
			curso.setEnviarMailsNotificacion(notificar);
			for (int i = 0; i < comisiones.size(); i++)
				((Comision) comisiones.elementAt(i)).setEnviarMailsNotificacion(notificar);
			return TEXTOS.ACTUALIZACION_DE_DATOS_EXITOSA;
		} catch (Exception ex) {
			Utils.generarExcepcion(ex, this.getClass().getSimpleName() + ".java", "actualizarConfiguracionAula");
		}
		return TEXTOS.ERROR;
	}

	/**
	 * Agrega comisiones al curso con las herramientas de una comision existente (o del curso), los
	 * permisos de comision de su plantilla y sus carpetas.
	 */
	public String agregarComisiones(Integer cantidad, Long idAula, Long idPersona) throws Exception {
		try {
			Curso curso = (Curso) persistencia.getObjectoPorId("persistencia.dominio.Curso", idAula);
			Vector existentes = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Comision", "fechaCreacion", "aulaCompuesta.id == " + idAula);
			// New comisiones copy the tools of the oldest comision by creation date, or those of
			// the course itself when it has none.
			Aula modelo = existentes.isEmpty() ? (Aula) curso : (Aula) existentes.elementAt(0);
			TipoAula tipoComision = getTipoAula(TIPO_AULAS.COMISION);
			ControlHerramientasAula controlHerramientas = new ControlHerramientasAula(persistencia);
			Persona creadora = getPersona(idPersona);
			Vector nuevas = new Vector();
			for (int i = 1; i <= cantidad.intValue(); i++) {
				Comision comision = new Comision();
				comision.setAulaCompuesta(curso);
				// Numbering continues from the current count: with 2 existing comisiones and
				// cantidad 3, the names are Comisión 3, 4 and 5.
				comision.setNombre("Comisi\u00f3n " + (existentes.size() + i));
				comision.setTipoAula(tipoComision);
				comision.setFechaCreacion(Utils.hoySqlDate());
				comision.setCreadaPor(creadora);
				comision.setEnviarMailsNotificacion(curso.isEnviarMailsNotificacion());
				comision.setEspacioFisicoDisponible(new Float(CONSTANTES_ENTERAS.CUPO_ESPACIO_FISICO_COMISION));
				// Made persistent before the tools are copied and the folders created, since both
				// use the comision and its id.
				persistencia.hacerPersistente(comision);
				controlHerramientas.copiarHerramientasEntreNiveles(modelo, comision);
				nuevas.add(comision);
				crearCarpetas(curso.getId(), comision.getId());
			}
			// Only the comisiones created in this call receive the course template's permissions.
			if (curso.getPlantillaPermiso() != null)
				new ControlPlantillaPermiso(persistencia).agregarPermisosDePlantilla_Comisiones(curso.getPlantillaPermiso().getId(), nuevas);
			return "Se crearon " + cantidad + " comisi" + (cantidad.intValue() == 1 ? "&oacute;n." : "ones.");
		} catch (Exception ex) {
			Utils.generarExcepcion(ex, this.getClass().getSimpleName() + ".java", "agregarComisiones");
		}
		return TEXTOS.ERROR;
	}

	/**
	 * Elimina una comision sin participantes, con sus herramientas y permisos.
	 */
	public String eliminarComision(Long idComision) throws Exception {
		try {
			Comision comision = (Comision) persistencia.getObjectoPorId("persistencia.dominio.Comision", idComision);
			// Any comision participant blocks the deletion.
			if (!persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.ParticipanteComision", "comision.id == " + idComision).isEmpty())
				return "S&oacute;lo se pueden eliminar las comisiones que no posean participantes.";
			// Captured before the deletion for the reply message.
			String nombre = comision.getNombre();
			// Access permissions and tools are deleted before the comision they belong to.
			persistencia.deletePersistente(comision.getPermisoAccesos());
			persistencia.deletePersistente(persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.AulaHerramienta", "aula.id == " + idComision));
			persistencia.deletePersistente(comision);
			return "Se elimin&oacute; la comisi&oacute;n " + nombre + ".";
		} catch (Exception ex) {
			Utils.generarExcepcion(ex, this.getClass().getSimpleName() + ".java", "eliminarComision");
		}
		return TEXTOS.ERROR;
	}

	// ================================================================== aulas de personas

	private Vector cursosDePersona(Long idPersona, String filtroExtra) throws Exception {
		// Declares the JDOQL variable participante, so a course matches when any of its
		// participants is this person. The extra condition may use that variable, as
		// getDetalledeMateriasporAlumno does with its user type. Results are ordered by nombre.
		String filtro = "participantes.contains(participante) && participante.persona.id == " + idPersona
				+ (filtroExtra == null ? "" : " && " + filtroExtra);
		return persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Curso", "nombre", filtro, "Participante participante");
	}

	public Vector getAulasActivasDePersona(Long idPersona) throws Exception {
		return cursosDePersona(idPersona, FILTRO_VIGENTES);
	}

	public Vector getTodasAulasDePersona(Long idPersona) throws Exception {
		return cursosDePersona(idPersona, null);
	}

	/**
	 * Cursos de la organizacion (o aula) dada en los que la persona es alumno.
	 */
	public Vector<?> getDetalledeMateriasporAlumno(Long idPersona, Long idAula) throws Exception {
		// Matching either aulaCompuesta.id or id means idAula may be an organisation, giving its
		// courses, or a single course.
		return cursosDePersona(idPersona, "participante.tipoUsuario.nombre == \"" + TIPO_USUARIOS.ALUMNO + "\""
				+ " && (aulaCompuesta.id == " + idAula + " || id == " + idAula + ")");
	}

	/**
	 * Personas del tipo de usuario dado que ya ingresaron al aula, por apellido.
	 */
	public Vector getParticipantesActivos(Long idAula, String tipoUsuario) throws Exception {
		// Only participants with a fechaUltimoAcceso count as having entered the aula; the Persona
		// objects are returned in apellido, nombre order.
		Vector participantes = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Participante", "persona.apellido, persona.nombre",
				"aula.id == " + idAula + " && persona != null && fechaUltimoAcceso != null && tipoUsuario.nombre == \"" + literal(tipoUsuario) + "\"");
		Vector personas = new Vector();
		for (int i = 0; i < participantes.size(); i++)
			personas.add(((Participante) participantes.elementAt(i)).getPersona());
		return personas;
	}

	/**
	 * Participantes del aula cuya persona tiene nombre o apellido que empieza con el texto.
	 */
	public Vector getParticipantesAulaNombreComienzaCon(Long idAula, String nombre) throws Exception {
		// The text is trimmed and lower-cased, and both sides are compared in lower case, so the
		// prefix match ignores letter case; a null nombre throws NullPointerException.
		String texto = literal(nombre.trim().toLowerCase());
		return persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Participante", "persona.apellido, persona.nombre",
				"aula.id == " + idAula + " && persona != null && (persona.apellido.toLowerCase().startsWith(\"" + texto
				+ "\") || persona.nombre.toLowerCase().startsWith(\"" + texto + "\"))");
	}

	/**
	 * Each non-blank criterion adds " && " plus a text condition on the path prefix + field. With
	 * no criteria the result is empty, so it can always be appended to a filter.
	 */
	private String filtroDatosPersona(String prefijo, String apellido, String nombre, String documento, String usuario) {
		String filtro = "";
		if (apellido != null && apellido.trim().length() > 0)
			filtro += " && " + Utils.armarFiltroBusquedaTexto(prefijo + "apellido", apellido);
		if (nombre != null && nombre.trim().length() > 0)
			filtro += " && " + Utils.armarFiltroBusquedaTexto(prefijo + "nombre", nombre);
		if (documento != null && documento.trim().length() > 0)
			filtro += " && " + Utils.armarFiltroBusquedaTexto(prefijo + "numeroDoc", documento);
		if (usuario != null && usuario.trim().length() > 0)
			filtro += " && " + Utils.armarFiltroBusquedaTexto(prefijo + "login", usuario);
		return filtro;
	}

	/**
	 * A HashSet of ids keeps only the first appearance of each person, so a person in several
	 * aulas or comisiones shows once, in query order; participations without a person are skipped.
	 */
	private static Vector personasSinRepetir(Vector participantes, boolean deComision) {
		Vector personas = new Vector();
		java.util.HashSet ids = new java.util.HashSet();
		for (int i = 0; i < participantes.size(); i++) {
			Object elemento = participantes.elementAt(i);
			Persona persona = deComision ? ((ParticipanteComision) elemento).getParticipante().getPersona() : ((Participante) elemento).getPersona();
			if (persona != null && ids.add(persona.getId()))
				personas.add(persona);
		}
		return personas;
	}

	/**
	 * Personas que cumplen los datos dados: en el campus todas las del sistema; en otra aula, las
	 * que participan en ella o en sus aulas.
	 */
	public Vector getDatosParcialesUsuariosAula(Long idAula, String apellido, String nombre, String documento, String usuario) throws Exception {
		Aula aula = (Aula) persistencia.getObjectoPorId("persistencia.dominio.Aula", idAula);
		// The campus is recognised by its name together with being an Organizacion; there the
		// search runs over every Persona, not over participants.
		if (aula != null && aula.getNombre().compareTo(TIPO_AULAS.CAMPUS) == 0 && aula instanceof Organizacion) {
			String filtro = filtroDatosPersona("", apellido, nombre, documento, usuario);
			// substring(4) drops the leading " && ". Example: apellido alone yields " && X", which
			// becomes "X"; with no criteria the filter is empty.
			return persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Persona", "apellido, nombre", filtro.length() > 0 ? filtro.substring(4) : "");
		}
		// Matches participants of the aula itself or of any aula directly under it.
		Vector participantes = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Participante", "persona.apellido, persona.nombre",
				"persona != null && (aula.id == " + idAula + " || aula.aulaCompuesta.id == " + idAula + ")"
				+ filtroDatosPersona("persona.", apellido, nombre, documento, usuario));
		return personasSinRepetir(participantes, false);
	}

	public Vector getDatosParcialesUsuariosComision(Long idComision, String apellido, String nombre, String documento, String usuario) throws Exception {
		Vector participantes = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.ParticipanteComision",
				"participante.persona.apellido, participante.persona.nombre",
				"comision.id == " + idComision + " && participante.persona != null"
				+ filtroDatosPersona("participante.persona.", apellido, nombre, documento, usuario));
		return personasSinRepetir(participantes, true);
	}

	/**
	 * Ingresos al campus desde la fecha dada (persona, documento, ingreso y salida).
	 */
	public ResultSet getDatosAccesosActuales(Long idPersona, Timestamp desde) throws Exception {
		try {
			// The date is bound as a parameter rather than joined into the SQL text. The statement
			// is not closed here, so the returned ResultSet stays readable.
			PreparedStatement consulta = this.conexionSQL.prepareStatement(
					"SELECT PERSONA.APELLIDO, PERSONA.NOMBRE, PERSONA.NUMERO_DOC, "
					+ "ACCESO_PAGINA.FECHA_HORA_ENTRADA AS FECHA_INGRESO, ACCESO_PAGINA.FECHA_HORA_SALIDA "
					+ "FROM ACCESO_PAGINA, PERSONA WHERE ACCESO_PAGINA.PERSONA_ID = PERSONA.PERSONA_ID "
					+ "AND ACCESO_PAGINA.FECHA_HORA_ENTRADA >= ? ORDER BY ACCESO_PAGINA.FECHA_HORA_ENTRADA");
			consulta.setTimestamp(1, desde);
			return consulta.executeQuery();
		} catch (Exception ex) {
			Utils.generarExcepcion(ex, this.getClass().getSimpleName() + ".java", "getDatosAccesosActuales");
		}
		return null;
	}

	public Vector getCiudadesProvincia(Long idProvincia) throws Exception {
		return persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Ciudad", "nombre", "provincia.id == " + idProvincia);
	}

	// ================================================================== personas

	private Persona personaPorDocumento(String numeroDoc) throws Exception {
		// Blank documents match nobody; otherwise the trimmed document is searched and the first
		// match returned.
		if (numeroDoc == null || numeroDoc.trim().length() == 0)
			return null;
		Vector personas = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Persona",
				"numeroDoc == \"" + literal(numeroDoc.trim()) + "\"");
		return personas.isEmpty() ? null : (Persona) personas.elementAt(0);
	}

	/**
	 * Returns false without trying when there is no address; otherwise returns whatever
	 * enviandoMailRegistro reports.
	 */
	private boolean enviarMail(String destino, String asunto, String cuerpo) {
		if (destino == null || destino.trim().length() == 0)
			return false;
		return new EnviarMailGmail().enviandoMailRegistro(true, destino.trim(), asunto, cuerpo, null, null);
	}

	private static String cuerpoDatosCuenta(Persona persona) {
		// The stored password is decrypted with Util, which Server.iniciar seeded through
		// Util.setString, so the mail carries the readable password.
		return "Usuario: " + persona.getLogin() + "<br/>Contrase&ntilde;a: " + Util.decrypt(persona.getPassword()) + "<br/><br/>"
				+ "Ingrese en " + Server.RUTA_HTTP_SERVIDOR + Server.APLICACION + " .<br/><br/>" + DATOS_GENERALES.SALUDO_MAIL_GENERICO;
	}

	/**
	 * Envia a la persona su usuario y contrasena (de una cuenta nueva, o reiniciada).
	 */
	public void mailRecienCreadaCuenta(Persona persona, boolean reinicioDeClave) throws Exception {
		String asunto = reinicioDeClave ? "Reinicio de contrase\u00f1a en el " + DATOS_GENERALES.SIGLA_SISTEMA
				: "Cuenta en el " + DATOS_GENERALES.SIGLA_SISTEMA;
		String cuerpo = (reinicioDeClave ? "Se reinici&oacute; su contrase&ntilde;a." : "Se ha creado su cuenta en el " + DATOS_GENERALES.NOMBRE_SISTEMA + ".")
				+ "<br/><br/>" + cuerpoDatosCuenta(persona);
		// The send result is ignored, so a failed mail is not reported to the caller.
		enviarMail(EnviarMailGmail.obtenerMailPersona(persona), asunto, cuerpo);
	}

	/**
	 * Registro (pendiente de confirmar por correo) de una persona. TRUE: ya tenia cuenta y se le
	 * reenviaron sus datos; FALSE: se registro y se le envio el enlace de confirmacion; null: no se
	 * pudo enviar el correo.
	 */
	public Boolean agregarRegistroPersona(String apellido, String nombre, String tipoDoc, String numeroDoc, String email, Long idAulaInscribir) throws Exception {
		Persona existente = personaPorDocumento(numeroDoc);
		// A person already registered with that document gets their account data again and no
		// RegistroPersona is created.
		if (existente != null) {
			String mail = EnviarMailGmail.obtenerMailPersona(existente);
			return enviarMail(mail, "Registro en el " + DATOS_GENERALES.SIGLA_SISTEMA,
					"Usted ya est&aacute; registrado en el " + DATOS_GENERALES.NOMBRE_SISTEMA + ".<br/><br/>" + cuerpoDatosCuenta(existente)) ? Boolean.TRUE : null;
		}
		RegistroPersona registro = new RegistroPersona();
		registro.setApellido(apellido);
		registro.setNombre(nombre);
		registro.setTipoDoc(tipoDoc);
		registro.setNumeroDoc(numeroDoc);
		registro.setEmail(email);
		registro.setFechaRegistro(Utils.hoySqlDate());
		if (idAulaInscribir != null)
			registro.setInscribirEn((Aula) persistencia.getObjectoPorId("persistencia.dominio.Aula", idAulaInscribir));
		// Made persistent before the link is built because the link carries the record's id.
		persistencia.hacerPersistente(registro);
		String enlace = Server.RUTA_HTTP_SERVIDOR + Server.APLICACION + "/registrar_persona.jsp?"
				+ PARAMETROS_PAGINAS.REGISTRAR_PERSONA + "=" + registro.getId();
		boolean enviado = enviarMail(email, "Registro en el " + DATOS_GENERALES.SIGLA_SISTEMA,
				"Para completar su registro en el " + DATOS_GENERALES.NOMBRE_SISTEMA + " ingrese en: <a href=\"" + enlace + "\">" + enlace
				+ "</a><br/><br/>" + DATOS_GENERALES.SALUDO_MAIL_GENERICO);
		// A record whose link could not be mailed is deleted again, so no pending registration
		// remains without a link.
		if (!enviado) {
			persistencia.deletePersistente(registro);
			return null;
		}
		return Boolean.FALSE;
	}

	public void borrarRegistroPersona(Long idRegistro) throws Exception {
		persistencia.deletePersistente(persistencia.getObjectoPorId("persistencia.dominio.RegistroPersona", idRegistro));
	}

	/**
	 * Alta de la persona (usuario = documento, clave nueva) y, si se da, su inscripcion como alumno
	 * en el aula. TRUE: ya existia (se le reenvian sus datos); FALSE: se creo y se le enviaron sus
	 * datos; null: no se pudo enviar el correo.
	 */
	public Boolean agregarPersona(Long idProvincia, String apellido, String nombre, String tipoDoc, String numeroDoc,
			String calle, String alturaCalle, String idCiudad, String nacionalidad, String telefono, String celular,
			String email, String codigoArea, Aula aulaInscribir) throws Exception {
		Persona persona = personaPorDocumento(numeroDoc);
		if (persona != null) {
			String mail = EnviarMailGmail.obtenerMailPersona(persona);
			return enviarMail(mail, "Registro en el " + DATOS_GENERALES.SIGLA_SISTEMA,
					"Usted ya est&aacute; registrado.<br/><br/>" + cuerpoDatosCuenta(persona)) ? Boolean.TRUE : null;
		}
		persona = new Persona();
		// Apellido and nombre are stored in upper case, and the login equals the document number;
		// a null apellido or nombre throws NullPointerException.
		persona.setApellido(apellido.toUpperCase());
		persona.setNombre(nombre.toUpperCase());
		persona.setTipoDoc(tipoDoc);
		persona.setNumeroDoc(numeroDoc);
		persona.setLogin(numeroDoc);
		persona.setPassword(Util.encrypt(Utils.getNuevaClave().toString()));
		persona.setCalle(calle);
		persona.setAlturaCalle(alturaCalle);
		persona.setNacionalidad(nacionalidad);
		persona.setTelefono(telefono);
		persona.setNumeroCelular(celular);
		persona.setCaracteristicaCelular(codigoArea);
		persona.setEmail(email);
		persona.setFechaIngreso(Utils.hoySqlDate());
		persona.setFechaCambioClave(Utils.hoySqlDate());
		persona.setCreadaDesde(USUARIO_AGREGADO_DESDE.REGISTRO);
		if (idCiudad != null && idCiudad.trim().length() > 0)
			persona.setCiudad((Ciudad) persistencia.getObjectoPorId("persistencia.dominio.Ciudad", Long.valueOf(idCiudad.trim())));
		persistencia.hacerPersistente(persona);
		// Every new person becomes an alumno of the campus, and also of aulaInscribir when one is
		// given.
		agregarAlumno(getCampus(), persona, null, persona.getCreadaDesde());
		if (aulaInscribir != null)
			agregarAlumno(aulaInscribir, persona, null, persona.getCreadaDesde());
		// Unlike agregarRegistroPersona, a failed mail does not undo the account: the person and
		// the participations stay, and the caller receives null.
		return enviarMail(email, "Cuenta en el " + DATOS_GENERALES.SIGLA_SISTEMA,
				"Se ha creado su cuenta en el " + DATOS_GENERALES.NOMBRE_SISTEMA + ".<br/><br/>" + cuerpoDatosCuenta(persona)) ? Boolean.FALSE : null;
	}

	private Aula getCampus() throws Exception {
		return new ControlNotificacionConfiguracionGeneral(persistencia).obtenerCampus();
	}

	/**
	 * La persona participa como alumno del aula (el campus, la organizacion, o el aula en que se
	 * inscribe), si aun no lo es.
	 */
	public void agregarAlumno(Aula aula, Persona persona, Persona agregadoPor, String agregadoDesde) throws Exception {
		// The first user type named ALUMNO is used. A participation of the same person in the same
		// aula with another user type does not count as a duplicate.
		TipoUsuario alumno = (TipoUsuario) persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.TipoUsuario",
				"nombre == \"" + TIPO_USUARIOS.ALUMNO + "\"").elementAt(0);
		if (!persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Participante",
				"persona.id == " + persona.getId() + " && aula.id == " + aula.getId() + " && tipoUsuario.id == " + alumno.getId()).isEmpty())
			return;
		Participante participante = new Participante();
		participante.setAula(aula);
		participante.setPersona(persona);
		participante.setTipoUsuario(alumno);
		participante.setFechaAlta(Utils.hoySqlDate());
		participante.setAgregadoPor(agregadoPor);
		participante.setAgregadoDesde(agregadoDesde);
		persistencia.hacerPersistente(participante);
	}

	/**
	 * Alta de quien ingresa con una cuenta externa (su correo es el usuario); deja la clave en
	 * beansLogin y guarda su foto. Devuelve 1 (registrado) o 4 (error).
	 */
	public int agregarPersonaDesdeLoginAplicacionesExternas(String nombre, String apellido, BeansLogin beansLogin, String pathFoto,
			String pathFotosAbsoluto, String tipoDoc, String numeroDoc, String celular) throws Exception {
		try {
			// Kept unencrypted until the end, where it is handed to beansLogin, while only the
			// encrypted value is stored.
			String clave = Utils.getNuevaClave().toString();
			Persona persona = new Persona();
			persona.setNombre(nombre.toUpperCase());
			persona.setApellido(apellido.toUpperCase());
			persona.setLogin(beansLogin.getLogin());
			persona.setEmail(beansLogin.getLogin());
			persona.setPassword(Util.encrypt(clave));
			persona.setTipoDoc(tipoDoc);
			persona.setNumeroDoc(numeroDoc);
			persona.setNumeroCelular(celular);
			persona.setFechaIngreso(Utils.hoySqlDate());
			persona.setFechaCambioClave(Utils.hoySqlDate());
			persona.setCreadaDesde(USUARIO_AGREGADO_DESDE.APLICACIONES_EXTERNAS);
			persistencia.hacerPersistente(persona);
			agregarAlumno(getCampus(), persona, null, persona.getCreadaDesde());
			// The photo is optional. A download or copy failure is printed and skipped, and the
			// account is still created with result 1.
			if (pathFoto != null && pathFoto.trim().length() > 0 && pathFotosAbsoluto != null) {
				try {
					// Always saved under idPersona<id>.jpg in pathFotosAbsoluto, replacing any
					// earlier file, and only that name is stored.
					String nombreFoto = "idPersona" + persona.getId() + ".jpg";
					new File(pathFotosAbsoluto).mkdirs();
					InputStream entrada = new URL(pathFoto).openStream();
					Files.copy(entrada, new File(pathFotosAbsoluto, nombreFoto).toPath(), StandardCopyOption.REPLACE_EXISTING);
					entrada.close();
					persona.setPathFoto(nombreFoto);
				} catch (Exception ex) {
					ex.printStackTrace();
				}
			}
			beansLogin.setClave(clave);
			return 1;
		} catch (Exception ex) {
			ex.printStackTrace();
			return 4;
		}
	}

	public String modificarDatosPersona(Long idPersona, String apellido, String nombre, String tipoDoc, String numeroDoc, String email) throws Exception {
		// The document must not belong to anyone else; a blank document skips the check because
		// personaPorDocumento returns null.
		Persona otra = personaPorDocumento(numeroDoc);
		if (otra != null && !otra.getId().equals(idPersona))
			return "Ya existe otra persona con el documento " + numeroDoc + ".";
		Persona persona = getPersona(idPersona);
		persona.setApellido(apellido);
		persona.setNombre(nombre);
		persona.setTipoDoc(tipoDoc);
		// The login is left as it is, although agregarPersona derives it from the document.
		persona.setNumeroDoc(numeroDoc);
		persona.setEmail(email);
		return TEXTOS.ACTUALIZACION_DE_DATOS_EXITOSA;
	}

	/**
	 * Nueva contrasena para la persona (y su correo si se pide); se le envia con el mensaje dado.
	 */
	public void reiniciarContrasena(Long idPersona, String mail, String mensaje, boolean actualizarCorreo) throws Exception {
		Persona persona = getPersona(idPersona);
		persona.setPassword(Util.encrypt(Utils.getNuevaClave().toString()));
		persona.setFechaCambioClave(Utils.hoySqlDate());
		if (actualizarCorreo && mail != null && mail.trim().length() > 0)
			persona.setEmail(mail.trim());
		// A given mail is used as the destination even when actualizarCorreo is false; otherwise
		// the person's own mail is used.
		String destino = (mail != null && mail.trim().length() > 0) ? mail.trim() : EnviarMailGmail.obtenerMailPersona(persona);
		enviarMail(destino, "Reinicio de contrase\u00f1a en el " + DATOS_GENERALES.SIGLA_SISTEMA,
				((mensaje != null) ? mensaje + "<br/><br/>" : "") + cuerpoDatosCuenta(persona));
	}

	private void eliminarParticipante(Participante participante) throws Exception {
		// The comision memberships go first, then the participation they point to.
		persistencia.deletePersistente(persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.ParticipanteComision",
				"participante.id == " + participante.getId()));
		persistencia.deletePersistente(participante);
	}

	/**
	 * Quita al participante del aula (y de sus comisiones).
	 */
	public String eliminarPersonaDeAula(Long idParticipante) throws Exception {
		Participante participante = (Participante) persistencia.getObjectoPorId("persistencia.dominio.Participante", idParticipante);
		// Read before the deletion for the reply message.
		String nombre = participante.getAula().getNombre();
		eliminarParticipante(participante);
		return "Se quit&oacute; la persona del aula " + nombre + ".";
	}

	/**
	 * Quita a la persona de la organizacion y de los cursos de ella.
	 */
	public String eliminarPersonaDeOrganizacion(Long idParticipante) throws Exception {
		Participante participante = (Participante) persistencia.getObjectoPorId("persistencia.dominio.Participante", idParticipante);
		Aula organizacion = participante.getAula();
		// Covers only aulas whose aulaCompuesta is this organisation; eliminarParticipante then
		// also drops each one's comision memberships.
		Vector enCursos = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Participante",
				"persona.id == " + participante.getPersona().getId() + " && aula.aulaCompuesta.id == " + organizacion.getId());
		for (int i = 0; i < enCursos.size(); i++)
			eliminarParticipante((Participante) enCursos.elementAt(i));
		eliminarParticipante(participante);
		return "Se quit&oacute; la persona de la organizaci&oacute;n " + organizacion.getNombre() + ".";
	}

	/**
	 * Elimina la persona del sistema con sus participaciones.
	 */
	public String eliminarPersonaSistema(Long idPersona) throws Exception {
		Persona persona = getPersona(idPersona);
		String nombre = persona.getNombreYApellido();
		// Every participation of the person, with its comision memberships, is removed before the
		// person.
		Vector participaciones = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Participante", "persona.id == " + idPersona);
		for (int i = 0; i < participaciones.size(); i++)
			eliminarParticipante((Participante) participaciones.elementAt(i));
		persistencia.deletePersistente(persona);
		return "Se elimin&oacute; a " + nombre + " del sistema.";
	}

	// ================================================================== mensajes de ingreso

	public MensajeIngreso getMensajeIngreso(Long idMensaje) throws Exception {
		return (MensajeIngreso) persistencia.getObjectoPorId("persistencia.dominio.MensajeIngreso", idMensaje);
	}

	/**
	 * Crea o modifica el mensaje de ingreso del aula; con personas asociadas (participantes de
	 * aula o de comision) las deja pendientes de verlo; el primer adjunto queda como su archivo.
	 */
	public String grabarMensajeIngreso(Long idAulaNivel, String idMensaje, String titulo, String contenido, Timestamp inicio,
			Timestamp fin, String tipoMensaje, Long idPersona, String asociadoAlMensaje, Vector personasAsociadas,
			String pathArchivoAbsoluto, String descripcion, Long idCarpeta, String nivelAula, Long idAula, Vector archivos) throws Exception {
		try {
			MensajeIngreso mensaje;
			Persona autor = getPersona(idPersona);
			if (idMensaje != null) {
				mensaje = getMensajeIngreso(Long.valueOf(idMensaje));
			} else {
				mensaje = new MensajeIngreso();
				persistencia.hacerPersistente(mensaje);
				// Only a new message takes its aula from idAulaNivel; an edited message keeps the
				// aula it had.
				mensaje.setAula((Aula) persistencia.getObjectoPorId("persistencia.dominio.Aula", idAulaNivel));
			}
			mensaje.setAutor(autor);
			mensaje.setTitulo(titulo);
			mensaje.setContenido(contenido);
			mensaje.setFechaInicio(inicio);
			mensaje.setFechaFin(fin);
			// Reset to today on every save, edits included.
			mensaje.setFechaEvento(Utils.hoySqlDate());
			mensaje.setTipoMensaje(tipoMensaje);
			if (asociadoAlMensaje != null)
				mensaje.setAsociado_al_mensaje(asociadoAlMensaje);
			// A non-null list replaces all pending rows, so earlier visualizo flags are lost; null
			// keeps them. Elements may be ParticipanteComision, Participante or Persona. Example:
			// one person given both as a participant and as a comision participant yields a single
			// row.
			if (personasAsociadas != null) {
				persistencia.deletePersistente(mensaje.getPersonasMensajeIngreso());
				java.util.HashSet ids = new java.util.HashSet();
				for (int i = 0; i < personasAsociadas.size(); i++) {
					Object elemento = personasAsociadas.elementAt(i);
					Persona persona = (elemento instanceof ParticipanteComision) ? ((ParticipanteComision) elemento).getParticipante().getPersona()
							: (elemento instanceof Participante) ? ((Participante) elemento).getPersona() : (Persona) elemento;
					if (persona == null || !ids.add(persona.getId()))
						continue;
					PersonaMensajeIngreso pendiente = new PersonaMensajeIngreso();
					persistencia.hacerPersistente(pendiente);
					pendiente.setPersona(persona);
					pendiente.setVisualizo(false);
					pendiente.setMensajeIngreso(mensaje);
				}
			}
			if (archivos != null && !archivos.isEmpty()) {
				Set guardados = new ControlMultiplesAdjuntos(persistencia).almacenarMultiplesAdjuntosEnCarpeta(archivos, autor,
						pathArchivoAbsoluto, descripcion, idCarpeta, false, "mensajeIngreso");
				// Of the saved files, the first one the set's iterator yields becomes the
				// message's file; if nothing was saved, the previous file stays.
				if (!guardados.isEmpty())
					mensaje.setArchivo((Archivo) guardados.iterator().next());
			}
			return TEXTOS.ACTUALIZACION_DE_DATOS_EXITOSA;
		} catch (Exception ex) {
			Utils.generarExcepcion(ex, this.getClass().getSimpleName() + ".java", "grabarMensajeIngreso");
		}
		return TEXTOS.ERROR;
	}

	private Vector mensajesDelAula(Long idPersona, boolean deTodosLosAutores, Long idAula, String condicionFecha) throws Exception {
		String filtro = "aula.id == " + idAula + " && " + condicionFecha;
		if (!deTodosLosAutores)
			filtro += " && autor.id == " + idPersona;
		// The parameter ahora is declared as java.sql.Timestamp and bound to today's date; the
		// date condition of each caller compares fechaFin with it. Newest start first.
		return persistencia.getObjectosPorClase("persistencia.dominio.MensajeIngreso", "fechaInicio descending", filtro, "",
				"java.sql.Timestamp ahora", Utils.hoySqlDate(), null, null);
	}

	/**
	 * Mensajes del aula que todavia no vencieron (de todos los autores, o solo de la persona).
	 */
	public Vector getMensajesIngresoSinVencer(Long idPersona, boolean deTodosLosAutores, Long idAula) throws Exception {
		return mensajesDelAula(idPersona, deTodosLosAutores, idAula, "fechaFin >= ahora");
	}

	public Vector getMensajesIngresoVencidos(Long idPersona, boolean deTodosLosAutores, Long idAula) throws Exception {
		return mensajesDelAula(idPersona, deTodosLosAutores, idAula, "fechaFin < ahora");
	}

	/**
	 * Mensajes vigentes del aula asignados a la persona que todavia no vio.
	 */
	public Vector getMensajesIngresoParaAlertar_asociadosPersonas(Long idPersona, Long idAula) throws Exception {
		// Current means fechaInicio <= ahora <= fechaFin; the variable pendiente limits results to
		// this person's rows still marked as not seen.
		return persistencia.getObjectosPorClase("persistencia.dominio.MensajeIngreso", "fechaInicio",
				"aula.id == " + idAula + " && fechaInicio <= ahora && fechaFin >= ahora"
				+ " && personasMensajeIngreso.contains(pendiente) && pendiente.persona.id == " + idPersona + " && pendiente.visualizo == false",
				"persistencia.dominio.PersonaMensajeIngreso pendiente", "java.sql.Timestamp ahora", Utils.hoySqlDate(), null, null);
	}

	/**
	 * Mensajes vigentes del aula dirigidos a todos (no asignados a personas); quien los vio figura
	 * en sus personas.
	 */
	public Vector getMensajesIngresoParaAlertar_asociadosAlAula(Long idPersona, Long idAula) throws Exception {
		Vector vigentes = persistencia.getObjectosPorClase("persistencia.dominio.MensajeIngreso", "fechaInicio",
				"aula.id == " + idAula + " && fechaInicio <= ahora && fechaFin >= ahora", "",
				"java.sql.Timestamp ahora", Utils.hoySqlDate(), null, null);
		Vector alAula = new Vector();
		for (int i = 0; i < vigentes.size(); i++) {
			MensajeIngreso mensaje = (MensajeIngreso) vigentes.elementAt(i);
			boolean aPersonas = false;
			// The null check sits in the loop condition, so a message with no asociado value is
			// treated as addressed to the whole aula.
			for (int j = 0; j < ASOCIADOS_A_PERSONAS.length && mensaje.getAsociado_al_mensaje() != null; j++)
				if (mensaje.getAsociado_al_mensaje().compareTo(ASOCIADOS_A_PERSONAS[j]) == 0)
					aPersonas = true;
			if (!aPersonas)
				alAula.add(mensaje);
		}
		return alAula;
	}

	/**
	 * Registra que la persona vio el mensaje.
	 */
	public String setVisualizoMensajeIngreso(Long idPersona, Long idMensaje, Long idAula) throws Exception {
		MensajeIngreso mensaje = getMensajeIngreso(idMensaje);
		// Marks the first row for the person as seen and stops.
		for (Iterator iter = mensaje.getPersonasMensajeIngreso().iterator(); iter.hasNext();) {
			PersonaMensajeIngreso vista = (PersonaMensajeIngreso) iter.next();
			if (vista.getPersona().getId().equals(idPersona)) {
				vista.setVisualizo(true);
				return TEXTOS.ACTUALIZACION_DE_DATOS_EXITOSA;
			}
		}
		// Without a row, one is created already seen; for messages addressed to the whole aula,
		// this records who saw them.
		PersonaMensajeIngreso vista = new PersonaMensajeIngreso();
		persistencia.hacerPersistente(vista);
		vista.setPersona(getPersona(idPersona));
		vista.setVisualizo(true);
		vista.setMensajeIngreso(mensaje);
		return TEXTOS.ACTUALIZACION_DE_DATOS_EXITOSA;
	}

	// ================================================================== noticias externas

	/**
	 * Crea (o modifica, con idNoticia) una noticia externa; el primer adjunto queda como su imagen, en la
	 * carpeta NoticiasExternas que enlaza HelperAdministracionPlataforma. Sin imagen guarda un archivo sin
	 * nombre (la portada lee el nombre de la imagen de toda noticia).
	 */
	public void agregarNoticiaExterna(Long idNoticia, String titulo, Timestamp desde, Timestamp hasta, String tituloLeerMas,
			String contenidoLeerMas, String enlace, Vector archivos, Persona autor) throws Exception {
		NoticiaExterna noticia;
		if (idNoticia != null) {
			noticia = (NoticiaExterna) persistencia.getObjectoPorId("persistencia.dominio.NoticiaExterna", idNoticia);
		} else {
			noticia = new NoticiaExterna();
			// A new noticia goes last: its orden is the total count plus 1.
			noticia.setOrden(persistencia.getObjectosPorClase("persistencia.dominio.NoticiaExterna").size() + 1);
			persistencia.hacerPersistente(noticia);
		}
		noticia.setTituloPpal(titulo);
		noticia.setFechaDesde(desde);
		noticia.setFechaHasta(hasta);
		noticia.setTituloLeerMas(tituloLeerMas);
		noticia.setContenidoLeerMas(contenidoLeerMas);
		noticia.setEnlace(enlace);
		if (archivos != null && !archivos.isEmpty()) {
			Set guardados = new ControlMultiplesAdjuntos(persistencia).almacenarMultiplesAdjuntosEnCarpeta(archivos, autor,
					Singleton.HOME_DIR_ARCHIVOS + "NoticiasExternas", "noticia externa", null, false, "noticiasExternas");
			if (!guardados.isEmpty())
				noticia.setArchivo((Archivo) guardados.iterator().next());
		}
		// Afterwards every noticia has an Archivo, either the saved image or this placeholder.
		if (noticia.getArchivo() == null) {
			Archivo sinImagen = new Archivo();
			sinImagen.setNombre("");
			persistencia.hacerPersistente(sinImagen);
			noticia.setArchivo(sinImagen);
		}
	}

	private Vector noticiasExternas(String condicion, Timestamp fecha) throws Exception {
		// Ordered by orden and then fechaDesde, with fecha bound as a Timestamp parameter.
		return persistencia.getObjectosPorClase("persistencia.dominio.NoticiaExterna", "orden, fechaDesde", condicion, "",
				"java.sql.Timestamp fecha", fecha, null, null);
	}

	public Vector getNoticiasExternasSinVencer(Timestamp fecha) throws Exception {
		// The three windows split by date: not started when fechaDesde > fecha, current when
		// fechaDesde <= fecha <= fechaHasta, expired when fechaHasta < fecha. A noticia whose
		// fechaDesde is after its fechaHasta falls in both the not-started and the expired lists.
		return noticiasExternas("fechaDesde <= fecha && fechaHasta >= fecha", fecha);
	}

	public Vector getNoticiasExternasVencidos(Timestamp fecha) throws Exception {
		return noticiasExternas("fechaHasta < fecha", fecha);
	}

	public Vector getNoticiasExternasSinIniciar(Timestamp fecha) throws Exception {
		return noticiasExternas("fechaDesde > fecha", fecha);
	}

	public String eliminarNoticiasExternas(Vector idsNoticias) throws Exception {
		int eliminadas = 0;
		// A null list deletes nothing. Each element must be a Long; ids with no noticia are
		// skipped and not counted.
		for (int i = 0; idsNoticias != null && i < idsNoticias.size(); i++) {
			NoticiaExterna noticia = (NoticiaExterna) persistencia.getObjectoPorId("persistencia.dominio.NoticiaExterna", (Long) idsNoticias.elementAt(i));
			if (noticia == null)
				continue;
			Archivo archivo = noticia.getArchivo();
			// The link to the file is removed before the file is deleted, then the noticia itself
			// is deleted.
			noticia.setArchivo(null);
			if (archivo != null)
				persistencia.deletePersistente(archivo);
			persistencia.deletePersistente(noticia);
			eliminadas++;
		}
		return "Se eliminaron " + eliminadas + " noticias.";
	}
}
