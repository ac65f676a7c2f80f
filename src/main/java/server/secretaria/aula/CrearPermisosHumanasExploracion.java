/*
 * Builds the default permission rows for one Aula, one role at a time. Each role method makes a
 * fixed run of calls to an inherited crearPermiso helper for its role, and every call pairs one
 * inherited recurso field with one of three inherited values: tipoPermisoLectura,
 * tipoPermisoEscritura or tipoPermisoNinguno. cargarPermisosAula and cargarPermisosComision are
 * the two entry points; each runs its own sequence of role methods on the same aula and then calls
 * the inherited cargarPermisosWebMaster. Both levels take the same Aula type, so which table is
 * applied depends only on which entry point or role method the caller invokes.
 */
package server.secretaria.aula;

import persistencia.Persistencia;
import persistencia.dominio.Aula;

/**
 * Declares no fields of its own. Every recurso and tipoPermiso value and every crearPermiso helper
 * used below is inherited from CreaPermisos or one of its ancestors, so renaming or removing one
 * there stops this class from compiling. Changing a default means editing the matching call in the
 * right role method and at the right level, because course and commission tables are kept as
 * separate method bodies.
 */
public class CrearPermisosHumanasExploracion extends CreaPermisos {

   /**
    * Only hands the Persistencia to the superclass constructor. The throws clause makes every
    * caller handle a checked Exception before any cargar method can run.
    */
   public CrearPermisosHumanasExploracion(Persistencia p) throws Exception {
      super(p);
   }

   /**
    * Course-level entry point: runs eleven role methods and then cargarPermisosWebMaster, all with
    * the same aula. Each role method only issues calls and returns nothing, so the work this
    * method does is the sum of those calls. The colaborador, coordinador and tutor methods are not
    * part of this sequence, so a caller must invoke them separately if it needs them.
    */
   public void cargarPermisosAula(Aula aula) {
      // cargarPermisosAdministradorMaterialesAula has no commission-level counterpart, so this is
      // the only path in this class through which that role gets rows.
      cargarPermisosAdministradorMaterialesAula(aula);
      cargarPermisosAdministrativoAula(aula);
      cargarPermisosAlumnoAula(aula);
      cargarPermisosDirectorAula(aula);
      cargarPermisosInvitadoAula(aula);
      cargarPermisosAsesorAula(aula);
      cargarPermisosMonitorSIATAula(aula);
      cargarPermisosResponsableAula(aula);
      cargarPermisosLectorAula(aula);
      cargarPermisosDocenteAula(aula);
      cargarPermisosVeedorAula(aula);
      // The same inherited call ends both entry points. It receives only the aula and no level
      // argument, so nothing in this call itself separates course from commission level.
      cargarPermisosWebMaster(aula);
   }

   /**
    * Commission-level entry point: ten role methods and then cargarPermisosWebMaster. Its order
    * differs from cargarPermisosAula, where cargarPermisosLectorAula runs before
    * cargarPermisosDocenteAula; here the docente method runs before the lector method. The
    * commission variants mostly add activity resources and often raise a level relative to the
    * course variant; each method comment below gives the differences for its role.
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
      cargarPermisosLectorComision(aula);
      cargarPermisosVeedorComision(aula);
      cargarPermisosWebMaster(aula);
   }

   /**
    * Gives the SIAT monitor 33 entries at commission level. Compared with
    * cargarPermisosMonitorSIATAula, recursoCalendario goes from tipoPermisoEscritura down to
    * tipoPermisoLectura, and recursoAdministracion from tipoPermisoEscritura down to
    * tipoPermisoNinguno. recursoActividades, recursoFaq and recursoPizarron go up from
    * tipoPermisoNinguno to tipoPermisoLectura, and recursoMaterialAdicional from
    * tipoPermisoNinguno to tipoPermisoEscritura. recursoEnlaces goes from tipoPermisoLectura to
    * tipoPermisoEscritura.
    */
   public void cargarPermisosMonitorSIATComision(Aula aula) {
      this.crearPermisoMonitorSiat(aula, recursoAlertas, tipoPermisoLectura);
      this.crearPermisoMonitorSiat(aula, recursoCalendario, tipoPermisoLectura);
      // Across this class, every call for recursoChat passes tipoPermisoNinguno except the two
      // veedor methods, which pass tipoPermisoLectura. cargarPermisosAlumnoComision does not list
      // recursoChat at all.
      this.crearPermisoMonitorSiat(aula, recursoChat, tipoPermisoNinguno);
      this.crearPermisoMonitorSiat(aula, recursoDatosPersonales, tipoPermisoNinguno);
      this.crearPermisoMonitorSiat(aula, recursoEstadisticas, tipoPermisoLectura);
      this.crearPermisoMonitorSiat(aula, recursoEstadisticasAcceso, tipoPermisoLectura);
      this.crearPermisoMonitorSiat(aula, recursoActividades, tipoPermisoLectura);
      // recursoRecibirYEvaluarActividades is listed here at tipoPermisoLectura. The course-level
      // monitor method does not list it, and unlike the other commission roles that list it, this
      // method does not add recursoEvaluarActividades or recursoCrearActividades.
      this.crearPermisoMonitorSiat(aula, recursoRecibirYEvaluarActividades, tipoPermisoLectura);
      this.crearPermisoMonitorSiat(aula, recursoFaq, tipoPermisoLectura);
      this.crearPermisoMonitorSiat(aula, recursoForoOpinion, tipoPermisoLectura);
      this.crearPermisoMonitorSiat(aula, recursoForoAsunto, tipoPermisoLectura);
      this.crearPermisoMonitorSiat(aula, recursoInformacion, tipoPermisoEscritura);
      this.crearPermisoMonitorSiat(aula, recursoInicio, tipoPermisoLectura);
      this.crearPermisoMonitorSiat(aula, recursoMaterial, tipoPermisoLectura);
      this.crearPermisoMonitorSiat(aula, recursoMaterialAdicional, tipoPermisoEscritura);
      this.crearPermisoMonitorSiat(aula, recursoSoftware, tipoPermisoEscritura);
      this.crearPermisoMonitorSiat(aula, recursoBibliografia, tipoPermisoLectura);
      this.crearPermisoMonitorSiat(aula, recursoEnlaces, tipoPermisoEscritura);
      this.crearPermisoMonitorSiat(aula, recursoNoticias, tipoPermisoEscritura);
      this.crearPermisoMonitorSiat(aula, recursoPizarron, tipoPermisoLectura);
      // Every call for recursoSecretaria in this class passes tipoPermisoNinguno. The lector and
      // director methods at both levels do not list it at all, so no role method here grants more
      // than tipoPermisoNinguno on it.
      this.crearPermisoMonitorSiat(aula, recursoSecretaria, tipoPermisoNinguno);
      this.crearPermisoMonitorSiat(aula, recursoContactos, tipoPermisoLectura);
      this.crearPermisoMonitorSiat(aula, recursoSeguimiento, tipoPermisoLectura);
      this.crearPermisoMonitorSiat(aula, recursoCalificacionesVistaTutor, tipoPermisoLectura);
      this.crearPermisoMonitorSiat(aula, recursoAdministracion, tipoPermisoNinguno);
      // Management block: these eight resources, from recursoBuscarUsuario to
      // recursoAgregarQuitarTipoUsuario, appear only in the monitor, administrativo, responsable
      // and director methods. In all eight of those methods, at both levels, each of the eight
      // gets tipoPermisoEscritura. Any role method that does not call them does not list them at
      // all.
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
    * Passes exactly the same 21 resource and permission pairs as cargarPermisosDocenteAula, but
    * through crearPermisoColaborador. A change to the course-level docente defaults therefore
    * needs a matching edit here if the two roles are to stay aligned.
    */
   public void cargarPermisosColaboradorAula(Aula aula) {
      this.crearPermisoColaborador(aula, recursoAlertas, tipoPermisoLectura);
      this.crearPermisoColaborador(aula, recursoCalendario, tipoPermisoEscritura);
      this.crearPermisoColaborador(aula, recursoChat, tipoPermisoNinguno);
      this.crearPermisoColaborador(aula, recursoEstadisticas, tipoPermisoLectura);
      this.crearPermisoColaborador(aula, recursoEstadisticasAcceso, tipoPermisoLectura);
      this.crearPermisoColaborador(aula, recursoFaq, tipoPermisoEscritura);
      this.crearPermisoColaborador(aula, recursoForoOpinion, tipoPermisoEscritura);
      this.crearPermisoColaborador(aula, recursoForoAsunto, tipoPermisoEscritura);
      this.crearPermisoColaborador(aula, recursoInformacion, tipoPermisoEscritura);
      this.crearPermisoColaborador(aula, recursoInicio, tipoPermisoLectura);
      this.crearPermisoColaborador(aula, recursoMaterial, tipoPermisoEscritura);
      this.crearPermisoColaborador(aula, recursoBibliografia, tipoPermisoEscritura);
      this.crearPermisoColaborador(aula, recursoEnlaces, tipoPermisoEscritura);
      this.crearPermisoColaborador(aula, recursoSoftware, tipoPermisoEscritura);
      // recursoMaterialAdicional is tipoPermisoNinguno at course level and tipoPermisoEscritura in
      // the commission method below. The docente and responsable roles follow the same pattern,
      // while the course-level responsable method does not list this resource at all.
      this.crearPermisoColaborador(aula, recursoMaterialAdicional, tipoPermisoNinguno);
      this.crearPermisoColaborador(aula, recursoNoticias, tipoPermisoEscritura);
      this.crearPermisoColaborador(aula, recursoSecretaria, tipoPermisoNinguno);
      this.crearPermisoColaborador(aula, recursoContactos, tipoPermisoEscritura);
      this.crearPermisoColaborador(aula, recursoSeguimiento, tipoPermisoLectura);
      this.crearPermisoColaborador(aula, recursoCalificacionesVistaTutor, tipoPermisoNinguno);
      this.crearPermisoColaborador(aula, recursoAdministracion, tipoPermisoEscritura);
   }
   /**
    * Passes the same 26 pairs as cargarPermisosDocenteComision through crearPermisoColaborador.
    * Compared with the colaborador course table it adds the four activity resources and
    * recursoPizarron at tipoPermisoEscritura, and raises recursoMaterialAdicional to
    * tipoPermisoEscritura and recursoCalificacionesVistaTutor from tipoPermisoNinguno to
    * tipoPermisoLectura.
    */
   public void cargarPermisosColaboradorComision(Aula aula) {
      this.crearPermisoColaborador(aula, recursoAlertas, tipoPermisoLectura);
      this.crearPermisoColaborador(aula, recursoCalendario, tipoPermisoEscritura);
      this.crearPermisoColaborador(aula, recursoChat, tipoPermisoNinguno);
      this.crearPermisoColaborador(aula, recursoEstadisticas, tipoPermisoLectura);
      this.crearPermisoColaborador(aula, recursoEstadisticasAcceso, tipoPermisoLectura);
      this.crearPermisoColaborador(aula, recursoActividades, tipoPermisoEscritura);
      this.crearPermisoColaborador(aula, recursoRecibirYEvaluarActividades, tipoPermisoEscritura);
      // recursoEvaluarActividades and recursoCrearActividades are listed only in commission-level
      // methods. These are the colaborador, administrativo, responsable, director, docente,
      // invitado and asesor methods, so no course-level table in this class mentions them.
      this.crearPermisoColaborador(aula, recursoEvaluarActividades, tipoPermisoEscritura);
      this.crearPermisoColaborador(aula, recursoCrearActividades, tipoPermisoEscritura);
      this.crearPermisoColaborador(aula, recursoFaq, tipoPermisoEscritura);
      this.crearPermisoColaborador(aula, recursoForoOpinion, tipoPermisoEscritura);
      this.crearPermisoColaborador(aula, recursoForoAsunto, tipoPermisoEscritura);
      this.crearPermisoColaborador(aula, recursoInformacion, tipoPermisoEscritura);
      this.crearPermisoColaborador(aula, recursoInicio, tipoPermisoLectura);
      this.crearPermisoColaborador(aula, recursoMaterial, tipoPermisoEscritura);
      this.crearPermisoColaborador(aula, recursoBibliografia, tipoPermisoEscritura);
      this.crearPermisoColaborador(aula, recursoEnlaces, tipoPermisoEscritura);
      this.crearPermisoColaborador(aula, recursoSoftware, tipoPermisoEscritura);
      this.crearPermisoColaborador(aula, recursoMaterialAdicional, tipoPermisoEscritura);
      this.crearPermisoColaborador(aula, recursoNoticias, tipoPermisoEscritura);
      this.crearPermisoColaborador(aula, recursoPizarron, tipoPermisoEscritura);
      this.crearPermisoColaborador(aula, recursoSecretaria, tipoPermisoNinguno);
      this.crearPermisoColaborador(aula, recursoContactos, tipoPermisoEscritura);
      this.crearPermisoColaborador(aula, recursoSeguimiento, tipoPermisoLectura);
      this.crearPermisoColaborador(aula, recursoCalificacionesVistaTutor, tipoPermisoLectura);
      this.crearPermisoColaborador(aula, recursoAdministracion, tipoPermisoEscritura);
   }
   public void cargarPermisosCoordinadorAula(Aula aula) {
   }
   public void cargarPermisosCoordinadorComision(Aula aula) {
   }
   /**
    * Commission-level administrativo table with 35 entries, the largest here. Against
    * cargarPermisosAdministrativoAula it adds the four activity resources at tipoPermisoLectura.
    * It raises recursoActividades, recursoFaq, recursoMaterialAdicional and recursoPizarron from
    * tipoPermisoNinguno to tipoPermisoLectura. recursoSoftware goes the other way, from
    * tipoPermisoEscritura at course level down to tipoPermisoLectura here.
    */
   public void cargarPermisosAdministrativoComision(Aula aula) {
      this.crearPermisoAdministrador(aula, recursoAlertas, tipoPermisoLectura);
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
      // One of the few places where the commission value is lower than the course value for the
      // same role: tipoPermisoLectura here against tipoPermisoEscritura in
      // cargarPermisosAdministrativoAula.
      this.crearPermisoAdministrador(aula, recursoSoftware, tipoPermisoLectura);
      this.crearPermisoAdministrador(aula, recursoBibliografia, tipoPermisoLectura);
      this.crearPermisoAdministrador(aula, recursoEnlaces, tipoPermisoLectura);
      this.crearPermisoAdministrador(aula, recursoNoticias, tipoPermisoEscritura);
      this.crearPermisoAdministrador(aula, recursoPizarron, tipoPermisoLectura);
      this.crearPermisoAdministrador(aula, recursoSecretaria, tipoPermisoNinguno);
      this.crearPermisoAdministrador(aula, recursoContactos, tipoPermisoEscritura);
      this.crearPermisoAdministrador(aula, recursoSeguimiento, tipoPermisoLectura);
      this.crearPermisoAdministrador(aula, recursoCalificacionesVistaTutor, tipoPermisoLectura);
      this.crearPermisoAdministrador(aula, recursoAdministracion, tipoPermisoEscritura);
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
    * Course-level SIAT monitor table with 32 entries. Unlike the commission version it gives
    * recursoAdministracion tipoPermisoEscritura and recursoCalendario tipoPermisoEscritura. It
    * leaves recursoActividades, recursoFaq, recursoMaterialAdicional and recursoPizarron at
    * tipoPermisoNinguno and does not list recursoRecibirYEvaluarActividades.
    */
   public void cargarPermisosMonitorSIATAula(Aula aula) {
      this.crearPermisoMonitorSiat(aula, recursoAlertas, tipoPermisoLectura);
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
      this.crearPermisoMonitorSiat(aula, recursoCalificacionesVistaTutor, tipoPermisoLectura);
      this.crearPermisoMonitorSiat(aula, recursoAdministracion, tipoPermisoEscritura);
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
    * Matches cargarPermisosDocenteComision pair for pair, 26 entries, and then appends the eight
    * management resources at tipoPermisoEscritura, for 34 calls in total. Keeping the two in step
    * means editing both methods when a shared teaching resource changes.
    */
   public void cargarPermisosResponsableComision(Aula aula) {
      this.crearPermisoResponsable(aula, recursoAlertas, tipoPermisoLectura);
      this.crearPermisoResponsable(aula, recursoCalendario, tipoPermisoEscritura);
      this.crearPermisoResponsable(aula, recursoChat, tipoPermisoNinguno);
      this.crearPermisoResponsable(aula, recursoEstadisticas, tipoPermisoLectura);
      this.crearPermisoResponsable(aula, recursoEstadisticasAcceso, tipoPermisoLectura);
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
      this.crearPermisoResponsable(aula, recursoBibliografia, tipoPermisoEscritura);
      this.crearPermisoResponsable(aula, recursoEnlaces, tipoPermisoEscritura);
      this.crearPermisoResponsable(aula, recursoSoftware, tipoPermisoEscritura);
      this.crearPermisoResponsable(aula, recursoMaterialAdicional, tipoPermisoEscritura);
      this.crearPermisoResponsable(aula, recursoNoticias, tipoPermisoEscritura);
      this.crearPermisoResponsable(aula, recursoPizarron, tipoPermisoEscritura);
      this.crearPermisoResponsable(aula, recursoSecretaria, tipoPermisoNinguno);
      this.crearPermisoResponsable(aula, recursoContactos, tipoPermisoEscritura);
      this.crearPermisoResponsable(aula, recursoSeguimiento, tipoPermisoLectura);
      this.crearPermisoResponsable(aula, recursoCalificacionesVistaTutor, tipoPermisoLectura);
      this.crearPermisoResponsable(aula, recursoAdministracion, tipoPermisoEscritura);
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
    * Director at commission level: 33 entries, with no call for recursoSecretaria or
    * recursoDatosPersonales. Compared with cargarPermisosDirectorAula it raises recursoCalendario
    * to tipoPermisoEscritura, recursoAdministracion from tipoPermisoNinguno to
    * tipoPermisoEscritura, and recursoCalificacionesVistaTutor from tipoPermisoNinguno to
    * tipoPermisoLectura. It also adds the four activity resources, recursoMaterialAdicional and
    * recursoPizarron at tipoPermisoLectura.
    */
   public void cargarPermisosDirectorComision(Aula aula) {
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
      // Across both director tables recursoMaterial and recursoContactos are the only
      // non-management resources set to tipoPermisoEscritura. At this level recursoCalendario and
      // recursoAdministracion are also set to tipoPermisoEscritura.
      this.crearPermisoDirector(aula, recursoMaterial, tipoPermisoEscritura);
      this.crearPermisoDirector(aula, recursoBibliografia, tipoPermisoLectura);
      this.crearPermisoDirector(aula, recursoEnlaces, tipoPermisoLectura);
      this.crearPermisoDirector(aula, recursoSoftware, tipoPermisoLectura);
      this.crearPermisoDirector(aula, recursoMaterialAdicional, tipoPermisoLectura);
      this.crearPermisoDirector(aula, recursoNoticias, tipoPermisoLectura);
      this.crearPermisoDirector(aula, recursoPizarron, tipoPermisoLectura);
      this.crearPermisoDirector(aula, recursoContactos, tipoPermisoEscritura);
      this.crearPermisoDirector(aula, recursoSeguimiento, tipoPermisoLectura);
      this.crearPermisoDirector(aula, recursoCalificacionesVistaTutor, tipoPermisoLectura);
      this.crearPermisoDirector(aula, recursoAdministracion, tipoPermisoEscritura);
      this.crearPermisoDirector(aula, recursoBuscarUsuario, tipoPermisoEscritura);
      this.crearPermisoDirector(aula, recursoListadoAlumnos, tipoPermisoEscritura);
      this.crearPermisoDirector(aula, recursoCargaAlumnsoDesdeArchivo, tipoPermisoEscritura);
      this.crearPermisoDirector(aula, recursoConfiguracionAula, tipoPermisoEscritura);
      this.crearPermisoDirector(aula, recursoAsignarMiembrosEquipoDocente, tipoPermisoEscritura);
      this.crearPermisoDirector(aula, recursoAsignarAlumnosComisiones, tipoPermisoEscritura);
      this.crearPermisoDirector(aula, recursoCrearComisiones, tipoPermisoEscritura);
      this.crearPermisoDirector(aula, recursoAgregarQuitarTipoUsuario, tipoPermisoEscritura);
   }
   /**
    * Student table at commission level with 23 entries. It is the only commission method that
    * omits recursoChat, and it uses the student-specific resources instead of
    * recursoCalificacionesVistaTutor and the teacher activity resources.
    */
   public void cargarPermisosAlumnoComision(Aula aula) {
      this.crearPermisoAlumno(aula, recursoAlertas, tipoPermisoLectura);
      this.crearPermisoAlumno(aula, recursoCalendario, tipoPermisoLectura);
      this.crearPermisoAlumno(aula, recursoEstadisticas, tipoPermisoNinguno);
      this.crearPermisoAlumno(aula, recursoEstadisticasAcceso, tipoPermisoNinguno);
      this.crearPermisoAlumno(aula, recursoActividades, tipoPermisoLectura);
      // recursoEnviarActividadesYVerCalificaciones appears only in the two alumno methods:
      // tipoPermisoEscritura here and tipoPermisoNinguno at course level.
      this.crearPermisoAlumno(aula, recursoEnviarActividadesYVerCalificaciones, tipoPermisoEscritura);
      this.crearPermisoAlumno(aula, recursoFaq, tipoPermisoLectura);
      this.crearPermisoAlumno(aula, recursoForoOpinion, tipoPermisoEscritura);
      this.crearPermisoAlumno(aula, recursoForoAsunto, tipoPermisoLectura);
      this.crearPermisoAlumno(aula, recursoInformacion, tipoPermisoLectura);
      this.crearPermisoAlumno(aula, recursoInicio, tipoPermisoLectura);
      this.crearPermisoAlumno(aula, recursoMaterial, tipoPermisoLectura);
      this.crearPermisoAlumno(aula, recursoBibliografia, tipoPermisoLectura);
      this.crearPermisoAlumno(aula, recursoEnlaces, tipoPermisoLectura);
      this.crearPermisoAlumno(aula, recursoSoftware, tipoPermisoLectura);
      this.crearPermisoAlumno(aula, recursoMaterialAdicional, tipoPermisoLectura);
      this.crearPermisoAlumno(aula, recursoNoticias, tipoPermisoLectura);
      this.crearPermisoAlumno(aula, recursoPizarron, tipoPermisoLectura);
      this.crearPermisoAlumno(aula, recursoSecretaria, tipoPermisoNinguno);
      this.crearPermisoAlumno(aula, recursoContactos, tipoPermisoLectura);
      this.crearPermisoAlumno(aula, recursoSeguimiento, tipoPermisoLectura);
      // recursoCalificacionesVistaAlumnos is likewise used only by the alumno methods. It is
      // tipoPermisoLectura here and tipoPermisoNinguno in cargarPermisosAlumnoAula, so at course
      // level the student gets no grades view in either form.
      this.crearPermisoAlumno(aula, recursoCalificacionesVistaAlumnos, tipoPermisoLectura);
      this.crearPermisoAlumno(aula, recursoAdministracion, tipoPermisoNinguno);
   }
   /**
    * Course-level administrativo table with 32 entries, ending with the eight management resources
    * at tipoPermisoEscritura. It keeps recursoActividades, recursoFaq, recursoMaterialAdicional
    * and recursoPizarron at tipoPermisoNinguno, which the commission version raises to
    * tipoPermisoLectura.
    */
   public void cargarPermisosAdministrativoAula(Aula aula) {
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
      this.crearPermisoAdministrador(aula, recursoCalificacionesVistaTutor, tipoPermisoLectura);
      this.crearPermisoAdministrador(aula, recursoAdministracion, tipoPermisoEscritura);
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
    * Course-only role with 24 entries and no management resources. It writes recursoInformacion,
    * recursoMaterial, recursoSoftware, recursoNoticias and recursoAdministracion, and reads a
    * handful of others. Against cargarPermisosAdministrativoAula, recursoCalendario drops to
    * tipoPermisoLectura, and recursoEstadisticas, recursoEstadisticasAcceso and both forum
    * resources drop from tipoPermisoLectura to tipoPermisoNinguno.
    */
   public void cargarPermisosAdministradorMaterialesAula(Aula aula) {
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
   this.crearPermisoAdministradorMateriales(aula, recursoInformacion, tipoPermisoEscritura);
   this.crearPermisoAdministradorMateriales(aula, recursoInicio, tipoPermisoLectura);
   this.crearPermisoAdministradorMateriales(aula, recursoMaterial, tipoPermisoEscritura);
   this.crearPermisoAdministradorMateriales(aula, recursoMaterialAdicional, tipoPermisoNinguno);
   this.crearPermisoAdministradorMateriales(aula, recursoSoftware, tipoPermisoEscritura);
   this.crearPermisoAdministradorMateriales(aula, recursoBibliografia, tipoPermisoLectura);
   this.crearPermisoAdministradorMateriales(aula, recursoEnlaces, tipoPermisoLectura);
   this.crearPermisoAdministradorMateriales(aula, recursoNoticias, tipoPermisoEscritura);
   this.crearPermisoAdministradorMateriales(aula, recursoPizarron, tipoPermisoNinguno);
   this.crearPermisoAdministradorMateriales(aula, recursoSecretaria, tipoPermisoNinguno);
   this.crearPermisoAdministradorMateriales(aula, recursoContactos, tipoPermisoLectura);
   this.crearPermisoAdministradorMateriales(aula, recursoSeguimiento, tipoPermisoLectura);
   this.crearPermisoAdministradorMateriales(aula, recursoCalificacionesVistaTutor, tipoPermisoLectura);
   this.crearPermisoAdministradorMateriales(aula, recursoAdministracion, tipoPermisoEscritura);
   }


   public void cargarPermisosTutorComision(Aula aula) {
   }



   /**
    * Teacher table at commission level with 26 entries; the colaborador commission method passes
    * the same pairs. Compared with cargarPermisosDocenteAula it adds recursoActividades,
    * recursoRecibirYEvaluarActividades, recursoEvaluarActividades, recursoCrearActividades and
    * recursoPizarron at tipoPermisoEscritura. It raises recursoMaterialAdicional from
    * tipoPermisoNinguno to tipoPermisoEscritura and recursoCalificacionesVistaTutor from
    * tipoPermisoNinguno to tipoPermisoLectura.
    */
   public void cargarPermisosDocenteComision(Aula aula) {
      this.crearPermisoDocente(aula, recursoAlertas, tipoPermisoLectura);
      this.crearPermisoDocente(aula, recursoCalendario, tipoPermisoEscritura);
      this.crearPermisoDocente(aula, recursoChat, tipoPermisoNinguno);
      this.crearPermisoDocente(aula, recursoEstadisticas, tipoPermisoLectura);
      this.crearPermisoDocente(aula, recursoEstadisticasAcceso, tipoPermisoLectura);
      this.crearPermisoDocente(aula, recursoActividades, tipoPermisoEscritura);
      this.crearPermisoDocente(aula, recursoRecibirYEvaluarActividades, tipoPermisoEscritura);
      this.crearPermisoDocente(aula, recursoEvaluarActividades, tipoPermisoEscritura);
      this.crearPermisoDocente(aula, recursoCrearActividades, tipoPermisoEscritura);
      this.crearPermisoDocente(aula, recursoFaq, tipoPermisoEscritura);
      this.crearPermisoDocente(aula, recursoForoOpinion, tipoPermisoEscritura);
      this.crearPermisoDocente(aula, recursoForoAsunto, tipoPermisoEscritura);
      this.crearPermisoDocente(aula, recursoInformacion, tipoPermisoEscritura);
      this.crearPermisoDocente(aula, recursoInicio, tipoPermisoLectura);
      this.crearPermisoDocente(aula, recursoMaterial, tipoPermisoEscritura);
      this.crearPermisoDocente(aula, recursoBibliografia, tipoPermisoEscritura);
      this.crearPermisoDocente(aula, recursoEnlaces, tipoPermisoEscritura);
      this.crearPermisoDocente(aula, recursoSoftware, tipoPermisoEscritura);
      this.crearPermisoDocente(aula, recursoMaterialAdicional, tipoPermisoEscritura);
      this.crearPermisoDocente(aula, recursoNoticias, tipoPermisoEscritura);
      this.crearPermisoDocente(aula, recursoPizarron, tipoPermisoEscritura);
      this.crearPermisoDocente(aula, recursoSecretaria, tipoPermisoNinguno);
      this.crearPermisoDocente(aula, recursoContactos, tipoPermisoEscritura);
      this.crearPermisoDocente(aula, recursoSeguimiento, tipoPermisoLectura);
      this.crearPermisoDocente(aula, recursoCalificacionesVistaTutor, tipoPermisoLectura);
      this.crearPermisoDocente(aula, recursoAdministracion, tipoPermisoEscritura);
   }
   /**
    * Guest table at commission level with 27 entries, almost all tipoPermisoLectura. Against the
    * course version it adds the four activity resources at tipoPermisoLectura. It also raises
    * recursoFaq, recursoPizarron and recursoCalificacionesVistaTutor from tipoPermisoNinguno to
    * tipoPermisoLectura.
    */
   public void cargarPermisosInvitadoComision(Aula aula) {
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
      // recursoForoOpinion is the one tipoPermisoEscritura entry for the invitado role. The alumno
      // and asesor methods follow the same pattern, at both levels, while their other resources
      // stay at read or none.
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
      this.crearPermisoInvitado(aula, recursoCalificacionesVistaTutor, tipoPermisoLectura);
      this.crearPermisoInvitado(aula, recursoAdministracion, tipoPermisoNinguno);
   }
   /**
    * Veedor table at commission level with 25 entries. Compared with the course version,
    * recursoActividades, recursoRecibirYEvaluarActividades, recursoPizarron and
    * recursoCalificacionesVistaTutor rise from tipoPermisoNinguno to tipoPermisoLectura, while
    * recursoSeguimiento and recursoAdministracion stay at tipoPermisoNinguno.
    */
   public void cargarPermisosVeedorComision(Aula aula) {
      this.crearPermisoVeedor(aula, recursoAlertas, tipoPermisoLectura);
      this.crearPermisoVeedor(aula, recursoCalendario, tipoPermisoLectura);
      // Only the two veedor methods give recursoChat more than tipoPermisoNinguno.
      this.crearPermisoVeedor(aula, recursoChat, tipoPermisoLectura);
      // Only the two veedor methods give recursoDatosPersonales tipoPermisoEscritura; every other
      // method that lists it passes tipoPermisoNinguno.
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
      // The two veedor methods are the only ones that set recursoSeguimiento to
      // tipoPermisoNinguno; every other role method that lists it passes tipoPermisoLectura.
      this.crearPermisoVeedor(aula, recursoSeguimiento, tipoPermisoNinguno);
      this.crearPermisoVeedor(aula, recursoAdministracion, tipoPermisoNinguno);
   }

   /**
    * Course-level veedor table with the same 25 resources as the commission version but lower
    * values. The activity, board and tutor-grades resources are tipoPermisoNinguno here, while
    * chat, personal data and the general reading resources keep the same levels.
    */
   public void cargarPermisosVeedorAula(Aula aula) {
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
      this.crearPermisoVeedor(aula, recursoCalificacionesVistaTutor, tipoPermisoNinguno);
      this.crearPermisoVeedor(aula, recursoAdministracion, tipoPermisoNinguno);
   }

   /**
    * Course-level responsable table with 28 entries. It equals cargarPermisosDocenteAula without
    * the recursoMaterialAdicional call, plus the eight management resources at
    * tipoPermisoEscritura. It does not list the activity resources or recursoPizarron, which the
    * commission version sets to tipoPermisoEscritura.
    */
   public void cargarPermisosResponsableAula(Aula aula) {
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
      this.crearPermisoResponsable(aula, recursoBibliografia, tipoPermisoEscritura);
      this.crearPermisoResponsable(aula, recursoEnlaces, tipoPermisoEscritura);
      this.crearPermisoResponsable(aula, recursoSoftware, tipoPermisoEscritura);
      this.crearPermisoResponsable(aula, recursoNoticias, tipoPermisoEscritura);
      this.crearPermisoResponsable(aula, recursoSecretaria, tipoPermisoNinguno);
      this.crearPermisoResponsable(aula, recursoContactos, tipoPermisoEscritura);
      this.crearPermisoResponsable(aula, recursoSeguimiento, tipoPermisoLectura);
      // tipoPermisoNinguno at course level; both the responsable and docente commission methods
      // raise recursoCalificacionesVistaTutor to tipoPermisoLectura.
      this.crearPermisoResponsable(aula, recursoCalificacionesVistaTutor, tipoPermisoNinguno);
      this.crearPermisoResponsable(aula, recursoAdministracion, tipoPermisoEscritura);
      this.crearPermisoResponsable(aula, recursoBuscarUsuario, tipoPermisoEscritura);
      this.crearPermisoResponsable(aula, recursoListadoAlumnos, tipoPermisoEscritura);
      this.crearPermisoResponsable(aula, recursoCargaAlumnsoDesdeArchivo, tipoPermisoEscritura);
      this.crearPermisoResponsable(aula, recursoConfiguracionAula, tipoPermisoEscritura);
      this.crearPermisoResponsable(aula, recursoAsignarMiembrosEquipoDocente, tipoPermisoEscritura);
      this.crearPermisoResponsable(aula, recursoAsignarAlumnosComisiones, tipoPermisoEscritura);
      this.crearPermisoResponsable(aula, recursoCrearComisiones, tipoPermisoEscritura);
      this.crearPermisoResponsable(aula, recursoAgregarQuitarTipoUsuario, tipoPermisoEscritura);
   }
   public void cargarPermisosTutorAula(Aula aula) {
   }
   /**
    * Course-level teacher table with 21 entries; cargarPermisosColaboradorAula passes the
    * identical pairs. It has no activity or recursoPizarron calls, and it sets
    * recursoMaterialAdicional and recursoCalificacionesVistaTutor to tipoPermisoNinguno.
    */
   public void cargarPermisosDocenteAula(Aula aula) {
      this.crearPermisoDocente(aula, recursoAlertas, tipoPermisoLectura);
      this.crearPermisoDocente(aula, recursoCalendario, tipoPermisoEscritura);
      this.crearPermisoDocente(aula, recursoChat, tipoPermisoNinguno);
      this.crearPermisoDocente(aula, recursoEstadisticas, tipoPermisoLectura);
      this.crearPermisoDocente(aula, recursoEstadisticasAcceso, tipoPermisoLectura);
      this.crearPermisoDocente(aula, recursoFaq, tipoPermisoEscritura);
      this.crearPermisoDocente(aula, recursoForoOpinion, tipoPermisoEscritura);
      this.crearPermisoDocente(aula, recursoForoAsunto, tipoPermisoEscritura);
      this.crearPermisoDocente(aula, recursoInformacion, tipoPermisoEscritura);
      this.crearPermisoDocente(aula, recursoInicio, tipoPermisoLectura);
      this.crearPermisoDocente(aula, recursoMaterial, tipoPermisoEscritura);
      this.crearPermisoDocente(aula, recursoBibliografia, tipoPermisoEscritura);
      this.crearPermisoDocente(aula, recursoEnlaces, tipoPermisoEscritura);
      this.crearPermisoDocente(aula, recursoSoftware, tipoPermisoEscritura);
      this.crearPermisoDocente(aula, recursoMaterialAdicional, tipoPermisoNinguno);
      this.crearPermisoDocente(aula, recursoNoticias, tipoPermisoEscritura);
      this.crearPermisoDocente(aula, recursoSecretaria, tipoPermisoNinguno);
      this.crearPermisoDocente(aula, recursoContactos, tipoPermisoEscritura);
      this.crearPermisoDocente(aula, recursoSeguimiento, tipoPermisoLectura);
      this.crearPermisoDocente(aula, recursoCalificacionesVistaTutor, tipoPermisoNinguno);
      this.crearPermisoDocente(aula, recursoAdministracion, tipoPermisoEscritura);
   }
   /**
    * Course-level guest table with 23 entries. Compared with the commission version it sets
    * recursoFaq, recursoPizarron and recursoCalificacionesVistaTutor to tipoPermisoNinguno and
    * leaves out the activity resources.
    */
   public void cargarPermisosInvitadoAula(Aula aula) {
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
      this.crearPermisoInvitado(aula, recursoCalificacionesVistaTutor, tipoPermisoNinguno);
      this.crearPermisoInvitado(aula, recursoAdministracion, tipoPermisoNinguno);
   }
   /**
    * Course-level asesor table with 22 entries. It has no call for
    * recursoCalificacionesVistaTutor, which the commission version sets to tipoPermisoLectura, and
    * it keeps recursoFaq and recursoPizarron at tipoPermisoNinguno.
    */
   public void cargarPermisosAsesorAula(Aula aula) {
      this.crearPermisoAsesor(aula, recursoAlertas, tipoPermisoLectura);
      this.crearPermisoAsesor(aula, recursoCalendario, tipoPermisoLectura);
      this.crearPermisoAsesor(aula, recursoChat, tipoPermisoNinguno);
      this.crearPermisoAsesor(aula, recursoDatosPersonales, tipoPermisoNinguno);
      this.crearPermisoAsesor(aula, recursoEstadisticas, tipoPermisoLectura);
      this.crearPermisoAsesor(aula, recursoEstadisticasAcceso, tipoPermisoLectura);
      this.crearPermisoAsesor(aula, recursoFaq, tipoPermisoNinguno);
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
    * Lector gets only this short list of resources. At commission level it can read extra
    * material, a resource the course table does not list at all.
    */
   public void cargarPermisosLectorComision(Aula aula) {
      // recursoAlertas and recursoInicio are listed by every role method in this class that has a
      // body, and each of those calls passes tipoPermisoLectura. A change to either resource's
      // default therefore touches every such method.
      this.crearPermisoLector(aula, recursoAlertas, tipoPermisoLectura);
      this.crearPermisoLector(aula, recursoInicio, tipoPermisoLectura);
      this.crearPermisoLector(aula, recursoMaterial, tipoPermisoLectura);
      this.crearPermisoLector(aula, recursoBibliografia, tipoPermisoLectura);
      this.crearPermisoLector(aula, recursoEnlaces, tipoPermisoLectura);
      this.crearPermisoLector(aula, recursoMaterialAdicional, tipoPermisoLectura);
      this.crearPermisoLector(aula, recursoSeguimiento, tipoPermisoLectura);
   }

   /**
    * Course-level lector table: six resources, all tipoPermisoLectura. This makes it the smallest
    * non-empty table; the commission version adds only recursoMaterialAdicional.
    */
   public void cargarPermisosLectorAula(Aula aula){
      this.crearPermisoLector(aula, recursoAlertas, tipoPermisoLectura);
      this.crearPermisoLector(aula, recursoInicio, tipoPermisoLectura);
      this.crearPermisoLector(aula, recursoMaterial, tipoPermisoLectura);
      this.crearPermisoLector(aula, recursoBibliografia, tipoPermisoLectura);
      this.crearPermisoLector(aula, recursoEnlaces, tipoPermisoLectura);
      this.crearPermisoLector(aula, recursoSeguimiento, tipoPermisoLectura);
   }

   /**
    * Asesor table at commission level with 27 entries. Against the course version it adds the four
    * activity resources and recursoCalificacionesVistaTutor at tipoPermisoLectura, and raises
    * recursoFaq and recursoPizarron from tipoPermisoNinguno to tipoPermisoLectura.
    * recursoForoOpinion stays the one tipoPermisoEscritura entry.
    */
   public void cargarPermisosAsesorComision(Aula aula) {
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
      this.crearPermisoAsesor(aula, recursoCalificacionesVistaTutor, tipoPermisoLectura);
      this.crearPermisoAsesor(aula, recursoAdministracion, tipoPermisoNinguno);
   }

   /**
    * Course-level director table with 27 entries; like the commission version it has no
    * recursoSecretaria or recursoDatosPersonales call. recursoCalendario is only
    * tipoPermisoLectura here, and recursoCalificacionesVistaTutor is tipoPermisoNinguno.
    */
   public void cargarPermisosDirectorAula(Aula aula) {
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
      this.crearPermisoDirector(aula, recursoCalificacionesVistaTutor, tipoPermisoNinguno);
      // Here recursoAdministracion is tipoPermisoNinguno while the eight management resources
      // below are tipoPermisoEscritura. So the director's course-level access to those resources
      // does not follow from this recursoAdministracion entry. At commission level
      // recursoAdministracion is tipoPermisoEscritura.
      this.crearPermisoDirector(aula, recursoAdministracion, tipoPermisoNinguno);
      this.crearPermisoDirector(aula, recursoBuscarUsuario, tipoPermisoEscritura);
      this.crearPermisoDirector(aula, recursoListadoAlumnos, tipoPermisoEscritura);
      this.crearPermisoDirector(aula, recursoCargaAlumnsoDesdeArchivo, tipoPermisoEscritura);
      this.crearPermisoDirector(aula, recursoConfiguracionAula, tipoPermisoEscritura);
      this.crearPermisoDirector(aula, recursoAsignarMiembrosEquipoDocente, tipoPermisoEscritura);
      this.crearPermisoDirector(aula, recursoAsignarAlumnosComisiones, tipoPermisoEscritura);
      this.crearPermisoDirector(aula, recursoCrearComisiones, tipoPermisoEscritura);
      this.crearPermisoDirector(aula, recursoAgregarQuitarTipoUsuario, tipoPermisoEscritura);
   }

   /**
    * Course-level student table with 24 entries. recursoActividades,
    * recursoEnviarActividadesYVerCalificaciones, recursoMaterialAdicional, recursoPizarron and
    * recursoCalificacionesVistaAlumnos are all tipoPermisoNinguno here, and the commission version
    * raises each of them. Unlike the commission table, it also lists recursoChat at
    * tipoPermisoNinguno.
    */
   public void cargarPermisosAlumnoAula(Aula aula) {
      this.crearPermisoAlumno(aula, recursoAlertas, tipoPermisoLectura);
      this.crearPermisoAlumno(aula, recursoCalendario, tipoPermisoLectura);
      this.crearPermisoAlumno(aula, recursoChat, tipoPermisoNinguno);
      this.crearPermisoAlumno(aula, recursoEstadisticas, tipoPermisoNinguno);
      this.crearPermisoAlumno(aula, recursoEstadisticasAcceso, tipoPermisoNinguno);
      this.crearPermisoAlumno(aula, recursoActividades, tipoPermisoNinguno);
      this.crearPermisoAlumno(aula, recursoEnviarActividadesYVerCalificaciones, tipoPermisoNinguno);
      this.crearPermisoAlumno(aula, recursoFaq, tipoPermisoLectura);
      this.crearPermisoAlumno(aula, recursoForoOpinion, tipoPermisoEscritura);
      this.crearPermisoAlumno(aula, recursoForoAsunto, tipoPermisoLectura);
      this.crearPermisoAlumno(aula, recursoInformacion, tipoPermisoLectura);
      this.crearPermisoAlumno(aula, recursoInicio, tipoPermisoLectura);
      this.crearPermisoAlumno(aula, recursoMaterial, tipoPermisoLectura);
      this.crearPermisoAlumno(aula, recursoBibliografia, tipoPermisoLectura);
      this.crearPermisoAlumno(aula, recursoEnlaces, tipoPermisoLectura);
      this.crearPermisoAlumno(aula, recursoSoftware, tipoPermisoLectura);
      this.crearPermisoAlumno(aula, recursoMaterialAdicional, tipoPermisoNinguno);
      this.crearPermisoAlumno(aula, recursoNoticias, tipoPermisoLectura);
      this.crearPermisoAlumno(aula, recursoPizarron, tipoPermisoNinguno);
      this.crearPermisoAlumno(aula, recursoSecretaria, tipoPermisoNinguno);
      this.crearPermisoAlumno(aula, recursoContactos, tipoPermisoLectura);
      this.crearPermisoAlumno(aula, recursoSeguimiento, tipoPermisoLectura);
      this.crearPermisoAlumno(aula, recursoCalificacionesVistaAlumnos, tipoPermisoNinguno);
      this.crearPermisoAlumno(aula, recursoAdministracion, tipoPermisoNinguno);
   }

}
