/*
 * Grants a graduate-level organization its role permissions by making one inherited crear-permiso
 * call per role, resource and access type, with every resource and type constant taken from the
 * CreaPermisos superclass. cargarPermisosOrganizacion is the entry point: it runs the
 * administrative, director, SIAT monitor, responsable, veedor and web-master loaders in that order
 * against the same Aula. The student loader is not run from there, and the tutor loader grants
 * nothing. The persistence handle goes straight to the superclass constructor, and the grant
 * helpers inherited from it do the actual work. Each loader is a flat list, so changing one role's
 * access means editing only that role's list.
 */
package server.secretaria.organizacion;

import persistencia.Persistencia;
import persistencia.dominio.Aula;

public class CreaPermisosGradoExactas extends CreaPermisos{

	/**
	 * Any exception thrown by the CreaPermisos constructor propagates unchanged, so no instance
	 * exists unless that constructor completes.
	 */
	public CreaPermisosGradoExactas(Persistencia persistencia) throws Exception {
		super(persistencia);
	}
	
	/**
	 * Calls six role loaders in sequence with the same organization. If a grant call throws an
	 * unchecked exception, the loaders after it do not run, and the organization keeps only the
	 * grants made so far. cargarPermisosAlumno and cargarPermisosTutor are not called here, so a
	 * caller that wants student grants must invoke that loader itself.
	 */
	public void cargarPermisosOrganizacion(Aula organizacion){
		this.cargarPermisosAdministrativo(organizacion);
		this.cargarPermisosDirector(organizacion);
		this.cargarPermisosMonitorSIAT(organizacion);
		this.cargarPermisosResponsable(organizacion);
		this.cargarPermisosVeedor(organizacion);
		this.cargarPermisosWebMaster(organizacion);
	}
	
	/**
	 * Issues 21 grants to the administrator role. It gets write access on user management, content
	 * and the information page, and read access on the start page, tracking, both statistics views
	 * and alerts. Apart from the director's loader, this is the only loader in the class that
	 * covers recursoAgregarQuitarTipoUsuario.
	 */
	public void cargarPermisosAdministrativo(Aula organizacion){
		this.crearPermisoAdministrador(organizacion, recursoAsignarUsuarioAula, tipoPermisoEscritura);
		this.crearPermisoAdministrador(organizacion, recursoAgregarUsuario, tipoPermisoEscritura);
		this.crearPermisoAdministrador(organizacion, recursoBuscarUsuario, tipoPermisoEscritura);
		this.crearPermisoAdministrador(organizacion, recursoUsuariosActivos, tipoPermisoEscritura);
		this.crearPermisoAdministrador(organizacion, recursoAulasDeUnUsuario, tipoPermisoEscritura);
		this.crearPermisoAdministrador(organizacion, recursoAgregarQuitarTipoUsuario, tipoPermisoEscritura);
		this.crearPermisoAdministrador(organizacion, recursoCambiarEstadoAulas, tipoPermisoEscritura);
		this.crearPermisoAdministrador(organizacion, recursoNoticias, tipoPermisoEscritura);
        this.crearPermisoAdministrador(organizacion, recursoCalendario, tipoPermisoEscritura);
        this.crearPermisoAdministrador(organizacion, recursoMaterial, tipoPermisoEscritura);
        this.crearPermisoAdministrador(organizacion, recursoSoftware, tipoPermisoEscritura);
        this.crearPermisoAdministrador(organizacion, recursoBibliografia, tipoPermisoEscritura);
        this.crearPermisoAdministrador(organizacion, recursoEnlaces, tipoPermisoEscritura);
        this.crearPermisoAdministrador(organizacion, recursoContactos, tipoPermisoEscritura);
        this.crearPermisoAdministrador(organizacion, recursoInformacion, tipoPermisoEscritura);
        // From here the administrator only reads, until recursoAdministracion at the end returns
        // to write access.
        this.crearPermisoAdministrador(organizacion, recursoInicio, tipoPermisoLectura);
        this.crearPermisoAdministrador(organizacion, recursoSeguimiento, tipoPermisoLectura);
        this.crearPermisoAdministrador(organizacion, recursoEstadisticas, tipoPermisoLectura);
        this.crearPermisoAdministrador(organizacion, recursoEstadisticasAcceso, tipoPermisoLectura);
        this.crearPermisoAdministrador(organizacion, recursoAlertas, tipoPermisoLectura);
        this.crearPermisoAdministrador(organizacion, recursoAdministracion, tipoPermisoEscritura);
	}
	
	/**
	 * The SIAT monitor gets 20 grants. It writes to the same user-management resources as the
	 * administrator except recursoAgregarQuitarTipoUsuario, and also to news, calendar,
	 * information and administration. Material, software, bibliography, links and contacts are
	 * read-only for this role.
	 */
	public void cargarPermisosMonitorSIAT(Aula organizacion){
		this.crearPermisoMonitorSiat(organizacion, recursoAsignarUsuarioAula, tipoPermisoEscritura);
		this.crearPermisoMonitorSiat(organizacion, recursoAgregarUsuario, tipoPermisoEscritura);
		this.crearPermisoMonitorSiat(organizacion, recursoBuscarUsuario, tipoPermisoEscritura);
		this.crearPermisoMonitorSiat(organizacion, recursoUsuariosActivos, tipoPermisoEscritura);
		this.crearPermisoMonitorSiat(organizacion, recursoAulasDeUnUsuario, tipoPermisoEscritura);
		this.crearPermisoMonitorSiat(organizacion, recursoCambiarEstadoAulas, tipoPermisoEscritura);
		this.crearPermisoMonitorSiat(organizacion, recursoNoticias, tipoPermisoEscritura);
        this.crearPermisoMonitorSiat(organizacion, recursoCalendario, tipoPermisoEscritura);
        this.crearPermisoMonitorSiat(organizacion, recursoMaterial, tipoPermisoLectura);
        this.crearPermisoMonitorSiat(organizacion, recursoSoftware, tipoPermisoLectura);
        this.crearPermisoMonitorSiat(organizacion, recursoBibliografia, tipoPermisoLectura);
        this.crearPermisoMonitorSiat(organizacion, recursoEnlaces, tipoPermisoLectura);
        this.crearPermisoMonitorSiat(organizacion, recursoContactos, tipoPermisoLectura);
        this.crearPermisoMonitorSiat(organizacion, recursoInformacion, tipoPermisoEscritura);
        this.crearPermisoMonitorSiat(organizacion, recursoInicio, tipoPermisoLectura);
        this.crearPermisoMonitorSiat(organizacion, recursoSeguimiento, tipoPermisoLectura);
        this.crearPermisoMonitorSiat(organizacion, recursoEstadisticas, tipoPermisoLectura);
        this.crearPermisoMonitorSiat(organizacion, recursoEstadisticasAcceso, tipoPermisoLectura);
        this.crearPermisoMonitorSiat(organizacion, recursoAlertas, tipoPermisoLectura);
        this.crearPermisoMonitorSiat(organizacion, recursoAdministracion, tipoPermisoEscritura);
	}
	
	/**
	 * The responsable gets 21 grants and is the only staff loader in this class that includes
	 * recursoFAQ, with write access. Unlike the administrator, it only reads recursoEnlaces and
	 * has no grant for recursoAgregarQuitarTipoUsuario.
	 */
	public void cargarPermisosResponsable(Aula organizacion){
	    this.crearPermisoResponsable(organizacion, recursoAsignarUsuarioAula, tipoPermisoEscritura);
	    this.crearPermisoResponsable(organizacion, recursoAgregarUsuario, tipoPermisoEscritura);
	    this.crearPermisoResponsable(organizacion, recursoBuscarUsuario, tipoPermisoEscritura);
	    this.crearPermisoResponsable(organizacion, recursoUsuariosActivos, tipoPermisoEscritura);
	    this.crearPermisoResponsable(organizacion, recursoAulasDeUnUsuario, tipoPermisoEscritura);
	    this.crearPermisoResponsable(organizacion, recursoCambiarEstadoAulas, tipoPermisoEscritura);
	    this.crearPermisoResponsable(organizacion, recursoNoticias, tipoPermisoEscritura);
        this.crearPermisoResponsable(organizacion, recursoCalendario, tipoPermisoEscritura);
        this.crearPermisoResponsable(organizacion, recursoMaterial, tipoPermisoEscritura);
        this.crearPermisoResponsable(organizacion, recursoSoftware, tipoPermisoEscritura);
        this.crearPermisoResponsable(organizacion, recursoBibliografia, tipoPermisoEscritura);
        this.crearPermisoResponsable(organizacion, recursoEnlaces, tipoPermisoLectura);
        this.crearPermisoResponsable(organizacion, recursoContactos, tipoPermisoEscritura);
        this.crearPermisoResponsable(organizacion, recursoInformacion, tipoPermisoEscritura);
        this.crearPermisoResponsable(organizacion, recursoInicio, tipoPermisoLectura);
        this.crearPermisoResponsable(organizacion, recursoSeguimiento, tipoPermisoLectura);
        this.crearPermisoResponsable(organizacion, recursoEstadisticas, tipoPermisoLectura);
        this.crearPermisoResponsable(organizacion, recursoEstadisticasAcceso, tipoPermisoLectura);
        this.crearPermisoResponsable(organizacion, recursoAlertas, tipoPermisoLectura);
        this.crearPermisoResponsable(organizacion, recursoAdministracion, tipoPermisoEscritura);
        this.crearPermisoResponsable(organizacion, recursoFAQ, tipoPermisoEscritura);
	}
	
	
	/**
	 * The veedor writes only to the six user-management resources and recursoAdministracion. Every
	 * content, tracking, statistics and alert resource is read-only, for 20 grants in all.
	 */
	public void cargarPermisosVeedor(Aula organizacion){
		this.crearPermisoVeedor(organizacion, recursoAsignarUsuarioAula, tipoPermisoEscritura);
		this.crearPermisoVeedor(organizacion, recursoAgregarUsuario, tipoPermisoEscritura);
		this.crearPermisoVeedor(organizacion, recursoBuscarUsuario, tipoPermisoEscritura);
		this.crearPermisoVeedor(organizacion, recursoUsuariosActivos, tipoPermisoEscritura);
		this.crearPermisoVeedor(organizacion, recursoAulasDeUnUsuario, tipoPermisoEscritura);
		this.crearPermisoVeedor(organizacion, recursoCambiarEstadoAulas, tipoPermisoEscritura);
		this.crearPermisoVeedor(organizacion, recursoNoticias, tipoPermisoLectura);
        this.crearPermisoVeedor(organizacion, recursoCalendario, tipoPermisoLectura);
        this.crearPermisoVeedor(organizacion, recursoMaterial, tipoPermisoLectura);
        this.crearPermisoVeedor(organizacion, recursoSoftware, tipoPermisoLectura);
        this.crearPermisoVeedor(organizacion, recursoBibliografia, tipoPermisoLectura);
        this.crearPermisoVeedor(organizacion, recursoEnlaces, tipoPermisoLectura);
        this.crearPermisoVeedor(organizacion, recursoContactos, tipoPermisoLectura);
        this.crearPermisoVeedor(organizacion, recursoInformacion, tipoPermisoLectura);
        this.crearPermisoVeedor(organizacion, recursoInicio, tipoPermisoLectura);
        this.crearPermisoVeedor(organizacion, recursoSeguimiento, tipoPermisoLectura);
        this.crearPermisoVeedor(organizacion, recursoEstadisticas, tipoPermisoLectura);
        this.crearPermisoVeedor(organizacion, recursoEstadisticasAcceso, tipoPermisoLectura);
        this.crearPermisoVeedor(organizacion, recursoAlertas, tipoPermisoLectura);
        this.crearPermisoVeedor(organizacion, recursoAdministracion, tipoPermisoEscritura);
	}
	
	
	/**
	 * The director writes to all seven user-management resources, including
	 * recursoAgregarQuitarTipoUsuario, and to software, contacts and administration. News,
	 * calendar, material, bibliography, links, information, tracking, statistics and alerts are
	 * read-only, for 21 grants in total.
	 */
	public void cargarPermisosDirector(Aula organizacion){
		this.crearPermisoDirector(organizacion, recursoAsignarUsuarioAula, tipoPermisoEscritura);
		this.crearPermisoDirector(organizacion, recursoAgregarUsuario, tipoPermisoEscritura);
		this.crearPermisoDirector(organizacion, recursoBuscarUsuario, tipoPermisoEscritura);
		this.crearPermisoDirector(organizacion, recursoUsuariosActivos, tipoPermisoEscritura);
		this.crearPermisoDirector(organizacion, recursoAulasDeUnUsuario, tipoPermisoEscritura);
		this.crearPermisoDirector(organizacion, recursoAgregarQuitarTipoUsuario, tipoPermisoEscritura);
		this.crearPermisoDirector(organizacion, recursoCambiarEstadoAulas, tipoPermisoEscritura);
		this.crearPermisoDirector(organizacion, recursoNoticias, tipoPermisoLectura);
        this.crearPermisoDirector(organizacion, recursoCalendario, tipoPermisoLectura);
        this.crearPermisoDirector(organizacion, recursoMaterial, tipoPermisoLectura);
        this.crearPermisoDirector(organizacion, recursoSoftware, tipoPermisoEscritura);
        this.crearPermisoDirector(organizacion, recursoBibliografia, tipoPermisoLectura);
        this.crearPermisoDirector(organizacion, recursoEnlaces, tipoPermisoLectura);
        this.crearPermisoDirector(organizacion, recursoContactos, tipoPermisoEscritura);
        this.crearPermisoDirector(organizacion, recursoInformacion, tipoPermisoLectura);
        this.crearPermisoDirector(organizacion, recursoInicio, tipoPermisoLectura);
        this.crearPermisoDirector(organizacion, recursoSeguimiento, tipoPermisoLectura);
        this.crearPermisoDirector(organizacion, recursoEstadisticas, tipoPermisoLectura);
        this.crearPermisoDirector(organizacion, recursoEstadisticasAcceso, tipoPermisoLectura);
        this.crearPermisoDirector(organizacion, recursoAlertas, tipoPermisoLectura);
        this.crearPermisoDirector(organizacion, recursoAdministracion, tipoPermisoEscritura);
	}
	
	/**
	 * Student access is 13 read-only grants covering content, FAQ, tracking, statistics and
	 * alerts, with no user-management or administration resource. This loader is not reached from
	 * cargarPermisosOrganizacion.
	 */
	public void cargarPermisosAlumno(Aula organizacion){
		this.crearPermisoAlumno(organizacion, recursoAlertas, tipoPermisoLectura);
		this.crearPermisoAlumno(organizacion, recursoCalendario, tipoPermisoLectura);
		this.crearPermisoAlumno(organizacion, recursoEstadisticas, tipoPermisoLectura);
		this.crearPermisoAlumno(organizacion, recursoEstadisticasAcceso, tipoPermisoLectura);		
		this.crearPermisoAlumno(organizacion, recursoFAQ, tipoPermisoLectura);
		this.crearPermisoAlumno(organizacion, recursoInformacion, tipoPermisoLectura);
		this.crearPermisoAlumno(organizacion, recursoInicio, tipoPermisoLectura);
		this.crearPermisoAlumno(organizacion, recursoMaterial, tipoPermisoLectura);
		this.crearPermisoAlumno(organizacion, recursoBibliografia, tipoPermisoLectura);
		this.crearPermisoAlumno(organizacion, recursoEnlaces, tipoPermisoLectura);
		this.crearPermisoAlumno(organizacion, recursoSoftware, tipoPermisoLectura);
		this.crearPermisoAlumno(organizacion, recursoNoticias, tipoPermisoLectura);
		this.crearPermisoAlumno(organizacion, recursoSeguimiento, tipoPermisoLectura);
	}

	/**
	 * Because this override has an empty body, calling it on any organization creates no grant,
	 * whatever the inherited version would do.
	 */
	@Override
	public void cargarPermisosTutor(Aula organizacion) {
		// Sin permisos para el tutor
	}
}
