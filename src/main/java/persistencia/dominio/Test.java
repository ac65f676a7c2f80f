package persistencia.dominio;
import comun.constantes.PARAMETROS_PAGINAS;
import comun.constantes.TIPOS_CALIFICACION;

import java.io.File;
import javax.jdo.PersistenceManager;
import javax.swing.JTextPane;

public class Test {

    public static PersistenceManager pm = null;

    static TipoUsuario tipoUsuarioAlumno = null;
    static TipoUsuario tipoUsuarioTutor = null;
    static TipoUsuario tipoUsuarioVeedor = null;
    static TipoUsuario tipoUsuarioAdministrador = null;
    static TipoUsuario tipoUsuarioAdministradorMateriales = null;
    static TipoUsuario tipoUsuarioDocente = null;
    static TipoUsuario tipoUsuarioDirector = null;
    static TipoUsuario tipoUsuarioMonitorSiat = null;
    static TipoUsuario tipoUsuarioWebMaster = null;
    static TipoUsuario tipoUsuarioResponsable = null;
    static TipoUsuario tipoUsuarioInvitado = null;
    static TipoUsuario tipoUsuarioColaborador = null;
    static TipoUsuario tipoUsuarioCoordinador = null;

    static TipoAula tipoAulaCurso = null;
    static TipoAula tipoAulaComision = null;
    static TipoAula tipoAulaOrganizacionGrado = null;
    static TipoAula tipoAulaOrganizacionPosGrado = null;
    static TipoAula tipoAulaFacultad = null;
    static TipoAula tipoAulaCampus= null;

    static TipoPermiso tipoPermisoNinguno = null;
    static TipoPermiso tipoPermisoLectura = null;
    static TipoPermiso tipoPermisoEscritura = null;

    static EstadoAula estadoAulaPreInscripcion = null;
    static EstadoAula estadoAulaEnPreparacion = null;
    static EstadoAula estadoAulaActivo = null;
    static EstadoAula estadoAulaSeleccion = null;
    static EstadoAula estadoAulaFinalizado = null;
    static EstadoAula estadoAulaEliminado = null;

    static EstadoNota estadoNotaCerrada = null;
    static EstadoNota estadoNotaAbierta = null;

    static Recurso recursoChat = null;
    static Recurso recursoInicio = null;
    static Recurso recursoFaq = null;
    static Recurso recursoPizarron = null;
    static Recurso recursoForoOpinion = null;
    static Recurso recursoForoAsunto = null;
    static Recurso recursoEstadisticas = null;
    static Recurso recursoEstadisticasAccesos = null;
    static Recurso recursoActividades = null;
    static Recurso recursoCalificacionesVistaAlumno = null;
    static Recurso recursoCalificacionesVistaTutor = null;
    static Recurso recursoEnviarActividadesYVerCalificaciones = null;
    static Recurso recursoRecibirYEvaluarActividades = null;
    static Recurso recursoEvaluarActividades = null;
    static Recurso recursoCrearActividades = null;
    static Recurso recursoMaterial = null;
    static Recurso recursoMaterialAdicional = null;
    static Recurso recursoSoftware = null;
    static Recurso recursoBibliografia = null;
    static Recurso recursoEnlaces = null;
    static Recurso recursoNoticias = null;
    static Recurso recursoSecretaria = null;
    static Recurso recursoDatosPersonales = null;
    static Recurso recursoInformacion = null;
    static Recurso recursoCalendario = null;
    static Recurso recursoAlertas = null;
    static Recurso recursoContactos = null;
    static Recurso recursoSeguimiento = null;
    static Recurso recursoAdministracion = null;

    static TipoCalificacion tipoCalificacion1 = null;
    static ValorCalificacion valor1TipoCalificacionSinCalificar = null;
    static ValorCalificacion valor1TipoCalificacion1 = null;
    static ValorCalificacion valor2TipoCalificacion1 = null;
    static ValorCalificacion valor3TipoCalificacion1 = null;
    static ValorCalificacion valor4TipoCalificacion1 = null;
    static ValorCalificacion valor5TipoCalificacion1 = null;
    static ValorCalificacion valor6TipoCalificacion1 = null;
    static ValorCalificacion valor7TipoCalificacion1 = null;
    static ValorCalificacion valor8TipoCalificacion1 = null;
    static ValorCalificacion valor9TipoCalificacion1 = null;
    static ValorCalificacion valor10TipoCalificacion1 = null;
    static ValorCalificacion valorEnCorreccionTipoCalificacion1 = null;
    static ValorCalificacion valorNoEntregoTipoCalificacion1 = null;
    
    static ValorCalificacion valor1TipoCalificacion2 = null;
    static ValorCalificacion valor2TipoCalificacion2 = null;
    
    static ValorCalificacion valor1TipoCalificacion3 = null;
    static ValorCalificacion valor2TipoCalificacion3 = null;
    
    static Organizacion organizacionCampus = null;
    static Facultad facultad = null;
    static Organizacion organizacionPosgrado = null;
    static Organizacion organizacionPosgrado2 = null;

    static Curso curso1 = null;
    static Curso curso2 = null;
    static Curso curso3 = null;
    static Curso curso4 = null;
    
    static Comision comision1Curso1 = null;
    static Comision comision2Curso1 = null;
    static Comision comision1Curso2 = null;
    static Comision comision2Curso2 = null;
    static Comision comision1Curso4 = null;
    
    static Actividad actividad1Curso1 = null;
    static Actividad actividad2Curso1 = null;
    static Actividad actividad1Curso2 = null;
    static Actividad actividad2Curso2 = null;

    static Nota nota1Actividad1Curso1 = null; 
    static Nota nota2Actividad1Curso1 = null; 
    static Nota nota1Actividad2Curso1 = null; 
    static Nota nota1Actividad1Curso2 = null; 
    static Nota nota2Actividad1Curso2 = null; 
    static Nota nota1Actividad2Curso2 = null; 

    static Archivo archivoNota1Actividad1Curso1 = null;
    static Archivo archivoNota2Actividad1Curso1 = null;
    static Archivo archivoNota1Actividad2Curso1 = null;
    static Archivo archivoNota1Actividad1Curso2 = null;
    static Archivo archivoNota2Actividad1Curso2 = null;
    static Archivo archivoNota1Actividad2Curso2 = null;

    static Persona personaZorzan = null;
    static Persona personaThuer = null;
    
    static Organizacion cienciasEconomicas = null;
    static Curso piloto2006CienciasEconomicas = null;
    static InscripcionOnLine inscripcionOnLine = null;
    static Comision comision1Piloto2006CienciasEconomicas = null;
    static Comision comision2Piloto2006CienciasEconomicas = null;

    private JTextPane jTextPane1 = new JTextPane();

    private static void cargarBaseDatos() {
        //lleno la base de datos con objetos
        cargarTiposUsuario();
        cargarTipoPermiso();

        cargarRecursos();

        cargarTiposDeAulas();
        cargarEstadoDeAulas();

        cargarEstadoDeNotas();
        cargarIipoYvaloresCalificaicon();
        cargarAccesos();

        cargarDatosIniciales();
        cargarNoticias();

        cargarPizarron();
        cargarCalendarios();
        cargarForos();
        cargarLinks();
        cargarIdObjeto();

        cargarMateriales();
        cargarSoftware();
        cargarBibliotecas();
        cargarActividadesYNotas();
        cargarProvincias();
        cargarPilotoEconomicas2006();
        crearTipoActividades();

        cargarProvinciasNew();
        cargarCiudades();
    }
    private static void cargarMateriales() {
        try {
            Material materialCurso1 = new Material();
            File directorioMaterialCurso1 = new File("C:/SiatReloaded/Tomcat-5.0/webapps/siat2/archivos/materiales/idAula"
                    + curso1.getId());
            materialCurso1.setNombre(curso1.getId().toString());
            pm.makePersistent(materialCurso1);
            curso1.setMaterial(materialCurso1);            

            try {
                File directorioActividadesCurso1 = new File("C:/SiatReloaded/Tomcat-5.0/webapps/siat2/archivos/actividades/idAula"
                        + curso1.getId());
                directorioActividadesCurso1.mkdir();
                File directorioActividadesComision1Curso1 = new File("C:/SiatReloaded/Tomcat-5.0/webapps/siat2/archivos/actividades/idAula"
                        + curso1.getId() + "/" + PARAMETROS_PAGINAS.ID_COMISION + comision1Curso1.getId());
                directorioActividadesComision1Curso1.mkdir();
                File directorioActividadesComision2Curso1 = new File("C:/SiatReloaded/Tomcat-5.0/webapps/siat2/archivos/actividades/idAula"
                        + curso1.getId() + "/" + PARAMETROS_PAGINAS.ID_COMISION + comision2Curso1.getId());
                directorioActividadesComision2Curso1.mkdir();
                File directorioActividadesCurso2 = new File("C:/SiatReloaded/Tomcat-5.0/webapps/siat2/archivos/actividades/idAula"
                        + curso2.getId());
                directorioActividadesCurso2.mkdir();
                File directorioActividadesComision1Curso2 = new File("C:/SiatReloaded/Tomcat-5.0/webapps/siat2/archivos/actividades/idAula"
                        + curso2.getId() + "/" + PARAMETROS_PAGINAS.ID_COMISION + comision1Curso2.getId());
                directorioActividadesComision1Curso2.mkdir();
                File directorioActividadesComision2Curso2 = new File("C:/SiatReloaded/Tomcat-5.0/webapps/siat2/archivos/actividades/idAula"
                        + curso2.getId() + "/" + PARAMETROS_PAGINAS.ID_COMISION + comision2Curso2.getId());
                directorioActividadesComision2Curso2.mkdir();

            } catch (Exception ex) {
                ex.printStackTrace();
            }

            Material materialCurso2 = new Material();
            File directorioMaterialCurso2 = new File("C:/SiatReloaded/Tomcat-5.0/webapps/siat2/archivos/materiales/idAula"
                    + curso2.getId());
            materialCurso2.setNombre(curso2.getId().toString());
            pm.makePersistent(materialCurso2);
            curso2.setMaterial(materialCurso2);
            
            MaterialAdicional materialAdicionalComision1Curso2 = new MaterialAdicional();
            File directorioMaterialAdicionalComision1Curso2 = new File("C:/SiatReloaded/Tomcat-5.0/webapps/siat2/archivos/materialesAdicionales/idAula"
                    + curso2.getId());
            File directorioAlumnosMaterialCurso21 = new File("C:/SiatReloaded/Tomcat-5.0/webapps/siat2/archivos/materialesAdicionales/idAula"
                    + curso2.getId() + "/" + PARAMETROS_PAGINAS.ID_COMISION + comision1Curso2.getId());
            materialAdicionalComision1Curso2.setNombre(comision1Curso2.getId().toString());
            pm.makePersistent(materialAdicionalComision1Curso2);
            comision1Curso2.setMaterialAdicional(materialAdicionalComision1Curso2);
            
            MaterialAdicional materialAdicionalComision1Curso1 = new MaterialAdicional();
            File directorioMaterialAdicionalComision1Curso1 = new File("C:/SiatReloaded/Tomcat-5.0/webapps/siat2/archivos/materialesAdicionales/idAula"
                    + curso1.getId());
            File directorioAlumnosMaterialCurso11 = new File("C:/SiatReloaded/Tomcat-5.0/webapps/siat2/archivos/materialesAdicionales/idAula"
                    + curso1.getId() + "/" + PARAMETROS_PAGINAS.ID_COMISION + comision1Curso1.getId());
            materialAdicionalComision1Curso1.setNombre(comision1Curso1.getId().toString());
            pm.makePersistent(materialAdicionalComision1Curso1);
            comision1Curso1.setMaterialAdicional(materialAdicionalComision1Curso1);
           

            Material materialOrganizacionPosgrado = new Material();
            File directorioMaterialOrganizacionPosgrado = new File("C:/SiatReloaded/Tomcat-5.0/webapps/siat2/archivos/materiales/idOrganizacion"
                    + organizacionPosgrado.getId());
            materialOrganizacionPosgrado.setNombre(organizacionPosgrado.getId().toString());
            pm.makePersistent(materialOrganizacionPosgrado);
            organizacionPosgrado.setMaterial(materialOrganizacionPosgrado);

            Material materialOrganizacionPosgrado2 = new Material();
            File directorioMaterialOrganizacionPosgrado2 = new File("C:/SiatReloaded/Tomcat-5.0/webapps/siat2/archivos/materiales/idOrganizacion"
                    + organizacionPosgrado2.getId());
            materialOrganizacionPosgrado2.setNombre(organizacionPosgrado2.getId().toString());
            pm.makePersistent(materialOrganizacionPosgrado2);
            organizacionPosgrado2.setMaterial(materialOrganizacionPosgrado2);

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    private static void cargarSoftware() {
        Software softwareCurso1 = new Software();
        File directorioMaterialCurso1 = new File("C:/SiatReloaded/Tomcat-5.0/webapps/siat2/archivos/software/idAula" + curso1.getId());
        softwareCurso1.setNombre(curso1.getId().toString());
        pm.makePersistent(softwareCurso1);
        curso1.setSoftware(softwareCurso1);

        Software softwareCurso2 = new Software();
        File directorioMaterialCurso2 = new File("C:/SiatReloaded/Tomcat-5.0/webapps/siat2/archivos/software/idAula" + curso2.getId());
        softwareCurso2.setNombre(curso2.getId().toString());
        pm.makePersistent(softwareCurso2);
        curso2.setSoftware(softwareCurso2);

        Software softwareOrganizacionPosgrado = new Software();
        File directorioMaterialOrganizacionPosgrado = new File("C:/SiatReloaded/Tomcat-5.0/webapps/siat2/archivos/software/idOrganizacion" + organizacionPosgrado.getId());
        softwareOrganizacionPosgrado.setNombre(organizacionPosgrado.getId().toString());
        pm.makePersistent(softwareOrganizacionPosgrado);
        organizacionPosgrado.setSoftware(softwareOrganizacionPosgrado);

        Software softwareOrganizacionPosgrado2 = new Software();
        File directorioSoftwareOrganizacionPosgrado2 = new File("C:/SiatReloaded/Tomcat-5.0/webapps/siat2/archivos/software/idOrganizacion" + organizacionPosgrado2.getId());
        softwareOrganizacionPosgrado2.setNombre(organizacionPosgrado2.getId().toString());
        pm.makePersistent(softwareOrganizacionPosgrado2);
        organizacionPosgrado2.setSoftware(softwareOrganizacionPosgrado2);

    }

     private static void cargarIipoYvaloresCalificaicon() {

        tipoCalificacion1 = new TipoCalificacion();
        tipoCalificacion1.setNombre("De 1 a 10");
 
        valor1TipoCalificacionSinCalificar = new ValorCalificacion();
        valor1TipoCalificacionSinCalificar.setNombre(TIPOS_CALIFICACION.SIN_CALIFICAR);
        
        valor1TipoCalificacion1 = new ValorCalificacion();
        valor1TipoCalificacion1.setNombre("1");
        valor1TipoCalificacion1.setOrden(new Integer(1));

        valor2TipoCalificacion1 = new ValorCalificacion();
        valor2TipoCalificacion1.setNombre("2");
        valor2TipoCalificacion1.setOrden(new Integer(2));

        valor3TipoCalificacion1 = new ValorCalificacion();
        valor3TipoCalificacion1.setNombre("3");
        valor3TipoCalificacion1.setOrden(new Integer(3));

        valor4TipoCalificacion1 = new ValorCalificacion();
        valor4TipoCalificacion1.setNombre("4");
        valor4TipoCalificacion1.setOrden(new Integer(4));

        valor5TipoCalificacion1 = new ValorCalificacion();
        valor5TipoCalificacion1.setNombre("5");
        valor5TipoCalificacion1.setOrden(new Integer(5));

        valor6TipoCalificacion1 = new ValorCalificacion();
        valor6TipoCalificacion1.setNombre("6");
        valor6TipoCalificacion1.setOrden(new Integer(6));

        valor7TipoCalificacion1 = new ValorCalificacion();
        valor7TipoCalificacion1.setNombre("7");
        valor7TipoCalificacion1.setOrden(new Integer(7));

        valor8TipoCalificacion1 = new ValorCalificacion();
        valor8TipoCalificacion1.setNombre("8");
        valor8TipoCalificacion1.setOrden(new Integer(8));

        valor9TipoCalificacion1 = new ValorCalificacion();
        valor9TipoCalificacion1.setNombre("9");
        valor9TipoCalificacion1.setOrden(new Integer(9));

        valor10TipoCalificacion1 = new ValorCalificacion();
        valor10TipoCalificacion1.setNombre("10");
        valor10TipoCalificacion1.setOrden(new Integer(10));

        valorEnCorreccionTipoCalificacion1 = new ValorCalificacion();
        valorEnCorreccionTipoCalificacion1.setNombre(TIPOS_CALIFICACION.EN_CORRECCION);
        valorEnCorreccionTipoCalificacion1.setOrden(new Integer(11));

        valorNoEntregoTipoCalificacion1 = new ValorCalificacion();
        valorNoEntregoTipoCalificacion1.setNombre(TIPOS_CALIFICACION.NO_ENTREGO);
        valorNoEntregoTipoCalificacion1.setOrden(new Integer(12));
        
        pm.makePersistent(tipoCalificacion1);

        pm.makePersistent(valor1TipoCalificacion1);
        pm.makePersistent(valor2TipoCalificacion1);
        pm.makePersistent(valor3TipoCalificacion1);
        pm.makePersistent(valor4TipoCalificacion1);
        pm.makePersistent(valor5TipoCalificacion1);
        pm.makePersistent(valor6TipoCalificacion1);
        pm.makePersistent(valor7TipoCalificacion1);
        pm.makePersistent(valor8TipoCalificacion1);
        pm.makePersistent(valor9TipoCalificacion1);
        pm.makePersistent(valor10TipoCalificacion1);
        pm.makePersistent(valorEnCorreccionTipoCalificacion1);
        pm.makePersistent(valorNoEntregoTipoCalificacion1);

        pm.makePersistent(valor1TipoCalificacion2);
        pm.makePersistent(valor2TipoCalificacion2);
        
        pm.makePersistent(valor1TipoCalificacion3);
        pm.makePersistent(valor2TipoCalificacion3);

        pm.makePersistent(valor1TipoCalificacionSinCalificar);

        valor1TipoCalificacion1.setTipoCalificacion(tipoCalificacion1);
        valor2TipoCalificacion1.setTipoCalificacion(tipoCalificacion1);
        valor3TipoCalificacion1.setTipoCalificacion(tipoCalificacion1);
        valor4TipoCalificacion1.setTipoCalificacion(tipoCalificacion1);
        valor5TipoCalificacion1.setTipoCalificacion(tipoCalificacion1);
        valor6TipoCalificacion1.setTipoCalificacion(tipoCalificacion1);
        valor7TipoCalificacion1.setTipoCalificacion(tipoCalificacion1);
        valor8TipoCalificacion1.setTipoCalificacion(tipoCalificacion1);
        valor9TipoCalificacion1.setTipoCalificacion(tipoCalificacion1);
        valor10TipoCalificacion1.setTipoCalificacion(tipoCalificacion1);
        valorEnCorreccionTipoCalificacion1.setTipoCalificacion(tipoCalificacion1);
        valorNoEntregoTipoCalificacion1.setTipoCalificacion(tipoCalificacion1);

     }
}
