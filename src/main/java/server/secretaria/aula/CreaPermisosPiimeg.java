/*
 * Builds the default permission table for an aula and for a comision, both passed in as Aula. Each
 * role gets one permission level per resource: Lectura, Escritura or Ninguno. The two overridden
 * entry points, cargarPermisosAula and cargarPermisosComision, call one public loader per role in
 * a fixed sequence and then the inherited cargarPermisosWebMaster on the same object. Each loader
 * is a flat list of calls to the inherited crearPermiso helper for its role, passing the target, a
 * recurso field and a tipoPermiso field, all inherited from CreaPermisos. The class declares no
 * fields; apart from the target, its only input is the persistencia handed to the parent
 * constructor.
 */
package server.secretaria.aula;

import persistencia.Persistencia;
import persistencia.dominio.Aula;

/**
 * Roles are encoded in two ways that look alike but differ. A resource a role should not use
 * either gets an explicit call with tipoPermisoNinguno or gets no call at all. For example, alumno
 * has a Chat row set to Ninguno on an aula but no Chat row on a comision. Turning one form into
 * the other changes which rows are written, so keep the form each loader uses unless the change is
 * intended.
 */
public class CreaPermisosPiimeg extends CreaPermisos {

	/**
	 * Passes persistencia straight to CreaPermisos and adds nothing of its own. Any exception from
	 * the parent constructor propagates to the caller, so an instance exists only if that setup
	 * succeeds.
	 */
	public CreaPermisosPiimeg(Persistencia persistencia) throws Exception {
		super(persistencia);
	}

	/******************** En el Aula *****************************/
	@Override
	public void cargarPermisosAula(Aula aula) {
		// Eleven role loaders run, each receiving the same aula.
		// cargarPermisosAdministradorMaterialesAula is called only on this path, so
		// cargarPermisosComision never produces rows for that role. Each loader calls only its own
		// role's helper, so the loaders write disjoint sets of role rows.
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

		// The inherited WebMaster loader runs last on both entry points, after every role loader
		// has been called with the same object.
		cargarPermisosWebMaster(aula);
	}

	/******************** En la Comision *****************************/
	@Override
	public void cargarPermisosComision(Aula comision) {
		// Ten loaders run: the aula list without the materials-administrator role, each using its
		// Comision variant. Those variants carry the activity resources (Actividades,
		// RecibirYEvaluarActividades, EvaluarActividades, CrearActividades,
		// EnviarActividadesYVerCalificaciones) with real access levels. On the aula side, every
		// activity-related row that exists is Ninguno.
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
	 * Asesor on an aula gets 22 rows. ForoOpinion is the only Escritura. Six are Ninguno: Chat,
	 * DatosPersonales, Faq, Pizarron, Secretaria and Administracion. The remaining 15 are Lectura.
	 * There are no activity rows at all.
	 */
	public void cargarPermisosAsesorAula(Aula aula) {

		crearPermisoAsesor(aula, this.recursoAlertas, this.tipoPermisoLectura);
		crearPermisoAsesor(aula, this.recursoCalendario,
				this.tipoPermisoLectura);
		crearPermisoAsesor(aula, this.recursoChat, this.tipoPermisoNinguno);
		crearPermisoAsesor(aula, this.recursoDatosPersonales,
				this.tipoPermisoNinguno);
		crearPermisoAsesor(aula, this.recursoEstadisticas,
				this.tipoPermisoLectura);
		crearPermisoAsesor(aula, this.recursoEstadisticasAcceso,
				this.tipoPermisoLectura);
		crearPermisoAsesor(aula, this.recursoFaq, this.tipoPermisoNinguno);
		// This ForoOpinion grant is the single write permission an asesor receives on an aula.
		crearPermisoAsesor(aula, this.recursoForoOpinion,
				this.tipoPermisoEscritura);
		crearPermisoAsesor(aula, this.recursoForoAsunto, this.tipoPermisoLectura);
		crearPermisoAsesor(aula, this.recursoInformacion,
				this.tipoPermisoLectura);
		crearPermisoAsesor(aula, this.recursoInicio, this.tipoPermisoLectura);
		crearPermisoAsesor(aula, this.recursoMaterial, this.tipoPermisoLectura);
		crearPermisoAsesor(aula, this.recursoBibliografia,
				this.tipoPermisoLectura);
		crearPermisoAsesor(aula, this.recursoEnlaces, this.tipoPermisoLectura);
		crearPermisoAsesor(aula, this.recursoSoftware, this.tipoPermisoLectura);
		crearPermisoAsesor(aula, this.recursoMaterialAdicional,
				this.tipoPermisoLectura);
		crearPermisoAsesor(aula, this.recursoNoticias, this.tipoPermisoLectura);
		// Pizarron is Ninguno here but Lectura in the comision variant, so an asesor can see it
		// only on a comision.
		crearPermisoAsesor(aula, this.recursoPizarron, this.tipoPermisoNinguno);
		crearPermisoAsesor(aula, this.recursoSecretaria, this.tipoPermisoNinguno);
		crearPermisoAsesor(aula, this.recursoContactos, this.tipoPermisoLectura);
		crearPermisoAsesor(aula, this.recursoSeguimiento, this.tipoPermisoLectura);
		// Administracion is written only by the two asesor loaders, both times as Ninguno; no
		// other role in this class gets an Administracion row.
		crearPermisoAsesor(aula, this.recursoAdministracion,
				this.tipoPermisoNinguno);
	}

	/**
	 * Asesor on a comision gets 27 rows, five more than on an aula. The added rows are
	 * Actividades, RecibirYEvaluarActividades, EvaluarActividades, CrearActividades and
	 * CalificacionesVistaTutor, all Lectura. Faq and Pizarron rise from Ninguno to Lectura.
	 * ForoOpinion remains the only Escritura.
	 */
	public void cargarPermisosAsesorComision(Aula comision) {

		crearPermisoAsesor(comision, this.recursoAlertas, this.tipoPermisoLectura);
		crearPermisoAsesor(comision, this.recursoCalendario,
				this.tipoPermisoLectura);
		crearPermisoAsesor(comision, this.recursoChat, this.tipoPermisoNinguno);
		crearPermisoAsesor(comision, this.recursoDatosPersonales,
				this.tipoPermisoNinguno);
		crearPermisoAsesor(comision, this.recursoEstadisticas,
				this.tipoPermisoLectura);
		crearPermisoAsesor(comision, this.recursoEstadisticasAcceso,
				this.tipoPermisoLectura);
		// The four activity resources are all Lectura for this role, so an asesor can view
		// activities and their evaluation on a comision but not create or grade them.
		crearPermisoAsesor(comision, this.recursoActividades,
				this.tipoPermisoLectura);
		crearPermisoAsesor(comision, this.recursoRecibirYEvaluarActividades,
				this.tipoPermisoLectura);
		crearPermisoAsesor(comision, this.recursoEvaluarActividades,
				this.tipoPermisoLectura);
		crearPermisoAsesor(comision, this.recursoCrearActividades,
				this.tipoPermisoLectura);
		crearPermisoAsesor(comision, this.recursoFaq, this.tipoPermisoLectura);
		crearPermisoAsesor(comision, this.recursoForoOpinion,
				this.tipoPermisoEscritura);
		crearPermisoAsesor(comision, this.recursoForoAsunto,
				this.tipoPermisoLectura);
		crearPermisoAsesor(comision, this.recursoInformacion,
				this.tipoPermisoLectura);
		crearPermisoAsesor(comision, this.recursoInicio, this.tipoPermisoLectura);
		crearPermisoAsesor(comision, this.recursoMaterial, this.tipoPermisoLectura);
		crearPermisoAsesor(comision, this.recursoBibliografia,
				this.tipoPermisoLectura);
		crearPermisoAsesor(comision, this.recursoEnlaces, this.tipoPermisoLectura);
		crearPermisoAsesor(comision, this.recursoSoftware, this.tipoPermisoLectura);
		crearPermisoAsesor(comision, this.recursoMaterialAdicional,
				this.tipoPermisoLectura);
		crearPermisoAsesor(comision, this.recursoNoticias, this.tipoPermisoLectura);
		crearPermisoAsesor(comision, this.recursoPizarron, this.tipoPermisoLectura);
		crearPermisoAsesor(comision, this.recursoSecretaria, this.tipoPermisoNinguno);
		crearPermisoAsesor(comision, this.recursoContactos, this.tipoPermisoLectura);
		crearPermisoAsesor(comision, this.recursoSeguimiento, this.tipoPermisoLectura);
		// CalificacionesVistaTutor is written by only two loaders, this one and
		// cargarPermisosVeedorComision, both as Lectura, and never for an aula.
		crearPermisoAsesor(comision, this.recursoCalificacionesVistaTutor,
				this.tipoPermisoLectura);
		crearPermisoAsesor(comision, this.recursoAdministracion,
				this.tipoPermisoNinguno);
	}

	/**
	 * MonitorSIAT on a comision gets 31 rows through crearPermisoMonitorSiat. Thirteen are
	 * Escritura: Informacion, MaterialAdicional, Software, Enlaces and Noticias, plus the eight
	 * management resources at the end. Three are Ninguno (Chat, DatosPersonales, Secretaria) and
	 * fifteen are Lectura. Of the activity resources, only Actividades and
	 * RecibirYEvaluarActividades get rows.
	 */
	public void cargarPermisosMonitorSIATComision(Aula comision) {

		crearPermisoMonitorSiat(comision, this.recursoAlertas,
				this.tipoPermisoLectura);
		crearPermisoMonitorSiat(comision, this.recursoCalendario,
				this.tipoPermisoLectura);
		crearPermisoMonitorSiat(comision, this.recursoChat, this.tipoPermisoNinguno);
		crearPermisoMonitorSiat(comision, this.recursoDatosPersonales,
				this.tipoPermisoNinguno);
		crearPermisoMonitorSiat(comision, this.recursoEstadisticas,
				this.tipoPermisoLectura);
		crearPermisoMonitorSiat(comision, this.recursoEstadisticasAcceso,
				this.tipoPermisoLectura);
		crearPermisoMonitorSiat(comision, this.recursoActividades,
				this.tipoPermisoLectura);
		crearPermisoMonitorSiat(comision, this.recursoRecibirYEvaluarActividades,
				this.tipoPermisoLectura);
		crearPermisoMonitorSiat(comision, this.recursoFaq, this.tipoPermisoLectura);
		crearPermisoMonitorSiat(comision, this.recursoForoOpinion,
				this.tipoPermisoLectura);
		crearPermisoMonitorSiat(comision, this.recursoForoAsunto,
				this.tipoPermisoLectura);
		// Informacion is Escritura for MonitorSIAT on both aula and comision, whereas asesor,
		// invitado and director only read it.
		crearPermisoMonitorSiat(comision, this.recursoInformacion,
				this.tipoPermisoEscritura);
		crearPermisoMonitorSiat(comision, this.recursoInicio, this.tipoPermisoLectura);
		crearPermisoMonitorSiat(comision, this.recursoMaterial,
				this.tipoPermisoLectura);
		crearPermisoMonitorSiat(comision, this.recursoMaterialAdicional,
				this.tipoPermisoEscritura);
		crearPermisoMonitorSiat(comision, this.recursoSoftware,
				this.tipoPermisoEscritura);
		crearPermisoMonitorSiat(comision, this.recursoBibliografia,
				this.tipoPermisoLectura);
		crearPermisoMonitorSiat(comision, this.recursoEnlaces, this.tipoPermisoEscritura);
		crearPermisoMonitorSiat(comision, this.recursoNoticias, this.tipoPermisoEscritura);
		crearPermisoMonitorSiat(comision, this.recursoPizarron, this.tipoPermisoLectura);
		crearPermisoMonitorSiat(comision, this.recursoSecretaria,
				this.tipoPermisoNinguno);
		crearPermisoMonitorSiat(comision, this.recursoContactos,
				this.tipoPermisoLectura);
		crearPermisoMonitorSiat(comision, this.recursoSeguimiento,
				this.tipoPermisoLectura);
		// This call and the seven after it cover BuscarUsuario through AgregarQuitarTipoUsuario,
		// always as Escritura. The same eight calls appear in both MonitorSIAT, administrativo,
		// responsable and director loaders and in no other loader here. Granting one of them to
		// another role means adding it to that role's lists for both aula and comision.
		crearPermisoMonitorSiat(comision, this.recursoBuscarUsuario,
				this.tipoPermisoEscritura);
		crearPermisoMonitorSiat(comision, this.recursoListadoAlumnos,
				this.tipoPermisoEscritura);
		crearPermisoMonitorSiat(comision, this.recursoCargaAlumnsoDesdeArchivo,
				this.tipoPermisoEscritura);
		crearPermisoMonitorSiat(comision, this.recursoConfiguracionAula,
				this.tipoPermisoEscritura);
		crearPermisoMonitorSiat(comision,
				this.recursoAsignarMiembrosEquipoDocente,
				this.tipoPermisoEscritura);
		crearPermisoMonitorSiat(comision, this.recursoAsignarAlumnosComisiones,
				this.tipoPermisoEscritura);
		crearPermisoMonitorSiat(comision, this.recursoCrearComisiones,
				this.tipoPermisoEscritura);
		crearPermisoMonitorSiat(comision, this.recursoAgregarQuitarTipoUsuario,
				this.tipoPermisoEscritura);
	}

	/**
	 * Administrativo on a comision gets 33 rows, written through crearPermisoAdministrador.
	 * Escritura goes to Calendario, Informacion, Material, Noticias, Contactos and the eight
	 * management resources, 13 in all. Chat, DatosPersonales and Secretaria are Ninguno, and the
	 * other 17, including all four activity resources, are Lectura.
	 */
	public void cargarPermisosAdministrativoComision(Aula comision) {

		crearPermisoAdministrador(comision, this.recursoAlertas,
				this.tipoPermisoLectura);
		crearPermisoAdministrador(comision, this.recursoCalendario,
				this.tipoPermisoEscritura);
		crearPermisoAdministrador(comision, this.recursoChat,
				this.tipoPermisoNinguno);
		crearPermisoAdministrador(comision, this.recursoDatosPersonales,
				this.tipoPermisoNinguno);
		crearPermisoAdministrador(comision, this.recursoEstadisticas,
				this.tipoPermisoLectura);
		crearPermisoAdministrador(comision, this.recursoEstadisticasAcceso,
				this.tipoPermisoLectura);
		// All four activity resources are read-only for this role on a comision. Its aula variant
		// keeps only Actividades, and as Ninguno.
		crearPermisoAdministrador(comision, this.recursoActividades,
				this.tipoPermisoLectura);
		crearPermisoAdministrador(comision,
				this.recursoRecibirYEvaluarActividades,
				this.tipoPermisoLectura);
		crearPermisoAdministrador(comision, this.recursoEvaluarActividades,
				this.tipoPermisoLectura);
		crearPermisoAdministrador(comision, this.recursoCrearActividades,
				this.tipoPermisoLectura);
		crearPermisoAdministrador(comision, this.recursoFaq,
				this.tipoPermisoLectura);
		crearPermisoAdministrador(comision, this.recursoForoOpinion,
				this.tipoPermisoLectura);
		crearPermisoAdministrador(comision, this.recursoForoAsunto,
				this.tipoPermisoLectura);
		crearPermisoAdministrador(comision, this.recursoInformacion,
				this.tipoPermisoEscritura);
		crearPermisoAdministrador(comision, this.recursoInicio,
				this.tipoPermisoLectura);
		crearPermisoAdministrador(comision, this.recursoMaterial,
				this.tipoPermisoEscritura);
		crearPermisoAdministrador(comision, this.recursoMaterialAdicional,
				this.tipoPermisoLectura);
		crearPermisoAdministrador(comision, this.recursoSoftware,
				this.tipoPermisoLectura);
		crearPermisoAdministrador(comision, this.recursoBibliografia,
				this.tipoPermisoLectura);
		crearPermisoAdministrador(comision, this.recursoEnlaces,
				this.tipoPermisoLectura);
		crearPermisoAdministrador(comision, this.recursoNoticias,
				this.tipoPermisoEscritura);
		crearPermisoAdministrador(comision, this.recursoPizarron,
				this.tipoPermisoLectura);
		crearPermisoAdministrador(comision, this.recursoSecretaria,
				this.tipoPermisoNinguno);
		crearPermisoAdministrador(comision, this.recursoContactos,
				this.tipoPermisoEscritura);
		crearPermisoAdministrador(comision, this.recursoSeguimiento,
				this.tipoPermisoLectura);
		crearPermisoAdministrador(comision, this.recursoBuscarUsuario,
				this.tipoPermisoEscritura);
		crearPermisoAdministrador(comision, this.recursoListadoAlumnos,
				this.tipoPermisoEscritura);
		crearPermisoAdministrador(comision,
				this.recursoCargaAlumnsoDesdeArchivo,
				this.tipoPermisoEscritura);
		crearPermisoAdministrador(comision, this.recursoConfiguracionAula,
				this.tipoPermisoEscritura);
		crearPermisoAdministrador(comision,
				this.recursoAsignarMiembrosEquipoDocente,
				this.tipoPermisoEscritura);
		crearPermisoAdministrador(comision,
				this.recursoAsignarAlumnosComisiones,
				this.tipoPermisoEscritura);
		crearPermisoAdministrador(comision, this.recursoCrearComisiones,
				this.tipoPermisoEscritura);
		crearPermisoAdministrador(comision, this.recursoAgregarQuitarTipoUsuario,
				this.tipoPermisoEscritura);
	}

	/**
	 * MonitorSIAT on an aula gets 30 rows. Compared with the comision list, Calendario rises to
	 * Escritura and Enlaces drops to Lectura. Actividades, Faq, MaterialAdicional and Pizarron
	 * become Ninguno, and RecibirYEvaluarActividades gets no row. That leaves 12 Escritura, 7
	 * Ninguno and 11 Lectura.
	 */
	public void cargarPermisosMonitorSIATAula(Aula aula) {

		crearPermisoMonitorSiat(aula, this.recursoAlertas,
				this.tipoPermisoLectura);
		crearPermisoMonitorSiat(aula, this.recursoCalendario,
				this.tipoPermisoEscritura);
		crearPermisoMonitorSiat(aula, this.recursoChat, this.tipoPermisoNinguno);
		crearPermisoMonitorSiat(aula, this.recursoDatosPersonales,
				this.tipoPermisoNinguno);
		crearPermisoMonitorSiat(aula, this.recursoEstadisticas,
				this.tipoPermisoLectura);
		crearPermisoMonitorSiat(aula, this.recursoEstadisticasAcceso,
				this.tipoPermisoLectura);
		crearPermisoMonitorSiat(aula, this.recursoActividades,
				this.tipoPermisoNinguno);
		crearPermisoMonitorSiat(aula, this.recursoFaq, this.tipoPermisoNinguno);
		crearPermisoMonitorSiat(aula, this.recursoForoOpinion,
				this.tipoPermisoLectura);
		crearPermisoMonitorSiat(aula, this.recursoForoAsunto,
				this.tipoPermisoLectura);
		crearPermisoMonitorSiat(aula, this.recursoInformacion,
				this.tipoPermisoEscritura);
		crearPermisoMonitorSiat(aula, this.recursoInicio, this.tipoPermisoLectura);
		crearPermisoMonitorSiat(aula, this.recursoMaterial,
				this.tipoPermisoLectura);
		// MaterialAdicional is Ninguno for MonitorSIAT on an aula but Escritura on a comision, one
		// of the few resources that flips between no access and write access across the two
		// targets.
		crearPermisoMonitorSiat(aula, this.recursoMaterialAdicional,
				this.tipoPermisoNinguno);
		crearPermisoMonitorSiat(aula, this.recursoSoftware,
				this.tipoPermisoEscritura);
		crearPermisoMonitorSiat(aula, this.recursoBibliografia,
				this.tipoPermisoLectura);
		crearPermisoMonitorSiat(aula, this.recursoEnlaces, this.tipoPermisoLectura);
		crearPermisoMonitorSiat(aula, this.recursoNoticias,
				this.tipoPermisoEscritura);
		crearPermisoMonitorSiat(aula, this.recursoPizarron,
				this.tipoPermisoNinguno);
		crearPermisoMonitorSiat(aula, this.recursoSecretaria,
				this.tipoPermisoNinguno);
		crearPermisoMonitorSiat(aula, this.recursoContactos,
				this.tipoPermisoLectura);
		crearPermisoMonitorSiat(aula, this.recursoSeguimiento,
				this.tipoPermisoLectura);
		crearPermisoMonitorSiat(aula, this.recursoBuscarUsuario,
				this.tipoPermisoEscritura);
		crearPermisoMonitorSiat(aula, this.recursoListadoAlumnos,
				this.tipoPermisoEscritura);
		crearPermisoMonitorSiat(aula, this.recursoCargaAlumnsoDesdeArchivo,
				this.tipoPermisoEscritura);
		crearPermisoMonitorSiat(aula, this.recursoConfiguracionAula,
				this.tipoPermisoEscritura);
		crearPermisoMonitorSiat(aula,
				this.recursoAsignarMiembrosEquipoDocente,
				this.tipoPermisoEscritura);
		crearPermisoMonitorSiat(aula, this.recursoAsignarAlumnosComisiones,
				this.tipoPermisoEscritura);
		crearPermisoMonitorSiat(aula, this.recursoCrearComisiones,
				this.tipoPermisoEscritura);
		crearPermisoMonitorSiat(aula, this.recursoAgregarQuitarTipoUsuario,
				this.tipoPermisoEscritura);
	}

	/**
	 * Responsable on a comision gets 32 rows, with no DatosPersonales row. Escritura covers 23 of
	 * them, the most of any loader in this class: all four activity resources, Faq, both forums,
	 * every material-type resource, Noticias, Contactos, Calendario and the eight management
	 * resources. Only Chat, Informacion and Secretaria are Ninguno.
	 */
	public void cargarPermisosResponsableComision(Aula comision) {

		crearPermisoResponsable(comision, this.recursoAlertas,
				this.tipoPermisoLectura);
		crearPermisoResponsable(comision, this.recursoCalendario,
				this.tipoPermisoEscritura);
		crearPermisoResponsable(comision, this.recursoChat,
				this.tipoPermisoNinguno);
		crearPermisoResponsable(comision, this.recursoEstadisticas,
				this.tipoPermisoLectura);
		crearPermisoResponsable(comision, this.recursoEstadisticasAcceso,
				this.tipoPermisoLectura);
		crearPermisoResponsable(comision, this.recursoActividades,
				this.tipoPermisoEscritura);
		crearPermisoResponsable(comision,
				this.recursoRecibirYEvaluarActividades,
				this.tipoPermisoEscritura);
		crearPermisoResponsable(comision, this.recursoEvaluarActividades,
				this.tipoPermisoEscritura);
		crearPermisoResponsable(comision, this.recursoCrearActividades,
				this.tipoPermisoEscritura);
		crearPermisoResponsable(comision, this.recursoFaq, this.tipoPermisoEscritura);
		crearPermisoResponsable(comision, this.recursoForoOpinion,
				this.tipoPermisoEscritura);
		crearPermisoResponsable(comision, this.recursoForoAsunto,
				this.tipoPermisoEscritura);
		// Informacion is Ninguno here but Lectura in cargarPermisosResponsableAula. The docente
		// and alumno loaders also set it to Ninguno on both targets.
		crearPermisoResponsable(comision, this.recursoInformacion,
				this.tipoPermisoNinguno);
		crearPermisoResponsable(comision, this.recursoInicio,
				this.tipoPermisoLectura);
		crearPermisoResponsable(comision, this.recursoMaterial,
				this.tipoPermisoEscritura);
		crearPermisoResponsable(comision, this.recursoBibliografia,
				this.tipoPermisoEscritura);
		crearPermisoResponsable(comision, this.recursoEnlaces,
				this.tipoPermisoEscritura);
		crearPermisoResponsable(comision, this.recursoSoftware,
				this.tipoPermisoEscritura);
		crearPermisoResponsable(comision, this.recursoMaterialAdicional,
				this.tipoPermisoEscritura);
		crearPermisoResponsable(comision, this.recursoNoticias,
				this.tipoPermisoEscritura);
		// Pizarron is only readable for responsable on a comision, while docente gets Escritura on
		// it there.
		crearPermisoResponsable(comision, this.recursoPizarron,
				this.tipoPermisoLectura);
		crearPermisoResponsable(comision, this.recursoSecretaria,
				this.tipoPermisoNinguno);
		crearPermisoResponsable(comision, this.recursoContactos,
				this.tipoPermisoEscritura);
		crearPermisoResponsable(comision, this.recursoSeguimiento,
				this.tipoPermisoLectura);
		crearPermisoResponsable(comision, this.recursoBuscarUsuario,
				this.tipoPermisoEscritura);
		crearPermisoResponsable(comision, this.recursoListadoAlumnos,
				this.tipoPermisoEscritura);
		crearPermisoResponsable(comision,
				this.recursoCargaAlumnsoDesdeArchivo,
				this.tipoPermisoEscritura);
		crearPermisoResponsable(comision, this.recursoConfiguracionAula,
				this.tipoPermisoEscritura);
		crearPermisoResponsable(comision,
				this.recursoAsignarMiembrosEquipoDocente,
				this.tipoPermisoEscritura);
		crearPermisoResponsable(comision,
				this.recursoAsignarAlumnosComisiones,
				this.tipoPermisoEscritura);
		crearPermisoResponsable(comision, this.recursoCrearComisiones,
				this.tipoPermisoEscritura);
		crearPermisoResponsable(comision, this.recursoAgregarQuitarTipoUsuario,
				this.tipoPermisoEscritura);
	}

	/**
	 * Director on a comision gets 31 rows and has neither a DatosPersonales nor a Secretaria row.
	 * Escritura goes to Calendario, Material, Contactos and the eight management resources, 11 in
	 * all. Chat is the only Ninguno, and the other 19, including every activity resource, are
	 * Lectura.
	 */
	public void cargarPermisosDirectorComision(Aula comision) {

		crearPermisoDirector(comision, this.recursoAlertas,
				this.tipoPermisoLectura);
		crearPermisoDirector(comision, this.recursoCalendario,
				this.tipoPermisoEscritura);
		crearPermisoDirector(comision, this.recursoChat, this.tipoPermisoNinguno);
		crearPermisoDirector(comision, this.recursoEstadisticas,
				this.tipoPermisoLectura);
		crearPermisoDirector(comision, this.recursoEstadisticasAcceso,
				this.tipoPermisoLectura);
		crearPermisoDirector(comision, this.recursoActividades,
				this.tipoPermisoLectura);
		crearPermisoDirector(comision,
				this.recursoRecibirYEvaluarActividades,
				this.tipoPermisoLectura);
		crearPermisoDirector(comision, this.recursoEvaluarActividades,
				this.tipoPermisoLectura);
		crearPermisoDirector(comision, this.recursoCrearActividades,
				this.tipoPermisoLectura);
		crearPermisoDirector(comision, this.recursoFaq, this.tipoPermisoLectura);
		crearPermisoDirector(comision, this.recursoForoOpinion,
				this.tipoPermisoLectura);
		crearPermisoDirector(comision, this.recursoForoAsunto,
				this.tipoPermisoLectura);
		crearPermisoDirector(comision, this.recursoInformacion,
				this.tipoPermisoLectura);
		crearPermisoDirector(comision, this.recursoInicio, this.tipoPermisoLectura);
		// Material is the only content resource director can edit. The same holds in
		// cargarPermisosDirectorAula, where Material and Contactos are its only Escritura rows
		// outside the management set.
		crearPermisoDirector(comision, this.recursoMaterial,
				this.tipoPermisoEscritura);
		crearPermisoDirector(comision, this.recursoBibliografia,
				this.tipoPermisoLectura);
		crearPermisoDirector(comision, this.recursoEnlaces, this.tipoPermisoLectura);
		crearPermisoDirector(comision, this.recursoSoftware,
				this.tipoPermisoLectura);
		crearPermisoDirector(comision, this.recursoMaterialAdicional,
				this.tipoPermisoLectura);
		crearPermisoDirector(comision, this.recursoNoticias,
				this.tipoPermisoLectura);
		crearPermisoDirector(comision, this.recursoPizarron,
				this.tipoPermisoLectura);
		crearPermisoDirector(comision, this.recursoContactos,
				this.tipoPermisoEscritura);
		crearPermisoDirector(comision, this.recursoSeguimiento,
				this.tipoPermisoLectura);
		crearPermisoDirector(comision, this.recursoBuscarUsuario,
				this.tipoPermisoEscritura);
		crearPermisoDirector(comision, this.recursoListadoAlumnos,
				this.tipoPermisoEscritura);
		crearPermisoDirector(comision, this.recursoCargaAlumnsoDesdeArchivo,
				this.tipoPermisoEscritura);
		crearPermisoDirector(comision, this.recursoConfiguracionAula,
				this.tipoPermisoEscritura);
		crearPermisoDirector(comision,
				this.recursoAsignarMiembrosEquipoDocente,
				this.tipoPermisoEscritura);
		crearPermisoDirector(comision, this.recursoAsignarAlumnosComisiones,
				this.tipoPermisoEscritura);
		crearPermisoDirector(comision, this.recursoCrearComisiones,
				this.tipoPermisoEscritura);
		crearPermisoDirector(comision, this.recursoAgregarQuitarTipoUsuario,
				this.tipoPermisoEscritura);
	}

	/**
	 * Alumno on a comision gets 21 rows and has no Chat or DatosPersonales row. The two Escritura
	 * rows are EnviarActividadesYVerCalificaciones and ForoOpinion. Estadisticas,
	 * EstadisticasAcceso, Informacion and Secretaria are Ninguno, and the remaining 15 are
	 * Lectura.
	 */
	public void cargarPermisosAlumnoComision(Aula comision) {

		crearPermisoAlumno(comision, this.recursoAlertas,
				this.tipoPermisoLectura);
		crearPermisoAlumno(comision, this.recursoCalendario,
				this.tipoPermisoLectura);
		crearPermisoAlumno(comision, this.recursoEstadisticas,
				this.tipoPermisoNinguno);
		crearPermisoAlumno(comision, this.recursoEstadisticasAcceso,
				this.tipoPermisoNinguno);
		crearPermisoAlumno(comision, this.recursoActividades,
				this.tipoPermisoLectura);
		// EnviarActividadesYVerCalificaciones appears only in the two alumno loaders: Escritura
		// here and Ninguno on an aula. An alumno can submit activities only within a comision.
		crearPermisoAlumno(comision,
				this.recursoEnviarActividadesYVerCalificaciones,
				this.tipoPermisoEscritura);
		crearPermisoAlumno(comision, this.recursoFaq, this.tipoPermisoLectura);
		crearPermisoAlumno(comision, this.recursoForoOpinion,
				this.tipoPermisoEscritura);
		crearPermisoAlumno(comision, this.recursoForoAsunto,
				this.tipoPermisoLectura);
		crearPermisoAlumno(comision, this.recursoInformacion,
				this.tipoPermisoNinguno);
		crearPermisoAlumno(comision, this.recursoInicio, this.tipoPermisoLectura);
		crearPermisoAlumno(comision, this.recursoMaterial, this.tipoPermisoLectura);
		crearPermisoAlumno(comision, this.recursoBibliografia,
				this.tipoPermisoLectura);
		crearPermisoAlumno(comision, this.recursoEnlaces, this.tipoPermisoLectura);
		crearPermisoAlumno(comision, this.recursoSoftware, this.tipoPermisoLectura);
		crearPermisoAlumno(comision, this.recursoMaterialAdicional,
				this.tipoPermisoLectura);
		crearPermisoAlumno(comision, this.recursoNoticias, this.tipoPermisoLectura);
		crearPermisoAlumno(comision, this.recursoPizarron, this.tipoPermisoLectura);
		crearPermisoAlumno(comision, this.recursoSecretaria,
				this.tipoPermisoNinguno);
		crearPermisoAlumno(comision, this.recursoContactos, this.tipoPermisoLectura);
		crearPermisoAlumno(comision, this.recursoSeguimiento,
				this.tipoPermisoLectura);
	}

	/**
	 * Administrativo on an aula gets 30 rows. Compared with the comision list, it drops
	 * RecibirYEvaluarActividades, EvaluarActividades and CrearActividades. It sets Actividades,
	 * Faq, MaterialAdicional and Pizarron to Ninguno and raises Software to Escritura. That gives
	 * 14 Escritura, 7 Ninguno and 9 Lectura.
	 */
	public void cargarPermisosAdministrativoAula(Aula aula) {

		crearPermisoAdministrador(aula, this.recursoAlertas,
				this.tipoPermisoLectura);
		crearPermisoAdministrador(aula, this.recursoCalendario,
				this.tipoPermisoEscritura);
		crearPermisoAdministrador(aula, this.recursoChat, this.tipoPermisoNinguno);
		crearPermisoAdministrador(aula, this.recursoDatosPersonales,
				this.tipoPermisoNinguno);
		crearPermisoAdministrador(aula, this.recursoEstadisticas,
				this.tipoPermisoLectura);
		crearPermisoAdministrador(aula, this.recursoEstadisticasAcceso,
				this.tipoPermisoLectura);
		crearPermisoAdministrador(aula, this.recursoActividades,
				this.tipoPermisoNinguno);
		crearPermisoAdministrador(aula, this.recursoFaq, this.tipoPermisoNinguno);
		crearPermisoAdministrador(aula, this.recursoForoOpinion,
				this.tipoPermisoLectura);
		crearPermisoAdministrador(aula, this.recursoForoAsunto,
				this.tipoPermisoLectura);
		crearPermisoAdministrador(aula, this.recursoInformacion,
				this.tipoPermisoEscritura);
		crearPermisoAdministrador(aula, this.recursoInicio, this.tipoPermisoLectura);
		crearPermisoAdministrador(aula, this.recursoMaterial,
				this.tipoPermisoEscritura);
		crearPermisoAdministrador(aula, this.recursoMaterialAdicional,
				this.tipoPermisoNinguno);
		// Software is Escritura here but only Lectura in the comision variant, the reverse of the
		// usual pattern where the comision grants more.
		crearPermisoAdministrador(aula, this.recursoSoftware,
				this.tipoPermisoEscritura);
		crearPermisoAdministrador(aula, this.recursoBibliografia,
				this.tipoPermisoLectura);
		crearPermisoAdministrador(aula, this.recursoEnlaces,
				this.tipoPermisoLectura);
		crearPermisoAdministrador(aula, this.recursoNoticias,
				this.tipoPermisoEscritura);
		crearPermisoAdministrador(aula, this.recursoPizarron,
				this.tipoPermisoNinguno);
		crearPermisoAdministrador(aula, this.recursoSecretaria,
				this.tipoPermisoNinguno);
		crearPermisoAdministrador(aula, this.recursoContactos,
				this.tipoPermisoEscritura);
		crearPermisoAdministrador(aula, this.recursoSeguimiento,
				this.tipoPermisoLectura);
		crearPermisoAdministrador(aula, this.recursoBuscarUsuario,
				this.tipoPermisoEscritura);
		crearPermisoAdministrador(aula, this.recursoListadoAlumnos,
				this.tipoPermisoEscritura);
		crearPermisoAdministrador(aula, this.recursoCargaAlumnsoDesdeArchivo,
				this.tipoPermisoEscritura);
		crearPermisoAdministrador(aula, this.recursoConfiguracionAula,
				this.tipoPermisoEscritura);
		crearPermisoAdministrador(aula,
				this.recursoAsignarMiembrosEquipoDocente,
				this.tipoPermisoEscritura);
		crearPermisoAdministrador(aula,
				this.recursoAsignarAlumnosComisiones,
				this.tipoPermisoEscritura);
		crearPermisoAdministrador(aula, this.recursoCrearComisiones,
				this.tipoPermisoEscritura);
		crearPermisoAdministrador(aula, this.recursoAgregarQuitarTipoUsuario,
				this.tipoPermisoEscritura);
	}

	/**
	 * The materials-administrator role gets 22 rows and is loaded only for an aula; this class has
	 * no comision loader for it. It has Escritura on exactly four resources: Informacion,
	 * Material, Software and Noticias. Seven are Lectura, and the other eleven, including both
	 * forums, Faq and all statistics, are Ninguno.
	 */
	public void cargarPermisosAdministradorMaterialesAula(Aula aula) {

		crearPermisoAdministradorMateriales(aula, this.recursoAlertas,
				this.tipoPermisoLectura);
		crearPermisoAdministradorMateriales(aula, this.recursoCalendario,
				this.tipoPermisoLectura);
		crearPermisoAdministradorMateriales(aula, this.recursoChat,
				this.tipoPermisoNinguno);
		crearPermisoAdministradorMateriales(aula,
				this.recursoDatosPersonales, this.tipoPermisoNinguno);
		crearPermisoAdministradorMateriales(aula, this.recursoEstadisticas,
				this.tipoPermisoNinguno);
		crearPermisoAdministradorMateriales(aula,
				this.recursoEstadisticasAcceso, this.tipoPermisoNinguno);
		crearPermisoAdministradorMateriales(aula, this.recursoActividades,
				this.tipoPermisoNinguno);
		crearPermisoAdministradorMateriales(aula, this.recursoFaq,
				this.tipoPermisoNinguno);
		crearPermisoAdministradorMateriales(aula, this.recursoForoOpinion,
				this.tipoPermisoNinguno);
		crearPermisoAdministradorMateriales(aula, this.recursoForoAsunto,
				this.tipoPermisoNinguno);
		// These Escritura rows (Informacion, Material, Software, Noticias) form the whole write
		// set of this role; everything else it touches is read-only or Ninguno.
		crearPermisoAdministradorMateriales(aula, this.recursoInformacion,
				this.tipoPermisoEscritura);
		crearPermisoAdministradorMateriales(aula, this.recursoInicio,
				this.tipoPermisoLectura);
		crearPermisoAdministradorMateriales(aula, this.recursoMaterial,
				this.tipoPermisoEscritura);
		crearPermisoAdministradorMateriales(aula,
				this.recursoMaterialAdicional, this.tipoPermisoNinguno);
		crearPermisoAdministradorMateriales(aula, this.recursoSoftware,
				this.tipoPermisoEscritura);
		crearPermisoAdministradorMateriales(aula, this.recursoBibliografia,
				this.tipoPermisoLectura);
		crearPermisoAdministradorMateriales(aula, this.recursoEnlaces,
				this.tipoPermisoLectura);
		crearPermisoAdministradorMateriales(aula, this.recursoNoticias,
				this.tipoPermisoEscritura);
		crearPermisoAdministradorMateriales(aula, this.recursoPizarron,
				this.tipoPermisoNinguno);
		crearPermisoAdministradorMateriales(aula, this.recursoSecretaria,
				this.tipoPermisoNinguno);
		crearPermisoAdministradorMateriales(aula, this.recursoContactos,
				this.tipoPermisoLectura);
		crearPermisoAdministradorMateriales(aula, this.recursoSeguimiento,
				this.tipoPermisoLectura);
	}

	public void cargarPermisosTutorComision(Aula comision) {
	}

	/**
	 * Docente on a comision gets 24 rows, with no DatosPersonales row. Escritura covers
	 * Calendario, the four activity resources, Faq, both forums, Enlaces, Pizarron and Contactos,
	 * 11 in all. Chat, Informacion and Secretaria are Ninguno, and the other ten, including
	 * Material, are Lectura.
	 */
	public void cargarPermisosDocenteComision(Aula comision) {

		crearPermisoDocente(comision, this.recursoAlertas, this.tipoPermisoLectura);
		crearPermisoDocente(comision, this.recursoCalendario,
				this.tipoPermisoEscritura);
		crearPermisoDocente(comision, this.recursoChat, this.tipoPermisoNinguno);
		crearPermisoDocente(comision, this.recursoEstadisticas,
				this.tipoPermisoLectura);
		crearPermisoDocente(comision, this.recursoEstadisticasAcceso,
				this.tipoPermisoLectura);
		crearPermisoDocente(comision, this.recursoActividades,
				this.tipoPermisoEscritura);
		crearPermisoDocente(comision,
				this.recursoRecibirYEvaluarActividades,
				this.tipoPermisoEscritura);
		crearPermisoDocente(comision, this.recursoEvaluarActividades,
				this.tipoPermisoEscritura);
		crearPermisoDocente(comision, this.recursoCrearActividades,
				this.tipoPermisoEscritura);
		crearPermisoDocente(comision, this.recursoFaq, this.tipoPermisoEscritura);
		crearPermisoDocente(comision, this.recursoForoOpinion,
				this.tipoPermisoEscritura);
		crearPermisoDocente(comision, this.recursoForoAsunto,
				this.tipoPermisoEscritura);
		crearPermisoDocente(comision, this.recursoInformacion,
				this.tipoPermisoNinguno);
		crearPermisoDocente(comision, this.recursoInicio, this.tipoPermisoLectura);
		// Material stays Lectura for docente on both targets, while Enlaces is Escritura on both.
		// Of the material-type resources, docente can edit only Enlaces.
		crearPermisoDocente(comision, this.recursoMaterial,
				this.tipoPermisoLectura);
		crearPermisoDocente(comision, this.recursoBibliografia,
				this.tipoPermisoLectura);
		crearPermisoDocente(comision, this.recursoEnlaces,
				this.tipoPermisoEscritura);
		crearPermisoDocente(comision, this.recursoSoftware,
				this.tipoPermisoLectura);
		crearPermisoDocente(comision, this.recursoMaterialAdicional,
				this.tipoPermisoLectura);
		crearPermisoDocente(comision, this.recursoNoticias,
				this.tipoPermisoLectura);
		// Pizarron is Escritura for docente only here; cargarPermisosDocenteAula sets it to
		// Ninguno.
		crearPermisoDocente(comision, this.recursoPizarron,
				this.tipoPermisoEscritura);
		crearPermisoDocente(comision, this.recursoSecretaria,
				this.tipoPermisoNinguno);
		crearPermisoDocente(comision, this.recursoContactos,
				this.tipoPermisoEscritura);
		crearPermisoDocente(comision, this.recursoSeguimiento,
				this.tipoPermisoLectura);
	}

	/**
	 * Invitado on a comision gets 25 rows. ForoOpinion is the only Escritura. Chat,
	 * DatosPersonales and Secretaria are Ninguno. The other 21, including Estadisticas and all
	 * four activity resources, are Lectura.
	 */
	public void cargarPermisosInvitadoComision(Aula comision) {

		crearPermisoInvitado(comision, this.recursoAlertas,
				this.tipoPermisoLectura);
		crearPermisoInvitado(comision, this.recursoCalendario,
				this.tipoPermisoLectura);
		crearPermisoInvitado(comision, this.recursoChat, this.tipoPermisoNinguno);
		crearPermisoInvitado(comision, this.recursoDatosPersonales,
				this.tipoPermisoNinguno);
		crearPermisoInvitado(comision, this.recursoEstadisticas,
				this.tipoPermisoLectura);
		crearPermisoInvitado(comision, this.recursoEstadisticasAcceso,
				this.tipoPermisoLectura);
		crearPermisoInvitado(comision, this.recursoActividades,
				this.tipoPermisoLectura);
		crearPermisoInvitado(comision,
				this.recursoRecibirYEvaluarActividades,
				this.tipoPermisoLectura);
		crearPermisoInvitado(comision, this.recursoEvaluarActividades,
				this.tipoPermisoLectura);
		crearPermisoInvitado(comision, this.recursoCrearActividades,
				this.tipoPermisoLectura);
		crearPermisoInvitado(comision, this.recursoFaq, this.tipoPermisoLectura);
		// ForoOpinion is Escritura for invitado on both targets, the one place this role can
		// contribute content.
		crearPermisoInvitado(comision, this.recursoForoOpinion,
				this.tipoPermisoEscritura);
		crearPermisoInvitado(comision, this.recursoForoAsunto,
				this.tipoPermisoLectura);
		crearPermisoInvitado(comision, this.recursoInformacion,
				this.tipoPermisoLectura);
		crearPermisoInvitado(comision, this.recursoInicio, this.tipoPermisoLectura);
		crearPermisoInvitado(comision, this.recursoMaterial,
				this.tipoPermisoLectura);
		crearPermisoInvitado(comision, this.recursoBibliografia,
				this.tipoPermisoLectura);
		crearPermisoInvitado(comision, this.recursoEnlaces, this.tipoPermisoLectura);
		crearPermisoInvitado(comision, this.recursoSoftware,
				this.tipoPermisoLectura);
		crearPermisoInvitado(comision, this.recursoMaterialAdicional,
				this.tipoPermisoLectura);
		crearPermisoInvitado(comision, this.recursoNoticias,
				this.tipoPermisoLectura);
		crearPermisoInvitado(comision, this.recursoPizarron,
				this.tipoPermisoLectura);
		crearPermisoInvitado(comision, this.recursoSecretaria,
				this.tipoPermisoNinguno);
		crearPermisoInvitado(comision, this.recursoContactos,
				this.tipoPermisoLectura);
		crearPermisoInvitado(comision, this.recursoSeguimiento,
				this.tipoPermisoLectura);
	}

	public void cargarPermisosColaboradorAula(Aula aula) {
	}

	public void cargarPermisosColaboradorComision(Aula comision) {
	}

	public void cargarPermisosCoordinadorAula(Aula aula) {
	}

	public void cargarPermisosCoordinadorComision(Aula comision) {
	}

	/**
	 * Veedor on a comision gets 24 rows. DatosPersonales is its only Escritura. Secretaria and
	 * Seguimiento are Ninguno, and the rest are Lectura, including Actividades,
	 * RecibirYEvaluarActividades and CalificacionesVistaTutor.
	 */
	public void cargarPermisosVeedorComision(Aula comision) {

		crearPermisoVeedor(comision, this.recursoAlertas, this.tipoPermisoLectura);
		crearPermisoVeedor(comision, this.recursoCalendario,
				this.tipoPermisoLectura);
		// Chat is Lectura for veedor on both targets. Every other loader that writes a Chat row
		// sets it to Ninguno.
		crearPermisoVeedor(comision, this.recursoChat, this.tipoPermisoLectura);
		// DatosPersonales is Escritura only in the two veedor loaders. Wherever another role has a
		// DatosPersonales row, it is Ninguno.
		crearPermisoVeedor(comision, this.recursoDatosPersonales,
				this.tipoPermisoEscritura);
		crearPermisoVeedor(comision, this.recursoEstadisticas,
				this.tipoPermisoLectura);
		crearPermisoVeedor(comision, this.recursoEstadisticasAcceso,
				this.tipoPermisoLectura);
		crearPermisoVeedor(comision, this.recursoFaq, this.tipoPermisoLectura);
		crearPermisoVeedor(comision, this.recursoForoOpinion,
				this.tipoPermisoLectura);
		crearPermisoVeedor(comision, this.recursoForoAsunto,
				this.tipoPermisoLectura);
		crearPermisoVeedor(comision, this.recursoInformacion,
				this.tipoPermisoLectura);
		crearPermisoVeedor(comision, this.recursoInicio, this.tipoPermisoLectura);
		crearPermisoVeedor(comision, this.recursoMaterial, this.tipoPermisoLectura);
		crearPermisoVeedor(comision, this.recursoBibliografia,
				this.tipoPermisoLectura);
		crearPermisoVeedor(comision, this.recursoEnlaces, this.tipoPermisoLectura);
		crearPermisoVeedor(comision, this.recursoSoftware, this.tipoPermisoLectura);
		crearPermisoVeedor(comision, this.recursoMaterialAdicional,
				this.tipoPermisoLectura);
		crearPermisoVeedor(comision, this.recursoActividades,
				this.tipoPermisoLectura);
		crearPermisoVeedor(comision,
				this.recursoRecibirYEvaluarActividades,
				this.tipoPermisoLectura);
		crearPermisoVeedor(comision,
				this.recursoCalificacionesVistaTutor,
				this.tipoPermisoLectura);
		crearPermisoVeedor(comision, this.recursoNoticias, this.tipoPermisoLectura);
		crearPermisoVeedor(comision, this.recursoPizarron, this.tipoPermisoLectura);
		crearPermisoVeedor(comision, this.recursoSecretaria, this.tipoPermisoNinguno);
		crearPermisoVeedor(comision, this.recursoContactos, this.tipoPermisoLectura);
		// Seguimiento is Ninguno for veedor on both targets, while every other loader that writes
		// Seguimiento sets it to Lectura.
		crearPermisoVeedor(comision, this.recursoSeguimiento, this.tipoPermisoNinguno);
	}

	/**
	 * Lector gets a short list: every resource not named here has no lector row. On a comision,
	 * MaterialAdicional is Lectura. Every lector row is read-only, and the aula variant has no
	 * MaterialAdicional row at all.
	 */
	public void cargarPermisosLectorComision(Aula comision) {

		// All seven resources listed here also get a row in every other comision loader of this
		// class, so lector's rows are a subset of what each other comision role receives.
		crearPermisoLector(comision, this.recursoAlertas, this.tipoPermisoLectura);
		crearPermisoLector(comision, this.recursoInicio, this.tipoPermisoLectura);
		crearPermisoLector(comision, this.recursoMaterial, this.tipoPermisoLectura);
		crearPermisoLector(comision, this.recursoBibliografia,
				this.tipoPermisoLectura);
		crearPermisoLector(comision, this.recursoEnlaces, this.tipoPermisoLectura);
		crearPermisoLector(comision, this.recursoMaterialAdicional,
				this.tipoPermisoLectura);
		crearPermisoLector(comision, this.recursoSeguimiento, this.tipoPermisoLectura);
	}

	/**
	 * Lector on an aula gets six rows, all Lectura: Alertas, Inicio, Material, Bibliografia,
	 * Enlaces and Seguimiento. There is no MaterialAdicional row, unlike the seven-row comision
	 * list.
	 */
	public void cargarPermisosLectorAula(Aula aula) {

		crearPermisoLector(aula, this.recursoAlertas, this.tipoPermisoLectura);
		crearPermisoLector(aula, this.recursoInicio, this.tipoPermisoLectura);
		crearPermisoLector(aula, this.recursoMaterial, this.tipoPermisoLectura);
		crearPermisoLector(aula, this.recursoBibliografia, this.tipoPermisoLectura);
		crearPermisoLector(aula, this.recursoEnlaces, this.tipoPermisoLectura);
		crearPermisoLector(aula, this.recursoSeguimiento, this.tipoPermisoLectura);
	}

	/**
	 * Veedor on an aula gets 23 rows. Compared with the comision list, Actividades,
	 * RecibirYEvaluarActividades and Pizarron become Ninguno, and CalificacionesVistaTutor gets no
	 * row. DatosPersonales stays the only Escritura, and 17 rows are Lectura.
	 */
	public void cargarPermisosVeedorAula(Aula aula) {

		crearPermisoVeedor(aula, this.recursoAlertas, this.tipoPermisoLectura);
		crearPermisoVeedor(aula, this.recursoCalendario, this.tipoPermisoLectura);
		crearPermisoVeedor(aula, this.recursoChat, this.tipoPermisoLectura);
		crearPermisoVeedor(aula, this.recursoDatosPersonales,
				this.tipoPermisoEscritura);
		crearPermisoVeedor(aula, this.recursoEstadisticas, this.tipoPermisoLectura);
		crearPermisoVeedor(aula, this.recursoEstadisticasAcceso,
				this.tipoPermisoLectura);
		crearPermisoVeedor(aula, this.recursoFaq, this.tipoPermisoLectura);
		crearPermisoVeedor(aula, this.recursoForoOpinion, this.tipoPermisoLectura);
		crearPermisoVeedor(aula, this.recursoForoAsunto, this.tipoPermisoLectura);
		crearPermisoVeedor(aula, this.recursoInformacion, this.tipoPermisoLectura);
		crearPermisoVeedor(aula, this.recursoInicio, this.tipoPermisoLectura);
		crearPermisoVeedor(aula, this.recursoMaterial, this.tipoPermisoLectura);
		crearPermisoVeedor(aula, this.recursoBibliografia, this.tipoPermisoLectura);
		crearPermisoVeedor(aula, this.recursoEnlaces, this.tipoPermisoLectura);
		crearPermisoVeedor(aula, this.recursoSoftware, this.tipoPermisoLectura);
		crearPermisoVeedor(aula, this.recursoMaterialAdicional,
				this.tipoPermisoLectura);
		crearPermisoVeedor(aula, this.recursoActividades, this.tipoPermisoNinguno);
		crearPermisoVeedor(aula, this.recursoRecibirYEvaluarActividades,
				this.tipoPermisoNinguno);
		crearPermisoVeedor(aula, this.recursoNoticias, this.tipoPermisoLectura);
		crearPermisoVeedor(aula, this.recursoPizarron, this.tipoPermisoNinguno);
		crearPermisoVeedor(aula, this.recursoSecretaria, this.tipoPermisoNinguno);
		crearPermisoVeedor(aula, this.recursoContactos, this.tipoPermisoLectura);
		crearPermisoVeedor(aula, this.recursoSeguimiento, this.tipoPermisoNinguno);
	}

	/**
	 * Responsable on an aula gets 25 rows. There are no activity, DatosPersonales, Bibliografia,
	 * MaterialAdicional or Pizarron rows. Escritura covers 17 rows: Calendario, Faq, both forums,
	 * Material, Enlaces, Software, Noticias, Contactos and the eight management resources. Chat
	 * and Secretaria are Ninguno and the other six are Lectura.
	 */
	public void cargarPermisosResponsableAula(Aula aula) {

		crearPermisoResponsable(aula, this.recursoAlertas, this.tipoPermisoLectura);
		crearPermisoResponsable(aula, this.recursoCalendario,
				this.tipoPermisoEscritura);
		crearPermisoResponsable(aula, this.recursoChat, this.tipoPermisoNinguno);
		crearPermisoResponsable(aula, this.recursoEstadisticas,
				this.tipoPermisoLectura);
		crearPermisoResponsable(aula, this.recursoEstadisticasAcceso,
				this.tipoPermisoLectura);
		crearPermisoResponsable(aula, this.recursoFaq, this.tipoPermisoEscritura);
		crearPermisoResponsable(aula, this.recursoForoOpinion,
				this.tipoPermisoEscritura);
		crearPermisoResponsable(aula, this.recursoForoAsunto,
				this.tipoPermisoEscritura);
		// Informacion is Lectura here but Ninguno in the comision variant, so a responsable reads
		// it only at aula level.
		crearPermisoResponsable(aula, this.recursoInformacion,
				this.tipoPermisoLectura);
		crearPermisoResponsable(aula, this.recursoInicio, this.tipoPermisoLectura);
		crearPermisoResponsable(aula, this.recursoMaterial,
				this.tipoPermisoEscritura);
		crearPermisoResponsable(aula, this.recursoEnlaces,
				this.tipoPermisoEscritura);
		crearPermisoResponsable(aula, this.recursoSoftware,
				this.tipoPermisoEscritura);
		crearPermisoResponsable(aula, this.recursoNoticias,
				this.tipoPermisoEscritura);
		crearPermisoResponsable(aula, this.recursoSecretaria,
				this.tipoPermisoNinguno);
		crearPermisoResponsable(aula, this.recursoContactos,
				this.tipoPermisoEscritura);
		crearPermisoResponsable(aula, this.recursoSeguimiento,
				this.tipoPermisoLectura);
		crearPermisoResponsable(aula, this.recursoBuscarUsuario,
				this.tipoPermisoEscritura);
		crearPermisoResponsable(aula, this.recursoListadoAlumnos,
				this.tipoPermisoEscritura);
		crearPermisoResponsable(aula, this.recursoCargaAlumnsoDesdeArchivo,
				this.tipoPermisoEscritura);
		crearPermisoResponsable(aula, this.recursoConfiguracionAula,
				this.tipoPermisoEscritura);
		crearPermisoResponsable(aula,
				this.recursoAsignarMiembrosEquipoDocente,
				this.tipoPermisoEscritura);
		crearPermisoResponsable(aula,
				this.recursoAsignarAlumnosComisiones, this.tipoPermisoEscritura);
		crearPermisoResponsable(aula, this.recursoCrearComisiones,
				this.tipoPermisoEscritura);
		crearPermisoResponsable(aula, this.recursoAgregarQuitarTipoUsuario,
				this.tipoPermisoEscritura);
	}

	public void cargarPermisosTutorAula(Aula aula) {
	}

	/**
	 * Docente on an aula gets 20 rows with no activity rows. Compared with the comision list,
	 * Calendario drops to Lectura and Pizarron to Ninguno, and MaterialAdicional becomes Ninguno.
	 * The Escritura set shrinks to Faq, both forums, Enlaces and Contactos, with five Ninguno and
	 * ten Lectura.
	 */
	public void cargarPermisosDocenteAula(Aula aula) {

		crearPermisoDocente(aula, this.recursoAlertas, this.tipoPermisoLectura);
		crearPermisoDocente(aula, this.recursoCalendario, this.tipoPermisoLectura);
		crearPermisoDocente(aula, this.recursoChat, this.tipoPermisoNinguno);
		crearPermisoDocente(aula, this.recursoEstadisticas,
				this.tipoPermisoLectura);
		crearPermisoDocente(aula, this.recursoEstadisticasAcceso,
				this.tipoPermisoLectura);
		crearPermisoDocente(aula, this.recursoFaq, this.tipoPermisoEscritura);
		crearPermisoDocente(aula, this.recursoForoOpinion,
				this.tipoPermisoEscritura);
		crearPermisoDocente(aula, this.recursoForoAsunto,
				this.tipoPermisoEscritura);
		crearPermisoDocente(aula, this.recursoInformacion,
				this.tipoPermisoNinguno);
		crearPermisoDocente(aula, this.recursoInicio, this.tipoPermisoLectura);
		crearPermisoDocente(aula, this.recursoMaterial, this.tipoPermisoLectura);
		crearPermisoDocente(aula, this.recursoBibliografia,
				this.tipoPermisoLectura);
		crearPermisoDocente(aula, this.recursoEnlaces, this.tipoPermisoEscritura);
		crearPermisoDocente(aula, this.recursoSoftware, this.tipoPermisoLectura);
		crearPermisoDocente(aula, this.recursoMaterialAdicional,
				this.tipoPermisoNinguno);
		crearPermisoDocente(aula, this.recursoNoticias, this.tipoPermisoLectura);
		crearPermisoDocente(aula, this.recursoPizarron, this.tipoPermisoNinguno);
		crearPermisoDocente(aula, this.recursoSecretaria, this.tipoPermisoNinguno);
		crearPermisoDocente(aula, this.recursoContactos, this.tipoPermisoEscritura);
		crearPermisoDocente(aula, this.recursoSeguimiento, this.tipoPermisoLectura);
	}

	/**
	 * Invitado on an aula gets 21 rows. The four activity rows of the comision list are dropped,
	 * and Faq and Pizarron become Ninguno. ForoOpinion remains the only Escritura, five rows are
	 * Ninguno, and fifteen are Lectura.
	 */
	public void cargarPermisosInvitadoAula(Aula aula) {

		crearPermisoInvitado(aula, this.recursoAlertas, this.tipoPermisoLectura);
		crearPermisoInvitado(aula, this.recursoCalendario,
				this.tipoPermisoLectura);
		crearPermisoInvitado(aula, this.recursoChat, this.tipoPermisoNinguno);
		crearPermisoInvitado(aula, this.recursoDatosPersonales,
				this.tipoPermisoNinguno);
		crearPermisoInvitado(aula, this.recursoEstadisticas,
				this.tipoPermisoLectura);
		crearPermisoInvitado(aula, this.recursoEstadisticasAcceso,
				this.tipoPermisoLectura);
		crearPermisoInvitado(aula, this.recursoFaq, this.tipoPermisoNinguno);
		crearPermisoInvitado(aula, this.recursoForoOpinion,
				this.tipoPermisoEscritura);
		crearPermisoInvitado(aula, this.recursoForoAsunto,
				this.tipoPermisoLectura);
		crearPermisoInvitado(aula, this.recursoInformacion,
				this.tipoPermisoLectura);
		crearPermisoInvitado(aula, this.recursoInicio, this.tipoPermisoLectura);
		crearPermisoInvitado(aula, this.recursoMaterial, this.tipoPermisoLectura);
		crearPermisoInvitado(aula, this.recursoBibliografia,
				this.tipoPermisoLectura);
		crearPermisoInvitado(aula, this.recursoEnlaces, this.tipoPermisoLectura);
		crearPermisoInvitado(aula, this.recursoSoftware, this.tipoPermisoLectura);
		crearPermisoInvitado(aula, this.recursoMaterialAdicional,
				this.tipoPermisoLectura);
		crearPermisoInvitado(aula, this.recursoNoticias, this.tipoPermisoLectura);
		crearPermisoInvitado(aula, this.recursoPizarron, this.tipoPermisoNinguno);
		crearPermisoInvitado(aula, this.recursoSecretaria, this.tipoPermisoNinguno);
		crearPermisoInvitado(aula, this.recursoContactos, this.tipoPermisoLectura);
		crearPermisoInvitado(aula, this.recursoSeguimiento, this.tipoPermisoLectura);
	}

	/**
	 * Director on an aula gets 25 rows. Calendario is Lectura here but Escritura on a comision.
	 * There are no activity, MaterialAdicional, Pizarron, Secretaria or DatosPersonales rows.
	 * Escritura covers Material, Contactos and the eight management resources; Chat is the only
	 * Ninguno, and the other 14 are Lectura.
	 */
	public void cargarPermisosDirectorAula(Aula aula) {

		crearPermisoDirector(aula, this.recursoAlertas, this.tipoPermisoLectura);
		crearPermisoDirector(aula, this.recursoCalendario, this.tipoPermisoLectura);
		crearPermisoDirector(aula, this.recursoChat, this.tipoPermisoNinguno);
		crearPermisoDirector(aula, this.recursoEstadisticas,
				this.tipoPermisoLectura);
		crearPermisoDirector(aula, this.recursoEstadisticasAcceso,
				this.tipoPermisoLectura);
		crearPermisoDirector(aula, this.recursoFaq, this.tipoPermisoLectura);
		crearPermisoDirector(aula, this.recursoForoOpinion, this.tipoPermisoLectura);
		crearPermisoDirector(aula, this.recursoForoAsunto, this.tipoPermisoLectura);
		crearPermisoDirector(aula, this.recursoInformacion, this.tipoPermisoLectura);
		crearPermisoDirector(aula, this.recursoInicio, this.tipoPermisoLectura);
		crearPermisoDirector(aula, this.recursoMaterial, this.tipoPermisoEscritura);
		crearPermisoDirector(aula, this.recursoBibliografia, this.tipoPermisoLectura);
		crearPermisoDirector(aula, this.recursoEnlaces, this.tipoPermisoLectura);
		crearPermisoDirector(aula, this.recursoSoftware, this.tipoPermisoLectura);
		crearPermisoDirector(aula, this.recursoNoticias, this.tipoPermisoLectura);
		crearPermisoDirector(aula, this.recursoContactos, this.tipoPermisoEscritura);
		crearPermisoDirector(aula, this.recursoSeguimiento, this.tipoPermisoLectura);
		// These eight management calls match the comision variant one for one, all Escritura, so
		// director's management access does not depend on the target.
		crearPermisoDirector(aula, this.recursoBuscarUsuario, this.tipoPermisoEscritura);
		crearPermisoDirector(aula, this.recursoListadoAlumnos, this.tipoPermisoEscritura);
		crearPermisoDirector(aula, this.recursoCargaAlumnsoDesdeArchivo, this.tipoPermisoEscritura);
		crearPermisoDirector(aula, this.recursoConfiguracionAula, this.tipoPermisoEscritura);
		crearPermisoDirector(aula, this.recursoAsignarMiembrosEquipoDocente, this.tipoPermisoEscritura);
		crearPermisoDirector(aula, this.recursoAsignarAlumnosComisiones, this.tipoPermisoEscritura);
		crearPermisoDirector(aula, this.recursoCrearComisiones, this.tipoPermisoEscritura);
		crearPermisoDirector(aula, this.recursoAgregarQuitarTipoUsuario, this.tipoPermisoEscritura);
	}

	/**
	 * Alumno on an aula gets 22 rows. ForoOpinion is the only Escritura. Nine rows are Ninguno:
	 * Chat, both statistics, Actividades, EnviarActividadesYVerCalificaciones, Informacion,
	 * MaterialAdicional, Pizarron and Secretaria. The other twelve are Lectura. Unlike the
	 * comision list, this one writes an explicit Chat row.
	 */
	public void cargarPermisosAlumnoAula(Aula aula) {

		crearPermisoAlumno(aula, this.recursoAlertas, this.tipoPermisoLectura);
		crearPermisoAlumno(aula, this.recursoCalendario, this.tipoPermisoLectura);
		crearPermisoAlumno(aula, this.recursoChat, this.tipoPermisoNinguno);
		crearPermisoAlumno(aula, this.recursoEstadisticas,
				this.tipoPermisoNinguno);
		crearPermisoAlumno(aula, this.recursoEstadisticasAcceso,
				this.tipoPermisoNinguno);
		crearPermisoAlumno(aula, this.recursoActividades, this.tipoPermisoNinguno);
		crearPermisoAlumno(aula, this.recursoEnviarActividadesYVerCalificaciones,
				this.tipoPermisoNinguno);
		crearPermisoAlumno(aula, this.recursoFaq, this.tipoPermisoLectura);
		crearPermisoAlumno(aula, this.recursoForoOpinion,
				this.tipoPermisoEscritura);
		crearPermisoAlumno(aula, this.recursoForoAsunto, this.tipoPermisoLectura);
		crearPermisoAlumno(aula, this.recursoInformacion, this.tipoPermisoNinguno);
		crearPermisoAlumno(aula, this.recursoInicio, this.tipoPermisoLectura);
		crearPermisoAlumno(aula, this.recursoMaterial, this.tipoPermisoLectura);
		crearPermisoAlumno(aula, this.recursoBibliografia,
				this.tipoPermisoLectura);
		crearPermisoAlumno(aula, this.recursoEnlaces, this.tipoPermisoLectura);
		crearPermisoAlumno(aula, this.recursoSoftware, this.tipoPermisoLectura);
		// MaterialAdicional and Pizarron are Ninguno for alumno on an aula but Lectura in
		// cargarPermisosAlumnoComision, so an alumno sees them only inside a comision.
		crearPermisoAlumno(aula, this.recursoMaterialAdicional,
				this.tipoPermisoNinguno);
		crearPermisoAlumno(aula, this.recursoNoticias, this.tipoPermisoLectura);
		crearPermisoAlumno(aula, this.recursoPizarron, this.tipoPermisoNinguno);
		crearPermisoAlumno(aula, this.recursoSecretaria, this.tipoPermisoNinguno);
		crearPermisoAlumno(aula, this.recursoContactos, this.tipoPermisoLectura);
		crearPermisoAlumno(aula, this.recursoSeguimiento, this.tipoPermisoLectura);
	}

}
