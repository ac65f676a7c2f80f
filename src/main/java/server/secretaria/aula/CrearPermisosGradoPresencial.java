/*
 * Fills in per-role permission grants for one Aula. Each grant is an inherited helper call that
 * takes the Aula, a resource field and one of three type fields: tipoPermisoLectura,
 * tipoPermisoEscritura or tipoPermisoNinguno. Two entry points, cargarPermisosAula and
 * cargarPermisosComision, run a fixed sequence of role loaders, and each loader is a flat list of
 * helper calls for a single role. The same Aula object is passed through every call and nothing is
 * returned. The resource and type fields, the crearPermiso helpers and cargarPermisosWebMaster all
 * come from CreaPermisos, which the constructor builds from a Persistencia. Most roles have both
 * an aula-level and a comision-level loader with different resource lists, so a change to one role
 * usually has to be checked in both.
 */
package server.secretaria.aula;

import persistencia.Persistencia;
import persistencia.dominio.Aula;

/**
 * Declares no fields of its own. Every loader reads only inherited resource and type fields, so
 * which resource gets which type for each role is fixed in the code below, and the Aula argument
 * is the only per-call input. Across all non-empty loaders, recursoAlertas and recursoInicio are
 * always listed and always get tipoPermisoLectura.
 */
public class CrearPermisosGradoPresencial extends CreaPermisos {
    /**
     * Only forwards persistencia to CreaPermisos. The constructor is declared to throw Exception,
     * so a caller must catch or propagate it before any loader can run.
     */
    public CrearPermisosGradoPresencial(Persistencia persistencia) throws Exception {
        super(persistencia);
    }

    /**
     * Runs sixteen loaders in sequence on one Aula. Each loader takes only the Aula and returns
     * void, so within this class no result passes from one step to the next. Nothing here catches
     * exceptions: if a helper throws, the rest of the sequence is skipped and the roles after it
     * receive no grants from this call.
     */
    public void cargarPermisosAula(Aula aula) {
        // Runs first on the aula path. It has no comision counterpart, so cargarPermisosComision
        // grants this role nothing from this class.
        cargarPermisosAdministradorMaterialesAula(aula);
        cargarPermisosAdministrativoAula(aula);
        cargarPermisosAdministrativoAuxiliarAula(aula);
        cargarPermisosAlumnoAula(aula);
        cargarPermisosDirectorAula(aula);
        cargarPermisosInvitadoAula(aula);
        cargarPermisosAsesorAula(aula);
        cargarPermisosMonitorSIATAula(aula);
        cargarPermisosResponsableAula(aula);
        cargarPermisosDocenteAula(aula);
        cargarPermisosVeedorAula(aula);
        // Here the lector loader runs after the veedor loader. The comision path calls them in a
        // different order, so the two sequences are not position-for-position parallel.
        cargarPermisosLectorAula(aula);
        cargarPermisosColaboradorAula(aula);
        cargarPermisosCoordinadorAula(aula);
        // Has no Aula suffix but is the aula-level counterpart of
        // cargarPermisosSecretarioAcademicoComision. Renaming either one means updating the
        // matching entry point.
        cargarPermisosSecretarioAcademico(aula);
        // Inherited and also the last step of cargarPermisosComision. Changing it affects aula and
        // comision setup alike.
        cargarPermisosWebMaster(aula);
    }

    /**
     * Runs fifteen loaders on the given Aula: fourteen comision variants plus the shared WebMaster
     * step. It mirrors the aula path minus the materials-administrator step, with each other role
     * swapped for its comision variant. As in cargarPermisosAula, no exception is caught, so a
     * failing helper leaves the remaining roles without grants.
     */
    public void cargarPermisosComision(Aula aula) {
        cargarPermisosAdministrativoComision(aula);
        cargarPermisosAdministrativoAuxiliarComision(aula);
        cargarPermisosAlumnoComision(aula);
        cargarPermisosDirectorComision(aula);
        cargarPermisosInvitadoComision(aula);
        cargarPermisosAsesorComision(aula);
        // The lector runs here, before MonitorSIAT, rather than after the veedor as on the aula
        // path.
        cargarPermisosLectorComision(aula);
        cargarPermisosMonitorSIATComision(aula);
        cargarPermisosResponsableComision(aula);
        cargarPermisosDocenteComision(aula);
        cargarPermisosVeedorComision(aula);
        cargarPermisosColaboradorComision(aula);
        cargarPermisosCoordinadorComision(aula);
        // Differs from the aula-path call only in adding recursoMaterialAdicional at
        // tipoPermisoEscritura.
        cargarPermisosSecretarioAcademicoComision(aula);
        cargarPermisosWebMaster(aula);
    }

    /**
     * Makes 22 calls: 15 tipoPermisoLectura, 6 explicit tipoPermisoNinguno and a single
     * tipoPermisoEscritura. No activity resource and no recursoCalificacionesVistaTutor is listed.
     * cargarPermisosInvitadoAula makes these same 22 calls plus one more for
     * recursoCalificacionesVistaTutor at tipoPermisoNinguno.
     */
    public void cargarPermisosAsesorAula(Aula aula) {
        crearPermisoAsesor(aula, recursoAlertas, tipoPermisoLectura);
        crearPermisoAsesor(aula, recursoCalendario, tipoPermisoLectura);
        // tipoPermisoNinguno is passed explicitly, so the helper is still called for recursoChat.
        // This is not the same as leaving the resource out, which is what cargarPermisosLectorAula
        // does for everything outside its list.
        crearPermisoAsesor(aula, recursoChat, tipoPermisoNinguno);
        crearPermisoAsesor(aula, recursoDatosPersonales, tipoPermisoNinguno);
        crearPermisoAsesor(aula, recursoEstadisticas, tipoPermisoLectura);
        crearPermisoAsesor(aula, recursoEstadisticasAcceso, tipoPermisoLectura);
        crearPermisoAsesor(aula, recursoFaq, tipoPermisoNinguno);
        // recursoForoOpinion is the only resource for which this role gets tipoPermisoEscritura,
        // at both aula and comision level.
        crearPermisoAsesor(aula, recursoForoOpinion, tipoPermisoEscritura);
        crearPermisoAsesor(aula, recursoForoAsunto , tipoPermisoLectura);
        crearPermisoAsesor(aula, recursoInformacion , tipoPermisoLectura);
        crearPermisoAsesor(aula, recursoInicio , tipoPermisoLectura);
        crearPermisoAsesor(aula, recursoMaterial, tipoPermisoLectura);
        crearPermisoAsesor(aula, recursoBibliografia, tipoPermisoLectura);
        crearPermisoAsesor(aula, recursoEnlaces, tipoPermisoLectura);
        crearPermisoAsesor(aula, recursoSoftware, tipoPermisoLectura);
        crearPermisoAsesor(aula, recursoMaterialAdicional, tipoPermisoLectura);
        crearPermisoAsesor(aula, recursoNoticias, tipoPermisoLectura);
        crearPermisoAsesor(aula, recursoPizarron, tipoPermisoNinguno);
        // Every loader in the class that lists recursoSecretaria passes tipoPermisoNinguno. No
        // role gets any other type for it.
        crearPermisoAsesor(aula, recursoSecretaria, tipoPermisoNinguno);
        crearPermisoAsesor(aula, recursoContactos, tipoPermisoLectura);
        crearPermisoAsesor(aula, recursoSeguimiento, tipoPermisoLectura);
        // recursoAdministracion is tipoPermisoNinguno for this role at both levels, as it is for
        // the invitado role.
        crearPermisoAsesor(aula, recursoAdministracion, tipoPermisoNinguno);
    }

    /**
     * Comision-level lector grants: seven resources, all read-only, MaterialAdicional included.
     * The aula set in cargarPermisosLectorAula lacks MaterialAdicional entirely. Any resource not
     * listed gets no grant from this class.
     */
    public void cargarPermisosLectorComision(Aula aula) {
        crearPermisoLector(aula, recursoAlertas, tipoPermisoLectura);
        crearPermisoLector(aula, recursoInicio, tipoPermisoLectura);
        crearPermisoLector(aula, recursoMaterial, tipoPermisoLectura);
        crearPermisoLector(aula, recursoBibliografia, tipoPermisoLectura);
        crearPermisoLector(aula, recursoEnlaces, tipoPermisoLectura);
        crearPermisoLector(aula, recursoMaterialAdicional, tipoPermisoLectura);
        crearPermisoLector(aula, recursoSeguimiento, tipoPermisoLectura);
    }

    /**
     * Makes 27 calls. Compared with cargarPermisosAsesorAula, it adds five tipoPermisoLectura
     * grants: recursoActividades, the three activity sub-resources and
     * recursoCalificacionesVistaTutor. It also moves recursoFaq and recursoPizarron from
     * tipoPermisoNinguno to tipoPermisoLectura. The other 20 calls match the aula list exactly.
     */
    public void cargarPermisosAsesorComision(Aula aula) {
        crearPermisoAsesor(aula, recursoAlertas, tipoPermisoLectura);
        crearPermisoAsesor(aula, recursoCalendario, tipoPermisoLectura);
        crearPermisoAsesor(aula, recursoChat, tipoPermisoNinguno);
        crearPermisoAsesor(aula, recursoDatosPersonales, tipoPermisoNinguno);
        crearPermisoAsesor(aula, recursoEstadisticas, tipoPermisoLectura);
        crearPermisoAsesor(aula, recursoEstadisticasAcceso, tipoPermisoLectura);
        crearPermisoAsesor(aula, recursoActividades, tipoPermisoLectura);
        crearPermisoAsesor(aula, recursoRecibirYEvaluarActividades, tipoPermisoLectura);
        // recursoEvaluarActividades and recursoCrearActividades are named only in comision-level
        // loaders. Aula-level loaders go no further than recursoActividades and
        // recursoRecibirYEvaluarActividades.
        crearPermisoAsesor(aula, recursoEvaluarActividades, tipoPermisoLectura);
        crearPermisoAsesor(aula, recursoCrearActividades, tipoPermisoLectura);
        crearPermisoAsesor(aula, recursoFaq, tipoPermisoLectura);
        crearPermisoAsesor(aula, recursoForoOpinion, tipoPermisoEscritura);
        crearPermisoAsesor(aula, recursoForoAsunto , tipoPermisoLectura);
        crearPermisoAsesor(aula, recursoInformacion , tipoPermisoLectura);
        crearPermisoAsesor(aula, recursoInicio , tipoPermisoLectura);
        crearPermisoAsesor(aula, recursoMaterial, tipoPermisoLectura);
        crearPermisoAsesor(aula, recursoBibliografia, tipoPermisoLectura);
        crearPermisoAsesor(aula, recursoEnlaces, tipoPermisoLectura);
        crearPermisoAsesor(aula, recursoSoftware, tipoPermisoLectura);
        crearPermisoAsesor(aula, recursoMaterialAdicional, tipoPermisoLectura);
        crearPermisoAsesor(aula, recursoNoticias, tipoPermisoLectura);
        crearPermisoAsesor(aula, recursoPizarron, tipoPermisoLectura);
        crearPermisoAsesor(aula, recursoSecretaria, tipoPermisoNinguno);
        crearPermisoAsesor(aula, recursoContactos, tipoPermisoLectura);
        crearPermisoAsesor(aula, recursoSeguimiento, tipoPermisoLectura);
        // Absent from the aula list. Adding it here is one of the five grants that bring this
        // loader to 27 calls against 22.
        crearPermisoAsesor(aula, recursoCalificacionesVistaTutor, tipoPermisoLectura);
        crearPermisoAsesor(aula, recursoAdministracion, tipoPermisoNinguno);
    }

    // No definidos
    public void cargarPermisosTutorComision(Aula aula) {
    }

    /**
     * Makes 33 calls against 32 at aula level; the extra one is recursoRecibirYEvaluarActividades.
     * Changes against the aula list: recursoActividades, recursoFaq and recursoPizarron go from
     * tipoPermisoNinguno to tipoPermisoLectura. recursoMaterialAdicional goes from
     * tipoPermisoNinguno to tipoPermisoEscritura, and recursoEnlaces from tipoPermisoLectura to
     * tipoPermisoEscritura. recursoCalendario goes down from tipoPermisoEscritura to
     * tipoPermisoLectura. Because of these differences, a role's comision grants are not always a
     * superset of its aula grants.
     */
    public void cargarPermisosMonitorSIATComision(Aula aula) {
        crearPermisoMonitorSiat(aula, recursoAlertas, tipoPermisoLectura);
        crearPermisoMonitorSiat(aula, recursoCalendario, tipoPermisoLectura);
        crearPermisoMonitorSiat(aula, recursoChat, tipoPermisoNinguno);
        crearPermisoMonitorSiat(aula, recursoDatosPersonales, tipoPermisoNinguno);
        crearPermisoMonitorSiat(aula, recursoEstadisticas, tipoPermisoLectura);
        crearPermisoMonitorSiat(aula, recursoEstadisticasAcceso, tipoPermisoLectura);
        crearPermisoMonitorSiat(aula, recursoActividades, tipoPermisoLectura);
        crearPermisoMonitorSiat(aula, recursoRecibirYEvaluarActividades, tipoPermisoLectura);
        crearPermisoMonitorSiat(aula, recursoFaq, tipoPermisoLectura);
        crearPermisoMonitorSiat(aula, recursoForoOpinion, tipoPermisoLectura);
        crearPermisoMonitorSiat(aula, recursoForoAsunto, tipoPermisoLectura);
        // For this role, recursoInformacion, recursoSoftware and recursoNoticias get
        // tipoPermisoEscritura at both levels, while recursoMaterial stays at tipoPermisoLectura.
        crearPermisoMonitorSiat(aula, recursoInformacion, tipoPermisoEscritura);
        crearPermisoMonitorSiat(aula, recursoInicio, tipoPermisoLectura);
        crearPermisoMonitorSiat(aula, recursoMaterial, tipoPermisoLectura);
        crearPermisoMonitorSiat(aula, recursoMaterialAdicional, tipoPermisoEscritura);
        crearPermisoMonitorSiat(aula, recursoSoftware, tipoPermisoEscritura);
        crearPermisoMonitorSiat(aula, recursoBibliografia, tipoPermisoLectura);
        crearPermisoMonitorSiat(aula, recursoEnlaces, tipoPermisoEscritura);
        crearPermisoMonitorSiat(aula, recursoNoticias, tipoPermisoEscritura);
        crearPermisoMonitorSiat(aula, recursoPizarron, tipoPermisoLectura);
        crearPermisoMonitorSiat(aula, recursoSecretaria, tipoPermisoNinguno);
        crearPermisoMonitorSiat(aula, recursoContactos, tipoPermisoLectura);
        crearPermisoMonitorSiat(aula, recursoSeguimiento, tipoPermisoLectura);
        crearPermisoMonitorSiat(aula, recursoCalificacionesVistaTutor, tipoPermisoLectura);
        // Passes tipoPermisoNinguno, whereas cargarPermisosMonitorSIATAula grants
        // recursoAdministracion tipoPermisoEscritura. This is the one resource where this role's
        // comision level gives less than its aula level, apart from recursoCalendario.
        crearPermisoMonitorSiat(aula, recursoAdministracion, tipoPermisoNinguno);
        // The eight calls from recursoBuscarUsuario through recursoAgregarQuitarTipoUsuario form a
        // block that is always passed tipoPermisoEscritura. The block appears in the MonitorSIAT,
        // Responsable, Director, Coordinador, SecretarioAcademico and Administrativo loaders at
        // both levels, and in no other loader. A resource added to the group has to go into all
        // twelve copies for these roles to stay equal on it.
        crearPermisoMonitorSiat(aula, recursoBuscarUsuario, tipoPermisoEscritura);
        crearPermisoMonitorSiat(aula, recursoListadoAlumnos, tipoPermisoEscritura);
        crearPermisoMonitorSiat(aula, recursoCargaAlumnsoDesdeArchivo, tipoPermisoEscritura);
        crearPermisoMonitorSiat(aula, recursoConfiguracionAula, tipoPermisoEscritura);
        crearPermisoMonitorSiat(aula, recursoAsignarMiembrosEquipoDocente, tipoPermisoEscritura);
        crearPermisoMonitorSiat(aula, recursoAsignarAlumnosComisiones, tipoPermisoEscritura);
        crearPermisoMonitorSiat(aula, recursoCrearComisiones, tipoPermisoEscritura);
        crearPermisoMonitorSiat(aula, recursoAgregarQuitarTipoUsuario, tipoPermisoEscritura);
    }

    /**
     * Grants exactly what cargarPermisosDocenteComision grants, resource for resource and type for
     * type, plus the eight-resource block at tipoPermisoEscritura: 26 + 8 = 34 calls. That gives
     * 26 tipoPermisoEscritura, 6 tipoPermisoLectura and 2 tipoPermisoNinguno. Neither role lists
     * recursoDatosPersonales at either level.
     */
    public void cargarPermisosResponsableComision(Aula aula) {
        crearPermisoResponsable(aula, recursoAlertas, tipoPermisoLectura);
        crearPermisoResponsable(aula, recursoCalendario, tipoPermisoEscritura);
        crearPermisoResponsable(aula, recursoChat, tipoPermisoNinguno);
        crearPermisoResponsable(aula, recursoEstadisticas, tipoPermisoLectura);
        crearPermisoResponsable(aula, recursoEstadisticasAcceso, tipoPermisoLectura);
        // The four activity resources and recursoPizarron and recursoMaterialAdicional are missing
        // from cargarPermisosResponsableAula. Adding them here accounts for six of the extra
        // calls: 28 + 6 = 34.
        crearPermisoResponsable(aula, recursoActividades, tipoPermisoEscritura);
        crearPermisoResponsable(aula, recursoRecibirYEvaluarActividades, tipoPermisoEscritura);
        crearPermisoResponsable(aula, recursoEvaluarActividades, tipoPermisoEscritura);
        crearPermisoResponsable(aula, recursoCrearActividades, tipoPermisoEscritura);
        crearPermisoResponsable(aula, recursoFaq, tipoPermisoEscritura);
        crearPermisoResponsable(aula, recursoForoOpinion, tipoPermisoEscritura);
        crearPermisoResponsable(aula, recursoForoAsunto , tipoPermisoEscritura);
        crearPermisoResponsable(aula, recursoInformacion , tipoPermisoEscritura);
        crearPermisoResponsable(aula, recursoInicio , tipoPermisoLectura);
        crearPermisoResponsable(aula, recursoMaterial, tipoPermisoEscritura);
        crearPermisoResponsable(aula, recursoBibliografia, tipoPermisoEscritura);
        crearPermisoResponsable(aula, recursoEnlaces, tipoPermisoEscritura);
        crearPermisoResponsable(aula, recursoSoftware, tipoPermisoEscritura);
        crearPermisoResponsable(aula, recursoMaterialAdicional, tipoPermisoEscritura);
        crearPermisoResponsable(aula, recursoNoticias, tipoPermisoEscritura);
        crearPermisoResponsable(aula, recursoPizarron, tipoPermisoEscritura);
        crearPermisoResponsable(aula, recursoSecretaria, tipoPermisoNinguno);
        crearPermisoResponsable(aula, recursoContactos, tipoPermisoEscritura);
        crearPermisoResponsable(aula, recursoSeguimiento, tipoPermisoLectura);
        // tipoPermisoLectura here, but tipoPermisoNinguno in cargarPermisosResponsableAula. It is
        // the only resource both loaders list whose type differs between them.
        crearPermisoResponsable(aula, recursoCalificacionesVistaTutor, tipoPermisoLectura);
        crearPermisoResponsable(aula, recursoAdministracion, tipoPermisoEscritura);
        crearPermisoResponsable(aula, recursoBuscarUsuario, tipoPermisoEscritura);
        crearPermisoResponsable(aula, recursoListadoAlumnos, tipoPermisoEscritura);
        crearPermisoResponsable(aula, recursoCargaAlumnsoDesdeArchivo, tipoPermisoEscritura);
        crearPermisoResponsable(aula, recursoConfiguracionAula, tipoPermisoEscritura);
        crearPermisoResponsable(aula, recursoAsignarMiembrosEquipoDocente, tipoPermisoEscritura);
        crearPermisoResponsable(aula, recursoAsignarAlumnosComisiones, tipoPermisoEscritura);
        crearPermisoResponsable(aula, recursoCrearComisiones, tipoPermisoEscritura);
        crearPermisoResponsable(aula, recursoAgregarQuitarTipoUsuario, tipoPermisoEscritura);
    }

    /**
     * Makes 26 calls: 18 tipoPermisoEscritura, 6 tipoPermisoLectura and 2 tipoPermisoNinguno.
     * Against cargarPermisosDocenteAula, it adds the four activity resources and recursoPizarron,
     * all at tipoPermisoEscritura, giving 21 + 5 = 26. It also moves recursoMaterialAdicional from
     * tipoPermisoNinguno to tipoPermisoEscritura and recursoCalificacionesVistaTutor from
     * tipoPermisoNinguno to tipoPermisoLectura.
     */
    public void cargarPermisosDocenteComision(Aula aula) {
        crearPermisoDocente(aula, recursoAlertas, tipoPermisoLectura);
        crearPermisoDocente(aula, recursoCalendario, tipoPermisoEscritura);
        crearPermisoDocente(aula, recursoChat, tipoPermisoNinguno);
        crearPermisoDocente(aula, recursoEstadisticas, tipoPermisoLectura);
        crearPermisoDocente(aula, recursoEstadisticasAcceso, tipoPermisoLectura);
        crearPermisoDocente(aula, recursoActividades, tipoPermisoEscritura);
        crearPermisoDocente(aula, recursoRecibirYEvaluarActividades, tipoPermisoEscritura);
        crearPermisoDocente(aula, recursoEvaluarActividades, tipoPermisoEscritura);
        crearPermisoDocente(aula, recursoCrearActividades, tipoPermisoEscritura);
        crearPermisoDocente(aula, recursoFaq, tipoPermisoEscritura);
        crearPermisoDocente(aula, recursoForoOpinion, tipoPermisoEscritura);
        crearPermisoDocente(aula, recursoForoAsunto , tipoPermisoEscritura);
        crearPermisoDocente(aula, recursoInformacion , tipoPermisoEscritura);
        crearPermisoDocente(aula, recursoInicio , tipoPermisoLectura);
        crearPermisoDocente(aula, recursoMaterial, tipoPermisoEscritura);
        crearPermisoDocente(aula, recursoBibliografia, tipoPermisoEscritura);
        crearPermisoDocente(aula, recursoEnlaces, tipoPermisoEscritura);
        crearPermisoDocente(aula, recursoSoftware, tipoPermisoEscritura);
        crearPermisoDocente(aula, recursoMaterialAdicional, tipoPermisoEscritura);
        crearPermisoDocente(aula, recursoNoticias, tipoPermisoEscritura);
        crearPermisoDocente(aula, recursoPizarron, tipoPermisoEscritura);
        crearPermisoDocente(aula, recursoSecretaria, tipoPermisoNinguno);
        // tipoPermisoEscritura on recursoContactos is the only point where this loader differs
        // from cargarPermisosColaboradorComision, which passes tipoPermisoLectura. The two aula
        // loaders differ in the same single place.
        crearPermisoDocente(aula, recursoContactos, tipoPermisoEscritura);
        crearPermisoDocente(aula, recursoSeguimiento, tipoPermisoLectura);
        crearPermisoDocente(aula, recursoCalificacionesVistaTutor, tipoPermisoLectura);
        crearPermisoDocente(aula, recursoAdministracion, tipoPermisoEscritura);
    }

    /**
     * Lists the same 25 resources as cargarPermisosVeedorAula, in a slightly different order. The
     * comision version moves recursoActividades, recursoRecibirYEvaluarActividades,
     * recursoPizarron and recursoCalificacionesVistaTutor from tipoPermisoNinguno to
     * tipoPermisoLectura. The remaining 21 calls are identical.
     */
    public void cargarPermisosVeedorComision(Aula aula){
        crearPermisoVeedor(aula, recursoAlertas, tipoPermisoLectura);
        crearPermisoVeedor(aula, recursoCalendario, tipoPermisoLectura);
        // The veedor is the only role given recursoChat at tipoPermisoLectura, and the next call
        // makes it the only role given recursoDatosPersonales at tipoPermisoEscritura. Both hold
        // at both levels. Every other loader that lists these two resources passes
        // tipoPermisoNinguno.
        crearPermisoVeedor(aula, recursoChat, tipoPermisoLectura);
        crearPermisoVeedor(aula, recursoDatosPersonales, tipoPermisoEscritura);
        crearPermisoVeedor(aula, recursoEstadisticas, tipoPermisoLectura);
        crearPermisoVeedor(aula, recursoEstadisticasAcceso, tipoPermisoLectura);
        crearPermisoVeedor(aula, recursoFaq, tipoPermisoLectura);
        crearPermisoVeedor(aula, recursoForoOpinion, tipoPermisoLectura);
        crearPermisoVeedor(aula, recursoForoAsunto , tipoPermisoLectura);
        crearPermisoVeedor(aula, recursoInformacion , tipoPermisoLectura);
        crearPermisoVeedor(aula, recursoInicio , tipoPermisoLectura);
        crearPermisoVeedor(aula, recursoMaterial, tipoPermisoLectura);
        crearPermisoVeedor(aula, recursoBibliografia, tipoPermisoLectura);
        crearPermisoVeedor(aula, recursoEnlaces, tipoPermisoLectura);
        crearPermisoVeedor(aula, recursoSoftware, tipoPermisoLectura);
        crearPermisoVeedor(aula, recursoMaterialAdicional, tipoPermisoLectura);
        crearPermisoVeedor(aula, recursoActividades, tipoPermisoLectura);
        crearPermisoVeedor(aula, recursoRecibirYEvaluarActividades, tipoPermisoLectura);
        crearPermisoVeedor(aula, recursoCalificacionesVistaTutor, tipoPermisoLectura);
        crearPermisoVeedor(aula, recursoNoticias, tipoPermisoLectura);
        crearPermisoVeedor(aula, recursoPizarron, tipoPermisoLectura);
        crearPermisoVeedor(aula, recursoSecretaria, tipoPermisoNinguno);
        crearPermisoVeedor(aula, recursoContactos, tipoPermisoLectura);
        // The veedor gets tipoPermisoNinguno for recursoSeguimiento at both levels. Every other
        // loader that lists it passes tipoPermisoLectura.
        crearPermisoVeedor(aula, recursoSeguimiento, tipoPermisoNinguno);
        crearPermisoVeedor(aula, recursoAdministracion, tipoPermisoNinguno);
    }

    /**
     * Makes 27 calls: 14 tipoPermisoLectura, 10 tipoPermisoEscritura (recursoMaterial,
     * recursoContactos and the eight-resource block) and 3 tipoPermisoNinguno. Call for call it
     * matches cargarPermisosDirectorAula. No activity resource, recursoMaterialAdicional,
     * recursoPizarron, recursoSecretaria or recursoDatosPersonales is listed.
     */
    public void cargarPermisosCoordinadorAula(Aula aula) {
        crearPermisoCoordinador(aula, recursoAlertas, tipoPermisoLectura);
        crearPermisoCoordinador(aula, recursoCalendario, tipoPermisoLectura);
        crearPermisoCoordinador(aula, recursoChat, tipoPermisoNinguno);
        crearPermisoCoordinador(aula, recursoEstadisticas, tipoPermisoLectura);
        crearPermisoCoordinador(aula, recursoEstadisticasAcceso, tipoPermisoLectura);
        crearPermisoCoordinador(aula, recursoFaq, tipoPermisoLectura);
        crearPermisoCoordinador(aula, recursoForoOpinion, tipoPermisoLectura);
        crearPermisoCoordinador(aula, recursoForoAsunto, tipoPermisoLectura);
        crearPermisoCoordinador(aula, recursoInformacion, tipoPermisoLectura);
        crearPermisoCoordinador(aula, recursoInicio, tipoPermisoLectura);
        crearPermisoCoordinador(aula, recursoMaterial, tipoPermisoEscritura);
        crearPermisoCoordinador(aula, recursoBibliografia, tipoPermisoLectura);
        crearPermisoCoordinador(aula, recursoEnlaces, tipoPermisoLectura);
        crearPermisoCoordinador(aula, recursoSoftware, tipoPermisoLectura);
        crearPermisoCoordinador(aula, recursoNoticias, tipoPermisoLectura);
        crearPermisoCoordinador(aula, recursoContactos, tipoPermisoEscritura);
        crearPermisoCoordinador(aula, recursoSeguimiento, tipoPermisoLectura);
        // recursoCalificacionesVistaTutor and recursoAdministracion are tipoPermisoNinguno for
        // this role at both levels.
        crearPermisoCoordinador(aula, recursoCalificacionesVistaTutor, tipoPermisoNinguno);
        crearPermisoCoordinador(aula, recursoAdministracion, tipoPermisoNinguno);
        crearPermisoCoordinador(aula, recursoBuscarUsuario, tipoPermisoEscritura);
        crearPermisoCoordinador(aula, recursoListadoAlumnos, tipoPermisoEscritura);
        crearPermisoCoordinador(aula, recursoCargaAlumnsoDesdeArchivo, tipoPermisoEscritura);
        crearPermisoCoordinador(aula, recursoConfiguracionAula, tipoPermisoEscritura);
        crearPermisoCoordinador(aula, recursoAsignarMiembrosEquipoDocente, tipoPermisoEscritura);
        crearPermisoCoordinador(aula, recursoAsignarAlumnosComisiones, tipoPermisoEscritura);
        crearPermisoCoordinador(aula, recursoCrearComisiones, tipoPermisoEscritura);
        crearPermisoCoordinador(aula, recursoAgregarQuitarTipoUsuario, tipoPermisoEscritura);
    }

    /**
     * The aula list plus recursoMaterialAdicional at tipoPermisoEscritura, for 28 calls. Unlike
     * most comision loaders, it adds no activity resources and no recursoPizarron. Dropping its
     * recursoChat call would give exactly cargarPermisosSecretarioAcademicoComision.
     */
    public void cargarPermisosCoordinadorComision(Aula aula){
        crearPermisoCoordinador(aula, recursoAlertas, tipoPermisoLectura);
        crearPermisoCoordinador(aula, recursoCalendario, tipoPermisoLectura);
        crearPermisoCoordinador(aula, recursoChat, tipoPermisoNinguno);
        crearPermisoCoordinador(aula, recursoEstadisticas, tipoPermisoLectura);
        crearPermisoCoordinador(aula, recursoEstadisticasAcceso, tipoPermisoLectura);
        crearPermisoCoordinador(aula, recursoFaq, tipoPermisoLectura);
        crearPermisoCoordinador(aula, recursoForoOpinion, tipoPermisoLectura);
        crearPermisoCoordinador(aula, recursoForoAsunto , tipoPermisoLectura);
        crearPermisoCoordinador(aula, recursoInformacion , tipoPermisoLectura);
        crearPermisoCoordinador(aula, recursoInicio , tipoPermisoLectura);
        crearPermisoCoordinador(aula, recursoMaterial, tipoPermisoEscritura);
        // The only resource this role gains at comision level, and it goes straight to
        // tipoPermisoEscritura.
        crearPermisoCoordinador(aula, recursoMaterialAdicional, tipoPermisoEscritura);
        crearPermisoCoordinador(aula, recursoBibliografia, tipoPermisoLectura);
        crearPermisoCoordinador(aula, recursoEnlaces, tipoPermisoLectura);
        crearPermisoCoordinador(aula, recursoSoftware, tipoPermisoLectura);
        crearPermisoCoordinador(aula, recursoNoticias, tipoPermisoLectura);
        crearPermisoCoordinador(aula, recursoContactos, tipoPermisoEscritura);
        crearPermisoCoordinador(aula, recursoSeguimiento, tipoPermisoLectura);
        crearPermisoCoordinador(aula, recursoCalificacionesVistaTutor, tipoPermisoNinguno);
        crearPermisoCoordinador(aula, recursoAdministracion, tipoPermisoNinguno);
        crearPermisoCoordinador(aula, recursoBuscarUsuario, tipoPermisoEscritura);
        crearPermisoCoordinador(aula, recursoListadoAlumnos, tipoPermisoEscritura);
        crearPermisoCoordinador(aula, recursoCargaAlumnsoDesdeArchivo, tipoPermisoEscritura);
        crearPermisoCoordinador(aula, recursoConfiguracionAula, tipoPermisoEscritura);
        crearPermisoCoordinador(aula, recursoAsignarMiembrosEquipoDocente, tipoPermisoEscritura);
        crearPermisoCoordinador(aula, recursoAsignarAlumnosComisiones, tipoPermisoEscritura);
        crearPermisoCoordinador(aula, recursoCrearComisiones, tipoPermisoEscritura);
        crearPermisoCoordinador(aula, recursoAgregarQuitarTipoUsuario, tipoPermisoEscritura);
    }

    /**
     * Makes 21 calls and matches cargarPermisosDocenteAula everywhere except recursoContactos,
     * which is tipoPermisoLectura here. The split is 11 tipoPermisoEscritura, 6 tipoPermisoLectura
     * and 4 tipoPermisoNinguno.
     */
    public void cargarPermisosColaboradorAula(Aula aula) {
        crearPermisoColaborador(aula, recursoAlertas, tipoPermisoLectura);
        crearPermisoColaborador(aula, recursoCalendario, tipoPermisoEscritura);
        crearPermisoColaborador(aula, recursoChat, tipoPermisoNinguno);
        crearPermisoColaborador(aula, recursoEstadisticas, tipoPermisoLectura);
        crearPermisoColaborador(aula, recursoEstadisticasAcceso, tipoPermisoLectura);
        crearPermisoColaborador(aula, recursoFaq, tipoPermisoEscritura);
        crearPermisoColaborador(aula, recursoForoOpinion, tipoPermisoEscritura);
        crearPermisoColaborador(aula, recursoForoAsunto, tipoPermisoEscritura);
        crearPermisoColaborador(aula, recursoInformacion, tipoPermisoEscritura);
        crearPermisoColaborador(aula, recursoInicio, tipoPermisoLectura);
        crearPermisoColaborador(aula, recursoMaterial, tipoPermisoEscritura);
        crearPermisoColaborador(aula, recursoBibliografia, tipoPermisoEscritura);
        crearPermisoColaborador(aula, recursoEnlaces, tipoPermisoEscritura);
        crearPermisoColaborador(aula, recursoSoftware, tipoPermisoEscritura);
        // tipoPermisoNinguno at aula level, but tipoPermisoEscritura in
        // cargarPermisosColaboradorComision, which follows the same pattern as the docente
        // loaders.
        crearPermisoColaborador(aula, recursoMaterialAdicional, tipoPermisoNinguno);
        crearPermisoColaborador(aula, recursoNoticias, tipoPermisoEscritura);
        crearPermisoColaborador(aula, recursoSecretaria, tipoPermisoNinguno);
        crearPermisoColaborador(aula, recursoContactos, tipoPermisoLectura);
        crearPermisoColaborador(aula, recursoSeguimiento, tipoPermisoLectura);
        crearPermisoColaborador(aula, recursoCalificacionesVistaTutor, tipoPermisoNinguno);
        crearPermisoColaborador(aula, recursoAdministracion, tipoPermisoEscritura);
    }

    /**
     * Makes 26 calls and matches cargarPermisosDocenteComision everywhere except recursoContactos
     * at tipoPermisoLectura. So a grant changed in one of these two loaders usually needs the same
     * change in the other.
     */
    public void cargarPermisosColaboradorComision(Aula aula){
        crearPermisoColaborador(aula, recursoAlertas, tipoPermisoLectura);
        crearPermisoColaborador(aula, recursoCalendario, tipoPermisoEscritura);
        crearPermisoColaborador(aula, recursoChat, tipoPermisoNinguno);
        crearPermisoColaborador(aula, recursoEstadisticas, tipoPermisoLectura);
        crearPermisoColaborador(aula, recursoEstadisticasAcceso, tipoPermisoLectura);
        crearPermisoColaborador(aula, recursoActividades, tipoPermisoEscritura);
        crearPermisoColaborador(aula, recursoRecibirYEvaluarActividades, tipoPermisoEscritura);
        crearPermisoColaborador(aula, recursoEvaluarActividades, tipoPermisoEscritura);
        crearPermisoColaborador(aula, recursoCrearActividades, tipoPermisoEscritura);
        crearPermisoColaborador(aula, recursoFaq, tipoPermisoEscritura);
        crearPermisoColaborador(aula, recursoForoOpinion, tipoPermisoEscritura);
        crearPermisoColaborador(aula, recursoForoAsunto , tipoPermisoEscritura);
        crearPermisoColaborador(aula, recursoInformacion , tipoPermisoEscritura);
        crearPermisoColaborador(aula, recursoInicio , tipoPermisoLectura);
        crearPermisoColaborador(aula, recursoMaterial, tipoPermisoEscritura);
        crearPermisoColaborador(aula, recursoBibliografia, tipoPermisoEscritura);
        crearPermisoColaborador(aula, recursoEnlaces, tipoPermisoEscritura);
        crearPermisoColaborador(aula, recursoSoftware, tipoPermisoEscritura);
        crearPermisoColaborador(aula, recursoMaterialAdicional, tipoPermisoEscritura);
        crearPermisoColaborador(aula, recursoNoticias, tipoPermisoEscritura);
        crearPermisoColaborador(aula, recursoPizarron, tipoPermisoEscritura);
        crearPermisoColaborador(aula, recursoSecretaria, tipoPermisoNinguno);
        crearPermisoColaborador(aula, recursoContactos, tipoPermisoLectura);
        crearPermisoColaborador(aula, recursoSeguimiento, tipoPermisoLectura);
        crearPermisoColaborador(aula, recursoCalificacionesVistaTutor, tipoPermisoLectura);
        crearPermisoColaborador(aula, recursoAdministracion, tipoPermisoEscritura);
    }

    /**
     * Aula-level loader for this role, called from cargarPermisosAula. It makes 26 calls, which
     * are cargarPermisosCoordinadorAula minus the recursoChat call. That gives 14
     * tipoPermisoLectura, 10 tipoPermisoEscritura and 2 tipoPermisoNinguno, for
     * recursoCalificacionesVistaTutor and recursoAdministracion.
     */
    public void cargarPermisosSecretarioAcademico(Aula aula){
        crearPermisoSecretarioAcademico(aula, recursoAlertas, tipoPermisoLectura);
        crearPermisoSecretarioAcademico(aula, recursoCalendario, tipoPermisoLectura);
        crearPermisoSecretarioAcademico(aula, recursoEstadisticas, tipoPermisoLectura);
        crearPermisoSecretarioAcademico(aula, recursoEstadisticasAcceso, tipoPermisoLectura);
        crearPermisoSecretarioAcademico(aula, recursoFaq, tipoPermisoLectura);
        crearPermisoSecretarioAcademico(aula, recursoForoOpinion, tipoPermisoLectura);
        crearPermisoSecretarioAcademico(aula, recursoForoAsunto , tipoPermisoLectura);
        crearPermisoSecretarioAcademico(aula, recursoInformacion , tipoPermisoLectura);
        crearPermisoSecretarioAcademico(aula, recursoInicio , tipoPermisoLectura);
        // recursoMaterial and recursoContactos are the only tipoPermisoEscritura grants outside
        // the eight-resource block, matching the coordinador and director aula loaders.
        crearPermisoSecretarioAcademico(aula, recursoMaterial, tipoPermisoEscritura);
        crearPermisoSecretarioAcademico(aula, recursoBibliografia, tipoPermisoLectura);
        crearPermisoSecretarioAcademico(aula, recursoEnlaces, tipoPermisoLectura);
        crearPermisoSecretarioAcademico(aula, recursoSoftware, tipoPermisoLectura);
        crearPermisoSecretarioAcademico(aula, recursoNoticias, tipoPermisoLectura);
        crearPermisoSecretarioAcademico(aula, recursoContactos, tipoPermisoEscritura);
        crearPermisoSecretarioAcademico(aula, recursoSeguimiento, tipoPermisoLectura);
        crearPermisoSecretarioAcademico(aula, recursoCalificacionesVistaTutor, tipoPermisoNinguno);
        crearPermisoSecretarioAcademico(aula, recursoAdministracion, tipoPermisoNinguno);
        crearPermisoSecretarioAcademico(aula, recursoBuscarUsuario, tipoPermisoEscritura);
        crearPermisoSecretarioAcademico(aula, recursoListadoAlumnos, tipoPermisoEscritura);
        crearPermisoSecretarioAcademico(aula, recursoCargaAlumnsoDesdeArchivo, tipoPermisoEscritura);
        crearPermisoSecretarioAcademico(aula, recursoConfiguracionAula, tipoPermisoEscritura);
        crearPermisoSecretarioAcademico(aula, recursoAsignarMiembrosEquipoDocente, tipoPermisoEscritura);
        crearPermisoSecretarioAcademico(aula, recursoAsignarAlumnosComisiones, tipoPermisoEscritura);
        crearPermisoSecretarioAcademico(aula, recursoCrearComisiones, tipoPermisoEscritura);
        crearPermisoSecretarioAcademico(aula, recursoAgregarQuitarTipoUsuario, tipoPermisoEscritura);
    }

    /**
     * Makes 27 calls: the aula list plus recursoMaterialAdicional at tipoPermisoEscritura. Like
     * the coordinador comision loader, it names no activity resource and no recursoPizarron.
     */
    public void cargarPermisosSecretarioAcademicoComision(Aula aula) {
        crearPermisoSecretarioAcademico(aula, recursoAlertas, tipoPermisoLectura);
        crearPermisoSecretarioAcademico(aula, recursoCalendario, tipoPermisoLectura);
        crearPermisoSecretarioAcademico(aula, recursoEstadisticas, tipoPermisoLectura);
        crearPermisoSecretarioAcademico(aula, recursoEstadisticasAcceso, tipoPermisoLectura);
        crearPermisoSecretarioAcademico(aula, recursoFaq, tipoPermisoLectura);
        crearPermisoSecretarioAcademico(aula, recursoForoOpinion, tipoPermisoLectura);
        crearPermisoSecretarioAcademico(aula, recursoForoAsunto, tipoPermisoLectura);
        crearPermisoSecretarioAcademico(aula, recursoInformacion, tipoPermisoLectura);
        crearPermisoSecretarioAcademico(aula, recursoInicio, tipoPermisoLectura);
        crearPermisoSecretarioAcademico(aula, recursoMaterial, tipoPermisoEscritura);
        crearPermisoSecretarioAcademico(aula, recursoMaterialAdicional, tipoPermisoEscritura);
        crearPermisoSecretarioAcademico(aula, recursoBibliografia, tipoPermisoLectura);
        crearPermisoSecretarioAcademico(aula, recursoEnlaces, tipoPermisoLectura);
        crearPermisoSecretarioAcademico(aula, recursoSoftware, tipoPermisoLectura);
        crearPermisoSecretarioAcademico(aula, recursoNoticias, tipoPermisoLectura);
        crearPermisoSecretarioAcademico(aula, recursoContactos, tipoPermisoEscritura);
        crearPermisoSecretarioAcademico(aula, recursoSeguimiento, tipoPermisoLectura);
        crearPermisoSecretarioAcademico(aula, recursoCalificacionesVistaTutor, tipoPermisoNinguno);
        crearPermisoSecretarioAcademico(aula, recursoAdministracion, tipoPermisoNinguno);
        crearPermisoSecretarioAcademico(aula, recursoBuscarUsuario, tipoPermisoEscritura);
        crearPermisoSecretarioAcademico(aula, recursoListadoAlumnos, tipoPermisoEscritura);
        crearPermisoSecretarioAcademico(aula, recursoCargaAlumnsoDesdeArchivo, tipoPermisoEscritura);
        crearPermisoSecretarioAcademico(aula, recursoConfiguracionAula, tipoPermisoEscritura);
        crearPermisoSecretarioAcademico(aula, recursoAsignarMiembrosEquipoDocente, tipoPermisoEscritura);
        crearPermisoSecretarioAcademico(aula, recursoAsignarAlumnosComisiones, tipoPermisoEscritura);
        crearPermisoSecretarioAcademico(aula, recursoCrearComisiones, tipoPermisoEscritura);
        crearPermisoSecretarioAcademico(aula, recursoAgregarQuitarTipoUsuario, tipoPermisoEscritura);
    }

    /**
     * Both Administrativo loaders make their grants through crearPermisoAdministrador. This one
     * makes 35 calls against 32 at aula level, adding recursoRecibirYEvaluarActividades,
     * recursoEvaluarActividades and recursoCrearActividades at tipoPermisoLectura.
     * recursoActividades, recursoFaq and recursoPizarron go from tipoPermisoNinguno to
     * tipoPermisoLectura, and recursoMaterialAdicional from tipoPermisoNinguno to
     * tipoPermisoEscritura.
     */
    public void cargarPermisosAdministrativoComision(Aula aula) {
        crearPermisoAdministrador(aula, recursoAlertas, tipoPermisoLectura);
        crearPermisoAdministrador(aula, recursoCalendario, tipoPermisoEscritura);
        crearPermisoAdministrador(aula, recursoChat, tipoPermisoNinguno);
        crearPermisoAdministrador(aula, recursoDatosPersonales, tipoPermisoNinguno);
        crearPermisoAdministrador(aula, recursoEstadisticas, tipoPermisoLectura);
        crearPermisoAdministrador(aula, recursoEstadisticasAcceso, tipoPermisoLectura);
        crearPermisoAdministrador(aula, recursoActividades, tipoPermisoLectura);
        crearPermisoAdministrador(aula, recursoRecibirYEvaluarActividades, tipoPermisoLectura);
        crearPermisoAdministrador(aula, recursoEvaluarActividades, tipoPermisoLectura);
        crearPermisoAdministrador(aula, recursoCrearActividades, tipoPermisoLectura);
        crearPermisoAdministrador(aula, recursoFaq, tipoPermisoLectura);
        crearPermisoAdministrador(aula, recursoForoOpinion, tipoPermisoLectura);
        crearPermisoAdministrador(aula, recursoForoAsunto, tipoPermisoLectura);
        crearPermisoAdministrador(aula, recursoInformacion, tipoPermisoEscritura);
        crearPermisoAdministrador(aula, recursoInicio, tipoPermisoLectura);
        crearPermisoAdministrador(aula, recursoMaterial, tipoPermisoEscritura);
        crearPermisoAdministrador(aula, recursoMaterialAdicional, tipoPermisoEscritura);
        // tipoPermisoLectura here, but tipoPermisoEscritura in cargarPermisosAdministrativoAula.
        // This is the one resource where this role's comision grant is lower than its aula grant.
        crearPermisoAdministrador(aula, recursoSoftware, tipoPermisoLectura);
        crearPermisoAdministrador(aula, recursoBibliografia, tipoPermisoLectura);
        crearPermisoAdministrador(aula, recursoEnlaces, tipoPermisoLectura);
        crearPermisoAdministrador(aula, recursoNoticias, tipoPermisoEscritura);
        crearPermisoAdministrador(aula, recursoPizarron, tipoPermisoLectura);
        crearPermisoAdministrador(aula, recursoSecretaria, tipoPermisoNinguno);
        crearPermisoAdministrador(aula, recursoContactos, tipoPermisoEscritura);
        crearPermisoAdministrador(aula, recursoSeguimiento, tipoPermisoLectura);
        crearPermisoAdministrador(aula, recursoCalificacionesVistaTutor, tipoPermisoLectura);
        crearPermisoAdministrador(aula, recursoAdministracion, tipoPermisoEscritura);
        crearPermisoAdministrador(aula, recursoBuscarUsuario, tipoPermisoEscritura);
        crearPermisoAdministrador(aula, recursoListadoAlumnos, tipoPermisoEscritura);
        crearPermisoAdministrador(aula, recursoCargaAlumnsoDesdeArchivo, tipoPermisoEscritura);
        crearPermisoAdministrador(aula, recursoConfiguracionAula, tipoPermisoEscritura);
        crearPermisoAdministrador(aula, recursoAsignarMiembrosEquipoDocente, tipoPermisoEscritura);
        crearPermisoAdministrador(aula, recursoAsignarAlumnosComisiones, tipoPermisoEscritura);
        crearPermisoAdministrador(aula, recursoCrearComisiones, tipoPermisoEscritura);
        crearPermisoAdministrador(aula, recursoAgregarQuitarTipoUsuario, tipoPermisoEscritura);
    }

    /**
     * Makes 22 calls, all tipoPermisoLectura or tipoPermisoEscritura; like the aula version, it
     * never passes tipoPermisoNinguno. Against the 16 aula calls, it drops recursoActividades and
     * adds seven: recursoPizarron, recursoMaterialAdicional and five resources starting with
     * recursoCorreccionExamen. So 16 − 1 + 7 = 22.
     */
    public void cargarPermisosAdministrativoAuxiliarComision(Aula aula) {
        crearPermisoAdministradorAuxiliar(aula, recursoAlertas, tipoPermisoLectura);
        crearPermisoAdministradorAuxiliar(aula, recursoInicio, tipoPermisoLectura);
        crearPermisoAdministradorAuxiliar(aula, recursoInformacion, tipoPermisoEscritura);
        crearPermisoAdministradorAuxiliar(aula, recursoNoticias, tipoPermisoEscritura);
        crearPermisoAdministradorAuxiliar(aula, recursoPizarron, tipoPermisoLectura);
        crearPermisoAdministradorAuxiliar(aula, recursoCalendario, tipoPermisoLectura);
        crearPermisoAdministradorAuxiliar(aula, recursoContactos, tipoPermisoEscritura);
        crearPermisoAdministradorAuxiliar(aula, recursoForoOpinion, tipoPermisoLectura);
        crearPermisoAdministradorAuxiliar(aula, recursoForoAsunto, tipoPermisoLectura);
        crearPermisoAdministradorAuxiliar(aula, recursoSeguimiento, tipoPermisoLectura);
        crearPermisoAdministradorAuxiliar(aula, recursoEstadisticas, tipoPermisoLectura);
        crearPermisoAdministradorAuxiliar(aula, recursoEstadisticasAcceso, tipoPermisoLectura);
        crearPermisoAdministradorAuxiliar(aula, recursoMaterial, tipoPermisoEscritura);
        // recursoMaterialAdicional is absent from cargarPermisosAdministrativoAuxiliarAula, so
        // this role first gets it here, at tipoPermisoEscritura.
        crearPermisoAdministradorAuxiliar(aula, recursoMaterialAdicional, tipoPermisoEscritura);
        crearPermisoAdministradorAuxiliar(aula, recursoSoftware, tipoPermisoEscritura);
        crearPermisoAdministradorAuxiliar(aula, recursoBibliografia, tipoPermisoEscritura);
        crearPermisoAdministradorAuxiliar(aula, recursoEnlaces, tipoPermisoEscritura);
        // recursoCorreccionExamen, recursoEvaluaciones, recursoGestionAutoExamen,
        // recursoGestionCuestionario and recursoGestionExamen are named nowhere else in the class.
        // They are all tipoPermisoLectura.
        crearPermisoAdministradorAuxiliar(aula, recursoCorreccionExamen, tipoPermisoLectura);
        crearPermisoAdministradorAuxiliar(aula, recursoEvaluaciones, tipoPermisoLectura);
        crearPermisoAdministradorAuxiliar(aula, recursoGestionAutoExamen, tipoPermisoLectura);
        crearPermisoAdministradorAuxiliar(aula, recursoGestionCuestionario, tipoPermisoLectura);
        crearPermisoAdministradorAuxiliar(aula, recursoGestionExamen, tipoPermisoLectura);
    }

    /**
     * Makes 23 calls, one fewer than cargarPermisosAlumnoAula because recursoChat is not listed
     * here. recursoActividades, recursoMaterialAdicional, recursoPizarron and
     * recursoCalificacionesVistaAlumnos go from tipoPermisoNinguno to tipoPermisoLectura.
     * recursoEnviarActividadesYVerCalificaciones goes from tipoPermisoNinguno to
     * tipoPermisoEscritura.
     */
    public void cargarPermisosAlumnoComision(Aula aula) {
        crearPermisoAlumno(aula, recursoAlertas, tipoPermisoLectura);
        crearPermisoAlumno(aula, recursoCalendario, tipoPermisoLectura);
        // recursoEstadisticas and recursoEstadisticasAcceso are tipoPermisoNinguno for this role
        // at both levels.
        crearPermisoAlumno(aula, recursoEstadisticas, tipoPermisoNinguno);
        crearPermisoAlumno(aula, recursoEstadisticasAcceso, tipoPermisoNinguno);
        crearPermisoAlumno(aula, recursoActividades, tipoPermisoLectura);
        // recursoEnviarActividadesYVerCalificaciones and recursoCalificacionesVistaAlumnos are
        // used only by the alumno loaders; other roles get recursoCalificacionesVistaTutor
        // instead. With recursoForoOpinion, this call is one of the only two tipoPermisoEscritura
        // grants this role has at comision level.
        crearPermisoAlumno(aula, recursoEnviarActividadesYVerCalificaciones, tipoPermisoEscritura);
        crearPermisoAlumno(aula, recursoFaq, tipoPermisoLectura);
        crearPermisoAlumno(aula, recursoForoOpinion, tipoPermisoEscritura);
        crearPermisoAlumno(aula, recursoForoAsunto, tipoPermisoLectura);
        crearPermisoAlumno(aula, recursoInformacion, tipoPermisoLectura);
        crearPermisoAlumno(aula, recursoInicio, tipoPermisoLectura);
        crearPermisoAlumno(aula, recursoMaterial, tipoPermisoLectura);
        crearPermisoAlumno(aula, recursoBibliografia, tipoPermisoLectura);
        crearPermisoAlumno(aula, recursoEnlaces, tipoPermisoLectura);
        crearPermisoAlumno(aula, recursoSoftware, tipoPermisoLectura);
        crearPermisoAlumno(aula, recursoMaterialAdicional, tipoPermisoLectura);
        crearPermisoAlumno(aula, recursoNoticias, tipoPermisoLectura);
        crearPermisoAlumno(aula, recursoPizarron, tipoPermisoLectura);
        crearPermisoAlumno(aula, recursoSecretaria, tipoPermisoNinguno);
        crearPermisoAlumno(aula, recursoContactos, tipoPermisoLectura);
        crearPermisoAlumno(aula, recursoSeguimiento, tipoPermisoLectura);
        crearPermisoAlumno(aula, recursoCalificacionesVistaAlumnos, tipoPermisoLectura);
        crearPermisoAlumno(aula, recursoAdministracion, tipoPermisoNinguno);
    }

    /**
     * Makes 33 calls against 27 at aula level. It adds the four activity resources,
     * recursoMaterialAdicional and recursoPizarron, all at tipoPermisoLectura. It also raises
     * recursoCalendario from tipoPermisoLectura to tipoPermisoEscritura,
     * recursoCalificacionesVistaTutor from tipoPermisoNinguno to tipoPermisoLectura, and
     * recursoAdministracion from tipoPermisoNinguno to tipoPermisoEscritura.
     */
    public void cargarPermisosDirectorComision(Aula aula) {
        crearPermisoDirector(aula, recursoAlertas, tipoPermisoLectura);
        crearPermisoDirector(aula, recursoCalendario, tipoPermisoEscritura);
        crearPermisoDirector(aula, recursoChat, tipoPermisoNinguno);
        crearPermisoDirector(aula, recursoEstadisticas, tipoPermisoLectura);
        crearPermisoDirector(aula, recursoEstadisticasAcceso, tipoPermisoLectura);
        crearPermisoDirector(aula, recursoActividades, tipoPermisoLectura);
        crearPermisoDirector(aula, recursoRecibirYEvaluarActividades, tipoPermisoLectura);
        crearPermisoDirector(aula, recursoEvaluarActividades, tipoPermisoLectura);
        crearPermisoDirector(aula, recursoCrearActividades, tipoPermisoLectura);
        crearPermisoDirector(aula, recursoFaq, tipoPermisoLectura);
        crearPermisoDirector(aula, recursoForoOpinion, tipoPermisoLectura);
        crearPermisoDirector(aula, recursoForoAsunto, tipoPermisoLectura);
        crearPermisoDirector(aula, recursoInformacion, tipoPermisoLectura);
        crearPermisoDirector(aula, recursoInicio, tipoPermisoLectura);
        crearPermisoDirector(aula, recursoMaterial, tipoPermisoEscritura);
        crearPermisoDirector(aula, recursoBibliografia, tipoPermisoLectura);
        crearPermisoDirector(aula, recursoEnlaces, tipoPermisoLectura);
        crearPermisoDirector(aula, recursoSoftware, tipoPermisoLectura);
        crearPermisoDirector(aula, recursoMaterialAdicional, tipoPermisoLectura);
        crearPermisoDirector(aula, recursoNoticias, tipoPermisoLectura);
        crearPermisoDirector(aula, recursoPizarron, tipoPermisoLectura);
        crearPermisoDirector(aula, recursoContactos, tipoPermisoEscritura);
        crearPermisoDirector(aula, recursoSeguimiento, tipoPermisoLectura);
        crearPermisoDirector(aula, recursoCalificacionesVistaTutor, tipoPermisoLectura);
        // recursoAdministracion moves from tipoPermisoNinguno to tipoPermisoEscritura for the
        // director. This is the opposite of the MonitorSIAT loaders, where the aula level has
        // tipoPermisoEscritura and the comision level tipoPermisoNinguno.
        crearPermisoDirector(aula, recursoAdministracion, tipoPermisoEscritura);
        crearPermisoDirector(aula, recursoBuscarUsuario, tipoPermisoEscritura);
        crearPermisoDirector(aula, recursoListadoAlumnos, tipoPermisoEscritura);
        crearPermisoDirector(aula, recursoCargaAlumnsoDesdeArchivo, tipoPermisoEscritura);
        crearPermisoDirector(aula, recursoConfiguracionAula, tipoPermisoEscritura);
        crearPermisoDirector(aula, recursoAsignarMiembrosEquipoDocente, tipoPermisoEscritura);
        crearPermisoDirector(aula, recursoAsignarAlumnosComisiones, tipoPermisoEscritura);
        crearPermisoDirector(aula, recursoCrearComisiones, tipoPermisoEscritura);
        crearPermisoDirector(aula, recursoAgregarQuitarTipoUsuario, tipoPermisoEscritura);
    }

    /**
     * Makes 27 calls and matches cargarPermisosAsesorComision resource for resource and type for
     * type. Against the 23 aula calls, it adds the four activity resources at tipoPermisoLectura
     * and moves recursoFaq, recursoPizarron and recursoCalificacionesVistaTutor from
     * tipoPermisoNinguno to tipoPermisoLectura.
     */
    public void cargarPermisosInvitadoComision(Aula aula) {
        crearPermisoInvitado(aula, recursoAlertas, tipoPermisoLectura);
        crearPermisoInvitado(aula, recursoCalendario, tipoPermisoLectura);
        crearPermisoInvitado(aula, recursoChat, tipoPermisoNinguno);
        crearPermisoInvitado(aula, recursoDatosPersonales, tipoPermisoNinguno);
        crearPermisoInvitado(aula, recursoEstadisticas, tipoPermisoLectura);
        crearPermisoInvitado(aula, recursoEstadisticasAcceso, tipoPermisoLectura);
        crearPermisoInvitado(aula, recursoActividades, tipoPermisoLectura);
        crearPermisoInvitado(aula, recursoRecibirYEvaluarActividades, tipoPermisoLectura);
        crearPermisoInvitado(aula, recursoEvaluarActividades, tipoPermisoLectura);
        crearPermisoInvitado(aula, recursoCrearActividades, tipoPermisoLectura);
        crearPermisoInvitado(aula, recursoFaq, tipoPermisoLectura);
        // recursoForoOpinion is this role's only tipoPermisoEscritura grant, at both levels.
        crearPermisoInvitado(aula, recursoForoOpinion, tipoPermisoEscritura);
        crearPermisoInvitado(aula, recursoForoAsunto, tipoPermisoLectura);
        crearPermisoInvitado(aula, recursoInformacion, tipoPermisoLectura);
        crearPermisoInvitado(aula, recursoInicio, tipoPermisoLectura);
        crearPermisoInvitado(aula, recursoMaterial, tipoPermisoLectura);
        crearPermisoInvitado(aula, recursoBibliografia, tipoPermisoLectura);
        crearPermisoInvitado(aula, recursoEnlaces, tipoPermisoLectura);
        crearPermisoInvitado(aula, recursoSoftware, tipoPermisoLectura);
        crearPermisoInvitado(aula, recursoMaterialAdicional, tipoPermisoLectura);
        crearPermisoInvitado(aula, recursoNoticias, tipoPermisoLectura);
        crearPermisoInvitado(aula, recursoPizarron, tipoPermisoLectura);
        crearPermisoInvitado(aula, recursoSecretaria, tipoPermisoNinguno);
        crearPermisoInvitado(aula, recursoContactos, tipoPermisoLectura);
        crearPermisoInvitado(aula, recursoSeguimiento, tipoPermisoLectura);
        crearPermisoInvitado(aula, recursoCalificacionesVistaTutor, tipoPermisoLectura);
        crearPermisoInvitado(aula, recursoAdministracion, tipoPermisoNinguno);
    }

    /**
     * Makes 25 calls: 17 tipoPermisoLectura, one tipoPermisoEscritura for recursoDatosPersonales
     * and 7 tipoPermisoNinguno. It names recursoRecibirYEvaluarActividades, which most aula
     * loaders leave out, but only at tipoPermisoNinguno.
     */
    public void cargarPermisosVeedorAula(Aula aula) {
        crearPermisoVeedor(aula, recursoAlertas, tipoPermisoLectura);
        crearPermisoVeedor(aula, recursoCalendario, tipoPermisoLectura);
        crearPermisoVeedor(aula, recursoChat, tipoPermisoLectura);
        crearPermisoVeedor(aula, recursoDatosPersonales, tipoPermisoEscritura);
        crearPermisoVeedor(aula, recursoEstadisticas, tipoPermisoLectura);
        crearPermisoVeedor(aula, recursoEstadisticasAcceso, tipoPermisoLectura);
        crearPermisoVeedor(aula, recursoFaq, tipoPermisoLectura);
        crearPermisoVeedor(aula, recursoForoOpinion, tipoPermisoLectura);
        crearPermisoVeedor(aula, recursoForoAsunto, tipoPermisoLectura);
        crearPermisoVeedor(aula, recursoInformacion, tipoPermisoLectura);
        crearPermisoVeedor(aula, recursoInicio, tipoPermisoLectura);
        crearPermisoVeedor(aula, recursoMaterial, tipoPermisoLectura);
        crearPermisoVeedor(aula, recursoBibliografia, tipoPermisoLectura);
        crearPermisoVeedor(aula, recursoEnlaces, tipoPermisoLectura);
        crearPermisoVeedor(aula, recursoSoftware, tipoPermisoLectura);
        crearPermisoVeedor(aula, recursoMaterialAdicional, tipoPermisoLectura);
        // The activity resources are listed here only to pass tipoPermisoNinguno; the comision
        // version turns both into tipoPermisoLectura.
        crearPermisoVeedor(aula, recursoActividades, tipoPermisoNinguno);
        crearPermisoVeedor(aula, recursoRecibirYEvaluarActividades, tipoPermisoNinguno);
        crearPermisoVeedor(aula, recursoNoticias, tipoPermisoLectura);
        crearPermisoVeedor(aula, recursoPizarron, tipoPermisoNinguno);
        crearPermisoVeedor(aula, recursoSecretaria, tipoPermisoNinguno);
        crearPermisoVeedor(aula, recursoContactos, tipoPermisoLectura);
        crearPermisoVeedor(aula, recursoSeguimiento, tipoPermisoNinguno);
        crearPermisoVeedor(aula, recursoCalificacionesVistaTutor, tipoPermisoNinguno);
        crearPermisoVeedor(aula, recursoAdministracion, tipoPermisoNinguno);
    }

    /**
     * The smallest loader with calls: six, all tipoPermisoLectura, with no tipoPermisoNinguno.
     * Every other aula loader also names these six resources. All of them pass tipoPermisoLectura
     * or tipoPermisoEscritura for each one, except the veedor loader, which passes
     * tipoPermisoNinguno for recursoSeguimiento.
     */
    public void cargarPermisosLectorAula(Aula aula) {
        crearPermisoLector(aula, recursoAlertas, tipoPermisoLectura);
        crearPermisoLector(aula, recursoInicio, tipoPermisoLectura);
        crearPermisoLector(aula, recursoMaterial, tipoPermisoLectura);
        crearPermisoLector(aula, recursoBibliografia, tipoPermisoLectura);
        crearPermisoLector(aula, recursoEnlaces, tipoPermisoLectura);
        crearPermisoLector(aula, recursoSeguimiento, tipoPermisoLectura);
    }

    /**
     * Makes 24 calls: 13 tipoPermisoLectura, 10 tipoPermisoNinguno and a single
     * tipoPermisoEscritura for recursoForoOpinion. It is the only aula loader that lists
     * recursoEnviarActividadesYVerCalificaciones and recursoCalificacionesVistaAlumnos, and both
     * get tipoPermisoNinguno here.
     */
    public void cargarPermisosAlumnoAula(Aula aula) {
        crearPermisoAlumno(aula, recursoAlertas, tipoPermisoLectura);
        crearPermisoAlumno(aula, recursoCalendario, tipoPermisoLectura);
        crearPermisoAlumno(aula, recursoChat, tipoPermisoNinguno);
        crearPermisoAlumno(aula, recursoEstadisticas, tipoPermisoNinguno);
        crearPermisoAlumno(aula, recursoEstadisticasAcceso, tipoPermisoNinguno);
        crearPermisoAlumno(aula, recursoActividades, tipoPermisoNinguno);
        // tipoPermisoNinguno at aula level. cargarPermisosAlumnoComision passes
        // tipoPermisoEscritura for the same resource.
        crearPermisoAlumno(aula, recursoEnviarActividadesYVerCalificaciones, tipoPermisoNinguno);
        crearPermisoAlumno(aula, recursoFaq, tipoPermisoLectura);
        crearPermisoAlumno(aula, recursoForoOpinion, tipoPermisoEscritura);
        crearPermisoAlumno(aula, recursoForoAsunto, tipoPermisoLectura);
        crearPermisoAlumno(aula, recursoInformacion, tipoPermisoLectura);
        crearPermisoAlumno(aula, recursoInicio, tipoPermisoLectura);
        crearPermisoAlumno(aula, recursoMaterial, tipoPermisoLectura);
        crearPermisoAlumno(aula, recursoBibliografia, tipoPermisoLectura);
        crearPermisoAlumno(aula, recursoEnlaces, tipoPermisoLectura);
        crearPermisoAlumno(aula, recursoSoftware, tipoPermisoLectura);
        crearPermisoAlumno(aula, recursoMaterialAdicional, tipoPermisoNinguno);
        crearPermisoAlumno(aula, recursoNoticias, tipoPermisoLectura);
        crearPermisoAlumno(aula, recursoPizarron, tipoPermisoNinguno);
        crearPermisoAlumno(aula, recursoSecretaria, tipoPermisoNinguno);
        crearPermisoAlumno(aula, recursoContactos, tipoPermisoLectura);
        crearPermisoAlumno(aula, recursoSeguimiento, tipoPermisoLectura);
        crearPermisoAlumno(aula, recursoCalificacionesVistaAlumnos, tipoPermisoNinguno);
        crearPermisoAlumno(aula, recursoAdministracion, tipoPermisoNinguno);
    }

    public void cargarPermisosTutorAula(Aula aula) {
    }

    /**
     * Makes 21 calls: 12 tipoPermisoEscritura, 5 tipoPermisoLectura and 4 tipoPermisoNinguno.
     * cargarPermisosResponsableAula equals this list minus recursoMaterialAdicional plus the
     * eight-resource block, so edits here often need a matching edit there.
     */
    public void cargarPermisosDocenteAula(Aula aula) {
        crearPermisoDocente(aula, recursoAlertas, tipoPermisoLectura);
        crearPermisoDocente(aula, recursoCalendario, tipoPermisoEscritura);
        crearPermisoDocente(aula, recursoChat, tipoPermisoNinguno);
        crearPermisoDocente(aula, recursoEstadisticas, tipoPermisoLectura);
        crearPermisoDocente(aula, recursoEstadisticasAcceso, tipoPermisoLectura);
        crearPermisoDocente(aula, recursoFaq, tipoPermisoEscritura);
        crearPermisoDocente(aula, recursoForoOpinion, tipoPermisoEscritura);
        crearPermisoDocente(aula, recursoForoAsunto , tipoPermisoEscritura);
        crearPermisoDocente(aula, recursoInformacion , tipoPermisoEscritura);
        crearPermisoDocente(aula, recursoInicio , tipoPermisoLectura);
        crearPermisoDocente(aula, recursoMaterial, tipoPermisoEscritura);
        crearPermisoDocente(aula, recursoBibliografia, tipoPermisoEscritura);
        crearPermisoDocente(aula, recursoEnlaces, tipoPermisoEscritura);
        crearPermisoDocente(aula, recursoSoftware, tipoPermisoEscritura);
        // Passes tipoPermisoNinguno, while cargarPermisosResponsableAula leaves
        // recursoMaterialAdicional out entirely. This call is therefore the one docente aula grant
        // with no match in the responsable loader.
        crearPermisoDocente(aula, recursoMaterialAdicional, tipoPermisoNinguno);
        crearPermisoDocente(aula, recursoNoticias, tipoPermisoEscritura);
        crearPermisoDocente(aula, recursoSecretaria, tipoPermisoNinguno);
        crearPermisoDocente(aula, recursoContactos, tipoPermisoEscritura);
        crearPermisoDocente(aula, recursoSeguimiento, tipoPermisoLectura);
        crearPermisoDocente(aula, recursoCalificacionesVistaTutor, tipoPermisoNinguno);
        crearPermisoDocente(aula, recursoAdministracion, tipoPermisoEscritura);
    }

    /**
     * Makes 23 calls: cargarPermisosAsesorAula plus recursoCalificacionesVistaTutor at
     * tipoPermisoNinguno. That gives 15 tipoPermisoLectura, 7 tipoPermisoNinguno and 1
     * tipoPermisoEscritura.
     */
    public void cargarPermisosInvitadoAula(Aula aula) {
        crearPermisoInvitado(aula, recursoAlertas, tipoPermisoLectura);
        crearPermisoInvitado(aula, recursoCalendario, tipoPermisoLectura);
        crearPermisoInvitado(aula, recursoChat, tipoPermisoNinguno);
        crearPermisoInvitado(aula, recursoDatosPersonales, tipoPermisoNinguno);
        crearPermisoInvitado(aula, recursoEstadisticas, tipoPermisoLectura);
        crearPermisoInvitado(aula, recursoEstadisticasAcceso, tipoPermisoLectura);
        crearPermisoInvitado(aula, recursoFaq, tipoPermisoNinguno);
        crearPermisoInvitado(aula, recursoForoOpinion, tipoPermisoEscritura);
        crearPermisoInvitado(aula, recursoForoAsunto, tipoPermisoLectura);
        crearPermisoInvitado(aula, recursoInformacion, tipoPermisoLectura);
        crearPermisoInvitado(aula, recursoInicio, tipoPermisoLectura);
        crearPermisoInvitado(aula, recursoMaterial, tipoPermisoLectura);
        crearPermisoInvitado(aula, recursoBibliografia, tipoPermisoLectura);
        crearPermisoInvitado(aula, recursoEnlaces, tipoPermisoLectura);
        crearPermisoInvitado(aula, recursoSoftware, tipoPermisoLectura);
        crearPermisoInvitado(aula, recursoMaterialAdicional, tipoPermisoLectura);
        crearPermisoInvitado(aula, recursoNoticias, tipoPermisoLectura);
        crearPermisoInvitado(aula, recursoPizarron, tipoPermisoNinguno);
        crearPermisoInvitado(aula, recursoSecretaria, tipoPermisoNinguno);
        crearPermisoInvitado(aula, recursoContactos, tipoPermisoLectura);
        crearPermisoInvitado(aula, recursoSeguimiento, tipoPermisoLectura);
        crearPermisoInvitado(aula, recursoCalificacionesVistaTutor, tipoPermisoNinguno);
        crearPermisoInvitado(aula, recursoAdministracion, tipoPermisoNinguno);
    }

    /**
     * Makes 27 calls that match cargarPermisosCoordinadorAula one for one: the same resources,
     * types and order. Only the helper differs, crearPermisoDirector.
     */
    public void cargarPermisosDirectorAula(Aula aula) {
        crearPermisoDirector(aula, recursoAlertas, tipoPermisoLectura);
        crearPermisoDirector(aula, recursoCalendario, tipoPermisoLectura);
        crearPermisoDirector(aula, recursoChat, tipoPermisoNinguno);
        crearPermisoDirector(aula, recursoEstadisticas, tipoPermisoLectura);
        crearPermisoDirector(aula, recursoEstadisticasAcceso, tipoPermisoLectura);
        crearPermisoDirector(aula, recursoFaq, tipoPermisoLectura);
        crearPermisoDirector(aula, recursoForoOpinion, tipoPermisoLectura);
        crearPermisoDirector(aula, recursoForoAsunto, tipoPermisoLectura);
        crearPermisoDirector(aula, recursoInformacion, tipoPermisoLectura);
        crearPermisoDirector(aula, recursoInicio, tipoPermisoLectura);
        crearPermisoDirector(aula, recursoMaterial, tipoPermisoEscritura);
        crearPermisoDirector(aula, recursoBibliografia, tipoPermisoLectura);
        crearPermisoDirector(aula, recursoEnlaces, tipoPermisoLectura);
        crearPermisoDirector(aula, recursoSoftware, tipoPermisoLectura);
        crearPermisoDirector(aula, recursoNoticias, tipoPermisoLectura);
        crearPermisoDirector(aula, recursoContactos, tipoPermisoEscritura);
        crearPermisoDirector(aula, recursoSeguimiento, tipoPermisoLectura);
        // recursoCalificacionesVistaTutor and recursoAdministracion are tipoPermisoNinguno here,
        // but cargarPermisosDirectorComision raises them to tipoPermisoLectura and
        // tipoPermisoEscritura.
        crearPermisoDirector(aula, recursoCalificacionesVistaTutor, tipoPermisoNinguno);
        crearPermisoDirector(aula, recursoAdministracion, tipoPermisoNinguno);
        crearPermisoDirector(aula, recursoBuscarUsuario, tipoPermisoEscritura);
        crearPermisoDirector(aula, recursoListadoAlumnos, tipoPermisoEscritura);
        crearPermisoDirector(aula, recursoCargaAlumnsoDesdeArchivo, tipoPermisoEscritura);
        crearPermisoDirector(aula, recursoConfiguracionAula, tipoPermisoEscritura);
        crearPermisoDirector(aula, recursoAsignarMiembrosEquipoDocente, tipoPermisoEscritura);
        crearPermisoDirector(aula, recursoAsignarAlumnosComisiones, tipoPermisoEscritura);
        crearPermisoDirector(aula, recursoCrearComisiones, tipoPermisoEscritura);
        crearPermisoDirector(aula, recursoAgregarQuitarTipoUsuario, tipoPermisoEscritura);
    }

    /**
     * Makes 32 calls: 15 tipoPermisoEscritura, 10 tipoPermisoLectura and 7 tipoPermisoNinguno. Its
     * first 24 resources are the same ones, in the same order, that
     * cargarPermisosAdministradorMaterialesAula lists. That loader keeps 18 of their types and
     * changes 6.
     */
    public void cargarPermisosAdministrativoAula(Aula aula) {
        crearPermisoAdministrador(aula, recursoAlertas, tipoPermisoLectura);
        crearPermisoAdministrador(aula, recursoCalendario, tipoPermisoEscritura);
        crearPermisoAdministrador(aula, recursoChat, tipoPermisoNinguno);
        crearPermisoAdministrador(aula, recursoDatosPersonales, tipoPermisoNinguno);
        crearPermisoAdministrador(aula, recursoEstadisticas, tipoPermisoLectura);
        crearPermisoAdministrador(aula, recursoEstadisticasAcceso, tipoPermisoLectura);
        // recursoActividades is tipoPermisoNinguno here. Among aula loaders, only
        // cargarPermisosAdministrativoAuxiliarAula passes it any other type.
        crearPermisoAdministrador(aula, recursoActividades, tipoPermisoNinguno);
        crearPermisoAdministrador(aula, recursoFaq, tipoPermisoNinguno);
        crearPermisoAdministrador(aula, recursoForoOpinion, tipoPermisoLectura);
        crearPermisoAdministrador(aula, recursoForoAsunto, tipoPermisoLectura);
        crearPermisoAdministrador(aula, recursoInformacion, tipoPermisoEscritura);
        crearPermisoAdministrador(aula, recursoInicio, tipoPermisoLectura);
        crearPermisoAdministrador(aula, recursoMaterial, tipoPermisoEscritura);
        crearPermisoAdministrador(aula, recursoMaterialAdicional, tipoPermisoNinguno);
        crearPermisoAdministrador(aula, recursoSoftware, tipoPermisoEscritura);
        crearPermisoAdministrador(aula, recursoBibliografia, tipoPermisoLectura);
        crearPermisoAdministrador(aula, recursoEnlaces, tipoPermisoLectura);
        crearPermisoAdministrador(aula, recursoNoticias, tipoPermisoEscritura);
        crearPermisoAdministrador(aula, recursoPizarron, tipoPermisoNinguno);
        crearPermisoAdministrador(aula, recursoSecretaria, tipoPermisoNinguno);
        crearPermisoAdministrador(aula, recursoContactos, tipoPermisoEscritura);
        crearPermisoAdministrador(aula, recursoSeguimiento, tipoPermisoLectura);
        crearPermisoAdministrador(aula, recursoCalificacionesVistaTutor, tipoPermisoLectura);
        crearPermisoAdministrador(aula, recursoAdministracion, tipoPermisoEscritura);
        crearPermisoAdministrador(aula, recursoBuscarUsuario, tipoPermisoEscritura);
        crearPermisoAdministrador(aula, recursoListadoAlumnos, tipoPermisoEscritura);
        crearPermisoAdministrador(aula, recursoCargaAlumnsoDesdeArchivo, tipoPermisoEscritura);
        crearPermisoAdministrador(aula, recursoConfiguracionAula, tipoPermisoEscritura);
        crearPermisoAdministrador(aula, recursoAsignarMiembrosEquipoDocente, tipoPermisoEscritura);
        crearPermisoAdministrador(aula, recursoAsignarAlumnosComisiones, tipoPermisoEscritura);
        crearPermisoAdministrador(aula, recursoCrearComisiones, tipoPermisoEscritura);
        crearPermisoAdministrador(aula, recursoAgregarQuitarTipoUsuario, tipoPermisoEscritura);
    }

    /**
     * Makes 16 calls, none with tipoPermisoNinguno. recursoMaterial, recursoSoftware,
     * recursoBibliografia, recursoEnlaces, recursoInformacion, recursoNoticias and
     * recursoContactos get tipoPermisoEscritura; the other 9 get tipoPermisoLectura.
     */
    public void cargarPermisosAdministrativoAuxiliarAula(Aula aula) {
        crearPermisoAdministradorAuxiliar(aula, recursoAlertas, tipoPermisoLectura);
        crearPermisoAdministradorAuxiliar(aula, recursoInicio, tipoPermisoLectura);
        // The only aula-level call in the class that gives recursoActividades tipoPermisoLectura.
        // cargarPermisosAdministrativoAuxiliarComision drops this resource altogether.
        crearPermisoAdministradorAuxiliar(aula, recursoActividades, tipoPermisoLectura);
        crearPermisoAdministradorAuxiliar(aula, recursoInformacion, tipoPermisoEscritura);
        crearPermisoAdministradorAuxiliar(aula, recursoNoticias, tipoPermisoEscritura);
        crearPermisoAdministradorAuxiliar(aula, recursoCalendario, tipoPermisoLectura);
        crearPermisoAdministradorAuxiliar(aula, recursoContactos, tipoPermisoEscritura);
        crearPermisoAdministradorAuxiliar(aula, recursoForoOpinion, tipoPermisoLectura);
        crearPermisoAdministradorAuxiliar(aula, recursoForoAsunto, tipoPermisoLectura);
        crearPermisoAdministradorAuxiliar(aula, recursoSeguimiento, tipoPermisoLectura);
        crearPermisoAdministradorAuxiliar(aula, recursoEstadisticas, tipoPermisoLectura);
        crearPermisoAdministradorAuxiliar(aula, recursoEstadisticasAcceso, tipoPermisoLectura);
        crearPermisoAdministradorAuxiliar(aula, recursoMaterial, tipoPermisoEscritura);
        crearPermisoAdministradorAuxiliar(aula, recursoSoftware, tipoPermisoEscritura);
        crearPermisoAdministradorAuxiliar(aula, recursoBibliografia, tipoPermisoEscritura);
        crearPermisoAdministradorAuxiliar(aula, recursoEnlaces, tipoPermisoEscritura);
    }

    /**
     * Makes 32 calls: 13 tipoPermisoEscritura (recursoCalendario, recursoInformacion,
     * recursoSoftware, recursoNoticias, recursoAdministracion and the eight-resource block), 12
     * tipoPermisoLectura and 7 tipoPermisoNinguno.
     */
    public void cargarPermisosMonitorSIATAula(Aula aula) {
        crearPermisoMonitorSiat(aula, recursoAlertas, tipoPermisoLectura);
        crearPermisoMonitorSiat(aula, recursoCalendario, tipoPermisoEscritura);
        crearPermisoMonitorSiat(aula, recursoChat, tipoPermisoNinguno);
        crearPermisoMonitorSiat(aula, recursoDatosPersonales, tipoPermisoNinguno);
        crearPermisoMonitorSiat(aula, recursoEstadisticas, tipoPermisoLectura);
        crearPermisoMonitorSiat(aula, recursoEstadisticasAcceso, tipoPermisoLectura);
        crearPermisoMonitorSiat(aula, recursoActividades, tipoPermisoNinguno);
        crearPermisoMonitorSiat(aula, recursoFaq, tipoPermisoNinguno);
        crearPermisoMonitorSiat(aula, recursoForoOpinion, tipoPermisoLectura);
        crearPermisoMonitorSiat(aula, recursoForoAsunto , tipoPermisoLectura);
        crearPermisoMonitorSiat(aula, recursoInformacion , tipoPermisoEscritura);
        crearPermisoMonitorSiat(aula, recursoInicio , tipoPermisoLectura);
        crearPermisoMonitorSiat(aula, recursoMaterial, tipoPermisoLectura);
        crearPermisoMonitorSiat(aula, recursoMaterialAdicional, tipoPermisoNinguno);
        crearPermisoMonitorSiat(aula, recursoSoftware, tipoPermisoEscritura);
        crearPermisoMonitorSiat(aula, recursoBibliografia, tipoPermisoLectura);
        crearPermisoMonitorSiat(aula, recursoEnlaces, tipoPermisoLectura);
        crearPermisoMonitorSiat(aula, recursoNoticias, tipoPermisoEscritura);
        crearPermisoMonitorSiat(aula, recursoPizarron, tipoPermisoNinguno);
        crearPermisoMonitorSiat(aula, recursoSecretaria, tipoPermisoNinguno);
        crearPermisoMonitorSiat(aula, recursoContactos, tipoPermisoLectura);
        crearPermisoMonitorSiat(aula, recursoSeguimiento, tipoPermisoLectura);
        crearPermisoMonitorSiat(aula, recursoCalificacionesVistaTutor, tipoPermisoLectura);
        // tipoPermisoEscritura at aula level; cargarPermisosMonitorSIATComision passes
        // tipoPermisoNinguno for the same resource.
        crearPermisoMonitorSiat(aula, recursoAdministracion, tipoPermisoEscritura);
        crearPermisoMonitorSiat(aula, recursoBuscarUsuario, tipoPermisoEscritura);
        crearPermisoMonitorSiat(aula, recursoListadoAlumnos, tipoPermisoEscritura);
        crearPermisoMonitorSiat(aula, recursoCargaAlumnsoDesdeArchivo, tipoPermisoEscritura);
        crearPermisoMonitorSiat(aula, recursoConfiguracionAula, tipoPermisoEscritura);
        crearPermisoMonitorSiat(aula, recursoAsignarMiembrosEquipoDocente, tipoPermisoEscritura);
        crearPermisoMonitorSiat(aula, recursoAsignarAlumnosComisiones, tipoPermisoEscritura);
        crearPermisoMonitorSiat(aula, recursoCrearComisiones, tipoPermisoEscritura);
        crearPermisoMonitorSiat(aula, recursoAgregarQuitarTipoUsuario, tipoPermisoEscritura);
    }

    /**
     * Makes 28 calls: 20 tipoPermisoEscritura, 5 tipoPermisoLectura and 3 tipoPermisoNinguno, for
     * recursoChat, recursoSecretaria and recursoCalificacionesVistaTutor. recursoMaterialAdicional
     * and recursoPizarron are not listed, so this role gets them only through
     * cargarPermisosResponsableComision.
     */
    public void cargarPermisosResponsableAula(Aula aula) {
        crearPermisoResponsable(aula, recursoAlertas, tipoPermisoLectura);
        crearPermisoResponsable(aula, recursoCalendario, tipoPermisoEscritura);
        crearPermisoResponsable(aula, recursoChat, tipoPermisoNinguno);
        crearPermisoResponsable(aula, recursoEstadisticas, tipoPermisoLectura);
        crearPermisoResponsable(aula, recursoEstadisticasAcceso, tipoPermisoLectura);
        crearPermisoResponsable(aula, recursoFaq, tipoPermisoEscritura);
        crearPermisoResponsable(aula, recursoForoOpinion, tipoPermisoEscritura);
        crearPermisoResponsable(aula, recursoForoAsunto , tipoPermisoEscritura);
        crearPermisoResponsable(aula, recursoInformacion , tipoPermisoEscritura);
        crearPermisoResponsable(aula, recursoInicio , tipoPermisoLectura);
        crearPermisoResponsable(aula, recursoMaterial, tipoPermisoEscritura);
        crearPermisoResponsable(aula, recursoBibliografia, tipoPermisoEscritura);
        crearPermisoResponsable(aula, recursoEnlaces, tipoPermisoEscritura);
        crearPermisoResponsable(aula, recursoSoftware, tipoPermisoEscritura);
        crearPermisoResponsable(aula, recursoNoticias, tipoPermisoEscritura);
        crearPermisoResponsable(aula, recursoSecretaria, tipoPermisoNinguno);
        crearPermisoResponsable(aula, recursoContactos, tipoPermisoEscritura);
        crearPermisoResponsable(aula, recursoSeguimiento, tipoPermisoLectura);
        // tipoPermisoNinguno at aula level, the same as the docente aula loader. Both comision
        // versions raise it to tipoPermisoLectura.
        crearPermisoResponsable(aula, recursoCalificacionesVistaTutor, tipoPermisoNinguno);
        crearPermisoResponsable(aula, recursoAdministracion, tipoPermisoEscritura);
        crearPermisoResponsable(aula, recursoBuscarUsuario, tipoPermisoEscritura);
        crearPermisoResponsable(aula, recursoListadoAlumnos, tipoPermisoEscritura);
        crearPermisoResponsable(aula, recursoCargaAlumnsoDesdeArchivo, tipoPermisoEscritura);
        crearPermisoResponsable(aula, recursoConfiguracionAula, tipoPermisoEscritura);
        crearPermisoResponsable(aula, recursoAsignarMiembrosEquipoDocente, tipoPermisoEscritura);
        crearPermisoResponsable(aula, recursoAsignarAlumnosComisiones, tipoPermisoEscritura);
        crearPermisoResponsable(aula, recursoCrearComisiones, tipoPermisoEscritura);
        crearPermisoResponsable(aula, recursoAgregarQuitarTipoUsuario, tipoPermisoEscritura);
    }

    /**
     * Reached only through cargarPermisosAula. It makes 24 calls: 11 tipoPermisoNinguno, 8
     * tipoPermisoLectura and 5 tipoPermisoEscritura. Against the matching resources in
     * cargarPermisosAdministrativoAula, recursoCalendario and recursoContactos change from
     * tipoPermisoEscritura to tipoPermisoLectura. recursoEstadisticas, recursoEstadisticasAcceso,
     * recursoForoOpinion and recursoForoAsunto change from tipoPermisoLectura to
     * tipoPermisoNinguno, and the eight-resource block is absent.
     */
    public void cargarPermisosAdministradorMaterialesAula(Aula aula){
        crearPermisoAdministradorMateriales(aula, recursoAlertas, tipoPermisoLectura);
        crearPermisoAdministradorMateriales(aula, recursoCalendario, tipoPermisoLectura);
        crearPermisoAdministradorMateriales(aula, recursoChat, tipoPermisoNinguno);
        crearPermisoAdministradorMateriales(aula, recursoDatosPersonales, tipoPermisoNinguno);
        // The only role besides the alumno that gets tipoPermisoNinguno for recursoEstadisticas
        // and recursoEstadisticasAcceso. Every other loader that lists them passes
        // tipoPermisoLectura.
        crearPermisoAdministradorMateriales(aula, recursoEstadisticas, tipoPermisoNinguno);
        crearPermisoAdministradorMateriales(aula, recursoEstadisticasAcceso, tipoPermisoNinguno);
        crearPermisoAdministradorMateriales(aula, recursoActividades, tipoPermisoNinguno);
        crearPermisoAdministradorMateriales(aula, recursoFaq, tipoPermisoNinguno);
        crearPermisoAdministradorMateriales(aula, recursoForoOpinion, tipoPermisoNinguno);
        crearPermisoAdministradorMateriales(aula, recursoForoAsunto, tipoPermisoNinguno);
        crearPermisoAdministradorMateriales(aula, recursoInformacion, tipoPermisoEscritura);
        crearPermisoAdministradorMateriales(aula, recursoInicio, tipoPermisoLectura);
        crearPermisoAdministradorMateriales(aula, recursoMaterial, tipoPermisoEscritura);
        crearPermisoAdministradorMateriales(aula, recursoMaterialAdicional, tipoPermisoNinguno);
        crearPermisoAdministradorMateriales(aula, recursoSoftware, tipoPermisoEscritura);
        crearPermisoAdministradorMateriales(aula, recursoBibliografia, tipoPermisoLectura);
        crearPermisoAdministradorMateriales(aula, recursoEnlaces, tipoPermisoLectura);
        crearPermisoAdministradorMateriales(aula, recursoNoticias, tipoPermisoEscritura);
        crearPermisoAdministradorMateriales(aula, recursoPizarron, tipoPermisoNinguno);
        crearPermisoAdministradorMateriales(aula, recursoSecretaria, tipoPermisoNinguno);
        crearPermisoAdministradorMateriales(aula, recursoContactos, tipoPermisoLectura);
        crearPermisoAdministradorMateriales(aula, recursoSeguimiento, tipoPermisoLectura);
        crearPermisoAdministradorMateriales(aula, recursoCalificacionesVistaTutor, tipoPermisoLectura);
        // The last of the five tipoPermisoEscritura grants. The others are recursoInformacion,
        // recursoMaterial, recursoSoftware and recursoNoticias, which also get
        // tipoPermisoEscritura in cargarPermisosAdministrativoAula.
        crearPermisoAdministradorMateriales(aula, recursoAdministracion, tipoPermisoEscritura);
    }

}
