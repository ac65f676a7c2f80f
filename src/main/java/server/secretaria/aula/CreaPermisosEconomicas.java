/*
 * Builds the access table each role gets on an aula, and a separate, wider table for a comision. A
 * caller constructs the object with a Persistencia, which goes straight to CreaPermisos, then
 * calls cargarPermisosAula or cargarPermisosComision. Each dispatcher runs one loader per role and
 * ends with cargarPermisosWebMaster. Each loader with a body is a flat run of calls to one
 * inherited role-specific crear helper, pairing an inherited recurso field with either
 * tipoPermisoLectura or tipoPermisoEscritura. The Aula argument is only passed through and never
 * inspected, so which table is applied depends only on the dispatcher the caller chooses.
 */
package server.secretaria.aula;

import persistencia.Persistencia;
import persistencia.dominio.Aula;

/**
 * Only two levels occur in these lists: each call passes tipoPermisoLectura or
 * tipoPermisoEscritura and no other value. To change a grant, swap that field in the matching
 * call. The aula and comision lists are written out separately and share no code, so a change that
 * should hold for both must be made twice.
 */
public class CreaPermisosEconomicas extends CreaPermisos{

	/**
	 * Any exception from the CreaPermisos constructor propagates unchanged, so no instance exists
	 * when that setup fails and no loader can run.
	 */
	public CreaPermisosEconomicas(Persistencia persistencia) throws Exception {
		super(persistencia);
	}
	
	/**
	 * Runs the aula loaders for eleven roles and then the WebMaster one, twelve calls in all, each
	 * with the same aula. A role whose loader is not named here gets nothing from this path,
	 * however many calls its loader holds, so a new role loader must also be added to this list.
	 */
	@Override
	public void cargarPermisosAula(Aula aula) {
		this.cargarPermisosAdministradorMaterialesAula(aula);
		this.cargarPermisosAdministrativoAula(aula);
		this.cargarPermisosAdministrativoAuxiliarAula(aula);
		this.cargarPermisosAlumnoAula(aula);
		this.cargarPermisosDirectorAula(aula);
		this.cargarPermisosInvitadoAula(aula);
		this.cargarPermisosAsesorAula(aula);
		this.cargarPermisosResponsableAula(aula);
		this.cargarPermisosTutorAula(aula);
		this.cargarPermisosVeedorAula(aula);
		this.cargarPermisosLectorAula(aula);
		// Shared with cargarPermisosComision: there is no aula or comision variant of the
		// WebMaster loader, so both paths end with this same call and the same argument.
		this.cargarPermisosWebMaster(aula);
	}
	/**
	 * Comision counterpart of cargarPermisosAula, covering the same eleven roles plus WebMaster.
	 * The order matches the aula dispatcher except that Lector runs before Veedor.
	 */
	@Override
	public void cargarPermisosComision(Aula aula) {
		this.cargarPermisosAdministradorMaterialesComision(aula);
		this.cargarPermisosAdministrativoComision(aula);
		this.cargarPermisosAdministrativoAuxiliarComision(aula);
		this.cargarPermisosAlumnoComision(aula);
		this.cargarPermisosDirectorComision(aula);
		this.cargarPermisosInvitadoComision(aula);
		this.cargarPermisosAsesorComision(aula);
		this.cargarPermisosResponsableComision(aula);
		this.cargarPermisosTutorComision(aula);
		this.cargarPermisosLectorComision(aula);
		this.cargarPermisosVeedorComision(aula);
		this.cargarPermisosWebMaster(aula);
	}

	@Override
	public void cargarPermisosColaboradorAula(Aula aula) {
		
	}

	@Override
	public void cargarPermisosColaboradorComision(Aula aula) {
		
	}

	@Override
	public void cargarPermisosCoordinadorAula(Aula aula) {
		
	}

	@Override
	public void cargarPermisosCoordinadorComision(Aula aula) {
		
	}

	@Override
	public void cargarPermisosDocenteAula(Aula aula) {
		
	}	

	@Override
	public void cargarPermisosDocenteComision(Aula aula) {
		
	}

	@Override
	public void cargarPermisosMonitorSIATAula(Aula aula) {
		
	}


	@Override
	public void cargarPermisosMonitorSIATComision(Aula aula) {
		
	}

	

	/*******************************COMISIONES*********************************/
	public void cargarPermisosAdministrativoAuxiliarComision(Aula aula) {
		// Comision list for the auxiliar administrative role, with 30 calls. There are 11 writes:
		// recursoInformacion, recursoNoticias, recursoContactos, the five material resources from
		// recursoMaterial to recursoEnlaces, and the three group resources. The other 19 are
		// reads, including every activity and exam resource. Its resources are the 31 shared by
		// the Asesor, Director, Invitado, Responsable, Tutor and Veedor comision lists, minus
		// recursoFaq.
		this.crearPermisoAdministradorAuxiliar(aula, recursoAlertas, tipoPermisoLectura);
		this.crearPermisoAdministradorAuxiliar(aula, recursoInicio, tipoPermisoLectura);
		this.crearPermisoAdministradorAuxiliar(aula, recursoInformacion, tipoPermisoEscritura);
		this.crearPermisoAdministradorAuxiliar(aula, recursoNoticias, tipoPermisoEscritura);
		this.crearPermisoAdministradorAuxiliar(aula, recursoPizarron, tipoPermisoLectura);
		this.crearPermisoAdministradorAuxiliar(aula, recursoCalendario, tipoPermisoLectura);
		this.crearPermisoAdministradorAuxiliar(aula, recursoContactos, tipoPermisoEscritura);
		this.crearPermisoAdministradorAuxiliar(aula, recursoForoOpinion, tipoPermisoLectura);
		this.crearPermisoAdministradorAuxiliar(aula, recursoForoAsunto, tipoPermisoLectura);
		this.crearPermisoAdministradorAuxiliar(aula, recursoSeguimiento, tipoPermisoLectura);
		this.crearPermisoAdministradorAuxiliar(aula, recursoEstadisticas, tipoPermisoLectura);
		this.crearPermisoAdministradorAuxiliar(aula, recursoEstadisticasAcceso, tipoPermisoLectura);
		this.crearPermisoAdministradorAuxiliar(aula, recursoMaterial, tipoPermisoEscritura);
		this.crearPermisoAdministradorAuxiliar(aula, recursoMaterialAdicional, tipoPermisoEscritura);
		this.crearPermisoAdministradorAuxiliar(aula, recursoSoftware, tipoPermisoEscritura);
		this.crearPermisoAdministradorAuxiliar(aula, recursoBibliografia, tipoPermisoEscritura);
		this.crearPermisoAdministradorAuxiliar(aula, recursoEnlaces, tipoPermisoEscritura);
		this.crearPermisoAdministradorAuxiliar(aula, recursoGrupos, tipoPermisoEscritura);
		this.crearPermisoAdministradorAuxiliar(aula, recursoAdministracionGrupos, tipoPermisoEscritura);
		this.crearPermisoAdministradorAuxiliar(aula, recursoConfiguracionGrupos, tipoPermisoEscritura);
		// Activity and exam resources stay read-only for this role, unlike the group resources
		// just above, which it may write.
		this.crearPermisoAdministradorAuxiliar(aula, recursoActividades, tipoPermisoLectura);
		this.crearPermisoAdministradorAuxiliar(aula, recursoRecibirYEvaluarActividades,	tipoPermisoLectura);
		this.crearPermisoAdministradorAuxiliar(aula, recursoEvaluarActividades,	tipoPermisoLectura);
		this.crearPermisoAdministradorAuxiliar(aula, recursoCrearActividades,	tipoPermisoLectura);
		this.crearPermisoAdministradorAuxiliar(aula, recursoCalificacionesVistaTutor,	tipoPermisoLectura);
		this.crearPermisoAdministradorAuxiliar(aula, recursoCorreccionExamen,	tipoPermisoLectura);
		this.crearPermisoAdministradorAuxiliar(aula, recursoEvaluaciones,	tipoPermisoLectura);
		this.crearPermisoAdministradorAuxiliar(aula, recursoGestionAutoExamen,	tipoPermisoLectura);
		this.crearPermisoAdministradorAuxiliar(aula, recursoGestionCuestionario,	tipoPermisoLectura);
		this.crearPermisoAdministradorAuxiliar(aula, recursoGestionExamen,	tipoPermisoLectura);
	}
	
	/**
	 * Equals the auxiliar comision list, with the same 30 resources at the same levels, plus nine
	 * administration resources at write level, for 39 calls in all. The grants go through
	 * crearPermisoAdministrador instead of crearPermisoAdministradorAuxiliar.
	 */
	@Override
	public void cargarPermisosAdministrativoComision(Aula aula) {
		this.crearPermisoAdministrador(aula, recursoAlertas, tipoPermisoLectura);
		this.crearPermisoAdministrador(aula, recursoInicio, tipoPermisoLectura);
		this.crearPermisoAdministrador(aula, recursoInformacion, tipoPermisoEscritura);
		this.crearPermisoAdministrador(aula, recursoNoticias, tipoPermisoEscritura);
		this.crearPermisoAdministrador(aula, recursoCalendario, tipoPermisoLectura);
		this.crearPermisoAdministrador(aula, recursoContactos, tipoPermisoEscritura);
		this.crearPermisoAdministrador(aula, recursoPizarron, tipoPermisoLectura);
		this.crearPermisoAdministrador(aula, recursoActividades, tipoPermisoLectura);
		this.crearPermisoAdministrador(aula, recursoRecibirYEvaluarActividades,	tipoPermisoLectura);
		this.crearPermisoAdministrador(aula, recursoEvaluarActividades,	tipoPermisoLectura);
		this.crearPermisoAdministrador(aula, recursoCrearActividades,	tipoPermisoLectura);
		this.crearPermisoAdministrador(aula, recursoCalificacionesVistaTutor,	tipoPermisoLectura);
		this.crearPermisoAdministrador(aula, recursoForoOpinion, tipoPermisoLectura);
		this.crearPermisoAdministrador(aula, recursoForoAsunto, tipoPermisoLectura);
		this.crearPermisoAdministrador(aula, recursoSeguimiento, tipoPermisoLectura);
		this.crearPermisoAdministrador(aula, recursoEstadisticas, tipoPermisoLectura);
		this.crearPermisoAdministrador(aula, recursoEstadisticasAcceso, tipoPermisoLectura);
		this.crearPermisoAdministrador(aula, recursoMaterial, tipoPermisoEscritura);
		this.crearPermisoAdministrador(aula, recursoMaterialAdicional, tipoPermisoEscritura);
		this.crearPermisoAdministrador(aula, recursoSoftware, tipoPermisoEscritura);
		this.crearPermisoAdministrador(aula, recursoBibliografia, tipoPermisoEscritura);
		this.crearPermisoAdministrador(aula, recursoEnlaces, tipoPermisoEscritura);
		// These nine write grants, from recursoAdministracion to recursoAgregarQuitarTipoUsuario,
		// are what separate this role from the auxiliar one. No other comision list here carries
		// any of them. Among the aula lists, only this role's list and the Director list do.
		this.crearPermisoAdministrador(aula, recursoAdministracion, tipoPermisoEscritura);
		this.crearPermisoAdministrador(aula, recursoBuscarUsuario, tipoPermisoEscritura);
		this.crearPermisoAdministrador(aula, recursoListadoAlumnos, tipoPermisoEscritura);
		this.crearPermisoAdministrador(aula, recursoCargaAlumnsoDesdeArchivo, tipoPermisoEscritura);
		this.crearPermisoAdministrador(aula, recursoConfiguracionAula, tipoPermisoEscritura);
		this.crearPermisoAdministrador(aula, recursoAsignarMiembrosEquipoDocente, tipoPermisoEscritura);
		this.crearPermisoAdministrador(aula, recursoAsignarAlumnosComisiones, tipoPermisoEscritura);
		this.crearPermisoAdministrador(aula, recursoCrearComisiones, tipoPermisoEscritura);
		this.crearPermisoAdministrador(aula, recursoAgregarQuitarTipoUsuario, tipoPermisoEscritura);
		this.crearPermisoAdministrador(aula, recursoGrupos, tipoPermisoEscritura);
		this.crearPermisoAdministrador(aula, recursoAdministracionGrupos, tipoPermisoEscritura);
		this.crearPermisoAdministrador(aula, recursoConfiguracionGrupos, tipoPermisoEscritura);
		this.crearPermisoAdministrador(aula, recursoCorreccionExamen,	tipoPermisoLectura);
		this.crearPermisoAdministrador(aula, recursoEvaluaciones,	tipoPermisoLectura);
		this.crearPermisoAdministrador(aula, recursoGestionAutoExamen,	tipoPermisoLectura);
		this.crearPermisoAdministrador(aula, recursoGestionCuestionario,	tipoPermisoLectura);
		this.crearPermisoAdministrador(aula, recursoGestionExamen,	tipoPermisoLectura);
	}

	/**
	 * Twelve calls. The five reads are recursoInicio, recursoAlertas, recursoCalendario,
	 * recursoContactos and recursoSeguimiento. The seven writes cover recursoInformacion,
	 * recursoNoticias and the five material resources. The aula list is identical except that it
	 * lacks recursoMaterialAdicional, leaving eleven.
	 */
	public void cargarPermisosAdministradorMaterialesComision(Aula aula) {
		this.crearPermisoAdministradorMateriales(aula, recursoInicio, tipoPermisoLectura);
		this.crearPermisoAdministradorMateriales(aula, recursoAlertas, tipoPermisoLectura);
		this.crearPermisoAdministradorMateriales(aula, recursoCalendario, tipoPermisoLectura);
		this.crearPermisoAdministradorMateriales(aula, recursoInformacion, tipoPermisoEscritura);
		this.crearPermisoAdministradorMateriales(aula, recursoNoticias, tipoPermisoEscritura);
		this.crearPermisoAdministradorMateriales(aula, recursoContactos, tipoPermisoLectura);
		this.crearPermisoAdministradorMateriales(aula, recursoSeguimiento, tipoPermisoLectura);
		this.crearPermisoAdministradorMateriales(aula, recursoMaterial, tipoPermisoEscritura);
		this.crearPermisoAdministradorMateriales(aula, recursoMaterialAdicional, tipoPermisoEscritura);
		this.crearPermisoAdministradorMateriales(aula, recursoSoftware, tipoPermisoEscritura);
		this.crearPermisoAdministradorMateriales(aula, recursoBibliografia, tipoPermisoEscritura);
		this.crearPermisoAdministradorMateriales(aula, recursoEnlaces, tipoPermisoEscritura);
	}
	
	/**
	 * Student comision list, 24 calls. It is the only list here that uses
	 * recursoEnviarActividadesYVerCalificaciones, recursoCalificacionesVistaAlumnos and the three
	 * recursoRealizar resources. The other comision lists that cover activities and exams use
	 * recursoCalificacionesVistaTutor and the recursoGestion resources instead.
	 */
	@Override
	public void cargarPermisosAlumnoComision(Aula aula) {
		this.crearPermisoAlumno(aula, recursoAlertas, tipoPermisoLectura);
		this.crearPermisoAlumno(aula, recursoInicio, tipoPermisoLectura);
		this.crearPermisoAlumno(aula, recursoInformacion, tipoPermisoLectura);
		this.crearPermisoAlumno(aula, recursoNoticias, tipoPermisoLectura);
		this.crearPermisoAlumno(aula, recursoCalendario, tipoPermisoLectura);
		this.crearPermisoAlumno(aula, recursoContactos, tipoPermisoLectura);
		this.crearPermisoAlumno(aula, recursoPizarron, tipoPermisoLectura);
		this.crearPermisoAlumno(aula, recursoFaq, tipoPermisoLectura);
		this.crearPermisoAlumno(aula, recursoActividades, tipoPermisoLectura);
		// This list has six writes: this one, recursoForoOpinion and the four exam-related
		// resources at the end. The other 18 calls are reads.
		this.crearPermisoAlumno(aula, recursoEnviarActividadesYVerCalificaciones, tipoPermisoEscritura);
		this.crearPermisoAlumno(aula, recursoCalificacionesVistaAlumnos, tipoPermisoLectura);
		this.crearPermisoAlumno(aula, recursoForoOpinion, tipoPermisoEscritura);
		this.crearPermisoAlumno(aula, recursoForoAsunto, tipoPermisoLectura);
		this.crearPermisoAlumno(aula, recursoSeguimiento, tipoPermisoLectura);
		this.crearPermisoAlumno(aula, recursoMaterial, tipoPermisoLectura);
		this.crearPermisoAlumno(aula, recursoBibliografia, tipoPermisoLectura);
		this.crearPermisoAlumno(aula, recursoEnlaces, tipoPermisoLectura);
		this.crearPermisoAlumno(aula, recursoSoftware, tipoPermisoLectura);
		this.crearPermisoAlumno(aula, recursoMaterialAdicional, tipoPermisoLectura);
		this.crearPermisoAlumno(aula, recursoGrupos, tipoPermisoLectura);
		// recursoEvaluaciones is write level for the student. Every other comision list that
		// includes it grants read, except Tutor, which also writes it.
		this.crearPermisoAlumno(aula, recursoEvaluaciones, tipoPermisoEscritura);
		this.crearPermisoAlumno(aula, recursoRealizarAutoExamen, tipoPermisoEscritura);
		this.crearPermisoAlumno(aula, recursoRealizarCuestionario, tipoPermisoEscritura);
		this.crearPermisoAlumno(aula, recursoRealizarExamen, tipoPermisoEscritura);
	}

	/**
	 * 31 calls over the shared comision resource set. Only recursoForoOpinion and recursoMaterial
	 * are write level; all others are read. The Invitado comision list grants exactly the same
	 * resources at the same levels, through crearPermisoInvitado.
	 */
	public void cargarPermisosAsesorComision(Aula aula) {
		this.crearPermisoAsesor(aula, recursoAlertas, tipoPermisoLectura);
		this.crearPermisoAsesor(aula, recursoInicio, tipoPermisoLectura);
		this.crearPermisoAsesor(aula, recursoInformacion, tipoPermisoLectura);
		this.crearPermisoAsesor(aula, recursoNoticias, tipoPermisoLectura);
		this.crearPermisoAsesor(aula, recursoFaq, tipoPermisoLectura);
		this.crearPermisoAsesor(aula, recursoCalendario, tipoPermisoLectura);
		this.crearPermisoAsesor(aula, recursoContactos, tipoPermisoLectura);
		this.crearPermisoAsesor(aula, recursoPizarron, tipoPermisoLectura);
		this.crearPermisoAsesor(aula, recursoActividades, tipoPermisoLectura);
		this.crearPermisoAsesor(aula, recursoRecibirYEvaluarActividades,	tipoPermisoLectura);
		this.crearPermisoAsesor(aula, recursoEvaluarActividades,	tipoPermisoLectura);
		this.crearPermisoAsesor(aula, recursoCrearActividades,	tipoPermisoLectura);
		this.crearPermisoAsesor(aula, recursoCalificacionesVistaTutor,	tipoPermisoLectura);
		this.crearPermisoAsesor(aula, recursoForoOpinion, tipoPermisoEscritura);
		this.crearPermisoAsesor(aula, recursoForoAsunto, tipoPermisoLectura);
		this.crearPermisoAsesor(aula, recursoSeguimiento, tipoPermisoLectura);
		this.crearPermisoAsesor(aula, recursoEstadisticas, tipoPermisoLectura);
		this.crearPermisoAsesor(aula, recursoEstadisticasAcceso, tipoPermisoLectura);
		this.crearPermisoAsesor(aula, recursoMaterial, tipoPermisoEscritura);
		this.crearPermisoAsesor(aula, recursoMaterialAdicional, tipoPermisoLectura);
		this.crearPermisoAsesor(aula, recursoSoftware, tipoPermisoLectura);
		this.crearPermisoAsesor(aula, recursoBibliografia, tipoPermisoLectura);
		this.crearPermisoAsesor(aula, recursoEnlaces, tipoPermisoLectura);
		this.crearPermisoAsesor(aula, recursoGrupos, tipoPermisoLectura);
		this.crearPermisoAsesor(aula, recursoAdministracionGrupos, tipoPermisoLectura);
		this.crearPermisoAsesor(aula, recursoConfiguracionGrupos, tipoPermisoLectura);
		this.crearPermisoAsesor(aula, recursoCorreccionExamen,	tipoPermisoLectura);
		this.crearPermisoAsesor(aula, recursoEvaluaciones,	tipoPermisoLectura);
		this.crearPermisoAsesor(aula, recursoGestionAutoExamen,	tipoPermisoLectura);
		this.crearPermisoAsesor(aula, recursoGestionCuestionario,	tipoPermisoLectura);
		this.crearPermisoAsesor(aula, recursoGestionExamen,	tipoPermisoLectura);
	}

	/**
	 * Director comision list over the shared 31-resource set, with six writes: recursoCalendario,
	 * recursoContactos, recursoMaterial and the three group resources. Unlike the Director aula
	 * list, it has none of the nine administration resources, and it writes groups where the aula
	 * list only reads them.
	 */
	@Override
	public void cargarPermisosDirectorComision(Aula aula) {
		this.crearPermisoDirector(aula, recursoAlertas, tipoPermisoLectura);
		this.crearPermisoDirector(aula, recursoInicio, tipoPermisoLectura);
		this.crearPermisoDirector(aula, recursoInformacion, tipoPermisoLectura);
		this.crearPermisoDirector(aula, recursoNoticias, tipoPermisoLectura);
		this.crearPermisoDirector(aula, recursoFaq, tipoPermisoLectura);
		this.crearPermisoDirector(aula, recursoCalendario, tipoPermisoEscritura);
		this.crearPermisoDirector(aula, recursoContactos, tipoPermisoEscritura);
		this.crearPermisoDirector(aula, recursoPizarron, tipoPermisoLectura);
		this.crearPermisoDirector(aula, recursoActividades, tipoPermisoLectura);
		this.crearPermisoDirector(aula, recursoRecibirYEvaluarActividades,	tipoPermisoLectura);
		this.crearPermisoDirector(aula, recursoEvaluarActividades,	tipoPermisoLectura);
		this.crearPermisoDirector(aula, recursoCrearActividades,	tipoPermisoLectura);
		this.crearPermisoDirector(aula, recursoCalificacionesVistaTutor,	tipoPermisoLectura);
		this.crearPermisoDirector(aula, recursoForoOpinion, tipoPermisoLectura);
		this.crearPermisoDirector(aula, recursoForoAsunto, tipoPermisoLectura);
		// recursoSeguimiento, recursoEstadisticas, recursoEstadisticasAcceso, recursoAlertas and
		// recursoInicio are read level in every list here that includes them, aula or comision
		// alike.
		this.crearPermisoDirector(aula, recursoSeguimiento, tipoPermisoLectura);
		this.crearPermisoDirector(aula, recursoEstadisticas, tipoPermisoLectura);
		this.crearPermisoDirector(aula, recursoEstadisticasAcceso, tipoPermisoLectura);
		this.crearPermisoDirector(aula, recursoMaterial, tipoPermisoEscritura);
		this.crearPermisoDirector(aula, recursoMaterialAdicional, tipoPermisoLectura);
		this.crearPermisoDirector(aula, recursoSoftware, tipoPermisoLectura);
		this.crearPermisoDirector(aula, recursoBibliografia, tipoPermisoLectura);
		this.crearPermisoDirector(aula, recursoEnlaces, tipoPermisoLectura);
		this.crearPermisoDirector(aula, recursoGrupos, tipoPermisoEscritura);
		this.crearPermisoDirector(aula, recursoAdministracionGrupos, tipoPermisoEscritura);
		this.crearPermisoDirector(aula, recursoConfiguracionGrupos, tipoPermisoEscritura);
		this.crearPermisoDirector(aula, recursoCorreccionExamen,	tipoPermisoLectura);
		this.crearPermisoDirector(aula, recursoEvaluaciones,	tipoPermisoLectura);
		this.crearPermisoDirector(aula, recursoGestionAutoExamen,	tipoPermisoLectura);
		this.crearPermisoDirector(aula, recursoGestionCuestionario,	tipoPermisoLectura);
		this.crearPermisoDirector(aula, recursoGestionExamen,	tipoPermisoLectura);
	}

	/**
	 * Same 31 resources and levels as the Asesor comision list: read everywhere except
	 * recursoForoOpinion and recursoMaterial. In its aula list, Invitado keeps the forum write but
	 * only reads recursoMaterial.
	 */
	@Override
	public void cargarPermisosInvitadoComision(Aula aula) {
		this.crearPermisoInvitado(aula, recursoAlertas, tipoPermisoLectura);
		this.crearPermisoInvitado(aula, recursoInicio, tipoPermisoLectura);
		this.crearPermisoInvitado(aula, recursoInformacion, tipoPermisoLectura);
		this.crearPermisoInvitado(aula, recursoNoticias, tipoPermisoLectura);
		this.crearPermisoInvitado(aula, recursoFaq, tipoPermisoLectura);
		this.crearPermisoInvitado(aula, recursoCalendario, tipoPermisoLectura);
		this.crearPermisoInvitado(aula, recursoContactos, tipoPermisoLectura);
		this.crearPermisoInvitado(aula, recursoPizarron, tipoPermisoLectura);
		this.crearPermisoInvitado(aula, recursoActividades, tipoPermisoLectura);
		this.crearPermisoInvitado(aula, recursoRecibirYEvaluarActividades,	tipoPermisoLectura);
		this.crearPermisoInvitado(aula, recursoEvaluarActividades,	tipoPermisoLectura);
		this.crearPermisoInvitado(aula, recursoCrearActividades,	tipoPermisoLectura);
		this.crearPermisoInvitado(aula, recursoCalificacionesVistaTutor,	tipoPermisoLectura);
		this.crearPermisoInvitado(aula, recursoForoOpinion, tipoPermisoEscritura);
		this.crearPermisoInvitado(aula, recursoForoAsunto, tipoPermisoLectura);
		this.crearPermisoInvitado(aula, recursoSeguimiento, tipoPermisoLectura);
		this.crearPermisoInvitado(aula, recursoEstadisticas, tipoPermisoLectura);
		this.crearPermisoInvitado(aula, recursoEstadisticasAcceso, tipoPermisoLectura);
		this.crearPermisoInvitado(aula, recursoMaterial, tipoPermisoEscritura);
		this.crearPermisoInvitado(aula, recursoMaterialAdicional, tipoPermisoLectura);
		this.crearPermisoInvitado(aula, recursoSoftware, tipoPermisoLectura);
		this.crearPermisoInvitado(aula, recursoBibliografia, tipoPermisoLectura);
		this.crearPermisoInvitado(aula, recursoEnlaces, tipoPermisoLectura);
		this.crearPermisoInvitado(aula, recursoGrupos, tipoPermisoLectura);
		this.crearPermisoInvitado(aula, recursoAdministracionGrupos, tipoPermisoLectura);
		this.crearPermisoInvitado(aula, recursoConfiguracionGrupos, tipoPermisoLectura);
		this.crearPermisoInvitado(aula, recursoCorreccionExamen,	tipoPermisoLectura);
		this.crearPermisoInvitado(aula, recursoEvaluaciones,	tipoPermisoLectura);
		this.crearPermisoInvitado(aula, recursoGestionAutoExamen,	tipoPermisoLectura);
		this.crearPermisoInvitado(aula, recursoGestionCuestionario,	tipoPermisoLectura);
		this.crearPermisoInvitado(aula, recursoGestionExamen,	tipoPermisoLectura);
	}

	/**
	 * Eight calls, every one at read level. The lists with no write grant at all are the two
	 * Lector lists, the two Veedor lists and the Asesor aula list.
	 */
	public void cargarPermisosLectorComision(Aula aula) {
		// Lector in a comision is the smallest list: alerts, start page, materials and tracking.
		// MaterialAdicional is granted with read level here, while the aula list for this role
		// does not include it at all.
		this.crearPermisoLector(aula, recursoAlertas, tipoPermisoLectura);
		this.crearPermisoLector(aula, recursoInicio, tipoPermisoLectura);
		this.crearPermisoLector(aula, recursoMaterial, tipoPermisoLectura);
		this.crearPermisoLector(aula, recursoBibliografia, tipoPermisoLectura);
		this.crearPermisoLector(aula, recursoEnlaces, tipoPermisoLectura);
		this.crearPermisoLector(aula, recursoSoftware, tipoPermisoLectura);
		this.crearPermisoLector(aula, recursoMaterialAdicional, tipoPermisoLectura);
		this.crearPermisoLector(aula, recursoSeguimiento, tipoPermisoLectura);
	}

	/**
	 * Responsable comision list over the shared 31-resource set, with 20 writes and 11 reads. The
	 * reads are recursoAlertas, recursoInicio, recursoPizarron, recursoSeguimiento, the two
	 * statistics resources and the five exam resources at the end. Everything else is write,
	 * including recursoActividades, the four activity-handling resources and recursoFaq.
	 */
	@Override
	public void cargarPermisosResponsableComision(Aula aula) {
		this.crearPermisoResponsable(aula, recursoAlertas, tipoPermisoLectura);
		this.crearPermisoResponsable(aula, recursoInicio, tipoPermisoLectura);
		this.crearPermisoResponsable(aula, recursoInformacion, tipoPermisoEscritura);
		this.crearPermisoResponsable(aula, recursoNoticias, tipoPermisoEscritura);
		// In a comision, Responsable and Tutor write both recursoCalendario and recursoFaq.
		// Director writes recursoCalendario but reads recursoFaq. The other comision lists read
		// whichever of the two they include.
		this.crearPermisoResponsable(aula, recursoCalendario, tipoPermisoEscritura);
		this.crearPermisoResponsable(aula, recursoContactos, tipoPermisoEscritura);
		this.crearPermisoResponsable(aula, recursoPizarron, tipoPermisoLectura);
		this.crearPermisoResponsable(aula, recursoFaq, tipoPermisoEscritura);
		this.crearPermisoResponsable(aula, recursoActividades, tipoPermisoEscritura);
		this.crearPermisoResponsable(aula, recursoRecibirYEvaluarActividades,	tipoPermisoEscritura);
		this.crearPermisoResponsable(aula, recursoEvaluarActividades,	tipoPermisoEscritura);
		this.crearPermisoResponsable(aula, recursoCrearActividades,	tipoPermisoEscritura);
		this.crearPermisoResponsable(aula, recursoCalificacionesVistaTutor,	tipoPermisoEscritura);
		this.crearPermisoResponsable(aula, recursoForoOpinion, tipoPermisoEscritura);
		this.crearPermisoResponsable(aula, recursoForoAsunto, tipoPermisoEscritura);
		this.crearPermisoResponsable(aula, recursoSeguimiento, tipoPermisoLectura);
		this.crearPermisoResponsable(aula, recursoEstadisticas, tipoPermisoLectura);
		this.crearPermisoResponsable(aula, recursoEstadisticasAcceso, tipoPermisoLectura);
		this.crearPermisoResponsable(aula, recursoMaterial, tipoPermisoEscritura);
		this.crearPermisoResponsable(aula, recursoMaterialAdicional, tipoPermisoEscritura);
		this.crearPermisoResponsable(aula, recursoSoftware, tipoPermisoEscritura);
		this.crearPermisoResponsable(aula, recursoBibliografia, tipoPermisoEscritura);
		this.crearPermisoResponsable(aula, recursoEnlaces, tipoPermisoEscritura);
		this.crearPermisoResponsable(aula, recursoGrupos, tipoPermisoEscritura);
		this.crearPermisoResponsable(aula, recursoAdministracionGrupos, tipoPermisoEscritura);
		this.crearPermisoResponsable(aula, recursoConfiguracionGrupos, tipoPermisoEscritura);
		// Exam resources are read-only here. Tutor comision writes these same five, which is one
		// of only two level differences between the two lists; the other is recursoPizarron.
		this.crearPermisoResponsable(aula, recursoCorreccionExamen,	tipoPermisoLectura);
		this.crearPermisoResponsable(aula, recursoEvaluaciones,	tipoPermisoLectura);
		this.crearPermisoResponsable(aula, recursoGestionAutoExamen,	tipoPermisoLectura);
		this.crearPermisoResponsable(aula, recursoGestionCuestionario,	tipoPermisoLectura);
		this.crearPermisoResponsable(aula, recursoGestionExamen,	tipoPermisoLectura);
	}

	/**
	 * Tutor comision list, 31 calls. Only recursoAlertas, recursoInicio, recursoSeguimiento and
	 * the two statistics resources are reads; the other 26 are writes. Compared with Responsable,
	 * it adds write on recursoPizarron and the five exam resources. In the aula lists the relation
	 * flips: Tutor reads recursoInformacion, recursoNoticias, recursoForoAsunto and the material
	 * resources that Responsable writes.
	 */
	@Override
	public void cargarPermisosTutorComision(Aula aula) {
		this.crearPermisoTutor(aula, recursoAlertas, tipoPermisoLectura);
		this.crearPermisoTutor(aula, recursoInicio, tipoPermisoLectura);
		this.crearPermisoTutor(aula, recursoInformacion, tipoPermisoEscritura);
		this.crearPermisoTutor(aula, recursoNoticias, tipoPermisoEscritura);
		this.crearPermisoTutor(aula, recursoCalendario, tipoPermisoEscritura);
		this.crearPermisoTutor(aula, recursoContactos, tipoPermisoEscritura);
		// This is the only list here that writes recursoPizarron; every other list that includes
		// it grants read.
		this.crearPermisoTutor(aula, recursoPizarron, tipoPermisoEscritura);
		this.crearPermisoTutor(aula, recursoFaq, tipoPermisoEscritura);
		this.crearPermisoTutor(aula, recursoActividades, tipoPermisoEscritura);
		this.crearPermisoTutor(aula, recursoRecibirYEvaluarActividades,	tipoPermisoEscritura);
		this.crearPermisoTutor(aula, recursoEvaluarActividades,	tipoPermisoEscritura);
		this.crearPermisoTutor(aula, recursoCrearActividades,	tipoPermisoEscritura);
		this.crearPermisoTutor(aula, recursoCalificacionesVistaTutor,	tipoPermisoEscritura);
		this.crearPermisoTutor(aula, recursoForoOpinion, tipoPermisoEscritura);
		this.crearPermisoTutor(aula, recursoForoAsunto, tipoPermisoEscritura);
		this.crearPermisoTutor(aula, recursoSeguimiento, tipoPermisoLectura);
		this.crearPermisoTutor(aula, recursoEstadisticas, tipoPermisoLectura);
		this.crearPermisoTutor(aula, recursoEstadisticasAcceso, tipoPermisoLectura);
		this.crearPermisoTutor(aula, recursoMaterial, tipoPermisoEscritura);
		this.crearPermisoTutor(aula, recursoMaterialAdicional, tipoPermisoEscritura);
		this.crearPermisoTutor(aula, recursoSoftware, tipoPermisoEscritura);
		this.crearPermisoTutor(aula, recursoBibliografia, tipoPermisoEscritura);
		this.crearPermisoTutor(aula, recursoEnlaces, tipoPermisoEscritura);
		this.crearPermisoTutor(aula, recursoGrupos, tipoPermisoEscritura);
		this.crearPermisoTutor(aula, recursoAdministracionGrupos, tipoPermisoEscritura);
		this.crearPermisoTutor(aula, recursoConfiguracionGrupos, tipoPermisoEscritura);
		// From here to the end, the exam resources are write level. This is the only comision list
		// where recursoCorreccionExamen and the three recursoGestion resources are writable.
		this.crearPermisoTutor(aula, recursoCorreccionExamen,	tipoPermisoEscritura);
		this.crearPermisoTutor(aula, recursoEvaluaciones,	tipoPermisoEscritura);
		this.crearPermisoTutor(aula, recursoGestionAutoExamen,	tipoPermisoEscritura);
		this.crearPermisoTutor(aula, recursoGestionCuestionario,	tipoPermisoEscritura);
		this.crearPermisoTutor(aula, recursoGestionExamen,	tipoPermisoEscritura);
	}

	/**
	 * Veedor comision list: the shared 31-resource set, every call at read level. That includes
	 * recursoForoOpinion and recursoMaterial, which the Asesor and Invitado comision lists write.
	 */
	@Override
	public void cargarPermisosVeedorComision(Aula aula) {
		this.crearPermisoVeedor(aula, recursoAlertas, tipoPermisoLectura);
		this.crearPermisoVeedor(aula, recursoInicio, tipoPermisoLectura);
		this.crearPermisoVeedor(aula, recursoInformacion, tipoPermisoLectura);
		this.crearPermisoVeedor(aula, recursoNoticias, tipoPermisoLectura);
		this.crearPermisoVeedor(aula, recursoFaq, tipoPermisoLectura);
		this.crearPermisoVeedor(aula, recursoCalendario, tipoPermisoLectura);
		this.crearPermisoVeedor(aula, recursoContactos, tipoPermisoLectura);
		this.crearPermisoVeedor(aula, recursoPizarron, tipoPermisoLectura);
		this.crearPermisoVeedor(aula, recursoActividades, tipoPermisoLectura);
		this.crearPermisoVeedor(aula, recursoRecibirYEvaluarActividades,	tipoPermisoLectura);
		this.crearPermisoVeedor(aula, recursoEvaluarActividades,	tipoPermisoLectura);
		this.crearPermisoVeedor(aula, recursoCrearActividades,	tipoPermisoLectura);
		this.crearPermisoVeedor(aula, recursoCalificacionesVistaTutor,	tipoPermisoLectura);
		this.crearPermisoVeedor(aula, recursoForoOpinion, tipoPermisoLectura);
		this.crearPermisoVeedor(aula, recursoForoAsunto, tipoPermisoLectura);
		this.crearPermisoVeedor(aula, recursoSeguimiento, tipoPermisoLectura);
		this.crearPermisoVeedor(aula, recursoEstadisticas, tipoPermisoLectura);
		this.crearPermisoVeedor(aula, recursoEstadisticasAcceso, tipoPermisoLectura);
		this.crearPermisoVeedor(aula, recursoMaterial, tipoPermisoLectura);
		this.crearPermisoVeedor(aula, recursoMaterialAdicional, tipoPermisoLectura);
		this.crearPermisoVeedor(aula, recursoSoftware, tipoPermisoLectura);
		this.crearPermisoVeedor(aula, recursoBibliografia, tipoPermisoLectura);
		this.crearPermisoVeedor(aula, recursoEnlaces, tipoPermisoLectura);
		this.crearPermisoVeedor(aula, recursoGrupos, tipoPermisoLectura);
		this.crearPermisoVeedor(aula, recursoAdministracionGrupos, tipoPermisoLectura);
		this.crearPermisoVeedor(aula, recursoConfiguracionGrupos, tipoPermisoLectura);
		this.crearPermisoVeedor(aula, recursoCorreccionExamen,	tipoPermisoLectura);
		this.crearPermisoVeedor(aula, recursoEvaluaciones,	tipoPermisoLectura);
		this.crearPermisoVeedor(aula, recursoGestionAutoExamen,	tipoPermisoLectura);
		this.crearPermisoVeedor(aula, recursoGestionCuestionario,	tipoPermisoLectura);
		this.crearPermisoVeedor(aula, recursoGestionExamen,	tipoPermisoLectura);
	}
	
	/*******************************AULA*********************************/
	
	@Override
	public void cargarPermisosAdministrativoAula(Aula aula) {
		// Aula lists start here. None of them grants recursoPizarron, recursoMaterialAdicional,
		// the activity-handling and tutor-view grading resources, or any exam resource; those
		// appear only at comision level. This administrative list holds 28 calls: the auxiliar
		// aula list's 19, at the same levels, plus the nine administration resources at write.
		this.crearPermisoAdministrador(aula, recursoAlertas, tipoPermisoLectura);
		this.crearPermisoAdministrador(aula, recursoInicio, tipoPermisoLectura);
		this.crearPermisoAdministrador(aula, recursoActividades, tipoPermisoLectura);
		this.crearPermisoAdministrador(aula, recursoInformacion, tipoPermisoEscritura);
		this.crearPermisoAdministrador(aula, recursoNoticias, tipoPermisoEscritura);
		this.crearPermisoAdministrador(aula, recursoCalendario, tipoPermisoLectura);
		this.crearPermisoAdministrador(aula, recursoContactos, tipoPermisoEscritura);
		this.crearPermisoAdministrador(aula, recursoForoOpinion, tipoPermisoLectura);
		this.crearPermisoAdministrador(aula, recursoForoAsunto, tipoPermisoLectura);
		this.crearPermisoAdministrador(aula, recursoSeguimiento, tipoPermisoLectura);
		this.crearPermisoAdministrador(aula, recursoEstadisticas, tipoPermisoLectura);
		this.crearPermisoAdministrador(aula, recursoEstadisticasAcceso, tipoPermisoLectura);
		this.crearPermisoAdministrador(aula, recursoMaterial, tipoPermisoEscritura);
		this.crearPermisoAdministrador(aula, recursoSoftware, tipoPermisoEscritura);
		this.crearPermisoAdministrador(aula, recursoBibliografia, tipoPermisoEscritura);
		this.crearPermisoAdministrador(aula, recursoEnlaces, tipoPermisoEscritura);
		// These are the same nine administration grants as in the comision list. The Director aula
		// list is the only other aula list that carries them.
		this.crearPermisoAdministrador(aula, recursoAdministracion, tipoPermisoEscritura);
		this.crearPermisoAdministrador(aula, recursoBuscarUsuario, tipoPermisoEscritura);
		this.crearPermisoAdministrador(aula, recursoListadoAlumnos, tipoPermisoEscritura);
		this.crearPermisoAdministrador(aula, recursoCargaAlumnsoDesdeArchivo, tipoPermisoEscritura);
		this.crearPermisoAdministrador(aula, recursoConfiguracionAula, tipoPermisoEscritura);
		this.crearPermisoAdministrador(aula, recursoAsignarMiembrosEquipoDocente, tipoPermisoEscritura);
		this.crearPermisoAdministrador(aula, recursoAsignarAlumnosComisiones, tipoPermisoEscritura);
		this.crearPermisoAdministrador(aula, recursoCrearComisiones, tipoPermisoEscritura);
		this.crearPermisoAdministrador(aula, recursoAgregarQuitarTipoUsuario, tipoPermisoEscritura);
		this.crearPermisoAdministrador(aula, recursoGrupos, tipoPermisoEscritura);
		this.crearPermisoAdministrador(aula, recursoAdministracionGrupos, tipoPermisoEscritura);
		this.crearPermisoAdministrador(aula, recursoConfiguracionGrupos, tipoPermisoEscritura);
	}

	/**
	 * 19 calls: recursoActividades plus the 18 resources shared by the Responsable, Tutor and
	 * Invitado aula lists. The writes are recursoInformacion, recursoNoticias, recursoContactos,
	 * the four material resources and the three group resources. recursoCalendario and
	 * recursoActividades stay read.
	 */
	public void cargarPermisosAdministrativoAuxiliarAula(Aula aula) {
		this.crearPermisoAdministradorAuxiliar(aula, recursoAlertas, tipoPermisoLectura);
		this.crearPermisoAdministradorAuxiliar(aula, recursoInicio, tipoPermisoLectura);
		this.crearPermisoAdministradorAuxiliar(aula, recursoActividades, tipoPermisoLectura);
		this.crearPermisoAdministradorAuxiliar(aula, recursoInformacion, tipoPermisoEscritura);
		this.crearPermisoAdministradorAuxiliar(aula, recursoNoticias, tipoPermisoEscritura);
		this.crearPermisoAdministradorAuxiliar(aula, recursoCalendario, tipoPermisoLectura);
		this.crearPermisoAdministradorAuxiliar(aula, recursoContactos, tipoPermisoEscritura);
		this.crearPermisoAdministradorAuxiliar(aula, recursoForoOpinion, tipoPermisoLectura);
		this.crearPermisoAdministradorAuxiliar(aula, recursoForoAsunto, tipoPermisoLectura);
		this.crearPermisoAdministradorAuxiliar(aula, recursoSeguimiento, tipoPermisoLectura);
		this.crearPermisoAdministradorAuxiliar(aula, recursoEstadisticas, tipoPermisoLectura);
		this.crearPermisoAdministradorAuxiliar(aula, recursoEstadisticasAcceso, tipoPermisoLectura);
		this.crearPermisoAdministradorAuxiliar(aula, recursoMaterial, tipoPermisoEscritura);
		this.crearPermisoAdministradorAuxiliar(aula, recursoSoftware, tipoPermisoEscritura);
		this.crearPermisoAdministradorAuxiliar(aula, recursoBibliografia, tipoPermisoEscritura);
		this.crearPermisoAdministradorAuxiliar(aula, recursoEnlaces, tipoPermisoEscritura);
		this.crearPermisoAdministradorAuxiliar(aula, recursoGrupos, tipoPermisoEscritura);
		this.crearPermisoAdministradorAuxiliar(aula, recursoAdministracionGrupos, tipoPermisoEscritura);
		this.crearPermisoAdministradorAuxiliar(aula, recursoConfiguracionGrupos, tipoPermisoEscritura);
	}

	/**
	 * 20 calls, every one at read level: the 18 shared aula resources plus recursoActividades and
	 * recursoFaq. The Veedor aula list is identical call for call, so in an aula the two roles
	 * differ only by helper. In a comision, Asesor gains write on recursoForoOpinion and
	 * recursoMaterial.
	 */
	public void cargarPermisosAsesorAula(Aula aula) {
		this.crearPermisoAsesor(aula, recursoAlertas, tipoPermisoLectura);
		this.crearPermisoAsesor(aula, recursoInicio, tipoPermisoLectura);
		this.crearPermisoAsesor(aula, recursoCalendario, tipoPermisoLectura);
		this.crearPermisoAsesor(aula, recursoInformacion, tipoPermisoLectura);
		this.crearPermisoAsesor(aula, recursoNoticias, tipoPermisoLectura);
		this.crearPermisoAsesor(aula, recursoContactos, tipoPermisoLectura);
		this.crearPermisoAsesor(aula, recursoSeguimiento, tipoPermisoLectura);
		this.crearPermisoAsesor(aula, recursoEstadisticas, tipoPermisoLectura);
		this.crearPermisoAsesor(aula, recursoEstadisticasAcceso, tipoPermisoLectura);
		this.crearPermisoAsesor(aula, recursoForoOpinion, tipoPermisoLectura);
		this.crearPermisoAsesor(aula, recursoForoAsunto, tipoPermisoLectura);
		this.crearPermisoAsesor(aula, recursoMaterial, tipoPermisoLectura);
		this.crearPermisoAsesor(aula, recursoSoftware, tipoPermisoLectura);
		this.crearPermisoAsesor(aula, recursoBibliografia, tipoPermisoLectura);
		this.crearPermisoAsesor(aula, recursoEnlaces, tipoPermisoLectura);
		this.crearPermisoAsesor(aula, recursoActividades, tipoPermisoLectura);
		this.crearPermisoAsesor(aula, recursoFaq, tipoPermisoLectura);
		this.crearPermisoAsesor(aula, recursoGrupos, tipoPermisoLectura);
		this.crearPermisoAsesor(aula, recursoAdministracionGrupos, tipoPermisoLectura);
		this.crearPermisoAsesor(aula, recursoConfiguracionGrupos, tipoPermisoLectura);
	}
		
	/**
	 * Mirrors cargarPermisosAsesorAula exactly, in the same order and at the same levels. A change
	 * that should hold for both roles must be made in both methods.
	 */
	@Override
	public void cargarPermisosVeedorAula(Aula aula) {
		this.crearPermisoVeedor(aula, recursoAlertas, tipoPermisoLectura);
		this.crearPermisoVeedor(aula, recursoInicio, tipoPermisoLectura);
		this.crearPermisoVeedor(aula, recursoCalendario, tipoPermisoLectura);
		this.crearPermisoVeedor(aula, recursoInformacion, tipoPermisoLectura);
		this.crearPermisoVeedor(aula, recursoNoticias, tipoPermisoLectura);
		this.crearPermisoVeedor(aula, recursoContactos, tipoPermisoLectura);
		this.crearPermisoVeedor(aula, recursoSeguimiento, tipoPermisoLectura);
		this.crearPermisoVeedor(aula, recursoEstadisticas, tipoPermisoLectura);
		this.crearPermisoVeedor(aula, recursoEstadisticasAcceso, tipoPermisoLectura);
		this.crearPermisoVeedor(aula, recursoForoOpinion, tipoPermisoLectura);
		this.crearPermisoVeedor(aula, recursoForoAsunto, tipoPermisoLectura);
		this.crearPermisoVeedor(aula, recursoMaterial, tipoPermisoLectura);
		this.crearPermisoVeedor(aula, recursoSoftware, tipoPermisoLectura);
		this.crearPermisoVeedor(aula, recursoBibliografia, tipoPermisoLectura);
		this.crearPermisoVeedor(aula, recursoEnlaces, tipoPermisoLectura);
		this.crearPermisoVeedor(aula, recursoActividades, tipoPermisoLectura);
		this.crearPermisoVeedor(aula, recursoFaq, tipoPermisoLectura);
		this.crearPermisoVeedor(aula, recursoGrupos, tipoPermisoLectura);
		this.crearPermisoVeedor(aula, recursoAdministracionGrupos, tipoPermisoLectura);
		this.crearPermisoVeedor(aula, recursoConfiguracionGrupos, tipoPermisoLectura);
	}

	/**
	 * Seven read grants: recursoAlertas, recursoInicio, recursoSeguimiento and four material
	 * resources. It has no calendar, information, news, contacts or forum resource, which makes it
	 * the smallest aula list here.
	 */
	public void cargarPermisosLectorAula(Aula aula) {
		this.crearPermisoLector(aula, recursoAlertas, tipoPermisoLectura);
		this.crearPermisoLector(aula, recursoInicio, tipoPermisoLectura);
		this.crearPermisoLector(aula, recursoMaterial, tipoPermisoLectura);
		this.crearPermisoLector(aula, recursoBibliografia, tipoPermisoLectura);
		this.crearPermisoLector(aula, recursoEnlaces, tipoPermisoLectura);
		this.crearPermisoLector(aula, recursoSoftware, tipoPermisoLectura);
		this.crearPermisoLector(aula, recursoSeguimiento, tipoPermisoLectura);
	}

	/**
	 * Responsable aula list: 18 calls on the shared aula resources. It reads recursoAlertas,
	 * recursoInicio, recursoSeguimiento and the two statistics resources, and writes the other 13.
	 * It gets no recursoActividades or recursoFaq in an aula, though its comision list writes
	 * both.
	 */
	@Override
	public void cargarPermisosResponsableAula(Aula aula) {
		this.crearPermisoResponsable(aula, recursoAlertas, tipoPermisoLectura);
		this.crearPermisoResponsable(aula, recursoInicio, tipoPermisoLectura);
		this.crearPermisoResponsable(aula, recursoCalendario, tipoPermisoEscritura);
		this.crearPermisoResponsable(aula, recursoInformacion, tipoPermisoEscritura);
		this.crearPermisoResponsable(aula, recursoNoticias, tipoPermisoEscritura);
		this.crearPermisoResponsable(aula, recursoContactos, tipoPermisoEscritura);
		this.crearPermisoResponsable(aula, recursoSeguimiento, tipoPermisoLectura);
		this.crearPermisoResponsable(aula, recursoEstadisticas, tipoPermisoLectura);
		this.crearPermisoResponsable(aula, recursoEstadisticasAcceso, tipoPermisoLectura);
		this.crearPermisoResponsable(aula, recursoForoOpinion, tipoPermisoEscritura);
		this.crearPermisoResponsable(aula, recursoForoAsunto, tipoPermisoEscritura);
		this.crearPermisoResponsable(aula, recursoMaterial, tipoPermisoEscritura);
		this.crearPermisoResponsable(aula, recursoSoftware, tipoPermisoEscritura);
		this.crearPermisoResponsable(aula, recursoBibliografia, tipoPermisoEscritura);
		this.crearPermisoResponsable(aula, recursoEnlaces, tipoPermisoEscritura);
		this.crearPermisoResponsable(aula, recursoGrupos, tipoPermisoEscritura);
		this.crearPermisoResponsable(aula, recursoAdministracionGrupos, tipoPermisoEscritura);
		this.crearPermisoResponsable(aula, recursoConfiguracionGrupos, tipoPermisoEscritura);
	}

	/**
	 * Same 18 resources as Responsable aula, but with only six writes: recursoCalendario,
	 * recursoContactos, recursoForoOpinion and the three group resources.
	 */
	@Override
	public void cargarPermisosTutorAula(Aula aula) {
		this.crearPermisoTutor(aula, recursoAlertas, tipoPermisoLectura);
		this.crearPermisoTutor(aula, recursoInicio, tipoPermisoLectura);
		this.crearPermisoTutor(aula, recursoCalendario, tipoPermisoEscritura);
		this.crearPermisoTutor(aula, recursoInformacion, tipoPermisoLectura);
		this.crearPermisoTutor(aula, recursoNoticias, tipoPermisoLectura);
		this.crearPermisoTutor(aula, recursoContactos, tipoPermisoEscritura);
		this.crearPermisoTutor(aula, recursoSeguimiento, tipoPermisoLectura);
		this.crearPermisoTutor(aula, recursoEstadisticas, tipoPermisoLectura);
		this.crearPermisoTutor(aula, recursoEstadisticasAcceso, tipoPermisoLectura);
		this.crearPermisoTutor(aula, recursoForoOpinion, tipoPermisoEscritura);
		this.crearPermisoTutor(aula, recursoForoAsunto, tipoPermisoLectura);
		this.crearPermisoTutor(aula, recursoMaterial, tipoPermisoLectura);
		this.crearPermisoTutor(aula, recursoSoftware, tipoPermisoLectura);
		this.crearPermisoTutor(aula, recursoBibliografia, tipoPermisoLectura);
		this.crearPermisoTutor(aula, recursoEnlaces, tipoPermisoLectura);
		this.crearPermisoTutor(aula, recursoGrupos, tipoPermisoEscritura);
		this.crearPermisoTutor(aula, recursoAdministracionGrupos, tipoPermisoEscritura);
		this.crearPermisoTutor(aula, recursoConfiguracionGrupos, tipoPermisoEscritura);
	}

	/**
	 * The 18 shared aula resources, all read except recursoForoOpinion. It differs from the Asesor
	 * aula list by lacking recursoActividades and recursoFaq, and by that one forum write.
	 */
	@Override
	public void cargarPermisosInvitadoAula(Aula aula) {
		this.crearPermisoInvitado(aula, recursoAlertas, tipoPermisoLectura);
		this.crearPermisoInvitado(aula, recursoInicio, tipoPermisoLectura);
		this.crearPermisoInvitado(aula, recursoCalendario, tipoPermisoLectura);
		this.crearPermisoInvitado(aula, recursoInformacion, tipoPermisoLectura);
		this.crearPermisoInvitado(aula, recursoNoticias, tipoPermisoLectura);
		this.crearPermisoInvitado(aula, recursoContactos, tipoPermisoLectura);
		this.crearPermisoInvitado(aula, recursoSeguimiento, tipoPermisoLectura);
		this.crearPermisoInvitado(aula, recursoEstadisticas, tipoPermisoLectura);
		this.crearPermisoInvitado(aula, recursoEstadisticasAcceso, tipoPermisoLectura);
		this.crearPermisoInvitado(aula, recursoForoOpinion, tipoPermisoEscritura);
		this.crearPermisoInvitado(aula, recursoForoAsunto, tipoPermisoLectura);
		this.crearPermisoInvitado(aula, recursoMaterial, tipoPermisoLectura);
		this.crearPermisoInvitado(aula, recursoSoftware, tipoPermisoLectura);
		this.crearPermisoInvitado(aula, recursoBibliografia, tipoPermisoLectura);
		this.crearPermisoInvitado(aula, recursoEnlaces, tipoPermisoLectura);
		this.crearPermisoInvitado(aula, recursoGrupos, tipoPermisoLectura);
		this.crearPermisoInvitado(aula, recursoAdministracionGrupos, tipoPermisoLectura);
		this.crearPermisoInvitado(aula, recursoConfiguracionGrupos, tipoPermisoLectura);
	}

	/**
	 * 28 calls: the 18 shared aula resources, recursoFaq and the nine administration resources.
	 * Here the group resources are read-only and the administration ones writable. The Director
	 * comision list is the other way round: it writes groups and has no administration grant.
	 */
	@Override
	public void cargarPermisosDirectorAula(Aula aula) {
		this.crearPermisoDirector(aula, recursoAlertas, tipoPermisoLectura);
		this.crearPermisoDirector(aula, recursoInicio, tipoPermisoLectura);
		this.crearPermisoDirector(aula, recursoCalendario, tipoPermisoLectura);
		this.crearPermisoDirector(aula, recursoFaq, tipoPermisoLectura);
		this.crearPermisoDirector(aula, recursoAdministracion, tipoPermisoEscritura);
		this.crearPermisoDirector(aula, recursoBuscarUsuario, tipoPermisoEscritura);
		this.crearPermisoDirector(aula, recursoListadoAlumnos, tipoPermisoEscritura);
		this.crearPermisoDirector(aula, recursoCargaAlumnsoDesdeArchivo, tipoPermisoEscritura);
		this.crearPermisoDirector(aula, recursoConfiguracionAula, tipoPermisoEscritura);
		this.crearPermisoDirector(aula, recursoAsignarMiembrosEquipoDocente, tipoPermisoEscritura);
		this.crearPermisoDirector(aula, recursoAsignarAlumnosComisiones, tipoPermisoEscritura);
		this.crearPermisoDirector(aula, recursoCrearComisiones, tipoPermisoEscritura);
		this.crearPermisoDirector(aula, recursoAgregarQuitarTipoUsuario, tipoPermisoEscritura);
		this.crearPermisoDirector(aula, recursoInformacion, tipoPermisoLectura);
		this.crearPermisoDirector(aula, recursoNoticias, tipoPermisoLectura);
		// recursoContactos and recursoMaterial are the only writes outside the administration
		// block; the Director comision list writes both as well. recursoCalendario, which the
		// comision list writes, is only read here.
		this.crearPermisoDirector(aula, recursoContactos, tipoPermisoEscritura);
		this.crearPermisoDirector(aula, recursoSeguimiento, tipoPermisoLectura);
		this.crearPermisoDirector(aula, recursoEstadisticas, tipoPermisoLectura);
		this.crearPermisoDirector(aula, recursoEstadisticasAcceso, tipoPermisoLectura);
		this.crearPermisoDirector(aula, recursoForoOpinion, tipoPermisoLectura);
		this.crearPermisoDirector(aula, recursoForoAsunto, tipoPermisoLectura);
		this.crearPermisoDirector(aula, recursoMaterial, tipoPermisoEscritura);
		this.crearPermisoDirector(aula, recursoSoftware, tipoPermisoLectura);
		this.crearPermisoDirector(aula, recursoBibliografia, tipoPermisoLectura);
		this.crearPermisoDirector(aula, recursoEnlaces, tipoPermisoLectura);
		this.crearPermisoDirector(aula, recursoGrupos, tipoPermisoLectura);
		this.crearPermisoDirector(aula, recursoAdministracionGrupos, tipoPermisoLectura);
		this.crearPermisoDirector(aula, recursoConfiguracionGrupos, tipoPermisoLectura);
	}

	/**
	 * 14 calls, with recursoForoOpinion the only write. Compared with the comision list, it lacks
	 * recursoPizarron, recursoFaq, recursoMaterialAdicional and every activity, grading and exam
	 * resource that the comision list grants.
	 */
	@Override
	public void cargarPermisosAlumnoAula(Aula aula) {
		this.crearPermisoAlumno(aula, recursoInicio, tipoPermisoLectura);
		this.crearPermisoAlumno(aula, recursoAlertas, tipoPermisoLectura);
		this.crearPermisoAlumno(aula, recursoCalendario, tipoPermisoLectura);
		this.crearPermisoAlumno(aula, recursoInformacion, tipoPermisoLectura);
		this.crearPermisoAlumno(aula, recursoNoticias, tipoPermisoLectura);
		this.crearPermisoAlumno(aula, recursoContactos, tipoPermisoLectura);
		this.crearPermisoAlumno(aula, recursoSeguimiento, tipoPermisoLectura);
		this.crearPermisoAlumno(aula, recursoForoOpinion, tipoPermisoEscritura);
		this.crearPermisoAlumno(aula, recursoForoAsunto, tipoPermisoLectura);
		this.crearPermisoAlumno(aula, recursoMaterial, tipoPermisoLectura);
		this.crearPermisoAlumno(aula, recursoBibliografia, tipoPermisoLectura);
		this.crearPermisoAlumno(aula, recursoEnlaces, tipoPermisoLectura);
		this.crearPermisoAlumno(aula, recursoSoftware, tipoPermisoLectura);
		this.crearPermisoAlumno(aula, recursoGrupos, tipoPermisoLectura);
	}

	/**
	 * Same as the comision list minus recursoMaterialAdicional, giving eleven calls.
	 * recursoInformacion, recursoNoticias and four material resources are writable; the other five
	 * are read.
	 */
	@Override
	public void cargarPermisosAdministradorMaterialesAula(Aula aula) {
		this.crearPermisoAdministradorMateriales(aula, recursoInicio, tipoPermisoLectura);
		this.crearPermisoAdministradorMateriales(aula, recursoAlertas, tipoPermisoLectura);
		this.crearPermisoAdministradorMateriales(aula, recursoCalendario, tipoPermisoLectura);
		this.crearPermisoAdministradorMateriales(aula, recursoInformacion, tipoPermisoEscritura);
		this.crearPermisoAdministradorMateriales(aula, recursoNoticias, tipoPermisoEscritura);
		this.crearPermisoAdministradorMateriales(aula, recursoContactos, tipoPermisoLectura);
		this.crearPermisoAdministradorMateriales(aula, recursoSeguimiento, tipoPermisoLectura);
		this.crearPermisoAdministradorMateriales(aula, recursoMaterial, tipoPermisoEscritura);
		this.crearPermisoAdministradorMateriales(aula, recursoSoftware, tipoPermisoEscritura);
		this.crearPermisoAdministradorMateriales(aula, recursoBibliografia, tipoPermisoEscritura);
		this.crearPermisoAdministradorMateriales(aula, recursoEnlaces, tipoPermisoEscritura);
	}

	

}
