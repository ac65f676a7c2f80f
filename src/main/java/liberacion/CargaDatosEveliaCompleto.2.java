package liberacion;

import comun.constantes.RECURSOS;
import persistencia.dominio.Recurso;
import persistencia.dominio.TipoRecurso;

/**
 * Keeps every resource type and resource in static fields, so one set is shared by all callers in
 * the same class loader. cargarRecursos fills the Recurso fields from the TipoRecurso fields.
 */
public class CargaDatosEveliaCompleto extends CargaDatos {
    
    /**
     * All TipoRecurso fields start as null, and cargarRecursos only reads them. They must be
     * assigned before cargarRecursos runs, or each datosRecurso call gets a null type.
     */
    private static TipoRecurso trAct = null;
    private static TipoRecurso trCalif = null;
    private static TipoRecurso trAdm = null;
    private static TipoRecurso trAV = null;
    private static TipoRecurso trCha = null;
    private static TipoRecurso trFAQ = null;
    private static TipoRecurso trPiz = null;
    private static TipoRecurso trNot = null;    
    private static TipoRecurso trInf = null;    
    private static TipoRecurso trCalen = null;
    private static TipoRecurso trCont = null;
    private static TipoRecurso trSolAula = null;    
    private static TipoRecurso trEst = null;        
    private static TipoRecurso trEva = null;
    private static TipoRecurso trFor = null;
    private static TipoRecurso trGpo = null;
    private static TipoRecurso trMat = null;
    private static TipoRecurso trSec  = null; 
    private static TipoRecurso trActu  = null;
    private static TipoRecurso trInscOL = null;
    
    private static TipoRecurso trGrAnot  = null;
    private static TipoRecurso trGrInte   = null;
    private static TipoRecurso trGrSecr   = null;
    private static TipoRecurso trVideo   = null;
    
    
    /**
     * Each Recurso field is null until cargarRecursos assigns it, so any read before that call
     * sees null.
     */
    private static Recurso recursoChat = null;
    
    private static Recurso recursoInicio = null;    
    private static Recurso recursoFaq = null;    
    private static Recurso recursoPizarron = null;                
    private static Recurso recursoForoOpinion = null;        
    private static Recurso recursoForoAsunto = null;            
    private static Recurso recursoEstadisticas= null;   
    private static Recurso recursoEstadisticasAcceso= null;      
        
    private static Recurso recursoActividades= null;    
    private static Recurso recursoEnviarActividadesYVerCalificaciones= null;    
    private static Recurso recursoRecibirYEvaluarActividades= null;    
    private static Recurso recursoEvaluarActividades= null;      
    private static Recurso recursoCrearActividades= null;    
    private static Recurso recursoCalificacionesVistaTutor= null;
    private static Recurso recursoCalificacionesVistaAlumnos= null;
    
    private static Recurso recursoCorreccionExamen= null;    
    private static Recurso recursoEvaluaciones= null;                
    private static Recurso recursoGestionAutoExamen = null;            
    private static Recurso recursoGestionCuestionario = null;            
    private static Recurso recursoGestionExamen = null;            
    private static Recurso recursoRealizarAutoExamen = null;          
    private static Recurso recursoRealizarCuestionario  = null;          
    private static Recurso recursoRealizarExamen = null;  

    private static Recurso recursoMaterial = null;   
    private static Recurso recursoMaterialAdicional = null;   
    private static Recurso recursoSoftware = null;   
    private static Recurso recursoBibliografia  = null;
    private static Recurso recursoEnlaces  = null;
    private static Recurso recursoNoticias  = null;
    private static Recurso recursoSecretaria  = null;
    private static Recurso recursoSolicitudAula  = null;
    private static Recurso recursoInformacion  = null;
    
    private static Recurso recursoCalendario  = null;;
    private static Recurso recursoAlertas  = null;
    private static Recurso recursoContactos  = null;       
    private static Recurso recursoSeguimiento = null;
    


    
    private static Recurso recursoAdministracion = null;
    private static Recurso recursoAdministracionPlataforma = null;
    private static Recurso recursoCrearOrganizacion  = null;
    private static Recurso recursoBuscarUsuario  = null;
    private static Recurso recursoAgregarUsuario  = null;
    private static Recurso recursoAsignarUsuarioAula  = null;
    private static Recurso recursoCargaAlumnsoDesdeArchivo  = null;
    private static Recurso recursoAsignarMiembrosEquipoDocente = null;
    private static Recurso recursoAsignarAlumnosComisiones = null;
    private static Recurso recursoListadoAlumnos = null;
    private static Recurso recursoUsuariosActivos = null;
    private static Recurso recursoAulasDeUnUsuario = null;
    
    private static Recurso recursoAdministrarSolicitudesAulas = null;
    private static Recurso recursoCambiarEstadoAulas = null;
    private static Recurso recursoCrearComisiones = null;
    private static Recurso recursoPlantillasPermiso = null;
    private static Recurso recursoAgregarQuitarTipoUsuario = null;
    
    private static Recurso recursoConfiguracionAula  = null;   
    private static Recurso recursoGrupos  = null;   
    private static Recurso recursoAdministracionGrupos  = null;   
    private static Recurso recursoConfiguracionGrupos  = null; 
    
    private static Recurso recursoAnotador  = null;   
    private static Recurso recursoGestionIntegrantes  = null;   
    private static Recurso recursoSolicitud  = null;   
    private static Recurso recursoSecretariaGrupo  = null;   
    private static Recurso recursoMaterialesCompartidos = null;  
    private static Recurso recursoMisMateriales  = null;   
    private static Recurso recursoConfiguracionPermisosAula  = null;   
    
    private static Recurso recursoAccesoFueraDeLinea = null;
    private static Recurso recursoInvitacion = null;
    private static Recurso recursoActualizaciones = null;
    private static Recurso recursoVisualizacionMinimaAulas = null;
    private static Recurso recursoEditarNomenclatura = null;
    private static Recurso recursoInscripcionOnLine = null; 

    private static Recurso recursoGestionRecursos = null;
    
	// Crea cada recurso con su tipo de recurso mediante datosRecurso
	private static void cargarRecursos(){
		// The third argument is either a Long literal or null. No non-null value repeats in this
		// method, so a new resource should use a value not listed here, or null like the other
		// entries without one.
		recursoActividades = datosRecurso(trAct, RECURSOS.ACTIVIDADES, 7L, false, false, false, true, true);            		
		recursoEnviarActividadesYVerCalificaciones = datosRecurso(trAct, RECURSOS.ENVIAR_ACTIVIDADES_Y_VER_CALIFICACIONES, 8L, false, false, false, true,true);
		recursoRecibirYEvaluarActividades = datosRecurso(trAct, RECURSOS.RECIBIR_Y_EVALUAR_ACTIVIDADES, 9L, false, false,false, true, true);
		recursoEvaluarActividades = datosRecurso(trAct, RECURSOS.EVALUAR_ACTIVIDADES, 10L, false, false, false, true, true);
		recursoCrearActividades= datosRecurso(trAct, RECURSOS.CREAR_ACTIVIDADES, 11L, false, false, false, true, true);		
		recursoCalificacionesVistaAlumnos= datosRecurso(trCalif, RECURSOS.CALIFICACIONES_VISTA_ALUMNO, 109L, false, false, false, true, true);	
		recursoCalificacionesVistaTutor= datosRecurso(trCalif, RECURSOS.CALIFICACIONES_VISTA_TUTOR, 110L, false, false, false, true,true);		    
		// SECRETARIA and ALERTAS share trAdm and the first four flags, but differ in the last flag
		// (false and true).
		recursoSecretaria = datosRecurso (trAdm,  RECURSOS.SECRETARIA, 103L, true,true,true,true, false);	    
		recursoAlertas = datosRecurso (trAdm,  RECURSOS.ALERTAS, 105L, true,true,true,true, true);		
		// These two trAdm entries and ACTUALIZACIONES below pass null as the third argument and
		// set only the first flag.
		recursoVisualizacionMinimaAulas = datosRecurso(trAdm, RECURSOS.VISUALIZACION_MINIMA_AULAS, null, true, false, false, false,false);	    	    		
		recursoAccesoFueraDeLinea = datosRecurso(trAdm, RECURSOS.ACCESO_FUERA_DE_LINEA, null, true, false, false, false, false);
		recursoNoticias = datosRecurso (trNot,  RECURSOS.NOTICIAS, 1L, true,true,true,true, false);	    
		recursoPizarron = datosRecurso (trPiz, RECURSOS.PIZARRON, 2L, false,false,false,true, false);	    
		recursoFaq = datosRecurso (trFAQ, RECURSOS.FAQ,3L, true,true,true,true, false);	    
		recursoCalendario = datosRecurso (trCalen, RECURSOS.CALENDARIO, 4L,  true,true,true,true, false);	    
		recursoContactos = datosRecurso (trCont,  RECURSOS.CONTACTOS, 6L, false,true,true,true, false);	    
		recursoInformacion = datosRecurso (trInf,  RECURSOS.INFORMACION, 13L, true,true,true,true, false);	    	   
		recursoChat = datosRecurso (trCha, RECURSOS.CHAT, 90L, false,false,false,false, false);	    
		recursoInicio = datosRecurso (trAV, RECURSOS.INICIO, 91L,  true,true,true,true, true);	    
		recursoSolicitudAula = datosRecurso (trSolAula,  RECURSOS.SOLICITUD_DE_AULA, 104L, true,false,false,false, false);	    	    		
		recursoInscripcionOnLine = datosRecurso(trInscOL, RECURSOS.INSCRIPCION_ON_LINE, 122L, true,true,false,false, false);
		recursoActualizaciones = datosRecurso(trActu, RECURSOS.ACTUALIZACIONES, null, true, false, false, false, false);
		recursoEstadisticas = datosRecurso (trEst,  RECURSOS.ESTADISTICAS, 12L, false,false,true,true, false);	    	    		
		recursoEstadisticasAcceso = datosRecurso (trEst,  RECURSOS.ESTADISTICAS_ACCESO, 93L, false,false,true,true, false);	    	    				
		recursoSeguimiento = datosRecurso (trEst,  RECURSOS.SEGUIMIENTO, 107L, false,false,true,true, false);	    			
		recursoEvaluaciones = datosRecurso (trEva, RECURSOS.EVALUACIONES, 18L, false,true,true,true, false);	    	    
		recursoGestionExamen = datosRecurso (trEva, RECURSOS.GESTION_EXAMEN, 19L, false,true,true,true, false);	    	    
		recursoCorreccionExamen = datosRecurso (trEva, RECURSOS.CORRECCION_EXAMEN, 20L, false,true,true,true, false);	    	    
		recursoRealizarExamen = datosRecurso (trEva, RECURSOS.REALIZAR_EXAMEN, 21L, false,true,true,true, false);	    	    
		recursoGestionAutoExamen = datosRecurso (trEva, RECURSOS.GESTION_AUTOEXAMEN, 22L, false,true,true, true,false);	    	    
		recursoRealizarAutoExamen = datosRecurso (trEva, RECURSOS.REALIZAR_AUTOEXAMEN, 23L, false,true,true,true, false);	    	    
		recursoGestionCuestionario = datosRecurso (trEva, RECURSOS.GESTION_CUESTIONARIO, 24L, false,true,true,true, false);	    	    
		recursoRealizarCuestionario = datosRecurso (trEva, RECURSOS.REALIZAR_CUESTIONARIO, 25L, false,true,true,true, false);	    			
		recursoForoOpinion = datosRecurso (trFor,  RECURSOS.FORO_OPINION, 14L, false,true,true,true, true);	    		
		recursoForoAsunto = datosRecurso (trFor,  RECURSOS.FORO_ASUNTO, 15L, false,true,true,true, true);	   
		// Only GRUPO, ADMINISTRACION_DE_GRUPOS and CONFIGURACION_DE_GRUPOS set any of the first
		// four flags among the trGpo calls. The last two of these pass null as the third argument,
		// while GRUPO passes 118L.
		recursoInvitacion = datosRecurso (trGpo,  RECURSOS.INVITACION, 116L, false,false,false,false, true);		    
		recursoSolicitud = datosRecurso (trGpo,  RECURSOS.SOLICITUD, 117L, false,false,false,false, true);		    
		recursoGrupos = datosRecurso (trGpo,  RECURSOS.GRUPO, 118L, false,false,true,true, true);		    
		recursoAdministracionGrupos = datosRecurso (trGpo,  RECURSOS.ADMINISTRACION_DE_GRUPOS, null, false,false,true,false, true);		    
		recursoConfiguracionGrupos = datosRecurso (trGpo,  RECURSOS.CONFIGURACION_DE_GRUPOS, null, false,false,true,false, true);		    
		// Each of these three entries has its own type (trGrAnot, trGrInte, trGrSecr), so each
		// type field must be set, not only trGpo.
		recursoAnotador = datosRecurso (trGrAnot,  RECURSOS.ANOTADOR, 119L, false,false,false,false, true);		    
		recursoGestionIntegrantes  = datosRecurso (trGrInte,  RECURSOS.GESTION_INTEGRANTES, 115L, false,false,false,false, true);		    
		recursoSecretariaGrupo  = datosRecurso (trGrSecr,  RECURSOS.SECRETARIA_GRUPO, 120L, false,false,false,false, true);		    
		recursoMaterial = datosRecurso (trMat,  RECURSOS.MATERIALES, 5L, true, true, true, true, false);	    	    
		recursoBibliografia = datosRecurso (trMat,  RECURSOS.BIBLIOGRAFIA, 98L, true,true,true,true, false);	    	    
		recursoSoftware = datosRecurso (trMat,  RECURSOS.SOFTWARE, 99L,true, true,true,true, false);	    	       
		// MATERIALES_ADICIONALES is the only trMat entry with false in the first two flags.
		recursoMaterialAdicional  = datosRecurso (trMat,  RECURSOS.MATERIALES_ADICIONALES, 100L, false,false,true,true, false);	    	            
		recursoEnlaces = datosRecurso (trMat,  RECURSOS.ENLACES, 101L, true,true,true,true, false);	    	    
		// The two trMat entries after 101L pass null as the third argument but keep the same flags
		// as MATERIALES.
		recursoMaterialesCompartidos = datosRecurso (trMat,  RECURSOS.MATERIALES_COMPARTIDOS, null, true,true,true,true, false);	    	    
		recursoMisMateriales = datosRecurso (trMat,  RECURSOS.MIS_MATERIALES, null, true,true,true,true, false);	    	    
		// Of the trSec calls, only ADMINISTRACION (111L), EDITAR_NOMBRES_USUARIOS (123L) and
		// GESTION_RECURSOS (124L) pass a number. All the others pass null.
		recursoAdministracion = datosRecurso (trSec,  RECURSOS.ADMINISTRACION, 111L, true,true,true,true, false);	    
		recursoAdministracionPlataforma =  datosRecurso (trSec,  RECURSOS.ADMINISTRACION_PLATAFORMA, null, true,false,false,false, false);	   
		recursoAdministrarSolicitudesAulas = datosRecurso (trSec, RECURSOS.ADMINISTRAR_SOLICITUDES_AULAS, null, true,true,false,false,false);	    	            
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
		// AGREGAR_USUARIO is the only trSec entry with all five flags false.
		recursoAgregarUsuario = datosRecurso (trSec, RECURSOS.AGREGAR_USUARIO, null, false,false,false,false, false);	    
		recursoAsignarUsuarioAula = datosRecurso (trSec, RECURSOS.ASIGNAR_USUARIO_A_UN_AULA, null, true,true,false,false, false);	    	    
		recursoBuscarUsuario = datosRecurso (trSec, RECURSOS.BUSCAR_USUARIO, null, true,true,false,false, false);	    			    
		recursoCrearOrganizacion = datosRecurso (trSec, RECURSOS.CREAR_ORGANIZACION, null, true,false,false,false, false);	    	    	    
		recursoEditarNomenclatura = datosRecurso (trSec, RECURSOS.EDITAR_NOMBRES_USUARIOS, 123L, true,true,false,false, false);	    
		recursoGestionRecursos =  datosRecurso(trSec, RECURSOS.GESTION_RECURSOS, 124L, true,false,false,false, false);	    
		
		// Both video entries use trVideo, so that type must be assigned along with the others
		// before this method runs.
		recursoVideoCrearSalas = datosRecurso (trVideo, RECURSOS.CREAR_SALAS, null,false,false,true,true,false);
		recursoVideoVerSalas = datosRecurso (trVideo, RECURSOS.VER_SALAS, null,false,false,true,true,false);
		
		// These two calls also use trSec, even though they come after the video entries.
		recursoGestionarUsuarios = datosRecurso (trSec, RECURSOS.GESTIONAR_USUARIOS, null, true,false,false,false, false);	    
		recursoUnificarUsuarios  = datosRecurso (trSec, RECURSOS.UNIFICAR_USUARIOS, null, true,false,false,false, false);	    
	
	}
}
