/*
 * Seeds an empty database with the fixed catalogue rows, then builds one initial webmaster person,
 * a campus, an organization under it, a course under that and one commission under the course,
 * together with their permission templates and their folders on disk. cargaMinimaDeDatos is the
 * only public entry point and calls every loader in a fixed order, because later loaders read
 * static fields that earlier ones fill: categories, permission levels, user types, resource types,
 * resources, classroom states and types, the city, the person and the classrooms themselves. All
 * database work goes through the inherited persistencia helpers and is committed once at the end,
 * or rolled back when any step throws. The caller receives only a status text.
 */
package liberacion;

import comun.ImprimirReportes;
import comun.constantes.CONSTANTES_ENTERAS;
import comun.constantes.TEXTOS;
import comun.constantes.TIPO_PERMISOS;
import comun.constantes.TIPO_RECURSO;
import comun.constantes.TIPO_USUARIOS;

import persistencia.dominio.CategoriaUsuario;
import persistencia.dominio.Ciudad;
import persistencia.dominio.Comision;
import persistencia.dominio.ValorCalificacion;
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
import comun.constantes.CARPETAS_ARCHIVOS_RECURSO;
import comun.constantes.DATOS_GENERALES;
import comun.constantes.ESTADOS_INTEGRACION;
import comun.constantes.ESTADO_AULAS;
import comun.constantes.ESTADO_GRUPOS;
import comun.constantes.ESTADO_INSCRIPCION_ONLINE;
import comun.constantes.ESTADO_NOTAS;
import comun.constantes.PARAMETROS_PAGINAS;
import comun.constantes.RECURSOS;
import comun.constantes.TIPOS_CALIFICACION;
import comun.constantes.TIPO_ACTIVIDAD;
import comun.constantes.TIPO_AULAS;
import comun.constantes.TIPO_EXCLUSION;
import comun.constantes.TIPO_GRUPOS;
import comun.constantes.TIPO_LICENCIAS;
import java.io.File;
import java.sql.Timestamp;
import java.util.Vector;
import persistencia.dominio.ConfiguracionPersonal;
import persistencia.dominio.InscripcionOnLine;
import persistencia.dominio.Material;
import persistencia.dominio.MaterialAdicional;
import persistencia.dominio.MiMaterial;
import persistencia.dominio.Participante;
import persistencia.dominio.Software;
import server.Singleton;
import server.general.Util;
import server.secretaria.aula.ControlPlantillaPermiso;
import utils.Utils;

/**
 * Preloads the base data of the database, keeping the created entities in static fields
 * so that later loading steps can refer to them.
 */

public class CargaDatosEveliaCompleto extends CargaDatos {
	
	/**
	 * NINGUNO level created by cargarTipoPermiso; the templates in this class grant only the
	 * Lectura and Escritura levels, which are assigned next to it.
	 */
	private static TipoPermiso tipoPermisoNinguno=null;
	/**
	 * The three user categories; cargarTiposUsuario hangs every user type on one of them, and
	 * cargarRecursoCategoriaUsuario links every resource to all three, so cargarCategoriaTUsuario
	 * has to run before both.
	 */
	private static CategoriaUsuario categTUAlumno=null;
	private static CategoriaUsuario categTUEqDoc=null;
	private static CategoriaUsuario categTUAdmin=null;
	/**
	 * User types kept for the template and enrolment steps; they stay null until
	 * cargarTiposUsuario runs, so that loader must precede cargarCampus, cargarOrganizacion and
	 * cargarUsuariosEnAulas.
	 */
	private static TipoUsuario tipoUsuarioTutor=null;
	private static TipoUsuario tipoUsuarioVeedor=null;
	private static TipoUsuario tipoUsuarioAdministradorMateriales=null;
	private static TipoUsuario tipoUsuarioDirector=null;
	private static TipoUsuario tipoUsuarioLector=null;
	private static TipoUsuario tipoUsuarioAsesor=null;
	private static TipoUsuario tipoUsuarioCoordinador=null;
	private static TipoUsuario tipoUsuarioSecretarioAcademico=null;
	private static TipoUsuario tipoUsuarioLiderGrupo=null;
	private static TipoUsuario tipoUsuarioLiderSuplenteGrupo=null;
	private static TipoUsuario tipoUsuarioParticipanteInvitadoInteresado=null;
	private static TipoUsuario tipoUsuarioParticipante=null;
	private static TipoUsuario tipoUsuarioPublico=null;
	/**
	 * Resource types set by cargarTipoRecursos; cargarRecursos passes them as the owner of each
	 * Recurso, and the classroom loaders pass them to datosAulaHerramienta to attach them to a
	 * classroom.
	 */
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
	/**
	 * Resources set by cargarRecursos; both permission templates pair them with user types, so
	 * they must exist before cargarCampus builds the first template.
	 */
	private static Recurso recursoEnviarActividadesYVerCalificaciones=null;
	private static Recurso recursoCalificacionesVistaAlumnos=null;
	private static Recurso recursoCorreccionExamen=null;
	private static Recurso recursoEvaluaciones=null;
	private static Recurso recursoGestionAutoExamen=null;
	private static Recurso recursoGestionCuestionario=null;
	private static Recurso recursoGestionExamen=null;
	private static Recurso recursoRealizarAutoExamen=null;
	private static Recurso recursoRealizarCuestionario=null;
	private static Recurso recursoRealizarExamen=null;
	private static Recurso recursoMaterialAdicional=null;
	private static Recurso recursoSoftware=null;
	private static Recurso recursoBibliografia=null;
	private static Recurso recursoEnlaces=null;
	private static Recurso recursoAdministracionPlataforma=null;
	private static Recurso recursoCrearOrganizacion=null;
	private static Recurso recursoAgregarUsuario=null;
	private static Recurso recursoAsignarUsuarioAula=null;
	private static Recurso recursoUsuariosActivos=null;
	private static Recurso recursoAulasDeUnUsuario=null;
	private static Recurso recursoAdministrarSolicitudesAulas=null;
	private static Recurso recursoAdministrarSolicitudesClaves=null;
	private static Recurso recursoCambiarEstadoAulas=null;
	private static Recurso recursoCrearComisiones=null;
	private static Recurso recursoPlantillasPermiso=null;
	private static Recurso recursoGrupos=null;
	private static Recurso recursoAdministracionGrupos=null;
	private static Recurso recursoConfiguracionGrupos=null;
	private static Recurso recursoAnotador=null;
	private static Recurso recursoGestionIntegrantes=null;
	private static Recurso recursoSolicitud=null;
	private static Recurso recursoSecretariaGrupo=null;
	private static Recurso recursoMaterialesCompartidos=null;
	private static Recurso recursoMisMateriales=null;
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
	/**
	 * Only the grado organization type is kept, because it is the one given to the initial
	 * organization.
	 */
	private static TipoOrganizacion orgGrado=null;
	/**
	 * Classroom types kept for the hierarchy: the campus, organization, course and commission each
	 * get a different one.
	 */
	private static TipoAula tipoAulaGrupo=null;
	private static TipoAula tipoAulaComision=null;
	private static TipoAula tipoAulaCurso=null;
	private static TipoAula tipoAulaFacultad=null;
	private static TipoAula tipoAulaCampus=null;
	/**
	 * Only two of the nine states are kept: the campus and the course start Activo, while the
	 * organization starts En preparacion.
	 */
	private static EstadoAula estadoAulaEnPreparacion=null;
	private static EstadoAula estadoAulaActivo=null;
	/**
	 * City read from existing data by obtenerCiudadRioCuarto and set on the initial person, so the
	 * Ciudad table must already hold a row with that name before the load starts.
	 */
	private static Ciudad ciudadRioCuarto;
	/**
	 * Middle and lower levels of the classroom chain; cargarUsuariosEnAulas reads them to enrol
	 * the webmaster at each level.
	 */
	private static Organizacion organizacion=null;
	private static persistencia.dominio.Curso curso=null;
	private static Comision comision=null;
	/**
	 * Classroom permission template created inside cargarCampus and reused by the organization and
	 * the course, so cargarCampus must run before cargarOrganizacion and cargarAula.
	 */
	private static PlantillaPermiso plantAula=null;
	
	
	/**
	 * Runs every loader as one unit of work and returns a status text: the success text when all
	 * steps finish and the commit runs, otherwise the error text after a rollback. The call order
	 * is a dependency order, since each step reads static fields filled by earlier ones; moving a
	 * step up makes it pass nulls into the datos* helpers. Exceptions are printed and swallowed,
	 * so the caller learns about a failure only from the returned text.
	 */
	public static String cargaMinimaDeDatos(){
		// Gets exactly one of the two status texts appended, depending on which branch finishes.
		String mensaje = "";
		try {
			// Has to come before any datos* call, because every later step writes through the
			// inherited persistence helpers.
			initPersistencia();
			// Progress markers go to the report log through ImprimirReportes, apart from the final
			// marker, which goes to standard output.
			ImprimirReportes.ImprimirReporte("=======================INICIO PRECARGA DE DATOS==========================");
			// General data rows that have no dependencies on the catalogue come first.
			cargarDatosIniciales();
			// Categories must exist before cargarTiposUsuario, which passes them to every
			// datosTipoUsuario call.
			cargarCategoriaTUsuario();
			cargarTipoPermiso();
			// Fills the user type fields that the templates and the enrolment step read later.
			cargarTiposUsuario();
			// Resource types must be created before cargarRecursos, which uses each one as the
			// owner of its resources.
			cargarTipoRecursos();
			cargarRecursos();
			// Classroom states are needed later for the campus, organization and course.
			cargarEstadoAulas();
			cargarEstadoSolicitudAula();
			cargarTipoDeOrganizacion();
			// Classroom types are needed later for every level of the hierarchy.
			cargarTiposDeAulas();
			cargarEstadosCalificacion();
			cargarEstadoDeNotas();
			cargarTipoActividades();
			cargarTipoYValoresCalificacion();
			// Lists Recurso objects through the persistence layer, so it has to follow
			// cargarRecursos to find them.
			cargarRecursoCategoriaUsuario();
			cargarLicencias();
			cargarTiposDeGrupos();
			cargarEstadoIntegracion();
			cargarTiposExclusiones();
			// Looks up an existing city by name; when none matches, elementAt(0) on the empty
			// Vector throws ArrayIndexOutOfBoundsException and the whole load rolls back before
			// any person is created.
			obtenerCiudadRioCuarto();
			// The person must exist before the templates, which take personaWM as owner; the
			// campus must exist before the organization, which is its child, and it also creates
			// plantAula; the organization must exist before the course; enrolment needs all of
			// them.
			cargarUsuarios();
			cargarCampus();
			cargarOrganizacion();
			cargarAula();
			cargarUsuariosEnAulas();
			// Reached only when every loader above returned without throwing.
			System.out.println("\n =======================TERMINO LA CARGA DE LA BD==========================");
			// Single commit for all the work above; nothing is committed when an earlier step
			// throws.
			commit();
			mensaje += TEXTOS.ACTUALIZACION_DE_DATOS_EXITOSA;
		} catch (Exception ee) {
			// Any exception from any loader lands here, including unchecked ones such as a missing
			// city or a failed cast.
			ee.printStackTrace();			
			ImprimirReportes.ImprimirReporte("======================TA TODO MAL, HACIENDO ROLLBACK==========================");
			// Discards the uncommitted database work of this run.
			rollback();	
			mensaje += TEXTOS.ERROR;
		} 
		// Only the text is returned; the exception is printed but not rethrown.
		return mensaje;
	}
	
	/**
	 * Loads the two general data groups through inherited helpers before any catalogue row is
	 * created.
	 */
	private static void cargarDatosIniciales(){
		datosAccesoSiat();
		datosDatosGenerales();
	}

		
	/**
	 * Creates the three permission levels. Lectura and Escritura are the only levels that the
	 * campus and organization templates grant.
	 */
	private static void cargarTipoPermiso(){
		tipoPermisoNinguno=datosTipoPermiso(TIPO_PERMISOS.NINGUNO);
		tipoPermisoLectura=datosTipoPermiso(TIPO_PERMISOS.LECTURA);
		tipoPermisoEscritura=datosTipoPermiso(TIPO_PERMISOS.ESCRITURA);
	}
	
	/**
	 * Each category gets a distinct number, 1 to 3, passed with its name to
	 * datosCategoriaTUsuario.
	 */
	private static void cargarCategoriaTUsuario(){
		categTUAdmin=datosCategoriaTUsuario("Administrador",1);
		categTUAlumno=datosCategoriaTUsuario("Estudiante",2);
		categTUEqDoc=datosCategoriaTUsuario("Equipo docente",3);
	}
	
	/**
	 * Creates every user type under its category, with five boolean flags passed in order to
	 * datosTipoUsuario. Going by the calls, the last flag is true only for the webmaster, the four
	 * group roles and the public user, and the monitor type is the only one with all five flags
	 * false.
	 */
	private static void cargarTiposUsuario(){
		//Tipos de usuario de la categoria 1 Administrador
		tipoUsuarioAdministrador=datosTipoUsuario(categTUAdmin,TIPO_USUARIOS.ADMINISTRADOR,TIPO_USUARIOS.ADMINISTRADOR,true,true,true,true,false);
		// Administrador de materiales shares the Administrador category but is granted nothing in
		// either template built in this class.
		tipoUsuarioAdministradorMateriales=datosTipoUsuario(categTUAdmin,TIPO_USUARIOS.ADMINISTRADOR_MATERIALES,TEXTOS.ADMINISTRADORES,true,true,true,true,false);
		//Tipos de usuario de la categoria 2 Alumno
		tipoUsuarioAlumno=datosTipoUsuario(categTUAlumno,TIPO_USUARIOS.ALUMNO,TEXTOS.ALUMNOS,true,true,true,true,false);
		//Tipos de usuario de la categoria 3 Equipo Docente 
		tipoUsuarioAsesor=datosTipoUsuario(categTUEqDoc,TIPO_USUARIOS.ASESOR_PEDAGOGICO,TIPO_USUARIOS.ASESOR_PEDAGOGICO,true,true,true,true,false);
		// Colaborador, Docente, Invitado, Responsable and Tutor have the first two flags false;
		// Coordinador has only the first one false; Asesor, Director, Lector, Secretario academico
		// and Veedor have the first four true. Some types pass the type constant itself as the
		// second argument, others a plural text constant.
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
		//Tipo de usuario Monitor SIAT: lo buscan los permisos de los grupos (CreaPermisosGrupo); no se habilita en ningun nivel
		datosTipoUsuario(categTUAdmin,TIPO_USUARIOS.MONITOR_SIAT,TEXTOS.MONITORES_SIAT,false,false,false,false,false);
		//Tipo de usuario participante en grupo
		tipoUsuarioLiderGrupo=datosTipoUsuario(categTUAlumno,TIPO_USUARIOS.LIDER,TIPO_USUARIOS.LIDER,false,false,
				false,false,true);
		// The group roles belong to the student category and share one flag pattern: only the last
		// flag is true.
		tipoUsuarioLiderSuplenteGrupo=datosTipoUsuario(categTUAlumno,TIPO_USUARIOS.LIDER_SUPLENTE
				,TIPO_USUARIOS.LIDER_SUPLENTE,false,false,false,false,true);
		// Participante follows the same pattern as the two leader roles above it.
		tipoUsuarioParticipante=datosTipoUsuario(categTUAlumno,TIPO_USUARIOS.PARTICIPANTE
				,TIPO_USUARIOS.PARTICIPANTE,false,false,false,false,true);
		// Invitado o interesado follows the same pattern as the other group roles.
		tipoUsuarioParticipanteInvitadoInteresado=datosTipoUsuario(categTUAlumno
				,TIPO_USUARIOS.PARTICIPANTE_INVITADO_O_INTERESADO,TIPO_USUARIOS.PARTICIPANTE_INVITADO_O_INTERESADO,
				false,false,false,false,true);
		// The public user has all five flags true and is granted read access to six campus
		// resources in cargarPlantillaCampus.
		tipoUsuarioPublico=datosTipoUsuario(categTUAlumno
				,TIPO_USUARIOS.USUARIO_PUBLICO,TIPO_USUARIOS.USUARIO_PUBLICO,
				true,true,true,true,true);
	}
	
		
	/**
	 * Creates the 24 resource types. The integer after the description runs from 1 to 24 in call
	 * order; eleven booleans follow, two before the text argument and nine after it, and the text
	 * is Opcional, Fijo or empty. Their meaning is defined by datosTipoRecurso.
	 */
	private static void cargarTipoRecursos(){
		// Noticias is the only type whose nine trailing booleans are true, true, false, true, true
		// and then four false.
		trNot=datosTipoRecurso(TIPO_RECURSO.NOTICIAS,"Permite comunicar novedades sobre la asignatura.",1,true,true,"Opcional",true,true,false,true,true,false,false,false, false);
		trPiz=datosTipoRecurso(TIPO_RECURSO.PIZARRON,"Es el espacio didáctico para las explicaciones y el desarrollo de contenido en las comisiones.",2,true,false,"",true,false,false,true,false,false,false,false,true);
		trFAQ=datosTipoRecurso(TIPO_RECURSO.FAQ,"Conteste las preguntas más habituales de sus alumnos en un solo lugar.",3,true,false,"",true,true,true,true,true,true,false,false,false);
		trCalen=datosTipoRecurso(TIPO_RECURSO.CALENDARIO,"Informe de fechas y eventos importantes sobre su asignatura.",4,true,true,"Opcional",true,true,true,true,true,true,true,true,false);
		// Materiales and Informacion share the text Fijo and the same trailing pattern, six true
		// followed by three false.
		trMat=datosTipoRecurso(TIPO_RECURSO.MATERIALES,"Suba archivos como documentos de texto,imagenes,programas,etc.",5,true,true,"Fijo",true,true,true,true,true,true,false,false,false);
		trCont=datosTipoRecurso(TIPO_RECURSO.CONTACTOS,"Visualizar información de sus alumnos, comunicarse con ellos, y además, permita que los alumnos se conozcan y comuniquen entre si.",6,true,true,"Opcional",true,true,false,true,true,false,false,false,false);
		trAct=datosTipoRecurso(TIPO_RECURSO.ACTIVIDADES,"Habilita el envio y recepción de actividades a través del aula virtual.",7,true,false,"",true,false,false,true,false,false,true,true,true);
		// Calificaciones has an empty description and its first two flags false, unlike
		// Actividades before it; the commission still gets it as a tool in cargarAula.
		trCalif=datosTipoRecurso(TIPO_RECURSO.CALIFICACIONES,"",8,false,false,"",false,false,false,true,false,false,false,true,true);
		trEst=datosTipoRecurso(TIPO_RECURSO.ESTADISTICAS,"Obtenga información sobre el uso del aula virtual que hacen sus alumnos.",9,true,true,"",true,false,false,true,false,false,false,false,false);
		trInf=datosTipoRecurso(TIPO_RECURSO.INFORMACION,"Use esta herramienta para agregar información sobre su asignatura.",10,true,true,"Fijo",true,true,true,true,true,true,false,false,false);
		trFor=datosTipoRecurso(TIPO_RECURSO.FORO,"Habilitando los foros puede crear y moderar discusiones online entre la clase.",11,true,true,"",true,true,false,true,true,false,true,true,false);
		trEva=datosTipoRecurso(TIPO_RECURSO.EVALUACIONES,"Habilita la generación y realización de examenes, autoexamenes y cuestionarios de manera on-line a través del aula vitual.",12,false,false,"",true,true,false,true,true,false,false,false,false);
		trGpo=datosTipoRecurso(TIPO_RECURSO.GRUPO,"Permite establecer grupos de trabajo con los alumnos que integran el aula.",13,false,false,"",true,false,false,true,false,false,false,false,false);
		// The three group sub-types, secretaria, integraciones and anotador, differ only in name
		// and number: empty description and just the seventh and eighth trailing flags true.
		trGrSecr=datosTipoRecurso(TIPO_RECURSO.GRUPO_SECRETARIA,"",14,false,false,"",false,false,false,false,false,false,true,true,false);
		trGrInte=datosTipoRecurso(TIPO_RECURSO.GRUPO_INTEGRACIONES,"",15,false,false,"",false,false,false,false,false,false,true,true,false);
		trGrAnot=datosTipoRecurso(TIPO_RECURSO.GRUPO_ANOTADOR,"",16,false,false,"",false,false,false,false,false,false,true,true,false);
		// Secretaria is the owner of most administrative resources created in cargarRecursos.
		trSec=datosTipoRecurso(TIPO_RECURSO.SECRETARIA,"Habilita funcionalidades de gestión general del aula.",17,false,false,"",false,false,false,true,true,true,false,false,false);
		trInscOL=datosTipoRecurso(TIPO_RECURSO.INSCRIPCION_ONLINE,"",18,false,false,"",false,true,true,false,true,true,false,false,false);
		trSolAula=datosTipoRecurso(TIPO_RECURSO.SOLICITUD_AULA,"",19,false,false,"",false,false,true,false,false,true,false,false,false);
		// Administracion, Aula virtual and Chat have every boolean false and an empty text;
		// Actualizaciones is the same apart from its description.
		trAdm=datosTipoRecurso(TIPO_RECURSO.ADMINISTRACION,"",20,false,false,"",false,false,false,false,false,false,false,false,false);
		trAV=datosTipoRecurso(TIPO_RECURSO.AULA_VIRTUAL,"",21,false,false,"",false,false,false,false,false,false,false,false,false);
		trCha=datosTipoRecurso(TIPO_RECURSO.CHAT,"",22,false,false,"",false,false,false,false,false,false,false,false,false);
		trActu=datosTipoRecurso(TIPO_RECURSO.ACTUALIZACIONES,"Permite visualizar las ultimas actualizaciones efectuadas.",23,false,false,"",false,false,false,false,false,false,false,false,false);
		// Last type, number 24; the course and the commission attach it in cargarAula, while the
		// campus and the organization do not.
		trVideo=datosTipoRecurso(TIPO_RECURSO.VIDEOCONFERENCIAS,"Videoconferencia EDUNET Meet Jitsi",24,true,true,"",true,false,false,true,false,false,false,false,false);
	}

	

    
/*
 * Keeps every resource type and resource in static fields, so one set is shared by all callers in
 * the same class loader. cargarRecursos fills the Recurso fields from the TipoRecurso fields.
 */
	// Crea cada recurso con su tipo de recurso mediante datosRecurso
	private static void cargarRecursos(){
		// Each call passes the owning type, the name constant, an optional Long number and five
		// booleans. The Long is null for many administrative resources, and the non-null values do
		// not follow call order: Actividades gets 7 while Noticias, created later, gets 1.
		recursoActividades = datosRecurso(trAct, RECURSOS.ACTIVIDADES, 7L, false, false, false, true, true);            		
		recursoEnviarActividadesYVerCalificaciones = datosRecurso(trAct, RECURSOS.ENVIAR_ACTIVIDADES_Y_VER_CALIFICACIONES, 8L, false, false, false, true,true);
		recursoRecibirYEvaluarActividades = datosRecurso(trAct, RECURSOS.RECIBIR_Y_EVALUAR_ACTIVIDADES, 9L, false, false,false, true, true);
		recursoEvaluarActividades = datosRecurso(trAct, RECURSOS.EVALUAR_ACTIVIDADES, 10L, false, false, false, true, true);
		recursoCrearActividades= datosRecurso(trAct, RECURSOS.CREAR_ACTIVIDADES, 11L, false, false, false, true, true);		
		// The two Calificaciones views belong to trCalif rather than trAct, although they use the
		// same five flags as the Actividades resources above.
		recursoCalificacionesVistaAlumnos= datosRecurso(trCalif, RECURSOS.CALIFICACIONES_VISTA_ALUMNO, 109L, false, false, false, true, true);	
		recursoCalificacionesVistaTutor= datosRecurso(trCalif, RECURSOS.CALIFICACIONES_VISTA_TUTOR, 110L, false, false, false, true,true);		    
		// Secretaria and Alertas are owned by trAdm, not by trSec like the administrative
		// resources further down; the two differ only in the last flag.
		recursoSecretaria = datosRecurso (trAdm,  RECURSOS.SECRETARIA, 103L, true,true,true,true, false);	    
		recursoAlertas = datosRecurso (trAdm,  RECURSOS.ALERTAS, 105L, true,true,true,true, true);		
		// Visualizacion minima and Acceso fuera de linea have no number and only the first flag
		// true.
		recursoVisualizacionMinimaAulas = datosRecurso(trAdm, RECURSOS.VISUALIZACION_MINIMA_AULAS, null, true, false, false, false,false);	    	    		
		recursoAccesoFueraDeLinea = datosRecurso(trAdm, RECURSOS.ACCESO_FUERA_DE_LINEA, null, true, false, false, false, false);
		recursoNoticias = datosRecurso (trNot,  RECURSOS.NOTICIAS, 1L, true,true,true,true, false);	    
		recursoPizarron = datosRecurso (trPiz, RECURSOS.PIZARRON, 2L, false,false,false,true, false);	    
		recursoFaq = datosRecurso (trFAQ, RECURSOS.FAQ,3L, true,true,true,true, false);	    
		recursoCalendario = datosRecurso (trCalen, RECURSOS.CALENDARIO, 4L,  true,true,true,true, false);	    
		recursoContactos = datosRecurso (trCont,  RECURSOS.CONTACTOS, 6L, false,true,true,true, false);	    
		recursoInformacion = datosRecurso (trInf,  RECURSOS.INFORMACION, 13L, true,true,true,true, false);	    	   
		recursoChat = datosRecurso (trCha, RECURSOS.CHAT, 90L, false,false,false,false, false);	    
		// Inicio is the only resource of the aula virtual type and has all five flags true.
		recursoInicio = datosRecurso (trAV, RECURSOS.INICIO, 91L,  true,true,true,true, true);	    
		// Solicitud de aula has only the first flag true and is later written by the campus
		// template for most listed user types.
		recursoSolicitudAula = datosRecurso (trSolAula,  RECURSOS.SOLICITUD_DE_AULA, 104L, true,false,false,false, false);	    	    		
		recursoInscripcionOnLine = datosRecurso(trInscOL, RECURSOS.INSCRIPCION_ON_LINE, 122L, true,true,false,false, false);
		recursoActualizaciones = datosRecurso(trActu, RECURSOS.ACTUALIZACIONES, null, true, false, false, false, false);
		recursoEstadisticas = datosRecurso (trEst,  RECURSOS.ESTADISTICAS, 12L, false,false,true,true, false);	    	    		
		recursoEstadisticasAcceso = datosRecurso (trEst,  RECURSOS.ESTADISTICAS_ACCESO, 93L, false,false,true,true, false);	    	    				
		recursoSeguimiento = datosRecurso (trEst,  RECURSOS.SEGUIMIENTO, 107L, false,false,true,true, false);	    			
		// All eight evaluation resources share trEva and one flag pattern, false followed by four
		// true, numbered 18 to 25.
		recursoEvaluaciones = datosRecurso (trEva, RECURSOS.EVALUACIONES, 18L, false,true,true,true, false);	    	    
		recursoGestionExamen = datosRecurso (trEva, RECURSOS.GESTION_EXAMEN, 19L, false,true,true,true, false);	    	    
		recursoCorreccionExamen = datosRecurso (trEva, RECURSOS.CORRECCION_EXAMEN, 20L, false,true,true,true, false);	    	    
		recursoRealizarExamen = datosRecurso (trEva, RECURSOS.REALIZAR_EXAMEN, 21L, false,true,true,true, false);	    	    
		recursoGestionAutoExamen = datosRecurso (trEva, RECURSOS.GESTION_AUTOEXAMEN, 22L, false,true,true, true,false);	    	    
		recursoRealizarAutoExamen = datosRecurso (trEva, RECURSOS.REALIZAR_AUTOEXAMEN, 23L, false,true,true,true, false);	    	    
		recursoGestionCuestionario = datosRecurso (trEva, RECURSOS.GESTION_CUESTIONARIO, 24L, false,true,true,true, false);	    	    
		recursoRealizarCuestionario = datosRecurso (trEva, RECURSOS.REALIZAR_CUESTIONARIO, 25L, false,true,true,true, false);	    			
		// The two forum resources are the only ones of trFor and share the same flags: false, then
		// four true.
		recursoForoOpinion = datosRecurso (trFor,  RECURSOS.FORO_OPINION, 14L, false,true,true,true, true);	    		
		recursoForoAsunto = datosRecurso (trFor,  RECURSOS.FORO_ASUNTO, 15L, false,true,true,true, true);	   
		// Invitacion and Solicitud keep only the last flag true; Grupo also has the third and
		// fourth true; the two group administration resources have no number.
		recursoInvitacion = datosRecurso (trGpo,  RECURSOS.INVITACION, 116L, false,false,false,false, true);		    
		recursoSolicitud = datosRecurso (trGpo,  RECURSOS.SOLICITUD, 117L, false,false,false,false, true);		    
		recursoGrupos = datosRecurso (trGpo,  RECURSOS.GRUPO, 118L, false,false,true,true, true);		    
		recursoAdministracionGrupos = datosRecurso (trGpo,  RECURSOS.ADMINISTRACION_DE_GRUPOS, null, false,false,true,false, true);		    
		recursoConfiguracionGrupos = datosRecurso (trGpo,  RECURSOS.CONFIGURACION_DE_GRUPOS, null, false,false,true,false, true);		    
		// Anotador, Gestion de integrantes and Secretaria de grupo each belong to their own group
		// sub-type and have only the last flag true.
		recursoAnotador = datosRecurso (trGrAnot,  RECURSOS.ANOTADOR, 119L, false,false,false,false, true);		    
		recursoGestionIntegrantes  = datosRecurso (trGrInte,  RECURSOS.GESTION_INTEGRANTES, 115L, false,false,false,false, true);		    
		recursoSecretariaGrupo  = datosRecurso (trGrSecr,  RECURSOS.SECRETARIA_GRUPO, 120L, false,false,false,false, true);		    
		// Material, Bibliografia, Software and Enlaces have the first four flags true; Materiales
		// adicionales has only the third and fourth; Compartidos and Mis materiales have no
		// number.
		recursoMaterial = datosRecurso (trMat,  RECURSOS.MATERIALES, 5L, true, true, true, true, false);	    	    
		recursoBibliografia = datosRecurso (trMat,  RECURSOS.BIBLIOGRAFIA, 98L, true,true,true,true, false);	    	    
		recursoSoftware = datosRecurso (trMat,  RECURSOS.SOFTWARE, 99L,true, true,true,true, false);	    	       
		recursoMaterialAdicional  = datosRecurso (trMat,  RECURSOS.MATERIALES_ADICIONALES, 100L, false,false,true,true, false);	    	            
		recursoEnlaces = datosRecurso (trMat,  RECURSOS.ENLACES, 101L, true,true,true,true, false);	    	    
		recursoMaterialesCompartidos = datosRecurso (trMat,  RECURSOS.MATERIALES_COMPARTIDOS, null, true,true,true,true, false);	    	    
		recursoMisMateriales = datosRecurso (trMat,  RECURSOS.MIS_MATERIALES, null, true,true,true,true, false);	    	    
		// Administracion is the only trSec resource with all four of the first flags true and a
		// number.
		recursoAdministracion = datosRecurso (trSec,  RECURSOS.ADMINISTRACION, 111L, true,true,true,true, false);	    
		recursoAdministracionPlataforma =  datosRecurso (trSec,  RECURSOS.ADMINISTRACION_PLATAFORMA, null, true,false,false,false, false);	   
		recursoAdministrarSolicitudesAulas = datosRecurso (trSec, RECURSOS.ADMINISTRAR_SOLICITUDES_AULAS, null, true,true,false,false,false);
		recursoAdministrarSolicitudesClaves = datosRecurso (trSec, RECURSOS.ADMINISTRAR_SOLICITUDES_CLAVES, null, true,false,false,false,false);	    	            
		// Most trSec resources either have only the first flags set, for campus level work, or
		// only the third and fourth, for course level work.
		recursoAgregarQuitarTipoUsuario = datosRecurso (trSec, RECURSOS.AGREGAR_O_QUITAR_TIPO_DE_USUARIO, null, false,false,true,true,false);	    	            
		
		recursoAsignarAlumnosComisiones = datosRecurso (trSec, RECURSOS.ASIGNAR_ALUMNOS_COMISIONES, null, false,false,true,true, false);	    	    
		recursoAsignarMiembrosEquipoDocente = datosRecurso (trSec, RECURSOS.ASIGNAR_MIEMBROS_EQUIPO_DOCENTE, null, false,false,true,true, false);	    
		recursoAulasDeUnUsuario = datosRecurso (trSec, RECURSOS.AULAS_DE_UN_USUARIO, null, true,true,false,false, false);	    	    
		recursoCambiarEstadoAulas = datosRecurso (trSec, RECURSOS.CAMBIAR_ESTADO_AULAS, null, true,true,false,false, false);	    
		recursoCargaAlumnsoDesdeArchivo = datosRecurso (trSec, RECURSOS.CARGA_ALUMNOS_DESDE_ARCHIVO, null, false,false,true,true, false);	    
		recursoConfiguracionAula = datosRecurso (trSec, RECURSOS.CONFIGURACION_AULA, null, false,false,true,true, false);	    
		recursoConfiguracionPermisosAula = datosRecurso (trSec, RECURSOS.CONFIGURACION_PERMISOS_AULA, null, false,false,true,true, false);	    
		recursoCrearComisiones = datosRecurso (trSec, RECURSOS.CREAR_COMISIONES, null, false,false,true,false, false);	    
		recursoPlantillasPermiso = datosRecurso (trSec, RECURSOS.PLANTILLA_PERMISOS, null, true,true,false,false, false);	    
		recursoListadoAlumnos = datosRecurso (trSec, RECURSOS.LISTADO_ALUMNOS, null, false,false,true,true, false);	    
		recursoUsuariosActivos = datosRecurso (trSec, RECURSOS.USUARIOS_ACTIVOS, null, false,true,false,false, false);	    
		recursoAgregarUsuario = datosRecurso (trSec, RECURSOS.AGREGAR_USUARIO, null, false,false,false,false, false);	    
		recursoAsignarUsuarioAula = datosRecurso (trSec, RECURSOS.ASIGNAR_USUARIO_A_UN_AULA, null, true,true,false,false, false);	    	    
		recursoBuscarUsuario = datosRecurso (trSec, RECURSOS.BUSCAR_USUARIO, null, true,true,false,false, false);	    			    
		recursoCrearOrganizacion = datosRecurso (trSec, RECURSOS.CREAR_ORGANIZACION, null, true,false,false,false, false);	    	    	    
		// Editar nomenclatura and Gestion de recursos are the only trSec resources here with a
		// number besides Administracion.
		recursoEditarNomenclatura = datosRecurso (trSec, RECURSOS.EDITAR_NOMBRES_USUARIOS, 123L, true,true,false,false, false);	    
		recursoGestionRecursos =  datosRecurso(trSec, RECURSOS.GESTION_RECURSOS, 124L, true,false,false,false, false);	    
		
		// Both videoconference resources have no number and only the third and fourth flags true.
		recursoVideoCrearSalas = datosRecurso (trVideo, RECURSOS.CREAR_SALAS, null,false,false,true,true,false);
		recursoVideoVerSalas = datosRecurso (trVideo, RECURSOS.VER_SALAS, null,false,false,true,true,false);
		
		// Gestionar and Unificar usuarios set only the first flag; the campus template grants them
		// in write to the webmaster and the administrator.
		recursoGestionarUsuarios = datosRecurso (trSec, RECURSOS.GESTIONAR_USUARIOS, null, true,false,false,false, false);	    
		recursoUnificarUsuarios  = datosRecurso (trSec, RECURSOS.UNIFICAR_USUARIOS, null, true,false,false,false, false);	    
	
	}

    	
	/**
	 * Creates nine state rows, six classroom states and three group states; only En preparacion
	 * and Activo are kept in fields, because the hierarchy built later uses just those two.
	 */
	private static void cargarEstadoAulas() {
        datosEstadoAula(ESTADO_AULAS.PRE_INSCRIPCION);
        estadoAulaEnPreparacion = datosEstadoAula(ESTADO_AULAS.EN_PREPARACION);
        estadoAulaActivo = datosEstadoAula(ESTADO_AULAS.ACTIVO);
        datosEstadoAula(ESTADO_AULAS.SELECCION);
        datosEstadoAula(ESTADO_AULAS.FINALIZADO);
        datosEstadoAula(ESTADO_AULAS.ELIMINADO);
        // Estados propios de los grupos (Finalizado y Eliminado son los de arriba)
        datosEstadoAula(ESTADO_GRUPOS.VISIBLE);
        datosEstadoAula(ESTADO_GRUPOS.NO_VISIBLE);
        datosEstadoAula(ESTADO_GRUPOS.BORRADOR);
	}

	/**
	 * The four request states are plain literal names, unlike the other loaders, which take names
	 * from constant classes.
	 */
	private static void cargarEstadoSolicitudAula() {
        datosEstadoSolicitudAula("nueva");
        datosEstadoSolicitudAula("estandar");
        datosEstadoSolicitudAula("clonada");
        datosEstadoSolicitudAula("publica");
	}

	/**
	 * Each organization type gets a number from 1 to 4 and an empty third argument; only the grado
	 * type is kept.
	 */
	private static void cargarTipoDeOrganizacion() {
		orgGrado = datosTipoOrganizacion(TIPO_AULAS.ORGANIZACION_GRADO, 1, "");
		datosTipoOrganizacion(TIPO_AULAS.ORGANIZACION_POSGRADO, 2, "");
		datosTipoOrganizacion(TIPO_AULAS.ORGANIZACION_INVESTIGACION_EVALUACION_PROYECTO, 3, "");
		datosTipoOrganizacion(TIPO_AULAS.ESCUELAS_SECUNDARIAS, 4, "");
	}

	/**
	 * Creates the five classroom types; the campus, organization, course and commission each use a
	 * different one.
	 */
	private static void cargarTiposDeAulas() {
		tipoAulaGrupo = datosTipoAula(TIPO_AULAS.GRUPO);
		tipoAulaComision = datosTipoAula(TIPO_AULAS.COMISION);
		tipoAulaCurso = datosTipoAula(TIPO_AULAS.CURSO);
		tipoAulaFacultad = datosTipoAula(TIPO_AULAS.FACULTAD);		
		tipoAulaCampus = datosTipoAula(TIPO_AULAS.CAMPUS);		
	}

	/**
	 * Grading states get the numbers 0 to 7 in call order, passed as Integer objects.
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
		// El valor "Sin calificar" de todas las escalas (ControlActividades.getValorCalificacionFinCalificar).
		ValorCalificacion sinCalificar = new ValorCalificacion();
		// Built directly instead of through a datos* helper; only its name is set before it is
		// persisted.
		sinCalificar.setNombre(TIPOS_CALIFICACION.SIN_CALIFICAR);
		persistencia.hacerPersistente(sinCalificar);
	}

	private static void cargarEstadoDeNotas() {
		datosEstadoNota(ESTADO_NOTAS.ABIERTA);
		datosEstadoNota(ESTADO_NOTAS.CERRADA);
	}

	private static void cargarTipoActividades() {
		datosTipoActividad(TIPO_ACTIVIDAD.SOLO_NOTA);
		datosTipoActividad(TIPO_ACTIVIDAD.ENVIO_TRABAJO);
	}

	/**
	 * Three grading scales: an open text scale, a numeric one from 1 to 10 and a five-word text
	 * one. The empty array for Abierta means the helper receives zero values to add for that
	 * scale.
	 */
	private static void cargarTipoYValoresCalificacion() {
		/*Cargar para Tipo de calificacion*/
		String[] valoresEscAbierta = {};
		datosTipoEscalaCalifYValores("Abierta", valoresEscAbierta, "Texto");
		String[] valoresEsc1_10 = {"1","2","3","4","5","6","7","8","9","10"};
		// Values are passed as strings even for the numeric scale; the third argument marks the
		// scale as Numerica.
		datosTipoEscalaCalifYValores("De 1 a 10", valoresEsc1_10, "Numerica");
		String[] valoresEscMRB = {"Mal","Regular","Bien","Muy Bien","Excelente"};
		datosTipoEscalaCalifYValores("M,R,B,MB,E", valoresEscMRB, "Texto");
	}

	/**
	 * Registers six license variants, each with a code, a description, a small icon path, a large
	 * icon path and a license web address. A failure here reaches the catch in cargaMinimaDeDatos
	 * and rolls the load back.
	 */
	private static void cargarLicencias() throws Exception {
		datosLicenciasMaterial(TIPO_LICENCIAS.BY, TIPO_LICENCIAS.DESC_BY, "imagenes/iconos/cc-by.png", "imagenes/iconos/cc-big-by.png", "http://creativecommons.org/licenses/by/2.5/ar/");
		datosLicenciasMaterial(TIPO_LICENCIAS.BY_NC, TIPO_LICENCIAS.DESC_BY_NC, "imagenes/iconos/cc-by-nc.png", "imagenes/iconos/cc-big-by-nc.png", "http://creativecommons.org/licenses/by-nc/2.5/ar/");
		datosLicenciasMaterial(TIPO_LICENCIAS.BY_NC_ND, TIPO_LICENCIAS.DESC_BY_NC_ND, "imagenes/iconos/cc-by-nc-nd.png", "imagenes/iconos/cc-big-by-nc-nd.png", "http://creativecommons.org/licenses/by-nc-nd/2.5/ar/");
		datosLicenciasMaterial(TIPO_LICENCIAS.BY_NC_SA, TIPO_LICENCIAS.DESC_BY_NC_SA, "imagenes/iconos/cc-by-nc-sa.png", "imagenes/iconos/cc-big-by-nc-sa.png", "http://creativecommons.org/licenses/by-nc-sa/2.5/ar/");
		datosLicenciasMaterial(TIPO_LICENCIAS.BY_ND, TIPO_LICENCIAS.DESC_BY_ND, "imagenes/iconos/cc-by-nd.png", "imagenes/iconos/cc-big-by-nd.png", "http://creativecommons.org/licenses/by-nd/2.5/ar/");
		datosLicenciasMaterial(TIPO_LICENCIAS.BY_SA, TIPO_LICENCIAS.DESC_BY_SA, "imagenes/iconos/cc-by-sa.png", "imagenes/iconos/cc-big-by-sa.png", "http://creativecommons.org/licenses/by-sa/2.5/ar/");
	}

	/**
	 * Creates the three group visibility types by name.
	 */
	private static void cargarTiposDeGrupos() {
		datosTipoGrupo(TIPO_GRUPOS.PUBLICO);
		datosTipoGrupo(TIPO_GRUPOS.PRIVADO);
		datosTipoGrupo(TIPO_GRUPOS.RESTRINGIDO);
	}

	/**
	 * Creates the three integration states by name.
	 */
	private static void cargarEstadoIntegracion() {
		datosEstadoIntegracion(ESTADOS_INTEGRACION.ACEPTADA);
		datosEstadoIntegracion(ESTADOS_INTEGRACION.RECHAZADA);
		datosEstadoIntegracion(ESTADOS_INTEGRACION.SIN_DECIDIR);
	}

	/**
	 * Deja cada recurso cargado visible para las tres categorias de usuario (lo que luego se
	 * edita en la gestion de recursos). Corre despues de cargarRecursos y cargarCategoriaTUsuario.
	 */
	private static void cargarRecursoCategoriaUsuario() throws Exception {
		// Categories are listed in a fixed order, so each resource gets three links, admin first;
		// with 70 resources that would be 210 datosRecursoCategoriaUsr calls, all with true.
		CategoriaUsuario[] categorias = {categTUAdmin, categTUAlumno, categTUEqDoc};
		// The list is fetched by fully qualified class name; moving or renaming Recurso would
		// leave this string stale without a compile error.
		Vector recursos = persistencia.getObjectosPorClase("persistencia.dominio.Recurso");
		for (int r = 0; r < recursos.size(); r++) {
			for (int c = 0; c < categorias.length; c++) {
				// Elements come back untyped from the raw Vector and are cast; any element that is
				// not a Recurso throws ClassCastException and the load rolls back.
				datosRecursoCategoriaUsr((Recurso) recursos.elementAt(r), categorias[c], true);
			}
		}
	}

	/**
	 * Each exclusion type is paired with its plural text constant.
	 */
	private static void cargarTiposExclusiones() {
		datosTipoExclusion(TIPO_EXCLUSION.CURIOSO, TEXTOS.CURIOSOS);
		datosTipoExclusion(TIPO_EXCLUSION.PROHIBIDO, TEXTOS.PROHIBIDOS);
		datosTipoExclusion(TIPO_EXCLUSION.RECHAZADO, TEXTOS.RECHAZADOS);
	}

	/**
	 * Filters on the nombre field with a query string whose quotes are escaped in the Java
	 * literal; only the first match is used when several rows share the name.
	 */
	private static void obtenerCiudadRioCuarto() throws Exception {
        ciudadRioCuarto = (Ciudad)persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Ciudad", "nombre == \"RIO CUARTO\"").elementAt(0);
	}

	
	/**
	 * Builds the campus-level template owned by personaWM and tied to the campus, then adds one
	 * value for each pair of user type and resource, at the level text campus. personaWM and the
	 * campus must already be set: cargarUsuarios runs earlier, and cargarCampus persists the
	 * campus before calling this.
	 */
	private static PlantillaPermiso cargarPlantillaCampus() {
		PlantillaPermiso plant = datosPlantillaPermiso ("Plantilla de Campus", "campus", personaWM, campus);

		// The webmaster gets write access to thirty campus resources; every resource granted to
		// any other type in this template also appears in this list.
		crearValorPlantPermiso (plant, "campus", tipoUsuarioWebMaster, recursoChat, tipoPermisoEscritura);
		crearValorPlantPermiso (plant, "campus", tipoUsuarioWebMaster, recursoInicio, tipoPermisoEscritura);
		crearValorPlantPermiso (plant, "campus", tipoUsuarioWebMaster, recursoFaq, tipoPermisoEscritura);
		crearValorPlantPermiso (plant, "campus", tipoUsuarioWebMaster, recursoMaterial, tipoPermisoEscritura);
		crearValorPlantPermiso (plant, "campus", tipoUsuarioWebMaster, recursoBibliografia, tipoPermisoEscritura);
		crearValorPlantPermiso (plant, "campus", tipoUsuarioWebMaster, recursoMaterialAdicional, tipoPermisoEscritura);
		crearValorPlantPermiso (plant, "campus", tipoUsuarioWebMaster, recursoSolicitudAula, tipoPermisoEscritura);
		crearValorPlantPermiso (plant, "campus", tipoUsuarioWebMaster, recursoInformacion, tipoPermisoEscritura);
		crearValorPlantPermiso (plant, "campus", tipoUsuarioWebMaster, recursoEnlaces, tipoPermisoEscritura);
		crearValorPlantPermiso (plant, "campus", tipoUsuarioWebMaster, recursoAdministracion, tipoPermisoEscritura);
		crearValorPlantPermiso (plant, "campus", tipoUsuarioWebMaster, recursoCalendario, tipoPermisoEscritura);
		crearValorPlantPermiso (plant, "campus", tipoUsuarioWebMaster, recursoSoftware, tipoPermisoEscritura);
		crearValorPlantPermiso (plant, "campus", tipoUsuarioWebMaster, recursoSecretaria, tipoPermisoEscritura);
		crearValorPlantPermiso (plant, "campus", tipoUsuarioWebMaster, recursoAlertas, tipoPermisoEscritura);
		crearValorPlantPermiso (plant, "campus", tipoUsuarioWebMaster, recursoAdministracionPlataforma, tipoPermisoEscritura);
		crearValorPlantPermiso (plant, "campus", tipoUsuarioWebMaster, recursoCrearOrganizacion, tipoPermisoEscritura);
		crearValorPlantPermiso (plant, "campus", tipoUsuarioWebMaster, recursoBuscarUsuario, tipoPermisoEscritura);
		crearValorPlantPermiso (plant, "campus", tipoUsuarioWebMaster, recursoAsignarUsuarioAula, tipoPermisoEscritura);
		crearValorPlantPermiso (plant, "campus", tipoUsuarioWebMaster, recursoAdministrarSolicitudesAulas, tipoPermisoEscritura);
		crearValorPlantPermiso (plant, "campus", tipoUsuarioWebMaster, recursoAdministrarSolicitudesClaves, tipoPermisoEscritura);
		crearValorPlantPermiso (plant, "campus", tipoUsuarioWebMaster, recursoCambiarEstadoAulas, tipoPermisoEscritura);
		crearValorPlantPermiso (plant, "campus", tipoUsuarioWebMaster, recursoPlantillasPermiso, tipoPermisoEscritura);
		crearValorPlantPermiso (plant, "campus", tipoUsuarioWebMaster, recursoAccesoFueraDeLinea, tipoPermisoEscritura);
		crearValorPlantPermiso (plant, "campus", tipoUsuarioWebMaster, recursoVisualizacionMinimaAulas, tipoPermisoEscritura);
		crearValorPlantPermiso (plant, "campus", tipoUsuarioWebMaster, recursoEditarNomenclatura, tipoPermisoEscritura);
		crearValorPlantPermiso (plant, "campus", tipoUsuarioWebMaster, recursoConfiguracionPermisosAula, tipoPermisoEscritura);
		crearValorPlantPermiso (plant, "campus", tipoUsuarioWebMaster, recursoGestionRecursos, tipoPermisoEscritura);
		crearValorPlantPermiso (plant, "campus", tipoUsuarioWebMaster, recursoInscripcionOnLine, tipoPermisoEscritura);
		crearValorPlantPermiso (plant, "campus", tipoUsuarioWebMaster, recursoUnificarUsuarios, tipoPermisoEscritura);
		crearValorPlantPermiso (plant, "campus", tipoUsuarioWebMaster, recursoGestionarUsuarios, tipoPermisoEscritura);

		// Administrador gets 17 entries. Inicio, Bibliografia, Enlaces and Alertas are read-only,
		// and every other listed recurso is write.
		crearValorPlantPermiso (plant, "campus", tipoUsuarioAdministrador, recursoInicio, tipoPermisoLectura);
		// Material, Software and the administrative resources are write for the administrator; the
		// lines that follow cover platform, user and request management.
		crearValorPlantPermiso (plant, "campus", tipoUsuarioAdministrador, recursoMaterial, tipoPermisoEscritura);
		crearValorPlantPermiso (plant, "campus", tipoUsuarioAdministrador, recursoBibliografia, tipoPermisoLectura);
		crearValorPlantPermiso (plant, "campus", tipoUsuarioAdministrador, recursoSoftware, tipoPermisoEscritura);
		crearValorPlantPermiso (plant, "campus", tipoUsuarioAdministrador, recursoEnlaces, tipoPermisoLectura);
		crearValorPlantPermiso (plant, "campus", tipoUsuarioAdministrador, recursoAlertas, tipoPermisoLectura);
		crearValorPlantPermiso (plant, "campus", tipoUsuarioAdministrador,recursoAdministracion, tipoPermisoEscritura);
		crearValorPlantPermiso (plant, "campus", tipoUsuarioAdministrador,recursoAdministracionPlataforma, tipoPermisoEscritura);
		crearValorPlantPermiso (plant, "campus", tipoUsuarioAdministrador,recursoBuscarUsuario, tipoPermisoEscritura);
		crearValorPlantPermiso (plant, "campus", tipoUsuarioAdministrador,recursoAsignarUsuarioAula, tipoPermisoEscritura);
		crearValorPlantPermiso (plant, "campus", tipoUsuarioAdministrador,recursoAdministrarSolicitudesAulas, tipoPermisoEscritura);
		crearValorPlantPermiso (plant, "campus", tipoUsuarioAdministrador,recursoAdministrarSolicitudesClaves, tipoPermisoEscritura);
		crearValorPlantPermiso (plant, "campus", tipoUsuarioAdministrador,recursoCambiarEstadoAulas, tipoPermisoEscritura);
		crearValorPlantPermiso (plant, "campus", tipoUsuarioAdministrador,recursoEditarNomenclatura, tipoPermisoEscritura);
		crearValorPlantPermiso (plant, "campus", tipoUsuarioAdministrador,recursoConfiguracionPermisosAula, tipoPermisoEscritura);
		crearValorPlantPermiso (plant, "campus", tipoUsuarioAdministrador,recursoUnificarUsuarios, tipoPermisoEscritura);
		crearValorPlantPermiso (plant, "campus", tipoUsuarioAdministrador,recursoGestionarUsuarios, tipoPermisoEscritura);
		
		// The student has ten entries: eight read and two write, Solicitud de aula and Inscripcion
		// online.
		crearValorPlantPermiso (plant, "campus", tipoUsuarioAlumno, recursoInicio, tipoPermisoLectura);
		crearValorPlantPermiso (plant, "campus", tipoUsuarioAlumno, recursoFaq, tipoPermisoLectura);
		crearValorPlantPermiso (plant, "campus", tipoUsuarioAlumno, recursoMaterial, tipoPermisoLectura);
		crearValorPlantPermiso (plant, "campus", tipoUsuarioAlumno, recursoBibliografia, tipoPermisoLectura);
		crearValorPlantPermiso (plant, "campus", tipoUsuarioAlumno, recursoSoftware, tipoPermisoLectura);
		crearValorPlantPermiso (plant, "campus", tipoUsuarioAlumno, recursoEnlaces, tipoPermisoLectura);
		crearValorPlantPermiso (plant, "campus", tipoUsuarioAlumno, recursoSolicitudAula,tipoPermisoEscritura);
		crearValorPlantPermiso (plant, "campus", tipoUsuarioAlumno, recursoCalendario, tipoPermisoLectura);
		crearValorPlantPermiso (plant, "campus", tipoUsuarioAlumno, recursoAlertas, tipoPermisoLectura);
		crearValorPlantPermiso (plant, "campus", tipoUsuarioAlumno,recursoInscripcionOnLine, tipoPermisoEscritura);

		// Director and Tutor get identical lists: seven read entries and write on Solicitud de
		// aula.
		crearValorPlantPermiso (plant, "campus", tipoUsuarioDirector, recursoInicio, tipoPermisoLectura);
		crearValorPlantPermiso (plant, "campus", tipoUsuarioDirector, recursoFaq, tipoPermisoLectura);
		crearValorPlantPermiso (plant, "campus", tipoUsuarioDirector, recursoMaterial, tipoPermisoLectura);
		crearValorPlantPermiso (plant, "campus", tipoUsuarioDirector, recursoBibliografia, tipoPermisoLectura);
		crearValorPlantPermiso (plant, "campus", tipoUsuarioDirector, recursoSoftware, tipoPermisoLectura);
		crearValorPlantPermiso (plant, "campus", tipoUsuarioDirector, recursoMaterialAdicional, tipoPermisoLectura);
		crearValorPlantPermiso (plant, "campus", tipoUsuarioDirector, recursoEnlaces, tipoPermisoLectura);
		crearValorPlantPermiso (plant, "campus", tipoUsuarioDirector,recursoSolicitudAula, tipoPermisoEscritura);
		
		// Tutor repeats the Director list entry for entry.
		crearValorPlantPermiso (plant, "campus", tipoUsuarioTutor, recursoInicio, tipoPermisoLectura);
		crearValorPlantPermiso (plant, "campus", tipoUsuarioTutor, recursoFaq, tipoPermisoLectura);
		crearValorPlantPermiso (plant, "campus", tipoUsuarioTutor, recursoMaterial, tipoPermisoLectura);
		crearValorPlantPermiso (plant, "campus", tipoUsuarioTutor, recursoBibliografia, tipoPermisoLectura);
		crearValorPlantPermiso (plant, "campus", tipoUsuarioTutor, recursoSoftware, tipoPermisoLectura);
		crearValorPlantPermiso (plant, "campus", tipoUsuarioTutor, recursoMaterialAdicional, tipoPermisoLectura);
		crearValorPlantPermiso (plant, "campus", tipoUsuarioTutor, recursoEnlaces, tipoPermisoLectura);
		crearValorPlantPermiso (plant, "campus", tipoUsuarioTutor,recursoSolicitudAula, tipoPermisoEscritura);

		// The veedor has four entries, all write, including Inicio, which every other type apart
		// from the webmaster only reads here.
		crearValorPlantPermiso (plant, "campus", tipoUsuarioVeedor, recursoInicio, tipoPermisoEscritura);
		crearValorPlantPermiso (plant, "campus", tipoUsuarioVeedor, recursoSolicitudAula, tipoPermisoEscritura);
		crearValorPlantPermiso (plant, "campus", tipoUsuarioVeedor, recursoAdministracion, tipoPermisoEscritura);
		crearValorPlantPermiso (plant, "campus", tipoUsuarioVeedor, recursoBuscarUsuario, tipoPermisoEscritura);
		
		// The public user gets six read entries and no write.
		crearValorPlantPermiso (plant, "campus", tipoUsuarioPublico, recursoInicio, tipoPermisoLectura);
		crearValorPlantPermiso (plant, "campus", tipoUsuarioPublico, recursoFaq, tipoPermisoLectura);
		crearValorPlantPermiso (plant, "campus", tipoUsuarioPublico, recursoMaterial, tipoPermisoLectura);
		crearValorPlantPermiso (plant, "campus", tipoUsuarioPublico, recursoBibliografia, tipoPermisoLectura);
		crearValorPlantPermiso (plant, "campus", tipoUsuarioPublico, recursoSoftware, tipoPermisoLectura);
		crearValorPlantPermiso (plant, "campus", tipoUsuarioPublico, recursoEnlaces, tipoPermisoLectura);

		// Returned so cargarCampus can set it on the campus and apply it by id.
		return plant;
	}

/*
 * Seeds the permission template that covers the whole site. Each entry pairs one user type, one
 * resource and one permission type. A pair that is not listed gets no entry from this class, so
 * deleting a line leaves that pair out entirely rather than lowering it to Lectura.
 */
	// Carga de plantilla reprentativa de los recursos y permisos para todo el sitema
	private static PlantillaPermiso cargarPlantillaOrganizacion() {
		// Same owner and the same fourth argument, the campus, as the campus template, but with
		// the level text organizacion; the template is applied to the organization in
		// cargarOrganizacion.
		PlantillaPermiso plant = datosPlantillaPermiso("Plantilla de Organizacion", "organizacion", CargaDatosEveliaCompleto.personaWM, CargaDatosEveliaCompleto.campus);
		// WebMaster
		crearValorPlantPermiso(plant, "organizacion", CargaDatosEveliaCompleto.tipoUsuarioWebMaster, CargaDatosEveliaCompleto.recursoAlertas, CargaDatosEveliaCompleto.tipoPermisoEscritura);
		// The webmaster gets twenty-one entries here, all write; Faq is not among them.
		crearValorPlantPermiso(plant, "organizacion", CargaDatosEveliaCompleto.tipoUsuarioWebMaster, CargaDatosEveliaCompleto.recursoCalendario, CargaDatosEveliaCompleto.tipoPermisoEscritura);
		crearValorPlantPermiso(plant, "organizacion", CargaDatosEveliaCompleto.tipoUsuarioWebMaster, CargaDatosEveliaCompleto.recursoChat, CargaDatosEveliaCompleto.tipoPermisoEscritura);
		crearValorPlantPermiso(plant, "organizacion", CargaDatosEveliaCompleto.tipoUsuarioWebMaster, CargaDatosEveliaCompleto.recursoInformacion, CargaDatosEveliaCompleto.tipoPermisoEscritura);
		crearValorPlantPermiso(plant, "organizacion", CargaDatosEveliaCompleto.tipoUsuarioWebMaster, CargaDatosEveliaCompleto.recursoInicio, CargaDatosEveliaCompleto.tipoPermisoEscritura);
		crearValorPlantPermiso(plant, "organizacion", CargaDatosEveliaCompleto.tipoUsuarioWebMaster, CargaDatosEveliaCompleto.recursoMaterial, CargaDatosEveliaCompleto.tipoPermisoEscritura);
		crearValorPlantPermiso(plant, "organizacion", CargaDatosEveliaCompleto.tipoUsuarioWebMaster, CargaDatosEveliaCompleto.recursoBibliografia, CargaDatosEveliaCompleto.tipoPermisoEscritura);
		crearValorPlantPermiso(plant, "organizacion", CargaDatosEveliaCompleto.tipoUsuarioWebMaster, CargaDatosEveliaCompleto.recursoEnlaces, CargaDatosEveliaCompleto.tipoPermisoEscritura);
		crearValorPlantPermiso(plant, "organizacion", CargaDatosEveliaCompleto.tipoUsuarioWebMaster, CargaDatosEveliaCompleto.recursoSoftware, CargaDatosEveliaCompleto.tipoPermisoEscritura);
		crearValorPlantPermiso(plant, "organizacion", CargaDatosEveliaCompleto.tipoUsuarioWebMaster, CargaDatosEveliaCompleto.recursoMaterialAdicional, CargaDatosEveliaCompleto.tipoPermisoEscritura);
		crearValorPlantPermiso(plant, "organizacion", CargaDatosEveliaCompleto.tipoUsuarioWebMaster, CargaDatosEveliaCompleto.recursoNoticias, CargaDatosEveliaCompleto.tipoPermisoEscritura);
		crearValorPlantPermiso(plant, "organizacion", CargaDatosEveliaCompleto.tipoUsuarioWebMaster, CargaDatosEveliaCompleto.recursoSecretaria, CargaDatosEveliaCompleto.tipoPermisoEscritura);
		crearValorPlantPermiso(plant, "organizacion", CargaDatosEveliaCompleto.tipoUsuarioWebMaster, CargaDatosEveliaCompleto.recursoContactos, CargaDatosEveliaCompleto.tipoPermisoEscritura);
		crearValorPlantPermiso(plant, "organizacion", CargaDatosEveliaCompleto.tipoUsuarioWebMaster, CargaDatosEveliaCompleto.recursoAdministracion, CargaDatosEveliaCompleto.tipoPermisoEscritura);
		crearValorPlantPermiso(plant, "organizacion", CargaDatosEveliaCompleto.tipoUsuarioWebMaster, CargaDatosEveliaCompleto.recursoBuscarUsuario, CargaDatosEveliaCompleto.tipoPermisoEscritura);
		crearValorPlantPermiso(plant, "organizacion", CargaDatosEveliaCompleto.tipoUsuarioWebMaster, CargaDatosEveliaCompleto.recursoCambiarEstadoAulas, CargaDatosEveliaCompleto.tipoPermisoEscritura);
		crearValorPlantPermiso(plant, "organizacion", CargaDatosEveliaCompleto.tipoUsuarioWebMaster, CargaDatosEveliaCompleto.recursoPlantillasPermiso, CargaDatosEveliaCompleto.tipoPermisoEscritura);
		crearValorPlantPermiso(plant, "organizacion", CargaDatosEveliaCompleto.tipoUsuarioWebMaster, CargaDatosEveliaCompleto.recursoEditarNomenclatura, CargaDatosEveliaCompleto.tipoPermisoEscritura);
		crearValorPlantPermiso(plant, "organizacion", CargaDatosEveliaCompleto.tipoUsuarioWebMaster, CargaDatosEveliaCompleto.recursoConfiguracionPermisosAula, CargaDatosEveliaCompleto.tipoPermisoEscritura);
		crearValorPlantPermiso(plant, "organizacion", CargaDatosEveliaCompleto.tipoUsuarioWebMaster, CargaDatosEveliaCompleto.recursoAsignarUsuarioAula, CargaDatosEveliaCompleto.tipoPermisoEscritura);
		crearValorPlantPermiso(plant, "organizacion", CargaDatosEveliaCompleto.tipoUsuarioWebMaster, CargaDatosEveliaCompleto.recursoAdministrarSolicitudesAulas, CargaDatosEveliaCompleto.tipoPermisoEscritura);
		// Administrador
		crearValorPlantPermiso(plant, "organizacion", CargaDatosEveliaCompleto.tipoUsuarioAdministrador, CargaDatosEveliaCompleto.recursoAsignarUsuarioAula, CargaDatosEveliaCompleto.tipoPermisoEscritura);
		// The administrator gets twenty entries: read on Inicio and Alertas and write on
		// everything else, including the user and classroom administration resources.
		crearValorPlantPermiso(plant, "organizacion", CargaDatosEveliaCompleto.tipoUsuarioAdministrador, CargaDatosEveliaCompleto.recursoBuscarUsuario, CargaDatosEveliaCompleto.tipoPermisoEscritura);
		crearValorPlantPermiso(plant, "organizacion", CargaDatosEveliaCompleto.tipoUsuarioAdministrador, CargaDatosEveliaCompleto.recursoUsuariosActivos, CargaDatosEveliaCompleto.tipoPermisoEscritura);
		crearValorPlantPermiso(plant, "organizacion", CargaDatosEveliaCompleto.tipoUsuarioAdministrador, CargaDatosEveliaCompleto.recursoAulasDeUnUsuario, CargaDatosEveliaCompleto.tipoPermisoEscritura);
		crearValorPlantPermiso(plant, "organizacion", CargaDatosEveliaCompleto.tipoUsuarioAdministrador, CargaDatosEveliaCompleto.recursoCambiarEstadoAulas, CargaDatosEveliaCompleto.tipoPermisoEscritura);
		crearValorPlantPermiso(plant, "organizacion", CargaDatosEveliaCompleto.tipoUsuarioAdministrador, CargaDatosEveliaCompleto.recursoNoticias, CargaDatosEveliaCompleto.tipoPermisoEscritura);
		crearValorPlantPermiso(plant, "organizacion", CargaDatosEveliaCompleto.tipoUsuarioAdministrador, CargaDatosEveliaCompleto.recursoCalendario, CargaDatosEveliaCompleto.tipoPermisoEscritura);
		crearValorPlantPermiso(plant, "organizacion", CargaDatosEveliaCompleto.tipoUsuarioAdministrador, CargaDatosEveliaCompleto.recursoMaterial, CargaDatosEveliaCompleto.tipoPermisoEscritura);
		crearValorPlantPermiso(plant, "organizacion", CargaDatosEveliaCompleto.tipoUsuarioAdministrador, CargaDatosEveliaCompleto.recursoSoftware, CargaDatosEveliaCompleto.tipoPermisoEscritura);
		crearValorPlantPermiso(plant, "organizacion", CargaDatosEveliaCompleto.tipoUsuarioAdministrador, CargaDatosEveliaCompleto.recursoBibliografia, CargaDatosEveliaCompleto.tipoPermisoEscritura);
		crearValorPlantPermiso(plant, "organizacion", CargaDatosEveliaCompleto.tipoUsuarioAdministrador, CargaDatosEveliaCompleto.recursoEnlaces, CargaDatosEveliaCompleto.tipoPermisoEscritura);
		crearValorPlantPermiso(plant, "organizacion", CargaDatosEveliaCompleto.tipoUsuarioAdministrador, CargaDatosEveliaCompleto.recursoContactos, CargaDatosEveliaCompleto.tipoPermisoEscritura);
		crearValorPlantPermiso(plant, "organizacion", CargaDatosEveliaCompleto.tipoUsuarioAdministrador, CargaDatosEveliaCompleto.recursoInformacion, CargaDatosEveliaCompleto.tipoPermisoEscritura);
		crearValorPlantPermiso(plant, "organizacion", CargaDatosEveliaCompleto.tipoUsuarioAdministrador, CargaDatosEveliaCompleto.recursoInicio, CargaDatosEveliaCompleto.tipoPermisoLectura);
		crearValorPlantPermiso(plant, "organizacion", CargaDatosEveliaCompleto.tipoUsuarioAdministrador, CargaDatosEveliaCompleto.recursoAlertas, CargaDatosEveliaCompleto.tipoPermisoLectura);
		crearValorPlantPermiso(plant, "organizacion", CargaDatosEveliaCompleto.tipoUsuarioAdministrador, CargaDatosEveliaCompleto.recursoAdministracion, CargaDatosEveliaCompleto.tipoPermisoEscritura);
		crearValorPlantPermiso(plant, "organizacion", CargaDatosEveliaCompleto.tipoUsuarioAdministrador, CargaDatosEveliaCompleto.recursoEditarNomenclatura, CargaDatosEveliaCompleto.tipoPermisoEscritura);
		crearValorPlantPermiso(plant, "organizacion", CargaDatosEveliaCompleto.tipoUsuarioAdministrador, CargaDatosEveliaCompleto.recursoConfiguracionPermisosAula, CargaDatosEveliaCompleto.tipoPermisoEscritura);
		crearValorPlantPermiso(plant, "organizacion", CargaDatosEveliaCompleto.tipoUsuarioAdministrador, CargaDatosEveliaCompleto.recursoAsignarUsuarioAula, CargaDatosEveliaCompleto.tipoPermisoEscritura);
		crearValorPlantPermiso(plant, "organizacion", CargaDatosEveliaCompleto.tipoUsuarioAdministrador, CargaDatosEveliaCompleto.recursoAdministrarSolicitudesAulas, CargaDatosEveliaCompleto.tipoPermisoEscritura);
		// Director
		crearValorPlantPermiso(plant, "organizacion", CargaDatosEveliaCompleto.tipoUsuarioDirector, CargaDatosEveliaCompleto.recursoAsignarUsuarioAula, CargaDatosEveliaCompleto.tipoPermisoEscritura);
		// The director gets sixteen entries, eight write and eight read; Software and Contactos
		// are write while most content resources are read.
		crearValorPlantPermiso(plant, "organizacion", CargaDatosEveliaCompleto.tipoUsuarioDirector, CargaDatosEveliaCompleto.recursoBuscarUsuario, CargaDatosEveliaCompleto.tipoPermisoEscritura);
		crearValorPlantPermiso(plant, "organizacion", CargaDatosEveliaCompleto.tipoUsuarioDirector, CargaDatosEveliaCompleto.recursoUsuariosActivos, CargaDatosEveliaCompleto.tipoPermisoEscritura);
		crearValorPlantPermiso(plant, "organizacion", CargaDatosEveliaCompleto.tipoUsuarioDirector, CargaDatosEveliaCompleto.recursoAulasDeUnUsuario, CargaDatosEveliaCompleto.tipoPermisoEscritura);
		crearValorPlantPermiso(plant, "organizacion", CargaDatosEveliaCompleto.tipoUsuarioDirector, CargaDatosEveliaCompleto.recursoCambiarEstadoAulas, CargaDatosEveliaCompleto.tipoPermisoEscritura);
		crearValorPlantPermiso(plant, "organizacion", CargaDatosEveliaCompleto.tipoUsuarioDirector, CargaDatosEveliaCompleto.recursoNoticias, CargaDatosEveliaCompleto.tipoPermisoLectura);
		crearValorPlantPermiso(plant, "organizacion", CargaDatosEveliaCompleto.tipoUsuarioDirector, CargaDatosEveliaCompleto.recursoCalendario, CargaDatosEveliaCompleto.tipoPermisoLectura);
		crearValorPlantPermiso(plant, "organizacion", CargaDatosEveliaCompleto.tipoUsuarioDirector, CargaDatosEveliaCompleto.recursoMaterial, CargaDatosEveliaCompleto.tipoPermisoLectura);
		crearValorPlantPermiso(plant, "organizacion", CargaDatosEveliaCompleto.tipoUsuarioDirector, CargaDatosEveliaCompleto.recursoSoftware, CargaDatosEveliaCompleto.tipoPermisoEscritura);
		crearValorPlantPermiso(plant, "organizacion", CargaDatosEveliaCompleto.tipoUsuarioDirector, CargaDatosEveliaCompleto.recursoBibliografia, CargaDatosEveliaCompleto.tipoPermisoLectura);
		crearValorPlantPermiso(plant, "organizacion", CargaDatosEveliaCompleto.tipoUsuarioDirector, CargaDatosEveliaCompleto.recursoEnlaces, CargaDatosEveliaCompleto.tipoPermisoLectura);
		crearValorPlantPermiso(plant, "organizacion", CargaDatosEveliaCompleto.tipoUsuarioDirector, CargaDatosEveliaCompleto.recursoContactos, CargaDatosEveliaCompleto.tipoPermisoEscritura);
		crearValorPlantPermiso(plant, "organizacion", CargaDatosEveliaCompleto.tipoUsuarioDirector, CargaDatosEveliaCompleto.recursoInformacion, CargaDatosEveliaCompleto.tipoPermisoLectura);
		crearValorPlantPermiso(plant, "organizacion", CargaDatosEveliaCompleto.tipoUsuarioDirector, CargaDatosEveliaCompleto.recursoInicio, CargaDatosEveliaCompleto.tipoPermisoLectura);
		crearValorPlantPermiso(plant, "organizacion", CargaDatosEveliaCompleto.tipoUsuarioDirector, CargaDatosEveliaCompleto.recursoAlertas, CargaDatosEveliaCompleto.tipoPermisoLectura);
		crearValorPlantPermiso(plant, "organizacion", CargaDatosEveliaCompleto.tipoUsuarioDirector, CargaDatosEveliaCompleto.recursoAdministracion, CargaDatosEveliaCompleto.tipoPermisoEscritura);
		// Responsable
		crearValorPlantPermiso(plant, "organizacion", CargaDatosEveliaCompleto.tipoUsuarioResponsable, CargaDatosEveliaCompleto.recursoAsignarUsuarioAula, CargaDatosEveliaCompleto.tipoPermisoEscritura);
		// The responsable gets seventeen entries, read only on Enlaces, Inicio and Alertas, and is
		// the only type in this template with an entry for Faq.
		crearValorPlantPermiso(plant, "organizacion", CargaDatosEveliaCompleto.tipoUsuarioResponsable, CargaDatosEveliaCompleto.recursoBuscarUsuario, CargaDatosEveliaCompleto.tipoPermisoEscritura);
		crearValorPlantPermiso(plant, "organizacion", CargaDatosEveliaCompleto.tipoUsuarioResponsable, CargaDatosEveliaCompleto.recursoUsuariosActivos, CargaDatosEveliaCompleto.tipoPermisoEscritura);
		crearValorPlantPermiso(plant, "organizacion", CargaDatosEveliaCompleto.tipoUsuarioResponsable, CargaDatosEveliaCompleto.recursoAulasDeUnUsuario, CargaDatosEveliaCompleto.tipoPermisoEscritura);
		crearValorPlantPermiso(plant, "organizacion", CargaDatosEveliaCompleto.tipoUsuarioResponsable, CargaDatosEveliaCompleto.recursoCambiarEstadoAulas, CargaDatosEveliaCompleto.tipoPermisoEscritura);
		crearValorPlantPermiso(plant, "organizacion", CargaDatosEveliaCompleto.tipoUsuarioResponsable, CargaDatosEveliaCompleto.recursoNoticias, CargaDatosEveliaCompleto.tipoPermisoEscritura);
		crearValorPlantPermiso(plant, "organizacion", CargaDatosEveliaCompleto.tipoUsuarioResponsable, CargaDatosEveliaCompleto.recursoCalendario, CargaDatosEveliaCompleto.tipoPermisoEscritura);
		crearValorPlantPermiso(plant, "organizacion", CargaDatosEveliaCompleto.tipoUsuarioResponsable, CargaDatosEveliaCompleto.recursoMaterial, CargaDatosEveliaCompleto.tipoPermisoEscritura);
		crearValorPlantPermiso(plant, "organizacion", CargaDatosEveliaCompleto.tipoUsuarioResponsable, CargaDatosEveliaCompleto.recursoSoftware, CargaDatosEveliaCompleto.tipoPermisoEscritura);
		crearValorPlantPermiso(plant, "organizacion", CargaDatosEveliaCompleto.tipoUsuarioResponsable, CargaDatosEveliaCompleto.recursoBibliografia, CargaDatosEveliaCompleto.tipoPermisoEscritura);
		crearValorPlantPermiso(plant, "organizacion", CargaDatosEveliaCompleto.tipoUsuarioResponsable, CargaDatosEveliaCompleto.recursoEnlaces, CargaDatosEveliaCompleto.tipoPermisoLectura);
		crearValorPlantPermiso(plant, "organizacion", CargaDatosEveliaCompleto.tipoUsuarioResponsable, CargaDatosEveliaCompleto.recursoContactos, CargaDatosEveliaCompleto.tipoPermisoEscritura);
		crearValorPlantPermiso(plant, "organizacion", CargaDatosEveliaCompleto.tipoUsuarioResponsable, CargaDatosEveliaCompleto.recursoInformacion, CargaDatosEveliaCompleto.tipoPermisoEscritura);
		crearValorPlantPermiso(plant, "organizacion", CargaDatosEveliaCompleto.tipoUsuarioResponsable, CargaDatosEveliaCompleto.recursoInicio, CargaDatosEveliaCompleto.tipoPermisoLectura);
		crearValorPlantPermiso(plant, "organizacion", CargaDatosEveliaCompleto.tipoUsuarioResponsable, CargaDatosEveliaCompleto.recursoAlertas, CargaDatosEveliaCompleto.tipoPermisoLectura);
		crearValorPlantPermiso(plant, "organizacion", CargaDatosEveliaCompleto.tipoUsuarioResponsable, CargaDatosEveliaCompleto.recursoAdministracion, CargaDatosEveliaCompleto.tipoPermisoEscritura);
		crearValorPlantPermiso(plant, "organizacion", CargaDatosEveliaCompleto.tipoUsuarioResponsable, CargaDatosEveliaCompleto.recursoFaq, CargaDatosEveliaCompleto.tipoPermisoEscritura);
		// Veedor
		crearValorPlantPermiso(plant, "organizacion", CargaDatosEveliaCompleto.tipoUsuarioVeedor, CargaDatosEveliaCompleto.recursoAsignarUsuarioAula, CargaDatosEveliaCompleto.tipoPermisoEscritura);
		// The veedor gets sixteen entries: write on the six administration resources and read on
		// all ten content resources.
		crearValorPlantPermiso(plant, "organizacion", CargaDatosEveliaCompleto.tipoUsuarioVeedor, CargaDatosEveliaCompleto.recursoBuscarUsuario, CargaDatosEveliaCompleto.tipoPermisoEscritura);
		crearValorPlantPermiso(plant, "organizacion", CargaDatosEveliaCompleto.tipoUsuarioVeedor, CargaDatosEveliaCompleto.recursoUsuariosActivos, CargaDatosEveliaCompleto.tipoPermisoEscritura);
		crearValorPlantPermiso(plant, "organizacion", CargaDatosEveliaCompleto.tipoUsuarioVeedor, CargaDatosEveliaCompleto.recursoAulasDeUnUsuario, CargaDatosEveliaCompleto.tipoPermisoEscritura);
		crearValorPlantPermiso(plant, "organizacion", CargaDatosEveliaCompleto.tipoUsuarioVeedor, CargaDatosEveliaCompleto.recursoCambiarEstadoAulas, CargaDatosEveliaCompleto.tipoPermisoEscritura);
		crearValorPlantPermiso(plant, "organizacion", CargaDatosEveliaCompleto.tipoUsuarioVeedor, CargaDatosEveliaCompleto.recursoNoticias, CargaDatosEveliaCompleto.tipoPermisoLectura);
		crearValorPlantPermiso(plant, "organizacion", CargaDatosEveliaCompleto.tipoUsuarioVeedor, CargaDatosEveliaCompleto.recursoCalendario, CargaDatosEveliaCompleto.tipoPermisoLectura);
		crearValorPlantPermiso(plant, "organizacion", CargaDatosEveliaCompleto.tipoUsuarioVeedor, CargaDatosEveliaCompleto.recursoMaterial, CargaDatosEveliaCompleto.tipoPermisoLectura);
		crearValorPlantPermiso(plant, "organizacion", CargaDatosEveliaCompleto.tipoUsuarioVeedor, CargaDatosEveliaCompleto.recursoSoftware, CargaDatosEveliaCompleto.tipoPermisoLectura);
		crearValorPlantPermiso(plant, "organizacion", CargaDatosEveliaCompleto.tipoUsuarioVeedor, CargaDatosEveliaCompleto.recursoBibliografia, CargaDatosEveliaCompleto.tipoPermisoLectura);
		crearValorPlantPermiso(plant, "organizacion", CargaDatosEveliaCompleto.tipoUsuarioVeedor, CargaDatosEveliaCompleto.recursoEnlaces, CargaDatosEveliaCompleto.tipoPermisoLectura);
		crearValorPlantPermiso(plant, "organizacion", CargaDatosEveliaCompleto.tipoUsuarioVeedor, CargaDatosEveliaCompleto.recursoContactos, CargaDatosEveliaCompleto.tipoPermisoLectura);
		crearValorPlantPermiso(plant, "organizacion", CargaDatosEveliaCompleto.tipoUsuarioVeedor, CargaDatosEveliaCompleto.recursoInformacion, CargaDatosEveliaCompleto.tipoPermisoLectura);
		crearValorPlantPermiso(plant, "organizacion", CargaDatosEveliaCompleto.tipoUsuarioVeedor, CargaDatosEveliaCompleto.recursoInicio, CargaDatosEveliaCompleto.tipoPermisoLectura);
		crearValorPlantPermiso(plant, "organizacion", CargaDatosEveliaCompleto.tipoUsuarioVeedor, CargaDatosEveliaCompleto.recursoAlertas, CargaDatosEveliaCompleto.tipoPermisoLectura);
		crearValorPlantPermiso(plant, "organizacion", CargaDatosEveliaCompleto.tipoUsuarioVeedor, CargaDatosEveliaCompleto.recursoAdministracion, CargaDatosEveliaCompleto.tipoPermisoEscritura);
		// Alumno
		crearValorPlantPermiso(plant, "organizacion", CargaDatosEveliaCompleto.tipoUsuarioAlumno, CargaDatosEveliaCompleto.recursoInscripcionOnLine, CargaDatosEveliaCompleto.tipoPermisoEscritura);
		// The student's single entry, write on Inscripcion online, comes just before this; user
		// types never mentioned here, such as Tutor or the public user, get no entry in this
		// template.
		return plant;
	}

	/**
	 * Creates the single initial person who owns both templates and is enrolled at every level.
	 * The person is persisted before its id is read for the folder name; then a personal folder
	 * record and an empty personal configuration are persisted and linked, and the matching
	 * directory is made on disk.
	 */
	private static void cargarUsuarios()
	{
		//WebMaster Principal
		personaWM=new Persona();
		// Fixed identity values; the document number also feeds the folder name built below.
		personaWM.setApellido("apellidoAdmin");
		personaWM.setNombre("nombreAdmin");
		personaWM.setLogin("admin");
		personaWM.setTipoDoc("DNI");
		personaWM.setNumeroDoc("11111111");
		personaWM.setCiudad(ciudadRioCuarto);
		// Email is an empty string and the street fields hold a dash, rather than being left null.
		personaWM.setEmail("");
		personaWM.setCalle("-");
		personaWM.setAlturaCalle("-");

		// Only the output of Util.encrypt is set on the person; the plain text is used solely as
		// its argument.
		String encriptado=Util.encrypt("adminSiat");
		personaWM.setPassword(encriptado);

		// Must come before getId is read for the folder name below.
		persistencia.hacerPersistente(personaWM);

		// Asignar Carpeta Personal
		MiMaterial carpetaPersonal=new MiMaterial();
		carpetaPersonal.setFechaCreacion(Utils.hoySqlDate());

		// The name is idPersona, the id, nroDoc and the document number concatenated, e.g. id 1
		// with the document set above gives idPersona1nroDoc11111111; the same string names both
		// the record and the directory.
		String nombreCarpPersonal=
				new StringBuffer("idPersona").append(personaWM.getId()).append("nroDoc").append(personaWM.getNumeroDoc()).toString();
		carpetaPersonal.setNombre(nombreCarpPersonal);

		// The folder record is persisted before it is linked to the person.
		persistencia.hacerPersistente(carpetaPersonal);
		personaWM.setCarpetaPersonal(carpetaPersonal);

		// Asignar Configuracion Personal
		ConfiguracionPersonal configuracionPersonal=new ConfiguracionPersonal();
		// Persisted with no properties set and then linked to the person.
		persistencia.hacerPersistente(configuracionPersonal);
		personaWM.setConfiguracionPersonal(configuracionPersonal);

		// The path is the personal-folder home with the folder name appended directly, with no
		// separator added here, so the folder lands inside that home only when
		// HOME_DIR_CARPETA_PERSONAL ends with one.
		File dirCalend=new File(new StringBuffer(String.valueOf(Singleton.HOME_DIR_CARPETA_PERSONAL)).append(nombreCarpPersonal).toString());
		// mkdirs creates any missing parents and returns false on failure; the result is not
		// checked, so a folder that cannot be made does not stop the load.
		dirCalend.mkdirs();
	}

	/**
	 * Builds the root classroom: persists an empty Organizacion so it has an id, creates the
	 * campus template and plantAula, fills in its properties, gives it Material and Software
	 * records named after its id, attaches eight resource types, applies the campus template and
	 * creates its folders.
	 */
	private static void cargarCampus() throws Exception
	{
		campus=new Organizacion();
		// Persisted while still empty so that its id exists for the templates and for the Material
		// and Software names below.
		persistencia.hacerPersistente(campus);

		//Plantilla Campus
		PlantillaPermiso plantCampus=cargarPlantillaCampus();

		//Plantilla Aula campus
		plantAula=cargarPlantillaAula();

		// A null parent marks the campus as the top of the hierarchy; the organization points back
		// to it.
		campus.setAulaCompuesta(null);
		campus.setNombre(TIPO_AULAS.CAMPUS);
		campus.setTipoAula(tipoAulaCampus);
		campus.setFechaCreacion(Utils.hoySqlDate());
		campus.setEnviarMailsNotificacion(false);
		campus.setCodigo("Campus Inicial");
		// The campus is active from the start, while the organization below it stays in
		// preparation.
		campus.setEstadoAula(estadoAulaActivo);
		campus.setInformacion("");
		campus.setInformacionPublicaInscOnline(false);
		// The campus carries two templates: its own and plantAula for the classrooms below it.
		campus.setPlantillaPermiso(plantCampus);
		campus.setVersionSiat(DATOS_GENERALES.VERSION_SISTEMA);
		campus.setPlantillaPermisosAulas(plantAula);
		// Space is a Float parsed from a string; the campus gets 300000, the organization 6000000
		// and the course 800000.
		campus.setEspacioFisicoDisponible(new Float("300000"));

		Material material=new Material();
		material.setFechaCreacion(Utils.hoySqlDate());
		// Named with the campus id; toString on a null id would throw NullPointerException, which
		// is another reason the campus is persisted first.
		material.setNombre(campus.getId().toString());
		persistencia.hacerPersistente(material);
		campus.setMaterial(material);

		Software software=new Software();
		software.setFechaCreacion(Utils.hoySqlDate());
		software.setNombre(campus.getId().toString());
		persistencia.hacerPersistente(software);

		campus.setSoftware(software);

		// Campus tools: aula virtual, FAQ, calendario, materiales, informacion, secretaria,
		// inscripcion online and solicitud de aula; solicitud de aula is attached only at this
		// level.
		datosAulaHerramienta(campus,trAV);
		datosAulaHerramienta(campus,trFAQ);
		datosAulaHerramienta(campus,trCalen);
		datosAulaHerramienta(campus,trMat);
		datosAulaHerramienta(campus,trInf);
		datosAulaHerramienta(campus,trSec);
		datosAulaHerramienta(campus,trInscOL);
		datosAulaHerramienta(campus,trSolAula);

		// Applies the campus template to the campus through ControlPlantillaPermiso, passing the
		// template by id; runs after the tools are attached.
		ControlPlantillaPermiso ctrlPlantillaPermisos=new ControlPlantillaPermiso(persistencia);
		ctrlPlantillaPermisos.agregarPermisosDePlantilla_Org(plantCampus.getId(),campus);

		// A null commission id creates only the shared classroom folders, without the
		// per-commission subfolders.
		crearCarpetas(campus.getId(),null);
	}

	/**
	 * Same pattern as cargarCampus for the middle level: parent is the campus, type facultad,
	 * state en preparacion, organization type grado; it gets its own organization template and
	 * reuses plantAula from cargarCampus.
	 */
	private static void cargarOrganizacion() throws Exception
	{
		organizacion=new Organizacion();
		// Persisted before the template is built and before its id is read for the code and the
		// storage names.
		persistencia.hacerPersistente(organizacion);

		//Plantilla Organizacion
		PlantillaPermiso plantOrganizacion=cargarPlantillaOrganizacion();

		organizacion.setAulaCompuesta(campus);
		organizacion.setNombre("Organizacion Inicial");
		organizacion.setTipoAula(tipoAulaFacultad );
		organizacion.setFechaCreacion(Utils.hoySqlDate());
		organizacion.setEnviarMailsNotificacion(false);
		// The code is the id text, so the organization must already be persisted at this point.
		organizacion.setCodigo(organizacion.getId().toString());
		organizacion.setEstadoAula(estadoAulaEnPreparacion);
		organizacion.setInformacionPublicaInscOnline(false);
		organizacion.setPlantillaPermiso(plantOrganizacion);
		organizacion.setVersionSiat(DATOS_GENERALES.VERSION_SISTEMA);
		// plantAula set by cargarCampus; null here when cargarCampus has not run first.
		organizacion.setPlantillaPermisosAulas(plantAula);
		organizacion.setTipoOrganizacion(orgGrado);

		Material material=new Material();
		material.setFechaCreacion(Utils.hoySqlDate());
		// Named with the organization id, like the campus records.
		material.setNombre(organizacion.getId().toString());
		persistencia.hacerPersistente(material);
		organizacion.setMaterial(material);

		Software software=new Software();
		software.setFechaCreacion(Utils.hoySqlDate());
		software.setNombre(organizacion.getId().toString());
		persistencia.hacerPersistente(software);
		organizacion.setSoftware(software);
		organizacion.setEspacioFisicoDisponible(new Float("6000000"));

		// Same tool list as the campus, except that noticias replaces solicitud de aula.
		datosAulaHerramienta(organizacion,trAV);
		datosAulaHerramienta(organizacion,trFAQ);
		datosAulaHerramienta(organizacion,trCalen);
		datosAulaHerramienta(organizacion,trMat);
		datosAulaHerramienta(organizacion,trInf);
		datosAulaHerramienta(organizacion,trSec);
		datosAulaHerramienta(organizacion,trInscOL);
		datosAulaHerramienta(organizacion,trNot);

		ControlPlantillaPermiso ctrlPlantillaPermisos=new ControlPlantillaPermiso(persistencia);
		// Applies the organization template, built above, to the organization by id.
		ctrlPlantillaPermisos.agregarPermisosDePlantilla_Org(plantOrganizacion.getId(),organizacion);

		// Null commission id again: only the shared classroom folders.
		crearCarpetas(organizacion.getId(),null);
	}

	/**
	 * Builds the course under the organization and one commission under the course, each with its
	 * own storage records and tools, then applies plantAula to the course and its commission in
	 * one call and creates the course folders, including the commission subfolders.
	 */
	private static void cargarAula() throws Exception
	{

		curso=new Curso();
		// Suffix shared by the course and commission names: the literal text followed by the
		// current year from Utils.anioHoy.
		String cod=new StringBuffer(" (codigo) - ").append(Utils.anioHoy()).toString();

		// The course hangs under the organization built by cargarOrganizacion.
		curso.setAulaCompuesta(organizacion);
		curso.setNombre(new StringBuffer("Aula Inicial").append(cod).toString());
		curso.setTipoAula(tipoAulaCurso );
		curso.setFechaCreacion(Utils.hoySqlDate());
		curso.setEnviarMailsNotificacion(false);
		curso.setCodigo(curso.getId().toString());
		curso.setEstadoAula(estadoAulaActivo);
		persistencia.hacerPersistente(curso);

		Material material=new Material();
		material.setFechaCreacion(Utils.hoySqlDate());
		material.setNombre(curso.getId().toString());
		// Named with the course id, like the storage records of the higher levels.
		persistencia.hacerPersistente(material);
		curso.setMaterial(material);

		Software software=new Software();
		software.setFechaCreacion(Utils.hoySqlDate());
		software.setNombre(curso.getId().toString());
		persistencia.hacerPersistente(software);
		curso.setSoftware(software);

		// The course gets 800000, between the campus and the organization values.
		curso.setEspacioFisicoDisponible(new Float("800000"));

		// Online enrolment starts active from today and is set to close six months later.
		InscripcionOnLine inscripcionOnline=new InscripcionOnLine();
		inscripcionOnline.setEstado(ESTADO_INSCRIPCION_ONLINE.ACTIVA);
		inscripcionOnline.setFechaInicio(Utils.hoySqlDate());
		Timestamp fechacierre=Utils.hoySqlDate();
		// Cerrar la inscripcion a los seis meses
		fechacierre.setMonth(fechacierre.getMonth()+6);
		// setMonth rolls past December into the next year: month 9, October, plus 6 gives 15,
		// which Date normalizes to March of the following year. Day overflow is normalized too,
		// e.g. 31 August plus six months becomes 3 March in a non-leap year.
		inscripcionOnline.setFechaFin(fechacierre);
		curso.setInscripcionOnline(inscripcionOnline);

		curso.setInformacionPublicaInscOnline(false);
		// The course uses plantAula as its own template, whereas the campus and the organization
		// carry it only as the template for classrooms below them.
		curso.setPlantillaPermiso(plantAula);
		curso.setVersionSiat(DATOS_GENERALES.VERSION_SISTEMA);

		// Course tools: the organization list plus contactos, estadisticas, foro and video, eleven
		// in all.
		datosAulaHerramienta(curso,trAV);
		datosAulaHerramienta(curso,trFAQ);
		datosAulaHerramienta(curso,trCalen);
		datosAulaHerramienta(curso,trMat);
		datosAulaHerramienta(curso,trInf);
		datosAulaHerramienta(curso,trSec);
		datosAulaHerramienta(curso,trNot);
		datosAulaHerramienta(curso,trCont);
		datosAulaHerramienta(curso,trEst);
		datosAulaHerramienta(curso,trFor);
		datosAulaHerramienta(curso,trVideo);

		//aula simple

		comision=new Comision();
		// The commission's parent is the course; no code, state or template of its own is set
		// here, and its space comes from a shared integer constant.
		comision.setAulaCompuesta(curso);
		comision.setNombre(new StringBuffer("Comision Inicial").append(cod).toString());
		comision.setTipoAula(tipoAulaComision );
		comision.setFechaCreacion(Utils.hoySqlDate());
		comision.setEnviarMailsNotificacion(false);
		comision.setEspacioFisicoDisponible(new Float(CONSTANTES_ENTERAS.CUPO_ESPACIO_FISICO_COMISION));
		persistencia.hacerPersistente(comision);

		// The commission gets a MaterialAdicional record named after its id, instead of the
		// Material and Software pair the higher levels get.
		MaterialAdicional materialAdicional=new MaterialAdicional();
		materialAdicional.setFechaCreacion(Utils.hoySqlDate());
		materialAdicional.setNombre(comision.getId().toString());
		persistencia.hacerPersistente(materialAdicional);
		comision.setMaterialAdicional(materialAdicional);

		// Commission tools, fourteen in all; the commission is the only level that gets pizarron,
		// actividades and calificaciones.
		datosAulaHerramienta(comision,trAV);
		datosAulaHerramienta(comision,trFAQ);
		datosAulaHerramienta(comision,trCalen);
		datosAulaHerramienta(comision,trMat);
		datosAulaHerramienta(comision,trInf);
		datosAulaHerramienta(comision,trSec);
		datosAulaHerramienta(comision,trNot);
		datosAulaHerramienta(comision,trPiz);
		datosAulaHerramienta(comision,trCont);
		datosAulaHerramienta(comision,trEst);
		datosAulaHerramienta(comision,trFor);
		datosAulaHerramienta(comision,trAct);
		datosAulaHerramienta(comision,trCalif);
		datosAulaHerramienta(comision,trVideo);
		// agregarPermisosDePlantilla_Aula takes the course plus a list of commissions, so the
		// single commission is wrapped in a raw Vector.
		Vector comisiones =new Vector();

		comisiones.add(comision);
		ControlPlantillaPermiso ctrlPlantillaPermisos=new ControlPlantillaPermiso(persistencia);
		// The course uses plantAula by id for itself and its commissions.
		ctrlPlantillaPermisos.agregarPermisosDePlantilla_Aula(plantAula.getId(),curso, comisiones);

		// Both ids are given, so actividades, pizarron and materiales adicionales each get a
		// subfolder for this commission.
		crearCarpetas(curso.getId(),comision.getId());
	}

	/**
	 * Creates the folder tree of one classroom under HOME_DIR_ARCHIVOS. The base is that home,
	 * then idAula and the id with no separator added, e.g. id 3 gives the home followed by
	 * idAula3; seven resource folders go below it, and when idCom is set three more folders each
	 * get a subfolder for the commission. Existing folders are left as they are, and mkdirs
	 * results are not checked.
	 */
	private static void crearCarpetas(Long idAula, Long idCom)
	{
		String pathAula=new StringBuffer(String.valueOf(Singleton.HOME_DIR_ARCHIVOS)).append("idAula").append(idAula).toString();

		// The computed base path is written to the report log before any folder is made.
		ImprimirReportes.ImprimirReporte(new StringBuffer("-----path: ").append(pathAula).toString());
		File dirCurso=new File(pathAula);
		dirCurso.mkdirs();

		// The calendar folder name is a literal, while every other name comes from
		// CARPETAS_ARCHIVOS_RECURSO.
		File dirCalend=new File(new StringBuffer(pathAula).append("/calendario").toString());
		dirCalend.mkdirs();

		File dirFaq=new File(new StringBuffer(pathAula).append("/").append(CARPETAS_ARCHIVOS_RECURSO.FAQ).toString());
		dirFaq.mkdirs();

		File dirForo=new File(new StringBuffer(pathAula).append("/").append(CARPETAS_ARCHIVOS_RECURSO.FORO).toString());
		dirForo.mkdirs();

		File dirMat=new File(new StringBuffer(pathAula).append("/").append(CARPETAS_ARCHIVOS_RECURSO.MATERIALES).toString());
		dirMat.mkdirs();

		File dirNot=new File(new StringBuffer(pathAula).append("/").append(CARPETAS_ARCHIVOS_RECURSO.NOTICIAS).toString());
		dirNot.mkdirs();

		File dirEval=new File(new StringBuffer(pathAula).append("/").append(CARPETAS_ARCHIVOS_RECURSO.EVALUACIONES).toString());
		dirEval.mkdirs();

		File dirSoft=new File(new StringBuffer(pathAula).append("/").append(CARPETAS_ARCHIVOS_RECURSO.SOFTWARE).toString());
		dirSoft.mkdirs();

		// Only the course call passes a commission id; the campus and the organization stop after
		// the shared folders.
		if( idCom!=null){
			// The subfolder name is the text of PARAMETROS_PAGINAS.ID_COMISION followed directly
			// by the commission id, e.g. id 8 gives that text then 8.
			String carpComision=new StringBuffer(String.valueOf(PARAMETROS_PAGINAS.ID_COMISION)).append(idCom).toString();

			File dirAct=new File(new StringBuffer(pathAula).append("/").append(CARPETAS_ARCHIVOS_RECURSO.ACTIVIDADES).toString());

			dirAct.mkdirs();
			// Nested under the actividades folder with an explicit slash, unlike the base path.
			File dirActCom=new File(new StringBuffer(pathAula).append("/").append(CARPETAS_ARCHIVOS_RECURSO.ACTIVIDADES).
					append("/").append(carpComision).toString());
			dirActCom.mkdirs();

			File dirPiz=new File(new StringBuffer(pathAula).append("/").append(CARPETAS_ARCHIVOS_RECURSO.PIZARRON).toString());

			dirPiz.mkdirs();
			// Same per-commission nesting under the pizarron folder.
			File dirPizCom=new File(new StringBuffer(pathAula).append("/").append(CARPETAS_ARCHIVOS_RECURSO.PIZARRON).
					append("/").append(carpComision).toString());
			dirPizCom.mkdirs();

			File dirMatAd=new File(new StringBuffer(pathAula).append("/").append(CARPETAS_ARCHIVOS_RECURSO.MATERIALES_ADICIONALES).toString());

			dirMatAd.mkdirs();
			// Same per-commission nesting under the materiales adicionales folder.
			File dirMatAdCom=new File(new StringBuffer(pathAula).append("/").append(CARPETAS_ARCHIVOS_RECURSO.
					MATERIALES_ADICIONALES).append("/").append(carpComision).toString());
			dirMatAdCom.mkdirs();
		}
	}

	/**
	 * Enrols the initial person as webmaster at each level: the campus, the organization and the
	 * course through datosParticipante, then the commission through datosParticipanteComision
	 * using the course participant. The final boolean is true for the campus and the organization
	 * and false for the course.
	 */
	private static void cargarUsuariosEnAulas()
	{
		//participante WM
		datosParticipante(campus,personaWM,tipoUsuarioWebMaster,"participante WM Campus",true);
		// The organization entry passes an empty text where the campus entry has a label.
		datosParticipante(organizacion,personaWM,tipoUsuarioWebMaster,"",true);
		// Only the course participant is kept, because the commission entry is built from it
		// rather than from the person.
		Participante partWMCurso=datosParticipante(curso,personaWM,tipoUsuarioWebMaster,"",false);

		// Uses the comision field set in cargarAula, so that loader must have run first.
		datosParticipanteComision(partWMCurso,comision,tipoUsuarioWebMaster);

	}
}
