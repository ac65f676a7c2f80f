/*
 * Fills in per-role access entries for a classroom (Aula) by calling a CreaPermisos helper for
 * each role, one line per resource, each with one permission level. There are two entry points.
 * cargarPermisosAula applies the classroom-level lists and cargarPermisosComision applies the
 * commission-level lists, and each also calls the inherited cargarPermisosWebMaster. Every role
 * method receives only the Aula and passes it on unchanged, together with recurso and tipoPermiso
 * constants inherited from CreaPermisos, so no value flows from one call to the next. In several
 * roles the commission list adds activity resources the classroom list lacks and changes a few
 * levels.
 */
package server.secretaria.aula;

import persistencia.Persistencia;
import persistencia.dominio.Aula;

/**
 * This class holds only role lists and the two methods that call them. The resource constants, the
 * level constants and every crearPermiso helper come from CreaPermisos. To grant a new resource,
 * add a line to each role list that should grant it, in both the classroom and the commission
 * version where a role has both.
 */
public class CreaPermisosPEAM extends CreaPermisos
{
	/**
	 * Passes the Persistencia straight to CreaPermisos and adds no state of its own. Any Exception
	 * thrown there propagates, so the caller gets no instance unless the superclass setup
	 * succeeds.
	 */
	public CreaPermisosPEAM(Persistencia persistencia) throws Exception
	{
		super(persistencia);
	}
	
	/**
	 * Applies every classroom-level list to one Aula in twelve calls: eleven role methods defined
	 * below plus the inherited cargarPermisosWebMaster. AdministradorMateriales is applied only
	 * here, because cargarPermisosComision never calls crearPermisoAdministradorMateriales.
	 */
	public void cargarPermisosAula(Aula aula)
	{
		this.cargarPermisosAdministradorMaterialesAula(aula);
		this.cargarPermisosAdministrativoAula(aula);
		this.cargarPermisosAlumnoAula(aula);
		this.cargarPermisosDirectorAula(aula);
		this.cargarPermisosInvitadoAula(aula);
		this.cargarPermisosAsesorAula(aula);
		this.cargarPermisosMonitorSIATAula(aula);
		this.cargarPermisosResponsableAula(aula);
		this.cargarPermisosDocenteAula(aula);
		this.cargarPermisosVeedorAula(aula);
		this.cargarPermisosLectorAula(aula);
		// Both entry points call this same inherited method, so the classroom and the commission
		// receive whatever it creates; this class has no level-specific variant of it.
		this.cargarPermisosWebMaster(aula);
	}
	

	/**
	 * Applies the commission-level lists in eleven calls. The roles come in the same order as in
	 * cargarPermisosAula, minus AdministradorMateriales, and the shared cargarPermisosWebMaster
	 * comes last. Neither entry point calls the other, so each level's entries come only from the
	 * method that builds them.
	 */
	public void cargarPermisosComision(Aula aula)
	{
		this.cargarPermisosAdministrativoComision(aula);
		this.cargarPermisosAlumnoComision(aula);
		this.cargarPermisosDirectorComision(aula);
		this.cargarPermisosInvitadoComision(aula);
		this.cargarPermisosAsesorComision(aula);
		this.cargarPermisosMonitorSIATComision(aula);
		this.cargarPermisosResponsableComision(aula);
		this.cargarPermisosDocenteComision(aula);
		this.cargarPermisosVeedorComision(aula);
		this.cargarPermisosLectorComision(aula);
		this.cargarPermisosWebMaster(aula);
	}

	

	/**
	 * Classroom list for the Asesor role: 22 entries through crearPermisoAsesor, mostly at
	 * tipoPermisoLectura. Asesor is the only role here given recursoAdministracion, always at
	 * tipoPermisoNinguno. It gets none of the eight management resources, BuscarUsuario through
	 * AgregarQuitarTipoUsuario.
	 */
	public void cargarPermisosAsesorAula(Aula aula) 
	{
		this.crearPermisoAsesor(aula, recursoAlertas, tipoPermisoLectura);
		this.crearPermisoAsesor(aula, recursoCalendario, tipoPermisoLectura);
		this.crearPermisoAsesor(aula, recursoChat, tipoPermisoNinguno);
		this.crearPermisoAsesor(aula, recursoDatosPersonales, tipoPermisoNinguno);
		this.crearPermisoAsesor(aula, recursoEstadisticas, tipoPermisoLectura);
		this.crearPermisoAsesor(aula, recursoEstadisticasAcceso, tipoPermisoLectura);
		this.crearPermisoAsesor(aula, recursoFaq, tipoPermisoNinguno);
		// ForoOpinion is the single resource where Asesor gets tipoPermisoEscritura, both in this
		// list and in the commission one.
		this.crearPermisoAsesor(aula, recursoForoOpinion, tipoPermisoEscritura);
		this.crearPermisoAsesor(aula, recursoForoAsunto, tipoPermisoLectura);
		this.crearPermisoAsesor(aula, recursoInformacion, tipoPermisoLectura);
		this.crearPermisoAsesor(aula, recursoInicio, tipoPermisoLectura);
		this.crearPermisoAsesor(aula, recursoMaterial, tipoPermisoLectura);
		this.crearPermisoAsesor(aula, recursoBibliografia, tipoPermisoLectura);
		this.crearPermisoAsesor(aula, recursoEnlaces, tipoPermisoLectura);
		this.crearPermisoAsesor(aula, recursoSoftware, tipoPermisoLectura);
		this.crearPermisoAsesor(aula, recursoMaterialAdicional, tipoPermisoLectura);
		this.crearPermisoAsesor(aula, recursoNoticias, tipoPermisoLectura);
		this.crearPermisoAsesor(aula, recursoPizarron, tipoPermisoNinguno);
		this.crearPermisoAsesor(aula, recursoSecretaria, tipoPermisoNinguno);
		this.crearPermisoAsesor(aula, recursoContactos, tipoPermisoLectura);
		this.crearPermisoAsesor(aula, recursoSeguimiento, tipoPermisoLectura);
		this.crearPermisoAsesor(aula, recursoAdministracion, tipoPermisoNinguno);
	}
	
	/**
	 * Commission list for Asesor: 27 entries, the 22 classroom ones plus five more. Faq and
	 * Pizarron rise from tipoPermisoNinguno to tipoPermisoLectura. Actividades,
	 * RecibirYEvaluarActividades, EvaluarActividades, CrearActividades and
	 * CalificacionesVistaTutor are added at tipoPermisoLectura. Every other resource in both lists
	 * keeps the same level.
	 */
	public void cargarPermisosAsesorComision(Aula aula) 
	{
		this.crearPermisoAsesor(aula, recursoAlertas, tipoPermisoLectura);
		this.crearPermisoAsesor(aula, recursoCalendario, tipoPermisoLectura);
		this.crearPermisoAsesor(aula, recursoChat, tipoPermisoNinguno);
		this.crearPermisoAsesor(aula, recursoDatosPersonales, tipoPermisoNinguno);
		this.crearPermisoAsesor(aula, recursoEstadisticas, tipoPermisoLectura);
		this.crearPermisoAsesor(aula, recursoEstadisticasAcceso, tipoPermisoLectura);
		this.crearPermisoAsesor(aula, recursoActividades, tipoPermisoLectura);
		this.crearPermisoAsesor(aula, recursoRecibirYEvaluarActividades, tipoPermisoLectura);
		this.crearPermisoAsesor(aula, recursoEvaluarActividades, tipoPermisoLectura);
		this.crearPermisoAsesor(aula, recursoCrearActividades, tipoPermisoLectura);
		this.crearPermisoAsesor(aula, recursoFaq, tipoPermisoLectura);
		this.crearPermisoAsesor(aula, recursoForoOpinion, tipoPermisoEscritura);
		this.crearPermisoAsesor(aula, recursoForoAsunto, tipoPermisoLectura);
		this.crearPermisoAsesor(aula, recursoInformacion, tipoPermisoLectura);
		this.crearPermisoAsesor(aula, recursoInicio, tipoPermisoLectura);
		this.crearPermisoAsesor(aula, recursoMaterial, tipoPermisoLectura);
		this.crearPermisoAsesor(aula, recursoBibliografia, tipoPermisoLectura);
		this.crearPermisoAsesor(aula, recursoEnlaces, tipoPermisoLectura);
		this.crearPermisoAsesor(aula, recursoSoftware, tipoPermisoLectura);
		this.crearPermisoAsesor(aula, recursoMaterialAdicional, tipoPermisoLectura);
		this.crearPermisoAsesor(aula, recursoNoticias, tipoPermisoLectura);
		this.crearPermisoAsesor(aula, recursoPizarron, tipoPermisoLectura);
		this.crearPermisoAsesor(aula, recursoSecretaria, tipoPermisoNinguno);
		this.crearPermisoAsesor(aula, recursoContactos, tipoPermisoLectura);
		this.crearPermisoAsesor(aula, recursoSeguimiento, tipoPermisoLectura);
		// CalificacionesVistaTutor appears only in this list and in the Veedor commission list,
		// both times at tipoPermisoLectura.
		this.crearPermisoAsesor(aula, recursoCalificacionesVistaTutor, tipoPermisoLectura);
		this.crearPermisoAsesor(aula, recursoAdministracion, tipoPermisoNinguno);
	}

	/**
	 * Commission list for MonitorSIAT: 31 entries through crearPermisoMonitorSiat. It grants
	 * tipoPermisoEscritura on Informacion, MaterialAdicional, Software, Enlaces and Noticias and
	 * on all eight management resources. Actividades and RecibirYEvaluarActividades stay at
	 * tipoPermisoLectura.
	 */
	public void cargarPermisosMonitorSIATComision(Aula aula) 
	{
		this.crearPermisoMonitorSiat(aula, recursoAlertas, tipoPermisoLectura);
		this.crearPermisoMonitorSiat(aula, recursoCalendario, tipoPermisoLectura);
		this.crearPermisoMonitorSiat(aula, recursoChat, tipoPermisoNinguno);
		this.crearPermisoMonitorSiat(aula, recursoDatosPersonales, tipoPermisoNinguno);
		this.crearPermisoMonitorSiat(aula, recursoEstadisticas, tipoPermisoLectura);
		this.crearPermisoMonitorSiat(aula, recursoEstadisticasAcceso, tipoPermisoLectura);
		this.crearPermisoMonitorSiat(aula, recursoActividades, tipoPermisoLectura);
		// RecibirYEvaluarActividades is the only activity resource added at this level. Unlike six
		// of the commission lists, this one has no EvaluarActividades or CrearActividades entry.
		this.crearPermisoMonitorSiat(aula, recursoRecibirYEvaluarActividades, tipoPermisoLectura);
		this.crearPermisoMonitorSiat(aula, recursoFaq, tipoPermisoLectura);
		this.crearPermisoMonitorSiat(aula, recursoForoOpinion, tipoPermisoLectura);
		this.crearPermisoMonitorSiat(aula, recursoForoAsunto, tipoPermisoLectura);
		// Informacion, Software and Noticias are tipoPermisoEscritura for MonitorSIAT in both
		// lists.
		this.crearPermisoMonitorSiat(aula, recursoInformacion, tipoPermisoEscritura);
		this.crearPermisoMonitorSiat(aula, recursoInicio, tipoPermisoLectura);
		this.crearPermisoMonitorSiat(aula, recursoMaterial, tipoPermisoLectura);
		this.crearPermisoMonitorSiat(aula, recursoMaterialAdicional, tipoPermisoEscritura);
		this.crearPermisoMonitorSiat(aula, recursoSoftware, tipoPermisoEscritura);
		this.crearPermisoMonitorSiat(aula, recursoBibliografia, tipoPermisoLectura);
		this.crearPermisoMonitorSiat(aula, recursoEnlaces, tipoPermisoEscritura);
		this.crearPermisoMonitorSiat(aula, recursoNoticias, tipoPermisoEscritura);
		this.crearPermisoMonitorSiat(aula, recursoPizarron, tipoPermisoLectura);
		this.crearPermisoMonitorSiat(aula, recursoSecretaria, tipoPermisoNinguno);
		this.crearPermisoMonitorSiat(aula, recursoContactos, tipoPermisoLectura);
		this.crearPermisoMonitorSiat(aula, recursoSeguimiento, tipoPermisoLectura);
		// These eight management resources get tipoPermisoEscritura in both MonitorSIAT lists,
		// both Administrativo lists, both Responsable lists and the Director classroom list. The
		// Director commission list grants seven of them.
		this.crearPermisoMonitorSiat(aula, recursoBuscarUsuario, tipoPermisoEscritura);
		this.crearPermisoMonitorSiat(aula, recursoListadoAlumnos, tipoPermisoEscritura);
		this.crearPermisoMonitorSiat(aula, recursoCargaAlumnsoDesdeArchivo, tipoPermisoEscritura);
		this.crearPermisoMonitorSiat(aula, recursoConfiguracionAula, tipoPermisoEscritura);
		this.crearPermisoMonitorSiat(aula, recursoAsignarMiembrosEquipoDocente, tipoPermisoEscritura);
		this.crearPermisoMonitorSiat(aula, recursoAsignarAlumnosComisiones, tipoPermisoEscritura);
		this.crearPermisoMonitorSiat(aula, recursoCrearComisiones, tipoPermisoEscritura);
		this.crearPermisoMonitorSiat(aula, recursoAgregarQuitarTipoUsuario, tipoPermisoEscritura);
	}

	public void cargarPermisosColaboradorAula(Aula aula) 
	{
		
		
	}
	public void cargarPermisosColaboradorComision(Aula aula) 
	{
		
		
	}

	public void cargarPermisosCoordinadorAula(Aula aula) 
	{
	
		
	}
	public void cargarPermisosCoordinadorComision(Aula aula) 
	{
		
		
	}
	
	/**
	 * Commission list for Administrativo: 33 entries through crearPermisoAdministrador, the same
	 * helper the classroom Administrativo list uses. Against that list it adds
	 * RecibirYEvaluarActividades, EvaluarActividades and CrearActividades at tipoPermisoLectura.
	 * It raises Actividades, Faq, MaterialAdicional and Pizarron from tipoPermisoNinguno to
	 * tipoPermisoLectura and lowers Software from tipoPermisoEscritura to tipoPermisoLectura.
	 */
	public void cargarPermisosAdministrativoComision(Aula aula) 
	{
		this.crearPermisoAdministrador(aula, recursoAlertas, tipoPermisoLectura);
		// Calendario, Informacion, Material, Noticias and Contactos are tipoPermisoEscritura here
		// and in the classroom list, so the write level on these five does not depend on the level
		// being built.
		this.crearPermisoAdministrador(aula, recursoCalendario, tipoPermisoEscritura);
		this.crearPermisoAdministrador(aula, recursoChat, tipoPermisoNinguno);
		this.crearPermisoAdministrador(aula, recursoDatosPersonales, tipoPermisoNinguno);
		this.crearPermisoAdministrador(aula, recursoEstadisticas, tipoPermisoLectura);
		this.crearPermisoAdministrador(aula, recursoEstadisticasAcceso, tipoPermisoLectura);
		this.crearPermisoAdministrador(aula, recursoActividades, tipoPermisoLectura);
		this.crearPermisoAdministrador(aula, recursoRecibirYEvaluarActividades, tipoPermisoLectura);
		this.crearPermisoAdministrador(aula, recursoEvaluarActividades, tipoPermisoLectura);
		this.crearPermisoAdministrador(aula, recursoCrearActividades, tipoPermisoLectura);
		this.crearPermisoAdministrador(aula, recursoFaq, tipoPermisoLectura);
		this.crearPermisoAdministrador(aula, recursoForoOpinion, tipoPermisoLectura);
		this.crearPermisoAdministrador(aula, recursoForoAsunto, tipoPermisoLectura);
		this.crearPermisoAdministrador(aula, recursoInformacion, tipoPermisoEscritura);
		this.crearPermisoAdministrador(aula, recursoInicio, tipoPermisoLectura);
		this.crearPermisoAdministrador(aula, recursoMaterial, tipoPermisoEscritura);
		this.crearPermisoAdministrador(aula, recursoMaterialAdicional, tipoPermisoLectura);
		this.crearPermisoAdministrador(aula, recursoSoftware, tipoPermisoLectura);
		this.crearPermisoAdministrador(aula, recursoBibliografia, tipoPermisoLectura);
		this.crearPermisoAdministrador(aula, recursoEnlaces, tipoPermisoLectura);
		this.crearPermisoAdministrador(aula, recursoNoticias, tipoPermisoEscritura);
		this.crearPermisoAdministrador(aula, recursoPizarron, tipoPermisoLectura);
		this.crearPermisoAdministrador(aula, recursoSecretaria, tipoPermisoNinguno);
		this.crearPermisoAdministrador(aula, recursoContactos, tipoPermisoEscritura);
		this.crearPermisoAdministrador(aula, recursoSeguimiento, tipoPermisoLectura);
		this.crearPermisoAdministrador(aula, recursoBuscarUsuario, tipoPermisoEscritura);
		this.crearPermisoAdministrador(aula, recursoListadoAlumnos, tipoPermisoEscritura);
		this.crearPermisoAdministrador(aula, recursoCargaAlumnsoDesdeArchivo, tipoPermisoEscritura);
		this.crearPermisoAdministrador(aula, recursoConfiguracionAula, tipoPermisoEscritura);
		this.crearPermisoAdministrador(aula, recursoAsignarMiembrosEquipoDocente, tipoPermisoEscritura);
		this.crearPermisoAdministrador(aula, recursoAsignarAlumnosComisiones, tipoPermisoEscritura);
		this.crearPermisoAdministrador(aula, recursoCrearComisiones, tipoPermisoEscritura);
		this.crearPermisoAdministrador(aula, recursoAgregarQuitarTipoUsuario, tipoPermisoEscritura);
	}
	


	/**
	 * Classroom list for MonitorSIAT: 30 entries, one fewer than the commission list because
	 * RecibirYEvaluarActividades is missing. Actividades, Faq, MaterialAdicional and Pizarron stay
	 * at tipoPermisoNinguno and Enlaces at tipoPermisoLectura. At commission level these five
	 * become Lectura, Lectura, Escritura, Lectura and Escritura respectively.
	 */
	public void cargarPermisosMonitorSIATAula(Aula aula) 
	{
		this.crearPermisoMonitorSiat(aula, recursoAlertas, tipoPermisoLectura);
		// Here the classroom level grants more than the commission level: tipoPermisoEscritura in
		// this list, tipoPermisoLectura in cargarPermisosMonitorSIATComision.
		this.crearPermisoMonitorSiat(aula, recursoCalendario, tipoPermisoEscritura);
		this.crearPermisoMonitorSiat(aula, recursoChat, tipoPermisoNinguno);
		this.crearPermisoMonitorSiat(aula, recursoDatosPersonales, tipoPermisoNinguno);
		this.crearPermisoMonitorSiat(aula, recursoEstadisticas, tipoPermisoLectura);
		this.crearPermisoMonitorSiat(aula, recursoEstadisticasAcceso, tipoPermisoLectura);
		this.crearPermisoMonitorSiat(aula, recursoActividades, tipoPermisoNinguno);
		this.crearPermisoMonitorSiat(aula, recursoFaq, tipoPermisoNinguno);
		this.crearPermisoMonitorSiat(aula, recursoForoOpinion, tipoPermisoLectura);
		this.crearPermisoMonitorSiat(aula, recursoForoAsunto, tipoPermisoLectura);
		this.crearPermisoMonitorSiat(aula, recursoInformacion, tipoPermisoEscritura);
		this.crearPermisoMonitorSiat(aula, recursoInicio, tipoPermisoLectura);
		this.crearPermisoMonitorSiat(aula, recursoMaterial, tipoPermisoLectura);
		this.crearPermisoMonitorSiat(aula, recursoMaterialAdicional, tipoPermisoNinguno);
		this.crearPermisoMonitorSiat(aula, recursoSoftware, tipoPermisoEscritura);
		this.crearPermisoMonitorSiat(aula, recursoBibliografia, tipoPermisoLectura);
		this.crearPermisoMonitorSiat(aula, recursoEnlaces, tipoPermisoLectura);
		this.crearPermisoMonitorSiat(aula, recursoNoticias, tipoPermisoEscritura);
		this.crearPermisoMonitorSiat(aula, recursoPizarron, tipoPermisoNinguno);
		this.crearPermisoMonitorSiat(aula, recursoSecretaria, tipoPermisoNinguno);
		this.crearPermisoMonitorSiat(aula, recursoContactos, tipoPermisoLectura);
		this.crearPermisoMonitorSiat(aula, recursoSeguimiento, tipoPermisoLectura);
		this.crearPermisoMonitorSiat(aula, recursoBuscarUsuario, tipoPermisoEscritura);
		this.crearPermisoMonitorSiat(aula, recursoListadoAlumnos, tipoPermisoEscritura);
		this.crearPermisoMonitorSiat(aula, recursoCargaAlumnsoDesdeArchivo, tipoPermisoEscritura);
		this.crearPermisoMonitorSiat(aula, recursoConfiguracionAula, tipoPermisoEscritura);
		this.crearPermisoMonitorSiat(aula, recursoAsignarMiembrosEquipoDocente, tipoPermisoEscritura);
		this.crearPermisoMonitorSiat(aula, recursoAsignarAlumnosComisiones, tipoPermisoEscritura);
		this.crearPermisoMonitorSiat(aula, recursoCrearComisiones, tipoPermisoEscritura);
		this.crearPermisoMonitorSiat(aula, recursoAgregarQuitarTipoUsuario, tipoPermisoEscritura);
	}




	/**
	 * Commission list for Responsable: 32 entries through crearPermisoResponsable, with no
	 * DatosPersonales entry. It is the 25-entry classroom list plus Actividades,
	 * RecibirYEvaluarActividades, EvaluarActividades, CrearActividades, MaterialAdicional and
	 * Pizarron at tipoPermisoEscritura, and Bibliografia at tipoPermisoNinguno. Shared entries
	 * keep their classroom levels.
	 */
	public void cargarPermisosResponsableComision(Aula aula) 
	{
		this.crearPermisoResponsable(aula, recursoAlertas, tipoPermisoLectura);
		this.crearPermisoResponsable(aula, recursoCalendario, tipoPermisoEscritura);
		this.crearPermisoResponsable(aula, recursoChat, tipoPermisoNinguno);
		this.crearPermisoResponsable(aula, recursoEstadisticas, tipoPermisoLectura);
		this.crearPermisoResponsable(aula, recursoEstadisticasAcceso, tipoPermisoLectura);
		// All four activity resources are tipoPermisoEscritura for Responsable, as in the Docente
		// commission list. The classroom Responsable list names none of them.
		this.crearPermisoResponsable(aula, recursoActividades, tipoPermisoEscritura);
		this.crearPermisoResponsable(aula, recursoRecibirYEvaluarActividades, tipoPermisoEscritura);
		this.crearPermisoResponsable(aula, recursoEvaluarActividades, tipoPermisoEscritura);
		this.crearPermisoResponsable(aula, recursoCrearActividades, tipoPermisoEscritura);
		this.crearPermisoResponsable(aula, recursoFaq, tipoPermisoEscritura);
		this.crearPermisoResponsable(aula, recursoForoOpinion, tipoPermisoEscritura);
		this.crearPermisoResponsable(aula, recursoForoAsunto, tipoPermisoEscritura);
		this.crearPermisoResponsable(aula, recursoInformacion, tipoPermisoEscritura);
		this.crearPermisoResponsable(aula, recursoInicio, tipoPermisoLectura);
		this.crearPermisoResponsable(aula, recursoMaterial, tipoPermisoEscritura);
		// Only three entries in this list are tipoPermisoNinguno: Chat, this one and Secretaria.
		this.crearPermisoResponsable(aula, recursoBibliografia, tipoPermisoNinguno);
		this.crearPermisoResponsable(aula, recursoEnlaces, tipoPermisoEscritura);
		this.crearPermisoResponsable(aula, recursoSoftware, tipoPermisoEscritura);
		this.crearPermisoResponsable(aula, recursoMaterialAdicional, tipoPermisoEscritura);
		this.crearPermisoResponsable(aula, recursoNoticias, tipoPermisoEscritura);
		this.crearPermisoResponsable(aula, recursoPizarron, tipoPermisoEscritura);
		this.crearPermisoResponsable(aula, recursoSecretaria, tipoPermisoNinguno);
		this.crearPermisoResponsable(aula, recursoContactos, tipoPermisoEscritura);
		this.crearPermisoResponsable(aula, recursoSeguimiento, tipoPermisoLectura);
		this.crearPermisoResponsable(aula, recursoBuscarUsuario, tipoPermisoEscritura);
		this.crearPermisoResponsable(aula, recursoListadoAlumnos, tipoPermisoEscritura);
		this.crearPermisoResponsable(aula, recursoCargaAlumnsoDesdeArchivo, tipoPermisoEscritura);
		this.crearPermisoResponsable(aula, recursoConfiguracionAula, tipoPermisoEscritura);
		this.crearPermisoResponsable(aula, recursoAsignarMiembrosEquipoDocente, tipoPermisoEscritura);
		this.crearPermisoResponsable(aula, recursoAsignarAlumnosComisiones, tipoPermisoEscritura);
		this.crearPermisoResponsable(aula, recursoCrearComisiones, tipoPermisoEscritura);
		this.crearPermisoResponsable(aula, recursoAgregarQuitarTipoUsuario, tipoPermisoEscritura);
	}

	/**
	 * Commission list for Director: 30 entries through crearPermisoDirector, with no
	 * DatosPersonales or Secretaria entry. Against the classroom list it adds Actividades,
	 * RecibirYEvaluarActividades, EvaluarActividades, CrearActividades, MaterialAdicional and
	 * Pizarron at tipoPermisoLectura. It also raises Calendario from tipoPermisoLectura to
	 * tipoPermisoEscritura and has no AgregarQuitarTipoUsuario entry.
	 */
	public void cargarPermisosDirectorComision(Aula aula) 
	{
		this.crearPermisoDirector(aula, recursoAlertas, tipoPermisoLectura);
		this.crearPermisoDirector(aula, recursoCalendario, tipoPermisoEscritura);
		this.crearPermisoDirector(aula, recursoChat, tipoPermisoNinguno);
		this.crearPermisoDirector(aula, recursoEstadisticas, tipoPermisoLectura);
		this.crearPermisoDirector(aula, recursoEstadisticasAcceso, tipoPermisoLectura);
		this.crearPermisoDirector(aula, recursoActividades, tipoPermisoLectura);
		this.crearPermisoDirector(aula, recursoRecibirYEvaluarActividades, tipoPermisoLectura);
		this.crearPermisoDirector(aula, recursoEvaluarActividades, tipoPermisoLectura);
		this.crearPermisoDirector(aula, recursoCrearActividades, tipoPermisoLectura);
		this.crearPermisoDirector(aula, recursoFaq, tipoPermisoLectura);
		this.crearPermisoDirector(aula, recursoForoOpinion, tipoPermisoLectura);
		this.crearPermisoDirector(aula, recursoForoAsunto, tipoPermisoLectura);
		this.crearPermisoDirector(aula, recursoInformacion, tipoPermisoLectura);
		this.crearPermisoDirector(aula, recursoInicio, tipoPermisoLectura);
		// Outside the management block and Calendario, Material and Contactos are the only
		// Director entries at tipoPermisoEscritura; the classroom list writes the same two.
		this.crearPermisoDirector(aula, recursoMaterial, tipoPermisoEscritura);
		this.crearPermisoDirector(aula, recursoBibliografia, tipoPermisoLectura);
		this.crearPermisoDirector(aula, recursoEnlaces, tipoPermisoLectura);
		this.crearPermisoDirector(aula, recursoSoftware, tipoPermisoLectura);
		this.crearPermisoDirector(aula, recursoMaterialAdicional, tipoPermisoLectura);
		this.crearPermisoDirector(aula, recursoNoticias, tipoPermisoLectura);
		this.crearPermisoDirector(aula, recursoPizarron, tipoPermisoLectura);
		this.crearPermisoDirector(aula, recursoContactos, tipoPermisoEscritura);
		this.crearPermisoDirector(aula, recursoSeguimiento, tipoPermisoLectura);
		this.crearPermisoDirector(aula, recursoBuscarUsuario, tipoPermisoEscritura);
		this.crearPermisoDirector(aula, recursoListadoAlumnos, tipoPermisoEscritura);
		this.crearPermisoDirector(aula, recursoCargaAlumnsoDesdeArchivo, tipoPermisoEscritura);
		this.crearPermisoDirector(aula, recursoConfiguracionAula, tipoPermisoEscritura);
		this.crearPermisoDirector(aula, recursoAsignarMiembrosEquipoDocente, tipoPermisoEscritura);
		this.crearPermisoDirector(aula, recursoAsignarAlumnosComisiones, tipoPermisoEscritura);
		this.crearPermisoDirector(aula, recursoCrearComisiones, tipoPermisoEscritura);
	}

	/**
	 * Commission list for Alumno: 21 entries through crearPermisoAlumno, with no Chat or
	 * DatosPersonales entry. Against the classroom list it drops Chat and raises Actividades,
	 * MaterialAdicional and Pizarron to tipoPermisoLectura. EnviarActividadesYVerCalificaciones
	 * rises to tipoPermisoEscritura. All four of these are tipoPermisoNinguno in
	 * cargarPermisosAlumnoAula.
	 */
	public void cargarPermisosAlumnoComision(Aula aula) 
	{
		this.crearPermisoAlumno(aula, recursoAlertas, tipoPermisoLectura);
		this.crearPermisoAlumno(aula, recursoCalendario, tipoPermisoLectura);
		this.crearPermisoAlumno(aula, recursoEstadisticas, tipoPermisoNinguno);
		this.crearPermisoAlumno(aula, recursoEstadisticasAcceso, tipoPermisoNinguno);
		this.crearPermisoAlumno(aula, recursoActividades, tipoPermisoLectura);
		// Only the two Alumno lists use EnviarActividadesYVerCalificaciones. In this list it and
		// ForoOpinion are the only tipoPermisoEscritura entries.
		this.crearPermisoAlumno(aula, recursoEnviarActividadesYVerCalificaciones, tipoPermisoEscritura);
		this.crearPermisoAlumno(aula, recursoFaq, tipoPermisoNinguno);
		this.crearPermisoAlumno(aula, recursoForoOpinion, tipoPermisoEscritura);
		this.crearPermisoAlumno(aula, recursoForoAsunto, tipoPermisoLectura);
		this.crearPermisoAlumno(aula, recursoInformacion, tipoPermisoLectura);
		this.crearPermisoAlumno(aula, recursoInicio, tipoPermisoLectura);
		this.crearPermisoAlumno(aula, recursoMaterial, tipoPermisoLectura);
		this.crearPermisoAlumno(aula, recursoBibliografia, tipoPermisoNinguno);
		this.crearPermisoAlumno(aula, recursoEnlaces, tipoPermisoLectura);
		this.crearPermisoAlumno(aula, recursoSoftware, tipoPermisoNinguno);
		this.crearPermisoAlumno(aula, recursoMaterialAdicional, tipoPermisoLectura);
		this.crearPermisoAlumno(aula, recursoNoticias, tipoPermisoNinguno);
		this.crearPermisoAlumno(aula, recursoPizarron, tipoPermisoLectura);
		this.crearPermisoAlumno(aula, recursoSecretaria, tipoPermisoNinguno);
		this.crearPermisoAlumno(aula, recursoContactos, tipoPermisoLectura);
		this.crearPermisoAlumno(aula, recursoSeguimiento, tipoPermisoLectura);
	}

	public void cargarPermisosTutorComision(Aula aula) 
	{

	}

	/**
	 * Commission list for Docente: 24 entries through crearPermisoDocente, with no
	 * DatosPersonales. It is the classroom list plus Actividades, RecibirYEvaluarActividades,
	 * EvaluarActividades and CrearActividades at tipoPermisoEscritura. MaterialAdicional and
	 * Pizarron rise from tipoPermisoNinguno to tipoPermisoEscritura, and every other shared entry
	 * keeps its level.
	 */
	public void cargarPermisosDocenteComision(Aula aula) 
	{
		this.crearPermisoDocente(aula, recursoAlertas, tipoPermisoLectura);
		this.crearPermisoDocente(aula, recursoCalendario, tipoPermisoEscritura);
		this.crearPermisoDocente(aula, recursoChat, tipoPermisoNinguno);
		this.crearPermisoDocente(aula, recursoEstadisticas, tipoPermisoLectura);
		this.crearPermisoDocente(aula, recursoEstadisticasAcceso, tipoPermisoLectura);
		this.crearPermisoDocente(aula, recursoActividades, tipoPermisoEscritura);
		this.crearPermisoDocente(aula, recursoRecibirYEvaluarActividades, tipoPermisoEscritura);
		this.crearPermisoDocente(aula, recursoEvaluarActividades, tipoPermisoEscritura);
		this.crearPermisoDocente(aula, recursoCrearActividades, tipoPermisoEscritura);
		this.crearPermisoDocente(aula, recursoFaq, tipoPermisoNinguno);
		this.crearPermisoDocente(aula, recursoForoOpinion, tipoPermisoEscritura);
		this.crearPermisoDocente(aula, recursoForoAsunto, tipoPermisoEscritura);
		this.crearPermisoDocente(aula, recursoInformacion, tipoPermisoEscritura);
		this.crearPermisoDocente(aula, recursoInicio, tipoPermisoLectura);
		this.crearPermisoDocente(aula, recursoMaterial, tipoPermisoEscritura);
		this.crearPermisoDocente(aula, recursoBibliografia, tipoPermisoNinguno);
		this.crearPermisoDocente(aula, recursoEnlaces, tipoPermisoEscritura);
		// Docente stays at tipoPermisoNinguno for Software, Noticias, Bibliografia and Faq at both
		// levels.
		this.crearPermisoDocente(aula, recursoSoftware, tipoPermisoNinguno);
		this.crearPermisoDocente(aula, recursoMaterialAdicional, tipoPermisoEscritura);
		this.crearPermisoDocente(aula, recursoNoticias, tipoPermisoNinguno);
		this.crearPermisoDocente(aula, recursoPizarron, tipoPermisoEscritura);
		this.crearPermisoDocente(aula, recursoSecretaria, tipoPermisoNinguno);
		this.crearPermisoDocente(aula, recursoContactos, tipoPermisoEscritura);
		this.crearPermisoDocente(aula, recursoSeguimiento, tipoPermisoLectura);
	}

	/**
	 * Commission list for Invitado: 25 entries through crearPermisoInvitado. Against the classroom
	 * list it adds the four activity resources at tipoPermisoLectura and raises Faq and Pizarron
	 * from tipoPermisoNinguno to tipoPermisoLectura. Every other resource keeps its classroom
	 * level.
	 */
	public void cargarPermisosInvitadoComision(Aula aula) 
	{
		this.crearPermisoInvitado(aula, recursoAlertas, tipoPermisoLectura);
		this.crearPermisoInvitado(aula, recursoCalendario, tipoPermisoLectura);
		this.crearPermisoInvitado(aula, recursoChat, tipoPermisoNinguno);
		this.crearPermisoInvitado(aula, recursoDatosPersonales, tipoPermisoNinguno);
		this.crearPermisoInvitado(aula, recursoEstadisticas, tipoPermisoLectura);
		this.crearPermisoInvitado(aula, recursoEstadisticasAcceso, tipoPermisoLectura);
		this.crearPermisoInvitado(aula, recursoActividades, tipoPermisoLectura);
		this.crearPermisoInvitado(aula, recursoRecibirYEvaluarActividades, tipoPermisoLectura);
		this.crearPermisoInvitado(aula, recursoEvaluarActividades, tipoPermisoLectura);
		this.crearPermisoInvitado(aula, recursoCrearActividades, tipoPermisoLectura);
		this.crearPermisoInvitado(aula, recursoFaq, tipoPermisoLectura);
		// ForoOpinion is the only tipoPermisoEscritura entry for Invitado at both levels.
		this.crearPermisoInvitado(aula, recursoForoOpinion, tipoPermisoEscritura);
		this.crearPermisoInvitado(aula, recursoForoAsunto, tipoPermisoLectura);
		this.crearPermisoInvitado(aula, recursoInformacion, tipoPermisoLectura);
		this.crearPermisoInvitado(aula, recursoInicio, tipoPermisoLectura);
		this.crearPermisoInvitado(aula, recursoMaterial, tipoPermisoLectura);
		this.crearPermisoInvitado(aula, recursoBibliografia, tipoPermisoLectura);
		this.crearPermisoInvitado(aula, recursoEnlaces, tipoPermisoLectura);
		this.crearPermisoInvitado(aula, recursoSoftware, tipoPermisoLectura);
		this.crearPermisoInvitado(aula, recursoMaterialAdicional, tipoPermisoLectura);
		this.crearPermisoInvitado(aula, recursoNoticias, tipoPermisoLectura);
		this.crearPermisoInvitado(aula, recursoPizarron, tipoPermisoLectura);
		this.crearPermisoInvitado(aula, recursoSecretaria, tipoPermisoNinguno);
		this.crearPermisoInvitado(aula, recursoContactos, tipoPermisoLectura);
		this.crearPermisoInvitado(aula, recursoSeguimiento, tipoPermisoLectura);
	}

	/**
	 * Commission list for Veedor: 24 entries through crearPermisoVeedor. It differs from the
	 * 23-entry classroom list in two ways: it adds CalificacionesVistaTutor at tipoPermisoLectura,
	 * and it raises Actividades, RecibirYEvaluarActividades and Pizarron from tipoPermisoNinguno
	 * to tipoPermisoLectura.
	 */
	public void cargarPermisosVeedorComision(Aula aula) 
	{
		this.crearPermisoVeedor(aula, recursoAlertas, tipoPermisoLectura);
		this.crearPermisoVeedor(aula, recursoCalendario, tipoPermisoLectura);
		// Veedor is the only role here with Chat above tipoPermisoNinguno, and the only one with
		// DatosPersonales at tipoPermisoEscritura. Both hold at the classroom level as well.
		this.crearPermisoVeedor(aula, recursoChat, tipoPermisoLectura);
		this.crearPermisoVeedor(aula, recursoDatosPersonales, tipoPermisoEscritura);
		this.crearPermisoVeedor(aula, recursoEstadisticas, tipoPermisoLectura);
		this.crearPermisoVeedor(aula, recursoEstadisticasAcceso, tipoPermisoLectura);
		this.crearPermisoVeedor(aula, recursoFaq, tipoPermisoLectura);
		this.crearPermisoVeedor(aula, recursoForoOpinion, tipoPermisoLectura);
		this.crearPermisoVeedor(aula, recursoForoAsunto, tipoPermisoLectura);
		this.crearPermisoVeedor(aula, recursoInformacion, tipoPermisoLectura);
		this.crearPermisoVeedor(aula, recursoInicio, tipoPermisoLectura);
		this.crearPermisoVeedor(aula, recursoMaterial, tipoPermisoLectura);
		this.crearPermisoVeedor(aula, recursoBibliografia, tipoPermisoLectura);
		this.crearPermisoVeedor(aula, recursoEnlaces, tipoPermisoLectura);
		this.crearPermisoVeedor(aula, recursoSoftware, tipoPermisoLectura);
		this.crearPermisoVeedor(aula, recursoMaterialAdicional, tipoPermisoLectura);
		this.crearPermisoVeedor(aula, recursoActividades, tipoPermisoLectura);
		this.crearPermisoVeedor(aula, recursoRecibirYEvaluarActividades, tipoPermisoLectura);
		this.crearPermisoVeedor(aula, recursoCalificacionesVistaTutor, tipoPermisoLectura);
		this.crearPermisoVeedor(aula, recursoNoticias, tipoPermisoLectura);
		this.crearPermisoVeedor(aula, recursoPizarron, tipoPermisoLectura);
		this.crearPermisoVeedor(aula, recursoSecretaria, tipoPermisoNinguno);
		this.crearPermisoVeedor(aula, recursoContactos, tipoPermisoLectura);
		// Seguimiento is tipoPermisoNinguno for Veedor at both levels, while every other role list
		// that names Seguimiento grants tipoPermisoLectura.
		this.crearPermisoVeedor(aula, recursoSeguimiento, tipoPermisoNinguno);
	}

	/**
	 * Classroom list for Lector: six entries through crearPermisoLector, all at
	 * tipoPermisoLectura. No call is made for any resource this list does not name.
	 */
	public void cargarPermisosLectorAula(Aula aula) 
	{
		this.crearPermisoLector(aula, recursoAlertas, tipoPermisoLectura);
		this.crearPermisoLector(aula, recursoInicio, tipoPermisoLectura);
		this.crearPermisoLector(aula, recursoMaterial, tipoPermisoLectura);
		this.crearPermisoLector(aula, recursoBibliografia, tipoPermisoLectura);
		this.crearPermisoLector(aula, recursoEnlaces, tipoPermisoLectura);
		this.crearPermisoLector(aula, recursoSeguimiento, tipoPermisoLectura);
	}
	
	/**
	 * Lector at commission level matches the classroom list, plus one extra resource: read access
	 * to MaterialAdicional.
	 */
	public void cargarPermisosLectorComision(Aula aula) 
	{
		this.crearPermisoLector(aula, recursoAlertas, tipoPermisoLectura);
		this.crearPermisoLector(aula, recursoInicio, tipoPermisoLectura);
		this.crearPermisoLector(aula, recursoMaterial, tipoPermisoLectura);
		this.crearPermisoLector(aula, recursoBibliografia, tipoPermisoLectura);
		this.crearPermisoLector(aula, recursoEnlaces, tipoPermisoLectura);
		this.crearPermisoLector(aula, recursoMaterialAdicional, tipoPermisoLectura);
		this.crearPermisoLector(aula, recursoSeguimiento, tipoPermisoLectura);
	}
	
	/**
	 * Classroom list for Veedor: 23 entries. Actividades and RecibirYEvaluarActividades appear
	 * here at tipoPermisoNinguno, and EvaluarActividades and CrearActividades appear in neither
	 * Veedor list.
	 */
	public void cargarPermisosVeedorAula(Aula aula) 
	{
		this.crearPermisoVeedor(aula, recursoAlertas, tipoPermisoLectura);
		this.crearPermisoVeedor(aula, recursoCalendario, tipoPermisoLectura);
		this.crearPermisoVeedor(aula, recursoChat, tipoPermisoLectura);
		this.crearPermisoVeedor(aula, recursoDatosPersonales, tipoPermisoEscritura);
		this.crearPermisoVeedor(aula, recursoEstadisticas, tipoPermisoLectura);
		this.crearPermisoVeedor(aula, recursoEstadisticasAcceso, tipoPermisoLectura);
		this.crearPermisoVeedor(aula, recursoFaq, tipoPermisoLectura);
		this.crearPermisoVeedor(aula, recursoForoOpinion, tipoPermisoLectura);
		this.crearPermisoVeedor(aula, recursoForoAsunto, tipoPermisoLectura);
		this.crearPermisoVeedor(aula, recursoInformacion, tipoPermisoLectura);
		this.crearPermisoVeedor(aula, recursoInicio, tipoPermisoLectura);
		this.crearPermisoVeedor(aula, recursoMaterial, tipoPermisoLectura);
		this.crearPermisoVeedor(aula, recursoBibliografia, tipoPermisoLectura);
		this.crearPermisoVeedor(aula, recursoEnlaces, tipoPermisoLectura);
		this.crearPermisoVeedor(aula, recursoSoftware, tipoPermisoLectura);
		this.crearPermisoVeedor(aula, recursoMaterialAdicional, tipoPermisoLectura);
		this.crearPermisoVeedor(aula, recursoActividades, tipoPermisoNinguno);
		this.crearPermisoVeedor(aula, recursoRecibirYEvaluarActividades, tipoPermisoNinguno);
		this.crearPermisoVeedor(aula, recursoNoticias, tipoPermisoLectura);
		this.crearPermisoVeedor(aula, recursoPizarron, tipoPermisoNinguno);
		this.crearPermisoVeedor(aula, recursoSecretaria, tipoPermisoNinguno);
		this.crearPermisoVeedor(aula, recursoContactos, tipoPermisoLectura);
		this.crearPermisoVeedor(aula, recursoSeguimiento, tipoPermisoNinguno);
	}
	
	/**
	 * Classroom list for Responsable: 25 entries. It has no activity, DatosPersonales,
	 * Bibliografia, MaterialAdicional or Pizarron entry. Alertas, Estadisticas,
	 * EstadisticasAcceso, Inicio and Seguimiento are tipoPermisoLectura, and Chat and Secretaria
	 * are tipoPermisoNinguno. The other 18 entries are tipoPermisoEscritura.
	 */
	public void cargarPermisosResponsableAula(Aula aula) 
	{
		this.crearPermisoResponsable(aula, recursoAlertas, tipoPermisoLectura);
		this.crearPermisoResponsable(aula, recursoCalendario, tipoPermisoEscritura);
		this.crearPermisoResponsable(aula, recursoChat, tipoPermisoNinguno);
		this.crearPermisoResponsable(aula, recursoEstadisticas, tipoPermisoLectura);
		this.crearPermisoResponsable(aula, recursoEstadisticasAcceso, tipoPermisoLectura);
		this.crearPermisoResponsable(aula, recursoFaq, tipoPermisoEscritura);
		this.crearPermisoResponsable(aula, recursoForoOpinion, tipoPermisoEscritura);
		this.crearPermisoResponsable(aula, recursoForoAsunto, tipoPermisoEscritura);
		this.crearPermisoResponsable(aula, recursoInformacion, tipoPermisoEscritura);
		this.crearPermisoResponsable(aula, recursoInicio, tipoPermisoLectura);
		this.crearPermisoResponsable(aula, recursoMaterial, tipoPermisoEscritura);
		this.crearPermisoResponsable(aula, recursoEnlaces, tipoPermisoEscritura);
		this.crearPermisoResponsable(aula, recursoSoftware, tipoPermisoEscritura);
		this.crearPermisoResponsable(aula, recursoNoticias, tipoPermisoEscritura);
		this.crearPermisoResponsable(aula, recursoSecretaria, tipoPermisoNinguno);
		this.crearPermisoResponsable(aula, recursoContactos, tipoPermisoEscritura);
		this.crearPermisoResponsable(aula, recursoSeguimiento, tipoPermisoLectura);
		this.crearPermisoResponsable(aula, recursoBuscarUsuario, tipoPermisoEscritura);
		this.crearPermisoResponsable(aula, recursoListadoAlumnos, tipoPermisoEscritura);
		this.crearPermisoResponsable(aula, recursoCargaAlumnsoDesdeArchivo, tipoPermisoEscritura);
		this.crearPermisoResponsable(aula, recursoConfiguracionAula, tipoPermisoEscritura);
		this.crearPermisoResponsable(aula, recursoAsignarMiembrosEquipoDocente, tipoPermisoEscritura);
		this.crearPermisoResponsable(aula, recursoAsignarAlumnosComisiones, tipoPermisoEscritura);
		this.crearPermisoResponsable(aula, recursoCrearComisiones, tipoPermisoEscritura);
		this.crearPermisoResponsable(aula, recursoAgregarQuitarTipoUsuario, tipoPermisoEscritura);
	}
	
	public void cargarPermisosTutorAula(Aula aula) 
	{

	}
	
	/**
	 * Classroom list for Docente: 20 entries through crearPermisoDocente, with no activity or
	 * management resources. MaterialAdicional and Pizarron are tipoPermisoNinguno here but
	 * tipoPermisoEscritura in the commission list.
	 */
	public void cargarPermisosDocenteAula(Aula aula) 
	{
		this.crearPermisoDocente(aula, recursoAlertas, tipoPermisoLectura);
		this.crearPermisoDocente(aula, recursoCalendario, tipoPermisoEscritura);
		this.crearPermisoDocente(aula, recursoChat, tipoPermisoNinguno);
		this.crearPermisoDocente(aula, recursoEstadisticas, tipoPermisoLectura);
		this.crearPermisoDocente(aula, recursoEstadisticasAcceso, tipoPermisoLectura);
		this.crearPermisoDocente(aula, recursoFaq, tipoPermisoNinguno);
		this.crearPermisoDocente(aula, recursoForoOpinion, tipoPermisoEscritura);
		this.crearPermisoDocente(aula, recursoForoAsunto, tipoPermisoEscritura);
		this.crearPermisoDocente(aula, recursoInformacion, tipoPermisoEscritura);
		this.crearPermisoDocente(aula, recursoInicio, tipoPermisoLectura);
		this.crearPermisoDocente(aula, recursoMaterial, tipoPermisoEscritura);
		this.crearPermisoDocente(aula, recursoBibliografia, tipoPermisoNinguno);
		this.crearPermisoDocente(aula, recursoEnlaces, tipoPermisoEscritura);
		this.crearPermisoDocente(aula, recursoSoftware, tipoPermisoNinguno);
		this.crearPermisoDocente(aula, recursoMaterialAdicional, tipoPermisoNinguno);
		this.crearPermisoDocente(aula, recursoNoticias, tipoPermisoNinguno);
		this.crearPermisoDocente(aula, recursoPizarron, tipoPermisoNinguno);
		this.crearPermisoDocente(aula, recursoSecretaria, tipoPermisoNinguno);
		this.crearPermisoDocente(aula, recursoContactos, tipoPermisoEscritura);
		this.crearPermisoDocente(aula, recursoSeguimiento, tipoPermisoLectura);
	}
	
	
	/**
	 * Classroom list for Invitado: 21 entries. Fifteen are tipoPermisoLectura, ForoOpinion is
	 * tipoPermisoEscritura, and Chat, DatosPersonales, Faq, Pizarron and Secretaria are
	 * tipoPermisoNinguno.
	 */
	public void cargarPermisosInvitadoAula(Aula aula) 
	{
		this.crearPermisoInvitado(aula, recursoAlertas, tipoPermisoLectura);
		this.crearPermisoInvitado(aula, recursoCalendario, tipoPermisoLectura);
		this.crearPermisoInvitado(aula, recursoChat, tipoPermisoNinguno);
		this.crearPermisoInvitado(aula, recursoDatosPersonales, tipoPermisoNinguno);
		this.crearPermisoInvitado(aula, recursoEstadisticas, tipoPermisoLectura);
		this.crearPermisoInvitado(aula, recursoEstadisticasAcceso, tipoPermisoLectura);
		this.crearPermisoInvitado(aula, recursoFaq, tipoPermisoNinguno);
		this.crearPermisoInvitado(aula, recursoForoOpinion, tipoPermisoEscritura);
		this.crearPermisoInvitado(aula, recursoForoAsunto, tipoPermisoLectura);
		this.crearPermisoInvitado(aula, recursoInformacion, tipoPermisoLectura);
		this.crearPermisoInvitado(aula, recursoInicio, tipoPermisoLectura);
		this.crearPermisoInvitado(aula, recursoMaterial, tipoPermisoLectura);
		this.crearPermisoInvitado(aula, recursoBibliografia, tipoPermisoLectura);
		this.crearPermisoInvitado(aula, recursoEnlaces, tipoPermisoLectura);
		this.crearPermisoInvitado(aula, recursoSoftware, tipoPermisoLectura);
		this.crearPermisoInvitado(aula, recursoMaterialAdicional, tipoPermisoLectura);
		this.crearPermisoInvitado(aula, recursoNoticias, tipoPermisoLectura);
		this.crearPermisoInvitado(aula, recursoPizarron, tipoPermisoNinguno);
		this.crearPermisoInvitado(aula, recursoSecretaria, tipoPermisoNinguno);
		this.crearPermisoInvitado(aula, recursoContactos, tipoPermisoLectura);
		this.crearPermisoInvitado(aula, recursoSeguimiento, tipoPermisoLectura);
	}
	
	
	/**
	 * Classroom list for Director: 25 entries through crearPermisoDirector. Calendario is
	 * tipoPermisoLectura here, where the commission list gives tipoPermisoEscritura. There is no
	 * activity, MaterialAdicional, Pizarron, DatosPersonales or Secretaria entry, and all eight
	 * management resources get tipoPermisoEscritura.
	 */
	public void cargarPermisosDirectorAula(Aula aula) 
	{
		this.crearPermisoDirector(aula, recursoAlertas, tipoPermisoLectura);
		this.crearPermisoDirector(aula, recursoCalendario, tipoPermisoLectura);
		this.crearPermisoDirector(aula, recursoChat, tipoPermisoNinguno);
		this.crearPermisoDirector(aula, recursoEstadisticas, tipoPermisoLectura);
		this.crearPermisoDirector(aula, recursoEstadisticasAcceso, tipoPermisoLectura);
		this.crearPermisoDirector(aula, recursoFaq, tipoPermisoLectura);
		this.crearPermisoDirector(aula, recursoForoOpinion, tipoPermisoLectura);
		this.crearPermisoDirector(aula, recursoForoAsunto, tipoPermisoLectura);
		this.crearPermisoDirector(aula, recursoInformacion, tipoPermisoLectura);
		this.crearPermisoDirector(aula, recursoInicio, tipoPermisoLectura);
		this.crearPermisoDirector(aula, recursoMaterial, tipoPermisoEscritura);
		this.crearPermisoDirector(aula, recursoBibliografia, tipoPermisoLectura);
		this.crearPermisoDirector(aula, recursoEnlaces, tipoPermisoLectura);
		this.crearPermisoDirector(aula, recursoSoftware, tipoPermisoLectura);
		this.crearPermisoDirector(aula, recursoNoticias, tipoPermisoLectura);
		this.crearPermisoDirector(aula, recursoContactos, tipoPermisoEscritura);
		this.crearPermisoDirector(aula, recursoSeguimiento, tipoPermisoLectura);
		this.crearPermisoDirector(aula, recursoBuscarUsuario, tipoPermisoEscritura);
		this.crearPermisoDirector(aula, recursoListadoAlumnos, tipoPermisoEscritura);
		this.crearPermisoDirector(aula, recursoCargaAlumnsoDesdeArchivo, tipoPermisoEscritura);
		this.crearPermisoDirector(aula, recursoConfiguracionAula, tipoPermisoEscritura);
		this.crearPermisoDirector(aula, recursoAsignarMiembrosEquipoDocente, tipoPermisoEscritura);
		this.crearPermisoDirector(aula, recursoAsignarAlumnosComisiones, tipoPermisoEscritura);
		this.crearPermisoDirector(aula, recursoCrearComisiones, tipoPermisoEscritura);
		// Director gets AgregarQuitarTipoUsuario only in this classroom list;
		// cargarPermisosDirectorComision has no entry for it.
		this.crearPermisoDirector(aula, recursoAgregarQuitarTipoUsuario, tipoPermisoEscritura);
	}
	
	/**
	 * Classroom list for Alumno: 22 entries through crearPermisoAlumno. Only ForoOpinion is
	 * tipoPermisoEscritura. Actividades and EnviarActividadesYVerCalificaciones are present at
	 * tipoPermisoNinguno and are raised only in the commission list.
	 */
	public void cargarPermisosAlumnoAula(Aula aula) 
	{
		this.crearPermisoAlumno(aula, recursoAlertas, tipoPermisoLectura);
		this.crearPermisoAlumno(aula, recursoCalendario, tipoPermisoLectura);
		this.crearPermisoAlumno(aula, recursoChat, tipoPermisoNinguno);
		this.crearPermisoAlumno(aula, recursoEstadisticas, tipoPermisoNinguno);
		this.crearPermisoAlumno(aula, recursoEstadisticasAcceso, tipoPermisoNinguno);
		this.crearPermisoAlumno(aula, recursoActividades, tipoPermisoNinguno);
		this.crearPermisoAlumno(aula, recursoEnviarActividadesYVerCalificaciones, tipoPermisoNinguno);
		this.crearPermisoAlumno(aula, recursoFaq, tipoPermisoNinguno);
		this.crearPermisoAlumno(aula, recursoForoOpinion, tipoPermisoEscritura);
		this.crearPermisoAlumno(aula, recursoForoAsunto, tipoPermisoLectura);
		this.crearPermisoAlumno(aula, recursoInformacion, tipoPermisoLectura);
		this.crearPermisoAlumno(aula, recursoInicio, tipoPermisoLectura);
		this.crearPermisoAlumno(aula, recursoMaterial, tipoPermisoLectura);
		this.crearPermisoAlumno(aula, recursoBibliografia, tipoPermisoNinguno);
		this.crearPermisoAlumno(aula, recursoEnlaces, tipoPermisoLectura);
		this.crearPermisoAlumno(aula, recursoSoftware, tipoPermisoNinguno);
		this.crearPermisoAlumno(aula, recursoMaterialAdicional, tipoPermisoNinguno);
		this.crearPermisoAlumno(aula, recursoNoticias, tipoPermisoNinguno);
		this.crearPermisoAlumno(aula, recursoPizarron, tipoPermisoNinguno);
		this.crearPermisoAlumno(aula, recursoSecretaria, tipoPermisoNinguno);
		this.crearPermisoAlumno(aula, recursoContactos, tipoPermisoLectura);
		this.crearPermisoAlumno(aula, recursoSeguimiento, tipoPermisoLectura);
	}
	
	

	/**
	 * Classroom list for Administrativo, written through crearPermisoAdministrador: 30 entries.
	 * Fourteen are tipoPermisoEscritura: Calendario, Informacion, Material, Software, Noticias,
	 * Contactos and the eight management resources.
	 */
	public void cargarPermisosAdministrativoAula(Aula aula) 
	{
		this.crearPermisoAdministrador(aula, recursoAlertas, tipoPermisoLectura);
		this.crearPermisoAdministrador(aula, recursoCalendario, tipoPermisoEscritura);
		this.crearPermisoAdministrador(aula, recursoChat, tipoPermisoNinguno);
		this.crearPermisoAdministrador(aula, recursoDatosPersonales, tipoPermisoNinguno);
		this.crearPermisoAdministrador(aula, recursoEstadisticas, tipoPermisoLectura);
		this.crearPermisoAdministrador(aula, recursoEstadisticasAcceso, tipoPermisoLectura);
		this.crearPermisoAdministrador(aula, recursoActividades, tipoPermisoNinguno);
		this.crearPermisoAdministrador(aula, recursoFaq, tipoPermisoNinguno);
		this.crearPermisoAdministrador(aula, recursoForoOpinion, tipoPermisoLectura);
		this.crearPermisoAdministrador(aula, recursoForoAsunto, tipoPermisoLectura);
		this.crearPermisoAdministrador(aula, recursoInformacion, tipoPermisoEscritura);
		this.crearPermisoAdministrador(aula, recursoInicio, tipoPermisoLectura);
		this.crearPermisoAdministrador(aula, recursoMaterial, tipoPermisoEscritura);
		this.crearPermisoAdministrador(aula, recursoMaterialAdicional, tipoPermisoNinguno);
		this.crearPermisoAdministrador(aula, recursoSoftware, tipoPermisoEscritura);
		this.crearPermisoAdministrador(aula, recursoBibliografia, tipoPermisoLectura);
		this.crearPermisoAdministrador(aula, recursoEnlaces, tipoPermisoLectura);
		this.crearPermisoAdministrador(aula, recursoNoticias, tipoPermisoEscritura);
		this.crearPermisoAdministrador(aula, recursoPizarron, tipoPermisoNinguno);
		this.crearPermisoAdministrador(aula, recursoSecretaria, tipoPermisoNinguno);
		this.crearPermisoAdministrador(aula, recursoContactos, tipoPermisoEscritura);
		this.crearPermisoAdministrador(aula, recursoSeguimiento, tipoPermisoLectura);
		this.crearPermisoAdministrador(aula, recursoBuscarUsuario, tipoPermisoEscritura);
		this.crearPermisoAdministrador(aula, recursoListadoAlumnos, tipoPermisoEscritura);
		this.crearPermisoAdministrador(aula, recursoCargaAlumnsoDesdeArchivo, tipoPermisoEscritura);
		this.crearPermisoAdministrador(aula, recursoConfiguracionAula, tipoPermisoEscritura);
		this.crearPermisoAdministrador(aula, recursoAsignarMiembrosEquipoDocente, tipoPermisoEscritura);
		this.crearPermisoAdministrador(aula, recursoAsignarAlumnosComisiones, tipoPermisoEscritura);
		this.crearPermisoAdministrador(aula, recursoCrearComisiones, tipoPermisoEscritura);
		this.crearPermisoAdministrador(aula, recursoAgregarQuitarTipoUsuario, tipoPermisoEscritura);
	}
	
	
	/**
	 * Classroom-only list for AdministradorMateriales: 22 entries through
	 * crearPermisoAdministradorMateriales, with no management resources. Four entries are
	 * tipoPermisoEscritura (Informacion, Material, Software, Noticias). Seven are
	 * tipoPermisoLectura (Alertas, Calendario, Inicio, Bibliografia, Enlaces, Contactos,
	 * Seguimiento). The other eleven, including both forums and both statistics resources, are
	 * tipoPermisoNinguno.
	 */
	public void cargarPermisosAdministradorMaterialesAula(Aula aula) 
	{
		this.crearPermisoAdministradorMateriales(aula, recursoAlertas, tipoPermisoLectura);
		this.crearPermisoAdministradorMateriales(aula, recursoCalendario, tipoPermisoLectura);
		this.crearPermisoAdministradorMateriales(aula, recursoChat, tipoPermisoNinguno);
		this.crearPermisoAdministradorMateriales(aula, recursoDatosPersonales, tipoPermisoNinguno);
		this.crearPermisoAdministradorMateriales(aula, recursoEstadisticas, tipoPermisoNinguno);
		this.crearPermisoAdministradorMateriales(aula, recursoEstadisticasAcceso, tipoPermisoNinguno);
		this.crearPermisoAdministradorMateriales(aula, recursoActividades, tipoPermisoNinguno);
		this.crearPermisoAdministradorMateriales(aula, recursoFaq, tipoPermisoNinguno);
		this.crearPermisoAdministradorMateriales(aula, recursoForoOpinion, tipoPermisoNinguno);
		this.crearPermisoAdministradorMateriales(aula, recursoForoAsunto, tipoPermisoNinguno);
		// Informacion, Material, Software and Noticias also get tipoPermisoEscritura in
		// cargarPermisosAdministrativoAula, so the two classroom roles share these four write
		// entries.
		this.crearPermisoAdministradorMateriales(aula, recursoInformacion, tipoPermisoEscritura);
		this.crearPermisoAdministradorMateriales(aula, recursoInicio, tipoPermisoLectura);
		this.crearPermisoAdministradorMateriales(aula, recursoMaterial, tipoPermisoEscritura);
		this.crearPermisoAdministradorMateriales(aula, recursoMaterialAdicional, tipoPermisoNinguno);
		this.crearPermisoAdministradorMateriales(aula, recursoSoftware, tipoPermisoEscritura);
		this.crearPermisoAdministradorMateriales(aula, recursoBibliografia, tipoPermisoLectura);
		this.crearPermisoAdministradorMateriales(aula, recursoEnlaces, tipoPermisoLectura);
		this.crearPermisoAdministradorMateriales(aula, recursoNoticias, tipoPermisoEscritura);
		this.crearPermisoAdministradorMateriales(aula, recursoPizarron, tipoPermisoNinguno);
		// Every role list that names Secretaria passes tipoPermisoNinguno for it, this one
		// included.
		this.crearPermisoAdministradorMateriales(aula, recursoSecretaria, tipoPermisoNinguno);
		this.crearPermisoAdministradorMateriales(aula, recursoContactos, tipoPermisoLectura);
		this.crearPermisoAdministradorMateriales(aula, recursoSeguimiento, tipoPermisoLectura);
	}
	
}
