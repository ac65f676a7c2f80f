/*
 * Defines the permissions for an organization Aula of this kind by calling the crearPermiso*
 * helpers inherited from CreaPermisos, one loader method per role, each call pairing a recurso*
 * field with tipoPermisoLectura or tipoPermisoEscritura. The Persistencia instance goes straight
 * to the superclass constructor, and cargarPermisosOrganizacion is the entry point that chains the
 * role loaders in a fixed order. Here the administrativo, director and tutor roles get write
 * access to the user and classroom management resources as well as to content resources. The
 * alumno loader is filled in but is not called by that entry point, and three loaders are empty.
 */
package server.secretaria.organizacion;

import persistencia.Persistencia;
import persistencia.dominio.Aula;

/**
 * Declares no fields of its own; every recurso* and tipoPermiso* value passed below comes from
 * CreaPermisos, and each method only issues calls into the inherited helpers.
 */
public class CreaPermisosEconomicasDistancia extends CreaPermisos {
	
	/**
	 * Passes persistencia unchanged to CreaPermisos; the throws Exception clause lets a checked
	 * exception from that constructor propagate to whoever instantiates this class.
	 */
	public CreaPermisosEconomicasDistancia(Persistencia persistencia)
	throws Exception{
		super(persistencia);
	}
	
	/**
	 * Loads administrativo, then director, then tutor, then the inherited cargarPermisosWebMaster.
	 * cargarPermisosAlumno is not called from here, and the responsable, veedor and MonitorSIAT
	 * loaders below are empty.
	 */
	@Override
	public void cargarPermisosOrganizacion(Aula organizacion) {
		cargarPermisosAdministrativo(organizacion);
		cargarPermisosDirector(organizacion);
		cargarPermisosTutor(organizacion);
		cargarPermisosWebMaster(organizacion);
	}	
	
	/**
	 * Twenty-two calls. recursoAsignarUsuarioAula, recursoAgregarUsuario, recursoBuscarUsuario,
	 * recursoUsuariosActivos, recursoAulasDeUnUsuario, recursoAgregarQuitarTipoUsuario,
	 * recursoCambiarEstadoAulas, recursoNoticias, recursoCalendario, recursoMaterial,
	 * recursoSoftware, recursoContactos, recursoInformacion and recursoAdministracion get
	 * tipoPermisoEscritura. recursoBibliografia, recursoEnlaces, recursoInicio,
	 * recursoSeguimiento, both estadisticas resources and recursoAlertas get only
	 * tipoPermisoLectura.
	 */
	@Override
	public void cargarPermisosAdministrativo(Aula organizacion) {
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
		crearPermisoAdministrador(organizacion, recursoAgregarQuitarTipoUsuario,
				tipoPermisoEscritura);
		crearPermisoAdministrador(organizacion, recursoCambiarEstadoAulas,
				tipoPermisoEscritura);
		crearPermisoAdministrador(organizacion, recursoNoticias,
				tipoPermisoEscritura);
		crearPermisoAdministrador(organizacion, recursoCalendario,
				tipoPermisoEscritura);
		crearPermisoAdministrador(organizacion, recursoMaterial,
				tipoPermisoEscritura);
		crearPermisoAdministrador(organizacion, recursoSoftware,
				tipoPermisoEscritura);
		crearPermisoAdministrador(organizacion, recursoBibliografia,
				tipoPermisoLectura);
		crearPermisoAdministrador(organizacion, recursoEnlaces,
				tipoPermisoLectura);
		crearPermisoAdministrador(organizacion, recursoContactos,
				tipoPermisoEscritura);
		crearPermisoAdministrador(organizacion, recursoInformacion,
				tipoPermisoEscritura);
		crearPermisoAdministrador(organizacion, recursoInicio,
				tipoPermisoLectura);
		crearPermisoAdministrador(organizacion, recursoSeguimiento,
				tipoPermisoLectura);
		crearPermisoAdministrador(organizacion, recursoEstadisticas,
				tipoPermisoLectura);
		crearPermisoAdministrador(organizacion, recursoEstadisticasAcceso,
				tipoPermisoLectura);
		crearPermisoAdministrador(organizacion, recursoAlertas,
				tipoPermisoLectura);
		crearPermisoAdministrador(organizacion, recursoInformacion,
				tipoPermisoEscritura);
		crearPermisoAdministrador(organizacion, recursoAdministracion,
				tipoPermisoEscritura);
	}

	/**
	 * Thirteen calls, all with tipoPermisoLectura, so students receive no write permission;
	 * recursoFAQ appears here but in none of the staff loaders of this class.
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
	 * Same 22 resource and permission pairs, in the same order, as cargarPermisosAdministrativo;
	 * editing one list without the other makes the two roles diverge.
	 */
	@Override
	public void cargarPermisosDirector(Aula organizacion) {
		crearPermisoDirector(organizacion, recursoAsignarUsuarioAula,
				tipoPermisoEscritura);
		crearPermisoDirector(organizacion, recursoAgregarUsuario,
				tipoPermisoEscritura);
		crearPermisoDirector(organizacion, recursoBuscarUsuario,
				tipoPermisoEscritura);
		crearPermisoDirector(organizacion, recursoUsuariosActivos,
				tipoPermisoEscritura);
		crearPermisoDirector(organizacion, recursoAulasDeUnUsuario,
				tipoPermisoEscritura);
		crearPermisoDirector(organizacion, recursoAgregarQuitarTipoUsuario,
				tipoPermisoEscritura);
		crearPermisoDirector(organizacion, recursoCambiarEstadoAulas,
				tipoPermisoEscritura);
		crearPermisoDirector(organizacion, recursoNoticias,
				tipoPermisoEscritura);
		crearPermisoDirector(organizacion, recursoCalendario,
				tipoPermisoEscritura);
		crearPermisoDirector(organizacion, recursoMaterial,
				tipoPermisoEscritura);
		crearPermisoDirector(organizacion, recursoSoftware,
				tipoPermisoEscritura);
		crearPermisoDirector(organizacion, recursoBibliografia,
				tipoPermisoLectura);
		crearPermisoDirector(organizacion, recursoEnlaces,
				tipoPermisoLectura);
		crearPermisoDirector(organizacion, recursoContactos,
				tipoPermisoEscritura);
		crearPermisoDirector(organizacion, recursoInformacion,
				tipoPermisoEscritura);
		crearPermisoDirector(organizacion, recursoInicio,
				tipoPermisoLectura);
		crearPermisoDirector(organizacion, recursoSeguimiento,
				tipoPermisoLectura);
		crearPermisoDirector(organizacion, recursoEstadisticas,
				tipoPermisoLectura);
		crearPermisoDirector(organizacion, recursoEstadisticasAcceso,
				tipoPermisoLectura);
		crearPermisoDirector(organizacion, recursoAlertas,
				tipoPermisoLectura);
		crearPermisoDirector(organizacion, recursoInformacion,
				tipoPermisoEscritura);
		crearPermisoDirector(organizacion, recursoAdministracion,
				tipoPermisoEscritura);
	}

	/**
	 * No permissions are created for the responsable role in this organization type.
	 */
	@Override
	public void cargarPermisosResponsable(Aula organizacion) {}

	/**
	 * Same list as the director loader except that recursoAgregarQuitarTipoUsuario is left out,
	 * giving 21 calls; tutors still get write access to the other user and classroom management
	 * resources.
	 */
	@Override
	public void cargarPermisosTutor(Aula organizacion) {
		crearPermisoTutor(organizacion, recursoAsignarUsuarioAula,
				tipoPermisoEscritura);
		crearPermisoTutor(organizacion, recursoAgregarUsuario,
				tipoPermisoEscritura);
		crearPermisoTutor(organizacion, recursoBuscarUsuario,
				tipoPermisoEscritura);
		crearPermisoTutor(organizacion, recursoUsuariosActivos,
				tipoPermisoEscritura);
		crearPermisoTutor(organizacion, recursoAulasDeUnUsuario,
				tipoPermisoEscritura);
		crearPermisoTutor(organizacion, recursoCambiarEstadoAulas,
				tipoPermisoEscritura);
		crearPermisoTutor(organizacion, recursoNoticias,
				tipoPermisoEscritura);
		crearPermisoTutor(organizacion, recursoCalendario,
				tipoPermisoEscritura);
		crearPermisoTutor(organizacion, recursoMaterial,
				tipoPermisoEscritura);
		crearPermisoTutor(organizacion, recursoSoftware,
				tipoPermisoEscritura);
		crearPermisoTutor(organizacion, recursoBibliografia,
				tipoPermisoLectura);
		crearPermisoTutor(organizacion, recursoEnlaces,
				tipoPermisoLectura);
		crearPermisoTutor(organizacion, recursoContactos,
				tipoPermisoEscritura);
		crearPermisoTutor(organizacion, recursoInformacion,
				tipoPermisoEscritura);
		crearPermisoTutor(organizacion, recursoInicio,
				tipoPermisoLectura);
		crearPermisoTutor(organizacion, recursoSeguimiento,
				tipoPermisoLectura);
		crearPermisoTutor(organizacion, recursoEstadisticas,
				tipoPermisoLectura);
		crearPermisoTutor(organizacion, recursoEstadisticasAcceso,
				tipoPermisoLectura);
		crearPermisoTutor(organizacion, recursoAlertas,
				tipoPermisoLectura);
		crearPermisoTutor(organizacion, recursoInformacion,
				tipoPermisoEscritura);
		crearPermisoTutor(organizacion, recursoAdministracion,
				tipoPermisoEscritura);
	}

	/**
	 * The veedor role gets no permissions in this organization type.
	 */
	@Override
	public void cargarPermisosVeedor(Aula organizacion) {}

	/**
	 * Likewise empty for MonitorSIAT.
	 */
	@Override
	public void cargarPermisosMonitorSIAT(Aula organizacion) {}
}
