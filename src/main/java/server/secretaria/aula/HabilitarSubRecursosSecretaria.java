/*
 * Grants access permissions, stored as PermisoAcceso rows that link an Aula, a Recurso, a
 * TipoPermiso and a TipoUsuario, inside a single Persistencia transaction run as a standalone
 * program. All state lives in static fields. initPersistencia opens the transaction and a JDBC
 * connection, and the levantar methods fill the permission-type, user-type and resource fields by
 * name; the grant methods only read those fields, so the lookups must run first. main runs
 * initPersistencia, the three lookups, then habilitarRecursosSecratariaOrganizacion, and ends with
 * commit, or rollback on any exception. The other builders walk the campus, its courses, their
 * commissions and four organization types, adding WebMaster grants unconditionally and
 * Administrador/Director grants only where the Administrador already has write access to the
 * Administracion resource.
 */
package server.secretaria.aula;

import comun.ImprimirReportes;
import comun.MyException;
import comun.constantes.ESTADO_AULAS;
import comun.constantes.RECURSOS;
import comun.constantes.TIPO_AULAS;
import comun.constantes.TIPO_PERMISOS;
import comun.constantes.TIPO_USUARIOS;

import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.Iterator;
import java.util.Vector;

import persistencia.Persistencia;
import persistencia.dominio.Aula;
import persistencia.dominio.Comision;
import persistencia.dominio.Curso;
import persistencia.dominio.Organizacion;
import persistencia.dominio.PermisoAcceso;
import persistencia.dominio.Recurso;
import persistencia.dominio.TipoPermiso;
import persistencia.dominio.TipoUsuario;

import server.Singleton;
import server.organizacion.ControlOrganizacion;
import server.solicitudAula.ControlSolicitudAula;

/**
 * Has no instance state: every member is static, so values loaded or created by one method stay
 * visible to every later call in the same JVM.
 */
public class HabilitarSubRecursosSecretaria {
	
	/**
	 * The one transaction used for every lookup and every hacerPersistente call. It is null until
	 * initPersistencia runs, so calling any other method first fails on it.
	 */
	static Persistencia persistencia = null;
	/**
	 * A JDBC connection opened alongside the Persistencia transaction. commit and rollback close
	 * it. It stays null when loading the driver or connecting fails, because those errors are
	 * reported and not rethrown.
	 */
	static Connection conexionSQL = null;

	//Tipos de Usuario
	static TipoUsuario tipoUsuarioAdministrador = null;
	static TipoUsuario tipoUsuarioVeedor = null;
	static TipoUsuario tipoUsuarioDirector = null;
	static TipoUsuario tipoUsuarioWebMaster = null;

	//Recursos
	static Recurso recursoAdministracion = null;
	/**
	 * These resource fields are filled in one of two ways: cargarSubRecursosNuevos creates new
	 * rows, or levantarRecursos looks existing rows up by name. recursoCrearOrganizacion is
	 * assigned only by cargarSubRecursosNuevos, and recursoAdministracion only by
	 * levantarTiposPermisos.
	 */
	static Recurso recursoAdministracionPlataforma = null;
	static Recurso recursoBuscarUsuario = null;
	static Recurso recursoAgregarUsuario = null;
	static Recurso recursoAsignarUsuarioAula = null;
	static Recurso recursoCargaAlumnosArchivos = null;
	static Recurso recursoAsignarMiembrosEquipo = null;
	static Recurso recursoAsignarAlumnosComisiones = null;
	static Recurso recursoListadoAlumnos = null;
	static Recurso recursoUsuariosActivos = null;
	static Recurso recursoAulasUsuario = null;
	static Recurso recursoAdministracionSolicitudesAula = null;
	static Recurso recursoCambiarEstadoAula = null;
	static Recurso recursoAgregarQuitar = null;
	static Recurso recursoCrearComisiones = null;
	static Recurso recursoCrearOrganizacion = null;
	static Recurso recursoConfiguracionAula = null;


	//Permisos
	static TipoPermiso tipoPermisoNinguno = null;
	/**
	 * Every grant and every upgrade made in this class uses tipoPermisoEscritura; the Ninguno and
	 * Lectura types are only loaded.
	 */
	static TipoPermiso tipoPermisoLectura = null;;
	static TipoPermiso tipoPermisoEscritura = null;;

	/**
	 * Must be the first call, because it creates the transaction that all later reads and writes
	 * join. Failures loading the driver class or opening the connection are printed through
	 * ImprimirReportes and not thrown, so the method returns normally even when conexionSQL is
	 * left null.
	 */
	public static void initPersistencia(){
		persistencia = new Persistencia();
		
		//crea Transaccion
		persistencia.crearTransaccion();

		// inicializa Conexion JDBC
		Driver driver = null;
		try {
			// Loads and instantiates the driver class named by Singleton.driver, so that
			// DriverManager can find a driver for Singleton.url in the next step.
			driver	= (Driver) Class.forName(Singleton.driver).newInstance();
		} catch (Exception e) {
			ImprimirReportes.ImprimirReporte(e);
		}
		
		// Cleared before connecting, so a failed connect leaves null rather than a connection from
		// an earlier initPersistencia call.
		conexionSQL = null;
		try {
			conexionSQL	= DriverManager.getConnection(Singleton.url, Singleton.userName, Singleton.password);
		} catch (Exception e) {
			ImprimirReportes.ImprimirReporte(e);
		}
	}

	/**
	 * Commits the Persistencia transaction, then closes the JDBC connection, and returns true only
	 * when both steps succeed. An exception from either step rolls the transaction back, tries to
	 * close the connection again and returns false. Callers therefore learn of a failure from the
	 * return value, not from an exception.
	 */
	public static boolean commit(){
		try{
			persistencia.commit();
			conexionSQL.close();
			return true;
		}catch (Exception ex) {
			ex.printStackTrace();
			persistencia.rollback();
			// The close has its own try block, so a second failure here is printed and does not
			// escape commit.
			try {
				conexionSQL.close();
			} catch (SQLException ex1) {
				ex1.printStackTrace();
			}
			return false;
		}
	}

	/**
	 * Rolls back and then closes the connection. Any exception is printed and turned into false;
	 * if the rollback itself throws, the close is skipped.
	 */
	public static boolean rollback(){
		try{
			persistencia.rollback();
			conexionSQL.close();
			return true;
		}catch (Exception ex) {
			ex.printStackTrace();
			return false;
		}
	}

	/**
	 * Loads the Aula with a fixed id and casts it to Curso, so that id must belong to a Curso or a
	 * ClassCastException propagates. For each Comision in the course's getAulas collection it adds
	 * one WebMaster write grant on recursoAdministracion; a course with three commissions yields
	 * three new rows. It needs levantarTiposPermisos and levantarTiposUsuarios to have run.
	 * Nothing checks for an existing grant, so repeating the call creates duplicate rows.
	 */
	@SuppressWarnings("unchecked")
	private static void cargarPermisoRecursoIndividual() throws Exception{
		Curso aula = null;
		aula = (Curso)persistencia.getObjectoPorId(Aula.class.getName(), Long.valueOf("3478036229"));
		
		Comision comision = null;

		Iterator j = aula.getAulas().iterator();
		
		while(j.hasNext()){
			 comision = (Comision)j.next();
			 
			//Permiso de Acceso
			crearPermiso(comision, recursoAdministracion, tipoPermisoEscritura, tipoUsuarioWebMaster);
		}
					
	}

	/**
	 * Creates and persists sixteen new Recurso rows, sets nombre and descripcion of each to the
	 * same RECURSOS constant, and stores each row in its static field. It does not first look for
	 * rows with those names. If such rows already exist, a later name lookup in levantarRecursos
	 * matches more than one and keeps whichever comes first in the returned Vector.
	 */
	private static void cargarSubRecursosNuevos() {

		recursoAdministracionPlataforma = new Recurso();
		recursoAdministracionPlataforma.setNombre(RECURSOS.ADMINISTRACION_PLATAFORMA);
		recursoAdministracionPlataforma.setDescripcion(RECURSOS.ADMINISTRACION_PLATAFORMA);
		persistencia.hacerPersistente(recursoAdministracionPlataforma);
		
		recursoCrearOrganizacion = new Recurso();
		recursoCrearOrganizacion.setNombre(RECURSOS.CREAR_ORGANIZACION);
		recursoCrearOrganizacion.setDescripcion(RECURSOS.CREAR_ORGANIZACION);
		persistencia.hacerPersistente(recursoCrearOrganizacion);

		recursoBuscarUsuario = new Recurso();
		recursoBuscarUsuario.setNombre(RECURSOS.BUSCAR_USUARIO);
		recursoBuscarUsuario.setDescripcion(RECURSOS.BUSCAR_USUARIO);
		persistencia.hacerPersistente(recursoBuscarUsuario);

		recursoAgregarUsuario = new Recurso();
		recursoAgregarUsuario.setNombre(RECURSOS.AGREGAR_USUARIO);
		recursoAgregarUsuario.setDescripcion(RECURSOS.AGREGAR_USUARIO);
		persistencia.hacerPersistente(recursoAgregarUsuario);

		recursoAsignarUsuarioAula = new Recurso();
		recursoAsignarUsuarioAula.setNombre(RECURSOS.ASIGNAR_USUARIO_A_UN_AULA);
		recursoAsignarUsuarioAula.setDescripcion(RECURSOS.ASIGNAR_USUARIO_A_UN_AULA);
		persistencia.hacerPersistente(recursoAsignarUsuarioAula);

		recursoCargaAlumnosArchivos = new Recurso();
		recursoCargaAlumnosArchivos.setNombre(RECURSOS.CARGA_ALUMNOS_DESDE_ARCHIVO);
		recursoCargaAlumnosArchivos.setDescripcion(RECURSOS.CARGA_ALUMNOS_DESDE_ARCHIVO);
		persistencia.hacerPersistente(recursoCargaAlumnosArchivos);

		recursoAsignarMiembrosEquipo = new Recurso();
		recursoAsignarMiembrosEquipo.setNombre(RECURSOS.ASIGNAR_MIEMBROS_EQUIPO_DOCENTE);
		recursoAsignarMiembrosEquipo.setDescripcion(RECURSOS.ASIGNAR_MIEMBROS_EQUIPO_DOCENTE);
		persistencia.hacerPersistente(recursoAsignarMiembrosEquipo);

		recursoAsignarAlumnosComisiones = new Recurso();
		recursoAsignarAlumnosComisiones.setNombre(RECURSOS.ASIGNAR_ALUMNOS_COMISIONES);
		recursoAsignarAlumnosComisiones.setDescripcion(RECURSOS.ASIGNAR_ALUMNOS_COMISIONES);
		persistencia.hacerPersistente(recursoAsignarAlumnosComisiones);

		recursoListadoAlumnos = new Recurso();
		recursoListadoAlumnos.setNombre(RECURSOS.LISTADO_ALUMNOS);
		recursoListadoAlumnos.setDescripcion(RECURSOS.LISTADO_ALUMNOS);
		persistencia.hacerPersistente(recursoListadoAlumnos);

		recursoUsuariosActivos = new Recurso();
		recursoUsuariosActivos.setNombre(RECURSOS.USUARIOS_ACTIVOS);
		recursoUsuariosActivos.setDescripcion(RECURSOS.USUARIOS_ACTIVOS);
		persistencia.hacerPersistente(recursoUsuariosActivos);

		recursoAulasUsuario = new Recurso();
		recursoAulasUsuario.setNombre(RECURSOS.AULAS_DE_UN_USUARIO);
		recursoAulasUsuario.setDescripcion(RECURSOS.AULAS_DE_UN_USUARIO);
		persistencia.hacerPersistente(recursoAulasUsuario);

		recursoAdministracionSolicitudesAula = new Recurso();
		recursoAdministracionSolicitudesAula.setNombre(RECURSOS.ADMINISTRAR_SOLICITUDES_AULAS);
		recursoAdministracionSolicitudesAula.setDescripcion(RECURSOS.ADMINISTRAR_SOLICITUDES_AULAS);
		persistencia.hacerPersistente(recursoAdministracionSolicitudesAula);

		recursoCambiarEstadoAula = new Recurso();
		recursoCambiarEstadoAula.setNombre(RECURSOS.CAMBIAR_ESTADO_AULAS);
		recursoCambiarEstadoAula.setDescripcion(RECURSOS.CAMBIAR_ESTADO_AULAS);
		persistencia.hacerPersistente(recursoCambiarEstadoAula);

		recursoCrearComisiones = new Recurso();
		recursoCrearComisiones.setNombre(RECURSOS.CREAR_COMISIONES);
		recursoCrearComisiones.setDescripcion(RECURSOS.CREAR_COMISIONES);
		persistencia.hacerPersistente(recursoCrearComisiones);

		recursoAgregarQuitar = new Recurso();
		recursoAgregarQuitar.setNombre(RECURSOS.AGREGAR_O_QUITAR_TIPO_DE_USUARIO);
		recursoAgregarQuitar.setDescripcion(RECURSOS.AGREGAR_O_QUITAR_TIPO_DE_USUARIO);
		persistencia.hacerPersistente(recursoAgregarQuitar);

		recursoConfiguracionAula = new Recurso();
		recursoConfiguracionAula.setNombre(RECURSOS.CONFIGURACION_AULA);
		recursoConfiguracionAula.setDescripcion(RECURSOS.CONFIGURACION_AULA);
		persistencia.hacerPersistente(recursoConfiguracionAula);

	}

	
	/**
	 * Persists a new PermisoAcceso and then sets its four links. The row is always created, with
	 * no lookup for an existing grant with the same aula, recurso and tipoUsuario, so two
	 * identical calls give two rows. The parameter takes any Aula subtype; Curso, Comision and
	 * Organizacion objects are all passed in by the callers.
	 */
	private static void crearPermiso(Aula aula, Recurso recurso, TipoPermiso tipoPermiso, TipoUsuario tipoUsuario){
		PermisoAcceso permisoAcceso = new PermisoAcceso();
		persistencia.hacerPersistente(permisoAcceso);
		permisoAcceso.setRecurso(recurso);
		permisoAcceso.setTipoPermiso(tipoPermiso);
		permisoAcceso.setAula(aula);
		permisoAcceso.setTipoUsuario(tipoUsuario);
	}
	
	/**
	 * Adds eight rows: write access for both Administrador and Director on four resources (search
	 * user, load students from file, student list and classroom configuration). It is applied to
	 * courses and commissions that cursoEsAulaEstandar reports as standard. Unlike
	 * crearPermisosAulaComun, it leaves out teaching-team assignment, commission assignment,
	 * commission creation and the user-type resource.
	 */
	private static void crearPermisosAulaStandart(Aula aula){
		crearPermiso(aula, recursoBuscarUsuario, tipoPermisoEscritura, tipoUsuarioAdministrador);
		crearPermiso(aula, recursoBuscarUsuario, tipoPermisoEscritura, tipoUsuarioDirector);

		crearPermiso(aula, recursoCargaAlumnosArchivos, tipoPermisoEscritura, tipoUsuarioAdministrador);
		crearPermiso(aula, recursoCargaAlumnosArchivos, tipoPermisoEscritura, tipoUsuarioDirector);
		
		crearPermiso(aula, recursoListadoAlumnos, tipoPermisoEscritura, tipoUsuarioAdministrador);
		crearPermiso(aula, recursoListadoAlumnos, tipoPermisoEscritura, tipoUsuarioDirector);
		
		crearPermiso(aula, recursoConfiguracionAula, tipoPermisoEscritura, tipoUsuarioAdministrador);
		crearPermiso(aula, recursoConfiguracionAula, tipoPermisoEscritura, tipoUsuarioDirector);
	}

	/**
	 * Adds eight WebMaster write rows on the same eight resources that crearPermisosAulaComun
	 * grants. Callers apply this to every selected course and commission, whatever the
	 * secretaría's access there.
	 */
	private static void crearPermisosAulaWebMaster(Aula aula){
		crearPermiso(aula, recursoBuscarUsuario, tipoPermisoEscritura, tipoUsuarioWebMaster);
		crearPermiso(aula, recursoCargaAlumnosArchivos, tipoPermisoEscritura, tipoUsuarioWebMaster);
		crearPermiso(aula, recursoAsignarMiembrosEquipo, tipoPermisoEscritura, tipoUsuarioWebMaster);
		crearPermiso(aula, recursoAsignarAlumnosComisiones, tipoPermisoEscritura, tipoUsuarioWebMaster);
		crearPermiso(aula, recursoListadoAlumnos, tipoPermisoEscritura, tipoUsuarioWebMaster);
		crearPermiso(aula, recursoCrearComisiones, tipoPermisoEscritura, tipoUsuarioWebMaster);
		crearPermiso(aula, recursoAgregarQuitar, tipoPermisoEscritura, tipoUsuarioWebMaster);
		crearPermiso(aula, recursoConfiguracionAula, tipoPermisoEscritura, tipoUsuarioWebMaster);
	}
	
	/**
	 * Adds sixteen rows: each of eight course resources for both Administrador and Director.
	 * Example: a non-standard course whose secretaría has write access ends up with the 8
	 * WebMaster rows plus these 16, so 24 new rows.
	 */
	private static void crearPermisosAulaComun(Aula aula){
		crearPermiso(aula, recursoBuscarUsuario, tipoPermisoEscritura, tipoUsuarioAdministrador);
		crearPermiso(aula, recursoBuscarUsuario, tipoPermisoEscritura, tipoUsuarioDirector);

		crearPermiso(aula, recursoCargaAlumnosArchivos, tipoPermisoEscritura, tipoUsuarioAdministrador);
		crearPermiso(aula, recursoCargaAlumnosArchivos, tipoPermisoEscritura, tipoUsuarioDirector);
		
		crearPermiso(aula, recursoAsignarMiembrosEquipo, tipoPermisoEscritura, tipoUsuarioAdministrador);
		crearPermiso(aula, recursoAsignarMiembrosEquipo, tipoPermisoEscritura, tipoUsuarioDirector);
		
		crearPermiso(aula, recursoAsignarAlumnosComisiones, tipoPermisoEscritura, tipoUsuarioAdministrador);
		crearPermiso(aula, recursoAsignarAlumnosComisiones, tipoPermisoEscritura, tipoUsuarioDirector);
		
		crearPermiso(aula, recursoListadoAlumnos, tipoPermisoEscritura, tipoUsuarioAdministrador);
		crearPermiso(aula, recursoListadoAlumnos, tipoPermisoEscritura, tipoUsuarioDirector);
		
		crearPermiso(aula, recursoCrearComisiones, tipoPermisoEscritura, tipoUsuarioAdministrador);
		crearPermiso(aula, recursoCrearComisiones, tipoPermisoEscritura, tipoUsuarioDirector);
		
		crearPermiso(aula, recursoAgregarQuitar, tipoPermisoEscritura, tipoUsuarioAdministrador);
		crearPermiso(aula, recursoAgregarQuitar, tipoPermisoEscritura, tipoUsuarioDirector);
		
		crearPermiso(aula, recursoConfiguracionAula, tipoPermisoEscritura, tipoUsuarioAdministrador);
		crearPermiso(aula, recursoConfiguracionAula, tipoPermisoEscritura, tipoUsuarioDirector);

		
	}
	
	/**
	 * Adds the organization-level set of sixteen rows: eight user-management and classroom-state
	 * resources, each for Administrador and Director. Compared with the course sets, it adds add
	 * user, assign user to classroom, active users, a user's classrooms and change classroom
	 * state, and it leaves out student loading, student list and configuration.
	 */
	private static void crearPermisosOrganizacion(Aula aula){
		crearPermiso(aula, recursoBuscarUsuario, tipoPermisoEscritura, tipoUsuarioAdministrador);
		crearPermiso(aula, recursoBuscarUsuario, tipoPermisoEscritura, tipoUsuarioDirector);

		crearPermiso(aula, recursoAgregarUsuario, tipoPermisoEscritura, tipoUsuarioAdministrador);
		crearPermiso(aula, recursoAgregarUsuario, tipoPermisoEscritura, tipoUsuarioDirector);
		
		crearPermiso(aula, recursoAsignarUsuarioAula, tipoPermisoEscritura, tipoUsuarioAdministrador);
		crearPermiso(aula, recursoAsignarUsuarioAula, tipoPermisoEscritura, tipoUsuarioDirector);
		
		crearPermiso(aula, recursoUsuariosActivos, tipoPermisoEscritura, tipoUsuarioAdministrador);
		crearPermiso(aula, recursoUsuariosActivos, tipoPermisoEscritura, tipoUsuarioDirector);
		
		crearPermiso(aula, recursoAulasUsuario, tipoPermisoEscritura, tipoUsuarioAdministrador);
		crearPermiso(aula, recursoAulasUsuario, tipoPermisoEscritura, tipoUsuarioDirector);

		crearPermiso(aula, recursoCambiarEstadoAula, tipoPermisoEscritura, tipoUsuarioAdministrador);
		crearPermiso(aula, recursoCambiarEstadoAula, tipoPermisoEscritura, tipoUsuarioDirector);

		crearPermiso(aula, recursoAgregarQuitar, tipoPermisoEscritura, tipoUsuarioAdministrador);
		crearPermiso(aula, recursoAgregarQuitar, tipoPermisoEscritura, tipoUsuarioDirector);

		crearPermiso(aula, recursoAsignarMiembrosEquipo, tipoPermisoEscritura, tipoUsuarioAdministrador);
		crearPermiso(aula, recursoAsignarMiembrosEquipo, tipoPermisoEscritura, tipoUsuarioDirector);

	}

	/**
	 * Adds six WebMaster rows on the first six resources of crearPermisosOrganizacion, leaving out
	 * the user-type resource and teaching-team assignment.
	 */
	private static void crearPermisosOrganizacionWebMaster(Aula aula){
		crearPermiso(aula, recursoBuscarUsuario, tipoPermisoEscritura, tipoUsuarioWebMaster);
		crearPermiso(aula, recursoAgregarUsuario, tipoPermisoEscritura, tipoUsuarioWebMaster);
		crearPermiso(aula, recursoAsignarUsuarioAula, tipoPermisoEscritura, tipoUsuarioWebMaster);
		crearPermiso(aula, recursoUsuariosActivos, tipoPermisoEscritura, tipoUsuarioWebMaster);
		crearPermiso(aula, recursoAulasUsuario, tipoPermisoEscritura, tipoUsuarioWebMaster);
		crearPermiso(aula, recursoCambiarEstadoAula, tipoPermisoEscritura, tipoUsuarioWebMaster);
	}
	
	/**
	 * Finds the Organizacion whose nombre equals TIPO_AULAS.CAMPUS and gives Veedor write access
	 * on recursoBuscarUsuario there. If no organization has that name, elementAt(0) throws
	 * ArrayIndexOutOfBoundsException before any row is written; if several do, only the first is
	 * used.
	 */
	@SuppressWarnings("unchecked")
	private static void cargarPermisosSubRecursosSecretariaCampus() throws Exception{
		Aula aula = null;
		
		aula = (Aula)persistencia.getObjectosPorClaseYFiltro(Organizacion.class.getName()
				, new StringBuffer("nombre==\"")
					.append(TIPO_AULAS.CAMPUS)
					.append("\"")
					.toString()).
				elementAt(0);
		
		//Permiso de Acceso
		crearPermiso(aula, recursoBuscarUsuario, tipoPermisoEscritura, tipoUsuarioVeedor);
	}

	/**
	 * Works in three phases: grants on the campus itself, then the campus's courses and their
	 * commissions, then organizations of four types with their courses and commissions. In each
	 * course, commission and organization, the WebMaster grants come first and are unconditional.
	 * The Administrador/Director set follows only where that aula's first PermisoAcceso for
	 * Administrador on recursoAdministracion has descripcion ESCRITURA. It needs every lookup
	 * done, and recursoCrearOrganizacion is set only by cargarSubRecursosNuevos.
	 */
	@SuppressWarnings({ "unchecked", "unused" })
	private static void cargarPermisosSubRecursos() throws Exception{
		Vector aulas = null;
		Comision comision = null;
		PermisoAcceso permisoAcceso = null;
		Vector permisosAccesoSecretaria = null;
		String filtro = "";
		boolean aulaEstandar = false;
		// Built on the same persistencia, so its standard-course check runs inside the transaction
		// this method is writing to.
		ControlSolicitudAula controlSolicitudAula = new ControlSolicitudAula(persistencia);
		
		// Looks up the campus by name, taking the first match as in
		// cargarPermisosSubRecursosSecretariaCampus. The block that follows adds thirteen campus
		// rows: six resources for both Administrador and WebMaster, plus organization creation for
		// WebMaster only.
		Aula aula = (Aula)persistencia.getObjectosPorClaseYFiltro(Organizacion.class.getName()
				, new StringBuffer("nombre==\"")
					.append(TIPO_AULAS.CAMPUS)
					.append("\"")
					.toString()).
				elementAt(0);
		
		//Permisos de Acceso
		crearPermiso(aula, recursoAdministracionPlataforma, tipoPermisoEscritura, tipoUsuarioAdministrador);
		crearPermiso(aula, recursoAdministracionPlataforma, tipoPermisoEscritura, tipoUsuarioWebMaster);
		crearPermiso(aula, recursoAdministracionSolicitudesAula, tipoPermisoEscritura, tipoUsuarioAdministrador);
		crearPermiso(aula, recursoAdministracionSolicitudesAula, tipoPermisoEscritura, tipoUsuarioWebMaster);
		crearPermiso(aula, recursoBuscarUsuario, tipoPermisoEscritura, tipoUsuarioAdministrador);
		crearPermiso(aula, recursoBuscarUsuario, tipoPermisoEscritura, tipoUsuarioWebMaster);
		crearPermiso(aula, recursoAgregarUsuario, tipoPermisoEscritura, tipoUsuarioAdministrador);
		crearPermiso(aula, recursoAgregarUsuario, tipoPermisoEscritura, tipoUsuarioWebMaster);
		crearPermiso(aula, recursoAsignarUsuarioAula, tipoPermisoEscritura, tipoUsuarioAdministrador);
		crearPermiso(aula, recursoAsignarUsuarioAula, tipoPermisoEscritura, tipoUsuarioWebMaster);
		crearPermiso(aula, recursoCambiarEstadoAula, tipoPermisoEscritura, tipoUsuarioAdministrador);
		crearPermiso(aula, recursoCambiarEstadoAula, tipoPermisoEscritura, tipoUsuarioWebMaster);
		crearPermiso(aula, recursoCrearOrganizacion, tipoPermisoEscritura, tipoUsuarioWebMaster);

		//Permisos para cursos en preparacion, pre-inscripcion, seleccion o activos
		filtro = new StringBuffer("aulaCompuesta.id == ")
			.append(aula.getId())
			.append(" & ( estadoAula.descripcion == \"")
			.append(ESTADO_AULAS.EN_PREPARACION)
			.append("\" ")
			.append(" | estadoAula.descripcion == \"")
			.append(ESTADO_AULAS.PRE_INSCRIPCION)
			.append("\" ")
			.append(" | estadoAula.descripcion == \"")
			.append(ESTADO_AULAS.SELECCION)
			.append("\" ")
			.append(" | estadoAula.descripcion == \"")
			.append(ESTADO_AULAS.ACTIVO)
			.append("\" )")
			.toString();
		
		// The filter selects direct child courses of the campus in one of four states. For a
		// campus with id 12 it reads aulaCompuesta.id == 12 & ( estadoAula.descripcion == "…" | …
		// ) with the four state constants. Courses in any other state, and aulas nested deeper,
		// get nothing.
		aulas = persistencia.getObjectosPorClaseYFiltro(Curso.class.getName(),filtro);
		
		Curso curso = null;

		//Recorro todos los cursos
		Iterator i = aulas.iterator();

		while(i.hasNext()){
			curso = (Curso)i.next();
			
			// Computed once per course from the course id and reused for every commission of that
			// course below, so a commission follows its course's standard or common choice.
			aulaEstandar = controlSolicitudAula.cursoEsAulaEstandar(curso.getId());
				
			crearPermisosAulaWebMaster(curso);
			
			// Finds the secretaría's grant on this aula, for example aula.id==57 &&
			// tipoUsuario.id==3 && recurso.id==9, where the ids come from the course,
			// tipoUsuarioAdministrador and recursoAdministracion.
			permisosAccesoSecretaria = persistencia.getObjectosPorClaseYFiltro(PermisoAcceso.class.getName()
					, new StringBuffer("aula.id==")
						.append(curso.getId())
						.append(" && tipoUsuario.id==")
						.append(tipoUsuarioAdministrador.getId())
						.append(" && recurso.id==")
						.append(recursoAdministracion.getId())
						.toString());

			// An empty result means the secretaría has no Administracion grant here, so the course
			// keeps only the WebMaster rows. When several rows match, only the first is examined.
			if(!permisosAccesoSecretaria.isEmpty()){
				
				//Para las secretarias con permisos de escritura
				permisoAcceso = (PermisoAcceso)permisosAccesoSecretaria.elementAt(0);

				// compareTo(...) == 0 is an exact, case-sensitive string match against
				// TIPO_PERMISOS.ESCRITURA, so a Lectura or Ninguno grant skips the secretaría set.
				if(permisoAcceso.getTipoPermiso().getDescripcion().compareTo(TIPO_PERMISOS.ESCRITURA) == 0){

					if(aulaEstandar)
						crearPermisosAulaStandart(curso);
					else
						crearPermisosAulaComun(curso);
				}
			}
			//Recorro todas las comisiones
			Iterator j = curso.getAulas().iterator();
			
			// Each commission is checked against its own Administracion grant. A commission can
			// therefore receive the secretaría set when its course did not, and the other way
			// round.
			while(j.hasNext()){
				comision = (Comision)j.next();
				
				crearPermisosAulaWebMaster(comision);
				
				permisosAccesoSecretaria = persistencia.getObjectosPorClaseYFiltro(PermisoAcceso.class.getName()
						, new StringBuffer("aula.id==")
							.append(comision.getId())
							.append(" && tipoUsuario.id==")
							.append(tipoUsuarioAdministrador.getId())
							.append(" && recurso.id==")
							.append(recursoAdministracion.getId())
							.toString());

				if(!permisosAccesoSecretaria.isEmpty()){

					permisoAcceso = (PermisoAcceso)permisosAccesoSecretaria.elementAt(0);

					if(permisoAcceso.getTipoPermiso().getDescripcion().compareTo(TIPO_PERMISOS.ESCRITURA) == 0){

						if(aulaEstandar)
							crearPermisosAulaStandart(comision);
						else
							crearPermisosAulaComun(comision);
					}					
				}
			}
		}
		
		//Habilito los recursos para organizaciones
		ControlOrganizacion controlOrganizacion = new ControlOrganizacion(persistencia);
		
		Vector organizaciones = null;
		
		// The three later lists are appended with addAll to the Vector returned for the first
		// type. An organization returned under more than one type would be visited, and granted,
		// more than once.
		organizaciones = controlOrganizacion.getOrganizacionesTipo(TIPO_AULAS.ORGANIZACION_POSGRADO);
		organizaciones.addAll(controlOrganizacion.getOrganizacionesTipo(TIPO_AULAS.ORGANIZACION_INVESTIGACION_EVALUACION_PROYECTO));
		organizaciones.addAll(controlOrganizacion.getOrganizacionesTipo(TIPO_AULAS.ORGANIZACION_GRADO));
		organizaciones.addAll(controlOrganizacion.getOrganizacionesTipo(TIPO_AULAS.ESCUELAS_SECUNDARIAS));

		Organizacion organizacion = null;

		//Consulto todas las organizaciones
		Iterator k = organizaciones.iterator();

		while(k.hasNext()){
			organizacion = (Organizacion)k.next();
			
			// Organization WebMaster grants are unconditional. The sixteen-row secretaría set
			// depends on the organization's own Administracion grant being ESCRITURA.
			crearPermisosOrganizacionWebMaster(organizacion);

			permisosAccesoSecretaria = persistencia.getObjectosPorClaseYFiltro(PermisoAcceso.class.getName()
					, new StringBuffer("aula.id==")
						.append(organizacion.getId())
						.append(" && tipoUsuario.id==")
						.append(tipoUsuarioAdministrador.getId())
						.append(" && recurso.id==")
						.append(recursoAdministracion.getId())
						.toString());

			if(!permisosAccesoSecretaria.isEmpty()){

				//Para las secretarias con permisos de escritura
				permisoAcceso = (PermisoAcceso)permisosAccesoSecretaria.elementAt(0);

				if(permisoAcceso.getTipoPermiso().getDescripcion().compareTo(TIPO_PERMISOS.ESCRITURA) == 0)
					crearPermisosOrganizacion(organizacion);
			}

			
			//Cursos de la organizacion en preparacion, pre-inscripcion, seleccion o activos
			filtro = new StringBuffer("aulaCompuesta.id == ")
				.append(organizacion.getId())
				.append(" & ( estadoAula.descripcion == \"")
				.append(ESTADO_AULAS.EN_PREPARACION)
				.append("\" ")
				.append(" | estadoAula.descripcion == \"")
				.append(ESTADO_AULAS.PRE_INSCRIPCION)
				.append("\" ")
				.append(" | estadoAula.descripcion == \"")
				.append(ESTADO_AULAS.SELECCION)
				.append("\" ")
				.append(" | estadoAula.descripcion == \"")
				.append(ESTADO_AULAS.ACTIVO)
				.append("\" )")
				.toString();
			
			// Uses the same four-state filter as the campus phase, with the organization's id as
			// the parent, so only the organization's direct child courses are selected.
			aulas = persistencia.getObjectosPorClaseYFiltro(Curso.class.getName(),filtro);
			
			//Recorro todos los cursos
			Iterator i1 = aulas.iterator();
			
			while(i1.hasNext()){
				curso = (Curso)i1.next();
				
				// As in the campus phase, the flag comes from the course and is reused for all of
				// its commissions.
				aulaEstandar = controlSolicitudAula.cursoEsAulaEstandar(curso.getId());
				
				crearPermisosAulaWebMaster(curso);

				permisosAccesoSecretaria = persistencia.getObjectosPorClaseYFiltro(PermisoAcceso.class.getName()
						, new StringBuffer("aula.id==")
							.append(curso.getId())
							.append(" && tipoUsuario.id==")
							.append(tipoUsuarioAdministrador.getId())
							.append(" && recurso.id==")
							.append(recursoAdministracion.getId())
							.toString());

				if(!permisosAccesoSecretaria.isEmpty()){
					
					//Para las secretarias con permisos de escritura
					permisoAcceso = (PermisoAcceso)permisosAccesoSecretaria.elementAt(0);

					if(permisoAcceso.getTipoPermiso().getDescripcion().compareTo(TIPO_PERMISOS.ESCRITURA) == 0){

						if(aulaEstandar)
							crearPermisosAulaStandart(curso);
						else
							crearPermisosAulaComun(curso);
					}
				}
				//Recorro todas las comisiones
				Iterator j = curso.getAulas().iterator();
				
				// Handles commissions exactly as in the campus phase: WebMaster rows first, then
				// the standard or common set when the commission's own grant is ESCRITURA.
				while(j.hasNext()){
					comision = (Comision)j.next();
					
					crearPermisosAulaWebMaster(comision);
					
					permisosAccesoSecretaria = persistencia.getObjectosPorClaseYFiltro(PermisoAcceso.class.getName()
							, new StringBuffer("aula.id==")
								.append(comision.getId())
								.append(" && tipoUsuario.id==")
								.append(tipoUsuarioAdministrador.getId())
								.append(" && recurso.id==")
								.append(recursoAdministracion.getId())
								.toString());

					if(!permisosAccesoSecretaria.isEmpty()){

						permisoAcceso = (PermisoAcceso)permisosAccesoSecretaria.elementAt(0);

						if(permisoAcceso.getTipoPermiso().getDescripcion().compareTo(TIPO_PERMISOS.ESCRITURA) == 0){

							if(aulaEstandar)
								crearPermisosAulaStandart(comision);
							else
								crearPermisosAulaComun(comision);
						}					
					}
				}
			}
		}
	}
	
	/**
	 * Loads the three TipoPermiso rows by descripcion, for example descripcion=="…" followed by a
	 * space, and recursoAdministracion by nombre. Each lookup takes elementAt(0), so a missing row
	 * throws ArrayIndexOutOfBoundsException and aborts main before any grant is made; with
	 * duplicates, the first returned row wins.
	 */
	@SuppressWarnings("unchecked")
	private static void levantarTiposPermisos() throws Exception{
		tipoPermisoNinguno = (TipoPermiso)persistencia.getObjectosPorClaseYFiltro(TipoPermiso.class.getName()
				, new StringBuffer("descripcion==\"")
						.append(TIPO_PERMISOS.NINGUNO)
						.append("\" ")
						.toString()).elementAt(0);


		tipoPermisoLectura = (TipoPermiso)persistencia.getObjectosPorClaseYFiltro(TipoPermiso.class.getName()
				, new StringBuffer("descripcion==\"")
						.append(TIPO_PERMISOS.LECTURA)
						.append("\" ")
						.toString()).elementAt(0);


		tipoPermisoEscritura = (TipoPermiso)persistencia.getObjectosPorClaseYFiltro(TipoPermiso.class.getName()
				, new StringBuffer("descripcion==\"")
						.append(TIPO_PERMISOS.ESCRITURA)
						.append("\" ")
						.toString()).elementAt(0);


		// recursoAdministracion is loaded here rather than in levantarRecursos. Every
		// secretaría-access query builds its filter from recursoAdministracion.getId(), so this
		// method must run before any of them, or they fail on a null field.
		recursoAdministracion = (Recurso)persistencia.getObjectosPorClaseYFiltro(Recurso.class.getName()
				, new StringBuffer("nombre==\"")
						.append(RECURSOS.ADMINISTRACION)
						.append("\" ")
						.toString()).elementAt(0);
	}

	/**
	 * Loads the Administrador, Veedor, Director and WebMaster user types by nombre. It follows the
	 * same first-match, fail-when-missing rule as levantarTiposPermisos, and these fields must be
	 * set before any crearPermiso call or access query.
	 */
	@SuppressWarnings("unchecked")
	private static void levantarTiposUsuarios() throws Exception{
		
		tipoUsuarioAdministrador = (TipoUsuario) persistencia.getObjectosPorClaseYFiltro(TipoUsuario.class.getName()
				, new StringBuffer("nombre==\"")
						.append(TIPO_USUARIOS.ADMINISTRADOR)
						.append("\" ")
						.toString()).elementAt(0);

		tipoUsuarioVeedor = (TipoUsuario) persistencia.getObjectosPorClaseYFiltro(TipoUsuario.class.getName()
				, new StringBuffer("nombre==\"")
						.append(TIPO_USUARIOS.VEEDOR)
						.append("\" ")
						.toString()).elementAt(0);
		
		tipoUsuarioDirector = (TipoUsuario) persistencia.getObjectosPorClaseYFiltro(TipoUsuario.class.getName()
				, new StringBuffer("nombre==\"")
						.append(TIPO_USUARIOS.DIRECTOR)
						.append("\" ")
						.toString()).elementAt(0);
		
		tipoUsuarioWebMaster = (TipoUsuario) persistencia.getObjectosPorClaseYFiltro(TipoUsuario.class.getName()
				, new StringBuffer("nombre==\"")
						.append(TIPO_USUARIOS.WEBMASTER)
						.append("\" ")
						.toString()).elementAt(0);
	}
	
	/**
	 * Looks up fifteen existing resources by nombre. It covers every resource field except
	 * recursoCrearOrganizacion and recursoAdministracion, and it replaces cargarSubRecursosNuevos
	 * when the rows already exist. Any missing name throws ArrayIndexOutOfBoundsException and
	 * stops the run before grants begin.
	 */
	@SuppressWarnings("unchecked")
	private static void levantarRecursos() throws Exception{
		recursoAdministracionPlataforma = (Recurso) persistencia.getObjectosPorClaseYFiltro(Recurso.class.getName()
				, new StringBuffer("nombre==\"")
						.append(RECURSOS.ADMINISTRACION_PLATAFORMA)
						.append("\" ")
						.toString()).elementAt(0);

		recursoAdministracionSolicitudesAula = (Recurso) persistencia.getObjectosPorClaseYFiltro(Recurso.class.getName()
				, new StringBuffer("nombre==\"")
						.append(RECURSOS.ADMINISTRAR_SOLICITUDES_AULAS)
						.append("\" ")
						.toString()).elementAt(0);

		recursoAgregarQuitar = (Recurso) persistencia.getObjectosPorClaseYFiltro(Recurso.class.getName()
				, new StringBuffer("nombre==\"")
						.append(RECURSOS.AGREGAR_O_QUITAR_TIPO_DE_USUARIO)
						.append("\" ")
						.toString()).elementAt(0);

		recursoAgregarUsuario = (Recurso) persistencia.getObjectosPorClaseYFiltro(Recurso.class.getName()
				, new StringBuffer("nombre==\"")
						.append(RECURSOS.AGREGAR_USUARIO)
						.append("\" ")
						.toString()).elementAt(0);

		recursoAsignarAlumnosComisiones = (Recurso) persistencia.getObjectosPorClaseYFiltro(Recurso.class.getName()
				, new StringBuffer("nombre==\"")
						.append(RECURSOS.ASIGNAR_ALUMNOS_COMISIONES)
						.append("\" ")
						.toString()).elementAt(0);

		recursoAsignarMiembrosEquipo = (Recurso) persistencia.getObjectosPorClaseYFiltro(Recurso.class.getName()
				, new StringBuffer("nombre==\"")
						.append(RECURSOS.ASIGNAR_MIEMBROS_EQUIPO_DOCENTE)
						.append("\" ")
						.toString()).elementAt(0);

		recursoAsignarUsuarioAula = (Recurso) persistencia.getObjectosPorClaseYFiltro(Recurso.class.getName()
				, new StringBuffer("nombre==\"")
						.append(RECURSOS.ASIGNAR_USUARIO_A_UN_AULA)
						.append("\" ")
						.toString()).elementAt(0);

		recursoAulasUsuario = (Recurso) persistencia.getObjectosPorClaseYFiltro(Recurso.class.getName()
				, new StringBuffer("nombre==\"")
						.append(RECURSOS.AULAS_DE_UN_USUARIO)
						.append("\" ")
						.toString()).elementAt(0);

		recursoBuscarUsuario = (Recurso) persistencia.getObjectosPorClaseYFiltro(Recurso.class.getName()
				, new StringBuffer("nombre==\"")
						.append(RECURSOS.BUSCAR_USUARIO)
						.append("\" ")
						.toString()).elementAt(0);

		recursoCambiarEstadoAula = (Recurso) persistencia.getObjectosPorClaseYFiltro(Recurso.class.getName()
				, new StringBuffer("nombre==\"")
						.append(RECURSOS.CAMBIAR_ESTADO_AULAS)
						.append("\" ")
						.toString()).elementAt(0);

		recursoCargaAlumnosArchivos = (Recurso) persistencia.getObjectosPorClaseYFiltro(Recurso.class.getName()
				, new StringBuffer("nombre==\"")
						.append(RECURSOS.CARGA_ALUMNOS_DESDE_ARCHIVO)
						.append("\" ")
						.toString()).elementAt(0);

		recursoConfiguracionAula = (Recurso) persistencia.getObjectosPorClaseYFiltro(Recurso.class.getName()
				, new StringBuffer("nombre==\"")
						.append(RECURSOS.CONFIGURACION_AULA)
						.append("\" ")
						.toString()).elementAt(0);

		recursoCrearComisiones = (Recurso) persistencia.getObjectosPorClaseYFiltro(Recurso.class.getName()
				, new StringBuffer("nombre==\"")
						.append(RECURSOS.CREAR_COMISIONES)
						.append("\" ")
						.toString()).elementAt(0);

		recursoListadoAlumnos = (Recurso) persistencia.getObjectosPorClaseYFiltro(Recurso.class.getName()
				, new StringBuffer("nombre==\"")
						.append(RECURSOS.LISTADO_ALUMNOS)
						.append("\" ")
						.toString()).elementAt(0);

		recursoUsuariosActivos = (Recurso) persistencia.getObjectosPorClaseYFiltro(Recurso.class.getName()
				, new StringBuffer("nombre==\"")
						.append(RECURSOS.USUARIOS_ACTIVOS)
						.append("\" ")
						.toString()).elementAt(0);
}
	
	/**
	 * Makes sure the Administrador has write access on nine resources in one Organizacion, loaded
	 * by a fixed id and cast to Organizacion. For each resource it either upgrades the existing
	 * grant or creates one. new Long can throw the declared NumberFormatException. It needs
	 * tipoUsuarioAdministrador, tipoPermisoEscritura, recursoAdministracion and the eight other
	 * resource fields loaded first, which main does.
	 */
	@SuppressWarnings("unchecked")
	private static void habilitarRecursosSecratariaOrganizacion() throws NumberFormatException, MyException {
		Organizacion aula = null;
		PermisoAcceso permisoAcceso = null;
		Vector permisosAccesoSecretaria = null;
		
		aula = (Organizacion)persistencia.getObjectoPorId(Aula.class.getName(), new Long("35043832"));
		
		permisosAccesoSecretaria = persistencia.getObjectosPorClaseYFiltro(PermisoAcceso.class.getName()
				, new StringBuffer("aula.id==")
					.append(aula.getId())
					.append(" && tipoUsuario.id==")
					.append(tipoUsuarioAdministrador.getId())
					.append(" && recurso.id==")
					.append(recursoAdministracion.getId())
					.toString());

		// The same pattern repeats for each of the nine resources. Example: an existing Lectura
		// row for search user is switched to Escritura, and a missing row for add user is created
		// with Escritura.
		if(!permisosAccesoSecretaria.isEmpty()){
			//Administracion
			permisoAcceso = (PermisoAcceso)permisosAccesoSecretaria.elementAt(0);
			
			// Only the first matching row is inspected, and it is changed only when not already
			// Escritura. The change is made on the loaded object inside the open transaction and
			// relies on commit to be kept.
			if(permisoAcceso.getTipoPermiso().getDescripcion().compareTo(TIPO_PERMISOS.ESCRITURA) != 0)
				permisoAcceso.setTipoPermiso(tipoPermisoEscritura);
		}
		else
			crearPermiso(aula, recursoAdministracion, tipoPermisoEscritura, tipoUsuarioAdministrador);

		//Buscar Usuario
		permisosAccesoSecretaria = persistencia.getObjectosPorClaseYFiltro(PermisoAcceso.class.getName()
				, new StringBuffer("aula.id==")
					.append(aula.getId())
					.append(" && tipoUsuario.id==")
					.append(tipoUsuarioAdministrador.getId())
					.append(" && recurso.id==")
					.append(recursoBuscarUsuario.getId())
					.toString());

		// Search user: same rule as the Administracion grant above, upgrade the first match or
		// create one.
		if(!permisosAccesoSecretaria.isEmpty()){
			permisoAcceso = (PermisoAcceso)permisosAccesoSecretaria.elementAt(0);
			if(permisoAcceso.getTipoPermiso().getDescripcion().compareTo(TIPO_PERMISOS.ESCRITURA) != 0)
				permisoAcceso.setTipoPermiso(tipoPermisoEscritura);
		}
		else
			crearPermiso(aula, recursoBuscarUsuario, tipoPermisoEscritura, tipoUsuarioAdministrador);
		
		//Agregar Usuario
		permisosAccesoSecretaria = persistencia.getObjectosPorClaseYFiltro(PermisoAcceso.class.getName()
				, new StringBuffer("aula.id==")
					.append(aula.getId())
					.append(" && tipoUsuario.id==")
					.append(tipoUsuarioAdministrador.getId())
					.append(" && recurso.id==")
					.append(recursoAgregarUsuario.getId())
					.toString());

		if(!permisosAccesoSecretaria.isEmpty()){
			permisoAcceso = (PermisoAcceso)permisosAccesoSecretaria.elementAt(0);
			if(permisoAcceso.getTipoPermiso().getDescripcion().compareTo(TIPO_PERMISOS.ESCRITURA) != 0)
				permisoAcceso.setTipoPermiso(tipoPermisoEscritura);
		}
		else
			crearPermiso(aula, recursoAgregarUsuario, tipoPermisoEscritura, tipoUsuarioAdministrador);
		
		//Asignar Usuario de un Aula
		permisosAccesoSecretaria = persistencia.getObjectosPorClaseYFiltro(PermisoAcceso.class.getName()
				, new StringBuffer("aula.id==")
					.append(aula.getId())
					.append(" && tipoUsuario.id==")
					.append(tipoUsuarioAdministrador.getId())
					.append(" && recurso.id==")
					.append(recursoAsignarUsuarioAula.getId())
					.toString());

		// Assign user to classroom: same upgrade-or-create rule. When a single row matches, a
		// second run finds it already Escritura and changes nothing.
		if(!permisosAccesoSecretaria.isEmpty()){
			permisoAcceso = (PermisoAcceso)permisosAccesoSecretaria.elementAt(0);
			if(permisoAcceso.getTipoPermiso().getDescripcion().compareTo(TIPO_PERMISOS.ESCRITURA) != 0)
				permisoAcceso.setTipoPermiso(tipoPermisoEscritura);
		}
		else
			crearPermiso(aula, recursoAsignarUsuarioAula, tipoPermisoEscritura, tipoUsuarioAdministrador);
		
		//Listado de Usuarios Activos
		permisosAccesoSecretaria = persistencia.getObjectosPorClaseYFiltro(PermisoAcceso.class.getName()
				, new StringBuffer("aula.id==")
					.append(aula.getId())
					.append(" && tipoUsuario.id==")
					.append(tipoUsuarioAdministrador.getId())
					.append(" && recurso.id==")
					.append(recursoUsuariosActivos.getId())
					.toString());

		if(!permisosAccesoSecretaria.isEmpty()){
			permisoAcceso = (PermisoAcceso)permisosAccesoSecretaria.elementAt(0);
			if(permisoAcceso.getTipoPermiso().getDescripcion().compareTo(TIPO_PERMISOS.ESCRITURA) != 0)
				permisoAcceso.setTipoPermiso(tipoPermisoEscritura);
		}
		else
			crearPermiso(aula, recursoUsuariosActivos, tipoPermisoEscritura, tipoUsuarioAdministrador);

		//Aulas de un Usuario
		permisosAccesoSecretaria = persistencia.getObjectosPorClaseYFiltro(PermisoAcceso.class.getName()
				, new StringBuffer("aula.id==")
					.append(aula.getId())
					.append(" && tipoUsuario.id==")
					.append(tipoUsuarioAdministrador.getId())
					.append(" && recurso.id==")
					.append(recursoAulasUsuario.getId())
					.toString());

		if(!permisosAccesoSecretaria.isEmpty()){
			permisoAcceso = (PermisoAcceso)permisosAccesoSecretaria.elementAt(0);
			if(permisoAcceso.getTipoPermiso().getDescripcion().compareTo(TIPO_PERMISOS.ESCRITURA) != 0)
				permisoAcceso.setTipoPermiso(tipoPermisoEscritura);
		}
		else
			crearPermiso(aula, recursoAulasUsuario, tipoPermisoEscritura, tipoUsuarioAdministrador);

		//Cambiar Estado de un Aula
		permisosAccesoSecretaria = persistencia.getObjectosPorClaseYFiltro(PermisoAcceso.class.getName()
				, new StringBuffer("aula.id==")
					.append(aula.getId())
					.append(" && tipoUsuario.id==")
					.append(tipoUsuarioAdministrador.getId())
					.append(" && recurso.id==")
					.append(recursoCambiarEstadoAula.getId())
					.toString());

		// Change classroom state: same upgrade-or-create rule.
		if(!permisosAccesoSecretaria.isEmpty()){
			permisoAcceso = (PermisoAcceso)permisosAccesoSecretaria.elementAt(0);
			if(permisoAcceso.getTipoPermiso().getDescripcion().compareTo(TIPO_PERMISOS.ESCRITURA) != 0)
				permisoAcceso.setTipoPermiso(tipoPermisoEscritura);
		}
		else
			crearPermiso(aula, recursoCambiarEstadoAula, tipoPermisoEscritura, tipoUsuarioAdministrador);

		//Agregar o Quitar Tipo de Usuario
		permisosAccesoSecretaria = persistencia.getObjectosPorClaseYFiltro(PermisoAcceso.class.getName()
				, new StringBuffer("aula.id==")
					.append(aula.getId())
					.append(" && tipoUsuario.id==")
					.append(tipoUsuarioAdministrador.getId())
					.append(" && recurso.id==")
					.append(recursoAgregarQuitar.getId())
					.toString());

		if(!permisosAccesoSecretaria.isEmpty()){
			permisoAcceso = (PermisoAcceso)permisosAccesoSecretaria.elementAt(0);
			if(permisoAcceso.getTipoPermiso().getDescripcion().compareTo(TIPO_PERMISOS.ESCRITURA) != 0)
				permisoAcceso.setTipoPermiso(tipoPermisoEscritura);
		}
		else
			crearPermiso(aula, recursoAgregarQuitar, tipoPermisoEscritura, tipoUsuarioAdministrador);

		//Asignar Miembros al Equipo Docente
		permisosAccesoSecretaria = persistencia.getObjectosPorClaseYFiltro(PermisoAcceso.class.getName()
				, new StringBuffer("aula.id==")
					.append(aula.getId())
					.append(" && tipoUsuario.id==")
					.append(tipoUsuarioAdministrador.getId())
					.append(" && recurso.id==")
					.append(recursoAsignarMiembrosEquipo.getId())
					.toString());

		// Teaching-team assignment, the last of the nine resources: same upgrade-or-create rule.
		if(!permisosAccesoSecretaria.isEmpty()){
			permisoAcceso = (PermisoAcceso)permisosAccesoSecretaria.elementAt(0);
			if(permisoAcceso.getTipoPermiso().getDescripcion().compareTo(TIPO_PERMISOS.ESCRITURA) != 0)
				permisoAcceso.setTipoPermiso(tipoPermisoEscritura);
		}
		else
			crearPermiso(aula, recursoAsignarMiembrosEquipo, tipoPermisoEscritura, tipoUsuarioAdministrador);

		
	}

	/**
	 * The order of calls matters. initPersistencia opens the transaction, the three lookups fill
	 * the fields that the grant routine reads, and only then is anything written. Any exception
	 * from these steps skips commit, goes to the catch, and rolls back everything written so far.
	 */
	public static void main(String[] args) {
		try{
			
			
			initPersistencia();
			
			levantarTiposPermisos();
			
			levantarTiposUsuarios();
			
			levantarRecursos();

			// The only grant routine main runs; it changes the fixed organization alone.
			habilitarRecursosSecratariaOrganizacion();

			// commit handles its own failure by rolling back and returning false, and main does
			// not look at that value, so a failed commit shows only as a printed stack trace.
			commit();
		}catch(Exception ee){
			// Also closes conexionSQL. The original exception is printed after the rollback has
			// been attempted.
			rollback();			
			ee.printStackTrace();
		}

	}

}
