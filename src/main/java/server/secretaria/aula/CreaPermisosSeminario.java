/*
 * Builds the per-role permission grants for a seminar aula by calling inherited crearPermiso*
 * helpers, one call per role, resource and permission type. Two entry points drive the work.
 * cargarPermisosAula runs ten role loaders for the aula space, and cargarPermisosComision runs
 * nine for the comisión space; both then finish with cargarPermisosWebMaster. Each role loader is
 * a flat list of calls that pairs an inherited recurso field with tipoPermisoNinguno,
 * tipoPermisoLectura or tipoPermisoEscritura, so a role's grant can be read straight off its call
 * list. Every role that has both variants, except Lector, grants recursoActividades above
 * tipoPermisoNinguno only in its comisión loader.
 */
package server.secretaria.aula;

import persistencia.Persistencia;
import persistencia.dominio.Aula;
import persistencia.dominio.TipoPermiso;

/**
 * Subclass of CreaPermisos that only chooses role, resource and level combinations. It declares no
 * fields of its own, so every recurso and tipoPermiso reference and every crearPermiso* helper
 * resolves to an inherited member.
 */
public class CreaPermisosSeminario extends CreaPermisos
{

	/**
	 * Only forwards persi to the CreaPermisos constructor and adds no setup of its own. Any
	 * Exception that constructor throws propagates unchanged, so an instance exists only if the
	 * superclass setup succeeded.
	 */
	public CreaPermisosSeminario (Persistencia persi) throws Exception 
	{
		super (persi);		
	}

	/**
	 * Loads every aula-space grant by running ten role loaders in the order shown, then the
	 * inherited web master grants. The aula is passed unchanged to each call, with no null check
	 * here. Unlike cargarPermisosComision, this path includes the materials-administrator role.
	 */
	public void cargarPermisosAula(Aula aula) 

	{
		/**
		 * Permisos para espacio de aula
		 */
		cargarPermisosAdministradorMaterialesAula(aula);
		cargarPermisosAdministrativoAula(aula);
		cargarPermisosAlumnoAula(aula);
		cargarPermisosDirectorAula(aula);
		cargarPermisosInvitadoAula(aula);
		cargarPermisosAsesorAula(aula);
		// Only three loaders on this path grant the eight administrative resources at escritura:
		// MonitorSIAT, administrativo and director.
		cargarPermisosMonitorSIATAula(aula);
		cargarPermisosDocenteAula(aula);
		cargarPermisosVeedorAula(aula);
		cargarPermisosLectorAula(aula);
		
		
		
		// Web master
		cargarPermisosWebMaster(aula);
	}

	
	/**
	 * Comisión counterpart of cargarPermisosAula. It covers the same roles except the materials
	 * administrator, each through its ...Comision loader, and closes with the same
	 * cargarPermisosWebMaster call, since the web master has no space-specific loader.
	 */
	public void cargarPermisosComision(Aula aula) 
	{
		/***
		 * Permisos para espacio de comisión
		 */
		
		cargarPermisosAdministrativoComision(aula);
		cargarPermisosAlumnoComision(aula);
		cargarPermisosDirectorComision(aula);
		cargarPermisosInvitadoComision(aula);
		
		// The asesor comisión list is the only loader here that grants all four activity resources
		// together with recursoCalificacionesVistaTutor.
		cargarPermisosAsesorComision(aula);
		cargarPermisosMonitorSIATComision(aula);
		cargarPermisosDocenteComision(aula);
		cargarPermisosVeedorComision(aula);
		cargarPermisosLectorComision(aula);
		
		// Web master
		cargarPermisosWebMaster(aula);	
	}
	
	/**
	 * Asesor grants for the aula space. The three locals only alias the inherited permission types
	 * to shorten the calls; assigning them copies references and changes nothing.
	 * recursoForoOpinion is the single escritura grant. Chat, personal data, FAQ, pizarrón,
	 * secretaría and general administration get ninguno, everything else gets lectura, and no
	 * activity resource is listed at all.
	 */
	public void cargarPermisosAsesorAula(Aula aula)
	{
		TipoPermiso ninguno = this.tipoPermisoNinguno;
		TipoPermiso lectura = this.tipoPermisoLectura;
		TipoPermiso escritura = this.tipoPermisoEscritura;
			
		
		this.crearPermisoAsesor(aula, this.recursoAlertas,lectura);

			
		this.crearPermisoAsesor(aula, this.recursoCalendario,lectura);

		
		this.crearPermisoAsesor(aula, this.recursoChat,ninguno);

		
		this.crearPermisoAsesor(aula, this.recursoDatosPersonales, ninguno);

		
		this.crearPermisoAsesor(aula, this.recursoEstadisticas,lectura);

		
		this.crearPermisoAsesor(aula, this.recursoEstadisticasAcceso,lectura);

			
		this.crearPermisoAsesor(aula, this.recursoFaq,ninguno);

		
		// The opinion and topic forums are set independently: here opinion is escritura while the
		// topic forum stays lectura.
		this.crearPermisoAsesor(aula, this.recursoForoOpinion,escritura);
			
		
		this.crearPermisoAsesor(aula, this.recursoForoAsunto,lectura);

		
		this.crearPermisoAsesor(aula, this.recursoInformacion,lectura);

		
		this.crearPermisoAsesor(aula, this.recursoInicio,lectura);
			
		
		// The five material resources (material, bibliografía, enlaces, software, material
		// adicional) are all lectura for the asesor in both spaces.
		this.crearPermisoAsesor(aula, this.recursoMaterial, lectura);
			
		this.crearPermisoAsesor(aula, this.recursoBibliografia,lectura);
			
		this.crearPermisoAsesor(aula, this.recursoEnlaces, lectura);
			
		this.crearPermisoAsesor(aula, this.recursoSoftware, lectura);
			
		this.crearPermisoAsesor(aula, this.recursoMaterialAdicional, lectura);

		
		this.crearPermisoAsesor(aula, this.recursoNoticias,lectura);

			
		this.crearPermisoAsesor(aula, this.recursoPizarron,ninguno);

		
		this.crearPermisoAsesor(aula, this.recursoSecretaria, ninguno);

		
		this.crearPermisoAsesor(aula, this.recursoContactos,lectura);

		
		this.crearPermisoAsesor(aula, this.recursoSeguimiento,lectura);

		
		// recursoAdministracion appears only in the two asesor loaders in this class, in both
		// cases at ninguno.
		this.crearPermisoAsesor(aula, this.recursoAdministracion,ninguno);
	}
	
	/**
	 * Comisión variant of the asesor list. Compared with the aula one, it adds the four activity
	 * resources and recursoCalificacionesVistaTutor at lectura and raises FAQ and pizarrón from
	 * ninguno to lectura. The opinion forum stays the only escritura grant.
	 */
	public void cargarPermisosAsesorComision(Aula aula)
	{
		TipoPermiso ninguno = this.tipoPermisoNinguno;
		TipoPermiso lectura = this.tipoPermisoLectura;
		TipoPermiso escritura = this.tipoPermisoEscritura;
			
		
		this.crearPermisoAsesor(aula, this.recursoAlertas,lectura);

			
		this.crearPermisoAsesor(aula, this.recursoCalendario,lectura);

		
		this.crearPermisoAsesor(aula, this.recursoChat,ninguno);

		
		this.crearPermisoAsesor(aula, this.recursoDatosPersonales, ninguno);

		
		this.crearPermisoAsesor(aula, this.recursoEstadisticas,lectura);

		
		this.crearPermisoAsesor(aula, this.recursoEstadisticasAcceso,lectura);

			
		// All four activity resources get lectura, so none reaches escritura for this role in
		// either space.
		this.crearPermisoAsesor(aula, this.recursoActividades,lectura);
		this.crearPermisoAsesor(aula, this.recursoRecibirYEvaluarActividades,lectura);
		this.crearPermisoAsesor(aula, this.recursoEvaluarActividades,lectura);
		this.crearPermisoAsesor(aula, this.recursoCrearActividades,lectura);

		
		this.crearPermisoAsesor(aula, this.recursoFaq,lectura);

		
		this.crearPermisoAsesor(aula, this.recursoForoOpinion,escritura);
			
		
		this.crearPermisoAsesor(aula, this.recursoForoAsunto,lectura);

		
		this.crearPermisoAsesor(aula, this.recursoInformacion,lectura);

		
		this.crearPermisoAsesor(aula, this.recursoInicio,lectura);
			
		
		this.crearPermisoAsesor(aula, this.recursoMaterial, lectura);
		this.crearPermisoAsesor(aula, this.recursoBibliografia,lectura);
		this.crearPermisoAsesor(aula, this.recursoEnlaces, lectura);
		this.crearPermisoAsesor(aula, this.recursoSoftware, lectura);
		this.crearPermisoAsesor(aula, this.recursoMaterialAdicional, lectura);
		this.crearPermisoAsesor(aula, this.recursoNoticias,lectura);
		this.crearPermisoAsesor(aula, this.recursoPizarron,lectura);
		this.crearPermisoAsesor(aula, this.recursoSecretaria, ninguno);
		this.crearPermisoAsesor(aula, this.recursoContactos,lectura);
		this.crearPermisoAsesor(aula, this.recursoSeguimiento,lectura);
		// recursoCalificacionesVistaTutor is granted only here and in
		// cargarPermisosVeedorComision, both times at lectura.
		this.crearPermisoAsesor(aula, this.recursoCalificacionesVistaTutor,lectura);
		
		// la administracion general...
		this.crearPermisoAsesor(aula, this.recursoAdministracion,ninguno);
	}
	
	/**
	 * MonitorSIAT grants for the comisión. The parameter is named espacio but receives the same
	 * Aula the other loaders take. Most content gets lectura, while información, material
	 * adicional, software, enlaces and noticias get escritura. The method then appends the eight
	 * administrative resources at escritura.
	 */
	public void cargarPermisosMonitorSIATComision(Aula espacio)
	{
		
		TipoPermiso ninguno = this.tipoPermisoNinguno;
		TipoPermiso lectura = this.tipoPermisoLectura;
		TipoPermiso escritura = this.tipoPermisoEscritura;
			
		
		this.crearPermisoMonitorSiat(espacio, this.recursoAlertas, lectura);

		
		this.crearPermisoMonitorSiat(espacio, this.recursoCalendario,lectura);

		
		this.crearPermisoMonitorSiat(espacio, this.recursoChat,ninguno);

		
		this.crearPermisoMonitorSiat(espacio, this.recursoDatosPersonales, ninguno);

		
		this.crearPermisoMonitorSiat(espacio, this.recursoEstadisticas,lectura);

		
		this.crearPermisoMonitorSiat(espacio, this.recursoEstadisticasAcceso,lectura);

			
		// Only two of the four activity resources are listed here; evaluar and crear actividades
		// receive no call from this loader.
		this.crearPermisoMonitorSiat(espacio, this.recursoActividades,lectura);
		this.crearPermisoMonitorSiat(espacio, this.recursoRecibirYEvaluarActividades,lectura);
		

		
		
		this.crearPermisoMonitorSiat(espacio, this.recursoFaq,lectura);

		
		this.crearPermisoMonitorSiat(espacio, this.recursoForoOpinion,lectura);
			
		
		this.crearPermisoMonitorSiat(espacio, this.recursoForoAsunto,lectura);

		
		this.crearPermisoMonitorSiat(espacio, this.recursoInformacion,escritura);

		
		this.crearPermisoMonitorSiat(espacio, this.recursoInicio, lectura);
			
		
		this.crearPermisoMonitorSiat(espacio, this.recursoMaterial, lectura);
		// Material adicional and enlaces are escritura here, but ninguno and lectura respectively
		// in the aula variant.
		this.crearPermisoMonitorSiat(espacio, this.recursoMaterialAdicional, escritura);
		this.crearPermisoMonitorSiat(espacio, this.recursoSoftware, escritura);
		this.crearPermisoMonitorSiat(espacio, this.recursoBibliografia,lectura);
		this.crearPermisoMonitorSiat(espacio, this.recursoEnlaces,escritura);
		this.crearPermisoMonitorSiat(espacio, this.recursoNoticias,escritura);
		
		this.crearPermisoMonitorSiat(espacio, this.recursoPizarron,lectura);
		
		
		this.crearPermisoMonitorSiat(espacio, this.recursoSecretaria, ninguno);

		
		this.crearPermisoMonitorSiat(espacio, this.recursoContactos,lectura);

		
		this.crearPermisoMonitorSiat(espacio, this.recursoSeguimiento,lectura);
		
		// permisos especiales de la administración general
		this.crearPermisoMonitorSiat(espacio, this.recursoBuscarUsuario,escritura);
		this.crearPermisoMonitorSiat(espacio, this.recursoListadoAlumnos,escritura);
		this.crearPermisoMonitorSiat(espacio, this.recursoCargaAlumnsoDesdeArchivo,escritura);
		this.crearPermisoMonitorSiat(espacio, this.recursoConfiguracionAula,escritura);
		
		
		// These resources complete the same eight-item administrative block that the
		// administrativo and director loaders grant, each at escritura.
		this.crearPermisoMonitorSiat(espacio, this.recursoAsignarMiembrosEquipoDocente,escritura);
		this.crearPermisoMonitorSiat(espacio, this.recursoAsignarAlumnosComisiones,escritura);

		this.crearPermisoMonitorSiat(espacio, this.recursoCrearComisiones,escritura);

		this.crearPermisoMonitorSiat(espacio, this.recursoAgregarQuitarTipoUsuario,escritura);

	}

	
	public void cargarPermisosColaboradorAula(Aula aula) 
	{		
		
		
	}
	
	public void cargarPermisosColaboradorComision(Aula aula) 
	{		
		
	}
	
	
	
	
	public void cargarPermisosCoordinadorAula(Aula aula) 
	{
		

		
	}
	
	public void cargarPermisosCoordinadorComision(Aula aula) 
	{
		

		
	}

	
	/**
	 * Administrative staff grants on the comisión. The activity family, FAQ, both forums, pizarrón
	 * and most materials are lectura. Calendario, información, material, noticias and contactos
	 * are escritura, and chat, personal data and secretaría are ninguno. The eight administrative
	 * resources follow at escritura.
	 */
	public void cargarPermisosAdministrativoComision(Aula aula) 
	{
			
		
		this.crearPermisoAdministrador(aula,  this.recursoAlertas,  this.tipoPermisoLectura);

			
		this.crearPermisoAdministrador(aula,  this.recursoCalendario,  this.tipoPermisoEscritura);
		
		this.crearPermisoAdministrador(aula,  this.recursoChat,  this.tipoPermisoNinguno);
		
		this.crearPermisoAdministrador(aula,  this.recursoDatosPersonales,  this.tipoPermisoNinguno);

		
		this.crearPermisoAdministrador(aula,  this.recursoEstadisticas,  this.tipoPermisoLectura);

		
		this.crearPermisoAdministrador(aula,  this.recursoEstadisticasAcceso,  this.tipoPermisoLectura);
		
		// The aula variant lists only recursoActividades, and at ninguno, so these activity grants
		// exist for this role only on the comisión.
		this.crearPermisoAdministrador(aula,  this.recursoActividades,  this.tipoPermisoLectura);
		this.crearPermisoAdministrador(aula,  this.recursoRecibirYEvaluarActividades,  this.tipoPermisoLectura);
		this.crearPermisoAdministrador(aula,  this.recursoEvaluarActividades,  this.tipoPermisoLectura);
		this.crearPermisoAdministrador(aula,  this.recursoCrearActividades,  this.tipoPermisoLectura);

	
		
		this.crearPermisoAdministrador(aula,  this.recursoFaq,  this.tipoPermisoLectura);

		
		this.crearPermisoAdministrador(aula,  this.recursoForoOpinion,  this.tipoPermisoLectura);
			
		
		this.crearPermisoAdministrador(aula,  this.recursoForoAsunto,  this.tipoPermisoLectura);

		
		this.crearPermisoAdministrador(aula,  this.recursoInformacion,  this.tipoPermisoEscritura);

		
		this.crearPermisoAdministrador(aula,  this.recursoInicio,  this.tipoPermisoLectura);
			
		
		this.crearPermisoAdministrador(aula,  this.recursoMaterial,  this.tipoPermisoEscritura);
		this.crearPermisoAdministrador(aula,  this.recursoMaterialAdicional,  this.tipoPermisoLectura);
		// Software is lectura here but escritura in cargarPermisosAdministrativoAula, one of the
		// grants where the comisión level is lower than the aula one.
		this.crearPermisoAdministrador(aula,  this.recursoSoftware,  this.tipoPermisoLectura);
		this.crearPermisoAdministrador(aula,  this.recursoBibliografia,  this.tipoPermisoLectura);
		this.crearPermisoAdministrador(aula,  this.recursoEnlaces,  this.tipoPermisoLectura);
		this.crearPermisoAdministrador(aula,  this.recursoNoticias,  this.tipoPermisoEscritura);

			
		this.crearPermisoAdministrador(aula,  this.recursoPizarron,  this.tipoPermisoLectura);
		
		this.crearPermisoAdministrador(aula,  this.recursoSecretaria,  this.tipoPermisoNinguno);

		
		this.crearPermisoAdministrador(aula,  this.recursoContactos,  this.tipoPermisoEscritura);

		
		this.crearPermisoAdministrador(aula,  this.recursoSeguimiento,  this.tipoPermisoLectura);

		// el resto de la administración (aula)
		this.crearPermisoAdministrador(aula,  this.recursoBuscarUsuario,  this.tipoPermisoEscritura);
		this.crearPermisoAdministrador(aula,  this.recursoListadoAlumnos,  this.tipoPermisoEscritura);
		this.crearPermisoAdministrador(aula,  this.recursoCargaAlumnsoDesdeArchivo,  this.tipoPermisoEscritura);
		this.crearPermisoAdministrador(aula,  this.recursoConfiguracionAula,  this.tipoPermisoEscritura);
		this.crearPermisoAdministrador(aula,  this.recursoAsignarMiembrosEquipoDocente,  this.tipoPermisoEscritura);
		this.crearPermisoAdministrador(aula,  this.recursoAsignarAlumnosComisiones,  this.tipoPermisoEscritura);

		this.crearPermisoAdministrador(aula,  this.recursoCrearComisiones,  this.tipoPermisoEscritura);

		this.crearPermisoAdministrador(aula,  this.recursoAgregarQuitarTipoUsuario,  this.tipoPermisoEscritura);

		
	}
	
		
	
	/**
	 * Aula variant of the MonitorSIAT grants. Compared with the comisión list, it raises
	 * calendario to escritura but sets actividades, FAQ, material adicional and pizarrón to
	 * ninguno and lowers enlaces to lectura. The administrative block is identical in both.
	 */
	public void cargarPermisosMonitorSIATAula(Aula aula) 
	{
		
		TipoPermiso ninguno = this.tipoPermisoNinguno;
		TipoPermiso lectura = this.tipoPermisoLectura;
		TipoPermiso escritura = this.tipoPermisoEscritura;
			
		
		this.crearPermisoMonitorSiat(aula, this.recursoAlertas, lectura);

		
		this.crearPermisoMonitorSiat(aula, this.recursoCalendario,escritura);

		
		this.crearPermisoMonitorSiat(aula, this.recursoChat,ninguno);

		
		this.crearPermisoMonitorSiat(aula, this.recursoDatosPersonales, ninguno);

		
		this.crearPermisoMonitorSiat(aula, this.recursoEstadisticas,lectura);

		
		this.crearPermisoMonitorSiat(aula, this.recursoEstadisticasAcceso,lectura);

			
		// Only recursoActividades of the activity family is listed in the aula, at ninguno;
		// recibir y evaluar actividades gets no call here.
		this.crearPermisoMonitorSiat(aula, this.recursoActividades,ninguno);

		
		
		this.crearPermisoMonitorSiat(aula, this.recursoFaq,ninguno);

		
		this.crearPermisoMonitorSiat(aula, this.recursoForoOpinion,lectura);
			
		
		this.crearPermisoMonitorSiat(aula, this.recursoForoAsunto,lectura);

		
		this.crearPermisoMonitorSiat(aula, this.recursoInformacion,escritura);

		
		this.crearPermisoMonitorSiat(aula, this.recursoInicio,lectura);
			
		
		this.crearPermisoMonitorSiat(aula, this.recursoMaterial, lectura);
		this.crearPermisoMonitorSiat(aula, this.recursoMaterialAdicional, ninguno);
		this.crearPermisoMonitorSiat(aula, this.recursoSoftware, escritura);
		this.crearPermisoMonitorSiat(aula, this.recursoBibliografia,lectura);
		this.crearPermisoMonitorSiat(aula, this.recursoEnlaces,lectura);
		this.crearPermisoMonitorSiat(aula, this.recursoNoticias,escritura);
		
		this.crearPermisoMonitorSiat(aula, this.recursoPizarron,ninguno);
		
		
		this.crearPermisoMonitorSiat(aula, this.recursoSecretaria, ninguno);

		
		this.crearPermisoMonitorSiat(aula, this.recursoContactos,lectura);

		
		this.crearPermisoMonitorSiat(aula, this.recursoSeguimiento,lectura);
		
		// permisos especiales de la administración general
		this.crearPermisoMonitorSiat(aula, this.recursoBuscarUsuario,escritura);
		this.crearPermisoMonitorSiat(aula, this.recursoListadoAlumnos,escritura);
		this.crearPermisoMonitorSiat(aula, this.recursoCargaAlumnsoDesdeArchivo,escritura);
		this.crearPermisoMonitorSiat(aula, this.recursoConfiguracionAula,escritura);
		
		
		this.crearPermisoMonitorSiat(aula, this.recursoAsignarMiembrosEquipoDocente,escritura);
		this.crearPermisoMonitorSiat(aula, this.recursoAsignarAlumnosComisiones,escritura);

		this.crearPermisoMonitorSiat(aula, this.recursoCrearComisiones,escritura);

		this.crearPermisoMonitorSiat(aula, this.recursoAgregarQuitarTipoUsuario,escritura);
	}
	
	

	
	/**
	 * Responsable grants on the comisión. Calendario, the four activity resources, FAQ, both
	 * forums, every material resource, noticias and contactos are escritura. Chat, información and
	 * secretaría are ninguno, and the rest are lectura. recursoDatosPersonales gets no call.
	 */
	public void cargarPermisosResponsableComision(Aula aula) 
	{
			
		
		this.crearPermisoResponsable(aula, this.recursoAlertas, this.tipoPermisoLectura);

			
		this.crearPermisoResponsable(aula, this.recursoCalendario,this.tipoPermisoEscritura);
		
		this.crearPermisoResponsable(aula, this.recursoChat,this.tipoPermisoNinguno);
		
		

		
		this.crearPermisoResponsable(aula, this.recursoEstadisticas,this.tipoPermisoLectura);

		
		this.crearPermisoResponsable(aula, this.recursoEstadisticasAcceso,this.tipoPermisoLectura);

			
		// This loader and cargarPermisosDocenteComision are the only two in this class that grant
		// the activity family at escritura.
		this.crearPermisoResponsable(aula, this.recursoActividades,this.tipoPermisoEscritura);

		this.crearPermisoResponsable(aula, this.recursoRecibirYEvaluarActividades,this.tipoPermisoEscritura);
		this.crearPermisoResponsable(aula, this.recursoEvaluarActividades,this.tipoPermisoEscritura);
		this.crearPermisoResponsable(aula, this.recursoCrearActividades,this.tipoPermisoEscritura);

		
		this.crearPermisoResponsable(aula, this.recursoFaq,this.tipoPermisoEscritura);

		
		this.crearPermisoResponsable(aula, this.recursoForoOpinion,this.tipoPermisoEscritura);
			
		
		this.crearPermisoResponsable(aula, this.recursoForoAsunto,this.tipoPermisoEscritura);
	
		
		// Información is ninguno for the responsable on the comisión, while
		// cargarPermisosResponsableAula gives it lectura.
		this.crearPermisoResponsable(aula, this.recursoInformacion,this.tipoPermisoNinguno);

		
		this.crearPermisoResponsable(aula, this.recursoInicio,this.tipoPermisoLectura);
			
		
		this.crearPermisoResponsable(aula, this.recursoMaterial, this.tipoPermisoEscritura);
		this.crearPermisoResponsable(aula, this.recursoBibliografia,this.tipoPermisoEscritura);
		this.crearPermisoResponsable(aula, this.recursoEnlaces, this.tipoPermisoEscritura);
		this.crearPermisoResponsable(aula, this.recursoSoftware, this.tipoPermisoEscritura);
		this.crearPermisoResponsable(aula, this.recursoMaterialAdicional, this.tipoPermisoEscritura);
		this.crearPermisoResponsable(aula, this.recursoNoticias,this.tipoPermisoEscritura);
	
			
		this.crearPermisoResponsable(aula, this.recursoPizarron,this.tipoPermisoLectura);
		
		this.crearPermisoResponsable(aula, this.recursoSecretaria, this.tipoPermisoNinguno);

		
		this.crearPermisoResponsable(aula, this.recursoContactos,this.tipoPermisoEscritura);

		
		this.crearPermisoResponsable(aula, this.recursoSeguimiento,this.tipoPermisoLectura);

		
	}
	
	
	/**
	 * Director grants on the comisión: mostly lectura, chat at ninguno, and escritura on
	 * calendario, material and contactos plus the eight administrative resources.
	 * recursoDatosPersonales and recursoSecretaria get no call.
	 */
	public void cargarPermisosDirectorComision(Aula aula) 
	{
		

		this.crearPermisoDirector(aula, this.recursoAlertas, this.tipoPermisoLectura);

		
		// Calendario is escritura here but only lectura in cargarPermisosDirectorAula.
		this.crearPermisoDirector(aula, this.recursoCalendario,this.tipoPermisoEscritura);

		
		this.crearPermisoDirector(aula, this.recursoChat,this.tipoPermisoNinguno);

		
		this.crearPermisoDirector(aula, this.recursoEstadisticas,this.tipoPermisoLectura);

		
		this.crearPermisoDirector(aula, this.recursoEstadisticasAcceso,this.tipoPermisoLectura);

			
		this.crearPermisoDirector(aula, this.recursoActividades,this.tipoPermisoLectura);

		this.crearPermisoDirector(aula, this.recursoRecibirYEvaluarActividades,this.tipoPermisoLectura);
		this.crearPermisoDirector(aula, this.recursoEvaluarActividades,this.tipoPermisoLectura);
		this.crearPermisoDirector(aula, this.recursoCrearActividades,this.tipoPermisoLectura);

		
		this.crearPermisoDirector(aula, this.recursoFaq,this.tipoPermisoLectura);

		
		this.crearPermisoDirector(aula, this.recursoForoOpinion,this.tipoPermisoLectura);
			
		
		this.crearPermisoDirector(aula, this.recursoForoAsunto,this.tipoPermisoLectura);

		
		this.crearPermisoDirector(aula, this.recursoInformacion,this.tipoPermisoLectura);

		
		this.crearPermisoDirector(aula, this.recursoInicio,this.tipoPermisoLectura);
			
		
		// Material is the only content resource raised to escritura for the director;
		// bibliografía, enlaces, software, material adicional and noticias stay lectura.
		this.crearPermisoDirector(aula, this.recursoMaterial,this.tipoPermisoEscritura);
		this.crearPermisoDirector(aula, this.recursoBibliografia,this.tipoPermisoLectura);
		this.crearPermisoDirector(aula, this.recursoEnlaces,this.tipoPermisoLectura);
		this.crearPermisoDirector(aula, this.recursoSoftware,this.tipoPermisoLectura);
		this.crearPermisoDirector(aula, this.recursoMaterialAdicional,this.tipoPermisoLectura);
		this.crearPermisoDirector(aula, this.recursoNoticias,this.tipoPermisoLectura);
				
		this.crearPermisoDirector(aula, this.recursoPizarron,this.tipoPermisoLectura);
		
		
		

		
		this.crearPermisoDirector(aula, this.recursoContactos, this.tipoPermisoEscritura);

		
		this.crearPermisoDirector(aula, this.recursoSeguimiento,this.tipoPermisoLectura);
		
		// administración del espacio en general
		this.crearPermisoDirector(aula,this.recursoBuscarUsuario,this.tipoPermisoEscritura);
		this.crearPermisoDirector(aula,this.recursoListadoAlumnos,this.tipoPermisoEscritura);
		this.crearPermisoDirector(aula,this.recursoCargaAlumnsoDesdeArchivo,this.tipoPermisoEscritura);
		this.crearPermisoDirector(aula,this.recursoConfiguracionAula,this.tipoPermisoEscritura);
		this.crearPermisoDirector(aula,this.recursoAsignarMiembrosEquipoDocente,this.tipoPermisoEscritura);
		this.crearPermisoDirector(aula,this.recursoAsignarAlumnosComisiones,this.tipoPermisoEscritura);
		this.crearPermisoDirector(aula,this.recursoCrearComisiones,this.tipoPermisoEscritura);
		this.crearPermisoDirector(aula,this.recursoAgregarQuitarTipoUsuario,this.tipoPermisoEscritura);

		
		
	}
	
	/**
	 * Student grants on the comisión. The single escritura grant is
	 * recursoEnviarActividadesYVerCalificaciones, paired with lectura on recursoActividades.
	 * Statistics, both forums, información, bibliografía, material adicional, noticias and
	 * secretaría are ninguno. recursoChat and recursoDatosPersonales get no call.
	 */
	public void cargarPermisosAlumnoComision(Aula aula)
	{
		this.crearPermisoAlumno(aula, this.recursoAlertas,this.tipoPermisoLectura);

		
		this.crearPermisoAlumno(aula, this.recursoCalendario,this.tipoPermisoLectura);

		
		this.crearPermisoAlumno(aula, this.recursoEstadisticas,this.tipoPermisoNinguno);

		
		this.crearPermisoAlumno(aula, this.recursoEstadisticasAcceso,this.tipoPermisoNinguno);

			
		this.crearPermisoAlumno(aula, this.recursoActividades,this.tipoPermisoLectura);

		// This resource is granted only by the two alumno loaders: escritura here and ninguno in
		// the aula variant.
		this.crearPermisoAlumno(aula, this.recursoEnviarActividadesYVerCalificaciones,this.tipoPermisoEscritura);
		

		
		this.crearPermisoAlumno(aula, this.recursoFaq,this.tipoPermisoLectura);

		
		this.crearPermisoAlumno(aula, this.recursoForoOpinion,this.tipoPermisoNinguno);
			
		
		this.crearPermisoAlumno(aula, this.recursoForoAsunto,this.tipoPermisoNinguno);

		
		this.crearPermisoAlumno(aula, this.recursoInformacion,this.tipoPermisoNinguno);

		
		this.crearPermisoAlumno(aula, this.recursoInicio,this.tipoPermisoLectura);
			
		
		this.crearPermisoAlumno(aula, this.recursoMaterial,this.tipoPermisoLectura);
		this.crearPermisoAlumno(aula, this.recursoBibliografia,this.tipoPermisoNinguno);
		this.crearPermisoAlumno(aula, this.recursoEnlaces,this.tipoPermisoLectura);
		this.crearPermisoAlumno(aula, this.recursoSoftware,this.tipoPermisoLectura);
		this.crearPermisoAlumno(aula, this.recursoMaterialAdicional,this.tipoPermisoNinguno);
		this.crearPermisoAlumno(aula, this.recursoNoticias,this.tipoPermisoNinguno);
				
		// Pizarrón is lectura for students on the comisión but ninguno in
		// cargarPermisosAlumnoAula.
		this.crearPermisoAlumno(aula, this.recursoPizarron,this.tipoPermisoLectura);
		
		
		
		this.crearPermisoAlumno(aula, this.recursoSecretaria, this.tipoPermisoNinguno);

		
		this.crearPermisoAlumno(aula, this.recursoContactos, this.tipoPermisoLectura);

		
		this.crearPermisoAlumno(aula, this.recursoSeguimiento, this.tipoPermisoLectura);
		
	}
	
	
	/**
	 * Aula variant of the administrative staff grants. Software is escritura here, where the
	 * comisión variant has lectura. Actividades, FAQ, material adicional and pizarrón are ninguno,
	 * and recursoActividades is the only activity resource listed. The administrative block
	 * matches the comisión list.
	 */
	public void cargarPermisosAdministrativoAula(Aula aula) 
	{
			
		
		this.crearPermisoAdministrador(aula,  this.recursoAlertas, this.tipoPermisoLectura);

			
		this.crearPermisoAdministrador(aula,  this.recursoCalendario, this.tipoPermisoEscritura);
		
		this.crearPermisoAdministrador(aula,  this.recursoChat, this.tipoPermisoNinguno);
		
		this.crearPermisoAdministrador(aula,  this.recursoDatosPersonales, this.tipoPermisoNinguno);

		
		this.crearPermisoAdministrador(aula,  this.recursoEstadisticas, this.tipoPermisoLectura);

		
		this.crearPermisoAdministrador(aula,  this.recursoEstadisticasAcceso, this.tipoPermisoLectura);

			
		this.crearPermisoAdministrador(aula,  this.recursoActividades, this.tipoPermisoNinguno);

		
		
		this.crearPermisoAdministrador(aula,  this.recursoFaq, this.tipoPermisoNinguno);

		
		this.crearPermisoAdministrador(aula,  this.recursoForoOpinion, this.tipoPermisoLectura);
		
		
		this.crearPermisoAdministrador(aula,  this.recursoForoAsunto, this.tipoPermisoLectura);

		
		this.crearPermisoAdministrador(aula,  this.recursoInformacion, this.tipoPermisoEscritura);

		
		this.crearPermisoAdministrador(aula,  this.recursoInicio, this.tipoPermisoLectura);
			
		
		this.crearPermisoAdministrador(aula,  this.recursoMaterial, this.tipoPermisoEscritura);
		// Material adicional is ninguno here but lectura in cargarPermisosAdministrativoComision.
		this.crearPermisoAdministrador(aula,  this.recursoMaterialAdicional, this.tipoPermisoNinguno);
		this.crearPermisoAdministrador(aula,  this.recursoSoftware, this.tipoPermisoEscritura);
		this.crearPermisoAdministrador(aula,  this.recursoBibliografia, this.tipoPermisoLectura);
		this.crearPermisoAdministrador(aula,  this.recursoEnlaces, this.tipoPermisoLectura);
		this.crearPermisoAdministrador(aula,  this.recursoNoticias, this.tipoPermisoEscritura);

			
		this.crearPermisoAdministrador(aula,  this.recursoPizarron, this.tipoPermisoNinguno);
		
		this.crearPermisoAdministrador(aula,  this.recursoSecretaria, this.tipoPermisoNinguno);

		
		this.crearPermisoAdministrador(aula,  this.recursoContactos, this.tipoPermisoEscritura);

		
		this.crearPermisoAdministrador(aula,  this.recursoSeguimiento, this.tipoPermisoLectura);
		
		// administración del espacio en general
		this.crearPermisoAdministrador(aula, this.recursoBuscarUsuario,this.tipoPermisoEscritura);
		this.crearPermisoAdministrador(aula, this.recursoListadoAlumnos,this.tipoPermisoEscritura);
		this.crearPermisoAdministrador(aula, this.recursoCargaAlumnsoDesdeArchivo,this.tipoPermisoEscritura);
		this.crearPermisoAdministrador(aula, this.recursoConfiguracionAula,this.tipoPermisoEscritura);
		this.crearPermisoAdministrador(aula, this.recursoAsignarMiembrosEquipoDocente,this.tipoPermisoEscritura);
		this.crearPermisoAdministrador(aula, this.recursoAsignarAlumnosComisiones,this.tipoPermisoEscritura);
		this.crearPermisoAdministrador(aula, this.recursoCrearComisiones,this.tipoPermisoEscritura);
		this.crearPermisoAdministrador(aula, this.recursoAgregarQuitarTipoUsuario,this.tipoPermisoEscritura);

		
		
	}
	
	/**
	 * Materials-administrator grants; among the methods here, only cargarPermisosAula calls this
	 * one, and no comisión loader exists for this role in the class. Información, material,
	 * software and noticias are escritura. Alertas, calendario, inicio, bibliografía, enlaces,
	 * contactos and seguimiento are lectura, and every other listed resource is ninguno.
	 */
	public void cargarPermisosAdministradorMaterialesAula(Aula aula)
	{

		// Permiso de administrador de materiales sobre los recursos

		this.crearPermisoAdministradorMateriales(aula, this.recursoAlertas,this.tipoPermisoLectura);

		
		this.crearPermisoAdministradorMateriales(aula, this.recursoCalendario,this.tipoPermisoLectura);
		
		this.crearPermisoAdministradorMateriales(aula, this.recursoChat,this.tipoPermisoNinguno);
		
		this.crearPermisoAdministradorMateriales(aula, this.recursoDatosPersonales,this.tipoPermisoNinguno);
		
		this.crearPermisoAdministradorMateriales(aula, this.recursoEstadisticas,this.tipoPermisoNinguno);

		
		this.crearPermisoAdministradorMateriales(aula, this.recursoEstadisticasAcceso,this.tipoPermisoNinguno);
		
		this.crearPermisoAdministradorMateriales(aula, this.recursoActividades,this.tipoPermisoNinguno);
		
		
		this.crearPermisoAdministradorMateriales(aula, this.recursoFaq,this.tipoPermisoNinguno);
		
		this.crearPermisoAdministradorMateriales(aula, this.recursoForoOpinion,this.tipoPermisoNinguno);
			
		
		this.crearPermisoAdministradorMateriales(aula, this.recursoForoAsunto,this.tipoPermisoNinguno);
		
		this.crearPermisoAdministradorMateriales(aula, this.recursoInformacion,this.tipoPermisoEscritura);

		
		this.crearPermisoAdministradorMateriales(aula, this.recursoInicio,this.tipoPermisoLectura);

		this.crearPermisoAdministradorMateriales(aula, this.recursoMaterial,this.tipoPermisoEscritura);
		this.crearPermisoAdministradorMateriales(aula, this.recursoMaterialAdicional,this.tipoPermisoNinguno);
		this.crearPermisoAdministradorMateriales(aula, this.recursoSoftware,this.tipoPermisoEscritura);
		this.crearPermisoAdministradorMateriales(aula, this.recursoBibliografia,this.tipoPermisoLectura);
		this.crearPermisoAdministradorMateriales(aula, this.recursoEnlaces,this.tipoPermisoLectura);
		this.crearPermisoAdministradorMateriales(aula, this.recursoNoticias,this.tipoPermisoEscritura);

			
		this.crearPermisoAdministradorMateriales(aula,  this.recursoPizarron,this.tipoPermisoNinguno);
		

		this.crearPermisoAdministradorMateriales(aula,  this.recursoSecretaria,this.tipoPermisoNinguno);

		
		this.crearPermisoAdministradorMateriales(aula, this.recursoContactos,this.tipoPermisoLectura);

		
		this.crearPermisoAdministradorMateriales(aula, this.recursoSeguimiento,this.tipoPermisoLectura);
	}
	
	public void cargarPermisosTutorComision(Aula aula)
	{

	
	}
	
	/**
	 * Teacher grants on the comisión. Calendario, the four activity resources, FAQ, material,
	 * enlaces, software, pizarrón and contactos are escritura. Chat, both forums, información,
	 * bibliografía, material adicional, noticias and secretaría are ninguno, and the rest are
	 * lectura. recursoDatosPersonales gets no call.
	 */
	public void cargarPermisosDocenteComision(Aula aula)
	{
			
		
		this.crearPermisoDocente(aula, this.recursoAlertas, this.tipoPermisoLectura);

		
		this.crearPermisoDocente(aula, this.recursoCalendario,this.tipoPermisoEscritura);

		
		this.crearPermisoDocente(aula, this.recursoChat,this.tipoPermisoNinguno);

		
		this.crearPermisoDocente(aula, this.recursoEstadisticas,this.tipoPermisoLectura);

		
		this.crearPermisoDocente(aula, this.recursoEstadisticasAcceso,this.tipoPermisoLectura);

			
		this.crearPermisoDocente(aula, this.recursoActividades,this.tipoPermisoEscritura);

		this.crearPermisoDocente(aula, this.recursoRecibirYEvaluarActividades,this.tipoPermisoEscritura);
		this.crearPermisoDocente(aula, this.recursoEvaluarActividades,this.tipoPermisoEscritura);
		this.crearPermisoDocente(aula, this.recursoCrearActividades,this.tipoPermisoEscritura);

		

		
		this.crearPermisoDocente(aula, this.recursoFaq,this.tipoPermisoEscritura);

		
		this.crearPermisoDocente(aula, this.recursoForoOpinion,this.tipoPermisoNinguno);
			
		
		this.crearPermisoDocente(aula, this.recursoForoAsunto,this.tipoPermisoNinguno);

		
		this.crearPermisoDocente(aula, this.recursoInformacion,this.tipoPermisoNinguno);

		
		this.crearPermisoDocente(aula, this.recursoInicio,this.tipoPermisoLectura);
			
		
		this.crearPermisoDocente(aula, this.recursoMaterial,this.tipoPermisoEscritura);
		this.crearPermisoDocente(aula, this.recursoBibliografia,this.tipoPermisoNinguno);
		this.crearPermisoDocente(aula, this.recursoEnlaces,this.tipoPermisoEscritura);
		this.crearPermisoDocente(aula, this.recursoSoftware,this.tipoPermisoEscritura);
		this.crearPermisoDocente(aula, this.recursoMaterialAdicional,this.tipoPermisoNinguno);
		this.crearPermisoDocente(aula, this.recursoNoticias,this.tipoPermisoNinguno);
			
		// Pizarrón is escritura for the docente only on the comisión; cargarPermisosDocenteAula
		// sets it to ninguno.
		this.crearPermisoDocente(aula, this.recursoPizarron,this.tipoPermisoEscritura);
		
	
		
		this.crearPermisoDocente(aula, this.recursoSecretaria, this.tipoPermisoNinguno);

		
		this.crearPermisoDocente(aula, this.recursoContactos, this.tipoPermisoEscritura);

		
		this.crearPermisoDocente(aula, this.recursoSeguimiento, this.tipoPermisoLectura);

		
	}
	
	/**
	 * Guest grants on the comisión: lectura on nearly everything, including the four activity
	 * resources, escritura only on the opinion forum, and ninguno on chat, personal data and
	 * secretaría.
	 */
	public void cargarPermisosInvitadoComision(Aula aula) 
	{
		

		this.crearPermisoInvitado(aula, this.recursoAlertas, this.tipoPermisoLectura);

		
		this.crearPermisoInvitado(aula, this.recursoCalendario,this.tipoPermisoLectura);

		
		this.crearPermisoInvitado(aula, this.recursoChat,this.tipoPermisoNinguno);

		
		this.crearPermisoInvitado(aula, this.recursoDatosPersonales,this.tipoPermisoNinguno);

		
		this.crearPermisoInvitado(aula, this.recursoEstadisticas,this.tipoPermisoLectura);

		
		this.crearPermisoInvitado(aula, this.recursoEstadisticasAcceso,this.tipoPermisoLectura);
		
		// cargarPermisosInvitadoAula lists no activity resource, so these four grants apply to
		// guests only on the comisión.
		this.crearPermisoInvitado(aula, this.recursoActividades,this.tipoPermisoLectura);

		this.crearPermisoInvitado(aula, this.recursoRecibirYEvaluarActividades,this.tipoPermisoLectura);
		this.crearPermisoInvitado(aula, this.recursoEvaluarActividades,this.tipoPermisoLectura);
		this.crearPermisoInvitado(aula, this.recursoCrearActividades,this.tipoPermisoLectura);

		
		this.crearPermisoInvitado(aula, this.recursoFaq,this.tipoPermisoLectura);

		
		this.crearPermisoInvitado(aula, this.recursoForoOpinion,this.tipoPermisoEscritura);
			
		
		this.crearPermisoInvitado(aula, this.recursoForoAsunto,this.tipoPermisoLectura);

		
		this.crearPermisoInvitado(aula, this.recursoInformacion, this.tipoPermisoLectura);

		
		this.crearPermisoInvitado(aula, this.recursoInicio,this.tipoPermisoLectura);
			
		
		this.crearPermisoInvitado(aula, this.recursoMaterial,this.tipoPermisoLectura);
		this.crearPermisoInvitado(aula, this.recursoBibliografia,this.tipoPermisoLectura);
		this.crearPermisoInvitado(aula, this.recursoEnlaces,this.tipoPermisoLectura);
		this.crearPermisoInvitado(aula, this.recursoSoftware,this.tipoPermisoLectura);
		this.crearPermisoInvitado(aula, this.recursoMaterialAdicional,this.tipoPermisoLectura);
		this.crearPermisoInvitado(aula, this.recursoNoticias,this.tipoPermisoLectura);
				
		this.crearPermisoInvitado(aula, this.recursoPizarron,this.tipoPermisoLectura);
		
	
		
		this.crearPermisoInvitado(aula, this.recursoSecretaria, this.tipoPermisoNinguno);

		
		this.crearPermisoInvitado(aula, this.recursoContactos, this.tipoPermisoLectura);

		
		this.crearPermisoInvitado(aula, this.recursoSeguimiento, this.tipoPermisoLectura);

	}
	
	/**
	 * Veedor grants on the comisión. Almost every resource is lectura, including chat,
	 * actividades, recibir y evaluar actividades and recursoCalificacionesVistaTutor.
	 * recursoDatosPersonales is escritura, and secretaría and seguimiento are ninguno.
	 */
	public void cargarPermisosVeedorComision(Aula aula) 
	{

		this.crearPermisoVeedor(aula, this.recursoAlertas, this.tipoPermisoLectura);

		
		this.crearPermisoVeedor(aula, this.recursoCalendario,this.tipoPermisoLectura);

		
		this.crearPermisoVeedor(aula, this.recursoChat,this.tipoPermisoLectura);

		
		// The two veedor loaders are the only ones here that give recursoDatosPersonales
		// escritura; every other loader that lists it uses ninguno.
		this.crearPermisoVeedor(aula, this.recursoDatosPersonales,this.tipoPermisoEscritura);

		
		this.crearPermisoVeedor(aula, this.recursoEstadisticas,this.tipoPermisoLectura);

		
		this.crearPermisoVeedor(aula, this.recursoEstadisticasAcceso,this.tipoPermisoLectura);
		
		

		
		this.crearPermisoVeedor(aula, this.recursoFaq,this.tipoPermisoLectura);

		
		this.crearPermisoVeedor(aula, this.recursoForoOpinion,this.tipoPermisoLectura);
			
		
		this.crearPermisoVeedor(aula, this.recursoForoAsunto,this.tipoPermisoLectura);

		
		this.crearPermisoVeedor(aula, this.recursoInformacion,this.tipoPermisoLectura);

		
		this.crearPermisoVeedor(aula, this.recursoInicio,this.tipoPermisoLectura);
			
		
		this.crearPermisoVeedor(aula, this.recursoMaterial,this.tipoPermisoLectura);
		this.crearPermisoVeedor(aula, this.recursoBibliografia,this.tipoPermisoLectura);
		this.crearPermisoVeedor(aula, this.recursoEnlaces,this.tipoPermisoLectura);
		this.crearPermisoVeedor(aula, this.recursoSoftware,this.tipoPermisoLectura);
		this.crearPermisoVeedor(aula, this.recursoMaterialAdicional,this.tipoPermisoLectura);
		
		// Only two of the four activity resources are listed for the veedor; evaluar and crear
		// actividades get no call.
		this.crearPermisoVeedor(aula, this.recursoActividades, this.tipoPermisoLectura);
		this.crearPermisoVeedor(aula, this.recursoRecibirYEvaluarActividades,this.tipoPermisoLectura);
		
		this.crearPermisoVeedor(aula, this.recursoCalificacionesVistaTutor, this.tipoPermisoLectura);
		
		
		this.crearPermisoVeedor(aula, this.recursoNoticias,this.tipoPermisoLectura);
				
		this.crearPermisoVeedor(aula, this.recursoPizarron,this.tipoPermisoLectura);
		
		
	
		
		this.crearPermisoVeedor(aula, this.recursoSecretaria, this.tipoPermisoNinguno);

		
		this.crearPermisoVeedor(aula, this.recursoContactos, this.tipoPermisoLectura);

		
		// Seguimiento is ninguno for the veedor in both spaces, while every other loader that
		// lists it gives lectura.
		this.crearPermisoVeedor(aula, this.recursoSeguimiento, this.tipoPermisoNinguno);

	}
	
	/**
	 * Aula variant of the veedor list. It matches the comisión one except that actividades,
	 * recibir y evaluar actividades and pizarrón drop to ninguno, and
	 * recursoCalificacionesVistaTutor gets no call.
	 */
	public void cargarPermisosVeedorAula(Aula aula) 
	{
		
		this.crearPermisoVeedor(aula, this.recursoAlertas, this.tipoPermisoLectura);

		
		this.crearPermisoVeedor(aula, this.recursoCalendario,this.tipoPermisoLectura);

		
		this.crearPermisoVeedor(aula, this.recursoChat,this.tipoPermisoLectura);

		
		this.crearPermisoVeedor(aula, this.recursoDatosPersonales,this.tipoPermisoEscritura);

		
		this.crearPermisoVeedor(aula, this.recursoEstadisticas,this.tipoPermisoLectura);

		
		this.crearPermisoVeedor(aula, this.recursoEstadisticasAcceso,this.tipoPermisoLectura);
		
		

		
		this.crearPermisoVeedor(aula, this.recursoFaq,this.tipoPermisoLectura);

		
		this.crearPermisoVeedor(aula, this.recursoForoOpinion,this.tipoPermisoLectura);
			
		
		this.crearPermisoVeedor(aula, this.recursoForoAsunto,this.tipoPermisoLectura);

		
		this.crearPermisoVeedor(aula, this.recursoInformacion,this.tipoPermisoLectura);

		
		this.crearPermisoVeedor(aula, this.recursoInicio,this.tipoPermisoLectura);
			
		
		this.crearPermisoVeedor(aula, this.recursoMaterial,this.tipoPermisoLectura);
		this.crearPermisoVeedor(aula, this.recursoBibliografia,this.tipoPermisoLectura);
		this.crearPermisoVeedor(aula, this.recursoEnlaces,this.tipoPermisoLectura);
		this.crearPermisoVeedor(aula, this.recursoSoftware,this.tipoPermisoLectura);
		this.crearPermisoVeedor(aula, this.recursoMaterialAdicional,this.tipoPermisoLectura);
		
		this.crearPermisoVeedor(aula, this.recursoActividades, this.tipoPermisoNinguno);
		this.crearPermisoVeedor(aula, this.recursoRecibirYEvaluarActividades,this.tipoPermisoNinguno);
		
		
		this.crearPermisoVeedor(aula, this.recursoNoticias,this.tipoPermisoLectura);
				
		this.crearPermisoVeedor(aula, this.recursoPizarron,this.tipoPermisoNinguno);
		
	
		
		this.crearPermisoVeedor(aula, this.recursoSecretaria, this.tipoPermisoNinguno);

		
		this.crearPermisoVeedor(aula, this.recursoContactos, this.tipoPermisoLectura);

		
		this.crearPermisoVeedor(aula, this.recursoSeguimiento, this.tipoPermisoNinguno);

	}
	
	/**
	 * Lector grants in the aula cover six resources (alertas, inicio, material, bibliografía,
	 * enlaces and seguimiento), each at lectura. The two lector loaders are the only ones in this
	 * class that use no permission type other than lectura.
	 */
	public void cargarPermisosLectorAula(Aula aula)
	{

		this.crearPermisoLector(aula, this.recursoAlertas, this.tipoPermisoLectura);


		
		this.crearPermisoLector(aula, this.recursoInicio,this.tipoPermisoLectura);
			
		
		this.crearPermisoLector(aula, this.recursoMaterial,this.tipoPermisoLectura);
		this.crearPermisoLector(aula, this.recursoBibliografia,this.tipoPermisoLectura);
		this.crearPermisoLector(aula, this.recursoEnlaces,this.tipoPermisoLectura);
		
		

		
		this.crearPermisoLector(aula, this.recursoSeguimiento,this.tipoPermisoLectura);
		
	}
	
	/**
	 * Comisión grants for the lector, the same as the aula ones plus additional material, which is
	 * granted at read level.
	 */
	public void cargarPermisosLectorComision(Aula aula)
	{
		
		this.crearPermisoLector(aula, this.recursoAlertas,this.tipoPermisoLectura);


		
		this.crearPermisoLector(aula, this.recursoInicio, this.tipoPermisoLectura);
			
		
		this.crearPermisoLector(aula, this.recursoMaterial, this.tipoPermisoLectura);
		this.crearPermisoLector(aula, this.recursoBibliografia,this.tipoPermisoLectura);
		this.crearPermisoLector(aula, this.recursoEnlaces,this.tipoPermisoLectura);
		this.crearPermisoLector(aula, this.recursoMaterialAdicional,this.tipoPermisoLectura);
		
		
		this.crearPermisoLector(aula, this.recursoSeguimiento, this.tipoPermisoLectura);
		
	}
	
	/**
	 * Aula variant of the responsable grants. It lists no activity resource and makes no call for
	 * datos personales, bibliografía, material adicional or pizarrón. Información is lectura here
	 * instead of ninguno, and every other listed resource keeps its comisión level.
	 */
	public void cargarPermisosResponsableAula(Aula aula) 
	{
			
		this.crearPermisoResponsable(aula, this.recursoAlertas, this.tipoPermisoLectura);

			
		this.crearPermisoResponsable(aula, this.recursoCalendario,this.tipoPermisoEscritura);
		
		this.crearPermisoResponsable(aula, this.recursoChat,this.tipoPermisoNinguno);
		

		
		this.crearPermisoResponsable(aula, this.recursoEstadisticas,this.tipoPermisoLectura);

		
		this.crearPermisoResponsable(aula, this.recursoEstadisticasAcceso,this.tipoPermisoLectura);

		
		this.crearPermisoResponsable(aula, this.recursoFaq,this.tipoPermisoEscritura);

		
		this.crearPermisoResponsable(aula, this.recursoForoOpinion,this.tipoPermisoEscritura);
			
		
		this.crearPermisoResponsable(aula, this.recursoForoAsunto,this.tipoPermisoEscritura);

		
		this.crearPermisoResponsable(aula, this.recursoInformacion,this.tipoPermisoLectura);

		
		this.crearPermisoResponsable(aula, this.recursoInicio,this.tipoPermisoLectura);
			
		
		this.crearPermisoResponsable(aula, this.recursoMaterial,this.tipoPermisoEscritura);
	
		this.crearPermisoResponsable(aula, this.recursoEnlaces,this.tipoPermisoEscritura);
		
		this.crearPermisoResponsable(aula, this.recursoSoftware,this.tipoPermisoEscritura);
		
		this.crearPermisoResponsable(aula, this.recursoNoticias,this.tipoPermisoEscritura);
		
		
	
		
		this.crearPermisoResponsable(aula, this.recursoSecretaria, this.tipoPermisoNinguno);

		
		this.crearPermisoResponsable(aula, this.recursoContactos,this.tipoPermisoEscritura);

		
		this.crearPermisoResponsable(aula, this.recursoSeguimiento,this.tipoPermisoLectura);

		
	}
	
	public void cargarPermisosTutorAula(Aula aula)
	{

	

	}
	
	/**
	 * Aula variant of the docente grants. The activity resources and datos personales get no call,
	 * and pizarrón is ninguno instead of escritura; every other resource keeps the level the
	 * comisión loader gives it.
	 */
	public void cargarPermisosDocenteAula(Aula aula)
	{
			
		
		this.crearPermisoDocente(aula, this.recursoAlertas, this.tipoPermisoLectura);

		
		this.crearPermisoDocente(aula, this.recursoCalendario,this.tipoPermisoEscritura);

	
		
		this.crearPermisoDocente(aula, this.recursoChat,this.tipoPermisoNinguno);

		
	
		
		this.crearPermisoDocente(aula, this.recursoEstadisticas,this.tipoPermisoLectura);

		
		this.crearPermisoDocente(aula, this.recursoEstadisticasAcceso,this.tipoPermisoLectura);

		
		this.crearPermisoDocente(aula, this.recursoFaq,this.tipoPermisoEscritura);

		
		this.crearPermisoDocente(aula, this.recursoForoOpinion,this.tipoPermisoNinguno);
			
		
		this.crearPermisoDocente(aula, this.recursoForoAsunto,this.tipoPermisoNinguno);

		
		this.crearPermisoDocente(aula, this.recursoInformacion,this.tipoPermisoNinguno);

		
		this.crearPermisoDocente(aula, this.recursoInicio,this.tipoPermisoLectura);
			
		
		this.crearPermisoDocente(aula, this.recursoMaterial,this.tipoPermisoEscritura);
		this.crearPermisoDocente(aula, this.recursoBibliografia,this.tipoPermisoNinguno);
		this.crearPermisoDocente(aula, this.recursoEnlaces,this.tipoPermisoEscritura);
		this.crearPermisoDocente(aula, this.recursoSoftware,this.tipoPermisoEscritura);
		this.crearPermisoDocente(aula, this.recursoMaterialAdicional,this.tipoPermisoNinguno);
		this.crearPermisoDocente(aula, this.recursoNoticias,this.tipoPermisoNinguno);
			
		this.crearPermisoDocente(aula, this.recursoPizarron,this.tipoPermisoNinguno);
		
	
		
		this.crearPermisoDocente(aula, this.recursoSecretaria, this.tipoPermisoNinguno);

		
		this.crearPermisoDocente(aula, this.recursoContactos, this.tipoPermisoEscritura);

		
		this.crearPermisoDocente(aula, this.recursoSeguimiento, this.tipoPermisoLectura);

	}

	
	/**
	 * Aula variant of the guest grants. No activity resource is listed, FAQ and pizarrón are
	 * ninguno instead of lectura, and the opinion forum stays the only escritura grant.
	 */
	public void cargarPermisosInvitadoAula(Aula aula)
	{

		this.crearPermisoInvitado(aula, this.recursoAlertas, this.tipoPermisoLectura);

		
		this.crearPermisoInvitado(aula, this.recursoCalendario, this.tipoPermisoLectura);

		
		this.crearPermisoInvitado(aula, this.recursoChat, this.tipoPermisoNinguno);

		
		this.crearPermisoInvitado(aula, this.recursoDatosPersonales,this.tipoPermisoNinguno);

		
		this.crearPermisoInvitado(aula, this.recursoEstadisticas,this.tipoPermisoLectura);

		
		this.crearPermisoInvitado(aula, this.recursoEstadisticasAcceso,this.tipoPermisoLectura);
		
		

		
		this.crearPermisoInvitado(aula, this.recursoFaq,this.tipoPermisoNinguno);

		
		this.crearPermisoInvitado(aula, this.recursoForoOpinion,this.tipoPermisoEscritura);
			
		
		this.crearPermisoInvitado(aula, this.recursoForoAsunto,this.tipoPermisoLectura);

		
		this.crearPermisoInvitado(aula, this.recursoInformacion, this.tipoPermisoLectura);

		
		this.crearPermisoInvitado(aula, this.recursoInicio, this.tipoPermisoLectura);
			
		
		this.crearPermisoInvitado(aula, this.recursoMaterial, this.tipoPermisoLectura);
		this.crearPermisoInvitado(aula, this.recursoBibliografia, this.tipoPermisoLectura);
		this.crearPermisoInvitado(aula, this.recursoEnlaces, this.tipoPermisoLectura);
		this.crearPermisoInvitado(aula, this.recursoSoftware, this.tipoPermisoLectura);
		this.crearPermisoInvitado(aula, this.recursoMaterialAdicional, this.tipoPermisoLectura);
		this.crearPermisoInvitado(aula, this.recursoNoticias, this.tipoPermisoLectura);
				
		this.crearPermisoInvitado(aula, this.recursoPizarron, this.tipoPermisoNinguno);
		
	
		
		this.crearPermisoInvitado(aula, this.recursoSecretaria, this.tipoPermisoNinguno);

		
		this.crearPermisoInvitado(aula, this.recursoContactos, this.tipoPermisoLectura);

		
		this.crearPermisoInvitado(aula, this.recursoSeguimiento, this.tipoPermisoLectura);

	}
	
	
	/**
	 * Aula variant of the director grants. Calendario is lectura instead of escritura, and
	 * actividades, material adicional, pizarrón, datos personales and secretaría get no call. The
	 * escritura grants on material and contactos and the eight administrative resources match the
	 * comisión list.
	 */
	public void cargarPermisosDirectorAula(Aula aula)
	{
		
		
				
		this.crearPermisoDirector(aula, this.recursoAlertas, this.tipoPermisoLectura);

		
		this.crearPermisoDirector(aula, this.recursoCalendario,this.tipoPermisoLectura);

		
		this.crearPermisoDirector(aula, this.recursoChat,this.tipoPermisoNinguno);

		
	
		
		this.crearPermisoDirector(aula, this.recursoEstadisticas,this.tipoPermisoLectura);

		
		this.crearPermisoDirector(aula, this.recursoEstadisticasAcceso,this.tipoPermisoLectura);

		
		this.crearPermisoDirector(aula, this.recursoFaq,this.tipoPermisoLectura);

		
		this.crearPermisoDirector(aula, this.recursoForoOpinion,this.tipoPermisoLectura);
			
		
		this.crearPermisoDirector(aula, this.recursoForoAsunto,this.tipoPermisoLectura);

		
		this.crearPermisoDirector(aula, this.recursoInformacion,this.tipoPermisoLectura);

		
		this.crearPermisoDirector(aula, this.recursoInicio,this.tipoPermisoLectura);
		
		
			
		
		this.crearPermisoDirector(aula, this.recursoMaterial,this.tipoPermisoEscritura);
		this.crearPermisoDirector(aula, this.recursoBibliografia,this.tipoPermisoLectura);
		this.crearPermisoDirector(aula, this.recursoEnlaces,this.tipoPermisoLectura);
		this.crearPermisoDirector(aula, this.recursoSoftware,this.tipoPermisoLectura);
		this.crearPermisoDirector(aula, this.recursoNoticias,this.tipoPermisoLectura);
				

		
		
		this.crearPermisoDirector(aula, this.recursoContactos, this.tipoPermisoEscritura);

		
		this.crearPermisoDirector(aula, this.recursoSeguimiento,this.tipoPermisoLectura);
		
		// administración del espacio en general
		this.crearPermisoDirector(aula, this.recursoBuscarUsuario,this.tipoPermisoEscritura);
		this.crearPermisoDirector(aula, this.recursoListadoAlumnos,this.tipoPermisoEscritura);
		this.crearPermisoDirector(aula, this.recursoCargaAlumnsoDesdeArchivo,this.tipoPermisoEscritura);
		this.crearPermisoDirector(aula, this.recursoConfiguracionAula,this.tipoPermisoEscritura);
		this.crearPermisoDirector(aula, this.recursoAsignarMiembrosEquipoDocente,this.tipoPermisoEscritura);
		this.crearPermisoDirector(aula, this.recursoAsignarAlumnosComisiones,this.tipoPermisoEscritura);
		this.crearPermisoDirector(aula, this.recursoCrearComisiones,this.tipoPermisoEscritura);
		this.crearPermisoDirector(aula, this.recursoAgregarQuitarTipoUsuario,this.tipoPermisoEscritura);

		
		
	}
	
	/**
	 * Aula variant of the student grants. Actividades, the submission resource and pizarrón are
	 * ninguno here, and chat is listed explicitly at ninguno, so this loader gives no escritura
	 * grant at all. The remaining resources match the comisión list.
	 */
	public void cargarPermisosAlumnoAula(Aula aula)
	{
		
		
		this.crearPermisoAlumno(aula, this.recursoAlertas,this.tipoPermisoLectura);

		
		this.crearPermisoAlumno(aula, this.recursoCalendario,this.tipoPermisoLectura);

		
		this.crearPermisoAlumno(aula, this.recursoChat,this.tipoPermisoNinguno);
		

		
		this.crearPermisoAlumno(aula, this.recursoEstadisticas,this.tipoPermisoNinguno);

		
		this.crearPermisoAlumno(aula, this.recursoEstadisticasAcceso,this.tipoPermisoNinguno);

			
		this.crearPermisoAlumno(aula, this.recursoActividades,this.tipoPermisoNinguno);

		// Listed explicitly at ninguno; this is the grant that cargarPermisosAlumnoComision raises
		// to escritura.
		this.crearPermisoAlumno(aula, this.recursoEnviarActividadesYVerCalificaciones,this.tipoPermisoNinguno);
		


		
		
		this.crearPermisoAlumno(aula, this.recursoFaq,this.tipoPermisoLectura);

		
		this.crearPermisoAlumno(aula, this.recursoForoOpinion,this.tipoPermisoNinguno);
			
		
		this.crearPermisoAlumno(aula, this.recursoForoAsunto,this.tipoPermisoNinguno);

		
		this.crearPermisoAlumno(aula, this.recursoInformacion,this.tipoPermisoNinguno);

		
		this.crearPermisoAlumno(aula, this.recursoInicio,this.tipoPermisoLectura);
			
		
		this.crearPermisoAlumno(aula, this.recursoMaterial,this.tipoPermisoLectura);
		this.crearPermisoAlumno(aula, this.recursoBibliografia,this.tipoPermisoNinguno);
		this.crearPermisoAlumno(aula, this.recursoEnlaces,this.tipoPermisoLectura);
		this.crearPermisoAlumno(aula, this.recursoSoftware,this.tipoPermisoLectura);
		this.crearPermisoAlumno(aula, this.recursoMaterialAdicional,this.tipoPermisoNinguno);
		this.crearPermisoAlumno(aula, this.recursoNoticias,this.tipoPermisoNinguno);
				
		this.crearPermisoAlumno(aula, this.recursoPizarron,this.tipoPermisoNinguno);
		

		
		this.crearPermisoAlumno(aula, this.recursoSecretaria, this.tipoPermisoNinguno);

		
		this.crearPermisoAlumno(aula, this.recursoContactos, this.tipoPermisoLectura);

		
		this.crearPermisoAlumno(aula, this.recursoSeguimiento, this.tipoPermisoLectura);
		
	
	}
}
