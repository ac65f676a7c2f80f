package liberacion;

import comun.ImprimirReportes;
import comun.constantes.TEXTOS;
import comun.constantes.TIPO_PERMISOS;
import comun.constantes.TIPO_RECURSO;
import comun.constantes.TIPO_USUARIOS;

import persistencia.dominio.CategoriaUsuario;
import persistencia.dominio.Ciudad;
import persistencia.dominio.Comision;
import persistencia.dominio.Curso;
import persistencia.dominio.EstadoAula;
import persistencia.dominio.Organizacion;
import persistencia.dominio.Persona;
import persistencia.dominio.PlantillaPermiso;
import persistencia.dominio.Recurso;
import persistencia.dominio.TipoAula;
import persistencia.dominio.TipoOrganizacion;
import persistencia.dominio.TipoPermiso;
import persistencia.dominio.TipoRecurso;
import persistencia.dominio.TipoUsuario;

/**
 * Preloads the base data of the database, keeping the created entities in static fields
 * so that later loading steps can refer to them.
 */

public class CargaDatosEveliaCompleto extends CargaDatos {
	
	private static TipoPermiso tipoPermisoNinguno=null;
	private static TipoPermiso tipoPermisoLectura=null;
	private static TipoPermiso tipoPermisoEscritura=null;
	private static CategoriaUsuario categTUAlumno=null;
	private static CategoriaUsuario categTUEqDoc=null;
	private static CategoriaUsuario categTUAdmin=null;
	private static TipoUsuario tipoUsuarioAlumno=null;
	private static TipoUsuario tipoUsuarioTutor=null;
	private static TipoUsuario tipoUsuarioVeedor=null;
	private static TipoUsuario tipoUsuarioAdministrador=null;
	private static TipoUsuario tipoUsuarioAdministradorMateriales=null;
	private static TipoUsuario tipoUsuarioDirector=null;
	private static TipoUsuario tipoUsuarioDocente=null;
	private static TipoUsuario tipoUsuarioLector=null;
	private static TipoUsuario tipoUsuarioWebMaster=null;
	private static TipoUsuario tipoUsuarioResponsable=null;
	private static TipoUsuario tipoUsuarioInvitado=null;
	private static TipoUsuario tipoUsuarioAsesor=null;
	private static TipoUsuario tipoUsuarioColaborador=null;
	private static TipoUsuario tipoUsuarioCoordinador=null;
	private static TipoUsuario tipoUsuarioSecretarioAcademico=null;
	private static TipoUsuario tipoUsuarioLiderGrupo=null;
	private static TipoUsuario tipoUsuarioLiderSuplenteGrupo=null;
	private static TipoUsuario tipoUsuarioParticipanteInvitadoInteresado=null;
	private static TipoUsuario tipoUsuarioParticipante=null;
	private static TipoUsuario tipoUsuarioPublico=null;
	private static TipoRecurso trAct=null;
	private static TipoRecurso trCalif=null;
	private static TipoRecurso trAdm=null;
	private static TipoRecurso trAV=null;
	private static TipoRecurso trCha=null;
	private static TipoRecurso trFAQ=null;
	private static TipoRecurso trPiz=null;
	private static TipoRecurso trNot=null;
	private static TipoRecurso trInf=null;
	private static TipoRecurso trCalen=null;
	private static TipoRecurso trCont=null;
	private static TipoRecurso trSolAula=null;
	private static TipoRecurso trEst=null;
	private static TipoRecurso trEva=null;
	private static TipoRecurso trFor=null;
	private static TipoRecurso trGpo=null;
	private static TipoRecurso trMat=null;
	private static TipoRecurso trSec=null;
	private static TipoRecurso trActu=null;
	private static TipoRecurso trInscOL=null;
	private static TipoRecurso trGrAnot=null;
	private static TipoRecurso trGrInte=null;
	private static TipoRecurso trGrSecr=null;
	private static TipoRecurso trVideo=null;
	private static Recurso recursoChat=null;
	private static Recurso recursoInicio=null;
	private static Recurso recursoFaq=null;
	private static Recurso recursoPizarron=null;
	private static Recurso recursoForoOpinion=null;
	private static Recurso recursoForoAsunto=null;
	private static Recurso recursoEstadisticas=null;
	private static Recurso recursoEstadisticasAcceso=null;
	private static Recurso recursoActividades=null;
	private static Recurso recursoEnviarActividadesYVerCalificaciones=null;
	private static Recurso recursoRecibirYEvaluarActividades=null;
	private static Recurso recursoEvaluarActividades=null;
	private static Recurso recursoCrearActividades=null;
	private static Recurso recursoCalificacionesVistaTutor=null;
	private static Recurso recursoCalificacionesVistaAlumnos=null;
	private static Recurso recursoCorreccionExamen=null;
	private static Recurso recursoEvaluaciones=null;
	private static Recurso recursoGestionAutoExamen=null;
	private static Recurso recursoGestionCuestionario=null;
	private static Recurso recursoGestionExamen=null;
	private static Recurso recursoRealizarAutoExamen=null;
	private static Recurso recursoRealizarCuestionario=null;
	private static Recurso recursoRealizarExamen=null;
	private static Recurso recursoMaterial=null;
	private static Recurso recursoMaterialAdicional=null;
	private static Recurso recursoSoftware=null;
	private static Recurso recursoBibliografia=null;
	private static Recurso recursoEnlaces=null;
	private static Recurso recursoNoticias=null;
	private static Recurso recursoSecretaria=null;
	private static Recurso recursoSolicitudAula=null;
	private static Recurso recursoInformacion=null;
	private static Recurso recursoCalendario=null;
	private static Recurso recursoAlertas=null;
	private static Recurso recursoContactos=null;
	private static Recurso recursoSeguimiento=null;
	private static Recurso recursoAdministracion=null;
	private static Recurso recursoAdministracionPlataforma=null;
	private static Recurso recursoCrearOrganizacion=null;
	private static Recurso recursoBuscarUsuario=null;
	private static Recurso recursoAgregarUsuario=null;
	private static Recurso recursoAsignarUsuarioAula=null;
	private static Recurso recursoCargaAlumnsoDesdeArchivo=null;
	private static Recurso recursoAsignarMiembrosEquipoDocente=null;
	private static Recurso recursoAsignarAlumnosComisiones=null;
	private static Recurso recursoListadoAlumnos=null;
	private static Recurso recursoUsuariosActivos=null;
	private static Recurso recursoAulasDeUnUsuario=null;
	private static Recurso recursoAdministrarSolicitudesAulas=null;
	private static Recurso recursoCambiarEstadoAulas=null;
	private static Recurso recursoCrearComisiones=null;
	private static Recurso recursoPlantillasPermiso=null;
	private static Recurso recursoAgregarQuitarTipoUsuario=null;
	private static Recurso recursoConfiguracionAula=null;
	private static Recurso recursoGrupos=null;
	private static Recurso recursoAdministracionGrupos=null;
	private static Recurso recursoConfiguracionGrupos=null;
	private static Recurso recursoAnotador=null;
	private static Recurso recursoGestionIntegrantes=null;
	private static Recurso recursoSolicitud=null;
	private static Recurso recursoSecretariaGrupo=null;
	private static Recurso recursoMaterialesCompartidos=null;
	private static Recurso recursoMisMateriales=null;
	private static Recurso recursoConfiguracionPermisosAula=null;
	private static Recurso recursoAccesoFueraDeLinea=null;
	private static Recurso recursoInvitacion=null;
	private static Recurso recursoActualizaciones=null;
	private static Recurso recursoVisualizacionMinimaAulas=null;
	private static Recurso recursoEditarNomenclatura=null;
	private static Recurso recursoInscripcionOnLine=null;
	private static Recurso recursoGestionRecursos=null;
	private static Recurso recursoVideoCrearSalas=null;
	private static Recurso recursoVideoVerSalas=null;
	private static Recurso recursoGestionarUsuarios=null;
	private static Recurso recursoUnificarUsuarios=null;
	private static TipoOrganizacion orgGrado=null;
	private static TipoAula tipoAulaGrupo=null;
	private static TipoAula tipoAulaComision=null;
	private static TipoAula tipoAulaCurso=null;
	private static TipoAula tipoAulaFacultad=null;
	private static TipoAula tipoAulaCampus=null;
	private static EstadoAula estadoAulaEnPreparacion=null;
	private static EstadoAula estadoAulaActivo=null;
	/**
	 * Unlike the other fields it has no explicit initialiser, but a static reference field still
	 * starts as null.
	 */
	private static Ciudad ciudadRioCuarto;
	private static Persona personaWM=null;
	private static Organizacion campus=null;
	/**
	 * The organisation, course, commission and permission template start as null and stay null
	 * until their loading steps run. Any code reading them before cargaMinimaDeDatos has reached
	 * those steps sees null.
	 */
	private static Organizacion organizacion=null;
	private static persistencia.dominio.Curso curso=null;
	private static Comision comision=null;
	private static PlantillaPermiso plantAula=null;
	
	
	/**
	 * Runs the whole preload in one transaction and returns TEXTOS.ACTUALIZACION_DE_DATOS_EXITOSA
	 * on success or TEXTOS.ERROR on failure. The message starts empty and gets exactly one of the
	 * two appended. The steps run in a fixed order because later steps read the static fields
	 * filled by earlier ones. For example, cargarTiposUsuario reads categTUAdmin, categTUAlumno
	 * and categTUEqDoc, so cargarCategoriaTUsuario must come before it.
	 */
	public static String cargaMinimaDeDatos(){
		String mensaje = "";
		try {
			// Persistence has to be initialised before any step creates entities. It sits inside
			// the try, so a failure here also ends in rollback and TEXTOS.ERROR.
			initPersistencia();
			ImprimirReportes.ImprimirReporte("=======================INICIO PRECARGA DE DATOS==========================");
			cargarDatosIniciales();
			cargarCategoriaTUsuario();
			cargarTipoPermiso();
			cargarTiposUsuario();
			cargarTipoRecursos();
			cargarRecursos();
			cargarEstadoAulas();
			cargarEstadoSolicitudAula();
			cargarTipoDeOrganizacion();
			cargarTiposDeAulas();
			cargarEstadosCalificacion();
			cargarEstadoDeNotas();
			cargarTipoActividades();
			cargarTipoYValoresCalificacion();
			cargarRecursoCategoriaUsuario();
			cargarLicencias();
			cargarTiposDeGrupos();
			cargarEstadoIntegracion();
			cargarTiposExclusiones();
			obtenerCiudadRioCuarto();
			cargarUsuarios();
			cargarCampus();
			cargarOrganizacion();
			cargarAula();
			cargarUsuariosEnAulas();
			System.out.println("\n =======================TERMINO LA CARGA DE LA BD==========================");
			// Commit happens only after every step has finished, so the loaded data is either all
			// kept or all discarded. A failure in commit itself also reaches the catch and is
			// rolled back.
			commit();
			mensaje += TEXTOS.ACTUALIZACION_DE_DATOS_EXITOSA;
		} catch (Exception ee) {
			ee.printStackTrace();			
			ImprimirReportes.ImprimirReporte("======================TA TODO MAL, HACIENDO ROLLBACK==========================");
			rollback();	
			mensaje += TEXTOS.ERROR;
		} 
		return mensaje;
	}
	
	/**
	 * First step of the preload; it runs before any category, permission or type is created.
	 */
	private static void cargarDatosIniciales(){
		datosAccesoSiat();
		datosDatosGenerales();
	}

		
	/**
	 * Creates the three permission levels and keeps them in static fields for later steps.
	 */
	private static void cargarTipoPermiso(){
		tipoPermisoNinguno=datosTipoPermiso(TIPO_PERMISOS.NINGUNO);
		tipoPermisoLectura=datosTipoPermiso(TIPO_PERMISOS.LECTURA);
		tipoPermisoEscritura=datosTipoPermiso(TIPO_PERMISOS.ESCRITURA);
	}
	
	/**
	 * The numbers 1, 2 and 3 match the category numbers named in the comments of
	 * cargarTiposUsuario. This method must run before cargarTiposUsuario, or every user type would
	 * receive a null category.
	 */
	private static void cargarCategoriaTUsuario(){
		categTUAdmin=datosCategoriaTUsuario("Administrador",1);
		categTUAlumno=datosCategoriaTUsuario("Estudiante",2);
		categTUEqDoc=datosCategoriaTUsuario("Equipo docente",3);
	}
	
	/**
	 * Each user type takes a category, its name, a second text and five flags. The second text is
	 * either the same TIPO_USUARIOS constant or a plural from TEXTOS. The last flag is true only
	 * for WebMaster, the four group roles and the public user. Every other type passes false
	 * there.
	 */
	private static void cargarTiposUsuario(){
		//Tipos de usuario de la categoria 1 Administrador
		tipoUsuarioAdministrador=datosTipoUsuario(categTUAdmin,TIPO_USUARIOS.ADMINISTRADOR,TIPO_USUARIOS.ADMINISTRADOR,true,true,true,true,false);
		// The second text here is TEXTOS.ADMINISTRADORES, whereas the administrator above repeats
		// its own TIPO_USUARIOS name.
		tipoUsuarioAdministradorMateriales=datosTipoUsuario(categTUAdmin,TIPO_USUARIOS.ADMINISTRADOR_MATERIALES,TEXTOS.ADMINISTRADORES,true,true,true,true,false);
		//Tipos de usuario de la categoria 2 Alumno
		tipoUsuarioAlumno=datosTipoUsuario(categTUAlumno,TIPO_USUARIOS.ALUMNO,TEXTOS.ALUMNOS,true,true,true,true,false);
		//Tipos de usuario de la categoria 3 Equipo Docente 
		tipoUsuarioAsesor=datosTipoUsuario(categTUEqDoc,TIPO_USUARIOS.ASESOR_PEDAGOGICO,TIPO_USUARIOS.ASESOR_PEDAGOGICO,true,true,true,true,false);
		// Colaborador, Docente, Invitado, Responsable and Tutor pass false, false for the first
		// two flags. Coordinador passes false, true; the remaining types in this category pass
		// true, true.
		tipoUsuarioColaborador=datosTipoUsuario(categTUEqDoc,TIPO_USUARIOS.COLABORADOR,TEXTOS.COLABORADORES,false,false,true,true,false);
		tipoUsuarioCoordinador=datosTipoUsuario(categTUEqDoc,TIPO_USUARIOS.COORDINADOR,TEXTOS.COORDINADORES,false,true,true,true,false);
		tipoUsuarioDirector=datosTipoUsuario(categTUEqDoc,TIPO_USUARIOS.DIRECTOR,TEXTOS.DIRECTORES,true,true,true,true,false);
		tipoUsuarioDocente=datosTipoUsuario(categTUEqDoc,TIPO_USUARIOS.DOCENTE,TEXTOS.DOCENTES,false,false,true,true,false);
		tipoUsuarioInvitado=datosTipoUsuario(categTUEqDoc,TIPO_USUARIOS.INVITADO,TEXTOS.INVITADOS,false,false,true,true,false);
		tipoUsuarioLector=datosTipoUsuario(categTUEqDoc,TIPO_USUARIOS.LECTOR_MATERIALES,TIPO_USUARIOS.LECTOR_MATERIALES,true,true,true,true,false);
		tipoUsuarioResponsable=datosTipoUsuario(categTUEqDoc,TIPO_USUARIOS.RESPONSABLE,TEXTOS.RESPONSABLES,false,false,true,true,false);
		tipoUsuarioSecretarioAcademico=datosTipoUsuario(categTUEqDoc,TIPO_USUARIOS.SECRETARIO_ACADEMICO,TIPO_USUARIOS.SECRETARIO_ACADEMICO,true,true,true,true,false);
		tipoUsuarioTutor=datosTipoUsuario(categTUEqDoc,TIPO_USUARIOS.TUTOR,TEXTOS.TUTORES,false,false,true,true,false);
		tipoUsuarioVeedor=datosTipoUsuario(categTUEqDoc,TIPO_USUARIOS.VEEDOR,TEXTOS.VEEDORES,true,true,true,true,false);	
		//Tipo de usuario WebMaster
		tipoUsuarioWebMaster=datosTipoUsuario(categTUAdmin,TIPO_USUARIOS.WEBMASTER,TIPO_USUARIOS.WEBMASTER,true,true,true,true,true);
		//Tipo de usuario participante en grupo
		tipoUsuarioLiderGrupo=datosTipoUsuario(categTUAlumno,TIPO_USUARIOS.LIDER,TIPO_USUARIOS.LIDER,false,false,
				false,false,true);
		tipoUsuarioLiderSuplenteGrupo=datosTipoUsuario(categTUAlumno,TIPO_USUARIOS.LIDER_SUPLENTE
				,TIPO_USUARIOS.LIDER_SUPLENTE,false,false,false,false,true);
		tipoUsuarioParticipante=datosTipoUsuario(categTUAlumno,TIPO_USUARIOS.PARTICIPANTE
				,TIPO_USUARIOS.PARTICIPANTE,false,false,false,false,true);
		tipoUsuarioParticipanteInvitadoInteresado=datosTipoUsuario(categTUAlumno
				,TIPO_USUARIOS.PARTICIPANTE_INVITADO_O_INTERESADO,TIPO_USUARIOS.PARTICIPANTE_INVITADO_O_INTERESADO,
				false,false,false,false,true);
		// Also in the student category, yet unlike the group roles it has all five flags true.
		tipoUsuarioPublico=datosTipoUsuario(categTUAlumno
				,TIPO_USUARIOS.USUARIO_PUBLICO,TIPO_USUARIOS.USUARIO_PUBLICO,
				true,true,true,true,true);
	}
	
		
	/**
	 * Each resource type gets a name, a description, a sequence number, two flags, a text
	 * ("Opcional", "Fijo" or empty) and nine more flags. The sequence numbers run from 1 to 24
	 * with no gaps or repeats, in the order of the calls. A new type should take the next free
	 * number. Every assignment overwrites one static field, so calling this method twice would
	 * leave the fields pointing at the second set.
	 */
	private static void cargarTipoRecursos(){
		trNot=datosTipoRecurso(TIPO_RECURSO.NOTICIAS,"Permite comunicar novedades sobre la asignatura.",1,true,true,"Opcional",true,true,false,true,true,false,false,false, false);
		trPiz=datosTipoRecurso(TIPO_RECURSO.PIZARRON,"Es el espacio didáctico para las explicaciones y el desarrollo de contenido en las comisiones.",2,true,false,"",true,false,false,true,false,false,false,false,true);
		trFAQ=datosTipoRecurso(TIPO_RECURSO.FAQ,"Conteste las preguntas más habituales de sus alumnos en un solo lugar.",3,true,false,"",true,true,true,true,true,true,false,false,false);
		trCalen=datosTipoRecurso(TIPO_RECURSO.CALENDARIO,"Informe de fechas y eventos importantes sobre su asignatura.",4,true,true,"Opcional",true,true,true,true,true,true,true,true,false);
		trMat=datosTipoRecurso(TIPO_RECURSO.MATERIALES,"Suba archivos como documentos de texto,imagenes,programas,etc.",5,true,true,"Fijo",true,true,true,true,true,true,false,false,false);
		trCont=datosTipoRecurso(TIPO_RECURSO.CONTACTOS,"Visualizar información de sus alumnos, comunicarse con ellos, y además, permita que los alumnos se conozcan y comuniquen entre si.",6,true,true,"Opcional",true,true,false,true,true,false,false,false,false);
		trAct=datosTipoRecurso(TIPO_RECURSO.ACTIVIDADES,"Habilita el envio y recepción de actividades a través del aula virtual.",7,true,false,"",true,false,false,true,false,false,true,true,true);
		// One of several types loaded with an empty description; the empty string is passed as is
		// rather than omitted.
		trCalif=datosTipoRecurso(TIPO_RECURSO.CALIFICACIONES,"",8,false,false,"",false,false,false,true,false,false,false,true,true);
		trEst=datosTipoRecurso(TIPO_RECURSO.ESTADISTICAS,"Obtenga información sobre el uso del aula virtual que hacen sus alumnos.",9,true,true,"",true,false,false,true,false,false,false,false,false);
		trInf=datosTipoRecurso(TIPO_RECURSO.INFORMACION,"Use esta herramienta para agregar información sobre su asignatura.",10,true,true,"Fijo",true,true,true,true,true,true,false,false,false);
		trFor=datosTipoRecurso(TIPO_RECURSO.FORO,"Habilitando los foros puede crear y moderar discusiones online entre la clase.",11,true,true,"",true,true,false,true,true,false,true,true,false);
		trEva=datosTipoRecurso(TIPO_RECURSO.EVALUACIONES,"Habilita la generación y realización de examenes, autoexamenes y cuestionarios de manera on-line a través del aula vitual.",12,false,false,"",true,true,false,true,true,false,false,false,false);
		trGpo=datosTipoRecurso(TIPO_RECURSO.GRUPO,"Permite establecer grupos de trabajo con los alumnos que integran el aula.",13,false,false,"",true,false,false,true,false,false,false,false,false);
		trGrSecr=datosTipoRecurso(TIPO_RECURSO.GRUPO_SECRETARIA,"",14,false,false,"",false,false,false,false,false,false,true,true,false);
		trGrInte=datosTipoRecurso(TIPO_RECURSO.GRUPO_INTEGRACIONES,"",15,false,false,"",false,false,false,false,false,false,true,true,false);
		trGrAnot=datosTipoRecurso(TIPO_RECURSO.GRUPO_ANOTADOR,"",16,false,false,"",false,false,false,false,false,false,true,true,false);
		trSec=datosTipoRecurso(TIPO_RECURSO.SECRETARIA,"Habilita funcionalidades de gestión general del aula.",17,false,false,"",false,false,false,true,true,true,false,false,false);
		trInscOL=datosTipoRecurso(TIPO_RECURSO.INSCRIPCION_ONLINE,"",18,false,false,"",false,true,true,false,true,true,false,false,false);
		trSolAula=datosTipoRecurso(TIPO_RECURSO.SOLICITUD_AULA,"",19,false,false,"",false,false,true,false,false,true,false,false,false);
		// Administración, Aula virtual and Chat have every flag false and an empty text.
		trAdm=datosTipoRecurso(TIPO_RECURSO.ADMINISTRACION,"",20,false,false,"",false,false,false,false,false,false,false,false,false);
		trAV=datosTipoRecurso(TIPO_RECURSO.AULA_VIRTUAL,"",21,false,false,"",false,false,false,false,false,false,false,false,false);
		trCha=datosTipoRecurso(TIPO_RECURSO.CHAT,"",22,false,false,"",false,false,false,false,false,false,false,false,false);
		trActu=datosTipoRecurso(TIPO_RECURSO.ACTUALIZACIONES,"Permite visualizar las ultimas actualizaciones efectuadas.",23,false,false,"",false,false,false,false,false,false,false,false,false);
		// The last type in the sequence, so it holds the highest number, 24.
		trVideo=datosTipoRecurso(TIPO_RECURSO.VIDEOCONFERENCIAS,"Videoconferencia EDUNET Meet Jitsi",24,true,true,"",true,false,false,true,false,false,false,false,false);
	}

	
}
