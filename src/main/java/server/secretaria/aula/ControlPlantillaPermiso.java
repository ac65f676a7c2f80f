package server.secretaria.aula;

import cliente.pagina.Pagina;

import comun.constantes.ESTADO_AULAS;
import comun.constantes.ESTILOS_CSS;
import comun.constantes.TIPO_AULAS;
import comun.constantes.TIPO_PERMISOS;

import java.sql.Timestamp;
import java.util.Iterator;
import java.util.Vector;

import persistencia.Persistencia;
import persistencia.dominio.Aula;
import persistencia.dominio.Comision;
import persistencia.dominio.Curso;
import persistencia.dominio.Grupo;
import persistencia.dominio.ItemAulaPermiso;
import persistencia.dominio.ItemPlantillaPermiso;
import persistencia.dominio.Organizacion;
import persistencia.dominio.PermisoAcceso;
import persistencia.dominio.Persona;
import persistencia.dominio.PlantillaPermiso;
import persistencia.dominio.Recurso;
import persistencia.dominio.RecursoCategoriaUsuario;
import persistencia.dominio.TipoPermiso;
import persistencia.dominio.TipoUsuario;

import server.Control;
import server.administracion.ControlRecurso;
import server.grupo.ControlConsultaGrupo;

import utils.Utils;

/**
 * Plantillas de permisos: sus items (recurso, tipo de usuario y nivel: campus, organizacion,
 * aula, comision o grupo -> tipo de permiso), los items propios de cada aula que se apartan de la
 * plantilla, y la aplicacion de una plantilla a los permisos de acceso (PermisoAcceso) de
 * organizaciones, cursos, comisiones y grupos.
 */
public class ControlPlantillaPermiso extends Control {

	public ControlPlantillaPermiso(Persistencia persistencia) {
		this.persistencia = persistencia;
	}

	private static String literal(String valor) {
		if (valor == null)
			return null;
		// Backslashes are escaped before quotes. In the other order the backslash added before
		// each quote would be doubled, and the quote would again end the filter literal. Null
		// stays null, and concatenation then writes "null".
		return valor.replace("\\", "\\\\").replace("\"", "\\\"");
	}

	/**
	 * Filtro del atributo "habilitado..." de recursos y tipos de usuario para un nivel.
	 */
	private static String filtroHabilitadoNivel(String nivel) {
		// Any nivel other than the four named ones, including "aula", falls through to
		// habilitadoAula. A null nivel throws from compareTo.
		if (nivel.compareTo("campus") == 0)
			return "habilitadoCampus == true";
		if (nivel.compareTo("organizacion") == 0)
			return "habilitadoCarrera == true";
		if (nivel.compareTo("comision") == 0)
			return "habilitadoComision == true";
		if (nivel.compareTo("grupo") == 0)
			return "habilitadoGrupo == true";
		return "habilitadoAula == true";
	}

	// ------------------------------------------------------------------ plantillas

	public PlantillaPermiso getPlantilla(String idPlantilla) throws Exception {
		return (PlantillaPermiso) persistencia.getObjectoPorId("persistencia.dominio.PlantillaPermiso", Long.valueOf(idPlantilla.trim()));
	}

	/**
	 * Con idPlantilla modifica la plantilla existente (nombre, fecha y quien la modifico); sin
	 * ella crea una nueva del tipo dado, creada en el aula idAula.
	 */
	public PlantillaPermiso crearPlantilla(String idPlantilla, String nombre, String tipoPlantilla, Long idPersona, Long idAula) throws Exception {
		Persona persona = (Persona) persistencia.getObjectoPorId("persistencia.dominio.Persona", idPersona);
		PlantillaPermiso plantilla;
		if (idPlantilla != null && idPlantilla.trim().length() > 0) {
			plantilla = getPlantilla(idPlantilla);
		} else {
			plantilla = new PlantillaPermiso();
			// The new plantilla is made persistent before its fields are set. Tipo, autor and
			// aulaCreacion are set only on creation. Nombre, fecha and modificadoPor change on
			// every call.
			persistencia.hacerPersistente(plantilla);
			plantilla.setTipoPlantilla(tipoPlantilla);
			plantilla.setAutor(persona);
			plantilla.setAulaCreacion((Aula) persistencia.getObjectoPorId("persistencia.dominio.Aula", idAula));
		}
		plantilla.setNombre(nombre);
		plantilla.setFecha(Utils.hoySqlDate());
		plantilla.setModificadoPor(persona);
		return plantilla;
	}

	/**
	 * Copia todos los items de la plantilla origen a la plantilla destino.
	 */
	public void copiarPermisos(String idPlantillaOrigen, PlantillaPermiso destino) throws Exception {
		Vector items = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.ItemPlantillaPermiso",
				"plantillaPermiso.id == " + Long.valueOf(idPlantillaOrigen.trim()));
		for (int i = 0; i < items.size(); i++) {
			ItemPlantillaPermiso item = (ItemPlantillaPermiso) items.elementAt(i);
			// Items with the same recurso, tipo de usuario and nivel in the destination are
			// overwritten. Destination items that are not in the origin are kept.
			agregarModificarItemPermisoPlantEdMult(destino, item.getRecurso(), item.getTipoUsuario(), item.getNivel(), item.getTipoPermiso());
		}
	}

	/**
	 * Todas las plantillas, o con una organizacion las de aula y las creadas en ella.
	 */
	public Vector obtenerPlantillas(Long idOrganizacion) throws Exception {
		String filtro = "";
		// With no organization the filter is empty and every plantilla is returned, ordered by
		// tipoPlantilla and then nombre.
		if (idOrganizacion != null)
			filtro = "tipoPlantilla == \"aula\" || aulaCreacion.id == " + idOrganizacion;
		return persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.PlantillaPermiso", "tipoPlantilla, nombre", filtro);
	}

	/**
	 * Plantillas de un tipo (campus, organizacion, aula); con una organizacion, solo las creadas en
	 * ella o en el campus.
	 */
	public Vector obtenerPlantillasTipo(String tipoPlantilla, Long idOrganizacion) throws Exception {
		String filtro = "tipoPlantilla == \"" + literal(tipoPlantilla) + "\"";
		if (idOrganizacion != null)
			filtro += " && (aulaCreacion.id == " + idOrganizacion + " || aulaCreacion.nombre == \"" + TIPO_AULAS.CAMPUS + "\")";
		return persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.PlantillaPermiso", "nombre", filtro);
	}

	public Vector obtenerPlantillasDeAula(Long idOrganizacion) throws Exception {
		return obtenerPlantillasTipo("aula", idOrganizacion);
	}

	/**
	 * Cantidad de organizaciones que usan la plantilla para sus aulas.
	 */
	public int cantidadDeOrganizacionesConPlantilla(Long idPlantilla) throws Exception {
		// Counts organizations that use the plantilla for their aulas (plantillaPermisosAulas),
		// not organizations whose own plantilla it is.
		return persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Organizacion",
				"plantillaPermisosAulas.id == " + idPlantilla).size();
	}

	/**
	 * Si la plantilla solo la usan aulas de la organizacion dada (y ninguna otra organizacion para
	 * sus aulas).
	 */
	public boolean plantillaDeUnaOrg(Long idPlantilla, Long idOrganizacion) throws Exception {
		Vector cursosDeOtras = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Curso",
				"plantillaPermiso.id == " + idPlantilla + " && aulaCompuesta.id != " + idOrganizacion);
		Vector orgsDeOtras = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Organizacion",
				"plantillaPermisosAulas.id == " + idPlantilla + " && id != " + idOrganizacion);
		// Also true when no course and no organization uses the plantilla at all.
		return cursosDeOtras.isEmpty() && orgsDeOtras.isEmpty();
	}

	// ------------------------------------------------------------------ datos para las grillas

	public Vector getPermisos() throws Exception {
		return persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.TipoPermiso", "descripcion", "");
	}

	public Vector getTipoPermisos() throws Exception {
		return getPermisos();
	}

	/**
	 * El tipo de permiso del id elegido; sin eleccion ("0" o vacio) es NINGUNO.
	 */
	public TipoPermiso getPermisosPorId(String idTipoPermiso) throws Exception {
		if (idTipoPermiso != null && idTipoPermiso.trim().length() > 0 && idTipoPermiso.trim().compareTo("0") != 0)
			return (TipoPermiso) persistencia.getObjectoPorId("persistencia.dominio.TipoPermiso", Long.valueOf(idTipoPermiso.trim()));
		// With "0", blank or null, the NINGUNO row is looked up by its descripcion. elementAt(0)
		// throws if no such row exists.
		return (TipoPermiso) persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.TipoPermiso",
				"descripcion == \"" + TIPO_PERMISOS.NINGUNO + "\"").elementAt(0);
	}

	public Vector getRecursosNivel(String nivel) throws Exception {
		return persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Recurso", "tipoRecurso.orden, nombre", filtroHabilitadoNivel(nivel));
	}

	public Vector getTiposUsuariosNivel(String nivel) throws Exception {
		return persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.TipoUsuario", "nombre", filtroHabilitadoNivel(nivel));
	}

	public Vector obtenerUsuariosNivel(String nivel) throws Exception {
		return getTiposUsuariosNivel(nivel);
	}

	public Vector obtenerRecursosDeTipoRecurso(Long idTipoRecurso, String nivel) throws Exception {
		return persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Recurso", "nombre",
				"tipoRecurso.id == " + idTipoRecurso + " && " + filtroHabilitadoNivel(nivel));
	}

	/**
	 * Herramientas (tipos de recurso) con permisos configurables en el tipo de plantilla; las de
	 * aula incluyen las de grupo.
	 */
	public Vector obtenerHerramientas(String tipoPlantilla) throws Exception {
		String filtro;
		if (tipoPlantilla.compareTo("campus") == 0)
			filtro = "permisosCampus == true";
		else if (tipoPlantilla.compareTo("organizacion") == 0)
			filtro = "permisosOrganizacion == true";
		else
			filtro = "permisosAula == true || permisosGrupo == true";
		return persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.TipoRecurso", "orden, nombre", filtro);
	}

	/**
	 * Cursos vigentes de la organizacion, o los finalizados si historial.
	 */
	public Vector getAulasOrganizacion(Long idOrganizacion, boolean historial) throws Exception {
		String filtro = "aulaCompuesta.id == " + idOrganizacion;
		if (historial)
			filtro += " && estadoAula.descripcion == \"" + ESTADO_AULAS.FINALIZADO + "\"";
		else
			filtro += " && (estadoAula.descripcion == \"" + ESTADO_AULAS.EN_PREPARACION + "\""
					+ " || estadoAula.descripcion == \"" + ESTADO_AULAS.PRE_INSCRIPCION + "\""
					+ " || estadoAula.descripcion == \"" + ESTADO_AULAS.SELECCION + "\""
					+ " || estadoAula.descripcion == \"" + ESTADO_AULAS.ACTIVO + "\")";
		return persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Curso", "nombre.toUpperCase()", filtro);
	}

	/**
	 * Un recurso esta habilitado para un tipo de usuario salvo que su categoria lo tenga
	 * deshabilitado (RecursoCategoriaUsuario); sin registro, esta habilitado.
	 */
	public boolean estaHabilitadoRecursoTipoUsuario(Recurso recurso, TipoUsuario tipoUsuario) throws Exception {
		// A missing recurso, tipo de usuario or category counts as enabled.
		if (recurso == null || tipoUsuario == null || tipoUsuario.getCategoria() == null)
			return true;
		RecursoCategoriaUsuario recCatUsr = new ControlRecurso(persistencia).obtenerRecursoCategoriaUsuario(recurso, tipoUsuario.getCategoria());
		return recCatUsr == null || recCatUsr.getHabilitado();
	}

	/**
	 * Clase css de la columna de un tipo de usuario segun su categoria (administracion,
	 * estudiantes, equipo docente).
	 */
	public String classSegunCategoriaTipoUsuario(TipoUsuario tipoUsuario) {
		if (tipoUsuario.getCategoria() == null)
			return ESTILOS_CSS.FILA_TABLA_DEFECTO;
		// Categories with orden 1, 2 and 3 get red, green and yellow. Any other orden gets gray,
		// and a type without a category gets the default style.
		switch (tipoUsuario.getCategoria().getOrden()) {
			case 1: return ESTILOS_CSS.FILA_TABLA_ROJO;
			case 2: return ESTILOS_CSS.FILA_TABLA_VERDE;
			case 3: return ESTILOS_CSS.FILA_TABLA_AMARILLO;
			default: return ESTILOS_CSS.FILA_TABLA_GRIS;
		}
	}

	// ------------------------------------------------------------------ items

	private ItemPlantillaPermiso buscarItem(PlantillaPermiso plantilla, Recurso recurso, TipoUsuario tipoUsuario, String nivel) throws Exception {
		Vector items = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.ItemPlantillaPermiso",
				"plantillaPermiso.id == " + plantilla.getId() + " && recurso.id == " + recurso.getId()
				+ " && tipoUsuario.id == " + tipoUsuario.getId() + " && nivel == \"" + literal(nivel) + "\"");
		// The key is plantilla, recurso, tipo de usuario and nivel. Only the first match is used.
		return items.isEmpty() ? null : (ItemPlantillaPermiso) items.elementAt(0);
	}

	public void agregarModificarItemPermiso(PlantillaPermiso plantilla, Recurso recurso, TipoUsuario tipoUsuario, String nivel, TipoPermiso tipoPermiso) throws Exception {
		agregarModificarItemPermisoPlantEdMult(plantilla, recurso, tipoUsuario, nivel, tipoPermiso);
	}

	/**
	 * Crea o cambia el item de la plantilla para el recurso, tipo de usuario y nivel, y lo devuelve.
	 */
	public ItemPlantillaPermiso agregarModificarItemPermisoPlantEdMult(PlantillaPermiso plantilla, Recurso recurso, TipoUsuario tipoUsuario, String nivel, TipoPermiso tipoPermiso) throws Exception {
		ItemPlantillaPermiso item = buscarItem(plantilla, recurso, tipoUsuario, nivel);
		if (item == null) {
			item = new ItemPlantillaPermiso();
			item.setTipoUsuario(tipoUsuario);
			item.setRecurso(recurso);
			item.setNivel(nivel);
			item.setTipoPermiso(tipoPermiso);
			persistencia.hacerPersistente(item);
			// The plantilla is set only after the item is made persistent. An existing item keeps
			// its key and only its tipoPermiso changes. NINGUNO is stored like any other type and
			// is skipped when the plantilla is applied.
			item.setPlantillaPermiso(plantilla);
		} else {
			item.setTipoPermiso(tipoPermiso);
		}
		return item;
	}

	/**
	 * Crea o cambia el item propio del aula (que se aparta de su plantilla) y lo deja activo.
	 */
	public ItemAulaPermiso agregarModificarItemAulaPlantEdMult(Aula aula, Recurso recurso, TipoUsuario tipoUsuario, String nivel, TipoPermiso tipoPermiso) throws Exception {
		Vector items = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.ItemAulaPermiso",
				"aula.id == " + aula.getId() + " && recurso.id == " + recurso.getId()
				+ " && tipoUsuario.id == " + tipoUsuario.getId() + " && nivel == \"" + literal(nivel) + "\"");
		ItemAulaPermiso item;
		if (items.isEmpty()) {
			item = new ItemAulaPermiso();
			item.setAula(aula);
			item.setRecurso(recurso);
			item.setTipoUsuario(tipoUsuario);
			item.setNivel(nivel);
			item.setFechaCreacion(Utils.hoySqlDate());
			persistencia.hacerPersistente(item);
		} else {
			// An inactive item with the same key is reused and reactivated. It keeps its original
			// fechaCreacion, and its fechaDesactiva is cleared below.
			item = (ItemAulaPermiso) items.elementAt(0);
		}
		item.setTipoPermiso(tipoPermiso);
		item.setActivo(true);
		item.setFechaDesactiva(null);
		return item;
	}

	// ------------------------------------------------------------------ aplicar a los permisos de acceso

	/**
	 * Fija el permiso de acceso del aula para el recurso y tipo de usuario: un permiso NINGUNO
	 * borra el que hubiera.
	 */
	private void fijarPermisoAcceso(Aula aula, Recurso recurso, TipoUsuario tipoUsuario, TipoPermiso tipoPermiso) throws Exception {
		Vector permisos = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.PermisoAcceso",
				"aula.id == " + aula.getId() + " && recurso.id == " + recurso.getId() + " && tipoUsuario.id == " + tipoUsuario.getId());
		// NINGUNO is stored as the absence of a PermisoAcceso, so every matching row is deleted.
		// For any other type only the first match is changed.
		boolean ninguno = tipoPermiso.getDescripcion().compareTo(TIPO_PERMISOS.NINGUNO) == 0;
		if (ninguno) {
			persistencia.deletePersistente(permisos);
		} else if (permisos.isEmpty()) {
			PermisoAcceso permiso = new PermisoAcceso();
			persistencia.hacerPersistente(permiso);
			permiso.setAula(aula);
			permiso.setRecurso(recurso);
			permiso.setTipoUsuario(tipoUsuario);
			permiso.setTipoPermiso(tipoPermiso);
		} else {
			((PermisoAcceso) permisos.elementAt(0)).setTipoPermiso(tipoPermiso);
		}
	}

	/**
	 * Crea los permisos de acceso del aula con los items del nivel de la plantilla.
	 */
	private void agregarPermisosDeItems(Long idPlantilla, String nivel, Aula aula) throws Exception {
		// Always creates a new PermisoAcceso without checking for an existing one. Callers must
		// delete the aula's current accesses first, or each recurso and tipo de usuario ends up
		// with two rows. NINGUNO items are skipped because a missing access is how NINGUNO is
		// represented.
		Vector items = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.ItemPlantillaPermiso",
				"plantillaPermiso.id == " + idPlantilla + " && nivel == \"" + literal(nivel) + "\"");
		for (int i = 0; i < items.size(); i++) {
			ItemPlantillaPermiso item = (ItemPlantillaPermiso) items.elementAt(i);
			if (item.getTipoPermiso().getDescripcion().compareTo(TIPO_PERMISOS.NINGUNO) == 0)
				continue;
			PermisoAcceso permiso = new PermisoAcceso();
			persistencia.hacerPersistente(permiso);
			permiso.setAula(aula);
			permiso.setRecurso(item.getRecurso());
			permiso.setTipoUsuario(item.getTipoUsuario());
			permiso.setTipoPermiso(item.getTipoPermiso());
		}
	}

	/**
	 * Permisos del campus o de una organizacion segun su plantilla (items del nivel de la
	 * plantilla: "campus" u "organizacion").
	 */
	public void agregarPermisosDePlantilla_Org(Long idPlantilla, Organizacion organizacion) throws Exception {
		PlantillaPermiso plantilla = (PlantillaPermiso) persistencia.getObjectoPorId("persistencia.dominio.PlantillaPermiso", idPlantilla);
		// The nivel used is the plantilla's own tipo, so a "campus" plantilla applies its "campus"
		// items.
		agregarPermisosDeItems(idPlantilla, plantilla.getTipoPlantilla(), organizacion);
	}

	/**
	 * Permisos del curso (nivel "aula") y de sus comisiones (nivel "comision").
	 */
	public void agregarPermisosDePlantilla_Aula(Long idPlantilla, Curso curso, Vector comisiones) throws Exception {
		agregarPermisosDePlantilla_SoloAula(idPlantilla, curso);
		agregarPermisosDePlantilla_Comisiones(idPlantilla, comisiones);
	}

	public void agregarPermisosDePlantilla_SoloAula(Long idPlantilla, Curso curso) throws Exception {
		agregarPermisosDeItems(idPlantilla, "aula", curso);
	}

	public void agregarPermisosDePlantilla_Comisiones(Long idPlantilla, Vector comisiones) throws Exception {
		// A null list applies nothing.
		for (int i = 0; comisiones != null && i < comisiones.size(); i++)
			agregarPermisosDeItems(idPlantilla, "comision", (Comision) comisiones.elementAt(i));
	}

	public void agregarPermisosDePlantilla_Grupo(Long idPlantilla, Grupo grupo) throws Exception {
		agregarPermisosDeItems(idPlantilla, "grupo", grupo);
	}

	/**
	 * Asigna la plantilla a las organizaciones y rehace sus permisos de acceso con ella.
	 */
	public void organizarPermisosOrganizaciones(PlantillaPermiso plantilla, String[] idsOrganizaciones, String tipoPlantilla) throws Exception {
		for (int i = 0; idsOrganizaciones != null && i < idsOrganizaciones.length; i++) {
			Organizacion organizacion = (Organizacion) persistencia.getObjectoPorId("persistencia.dominio.Organizacion", Long.valueOf(idsOrganizaciones[i]));
			if (organizacion == null)
				continue;
			// The organization's accesses are deleted first because agregarPermisosDeItems only
			// adds. Its own items at the tipoPlantilla level are then deactivated because the
			// plantilla now governs them. An id with no organization is skipped, and a non-numeric
			// id throws NumberFormatException.
			persistencia.deletePersistente(organizacion.getPermisoAccesos());
			organizacion.setPlantillaPermiso(plantilla);
			agregarPermisosDeItems(plantilla.getId(), tipoPlantilla, organizacion);
			desactivarItems("aula.id == " + organizacion.getId() + " && nivel == \"" + literal(tipoPlantilla) + "\"", Utils.hoySqlDate());
		}
	}

	/**
	 * Cambia la plantilla de los cursos seleccionados y rehace los permisos del curso, sus
	 * comisiones y sus grupos con ella; los items propios de esas aulas quedan inactivos.
	 */
	public String cambiarDePlantillaAulas(String idPlantilla, String[] idsAulas, Pagina pagina) throws Exception {
		if (idsAulas == null || idsAulas.length == 0)
			return "No se seleccion&oacute; ninguna aula.";
		PlantillaPermiso plantilla = getPlantilla(idPlantilla);
		// One timestamp is shared by every course deactivated in this call.
		Timestamp fecha = Utils.hoySqlDate();
		ControlConsultaGrupo controlConsultaGrupo = new ControlConsultaGrupo(persistencia);
		for (int i = 0; i < idsAulas.length; i++) {
			Curso curso = (Curso) persistencia.getObjectoPorId("persistencia.dominio.Curso", Long.valueOf(idsAulas[i]));
			Vector comisiones = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Comision", "nombre", "aulaCompuesta.id == " + curso.getId());
			Vector grupos = controlConsultaGrupo.getGruposDelAula(curso.getId(), null, false);
			// The accesses of the course, its comisiones and its grupos are all deleted before the
			// plantilla is applied again. The comisiones and grupos were loaded above so that they
			// can be rebuilt here.
			persistencia.deletePersistente(curso.getPermisoAccesos());
			for (int j = 0; j < comisiones.size(); j++)
				persistencia.deletePersistente(((Comision) comisiones.elementAt(j)).getPermisoAccesos());
			for (int j = 0; j < grupos.size(); j++)
				persistencia.deletePersistente(((Grupo) grupos.elementAt(j)).getPermisoAccesos());
			curso.setPlantillaPermiso(plantilla);
			agregarPermisosDePlantilla_Aula(plantilla.getId(), curso, comisiones);
			for (int j = 0; j < grupos.size(); j++)
				agregarPermisosDePlantilla_Grupo(plantilla.getId(), (Grupo) grupos.elementAt(j));
			// The comisiones' own items are stored under the course id with nivel "comision", so
			// the course id alone covers them and no list is needed for the first two levels.
			desactivarItemsAulaPermisos(curso, fecha, new Vector(), "aula");
			desactivarItemsAulaPermisos(curso, fecha, new Vector(), "comision");
			// For nivel "grupo" each grupo's own items are also deactivated, whatever their nivel.
			desactivarItemsAulaPermisos(curso, fecha, grupos, "grupo");
		}
		// The count is the number of ids received.
		return "Se asign&oacute; la plantilla " + plantilla.getNombre() + " a " + idsAulas.length
				+ (idsAulas.length == 1 ? " aula." : " aulas.");
	}

	private void desactivarItems(String filtro, Timestamp fecha) throws Exception {
		// Only active items are touched, so items already inactive keep their earlier
		// fechaDesactiva.
		Vector items = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.ItemAulaPermiso", filtro + " && activo == true");
		for (int i = 0; i < items.size(); i++) {
			ItemAulaPermiso item = (ItemAulaPermiso) items.elementAt(i);
			item.setActivo(false);
			item.setFechaDesactiva(fecha);
		}
	}

	/**
	 * Deja inactivos (desde la fecha) los items propios del curso del nivel dado, y para el nivel
	 * "grupo" tambien los de los grupos dados, porque la plantilla volvio a aplicarse.
	 */
	public void desactivarItemsAulaPermisos(Curso curso, Timestamp fecha, Vector grupos, String nivel) throws Exception {
		desactivarItems("aula.id == " + curso.getId() + " && nivel == \"" + literal(nivel) + "\"", fecha);
		if (nivel.compareTo("grupo") == 0)
			for (int i = 0; grupos != null && i < grupos.size(); i++)
				desactivarItems("aula.id == " + ((Aula) grupos.elementAt(i)).getId(), fecha);
	}

	private boolean tieneItemsInactivos(Aula aula) throws Exception {
		// Inactive items at any nivel count.
		return !persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.ItemAulaPermiso",
				"aula.id == " + aula.getId() + " && activo == false").isEmpty();
	}

	/**
	 * Si algun curso con la plantilla tiene items propios inactivos.
	 */
	public boolean hayAulasPermisosInactivos(Long idPlantilla) throws Exception {
		Vector cursos = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Curso", "plantillaPermiso.id == " + idPlantilla);
		for (Iterator iter = cursos.iterator(); iter.hasNext();)
			if (tieneItemsInactivos((Aula) iter.next()))
				return true;
		return false;
	}

	/**
	 * Si alguna organizacion con la plantilla tiene items propios inactivos.
	 */
	public boolean hayOrgsPermisosInactivos(Long idPlantilla) throws Exception {
		// Uses the organization's own plantilla (plantillaPermiso), not plantillaPermisosAulas.
		Vector organizaciones = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Organizacion", "plantillaPermiso.id == " + idPlantilla);
		for (Iterator iter = organizaciones.iterator(); iter.hasNext();)
			if (tieneItemsInactivos((Aula) iter.next()))
				return true;
		return false;
	}

	// ------------------------------------------------------------------ edicion multiple

	private void aplicarItemsPlantilla(Aula aula, Long idAulaItems, Vector items, Timestamp fecha) throws Exception {
		for (int i = 0; items != null && i < items.size(); i++) {
			ItemPlantillaPermiso item = (ItemPlantillaPermiso) items.elementAt(i);
			fijarPermisoAcceso(aula, item.getRecurso(), item.getTipoUsuario(), item.getTipoPermiso());
			// The aula's own items for this key are stored under idAulaItems, which is the course
			// or organization id even when the access belongs to a comision or grupo. The call
			// repeats for each comision or grupo, but only the first call finds items still
			// active.
			desactivarItems("aula.id == " + idAulaItems + " && recurso.id == " + item.getRecurso().getId()
					+ " && tipoUsuario.id == " + item.getTipoUsuario().getId() + " && nivel == \"" + literal(item.getNivel()) + "\"", fecha);
		}
	}

	private void aplicarItemsAula(Aula aula, Vector items) throws Exception {
		for (int i = 0; items != null && i < items.size(); i++) {
			ItemAulaPermiso item = (ItemAulaPermiso) items.elementAt(i);
			fijarPermisoAcceso(aula, item.getRecurso(), item.getTipoUsuario(), item.getTipoPermiso());
		}
	}

	/**
	 * Aplica los items cambiados de la plantilla al curso, sus comisiones y sus grupos; los items
	 * propios del aula para esos permisos quedan inactivos desde la fecha.
	 */
	public void modificarAlgunosPermisosAulaEdicionMult_Plant(Long idAula, Vector itemsAula, Vector itemsComision, Vector itemsGrupo, Timestamp fecha) throws Exception {
		Curso curso = (Curso) persistencia.getObjectoPorId("persistencia.dominio.Curso", idAula);
		aplicarItemsPlantilla(curso, idAula, itemsAula, fecha);
		Vector comisiones = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Comision", "nombre", "aulaCompuesta.id == " + idAula);
		for (int j = 0; j < comisiones.size(); j++)
			aplicarItemsPlantilla((Aula) comisiones.elementAt(j), idAula, itemsComision, fecha);
		Vector grupos = new ControlConsultaGrupo(persistencia).getGruposDelAula(idAula, null, false);
		for (int j = 0; j < grupos.size(); j++)
			aplicarItemsPlantilla((Aula) grupos.elementAt(j), idAula, itemsGrupo, fecha);
	}

	/**
	 * Aplica los items propios del aula a los permisos del curso, sus comisiones y sus grupos.
	 */
	public void modificarAlgunosPermisosAulaEdicionMult_Aula(Long idAula, Vector itemsAula, Vector itemsComision, Vector itemsGrupo, Timestamp fecha) throws Exception {
		Curso curso = (Curso) persistencia.getObjectoPorId("persistencia.dominio.Curso", idAula);
		// The aula's own items are applied as they are, and no item is deactivated.
		aplicarItemsAula(curso, itemsAula);
		Vector comisiones = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Comision", "nombre", "aulaCompuesta.id == " + idAula);
		for (int j = 0; j < comisiones.size(); j++)
			aplicarItemsAula((Aula) comisiones.elementAt(j), itemsComision);
		Vector grupos = new ControlConsultaGrupo(persistencia).getGruposDelAula(idAula, null, false);
		for (int j = 0; j < grupos.size(); j++)
			aplicarItemsAula((Aula) grupos.elementAt(j), itemsGrupo);
	}

	public void modificarAlgunosPermisosOrganizacionEdicionMult_Plant(Long idOrganizacion, Vector items, Timestamp fecha) throws Exception {
		// The organization's own items are stored under its own id, so that id is both the target
		// aula and the key for deactivation.
		aplicarItemsPlantilla((Aula) persistencia.getObjectoPorId("persistencia.dominio.Organizacion", idOrganizacion), idOrganizacion, items, fecha);
	}

	public void modificarAlgunosPermisosOrganizacionEdicionMult_Aula(Long idOrganizacion, Vector items) throws Exception {
		aplicarItemsAula((Aula) persistencia.getObjectoPorId("persistencia.dominio.Organizacion", idOrganizacion), items);
	}
}
