/*
 * Builds, for an Aula, one permission entry per role and resource by extending CreaPermisos and
 * filling in its two overridden entry points. cargarPermisosAula and cargarPermisosComision each
 * run a fixed sequence of per-role loaders against the Aula they receive. Every loader is a flat
 * list of crearPermiso<Role> calls, and each call pairs one inherited recurso field with one of
 * three inherited levels: tipoPermisoNinguno, tipoPermisoLectura or tipoPermisoEscritura. The same
 * Aula type stands for both an aula and a comision, so which matrix is applied depends only on
 * which entry point the caller uses. The class declares no fields of its own; the resource and
 * level fields all come from the superclass.
 */
package server.secretaria.aula;

import persistencia.Persistencia;
import persistencia.dominio.Aula;

public class CreaPermisosCapacitacionCoordinadoresIRC extends CreaPermisos {


    public CreaPermisosCapacitacionCoordinadoresIRC(Persistencia persistencia) throws Exception {
        // Hands the Persistencia straight to CreaPermisos. Because the constructor declares throws
        // Exception, any failure in the superclass constructor propagates to the caller and no
        // instance is returned.
        super(persistencia);
    }

    @Override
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
        cargarPermisosLectorAula(aula);
        // The same cargarPermisosWebMaster call closes cargarPermisosComision as well. Neither
        // path uses a level-specific variant of it, whereas every other role here has an Aula and
        // a Comision loader.
        cargarPermisosWebMaster(aula);
    
    }

    @Override
    public void cargarPermisosComision(Aula comision) {
        cargarPermisosAdministrativoComision(comision);
        cargarPermisosAlumnoComision(comision);
        cargarPermisosDirectorComision(comision);
        cargarPermisosInvitadoComision(comision);
        cargarPermisosAsesorComision(comision);
        cargarPermisosMonitorSIATComision(comision);
        cargarPermisosResponsableComision(comision);
        cargarPermisosDocenteComision(comision);
        cargarPermisosVeedorComision(comision);
        cargarPermisosLectorComision(comision);
        cargarPermisosWebMaster(comision);

    }
    
    /**
     * Asesor at aula level gets Lectura on most content and Escritura only on the opinion forum.
     * Chat, datos personales, faq, pizarron, secretaria and administracion are set to Ninguno. No
     * actividades resource is listed; those appear only in cargarPermisosAsesorComision.
     */
    public void cargarPermisosAsesorAula(Aula aula){
        crearPermisoAsesor(aula, recursoAlertas,tipoPermisoLectura);
        crearPermisoAsesor(aula, recursoCalendario,tipoPermisoLectura);
        crearPermisoAsesor(aula, recursoChat,tipoPermisoNinguno);
        crearPermisoAsesor(aula, recursoDatosPersonales,tipoPermisoNinguno);
        crearPermisoAsesor(aula, recursoEstadisticas,tipoPermisoLectura);
        crearPermisoAsesor(aula, recursoEstadisticasAcceso,tipoPermisoLectura);
        crearPermisoAsesor(aula, recursoFaq,tipoPermisoNinguno);
        // The opinion forum is the single resource this loader sets to Escritura. The same holds
        // in the comision version.
        crearPermisoAsesor(aula, recursoForoOpinion,tipoPermisoEscritura);
        crearPermisoAsesor(aula, recursoForoAsunto,tipoPermisoLectura);
        crearPermisoAsesor(aula, recursoInformacion,tipoPermisoLectura);
        crearPermisoAsesor(aula, recursoInicio,tipoPermisoLectura);
        crearPermisoAsesor(aula, recursoMaterial,tipoPermisoLectura);
        crearPermisoAsesor(aula, recursoBibliografia,tipoPermisoLectura);
        crearPermisoAsesor(aula, recursoEnlaces,tipoPermisoLectura);
        crearPermisoAsesor(aula, recursoSoftware,tipoPermisoLectura);
        crearPermisoAsesor(aula, recursoMaterialAdicional,tipoPermisoLectura);
        crearPermisoAsesor(aula, recursoNoticias,tipoPermisoLectura);
        crearPermisoAsesor(aula, recursoPizarron,tipoPermisoNinguno);
        crearPermisoAsesor(aula, recursoSecretaria,tipoPermisoNinguno);
        crearPermisoAsesor(aula, recursoContactos,tipoPermisoLectura);
        crearPermisoAsesor(aula, recursoSeguimiento,tipoPermisoLectura);
        crearPermisoAsesor(aula, recursoAdministracion,tipoPermisoNinguno);
    }

    /**
     * Adds to the aula list the four actividades resources and recursoCalificacionesVistaTutor,
     * all at Lectura. It also raises faq and pizarron from Ninguno to Lectura. Chat, datos
     * personales, secretaria and administracion stay at Ninguno, and the opinion forum stays at
     * Escritura.
     */
    public void cargarPermisosAsesorComision(Aula aula){
        crearPermisoAsesor(aula, recursoAlertas,tipoPermisoLectura);
        crearPermisoAsesor(aula, recursoCalendario,tipoPermisoLectura);
        crearPermisoAsesor(aula, recursoChat,tipoPermisoNinguno);
        crearPermisoAsesor(aula, recursoDatosPersonales,tipoPermisoNinguno);
        crearPermisoAsesor(aula, recursoEstadisticas,tipoPermisoLectura);
        crearPermisoAsesor(aula, recursoEstadisticasAcceso,tipoPermisoLectura);
        // All four actividades resources get Lectura, never Escritura, for this role.
        crearPermisoAsesor(aula, recursoActividades,tipoPermisoLectura);
        crearPermisoAsesor(aula, recursoRecibirYEvaluarActividades,tipoPermisoLectura);
        crearPermisoAsesor(aula, recursoEvaluarActividades,tipoPermisoLectura);
        crearPermisoAsesor(aula, recursoCrearActividades,tipoPermisoLectura);
        crearPermisoAsesor(aula, recursoFaq,tipoPermisoLectura);
        crearPermisoAsesor(aula, recursoForoOpinion,tipoPermisoEscritura);
        crearPermisoAsesor(aula, recursoForoAsunto,tipoPermisoLectura);
        crearPermisoAsesor(aula, recursoInformacion,tipoPermisoLectura);
        crearPermisoAsesor(aula, recursoInicio,tipoPermisoLectura);
        crearPermisoAsesor(aula, recursoMaterial,tipoPermisoLectura);
        crearPermisoAsesor(aula, recursoBibliografia,tipoPermisoLectura);
        crearPermisoAsesor(aula, recursoEnlaces,tipoPermisoLectura);
        crearPermisoAsesor(aula, recursoSoftware,tipoPermisoLectura);
        crearPermisoAsesor(aula, recursoMaterialAdicional,tipoPermisoLectura);
        crearPermisoAsesor(aula, recursoNoticias,tipoPermisoLectura);
        crearPermisoAsesor(aula, recursoPizarron,tipoPermisoLectura);
        crearPermisoAsesor(aula, recursoSecretaria,tipoPermisoNinguno);
        crearPermisoAsesor(aula, recursoContactos,tipoPermisoLectura);
        crearPermisoAsesor(aula, recursoSeguimiento,tipoPermisoLectura);
        // recursoCalificacionesVistaTutor is listed only for asesor and veedor, both times at
        // comision level and both at Lectura.
        crearPermisoAsesor(aula, recursoCalificacionesVistaTutor,tipoPermisoLectura);
        crearPermisoAsesor(aula, recursoAdministracion,tipoPermisoNinguno);
    }

    /**
     * MonitorSIAT at comision level pairs Lectura on most content with Escritura on informacion,
     * material adicional, software, enlaces and noticias. It also gets Escritura on the eight user
     * and structure resources, from recursoBuscarUsuario through recursoAgregarQuitarTipoUsuario.
     */
    public void cargarPermisosMonitorSIATComision(Aula aula){
        crearPermisoMonitorSiat(aula, recursoAlertas, tipoPermisoLectura);
        // Calendario is Lectura here, but cargarPermisosMonitorSIATAula sets it to Escritura, so
        // for this resource the comision grant is the lower one.
        crearPermisoMonitorSiat(aula, recursoCalendario, tipoPermisoLectura);
        crearPermisoMonitorSiat(aula, recursoChat, tipoPermisoNinguno);
        crearPermisoMonitorSiat(aula, recursoDatosPersonales, tipoPermisoNinguno);
        crearPermisoMonitorSiat(aula, recursoEstadisticas, tipoPermisoLectura);
        crearPermisoMonitorSiat(aula, recursoEstadisticasAcceso, tipoPermisoLectura);
        // Only two of the four actividades resources are listed for this role.
        // recursoEvaluarActividades and recursoCrearActividades get no entry here.
        crearPermisoMonitorSiat(aula, recursoActividades, tipoPermisoLectura);
        crearPermisoMonitorSiat(aula, recursoRecibirYEvaluarActividades, tipoPermisoLectura);
        crearPermisoMonitorSiat(aula, recursoFaq, tipoPermisoLectura);
        crearPermisoMonitorSiat(aula, recursoForoOpinion, tipoPermisoLectura);
        crearPermisoMonitorSiat(aula, recursoForoAsunto, tipoPermisoLectura);
        crearPermisoMonitorSiat(aula, recursoInformacion, tipoPermisoEscritura);
        crearPermisoMonitorSiat(aula, recursoInicio, tipoPermisoLectura);
        crearPermisoMonitorSiat(aula, recursoMaterial, tipoPermisoLectura);
        // Material adicional is Escritura here, while the aula list sets it to Ninguno. Enlaces, a
        // few lines below, is likewise Escritura here but only Lectura at aula level.
        crearPermisoMonitorSiat(aula, recursoMaterialAdicional, tipoPermisoEscritura);
        crearPermisoMonitorSiat(aula, recursoSoftware, tipoPermisoEscritura);
        crearPermisoMonitorSiat(aula, recursoBibliografia, tipoPermisoLectura);
        crearPermisoMonitorSiat(aula, recursoEnlaces, tipoPermisoEscritura);
        crearPermisoMonitorSiat(aula, recursoNoticias, tipoPermisoEscritura);
        crearPermisoMonitorSiat(aula, recursoPizarron, tipoPermisoLectura);
        crearPermisoMonitorSiat(aula, recursoSecretaria, tipoPermisoNinguno);
        crearPermisoMonitorSiat(aula, recursoContactos, tipoPermisoLectura);
        crearPermisoMonitorSiat(aula, recursoSeguimiento, tipoPermisoLectura);
        // From here to the end of the list, the calls match resource for resource and level for
        // level the closing block of the administrativo, responsable and director lists at both
        // levels and of cargarPermisosMonitorSIATAula. Changing this group in one of those lists
        // without the others makes the roles diverge.
        crearPermisoMonitorSiat(aula, recursoBuscarUsuario, tipoPermisoEscritura);
        crearPermisoMonitorSiat(aula, recursoListadoAlumnos, tipoPermisoEscritura);
        crearPermisoMonitorSiat(aula, recursoCargaAlumnsoDesdeArchivo, tipoPermisoEscritura);
        crearPermisoMonitorSiat(aula, recursoConfiguracionAula, tipoPermisoEscritura);
        crearPermisoMonitorSiat(aula, recursoAsignarMiembrosEquipoDocente, tipoPermisoEscritura);
        crearPermisoMonitorSiat(aula, recursoAsignarAlumnosComisiones, tipoPermisoEscritura);
        crearPermisoMonitorSiat(aula, recursoCrearComisiones, tipoPermisoEscritura);
        crearPermisoMonitorSiat(aula, recursoAgregarQuitarTipoUsuario, tipoPermisoEscritura);
    }
    
    public void cargarPermisosColaboradorAula(Aula aula){

    }

    public void cargarPermisosColaboradorComision(Aula aula){
        
    }

    
    public void cargarPermisosCoordinadorAula(Aula aula){

    }

    public void cargarPermisosCoordinadorComision(Aula aula){

    }

    /**
     * Administrativo at comision level gets Lectura on the four actividades resources, faq,
     * pizarron and material adicional. The aula list sets those to Ninguno or leaves them out.
     * Software, by contrast, goes from Escritura at aula level to Lectura here.
     */
    public void cargarPermisosAdministrativoComision(Aula aula){
        crearPermisoAdministrador(aula, recursoAlertas,tipoPermisoLectura);
        crearPermisoAdministrador(aula, recursoCalendario,tipoPermisoEscritura);
        crearPermisoAdministrador(aula, recursoChat,tipoPermisoNinguno);
        crearPermisoAdministrador(aula, recursoDatosPersonales,tipoPermisoNinguno);
        crearPermisoAdministrador(aula, recursoEstadisticas,tipoPermisoLectura);
        crearPermisoAdministrador(aula, recursoEstadisticasAcceso,tipoPermisoLectura);
        crearPermisoAdministrador(aula, recursoActividades,tipoPermisoLectura);
        crearPermisoAdministrador(aula, recursoRecibirYEvaluarActividades,tipoPermisoLectura);
        crearPermisoAdministrador(aula, recursoEvaluarActividades,tipoPermisoLectura);
        crearPermisoAdministrador(aula, recursoCrearActividades,tipoPermisoLectura);
        crearPermisoAdministrador(aula, recursoFaq,tipoPermisoLectura);
        crearPermisoAdministrador(aula, recursoForoOpinion,tipoPermisoLectura);
        crearPermisoAdministrador(aula, recursoForoAsunto,tipoPermisoLectura);
        crearPermisoAdministrador(aula, recursoInformacion,tipoPermisoEscritura);
        crearPermisoAdministrador(aula, recursoInicio,tipoPermisoLectura);
        crearPermisoAdministrador(aula, recursoMaterial,tipoPermisoEscritura);
        crearPermisoAdministrador(aula, recursoMaterialAdicional,tipoPermisoLectura);
        // Software is Lectura here but Escritura in cargarPermisosAdministrativoAula, so for this
        // resource the comision grant is lower than the aula one.
        crearPermisoAdministrador(aula, recursoSoftware,tipoPermisoLectura);
        crearPermisoAdministrador(aula, recursoBibliografia,tipoPermisoLectura);
        crearPermisoAdministrador(aula, recursoEnlaces,tipoPermisoLectura);
        crearPermisoAdministrador(aula, recursoNoticias,tipoPermisoEscritura);
        crearPermisoAdministrador(aula, recursoPizarron,tipoPermisoLectura);
        crearPermisoAdministrador(aula, recursoSecretaria,tipoPermisoNinguno);
        crearPermisoAdministrador(aula, recursoContactos,tipoPermisoEscritura);
        crearPermisoAdministrador(aula, recursoSeguimiento,tipoPermisoLectura);
        crearPermisoAdministrador(aula, recursoBuscarUsuario,tipoPermisoEscritura);
        crearPermisoAdministrador(aula, recursoListadoAlumnos,tipoPermisoEscritura);
        crearPermisoAdministrador(aula, recursoCargaAlumnsoDesdeArchivo,tipoPermisoEscritura);
        crearPermisoAdministrador(aula, recursoConfiguracionAula,tipoPermisoEscritura);
        crearPermisoAdministrador(aula, recursoAsignarMiembrosEquipoDocente,tipoPermisoEscritura);
        crearPermisoAdministrador(aula, recursoAsignarAlumnosComisiones,tipoPermisoEscritura);
        crearPermisoAdministrador(aula, recursoCrearComisiones,tipoPermisoEscritura);
        crearPermisoAdministrador(aula, recursoAgregarQuitarTipoUsuario,tipoPermisoEscritura);
    }

    /**
     * Matches cargarPermisosAdministrativoAula entry for entry and in the same order. The only
     * differences are material and contactos, which are Lectura here instead of Escritura. A
     * change to either list should be checked against the other.
     */
    public void cargarPermisosMonitorSIATAula(Aula aula){
        crearPermisoMonitorSiat(aula, recursoAlertas,tipoPermisoLectura);
        crearPermisoMonitorSiat(aula, recursoCalendario,tipoPermisoEscritura);
        crearPermisoMonitorSiat(aula, recursoChat,tipoPermisoNinguno);
        crearPermisoMonitorSiat(aula, recursoDatosPersonales,tipoPermisoNinguno);
        crearPermisoMonitorSiat(aula, recursoEstadisticas,tipoPermisoLectura);
        crearPermisoMonitorSiat(aula, recursoEstadisticasAcceso,tipoPermisoLectura);
        crearPermisoMonitorSiat(aula, recursoActividades,tipoPermisoNinguno);
        crearPermisoMonitorSiat(aula, recursoFaq,tipoPermisoNinguno);
        crearPermisoMonitorSiat(aula, recursoForoOpinion,tipoPermisoLectura);
        crearPermisoMonitorSiat(aula, recursoForoAsunto,tipoPermisoLectura);
        crearPermisoMonitorSiat(aula, recursoInformacion,tipoPermisoEscritura);
        crearPermisoMonitorSiat(aula, recursoInicio,tipoPermisoLectura);
        // Lectura on material, where the administrativo aula list grants Escritura.
        crearPermisoMonitorSiat(aula, recursoMaterial,tipoPermisoLectura);
        crearPermisoMonitorSiat(aula, recursoMaterialAdicional,tipoPermisoNinguno);
        crearPermisoMonitorSiat(aula, recursoSoftware,tipoPermisoEscritura);
        crearPermisoMonitorSiat(aula, recursoBibliografia,tipoPermisoLectura);
        crearPermisoMonitorSiat(aula, recursoEnlaces,tipoPermisoLectura);
        crearPermisoMonitorSiat(aula, recursoNoticias,tipoPermisoEscritura);
        crearPermisoMonitorSiat(aula, recursoPizarron,tipoPermisoNinguno);
        crearPermisoMonitorSiat(aula, recursoSecretaria,tipoPermisoNinguno);
        // Contactos is Lectura for this role at aula level. Administrativo, responsable, director
        // and docente all get Escritura on it at aula level.
        crearPermisoMonitorSiat(aula, recursoContactos,tipoPermisoLectura);
        crearPermisoMonitorSiat(aula, recursoSeguimiento,tipoPermisoLectura);
        crearPermisoMonitorSiat(aula, recursoBuscarUsuario,tipoPermisoEscritura);
        crearPermisoMonitorSiat(aula, recursoListadoAlumnos,tipoPermisoEscritura);
        crearPermisoMonitorSiat(aula, recursoCargaAlumnsoDesdeArchivo,tipoPermisoEscritura);
        crearPermisoMonitorSiat(aula, recursoConfiguracionAula,tipoPermisoEscritura);
        crearPermisoMonitorSiat(aula, recursoAsignarMiembrosEquipoDocente,tipoPermisoEscritura);
        crearPermisoMonitorSiat(aula, recursoAsignarAlumnosComisiones,tipoPermisoEscritura);
        crearPermisoMonitorSiat(aula, recursoCrearComisiones,tipoPermisoEscritura);
        crearPermisoMonitorSiat(aula, recursoAgregarQuitarTipoUsuario,tipoPermisoEscritura);
    }

    /**
     * Responsable at comision level gets Escritura on three of the actividades resources and
     * Lectura on recursoActividades itself. It also gets Escritura on most content resources.
     * Bibliografia and pizarron are Ninguno, and no datos personales entry is created.
     */
    public void cargarPermisosResponsableComision(Aula aula){
        crearPermisoResponsable(aula, recursoAlertas,tipoPermisoLectura);
        crearPermisoResponsable(aula, recursoCalendario,tipoPermisoEscritura);
        crearPermisoResponsable(aula, recursoChat,tipoPermisoNinguno);
        crearPermisoResponsable(aula, recursoEstadisticas,tipoPermisoLectura);
        crearPermisoResponsable(aula, recursoEstadisticasAcceso,tipoPermisoLectura);
        crearPermisoResponsable(aula, recursoActividades,tipoPermisoLectura);
        // The three actividades subresources are Escritura only for responsable and docente at
        // comision level. Asesor, administrativo, director and invitado get Lectura on them, as do
        // veedor and monitor for the ones they list.
        crearPermisoResponsable(aula, recursoRecibirYEvaluarActividades,tipoPermisoEscritura);
        crearPermisoResponsable(aula, recursoEvaluarActividades,tipoPermisoEscritura);
        crearPermisoResponsable(aula, recursoCrearActividades,tipoPermisoEscritura);
        crearPermisoResponsable(aula, recursoFaq,tipoPermisoEscritura);
        crearPermisoResponsable(aula, recursoForoOpinion,tipoPermisoEscritura);
        crearPermisoResponsable(aula, recursoForoAsunto,tipoPermisoEscritura);
        crearPermisoResponsable(aula, recursoInformacion,tipoPermisoEscritura);
        crearPermisoResponsable(aula, recursoInicio,tipoPermisoLectura);
        crearPermisoResponsable(aula, recursoMaterial,tipoPermisoEscritura);
        // Bibliografia is Ninguno here, and cargarPermisosResponsableAula creates no bibliografia
        // entry at all. Responsable therefore gets neither Lectura nor Escritura on it from either
        // list.
        crearPermisoResponsable(aula, recursoBibliografia,tipoPermisoNinguno);
        crearPermisoResponsable(aula, recursoEnlaces,tipoPermisoEscritura);
        crearPermisoResponsable(aula, recursoSoftware,tipoPermisoEscritura);
        crearPermisoResponsable(aula, recursoMaterialAdicional,tipoPermisoEscritura);
        crearPermisoResponsable(aula, recursoNoticias,tipoPermisoEscritura);
        crearPermisoResponsable(aula, recursoPizarron,tipoPermisoNinguno);
        crearPermisoResponsable(aula, recursoSecretaria,tipoPermisoNinguno);
        crearPermisoResponsable(aula, recursoContactos,tipoPermisoEscritura);
        crearPermisoResponsable(aula, recursoSeguimiento,tipoPermisoLectura);
        crearPermisoResponsable(aula, recursoBuscarUsuario,tipoPermisoEscritura);
        crearPermisoResponsable(aula, recursoListadoAlumnos,tipoPermisoEscritura);
        crearPermisoResponsable(aula, recursoCargaAlumnsoDesdeArchivo,tipoPermisoEscritura);
        crearPermisoResponsable(aula, recursoConfiguracionAula,tipoPermisoEscritura);
        crearPermisoResponsable(aula, recursoAsignarMiembrosEquipoDocente,tipoPermisoEscritura);
        crearPermisoResponsable(aula, recursoAsignarAlumnosComisiones,tipoPermisoEscritura);
        crearPermisoResponsable(aula, recursoCrearComisiones,tipoPermisoEscritura);
        crearPermisoResponsable(aula, recursoAgregarQuitarTipoUsuario,tipoPermisoEscritura);
    }

    /**
     * Director at comision level is mostly Lectura on content. It has Escritura only on
     * calendario, material, contactos and the eight user and structure resources. Unlike the aula
     * list, it also covers the actividades group, material adicional and pizarron, all at Lectura.
     */
    public void cargarPermisosDirectorComision(Aula aula){
        crearPermisoDirector(aula, recursoAlertas,tipoPermisoLectura);
        // Escritura on calendario at this level, while cargarPermisosDirectorAula sets it to
        // Lectura.
        crearPermisoDirector(aula, recursoCalendario,tipoPermisoEscritura);
        crearPermisoDirector(aula, recursoChat,tipoPermisoNinguno);
        crearPermisoDirector(aula, recursoEstadisticas,tipoPermisoLectura);
        crearPermisoDirector(aula, recursoEstadisticasAcceso,tipoPermisoLectura);
        crearPermisoDirector(aula, recursoActividades,tipoPermisoLectura);
        crearPermisoDirector(aula, recursoRecibirYEvaluarActividades,tipoPermisoLectura);
        crearPermisoDirector(aula, recursoEvaluarActividades,tipoPermisoLectura);
        crearPermisoDirector(aula, recursoCrearActividades,tipoPermisoLectura);
        crearPermisoDirector(aula, recursoFaq,tipoPermisoLectura);
        crearPermisoDirector(aula, recursoForoOpinion,tipoPermisoLectura);
        crearPermisoDirector(aula, recursoForoAsunto,tipoPermisoLectura);
        crearPermisoDirector(aula, recursoInformacion,tipoPermisoLectura);
        crearPermisoDirector(aula, recursoInicio,tipoPermisoLectura);
        crearPermisoDirector(aula, recursoMaterial,tipoPermisoEscritura);
        crearPermisoDirector(aula, recursoBibliografia,tipoPermisoLectura);
        crearPermisoDirector(aula, recursoEnlaces,tipoPermisoLectura);
        crearPermisoDirector(aula, recursoSoftware,tipoPermisoLectura);
        crearPermisoDirector(aula, recursoMaterialAdicional,tipoPermisoLectura);
        crearPermisoDirector(aula, recursoNoticias,tipoPermisoLectura);
        crearPermisoDirector(aula, recursoPizarron,tipoPermisoLectura);
        crearPermisoDirector(aula, recursoContactos,tipoPermisoEscritura);
        // Neither director list creates an entry for secretaria or datos personales.
        // Administrativo, by contrast, sets both to Ninguno at each level.
        crearPermisoDirector(aula, recursoSeguimiento,tipoPermisoLectura);
        crearPermisoDirector(aula, recursoBuscarUsuario,tipoPermisoEscritura);
        crearPermisoDirector(aula, recursoListadoAlumnos,tipoPermisoEscritura);
        crearPermisoDirector(aula, recursoCargaAlumnsoDesdeArchivo,tipoPermisoEscritura);
        crearPermisoDirector(aula, recursoConfiguracionAula,tipoPermisoEscritura);
        crearPermisoDirector(aula, recursoAsignarMiembrosEquipoDocente,tipoPermisoEscritura);
        crearPermisoDirector(aula, recursoAsignarAlumnosComisiones,tipoPermisoEscritura);
        crearPermisoDirector(aula, recursoCrearComisiones,tipoPermisoEscritura);
        crearPermisoDirector(aula, recursoAgregarQuitarTipoUsuario,tipoPermisoEscritura);
    }


    /**
     * Alumno at comision level has Escritura only on the opinion forum and
     * recursoEnviarActividadesYVerCalificaciones, and Lectura on actividades and most content.
     * Estadisticas, estadisticas de acceso, pizarron and secretaria are Ninguno. The list has no
     * chat or datos personales entry, while the aula list sets chat to Ninguno.
     */
    public void cargarPermisosAlumnoComision(Aula aula){
        crearPermisoAlumno(aula, recursoAlertas,tipoPermisoLectura);
        crearPermisoAlumno(aula, recursoCalendario,tipoPermisoLectura);
        crearPermisoAlumno(aula, recursoEstadisticas,tipoPermisoNinguno);
        crearPermisoAlumno(aula, recursoEstadisticasAcceso,tipoPermisoNinguno);
        crearPermisoAlumno(aula, recursoActividades,tipoPermisoLectura);
        // Escritura here but Ninguno in cargarPermisosAlumnoAula. recursoActividades likewise goes
        // from Ninguno there to Lectura here.
        crearPermisoAlumno(aula, recursoEnviarActividadesYVerCalificaciones,tipoPermisoEscritura);
        crearPermisoAlumno(aula, recursoFaq,tipoPermisoLectura);
        crearPermisoAlumno(aula, recursoForoOpinion,tipoPermisoEscritura);
        crearPermisoAlumno(aula, recursoForoAsunto,tipoPermisoLectura);
        crearPermisoAlumno(aula, recursoInformacion,tipoPermisoLectura);
        crearPermisoAlumno(aula, recursoInicio,tipoPermisoLectura);
        crearPermisoAlumno(aula, recursoMaterial,tipoPermisoLectura);
        crearPermisoAlumno(aula, recursoBibliografia,tipoPermisoLectura);
        crearPermisoAlumno(aula, recursoEnlaces,tipoPermisoLectura);
        crearPermisoAlumno(aula, recursoSoftware,tipoPermisoLectura);
        // Material adicional is Lectura here but Ninguno at aula level.
        crearPermisoAlumno(aula, recursoMaterialAdicional,tipoPermisoLectura);
        crearPermisoAlumno(aula, recursoNoticias,tipoPermisoLectura);
        crearPermisoAlumno(aula, recursoPizarron,tipoPermisoNinguno);
        crearPermisoAlumno(aula, recursoSecretaria,tipoPermisoNinguno);
        crearPermisoAlumno(aula, recursoContactos,tipoPermisoLectura);
        crearPermisoAlumno(aula, recursoSeguimiento,tipoPermisoLectura);

    }

    /**
     * Administrativo at aula level has Escritura on calendario, informacion, material, software,
     * noticias, contactos and the eight user and structure resources. Actividades, faq, material
     * adicional, pizarron, chat, datos personales and secretaria are Ninguno. The three
     * actividades subresources, which the comision list includes, get no entry here.
     */
    public void cargarPermisosAdministrativoAula(Aula aula){
        crearPermisoAdministrador(aula, recursoAlertas,tipoPermisoLectura);
        crearPermisoAdministrador(aula, recursoCalendario,tipoPermisoEscritura);
        crearPermisoAdministrador(aula, recursoChat,tipoPermisoNinguno);
        crearPermisoAdministrador(aula, recursoDatosPersonales,tipoPermisoNinguno);
        crearPermisoAdministrador(aula, recursoEstadisticas,tipoPermisoLectura);
        crearPermisoAdministrador(aula, recursoEstadisticasAcceso,tipoPermisoLectura);
        crearPermisoAdministrador(aula, recursoActividades,tipoPermisoNinguno);
        crearPermisoAdministrador(aula, recursoFaq,tipoPermisoNinguno);
        crearPermisoAdministrador(aula, recursoForoOpinion,tipoPermisoLectura);
        crearPermisoAdministrador(aula, recursoForoAsunto,tipoPermisoLectura);
        crearPermisoAdministrador(aula, recursoInformacion,tipoPermisoEscritura);
        crearPermisoAdministrador(aula, recursoInicio,tipoPermisoLectura);
        crearPermisoAdministrador(aula, recursoMaterial,tipoPermisoEscritura);
        crearPermisoAdministrador(aula, recursoMaterialAdicional,tipoPermisoNinguno);
        crearPermisoAdministrador(aula, recursoSoftware,tipoPermisoEscritura);
        crearPermisoAdministrador(aula, recursoBibliografia,tipoPermisoLectura);
        crearPermisoAdministrador(aula, recursoEnlaces,tipoPermisoLectura);
        crearPermisoAdministrador(aula, recursoNoticias,tipoPermisoEscritura);
        crearPermisoAdministrador(aula, recursoPizarron,tipoPermisoNinguno);
        crearPermisoAdministrador(aula, recursoSecretaria,tipoPermisoNinguno);
        crearPermisoAdministrador(aula, recursoContactos,tipoPermisoEscritura);
        crearPermisoAdministrador(aula, recursoSeguimiento,tipoPermisoLectura);
        crearPermisoAdministrador(aula, recursoBuscarUsuario,tipoPermisoEscritura);
        crearPermisoAdministrador(aula, recursoListadoAlumnos,tipoPermisoEscritura);
        crearPermisoAdministrador(aula, recursoCargaAlumnsoDesdeArchivo,tipoPermisoEscritura);
        crearPermisoAdministrador(aula, recursoConfiguracionAula,tipoPermisoEscritura);
        crearPermisoAdministrador(aula, recursoAsignarMiembrosEquipoDocente,tipoPermisoEscritura);
        crearPermisoAdministrador(aula, recursoAsignarAlumnosComisiones,tipoPermisoEscritura);
        crearPermisoAdministrador(aula, recursoCrearComisiones,tipoPermisoEscritura);
        crearPermisoAdministrador(aula, recursoAgregarQuitarTipoUsuario,tipoPermisoEscritura);
    }

    /**
     * Called from cargarPermisosAula; cargarPermisosComision has no counterpart for this role.
     * Escritura goes to informacion, material, software and noticias. Alertas, calendario, inicio,
     * bibliografia, enlaces, contactos and seguimiento are Lectura, and every other resource
     * listed, including estadisticas, both forums and actividades, is Ninguno. None of the eight
     * user and structure resources is listed.
     */
    public void cargarPermisosAdministradorMaterialesAula(Aula aula){
        crearPermisoAdministradorMateriales(aula, recursoAlertas,tipoPermisoLectura);
        crearPermisoAdministradorMateriales(aula, recursoCalendario,tipoPermisoLectura);
        crearPermisoAdministradorMateriales(aula, recursoChat,tipoPermisoNinguno);
        crearPermisoAdministradorMateriales(aula, recursoDatosPersonales,tipoPermisoNinguno);
        crearPermisoAdministradorMateriales(aula, recursoEstadisticas,tipoPermisoNinguno);
        crearPermisoAdministradorMateriales(aula, recursoEstadisticasAcceso,tipoPermisoNinguno);
        crearPermisoAdministradorMateriales(aula, recursoActividades,tipoPermisoNinguno);
        crearPermisoAdministradorMateriales(aula, recursoFaq,tipoPermisoNinguno);
        crearPermisoAdministradorMateriales(aula, recursoForoOpinion,tipoPermisoNinguno);
        crearPermisoAdministradorMateriales(aula, recursoForoAsunto,tipoPermisoNinguno);
        crearPermisoAdministradorMateriales(aula, recursoInformacion,tipoPermisoEscritura);
        crearPermisoAdministradorMateriales(aula, recursoInicio,tipoPermisoLectura);
        crearPermisoAdministradorMateriales(aula, recursoMaterial,tipoPermisoEscritura);
        crearPermisoAdministradorMateriales(aula, recursoMaterialAdicional,tipoPermisoNinguno);
        crearPermisoAdministradorMateriales(aula, recursoSoftware,tipoPermisoEscritura);
        crearPermisoAdministradorMateriales(aula, recursoBibliografia,tipoPermisoLectura);
        crearPermisoAdministradorMateriales(aula, recursoEnlaces,tipoPermisoLectura);
        crearPermisoAdministradorMateriales(aula, recursoNoticias,tipoPermisoEscritura);
        crearPermisoAdministradorMateriales(aula, recursoPizarron,tipoPermisoNinguno);
        crearPermisoAdministradorMateriales(aula, recursoSecretaria,tipoPermisoNinguno);
        crearPermisoAdministradorMateriales(aula, recursoContactos,tipoPermisoLectura);
        crearPermisoAdministradorMateriales(aula, recursoSeguimiento,tipoPermisoLectura);

    }

    
   public void cargarPermisosTutorComision(Aula aula){

    }
   
    /**
     * Docente at comision level has Escritura on the three actividades subresources and on most
     * content. Informacion is only Lectura here, and material adicional is Escritura here but
     * Ninguno at aula level. The list has no pizarron or datos personales entry.
     */
    public void cargarPermisosDocenteComision(Aula aula){
        crearPermisoDocente(aula, recursoAlertas,tipoPermisoLectura);
        crearPermisoDocente(aula, recursoCalendario,tipoPermisoEscritura);
        crearPermisoDocente(aula, recursoChat,tipoPermisoNinguno);
        crearPermisoDocente(aula, recursoEstadisticas,tipoPermisoLectura);
        crearPermisoDocente(aula, recursoEstadisticasAcceso,tipoPermisoLectura);
        crearPermisoDocente(aula, recursoActividades,tipoPermisoLectura);
        crearPermisoDocente(aula, recursoRecibirYEvaluarActividades,tipoPermisoEscritura);
        crearPermisoDocente(aula, recursoEvaluarActividades,tipoPermisoEscritura);
        crearPermisoDocente(aula, recursoCrearActividades,tipoPermisoEscritura);
        crearPermisoDocente(aula, recursoFaq,tipoPermisoEscritura);
        crearPermisoDocente(aula, recursoForoOpinion,tipoPermisoEscritura);
        crearPermisoDocente(aula, recursoForoAsunto,tipoPermisoEscritura);
        // Informacion drops to Lectura here from the Escritura it gets in
        // cargarPermisosDocenteAula.
        crearPermisoDocente(aula, recursoInformacion,tipoPermisoLectura);
        crearPermisoDocente(aula, recursoInicio,tipoPermisoLectura);
        crearPermisoDocente(aula, recursoMaterial,tipoPermisoEscritura);
        crearPermisoDocente(aula, recursoBibliografia,tipoPermisoEscritura);
        crearPermisoDocente(aula, recursoEnlaces,tipoPermisoEscritura);
        crearPermisoDocente(aula, recursoSoftware,tipoPermisoEscritura);
        crearPermisoDocente(aula, recursoMaterialAdicional,tipoPermisoEscritura);
        crearPermisoDocente(aula, recursoNoticias,tipoPermisoEscritura);
        crearPermisoDocente(aula, recursoSecretaria,tipoPermisoNinguno);
        crearPermisoDocente(aula, recursoContactos,tipoPermisoEscritura);
        crearPermisoDocente(aula, recursoSeguimiento,tipoPermisoLectura);
    }
    
    /**
     * Invitado at comision level is Lectura on everything it lists except three cases. The opinion
     * forum is Escritura, and chat, datos personales and secretaria are Ninguno.
     */
    public void cargarPermisosInvitadoComision(Aula aula){
        crearPermisoInvitado(aula, recursoAlertas,tipoPermisoLectura);
        crearPermisoInvitado(aula, recursoCalendario,tipoPermisoLectura);
        crearPermisoInvitado(aula, recursoChat,tipoPermisoNinguno);
        crearPermisoInvitado(aula, recursoDatosPersonales,tipoPermisoNinguno);
        crearPermisoInvitado(aula, recursoEstadisticas,tipoPermisoLectura);
        crearPermisoInvitado(aula, recursoEstadisticasAcceso,tipoPermisoLectura);
        crearPermisoInvitado(aula, recursoActividades,tipoPermisoLectura);
        crearPermisoInvitado(aula, recursoRecibirYEvaluarActividades,tipoPermisoLectura);
        crearPermisoInvitado(aula, recursoEvaluarActividades,tipoPermisoLectura);
        crearPermisoInvitado(aula, recursoCrearActividades,tipoPermisoLectura);
        // Faq, and pizarron further down, are Lectura here but Ninguno in
        // cargarPermisosInvitadoAula. The actividades group above has no entry at aula level.
        crearPermisoInvitado(aula, recursoFaq,tipoPermisoLectura);
        crearPermisoInvitado(aula, recursoForoOpinion,tipoPermisoEscritura);
        crearPermisoInvitado(aula, recursoForoAsunto,tipoPermisoLectura);
        crearPermisoInvitado(aula, recursoInformacion,tipoPermisoLectura);
        crearPermisoInvitado(aula, recursoInicio,tipoPermisoLectura);
        crearPermisoInvitado(aula, recursoMaterial,tipoPermisoLectura);
        crearPermisoInvitado(aula, recursoBibliografia,tipoPermisoLectura);
        crearPermisoInvitado(aula, recursoEnlaces,tipoPermisoLectura);
        crearPermisoInvitado(aula, recursoSoftware,tipoPermisoLectura);
        crearPermisoInvitado(aula, recursoMaterialAdicional,tipoPermisoLectura);
        crearPermisoInvitado(aula, recursoNoticias,tipoPermisoLectura);
        crearPermisoInvitado(aula, recursoPizarron,tipoPermisoLectura);
        crearPermisoInvitado(aula, recursoSecretaria,tipoPermisoNinguno);
        crearPermisoInvitado(aula, recursoContactos,tipoPermisoLectura);
        crearPermisoInvitado(aula, recursoSeguimiento,tipoPermisoLectura);
    }
    
    /**
     * Veedor at comision level gets Lectura on nearly everything, including chat,
     * recursoActividades, recursoRecibirYEvaluarActividades and recursoCalificacionesVistaTutor.
     * Secretaria and seguimiento are Ninguno.
     */
    public void cargarPermisosVeedorComision(Aula aula){
        crearPermisoVeedor(aula, recursoAlertas,tipoPermisoLectura);
        crearPermisoVeedor(aula, recursoCalendario,tipoPermisoLectura);
        crearPermisoVeedor(aula, recursoChat,tipoPermisoLectura);
        // Among the loaders defined in this class, veedor is the only role given Escritura on
        // datos personales, at both levels. Every other role that lists it sets Ninguno.
        crearPermisoVeedor(aula, recursoDatosPersonales,tipoPermisoEscritura);
        crearPermisoVeedor(aula, recursoEstadisticas,tipoPermisoLectura);
        crearPermisoVeedor(aula, recursoEstadisticasAcceso,tipoPermisoLectura);
        crearPermisoVeedor(aula, recursoFaq,tipoPermisoLectura);
        crearPermisoVeedor(aula, recursoForoOpinion,tipoPermisoLectura);
        crearPermisoVeedor(aula, recursoForoAsunto,tipoPermisoLectura);
        crearPermisoVeedor(aula, recursoInformacion,tipoPermisoLectura);
        crearPermisoVeedor(aula, recursoInicio,tipoPermisoLectura);
        crearPermisoVeedor(aula, recursoMaterial,tipoPermisoLectura);
        crearPermisoVeedor(aula, recursoBibliografia,tipoPermisoLectura);
        crearPermisoVeedor(aula, recursoEnlaces,tipoPermisoLectura);
        crearPermisoVeedor(aula, recursoSoftware,tipoPermisoLectura);
        crearPermisoVeedor(aula, recursoMaterialAdicional,tipoPermisoLectura);
        crearPermisoVeedor(aula, recursoActividades,tipoPermisoLectura);
        crearPermisoVeedor(aula, recursoRecibirYEvaluarActividades,tipoPermisoLectura);
        crearPermisoVeedor(aula, recursoCalificacionesVistaTutor,tipoPermisoLectura);
        crearPermisoVeedor(aula, recursoNoticias,tipoPermisoLectura);
        crearPermisoVeedor(aula, recursoPizarron,tipoPermisoLectura);
        crearPermisoVeedor(aula, recursoSecretaria,tipoPermisoNinguno);
        crearPermisoVeedor(aula, recursoContactos,tipoPermisoLectura);
        // Seguimiento is Ninguno for veedor at both levels. Every other role that lists
        // seguimiento in this class gets Lectura.
        crearPermisoVeedor(aula, recursoSeguimiento,tipoPermisoNinguno);
    }

    /**
     * The shortest list among the loaders here: six resources, all at Lectura. There is nothing
     * for calendario, the forums, contactos or any of the user and structure resources.
     */
    public void cargarPermisosLectorAula(Aula aula){
        crearPermisoLector(aula, recursoAlertas,tipoPermisoLectura);
        crearPermisoLector(aula, recursoInicio,tipoPermisoLectura);
        crearPermisoLector(aula, recursoMaterial,tipoPermisoLectura);
        crearPermisoLector(aula, recursoBibliografia,tipoPermisoLectura);
        crearPermisoLector(aula, recursoEnlaces,tipoPermisoLectura);
        crearPermisoLector(aula, recursoSeguimiento,tipoPermisoLectura);
    }
    

    /**
     * Lector at comision level repeats the aula list and adds material adicional at read level.
     */
    public void cargarPermisosLectorComision(Aula aula){
        // Entries follow the aula list's order, with the extra resource placed just before
        // seguimiento. Every level in the list is Lectura.
        crearPermisoLector(aula, recursoAlertas,tipoPermisoLectura);
        crearPermisoLector(aula, recursoInicio,tipoPermisoLectura);
        crearPermisoLector(aula, recursoMaterial,tipoPermisoLectura);
        crearPermisoLector(aula, recursoBibliografia,tipoPermisoLectura);
        crearPermisoLector(aula, recursoEnlaces,tipoPermisoLectura);
        crearPermisoLector(aula, recursoMaterialAdicional,tipoPermisoLectura);
        crearPermisoLector(aula, recursoSeguimiento,tipoPermisoLectura);
    }

  
    /**
     * Same resources and order as cargarPermisosVeedorComision, minus
     * recursoCalificacionesVistaTutor. Actividades, recibir y evaluar actividades and pizarron are
     * lowered to Ninguno. Chat stays Lectura and datos personales stays Escritura.
     */
    public void cargarPermisosVeedorAula(Aula aula){
        crearPermisoVeedor(aula, recursoAlertas,tipoPermisoLectura);
        crearPermisoVeedor(aula, recursoCalendario,tipoPermisoLectura);
        crearPermisoVeedor(aula, recursoChat,tipoPermisoLectura);
        crearPermisoVeedor(aula, recursoDatosPersonales,tipoPermisoEscritura);
        crearPermisoVeedor(aula, recursoEstadisticas,tipoPermisoLectura);
        crearPermisoVeedor(aula, recursoEstadisticasAcceso,tipoPermisoLectura);
        crearPermisoVeedor(aula, recursoFaq,tipoPermisoLectura);
        crearPermisoVeedor(aula, recursoForoOpinion,tipoPermisoLectura);
        crearPermisoVeedor(aula, recursoForoAsunto,tipoPermisoLectura);
        crearPermisoVeedor(aula, recursoInformacion,tipoPermisoLectura);
        crearPermisoVeedor(aula, recursoInicio,tipoPermisoLectura);
        crearPermisoVeedor(aula, recursoMaterial,tipoPermisoLectura);
        crearPermisoVeedor(aula, recursoBibliografia,tipoPermisoLectura);
        crearPermisoVeedor(aula, recursoEnlaces,tipoPermisoLectura);
        crearPermisoVeedor(aula, recursoSoftware,tipoPermisoLectura);
        crearPermisoVeedor(aula, recursoMaterialAdicional,tipoPermisoLectura);
        crearPermisoVeedor(aula, recursoActividades,tipoPermisoNinguno);
        crearPermisoVeedor(aula, recursoRecibirYEvaluarActividades,tipoPermisoNinguno);
        crearPermisoVeedor(aula, recursoNoticias,tipoPermisoLectura);
        crearPermisoVeedor(aula, recursoPizarron,tipoPermisoNinguno);
        crearPermisoVeedor(aula, recursoSecretaria,tipoPermisoNinguno);
        crearPermisoVeedor(aula, recursoContactos,tipoPermisoLectura);
        crearPermisoVeedor(aula, recursoSeguimiento,tipoPermisoNinguno);
    }

    /**
     * Responsable at aula level has Escritura on calendario, faq, both forums, informacion,
     * material, enlaces, software, noticias, contactos and the eight user and structure resources.
     * Bibliografia, material adicional, pizarron and the actividades group get no entry, although
     * the comision list sets them.
     */
    public void cargarPermisosResponsableAula(Aula aula){
        crearPermisoResponsable(aula, recursoAlertas,tipoPermisoLectura);
        crearPermisoResponsable(aula, recursoCalendario,tipoPermisoEscritura);
        crearPermisoResponsable(aula, recursoChat,tipoPermisoNinguno);
        crearPermisoResponsable(aula, recursoEstadisticas,tipoPermisoLectura);
        crearPermisoResponsable(aula, recursoEstadisticasAcceso,tipoPermisoLectura);
        crearPermisoResponsable(aula, recursoFaq,tipoPermisoEscritura);
        crearPermisoResponsable(aula, recursoForoOpinion,tipoPermisoEscritura);
        crearPermisoResponsable(aula, recursoForoAsunto,tipoPermisoEscritura);
        crearPermisoResponsable(aula, recursoInformacion,tipoPermisoEscritura);
        crearPermisoResponsable(aula, recursoInicio,tipoPermisoLectura);
        crearPermisoResponsable(aula, recursoMaterial,tipoPermisoEscritura);
        crearPermisoResponsable(aula, recursoEnlaces,tipoPermisoEscritura);
        crearPermisoResponsable(aula, recursoSoftware,tipoPermisoEscritura);
        crearPermisoResponsable(aula, recursoNoticias,tipoPermisoEscritura);
        crearPermisoResponsable(aula, recursoSecretaria,tipoPermisoNinguno);
        crearPermisoResponsable(aula, recursoContactos,tipoPermisoEscritura);
        crearPermisoResponsable(aula, recursoSeguimiento,tipoPermisoLectura);
        crearPermisoResponsable(aula, recursoBuscarUsuario,tipoPermisoEscritura);
        crearPermisoResponsable(aula, recursoListadoAlumnos,tipoPermisoEscritura);
        crearPermisoResponsable(aula, recursoCargaAlumnsoDesdeArchivo,tipoPermisoEscritura);
        crearPermisoResponsable(aula, recursoConfiguracionAula,tipoPermisoEscritura);
        crearPermisoResponsable(aula, recursoAsignarMiembrosEquipoDocente,tipoPermisoEscritura);
        crearPermisoResponsable(aula, recursoAsignarAlumnosComisiones,tipoPermisoEscritura);
        crearPermisoResponsable(aula, recursoCrearComisiones,tipoPermisoEscritura);
        crearPermisoResponsable(aula, recursoAgregarQuitarTipoUsuario,tipoPermisoEscritura);
    }

  
    public void cargarPermisosTutorAula(Aula aula){
 
    }
    /**
     * Docente at aula level has Escritura on calendario, faq, both forums, informacion, material,
     * bibliografia, enlaces, software, noticias and contactos. Chat, material adicional, pizarron
     * and secretaria are Ninguno. Unlike responsable, docente has none of the eight user and
     * structure resources listed.
     */
    public void cargarPermisosDocenteAula(Aula aula){
        crearPermisoDocente(aula, recursoAlertas,tipoPermisoLectura);
        crearPermisoDocente(aula, recursoCalendario,tipoPermisoEscritura);
        crearPermisoDocente(aula, recursoChat,tipoPermisoNinguno);
        crearPermisoDocente(aula, recursoEstadisticas,tipoPermisoLectura);
        crearPermisoDocente(aula, recursoEstadisticasAcceso,tipoPermisoLectura);
        crearPermisoDocente(aula, recursoFaq,tipoPermisoEscritura);
        crearPermisoDocente(aula, recursoForoOpinion,tipoPermisoEscritura);
        crearPermisoDocente(aula, recursoForoAsunto,tipoPermisoEscritura);
        crearPermisoDocente(aula, recursoInformacion,tipoPermisoEscritura);
        crearPermisoDocente(aula, recursoInicio,tipoPermisoLectura);
        crearPermisoDocente(aula, recursoMaterial,tipoPermisoEscritura);
        crearPermisoDocente(aula, recursoBibliografia,tipoPermisoEscritura);
        crearPermisoDocente(aula, recursoEnlaces,tipoPermisoEscritura);
        crearPermisoDocente(aula, recursoSoftware,tipoPermisoEscritura);
        crearPermisoDocente(aula, recursoMaterialAdicional,tipoPermisoNinguno);
        crearPermisoDocente(aula, recursoNoticias,tipoPermisoEscritura);
        crearPermisoDocente(aula, recursoPizarron,tipoPermisoNinguno);
        crearPermisoDocente(aula, recursoSecretaria,tipoPermisoNinguno);
        crearPermisoDocente(aula, recursoContactos,tipoPermisoEscritura);
        crearPermisoDocente(aula, recursoSeguimiento,tipoPermisoLectura);
    }
 
    /**
     * Invitado at aula level gets Lectura on content and Escritura only on the opinion forum.
     * Chat, datos personales, faq, pizarron and secretaria are Ninguno, and no actividades
     * resource is listed.
     */
    public void cargarPermisosInvitadoAula(Aula aula){
        crearPermisoInvitado(aula, recursoAlertas,tipoPermisoLectura);
        crearPermisoInvitado(aula, recursoCalendario,tipoPermisoLectura);
        crearPermisoInvitado(aula, recursoChat,tipoPermisoNinguno);
        crearPermisoInvitado(aula, recursoDatosPersonales,tipoPermisoNinguno);
        crearPermisoInvitado(aula, recursoEstadisticas,tipoPermisoLectura);
        crearPermisoInvitado(aula, recursoEstadisticasAcceso,tipoPermisoLectura);
        crearPermisoInvitado(aula, recursoFaq,tipoPermisoNinguno);
        crearPermisoInvitado(aula, recursoForoOpinion,tipoPermisoEscritura);
        crearPermisoInvitado(aula, recursoForoAsunto,tipoPermisoLectura);
        crearPermisoInvitado(aula, recursoInformacion,tipoPermisoLectura);
        crearPermisoInvitado(aula, recursoInicio,tipoPermisoLectura);
        crearPermisoInvitado(aula, recursoMaterial,tipoPermisoLectura);
        crearPermisoInvitado(aula, recursoBibliografia,tipoPermisoLectura);
        crearPermisoInvitado(aula, recursoEnlaces,tipoPermisoLectura);
        crearPermisoInvitado(aula, recursoSoftware,tipoPermisoLectura);
        crearPermisoInvitado(aula, recursoMaterialAdicional,tipoPermisoLectura);
        crearPermisoInvitado(aula, recursoNoticias,tipoPermisoLectura);
        crearPermisoInvitado(aula, recursoPizarron,tipoPermisoNinguno);
        crearPermisoInvitado(aula, recursoSecretaria,tipoPermisoNinguno);
        crearPermisoInvitado(aula, recursoContactos,tipoPermisoLectura);
        crearPermisoInvitado(aula, recursoSeguimiento,tipoPermisoLectura);
    }
 
  
    /**
     * Director at aula level has Escritura only on material, contactos and the eight user and
     * structure resources. Calendario is Lectura here, though the comision list makes it
     * Escritura. Actividades, material adicional and pizarron have no entry.
     */
    public void cargarPermisosDirectorAula(Aula aula){
        crearPermisoDirector(aula, recursoAlertas,tipoPermisoLectura);
        crearPermisoDirector(aula, recursoCalendario,tipoPermisoLectura);
        crearPermisoDirector(aula, recursoChat,tipoPermisoNinguno);
        crearPermisoDirector(aula, recursoEstadisticas,tipoPermisoLectura);
        crearPermisoDirector(aula, recursoEstadisticasAcceso,tipoPermisoLectura);
        crearPermisoDirector(aula, recursoFaq,tipoPermisoLectura);
        crearPermisoDirector(aula, recursoForoOpinion,tipoPermisoLectura);
        crearPermisoDirector(aula, recursoForoAsunto,tipoPermisoLectura);
        crearPermisoDirector(aula, recursoInformacion,tipoPermisoLectura);
        crearPermisoDirector(aula, recursoInicio,tipoPermisoLectura);
        crearPermisoDirector(aula, recursoMaterial,tipoPermisoEscritura);
        crearPermisoDirector(aula, recursoBibliografia,tipoPermisoLectura);
        crearPermisoDirector(aula, recursoEnlaces,tipoPermisoLectura);
        crearPermisoDirector(aula, recursoSoftware,tipoPermisoLectura);
        crearPermisoDirector(aula, recursoNoticias,tipoPermisoLectura);
        crearPermisoDirector(aula, recursoContactos,tipoPermisoEscritura);
        crearPermisoDirector(aula, recursoSeguimiento,tipoPermisoLectura);
        crearPermisoDirector(aula, recursoBuscarUsuario,tipoPermisoEscritura);
        crearPermisoDirector(aula, recursoListadoAlumnos,tipoPermisoEscritura);
        crearPermisoDirector(aula, recursoCargaAlumnsoDesdeArchivo,tipoPermisoEscritura);
        crearPermisoDirector(aula, recursoConfiguracionAula,tipoPermisoEscritura);
        crearPermisoDirector(aula, recursoAsignarMiembrosEquipoDocente,tipoPermisoEscritura);
        crearPermisoDirector(aula, recursoAsignarAlumnosComisiones,tipoPermisoEscritura);
        crearPermisoDirector(aula, recursoCrearComisiones,tipoPermisoEscritura);
        crearPermisoDirector(aula, recursoAgregarQuitarTipoUsuario,tipoPermisoEscritura);
    }
 
    /**
     * Alumno at aula level has Escritura only on the opinion forum. Recursoactividades,
     * recursoEnviarActividadesYVerCalificaciones, material adicional, estadisticas, chat, pizarron
     * and secretaria are all Ninguno. As a result, recursoEnviarActividadesYVerCalificaciones is
     * Escritura only in cargarPermisosAlumnoComision.
     */
    public void cargarPermisosAlumnoAula(Aula aula){
        crearPermisoAlumno(aula, recursoAlertas,tipoPermisoLectura);
        crearPermisoAlumno(aula, recursoCalendario,tipoPermisoLectura);
        crearPermisoAlumno(aula, recursoChat,tipoPermisoNinguno);
        crearPermisoAlumno(aula, recursoEstadisticas,tipoPermisoNinguno);
        crearPermisoAlumno(aula, recursoEstadisticasAcceso,tipoPermisoNinguno);
        crearPermisoAlumno(aula, recursoActividades,tipoPermisoNinguno);
        crearPermisoAlumno(aula, recursoEnviarActividadesYVerCalificaciones,tipoPermisoNinguno);
        crearPermisoAlumno(aula, recursoFaq,tipoPermisoLectura);
        crearPermisoAlumno(aula, recursoForoOpinion,tipoPermisoEscritura);
        crearPermisoAlumno(aula, recursoForoAsunto,tipoPermisoLectura);
        crearPermisoAlumno(aula, recursoInformacion,tipoPermisoLectura);
        crearPermisoAlumno(aula, recursoInicio,tipoPermisoLectura);
        crearPermisoAlumno(aula, recursoMaterial,tipoPermisoLectura);
        crearPermisoAlumno(aula, recursoBibliografia,tipoPermisoLectura);
        crearPermisoAlumno(aula, recursoEnlaces,tipoPermisoLectura);
        crearPermisoAlumno(aula, recursoSoftware,tipoPermisoLectura);
        crearPermisoAlumno(aula, recursoMaterialAdicional,tipoPermisoNinguno);
        crearPermisoAlumno(aula, recursoNoticias,tipoPermisoLectura);
        crearPermisoAlumno(aula, recursoPizarron,tipoPermisoNinguno);
        crearPermisoAlumno(aula, recursoSecretaria,tipoPermisoNinguno);
        crearPermisoAlumno(aula, recursoContactos,tipoPermisoLectura);
        crearPermisoAlumno(aula, recursoSeguimiento,tipoPermisoLectura);
    }
 
}
