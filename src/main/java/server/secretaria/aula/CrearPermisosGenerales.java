/*
 * Adds write permissions on eight management resources for the web master and administrator user
 * types in a cloned classroom. The resources, permission type and user types it uses are fields of
 * the CreaPermisos parent. For each of the two user types, a single existing permission acts as a
 * marker: if it is found, that type's eight permissions are not created. The remaining
 * role-specific methods have empty bodies, so they grant nothing from this class.
 */
package server.secretaria.aula;

import java.util.Vector;

import persistencia.Persistencia;
import persistencia.dominio.Aula;

public class CrearPermisosGenerales extends CreaPermisos {

	/**
	 * Only passes persistencia to CreaPermisos; any exception thrown there reaches the caller.
	 */
	public CrearPermisosGenerales(Persistencia persistencia) throws Exception {
		super(persistencia);

	}




	  /**
	   * The existence check looks only at recursoBuscarUsuario. If a PermisoAcceso for that
	   * resource, this aula and the web master type is found, none of the eight web master
	   * permissions are created, even if the other seven are missing. For a resource named N, aula
	   * id 42 and type id 3, the filter reads recurso.nombre =="N" & aula.id == 42 &
	   * tipoUsuario.id == 3.
	   */
	  public void cargarPermisosSecretariaAulaClonadaParaComision(Aula aula) throws Exception {
	        String filtro = "recurso.nombre ==\"" +this.recursoBuscarUsuario.getNombre()+"\""+ " & aula.id == " + aula.getId();
	        filtro = filtro + " & tipoUsuario.id == "+this.tipoUsuarioWebMaster.getId();

	        Vector resultado = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.PermisoAcceso", filtro);
	        if (resultado.isEmpty()) {
	            // Eight calls, one per resource, all with tipoPermisoEscritura. Their order does
	            // not affect later checks, because those look only at the recursoBuscarUsuario
	            // row.
	            this.crearPermisoWebMaster(aula,this.recursoBuscarUsuario, this.tipoPermisoEscritura);
	            this.crearPermisoWebMaster(aula,this.recursoListadoAlumnos, this.tipoPermisoEscritura);
	            this.crearPermisoWebMaster(aula,this.recursoCargaAlumnsoDesdeArchivo, this.tipoPermisoEscritura);
	            this.crearPermisoWebMaster(aula, this.recursoConfiguracionAula, this.tipoPermisoEscritura);
	    		this.crearPermisoWebMaster(aula,this.recursoAsignarMiembrosEquipoDocente, this.tipoPermisoEscritura);
	    		this.crearPermisoWebMaster(aula,this.recursoAsignarAlumnosComisiones, this.tipoPermisoEscritura);
	    		this.crearPermisoWebMaster(aula,this.recursoCrearComisiones, this.tipoPermisoEscritura);
	    		this.crearPermisoWebMaster(aula,this.recursoAgregarQuitarTipoUsuario, this.tipoPermisoEscritura);
	        }
	        // The filter is rebuilt from scratch because the previous one already ends with the
	        // web master type id. Only the user type differs in the administrator check.
	        filtro = "recurso.nombre ==\"" +this.recursoBuscarUsuario.getNombre()+"\""+ " & aula.id == " + aula.getId();
	        filtro = filtro + " & tipoUsuario.id == "+this.tipoUsuarioAdministrador.getId();

	        resultado = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.PermisoAcceso", filtro);
	        // The administrator check is independent of the web master one, so an aula can end up
	        // with either set, both, or neither created by this call.
	        if (resultado.isEmpty()) {
	            this.crearPermisoAdministrador(aula,this.recursoBuscarUsuario, this.tipoPermisoEscritura);
	            this.crearPermisoAdministrador(aula, this.recursoListadoAlumnos, this.tipoPermisoEscritura);
	            this.crearPermisoAdministrador(aula,this.recursoCargaAlumnsoDesdeArchivo, this.tipoPermisoEscritura);
	            this.crearPermisoAdministrador(aula, this.recursoConfiguracionAula, this.tipoPermisoEscritura);
	    		this.crearPermisoAdministrador(aula, this.recursoAsignarMiembrosEquipoDocente, this.tipoPermisoEscritura);
	    		this.crearPermisoAdministrador(aula,this.recursoAsignarAlumnosComisiones, this.tipoPermisoEscritura);
	    		this.crearPermisoAdministrador(aula, this.recursoCrearComisiones, this.tipoPermisoEscritura);
	    		this.crearPermisoAdministrador(aula,this.recursoAgregarQuitarTipoUsuario, this.tipoPermisoEscritura);
	        }

	    }



	  /**
	   * Same steps as cargarPermisosSecretariaAulaClonadaParaComision: the same two marker checks
	   * and the same sixteen possible permissions. Nothing here depends on whether the aula is a
	   * course or a commission.
	   */
	  public void cargarPermisosSecretariaAulaClonadaParaCurso(Aula aula) throws Exception {
	        String filtro = "recurso.nombre ==\"" +this.recursoBuscarUsuario.getNombre()+"\""+ " & aula.id == " + aula.getId();
	        filtro = filtro + " & tipoUsuario.id == "+this.tipoUsuarioWebMaster.getId();

	        Vector resultado = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.PermisoAcceso", filtro);
	        if (resultado.isEmpty()) {
	            this.crearPermisoWebMaster(aula,this.recursoBuscarUsuario, this.tipoPermisoEscritura);
	            this.crearPermisoWebMaster(aula,this.recursoListadoAlumnos, this.tipoPermisoEscritura);
	            this.crearPermisoWebMaster(aula,this.recursoCargaAlumnsoDesdeArchivo, this.tipoPermisoEscritura);
	            this.crearPermisoWebMaster(aula, this.recursoConfiguracionAula, this.tipoPermisoEscritura);
	    		this.crearPermisoWebMaster(aula,this.recursoAsignarMiembrosEquipoDocente, this.tipoPermisoEscritura);
	    		this.crearPermisoWebMaster(aula,this.recursoAsignarAlumnosComisiones, this.tipoPermisoEscritura);
	    		this.crearPermisoWebMaster(aula,this.recursoCrearComisiones, this.tipoPermisoEscritura);
	    		this.crearPermisoWebMaster(aula,this.recursoAgregarQuitarTipoUsuario, this.tipoPermisoEscritura);
	        }
	        filtro = "recurso.nombre ==\"" +this.recursoBuscarUsuario.getNombre()+"\""+ " & aula.id == " + aula.getId();
	        filtro = filtro + " & tipoUsuario.id == "+this.tipoUsuarioAdministrador.getId();

	        resultado = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.PermisoAcceso", filtro);
	        if (resultado.isEmpty()) {
	            this.crearPermisoAdministrador(aula,this.recursoBuscarUsuario, this.tipoPermisoEscritura);
	            this.crearPermisoAdministrador(aula, this.recursoListadoAlumnos, this.tipoPermisoEscritura);
	            this.crearPermisoAdministrador(aula,this.recursoCargaAlumnsoDesdeArchivo, this.tipoPermisoEscritura);
	            this.crearPermisoAdministrador(aula, this.recursoConfiguracionAula, this.tipoPermisoEscritura);
	    		this.crearPermisoAdministrador(aula, this.recursoAsignarMiembrosEquipoDocente, this.tipoPermisoEscritura);
	    		this.crearPermisoAdministrador(aula,this.recursoAsignarAlumnosComisiones, this.tipoPermisoEscritura);
	    		this.crearPermisoAdministrador(aula, this.recursoCrearComisiones, this.tipoPermisoEscritura);
	    		this.crearPermisoAdministrador(aula,this.recursoAgregarQuitarTipoUsuario, this.tipoPermisoEscritura);
	        }


	    }



	/**
	 * Empty body, so calling this on an aula creates no permissions; only the two public methods
	 * above add rows.
	 */
	public void cargarPermisosAula(Aula aula) {}

	/**
	 * Also empty. Commission permissions come only from
	 * cargarPermisosSecretariaAulaClonadaParaComision.
	 */
	public void cargarPermisosComision(Aula aula) {}

	/**
	 * This and every role-specific method below has an empty body. A caller that dispatches
	 * permission loading by role gets no PermisoAcceso rows from this class for any of those
	 * roles.
	 */
	protected void cargarPermisosMonitorSIATComision(Aula aula) {}

	protected void cargarPermisosAdministrativoComision(Aula aula) {}

	protected void cargarPermisosResponsableComision(Aula aula) {}

	protected void cargarPermisosDocenteComision(Aula aula) {}

	protected void cargarPermisosDirectorComision(Aula aula) {}

	protected void cargarPermisosAlumnoComision(Aula aula) {}

	protected void cargarPermisosAdministrativoAula(Aula aula) {}

	protected void cargarPermisosAdministradorMaterialesAula(Aula aula) {}

	protected void cargarPermisosTutorComision(Aula aula) {}

	protected void cargarPermisosMonitorSIATAula(Aula aula) {}

	protected void cargarPermisosInvitadoComision(Aula aula) {}

	protected void cargarPermisosColaboradorComision(Aula aula) {}

	protected void cargarPermisosCoordinadorComision(Aula aula) {}

	protected void cargarPermisosVeedorComision(Aula aula) {}

	protected void cargarPermisosVeedorAula(Aula aula) {}

	protected void cargarPermisosResponsableAula(Aula aula) {}

	protected void cargarPermisosTutorAula(Aula aula) {}

	protected void cargarPermisosInvitadoAula(Aula aula) {}

	protected void cargarPermisosColaboradorAula(Aula aula) {}

	protected void cargarPermisosCoordinadorAula(Aula aula) {}

	protected void cargarPermisosDirectorAula(Aula aula) {}

	protected void cargarPermisosDocenteAula(Aula aula) {}

	protected void cargarPermisosAlumnoAula(Aula aula) {}




}
