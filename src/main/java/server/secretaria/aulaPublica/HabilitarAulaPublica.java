/*
 * A standalone job run through main. It opens one persistence transaction and one JDBC connection
 * and creates a public user. It then grants that user type read access to seven content resources
 * in the campus, and in each organization where the user is not yet a participant. All state is in
 * static fields shared by these methods, so the lookups that fill the recurso, tipoPermiso and
 * tipoUsuario fields must run before any permission is created. Everything is committed once at
 * the end, and any exception leads to rollback.
 */
package server.secretaria.aulaPublica;

import comun.ImprimirReportes;
import comun.constantes.RECURSOS;
import comun.constantes.TIPO_AULAS;
import comun.constantes.TIPO_PERMISOS;
import comun.constantes.TIPO_USUARIOS;

import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.Iterator;
import java.util.Vector;

import persistencia.Persistencia;
import persistencia.dominio.Aula;
import persistencia.dominio.Ciudad;
import persistencia.dominio.Organizacion;
import persistencia.dominio.Participante;
import persistencia.dominio.PermisoAcceso;
import persistencia.dominio.Persona;
import persistencia.dominio.Recurso;
import persistencia.dominio.TipoPermiso;
import persistencia.dominio.TipoUsuario;

import server.Singleton;
import server.aula.ControlAula;
import server.general.Util;

import utils.Utils;

public abstract class HabilitarAulaPublica {

    /**
     * Set by initPersistencia and used by every other method; it stays null until then.
     */
    protected static Persistencia persistencia = null;
    protected static Connection conexionSQL = null;
    /**
     * Filled by cargarPersonaParaUsuarioPublico. main declares a local persona of its own, which
     * hides this field there.
     */
    protected static Persona persona = null;
    protected static TipoUsuario tipoUsuarioPublico = null;

    /**
     * Filled by levantarRecursos. A permission created before that lookup would get a null
     * resource.
     */
    protected static Recurso recursoInicio = null;
    protected static Recurso recursoNoticias = null;
    protected static Recurso recursoFaq = null;
    protected static Recurso recursoMateriales = null;
    protected static Recurso recursoBibliografia = null;
    protected static Recurso recursoSoftware = null;
    protected static Recurso recursoEnlaces = null;

    protected static TipoPermiso tipoPermisoNinguno = null;
    protected static TipoPermiso tipoPermisoLectura = null;
    protected static TipoPermiso tipoPermisoEscritura = null;

    /**
     * Failures while loading the driver or connecting are only reported through ImprimirReporte.
     * The method therefore returns normally even when conexionSQL is still null. The transaction
     * opened here and the connection are both ended together by commit or rollback.
     */
    public static void initPersistencia() {
        persistencia = new Persistencia();
        persistencia.crearTransaccion();
        try {
            // Instantiating the class named by Singleton.driver makes the driver known to
            // DriverManager for the getConnection call below. The instance itself is never used.
            Driver driver = (Driver)Class.forName(Singleton.driver).newInstance();
        } catch (Exception e) {
            ImprimirReportes.ImprimirReporte(e);
        }
        conexionSQL = null;
        try {
            conexionSQL = DriverManager.getConnection(Singleton.url, Singleton.userName, Singleton.password);
        } catch (Exception e) {
            ImprimirReportes.ImprimirReporte(e);
        }
    }

    /**
     * Commits the transaction first and closes the connection second. If either step throws, the
     * transaction is rolled back, the connection is closed, and false is returned.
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
     * Rolls back and then closes the connection. Any failure is printed and reported as false.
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
     * Builds the public user's Persona with placeholder data, a fixed id and a password passed
     * through Util.encrypt, then makes it persistent. The Ciudad is looked up by a fixed id and
     * attached after hacerPersistente, on the already persistent object.
     */
    private static void cargarPersonaParaUsuarioPublico() throws Exception {
        persona = new Persona();
        persona.setAlturaCalle("S/N");
        persona.setApellido("PUBLICO");
        persona.setCalle("S/D");
        persona.setEmail("publico@aula.example");
        persona.setFechaCambioClave(Utils.hoySqlDate());
        persona.setFechaIngreso(Utils.hoySqlDate());
        persona.setFechaNacimiento(Utils.hoySqlDate());

        persona.setLogin("uspublic");

        persona.setNacionalidad("S/D");
        persona.setNombre("USUARIO");
        // main later reloads this person with the filter id==-13, so the two values must stay
        // equal.
        persona.setId(new Long(-13));
        persona.setNumeroCelular("S/D");
        persona.setNumeroDoc("us.pub.lic");
        persona.setPassword(Util.encrypt("PASSWORD_PLACEHOLDER"));
        persona.setSexo("S/D");
        persona.setTelefono("S/D");
        persona.setTipoDoc("S/D");

        persistencia.hacerPersistente(persona);
       
       
		Ciudad ciudad = (Ciudad) persistencia.getObjectoPorId("persistencia.dominio.Ciudad", Long.valueOf("1157"));
		persona.setCiudad(ciudad);

    }

    /**
     * Makes a new PermisoAcceso persistent and then fills in its four references. No existing
     * permission is looked up first, so every call adds a new row.
     */
    private static void crearPermiso(Aula aula, Recurso recurso, TipoPermiso tipoPermiso, TipoUsuario tipoUsuario) {
        PermisoAcceso permisoAcceso = new PermisoAcceso();
        persistencia.hacerPersistente(permisoAcceso);
        permisoAcceso.setRecurso(recurso);
        permisoAcceso.setTipoPermiso(tipoPermiso);
        permisoAcceso.setAula(aula);
        permisoAcceso.setTipoUsuario(tipoUsuario);

    }

    /**
     * Each lookup takes the first TipoPermiso whose descripcion matches the constant; the filter
     * has a trailing space after the closing quote. With no match, elementAt(0) throws
     * ArrayIndexOutOfBoundsException, and main rolls back.
     */
    private static void levantarTiposPermisos() throws Exception {
        tipoPermisoNinguno = (TipoPermiso)persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.TipoPermiso",
                new StringBuffer("descripcion==\"").append(TIPO_PERMISOS.NINGUNO).append("\" ").toString()).elementAt(0);
        tipoPermisoLectura = (TipoPermiso)persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.TipoPermiso",
                new StringBuffer("descripcion==\"").append(TIPO_PERMISOS.LECTURA).append("\" ").toString()).elementAt(0);
        tipoPermisoEscritura = (TipoPermiso)persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.TipoPermiso",
                new StringBuffer("descripcion==\"").append(TIPO_PERMISOS.ESCRITURA).append("\" ").toString())
                .elementAt(0);
    }

    /**
     * Same first-match rule as levantarTiposPermisos, applied to the USUARIO_PUBLICO user type;
     * tipoUsuarioPublico ends up on every permission and participant main creates.
     */
    private static void levantarTiposUsuario() throws Exception {
        tipoUsuarioPublico = (TipoUsuario)persistencia.getObjectosPorClaseYFiltro(
                "persistencia.dominio.TipoUsuario", new StringBuffer("nombre==\"")
                        .append(TIPO_USUARIOS.USUARIO_PUBLICO).append("\" ").toString()).elementAt(0);
    }

    /**
     * Loads seven resources by nombre, one query each. cargarPermisosUsuarioPublico uses all
     * seven, and any missing one throws and aborts main.
     */
    private static void levantarRecursos() throws Exception {
        recursoInicio = (Recurso)persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Recurso",
                new StringBuffer("nombre==\"").append(RECURSOS.INICIO).append("\" ").toString()).elementAt(0);
        recursoMateriales = (Recurso)persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Recurso",
                new StringBuffer("nombre==\"").append(RECURSOS.MATERIALES).append("\" ").toString()).elementAt(0);
        recursoBibliografia = (Recurso)persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Recurso",
                new StringBuffer("nombre==\"").append(RECURSOS.BIBLIOGRAFIA).append("\" ").toString()).elementAt(0);
        recursoEnlaces = (Recurso)persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Recurso",
                new StringBuffer("nombre==\"").append(RECURSOS.ENLACES).append("\" ").toString()).elementAt(0);
        recursoSoftware = (Recurso)persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Recurso",
                new StringBuffer("nombre==\"").append(RECURSOS.SOFTWARE).append("\" ").toString()).elementAt(0);
        recursoNoticias = (Recurso)persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Recurso",
                new StringBuffer("nombre==\"").append(RECURSOS.NOTICIAS).append("\" ").toString()).elementAt(0);

        recursoFaq = (Recurso)persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Recurso",
                new StringBuffer("nombre==\"").append(RECURSOS.FAQ).append("\" ").toString()).elementAt(0);

    }

    /**
     * Grants tipoPermisoLectura to the public user type on all seven resources, which adds seven
     * PermisoAcceso rows for the given aula on every call.
     */
    private static void cargarPermisosUsuarioPublico(Aula aula) {

        crearPermiso(aula, recursoInicio, tipoPermisoLectura, tipoUsuarioPublico);
        crearPermiso(aula, recursoMateriales, tipoPermisoLectura, tipoUsuarioPublico);
        crearPermiso(aula, recursoBibliografia, tipoPermisoLectura, tipoUsuarioPublico);
        crearPermiso(aula, recursoEnlaces, tipoPermisoLectura, tipoUsuarioPublico);
        crearPermiso(aula, recursoSoftware, tipoPermisoLectura, tipoUsuarioPublico);
        crearPermiso(aula, recursoNoticias, tipoPermisoLectura, tipoUsuarioPublico);
        crearPermiso(aula, recursoFaq, tipoPermisoLectura, tipoUsuarioPublico);

    }

    public static void main(String[] args) {

        try {
            // The order matters: persistencia must exist before the lookups, and the lookups must
            // fill the static fields before any permission is created.
            initPersistencia();
            levantarRecursos();
            levantarTiposPermisos();
            levantarTiposUsuario();

            cargarPersonaParaUsuarioPublico();

            // The campus is found by organization name, and its permissions are created without
            // any check, unlike the organizations in the loop below.
            Aula campus = (Aula)persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Organizacion",
                    new StringBuffer("nombre==\"").append(TIPO_AULAS.CAMPUS).append("\"").toString()).elementAt(0);
            cargarPermisosUsuarioPublico(campus);

            // Reloads the person created above by its fixed id. This local variable hides the
            // static persona field for the rest of main.
            Persona persona = (Persona)persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Persona",
                    "id==-13").elementAt(0);

            Participante participantePublico = new Participante();
            participantePublico.setFechaAlta(Utils.hoySqlDate());
            participantePublico.setFechaAlta(Utils.hoySqlDate());
            participantePublico.setAula(campus);
            participantePublico.setPersona(persona);
            participantePublico.setTipoUsuario(tipoUsuarioPublico);

            persistencia.hacerPersistente(participantePublico);

            ControlAula controlAula = new ControlAula(persistencia);
            // For each Organizacion returned for an empty filter, asks ControlAula for
            // participants of the public person there. A participant and the seven read
            // permissions are added only when that list comes back empty.
            Vector orgacs = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Organizacion", "");
            Iterator iterator = orgacs.iterator();
            while (iterator.hasNext()) {

                Organizacion organizacion = (Organizacion)iterator.next();
                Vector participantesOrganizacion = controlAula.getParticipantes(organizacion.getId(), persona.getId());

                if (participantesOrganizacion.isEmpty()) {

                    Participante participantePublicoPostGrado = new Participante();
                    participantePublicoPostGrado.setFechaAlta(Utils.hoySqlDate());
                    participantePublicoPostGrado.setFechaAlta(Utils.hoySqlDate());
                    participantePublicoPostGrado.setAula(organizacion);
                    participantePublicoPostGrado.setPersona(persona);
                    participantePublicoPostGrado.setTipoUsuario(tipoUsuarioPublico);

                    persistencia.hacerPersistente(participantePublicoPostGrado);
                    cargarPermisosUsuarioPublico(organizacion);

                }

            }

            // Runs once, after all inserts. An exception anywhere earlier goes to the catch block,
            // which rolls the whole transaction back instead.
            commit();

        } catch (Exception ee) {
            rollback();
            ee.printStackTrace();
        }
    }

}
