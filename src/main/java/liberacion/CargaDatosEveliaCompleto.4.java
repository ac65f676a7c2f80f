package liberacion;
import persistencia.dominio.Organizacion;
import persistencia.dominio.Persona;
import persistencia.dominio.PlantillaPermiso;
import persistencia.dominio.Recurso;
import persistencia.dominio.TipoPermiso;
import persistencia.dominio.TipoUsuario;

/**
 * Seeds the permission template that covers the whole site. Each entry pairs one user type, one
 * resource and one permission type. A pair that is not listed gets no entry from this class, so
 * deleting a line leaves that pair out entirely rather than lowering it to Lectura.
 */
public class CargaDatosEveliaCompleto extends CargaDatos {
	// Globales
	private static TipoPermiso tipoPermisoLectura = null;
	/**
	 * All of these start as null, and cargarPlantillaOrganizacion only reads them. Being private,
	 * they can be assigned only from inside this class. Every one the template uses has to hold
	 * its loaded value before the method runs, or null is what gets passed for that entry.
	 */
	private static TipoPermiso tipoPermisoEscritura = null;
	/**
	 * There are six user types, and each has its own block in the template. Alumno gets a single
	 * entry.
	 */
	private static TipoUsuario tipoUsuarioAlumno = null;
	private static TipoUsuario tipoUsuarioVeedor = null;
	private static TipoUsuario tipoUsuarioAdministrador = null;
	private static TipoUsuario tipoUsuarioDirector = null;
	private static TipoUsuario tipoUsuarioWebMaster = null;
	private static TipoUsuario tipoUsuarioResponsable = null;
	private static Recurso recursoChat = null;
	private static Recurso recursoInicio = null;
	private static Recurso recursoFaq = null;
	private static Recurso recursoMaterial = null;
	private static Recurso recursoMaterialAdicional = null;
	private static Recurso recursoSoftware = null;
	private static Recurso recursoBibliografia = null;
	private static Recurso recursoEnlaces = null;
	private static Recurso recursoNoticias = null;
	private static Recurso recursoSecretaria = null;
	private static Recurso recursoInformacion = null;
	private static Recurso recursoCalendario = null;
	private static Recurso recursoAlertas = null;
	private static Recurso recursoContactos = null;
	private static Recurso recursoAdministracion = null;
	private static Recurso recursoBuscarUsuario = null;
	private static Recurso recursoAsignarUsuarioAula = null;
	private static Recurso recursoUsuariosActivos = null;
	private static Recurso recursoAulasDeUnUsuario = null;
	private static Recurso recursoAdministrarSolicitudesAulas = null;
	private static Recurso recursoCambiarEstadoAulas = null;
	private static Recurso recursoPlantillasPermiso = null;
	private static Recurso recursoConfiguracionPermisosAula = null;
	private static Recurso recursoEditarNomenclatura = null;
	private static Recurso recursoInscripcionOnLine = null;
	/**
	 * personaWM and campus are used only when the template itself is created, not for any of its
	 * entries.
	 */
	private static Persona personaWM = null;
	private static Organizacion campus = null;
	// Carga de plantilla reprentativa de los recursos y permisos para todo el sitema
	private static PlantillaPermiso cargarPlantillaOrganizacion() {
		// The template has to exist before any entry, since every crearValorPlantPermiso call
		// receives it. Each call repeats the literal "organizacion" that is passed here, so keep
		// them alike when changing it.
		PlantillaPermiso plant = datosPlantillaPermiso("Plantilla de Organizacion", "organizacion", CargaDatosEveliaCompleto.personaWM, CargaDatosEveliaCompleto.campus);
		// WebMaster
		crearValorPlantPermiso(plant, "organizacion", CargaDatosEveliaCompleto.tipoUsuarioWebMaster, CargaDatosEveliaCompleto.recursoAlertas, CargaDatosEveliaCompleto.tipoPermisoEscritura);
		// All 21 WebMaster entries are Escritura. It is the only type here that writes Alertas and
		// Inicio. It gets no entry for UsuariosActivos, AulasDeUnUsuario, Faq or
		// InscripcionOnLine.
		crearValorPlantPermiso(plant, "organizacion", CargaDatosEveliaCompleto.tipoUsuarioWebMaster, CargaDatosEveliaCompleto.recursoCalendario, CargaDatosEveliaCompleto.tipoPermisoEscritura);
		// Chat, MaterialAdicional, Secretaria and PlantillasPermiso appear only in this WebMaster
		// block.
		crearValorPlantPermiso(plant, "organizacion", CargaDatosEveliaCompleto.tipoUsuarioWebMaster, CargaDatosEveliaCompleto.recursoChat, CargaDatosEveliaCompleto.tipoPermisoEscritura);
		crearValorPlantPermiso(plant, "organizacion", CargaDatosEveliaCompleto.tipoUsuarioWebMaster, CargaDatosEveliaCompleto.recursoInformacion, CargaDatosEveliaCompleto.tipoPermisoEscritura);
		crearValorPlantPermiso(plant, "organizacion", CargaDatosEveliaCompleto.tipoUsuarioWebMaster, CargaDatosEveliaCompleto.recursoInicio, CargaDatosEveliaCompleto.tipoPermisoEscritura);
		crearValorPlantPermiso(plant, "organizacion", CargaDatosEveliaCompleto.tipoUsuarioWebMaster, CargaDatosEveliaCompleto.recursoMaterial, CargaDatosEveliaCompleto.tipoPermisoEscritura);
		crearValorPlantPermiso(plant, "organizacion", CargaDatosEveliaCompleto.tipoUsuarioWebMaster, CargaDatosEveliaCompleto.recursoBibliografia, CargaDatosEveliaCompleto.tipoPermisoEscritura);
		crearValorPlantPermiso(plant, "organizacion", CargaDatosEveliaCompleto.tipoUsuarioWebMaster, CargaDatosEveliaCompleto.recursoEnlaces, CargaDatosEveliaCompleto.tipoPermisoEscritura);
		crearValorPlantPermiso(plant, "organizacion", CargaDatosEveliaCompleto.tipoUsuarioWebMaster, CargaDatosEveliaCompleto.recursoSoftware, CargaDatosEveliaCompleto.tipoPermisoEscritura);
		crearValorPlantPermiso(plant, "organizacion", CargaDatosEveliaCompleto.tipoUsuarioWebMaster, CargaDatosEveliaCompleto.recursoMaterialAdicional, CargaDatosEveliaCompleto.tipoPermisoEscritura);
		crearValorPlantPermiso(plant, "organizacion", CargaDatosEveliaCompleto.tipoUsuarioWebMaster, CargaDatosEveliaCompleto.recursoNoticias, CargaDatosEveliaCompleto.tipoPermisoEscritura);
		crearValorPlantPermiso(plant, "organizacion", CargaDatosEveliaCompleto.tipoUsuarioWebMaster, CargaDatosEveliaCompleto.recursoSecretaria, CargaDatosEveliaCompleto.tipoPermisoEscritura);
		crearValorPlantPermiso(plant, "organizacion", CargaDatosEveliaCompleto.tipoUsuarioWebMaster, CargaDatosEveliaCompleto.recursoContactos, CargaDatosEveliaCompleto.tipoPermisoEscritura);
		crearValorPlantPermiso(plant, "organizacion", CargaDatosEveliaCompleto.tipoUsuarioWebMaster, CargaDatosEveliaCompleto.recursoAdministracion, CargaDatosEveliaCompleto.tipoPermisoEscritura);
		crearValorPlantPermiso(plant, "organizacion", CargaDatosEveliaCompleto.tipoUsuarioWebMaster, CargaDatosEveliaCompleto.recursoBuscarUsuario, CargaDatosEveliaCompleto.tipoPermisoEscritura);
		crearValorPlantPermiso(plant, "organizacion", CargaDatosEveliaCompleto.tipoUsuarioWebMaster, CargaDatosEveliaCompleto.recursoCambiarEstadoAulas, CargaDatosEveliaCompleto.tipoPermisoEscritura);
		crearValorPlantPermiso(plant, "organizacion", CargaDatosEveliaCompleto.tipoUsuarioWebMaster, CargaDatosEveliaCompleto.recursoPlantillasPermiso, CargaDatosEveliaCompleto.tipoPermisoEscritura);
		crearValorPlantPermiso(plant, "organizacion", CargaDatosEveliaCompleto.tipoUsuarioWebMaster, CargaDatosEveliaCompleto.recursoEditarNomenclatura, CargaDatosEveliaCompleto.tipoPermisoEscritura);
		crearValorPlantPermiso(plant, "organizacion", CargaDatosEveliaCompleto.tipoUsuarioWebMaster, CargaDatosEveliaCompleto.recursoConfiguracionPermisosAula, CargaDatosEveliaCompleto.tipoPermisoEscritura);
		crearValorPlantPermiso(plant, "organizacion", CargaDatosEveliaCompleto.tipoUsuarioWebMaster, CargaDatosEveliaCompleto.recursoAsignarUsuarioAula, CargaDatosEveliaCompleto.tipoPermisoEscritura);
		crearValorPlantPermiso(plant, "organizacion", CargaDatosEveliaCompleto.tipoUsuarioWebMaster, CargaDatosEveliaCompleto.recursoAdministrarSolicitudesAulas, CargaDatosEveliaCompleto.tipoPermisoEscritura);
		// Administrador
		crearValorPlantPermiso(plant, "organizacion", CargaDatosEveliaCompleto.tipoUsuarioAdministrador, CargaDatosEveliaCompleto.recursoAsignarUsuarioAula, CargaDatosEveliaCompleto.tipoPermisoEscritura);
		// Administrador writes every resource it is given except Inicio and Alertas, which it only
		// reads.
		crearValorPlantPermiso(plant, "organizacion", CargaDatosEveliaCompleto.tipoUsuarioAdministrador, CargaDatosEveliaCompleto.recursoBuscarUsuario, CargaDatosEveliaCompleto.tipoPermisoEscritura);
		// UsuariosActivos and AulasDeUnUsuario go to Administrador, Director, Responsable and
		// Veedor, never to WebMaster.
		crearValorPlantPermiso(plant, "organizacion", CargaDatosEveliaCompleto.tipoUsuarioAdministrador, CargaDatosEveliaCompleto.recursoUsuariosActivos, CargaDatosEveliaCompleto.tipoPermisoEscritura);
		crearValorPlantPermiso(plant, "organizacion", CargaDatosEveliaCompleto.tipoUsuarioAdministrador, CargaDatosEveliaCompleto.recursoAulasDeUnUsuario, CargaDatosEveliaCompleto.tipoPermisoEscritura);
		crearValorPlantPermiso(plant, "organizacion", CargaDatosEveliaCompleto.tipoUsuarioAdministrador, CargaDatosEveliaCompleto.recursoCambiarEstadoAulas, CargaDatosEveliaCompleto.tipoPermisoEscritura);
		crearValorPlantPermiso(plant, "organizacion", CargaDatosEveliaCompleto.tipoUsuarioAdministrador, CargaDatosEveliaCompleto.recursoNoticias, CargaDatosEveliaCompleto.tipoPermisoEscritura);
		crearValorPlantPermiso(plant, "organizacion", CargaDatosEveliaCompleto.tipoUsuarioAdministrador, CargaDatosEveliaCompleto.recursoCalendario, CargaDatosEveliaCompleto.tipoPermisoEscritura);
		crearValorPlantPermiso(plant, "organizacion", CargaDatosEveliaCompleto.tipoUsuarioAdministrador, CargaDatosEveliaCompleto.recursoMaterial, CargaDatosEveliaCompleto.tipoPermisoEscritura);
		crearValorPlantPermiso(plant, "organizacion", CargaDatosEveliaCompleto.tipoUsuarioAdministrador, CargaDatosEveliaCompleto.recursoSoftware, CargaDatosEveliaCompleto.tipoPermisoEscritura);
		crearValorPlantPermiso(plant, "organizacion", CargaDatosEveliaCompleto.tipoUsuarioAdministrador, CargaDatosEveliaCompleto.recursoBibliografia, CargaDatosEveliaCompleto.tipoPermisoEscritura);
		crearValorPlantPermiso(plant, "organizacion", CargaDatosEveliaCompleto.tipoUsuarioAdministrador, CargaDatosEveliaCompleto.recursoEnlaces, CargaDatosEveliaCompleto.tipoPermisoEscritura);
		crearValorPlantPermiso(plant, "organizacion", CargaDatosEveliaCompleto.tipoUsuarioAdministrador, CargaDatosEveliaCompleto.recursoContactos, CargaDatosEveliaCompleto.tipoPermisoEscritura);
		crearValorPlantPermiso(plant, "organizacion", CargaDatosEveliaCompleto.tipoUsuarioAdministrador, CargaDatosEveliaCompleto.recursoInformacion, CargaDatosEveliaCompleto.tipoPermisoEscritura);
		crearValorPlantPermiso(plant, "organizacion", CargaDatosEveliaCompleto.tipoUsuarioAdministrador, CargaDatosEveliaCompleto.recursoInicio, CargaDatosEveliaCompleto.tipoPermisoLectura);
		crearValorPlantPermiso(plant, "organizacion", CargaDatosEveliaCompleto.tipoUsuarioAdministrador, CargaDatosEveliaCompleto.recursoAlertas, CargaDatosEveliaCompleto.tipoPermisoLectura);
		crearValorPlantPermiso(plant, "organizacion", CargaDatosEveliaCompleto.tipoUsuarioAdministrador, CargaDatosEveliaCompleto.recursoAdministracion, CargaDatosEveliaCompleto.tipoPermisoEscritura);
		// EditarNomenclatura, ConfiguracionPermisosAula and AdministrarSolicitudesAulas are
		// granted only to WebMaster and Administrador.
		crearValorPlantPermiso(plant, "organizacion", CargaDatosEveliaCompleto.tipoUsuarioAdministrador, CargaDatosEveliaCompleto.recursoEditarNomenclatura, CargaDatosEveliaCompleto.tipoPermisoEscritura);
		crearValorPlantPermiso(plant, "organizacion", CargaDatosEveliaCompleto.tipoUsuarioAdministrador, CargaDatosEveliaCompleto.recursoConfiguracionPermisosAula, CargaDatosEveliaCompleto.tipoPermisoEscritura);
		crearValorPlantPermiso(plant, "organizacion", CargaDatosEveliaCompleto.tipoUsuarioAdministrador, CargaDatosEveliaCompleto.recursoAsignarUsuarioAula, CargaDatosEveliaCompleto.tipoPermisoEscritura);
		crearValorPlantPermiso(plant, "organizacion", CargaDatosEveliaCompleto.tipoUsuarioAdministrador, CargaDatosEveliaCompleto.recursoAdministrarSolicitudesAulas, CargaDatosEveliaCompleto.tipoPermisoEscritura);
		// Director
		crearValorPlantPermiso(plant, "organizacion", CargaDatosEveliaCompleto.tipoUsuarioDirector, CargaDatosEveliaCompleto.recursoAsignarUsuarioAula, CargaDatosEveliaCompleto.tipoPermisoEscritura);
		// Director writes AsignarUsuarioAula, BuscarUsuario, UsuariosActivos, AulasDeUnUsuario,
		// CambiarEstadoAulas, Software, Contactos and Administracion. The other eight resources in
		// this block are only read.
		crearValorPlantPermiso(plant, "organizacion", CargaDatosEveliaCompleto.tipoUsuarioDirector, CargaDatosEveliaCompleto.recursoBuscarUsuario, CargaDatosEveliaCompleto.tipoPermisoEscritura);
		crearValorPlantPermiso(plant, "organizacion", CargaDatosEveliaCompleto.tipoUsuarioDirector, CargaDatosEveliaCompleto.recursoUsuariosActivos, CargaDatosEveliaCompleto.tipoPermisoEscritura);
		crearValorPlantPermiso(plant, "organizacion", CargaDatosEveliaCompleto.tipoUsuarioDirector, CargaDatosEveliaCompleto.recursoAulasDeUnUsuario, CargaDatosEveliaCompleto.tipoPermisoEscritura);
		crearValorPlantPermiso(plant, "organizacion", CargaDatosEveliaCompleto.tipoUsuarioDirector, CargaDatosEveliaCompleto.recursoCambiarEstadoAulas, CargaDatosEveliaCompleto.tipoPermisoEscritura);
		crearValorPlantPermiso(plant, "organizacion", CargaDatosEveliaCompleto.tipoUsuarioDirector, CargaDatosEveliaCompleto.recursoNoticias, CargaDatosEveliaCompleto.tipoPermisoLectura);
		crearValorPlantPermiso(plant, "organizacion", CargaDatosEveliaCompleto.tipoUsuarioDirector, CargaDatosEveliaCompleto.recursoCalendario, CargaDatosEveliaCompleto.tipoPermisoLectura);
		crearValorPlantPermiso(plant, "organizacion", CargaDatosEveliaCompleto.tipoUsuarioDirector, CargaDatosEveliaCompleto.recursoMaterial, CargaDatosEveliaCompleto.tipoPermisoLectura);
		crearValorPlantPermiso(plant, "organizacion", CargaDatosEveliaCompleto.tipoUsuarioDirector, CargaDatosEveliaCompleto.recursoSoftware, CargaDatosEveliaCompleto.tipoPermisoEscritura);
		crearValorPlantPermiso(plant, "organizacion", CargaDatosEveliaCompleto.tipoUsuarioDirector, CargaDatosEveliaCompleto.recursoBibliografia, CargaDatosEveliaCompleto.tipoPermisoLectura);
		crearValorPlantPermiso(plant, "organizacion", CargaDatosEveliaCompleto.tipoUsuarioDirector, CargaDatosEveliaCompleto.recursoEnlaces, CargaDatosEveliaCompleto.tipoPermisoLectura);
		crearValorPlantPermiso(plant, "organizacion", CargaDatosEveliaCompleto.tipoUsuarioDirector, CargaDatosEveliaCompleto.recursoContactos, CargaDatosEveliaCompleto.tipoPermisoEscritura);
		crearValorPlantPermiso(plant, "organizacion", CargaDatosEveliaCompleto.tipoUsuarioDirector, CargaDatosEveliaCompleto.recursoInformacion, CargaDatosEveliaCompleto.tipoPermisoLectura);
		crearValorPlantPermiso(plant, "organizacion", CargaDatosEveliaCompleto.tipoUsuarioDirector, CargaDatosEveliaCompleto.recursoInicio, CargaDatosEveliaCompleto.tipoPermisoLectura);
		crearValorPlantPermiso(plant, "organizacion", CargaDatosEveliaCompleto.tipoUsuarioDirector, CargaDatosEveliaCompleto.recursoAlertas, CargaDatosEveliaCompleto.tipoPermisoLectura);
		crearValorPlantPermiso(plant, "organizacion", CargaDatosEveliaCompleto.tipoUsuarioDirector, CargaDatosEveliaCompleto.recursoAdministracion, CargaDatosEveliaCompleto.tipoPermisoEscritura);
		// Responsable
		crearValorPlantPermiso(plant, "organizacion", CargaDatosEveliaCompleto.tipoUsuarioResponsable, CargaDatosEveliaCompleto.recursoAsignarUsuarioAula, CargaDatosEveliaCompleto.tipoPermisoEscritura);
		// Responsable writes all of its resources except Enlaces, Inicio and Alertas, which it
		// only reads.
		crearValorPlantPermiso(plant, "organizacion", CargaDatosEveliaCompleto.tipoUsuarioResponsable, CargaDatosEveliaCompleto.recursoBuscarUsuario, CargaDatosEveliaCompleto.tipoPermisoEscritura);
		crearValorPlantPermiso(plant, "organizacion", CargaDatosEveliaCompleto.tipoUsuarioResponsable, CargaDatosEveliaCompleto.recursoUsuariosActivos, CargaDatosEveliaCompleto.tipoPermisoEscritura);
		crearValorPlantPermiso(plant, "organizacion", CargaDatosEveliaCompleto.tipoUsuarioResponsable, CargaDatosEveliaCompleto.recursoAulasDeUnUsuario, CargaDatosEveliaCompleto.tipoPermisoEscritura);
		crearValorPlantPermiso(plant, "organizacion", CargaDatosEveliaCompleto.tipoUsuarioResponsable, CargaDatosEveliaCompleto.recursoCambiarEstadoAulas, CargaDatosEveliaCompleto.tipoPermisoEscritura);
		crearValorPlantPermiso(plant, "organizacion", CargaDatosEveliaCompleto.tipoUsuarioResponsable, CargaDatosEveliaCompleto.recursoNoticias, CargaDatosEveliaCompleto.tipoPermisoEscritura);
		crearValorPlantPermiso(plant, "organizacion", CargaDatosEveliaCompleto.tipoUsuarioResponsable, CargaDatosEveliaCompleto.recursoCalendario, CargaDatosEveliaCompleto.tipoPermisoEscritura);
		crearValorPlantPermiso(plant, "organizacion", CargaDatosEveliaCompleto.tipoUsuarioResponsable, CargaDatosEveliaCompleto.recursoMaterial, CargaDatosEveliaCompleto.tipoPermisoEscritura);
		crearValorPlantPermiso(plant, "organizacion", CargaDatosEveliaCompleto.tipoUsuarioResponsable, CargaDatosEveliaCompleto.recursoSoftware, CargaDatosEveliaCompleto.tipoPermisoEscritura);
		crearValorPlantPermiso(plant, "organizacion", CargaDatosEveliaCompleto.tipoUsuarioResponsable, CargaDatosEveliaCompleto.recursoBibliografia, CargaDatosEveliaCompleto.tipoPermisoEscritura);
		crearValorPlantPermiso(plant, "organizacion", CargaDatosEveliaCompleto.tipoUsuarioResponsable, CargaDatosEveliaCompleto.recursoEnlaces, CargaDatosEveliaCompleto.tipoPermisoLectura);
		crearValorPlantPermiso(plant, "organizacion", CargaDatosEveliaCompleto.tipoUsuarioResponsable, CargaDatosEveliaCompleto.recursoContactos, CargaDatosEveliaCompleto.tipoPermisoEscritura);
		crearValorPlantPermiso(plant, "organizacion", CargaDatosEveliaCompleto.tipoUsuarioResponsable, CargaDatosEveliaCompleto.recursoInformacion, CargaDatosEveliaCompleto.tipoPermisoEscritura);
		crearValorPlantPermiso(plant, "organizacion", CargaDatosEveliaCompleto.tipoUsuarioResponsable, CargaDatosEveliaCompleto.recursoInicio, CargaDatosEveliaCompleto.tipoPermisoLectura);
		crearValorPlantPermiso(plant, "organizacion", CargaDatosEveliaCompleto.tipoUsuarioResponsable, CargaDatosEveliaCompleto.recursoAlertas, CargaDatosEveliaCompleto.tipoPermisoLectura);
		crearValorPlantPermiso(plant, "organizacion", CargaDatosEveliaCompleto.tipoUsuarioResponsable, CargaDatosEveliaCompleto.recursoAdministracion, CargaDatosEveliaCompleto.tipoPermisoEscritura);
		// Faq has an entry only here, for Responsable.
		crearValorPlantPermiso(plant, "organizacion", CargaDatosEveliaCompleto.tipoUsuarioResponsable, CargaDatosEveliaCompleto.recursoFaq, CargaDatosEveliaCompleto.tipoPermisoEscritura);
		// Veedor
		crearValorPlantPermiso(plant, "organizacion", CargaDatosEveliaCompleto.tipoUsuarioVeedor, CargaDatosEveliaCompleto.recursoAsignarUsuarioAula, CargaDatosEveliaCompleto.tipoPermisoEscritura);
		// Veedor gets the same sixteen resources as Director, with Escritura on the first five and
		// on Administracion. It only reads Software and Contactos, which Director writes.
		crearValorPlantPermiso(plant, "organizacion", CargaDatosEveliaCompleto.tipoUsuarioVeedor, CargaDatosEveliaCompleto.recursoBuscarUsuario, CargaDatosEveliaCompleto.tipoPermisoEscritura);
		crearValorPlantPermiso(plant, "organizacion", CargaDatosEveliaCompleto.tipoUsuarioVeedor, CargaDatosEveliaCompleto.recursoUsuariosActivos, CargaDatosEveliaCompleto.tipoPermisoEscritura);
		crearValorPlantPermiso(plant, "organizacion", CargaDatosEveliaCompleto.tipoUsuarioVeedor, CargaDatosEveliaCompleto.recursoAulasDeUnUsuario, CargaDatosEveliaCompleto.tipoPermisoEscritura);
		crearValorPlantPermiso(plant, "organizacion", CargaDatosEveliaCompleto.tipoUsuarioVeedor, CargaDatosEveliaCompleto.recursoCambiarEstadoAulas, CargaDatosEveliaCompleto.tipoPermisoEscritura);
		crearValorPlantPermiso(plant, "organizacion", CargaDatosEveliaCompleto.tipoUsuarioVeedor, CargaDatosEveliaCompleto.recursoNoticias, CargaDatosEveliaCompleto.tipoPermisoLectura);
		crearValorPlantPermiso(plant, "organizacion", CargaDatosEveliaCompleto.tipoUsuarioVeedor, CargaDatosEveliaCompleto.recursoCalendario, CargaDatosEveliaCompleto.tipoPermisoLectura);
		crearValorPlantPermiso(plant, "organizacion", CargaDatosEveliaCompleto.tipoUsuarioVeedor, CargaDatosEveliaCompleto.recursoMaterial, CargaDatosEveliaCompleto.tipoPermisoLectura);
		crearValorPlantPermiso(plant, "organizacion", CargaDatosEveliaCompleto.tipoUsuarioVeedor, CargaDatosEveliaCompleto.recursoSoftware, CargaDatosEveliaCompleto.tipoPermisoLectura);
		crearValorPlantPermiso(plant, "organizacion", CargaDatosEveliaCompleto.tipoUsuarioVeedor, CargaDatosEveliaCompleto.recursoBibliografia, CargaDatosEveliaCompleto.tipoPermisoLectura);
		crearValorPlantPermiso(plant, "organizacion", CargaDatosEveliaCompleto.tipoUsuarioVeedor, CargaDatosEveliaCompleto.recursoEnlaces, CargaDatosEveliaCompleto.tipoPermisoLectura);
		crearValorPlantPermiso(plant, "organizacion", CargaDatosEveliaCompleto.tipoUsuarioVeedor, CargaDatosEveliaCompleto.recursoContactos, CargaDatosEveliaCompleto.tipoPermisoLectura);
		crearValorPlantPermiso(plant, "organizacion", CargaDatosEveliaCompleto.tipoUsuarioVeedor, CargaDatosEveliaCompleto.recursoInformacion, CargaDatosEveliaCompleto.tipoPermisoLectura);
		crearValorPlantPermiso(plant, "organizacion", CargaDatosEveliaCompleto.tipoUsuarioVeedor, CargaDatosEveliaCompleto.recursoInicio, CargaDatosEveliaCompleto.tipoPermisoLectura);
		crearValorPlantPermiso(plant, "organizacion", CargaDatosEveliaCompleto.tipoUsuarioVeedor, CargaDatosEveliaCompleto.recursoAlertas, CargaDatosEveliaCompleto.tipoPermisoLectura);
		crearValorPlantPermiso(plant, "organizacion", CargaDatosEveliaCompleto.tipoUsuarioVeedor, CargaDatosEveliaCompleto.recursoAdministracion, CargaDatosEveliaCompleto.tipoPermisoEscritura);
		// Alumno
		crearValorPlantPermiso(plant, "organizacion", CargaDatosEveliaCompleto.tipoUsuarioAlumno, CargaDatosEveliaCompleto.recursoInscripcionOnLine, CargaDatosEveliaCompleto.tipoPermisoEscritura);
		// Alumno's only entry is InscripcionOnLine, and no other type receives that resource. The
		// template is returned once all entries have been added, and nothing here checks them.
		return plant;
	}
}
