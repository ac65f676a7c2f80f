/*
 * Loads the per-role permission lists for an Aula. cargarPermisosAula and cargarPermisosComision
 * each run a fixed set of role loaders, and each loader makes one inherited crearPermiso<Role>
 * call per resource. Each call pairs an inherited recurso field with one of three inherited
 * levels: tipoPermisoNinguno, tipoPermisoLectura or tipoPermisoEscritura. Aula and comision lists
 * for the same role are kept apart and differ, most clearly on activities. Every aula list either
 * omits the activity resources or sets them to Ninguno, while every comision list except Lector's
 * grants at least Lectura on recursoActividades. The class declares no fields, so the two entry
 * methods share only inherited state.
 */
package server.secretaria.aula;

import persistencia.Persistencia;
import persistencia.dominio.Aula;

/**
 * Every crearPermiso<Role> helper, recurso field and tipoPermiso level used below is inherited
 * from CreaPermisos, since none is declared in this class.
 */
public class CreaPermisosAgronomiaGenetica extends CreaPermisos {
	/**
	 * Hands the Persistencia straight to CreaPermisos and keeps nothing itself. The throws
	 * Exception clause makes callers handle or rethrow whatever construction raises.
	 */
	public CreaPermisosAgronomiaGenetica(Persistencia persistencia)
			throws Exception {
		super(persistencia);
	}

	/**
	 * Runs twelve aula-level loaders, one per role, each with the same Aula.
	 * cargarPermisosAdministradorMaterialesAula is called only from here, because
	 * cargarPermisosComision runs no AdministradorMateriales loader. cargarPermisosWebMaster is
	 * the one loader this method shares with cargarPermisosComision.
	 */
	public void cargarPermisosAula(Aula aula) {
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
        // The same inherited call, with the same argument, is made from cargarPermisosComision, so
        // this method has no separate aula-level WebMaster loader.
        cargarPermisosWebMaster(aula);
        cargarPermisosLectorAula(aula);
	}
	
	/**
	 * Comision-level entry point with eleven loaders: every role from cargarPermisosAula except
	 * AdministradorMateriales. Here the Lector loader runs before cargarPermisosWebMaster, while
	 * in cargarPermisosAula it runs after it.
	 */
	public void cargarPermisosComision(Aula aula) {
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
	}

	/**
	 * Asesor at aula level has 22 entries and is mostly read-only. No activity resource appears,
	 * and recursoForoOpinion is the only resource set to Escritura.
	 */
	public void cargarPermisosAsesorAula(Aula aula) {
		crearPermisoAsesor(aula, recursoAlertas,				tipoPermisoLectura);
        crearPermisoAsesor(aula, recursoCalendario, 			tipoPermisoLectura);
        // Chat is Ninguno for Asesor at both levels. Across this file, only the two Veedor lists
        // grant recursoChat anything other than Ninguno.
        crearPermisoAsesor(aula, recursoChat, 					tipoPermisoNinguno);
        crearPermisoAsesor(aula, recursoDatosPersonales, 		tipoPermisoNinguno);
        crearPermisoAsesor(aula, recursoEstadisticas,			tipoPermisoLectura);
        crearPermisoAsesor(aula, recursoEstadisticasAcceso,		tipoPermisoLectura);
        // Faq is Ninguno here but Lectura in cargarPermisosAsesorComision, and recursoPizarron
        // below changes the same way.
        crearPermisoAsesor(aula, recursoFaq, 					tipoPermisoNinguno);
        crearPermisoAsesor(aula, recursoForoOpinion, 			tipoPermisoEscritura);
        crearPermisoAsesor(aula, recursoForoAsunto,  			tipoPermisoLectura);
        crearPermisoAsesor(aula, recursoInformacion, 			tipoPermisoLectura);
        crearPermisoAsesor(aula, recursoInicio,			 		tipoPermisoLectura);
        crearPermisoAsesor(aula, recursoMaterial,  				tipoPermisoLectura);
        crearPermisoAsesor(aula, recursoBibliografia,			tipoPermisoLectura);
	    crearPermisoAsesor(aula, recursoEnlaces, 				tipoPermisoLectura);
	    crearPermisoAsesor(aula, recursoSoftware, 				tipoPermisoLectura);
	    crearPermisoAsesor(aula, recursoMaterialAdicional,		tipoPermisoLectura);	    
        crearPermisoAsesor(aula, recursoNoticias,  				tipoPermisoLectura);
        crearPermisoAsesor(aula, recursoPizarron,  				tipoPermisoNinguno);
        crearPermisoAsesor(aula, recursoSecretaria,  			tipoPermisoNinguno);
        crearPermisoAsesor(aula, recursoContactos,  			tipoPermisoLectura);
        crearPermisoAsesor(aula, recursoSeguimiento,  			tipoPermisoLectura);
        // recursoAdministracion is named only in the two Asesor lists of this file, and it is
        // Ninguno both times.
        crearPermisoAsesor(aula, recursoAdministracion, tipoPermisoNinguno);
	}
	
	/**
	 * The comision list for Asesor has 27 entries: the 22 aula entries plus four activity
	 * resources and recursoCalificacionesVistaTutor, all Lectura. Faq and Pizarron are raised from
	 * Ninguno to Lectura, and ForoOpinion is still the only Escritura grant.
	 */
	public void cargarPermisosAsesorComision(Aula aula) {
		crearPermisoAsesor(aula, recursoAlertas,				tipoPermisoLectura);
        crearPermisoAsesor(aula, recursoCalendario, 			tipoPermisoLectura);
        crearPermisoAsesor(aula, recursoChat, 					tipoPermisoNinguno);
        crearPermisoAsesor(aula, recursoDatosPersonales, 		tipoPermisoNinguno);
        crearPermisoAsesor(aula, recursoEstadisticas,			tipoPermisoLectura);
        crearPermisoAsesor(aula, recursoEstadisticasAcceso,		tipoPermisoLectura);
        // All four activity resources are given together and at the same level, Lectura. The
        // Administrativo, Director, Invitado and Responsable comision lists also name all four,
        // but Responsable writes three of them.
        crearPermisoAsesor(aula, recursoActividades,			tipoPermisoLectura);
        crearPermisoAsesor(aula, recursoRecibirYEvaluarActividades,	tipoPermisoLectura);
        crearPermisoAsesor(aula, recursoEvaluarActividades,	tipoPermisoLectura);
        crearPermisoAsesor(aula, recursoCrearActividades,	tipoPermisoLectura);
        crearPermisoAsesor(aula, recursoFaq,					tipoPermisoLectura);
        crearPermisoAsesor(aula, recursoForoOpinion, 			tipoPermisoEscritura);
        crearPermisoAsesor(aula, recursoForoAsunto,  			tipoPermisoLectura);
        crearPermisoAsesor(aula, recursoInformacion, 			tipoPermisoLectura);
        crearPermisoAsesor(aula, recursoInicio,			 		tipoPermisoLectura);
        crearPermisoAsesor(aula, recursoMaterial,  				tipoPermisoLectura);
        crearPermisoAsesor(aula, recursoBibliografia,			tipoPermisoLectura);
	    crearPermisoAsesor(aula, recursoEnlaces, 				tipoPermisoLectura);
	    crearPermisoAsesor(aula, recursoSoftware, 				tipoPermisoLectura);
	    crearPermisoAsesor(aula, recursoMaterialAdicional,		tipoPermisoLectura);	    
        crearPermisoAsesor(aula, recursoNoticias,  				tipoPermisoLectura);
        crearPermisoAsesor(aula, recursoPizarron,  				tipoPermisoLectura);
        crearPermisoAsesor(aula, recursoSecretaria,  			tipoPermisoNinguno);
        crearPermisoAsesor(aula, recursoContactos,  			tipoPermisoLectura);
        crearPermisoAsesor(aula, recursoSeguimiento, tipoPermisoLectura);
        // Besides this list, only cargarPermisosVeedorComision grants
        // recursoCalificacionesVistaTutor, and no aula list names it.
        crearPermisoAsesor(aula, recursoCalificacionesVistaTutor, 	tipoPermisoLectura);
        crearPermisoAsesor(aula, recursoAdministracion, tipoPermisoNinguno);
	}
	
	/**
	 * MonitorSIAT at comision level has 31 entries. Besides the eight management resources it
	 * writes Informacion, MaterialAdicional, Software, Enlaces and Noticias. Of the activity
	 * resources only Actividades and RecibirYEvaluarActividades are listed, both as Lectura;
	 * EvaluarActividades and CrearActividades get no call for this role.
	 */
	public void cargarPermisosMonitorSIATComision(Aula aula) {
		crearPermisoMonitorSiat(aula, recursoAlertas,				tipoPermisoLectura);
		// Calendario is Lectura here but Escritura in cargarPermisosMonitorSIATAula, so here the
		// aula list grants more than the comision one. Software in the Administrativo lists and
		// Informacion in the Docente lists work the same way.
		crearPermisoMonitorSiat(aula, recursoCalendario, 			tipoPermisoLectura);
		crearPermisoMonitorSiat(aula, recursoChat, 					tipoPermisoNinguno);
		crearPermisoMonitorSiat(aula, recursoDatosPersonales, 		tipoPermisoNinguno);
		crearPermisoMonitorSiat(aula, recursoEstadisticas,			tipoPermisoLectura);
		crearPermisoMonitorSiat(aula, recursoEstadisticasAcceso,	tipoPermisoLectura);
        crearPermisoMonitorSiat(aula, recursoActividades,	tipoPermisoLectura);
        crearPermisoMonitorSiat(aula, recursoRecibirYEvaluarActividades,	tipoPermisoLectura);
		crearPermisoMonitorSiat(aula, recursoFaq, 					tipoPermisoLectura);
		crearPermisoMonitorSiat(aula, recursoForoOpinion, 			tipoPermisoLectura);
		crearPermisoMonitorSiat(aula, recursoForoAsunto,  			tipoPermisoLectura);
		crearPermisoMonitorSiat(aula, recursoInformacion, 			tipoPermisoEscritura);
		crearPermisoMonitorSiat(aula, recursoInicio,			 	tipoPermisoLectura);
		crearPermisoMonitorSiat(aula, recursoMaterial,  			tipoPermisoLectura);
		// MaterialAdicional is Escritura here but Ninguno in the MonitorSIAT aula list.
		// recursoEnlaces likewise drops from Escritura here to Lectura there.
		crearPermisoMonitorSiat(aula, recursoMaterialAdicional,		tipoPermisoEscritura);
		crearPermisoMonitorSiat(aula, recursoSoftware, 				tipoPermisoEscritura);
		crearPermisoMonitorSiat(aula, recursoBibliografia,			tipoPermisoLectura);
		crearPermisoMonitorSiat(aula, recursoEnlaces, 				tipoPermisoEscritura);
		crearPermisoMonitorSiat(aula, recursoNoticias,  			tipoPermisoEscritura);
		crearPermisoMonitorSiat(aula, recursoPizarron,  			tipoPermisoLectura);
		crearPermisoMonitorSiat(aula, recursoSecretaria,  			tipoPermisoNinguno);
		crearPermisoMonitorSiat(aula, recursoContactos,  			tipoPermisoLectura);
        crearPermisoMonitorSiat(aula, recursoSeguimiento, 			tipoPermisoLectura);
        // From here on, the eight management resources get Escritura, in a fixed order. The same
        // block, in the same order, closes the MonitorSIAT, Administrativo, Responsable and
        // Director lists at both levels, and no other role receives any of these resources.
        crearPermisoMonitorSiat(aula, recursoBuscarUsuario, tipoPermisoEscritura);  
        crearPermisoMonitorSiat(aula, recursoListadoAlumnos, tipoPermisoEscritura);  
        crearPermisoMonitorSiat(aula, recursoCargaAlumnsoDesdeArchivo, tipoPermisoEscritura);  
        crearPermisoMonitorSiat(aula, recursoConfiguracionAula, tipoPermisoEscritura);  
        crearPermisoMonitorSiat(aula, recursoAsignarMiembrosEquipoDocente,	tipoPermisoEscritura);
        crearPermisoMonitorSiat(aula, recursoAsignarAlumnosComisiones,	tipoPermisoEscritura);
        crearPermisoMonitorSiat(aula, recursoCrearComisiones,	tipoPermisoEscritura);
        crearPermisoMonitorSiat(aula, recursoAgregarQuitarTipoUsuario,	tipoPermisoEscritura);
	}
	
	public void cargarPermisosColaboradorAula(Aula aula) {
	}

	public void cargarPermisosColaboradorComision(Aula aula) {
	}

	public void cargarPermisosCoordinadorAula(Aula aula) {
	}

	public void cargarPermisosCoordinadorComision(Aula aula) {
	}

	/**
	 * The Administrativo comision list is written through crearPermisoAdministrador, the same
	 * helper as the aula list. Compared with the aula list it adds RecibirYEvaluar, Evaluar and
	 * CrearActividades as Lectura. It raises Actividades, Faq, MaterialAdicional and Pizarron from
	 * Ninguno to Lectura, and lowers Software from Escritura to Lectura.
	 */
	public void cargarPermisosAdministrativoComision(Aula aula) {
		crearPermisoAdministrador(aula, recursoAlertas,					tipoPermisoLectura);
        crearPermisoAdministrador(aula, recursoCalendario, 				tipoPermisoEscritura);
	    crearPermisoAdministrador(aula, recursoChat, 					tipoPermisoNinguno);
        crearPermisoAdministrador(aula, recursoDatosPersonales, 		tipoPermisoNinguno);
	    crearPermisoAdministrador(aula, recursoEstadisticas,			tipoPermisoLectura);
	    crearPermisoAdministrador(aula, recursoEstadisticasAcceso,		tipoPermisoLectura);
        crearPermisoAdministrador(aula, recursoActividades,	tipoPermisoLectura);
        crearPermisoAdministrador(aula, recursoRecibirYEvaluarActividades,	tipoPermisoLectura);
        crearPermisoAdministrador(aula, recursoEvaluarActividades,	tipoPermisoLectura);
        crearPermisoAdministrador(aula, recursoCrearActividades,	tipoPermisoLectura);
	    crearPermisoAdministrador(aula, recursoFaq,						tipoPermisoLectura);
        crearPermisoAdministrador(aula, recursoForoOpinion, 			tipoPermisoLectura);
        crearPermisoAdministrador(aula, recursoForoAsunto,  			tipoPermisoLectura);
        // Informacion is writable for Administrativo, MonitorSIAT and Responsable at both levels,
        // but for Docente only at aula level.
        crearPermisoAdministrador(aula, recursoInformacion, 			tipoPermisoEscritura);
        crearPermisoAdministrador(aula, recursoInicio,			 		tipoPermisoLectura);
        crearPermisoAdministrador(aula, recursoMaterial,  				tipoPermisoEscritura);
        crearPermisoAdministrador(aula, recursoMaterialAdicional,		tipoPermisoLectura);
        crearPermisoAdministrador(aula, recursoSoftware, 				tipoPermisoLectura);
        crearPermisoAdministrador(aula, recursoBibliografia,			tipoPermisoLectura);
        crearPermisoAdministrador(aula, recursoEnlaces, 				tipoPermisoLectura);
        crearPermisoAdministrador(aula, recursoNoticias,  				tipoPermisoEscritura);
        crearPermisoAdministrador(aula, recursoPizarron,  				tipoPermisoLectura);
        // recursoSecretaria is Ninguno in every list of this file that names it. The Director and
        // Lector lists leave it out, so no role here is granted more than Ninguno on it.
        crearPermisoAdministrador(aula, recursoSecretaria,  			tipoPermisoNinguno);
        // Contactos is Escritura at both levels for Administrativo, Responsable, Director and
        // Docente. Every other role that names it gets Lectura.
        crearPermisoAdministrador(aula, recursoContactos,  				tipoPermisoEscritura);
        crearPermisoAdministrador(aula, recursoSeguimiento, tipoPermisoLectura);
        crearPermisoAdministrador(aula, recursoBuscarUsuario, tipoPermisoEscritura);  
        crearPermisoAdministrador(aula, recursoListadoAlumnos, tipoPermisoEscritura);  
        crearPermisoAdministrador(aula, recursoCargaAlumnsoDesdeArchivo, tipoPermisoEscritura);  
        crearPermisoAdministrador(aula, recursoConfiguracionAula, tipoPermisoEscritura);  
        crearPermisoAdministrador(aula, recursoAsignarMiembrosEquipoDocente,	tipoPermisoEscritura);
        crearPermisoAdministrador(aula, recursoAsignarAlumnosComisiones,	tipoPermisoEscritura);
        crearPermisoAdministrador(aula, recursoCrearComisiones,	tipoPermisoEscritura);
        crearPermisoAdministrador(aula, recursoAgregarQuitarTipoUsuario,	tipoPermisoEscritura);
	}

	/**
	 * MonitorSIAT at aula level has 30 entries. Compared with the comision list it writes
	 * Calendario and only reads Enlaces. It sets Actividades, Faq, MaterialAdicional and Pizarron
	 * to Ninguno, and it has no RecibirYEvaluarActividades entry.
	 */
	public void cargarPermisosMonitorSIATAula(Aula aula) {
		crearPermisoMonitorSiat(aula, recursoAlertas,				tipoPermisoLectura);
		crearPermisoMonitorSiat(aula, recursoCalendario, 			tipoPermisoEscritura);
		crearPermisoMonitorSiat(aula, recursoChat, 					tipoPermisoNinguno);
		crearPermisoMonitorSiat(aula, recursoDatosPersonales, 		tipoPermisoNinguno);
		crearPermisoMonitorSiat(aula, recursoEstadisticas,			tipoPermisoLectura);
		crearPermisoMonitorSiat(aula, recursoEstadisticasAcceso,	tipoPermisoLectura);
		// recursoActividades is named here as Ninguno rather than left out. The Administrativo,
		// AdministradorMateriales, Alumno and Veedor aula lists do the same, while the Asesor,
		// Responsable, Director, Docente and Invitado aula lists omit it.
		crearPermisoMonitorSiat(aula, recursoActividades,	tipoPermisoNinguno);
		crearPermisoMonitorSiat(aula, recursoFaq, 					tipoPermisoNinguno);
		crearPermisoMonitorSiat(aula, recursoForoOpinion, 			tipoPermisoLectura);
		crearPermisoMonitorSiat(aula, recursoForoAsunto,  			tipoPermisoLectura);
		crearPermisoMonitorSiat(aula, recursoInformacion, 			tipoPermisoEscritura);
		crearPermisoMonitorSiat(aula, recursoInicio,			 	tipoPermisoLectura);
		crearPermisoMonitorSiat(aula, recursoMaterial,  			tipoPermisoLectura);
		crearPermisoMonitorSiat(aula, recursoMaterialAdicional,		tipoPermisoNinguno);
		crearPermisoMonitorSiat(aula, recursoSoftware, 				tipoPermisoEscritura);
		crearPermisoMonitorSiat(aula, recursoBibliografia,			tipoPermisoLectura);
		crearPermisoMonitorSiat(aula, recursoEnlaces, 				tipoPermisoLectura);		
		crearPermisoMonitorSiat(aula, recursoNoticias,  			tipoPermisoEscritura);
		crearPermisoMonitorSiat(aula, recursoPizarron,  			tipoPermisoNinguno);
		crearPermisoMonitorSiat(aula, recursoSecretaria,  			tipoPermisoNinguno);
		crearPermisoMonitorSiat(aula, recursoContactos,  			tipoPermisoLectura);
        crearPermisoMonitorSiat(aula, recursoSeguimiento, 			tipoPermisoLectura);
        crearPermisoMonitorSiat(aula, recursoBuscarUsuario, tipoPermisoEscritura);  
        crearPermisoMonitorSiat(aula, recursoListadoAlumnos, tipoPermisoEscritura);  
        crearPermisoMonitorSiat(aula, recursoCargaAlumnsoDesdeArchivo, tipoPermisoEscritura);  
        crearPermisoMonitorSiat(aula, recursoConfiguracionAula, tipoPermisoEscritura);  
        crearPermisoMonitorSiat(aula, recursoAsignarMiembrosEquipoDocente,	tipoPermisoEscritura);
        crearPermisoMonitorSiat(aula, recursoAsignarAlumnosComisiones,	tipoPermisoEscritura);
        crearPermisoMonitorSiat(aula, recursoCrearComisiones,	tipoPermisoEscritura);
        crearPermisoMonitorSiat(aula, recursoAgregarQuitarTipoUsuario,	tipoPermisoEscritura);        
	}

	/**
	 * Responsable at comision level has 32 entries and no recursoDatosPersonales entry. It writes
	 * Calendario, Faq, both forums, Informacion, Material, Enlaces, Software, MaterialAdicional,
	 * Noticias, Contactos and the management block. Chat, Bibliografia, Pizarron and Secretaria
	 * are Ninguno.
	 */
	public void cargarPermisosResponsableComision(Aula aula) {
		crearPermisoResponsable(aula, recursoAlertas,			tipoPermisoLectura);
	    crearPermisoResponsable(aula, recursoCalendario,		tipoPermisoEscritura);
	    crearPermisoResponsable(aula, recursoChat, 				tipoPermisoNinguno);
	    crearPermisoResponsable(aula, recursoEstadisticas,		tipoPermisoLectura);
	    crearPermisoResponsable(aula, recursoEstadisticasAcceso,tipoPermisoLectura);
	    // Actividades itself is only Lectura, while RecibirYEvaluar, Evaluar and CrearActividades
	    // below are Escritura. cargarPermisosDocenteComision uses the same split.
	    crearPermisoResponsable(aula, recursoActividades,	tipoPermisoLectura);
	    crearPermisoResponsable(aula, recursoRecibirYEvaluarActividades,	tipoPermisoEscritura);
	    crearPermisoResponsable(aula, recursoEvaluarActividades,	tipoPermisoEscritura);
	    crearPermisoResponsable(aula, recursoCrearActividades,	tipoPermisoEscritura);
	    crearPermisoResponsable(aula, recursoFaq, 				tipoPermisoEscritura);
	    crearPermisoResponsable(aula, recursoForoOpinion, 		tipoPermisoEscritura);
	    crearPermisoResponsable(aula, recursoForoAsunto, 		tipoPermisoEscritura);
	    crearPermisoResponsable(aula, recursoInformacion,		tipoPermisoEscritura);
	    crearPermisoResponsable(aula, recursoInicio,		 	tipoPermisoLectura);
	    crearPermisoResponsable(aula, recursoMaterial, 			tipoPermisoEscritura);
	    // Bibliografia is Ninguno here and has no entry in cargarPermisosResponsableAula. Docente
	    // and Alumno also get Ninguno on it at comision level.
	    crearPermisoResponsable(aula, recursoBibliografia,		tipoPermisoNinguno);
	    crearPermisoResponsable(aula, recursoEnlaces, 			tipoPermisoEscritura);
	    crearPermisoResponsable(aula, recursoSoftware, 			tipoPermisoEscritura);
	    crearPermisoResponsable(aula, recursoMaterialAdicional, tipoPermisoEscritura);	    
	    crearPermisoResponsable(aula, recursoNoticias, 			tipoPermisoEscritura);
	    crearPermisoResponsable(aula, recursoPizarron, 			tipoPermisoNinguno);
	    crearPermisoResponsable(aula, recursoSecretaria, 		tipoPermisoNinguno);
	    crearPermisoResponsable(aula, recursoContactos, 		tipoPermisoEscritura);
	    crearPermisoResponsable(aula, recursoSeguimiento, tipoPermisoLectura);
	    crearPermisoResponsable(aula, recursoBuscarUsuario, tipoPermisoEscritura);  
	    crearPermisoResponsable(aula, recursoListadoAlumnos, tipoPermisoEscritura);  
	    crearPermisoResponsable(aula, recursoCargaAlumnsoDesdeArchivo, tipoPermisoEscritura);  
	    crearPermisoResponsable(aula, recursoConfiguracionAula, tipoPermisoEscritura);  
	    crearPermisoResponsable(aula, recursoAsignarMiembrosEquipoDocente,	tipoPermisoEscritura);
	    crearPermisoResponsable(aula, recursoAsignarAlumnosComisiones,	tipoPermisoEscritura);
	    crearPermisoResponsable(aula, recursoCrearComisiones,	tipoPermisoEscritura);
	    crearPermisoResponsable(aula, recursoAgregarQuitarTipoUsuario,	tipoPermisoEscritura);
	}

	/**
	 * Director at comision level has 31 entries, with no recursoDatosPersonales or
	 * recursoSecretaria entry. Calendario, Material, Contactos and the management block are
	 * Escritura and Chat is Ninguno. Every other resource, including all four activity resources
	 * and Pizarron, is Lectura.
	 */
	public void cargarPermisosDirectorComision(Aula aula) {
		crearPermisoDirector(aula, recursoAlertas,			tipoPermisoLectura);
		// Calendario is Escritura here but Lectura in cargarPermisosDirectorAula, the reverse of
		// the MonitorSIAT pair.
		crearPermisoDirector(aula, recursoCalendario,		tipoPermisoEscritura);
		crearPermisoDirector(aula, recursoChat, 			tipoPermisoNinguno);
        crearPermisoDirector(aula, recursoEstadisticas,		tipoPermisoLectura);
        crearPermisoDirector(aula, recursoEstadisticasAcceso,tipoPermisoLectura);
        crearPermisoDirector(aula, recursoActividades,	tipoPermisoLectura);
        crearPermisoDirector(aula, recursoRecibirYEvaluarActividades,	tipoPermisoLectura);
        crearPermisoDirector(aula, recursoEvaluarActividades,	tipoPermisoLectura);
        crearPermisoDirector(aula, recursoCrearActividades,	tipoPermisoLectura);
        crearPermisoDirector(aula, recursoFaq, 				tipoPermisoLectura);
        crearPermisoDirector(aula, recursoForoOpinion, 		tipoPermisoLectura);
        crearPermisoDirector(aula, recursoForoAsunto, 		tipoPermisoLectura);
        crearPermisoDirector(aula, recursoInformacion,		tipoPermisoLectura);
        crearPermisoDirector(aula, recursoInicio,		 	tipoPermisoLectura);
        crearPermisoDirector(aula, recursoMaterial, 		tipoPermisoEscritura);
        crearPermisoDirector(aula, recursoBibliografia,		tipoPermisoLectura);
        crearPermisoDirector(aula, recursoEnlaces, 			tipoPermisoLectura);
        crearPermisoDirector(aula, recursoSoftware, 		tipoPermisoLectura);
        crearPermisoDirector(aula, recursoMaterialAdicional,tipoPermisoLectura);	    
        crearPermisoDirector(aula, recursoNoticias, 		tipoPermisoLectura);
        crearPermisoDirector(aula, recursoPizarron, 		tipoPermisoLectura);
        crearPermisoDirector(aula, recursoContactos, 		tipoPermisoEscritura);
        crearPermisoDirector(aula, recursoSeguimiento, tipoPermisoLectura);
        crearPermisoDirector(aula, recursoBuscarUsuario, tipoPermisoEscritura);  
        crearPermisoDirector(aula, recursoListadoAlumnos, tipoPermisoEscritura);  
        crearPermisoDirector(aula, recursoCargaAlumnsoDesdeArchivo, tipoPermisoEscritura);  
        crearPermisoDirector(aula, recursoConfiguracionAula, tipoPermisoEscritura);  
        crearPermisoDirector(aula, recursoAsignarMiembrosEquipoDocente,	tipoPermisoEscritura);
        crearPermisoDirector(aula, recursoAsignarAlumnosComisiones,	tipoPermisoEscritura);
        crearPermisoDirector(aula, recursoCrearComisiones,	tipoPermisoEscritura);
        crearPermisoDirector(aula, recursoAgregarQuitarTipoUsuario,	tipoPermisoEscritura);        
	}

	/**
	 * Alumno at comision level has 21 entries, with no Chat or DatosPersonales entry. Only
	 * recursoEnviarActividadesYVerCalificaciones and recursoForoOpinion are writable. Both
	 * statistics resources, Bibliografia, Pizarron and Secretaria are Ninguno, and all the rest
	 * are Lectura.
	 */
	public void cargarPermisosAlumnoComision(Aula aula) {
		crearPermisoAlumno(aula,recursoAlertas,				tipoPermisoLectura);
	    crearPermisoAlumno(aula,recursoCalendario,			tipoPermisoLectura);
        crearPermisoAlumno(aula,recursoEstadisticas,		tipoPermisoNinguno);
        crearPermisoAlumno(aula,recursoEstadisticasAcceso,	tipoPermisoNinguno);
        crearPermisoAlumno(aula,recursoActividades,			tipoPermisoLectura);
        // recursoEnviarActividadesYVerCalificaciones is named only in the two Alumno lists. It is
        // Escritura here and Ninguno in cargarPermisosAlumnoAula.
        crearPermisoAlumno(aula,recursoEnviarActividadesYVerCalificaciones,	tipoPermisoEscritura);        
        crearPermisoAlumno(aula,recursoFaq, 				tipoPermisoLectura);
        crearPermisoAlumno(aula,recursoForoOpinion, 		tipoPermisoEscritura);
        crearPermisoAlumno(aula,recursoForoAsunto, 			tipoPermisoLectura);
        crearPermisoAlumno(aula,recursoInformacion,			tipoPermisoLectura);
        crearPermisoAlumno(aula,recursoInicio,		 		tipoPermisoLectura);
        crearPermisoAlumno(aula,recursoMaterial, 			tipoPermisoLectura);
        crearPermisoAlumno(aula,recursoBibliografia,		tipoPermisoNinguno);
        crearPermisoAlumno(aula,recursoEnlaces, 			tipoPermisoLectura);
        crearPermisoAlumno(aula,recursoSoftware, 			tipoPermisoLectura);
        crearPermisoAlumno(aula,recursoMaterialAdicional,	tipoPermisoLectura);	    
        crearPermisoAlumno(aula,recursoNoticias, 			tipoPermisoLectura);
        crearPermisoAlumno(aula,recursoPizarron, 			tipoPermisoNinguno);
        crearPermisoAlumno(aula,recursoSecretaria,			tipoPermisoNinguno);
        crearPermisoAlumno(aula,recursoContactos, 			tipoPermisoLectura);
        crearPermisoAlumno(aula,recursoSeguimiento, tipoPermisoLectura);
	}

	public void cargarPermisosTutorAula(Aula aula) {
	}

	/**
	 * Administrativo at aula level has 30 entries, written through crearPermisoAdministrador.
	 * Software is Escritura here, unlike at comision level. Actividades, Faq, MaterialAdicional
	 * and Pizarron are Ninguno, and the other three activity resources have no entry.
	 */
	public void cargarPermisosAdministrativoAula(Aula aula) {
		crearPermisoAdministrador(aula, recursoAlertas,					tipoPermisoLectura);
        crearPermisoAdministrador(aula, recursoCalendario, 				tipoPermisoEscritura);
	    crearPermisoAdministrador(aula, recursoChat, 					tipoPermisoNinguno);
        crearPermisoAdministrador(aula, recursoDatosPersonales, 		tipoPermisoNinguno);
	    crearPermisoAdministrador(aula, recursoEstadisticas,			tipoPermisoLectura);
	    crearPermisoAdministrador(aula, recursoEstadisticasAcceso,		tipoPermisoLectura);
        crearPermisoAdministrador(aula, recursoActividades,	tipoPermisoNinguno);
	    crearPermisoAdministrador(aula, recursoFaq,						tipoPermisoNinguno);
        crearPermisoAdministrador(aula, recursoForoOpinion, 			tipoPermisoLectura);
        crearPermisoAdministrador(aula, recursoForoAsunto,  			tipoPermisoLectura);
        crearPermisoAdministrador(aula, recursoInformacion, 			tipoPermisoEscritura);
        crearPermisoAdministrador(aula, recursoInicio,			 		tipoPermisoLectura);
        crearPermisoAdministrador(aula, recursoMaterial,  				tipoPermisoEscritura);
        crearPermisoAdministrador(aula, recursoMaterialAdicional,		tipoPermisoNinguno);
        crearPermisoAdministrador(aula, recursoSoftware, 				tipoPermisoEscritura);
        crearPermisoAdministrador(aula, recursoBibliografia,			tipoPermisoLectura);
        crearPermisoAdministrador(aula, recursoEnlaces, 				tipoPermisoLectura);
        crearPermisoAdministrador(aula, recursoNoticias,  				tipoPermisoEscritura);
        crearPermisoAdministrador(aula, recursoPizarron,  				tipoPermisoNinguno);
        crearPermisoAdministrador(aula, recursoSecretaria,  			tipoPermisoNinguno);
        crearPermisoAdministrador(aula, recursoContactos,  				tipoPermisoEscritura);
        crearPermisoAdministrador(aula, recursoSeguimiento, tipoPermisoLectura);
        crearPermisoAdministrador(aula, recursoBuscarUsuario, tipoPermisoEscritura);  
        crearPermisoAdministrador(aula, recursoListadoAlumnos, tipoPermisoEscritura);  
        crearPermisoAdministrador(aula, recursoCargaAlumnsoDesdeArchivo, tipoPermisoEscritura);  
        crearPermisoAdministrador(aula, recursoConfiguracionAula, tipoPermisoEscritura);  
        crearPermisoAdministrador(aula, recursoAsignarMiembrosEquipoDocente,	tipoPermisoEscritura);
        crearPermisoAdministrador(aula, recursoAsignarAlumnosComisiones,	tipoPermisoEscritura);
        crearPermisoAdministrador(aula, recursoCrearComisiones,	tipoPermisoEscritura);
        crearPermisoAdministrador(aula, recursoAgregarQuitarTipoUsuario,	tipoPermisoEscritura);
	}

	/**
	 * AdministradorMateriales has 22 entries, made through crearPermisoAdministradorMateriales,
	 * and only an aula-level loader. Its Escritura set is Informacion, Material, Software and
	 * Noticias. Its Lectura set is Alertas, Calendario, Inicio, Bibliografia, Enlaces, Contactos
	 * and Seguimiento. The other eleven, including both forums, Faq, both statistics resources and
	 * Actividades, are Ninguno.
	 */
	public void cargarPermisosAdministradorMaterialesAula(Aula aula) {
		crearPermisoAdministradorMateriales(aula, recursoAlertas,				tipoPermisoLectura);
        crearPermisoAdministradorMateriales(aula, recursoCalendario, 			tipoPermisoLectura);
	    crearPermisoAdministradorMateriales(aula, recursoChat, 					tipoPermisoNinguno);
        crearPermisoAdministradorMateriales(aula, recursoDatosPersonales, 		tipoPermisoNinguno);
	    crearPermisoAdministradorMateriales(aula, recursoEstadisticas,			tipoPermisoNinguno);
	    crearPermisoAdministradorMateriales(aula, recursoEstadisticasAcceso,	tipoPermisoNinguno);
        crearPermisoAdministradorMateriales(aula, recursoActividades,			tipoPermisoNinguno);
	    crearPermisoAdministradorMateriales(aula, recursoFaq,					tipoPermisoNinguno);
        crearPermisoAdministradorMateriales(aula, recursoForoOpinion, 			tipoPermisoNinguno);
        crearPermisoAdministradorMateriales(aula, recursoForoAsunto,  			tipoPermisoNinguno);
        crearPermisoAdministradorMateriales(aula, recursoInformacion, 			tipoPermisoEscritura);
        crearPermisoAdministradorMateriales(aula, recursoInicio,			 	tipoPermisoLectura);
        crearPermisoAdministradorMateriales(aula, recursoMaterial,  			tipoPermisoEscritura);
        crearPermisoAdministradorMateriales(aula, recursoMaterialAdicional,		tipoPermisoNinguno);
        crearPermisoAdministradorMateriales(aula, recursoSoftware, 				tipoPermisoEscritura);
        crearPermisoAdministradorMateriales(aula, recursoBibliografia,			tipoPermisoLectura);
        crearPermisoAdministradorMateriales(aula, recursoEnlaces, 				tipoPermisoLectura);
        crearPermisoAdministradorMateriales(aula, recursoNoticias,  			tipoPermisoEscritura);
        crearPermisoAdministradorMateriales(aula, recursoPizarron,  			tipoPermisoNinguno);
        crearPermisoAdministradorMateriales(aula, recursoSecretaria,  			tipoPermisoNinguno);
        crearPermisoAdministradorMateriales(aula, recursoContactos,  			tipoPermisoLectura);
        crearPermisoAdministradorMateriales(aula, recursoSeguimiento, 			tipoPermisoLectura);
	}

	public void cargarPermisosTutorComision(Aula aula) {
	}

	/**
	 * Docente at comision level has 23 entries, with no DatosPersonales or Pizarron entry. It
	 * writes Calendario, the three activity-handling resources, Faq, both forums, Material,
	 * Enlaces, Software, MaterialAdicional, Noticias and Contactos. It only reads Informacion,
	 * which the aula list writes.
	 */
	public void cargarPermisosDocenteComision(Aula aula) {
		crearPermisoDocente(aula, recursoAlertas, tipoPermisoLectura);
	    crearPermisoDocente(aula, recursoCalendario, tipoPermisoEscritura);
	    crearPermisoDocente(aula, recursoChat, tipoPermisoNinguno);
	    crearPermisoDocente(aula, recursoEstadisticas, tipoPermisoLectura);
	    crearPermisoDocente(aula, recursoEstadisticasAcceso, tipoPermisoLectura);
	    crearPermisoDocente(aula, recursoActividades,	tipoPermisoLectura);
	    crearPermisoDocente(aula, recursoRecibirYEvaluarActividades,	tipoPermisoEscritura);
	    crearPermisoDocente(aula, recursoEvaluarActividades,	tipoPermisoEscritura);
	    crearPermisoDocente(aula, recursoCrearActividades,	tipoPermisoEscritura);
	    crearPermisoDocente(aula, recursoFaq, tipoPermisoEscritura);
	    crearPermisoDocente(aula, recursoForoOpinion, tipoPermisoEscritura);
	    crearPermisoDocente(aula, recursoForoAsunto, tipoPermisoEscritura);
	    crearPermisoDocente(aula, recursoInformacion, tipoPermisoLectura);
	    crearPermisoDocente(aula, recursoInicio, tipoPermisoLectura);
	    crearPermisoDocente(aula, recursoMaterial, tipoPermisoEscritura);
	    // Bibliografia is Ninguno for Docente at both levels.
	    crearPermisoDocente(aula, recursoBibliografia, tipoPermisoNinguno);
	    crearPermisoDocente(aula, recursoEnlaces, tipoPermisoEscritura);
	    crearPermisoDocente(aula, recursoSoftware, tipoPermisoEscritura);
	    // MaterialAdicional is Escritura here but Ninguno in cargarPermisosDocenteAula.
	    crearPermisoDocente(aula, recursoMaterialAdicional, tipoPermisoEscritura);
	    crearPermisoDocente(aula, recursoNoticias, tipoPermisoEscritura);
	    crearPermisoDocente(aula, recursoSecretaria, tipoPermisoNinguno);
	    crearPermisoDocente(aula, recursoContactos, tipoPermisoEscritura);
	    crearPermisoDocente(aula, recursoSeguimiento, tipoPermisoLectura);
	}

	/**
	 * Invitado at comision level has 25 entries. recursoForoOpinion is its only Escritura grant,
	 * and Chat, DatosPersonales and Secretaria are Ninguno. Everything else, including all four
	 * activity resources, Faq and Pizarron, is Lectura.
	 */
	public void cargarPermisosInvitadoComision(Aula aula) {
		crearPermisoInvitado(aula, recursoAlertas,				tipoPermisoLectura);
	    crearPermisoInvitado(aula, recursoCalendario, 			tipoPermisoLectura);
	    crearPermisoInvitado(aula, recursoChat, 				tipoPermisoNinguno);
	    crearPermisoInvitado(aula, recursoDatosPersonales, 		tipoPermisoNinguno);
	    crearPermisoInvitado(aula, recursoEstadisticas,			tipoPermisoLectura);
	    crearPermisoInvitado(aula, recursoEstadisticasAcceso,	tipoPermisoLectura);
	    crearPermisoInvitado(aula, recursoActividades,			tipoPermisoLectura);
	    crearPermisoInvitado(aula, recursoRecibirYEvaluarActividades,	tipoPermisoLectura);
	    crearPermisoInvitado(aula, recursoEvaluarActividades,	tipoPermisoLectura);
	    crearPermisoInvitado(aula, recursoCrearActividades,	tipoPermisoLectura);
	    crearPermisoInvitado(aula, recursoFaq, 					tipoPermisoLectura);
	    crearPermisoInvitado(aula, recursoForoOpinion, 			tipoPermisoEscritura);
	    crearPermisoInvitado(aula, recursoForoAsunto, 			tipoPermisoLectura);
	    crearPermisoInvitado(aula, recursoInformacion, 			tipoPermisoLectura);
	    crearPermisoInvitado(aula, recursoInicio, 				tipoPermisoLectura);
	    crearPermisoInvitado(aula, recursoMaterial, 			tipoPermisoLectura);
	    crearPermisoInvitado(aula, recursoBibliografia,			tipoPermisoLectura);
	    crearPermisoInvitado(aula, recursoEnlaces, 				tipoPermisoLectura);
	    crearPermisoInvitado(aula, recursoSoftware, 			tipoPermisoLectura);
	    crearPermisoInvitado(aula, recursoMaterialAdicional, 	tipoPermisoLectura);
	    crearPermisoInvitado(aula, recursoNoticias, 			tipoPermisoLectura);
	    crearPermisoInvitado(aula, recursoPizarron, 			tipoPermisoLectura);
	    crearPermisoInvitado(aula, recursoSecretaria, 			tipoPermisoNinguno);
	    crearPermisoInvitado(aula, recursoContactos, 			tipoPermisoLectura);
	    crearPermisoInvitado(aula, recursoSeguimiento,  		tipoPermisoLectura);
	}

	/**
	 * Veedor at comision level has 24 entries. It is the only role in this file with Lectura on
	 * Chat and Escritura on DatosPersonales, and DatosPersonales is its only writable resource. It
	 * reads Actividades, RecibirYEvaluarActividades and CalificacionesVistaTutor, while Secretaria
	 * and Seguimiento are Ninguno.
	 */
	public void cargarPermisosVeedorComision(Aula aula) {
		crearPermisoVeedor(aula, recursoAlertas,				tipoPermisoLectura);
	    crearPermisoVeedor(aula, recursoCalendario, 			tipoPermisoLectura);
	    crearPermisoVeedor(aula, recursoChat, 					tipoPermisoLectura);
	    crearPermisoVeedor(aula, recursoDatosPersonales, 		tipoPermisoEscritura);
	    crearPermisoVeedor(aula, recursoEstadisticas,			tipoPermisoLectura);
	    crearPermisoVeedor(aula, recursoEstadisticasAcceso,		tipoPermisoLectura);
	    crearPermisoVeedor(aula, recursoFaq, 					tipoPermisoLectura);
	    crearPermisoVeedor(aula, recursoForoOpinion, 			tipoPermisoLectura);
	    crearPermisoVeedor(aula, recursoForoAsunto, tipoPermisoLectura);
	    crearPermisoVeedor(aula, recursoInformacion, tipoPermisoLectura);
	    crearPermisoVeedor(aula, recursoInicio, tipoPermisoLectura);
	    crearPermisoVeedor(aula, recursoMaterial, tipoPermisoLectura);
	    crearPermisoVeedor(aula, recursoBibliografia, tipoPermisoLectura);
	    crearPermisoVeedor(aula, recursoEnlaces, tipoPermisoLectura);
	    crearPermisoVeedor(aula, recursoSoftware, tipoPermisoLectura);
	    crearPermisoVeedor(aula, recursoMaterialAdicional, tipoPermisoLectura);
	    crearPermisoVeedor(aula, recursoActividades,	tipoPermisoLectura);
	    crearPermisoVeedor(aula, recursoRecibirYEvaluarActividades,	tipoPermisoLectura);
	    crearPermisoVeedor(aula, recursoCalificacionesVistaTutor, 	tipoPermisoLectura);	    
	    crearPermisoVeedor(aula, recursoNoticias, tipoPermisoLectura);
	    crearPermisoVeedor(aula, recursoPizarron, tipoPermisoLectura);
	    crearPermisoVeedor(aula, recursoSecretaria, tipoPermisoNinguno);
	    crearPermisoVeedor(aula, recursoContactos, tipoPermisoLectura);
	    // Seguimiento is Ninguno for Veedor at both levels. Every other list in this file names
	    // it, and all of them grant Lectura.
	    crearPermisoVeedor(aula, recursoSeguimiento,  tipoPermisoNinguno);
	}
	
	/**
	 * Lector at comision level adds read access to MaterialAdicional. The aula list has no
	 * MaterialAdicional entry at all.
	 */
	public void cargarPermisosLectorComision(Aula aula) {
		// Every Lector entry at both levels is Lectura, and no Ninguno or Escritura call is made
		// for this role. A resource left out of these lines therefore gets no crearPermisoLector
		// call at all.
		crearPermisoLector(aula, recursoAlertas,				tipoPermisoLectura);
		crearPermisoLector(aula, recursoInicio, 			tipoPermisoLectura);
		crearPermisoLector(aula, recursoMaterial, 			tipoPermisoLectura);
		crearPermisoLector(aula, recursoBibliografia, 		tipoPermisoLectura);
	    crearPermisoLector(aula, recursoEnlaces, 			tipoPermisoLectura);
	    crearPermisoLector(aula, recursoMaterialAdicional, 	tipoPermisoLectura);
	    crearPermisoLector(aula, recursoSeguimiento, 	tipoPermisoLectura);
	}
	
	/**
	 * Six Lectura entries, in the same order as the comision list. cargarPermisosAula runs this
	 * loader last, after cargarPermisosWebMaster.
	 */
	public void cargarPermisosLectorAula(Aula aula) {
		crearPermisoLector(aula, recursoAlertas,				tipoPermisoLectura);
		crearPermisoLector(aula, recursoInicio,					tipoPermisoLectura);
		crearPermisoLector(aula, recursoMaterial, 				tipoPermisoLectura);
		crearPermisoLector(aula, recursoBibliografia, 			tipoPermisoLectura);
	    crearPermisoLector(aula, recursoEnlaces, 				tipoPermisoLectura);
	    crearPermisoLector(aula, recursoSeguimiento, 			tipoPermisoLectura);
	}
	
	/**
	 * Veedor at aula level has 23 entries. Compared with the comision list it sets Actividades,
	 * RecibirYEvaluarActividades and Pizarron to Ninguno and leaves out CalificacionesVistaTutor.
	 * Chat stays Lectura and DatosPersonales stays Escritura.
	 */
	public void cargarPermisosVeedorAula(Aula aula) {
		crearPermisoVeedor(aula, recursoAlertas, 				tipoPermisoLectura);
	    crearPermisoVeedor(aula, recursoCalendario, 			tipoPermisoLectura);
	    crearPermisoVeedor(aula, recursoChat, 					tipoPermisoLectura);
	    crearPermisoVeedor(aula, recursoDatosPersonales, 		tipoPermisoEscritura);
	    crearPermisoVeedor(aula, recursoEstadisticas, 			tipoPermisoLectura);
	    crearPermisoVeedor(aula, recursoEstadisticasAcceso, 	tipoPermisoLectura);
	    crearPermisoVeedor(aula, recursoFaq, 					tipoPermisoLectura);
	    crearPermisoVeedor(aula, recursoForoOpinion, 			tipoPermisoLectura);
	    crearPermisoVeedor(aula, recursoForoAsunto,				tipoPermisoLectura);
	    crearPermisoVeedor(aula, recursoInformacion, 			tipoPermisoLectura);
	    crearPermisoVeedor(aula, recursoInicio, 				tipoPermisoLectura);
	    crearPermisoVeedor(aula, recursoMaterial,				tipoPermisoLectura);
	    crearPermisoVeedor(aula, recursoBibliografia, 			tipoPermisoLectura);
	    crearPermisoVeedor(aula, recursoEnlaces, 				tipoPermisoLectura);
	    crearPermisoVeedor(aula, recursoSoftware, 				tipoPermisoLectura);
	    crearPermisoVeedor(aula, recursoMaterialAdicional, 		tipoPermisoLectura);
	    crearPermisoVeedor(aula, recursoActividades, 			tipoPermisoNinguno);
	    crearPermisoVeedor(aula, recursoRecibirYEvaluarActividades, tipoPermisoNinguno);
	    crearPermisoVeedor(aula, recursoNoticias, 				tipoPermisoLectura);
	    crearPermisoVeedor(aula, recursoPizarron, 				tipoPermisoNinguno);
	    crearPermisoVeedor(aula, recursoSecretaria, 			tipoPermisoNinguno);
	    crearPermisoVeedor(aula, recursoContactos, 				tipoPermisoLectura);
	    crearPermisoVeedor(aula, recursoSeguimiento, 			tipoPermisoNinguno);
	}

	/**
	 * Responsable at aula level has 25 entries, and each one matches the level the comision list
	 * gives the same resource. It has no entry for DatosPersonales, Bibliografia,
	 * MaterialAdicional, Pizarron or any activity resource. Within this file, those resources are
	 * set for Responsable only at comision level.
	 */
	public void cargarPermisosResponsableAula(Aula aula) {
		crearPermisoResponsable(aula, recursoAlertas, 			tipoPermisoLectura);
	    crearPermisoResponsable(aula, recursoCalendario, 		tipoPermisoEscritura);
	    crearPermisoResponsable(aula, recursoChat, 				tipoPermisoNinguno);
	    crearPermisoResponsable(aula, recursoEstadisticas, 		tipoPermisoLectura);
	    crearPermisoResponsable(aula, recursoEstadisticasAcceso, tipoPermisoLectura);
	    crearPermisoResponsable(aula, recursoFaq, 				tipoPermisoEscritura);
	    crearPermisoResponsable(aula, recursoForoOpinion, 		tipoPermisoEscritura);
	    crearPermisoResponsable(aula, recursoForoAsunto, 		tipoPermisoEscritura);
	    crearPermisoResponsable(aula, recursoInformacion, 		tipoPermisoEscritura);
	    crearPermisoResponsable(aula, recursoInicio, 			tipoPermisoLectura);
	    crearPermisoResponsable(aula, recursoMaterial, 			tipoPermisoEscritura);
	    crearPermisoResponsable(aula, recursoEnlaces, 			tipoPermisoEscritura);
	    crearPermisoResponsable(aula, recursoSoftware, 			tipoPermisoEscritura);
	    crearPermisoResponsable(aula, recursoNoticias, 			tipoPermisoEscritura);
	    crearPermisoResponsable(aula, recursoSecretaria, 		tipoPermisoNinguno);
	    crearPermisoResponsable(aula, recursoContactos, 		tipoPermisoEscritura);
	    crearPermisoResponsable(aula, recursoSeguimiento,  		tipoPermisoLectura);
	    crearPermisoResponsable(aula, recursoBuscarUsuario, tipoPermisoEscritura);  
	    crearPermisoResponsable(aula, recursoListadoAlumnos, tipoPermisoEscritura);  
	    crearPermisoResponsable(aula, recursoCargaAlumnsoDesdeArchivo, tipoPermisoEscritura);  
	    crearPermisoResponsable(aula, recursoConfiguracionAula, tipoPermisoEscritura);  
	    crearPermisoResponsable(aula, recursoAsignarMiembrosEquipoDocente,	tipoPermisoEscritura);
	    crearPermisoResponsable(aula, recursoAsignarAlumnosComisiones,	tipoPermisoEscritura);
	    crearPermisoResponsable(aula, recursoCrearComisiones,	tipoPermisoEscritura);
	    crearPermisoResponsable(aula, recursoAgregarQuitarTipoUsuario,	tipoPermisoEscritura);
	}
	
	/**
	 * Docente at aula level has 20 entries, with no activity resource and no DatosPersonales
	 * entry. MaterialAdicional and Pizarron are Ninguno here.
	 */
	public void cargarPermisosDocenteAula(Aula aula) {
		crearPermisoDocente(aula, recursoAlertas, 			tipoPermisoLectura);
	    crearPermisoDocente(aula, recursoCalendario, 		tipoPermisoEscritura);
	    crearPermisoDocente(aula, recursoChat, 				tipoPermisoNinguno);
	    crearPermisoDocente(aula, recursoEstadisticas, 		tipoPermisoLectura);
	    crearPermisoDocente(aula, recursoEstadisticasAcceso,tipoPermisoLectura);
	    crearPermisoDocente(aula, recursoFaq, 				tipoPermisoEscritura);
	    crearPermisoDocente(aula, recursoForoOpinion, 		tipoPermisoEscritura);
	    crearPermisoDocente(aula, recursoForoAsunto, 		tipoPermisoEscritura);
	    // Informacion is Escritura here but only Lectura in cargarPermisosDocenteComision.
	    crearPermisoDocente(aula, recursoInformacion, 		tipoPermisoEscritura);
	    crearPermisoDocente(aula, recursoInicio, 			tipoPermisoLectura);
	    crearPermisoDocente(aula, recursoMaterial, 			tipoPermisoEscritura);
	    crearPermisoDocente(aula, recursoBibliografia,		tipoPermisoNinguno);
	    crearPermisoDocente(aula, recursoEnlaces, 			tipoPermisoEscritura);
	    crearPermisoDocente(aula, recursoSoftware, 			tipoPermisoEscritura);
	    crearPermisoDocente(aula, recursoMaterialAdicional,	tipoPermisoNinguno);
	    crearPermisoDocente(aula, recursoNoticias, 			tipoPermisoEscritura);
	    crearPermisoDocente(aula, recursoPizarron, 			tipoPermisoNinguno);
	    crearPermisoDocente(aula, recursoSecretaria, 		tipoPermisoNinguno);
	    crearPermisoDocente(aula, recursoContactos, 		tipoPermisoEscritura);
	    crearPermisoDocente(aula, recursoSeguimiento, 		tipoPermisoLectura);
	}

	/**
	 * Invitado at aula level has 21 entries: the 25 comision entries minus the four activity
	 * resources. Faq and Pizarron are lowered from Lectura to Ninguno, and ForoOpinion is still
	 * the only Escritura grant.
	 */
	public void cargarPermisosInvitadoAula(Aula aula) {
		crearPermisoInvitado(aula, recursoAlertas, 				tipoPermisoLectura);
	    crearPermisoInvitado(aula, recursoCalendario, 			tipoPermisoLectura);
	    crearPermisoInvitado(aula, recursoChat, 				tipoPermisoNinguno);
	    crearPermisoInvitado(aula, recursoDatosPersonales, 		tipoPermisoNinguno);
	    crearPermisoInvitado(aula, recursoEstadisticas, 		tipoPermisoLectura);
	    crearPermisoInvitado(aula, recursoEstadisticasAcceso, 	tipoPermisoLectura);
	    crearPermisoInvitado(aula, recursoFaq, 					tipoPermisoNinguno);
	    crearPermisoInvitado(aula, recursoForoOpinion, 			tipoPermisoEscritura);
	    crearPermisoInvitado(aula, recursoForoAsunto,			tipoPermisoLectura);
	    crearPermisoInvitado(aula, recursoInformacion, 			tipoPermisoLectura);
	    crearPermisoInvitado(aula, recursoInicio, 				tipoPermisoLectura);
	    crearPermisoInvitado(aula, recursoMaterial, 			tipoPermisoLectura);
	    crearPermisoInvitado(aula, recursoBibliografia, 		tipoPermisoLectura);
	    crearPermisoInvitado(aula, recursoEnlaces, 				tipoPermisoLectura);
	    crearPermisoInvitado(aula, recursoSoftware, 			tipoPermisoLectura);
	    crearPermisoInvitado(aula, recursoMaterialAdicional, 	tipoPermisoLectura);
	    crearPermisoInvitado(aula, recursoNoticias, 			tipoPermisoLectura);
	    crearPermisoInvitado(aula, recursoPizarron, 			tipoPermisoNinguno);
	    crearPermisoInvitado(aula, recursoSecretaria, 			tipoPermisoNinguno);
	    crearPermisoInvitado(aula, recursoContactos, 			tipoPermisoLectura);
	    crearPermisoInvitado(aula, recursoSeguimiento, 			tipoPermisoLectura);
	}

	/**
	 * Director at aula level has 25 entries: the 31 comision entries minus the four activity
	 * resources, MaterialAdicional and Pizarron. Calendario drops to Lectura, while Material,
	 * Contactos and the management block stay Escritura.
	 */
	public void cargarPermisosDirectorAula(Aula aula) {
		crearPermisoDirector(aula, recursoAlertas, 			tipoPermisoLectura);
	    crearPermisoDirector(aula, recursoCalendario, 		tipoPermisoLectura);
	    crearPermisoDirector(aula, recursoChat, 			tipoPermisoNinguno);
	    crearPermisoDirector(aula, recursoEstadisticas, 	tipoPermisoLectura);
	    crearPermisoDirector(aula, recursoEstadisticasAcceso, tipoPermisoLectura);
	    crearPermisoDirector(aula, recursoFaq, 				tipoPermisoLectura);
	    crearPermisoDirector(aula, recursoForoOpinion, 		tipoPermisoLectura);
	    crearPermisoDirector(aula, recursoForoAsunto, 		tipoPermisoLectura);
	    crearPermisoDirector(aula, recursoInformacion, 		tipoPermisoLectura);
	    crearPermisoDirector(aula, recursoInicio, 			tipoPermisoLectura);
	    crearPermisoDirector(aula, recursoMaterial, 		tipoPermisoEscritura);
	    crearPermisoDirector(aula, recursoBibliografia, 	tipoPermisoLectura);
	    crearPermisoDirector(aula, recursoEnlaces, 			tipoPermisoLectura);
	    crearPermisoDirector(aula, recursoSoftware, 		tipoPermisoLectura);
	    crearPermisoDirector(aula, recursoNoticias, 		tipoPermisoLectura);	    
	    crearPermisoDirector(aula, recursoContactos, 		tipoPermisoEscritura);
	    crearPermisoDirector(aula, recursoSeguimiento, 		tipoPermisoLectura);
	    crearPermisoDirector(aula, recursoBuscarUsuario, tipoPermisoEscritura);  
	    crearPermisoDirector(aula, recursoListadoAlumnos, tipoPermisoEscritura);  
	    crearPermisoDirector(aula, recursoCargaAlumnsoDesdeArchivo, tipoPermisoEscritura);  
	    crearPermisoDirector(aula, recursoConfiguracionAula, tipoPermisoEscritura);  
	    crearPermisoDirector(aula, recursoAsignarMiembrosEquipoDocente,	tipoPermisoEscritura);
	    crearPermisoDirector(aula, recursoAsignarAlumnosComisiones,	tipoPermisoEscritura);
	    crearPermisoDirector(aula, recursoCrearComisiones,	tipoPermisoEscritura);
	    crearPermisoDirector(aula, recursoAgregarQuitarTipoUsuario,	tipoPermisoEscritura);
	}

	/**
	 * Alumno at aula level has 22 entries. Both activity resources it names are Ninguno, and so
	 * are Chat, both statistics resources, Bibliografia, MaterialAdicional, Pizarron and
	 * Secretaria. ForoOpinion is the only writable resource, where the comision list writes two.
	 */
	public void cargarPermisosAlumnoAula(Aula aula) {
		crearPermisoAlumno(aula, recursoAlertas, 				tipoPermisoLectura);
	    crearPermisoAlumno(aula, recursoCalendario, 			tipoPermisoLectura);
	    crearPermisoAlumno(aula, recursoChat, 					tipoPermisoNinguno);
	    crearPermisoAlumno(aula, recursoEstadisticas, 					tipoPermisoNinguno);
	    crearPermisoAlumno(aula, recursoEstadisticasAcceso, 			tipoPermisoNinguno);
	    crearPermisoAlumno(aula, recursoActividades,							tipoPermisoNinguno);
	    crearPermisoAlumno(aula, recursoEnviarActividadesYVerCalificaciones,	tipoPermisoNinguno);
	    crearPermisoAlumno(aula, recursoFaq, 									tipoPermisoLectura);
	    crearPermisoAlumno(aula, recursoForoOpinion, 							tipoPermisoEscritura);
	    crearPermisoAlumno(aula, recursoForoAsunto,								tipoPermisoLectura);
	    crearPermisoAlumno(aula, recursoInformacion, 							tipoPermisoLectura);
	    crearPermisoAlumno(aula, recursoInicio, 								tipoPermisoLectura);
	    crearPermisoAlumno(aula, recursoMaterial, 								tipoPermisoLectura);
	    crearPermisoAlumno(aula, recursoBibliografia,							tipoPermisoNinguno);
	    crearPermisoAlumno(aula, recursoEnlaces, 								tipoPermisoLectura);
	    crearPermisoAlumno(aula, recursoSoftware, 								tipoPermisoLectura);
	    // MaterialAdicional is Ninguno here but Lectura in cargarPermisosAlumnoComision, the same
	    // change recursoActividades shows above.
	    crearPermisoAlumno(aula, recursoMaterialAdicional, 						tipoPermisoNinguno);
	    crearPermisoAlumno(aula, recursoNoticias, 								tipoPermisoLectura);
	    crearPermisoAlumno(aula, recursoPizarron, 								tipoPermisoNinguno);
	    crearPermisoAlumno(aula, recursoSecretaria, 							tipoPermisoNinguno);
	    crearPermisoAlumno(aula, recursoContactos, 								tipoPermisoLectura);
	    crearPermisoAlumno(aula, recursoSeguimiento, 	tipoPermisoLectura);
	}
}
