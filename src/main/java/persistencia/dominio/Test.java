/*
 * Seeds a JDO-backed virtual-classroom store with lookup rows and sample data, and also offers
 * standalone maintenance routines for commissions, permissions and lookup types. main reads
 * connection settings from an ini file, opens one PersistenceManager into the static pm and runs
 * cargarBaseDatos inside a single transaction. Every cargar* loader writes through pm and passes
 * entities to later loaders through static fields, so lookup rows must exist before the loaders
 * that link to them. The public maintenance methods instead each open their own Persistencia,
 * start a transaction and commit or roll back on their own. After the seed commits, main runs a
 * SQL script statement by statement over a separate JDBC connection.
 */
package persistencia.dominio;
import comun.constantes.PARAMETROS_PAGINAS;
import comun.constantes.TIPOS_CALIFICACION;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import javax.jdo.PersistenceManager;
import javax.swing.JTextPane;
import comun.constantes.ESTADO_AULAS;
import comun.constantes.ESTADO_INSCRIPCION_ONLINE;
import comun.constantes.ESTADO_NOTAS;
import comun.constantes.RECURSOS;
import comun.constantes.TEXTOS;
import comun.constantes.TIPO_ACTIVIDAD;
import comun.constantes.TIPO_AULAS;
import comun.constantes.TIPO_PERMISOS;
import comun.constantes.TIPO_USUARIOS;
import java.sql.Connection;
import java.sql.Date;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.util.Collection;
import java.util.Enumeration;
import java.util.Properties;
import java.util.Vector;
import javax.jdo.JDOHelper;
import javax.jdo.PersistenceManagerFactory;
import javax.jdo.Transaction;
import persistencia.OidGenerator;
import persistencia.Persistencia;
import server.Server;
import server.Singleton;
import server.aula.ControlAula;
import server.general.Util;
import utils.IniFile;
import utils.ObtenerValorVariableEntorno;
import utils.Utils;

/**
 * Holds every seeded entity in a package-private static field so that loaders run later in
 * cargarBaseDatos can link to rows built earlier in the same transaction. Apart from the
 * constructor and jbInit, all behaviour is static. The fields start as null and are only assigned
 * by the loaders (and a few maintenance methods), so their values depend on which methods have
 * already run in the current JVM.
 */
public class Test {

    /**
     * The single PersistenceManager shared by every cargar* loader and by crearPermiso. It stays
     * null until main assigns it, so calling any of those methods before main has opened it throws
     * NullPointerException at the first makePersistent call.
     */
    public static PersistenceManager pm = null;

    /**
     * User types built by cargarTiposUsuario. The crearPermiso* wrappers and the participant
     * wiring read these fields, so that loader has to run before any of them.
     * crearPermisosActividadesDocenteComision overwrites tipoUsuarioDocente with the row it loads
     * from the store.
     */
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

    /**
     * Classroom kinds assigned by cargarTiposDeAulas and attached to organizations, courses and
     * commissions. crearComisionAula also reads tipoAulaCurso, so it only gets a non-null kind
     * when that loader has already run in the same JVM.
     */
    static TipoAula tipoAulaCurso = null;
    static TipoAula tipoAulaComision = null;
    static TipoAula tipoAulaOrganizacionGrado = null;
    static TipoAula tipoAulaOrganizacionPosGrado = null;
    static TipoAula tipoAulaFacultad = null;
    static TipoAula tipoAulaCampus= null;

    /**
     * The three permission levels (none, read, write) that every permission matrix below picks
     * from. cargarTipoPermiso assigns them, and crearPermisosActividadesDocenteComision reassigns
     * the read and write ones from the store.
     */
    static TipoPermiso tipoPermisoNinguno = null;
    static TipoPermiso tipoPermisoLectura = null;
    static TipoPermiso tipoPermisoEscritura = null;

    /**
     * Classroom states assigned by cargarEstadoDeAulas. The seed uses the active state for the
     * campus, the postgraduate organizations and curso1, in preparation for curso2, curso4 and the
     * pilot block, and finished for curso3.
     */
    static EstadoAula estadoAulaPreInscripcion = null;
    static EstadoAula estadoAulaEnPreparacion = null;
    static EstadoAula estadoAulaActivo = null;
    static EstadoAula estadoAulaSeleccion = null;
    static EstadoAula estadoAulaFinalizado = null;
    static EstadoAula estadoAulaEliminado = null;

    /**
     * Grade states assigned by cargarEstadoDeNotas; cargarActividadesYNotas gives the closed state
     * to each of the six sample grades.
     */
    static EstadoNota estadoNotaCerrada = null;
    static EstadoNota estadoNotaAbierta = null;

    /**
     * Feature resources assigned by cargarRecursos. Each PermisoAcceso row pairs one of these with
     * a classroom, a user type and a permission level, so cargarRecursos must run before any
     * permission helper reads them.
     */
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

    /**
     * The 1-to-10 grading scale and its values, assigned by cargarIipoYvaloresCalificaicon.
     * cargarActividadesYNotas attaches tipoCalificacion1 to each of the four sample activities.
     */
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
    
    /**
     * Roots of the sample hierarchy: the campus organization, one Facultad, and two postgraduate
     * organizations that cargarDatosIniciales places under the campus through setAulaCompuesta.
     */
    static Organizacion organizacionCampus = null;
    static Facultad facultad = null;
    static Organizacion organizacionPosgrado = null;
    static Organizacion organizacionPosgrado2 = null;

    /**
     * Sample courses. curso1 and curso2 are placed under organizacionPosgrado, curso4 under
     * organizacionPosgrado2, and cargarDatosIniciales gives curso3 no parent. Later loaders call
     * getId() on these fields to build paths and names, so cargarDatosIniciales must run before
     * cargarMateriales, cargarSoftware, cargarPizarron and the other loaders that use them.
     */
    static Curso curso1 = null;
    static Curso curso2 = null;
    static Curso curso3 = null;
    static Curso curso4 = null;
    
    /**
     * Sample commissions, each tied to its course through setAulaCompuesta: two each for curso1
     * and curso2, one for curso4 and none for curso3.
     */
    static Comision comision1Curso1 = null;
    static Comision comision2Curso1 = null;
    static Comision comision1Curso2 = null;
    static Comision comision2Curso2 = null;
    static Comision comision1Curso4 = null;
    
    /**
     * Four sample activities, two for curso1 and two for curso2, assigned and linked by
     * cargarActividadesYNotas.
     */
    static Actividad actividad1Curso1 = null;
    static Actividad actividad2Curso1 = null;
    static Actividad actividad1Curso2 = null;
    static Actividad actividad2Curso2 = null;

    /**
     * Six sample grades. In each name the leading number is the grade's ordinal within its
     * activity and the rest names the activity, which matches how cargarActividadesYNotas links
     * them.
     */
    static Nota nota1Actividad1Curso1 = null; 
    static Nota nota2Actividad1Curso1 = null; 
    static Nota nota1Actividad2Curso1 = null; 
    static Nota nota1Actividad1Curso2 = null; 
    static Nota nota2Actividad1Curso2 = null; 
    static Nota nota1Actividad2Curso2 = null; 

    /**
     * One Archivo record per sample grade, attached one-to-one through Nota.setArchivo.
     */
    static Archivo archivoNota1Actividad1Curso1 = null;
    static Archivo archivoNota2Actividad1Curso1 = null;
    static Archivo archivoNota1Actividad2Curso1 = null;
    static Archivo archivoNota1Actividad1Curso2 = null;
    static Archivo archivoNota2Actividad1Curso2 = null;
    static Archivo archivoNota1Actividad2Curso2 = null;

    /**
     * The two sample people who own most seeded participations, texts and forum messages. The
     * first one is created with the fixed id -2 and the second one gets no explicit id.
     */
    static Persona personaZorzan = null;
    static Persona personaThuer = null;
    
    /**
     * State of the pilot block built by cargarPilotoEconomicas2006.
     * cargarAlumnosPilotoEconomicas2006 reads the organization, the course and both commissions,
     * so it is only called once all four fields are assigned.
     */
    static Organizacion cienciasEconomicas = null;
    static Curso piloto2006CienciasEconomicas = null;
    static InscripcionOnLine inscripcionOnLine = null;
    static Comision comision1Piloto2006CienciasEconomicas = null;
    static Comision comision2Piloto2006CienciasEconomicas = null;

    /**
     * Text pane whose only use is in jbInit, which runs from the instance constructor. The static
     * seeding methods never create a Test instance.
     */
    private JTextPane jTextPane1 = new JTextPane();

    /**
     * Runs every loader in dependency order inside the transaction main has begun on pm. Lookup
     * rows (user types, permission levels, resources, classroom kinds and states, grade states and
     * the scale) come first because cargarDatosIniciales and the permission helpers link to them.
     * cargarDatosIniciales then assigns the person, course and commission fields that most later
     * loaders dereference. Moving a loader above the one that fills its fields raises
     * NullPointerException, and any exception that escapes makes main skip the commit and roll
     * back.
     */
    private static void cargarBaseDatos() {
        //lleno la base de datos con objetos
        cargarTiposUsuario();
        // Permission levels and resources must exist before cargarDatosIniciales, because the
        // permission helpers it calls copy these static fields into each PermisoAcceso row.
        cargarTipoPermiso();

        cargarRecursos();

        // Classroom kinds and states come before cargarDatosIniciales, which assigns them to every
        // organization and course it builds.
        cargarTiposDeAulas();
        cargarEstadoDeAulas();

        cargarEstadoDeNotas();
        // Grade states and the grading scale are built here, well before cargarActividadesYNotas,
        // which needs estadoNotaCerrada and tipoCalificacion1.
        cargarIipoYvaloresCalificaicon();
        cargarAccesos();

        // Assigns the people, organizations, courses and commissions; most calls below read at
        // least one of those fields.
        cargarDatosIniciales();
        cargarNoticias();

        // Board, calendar, forum and link loaders only attach rows to classrooms that
        // cargarDatosIniciales created, so their order among themselves carries no dependency.
        cargarPizarron();
        cargarCalendarios();
        cargarForos();
        cargarLinks();
        cargarIdObjeto();

        cargarMateriales();
        cargarSoftware();
        cargarBibliotecas();
        // Needs the closed grade state, the 1-to-10 scale, curso1, curso2 and both sample people,
        // all assigned by earlier calls.
        cargarActividadesYNotas();
        cargarProvincias();
        // Builds the pilot organization, course and commissions and ends by importing students
        // over ODBC. The import returns quietly if the ODBC bridge class cannot be loaded, so the
        // seed still commits without students.
        cargarPilotoEconomicas2006();
        // Unlike the loaders around it, this opens its own Persistencia and commits through
        // persis.commit() rather than main's transaction on pm, and its return string is discarded
        // here.
        crearTipoActividades();

        // Imports provinces with explicit ids from an ODBC source. cargarCiudades resolves each
        // city's province by those ids, so this call has to come first.
        cargarProvinciasNew();
        cargarCiudades();
    }
    /**
     * Creates Material rows for curso1, curso2 and both postgraduate organizations,
     * MaterialAdicional rows for commission 1 of curso1 and of curso2, and on-disk activity
     * folders for curso1, curso2 and their commissions. Each row is named after its owner's id
     * through getId().toString(), which throws if the id is null. The outer catch prints the error
     * and returns, so one failure skips the remaining rows here without aborting the seed.
     */
    private static void cargarMateriales() {
        try {
            Material materialCurso1 = new Material();
            // Path is a fixed base plus the owner id; with id 42 the suffix reads idAula42. String
            // concatenation turns a null id into the text null instead of throwing, unlike the
            // toString() call two lines below.
            File directorioMaterialCurso1 = new File("C:/SiatReloaded/Tomcat-5.0/webapps/siat2/archivos/materiales/idAula"
                    + curso1.getId());
            materialCurso1.setNombre(curso1.getId().toString());
            pm.makePersistent(materialCurso1);
            curso1.setMaterial(materialCurso1);            

            // mkdir creates only the last path element and returns false rather than throwing when
            // it cannot, so each course folder is created before its commission folders. The inner
            // catch only handles exceptions such as a NullPointerException from a null field, and
            // then the material rows below still get created.
            try {
                File directorioActividadesCurso1 = new File("C:/SiatReloaded/Tomcat-5.0/webapps/siat2/archivos/actividades/idAula"
                        + curso1.getId());
                directorioActividadesCurso1.mkdir();
                // Commission folder = course folder + "/" + PARAMETROS_PAGINAS.ID_COMISION +
                // commission id, so it sits inside the folder created just above.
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
            
            // Additional material belongs to a commission rather than the course, so it is named
            // after the commission id and attached with setMaterialAdicional.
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
           

            // Organization materials use an idOrganizacion prefix in their path instead of idAula;
            // the row is still named after the organization id.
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
    /**
     * Creates one Software row each for curso1, curso2 and the two postgraduate organizations,
     * named after the owner's id and persisted before being attached. There is no try block here,
     * so any exception propagates to main and rolls back the whole seed, unlike cargarMateriales.
     */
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

     /**
      * Builds the 1-to-10 scale. Values "1" to "10" take orden 1 to 10, EN_CORRECCION takes 11 and
      * NO_ENTREGO 12, so ascending orden lists the numeric grades first and the two status values
      * last. The SIN_CALIFICAR value gets no orden and is not linked to the scale here. Rows are
      * persisted first and linked afterwards; JDO records changes made to persistent instances
      * inside the open transaction and writes them at commit.
      */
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

        // Links each of the twelve numbered and status values to tipoCalificacion1 after they are
        // persistent.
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

	/**
	 * Creates two activities each for curso1 and curso2, six closed grades and one Archivo per
	 * grade. Activity 1 of each course gets two grades, one per sample person; activity 2 gets one
	 * grade, for the second person. Everything is persisted first and cross-linked at the end, and
	 * the main transaction writes those later setter calls at commit.
	 */
	private static void cargarActividadesYNotas(){

		actividad1Curso1 = new Actividad();
		actividad1Curso1.setDescripcion("actividad1Curso1");
		actividad1Curso1.setFechaApertura(Utils.hoySqlDate());
		// The offset is added to a second hoySqlDate() call, so the close time is 3 × 24 × 60 × 60
		// × 1000 = 259200000 ms after that call.
		Timestamp fechacierre = Utils.hoySqlDate();
		// three days after today
		fechacierre.setTime(Utils.hoySqlDate().getTime() + 259200000L);
		actividad1Curso1.setFechaCierre(fechacierre);
		pm.makePersistent(actividad1Curso1);

		actividad2Curso1 = new Actividad();
		actividad2Curso1.setDescripcion("actividad2Curso1");
		actividad2Curso1.setFechaApertura(Utils.hoySqlDate());
		// Passes the very same Timestamp instance used for activity 1, so the four activities
		// share one close-date object.
		actividad2Curso1.setFechaCierre(fechacierre);
		pm.makePersistent(actividad2Curso1);

		actividad1Curso2 = new Actividad();
		actividad1Curso2.setDescripcion("actividad1Curso2");
		actividad1Curso2.setFechaApertura(Utils.hoySqlDate());
		actividad1Curso2.setFechaCierre(fechacierre);
		pm.makePersistent(actividad1Curso2);

		actividad2Curso2 = new Actividad();
		actividad2Curso2.setDescripcion("actividad2Curso2");
		actividad2Curso2.setFechaApertura(Utils.hoySqlDate());
		actividad2Curso2.setFechaCierre(fechacierre);
		pm.makePersistent(actividad2Curso2);


		nota1Actividad1Curso1 = new Nota();
		nota1Actividad1Curso1.setFecha(Utils.hoySqlDate());
		pm.makePersistent(nota1Actividad1Curso1);
		// The grade's state is set after makePersistent; the transaction still records the change.
		nota1Actividad1Curso1.setEstadoNota(estadoNotaCerrada);

		nota2Actividad1Curso1 = new Nota();
		nota2Actividad1Curso1.setFecha(Utils.hoySqlDate());
		pm.makePersistent(nota2Actividad1Curso1);
		nota2Actividad1Curso1.setEstadoNota(estadoNotaCerrada);

		nota1Actividad2Curso1 = new Nota();
		nota1Actividad2Curso1.setFecha(Utils.hoySqlDate());
		pm.makePersistent(nota1Actividad2Curso1);
		nota1Actividad2Curso1.setEstadoNota(estadoNotaCerrada);

		nota1Actividad1Curso2 = new Nota();
		nota1Actividad1Curso2.setFecha(Utils.hoySqlDate());
		pm.makePersistent(nota1Actividad1Curso2);
		nota1Actividad1Curso2.setEstadoNota(estadoNotaCerrada);

		nota2Actividad1Curso2 = new Nota();
		nota2Actividad1Curso2.setFecha(Utils.hoySqlDate());
		pm.makePersistent(nota2Actividad1Curso2);
		nota2Actividad1Curso2.setEstadoNota(estadoNotaCerrada);

		nota1Actividad2Curso2 = new Nota();
		nota1Actividad2Curso2.setFecha(Utils.hoySqlDate());
		pm.makePersistent(nota1Actividad2Curso2);
		nota1Actividad2Curso2.setEstadoNota(estadoNotaCerrada);

		// Each Archivo carries only a name and a float size; no file is written to disk.
		archivoNota1Actividad1Curso1 = new Archivo(); 
		archivoNota1Actividad1Curso1.setNombre("archivoNota1Actividad1Curso1");
		archivoNota1Actividad1Curso1.setTamanio(8.9f);
		pm.makePersistent(archivoNota1Actividad1Curso1);

		archivoNota2Actividad1Curso1 = new Archivo(); 
		archivoNota2Actividad1Curso1.setNombre("archivoNota2Actividad1Curso1");
		archivoNota2Actividad1Curso1.setTamanio(78.9f);
		pm.makePersistent(archivoNota2Actividad1Curso1);

		archivoNota1Actividad2Curso1 = new Archivo(); 
		archivoNota1Actividad2Curso1.setNombre("archivoNota1Actividad2Curso1");
		archivoNota1Actividad2Curso1.setTamanio(38.9f);
		pm.makePersistent(archivoNota1Actividad2Curso1);

		archivoNota1Actividad1Curso2 = new Archivo(); 
		archivoNota1Actividad1Curso2.setNombre("archivoNota1Actividad1Curso2");
		archivoNota1Actividad1Curso2.setTamanio(8.93f);
		pm.makePersistent(archivoNota1Actividad1Curso2);

		archivoNota2Actividad1Curso2 = new Archivo(); 
		archivoNota2Actividad1Curso2.setNombre("archivoNota2Actividad1Curso2");
		archivoNota2Actividad1Curso2.setTamanio(328.93f);
		pm.makePersistent(archivoNota2Actividad1Curso2);

		archivoNota1Actividad2Curso2 = new Archivo(); 
		archivoNota1Actividad2Curso2.setNombre("archivoNota1Actividad2Curso2");
		archivoNota1Actividad2Curso2.setTamanio(3238.93f);
		pm.makePersistent(archivoNota1Actividad2Curso2);

		// Linking step: each activity gets its course and the 1-to-10 scale, and each grade gets
		// its activity, its own Archivo and one of the two sample people.
		actividad1Curso1.setAula(curso1);
		actividad1Curso1.setTipoCalificacion(tipoCalificacion1);

		actividad1Curso2.setAula(curso2);
		actividad1Curso2.setTipoCalificacion(tipoCalificacion1);

		actividad2Curso1.setAula(curso1);
		actividad2Curso1.setTipoCalificacion(tipoCalificacion1);

		actividad2Curso2.setAula(curso2);
		actividad2Curso2.setTipoCalificacion(tipoCalificacion1);

		nota1Actividad1Curso1.setActividad(actividad1Curso1);
		nota1Actividad1Curso1.setArchivo(archivoNota1Actividad1Curso1);
		nota1Actividad1Curso1.setPersona(personaThuer);

		nota2Actividad1Curso1.setActividad(actividad1Curso1);
		nota2Actividad1Curso1.setArchivo(archivoNota2Actividad1Curso1);
		nota2Actividad1Curso1.setPersona(personaZorzan);

		nota1Actividad2Curso1.setActividad(actividad2Curso1);
		nota1Actividad2Curso1.setArchivo(archivoNota1Actividad2Curso1);
		nota1Actividad2Curso1.setPersona(personaThuer);

		nota1Actividad1Curso2.setActividad(actividad1Curso2);
		nota1Actividad1Curso2.setArchivo(archivoNota1Actividad1Curso2);
		nota1Actividad1Curso2.setPersona(personaThuer);

		nota2Actividad1Curso2.setActividad(actividad1Curso2);
		nota2Actividad1Curso2.setArchivo(archivoNota2Actividad1Curso2);
		nota2Actividad1Curso2.setPersona(personaZorzan);

		nota1Actividad2Curso2.setActividad(actividad2Curso2);
		nota1Actividad2Curso2.setArchivo(archivoNota1Actividad2Curso2);
		nota1Actividad2Curso2.setPersona(personaThuer);
	}

	/**
	 * Creates 29 feature resources, each with a name from RECURSOS and, for most, a description. A
	 * subset also gets an orden: opinion forum 2, topic forum 3, chat 5, news 6, FAQ 7, calendar
	 * 8, materials 9, additional materials 10, personal data 12, contacts 13, activities 14,
	 * student and tutor grade views 15 and 16, statistics 17. The four activity-workflow resources
	 * get only a name. All are persisted together at the end.
	 */
	private static void cargarRecursos(){
		recursoChat = new Recurso();
		recursoChat.setNombre(RECURSOS.CHAT);
		recursoChat.setDescripcion(RECURSOS.CHAT);
		recursoChat.setOrden(new Long(5));


		// The home resource takes its description from TEXTOS.AULA_VIRTUAL instead of its own
		// RECURSOS constant and has no orden.
		recursoInicio = new Recurso();
		recursoInicio.setNombre(RECURSOS.INICIO);
		recursoInicio.setDescripcion(TEXTOS.AULA_VIRTUAL);

		recursoFaq = new Recurso();
		recursoFaq.setNombre(RECURSOS.FAQ);
		recursoFaq.setDescripcion(TEXTOS.PREGUNTAS_FRECUENTES);
		recursoFaq.setOrden(new Long(7));

		recursoPizarron = new Recurso();
		recursoPizarron.setNombre(RECURSOS.PIZARRON);
		recursoPizarron.setDescripcion(RECURSOS.PIZARRON);

		recursoNoticias = new Recurso();
		recursoNoticias.setNombre(RECURSOS.NOTICIAS);
		recursoNoticias.setDescripcion(RECURSOS.NOTICIAS);
		recursoNoticias.setOrden(new Long(6));

		recursoForoOpinion = new Recurso();
		recursoForoOpinion.setNombre(RECURSOS.FORO_OPINION);
		recursoForoOpinion.setDescripcion(RECURSOS.FORO_OPINION);
		recursoForoOpinion.setOrden(new Long(2));

		recursoForoAsunto = new Recurso();
		recursoForoAsunto.setNombre(RECURSOS.FORO_ASUNTO);
		// The topic forum's description comes from TEXTOS.FORO, not from its RECURSOS name.
		recursoForoAsunto.setDescripcion(TEXTOS.FORO);		
		recursoForoAsunto.setOrden(new Long(3));

		recursoEstadisticas = new Recurso();
		recursoEstadisticas.setNombre(RECURSOS.ESTADISTICAS);
		recursoEstadisticas.setDescripcion(RECURSOS.ESTADISTICAS);
		recursoEstadisticas.setOrden(new Long(17));

		recursoEstadisticasAccesos = new Recurso();
		recursoEstadisticasAccesos.setNombre(RECURSOS.ESTADISTICAS_ACCESO);
		recursoEstadisticasAccesos.setDescripcion(RECURSOS.ESTADISTICAS_ACCESO);


		recursoActividades = new Recurso();
		recursoActividades.setNombre(RECURSOS.ACTIVIDADES);
		recursoActividades.setDescripcion(RECURSOS.ACTIVIDADES);
		recursoActividades.setOrden(new Long(14));

		recursoCalificacionesVistaAlumno = new Recurso();
		recursoCalificacionesVistaAlumno.setNombre(RECURSOS.CALIFICACIONES_VISTA_ALUMNO);
		recursoCalificacionesVistaAlumno.setDescripcion(RECURSOS.CALIFICACIONES_VISTA_ALUMNO);
		recursoCalificacionesVistaAlumno.setOrden(new Long(15));

		recursoCalificacionesVistaTutor = new Recurso();
		recursoCalificacionesVistaTutor.setNombre(RECURSOS.CALIFICACIONES_VISTA_TUTOR);
		recursoCalificacionesVistaTutor.setDescripcion(RECURSOS.CALIFICACIONES_VISTA_TUTOR);
		recursoCalificacionesVistaTutor.setOrden(new Long(16));

		// The four activity-workflow resources have a name only. The permission helpers for the
		// pilot block and crearPermisosActividadesDocenteComision use them.
		recursoEnviarActividadesYVerCalificaciones = new Recurso();
		recursoEnviarActividadesYVerCalificaciones.setNombre(RECURSOS.ENVIAR_ACTIVIDADES_Y_VER_CALIFICACIONES);

		recursoRecibirYEvaluarActividades = new Recurso();
		recursoRecibirYEvaluarActividades.setNombre(RECURSOS.RECIBIR_Y_EVALUAR_ACTIVIDADES);

		recursoEvaluarActividades = new Recurso();
		recursoEvaluarActividades.setNombre(RECURSOS.EVALUAR_ACTIVIDADES);

		recursoCrearActividades = new Recurso();
		recursoCrearActividades.setNombre(RECURSOS.CREAR_ACTIVIDADES);

		recursoMaterial = new Recurso();
		recursoMaterial.setNombre(RECURSOS.MATERIALES);
		recursoMaterial.setDescripcion(RECURSOS.MATERIALES);
		recursoMaterial.setOrden(new Long(9));

		recursoMaterialAdicional = new Recurso();
		recursoMaterialAdicional.setNombre(RECURSOS.MATERIALES_ADICIONALES);
		recursoMaterialAdicional.setDescripcion(RECURSOS.MATERIALES_ADICIONALES);
		recursoMaterialAdicional.setOrden(new Long(10));

		recursoBibliografia = new Recurso();
		recursoBibliografia.setNombre(RECURSOS.BIBLIOGRAFIA);
		recursoBibliografia.setDescripcion(RECURSOS.BIBLIOGRAFIA);

		recursoSoftware = new Recurso();
		recursoSoftware.setNombre(RECURSOS.SOFTWARE);
		recursoSoftware.setDescripcion(RECURSOS.SOFTWARE);

		recursoEnlaces = new Recurso();
		recursoEnlaces.setNombre(RECURSOS.ENLACES);
		recursoEnlaces.setDescripcion(RECURSOS.ENLACES);

		recursoNoticias = new Recurso();
		recursoNoticias.setNombre(RECURSOS.NOTICIAS);
		recursoNoticias.setDescripcion(RECURSOS.NOTICIAS);
		recursoNoticias.setOrden(new Long(6));

		recursoSecretaria = new Recurso();
		recursoSecretaria.setNombre(RECURSOS.SECRETARIA);
		recursoSecretaria.setDescripcion(RECURSOS.SECRETARIA);

		recursoDatosPersonales = new Recurso();
		recursoDatosPersonales.setNombre(RECURSOS.DATOS_PERSONALES);
		recursoDatosPersonales.setDescripcion(RECURSOS.DATOS_PERSONALES);
		recursoDatosPersonales.setOrden(new Long(12));

		recursoInformacion = new Recurso();
		recursoInformacion.setNombre(RECURSOS.INFORMACION);
		recursoInformacion.setDescripcion(RECURSOS.INFORMACION);

		recursoCalendario = new Recurso();
		recursoCalendario.setNombre(RECURSOS.CALENDARIO);
		recursoCalendario.setDescripcion(RECURSOS.CALENDARIO);
		recursoCalendario.setOrden(new Long(8));
		recursoAlertas = new Recurso();
		recursoAlertas.setNombre(RECURSOS.ALERTAS);
		recursoAlertas.setDescripcion(RECURSOS.ALERTAS);

		recursoContactos = new Recurso();
		recursoContactos.setNombre(RECURSOS.CONTACTOS);
		recursoContactos.setDescripcion(RECURSOS.CONTACTOS);
		recursoContactos.setOrden(new Long(13));

		recursoSeguimiento = new Recurso();
		recursoSeguimiento.setNombre(RECURSOS.SEGUIMIENTO);
		recursoSeguimiento.setDescripcion(RECURSOS.SEGUIMIENTO);

		// The administration resource uses the SECRETARIA text as its description.
		recursoAdministracion = new Recurso();
		recursoAdministracion.setNombre(RECURSOS.ADMINISTRACION);
		recursoAdministracion.setDescripcion(RECURSOS.SECRETARIA);

		pm.makePersistent(recursoChat);
		pm.makePersistent(recursoInicio);
		pm.makePersistent(recursoFaq);
		pm.makePersistent(recursoPizarron);
		pm.makePersistent(recursoForoOpinion);
		pm.makePersistent(recursoForoAsunto);
		pm.makePersistent(recursoEstadisticas);
		pm.makePersistent(recursoEstadisticasAccesos);
		pm.makePersistent(recursoActividades);
		pm.makePersistent(recursoCalificacionesVistaAlumno);
		pm.makePersistent(recursoCalificacionesVistaTutor);
		pm.makePersistent(recursoEnviarActividadesYVerCalificaciones);
		pm.makePersistent(recursoRecibirYEvaluarActividades);
		pm.makePersistent(recursoEvaluarActividades);
		pm.makePersistent(recursoCrearActividades);
		pm.makePersistent(recursoMaterial);
		pm.makePersistent(recursoBibliografia);
		pm.makePersistent(recursoSoftware);
		pm.makePersistent(recursoMaterialAdicional);
		pm.makePersistent(recursoEnlaces);
		pm.makePersistent(recursoNoticias);
		pm.makePersistent(recursoSecretaria);
		pm.makePersistent(recursoDatosPersonales);
		pm.makePersistent(recursoInformacion);
		pm.makePersistent(recursoCalendario);
		pm.makePersistent(recursoAlertas);
		pm.makePersistent(recursoContactos);
		pm.makePersistent(recursoSeguimiento);
		pm.makePersistent(recursoAdministracion);

	}

	/**
	 * Creates thirteen user types, each with a singular name from TIPO_USUARIOS and a plural from
	 * TEXTOS. The webmaster type uses its TIPO_USUARIOS value for both, and the
	 * materials-administrator type shares the administrators' plural. Twelve are passed to
	 * makePersistent below; the webmaster type is not among them and is next used by
	 * cargarWebMaster.
	 */
	private static void cargarTiposUsuario() {
		// Crear los tipos de usuario
		tipoUsuarioAlumno = new TipoUsuario();
		tipoUsuarioAlumno.setNombre(TIPO_USUARIOS.ALUMNO);
		tipoUsuarioAlumno.setNombrePlural(TEXTOS.ALUMNOS);
		tipoUsuarioTutor = new TipoUsuario();
		tipoUsuarioTutor.setNombre(TIPO_USUARIOS.TUTOR);
		tipoUsuarioTutor.setNombrePlural(TEXTOS.TUTORES);
		tipoUsuarioVeedor = new TipoUsuario();
		tipoUsuarioVeedor.setNombre(TIPO_USUARIOS.VEEDOR);
		tipoUsuarioVeedor.setNombrePlural(TEXTOS.VEEDORES);
		tipoUsuarioAdministrador = new TipoUsuario();
		tipoUsuarioAdministrador.setNombre(TIPO_USUARIOS.ADMINISTRADOR);
		tipoUsuarioAdministrador.setNombrePlural(TEXTOS.ADMINISTRADORES);
		tipoUsuarioAdministradorMateriales = new TipoUsuario();
		tipoUsuarioAdministradorMateriales.setNombre(TIPO_USUARIOS.ADMINISTRADOR_MATERIALES);
		tipoUsuarioAdministradorMateriales.setNombrePlural(TEXTOS.ADMINISTRADORES);
		tipoUsuarioDocente = new TipoUsuario();
		tipoUsuarioDocente.setNombre(TIPO_USUARIOS.DOCENTE);
		tipoUsuarioDocente.setNombrePlural(TEXTOS.DOCENTES);
		tipoUsuarioDirector = new TipoUsuario();
		tipoUsuarioDirector.setNombre(TIPO_USUARIOS.DIRECTOR);
		tipoUsuarioDirector.setNombrePlural(TEXTOS.DIRECTORES);
		tipoUsuarioMonitorSiat = new TipoUsuario();
		tipoUsuarioMonitorSiat.setNombre(TIPO_USUARIOS.MONITOR_SIAT);
		tipoUsuarioMonitorSiat.setNombrePlural(TEXTOS.MONITORES_SIAT);
		tipoUsuarioWebMaster = new TipoUsuario();
		tipoUsuarioWebMaster.setNombre(TIPO_USUARIOS.WEBMASTER);
		tipoUsuarioWebMaster.setNombrePlural(TIPO_USUARIOS.WEBMASTER);
		tipoUsuarioResponsable = new TipoUsuario();
		tipoUsuarioResponsable.setNombre(TIPO_USUARIOS.RESPONSABLE);
		tipoUsuarioResponsable.setNombrePlural(TEXTOS.RESPONSABLES);
		tipoUsuarioInvitado = new TipoUsuario();
		tipoUsuarioInvitado.setNombre(TIPO_USUARIOS.INVITADO);
		tipoUsuarioInvitado.setNombrePlural(TEXTOS.INVITADOS);
		tipoUsuarioColaborador = new TipoUsuario();
		tipoUsuarioColaborador.setNombre(TIPO_USUARIOS.COLABORADOR);
		tipoUsuarioColaborador.setNombrePlural(TEXTOS.COLABORADORES);
		tipoUsuarioCoordinador = new TipoUsuario();
		tipoUsuarioCoordinador.setNombre(TIPO_USUARIOS.COORDINADOR);
		tipoUsuarioCoordinador.setNombrePlural(TEXTOS.COORDINADORES);

		// Hacer persistentes a los tipos de usuarios
		pm.makePersistent(tipoUsuarioAdministrador);
		pm.makePersistent(tipoUsuarioAdministradorMateriales);
		pm.makePersistent(tipoUsuarioDocente);
		pm.makePersistent(tipoUsuarioAlumno);
		pm.makePersistent(tipoUsuarioDirector);
		pm.makePersistent(tipoUsuarioTutor);
		pm.makePersistent(tipoUsuarioVeedor);
		pm.makePersistent(tipoUsuarioMonitorSiat);
		pm.makePersistent(tipoUsuarioResponsable);
		pm.makePersistent(tipoUsuarioInvitado);
		pm.makePersistent(tipoUsuarioColaborador);
		pm.makePersistent(tipoUsuarioCoordinador);
	}

	/**
	 * Creates the none, read and write permission levels that every permission helper assigns, in
	 * that order.
	 */
	private static void cargarTipoPermiso() {
		tipoPermisoNinguno = new TipoPermiso();
		tipoPermisoNinguno.setDescripcion(TIPO_PERMISOS.NINGUNO);
		tipoPermisoLectura = new TipoPermiso();
		tipoPermisoLectura.setDescripcion(TIPO_PERMISOS.LECTURA);
		tipoPermisoEscritura = new TipoPermiso();
		tipoPermisoEscritura.setDescripcion(TIPO_PERMISOS.ESCRITURA);
		pm.makePersistent(tipoPermisoNinguno);
		pm.makePersistent(tipoPermisoLectura);
		pm.makePersistent(tipoPermisoEscritura);
	}

	/**
	 * Adds a webmaster participation for the person with id -2 to the given classroom and returns
	 * it. The pilot course keeps the returned participant to enrol it in both of its commissions.
	 * It needs cargarDatosIniciales to have assigned that person and cargarTiposUsuario to have
	 * run. The participant is persisted before its links are set.
	 */
	private static Participante cargarWebMaster(Aula aula) {
		// Crear al webmaster como participante del aula
		Participante i;
		i = new Participante();
		pm.makePersistent(i);
		i.setPersona(personaZorzan);
		i.setTipoUsuario(tipoUsuarioWebMaster);
		i.setAula(aula);
		return i;
	}

	/**
	 * Creates the open and closed grade states; the sample grades only use the closed one.
	 */
	private static void cargarEstadoDeNotas() {
		// Crear estado de notas
		estadoNotaAbierta = new EstadoNota();
		estadoNotaAbierta.setDescripcion(ESTADO_NOTAS.ABIERTA);
		estadoNotaCerrada = new EstadoNota();
		estadoNotaCerrada.setDescripcion(ESTADO_NOTAS.CERRADA);
		pm.makePersistent(estadoNotaAbierta);
		pm.makePersistent(estadoNotaCerrada);
	}

	/**
	 * Creates six classroom states, each a row whose only data is its ESTADO_AULAS description.
	 */
	private static void cargarEstadoDeAulas() {
		estadoAulaPreInscripcion = new EstadoAula();
		estadoAulaPreInscripcion.setDescripcion(ESTADO_AULAS.PRE_INSCRIPCION);
		estadoAulaEnPreparacion = new EstadoAula();
		estadoAulaEnPreparacion.setDescripcion(ESTADO_AULAS.EN_PREPARACION);
		estadoAulaActivo = new EstadoAula();
		estadoAulaActivo.setDescripcion(ESTADO_AULAS.ACTIVO);
		estadoAulaSeleccion = new EstadoAula();
		estadoAulaSeleccion.setDescripcion(ESTADO_AULAS.SELECCION);
		estadoAulaFinalizado = new EstadoAula();
		estadoAulaFinalizado.setDescripcion(ESTADO_AULAS.FINALIZADO);
		estadoAulaEliminado = new EstadoAula();
		estadoAulaEliminado.setDescripcion(ESTADO_AULAS.ELIMINADO);
		pm.makePersistent(estadoAulaPreInscripcion);
		pm.makePersistent(estadoAulaEnPreparacion);
		pm.makePersistent(estadoAulaActivo);
		pm.makePersistent(estadoAulaSeleccion);
		pm.makePersistent(estadoAulaFinalizado);
		pm.makePersistent(estadoAulaEliminado);

	}

	/**
	 * Creates six classroom kinds, one per TIPO_AULAS constant, for organizations, courses and
	 * commissions to reference.
	 */
	private static void cargarTiposDeAulas() {
		tipoAulaCurso = new TipoAula();
		tipoAulaCurso.setNombre(TIPO_AULAS.CURSO);
		
		tipoAulaComision = new TipoAula();
		tipoAulaComision.setNombre(TIPO_AULAS.COMISION);
		
		tipoAulaOrganizacionGrado = new TipoAula();
		tipoAulaOrganizacionGrado.setNombre(TIPO_AULAS.ORGANIZACION_GRADO);
		
		tipoAulaOrganizacionPosGrado = new TipoAula();
		tipoAulaOrganizacionPosGrado.setNombre(TIPO_AULAS.ORGANIZACION_POSGRADO);
				
		tipoAulaFacultad = new TipoAula();
		tipoAulaFacultad.setNombre(TIPO_AULAS.FACULTAD);
		
		tipoAulaCampus = new TipoAula();
		tipoAulaCampus.setNombre(TIPO_AULAS.CAMPUS);
		
		pm.makePersistent(tipoAulaComision);
		pm.makePersistent(tipoAulaCurso);
		pm.makePersistent(tipoAulaFacultad);
		pm.makePersistent(tipoAulaOrganizacionGrado);
		pm.makePersistent(tipoAulaOrganizacionPosGrado);
	}

	
	/**
	 * Builds the sample hierarchy and people: the campus organization with its material, software,
	 * calendar, news, board and FAQ; a Facultad; two postgraduate organizations; four courses;
	 * five commissions; and participations that give the two sample people roles in them. It also
	 * creates one bare instance of many other domain classes. Most rows are persisted in a block
	 * near the end and parent links are set last, so the method must finish before any loader that
	 * reads curso1, comision1Curso1 or the other fields it assigns.
	 */
	private static void cargarDatosIniciales() {
		
		
		personaZorzan = new Persona();
		// Only this person gets a fixed id, -2; the second person created below gets none.
		personaZorzan.setId(new Long(-2));
		// Passes the server's seed constant to Util before the first Util.encrypt call. Every
		// later encrypt in this class, including the student import, runs after this line in the
		// seeding order.
		Util.setString(Server.SEMILLA_ENCRIPTACION);
		personaZorzan.setApellido("Perez"); 
        personaZorzan.setNombre("Ana"); 
        personaZorzan.setLogin("c");
        personaZorzan.setNumeroDoc("sdfsdgc");
        personaZorzan.setEmail("aperez@mail.example");
        // Only the output of Util.encrypt is stored as the password.
        personaZorzan.setPassword(Util.encrypt("z"));
        
        personaThuer = new Persona();
        personaThuer.setApellido("Lopez"); 
        personaThuer.setNombre("Martin"); 
        personaThuer.setLogin("s");
        personaThuer.setNumeroDoc("sdgfadgdsfs");
        personaThuer.setEmail("mlopez@mail.example");
        personaThuer.setPassword(Util.encrypt("t"));
        
        // A city, an access counter, a report request, an aula and a commission are created with
        // minimal data and persisted in the block below; none of them is attached to an
        // organization or course.
        Ciudad ciudad = new Ciudad();
        ciudad.setNombre("Río Cuarto");
        
        AccesoSiat accesoSIAT = new AccesoSiat();
        accesoSIAT.setAyer(new Integer(2));
        accesoSIAT.setFecha(Utils.hoySqlDate());
        accesoSIAT.setHoy(new Integer(2));
        accesoSIAT.setTotalesHastaLaFecha(new Integer(2));
        
        PedidoInforme pedidoInforme = new PedidoInforme(); 
        pedidoInforme.setNombre("Pedido informe"); 
        
        Aula aula = new Aula(); 
        aula.setNombre("Aula"); 
        aula.setTipoAula(tipoAulaCurso);
        
        Comision comision = new Comision(); 
        
        // Campus root: active state, code and name both TIPO_AULAS.CAMPUS, campus kind. Its
        // permission rows and webmaster participation are created before the organization itself
        // is passed to makePersistent in the block near the end.
        organizacionCampus = new Organizacion();
        organizacionCampus.setEstadoAula(estadoAulaActivo);
        organizacionCampus.setCodigo(TIPO_AULAS.CAMPUS);
        organizacionCampus.setNombre(TIPO_AULAS.CAMPUS);
        organizacionCampus.setTipoAula(tipoAulaCampus);

        cargarPermisosAlumnoCampus(organizacionCampus);
        cargarPermisosTutorCampus(organizacionCampus);
        cargarPermisosResponsableCampus(organizacionCampus);
        cargarPermisosAdministradorCampus(organizacionCampus);
        cargarPermisosDirectorCampus(organizacionCampus);
        cargarPermisosWebMaster(organizacionCampus);
        // The returned webmaster participant is not kept here, unlike in the pilot course.
        cargarWebMaster(organizacionCampus);
        
        // Solo se construyen las rutas; las carpetas no se crean en disco
        File carpetaaula = new File(
         "C:/SiatReloaded/Tomcat-5.0/webapps/siat2/archivos/idAula"+organizacionCampus.getId());
        File carpetafor = new File(
                "C:/SiatReloaded/Tomcat-5.0/webapps/siat2/archivos/idAula"+organizacionCampus.getId()+"/foro");
        
        // Each campus companion follows the same steps: build it, persist it, then attach it to
        // the organization. The material and software rows are named after the campus id.
        Material materialOrganizacionCampus = new Material();
        File carpeta = new File(
                "C:/SiatReloaded/Tomcat-5.0/webapps/siat2/archivos/idAula"+organizacionCampus.getId()+"/materiales");
        materialOrganizacionCampus.setNombre(organizacionCampus.getId().toString());
        pm.makePersistent(materialOrganizacionCampus);
        organizacionCampus.setMaterial(materialOrganizacionCampus);
        
        Software softwareOrganizacionCampus = new Software();
        File softw = new File(
                "C:/SiatReloaded/Tomcat-5.0/webapps/siat2/archivos/idAula"+organizacionCampus.getId()+"/software/");
        softwareOrganizacionCampus.setNombre(organizacionCampus.getId().toString());
        pm.makePersistent(softwareOrganizacionCampus);
        organizacionCampus.setSoftware(softwareOrganizacionCampus);
        
        File carpetaForo = new File(
             "C:/SiatReloaded/Tomcat-5.0/webapps/siat2/archivos/idAula"+organizacionCampus.getId()+"/foro/");
        
        Calendario calendarioOrganizacionCampus = new Calendario();
        pm.makePersistent(calendarioOrganizacionCampus);
        organizacionCampus.setCalendario(calendarioOrganizacionCampus);
        
        Novedad novedadOrganizacionCampus = new Novedad();       
        File noticia = new File(
                    "C:/SiatReloaded/Tomcat-5.0/webapps/siat2/archivos/idAula"+organizacionCampus.getId()+"/noticias/");
        pm.makePersistent(novedadOrganizacionCampus);
        organizacionCampus.setNovedad(novedadOrganizacionCampus);
        
        Pizarron pizarronOrganizacionCampus = new Pizarron();
        File miprim = new File(
                "C:/SiatReloaded/Tomcat-5.0/webapps/siat2/archivos/idAula"+organizacionCampus.getId()+"/pizarron/");
        pm.makePersistent(pizarronOrganizacionCampus);
        organizacionCampus.setPizarron(pizarronOrganizacionCampus);
        
        FAQ faqOrganizacionCampus = new FAQ();       
        File faq = new File(
                "C:/SiatReloaded/Tomcat-5.0/webapps/siat2/archivos/idAula"+organizacionCampus.getId()+"/FAQ/");
        pm.makePersistent(faqOrganizacionCampus);
        organizacionCampus.setFaq(faqOrganizacionCampus);
 
        // The Facultad row is persisted with no data and is not linked to the organizations below.
        facultad = new Facultad();
        pm.makePersistent(facultad);
        
        // Both postgraduate organizations get the same setup: the postgraduate kind, active state,
        // the four Carrera permission helpers, cargarPermisosDirectorCampus (the helper the campus
        // uses too), the webmaster permissions and a webmaster participation.
        organizacionPosgrado = new Organizacion();
        organizacionPosgrado.setCodigo("Carrera de posgrado 1");
        organizacionPosgrado.setNombre("Carrera de posgrado 1");
        organizacionPosgrado.setTipoAula(tipoAulaOrganizacionPosGrado);
        organizacionPosgrado.setEstadoAula(estadoAulaActivo);
        cargarPermisosAlumnoCarrera(organizacionPosgrado);
        cargarPermisosTutorCarrera(organizacionPosgrado);
        cargarPermisosResponsableCarrera(organizacionPosgrado);
        cargarPermisosAdministradorCarrera(organizacionPosgrado);
        cargarPermisosDirectorCampus(organizacionPosgrado);
        cargarPermisosWebMaster(organizacionPosgrado);
        cargarWebMaster(organizacionPosgrado);
        
        
        organizacionPosgrado2 = new Organizacion();
        organizacionPosgrado2.setCodigo("Carrera de posgrado 2");
        organizacionPosgrado2.setNombre("Carrera de posgrado 2");
        organizacionPosgrado2.setTipoAula(tipoAulaOrganizacionPosGrado);
        organizacionPosgrado2.setEstadoAula(estadoAulaActivo);
        cargarPermisosAlumnoCarrera(organizacionPosgrado2);
        cargarPermisosTutorCarrera(organizacionPosgrado2);
        cargarPermisosResponsableCarrera(organizacionPosgrado2);
        cargarPermisosAdministradorCarrera(organizacionPosgrado2);
        cargarPermisosDirectorCampus(organizacionPosgrado2);
        cargarPermisosWebMaster(organizacionPosgrado2);
        cargarWebMaster(organizacionPosgrado2);
        
        
                
        // End date is the current instant converted to java.sql.Date; the same is done for each of
        // the four courses.
        curso1 = new Curso();
        curso1.setFechaFin(new Date(new java.util.Date().getTime()));
        curso1.setNombre("curso1");
        curso1.setTipoAula(tipoAulaCurso);
        curso1.setEstadoAula(estadoAulaActivo);
        
        // Each commission points to its course with setAulaCompuesta, which is the only link
        // between them in this method.
        comision1Curso1 = new Comision();
        comision1Curso1.setNombre("Comision 1 Curso 1");
        comision1Curso1.setAulaCompuesta(curso1);
        
        comision2Curso1 = new Comision();
        comision2Curso1.setNombre("Comision 2 Curso 1");
        comision2Curso1.setAulaCompuesta(curso1);
        
        
        
        // Each course gets the Aula permission helpers and the webmaster participation. Each of
        // its commissions gets the Comision helpers, which add one PermisoAcceso row per resource
        // for a given user type.
        cargarPermisosAlumnoAula(curso1);
        cargarPermisosTutorAula(curso1);
        cargarPermisosResponsableAula(curso1);
        cargarPermisosAdministrativoAula(curso1);
        cargarPermisosAsesorAula(curso1);
        cargarPermisosWebMaster(curso1);
        cargarWebMaster(curso1);
        
        //Permisos para las comisiones del curso 1
        cargarPermisosAlumnoComision(comision1Curso1);
        cargarPermisosTutorComision(comision1Curso1);
        cargarPermisosResponsableComision(comision1Curso1);
        cargarPermisosAdministrativoComision(comision1Curso1);
        cargarPermisosAsesorComision(comision1Curso1);
        cargarPermisosWebMaster(comision1Curso1);
        cargarPermisosAlumnoComision(comision2Curso1);
        cargarPermisosTutorComision(comision2Curso1);
        cargarPermisosResponsableComision(comision2Curso1);
        cargarPermisosAdministrativoComision(comision2Curso1);
        cargarPermisosAsesorComision(comision2Curso1);
        cargarPermisosWebMaster(comision2Curso1);
        
        curso2 = new Curso();
        curso2.setFechaFin(new Date(new java.util.Date().getTime()));
        curso2.setNombre("curso2");
        curso2.setTipoAula(tipoAulaCurso);
        curso2.setEstadoAula(estadoAulaEnPreparacion); //en preparacion
        
        comision1Curso2 = new Comision();
        comision1Curso2.setNombre("Comision 1 Curso 2");
        comision1Curso2.setAulaCompuesta(curso2);
        
        comision2Curso2 = new Comision();
        comision2Curso2.setNombre("Comision 2 Curso 2");
        comision2Curso2.setAulaCompuesta(curso2);
        
        cargarPermisosAlumnoAula(curso2);
        cargarPermisosTutorAula(curso2);
        cargarPermisosResponsableAula(curso2);
        cargarPermisosAdministrativoAula(curso2);
        cargarPermisosAsesorAula(curso2);
        cargarPermisosWebMaster(curso2);
        cargarWebMaster(curso2);
        
        //Permisos para las comisiones del curso 2
        cargarPermisosAlumnoComision(comision1Curso2);
        cargarPermisosTutorComision(comision1Curso2);
        cargarPermisosResponsableComision(comision1Curso2);
        cargarPermisosAdministrativoComision(comision1Curso2);
        cargarPermisosAsesorComision(comision1Curso2);
        cargarPermisosWebMaster(comision1Curso2);
        
        cargarPermisosAlumnoComision(comision2Curso2);
        cargarPermisosTutorComision(comision2Curso2);
        cargarPermisosResponsableComision(comision2Curso2);
        cargarPermisosAdministrativoComision(comision2Curso2);
        cargarPermisosAsesorComision(comision2Curso2);
        cargarPermisosWebMaster(comision2Curso2);
        
        // curso3 is finished and gets no commissions, so only course-level permissions and a
        // webmaster participation.
        curso3 = new Curso();
        curso3.setFechaFin(new Date(new java.util.Date().getTime()));
        curso3.setNombre("curso3");
        curso3.setTipoAula(tipoAulaCurso);
        curso3.setEstadoAula(estadoAulaFinalizado); //Finalizado
                
        cargarPermisosAlumnoAula(curso3);
        cargarPermisosTutorAula(curso3);
        cargarPermisosResponsableAula(curso3);
        cargarPermisosAdministrativoAula(curso3);
        cargarPermisosAsesorAula(curso3);
        cargarPermisosWebMaster(curso3);
        cargarWebMaster(curso3);
        
        curso4 = new Curso();
        curso4.setFechaFin(new Date(new java.util.Date().getTime()));
        curso4.setNombre("curso4");
        curso4.setTipoAula(tipoAulaCurso);
        curso4.setEstadoAula(estadoAulaEnPreparacion); //en preparacion
        
        comision1Curso4 = new Comision();
        comision1Curso4.setNombre("Comision 1 Curso 4");
        comision1Curso4.setAulaCompuesta(curso4);
        
        cargarPermisosAlumnoAula(curso4);
        cargarPermisosTutorAula(curso4);
        cargarPermisosResponsableAula(curso4);
        cargarPermisosAdministrativoAula(curso4);
        cargarPermisosAsesorAula(curso4);
        cargarPermisosWebMaster(curso4);
        cargarWebMaster(curso4);
        
        //Permisos para las comisiones del curso 4
        cargarPermisosAlumnoComision(comision1Curso4);
        cargarPermisosTutorComision(comision1Curso4);
        cargarPermisosResponsableComision(comision1Curso4);
        cargarPermisosAdministrativoComision(comision1Curso4);
        cargarPermisosAsesorComision(comision1Curso4);
        cargarPermisosWebMaster(comision1Curso4);
        
        // Bare instances of more domain classes, each with at most one label, are persisted in the
        // block below without being linked to the sample hierarchy.
        Material material = new Material();
        PermisoAcceso permisoAcceso = new PermisoAcceso();
        CuentaCorreo cuentaCorreo = new CuentaCorreo();
        cuentaCorreo.setCuenta("Cuenta@ead.example");
        Actividad actividad = new Actividad(); 
        actividad.setDescripcion("Descripcion");
        Respuesta respuesta = new Respuesta();
        Pregunta pregunta = new Pregunta();
        pregunta.setDescripcion("pregunta");
        Comunicacion comunicacion = new Comunicacion();
        comunicacion.setTipo("Comunicacion");
        PropiedadPagina propiedadPagina = new PropiedadPagina();
        propiedadPagina.setNombre("Propiedad pagina");
        SeguimientoMail seguimientoMail = new SeguimientoMail();
        seguimientoMail.setCategoria("Seguimiento mail");
        Foro foro = new Foro();
        foro.setAsunto("Asunto forosssssssssAsunto forosssssssssAsunto forosssssssssAsunto forosssssssssAsunto forosssssssssAsunto forosssssssssAsunto forosssssssssAsunto forosssssssssAsunto forosssssssssAsunto forosssssssssAsunto forossssssss");
        Chat chat = new Chat();
        chat.setNombre("nombre");
        Nota nota = new Nota();
        AulaTipoUsuario aulaTipoUsuario = new AulaTipoUsuario();
        Mail mail = new Mail();
        mail.setAsunto("Asunto mail");
        
        // Participations are built unlinked here and wired after the persistence block: campus,
        // postgraduate and course roles for the two sample people.
        Participante participanteOrganizacionCampusZorzan = new Participante();
        participanteOrganizacionCampusZorzan.setObservaciones("participante Perez Campus");
        
		Participante participanteOrganizacionCampusThuer = new Participante();
		participanteOrganizacionCampusThuer.setObservaciones("participante Lopez Campus");
        
        Participante participanteOrganizacionPosgrado = new Participante();
        participanteOrganizacionPosgrado.setObservaciones("participante 1 OrganizacionPosgrado");
		
        Participante participante2OrganizacionPosgrado = new Participante();
        participante2OrganizacionPosgrado.setObservaciones("participante 2 OrganizacionPosgrado");

        Participante participante1OrganizacionPosgrado2 = new Participante();
        participante1OrganizacionPosgrado2.setObservaciones("participante2 OrganizacionPosgrado");

        //Participantes para el curso 1
        Participante participante11 = new Participante();
        participante11.setObservaciones("participante1");
        // A ParticipanteComision joins one course participation to one commission of that same
        // course.
        ParticipanteComision participanteComision1Curso1 = new ParticipanteComision();
        
        
        Participante participante21 = new Participante();
        participante21.setObservaciones("participante2");       
        ParticipanteComision participanteComision2Curso2 = new ParticipanteComision();
        
        
        //Participantes para el curso 2
        ParticipanteComision participanteComision1Curso2 = new ParticipanteComision();
        Participante participante2curso2 = new Participante();
        participante2curso2.setObservaciones("participante2 curso 2"); 
        ParticipanteComision participante2Comision1Curso2 = new ParticipanteComision();
        
        Participante participante31 = new Participante();
        participante31.setObservaciones("participante3"); 
        ParticipanteComision participanteComision2Curso1 = new ParticipanteComision();
        
        
        Participante participante41 = new Participante();
        participante41.setObservaciones("participante4");
        ParticipanteComision participanteComision1Curso4 = new ParticipanteComision();
        
        
        Encuesta encuesta = new Encuesta();
        encuesta.setDescripcion("Descripcion encuesta");
        ValorCalificacion valorCalificacion = new ValorCalificacion();
        valorCalificacion.setNombre("Valor calificacion");
        SesionChat sesionChat = new SesionChat();
        ValorSeccion valorSeccion = new ValorSeccion();
        valorSeccion.setValor("Valor seccion");
        TipoSeccion tipoSeccion = new TipoSeccion();
        tipoSeccion.setNombre("Tipo seccion");
        Mensaje mensaje = new Mensaje();
        mensaje.setContenido("Mensaje");
        ListaCorreo listaCorreo = new ListaCorreo();
        ItemPlantillaPermiso itemPlantillaPermiso = new ItemPlantillaPermiso();
        Texto texto = new Texto();
        texto.setContenido("texto");
        Informe informe = new Informe();
        informe.setDescripcion("Descripcion");

        // Persistence block: most objects built above are handed to pm here. The campus companions
        // and the rows made by the permission and webmaster helpers were already persisted
        // earlier.
        pm.makePersistent(ciudad);
        pm.makePersistent(personaZorzan); 
        pm.makePersistent(personaThuer); 
        pm.makePersistent(pedidoInforme); 
        pm.makePersistent(accesoSIAT);
        pm.makePersistent(aula); 
        pm.makePersistent(comision); 
        pm.makePersistent(organizacionCampus);
        pm.makePersistent(organizacionPosgrado);
        pm.makePersistent(organizacionPosgrado2);
        pm.makePersistent(curso2);
        pm.makePersistent(curso3);
        pm.makePersistent(material); 
        pm.makePersistent(permisoAcceso);
        pm.makePersistent(cuentaCorreo);
        pm.makePersistent(actividad);
        pm.makePersistent(respuesta);
        pm.makePersistent(pregunta);
        pm.makePersistent(comunicacion);
        pm.makePersistent(propiedadPagina);
        pm.makePersistent(seguimientoMail);
        pm.makePersistent(foro);
        pm.makePersistent(chat);
        pm.makePersistent(nota);
        pm.makePersistent(aulaTipoUsuario);
        pm.makePersistent(mail);
        // The three user types were already persisted by cargarTiposUsuario; makePersistent on an
        // instance that is already persistent in the same PersistenceManager has no further
        // effect.
        pm.makePersistent(tipoUsuarioAlumno);
        pm.makePersistent(tipoUsuarioTutor);
        pm.makePersistent(tipoUsuarioVeedor);
        
        pm.makePersistent(participanteOrganizacionCampusThuer);
        pm.makePersistent(participanteOrganizacionCampusZorzan);
        
        
        pm.makePersistent(participanteOrganizacionPosgrado);
        pm.makePersistent(participante2OrganizacionPosgrado);
        pm.makePersistent(participante1OrganizacionPosgrado2);
        
        pm.makePersistent(participante11);
        pm.makePersistent(participante21);
        pm.makePersistent(participante2curso2);
        pm.makePersistent(participante31);
        pm.makePersistent(participante41);
        
        pm.makePersistent(participanteComision1Curso1);
        pm.makePersistent(participanteComision1Curso2); 
        pm.makePersistent(participante2Comision1Curso2);
        pm.makePersistent(participanteComision1Curso4);
        pm.makePersistent(participanteComision2Curso1);
        pm.makePersistent(participanteComision2Curso2);
		
		pm.makePersistent(encuesta);	
		pm.makePersistent(valorCalificacion);	
		pm.makePersistent(sesionChat);	
		pm.makePersistent(valorSeccion);	
		pm.makePersistent(tipoSeccion);	
		pm.makePersistent(mensaje);	
		pm.makePersistent(listaCorreo);
		pm.makePersistent(itemPlantillaPermiso);
		pm.makePersistent(texto);
		pm.makePersistent(informe);
		
        // Parent links are set after persistence: curso1 and curso2 under the first postgraduate
        // organization, curso4 under the second. The organizations themselves are placed under the
        // campus at the very end.
        curso1.setAulaCompuesta(organizacionPosgrado);
        curso2.setAulaCompuesta(organizacionPosgrado);
        curso4.setAulaCompuesta(organizacionPosgrado2);
                
        // Campus: the person with id -2 is tutor and the second person is student. First
        // postgraduate organization: id -2 as viewer, the second person as student. Second
        // postgraduate organization: id -2 as student.
        participanteOrganizacionCampusZorzan.setAula(organizacionCampus);
        participanteOrganizacionCampusZorzan.setPersona(personaZorzan);
        participanteOrganizacionCampusZorzan.setTipoUsuario(tipoUsuarioTutor);
        
        participanteOrganizacionCampusThuer.setAula(organizacionCampus);
        participanteOrganizacionCampusThuer.setPersona(personaThuer);
        participanteOrganizacionCampusThuer.setTipoUsuario(tipoUsuarioAlumno);
        
        participanteOrganizacionPosgrado.setAula(organizacionPosgrado);
        participanteOrganizacionPosgrado.setPersona(personaZorzan);
        participanteOrganizacionPosgrado.setTipoUsuario(tipoUsuarioVeedor);
        
        participante2OrganizacionPosgrado.setAula(organizacionPosgrado);
        participante2OrganizacionPosgrado.setPersona(personaThuer);
        participante2OrganizacionPosgrado.setTipoUsuario(tipoUsuarioAlumno);
        
        participante1OrganizacionPosgrado2.setAula(organizacionPosgrado2);
        participante1OrganizacionPosgrado2.setPersona(personaZorzan);
        participante1OrganizacionPosgrado2.setTipoUsuario(tipoUsuarioAlumno);
        
        //Participantes para el curso 1
        participante11.setAula(curso1);
        participanteComision1Curso1.setComision(comision1Curso1);
        participanteComision1Curso1.setParticipante(participante11);
        participante11.setPersona(personaZorzan);
        participante11.setTipoUsuario(tipoUsuarioAdministrador);
        
        participante21.setAula(curso2);
        participanteComision1Curso2.setComision(comision1Curso2);
        participanteComision1Curso2.setParticipante(participante21);
        participante21.setPersona(personaZorzan);
        participante21.setTipoUsuario(tipoUsuarioTutor);
       
        //Participantes para el curso 2
        participante2curso2.setAula(curso2);
        participante2Comision1Curso2.setComision(comision1Curso2);
        participante2Comision1Curso2.setParticipante(participante2curso2);
        participante2curso2.setPersona(personaThuer);
        participante2curso2.setTipoUsuario(tipoUsuarioAlumno);
        
        participante31.setAula(curso1);
        participanteComision2Curso1.setComision(comision2Curso1);
        participanteComision2Curso1.setParticipante(participante31);
        participante31.setPersona(personaThuer);
        participante31.setTipoUsuario(tipoUsuarioAlumno);
        
        participante41.setAula(curso4);
        participanteComision1Curso4.setComision(comision1Curso4);
        participanteComision1Curso4.setParticipante(participante41);
        participante41.setPersona(personaZorzan);
        participante41.setTipoUsuario(tipoUsuarioAlumno);
                
        organizacionPosgrado.setAulaCompuesta(organizacionCampus);
        organizacionPosgrado2.setAulaCompuesta(organizacionCampus);
        
        
        
	}

	/**
	 * Adds 23 PermisoAcceso rows for the responsible user type on the given classroom: write on
	 * the secretary resource, none on personal data and tracking, and read on the other twenty,
	 * including the tutor grade view. Each call creates a new row, so calling this twice for the
	 * same classroom doubles the rows.
	 */
	static public void cargarPermisosResponsableComision(Aula aulaCurso) {
		crearPermisoResponsable(aulaCurso, recursoAlertas, tipoPermisoLectura);
		crearPermisoResponsable(aulaCurso, recursoCalendario,
				tipoPermisoLectura);
		crearPermisoResponsable(aulaCurso, recursoChat, tipoPermisoLectura);
		crearPermisoResponsable(aulaCurso, recursoDatosPersonales,
				tipoPermisoNinguno);
		crearPermisoResponsable(aulaCurso, recursoEstadisticas,
				tipoPermisoLectura);
		crearPermisoResponsable(aulaCurso, recursoEstadisticasAccesos,
				tipoPermisoLectura);
		crearPermisoResponsable(aulaCurso, recursoFaq, tipoPermisoLectura);
		crearPermisoResponsable(aulaCurso, recursoForoOpinion,
				tipoPermisoLectura);
		crearPermisoResponsable(aulaCurso, recursoForoAsunto,
				tipoPermisoLectura);
		crearPermisoResponsable(aulaCurso, recursoInformacion,
				tipoPermisoLectura);
		crearPermisoResponsable(aulaCurso, recursoInicio, tipoPermisoLectura);
		crearPermisoResponsable(aulaCurso, recursoMaterial, tipoPermisoLectura);
		crearPermisoResponsable(aulaCurso, recursoBibliografia,
				tipoPermisoLectura);
		crearPermisoResponsable(aulaCurso, recursoEnlaces, tipoPermisoLectura);
		crearPermisoResponsable(aulaCurso, recursoSoftware, tipoPermisoLectura);
		crearPermisoResponsable(aulaCurso, recursoMaterialAdicional,
				tipoPermisoLectura);
		crearPermisoResponsable(aulaCurso, recursoActividades,
				tipoPermisoLectura);
		crearPermisoResponsable(aulaCurso, recursoCalificacionesVistaTutor,
				tipoPermisoLectura);
		crearPermisoResponsable(aulaCurso, recursoNoticias, tipoPermisoLectura);
		crearPermisoResponsable(aulaCurso, recursoPizarron, tipoPermisoLectura);
		crearPermisoResponsable(aulaCurso, recursoSecretaria,
				tipoPermisoEscritura);
		crearPermisoResponsable(aulaCurso, recursoContactos, tipoPermisoLectura);
		crearPermisoResponsable(aulaCurso, recursoSeguimiento,
				tipoPermisoNinguno);
	}

	/**
	 * Adds 24 student rows: write on sending activities, on activities and on the opinion forum;
	 * none on personal data and the secretary resource; read on the other nineteen, including the
	 * student grade view.
	 */
	static public void cargarPermisosAlumnoComision(Aula aulaCurso) {
		crearPermisoAlumno(aulaCurso, recursoAlertas, tipoPermisoLectura);
		crearPermisoAlumno(aulaCurso, recursoCalendario, tipoPermisoLectura);
		crearPermisoAlumno(aulaCurso, recursoChat, tipoPermisoLectura);
		crearPermisoAlumno(aulaCurso, recursoDatosPersonales,
				tipoPermisoNinguno);
		crearPermisoAlumno(aulaCurso, recursoEstadisticas, tipoPermisoLectura);
		crearPermisoAlumno(aulaCurso, recursoEstadisticasAccesos,
				tipoPermisoLectura);
		crearPermisoAlumno(aulaCurso,
				recursoEnviarActividadesYVerCalificaciones,
				tipoPermisoEscritura);
		crearPermisoAlumno(aulaCurso, recursoActividades, tipoPermisoEscritura);
		crearPermisoAlumno(aulaCurso, recursoCalificacionesVistaAlumno,
				tipoPermisoLectura);
		crearPermisoAlumno(aulaCurso, recursoFaq, tipoPermisoLectura);
		crearPermisoAlumno(aulaCurso, recursoForoOpinion, tipoPermisoEscritura);
		crearPermisoAlumno(aulaCurso, recursoForoAsunto, tipoPermisoLectura);
		crearPermisoAlumno(aulaCurso, recursoInformacion, tipoPermisoLectura);
		crearPermisoAlumno(aulaCurso, recursoInicio, tipoPermisoLectura);
		crearPermisoAlumno(aulaCurso, recursoMaterial, tipoPermisoLectura);
		crearPermisoAlumno(aulaCurso, recursoBibliografia, tipoPermisoLectura);
		crearPermisoAlumno(aulaCurso, recursoEnlaces, tipoPermisoLectura);
		crearPermisoAlumno(aulaCurso, recursoSoftware, tipoPermisoLectura);
		crearPermisoAlumno(aulaCurso, recursoMaterialAdicional,
				tipoPermisoLectura);
		crearPermisoAlumno(aulaCurso, recursoNoticias, tipoPermisoLectura);
		crearPermisoAlumno(aulaCurso, recursoPizarron, tipoPermisoLectura);
		crearPermisoAlumno(aulaCurso, recursoSecretaria, tipoPermisoNinguno);
		crearPermisoAlumno(aulaCurso, recursoContactos, tipoPermisoLectura);
		crearPermisoAlumno(aulaCurso, recursoSeguimiento, tipoPermisoLectura);
	}

	/**
	 * Adds 23 rows for the administrator user type: write on calendar, information, additional
	 * material, news and secretary; none on personal data and tracking; read on the remaining
	 * sixteen.
	 */
	static public void cargarPermisosAdministrativoComision(Aula aulaCurso) {
		crearPermisoAdministrador(aulaCurso, recursoAlertas, tipoPermisoLectura);
		crearPermisoAdministrador(aulaCurso, recursoCalendario,
				tipoPermisoEscritura);
		crearPermisoAdministrador(aulaCurso, recursoChat, tipoPermisoLectura);
		crearPermisoAdministrador(aulaCurso, recursoDatosPersonales,
				tipoPermisoNinguno);
		crearPermisoAdministrador(aulaCurso, recursoEstadisticas,
				tipoPermisoLectura);
		crearPermisoAdministrador(aulaCurso, recursoEstadisticasAccesos,
				tipoPermisoLectura);
		crearPermisoAdministrador(aulaCurso, recursoFaq, tipoPermisoLectura);
		crearPermisoAdministrador(aulaCurso, recursoForoOpinion,
				tipoPermisoLectura);
		crearPermisoAdministrador(aulaCurso, recursoForoAsunto,
				tipoPermisoLectura);
		crearPermisoAdministrador(aulaCurso, recursoInformacion,
				tipoPermisoEscritura);
		crearPermisoAdministrador(aulaCurso, recursoInicio, tipoPermisoLectura);
		crearPermisoAdministrador(aulaCurso, recursoMaterial, tipoPermisoLectura);
		crearPermisoAdministrador(aulaCurso, recursoBibliografia,
				tipoPermisoLectura);
		crearPermisoAdministrador(aulaCurso, recursoEnlaces, tipoPermisoLectura);
		crearPermisoAdministrador(aulaCurso, recursoSoftware, tipoPermisoLectura);
		crearPermisoAdministrador(aulaCurso, recursoMaterialAdicional,
				tipoPermisoEscritura);
		crearPermisoAdministrador(aulaCurso, recursoActividades,
				tipoPermisoLectura);
		crearPermisoAdministrador(aulaCurso, recursoCalificacionesVistaTutor,
				tipoPermisoLectura);
		crearPermisoAdministrador(aulaCurso, recursoNoticias, tipoPermisoEscritura);
		crearPermisoAdministrador(aulaCurso, recursoPizarron, tipoPermisoLectura);
		crearPermisoAdministrador(aulaCurso, recursoSecretaria,
				tipoPermisoEscritura);
		crearPermisoAdministrador(aulaCurso, recursoContactos, tipoPermisoLectura);
		crearPermisoAdministrador(aulaCurso, recursoSeguimiento,
				tipoPermisoNinguno);
	}

	/**
	 * Every row here goes to the director user type through crearPermisoDirector. Of its 23 rows,
	 * eight are write (calendar, information, material, bibliography, links, software, news,
	 * secretary), two are none (personal data, tracking) and thirteen are read.
	 */
	static public void cargarPermisosAsesorComision(Aula aulaCurso) {
		crearPermisoDirector(aulaCurso, recursoAlertas, tipoPermisoLectura);
		crearPermisoDirector(aulaCurso, recursoCalendario, tipoPermisoEscritura);
		crearPermisoDirector(aulaCurso, recursoChat, tipoPermisoLectura);
		crearPermisoDirector(aulaCurso, recursoDatosPersonales, tipoPermisoNinguno);
		crearPermisoDirector(aulaCurso, recursoEstadisticas, tipoPermisoLectura);
		crearPermisoDirector(aulaCurso, recursoEstadisticasAccesos,
				tipoPermisoLectura);
		crearPermisoDirector(aulaCurso, recursoFaq, tipoPermisoLectura);
		crearPermisoDirector(aulaCurso, recursoForoOpinion, tipoPermisoLectura);
		crearPermisoDirector(aulaCurso, recursoForoAsunto, tipoPermisoLectura);
		crearPermisoDirector(aulaCurso, recursoInformacion, tipoPermisoEscritura);
		crearPermisoDirector(aulaCurso, recursoInicio, tipoPermisoLectura);
		crearPermisoDirector(aulaCurso, recursoMaterial, tipoPermisoEscritura);
		crearPermisoDirector(aulaCurso, recursoBibliografia, tipoPermisoEscritura);
		crearPermisoDirector(aulaCurso, recursoEnlaces, tipoPermisoEscritura);
		crearPermisoDirector(aulaCurso, recursoSoftware, tipoPermisoEscritura);
		crearPermisoDirector(aulaCurso, recursoMaterialAdicional,
				tipoPermisoLectura);
		crearPermisoDirector(aulaCurso, recursoActividades, tipoPermisoLectura);
		crearPermisoDirector(aulaCurso, recursoCalificacionesVistaTutor,
				tipoPermisoLectura);
		crearPermisoDirector(aulaCurso, recursoNoticias, tipoPermisoEscritura);
		crearPermisoDirector(aulaCurso, recursoPizarron, tipoPermisoLectura);
		crearPermisoDirector(aulaCurso, recursoSecretaria, tipoPermisoEscritura);
		crearPermisoDirector(aulaCurso, recursoContactos, tipoPermisoLectura);
		crearPermisoDirector(aulaCurso, recursoSeguimiento, tipoPermisoNinguno);
	}

	/**
	 * Creates seven Novedad news containers and attaches two of them: one to the first
	 * postgraduate organization and one to curso1. The organization's container gets eight HTML
	 * texts, the first by the person with id -2 and the rest by the second person; curso1's gets
	 * one text by id -2. Each text is dated today and tied to its container through
	 * setComunicacion.
	 */
	static public void cargarNoticias() {
		Novedad novedad1OrganizacionPosgrado = new Novedad();
		Novedad novedad2OrganizacionPosgrado = new Novedad();
		Novedad novedadOrganizacionPosgrado2 = new Novedad();
		Novedad novedadCurso1 = new Novedad();
		Novedad novedadCurso2 = new Novedad();
		Novedad novedadCurso3 = new Novedad();
		Novedad novedadCurso4 = new Novedad();

		pm.makePersistent(novedad1OrganizacionPosgrado);
		pm.makePersistent(novedadOrganizacionPosgrado2);
		pm.makePersistent(novedadCurso1);
		pm.makePersistent(novedadCurso2);
		pm.makePersistent(novedadCurso3);
		pm.makePersistent(novedadCurso4);

		organizacionPosgrado.setNovedad(novedad1OrganizacionPosgrado);
		// Each text has its author, title, date, body and container set before makePersistent; the
		// texto variable is then reused for the next item.
		Texto texto = new Texto();
		texto.setPersona(personaZorzan);
		texto.setTitulo("Noticia 1 Organizacion de posgrado");
		texto.setFecha(Utils.hoySqlDate());
		texto
				.setContenido("<p>Contenido </p>\n <p>Noticia 1 Organizacion de posgrado</p>\n");
		texto.setComunicacion(novedad1OrganizacionPosgrado);
		pm.makePersistent(texto);
		texto = new Texto();
		texto.setPersona(personaThuer);
		texto.setTitulo("Noticia 2 Organizacion de posgrado");
		texto.setFecha(Utils.hoySqlDate());
		texto
				.setContenido("<p>Contenido Noticia 2</p>\n <p>Noticia 2 Organizacion de posgrado</p>\n");
		texto.setComunicacion(novedad1OrganizacionPosgrado);
		pm.makePersistent(texto);
		texto = new Texto();
		texto.setPersona(personaThuer);
		texto.setTitulo("Noticia 3 Organizacion de posgrado");
		texto.setFecha(Utils.hoySqlDate());
		texto
				.setContenido("<p>Contenido Noticia 3</p>\n <p>Noticia 3 Organizacion de posgrado</p>\n");
		texto.setComunicacion(novedad1OrganizacionPosgrado);
		pm.makePersistent(texto);
		texto = new Texto();
		texto.setPersona(personaThuer);
		texto.setTitulo("Noticia 4 Organizacion de posgrado");
		texto.setFecha(Utils.hoySqlDate());
		texto
				.setContenido("<p>Contenido Noticia 4</p>\n <p>Noticia 4 Organizacion de posgrado</p>\n");
		texto.setComunicacion(novedad1OrganizacionPosgrado);
		pm.makePersistent(texto);
		texto = new Texto();
		texto.setPersona(personaThuer);
		texto.setTitulo("Noticia 5 Organizacion de posgrado");
		texto.setFecha(Utils.hoySqlDate());
		texto
				.setContenido("<p>Contenido Noticia 5</p>\n <p>Noticia 5 Organizacion de posgrado</p>\n");
		texto.setComunicacion(novedad1OrganizacionPosgrado);
		pm.makePersistent(texto);
		texto = new Texto();
		texto.setPersona(personaThuer);
		texto.setTitulo("Noticia 6 Organizacion de posgrado");
		texto.setFecha(Utils.hoySqlDate());
		texto
				.setContenido("<p>Contenido Noticia 6</p>\n <p>Noticia 6 Organizacion de posgrado</p>\n");
		texto.setComunicacion(novedad1OrganizacionPosgrado);
		pm.makePersistent(texto);
		texto = new Texto();
		texto.setPersona(personaThuer);
		texto.setTitulo("Noticia 7 Organizacion de posgrado");
		texto.setFecha(Utils.hoySqlDate());
		texto
				.setContenido("<p>Contenido Noticia 7</p>\n <p>Noticia 7 Organizacion de posgrado</p>\n");
		texto.setComunicacion(novedad1OrganizacionPosgrado);
		pm.makePersistent(texto);
		texto = new Texto();
		texto.setPersona(personaThuer);
		texto.setTitulo("Noticia 8 Organizacion de posgrado");
		texto.setFecha(Utils.hoySqlDate());
		texto
				.setContenido("<p>Contenido Noticia 8</p>\n <p>Noticia 8 Organizacion de posgrado</p>\n");
		texto.setComunicacion(novedad1OrganizacionPosgrado);
		pm.makePersistent(texto);

		curso1.setNovedad(novedadCurso1);

		texto = new Texto();
		texto.setPersona(personaZorzan);
		texto.setTitulo("Noticia 1 Curso 1");
		texto.setFecha(Utils.hoySqlDate());
		texto.setContenido("<p>Contenido </p>\n <p>Noticia 1 Curso 1</p>\n");
		texto.setComunicacion(novedadCurso1);
		pm.makePersistent(texto);
		texto = new Texto();

	}

	/**
	 * Creates four forums, one for the first postgraduate organization, one for curso1 and two for
	 * curso2, each persisted and then attached to its classroom. Five messages, all by the second
	 * sample person and dated today, are linked to them, plus one read record on the
	 * organization's forum.
	 */
	static public void cargarForos() {
		Foro foroOrganizacionPosgrado = new Foro();
		foroOrganizacionPosgrado.setAsunto("Foro Organizacion Posgrado");
		foroOrganizacionPosgrado.setFecha(Utils.hoySqlDate());
		pm.makePersistent(foroOrganizacionPosgrado);
		foroOrganizacionPosgrado.setAula(organizacionPosgrado);

		LecturasForo lecturaForo = new LecturasForo();
		pm.makePersistent(lecturaForo);
		lecturaForo.setForo(foroOrganizacionPosgrado);
		lecturaForo.setFechaHora(Utils.hoySqlDate());

		Mensaje mensaje1ForoOrganizacionPosgrado = new Mensaje();
		mensaje1ForoOrganizacionPosgrado
				.setContenido("mensaje1 foro Organizacion Posgrado contenido");
		mensaje1ForoOrganizacionPosgrado
				.setTitulo("mensaje1 foro Organizacion Posgrado titulo");
		mensaje1ForoOrganizacionPosgrado.setFecha(Utils.hoySqlDate());
		
		pm.makePersistent(mensaje1ForoOrganizacionPosgrado);

		mensaje1ForoOrganizacionPosgrado.setPersona(personaThuer);
		mensaje1ForoOrganizacionPosgrado.setForo(foroOrganizacionPosgrado);

		Foro foroCurso1 = new Foro();
		foroCurso1.setAsunto("Foro Curso1");
		foroCurso1.setFecha(Utils.hoySqlDate());
		pm.makePersistent(foroCurso1);
		foroCurso1.setAula(curso1);

		Mensaje mensaje1ForoCurso1 = new Mensaje();
		mensaje1ForoCurso1.setContenido("mensaje1 foro Curso 1 contenido");
		mensaje1ForoCurso1.setTitulo("mensaje1 foro Curso 1 titulo");
		mensaje1ForoCurso1.setFecha(Utils.hoySqlDate());
		pm.makePersistent(mensaje1ForoCurso1);

		mensaje1ForoCurso1.setPersona(personaThuer);
		mensaje1ForoCurso1.setForo(foroCurso1);

		Foro foroCurso2 = new Foro();
		foroCurso2.setAsunto("Foro Curso2");
		foroCurso2.setFecha(Utils.hoySqlDate());
		pm.makePersistent(foroCurso2);
		foroCurso2.setAula(curso2);

		Mensaje mensaje1ForoCurso2 = new Mensaje();
		mensaje1ForoCurso2.setContenido("mensaje1 foro Curso 2 contenido");
		mensaje1ForoCurso2.setTitulo("mensaje1 foro Curso 2 titulo");
		mensaje1ForoCurso2.setFecha(Utils.hoySqlDate());
		pm.makePersistent(mensaje1ForoCurso2);

		mensaje1ForoCurso2.setPersona(personaThuer);
		mensaje1ForoCurso2.setForo(foroCurso2);

		Mensaje mensaje2ForoCurso2 = new Mensaje();
		mensaje2ForoCurso2.setContenido("mensaje2 foro Curso 2 contenido");
		mensaje2ForoCurso2.setTitulo("mensaje2 foro Curso 2 titulo");
		mensaje2ForoCurso2.setFecha(Utils.hoySqlDate());
		pm.makePersistent(mensaje2ForoCurso2);

		mensaje2ForoCurso2.setPersona(personaThuer);
		mensaje2ForoCurso2.setForo(foroCurso2);

		Foro foro2Curso2 = new Foro();
		foro2Curso2.setAsunto("Foro 2 Curso2");
		foro2Curso2.setFecha(Utils.hoySqlDate());
		pm.makePersistent(foro2Curso2);
		foro2Curso2.setAula(curso2);

		Mensaje mensaje1Foro2Curso2 = new Mensaje();
		mensaje1Foro2Curso2.setContenido("mensaje1 foro 2 Curso 2 Contenido");
		mensaje1Foro2Curso2.setTitulo("mensaje1 foro 2 Curso 2 Titulo");
		mensaje1Foro2Curso2.setFecha(Utils.hoySqlDate());
		pm.makePersistent(mensaje1Foro2Curso2);

		mensaje1Foro2Curso2.setPersona(personaThuer);
		mensaje1Foro2Curso2.setForo(foro2Curso2);

	}


/**
 * Creates six calendars, one per postgraduate organization and one per course, persisting each
 * before attaching it. It adds three event texts: two on the first organization's calendar and one
 * on curso1's. Event dates come from Utils.fechaInicioMes with the arguments 7, 8 and 9, while
 * setFecha records today.
 */
public static void cargarCalendarios()
{
	Calendario calendarioOrganizacionPosgrado1 = new Calendario();
	Calendario calendarioOrganizacionPosgrado2 = new Calendario();
	Calendario calendarioCurso1 = new Calendario();
	Calendario calendarioCurso2 = new Calendario();
	Calendario calendarioCurso3 = new Calendario();
	Calendario calendarioCurso4 = new Calendario();
	Texto texto = null;
	
	pm.makePersistent (calendarioOrganizacionPosgrado1);
	organizacionPosgrado.setCalendario (calendarioOrganizacionPosgrado1);

	pm.makePersistent (calendarioOrganizacionPosgrado2);
	organizacionPosgrado2.setCalendario (calendarioOrganizacionPosgrado2);
	
	pm.makePersistent (calendarioCurso1);
	curso1.setCalendario (calendarioCurso1);
	
	pm.makePersistent (calendarioCurso2);
	curso2.setCalendario (calendarioCurso2);
	
	pm.makePersistent (calendarioCurso3);
	curso3.setCalendario (calendarioCurso3);

	pm.makePersistent (calendarioCurso4);
	curso4.setCalendario (calendarioCurso4);
	
	
	// Assigns the same calendar that was already set on this organization above, so the value is
	// unchanged.
	organizacionPosgrado.setCalendario (calendarioOrganizacionPosgrado1);	
	
	
	// Fechas en el calendario organizacion de posgrado	1
	texto = new Texto ();
	texto.setPersona (personaZorzan);
	texto.setTitulo ("Evento 1 Calendario Organizacion de posgrado");
	texto.setFecha (Utils.hoySqlDate());
	texto.setFechaEvento (Utils.fechaInicioMes (7));
	texto.setContenido ("<p>Contenido </p>\n <p>Evento 1 Calendario Organizacion de posgrado</p>\n");
	texto.setComunicacion (calendarioOrganizacionPosgrado1);
	pm.makePersistent (texto);


	// Fechas en el calendario organizacion de posgrado	2
	texto = new Texto ();
	texto.setPersona (personaThuer);
	texto.setTitulo ("Evento 2 Calendario Organizacion de posgrado");
	texto.setFecha (Utils.hoySqlDate());
	texto.setFechaEvento (Utils.fechaInicioMes (8));
	texto.setContenido ("<p>Contenido Evento 2</p>\n <p>Evento  2 Organizacion de posgrado</p>\n");
	texto.setComunicacion (calendarioOrganizacionPosgrado1);
	pm.makePersistent (texto);

//	 comunicacion 1 aula 1 Curso 1
	curso1.setCalendario (calendarioCurso1);
	texto = new Texto ();
	texto.setPersona (personaZorzan);
	texto.setTitulo ("Evento 1 Curso 1");
	texto.setFecha (Utils.hoySqlDate());
	texto.setFechaEvento(Utils.fechaInicioMes (9));
	texto.setContenido ("<p>Contenido </p>\n <p>Evento 1 Curso 1</p>\n");
	texto.setComunicacion (calendarioCurso1);
	pm.makePersistent (texto);

	
}


/**
 * Adds one named external link, stored as a Biblioteca, to each of curso1, curso2 and curso3; each
 * row is persisted before its course is set.
 */
public static void cargarBibliotecas()
{
	
	// bibliotecas por curso
	
	Biblioteca biblioteca1Curso1 = new Biblioteca ();
	biblioteca1Curso1.setLink ("http://www.gmail.com");
	biblioteca1Curso1.setNombre ("Google Mail");

	pm.makePersistent (biblioteca1Curso1);
	biblioteca1Curso1.setAula (curso1);
	
	
	Biblioteca biblioteca1Curso2 = new Biblioteca ();
	biblioteca1Curso2.setLink ("http://www.google.com");
	biblioteca1Curso2.setNombre ("Buscador Google");
	
	pm.makePersistent (biblioteca1Curso2);
	biblioteca1Curso2.setAula (curso2);
	
	Biblioteca biblioteca1Curso3 = new Biblioteca ();
	biblioteca1Curso3.setLink ("http://www.lanacion.com");
	biblioteca1Curso3.setNombre ("Diario La Nacion");

	pm.makePersistent (biblioteca1Curso3);
	biblioteca1Curso3.setAula (curso3);
	
}

/**
 * Creates one country and twenty-three provinces, each linked to the country through setPais
 * before being persisted. These rows get no explicit id, unlike the provinces cargarProvinciasNew
 * imports.
 */
public static void cargarProvincias ()
{
 
	// cargar pais Argentina
	Pais pais = new Pais ();
	pais.setNombre ("Argentina");
	pm.makePersistent (pais);

	//cargar provincias (todas las que existen en el caso de Argentina)
	
	Provincia provincia = new Provincia ();
	// The provincia variable is reused; each instance is persisted before the reference moves to
	// the next one.
	provincia.setPais (pais);
	provincia.setNombre ("Buenos Aires");
	pm.makePersistent (provincia);
	
	provincia = new Provincia ();
	provincia.setPais (pais);
	provincia.setNombre ("Catamarca");
	pm.makePersistent (provincia);
	
	provincia = new Provincia ();
	provincia.setPais (pais);
	provincia.setNombre ("Chaco");
	pm.makePersistent (provincia);

	provincia = new Provincia ();
	provincia.setPais (pais);
	provincia.setNombre ("Chubut");
	pm.makePersistent (provincia);
	
	provincia = new Provincia ();
	provincia.setPais (pais);
	provincia.setNombre ("Cordoba");
	pm.makePersistent (provincia);
	
	provincia = new Provincia ();
	provincia.setPais (pais);
	provincia.setNombre ("Corrientes");
	pm.makePersistent (provincia);
	
	provincia = new Provincia ();
	provincia.setPais (pais);
	provincia.setNombre ("Entre Rios");
	pm.makePersistent (provincia);
	
	provincia = new Provincia ();
	provincia.setPais (pais);
	provincia.setNombre ("Formosa");
	pm.makePersistent (provincia);
	
	provincia = new Provincia ();
	provincia.setPais (pais);
	provincia.setNombre ("Jujuy");
	pm.makePersistent (provincia);
	
	provincia = new Provincia ();
	provincia.setPais (pais);
	provincia.setNombre ("La Pampa");
	pm.makePersistent (provincia);
	
	provincia = new Provincia ();
	provincia.setPais (pais);
	provincia.setNombre ("La Rioja");
	pm.makePersistent (provincia);
	
	provincia = new Provincia ();
	provincia.setPais (pais);
	provincia.setNombre ("Mendoza");
	pm.makePersistent (provincia);
	
	provincia = new Provincia ();
	provincia.setPais (pais);
	provincia.setNombre ("Misiones");
	pm.makePersistent (provincia);
	
	provincia = new Provincia ();
	provincia.setPais (pais);
	provincia.setNombre ("Neuquen");
	pm.makePersistent (provincia);
	
	provincia = new Provincia ();
	provincia.setPais (pais);
	provincia.setNombre ("Rio Negro");
	pm.makePersistent (provincia);
	
	provincia = new Provincia ();
	provincia.setPais (pais);
	provincia.setNombre ("Salta");
	pm.makePersistent (provincia);
	
	provincia = new Provincia ();
	provincia.setPais (pais);
	provincia.setNombre ("San Juan");
	pm.makePersistent (provincia);
	
	provincia = new Provincia ();
	provincia.setPais (pais);
	provincia.setNombre ("San Luis");
	pm.makePersistent (provincia);
	
	provincia = new Provincia ();
	provincia.setPais (pais);
	provincia.setNombre ("Santa Cruz");
	pm.makePersistent (provincia);
	
	provincia = new Provincia ();
	provincia.setPais (pais);
	provincia.setNombre ("Santa Fe");
	pm.makePersistent (provincia);
	
	provincia = new Provincia ();
	provincia.setPais (pais);
	provincia.setNombre ("Santiago del Estero");
	pm.makePersistent (provincia);
	
	provincia = new Provincia ();
	provincia.setPais (pais);
	provincia.setNombre ("Tierra del Fuego");
	pm.makePersistent (provincia);
	
	provincia = new Provincia ();
	provincia.setPais (pais);
	provincia.setNombre ("Tucuman");
	pm.makePersistent (provincia);
	

}

/**
 * Stores a single IdObjeto under the class label IdCurso; Long.decode("1") yields 1L.
 */
public static void cargarIdObjeto()
{
 
	// identificador inicial de los cursos
	IdObjeto idObjeto = new IdObjeto ();
	idObjeto.setNombreClase ("IdCurso");
	idObjeto.setId (Long.decode ("1"));
	pm.makePersistent (idObjeto);
	

}

/**
 * Creates five Enlace rows, two on the campus and one each on curso1, curso2 and curso3. Each is
 * persisted and then given its classroom.
 */
public static void cargarLinks()
{
	
	// enlaces del campus
	
	Enlace enlace1Campus = new Enlace ();
	enlace1Campus.setLink ("http://www.campus.example");
	enlace1Campus.setNombre ("Campus Ejemplo");

	pm.makePersistent (enlace1Campus);
	// asigno por primera vez un aula a enlace
	enlace1Campus.setAula (organizacionCampus);
	
	Enlace enlace2Campus = new Enlace ();
	enlace2Campus.setLink ("http://www.gmail.com");
	enlace2Campus.setNombre ("Google Mail");
	pm.makePersistent (enlace2Campus);
	enlace2Campus.setAula (organizacionCampus);
	
	
	// enlaces estatico por curso
	
	Enlace enlace1Curso1 = new Enlace ();
	enlace1Curso1.setLink ("http://www.gmail.com");
	enlace1Curso1.setNombre ("Google Mail");

	pm.makePersistent (enlace1Curso1);
	enlace1Curso1.setAula (curso1);
	
	
	Enlace enlace1Curso2 = new Enlace ();
	enlace1Curso2.setLink ("http://www.google.com");
	enlace1Curso2.setNombre ("Buscador Google");
	
	pm.makePersistent (enlace1Curso2);
	enlace1Curso2.setAula (curso2);
	
	Enlace enlace1Curso3 = new Enlace ();
	enlace1Curso3.setLink ("http://www.lanacion.com");
	enlace1Curso3.setNombre ("Diario La Nacion");

	pm.makePersistent (enlace1Curso3);
	enlace1Curso3.setAula (curso3);
	
}

/**
 * Builds board folder paths for courses and commissions, then creates six Pizarron rows, persists
 * them all and attaches two: to commission 1 of curso1 and commission 1 of curso2. Each attached
 * board gets one HTML message, by the person with id -2 and the second person respectively.
 */
public static void cargarPizarron()
{

	
	// Rutas de los directorios de archivos del pizarron (solo se construyen, no se crean)
    
	//PASO 1.1 NIVEL 1  idAula
	File directorioPizarronCurso1 = null;
	// Paths are assembled with StringBuffer: base plus course id, then base plus course id plus
	// /pizarron/. The second assignment replaces the first File reference.
	directorioPizarronCurso1 =  new File (new StringBuffer ("C:/SiatReloaded/Tomcat-5.0/webapps/siat2/archivos/idAula")
												  .append (curso1.getId())
												  .toString());
			
	// PASO 1.2 NIVEL 2: DIR  idAula/pizarron
	directorioPizarronCurso1 =  new File (new StringBuffer ("C:/SiatReloaded/Tomcat-5.0/webapps/siat2/archivos/idAula")
			  .append (curso1.getId())
			  .append ("/pizarron/")
			  .toString());
	
	
	// Commission board path = pizarron base + course id + /pizarron/ +
	// PARAMETROS_PAGINAS.ID_COMISION + commission id.
	File directorioPizarronComision1Curso1 = new File (new StringBuffer ("C:/SiatReloaded/Tomcat-5.0/webapps/siat2/archivos/pizarron/idAula")
														.append (curso1.getId())
														.append ("/pizarron/")
														.append (PARAMETROS_PAGINAS.ID_COMISION)
														.append (comision1Curso1.getId()).toString());
					   									
	File directorioPizarronComision2Curso1 = new File (new StringBuffer ("C:/SiatReloaded/Tomcat-5.0/webapps/siat2/archivos/pizarron/idAula")
			.append (curso1.getId())
			.append ("/pizarron/")
			.append (PARAMETROS_PAGINAS.ID_COMISION)
			.append (comision1Curso2.getId()).toString());

	File directorioPizarroncurso2 = new File (new StringBuffer ("C:/SiatReloaded/Tomcat-5.0/webapps/siat2/archivos/idAula")
																.append (curso2.getId())
																.toString());
	directorioPizarroncurso2 = new File (new StringBuffer ("C:/SiatReloaded/Tomcat-5.0/webapps/siat2/archivos/idAula")
																.append (curso2.getId())
																.append ("/pizarron/")
																.toString());
	
	
	File directorioPizarronComision1Curso2 = new File (new StringBuffer ("C:/SiatReloaded/Tomcat-5.0/webapps/siat2/archivos/pizarron/idAula")
			.append (curso2.getId())
			.append ("/pizarron/")
			.append (PARAMETROS_PAGINAS.ID_COMISION)
			.append (comision1Curso2.getId()).toString());
			
	File directorioPizarronComision2Curso2 = new File (
											new StringBuffer ("C:/SiatReloaded/Tomcat-5.0/webapps/siat2/archivos/pizarron/idAula")
																	.append (curso2.getId())
																	.append ("/pizarron/")
																	.append (PARAMETROS_PAGINAS.ID_COMISION)
																	.append (comision1Curso2.getId())
																	.toString());
	
	File directorioPizarroncurso3 = new File (new StringBuffer ("C:/SiatReloaded/Tomcat-5.0/webapps/siat2/archivos/idAula")
			.append (curso3.getId())
			.toString());
	directorioPizarroncurso3 = new File (new StringBuffer ("C:/SiatReloaded/Tomcat-5.0/webapps/siat2/archivos/idAula")
			.append (curso3.getId())
			.append ("/pizarron/")
			.toString());
	
	
	
	File directorioPizarroncurso4 = new File (new StringBuffer ("C:/SiatReloaded/Tomcat-5.0/webapps/siat2/archivos/idAula")
			.append (curso4.getId())
			.toString());
	directorioPizarroncurso4 = new File (new StringBuffer ("C:/SiatReloaded/Tomcat-5.0/webapps/siat2/archivos/idAula")
			.append (curso4.getId())
			.append ("/pizarron/")
			.toString());
		
			File directorioPizarronComision1Curso4 = new File (new StringBuffer ("C:/SiatReloaded/Tomcat-5.0/webapps/siat2/archivos/pizarron/idAula")
		.append (curso4.getId())
		.append ("/pizarron/")
		.append (PARAMETROS_PAGINAS.ID_COMISION)
		.append (comision1Curso4.getId()).toString());

	
	Pizarron pizarronComision1Curso1 = new Pizarron ();
	Pizarron pizarronComision2Curso1 = new Pizarron();
	
	
	Pizarron pizarronComision1Curso2 = new Pizarron();
	Pizarron pizarronComision2Curso2 = new Pizarron();
	
	Pizarron pizarronComision1Curso3 = new Pizarron();
	
	Pizarron pizarronComision1Curso4 = new Pizarron();
	
	pm.makePersistent (pizarronComision1Curso1);
	pm.makePersistent (pizarronComision2Curso1);
	
	pm.makePersistent (pizarronComision1Curso2);
	pm.makePersistent (pizarronComision2Curso2);
	
	pm.makePersistent (pizarronComision1Curso3);
	
	pm.makePersistent (pizarronComision1Curso4);
	
	// Each board is attached to its commission before its text is created, and the text points
	// back to the board through setComunicacion.
	comision1Curso1.setPizarron (pizarronComision1Curso1);

	// comunicacion 1 pizarron curso 1
	Texto texto = new Texto ();
	texto.setPersona (personaZorzan);
	texto.setTitulo ("Mensaje 1 Pizarron Curso 1");
	texto.setFecha (Utils.hoySqlDate());
	texto.setContenido ("<p>Contenido </p>\n <p>Mensaje 1 Pizarron 1 Curso1</p>\n");
	texto.setComunicacion (pizarronComision1Curso1);
	pm.makePersistent (texto);

	comision1Curso2.setPizarron (pizarronComision1Curso2);

	// comunicacion 1 pizarron curso 2
	texto = new Texto ();
	texto.setPersona (personaThuer);
	texto.setTitulo ("Mensaje 1 Pizarron Curso 2");
	texto.setFecha (Utils.hoySqlDate());
	texto.setContenido ("<p>Contenido </p>\n <p>Mensaje 1 Pizarron 1 Curso2</p>\n");
	texto.setComunicacion (pizarronComision1Curso2);
	pm.makePersistent (texto);
	
}

/**
 * Persists one sample page-access record with today's entry time and a fixed host string.
 */
public static void cargarAccesos()
	{
	AccesoPagina accesoPagina = new AccesoPagina ();
	accesoPagina.setFechaHoraEntrada (Utils.hoySqlDate());
	accesoPagina.setHost ("203.0.113.43");
	
	pm.makePersistent (accesoPagina);
}

/**
 * Adds 23 rows for the monitor user type through crearPermisoMonitorSiat. Write on calendar,
 * information, additional material, software, links, news, secretary and contacts; none on
 * personal data, activities and the board; read on the other twelve, including tracking and the
 * tutor grade view.
 */
public static void cargarPermisosMonitorSIATAulaPilotoEconomicas(Aula aula)
{
	crearPermisoMonitorSiat (aula,recursoAlertas,tipoPermisoLectura);
	crearPermisoMonitorSiat (aula,recursoCalendario,tipoPermisoEscritura);
	crearPermisoMonitorSiat (aula,recursoChat,tipoPermisoLectura);
	crearPermisoMonitorSiat (aula,recursoDatosPersonales,tipoPermisoNinguno);
	crearPermisoMonitorSiat (aula,recursoEstadisticas,tipoPermisoLectura);
	crearPermisoMonitorSiat (aula,recursoEstadisticasAccesos,tipoPermisoLectura);
	crearPermisoMonitorSiat (aula,recursoActividades,tipoPermisoNinguno);
	crearPermisoMonitorSiat (aula,recursoCalificacionesVistaTutor,tipoPermisoLectura);
	crearPermisoMonitorSiat (aula,recursoFaq,tipoPermisoLectura);
	crearPermisoMonitorSiat (aula,recursoForoOpinion,tipoPermisoLectura);
	crearPermisoMonitorSiat (aula,recursoForoAsunto,tipoPermisoLectura);
	crearPermisoMonitorSiat (aula,recursoInformacion,tipoPermisoEscritura);
	crearPermisoMonitorSiat (aula,recursoInicio,tipoPermisoLectura);
	crearPermisoMonitorSiat (aula,recursoMaterial,tipoPermisoLectura);
	crearPermisoMonitorSiat (aula,recursoMaterialAdicional,tipoPermisoEscritura);
	crearPermisoMonitorSiat (aula,recursoSoftware,tipoPermisoEscritura);
	crearPermisoMonitorSiat (aula,recursoBibliografia,tipoPermisoLectura);
	crearPermisoMonitorSiat (aula,recursoEnlaces,tipoPermisoEscritura);
	crearPermisoMonitorSiat (aula,recursoNoticias,tipoPermisoEscritura);
	crearPermisoMonitorSiat (aula,recursoPizarron,tipoPermisoNinguno);
	crearPermisoMonitorSiat (aula,recursoSecretaria,tipoPermisoEscritura);
	crearPermisoMonitorSiat (aula,recursoContactos,tipoPermisoEscritura);
	crearPermisoMonitorSiat (aula,recursoSeguimiento,tipoPermisoLectura);

}

/**
 * Adds 23 administrator rows for the pilot course: write on links, secretary and contacts; none on
 * personal data, activities and the board; read on the remaining seventeen. Compared with
 * cargarPermisosAdministrativoComision, calendar, information, additional material and news drop
 * from write to read.
 */
public static void cargarPermisosAdministrativoAulaPilotoEconomicas(Aula aula)
{
	
	crearPermisoAdministrador (aula,recursoAlertas,tipoPermisoLectura);
	crearPermisoAdministrador (aula,recursoCalendario,tipoPermisoLectura);
	crearPermisoAdministrador (aula,recursoChat,tipoPermisoLectura);
	crearPermisoAdministrador (aula,recursoDatosPersonales,tipoPermisoNinguno);
	crearPermisoAdministrador (aula,recursoEstadisticas,tipoPermisoLectura);
	crearPermisoAdministrador (aula,recursoEstadisticasAccesos,tipoPermisoLectura);
	crearPermisoAdministrador (aula,recursoActividades,tipoPermisoNinguno);
	crearPermisoAdministrador (aula,recursoCalificacionesVistaTutor,tipoPermisoLectura);
	crearPermisoAdministrador (aula,recursoFaq,tipoPermisoLectura);
	crearPermisoAdministrador (aula,recursoForoOpinion,tipoPermisoLectura);
	crearPermisoAdministrador (aula,recursoForoAsunto,tipoPermisoLectura);
	crearPermisoAdministrador (aula,recursoInformacion,tipoPermisoLectura);
	crearPermisoAdministrador (aula,recursoInicio,tipoPermisoLectura);
	crearPermisoAdministrador (aula,recursoMaterial,tipoPermisoLectura);
	crearPermisoAdministrador (aula,recursoMaterialAdicional,tipoPermisoLectura);
	crearPermisoAdministrador (aula,recursoSoftware,tipoPermisoLectura);
	crearPermisoAdministrador (aula,recursoBibliografia,tipoPermisoLectura);
	crearPermisoAdministrador (aula,recursoEnlaces,tipoPermisoEscritura);
	crearPermisoAdministrador (aula,recursoNoticias,tipoPermisoLectura);
	crearPermisoAdministrador (aula,recursoPizarron,tipoPermisoNinguno);
	crearPermisoAdministrador (aula,recursoSecretaria,tipoPermisoEscritura);
	crearPermisoAdministrador (aula,recursoContactos,tipoPermisoEscritura);
	crearPermisoAdministrador (aula,recursoSeguimiento,tipoPermisoLectura);
	
	
}

	
	
	/**
	 * Adds 21 tutor rows for a course: write on chat, FAQ, opinion forum, material, links,
	 * additional material, news and contacts; none on personal data, the board and secretary; read
	 * on the other ten. It has no row for the activity or grade-view resources.
	 */
	public static void cargarPermisosTutorAulaEntornosVirtualesEconomicas(Aula aula){
		crearPermisoTutor(aula, recursoAlertas, tipoPermisoLectura);
		crearPermisoTutor(aula, recursoCalendario, tipoPermisoLectura);
   		crearPermisoTutor(aula, recursoChat, tipoPermisoEscritura);
   		crearPermisoTutor(aula, recursoDatosPersonales, tipoPermisoNinguno);
   		crearPermisoTutor(aula, recursoEstadisticas, tipoPermisoLectura);
   		crearPermisoTutor(aula, recursoEstadisticasAccesos, tipoPermisoLectura);
   		crearPermisoTutor(aula, recursoFaq, tipoPermisoEscritura);
   		crearPermisoTutor(aula, recursoForoOpinion, tipoPermisoEscritura);
   		crearPermisoTutor(aula, recursoForoAsunto, tipoPermisoLectura);
   		crearPermisoTutor(aula, recursoInformacion, tipoPermisoLectura);
   		crearPermisoTutor(aula, recursoInicio, tipoPermisoLectura);
   		crearPermisoTutor(aula, recursoMaterial, tipoPermisoEscritura);
   		crearPermisoTutor(aula, recursoBibliografia, tipoPermisoLectura);
   		crearPermisoTutor(aula, recursoEnlaces, tipoPermisoEscritura);
   		crearPermisoTutor(aula, recursoSoftware, tipoPermisoLectura);
   		crearPermisoTutor(aula, recursoMaterialAdicional, tipoPermisoEscritura);
   		crearPermisoTutor(aula, recursoNoticias, tipoPermisoEscritura);
   		crearPermisoTutor(aula, recursoPizarron, tipoPermisoNinguno);
   		crearPermisoTutor(aula, recursoSecretaria, tipoPermisoNinguno);
   		crearPermisoTutor(aula, recursoContactos, tipoPermisoEscritura);   		
   		crearPermisoTutor(aula, recursoSeguimiento, tipoPermisoLectura);
   		
   		
	}

	
	/**
	 * Adds 19 responsible rows for a course: eleven write (calendar, FAQ, opinion forum,
	 * information, material, bibliography, links, software, news, secretary, contacts) and eight
	 * read. It has no row at all for personal data, the board or the activity resources.
	 */
	public static void cargarPermisosResponsableAulaEntornosVirtualesEconomicas(Aula aula){
		crearPermisoResponsable(aula, recursoAlertas, tipoPermisoLectura);
		crearPermisoResponsable(aula, recursoCalendario, tipoPermisoEscritura);
   		crearPermisoResponsable(aula, recursoChat, tipoPermisoLectura);
   		crearPermisoResponsable(aula, recursoEstadisticas, tipoPermisoLectura);
   		crearPermisoResponsable(aula, recursoEstadisticasAccesos, tipoPermisoLectura);
   		crearPermisoResponsable(aula, recursoFaq, tipoPermisoEscritura);
   		crearPermisoResponsable(aula, recursoForoOpinion, tipoPermisoEscritura);
   		crearPermisoResponsable(aula, recursoForoAsunto, tipoPermisoLectura);
   		crearPermisoResponsable(aula, recursoInformacion, tipoPermisoEscritura);
   		crearPermisoResponsable(aula, recursoInicio, tipoPermisoLectura);
   		crearPermisoResponsable(aula, recursoMaterial, tipoPermisoEscritura);
   		crearPermisoResponsable(aula, recursoBibliografia, tipoPermisoEscritura);
   		crearPermisoResponsable(aula, recursoEnlaces, tipoPermisoEscritura);
   		crearPermisoResponsable(aula, recursoSoftware, tipoPermisoEscritura);
   		crearPermisoResponsable(aula, recursoMaterialAdicional, tipoPermisoLectura);
   		crearPermisoResponsable(aula, recursoNoticias, tipoPermisoEscritura);
   		crearPermisoResponsable(aula, recursoSecretaria, tipoPermisoEscritura);
   		crearPermisoResponsable(aula, recursoContactos, tipoPermisoEscritura);
   		crearPermisoResponsable(aula, recursoSeguimiento, tipoPermisoLectura);
	}

	
	/**
	 * Adds 22 student rows for a commission: write on sending activities, the opinion forum and
	 * contacts; none on personal data and secretary; read on the other seventeen. Unlike
	 * cargarPermisosAlumnoComision, it has no rows for activities or the student grade view, and
	 * contacts is write.
	 */
	public static void cargarPermisosAlumnoComisionEntornosVirtualesEconomicas(Aula aula){
		crearPermisoAlumno(aula, recursoAlertas, tipoPermisoLectura);
		crearPermisoAlumno(aula, recursoCalendario, tipoPermisoLectura);
   		crearPermisoAlumno(aula, recursoChat, tipoPermisoLectura);
   		crearPermisoAlumno(aula, recursoDatosPersonales, tipoPermisoNinguno);
   		crearPermisoAlumno(aula, recursoEstadisticas, tipoPermisoLectura);
   		crearPermisoAlumno(aula, recursoEstadisticasAccesos, tipoPermisoLectura);
   		crearPermisoAlumno(aula, recursoEnviarActividadesYVerCalificaciones, tipoPermisoEscritura);
   		crearPermisoAlumno(aula, recursoFaq, tipoPermisoLectura);
   		crearPermisoAlumno(aula, recursoForoOpinion, tipoPermisoEscritura);
   		crearPermisoAlumno(aula, recursoForoAsunto, tipoPermisoLectura);
   		crearPermisoAlumno(aula, recursoInformacion, tipoPermisoLectura);
   		crearPermisoAlumno(aula, recursoInicio, tipoPermisoLectura);
   		crearPermisoAlumno(aula, recursoMaterial, tipoPermisoLectura);
   		crearPermisoAlumno(aula, recursoBibliografia, tipoPermisoLectura);
   		crearPermisoAlumno(aula, recursoEnlaces, tipoPermisoLectura);
   		crearPermisoAlumno(aula, recursoSoftware, tipoPermisoLectura);
   		crearPermisoAlumno(aula, recursoMaterialAdicional, tipoPermisoLectura);
   		crearPermisoAlumno(aula, recursoNoticias, tipoPermisoLectura);
   		crearPermisoAlumno(aula, recursoPizarron, tipoPermisoLectura);
   		crearPermisoAlumno(aula, recursoSecretaria, tipoPermisoNinguno);
   		crearPermisoAlumno(aula, recursoContactos, tipoPermisoEscritura);
   		crearPermisoAlumno(aula, recursoSeguimiento, tipoPermisoLectura);
	}

	
	/**
	 * Adds 26 responsible rows for a commission, including the activity workflow: read on
	 * activities, the tutor grade view, receive-and-evaluate and evaluate, write on creating
	 * activities. Ten rows are write, personal data and secretary are none, and fourteen are read.
	 */
	public static void cargarPermisosResponsableComisionEntornosVirtualesEconomicas(Aula aula){
		crearPermisoResponsable(aula, recursoAlertas, tipoPermisoLectura);
		crearPermisoResponsable(aula, recursoCalendario, tipoPermisoEscritura);
   		crearPermisoResponsable(aula, recursoChat, tipoPermisoLectura);
   		crearPermisoResponsable(aula, recursoDatosPersonales, tipoPermisoNinguno);
   		crearPermisoResponsable(aula, recursoEstadisticas, tipoPermisoLectura);
   		crearPermisoResponsable(aula, recursoEstadisticasAccesos, tipoPermisoLectura);
   		crearPermisoResponsable(aula, recursoActividades, tipoPermisoLectura);
   		crearPermisoResponsable(aula, recursoCalificacionesVistaTutor, tipoPermisoLectura);
   		crearPermisoResponsable(aula, recursoRecibirYEvaluarActividades, tipoPermisoLectura);
   		crearPermisoResponsable(aula, recursoEvaluarActividades, tipoPermisoLectura);
   		crearPermisoResponsable(aula, recursoCrearActividades, tipoPermisoEscritura);
   		crearPermisoResponsable(aula, recursoFaq, tipoPermisoLectura);
   		crearPermisoResponsable(aula, recursoForoOpinion, tipoPermisoEscritura);
   		crearPermisoResponsable(aula, recursoForoAsunto, tipoPermisoLectura);
   		crearPermisoResponsable(aula, recursoInformacion, tipoPermisoEscritura);
   		crearPermisoResponsable(aula, recursoInicio, tipoPermisoLectura);
   		crearPermisoResponsable(aula, recursoMaterial, tipoPermisoEscritura);
   		crearPermisoResponsable(aula, recursoBibliografia, tipoPermisoEscritura);
   		crearPermisoResponsable(aula, recursoEnlaces, tipoPermisoEscritura);
   		crearPermisoResponsable(aula, recursoSoftware, tipoPermisoEscritura);
   		crearPermisoResponsable(aula, recursoMaterialAdicional, tipoPermisoLectura);
   		crearPermisoResponsable(aula, recursoNoticias, tipoPermisoEscritura);
   		crearPermisoResponsable(aula, recursoPizarron, tipoPermisoLectura);
   		crearPermisoResponsable(aula, recursoSecretaria, tipoPermisoNinguno);
   		crearPermisoResponsable(aula, recursoContactos, tipoPermisoEscritura);
   		crearPermisoResponsable(aula, recursoSeguimiento, tipoPermisoLectura);
	}

	
	/**
	 * Adds 26 tutor rows for a commission with the widest write access in this group: fifteen
	 * write, including every activity-workflow resource and the board; none on personal data and
	 * secretary; read on the other nine, including the tutor grade view.
	 */
	public static void cargarPermisosTutorComisionEntornosVirtualesEconomicas(Aula aula){
		crearPermisoTutor(aula, recursoAlertas, tipoPermisoLectura);
		crearPermisoTutor(aula, recursoCalendario, tipoPermisoEscritura);
   		crearPermisoTutor(aula, recursoChat, tipoPermisoEscritura);
   		crearPermisoTutor(aula, recursoDatosPersonales, tipoPermisoNinguno);
   		crearPermisoTutor(aula, recursoEstadisticas, tipoPermisoLectura);
   		crearPermisoTutor(aula, recursoEstadisticasAccesos, tipoPermisoLectura);
   		crearPermisoTutor(aula, recursoActividades, tipoPermisoEscritura);
   		crearPermisoTutor(aula, recursoCalificacionesVistaTutor, tipoPermisoLectura);
   		crearPermisoTutor(aula, recursoRecibirYEvaluarActividades, tipoPermisoEscritura);
   		crearPermisoTutor(aula, recursoEvaluarActividades, tipoPermisoEscritura);
   		crearPermisoTutor(aula, recursoCrearActividades, tipoPermisoEscritura);
   		crearPermisoTutor(aula, recursoFaq, tipoPermisoEscritura);
   		crearPermisoTutor(aula, recursoForoOpinion, tipoPermisoEscritura);
   		crearPermisoTutor(aula, recursoForoAsunto, tipoPermisoEscritura);
   		crearPermisoTutor(aula, recursoInformacion, tipoPermisoLectura);
   		crearPermisoTutor(aula, recursoInicio, tipoPermisoLectura);
   		crearPermisoTutor(aula, recursoMaterial, tipoPermisoEscritura);
   		crearPermisoTutor(aula, recursoBibliografia, tipoPermisoLectura);
   		crearPermisoTutor(aula, recursoEnlaces, tipoPermisoEscritura);
   		crearPermisoTutor(aula, recursoSoftware, tipoPermisoLectura);
   		crearPermisoTutor(aula, recursoMaterialAdicional, tipoPermisoEscritura);
   		crearPermisoTutor(aula, recursoNoticias, tipoPermisoEscritura);
   		crearPermisoTutor(aula, recursoPizarron, tipoPermisoEscritura);
   		crearPermisoTutor(aula, recursoSecretaria, tipoPermisoNinguno);
   		crearPermisoTutor(aula, recursoContactos, tipoPermisoEscritura);   		
   		crearPermisoTutor(aula, recursoSeguimiento, tipoPermisoLectura);
	}

	

	/**
	 * Imports pilot students from an ODBC text source inside main's transaction. Each row becomes
	 * a Persona with three student participations (campus, faculty organization, pilot course) and
	 * one commission placement. It needs cienciasEconomicas, piloto2006CienciasEconomicas and both
	 * pilot commissions already assigned.
	 */
	public static void cargarAlumnosPilotoEconomicas2006(){

		Connection conexion;
		Statement sentencia;
		ResultSet resultado;

		try{

			//jdbc:odbc:nombredelDSN-ODBC
			Class.forName("sun.jdbc.odbc.JdbcOdbcDriver");

		}catch (Exception e) { return;}

		try{
			// Connects to the named ODBC data source with empty user and password; a failure here
			// is printed by the outer catch.
			conexion = DriverManager.getConnection("jdbc:odbc:ingreso2006Economicas","","");
			sentencia = conexion.createStatement();

			try{

				// Rows come back sorted by surname, so the commission split below is alphabetical.
				resultado = sentencia.executeQuery("SELECT * FROM Alumnosingreso2006.txt order by apellido");
				int i=0;
				while (resultado.next()) {
					// i is incremented before it is used, so it equals the 1-based row number when
					// tested below.
					i++;
					String nombre = resultado.getString("NOMBRE");                    
					String apellidos = resultado.getString("APELLIDO");            
					Persona alumnoPiloto2006 = new Persona();						
					String direccion = resultado.getString("direccion");
					try {					
					// The address is split at its last space: "Av Colon 1234" gives calle "Av
					// Colon" and altura " 1234" with the leading space kept. With no space,
					// lastIndexOf returns -1 and substring throws; a null address throws too. Both
					// are swallowed and the street fields stay unset.
					alumnoPiloto2006.setCalle(direccion.substring(0,direccion.lastIndexOf(" ")));
					alumnoPiloto2006.setAlturaCalle(direccion.substring(direccion.lastIndexOf(" "),
																		direccion.length()));
					}catch (Exception e) {}					
					alumnoPiloto2006.setApellido(apellidos);
					alumnoPiloto2006.setEmail(resultado.getString("email"));
					alumnoPiloto2006.setFechaCambioClave(Utils.hoySqlDate());
					alumnoPiloto2006.setFechaIngreso(Utils.hoySqlDate());
					// getTimestamp returns null for an SQL NULL birth date, and that null is
					// stored as is.
					alumnoPiloto2006.setFechaNacimiento(resultado.getTimestamp("fechanac"));
					alumnoPiloto2006.setLogin(resultado.getString("login"));
					alumnoPiloto2006.setNombre(nombre);
					alumnoPiloto2006.setNumeroDoc(resultado.getString("doc"));
					alumnoPiloto2006.setPassword(Util.encrypt(resultado.getString("clave")));
					alumnoPiloto2006.setSexo(resultado.getString("sexo"));
					alumnoPiloto2006.setTelefono(resultado.getString("telefono"));
					alumnoPiloto2006.setTipoDoc(resultado.getString("tipodoc"));
					pm.makePersistent(alumnoPiloto2006);
					
					//Participante Alumno CAMPUS 
					Participante participanteAlumnoCampus = new Participante();
					participanteAlumnoCampus.setFechaAlta(Utils.hoySqlDate());                     
					pm.makePersistent(participanteAlumnoCampus);
					participanteAlumnoCampus.setPersona(alumnoPiloto2006);
					participanteAlumnoCampus.setTipoUsuario(tipoUsuarioAlumno);
					participanteAlumnoCampus.setAula(organizacionCampus);					
					
					//Participante Alumno Ciencias Economicas
					Participante participanteAlumnoCienciaEconomicas = new Participante();
					participanteAlumnoCienciaEconomicas.setFechaAlta(Utils.hoySqlDate());                     
					pm.makePersistent(participanteAlumnoCienciaEconomicas);
					participanteAlumnoCienciaEconomicas.setPersona(alumnoPiloto2006);
					participanteAlumnoCienciaEconomicas.setTipoUsuario(tipoUsuarioAlumno);
					participanteAlumnoCienciaEconomicas.setAula(cienciasEconomicas);
					
					//Participante Alumno Piloto2006 Ciencias Economicas
					Participante participanteAlumnoPiloto2006 = new Participante();
					participanteAlumnoPiloto2006.setFechaAlta(Utils.hoySqlDate());                     
					pm.makePersistent(participanteAlumnoPiloto2006);
					participanteAlumnoPiloto2006.setPersona(alumnoPiloto2006);
					participanteAlumnoPiloto2006.setTipoUsuario(tipoUsuarioAlumno);
					participanteAlumnoPiloto2006.setAula(piloto2006CienciasEconomicas);
					
					//Repartimos a los alumnos en las comisiones
					ParticipanteComision participanteComisionAlumnoPiloto2006 = new ParticipanteComision();
					pm.makePersistent(participanteComisionAlumnoPiloto2006);
					// Rows 1 to 29 go to commission 1 and row 30 onward to commission 2. For
					// example, 50 rows give 29 and 21.
					if (i<30){
						 participanteComisionAlumnoPiloto2006.setComision(comision1Piloto2006CienciasEconomicas);
					}else{
						 participanteComisionAlumnoPiloto2006.setComision(comision2Piloto2006CienciasEconomicas);
					}
					participanteComisionAlumnoPiloto2006.setParticipante(participanteAlumnoPiloto2006);
				}

			}catch (SQLException e) {e.printStackTrace();}

		}catch (Exception e) {e.printStackTrace();}    

	}

	
	
	/**
	 * Imports provinces from an ODBC text source, one Provincia per row with its name and an
	 * explicit id decoded from CODIGO; no country is set. Long.decode reads a leading 0 as octal
	 * and 0x or # as hex, so "12" gives 12, "012" gives 10 and "09" throws. That exception is
	 * swallowed, and the row is still persisted with its name but no explicit id. If the driver
	 * class is missing, nothing is imported.
	 */
	public static void cargarProvinciasNew(){
		Connection conexion;
		Statement sentencia;
		ResultSet resultado;

		try{

			//jdbc:odbc:nombredelDSN-ODBC
			Class.forName("sun.jdbc.odbc.JdbcOdbcDriver");

		}catch (Exception e) { return;}

		try{
			conexion = DriverManager.getConnection("jdbc:odbc:provincias","","");
			sentencia = conexion.createStatement();

			try{

				resultado = sentencia.executeQuery("SELECT * FROM provincias.txt ");
				int i=0;
				while (resultado.next()) {
					i++;
					String codigo = resultado.getString("CODIGO");
					String nombre = resultado.getString("NOMBRE");
					Provincia provincia= new Provincia();
					try {
						provincia.setNombre(nombre);
						provincia.setId(Long.decode(codigo));
					} catch (Exception e) {}	
					pm.makePersistent(provincia);
					
				}

			}catch (SQLException e) {e.printStackTrace();}

		}catch (Exception e) {e.printStackTrace();}

	}

	
	
	
	/**
	 * Imports cities from an ODBC text source. For each row it queries the Provincia whose id
	 * equals COD_PROVINCIA and takes the first match. If nothing matches, toArray()[0] throws, the
	 * inner catch prints it, and the city is still stored with name, postal code and id but no
	 * province. Run it after cargarProvinciasNew so the ids exist.
	 */
	public static void cargarCiudades(){
		Connection conexion;
		Statement sentencia;
		ResultSet resultado;

		try{
			Class.forName("sun.jdbc.odbc.JdbcOdbcDriver");
		}catch (Exception e) { return;}

		try{
			conexion = DriverManager.getConnection("jdbc:odbc:ciudades","","");
			sentencia = conexion.createStatement();

			try{

				resultado = sentencia.executeQuery("SELECT * FROM ciudades.txt ");
				int i=0;
				while (resultado.next()) {
					i++;
					String nombre = resultado.getString("CIUDAD");
					String codigo = resultado.getString("CODIGO");
					String codPostal = resultado.getString("COD_POSTAL");
					String codProvincia = resultado.getString("COD_PROVINCIA");
					Ciudad ciudad= new Ciudad();
					try {
						ciudad.setNombre(nombre);
						Class provinciaClass = Provincia.class;
						// The code is inserted into the filter without quotes, so a value such as
						// 14 yields the numeric comparison id==14.
						String filtro = new StringBuffer()
					    	.append("id==")
					    	.append(codProvincia)
					    .toString();
						try {
							// The result is cast to Collection and its first array element is
							// taken, with no ordering requested.
							Collection col = (Collection) pm.newQuery(provinciaClass, filtro).execute();
							Provincia prov=(Provincia)col.toArray()[0];
							ciudad.setProvincia(prov);
						}catch (Exception e) {e.printStackTrace();}

						
					
						ciudad.setCodigoPostal(codPostal);
						// Long.decode follows the same octal and hex rules as in
						// cargarProvinciasNew; if it throws, the city is persisted without an
						// explicit id.
						ciudad.setId(Long.decode(codigo));
					} catch (Exception e) {}	
					pm.makePersistent(ciudad);
					
				}

			}catch (SQLException e) {e.printStackTrace();}

		}catch (Exception e) {e.printStackTrace();}

	}

	
	/**
	 * Builds the pilot block: nine people with campus participations; a grade-level organization
	 * under the campus with its companion rows, role types and participations; a pilot course
	 * under it with online enrolment, permissions and companion rows; and two commissions with the
	 * same five staff participations. Each entity is persisted first and linked afterwards. The
	 * student import runs last because it reads the course and commission fields assigned here.
	 */
	public static void cargarPilotoEconomicas2006(){
		
		//personas
		Persona personaFerreira = new Persona();
		personaFerreira.setApellido("Lopez");
		personaFerreira.setNombre("Pablo");
		personaFerreira.setLogin("info");
		personaFerreira.setNumeroDoc("sdfinfo");
		// Only this person gets a fixed id, -3, alongside the -2 used in cargarDatosIniciales.
		personaFerreira.setId(new Long(-3));
		personaFerreira.setEmail("plopez@exa.facultad.example");
		personaFerreira.setPassword(Util.encrypt("<PASSWORD>"));
		pm.makePersistent(personaFerreira);
		
		Persona personaGuazzone = new Persona();
		personaGuazzone.setApellido("Gomez");
		personaGuazzone.setNombre("Luis");
		personaGuazzone.setLogin("lgomez");
		personaGuazzone.setNumeroDoc("lgomez");
		personaGuazzone.setEmail("lgomez@exa.facultad.example");
		personaGuazzone.setPassword(Util.encrypt("<PASSWORD>"));
		pm.makePersistent(personaGuazzone);
		
		Persona personaMoyetta = new Persona();
		personaMoyetta.setApellido("Sosa");
		personaMoyetta.setNombre("Marta");
		personaMoyetta.setLogin("plopez");
		personaMoyetta.setNumeroDoc("nxczvgdfum");
		personaMoyetta.setEmail("msosa@rec.facultad.example");
		personaMoyetta.setPassword(Util.encrypt("<PASSWORD>"));
		pm.makePersistent(personaMoyetta);
		
		Persona personaMartelloto = new Persona();
		personaMartelloto.setApellido("Diaz");
		personaMartelloto.setNombre("Carlos");
		personaMartelloto.setLogin("cdiaz");
		personaMartelloto.setNumeroDoc("cdiaz");
		personaMartelloto.setEmail("cdiaz@eco.facultad.example");
		personaMartelloto.setPassword(Util.encrypt("<PASSWORD>"));
		pm.makePersistent(personaMartelloto);
		
		Persona personaCrespi = new Persona();
		personaCrespi.setApellido("Ruiz");
		personaCrespi.setNombre("Pablo");
		personaCrespi.setLogin("pruiz");
		personaCrespi.setNumeroDoc("pruiz");
		personaCrespi.setEmail("pruiz@eco.facultad.example");
		personaCrespi.setPassword(Util.encrypt("<PASSWORD>"));
		pm.makePersistent(personaCrespi);
		
		Persona personaAvila = new Persona();
		personaAvila.setApellido("Torres");
		personaAvila.setNombre("Hugo");
		personaAvila.setLogin("htorres");
		personaAvila.setNumeroDoc("htorres");
		personaAvila.setEmail("htorres@eco.facultad.example");
		personaAvila.setPassword(Util.encrypt("<PASSWORD>"));
		pm.makePersistent(personaAvila);
		
		Persona personaEstrada = new Persona();
		personaEstrada.setApellido("Castro");
		personaEstrada.setNombre("Raul");
		personaEstrada.setLogin("rcastro");
		personaEstrada.setNumeroDoc("rcastro");
		personaEstrada.setEmail("rcastro@eco.facultad.example");
		personaEstrada.setPassword(Util.encrypt("<PASSWORD>"));
		pm.makePersistent(personaEstrada);

		Persona personaGala = new Persona();
		personaGala.setApellido("Rojas");
		personaGala.setNombre("Mario");
		personaGala.setLogin("mrojas");
		personaGala.setNumeroDoc("msdfarojas");
		personaGala.setEmail("mrojas@eco.facultad.example");
		personaGala.setPassword(Util.encrypt("<PASSWORD>"));
		pm.makePersistent(personaGala);
		
		Persona personaOrtiz = new Persona();
		personaOrtiz.setApellido("Medina");
		personaOrtiz.setNombre("Oscar");
		personaOrtiz.setLogin("omedina");
		personaOrtiz.setNumeroDoc("omedina");
		personaOrtiz.setEmail("omedina@eco.facultad.example");
		personaOrtiz.setPassword(Util.encrypt("<PASSWORD>"));
		pm.makePersistent(personaOrtiz);
		
		
		// All nine people get a student participation on the campus before their roles in the
		// faculty organization are set below.
		Participante participanteOrganizacionCampusFerreira = new Participante();
		pm.makePersistent(participanteOrganizacionCampusFerreira);
		participanteOrganizacionCampusFerreira.setAula(organizacionCampus);
		participanteOrganizacionCampusFerreira.setPersona(personaFerreira);
		participanteOrganizacionCampusFerreira.setTipoUsuario(tipoUsuarioAlumno);
		
		Participante participanteOrganizacionCampusGala = new Participante();
		pm.makePersistent(participanteOrganizacionCampusGala);
		participanteOrganizacionCampusGala.setAula(organizacionCampus);
		participanteOrganizacionCampusGala.setPersona(personaGala);
		participanteOrganizacionCampusGala.setTipoUsuario(tipoUsuarioAlumno);
		
		Participante participanteOrganizacionCampusOrtiz = new Participante();
		pm.makePersistent(participanteOrganizacionCampusOrtiz);
		participanteOrganizacionCampusOrtiz.setAula(organizacionCampus);
		participanteOrganizacionCampusOrtiz.setPersona(personaOrtiz);
		participanteOrganizacionCampusOrtiz.setTipoUsuario(tipoUsuarioAlumno);
		

		Participante participanteOrganizacionCampusGuazzone = new Participante();
		pm.makePersistent(participanteOrganizacionCampusGuazzone);
		participanteOrganizacionCampusGuazzone.setAula(organizacionCampus);
		participanteOrganizacionCampusGuazzone.setPersona(personaGuazzone);
		participanteOrganizacionCampusGuazzone.setTipoUsuario(tipoUsuarioAlumno);
		
		Participante participanteOrganizacionCampusMoyetta = new Participante();
		pm.makePersistent(participanteOrganizacionCampusMoyetta);
		participanteOrganizacionCampusMoyetta.setAula(organizacionCampus);
		participanteOrganizacionCampusMoyetta.setPersona(personaMoyetta);
		participanteOrganizacionCampusMoyetta.setTipoUsuario(tipoUsuarioAlumno);
		
		
		Participante participanteOrganizacionCampusMartelotto = new Participante();
		pm.makePersistent(participanteOrganizacionCampusMartelotto);
		participanteOrganizacionCampusMartelotto.setAula(organizacionCampus);
		participanteOrganizacionCampusMartelotto.setPersona(personaMartelloto);
		participanteOrganizacionCampusMartelotto.setTipoUsuario(tipoUsuarioAlumno);
		
		Participante participanteOrganizacionCampusCrespi = new Participante();
		pm.makePersistent(participanteOrganizacionCampusCrespi);
		participanteOrganizacionCampusCrespi.setAula(organizacionCampus);
		participanteOrganizacionCampusCrespi.setPersona(personaCrespi);
		participanteOrganizacionCampusCrespi.setTipoUsuario(tipoUsuarioAlumno);
		
		Participante participanteOrganizacionCampusAvila = new Participante();
		pm.makePersistent(participanteOrganizacionCampusAvila);
		participanteOrganizacionCampusAvila.setAula(organizacionCampus);
		participanteOrganizacionCampusAvila.setPersona(personaAvila);
		participanteOrganizacionCampusAvila.setTipoUsuario(tipoUsuarioAlumno);
		
		Participante participanteOrganizacionCampusEstrada = new Participante();
		pm.makePersistent(participanteOrganizacionCampusEstrada);
		participanteOrganizacionCampusEstrada.setAula(organizacionCampus);
		participanteOrganizacionCampusEstrada.setPersona(personaEstrada);
		participanteOrganizacionCampusEstrada.setTipoUsuario(tipoUsuarioAlumno);
		
		
		
		
		// The faculty organization is persisted before its kind and in-preparation state are set,
		// then placed under the campus.
		cienciasEconomicas = new Organizacion(); 
		cienciasEconomicas.setCodigo("1111");
		cienciasEconomicas.setNombre("Ciencias Economicas");
		pm.makePersistent(cienciasEconomicas);
		
	    //              ***Carrera***        Ciencias Economicas
		
		cienciasEconomicas.setTipoAula(tipoAulaOrganizacionGrado);
		cienciasEconomicas.setEstadoAula(estadoAulaEnPreparacion);
		
	
		new File("C:/SiatReloaded/Tomcat-5.0/webapps/siat2/archivos/idAula"+cienciasEconomicas.getId());
		new File("C:/SiatReloaded/Tomcat-5.0/webapps/siat2/archivos/idAula"+cienciasEconomicas.getId()+"/foro/");
				
		cienciasEconomicas.setAulaCompuesta(organizacionCampus);
	    // Permissions come from the Carrera helpers, cargarPermisosDirectorCarrera and the
	    // webmaster helpers; a webmaster participation follows.
	    cargarPermisosAlumnoCarrera(cienciasEconomicas);
		cargarPermisosTutorCarrera(cienciasEconomicas);
		cargarPermisosResponsableCarrera(cienciasEconomicas);
		cargarPermisosAdministradorCarrera(cienciasEconomicas);
		cargarPermisosDirectorCarrera(cienciasEconomicas);
		cargarPermisosWebMaster(cienciasEconomicas);
		cargarWebMaster(cienciasEconomicas);
		
		Material materialCienciasEconomicas = new Material();
		new File("C:/SiatReloaded/Tomcat-5.0/webapps/siat2/archivos/idAula"+cienciasEconomicas.getId()+"/materiales/");
		materialCienciasEconomicas.setNombre(cienciasEconomicas.getId().toString());
		pm.makePersistent(materialCienciasEconomicas);
		cienciasEconomicas.setMaterial(materialCienciasEconomicas);
		
		Software softwareCienciasEconomicas = new Software();
		new File("C:/SiatReloaded/Tomcat-5.0/webapps/siat2/archivos/idAula"+cienciasEconomicas.getId()+"/software/");
		softwareCienciasEconomicas.setNombre(cienciasEconomicas.getId().toString());
		pm.makePersistent(softwareCienciasEconomicas);
		cienciasEconomicas.setSoftware(softwareCienciasEconomicas);
		
		new File("C:/SiatReloaded/Tomcat-5.0/webapps/siat2/archivos/idAula"+cienciasEconomicas.getId()+"/foro/");
		Calendario calendarioCienciasEconomicas = new Calendario();
		pm.makePersistent(calendarioCienciasEconomicas);
		cienciasEconomicas.setCalendario(calendarioCienciasEconomicas);
		
		Novedad novedadCienciasEconomicas = new Novedad();
		new File("C:/SiatReloaded/Tomcat-5.0/webapps/siat2/archivos/idAula"+cienciasEconomicas.getId()+"/pizarron/");
		pm.makePersistent(novedadCienciasEconomicas);
		cienciasEconomicas.setNovedad(novedadCienciasEconomicas);
		
		Pizarron pizarronCienciasEconomicas = new Pizarron();
		new File("C:/SiatReloaded/Tomcat-5.0/webapps/siat2/archivos/idAula"+cienciasEconomicas.getId()+"/noticias/");
		pm.makePersistent(pizarronCienciasEconomicas);
		cienciasEconomicas.setPizarron(pizarronCienciasEconomicas);
		
		FAQ faqCienciasEconomicas = new FAQ();
		new File("C:/SiatReloaded/Tomcat-5.0/webapps/siat2/archivos/idAula"+cienciasEconomicas.getId()+"/FAQ/");
		pm.makePersistent(faqCienciasEconomicas);
		cienciasEconomicas.setFaq(faqCienciasEconomicas);
		
		// Five AulaTipoUsuario rows attach tutor, viewer, student, administrator and director
		// types to the faculty organization.
		AulaTipoUsuario AulaTipoUsuarioCienciasEconomicasTutor = new AulaTipoUsuario();
		pm.makePersistent(AulaTipoUsuarioCienciasEconomicasTutor);
		AulaTipoUsuarioCienciasEconomicasTutor.setAula(cienciasEconomicas);
		AulaTipoUsuarioCienciasEconomicasTutor.setTipoUsuario(tipoUsuarioTutor);
		
		AulaTipoUsuario  AulaTipoUsuarioCienciasEconomicasVeedor = new AulaTipoUsuario();
		pm.makePersistent(AulaTipoUsuarioCienciasEconomicasVeedor);
		AulaTipoUsuarioCienciasEconomicasVeedor.setAula(cienciasEconomicas);
		AulaTipoUsuarioCienciasEconomicasVeedor.setTipoUsuario(tipoUsuarioVeedor);
		
		AulaTipoUsuario AulaTipoUsuarioCienciasEconomicasAlumno = new AulaTipoUsuario();
		pm.makePersistent(AulaTipoUsuarioCienciasEconomicasAlumno);
		AulaTipoUsuarioCienciasEconomicasAlumno.setAula(cienciasEconomicas);
		AulaTipoUsuarioCienciasEconomicasAlumno.setTipoUsuario(tipoUsuarioAlumno);
		
		AulaTipoUsuario AulaTipoUsuarioCienciasEconomicasAdministrador = new AulaTipoUsuario();
		pm.makePersistent(AulaTipoUsuarioCienciasEconomicasAdministrador);
		AulaTipoUsuarioCienciasEconomicasAdministrador.setAula(cienciasEconomicas);
		AulaTipoUsuarioCienciasEconomicasAdministrador.setTipoUsuario(tipoUsuarioAdministrador);
		
		AulaTipoUsuario AulaTipoUsuarioCienciasEconomicasDirector = new AulaTipoUsuario();
		pm.makePersistent(AulaTipoUsuarioCienciasEconomicasDirector);
		AulaTipoUsuarioCienciasEconomicasDirector.setAula(cienciasEconomicas);
		AulaTipoUsuarioCienciasEconomicasDirector.setTipoUsuario(tipoUsuarioDirector);
			
		// Faculty roles: the id -3 person as viewer; the second seeded person and four others as
		// students; three as administrators; one as director. Each explicitly gets a null
		// participant state.
		Participante participanteFerreiraCienciasEconomicas = new Participante();
		pm.makePersistent(participanteFerreiraCienciasEconomicas);
		participanteFerreiraCienciasEconomicas.setPersona(personaFerreira);
		participanteFerreiraCienciasEconomicas.setTipoUsuario(tipoUsuarioVeedor);
		participanteFerreiraCienciasEconomicas.setEstadoParticipante(null);
		participanteFerreiraCienciasEconomicas.setAula(cienciasEconomicas);
		
		Participante participanteThuerCienciasEconomicas = new Participante();
		pm.makePersistent(participanteThuerCienciasEconomicas);
		participanteThuerCienciasEconomicas.setPersona(personaThuer);
		participanteThuerCienciasEconomicas.setTipoUsuario(tipoUsuarioAlumno);
		participanteThuerCienciasEconomicas.setEstadoParticipante(null);
		participanteThuerCienciasEconomicas.setAula(cienciasEconomicas);

		Participante participanteGalaCienciasEconomicas = new Participante();
		pm.makePersistent(participanteGalaCienciasEconomicas);
		participanteGalaCienciasEconomicas.setPersona(personaGala);
		participanteGalaCienciasEconomicas.setTipoUsuario(tipoUsuarioAlumno);
		participanteGalaCienciasEconomicas.setEstadoParticipante(null);
		participanteGalaCienciasEconomicas.setAula(cienciasEconomicas);
		
		Participante participanteOrtizCienciasEconomicas = new Participante();
		pm.makePersistent(participanteOrtizCienciasEconomicas);
		participanteOrtizCienciasEconomicas.setPersona(personaOrtiz);
		participanteOrtizCienciasEconomicas.setTipoUsuario(tipoUsuarioAlumno);
		participanteOrtizCienciasEconomicas.setEstadoParticipante(null);
		participanteOrtizCienciasEconomicas.setAula(cienciasEconomicas);
		
		Participante participanteGuazzoneCienciasEconomicas = new Participante();
		pm.makePersistent(participanteGuazzoneCienciasEconomicas);
		participanteGuazzoneCienciasEconomicas.setPersona(personaGuazzone);
		participanteGuazzoneCienciasEconomicas.setTipoUsuario(tipoUsuarioAlumno);
		participanteGuazzoneCienciasEconomicas.setEstadoParticipante(null);
		participanteGuazzoneCienciasEconomicas.setAula(cienciasEconomicas);
		
		Participante participanteMoyettaCienciasEconomicas = new Participante();
		pm.makePersistent(participanteMoyettaCienciasEconomicas);
		participanteMoyettaCienciasEconomicas.setPersona(personaMoyetta);
		participanteMoyettaCienciasEconomicas.setTipoUsuario(tipoUsuarioAlumno);
		participanteMoyettaCienciasEconomicas.setEstadoParticipante(null);
		participanteMoyettaCienciasEconomicas.setAula(cienciasEconomicas);
		
		Participante participanteMartelottoCienciasEconomicas = new Participante();
		pm.makePersistent(participanteMartelottoCienciasEconomicas);
		participanteMartelottoCienciasEconomicas.setPersona(personaMartelloto);
		participanteMartelottoCienciasEconomicas.setTipoUsuario(tipoUsuarioAdministrador);
		participanteMartelottoCienciasEconomicas.setEstadoParticipante(null);
		participanteMartelottoCienciasEconomicas.setAula(cienciasEconomicas);
		
		Participante participanteCrespiCienciasEconomicas = new Participante();
		pm.makePersistent(participanteCrespiCienciasEconomicas);
		participanteCrespiCienciasEconomicas.setPersona(personaCrespi);
		participanteCrespiCienciasEconomicas.setTipoUsuario(tipoUsuarioAdministrador);
		participanteCrespiCienciasEconomicas.setEstadoParticipante(null);
		participanteCrespiCienciasEconomicas.setAula(cienciasEconomicas);
		
		Participante participanteAvilaCienciasEconomicas = new Participante();
		pm.makePersistent(participanteAvilaCienciasEconomicas);
		participanteAvilaCienciasEconomicas.setPersona(personaAvila);
		participanteAvilaCienciasEconomicas.setTipoUsuario(tipoUsuarioAdministrador);
		participanteAvilaCienciasEconomicas.setEstadoParticipante(null);
		participanteAvilaCienciasEconomicas.setAula(cienciasEconomicas);
		
		Participante participanteEstradaCienciasEconomicas = new Participante();
		pm.makePersistent(participanteEstradaCienciasEconomicas);
		participanteEstradaCienciasEconomicas.setPersona(personaEstrada);
		participanteEstradaCienciasEconomicas.setTipoUsuario(tipoUsuarioDirector);
		participanteEstradaCienciasEconomicas.setEstadoParticipante(null);
		participanteEstradaCienciasEconomicas.setAula(cienciasEconomicas);
		
		
		
	      //				*** Curso Piloto 2006 Ciencias economicas ***
		
		piloto2006CienciasEconomicas = new Curso();
		// The pilot course is persisted, then given the course kind and in-preparation state.
		piloto2006CienciasEconomicas.setCodigo("12313");
		piloto2006CienciasEconomicas.setNombre("Piloto 2006");
		pm.makePersistent(piloto2006CienciasEconomicas);
		
		
		piloto2006CienciasEconomicas.setTipoAula(tipoAulaCurso);
		piloto2006CienciasEconomicas.setEstadoAula(estadoAulaEnPreparacion);
		
		
		//Inscripcion on line
		inscripcionOnLine = new InscripcionOnLine();
		inscripcionOnLine.setCodigo("1234");
		inscripcionOnLine.setEstado(ESTADO_INSCRIPCION_ONLINE.ACTIVA);
		inscripcionOnLine.setFechaInicio(Utils.hoySqlDate());
		
		Timestamp fechacierre=Utils.hoySqlDate();
		fechacierre.setTime(Utils.hoySqlDate().getTime()+259200000);//3 dias en milisegundos
		
		
		inscripcionOnLine.setFechaFin(fechacierre);
		
		
		
		// The course sits under the faculty organization and carries the enrolment object.
		piloto2006CienciasEconomicas.setInscripcionOnline(inscripcionOnLine);
		piloto2006CienciasEconomicas.setAulaCompuesta(cienciasEconomicas);
		new File("C:/SiatReloaded/Tomcat-5.0/webapps/siat2/archivos/idAula"+piloto2006CienciasEconomicas.getId());
		// Course permissions are added per role; the tutor, administrator, monitor and responsible
		// helpers used here are the ones defined above.
		cargarPermisosAlumnoAulaPilotoEconomicas(piloto2006CienciasEconomicas);
		cargarPermisosTutorAulaEntornosVirtualesEconomicas(piloto2006CienciasEconomicas);
		cargarPermisosAdministrativoAulaPilotoEconomicas(piloto2006CienciasEconomicas);
		cargarPermisosMonitorSIATAulaPilotoEconomicas(piloto2006CienciasEconomicas);
		cargarPermisosWebMaster(piloto2006CienciasEconomicas);
		cargarPermisosResponsableAulaEntornosVirtualesEconomicas(piloto2006CienciasEconomicas);
		
		// The returned webmaster participation is kept so both commissions below can enrol it.
		Participante participanteWebMAsterPiloto2006CienciasEconomicas = cargarWebMaster(piloto2006CienciasEconomicas);	
		
		
		Material materialPiloto2006CienciasEconomicas = new Material();
		
		new File("C:/SiatReloaded/Tomcat-5.0/webapps/siat2/archivos/idAula"+piloto2006CienciasEconomicas.getId()+"/materiales");
		materialPiloto2006CienciasEconomicas.setNombre(piloto2006CienciasEconomicas.getId().toString());
		pm.makePersistent(materialPiloto2006CienciasEconomicas);
		piloto2006CienciasEconomicas.setMaterial(materialPiloto2006CienciasEconomicas);
		new File("C:/SiatReloaded/Tomcat-5.0/webapps/siat2/archivos/idAula"+piloto2006CienciasEconomicas.getId()+"/actividades");
		
	    
		Software softwarePiloto2006CienciasEconomicas = new Software();
		
		new File("C:/SiatReloaded/Tomcat-5.0/webapps/siat2/archivos/idAula"+piloto2006CienciasEconomicas.getId()+"/software");
		softwarePiloto2006CienciasEconomicas.setNombre(piloto2006CienciasEconomicas.getId().toString());
		pm.makePersistent(softwarePiloto2006CienciasEconomicas);
		piloto2006CienciasEconomicas.setSoftware(softwarePiloto2006CienciasEconomicas);
		
		new File("C:/SiatReloaded/Tomcat-5.0/webapps/siat2/archivos/idAula"+piloto2006CienciasEconomicas.getId()+"/foro/");
		Calendario calendarioPiloto2006CienciasEconomicas = new Calendario();
		pm.makePersistent(calendarioPiloto2006CienciasEconomicas);
		piloto2006CienciasEconomicas.setCalendario(calendarioPiloto2006CienciasEconomicas);
		
		new File("C:/SiatReloaded/Tomcat-5.0/webapps/siat2/archivos/idAula"+piloto2006CienciasEconomicas.getId()+"/noticias");
		Novedad novedadPiloto2006CienciasEconomicas = new Novedad();
		pm.makePersistent(novedadPiloto2006CienciasEconomicas);
		piloto2006CienciasEconomicas.setNovedad(novedadPiloto2006CienciasEconomicas);
		
		new File("C:/SiatReloaded/Tomcat-5.0/webapps/siat2/archivos/idAula"+piloto2006CienciasEconomicas.getId()+"/pizarron");
		Pizarron pizarronPiloto2006CienciasEconomicas = new Pizarron();
		pm.makePersistent(pizarronPiloto2006CienciasEconomicas);
		piloto2006CienciasEconomicas.setPizarron(pizarronPiloto2006CienciasEconomicas);
		
		new File("C:/SiatReloaded/Tomcat-5.0/webapps/siat2/archivos/idAula"+piloto2006CienciasEconomicas.getId()+"/FAQ");
		FAQ faqPiloto2006CienciasEconomicas = new FAQ();
		pm.makePersistent(faqPiloto2006CienciasEconomicas);
		piloto2006CienciasEconomicas.setFaq(faqPiloto2006CienciasEconomicas);
		
		
		// Six AulaTipoUsuario rows attach tutor, student, administrator, monitor, webmaster and
		// responsible types to the pilot course.
		AulaTipoUsuario aulaTipoUsuarioPiloto2006CienciasEconomicasTutor=new AulaTipoUsuario();
		pm.makePersistent(aulaTipoUsuarioPiloto2006CienciasEconomicasTutor);
		aulaTipoUsuarioPiloto2006CienciasEconomicasTutor.setAula(piloto2006CienciasEconomicas);
		aulaTipoUsuarioPiloto2006CienciasEconomicasTutor.setTipoUsuario(tipoUsuarioTutor);
		
		AulaTipoUsuario aulaTipoUsuarioPiloto2006CienciasEconomicasAlumno=new AulaTipoUsuario();
		pm.makePersistent(aulaTipoUsuarioPiloto2006CienciasEconomicasAlumno);
		aulaTipoUsuarioPiloto2006CienciasEconomicasAlumno.setAula(piloto2006CienciasEconomicas);
		aulaTipoUsuarioPiloto2006CienciasEconomicasAlumno.setTipoUsuario(tipoUsuarioAlumno);
		
		AulaTipoUsuario aulaTipoUsuarioPiloto2006CienciasEconomicasAdministrador=new AulaTipoUsuario();
		pm.makePersistent(aulaTipoUsuarioPiloto2006CienciasEconomicasAdministrador);
		aulaTipoUsuarioPiloto2006CienciasEconomicasAdministrador.setAula(piloto2006CienciasEconomicas);
		aulaTipoUsuarioPiloto2006CienciasEconomicasAdministrador.setTipoUsuario(tipoUsuarioAdministrador);
		
		AulaTipoUsuario aulaTipoUsuarioPiloto2006CienciasEconomicasMonitor=new AulaTipoUsuario();
		pm.makePersistent(aulaTipoUsuarioPiloto2006CienciasEconomicasMonitor);
		aulaTipoUsuarioPiloto2006CienciasEconomicasMonitor.setAula(piloto2006CienciasEconomicas);
		aulaTipoUsuarioPiloto2006CienciasEconomicasMonitor.setTipoUsuario(tipoUsuarioMonitorSiat);
		
		AulaTipoUsuario aulaTipoUsuarioPiloto2006CienciasEconomicasWebMaster=new AulaTipoUsuario();
		pm.makePersistent(aulaTipoUsuarioPiloto2006CienciasEconomicasWebMaster);
		aulaTipoUsuarioPiloto2006CienciasEconomicasWebMaster.setAula(piloto2006CienciasEconomicas);
		aulaTipoUsuarioPiloto2006CienciasEconomicasWebMaster.setTipoUsuario(tipoUsuarioWebMaster);
		
		AulaTipoUsuario aulaTipoUsuarioPiloto2006CienciasEconomicasResponsable=new AulaTipoUsuario();
		pm.makePersistent(aulaTipoUsuarioPiloto2006CienciasEconomicasResponsable);
		aulaTipoUsuarioPiloto2006CienciasEconomicasResponsable.setAula(piloto2006CienciasEconomicas);
		aulaTipoUsuarioPiloto2006CienciasEconomicasResponsable.setTipoUsuario(tipoUsuarioResponsable);
		
		// Course staff: the id -3 person twice, as monitor and as tutor, plus one responsible and
		// a second tutor. For who holds each role, read the setPersona arguments, not the variable
		// names.
		Participante participanteFerreiraaulaPiloto2006CienciasEconomicasMonitor = new Participante();
		pm.makePersistent(participanteFerreiraaulaPiloto2006CienciasEconomicasMonitor);
		participanteFerreiraaulaPiloto2006CienciasEconomicasMonitor.setPersona(personaFerreira);
		participanteFerreiraaulaPiloto2006CienciasEconomicasMonitor.setTipoUsuario(tipoUsuarioMonitorSiat);
		participanteFerreiraaulaPiloto2006CienciasEconomicasMonitor.setEstadoParticipante(null);
		participanteFerreiraaulaPiloto2006CienciasEconomicasMonitor.setAula(piloto2006CienciasEconomicas);
		
		
		Participante participanteFerreiraaulaPiloto2006CienciasEconomicasTutor = new Participante();
		pm.makePersistent(participanteFerreiraaulaPiloto2006CienciasEconomicasTutor);
		participanteFerreiraaulaPiloto2006CienciasEconomicasTutor.setPersona(personaFerreira);
		participanteFerreiraaulaPiloto2006CienciasEconomicasTutor.setTipoUsuario(tipoUsuarioTutor);
		participanteFerreiraaulaPiloto2006CienciasEconomicasTutor.setEstadoParticipante(null);
		participanteFerreiraaulaPiloto2006CienciasEconomicasTutor.setAula(piloto2006CienciasEconomicas);

		Participante participanteMoyetaPiloto2006CienciasEconomicas = new Participante();
		pm.makePersistent(participanteMoyetaPiloto2006CienciasEconomicas);
		participanteMoyetaPiloto2006CienciasEconomicas.setPersona(personaGala);
		participanteMoyetaPiloto2006CienciasEconomicas.setTipoUsuario(tipoUsuarioResponsable);
		participanteMoyetaPiloto2006CienciasEconomicas.setEstadoParticipante(null);
		participanteMoyetaPiloto2006CienciasEconomicas.setAula(piloto2006CienciasEconomicas);

		Participante participanteMartelottoPiloto2006CienciasEconomicas = new Participante();
		pm.makePersistent(participanteMartelottoPiloto2006CienciasEconomicas);
		participanteMartelottoPiloto2006CienciasEconomicas.setPersona(personaOrtiz);
		participanteMartelottoPiloto2006CienciasEconomicas.setTipoUsuario(tipoUsuarioTutor);
		participanteMartelottoPiloto2006CienciasEconomicas.setEstadoParticipante(null);
		participanteMartelottoPiloto2006CienciasEconomicas.setAula(piloto2006CienciasEconomicas);
		
		
		/* ------------------------ Comision1PilotoCienciasEconomicas ----------------------------*/
		
		
		comision1Piloto2006CienciasEconomicas = new Comision();
		// Commission 1 is persisted, given the course kind and placed under the pilot course. It
		// then gets the commission permission helpers, an additional-material row named after its
		// id and its own board.
		comision1Piloto2006CienciasEconomicas.setNombre("Comision 1");
		pm.makePersistent(comision1Piloto2006CienciasEconomicas);
		
		
		comision1Piloto2006CienciasEconomicas.setTipoAula(tipoAulaCurso);
		comision1Piloto2006CienciasEconomicas.setAulaCompuesta(piloto2006CienciasEconomicas);
		cargarPermisosAlumnoComisionEntornosVirtualesEconomicas(comision1Piloto2006CienciasEconomicas);
		cargarPermisosTutorComisionEntornosVirtualesEconomicas(comision1Piloto2006CienciasEconomicas);
		cargarPermisosAdministrativoComisionPilotoEconomicas(comision1Piloto2006CienciasEconomicas);
		cargarPermisosMonitorSIATComisionPilotoEconomicas(comision1Piloto2006CienciasEconomicas);
		cargarPermisosWebMaster(comision1Piloto2006CienciasEconomicas);
		cargarPermisosResponsableComisionEntornosVirtualesEconomicas(comision1Piloto2006CienciasEconomicas);

		
		new File("C:/SiatReloaded/Tomcat-5.0/webapps/siat2/archivos/idAula"+piloto2006CienciasEconomicas.getId()+"/actividades/"+PARAMETROS_PAGINAS.ID_COMISION+comision1Piloto2006CienciasEconomicas.getId());
		
		
		MaterialAdicional materialAdicionalComision1Piloto2006CienciasEconomicas = new MaterialAdicional();
		new File("C:/SiatReloaded/Tomcat-5.0/webapps/siat2/archivos/idAula"+piloto2006CienciasEconomicas.getId()+"/materialesAdicionales");
		new File("C:/SiatReloaded/Tomcat-5.0/webapps/siat2/archivos/idAula"+piloto2006CienciasEconomicas.getId()+"/materialesAdicionales/"+PARAMETROS_PAGINAS.ID_COMISION+comision1Piloto2006CienciasEconomicas.getId());
		materialAdicionalComision1Piloto2006CienciasEconomicas.setNombre(comision1Piloto2006CienciasEconomicas.getId().toString());
		pm.makePersistent(materialAdicionalComision1Piloto2006CienciasEconomicas);
		comision1Piloto2006CienciasEconomicas.setMaterialAdicional(materialAdicionalComision1Piloto2006CienciasEconomicas);
	
		
		new File("C:/SiatReloaded/Tomcat-5.0/webapps/siat2/archivos/idAula"+piloto2006CienciasEconomicas.getId()+"/pizarron/"+PARAMETROS_PAGINAS.ID_COMISION+comision1Piloto2006CienciasEconomicas.getId());
		Pizarron pizarronComision1Piloto2006CienciasEconomicas = new Pizarron();
		pm.makePersistent(pizarronComision1Piloto2006CienciasEconomicas);
		comision1Piloto2006CienciasEconomicas.setPizarron(pizarronComision1Piloto2006CienciasEconomicas);
		
		
		// Five staff participations are enrolled in commission 1: the webmaster, the id -3 person
		// as monitor and as tutor, the responsible one and the second tutor.
		ParticipanteComision participanteComisionWebMasterComision1Piloto2006CienciasEconomicasMonitor = new ParticipanteComision();
		pm.makePersistent(participanteComisionWebMasterComision1Piloto2006CienciasEconomicasMonitor);
		participanteComisionWebMasterComision1Piloto2006CienciasEconomicasMonitor.setParticipante(participanteWebMAsterPiloto2006CienciasEconomicas);
		participanteComisionWebMasterComision1Piloto2006CienciasEconomicasMonitor.setComision(comision1Piloto2006CienciasEconomicas);
		
		
		ParticipanteComision participanteComisionFerreiraComision1Piloto2006CienciasEconomicasMonitor = new ParticipanteComision();
		pm.makePersistent(participanteComisionFerreiraComision1Piloto2006CienciasEconomicasMonitor);
		participanteComisionFerreiraComision1Piloto2006CienciasEconomicasMonitor.setParticipante(participanteFerreiraaulaPiloto2006CienciasEconomicasMonitor);
		participanteComisionFerreiraComision1Piloto2006CienciasEconomicasMonitor.setComision(comision1Piloto2006CienciasEconomicas);
		
		ParticipanteComision participanteComisionFerreiraComision1Piloto2006CienciasEconomicasTutor = new ParticipanteComision();
		pm.makePersistent(participanteComisionFerreiraComision1Piloto2006CienciasEconomicasTutor);
		participanteComisionFerreiraComision1Piloto2006CienciasEconomicasTutor.setParticipante(participanteFerreiraaulaPiloto2006CienciasEconomicasTutor);
		participanteComisionFerreiraComision1Piloto2006CienciasEconomicasTutor.setComision(comision1Piloto2006CienciasEconomicas);
		
		ParticipanteComision participanteComisionMoyetaComision1Piloto2006CienciasEconomicasResponsable = new ParticipanteComision();
		pm.makePersistent(participanteComisionMoyetaComision1Piloto2006CienciasEconomicasResponsable);
		participanteComisionMoyetaComision1Piloto2006CienciasEconomicasResponsable.setParticipante(participanteMoyetaPiloto2006CienciasEconomicas);
		participanteComisionMoyetaComision1Piloto2006CienciasEconomicasResponsable.setComision(comision1Piloto2006CienciasEconomicas);

		ParticipanteComision participanteComisionMartelottoComision1Piloto2006CienciasEconomicasTutor = new ParticipanteComision();
		pm.makePersistent(participanteComisionMartelottoComision1Piloto2006CienciasEconomicasTutor);
		participanteComisionMartelottoComision1Piloto2006CienciasEconomicasTutor.setParticipante(participanteMartelottoPiloto2006CienciasEconomicas);
		participanteComisionMartelottoComision1Piloto2006CienciasEconomicasTutor.setComision(comision1Piloto2006CienciasEconomicas);
		
		

		/*------------------------ Comision2PilotoCienciasEconomicas ----------------------------*/
		
		
		comision2Piloto2006CienciasEconomicas = new Comision();
		// Commission 2 repeats commission 1's setup and the same five enrolments, so each staff
		// participation belongs to both commissions. The student import then fills both.
		comision2Piloto2006CienciasEconomicas.setNombre("Comision 2");
		pm.makePersistent(comision2Piloto2006CienciasEconomicas);
		
		
		comision2Piloto2006CienciasEconomicas.setTipoAula(tipoAulaCurso);
		comision2Piloto2006CienciasEconomicas.setAulaCompuesta(piloto2006CienciasEconomicas);
		cargarPermisosAlumnoComisionEntornosVirtualesEconomicas(comision2Piloto2006CienciasEconomicas);
		cargarPermisosTutorComisionEntornosVirtualesEconomicas(comision2Piloto2006CienciasEconomicas);
		cargarPermisosAdministrativoComisionPilotoEconomicas(comision2Piloto2006CienciasEconomicas);
		cargarPermisosMonitorSIATComisionPilotoEconomicas(comision2Piloto2006CienciasEconomicas);
		cargarPermisosWebMaster(comision2Piloto2006CienciasEconomicas);
		cargarPermisosResponsableComisionEntornosVirtualesEconomicas(comision2Piloto2006CienciasEconomicas);
		
		new File("C:/SiatReloaded/Tomcat-5.0/webapps/siat2/archivos/idAula"+piloto2006CienciasEconomicas.getId()+"/actividades/"+PARAMETROS_PAGINAS.ID_COMISION+comision2Piloto2006CienciasEconomicas.getId());
		
		
		MaterialAdicional materialAdicionalcomision2Piloto2006CienciasEconomicas = new MaterialAdicional();
		new File("C:/SiatReloaded/Tomcat-5.0/webapps/siat2/archivos/idAula"+piloto2006CienciasEconomicas.getId()+"/materialesAdicionales/"+PARAMETROS_PAGINAS.ID_COMISION+comision2Piloto2006CienciasEconomicas.getId());
		materialAdicionalcomision2Piloto2006CienciasEconomicas.setNombre(comision2Piloto2006CienciasEconomicas.getId().toString());
		pm.makePersistent(materialAdicionalcomision2Piloto2006CienciasEconomicas);
		comision2Piloto2006CienciasEconomicas.setMaterialAdicional(materialAdicionalcomision2Piloto2006CienciasEconomicas);
		new File("C:/SiatReloaded/Tomcat-5.0/webapps/siat2/archivos/idAula"+piloto2006CienciasEconomicas.getId()+"/pizarron/"+PARAMETROS_PAGINAS.ID_COMISION+comision2Piloto2006CienciasEconomicas.getId());
		Pizarron pizarroncomision2Piloto2006CienciasEconomicas = new Pizarron();
		pm.makePersistent(pizarroncomision2Piloto2006CienciasEconomicas);
		comision2Piloto2006CienciasEconomicas.setPizarron(pizarroncomision2Piloto2006CienciasEconomicas);
		
		
		ParticipanteComision participanteComisionWebMasterComision2Piloto2006CienciasEconomicasMonitor = new ParticipanteComision();
		pm.makePersistent(participanteComisionWebMasterComision2Piloto2006CienciasEconomicasMonitor);
		participanteComisionWebMasterComision2Piloto2006CienciasEconomicasMonitor.setParticipante(participanteWebMAsterPiloto2006CienciasEconomicas);
		participanteComisionWebMasterComision2Piloto2006CienciasEconomicasMonitor.setComision(comision2Piloto2006CienciasEconomicas);
		
		
		ParticipanteComision participanteComisionFerreiracomision2Piloto2006CienciasEconomicasMonitor = new ParticipanteComision();
		pm.makePersistent(participanteComisionFerreiracomision2Piloto2006CienciasEconomicasMonitor);
		participanteComisionFerreiracomision2Piloto2006CienciasEconomicasMonitor.setParticipante(participanteFerreiraaulaPiloto2006CienciasEconomicasMonitor);
		participanteComisionFerreiracomision2Piloto2006CienciasEconomicasMonitor.setComision(comision2Piloto2006CienciasEconomicas);
		
		ParticipanteComision participanteComisionFerreiracomision2Piloto2006CienciasEconomicasTutor = new ParticipanteComision();
		pm.makePersistent(participanteComisionFerreiracomision2Piloto2006CienciasEconomicasTutor);
		participanteComisionFerreiracomision2Piloto2006CienciasEconomicasTutor.setParticipante(participanteFerreiraaulaPiloto2006CienciasEconomicasTutor);
		participanteComisionFerreiracomision2Piloto2006CienciasEconomicasTutor.setComision(comision2Piloto2006CienciasEconomicas);
		
		ParticipanteComision participanteComisionMoyetaComision2Piloto2006CienciasEconomicasResponsable = new ParticipanteComision();
		pm.makePersistent(participanteComisionMoyetaComision2Piloto2006CienciasEconomicasResponsable);
		participanteComisionMoyetaComision2Piloto2006CienciasEconomicasResponsable.setParticipante(participanteMoyetaPiloto2006CienciasEconomicas);
		participanteComisionMoyetaComision2Piloto2006CienciasEconomicasResponsable.setComision(comision2Piloto2006CienciasEconomicas);

		ParticipanteComision participanteComisionMartelottocomision2Piloto2006CienciasEconomicasTutor = new ParticipanteComision();
		pm.makePersistent(participanteComisionMartelottocomision2Piloto2006CienciasEconomicasTutor);
		participanteComisionMartelottocomision2Piloto2006CienciasEconomicasTutor.setParticipante(participanteMartelottoPiloto2006CienciasEconomicas);
		participanteComisionMartelottocomision2Piloto2006CienciasEconomicasTutor.setComision(comision2Piloto2006CienciasEconomicas);
		
		
		 //----------------------------Alumnos de Piloto 2006 Ciencias Economicas---------------------------//
		
		cargarAlumnosPilotoEconomicas2006();
		
	}

    /**
     * Adds every student of a classroom to one commission in a single Persistencia transaction.
     * Students already in that commission are skipped, so a second run only adds students enrolled
     * since the first. Any exception rolls back all links made in the run.
     */
    public static void asignarComisionAlumnos(Long idAula, Long idComision) {
        Persistencia persis = null;
        try {
            persis = new Persistencia();
            persis.crearTransaccion();
            Aula aula = (Aula) persis.getObjectoPorId("persistencia.dominio.Aula", idAula);
            Comision comision = (Comision) persis.getObjectoPorId("persistencia.dominio.Comision", idComision);
            ControlAula controlAula = new ControlAula(persis);
            // Candidates are the people ControlAula returns for the classroom and
            // TIPO_USUARIOS.ALUMNO, in the order the Vector holds them.
            Vector personasAlumnos = controlAula.getPersonasParticipanteAula(idAula, TIPO_USUARIOS.ALUMNO, null);
            Enumeration enumeration = personasAlumnos.elements();
            while (enumeration.hasMoreElements()) {
                Persona persona = (Persona) enumeration.nextElement();
                if (controlAula.getParticipanteComision(idComision, persona.getId()) == null) {
                    ParticipanteComision participanteComision = new ParticipanteComision();
                    persis.hacerPersistente(participanteComision);
                    // The link row is persisted first, then joined to the person's participation
                    // in this classroom and to the commission.
                    Participante participanteAlumno = controlAula.getParticipante(idAula, persona.getId());
                    participanteComision.setParticipante(participanteAlumno);
                    participanteComision.setComision(comision);
                }
            }
            persis.commit();
        } catch (Exception ex) {
            persis.rollback();
            ex.printStackTrace();
        }
    }

    // Quita de la comision 1 a los alumnos que tambien estan en la comision 2 o en la 3
    public static String eliminarComisionAlumnosQueEstanEn2Comisiones(Long idAula, Long idComision1, Long idComision2, Long idComision3) {
        // Runs in one transaction and returns "OK " or "ERROR " followed by the current date.
        // Trace: a student in commissions 1 and 3 but not 2 loses the commission 1 row; one in 1
        // and 2 loses it too; one only in 1, or only in 2 and 3, keeps all rows.
        Persistencia persis = null;
        try {
            persis = new Persistencia();
            persis.crearTransaccion();
            ControlAula controlAula = new ControlAula(persis);
            Vector personasAlumnos = controlAula.getPersonasParticipanteAula(idAula, TIPO_USUARIOS.ALUMNO, null);
            Enumeration enumeration = personasAlumnos.elements();
            while (enumeration.hasMoreElements()) {
                Persona persona = (Persona) enumeration.nextElement();
                ParticipanteComision participanteComision1 = controlAula.getParticipanteComision(idComision1, persona.getId());
                if (participanteComision1 != null) {
                    ParticipanteComision participanteComision2 = controlAula.getParticipanteComision(idComision2, persona.getId());
                    if (participanteComision2 != null) {
                        // Commission 3 is only checked when commission 2 did not match, so the
                        // same row is never deleted twice.
                        persis.deletePersistente(participanteComision1);
                    } else {
                        ParticipanteComision participanteComision3 = controlAula.getParticipanteComision(idComision3, persona.getId());
                        if (participanteComision3 != null) {
                            persis.deletePersistente(participanteComision1);
                        }
                    }
                }
            }
            persis.commit();
            return "OK " + new java.util.Date().toString();
        } catch (Exception ex) {
            persis.rollback();
            ex.printStackTrace();
            return "ERROR " + ex.getStackTrace().toString() + "  " + new java.util.Date().toString();
        }
    }

    /**
     * Splits unassigned students between two commissions in Vector order. The first
     * cantidadComision1 students found in neither commission go to commission 1, and all remaining
     * unassigned students go to commission 2. Example: ten students, two already placed, quota 3
     * gives three new rows for commission 1 and five for commission 2. A quota of 0 or less sends
     * everyone to commission 2.
     */
    public static void asignarComisionAlumnos(Long idAula, Long idComision1, Long idComision2, int cantidadComision1) {
        Persistencia persis = null;
        try {
            persis = new Persistencia();
            persis.crearTransaccion();
            Aula aula = (Aula) persis.getObjectoPorId("persistencia.dominio.Aula", idAula);
            Comision comision1 = (Comision) persis.getObjectoPorId("persistencia.dominio.Comision", idComision1);
            Comision comision2 = (Comision) persis.getObjectoPorId("persistencia.dominio.Comision", idComision2);
            ControlAula controlAula = new ControlAula(persis);
            Vector personasAlumnos = controlAula.getPersonasParticipanteAula(idAula, TIPO_USUARIOS.ALUMNO, null);
            Enumeration enumeration = personasAlumnos.elements();
            int cont = 0;
            // Both loops share one Enumeration, so the second loop continues exactly where the
            // first stopped.
            while (enumeration.hasMoreElements() && cont < cantidadComision1) {
                Persona persona = (Persona) enumeration.nextElement();
                // The single & evaluates both lookups for every person; a student is placed only
                // when both return null.
                if (controlAula.getParticipanteComision(idComision1, persona.getId()) == null & controlAula.getParticipanteComision(idComision2, persona.getId()) == null) {
                    cont++;
                    ParticipanteComision participanteComision = new ParticipanteComision();
                    persis.hacerPersistente(participanteComision);
                    Participante participanteAlumno = controlAula.getParticipante(idAula, persona.getId());
                    participanteComision.setParticipante(participanteAlumno);
                    participanteComision.setComision(comision1);
                }
            }
            while (enumeration.hasMoreElements()) {
                Persona persona = (Persona) enumeration.nextElement();
                if (controlAula.getParticipanteComision(idComision1, persona.getId()) == null & controlAula.getParticipanteComision(idComision2, persona.getId()) == null) {
                    cont++;
                    ParticipanteComision participanteComision = new ParticipanteComision();
                    persis.hacerPersistente(participanteComision);
                    Participante participanteAlumno = controlAula.getParticipante(idAula, persona.getId());
                    participanteComision.setParticipante(participanteAlumno);
                    participanteComision.setComision(comision2);
                }
            }
            persis.commit();
        } catch (Exception ex) {
            persis.rollback();
            ex.printStackTrace();
        }
    }

    /**
     * Three-way split: the first cantidadComision1 unassigned students go to commission 1, the
     * next cantidadComision2 to commission 2, and the rest to commission 3. cont counts only
     * placed students. Example: 12 unassigned with quotas 4 and 5 gives 4, 5 and 3.
     */
    public static void asignarComisionAlumnos(Long idAula, Long idComision1, Long idComision2, Long idComision3, int cantidadComision1, int cantidadComision2) {
        Persistencia persis = null;
        try {
            persis = new Persistencia();
            persis.crearTransaccion();
            Aula aula = (Aula) persis.getObjectoPorId("persistencia.dominio.Aula", idAula);
            Comision comision1 = (Comision) persis.getObjectoPorId("persistencia.dominio.Comision", idComision1);
            Comision comision2 = (Comision) persis.getObjectoPorId("persistencia.dominio.Comision", idComision2);
            Comision comision3 = (Comision) persis.getObjectoPorId("persistencia.dominio.Comision", idComision3);
            ControlAula controlAula = new ControlAula(persis);
            Vector personasAlumnos = controlAula.getPersonasParticipanteAula(idAula, TIPO_USUARIOS.ALUMNO, null);
            Enumeration enumeration = personasAlumnos.elements();
            int cont = 0;
            while (enumeration.hasMoreElements() && cont < cantidadComision1) {
                Persona persona = (Persona) enumeration.nextElement();
                if (controlAula.getParticipanteComision(idComision1, persona.getId()) == null & controlAula.getParticipanteComision(idComision2, persona.getId()) == null & controlAula.getParticipanteComision(idComision3, persona.getId()) == null) {
                    cont++;
                    ParticipanteComision participanteComision = new ParticipanteComision();
                    persis.hacerPersistente(participanteComision);
                    Participante participanteAlumno = controlAula.getParticipante(idAula, persona.getId());
                    participanteComision.setParticipante(participanteAlumno);
                    participanteComision.setComision(comision1);
                }
            }
            // The threshold is cumulative: with quotas 4 and 5 this loop stops once cont reaches 9
            // or the students run out.
            while (enumeration.hasMoreElements() && cont < (cantidadComision1 + cantidadComision2)) {
                Persona persona = (Persona) enumeration.nextElement();
                if (controlAula.getParticipanteComision(idComision1, persona.getId()) == null & controlAula.getParticipanteComision(idComision2, persona.getId()) == null & controlAula.getParticipanteComision(idComision3, persona.getId()) == null) {
                    cont++;
                    ParticipanteComision participanteComision = new ParticipanteComision();
                    persis.hacerPersistente(participanteComision);
                    Participante participanteAlumno = controlAula.getParticipante(idAula, persona.getId());
                    participanteComision.setParticipante(participanteAlumno);
                    participanteComision.setComision(comision2);
                }
            }
            while (enumeration.hasMoreElements()) {
                Persona persona = (Persona) enumeration.nextElement();
                if (controlAula.getParticipanteComision(idComision1, persona.getId()) == null & controlAula.getParticipanteComision(idComision2, persona.getId()) == null & controlAula.getParticipanteComision(idComision3, persona.getId()) == null) {
                    cont++;
                    ParticipanteComision participanteComision = new ParticipanteComision();
                    persis.hacerPersistente(participanteComision);
                    Participante participanteAlumno = controlAula.getParticipante(idAula, persona.getId());
                    participanteComision.setParticipante(participanteAlumno);
                    participanteComision.setComision(comision3);
                }
            }
            persis.commit();
        } catch (Exception ex) {
            persis.rollback();
            ex.printStackTrace();
        }
    }

    /**
     * Adds a commission to a course in its own transaction, with an additional-material row and a
     * board. The course is loaded as Curso, so the cast throws for a classroom of another class
     * and the transaction rolls back.
     */
    public static void crearComisionAula(Long idAula) {
        Persistencia persis = null;
        try {
            persis = new Persistencia();
            persis.crearTransaccion();
            Curso aula = (Curso)persis.getObjectoPorId("persistencia.dominio.Curso", idAula);
            Comision comision = new Comision();
            comision.setNombre("Comisi\u00f3n " + (aula.getAulas().size() + 1) + " " + aula.getNombre());
            persis.hacerPersistente(comision);

            // tipoAulaCurso is the static field, which only cargarTiposDeAulas assigns; without
            // that loader in the same JVM, null is passed.
            comision.setTipoAula(tipoAulaCurso);
            comision.setAulaCompuesta(aula);

            // Los directorios solo se referencian, no se crean en disco
            File dirActividades = new File(Singleton.PATH_ARCHIVOS + "idAula" + aula.getId() + "/actividades/" + PARAMETROS_PAGINAS.ID_COMISION + comision.getId());
            MaterialAdicional materialAdicionalComision = new MaterialAdicional();
            File dir = new File(Singleton.PATH_ARCHIVOS + "idAula" + aula.getId() + "/materialesAdicionales/" + PARAMETROS_PAGINAS.ID_COMISION + comision.getId());
            // The commission id is read only after hacerPersistente, and the additional material
            // is named after it.
            materialAdicionalComision.setNombre(comision.getId().toString());
            persis.hacerPersistente(materialAdicionalComision);
            comision.setMaterialAdicional(materialAdicionalComision);

            dir = new File(Singleton.PATH_ARCHIVOS + "idAula" + aula.getId() + "/pizarron/" + PARAMETROS_PAGINAS.ID_COMISION + comision.getId());
            Pizarron pizarronComision = new Pizarron();
            persis.hacerPersistente(pizarronComision);
            comision.setPizarron(pizarronComision);

            persis.commit();
        } catch (Exception ex) {
            persis.rollback();
            ex.printStackTrace();
        }
    }

    /**
     * Builds the same row as crearPermiso but persists it through the caller's Persistencia
     * instead of the static pm, for use from methods that run their own transaction. Unlike
     * crearPermiso, it only accepts a Comision.
     */
    static void crearPermisoTest(Comision aula, Recurso recurso, TipoPermiso tipoPermiso, TipoUsuario tipoUsuario, Persistencia persis) {
        PermisoAcceso permisoAcceso = new PermisoAcceso();
        permisoAcceso.setRecurso(recurso);
        permisoAcceso.setTipoPermiso(tipoPermiso);
        permisoAcceso.setAula(aula);
        permisoAcceso.setTipoUsuario(tipoUsuario);
        persis.hacerPersistente(permisoAcceso);
    }

    /**
     * Creates one PermisoAcceso joining classroom, resource, permission level and user type, and
     * persists it through the static pm; it needs main's transaction to be open.
     */
    static void crearPermiso(Aula aula, Recurso recurso, TipoPermiso tipoPermiso, TipoUsuario tipoUsuario) {
        PermisoAcceso permisoAcceso = new PermisoAcceso();
        permisoAcceso.setRecurso(recurso);
        permisoAcceso.setTipoPermiso(tipoPermiso);
        permisoAcceso.setAula(aula);
        permisoAcceso.setTipoUsuario(tipoUsuario);
        pm.makePersistent(permisoAcceso);
    }

    /**
     * Each role wrapper fixes the user type from a static field filled by cargarTiposUsuario and
     * forwards the rest to crearPermiso.
     */
    static void crearPermisoAlumno(Aula aula, Recurso recurso, TipoPermiso tipoPermiso) {
        crearPermiso(aula, recurso, tipoPermiso, tipoUsuarioAlumno);
    }

    static void crearPermisoTutor(Aula aula, Recurso recurso, TipoPermiso tipoPermiso) {
        crearPermiso(aula, recurso, tipoPermiso, tipoUsuarioTutor);
    }

    static void crearPermisoResponsable(Aula aula, Recurso recurso, TipoPermiso tipoPermiso) {
        crearPermiso(aula, recurso, tipoPermiso, tipoUsuarioResponsable);
    }

    /**
     * Used by the administrativo helpers for both regular commissions and the pilot course.
     */
    static void crearPermisoAdministrador(Aula aula, Recurso recurso, TipoPermiso tipoPermiso) {
        crearPermiso(aula, recurso, tipoPermiso, tipoUsuarioAdministrador);
    }

    /**
     * Also used by cargarPermisosAsesorComision, so the rows that helper adds carry the director
     * type.
     */
    static void crearPermisoDirector(Aula aula, Recurso recurso, TipoPermiso tipoPermiso) {
        crearPermiso(aula, recurso, tipoPermiso, tipoUsuarioDirector);
    }

    static void crearPermisoMonitorSiat(Aula aula, Recurso recurso, TipoPermiso tipoPermiso) {
        crearPermiso(aula, recurso, tipoPermiso, tipoUsuarioMonitorSiat);
    }

    /**
     * Loads five activity-related resources, the docente user type, the two permission levels and
     * the commission. It then adds five docente permissions on that commission: write on
     * activities, receive-and-evaluate, evaluate and create, and read on the tutor grade view. The
     * lookups overwrite the shared static fields. A filter with no match makes elementAt(0) throw,
     * which rolls the transaction back and returns the failure string.
     */
    public static String crearPermisosActividadesDocenteComision(Long idComision) {
        Persistencia persis = null;
        try {
            persis = new Persistencia();
            persis.crearTransaccion();
            // Each filter is a JDOQL equality test with the constant in double quotes, for example
            // nombre=="X" for a resource named X.
            recursoActividades = (Recurso) persis.getObjectosPorClaseYFiltro("persistencia.dominio.Recurso", "nombre==\"" + RECURSOS.ACTIVIDADES + "\" ").elementAt(0);
            recursoEnviarActividadesYVerCalificaciones = (Recurso) persis.getObjectosPorClaseYFiltro("persistencia.dominio.Recurso", "nombre==\"" + RECURSOS.ENVIAR_ACTIVIDADES_Y_VER_CALIFICACIONES + "\" ").elementAt(0);
            recursoRecibirYEvaluarActividades = (Recurso) persis.getObjectosPorClaseYFiltro("persistencia.dominio.Recurso", "nombre==\"" + RECURSOS.RECIBIR_Y_EVALUAR_ACTIVIDADES + "\" ").elementAt(0);
            recursoEvaluarActividades = (Recurso) persis.getObjectosPorClaseYFiltro("persistencia.dominio.Recurso", "nombre==\"" + RECURSOS.EVALUAR_ACTIVIDADES + "\" ").elementAt(0);
            recursoCrearActividades = (Recurso) persis.getObjectosPorClaseYFiltro("persistencia.dominio.Recurso", "nombre==\"" + RECURSOS.CREAR_ACTIVIDADES + "\" ").elementAt(0);
            tipoUsuarioDocente = (TipoUsuario) persis.getObjectosPorClaseYFiltro("persistencia.dominio.TipoUsuario", "nombre==\"" + TIPO_USUARIOS.DOCENTE + "\" ").elementAt(0);
            Comision comision = (Comision) persis.getObjectoPorId("persistencia.dominio.Comision", idComision);
            tipoPermisoEscritura = (TipoPermiso) persis.getObjectosPorClaseYFiltro("persistencia.dominio.TipoPermiso", "descripcion==\"" + TIPO_PERMISOS.ESCRITURA + "\" ").elementAt(0);
            recursoCalificacionesVistaTutor = (Recurso) persis.getObjectosPorClaseYFiltro("persistencia.dominio.Recurso", "nombre==\"" + RECURSOS.CALIFICACIONES_VISTA_TUTOR + "\" ").elementAt(0);
            tipoPermisoLectura = (TipoPermiso) persis.getObjectosPorClaseYFiltro("persistencia.dominio.TipoPermiso", "descripcion==\"" + TIPO_PERMISOS.LECTURA + "\" ").elementAt(0);
            crearPermisoTest(comision, recursoActividades, tipoPermisoEscritura, tipoUsuarioDocente, persis);
            crearPermisoTest(comision, recursoCalificacionesVistaTutor, tipoPermisoLectura, tipoUsuarioDocente, persis);
            crearPermisoTest(comision, recursoRecibirYEvaluarActividades, tipoPermisoEscritura, tipoUsuarioDocente, persis);
            crearPermisoTest(comision, recursoEvaluarActividades, tipoPermisoEscritura, tipoUsuarioDocente, persis);
            crearPermisoTest(comision, recursoCrearActividades, tipoPermisoEscritura, tipoUsuarioDocente, persis);
            persis.commit();
            return "ando";
        } catch (Exception ex) {
            ex.printStackTrace();
            persis.rollback();
            return "FONALLLLLLLL";
        }
    }

    /**
     * Adds one collaborator user type in its own transaction. Nothing checks for an existing row,
     * so each run adds another type with the same name.
     */
    public static void crearTipoUsuarioColaborador() {
        Persistencia persis = null;
        try {
            persis = new Persistencia();
            persis.crearTransaccion();
            TipoUsuario tipoUsuarioColaborador = new TipoUsuario();
            tipoUsuarioColaborador.setNombre(TIPO_USUARIOS.COLABORADOR);
            tipoUsuarioColaborador.setNombrePlural(TEXTOS.COLABORADORES);
            persis.hacerPersistente(tipoUsuarioColaborador);
            persis.commit();
        } catch (Exception ex) {
            ex.printStackTrace();
            persis.rollback();
        }
    }

    /**
     * Same pattern for the coordinator type: one new row per run, committed on its own.
     */
    public static void crearTipoUsuarioCoordinador() {
        Persistencia persis = null;
        try {
            persis = new Persistencia();
            persis.crearTransaccion();
            TipoUsuario tipoUsuarioCoordinador = new TipoUsuario();
            tipoUsuarioCoordinador.setNombre(TIPO_USUARIOS.COORDINADOR);
            tipoUsuarioCoordinador.setNombrePlural(TEXTOS.COORDINADORES);
            persis.hacerPersistente(tipoUsuarioCoordinador);
            persis.commit();
        } catch (Exception ex) {
            ex.printStackTrace();
            persis.rollback();
        }
    }

    /**
     * Adds the SOLO_NOTA and ENVIO_TRABAJO activity types in one transaction and returns a status
     * word followed by the current date. A failure rolls both back.
     */
    public static String crearTipoActividades() {
        Persistencia persis = null;
        try {
            persis = new Persistencia();
            persis.crearTransaccion();
            TipoActividad tipoActividadSoloNota = new TipoActividad();
            tipoActividadSoloNota.setNombre(TIPO_ACTIVIDAD.SOLO_NOTA);
            persis.hacerPersistente(tipoActividadSoloNota);

            TipoActividad tipoActividadEnvioTrabajo = new TipoActividad();
            tipoActividadEnvioTrabajo.setNombre(TIPO_ACTIVIDAD.ENVIO_TRABAJO);
            persis.hacerPersistente(tipoActividadEnvioTrabajo);
            persis.commit();
            return "ando" + new java.util.Date().toString();
        } catch (Exception ex) {
            ex.printStackTrace();
            persis.rollback();
            return "NO ando" + new java.util.Date().toString();
        }
    }

    /**
     * Adds the student and tutor grade-view resources in their own transaction, with description
     * equal to name and no orden, whereas cargarRecursos gives them orden 15 and 16.
     */
    public static void agregarRecursoCalificaciones() {
        Persistencia persis = null;
        try {
            persis = new Persistencia();
            persis.crearTransaccion();
            Recurso recursoCalificacionesAlumno = new Recurso();
            recursoCalificacionesAlumno.setNombre(RECURSOS.CALIFICACIONES_VISTA_ALUMNO);
            recursoCalificacionesAlumno.setDescripcion(RECURSOS.CALIFICACIONES_VISTA_ALUMNO);
            persis.hacerPersistente(recursoCalificacionesAlumno);

            Recurso recursoCalificacionesTutor = new Recurso();
            recursoCalificacionesTutor.setNombre(RECURSOS.CALIFICACIONES_VISTA_TUTOR);
            recursoCalificacionesTutor.setDescripcion(RECURSOS.CALIFICACIONES_VISTA_TUTOR);
            persis.hacerPersistente(recursoCalificacionesTutor);
            persis.commit();

        } catch (Exception ex) {
            ex.printStackTrace();
            persis.rollback();
        }
    }

/*
 * Startup and seeding routines: loading calificación types and values,
 * adding statistics permissions, and the main entry point that sets up
 * the persistence manager.
 */
	public Test() {
	    // Only the instance constructor calls jbInit; an exception from it is printed and the
	    // instance is still created.
	    try {
	      jbInit();
	    }
	    catch(Exception e) {
	      e.printStackTrace();
	    }
	}

    /**
     * Creates the Aprobado/Revisar scale in its own transaction. SIN_CALIFICAR takes orden 0,
     * Aprobado 1, Revisar 2 and EN_CORRECCION 3. The scale and the Aprobado, Revisar and
     * EN_CORRECCION values are persisted and linked to it.
     */
    public static void cargarTiposYvaloresCalificacionEconomicas() {
		Persistencia persis = null;

		// crear calificaciones
		try {
	        persis = new Persistencia();
	        persis.crearTransaccion();
	        
	        TipoCalificacion tipoCalificacionAprobadoRevisar = new TipoCalificacion();
	        tipoCalificacionAprobadoRevisar.setNombre("Aprobado, Revisar");
        
	        ValorCalificacion valorSinCalificarTipoCalificacionAprobadoRevisar = new ValorCalificacion();
	        valorSinCalificarTipoCalificacionAprobadoRevisar.setNombre(TIPOS_CALIFICACION.SIN_CALIFICAR);
	        valorSinCalificarTipoCalificacionAprobadoRevisar.setOrden(new Integer(0));
        
	        ValorCalificacion valorAprobadoTipoCalificacionAprobadoRevisar = new ValorCalificacion();
	        valorAprobadoTipoCalificacionAprobadoRevisar.setNombre("Aprobado");
	        valorAprobadoTipoCalificacionAprobadoRevisar.setOrden(new Integer(1));
        
	        ValorCalificacion valorRevisarTipoCalificacionAprobadoRevisar = new ValorCalificacion();
	        valorRevisarTipoCalificacionAprobadoRevisar.setNombre("Revisar");
	        valorRevisarTipoCalificacionAprobadoRevisar.setOrden(new Integer(2));
        
	        ValorCalificacion valorEnCorreccionTipoCalificacionAprobadoRevisar = new ValorCalificacion();
	        valorEnCorreccionTipoCalificacionAprobadoRevisar.setNombre(TIPOS_CALIFICACION.EN_CORRECCION);
	        valorEnCorreccionTipoCalificacionAprobadoRevisar.setOrden(new Integer(3));
        
	    	persis.hacerPersistente(tipoCalificacionAprobadoRevisar);
	    	persis.hacerPersistente(valorAprobadoTipoCalificacionAprobadoRevisar);
	    	persis.hacerPersistente(valorRevisarTipoCalificacionAprobadoRevisar);
	    	persis.hacerPersistente(valorEnCorreccionTipoCalificacionAprobadoRevisar);

	    	// Links are set after the values are persistent; the transaction writes them at
	    	// commit.
	    	valorAprobadoTipoCalificacionAprobadoRevisar.setTipoCalificacion(tipoCalificacionAprobadoRevisar);
	    	valorRevisarTipoCalificacionAprobadoRevisar.setTipoCalificacion(tipoCalificacionAprobadoRevisar);
	    	valorEnCorreccionTipoCalificacionAprobadoRevisar.setTipoCalificacion(tipoCalificacionAprobadoRevisar);

			persis.commit();

		}catch(Exception ex)
		{
			persis.rollback();
			ex.printStackTrace();
		}
}




    /**
     * Eleven calls add the access-statistics read permission: six user-type ids on one classroom
     * id and five on another. The ids are passed through unchanged to agregarPermisosEstadisticas.
     */
    public static void agregarPermisosEstadisticasAulaEntornosVirtuales(){
    	agregarPermisosEstadisticas(new Long(135712), new Long(131073));
    	agregarPermisosEstadisticas(new Long(135712), new Long(131074));
    	agregarPermisosEstadisticas(new Long(135712), new Long(131080));
    	agregarPermisosEstadisticas(new Long(135712), new Long(131076));
    	agregarPermisosEstadisticas(new Long(135712), new Long(131077));
    	agregarPermisosEstadisticas(new Long(135712), new Long(131079));

    	agregarPermisosEstadisticas(new Long(131283), new Long(131073));
    	agregarPermisosEstadisticas(new Long(131283), new Long(131074));
    	agregarPermisosEstadisticas(new Long(131283), new Long(131080));
    	agregarPermisosEstadisticas(new Long(131283), new Long(131076));
    	agregarPermisosEstadisticas(new Long(131283), new Long(131079));
    }

    /**
     * Loads the user type and classroom by id, finds the LECTURA level and the ESTADISTICAS_ACCESO
     * resource by filter, and persists one permission row joining them, all in one transaction. A
     * missing level or resource throws at elementAt(0) and rolls back. No check is made for an
     * identical row, so a repeat call adds another.
     */
    private static void agregarPermisosEstadisticas(Long idAula, Long idTipoUsuario) {
		Persistencia persis = null;

		// crear permiso de lectura de estadísticas de acceso
		try {
	        persis = new Persistencia();
	        persis.crearTransaccion();
	        TipoUsuario tipoUsuario = (TipoUsuario)persis.getObjectoPorId("persistencia.dominio.TipoUsuario", idTipoUsuario);
	        Aula aula = (Aula)persis.getObjectoPorId("persistencia.dominio.Aula", idAula);
	        TipoPermiso tipoPermisoLectura = (TipoPermiso)persis.getObjectosPorClaseYFiltro("persistencia.dominio.TipoPermiso", new StringBuffer("descripcion==\"").append(TIPO_PERMISOS.LECTURA).append("\" ").toString()).elementAt(0);
	        Recurso recurso = (Recurso)persis.getObjectosPorClaseYFiltro("persistencia.dominio.Recurso", new StringBuffer("nombre==\"").append(RECURSOS.ESTADISTICAS_ACCESO).append("\" ").toString()).elementAt(0);
	        PermisoAcceso permisoAcceso = new PermisoAcceso();
	        permisoAcceso.setAula(aula);
	        permisoAcceso.setTipoUsuario(tipoUsuario);
	        permisoAcceso.setTipoPermiso(tipoPermisoLectura);
	        permisoAcceso.setRecurso(recurso);
	        persis.hacerPersistente(permisoAcceso);
			persis.commit();

		}catch(Exception ex)
		{
			persis.rollback();
			ex.printStackTrace();
		}
    	
    }

    /**
     * Reads JDO settings from the ini file under the HOME_SIAT directory, opens the factory and
     * the shared pm, seeds the store in one transaction and commits. It then runs a SQL script
     * over a separate JDBC connection. A seed failure is printed and rolled back; script errors
     * are printed and leave the committed seed in place. The finally block rolls back any
     * still-active transaction and closes pm.
     */
    public static void main(String[] args) {
        Properties props = new Properties();
        String str1 = new String("aaaa");
        Integer varInt = null;
        // The ini path is the HOME_SIAT value followed by /configuracion/siatReloaded.ini.
        String nombreFileProperties = ObtenerValorVariableEntorno.getValorVariabkle("HOME_SIAT") + "/configuracion/siatReloaded.ini";
        IniFile iniFile = new IniFile();
        iniFile.setNameFile(nombreFileProperties);
        // Each value is trimmed, so spaces around it in the ini file do not reach JDO; trim()
        // needs getParametro to return a non-null string.
        String pmfClass = iniFile.getParametro("pmfClass").trim();
        String driver = iniFile.getParametro("driver").trim();
        String url = iniFile.getParametro("url").trim();
        String userName = iniFile.getParametro("userName").trim();
        String password = iniFile.getParametro("password").trim();
        String autoCreateTable = iniFile.getParametro("autoCreateTable").trim();
        // The ini values fill the standard javax.jdo option keys; the last property is an
        // implementation-specific switch for creating tables automatically.
        props.setProperty("javax.jdo.PersistenceManagerFactoryClass", pmfClass);
        props.setProperty("javax.jdo.option.ConnectionDriverName", driver);
        props.setProperty("javax.jdo.option.ConnectionURL", url);
        props.setProperty("javax.jdo.option.ConnectionUserName", userName);
        props.setProperty("javax.jdo.option.ConnectionPassword", password);
        props.setProperty("com.triactive.jdo.autoCreateTables", autoCreateTable);
        PersistenceManagerFactory pmf =
            JDOHelper.getPersistenceManagerFactory(props);
        // OidGenerator.init receives the factory before the PersistenceManager is taken from it.
        OidGenerator.init(pmf);
        pm = pmf.getPersistenceManager();
        Transaction tx = pm.currentTransaction();
        try {
            tx.begin();
            // All loaders run inside this one transaction; an uncaught exception skips the commit
            // and reaches the catch below.
            cargarBaseDatos();
            tx.commit();
            Driver sqlDriver = null;
            try {
    	    	// Loading the driver class named in Singleton registers it with DriverManager, as
    	    	// JDBC drivers do when their class is initialised. A failure is printed and the
    	    	// connection attempt still goes ahead.
    	    	sqlDriver = (Driver) Class.forName(Singleton.driver).newInstance();
    		}
    		catch (Exception e) {
    			e.printStackTrace();
    		}
    	    Connection conexionSQL=null;
    		conexionSQL=null;
    		try {
    			// The script connection uses the URL and credentials from Singleton, not the ini
    			// values read above.
    			conexionSQL = DriverManager.getConnection(Singleton.url, Singleton.userName, Singleton.password);
    			Statement stmt = conexionSQL.createStatement();
    			BufferedReader lector = new BufferedReader(new FileReader("d:/sqLAgregaClavesUnicas.sql"));
    			StringBuffer sentenciaSQL = new StringBuffer();
    			String linea;
    			// Statements may span lines: lines accumulate until one ends with a semicolon,
    			// then the buffer is trimmed, the trailing semicolon dropped and the text
    			// executed. Example: "ALTER TABLE t" followed by "ADD UNIQUE (c);" runs "ALTER
    			// TABLE t\nADD UNIQUE (c)".
    			while ((linea = lector.readLine()) != null) {
    				sentenciaSQL.append(linea).append("\n");
    				if (linea.trim().endsWith(";")) {
    					String sql = sentenciaSQL.toString().trim();
    					stmt.execute(sql.substring(0, sql.length() - 1));
    					sentenciaSQL.setLength(0);
    				}
    			}
    			// Text left after the last semicolon is executed once more as a final statement,
    			// with no semicolon stripping.
    			if (sentenciaSQL.toString().trim().length() > 0) {
    				stmt.execute(sentenciaSQL.toString());
    			}
    			lector.close();
    			stmt.close();
				conexionSQL.commit();
    			conexionSQL.close();
            }
    		catch (Exception e) {
    			e.printStackTrace();
    		}
        } catch (Exception ex) {
            ex.printStackTrace();
            // Both the catch and the finally test isActive before rolling back, so at most one
            // rollback happens.
            if (tx.isActive()) { tx.rollback(); }
        } finally {
            if (tx.isActive()) { tx.rollback(); }
            pm.close();
        }
    }

	/**
	 * Sets placeholder text on the pane; called only from the constructor.
	 */
	private void jbInit() throws Exception {
	    jTextPane1.setText("jTextPane1");
	}
}
