/*
 * Builds the access-permission rows for a group classroom, one fixed set per user role. The
 * constructor uses the Persistencia store to look up the user types, the three permission levels
 * and the resources by stored name or description, and caches each one in a field. Every later
 * call reads those fields, so construction must finish before any permission is created. Each
 * cargarPermisos method takes one Aula and walks a fixed list of resources, giving each a level.
 * It passes them to a role-specific wrapper, which calls crearPermiso to persist one PermisoAcceso
 * linking aula, resource, level and user type.
 */
package server.secretaria.grupo;

import comun.constantes.RECURSOS;
import comun.constantes.TIPO_PERMISOS;
import comun.constantes.TIPO_USUARIOS;

import java.sql.Connection;
import java.util.Hashtable;

import persistencia.Persistencia;
import persistencia.dominio.Aula;
import persistencia.dominio.Grupo;
import persistencia.dominio.PermisoAcceso;
import persistencia.dominio.Recurso;
import persistencia.dominio.TipoPermiso;
import persistencia.dominio.TipoUsuario;

/**
 * Keeps no per-call state. Once the constructor has filled the cached lookups, the same instance
 * can load permission sets for any number of Aula objects, one cargar call per role per Aula. The
 * fields and most helpers are protected, so subclasses and classes in this package can read the
 * cached entities or write single rows through the wrappers.
 */
public class CreaPermisosGrupo {

	/**
	 * The store used both for every name lookup in the constructor and for every write in
	 * crearPermiso. It must be non-null when passed in, because the first lookup calls it straight
	 * away.
	 */
	protected Persistencia persistencia;

	protected Connection conexionSQL = null;


	

	/**
	 * The TipoUsuario fields from here down to tipoUsuarioDirector are filled by
	 * levantarTiposUsuario. Each gets the first TipoUsuario whose nombre equals the matching
	 * TIPO_USUARIOS constant. They hold null only until the constructor runs, and the constructor
	 * either assigns them or throws.
	 */
	protected TipoUsuario tipoUsuarioAlumno = null;

	protected TipoUsuario tipoUsuarioTutor = null;

	protected TipoUsuario tipoUsuarioAdministrador = null;
	
	protected TipoUsuario tipoUsuarioAdministradorMateriales = null;

	protected TipoUsuario tipoUsuarioDocente = null;

	protected TipoUsuario tipoUsuarioMonitorSiat = null;

	protected TipoUsuario tipoUsuarioWebMaster = null;

	protected TipoUsuario tipoUsuarioResponsable = null;

	protected TipoUsuario tipoUsuarioColaborador = null;

	protected TipoUsuario tipoUsuarioCoordinador = null;

	protected TipoUsuario tipoUsuarioVeedor = null;

	protected TipoUsuario tipoUsuarioInvitado = null;

	protected TipoUsuario tipoUsuarioAsesor = null;

	protected TipoUsuario tipoUsuarioDirector = null;
	



	

	/**
	 * The Recurso fields down to recursoSecretaria are filled by levantarRecursos with the first
	 * Recurso whose nombre equals a RECURSOS constant. The permission sets read Inicio, the two
	 * forums, the activity resources, the two grading views, the five material-type resources,
	 * Calendario, Alertas, Anotador, the member-management trio and Secretaria.
	 */
	protected Recurso recursoChat = null;

	protected Recurso recursoInicio = null;

	protected Recurso recursoFaq = null;

	protected Recurso recursoPizarron = null;

	protected Recurso recursoForoOpinion = null;

	protected Recurso recursoForoAsunto = null;

	protected Recurso recursoEstadisticas = null;

	protected Recurso recursoEstadisticasAcceso = null;

	protected Recurso recursoActividades = null;
	
	protected Recurso recursoEnviarActividadesYVerCalificaciones = null;
	
	protected Recurso recursoRecibirYEvaluarActividades = null;

	protected Recurso recursoEvaluarActividades = null;

	protected Recurso recursoCrearActividades = null;

	protected Recurso recursoMaterial = null;

	protected Recurso recursoMaterialAdicional = null;

	protected Recurso recursoSoftware = null;

	protected Recurso recursoBibliografia = null;

	protected Recurso recursoEnlaces = null;

	protected Recurso recursoNoticias = null;

	protected Recurso recursoDatosPersonales = null;

	protected Recurso recursoInformacion = null;

	protected Recurso recursoCalendario = null;

	protected Recurso recursoAlertas = null;

	protected Recurso recursoContactos = null;

	protected Recurso recursoSeguimiento = null;

	protected Recurso recursoSecretaria = null;
	
	
	
	/**
	 * The three permission levels, loaded by levantarTipoPermiso; every PermisoAcceso this class
	 * writes carries one of them. Ninguno rows are written explicitly, so a role ends up with a
	 * stored no-access row for a resource rather than no row at all.
	 */
	protected TipoPermiso tipoPermisoNinguno = null;

	protected TipoPermiso tipoPermisoLectura = null;

	protected TipoPermiso tipoPermisoEscritura = null;

	/**
	 * These are declared after the permission levels but filled in the same levantarRecursos pass
	 * as the other Recurso fields. Their position among the declarations has no effect on when
	 * they are loaded.
	 */
	protected Recurso recursoGestionIntegrantes = null;

	protected Recurso recursoInvitacion = null;

	protected Recurso recursoSolicitud = null;
	
	protected Recurso recursoGrupos = null;
	
	protected Recurso recursoAdministracionGrupos = null;

	protected Recurso recursoAnotador = null;

	/**
	 * The two grading views are split by kind of role. The member sets (líder, suplente,
	 * participante, invited-or-interested and public) use recursoCalificacionesVistaAlumno. Every
	 * staff set uses recursoCalificacionesVistaTutor instead.
	 */
	protected Recurso recursoCalificacionesVistaTutor = null;

	protected Recurso recursoCalificacionesVistaAlumno = null;

	
	
	
	/**
	 * Group-role user types, loaded by levantarTiposRoles from the same TipoUsuario class as the
	 * platform roles above. They feed the five member permission sets, while the platform types
	 * feed the thirteen staff sets.
	 */
	protected TipoUsuario tipoUsuarioLider = null;

	protected TipoUsuario tipoUsuarioLiderSuplente = null;

	protected TipoUsuario tipoUsuarioParticipanteInvitadoInteresado = null;

	protected TipoUsuario tipousuarioParticipante = null;

	protected TipoUsuario tipoUsuarioUsuarioPublico = null;

	
	

	/**
	 * Runs four lookup passes before returning, so a successfully constructed object has its
	 * cached fields assigned. Any lookup failure propagates as the declared Exception, and the
	 * caller then receives no instance at all. No pass reads a field set by another, so their
	 * relative order does not matter, but all must complete before the first crearPermiso call.
	 */
	public CreaPermisosGrupo(Persistencia persistencia) throws Exception {
		// Assigned first because each levantar method dereferences this field on its first
		// statement.
		this.persistencia = persistencia;		
		levantarTiposUsuario();
		levantarTiposRoles();
		levantarTipoPermiso();
		levantarRecursos();
	}

	/**
	 * Each statement builds a filter string, asks persistencia for objects of class
	 * persistencia.dominio.Recurso that match it, and casts the first element of the result to
	 * Recurso. Only the first match is used, so if two Recurso rows share a nombre, the one
	 * returned first wins. If the result is an empty Vector, elementAt(0) throws
	 * ArrayIndexOutOfBoundsException, which leaves through the constructor.
	 */
	protected void levantarRecursos() throws Exception {
		// The filter is nombre== followed by the constant wrapped in double quotes, then one
		// trailing space. For a constant whose value were abc, the text passed would be
		// nombre=="abc" plus a space. With a String constant, joining the char '"' to it is String
		// concatenation, so the quotes become literal characters rather than a numeric sum.
		recursoChat = (Recurso) persistencia
				.getObjectosPorClaseYFiltro(
						"persistencia.dominio.Recurso",
						new StringBuffer("nombre==").append('"'+RECURSOS.CHAT+'"')
								.append(" ").toString()).elementAt(0);

		recursoInicio = (Recurso) persistencia
				.getObjectosPorClaseYFiltro(
						"persistencia.dominio.Recurso",
						new StringBuffer("nombre==").append('"'+RECURSOS.INICIO+'"')
								.append(" ").toString()).elementAt(0);

		recursoFaq = (Recurso) persistencia
				.getObjectosPorClaseYFiltro(
						"persistencia.dominio.Recurso",
						new StringBuffer("nombre==").append('"'+RECURSOS.FAQ+'"')
								.append(" ").toString()).elementAt(0);

		recursoPizarron = (Recurso) persistencia
				.getObjectosPorClaseYFiltro(
						"persistencia.dominio.Recurso",
						new StringBuffer("nombre==")
								.append('"'+RECURSOS.PIZARRON+'"')
								.append(" ").toString()).elementAt(0);

		recursoNoticias = (Recurso) persistencia
				.getObjectosPorClaseYFiltro(
						"persistencia.dominio.Recurso",
						new StringBuffer("nombre==")
								.append('"'+RECURSOS.NOTICIAS+'"')
								.append(" ").toString()).elementAt(0);

		recursoForoOpinion = (Recurso) persistencia
				.getObjectosPorClaseYFiltro(
						"persistencia.dominio.Recurso",
						new StringBuffer("nombre==")
								.append('"'+RECURSOS.FORO_OPINION+'"')
								.append(" ").toString()).elementAt(0);

		// Same query as the other resource lookups, only laid out on fewer lines; the filter text
		// it produces has the identical shape.
		recursoForoAsunto = (Recurso) persistencia.getObjectosPorClaseYFiltro(
				"persistencia.dominio.Recurso", new StringBuffer("nombre==")
						.append('"'+RECURSOS.FORO_ASUNTO+'"').append(" ")
						.toString()).elementAt(0);

		recursoEstadisticas = (Recurso) persistencia
				.getObjectosPorClaseYFiltro(
						"persistencia.dominio.Recurso",
						new StringBuffer("nombre==").append('"'+RECURSOS.ESTADISTICAS+'"')
								.append(" ").toString()).elementAt(0);

		recursoEstadisticasAcceso = (Recurso) persistencia
				.getObjectosPorClaseYFiltro(
						"persistencia.dominio.Recurso",
						new StringBuffer("nombre==")
								.append('"'+RECURSOS.ESTADISTICAS_ACCESO+'"')
								.append(" ").toString()).elementAt(0);

		// Actividades gets escritura in every permission set except the public one, where it is
		// lectura.
		recursoActividades = (Recurso) persistencia
				.getObjectosPorClaseYFiltro(
						"persistencia.dominio.Recurso",
						new StringBuffer("nombre==")
								.append('"'+RECURSOS.ACTIVIDADES+'"')
								.append(" ").toString()).elementAt(0);

		// Used only in the five member sets. It is escritura for líder, suplente and participante,
		// and lectura for invited-or-interested and public users.
		recursoEnviarActividadesYVerCalificaciones = (Recurso) persistencia
				.getObjectosPorClaseYFiltro(
						"persistencia.dominio.Recurso",
						new StringBuffer("nombre==")
								.append('"'+RECURSOS.ENVIAR_ACTIVIDADES_Y_VER_CALIFICACIONES+'"')
								.append(" ").toString()).elementAt(0);

		// This resource, recursoCrearActividades and recursoRecibirYEvaluarActividades are the
		// three activity-handling resources. All thirteen staff sets grant them escritura, and
		// none of the member sets lists them. That swap is why staff sets have 20 rows and member
		// sets 18.
		recursoEvaluarActividades = (Recurso) persistencia
				.getObjectosPorClaseYFiltro(
						"persistencia.dominio.Recurso",
						new StringBuffer("nombre==")
								.append('"'+RECURSOS.EVALUAR_ACTIVIDADES+'"')
								.append(" ").toString()).elementAt(0);
		
		recursoCrearActividades = (Recurso) persistencia
				.getObjectosPorClaseYFiltro(
						"persistencia.dominio.Recurso",
						new StringBuffer("nombre==")
								.append('"'+RECURSOS.CREAR_ACTIVIDADES+'"')
								.append(" ").toString()).elementAt(0);		

		

		recursoRecibirYEvaluarActividades = (Recurso) persistencia
		.getObjectosPorClaseYFiltro(
				"persistencia.dominio.Recurso",
				new StringBuffer("nombre==")
						.append('"'+RECURSOS.RECIBIR_Y_EVALUAR_ACTIVIDADES+'"')
						.append(" ").toString()).elementAt(0);
		
		
		// The five material-type resources loaded from here through recursoEnlaces (material,
		// material adicional, bibliografía, software, enlaces) are set to ninguno in every
		// permission set in this class.
		recursoMaterial = (Recurso) persistencia
				.getObjectosPorClaseYFiltro(
						"persistencia.dominio.Recurso",
						new StringBuffer("nombre==")
								.append('"'+RECURSOS.MATERIALES+'"')
								.append(" ").toString()).elementAt(0);

		recursoMaterialAdicional = (Recurso) persistencia
				.getObjectosPorClaseYFiltro(
						"persistencia.dominio.Recurso",
						new StringBuffer("nombre==")
								.append('"'+RECURSOS.MATERIALES_ADICIONALES+'"')
								.append(" ").toString()).elementAt(0);

		recursoBibliografia = (Recurso) persistencia
				.getObjectosPorClaseYFiltro(
						"persistencia.dominio.Recurso",
						new StringBuffer("nombre==")
								.append('"'+RECURSOS.BIBLIOGRAFIA+'"')
								.append(" ").toString()).elementAt(0);

		recursoSoftware = (Recurso) persistencia
				.getObjectosPorClaseYFiltro(
						"persistencia.dominio.Recurso",
						new StringBuffer("nombre==")
								.append('"'+RECURSOS.SOFTWARE+'"')
								.append(" ").toString()).elementAt(0);

		recursoEnlaces = (Recurso) persistencia
				.getObjectosPorClaseYFiltro(
						"persistencia.dominio.Recurso",
						new StringBuffer("nombre==")
								.append('"'+RECURSOS.ENLACES+'"')
								.append(" ").toString()).elementAt(0);

		recursoNoticias = (Recurso) persistencia
				.getObjectosPorClaseYFiltro(
						"persistencia.dominio.Recurso",
						new StringBuffer("nombre==")
								.append('"'+RECURSOS.NOTICIAS+'"')
								.append(" ").toString()).elementAt(0);

		recursoDatosPersonales = (Recurso) persistencia
				.getObjectosPorClaseYFiltro(
						"persistencia.dominio.Recurso",
						new StringBuffer("nombre==")
								.append('"'+RECURSOS.SOLICITUD_DE_AULA+'"')
								.append(" ").toString()).elementAt(0);

		recursoInformacion = (Recurso) persistencia
				.getObjectosPorClaseYFiltro(
						"persistencia.dominio.Recurso",
						new StringBuffer("nombre==")
								.append('"'+RECURSOS.INFORMACION+'"')
								.append(" ").toString()).elementAt(0);

		recursoCalendario = (Recurso) persistencia
				.getObjectosPorClaseYFiltro(
						"persistencia.dominio.Recurso",
						new StringBuffer("nombre==")
								.append('"'+RECURSOS.CALENDARIO+'"')
								.append(" ").toString()).elementAt(0);

		recursoAlertas = (Recurso) persistencia
				.getObjectosPorClaseYFiltro(
						"persistencia.dominio.Recurso",
						new StringBuffer("nombre==")
								.append('"'+RECURSOS.ALERTAS+'"')
								.append(" ").toString()).elementAt(0);

		recursoContactos = (Recurso) persistencia
				.getObjectosPorClaseYFiltro(
						"persistencia.dominio.Recurso",
						new StringBuffer("nombre==")
								.append('"'+RECURSOS.CONTACTOS+'"')
								.append(" ").toString()).elementAt(0);

		recursoSeguimiento = (Recurso) persistencia
				.getObjectosPorClaseYFiltro(
						"persistencia.dominio.Recurso",
						new StringBuffer("nombre==")
								.append('"'+RECURSOS.SEGUIMIENTO+'"')
								.append(" ").toString()).elementAt(0);

		// Anotador is escritura for most roles, lectura only for public users, and ninguno for
		// invitado, asesor, director and administrador.
		recursoAnotador = (Recurso) persistencia
		.getObjectosPorClaseYFiltro(
				"persistencia.dominio.Recurso",
				new StringBuffer("nombre==")
						.append('"'+RECURSOS.ANOTADOR+'"')
						.append(" ").toString()).elementAt(0);
			
		recursoGrupos = (Recurso) persistencia
		.getObjectosPorClaseYFiltro(
				"persistencia.dominio.Recurso",
				new StringBuffer("nombre==")
						.append('"'+RECURSOS.GRUPO+'"')
						.append(" ").toString()).elementAt(0);
		

		

		// Gestión de integrantes, invitación and solicitud always share one level within a set.
		// They are escritura for staff, líder, suplente and participante; lectura for
		// invited-or-interested users; and ninguno for public users.
		recursoGestionIntegrantes = (Recurso) persistencia
		.getObjectosPorClaseYFiltro(
				"persistencia.dominio.Recurso",
				new StringBuffer("nombre==")
						.append('"'+RECURSOS.GESTION_INTEGRANTES+'"')
						.append(" ").toString()).elementAt(0);
		recursoInvitacion = (Recurso) persistencia
		.getObjectosPorClaseYFiltro(
				"persistencia.dominio.Recurso",
				new StringBuffer("nombre==")
						.append('"'+RECURSOS.INVITACION+'"')
						.append(" ").toString()).elementAt(0);
		recursoSolicitud = (Recurso) persistencia
		.getObjectosPorClaseYFiltro(
				"persistencia.dominio.Recurso",
				new StringBuffer("nombre==")
						.append('"'+RECURSOS.SOLICITUD+'"')
						.append(" ").toString()).elementAt(0);

		recursoCalificacionesVistaAlumno = (Recurso) persistencia
		.getObjectosPorClaseYFiltro(
				"persistencia.dominio.Recurso",
				new StringBuffer("nombre==")
						.append('"'+RECURSOS.CALIFICACIONES_VISTA_ALUMNO+'"')
						.append(" ").toString()).elementAt(0);
		
		// Secretaria is the last row of every permission set. It is escritura everywhere except
		// for invited-or-interested and public users, who get lectura.
		recursoSecretaria = (Recurso) persistencia
		.getObjectosPorClaseYFiltro(
				"persistencia.dominio.Recurso",
				new StringBuffer("nombre==")
						.append('"'+RECURSOS.SECRETARIA_GRUPO+'"')
						.append(" ").toString()).elementAt(0);
		
		recursoCalificacionesVistaTutor = (Recurso) persistencia
		.getObjectosPorClaseYFiltro(
				"persistencia.dominio.Recurso",
				new StringBuffer("nombre==")
						.append('"'+RECURSOS.CALIFICACIONES_VISTA_TUTOR+'"')
						.append(" ").toString()).elementAt(0);
		
		recursoAdministracionGrupos = (Recurso) persistencia
		.getObjectosPorClaseYFiltro(
				"persistencia.dominio.Recurso",
				new StringBuffer("nombre==")
						.append('"'+RECURSOS.ADMINISTRACION_DE_GRUPOS+'"')
						.append(" ").toString()).elementAt(0);
	}
	
	
	
	/**
	 * Same first-match lookup as levantarRecursos, but on class persistencia.dominio.TipoPermiso
	 * and on the descripcion property instead of nombre. Each stored level must carry exactly the
	 * description held by its TIPO_PERMISOS constant to be found.
	 */
	protected void levantarTipoPermiso() throws Exception {
		// Ninguno is looked up like the other two levels, so a no-access level must exist as a
		// stored record before any set can be written.
		tipoPermisoNinguno = (TipoPermiso) persistencia
		.getObjectosPorClaseYFiltro(
				"persistencia.dominio.TipoPermiso",
				new StringBuffer("descripcion==")
						.append('"'+TIPO_PERMISOS.NINGUNO+'"')
						.append(" ").toString()).elementAt(0);
		tipoPermisoLectura = (TipoPermiso) persistencia
				.getObjectosPorClaseYFiltro(
						"persistencia.dominio.TipoPermiso",
						new StringBuffer("descripcion==")
								.append('"'+TIPO_PERMISOS.LECTURA+'"')
								.append(" ").toString()).elementAt(0);

		tipoPermisoEscritura = (TipoPermiso) persistencia
				.getObjectosPorClaseYFiltro(
						"persistencia.dominio.TipoPermiso",
						new StringBuffer("descripcion==")
								.append('"'+TIPO_PERMISOS.ESCRITURA+'"')
								.append(" ").toString()).elementAt(0);
	}
	
	/**
	 * Looks up the platform-wide user types. Each must exist in the store under exactly the nombre
	 * held by its TIPO_USUARIOS constant. Otherwise an empty Vector result makes elementAt(0)
	 * throw before any permission can be written.
	 */
	protected void levantarTiposUsuario() throws Exception {		

		tipoUsuarioAlumno = (TipoUsuario) persistencia
				.getObjectosPorClaseYFiltro(
						"persistencia.dominio.TipoUsuario",
						new StringBuffer("nombre==").append('"'+TIPO_USUARIOS.ALUMNO+'"')
								.append(" ").toString()).elementAt(0);		

		// Same lookup laid out on fewer lines; only the formatting differs from the neighbouring
		// statements.
		tipoUsuarioTutor = (TipoUsuario) persistencia.getObjectosPorClaseYFiltro(
				"persistencia.dominio.TipoUsuario", new StringBuffer("nombre==")
						.append('"'+TIPO_USUARIOS.TUTOR+'"')
				.append(" ").toString()).elementAt(0);

		tipoUsuarioAdministrador = (TipoUsuario) persistencia
				.getObjectosPorClaseYFiltro(
						"persistencia.dominio.TipoUsuario",
						new StringBuffer("nombre==").append('"'+TIPO_USUARIOS.ADMINISTRADOR+'"')
								.append(" ").toString()).elementAt(0);

		tipoUsuarioAdministradorMateriales = (TipoUsuario) persistencia
		.getObjectosPorClaseYFiltro(
				"persistencia.dominio.TipoUsuario",
				new StringBuffer("nombre==")
						.append('"'+TIPO_USUARIOS.ADMINISTRADOR_MATERIALES+'"')
						.append(" ").toString()).elementAt(0);

		tipoUsuarioMonitorSiat = (TipoUsuario) persistencia
		.getObjectosPorClaseYFiltro(
				"persistencia.dominio.TipoUsuario",
				new StringBuffer("nombre==")
						.append('"'+TIPO_USUARIOS.MONITOR_SIAT+'"')
						.append(" ").toString()).elementAt(0);

		tipoUsuarioWebMaster = (TipoUsuario) persistencia
		.getObjectosPorClaseYFiltro(
				"persistencia.dominio.TipoUsuario",
				new StringBuffer("nombre==")
						.append('"'+TIPO_USUARIOS.WEBMASTER+'"')
						.append(" ").toString()).elementAt(0);

		tipoUsuarioResponsable = (TipoUsuario) persistencia
		.getObjectosPorClaseYFiltro(
				"persistencia.dominio.TipoUsuario",
				new StringBuffer("nombre==")
						.append('"'+TIPO_USUARIOS.RESPONSABLE+'"')
						.append(" ").toString()).elementAt(0);

		tipoUsuarioColaborador = (TipoUsuario) persistencia
		.getObjectosPorClaseYFiltro(
				"persistencia.dominio.TipoUsuario",
				new StringBuffer("nombre==")
						.append('"'+TIPO_USUARIOS.COLABORADOR+'"')
						.append(" ").toString()).elementAt(0);

		tipoUsuarioCoordinador = (TipoUsuario) persistencia
		.getObjectosPorClaseYFiltro(
				"persistencia.dominio.TipoUsuario",
				new StringBuffer("nombre==")
						.append('"'+TIPO_USUARIOS.COORDINADOR+'"')
						.append(" ").toString()).elementAt(0);

		tipoUsuarioDocente = (TipoUsuario) persistencia
		.getObjectosPorClaseYFiltro(
				"persistencia.dominio.TipoUsuario",
				new StringBuffer("nombre==")
						.append('"'+TIPO_USUARIOS.DOCENTE+'"')
						.append(" ").toString()).elementAt(0);

		tipoUsuarioVeedor = (TipoUsuario) persistencia
		.getObjectosPorClaseYFiltro(
				"persistencia.dominio.TipoUsuario",
				new StringBuffer("nombre==")
						.append('"'+TIPO_USUARIOS.VEEDOR+'"')
						.append(" ").toString()).elementAt(0);

		tipoUsuarioInvitado = (TipoUsuario) persistencia
		.getObjectosPorClaseYFiltro(
				"persistencia.dominio.TipoUsuario",
				new StringBuffer("nombre==")
						.append('"'+TIPO_USUARIOS.INVITADO+'"')
						.append(" ").toString()).elementAt(0);
		
		// The asesor field is matched against TIPO_USUARIOS.ASESOR_PEDAGOGICO, so the constant's
		// name is not the field's name.
		tipoUsuarioAsesor = (TipoUsuario) persistencia
		.getObjectosPorClaseYFiltro(
				"persistencia.dominio.TipoUsuario",
				new StringBuffer("nombre==")
						.append('"'+TIPO_USUARIOS.ASESOR_PEDAGOGICO+'"')
						.append(" ").toString()).elementAt(0);
		
		tipoUsuarioDirector= (TipoUsuario) persistencia
		.getObjectosPorClaseYFiltro(
				"persistencia.dominio.TipoUsuario",
				new StringBuffer("nombre==")
						.append('"'+TIPO_USUARIOS.DIRECTOR+'"')
						.append(" ").toString()).elementAt(0);
	}

	
	/**
	 * Loads the group-internal roles from the same TipoUsuario class with the same nombre filter
	 * as levantarTiposUsuario. The constructor runs it second, but it reads nothing the first pass
	 * sets.
	 */
	protected void levantarTiposRoles() throws Exception {		

		tipoUsuarioLider = (TipoUsuario) persistencia
		.getObjectosPorClaseYFiltro(
				"persistencia.dominio.TipoUsuario",
				new StringBuffer("nombre==").append('"'+TIPO_USUARIOS.LIDER+'"')
						.append(" ").toString()).elementAt(0);		

		tipoUsuarioLiderSuplente = (TipoUsuario) persistencia.getObjectosPorClaseYFiltro(
						"persistencia.dominio.TipoUsuario", new StringBuffer("nombre==")
								.append('"'+TIPO_USUARIOS.LIDER_SUPLENTE+'"')
								.append(" ").toString()).elementAt(
								0);
		tipousuarioParticipante = (TipoUsuario) persistencia
		.getObjectosPorClaseYFiltro(
				"persistencia.dominio.TipoUsuario",
				new StringBuffer("nombre==")
						.append('"'+TIPO_USUARIOS.PARTICIPANTE+'"')
						.append(" ").toString()).elementAt(0);
		// The only type fed to cargarPermisosParticipanteInvitadoInteresadoGrupo, matched by
		// TIPO_USUARIOS.PARTICIPANTE_INVITADO_O_INTERESADO.
		tipoUsuarioParticipanteInvitadoInteresado = (TipoUsuario) persistencia
		.getObjectosPorClaseYFiltro(
				"persistencia.dominio.TipoUsuario",
				new StringBuffer("nombre==")
						.append('"'+TIPO_USUARIOS.PARTICIPANTE_INVITADO_O_INTERESADO+'"')
						.append(" ").toString()).elementAt(0);
		// Loaded here with the group roles; it is the user type on every row written by
		// cargarPermisosUsuarioGrupoPublico.
		tipoUsuarioUsuarioPublico = (TipoUsuario) persistencia
		.getObjectosPorClaseYFiltro(
				"persistencia.dominio.TipoUsuario",
				new StringBuffer("nombre==")
						.append('"'+TIPO_USUARIOS.USUARIO_PUBLICO+'"')
						.append(" ").toString()).elementAt(0);
	}

	

	
	/****************************************************
	 * CREAR PERMISO
	 ****************************************************/

	public void crearPermiso(Aula aula,Recurso recurso,TipoPermiso tipoPermiso,TipoUsuario tipoUsuario) {
		// Creates one fresh PermisoAcceso per call. This method does not look for an existing row
		// with the same aula, resource and user type, so running a cargar method twice for one
		// Aula writes each of its rows twice. All four links are set before the object is handed
		// to the store, and null arguments are passed through unchecked.
		PermisoAcceso permisoAcceso = new PermisoAcceso();
		permisoAcceso.setRecurso(recurso);
		permisoAcceso.setTipoPermiso(tipoPermiso);
		permisoAcceso.setAula(aula);
		permisoAcceso.setTipoUsuario(tipoUsuario);
		// This method neither opens nor commits a transaction around the write; it leaves that
		// handling to persistencia.
		persistencia.hacerPersistente(permisoAcceso);
	}	

	/**
	 * Creates and persists one Grupo with the given nombre and a fixed descripción. It writes no
	 * PermisoAcceso rows itself, so the cargar methods are what attach permissions to a classroom.
	 */
	public void crearPlantillaDePermisosEstandarParaGruposHechaPorUsuario(String nombre,Hashtable tabalaArmadaPorElUsuario) {
		Grupo grupo = new Grupo();
		grupo.setNombre(nombre);
		grupo.setDescripcion("Sin descripción");		
		persistencia.hacerPersistente(grupo);
	}
	
	/**
	 * Each wrapper from here down fixes the user-type argument to one cached field and forwards
	 * the rest unchanged to crearPermiso. That way a permission set only has to list resource and
	 * level.
	 */
	protected void crearPermisoIntegranteLiderGrupo(Aula grupo,Recurso recurso,TipoPermiso tipoPermiso) {		
		crearPermiso(grupo, recurso, tipoPermiso, tipoUsuarioLider);		
	}
	
	protected void crearPermisoIntegranteLiderSuplenteGrupo(Aula grupo,Recurso recurso,TipoPermiso tipoPermiso) {		
		crearPermiso(grupo, recurso, tipoPermiso, tipoUsuarioLiderSuplente);		
	}

	/**
	 * Passes tipoUsuarioParticipanteInvitadoInteresado, the group role for invited or interested
	 * members. It is a different record from the platform invitado type used by
	 * crearPermisoInvitado.
	 */
	protected void crearPermisoIntegranteParticipanteInvitadoOInteresadoGrupo(Aula grupo,Recurso recurso,TipoPermiso tipoPermiso) {		
		crearPermiso(grupo, recurso, tipoPermiso, tipoUsuarioParticipanteInvitadoInteresado);		
	}
	
	protected void crearPermisoIntegranteParticipanteGrupo(Aula grupo,Recurso recurso,TipoPermiso tipoPermiso) {		
		crearPermiso(grupo, recurso, tipoPermiso, tipousuarioParticipante);		
	}
	
	/**
	 * Public-user rows are tied to tipoUsuarioUsuarioPublico, loaded with the group roles, not to
	 * any platform-wide type.
	 */
	protected void crearPermisoUsuarioGrupoPublico(Aula grupo,Recurso recurso,TipoPermiso tipoPermiso) {				
		crearPermiso(grupo, recurso, tipoPermiso, tipoUsuarioUsuarioPublico);		
	}

	
	/**
	 * The platform-role wrappers below pass the types loaded by levantarTiposUsuario; the
	 * group-role wrappers above pass those from levantarTiposRoles.
	 */
	protected void crearPermisoMonitorSiat(Aula aula,Recurso recurso,TipoPermiso tipoPermiso) {		
		crearPermiso(aula, recurso, tipoPermiso, tipoUsuarioMonitorSiat);		
	}
	
	
	protected void crearPermisoColaborador(Aula aula,Recurso recurso,TipoPermiso tipoPermiso) {		
		crearPermiso(aula, recurso, tipoPermiso, tipoUsuarioColaborador);		
	}

	protected void crearPermisoCoordinador(Aula aula,Recurso recurso,TipoPermiso tipoPermiso) {	
		crearPermiso(aula, recurso, tipoPermiso, tipoUsuarioCoordinador);		
	}
	
	protected void crearPermisoResponsable(Aula aula,Recurso recurso,TipoPermiso tipoPermiso) {		
		crearPermiso(aula, recurso, tipoPermiso, tipoUsuarioResponsable);		
	}

	protected void crearPermisoWebMaster(Aula aula,Recurso recurso,TipoPermiso tipoPermiso) {		
		crearPermiso(aula, recurso, tipoPermiso, tipoUsuarioWebMaster);		
	}
	
	protected void crearPermisoTutor(Aula aula,Recurso recurso,TipoPermiso tipoPermiso) {		
		crearPermiso(aula, recurso, tipoPermiso, tipoUsuarioTutor);		
	}

	
	protected void crearPermisoDocente(Aula aula,Recurso recurso,TipoPermiso tipoPermiso) {		
		crearPermiso(aula, recurso, tipoPermiso, tipoUsuarioDocente);		
	}

	protected void crearPermisoAdministradorMateriales(Aula aula,Recurso recurso,TipoPermiso tipoPermiso) {		
		crearPermiso(aula, recurso, tipoPermiso, tipoUsuarioAdministradorMateriales);		
	}
	
	protected void crearPermisoAdministrador(Aula aula,Recurso recurso,TipoPermiso tipoPermiso) {		
		crearPermiso(aula, recurso, tipoPermiso, tipoUsuarioAdministrador);		
	}
	
	
	protected void crearPermisoAlumno(Aula aula,Recurso recurso,TipoPermiso tipoPermiso) {		
		crearPermiso(aula, recurso, tipoPermiso, tipoUsuarioAlumno);		
	}

	/**
	 * The veedor, invitado and asesor wrappers are public. Callers outside the class and package
	 * can therefore write single rows for those types without loading a whole set.
	 */
	public void crearPermisoVeedor(Aula aula,Recurso recurso,TipoPermiso tipoPermiso) {		
		crearPermiso(aula, recurso, tipoPermiso, tipoUsuarioVeedor);		
	}
	
	public void crearPermisoInvitado(Aula aula,Recurso recurso,TipoPermiso tipoPermiso) {		
		crearPermiso(aula, recurso, tipoPermiso, tipoUsuarioInvitado);		
	}
	
	public void crearPermisoAsesor(Aula aula,Recurso recurso,TipoPermiso tipoPermiso) {		
		crearPermiso(aula, recurso, tipoPermiso, tipoUsuarioAsesor);		
	}
	
	protected void crearPermisoDirector(Aula aula,Recurso recurso,TipoPermiso tipoPermiso) {		
		crearPermiso(aula, recurso, tipoPermiso, tipoUsuarioDirector);		
	}
	
	
	
	/****************************************************
	 * CARGAR PERMISOS DEL GRUPO POR TIPO DE USUARIO
	 ****************************************************/
	
	public void cargarPermisosLiderGrupo(Aula grupo) {		
		// Writes the 18-row líder set for one Aula. Lectura: Inicio, the student grading view and
		// Alertas. Escritura: both forums, Actividades, sending activities, Calendario, Anotador,
		// the member-management trio and Secretaria. Ninguno: the five material resources. Each
		// row is written independently, so the order of these calls does not change what is
		// stored.
		crearPermisoIntegranteLiderGrupo(grupo, recursoInicio, tipoPermisoLectura);
		// ForoAsunto is escritura for líder, suplente and participante, but lectura for every
		// staff role and for invited or public users.
		crearPermisoIntegranteLiderGrupo(grupo, recursoForoAsunto, tipoPermisoEscritura);
		crearPermisoIntegranteLiderGrupo(grupo, recursoForoOpinion, tipoPermisoEscritura);
		crearPermisoIntegranteLiderGrupo(grupo, recursoActividades, tipoPermisoEscritura);
		crearPermisoIntegranteLiderGrupo(grupo, recursoEnviarActividadesYVerCalificaciones, tipoPermisoEscritura);
		crearPermisoIntegranteLiderGrupo(grupo, recursoCalificacionesVistaAlumno, tipoPermisoLectura);
		// Material rows are stored as ninguno rather than left out, so a lookup for this role and
		// resource finds an explicit no-access row.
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
	 * Row for row, the same 18 levels as the líder set, tied to tipoUsuarioLiderSuplente instead.
	 * Keeping the two roles equal means changing both lists together.
	 */
	public void cargarPermisosLiderSuplenteGrupo(Aula grupo) {		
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
	 * Again identical to the líder set, level for level, for tipousuarioParticipante; participants
	 * get the same escritura on member management and Secretaria as the leaders.
	 */
	public void cargarPermisosParticipanteGrupo(Aula grupo) {		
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
	 * Differs from the participante set on six of its 18 rows. ForoAsunto, sending activities,
	 * gestión de integrantes, invitación, solicitud and Secretaria drop from escritura to lectura.
	 * ForoOpinion, Actividades, Calendario and Anotador stay escritura.
	 */
	public void cargarPermisosParticipanteInvitadoInteresadoGrupo(Aula grupo) {		
		crearPermisoIntegranteParticipanteInvitadoOInteresadoGrupo(grupo, recursoInicio, tipoPermisoLectura);
		crearPermisoIntegranteParticipanteInvitadoOInteresadoGrupo(grupo, recursoForoAsunto, tipoPermisoLectura);
		crearPermisoIntegranteParticipanteInvitadoOInteresadoGrupo(grupo, recursoForoOpinion, tipoPermisoEscritura);
		crearPermisoIntegranteParticipanteInvitadoOInteresadoGrupo(grupo, recursoActividades, tipoPermisoEscritura);
		// Sending activities is lectura here, so this role can see but not use the submission
		// resource, while Actividades itself stays escritura.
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
		// The member-management trio and Secretaria all become lectura for this role, one step
		// below the participante set and one step above the public set.
		crearPermisoIntegranteParticipanteInvitadoOInteresadoGrupo(grupo, recursoGestionIntegrantes, tipoPermisoLectura);
		crearPermisoIntegranteParticipanteInvitadoOInteresadoGrupo(grupo, recursoInvitacion, tipoPermisoLectura);
		crearPermisoIntegranteParticipanteInvitadoOInteresadoGrupo(grupo, recursoSolicitud, tipoPermisoLectura);	
		crearPermisoIntegranteParticipanteInvitadoOInteresadoGrupo(grupo, recursoSecretaria, tipoPermisoLectura);
	}
	
	
	
	/**
	 * The most restricted set, with no escritura row at all, giving 9 lectura and 9 ninguno rows.
	 * Lectura: Inicio, both forums, Actividades, sending activities, Calendario, Alertas, Anotador
	 * and Secretaria. Ninguno: the student grading view, the five material resources and the
	 * member-management trio.
	 */
	public void cargarPermisosUsuarioGrupoPublico(Aula grupo) {
		crearPermisoUsuarioGrupoPublico(grupo, recursoInicio, tipoPermisoLectura);
		crearPermisoUsuarioGrupoPublico(grupo, recursoForoAsunto, tipoPermisoLectura);
		crearPermisoUsuarioGrupoPublico(grupo, recursoForoOpinion, tipoPermisoLectura);
		crearPermisoUsuarioGrupoPublico(grupo, recursoActividades, tipoPermisoLectura);
		crearPermisoUsuarioGrupoPublico(grupo, recursoEnviarActividadesYVerCalificaciones, tipoPermisoLectura);
		// The public user is the only member role with ninguno on a grading view; every other
		// member set has lectura on recursoCalificacionesVistaAlumno.
		crearPermisoUsuarioGrupoPublico(grupo, recursoCalificacionesVistaAlumno, tipoPermisoNinguno);
		crearPermisoUsuarioGrupoPublico(grupo, recursoMaterial, tipoPermisoNinguno);
		crearPermisoUsuarioGrupoPublico(grupo, recursoEnlaces, tipoPermisoNinguno);
		crearPermisoUsuarioGrupoPublico(grupo, recursoBibliografia, tipoPermisoNinguno);
		crearPermisoUsuarioGrupoPublico(grupo, recursoSoftware, tipoPermisoNinguno);
		crearPermisoUsuarioGrupoPublico(grupo, recursoMaterialAdicional, tipoPermisoNinguno);
		// Calendario is lectura only in this set; every other set in the class grants escritura.
		crearPermisoUsuarioGrupoPublico(grupo, recursoCalendario, tipoPermisoLectura);
		crearPermisoUsuarioGrupoPublico(grupo, recursoAlertas, tipoPermisoLectura);
		// This is the only lectura Anotador row in the class; every other set has either escritura
		// or ninguno here.
		crearPermisoUsuarioGrupoPublico(grupo, recursoAnotador, tipoPermisoLectura);
		crearPermisoUsuarioGrupoPublico(grupo, recursoGestionIntegrantes, tipoPermisoNinguno);
		crearPermisoUsuarioGrupoPublico(grupo, recursoInvitacion, tipoPermisoNinguno);
		crearPermisoUsuarioGrupoPublico(grupo, recursoSolicitud, tipoPermisoNinguno);	
		crearPermisoUsuarioGrupoPublico(grupo, recursoSecretaria, tipoPermisoLectura);
	}

	
	/**
	 * First of the 20-row staff sets, which replace the two student-side resources with the three
	 * activity-handling resources and the tutor grading view. Docente gets lectura on Inicio,
	 * ForoAsunto and Alertas, and ninguno on the five material resources. Every other row is
	 * escritura: ForoOpinion, Actividades, the activity-handling trio, the tutor grading view,
	 * Calendario, Anotador, the member-management trio and Secretaria.
	 */
	public void cargarPermisosDocenteGrupo(Aula grupo) {
		crearPermisoDocente(grupo, recursoInicio, tipoPermisoLectura);
		crearPermisoDocente(grupo, recursoForoAsunto, tipoPermisoLectura);
		crearPermisoDocente(grupo, recursoForoOpinion, tipoPermisoEscritura);
		crearPermisoDocente(grupo, recursoActividades, tipoPermisoEscritura);
		crearPermisoDocente(grupo, recursoRecibirYEvaluarActividades, tipoPermisoEscritura);
		crearPermisoDocente(grupo, recursoEvaluarActividades, tipoPermisoEscritura);
		crearPermisoDocente(grupo, recursoCrearActividades, tipoPermisoEscritura);
		// The tutor grading view is escritura for ten staff roles (docente, monitor, tutor,
		// webmaster, veedor, invitado, asesor, director, administrador, administrador de
		// materiales). It is lectura only for colaborador, coordinador and responsable.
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
	 * Same as the docente set except the tutor grading view, which is lectura here. Coordinador
	 * and responsable below use this same pattern, giving 4 lectura, 11 escritura and 5 ninguno
	 * rows.
	 */
	public void cargarPermisosColaboradorGrupo(Aula grupo) {		
		crearPermisoColaborador(grupo, recursoInicio, tipoPermisoLectura);
		crearPermisoColaborador(grupo, recursoForoAsunto, tipoPermisoLectura);
		crearPermisoColaborador(grupo, recursoForoOpinion, tipoPermisoEscritura);
		crearPermisoColaborador(grupo, recursoActividades, tipoPermisoEscritura);
		crearPermisoColaborador(grupo, recursoRecibirYEvaluarActividades, tipoPermisoEscritura);
		crearPermisoColaborador(grupo, recursoEvaluarActividades, tipoPermisoEscritura);
		crearPermisoColaborador(grupo, recursoCrearActividades, tipoPermisoEscritura);
		// The single row where this pattern departs from the docente set; the activity-handling
		// rows above stay escritura.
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
	 * Levels identical to cargarPermisosColaboradorGrupo. Only the material rows are listed in a
	 * different order, which has no effect on what is stored.
	 */
	public void cargarPermisosCoodinadorGrupo(Aula grupo) {		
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
	 * Matches the colaborador and coordinador pattern: lectura on the tutor grading view,
	 * escritura on the activity-handling and member-management resources.
	 */
	public void cargarPermisosResponsableGrupo(Aula grupo) {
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
	 * Identical levels to the docente set, including escritura on the tutor grading view and on
	 * Anotador.
	 */
	public void cargarPermisosMonitorSIATGrupo(Aula grupo) {
		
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
	 * Docente pattern again: 3 lectura, 12 escritura and 5 ninguno rows for tipoUsuarioTutor.
	 */
	public void cargarPermisosTutorGrupo(Aula grupo) {
		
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
	 * Docente pattern for tipoUsuarioWebMaster. Even this role gets only lectura on Inicio and
	 * ForoAsunto and ninguno on the material resources.
	 */
	public void cargarPermisosWebMasterGrupo(Aula grupo) {		
		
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
	 * Docente pattern for tipoUsuarioVeedor, with escritura on the activity-handling resources and
	 * the tutor grading view.
	 */
	public void cargarPermisosVeedorGrupo(Aula grupo) {		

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
	 * Same as the docente set except Anotador, which is ninguno. Asesor, director and
	 * administrador below share exactly this pattern, giving 3 lectura, 11 escritura and 6 ninguno
	 * rows. This platform invitado type gets escritura on member management, unlike the
	 * invited-or-interested group role.
	 */
	public void cargarPermisosInvitadoGrupo(Aula grupo) {		
		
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
		// Anotador ninguno is the one row separating this pattern from the docente set.
		crearPermisoInvitado(grupo, recursoAnotador, tipoPermisoNinguno);
		crearPermisoInvitado(grupo, recursoGestionIntegrantes, tipoPermisoEscritura);
		crearPermisoInvitado(grupo, recursoInvitacion, tipoPermisoEscritura);
		crearPermisoInvitado(grupo, recursoSolicitud, tipoPermisoEscritura);		
		crearPermisoInvitado(grupo, recursoSecretaria, tipoPermisoEscritura);
	}
	

	/**
	 * Invitado pattern for tipoUsuarioAsesor: escritura on the activity-handling resources and the
	 * tutor grading view, ninguno on Anotador.
	 */
	public void cargarPermisosAsesorGrupo(Aula grupo) {		

		crearPermisoAsesor(grupo, recursoInicio, tipoPermisoLectura);
		crearPermisoAsesor(grupo, recursoForoAsunto, tipoPermisoLectura);
		crearPermisoAsesor(grupo, recursoForoOpinion, tipoPermisoEscritura);
		crearPermisoAsesor(grupo, recursoActividades, tipoPermisoEscritura);
		crearPermisoAsesor(grupo, recursoRecibirYEvaluarActividades, tipoPermisoEscritura);
		crearPermisoAsesor(grupo, recursoEvaluarActividades, tipoPermisoEscritura);
		crearPermisoAsesor(grupo, recursoCrearActividades, tipoPermisoEscritura);
		crearPermisoAsesor(grupo, recursoCalificacionesVistaTutor, tipoPermisoEscritura);
		crearPermisoAsesor(grupo, recursoMaterial, tipoPermisoNinguno);
		crearPermisoAsesor(grupo, recursoEnlaces, tipoPermisoNinguno);
		crearPermisoAsesor(grupo, recursoBibliografia, tipoPermisoNinguno);
		crearPermisoAsesor(grupo, recursoSoftware, tipoPermisoNinguno);
		crearPermisoAsesor(grupo, recursoMaterialAdicional, tipoPermisoNinguno);
		crearPermisoAsesor(grupo, recursoCalendario, tipoPermisoEscritura);
		crearPermisoAsesor(grupo, recursoAlertas, tipoPermisoLectura);
		crearPermisoAsesor(grupo, recursoAnotador, tipoPermisoNinguno);
		crearPermisoAsesor(grupo, recursoGestionIntegrantes, tipoPermisoEscritura);
		crearPermisoAsesor(grupo, recursoInvitacion, tipoPermisoEscritura);
		crearPermisoAsesor(grupo, recursoSolicitud, tipoPermisoEscritura);		
		crearPermisoAsesor(grupo, recursoSecretaria, tipoPermisoEscritura);
	}
	
	
	/**
	 * Invitado pattern for tipoUsuarioDirector, row for row.
	 */
	public void cargarPermisosDirectorGrupo(Aula grupo) {		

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
		// Ninguno here, as for invitado, asesor and administrador; changing it would move director
		// onto the docente pattern.
		crearPermisoDirector(grupo, recursoAnotador, tipoPermisoNinguno);
		crearPermisoDirector(grupo, recursoGestionIntegrantes, tipoPermisoEscritura);
		crearPermisoDirector(grupo, recursoInvitacion, tipoPermisoEscritura);
		crearPermisoDirector(grupo, recursoSolicitud, tipoPermisoEscritura);		
		crearPermisoDirector(grupo, recursoSecretaria, tipoPermisoEscritura);
	}

	
	/**
	 * Invitado pattern for tipoUsuarioAdministrador, including ninguno on Anotador.
	 */
	public void cargarPermisosAdministradorGrupo(Aula grupo) {		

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
	 * Despite the similar name, this set follows the docente levels, not the administrador ones.
	 * Anotador is escritura here but ninguno in cargarPermisosAdministradorGrupo.
	 */
	public void cargarPermisosAdministradorMaterialesGrupo(Aula grupo) {		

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
		// The row that differs from the administrador set; every other level matches it.
		crearPermisoAdministradorMateriales(grupo, recursoAnotador, tipoPermisoEscritura);
		crearPermisoAdministradorMateriales(grupo, recursoGestionIntegrantes, tipoPermisoEscritura);
		crearPermisoAdministradorMateriales(grupo, recursoInvitacion, tipoPermisoEscritura);
		crearPermisoAdministradorMateriales(grupo, recursoSolicitud, tipoPermisoEscritura);		
		crearPermisoAdministradorMateriales(grupo, recursoSecretaria, tipoPermisoEscritura);
	}	
}
