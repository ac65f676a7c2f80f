/*
 * Seeds a database in one transaction. It first loads catalogue rows: permission levels, user
 * categories and types, resource types and resources, classroom states, request states, grading
 * and note states, activity types and grading scales. It then loads one webmaster person, a
 * campus, an organization under it, a course with one commission, and the webmaster's membership
 * in each. cargaMinimaDeDatos is the only public entry point, and each cargar step stores what it
 * creates in static fields that later steps read, so the call order inside it is a dependency
 * chain. Rows are written through the inherited persistencia object and datos* helpers, and
 * ControlPlantillaPermiso turns permission templates into per-classroom permissions.
 */
package liberacion;

import comun.ImprimirReportes;
import comun.constantes.CARPETAS_ARCHIVOS_RECURSO;
import comun.constantes.CONSTANTES_ENTERAS;
import comun.constantes.DATOS_GENERALES;
import comun.constantes.ESTADO_AULAS;
import comun.constantes.ESTADO_INSCRIPCION_ONLINE;
import comun.constantes.ESTADO_NOTAS;
import comun.constantes.PARAMETROS_PAGINAS;
import comun.constantes.RECURSOS;
import comun.constantes.TEXTOS;
import comun.constantes.TIPOS_CALIFICACION;
import comun.constantes.TIPO_ACTIVIDAD;
import comun.constantes.TIPO_AULAS;
import comun.constantes.TIPO_PERMISOS;
import comun.constantes.TIPO_RECURSO;
import comun.constantes.TIPO_USUARIOS;

import java.io.File;
import java.sql.Timestamp;
import java.util.Vector;

import persistencia.dominio.CategoriaUsuario;
import persistencia.dominio.Ciudad;
import persistencia.dominio.Comision;
import persistencia.dominio.ConfiguracionPersonal;
import persistencia.dominio.Curso;
import persistencia.dominio.EstadoAula;
import persistencia.dominio.InscripcionOnLine;
import persistencia.dominio.Material;
import persistencia.dominio.MiMaterial;
import persistencia.dominio.Organizacion;
import persistencia.dominio.Participante;
import persistencia.dominio.Persona;
import persistencia.dominio.PlantillaPermiso;
import persistencia.dominio.Recurso;
import persistencia.dominio.TipoAula;
import persistencia.dominio.TipoOrganizacion;
import persistencia.dominio.TipoPermiso;
import persistencia.dominio.TipoRecurso;
import persistencia.dominio.TipoUsuario;

import server.Singleton;
import server.general.Util;
import server.secretaria.aula.ControlPlantillaPermiso;

import utils.Utils;

public class CargaDatosEveliaSimple extends CargaDatos {

		
	/**
	 * Only the no-permission level is declared here; the read and write levels that the templates
	 * grant are inherited fields, and all three are set in cargarTipoPermiso.
	 */
	private static TipoPermiso 					tipoPermisoNinguno 		= null;
	
	/**
	 * Categories set by cargarCategoriaTUsuario and read only by cargarTiposUsuario, which files
	 * each user type under one of them.
	 */
	private static CategoriaUsuario categTUAlumno	= null;
	private static CategoriaUsuario categTUEqDoc	= null;
	private static CategoriaUsuario categTUAdmin	= null;
	
	
	/**
	 * Resource types set by cargarTipoRecursos. cargarRecursos groups resources under them, and
	 * the campus, organization and course steps enable them per classroom through
	 * datosAulaHerramienta.
	 */
	private static TipoRecurso 	trAct 	= null;
	private static TipoRecurso 	trCalif	= null;
	private static TipoRecurso 	trAdm 	= null;
	private static TipoRecurso	trAV 	= null;
	private static TipoRecurso	trCha 	= null;
	private static TipoRecurso 	trFAQ	= null;
	private static TipoRecurso 	trPiz	= null;
	private static TipoRecurso 	trNot	= null;
	private static TipoRecurso 	trInf	= null;
	private static TipoRecurso 	trCalen	= null;
	private static TipoRecurso 	trCont	= null;
	private static TipoRecurso 	trSolAula	= null;
	private static TipoRecurso 	trEst	= null;
	private static TipoRecurso 	trFor	= null;
	private static TipoRecurso 	trMat	= null;
	private static TipoRecurso 	trSec	= null;
	private static TipoRecurso 	trActu	= null;
	private static TipoRecurso 	trInscOL = null;
	
	/**
	 * Resources declared here rather than inherited; every one is assigned in cargarRecursos,
	 * which must run before the permission templates read them.
	 */
	private static Recurso 		recursoEnviarActividadesYVerCalificaciones	= null;
	private static Recurso 		recursoCalificacionesVistaAlumnos			= null;
	
	private static Recurso 		recursoAdministracionPlataforma= null;
	private static Recurso 		recursoCrearOrganizacion		= null;
	private static Recurso 		recursoAgregarUsuario			= null;
	private static Recurso 		recursoAsignarUsuarioAula		= null;
	private static Recurso 		recursoUsuariosActivos				= null;
	private static Recurso 		recursoAulasDeUnUsuario				= null;
	private static Recurso 		recursoAdministrarSolicitudesAulas	= null;
	private static Recurso 		recursoCambiarEstadoAulas			= null;
	private static Recurso 		recursoPlantillasPermiso			= null;
	
	private static Recurso 		recursoMaterialesCompartidos		= null;	
	private static Recurso 		recursoMisMateriales				= null;
	private static Recurso		recursoAccesoFueraDeLinea			= null;
	private static Recurso		recursoInvitacion					= null;
	private static Recurso		recursoActualizaciones				= null;
	private static Recurso		recursoVisualizacionMinimaAulas		= null;
	private static Recurso		recursoEstadisticasCorreo			= null;
	private static Recurso		recursoEstadisticasListado			= null;
	private static Recurso		recursoEstadisticasInformes			= null;
	private static Recurso 		recursoForo							= null;
	private static Recurso 		recursoEditarNomenclatura			= null;
	private static Recurso 		recursoInscripcionOnLine			= null;
	
	
	/**
	 * Degree organization type, set in cargarTipoDeOrganizacion and attached to the organization
	 * in cargarOrganizacion.
	 */
	private static TipoOrganizacion 				orgGrado      	= null;
	
	/**
	 * Classroom types set in cargarTiposDeAulas and assigned to the campus, organization, course
	 * and commission as each is built.
	 */
	private static TipoAula tipoAulaCurso    					= null;
	private static TipoAula tipoAulaComision 					= null;
	private static TipoAula tipoAulaOrganizacionGrado 			= null;
	private static TipoAula tipoAulaOrganizacionPosGrado 		= null;
	private static TipoAula tipoAulaFacultad 					= null;
	private static TipoAula tipoAulaCampus   					= null;
	
	/**
	 * The two states given to seeded classrooms: EN_PREPARACION goes to the organization, ACTIVO
	 * to the campus and the course.
	 */
	private static EstadoAula estadoAulaEnPreparacion 	= null;
	private static EstadoAula estadoAulaActivo 			= null;
	/**
	 * Looked up, not created, by obtenerCiudadRioCuarto, and then stored on the webmaster person.
	 */
	private static Ciudad ciudadRioCuarto;
	
	/**
	 * The seeded classroom chain and the classroom template it shares. These are static and
	 * overwritten on each run, so a second call creates another campus, organization, course and
	 * commission rather than reusing these.
	 */
	private static Organizacion organizacion		= null;
	private static Curso curso						= null;
	private static Comision comision				= null;
	private static PlantillaPermiso plantAula 		= null;
	
		
	/**
	 * Runs every load step and commits once at the end. Any exception from a step prints its stack
	 * trace, rolls back and makes the method return TEXTOS.ERROR instead of
	 * TEXTOS.ACTUALIZACION_DE_DATOS_EXITOSA, so callers learn the outcome only from the text. The
	 * order matters: categories feed user types, resource types feed resources, the city must
	 * precede the webmaster, and the webmaster must precede the templates. The campus,
	 * organization and course then nest in that order.
	 */
	public static String cargaMinimaDeDatos() {
		String mensaje = "";
		try {
			
			// Opens the persistence context before any helper writes. It sits inside the try, so a
			// failure here also ends in rollback and the error text.
			initPersistencia();
			
			ImprimirReportes.ImprimirReporte("=======================INICIO PRECARGA DE DATOS==========================");			
			cargarDatosIniciales();
			cargarTipoPermiso();
			cargarCategoriaTUsuario();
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
									
			obtenerCiudadRioCuarto();
			cargarUsuarios();
			cargarCampus();
			cargarOrganizacion();
			cargarAula();
			cargarUsuariosEnAulas();
			
			
			System.out.println( "\n =======================TERMINO LA CARGA DE LA BD==========================");
			// This is the only commit, so nothing written above becomes durable unless every step
			// succeeded. Directories made with mkdirs during the steps are outside this
			// transaction and stay on disk after a rollback.
			commit();
			
			mensaje += TEXTOS.ACTUALIZACION_DE_DATOS_EXITOSA; 
			
		} catch (Exception e) {
			e.printStackTrace();
			ImprimirReportes.ImprimirReporte("======================TA TODO MAL, HACIENDO ROLLBACK==========================");			
			rollback();
			mensaje += TEXTOS.ERROR; 			
		}
		return mensaje;		
	}

	/**
	 * Delegates to two inherited helpers that store access and general data; nothing they create
	 * is kept in a field of this class.
	 */
	private static void cargarDatosIniciales() {
		
		datosAccesoSiat();
		datosDatosGenerales();
		
	}

	/**
	 * Must precede every crearValorPlantPermiso call, which passes tipoPermisoLectura or
	 * tipoPermisoEscritura as the granted level.
	 */
	private static void cargarTipoPermiso() {
		tipoPermisoNinguno = datosTipoPermiso(TIPO_PERMISOS.NINGUNO);
		tipoPermisoLectura = datosTipoPermiso(TIPO_PERMISOS.LECTURA);
		tipoPermisoEscritura = datosTipoPermiso(TIPO_PERMISOS.ESCRITURA);
	}

	/**
	 * The integers 1, 2 and 3 are passed through to datosCategoriaTUsuario as given; this must run
	 * before cargarTiposUsuario.
	 */
	private static void cargarCategoriaTUsuario() {
		//Categorías de Tipos de Usuario
		categTUAdmin		= datosCategoriaTUsuario("Administrador" ,1);	
		categTUAlumno 		= datosCategoriaTUsuario("Estudiante" ,2);
		categTUEqDoc 		= datosCategoriaTUsuario("Equipo docente" ,3);
	}
	
	
	/**
	 * Administrator and webmaster go to the administrator category, the student type to the
	 * student category, and collaborator, teacher, guest and responsible to the teaching-team
	 * category. Administrator and webmaster reuse their constant as display text; the others take
	 * a plural label from TEXTOS. Apart from that label, the only difference between the webmaster
	 * and administrator calls is the last flag, which is true only for the webmaster.
	 */
	private static void cargarTiposUsuario() {
		//Tipos de Usuario 
		tipoUsuarioAdministrador = datosTipoUsuario(categTUAdmin,TIPO_USUARIOS.ADMINISTRADOR, 	TIPO_USUARIOS.ADMINISTRADOR, true, true, true, true, false);
		tipoUsuarioAlumno     = datosTipoUsuario(categTUAlumno, TIPO_USUARIOS.ALUMNO, 			TEXTOS.ALUMNOS, true, true, true, true, false);
		tipoUsuarioColaborador     = datosTipoUsuario(categTUEqDoc,  TIPO_USUARIOS.COLABORADOR, 	TEXTOS.COLABORADORES, false ,false , true, true, false);
		tipoUsuarioDocente   = datosTipoUsuario(categTUEqDoc,  TIPO_USUARIOS.DOCENTE, 			TEXTOS.DOCENTES, false, false, true, true, false);
		tipoUsuarioInvitado       = datosTipoUsuario(categTUEqDoc,  TIPO_USUARIOS.INVITADO, 	TEXTOS.INVITADOS, false, false, true, true, false);
		tipoUsuarioResponsable      = datosTipoUsuario(categTUEqDoc,  TIPO_USUARIOS.RESPONSABLE, 		TEXTOS.RESPONSABLES, false, false, true, true, false);			
		tipoUsuarioWebMaster	= datosTipoUsuario(categTUAdmin,  TIPO_USUARIOS.WEBMASTER, 	TIPO_USUARIOS.WEBMASTER, true, true, true, true, true);
	}
	
	/**
	 * Each type is kept in a tr* field for later steps. The integer after the description is
	 * passed as given and runs 1 to 11, then 17 to 23. The boolean flags are positional arguments
	 * of datosTipoRecurso, so editing one type means matching that helper's parameter order
	 * exactly.
	 */
	private static void cargarTipoRecursos() {
		
		 trNot = datosTipoRecurso(TIPO_RECURSO.NOTICIAS, "Permite comunicar novedades sobre la asignatura.", 1, true,true,"Opcional", true, true, false, true, true, false,false, false, false);
		 trPiz = datosTipoRecurso(TIPO_RECURSO.PIZARRON, "Es el espacio didáctico para las explicaciones y el desarrollo de contenido en las comisiones.", 2, true,false, "", true, false, false, true, false, false, false, false, true);
		 trFAQ = datosTipoRecurso(TIPO_RECURSO.FAQ, "Conteste las preguntas más habituales de sus alumnos en un solo lugar.", 3, true,false, "", true, true, true, true, true, true, false, false, false);
		 trCalen = datosTipoRecurso(TIPO_RECURSO.CALENDARIO, "Informe de fechas y eventos importantes sobre su asignatura.", 4, true,true, "Opcional", true, true, true, true, true, true, true, true, false);		
		 trMat = datosTipoRecurso(TIPO_RECURSO.MATERIALES, "Suba archivos como documentos de texto,imagenes,programas,etc.", 5, true,true, "Fijo", true, true, true, true, true, true, false, false, false);
		 trCont= datosTipoRecurso(TIPO_RECURSO.CONTACTOS, "Visualizar información de sus alumnos, comunicarse con ellos, y además, permita que los alumnos se conozcan y comuniquen entre si.", 6, true, true, "Opcional", true, true, false, true, true, false, false, false, false);
		 trAct = datosTipoRecurso(TIPO_RECURSO.ACTIVIDADES,"Habilita el envio y recepción de actividades a través del aula virtual.", 7, true,false, "", true, false, false, true, false, false, true, true, true);
		 trCalif = datosTipoRecurso(TIPO_RECURSO.CALIFICACIONES,"", 8, false,false, "", false, false, false, true, false, false, false, true, true);
		 trEst = datosTipoRecurso(TIPO_RECURSO.ESTADISTICAS,"Obtenga información sobre el uso del aula virtual que hacen sus alumnos.", 9, true,true, "", true, false, false, true, false, false, false, false, false);
		 trInf = datosTipoRecurso(TIPO_RECURSO.INFORMACION,"Use esta herramienta para agregar información sobre su asignatura.", 10, true,true, "Fijo", true, true, true, true, true, true, false, false, false);
		 trFor = datosTipoRecurso(TIPO_RECURSO.FORO,"Habilitando los foros puede crear y moderar discusiones online entre la clase.", 11, true, true, "", true, true, false, true, true, false, true, true, false);
	     trSec = datosTipoRecurso(TIPO_RECURSO.SECRETARIA,"Habilita funcionalidades de gestión general del aula.", 17, false, false, "", false, false, false, true, true, true, false, false, false);
	     trInscOL = datosTipoRecurso(TIPO_RECURSO.INSCRIPCION_ONLINE,"", 18, false, false, "", false, true, true, false, true, true, false, false, false);		
	     trSolAula = datosTipoRecurso(TIPO_RECURSO.SOLICITUD_AULA,"", 19, false, false, "", false, false, true, false, false, true, false, false, false);				
		 trAdm = datosTipoRecurso(TIPO_RECURSO.ADMINISTRACION,"", 20, false, false, "", false, false, false, false, false, false, false, false, false);			
		 trAV = datosTipoRecurso(TIPO_RECURSO.AULA_VIRTUAL,"", 21, false, false, "", false, false, false, false, false, false, false, false, false);
		 trCha = datosTipoRecurso(TIPO_RECURSO.CHAT,"", 22, false, false, "", false, false, false, false, false, false, false, false, false);			
		 trActu = datosTipoRecurso(TIPO_RECURSO.ACTUALIZACIONES,"Permite visualizar las ultimas actualizaciones efectuadas.", 23, false, false, "", false, false, false, false, false, false, false, false, false);			
		 
	}
	
	/**
	 * Each resource is filed under one of the types made in cargarTipoRecursos, and several types
	 * own many resources: every secretaria function hangs from trSec and every statistics view
	 * from trEst. Some resources get a Long and others null, both passed through unchanged. Any
	 * recurso field not declared in this class is inherited, and all of them must be set before
	 * the templates reference them.
	 */
	private static void cargarRecursos(){		
		recursoActividades = datosRecurso(trAct ,RECURSOS.ACTIVIDADES , new Long(7), false, false, false, true, true);
		recursoEnviarActividadesYVerCalificaciones = datosRecurso(trAct ,RECURSOS.ENVIAR_ACTIVIDADES_Y_VER_CALIFICACIONES, new Long(8), false,false,false, true, true);
		recursoRecibirYEvaluarActividades = datosRecurso(trAct ,RECURSOS.RECIBIR_Y_EVALUAR_ACTIVIDADES , new Long(9), false,false,false, true, true);
		recursoEvaluarActividades= datosRecurso(trAct ,RECURSOS.EVALUAR_ACTIVIDADES , new Long(10), false,false,false, true, true);
		recursoCrearActividades= datosRecurso(trAct ,RECURSOS.CREAR_ACTIVIDADES , new Long(11), false,false,false, true, true);
		recursoCalificacionesVistaAlumnos = datosRecurso(trCalif ,RECURSOS.CALIFICACIONES_VISTA_ALUMNO , new Long(109), false,false,false, true, true);
		recursoCalificacionesVistaTutor = datosRecurso(trCalif ,RECURSOS.CALIFICACIONES_VISTA_TUTOR , new Long(110), false, false,false, true, true);
		recursoSecretaria = datosRecurso(trAdm,RECURSOS.SECRETARIA, new Long(103), true, true, true, true, false);
		recursoAlertas = datosRecurso(trAdm,RECURSOS.ALERTAS , new Long(105), true, true, true, true, true);
		recursoVisualizacionMinimaAulas = datosRecurso(trAdm,RECURSOS.VISUALIZACION_MINIMA_AULAS, null, true, false, false, false, false);
		recursoAccesoFueraDeLinea = datosRecurso(trAdm,RECURSOS.ACCESO_FUERA_DE_LINEA, null, true, false, false, false, false);
		
		recursoNoticias = datosRecurso(trNot ,RECURSOS.NOTICIAS , new Long(1), true, true,true,true,false);
		recursoPizarron = datosRecurso(trPiz ,RECURSOS.PIZARRON , new Long(2), false, false,false, true, false);
		recursoFaq = datosRecurso(trFAQ ,RECURSOS.FAQ , new Long(3), true, true,true,true,false);
		recursoCalendario = datosRecurso(trCalen,RECURSOS.CALENDARIO , new Long(4), true, true, true,true,false);
		recursoContactos = datosRecurso(trCont,RECURSOS.CONTACTOS , new Long(6), false, true, true,true,false);
		recursoInformacion = datosRecurso(trInf,RECURSOS.INFORMACION , new Long(13), true, true, true,true,false);
		recursoChat = datosRecurso(trCha,RECURSOS.CHAT , new Long(90), false, false,false,false,false);
		recursoInicio = datosRecurso(trAV,RECURSOS.INICIO , new Long(91), true, true, true,true,true);
		
		recursoSolicitudAula = datosRecurso(trSolAula,RECURSOS.SOLICITUD_DE_AULA , new Long(104), true, false, false,false,false);
		recursoInscripcionOnLine = datosRecurso(trInscOL,RECURSOS.INSCRIPCION_ON_LINE , new Long(122), true, true, false, false,false);
		recursoActualizaciones = datosRecurso(trActu,RECURSOS.ACTUALIZACIONES , null, true, false, false, false,false);
		
		recursoEstadisticas = datosRecurso(trEst,RECURSOS.ESTADISTICAS , new Long(12), false, false, true,true,false);
		recursoEstadisticasAcceso = datosRecurso(trEst,RECURSOS.ESTADISTICAS_ACCESO , new Long(93), false, false, true,true, false);
		recursoSeguimiento = datosRecurso(trEst,RECURSOS.SEGUIMIENTO , new Long(107), false, false, true,true, false);		
		recursoEstadisticasCorreo = datosRecurso(trEst,RECURSOS.ESTADISTICAS_CORREO , null, false, false, true,true,false);
		recursoEstadisticasListado = datosRecurso(trEst,RECURSOS.ESTADISTICAS_LISTADOS , null, false, false, true,true,false);
		recursoEstadisticasInformes = datosRecurso(trEst,RECURSOS.ESTADISTICAS_INFORMES , null, false, false, true,true,false);
		
		recursoForoOpinion  = datosRecurso(trFor,RECURSOS.FORO_OPINION, new Long(14), false, true, true,true,true);
		recursoForoAsunto   = datosRecurso(trFor,RECURSOS.FORO_ASUNTO,  new Long(15), false, true, true,true,true);
		recursoForo   		= datosRecurso(trFor,RECURSOS.FORO,  null, false, true, true,true,true);
		
		recursoMaterial = datosRecurso(trMat,RECURSOS.MATERIALES , new Long(5), true, true, true,true,false);
		recursoMaterialesCompartidos = datosRecurso(trMat,RECURSOS.MATERIALES_COMPARTIDOS , null, true, true, true,true,false);
		recursoMisMateriales    = datosRecurso(trMat,RECURSOS.MIS_MATERIALES  , null, true, true, true,true,false);
		recursoAdministracion	= datosRecurso(trSec,RECURSOS.ADMINISTRACION, new Long(111), true, true, true,true,false);

		recursoAdministracionPlataforma = datosRecurso(trSec,RECURSOS.ADMINISTRACION_PLATAFORMA, null, true, false,  false,false,false);
		recursoAdministrarSolicitudesAulas = datosRecurso(trSec,RECURSOS.ADMINISTRAR_SOLICITUDES_AULAS, null, true, true, false,false,false);				
		recursoAgregarQuitarTipoUsuario = datosRecurso(trSec,RECURSOS.AGREGAR_O_QUITAR_TIPO_DE_USUARIO, null, false, false, true,true,false);
		recursoAsignarAlumnosComisiones = datosRecurso(trSec,RECURSOS.ASIGNAR_ALUMNOS_COMISIONES, null, false, false, true,true,false);
		recursoAsignarMiembrosEquipoDocente = datosRecurso(trSec,RECURSOS.ASIGNAR_MIEMBROS_EQUIPO_DOCENTE, null, false, false, true,true,false);
		recursoAulasDeUnUsuario = datosRecurso(trSec,RECURSOS.AULAS_DE_UN_USUARIO, null, true, true, false,false,false);
		recursoCambiarEstadoAulas = datosRecurso(trSec,RECURSOS.CAMBIAR_ESTADO_AULAS, null, true, true, false,false,false);
		recursoCargaAlumnsoDesdeArchivo = datosRecurso(trSec,RECURSOS.CARGA_ALUMNOS_DESDE_ARCHIVO, null, false, false, true,true,false);
		recursoConfiguracionAula = datosRecurso(trSec,RECURSOS.CONFIGURACION_AULA, null, false, false, true,true,false);
		recursoConfiguracionPermisosAula = datosRecurso(trSec,RECURSOS.CONFIGURACION_PERMISOS_AULA, null, false, false, true, true, false);
		recursoPlantillasPermiso = datosRecurso(trSec,RECURSOS.PLANTILLA_PERMISOS, null, true, true, false,false,false);
		recursoListadoAlumnos = datosRecurso(trSec,RECURSOS.LISTADO_ALUMNOS, null, false,false,true,true,false);                   
		recursoUsuariosActivos = datosRecurso(trSec,RECURSOS.USUARIOS_ACTIVOS, null, false, true, false,false,false);
		recursoAgregarUsuario = datosRecurso(trSec,RECURSOS.AGREGAR_USUARIO, null, false, false, false,false,false);
		recursoAsignarUsuarioAula = datosRecurso(trSec,RECURSOS.ASIGNAR_USUARIO_A_UN_AULA, null, true, true, false,false,false);
		recursoBuscarUsuario = datosRecurso(trSec,RECURSOS.BUSCAR_USUARIO, null, true, true, false,false,false);
		recursoCrearOrganizacion = datosRecurso(trSec,RECURSOS.CREAR_ORGANIZACION, null, true, false, false,false,false);
		
		recursoEditarNomenclatura = datosRecurso(trSec,RECURSOS.EDITAR_NOMBRES_USUARIOS, new Long(123), true,true, false,false,false);
				
	}

	/**
	 * Persists six classroom states in this order but keeps only EN_PREPARACION and ACTIVO, the
	 * two later assigned to seeded classrooms; the others exist only as catalogue rows.
	 */
	private static void cargarEstadoAulas() {
		datosEstadoAula(ESTADO_AULAS.PRE_INSCRIPCION);
		estadoAulaEnPreparacion = datosEstadoAula(ESTADO_AULAS.EN_PREPARACION);
		estadoAulaActivo = datosEstadoAula(ESTADO_AULAS.ACTIVO);
		datosEstadoAula(ESTADO_AULAS.SELECCION);
		datosEstadoAula(ESTADO_AULAS.FINALIZADO);
		datosEstadoAula(ESTADO_AULAS.ELIMINADO);
	}
	
	/**
	 * Request states are plain literals, and none is kept, so nothing later in this class refers
	 * to them.
	 */
	private static void cargarEstadoSolicitudAula() {
		datosEstadoSolicitudAula("nueva");
		datosEstadoSolicitudAula("estandar");
		datosEstadoSolicitudAula("clonada");
		datosEstadoSolicitudAula("publica");
	}

	/**
	 * Only the degree organization type is created here.
	 */
	private static void cargarTipoDeOrganizacion() {
		orgGrado = datosTipoOrganizacion(TIPO_AULAS.ORGANIZACION_GRADO,1,"");
	
	}	
	
	/**
	 * Creates four classroom types, one per level built later: campus, faculty (used for the
	 * organization), course and commission.
	 */
	private static void cargarTiposDeAulas() {
		tipoAulaComision   		 = datosTipoAula(TIPO_AULAS.COMISION);
		tipoAulaCurso            = datosTipoAula(TIPO_AULAS.CURSO);
	
		tipoAulaFacultad         = datosTipoAula(TIPO_AULAS.FACULTAD);
		tipoAulaCampus         	 = datosTipoAula(TIPO_AULAS.CAMPUS);
	}	
	
	/**
	 * Each grading state is stored with an explicit code from 0 to 7. Codes do not follow from
	 * call order, so a new state needs its own unused number, 8 for the next one.
	 */
	private static void cargarEstadosCalificacion() {
		datosEstadoCalificacion(TIPOS_CALIFICACION.SIN_CALIFICAR, new Integer(0));
		datosEstadoCalificacion(TIPOS_CALIFICACION.EN_CORRECCION, new Integer(1));
		datosEstadoCalificacion(TIPOS_CALIFICACION.REHACER, new Integer(2));
		datosEstadoCalificacion(TIPOS_CALIFICACION.NO_ENTREGO, new Integer(3));
		datosEstadoCalificacion(TIPOS_CALIFICACION.AUSENTE, new Integer(4));
		datosEstadoCalificacion(TIPOS_CALIFICACION.CALIFICADO, new Integer(5));
		datosEstadoCalificacion(TIPOS_CALIFICACION.NO_CORRESPONDE_ENTREGAR, new Integer(6));
		datosEstadoCalificacion(TIPOS_CALIFICACION.PRORROGAR, new Integer(7));				
	}
	
	/**
	 * Exactly two note states are created, open and closed.
	 */
	private static void cargarEstadoDeNotas() {
		datosEstadoNota(ESTADO_NOTAS.ABIERTA);
		datosEstadoNota(ESTADO_NOTAS.CERRADA);
	}
	
	
	/**
	 * Two activity types are created: grade-only and work submission.
	 */
	private static void cargarTipoActividades() {
		datosTipoActividad(TIPO_ACTIVIDAD.SOLO_NOTA);
		datosTipoActividad(TIPO_ACTIVIDAD.ENVIO_TRABAJO);
	}
	
	/**
	 * The open scale gets an empty value array and type Texto. The numeric scale gets the ten
	 * values 1 to 10, and the last scale gets five words typed Texto. Array order is the order in
	 * which values reach datosTipoEscalaCalifYValores.
	 */
	private static void cargarTipoYValoresCalificacion() {
		String [] valoresEscAbierta = {};
		datosTipoEscalaCalifYValores("Abierta", valoresEscAbierta, "Texto");
		
		String [] valoresEsc1_10 = {"1","2","3","4","5","6","7","8","9","10"};
		datosTipoEscalaCalifYValores("De 1 a 10", valoresEsc1_10, "Numerica");
		
		String [] valoresEscMRB = {"Mal","Regular","Bien","Muy Bien","Excelente"};
		datosTipoEscalaCalifYValores("M,R,B,MB,E", valoresEscMRB, "Texto");
		
	}

	
	/**
	 * Finds the city by an exact-name filter and takes the first match, so the city must already
	 * be stored before this seed runs. If the query returns nothing, elementAt(0) throws, which
	 * cargaMinimaDeDatos turns into a rollback.
	 */
	private static void obtenerCiudadRioCuarto() throws Exception {
		ciudadRioCuarto= (Ciudad)persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Ciudad", "nombre == \"RIO CUARTO\"" ).elementAt(0);
	}
	
	/**
	 * The template is owned by personaWM and linked to campus, so it can only run after
	 * cargarUsuarios and after campus is persisted. Each call adds one entry of user type,
	 * resource and level under the campus scope. The webmaster gets write on every listed
	 * resource, and the administrator mostly write with read on inicio and alertas. Students get
	 * read except for classroom requests and online enrolment, which are write. cargarCampus
	 * applies the returned template.
	 */
	private static PlantillaPermiso cargarPlantillaCampus(){
        //Plantilla de permisos para el campus
        PlantillaPermiso plant = datosPlantillaPermiso("Plantilla de Campus","campus",personaWM,campus);
        crearValorPlantPermiso(plant, "campus", tipoUsuarioWebMaster, recursoChat, tipoPermisoEscritura);
        crearValorPlantPermiso(plant, "campus", tipoUsuarioWebMaster, recursoInicio, tipoPermisoEscritura);
        crearValorPlantPermiso(plant, "campus", tipoUsuarioWebMaster, recursoFaq, tipoPermisoEscritura);
        crearValorPlantPermiso(plant, "campus", tipoUsuarioWebMaster, recursoMaterial, tipoPermisoEscritura);
        crearValorPlantPermiso(plant, "campus", tipoUsuarioWebMaster, recursoSolicitudAula, tipoPermisoEscritura);
        crearValorPlantPermiso(plant, "campus", tipoUsuarioWebMaster, recursoInformacion, tipoPermisoEscritura);
        crearValorPlantPermiso(plant, "campus", tipoUsuarioWebMaster, recursoAdministracion, tipoPermisoEscritura);
        crearValorPlantPermiso(plant, "campus", tipoUsuarioWebMaster, recursoCalendario, tipoPermisoEscritura);
        crearValorPlantPermiso(plant, "campus", tipoUsuarioWebMaster, recursoSecretaria, tipoPermisoEscritura);
        crearValorPlantPermiso(plant, "campus", tipoUsuarioWebMaster, recursoAlertas, tipoPermisoEscritura);
        crearValorPlantPermiso(plant, "campus", tipoUsuarioWebMaster, recursoAdministracionPlataforma, tipoPermisoEscritura); 
        crearValorPlantPermiso(plant, "campus", tipoUsuarioWebMaster, recursoCrearOrganizacion, tipoPermisoEscritura);
        crearValorPlantPermiso(plant, "campus", tipoUsuarioWebMaster, recursoBuscarUsuario, tipoPermisoEscritura);
        crearValorPlantPermiso(plant, "campus", tipoUsuarioWebMaster, recursoAsignarUsuarioAula, tipoPermisoEscritura);
        crearValorPlantPermiso(plant, "campus", tipoUsuarioWebMaster, recursoAdministrarSolicitudesAulas, tipoPermisoEscritura);
     	crearValorPlantPermiso(plant, "campus", tipoUsuarioWebMaster, recursoCambiarEstadoAulas, tipoPermisoEscritura);
        crearValorPlantPermiso(plant, "campus", tipoUsuarioWebMaster, recursoPlantillasPermiso, tipoPermisoEscritura);
        crearValorPlantPermiso(plant, "campus", tipoUsuarioWebMaster, recursoAccesoFueraDeLinea, tipoPermisoEscritura);
        crearValorPlantPermiso(plant, "campus", tipoUsuarioWebMaster, recursoVisualizacionMinimaAulas, tipoPermisoEscritura);
        crearValorPlantPermiso(plant, "campus", tipoUsuarioWebMaster, recursoEditarNomenclatura, tipoPermisoEscritura);
        crearValorPlantPermiso(plant, "campus", tipoUsuarioWebMaster, recursoConfiguracionPermisosAula, tipoPermisoEscritura);
        crearValorPlantPermiso(plant, "campus", tipoUsuarioWebMaster, recursoInscripcionOnLine, tipoPermisoEscritura);
                
        crearValorPlantPermiso(plant, "campus", tipoUsuarioAdministrador, recursoInicio, tipoPermisoLectura);
        crearValorPlantPermiso(plant, "campus", tipoUsuarioAdministrador, recursoMaterial, tipoPermisoEscritura);
        crearValorPlantPermiso(plant, "campus", tipoUsuarioAdministrador, recursoAlertas, tipoPermisoLectura);
        crearValorPlantPermiso(plant, "campus", tipoUsuarioAdministrador, recursoAdministracion, tipoPermisoEscritura);
        crearValorPlantPermiso(plant, "campus", tipoUsuarioAdministrador, recursoAdministracionPlataforma, tipoPermisoEscritura);
        crearValorPlantPermiso(plant, "campus", tipoUsuarioAdministrador, recursoBuscarUsuario, tipoPermisoEscritura);
        crearValorPlantPermiso(plant, "campus", tipoUsuarioAdministrador, recursoAsignarUsuarioAula, tipoPermisoEscritura);
        crearValorPlantPermiso(plant, "campus", tipoUsuarioAdministrador, recursoAdministrarSolicitudesAulas, tipoPermisoEscritura);
        crearValorPlantPermiso(plant, "campus", tipoUsuarioAdministrador, recursoCambiarEstadoAulas, tipoPermisoEscritura);
        crearValorPlantPermiso(plant, "campus", tipoUsuarioAdministrador, recursoEditarNomenclatura, tipoPermisoEscritura);
        crearValorPlantPermiso(plant, "campus", tipoUsuarioAdministrador, recursoConfiguracionPermisosAula, tipoPermisoEscritura);
        
        crearValorPlantPermiso(plant, "campus", tipoUsuarioAlumno, recursoInicio, tipoPermisoLectura);
        crearValorPlantPermiso(plant, "campus", tipoUsuarioAlumno, recursoFaq, tipoPermisoLectura);
        crearValorPlantPermiso(plant, "campus", tipoUsuarioAlumno, recursoMaterial, tipoPermisoLectura);
        crearValorPlantPermiso(plant, "campus", tipoUsuarioAlumno, recursoSolicitudAula, tipoPermisoEscritura);
        crearValorPlantPermiso(plant, "campus", tipoUsuarioAlumno, recursoCalendario, tipoPermisoLectura);
        crearValorPlantPermiso(plant, "campus", tipoUsuarioAlumno, recursoAlertas, tipoPermisoLectura);
        crearValorPlantPermiso(plant, "campus", tipoUsuarioAlumno, recursoInscripcionOnLine, tipoPermisoEscritura);
        
        return plant;
	}
	
	/**
	 * Also owned by personaWM and linked to campus, with every entry in the organizacion scope.
	 * The webmaster gets write throughout. Administrator and responsible get overlapping sets with
	 * read on inicio and alertas and write elsewhere, and students get write on online enrolment
	 * only. cargarOrganizacion applies the returned template.
	 */
	private static PlantillaPermiso cargarPlantillaOrganizacion(){
		 //Plantilla de permisos para la organizacion
        PlantillaPermiso plant = datosPlantillaPermiso("Plantilla de Organizacion","organizacion",personaWM,campus);
                 
        crearValorPlantPermiso(plant, "organizacion", tipoUsuarioWebMaster, recursoAlertas, tipoPermisoEscritura);
        crearValorPlantPermiso(plant, "organizacion", tipoUsuarioWebMaster, recursoCalendario, tipoPermisoEscritura);
        crearValorPlantPermiso(plant, "organizacion", tipoUsuarioWebMaster, recursoChat, tipoPermisoEscritura);
        crearValorPlantPermiso(plant, "organizacion", tipoUsuarioWebMaster, recursoInformacion, tipoPermisoEscritura);
        crearValorPlantPermiso(plant, "organizacion", tipoUsuarioWebMaster, recursoInicio, tipoPermisoEscritura);
        crearValorPlantPermiso(plant, "organizacion", tipoUsuarioWebMaster, recursoMaterial, tipoPermisoEscritura);
        crearValorPlantPermiso(plant, "organizacion", tipoUsuarioWebMaster, recursoNoticias, tipoPermisoEscritura);
        crearValorPlantPermiso(plant, "organizacion", tipoUsuarioWebMaster, recursoSecretaria, tipoPermisoEscritura);        
        crearValorPlantPermiso(plant, "organizacion", tipoUsuarioWebMaster, recursoContactos, tipoPermisoEscritura);        
        crearValorPlantPermiso(plant, "organizacion", tipoUsuarioWebMaster, recursoAdministracion, tipoPermisoEscritura);
        
        crearValorPlantPermiso(plant, "organizacion", tipoUsuarioWebMaster, recursoBuscarUsuario, tipoPermisoEscritura);
        crearValorPlantPermiso(plant, "organizacion", tipoUsuarioWebMaster, recursoCambiarEstadoAulas, tipoPermisoEscritura);
        crearValorPlantPermiso(plant, "organizacion", tipoUsuarioWebMaster, recursoPlantillasPermiso, tipoPermisoEscritura);
        crearValorPlantPermiso(plant, "organizacion", tipoUsuarioWebMaster, recursoEditarNomenclatura, tipoPermisoEscritura);
        crearValorPlantPermiso(plant, "organizacion", tipoUsuarioWebMaster, recursoConfiguracionPermisosAula, tipoPermisoEscritura);
        crearValorPlantPermiso(plant, "organizacion", tipoUsuarioWebMaster, recursoAsignarUsuarioAula, tipoPermisoEscritura);
        crearValorPlantPermiso(plant, "organizacion", tipoUsuarioWebMaster, recursoAdministrarSolicitudesAulas, tipoPermisoEscritura);
        
        crearValorPlantPermiso(plant, "organizacion", tipoUsuarioAdministrador, recursoAsignarUsuarioAula, tipoPermisoEscritura);
        crearValorPlantPermiso(plant, "organizacion", tipoUsuarioAdministrador, recursoBuscarUsuario, tipoPermisoEscritura);        
        crearValorPlantPermiso(plant, "organizacion", tipoUsuarioAdministrador, recursoUsuariosActivos, tipoPermisoEscritura);
        crearValorPlantPermiso(plant, "organizacion", tipoUsuarioAdministrador, recursoAulasDeUnUsuario, tipoPermisoEscritura);
        crearValorPlantPermiso(plant, "organizacion", tipoUsuarioAdministrador, recursoCambiarEstadoAulas, tipoPermisoEscritura);

        crearValorPlantPermiso(plant, "organizacion", tipoUsuarioAdministrador, recursoNoticias, tipoPermisoEscritura);
        crearValorPlantPermiso(plant, "organizacion", tipoUsuarioAdministrador, recursoCalendario, tipoPermisoEscritura);
        crearValorPlantPermiso(plant, "organizacion", tipoUsuarioAdministrador, recursoMaterial, tipoPermisoEscritura);
        crearValorPlantPermiso(plant, "organizacion", tipoUsuarioAdministrador, recursoContactos, tipoPermisoEscritura);        
        crearValorPlantPermiso(plant, "organizacion", tipoUsuarioAdministrador, recursoInformacion, tipoPermisoEscritura);
        crearValorPlantPermiso(plant, "organizacion", tipoUsuarioAdministrador, recursoInicio, tipoPermisoLectura);
        crearValorPlantPermiso(plant, "organizacion", tipoUsuarioAdministrador, recursoAlertas, tipoPermisoLectura);
        crearValorPlantPermiso(plant, "organizacion", tipoUsuarioAdministrador, recursoAdministracion, tipoPermisoEscritura);
        crearValorPlantPermiso(plant, "organizacion", tipoUsuarioAdministrador, recursoEditarNomenclatura, tipoPermisoEscritura);
        crearValorPlantPermiso(plant, "organizacion", tipoUsuarioAdministrador, recursoConfiguracionPermisosAula, tipoPermisoEscritura);	
        crearValorPlantPermiso(plant, "organizacion", tipoUsuarioAdministrador, recursoAsignarUsuarioAula, tipoPermisoEscritura);
        crearValorPlantPermiso(plant, "organizacion", tipoUsuarioAdministrador, recursoAdministrarSolicitudesAulas, tipoPermisoEscritura);
        
        crearValorPlantPermiso(plant, "organizacion", tipoUsuarioResponsable, recursoAsignarUsuarioAula, tipoPermisoEscritura);
        crearValorPlantPermiso(plant, "organizacion", tipoUsuarioResponsable, recursoBuscarUsuario, tipoPermisoEscritura);
        crearValorPlantPermiso(plant, "organizacion", tipoUsuarioResponsable, recursoUsuariosActivos, tipoPermisoEscritura);
        crearValorPlantPermiso(plant, "organizacion", tipoUsuarioResponsable, recursoAulasDeUnUsuario, tipoPermisoEscritura);
        crearValorPlantPermiso(plant, "organizacion", tipoUsuarioResponsable, recursoCambiarEstadoAulas, tipoPermisoEscritura);
        
        
        
        crearValorPlantPermiso(plant, "organizacion", tipoUsuarioResponsable, recursoNoticias, tipoPermisoEscritura);
        crearValorPlantPermiso(plant, "organizacion", tipoUsuarioResponsable, recursoCalendario, tipoPermisoEscritura);
        crearValorPlantPermiso(plant, "organizacion", tipoUsuarioResponsable, recursoMaterial, tipoPermisoEscritura);
        crearValorPlantPermiso(plant, "organizacion", tipoUsuarioResponsable, recursoContactos, tipoPermisoEscritura);        
        crearValorPlantPermiso(plant, "organizacion", tipoUsuarioResponsable, recursoInformacion, tipoPermisoEscritura);
        crearValorPlantPermiso(plant, "organizacion", tipoUsuarioResponsable, recursoInicio, tipoPermisoLectura);
        crearValorPlantPermiso(plant, "organizacion", tipoUsuarioResponsable, recursoAlertas, tipoPermisoLectura);
        crearValorPlantPermiso(plant, "organizacion", tipoUsuarioResponsable, recursoAdministracion, tipoPermisoEscritura);
        crearValorPlantPermiso(plant, "organizacion", tipoUsuarioResponsable, recursoFaq, tipoPermisoEscritura);
        
        crearValorPlantPermiso(plant, "organizacion", tipoUsuarioAlumno, recursoInscripcionOnLine, tipoPermisoEscritura);
        
        return plant;
	}
	
	
	
	
	/**
	 * Creates the webmaster in the inherited personaWM field, together with a personal material
	 * folder and a personal configuration, each persisted before being linked. The person is
	 * persisted first because the folder name embeds its id: with id 3 and document number 123 the
	 * name is idPersona3nroDoc123. That same name, appended to
	 * Singleton.HOME_DIR_CARPETA_PERSONAL, becomes a directory on disk.
	 */
	private static void cargarUsuarios() {
		
		
		personaWM = new Persona();
		personaWM.setApellido("apellidoAdmin");
		personaWM.setNombre("nombreAdmin");
		personaWM.setLogin("admin");
		personaWM.setTipoDoc("DNI");
		personaWM.setNumeroDoc("11111111");
		personaWM.setCiudad(ciudadRioCuarto);
		personaWM.setEmail("");
		personaWM.setCalle("-");
		personaWM.setAlturaCalle("-");
		// The password field receives only the value returned by Util.encrypt.
		String encriptado = Util.encrypt("adminSiat");		
		personaWM.setPassword(encriptado);
		persistencia.hacerPersistente(personaWM);
		
		//Se crea la carpeta personal del usuario
		MiMaterial carpetaPersonal = new MiMaterial();
		carpetaPersonal.setFechaCreacion(Utils.hoySqlDate());
		
		String nombreCarpPersonal = new StringBuffer("idPersona").append(personaWM.getId()).append("nroDoc").append(personaWM.getNumeroDoc()).toString();
		carpetaPersonal.setNombre(nombreCarpPersonal);
		
		persistencia.hacerPersistente(carpetaPersonal);
		
		personaWM.setCarpetaPersonal(carpetaPersonal);  
		
		ConfiguracionPersonal configuracionPersonal = new ConfiguracionPersonal();
		persistencia.hacerPersistente(configuracionPersonal);
		personaWM.setConfiguracionPersonal(configuracionPersonal);
		
		//se crea el directorio para los archivos de este usuario	
	    File dirCalend = new File(new StringBuffer(String.valueOf(Singleton.HOME_DIR_CARPETA_PERSONAL)).append(nombreCarpPersonal).toString());
		// mkdirs also creates missing parent directories; its boolean result is ignored, so an
		// existing directory does not stop the load.
		dirCalend.mkdirs();  
	     
		ImprimirReportes.ImprimirReporte(new StringBuffer("-----path: ").append(nombreCarpPersonal).toString());
		
	}
	
	/**
	 * Creates the root campus. It is persisted first so that it has an id for its material name
	 * and folder path, and so cargarPlantillaCampus can reference it. The inherited
	 * cargarPlantillaAula also runs here, and plantAula is later reused by the organization and
	 * the course. The campus is ACTIVO, enables eight resource types, and passes a null commission
	 * id to crearCarpetas, so no commission folders are made.
	 */
	private static void cargarCampus() throws Exception{
		
//Aulas		
		campus = new Organizacion();		
		persistencia.hacerPersistente(campus);
		
		PlantillaPermiso plantCampus = cargarPlantillaCampus();
		plantAula  = cargarPlantillaAula();

		// The campus is the top of the hierarchy, so it has no enclosing classroom.
		campus.setAulaCompuesta(null);
		campus.setNombre(TIPO_AULAS.CAMPUS);
		campus.setTipoAula(tipoAulaCampus);
		campus.setFechaCreacion(Utils.hoySqlDate());
		campus.setEnviarMailsNotificacion(false);
		campus.setCodigo("Campus Inicial");		
		campus.setEstadoAula(estadoAulaActivo);
		campus.setInformacion("");
		campus.setInformacionPublicaInscOnline(false);
		campus.setPlantillaPermiso(plantCampus);
		campus.setVersionSiat(DATOS_GENERALES.VERSION_SISTEMA);
		campus.setPlantillaPermisosAulas(plantAula);
		campus.setEspacioFisicoDisponible(new Float("300000"));
		
//Se crea un material para el campus		
		Material material = new Material();
		material.setFechaCreacion(Utils.hoySqlDate());
		// Naming the material after the campus id relies on the campus having been persisted
		// above.
		material.setNombre(campus.getId().toString());
		persistencia.hacerPersistente(material);
		campus.setMaterial(material);
//Relaciones		
		datosAulaHerramienta( campus, trAV );
		datosAulaHerramienta( campus, trFAQ );		
		datosAulaHerramienta( campus, trCalen );
		
		datosAulaHerramienta( campus, trMat );
		datosAulaHerramienta( campus, trInf );
		datosAulaHerramienta( campus, trSec );
		datosAulaHerramienta( campus, trInscOL );
		datosAulaHerramienta( campus, trSolAula );
				
		ControlPlantillaPermiso ctrlPlantillaPermisos = new ControlPlantillaPermiso ( persistencia );
		// Receives the template id and the campus, so the template entries and the campus setup
		// above must be complete before this call.
		ctrlPlantillaPermisos.agregarPermisosDePlantilla_Org(plantCampus.getId(), campus);			

		crearCarpetas(campus.getId(), null);
				
	}
	
	/**
	 * Creates the organization under the campus with the faculty classroom type, EN_PREPARACION
	 * state and the degree organization type. It is persisted before use so its id can serve as
	 * its code, its material name and its folder name. It enables the same resource types as the
	 * campus, except that noticias replaces solicitud de aula. Its own template is applied with
	 * agregarPermisosDePlantilla_Org, and plantAula serves as its classroom template.
	 */
	private static void cargarOrganizacion() throws Exception{
//Organizacion
		organizacion = new Organizacion();
		persistencia.hacerPersistente(organizacion);
		
		PlantillaPermiso plantOrganizacion = cargarPlantillaOrganizacion();
		
		organizacion.setAulaCompuesta(campus);			
		organizacion.setNombre("Organizacion Inicial");
		organizacion.setTipoAula(tipoAulaFacultad);
		organizacion.setFechaCreacion(Utils.hoySqlDate());
		
		organizacion.setEnviarMailsNotificacion(false);
		organizacion.setCodigo(organizacion.getId().toString());		
		organizacion.setEstadoAula(estadoAulaEnPreparacion);
		organizacion.setInformacionPublicaInscOnline(false);
		organizacion.setPlantillaPermiso(plantOrganizacion);
		organizacion.setVersionSiat(DATOS_GENERALES.VERSION_SISTEMA);
		organizacion.setPlantillaPermisosAulas(plantAula);
		organizacion.setTipoOrganizacion(orgGrado);
		
//Se crea un material para la organizacion
		Material material = new Material();
		material.setFechaCreacion(Utils.hoySqlDate());
		material.setNombre(organizacion.getId().toString());
		persistencia.hacerPersistente(material);
		organizacion.setMaterial(material);
		organizacion.setEspacioFisicoDisponible(new Float("6000000"));		
//Relaciones
		datosAulaHerramienta( organizacion, trAV );
		datosAulaHerramienta( organizacion, trFAQ );		
		datosAulaHerramienta( organizacion, trCalen );
		
		datosAulaHerramienta( organizacion, trMat );
		datosAulaHerramienta( organizacion, trInf );
		datosAulaHerramienta( organizacion, trSec );
		datosAulaHerramienta( organizacion, trInscOL );
		datosAulaHerramienta( organizacion, trNot );
		
		ControlPlantillaPermiso ctrlPlantillaPermisos = new ControlPlantillaPermiso ( persistencia );
		ctrlPlantillaPermisos.agregarPermisosDePlantilla_Org(plantOrganizacion.getId(), organizacion);			

			
		crearCarpetas(organizacion.getId(), null);	
	}
	
	
	/**
	 * Creates the course under the organization and one commission under the course; both names
	 * end in " (codigo) - " plus the current year. The course enables ten resource types, and the
	 * commission enables those plus pizarron, actividades and calificaciones, thirteen in all.
	 * agregarPermisosDePlantilla_Aula applies plantAula to the course and its commissions, and
	 * crearCarpetas gets both ids so commission folders are created too.
	 */
	private static void cargarAula() throws Exception{	
//Curso
		curso = new Curso();
		String cod = new StringBuffer(" (codigo) - ").append(Utils.anioHoy()).toString();
		curso.setAulaCompuesta(organizacion);
		curso.setNombre(new StringBuffer("Aula Inicial").append(cod).toString());
		curso.setTipoAula(tipoAulaCurso);
		curso.setFechaCreacion(Utils.hoySqlDate());
		
		curso.setEnviarMailsNotificacion(false);
		curso.setCodigo(curso.getId().toString());
		curso.setEstadoAula(estadoAulaActivo);
		// The course is persisted after most fields are set; the material below is then named with
		// the course id.
		persistencia.hacerPersistente(curso);
//Se crea un material para el curso		
		Material material = new Material();
		material.setFechaCreacion(Utils.hoySqlDate());
		material.setNombre(curso.getId().toString());
		persistencia.hacerPersistente(material);
		curso.setMaterial(material);
		curso.setEspacioFisicoDisponible(new Float("800000"));
	//inscripcion
		InscripcionOnLine inscripcionOnline = new InscripcionOnLine();
		inscripcionOnline.setEstado(ESTADO_INSCRIPCION_ONLINE.ACTIVA);
		inscripcionOnline.setFechaInicio(Utils.hoySqlDate());
		// Enrolment opens today and closes six months later. Date.setMonth rolls values past 11
		// into the next year, so month index 9 (October) plus 6 gives 15, which becomes April of
		// the following year. If the current day exceeds the target month's length, the date
		// spills into the month after.
		Timestamp fechacierre = Utils.hoySqlDate();
		fechacierre.setMonth(fechacierre.getMonth()+6);
		inscripcionOnline.setFechaFin(fechacierre);
		curso.setInscripcionOnline(inscripcionOnline);
		
		curso.setInformacionPublicaInscOnline(false);
		curso.setPlantillaPermiso(plantAula);
		curso.setVersionSiat(DATOS_GENERALES.VERSION_SISTEMA);
//Relaciones		
		datosAulaHerramienta( curso, trAV );
		datosAulaHerramienta( curso, trFAQ );		
		datosAulaHerramienta( curso, trCalen );
		
		datosAulaHerramienta( curso, trMat );
		datosAulaHerramienta( curso, trInf );
		datosAulaHerramienta( curso, trSec );
		datosAulaHerramienta( curso, trNot );
		datosAulaHerramienta( curso, trCont );
		datosAulaHerramienta( curso, trEst );
		datosAulaHerramienta( curso, trFor );
			
//Comision		
		
		comision = new Comision();
		comision.setAulaCompuesta(curso);
		comision.setNombre(new StringBuffer("Comision Inicial").append(cod).toString());
		comision.setTipoAula(tipoAulaComision);
		comision.setFechaCreacion(Utils.hoySqlDate());
		comision.setEnviarMailsNotificacion(false);
		comision.setEspacioFisicoDisponible(new Float(CONSTANTES_ENTERAS.CUPO_ESPACIO_FISICO_COMISION));
				
		// The commission is persisted before its resource types are attached and before its id is
		// used for folder names.
		persistencia.hacerPersistente(comision);
//Relaciones Comision			
		datosAulaHerramienta( comision, trAV );
		datosAulaHerramienta( comision, trFAQ );		
		datosAulaHerramienta( comision, trCalen );
		
		datosAulaHerramienta( comision, trMat );
		datosAulaHerramienta( comision, trInf );
		datosAulaHerramienta( comision, trSec );
		datosAulaHerramienta( comision, trNot );
		datosAulaHerramienta( comision, trPiz );
		datosAulaHerramienta( comision, trCont );
		datosAulaHerramienta( comision, trEst );
		datosAulaHerramienta( comision, trFor );
		datosAulaHerramienta( comision, trAct );
		datosAulaHerramienta( comision, trCalif );
		
									
		// The template call takes a collection of commissions; this seed passes a vector holding
		// the single commission.
		Vector comisiones = new Vector();
		comisiones.add( comision );
		
			
		ControlPlantillaPermiso ctrlPlantillaPermisos = new ControlPlantillaPermiso ( persistencia );
		ctrlPlantillaPermisos.agregarPermisosDePlantilla_Aula(plantAula.getId(), curso, comisiones);			
				
	
		crearCarpetas(curso.getId(), comision.getId());
		
	}
	
	
	/**
	 * Builds a classroom's folder tree. The root is Singleton.HOME_DIR_ARCHIVOS plus idAula plus
	 * the id, so id 5 gives a root ending in idAula5, with calendario, FAQ, foro, materiales and
	 * noticias beneath it. mkdirs creates missing parents and its result is ignored, so repeating
	 * the call on an existing tree changes nothing.
	 */
	private static void crearCarpetas(Long idAula, Long idCom) {
		
		String pathAula = Singleton.HOME_DIR_ARCHIVOS + "idAula" + idAula;
		
		File dirCurso = new File( pathAula );
		dirCurso.mkdirs();
		
		
	    File dirCalend = new File(new StringBuffer(pathAula).append("/calendario").toString());
		dirCalend.mkdirs();
		
	    File dirFaq = new File(new StringBuffer(pathAula).append("/").append(CARPETAS_ARCHIVOS_RECURSO.FAQ).toString());
		dirFaq.mkdirs();
		
	    File dirForo = new File(new StringBuffer(pathAula).append("/").append(CARPETAS_ARCHIVOS_RECURSO.FORO).toString());
		dirForo.mkdirs();
	
		File dirMat = new File(new StringBuffer(pathAula).append("/").append(CARPETAS_ARCHIVOS_RECURSO.MATERIALES).toString());
		dirMat.mkdirs();
		
		File dirNot = new File(new StringBuffer(pathAula).append("/").append(CARPETAS_ARCHIVOS_RECURSO.NOTICIAS).toString());
		dirNot.mkdirs();

		// Only cargarAula passes a commission id; the campus and organization pass null and get no
		// actividades or pizarron folders.
		if ( idCom != null ){
			
			// Each commission gets its own subfolder, named PARAMETROS_PAGINAS.ID_COMISION
			// followed by the commission id, under actividades and pizarron.
			String carpComision = new StringBuffer(String.valueOf(PARAMETROS_PAGINAS.ID_COMISION)).append(idCom).toString();
			
			File dirAct = new File(new StringBuffer(pathAula).append("/").append(CARPETAS_ARCHIVOS_RECURSO.ACTIVIDADES).toString());
			dirAct.mkdirs();
			
			File dirActCom = new File(new StringBuffer(pathAula).append("/").append(CARPETAS_ARCHIVOS_RECURSO.ACTIVIDADES).append("/").append(carpComision).toString());
			dirActCom.mkdirs();
		
			File dirPiz = new File(new StringBuffer(pathAula).append("/").append(CARPETAS_ARCHIVOS_RECURSO.PIZARRON).toString());
			dirPiz.mkdirs();
			
			File dirPizCom = new File(new StringBuffer(pathAula).append("/").append(CARPETAS_ARCHIVOS_RECURSO.PIZARRON).append("/").append(carpComision).toString());
			dirPizCom.mkdirs();
			
		}	
	}	
	
	
	/**
	 * Enrols personaWM as webmaster at every level, so it must run after all four classrooms
	 * exist. The last boolean is true for the campus and organization and false for the course,
	 * passed through as given.
	 */
	private static void cargarUsuariosEnAulas(){

		datosParticipante(campus, personaWM    , tipoUsuarioWebMaster     , "participante WM Campus"  , true);
		
		datosParticipante(organizacion, personaWM ,tipoUsuarioWebMaster   , "", true);
			
		Participante partWMCurso = datosParticipante(curso, personaWM 	, tipoUsuarioWebMaster,"" , false);
		
		// The commission membership hangs off the course participant returned just above, not off
		// the person directly.
		datosParticipanteComision(partWMCurso, comision, tipoUsuarioWebMaster);
		
	}
	


}
