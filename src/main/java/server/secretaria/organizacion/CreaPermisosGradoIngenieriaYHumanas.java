/*
 * Sets up permissions for an organization type where cargarPermisosOrganizacion loads only the
 * administrative and web-master roles, using the same inherited grant helpers and constants as
 * CreaPermisosGradoExactas. The director, SIAT monitor, responsable, veedor and tutor loaders are
 * empty, so calling them has no effect. Student grants come from a separate loader that the
 * organization entry point does not call.
 */
package server.secretaria.organizacion;

import persistencia.Persistencia;
import persistencia.dominio.Aula;

public class CreaPermisosGradoIngenieriaYHumanas extends CreaPermisos{

	/**
	 * Exceptions from the CreaPermisos constructor propagate unchanged to the caller.
	 */
	public CreaPermisosGradoIngenieriaYHumanas(Persistencia persistencia) throws Exception {
		super(persistencia);
	}
	
	/**
	 * Only two loaders run here. The director, monitor, responsable and veedor grants that the
	 * Exactas variant creates at this point are never produced for this organization type.
	 */
	public void cargarPermisosOrganizacion(Aula organizacion){
		this.cargarPermisosAdministrativo(organizacion);
		this.cargarPermisosWebMaster(organizacion);
	}

	/**
	 * Makes the same 21 administrator grants, in the same order and with the same access types, as
	 * CreaPermisosGradoExactas.cargarPermisosAdministrativo. Editing one list does not change the
	 * other, so the two must be kept in step by hand if they are meant to match.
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
        this.crearPermisoAdministrador(organizacion, recursoInicio, tipoPermisoLectura);
        this.crearPermisoAdministrador(organizacion, recursoSeguimiento, tipoPermisoLectura);
        this.crearPermisoAdministrador(organizacion, recursoEstadisticas, tipoPermisoLectura);
        this.crearPermisoAdministrador(organizacion, recursoEstadisticasAcceso, tipoPermisoLectura);
        this.crearPermisoAdministrador(organizacion, recursoAlertas, tipoPermisoLectura);
        this.crearPermisoAdministrador(organizacion, recursoAdministracion, tipoPermisoEscritura);
	}
	/**
	 * The SIAT monitor role ends up with no grants for this organization type, even when a caller
	 * invokes this loader directly.
	 */
	public void cargarPermisosMonitorSIAT(Aula organizacion){
		// No carga permisos
	}
	
	public void cargarPermisosResponsable(Aula organizacion){
		// No carga permisos
	}
	
	public void cargarPermisosVeedor(Aula organizacion){
		// No carga permisos
	}
	
	public void cargarPermisosTutor(Aula organizacion) {
		// No carga permisos
	}
	
	public void cargarPermisosDirector(Aula organizacion){
		// No carga permisos
	}
	
	/**
	 * Makes the same 13 read-only student grants as the Exactas variant. As there, no method in
	 * this class calls this loader.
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
	
}
