package server.secretaria.aula;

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
 * Permite crear todos los permisos de las aulas dde la Plataforma Virtual.
 */
public abstract class CreaPermisos {
    /* Persisetnica */

    protected Persistencia persistencia;

    /* Tipos de usuarios */

    protected TipoUsuario tipoUsuarioAlumno = null;

    protected TipoUsuario tipoUsuarioTutor = null;

    protected TipoUsuario tipoUsuarioVeedor = null;

    protected TipoUsuario tipoUsuarioAdministrador = null;

    protected TipoUsuario tipoUsuarioAdministradorMateriales = null;

    protected TipoUsuario tipoUsuarioAdministradorAuxiliar = null;

    protected TipoUsuario tipoUsuarioDirector = null;

    protected TipoUsuario tipoUsuarioDocente = null;

    protected TipoUsuario tipoUsuarioLector = null;

    protected TipoUsuario tipoUsuarioMonitorSiat = null;

    protected TipoUsuario tipoUsuarioWebMaster = null;

    protected TipoUsuario tipoUsuarioResponsable = null;

    protected TipoUsuario tipoUsuarioInvitado = null;

    protected TipoUsuario tipoUsuarioAsesor = null;

    protected TipoUsuario tipoUsuarioColaborador = null;

    protected TipoUsuario tipoUsuarioCoordinador = null;

    protected TipoUsuario tipoUsuarioSecretarioAcademico = null;

    /* RECURSOS */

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

    protected Recurso recursoCalificacionesVistaTutor = null;

    protected Recurso recursoCalificacionesVistaAlumnos = null;

    protected Recurso recursoCorreccionExamen = null;

    protected Recurso recursoEvaluaciones = null;

    protected Recurso recursoGestionAutoExamen = null;

    protected Recurso recursoGestionCuestionario = null;

    protected Recurso recursoGestionExamen = null;

    protected Recurso recursoRealizarAutoExamen = null;

    protected Recurso recursoRealizarCuestionario = null;

    protected Recurso recursoRealizarExamen = null;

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

    protected Recurso recursoAlertas = null;

    protected Recurso recursoContactos = null;

    protected Recurso recursoSeguimiento = null;

    protected Recurso recursoAdministracion = null;

    protected Recurso recursoAdministracionPlataforma = null;

    protected Recurso recursoCrearOrganizacion = null;

    protected Recurso recursoBuscarUsuario = null;

    protected Recurso recursoAgregarUsuario = null;

    protected Recurso recursoAsignarUsuarioAula = null;

    protected Recurso recursoCargaAlumnsoDesdeArchivo = null;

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

    protected Recurso recursoGrupos = null;

    protected Recurso recursoAdministracionGrupos = null;

    protected Recurso recursoConfiguracionGrupos = null;

    /* Tipo permiso */

    protected TipoPermiso tipoPermisoNinguno = null;

    protected TipoPermiso tipoPermisoLectura = null;

    protected TipoPermiso tipoPermisoEscritura = null;

    /**
     * Crea un nuevo objeto CreaPermisos
     * 
     * @param pers
     *                La persistencia
     * @throws Exception
     *                 Si no puede obtener el objeto
     */
    public CreaPermisos(Persistencia pers) throws Exception {
        // Assigned first because every cargar* call below reads this field. If it is null, the
        // first lookup throws a NullPointerException and the object is never built.
        persistencia = pers;
        // The three loads only read the store and fill fields, so their relative order does not
        // matter. All three must finish before any crearPermiso* call, because each field starts
        // as null. A load method overridden in a subclass runs here, before the subclass's own
        // field initializers have run. Such an override must not depend on subclass fields.
        cargarTiposUsuario();
        cargarTipoPermiso();
        // If any lookup finds no match, the exception propagates out of the constructor. No partly
        // loaded instance is ever handed back.
        cargarRecursos();
    }

    /**
     * Carga todos los recursos que se usan en el sistema.
     * 
     * @throws Exception
     *                 Si no puede obtenerlos
     */
    protected void cargarRecursos() throws Exception {
        // Each lookup builds a filter of the form nombre=="N" with a trailing space, where N is
        // the RECURSOS constant. It then keeps only element 0 of the result. With no match,
        // elementAt(0) throws and loading stops at that resource. With several matches, only the
        // first is kept and the rest are ignored. N is pasted between quotes as it stands, so a
        // constant containing a double quote would change the filter.
        recursoInicio = (Recurso) persistencia.getObjectosPorClaseYFiltro(
                "persistencia.dominio.Recurso",
                new StringBuffer("nombre==\"").append(RECURSOS.INICIO).append("\" ").toString()).elementAt(0);
        recursoChat = (Recurso) persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Recurso",
                new StringBuffer("nombre==\"").append(RECURSOS.CHAT).append("\" ").toString()).elementAt(0);
        recursoDatosPersonales = (Recurso) persistencia.getObjectosPorClaseYFiltro(
                "persistencia.dominio.Recurso",
                new StringBuffer("nombre==\"").append(RECURSOS.DATOS_PERSONALES).append("\" ").toString())
                .elementAt(0);
        recursoContactos = (Recurso) persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Recurso",
                new StringBuffer("nombre==\"").append(RECURSOS.CONTACTOS).append("\" ").toString()).elementAt(0);
        recursoAlertas = (Recurso) persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Recurso",
                new StringBuffer("nombre==\"").append(RECURSOS.ALERTAS).append("\" ").toString()).elementAt(0);
        recursoSeguimiento = (Recurso) persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Recurso",
                new StringBuffer("nombre==\"").append(RECURSOS.SEGUIMIENTO).append("\" ").toString())
                .elementAt(0);
        recursoEstadisticas = (Recurso) persistencia.getObjectosPorClaseYFiltro(
                "persistencia.dominio.Recurso",
                new StringBuffer("nombre==\"").append(RECURSOS.ESTADISTICAS).append("\" ").toString()).elementAt(0);
        recursoEstadisticasAcceso = (Recurso) persistencia.getObjectosPorClaseYFiltro(
                "persistencia.dominio.Recurso",
                new StringBuffer("nombre==\"").append(RECURSOS.ESTADISTICAS_ACCESO).append("\" ").toString())
                .elementAt(0);
        recursoFaq = (Recurso) persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Recurso",
                new StringBuffer("nombre==\"").append(RECURSOS.FAQ).append("\" ").toString()).elementAt(0);
        recursoPizarron = (Recurso) persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Recurso",
                new StringBuffer("nombre==\"").append(RECURSOS.PIZARRON).append("\" ").toString()).elementAt(0);
        recursoNoticias = (Recurso) persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Recurso",
                new StringBuffer("nombre==\"").append(RECURSOS.NOTICIAS).append("\" ").toString()).elementAt(0);
        recursoInformacion = (Recurso) persistencia.getObjectosPorClaseYFiltro(
                "persistencia.dominio.Recurso",
                new StringBuffer("nombre==\"").append(RECURSOS.INFORMACION).append("\" ").toString())
                .elementAt(0);
        recursoCalendario = (Recurso) persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Recurso",
                new StringBuffer("nombre==\"").append(RECURSOS.CALENDARIO).append("\" ").toString()).elementAt(0);
        recursoForoOpinion = (Recurso) persistencia.getObjectosPorClaseYFiltro(
                "persistencia.dominio.Recurso",
                new StringBuffer("nombre==\"").append(RECURSOS.FORO_OPINION).append("\" ").toString())
                .elementAt(0);
        recursoForoAsunto = (Recurso) persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Recurso",
                new StringBuffer("nombre==\"").append(RECURSOS.FORO_ASUNTO).append("\" ").toString()).elementAt(0);
        recursoActividades = (Recurso) persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Recurso",
                new StringBuffer("nombre==\"").append(RECURSOS.ACTIVIDADES).append("\" ").toString()).elementAt(0);
        // Loaded here, but cargarPermisosWebMaster grants nothing on this resource. Any use is
        // left to the subclasses.
        recursoEnviarActividadesYVerCalificaciones = (Recurso) persistencia.getObjectosPorClaseYFiltro(
                "persistencia.dominio.Recurso",
                new StringBuffer("nombre==\"").append(RECURSOS.ENVIAR_ACTIVIDADES_Y_VER_CALIFICACIONES).append(
                        "\" ").toString()).elementAt(0);
        recursoRecibirYEvaluarActividades = (Recurso) persistencia.getObjectosPorClaseYFiltro(
                "persistencia.dominio.Recurso",
                new StringBuffer("nombre==\"").append(RECURSOS.RECIBIR_Y_EVALUAR_ACTIVIDADES).append("\" ")
                        .toString()).elementAt(0);
        recursoEvaluarActividades = (Recurso) persistencia.getObjectosPorClaseYFiltro(
                "persistencia.dominio.Recurso",
                new StringBuffer("nombre==\"").append(RECURSOS.EVALUAR_ACTIVIDADES).append("\" ").toString())
                .elementAt(0);
        recursoCrearActividades = (Recurso) persistencia.getObjectosPorClaseYFiltro(
                "persistencia.dominio.Recurso",
                new StringBuffer("nombre==\"").append(RECURSOS.CREAR_ACTIVIDADES).append("\" ").toString())
                .elementAt(0);
        recursoCalificacionesVistaTutor = (Recurso) persistencia.getObjectosPorClaseYFiltro(
                "persistencia.dominio.Recurso",
                new StringBuffer("nombre==\"").append(RECURSOS.CALIFICACIONES_VISTA_TUTOR).append("\" ")
                        .toString()).elementAt(0);
        // Loaded here, but cargarPermisosWebMaster grants nothing on this resource.
        recursoCalificacionesVistaAlumnos = (Recurso) persistencia.getObjectosPorClaseYFiltro(
                "persistencia.dominio.Recurso",
                new StringBuffer("nombre==\"").append(RECURSOS.CALIFICACIONES_VISTA_ALUMNO).append("\" ")
                        .toString()).elementAt(0);
        recursoCorreccionExamen = (Recurso) persistencia.getObjectosPorClaseYFiltro(
                "persistencia.dominio.Recurso",
                new StringBuffer("nombre==\"").append(RECURSOS.CORRECCION_EXAMEN).append("\" ").toString())
                .elementAt(0);
        recursoEvaluaciones = (Recurso) persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Recurso",
                new StringBuffer("nombre==\"").append(RECURSOS.EVALUACIONES).append("\" ").toString())
                .elementAt(0);
        recursoGestionAutoExamen = (Recurso) persistencia.getObjectosPorClaseYFiltro(
                "persistencia.dominio.Recurso",
                new StringBuffer("nombre==\"").append(RECURSOS.GESTION_AUTOEXAMEN).append("\" ").toString())
                .elementAt(0);
        recursoGestionCuestionario = (Recurso) persistencia.getObjectosPorClaseYFiltro(
                "persistencia.dominio.Recurso",
                new StringBuffer("nombre==\"").append(RECURSOS.GESTION_CUESTIONARIO).append("\" ").toString())
                .elementAt(0);
        recursoGestionExamen = (Recurso) persistencia.getObjectosPorClaseYFiltro(
                "persistencia.dominio.Recurso",
                new StringBuffer("nombre==\"").append(RECURSOS.GESTION_EXAMEN).append("\" ").toString())
                .elementAt(0);
        // The three Realizar* resources are loaded here but get no WebMaster permission below.
        // Only the Gestion* and evaluation resources do.
        recursoRealizarAutoExamen = (Recurso) persistencia.getObjectosPorClaseYFiltro(
                "persistencia.dominio.Recurso",
                new StringBuffer("nombre==\"").append(RECURSOS.REALIZAR_AUTOEXAMEN).append("\" ").toString())
                .elementAt(0);
        recursoRealizarCuestionario = (Recurso) persistencia.getObjectosPorClaseYFiltro(
                "persistencia.dominio.Recurso",
                new StringBuffer("nombre==\"").append(RECURSOS.REALIZAR_CUESTIONARIO).append("\" ").toString())
                .elementAt(0);
        recursoRealizarExamen = (Recurso) persistencia.getObjectosPorClaseYFiltro(
                "persistencia.dominio.Recurso",
                new StringBuffer("nombre==\"").append(RECURSOS.REALIZAR_EXAMEN).append("\" ").toString())
                .elementAt(0);
        recursoMaterial = (Recurso) persistencia.getObjectosPorClaseYFiltro(
                "persistencia.dominio.Recurso",
                new StringBuffer("nombre==\"").append(RECURSOS.MATERIALES).append("\" ").toString()).elementAt(0);
        recursoMaterialAdicional = (Recurso) persistencia.getObjectosPorClaseYFiltro(
                "persistencia.dominio.Recurso",
                new StringBuffer("nombre==\"").append(RECURSOS.MATERIALES_ADICIONALES).append("\" ").toString())
                .elementAt(0);
        recursoBibliografia = (Recurso) persistencia.getObjectosPorClaseYFiltro(
                "persistencia.dominio.Recurso",
                new StringBuffer("nombre==\"").append(RECURSOS.BIBLIOGRAFIA).append("\" ").toString()).elementAt(
                0);
        recursoSoftware = (Recurso) persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Recurso",
                new StringBuffer("nombre==\"").append(RECURSOS.SOFTWARE).append("\" ").toString()).elementAt(0);
        recursoEnlaces = (Recurso) persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Recurso",
                new StringBuffer("nombre==\"").append(RECURSOS.ENLACES).append("\" ").toString()).elementAt(0);
        recursoSecretaria = (Recurso) persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Recurso",
                new StringBuffer("nombre==\"").append(RECURSOS.SECRETARIA).append("\" ").toString()).elementAt(0);
        recursoAdministracion = (Recurso) persistencia.getObjectosPorClaseYFiltro(
                "persistencia.dominio.Recurso",
                new StringBuffer("nombre==\"").append(RECURSOS.ADMINISTRACION).append("\" ").toString())
                .elementAt(0);
        // AdministracionPlataforma and CrearOrganizacion are loaded but get no WebMaster
        // permission in this class.
        recursoAdministracionPlataforma = (Recurso) persistencia.getObjectosPorClaseYFiltro(
                "persistencia.dominio.Recurso",
                new StringBuffer("nombre==\"").append(RECURSOS.ADMINISTRACION_PLATAFORMA).append("\" ")
                        .toString()).elementAt(0);
        recursoCrearOrganizacion = (Recurso) persistencia.getObjectosPorClaseYFiltro(
                "persistencia.dominio.Recurso",
                new StringBuffer("nombre==\"").append(RECURSOS.CREAR_ORGANIZACION).append("\" ").toString())
                .elementAt(0);
        recursoBuscarUsuario = (Recurso) persistencia.getObjectosPorClaseYFiltro(
                "persistencia.dominio.Recurso",
                new StringBuffer("nombre==\"").append(RECURSOS.BUSCAR_USUARIO).append("\" ").toString())
                .elementAt(0);
        // AgregarUsuario and AsignarUsuarioAula are loaded but get no WebMaster permission in this
        // class.
        recursoAgregarUsuario = (Recurso) persistencia.getObjectosPorClaseYFiltro(
                "persistencia.dominio.Recurso",
                new StringBuffer("nombre==\"").append(RECURSOS.AGREGAR_USUARIO).append("\" ").toString())
                .elementAt(0);
        recursoAsignarUsuarioAula = (Recurso) persistencia.getObjectosPorClaseYFiltro(
                "persistencia.dominio.Recurso",
                new StringBuffer("nombre==\"").append(RECURSOS.ASIGNAR_USUARIO_A_UN_AULA).append("\" ")
                        .toString()).elementAt(0);
        recursoCargaAlumnsoDesdeArchivo = (Recurso) persistencia.getObjectosPorClaseYFiltro(
                "persistencia.dominio.Recurso",
                new StringBuffer("nombre==\"").append(RECURSOS.CARGA_ALUMNOS_DESDE_ARCHIVO).append("\" ")
                        .toString()).elementAt(0);
        recursoAsignarMiembrosEquipoDocente = (Recurso) persistencia.getObjectosPorClaseYFiltro(
                "persistencia.dominio.Recurso",
                new StringBuffer("nombre==\"").append(RECURSOS.ASIGNAR_MIEMBROS_EQUIPO_DOCENTE).append("\" ")
                        .toString()).elementAt(0);
        recursoAsignarAlumnosComisiones = (Recurso) persistencia.getObjectosPorClaseYFiltro(
                "persistencia.dominio.Recurso",
                new StringBuffer("nombre==\"").append(RECURSOS.ASIGNAR_ALUMNOS_COMISIONES).append("\" ")
                        .toString()).elementAt(0);
        recursoListadoAlumnos = (Recurso) persistencia.getObjectosPorClaseYFiltro(
                "persistencia.dominio.Recurso",
                new StringBuffer("nombre==\"").append(RECURSOS.LISTADO_ALUMNOS).append("\" ").toString())
                .elementAt(0);
        // UsuariosActivos, AulasDeUnUsuario, AdministrarSolicitudesAulas and CambiarEstadoAulas
        // are loaded but get no WebMaster permission here.
        recursoUsuariosActivos = (Recurso) persistencia.getObjectosPorClaseYFiltro(
                "persistencia.dominio.Recurso",
                new StringBuffer("nombre==\"").append(RECURSOS.USUARIOS_ACTIVOS).append("\" ").toString())
                .elementAt(0);
        recursoAulasDeUnUsuario = (Recurso) persistencia.getObjectosPorClaseYFiltro(
                "persistencia.dominio.Recurso",
                new StringBuffer("nombre==\"").append(RECURSOS.AULAS_DE_UN_USUARIO).append("\" ").toString())
                .elementAt(0);
        recursoAdministrarSolicitudesAulas = (Recurso) persistencia.getObjectosPorClaseYFiltro(
                "persistencia.dominio.Recurso",
                new StringBuffer("nombre==\"").append(RECURSOS.ADMINISTRAR_SOLICITUDES_AULAS).append("\" ")
                        .toString()).elementAt(0);
        recursoCambiarEstadoAulas = (Recurso) persistencia.getObjectosPorClaseYFiltro(
                "persistencia.dominio.Recurso",
                new StringBuffer("nombre==\"").append(RECURSOS.CAMBIAR_ESTADO_AULAS).append("\" ").toString())
                .elementAt(0);
        recursoCrearComisiones = (Recurso) persistencia.getObjectosPorClaseYFiltro(
                "persistencia.dominio.Recurso",
                new StringBuffer("nombre==\"").append(RECURSOS.CREAR_COMISIONES).append("\" ").toString())
                .elementAt(0);
        recursoAgregarQuitarTipoUsuario = (Recurso) persistencia.getObjectosPorClaseYFiltro(
                "persistencia.dominio.Recurso",
                new StringBuffer("nombre==\"").append(RECURSOS.AGREGAR_O_QUITAR_TIPO_DE_USUARIO).append("\" ")
                        .toString()).elementAt(0);
        recursoConfiguracionAula = (Recurso) persistencia.getObjectosPorClaseYFiltro(
                "persistencia.dominio.Recurso",
                new StringBuffer("nombre==\"").append(RECURSOS.CONFIGURACION_AULA).append("\" ").toString())
                .elementAt(0);
        recursoGrupos = (Recurso) persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Recurso",
                new StringBuffer("nombre==\"").append(RECURSOS.GRUPO).append("\" ").toString()).elementAt(0);
        recursoConfiguracionGrupos = (Recurso) persistencia.getObjectosPorClaseYFiltro(
                "persistencia.dominio.Recurso",
                new StringBuffer("nombre==\"").append(RECURSOS.CONFIGURACION_DE_GRUPOS).append("\" ").toString())
                .elementAt(0);
        recursoAdministracionGrupos = (Recurso) persistencia.getObjectosPorClaseYFiltro(
                "persistencia.dominio.Recurso",
                new StringBuffer("nombre==\"").append(RECURSOS.ADMINISTRACION_DE_GRUPOS).append("\" ")
                        .toString()).elementAt(0);
    }

    /**
     * Carga los tipos de permisos existentes en el sistema.
     * 
     * @throws Exception
     *                 Si no puede cargarlos
     */
    protected void cargarTipoPermiso() throws Exception {
        // Permission types are matched on descripcion, not nombre as resources and user types are.
        // A TIPO_PERMISOS constant therefore has to equal the stored description exactly.
        tipoPermisoNinguno = (TipoPermiso) persistencia.getObjectosPorClaseYFiltro(
                "persistencia.dominio.TipoPermiso",
                new StringBuffer("descripcion==\"").append(TIPO_PERMISOS.NINGUNO).append("\" ").toString())
                .elementAt(0);
        tipoPermisoLectura = (TipoPermiso) persistencia.getObjectosPorClaseYFiltro(
                "persistencia.dominio.TipoPermiso",
                new StringBuffer("descripcion==\"").append(TIPO_PERMISOS.LECTURA).append("\" ").toString())
                .elementAt(0);
        // tipoPermisoEscritura is the only permission type cargarPermisosWebMaster uses. Ninguno
        // and Lectura are kept for the subclasses.
        tipoPermisoEscritura = (TipoPermiso) persistencia.getObjectosPorClaseYFiltro(
                "persistencia.dominio.TipoPermiso",
                new StringBuffer("descripcion==\"").append(TIPO_PERMISOS.ESCRITURA).append("\" ").toString())
                .elementAt(0);
    }

    /**
     * Carga los tipos de usuarios existentes en el sistema.
     * 
     * @throws Exception
     *                 Si no puede cargarlos
     */
    protected void cargarTiposUsuario() throws Exception {
        // Each user type is matched on nombre with the same nombre=="N" pattern. An empty result
        // stops construction at elementAt(0).
        tipoUsuarioAlumno = (TipoUsuario) persistencia.getObjectosPorClaseYFiltro(
                "persistencia.dominio.TipoUsuario",
                new StringBuffer("nombre==\"").append(TIPO_USUARIOS.ALUMNO).append("\" ").toString())
                .elementAt(0);
        tipoUsuarioTutor = (TipoUsuario) persistencia.getObjectosPorClaseYFiltro(
                "persistencia.dominio.TipoUsuario",
                new StringBuffer("nombre==\"").append(TIPO_USUARIOS.TUTOR).append("\" ").toString()).elementAt(0);
        tipoUsuarioVeedor = (TipoUsuario) persistencia.getObjectosPorClaseYFiltro(
                "persistencia.dominio.TipoUsuario",
                new StringBuffer("nombre==\"").append(TIPO_USUARIOS.VEEDOR).append("\" ").toString()).elementAt(0);
        tipoUsuarioAdministrador = (TipoUsuario) persistencia.getObjectosPorClaseYFiltro(
                "persistencia.dominio.TipoUsuario",
                new StringBuffer("nombre==\"").append(TIPO_USUARIOS.ADMINISTRADOR).append("\" ").toString())
                .elementAt(0);
        tipoUsuarioAdministradorMateriales = (TipoUsuario) persistencia.getObjectosPorClaseYFiltro(
                "persistencia.dominio.TipoUsuario",
                new StringBuffer("nombre==\"").append(TIPO_USUARIOS.ADMINISTRADOR_MATERIALES).append("\" ")
                        .toString()).elementAt(0);
        // tipoUsuarioMonitorSiat feeds crearPermisoMonitorSiat. If this lookup fails, none of the
        // permission helpers can be used, because the constructor never completes.
        tipoUsuarioMonitorSiat = (TipoUsuario) persistencia.getObjectosPorClaseYFiltro(
                "persistencia.dominio.TipoUsuario",
                new StringBuffer("nombre==\"").append(TIPO_USUARIOS.MONITOR_SIAT).append("\" ").toString())
                .elementAt(0);
        tipoUsuarioWebMaster = (TipoUsuario) persistencia.getObjectosPorClaseYFiltro(
                "persistencia.dominio.TipoUsuario",
                new StringBuffer("nombre==\"").append(TIPO_USUARIOS.WEBMASTER).append("\" ").toString())
                .elementAt(0);
        tipoUsuarioResponsable = (TipoUsuario) persistencia.getObjectosPorClaseYFiltro(
                "persistencia.dominio.TipoUsuario",
                new StringBuffer("nombre==\"").append(TIPO_USUARIOS.RESPONSABLE).append("\" ").toString())
                .elementAt(0);
        tipoUsuarioInvitado = (TipoUsuario) persistencia.getObjectosPorClaseYFiltro(
                "persistencia.dominio.TipoUsuario",
                new StringBuffer("nombre==\"").append(TIPO_USUARIOS.INVITADO).append("\" ").toString())
                .elementAt(0);
        // The field is named Asesor, but the stored name it matches is
        // TIPO_USUARIOS.ASESOR_PEDAGOGICO.
        tipoUsuarioAsesor = (TipoUsuario) persistencia.getObjectosPorClaseYFiltro(
                "persistencia.dominio.TipoUsuario",
                new StringBuffer("nombre==\"").append(TIPO_USUARIOS.ASESOR_PEDAGOGICO).append("\" ").toString())
                .elementAt(0);
        tipoUsuarioColaborador = (TipoUsuario) persistencia.getObjectosPorClaseYFiltro(
                "persistencia.dominio.TipoUsuario",
                new StringBuffer("nombre==\"").append(TIPO_USUARIOS.COLABORADOR).append("\" ").toString())
                .elementAt(0);
        tipoUsuarioCoordinador = (TipoUsuario) persistencia.getObjectosPorClaseYFiltro(
                "persistencia.dominio.TipoUsuario",
                new StringBuffer("nombre==\"").append(TIPO_USUARIOS.COORDINADOR).append("\" ").toString())
                .elementAt(0);
        tipoUsuarioSecretarioAcademico = (TipoUsuario) persistencia.getObjectosPorClaseYFiltro(
                "persistencia.dominio.TipoUsuario",
                new StringBuffer("nombre==\"").append(TIPO_USUARIOS.SECRETARIO_ACADEMICO).append("\" ")
                        .toString()).elementAt(0);
        tipoUsuarioDirector = (TipoUsuario) persistencia.getObjectosPorClaseYFiltro(
                "persistencia.dominio.TipoUsuario",
                new StringBuffer("nombre==\"").append(TIPO_USUARIOS.DIRECTOR).append("\" ").toString())
                .elementAt(0);
        tipoUsuarioDocente = (TipoUsuario) persistencia.getObjectosPorClaseYFiltro(
                "persistencia.dominio.TipoUsuario",
                new StringBuffer("nombre==\"").append(TIPO_USUARIOS.DOCENTE).append("\" ").toString())
                .elementAt(0);
        // The field is named Lector, but the stored name it matches is
        // TIPO_USUARIOS.LECTOR_MATERIALES.
        tipoUsuarioLector = (TipoUsuario) persistencia.getObjectosPorClaseYFiltro(
                "persistencia.dominio.TipoUsuario",
                new StringBuffer("nombre==\"").append(TIPO_USUARIOS.LECTOR_MATERIALES).append("\" ").toString())
                .elementAt(0);
        tipoUsuarioAdministradorAuxiliar = (TipoUsuario) persistencia.getObjectosPorClaseYFiltro(
                "persistencia.dominio.TipoUsuario",
                new StringBuffer("nombre==\"").append(TIPO_USUARIOS.ADMINISTRADOR_AUXILIAR).append("\" ")
                        .toString()).elementAt(0);
    }

    /**
     * Crea un permiso con los parametros especificados.
     * 
     * @param aula
     *                El aula del permiso
     * @param recurso
     *                El recurso del permiso
     * @param tipoPermiso
     *                El tipo de permiso
     * @param tipoUsuario
     *                El tipo de usuario del permiso
     */
    protected void crearPermiso(Aula aula, Recurso recurso, TipoPermiso tipoPermiso, TipoUsuario tipoUsuario) {
        // Each call creates and persists one new PermisoAcceso row. Nothing checks whether the
        // same aula, recurso and tipoUsuario already has one. Calling a cargarPermisos* method
        // twice for the same aula therefore stores every row twice.
        PermisoAcceso permisoAcceso = new PermisoAcceso();
        permisoAcceso.setRecurso(recurso);
        permisoAcceso.setTipoPermiso(tipoPermiso);
        permisoAcceso.setAula(aula);
        permisoAcceso.setTipoUsuario(tipoUsuario);
        // The row is handed to the store with all four references set. The method returns nothing,
        // and any failure comes from hacerPersistente itself. The arguments are passed as given,
        // so a null aula or recurso is stored as null.
        persistencia.hacerPersistente(permisoAcceso);
    }

    /**
     * Crea un permiso con los parametros especificados para el tipo de usuario
     * monitor SIAT.
     * 
     * @param aula
     *                El aula del permiso
     * @param recurso
     *                El recurso del permiso
     * @param tipoPermiso
     *                El tipo de permiso
     */
    protected void crearPermisoMonitorSiat(Aula aula, Recurso recurso, TipoPermiso tipoPermiso) {
        // This helper and the ones below differ only in the user type they pass to crearPermiso.
        // Each depends on the matching field loaded in cargarTiposUsuario.
        crearPermiso(aula, recurso, tipoPermiso, tipoUsuarioMonitorSiat);
    }

    /**
     * Crea un permiso con los parametros especificados para el tipo de usuario
     * invitado.
     * 
     * @param aula
     *                El aula del permiso
     * @param recurso
     *                El recurso del permiso
     * @param tipoPermiso
     *                El tipo de permiso
     */
    protected void crearPermisoInvitado(Aula aula, Recurso recurso, TipoPermiso tipoPermiso) {
        crearPermiso(aula, recurso, tipoPermiso, tipoUsuarioInvitado);
    }

    /**
     * Crea un permiso con los parametros especificados para el tipo de usuario
     * asesor.
     * 
     * @param aula
     *                El aula del permiso
     * @param recurso
     *                El recurso del permiso
     * @param tipoPermiso
     *                El tipo de permiso
     */
    protected void crearPermisoAsesor(Aula aula, Recurso recurso, TipoPermiso tipoPermiso) {
        crearPermiso(aula, recurso, tipoPermiso, tipoUsuarioAsesor);
    }

    /**
     * Crea un permiso con los parametros especificados para el tipo de usuario
     * colaborador.
     * 
     * @param aula
     *                El aula del permiso
     * @param recurso
     *                El recurso del permiso
     * @param tipoPermiso
     *                El tipo de permiso
     */
    protected void crearPermisoColaborador(Aula aula, Recurso recurso, TipoPermiso tipoPermiso) {
        crearPermiso(aula, recurso, tipoPermiso, tipoUsuarioColaborador);
    }

    /**
     * Crea un permiso con los parametros especificados para el tipo de usuario
     * coordinador.
     * 
     * @param aula
     *                El aula del permiso
     * @param recurso
     *                El recurso del permiso
     * @param tipoPermiso
     *                El tipo de permiso
     */
    protected void crearPermisoCoordinador(Aula aula, Recurso recurso, TipoPermiso tipoPermiso) {
        crearPermiso(aula, recurso, tipoPermiso, tipoUsuarioCoordinador);
    }

    /**
     * Crea un permiso con los parametros especificados para el tipo de usuario
     * secretario academico.
     * 
     * @param aula
     *                El aula del permiso
     * @param recurso
     *                El recurso del permiso
     * @param tipoPermiso
     *                El tipo de permiso
     */
    protected void crearPermisoSecretarioAcademico(Aula aula, Recurso recurso, TipoPermiso tipoPermiso) {
        // Uses tipoUsuarioSecretarioAcademico, which is loaded on
        // TIPO_USUARIOS.SECRETARIO_ACADEMICO.
        crearPermiso(aula, recurso, tipoPermiso, tipoUsuarioSecretarioAcademico);
    }

    /**
     * Crea un permiso con los parametros especificados para el tipo de usuario
     * responsable.
     * 
     * @param aula
     *                El aula del permiso
     * @param recurso
     *                El recurso del permiso
     * @param tipoPermiso
     *                El tipo de permiso
     */
    protected void crearPermisoResponsable(Aula aula, Recurso recurso, TipoPermiso tipoPermiso) {
        crearPermiso(aula, recurso, tipoPermiso, tipoUsuarioResponsable);
    }

    /**
     * Crea un permiso con los parametros especificados para el tipo de usuario
     * webmaster.
     * 
     * @param aula
     *                El aula del permiso
     * @param recurso
     *                El recurso del permiso
     * @param tipoPermiso
     *                El tipo de permiso
     */
    protected void crearPermisoWebMaster(Aula aula, Recurso recurso, TipoPermiso tipoPermiso) {
        // Used by cargarPermisosWebMaster below, which always passes tipoPermisoEscritura.
        crearPermiso(aula, recurso, tipoPermiso, tipoUsuarioWebMaster);
    }

    /**
     * Crea un permiso con los parametros especificados para el tipo de usuario
     * veedor.
     * 
     * @param aula
     *                El aula del permiso
     * @param recurso
     *                El recurso del permiso
     * @param tipoPermiso
     *                El tipo de permiso
     */
    protected void crearPermisoVeedor(Aula aula, Recurso recurso, TipoPermiso tipoPermiso) {
        crearPermiso(aula, recurso, tipoPermiso, tipoUsuarioVeedor);
    }

    /**
     * Crea un permiso con los parametros especificados para el tipo de usuario
     * tutor.
     * 
     * @param aula
     *                El aula del permiso
     * @param recurso
     *                El recurso del permiso
     * @param tipoPermiso
     *                El tipo de permiso
     */
    protected void crearPermisoTutor(Aula aula, Recurso recurso, TipoPermiso tipoPermiso) {
        crearPermiso(aula, recurso, tipoPermiso, tipoUsuarioTutor);
    }

    /**
     * Crea un permiso con los parametros especificados para el tipo de usuario
     * docente.
     * 
     * @param aula
     *                El aula del permiso
     * @param recurso
     *                El recurso del permiso
     * @param tipoPermiso
     *                El tipo de permiso
     */
    protected void crearPermisoDocente(Aula aula, Recurso recurso, TipoPermiso tipoPermiso) {
        crearPermiso(aula, recurso, tipoPermiso, tipoUsuarioDocente);
    }

    /**
     * Crea un permiso con los parametros especificados para el tipo de usuario
     * lector.
     * 
     * @param aula
     *                El aula del permiso
     * @param recurso
     *                El recurso del permiso
     * @param tipoPermiso
     *                El tipo de permiso
     */
    protected void crearPermisoLector(Aula aula, Recurso recurso, TipoPermiso tipoPermiso) {
        // Grants to tipoUsuarioLector, the user type stored under TIPO_USUARIOS.LECTOR_MATERIALES.
        crearPermiso(aula, recurso, tipoPermiso, tipoUsuarioLector);
    }

    /**
     * Crea un permiso con los parametros especificados para el tipo de usuario
     * administrador de materiales.
     * 
     * @param aula
     *                El aula del permiso
     * @param recurso
     *                El recurso del permiso
     * @param tipoPermiso
     *                El tipo de permiso
     */
    protected void crearPermisoAdministradorMateriales(Aula aula, Recurso recurso, TipoPermiso tipoPermiso) {
        crearPermiso(aula, recurso, tipoPermiso, tipoUsuarioAdministradorMateriales);
    }

    /**
     * Crea un permiso con los parametros especificados para el tipo de usuario
     * administrador auxiliar.
     * 
     * @param aula
     *                El aula del permiso
     * @param recurso
     *                El recurso del permiso
     * @param tipoPermiso
     *                El tipo de permiso
     */
    protected void crearPermisoAdministradorAuxiliar(Aula aula, Recurso recurso, TipoPermiso tipoPermiso) {
        // Grants to tipoUsuarioAdministradorAuxiliar. That type is loaded last in
        // cargarTiposUsuario, but order does not affect the result.
        crearPermiso(aula, recurso, tipoPermiso, tipoUsuarioAdministradorAuxiliar);
    }

    /**
     * Crea un permiso con los parametros especificados para el tipo de usuario
     * administrador.
     * 
     * @param aula
     *                El aula del permiso
     * @param recurso
     *                El recurso del permiso
     * @param tipoPermiso
     *                El tipo de permiso
     */
    protected void crearPermisoAdministrador(Aula aula, Recurso recurso, TipoPermiso tipoPermiso) {
        crearPermiso(aula, recurso, tipoPermiso, tipoUsuarioAdministrador);
    }

    /**
     * Crea un permiso con los parametros especificados para el tipo de usuario
     * director.
     * 
     * @param aula
     *                El aula del permiso
     * @param recurso
     *                El recurso del permiso
     * @param tipoPermiso
     *                El tipo de permiso
     */
    protected void crearPermisoDirector(Aula aula, Recurso recurso, TipoPermiso tipoPermiso) {
        crearPermiso(aula, recurso, tipoPermiso, tipoUsuarioDirector);
    }

    /**
     * Crea un permiso con los parametros especificados para el tipo de usuario
     * alumno.
     * 
     * @param aula
     *                El aula del permiso
     * @param recurso
     *                El recurso del permiso
     * @param tipoPermiso
     *                El tipo de permiso
     */
    protected void crearPermisoAlumno(Aula aula, Recurso recurso, TipoPermiso tipoPermiso) {
        crearPermiso(aula, recurso, tipoPermiso, tipoUsuarioAlumno);
    }

    /**
     * Carga los permisos para un aula.
     * 
     * @param aulaComision
     *                El aula
     */
    public abstract void cargarPermisosAula(Aula aulaComision);

    /**
     * Carga los permisos para una comision.
     * 
     * @param aulaComision
     *                La comision.
     */
    public abstract void cargarPermisosComision(Aula aulaComision);

    /**
     * Carga los permisos de la comision para un monitor SIAT.
     * 
     * @param aulaComision
     *                La comision.
     */
    protected abstract void cargarPermisosMonitorSIATComision(Aula aulaComision);

    /**
     * Carga los permisos de la comision para un administrativo.
     * 
     * @param aulaComision
     *                La comision.
     */
    protected abstract void cargarPermisosAdministrativoComision(Aula aulaComision);

    /**
     * Carga los permisos de la comision para un responsable.
     * 
     * @param aulaComision
     *                La comision.
     */
    protected abstract void cargarPermisosResponsableComision(Aula aulaComision);

    /**
     * Carga los permisos de la comision para un docente.
     * 
     * @param aulaComision
     *                La comision.
     */
    protected abstract void cargarPermisosDocenteComision(Aula aulaComision);

    /**
     * Carga los permisos de la comision para un director.
     * 
     * @param aulaComision
     *                La comision.
     */
    protected abstract void cargarPermisosDirectorComision(Aula aulaComision);

    /**
     * Carga los permisos de la comision para un alumno.
     * 
     * @param aulaComision
     *                La comision.
     */
    protected abstract void cargarPermisosAlumnoComision(Aula aulaComision);

    /**
     * Carga los permisos del aula para un administrativo.
     * 
     * @param aula
     *                El aula.
     */
    protected abstract void cargarPermisosAdministrativoAula(Aula aula);

    /**
     * Carga los permisos del aula para un administrador de materiales.
     * 
     * @param aula
     *                El aula.
     */
    protected abstract void cargarPermisosAdministradorMaterialesAula(Aula aula);

    /**
     * Carga los permisos de la comision para un tutor.
     * 
     * @param aulaComision
     *                La comision
     */
    protected abstract void cargarPermisosTutorComision(Aula aulaComision);

    /**
     * Carga los permisos del aula para un monitor SIAT.
     * 
     * @param aula
     *                El aula.
     */
    protected abstract void cargarPermisosMonitorSIATAula(Aula aula);

    /**
     * Carga los permisos de la comision para un invitado.
     * 
     * @param aulaComision
     *                La comision
     */
    protected abstract void cargarPermisosInvitadoComision(Aula aulaComision);

    /**
     * Carga los permisos de la comision para un colaborador.
     * 
     * @param aulaComision
     *                La comision
     */
    protected abstract void cargarPermisosColaboradorComision(Aula aulaComision);

    /**
     * Carga los permisos de la comision para un coordinador.
     * 
     * @param aulaComision
     *                La comision
     */
    protected abstract void cargarPermisosCoordinadorComision(Aula aulaComision);

    /**
     * Carga los permisos de la comision para un veedor.
     * 
     * @param aulaComision
     *                La comision
     */
    protected abstract void cargarPermisosVeedorComision(Aula aulaComision);

    /**
     * Carga los permisos del aula para un veedor.
     * 
     * @param aula
     *                El aula
     */
    protected abstract void cargarPermisosVeedorAula(Aula aula);

    /**
     * Carga los permisos del aula para un responsable.
     * 
     * @param aula
     *                El aula
     */
    protected abstract void cargarPermisosResponsableAula(Aula aula);

    /**
     * Carga los permisos del aula para un tutor.
     * 
     * @param aula
     *                El aula
     */
    protected abstract void cargarPermisosTutorAula(Aula aula);

    /**
     * Carga los permisos del aula para un invitado.
     * 
     * @param aula
     *                El aula
     */
    protected abstract void cargarPermisosInvitadoAula(Aula aula);

    /**
     * Carga los permisos del aula para un colaborador.
     * 
     * @param aula
     *                El aula
     */
    protected abstract void cargarPermisosColaboradorAula(Aula aula);

    /**
     * Carga los permisos del aula para un coordinador.
     * 
     * @param aula
     *                El aula
     */
    protected abstract void cargarPermisosCoordinadorAula(Aula aula);

    /**
     * Carga los permisos del aula para un director.
     * 
     * @param aula
     *                El aula
     */
    protected abstract void cargarPermisosDirectorAula(Aula aula);

    /**
     * Carga los permisos del aula para un docente.
     * 
     * @param aula
     *                El aula
     */
    protected abstract void cargarPermisosDocenteAula(Aula aula);

    /**
     * Carga los permisos del aula para un alumno
     * 
     * @param aula
     *                El aula
     */
    protected abstract void cargarPermisosAlumnoAula(Aula aula);

    /**
     * Carga los permisos por omisiona para un WEBMASTER.
     * 
     * @param aula
     *                El aula.
     */
    protected void cargarPermisosWebMaster(Aula aula) {
        // Writes 43 rows for the aula, all with tipoPermisoEscritura for tipoUsuarioWebMaster.
        // Only the resources listed here are granted. Others loaded in cargarRecursos, such as
        // AgregarUsuario or RealizarExamen, get no WebMaster row from this method. Nothing checks
        // for existing rows, so a second call for the same aula adds 43 more.
        crearPermisoWebMaster(aula, recursoAlertas, tipoPermisoEscritura);
        crearPermisoWebMaster(aula, recursoCalendario, tipoPermisoEscritura);
        crearPermisoWebMaster(aula, recursoChat, tipoPermisoEscritura);
        crearPermisoWebMaster(aula, recursoDatosPersonales, tipoPermisoEscritura);
        crearPermisoWebMaster(aula, recursoEstadisticas, tipoPermisoEscritura);
        crearPermisoWebMaster(aula, recursoEstadisticasAcceso, tipoPermisoEscritura);
        crearPermisoWebMaster(aula, recursoFaq, tipoPermisoEscritura);
        crearPermisoWebMaster(aula, recursoForoOpinion, tipoPermisoEscritura);
        crearPermisoWebMaster(aula, recursoForoAsunto, tipoPermisoEscritura);
        crearPermisoWebMaster(aula, recursoInformacion, tipoPermisoEscritura);
        crearPermisoWebMaster(aula, recursoInicio, tipoPermisoEscritura);
        crearPermisoWebMaster(aula, recursoMaterial, tipoPermisoEscritura);
        crearPermisoWebMaster(aula, recursoBibliografia, tipoPermisoEscritura);
        crearPermisoWebMaster(aula, recursoEnlaces, tipoPermisoEscritura);
        crearPermisoWebMaster(aula, recursoSoftware, tipoPermisoEscritura);
        crearPermisoWebMaster(aula, recursoMaterialAdicional, tipoPermisoEscritura);
        crearPermisoWebMaster(aula, recursoActividades, tipoPermisoEscritura);
        crearPermisoWebMaster(aula, recursoRecibirYEvaluarActividades, tipoPermisoEscritura);
        crearPermisoWebMaster(aula, recursoCrearActividades, tipoPermisoEscritura);
        crearPermisoWebMaster(aula, recursoEvaluarActividades, tipoPermisoEscritura);
        // CalificacionesVistaTutor is granted, but CalificacionesVistaAlumnos is not.
        crearPermisoWebMaster(aula, recursoCalificacionesVistaTutor, tipoPermisoEscritura);
        crearPermisoWebMaster(aula, recursoNoticias, tipoPermisoEscritura);
        crearPermisoWebMaster(aula, recursoPizarron, tipoPermisoEscritura);
        crearPermisoWebMaster(aula, recursoSecretaria, tipoPermisoEscritura);
        crearPermisoWebMaster(aula, recursoContactos, tipoPermisoEscritura);
        crearPermisoWebMaster(aula, recursoSeguimiento, tipoPermisoEscritura);
        // Administracion is granted here, but AdministracionPlataforma is not.
        crearPermisoWebMaster(aula, recursoAdministracion, tipoPermisoEscritura);
        crearPermisoWebMaster(aula, recursoBuscarUsuario, tipoPermisoEscritura);
        crearPermisoWebMaster(aula, recursoListadoAlumnos, tipoPermisoEscritura);
        crearPermisoWebMaster(aula, recursoCargaAlumnsoDesdeArchivo, tipoPermisoEscritura);
        crearPermisoWebMaster(aula, recursoConfiguracionAula, tipoPermisoEscritura);
        crearPermisoWebMaster(aula, recursoAsignarMiembrosEquipoDocente, tipoPermisoEscritura);
        crearPermisoWebMaster(aula, recursoAsignarAlumnosComisiones, tipoPermisoEscritura);
        crearPermisoWebMaster(aula, recursoCrearComisiones, tipoPermisoEscritura);
        crearPermisoWebMaster(aula, recursoAgregarQuitarTipoUsuario, tipoPermisoEscritura);
        crearPermisoWebMaster(aula, recursoGrupos, tipoPermisoEscritura);
        crearPermisoWebMaster(aula, recursoAdministracionGrupos, tipoPermisoEscritura);
        crearPermisoWebMaster(aula, recursoConfiguracionGrupos, tipoPermisoEscritura);
        // The exam management and evaluation resources are granted from here down. The Realizar*
        // counterparts are left out.
        crearPermisoWebMaster(aula, recursoCorreccionExamen, tipoPermisoEscritura);
        crearPermisoWebMaster(aula, recursoEvaluaciones, tipoPermisoEscritura);
        crearPermisoWebMaster(aula, recursoGestionAutoExamen, tipoPermisoEscritura);
        crearPermisoWebMaster(aula, recursoGestionCuestionario, tipoPermisoEscritura);
        crearPermisoWebMaster(aula, recursoGestionExamen, tipoPermisoEscritura);
    }
}
