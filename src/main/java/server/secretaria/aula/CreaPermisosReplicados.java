/*
 * Builds the permission set for an Aula by running one role method after another. Each role method
 * calls an inherited crearPermiso helper once per resource, with one of three permission types:
 * tipoPermisoLectura, tipoPermisoEscritura or tipoPermisoNinguno. Two entry points,
 * cargarPermisosAula and cargarPermisosComision, decide which role methods run and in what order,
 * and both end with cargarPermisosWebMaster on the same aula. The resource fields, permission-type
 * fields, helpers and Persistencia handle all come from CreaPermisos, and this subclass declares
 * no fields of its own. The Colaborador, Coordinador and Docente hooks are overridden with empty
 * bodies.
 */
package server.secretaria.aula;

import persistencia.Persistencia;
import persistencia.dominio.Aula;

/**
 * Every permission table here is a fixed, written-out sequence of calls, and the Aula and Comision
 * versions of a role are separate methods that differ in many entries. To change a grant, edit the
 * single call for that role, resource and variant. For example, MonitorSIAT gets
 * tipoPermisoEscritura on recursoCalendario in its Aula method but tipoPermisoLectura in its
 * Comision method, so changing one does not change the other.
 */
public class CreaPermisosReplicados extends CreaPermisos {

	/**
	 * Declares throws Exception, so any code that builds this class must catch or rethrow a
	 * checked Exception. The body does nothing except hand pers to the base constructor.
	 */
	public CreaPermisosReplicados(Persistencia pers) throws Exception {
		// This class keeps no field of its own, so the base constructor is the only place pers
		// goes. Everything the inherited crearPermiso helpers need is set up by this call, not by
		// anything in this subclass.
		super(pers);
	}

	/**
	 * Runs the Aula variant of nine role methods, then the Lector table, then
	 * cargarPermisosWebMaster, eleven calls in all on the same aula. It does not call the empty
	 * Colaborador, Coordinador or Docente Aula hooks. No value passes from one step to the next in
	 * the shown code, so the order only fixes the sequence in which the crearPermiso helpers are
	 * invoked.
	 */
	@Override
	public void cargarPermisosAula(Aula aula) {

		// AdministradorMateriales has an Aula table here, but the Comision dispatcher below has no
		// matching step and this class declares no Comision version for that role.
		cargarPermisosAdministradorMaterialesAula(aula);
		cargarPermisosAdministrativoAula(aula);
		cargarPermisosAlumnoAula(aula);
		cargarPermisosDirectorAula(aula);
		cargarPermisosInvitadoAula(aula);
		// MonitorSIATAula gives tipoPermisoEscritura on recursoSecretaria, while its Comision
		// version gives tipoPermisoNinguno there, so the two calls do not produce the same grants
		// for this role.
		cargarPermisosMonitorSIATAula(aula);
		cargarPermisosResponsableAula(aula);
		cargarPermisosTutorAula(aula);
		// Veedor is the one role in this class that gets tipoPermisoLectura on recursoChat and
		// tipoPermisoEscritura on recursoDatosPersonales, in both its Aula and Comision versions.
		cargarPermisosVeedorAula(aula);

		// cargarPermisosLectorAula is declared below without @Override and is called directly
		// after the nine annotated role methods. Its table is much shorter than the others.
		cargarPermisosLectorAula(aula);

		// cargarPermisosWebMaster is inherited and gets the same aula. It is the last step in both
		// dispatchers, so anything it adds comes after every role table.
		cargarPermisosWebMaster(aula);

	}

	/**
	 * Does the same job as cargarPermisosAula for the Comision variants: eight role methods, then
	 * the Lector table, then cargarPermisosWebMaster, ten calls in all. The role list starts with
	 * the Administrativo step on the next line. It has no AdministradorMateriales step, so this
	 * dispatcher gives that role no Comision entries.
	 */
	@Override
	public void cargarPermisosComision(Aula aula) {
		// Permisos Comision Actuales

		cargarPermisosAdministrativoComision(aula);
		// The Alumno Comision table gives tipoPermisoEscritura on
		// recursoEnviarActividadesYVerCalificaciones. The Aula dispatcher's Alumno step sets that
		// same resource to tipoPermisoNinguno.
		cargarPermisosAlumnoComision(aula);
		cargarPermisosDirectorComision(aula);
		cargarPermisosInvitadoComision(aula);
		cargarPermisosMonitorSIATComision(aula);
		cargarPermisosResponsableComision(aula);
		cargarPermisosTutorComision(aula);
		cargarPermisosVeedorComision(aula);

		// The Comision Lector table has seven calls against six in the Aula version. The extra
		// call gives tipoPermisoEscritura on recursoMaterialAdicional, the one non-Lectura entry
		// in either Lector table.
		cargarPermisosLectorComision(aula);

		// Called last here too, after the Lector table, matching the order used in
		// cargarPermisosAula.
		cargarPermisosWebMaster(aula);
	}

	/**
	 * Empty override, and neither dispatcher in this class calls it. Through dynamic dispatch, any
	 * other call on an instance of this class also does nothing, so Colaborador gets no Aula
	 * entries from it.
	 */
	@Override
	public void cargarPermisosColaboradorAula(Aula aula) {
	}

	/**
	 * Empty override, so Colaborador gets no Comision entries through this hook on an instance of
	 * this class, whoever calls it.
	 */
	@Override
	public void cargarPermisosColaboradorComision(Aula aula) {
	}

	/**
	 * Empty override, and cargarPermisosAula does not call it. Coordinador therefore has no Aula
	 * permission table in this class.
	 */
	@Override
	public void cargarPermisosCoordinadorAula(Aula aula) {
	}

	/**
	 * Empty override, and cargarPermisosComision does not call it. Coordinador therefore has no
	 * Comision permission table in this class.
	 */
	@Override
	public void cargarPermisosCoordinadorComision(Aula aula) {
	}

	/**
	 * Makes 31 crearPermisoMonitorSiat calls: 15 with tipoPermisoLectura, 13 with
	 * tipoPermisoEscritura and 3 with tipoPermisoNinguno (recursoChat, recursoDatosPersonales,
	 * recursoSecretaria). Unlike the Aula version, it includes recursoRecibirYEvaluarActividades.
	 * Compared with the Aula version, it swaps these levels: recursoActividades, recursoFaq and
	 * recursoPizarron become Lectura, recursoMaterialAdicional and recursoEnlaces become
	 * Escritura, recursoCalendario drops to Lectura and recursoSecretaria drops to Ninguno. The
	 * seven Inscripciones resources at the end are Escritura in both versions.
	 */
	@Override
	public void cargarPermisosMonitorSIATComision(Aula aula) {
		// MONITOR SIAT
		// Alertas
		crearPermisoMonitorSiat(aula, recursoAlertas, tipoPermisoLectura);
		// Calendario
		crearPermisoMonitorSiat(aula, recursoCalendario, tipoPermisoLectura);
		// Chat
		crearPermisoMonitorSiat(aula, recursoChat, tipoPermisoNinguno);
		// DatosPersonales
		crearPermisoMonitorSiat(aula, recursoDatosPersonales, tipoPermisoNinguno);
		// Estadisticas
		crearPermisoMonitorSiat(aula, recursoEstadisticas, tipoPermisoLectura);
		// Estadisticas->Acceso
		crearPermisoMonitorSiat(aula, recursoEstadisticasAcceso, tipoPermisoLectura);
		// Actividades
		crearPermisoMonitorSiat(aula, recursoActividades, tipoPermisoLectura);
		// Actividades->Recibir y Evaluar Actividades
		crearPermisoMonitorSiat(aula, recursoRecibirYEvaluarActividades, tipoPermisoLectura);
		// Informacion->FAQ
		crearPermisoMonitorSiat(aula, recursoFaq, tipoPermisoLectura);
		// Informacion->ForoOpinion
		crearPermisoMonitorSiat(aula, recursoForoOpinion, tipoPermisoLectura);
		// Informacion->ForoAsunto
		crearPermisoMonitorSiat(aula, recursoForoAsunto, tipoPermisoLectura);
		// Informacion
		crearPermisoMonitorSiat(aula, recursoInformacion, tipoPermisoEscritura);
		// Informacion->Inicio
		crearPermisoMonitorSiat(aula, recursoInicio, tipoPermisoLectura);
		// Informacion->Material
		crearPermisoMonitorSiat(aula, recursoMaterial, tipoPermisoLectura);
		// Informacion->Material Adicional
		crearPermisoMonitorSiat(aula, recursoMaterialAdicional, tipoPermisoEscritura);
		// Informacion->Software
		crearPermisoMonitorSiat(aula, recursoSoftware, tipoPermisoEscritura);
		// Informacion->Bibliografia
		crearPermisoMonitorSiat(aula, recursoBibliografia, tipoPermisoLectura);
		// Informacion->Enlaces
		crearPermisoMonitorSiat(aula, recursoEnlaces, tipoPermisoEscritura);
		// Informacion->Noticias
		crearPermisoMonitorSiat(aula, recursoNoticias, tipoPermisoEscritura);
		// Pizarron
		crearPermisoMonitorSiat(aula, recursoPizarron, tipoPermisoLectura);
		// Secretaria
		crearPermisoMonitorSiat(aula, recursoSecretaria, tipoPermisoNinguno);
		// Secretaria->Contactos
		crearPermisoMonitorSiat(aula, recursoContactos, tipoPermisoLectura);
		// Secretaria->Seguimiento de alumno
		crearPermisoMonitorSiat(aula, recursoSeguimiento, tipoPermisoLectura);
		// Secretaria->Buscar usuario
		crearPermisoMonitorSiat(aula, recursoBuscarUsuario, tipoPermisoEscritura);
		// Inscripciones->Listado de alumnos
		crearPermisoMonitorSiat(aula, recursoListadoAlumnos, tipoPermisoEscritura);
		// Inscripciones->Carga desde archivo
		crearPermisoMonitorSiat(aula, recursoCargaAlumnsoDesdeArchivo, tipoPermisoEscritura);
		// Inscripciones->Configuracion del aula
		crearPermisoMonitorSiat(aula, recursoConfiguracionAula, tipoPermisoEscritura);
		// Inscripciones->Asignar miembros de equipo docente
		crearPermisoMonitorSiat(aula, recursoAsignarMiembrosEquipoDocente, tipoPermisoEscritura);
		// Inscripciones->Asignar alumnos a comisiones
		crearPermisoMonitorSiat(aula, recursoAsignarAlumnosComisiones, tipoPermisoEscritura);
		// Inscripciones->Crear comisiones de trabajo
		crearPermisoMonitorSiat(aula, recursoCrearComisiones, tipoPermisoEscritura);
		// Inscripciones->Agregar/quitar tipo de usuario
		crearPermisoMonitorSiat(aula, recursoAgregarQuitarTipoUsuario, tipoPermisoEscritura);
	}

	/**
	 * Makes 33 crearPermisoAdministrador calls, the longest table in the file. It is the only
	 * Administrativo table that lists the activity sub-resources
	 * recursoRecibirYEvaluarActividades, recursoEvaluarActividades and recursoCrearActividades,
	 * all at tipoPermisoLectura, and it also sets recursoActividades to Lectura where the Aula
	 * version uses Ninguno. Other differences from the Aula version: recursoFaq,
	 * recursoMaterialAdicional and recursoPizarron are Lectura, and recursoSoftware drops from
	 * Escritura to Lectura.
	 */
	@Override
	public void cargarPermisosAdministrativoComision(Aula aula) {
		// ADMINISTRADOR ADMINISTRATIVO

		// Alertas
		crearPermisoAdministrador(aula, recursoAlertas, tipoPermisoLectura);
		// Calendario
		crearPermisoAdministrador(aula, recursoCalendario, tipoPermisoEscritura);
		// Chat
		crearPermisoAdministrador(aula, recursoChat, tipoPermisoNinguno);
		// DatosPersonales
		crearPermisoAdministrador(aula, recursoDatosPersonales, tipoPermisoNinguno);
		// Estadisticas
		crearPermisoAdministrador(aula, recursoEstadisticas, tipoPermisoLectura);
		// Estadisticas->Acceso
		crearPermisoAdministrador(aula, recursoEstadisticasAcceso, tipoPermisoLectura);
		// Actividades
		crearPermisoAdministrador(aula, recursoActividades, tipoPermisoLectura);
		// Actividades->Recibir y Evaluar Actividades
		crearPermisoAdministrador(aula, recursoRecibirYEvaluarActividades, tipoPermisoLectura);
		// Actividades->Evaluar Actividades
		crearPermisoAdministrador(aula, recursoEvaluarActividades, tipoPermisoLectura);
		// Actividades->Crear Actividades
		crearPermisoAdministrador(aula, recursoCrearActividades, tipoPermisoLectura);
		// Informacion->FAQ
		crearPermisoAdministrador(aula, recursoFaq, tipoPermisoLectura);
		// Informacion->ForoOpinion
		crearPermisoAdministrador(aula, recursoForoOpinion, tipoPermisoLectura);
		// Informacion->ForoAsunto
		crearPermisoAdministrador(aula, recursoForoAsunto, tipoPermisoLectura);
		// Informacion
		crearPermisoAdministrador(aula, recursoInformacion, tipoPermisoEscritura);
		// Informacion->Inicio
		crearPermisoAdministrador(aula, recursoInicio, tipoPermisoLectura);
		// Informacion->Material
		crearPermisoAdministrador(aula, recursoMaterial, tipoPermisoEscritura);
		// Informacion->Material Adicional
		crearPermisoAdministrador(aula, recursoMaterialAdicional, tipoPermisoLectura);
		// Informacion->Software
		crearPermisoAdministrador(aula, recursoSoftware, tipoPermisoLectura);
		// Informacion->Bibliografia
		crearPermisoAdministrador(aula, recursoBibliografia, tipoPermisoLectura);
		// Informacion->Enlaces
		crearPermisoAdministrador(aula, recursoEnlaces, tipoPermisoLectura);
		// Informacion->Noticias
		crearPermisoAdministrador(aula, recursoNoticias, tipoPermisoEscritura);
		// Pizarron
		crearPermisoAdministrador(aula, recursoPizarron, tipoPermisoLectura);
		// Secretaria
		crearPermisoAdministrador(aula, recursoSecretaria, tipoPermisoEscritura);
		// Secretaria->Contactos
		crearPermisoAdministrador(aula, recursoContactos, tipoPermisoEscritura);
		// Secretaria->Seguimiento de alumno
		crearPermisoAdministrador(aula, recursoSeguimiento, tipoPermisoLectura);
		// Secretaria->Buscar usuario
		crearPermisoAdministrador(aula, recursoBuscarUsuario, tipoPermisoEscritura);
		// Inscripciones->Listado de alumnos
		crearPermisoAdministrador(aula, recursoListadoAlumnos, tipoPermisoEscritura);
		// Inscripciones->Carga desde archivo
		crearPermisoAdministrador(aula, recursoCargaAlumnsoDesdeArchivo, tipoPermisoEscritura);
		// Inscripciones->Configuracion del aula
		crearPermisoAdministrador(aula, recursoConfiguracionAula, tipoPermisoEscritura);
		// Inscripciones->Asignar miembros de equipo docente
		crearPermisoAdministrador(aula, recursoAsignarMiembrosEquipoDocente, tipoPermisoEscritura);
		// Inscripciones->Asignar alumnos a comisiones
		crearPermisoAdministrador(aula, recursoAsignarAlumnosComisiones, tipoPermisoEscritura);
		// Inscripciones->Crear comisiones de trabajo
		crearPermisoAdministrador(aula, recursoCrearComisiones, tipoPermisoEscritura);
		// Inscripciones->Agregar/quitar tipo de usuario
		crearPermisoAdministrador(aula, recursoAgregarQuitarTipoUsuario, tipoPermisoEscritura);
	}

	/**
	 * Makes 30 crearPermisoMonitorSiat calls, one fewer than the Comision version, because there
	 * is no recursoRecibirYEvaluarActividades entry. tipoPermisoNinguno is used six times:
	 * recursoChat, recursoDatosPersonales, recursoActividades, recursoFaq,
	 * recursoMaterialAdicional and recursoPizarron. recursoCalendario and recursoSecretaria get
	 * tipoPermisoEscritura here, which differs from the Comision table. recursoEnlaces is only
	 * Lectura.
	 */
	@Override
	public void cargarPermisosMonitorSIATAula(Aula aula) {
		// MONITOR SIAT
		// Alertas
		crearPermisoMonitorSiat(aula, recursoAlertas, tipoPermisoLectura);
		// Calendario
		crearPermisoMonitorSiat(aula, recursoCalendario, tipoPermisoEscritura);
		// Chat
		crearPermisoMonitorSiat(aula, recursoChat, tipoPermisoNinguno);
		// DatosPersonales
		crearPermisoMonitorSiat(aula, recursoDatosPersonales, tipoPermisoNinguno);
		// Estadisticas
		crearPermisoMonitorSiat(aula, recursoEstadisticas, tipoPermisoLectura);
		// Estadisticas->Acceso
		crearPermisoMonitorSiat(aula, recursoEstadisticasAcceso, tipoPermisoLectura);
		// Actividades
		crearPermisoMonitorSiat(aula, recursoActividades, tipoPermisoNinguno);
		// Informacion->FAQ
		crearPermisoMonitorSiat(aula, recursoFaq, tipoPermisoNinguno);
		// Informacion->ForoOpinion
		crearPermisoMonitorSiat(aula, recursoForoOpinion, tipoPermisoLectura);
		// Informacion->ForoAsunto
		crearPermisoMonitorSiat(aula, recursoForoAsunto, tipoPermisoLectura);
		// Informacion
		crearPermisoMonitorSiat(aula, recursoInformacion, tipoPermisoEscritura);
		// Informacion->Inicio
		crearPermisoMonitorSiat(aula, recursoInicio, tipoPermisoLectura);
		// Informacion->Material
		crearPermisoMonitorSiat(aula, recursoMaterial, tipoPermisoLectura);
		// Informacion->Material Adicional
		crearPermisoMonitorSiat(aula, recursoMaterialAdicional, tipoPermisoNinguno);
		// Informacion->Software
		crearPermisoMonitorSiat(aula, recursoSoftware, tipoPermisoEscritura);
		// Informacion->Bibliografia
		crearPermisoMonitorSiat(aula, recursoBibliografia, tipoPermisoLectura);
		// Informacion->Enlaces
		crearPermisoMonitorSiat(aula, recursoEnlaces, tipoPermisoLectura);
		// Informacion->Noticias
		crearPermisoMonitorSiat(aula, recursoNoticias, tipoPermisoEscritura);
		// Pizarron
		crearPermisoMonitorSiat(aula, recursoPizarron, tipoPermisoNinguno);
		// Secretaria
		crearPermisoMonitorSiat(aula, recursoSecretaria, tipoPermisoEscritura);
		// Secretaria->Contactos
		crearPermisoMonitorSiat(aula, recursoContactos, tipoPermisoLectura);
		// Secretaria->Seguimiento de alumno
		crearPermisoMonitorSiat(aula, recursoSeguimiento, tipoPermisoLectura);
		// Secretaria->Buscar usuario
		crearPermisoMonitorSiat(aula, recursoBuscarUsuario, tipoPermisoEscritura);
		// Inscripciones->Listado de alumnos
		crearPermisoMonitorSiat(aula, recursoListadoAlumnos, tipoPermisoEscritura);
		// Inscripciones->Carga desde archivo
		crearPermisoMonitorSiat(aula, recursoCargaAlumnsoDesdeArchivo, tipoPermisoEscritura);
		// Inscripciones->Configuracion del aula
		crearPermisoMonitorSiat(aula, recursoConfiguracionAula, tipoPermisoEscritura);
		// Inscripciones->Asignar miembros de equipo docente
		crearPermisoMonitorSiat(aula, recursoAsignarMiembrosEquipoDocente, tipoPermisoEscritura);
		// Inscripciones->Asignar alumnos a comisiones
		crearPermisoMonitorSiat(aula, recursoAsignarAlumnosComisiones, tipoPermisoEscritura);
		// Inscripciones->Crear comisiones de trabajo
		crearPermisoMonitorSiat(aula, recursoCrearComisiones, tipoPermisoEscritura);
		// Inscripciones->Agregar/quitar tipo de usuario
		crearPermisoMonitorSiat(aula, recursoAgregarQuitarTipoUsuario, tipoPermisoEscritura);
	}

	/**
	 * Makes 32 crearPermisoResponsable calls. Of the activity resources, only
	 * recursoCrearActividades gets tipoPermisoEscritura; recursoActividades,
	 * recursoRecibirYEvaluarActividades and recursoEvaluarActividades stay at Lectura. This table
	 * has entries the Aula version lacks: recursoDatosPersonales (Ninguno),
	 * recursoMaterialAdicional and recursoPizarron (Lectura), and all four activity resources. It
	 * also gives recursoFaq Lectura instead of Ninguno and recursoForoAsunto Lectura instead of
	 * Escritura.
	 */
	@Override
	public void cargarPermisosResponsableComision(Aula aula) {
		// RESPONSABLE
		// Alertas
		crearPermisoResponsable(aula, recursoAlertas, tipoPermisoLectura);
		// Calendario
		crearPermisoResponsable(aula, recursoCalendario, tipoPermisoEscritura);
		// Chat
		crearPermisoResponsable(aula, recursoChat, tipoPermisoNinguno);
		// DatosPersonales
		crearPermisoResponsable(aula, recursoDatosPersonales, tipoPermisoNinguno);
		// Estadisticas
		crearPermisoResponsable(aula, recursoEstadisticas, tipoPermisoLectura);
		// Estadisticas->Acceso
		crearPermisoResponsable(aula, recursoEstadisticasAcceso, tipoPermisoLectura);
		// Actividades
		crearPermisoResponsable(aula, recursoActividades, tipoPermisoLectura);
		// Actividades->Recibir y Evaluar Actividades
		crearPermisoResponsable(aula, recursoRecibirYEvaluarActividades, tipoPermisoLectura);
		// Actividades->Evaluar Actividades
		crearPermisoResponsable(aula, recursoEvaluarActividades, tipoPermisoLectura);
		// Actividades->Crear Actividades
		crearPermisoResponsable(aula, recursoCrearActividades, tipoPermisoEscritura);
		// Informacion->FAQ
		crearPermisoResponsable(aula, recursoFaq, tipoPermisoLectura);
		// Informacion->ForoOpinion
		crearPermisoResponsable(aula, recursoForoOpinion, tipoPermisoEscritura);
		// Informacion->ForoAsunto
		crearPermisoResponsable(aula, recursoForoAsunto, tipoPermisoLectura);
		// Informacion
		crearPermisoResponsable(aula, recursoInformacion, tipoPermisoEscritura);
		// Informacion->Inicio
		crearPermisoResponsable(aula, recursoInicio, tipoPermisoLectura);
		// Informacion->Material
		crearPermisoResponsable(aula, recursoMaterial, tipoPermisoLectura);
		// Informacion->Bibliografia
		crearPermisoResponsable(aula, recursoBibliografia, tipoPermisoEscritura);
		// Informacion->Enlaces
		crearPermisoResponsable(aula, recursoEnlaces, tipoPermisoEscritura);
		// Informacion->Software
		crearPermisoResponsable(aula, recursoSoftware, tipoPermisoEscritura);
		// Informacion->Material Adicional
		crearPermisoResponsable(aula, recursoMaterialAdicional, tipoPermisoLectura);
		// Informacion->Noticias
		crearPermisoResponsable(aula, recursoNoticias, tipoPermisoEscritura);
		// Pizarron
		crearPermisoResponsable(aula, recursoPizarron, tipoPermisoLectura);
		// Secretaria
		crearPermisoResponsable(aula, recursoSecretaria, tipoPermisoNinguno);
		// Secretaria->Contactos
		crearPermisoResponsable(aula, recursoContactos, tipoPermisoEscritura);
		// Secretaria->Seguimiento de alumno
		crearPermisoResponsable(aula, recursoSeguimiento, tipoPermisoLectura);
		// Secretaria->Buscar usuario
		crearPermisoResponsable(aula, recursoBuscarUsuario, tipoPermisoEscritura);
		// Inscripciones->Listado de alumnos
		crearPermisoResponsable(aula, recursoListadoAlumnos, tipoPermisoEscritura);
		// Inscripciones->Carga desde archivo
		crearPermisoResponsable(aula, recursoCargaAlumnsoDesdeArchivo, tipoPermisoEscritura);
		// Inscripciones->Configuracion del aula
		crearPermisoResponsable(aula, recursoConfiguracionAula, tipoPermisoEscritura);
		// Inscripciones->Asignar miembros de equipo docente
		crearPermisoResponsable(aula, recursoAsignarMiembrosEquipoDocente, tipoPermisoEscritura);
		// Inscripciones->Asignar alumnos a comisiones
		crearPermisoResponsable(aula, recursoAsignarAlumnosComisiones, tipoPermisoEscritura);
		// Inscripciones->Crear comisiones de trabajo
		crearPermisoResponsable(aula, recursoCrearComisiones, tipoPermisoEscritura);
		// Inscripciones->Agregar/quitar tipo de usuario
		crearPermisoResponsable(aula, recursoAgregarQuitarTipoUsuario, tipoPermisoEscritura);
	}

	/**
	 * Makes 30 crearPermisoDirector calls. Like the Aula version, it has no entry for
	 * recursoDatosPersonales or recursoSecretaria, so the Director role gets nothing for those
	 * resources from this class in either variant. Compared with the Aula version, it adds the
	 * four activity resources at Lectura, plus recursoMaterialAdicional and recursoPizarron at
	 * Lectura, and raises recursoCalendario from Lectura to Escritura.
	 */
	@Override
	public void cargarPermisosDirectorComision(Aula aula) {
		// DIRECTOR
		// Alertas
		crearPermisoDirector(aula, recursoAlertas, tipoPermisoLectura);
		// Calendario
		crearPermisoDirector(aula, recursoCalendario, tipoPermisoEscritura);
		// Chat
		crearPermisoDirector(aula, recursoChat, tipoPermisoNinguno);
		// Estadisticas
		crearPermisoDirector(aula, recursoEstadisticas, tipoPermisoLectura);
		// Estadisticas->Acceso
		crearPermisoDirector(aula, recursoEstadisticasAcceso, tipoPermisoLectura);
		// Actividades
		crearPermisoDirector(aula, recursoActividades, tipoPermisoLectura);
		// Actividades->Recibir y Evaluar Actividades
		crearPermisoDirector(aula, recursoRecibirYEvaluarActividades, tipoPermisoLectura);
		// Actividades->Evaluar Actividades
		crearPermisoDirector(aula, recursoEvaluarActividades, tipoPermisoLectura);
		// Actividades->Crear Actividades
		crearPermisoDirector(aula, recursoCrearActividades, tipoPermisoLectura);
		// Informacion->FAQ
		crearPermisoDirector(aula, recursoFaq, tipoPermisoLectura);
		// Informacion->ForoOpinion
		crearPermisoDirector(aula, recursoForoOpinion, tipoPermisoLectura);
		// Informacion->ForoAsunto
		crearPermisoDirector(aula, recursoForoAsunto, tipoPermisoLectura);
		// Informacion
		crearPermisoDirector(aula, recursoInformacion, tipoPermisoLectura);
		// Informacion->Inicio
		crearPermisoDirector(aula, recursoInicio, tipoPermisoLectura);
		// Informacion->Material
		crearPermisoDirector(aula, recursoMaterial, tipoPermisoEscritura);
		// Informacion->Bibliografia
		crearPermisoDirector(aula, recursoBibliografia, tipoPermisoLectura);
		// Informacion->Enlaces
		crearPermisoDirector(aula, recursoEnlaces, tipoPermisoLectura);
		// Informacion->Software
		crearPermisoDirector(aula, recursoSoftware, tipoPermisoLectura);
		// Informacion->Material Adicional
		crearPermisoDirector(aula, recursoMaterialAdicional, tipoPermisoLectura);
		// Informacion->Noticias
		crearPermisoDirector(aula, recursoNoticias, tipoPermisoLectura);
		// Pizarron
		crearPermisoDirector(aula, recursoPizarron, tipoPermisoLectura);
		// Secretaria->Contactos
		crearPermisoDirector(aula, recursoContactos, tipoPermisoEscritura);
		// Secretaria->Seguimiento de alumno
		crearPermisoDirector(aula, recursoSeguimiento, tipoPermisoLectura);
		// Secretaria->Buscar usuario
		crearPermisoDirector(aula, recursoBuscarUsuario, tipoPermisoEscritura);
		// Inscripciones->Listado de alumnos
		crearPermisoDirector(aula, recursoListadoAlumnos, tipoPermisoEscritura);
		// Inscripciones->Carga desde archivo
		crearPermisoDirector(aula, recursoCargaAlumnsoDesdeArchivo, tipoPermisoEscritura);
		// Inscripciones->Configuracion del aula
		crearPermisoDirector(aula, recursoConfiguracionAula, tipoPermisoEscritura);
		// Inscripciones->Asignar miembros de equipo docente
		crearPermisoDirector(aula, recursoAsignarMiembrosEquipoDocente, tipoPermisoEscritura);
		// Inscripciones->Asignar alumnos a comisiones
		crearPermisoDirector(aula, recursoAsignarAlumnosComisiones, tipoPermisoEscritura);
		// Inscripciones->Crear comisiones de trabajo
		crearPermisoDirector(aula, recursoCrearComisiones, tipoPermisoEscritura);
		// Inscripciones->Agregar/quitar tipo de usuario
		crearPermisoDirector(aula, recursoAgregarQuitarTipoUsuario, tipoPermisoEscritura);
	}

	/**
	 * Makes 23 crearPermisoAlumno calls over the same resources as the Aula version, and stops at
	 * recursoSeguimiento with no Inscripciones entries. It differs from the Aula table in four
	 * places. recursoActividades, recursoFaq and recursoPizarron are Lectura instead of Ninguno,
	 * and recursoEnviarActividadesYVerCalificaciones is Escritura instead of Ninguno.
	 * recursoForoOpinion is Escritura in both versions.
	 */
	@Override
	public void cargarPermisosAlumnoComision(Aula aula) {
		//
		// ALUMNO

		// Alertas
		crearPermisoAlumno(aula, recursoAlertas, tipoPermisoLectura);
		// Calendario
		crearPermisoAlumno(aula, recursoCalendario, tipoPermisoLectura);
		// Chat
		crearPermisoAlumno(aula, recursoChat, tipoPermisoNinguno);
		// DatosPersonales
		crearPermisoAlumno(aula, recursoDatosPersonales, tipoPermisoNinguno);
		// Estadisticas
		crearPermisoAlumno(aula, recursoEstadisticas, tipoPermisoLectura);
		// Estadisticas->Acceso
		crearPermisoAlumno(aula, recursoEstadisticasAcceso, tipoPermisoLectura);
		// Actividades
		crearPermisoAlumno(aula, recursoActividades, tipoPermisoLectura);
		// Actividades->Enviar actividades y ver calificaciones
		crearPermisoAlumno(aula, recursoEnviarActividadesYVerCalificaciones, tipoPermisoEscritura);
		// Informacion->FAQ
		crearPermisoAlumno(aula, recursoFaq, tipoPermisoLectura);
		// Informacion->ForoOpinion
		crearPermisoAlumno(aula, recursoForoOpinion, tipoPermisoEscritura);
		// Informacion->ForoAsunto
		crearPermisoAlumno(aula, recursoForoAsunto, tipoPermisoLectura);
		// Informacion
		crearPermisoAlumno(aula, recursoInformacion, tipoPermisoLectura);
		// Informacion->Inicio
		crearPermisoAlumno(aula, recursoInicio, tipoPermisoLectura);
		// Informacion->Material
		crearPermisoAlumno(aula, recursoMaterial, tipoPermisoLectura);
		// Informacion->Bibliografia
		crearPermisoAlumno(aula, recursoBibliografia, tipoPermisoLectura);
		// Informacion->Enlaces
		crearPermisoAlumno(aula, recursoEnlaces, tipoPermisoLectura);
		// Informacion->Software
		crearPermisoAlumno(aula, recursoSoftware, tipoPermisoLectura);
		// Informacion->Material Adicional
		crearPermisoAlumno(aula, recursoMaterialAdicional, tipoPermisoLectura);
		// Informacion->Noticias
		crearPermisoAlumno(aula, recursoNoticias, tipoPermisoLectura);
		// Pizarron
		crearPermisoAlumno(aula, recursoPizarron, tipoPermisoLectura);
		// Secretaria
		crearPermisoAlumno(aula, recursoSecretaria, tipoPermisoNinguno);
		// Secretaria->Contactos
		crearPermisoAlumno(aula, recursoContactos, tipoPermisoLectura);
		// Secretaria->Seguimiento de alumno
		crearPermisoAlumno(aula, recursoSeguimiento, tipoPermisoLectura);
	}

	/**
	 * Makes 30 crearPermisoAdministrador calls, with no activity sub-resources.
	 * recursoActividades, recursoFaq, recursoMaterialAdicional and recursoPizarron get
	 * tipoPermisoNinguno here, while the Comision version gives all four Lectura. recursoSoftware
	 * is Escritura here but Lectura in the Comision version. The seven Inscripciones resources and
	 * recursoBuscarUsuario are Escritura in both.
	 */
	@Override
	public void cargarPermisosAdministrativoAula(Aula aula) {

		//
		// ADMINISTRADOR ADMINISTRATIVO

		// Alertas
		crearPermisoAdministrador(aula, recursoAlertas, tipoPermisoLectura);
		// Calendario
		crearPermisoAdministrador(aula, recursoCalendario, tipoPermisoEscritura);
		// Chat
		crearPermisoAdministrador(aula, recursoChat, tipoPermisoNinguno);
		// DatosPersonales
		crearPermisoAdministrador(aula, recursoDatosPersonales, tipoPermisoNinguno);
		// Estadisticas
		crearPermisoAdministrador(aula, recursoEstadisticas, tipoPermisoLectura);
		// Estadisticas->Acceso
		crearPermisoAdministrador(aula, recursoEstadisticasAcceso, tipoPermisoLectura);
		// Actividades
		crearPermisoAdministrador(aula, recursoActividades, tipoPermisoNinguno);
		// Informacion->FAQ
		crearPermisoAdministrador(aula, recursoFaq, tipoPermisoNinguno);
		// Informacion->ForoOpinion
		crearPermisoAdministrador(aula, recursoForoOpinion, tipoPermisoLectura);
		// Informacion->ForoAsunto
		crearPermisoAdministrador(aula, recursoForoAsunto, tipoPermisoLectura);
		// Informacion
		crearPermisoAdministrador(aula, recursoInformacion, tipoPermisoEscritura);
		// Informacion->Inicio
		crearPermisoAdministrador(aula, recursoInicio, tipoPermisoLectura);
		// Informacion->Material
		crearPermisoAdministrador(aula, recursoMaterial, tipoPermisoEscritura);
		// Informacion->Material Adicional
		crearPermisoAdministrador(aula, recursoMaterialAdicional, tipoPermisoNinguno);
		// Informacion->Software
		crearPermisoAdministrador(aula, recursoSoftware, tipoPermisoEscritura);
		// Informacion->Bibliografia
		crearPermisoAdministrador(aula, recursoBibliografia, tipoPermisoLectura);
		// Informacion->Enlaces
		crearPermisoAdministrador(aula, recursoEnlaces, tipoPermisoLectura);
		// Informacion->Noticias
		crearPermisoAdministrador(aula, recursoNoticias, tipoPermisoEscritura);
		// Pizarron
		crearPermisoAdministrador(aula, recursoPizarron, tipoPermisoNinguno);
		// Secretaria
		crearPermisoAdministrador(aula, recursoSecretaria, tipoPermisoEscritura);
		// Secretaria->Contactos
		crearPermisoAdministrador(aula, recursoContactos, tipoPermisoEscritura);
		// Secretaria->Seguimiento de alumno
		crearPermisoAdministrador(aula, recursoSeguimiento, tipoPermisoLectura);
		// Secretaria->Buscar usuario
		crearPermisoAdministrador(aula, recursoBuscarUsuario, tipoPermisoEscritura);
		// Inscripciones->Listado de alumnos
		crearPermisoAdministrador(aula, recursoListadoAlumnos, tipoPermisoEscritura);
		// Inscripciones->Carga desde archivo
		crearPermisoAdministrador(aula, recursoCargaAlumnsoDesdeArchivo, tipoPermisoEscritura);
		// Inscripciones->Configuracion del aula
		crearPermisoAdministrador(aula, recursoConfiguracionAula, tipoPermisoEscritura);
		// Inscripciones->Asignar miembros de equipo docente
		crearPermisoAdministrador(aula, recursoAsignarMiembrosEquipoDocente, tipoPermisoEscritura);
		// Inscripciones->Asignar alumnos a comisiones
		crearPermisoAdministrador(aula, recursoAsignarAlumnosComisiones, tipoPermisoEscritura);
		// Inscripciones->Crear comisiones de trabajo
		crearPermisoAdministrador(aula, recursoCrearComisiones, tipoPermisoEscritura);
		// Inscripciones->Agregar/quitar tipo de usuario
		crearPermisoAdministrador(aula, recursoAgregarQuitarTipoUsuario, tipoPermisoEscritura);
	}

	/**
	 * Makes 22 crearPermisoAdministradorMateriales calls: 11 with tipoPermisoNinguno, 7 with
	 * tipoPermisoLectura and 4 with tipoPermisoEscritura. The Escritura entries are
	 * recursoInformacion, recursoMaterial, recursoSoftware and recursoNoticias. Both statistics
	 * resources and both forum resources are set to Ninguno, and there are no Inscripciones
	 * entries.
	 */
	@Override
	public void cargarPermisosAdministradorMaterialesAula(Aula aula) {

		// ADMINISTRADOR DE MaterialeS
		// Alertas
		crearPermisoAdministradorMateriales(aula, recursoAlertas, tipoPermisoLectura);
		// Calendario
		crearPermisoAdministradorMateriales(aula, recursoCalendario, tipoPermisoLectura);
		// Chat
		crearPermisoAdministradorMateriales(aula, recursoChat, tipoPermisoNinguno);
		// DatosPersonales
		crearPermisoAdministradorMateriales(aula, recursoDatosPersonales, tipoPermisoNinguno);
		// Estadisticas
		crearPermisoAdministradorMateriales(aula, recursoEstadisticas, tipoPermisoNinguno);
		// Estadisticas->Acceso
		crearPermisoAdministradorMateriales(aula, recursoEstadisticasAcceso, tipoPermisoNinguno);
		// Actividades
		crearPermisoAdministradorMateriales(aula, recursoActividades, tipoPermisoNinguno);
		// Informacion->FAQ
		crearPermisoAdministradorMateriales(aula, recursoFaq, tipoPermisoNinguno);
		// Informacion->ForoOpinion
		crearPermisoAdministradorMateriales(aula, recursoForoOpinion, tipoPermisoNinguno);
		// Informacion->ForoAsunto
		crearPermisoAdministradorMateriales(aula, recursoForoAsunto, tipoPermisoNinguno);
		// Informacion
		crearPermisoAdministradorMateriales(aula, recursoInformacion, tipoPermisoEscritura);
		// Informacion->Inicio
		crearPermisoAdministradorMateriales(aula, recursoInicio, tipoPermisoLectura);
		// Informacion->Material
		crearPermisoAdministradorMateriales(aula, recursoMaterial, tipoPermisoEscritura);
		// Informacion->Material Adicional
		crearPermisoAdministradorMateriales(aula, recursoMaterialAdicional, tipoPermisoNinguno);
		// Informacion->Software
		crearPermisoAdministradorMateriales(aula, recursoSoftware, tipoPermisoEscritura);
		// Informacion->Bibliografia
		crearPermisoAdministradorMateriales(aula, recursoBibliografia, tipoPermisoLectura);
		// Informacion->Enlaces
		crearPermisoAdministradorMateriales(aula, recursoEnlaces, tipoPermisoLectura);
		// Informacion->Noticias
		crearPermisoAdministradorMateriales(aula, recursoNoticias, tipoPermisoEscritura);
		// Pizarron
		crearPermisoAdministradorMateriales(aula, recursoPizarron, tipoPermisoNinguno);
		// Secretaria
		crearPermisoAdministradorMateriales(aula, recursoSecretaria, tipoPermisoNinguno);
		// Secretaria->Contactos
		crearPermisoAdministradorMateriales(aula, recursoContactos, tipoPermisoLectura);
		// Secretaria->Seguimiento de alumno
		crearPermisoAdministradorMateriales(aula, recursoSeguimiento, tipoPermisoLectura);
	}

	/**
	 * Empty override, and the Comision dispatcher does not call it, so Docente gets no Comision
	 * table from this class.
	 */
	@Override
	public void cargarPermisosDocenteComision(Aula aula) {
	}

	/**
	 * Makes 25 crearPermisoTutor calls: 11 Escritura, 11 Lectura and 3 Ninguno (recursoChat,
	 * recursoDatosPersonales, recursoSecretaria). Escritura covers all four activity resources,
	 * recursoFaq, both forums, recursoEnlaces, recursoMaterialAdicional, recursoPizarron and
	 * recursoContactos. The Aula version has none of the four activity resources, and gives
	 * recursoPizarron and recursoMaterialAdicional Ninguno.
	 */
	@Override
	public void cargarPermisosTutorComision(Aula aula) {
		// TUTOR
		// Alertas
		crearPermisoTutor(aula, recursoAlertas, tipoPermisoLectura);
		// Calendario
		crearPermisoTutor(aula, recursoCalendario, tipoPermisoLectura);
		// Chat
		crearPermisoTutor(aula, recursoChat, tipoPermisoNinguno);
		// DatosPersonales
		crearPermisoTutor(aula, recursoDatosPersonales, tipoPermisoNinguno);
		// Estadisticas
		crearPermisoTutor(aula, recursoEstadisticas, tipoPermisoLectura);
		// Estadisticas->Acceso
		crearPermisoTutor(aula, recursoEstadisticasAcceso, tipoPermisoLectura);
		// Actividades
		crearPermisoTutor(aula, recursoActividades, tipoPermisoEscritura);
		// Actividades->Recibir y Evaluar Actividades
		crearPermisoTutor(aula, recursoRecibirYEvaluarActividades, tipoPermisoEscritura);
		// Actividades->Evaluar Actividades
		crearPermisoTutor(aula, recursoEvaluarActividades, tipoPermisoEscritura);
		// Actividades->Crear Actividades
		crearPermisoTutor(aula, recursoCrearActividades, tipoPermisoEscritura);
		// Informacion->FAQ
		crearPermisoTutor(aula, recursoFaq, tipoPermisoEscritura);
		// Informacion->ForoOpinion
		crearPermisoTutor(aula, recursoForoOpinion, tipoPermisoEscritura);
		// Informacion->ForoAsunto
		crearPermisoTutor(aula, recursoForoAsunto, tipoPermisoEscritura);
		// Informacion
		crearPermisoTutor(aula, recursoInformacion, tipoPermisoLectura);
		// Informacion->Inicio
		crearPermisoTutor(aula, recursoInicio, tipoPermisoLectura);
		// Informacion->Material
		crearPermisoTutor(aula, recursoMaterial, tipoPermisoLectura);
		// Informacion->Bibliografia
		crearPermisoTutor(aula, recursoBibliografia, tipoPermisoLectura);
		// Informacion->Enlaces
		crearPermisoTutor(aula, recursoEnlaces, tipoPermisoEscritura);
		// Informacion->Software
		crearPermisoTutor(aula, recursoSoftware, tipoPermisoLectura);
		// Informacion->Material Adicional
		crearPermisoTutor(aula, recursoMaterialAdicional, tipoPermisoEscritura);
		// Informacion->Noticias
		crearPermisoTutor(aula, recursoNoticias, tipoPermisoLectura);
		// Pizarron
		crearPermisoTutor(aula, recursoPizarron, tipoPermisoEscritura);
		// Secretaria
		crearPermisoTutor(aula, recursoSecretaria, tipoPermisoNinguno);
		// Secretaria->Contactos
		crearPermisoTutor(aula, recursoContactos, tipoPermisoEscritura);
		// Secretaria->Seguimiento de alumno
		crearPermisoTutor(aula, recursoSeguimiento, tipoPermisoLectura);
	}

	/**
	 * Makes 25 crearPermisoInvitado calls: 21 Lectura, 3 Ninguno (recursoChat,
	 * recursoDatosPersonales, recursoSecretaria) and one Escritura, on recursoForoOpinion. It has
	 * the same resource list as the Tutor Comision table but reads most of it. The four activity
	 * resources appear here at Lectura, while the Aula version leaves them out.
	 */
	@Override
	public void cargarPermisosInvitadoComision(Aula aula) {
		// Invitado

		// Alertas
		crearPermisoInvitado(aula, recursoAlertas, tipoPermisoLectura);
		// Calendario
		crearPermisoInvitado(aula, recursoCalendario, tipoPermisoLectura);
		// Chat
		crearPermisoInvitado(aula, recursoChat, tipoPermisoNinguno);
		// DatosPersonales
		crearPermisoInvitado(aula, recursoDatosPersonales, tipoPermisoNinguno);
		// Estadisticas
		crearPermisoInvitado(aula, recursoEstadisticas, tipoPermisoLectura);
		// Estadisticas->Acceso
		crearPermisoInvitado(aula, recursoEstadisticasAcceso, tipoPermisoLectura);
		// Actividades
		crearPermisoInvitado(aula, recursoActividades, tipoPermisoLectura);
		// Actividades->Recibir y Evaluar Actividades
		crearPermisoInvitado(aula, recursoRecibirYEvaluarActividades, tipoPermisoLectura);
		// Actividades->Evaluar Actividades
		crearPermisoInvitado(aula, recursoEvaluarActividades, tipoPermisoLectura);
		// Actividades->Crear Actividades
		crearPermisoInvitado(aula, recursoCrearActividades, tipoPermisoLectura);
		// Informacion->FAQ
		crearPermisoInvitado(aula, recursoFaq, tipoPermisoLectura);
		// Informacion->ForoOpinion
		crearPermisoInvitado(aula, recursoForoOpinion, tipoPermisoEscritura);
		// Informacion->ForoAsunto
		crearPermisoInvitado(aula, recursoForoAsunto, tipoPermisoLectura);
		// Informacion
		crearPermisoInvitado(aula, recursoInformacion, tipoPermisoLectura);
		// Informacion->Inicio
		crearPermisoInvitado(aula, recursoInicio, tipoPermisoLectura);
		// Informacion->Material
		crearPermisoInvitado(aula, recursoMaterial, tipoPermisoLectura);
		// Informacion->Bibliografia
		crearPermisoInvitado(aula, recursoBibliografia, tipoPermisoLectura);
		// Informacion->Enlaces
		crearPermisoInvitado(aula, recursoEnlaces, tipoPermisoLectura);
		// Informacion->Software
		crearPermisoInvitado(aula, recursoSoftware, tipoPermisoLectura);
		// Informacion->Material Adicional
		crearPermisoInvitado(aula, recursoMaterialAdicional, tipoPermisoLectura);
		// Informacion->Noticias
		crearPermisoInvitado(aula, recursoNoticias, tipoPermisoLectura);
		// Pizarron
		crearPermisoInvitado(aula, recursoPizarron, tipoPermisoLectura);
		// Secretaria
		crearPermisoInvitado(aula, recursoSecretaria, tipoPermisoNinguno);
		// Secretaria->Contactos
		crearPermisoInvitado(aula, recursoContactos, tipoPermisoLectura);
		// Secretaria->Seguimiento de alumno
		crearPermisoInvitado(aula, recursoSeguimiento, tipoPermisoLectura);
	}

	/**
	 * Makes 24 crearPermisoVeedor calls, including recursoCalificacionesVistaTutor at Lectura. No
	 * other table in this class uses that resource. recursoActividades,
	 * recursoRecibirYEvaluarActividades and recursoPizarron are Lectura here, while the Aula
	 * version sets them to Ninguno. recursoSeguimiento is Ninguno in both Veedor tables, while
	 * every other role that lists it gives Lectura.
	 */
	@Override
	public void cargarPermisosVeedorComision(Aula aula) {
		// Veedor
		// Alertas
		crearPermisoVeedor(aula, recursoAlertas, tipoPermisoLectura);
		// Calendario
		crearPermisoVeedor(aula, recursoCalendario, tipoPermisoLectura);
		// Chat
		crearPermisoVeedor(aula, recursoChat, tipoPermisoLectura);
		// Datos Personales
		crearPermisoVeedor(aula, recursoDatosPersonales, tipoPermisoEscritura);
		// Estadisticas
		crearPermisoVeedor(aula, recursoEstadisticas, tipoPermisoLectura);
		// Estadisticas->Acceso
		crearPermisoVeedor(aula, recursoEstadisticasAcceso, tipoPermisoLectura);
		// Informacion->FAQ
		crearPermisoVeedor(aula, recursoFaq, tipoPermisoLectura);
		// Informacion->ForoOpinion
		crearPermisoVeedor(aula, recursoForoOpinion, tipoPermisoLectura);
		// Informacion->ForoAsunto
		crearPermisoVeedor(aula, recursoForoAsunto, tipoPermisoLectura);
		// Informacion
		crearPermisoVeedor(aula, recursoInformacion, tipoPermisoLectura);
		// Informacion->Inicio
		crearPermisoVeedor(aula, recursoInicio, tipoPermisoLectura);
		// Informacion->Material
		crearPermisoVeedor(aula, recursoMaterial, tipoPermisoLectura);
		// Informacion->Bibliografia
		crearPermisoVeedor(aula, recursoBibliografia, tipoPermisoLectura);
		// Informacion->Enlaces
		crearPermisoVeedor(aula, recursoEnlaces, tipoPermisoLectura);
		// Informacion->Software
		crearPermisoVeedor(aula, recursoSoftware, tipoPermisoLectura);
		// Informacion->Material Adicional
		crearPermisoVeedor(aula, recursoMaterialAdicional, tipoPermisoLectura);
		// Actividades
		crearPermisoVeedor(aula, recursoActividades, tipoPermisoLectura);
		// Actividades->Recibir y evaluar actividades
		crearPermisoVeedor(aula, recursoRecibirYEvaluarActividades, tipoPermisoLectura);
		// Actividades->Calificaciones (vista tutor)
		crearPermisoVeedor(aula, recursoCalificacionesVistaTutor, tipoPermisoLectura);
		// Informacion->Noticias
		crearPermisoVeedor(aula, recursoNoticias, tipoPermisoLectura);
		// Pizarron
		crearPermisoVeedor(aula, recursoPizarron, tipoPermisoLectura);
		// Secretaria
		crearPermisoVeedor(aula, recursoSecretaria, tipoPermisoEscritura);
		// Secretaria->Contactos
		crearPermisoVeedor(aula, recursoContactos, tipoPermisoLectura);
		// Secretaria->Seguimiento de alumno
		crearPermisoVeedor(aula, recursoSeguimiento, tipoPermisoNinguno);
	}

	public void cargarPermisosLectorAula(Aula aula) {
		// Lector Aula
		// Alertas
		crearPermisoLector(aula, recursoAlertas, tipoPermisoLectura);
		// Informacion->Inicio
		crearPermisoLector(aula, recursoInicio, tipoPermisoLectura);
		// Informacion->Material
		crearPermisoLector(aula, recursoMaterial, tipoPermisoLectura);
		// Informacion->Bibliografia
		crearPermisoLector(aula, recursoBibliografia, tipoPermisoLectura);
		// Informacion->Enlaces
		crearPermisoLector(aula, recursoEnlaces, tipoPermisoLectura);
		// Secretaria->Seguimiento de alumno
		crearPermisoLector(aula, recursoSeguimiento, tipoPermisoLectura);
	}

	public void cargarPermisosLectorComision(Aula aula) {
		// Lector
		// Alertas
		crearPermisoLector(aula, recursoAlertas, tipoPermisoLectura);
		// Informacion->Inicio
		crearPermisoLector(aula, recursoInicio, tipoPermisoLectura);
		// Informacion->Material
		crearPermisoLector(aula, recursoMaterial, tipoPermisoLectura);
		// Informacion->Bibliografia
		crearPermisoLector(aula, recursoBibliografia, tipoPermisoLectura);
		// Informacion->Enlaces
		crearPermisoLector(aula, recursoEnlaces, tipoPermisoLectura);
		// Informacion->Material Adicional
		crearPermisoLector(aula, recursoMaterialAdicional, tipoPermisoEscritura);
		// Secretaria->Seguimiento de alumno
		crearPermisoLector(aula, recursoSeguimiento, tipoPermisoLectura);
	}

	/**
	 * Makes 23 crearPermisoVeedor calls, one fewer than the Comision version because
	 * recursoCalificacionesVistaTutor is absent. tipoPermisoNinguno is given to
	 * recursoActividades, recursoRecibirYEvaluarActividades, recursoPizarron and
	 * recursoSeguimiento. recursoDatosPersonales and recursoSecretaria stay at
	 * tipoPermisoEscritura, as in the Comision table.
	 */
	@Override
	public void cargarPermisosVeedorAula(Aula aula) {
		//
		// VEEDOR

		// Alertas
		crearPermisoVeedor(aula, recursoAlertas, tipoPermisoLectura);
		// Calendario
		crearPermisoVeedor(aula, recursoCalendario, tipoPermisoLectura);
		// Chat
		crearPermisoVeedor(aula, recursoChat, tipoPermisoLectura);
		// Datos Personales
		crearPermisoVeedor(aula, recursoDatosPersonales, tipoPermisoEscritura);
		// Estadisticas
		crearPermisoVeedor(aula, recursoEstadisticas, tipoPermisoLectura);
		// Estadisticas->Acceso
		crearPermisoVeedor(aula, recursoEstadisticasAcceso, tipoPermisoLectura);
		// Informacion->FAQ
		crearPermisoVeedor(aula, recursoFaq, tipoPermisoLectura);
		// Informacion->ForoOpinion
		crearPermisoVeedor(aula, recursoForoOpinion, tipoPermisoLectura);
		// Informacion->ForoAsunto
		crearPermisoVeedor(aula, recursoForoAsunto, tipoPermisoLectura);
		// Informacion
		crearPermisoVeedor(aula, recursoInformacion, tipoPermisoLectura);
		// Informacion->Inicio
		crearPermisoVeedor(aula, recursoInicio, tipoPermisoLectura);
		// Informacion->Material
		crearPermisoVeedor(aula, recursoMaterial, tipoPermisoLectura);
		// Informacion->Bibliografia
		crearPermisoVeedor(aula, recursoBibliografia, tipoPermisoLectura);
		// Informacion->Enlaces
		crearPermisoVeedor(aula, recursoEnlaces, tipoPermisoLectura);
		// Informacion->Software
		crearPermisoVeedor(aula, recursoSoftware, tipoPermisoLectura);
		// Informacion->Material Adicional
		crearPermisoVeedor(aula, recursoMaterialAdicional, tipoPermisoLectura);
		// Actividades
		crearPermisoVeedor(aula, recursoActividades, tipoPermisoNinguno);
		// Actividades->Recibir y evaluar actividades
		crearPermisoVeedor(aula, recursoRecibirYEvaluarActividades, tipoPermisoNinguno);
		// Informacion->Noticias
		crearPermisoVeedor(aula, recursoNoticias, tipoPermisoLectura);
		// Pizarron
		crearPermisoVeedor(aula, recursoPizarron, tipoPermisoNinguno);
		// Secretaria
		crearPermisoVeedor(aula, recursoSecretaria, tipoPermisoEscritura);
		// Secretaria->Contactos
		crearPermisoVeedor(aula, recursoContactos, tipoPermisoLectura);
		// Secretaria->Seguimiento de alumno
		crearPermisoVeedor(aula, recursoSeguimiento, tipoPermisoNinguno);
	}

	/**
	 * Makes 25 crearPermisoResponsable calls. There is no entry for recursoDatosPersonales,
	 * recursoMaterialAdicional, recursoPizarron or any activity resource, so none of these is set
	 * for Responsable here. recursoForoAsunto is Escritura and recursoFaq is Ninguno, the reverse
	 * of the Comision choices. The seven Inscripciones resources are Escritura in both versions.
	 */
	@Override
	public void cargarPermisosResponsableAula(Aula aula) {

		//
		// RESPONSABLE
		// Alertas
		crearPermisoResponsable(aula, recursoAlertas, tipoPermisoLectura);
		// Calendario
		crearPermisoResponsable(aula, recursoCalendario, tipoPermisoEscritura);
		// Chat
		crearPermisoResponsable(aula, recursoChat, tipoPermisoNinguno);
		// Estadisticas
		crearPermisoResponsable(aula, recursoEstadisticas, tipoPermisoLectura);
		// Estadisticas->Acceso
		crearPermisoResponsable(aula, recursoEstadisticasAcceso, tipoPermisoLectura);
		// Informacion->FAQ
		crearPermisoResponsable(aula, recursoFaq, tipoPermisoNinguno);
		// Informacion->ForoOpinion
		crearPermisoResponsable(aula, recursoForoOpinion, tipoPermisoEscritura);
		// Informacion->ForoAsunto
		crearPermisoResponsable(aula, recursoForoAsunto, tipoPermisoEscritura);
		// Informacion
		crearPermisoResponsable(aula, recursoInformacion, tipoPermisoEscritura);
		// Informacion->Inicio
		crearPermisoResponsable(aula, recursoInicio, tipoPermisoLectura);
		// Informacion->Material
		crearPermisoResponsable(aula, recursoMaterial, tipoPermisoLectura);
		// Informacion->Bibliografia
		crearPermisoResponsable(aula, recursoBibliografia, tipoPermisoEscritura);
		// Informacion->Enlaces
		crearPermisoResponsable(aula, recursoEnlaces, tipoPermisoEscritura);
		// Informacion->Software
		crearPermisoResponsable(aula, recursoSoftware, tipoPermisoEscritura);
		// Informacion->Noticias
		crearPermisoResponsable(aula, recursoNoticias, tipoPermisoEscritura);
		// Secretaria
		crearPermisoResponsable(aula, recursoSecretaria, tipoPermisoNinguno);
		// Secretaria->Contactos
		crearPermisoResponsable(aula, recursoContactos, tipoPermisoEscritura);
		// Secretaria->Seguimiento de alumno
		crearPermisoResponsable(aula, recursoSeguimiento, tipoPermisoLectura);
		// Secretaria->Buscar usuario
		crearPermisoResponsable(aula, recursoBuscarUsuario, tipoPermisoEscritura);
		// Inscripciones->Listado de alumnos
		crearPermisoResponsable(aula, recursoListadoAlumnos, tipoPermisoEscritura);
		// Inscripciones->Carga desde archivo
		crearPermisoResponsable(aula, recursoCargaAlumnsoDesdeArchivo, tipoPermisoEscritura);
		// Inscripciones->Configuracion del aula
		crearPermisoResponsable(aula, recursoConfiguracionAula, tipoPermisoEscritura);
		// Inscripciones->Asignar miembros de equipo docente
		crearPermisoResponsable(aula, recursoAsignarMiembrosEquipoDocente, tipoPermisoEscritura);
		// Inscripciones->Asignar alumnos a comisiones
		crearPermisoResponsable(aula, recursoAsignarAlumnosComisiones, tipoPermisoEscritura);
		// Inscripciones->Crear comisiones de trabajo
		crearPermisoResponsable(aula, recursoCrearComisiones, tipoPermisoEscritura);
		// Inscripciones->Agregar/quitar tipo de usuario
		crearPermisoResponsable(aula, recursoAgregarQuitarTipoUsuario, tipoPermisoEscritura);
	}

	/**
	 * Empty override, and cargarPermisosAula does not call it, so Docente has no Aula table in
	 * this class either.
	 */
	@Override
	public void cargarPermisosDocenteAula(Aula aula) {
	}

	/**
	 * Makes 21 crearPermisoTutor calls, with no recursoActividades or activity sub-resource. One
	 * is Escritura (recursoForoOpinion). Six are Ninguno: recursoChat, recursoDatosPersonales,
	 * recursoFaq, recursoMaterialAdicional, recursoPizarron and recursoSecretaria. The other 14
	 * are Lectura. The only difference from the Invitado Aula table is recursoMaterialAdicional,
	 * which is Ninguno here but Lectura for Invitado.
	 */
	@Override
	public void cargarPermisosTutorAula(Aula aula) {
		//
		// TUTOR
		// Alertas
		crearPermisoTutor(aula, recursoAlertas, tipoPermisoLectura);
		// Calendario
		crearPermisoTutor(aula, recursoCalendario, tipoPermisoLectura);
		// Chat
		crearPermisoTutor(aula, recursoChat, tipoPermisoNinguno);
		// DatosPersonales
		crearPermisoTutor(aula, recursoDatosPersonales, tipoPermisoNinguno);
		// Estadisticas
		crearPermisoTutor(aula, recursoEstadisticas, tipoPermisoLectura);
		// Estadisticas->Acceso
		crearPermisoTutor(aula, recursoEstadisticasAcceso, tipoPermisoLectura);
		// Informacion->FAQ
		crearPermisoTutor(aula, recursoFaq, tipoPermisoNinguno);
		// Informacion->ForoOpinion
		crearPermisoTutor(aula, recursoForoOpinion, tipoPermisoEscritura);
		// Informacion->ForoAsunto
		crearPermisoTutor(aula, recursoForoAsunto, tipoPermisoLectura);
		// Informacion
		crearPermisoTutor(aula, recursoInformacion, tipoPermisoLectura);
		// Informacion->Inicio
		crearPermisoTutor(aula, recursoInicio, tipoPermisoLectura);
		// Informacion->Material
		crearPermisoTutor(aula, recursoMaterial, tipoPermisoLectura);
		// Informacion->Bibliografia
		crearPermisoTutor(aula, recursoBibliografia, tipoPermisoLectura);
		// Informacion->Enlaces
		crearPermisoTutor(aula, recursoEnlaces, tipoPermisoLectura);
		// Informacion->Software
		crearPermisoTutor(aula, recursoSoftware, tipoPermisoLectura);
		// Informacion->Material Adicional
		crearPermisoTutor(aula, recursoMaterialAdicional, tipoPermisoNinguno);
		// Informacion->Noticias
		crearPermisoTutor(aula, recursoNoticias, tipoPermisoLectura);
		// Pizarron
		crearPermisoTutor(aula, recursoPizarron, tipoPermisoNinguno);
		// Secretaria
		crearPermisoTutor(aula, recursoSecretaria, tipoPermisoNinguno);
		// Secretaria->Contactos
		crearPermisoTutor(aula, recursoContactos, tipoPermisoLectura);
		// Secretaria->Seguimiento de alumno
		crearPermisoTutor(aula, recursoSeguimiento, tipoPermisoLectura);

	}

	/**
	 * Makes 21 crearPermisoInvitado calls: 15 Lectura, one Escritura on recursoForoOpinion, and
	 * five Ninguno (recursoChat, recursoDatosPersonales, recursoFaq, recursoPizarron,
	 * recursoSecretaria). Compared with the Comision version, the four activity resources are
	 * missing, and recursoFaq and recursoPizarron drop from Lectura to Ninguno.
	 */
	@Override
	public void cargarPermisosInvitadoAula(Aula aula) {
		//
		// Invitado
		// Alertas
		crearPermisoInvitado(aula, recursoAlertas, tipoPermisoLectura);
		// Calendario
		crearPermisoInvitado(aula, recursoCalendario, tipoPermisoLectura);
		// Chat
		crearPermisoInvitado(aula, recursoChat, tipoPermisoNinguno);
		// DatosPersonales
		crearPermisoInvitado(aula, recursoDatosPersonales, tipoPermisoNinguno);
		// Estadisticas
		crearPermisoInvitado(aula, recursoEstadisticas, tipoPermisoLectura);
		// Estadisticas->Acceso
		crearPermisoInvitado(aula, recursoEstadisticasAcceso, tipoPermisoLectura);
		// Informacion->FAQ
		crearPermisoInvitado(aula, recursoFaq, tipoPermisoNinguno);
		// Informacion->ForoOpinion
		crearPermisoInvitado(aula, recursoForoOpinion, tipoPermisoEscritura);
		// Informacion->ForoAsunto
		crearPermisoInvitado(aula, recursoForoAsunto, tipoPermisoLectura);
		// Informacion
		crearPermisoInvitado(aula, recursoInformacion, tipoPermisoLectura);
		// Informacion->Inicio
		crearPermisoInvitado(aula, recursoInicio, tipoPermisoLectura);
		// Informacion->Material
		crearPermisoInvitado(aula, recursoMaterial, tipoPermisoLectura);
		// Informacion->Bibliografia
		crearPermisoInvitado(aula, recursoBibliografia, tipoPermisoLectura);
		// Informacion->Enlaces
		crearPermisoInvitado(aula, recursoEnlaces, tipoPermisoLectura);
		// Informacion->Software
		crearPermisoInvitado(aula, recursoSoftware, tipoPermisoLectura);
		// Informacion->Material Adicional
		crearPermisoInvitado(aula, recursoMaterialAdicional, tipoPermisoLectura);
		// Informacion->Noticias
		crearPermisoInvitado(aula, recursoNoticias, tipoPermisoLectura);
		// Pizarron
		crearPermisoInvitado(aula, recursoPizarron, tipoPermisoNinguno);
		// Secretaria
		crearPermisoInvitado(aula, recursoSecretaria, tipoPermisoNinguno);
		// Secretaria->Contactos
		crearPermisoInvitado(aula, recursoContactos, tipoPermisoLectura);
		// Secretaria->Seguimiento de alumno
		crearPermisoInvitado(aula, recursoSeguimiento, tipoPermisoLectura);
	}

	/**
	 * Makes 25 crearPermisoDirector calls. It has no recursoDatosPersonales, recursoSecretaria,
	 * recursoMaterialAdicional, recursoPizarron or activity entry. recursoMaterial and
	 * recursoContactos are the Escritura entries outside the block of Inscripciones resources and
	 * recursoBuscarUsuario. recursoCalendario is Lectura here, Escritura in the Comision version.
	 */
	@Override
	public void cargarPermisosDirectorAula(Aula aula) {

		//
		// DIRECTOR
		// Alertas
		crearPermisoDirector(aula, recursoAlertas, tipoPermisoLectura);
		// Calendario
		crearPermisoDirector(aula, recursoCalendario, tipoPermisoLectura);
		// Chat
		crearPermisoDirector(aula, recursoChat, tipoPermisoNinguno);
		// Estadisticas
		crearPermisoDirector(aula, recursoEstadisticas, tipoPermisoLectura);
		// Estadisticas->Acceso
		crearPermisoDirector(aula, recursoEstadisticasAcceso, tipoPermisoLectura);
		// Informacion->FAQ
		crearPermisoDirector(aula, recursoFaq, tipoPermisoLectura);
		// Informacion->ForoOpinion
		crearPermisoDirector(aula, recursoForoOpinion, tipoPermisoLectura);
		// Informacion->ForoAsunto
		crearPermisoDirector(aula, recursoForoAsunto, tipoPermisoLectura);
		// Informacion
		crearPermisoDirector(aula, recursoInformacion, tipoPermisoLectura);
		// Informacion->Inicio
		crearPermisoDirector(aula, recursoInicio, tipoPermisoLectura);
		// Informacion->Material
		crearPermisoDirector(aula, recursoMaterial, tipoPermisoEscritura);
		// Informacion->Bibliografia
		crearPermisoDirector(aula, recursoBibliografia, tipoPermisoLectura);
		// Informacion->Enlaces
		crearPermisoDirector(aula, recursoEnlaces, tipoPermisoLectura);
		// Informacion->Software
		crearPermisoDirector(aula, recursoSoftware, tipoPermisoLectura);
		// Informacion->Noticias
		crearPermisoDirector(aula, recursoNoticias, tipoPermisoLectura);
		// Secretaria->Contactos
		crearPermisoDirector(aula, recursoContactos, tipoPermisoEscritura);
		// Secretaria->Seguimiento de alumno
		crearPermisoDirector(aula, recursoSeguimiento, tipoPermisoLectura);
		// Secretaria->Buscar usuario
		crearPermisoDirector(aula, recursoBuscarUsuario, tipoPermisoEscritura);
		// Inscripciones->Listado de alumnos
		crearPermisoDirector(aula, recursoListadoAlumnos, tipoPermisoEscritura);
		// Inscripciones->Carga desde archivo
		crearPermisoDirector(aula, recursoCargaAlumnsoDesdeArchivo, tipoPermisoEscritura);
		// Inscripciones->Configuracion del aula
		crearPermisoDirector(aula, recursoConfiguracionAula, tipoPermisoEscritura);
		// Inscripciones->Asignar miembros de equipo docente
		crearPermisoDirector(aula, recursoAsignarMiembrosEquipoDocente, tipoPermisoEscritura);
		// Inscripciones->Asignar alumnos a comisiones
		crearPermisoDirector(aula, recursoAsignarAlumnosComisiones, tipoPermisoEscritura);
		// Inscripciones->Crear comisiones de trabajo
		crearPermisoDirector(aula, recursoCrearComisiones, tipoPermisoEscritura);
		// Inscripciones->Agregar/quitar tipo de usuario
		crearPermisoDirector(aula, recursoAgregarQuitarTipoUsuario, tipoPermisoEscritura);
	}

	/**
	 * Makes 23 crearPermisoAlumno calls. Seven are Ninguno: recursoChat, recursoDatosPersonales,
	 * recursoActividades, recursoEnviarActividadesYVerCalificaciones, recursoFaq, recursoPizarron
	 * and recursoSecretaria. One is Escritura, on recursoForoOpinion, and the other 15 are
	 * Lectura. The Comision version lists the same resources, so changing a grant for Alumno needs
	 * an edit in both methods if both variants should match.
	 */
	@Override
	public void cargarPermisosAlumnoAula(Aula aula) {

		//
		// ALUMNO
		// Alertas
		crearPermisoAlumno(aula, recursoAlertas, tipoPermisoLectura);
		// Calendario
		crearPermisoAlumno(aula, recursoCalendario, tipoPermisoLectura);
		// Chat
		crearPermisoAlumno(aula, recursoChat, tipoPermisoNinguno);
		// DatosPersonales
		crearPermisoAlumno(aula, recursoDatosPersonales, tipoPermisoNinguno);
		// Estadisticas
		crearPermisoAlumno(aula, recursoEstadisticas, tipoPermisoLectura);
		// Estadisticas->Acceso
		crearPermisoAlumno(aula, recursoEstadisticasAcceso, tipoPermisoLectura);
		// Actividades
		crearPermisoAlumno(aula, recursoActividades, tipoPermisoNinguno);
		// Actividades->Enviar actividades y ver calificaciones
		crearPermisoAlumno(aula, recursoEnviarActividadesYVerCalificaciones, tipoPermisoNinguno);
		// Informacion->FAQ
		crearPermisoAlumno(aula, recursoFaq, tipoPermisoNinguno);
		// Informacion->ForoOpinion
		crearPermisoAlumno(aula, recursoForoOpinion, tipoPermisoEscritura);
		// Informacion->ForoAsunto
		crearPermisoAlumno(aula, recursoForoAsunto, tipoPermisoLectura);
		// Informacion
		crearPermisoAlumno(aula, recursoInformacion, tipoPermisoLectura);
		// Informacion->Inicio
		crearPermisoAlumno(aula, recursoInicio, tipoPermisoLectura);
		// Informacion->Material
		crearPermisoAlumno(aula, recursoMaterial, tipoPermisoLectura);
		// Informacion->Bibliografia
		crearPermisoAlumno(aula, recursoBibliografia, tipoPermisoLectura);
		// Informacion->Enlaces
		crearPermisoAlumno(aula, recursoEnlaces, tipoPermisoLectura);
		// Informacion->Software
		crearPermisoAlumno(aula, recursoSoftware, tipoPermisoLectura);
		// Informacion->Material Adicional
		crearPermisoAlumno(aula, recursoMaterialAdicional, tipoPermisoLectura);
		// Informacion->Noticias
		crearPermisoAlumno(aula, recursoNoticias, tipoPermisoLectura);
		// Pizarron
		crearPermisoAlumno(aula, recursoPizarron, tipoPermisoNinguno);
		// Secretaria
		crearPermisoAlumno(aula, recursoSecretaria, tipoPermisoNinguno);
		// Secretaria->Contactos
		crearPermisoAlumno(aula, recursoContactos, tipoPermisoLectura);
		// Secretaria->Seguimiento de alumno
		crearPermisoAlumno(aula, recursoSeguimiento, tipoPermisoLectura);

	}

}
