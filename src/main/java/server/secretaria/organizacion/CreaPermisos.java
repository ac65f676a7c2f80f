package server.secretaria.organizacion;

import comun.constantes.RECURSOS;
import comun.constantes.TIPO_PERMISOS;
import comun.constantes.TIPO_USUARIOS;

import persistencia.Persistencia;
import persistencia.dominio.Aula;
import persistencia.dominio.PermisoAcceso;
import persistencia.dominio.Recurso;
import persistencia.dominio.TipoPermiso;
import persistencia.dominio.TipoUsuario;

/**
 * Clase utilizada para crear los permisos para las aulas.
 */
public abstract class CreaPermisos {

	/**
	 * Utilizado para hacer consultas a la Persistencia.
	 */
	protected Persistencia persistencia;

	/**
	 * Tipo de usuario utilizados para definir los permisos.
	 */
	protected TipoUsuario tipoUsuarioAlumno = null;
	protected TipoUsuario tipoUsuarioTutor = null;
	protected TipoUsuario tipoUsuarioVeedor = null;
	protected TipoUsuario tipoUsuarioAdministrador = null;
	protected TipoUsuario tipoUsuarioDirector = null;
	protected TipoUsuario tipoUsuarioMonitorSiat = null;
	protected TipoUsuario tipoUsuarioWebMaster = null;
	protected TipoUsuario tipoUsuarioResponsable = null;

	/**
	 * Recursos utilizados para crear los permisos.
	 */
	protected Recurso recursoChat = null;
	protected Recurso recursoInicio = null;
	protected Recurso recursoEstadisticas = null;
	protected Recurso recursoEstadisticasAcceso = null;
	protected Recurso recursoMaterial = null;
	protected Recurso recursoMaterialAdicional = null;
	protected Recurso recursoSoftware = null;
	protected Recurso recursoBibliografia = null;
	protected Recurso recursoEnlaces = null;
	protected Recurso recursoNoticias = null;
	protected Recurso recursoSecretaria = null;
	protected Recurso recursoDatosPersonales = null;
	protected Recurso recursoInformacion = null;
	protected Recurso recursoCalendario = null;
	protected Recurso recursoFAQ = null;
	protected Recurso recursoForoOpinion = null;
	protected Recurso recursoForoEstado = null;
	protected Recurso recursoForoAsunto = null;
	protected Recurso recursoAlertas = null;
	protected Recurso recursoContactos = null;
	protected Recurso recursoSeguimiento = null;
	protected Recurso recursoAdministracion = null;
	protected Recurso recursoAdministracionPlataforma = null;
	protected Recurso recursoCrearOrganizacion = null;
	protected Recurso recursoBuscarUsuario = null;
	protected Recurso recursoAgregarUsuario = null;
	protected Recurso recursoAsignarUsuarioAula = null;
	protected Recurso recursoCargaAlumnosDesdeArchivo = null;
	protected Recurso recursoAsignarMiembrosEquipoDocente = null;
	protected Recurso recursoAsignarAlumnosComisiones = null;
	protected Recurso recursoListadoAlumnos = null;
	protected Recurso recursoUsuariosActivos = null;
	protected Recurso recursoAulasDeUnUsuario = null;
	protected Recurso recursoAdministrarSolicitudesAulas = null;
	protected Recurso recursoCambiarEstadoAulas = null;
	protected Recurso recursoCrearComisiones = null;
	protected Recurso recursoAgregarQuitarTipoUsuario = null;
	protected Recurso recursoConfiguracionAula = null;

	/**
	 * Tipo de permisos.
	 */
	protected TipoPermiso tipoPermisoNinguno = null;
	protected TipoPermiso tipoPermisoLectura = null;
	protected TipoPermiso tipoPermisoEscritura = null;

	/**
	 * Carga los permisos que utiliza una organizacion.
	 * 
	 * @param aula
	 *            referenciado de la clase Aula (dominio). Base del sistema de
	 *            permisos.
	 */
	public abstract void cargarPermisosOrganizacion(Aula aula);

	/**
	 * Constructor de la clase, utilizado para instanciar la persistencia y
	 * cargar los tipos de usuarios, permisos y recursos.
	 * 
	 * @param persistencia
	 *            de donde obtendremos los datos necesarios
	 */
	public CreaPermisos(Persistencia persistencia) throws Exception {
		// The field is assigned before any loader runs, because every loader queries through it
		// and would hit a null reference otherwise.
		this.persistencia = persistencia;

		// The three loaders run from the constructor, so an override of any of them in a subclass
		// executes before the subclass constructor body and before its own field initializers have
		// run. An override must therefore not depend on subclass state.
		cargarTiposUsuario();
		// The order among the three loaders does not matter to the shown code, since each only
		// reads from the persistence layer and fills its own fields. The permission-building
		// methods need all three finished, which the constructor guarantees before any instance
		// can be used.
		cargarTipoPermiso();
		cargarRecursos();

	}

	/**
	 * Carga todos los recursos del sistema para posteriormente aplicar los
	 * permisos.
	 */
	protected void cargarRecursos() throws Exception {
		// Each resource is looked up by exact name with a filter of the form nombre=="<constant>"
		// followed by a trailing space. When the lookup returns several rows, only the first is
		// kept. When it returns none, elementAt(0) fails and the exception escapes the
		// constructor, so a database without every named resource cannot build an instance.
		this.recursoChat = (Recurso) persistencia
				.getObjectosPorClaseYFiltro(
						"persistencia.dominio.Recurso",
						new StringBuffer("nombre==\"").append(RECURSOS.CHAT)
								.append("\" ").toString()).elementAt(0);
		this.recursoInicio = (Recurso) persistencia
				.getObjectosPorClaseYFiltro(
						"persistencia.dominio.Recurso",
						new StringBuffer("nombre==\"")
								.append(RECURSOS.INICIO).append("\" ")
								.toString()).elementAt(0);
		// Fields not assigned in this method keep their initial null. Passing such a field to
		// crearPermiso stores a permission whose resource reference is null, with no check here.
		this.recursoNoticias = (Recurso) persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Recurso",new StringBuffer("nombre==\"").append(RECURSOS.NOTICIAS).append("\" ").toString()).elementAt(0);
		this.recursoEstadisticas = (Recurso) persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Recurso",new StringBuffer("nombre==\"").append(RECURSOS.ESTADISTICAS).append("\" ").toString()).elementAt(0);
		this.recursoEstadisticasAcceso = (Recurso) persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Recurso",new StringBuffer("nombre==\"").append(RECURSOS.ESTADISTICAS_ACCESO).append("\" ").toString()).elementAt(0);
		this.recursoMaterial = (Recurso) persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Recurso",new StringBuffer("nombre==\"").append(RECURSOS.MATERIALES).append("\" ").toString()).elementAt(0);
		this.recursoMaterialAdicional = (Recurso) persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Recurso",new StringBuffer("nombre==\"").append(RECURSOS.MATERIALES_ADICIONALES).append("\" ").toString()).elementAt(0);
		this.recursoBibliografia = (Recurso) persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Recurso",new StringBuffer("nombre==\"").append(RECURSOS.BIBLIOGRAFIA).append("\" ").toString()).elementAt(0);
		this.recursoSoftware = (Recurso) persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Recurso",new StringBuffer("nombre==\"").append(RECURSOS.SOFTWARE).append("\" ").toString()).elementAt(0);
		this.recursoEnlaces = (Recurso) persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Recurso",new StringBuffer("nombre==\"").append(RECURSOS.ENLACES).append("\" ").toString()).elementAt(0);
		this.recursoNoticias = (Recurso) persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Recurso",new StringBuffer("nombre==\"").append(RECURSOS.NOTICIAS).append("\" ").toString()).elementAt(0);
		this.recursoSecretaria = (Recurso) persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Recurso",new StringBuffer("nombre==\"").append(RECURSOS.SECRETARIA).append("\" ").toString()).elementAt(0);
		this.recursoDatosPersonales = (Recurso) persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Recurso",new StringBuffer("nombre==\"").append(RECURSOS.DATOS_PERSONALES).append("\" ").toString()).elementAt(0);
		this.recursoInformacion = (Recurso) persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Recurso",new StringBuffer("nombre==\"").append(RECURSOS.INFORMACION).append("\" ").toString()).elementAt(0);
		this.recursoCalendario = (Recurso) persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Recurso",new StringBuffer("nombre==\"").append(RECURSOS.CALENDARIO).append("\" ").toString()).elementAt(0);
		this.recursoFAQ = (Recurso) persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Recurso",new StringBuffer("nombre==\"").append(RECURSOS.FAQ).append("\" ").toString()).elementAt(0);
		this.recursoForoAsunto = (Recurso) persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Recurso",new StringBuffer("nombre==\"").append(RECURSOS.FORO_ASUNTO).append("\" ").toString()).elementAt(0);
		this.recursoForoOpinion = (Recurso) persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Recurso",new StringBuffer("nombre==\"").append(RECURSOS.FORO_OPINION).append("\" ").toString()).elementAt(0);
		this.recursoAlertas = (Recurso) persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Recurso",new StringBuffer("nombre==\"").append(RECURSOS.ALERTAS).append("\" ").toString()).elementAt(0);
		this.recursoContactos = (Recurso) persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Recurso",new StringBuffer("nombre==\"").append(RECURSOS.CONTACTOS).append("\" ").toString()).elementAt(0);
		this.recursoSeguimiento = (Recurso) persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Recurso",new StringBuffer("nombre==\"").append(RECURSOS.SEGUIMIENTO).append("\" ").toString()).elementAt(0);
		this.recursoAdministracion = (Recurso) persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Recurso",new StringBuffer("nombre==\"").append(RECURSOS.ADMINISTRACION).append("\" ").toString()).elementAt(0);
		this.recursoAdministracionPlataforma = (Recurso) persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Recurso",new StringBuffer("nombre==\"").append(RECURSOS.ADMINISTRACION_PLATAFORMA).append("\" ").toString()).elementAt(0);
		this.recursoCrearOrganizacion = (Recurso) persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Recurso",new StringBuffer("nombre==\"").append(RECURSOS.CREAR_ORGANIZACION).append("\" ").toString()).elementAt(0);
		this.recursoBuscarUsuario = (Recurso) persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Recurso",new StringBuffer("nombre==\"").append(RECURSOS.BUSCAR_USUARIO).append("\" ").toString()).elementAt(0);
		this.recursoAgregarUsuario = (Recurso) persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Recurso",new StringBuffer("nombre==\"").append(RECURSOS.AGREGAR_USUARIO).append("\" ").toString()).elementAt(0);
		this.recursoAsignarUsuarioAula = (Recurso) persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Recurso",new StringBuffer("nombre==\"").append(RECURSOS.ASIGNAR_USUARIO_A_UN_AULA).append("\" ").toString()).elementAt(0);
		this.recursoCargaAlumnosDesdeArchivo = (Recurso) persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Recurso",new StringBuffer("nombre==\"").append(RECURSOS.CARGA_ALUMNOS_DESDE_ARCHIVO).append("\" ").toString()).elementAt(0);
		this.recursoAsignarMiembrosEquipoDocente = (Recurso) persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Recurso",new StringBuffer("nombre==\"").append(RECURSOS.ASIGNAR_MIEMBROS_EQUIPO_DOCENTE).append("\" ").toString()).elementAt(0);
		this.recursoAsignarAlumnosComisiones = (Recurso) persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Recurso",new StringBuffer("nombre==\"").append(RECURSOS.ASIGNAR_ALUMNOS_COMISIONES).append("\" ").toString()).elementAt(0);
		this.recursoListadoAlumnos = (Recurso) persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Recurso",new StringBuffer("nombre==\"").append(RECURSOS.LISTADO_ALUMNOS).append("\" ").toString()).elementAt(0);
		this.recursoUsuariosActivos = (Recurso) persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Recurso",new StringBuffer("nombre==\"").append(RECURSOS.USUARIOS_ACTIVOS).append("\" ").toString()).elementAt(0);
		this.recursoAulasDeUnUsuario = (Recurso) persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Recurso",new StringBuffer("nombre==\"").append(RECURSOS.AULAS_DE_UN_USUARIO).append("\" ").toString()).elementAt(0);
		this.recursoAdministrarSolicitudesAulas = (Recurso) persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Recurso",new StringBuffer("nombre==\"").append(RECURSOS.ADMINISTRAR_SOLICITUDES_AULAS).append("\" ").toString()).elementAt(0);
		this.recursoCambiarEstadoAulas = (Recurso) persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Recurso",new StringBuffer("nombre==\"").append(RECURSOS.CAMBIAR_ESTADO_AULAS).append("\" ").toString()).elementAt(0);
		this.recursoCrearComisiones = (Recurso) persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Recurso",new StringBuffer("nombre==\"").append(RECURSOS.CREAR_COMISIONES).append("\" ").toString()).elementAt(0);
		this.recursoAgregarQuitarTipoUsuario = (Recurso) persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Recurso",new StringBuffer("nombre==\"").append(RECURSOS.AGREGAR_O_QUITAR_TIPO_DE_USUARIO).append("\" ").toString()).elementAt(0);
		// A new resource needs its field declared, a lookup added here and grants added in the
		// permission methods. A field that is declared but never loaded stays null.
		this.recursoConfiguracionAula = (Recurso) persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Recurso",new StringBuffer("nombre==\"").append(RECURSOS.CONFIGURACION_AULA).append("\" ").toString()).elementAt(0);
	}

	/**
	 * Carga los tipos de permisos del sistema.
	 */
	protected void cargarTipoPermiso() throws Exception{
		// Permission types are matched on the descripcion column, not on nombre as resources and
		// user types are. A change to the TIPO_PERMISOS values must match the stored descriptions
		// or the lookup finds nothing and the constructor throws.
		this.tipoPermisoNinguno = (TipoPermiso) persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.TipoPermiso",new StringBuffer("descripcion==\"").append(TIPO_PERMISOS.NINGUNO).append("\" ").toString()).elementAt(0);
		this.tipoPermisoLectura = (TipoPermiso) persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.TipoPermiso",new StringBuffer("descripcion==\"").append(TIPO_PERMISOS.LECTURA).append("\" ").toString()).elementAt(0);
		this.tipoPermisoEscritura = (TipoPermiso) persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.TipoPermiso",new StringBuffer("descripcion==\"").append(TIPO_PERMISOS.ESCRITURA).append("\" ").toString()).elementAt(0);

	}

	/**
	 * Carga los tipos de usuarios del sistema, para luego definir los permisos
	 * conforme a ellos.
	 */
	protected void cargarTiposUsuario() throws Exception{
		// User types are matched on nombre, with the same first-row-wins and empty-result
		// behaviour as the resource lookups. Any user type whose lookup is missing here keeps a
		// null reference, and its crearPermisoX helper would then pass null as the user type.
		this.tipoUsuarioTutor = (TipoUsuario) persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.TipoUsuario",new StringBuffer("nombre==\"").append(TIPO_USUARIOS.TUTOR).append("\" ").toString()).elementAt(0);
		this.tipoUsuarioAlumno = (TipoUsuario) persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.TipoUsuario",new StringBuffer("nombre==\"").append(TIPO_USUARIOS.ALUMNO).append("\" ").toString()).elementAt(0);
		this.tipoUsuarioVeedor = (TipoUsuario) persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.TipoUsuario", new StringBuffer("nombre==\"").append(TIPO_USUARIOS.VEEDOR).append("\" ").toString()).elementAt(0);
		this.tipoUsuarioAdministrador = (TipoUsuario) persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.TipoUsuario",new StringBuffer("nombre==\"").append(TIPO_USUARIOS.ADMINISTRADOR).append("\" ").toString()).elementAt(0);
		this.tipoUsuarioMonitorSiat = (TipoUsuario) persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.TipoUsuario", new StringBuffer("nombre==\"").append(TIPO_USUARIOS.MONITOR_SIAT).append("\" ").toString()).elementAt(0);
		this.tipoUsuarioWebMaster = (TipoUsuario) persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.TipoUsuario", new StringBuffer("nombre==\"").append(TIPO_USUARIOS.WEBMASTER).append("\" ").toString()).elementAt(0);
		this.tipoUsuarioResponsable = (TipoUsuario) persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.TipoUsuario", new StringBuffer("nombre==\"").append(TIPO_USUARIOS.RESPONSABLE).append("\" ").toString()).elementAt(0);
		this.tipoUsuarioDirector = (TipoUsuario) persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.TipoUsuario", new StringBuffer("nombre==\"").append(TIPO_USUARIOS.DIRECTOR).append("\" ").toString()).elementAt(0);
	}

	/**
	 * Genera y persiste un nuevo objeto PermisoAcceso con los datos dados.
	 * 
	 * @param aula
	 *            aula para la cual se asigna el permiso
	 * 
	 * @param recurso
	 *            utilizado para crear el permiso
	 * 
	 * @param tipoPermiso
	 *            permiso definido para el recurso (ninguno, lectura, escritura)
	 * 
	 * @param tipoUsuario
	 *            utilizado para crear el permiso
	 */
	protected void crearPermiso(Aula aula, Recurso recurso,
			TipoPermiso tipoPermiso, TipoUsuario tipoUsuario) {
		// Every call creates and persists a fresh row, and nothing checks for an existing
		// permission with the same classroom, resource and user type. Calling the same grant twice
		// therefore stores two rows rather than updating one.
		PermisoAcceso permisoAcceso = new PermisoAcceso();
		// The four setters may run in any order. Only the call to hacerPersistente needs all of
		// them done first, so that the stored object is complete when it is handed to the
		// persistence layer.
		permisoAcceso.setRecurso(recurso);
		permisoAcceso.setTipoPermiso(tipoPermiso);
		permisoAcceso.setAula(aula);
		permisoAcceso.setTipoUsuario(tipoUsuario);
		// Persistence happens immediately, one object per call. A failure part way through a
		// cargarPermisos method leaves the grants made so far already handed to the persistence
		// layer, unless the caller wraps the whole run in its own transaction.
		persistencia.hacerPersistente(permisoAcceso);
	}

	/**
	 * Crea un permiso para un monitor SIAT.
	 * 
	 * @param aula
	 * @param recurso
	 * @param tipoPermiso
	 */
	protected void crearPermisoMonitorSiat(Aula aula, Recurso recurso,
			TipoPermiso tipoPermiso) {
		// Each role helper only binds the matching user type loaded in the constructor. The
		// helpers give correct results only after cargarTiposUsuario has filled that field.
		crearPermiso(aula, recurso, tipoPermiso, this.tipoUsuarioMonitorSiat);
	}

	/**
	 * Crea un permiso para un responsable.
	 * 
	 * @param aula
	 * @param recurso
	 * @param tipoPermiso
	 */
	protected void crearPermisoResponsable(Aula aula, Recurso recurso,
			TipoPermiso tipoPermiso) {
		crearPermiso(aula, recurso, tipoPermiso, this.tipoUsuarioResponsable);
	}

	/**
	 * Crea un permiso para un webmaster.
	 * 
	 * @param aula
	 * @param recurso
	 * @param tipoPermiso
	 */
	protected void crearPermisoWebMaster(Aula aula, Recurso recurso,
			TipoPermiso tipoPermiso) {
		crearPermiso(aula, recurso, tipoPermiso, this.tipoUsuarioWebMaster);
	}

	/**
	 * Crea un permiso para un veedor.
	 * 
	 * @param aula
	 * @param recurso
	 * @param tipoPermiso
	 */
	protected void crearPermisoVeedor(Aula aula, Recurso recurso,
			TipoPermiso tipoPermiso) {
		crearPermiso(aula, recurso, tipoPermiso, this.tipoUsuarioVeedor);
	}

	/**
	 * Crea un permiso para un tutor.
	 * 
	 * @param aula
	 * @param recurso
	 * @param tipoPermiso
	 */
	protected void crearPermisoTutor(Aula aula, Recurso recurso,
			TipoPermiso tipoPermiso) {
		crearPermiso(aula, recurso, tipoPermiso, this.tipoUsuarioTutor);
	}

	/**
	 * Crea un permiso para un administrador.
	 * 
	 * @param aula
	 * @param recurso
	 * @param tipoPermiso
	 */
	protected void crearPermisoAdministrador(Aula aula, Recurso recurso,
			TipoPermiso tipoPermiso) {
		crearPermiso(aula, recurso, tipoPermiso, this.tipoUsuarioAdministrador);
	}

	/**
	 * Crea un permiso para un director.
	 * 
	 * @param aula
	 * @param recurso
	 * @param tipoPermiso
	 */
	protected void crearPermisoDirector(Aula aula, Recurso recurso,
			TipoPermiso tipoPermiso) {
		crearPermiso(aula, recurso, tipoPermiso, this.tipoUsuarioDirector);
	}

	/**
	 * Crea un permiso para un alumno.
	 * 
	 * @param aula
	 * @param recurso
	 * @param tipoPermiso
	 */
	protected void crearPermisoAlumno(Aula aula, Recurso recurso,
			TipoPermiso tipoPermiso) {
		crearPermiso(aula, recurso, tipoPermiso, this.tipoUsuarioAlumno);
	}

	/**
	 * Define los permisos que posee un Alumno sobre cada una de las
	 * funcionalides del sistema.
	 * 
	 * @param aula
	 *            referenciada para la cual creara los permisos.
	 */
	protected abstract void cargarPermisosAlumno(Aula aula);

	/**
	 * Define los permisos que posee un Veedor sobre cada una de las
	 * funcionalidades del sistema
	 * 
	 * @param aula
	 *            referenciada para la cual creara los permisos.
	 */
	protected abstract void cargarPermisosVeedor(Aula aula);

	/**
	 * Define los permisos que posee un Tutor sobre cada una de las
	 * funcionalidades del sistema.
	 * 
	 * @param aula
	 *            referenciada para la cual creara los permisos.
	 */
	protected abstract void cargarPermisosTutor(Aula aula);

	/**
	 * Define permisos para el usuario administrativo.
	 * 
	 * @param aula
	 *            referenciada para la cual creara los permisos.
	 */
	protected abstract void cargarPermisosAdministrativo(Aula aula);

	/**
	 * Define permisos para el usuario responsable.
	 * 
	 * @param aula
	 *            referenciada para la cual creara los permisos.
	 */
	protected abstract void cargarPermisosResponsable(Aula aula);

	/**
	 * Define los permisos que posee un Director sobre cada una de las
	 * funcionalidades del sistema.
	 * 
	 * @param aula
	 *            referenciada para la cual creara los permisos.
	 */
	protected abstract void cargarPermisosDirector(Aula aula);

	/**
	 * Define los permisos que posee un Monitor Siat sobre cada una de las
	 * funcionalidades del sistema.
	 * 
	 * @param aula
	 *            referenciada para la cual creara los permisos.
	 */
	protected abstract void cargarPermisosMonitorSIAT(Aula aula);

	/**
	 * Define los permisos que posee un WebMaster sobre cada una de las
	 * funcionalidades del sistema.
	 * 
	 * @param aula
	 *            referenciada para la cual creara los permisos.
	 */
	protected void cargarPermisosWebMaster(Aula aula) {
		// This is the only role whose grants are defined in the base class, and subclasses inherit
		// it unless they override it. Every resource listed here is granted writing rather than
		// reading.
		crearPermisoWebMaster(aula, this.recursoAlertas, tipoPermisoEscritura);
		crearPermisoWebMaster(aula, this.recursoCalendario, tipoPermisoEscritura);
		crearPermisoWebMaster(aula, this.recursoChat, tipoPermisoEscritura);
		crearPermisoWebMaster(aula, this.recursoDatosPersonales, tipoPermisoEscritura);
		crearPermisoWebMaster(aula, this.recursoEstadisticas, tipoPermisoEscritura);
		crearPermisoWebMaster(aula, this.recursoEstadisticasAcceso, tipoPermisoEscritura);
		crearPermisoWebMaster(aula, this.recursoInformacion, tipoPermisoEscritura);
		crearPermisoWebMaster(aula, this.recursoInicio, tipoPermisoEscritura);

		// This group covers the course material resources, namely material, bibliography, links,
		// software and additional material. Each receives its own row, since there is no hierarchy
		// between resources in this class.
		crearPermisoWebMaster(aula, this.recursoMaterial, tipoPermisoEscritura);
		crearPermisoWebMaster(aula, this.recursoBibliografia, tipoPermisoEscritura);
		crearPermisoWebMaster(aula, this.recursoEnlaces, tipoPermisoEscritura);
		crearPermisoWebMaster(aula, this.recursoSoftware, tipoPermisoEscritura);
		crearPermisoWebMaster(aula, this.recursoMaterialAdicional, tipoPermisoEscritura);
		
		// These grants cover news and the secretariat resources together with the user and
		// classroom management screens. All of them depend on the matching resource lookups in
		// cargarRecursos having succeeded.
		crearPermisoWebMaster(aula, this.recursoNoticias, tipoPermisoEscritura);
		crearPermisoWebMaster(aula, this.recursoSecretaria, tipoPermisoEscritura);
		crearPermisoWebMaster(aula, this.recursoContactos, tipoPermisoEscritura);
		crearPermisoWebMaster(aula, this.recursoSeguimiento, tipoPermisoEscritura);
		crearPermisoWebMaster(aula, this.recursoAdministracion, tipoPermisoEscritura);
		crearPermisoWebMaster(aula, this.recursoBuscarUsuario, tipoPermisoEscritura);
		crearPermisoWebMaster(aula, this.recursoListadoAlumnos, tipoPermisoEscritura);
		crearPermisoWebMaster(aula, this.recursoCargaAlumnosDesdeArchivo, tipoPermisoEscritura);
		crearPermisoWebMaster(aula, this.recursoConfiguracionAula, tipoPermisoEscritura);
		
		// Team assignment and commission assignment are granted here as separate resources. A
		// grant on one has no effect on the other.
		crearPermisoWebMaster(aula, this.recursoAsignarMiembrosEquipoDocente, tipoPermisoEscritura);
		crearPermisoWebMaster(aula, this.recursoAsignarAlumnosComisiones, tipoPermisoEscritura);


		// These last grants cover changing the state of classrooms and adding or removing user
		// types. Each call here adds one row per classroom, so running this method once for a
		// classroom yields one write permission per listed resource.
		crearPermisoWebMaster(aula, this.recursoCambiarEstadoAulas, tipoPermisoEscritura);
		crearPermisoWebMaster(aula, this.recursoAgregarQuitarTipoUsuario, tipoPermisoEscritura);
		
	}
}
