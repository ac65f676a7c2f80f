/*
 * Creates the permission grants of a classroom (Aula) for every role. Each role has a loader
 * method that calls an inherited per-role crearPermiso helper once per resource, passing a
 * resource field and one of tipoPermisoLectura, tipoPermisoEscritura or tipoPermisoNinguno. There
 * are two entry points. cargarPermisosAula makes sixteen loader calls for the classroom variant,
 * and cargarPermisosComision makes fifteen for the commission variant. Both end with the inherited
 * cargarPermisosWebMaster. The loaders keep no state of their own and only read inherited fields,
 * so the classroom and commission variants of a role differ only in which resources they list and
 * with which type.
 */
package server.secretaria.aula;

import persistencia.Persistencia;
import persistencia.dominio.Aula;

/**
 * Only the constructor and the loaders are declared here. Every crearPermiso helper, recurso field
 * and tipoPermiso field used below is inherited, so a new resource or permission type has to be
 * declared in the superclass chain before a loader can grant it.
 */
public class CrearPermisosGradoBasica extends CreaPermisos {
    /**
     * Forwards the Persistencia to CreaPermisos and sets nothing else itself. Any checked
     * exception raised by the superclass constructor reaches whoever builds this object.
     */
    public CrearPermisosGradoBasica(Persistencia persistencia)
            throws Exception {
        super(persistencia);
    }

    /**
     * Runs every classroom loader against the same Aula, in a fixed order, with no try/catch. An
     * exception from any helper stops the remaining loaders from running. Neither Tutor loader is
     * called from here or from cargarPermisosComision.
     */
    public void cargarPermisosAula(final Aula aAula) {
        // Administrador de Materiales has only this classroom loader. cargarPermisosComision makes
        // no call for that role.
        cargarPermisosAdministradorMaterialesAula(aAula);
        cargarPermisosAdministrativoAula(aAula);
        cargarPermisosAdministrativoAuxiliarAula(aAula);
        cargarPermisosAlumnoAula(aAula);
        cargarPermisosDirectorAula(aAula);
        cargarPermisosInvitadoAula(aAula);
        cargarPermisosAsesorAula(aAula);
        cargarPermisosMonitorSIATAula(aAula);
        cargarPermisosResponsableAula(aAula);
        cargarPermisosDocenteAula(aAula);
        cargarPermisosVeedorAula(aAula);
        cargarPermisosColaboradorAula(aAula);
        cargarPermisosCoordinadorAula(aAula);
        // This is the classroom loader for Secretario Academico even though its name has no Aula
        // suffix. The commission path calls cargarPermisosSecretarioAcademicoComision instead.
        cargarPermisosSecretarioAcademico(aAula);
        // This is the classroom Lector variant. The commission variant also grants read on
        // recursoMaterialAdicional.
        cargarPermisosLectorAula(aAula);
        // cargarPermisosWebMaster has no classroom or commission variant and receives the same
        // argument from both entry points.
        cargarPermisosWebMaster(aAula);
    }

    /**
     * Takes an Aula just like the classroom path, and each role's commission loader calls the same
     * helper as its classroom loader. If both entry points run on one Aula, a pair that the two
     * variants set differently reaches that helper twice. For example, Docente on
     * recursoMaterialAdicional is tipoPermisoNinguno in the classroom and tipoPermisoEscritura
     * here. Which value remains is decided by the inherited helper, not by this class.
     */
    public void cargarPermisosComision(final Aula aAula) {
        // Fourteen roles get a commission loader here. Each of them grants
        // recursoMaterialAdicional as tipoPermisoLectura or tipoPermisoEscritura, never
        // tipoPermisoNinguno, while the classroom path sets it to Ninguno or leaves it out for ten
        // roles.
        cargarPermisosAdministrativoComision(aAula);
        cargarPermisosAdministrativoAuxiliarComision(aAula);
        cargarPermisosAlumnoComision(aAula);
        cargarPermisosDirectorComision(aAula);
        cargarPermisosInvitadoComision(aAula);
        cargarPermisosAsesorComision(aAula);
        cargarPermisosMonitorSIATComision(aAula);
        cargarPermisosResponsableComision(aAula);
        cargarPermisosDocenteComision(aAula);
        // Lector runs between Docente and Veedor here, while the classroom path runs it second to
        // last. Each role uses its own helper, so this class itself gives the order no meaning.
        cargarPermisosLectorComision(aAula);
        cargarPermisosVeedorComision(aAula);
        cargarPermisosColaboradorComision(aAula);
        cargarPermisosCoordinadorComision(aAula);
        cargarPermisosSecretarioAcademicoComision(aAula);
        // This is the one call shared unchanged by both entry points.
        cargarPermisosWebMaster(aAula);
    }


    /**
     * Carga en la persistencia, los permisos del tipo
     * <code>UsuarioAula</code> del <code>Monitor SIAT</code>
     * 
     */
    public void cargarPermisosMonitorSIATComision(final Aula aAula) {
        // Lists the same eighteen resources as cargarPermisosMonitorSIATAula, and three types
        // differ. recursoCalendario is tipoPermisoLectura here (Escritura in the classroom).
        // recursoMaterialAdicional is tipoPermisoEscritura (Ninguno there). recursoEnlaces is
        // tipoPermisoEscritura (Lectura there).
        crearPermisoMonitorSiat(aAula, recursoAlertas, tipoPermisoLectura);
        crearPermisoMonitorSiat(aAula, recursoCalendario, tipoPermisoLectura);
        crearPermisoMonitorSiat(aAula, recursoForoOpinion, tipoPermisoLectura);
        crearPermisoMonitorSiat(aAula, recursoForoAsunto, tipoPermisoLectura);
        // recursoInformacion and recursoNoticias are tipoPermisoEscritura for Monitor SIAT in both
        // variants, while the forums stay tipoPermisoLectura.
        crearPermisoMonitorSiat(aAula, recursoInformacion, tipoPermisoEscritura);
        crearPermisoMonitorSiat(aAula, recursoInicio, tipoPermisoLectura);
        
        crearPermisoMonitorSiat(aAula, recursoMaterial, tipoPermisoLectura);
        crearPermisoMonitorSiat(aAula, recursoMaterialAdicional,tipoPermisoEscritura); 
       
        crearPermisoMonitorSiat(aAula, recursoSoftware,tipoPermisoEscritura); 
        crearPermisoMonitorSiat(aAula, recursoBibliografia,tipoPermisoLectura);
        crearPermisoMonitorSiat(aAula, recursoEnlaces,tipoPermisoEscritura);
       
        crearPermisoMonitorSiat(aAula, recursoNoticias, tipoPermisoEscritura);
        crearPermisoMonitorSiat(aAula, recursoContactos, tipoPermisoLectura);
        
        // The four resources from recursoBuscarUsuario to recursoConfiguracionAula always travel
        // together as tipoPermisoEscritura. They appear in both loaders of Monitor SIAT,
        // Coordinador, Administrativo, Responsable and Director, and no other loader in this class
        // lists any of them.
        crearPermisoMonitorSiat(aAula, recursoBuscarUsuario, tipoPermisoEscritura);
        crearPermisoMonitorSiat(aAula, recursoListadoAlumnos, tipoPermisoEscritura);
        crearPermisoMonitorSiat(aAula, recursoCargaAlumnsoDesdeArchivo, tipoPermisoEscritura);
        crearPermisoMonitorSiat(aAula, recursoConfiguracionAula, tipoPermisoEscritura);
        
        crearPermisoMonitorSiat(aAula, recursoSeguimiento, tipoPermisoLectura);

    }



    /**
     * Carga en la persistencia, los permisos del tipo
     * <code>UsuarioAula</code> del <code>Asesor</code>
     * 
     */
    public void cargarPermisosAsesorAula(final Aula aAula) {
        // Asesor gets tipoPermisoEscritura only on recursoForoOpinion. Every other resource is
        // tipoPermisoLectura or an explicit tipoPermisoNinguno, so the denied resources are still
        // passed to the helper rather than left out.
        crearPermisoAsesor(aAula, recursoAlertas, tipoPermisoLectura);
        crearPermisoAsesor(aAula, recursoCalendario, tipoPermisoLectura);
        // Only the Asesor loaders list recursoChat, recursoFaq and recursoSecretaria.
        crearPermisoAsesor(aAula, recursoChat, tipoPermisoNinguno);
        crearPermisoAsesor(aAula, recursoDatosPersonales, tipoPermisoNinguno);
        crearPermisoAsesor(aAula, recursoEstadisticas, tipoPermisoLectura);
        crearPermisoAsesor(aAula, recursoEstadisticasAcceso, tipoPermisoLectura);
        crearPermisoAsesor(aAula, recursoFaq, tipoPermisoNinguno);
        crearPermisoAsesor(aAula, recursoForoOpinion, tipoPermisoEscritura);
        crearPermisoAsesor(aAula, recursoForoAsunto, tipoPermisoLectura);
        crearPermisoAsesor(aAula, recursoInformacion, tipoPermisoLectura);
        crearPermisoAsesor(aAula, recursoInicio, tipoPermisoLectura);
        crearPermisoAsesor(aAula, recursoMaterial, tipoPermisoLectura);
        crearPermisoAsesor(aAula, recursoBibliografia, tipoPermisoLectura);
        crearPermisoAsesor(aAula, recursoEnlaces, tipoPermisoLectura);
        crearPermisoAsesor(aAula, recursoSoftware, tipoPermisoLectura);
        crearPermisoAsesor(aAula, recursoMaterialAdicional, tipoPermisoLectura);
        crearPermisoAsesor(aAula, recursoNoticias, tipoPermisoLectura);
        // This is the only recursoPizarron grant in the classroom path, and it is
        // tipoPermisoNinguno. In the commission path Asesor, Colaborador, Secretario Academico,
        // Administrativo Auxiliar and Responsable all receive it as tipoPermisoLectura.
        crearPermisoAsesor(aAula, recursoPizarron, tipoPermisoNinguno);
        crearPermisoAsesor(aAula, recursoSecretaria, tipoPermisoNinguno);
        crearPermisoAsesor(aAula, recursoContactos, tipoPermisoLectura);
        crearPermisoAsesor(aAula, recursoSeguimiento, tipoPermisoLectura);
        // recursoAdministracion is listed only for Asesor (tipoPermisoNinguno) and Administrativo
        // (tipoPermisoEscritura).
        crearPermisoAsesor(aAula, recursoAdministracion, tipoPermisoNinguno);
    }

    /**
     * Carga en la persistencia, los permisos del tipo
     * <code>UsuarioAula</code> del <code>Asesor</code>
     * 
     */
    public void cargarPermisosAsesorComision(final Aula aAula) {
        // Grows the 22 classroom calls to 27. It adds recursoActividades,
        // recursoRecibirYEvaluarActividades, recursoEvaluarActividades, recursoCrearActividades
        // and recursoCalificacionesVistaTutor as tipoPermisoLectura. It also raises recursoFaq and
        // recursoPizarron from tipoPermisoNinguno to tipoPermisoLectura. As in the classroom,
        // recursoForoOpinion remains the only tipoPermisoEscritura grant.
        crearPermisoAsesor(aAula, recursoAlertas, tipoPermisoLectura);
        crearPermisoAsesor(aAula, recursoCalendario, tipoPermisoLectura);
        crearPermisoAsesor(aAula, recursoChat, tipoPermisoNinguno);
        crearPermisoAsesor(aAula, recursoDatosPersonales, tipoPermisoNinguno);
        crearPermisoAsesor(aAula, recursoEstadisticas, tipoPermisoLectura);
        crearPermisoAsesor(aAula, recursoEstadisticasAcceso, tipoPermisoLectura);
        crearPermisoAsesor(aAula, recursoActividades, tipoPermisoLectura);
        crearPermisoAsesor(aAula, recursoRecibirYEvaluarActividades, tipoPermisoLectura);
        // recursoEvaluarActividades and recursoCrearActividades are listed by no loader other than
        // this one.
        crearPermisoAsesor(aAula, recursoEvaluarActividades, tipoPermisoLectura);
        crearPermisoAsesor(aAula, recursoCrearActividades, tipoPermisoLectura);
        crearPermisoAsesor(aAula, recursoFaq, tipoPermisoLectura);
        crearPermisoAsesor(aAula, recursoForoOpinion, tipoPermisoEscritura);
        crearPermisoAsesor(aAula, recursoForoAsunto, tipoPermisoLectura);
        crearPermisoAsesor(aAula, recursoInformacion, tipoPermisoLectura);
        crearPermisoAsesor(aAula, recursoInicio, tipoPermisoLectura);
        crearPermisoAsesor(aAula, recursoMaterial, tipoPermisoLectura);
        crearPermisoAsesor(aAula, recursoBibliografia, tipoPermisoLectura);
        crearPermisoAsesor(aAula, recursoEnlaces, tipoPermisoLectura);
        crearPermisoAsesor(aAula, recursoSoftware, tipoPermisoLectura);
        crearPermisoAsesor(aAula, recursoMaterialAdicional, tipoPermisoLectura);
        crearPermisoAsesor(aAula, recursoNoticias, tipoPermisoLectura);
        crearPermisoAsesor(aAula, recursoPizarron, tipoPermisoLectura);
        crearPermisoAsesor(aAula, recursoSecretaria, tipoPermisoNinguno);
        crearPermisoAsesor(aAula, recursoContactos, tipoPermisoLectura);
        crearPermisoAsesor(aAula, recursoSeguimiento, tipoPermisoLectura);
        crearPermisoAsesor(aAula, recursoCalificacionesVistaTutor, tipoPermisoLectura);
        crearPermisoAsesor(aAula, recursoAdministracion, tipoPermisoNinguno);
    }

    /**
     * Carga en la persistencia, los permisos del tipo
     * <code>UsuarioAula</code> del <code>Colaborador</code>
     * 
     */
    public void cargarPermisosColaboradorAula(final Aula aAula) {

        // These fourteen resource/type pairs equal cargarPermisosDocenteAula one for one, only
        // routed through crearPermisoColaborador. Alertas, inicio and seguimiento are
        // tipoPermisoLectura, recursoMaterialAdicional is tipoPermisoNinguno, and the other ten
        // are tipoPermisoEscritura.
        crearPermisoColaborador(aAula, recursoAlertas, tipoPermisoLectura);
        crearPermisoColaborador(aAula, recursoCalendario, tipoPermisoEscritura);

        crearPermisoColaborador(aAula, recursoForoOpinion, tipoPermisoEscritura);
        crearPermisoColaborador(aAula, recursoForoAsunto, tipoPermisoEscritura);
        crearPermisoColaborador(aAula, recursoInformacion, tipoPermisoEscritura);
        crearPermisoColaborador(aAula, recursoInicio, tipoPermisoLectura);        
       
        crearPermisoColaborador(aAula, recursoMaterial, tipoPermisoEscritura);
        crearPermisoColaborador(aAula, recursoBibliografia,tipoPermisoEscritura);
        crearPermisoColaborador(aAula, recursoEnlaces,tipoPermisoEscritura);
        crearPermisoColaborador(aAula, recursoSoftware,tipoPermisoEscritura); 
        crearPermisoColaborador(aAula, recursoMaterialAdicional, tipoPermisoNinguno); 
       
        crearPermisoColaborador(aAula, recursoNoticias, tipoPermisoEscritura);
        crearPermisoColaborador(aAula, recursoContactos, tipoPermisoEscritura);

        crearPermisoColaborador(aAula, recursoSeguimiento, tipoPermisoLectura);
    }

    /**
     * Carga en la persistencia, los permisos del tipo
     * <code>UsuarioAula</code> del <code>Colaborador</code>
     * 
     */
    public void cargarPermisosColaboradorComision(final Aula aAula) {

        // Differs from the classroom Colaborador loader in two places: recursoMaterialAdicional
        // becomes tipoPermisoEscritura, and recursoPizarron is added as tipoPermisoLectura. The
        // result is cargarPermisosDocenteComision plus that single recursoPizarron grant.
        crearPermisoColaborador(aAula, recursoAlertas, tipoPermisoLectura);
        crearPermisoColaborador(aAula, recursoCalendario, tipoPermisoEscritura);

        crearPermisoColaborador(aAula, recursoForoOpinion, tipoPermisoEscritura);
        crearPermisoColaborador(aAula, recursoForoAsunto, tipoPermisoEscritura);
        crearPermisoColaborador(aAula, recursoInformacion, tipoPermisoEscritura);
        
        crearPermisoColaborador(aAula, recursoInicio, tipoPermisoLectura);        
       
        crearPermisoColaborador(aAula, recursoMaterial, tipoPermisoEscritura);
        crearPermisoColaborador(aAula, recursoBibliografia,tipoPermisoEscritura);
        crearPermisoColaborador(aAula, recursoEnlaces,tipoPermisoEscritura);
        crearPermisoColaborador(aAula, recursoSoftware,tipoPermisoEscritura); 
        crearPermisoColaborador(aAula, recursoMaterialAdicional, tipoPermisoEscritura); 
       
        crearPermisoColaborador(aAula, recursoNoticias, tipoPermisoEscritura);
        crearPermisoColaborador(aAula, recursoPizarron, tipoPermisoLectura);
        crearPermisoColaborador(aAula,recursoContactos, tipoPermisoEscritura);
        
        crearPermisoColaborador(aAula, recursoSeguimiento, tipoPermisoLectura);
    }
    

    /**
     * Carga en la persistencia, los permisos del tipo
     * <code>UsuarioAula</code> del <code>Coordinador</code>
     * 
     */
    public void cargarPermisosCoordinadorAula(final Aula aAula) {

        // The first fourteen calls match cargarPermisosSecretarioAcademico pair for pair.
        // Coordinador additionally gets the four resources from recursoBuscarUsuario to
        // recursoConfiguracionAula as tipoPermisoEscritura.
        crearPermisoCoordinador(aAula, recursoAlertas, tipoPermisoLectura);
        crearPermisoCoordinador(aAula, recursoCalendario, tipoPermisoEscritura);

        crearPermisoCoordinador(aAula, recursoForoOpinion, tipoPermisoLectura);
        crearPermisoCoordinador(aAula, recursoForoAsunto, tipoPermisoLectura);
        crearPermisoCoordinador(aAula, recursoInformacion, tipoPermisoLectura);
        crearPermisoCoordinador(aAula, recursoInicio, tipoPermisoLectura);        
      
        crearPermisoCoordinador(aAula, recursoMaterial, tipoPermisoEscritura);
        crearPermisoCoordinador(aAula, recursoBibliografia, tipoPermisoLectura);
        crearPermisoCoordinador(aAula, recursoEnlaces, tipoPermisoLectura);
        crearPermisoCoordinador(aAula, recursoSoftware, tipoPermisoLectura); 
        crearPermisoCoordinador(aAula, recursoMaterialAdicional, tipoPermisoLectura); 

       
        crearPermisoCoordinador(aAula, recursoNoticias, tipoPermisoLectura);
        crearPermisoCoordinador(aAula, recursoContactos, tipoPermisoEscritura);

        crearPermisoCoordinador(aAula, recursoSeguimiento, tipoPermisoLectura);

	crearPermisoCoordinador(aAula, recursoBuscarUsuario, tipoPermisoEscritura);
	crearPermisoCoordinador(aAula, recursoListadoAlumnos, tipoPermisoEscritura);
	crearPermisoCoordinador(aAula, recursoCargaAlumnsoDesdeArchivo, tipoPermisoEscritura);
	crearPermisoCoordinador(aAula, recursoConfiguracionAula, tipoPermisoEscritura);

    }

    /**
     * Carga en la persistencia, los permisos del tipo
     * <code>UsuarioAula</code> del <code>Secretario Academico</code>
     * 
     */
    public void cargarPermisosSecretarioAcademico(final Aula aAula) {

        // Writes with tipoPermisoEscritura only on recursoCalendario, recursoMaterial and
        // recursoContactos. The other eleven listed resources are tipoPermisoLectura, and none is
        // set to tipoPermisoNinguno.
        crearPermisoSecretarioAcademico(aAula, recursoAlertas, tipoPermisoLectura);
        crearPermisoSecretarioAcademico(aAula, recursoCalendario, tipoPermisoEscritura);

        crearPermisoSecretarioAcademico(aAula, recursoForoOpinion, tipoPermisoLectura);
        crearPermisoSecretarioAcademico(aAula, recursoForoAsunto, tipoPermisoLectura);
        crearPermisoSecretarioAcademico(aAula, recursoInformacion, tipoPermisoLectura);
        crearPermisoSecretarioAcademico(aAula, recursoInicio, tipoPermisoLectura);        
       
        crearPermisoSecretarioAcademico(aAula, recursoMaterial, tipoPermisoEscritura);
        crearPermisoSecretarioAcademico(aAula, recursoBibliografia, tipoPermisoLectura);
        crearPermisoSecretarioAcademico(aAula, recursoEnlaces, tipoPermisoLectura);
        crearPermisoSecretarioAcademico(aAula, recursoSoftware, tipoPermisoLectura); 
        crearPermisoSecretarioAcademico(aAula, recursoMaterialAdicional, tipoPermisoLectura); 

       
        crearPermisoSecretarioAcademico(aAula, recursoNoticias, tipoPermisoLectura);
        crearPermisoSecretarioAcademico(aAula, recursoContactos, tipoPermisoEscritura);

        crearPermisoSecretarioAcademico(aAula, recursoSeguimiento, tipoPermisoLectura);

    }

    /**
     * Carga en la persistencia, los permisos del tipo
     * <code>UsuarioAula</code> del <code>Lector</code>
     * 
     */
    public void cargarPermisosLectorAula(final Aula aAula) {
        // Six calls, all tipoPermisoLectura. Resources such as recursoCalendario, the forums or
        // recursoNoticias get no call at all for Lector, instead of an explicit
        // tipoPermisoNinguno.
        crearPermisoLector(aAula, recursoAlertas, tipoPermisoLectura);
        crearPermisoLector(aAula, recursoInicio, tipoPermisoLectura);        
       
        crearPermisoLector(aAula, recursoMaterial, tipoPermisoLectura);
        crearPermisoLector(aAula, recursoBibliografia,tipoPermisoLectura);
        crearPermisoLector(aAula, recursoEnlaces,tipoPermisoLectura);
        
        crearPermisoLector(aAula, recursoSeguimiento, tipoPermisoLectura);
    }
    
    /**
     * Identical to cargarPermisosCoordinadorAula resource by resource and type by type, so
     * Coordinador gets the same eighteen grants in a classroom and in its commission. A change to
     * one loader has to be repeated in the other for that to stay true.
     * cargarPermisosDirectorComision also grants exactly these eighteen pairs.
     */
    public void cargarPermisosCoordinadorComision(final Aula aAula) {

        crearPermisoCoordinador(aAula, recursoAlertas, tipoPermisoLectura);
        crearPermisoCoordinador(aAula, recursoCalendario, tipoPermisoEscritura);

        crearPermisoCoordinador(aAula, recursoForoOpinion, tipoPermisoLectura);
        crearPermisoCoordinador(aAula, recursoForoAsunto, tipoPermisoLectura);
        crearPermisoCoordinador(aAula, recursoInformacion, tipoPermisoLectura);
        crearPermisoCoordinador(aAula, recursoInicio, tipoPermisoLectura);        
       
        crearPermisoCoordinador(aAula, recursoMaterial, tipoPermisoEscritura);
        crearPermisoCoordinador(aAula, recursoBibliografia, tipoPermisoLectura);
        crearPermisoCoordinador(aAula, recursoEnlaces, tipoPermisoLectura);
        crearPermisoCoordinador(aAula, recursoSoftware, tipoPermisoLectura); 
        crearPermisoCoordinador(aAula, recursoMaterialAdicional, tipoPermisoLectura); 
       
        crearPermisoCoordinador(aAula, recursoNoticias, tipoPermisoLectura);
        crearPermisoCoordinador(aAula, recursoContactos, tipoPermisoEscritura);

        crearPermisoCoordinador(aAula, recursoSeguimiento, tipoPermisoLectura);

	crearPermisoCoordinador(aAula, recursoBuscarUsuario, tipoPermisoEscritura);
	crearPermisoCoordinador(aAula, recursoListadoAlumnos, tipoPermisoEscritura);
	crearPermisoCoordinador(aAula, recursoCargaAlumnsoDesdeArchivo, tipoPermisoEscritura);
	crearPermisoCoordinador(aAula, recursoConfiguracionAula, tipoPermisoEscritura);

    }

    /**
     * Carga en la persistencia, los permisos del tipo
     * <code>UsuarioAula</code> del <code>Secretario Academico</code>
     * 
     */
    public void cargarPermisosSecretarioAcademicoComision(final Aula aAula) {

        // Fifteen calls: the classroom Secretario Academico set unchanged plus recursoPizarron as
        // tipoPermisoLectura.
        crearPermisoSecretarioAcademico(aAula, recursoAlertas, tipoPermisoLectura);
        crearPermisoSecretarioAcademico(aAula, recursoCalendario, tipoPermisoEscritura);

        crearPermisoSecretarioAcademico(aAula, recursoForoOpinion, tipoPermisoLectura);
        crearPermisoSecretarioAcademico(aAula, recursoForoAsunto, tipoPermisoLectura);
        crearPermisoSecretarioAcademico(aAula, recursoInformacion, tipoPermisoLectura);
        crearPermisoSecretarioAcademico(aAula, recursoInicio, tipoPermisoLectura);        
        crearPermisoSecretarioAcademico(aAula, recursoPizarron, tipoPermisoLectura);

        crearPermisoSecretarioAcademico(aAula, recursoMaterial, tipoPermisoEscritura);
        crearPermisoSecretarioAcademico(aAula, recursoBibliografia, tipoPermisoLectura);
        crearPermisoSecretarioAcademico(aAula, recursoEnlaces, tipoPermisoLectura);
        crearPermisoSecretarioAcademico(aAula, recursoSoftware, tipoPermisoLectura); 
        crearPermisoSecretarioAcademico(aAula, recursoMaterialAdicional, tipoPermisoLectura); 

       
        crearPermisoSecretarioAcademico(aAula, recursoNoticias, tipoPermisoLectura);
        crearPermisoSecretarioAcademico(aAula, recursoContactos, tipoPermisoEscritura);

        crearPermisoSecretarioAcademico(aAula, recursoSeguimiento, tipoPermisoLectura);

    }

    /**
     * Carga en la persistencia, los permisos del tipo
     * <code>UsuarioAula</code> del <code>Administrativo</code>
     * 
     */
    public void cargarPermisosAdministrativoComision(final Aula aAula) {
        // Uses crearPermisoAdministrador, the same helper as the classroom Administrativo loader.
        // Two pairs differ from that loader. recursoMaterialAdicional is tipoPermisoLectura here
        // instead of Ninguno, and recursoSoftware is tipoPermisoLectura instead of Escritura. The
        // other eighteen pairs match and are only listed in a different order.
        crearPermisoAdministrador(aAula, recursoAlertas, tipoPermisoLectura);
        crearPermisoAdministrador(aAula, recursoCalendario, tipoPermisoEscritura);
        // recursoDatosPersonales is listed only by the Asesor and Administrativo loaders, always
        // as tipoPermisoNinguno.
        crearPermisoAdministrador(aAula, recursoDatosPersonales, tipoPermisoNinguno);
        crearPermisoAdministrador(aAula, recursoForoOpinion, tipoPermisoLectura);
        crearPermisoAdministrador(aAula, recursoForoAsunto, tipoPermisoLectura);
        crearPermisoAdministrador(aAula, recursoInformacion, tipoPermisoEscritura);
        crearPermisoAdministrador(aAula, recursoInicio, tipoPermisoLectura);        
        crearPermisoAdministrador(aAula, recursoMaterial, tipoPermisoEscritura);
        crearPermisoAdministrador(aAula, recursoMaterialAdicional, tipoPermisoLectura);
        crearPermisoAdministrador(aAula, recursoSoftware, tipoPermisoLectura); 
        crearPermisoAdministrador(aAula, recursoBibliografia,tipoPermisoLectura);
        crearPermisoAdministrador(aAula, recursoEnlaces,tipoPermisoLectura);
       
        crearPermisoAdministrador(aAula, recursoNoticias, tipoPermisoEscritura);
        crearPermisoAdministrador(aAula, recursoContactos, tipoPermisoEscritura);
        crearPermisoAdministrador(aAula, recursoBuscarUsuario, tipoPermisoEscritura);
        crearPermisoAdministrador(aAula, recursoListadoAlumnos, tipoPermisoEscritura);
        crearPermisoAdministrador(aAula, recursoCargaAlumnsoDesdeArchivo, tipoPermisoEscritura);
        crearPermisoAdministrador(aAula, recursoConfiguracionAula, tipoPermisoEscritura);
        crearPermisoAdministrador(aAula, recursoSeguimiento, tipoPermisoLectura);
        crearPermisoAdministrador(aAula, recursoAdministracion, tipoPermisoEscritura);
    }
    /**
     * Carga en la persistencia, los permisos del tipo
     * <code>UsuarioAula</code> del <code>Administrativo Auxiliar</code>
     * 
     */
    public void cargarPermisosAdministrativoAuxiliarComision(final Aula aAula) {
        // Twenty-two calls. They are the sixteen classroom pairs without recursoActividades, plus
        // recursoPizarron (tipoPermisoLectura), recursoMaterialAdicional (tipoPermisoEscritura)
        // and the five resources from recursoCorreccionExamen to recursoGestionExamen.
        crearPermisoAdministradorAuxiliar(aAula, recursoAlertas, tipoPermisoLectura);        
        crearPermisoAdministradorAuxiliar(aAula, recursoInicio, tipoPermisoLectura);        
     
        crearPermisoAdministradorAuxiliar(aAula, recursoInformacion, tipoPermisoEscritura);
        crearPermisoAdministradorAuxiliar(aAula, recursoNoticias, tipoPermisoEscritura);
        crearPermisoAdministradorAuxiliar(aAula, recursoPizarron, tipoPermisoLectura);
        crearPermisoAdministradorAuxiliar(aAula, recursoCalendario, tipoPermisoLectura);
        crearPermisoAdministradorAuxiliar(aAula, recursoContactos, tipoPermisoEscritura);
        crearPermisoAdministradorAuxiliar(aAula, recursoForoOpinion, tipoPermisoLectura);
        crearPermisoAdministradorAuxiliar(aAula, recursoForoAsunto, tipoPermisoLectura);
        crearPermisoAdministradorAuxiliar(aAula, recursoSeguimiento, tipoPermisoLectura);
        // recursoEstadisticas and recursoEstadisticasAcceso are granted only to Asesor and
        // Administrativo Auxiliar, and always as tipoPermisoLectura.
        crearPermisoAdministradorAuxiliar(aAula, recursoEstadisticas, tipoPermisoLectura);
        crearPermisoAdministradorAuxiliar(aAula, recursoEstadisticasAcceso, tipoPermisoLectura);

        crearPermisoAdministradorAuxiliar(aAula, recursoMaterial,tipoPermisoEscritura); 
        crearPermisoAdministradorAuxiliar(aAula, recursoMaterialAdicional,tipoPermisoEscritura); 
        crearPermisoAdministradorAuxiliar(aAula, recursoSoftware,tipoPermisoEscritura); 
        crearPermisoAdministradorAuxiliar(aAula, recursoBibliografia,tipoPermisoEscritura); 
        crearPermisoAdministradorAuxiliar(aAula, recursoEnlaces,tipoPermisoEscritura);       

        // No other loader lists these five resources. All five are tipoPermisoLectura.
        crearPermisoAdministradorAuxiliar(aAula, recursoCorreccionExamen,tipoPermisoLectura);
        crearPermisoAdministradorAuxiliar(aAula, recursoEvaluaciones,tipoPermisoLectura);
        crearPermisoAdministradorAuxiliar(aAula, recursoGestionAutoExamen,tipoPermisoLectura);
        crearPermisoAdministradorAuxiliar(aAula, recursoGestionCuestionario,tipoPermisoLectura);
        crearPermisoAdministradorAuxiliar(aAula, recursoGestionExamen,tipoPermisoLectura);
    }


    /**
     * Carga en la persistencia, los permisos del tipo
     * <code>UsuarioAula</code> del <code>Monitor SIAT</code>
     * 
     */
    public void cargarPermisosMonitorSIATAula(final Aula aAula) {

        // recursoSoftware is tipoPermisoEscritura while recursoMaterial, recursoBibliografia and
        // recursoEnlaces stay tipoPermisoLectura, and recursoMaterialAdicional is
        // tipoPermisoNinguno. The type is chosen per resource, not per group of related resources.
        crearPermisoMonitorSiat(aAula, recursoAlertas, tipoPermisoLectura);
        crearPermisoMonitorSiat(aAula, recursoCalendario, tipoPermisoEscritura);
        crearPermisoMonitorSiat(aAula, recursoForoOpinion, tipoPermisoLectura);
        crearPermisoMonitorSiat(aAula, recursoForoAsunto, tipoPermisoLectura);
        crearPermisoMonitorSiat(aAula, recursoInformacion, tipoPermisoEscritura);
        crearPermisoMonitorSiat(aAula, recursoInicio, tipoPermisoLectura);
        
        crearPermisoMonitorSiat(aAula, recursoMaterial, tipoPermisoLectura);
        crearPermisoMonitorSiat(aAula, recursoMaterialAdicional,tipoPermisoNinguno); 
       
        crearPermisoMonitorSiat(aAula, recursoSoftware,tipoPermisoEscritura); 
        crearPermisoMonitorSiat(aAula, recursoBibliografia,tipoPermisoLectura);
        crearPermisoMonitorSiat(aAula, recursoEnlaces,tipoPermisoLectura);
       
        crearPermisoMonitorSiat(aAula, recursoNoticias, tipoPermisoEscritura);
        crearPermisoMonitorSiat(aAula, recursoContactos, tipoPermisoLectura);
        
        crearPermisoMonitorSiat(aAula, recursoBuscarUsuario, tipoPermisoEscritura);
        crearPermisoMonitorSiat(aAula, recursoListadoAlumnos, tipoPermisoEscritura);
        crearPermisoMonitorSiat(aAula, recursoCargaAlumnsoDesdeArchivo, tipoPermisoEscritura);
        crearPermisoMonitorSiat(aAula, recursoConfiguracionAula, tipoPermisoEscritura);
        
        crearPermisoMonitorSiat(aAula, recursoSeguimiento, tipoPermisoLectura);

    }

    /**
     * Carga en la persistencia, los permisos del tipo
     * <code>UsuarioAula</code> del <code>Responsable</code>
     * 
     */
    public void cargarPermisosResponsableComision(final Aula aAula) {
        // Nineteen calls: the seventeen classroom pairs unchanged plus recursoMaterialAdicional
        // (tipoPermisoEscritura) and recursoPizarron (tipoPermisoLectura). Only alertas, inicio,
        // pizarron and seguimiento are tipoPermisoLectura; the other fifteen are
        // tipoPermisoEscritura.
        crearPermisoResponsable(aAula, recursoAlertas, tipoPermisoLectura);
        crearPermisoResponsable(aAula, recursoCalendario, tipoPermisoEscritura);
        crearPermisoResponsable(aAula, recursoForoOpinion, tipoPermisoEscritura);
        crearPermisoResponsable(aAula, recursoForoAsunto, tipoPermisoEscritura);
        crearPermisoResponsable(aAula, recursoInformacion, tipoPermisoEscritura);
        crearPermisoResponsable(aAula, recursoInicio, tipoPermisoLectura);
        
        crearPermisoResponsable(aAula, recursoMaterial, tipoPermisoEscritura);
        crearPermisoResponsable(aAula, recursoBibliografia,tipoPermisoEscritura);
        crearPermisoResponsable(aAula, recursoEnlaces,tipoPermisoEscritura);
        crearPermisoResponsable(aAula, recursoSoftware,tipoPermisoEscritura); 
        crearPermisoResponsable(aAula, recursoMaterialAdicional, tipoPermisoEscritura);
       
        crearPermisoResponsable(aAula, recursoNoticias, tipoPermisoEscritura);
        crearPermisoResponsable(aAula, recursoPizarron, tipoPermisoLectura);
        crearPermisoResponsable(aAula,recursoContactos, tipoPermisoEscritura);
        
        crearPermisoResponsable(aAula, recursoBuscarUsuario, tipoPermisoEscritura);
        crearPermisoResponsable(aAula, recursoListadoAlumnos, tipoPermisoEscritura);
        crearPermisoResponsable(aAula, recursoCargaAlumnsoDesdeArchivo, tipoPermisoEscritura);
        crearPermisoResponsable(aAula, recursoConfiguracionAula, tipoPermisoEscritura);
        
        crearPermisoResponsable(aAula, recursoSeguimiento, tipoPermisoLectura);

        
    }

    /**
     * Carga en la persistencia, los permisos del tipo
     * <code>UsuarioAula</code> del <code>Director</code>
     * 
     */
    public void cargarPermisosDirectorComision(final Aula aAula) {
        // Grants the same eighteen pairs as both Coordinador loaders. Compared with
        // cargarPermisosDirectorAula, recursoCalendario rises to tipoPermisoEscritura and
        // recursoMaterialAdicional is added as tipoPermisoLectura.
        crearPermisoDirector(aAula, recursoAlertas, tipoPermisoLectura);
        crearPermisoDirector(aAula, recursoCalendario, tipoPermisoEscritura);

        crearPermisoDirector(aAula, recursoForoOpinion, tipoPermisoLectura);
        crearPermisoDirector(aAula, recursoForoAsunto, tipoPermisoLectura);
        crearPermisoDirector(aAula, recursoInformacion, tipoPermisoLectura);
        crearPermisoDirector(aAula, recursoInicio, tipoPermisoLectura);        
       
        crearPermisoDirector(aAula, recursoMaterial, tipoPermisoEscritura);
        crearPermisoDirector(aAula, recursoBibliografia, tipoPermisoLectura);
        crearPermisoDirector(aAula, recursoEnlaces, tipoPermisoLectura);
        crearPermisoDirector(aAula, recursoSoftware, tipoPermisoLectura); 
        crearPermisoDirector(aAula, recursoMaterialAdicional, tipoPermisoLectura); 
       
        crearPermisoDirector(aAula, recursoNoticias, tipoPermisoLectura);
        crearPermisoDirector(aAula, recursoContactos, tipoPermisoEscritura);

        crearPermisoDirector(aAula, recursoBuscarUsuario, tipoPermisoEscritura);
        crearPermisoDirector(aAula, recursoListadoAlumnos, tipoPermisoEscritura);
        crearPermisoDirector(aAula, recursoCargaAlumnsoDesdeArchivo, tipoPermisoEscritura);
        crearPermisoDirector(aAula, recursoConfiguracionAula, tipoPermisoEscritura);

        crearPermisoDirector(aAula, recursoSeguimiento, tipoPermisoLectura);

        
    }

    /**
     * Carga en la persistencia, los permisos del tipo
     * <code>UsuarioComision</code> del <code>Alumno</code>
     * 
     */    
    public void cargarPermisosAlumnoComision(final Aula aAula) {
        // recursoForoOpinion is the only tipoPermisoEscritura grant, and the other thirteen are
        // tipoPermisoLectura. These fourteen pairs equal both Invitado loaders. The classroom
        // Alumno loader differs only in setting recursoMaterialAdicional to tipoPermisoNinguno.
        crearPermisoAlumno(aAula, recursoAlertas, tipoPermisoLectura);
        crearPermisoAlumno(aAula, recursoCalendario, tipoPermisoLectura);
        crearPermisoAlumno(aAula, recursoForoOpinion, tipoPermisoEscritura);
        crearPermisoAlumno(aAula, recursoForoAsunto, tipoPermisoLectura);
        crearPermisoAlumno(aAula, recursoInformacion, tipoPermisoLectura);
        crearPermisoAlumno(aAula, recursoInicio, tipoPermisoLectura);       
        
        crearPermisoAlumno(aAula, recursoMaterial, tipoPermisoLectura);
        crearPermisoAlumno(aAula, recursoBibliografia, tipoPermisoLectura);
        crearPermisoAlumno(aAula, recursoEnlaces, tipoPermisoLectura);
        crearPermisoAlumno(aAula, recursoSoftware, tipoPermisoLectura); 
        crearPermisoAlumno(aAula, recursoMaterialAdicional, tipoPermisoLectura); 
       
        crearPermisoAlumno(aAula, recursoNoticias, tipoPermisoLectura);
        crearPermisoAlumno(aAula, recursoContactos, tipoPermisoLectura);

        crearPermisoAlumno(aAula, recursoSeguimiento, tipoPermisoLectura);
    }


    /**
     * Carga en la persistencia, los permisos del tipo
     * <code>UsuarioAula</code> del <code>Administrativo</code>
     * 
     */
    public void cargarPermisosAdministrativoAula(final Aula aAula) {
        crearPermisoAdministrador(aAula, recursoAlertas, tipoPermisoLectura);
        crearPermisoAdministrador(aAula, recursoCalendario, tipoPermisoEscritura);
        crearPermisoAdministrador(aAula, recursoDatosPersonales, tipoPermisoNinguno);
        crearPermisoAdministrador(aAula, recursoForoOpinion, tipoPermisoLectura);
        crearPermisoAdministrador(aAula, recursoForoAsunto, tipoPermisoLectura);
        crearPermisoAdministrador(aAula, recursoInformacion, tipoPermisoEscritura);
        crearPermisoAdministrador(aAula, recursoInicio, tipoPermisoLectura);
        crearPermisoAdministrador(aAula, recursoMaterial, tipoPermisoEscritura);
        crearPermisoAdministrador(aAula, recursoMaterialAdicional, tipoPermisoNinguno);
        crearPermisoAdministrador(aAula, recursoSoftware, tipoPermisoEscritura); 
        crearPermisoAdministrador(aAula, recursoBibliografia,tipoPermisoLectura);
        crearPermisoAdministrador(aAula, recursoEnlaces,tipoPermisoLectura);
       
        crearPermisoAdministrador(aAula, recursoNoticias, tipoPermisoEscritura);
        crearPermisoAdministrador(aAula, recursoContactos, tipoPermisoEscritura);
        crearPermisoAdministrador(aAula, recursoSeguimiento, tipoPermisoLectura);
        // Administrativo is the only role given tipoPermisoEscritura on recursoAdministracion, in
        // both variants.
        crearPermisoAdministrador(aAula, recursoAdministracion, tipoPermisoEscritura);
        crearPermisoAdministrador(aAula, recursoBuscarUsuario, tipoPermisoEscritura);
        crearPermisoAdministrador(aAula, recursoListadoAlumnos, tipoPermisoEscritura);
        crearPermisoAdministrador(aAula, recursoCargaAlumnsoDesdeArchivo, tipoPermisoEscritura);
        crearPermisoAdministrador(aAula, recursoConfiguracionAula, tipoPermisoEscritura);
    }
    /**
     * Carga en la persistencia, los permisos del tipo
     * <code>UsuarioAula</code> del <code>Administrativo Auxiliar</code>
     * 
     */
    public void cargarPermisosAdministrativoAuxiliarAula(final Aula aAula) {
        // No call here lists recursoMaterialAdicional or recursoPizarron, so this role gets no
        // classroom grant call of any type for them. That is unlike the roles that receive an
        // explicit tipoPermisoNinguno.
        crearPermisoAdministradorAuxiliar(aAula, recursoAlertas, tipoPermisoLectura);        
        crearPermisoAdministradorAuxiliar(aAula, recursoInicio, tipoPermisoLectura);
        // recursoActividades is listed in the classroom path only here. In the commission path
        // Asesor and Veedor read it, but Administrativo Auxiliar does not.
        crearPermisoAdministradorAuxiliar(aAula, recursoActividades, tipoPermisoLectura);
        
        crearPermisoAdministradorAuxiliar(aAula, recursoInformacion, tipoPermisoEscritura);
        crearPermisoAdministradorAuxiliar(aAula, recursoNoticias, tipoPermisoEscritura);
        crearPermisoAdministradorAuxiliar(aAula, recursoCalendario, tipoPermisoLectura);
        crearPermisoAdministradorAuxiliar(aAula, recursoContactos, tipoPermisoEscritura);
        
        crearPermisoAdministradorAuxiliar(aAula, recursoForoOpinion, tipoPermisoLectura);
        crearPermisoAdministradorAuxiliar(aAula, recursoForoAsunto, tipoPermisoLectura);
        crearPermisoAdministradorAuxiliar(aAula, recursoSeguimiento, tipoPermisoLectura);
        crearPermisoAdministradorAuxiliar(aAula, recursoEstadisticas, tipoPermisoLectura);
        crearPermisoAdministradorAuxiliar(aAula, recursoEstadisticasAcceso, tipoPermisoLectura);

        crearPermisoAdministradorAuxiliar(aAula, recursoMaterial,tipoPermisoEscritura); 
        crearPermisoAdministradorAuxiliar(aAula, recursoSoftware,tipoPermisoEscritura); 
        crearPermisoAdministradorAuxiliar(aAula, recursoBibliografia,tipoPermisoEscritura); 
        crearPermisoAdministradorAuxiliar(aAula, recursoEnlaces,tipoPermisoEscritura);
    }


    /**
     * Carga en la persistencia, los permisos del tipo
     * <code>UsuarioAula</code> del <code>Administrador de Materiales</code>
     * 
     */
    public void cargarPermisosAdministradorMaterialesAula(final Aula aAula) {

        // This is the only loader that sets both recursoForoOpinion and recursoForoAsunto to
        // tipoPermisoNinguno. It writes recursoInformacion, recursoMaterial, recursoSoftware and
        // recursoNoticias, denies recursoMaterialAdicional, and reads the remaining seven.
        crearPermisoAdministradorMateriales(aAula, recursoAlertas, tipoPermisoLectura);
        crearPermisoAdministradorMateriales(aAula, recursoCalendario, tipoPermisoLectura);
        crearPermisoAdministradorMateriales(aAula, recursoForoOpinion, tipoPermisoNinguno);
        crearPermisoAdministradorMateriales(aAula, recursoForoAsunto, tipoPermisoNinguno);
        crearPermisoAdministradorMateriales(aAula, recursoInformacion, tipoPermisoEscritura);
        crearPermisoAdministradorMateriales(aAula, recursoInicio, tipoPermisoLectura);
        crearPermisoAdministradorMateriales(aAula, recursoMaterial, tipoPermisoEscritura);
        crearPermisoAdministradorMateriales(aAula, recursoMaterialAdicional, tipoPermisoNinguno);
        crearPermisoAdministradorMateriales(aAula, recursoSoftware, tipoPermisoEscritura); 
        crearPermisoAdministradorMateriales(aAula, recursoBibliografia,tipoPermisoLectura);
        crearPermisoAdministradorMateriales(aAula, recursoEnlaces,tipoPermisoLectura);
       
        crearPermisoAdministradorMateriales(aAula, recursoNoticias, tipoPermisoEscritura);
        crearPermisoAdministradorMateriales(aAula, recursoContactos, tipoPermisoLectura);
        crearPermisoAdministradorMateriales(aAula, recursoSeguimiento, tipoPermisoLectura);
    }


    /**
     * El <code>Tutor</code> no recibe permisos en la comision.
     */
    public void cargarPermisosTutorComision(final Aula aAula) {
    }

    /**
     * Commission Lector. It matches the classroom version plus a read grant on MaterialAdicional.
     * Every grant for this role is read-only.
     */
    public void cargarPermisosLectorComision(final Aula aAula) {
        crearPermisoLector(aAula, recursoAlertas, tipoPermisoLectura);
        crearPermisoLector(aAula, recursoInicio, tipoPermisoLectura);        
       
        crearPermisoLector(aAula, recursoMaterial, tipoPermisoLectura);
        crearPermisoLector(aAula, recursoBibliografia,tipoPermisoLectura);
        crearPermisoLector(aAula, recursoEnlaces,tipoPermisoLectura);
        crearPermisoLector(aAula, recursoMaterialAdicional, tipoPermisoLectura); 
        crearPermisoLector(aAula, recursoSeguimiento, tipoPermisoLectura);
    }

    /**
     * Carga en la persistencia, los permisos del tipo
     * <code>UsuarioComision</code> del <code>Docente</code>
     * 
     */
    public void cargarPermisosDocenteComision(final Aula aAula) {
        // Matches cargarPermisosDocenteAula pair for pair except recursoMaterialAdicional, which
        // is tipoPermisoEscritura here instead of Ninguno. Only alertas, inicio and seguimiento
        // stay tipoPermisoLectura.
        crearPermisoDocente(aAula, recursoAlertas, tipoPermisoLectura);
        crearPermisoDocente(aAula, recursoCalendario, tipoPermisoEscritura);

        crearPermisoDocente(aAula, recursoForoOpinion, tipoPermisoEscritura);
        crearPermisoDocente(aAula, recursoForoAsunto, tipoPermisoEscritura);
        crearPermisoDocente(aAula, recursoInformacion, tipoPermisoEscritura);
        crearPermisoDocente(aAula, recursoInicio, tipoPermisoLectura);        
       
        crearPermisoDocente(aAula, recursoMaterial, tipoPermisoEscritura);
        crearPermisoDocente(aAula, recursoBibliografia, tipoPermisoEscritura);
        crearPermisoDocente(aAula, recursoEnlaces, tipoPermisoEscritura);
        crearPermisoDocente(aAula, recursoSoftware, tipoPermisoEscritura); 
        crearPermisoDocente(aAula, recursoMaterialAdicional, tipoPermisoEscritura); 
       
        crearPermisoDocente(aAula, recursoNoticias, tipoPermisoEscritura);
        crearPermisoDocente(aAula, recursoContactos, tipoPermisoEscritura);
        crearPermisoDocente(aAula, recursoSeguimiento, tipoPermisoLectura);
    }

    /**
     * Carga en la persistencia, los permisos del tipo
     * <code>UsuarioComision</code> del <code>Invitado</code>
     * 
     */
    public void cargarPermisosInvitadoComision(final Aula aAula) {
        // Identical to cargarPermisosInvitadoAula pair for pair. Apart from Coordinador, Invitado
        // is the only role whose classroom and commission loaders grant the same thing.
        crearPermisoInvitado(aAula, recursoAlertas, tipoPermisoLectura);
        crearPermisoInvitado(aAula, recursoCalendario, tipoPermisoLectura);
        crearPermisoInvitado(aAula, recursoForoOpinion, tipoPermisoEscritura);
        crearPermisoInvitado(aAula, recursoForoAsunto, tipoPermisoLectura);
        crearPermisoInvitado(aAula, recursoInformacion, tipoPermisoLectura);
        crearPermisoInvitado(aAula, recursoInicio, tipoPermisoLectura);        
       
        crearPermisoInvitado(aAula, recursoMaterial, tipoPermisoLectura);
        crearPermisoInvitado(aAula, recursoBibliografia, tipoPermisoLectura);
        crearPermisoInvitado(aAula, recursoEnlaces, tipoPermisoLectura);
        crearPermisoInvitado(aAula, recursoSoftware, tipoPermisoLectura); 
        crearPermisoInvitado(aAula, recursoMaterialAdicional, tipoPermisoLectura); 
       
        crearPermisoInvitado(aAula, recursoNoticias, tipoPermisoLectura);
        crearPermisoInvitado(aAula, recursoContactos, tipoPermisoLectura);
        crearPermisoInvitado(aAula, recursoSeguimiento, tipoPermisoLectura);
    }

    /**
     * Carga en la persistencia, los permisos del tipo
     * <code>UsuarioComision</code> del <code>Veedor</code>
     * 
     */
    public void cargarPermisosVeedorComision(final Aula aAula) {
        // Contains no tipoPermisoEscritura at all. Compared with the classroom Veedor loader, it
        // adds recursoActividades, recursoRecibirYEvaluarActividades and
        // recursoCalificacionesVistaTutor as tipoPermisoLectura.
        crearPermisoVeedor(aAula, recursoAlertas, tipoPermisoLectura);
        crearPermisoVeedor(aAula, recursoCalendario, tipoPermisoLectura);        
       
        crearPermisoVeedor(aAula, recursoActividades, tipoPermisoLectura);
        crearPermisoVeedor(aAula, recursoRecibirYEvaluarActividades, tipoPermisoLectura);

        // recursoCalificacionesVistaTutor and recursoRecibirYEvaluarActividades are listed only by
        // the commission loaders of Asesor and Veedor.
        crearPermisoVeedor(aAula, recursoCalificacionesVistaTutor, tipoPermisoLectura);

        crearPermisoVeedor(aAula, recursoForoOpinion, tipoPermisoLectura);
        crearPermisoVeedor(aAula, recursoForoAsunto, tipoPermisoLectura);
        crearPermisoVeedor(aAula, recursoInformacion, tipoPermisoLectura);
        crearPermisoVeedor(aAula, recursoInicio, tipoPermisoLectura);        
       
        crearPermisoVeedor(aAula, recursoMaterial, tipoPermisoLectura);
        crearPermisoVeedor(aAula, recursoBibliografia, tipoPermisoLectura);
        crearPermisoVeedor(aAula, recursoEnlaces, tipoPermisoLectura);
        crearPermisoVeedor(aAula, recursoSoftware, tipoPermisoLectura); 
        crearPermisoVeedor(aAula, recursoMaterialAdicional, tipoPermisoLectura); 
       
        crearPermisoVeedor(aAula, recursoNoticias, tipoPermisoLectura);
        crearPermisoVeedor(aAula, recursoContactos, tipoPermisoLectura);
        
        // Veedor is the only role whose loaders set recursoSeguimiento to tipoPermisoNinguno.
        // Every other loader here that lists it, which is all of them, uses tipoPermisoLectura.
        crearPermisoVeedor(aAula, recursoSeguimiento, tipoPermisoNinguno);
    }
    /**
     * Carga en la persistencia, los permisos del tipo
     * <code>UsuarioAula</code> del <code>Veedor</code>
     * 
     */
    public void cargarPermisosVeedorAula(final Aula aAula) {
        // Fourteen calls: thirteen tipoPermisoLectura plus recursoSeguimiento as
        // tipoPermisoNinguno. It matches cargarPermisosInvitadoAula except that Invitado writes
        // recursoForoOpinion and reads recursoSeguimiento.
        crearPermisoVeedor(aAula, recursoAlertas, tipoPermisoLectura);
        crearPermisoVeedor(aAula, recursoCalendario, tipoPermisoLectura);        

        crearPermisoVeedor(aAula, recursoForoOpinion, tipoPermisoLectura);
        crearPermisoVeedor(aAula, recursoForoAsunto, tipoPermisoLectura);
        crearPermisoVeedor(aAula, recursoInformacion, tipoPermisoLectura);
        crearPermisoVeedor(aAula, recursoInicio, tipoPermisoLectura);        
       
        crearPermisoVeedor(aAula, recursoMaterial, tipoPermisoLectura);
        crearPermisoVeedor(aAula, recursoBibliografia, tipoPermisoLectura);
        crearPermisoVeedor(aAula, recursoEnlaces, tipoPermisoLectura);
        crearPermisoVeedor(aAula, recursoSoftware, tipoPermisoLectura); 
        crearPermisoVeedor(aAula, recursoMaterialAdicional, tipoPermisoLectura); 
       
        crearPermisoVeedor(aAula, recursoNoticias, tipoPermisoLectura);
        crearPermisoVeedor(aAula, recursoContactos, tipoPermisoLectura);
        crearPermisoVeedor(aAula, recursoSeguimiento, tipoPermisoNinguno);
    }

    /**
     * Carga en la persistencia, los permisos del tipo
     * <code>UsuarioAula</code> del <code>Responsable</code>
     * 
     */
    public void cargarPermisosResponsableAula(final Aula aAula) {
        // Seventeen calls, all tipoPermisoEscritura except alertas, inicio and seguimiento. Unlike
        // the commission loader, it lists neither recursoMaterialAdicional nor recursoPizarron.
        crearPermisoResponsable(aAula, recursoAlertas, tipoPermisoLectura);
        crearPermisoResponsable(aAula, recursoCalendario, tipoPermisoEscritura);
        crearPermisoResponsable(aAula, recursoForoOpinion, tipoPermisoEscritura);
        crearPermisoResponsable(aAula, recursoForoAsunto, tipoPermisoEscritura);
        crearPermisoResponsable(aAula, recursoInformacion, tipoPermisoEscritura);
        crearPermisoResponsable(aAula, recursoInicio, tipoPermisoLectura);        
       
        crearPermisoResponsable(aAula, recursoMaterial, tipoPermisoEscritura);
        crearPermisoResponsable(aAula, recursoBibliografia,tipoPermisoEscritura);
        crearPermisoResponsable(aAula, recursoEnlaces,tipoPermisoEscritura);
        crearPermisoResponsable(aAula, recursoSoftware,tipoPermisoEscritura); 
       
        crearPermisoResponsable(aAula, recursoNoticias, tipoPermisoEscritura);
        crearPermisoResponsable(aAula,recursoContactos, tipoPermisoEscritura);
        
        crearPermisoResponsable(aAula, recursoBuscarUsuario, tipoPermisoEscritura);
        crearPermisoResponsable(aAula, recursoListadoAlumnos, tipoPermisoEscritura);
        crearPermisoResponsable(aAula, recursoCargaAlumnsoDesdeArchivo, tipoPermisoEscritura);
        crearPermisoResponsable(aAula, recursoConfiguracionAula, tipoPermisoEscritura);

        crearPermisoResponsable(aAula, recursoSeguimiento, tipoPermisoLectura);


    }


    /**
     * El <code>Tutor</code> no recibe permisos en el aula.
     */
    public void cargarPermisosTutorAula(final Aula aAula) {
    }

  
    /**
     * Carga en la persistencia, los permisos del tipo
     * <code>UsuarioAula</code> del <code>Docente</code>
     * 
     */
    public void cargarPermisosDocenteAula(final Aula aAula) {
        crearPermisoDocente(aAula, recursoAlertas, tipoPermisoLectura);
        crearPermisoDocente(aAula, recursoCalendario, tipoPermisoEscritura);
        crearPermisoDocente(aAula, recursoForoOpinion, tipoPermisoEscritura);
        crearPermisoDocente(aAula, recursoForoAsunto, tipoPermisoEscritura);
        crearPermisoDocente(aAula, recursoInformacion, tipoPermisoEscritura);
        crearPermisoDocente(aAula, recursoInicio, tipoPermisoLectura);        
       
        crearPermisoDocente(aAula, recursoMaterial, tipoPermisoEscritura);
        crearPermisoDocente(aAula, recursoBibliografia, tipoPermisoEscritura);
        crearPermisoDocente(aAula, recursoEnlaces, tipoPermisoEscritura);
        crearPermisoDocente(aAula, recursoSoftware, tipoPermisoEscritura); 
        // In the classroom path, recursoMaterialAdicional is tipoPermisoNinguno for Docente,
        // Colaborador, Alumno, Administrativo, Administrador de Materiales and Monitor SIAT. It is
        // not listed at all for Lector, Administrativo Auxiliar, Responsable and Director. Asesor,
        // Coordinador, Secretario Academico, Veedor and Invitado get tipoPermisoLectura.
        crearPermisoDocente(aAula, recursoMaterialAdicional, tipoPermisoNinguno); 
       
        crearPermisoDocente(aAula, recursoNoticias, tipoPermisoEscritura);
        crearPermisoDocente(aAula, recursoContactos, tipoPermisoEscritura);
        crearPermisoDocente(aAula, recursoSeguimiento, tipoPermisoLectura);
    }




    /**
     * Carga en la persistencia, los permisos del tipo
     * <code>UsuarioAula</code> del <code>Invitado</code>
     * 
     */
    public void cargarPermisosInvitadoAula(final Aula aAula) {
        // Matches cargarPermisosAlumnoAula except recursoMaterialAdicional, which is
        // tipoPermisoLectura here and tipoPermisoNinguno for Alumno.
        crearPermisoInvitado(aAula, recursoAlertas, tipoPermisoLectura);
        crearPermisoInvitado(aAula, recursoCalendario, tipoPermisoLectura);
        crearPermisoInvitado(aAula, recursoForoOpinion, tipoPermisoEscritura);
        crearPermisoInvitado(aAula, recursoForoAsunto, tipoPermisoLectura);
        crearPermisoInvitado(aAula, recursoInformacion, tipoPermisoLectura);
        crearPermisoInvitado(aAula, recursoInicio, tipoPermisoLectura);        
       
        crearPermisoInvitado(aAula, recursoMaterial, tipoPermisoLectura);
        crearPermisoInvitado(aAula, recursoBibliografia, tipoPermisoLectura);
        crearPermisoInvitado(aAula, recursoEnlaces, tipoPermisoLectura);
        crearPermisoInvitado(aAula, recursoSoftware, tipoPermisoLectura); 
        crearPermisoInvitado(aAula, recursoMaterialAdicional, tipoPermisoLectura); 
       
        crearPermisoInvitado(aAula, recursoNoticias, tipoPermisoLectura);
        crearPermisoInvitado(aAula, recursoContactos, tipoPermisoLectura);
        crearPermisoInvitado(aAula, recursoSeguimiento, tipoPermisoLectura);
    }

    /**
     * Carga en la persistencia, los permisos del tipo
     * <code>UsuarioAula</code> del <code>Director</code>
     * 
     */
    public void cargarPermisosDirectorAula(final Aula aAula) {
        // Seventeen calls. The only tipoPermisoEscritura grants are recursoMaterial,
        // recursoContactos and the four resources from recursoBuscarUsuario to
        // recursoConfiguracionAula. recursoCalendario is tipoPermisoLectura here, while every
        // Coordinador and Secretario Academico loader sets it to tipoPermisoEscritura.
        crearPermisoDirector(aAula, recursoAlertas, tipoPermisoLectura);
        crearPermisoDirector(aAula, recursoCalendario, tipoPermisoLectura);

        crearPermisoDirector(aAula, recursoForoOpinion, tipoPermisoLectura);
        crearPermisoDirector(aAula, recursoForoAsunto, tipoPermisoLectura);
        crearPermisoDirector(aAula, recursoInformacion, tipoPermisoLectura);
        crearPermisoDirector(aAula, recursoInicio, tipoPermisoLectura);        
       
        crearPermisoDirector(aAula, recursoMaterial, tipoPermisoEscritura);
        crearPermisoDirector(aAula, recursoBibliografia, tipoPermisoLectura);
        crearPermisoDirector(aAula, recursoEnlaces, tipoPermisoLectura);
        crearPermisoDirector(aAula, recursoSoftware, tipoPermisoLectura); 
       
        crearPermisoDirector(aAula, recursoNoticias, tipoPermisoLectura);
        crearPermisoDirector(aAula, recursoContactos, tipoPermisoEscritura);

        crearPermisoDirector(aAula, recursoSeguimiento, tipoPermisoLectura);

        crearPermisoDirector(aAula, recursoBuscarUsuario, tipoPermisoEscritura);
        crearPermisoDirector(aAula, recursoListadoAlumnos, tipoPermisoEscritura);
        crearPermisoDirector(aAula, recursoCargaAlumnsoDesdeArchivo, tipoPermisoEscritura);
        crearPermisoDirector(aAula, recursoConfiguracionAula, tipoPermisoEscritura);


    }

    /**
     * Carga en la persistencia, los permisos del tipo
     * <code>UsuarioAula</code> del <code>Alumno</code>
     * 
     */    
    public void cargarPermisosAlumnoAula(final Aula aAula) {
        // Thirteen tipoPermisoLectura grants plus tipoPermisoEscritura on recursoForoOpinion.
        // recursoMaterialAdicional is passed explicitly as tipoPermisoNinguno rather than left
        // out.
        crearPermisoAlumno(aAula, recursoAlertas, tipoPermisoLectura);
        crearPermisoAlumno(aAula, recursoCalendario, tipoPermisoLectura);
        crearPermisoAlumno(aAula, recursoForoOpinion, tipoPermisoEscritura);
        crearPermisoAlumno(aAula, recursoForoAsunto, tipoPermisoLectura);
        crearPermisoAlumno(aAula, recursoInformacion, tipoPermisoLectura);
        crearPermisoAlumno(aAula, recursoInicio, tipoPermisoLectura);       
        
        crearPermisoAlumno(aAula, recursoMaterial, tipoPermisoLectura);
        crearPermisoAlumno(aAula, recursoBibliografia, tipoPermisoLectura);
        crearPermisoAlumno(aAula, recursoEnlaces, tipoPermisoLectura);
        crearPermisoAlumno(aAula, recursoSoftware, tipoPermisoLectura); 
        crearPermisoAlumno(aAula, recursoMaterialAdicional, tipoPermisoNinguno); 
       
        crearPermisoAlumno(aAula, recursoNoticias, tipoPermisoLectura);
        crearPermisoAlumno(aAula, recursoContactos, tipoPermisoLectura);

        crearPermisoAlumno(aAula, recursoSeguimiento, tipoPermisoLectura);
    }
    

}
