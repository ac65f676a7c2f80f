/*
 * Defines the permissions for an organization Aula of this kind by calling the inherited
 * crearPermiso* helpers, one loader per role. cargarPermisosOrganizacion loads only the
 * administrativo, director and web-master permissions. The alumno list is defined but is not
 * invoked there, and the responsable, tutor, veedor and MonitorSIAT loaders are empty. Neither
 * staff role receives the user or classroom management resources or recursoAdministracion, and
 * only the director is given the foro resources.
 */
package server.secretaria.organizacion;

import persistencia.Persistencia;
import persistencia.dominio.Aula;

/**
 * Declares no fields of its own and relies on CreaPermisos for the resource and permission-type
 * values.
 */
public class CreaPermisosGradoAgonomiaYVeterinaria extends CreaPermisos {
	
	/**
	 * Forwards persistencia to CreaPermisos and lets any checked exception from that constructor
	 * propagate.
	 */
	public CreaPermisosGradoAgonomiaYVeterinaria(Persistencia persistencia)
	throws Exception{
		super(persistencia);
	}
	
	/**
	 * Two explicit role loaders, then the inherited web-master loader; a role whose loader is not
	 * called here, such as alumno, gets nothing from this entry point.
	 */
	@Override
	public void cargarPermisosOrganizacion(Aula organizacion) {
		
		cargarPermisosAdministrativo(organizacion);
		cargarPermisosDirector(organizacion);
		cargarPermisosWebMaster(organizacion);
	}	
	
	/**
	 * Fourteen calls. Write on noticias, calendario, material, informacion, software,
	 * bibliografia, enlaces and contactos; read on alertas, inicio, seguimiento and both
	 * estadisticas resources; no management or administracion resource.
	 */
	@Override
	public void cargarPermisosAdministrativo(Aula organizacion) {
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
	}

	/**
	 * The same thirteen read-only grants as the student loaders of the other two classes.
	 */
	@Override
	public void cargarPermisosAlumno(Aula organizacion) {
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
	 * Eighteen calls. The director gets write access to recursoFAQ and to recursoForoAsunto,
	 * recursoForoEstado and recursoForoOpinion, none of which the administrativo receives.
	 * Software, bibliografia and enlaces, which the administrativo can write, get only
	 * tipoPermisoLectura here.
	 */
	@Override
	public void cargarPermisosDirector(Aula organizacion) {
		crearPermisoDirector(organizacion, recursoAlertas,
				tipoPermisoLectura);
		crearPermisoDirector(organizacion, recursoNoticias,
				tipoPermisoEscritura);
		crearPermisoDirector(organizacion, recursoCalendario,
				tipoPermisoEscritura);
		crearPermisoDirector(organizacion, recursoFAQ,
				tipoPermisoEscritura);
		crearPermisoDirector(organizacion, recursoForoAsunto,
				tipoPermisoEscritura);
		crearPermisoDirector(organizacion, recursoForoEstado,
				tipoPermisoEscritura);
		crearPermisoDirector(organizacion, recursoForoOpinion,
				tipoPermisoEscritura);
		crearPermisoDirector(organizacion, recursoMaterial,
				tipoPermisoEscritura);
		crearPermisoDirector(organizacion, recursoInformacion,
				tipoPermisoEscritura);
		crearPermisoDirector(organizacion, recursoSoftware,
				tipoPermisoLectura);
		crearPermisoDirector(organizacion, recursoBibliografia,
				tipoPermisoLectura);
		crearPermisoDirector(organizacion, recursoEnlaces,
				tipoPermisoLectura);
		crearPermisoDirector(organizacion, recursoContactos,
				tipoPermisoEscritura);
		crearPermisoDirector(organizacion, recursoInicio,
				tipoPermisoLectura);
		crearPermisoDirector(organizacion, recursoInformacion,
				tipoPermisoEscritura);
		crearPermisoDirector(organizacion, recursoSeguimiento,
				tipoPermisoLectura);
		crearPermisoDirector(organizacion, recursoEstadisticas,
				tipoPermisoLectura);
		crearPermisoDirector(organizacion, recursoEstadisticasAcceso,
				tipoPermisoLectura);
	}

	/**
	 * Responsable, tutor, veedor and MonitorSIAT all have empty loaders in this organization type.
	 */
	@Override
	public void cargarPermisosResponsable(Aula organizacion) {}

	@Override
	public void cargarPermisosTutor(Aula organizacion) {}

	@Override
	public void cargarPermisosVeedor(Aula organizacion) {}

	@Override
	public void cargarPermisosMonitorSIAT(Aula organizacion) {}

}
