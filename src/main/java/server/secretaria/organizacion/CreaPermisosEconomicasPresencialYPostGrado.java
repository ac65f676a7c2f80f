/*
 * Defines the permissions for an organization Aula of this kind through the crearPermiso* helpers
 * inherited from CreaPermisos, with one loader method per role. cargarPermisosOrganizacion runs
 * the administrativo, director, veedor and web-master loaders in that order. The alumno loader is
 * filled in, but that entry point does not call it, and the responsable, tutor and MonitorSIAT
 * loaders are empty. Of the roles loaded, only the administrativo receives the user and classroom
 * management resources and recursoAdministracion, both with write access.
 */
package server.secretaria.organizacion;

import persistencia.Persistencia;
import persistencia.dominio.Aula;

/**
 * Declares no fields of its own; the recurso* and tipoPermiso* values it passes come from
 * CreaPermisos.
 */
public class CreaPermisosEconomicasPresencialYPostGrado extends CreaPermisos {
	
	/**
	 * Hands persistencia to CreaPermisos and lets any checked exception from that constructor
	 * propagate.
	 */
	public CreaPermisosEconomicasPresencialYPostGrado(Persistencia persistencia)
	throws Exception {
		super(persistencia);
	}
	
	/**
	 * Unlike CreaPermisosEconomicasDistancia, this entry point loads veedor permissions and does
	 * not load tutor permissions.
	 */
	@Override
	public void cargarPermisosOrganizacion(Aula organizacion) {
		cargarPermisosAdministrativo(organizacion);
		cargarPermisosDirector(organizacion);
		cargarPermisosVeedor(organizacion);
		cargarPermisosWebMaster(organizacion);
	}

	public void cargarPermisosAdministrativo(Aula organizacion){
		
		crearPermisoAdministrador(organizacion, recursoAlertas,
				tipoPermisoLectura);
		crearPermisoAdministrador(organizacion, recursoNoticias,
				tipoPermisoEscritura);
		crearPermisoAdministrador(organizacion, recursoCalendario,
				tipoPermisoEscritura);
		crearPermisoAdministrador(organizacion, recursoMaterial,
				tipoPermisoEscritura);
		crearPermisoAdministrador(organizacion, recursoInformacion,
				tipoPermisoEscritura);
		crearPermisoAdministrador(organizacion, recursoSoftware,
				tipoPermisoEscritura);
		crearPermisoAdministrador(organizacion, recursoBibliografia,
				tipoPermisoEscritura);
		crearPermisoAdministrador(organizacion, recursoEnlaces,
				tipoPermisoEscritura);
		crearPermisoAdministrador(organizacion, recursoContactos,
				tipoPermisoEscritura);
		crearPermisoAdministrador(organizacion, recursoInicio,
				tipoPermisoLectura);
		crearPermisoAdministrador(organizacion, recursoInformacion,
				tipoPermisoEscritura);
		crearPermisoAdministrador(organizacion, recursoSeguimiento,
				tipoPermisoLectura);
		crearPermisoAdministrador(organizacion, recursoEstadisticas,
				tipoPermisoLectura);
		crearPermisoAdministrador(organizacion, recursoEstadisticasAcceso,
				tipoPermisoLectura);
		crearPermisoAdministrador(organizacion, recursoAdministracion,
				tipoPermisoEscritura);
		crearPermisoAdministrador(organizacion, recursoAsignarUsuarioAula,
				tipoPermisoEscritura);
		crearPermisoAdministrador(organizacion, recursoAgregarUsuario,
				tipoPermisoEscritura);
		crearPermisoAdministrador(organizacion, recursoBuscarUsuario,
				tipoPermisoEscritura);
		crearPermisoAdministrador(organizacion, recursoUsuariosActivos,
				tipoPermisoEscritura);
		crearPermisoAdministrador(organizacion, recursoAulasDeUnUsuario,
				tipoPermisoEscritura);
		crearPermisoAdministrador(organizacion, recursoCambiarEstadoAulas,
				tipoPermisoEscritura);
				
	}
	
	/**
	 * Fifteen calls, mostly with tipoPermisoLectura. The veedor receives recursoFAQ, which the
	 * administrativo loader lacks, and none of the user or classroom management resources.
	 */
	public void cargarPermisosVeedor(Aula organizacion){
		
		crearPermisoVeedor(organizacion, recursoAlertas,
				tipoPermisoLectura);
		crearPermisoVeedor(organizacion, recursoNoticias,
				tipoPermisoLectura);
		crearPermisoVeedor(organizacion, recursoCalendario,
				tipoPermisoLectura);
		crearPermisoVeedor(organizacion, recursoMaterial,
				tipoPermisoLectura);
		crearPermisoVeedor(organizacion, recursoInformacion,
				tipoPermisoEscritura);
		crearPermisoVeedor(organizacion, recursoSoftware,
				tipoPermisoLectura);
		crearPermisoVeedor(organizacion, recursoBibliografia,
				tipoPermisoLectura);
		crearPermisoVeedor(organizacion, recursoFAQ,
				tipoPermisoLectura);
		crearPermisoVeedor(organizacion, recursoEnlaces,
				tipoPermisoLectura);
		crearPermisoVeedor(organizacion, recursoContactos,
				tipoPermisoLectura);
		crearPermisoVeedor(organizacion, recursoInicio,
				tipoPermisoLectura);
		crearPermisoVeedor(organizacion, recursoInformacion,
				tipoPermisoLectura);
		crearPermisoVeedor(organizacion, recursoSeguimiento,
				tipoPermisoLectura);
		crearPermisoVeedor(organizacion, recursoEstadisticas,
				tipoPermisoLectura);
		crearPermisoVeedor(organizacion, recursoEstadisticasAcceso,
				tipoPermisoLectura);
	
	
	}

	
	/**
	 * Fifteen calls. Write access is passed for material, informacion, software, bibliografia,
	 * enlaces and contactos, while noticias and calendario, which the administrativo can write,
	 * get only tipoPermisoLectura. No management or administracion resource is granted.
	 */
	public void cargarPermisosDirector(Aula organizacion){
		
		crearPermisoDirector(organizacion, recursoAlertas,
				tipoPermisoLectura);
		crearPermisoDirector(organizacion, recursoNoticias,
				tipoPermisoLectura);
		crearPermisoDirector(organizacion, recursoCalendario,
				tipoPermisoLectura);
		crearPermisoDirector(organizacion, recursoMaterial,
				tipoPermisoEscritura);
		crearPermisoDirector(organizacion, recursoInformacion,
				tipoPermisoEscritura);
		crearPermisoDirector(organizacion, recursoSoftware,
				tipoPermisoEscritura);
		crearPermisoDirector(organizacion, recursoBibliografia,
				tipoPermisoEscritura);
		crearPermisoDirector(organizacion, recursoFAQ,
				tipoPermisoLectura);
		crearPermisoDirector(organizacion, recursoEnlaces,
				tipoPermisoEscritura);
		crearPermisoDirector(organizacion, recursoContactos,
				tipoPermisoEscritura);
		crearPermisoDirector(organizacion, recursoInicio,
				tipoPermisoLectura);
		crearPermisoDirector(organizacion, recursoInformacion,
				tipoPermisoLectura);
		crearPermisoDirector(organizacion, recursoSeguimiento,
				tipoPermisoLectura);
		crearPermisoDirector(organizacion, recursoEstadisticas,
				tipoPermisoLectura);
		crearPermisoDirector(organizacion, recursoEstadisticasAcceso,
				tipoPermisoLectura);
				
	}
	
	/**
	 * The same thirteen read-only student grants as in the other organization classes; this method
	 * is not called by cargarPermisosOrganizacion.
	 */
	public void cargarPermisosAlumno(Aula organizacion){
		
		crearPermisoAlumno(organizacion, recursoAlertas,
				tipoPermisoLectura);
		crearPermisoAlumno(organizacion, recursoCalendario,
				tipoPermisoLectura);
		crearPermisoAlumno(organizacion, recursoEstadisticas,
				tipoPermisoLectura);
		crearPermisoAlumno(organizacion, recursoEstadisticasAcceso,
				tipoPermisoLectura);
		crearPermisoAlumno(organizacion, recursoFAQ,
				tipoPermisoLectura);
		crearPermisoAlumno(organizacion, recursoInformacion,
				tipoPermisoLectura);
		crearPermisoAlumno(organizacion, recursoInicio,
				tipoPermisoLectura);
		crearPermisoAlumno(organizacion, recursoMaterial,
				tipoPermisoLectura);
		crearPermisoAlumno(organizacion, recursoBibliografia,
				tipoPermisoLectura);
		crearPermisoAlumno(organizacion, recursoEnlaces,
				tipoPermisoLectura);
		crearPermisoAlumno(organizacion, recursoSoftware,
				tipoPermisoLectura);
		crearPermisoAlumno(organizacion, recursoNoticias,
				tipoPermisoLectura);
		crearPermisoAlumno(organizacion, recursoSeguimiento,
				tipoPermisoLectura);		
	}

	/**
	 * Responsable, tutor and MonitorSIAT create no permissions for this organization type.
	 */
	public void cargarPermisosResponsable(Aula organizacion){}

	public void cargarPermisosTutor(Aula organizacion){}

	public void cargarPermisosMonitorSIAT(Aula organizacion) {}

}
