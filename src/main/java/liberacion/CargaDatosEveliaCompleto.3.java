package liberacion;

import comun.constantes.ESTADOS_INTEGRACION;
import comun.constantes.ESTADO_AULAS;
import comun.constantes.ESTADO_NOTAS;
import comun.constantes.TEXTOS;
import comun.constantes.TIPOS_CALIFICACION;
import comun.constantes.TIPO_ACTIVIDAD;
import comun.constantes.TIPO_AULAS;
import comun.constantes.TIPO_EXCLUSION;
import comun.constantes.TIPO_GRUPOS;
import comun.constantes.TIPO_LICENCIAS;
import persistencia.dominio.Ciudad;
import persistencia.dominio.EstadoAula;
import persistencia.dominio.Organizacion;
import persistencia.dominio.Persona;
import persistencia.dominio.PlantillaPermiso;
import persistencia.dominio.Recurso;
import persistencia.dominio.TipoAula;
import persistencia.dominio.TipoOrganizacion;
import persistencia.dominio.TipoPermiso;
import persistencia.dominio.TipoUsuario;

public class CargaDatosEveliaCompleto extends CargaDatos{
    /**
     * Every static field stays null until assigned. cargarPlantillaCampus reads these fields
     * directly, so they must be set first.
     */
    private static TipoPermiso tipoPermisoLectura = null;
    
    private static TipoPermiso tipoPermisoEscritura = null;
    
    private static TipoUsuario tipoUsuarioAlumno = null;
    private static TipoUsuario tipoUsuarioTutor = null;
    private static TipoUsuario tipoUsuarioVeedor = null;
    private static TipoUsuario tipoUsuarioAdministrador = null;
    private static TipoUsuario tipoUsuarioDirector = null;
    private static TipoUsuario tipoUsuarioWebMaster = null;
    private static TipoUsuario tipoUsuarioPublico = null;
    
    private static Recurso recursoChat = null;
	private static Recurso recursoInicio = null;
	private static Recurso recursoFaq = null;
	private static Recurso recursoMaterial = null;
	private static Recurso recursoMaterialAdicional = null;
	private static Recurso recursoSoftware = null;
	private static Recurso recursoBibliografia = null;
	private static Recurso recursoEnlaces = null;
	private static Recurso recursoSecretaria = null;
	private static Recurso recursoSolicitudAula = null;
	private static Recurso recursoInformacion = null;
	private static Recurso recursoCalendario = null;
	private static Recurso recursoAlertas = null;
	private static Recurso recursoAdministracion = null;
	private static Recurso recursoAdministracionPlataforma = null;
	private static Recurso recursoCrearOrganizacion = null;
	private static Recurso recursoBuscarUsuario = null;
	private static Recurso recursoAsignarUsuarioAula = null;
	private static Recurso recursoAdministrarSolicitudesAulas = null;
	private static Recurso recursoCambiarEstadoAulas = null;
	private static Recurso recursoPlantillasPermiso = null;
	private static Recurso recursoConfiguracionPermisosAula = null;
	private static Recurso recursoAccesoFueraDeLinea = null;
	private static Recurso recursoVisualizacionMinimaAulas = null;
	private static Recurso recursoEditarNomenclatura = null;
	private static Recurso recursoInscripcionOnLine = null;
	private static Recurso recursoGestionRecursos = null;
	private static Recurso recursoGestionarUsuarios = null;
	private static Recurso recursoUnificarUsuarios = null;
	
	
	private static TipoOrganizacion orgGrado = null;
	
	private static TipoAula tipoAulaGrupo = null;
	private static TipoAula tipoAulaComision = null;
	private static TipoAula tipoAulaCurso = null;
	private static TipoAula tipoAulaFacultad = null;
	private static TipoAula tipoAulaCampus = null;
	
	private static EstadoAula estadoAulaEnPreparacion = null;
	private static EstadoAula estadoAulaActivo = null;
	
	private static Ciudad ciudadRioCuarto;
	
	/**
	 * personaWM and campus are passed to datosPlantillaPermiso together with the template name, so
	 * both must be set before cargarPlantillaCampus.
	 */
	private static Persona personaWM = null;
	private static Organizacion campus = null;
    	
	/**
	 * All six states are created, but only EN_PREPARACION and ACTIVO are kept in fields. The
	 * others are not referenced again in this class.
	 */
	private static void cargarEstadoAulas() {
        datosEstadoAula(ESTADO_AULAS.PRE_INSCRIPCION);
        estadoAulaEnPreparacion = datosEstadoAula(ESTADO_AULAS.EN_PREPARACION);
        estadoAulaActivo = datosEstadoAula(ESTADO_AULAS.ACTIVO);
        datosEstadoAula(ESTADO_AULAS.SELECCION);
        datosEstadoAula(ESTADO_AULAS.FINALIZADO);
        datosEstadoAula(ESTADO_AULAS.ELIMINADO);
	}
	private static void cargarEstadoSolicitudAula() {
        // These request states are plain string literals rather than constants. Anything matching
        // them elsewhere must use the same spelling.
        datosEstadoSolicitudAula("nueva");
        datosEstadoSolicitudAula("estandar");
        datosEstadoSolicitudAula("clonada");
        datosEstadoSolicitudAula("publica");
	}
	private static void cargarTipoDeOrganizacion() {
		// Only the grado organisation type is kept in a field. The second arguments are 1 to 4 in
		// call order, and every call passes an empty string as the third argument.
		orgGrado = datosTipoOrganizacion(TIPO_AULAS.ORGANIZACION_GRADO, 1, "");
		datosTipoOrganizacion(TIPO_AULAS.ORGANIZACION_POSGRADO, 2, "");
		datosTipoOrganizacion(TIPO_AULAS.ORGANIZACION_INVESTIGACION_EVALUACION_PROYECTO, 3, "");
		datosTipoOrganizacion(TIPO_AULAS.ESCUELAS_SECUNDARIAS, 4, "");
	}
	private static void cargarTiposDeAulas() {
		// All five room types are kept in fields, unlike most other loaders here, so they stay
		// available after loading.
		tipoAulaGrupo = datosTipoAula(TIPO_AULAS.GRUPO);
		tipoAulaComision = datosTipoAula(TIPO_AULAS.COMISION);
		tipoAulaCurso = datosTipoAula(TIPO_AULAS.CURSO);
		tipoAulaFacultad = datosTipoAula(TIPO_AULAS.FACULTAD);		
		tipoAulaCampus = datosTipoAula(TIPO_AULAS.CAMPUS);		
	}
	private static void cargarEstadosCalificacion() {
		// The integer codes run 0 to 7 with no gaps and follow the order of the calls, one code
		// per state.
		datosEstadoCalificacion(TIPOS_CALIFICACION.SIN_CALIFICAR, new Integer(0));
		datosEstadoCalificacion(TIPOS_CALIFICACION.EN_CORRECCION, new Integer(1));
		datosEstadoCalificacion(TIPOS_CALIFICACION.REHACER, new Integer(2));
		datosEstadoCalificacion(TIPOS_CALIFICACION.NO_ENTREGO, new Integer(3));
		datosEstadoCalificacion(TIPOS_CALIFICACION.AUSENTE, new Integer(4));
		datosEstadoCalificacion(TIPOS_CALIFICACION.CALIFICADO, new Integer(5));
		datosEstadoCalificacion(TIPOS_CALIFICACION.NO_CORRESPONDE_ENTREGAR, new Integer(6));
		datosEstadoCalificacion(TIPOS_CALIFICACION.PRORROGAR, new Integer(7));
	}
	private static void cargarEstadoDeNotas() {
		datosEstadoNota(ESTADO_NOTAS.ABIERTA);
		datosEstadoNota(ESTADO_NOTAS.CERRADA);
	}
	private static void cargarTipoActividades() {
		datosTipoActividad(TIPO_ACTIVIDAD.SOLO_NOTA);
		datosTipoActividad(TIPO_ACTIVIDAD.ENVIO_TRABAJO);
	}
	private static void cargarTipoYValoresCalificacion() {
		/*Cargar para Tipo de calificacion*/
		String[] valoresEscAbierta = {};
		datosTipoEscalaCalifYValores("Abierta", valoresEscAbierta, "Texto");
		// Grades 1 to 10 are stored as strings, in ascending order. The kind "Numerica" marks them
		// as a numeric scale.
		String[] valoresEsc1_10 = {"1","2","3","4","5","6","7","8","9","10"};
		datosTipoEscalaCalifYValores("De 1 a 10", valoresEsc1_10, "Numerica");
		// Five labels, in the same order as the initials in the scale name "M,R,B,MB,E".
		String[] valoresEscMRB = {"Mal","Regular","Bien","Muy Bien","Excelente"};
		datosTipoEscalaCalifYValores("M,R,B,MB,E", valoresEscMRB, "Texto");
	}
	/**
	 * Each licence takes a code, a description, a small icon path, a large icon path and the
	 * Creative Commons 2.5 Argentina licence URL. Throws Exception because datosLicenciasMaterial
	 * is declared to throw it.
	 */
	private static void cargarLicencias() throws Exception {
		datosLicenciasMaterial(TIPO_LICENCIAS.BY, TIPO_LICENCIAS.DESC_BY, "imagenes/iconos/cc-by.png", "imagenes/iconos/cc-big-by.png", "http://creativecommons.org/licenses/by/2.5/ar/");
		datosLicenciasMaterial(TIPO_LICENCIAS.BY_NC, TIPO_LICENCIAS.DESC_BY_NC, "imagenes/iconos/cc-by-nc.png", "imagenes/iconos/cc-big-by-nc.png", "http://creativecommons.org/licenses/by-nc/2.5/ar/");
		datosLicenciasMaterial(TIPO_LICENCIAS.BY_NC_ND, TIPO_LICENCIAS.DESC_BY_NC_ND, "imagenes/iconos/cc-by-nc-nd.png", "imagenes/iconos/cc-big-by-nc-nd.png", "http://creativecommons.org/licenses/by-nc-nd/2.5/ar/");
		datosLicenciasMaterial(TIPO_LICENCIAS.BY_NC_SA, TIPO_LICENCIAS.DESC_BY_NC_SA, "imagenes/iconos/cc-by-nc-sa.png", "imagenes/iconos/cc-big-by-nc-sa.png", "http://creativecommons.org/licenses/by-nc-sa/2.5/ar/");
		datosLicenciasMaterial(TIPO_LICENCIAS.BY_ND, TIPO_LICENCIAS.DESC_BY_ND, "imagenes/iconos/cc-by-nd.png", "imagenes/iconos/cc-big-by-nd.png", "http://creativecommons.org/licenses/by-nd/2.5/ar/");
		datosLicenciasMaterial(TIPO_LICENCIAS.BY_SA, TIPO_LICENCIAS.DESC_BY_SA, "imagenes/iconos/cc-by-sa.png", "imagenes/iconos/cc-big-by-sa.png", "http://creativecommons.org/licenses/by-sa/2.5/ar/");
	}
	private static void cargarTiposDeGrupos() {
		datosTipoGrupo(TIPO_GRUPOS.PUBLICO);
		datosTipoGrupo(TIPO_GRUPOS.PRIVADO);
		datosTipoGrupo(TIPO_GRUPOS.RESTRINGIDO);
	}
	private static void cargarEstadoIntegracion() {
		datosEstadoIntegracion(ESTADOS_INTEGRACION.ACEPTADA);
		datosEstadoIntegracion(ESTADOS_INTEGRACION.RECHAZADA);
		datosEstadoIntegracion(ESTADOS_INTEGRACION.SIN_DECIDIR);
	}
	private static void cargarTiposExclusiones() {
		// Each exclusion type is paired with its matching TEXTOS entry in plural form.
		datosTipoExclusion(TIPO_EXCLUSION.CURIOSO, TEXTOS.CURIOSOS);
		datosTipoExclusion(TIPO_EXCLUSION.PROHIBIDO, TEXTOS.PROHIBIDOS);
		datosTipoExclusion(TIPO_EXCLUSION.RECHAZADO, TEXTOS.RECHAZADOS);
	}
	/**
	 * Takes the first match of the filter, so the city must already exist under exactly the name
	 * "RIO CUARTO" in upper case. If the query finds nothing, elementAt(0) throws instead of
	 * leaving the field null. If there are several matches, the first one returned is used.
	 */
	private static void obtenerCiudadRioCuarto() throws Exception {
        ciudadRioCuarto = (Ciudad)persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Ciudad", "nombre == \"RIO CUARTO\"").elementAt(0);
	}
	
	/**
	 * Builds one template for the "campus" scope from the cached static fields. Every user type,
	 * recurso, permission type, personaWM and campus must be assigned before this runs. Each
	 * crearValorPlantPermiso call adds one (user type, recurso, permission) entry under the same
	 * "campus" string.
	 */
	private static PlantillaPermiso cargarPlantillaCampus() {
		PlantillaPermiso plant = datosPlantillaPermiso ("Plantilla de Campus", "campus", personaWM, campus);

		// WebMaster gets write on all 29 recurso fields declared in this class. A new recurso
		// field needs a line here to keep that true.
		crearValorPlantPermiso (plant, "campus", tipoUsuarioWebMaster, recursoChat, tipoPermisoEscritura);
		crearValorPlantPermiso (plant, "campus", tipoUsuarioWebMaster, recursoInicio, tipoPermisoEscritura);
		crearValorPlantPermiso (plant, "campus", tipoUsuarioWebMaster, recursoFaq, tipoPermisoEscritura);
		crearValorPlantPermiso (plant, "campus", tipoUsuarioWebMaster, recursoMaterial, tipoPermisoEscritura);
		crearValorPlantPermiso (plant, "campus", tipoUsuarioWebMaster, recursoBibliografia, tipoPermisoEscritura);
		crearValorPlantPermiso (plant, "campus", tipoUsuarioWebMaster, recursoMaterialAdicional, tipoPermisoEscritura);
		crearValorPlantPermiso (plant, "campus", tipoUsuarioWebMaster, recursoSolicitudAula, tipoPermisoEscritura);
		crearValorPlantPermiso (plant, "campus", tipoUsuarioWebMaster, recursoInformacion, tipoPermisoEscritura);
		crearValorPlantPermiso (plant, "campus", tipoUsuarioWebMaster, recursoEnlaces, tipoPermisoEscritura);
		crearValorPlantPermiso (plant, "campus", tipoUsuarioWebMaster, recursoAdministracion, tipoPermisoEscritura);
		crearValorPlantPermiso (plant, "campus", tipoUsuarioWebMaster, recursoCalendario, tipoPermisoEscritura);
		crearValorPlantPermiso (plant, "campus", tipoUsuarioWebMaster, recursoSoftware, tipoPermisoEscritura);
		crearValorPlantPermiso (plant, "campus", tipoUsuarioWebMaster, recursoSecretaria, tipoPermisoEscritura);
		crearValorPlantPermiso (plant, "campus", tipoUsuarioWebMaster, recursoAlertas, tipoPermisoEscritura);
		crearValorPlantPermiso (plant, "campus", tipoUsuarioWebMaster, recursoAdministracionPlataforma, tipoPermisoEscritura);
		crearValorPlantPermiso (plant, "campus", tipoUsuarioWebMaster, recursoCrearOrganizacion, tipoPermisoEscritura);
		crearValorPlantPermiso (plant, "campus", tipoUsuarioWebMaster, recursoBuscarUsuario, tipoPermisoEscritura);
		crearValorPlantPermiso (plant, "campus", tipoUsuarioWebMaster, recursoAsignarUsuarioAula, tipoPermisoEscritura);
		crearValorPlantPermiso (plant, "campus", tipoUsuarioWebMaster, recursoAdministrarSolicitudesAulas, tipoPermisoEscritura);
		crearValorPlantPermiso (plant, "campus", tipoUsuarioWebMaster, recursoCambiarEstadoAulas, tipoPermisoEscritura);
		crearValorPlantPermiso (plant, "campus", tipoUsuarioWebMaster, recursoPlantillasPermiso, tipoPermisoEscritura);
		crearValorPlantPermiso (plant, "campus", tipoUsuarioWebMaster, recursoAccesoFueraDeLinea, tipoPermisoEscritura);
		crearValorPlantPermiso (plant, "campus", tipoUsuarioWebMaster, recursoVisualizacionMinimaAulas, tipoPermisoEscritura);
		crearValorPlantPermiso (plant, "campus", tipoUsuarioWebMaster, recursoEditarNomenclatura, tipoPermisoEscritura);
		crearValorPlantPermiso (plant, "campus", tipoUsuarioWebMaster, recursoConfiguracionPermisosAula, tipoPermisoEscritura);
		crearValorPlantPermiso (plant, "campus", tipoUsuarioWebMaster, recursoGestionRecursos, tipoPermisoEscritura);
		crearValorPlantPermiso (plant, "campus", tipoUsuarioWebMaster, recursoInscripcionOnLine, tipoPermisoEscritura);
		crearValorPlantPermiso (plant, "campus", tipoUsuarioWebMaster, recursoUnificarUsuarios, tipoPermisoEscritura);
		crearValorPlantPermiso (plant, "campus", tipoUsuarioWebMaster, recursoGestionarUsuarios, tipoPermisoEscritura);

		// Administrador gets 16 entries. Inicio, Bibliografia, Enlaces and Alertas are read-only,
		// and every other listed recurso is write.
		crearValorPlantPermiso (plant, "campus", tipoUsuarioAdministrador, recursoInicio, tipoPermisoLectura);
		crearValorPlantPermiso (plant, "campus", tipoUsuarioAdministrador, recursoMaterial, tipoPermisoEscritura);
		crearValorPlantPermiso (plant, "campus", tipoUsuarioAdministrador, recursoBibliografia, tipoPermisoLectura);
		crearValorPlantPermiso (plant, "campus", tipoUsuarioAdministrador, recursoSoftware, tipoPermisoEscritura);
		crearValorPlantPermiso (plant, "campus", tipoUsuarioAdministrador, recursoEnlaces, tipoPermisoLectura);
		crearValorPlantPermiso (plant, "campus", tipoUsuarioAdministrador, recursoAlertas, tipoPermisoLectura);
		crearValorPlantPermiso (plant, "campus", tipoUsuarioAdministrador,recursoAdministracion, tipoPermisoEscritura);
		crearValorPlantPermiso (plant, "campus", tipoUsuarioAdministrador,recursoAdministracionPlataforma, tipoPermisoEscritura);
		crearValorPlantPermiso (plant, "campus", tipoUsuarioAdministrador,recursoBuscarUsuario, tipoPermisoEscritura);
		crearValorPlantPermiso (plant, "campus", tipoUsuarioAdministrador,recursoAsignarUsuarioAula, tipoPermisoEscritura);
		crearValorPlantPermiso (plant, "campus", tipoUsuarioAdministrador,recursoAdministrarSolicitudesAulas, tipoPermisoEscritura);
		crearValorPlantPermiso (plant, "campus", tipoUsuarioAdministrador,recursoCambiarEstadoAulas, tipoPermisoEscritura);
		crearValorPlantPermiso (plant, "campus", tipoUsuarioAdministrador,recursoEditarNomenclatura, tipoPermisoEscritura);
		crearValorPlantPermiso (plant, "campus", tipoUsuarioAdministrador,recursoConfiguracionPermisosAula, tipoPermisoEscritura);
		crearValorPlantPermiso (plant, "campus", tipoUsuarioAdministrador,recursoUnificarUsuarios, tipoPermisoEscritura);
		crearValorPlantPermiso (plant, "campus", tipoUsuarioAdministrador,recursoGestionarUsuarios, tipoPermisoEscritura);
		
		// Alumno has 10 entries. Write is granted only on SolicitudAula and InscripcionOnLine, and
		// the rest are read-only.
		crearValorPlantPermiso (plant, "campus", tipoUsuarioAlumno, recursoInicio, tipoPermisoLectura);
		crearValorPlantPermiso (plant, "campus", tipoUsuarioAlumno, recursoFaq, tipoPermisoLectura);
		crearValorPlantPermiso (plant, "campus", tipoUsuarioAlumno, recursoMaterial, tipoPermisoLectura);
		crearValorPlantPermiso (plant, "campus", tipoUsuarioAlumno, recursoBibliografia, tipoPermisoLectura);
		crearValorPlantPermiso (plant, "campus", tipoUsuarioAlumno, recursoSoftware, tipoPermisoLectura);
		crearValorPlantPermiso (plant, "campus", tipoUsuarioAlumno, recursoEnlaces, tipoPermisoLectura);
		crearValorPlantPermiso (plant, "campus", tipoUsuarioAlumno, recursoSolicitudAula,tipoPermisoEscritura);
		crearValorPlantPermiso (plant, "campus", tipoUsuarioAlumno, recursoCalendario, tipoPermisoLectura);
		crearValorPlantPermiso (plant, "campus", tipoUsuarioAlumno, recursoAlertas, tipoPermisoLectura);
		crearValorPlantPermiso (plant, "campus", tipoUsuarioAlumno,recursoInscripcionOnLine, tipoPermisoEscritura);

		// Director and Tutor get the same 8 entries: read on the content recursos and write only
		// on SolicitudAula. Changing one list without the other makes the two roles differ.
		crearValorPlantPermiso (plant, "campus", tipoUsuarioDirector, recursoInicio, tipoPermisoLectura);
		crearValorPlantPermiso (plant, "campus", tipoUsuarioDirector, recursoFaq, tipoPermisoLectura);
		crearValorPlantPermiso (plant, "campus", tipoUsuarioDirector, recursoMaterial, tipoPermisoLectura);
		crearValorPlantPermiso (plant, "campus", tipoUsuarioDirector, recursoBibliografia, tipoPermisoLectura);
		crearValorPlantPermiso (plant, "campus", tipoUsuarioDirector, recursoSoftware, tipoPermisoLectura);
		crearValorPlantPermiso (plant, "campus", tipoUsuarioDirector, recursoMaterialAdicional, tipoPermisoLectura);
		crearValorPlantPermiso (plant, "campus", tipoUsuarioDirector, recursoEnlaces, tipoPermisoLectura);
		crearValorPlantPermiso (plant, "campus", tipoUsuarioDirector,recursoSolicitudAula, tipoPermisoEscritura);
		
		crearValorPlantPermiso (plant, "campus", tipoUsuarioTutor, recursoInicio, tipoPermisoLectura);
		crearValorPlantPermiso (plant, "campus", tipoUsuarioTutor, recursoFaq, tipoPermisoLectura);
		crearValorPlantPermiso (plant, "campus", tipoUsuarioTutor, recursoMaterial, tipoPermisoLectura);
		crearValorPlantPermiso (plant, "campus", tipoUsuarioTutor, recursoBibliografia, tipoPermisoLectura);
		crearValorPlantPermiso (plant, "campus", tipoUsuarioTutor, recursoSoftware, tipoPermisoLectura);
		crearValorPlantPermiso (plant, "campus", tipoUsuarioTutor, recursoMaterialAdicional, tipoPermisoLectura);
		crearValorPlantPermiso (plant, "campus", tipoUsuarioTutor, recursoEnlaces, tipoPermisoLectura);
		crearValorPlantPermiso (plant, "campus", tipoUsuarioTutor,recursoSolicitudAula, tipoPermisoEscritura);

		// Veedor gets write on all four of its entries, including Inicio, which the other
		// non-WebMaster roles only read.
		crearValorPlantPermiso (plant, "campus", tipoUsuarioVeedor, recursoInicio, tipoPermisoEscritura);
		crearValorPlantPermiso (plant, "campus", tipoUsuarioVeedor, recursoSolicitudAula, tipoPermisoEscritura);
		crearValorPlantPermiso (plant, "campus", tipoUsuarioVeedor, recursoAdministracion, tipoPermisoEscritura);
		crearValorPlantPermiso (plant, "campus", tipoUsuarioVeedor, recursoBuscarUsuario, tipoPermisoEscritura);
		
		// Publico gets only read entries, six in all, and write on nothing.
		crearValorPlantPermiso (plant, "campus", tipoUsuarioPublico, recursoInicio, tipoPermisoLectura);
		crearValorPlantPermiso (plant, "campus", tipoUsuarioPublico, recursoFaq, tipoPermisoLectura);
		crearValorPlantPermiso (plant, "campus", tipoUsuarioPublico, recursoMaterial, tipoPermisoLectura);
		crearValorPlantPermiso (plant, "campus", tipoUsuarioPublico, recursoBibliografia, tipoPermisoLectura);
		crearValorPlantPermiso (plant, "campus", tipoUsuarioPublico, recursoSoftware, tipoPermisoLectura);
		crearValorPlantPermiso (plant, "campus", tipoUsuarioPublico, recursoEnlaces, tipoPermisoLectura);

		return plant;
	}
	
}
