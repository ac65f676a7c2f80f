/*
 * Builds the default access-permission records for a classroom (Aula): each record links one
 * Recurso to one TipoPermiso for one TipoUsuario in that Aula. The constructor first fetches from
 * persistencia every user type, permission type and resource the grant methods need and caches
 * them in fields. The cargarPermisos methods then only read those fields and call crearPermiso
 * once per grant. cargarPermisosAulaPublica runs all twelve per-role methods in a row, creating
 * 173 records per call. No method checks for records that already exist, so running a loader twice
 * on the same Aula stores a second copy of its grants.
 */
package server.secretaria.aulaPublica;

import comun.constantes.RECURSOS;
import comun.constantes.TIPO_PERMISOS;
import comun.constantes.TIPO_USUARIOS;

import persistencia.Persistencia;
import persistencia.dominio.Aula;
import persistencia.dominio.PermisoAcceso;
import persistencia.dominio.Recurso;
import persistencia.dominio.TipoPermiso;
import persistencia.dominio.TipoUsuario;

public class CreaPermisosAulaPublica {
	/**
	 * Store used both for the lookups in the constructor and for registering each new
	 * PermisoAcceso; it is set once and never replaced.
	 */
	protected Persistencia persistencia;
	
	/**
	 * Cached user-type rows, filled by levantarTiposUsuario by matching nombre; each stays null
	 * until the constructor reaches its lookup, and crearPermiso passes whatever value it holds
	 * straight into setTipoUsuario.
	 */
	protected TipoUsuario tipoUsuarioPublico = null;
	protected TipoUsuario tipoUsuarioWebMaster = null;
	protected TipoUsuario tipoUsuarioTutor = null;
	protected TipoUsuario tipoUsuarioVeedor = null;
	protected TipoUsuario tipoUsuarioAdministrador = null;
	protected TipoUsuario tipoUsuarioAdministradorMateriales = null;
	protected TipoUsuario tipoUsuarioDirector = null;
	protected TipoUsuario tipoUsuarioDocente= null;
	protected TipoUsuario tipoUsuarioMonitorSiat = null;
	protected TipoUsuario tipoUsuarioResponsable = null;
	protected TipoUsuario tipoUsuarioInvitado = null;
	protected TipoUsuario tipoUsuarioAsesor = null;
	protected TipoUsuario tipoUsuarioColaborador = null;
	protected TipoUsuario tipoUsuarioCoordinador = null;

	// Recursos
	protected Recurso recursoInicio = null;
	/**
	 * Cached resource rows, all matched by nombre in levantarRecursos; recursoSecretaria is
	 * granted to the web-master type alone.
	 */
	protected Recurso recursoContactos = null;
	protected Recurso recursoFaq = null;
	protected Recurso recursoEstadisticas = null;
	protected Recurso recursoEstadisticasAcceso = null;
	protected Recurso recursoSecretaria = null;
	protected Recurso recursoSeguimiento = null;
	protected Recurso recursoBibliografia = null;
	protected Recurso recursoSoftware = null;
	protected Recurso recursoCalendario = null;
	protected Recurso recursoInformacion = null;
	protected Recurso recursoEnlaces = null;
	protected Recurso recursoNoticias = null;
	protected Recurso recursoMateriales = null;
	protected Recurso recursoAdministracion = null;
	protected Recurso recursoAgregarQuitarTipoUsuario = null;
	protected Recurso recursoConfiguracionAula = null;
	protected Recurso recursoAsignarMiembrosEquipoDocente = null;

	// tipos de permisos
	protected TipoPermiso tipoPermisoNinguno = null;
	/**
	 * The three permission levels every grant picks from, matched by descripcion; the FAQ resource
	 * gets tipoPermisoNinguno for every role, so "none" is stored as an explicit record, not left
	 * out.
	 */
	protected TipoPermiso tipoPermisoLectura = null;
	protected TipoPermiso tipoPermisoEscritura = null;
	
	/**
	 * The three lookups must all finish before any cargarPermisos call, because the grant methods
	 * read the cached fields and never query storage themselves. Their order among themselves does
	 * not matter, since none reads another's fields. If any lookup throws, the exception escapes
	 * the constructor, so no half-filled instance is ever returned.
	 */
	public CreaPermisosAulaPublica(Persistencia persistencia) throws Exception {
		this.persistencia=persistencia;	
		levantarTiposUsuario();
		levantarTiposPermisos();
		levantarRecursos();
	}
	
	/**
	 * Creates exactly one PermisoAcceso per call and returns nothing, so the caller cannot tell
	 * whether it was stored; nothing is compared against existing records, and a null argument (an
	 * unresolved field) is passed to its setter unchanged.
	 */
	private void crearPermiso(Aula aula, Recurso recurso, TipoPermiso tipoPermiso, TipoUsuario tipoUsuario) {
		PermisoAcceso permisoAcceso = new PermisoAcceso();
		// The new object is handed to persistencia before its four links are set, so the setters
		// below act on the instance that persistencia has already taken; keep them on this same
		// object.
		persistencia.hacerPersistente(permisoAcceso);
		permisoAcceso.setRecurso(recurso);
		permisoAcceso.setTipoPermiso(tipoPermiso);
		permisoAcceso.setAula(aula);		
		permisoAcceso.setTipoUsuario(tipoUsuario);
	}

	/**
	 * Each query filters TipoPermiso on descripcion and keeps only element 0 of the result, so if
	 * two rows share a description the first one returned wins, and if none matches, elementAt(0)
	 * has nothing to return and construction fails.
	 */
	private void levantarTiposPermisos() throws Exception {
		// The filter text is built as descripcion=="value" followed by a space; for a constant
		// holding v, the string passed is descripcion=="v" with that trailing space, and the
		// result is cast straight to TipoPermiso.
		tipoPermisoNinguno = (TipoPermiso) persistencia.getObjectosPorClaseYFiltro(
				"persistencia.dominio.TipoPermiso",
				new StringBuffer("descripcion==\"").append(TIPO_PERMISOS.NINGUNO).append("\" ").toString()).elementAt(0);
		
		tipoPermisoLectura = (TipoPermiso) persistencia.getObjectosPorClaseYFiltro(
				"persistencia.dominio.TipoPermiso",
				new StringBuffer("descripcion==\"").append(TIPO_PERMISOS.LECTURA).append("\" ").toString()).elementAt(0);
		
		tipoPermisoEscritura = (TipoPermiso) persistencia.getObjectosPorClaseYFiltro(
				"persistencia.dominio.TipoPermiso",
				new StringBuffer("descripcion==\"").append(TIPO_PERMISOS.ESCRITURA).append("\" ").toString()).elementAt(0);
		
	}

	
	/**
	 * Fetches the fourteen user types one query at a time, each filtering TipoUsuario on nombre
	 * and keeping the first match. Every query runs whether or not a grant method later uses its
	 * field, so all fourteen names must exist in storage or the constructor fails. Adding a role
	 * means adding a field, a query here and a grant method.
	 */
	private void levantarTiposUsuario() throws Exception{
		tipoUsuarioPublico = (TipoUsuario)persistencia.getObjectosPorClaseYFiltro(
				"persistencia.dominio.TipoUsuario",
				new StringBuffer("nombre==\"").append(TIPO_USUARIOS.USUARIO_PUBLICO)
				.append("\" ").toString()).elementAt(0);
		
		tipoUsuarioWebMaster = (TipoUsuario)persistencia.getObjectosPorClaseYFiltro(
				"persistencia.dominio.TipoUsuario",
				new StringBuffer("nombre==\"").append(TIPO_USUARIOS.WEBMASTER)
				.append("\" ").toString()).elementAt(0);
		
		tipoUsuarioTutor = (TipoUsuario)persistencia.getObjectosPorClaseYFiltro(
				"persistencia.dominio.TipoUsuario",
				new StringBuffer("nombre==\"").append(TIPO_USUARIOS.TUTOR)
				.append("\" ").toString()).elementAt(0);
		
		tipoUsuarioVeedor = (TipoUsuario)persistencia.getObjectosPorClaseYFiltro(
				"persistencia.dominio.TipoUsuario",
				new StringBuffer("nombre==\"").append(TIPO_USUARIOS.VEEDOR)
				.append("\" ").toString()).elementAt(0);
		
		tipoUsuarioAdministrador = (TipoUsuario)persistencia.getObjectosPorClaseYFiltro(
				"persistencia.dominio.TipoUsuario",
				new StringBuffer("nombre==\"").append(TIPO_USUARIOS.ADMINISTRADOR)
				.append("\" ").toString()).elementAt(0);
		
		tipoUsuarioAdministradorMateriales = (TipoUsuario)persistencia.getObjectosPorClaseYFiltro(
				"persistencia.dominio.TipoUsuario",
				new StringBuffer("nombre==\"").append(TIPO_USUARIOS.ADMINISTRADOR_MATERIALES)
				.append("\" ").toString()).elementAt(0);
		
		tipoUsuarioMonitorSiat = (TipoUsuario)persistencia.getObjectosPorClaseYFiltro(
				"persistencia.dominio.TipoUsuario",
				new StringBuffer("nombre==\"").append(TIPO_USUARIOS.MONITOR_SIAT)
				.append("\" ").toString()).elementAt(0);
		
		tipoUsuarioResponsable = (TipoUsuario)persistencia.getObjectosPorClaseYFiltro(
				"persistencia.dominio.TipoUsuario",
				new StringBuffer("nombre==\"").append(TIPO_USUARIOS.RESPONSABLE)
				.append("\" ").toString()).elementAt(0);
		
		tipoUsuarioInvitado = (TipoUsuario)persistencia.getObjectosPorClaseYFiltro(
				"persistencia.dominio.TipoUsuario",
				new StringBuffer("nombre==\"").append(TIPO_USUARIOS.INVITADO)
				.append("\" ").toString()).elementAt(0);
		
		// The asesor field is matched against the ASESOR_PEDAGOGICO constant, so renaming that
		// constant or its stored row changes which type this field holds.
		tipoUsuarioAsesor = (TipoUsuario)persistencia.getObjectosPorClaseYFiltro(
				"persistencia.dominio.TipoUsuario",
				new StringBuffer("nombre==\"").append(TIPO_USUARIOS.ASESOR_PEDAGOGICO)
				.append("\" ").toString()).elementAt(0);
		
		tipoUsuarioColaborador = (TipoUsuario)persistencia.getObjectosPorClaseYFiltro(
				"persistencia.dominio.TipoUsuario",
				new StringBuffer("nombre==\"").append(TIPO_USUARIOS.COLABORADOR)
				.append("\" ").toString()).elementAt(0);
		
		tipoUsuarioCoordinador = (TipoUsuario)persistencia.getObjectosPorClaseYFiltro(
				"persistencia.dominio.TipoUsuario",
				new StringBuffer("nombre==\"").append(TIPO_USUARIOS.COORDINADOR)
				.append("\" ").toString()).elementAt(0);
		
		// The director and docente lookups come last, but their place in this order has no effect,
		// since each query is independent.
		tipoUsuarioDirector = (TipoUsuario)persistencia.getObjectosPorClaseYFiltro(
				"persistencia.dominio.TipoUsuario",
				new StringBuffer("nombre==\"").append(TIPO_USUARIOS.DIRECTOR)
				.append("\" ").toString()).elementAt(0);
		tipoUsuarioDocente = (TipoUsuario)persistencia.getObjectosPorClaseYFiltro(
				"persistencia.dominio.TipoUsuario",
				new StringBuffer("nombre==\"").append(TIPO_USUARIOS.DOCENTE)
				.append("\" ").toString()).elementAt(0);

	}
	
	/**
	 * Fetches all eighteen resources by nombre, with the same first-match rule and the same
	 * failure on an empty result as the other lookups. The fields are filled in a different order
	 * from their declarations; only the complete set matters once the constructor returns.
	 */
	private void levantarRecursos() throws Exception {
		recursoInicio = (Recurso)persistencia.getObjectosPorClaseYFiltro(
				"persistencia.dominio.Recurso",
				new StringBuffer("nombre==\"").append(RECURSOS.INICIO)
				.append("\" ").toString()).elementAt(0);

		recursoMateriales = (Recurso)persistencia.getObjectosPorClaseYFiltro(
				"persistencia.dominio.Recurso",
				new StringBuffer("nombre==\"").append(RECURSOS.MATERIALES)
				.append("\" ").toString()).elementAt(0);

		recursoBibliografia = (Recurso)persistencia.getObjectosPorClaseYFiltro(
				"persistencia.dominio.Recurso",
				new StringBuffer("nombre==\"").append(RECURSOS.BIBLIOGRAFIA)
				.append("\" ").toString()).elementAt(0);

		recursoEnlaces = (Recurso)persistencia.getObjectosPorClaseYFiltro(
				"persistencia.dominio.Recurso",
				new StringBuffer("nombre==\"").append(RECURSOS.ENLACES)
				.append("\" ").toString()).elementAt(0);

		recursoInformacion = (Recurso)persistencia.getObjectosPorClaseYFiltro(
				"persistencia.dominio.Recurso",
				new StringBuffer("nombre==\"").append(RECURSOS.INFORMACION)
				.append("\" ").toString()).elementAt(0);

		recursoSoftware = (Recurso)persistencia.getObjectosPorClaseYFiltro(
				"persistencia.dominio.Recurso",
				new StringBuffer("nombre==\"").append(RECURSOS.SOFTWARE)
				.append("\" ").toString()).elementAt(0);

		recursoNoticias = (Recurso)persistencia.getObjectosPorClaseYFiltro(
				"persistencia.dominio.Recurso",
				new StringBuffer("nombre==\"").append(RECURSOS.NOTICIAS)
				.append("\" ").toString()).elementAt(0);

		recursoCalendario = (Recurso)persistencia.getObjectosPorClaseYFiltro(
				"persistencia.dominio.Recurso",
				new StringBuffer("nombre==\"").append(RECURSOS.CALENDARIO)
				.append("\" ").toString()).elementAt(0);

		recursoContactos = (Recurso)persistencia.getObjectosPorClaseYFiltro(
				"persistencia.dominio.Recurso",
				new StringBuffer("nombre==\"").append(RECURSOS.CONTACTOS)
				.append("\" ").toString()).elementAt(0);

		recursoFaq = (Recurso)persistencia.getObjectosPorClaseYFiltro(
				"persistencia.dominio.Recurso",
				new StringBuffer("nombre==\"").append(RECURSOS.FAQ)
				.append("\" ").toString()).elementAt(0);

		recursoEstadisticas = (Recurso)persistencia.getObjectosPorClaseYFiltro(
				"persistencia.dominio.Recurso",
				new StringBuffer("nombre==\"").append(RECURSOS.ESTADISTICAS)
				.append("\" ").toString()).elementAt(0);

		// Estadisticas and EstadisticasAcceso are separate rows with separate grants; several
		// roles get the first without the second.
		recursoEstadisticasAcceso = (Recurso) persistencia
			.getObjectosPorClaseYFiltro(
					"persistencia.dominio.Recurso",
					new StringBuffer("nombre==\"").append(RECURSOS.ESTADISTICAS_ACCESO)
							.append("\" ").toString()).elementAt(0);

		recursoSecretaria = (Recurso)persistencia.getObjectosPorClaseYFiltro(
				"persistencia.dominio.Recurso",
				new StringBuffer("nombre==\"").append(RECURSOS.SECRETARIA)
				.append("\" ").toString()).elementAt(0);

		recursoSeguimiento = (Recurso)persistencia.getObjectosPorClaseYFiltro(
				"persistencia.dominio.Recurso",
				new StringBuffer("nombre==\"").append(RECURSOS.SEGUIMIENTO)
				.append("\" ").toString()).elementAt(0);

		recursoAdministracion= (Recurso)persistencia.getObjectosPorClaseYFiltro(
				"persistencia.dominio.Recurso",
				new StringBuffer("nombre==\"").append(RECURSOS.ADMINISTRACION)
				.append("\" ").toString()).elementAt(0);
		
		recursoConfiguracionAula= (Recurso)persistencia.getObjectosPorClaseYFiltro(
				"persistencia.dominio.Recurso",
				new StringBuffer("nombre==\"").append(RECURSOS.CONFIGURACION_AULA)
				.append("\" ").toString()).elementAt(0);
		
		recursoAgregarQuitarTipoUsuario = (Recurso)persistencia.getObjectosPorClaseYFiltro(
				"persistencia.dominio.Recurso",
				new StringBuffer("nombre==\"").append(RECURSOS.AGREGAR_O_QUITAR_TIPO_DE_USUARIO)
				.append("\" ").toString()).elementAt(0);
		
		recursoAsignarMiembrosEquipoDocente = (Recurso)persistencia.getObjectosPorClaseYFiltro(
				"persistencia.dominio.Recurso",
				new StringBuffer("nombre==\"").append(RECURSOS.ASIGNAR_MIEMBROS_EQUIPO_DOCENTE)
				.append("\" ").toString()).elementAt(0);


	}
	/**
	 * Calls the twelve role loaders in this fixed order, each writing only its own records and
	 * reading only cached fields, so reordering changes just the order in which records are
	 * created. Totals: 17+11+18+13+12+12+16+17+17+12+16+12 = 173 PermisoAcceso records for the
	 * given Aula. The public-user and web-master loaders are private and run only through this
	 * method.
	 */
	public void cargarPermisosAulaPublica(Aula aulaPublica){
		// The administrator set has seventeen grants: read on Inicio, none on FAQ and write on
		// every other resource except Secretaria.
		cargarPermisosAdministrador(aulaPublica);
		cargarPermisosUsuarioPublico(aulaPublica);
		cargarPermisosWebMaster(aulaPublica);
		cargarPermisosDirector(aulaPublica);
		cargarPermisosInvitado(aulaPublica);
		cargarPermisosAsesor(aulaPublica);
		cargarPermisosMonitorSIAT(aulaPublica);
		cargarPermisosResponsable(aulaPublica);
		cargarPermisosDocente(aulaPublica);
		cargarPermisosVeedor(aulaPublica);
		cargarPermisosColaborador(aulaPublica);
		cargarPermisosCoordinador(aulaPublica);		
	}

	/**
	 * Seventeen grants for the teacher type: read on Inicio, none on FAQ and write on the
	 * remaining fifteen, including EstadisticasAcceso and the four administration resources. This
	 * is the same resource-to-level map as the responsable and administrator loaders, so a change
	 * meant for all three must be made in each.
	 */
	public void cargarPermisosDocente(Aula aula) {
		
		crearPermiso(aula,recursoInicio,tipoPermisoLectura, tipoUsuarioDocente);
		crearPermiso(aula,recursoMateriales, tipoPermisoEscritura, tipoUsuarioDocente);
		crearPermiso(aula,recursoBibliografia, tipoPermisoEscritura, tipoUsuarioDocente);
		
		crearPermiso(aula,recursoEnlaces, tipoPermisoEscritura, tipoUsuarioDocente);
		crearPermiso(aula,recursoSoftware, tipoPermisoEscritura, tipoUsuarioDocente);
		crearPermiso(aula,recursoNoticias, tipoPermisoEscritura, tipoUsuarioDocente);
		crearPermiso(aula,recursoInformacion, tipoPermisoEscritura, tipoUsuarioDocente);
		crearPermiso(aula,recursoContactos, tipoPermisoEscritura, tipoUsuarioDocente);
		crearPermiso(aula,recursoCalendario, tipoPermisoEscritura, tipoUsuarioDocente);
		// FAQ is recorded with tipoPermisoNinguno here, as in every other loader.
		crearPermiso(aula,recursoFaq, tipoPermisoNinguno, tipoUsuarioDocente);
		crearPermiso(aula,recursoEstadisticas, tipoPermisoEscritura, tipoUsuarioDocente);
		crearPermiso(aula,recursoSeguimiento, tipoPermisoEscritura, tipoUsuarioDocente);
		crearPermiso(aula, recursoEstadisticasAcceso, tipoPermisoEscritura, tipoUsuarioDocente);
		crearPermiso(aula, recursoAdministracion, tipoPermisoEscritura, tipoUsuarioDocente);
		crearPermiso(aula, recursoConfiguracionAula, tipoPermisoEscritura, tipoUsuarioDocente);
		crearPermiso(aula, recursoAgregarQuitarTipoUsuario, tipoPermisoEscritura, tipoUsuarioDocente);
		crearPermiso(aula, recursoAsignarMiembrosEquipoDocente, tipoPermisoEscritura, tipoUsuarioDocente);
	}
	

	/**
	 * Sixteen grants for the collaborator type, with no EstadisticasAcceso record. Write covers
	 * Materiales, Bibliografia, Noticias, Informacion, Calendario, Seguimiento and the four
	 * administration resources, while Inicio, Enlaces, Software, Contactos and Estadisticas get
	 * only read.
	 */
	public void cargarPermisosColaborador(Aula aula) {
		crearPermiso(aula,recursoInicio,tipoPermisoLectura, tipoUsuarioColaborador);
		crearPermiso(aula,recursoMateriales, tipoPermisoEscritura, tipoUsuarioColaborador);
		crearPermiso(aula,recursoBibliografia, tipoPermisoEscritura, tipoUsuarioColaborador);
		
		// Unlike the docente, responsable and administrator sets, this role gets read rather than
		// write on Enlaces, Software and Contactos.
		crearPermiso(aula,recursoEnlaces, tipoPermisoLectura, tipoUsuarioColaborador);
		crearPermiso(aula,recursoSoftware, tipoPermisoLectura, tipoUsuarioColaborador);
		crearPermiso(aula,recursoNoticias, tipoPermisoEscritura, tipoUsuarioColaborador);
		crearPermiso(aula,recursoInformacion, tipoPermisoEscritura, tipoUsuarioColaborador);
		crearPermiso(aula,recursoContactos, tipoPermisoLectura, tipoUsuarioColaborador);
		crearPermiso(aula,recursoCalendario, tipoPermisoEscritura, tipoUsuarioColaborador);
		crearPermiso(aula,recursoSeguimiento, tipoPermisoEscritura, tipoUsuarioColaborador);
		crearPermiso(aula,recursoFaq, tipoPermisoNinguno, tipoUsuarioColaborador);
		crearPermiso(aula,recursoEstadisticas, tipoPermisoLectura, tipoUsuarioColaborador);
		
		// The four administration resources get write for this role even though its Estadisticas
		// grant is only read.
		crearPermiso(aula,recursoAdministracion, tipoPermisoEscritura, tipoUsuarioColaborador);
		crearPermiso(aula,recursoConfiguracionAula, tipoPermisoEscritura, tipoUsuarioColaborador);
		crearPermiso(aula,recursoAgregarQuitarTipoUsuario, tipoPermisoEscritura, tipoUsuarioColaborador);
		crearPermiso(aula,recursoAsignarMiembrosEquipoDocente, tipoPermisoEscritura, tipoUsuarioColaborador);

	}
	
	/**
	 * Twelve grants for the coordinator type, all read except FAQ at none. It covers the same
	 * twelve resources as the veedor, invitado and asesor loaders but has no records for
	 * EstadisticasAcceso, Secretaria or the administration resources.
	 */
	public void cargarPermisosCoordinador(Aula aula) {
		crearPermiso(aula,recursoInicio,tipoPermisoLectura, tipoUsuarioCoordinador);
		crearPermiso(aula,recursoMateriales, tipoPermisoLectura, tipoUsuarioCoordinador);
		crearPermiso(aula,recursoBibliografia, tipoPermisoLectura, tipoUsuarioCoordinador);
		crearPermiso(aula,recursoEnlaces, tipoPermisoLectura, tipoUsuarioCoordinador);
		crearPermiso(aula,recursoSoftware, tipoPermisoLectura, tipoUsuarioCoordinador);
		crearPermiso(aula,recursoNoticias, tipoPermisoLectura, tipoUsuarioCoordinador);
		crearPermiso(aula,recursoSeguimiento, tipoPermisoLectura, tipoUsuarioCoordinador);
		crearPermiso(aula,recursoInformacion, tipoPermisoLectura, tipoUsuarioCoordinador);
		crearPermiso(aula,recursoContactos,tipoPermisoLectura, tipoUsuarioCoordinador);
		crearPermiso(aula,recursoCalendario,tipoPermisoLectura, tipoUsuarioCoordinador);
		crearPermiso(aula,recursoFaq, tipoPermisoNinguno, tipoUsuarioCoordinador);
		crearPermiso(aula,recursoEstadisticas,tipoPermisoLectura, tipoUsuarioCoordinador);
	}

	/**
	 * Sixteen grants for the SIAT monitor type: read on Inicio, Contactos and Estadisticas, none
	 * on FAQ and write on the rest. Like the collaborator set, it creates no EstadisticasAcceso
	 * record but does give write on all four administration resources.
	 */
	public void cargarPermisosMonitorSIAT(Aula aula) {
		crearPermiso(aula,recursoInicio,tipoPermisoLectura, tipoUsuarioMonitorSiat);
		crearPermiso(aula,recursoFaq, tipoPermisoNinguno, tipoUsuarioMonitorSiat);
		crearPermiso(aula,recursoMateriales, tipoPermisoEscritura, tipoUsuarioMonitorSiat);
		crearPermiso(aula,recursoBibliografia, tipoPermisoEscritura, tipoUsuarioMonitorSiat);
		
		crearPermiso(aula,recursoEnlaces, tipoPermisoEscritura, tipoUsuarioMonitorSiat);
		crearPermiso(aula,recursoSoftware, tipoPermisoEscritura, tipoUsuarioMonitorSiat);
		crearPermiso(aula,recursoNoticias, tipoPermisoEscritura, tipoUsuarioMonitorSiat);
		crearPermiso(aula,recursoInformacion, tipoPermisoEscritura, tipoUsuarioMonitorSiat);
		crearPermiso(aula,recursoSeguimiento, tipoPermisoEscritura, tipoUsuarioMonitorSiat);
		crearPermiso(aula,recursoContactos, tipoPermisoLectura, tipoUsuarioMonitorSiat);
		
		crearPermiso(aula,recursoCalendario, tipoPermisoEscritura, tipoUsuarioMonitorSiat);
		crearPermiso(aula,recursoEstadisticas, tipoPermisoLectura, tipoUsuarioMonitorSiat);
		
		crearPermiso(aula, recursoAdministracion, tipoPermisoEscritura, tipoUsuarioMonitorSiat);
		crearPermiso(aula, recursoConfiguracionAula, tipoPermisoEscritura, tipoUsuarioMonitorSiat);
		crearPermiso(aula, recursoAgregarQuitarTipoUsuario, tipoPermisoEscritura, tipoUsuarioMonitorSiat);
		crearPermiso(aula, recursoAsignarMiembrosEquipoDocente, tipoPermisoEscritura, tipoUsuarioMonitorSiat);

	}

	/**
	 * Seventeen grants for the responsable type, matching the docente and administrator sets
	 * exactly: read on Inicio, none on FAQ and write on all other resources but Secretaria.
	 */
	public void cargarPermisosResponsable(Aula aula) {
		crearPermiso(aula,recursoInicio,tipoPermisoLectura, tipoUsuarioResponsable);
		
		crearPermiso(aula,recursoMateriales, tipoPermisoEscritura, tipoUsuarioResponsable);
		crearPermiso(aula,recursoBibliografia, tipoPermisoEscritura, tipoUsuarioResponsable);
		
		crearPermiso(aula,recursoEnlaces, tipoPermisoEscritura, tipoUsuarioResponsable);
		crearPermiso(aula,recursoSoftware, tipoPermisoEscritura, tipoUsuarioResponsable);
		crearPermiso(aula,recursoNoticias, tipoPermisoEscritura, tipoUsuarioResponsable);
		crearPermiso(aula,recursoInformacion, tipoPermisoEscritura, tipoUsuarioResponsable);
		crearPermiso(aula,recursoSeguimiento, tipoPermisoEscritura, tipoUsuarioResponsable);
		crearPermiso(aula,recursoContactos, tipoPermisoEscritura, tipoUsuarioResponsable);
		
		crearPermiso(aula,recursoCalendario, tipoPermisoEscritura, tipoUsuarioResponsable);
		crearPermiso(aula,recursoFaq, tipoPermisoNinguno, tipoUsuarioResponsable);
		crearPermiso(aula,recursoEstadisticas, tipoPermisoEscritura, tipoUsuarioResponsable);
		crearPermiso(aula, recursoEstadisticasAcceso, tipoPermisoEscritura, tipoUsuarioResponsable);
		
		crearPermiso(aula, recursoAdministracion, tipoPermisoEscritura, tipoUsuarioResponsable);
		crearPermiso(aula, recursoConfiguracionAula, tipoPermisoEscritura, tipoUsuarioResponsable);
		crearPermiso(aula, recursoAgregarQuitarTipoUsuario, tipoPermisoEscritura, tipoUsuarioResponsable);
		crearPermiso(aula, recursoAsignarMiembrosEquipoDocente, tipoPermisoEscritura, tipoUsuarioResponsable);

	}

	/**
	 * Same seventeen resource-to-level pairs as the docente and responsable loaders; only the user
	 * type differs.
	 */
	public void cargarPermisosAdministrador(Aula aula) {
		
		crearPermiso(aula,recursoInicio,tipoPermisoLectura,  tipoUsuarioAdministrador);
		crearPermiso(aula,recursoMateriales, tipoPermisoEscritura,  tipoUsuarioAdministrador);
		crearPermiso(aula,recursoBibliografia, tipoPermisoEscritura, tipoUsuarioAdministrador);
		
		crearPermiso(aula,recursoEnlaces, tipoPermisoEscritura, tipoUsuarioAdministrador);
		crearPermiso(aula,recursoSoftware, tipoPermisoEscritura, tipoUsuarioAdministrador);
		crearPermiso(aula,recursoNoticias, tipoPermisoEscritura, tipoUsuarioAdministrador);
		crearPermiso(aula,recursoInformacion, tipoPermisoEscritura, tipoUsuarioAdministrador);
		crearPermiso(aula,recursoContactos, tipoPermisoEscritura, tipoUsuarioAdministrador);
		crearPermiso(aula,recursoSeguimiento, tipoPermisoEscritura, tipoUsuarioAdministrador);
		
		crearPermiso(aula,recursoCalendario, tipoPermisoEscritura, tipoUsuarioAdministrador);
		crearPermiso(aula,recursoFaq, tipoPermisoNinguno, tipoUsuarioAdministrador);
		crearPermiso(aula,recursoEstadisticas, tipoPermisoEscritura, tipoUsuarioAdministrador);
		crearPermiso(aula, recursoEstadisticasAcceso, tipoPermisoEscritura, tipoUsuarioAdministrador);
		
		crearPermiso(aula,recursoAdministracion,tipoPermisoEscritura,  tipoUsuarioAdministrador);
		crearPermiso(aula,recursoConfiguracionAula,tipoPermisoEscritura,  tipoUsuarioAdministrador);
		crearPermiso(aula,recursoAgregarQuitarTipoUsuario,tipoPermisoEscritura,  tipoUsuarioAdministrador);
		crearPermiso(aula,recursoAsignarMiembrosEquipoDocente,tipoPermisoEscritura,  tipoUsuarioAdministrador);

	}

	/**
	 * Eleven grants for the public user type, all read except FAQ at none. It creates no record
	 * for Seguimiento, EstadisticasAcceso, Secretaria or the four administration resources. Being
	 * private, it runs only as part of cargarPermisosAulaPublica.
	 */
	private void cargarPermisosUsuarioPublico(Aula aula) {
		
		crearPermiso(aula,recursoInicio,tipoPermisoLectura,  tipoUsuarioPublico);
		crearPermiso(aula,recursoMateriales, tipoPermisoLectura,  tipoUsuarioPublico);
		crearPermiso(aula,recursoBibliografia, tipoPermisoLectura, tipoUsuarioPublico);
		
		crearPermiso(aula,recursoEnlaces, tipoPermisoLectura, tipoUsuarioPublico);
		crearPermiso(aula,recursoSoftware, tipoPermisoLectura, tipoUsuarioPublico);
		crearPermiso(aula,recursoNoticias, tipoPermisoLectura, tipoUsuarioPublico);
		crearPermiso(aula,recursoInformacion, tipoPermisoLectura, tipoUsuarioPublico);
		crearPermiso(aula,recursoContactos, tipoPermisoLectura, tipoUsuarioPublico);
		
		crearPermiso(aula,recursoCalendario, tipoPermisoLectura, tipoUsuarioPublico);
		crearPermiso(aula,recursoFaq, tipoPermisoNinguno, tipoUsuarioPublico);
		crearPermiso(aula,recursoEstadisticas, tipoPermisoLectura, tipoUsuarioPublico);

	}


	/**
	 * Thirteen grants for the director type: none on FAQ, read on most content, and write on
	 * Materiales, Contactos, Estadisticas and EstadisticasAcceso. It has no records for Secretaria
	 * or the administration resources.
	 */
	public void cargarPermisosDirector(Aula aula) {
		crearPermiso(aula,recursoCalendario,tipoPermisoLectura,tipoUsuarioDirector);
		crearPermiso(aula,recursoFaq,tipoPermisoNinguno,tipoUsuarioDirector);
		
		crearPermiso(aula,recursoInformacion,tipoPermisoLectura,tipoUsuarioDirector);
		crearPermiso(aula,recursoInicio,tipoPermisoLectura,tipoUsuarioDirector);
		
		// Materiales is the only content resource this role can write; Bibliografia, Enlaces,
		// Software and Noticias stay at read.
		crearPermiso(aula,recursoMateriales,tipoPermisoEscritura,tipoUsuarioDirector);
		
		crearPermiso(aula,recursoBibliografia,tipoPermisoLectura,tipoUsuarioDirector);
		crearPermiso(aula,recursoSeguimiento,tipoPermisoLectura,tipoUsuarioDirector);
		
		crearPermiso(aula,recursoEnlaces,tipoPermisoLectura,tipoUsuarioDirector);
		crearPermiso(aula,recursoSoftware,tipoPermisoLectura,tipoUsuarioDirector);
		crearPermiso(aula,recursoNoticias,tipoPermisoLectura,tipoUsuarioDirector);
		
		// Contactos and both statistics resources get write for this role, while the coordinator
		// and public sets give read on Estadisticas and no EstadisticasAcceso record at all.
		crearPermiso(aula,recursoContactos,tipoPermisoEscritura,tipoUsuarioDirector);
		crearPermiso(aula,recursoEstadisticas,tipoPermisoEscritura,tipoUsuarioDirector);
		crearPermiso(aula, recursoEstadisticasAcceso, tipoPermisoEscritura, tipoUsuarioDirector);
	}

			
	/**
	 * Twelve grants for the veedor type, all read except FAQ at none. The same twelve
	 * resource-to-level pairs appear in the invitado and asesor loaders, just listed in the same
	 * order with a different user type.
	 */
	public void cargarPermisosVeedor(Aula aula) {

		crearPermiso(aula,recursoCalendario, tipoPermisoLectura,tipoUsuarioVeedor);
		crearPermiso(aula,recursoEstadisticas, tipoPermisoLectura,tipoUsuarioVeedor);
		crearPermiso(aula,recursoFaq,tipoPermisoNinguno,tipoUsuarioVeedor);
		
		crearPermiso(aula,recursoInformacion,tipoPermisoLectura,tipoUsuarioVeedor);
		crearPermiso(aula,recursoInicio,tipoPermisoLectura,tipoUsuarioVeedor);
		crearPermiso(aula,recursoSeguimiento,tipoPermisoLectura,tipoUsuarioVeedor);
		
		crearPermiso(aula,recursoMateriales,tipoPermisoLectura,tipoUsuarioVeedor);
		crearPermiso(aula,recursoBibliografia,tipoPermisoLectura,tipoUsuarioVeedor);
		
		crearPermiso(aula,recursoEnlaces,tipoPermisoLectura,tipoUsuarioVeedor);
		crearPermiso(aula,recursoSoftware,tipoPermisoLectura,tipoUsuarioVeedor);
		crearPermiso(aula,recursoNoticias,tipoPermisoLectura,tipoUsuarioVeedor);
		
		crearPermiso(aula,recursoContactos,tipoPermisoLectura,tipoUsuarioVeedor);

	}

	/**
	 * Identical grants to cargarPermisosVeedor and cargarPermisosAsesor: read on twelve resources
	 * with FAQ at none, and no records for EstadisticasAcceso, Secretaria or the administration
	 * resources.
	 */
	public void cargarPermisosInvitado(Aula aula) {
		crearPermiso(aula,recursoCalendario, tipoPermisoLectura,tipoUsuarioInvitado);
		crearPermiso(aula,recursoEstadisticas, tipoPermisoLectura,tipoUsuarioInvitado);
		crearPermiso(aula,recursoFaq,tipoPermisoNinguno,tipoUsuarioInvitado);
		
		crearPermiso(aula,recursoInformacion,tipoPermisoLectura,tipoUsuarioInvitado);
		crearPermiso(aula,recursoInicio,tipoPermisoLectura,tipoUsuarioInvitado);
		
		crearPermiso(aula,recursoMateriales,tipoPermisoLectura,tipoUsuarioInvitado);
		
		crearPermiso(aula,recursoSeguimiento,tipoPermisoLectura,tipoUsuarioInvitado);
		crearPermiso(aula,recursoBibliografia,tipoPermisoLectura,tipoUsuarioInvitado);
		
		crearPermiso(aula,recursoEnlaces,tipoPermisoLectura,tipoUsuarioInvitado);
		crearPermiso(aula,recursoSoftware,tipoPermisoLectura,tipoUsuarioInvitado);
		crearPermiso(aula,recursoNoticias,tipoPermisoLectura,tipoUsuarioInvitado);
		
		crearPermiso(aula,recursoContactos,tipoPermisoLectura,tipoUsuarioInvitado);
		
	}

	/**
	 * Third copy of the read-only twelve-grant set, applied to the type looked up as
	 * ASESOR_PEDAGOGICO.
	 */
	public void cargarPermisosAsesor(Aula aula) {
		crearPermiso(aula,recursoCalendario, tipoPermisoLectura,tipoUsuarioAsesor);
		crearPermiso(aula,recursoEstadisticas, tipoPermisoLectura,tipoUsuarioAsesor);
		crearPermiso(aula,recursoFaq,tipoPermisoNinguno,tipoUsuarioAsesor);
		
		crearPermiso(aula,recursoInformacion,tipoPermisoLectura,tipoUsuarioAsesor);
		crearPermiso(aula,recursoInicio,tipoPermisoLectura,tipoUsuarioAsesor);
		
		crearPermiso(aula,recursoMateriales,tipoPermisoLectura,tipoUsuarioAsesor);
		
		crearPermiso(aula,recursoSeguimiento,tipoPermisoLectura,tipoUsuarioAsesor);
		crearPermiso(aula,recursoBibliografia,tipoPermisoLectura,tipoUsuarioAsesor);
		
		crearPermiso(aula,recursoEnlaces,tipoPermisoLectura,tipoUsuarioAsesor);
		crearPermiso(aula,recursoSoftware,tipoPermisoLectura,tipoUsuarioAsesor);
		crearPermiso(aula,recursoNoticias,tipoPermisoLectura,tipoUsuarioAsesor);
		
		crearPermiso(aula,recursoContactos,tipoPermisoLectura,tipoUsuarioAsesor);

	}
	/**
	 * Eighteen grants for the web-master type, one for every cached resource: none on FAQ and
	 * write on all seventeen others. It is the only loader that gives write on Inicio and the only
	 * one that creates a Secretaria record at all. Being private, it runs only through
	 * cargarPermisosAulaPublica.
	 */
	private void cargarPermisosWebMaster(Aula aula) {
		
		// Every other loader gives read on Inicio; this write grant is the one exception.
		crearPermiso(aula,recursoInicio,tipoPermisoEscritura,  tipoUsuarioWebMaster);
		crearPermiso(aula,recursoMateriales, tipoPermisoEscritura,  tipoUsuarioWebMaster);
		crearPermiso(aula,recursoBibliografia, tipoPermisoEscritura, tipoUsuarioWebMaster);
		
		crearPermiso(aula,recursoEnlaces, tipoPermisoEscritura, tipoUsuarioWebMaster);
		crearPermiso(aula,recursoSoftware, tipoPermisoEscritura, tipoUsuarioWebMaster);
		crearPermiso(aula,recursoNoticias, tipoPermisoEscritura, tipoUsuarioWebMaster);
		crearPermiso(aula,recursoInformacion, tipoPermisoEscritura, tipoUsuarioWebMaster);
		crearPermiso(aula,recursoContactos, tipoPermisoEscritura, tipoUsuarioWebMaster);
		
		crearPermiso(aula,recursoCalendario, tipoPermisoEscritura, tipoUsuarioWebMaster);
		crearPermiso(aula,recursoSeguimiento, tipoPermisoEscritura, tipoUsuarioWebMaster);
		
		crearPermiso(aula,recursoFaq, tipoPermisoNinguno, tipoUsuarioWebMaster);
		crearPermiso(aula,recursoEstadisticas, tipoPermisoEscritura, tipoUsuarioWebMaster);
		crearPermiso(aula, recursoEstadisticasAcceso, tipoPermisoEscritura, tipoUsuarioWebMaster);
		
		// No other role receives any record for recursoSecretaria, so this grant is the only route
		// to that resource in an Aula set up by this class.
		crearPermiso(aula,recursoSecretaria,tipoPermisoEscritura, tipoUsuarioWebMaster );
		crearPermiso(aula,recursoAdministracion,tipoPermisoEscritura,  tipoUsuarioWebMaster);
		
		crearPermiso(aula,recursoConfiguracionAula,tipoPermisoEscritura, tipoUsuarioWebMaster );
		crearPermiso(aula,recursoAgregarQuitarTipoUsuario,tipoPermisoEscritura,  tipoUsuarioWebMaster);
		crearPermiso(aula,recursoAsignarMiembrosEquipoDocente,tipoPermisoEscritura,  tipoUsuarioWebMaster);
	}

	
}
