/*
 * Seeds a new database for a first install. main loads the settings from the HOME_SIAT ini and
 * stops if a campus organization already exists. Otherwise, in order, it creates the tables, loads
 * the cities file, runs the simple or the complete minimal load, runs the public-aula and standard
 * group-permission tools, and copies the group permissions into the classroom template.
 * cargarCiudades and cargarItemsGrupoPlantillaAula each open a fresh session with initPersistencia
 * and end it with commit, which also closes the JDBC connection. The datos helpers each build one
 * entity and register it with hacerPersistente on the current persistencia, without committing, so
 * they only take effect inside such a session.
 */
package liberacion;

import comun.ImprimirReportes;
import comun.constantes.DATOS_GENERALES;
import comun.constantes.TEXTOS;
import comun.constantes.TIPO_AULAS;
import comun.constantes.TIPO_CONFIGURACION_DE_GRUPOS;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.Vector;

import javax.jdo.PersistenceManager;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import persistencia.Persistencia;
import persistencia.dominio.AccesoSiat;
import persistencia.dominio.Aula;
import persistencia.dominio.AulaHerramienta;
import persistencia.dominio.CategoriaUsuario;
import persistencia.dominio.Ciudad;
import persistencia.dominio.Comision;
import persistencia.dominio.DatosGenerales;
import persistencia.dominio.EstadoAula;
import persistencia.dominio.EstadoCalificacion;
import persistencia.dominio.EstadoIntegracion;
import persistencia.dominio.EstadoNota;
import persistencia.dominio.EstadoSolicitudAula;
import persistencia.dominio.ItemPlantillaPermiso;
import persistencia.dominio.Pais;
import persistencia.dominio.Organizacion;
import persistencia.dominio.Participante;
import persistencia.dominio.ParticipanteComision;
import persistencia.dominio.PermisoAcceso;
import persistencia.dominio.Persona;
import persistencia.dominio.PlantillaPermiso;
import persistencia.dominio.Provincia;
import persistencia.dominio.Recurso;
import persistencia.dominio.RecursoCategoriaUsuario;
import persistencia.dominio.TipoActividad;
import persistencia.dominio.TipoAula;
import persistencia.dominio.TipoCalificacion;
import persistencia.dominio.TipoExclusion;
import persistencia.dominio.TipoGrupo;
import persistencia.dominio.TipoLicenciaMaterial;
import persistencia.dominio.TipoOrganizacion;
import persistencia.dominio.TipoPermiso;
import persistencia.dominio.TipoRecurso;
import persistencia.dominio.TipoUsuario;
import persistencia.dominio.ValorCalificacion;

import server.Server;
import server.Singleton;
import server.secretaria.aulaPublica.HabilitarAulaPublica;
import server.secretaria.grupo.CrearPlantillaEstandarParaPermisosDeRecursosNuevosEnLosGrupos;

import utils.ObtenerValorVariableEntorno;
import utils.Utils;

public class CargaDatos {

    /**
     * The session shared by every helper in the class. Each initPersistencia call replaces it with
     * a new Persistencia and opens its transaction, so any helper call belongs to whichever
     * session was created last.
     */
    static Persistencia persistencia = null;

    // Datos ya cargados que usa cargarPlantillaAula; los llenan las clases de carga.
    static Persona personaWM = null;
    /**
     * cargarPlantillaAula passes this Organizacion where datosPlantillaPermiso expects an Aula, so
     * Organizacion is an Aula subtype here; it becomes the template's creation aula.
     */
    static Organizacion campus = null;
    /**
     * The template grants only these two permission levels, write and read, to every item it
     * creates.
     */
    static TipoPermiso tipoPermisoEscritura = null;
    static TipoPermiso tipoPermisoLectura = null;
    /**
     * The seven user types the template grants to. cargarPlantillaAula does not check them, so any
     * still null produces items with a null user type.
     */
    static TipoUsuario tipoUsuarioAdministrador = null;
    static TipoUsuario tipoUsuarioAlumno = null;
    static TipoUsuario tipoUsuarioColaborador = null;
    static TipoUsuario tipoUsuarioDocente = null;
    static TipoUsuario tipoUsuarioInvitado = null;
    static TipoUsuario tipoUsuarioResponsable = null;
    static TipoUsuario tipoUsuarioWebMaster = null;
    /**
     * The resources the template items point at; any left null gives items without a resource,
     * since nothing checks them.
     */
    static Recurso recursoActividades = null;
    static Recurso recursoAdministracion = null;
    static Recurso recursoAgregarQuitarTipoUsuario = null;
    static Recurso recursoAlertas = null;
    static Recurso recursoAsignarAlumnosComisiones = null;
    static Recurso recursoAsignarMiembrosEquipoDocente = null;
    static Recurso recursoBuscarUsuario = null;
    static Recurso recursoCalendario = null;
    static Recurso recursoCalificacionesVistaTutor = null;
    static Recurso recursoCargaAlumnsoDesdeArchivo = null;
    static Recurso recursoChat = null;
    static Recurso recursoConfiguracionAula = null;
    static Recurso recursoConfiguracionPermisosAula = null;
    static Recurso recursoContactos = null;
    static Recurso recursoCrearActividades = null;
    static Recurso recursoEstadisticas = null;
    static Recurso recursoEstadisticasAcceso = null;
    static Recurso recursoEvaluarActividades = null;
    static Recurso recursoFaq = null;
    static Recurso recursoForoAsunto = null;
    static Recurso recursoForoOpinion = null;
    static Recurso recursoInformacion = null;
    static Recurso recursoInicio = null;
    static Recurso recursoListadoAlumnos = null;
    static Recurso recursoMaterial = null;
    static Recurso recursoNoticias = null;
    static Recurso recursoPizarron = null;
    static Recurso recursoRecibirYEvaluarActividades = null;
    static Recurso recursoSecretaria = null;
    static Recurso recursoSeguimiento = null;
    static Recurso recursoSolicitudAula = null;

    /**
     * Opened by initPersistencia with the Singleton URL and credentials, and closed by commit and
     * rollback. If opening fails, it stays null.
     */
    static Connection conexionSQL = null;

    /**
     * Must run after Singleton.iniciar, because it reads the driver class, URL, user and password
     * from Singleton. The transaction is opened before any JDBC work, so a failed connection still
     * leaves an open session.
     */
    public static void initPersistencia() {
        persistencia = new Persistencia();
        persistencia.crearTransaccion();
        try {
            // Loading and instantiating the driver class lets a JDBC driver register itself with
            // DriverManager before getConnection; the instance is not kept. The exception is
            // caught and passed to ImprimirReporte rather than rethrown.
            Driver driver = (Driver) Class.forName(Singleton.driver).newInstance();
        } catch (Exception e) {
            ImprimirReportes.ImprimirReporte(e);
        }
        // Reset to null first, so that a failed getConnection never leaves a previous call's
        // closed connection in place.
        conexionSQL = null;
        try {
            conexionSQL = DriverManager.getConnection(Singleton.url, Singleton.userName, Singleton.password);
        } catch (Exception e) {
            ImprimirReportes.ImprimirReporte(e);
        }
    }

    /**
     * Primera carga de la base: las tablas las crea el motor (autoCreateTable del archivo de
     * configuracion); se cargan las ciudades de ciudades.txt, la carga minima de la edicion
     * (DatosEvelia.TIPO_EVELIA) y el usuario publico. Si la base ya tiene el campus no hace nada.
     */
    public static void main(String[] args) throws Exception {
        // The ini path is HOME_SIAT plus /configuracion/siatReloaded.ini; with HOME_SIAT=/opt/siat
        // it is /opt/siat/configuracion/siatReloaded.ini.
        String archivoIni = ObtenerValorVariableEntorno.getValorVariabkle("HOME_SIAT") + "/configuracion/siatReloaded.ini";
        // Server and Singleton read the same ini before initPersistencia, which takes its JDBC
        // settings from Singleton.
        Server.iniciar(archivoIni);
        Singleton.iniciar(archivoIni);
        initPersistencia();
        // The campus check looks for an Organizacion whose nombre equals TIPO_AULAS.CAMPUS, quoted
        // inside the filter string; any match counts as a seeded base.
        boolean cargada = !persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Organizacion",
                "nombre==\"" + TIPO_AULAS.CAMPUS + "\"").isEmpty();
        // The check's session is rolled back, which also closes its connection, before either
        // branch; the later steps open their own.
        rollback();
        if (cargada) {
            System.out.println("La base ya tiene el campus: no se carga nada.");
            return;
        }
        // crearTablas runs before any loading step and uses its own PersistenceManager, not the
        // shared session.
        crearTablas();
        cargarCiudades();
        // Any TIPO_EVELIA other than TIPO_EVELIA_SIMPLE, including an unexpected value, selects
        // the complete loader.
        String mensaje = DatosEvelia.TIPO_EVELIA.equals(DatosEvelia.TIPO_EVELIA_SIMPLE) ? CargaDatosEveliaSimple.cargaMinimaDeDatos()
                : CargaDatosEveliaCompleto.cargaMinimaDeDatos();
        // Any result other than ACTUALIZACION_DE_DATOS_EXITOSA aborts with the loader's message,
        // before the public aula, the group template and the grupo items. The tables and the
        // committed cities remain.
        if (!mensaje.equals(TEXTOS.ACTUALIZACION_DE_DATOS_EXITOSA))
            throw new IllegalStateException("La carga minima de datos fallo: " + mensaje);
        // Both tools receive the same args and run in this order, after the minimal load has
        // succeeded.
        HabilitarAulaPublica.main(args);
        CrearPlantillaEstandarParaPermisosDeRecursosNuevosEnLosGrupos.main(args);
        // Runs last, since it needs the Plantilla de Aula template and the permissions of the
        // PERMISOS_ESTANDAR_PARA_GRUPO aula to exist already.
        cargarItemsGrupoPlantillaAula();
    }

    /**
     * Items de nivel "grupo" de la plantilla de aula: los permisos estandar de los grupos (el
     * grupo "PEPG - idAula"), que ControlGrupo da a cada grupo nuevo.
     */
    static void cargarItemsGrupoPlantillaAula() throws Exception {
        // Opens a session of its own, as cargarCiudades does, because each commit closes the
        // previous connection.
        initPersistencia();
        // The template is found by the exact name that cargarPlantillaAula gives it, and only the
        // first match is used. If none exists, elementAt(0) throws ArrayIndexOutOfBoundsException
        // before anything is committed.
        PlantillaPermiso plant = (PlantillaPermiso) persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.PlantillaPermiso",
                "nombre==\"Plantilla de Aula\"").elementAt(0);
        // Permissions are selected by the name of their aula, so the PermisoAcceso rows of every
        // aula with that name are copied.
        Vector permisos = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.PermisoAcceso",
                "aula.nombre==\"" + TIPO_CONFIGURACION_DE_GRUPOS.PERMISOS_ESTANDAR_PARA_GRUPO + "\"");
        for (int i = 0; i < permisos.size(); i++) {
            PermisoAcceso permiso = (PermisoAcceso) permisos.elementAt(i);
            // Each permission becomes one grupo-level item with the same user type, resource and
            // permission type, so twelve permissions give twelve items. Nothing checks for
            // existing items, so a second run adds them again.
            crearValorPlantPermiso(plant, "grupo", permiso.getTipoUsuario(), permiso.getRecurso(), permiso.getTipoPermiso());
        }
        // A single commit covers all the copied items, so a failed commit keeps none of them.
        commit();
    }

    /**
     * Crea las tablas de todas las clases persistentes de package.jdo. El motor crea la tabla de
     * una clase la primera vez que la usa, y hay SQL directo sobre tablas que la carga no llena
     * (REGISTROS_INGRESO_DIARIO, que lee la pagina de inicio).
     */
    static void crearTablas() throws Exception {
        // Reads every class element of package.jdo from the classpath and loads each class as
        // persistencia.dominio plus its name attribute. A name that is not a simple class name in
        // that package makes Class.forName throw and stops the loop.
        NodeList clases = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(CargaDatos.class.getResourceAsStream("/persistencia/dominio/package.jdo")).getElementsByTagName("class");
        PersistenceManager pm = Singleton.getPmf().getPersistenceManager();
        for (int i = 0; i < clases.getLength(); i++) {
            Element clase = (Element) clases.item(i);
            // Classes whose identity-type is nondurable are skipped; a class without that
            // attribute reads as "" and is included. getExtent with false excludes subclasses, and
            // its result is discarded.
            if (!clase.getAttribute("identity-type").equals("nondurable"))
                pm.getExtent(Class.forName("persistencia.dominio." + clase.getAttribute("name")), false);
        }
        // The PersistenceManager comes straight from Singleton's factory, not from persistencia,
        // and is closed here without a transaction.
        pm.close();
    }

    /**
     * Paises, provincias y ciudades de ciudades.txt (separado por tabulaciones, con encabezado
     * PAIS, COD_PROVINCIA, PROVINCIA, CODIGO, CIUDAD, COD_POSTAL). Los codigos son los id.
     */
    static void cargarCiudades() throws Exception {
        initPersistencia();
        // The path has no leading slash, so the file is looked up next to CargaDatos in the
        // liberacion package. If it is missing, the stream is null and the reader constructor
        // throws NullPointerException.
        BufferedReader lector = new BufferedReader(new InputStreamReader(CargaDatos.class.getResourceAsStream("ciudades.txt"), StandardCharsets.UTF_8));
        // The header line is discarded; an empty file leaves the loop with nothing to do.
        lector.readLine();
        String linea;
        while ((linea = lector.readLine()) != null) {
            // Columns by index are 0 country, 1 province code, 2 province name, 3 city code, 4
            // city name and 5 postal code. split drops trailing empty strings, so a row with an
            // empty postal code has only five entries and columnas[5] throws.
            String[] columnas = linea.split("\t");
            // A city whose code already exists is skipped before any country or province work, so
            // rerunning over a partly loaded base adds only the missing cities.
            if (persistencia.existeObjetoPorId("persistencia.dominio.Ciudad", Long.valueOf(columnas[3])))
                continue;
            Vector paises = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Pais", "nombre==\"" + columnas[0] + "\"");
            // Countries are matched by name, not by a code, and a new country gets no explicit id,
            // unlike provinces and cities.
            Pais pais = paises.isEmpty() ? new Pais() : (Pais) paises.elementAt(0);
            if (paises.isEmpty()) {
                pais.setNombre(columnas[0]);
                persistencia.hacerPersistente(pais);
            }
            Long idProvincia = Long.valueOf(columnas[1]);
            Provincia provincia;
            // An existing province is reused as it is, keeping its own name and country even if
            // this row differs; only a new province takes both from the row. For example, rows
            // with province code 7 and city codes 100 and 101 create province 7 once, named from
            // the first row, and two cities in it.
            if (persistencia.existeObjetoPorId("persistencia.dominio.Provincia", idProvincia)) {
                provincia = (Provincia) persistencia.getObjectoPorId("persistencia.dominio.Provincia", idProvincia);
            } else {
                provincia = new Provincia();
                provincia.setId(idProvincia);
                provincia.setNombre(columnas[2]);
                persistencia.hacerPersistente(provincia);
                // As in the helpers below, the relation is set after hacerPersistente, on the
                // object that is already persistent.
                provincia.setPais(pais);
            }
            Ciudad ciudad = new Ciudad();
            ciudad.setId(Long.valueOf(columnas[3]));
            ciudad.setNombre(columnas[4]);
            ciudad.setCodigoPostal(columnas[5]);
            persistencia.hacerPersistente(ciudad);
            ciudad.setProvincia(provincia);
        }
        lector.close();
        // All rows are committed together, so a failed commit rolls back every city of the run.
        commit();
    }

    /**
     * Commits the shared session and then closes the JDBC connection, returning true only if both
     * succeed. On any exception it prints the trace, rolls the session back and closes the
     * connection, returning false; a SQLException from that second close is printed too and also
     * gives false.
     */
    public static boolean commit() {
        try {
            persistencia.commit();
            conexionSQL.close();
            return true;
        } catch (Exception ex) {
            ex.printStackTrace();
            persistencia.rollback();
            try {
                conexionSQL.close();
                return false;
            } catch (SQLException ex1) {
                ex1.printStackTrace();
                return false;
            }
        }
    }

    /**
     * Rolls back the shared session and closes the connection. Any exception from either step is
     * printed and turns the result into false.
     */
    public static boolean rollback() {
        try {
            persistencia.rollback();
            conexionSQL.close();
            return true;
        } catch (Exception ex) {
            ex.printStackTrace();
            return false;
        }
    }

    /**
     * Starts the access counter row with yesterday, today and the running total at zero, dated
     * today.
     */
    static void datosAccesoSiat() {
        AccesoSiat accesoSIAT = new AccesoSiat();
        accesoSIAT.setAyer(new Integer(0));
        accesoSIAT.setFecha(Utils.hoySqlDate());
        accesoSIAT.setHoy(new Integer(0));
        accesoSIAT.setTotalesHastaLaFecha(new Integer(0));
        persistencia.hacerPersistente(accesoSIAT);
    }

    /**
     * Sets the default general settings: internal messaging and both notification channels off,
     * history starting in the current year, storage limits stored as text such as 5 GB, an empty
     * storage mail and the mail batch size from DATOS_GENERALES.
     */
    static void datosDatosGenerales() {
        DatosGenerales datos = new DatosGenerales();
        datos.setHabilitarMensajeriaInterna(false);
        datos.setNotificarPorMail(false);
        datos.setNotificarPorMensajeInterno(false);
        datos.setPrimerAnioHistorial(Utils.anioHoy());
        datos.setLimiteArchivosAula("5 GB");
        datos.setLimiteArchivosComision("3 GB");
        datos.setLimiteArchivosPersonal("2 GB");
        datos.setVersionCkeditor("4.16");
        datos.setMailAlmacenamiento("");
        datos.setCantidadCorreosPorMail(DATOS_GENERALES.CANTIDAD_CORREOS_POR_MAIL);
        persistencia.hacerPersistente(datos);
    }

    /**
     * The one descripcion fills descripcion, nombre and nombreMostrar, and every resource is
     * created editable. The five flags arrive in the order campus, carrera, aula, comision, grupo,
     * which is not the order they are set in, so callers must follow the parameter list. The type
     * is linked after hacerPersistente, and the resource is returned so it can be kept in the
     * static fields.
     */
    static Recurso datosRecurso(TipoRecurso tRec,String descripcion,Long orden,boolean habCampus,boolean habCarrera,boolean habAula,boolean habComision,boolean habGrupo){
        Recurso rec = new Recurso();
        rec.setDescripcion(descripcion);
        rec.setEditable(true);
        rec.setHabilitadoAula(habAula);
        rec.setHabilitadoCampus(habCampus);
        rec.setHabilitadoCarrera(habCarrera);
        rec.setHabilitadoComision(habComision);
        rec.setHabilitadoGrupo(habGrupo);
        rec.setNombre(descripcion);
        rec.setNombreMostrar(descripcion);
        rec.setOrden(orden);
        persistencia.hacerPersistente(rec);
        rec.setTipoRecurso(tRec);
        return rec;
    }

    /**
     * Creates a user category with its title and sort order and returns it, so it can be handed to
     * datosTipoUsuario and datosRecursoCategoriaUsr.
     */
    static CategoriaUsuario datosCategoriaTUsuario(String nombre,int orden){
        CategoriaUsuario usr = new CategoriaUsuario();
        usr.setTitulo(nombre);
        usr.setOrden(orden);
        persistencia.hacerPersistente(usr);
        return usr;
    }

    /**
     * nombre fills both nombre and nombreSingular; the five level flags follow the same campus,
     * carrera, aula, comision, grupo order as datosRecurso.
     */
    static TipoUsuario datosTipoUsuario(CategoriaUsuario categoria,String nombre,String nombrePlural,boolean habCampus,boolean habCarrera,boolean habAula,boolean habComision,boolean habGrupo){
        TipoUsuario usr = new TipoUsuario();
        usr.setCategoria(categoria);
        usr.setNombre(nombre);
        usr.setNombreSingular(nombre);
        usr.setNombrePlural(nombrePlural);
        usr.setHabilitadoAula(habAula);
        usr.setHabilitadoCampus(habCampus);
        usr.setHabilitadoCarrera(habCarrera);
        usr.setHabilitadoComision(habComision);
        usr.setHabilitadoGrupo(habGrupo);
        persistencia.hacerPersistente(usr);
        return usr;
    }
    
    /**
     * Copies fifteen positional values one to one onto the resource type. solicAPub is a String
     * while the other request settings are booleans, and recGrupo, permGrupo and soloComision come
     * last, so the argument order must match this list exactly.
     */
    static TipoRecurso datosTipoRecurso(String nombre,String descripcion,int orden,boolean solicANuevaClonada,boolean solicAEst,String solicAPub,boolean recAula,boolean recOrg,boolean recCampus,boolean permAula,boolean permOrg,boolean permCampus,boolean recGrupo,boolean permGrupo,boolean soloComision){
        TipoRecurso tRec = new TipoRecurso();
        tRec.setNombre(nombre);
        tRec.setDescripcion(descripcion);
        tRec.setOrden(orden);
        tRec.setSolicitudAulaNuevaClonada(solicANuevaClonada);
        tRec.setSolicitudAulaEstandar(solicAEst);
        tRec.setSolicitudAulaPublica(solicAPub);
        tRec.setRecursosAula(recAula);
        tRec.setRecursosOrganizacion(recOrg);
        tRec.setRecursosCampus(recCampus);
        tRec.setPermisosAula(permAula);
        tRec.setPermisosOrganizacion(permOrg);
        tRec.setPermisosCampus(permCampus);
        tRec.setRecursosGrupo(recGrupo);
        tRec.setPermisosGrupo(permGrupo);
        tRec.setSoloComision(soloComision);
        persistencia.hacerPersistente(tRec);
        return tRec;
    }

    /**
     * Records whether a resource is enabled for a user category, one row per call; calling twice
     * for the same pair creates two rows.
     */
    static void datosRecursoCategoriaUsr(Recurso recurso,CategoriaUsuario categoria,boolean habilitado){
        RecursoCategoriaUsuario tRecCUsr = new RecursoCategoriaUsuario();
        tRecCUsr.setRecurso(recurso);
        tRecCUsr.setCategoriaUsuario(categoria);
        tRecCUsr.setHabilitado(habilitado);
        persistencia.hacerPersistente(tRecCUsr);
    }

    /**
     * Creates the scale and then one value per array entry, each linked to the scale after it is
     * made persistent. orden is the position plus one, so {"A","B","C"} gets orders 1, 2 and 3; an
     * empty array yields a scale with no values.
     */
    static  void datosTipoEscalaCalifYValores(String nombreEscala,String[] valores,String  tipo){
        TipoCalificacion tipoCalificacion = new TipoCalificacion();
        tipoCalificacion.setNombre(nombreEscala);
        tipoCalificacion.setTipo(tipo);
        persistencia.hacerPersistente(tipoCalificacion);
        
        for (int i=0;i<valores.length;i++){
            String nombre = valores[i];
            ValorCalificacion valorEscCalif = new ValorCalificacion();
            valorEscCalif.setNombre(nombre);
            valorEscCalif.setOrden(i+1);
            persistencia.hacerPersistente(valorEscCalif);
            valorEscCalif.setTipoCalificacion(tipoCalificacion);
        }
    }

     static  void datosTipoActividad(String nombre){
         TipoActividad tipoActividad = new TipoActividad();
         tipoActividad.setNombre(nombre);
         persistencia.hacerPersistente(tipoActividad);
    }

     /**
      * The name argument is stored as descripcion, as in datosEstadoNota, datosTipoPermiso,
      * datosEstadoAula, datosTipoGrupo and datosEstadoIntegracion.
      */
     static void datosEstadoSolicitudAula(String nombre){
         EstadoSolicitudAula estSolic = new EstadoSolicitudAula();
         estSolic.setDescripcion(nombre);
         persistencia.hacerPersistente(estSolic);
     }

     /**
      * orden is an Integer passed to setOrden unchanged, null included.
      */
     static void datosEstadoCalificacion(String nombre,Integer orden){
          EstadoCalificacion estCalif = new EstadoCalificacion();
         estCalif.setNombre(nombre);
         estCalif.setOrden(orden);
         persistencia.hacerPersistente(estCalif);
     }

     static void datosEstadoNota(String nombre){
         EstadoNota estadoNota = new EstadoNota();
         estadoNota.setDescripcion(nombre);
         persistencia.hacerPersistente(estadoNota);
    }

     static TipoOrganizacion datosTipoOrganizacion(String nombre,int orden,String descripcion){
         TipoOrganizacion tipoOrg = new TipoOrganizacion();
         tipoOrg.setNombre(nombre);
         tipoOrg.setOrden(orden);
         tipoOrg.setDescripcion(descripcion);
         persistencia.hacerPersistente(tipoOrg);
         return tipoOrg;
    }

    static TipoAula datosTipoAula(String nombre){
         TipoAula tipoAula = new TipoAula();
         tipoAula.setNombre(nombre);
         persistencia.hacerPersistente(tipoAula);
         return tipoAula;
     }

      /**
       * Returns the new type so it can be kept, for instance in tipoPermisoEscritura or
       * tipoPermisoLectura.
       */
      static TipoPermiso datosTipoPermiso(String nombre){
         TipoPermiso tipoPermiso = new TipoPermiso();
         tipoPermiso.setDescripcion(nombre);
         persistencia.hacerPersistente(tipoPermiso);
         return tipoPermiso;
     }

     static EstadoAula datosEstadoAula(String nombre){
         EstadoAula estadoAula = new EstadoAula();
         estadoAula.setDescripcion(nombre);
         persistencia.hacerPersistente(estadoAula);
         return estadoAula;
    }

     /**
      * The same persona is set as author and as last modifier, the date is today, and aula is
      * recorded as the creation aula; cargarPlantillaAula passes personaWM and campus.
      */
     static PlantillaPermiso datosPlantillaPermiso(String nombre,String tipoPlantilla,Persona persona,Aula aula){
         PlantillaPermiso plant = new PlantillaPermiso();
         plant.setNombre(nombre);
         plant.setFecha(Utils.hoySqlDate());
         plant.setTipoPlantilla(tipoPlantilla);
         plant.setAutor(persona);
         plant.setAulaCreacion(aula);
         plant.setModificadoPor(persona);
         persistencia.hacerPersistente(plant);
         return plant;
     }

     /**
      * tipo becomes the item's nivel; this class passes aula, comision or grupo. The item is made
      * persistent and then linked to its template, and no duplicate check is made.
      */
     static void crearValorPlantPermiso(PlantillaPermiso plant,String tipo,TipoUsuario usr,Recurso rec,TipoPermiso perm){
         ItemPlantillaPermiso vpp = new ItemPlantillaPermiso();
         vpp.setTipoUsuario(usr);
         vpp.setRecurso(rec);
         vpp.setNivel(tipo);
         vpp.setTipoPermiso(perm);
         persistencia.hacerPersistente(vpp);
         vpp.setPlantillaPermiso(plant);
    }

     /**
      * Links a resource type to an aula, one row per call, with no check for an existing pair.
      */
     static void datosAulaHerramienta(Aula aula,TipoRecurso tRec){
         AulaHerramienta aulaHerr = new AulaHerramienta();
         aulaHerr.setAula(aula);
         aulaHerr.setTipoRecurso(tRec);
         persistencia.hacerPersistente(aulaHerr);
    }

      /**
       * Enrolls a person in an aula with a user type, observations and the replicar flag, dated
       * today. It returns the Participante that datosParticipanteComision takes as input.
       */
      static Participante datosParticipante(Aula aula,Persona persona,TipoUsuario tipoUsuario,String observaciones,boolean replicar){
         Participante participante = new Participante();
         participante.setAula(aula);
         participante.setPersona(persona);
         participante.setTipoUsuario(tipoUsuario);
         participante.setObservaciones(observaciones);
         participante.setReplicar(replicar);
         participante.setFechaAlta(Utils.hoySqlDate());
         persistencia.hacerPersistente(participante);
         return participante;
     }

     /**
      * Places an existing aula participant in a commission with a user type of its own, which may
      * differ from the one in the aula, dated today.
      */
     static ParticipanteComision datosParticipanteComision(Participante partAula,Comision comision,TipoUsuario tipoUsuario){
         ParticipanteComision participante = new ParticipanteComision();
         participante.setParticipante(partAula);
         participante.setTipoUsuario(tipoUsuario);
         participante.setComision(comision);
         participante.setFechaAlta(Utils.hoySqlDate());
         persistencia.hacerPersistente(participante);
         return participante;
     }

      /**
       * Stores a material license with its name, description, small and large logo paths and
       * reference text, all as given.
       */
      static void datosLicenciasMaterial(String nombre,String descripcion,String pathLogoChico,String pathLogoGrande,String referencia){
         TipoLicenciaMaterial tipoLicenciaMaterial = new TipoLicenciaMaterial();
         tipoLicenciaMaterial.setNombre(nombre);
         tipoLicenciaMaterial.setDescripcion(descripcion);
         tipoLicenciaMaterial.setPathLogoChico(pathLogoChico);
         tipoLicenciaMaterial.setPathLogoGrande(pathLogoGrande);
         tipoLicenciaMaterial.setReferencia(referencia);
         persistencia.hacerPersistente(tipoLicenciaMaterial);
    }

      static void datosTipoGrupo(String nombre){
         TipoGrupo tipoGrupo = new TipoGrupo();
         tipoGrupo.setDescripcion(nombre);
         persistencia.hacerPersistente(tipoGrupo);
     }

      /**
       * Keeps both the singular and the plural name of an exclusion type.
       */
      static void datosTipoExclusion(String nombre,String nombrePlural){
          TipoExclusion tipoExclusion = new TipoExclusion();
          tipoExclusion.setNombre(nombre);
          tipoExclusion.setNombrePlural(nombrePlural);
          persistencia.hacerPersistente(tipoExclusion);
      }

     static void datosEstadoIntegracion(String nombre){
         EstadoIntegracion estadoInt = new EstadoIntegracion();
         estadoInt.setDescripcion(nombre);
         persistencia.hacerPersistente(estadoInt);
     }

	/**
	 * Builds the classroom template. It holds two scopes: "aula" for the course and "comision" for
	 * its commissions. It is also used as the classroom template for both campus and organization.
	 * It reads the shared fields below, which each loader (CargaDatosEveliaSimple,
	 * CargaDatosEveliaCompleto) fills before calling it.
	 */
	static PlantillaPermiso cargarPlantillaAula(){
        //Plantilla de permisos para el aula
        PlantillaPermiso plant = datosPlantillaPermiso("Plantilla de Aula","aula",personaWM,campus);

        // Every web master item, at both levels, uses the write permission. At aula level the web
        // master gets 24 resources, some given to no other type here: chat, FAQ, aula requests,
        // both statistics, secretaria, and the staff, commission and user-type assignment tools.
        crearValorPlantPermiso(plant, "aula", tipoUsuarioWebMaster, recursoAlertas, tipoPermisoEscritura);
        crearValorPlantPermiso(plant, "aula", tipoUsuarioWebMaster, recursoChat, tipoPermisoEscritura);
        crearValorPlantPermiso(plant, "aula", tipoUsuarioWebMaster, recursoInicio, tipoPermisoEscritura);
        crearValorPlantPermiso(plant, "aula", tipoUsuarioWebMaster, recursoCalendario, tipoPermisoEscritura);
        crearValorPlantPermiso(plant, "aula", tipoUsuarioWebMaster, recursoFaq, tipoPermisoEscritura);
        crearValorPlantPermiso(plant, "aula", tipoUsuarioWebMaster, recursoInformacion, tipoPermisoEscritura);
        crearValorPlantPermiso(plant, "aula", tipoUsuarioWebMaster, recursoNoticias, tipoPermisoEscritura);
        crearValorPlantPermiso(plant, "aula", tipoUsuarioWebMaster, recursoContactos, tipoPermisoEscritura);        
        crearValorPlantPermiso(plant, "aula", tipoUsuarioWebMaster, recursoSolicitudAula, tipoPermisoEscritura);
        crearValorPlantPermiso(plant, "aula", tipoUsuarioWebMaster, recursoEstadisticas, tipoPermisoEscritura);
        crearValorPlantPermiso(plant, "aula", tipoUsuarioWebMaster, recursoEstadisticasAcceso, tipoPermisoEscritura); 
        crearValorPlantPermiso(plant, "aula", tipoUsuarioWebMaster, recursoSeguimiento, tipoPermisoEscritura);
        crearValorPlantPermiso(plant, "aula", tipoUsuarioWebMaster, recursoMaterial, tipoPermisoEscritura);
        crearValorPlantPermiso(plant, "aula", tipoUsuarioWebMaster, recursoForoOpinion, tipoPermisoEscritura);
        crearValorPlantPermiso(plant, "aula", tipoUsuarioWebMaster, recursoForoAsunto, tipoPermisoEscritura);
        
        crearValorPlantPermiso(plant, "aula", tipoUsuarioWebMaster, recursoSecretaria, tipoPermisoEscritura);
        crearValorPlantPermiso(plant, "aula", tipoUsuarioWebMaster, recursoAdministracion, tipoPermisoEscritura);            
        crearValorPlantPermiso(plant, "aula", tipoUsuarioWebMaster, recursoListadoAlumnos, tipoPermisoEscritura);
        crearValorPlantPermiso(plant, "aula", tipoUsuarioWebMaster, recursoCargaAlumnsoDesdeArchivo, tipoPermisoEscritura);                        
        crearValorPlantPermiso(plant, "aula", tipoUsuarioWebMaster, recursoConfiguracionAula, tipoPermisoEscritura);
        crearValorPlantPermiso(plant, "aula", tipoUsuarioWebMaster, recursoAsignarMiembrosEquipoDocente, tipoPermisoEscritura);
        crearValorPlantPermiso(plant, "aula", tipoUsuarioWebMaster, recursoAsignarAlumnosComisiones, tipoPermisoEscritura);
        crearValorPlantPermiso(plant, "aula", tipoUsuarioWebMaster, recursoAgregarQuitarTipoUsuario, tipoPermisoEscritura);        
        crearValorPlantPermiso(plant, "aula", tipoUsuarioWebMaster, recursoConfiguracionPermisosAula, tipoPermisoEscritura);
        

        // The administrator reads alerts, both forums, home and follow-up, and writes the other
        // resources listed, including user search and the aula and permission configuration. Its
        // aula and comision lists are the same 16 items.
        crearValorPlantPermiso(plant, "aula", tipoUsuarioAdministrador, recursoAlertas, tipoPermisoLectura);
        crearValorPlantPermiso(plant, "aula", tipoUsuarioAdministrador, recursoCalendario, tipoPermisoEscritura);
        crearValorPlantPermiso(plant, "aula", tipoUsuarioAdministrador, recursoForoOpinion, tipoPermisoLectura);
        crearValorPlantPermiso(plant, "aula", tipoUsuarioAdministrador, recursoForoAsunto, tipoPermisoLectura);        
        crearValorPlantPermiso(plant, "aula", tipoUsuarioAdministrador, recursoInformacion, tipoPermisoEscritura);
        crearValorPlantPermiso(plant, "aula", tipoUsuarioAdministrador, recursoInicio, tipoPermisoLectura);
        crearValorPlantPermiso(plant, "aula", tipoUsuarioAdministrador, recursoMaterial, tipoPermisoEscritura);
        crearValorPlantPermiso(plant, "aula", tipoUsuarioAdministrador, recursoNoticias, tipoPermisoEscritura);
        crearValorPlantPermiso(plant, "aula", tipoUsuarioAdministrador, recursoContactos, tipoPermisoEscritura);        
        crearValorPlantPermiso(plant, "aula", tipoUsuarioAdministrador, recursoSeguimiento, tipoPermisoLectura);
        crearValorPlantPermiso(plant, "aula", tipoUsuarioAdministrador, recursoAdministracion, tipoPermisoEscritura);         
        crearValorPlantPermiso(plant, "aula", tipoUsuarioAdministrador, recursoBuscarUsuario, tipoPermisoEscritura); 
        
        crearValorPlantPermiso(plant, "aula", tipoUsuarioAdministrador, recursoListadoAlumnos, tipoPermisoEscritura);
        crearValorPlantPermiso(plant, "aula", tipoUsuarioAdministrador, recursoCargaAlumnsoDesdeArchivo, tipoPermisoEscritura);                        
        crearValorPlantPermiso(plant, "aula", tipoUsuarioAdministrador, recursoConfiguracionAula, tipoPermisoEscritura);
        crearValorPlantPermiso(plant, "aula", tipoUsuarioAdministrador, recursoConfiguracionPermisosAula, tipoPermisoEscritura);
        
        // Students read everything except the opinion forum, where they write. The guest lists
        // below are identical to the student lists at both levels.
        crearValorPlantPermiso(plant, "aula", tipoUsuarioAlumno, recursoAlertas, tipoPermisoLectura);
        crearValorPlantPermiso(plant, "aula", tipoUsuarioAlumno, recursoCalendario, tipoPermisoLectura);
        crearValorPlantPermiso(plant, "aula", tipoUsuarioAlumno, recursoForoOpinion, tipoPermisoEscritura);
        crearValorPlantPermiso(plant, "aula", tipoUsuarioAlumno, recursoForoAsunto, tipoPermisoLectura);        
        crearValorPlantPermiso(plant, "aula", tipoUsuarioAlumno, recursoInformacion, tipoPermisoLectura);
        crearValorPlantPermiso(plant, "aula", tipoUsuarioAlumno, recursoInicio, tipoPermisoLectura);
        crearValorPlantPermiso(plant, "aula", tipoUsuarioAlumno, recursoMaterial, tipoPermisoLectura);
        crearValorPlantPermiso(plant, "aula", tipoUsuarioAlumno, recursoNoticias, tipoPermisoLectura);
        crearValorPlantPermiso(plant, "aula", tipoUsuarioAlumno, recursoContactos, tipoPermisoLectura);        
        crearValorPlantPermiso(plant, "aula", tipoUsuarioAlumno, recursoSeguimiento, tipoPermisoLectura);
        
        crearValorPlantPermiso(plant, "aula", tipoUsuarioInvitado, recursoAlertas, tipoPermisoLectura);
        crearValorPlantPermiso(plant, "aula", tipoUsuarioInvitado, recursoCalendario, tipoPermisoLectura);
        crearValorPlantPermiso(plant, "aula", tipoUsuarioInvitado, recursoForoOpinion, tipoPermisoEscritura);
        crearValorPlantPermiso(plant, "aula", tipoUsuarioInvitado, recursoForoAsunto, tipoPermisoLectura);        
        crearValorPlantPermiso(plant, "aula", tipoUsuarioInvitado, recursoInformacion, tipoPermisoLectura);
        crearValorPlantPermiso(plant, "aula", tipoUsuarioInvitado, recursoInicio, tipoPermisoLectura);
        crearValorPlantPermiso(plant, "aula", tipoUsuarioInvitado, recursoMaterial, tipoPermisoLectura);
        crearValorPlantPermiso(plant, "aula", tipoUsuarioInvitado, recursoNoticias, tipoPermisoLectura);
        crearValorPlantPermiso(plant, "aula", tipoUsuarioInvitado, recursoContactos, tipoPermisoLectura);        
        crearValorPlantPermiso(plant, "aula", tipoUsuarioInvitado, recursoSeguimiento, tipoPermisoLectura);

        
        // The responsable type gets the teacher's ten items plus user search, the student list,
        // loading students from a file, aula configuration and permission configuration, all
        // writable.
        crearValorPlantPermiso(plant, "aula", tipoUsuarioResponsable, recursoAlertas, tipoPermisoLectura);
        crearValorPlantPermiso(plant, "aula", tipoUsuarioResponsable, recursoCalendario, tipoPermisoEscritura);
        crearValorPlantPermiso(plant, "aula", tipoUsuarioResponsable, recursoForoOpinion, tipoPermisoEscritura);
        crearValorPlantPermiso(plant, "aula", tipoUsuarioResponsable, recursoForoAsunto, tipoPermisoEscritura);        
        crearValorPlantPermiso(plant, "aula", tipoUsuarioResponsable, recursoInformacion, tipoPermisoEscritura);
        crearValorPlantPermiso(plant, "aula", tipoUsuarioResponsable, recursoInicio, tipoPermisoLectura);
        crearValorPlantPermiso(plant, "aula", tipoUsuarioResponsable, recursoMaterial, tipoPermisoEscritura);
        crearValorPlantPermiso(plant, "aula", tipoUsuarioResponsable, recursoNoticias, tipoPermisoEscritura);
        crearValorPlantPermiso(plant, "aula", tipoUsuarioResponsable, recursoContactos, tipoPermisoEscritura);
        crearValorPlantPermiso(plant, "aula", tipoUsuarioResponsable, recursoBuscarUsuario, tipoPermisoEscritura);
        crearValorPlantPermiso(plant, "aula", tipoUsuarioResponsable, recursoListadoAlumnos, tipoPermisoEscritura);
        crearValorPlantPermiso(plant, "aula", tipoUsuarioResponsable, recursoCargaAlumnsoDesdeArchivo, tipoPermisoEscritura);                        
        crearValorPlantPermiso(plant, "aula", tipoUsuarioResponsable, recursoConfiguracionAula, tipoPermisoEscritura);
        crearValorPlantPermiso(plant, "aula", tipoUsuarioResponsable, recursoSeguimiento, tipoPermisoLectura);
        crearValorPlantPermiso(plant, "aula", tipoUsuarioResponsable, recursoConfiguracionPermisosAula, tipoPermisoEscritura);
        
        
        // Teachers and collaborators get the same ten aula items: read on alerts, home and
        // follow-up, write on the rest.
        crearValorPlantPermiso(plant, "aula", tipoUsuarioDocente, recursoAlertas, tipoPermisoLectura);
        crearValorPlantPermiso(plant, "aula", tipoUsuarioDocente, recursoCalendario, tipoPermisoEscritura);
        crearValorPlantPermiso(plant, "aula", tipoUsuarioDocente, recursoForoOpinion, tipoPermisoEscritura);
        crearValorPlantPermiso(plant, "aula", tipoUsuarioDocente, recursoForoAsunto, tipoPermisoEscritura);        
        crearValorPlantPermiso(plant, "aula", tipoUsuarioDocente, recursoInformacion, tipoPermisoEscritura);
        crearValorPlantPermiso(plant, "aula", tipoUsuarioDocente, recursoInicio, tipoPermisoLectura);
        crearValorPlantPermiso(plant, "aula", tipoUsuarioDocente, recursoMaterial, tipoPermisoEscritura);
        crearValorPlantPermiso(plant, "aula", tipoUsuarioDocente, recursoNoticias, tipoPermisoEscritura);
        crearValorPlantPermiso(plant, "aula", tipoUsuarioDocente, recursoContactos, tipoPermisoEscritura);
        crearValorPlantPermiso(plant, "aula", tipoUsuarioDocente, recursoSeguimiento, tipoPermisoLectura);        
        
        crearValorPlantPermiso(plant, "aula", tipoUsuarioColaborador, recursoAlertas, tipoPermisoLectura);
        crearValorPlantPermiso(plant, "aula", tipoUsuarioColaborador, recursoCalendario, tipoPermisoEscritura);
        crearValorPlantPermiso(plant, "aula", tipoUsuarioColaborador, recursoForoOpinion, tipoPermisoEscritura);
        crearValorPlantPermiso(plant, "aula", tipoUsuarioColaborador, recursoForoAsunto, tipoPermisoEscritura);        
        crearValorPlantPermiso(plant, "aula", tipoUsuarioColaborador, recursoInformacion, tipoPermisoEscritura);
        crearValorPlantPermiso(plant, "aula", tipoUsuarioColaborador, recursoInicio, tipoPermisoLectura);
        crearValorPlantPermiso(plant, "aula", tipoUsuarioColaborador, recursoMaterial, tipoPermisoEscritura);
        crearValorPlantPermiso(plant, "aula", tipoUsuarioColaborador, recursoNoticias, tipoPermisoEscritura);
        crearValorPlantPermiso(plant, "aula", tipoUsuarioColaborador, recursoContactos, tipoPermisoEscritura);
        crearValorPlantPermiso(plant, "aula", tipoUsuarioColaborador, recursoSeguimiento, tipoPermisoLectura);
          
        //Permisos para las comisiones
        crearValorPlantPermiso(plant, "comision", tipoUsuarioWebMaster, recursoAlertas, tipoPermisoEscritura);
        // The comision level repeats each type's aula list with the same permissions and adds the
        // board and activity resources. The web master writes board, activities,
        // receive-and-evaluate, create, evaluate and the tutor grade view, and no other type
        // receives the last five here.
        crearValorPlantPermiso(plant, "comision", tipoUsuarioWebMaster, recursoChat, tipoPermisoEscritura);
        crearValorPlantPermiso(plant, "comision", tipoUsuarioWebMaster, recursoInicio, tipoPermisoEscritura);
        crearValorPlantPermiso(plant, "comision", tipoUsuarioWebMaster, recursoCalendario, tipoPermisoEscritura);
        crearValorPlantPermiso(plant, "comision", tipoUsuarioWebMaster, recursoFaq, tipoPermisoEscritura);
        crearValorPlantPermiso(plant, "comision", tipoUsuarioWebMaster, recursoInformacion, tipoPermisoEscritura);
        crearValorPlantPermiso(plant, "comision", tipoUsuarioWebMaster, recursoNoticias, tipoPermisoEscritura);
        crearValorPlantPermiso(plant, "comision", tipoUsuarioWebMaster, recursoContactos, tipoPermisoEscritura);        
        crearValorPlantPermiso(plant, "comision", tipoUsuarioWebMaster, recursoSolicitudAula, tipoPermisoEscritura);
        crearValorPlantPermiso(plant, "comision", tipoUsuarioWebMaster, recursoEstadisticas, tipoPermisoEscritura);
        crearValorPlantPermiso(plant, "comision", tipoUsuarioWebMaster, recursoEstadisticasAcceso, tipoPermisoEscritura); 
        crearValorPlantPermiso(plant, "comision", tipoUsuarioWebMaster, recursoSeguimiento, tipoPermisoEscritura);
        crearValorPlantPermiso(plant, "comision", tipoUsuarioWebMaster, recursoMaterial, tipoPermisoEscritura);
        crearValorPlantPermiso(plant, "comision", tipoUsuarioWebMaster, recursoForoOpinion, tipoPermisoEscritura);
        crearValorPlantPermiso(plant, "comision", tipoUsuarioWebMaster, recursoForoAsunto, tipoPermisoEscritura);
        
        crearValorPlantPermiso(plant, "comision", tipoUsuarioWebMaster, recursoSecretaria, tipoPermisoEscritura);
        crearValorPlantPermiso(plant, "comision", tipoUsuarioWebMaster, recursoAdministracion, tipoPermisoEscritura);            
        crearValorPlantPermiso(plant, "comision", tipoUsuarioWebMaster, recursoListadoAlumnos, tipoPermisoEscritura);
        crearValorPlantPermiso(plant, "comision", tipoUsuarioWebMaster, recursoCargaAlumnsoDesdeArchivo, tipoPermisoEscritura);                        
        crearValorPlantPermiso(plant, "comision", tipoUsuarioWebMaster, recursoConfiguracionAula, tipoPermisoEscritura);
        crearValorPlantPermiso(plant, "comision", tipoUsuarioWebMaster, recursoAsignarMiembrosEquipoDocente, tipoPermisoEscritura);
        crearValorPlantPermiso(plant, "comision", tipoUsuarioWebMaster, recursoAsignarAlumnosComisiones, tipoPermisoEscritura);
        crearValorPlantPermiso(plant, "comision", tipoUsuarioWebMaster, recursoAgregarQuitarTipoUsuario, tipoPermisoEscritura);
        
        
        crearValorPlantPermiso(plant, "comision", tipoUsuarioWebMaster, recursoPizarron, tipoPermisoEscritura);
        crearValorPlantPermiso(plant, "comision", tipoUsuarioWebMaster, recursoActividades, tipoPermisoEscritura);
        crearValorPlantPermiso(plant, "comision", tipoUsuarioWebMaster, recursoRecibirYEvaluarActividades, tipoPermisoEscritura);
        crearValorPlantPermiso(plant, "comision", tipoUsuarioWebMaster, recursoCrearActividades, tipoPermisoEscritura);
        crearValorPlantPermiso(plant, "comision", tipoUsuarioWebMaster, recursoEvaluarActividades, tipoPermisoEscritura);
        crearValorPlantPermiso(plant, "comision", tipoUsuarioWebMaster, recursoCalificacionesVistaTutor, tipoPermisoEscritura);
        
        crearValorPlantPermiso(plant, "comision", tipoUsuarioWebMaster, recursoConfiguracionPermisosAula, tipoPermisoEscritura);
         
        // Collaborators and responsables also read the board in commissions; teachers, students
        // and guests get no board item.
        crearValorPlantPermiso(plant, "comision", tipoUsuarioColaborador, recursoAlertas, tipoPermisoLectura);
        crearValorPlantPermiso(plant, "comision", tipoUsuarioColaborador, recursoCalendario, tipoPermisoEscritura);
        crearValorPlantPermiso(plant, "comision", tipoUsuarioColaborador, recursoForoOpinion, tipoPermisoEscritura);
        crearValorPlantPermiso(plant, "comision", tipoUsuarioColaborador, recursoForoAsunto, tipoPermisoEscritura);
        
        crearValorPlantPermiso(plant, "comision", tipoUsuarioColaborador, recursoInformacion, tipoPermisoEscritura);
        crearValorPlantPermiso(plant, "comision", tipoUsuarioColaborador, recursoInicio, tipoPermisoLectura);
        crearValorPlantPermiso(plant, "comision", tipoUsuarioColaborador, recursoMaterial, tipoPermisoEscritura);
        crearValorPlantPermiso(plant, "comision", tipoUsuarioColaborador, recursoNoticias, tipoPermisoEscritura);
        crearValorPlantPermiso(plant, "comision", tipoUsuarioColaborador, recursoPizarron, tipoPermisoLectura);
        crearValorPlantPermiso(plant, "comision", tipoUsuarioColaborador, recursoContactos, tipoPermisoEscritura);
        crearValorPlantPermiso(plant, "comision", tipoUsuarioColaborador, recursoSeguimiento, tipoPermisoLectura);               
        
        crearValorPlantPermiso(plant, "comision", tipoUsuarioAdministrador, recursoAlertas, tipoPermisoLectura);
        crearValorPlantPermiso(plant, "comision", tipoUsuarioAdministrador, recursoCalendario, tipoPermisoEscritura);
        crearValorPlantPermiso(plant, "comision", tipoUsuarioAdministrador, recursoForoOpinion, tipoPermisoLectura);
        crearValorPlantPermiso(plant, "comision", tipoUsuarioAdministrador, recursoForoAsunto, tipoPermisoLectura);        
        crearValorPlantPermiso(plant, "comision", tipoUsuarioAdministrador, recursoInformacion, tipoPermisoEscritura);
        crearValorPlantPermiso(plant, "comision", tipoUsuarioAdministrador, recursoInicio, tipoPermisoLectura);
        crearValorPlantPermiso(plant, "comision", tipoUsuarioAdministrador, recursoMaterial, tipoPermisoEscritura);
        crearValorPlantPermiso(plant, "comision", tipoUsuarioAdministrador, recursoNoticias, tipoPermisoEscritura);
        crearValorPlantPermiso(plant, "comision", tipoUsuarioAdministrador, recursoContactos, tipoPermisoEscritura);
        crearValorPlantPermiso(plant, "comision", tipoUsuarioAdministrador, recursoBuscarUsuario, tipoPermisoEscritura);
        crearValorPlantPermiso(plant, "comision", tipoUsuarioAdministrador, recursoListadoAlumnos, tipoPermisoEscritura);
        crearValorPlantPermiso(plant, "comision", tipoUsuarioAdministrador, recursoCargaAlumnsoDesdeArchivo, tipoPermisoEscritura);                        
        crearValorPlantPermiso(plant, "comision", tipoUsuarioAdministrador, recursoConfiguracionAula, tipoPermisoEscritura);
        crearValorPlantPermiso(plant, "comision", tipoUsuarioAdministrador, recursoSeguimiento, tipoPermisoLectura);
        crearValorPlantPermiso(plant, "comision", tipoUsuarioAdministrador, recursoAdministracion, tipoPermisoEscritura);
        crearValorPlantPermiso(plant, "comision", tipoUsuarioAdministrador, recursoConfiguracionPermisosAula, tipoPermisoEscritura);
        
        
        
        crearValorPlantPermiso(plant, "comision", tipoUsuarioResponsable, recursoAlertas, tipoPermisoLectura);
        crearValorPlantPermiso(plant, "comision", tipoUsuarioResponsable, recursoCalendario, tipoPermisoEscritura);
        crearValorPlantPermiso(plant, "comision", tipoUsuarioResponsable, recursoForoOpinion, tipoPermisoEscritura);
        crearValorPlantPermiso(plant, "comision", tipoUsuarioResponsable, recursoForoAsunto, tipoPermisoEscritura);        
        crearValorPlantPermiso(plant, "comision", tipoUsuarioResponsable, recursoInformacion, tipoPermisoEscritura);
        crearValorPlantPermiso(plant, "comision", tipoUsuarioResponsable, recursoInicio, tipoPermisoLectura);
        crearValorPlantPermiso(plant, "comision", tipoUsuarioResponsable, recursoMaterial, tipoPermisoEscritura);
        crearValorPlantPermiso(plant, "comision", tipoUsuarioResponsable, recursoNoticias, tipoPermisoEscritura);
        crearValorPlantPermiso(plant, "comision", tipoUsuarioResponsable, recursoPizarron, tipoPermisoLectura);
        crearValorPlantPermiso(plant, "comision", tipoUsuarioResponsable, recursoContactos, tipoPermisoEscritura);
        crearValorPlantPermiso(plant, "comision", tipoUsuarioResponsable, recursoBuscarUsuario, tipoPermisoEscritura);
        crearValorPlantPermiso(plant, "comision", tipoUsuarioResponsable, recursoListadoAlumnos, tipoPermisoEscritura);
        crearValorPlantPermiso(plant, "comision", tipoUsuarioResponsable, recursoCargaAlumnsoDesdeArchivo, tipoPermisoEscritura);                        
        crearValorPlantPermiso(plant, "comision", tipoUsuarioResponsable, recursoConfiguracionAula, tipoPermisoEscritura);
        crearValorPlantPermiso(plant, "comision", tipoUsuarioResponsable, recursoSeguimiento, tipoPermisoLectura);               
        crearValorPlantPermiso(plant, "comision", tipoUsuarioResponsable, recursoConfiguracionPermisosAula, tipoPermisoEscritura);
        
        crearValorPlantPermiso(plant, "comision", tipoUsuarioAlumno, recursoAlertas, tipoPermisoLectura);
        crearValorPlantPermiso(plant, "comision", tipoUsuarioAlumno, recursoCalendario, tipoPermisoLectura);
        crearValorPlantPermiso(plant, "comision", tipoUsuarioAlumno, recursoForoOpinion, tipoPermisoEscritura);
        crearValorPlantPermiso(plant, "comision", tipoUsuarioAlumno, recursoForoAsunto, tipoPermisoLectura);        
        crearValorPlantPermiso(plant, "comision", tipoUsuarioAlumno, recursoInformacion, tipoPermisoLectura);
        crearValorPlantPermiso(plant, "comision", tipoUsuarioAlumno, recursoInicio, tipoPermisoLectura);
        crearValorPlantPermiso(plant, "comision", tipoUsuarioAlumno, recursoMaterial, tipoPermisoLectura);
        crearValorPlantPermiso(plant, "comision", tipoUsuarioAlumno, recursoNoticias, tipoPermisoLectura);
        crearValorPlantPermiso(plant, "comision", tipoUsuarioAlumno, recursoContactos, tipoPermisoLectura);        
        crearValorPlantPermiso(plant, "comision", tipoUsuarioAlumno, recursoSeguimiento, tipoPermisoLectura);
        
        
        crearValorPlantPermiso(plant, "comision", tipoUsuarioDocente, recursoAlertas, tipoPermisoLectura);
        crearValorPlantPermiso(plant, "comision", tipoUsuarioDocente, recursoCalendario, tipoPermisoEscritura);
        crearValorPlantPermiso(plant, "comision", tipoUsuarioDocente, recursoForoOpinion, tipoPermisoEscritura);
        crearValorPlantPermiso(plant, "comision", tipoUsuarioDocente, recursoForoAsunto, tipoPermisoEscritura);        
        crearValorPlantPermiso(plant, "comision", tipoUsuarioDocente, recursoInformacion, tipoPermisoEscritura);
        crearValorPlantPermiso(plant, "comision", tipoUsuarioDocente, recursoInicio, tipoPermisoLectura);
        crearValorPlantPermiso(plant, "comision", tipoUsuarioDocente, recursoMaterial, tipoPermisoEscritura);
        crearValorPlantPermiso(plant, "comision", tipoUsuarioDocente, recursoNoticias, tipoPermisoEscritura);
        crearValorPlantPermiso(plant, "comision", tipoUsuarioDocente, recursoContactos, tipoPermisoEscritura);        
        crearValorPlantPermiso(plant, "comision", tipoUsuarioDocente, recursoSeguimiento, tipoPermisoLectura);
        
        
        crearValorPlantPermiso(plant, "comision", tipoUsuarioInvitado, recursoAlertas, tipoPermisoLectura);
        crearValorPlantPermiso(plant, "comision", tipoUsuarioInvitado, recursoCalendario, tipoPermisoLectura);
        crearValorPlantPermiso(plant, "comision", tipoUsuarioInvitado, recursoForoOpinion, tipoPermisoEscritura);
        crearValorPlantPermiso(plant, "comision", tipoUsuarioInvitado, recursoForoAsunto, tipoPermisoLectura);        
        crearValorPlantPermiso(plant, "comision", tipoUsuarioInvitado, recursoInformacion, tipoPermisoLectura);
        crearValorPlantPermiso(plant, "comision", tipoUsuarioInvitado, recursoInicio, tipoPermisoLectura);
        crearValorPlantPermiso(plant, "comision", tipoUsuarioInvitado, recursoMaterial, tipoPermisoLectura);
        crearValorPlantPermiso(plant, "comision", tipoUsuarioInvitado, recursoNoticias, tipoPermisoLectura);
        crearValorPlantPermiso(plant, "comision", tipoUsuarioInvitado, recursoContactos, tipoPermisoLectura);        
        crearValorPlantPermiso(plant, "comision", tipoUsuarioInvitado, recursoSeguimiento, tipoPermisoLectura);
                    
        // The template holds 95 aula items and 103 comision items. The grupo items are added later
        // by cargarItemsGrupoPlantillaAula, which finds this template by its name, so the two
        // names must stay equal. Nothing here commits: the template and its items are only
        // registered in the current session.
        return plant;
	}
}
