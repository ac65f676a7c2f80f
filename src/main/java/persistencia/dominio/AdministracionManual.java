/*
 * One-off maintenance routines for the persistent model, each opening its own Persistencia
 * transaction, creating or linking domain objects and committing. Each returns a success string
 * ("Ando" or "ANDO"), or rolls back and returns "NO Ando" or "No Ando" when an exception reaches
 * its outer catch. Reference rows are found with getObjectosPorClaseYFiltro, using filter strings
 * built by concatenating constants, and elementAt(0) takes the first match. If that Vector is
 * empty, the lookup throws and sends the routine to rollback. main runs only pruebaDirectaBase.
 */
package persistencia.dominio;

import comun.constantes.ESTADO_AULAS;
import comun.constantes.RECURSOS;
import comun.constantes.TIPOS_CALIFICACION;
import comun.constantes.TIPO_AULAS;
import comun.constantes.TIPO_PERMISOS;
import comun.constantes.TIPO_USUARIOS;

import java.util.Enumeration;
import java.util.Iterator;
import java.util.Vector;

import persistencia.Persistencia;

public class AdministracionManual {
	/**
	 * Gives each Comision among the course's aulas a new PermisoAcceso. Each one links read
	 * permission, the tutor grade-view resource and the administrator user type to that
	 * commission. It uses the caller's open transaction, so nothing is saved until the caller
	 * commits.
	 */
	private static void agregarPermisosCalificaciones(Persistencia persis, Curso curso,TipoUsuario tipoUsuarioAdministrador,TipoUsuario tipoUsuarioAlumno,
																	TipoUsuario tipoUsuarioTutor,TipoPermiso tipoPermisoEscritura,
																	TipoPermiso tipoPermisoLectura,Recurso recursoCalificacionesVistaAlumno,
																	Recurso  recursoCalificacionesVistaTutor) {
		try {
			// Every element of getAulas() is cast to Comision, so the collection is expected to
			// hold only Comision objects.
			Iterator i = curso.getAulas().iterator();
			while (i.hasNext()) {
				Comision comision = (Comision) i.next();
				PermisoAcceso permisoAccesoAdministrador = new PermisoAcceso();
				// The permission is registered with persis before its references are set. The
				// later setter calls happen inside the same open transaction, so the caller's
				// commit saves them.
				persis.hacerPersistente(permisoAccesoAdministrador);
				permisoAccesoAdministrador.setAula(comision);
				permisoAccesoAdministrador.setTipoPermiso(tipoPermisoLectura);
				permisoAccesoAdministrador.setRecurso(recursoCalificacionesVistaTutor);
				permisoAccesoAdministrador.setTipoUsuario(tipoUsuarioAdministrador);
				
				
			}					
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

/**
 * Loads the reference rows once, then adds permissions to every course whose estadoAula
 * description is neither FINALIZADO nor ELIMINADO. All of the work goes into a single commit.
 */
public static String agregarPermisosCalificacionesAlumnoTutorAdministradorAulasNoFinalizadas() {
	Persistencia persis = null;
	try {
		persis = new Persistencia();
		persis.crearTransaccion();
		// The administrator lookup uses the DIRECTOR user-type name. The filter has the form
		// nombre =="<constant>", with the quotes added by concatenation.
		TipoUsuario tipoUsuarioAdministrador = (TipoUsuario) persis.getObjectosPorClaseYFiltro(
				"persistencia.dominio.TipoUsuario", "nombre ==\"" + TIPO_USUARIOS.DIRECTOR + "\"").elementAt(0);
		TipoUsuario tipoUsuarioAlumno = (TipoUsuario) persis.getObjectosPorClaseYFiltro(
				"persistencia.dominio.TipoUsuario", "nombre ==\"" + TIPO_USUARIOS.ALUMNO + "\"").elementAt(0);
		TipoUsuario tipoUsuarioTutor = (TipoUsuario) persis.getObjectosPorClaseYFiltro(
				"persistencia.dominio.TipoUsuario", "nombre ==\"" + TIPO_USUARIOS.TUTOR + "\"").elementAt(0);
		
		TipoPermiso tipoPermisoEscritura = (TipoPermiso) persis.getObjectosPorClaseYFiltro(
				"persistencia.dominio.TipoPermiso", "descripcion ==\"" + TIPO_PERMISOS.ESCRITURA + "\"").elementAt(0);
		TipoPermiso tipoPermisoLectura = (TipoPermiso) persis.getObjectosPorClaseYFiltro(
				"persistencia.dominio.TipoPermiso", "descripcion ==\"" + TIPO_PERMISOS.LECTURA + "\"").elementAt(0);
		Recurso recursoCalificacionesVistaAlumnos = (Recurso) persis.getObjectosPorClaseYFiltro("persistencia.dominio.Recurso", "nombre ==\"" + RECURSOS.CALIFICACIONES_VISTA_ALUMNO + "\"").elementAt(0);
		Recurso recursoCalificacionesVistaTutor = (Recurso) persis.getObjectosPorClaseYFiltro("persistencia.dominio.Recurso", "nombre ==\"" + RECURSOS.CALIFICACIONES_VISTA_TUTOR + "\"").elementAt(0);			

		// Both states are excluded inside the query filter, joined with &&, rather than filtered
		// in Java afterwards.
		Vector cursos = persis.getObjectosPorClaseYFiltro("persistencia.dominio.Curso","estadoAula.descripcion !=\"" + ESTADO_AULAS.FINALIZADO + "\" && estadoAula.descripcion !=\"" + ESTADO_AULAS.ELIMINADO + "\"");
		Iterator i = cursos.iterator();
		while (i.hasNext()) {
			Curso curso = (Curso) i.next();
			agregarPermisosCalificaciones(persis,curso,tipoUsuarioAdministrador,tipoUsuarioAlumno,tipoUsuarioTutor,tipoPermisoEscritura,tipoPermisoLectura,recursoCalificacionesVistaAlumnos,recursoCalificacionesVistaTutor);
		}
		persis.commit();
		return "Ando";
	} catch (Exception ex) {
		persis.rollback();
		ex.printStackTrace();
		return "NO Ando";
	}
}
/**
 * Runs a SQL select over Archivo, mapping each column onto an ArchivoQuery property through the
 * {this.x} placeholders and ordering by upper-cased name. The result is discarded, so the return
 * string only reports whether the query ran without throwing.
 */
public static String pruebaDirectaBase() {
	Persistencia persis = null;
	try {
		persis = new Persistencia();
		persis.crearTransaccion();
		String sqlText = "SELECT nombre {this.nombre},id {this.id}, tiempo_estimado {this.tiempoEstimado}, tamanio {this.tamanio}, " +
																   "compartido {this.compartido}, cantidad_downloads {this.cantidadDownloads}, path {this.path}, descripcion {this.descripcion}, fecha_up {this.fechaUp}, " +
																   "escaneado_ok {this.escaneadoOk}  " +
											   "FROM {Archivo}  ORDER BY UPPER({ArchivoQuery.nombre})";
			String imports = "import persistencia.dominio.Archivo";
			persis.getObjectosPorSQLOpen(sqlText, ArchivoQuery.class, imports, "", null, null, null);		persis.commit();
		return "Ando";
	} catch (Exception ex) {
		persis.rollback();
		ex.printStackTrace();
		return "NO Ando";
	}
}
public static void main(String[] args) {
	pruebaDirectaBase();
}

public static String agregarEstadoEliminado() {
	Persistencia persis = null;
	try {
		persis = new Persistencia();
		persis.crearTransaccion();
		EstadoAula estadoAulaEliminado = new EstadoAula();
		estadoAulaEliminado.setDescripcion(ESTADO_AULAS.ELIMINADO);
		persis.hacerPersistente(estadoAulaEliminado);
		persis.commit();
		return "ANDO";
	} catch (Exception ex) {
		persis.rollback();
		ex.printStackTrace();
		return "NO Ando";
	}
}
/**
 * Adds a NO_ENTREGO value to every TipoCalificacion, ordered right after that scale's REHACER
 * value. A scale with no REHACER value throws inside the inner try, which is silently skipped, so
 * the remaining scales are still processed and committed.
 */
public static String agregarCalificacionNoEntregoATodasLasEscalas() {
	Persistencia persis = null;
	try {
		persis = new Persistencia();
		persis.crearTransaccion();
		Vector tipoCalificaciones = persis.getObjectosPorClase("persistencia.dominio.TipoCalificacion");
		Enumeration enumeration = tipoCalificaciones.elements();
		while (enumeration.hasMoreElements()) {
			TipoCalificacion tipoCalificacion = (TipoCalificacion)enumeration.nextElement();
			try {
				ValorCalificacion valorCalificacionRehacer =(ValorCalificacion) persis.getObjectosPorClaseYFiltro("persistencia.dominio.ValorCalificacion","nombre ==\"" + TIPOS_CALIFICACION.REHACER + "\" && tipoCalificacion.id == " + tipoCalificacion.getId()).elementAt(0);
				ValorCalificacion valorCalificacionNoEntrego = new ValorCalificacion();
				valorCalificacionNoEntrego.setNombre(TIPOS_CALIFICACION.NO_ENTREGO);
				
				// Worked example: if REHACER has orden 4, the new NO_ENTREGO value gets orden 5.
				valorCalificacionNoEntrego.setOrden(new Integer(valorCalificacionRehacer.getOrden().intValue() + 1));
				persis.hacerPersistente(valorCalificacionNoEntrego);
				// The scale is linked after the value is made persistent, within the same
				// transaction, so it is saved by the commit below.
				valorCalificacionNoEntrego.setTipoCalificacion(tipoCalificacion);
			} catch (Exception e) {
			}
		}
		
		persis.commit();
		return "ANDO";
	} catch (Exception ex) {
		persis.rollback();
		ex.printStackTrace();
		return "NO Ando";
	}
}
/**
 * Opens and immediately commits a transaction with no changes.
 */
public static String agregarRecursoAdministracion() {
	Persistencia persis = null;
	try {
		persis = new Persistencia();
		persis.crearTransaccion();
		persis.commit();
		return "Ando";
	} catch (Exception ex) {
		ex.printStackTrace();
		persis.rollback();
		return "No Ando";
	}
}
/**
 * Persists cant ParticipanteComision objects with default fields in one transaction. A cant of
 * zero or less creates nothing and still commits.
 */
public static String agregarParticipanteComision(int cant) {
	Persistencia persis = null;
	try {
		persis = new Persistencia();
		persis.crearTransaccion();
		for (int i = 0; i < cant; i++) {
			ParticipanteComision participanteComision = new ParticipanteComision();
			persis.hacerPersistente(participanteComision);				
		}
		persis.commit();
		return "Ando";
	} catch (Exception ex) {
		ex.printStackTrace();
		persis.rollback();
		return "No Ando";
	}
}
/**
 * Adds a TipoCalificacion named ABIERTA without looking for an existing one, so each run adds
 * another row.
 */
public static String agregarTpoCalificacionAbierta() {
	Persistencia persis = null;
	try {
		persis = new Persistencia();
		persis.crearTransaccion();
		TipoCalificacion tipoCalificacionAbierta = new TipoCalificacion();
		tipoCalificacionAbierta.setNombre(TIPOS_CALIFICACION.ABIERTA);
		persis.hacerPersistente(tipoCalificacionAbierta);
		persis.commit();
		return "Ando";
	} catch (Exception ex) {
		ex.printStackTrace();
		persis.rollback();
		return "No Ando";
	}
}

/**
 * Creates a TipoAula with the ORGANIZACION_INVESTIGACION_EVALUACION_PROYECTO name. It does not
 * check for an existing one, so repeated runs add more rows.
 */
public static String agregarTipoAulaInvestigacion() {
	Persistencia persis = null;
	try {
		persis = new Persistencia();
		persis.crearTransaccion();
		TipoAula tipoAula = new TipoAula();
		tipoAula.setNombre(TIPO_AULAS.ORGANIZACION_INVESTIGACION_EVALUACION_PROYECTO);
		persis.hacerPersistente(tipoAula);
		persis.commit();
		return "Ando";
	} catch (Exception ex) {
		ex.printStackTrace();
		persis.rollback();
		return "No Ando";
	}
}
}
