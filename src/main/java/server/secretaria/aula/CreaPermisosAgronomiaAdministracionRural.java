/*
 * Fills in, role by role, the permission entries of an Aula, with one set for the aula itself and
 * another for a comisión, which is also passed in as an Aula. cargarPermisosAula runs eleven role
 * loaders and then the webmaster loader. cargarPermisosComision runs ten, leaving out the
 * administrador de materiales, and also ends with the webmaster. Each loader is a fixed table of
 * inherited crearPermiso calls, each pairing the aula with an inherited recurso field and an
 * inherited tipoPermiso field. The colaborador, coordinador and tutor overrides are empty, and
 * neither entry method calls them.
 */
package server.secretaria.aula;

import persistencia.Persistencia;
import persistencia.dominio.Aula;

/**
 * Permisos por tipo de usuario para las aulas y comisiones de Agronomía -
 * Administración Rural.
 * 
 */
public class CreaPermisosAgronomiaAdministracionRural extends CreaPermisos {

	/**
	 * Hands the Persistencia to the superclass constructor and adds no state of its own. If that
	 * constructor throws, the exception propagates and no object exists to load permissions with.
	 * The recurso and tipoPermiso fields read by every table below are inherited, not declared
	 * here.
	 */
	public CreaPermisosAgronomiaAdministracionRural(Persistencia p)
			throws Exception {
		super(p);
	}

	/**
	 * Carga los permisos a nivel de aula de agronomia
	 * 
	 */
	@Override
	public void cargarPermisosAula(Aula aula) {

		// Runs the loaders one after another on the same aula, with the administrador de
		// materiales first and the webmaster last. An exception from any of them ends the
		// sequence, so the roles after it, the webmaster included, get no entries. The comisión
		// entry method has no counterpart to this first call.
		cargarPermisosAdministradorMaterialesAula(aula);

		// administradores
		cargarPermisosAdministrativoAula(aula);

		// alumnos
		cargarPermisosAlumnoAula(aula);

		// directores
		cargarPermisosDirectorAula(aula);

		// invitados
		cargarPermisosInvitadoAula(aula);

		// asesores
		cargarPermisosAsesorAula(aula);

		// Monitor SIAT
		cargarPermisosMonitorSIATAula(aula);

		// responsables
		cargarPermisosResponsableAula(aula);

		// docentes
		cargarPermisosDocenteAula(aula);

		// lectores
		cargarPermisosLectorAula(aula);

		// permisos para los consultores
		cargarPermisosVeedorAula(aula);

		// Los permisos transversales del webmaster irian asi:
		this.cargarPermisosWebMaster(aula);
	}

	/**
	 * Loads the comisión-level set the same way as cargarPermisosAula, but with the comisión
	 * variant of each loader. Both methods take an Aula, so the level depends only on which one
	 * the caller invokes. For example, calling this on a base aula would give the monitor SIAT
	 * role lectura instead of escritura on Calendario. The webmaster call at the end is the same
	 * one used at aula level.
	 */
	@Override
	public void cargarPermisosComision(Aula aula) {

		// administrador
		cargarPermisosAdministrativoComision(aula);

		// alumnos
		cargarPermisosAlumnoComision(aula);

		// directores
		cargarPermisosDirectorComision(aula);

		// invitados
		cargarPermisosInvitadoComision(aula);

		// asesores
		cargarPermisosAsesorComision(aula);

		// Monitor SIAT
		cargarPermisosMonitorSIATComision(aula);

		// responsables
		cargarPermisosResponsableComision(aula);

		// docentes
		cargarPermisosDocenteComision(aula);

		// lectores
		cargarPermisosLectorComision(aula);

		// permisos para los consultores
		cargarPermisosVeedorComision(aula);

		// Los permisos transversales del webmaster irian asi:
		this.cargarPermisosWebMaster(aula);

	}

	/**
	 * Aula-level table for the asesor role. Unlike its comisión counterpart, it names no activity
	 * resources. ForoOpinion is the single resource given escritura; the rest are lectura or
	 * ninguno.
	 */
	public void cargarPermisosAsesorAula(Aula aula) {

		// Resources set to tipoPermisoNinguno are still passed in a call, so the asesor gets an
		// explicit entry of that type for them. The lector loaders, by contrast, leave unwanted
		// resources out entirely.
		crearPermisoAsesor(aula, this.recursoAlertas, this.tipoPermisoLectura);
		crearPermisoAsesor(aula, this.recursoCalendario,
				this.tipoPermisoLectura);
		crearPermisoAsesor(aula, this.recursoChat, this.tipoPermisoNinguno);
		crearPermisoAsesor(aula, this.recursoDatosPersonales,
				this.tipoPermisoNinguno);
		crearPermisoAsesor(aula, this.recursoEstadisticas,
				this.tipoPermisoLectura);
		crearPermisoAsesor(aula, this.recursoEstadisticasAcceso,
				this.tipoPermisoLectura);
		// Faq is ninguno here but lectura in cargarPermisosAsesorComision, and Pizarron splits the
		// same way between the two levels.
		crearPermisoAsesor(aula, this.recursoFaq, this.tipoPermisoNinguno);
		crearPermisoAsesor(aula, this.recursoForoOpinion,
				this.tipoPermisoEscritura);
		crearPermisoAsesor(aula, this.recursoForoAsunto,
				this.tipoPermisoLectura);
		crearPermisoAsesor(aula, this.recursoInformacion,
				this.tipoPermisoLectura);
		crearPermisoAsesor(aula, this.recursoInicio, this.tipoPermisoLectura);
		crearPermisoAsesor(aula, this.recursoMaterial, this.tipoPermisoLectura);
		crearPermisoAsesor(aula, this.recursoBibliografia,
				this.tipoPermisoLectura);
		crearPermisoAsesor(aula, this.recursoEnlaces, this.tipoPermisoLectura);
		crearPermisoAsesor(aula, this.recursoSoftware, this.tipoPermisoLectura);
		crearPermisoAsesor(aula, this.recursoMaterialAdicional,
				this.tipoPermisoLectura);
		crearPermisoAsesor(aula, this.recursoNoticias, this.tipoPermisoLectura);
		crearPermisoAsesor(aula, this.recursoPizarron, this.tipoPermisoNinguno);
		crearPermisoAsesor(aula, this.recursoSecretaria,
				this.tipoPermisoNinguno);
		crearPermisoAsesor(aula, this.recursoContactos, this.tipoPermisoLectura);
		crearPermisoAsesor(aula, this.recursoSeguimiento,
				this.tipoPermisoLectura);
		// Of all the loaders in this class, only the two asesor tables name recursoAdministracion,
		// and both pass tipoPermisoNinguno.
		crearPermisoAsesor(aula, this.recursoAdministracion,
				this.tipoPermisoNinguno);
	}

	/**
	 * Comisión-level table for the asesor role. Compared with the aula table, it adds the four
	 * activity resources and CalificacionesVistaTutor, all as lectura, and raises Faq and Pizarron
	 * from ninguno to lectura. ForoOpinion is still the only escritura entry.
	 */
	public void cargarPermisosAsesorComision(Aula aula) {
		crearPermisoAsesor(aula, this.recursoAlertas, this.tipoPermisoLectura);
		crearPermisoAsesor(aula, this.recursoCalendario,
				this.tipoPermisoLectura);
		crearPermisoAsesor(aula, this.recursoChat, this.tipoPermisoNinguno);
		crearPermisoAsesor(aula, this.recursoDatosPersonales,
				this.tipoPermisoNinguno);
		crearPermisoAsesor(aula, this.recursoEstadisticas,
				this.tipoPermisoLectura);
		crearPermisoAsesor(aula, this.recursoEstadisticasAcceso,
				this.tipoPermisoLectura);
		// All four activity resources get lectura here. In this class, only the docente and
		// responsable comisión tables give these four escritura.
		crearPermisoAsesor(aula, this.recursoActividades,
				this.tipoPermisoLectura);
		crearPermisoAsesor(aula, this.recursoRecibirYEvaluarActividades,
				this.tipoPermisoLectura);
		crearPermisoAsesor(aula, this.recursoEvaluarActividades,
				this.tipoPermisoLectura);
		crearPermisoAsesor(aula, this.recursoCrearActividades,
				this.tipoPermisoLectura);
		crearPermisoAsesor(aula, this.recursoFaq, this.tipoPermisoLectura);
		crearPermisoAsesor(aula, this.recursoForoOpinion,
				this.tipoPermisoEscritura);
		crearPermisoAsesor(aula, this.recursoForoAsunto,
				this.tipoPermisoLectura);
		crearPermisoAsesor(aula, this.recursoInformacion,
				this.tipoPermisoLectura);
		crearPermisoAsesor(aula, this.recursoInicio, this.tipoPermisoLectura);
		crearPermisoAsesor(aula, this.recursoMaterial, this.tipoPermisoLectura);
		crearPermisoAsesor(aula, this.recursoBibliografia,
				this.tipoPermisoLectura);
		crearPermisoAsesor(aula, this.recursoEnlaces, this.tipoPermisoLectura);
		crearPermisoAsesor(aula, this.recursoSoftware, this.tipoPermisoLectura);
		crearPermisoAsesor(aula, this.recursoMaterialAdicional,
				this.tipoPermisoLectura);
		crearPermisoAsesor(aula, this.recursoNoticias, this.tipoPermisoLectura);
		crearPermisoAsesor(aula, this.recursoPizarron, this.tipoPermisoLectura);
		crearPermisoAsesor(aula, this.recursoSecretaria,
				this.tipoPermisoNinguno);
		crearPermisoAsesor(aula, this.recursoContactos, this.tipoPermisoLectura);
		crearPermisoAsesor(aula, this.recursoSeguimiento,
				this.tipoPermisoLectura);
		// CalificacionesVistaTutor is named only here and in cargarPermisosVeedorComision, both
		// times with lectura. No aula-level table lists it.
		crearPermisoAsesor(aula, this.recursoCalificacionesVistaTutor,
				this.tipoPermisoLectura);
		crearPermisoAsesor(aula, this.recursoAdministracion,
				this.tipoPermisoNinguno);
	}

	/**
	 * Comisión-level table for the monitor SIAT role. Besides reading most content, it gets
	 * escritura on Informacion, MaterialAdicional, Software, Enlaces and Noticias, plus the eight
	 * management resources at the end. Of the activity resources, it lists only Actividades and
	 * RecibirYEvaluarActividades, both as lectura.
	 */
	@Override
	public void cargarPermisosMonitorSIATComision(Aula aula) {

		crearPermisoMonitorSiat(aula, this.recursoAlertas,
				this.tipoPermisoLectura);
		// Calendario is lectura here but escritura in cargarPermisosMonitorSIATAula, so the same
		// role holds different types on this resource at the two levels.
		crearPermisoMonitorSiat(aula, this.recursoCalendario,
				this.tipoPermisoLectura);
		crearPermisoMonitorSiat(aula, this.recursoChat, this.tipoPermisoNinguno);
		crearPermisoMonitorSiat(aula, this.recursoDatosPersonales,
				this.tipoPermisoNinguno);
		crearPermisoMonitorSiat(aula, this.recursoEstadisticas,
				this.tipoPermisoLectura);
		crearPermisoMonitorSiat(aula, this.recursoEstadisticasAcceso,
				this.tipoPermisoLectura);
		crearPermisoMonitorSiat(aula, this.recursoActividades,
				this.tipoPermisoLectura);
		crearPermisoMonitorSiat(aula, this.recursoRecibirYEvaluarActividades,
				this.tipoPermisoLectura);
		crearPermisoMonitorSiat(aula, this.recursoFaq, this.tipoPermisoLectura);
		crearPermisoMonitorSiat(aula, this.recursoForoOpinion,
				this.tipoPermisoLectura);
		crearPermisoMonitorSiat(aula, this.recursoForoAsunto,
				this.tipoPermisoLectura);
		crearPermisoMonitorSiat(aula, this.recursoInformacion,
				this.tipoPermisoEscritura);
		crearPermisoMonitorSiat(aula, this.recursoInicio,
				this.tipoPermisoLectura);
		crearPermisoMonitorSiat(aula, this.recursoMaterial,
				this.tipoPermisoLectura);
		// MaterialAdicional and Enlaces are escritura here, while the aula table gives
		// MaterialAdicional ninguno and Enlaces lectura.
		crearPermisoMonitorSiat(aula, this.recursoMaterialAdicional,
				this.tipoPermisoEscritura);
		crearPermisoMonitorSiat(aula, this.recursoSoftware,
				this.tipoPermisoEscritura);
		crearPermisoMonitorSiat(aula, this.recursoBibliografia,
				this.tipoPermisoLectura);
		crearPermisoMonitorSiat(aula, this.recursoEnlaces,
				this.tipoPermisoEscritura);
		crearPermisoMonitorSiat(aula, this.recursoNoticias,
				this.tipoPermisoEscritura);
		crearPermisoMonitorSiat(aula, this.recursoPizarron,
				this.tipoPermisoLectura);
		// Secretaria is ninguno at this level. The aula-level monitor SIAT table is the only one
		// in the class that gives Secretaria escritura.
		crearPermisoMonitorSiat(aula, this.recursoSecretaria,
				this.tipoPermisoNinguno);
		crearPermisoMonitorSiat(aula, this.recursoContactos,
				this.tipoPermisoLectura);
		crearPermisoMonitorSiat(aula, this.recursoSeguimiento,
				this.tipoPermisoLectura);
		// The eight resources from BuscarUsuario to AgregarQuitarTipoUsuario form one management
		// block. It is granted as escritura, in full, to the monitor SIAT, administrativo,
		// responsable and director roles at both levels, and no other loader here names it.
		crearPermisoMonitorSiat(aula, this.recursoBuscarUsuario,
				this.tipoPermisoEscritura);
		crearPermisoMonitorSiat(aula, this.recursoListadoAlumnos,
				this.tipoPermisoEscritura);
		crearPermisoMonitorSiat(aula, this.recursoCargaAlumnsoDesdeArchivo,
				this.tipoPermisoEscritura);
		crearPermisoMonitorSiat(aula, this.recursoConfiguracionAula,
				this.tipoPermisoEscritura);
		crearPermisoMonitorSiat(aula,
				this.recursoAsignarMiembrosEquipoDocente,
				this.tipoPermisoEscritura);
		crearPermisoMonitorSiat(aula, this.recursoAsignarAlumnosComisiones,
				this.tipoPermisoEscritura);
		crearPermisoMonitorSiat(aula, this.recursoCrearComisiones,
				this.tipoPermisoEscritura);
		crearPermisoMonitorSiat(aula, this.recursoAgregarQuitarTipoUsuario,
				this.tipoPermisoEscritura);

	}

	/**
	 * Comisión-level table for the administrativo role. It adds lectura on the four activity
	 * resources and differs from the aula table on several shared resources. Faq,
	 * MaterialAdicional and Pizarron become lectura where the aula table gives ninguno, and
	 * Software drops from escritura to lectura.
	 */
	@Override
	public void cargarPermisosAdministrativoComision(
			Aula aula) {
		crearPermisoAdministrador(aula, this.recursoAlertas,
				this.tipoPermisoLectura);
		crearPermisoAdministrador(aula, this.recursoCalendario,
				this.tipoPermisoEscritura);
		crearPermisoAdministrador(aula, this.recursoChat,
				this.tipoPermisoNinguno);
		crearPermisoAdministrador(aula, this.recursoDatosPersonales,
				this.tipoPermisoNinguno);
		crearPermisoAdministrador(aula, this.recursoEstadisticas,
				this.tipoPermisoLectura);
		crearPermisoAdministrador(aula, this.recursoEstadisticasAcceso,
				this.tipoPermisoLectura);
		crearPermisoAdministrador(aula, this.recursoActividades,
				this.tipoPermisoLectura);
		crearPermisoAdministrador(aula, this.recursoRecibirYEvaluarActividades,
				this.tipoPermisoLectura);
		crearPermisoAdministrador(aula, this.recursoEvaluarActividades,
				this.tipoPermisoLectura);
		crearPermisoAdministrador(aula, this.recursoCrearActividades,
				this.tipoPermisoLectura);
		crearPermisoAdministrador(aula, this.recursoFaq,
				this.tipoPermisoLectura);
		crearPermisoAdministrador(aula, this.recursoForoOpinion,
				this.tipoPermisoLectura);
		crearPermisoAdministrador(aula, this.recursoForoAsunto,
				this.tipoPermisoLectura);
		crearPermisoAdministrador(aula, this.recursoInformacion,
				this.tipoPermisoEscritura);
		crearPermisoAdministrador(aula, this.recursoInicio,
				this.tipoPermisoLectura);
		// For this role, Material, Noticias and Contactos keep escritura at both levels.
		crearPermisoAdministrador(aula, this.recursoMaterial,
				this.tipoPermisoEscritura);
		crearPermisoAdministrador(aula, this.recursoMaterialAdicional,
				this.tipoPermisoLectura);
		// Software is lectura here, although cargarPermisosAdministrativoAula gives it escritura.
		// So an administrativo holds escritura on Software for the base aula and lectura for each
		// comisión loaded through cargarPermisosComision.
		crearPermisoAdministrador(aula, this.recursoSoftware,
				this.tipoPermisoLectura);
		crearPermisoAdministrador(aula, this.recursoBibliografia,
				this.tipoPermisoLectura);
		crearPermisoAdministrador(aula, this.recursoEnlaces,
				this.tipoPermisoLectura);
		crearPermisoAdministrador(aula, this.recursoNoticias,
				this.tipoPermisoEscritura);
		crearPermisoAdministrador(aula, this.recursoPizarron,
				this.tipoPermisoLectura);
		crearPermisoAdministrador(aula, this.recursoSecretaria,
				this.tipoPermisoNinguno);
		crearPermisoAdministrador(aula, this.recursoContactos,
				this.tipoPermisoEscritura);
		crearPermisoAdministrador(aula, this.recursoSeguimiento,
				this.tipoPermisoLectura);
		// From here, the management block repeats unchanged from the aula-level table, all
		// escritura.
		crearPermisoAdministrador(aula, this.recursoBuscarUsuario,
				this.tipoPermisoEscritura);
		crearPermisoAdministrador(aula, this.recursoListadoAlumnos,
				this.tipoPermisoEscritura);
		crearPermisoAdministrador(aula, this.recursoCargaAlumnsoDesdeArchivo,
				this.tipoPermisoEscritura);
		crearPermisoAdministrador(aula, this.recursoConfiguracionAula,
				this.tipoPermisoEscritura);
		crearPermisoAdministrador(aula,
				this.recursoAsignarMiembrosEquipoDocente,
				this.tipoPermisoEscritura);
		crearPermisoAdministrador(aula, this.recursoAsignarAlumnosComisiones,
				this.tipoPermisoEscritura);
		crearPermisoAdministrador(aula, this.recursoCrearComisiones,
				this.tipoPermisoEscritura);
		crearPermisoAdministrador(aula, this.recursoAgregarQuitarTipoUsuario,
				this.tipoPermisoEscritura);

	}

	/**
	 * Aula-level table for the monitor SIAT role. Its Actividades entry is ninguno, and it names
	 * no other activity resource. Faq, MaterialAdicional and Pizarron are also ninguno, while
	 * Calendario, Informacion, Software, Noticias, Secretaria and the management block are
	 * escritura.
	 */
	@Override
	public void cargarPermisosMonitorSIATAula(Aula aula) {
		crearPermisoMonitorSiat(aula, this.recursoAlertas,
				this.tipoPermisoLectura);
		crearPermisoMonitorSiat(aula, this.recursoCalendario,
				this.tipoPermisoEscritura);
		crearPermisoMonitorSiat(aula, this.recursoChat, this.tipoPermisoNinguno);
		crearPermisoMonitorSiat(aula, this.recursoDatosPersonales,
				this.tipoPermisoNinguno);
		crearPermisoMonitorSiat(aula, this.recursoEstadisticas,
				this.tipoPermisoLectura);
		crearPermisoMonitorSiat(aula, this.recursoEstadisticasAcceso,
				this.tipoPermisoLectura);
		crearPermisoMonitorSiat(aula, this.recursoActividades,
				this.tipoPermisoNinguno);
		crearPermisoMonitorSiat(aula, this.recursoFaq, this.tipoPermisoNinguno);
		crearPermisoMonitorSiat(aula, this.recursoForoOpinion,
				this.tipoPermisoLectura);
		crearPermisoMonitorSiat(aula, this.recursoForoAsunto,
				this.tipoPermisoLectura);
		crearPermisoMonitorSiat(aula, this.recursoInformacion,
				this.tipoPermisoEscritura);
		crearPermisoMonitorSiat(aula, this.recursoInicio,
				this.tipoPermisoLectura);
		crearPermisoMonitorSiat(aula, this.recursoMaterial,
				this.tipoPermisoLectura);
		crearPermisoMonitorSiat(aula, this.recursoMaterialAdicional,
				this.tipoPermisoNinguno);
		crearPermisoMonitorSiat(aula, this.recursoSoftware,
				this.tipoPermisoEscritura);
		crearPermisoMonitorSiat(aula, this.recursoBibliografia,
				this.tipoPermisoLectura);
		crearPermisoMonitorSiat(aula, this.recursoEnlaces,
				this.tipoPermisoLectura);
		crearPermisoMonitorSiat(aula, this.recursoNoticias,
				this.tipoPermisoEscritura);
		crearPermisoMonitorSiat(aula, this.recursoPizarron,
				this.tipoPermisoNinguno);
		// This is the only tipoPermisoEscritura on Secretaria in the class. Every other loader
		// that names Secretaria passes tipoPermisoNinguno, and the director and lector tables
		// leave it out.
		crearPermisoMonitorSiat(aula, this.recursoSecretaria,
				this.tipoPermisoEscritura);
		crearPermisoMonitorSiat(aula, this.recursoContactos,
				this.tipoPermisoLectura);
		crearPermisoMonitorSiat(aula, this.recursoSeguimiento,
				this.tipoPermisoLectura);
		crearPermisoMonitorSiat(aula, this.recursoBuscarUsuario,
				this.tipoPermisoEscritura);
		crearPermisoMonitorSiat(aula, this.recursoListadoAlumnos,
				this.tipoPermisoEscritura);
		crearPermisoMonitorSiat(aula, this.recursoCargaAlumnsoDesdeArchivo,
				this.tipoPermisoEscritura);
		crearPermisoMonitorSiat(aula, this.recursoConfiguracionAula,
				this.tipoPermisoEscritura);
		crearPermisoMonitorSiat(aula,
				this.recursoAsignarMiembrosEquipoDocente,
				this.tipoPermisoEscritura);
		crearPermisoMonitorSiat(aula, this.recursoAsignarAlumnosComisiones,
				this.tipoPermisoEscritura);
		crearPermisoMonitorSiat(aula, this.recursoCrearComisiones,
				this.tipoPermisoEscritura);
		crearPermisoMonitorSiat(aula, this.recursoAgregarQuitarTipoUsuario,
				this.tipoPermisoEscritura);

	}

	/**
	 * Comisión-level table for the responsable role, with more escritura entries than any other
	 * table here. It covers the four activity resources, both forums, Faq, most content resources
	 * and the management block. It writes no DatosPersonales entry. Bibliografia is ninguno, and
	 * Alertas, Inicio, Seguimiento and the two statistics resources are lectura.
	 */
	@Override
	public void cargarPermisosResponsableComision(
			Aula aula) {
		crearPermisoResponsable(aula, this.recursoAlertas,
				this.tipoPermisoLectura);
		crearPermisoResponsable(aula, this.recursoCalendario,
				this.tipoPermisoEscritura);
		crearPermisoResponsable(aula, this.recursoChat, this.tipoPermisoNinguno);
		crearPermisoResponsable(aula, this.recursoEstadisticas,
				this.tipoPermisoLectura);
		crearPermisoResponsable(aula, this.recursoEstadisticasAcceso,
				this.tipoPermisoLectura);
		// This table and the docente comisión table are the only places that grant escritura on
		// Actividades, RecibirYEvaluarActividades, EvaluarActividades and CrearActividades.
		crearPermisoResponsable(aula, this.recursoActividades,
				this.tipoPermisoEscritura);
		crearPermisoResponsable(aula, this.recursoRecibirYEvaluarActividades,
				this.tipoPermisoEscritura);
		crearPermisoResponsable(aula, this.recursoEvaluarActividades,
				this.tipoPermisoEscritura);
		crearPermisoResponsable(aula, this.recursoCrearActividades,
				this.tipoPermisoEscritura);
		crearPermisoResponsable(aula, this.recursoFaq, this.tipoPermisoEscritura);
		crearPermisoResponsable(aula, this.recursoForoOpinion,
				this.tipoPermisoEscritura);
		crearPermisoResponsable(aula, this.recursoForoAsunto,
				this.tipoPermisoEscritura);
		crearPermisoResponsable(aula, this.recursoInformacion,
				this.tipoPermisoEscritura);
		crearPermisoResponsable(aula, this.recursoInicio,
				this.tipoPermisoLectura);
		crearPermisoResponsable(aula, this.recursoMaterial,
				this.tipoPermisoEscritura);
		// Bibliografia is ninguno for the responsable at this level. cargarPermisosResponsableAula
		// has no entry for Bibliografia, nor for MaterialAdicional or Pizarron, which this table
		// gives escritura.
		crearPermisoResponsable(aula, this.recursoBibliografia,
				this.tipoPermisoNinguno);
		crearPermisoResponsable(aula, this.recursoEnlaces,
				this.tipoPermisoEscritura);
		crearPermisoResponsable(aula, this.recursoSoftware,
				this.tipoPermisoEscritura);
		crearPermisoResponsable(aula, this.recursoMaterialAdicional,
				this.tipoPermisoEscritura);
		crearPermisoResponsable(aula, this.recursoNoticias,
				this.tipoPermisoEscritura);
		crearPermisoResponsable(aula, this.recursoPizarron,
				this.tipoPermisoEscritura);
		crearPermisoResponsable(aula, this.recursoSecretaria,
				this.tipoPermisoNinguno);
		crearPermisoResponsable(aula, this.recursoContactos,
				this.tipoPermisoEscritura);
		crearPermisoResponsable(aula, this.recursoSeguimiento,
				this.tipoPermisoLectura);
		crearPermisoResponsable(aula, this.recursoBuscarUsuario,
				this.tipoPermisoEscritura);
		crearPermisoResponsable(aula, this.recursoListadoAlumnos,
				this.tipoPermisoEscritura);
		crearPermisoResponsable(aula, this.recursoCargaAlumnsoDesdeArchivo,
				this.tipoPermisoEscritura);
		crearPermisoResponsable(aula, this.recursoConfiguracionAula,
				this.tipoPermisoEscritura);
		crearPermisoResponsable(aula,
				this.recursoAsignarMiembrosEquipoDocente,
				this.tipoPermisoEscritura);
		crearPermisoResponsable(aula, this.recursoAsignarAlumnosComisiones,
				this.tipoPermisoEscritura);
		crearPermisoResponsable(aula, this.recursoCrearComisiones,
				this.tipoPermisoEscritura);
		crearPermisoResponsable(aula, this.recursoAgregarQuitarTipoUsuario,
				this.tipoPermisoEscritura);

	}

	/**
	 * Comisión-level table for the director role. It is mostly lectura, with escritura on
	 * Calendario, Material, Contactos and the management block. It writes no entry for
	 * DatosPersonales or Secretaria.
	 */
	@Override
	public void cargarPermisosDirectorComision(
			Aula aula) {
		crearPermisoDirector(aula, this.recursoAlertas, this.tipoPermisoLectura);
		// Calendario is escritura here but lectura in cargarPermisosDirectorAula.
		crearPermisoDirector(aula, this.recursoCalendario,
				this.tipoPermisoEscritura);
		crearPermisoDirector(aula, this.recursoChat, this.tipoPermisoNinguno);
		crearPermisoDirector(aula, this.recursoEstadisticas,
				this.tipoPermisoLectura);
		crearPermisoDirector(aula, this.recursoEstadisticasAcceso,
				this.tipoPermisoLectura);
		// The director gets lectura on all four activity resources and escritura on none of them.
		// MaterialAdicional and Pizarron, also lectura here, have no entry in the director's aula
		// table.
		crearPermisoDirector(aula, this.recursoActividades,
				this.tipoPermisoLectura);
		crearPermisoDirector(aula, this.recursoRecibirYEvaluarActividades,
				this.tipoPermisoLectura);
		crearPermisoDirector(aula, this.recursoEvaluarActividades,
				this.tipoPermisoLectura);
		crearPermisoDirector(aula, this.recursoCrearActividades,
				this.tipoPermisoLectura);
		crearPermisoDirector(aula, this.recursoFaq, this.tipoPermisoLectura);
		crearPermisoDirector(aula, this.recursoForoOpinion,
				this.tipoPermisoLectura);
		crearPermisoDirector(aula, this.recursoForoAsunto,
				this.tipoPermisoLectura);
		crearPermisoDirector(aula, this.recursoInformacion,
				this.tipoPermisoLectura);
		crearPermisoDirector(aula, this.recursoInicio, this.tipoPermisoLectura);
		crearPermisoDirector(aula, this.recursoMaterial,
				this.tipoPermisoEscritura);
		crearPermisoDirector(aula, this.recursoBibliografia,
				this.tipoPermisoLectura);
		crearPermisoDirector(aula, this.recursoEnlaces,
				this.tipoPermisoLectura);
		crearPermisoDirector(aula, this.recursoSoftware,
				this.tipoPermisoLectura);
		crearPermisoDirector(aula, this.recursoMaterialAdicional,
				this.tipoPermisoLectura);
		crearPermisoDirector(aula, this.recursoNoticias,
				this.tipoPermisoLectura);
		crearPermisoDirector(aula, this.recursoPizarron,
				this.tipoPermisoLectura);
		crearPermisoDirector(aula, this.recursoContactos,
				this.tipoPermisoEscritura);
		crearPermisoDirector(aula, this.recursoSeguimiento,
				this.tipoPermisoLectura);
		crearPermisoDirector(aula, this.recursoBuscarUsuario,
				this.tipoPermisoEscritura);
		crearPermisoDirector(aula, this.recursoListadoAlumnos,
				this.tipoPermisoEscritura);
		crearPermisoDirector(aula, this.recursoCargaAlumnsoDesdeArchivo,
				this.tipoPermisoEscritura);
		crearPermisoDirector(aula, this.recursoConfiguracionAula,
				this.tipoPermisoEscritura);
		crearPermisoDirector(aula, this.recursoAsignarMiembrosEquipoDocente,
				this.tipoPermisoEscritura);
		crearPermisoDirector(aula, this.recursoAsignarAlumnosComisiones,
				this.tipoPermisoEscritura);
		crearPermisoDirector(aula, this.recursoCrearComisiones,
				this.tipoPermisoEscritura);
		crearPermisoDirector(aula, this.recursoAgregarQuitarTipoUsuario,
				this.tipoPermisoEscritura);

	}

	/**
	 * Comisión-level table for the alumno role. It gives Actividades lectura and
	 * EnviarActividadesYVerCalificaciones escritura; the aula table sets both to ninguno. It
	 * writes no Chat or DatosPersonales entry, whereas the aula table names Chat as ninguno.
	 */
	@Override
	public void cargarPermisosAlumnoComision(Aula aula) {
		crearPermisoAlumno(aula, this.recursoAlertas, this.tipoPermisoLectura);
		crearPermisoAlumno(aula, this.recursoCalendario,
				this.tipoPermisoLectura);
		crearPermisoAlumno(aula, this.recursoEstadisticas,
				this.tipoPermisoNinguno);
		crearPermisoAlumno(aula, this.recursoEstadisticasAcceso,
				this.tipoPermisoNinguno);
		crearPermisoAlumno(aula, this.recursoActividades,
				this.tipoPermisoLectura);

		// EnviarActividadesYVerCalificaciones appears only in the two alumno tables. It is
		// escritura here and ninguno at aula level, so escritura on it is granted only per
		// comisión.
		crearPermisoAlumno(aula, this.recursoEnviarActividadesYVerCalificaciones, this.tipoPermisoEscritura);
		crearPermisoAlumno(aula, this.recursoFaq, this.tipoPermisoLectura);
		// ForoOpinion is the alumno's only other escritura entry; all remaining resources are
		// lectura or ninguno.
		crearPermisoAlumno(aula, this.recursoForoOpinion,
				this.tipoPermisoEscritura);
		crearPermisoAlumno(aula, this.recursoForoAsunto,
				this.tipoPermisoLectura);
		crearPermisoAlumno(aula, this.recursoInformacion,
				this.tipoPermisoLectura);
		crearPermisoAlumno(aula, this.recursoInicio, this.tipoPermisoLectura);
		crearPermisoAlumno(aula, this.recursoMaterial, this.tipoPermisoLectura);
		crearPermisoAlumno(aula, this.recursoBibliografia,
				this.tipoPermisoNinguno);
		crearPermisoAlumno(aula, this.recursoEnlaces, this.tipoPermisoLectura);
		crearPermisoAlumno(aula, this.recursoSoftware, this.tipoPermisoLectura);
		// MaterialAdicional and Pizarron are lectura here but ninguno in cargarPermisosAlumnoAula.
		crearPermisoAlumno(aula, this.recursoMaterialAdicional,
				this.tipoPermisoLectura);
		crearPermisoAlumno(aula, this.recursoNoticias, this.tipoPermisoLectura);
		crearPermisoAlumno(aula, this.recursoPizarron, this.tipoPermisoLectura);
		crearPermisoAlumno(aula, this.recursoSecretaria,
				this.tipoPermisoNinguno);
		crearPermisoAlumno(aula, this.recursoContactos, this.tipoPermisoLectura);
		crearPermisoAlumno(aula, this.recursoSeguimiento,
				this.tipoPermisoLectura);

	}

	/**
	 * Aula-level table for the administrativo role. Its only activity entry is Actividades, set to
	 * ninguno, and Faq, MaterialAdicional and Pizarron are also ninguno. It gives escritura on
	 * Calendario, Informacion, Material, Software, Noticias, Contactos and the management block.
	 */
	@Override
	public void cargarPermisosAdministrativoAula(Aula aula) {

		crearPermisoAdministrador(aula, this.recursoAlertas,
				this.tipoPermisoLectura);
		crearPermisoAdministrador(aula, this.recursoCalendario,
				this.tipoPermisoEscritura);
		crearPermisoAdministrador(aula, this.recursoChat, this.tipoPermisoNinguno);
		crearPermisoAdministrador(aula, this.recursoDatosPersonales,
				this.tipoPermisoNinguno);
		crearPermisoAdministrador(aula, this.recursoEstadisticas,
				this.tipoPermisoLectura);
		crearPermisoAdministrador(aula, this.recursoEstadisticasAcceso,
				this.tipoPermisoLectura);
		crearPermisoAdministrador(aula, this.recursoActividades,
				this.tipoPermisoNinguno);
		crearPermisoAdministrador(aula, this.recursoFaq, this.tipoPermisoNinguno);
		crearPermisoAdministrador(aula, this.recursoForoOpinion,
				this.tipoPermisoLectura);
		crearPermisoAdministrador(aula, this.recursoForoAsunto,
				this.tipoPermisoLectura);
		crearPermisoAdministrador(aula, this.recursoInformacion,
				this.tipoPermisoEscritura);
		crearPermisoAdministrador(aula, this.recursoInicio,
				this.tipoPermisoLectura);
		crearPermisoAdministrador(aula, this.recursoMaterial,
				this.tipoPermisoEscritura);
		crearPermisoAdministrador(aula, this.recursoMaterialAdicional,
				this.tipoPermisoNinguno);
		crearPermisoAdministrador(aula, this.recursoSoftware,
				this.tipoPermisoEscritura);
		crearPermisoAdministrador(aula, this.recursoBibliografia,
				this.tipoPermisoLectura);
		crearPermisoAdministrador(aula, this.recursoEnlaces,
				this.tipoPermisoLectura);
		crearPermisoAdministrador(aula, this.recursoNoticias,
				this.tipoPermisoEscritura);
		crearPermisoAdministrador(aula, this.recursoPizarron,
				this.tipoPermisoNinguno);
		crearPermisoAdministrador(aula, this.recursoSecretaria,
				this.tipoPermisoNinguno);
		crearPermisoAdministrador(aula, this.recursoContactos,
				this.tipoPermisoEscritura);
		crearPermisoAdministrador(aula, this.recursoSeguimiento,
				this.tipoPermisoLectura);
		// The management block closes the table and matches the comisión-level administrativo
		// entries one for one.
		crearPermisoAdministrador(aula, this.recursoBuscarUsuario, this.tipoPermisoEscritura);
		crearPermisoAdministrador(aula, this.recursoListadoAlumnos, this.tipoPermisoEscritura);
		crearPermisoAdministrador(aula, this.recursoCargaAlumnsoDesdeArchivo, this.tipoPermisoEscritura);
		crearPermisoAdministrador(aula, this.recursoConfiguracionAula, this.tipoPermisoEscritura);
		crearPermisoAdministrador(aula, this.recursoAsignarMiembrosEquipoDocente, this.tipoPermisoEscritura);
		crearPermisoAdministrador(aula, this.recursoAsignarAlumnosComisiones, this.tipoPermisoEscritura);
		crearPermisoAdministrador(aula, this.recursoCrearComisiones, this.tipoPermisoEscritura);
		crearPermisoAdministrador(aula, this.recursoAgregarQuitarTipoUsuario, this.tipoPermisoEscritura);

	}

	/**
	 * Empty override, so loading the colaborador role at aula level writes nothing;
	 * cargarPermisosAula does not call it in any case. Its parameter, like those of the other
	 * empty overrides, is unused.
	 */
	@Override
	public void cargarPermisosColaboradorAula(Aula nuevaComisionBase) {
	}

	/**
	 * Empty override as well; cargarPermisosComision also skips the colaborador role.
	 */
	@Override
	public void cargarPermisosColaboradorComision(Aula c) {
	}

	/**
	 * Empty override for the coordinador at aula level; it produces no entries.
	 */
	@Override
	public void cargarPermisosCoordinadorAula(Aula c) {
	}

	/**
	 * Empty override for the coordinador at comisión level; it produces no entries.
	 */
	@Override
	public void cargarPermisosCoordinadorComision(Aula c) {
	}

	/**
	 * Aula-level table for the administrador de materiales role, the first loader run by
	 * cargarPermisosAula and absent from the comisión sequence. It gives lectura on Alertas,
	 * Calendario, Inicio, Bibliografia, Enlaces, Contactos and Seguimiento. Everything else not
	 * given escritura is ninguno, including both forums and the two statistics resources.
	 */
	@Override
	public void cargarPermisosAdministradorMaterialesAula(Aula aula) {
		crearPermisoAdministradorMateriales(aula, this.recursoAlertas,
				this.tipoPermisoLectura);
		crearPermisoAdministradorMateriales(aula, this.recursoCalendario,
				this.tipoPermisoLectura);
		crearPermisoAdministradorMateriales(aula, this.recursoChat, this.tipoPermisoNinguno);
		crearPermisoAdministradorMateriales(aula, this.recursoDatosPersonales,
				this.tipoPermisoNinguno);
		crearPermisoAdministradorMateriales(aula, this.recursoEstadisticas,
				this.tipoPermisoNinguno);
		crearPermisoAdministradorMateriales(aula, this.recursoEstadisticasAcceso,
				this.tipoPermisoNinguno);
		crearPermisoAdministradorMateriales(aula, this.recursoActividades,
				this.tipoPermisoNinguno);
		crearPermisoAdministradorMateriales(aula, this.recursoFaq, this.tipoPermisoNinguno);
		crearPermisoAdministradorMateriales(aula, this.recursoForoOpinion,
				this.tipoPermisoNinguno);
		crearPermisoAdministradorMateriales(aula, this.recursoForoAsunto,
				this.tipoPermisoNinguno);
		// Informacion, Material, Software and Noticias are this role's only escritura resources.
		crearPermisoAdministradorMateriales(aula, this.recursoInformacion,
				this.tipoPermisoEscritura);
		crearPermisoAdministradorMateriales(aula, this.recursoInicio,
				this.tipoPermisoLectura);
		crearPermisoAdministradorMateriales(aula, this.recursoMaterial,
				this.tipoPermisoEscritura);
		crearPermisoAdministradorMateriales(aula, this.recursoMaterialAdicional,
				this.tipoPermisoNinguno);
		crearPermisoAdministradorMateriales(aula, this.recursoSoftware,
				this.tipoPermisoEscritura);
		crearPermisoAdministradorMateriales(aula, this.recursoBibliografia,
				this.tipoPermisoLectura);
		crearPermisoAdministradorMateriales(aula, this.recursoEnlaces,
				this.tipoPermisoLectura);
		crearPermisoAdministradorMateriales(aula, this.recursoNoticias,
				this.tipoPermisoEscritura);
		crearPermisoAdministradorMateriales(aula, this.recursoPizarron,
				this.tipoPermisoNinguno);
		crearPermisoAdministradorMateriales(aula, this.recursoSecretaria,
				this.tipoPermisoNinguno);
		crearPermisoAdministradorMateriales(aula, this.recursoContactos,
				this.tipoPermisoLectura);
		crearPermisoAdministradorMateriales(aula, this.recursoSeguimiento,
				this.tipoPermisoLectura);
	}

	/**
	 * Empty override, so the tutor role gets no comisión-level entries from this class.
	 */
	@Override
	public void cargarPermisosTutorComision(Aula aula) {
	}

	/**
	 * Comisión-level table for the docente role. It gives escritura on Calendario, the four
	 * activity resources, Faq, both forums, Material, Enlaces, Software, MaterialAdicional,
	 * Noticias, Pizarron and Contactos. No DatosPersonales entry is written.
	 */
	@Override
	public void cargarPermisosDocenteComision(Aula aula) {

		crearPermisoDocente(aula, this.recursoAlertas, this.tipoPermisoLectura);
		crearPermisoDocente(aula, this.recursoCalendario,
				this.tipoPermisoEscritura);
		crearPermisoDocente(aula, this.recursoChat, this.tipoPermisoNinguno);
		crearPermisoDocente(aula, this.recursoEstadisticas,
				this.tipoPermisoLectura);
		crearPermisoDocente(aula, this.recursoEstadisticasAcceso,
				this.tipoPermisoLectura);
		crearPermisoDocente(aula, this.recursoActividades,
				this.tipoPermisoEscritura);
		crearPermisoDocente(aula, this.recursoRecibirYEvaluarActividades,
				this.tipoPermisoEscritura);
		crearPermisoDocente(aula, this.recursoEvaluarActividades,
				this.tipoPermisoEscritura);
		crearPermisoDocente(aula, this.recursoCrearActividades,
				this.tipoPermisoEscritura);	
		crearPermisoDocente(aula, this.recursoFaq, this.tipoPermisoEscritura);
		crearPermisoDocente(aula, this.recursoForoOpinion,
				this.tipoPermisoEscritura);
		crearPermisoDocente(aula, this.recursoForoAsunto,
				this.tipoPermisoEscritura);
		// Informacion is lectura here but escritura in cargarPermisosDocenteAula.
		// MaterialAdicional and Pizarron split the other way: escritura here and ninguno at aula
		// level.
		crearPermisoDocente(aula, this.recursoInformacion,
				this.tipoPermisoLectura);
		crearPermisoDocente(aula, this.recursoInicio, this.tipoPermisoLectura);
		crearPermisoDocente(aula, this.recursoMaterial,
				this.tipoPermisoEscritura);
		// Bibliografia is ninguno for the docente at both levels.
		crearPermisoDocente(aula, this.recursoBibliografia,
				this.tipoPermisoNinguno);
		crearPermisoDocente(aula, this.recursoEnlaces,
				this.tipoPermisoEscritura);
		crearPermisoDocente(aula, this.recursoSoftware,
				this.tipoPermisoEscritura);
		crearPermisoDocente(aula, this.recursoMaterialAdicional,
				this.tipoPermisoEscritura);
		crearPermisoDocente(aula, this.recursoNoticias,
				this.tipoPermisoEscritura);
		crearPermisoDocente(aula, this.recursoPizarron,
				this.tipoPermisoEscritura);
		crearPermisoDocente(aula, this.recursoSecretaria,
				this.tipoPermisoNinguno);
		crearPermisoDocente(aula, this.recursoContactos,
				this.tipoPermisoEscritura);
		crearPermisoDocente(aula, this.recursoSeguimiento,
				this.tipoPermisoLectura);

	}

	/**
	 * These are the commission-level permissions for the lector role. It is a short list, so any
	 * resource not named here gets no entry for this role. MaterialAdicional is
	 * tipoPermisoLectura, like every other entry for the role, and the aula-level list does not
	 * include MaterialAdicional at all.
	 */
	public void cargarPermisosLectorComision(Aula aula) {

		// Apart from MaterialAdicional, this table lists the same six resources, with the same
		// type, as cargarPermisosLectorAula. A change meant for the lector at both levels
		// therefore has to be made in both methods.
		crearPermisoLector(aula, this.recursoAlertas, this.tipoPermisoLectura);
		crearPermisoLector(aula, this.recursoInicio, this.tipoPermisoLectura);
		crearPermisoLector(aula, this.recursoMaterial, this.tipoPermisoLectura);
		crearPermisoLector(aula, this.recursoBibliografia,
				this.tipoPermisoLectura);
		crearPermisoLector(aula, this.recursoEnlaces, this.tipoPermisoLectura);
		crearPermisoLector(aula, this.recursoMaterialAdicional,
				this.tipoPermisoLectura);
		crearPermisoLector(aula, this.recursoSeguimiento,
				this.tipoPermisoLectura);

	}

	/**
	 * Comisión-level table for the invitado role. It gives lectura on the four activity resources
	 * and on most content, escritura only on ForoOpinion, and ninguno on Chat, DatosPersonales and
	 * Secretaria.
	 */
	@Override
	public void cargarPermisosInvitadoComision(Aula aula) {

		crearPermisoInvitado(aula, this.recursoAlertas,
				this.tipoPermisoLectura);
		crearPermisoInvitado(aula, this.recursoCalendario,
				this.tipoPermisoLectura);
		crearPermisoInvitado(aula, this.recursoChat, this.tipoPermisoNinguno);
		crearPermisoInvitado(aula, this.recursoDatosPersonales,
				this.tipoPermisoNinguno);
		crearPermisoInvitado(aula, this.recursoEstadisticas,
				this.tipoPermisoLectura);
		crearPermisoInvitado(aula, this.recursoEstadisticasAcceso,
				this.tipoPermisoLectura);
		crearPermisoInvitado(aula, this.recursoActividades,
				this.tipoPermisoLectura);
		crearPermisoInvitado(aula, this.recursoRecibirYEvaluarActividades,
				this.tipoPermisoLectura);
		crearPermisoInvitado(aula, this.recursoEvaluarActividades,
				this.tipoPermisoLectura);
		crearPermisoInvitado(aula, this.recursoCrearActividades,
				this.tipoPermisoLectura);
		// Faq and Pizarron are lectura at this level but ninguno in cargarPermisosInvitadoAula.
		crearPermisoInvitado(aula, this.recursoFaq, this.tipoPermisoLectura);
		crearPermisoInvitado(aula, this.recursoForoOpinion,
				this.tipoPermisoEscritura);
		crearPermisoInvitado(aula, this.recursoForoAsunto,
				this.tipoPermisoLectura);
		crearPermisoInvitado(aula, this.recursoInformacion,
				this.tipoPermisoLectura);
		crearPermisoInvitado(aula, this.recursoInicio, this.tipoPermisoLectura);
		crearPermisoInvitado(aula, this.recursoMaterial,
				this.tipoPermisoLectura);
		crearPermisoInvitado(aula, this.recursoBibliografia,
				this.tipoPermisoLectura);
		crearPermisoInvitado(aula, this.recursoEnlaces, this.tipoPermisoLectura);
		crearPermisoInvitado(aula, this.recursoSoftware,
				this.tipoPermisoLectura);
		crearPermisoInvitado(aula, this.recursoMaterialAdicional,
				this.tipoPermisoLectura);
		crearPermisoInvitado(aula, this.recursoNoticias,
				this.tipoPermisoLectura);
		crearPermisoInvitado(aula, this.recursoPizarron,
				this.tipoPermisoLectura);
		crearPermisoInvitado(aula, this.recursoSecretaria,
				this.tipoPermisoNinguno);
		crearPermisoInvitado(aula, this.recursoContactos,
				this.tipoPermisoLectura);
		crearPermisoInvitado(aula, this.recursoSeguimiento,
				this.tipoPermisoLectura);

	}
	
	/**
	 * Comisión-level table for the veedor role. Like the aula table, it has two settings that no
	 * other role has: lectura on Chat and escritura on DatosPersonales. It also sets Seguimiento
	 * to ninguno, where every other role that names Seguimiento gives lectura.
	 */
	@Override
	public void cargarPermisosVeedorComision(Aula aula) {

		crearPermisoVeedor(aula, this.recursoAlertas,
				this.tipoPermisoLectura);
		crearPermisoVeedor(aula, this.recursoCalendario,
				this.tipoPermisoLectura);
		// The two veedor tables are the only ones in the class where Chat is neither ninguno nor
		// left out.
		crearPermisoVeedor(aula, this.recursoChat, this.tipoPermisoLectura);
		// DatosPersonales is the veedor's only escritura entry, and this is the only escritura on
		// DatosPersonales in the class.
		crearPermisoVeedor(aula, this.recursoDatosPersonales,
				this.tipoPermisoEscritura);
		crearPermisoVeedor(aula, this.recursoEstadisticas,
				this.tipoPermisoLectura);
		crearPermisoVeedor(aula, this.recursoEstadisticasAcceso,
				this.tipoPermisoLectura);
		crearPermisoVeedor(aula, this.recursoFaq, this.tipoPermisoLectura);
		crearPermisoVeedor(aula, this.recursoForoOpinion,
				this.tipoPermisoLectura);
		crearPermisoVeedor(aula, this.recursoForoAsunto,
				this.tipoPermisoLectura);
		crearPermisoVeedor(aula, this.recursoInformacion,
				this.tipoPermisoLectura);
		crearPermisoVeedor(aula, this.recursoInicio, this.tipoPermisoLectura);
		crearPermisoVeedor(aula, this.recursoMaterial,
				this.tipoPermisoLectura);
		crearPermisoVeedor(aula, this.recursoBibliografia,
				this.tipoPermisoLectura);
		crearPermisoVeedor(aula, this.recursoEnlaces, this.tipoPermisoLectura);
		crearPermisoVeedor(aula, this.recursoSoftware,
				this.tipoPermisoLectura);
		crearPermisoVeedor(aula, this.recursoMaterialAdicional,
				this.tipoPermisoLectura);
		// Actividades, RecibirYEvaluarActividades, CalificacionesVistaTutor and Pizarron are
		// lectura here. The aula table sets Actividades, RecibirYEvaluarActividades and Pizarron
		// to ninguno and omits CalificacionesVistaTutor.
		crearPermisoVeedor(aula, this.recursoActividades,
				this.tipoPermisoLectura);
		crearPermisoVeedor(aula, this.recursoRecibirYEvaluarActividades,
				this.tipoPermisoLectura);
		crearPermisoVeedor(aula, this.recursoCalificacionesVistaTutor,
				this.tipoPermisoLectura);
		crearPermisoVeedor(aula, this.recursoNoticias,
				this.tipoPermisoLectura);
		crearPermisoVeedor(aula, this.recursoPizarron,
				this.tipoPermisoLectura);
		crearPermisoVeedor(aula, this.recursoSecretaria,
				this.tipoPermisoNinguno);
		crearPermisoVeedor(aula, this.recursoContactos,
				this.tipoPermisoLectura);
		// Seguimiento is ninguno for the veedor at both levels.
		crearPermisoVeedor(aula, this.recursoSeguimiento,
				this.tipoPermisoNinguno);

	}

	/**
	 * Aula-level table for the veedor role. It has the same resources as the comisión table except
	 * CalificacionesVistaTutor, with Actividades, RecibirYEvaluarActividades and Pizarron lowered
	 * to ninguno.
	 */
	@Override
	public void cargarPermisosVeedorAula(Aula aula) {

		crearPermisoVeedor(aula, this.recursoAlertas, this.tipoPermisoLectura);
		crearPermisoVeedor(aula, this.recursoCalendario,
				this.tipoPermisoLectura);
		crearPermisoVeedor(aula, this.recursoChat, this.tipoPermisoLectura);
		crearPermisoVeedor(aula, this.recursoDatosPersonales,
				this.tipoPermisoEscritura);
		crearPermisoVeedor(aula, this.recursoEstadisticas,
				this.tipoPermisoLectura);
		crearPermisoVeedor(aula, this.recursoEstadisticasAcceso,
				this.tipoPermisoLectura);
		crearPermisoVeedor(aula, this.recursoFaq, this.tipoPermisoLectura);
		crearPermisoVeedor(aula, this.recursoForoOpinion,
				this.tipoPermisoLectura);
		crearPermisoVeedor(aula, this.recursoForoAsunto,
				this.tipoPermisoLectura);
		crearPermisoVeedor(aula, this.recursoInformacion,
				this.tipoPermisoLectura);
		crearPermisoVeedor(aula, this.recursoInicio, this.tipoPermisoLectura);
		crearPermisoVeedor(aula, this.recursoMaterial, this.tipoPermisoLectura);
		crearPermisoVeedor(aula, this.recursoBibliografia,
				this.tipoPermisoLectura);
		crearPermisoVeedor(aula, this.recursoEnlaces, this.tipoPermisoLectura);
		crearPermisoVeedor(aula, this.recursoSoftware, this.tipoPermisoLectura);
		crearPermisoVeedor(aula, this.recursoMaterialAdicional,
				this.tipoPermisoLectura);
		crearPermisoVeedor(aula, this.recursoActividades,
				this.tipoPermisoNinguno);
		crearPermisoVeedor(aula, this.recursoRecibirYEvaluarActividades,
				this.tipoPermisoNinguno);
		crearPermisoVeedor(aula, this.recursoNoticias, this.tipoPermisoLectura);
		crearPermisoVeedor(aula, this.recursoPizarron, this.tipoPermisoNinguno);
		crearPermisoVeedor(aula, this.recursoSecretaria,
				this.tipoPermisoNinguno);
		crearPermisoVeedor(aula, this.recursoContactos, this.tipoPermisoLectura);
		crearPermisoVeedor(aula, this.recursoSeguimiento,
				this.tipoPermisoNinguno);

	}

	/**
	 * Aula-level table for the responsable role. It keeps escritura on Calendario, Faq, both
	 * forums, Informacion, Material, Enlaces, Software, Noticias, Contactos and the management
	 * block. It writes no entries for the activity resources, Bibliografia, MaterialAdicional,
	 * Pizarron or DatosPersonales.
	 */
	@Override
	public void cargarPermisosResponsableAula(Aula aula) {

		crearPermisoResponsable(aula, this.recursoAlertas,
				this.tipoPermisoLectura);
		crearPermisoResponsable(aula, this.recursoCalendario,
				this.tipoPermisoEscritura);
		crearPermisoResponsable(aula, this.recursoChat, this.tipoPermisoNinguno);
		crearPermisoResponsable(aula, this.recursoEstadisticas,
				this.tipoPermisoLectura);
		crearPermisoResponsable(aula, this.recursoEstadisticasAcceso,
				this.tipoPermisoLectura);
		crearPermisoResponsable(aula, this.recursoFaq, this.tipoPermisoEscritura);
		crearPermisoResponsable(aula, this.recursoForoOpinion,
				this.tipoPermisoEscritura);
		crearPermisoResponsable(aula, this.recursoForoAsunto,
				this.tipoPermisoEscritura);
		crearPermisoResponsable(aula, this.recursoInformacion,
				this.tipoPermisoEscritura);
		crearPermisoResponsable(aula, this.recursoInicio,
				this.tipoPermisoLectura);
		crearPermisoResponsable(aula, this.recursoMaterial,
				this.tipoPermisoEscritura);
		crearPermisoResponsable(aula, this.recursoEnlaces,
				this.tipoPermisoEscritura);
		crearPermisoResponsable(aula, this.recursoSoftware,
				this.tipoPermisoEscritura);
		crearPermisoResponsable(aula, this.recursoNoticias,
				this.tipoPermisoEscritura);
		crearPermisoResponsable(aula, this.recursoSecretaria,
				this.tipoPermisoNinguno);
		crearPermisoResponsable(aula, this.recursoContactos,
				this.tipoPermisoEscritura);
		crearPermisoResponsable(aula, this.recursoSeguimiento,
				this.tipoPermisoLectura);
		// The management block is escritura here, as in the comisión table.
		crearPermisoResponsable(aula, this.recursoBuscarUsuario,
				this.tipoPermisoEscritura);
		crearPermisoResponsable(aula, this.recursoListadoAlumnos,
				this.tipoPermisoEscritura);
		crearPermisoResponsable(aula, this.recursoCargaAlumnsoDesdeArchivo,
				this.tipoPermisoEscritura);
		crearPermisoResponsable(aula, this.recursoConfiguracionAula,
				this.tipoPermisoEscritura);
		crearPermisoResponsable(aula,
				this.recursoAsignarMiembrosEquipoDocente,
				this.tipoPermisoEscritura);
		crearPermisoResponsable(aula, this.recursoAsignarAlumnosComisiones,
				this.tipoPermisoEscritura);
		crearPermisoResponsable(aula, this.recursoCrearComisiones,
				this.tipoPermisoEscritura);
		crearPermisoResponsable(aula, this.recursoAgregarQuitarTipoUsuario,
				this.tipoPermisoEscritura);

	}

	/**
	 * Empty override, so the tutor role gets no aula-level entries.
	 */
	@Override
	public void cargarPermisosTutorAula(Aula aula) {
	}

	/**
	 * Aula-level table for the docente role. It has no activity resources and sets Chat,
	 * Bibliografia, MaterialAdicional, Pizarron and Secretaria to ninguno. It differs from the
	 * comisión table by giving Informacion escritura.
	 */
	@Override
	public void cargarPermisosDocenteAula(Aula aula) {

		crearPermisoDocente(aula, this.recursoAlertas, this.tipoPermisoLectura);
		crearPermisoDocente(aula, this.recursoCalendario,
				this.tipoPermisoEscritura);
		crearPermisoDocente(aula, this.recursoChat, this.tipoPermisoNinguno);
		crearPermisoDocente(aula, this.recursoEstadisticas,
				this.tipoPermisoLectura);
		crearPermisoDocente(aula, this.recursoEstadisticasAcceso,
				this.tipoPermisoLectura);
		crearPermisoDocente(aula, this.recursoFaq, this.tipoPermisoEscritura);
		crearPermisoDocente(aula, this.recursoForoOpinion,
				this.tipoPermisoEscritura);
		crearPermisoDocente(aula, this.recursoForoAsunto,
				this.tipoPermisoEscritura);
		crearPermisoDocente(aula, this.recursoInformacion,
				this.tipoPermisoEscritura);
		crearPermisoDocente(aula, this.recursoInicio, this.tipoPermisoLectura);
		crearPermisoDocente(aula, this.recursoMaterial,
				this.tipoPermisoEscritura);
		crearPermisoDocente(aula, this.recursoBibliografia,
				this.tipoPermisoNinguno);
		crearPermisoDocente(aula, this.recursoEnlaces,
				this.tipoPermisoEscritura);
		crearPermisoDocente(aula, this.recursoSoftware,
				this.tipoPermisoEscritura);
		// MaterialAdicional and Pizarron are ninguno here but escritura at comisión level.
		crearPermisoDocente(aula, this.recursoMaterialAdicional,
				this.tipoPermisoNinguno);
		crearPermisoDocente(aula, this.recursoNoticias,
				this.tipoPermisoEscritura);
		crearPermisoDocente(aula, this.recursoPizarron, this.tipoPermisoNinguno);
		crearPermisoDocente(aula, this.recursoSecretaria,
				this.tipoPermisoNinguno);
		crearPermisoDocente(aula, this.recursoContactos,
				this.tipoPermisoEscritura);
		crearPermisoDocente(aula, this.recursoSeguimiento,
				this.tipoPermisoLectura);

	}

	/**
	 * Aula-level lector table: six resources, all lectura, and no entries at all for any other
	 * resource, not even ninguno ones.
	 */
	public void cargarPermisosLectorAula(Aula aula) {

		crearPermisoLector(aula, this.recursoAlertas, this.tipoPermisoLectura);
		crearPermisoLector(aula, this.recursoInicio, this.tipoPermisoLectura);
		crearPermisoLector(aula, this.recursoMaterial, this.tipoPermisoLectura);
		crearPermisoLector(aula, this.recursoBibliografia,
				this.tipoPermisoLectura);
		crearPermisoLector(aula, this.recursoEnlaces, this.tipoPermisoLectura);
		crearPermisoLector(aula, this.recursoSeguimiento,
				this.tipoPermisoLectura);

	}

	/**
	 * Aula-level table for the invitado role. It has no activity resources and gives escritura
	 * only on ForoOpinion. Chat, DatosPersonales, Faq, Pizarron and Secretaria are ninguno, and
	 * the rest are lectura.
	 */
	@Override
	public void cargarPermisosInvitadoAula(Aula aula) {

		crearPermisoInvitado(aula, this.recursoAlertas,
				this.tipoPermisoLectura);
		crearPermisoInvitado(aula, this.recursoCalendario,
				this.tipoPermisoLectura);
		crearPermisoInvitado(aula, this.recursoChat, this.tipoPermisoNinguno);
		crearPermisoInvitado(aula, this.recursoDatosPersonales,
				this.tipoPermisoNinguno);
		crearPermisoInvitado(aula, this.recursoEstadisticas,
				this.tipoPermisoLectura);
		crearPermisoInvitado(aula, this.recursoEstadisticasAcceso,
				this.tipoPermisoLectura);
		crearPermisoInvitado(aula, this.recursoFaq, this.tipoPermisoNinguno);
		crearPermisoInvitado(aula, this.recursoForoOpinion,
				this.tipoPermisoEscritura);
		crearPermisoInvitado(aula, this.recursoForoAsunto,
				this.tipoPermisoLectura);
		crearPermisoInvitado(aula, this.recursoInformacion,
				this.tipoPermisoLectura);
		crearPermisoInvitado(aula, this.recursoInicio, this.tipoPermisoLectura);
		crearPermisoInvitado(aula, this.recursoMaterial,
				this.tipoPermisoLectura);
		crearPermisoInvitado(aula, this.recursoBibliografia,
				this.tipoPermisoLectura);
		crearPermisoInvitado(aula, this.recursoEnlaces, this.tipoPermisoLectura);
		crearPermisoInvitado(aula, this.recursoSoftware,
				this.tipoPermisoLectura);
		crearPermisoInvitado(aula, this.recursoMaterialAdicional,
				this.tipoPermisoLectura);
		crearPermisoInvitado(aula, this.recursoNoticias,
				this.tipoPermisoLectura);
		crearPermisoInvitado(aula, this.recursoPizarron, this.tipoPermisoNinguno);
		crearPermisoInvitado(aula, this.recursoSecretaria,
				this.tipoPermisoNinguno);
		crearPermisoInvitado(aula, this.recursoContactos,
				this.tipoPermisoLectura);
		crearPermisoInvitado(aula, this.recursoSeguimiento,
				this.tipoPermisoLectura);

	}

	/**
	 * Aula-level table for the director role. Calendario is lectura here and escritura at comisión
	 * level; Material, Contactos and the management block are escritura. There are no entries for
	 * MaterialAdicional, Pizarron, DatosPersonales, Secretaria or the activity resources.
	 */
	@Override
	public void cargarPermisosDirectorAula(Aula aula) {

		crearPermisoDirector(aula, this.recursoAlertas, this.tipoPermisoLectura);
		crearPermisoDirector(aula, this.recursoCalendario,
				this.tipoPermisoLectura);
		crearPermisoDirector(aula, this.recursoChat, this.tipoPermisoNinguno);
		crearPermisoDirector(aula, this.recursoEstadisticas,
				this.tipoPermisoLectura);
		crearPermisoDirector(aula, this.recursoEstadisticasAcceso,
				this.tipoPermisoLectura);
		crearPermisoDirector(aula, this.recursoFaq, this.tipoPermisoLectura);
		crearPermisoDirector(aula, this.recursoForoOpinion,
				this.tipoPermisoLectura);
		crearPermisoDirector(aula, this.recursoForoAsunto,
				this.tipoPermisoLectura);
		crearPermisoDirector(aula, this.recursoInformacion,
				this.tipoPermisoLectura);
		crearPermisoDirector(aula, this.recursoInicio, this.tipoPermisoLectura);
		crearPermisoDirector(aula, this.recursoMaterial,
				this.tipoPermisoEscritura);
		crearPermisoDirector(aula, this.recursoBibliografia,
				this.tipoPermisoLectura);
		crearPermisoDirector(aula, this.recursoEnlaces,
				this.tipoPermisoLectura);
		crearPermisoDirector(aula, this.recursoSoftware,
				this.tipoPermisoLectura);
		crearPermisoDirector(aula, this.recursoNoticias,
				this.tipoPermisoLectura);
		crearPermisoDirector(aula, this.recursoContactos,
				this.tipoPermisoEscritura);
		crearPermisoDirector(aula, this.recursoSeguimiento,
				this.tipoPermisoLectura);
		// The management block is escritura here, as at comisión level.
		crearPermisoDirector(aula, this.recursoBuscarUsuario,
				this.tipoPermisoEscritura);
		crearPermisoDirector(aula, this.recursoListadoAlumnos,
				this.tipoPermisoEscritura);
		crearPermisoDirector(aula, this.recursoCargaAlumnsoDesdeArchivo,
				this.tipoPermisoEscritura);
		crearPermisoDirector(aula, this.recursoConfiguracionAula,
				this.tipoPermisoEscritura);
		crearPermisoDirector(aula, this.recursoAsignarMiembrosEquipoDocente,
				this.tipoPermisoEscritura);
		crearPermisoDirector(aula, this.recursoAsignarAlumnosComisiones,
				this.tipoPermisoEscritura);
		crearPermisoDirector(aula, this.recursoCrearComisiones,
				this.tipoPermisoEscritura);
		crearPermisoDirector(aula, this.recursoAgregarQuitarTipoUsuario,
				this.tipoPermisoEscritura);

	}

	/**
	 * Aula-level table for the alumno role. Both activity resources it names, Actividades and
	 * EnviarActividadesYVerCalificaciones, are ninguno. Chat, the two statistics resources,
	 * Bibliografia, MaterialAdicional, Pizarron and Secretaria are also ninguno, and ForoOpinion
	 * is the single escritura entry.
	 */
	@Override
	public void cargarPermisosAlumnoAula(Aula aula) {

		crearPermisoAlumno(aula, this.recursoAlertas, this.tipoPermisoLectura);
		crearPermisoAlumno(aula, this.recursoCalendario,
				this.tipoPermisoLectura);
		crearPermisoAlumno(aula, this.recursoChat, this.tipoPermisoNinguno);
		crearPermisoAlumno(aula, this.recursoEstadisticas,
				this.tipoPermisoNinguno);
		crearPermisoAlumno(aula, this.recursoEstadisticasAcceso,
				this.tipoPermisoNinguno);
		crearPermisoAlumno(aula, this.recursoActividades, this.tipoPermisoNinguno);
		
		// This is ninguno here but escritura in cargarPermisosAlumnoComision. So a student loaded
		// through both entry methods holds escritura on this resource for each comisión and
		// ninguno for the base aula.
		crearPermisoAlumno(aula, this.recursoEnviarActividadesYVerCalificaciones, this.tipoPermisoNinguno);
		crearPermisoAlumno(aula, this.recursoFaq, this.tipoPermisoLectura);
		crearPermisoAlumno(aula, this.recursoForoOpinion,
				this.tipoPermisoEscritura);
		crearPermisoAlumno(aula, this.recursoForoAsunto,
				this.tipoPermisoLectura);
		crearPermisoAlumno(aula, this.recursoInformacion,
				this.tipoPermisoLectura);
		crearPermisoAlumno(aula, this.recursoInicio, this.tipoPermisoLectura);
		crearPermisoAlumno(aula, this.recursoMaterial, this.tipoPermisoLectura);
		crearPermisoAlumno(aula, this.recursoBibliografia, this.tipoPermisoNinguno);
		crearPermisoAlumno(aula, this.recursoEnlaces, this.tipoPermisoLectura);
		crearPermisoAlumno(aula, this.recursoSoftware, this.tipoPermisoLectura);
		crearPermisoAlumno(aula, this.recursoMaterialAdicional, this.tipoPermisoNinguno);
		crearPermisoAlumno(aula, this.recursoNoticias, this.tipoPermisoLectura);
		crearPermisoAlumno(aula, this.recursoPizarron, this.tipoPermisoNinguno);
		crearPermisoAlumno(aula, this.recursoSecretaria, this.tipoPermisoNinguno);
		crearPermisoAlumno(aula, this.recursoContactos, this.tipoPermisoLectura);
		crearPermisoAlumno(aula, this.recursoSeguimiento,
				this.tipoPermisoLectura);

	}


}
