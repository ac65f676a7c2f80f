/*
 * A standalone batch program that adds the missing access-permission rows for every classroom of
 * the group type. main opens a persistence transaction and a JDBC connection. It then looks up, by
 * name, three permission types, sixteen group-level resources, seventeen user types and the group
 * classroom type. For each group, resource and user type it searches for an existing
 * PermisoAcceso. Where none exists, it creates one with the "none" permission type and leaves
 * existing rows unchanged. The lookup methods write to static fields that the permission loop
 * reads, so levantarTipoPermiso must run before any permission is created. The run ends with
 * commit, or with rollback if anything throws.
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
import java.util.Iterator;
import java.util.Vector;

import persistencia.Persistencia;
import persistencia.dominio.AccesoSiat;
import persistencia.dominio.Actualizacion;
import persistencia.dominio.Anotador;
import persistencia.dominio.Aula;
import persistencia.dominio.Comision;
import persistencia.dominio.ConfiguracionGrupo;
import persistencia.dominio.Curso;
import persistencia.dominio.EstadoAula;
import persistencia.dominio.EstadoIntegracion;
import persistencia.dominio.Grupo;
import persistencia.dominio.Integracion;
import persistencia.dominio.ListadoTemas;
import persistencia.dominio.Log;
import persistencia.dominio.Modulo;
import persistencia.dominio.PermisoAcceso;
import persistencia.dominio.Persona;
import persistencia.dominio.Recurso;
import persistencia.dominio.TipoAula;
import persistencia.dominio.TipoExclusion;
import persistencia.dominio.TipoGrupo;
import persistencia.dominio.TipoPermiso;
import persistencia.dominio.TipoUsuario;
import persistencia.dominio.TipoUsuarioEnNivel;

import server.Singleton;

/**
 * The class has no instance state. Its static fields are filled by the lookup methods and read by
 * the permission loop, so a second run in the same JVM would overwrite them.
 */
public class ActualizarPermisosQueNoEstan {
	
	/**
	 * The single persistence session that initPersistencia creates. Every lookup and every new
	 * PermisoAcceso go through it, and commit or rollback ends its transaction.
	 */
	static Persistencia persistencia = null;
	/**
	 * The JDBC connection built from the Singleton settings. In this class it is only closed,
	 * never queried. It stays null if the connection attempt fails, because that failure is only
	 * reported.
	 */
	static Connection conexionSQL = null;
	
	/**
	 * levantarTiposUsuarioYRolesEnElGrupo assigns most of these fields by name lookup, and its
	 * returned Vector holds the same objects. tipoUsuarioAlumno is not assigned anywhere in this
	 * class.
	 */
	static TipoUsuario tipoUsuarioAlumno = null;
	static TipoUsuario tipoUsuarioInvitado = null;
	static TipoUsuario tipoUsuarioTutor = null;
	static TipoUsuario tipoUsuarioAdministrador = null;
	static TipoUsuario tipoUsuarioAdministradorMateriales = null;
	static TipoUsuario tipoUsuarioDocente = null;
	static TipoUsuario tipoUsuarioDirector = null;
	static TipoUsuario tipoUsuarioMonitorSiat = null;
	static TipoUsuario tipoUsuarioWebMaster = null;
	static TipoUsuario tipoUsuarioResponsable = null;
	static TipoUsuario tipoUsuarioColaborador = null;
	static TipoUsuario tipoUsuarioCoordinador = null;
	static TipoUsuario tipoUsuarioVeedor = null;
	static TipoUsuario tipoUsuarioLider = null;
	static TipoUsuario tipoUsuarioLiderSuplente = null;
	static TipoUsuario tipoUsuarioParticipanteInvitadoInteresado = null;
	static TipoUsuario tipoUsuarioUsuarioPublico = null;
	static TipoUsuario tipoUsuarioParticipante = null;

	
	
	/**
	 * levantarRecursosNivelGrupo fills the group-level resources here, and the fields keep their
	 * values after that method returns.
	 */
	static Recurso recursoChat = null;
	static Recurso recursoInicio = null;
	static Recurso recursoForoOpinion = null;	
	static Recurso recursoForoAsunto = null;
	static Recurso recursoActividades = null;
	static Recurso recursoEnviarActividadesYVerCalificaciones = null;
	static Recurso recursoRecibirYEvaluarActividades = null;
	static Recurso recursoEvaluarActividades = null;
	static Recurso recursoCrearActividades = null;
	static Recurso recursoMaterial = null;
	static Recurso recursoMaterialAdicional = null;
	static Recurso recursoCalendario = null;
	static Recurso recursoAlertas = null;
	static Recurso recursoContactos = null;
	static Recurso recursoPreguntasFrecuentesGPC = null;
	static Recurso recursoRespuestasFrecuentesGPC = null;
	static Recurso recursoSecretaria = null;
	static Recurso recursoGestionIntegrantes = null;
	static Recurso recursoInvitacion = null;
	static Recurso recursoSolicitud = null;
	static Recurso recursoGrupos = null;
	static Recurso recursoConfiguracionGrupos = null;
	static Recurso recursoAdministracionGrupos = null;
	static Recurso recursoAnotador = null;
	static Recurso recursoCalificacionesVistaTutor = null;
	static Recurso recursoCalificacionesVistaAlumno = null;

	
	/**
	 * levantarTipoPermiso fills these fields by description. tipoPermisoNinguno is the type given
	 * to every permission this program creates.
	 */
	static TipoPermiso tipoPermisoNinguno = null;
	static TipoPermiso tipoPermisoLectura = null;
	static TipoPermiso tipoPermisoEscritura = null;
	
	static TipoAula tipoAulaGrupo = null;
	
	static TipoUsuarioEnNivel tipoUsuarioAula1 = null;
	static TipoUsuarioEnNivel tipoUsuarioAula2 = null;
	static TipoUsuarioEnNivel tipoUsuarioAula3 = null;
	static TipoUsuarioEnNivel tipoUsuarioAula4 = null;
	static TipoUsuarioEnNivel tipoUsuarioAula5 = null;
	static TipoUsuarioEnNivel tipoUsuarioAula6 = null;
	static TipoUsuarioEnNivel tipoUsuarioAula7 = null;
	static TipoUsuarioEnNivel tipoUsuarioAula8 = null;
	static TipoUsuarioEnNivel tipoUsuarioAula9 = null;
	static TipoUsuarioEnNivel tipoUsuarioAula10 = null;
	static TipoUsuarioEnNivel tipoUsuarioAula11 = null;
	static TipoUsuarioEnNivel tipoUsuarioAula12 = null;
	static TipoUsuarioEnNivel tipoUsuarioAula13 = null;
	static TipoUsuarioEnNivel tipoUsuarioAula14 = null;
	static TipoUsuarioEnNivel tipoUsuarioAula15 = null;
	static TipoUsuarioEnNivel tipoUsuarioAula16 = null;
	static TipoUsuarioEnNivel tipoUsuarioAula17 = null;
	


	static ConfiguracionGrupo configuracionGrupoAula = null;
	static ConfiguracionGrupo configuracionGrupoComision1 = null;
	static ConfiguracionGrupo configuracionGrupoComision2 = null;
	static ConfiguracionGrupo configuracionGrupoAulaBorrador = null;
	static ConfiguracionGrupo configuracionGrupoComision1Borrador = null;
	static ConfiguracionGrupo configuracionGrupoComision2Borrador = null;
	static ConfiguracionGrupo configuracionGrupoTodos = null;
	static ConfiguracionGrupo configuracionGrupoBorradorTodos = null;
	
	static Persona personaZorzan = null;
	static Persona personaThuer = null;


	static Curso aulaPiloto = null;
	static Comision comision1DelAulaPiloto = null;
	static Comision comision2DelAulaPiloto = null;

	static Anotador anotador1  = null;
	static Anotador anotador2  = null;
	static Anotador anotador3  = null;
	static Anotador anotador4  = null;

	static Integracion integracion1 = null;
	static Integracion integracion2 = null;
	static Integracion integracion3 = null;
	static Integracion integracion4 = null;
	
	static EstadoIntegracion estadoIntegracionAceptada = null;
	static EstadoIntegracion estadoIntegracionRechazada = null;
	static EstadoIntegracion estadoIntegracionSinDecidir = null;
	
	static TipoExclusion tipoExclusionProhibido = null;
	static TipoExclusion tipoExclusionRechazado = null;
	static TipoExclusion tipoExclusionCurioso = null;
	
	static Grupo grupoComision1aDelAulaPiloto = null;
	static Grupo grupoComision1bDelAulaPiloto = null;
	static Grupo grupoComision2DelAulaPiloto = null;
	static Grupo grupoInterComision1y2DelAulaPiloto = null;
	
	static ListadoTemas listadoTemas = null;
	
	static EstadoAula estadoGrupoBorrador = null;
	static EstadoAula estadoGrupoVisible = null;
	static EstadoAula estadoGrupoNoVisible = null;
	static EstadoAula estadoGrupoEliminado = null;
	
	static TipoGrupo tipoGrupoPublico = null;
	static TipoGrupo tipoGrupoPrivado = null;
	static TipoGrupo tipoGrupoRestringido = null;
	
	static Actualizacion actualizacion = null;
	
	static Modulo modulo = null;
	
	static Log log = null;
	
	static AccesoSiat accesoSIAT = null;
	
	

	
	
	
	/**
	 * Must run first, because every later method uses persistencia. A transaction is opened before
	 * the driver and connection are set up, so a JDBC failure does not stop the persistence work.
	 * Errors are passed to ImprimirReportes and not rethrown, so main carries on even without a
	 * connection.
	 */
	public static void initPersistencia () {
		persistencia = new Persistencia ();
		persistencia.crearTransaccion ();
		try {
			// The Driver instance is discarded. Loading and instantiating the class by name is
			// what makes the driver available to DriverManager, as JDBC drivers conventionally
			// register themselves.
			Driver driver = (Driver)
			Class.forName (Singleton.driver).newInstance ();
		} catch (Exception e) {
			ImprimirReportes.ImprimirReporte (e);
		}
		// Set to null again so that a failed getConnection leaves null in the field rather than an
		// older connection.
		conexionSQL = null;
		try {
			conexionSQL = DriverManager.getConnection (
					Singleton.url,
					Singleton.userName,
					Singleton.password);
		} catch (Exception e) {
			ImprimirReportes.ImprimirReporte (e);
		}
	}

	/**
	 * Commits the persistence transaction first and closes the JDBC connection second. If either
	 * step throws, it rolls back, still tries to close the connection, and returns false. main
	 * ignores the returned value.
	 */
	public static boolean commit () {
		try {
			persistencia.commit ();
			conexionSQL.close ();
			return true;
		} catch (Exception ex) {
			ex.printStackTrace ();
			persistencia.rollback ();
			// The close is attempted again here so that the connection is released even when the
			// failure came from the commit.
			try {
				conexionSQL.close ();
			} catch (SQLException ex1) {
				ex1.printStackTrace ();
			}
			return false;
		}
	}

	/**
	 * Rolls back and closes the connection. Any exception from either step, including a null
	 * connection, makes it return false without a further attempt to close.
	 */
	public static boolean rollback () {
		try {
			persistencia.rollback ();
			conexionSQL.close ();
			return true;
		} catch (Exception ex) {
			ex.printStackTrace ();
			return false;
		}
	}
	
	

	
	
	/**
	 * Fetches sixteen resources with filters of the form nombre=="<name>" and keeps the first
	 * match of each. The order of the returned Vector fixes the order in which the main loop
	 * handles resources. If a name has no match, elementAt(0) throws
	 * ArrayIndexOutOfBoundsException, which reaches main and causes a rollback before anything is
	 * committed.
	 */
	private static Vector levantarRecursosNivelGrupo() throws Exception{
		Vector recursos = new Vector();
				
		// The filter string is built with a trailing space after the closing quote. Every lookup
		// below repeats the same pattern and differs only in the constant.
		recursoInicio = (Recurso)persistencia.getObjectosPorClaseYFiltro(
				"persistencia.dominio.Recurso",
				new StringBuffer ("nombre==\"").append(RECURSOS.INICIO).append("\" ").toString()
				).elementAt(0);	
		recursos.add(recursoInicio);
		
		recursoForoOpinion = (Recurso)persistencia.getObjectosPorClaseYFiltro(
				"persistencia.dominio.Recurso",
				new StringBuffer ("nombre==\"").append(RECURSOS.FORO_OPINION).append("\" ").toString()
				).elementAt(0);		
		recursos.add(recursoForoOpinion);
		
		recursoForoAsunto = (Recurso)persistencia.getObjectosPorClaseYFiltro(
				"persistencia.dominio.Recurso",
				new StringBuffer ("nombre==\"").append(RECURSOS.FORO_ASUNTO).append("\" ").toString()
				).elementAt(0);		
		recursos.add(recursoForoAsunto);
		
		recursoAnotador = (Recurso)persistencia.getObjectosPorClaseYFiltro(
				"persistencia.dominio.Recurso",
				new StringBuffer ("nombre==\"").append(RECURSOS.ANOTADOR).append("\" ").toString()
				).elementAt(0);		
		recursos.add(recursoAnotador);
		
		recursoCalendario = (Recurso)persistencia.getObjectosPorClaseYFiltro(
				"persistencia.dominio.Recurso",
				new StringBuffer ("nombre==\"").append(RECURSOS.CALENDARIO).append("\" ").toString()
				).elementAt(0);		
		recursos.add(recursoCalendario);
		
		recursoActividades = (Recurso)persistencia.getObjectosPorClaseYFiltro(
				"persistencia.dominio.Recurso",
				new StringBuffer ("nombre==\"").append(RECURSOS.ACTIVIDADES).append("\" ").toString()
				).elementAt(0);		
		recursos.add(recursoActividades);
		
		recursoEnviarActividadesYVerCalificaciones = (Recurso)persistencia.getObjectosPorClaseYFiltro(
				"persistencia.dominio.Recurso",
				new StringBuffer ("nombre==\"").append(RECURSOS.ENVIAR_ACTIVIDADES_Y_VER_CALIFICACIONES).append("\" ").toString()
				).elementAt(0);		
		recursos.add(recursoEnviarActividadesYVerCalificaciones);
		
		recursoEvaluarActividades = (Recurso)persistencia.getObjectosPorClaseYFiltro(
				"persistencia.dominio.Recurso",
				new StringBuffer ("nombre==\"").append(RECURSOS.EVALUAR_ACTIVIDADES).append("\" ").toString()
				).elementAt(0);		
		recursos.add(recursoEvaluarActividades);
		
		recursoCrearActividades = (Recurso)persistencia.getObjectosPorClaseYFiltro(
				"persistencia.dominio.Recurso",
				new StringBuffer ("nombre==\"").append(RECURSOS.CREAR_ACTIVIDADES).append("\" ").toString()
				).elementAt(0);		
		recursos.add(recursoCrearActividades);
		
		recursoRecibirYEvaluarActividades = (Recurso)persistencia.getObjectosPorClaseYFiltro(
				"persistencia.dominio.Recurso",
				new StringBuffer ("nombre==\"").append(RECURSOS.RECIBIR_Y_EVALUAR_ACTIVIDADES).append("\" ").toString()
				).elementAt(0);		
		recursos.add(recursoRecibirYEvaluarActividades);		
		
		recursoCalificacionesVistaAlumno = (Recurso)persistencia.getObjectosPorClaseYFiltro(
				"persistencia.dominio.Recurso",
				new StringBuffer ("nombre==\"").append(RECURSOS.CALIFICACIONES_VISTA_ALUMNO).append("\" ").toString()
				).elementAt(0);		
		recursos.add(recursoCalificacionesVistaAlumno);	
		
		recursoCalificacionesVistaTutor = (Recurso)persistencia.getObjectosPorClaseYFiltro(
				"persistencia.dominio.Recurso",
				new StringBuffer ("nombre==\"").append(RECURSOS.CALIFICACIONES_VISTA_TUTOR).append("\" ").toString()
				).elementAt(0);		
		recursos.add(recursoCalificacionesVistaTutor);	
		
		// The lookup uses the SECRETARIA_GRUPO constant, so the group-level secretaría resource is
		// the one checked for each group.
		recursoSecretaria = (Recurso)persistencia.getObjectosPorClaseYFiltro(
				"persistencia.dominio.Recurso",
				new StringBuffer ("nombre==\"").append(RECURSOS.SECRETARIA_GRUPO).append("\" ").toString()
				).elementAt(0);		
		recursos.add(recursoSecretaria);
		
		recursoGestionIntegrantes = (Recurso)persistencia.getObjectosPorClaseYFiltro(
				"persistencia.dominio.Recurso",
				new StringBuffer ("nombre==\"").append(RECURSOS.GESTION_INTEGRANTES).append("\" ").toString()
				).elementAt(0);		
		recursos.add(recursoGestionIntegrantes);		
		
		recursoSolicitud = (Recurso)persistencia.getObjectosPorClaseYFiltro(
				"persistencia.dominio.Recurso",
				new StringBuffer ("nombre==\"").append(RECURSOS.SOLICITUD).append("\" ").toString()
				).elementAt(0);		
		recursos.add(recursoSolicitud);
		
		recursoInvitacion = (Recurso)persistencia.getObjectosPorClaseYFiltro(
				"persistencia.dominio.Recurso",
				new StringBuffer ("nombre==\"").append(RECURSOS.INVITACION).append("\" ").toString()
				).elementAt(0);		
		recursos.add(recursoInvitacion);
		
		return recursos;
	}
	
	/**
	 * Permission types are matched on descripcion, not nombre as for resources and user types. A
	 * missing description throws from elementAt(0), just like a missing resource.
	 */
	private static void levantarTipoPermiso() throws Exception{
		tipoPermisoNinguno = (TipoPermiso)persistencia.getObjectosPorClaseYFiltro(
			"persistencia.dominio.TipoPermiso",
			new StringBuffer ("descripcion==\"").append(TIPO_PERMISOS.NINGUNO).append("\" ").toString()
			).elementAt(0);
	
		tipoPermisoLectura = (TipoPermiso)persistencia.getObjectosPorClaseYFiltro(
			"persistencia.dominio.TipoPermiso",
			new StringBuffer ("descripcion==\"").append(TIPO_PERMISOS.LECTURA).append("\" ").toString()
			).elementAt(0);
	
		tipoPermisoEscritura = (TipoPermiso)persistencia.getObjectosPorClaseYFiltro(
			"persistencia.dominio.TipoPermiso",
			new StringBuffer ("descripcion==\"").append(TIPO_PERMISOS.ESCRITURA).append("\" ").toString()
			).elementAt(0);
	}
	
	
	/**
	 * Returns seventeen user types in lookup order, and the same objects are also stored in the
	 * static fields. The inner loop of actualizarPermisosQueNoEstan runs once for each entry, so
	 * adding a type here adds one check per group and resource.
	 */
	private static Vector levantarTiposUsuarioYRolesEnElGrupo() throws Exception{
		Vector tipos = new Vector();	
		
		
		tipoUsuarioInvitado = (TipoUsuario)persistencia.getObjectosPorClaseYFiltro(
				"persistencia.dominio.TipoUsuario",
				new StringBuffer ("nombre==\"").append(TIPO_USUARIOS.INVITADO).append("\" ").toString()
				).elementAt(0);
		tipos.add(tipoUsuarioInvitado);

		
		tipoUsuarioTutor = (TipoUsuario)persistencia.getObjectosPorClaseYFiltro(
				"persistencia.dominio.TipoUsuario",
				new StringBuffer ("nombre==\"").append(TIPO_USUARIOS.TUTOR).append("\" ").toString()
				).elementAt(0);
		tipos.add(tipoUsuarioTutor);

		tipoUsuarioAdministrador = (TipoUsuario)persistencia.getObjectosPorClaseYFiltro(
				"persistencia.dominio.TipoUsuario",
				new StringBuffer ("nombre==\"").append(TIPO_USUARIOS.ADMINISTRADOR).append("\" ").toString()
				).elementAt(0);
		tipos.add(tipoUsuarioAdministrador);

		tipoUsuarioAdministradorMateriales = (TipoUsuario)persistencia.getObjectosPorClaseYFiltro(
				"persistencia.dominio.TipoUsuario",
				new StringBuffer ("nombre==\"").append(TIPO_USUARIOS.ADMINISTRADOR_MATERIALES).append("\" ").toString()
				).elementAt(0);
		tipos.add(tipoUsuarioAdministradorMateriales);
		
		tipoUsuarioMonitorSiat = (TipoUsuario)persistencia.getObjectosPorClaseYFiltro(
				"persistencia.dominio.TipoUsuario",
				new StringBuffer ("nombre==\"").append(TIPO_USUARIOS.MONITOR_SIAT).append("\" ").toString()
				).elementAt(0);
		tipos.add(tipoUsuarioMonitorSiat);
		
		tipoUsuarioWebMaster = (TipoUsuario)persistencia.getObjectosPorClaseYFiltro(
				"persistencia.dominio.TipoUsuario",
				new StringBuffer ("nombre==\"").append(TIPO_USUARIOS.WEBMASTER).append("\" ").toString()
				).elementAt(0);
		tipos.add(tipoUsuarioWebMaster);
		
		tipoUsuarioResponsable = (TipoUsuario)persistencia.getObjectosPorClaseYFiltro(
				"persistencia.dominio.TipoUsuario",
				new StringBuffer ("nombre==\"").append(TIPO_USUARIOS.RESPONSABLE).append("\" ").toString()
				).elementAt(0);
		tipos.add(tipoUsuarioResponsable);
		
		tipoUsuarioColaborador = (TipoUsuario)persistencia.getObjectosPorClaseYFiltro(
				"persistencia.dominio.TipoUsuario",
				new StringBuffer ("nombre==\"").append(TIPO_USUARIOS.COLABORADOR).append("\" ").toString()
				).elementAt(0);
		tipos.add(tipoUsuarioColaborador);
		
		tipoUsuarioCoordinador = (TipoUsuario)persistencia.getObjectosPorClaseYFiltro(
				"persistencia.dominio.TipoUsuario",
				new StringBuffer ("nombre==\"").append(TIPO_USUARIOS.COORDINADOR).append("\" ").toString()
				).elementAt(0);
		tipos.add(tipoUsuarioCoordinador);
		
		tipoUsuarioDocente = (TipoUsuario)persistencia.getObjectosPorClaseYFiltro(
				"persistencia.dominio.TipoUsuario",
				new StringBuffer ("nombre==\"").append(TIPO_USUARIOS.DOCENTE).append("\" ").toString()
				).elementAt(0);
		tipos.add(tipoUsuarioDocente);

		tipoUsuarioDirector = (TipoUsuario)persistencia.getObjectosPorClaseYFiltro(
				"persistencia.dominio.TipoUsuario",
				new StringBuffer ("nombre==\"").append(TIPO_USUARIOS.DIRECTOR).append("\" ").toString()
				).elementAt(0);
		tipos.add(tipoUsuarioDirector);

		tipoUsuarioVeedor = (TipoUsuario)persistencia.getObjectosPorClaseYFiltro(
				"persistencia.dominio.TipoUsuario",
				new StringBuffer ("nombre==\"").append(TIPO_USUARIOS.VEEDOR).append("\" ").toString()
				).elementAt(0);
		tipos.add(tipoUsuarioVeedor);		
	
		tipoUsuarioLider = (TipoUsuario)persistencia.getObjectosPorClaseYFiltro(
				"persistencia.dominio.TipoUsuario",
				new StringBuffer ("nombre==\"").append(TIPO_USUARIOS.LIDER).append("\" ").toString()
				).elementAt(0);
		tipos.add(tipoUsuarioLider);
		
		tipoUsuarioLiderSuplente = (TipoUsuario)persistencia.getObjectosPorClaseYFiltro(
				"persistencia.dominio.TipoUsuario",
				new StringBuffer ("nombre==\"").append(TIPO_USUARIOS.LIDER_SUPLENTE).append("\" ").toString()
				).elementAt(0);
		tipos.add(tipoUsuarioLiderSuplente);
		
		tipoUsuarioParticipante = (TipoUsuario)persistencia.getObjectosPorClaseYFiltro(
			"persistencia.dominio.TipoUsuario",
			new StringBuffer ("nombre==\"").append(TIPO_USUARIOS.PARTICIPANTE).append("\" ").toString()
			).elementAt(0);
		tipos.add(tipoUsuarioParticipante);
		
		tipoUsuarioParticipanteInvitadoInteresado = (TipoUsuario)persistencia.getObjectosPorClaseYFiltro(
				"persistencia.dominio.TipoUsuario",
				new StringBuffer ("nombre==\"").append(TIPO_USUARIOS.PARTICIPANTE_INVITADO_O_INTERESADO).append("\" ").toString()
				).elementAt(0);
		tipos.add(tipoUsuarioParticipanteInvitadoInteresado);
		
		tipoUsuarioUsuarioPublico = (TipoUsuario)persistencia.getObjectosPorClaseYFiltro(
				"persistencia.dominio.TipoUsuario",
				new StringBuffer ("nombre==\"").append(TIPO_USUARIOS.USUARIO_PUBLICO).append("\" ").toString()
				).elementAt(0);
		tipos.add(tipoUsuarioUsuarioPublico);		
		
		return tipos;
		
	}
	
	
	/**
	 * The PermisoAcceso is made persistent before its fields are set, so the setters act on an
	 * object already managed by the session, and it is written when the transaction commits. A
	 * Grupo is passed in as the Aula, which the call allows because Grupo is assignable to Aula.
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
	 * Loads the lookup data, selects every Grupo whose classroom type is the group type, and makes
	 * sure that each group, resource and user-type triple has a PermisoAcceso. It runs one query
	 * per triple, which is 16 × 17 = 272 queries per group, so 10 groups mean 2720 queries. A
	 * second run creates nothing for triples that already exist, so the method can safely be
	 * repeated.
	 */
	private static void actualizarPermisosQueNoEstan() throws Exception{
		String filtro = "";
				
		// Must come before the loop, because crearPermiso reads tipoPermisoNinguno from the static
		// field this call fills.
		levantarTipoPermiso();
			
		Vector recursos = levantarRecursosNivelGrupo();
		
		Vector tipos = levantarTiposUsuarioYRolesEnElGrupo();
		
		// Resolves the group classroom type by name, so that groups can be selected by its id in
		// the next query.
		TipoAula tipoAula = (TipoAula)persistencia.getObjectosPorClaseYFiltro(
				"persistencia.dominio.TipoAula",
				new StringBuffer ("nombre==\"").append(TIPO_AULAS.GRUPO).append("\" ").toString()
				).elementAt(0);
		
		// The id is numeric, so unlike the name filters it is not wrapped in quotes. An empty
		// result makes the loops do nothing, and only the commit follows.
		Vector grupos = persistencia.getObjectosPorClaseYFiltro(
				"persistencia.dominio.Grupo",
				new StringBuffer ("tipoAula.id==").append(tipoAula.getId()).toString());
		
		

		PermisoAcceso permisoAcceso = null;
		Vector consulta = null;
		for(Iterator iterGrupos = grupos.iterator();iterGrupos.hasNext(); ){
			Grupo grupo = (Grupo)iterGrupos.next();			
			for(Iterator iterRecur = recursos.iterator();iterRecur.hasNext(); ){
				Recurso recurso = (Recurso) iterRecur.next();
				
				for(Iterator iterTipos = tipos.iterator();iterTipos.hasNext(); ){
					TipoUsuario tipoUsuario = (TipoUsuario) iterTipos.next();
					
					// The filter matches the resource by name but the classroom and user type by
					// id. For example, a group with id 42 and a user type with id 7 give
					// recurso.nombre =="<name>" & aula.id == 42 & tipoUsuario.id == 7.
					filtro = new StringBuffer ("recurso.nombre ==\"").append(recurso.getNombre()).append("\"").append(
								" & aula.id == ").append(grupo.getId()).toString();
					
					filtro = new StringBuffer(filtro).append(" & tipoUsuario.id == ").append(tipoUsuario.getId()).toString();
						
					consulta = persistencia.getObjectosPorClaseYFiltro(
							"persistencia.dominio.PermisoAcceso",
							filtro);
					
					// A null or empty result counts as "no permission" and creates one with the
					// Ninguno type. When a row already exists, its permission type is left as it
					// is, so existing grants are never lowered or raised.
					if(consulta==null || consulta.isEmpty()){
						crearPermiso(grupo,recurso,tipoPermisoNinguno,tipoUsuario);
						
					}else{
						permisoAcceso = (PermisoAcceso)consulta.firstElement();								
					}						
					
				}
			}
		}
	}
	

	/**
	 * Runs initialisation, the update and the commit in that order inside one try block. Any
	 * exception from the lookups or the loop skips the commit and rolls back the whole batch, so
	 * no partial set of new permissions is saved.
	 */
	public static void main(String args[]) {
		try {
					
			initPersistencia();
			
			actualizarPermisosQueNoEstan();
			
			commit();
			
		} catch (Exception ee) {
			// Rollback comes before the stack trace is printed, so the transaction and connection
			// are released even if printing fails.
			rollback();
			ee.printStackTrace();
		}	
	}
}
