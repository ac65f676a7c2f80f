/*
 * Builds the permission table for one Aula, role by role, by calling inherited crearPermiso*
 * helpers with the aula, a resource field and one of three level fields (tipoPermisoLectura,
 * tipoPermisoEscritura, tipoPermisoNinguno). cargarPermisosAula and cargarPermisosComision are the
 * two entry points; each runs a fixed sequence of per-role loaders, and each loader makes one
 * helper call per resource it covers. The resource fields, level fields and helpers all come from
 * CreaPermisos, so the only shared state is those inherited values plus the aula passed down. Most
 * Comision loaders differ from their Aula twins by adding the activity resources and by changing a
 * few levels.
 */
package server.secretaria.aula;

import persistencia.Persistencia;
import persistencia.dominio.Aula;

/**
 * Declares no fields of its own: every recurso* and tipoPermiso* value passed below is inherited
 * from CreaPermisos, and so is every crearPermiso* helper. Changing which roles exist or what a
 * helper stores therefore happens in the base class, while this class only chooses resource and
 * level pairs.
 */
public class CreaPermisosContaloVos extends CreaPermisos{

	/**
	 * Hands persistencia straight to CreaPermisos and does nothing else, so any Exception the base
	 * constructor throws reaches the caller unchanged. No object is built if the base setup fails.
	 */
	public CreaPermisosContaloVos(Persistencia persistencia)
		throws Exception {
			super(persistencia);
	}

	/**
	 * Runs fourteen role loaders against the same aula, one after another, with no return value
	 * and no check between calls. If a helper throws partway through, the loaders after it never
	 * run, so the roles listed later keep whatever they had before.
	 */
	@Override
	public void cargarPermisosAula(Aula aula){
		// The materials-administrator loader is called only on this path; cargarPermisosComision
		// has no matching call, and this class defines no Comision variant for that role.
		cargarPermisosAdministradorMaterialesAula(aula);
		cargarPermisosAdministrativoAula(aula);
		cargarPermisosAlumnoAula(aula);
		cargarPermisosDirectorAula(aula);
		cargarPermisosInvitadoAula(aula);
		cargarPermisosAsesorAula(aula);
		cargarPermisosMonitorSIATAula(aula);
		cargarPermisosResponsableAula(aula);
		cargarPermisosDocenteAula(aula);
		cargarPermisosVeedorAula(aula);
		cargarPermisosLectorAula(aula);
		// Unlike its neighbours, this call has no Aula or Comision suffix, and the same inherited
		// method is also called at the matching point of cargarPermisosComision. Any difference
		// between the two settings for this role must therefore come from inside that method, not
		// from this class.
		cargarPermisosWebMaster(aula);
		cargarPermisosCoordinadorAula(aula);
		cargarPermisosColaboradorAula(aula);
	}
	
	/**
	 * Runs thirteen role loaders in a fixed order, mirroring cargarPermisosAula but using each
	 * role's Comision variant. The same Aula object is passed here as on the Aula path, so the two
	 * tables differ only in which loaders and which resource and level pairs are used, not in the
	 * target argument.
	 */
	@Override
	public void cargarPermisosComision(Aula aula){
		cargarPermisosAdministrativoComision(aula);
		cargarPermisosAlumnoComision(aula);
		cargarPermisosDirectorComision(aula);
		cargarPermisosInvitadoComision(aula);
		cargarPermisosAsesorComision(aula);
		cargarPermisosMonitorSIATComision(aula);
		cargarPermisosResponsableComision(aula);
		cargarPermisosDocenteComision(aula);
		cargarPermisosVeedorComision(aula);
		cargarPermisosLectorComision(aula);
		cargarPermisosWebMaster(aula);
		cargarPermisosCoordinadorComision(aula);
		cargarPermisosColaboradorComision(aula);
	}	
	
	/**
	 * Gives the asesor role Lectura on most content and statistics resources and Ninguno on Chat,
	 * DatosPersonales, Faq, Pizarron, Secretaria and Administracion. None of the activity
	 * resources appear here; they are added only in cargarPermisosAsesorComision.
	 */
	public void cargarPermisosAsesorAula(Aula aula){
		crearPermisoAsesor(aula,recursoAlertas,tipoPermisoLectura);
		crearPermisoAsesor(aula,recursoCalendario,tipoPermisoLectura);
		crearPermisoAsesor(aula,recursoChat,tipoPermisoNinguno);
		crearPermisoAsesor(aula,recursoDatosPersonales,tipoPermisoNinguno);
		crearPermisoAsesor(aula,recursoEstadisticas,tipoPermisoLectura);
		crearPermisoAsesor(aula,recursoEstadisticasAcceso,tipoPermisoLectura);
		crearPermisoAsesor(aula,recursoFaq,tipoPermisoNinguno);
		// ForoOpinion is the only resource to which this loader gives Escritura; every other call
		// here passes Lectura or Ninguno.
		crearPermisoAsesor(aula,recursoForoOpinion,tipoPermisoEscritura);
		crearPermisoAsesor(aula,recursoForoAsunto,tipoPermisoLectura);		
		crearPermisoAsesor(aula,recursoInformacion,tipoPermisoLectura);
		crearPermisoAsesor(aula,recursoInicio,tipoPermisoLectura);
		crearPermisoAsesor(aula,recursoMaterial,tipoPermisoLectura);
		crearPermisoAsesor(aula,recursoBibliografia,tipoPermisoLectura);
		crearPermisoAsesor(aula,recursoEnlaces,tipoPermisoLectura);
		crearPermisoAsesor(aula,recursoSoftware,tipoPermisoLectura);
		crearPermisoAsesor(aula,recursoMaterialAdicional,tipoPermisoLectura);
		crearPermisoAsesor(aula,recursoNoticias,tipoPermisoLectura);
		crearPermisoAsesor(aula,recursoPizarron,tipoPermisoNinguno);
		crearPermisoAsesor(aula,recursoSecretaria,tipoPermisoNinguno);
		crearPermisoAsesor(aula,recursoContactos,tipoPermisoLectura);
		crearPermisoAsesor(aula,recursoSeguimiento,tipoPermisoLectura);	
		// recursoAdministracion is passed only by the two asesor loaders in this class, with
		// Ninguno in both.
		crearPermisoAsesor(aula,recursoAdministracion,tipoPermisoNinguno);
	}
	
	/**
	 * Same resource list as cargarPermisosAsesorAula plus Actividades, RecibirYEvaluarActividades,
	 * EvaluarActividades, CrearActividades and CalificacionesVistaTutor, all at Lectura. Faq and
	 * Pizarron also change from Ninguno to Lectura, so a reader in a comision sees more than in
	 * the aula itself.
	 */
	public void cargarPermisosAsesorComision(Aula aula){
		crearPermisoAsesor(aula,recursoAlertas,tipoPermisoLectura);
		crearPermisoAsesor(aula,recursoCalendario,tipoPermisoLectura);
		crearPermisoAsesor(aula,recursoChat,tipoPermisoNinguno);
		crearPermisoAsesor(aula,recursoDatosPersonales,tipoPermisoNinguno);
		crearPermisoAsesor(aula,recursoEstadisticas,tipoPermisoLectura);
		crearPermisoAsesor(aula,recursoEstadisticasAcceso,tipoPermisoLectura);
		// All four activity resources get only Lectura for this role, so an asesor can view
		// activities but receives no Escritura grant to create or evaluate them.
		crearPermisoAsesor(aula,recursoActividades,tipoPermisoLectura);
		crearPermisoAsesor(aula,recursoRecibirYEvaluarActividades,tipoPermisoLectura);
		crearPermisoAsesor(aula,recursoEvaluarActividades,tipoPermisoLectura);
		crearPermisoAsesor(aula,recursoCrearActividades,tipoPermisoLectura);
		crearPermisoAsesor(aula,recursoFaq,tipoPermisoLectura);
		crearPermisoAsesor(aula,recursoForoOpinion,tipoPermisoEscritura);
		crearPermisoAsesor(aula,recursoForoAsunto,tipoPermisoLectura);		
		crearPermisoAsesor(aula,recursoInformacion,tipoPermisoLectura);
		crearPermisoAsesor(aula,recursoInicio,tipoPermisoLectura);
		crearPermisoAsesor(aula,recursoMaterial,tipoPermisoLectura);
		crearPermisoAsesor(aula,recursoBibliografia,tipoPermisoLectura);
		crearPermisoAsesor(aula,recursoEnlaces,tipoPermisoLectura);
		crearPermisoAsesor(aula,recursoSoftware,tipoPermisoLectura);
		crearPermisoAsesor(aula,recursoMaterialAdicional,tipoPermisoLectura);
		crearPermisoAsesor(aula,recursoNoticias,tipoPermisoLectura);
		crearPermisoAsesor(aula,recursoPizarron,tipoPermisoLectura);
		crearPermisoAsesor(aula,recursoSecretaria,tipoPermisoNinguno);
		crearPermisoAsesor(aula,recursoContactos,tipoPermisoLectura);
		crearPermisoAsesor(aula,recursoSeguimiento,tipoPermisoLectura);	
		// In this class, CalificacionesVistaTutor is passed only here and in
		// cargarPermisosVeedorComision, at Lectura both times.
		crearPermisoAsesor(aula,recursoCalificacionesVistaTutor,tipoPermisoLectura);
		crearPermisoAsesor(aula,recursoAdministracion,tipoPermisoNinguno);
	}

	/**
	 * Gives the SIAT monitor Lectura on most content and Escritura on Informacion,
	 * MaterialAdicional, Software, Enlaces and Noticias, then the same eight administration
	 * resources that the administrativo, responsable and director loaders also grant. Compared
	 * with cargarPermisosMonitorSIATAula, Calendario drops to Lectura, while Faq, Pizarron and
	 * Actividades rise from Ninguno to Lectura.
	 */
	@Override
	public void cargarPermisosMonitorSIATComision(Aula aula){
		crearPermisoMonitorSiat(aula,recursoAlertas,tipoPermisoLectura);
		crearPermisoMonitorSiat(aula,recursoCalendario,tipoPermisoLectura);
		crearPermisoMonitorSiat(aula,recursoChat,tipoPermisoNinguno);
		crearPermisoMonitorSiat(aula,recursoDatosPersonales,tipoPermisoNinguno);
		crearPermisoMonitorSiat(aula,recursoEstadisticas,tipoPermisoLectura);
		crearPermisoMonitorSiat(aula,recursoEstadisticasAcceso,tipoPermisoLectura);
		crearPermisoMonitorSiat(aula,recursoActividades,tipoPermisoLectura);
		// RecibirYEvaluarActividades is granted at Lectura, but EvaluarActividades and
		// CrearActividades are not passed at all for this role.
		crearPermisoMonitorSiat(aula,recursoRecibirYEvaluarActividades,tipoPermisoLectura);
		crearPermisoMonitorSiat(aula,recursoFaq,tipoPermisoLectura);
		crearPermisoMonitorSiat(aula,recursoForoOpinion,tipoPermisoLectura);
		crearPermisoMonitorSiat(aula,recursoForoAsunto,tipoPermisoLectura);		
		crearPermisoMonitorSiat(aula,recursoInformacion,tipoPermisoEscritura);
		crearPermisoMonitorSiat(aula,recursoInicio,tipoPermisoLectura);
		crearPermisoMonitorSiat(aula,recursoMaterial,tipoPermisoLectura);
		// MaterialAdicional is Escritura here, whereas the Aula version of this loader passes
		// Ninguno for it.
		crearPermisoMonitorSiat(aula,recursoMaterialAdicional,tipoPermisoEscritura);
		crearPermisoMonitorSiat(aula,recursoSoftware,tipoPermisoEscritura);
		crearPermisoMonitorSiat(aula,recursoBibliografia,tipoPermisoLectura);
		crearPermisoMonitorSiat(aula,recursoEnlaces,tipoPermisoEscritura);
		crearPermisoMonitorSiat(aula,recursoNoticias,tipoPermisoEscritura);
		crearPermisoMonitorSiat(aula,recursoPizarron,tipoPermisoLectura);
		crearPermisoMonitorSiat(aula,recursoSecretaria,tipoPermisoNinguno);
		crearPermisoMonitorSiat(aula,recursoContactos,tipoPermisoLectura);
		crearPermisoMonitorSiat(aula,recursoSeguimiento,tipoPermisoLectura);	
		
		// Administration block: user search, student listing, file upload of students and aula
		// configuration, all at Escritura. The same block appears in every monitor,
		// administrativo, responsable and director loader in this class.
		crearPermisoMonitorSiat(aula,recursoBuscarUsuario,tipoPermisoEscritura);
		crearPermisoMonitorSiat(aula,recursoListadoAlumnos,tipoPermisoEscritura);
		crearPermisoMonitorSiat(aula,recursoCargaAlumnsoDesdeArchivo,tipoPermisoEscritura);
		crearPermisoMonitorSiat(aula,recursoConfiguracionAula,tipoPermisoEscritura);
		
		// Second half of the administration block: team assignment, comision assignment, comision
		// creation and adding or removing user types, all at Escritura.
		crearPermisoMonitorSiat(aula,recursoAsignarMiembrosEquipoDocente,tipoPermisoEscritura);
		crearPermisoMonitorSiat(aula,recursoAsignarAlumnosComisiones,tipoPermisoEscritura);
		crearPermisoMonitorSiat(aula,recursoCrearComisiones,tipoPermisoEscritura);
		crearPermisoMonitorSiat(aula,recursoAgregarQuitarTipoUsuario,tipoPermisoEscritura);
	}
	
	@Override
	public void cargarPermisosColaboradorComision(Aula aula){
		// Este tipo de usuario no recibe permisos.
	}
	
	@Override
	public void cargarPermisosColaboradorAula(Aula aula){
		// Este tipo de usuario no recibe permisos.
	}
	
	/**
	 * Gives the coordinador Escritura on communication and content resources (Calendario, Faq,
	 * both forums, Informacion, Material, Enlaces, Software, Noticias, Contactos) and Ninguno on
	 * Bibliografia, MaterialAdicional, Pizarron and Secretaria. This role gets no call for
	 * DatosPersonales and none of the administration resources.
	 */
	@Override
	public void cargarPermisosCoordinadorAula(Aula aula){
		crearPermisoCoordinador(aula,recursoAlertas,tipoPermisoLectura);
		crearPermisoCoordinador(aula,recursoCalendario,tipoPermisoEscritura);
		crearPermisoCoordinador(aula,recursoChat,tipoPermisoNinguno);
		crearPermisoCoordinador(aula,recursoEstadisticas,tipoPermisoLectura);
		crearPermisoCoordinador(aula,recursoEstadisticasAcceso,tipoPermisoLectura);
		crearPermisoCoordinador(aula,recursoFaq,tipoPermisoEscritura);
		crearPermisoCoordinador(aula,recursoForoOpinion,tipoPermisoEscritura);
		crearPermisoCoordinador(aula,recursoForoAsunto,tipoPermisoEscritura);		
		// Informacion is Escritura at aula level, while cargarPermisosCoordinadorComision passes
		// Lectura for the same resource.
		crearPermisoCoordinador(aula,recursoInformacion,tipoPermisoEscritura);
		crearPermisoCoordinador(aula,recursoInicio,tipoPermisoLectura);
		crearPermisoCoordinador(aula,recursoMaterial,tipoPermisoEscritura);
		crearPermisoCoordinador(aula,recursoBibliografia,tipoPermisoNinguno);
		crearPermisoCoordinador(aula,recursoEnlaces,tipoPermisoEscritura);
		crearPermisoCoordinador(aula,recursoSoftware,tipoPermisoEscritura);
		crearPermisoCoordinador(aula,recursoMaterialAdicional,tipoPermisoNinguno);
		crearPermisoCoordinador(aula,recursoNoticias,tipoPermisoEscritura);
		crearPermisoCoordinador(aula,recursoPizarron,tipoPermisoNinguno);
		crearPermisoCoordinador(aula,recursoSecretaria,tipoPermisoNinguno);
		crearPermisoCoordinador(aula,recursoContactos,tipoPermisoEscritura);
		crearPermisoCoordinador(aula,recursoSeguimiento,tipoPermisoLectura);
	}

	/**
	 * Extends the coordinador's aula set with the activity resources: Actividades at Lectura, and
	 * receiving, evaluating and creating activities at Escritura. Informacion drops to Lectura,
	 * and no call is made here for Pizarron or DatosPersonales.
	 */
	@Override
	public void cargarPermisosCoordinadorComision(Aula aula){
		crearPermisoCoordinador(aula,recursoAlertas,tipoPermisoLectura);
		crearPermisoCoordinador(aula,recursoCalendario,tipoPermisoEscritura);
		crearPermisoCoordinador(aula,recursoChat,tipoPermisoNinguno);
		crearPermisoCoordinador(aula,recursoEstadisticas,tipoPermisoLectura);
		crearPermisoCoordinador(aula,recursoEstadisticasAcceso,tipoPermisoLectura);
		crearPermisoCoordinador(aula,recursoActividades,tipoPermisoLectura);
		// These three Escritura grants, together with the same trio in the docente and responsable
		// Comision loaders, are the only Escritura levels for the activity-management resources in
		// this class.
		crearPermisoCoordinador(aula,recursoRecibirYEvaluarActividades,tipoPermisoEscritura);
		crearPermisoCoordinador(aula,recursoEvaluarActividades,tipoPermisoEscritura);
		crearPermisoCoordinador(aula,recursoCrearActividades,tipoPermisoEscritura);
		crearPermisoCoordinador(aula,recursoFaq,tipoPermisoEscritura);
		crearPermisoCoordinador(aula,recursoForoOpinion,tipoPermisoEscritura);
		crearPermisoCoordinador(aula,recursoForoAsunto,tipoPermisoEscritura);		
		crearPermisoCoordinador(aula,recursoInformacion,tipoPermisoLectura);
		crearPermisoCoordinador(aula,recursoInicio,tipoPermisoLectura);
		crearPermisoCoordinador(aula,recursoMaterial,tipoPermisoEscritura);
		crearPermisoCoordinador(aula,recursoBibliografia,tipoPermisoNinguno);
		crearPermisoCoordinador(aula,recursoEnlaces,tipoPermisoEscritura);
		crearPermisoCoordinador(aula,recursoSoftware,tipoPermisoEscritura);
		crearPermisoCoordinador(aula,recursoMaterialAdicional,tipoPermisoNinguno);
		crearPermisoCoordinador(aula,recursoNoticias,tipoPermisoEscritura);
		crearPermisoCoordinador(aula,recursoSecretaria,tipoPermisoNinguno);
		crearPermisoCoordinador(aula,recursoContactos,tipoPermisoEscritura);
		crearPermisoCoordinador(aula,recursoSeguimiento,tipoPermisoLectura);	
	}
	
	/**
	 * Gives the administrativo role, through crearPermisoAdministrador, Lectura on activities,
	 * forums, Faq and most content, with Escritura on Calendario, Informacion, Material, Noticias
	 * and Contactos, plus the eight administration resources. Compared with the Aula version,
	 * Software drops to Lectura, while Faq, Pizarron, MaterialAdicional and the activity resources
	 * rise to Lectura.
	 */
	@Override
	public void cargarPermisosAdministrativoComision(Aula aula){
		// The administrativo loaders write through crearPermisoAdministrador, not through a helper
		// named for the administrativo role, so any per-role bookkeeping depends on what that
		// helper records.
		crearPermisoAdministrador(aula,recursoAlertas,tipoPermisoLectura);
		crearPermisoAdministrador(aula,recursoCalendario,tipoPermisoEscritura);
		crearPermisoAdministrador(aula,recursoChat,tipoPermisoNinguno);
		crearPermisoAdministrador(aula,recursoDatosPersonales,tipoPermisoNinguno);
		crearPermisoAdministrador(aula,recursoEstadisticas,tipoPermisoLectura);
		crearPermisoAdministrador(aula,recursoEstadisticasAcceso,tipoPermisoLectura);
		crearPermisoAdministrador(aula,recursoActividades,tipoPermisoLectura);
		crearPermisoAdministrador(aula,recursoRecibirYEvaluarActividades,tipoPermisoLectura);
		crearPermisoAdministrador(aula,recursoEvaluarActividades,tipoPermisoLectura);
		crearPermisoAdministrador(aula,recursoCrearActividades,tipoPermisoLectura);
		crearPermisoAdministrador(aula,recursoFaq,tipoPermisoLectura);
		crearPermisoAdministrador(aula,recursoForoOpinion,tipoPermisoLectura);
		crearPermisoAdministrador(aula,recursoForoAsunto,tipoPermisoLectura);		
		crearPermisoAdministrador(aula,recursoInformacion,tipoPermisoEscritura);
		crearPermisoAdministrador(aula,recursoInicio,tipoPermisoLectura);
		crearPermisoAdministrador(aula,recursoMaterial,tipoPermisoEscritura);
		crearPermisoAdministrador(aula,recursoMaterialAdicional,tipoPermisoLectura);
		// Software is Lectura in this Comision loader but Escritura in
		// cargarPermisosAdministrativoAula.
		crearPermisoAdministrador(aula,recursoSoftware,tipoPermisoLectura);
		crearPermisoAdministrador(aula,recursoBibliografia,tipoPermisoLectura);
		crearPermisoAdministrador(aula,recursoEnlaces,tipoPermisoLectura);
		crearPermisoAdministrador(aula,recursoNoticias,tipoPermisoEscritura);
		crearPermisoAdministrador(aula,recursoPizarron,tipoPermisoLectura);
		crearPermisoAdministrador(aula,recursoSecretaria,tipoPermisoNinguno);
		crearPermisoAdministrador(aula,recursoContactos,tipoPermisoEscritura);
		crearPermisoAdministrador(aula,recursoSeguimiento,tipoPermisoLectura);	
		
		crearPermisoAdministrador(aula,recursoBuscarUsuario,tipoPermisoEscritura);
		crearPermisoAdministrador(aula,recursoListadoAlumnos,tipoPermisoEscritura);
		crearPermisoAdministrador(aula,recursoCargaAlumnsoDesdeArchivo,tipoPermisoEscritura);
		crearPermisoAdministrador(aula,recursoConfiguracionAula,tipoPermisoEscritura);
		
		crearPermisoAdministrador(aula,recursoAsignarMiembrosEquipoDocente,tipoPermisoEscritura);
		crearPermisoAdministrador(aula,recursoAsignarAlumnosComisiones,tipoPermisoEscritura);
		crearPermisoAdministrador(aula,recursoCrearComisiones,tipoPermisoEscritura);
		crearPermisoAdministrador(aula,recursoAgregarQuitarTipoUsuario,tipoPermisoEscritura);
	}
	
	/**
	 * The SIAT monitor's aula-level table. Compared with cargarPermisosMonitorSIATComision,
	 * Calendario rises to Escritura, Enlaces and MaterialAdicional are lower, Actividades, Faq and
	 * Pizarron are set to Ninguno, and RecibirYEvaluarActividades is not passed. The
	 * administration block at the end is identical in both versions.
	 */
	@Override
	public void cargarPermisosMonitorSIATAula(Aula aula){
		crearPermisoMonitorSiat(aula,recursoAlertas,tipoPermisoLectura);
		// Calendario is Escritura here but Lectura in the Comision version of this loader.
		crearPermisoMonitorSiat(aula,recursoCalendario,tipoPermisoEscritura);
		crearPermisoMonitorSiat(aula,recursoChat,tipoPermisoNinguno);
		crearPermisoMonitorSiat(aula,recursoDatosPersonales,tipoPermisoNinguno);
		crearPermisoMonitorSiat(aula,recursoEstadisticas,tipoPermisoLectura);
		crearPermisoMonitorSiat(aula,recursoEstadisticasAcceso,tipoPermisoLectura);
		crearPermisoMonitorSiat(aula,recursoActividades,tipoPermisoNinguno);
		crearPermisoMonitorSiat(aula,recursoFaq,tipoPermisoNinguno);
		crearPermisoMonitorSiat(aula,recursoForoOpinion,tipoPermisoLectura);
		crearPermisoMonitorSiat(aula,recursoForoAsunto,tipoPermisoLectura);		
		crearPermisoMonitorSiat(aula,recursoInformacion,tipoPermisoEscritura);
		crearPermisoMonitorSiat(aula,recursoInicio,tipoPermisoLectura);
		crearPermisoMonitorSiat(aula,recursoMaterial,tipoPermisoLectura);
		crearPermisoMonitorSiat(aula,recursoMaterialAdicional,tipoPermisoNinguno);
		crearPermisoMonitorSiat(aula,recursoSoftware,tipoPermisoEscritura);
		crearPermisoMonitorSiat(aula,recursoBibliografia,tipoPermisoLectura);
		crearPermisoMonitorSiat(aula,recursoEnlaces,tipoPermisoLectura);
		crearPermisoMonitorSiat(aula,recursoNoticias,tipoPermisoEscritura);
		crearPermisoMonitorSiat(aula,recursoPizarron,tipoPermisoNinguno);
		crearPermisoMonitorSiat(aula,recursoSecretaria,tipoPermisoNinguno);
		crearPermisoMonitorSiat(aula,recursoContactos,tipoPermisoLectura);
		crearPermisoMonitorSiat(aula,recursoSeguimiento,tipoPermisoLectura);	
		
		crearPermisoMonitorSiat(aula,recursoBuscarUsuario,tipoPermisoEscritura);
		crearPermisoMonitorSiat(aula,recursoListadoAlumnos,tipoPermisoEscritura);
		crearPermisoMonitorSiat(aula,recursoCargaAlumnsoDesdeArchivo,tipoPermisoEscritura);
		crearPermisoMonitorSiat(aula,recursoConfiguracionAula,tipoPermisoEscritura);
		
		crearPermisoMonitorSiat(aula,recursoAsignarMiembrosEquipoDocente,tipoPermisoEscritura);
		crearPermisoMonitorSiat(aula,recursoAsignarAlumnosComisiones,tipoPermisoEscritura);
		crearPermisoMonitorSiat(aula,recursoCrearComisiones,tipoPermisoEscritura);
		crearPermisoMonitorSiat(aula,recursoAgregarQuitarTipoUsuario,tipoPermisoEscritura);		
	}
	
	/**
	 * The broadest table among the teaching roles: Escritura on the three activity-management
	 * resources, the forums, Faq, Informacion, Material, MaterialAdicional, Enlaces, Software,
	 * Noticias, Contactos and Calendario, plus the administration block. Bibliografia and Pizarron
	 * are set to Ninguno, and no call is made here for DatosPersonales.
	 */
	@Override
	public void cargarPermisosResponsableComision(Aula aula){
		crearPermisoResponsable(aula,recursoAlertas,tipoPermisoLectura);
		crearPermisoResponsable(aula,recursoCalendario,tipoPermisoEscritura);
		crearPermisoResponsable(aula,recursoChat,tipoPermisoNinguno);
		crearPermisoResponsable(aula,recursoEstadisticas,tipoPermisoLectura);
		crearPermisoResponsable(aula,recursoEstadisticasAcceso,tipoPermisoLectura);
		crearPermisoResponsable(aula,recursoActividades,tipoPermisoLectura);
		crearPermisoResponsable(aula,recursoRecibirYEvaluarActividades,tipoPermisoEscritura);
		crearPermisoResponsable(aula,recursoEvaluarActividades,tipoPermisoEscritura);
		crearPermisoResponsable(aula,recursoCrearActividades,tipoPermisoEscritura);
		crearPermisoResponsable(aula,recursoFaq,tipoPermisoEscritura);
		crearPermisoResponsable(aula,recursoForoOpinion,tipoPermisoEscritura);
		crearPermisoResponsable(aula,recursoForoAsunto,tipoPermisoEscritura);		
		crearPermisoResponsable(aula,recursoInformacion,tipoPermisoEscritura);
		crearPermisoResponsable(aula,recursoInicio,tipoPermisoLectura);
		crearPermisoResponsable(aula,recursoMaterial,tipoPermisoEscritura);
		// Bibliografia is Ninguno even though most other content resources are Escritura here, and
		// the Aula version of this loader makes no call for Bibliografia at all.
		crearPermisoResponsable(aula,recursoBibliografia,tipoPermisoNinguno);
		crearPermisoResponsable(aula,recursoEnlaces,tipoPermisoEscritura);
		crearPermisoResponsable(aula,recursoSoftware,tipoPermisoEscritura);
		crearPermisoResponsable(aula,recursoMaterialAdicional,tipoPermisoEscritura);
		crearPermisoResponsable(aula,recursoNoticias,tipoPermisoEscritura);
		crearPermisoResponsable(aula,recursoPizarron,tipoPermisoNinguno);		
		crearPermisoResponsable(aula,recursoSecretaria, tipoPermisoNinguno);
		crearPermisoResponsable(aula,recursoContactos,tipoPermisoEscritura);		
		crearPermisoResponsable(aula,recursoSeguimiento,tipoPermisoLectura);	
		
		crearPermisoResponsable(aula,recursoBuscarUsuario,tipoPermisoEscritura);
		crearPermisoResponsable(aula,recursoListadoAlumnos,tipoPermisoEscritura);
		crearPermisoResponsable(aula,recursoCargaAlumnsoDesdeArchivo,tipoPermisoEscritura);
		crearPermisoResponsable(aula,recursoConfiguracionAula,tipoPermisoEscritura);
		
		crearPermisoResponsable(aula,recursoAsignarMiembrosEquipoDocente,tipoPermisoEscritura);
		crearPermisoResponsable(aula,recursoAsignarAlumnosComisiones,tipoPermisoEscritura);
		crearPermisoResponsable(aula,recursoCrearComisiones,tipoPermisoEscritura);
		crearPermisoResponsable(aula,recursoAgregarQuitarTipoUsuario,tipoPermisoEscritura);
	}
	
	/**
	 * Gives the director Lectura on nearly every content, forum and activity resource, Escritura
	 * only on Calendario, Material and Contactos, and Escritura on the full administration block.
	 * This loader makes no call for DatosPersonales or Secretaria.
	 */
	@Override
	public void cargarPermisosDirectorComision(Aula aula){
		crearPermisoDirector(aula,recursoAlertas,tipoPermisoLectura);
		// Calendario is Escritura in the comision table but Lectura in cargarPermisosDirectorAula.
		crearPermisoDirector(aula,recursoCalendario,tipoPermisoEscritura);
		crearPermisoDirector(aula,recursoChat,tipoPermisoNinguno);
		crearPermisoDirector(aula,recursoEstadisticas,tipoPermisoLectura);
		crearPermisoDirector(aula,recursoEstadisticasAcceso,tipoPermisoLectura);
		crearPermisoDirector(aula,recursoActividades,tipoPermisoLectura);
		crearPermisoDirector(aula,recursoRecibirYEvaluarActividades,tipoPermisoLectura);
		crearPermisoDirector(aula,recursoEvaluarActividades,tipoPermisoLectura);
		crearPermisoDirector(aula,recursoCrearActividades,tipoPermisoLectura);
		crearPermisoDirector(aula,recursoFaq,tipoPermisoLectura);
		crearPermisoDirector(aula,recursoForoOpinion,tipoPermisoLectura);
		crearPermisoDirector(aula,recursoForoAsunto,tipoPermisoLectura);		
		crearPermisoDirector(aula,recursoInformacion,tipoPermisoLectura);
		crearPermisoDirector(aula,recursoInicio,tipoPermisoLectura);
		crearPermisoDirector(aula,recursoMaterial,tipoPermisoEscritura);
		crearPermisoDirector(aula,recursoBibliografia,tipoPermisoLectura);
		crearPermisoDirector(aula,recursoEnlaces,tipoPermisoLectura);
		crearPermisoDirector(aula,recursoSoftware,tipoPermisoLectura);
		crearPermisoDirector(aula,recursoMaterialAdicional,tipoPermisoLectura);
		crearPermisoDirector(aula,recursoNoticias,tipoPermisoLectura);
		crearPermisoDirector(aula,recursoPizarron,tipoPermisoLectura);
		crearPermisoDirector(aula,recursoContactos,tipoPermisoEscritura);
		crearPermisoDirector(aula,recursoSeguimiento,tipoPermisoLectura);	
		
		crearPermisoDirector(aula,recursoBuscarUsuario,tipoPermisoEscritura);
		crearPermisoDirector(aula,recursoListadoAlumnos,tipoPermisoEscritura);
		crearPermisoDirector(aula,recursoCargaAlumnsoDesdeArchivo,tipoPermisoEscritura);
		crearPermisoDirector(aula,recursoConfiguracionAula,tipoPermisoEscritura);
		
		crearPermisoDirector(aula,recursoAsignarMiembrosEquipoDocente,tipoPermisoEscritura);
		crearPermisoDirector(aula,recursoAsignarAlumnosComisiones,tipoPermisoEscritura);
		crearPermisoDirector(aula,recursoCrearComisiones,tipoPermisoEscritura);
		crearPermisoDirector(aula,recursoAgregarQuitarTipoUsuario,tipoPermisoEscritura);
		
		
	}
	
	/**
	 * Gives students Lectura on course content and Escritura only on ForoOpinion and
	 * EnviarActividadesYVerCalificaciones. Statistics, Bibliografia, MaterialAdicional, Pizarron
	 * and Secretaria are Ninguno. Unlike the Aula version, no call is made here for Chat.
	 */
	@Override
	public void cargarPermisosAlumnoComision(Aula aula){
		crearPermisoAlumno(aula,recursoAlertas,tipoPermisoLectura);
		crearPermisoAlumno(aula,recursoCalendario,tipoPermisoLectura);
		crearPermisoAlumno(aula,recursoEstadisticas,tipoPermisoNinguno);
		crearPermisoAlumno(aula,recursoEstadisticasAcceso,tipoPermisoNinguno);
		crearPermisoAlumno(aula,recursoActividades,tipoPermisoLectura);
		// This is the only Escritura grant of this resource in the class; cargarPermisosAlumnoAula
		// passes Ninguno for it, so a student can submit only at comision level.
		crearPermisoAlumno(aula,recursoEnviarActividadesYVerCalificaciones,tipoPermisoEscritura);
		crearPermisoAlumno(aula,recursoFaq,tipoPermisoLectura);
		crearPermisoAlumno(aula,recursoForoOpinion,tipoPermisoEscritura);
		crearPermisoAlumno(aula,recursoForoAsunto,tipoPermisoLectura);		
		crearPermisoAlumno(aula,recursoInformacion,tipoPermisoLectura);
		crearPermisoAlumno(aula,recursoInicio,tipoPermisoLectura);
		crearPermisoAlumno(aula,recursoMaterial,tipoPermisoLectura);
		crearPermisoAlumno(aula,recursoBibliografia,tipoPermisoNinguno);
		crearPermisoAlumno(aula,recursoEnlaces,tipoPermisoLectura);
		crearPermisoAlumno(aula,recursoSoftware,tipoPermisoLectura);
		crearPermisoAlumno(aula,recursoMaterialAdicional,tipoPermisoNinguno);
		crearPermisoAlumno(aula,recursoNoticias,tipoPermisoLectura);
		crearPermisoAlumno(aula,recursoPizarron,tipoPermisoNinguno);
		crearPermisoAlumno(aula,recursoSecretaria,tipoPermisoNinguno);
		crearPermisoAlumno(aula,recursoContactos,tipoPermisoLectura);
		crearPermisoAlumno(aula,recursoSeguimiento,tipoPermisoLectura);	
	}
	
	/**
	 * The administrativo role's aula-level table, again written through crearPermisoAdministrador.
	 * It matches the Comision version in the administration block and in Escritura on Calendario,
	 * Informacion, Material, Noticias and Contactos, but it gives Escritura on Software and sets
	 * Actividades, Faq, MaterialAdicional and Pizarron to Ninguno.
	 */
	@Override
	public void cargarPermisosAdministrativoAula(Aula aula){
		crearPermisoAdministrador(aula,recursoAlertas,tipoPermisoLectura);
		crearPermisoAdministrador(aula,recursoCalendario,tipoPermisoEscritura);
		crearPermisoAdministrador(aula,recursoChat,tipoPermisoNinguno);
		crearPermisoAdministrador(aula,recursoDatosPersonales,tipoPermisoNinguno);
		crearPermisoAdministrador(aula,recursoEstadisticas,tipoPermisoLectura);
		crearPermisoAdministrador(aula,recursoEstadisticasAcceso,tipoPermisoLectura);
		// Only the Actividades resource is passed here; the other three activity resources get no
		// call at aula level for this role.
		crearPermisoAdministrador(aula,recursoActividades,tipoPermisoNinguno);
		crearPermisoAdministrador(aula,recursoFaq,tipoPermisoNinguno);
		crearPermisoAdministrador(aula,recursoForoOpinion,tipoPermisoLectura);
		crearPermisoAdministrador(aula,recursoForoAsunto,tipoPermisoLectura);		
		crearPermisoAdministrador(aula,recursoInformacion,tipoPermisoEscritura);
		crearPermisoAdministrador(aula,recursoInicio,tipoPermisoLectura);
		crearPermisoAdministrador(aula,recursoMaterial,tipoPermisoEscritura);
		crearPermisoAdministrador(aula,recursoMaterialAdicional,tipoPermisoNinguno);
		crearPermisoAdministrador(aula,recursoSoftware,tipoPermisoEscritura);
		crearPermisoAdministrador(aula,recursoBibliografia,tipoPermisoLectura);
		crearPermisoAdministrador(aula,recursoEnlaces,tipoPermisoLectura);
		crearPermisoAdministrador(aula,recursoNoticias,tipoPermisoEscritura);
		crearPermisoAdministrador(aula,recursoPizarron,tipoPermisoNinguno);
		crearPermisoAdministrador(aula,recursoSecretaria,tipoPermisoNinguno);
		crearPermisoAdministrador(aula,recursoContactos,tipoPermisoEscritura);
		crearPermisoAdministrador(aula,recursoSeguimiento,tipoPermisoLectura);	
		
		crearPermisoAdministrador(aula,recursoBuscarUsuario,tipoPermisoEscritura);
		crearPermisoAdministrador(aula,recursoListadoAlumnos,tipoPermisoEscritura);
		crearPermisoAdministrador(aula,recursoCargaAlumnsoDesdeArchivo,tipoPermisoEscritura);
		crearPermisoAdministrador(aula,recursoConfiguracionAula,tipoPermisoEscritura);
		
		crearPermisoAdministrador(aula,recursoAsignarMiembrosEquipoDocente,tipoPermisoEscritura);
		crearPermisoAdministrador(aula,recursoAsignarAlumnosComisiones,tipoPermisoEscritura);
		crearPermisoAdministrador(aula,recursoCrearComisiones,tipoPermisoEscritura);
		crearPermisoAdministrador(aula,recursoAgregarQuitarTipoUsuario,tipoPermisoEscritura);
		
	}
	
	/**
	 * Narrow table for a materials administrator: Escritura on Informacion, Material, Software and
	 * Noticias, Lectura on navigation and reference resources, and Ninguno on statistics, forums,
	 * Faq, Actividades, Chat and the rest. This loader is reached only from cargarPermisosAula.
	 */
	@Override
	public void cargarPermisosAdministradorMaterialesAula(Aula aula){
		crearPermisoAdministradorMateriales(aula,recursoAlertas,tipoPermisoLectura);
		crearPermisoAdministradorMateriales(aula,recursoCalendario,tipoPermisoLectura);
		crearPermisoAdministradorMateriales(aula,recursoChat,tipoPermisoNinguno);
		crearPermisoAdministradorMateriales(aula,recursoDatosPersonales,tipoPermisoNinguno);
		crearPermisoAdministradorMateriales(aula,recursoEstadisticas,tipoPermisoNinguno);
		crearPermisoAdministradorMateriales(aula,recursoEstadisticasAcceso,tipoPermisoNinguno);
		crearPermisoAdministradorMateriales(aula,recursoActividades,tipoPermisoNinguno);
		crearPermisoAdministradorMateriales(aula,recursoFaq,tipoPermisoNinguno);
		crearPermisoAdministradorMateriales(aula,recursoForoOpinion,tipoPermisoNinguno);
		crearPermisoAdministradorMateriales(aula,recursoForoAsunto,tipoPermisoNinguno);
		crearPermisoAdministradorMateriales(aula,recursoInformacion,tipoPermisoEscritura);
		crearPermisoAdministradorMateriales(aula,recursoInicio,tipoPermisoLectura);		
		crearPermisoAdministradorMateriales(aula,recursoMaterial,tipoPermisoEscritura);
		crearPermisoAdministradorMateriales(aula,recursoMaterialAdicional,tipoPermisoNinguno);
		crearPermisoAdministradorMateriales(aula,recursoSoftware,tipoPermisoEscritura);
		crearPermisoAdministradorMateriales(aula,recursoBibliografia,tipoPermisoLectura);
		crearPermisoAdministradorMateriales(aula,recursoEnlaces,tipoPermisoLectura);
		crearPermisoAdministradorMateriales(aula,recursoNoticias,tipoPermisoEscritura);
		crearPermisoAdministradorMateriales(aula,recursoPizarron,tipoPermisoNinguno);
		crearPermisoAdministradorMateriales(aula,recursoSecretaria,tipoPermisoNinguno);
		crearPermisoAdministradorMateriales(aula,recursoContactos,tipoPermisoLectura);
		crearPermisoAdministradorMateriales(aula,recursoSeguimiento,tipoPermisoLectura);
	}
	

	
	@Override
	public void cargarPermisosTutorComision(Aula aula){
		// Este tipo de usuario no recibe permisos.
	}
	
	/**
	 * The docente's comision table: Escritura on activity creation, receipt and evaluation, on
	 * forums, Faq, Calendario, Contactos and most content. Informacion is held at Lectura,
	 * Bibliografia and Secretaria are Ninguno, and no call is made for DatosPersonales or
	 * Pizarron.
	 */
	@Override
	public void cargarPermisosDocenteComision(Aula aula){
		crearPermisoDocente(aula,recursoAlertas,tipoPermisoLectura);
		crearPermisoDocente(aula,recursoCalendario,tipoPermisoEscritura);
		crearPermisoDocente(aula,recursoChat,tipoPermisoNinguno);
		crearPermisoDocente(aula,recursoEstadisticas,tipoPermisoLectura);
		crearPermisoDocente(aula,recursoEstadisticasAcceso,tipoPermisoLectura);
		crearPermisoDocente(aula,recursoActividades,tipoPermisoLectura);
		crearPermisoDocente(aula,recursoRecibirYEvaluarActividades,tipoPermisoEscritura);
		crearPermisoDocente(aula,recursoEvaluarActividades,tipoPermisoEscritura);
		crearPermisoDocente(aula,recursoCrearActividades,tipoPermisoEscritura);
		crearPermisoDocente(aula,recursoFaq,tipoPermisoEscritura);
		crearPermisoDocente(aula,recursoForoOpinion,tipoPermisoEscritura);
		crearPermisoDocente(aula,recursoForoAsunto,tipoPermisoEscritura);		
		// Informacion is Lectura here, but cargarPermisosDocenteAula gives Escritura for it, so a
		// docente edits it only at aula level.
		crearPermisoDocente(aula,recursoInformacion,tipoPermisoLectura);
		crearPermisoDocente(aula,recursoInicio,tipoPermisoLectura);		

		crearPermisoDocente(aula,recursoMaterial,tipoPermisoEscritura);
		crearPermisoDocente(aula,recursoBibliografia,tipoPermisoNinguno);
		crearPermisoDocente(aula,recursoEnlaces,tipoPermisoEscritura);
		crearPermisoDocente(aula,recursoSoftware,tipoPermisoEscritura);
		// MaterialAdicional is Escritura in the comision table, while the Aula version of this
		// loader sets it to Ninguno.
		crearPermisoDocente(aula,recursoMaterialAdicional,tipoPermisoEscritura);
		crearPermisoDocente(aula,recursoNoticias,tipoPermisoEscritura);
		crearPermisoDocente(aula,recursoSecretaria, tipoPermisoNinguno);
		crearPermisoDocente(aula,recursoContactos,tipoPermisoEscritura);
		crearPermisoDocente(aula,recursoSeguimiento,tipoPermisoLectura);	
	}
	
	/**
	 * Invitado gets Lectura on nearly everything, including all four activity resources and
	 * Pizarron. Its one Escritura grant is ForoOpinion, and Chat, DatosPersonales and Secretaria
	 * are Ninguno.
	 */
	@Override
	public void cargarPermisosInvitadoComision(Aula aula){
		crearPermisoInvitado(aula,recursoAlertas,tipoPermisoLectura);
		crearPermisoInvitado(aula,recursoCalendario,tipoPermisoLectura);
		crearPermisoInvitado(aula,recursoChat,tipoPermisoNinguno);
		crearPermisoInvitado(aula,recursoDatosPersonales,tipoPermisoNinguno);
		crearPermisoInvitado(aula,recursoEstadisticas,tipoPermisoLectura);
		crearPermisoInvitado(aula,recursoEstadisticasAcceso,tipoPermisoLectura);
		
		// The guest receives all four activity resources at Lectura, a wider view than the
		// asesor-aula, veedor-comision or alumno tables give.
		crearPermisoInvitado(aula,recursoActividades,tipoPermisoLectura);
		crearPermisoInvitado(aula,recursoRecibirYEvaluarActividades,tipoPermisoLectura);
		crearPermisoInvitado(aula,recursoEvaluarActividades,tipoPermisoLectura);
		crearPermisoInvitado(aula,recursoCrearActividades,tipoPermisoLectura);
		
		crearPermisoInvitado(aula,recursoFaq,tipoPermisoLectura);
		crearPermisoInvitado(aula,recursoForoOpinion,tipoPermisoEscritura);
		crearPermisoInvitado(aula,recursoForoAsunto,tipoPermisoLectura);		
		crearPermisoInvitado(aula,recursoInformacion,tipoPermisoLectura);
		crearPermisoInvitado(aula,recursoInicio,tipoPermisoLectura);
		crearPermisoInvitado(aula,recursoMaterial,tipoPermisoLectura);
		crearPermisoInvitado(aula,recursoBibliografia,tipoPermisoLectura);
		crearPermisoInvitado(aula,recursoEnlaces,tipoPermisoLectura);
		crearPermisoInvitado(aula,recursoSoftware,tipoPermisoLectura);
		crearPermisoInvitado(aula,recursoMaterialAdicional,tipoPermisoLectura);
		crearPermisoInvitado(aula,recursoNoticias,tipoPermisoLectura);
		crearPermisoInvitado(aula,recursoPizarron,tipoPermisoLectura);
		crearPermisoInvitado(aula,recursoSecretaria,tipoPermisoNinguno);
		crearPermisoInvitado(aula,recursoContactos,tipoPermisoLectura);
		crearPermisoInvitado(aula,recursoSeguimiento,tipoPermisoLectura);	
	}
	
	/**
	 * The veedor's comision table is read-only except for ForoOpinion at Escritura. It includes
	 * Actividades, RecibirYEvaluarActividades and CalificacionesVistaTutor at Lectura, but makes
	 * no call for EvaluarActividades or CrearActividades. Bibliografia, Chat, DatosPersonales and
	 * Secretaria are Ninguno.
	 */
	@Override
	public void cargarPermisosVeedorComision(Aula aula){
		crearPermisoVeedor(aula,recursoAlertas,tipoPermisoLectura);
		crearPermisoVeedor(aula,recursoCalendario,tipoPermisoLectura);
		crearPermisoVeedor(aula,recursoChat,tipoPermisoNinguno);
		crearPermisoVeedor(aula,recursoDatosPersonales,tipoPermisoNinguno);
		crearPermisoVeedor(aula,recursoEstadisticas,tipoPermisoLectura);
		crearPermisoVeedor(aula,recursoEstadisticasAcceso,tipoPermisoLectura);
		crearPermisoVeedor(aula,recursoFaq,tipoPermisoLectura);
		crearPermisoVeedor(aula,recursoForoOpinion,tipoPermisoEscritura);
		crearPermisoVeedor(aula,recursoForoAsunto,tipoPermisoLectura);		
		crearPermisoVeedor(aula,recursoInformacion,tipoPermisoLectura);
		crearPermisoVeedor(aula,recursoInicio,tipoPermisoLectura);
		crearPermisoVeedor(aula,recursoActividades,tipoPermisoLectura);		
		crearPermisoVeedor(aula,recursoRecibirYEvaluarActividades,tipoPermisoLectura);
		crearPermisoVeedor(aula,recursoCalificacionesVistaTutor,tipoPermisoLectura);
		crearPermisoVeedor(aula,recursoMaterial,tipoPermisoLectura);
		crearPermisoVeedor(aula,recursoBibliografia,tipoPermisoNinguno);
		crearPermisoVeedor(aula,recursoEnlaces,tipoPermisoLectura);
		crearPermisoVeedor(aula,recursoSoftware,tipoPermisoLectura);
		crearPermisoVeedor(aula,recursoMaterialAdicional,tipoPermisoLectura);
		crearPermisoVeedor(aula,recursoNoticias,tipoPermisoLectura);
		crearPermisoVeedor(aula,recursoPizarron,tipoPermisoLectura);
		crearPermisoVeedor(aula,recursoSecretaria,tipoPermisoNinguno);
		crearPermisoVeedor(aula,recursoContactos,tipoPermisoLectura);
		crearPermisoVeedor(aula,recursoSeguimiento,tipoPermisoLectura);	
	}
	
	/**
	 * Same shape as cargarPermisosVeedorComision, without the activity and grading resources, and
	 * with Faq and Pizarron lowered from Lectura to Ninguno.
	 */
	@Override
	public void cargarPermisosVeedorAula(Aula aula){
		crearPermisoVeedor(aula,recursoAlertas,tipoPermisoLectura);
		crearPermisoVeedor(aula,recursoCalendario,tipoPermisoLectura);
		crearPermisoVeedor(aula,recursoChat,tipoPermisoNinguno);
		crearPermisoVeedor(aula,recursoDatosPersonales,tipoPermisoNinguno);
		crearPermisoVeedor(aula,recursoEstadisticas,tipoPermisoLectura);
		crearPermisoVeedor(aula,recursoEstadisticasAcceso,tipoPermisoLectura);
		crearPermisoVeedor(aula,recursoFaq,tipoPermisoNinguno);
		crearPermisoVeedor(aula,recursoForoOpinion,tipoPermisoEscritura);
		crearPermisoVeedor(aula,recursoForoAsunto,tipoPermisoLectura);		
		crearPermisoVeedor(aula,recursoInformacion,tipoPermisoLectura);
		crearPermisoVeedor(aula,recursoInicio,tipoPermisoLectura);
		crearPermisoVeedor(aula,recursoMaterial,tipoPermisoLectura);
		crearPermisoVeedor(aula,recursoBibliografia,tipoPermisoNinguno);
		crearPermisoVeedor(aula,recursoEnlaces,tipoPermisoLectura);
		crearPermisoVeedor(aula,recursoSoftware,tipoPermisoLectura);
		crearPermisoVeedor(aula,recursoMaterialAdicional,tipoPermisoLectura);
		crearPermisoVeedor(aula,recursoNoticias,tipoPermisoLectura);
		crearPermisoVeedor(aula,recursoPizarron,tipoPermisoNinguno);
		crearPermisoVeedor(aula,recursoSecretaria,tipoPermisoNinguno);
		crearPermisoVeedor(aula,recursoContactos,tipoPermisoLectura);
		crearPermisoVeedor(aula,recursoSeguimiento,tipoPermisoLectura);	
	}

	/**
	 * Minimal table: seven resources, all at Lectura. No Ninguno entries are passed, so any
	 * resource not listed here is left to whatever the base class does for an absent role and
	 * resource pair.
	 */
	public void cargarPermisosLectorComision(Aula aula)
	{
		crearPermisoLector(aula,recursoAlertas,tipoPermisoLectura);
		crearPermisoLector(aula,recursoInicio,tipoPermisoLectura);
		crearPermisoLector(aula,recursoMaterial,tipoPermisoLectura);
		crearPermisoLector(aula,recursoBibliografia,tipoPermisoLectura);
		crearPermisoLector(aula,recursoEnlaces,tipoPermisoLectura);
		// MaterialAdicional is the one resource this loader adds over cargarPermisosLectorAula;
		// the other six calls are identical.
		crearPermisoLector(aula,recursoMaterialAdicional,tipoPermisoLectura);
		crearPermisoLector(aula,recursoSeguimiento,tipoPermisoLectura);
	}
		
	/**
	 * Six resources at Lectura, the same as the Comision version minus MaterialAdicional.
	 */
	public void cargarPermisosLectorAula(Aula aula)
	{
		crearPermisoLector(aula,recursoAlertas,tipoPermisoLectura);
		crearPermisoLector(aula,recursoInicio,tipoPermisoLectura);
		crearPermisoLector(aula,recursoMaterial,tipoPermisoLectura);
		crearPermisoLector(aula,recursoBibliografia,tipoPermisoLectura);
		crearPermisoLector(aula,recursoEnlaces,tipoPermisoLectura);
		crearPermisoLector(aula,recursoSeguimiento,tipoPermisoLectura);
	}
	
	/**
	 * The responsable's aula table keeps the Escritura grants and the administration block of the
	 * Comision version, but it makes no call for Bibliografia, MaterialAdicional, Pizarron,
	 * DatosPersonales or any activity resource.
	 */
	@Override
	public void cargarPermisosResponsableAula(Aula aula){
		crearPermisoResponsable(aula,recursoAlertas,tipoPermisoLectura);
		crearPermisoResponsable(aula,recursoCalendario,tipoPermisoEscritura);
		crearPermisoResponsable(aula,recursoChat,tipoPermisoNinguno);
		crearPermisoResponsable(aula,recursoEstadisticas,tipoPermisoLectura);
		crearPermisoResponsable(aula,recursoEstadisticasAcceso,tipoPermisoLectura);
		crearPermisoResponsable(aula,recursoFaq,tipoPermisoEscritura);
		crearPermisoResponsable(aula,recursoForoOpinion,tipoPermisoEscritura);
		crearPermisoResponsable(aula,recursoForoAsunto,tipoPermisoEscritura);		
		crearPermisoResponsable(aula,recursoInformacion,tipoPermisoEscritura);
		crearPermisoResponsable(aula,recursoInicio,tipoPermisoLectura);
		crearPermisoResponsable(aula,recursoMaterial,tipoPermisoEscritura);
		crearPermisoResponsable(aula,recursoEnlaces,tipoPermisoEscritura);
		crearPermisoResponsable(aula,recursoSoftware,tipoPermisoEscritura);
		crearPermisoResponsable(aula,recursoNoticias,tipoPermisoEscritura);
		crearPermisoResponsable(aula,recursoSecretaria, tipoPermisoNinguno);
		crearPermisoResponsable(aula,recursoContactos,tipoPermisoEscritura);
		crearPermisoResponsable(aula,recursoSeguimiento,tipoPermisoLectura);	
		
		// Same eight administration resources at Escritura as in every other monitor,
		// administrativo, responsable and director loader here.
		crearPermisoResponsable(aula,recursoBuscarUsuario,tipoPermisoEscritura);
		crearPermisoResponsable(aula,recursoListadoAlumnos,tipoPermisoEscritura);
		crearPermisoResponsable(aula,recursoCargaAlumnsoDesdeArchivo,tipoPermisoEscritura);
		crearPermisoResponsable(aula,recursoConfiguracionAula,tipoPermisoEscritura);
		
		crearPermisoResponsable(aula,recursoAsignarMiembrosEquipoDocente,tipoPermisoEscritura);
		crearPermisoResponsable(aula,recursoAsignarAlumnosComisiones,tipoPermisoEscritura);
		crearPermisoResponsable(aula,recursoCrearComisiones,tipoPermisoEscritura);
		crearPermisoResponsable(aula,recursoAgregarQuitarTipoUsuario,tipoPermisoEscritura);
	}
	
	@Override
	public void cargarPermisosTutorAula(Aula aula){
		// Este tipo de usuario no recibe permisos.
	}
	
	/**
	 * The docente's aula table: Escritura on Calendario, Faq, forums, Informacion, Material,
	 * Enlaces, Software, Noticias and Contactos, Ninguno on Bibliografia, MaterialAdicional,
	 * Pizarron, Secretaria and Chat. No activity resources are passed and no call is made for
	 * DatosPersonales.
	 */
	@Override
	public void cargarPermisosDocenteAula(Aula aula){
		crearPermisoDocente(aula,recursoAlertas,tipoPermisoLectura);
		crearPermisoDocente(aula,recursoCalendario,tipoPermisoEscritura);
		crearPermisoDocente(aula,recursoChat,tipoPermisoNinguno);
		crearPermisoDocente(aula,recursoEstadisticas,tipoPermisoLectura);
		crearPermisoDocente(aula,recursoEstadisticasAcceso,tipoPermisoLectura);
		crearPermisoDocente(aula,recursoFaq,tipoPermisoEscritura);
		crearPermisoDocente(aula,recursoForoOpinion,tipoPermisoEscritura);
		crearPermisoDocente(aula,recursoForoAsunto,tipoPermisoEscritura);		
		crearPermisoDocente(aula,recursoInformacion,tipoPermisoEscritura);
		crearPermisoDocente(aula,recursoInicio,tipoPermisoLectura);
		crearPermisoDocente(aula,recursoMaterial,tipoPermisoEscritura);
		crearPermisoDocente(aula,recursoBibliografia,tipoPermisoNinguno);
		crearPermisoDocente(aula,recursoEnlaces,tipoPermisoEscritura);
		crearPermisoDocente(aula,recursoSoftware,tipoPermisoEscritura);
		crearPermisoDocente(aula,recursoMaterialAdicional,tipoPermisoNinguno);
		crearPermisoDocente(aula,recursoNoticias,tipoPermisoEscritura);
		crearPermisoDocente(aula,recursoPizarron,tipoPermisoNinguno);
		crearPermisoDocente(aula,recursoSecretaria, tipoPermisoNinguno);
		crearPermisoDocente(aula,recursoContactos,tipoPermisoEscritura);
		crearPermisoDocente(aula,recursoSeguimiento,tipoPermisoLectura);	
	}
	
	/**
	 * Aula version of the guest table. It drops the activity resources and lowers Faq and Pizarron
	 * to Ninguno compared with cargarPermisosInvitadoComision, keeping ForoOpinion as the only
	 * Escritura grant.
	 */
	@Override
	public void cargarPermisosInvitadoAula(Aula aula){
		crearPermisoInvitado(aula,recursoAlertas,tipoPermisoLectura);
		crearPermisoInvitado(aula,recursoCalendario,tipoPermisoLectura);
		crearPermisoInvitado(aula,recursoChat,tipoPermisoNinguno);
		crearPermisoInvitado(aula,recursoDatosPersonales,tipoPermisoNinguno);
		crearPermisoInvitado(aula,recursoEstadisticas,tipoPermisoLectura);
		crearPermisoInvitado(aula,recursoEstadisticasAcceso,tipoPermisoLectura);
		crearPermisoInvitado(aula,recursoFaq,tipoPermisoNinguno);
		crearPermisoInvitado(aula,recursoForoOpinion,tipoPermisoEscritura);
		crearPermisoInvitado(aula,recursoForoAsunto,tipoPermisoLectura);		
		crearPermisoInvitado(aula,recursoInformacion,tipoPermisoLectura);
		crearPermisoInvitado(aula,recursoInicio,tipoPermisoLectura);
		crearPermisoInvitado(aula,recursoMaterial,tipoPermisoLectura);
		crearPermisoInvitado(aula,recursoBibliografia,tipoPermisoLectura);
		crearPermisoInvitado(aula,recursoEnlaces,tipoPermisoLectura);
		crearPermisoInvitado(aula,recursoSoftware,tipoPermisoLectura);
		crearPermisoInvitado(aula,recursoMaterialAdicional,tipoPermisoLectura);
		crearPermisoInvitado(aula,recursoNoticias,tipoPermisoLectura);
		crearPermisoInvitado(aula,recursoPizarron,tipoPermisoNinguno);
		crearPermisoInvitado(aula,recursoSecretaria,tipoPermisoNinguno);
		crearPermisoInvitado(aula,recursoContactos,tipoPermisoLectura);
		crearPermisoInvitado(aula,recursoSeguimiento,tipoPermisoLectura);			
	}

	/**
	 * The director's aula table: Lectura everywhere except Escritura on Material and Contactos and
	 * on the administration block. Compared with the Comision version, Calendario drops to
	 * Lectura, and no call is made for MaterialAdicional, Pizarron, Secretaria, DatosPersonales or
	 * the activity resources.
	 */
	@Override
	public void cargarPermisosDirectorAula(Aula aula){
		crearPermisoDirector(aula,recursoAlertas,tipoPermisoLectura);
		crearPermisoDirector(aula,recursoCalendario,tipoPermisoLectura);
		crearPermisoDirector(aula,recursoChat,tipoPermisoNinguno);
		crearPermisoDirector(aula,recursoEstadisticas,tipoPermisoLectura);
		crearPermisoDirector(aula,recursoEstadisticasAcceso,tipoPermisoLectura);
		crearPermisoDirector(aula,recursoFaq,tipoPermisoLectura);
		crearPermisoDirector(aula,recursoForoOpinion,tipoPermisoLectura);
		crearPermisoDirector(aula,recursoForoAsunto,tipoPermisoLectura);		
		crearPermisoDirector(aula,recursoInformacion,tipoPermisoLectura);
		crearPermisoDirector(aula,recursoInicio,tipoPermisoLectura);
		crearPermisoDirector(aula,recursoMaterial,tipoPermisoEscritura);
		crearPermisoDirector(aula,recursoBibliografia,tipoPermisoLectura);
		crearPermisoDirector(aula,recursoEnlaces,tipoPermisoLectura);
		crearPermisoDirector(aula,recursoSoftware,tipoPermisoLectura);
		crearPermisoDirector(aula,recursoNoticias,tipoPermisoLectura);
		crearPermisoDirector(aula,recursoContactos,tipoPermisoEscritura);
		crearPermisoDirector(aula,recursoSeguimiento,tipoPermisoLectura);	
		
		crearPermisoDirector(aula,recursoBuscarUsuario,tipoPermisoEscritura);
		crearPermisoDirector(aula,recursoListadoAlumnos,tipoPermisoEscritura);
		crearPermisoDirector(aula,recursoCargaAlumnsoDesdeArchivo,tipoPermisoEscritura);
		crearPermisoDirector(aula,recursoConfiguracionAula,tipoPermisoEscritura);
		
		crearPermisoDirector(aula,recursoAsignarMiembrosEquipoDocente,tipoPermisoEscritura);
		crearPermisoDirector(aula,recursoAsignarAlumnosComisiones,tipoPermisoEscritura);
		crearPermisoDirector(aula,recursoCrearComisiones,tipoPermisoEscritura);
		crearPermisoDirector(aula,recursoAgregarQuitarTipoUsuario,tipoPermisoEscritura);
	}
	
	/**
	 * Student aula table. It matches cargarPermisosAlumnoComision except that Chat is passed at
	 * Ninguno, and that Actividades and EnviarActividadesYVerCalificaciones are both Ninguno here.
	 * A student can therefore see and submit activities only through a comision.
	 */
	@Override
	public void cargarPermisosAlumnoAula(Aula aula){
		crearPermisoAlumno(aula,recursoAlertas,tipoPermisoLectura);
		crearPermisoAlumno(aula,recursoCalendario,tipoPermisoLectura);
		crearPermisoAlumno(aula,recursoChat,tipoPermisoNinguno);
		crearPermisoAlumno(aula,recursoEstadisticas,tipoPermisoNinguno);
		crearPermisoAlumno(aula,recursoEstadisticasAcceso,tipoPermisoNinguno);
		// Both activity resources a student can hold are set to Ninguno at aula level; the
		// comision loader gives Lectura and Escritura for them instead.
		crearPermisoAlumno(aula,recursoActividades,tipoPermisoNinguno);
		crearPermisoAlumno(aula,recursoEnviarActividadesYVerCalificaciones,tipoPermisoNinguno);
		crearPermisoAlumno(aula,recursoFaq,tipoPermisoLectura);
		crearPermisoAlumno(aula,recursoForoOpinion,tipoPermisoEscritura);
		crearPermisoAlumno(aula,recursoForoAsunto,tipoPermisoLectura);		
		crearPermisoAlumno(aula,recursoInformacion,tipoPermisoLectura);
		crearPermisoAlumno(aula,recursoInicio,tipoPermisoLectura);
		crearPermisoAlumno(aula,recursoMaterial,tipoPermisoLectura);
		crearPermisoAlumno(aula,recursoBibliografia,tipoPermisoNinguno);
		crearPermisoAlumno(aula,recursoEnlaces,tipoPermisoLectura);
		crearPermisoAlumno(aula,recursoSoftware,tipoPermisoLectura);
		crearPermisoAlumno(aula,recursoMaterialAdicional,tipoPermisoNinguno);
		crearPermisoAlumno(aula,recursoNoticias,tipoPermisoLectura);
		crearPermisoAlumno(aula,recursoPizarron,tipoPermisoNinguno);
		crearPermisoAlumno(aula,recursoSecretaria,tipoPermisoNinguno);
		crearPermisoAlumno(aula,recursoContactos,tipoPermisoLectura);
		crearPermisoAlumno(aula,recursoSeguimiento,tipoPermisoLectura);	
	}
	
}
