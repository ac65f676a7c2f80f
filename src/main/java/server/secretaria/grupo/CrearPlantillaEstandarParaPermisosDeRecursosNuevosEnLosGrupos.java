/*
 * Builds one standard template of access permissions for group classrooms and stores it through
 * the persistence layer as a single transaction. main opens a Persistencia transaction and a JDBC
 * connection, then loads user types, group roles, permission types and resources into static
 * fields. It then creates one Grupo and one PermisoAcceso for each role and resource pair that the
 * cargar methods list. Each cargar method writes through a per-role helper into crearPermiso,
 * which reads those shared static fields, so the loaders must finish before any row is built. The
 * run is committed at the end, or rolled back if any step throws.
 */
package server.secretaria.grupo;

import comun.ImprimirReportes;
import comun.constantes.RECURSOS;
import comun.constantes.TIPO_AULAS;
import comun.constantes.TIPO_PERMISOS;
import comun.constantes.TIPO_USUARIOS;

import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.SQLException;

import persistencia.Persistencia;
import persistencia.dominio.Aula;
import persistencia.dominio.Grupo;
import persistencia.dominio.PermisoAcceso;
import persistencia.dominio.Recurso;
import persistencia.dominio.TipoAula;
import persistencia.dominio.TipoPermiso;
import persistencia.dominio.TipoUsuario;

import server.Singleton;

/**
 * The shown code creates no instance of this class. Every method reads and writes the static
 * fields below, so together they act as one shared context for a single run started from main, and
 * each method depends on earlier steps having filled them.
 */
public class CrearPlantillaEstandarParaPermisosDeRecursosNuevosEnLosGrupos {

	/**
	 * The persistence session created in initPersistencia. Every lookup and every hacerPersistente
	 * call in this class goes through it, and commit or rollback ends the transaction it opened.
	 */
	static Persistencia persistencia;
	
    /**
     * The JDBC connection built from the Singleton settings in initPersistencia. It stays null
     * when opening fails, and both commit and rollback close it as their last step.
     */
    static Connection conexionSQL = null;

	/**
	 * These user-type fields start as null and are filled by levantarTiposUsuario with the first
	 * TipoUsuario whose nombre matches a TIPO_USUARIOS constant. crearPermiso copies whatever
	 * reference a field holds at call time into each new row.
	 */
	static TipoUsuario tipoUsuarioAlumno = null;

	static TipoUsuario tipoUsuarioTutor = null;

	static TipoUsuario tipoUsuarioAdministrador = null;
	
	static TipoUsuario tipoUsuarioAdministradorMateriales = null;

	static TipoUsuario tipoUsuarioDocente = null;

	static TipoUsuario tipoUsuarioMonitorSiat = null;

	static TipoUsuario tipoUsuarioWebMaster = null;

	static TipoUsuario tipoUsuarioResponsable = null;

	static TipoUsuario tipoUsuarioColaborador = null;

	static TipoUsuario tipoUsuarioCoordinador = null;
	
	static TipoUsuario tipoUsuarioVeedor = null;

	static TipoUsuario tipoUsuarioInvitado = null;

	static TipoUsuario tipoUsuarioDirector = null;
	
	/**
	 * These resource fields are filled by levantarRecursos from the RECURSOS constants, keeping
	 * the first match of each lookup. The cargar methods pass them to crearPermiso as the recurso
	 * of each template row.
	 */
	static Recurso recursoChat = null;
	
	static Recurso recursoInicio = null;

	static Recurso recursoFaq = null;
	
	static Recurso recursoPizarron = null;

	static Recurso recursoForoOpinion = null;

	static Recurso recursoForoAsunto = null;

	static Recurso recursoEstadisticas = null;

	static Recurso recursoEstadisticasAcceso = null;

	static Recurso recursoActividades = null;

	static Recurso recursoEnviarActividadesYVerCalificaciones= null;
	
	static Recurso recursoRecibirYEvaluarActividades= null;
	
	static Recurso recursoEvaluarActividades= null;

	static Recurso recursoCrearActividades= null;

	static Recurso recursoMaterial = null;

	static Recurso recursoMaterialAdicional = null;
	
	static Recurso recursoSoftware = null;

	static Recurso recursoBibliografia = null;

	static Recurso recursoEnlaces = null;

	static Recurso recursoNoticias = null;

	static Recurso recursoDatosPersonales = null;

	static Recurso recursoInformacion = null;

	static Recurso recursoCalendario = null;

	static Recurso recursoAlertas = null;

	static Recurso recursoSecretaria = null;
	
	static Recurso recursoContactos = null;

	static Recurso recursoSeguimiento = null;

	/**
	 * The three permission levels, filled by levantarTipoPermiso and matched on descripcion. Every
	 * template row carries exactly one of them: Ninguno, Lectura or Escritura.
	 */
	static TipoPermiso tipoPermisoNinguno= null;

	static TipoPermiso tipoPermisoLectura= null;

	static TipoPermiso tipoPermisoEscritura= null;

	/**
	 * Filled in levantarRecursos like the fields above, from the GESTION_INTEGRANTES, INVITACION,
	 * SOLICITUD, GRUPO and ANOTADOR constants. Every template gives rows for gestion, invitacion,
	 * solicitud and anotador.
	 */
	static Recurso recursoGestionIntegrantes= null;

	static Recurso recursoInvitacion= null;

	static Recurso recursoSolicitud= null;

    static Recurso recursoGrupos= null;

	static Recurso recursoAnotador= null;
	
	/**
	 * The two grade views split the templates. The tutor view appears only for the twelve platform
	 * user types, and the alumno view only for the five group-member roles.
	 */
	static Recurso recursoCalificacionesVistaTutor= null;

	static Recurso recursoCalificacionesVistaAlumno= null;

	/**
	 * These group-member roles are stored as TipoUsuario rows too, but levantarTiposRoles loads
	 * them. Each of these five gets an 18-row template, which is two rows fewer than a platform
	 * user type gets.
	 */
	static TipoUsuario tipoUsuarioLider = null;
	
	static TipoUsuario tipoUsuarioLiderSuplente = null;

	static TipoUsuario tipoUsuarioParticipanteInvitadoInteresado = null;

	static TipoUsuario tipousuarioParticipante = null;

	static TipoUsuario tipoUsuarioUsuarioPublico = null;
	
	/**
	 * Runs the four loaders in a fixed order: user types, group roles, permission types, then
	 * resources. Each loader queries persistencia, so initPersistencia must run first. Any
	 * exception, including the unchecked one from levantarRecursos, propagates to the caller; in
	 * main that happens before the Grupo is created.
	 */
	public static void LevantarDatos()throws Exception{
		levantarTiposUsuario();
		levantarTiposRoles();
		levantarTipoPermiso();
		levantarRecursos();
	}
	
	/**
	 * Creates the session and opens its transaction first, then tries the two JDBC steps. Each of
	 * those steps catches its own exception, reports it through ImprimirReportes and carries on.
	 * So the method returns normally even when no driver or connection could be obtained, and only
	 * later calls reveal the failure.
	 */
	public static void initPersistencia() {
		persistencia = new Persistencia();
		persistencia.crearTransaccion();
		try {
			// Loading and instantiating the class named by Singleton.driver makes a standard JDBC
			// driver known to DriverManager before the getConnection call below.
			Driver driver = (Driver)Class.forName(Singleton.driver).newInstance();
		}
		catch(Exception e) {
			ImprimirReportes.ImprimirReporte(e);
		}
		// Set to null before the attempt, so if getConnection throws, the field holds null and not
		// a connection left from an earlier call.
		CrearPlantillaEstandarParaPermisosDeRecursosNuevosEnLosGrupos.conexionSQL = null;
		try {
			// Uses the url, user name and password held in Singleton. A failure is only printed,
			// so the field keeps the null set just above.
			CrearPlantillaEstandarParaPermisosDeRecursosNuevosEnLosGrupos.conexionSQL = 
			DriverManager.getConnection(Singleton.url,
										Singleton.userName,
										Singleton.password);
		}
		catch(Exception e) {
			ImprimirReportes.ImprimirReporte(e);
		}

	}

	
	/**
	 * Commits the persistence transaction, then closes the JDBC connection, and returns true only
	 * when both succeed. If either throws, it prints the trace, rolls back persistencia, still
	 * tries to close the connection, and returns false whether or not that close works.
	 */
	public static boolean commit() {
		try {
			persistencia.commit();
			conexionSQL.close();
			return(true);
		}
		catch (Exception ex) {
			ex.printStackTrace();
			// The rollback comes before the close, which has its own try, so the transaction is
			// undone even when closing the connection fails as well.
			persistencia.rollback();
			try {
				conexionSQL.close();
				return(false);
			} catch (SQLException ex1) {
				ex1.printStackTrace();
				return(false);
			}
		}

	}

	/**
	 * Rolls back the persistence transaction and closes the connection. Any exception from either
	 * step is printed and turned into false, so a caller that is already inside a catch block gets
	 * no second exception from here.
	 */
	public static boolean rollback() {
		try {
			persistencia.rollback();
			conexionSQL.close();
			return(true);
		}
		catch (Exception ex) {
			ex.printStackTrace();
			return(false);
		}

	}
	
	/**
	 * Looks up each resource by its nombre constant and keeps the first match. Unlike the other
	 * loaders, this method catches every exception itself, prints it and rethrows it unchecked.
	 * If one lookup finds nothing, elementAt(0) throws, the exception reaches main, and the whole
	 * run is rolled back before any template row is written.
	 */
	protected static void levantarRecursos(){
		
		// Each lookup in this block has the same shape. A filter string is built as nombre=="V"
		// with one trailing space, where V is the RECURSOS constant. It is passed to
		// getObjectosPorClaseYFiltro with the Recurso class name, and the first element of the
		// result is cast to Recurso.
		try { 
			
			// Worked trace of the filter: for a constant whose value is V, the StringBuffer
			// appends nombre==", then V, then a closing quote and a space, giving nombre=="V"
			// followed by the space. Only the constant changes from one lookup to the next.
			recursoChat = (Recurso) persistencia.getObjectosPorClaseYFiltro(
					"persistencia.dominio.Recurso",
					new StringBuffer()
					.append("nombre==\"")
					.append(RECURSOS.CHAT)
					.append("\" ")
					.toString())
					.elementAt(0);
			
			recursoInicio = (Recurso) persistencia.getObjectosPorClaseYFiltro(
					"persistencia.dominio.Recurso",
					new StringBuffer()
					.append("nombre==\"")
					.append(RECURSOS.INICIO)
					.append("\" ")
					.toString())
					.elementAt(0);
			
			recursoFaq = (Recurso) persistencia.getObjectosPorClaseYFiltro(
					"persistencia.dominio.Recurso",
					new StringBuffer()
					.append("nombre==\"")
					.append(RECURSOS.FAQ)
					.append("\" ")
					.toString())
					.elementAt(0);

			recursoPizarron = (Recurso) persistencia.getObjectosPorClaseYFiltro(
					"persistencia.dominio.Recurso",
					new StringBuffer()
					.append("nombre==\"")
					.append(RECURSOS.PIZARRON)
					.append("\" ")
					.toString())
					.elementAt(0);

			recursoNoticias = (Recurso) persistencia.getObjectosPorClaseYFiltro(
					"persistencia.dominio.Recurso",
					new StringBuffer()
					.append("nombre==\"")
					.append(RECURSOS.NOTICIAS)
					.append("\" ")
					.toString())
					.elementAt(0);

			recursoForoOpinion = (Recurso) persistencia.getObjectosPorClaseYFiltro(
					"persistencia.dominio.Recurso",
					new StringBuffer()
					.append("nombre==\"")
					.append(RECURSOS.FORO_OPINION)
					.append("\" ")
					.toString())
					.elementAt(0);
			
			recursoForoAsunto = (Recurso) persistencia.getObjectosPorClaseYFiltro(
					"persistencia.dominio.Recurso",
					new StringBuffer()
					.append("nombre==\"")
					.append(RECURSOS.FORO_ASUNTO)
					.append("\" ")
					.toString())
					.elementAt(0);

			recursoEstadisticas = (Recurso) persistencia.getObjectosPorClaseYFiltro(
					"persistencia.dominio.Recurso",
					new StringBuffer()
					.append("nombre==\"")
					.append(RECURSOS.ESTADISTICAS)
					.append("\" ")
					.toString())
					.elementAt(0);
			
			recursoEstadisticasAcceso = (Recurso) persistencia.getObjectosPorClaseYFiltro(
					"persistencia.dominio.Recurso",
					new StringBuffer()
					.append("nombre==\"")
					.append(RECURSOS.ESTADISTICAS_ACCESO)
					.append("\" ")
					.toString())
					.elementAt(0);

			// The activity resources loaded from here on are split between the templates. The
			// member roles get actividades and enviar actividades, while the platform user types
			// get actividades plus recibir y evaluar, evaluar and crear.
			recursoActividades = (Recurso) persistencia.getObjectosPorClaseYFiltro(
					"persistencia.dominio.Recurso",
					new StringBuffer()
					.append("nombre==\"")
					.append(RECURSOS.ACTIVIDADES)
					.append("\" ")
					.toString())
					.elementAt(0);

			recursoEnviarActividadesYVerCalificaciones = (Recurso) persistencia.getObjectosPorClaseYFiltro(
					"persistencia.dominio.Recurso",
					new StringBuffer()
					.append("nombre==\"")
					.append(RECURSOS.ENVIAR_ACTIVIDADES_Y_VER_CALIFICACIONES)
					.append("\" ")
					.toString())
					.elementAt(0);

			recursoEvaluarActividades = (Recurso) persistencia.getObjectosPorClaseYFiltro(
					"persistencia.dominio.Recurso",
					new StringBuffer()
					.append("nombre==\"")
					.append(RECURSOS.EVALUAR_ACTIVIDADES)
					.append("\" ")
					.toString())
					.elementAt(0);
			
			recursoEvaluarActividades = (Recurso) persistencia.getObjectosPorClaseYFiltro(
					"persistencia.dominio.Recurso",
					new StringBuffer()
					.append("nombre==\"")
					.append(RECURSOS.EVALUAR_ACTIVIDADES)
					.append("\" ")
					.toString())
					.elementAt(0);

			recursoCrearActividades = (Recurso) persistencia.getObjectosPorClaseYFiltro(
					"persistencia.dominio.Recurso",
					new StringBuffer()
					.append("nombre==\"")
					.append(RECURSOS.CREAR_ACTIVIDADES)
					.append("\" ")
					.toString())
					.elementAt(0);
			
			recursoRecibirYEvaluarActividades = (Recurso) persistencia.getObjectosPorClaseYFiltro(
					"persistencia.dominio.Recurso",
					new StringBuffer()
					.append("nombre==\"")
					.append(RECURSOS.RECIBIR_Y_EVALUAR_ACTIVIDADES)
					.append("\" ")
					.toString())
					.elementAt(0);

			// Material, adicional, bibliografia, software and enlaces form the group of five
			// resources that every template, for every role, sets to Ninguno.
			recursoMaterial = (Recurso) persistencia.getObjectosPorClaseYFiltro(
					"persistencia.dominio.Recurso",
					new StringBuffer()
					.append("nombre==\"")
					.append(RECURSOS.MATERIALES)
					.append("\" ")
					.toString())
					.elementAt(0);
			
			recursoMaterialAdicional = (Recurso) persistencia.getObjectosPorClaseYFiltro(
					"persistencia.dominio.Recurso",
					new StringBuffer()
					.append("nombre==\"")
					.append(RECURSOS.MATERIALES_ADICIONALES)
					.append("\" ")
					.toString())
					.elementAt(0);

			recursoBibliografia = (Recurso) persistencia.getObjectosPorClaseYFiltro(
					"persistencia.dominio.Recurso",
					new StringBuffer()
					.append("nombre==\"")
					.append(RECURSOS.BIBLIOGRAFIA)
					.append("\" ")
					.toString())
					.elementAt(0);

			recursoSoftware = (Recurso) persistencia.getObjectosPorClaseYFiltro(
					"persistencia.dominio.Recurso",
					new StringBuffer()
					.append("nombre==\"")
					.append(RECURSOS.SOFTWARE)
					.append("\" ")
					.toString())
					.elementAt(0);

			recursoEnlaces = (Recurso) persistencia.getObjectosPorClaseYFiltro(
					"persistencia.dominio.Recurso",
					new StringBuffer()
					.append("nombre==\"")
					.append(RECURSOS.ENLACES)
					.append("\" ")
					.toString())
					.elementAt(0);

			recursoNoticias = (Recurso) persistencia.getObjectosPorClaseYFiltro(
					"persistencia.dominio.Recurso",
					new StringBuffer()
					.append("nombre==\"")
					.append(RECURSOS.NOTICIAS)
					.append("\" ")
					.toString())
					.elementAt(0);

			recursoDatosPersonales = (Recurso) persistencia.getObjectosPorClaseYFiltro(
					"persistencia.dominio.Recurso",
					new StringBuffer()
					.append("nombre==\"")
					.append(RECURSOS.SOLICITUD_DE_AULA)
					.append("\" ")
					.toString())
					.elementAt(0);

			recursoInformacion = (Recurso) persistencia.getObjectosPorClaseYFiltro(
					"persistencia.dominio.Recurso",
					new StringBuffer()
					.append("nombre==\"")
					.append(RECURSOS.INFORMACION)
					.append("\" ")
					.toString())
					.elementAt(0);
			
			recursoCalendario = (Recurso) persistencia.getObjectosPorClaseYFiltro(
					"persistencia.dominio.Recurso",
					new StringBuffer()
					.append("nombre==\"")
					.append(RECURSOS.CALENDARIO)
					.append("\" ")
					.toString())
					.elementAt(0);

			recursoAlertas = (Recurso) persistencia.getObjectosPorClaseYFiltro(
					"persistencia.dominio.Recurso",
					new StringBuffer()
					.append("nombre==\"")
					.append(RECURSOS.ALERTAS)
					.append("\" ")
					.toString())
					.elementAt(0);

			recursoContactos = (Recurso) persistencia.getObjectosPorClaseYFiltro(
					"persistencia.dominio.Recurso",
					new StringBuffer()
					.append("nombre==\"")
					.append(RECURSOS.CONTACTOS)
					.append("\" ")
					.toString())
					.elementAt(0);
			
			recursoSecretaria = (Recurso) persistencia.getObjectosPorClaseYFiltro(
					"persistencia.dominio.Recurso",
					new StringBuffer()
					.append("nombre==\"")
					.append(RECURSOS.SECRETARIA_GRUPO)
					.append("\" ")
					.toString())
					.elementAt(0);

			recursoSeguimiento = (Recurso) persistencia.getObjectosPorClaseYFiltro(
					"persistencia.dominio.Recurso",
					new StringBuffer()
					.append("nombre==\"")
					.append(RECURSOS.SEGUIMIENTO)
					.append("\" ")
					.toString())
					.elementAt(0);

			// Anotador is the resource whose level varies most across the templates: Escritura for
			// most roles, Lectura for the public user, and Ninguno for invitado, director and
			// administrador.
			recursoAnotador = (Recurso) persistencia.getObjectosPorClaseYFiltro(
					"persistencia.dominio.Recurso",
					new StringBuffer()
					.append("nombre==\"")
					.append(RECURSOS.ANOTADOR)
					.append("\" ")
					.toString())
					.elementAt(0);

			recursoGrupos = (Recurso) persistencia.getObjectosPorClaseYFiltro(
					"persistencia.dominio.Recurso",
					new StringBuffer()
					.append("nombre==\"")
					.append(RECURSOS.GRUPO)
					.append("\" ")
					.toString())
					.elementAt(0);

			recursoGestionIntegrantes = (Recurso) persistencia.getObjectosPorClaseYFiltro(
					"persistencia.dominio.Recurso",
					new StringBuffer()
					.append("nombre==\"")
					.append(RECURSOS.GESTION_INTEGRANTES)
					.append("\" ")
					.toString())
					.elementAt(0);

			recursoInvitacion = (Recurso) persistencia.getObjectosPorClaseYFiltro(
					"persistencia.dominio.Recurso",
					new StringBuffer()
					.append("nombre==\"")
					.append(RECURSOS.INVITACION)
					.append("\" ")
					.toString())
					.elementAt(0);

			recursoSolicitud = (Recurso) persistencia.getObjectosPorClaseYFiltro(
					"persistencia.dominio.Recurso",
					new StringBuffer()
					.append("nombre==\"")
					.append(RECURSOS.SOLICITUD)
					.append("\" ")
					.toString())
					.elementAt(0);
			
			// The two grade views are looked up last. The cargar methods use only one of them per
			// template, depending on whether the role is a group member or a platform user type.
			recursoCalificacionesVistaAlumno = (Recurso) persistencia.getObjectosPorClaseYFiltro(
					"persistencia.dominio.Recurso",
					new StringBuffer()
					.append("nombre==\"")
					.append(RECURSOS.CALIFICACIONES_VISTA_ALUMNO)
					.append("\" ")
					.toString())
					.elementAt(0);

			recursoCalificacionesVistaTutor = (Recurso) persistencia.getObjectosPorClaseYFiltro(
					"persistencia.dominio.Recurso",
					new StringBuffer()
					.append("nombre==\"")
					.append(RECURSOS.CALIFICACIONES_VISTA_TUTOR)
					.append("\" ")
					.toString())
					.elementAt(0);

		}		
		catch (Exception ee) {
			// Wrapping the exception in a RuntimeException keeps the original as the cause, so the
			// trace that main prints after the rollback shows both the wrapper and the underlying
			// failure.
			ee.printStackTrace();
			throw new RuntimeException(ee);
		}

	}
	
	/**
	 * A missing permission type is not caught here. elementAt(0) on an
	 * empty result throws, the exception reaches main, and the whole run is rolled back before any
	 * template row is written.
	 */
	protected static void levantarTipoPermiso() throws Exception {
		// Permission types are matched on descripcion, not on nombre as every other loader does,
		// using the same quoted form with a trailing space. All three must be present because
		// every template uses Ninguno, Lectura and Escritura.
		tipoPermisoNinguno = (TipoPermiso) persistencia.getObjectosPorClaseYFiltro(
    			"persistencia.dominio.TipoPermiso",
    			new StringBuffer()
    			.append("descripcion==\"")
    			.append(TIPO_PERMISOS.NINGUNO)
    			.append("\" ")
    			.toString())
    			.elementAt(0);

		// The Lectura level, taken from TIPO_PERMISOS.LECTURA and built the same way as the
		// Ninguno lookup above.
		tipoPermisoLectura = (TipoPermiso) persistencia.getObjectosPorClaseYFiltro(
		"persistencia.dominio.TipoPermiso",
		new StringBuffer()
		.append("descripcion==\"")
		.append(TIPO_PERMISOS.LECTURA)
		.append("\" ")
		.toString())
		.elementAt(0);

	// The Escritura level, which is the one most template rows receive, built the same way.
	tipoPermisoEscritura = (TipoPermiso) persistencia.getObjectosPorClaseYFiltro(
			"persistencia.dominio.TipoPermiso",
			new StringBuffer()
			.append("descripcion==\"")
			.append(TIPO_PERMISOS.ESCRITURA)
			.append("\" ")
			.toString())
			.elementAt(0);

	}

	/**
	 * Loads thirteen user types by nombre, each one with the quoted filter plus a trailing space,
	 * keeping the first match. There is no try block, so any exception goes straight to
	 * LevantarDatos through the throws clause.
	 */
	protected static void levantarTiposUsuario() throws Exception {
		
		// Same lookup shape as every other user-type lookup. Only the constant changes, here
		// TIPO_USUARIOS.ALUMNO.
		tipoUsuarioAlumno = (TipoUsuario) persistencia.getObjectosPorClaseYFiltro(
				"persistencia.dominio.TipoUsuario",
				new StringBuffer()
				.append("nombre==\"")
				.append(TIPO_USUARIOS.ALUMNO)
				.append("\" ")
				.toString())
				.elementAt(0);

		tipoUsuarioTutor = (TipoUsuario) persistencia.getObjectosPorClaseYFiltro(
				"persistencia.dominio.TipoUsuario",
				new StringBuffer()
				.append("nombre==\"")
				.append(TIPO_USUARIOS.TUTOR)
				.append("\" ")
				.toString())
				.elementAt(0);

		tipoUsuarioAdministrador = (TipoUsuario) persistencia.getObjectosPorClaseYFiltro(
				"persistencia.dominio.TipoUsuario",
				new StringBuffer()
				.append("nombre==\"")
				.append(TIPO_USUARIOS.ADMINISTRADOR)
				.append("\" ")
				.toString())
				.elementAt(0);

		// Administrador and administrador de materiales are separate rows, so each is looked up
		// and stored in its own field.
		tipoUsuarioAdministradorMateriales = (TipoUsuario) persistencia.getObjectosPorClaseYFiltro(
				"persistencia.dominio.TipoUsuario",
				new StringBuffer()
				.append("nombre==\"")
				.append(TIPO_USUARIOS.ADMINISTRADOR_MATERIALES)
				.append("\" ")
				.toString())
				.elementAt(0);

		tipoUsuarioMonitorSiat = (TipoUsuario) persistencia.getObjectosPorClaseYFiltro(
				"persistencia.dominio.TipoUsuario",
				new StringBuffer()
				.append("nombre==\"")
				.append(TIPO_USUARIOS.MONITOR_SIAT)
				.append("\" ")
				.toString())
				.elementAt(0);

		tipoUsuarioWebMaster = (TipoUsuario) persistencia.getObjectosPorClaseYFiltro(
				"persistencia.dominio.TipoUsuario",
				new StringBuffer()
				.append("nombre==\"")
				.append(TIPO_USUARIOS.WEBMASTER)
				.append("\" ")
				.toString())
				.elementAt(0);

		tipoUsuarioResponsable = (TipoUsuario) persistencia.getObjectosPorClaseYFiltro(
				"persistencia.dominio.TipoUsuario",
				new StringBuffer()
				.append("nombre==\"")
				.append(TIPO_USUARIOS.RESPONSABLE)
				.append("\" ")
				.toString())
				.elementAt(0);

		tipoUsuarioColaborador = (TipoUsuario) persistencia.getObjectosPorClaseYFiltro(
				"persistencia.dominio.TipoUsuario",
				new StringBuffer()
				.append("nombre==\"")
				.append(TIPO_USUARIOS.COLABORADOR)
				.append("\" ")
				.toString())
				.elementAt(0);

		tipoUsuarioCoordinador = (TipoUsuario) persistencia.getObjectosPorClaseYFiltro(
				"persistencia.dominio.TipoUsuario",
				new StringBuffer()
				.append("nombre==\"")
				.append(TIPO_USUARIOS.COORDINADOR)
				.append("\" ")
				.toString())
				.elementAt(0);

		tipoUsuarioDocente = (TipoUsuario) persistencia.getObjectosPorClaseYFiltro(
				"persistencia.dominio.TipoUsuario",
				new StringBuffer()
				.append("nombre==\"")
				.append(TIPO_USUARIOS.DOCENTE)
				.append("\" ")
				.toString())
				.elementAt(0);

		tipoUsuarioVeedor = (TipoUsuario) persistencia.getObjectosPorClaseYFiltro(
				"persistencia.dominio.TipoUsuario",
				new StringBuffer()
				.append("nombre==\"")
				.append(TIPO_USUARIOS.VEEDOR)
				.append("\" ")
				.toString())
				.elementAt(0);

		tipoUsuarioInvitado = (TipoUsuario) persistencia.getObjectosPorClaseYFiltro(
				"persistencia.dominio.TipoUsuario",
				new StringBuffer()
				.append("nombre==\"")
				.append(TIPO_USUARIOS.INVITADO)
				.append("\" ")
				.toString())
				.elementAt(0);

		tipoUsuarioDirector = (TipoUsuario) persistencia.getObjectosPorClaseYFiltro(
				"persistencia.dominio.TipoUsuario",
				new StringBuffer()
				.append("nombre==\"")
				.append(TIPO_USUARIOS.DIRECTOR)
				.append("\" ")
				.toString())
				.elementAt(0);

	}

	/**
	 * Loads the five group-member roles from the same TipoUsuario table, with the same nombre
	 * filter as levantarTiposUsuario but other TIPO_USUARIOS constants. LevantarDatos runs it
	 * right after levantarTiposUsuario, though neither method reads the other's fields.
	 */
	protected static void levantarTiposRoles() throws Exception {

		// The lider role, which the first template in crearPlantilla uses.
		tipoUsuarioLider = (TipoUsuario) persistencia.getObjectosPorClaseYFiltro(
				"persistencia.dominio.TipoUsuario",
				new StringBuffer()
				.append("nombre==\"")
				.append(TIPO_USUARIOS.LIDER)
				.append("\" ")
				.toString())
				.elementAt(0);
		
		tipoUsuarioLiderSuplente = (TipoUsuario) persistencia.getObjectosPorClaseYFiltro(
				"persistencia.dominio.TipoUsuario",
				new StringBuffer()
				.append("nombre==\"")
				.append(TIPO_USUARIOS.LIDER_SUPLENTE)
				.append("\" ")
				.toString())
				.elementAt(0);

		// Participante is stored in a field whose name uses a lower-case u,
		// tipousuarioParticipante, and the participante helper reads that exact name.
		tipousuarioParticipante = (TipoUsuario) persistencia.getObjectosPorClaseYFiltro(
				"persistencia.dominio.TipoUsuario",
				new StringBuffer()
				.append("nombre==\"")
				.append(TIPO_USUARIOS.PARTICIPANTE)
				.append("\" ")
				.toString())
				.elementAt(0);
		
		tipoUsuarioParticipanteInvitadoInteresado = (TipoUsuario) persistencia.getObjectosPorClaseYFiltro(
				"persistencia.dominio.TipoUsuario",
				new StringBuffer()
				.append("nombre==\"")
				.append(TIPO_USUARIOS.PARTICIPANTE_INVITADO_O_INTERESADO)
				.append("\" ")
				.toString())
				.elementAt(0);

		// The public-user role, which gets the most restrictive of the five member templates.
		tipoUsuarioUsuarioPublico = (TipoUsuario) persistencia.getObjectosPorClaseYFiltro(
				"persistencia.dominio.TipoUsuario",
				new StringBuffer()
				.append("nombre==\"")
				.append(TIPO_USUARIOS.USUARIO_PUBLICO)
				.append("\" ")
				.toString())
				.elementAt(0);
		
	}

	/**
	 * Builds one PermisoAcceso that links a resource, a permission level, a classroom and a user
	 * type, then hands it to persistencia inside the transaction from initPersistencia. Each call
	 * makes a new object with no check for an existing one holding the same four values, so
	 * listing a pair twice in a cargar method creates it twice.
	 */
	public static void crearPermiso(Aula aula,
			  				        Recurso recurso, 
			  				        TipoPermiso tipoPermiso, 
			  				        TipoUsuario tipoUsuario){

		// A new entity for every call. The four setters below fill every link the row carries
		// before it is passed to hacerPersistente.
		PermisoAcceso permisoAcceso = new PermisoAcceso();
		
		permisoAcceso.setRecurso(recurso);
		permisoAcceso.setTipoPermiso(tipoPermiso);
		permisoAcceso.setAula(aula);
		permisoAcceso.setTipoUsuario(tipoUsuario);

		// Made persistent in the open session. Whether it is kept depends on the commit or
		// rollback that main calls at the end.
		persistencia.hacerPersistente(permisoAcceso);
	}

	
	/**
	 * Finds the group classroom type, creates and persists the Grupo, then fills its template
	 * through seventeen cargar calls. The five member roles give 18 rows each (90) and the twelve
	 * platform user types give 20 each (240), so one run writes 330 PermisoAcceso rows besides the
	 * Grupo. Any exception propagates to the caller.
	 */
	public static void crearPlantillaDePermisosEstandarParaGruposHechaACodigo(String nombre) throws Exception{

		// This filter has a space before == and no trailing space, unlike the loaders. It keeps
		// the first TipoAula matching TIPO_AULAS.GRUPO. Because this lookup runs before the Grupo
		// is built, a failure here stops the method before it persists anything.
		TipoAula tipoAula = (TipoAula) persistencia.getObjectosPorClaseYFiltro(
				"persistencia.dominio.TipoAula",
				new StringBuffer()
				.append("nombre ==\"")
				.append(TIPO_AULAS.GRUPO)
				.append("\"")
				.toString())
			.elementAt(0);
		// A new Grupo for every call, so running the job twice creates a second template with the
		// same nombre instead of updating the first.
		Grupo grupo = new Grupo();
		grupo.setNombre(nombre);
		// Worked example: main passes "PEPG - idAula", so the description becomes "Plantilla de
		// Permisos Estandares para la utilizacion de Recursos en un Grupo del Aula PEPG - idAula",
		// while the nombre is "PEPG - idAula" alone.
		grupo.setDescripcion(new StringBuffer().append("Plantilla de Permisos Estandares para la utilizacion de Recursos en un Grupo del Aula ").append(nombre).toString());
		grupo.setTipoAula(tipoAula);
		// The Grupo is persisted before any permission row. Each row then points at it as its
		// aula, since a Grupo is passed wherever an Aula is expected.
		persistencia.hacerPersistente(grupo);
		
		// The call order only sets the order in which rows are created. No cargar method reads
		// rows made by another, so reordering these calls changes no permission.
		cargarPermisosLiderGrupo(grupo);
		
		cargarPermisosLiderSuplenteGrupo(grupo);

		cargarPermisosParticipanteGrupo(grupo);

		cargarPermisosParticipanteInvitadoInteresadoGrupo(grupo);

		cargarPermisosUsuarioGrupoPublico(grupo);
		
		// From here on come the twelve platform user types. Each one adds the four activity and
		// tutor-grade rows in place of the two rows the member roles get.
		cargarPermisosWebMasterGrupo(grupo);

		cargarPermisosDocenteGrupo(grupo);
		
		cargarPermisosColaboradorGrupo(grupo);
		
		cargarPermisosDirectorGrupo(grupo);
		
		cargarPermisosCoodinadorGrupo(grupo);
		
		cargarPermisosTutorGrupo(grupo);
		
		cargarPermisosVeedorGrupo(grupo);

		cargarPermisosAdministradorGrupo(grupo);
		
		cargarPermisosAdministradorMaterialesGrupo(grupo);
		
		cargarPermisosMonitorSIATGrupo(grupo);

		cargarPermisosResponsableGrupo(grupo);

		cargarPermisosInvitadoGrupo(grupo);

	}

	
	/**
	 * This and the next four helpers fix the tipoUsuario argument of crearPermiso to one
	 * group-member role each. They pass whatever the field holds at call time, which is null if
	 * LevantarDatos has not run.
	 */
	protected static void crearPermisoIntegranteLiderGrupo(Aula grupo, Recurso recurso, TipoPermiso tipoPermiso) {
		crearPermiso(grupo, recurso, tipoPermiso, tipoUsuarioLider);
	}

	protected static void crearPermisoIntegranteLiderSuplenteGrupo(Aula grupo, Recurso recurso, TipoPermiso tipoPermiso) {
		crearPermiso(grupo, recurso, tipoPermiso, tipoUsuarioLiderSuplente);
	}

	protected static void crearPermisoIntegranteParticipanteInvitadoOInteresadoGrupo(Aula grupo, Recurso recurso, TipoPermiso tipoPermiso) {
		crearPermiso(grupo, recurso, tipoPermiso, tipoUsuarioParticipanteInvitadoInteresado);
	}

	protected static void crearPermisoIntegranteParticipanteGrupo(Aula grupo, Recurso recurso, TipoPermiso tipoPermiso) {
		crearPermiso(grupo, recurso, tipoPermiso, tipousuarioParticipante);
	}

	/**
	 * The public-user wrapper. Every row it creates carries tipoUsuarioUsuarioPublico as its user
	 * type.
	 */
	protected static void crearPermisoUsuarioGrupoPublico(Aula grupo, Recurso recurso, TipoPermiso tipoPermiso) {
		crearPermiso(grupo, recurso, tipoPermiso, tipoUsuarioUsuarioPublico);
	}

	/**
	 * The wrappers from here to the end of the helpers follow the same pattern for the platform
	 * user types loaded by levantarTiposUsuario, one field per helper.
	 */
	protected static void crearPermisoMonitorSiat(Aula aula, Recurso recurso, TipoPermiso tipoPermiso) {
		crearPermiso(aula, recurso, tipoPermiso, tipoUsuarioMonitorSiat);
	}

	protected static void crearPermisoColaborador(Aula aula, Recurso recurso, TipoPermiso tipoPermiso) {
		crearPermiso(aula, recurso, tipoPermiso, tipoUsuarioColaborador);
	}

	protected static void crearPermisoCoordinador(Aula aula, Recurso recurso, TipoPermiso tipoPermiso) {
		crearPermiso(aula, recurso, tipoPermiso, tipoUsuarioCoordinador);
	}

	protected static void crearPermisoResponsable(Aula aula, Recurso recurso, TipoPermiso tipoPermiso) {
		crearPermiso(aula, recurso, tipoPermiso, tipoUsuarioResponsable);
	}

	protected static void crearPermisoWebMaster(Aula aula, Recurso recurso, TipoPermiso tipoPermiso) {
		crearPermiso(aula, recurso, tipoPermiso, tipoUsuarioWebMaster);
	}

	protected static void crearPermisoTutor(Aula aula, Recurso recurso, TipoPermiso tipoPermiso) {
		crearPermiso(aula, recurso, tipoPermiso, tipoUsuarioTutor);
	}

	protected static void crearPermisoDocente(Aula aula, Recurso recurso, TipoPermiso tipoPermiso) {
		crearPermiso(aula, recurso, tipoPermiso, tipoUsuarioDocente);
	}

	protected static void crearPermisoAdministradorMateriales(Aula aula, Recurso recurso, TipoPermiso tipoPermiso) {
		crearPermiso(aula, recurso, tipoPermiso, tipoUsuarioAdministradorMateriales);
	}

	protected static void crearPermisoAdministrador(Aula aula, Recurso recurso, TipoPermiso tipoPermiso) {
		crearPermiso(aula, recurso, tipoPermiso, tipoUsuarioAdministrador);
	}

	protected static void crearPermisoAlumno(Aula aula, Recurso recurso, TipoPermiso tipoPermiso) {
		crearPermiso(aula, recurso, tipoPermiso, tipoUsuarioAlumno);
	}

	protected static void crearPermisoVeedor(Aula aula, Recurso recurso, TipoPermiso tipoPermiso) {
		crearPermiso(aula, recurso, tipoPermiso, tipoUsuarioVeedor);
	}

	protected static void crearPermisoInvitado(Aula aula, Recurso recurso, TipoPermiso tipoPermiso) {
		crearPermiso(aula, recurso, tipoPermiso, tipoUsuarioInvitado);
	}

	protected static void crearPermisoDirector(Aula aula, Recurso recurso, TipoPermiso tipoPermiso) {
		crearPermiso(aula, recurso, tipoPermiso, tipoUsuarioDirector);
	}

	/**
	 * Lider template, 18 rows: Lectura on inicio, the alumno grade view and alertas; Ninguno on
	 * the five material-type resources; Escritura on the other ten, which include foro asunto,
	 * gestion de integrantes, invitacion, solicitud and secretaria.
	 */
	public static void cargarPermisosLiderGrupo(Aula grupo) {

		crearPermisoIntegranteLiderGrupo(grupo, recursoInicio, tipoPermisoLectura);
		crearPermisoIntegranteLiderGrupo(grupo, recursoForoAsunto, tipoPermisoEscritura);
		crearPermisoIntegranteLiderGrupo(grupo, recursoForoOpinion, tipoPermisoEscritura);
		crearPermisoIntegranteLiderGrupo(grupo, recursoActividades, tipoPermisoEscritura);
		crearPermisoIntegranteLiderGrupo(grupo, recursoEnviarActividadesYVerCalificaciones, tipoPermisoEscritura);
		crearPermisoIntegranteLiderGrupo(grupo, recursoCalificacionesVistaAlumno, tipoPermisoLectura);
		crearPermisoIntegranteLiderGrupo(grupo, recursoMaterial, tipoPermisoNinguno);
		crearPermisoIntegranteLiderGrupo(grupo, recursoBibliografia, tipoPermisoNinguno);
		crearPermisoIntegranteLiderGrupo(grupo, recursoSoftware, tipoPermisoNinguno);
		crearPermisoIntegranteLiderGrupo(grupo, recursoEnlaces, tipoPermisoNinguno);
		crearPermisoIntegranteLiderGrupo(grupo, recursoMaterialAdicional, tipoPermisoNinguno);
		crearPermisoIntegranteLiderGrupo(grupo, recursoCalendario, tipoPermisoEscritura);
		crearPermisoIntegranteLiderGrupo(grupo, recursoAlertas, tipoPermisoLectura);
		crearPermisoIntegranteLiderGrupo(grupo, recursoAnotador, tipoPermisoEscritura);
		crearPermisoIntegranteLiderGrupo(grupo, recursoGestionIntegrantes, tipoPermisoEscritura);
		crearPermisoIntegranteLiderGrupo(grupo, recursoInvitacion, tipoPermisoEscritura);
		crearPermisoIntegranteLiderGrupo(grupo, recursoSolicitud, tipoPermisoEscritura);
		crearPermisoIntegranteLiderGrupo(grupo, recursoSecretaria, tipoPermisoEscritura);


	}

	/**
	 * Row for row equal to the lider template, with the same resources, order and levels, but with
	 * the suplente role as user type.
	 */
	public static void cargarPermisosLiderSuplenteGrupo(Aula grupo) {

		crearPermisoIntegranteLiderSuplenteGrupo(grupo, recursoInicio, tipoPermisoLectura);
		crearPermisoIntegranteLiderSuplenteGrupo(grupo, recursoForoAsunto, tipoPermisoEscritura);
		crearPermisoIntegranteLiderSuplenteGrupo(grupo, recursoForoOpinion, tipoPermisoEscritura);
		crearPermisoIntegranteLiderSuplenteGrupo(grupo, recursoActividades, tipoPermisoEscritura);
		crearPermisoIntegranteLiderSuplenteGrupo(grupo, recursoEnviarActividadesYVerCalificaciones, tipoPermisoEscritura);
		crearPermisoIntegranteLiderSuplenteGrupo(grupo, recursoCalificacionesVistaAlumno, tipoPermisoLectura);
		crearPermisoIntegranteLiderSuplenteGrupo(grupo, recursoMaterial, tipoPermisoNinguno);
		crearPermisoIntegranteLiderSuplenteGrupo(grupo, recursoBibliografia, tipoPermisoNinguno);
		crearPermisoIntegranteLiderSuplenteGrupo(grupo, recursoSoftware, tipoPermisoNinguno);
		crearPermisoIntegranteLiderSuplenteGrupo(grupo, recursoEnlaces, tipoPermisoNinguno);
		crearPermisoIntegranteLiderSuplenteGrupo(grupo, recursoMaterialAdicional, tipoPermisoNinguno);
		crearPermisoIntegranteLiderSuplenteGrupo(grupo, recursoCalendario, tipoPermisoEscritura);
		crearPermisoIntegranteLiderSuplenteGrupo(grupo, recursoAlertas, tipoPermisoLectura);
		crearPermisoIntegranteLiderSuplenteGrupo(grupo, recursoAnotador, tipoPermisoEscritura);
		crearPermisoIntegranteLiderSuplenteGrupo(grupo, recursoGestionIntegrantes, tipoPermisoEscritura);
		crearPermisoIntegranteLiderSuplenteGrupo(grupo, recursoInvitacion, tipoPermisoEscritura);
		crearPermisoIntegranteLiderSuplenteGrupo(grupo, recursoSolicitud, tipoPermisoEscritura);
		crearPermisoIntegranteLiderSuplenteGrupo(grupo, recursoSecretaria, tipoPermisoEscritura);

	}

	/**
	 * Also equal row for row to the lider template, so participante gets the same Escritura on
	 * recursoGestionIntegrantes, recursoInvitacion, recursoSolicitud and recursoSecretaria as
	 * lider.
	 */
	public static void cargarPermisosParticipanteGrupo(Aula grupo) {

		crearPermisoIntegranteParticipanteGrupo(grupo, recursoInicio, tipoPermisoLectura);
		crearPermisoIntegranteParticipanteGrupo(grupo, recursoForoAsunto, tipoPermisoEscritura);
		crearPermisoIntegranteParticipanteGrupo(grupo, recursoForoOpinion, tipoPermisoEscritura);
		crearPermisoIntegranteParticipanteGrupo(grupo, recursoActividades, tipoPermisoEscritura);
		crearPermisoIntegranteParticipanteGrupo(grupo, recursoEnviarActividadesYVerCalificaciones, tipoPermisoEscritura);
		crearPermisoIntegranteParticipanteGrupo(grupo, recursoCalificacionesVistaAlumno, tipoPermisoLectura);
		crearPermisoIntegranteParticipanteGrupo(grupo, recursoMaterial, tipoPermisoNinguno);
		crearPermisoIntegranteParticipanteGrupo(grupo, recursoBibliografia, tipoPermisoNinguno);
		crearPermisoIntegranteParticipanteGrupo(grupo, recursoSoftware, tipoPermisoNinguno);
		crearPermisoIntegranteParticipanteGrupo(grupo, recursoEnlaces, tipoPermisoNinguno);
		crearPermisoIntegranteParticipanteGrupo(grupo, recursoMaterialAdicional, tipoPermisoNinguno);
		crearPermisoIntegranteParticipanteGrupo(grupo, recursoCalendario, tipoPermisoEscritura);
		crearPermisoIntegranteParticipanteGrupo(grupo, recursoAlertas, tipoPermisoLectura);
		crearPermisoIntegranteParticipanteGrupo(grupo, recursoAnotador, tipoPermisoEscritura);
		crearPermisoIntegranteParticipanteGrupo(grupo, recursoGestionIntegrantes, tipoPermisoEscritura);
		crearPermisoIntegranteParticipanteGrupo(grupo, recursoInvitacion, tipoPermisoEscritura);
		crearPermisoIntegranteParticipanteGrupo(grupo, recursoSolicitud, tipoPermisoEscritura);
		crearPermisoIntegranteParticipanteGrupo(grupo, recursoSecretaria, tipoPermisoEscritura);

	}

	/**
	 * Same 18 resources as the other member roles, but Lectura replaces Escritura on foro asunto,
	 * enviar actividades, gestion de integrantes, invitacion, solicitud and secretaria. That gives
	 * 9 Lectura, 5 Ninguno and 4 Escritura rows (foro opinion, actividades, calendario, anotador).
	 */
	public static void cargarPermisosParticipanteInvitadoInteresadoGrupo(Aula grupo) {

		crearPermisoIntegranteParticipanteInvitadoOInteresadoGrupo(grupo, recursoInicio, tipoPermisoLectura);
		crearPermisoIntegranteParticipanteInvitadoOInteresadoGrupo(grupo, recursoForoAsunto, tipoPermisoLectura);
		crearPermisoIntegranteParticipanteInvitadoOInteresadoGrupo(grupo, recursoForoOpinion, tipoPermisoEscritura);
		crearPermisoIntegranteParticipanteInvitadoOInteresadoGrupo(grupo, recursoActividades, tipoPermisoEscritura);
		crearPermisoIntegranteParticipanteInvitadoOInteresadoGrupo(grupo, recursoEnviarActividadesYVerCalificaciones, tipoPermisoLectura);
		crearPermisoIntegranteParticipanteInvitadoOInteresadoGrupo(grupo, recursoCalificacionesVistaAlumno, tipoPermisoLectura);
		crearPermisoIntegranteParticipanteInvitadoOInteresadoGrupo(grupo, recursoMaterial, tipoPermisoNinguno);
		crearPermisoIntegranteParticipanteInvitadoOInteresadoGrupo(grupo, recursoEnlaces, tipoPermisoNinguno);
		crearPermisoIntegranteParticipanteInvitadoOInteresadoGrupo(grupo, recursoBibliografia, tipoPermisoNinguno);
		crearPermisoIntegranteParticipanteInvitadoOInteresadoGrupo(grupo, recursoSoftware, tipoPermisoNinguno);
		crearPermisoIntegranteParticipanteInvitadoOInteresadoGrupo(grupo, recursoMaterialAdicional, tipoPermisoNinguno);
		crearPermisoIntegranteParticipanteInvitadoOInteresadoGrupo(grupo, recursoCalendario, tipoPermisoEscritura);
		crearPermisoIntegranteParticipanteInvitadoOInteresadoGrupo(grupo, recursoAlertas, tipoPermisoLectura);
		crearPermisoIntegranteParticipanteInvitadoOInteresadoGrupo(grupo, recursoAnotador, tipoPermisoEscritura);
		crearPermisoIntegranteParticipanteInvitadoOInteresadoGrupo(grupo, recursoGestionIntegrantes, tipoPermisoLectura);
		crearPermisoIntegranteParticipanteInvitadoOInteresadoGrupo(grupo, recursoInvitacion, tipoPermisoLectura);
		crearPermisoIntegranteParticipanteInvitadoOInteresadoGrupo(grupo, recursoSolicitud, tipoPermisoLectura);
		crearPermisoIntegranteParticipanteInvitadoOInteresadoGrupo(grupo, recursoSecretaria, tipoPermisoLectura);
		
	}
	
	/**
	 * The only template with no Escritura at all. It has Lectura on nine resources, including
	 * inicio, both forums, actividades, calendario, anotador and secretaria, and Ninguno on the
	 * alumno grade view, gestion de integrantes, invitacion, solicitud and the five material-type
	 * resources.
	 */
	public static void cargarPermisosUsuarioGrupoPublico(Aula grupo) {

		crearPermisoUsuarioGrupoPublico(grupo, recursoInicio, tipoPermisoLectura);
		crearPermisoUsuarioGrupoPublico(grupo, recursoForoAsunto, tipoPermisoLectura);
		crearPermisoUsuarioGrupoPublico(grupo, recursoForoOpinion, tipoPermisoLectura);
		crearPermisoUsuarioGrupoPublico(grupo, recursoActividades, tipoPermisoLectura);
		crearPermisoUsuarioGrupoPublico(grupo, recursoEnviarActividadesYVerCalificaciones, tipoPermisoLectura);
		crearPermisoUsuarioGrupoPublico(grupo, recursoCalificacionesVistaAlumno, tipoPermisoNinguno);
		crearPermisoUsuarioGrupoPublico(grupo, recursoMaterial, tipoPermisoNinguno);
		crearPermisoUsuarioGrupoPublico(grupo, recursoEnlaces, tipoPermisoNinguno);
		crearPermisoUsuarioGrupoPublico(grupo, recursoBibliografia, tipoPermisoNinguno);
		crearPermisoUsuarioGrupoPublico(grupo, recursoSoftware, tipoPermisoNinguno);
		crearPermisoUsuarioGrupoPublico(grupo, recursoMaterialAdicional, tipoPermisoNinguno);
		crearPermisoUsuarioGrupoPublico(grupo, recursoCalendario, tipoPermisoLectura);
		crearPermisoUsuarioGrupoPublico(grupo, recursoAlertas, tipoPermisoLectura);
		crearPermisoUsuarioGrupoPublico(grupo, recursoAnotador, tipoPermisoLectura);
		crearPermisoUsuarioGrupoPublico(grupo, recursoGestionIntegrantes, tipoPermisoNinguno);
		crearPermisoUsuarioGrupoPublico(grupo, recursoInvitacion, tipoPermisoNinguno);
		crearPermisoUsuarioGrupoPublico(grupo, recursoSolicitud, tipoPermisoNinguno);
		crearPermisoUsuarioGrupoPublico(grupo, recursoSecretaria, tipoPermisoLectura);

	}

	/**
	 * First of the twelve 20-row platform templates. It has Lectura on inicio, foro asunto and
	 * alertas, Ninguno on the five material-type resources, and Escritura on the other twelve,
	 * including the tutor grade view and all three activity-handling resources.
	 */
	public static void cargarPermisosDocenteGrupo(Aula grupo) {

		crearPermisoDocente(grupo, recursoInicio, tipoPermisoLectura);
		crearPermisoDocente(grupo, recursoForoAsunto, tipoPermisoLectura);
		crearPermisoDocente(grupo, recursoForoOpinion, tipoPermisoEscritura);
		crearPermisoDocente(grupo, recursoActividades, tipoPermisoEscritura);
		crearPermisoDocente(grupo, recursoRecibirYEvaluarActividades, tipoPermisoEscritura);
		crearPermisoDocente(grupo, recursoEvaluarActividades, tipoPermisoEscritura);
		crearPermisoDocente(grupo, recursoCrearActividades, tipoPermisoEscritura);
		crearPermisoDocente(grupo, recursoCalificacionesVistaTutor, tipoPermisoEscritura);
		crearPermisoDocente(grupo, recursoMaterial, tipoPermisoNinguno);
		crearPermisoDocente(grupo, recursoEnlaces, tipoPermisoNinguno);
		crearPermisoDocente(grupo, recursoBibliografia, tipoPermisoNinguno);
		crearPermisoDocente(grupo, recursoSoftware, tipoPermisoNinguno);
		crearPermisoDocente(grupo, recursoMaterialAdicional, tipoPermisoNinguno);
		crearPermisoDocente(grupo, recursoCalendario, tipoPermisoEscritura);
		crearPermisoDocente(grupo, recursoAlertas, tipoPermisoLectura);
		crearPermisoDocente(grupo, recursoAnotador, tipoPermisoEscritura);
		crearPermisoDocente(grupo, recursoGestionIntegrantes, tipoPermisoEscritura);
		crearPermisoDocente(grupo, recursoInvitacion, tipoPermisoEscritura);
		crearPermisoDocente(grupo, recursoSolicitud, tipoPermisoEscritura);
		crearPermisoDocente(grupo, recursoSecretaria, tipoPermisoEscritura);

	}

	/**
	 * Equal to the docente template except that the tutor grade view is Lectura. That gives 4
	 * Lectura, 5 Ninguno and 11 Escritura rows.
	 */
	public static void cargarPermisosColaboradorGrupo(Aula grupo) {

		crearPermisoColaborador(grupo, recursoInicio, tipoPermisoLectura);
		crearPermisoColaborador(grupo, recursoForoAsunto, tipoPermisoLectura);
		crearPermisoColaborador(grupo, recursoForoOpinion, tipoPermisoEscritura);
		crearPermisoColaborador(grupo, recursoActividades, tipoPermisoEscritura);
		crearPermisoColaborador(grupo, recursoRecibirYEvaluarActividades, tipoPermisoEscritura);
		crearPermisoColaborador(grupo, recursoEvaluarActividades, tipoPermisoEscritura);
		crearPermisoColaborador(grupo, recursoCrearActividades, tipoPermisoEscritura);
		crearPermisoColaborador(grupo, recursoCalificacionesVistaTutor, tipoPermisoLectura);
		crearPermisoColaborador(grupo, recursoMaterial, tipoPermisoNinguno);
		crearPermisoColaborador(grupo, recursoEnlaces, tipoPermisoNinguno);
		crearPermisoColaborador(grupo, recursoBibliografia, tipoPermisoNinguno);
		crearPermisoColaborador(grupo, recursoSoftware, tipoPermisoNinguno);
		crearPermisoColaborador(grupo, recursoMaterialAdicional, tipoPermisoNinguno);
		crearPermisoColaborador(grupo, recursoCalendario, tipoPermisoEscritura);
		crearPermisoColaborador(grupo, recursoAlertas, tipoPermisoLectura);
		crearPermisoColaborador(grupo, recursoAnotador, tipoPermisoEscritura);
		crearPermisoColaborador(grupo, recursoGestionIntegrantes, tipoPermisoEscritura);
		crearPermisoColaborador(grupo, recursoInvitacion, tipoPermisoEscritura);
		crearPermisoColaborador(grupo, recursoSolicitud, tipoPermisoEscritura);
		crearPermisoColaborador(grupo, recursoSecretaria, tipoPermisoEscritura);

	}

	
	/**
	 * Same levels as the colaborador template, with Lectura on the tutor grade view. Only the
	 * order of the material-type rows differs, and that changes no permission.
	 */
	public static void cargarPermisosCoodinadorGrupo(Aula grupo) {

		crearPermisoCoordinador(grupo, recursoInicio, tipoPermisoLectura);
		crearPermisoCoordinador(grupo, recursoForoAsunto, tipoPermisoLectura);
		crearPermisoCoordinador(grupo, recursoForoOpinion, tipoPermisoEscritura);
		crearPermisoCoordinador(grupo, recursoActividades, tipoPermisoEscritura);
		crearPermisoCoordinador(grupo, recursoRecibirYEvaluarActividades, tipoPermisoEscritura);
		crearPermisoCoordinador(grupo, recursoEvaluarActividades, tipoPermisoEscritura);
		crearPermisoCoordinador(grupo, recursoCrearActividades, tipoPermisoEscritura);
		crearPermisoCoordinador(grupo, recursoCalificacionesVistaTutor, tipoPermisoLectura);
		crearPermisoCoordinador(grupo, recursoMaterial, tipoPermisoNinguno);
		crearPermisoCoordinador(grupo, recursoBibliografia, tipoPermisoNinguno);
		crearPermisoCoordinador(grupo, recursoEnlaces, tipoPermisoNinguno);
		crearPermisoCoordinador(grupo, recursoSoftware, tipoPermisoNinguno);
		crearPermisoCoordinador(grupo, recursoMaterialAdicional, tipoPermisoNinguno);
		crearPermisoCoordinador(grupo, recursoCalendario, tipoPermisoEscritura);
		crearPermisoCoordinador(grupo, recursoAlertas, tipoPermisoLectura);
		crearPermisoCoordinador(grupo, recursoAnotador, tipoPermisoEscritura);
		crearPermisoCoordinador(grupo, recursoGestionIntegrantes, tipoPermisoEscritura);
		crearPermisoCoordinador(grupo, recursoInvitacion, tipoPermisoEscritura);
		crearPermisoCoordinador(grupo, recursoSolicitud, tipoPermisoEscritura);
		crearPermisoCoordinador(grupo, recursoSecretaria, tipoPermisoEscritura);

	}

	/**
	 * Same levels as the colaborador and coordinador templates: the tutor grade view is read-only,
	 * and every activity resource has Escritura.
	 */
	public static void cargarPermisosResponsableGrupo(Aula grupo) {

		crearPermisoResponsable(grupo, recursoInicio, tipoPermisoLectura);
		crearPermisoResponsable(grupo, recursoForoAsunto, tipoPermisoLectura);
		crearPermisoResponsable(grupo, recursoForoOpinion, tipoPermisoEscritura);
		crearPermisoResponsable(grupo, recursoActividades, tipoPermisoEscritura);
		crearPermisoResponsable(grupo, recursoRecibirYEvaluarActividades, tipoPermisoEscritura);
		crearPermisoResponsable(grupo, recursoEvaluarActividades, tipoPermisoEscritura);
		crearPermisoResponsable(grupo, recursoCrearActividades, tipoPermisoEscritura);
		crearPermisoResponsable(grupo, recursoCalificacionesVistaTutor, tipoPermisoLectura);
		crearPermisoResponsable(grupo, recursoMaterial, tipoPermisoNinguno);
		crearPermisoResponsable(grupo, recursoBibliografia, tipoPermisoNinguno);
		crearPermisoResponsable(grupo, recursoSoftware, tipoPermisoNinguno);
		crearPermisoResponsable(grupo, recursoEnlaces, tipoPermisoNinguno);
		crearPermisoResponsable(grupo, recursoMaterialAdicional, tipoPermisoNinguno);
		crearPermisoResponsable(grupo, recursoCalendario, tipoPermisoEscritura);
		crearPermisoResponsable(grupo, recursoAlertas, tipoPermisoLectura);
		crearPermisoResponsable(grupo, recursoAnotador, tipoPermisoEscritura);
		crearPermisoResponsable(grupo, recursoGestionIntegrantes, tipoPermisoEscritura);
		crearPermisoResponsable(grupo, recursoInvitacion, tipoPermisoEscritura);
		crearPermisoResponsable(grupo, recursoSolicitud, tipoPermisoEscritura);
		crearPermisoResponsable(grupo, recursoSecretaria, tipoPermisoEscritura);

	}

	/**
	 * Same levels as the docente template, including Escritura on the tutor grade view: 3 Lectura,
	 * 5 Ninguno and 12 Escritura rows.
	 */
	public static void cargarPermisosMonitorSIATGrupo(Aula grupo) {

		crearPermisoMonitorSiat(grupo, recursoInicio, tipoPermisoLectura);
		crearPermisoMonitorSiat(grupo, recursoForoAsunto, tipoPermisoLectura);
		crearPermisoMonitorSiat(grupo, recursoForoOpinion, tipoPermisoEscritura);
		crearPermisoMonitorSiat(grupo, recursoActividades, tipoPermisoEscritura);
		crearPermisoMonitorSiat(grupo, recursoRecibirYEvaluarActividades, tipoPermisoEscritura);
		crearPermisoMonitorSiat(grupo, recursoEvaluarActividades, tipoPermisoEscritura);
		crearPermisoMonitorSiat(grupo, recursoCrearActividades, tipoPermisoEscritura);
		crearPermisoMonitorSiat(grupo, recursoCalificacionesVistaTutor, tipoPermisoEscritura);
		crearPermisoMonitorSiat(grupo, recursoMaterial, tipoPermisoNinguno);
		crearPermisoMonitorSiat(grupo, recursoBibliografia, tipoPermisoNinguno);
		crearPermisoMonitorSiat(grupo, recursoEnlaces, tipoPermisoNinguno);
		crearPermisoMonitorSiat(grupo, recursoSoftware, tipoPermisoNinguno);
		crearPermisoMonitorSiat(grupo, recursoMaterialAdicional, tipoPermisoNinguno);
		crearPermisoMonitorSiat(grupo, recursoCalendario, tipoPermisoEscritura);
		crearPermisoMonitorSiat(grupo, recursoAlertas, tipoPermisoLectura);
		crearPermisoMonitorSiat(grupo, recursoAnotador, tipoPermisoEscritura);
		crearPermisoMonitorSiat(grupo, recursoGestionIntegrantes, tipoPermisoEscritura);
		crearPermisoMonitorSiat(grupo, recursoInvitacion, tipoPermisoEscritura);
		crearPermisoMonitorSiat(grupo, recursoSolicitud, tipoPermisoEscritura);
		crearPermisoMonitorSiat(grupo, recursoSecretaria, tipoPermisoEscritura);

	}
	
	/**
	 * Same levels as the docente template, row for row.
	 */
	public static void cargarPermisosTutorGrupo(Aula grupo) {

		crearPermisoTutor(grupo, recursoInicio, tipoPermisoLectura);
		crearPermisoTutor(grupo, recursoForoAsunto, tipoPermisoLectura);
		crearPermisoTutor(grupo, recursoForoOpinion, tipoPermisoEscritura);
		crearPermisoTutor(grupo, recursoActividades, tipoPermisoEscritura);
		crearPermisoTutor(grupo, recursoRecibirYEvaluarActividades, tipoPermisoEscritura);
		crearPermisoTutor(grupo, recursoEvaluarActividades, tipoPermisoEscritura);
		crearPermisoTutor(grupo, recursoCrearActividades, tipoPermisoEscritura);
		crearPermisoTutor(grupo, recursoCalificacionesVistaTutor, tipoPermisoEscritura);
		crearPermisoTutor(grupo, recursoMaterial, tipoPermisoNinguno);
		crearPermisoTutor(grupo, recursoBibliografia, tipoPermisoNinguno);
		crearPermisoTutor(grupo, recursoSoftware, tipoPermisoNinguno);
		crearPermisoTutor(grupo, recursoEnlaces, tipoPermisoNinguno);
		crearPermisoTutor(grupo, recursoMaterialAdicional, tipoPermisoNinguno);
		crearPermisoTutor(grupo, recursoCalendario, tipoPermisoEscritura);
		crearPermisoTutor(grupo, recursoAlertas, tipoPermisoLectura);
		crearPermisoTutor(grupo, recursoAnotador, tipoPermisoEscritura);
		crearPermisoTutor(grupo, recursoGestionIntegrantes, tipoPermisoEscritura);
		crearPermisoTutor(grupo, recursoInvitacion, tipoPermisoEscritura);
		crearPermisoTutor(grupo, recursoSolicitud, tipoPermisoEscritura);
		crearPermisoTutor(grupo, recursoSecretaria, tipoPermisoEscritura);

	}
	
	/**
	 * Same levels as the docente template. Only the order of the material-type rows differs.
	 */
	public static void cargarPermisosWebMasterGrupo(Aula grupo) {

		crearPermisoWebMaster(grupo, recursoInicio, tipoPermisoLectura);
		crearPermisoWebMaster(grupo, recursoForoAsunto, tipoPermisoLectura);
		crearPermisoWebMaster(grupo, recursoForoOpinion, tipoPermisoEscritura);
		crearPermisoWebMaster(grupo, recursoActividades, tipoPermisoEscritura);
		crearPermisoWebMaster(grupo, recursoRecibirYEvaluarActividades, tipoPermisoEscritura);
		crearPermisoWebMaster(grupo, recursoEvaluarActividades, tipoPermisoEscritura);
		crearPermisoWebMaster(grupo, recursoCrearActividades, tipoPermisoEscritura);
		crearPermisoWebMaster(grupo, recursoCalificacionesVistaTutor, tipoPermisoEscritura);
		crearPermisoWebMaster(grupo, recursoMaterial, tipoPermisoNinguno);
		crearPermisoWebMaster(grupo, recursoEnlaces, tipoPermisoNinguno);
		crearPermisoWebMaster(grupo, recursoBibliografia, tipoPermisoNinguno);
		crearPermisoWebMaster(grupo, recursoSoftware, tipoPermisoNinguno);
		crearPermisoWebMaster(grupo, recursoMaterialAdicional, tipoPermisoNinguno);
		crearPermisoWebMaster(grupo, recursoCalendario, tipoPermisoEscritura);
		crearPermisoWebMaster(grupo, recursoAlertas, tipoPermisoLectura);
		crearPermisoWebMaster(grupo, recursoAnotador, tipoPermisoEscritura);
		crearPermisoWebMaster(grupo, recursoGestionIntegrantes, tipoPermisoEscritura);
		crearPermisoWebMaster(grupo, recursoInvitacion, tipoPermisoEscritura);
		crearPermisoWebMaster(grupo, recursoSolicitud, tipoPermisoEscritura);
		crearPermisoWebMaster(grupo, recursoSecretaria, tipoPermisoEscritura);

	}
		
	/**
	 * Same levels as the docente template, so this role also gets Escritura on gestion de
	 * integrantes, invitacion, solicitud and secretaria.
	 */
	public static void cargarPermisosVeedorGrupo(Aula grupo) {

		crearPermisoVeedor(grupo, recursoInicio, tipoPermisoLectura);
		crearPermisoVeedor(grupo, recursoForoAsunto, tipoPermisoLectura);
		crearPermisoVeedor(grupo, recursoForoOpinion, tipoPermisoEscritura);
		crearPermisoVeedor(grupo, recursoActividades, tipoPermisoEscritura);
		crearPermisoVeedor(grupo, recursoRecibirYEvaluarActividades, tipoPermisoEscritura);
		crearPermisoVeedor(grupo, recursoEvaluarActividades, tipoPermisoEscritura);
		crearPermisoVeedor(grupo, recursoCrearActividades, tipoPermisoEscritura);
		crearPermisoVeedor(grupo, recursoCalificacionesVistaTutor, tipoPermisoEscritura);
		crearPermisoVeedor(grupo, recursoMaterial, tipoPermisoNinguno);
		crearPermisoVeedor(grupo, recursoBibliografia, tipoPermisoNinguno);
		crearPermisoVeedor(grupo, recursoEnlaces, tipoPermisoNinguno);
		crearPermisoVeedor(grupo, recursoSoftware, tipoPermisoNinguno);
		crearPermisoVeedor(grupo, recursoMaterialAdicional, tipoPermisoNinguno);
		crearPermisoVeedor(grupo, recursoCalendario, tipoPermisoEscritura);
		crearPermisoVeedor(grupo, recursoAlertas, tipoPermisoLectura);
		crearPermisoVeedor(grupo, recursoAnotador, tipoPermisoEscritura);
		crearPermisoVeedor(grupo, recursoGestionIntegrantes, tipoPermisoEscritura);
		crearPermisoVeedor(grupo, recursoInvitacion, tipoPermisoEscritura);
		crearPermisoVeedor(grupo, recursoSolicitud, tipoPermisoEscritura);
		crearPermisoVeedor(grupo, recursoSecretaria, tipoPermisoEscritura);

	}
	
	/**
	 * Like the docente template except that anotador is Ninguno, giving 3 Lectura, 6 Ninguno and
	 * 11 Escritura rows. Director and administrador repeat this exact pattern.
	 */
	public static void cargarPermisosInvitadoGrupo(Aula grupo) {

		crearPermisoInvitado(grupo, recursoInicio, tipoPermisoLectura);
		crearPermisoInvitado(grupo, recursoForoAsunto, tipoPermisoLectura);
		crearPermisoInvitado(grupo, recursoForoOpinion, tipoPermisoEscritura);
		crearPermisoInvitado(grupo, recursoActividades, tipoPermisoEscritura);
		crearPermisoInvitado(grupo, recursoRecibirYEvaluarActividades, tipoPermisoEscritura);
		crearPermisoInvitado(grupo, recursoEvaluarActividades, tipoPermisoEscritura);
		crearPermisoInvitado(grupo, recursoCrearActividades, tipoPermisoEscritura);
		crearPermisoInvitado(grupo, recursoCalificacionesVistaTutor, tipoPermisoEscritura);
		crearPermisoInvitado(grupo, recursoMaterial, tipoPermisoNinguno);
		crearPermisoInvitado(grupo, recursoEnlaces, tipoPermisoNinguno);
		crearPermisoInvitado(grupo, recursoBibliografia, tipoPermisoNinguno);
		crearPermisoInvitado(grupo, recursoSoftware, tipoPermisoNinguno);
		crearPermisoInvitado(grupo, recursoMaterialAdicional, tipoPermisoNinguno);
		crearPermisoInvitado(grupo, recursoCalendario, tipoPermisoEscritura);
		crearPermisoInvitado(grupo, recursoAlertas, tipoPermisoLectura);
		crearPermisoInvitado(grupo, recursoAnotador, tipoPermisoNinguno);
		crearPermisoInvitado(grupo, recursoGestionIntegrantes, tipoPermisoEscritura);
		crearPermisoInvitado(grupo, recursoInvitacion, tipoPermisoEscritura);
		crearPermisoInvitado(grupo, recursoSolicitud, tipoPermisoEscritura);
		crearPermisoInvitado(grupo, recursoSecretaria, tipoPermisoEscritura);

	}
	
	/**
	 * Same levels as the invitado template, with anotador at Ninguno and Escritura on the tutor
	 * grade view.
	 */
	public static void cargarPermisosDirectorGrupo(Aula grupo) {

		crearPermisoDirector(grupo, recursoInicio, tipoPermisoLectura);
		crearPermisoDirector(grupo, recursoForoAsunto, tipoPermisoLectura);
		crearPermisoDirector(grupo, recursoForoOpinion, tipoPermisoEscritura);
		crearPermisoDirector(grupo, recursoActividades, tipoPermisoEscritura);
		crearPermisoDirector(grupo, recursoRecibirYEvaluarActividades, tipoPermisoEscritura);
		crearPermisoDirector(grupo, recursoEvaluarActividades, tipoPermisoEscritura);
		crearPermisoDirector(grupo, recursoCrearActividades, tipoPermisoEscritura);
		crearPermisoDirector(grupo, recursoCalificacionesVistaTutor, tipoPermisoEscritura);
		crearPermisoDirector(grupo, recursoMaterial, tipoPermisoNinguno);
		crearPermisoDirector(grupo, recursoEnlaces, tipoPermisoNinguno);
		crearPermisoDirector(grupo, recursoBibliografia, tipoPermisoNinguno);
		crearPermisoDirector(grupo, recursoSoftware, tipoPermisoNinguno);
		crearPermisoDirector(grupo, recursoMaterialAdicional, tipoPermisoNinguno);
		crearPermisoDirector(grupo, recursoCalendario, tipoPermisoEscritura);
		crearPermisoDirector(grupo, recursoAlertas, tipoPermisoLectura);
		crearPermisoDirector(grupo, recursoAnotador, tipoPermisoNinguno);
		crearPermisoDirector(grupo, recursoGestionIntegrantes, tipoPermisoEscritura);
		crearPermisoDirector(grupo, recursoInvitacion, tipoPermisoEscritura);
		crearPermisoDirector(grupo, recursoSolicitud, tipoPermisoEscritura);
		crearPermisoDirector(grupo, recursoSecretaria, tipoPermisoEscritura);

	}

	/**
	 * Same levels as the invitado and director templates: anotador at Ninguno and every activity
	 * resource at Escritura.
	 */
	public static void cargarPermisosAdministradorGrupo(Aula grupo) {

		crearPermisoAdministrador(grupo, recursoInicio, tipoPermisoLectura);
		crearPermisoAdministrador(grupo, recursoForoAsunto, tipoPermisoLectura);
		crearPermisoAdministrador(grupo, recursoForoOpinion, tipoPermisoEscritura);
		crearPermisoAdministrador(grupo, recursoActividades, tipoPermisoEscritura);
		crearPermisoAdministrador(grupo, recursoRecibirYEvaluarActividades, tipoPermisoEscritura);
		crearPermisoAdministrador(grupo, recursoEvaluarActividades, tipoPermisoEscritura);
		crearPermisoAdministrador(grupo, recursoCrearActividades, tipoPermisoEscritura);
		crearPermisoAdministrador(grupo, recursoCalificacionesVistaTutor, tipoPermisoEscritura);
		crearPermisoAdministrador(grupo, recursoMaterial, tipoPermisoNinguno);
		crearPermisoAdministrador(grupo, recursoEnlaces, tipoPermisoNinguno);
		crearPermisoAdministrador(grupo, recursoBibliografia, tipoPermisoNinguno);
		crearPermisoAdministrador(grupo, recursoSoftware, tipoPermisoNinguno);
		crearPermisoAdministrador(grupo, recursoMaterialAdicional, tipoPermisoNinguno);
		crearPermisoAdministrador(grupo, recursoCalendario, tipoPermisoEscritura);
		crearPermisoAdministrador(grupo, recursoAlertas, tipoPermisoLectura);
		crearPermisoAdministrador(grupo, recursoAnotador, tipoPermisoNinguno);
		crearPermisoAdministrador(grupo, recursoGestionIntegrantes, tipoPermisoEscritura);
		crearPermisoAdministrador(grupo, recursoInvitacion, tipoPermisoEscritura);
		crearPermisoAdministrador(grupo, recursoSolicitud, tipoPermisoEscritura);
		crearPermisoAdministrador(grupo, recursoSecretaria, tipoPermisoEscritura);

	}
	
	/**
	 * Same levels as the docente template, with anotador at Escritura. The five material-type
	 * resources stay at Ninguno here, as in every other template.
	 */
	public static void cargarPermisosAdministradorMaterialesGrupo(Aula grupo) {

		crearPermisoAdministradorMateriales(grupo, recursoInicio, tipoPermisoLectura);
		crearPermisoAdministradorMateriales(grupo, recursoForoAsunto, tipoPermisoLectura);
		crearPermisoAdministradorMateriales(grupo, recursoForoOpinion, tipoPermisoEscritura);
		crearPermisoAdministradorMateriales(grupo, recursoActividades, tipoPermisoEscritura);
		crearPermisoAdministradorMateriales(grupo, recursoRecibirYEvaluarActividades, tipoPermisoEscritura);
		crearPermisoAdministradorMateriales(grupo, recursoEvaluarActividades, tipoPermisoEscritura);
		crearPermisoAdministradorMateriales(grupo, recursoCrearActividades, tipoPermisoEscritura);
		crearPermisoAdministradorMateriales(grupo, recursoCalificacionesVistaTutor, tipoPermisoEscritura);
		crearPermisoAdministradorMateriales(grupo, recursoMaterial, tipoPermisoNinguno);
		crearPermisoAdministradorMateriales(grupo, recursoBibliografia, tipoPermisoNinguno);
		crearPermisoAdministradorMateriales(grupo, recursoEnlaces, tipoPermisoNinguno);
		crearPermisoAdministradorMateriales(grupo, recursoSoftware, tipoPermisoNinguno);
		crearPermisoAdministradorMateriales(grupo, recursoMaterialAdicional, tipoPermisoNinguno);
		crearPermisoAdministradorMateriales(grupo, recursoCalendario, tipoPermisoEscritura);
		crearPermisoAdministradorMateriales(grupo, recursoAlertas, tipoPermisoLectura);
		crearPermisoAdministradorMateriales(grupo, recursoAnotador, tipoPermisoEscritura);
		crearPermisoAdministradorMateriales(grupo, recursoGestionIntegrantes, tipoPermisoEscritura);
		crearPermisoAdministradorMateriales(grupo, recursoInvitacion, tipoPermisoEscritura);
		crearPermisoAdministradorMateriales(grupo, recursoSolicitud, tipoPermisoEscritura);
		crearPermisoAdministradorMateriales(grupo, recursoSecretaria, tipoPermisoEscritura);

	}
	
	/**
	 * Runs the whole job once: connect, load, build the template named "PEPG - idAula", and
	 * commit. The command-line arguments are not read.
	 */
	public static void main (String args[]){

		try {
			// Must come first, because every later step uses the persistencia session created
			// here.
			initPersistencia();
			// Fills the static fields that crearPermiso reads. A lookup that finds nothing ends
			// the run here, before the Grupo exists.
			LevantarDatos();
			// The text passed here becomes the Grupo's nombre and the end of its description.
			crearPlantillaDePermisosEstandarParaGruposHechaACodigo("PEPG - idAula");
			// commit rolls back by itself when committing fails and reports that through its
			// boolean result.
			commit();
		} catch (Exception ee) {
			// Undoes everything made persistent so far, both the Grupo and any rows. rollback
			// swallows its own errors, so the original trace is still printed even if undoing
			// fails.
			rollback();
			ee.printStackTrace();
		}
	}
}
