package persistencia.dominio;
import comun.constantes.RECURSOS;
import comun.constantes.TIPOS_CALIFICACION;
import comun.constantes.TIPO_PERMISOS;
import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.Properties;

import javax.jdo.JDOHelper;
import javax.jdo.PersistenceManager;
import javax.jdo.PersistenceManagerFactory;
import javax.jdo.Transaction;
import javax.swing.JTextPane;

import persistencia.OidGenerator;
import persistencia.Persistencia;
import server.Singleton;

import utils.IniFile;
import utils.ObtenerValorVariableEntorno;

/*
 * Startup and seeding routines: loading calificación types and values,
 * adding statistics permissions, and the main entry point that sets up
 * the persistence manager.
 */
public class Test {

	public static PersistenceManager pm = null;
	static TipoPermiso tipoPermisoLectura = null;

	public Test() {
	    try {
	      jbInit();
	    }
	    catch(Exception e) {
	      e.printStackTrace();
	    }
	}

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

	private JTextPane jTextPane1 = new JTextPane();
    public static void main(String[] args) {
        Properties props = new Properties();
        String str1 = new String("aaaa");
        Integer varInt = null;
        String nombreFileProperties = ObtenerValorVariableEntorno.getValorVariabkle("HOME_SIAT") + "/configuracion/siatReloaded.ini";
        IniFile iniFile = new IniFile();
        iniFile.setNameFile(nombreFileProperties);
        String pmfClass = iniFile.getParametro("pmfClass").trim();
        String driver = iniFile.getParametro("driver").trim();
        String url = iniFile.getParametro("url").trim();
        String userName = iniFile.getParametro("userName").trim();
        String password = iniFile.getParametro("password").trim();
        String autoCreateTable = iniFile.getParametro("autoCreateTable").trim();
        props.setProperty("javax.jdo.PersistenceManagerFactoryClass", pmfClass);
        props.setProperty("javax.jdo.option.ConnectionDriverName", driver);
        props.setProperty("javax.jdo.option.ConnectionURL", url);
        props.setProperty("javax.jdo.option.ConnectionUserName", userName);
        props.setProperty("javax.jdo.option.ConnectionPassword", password);
        props.setProperty("com.triactive.jdo.autoCreateTables", autoCreateTable);
        PersistenceManagerFactory pmf =
            JDOHelper.getPersistenceManagerFactory(props);
        OidGenerator.init(pmf);
        pm = pmf.getPersistenceManager();
        Transaction tx = pm.currentTransaction();
        try {
            tx.begin();
            cargarBaseDatos();
            tx.commit();
            Driver sqlDriver = null;
            try {
    	    	sqlDriver = (Driver) Class.forName(Singleton.driver).newInstance();
    		}
    		catch (Exception e) {
    			e.printStackTrace();
    		}
    	    Connection conexionSQL=null;
    		conexionSQL=null;
    		try {
    			conexionSQL = DriverManager.getConnection(Singleton.url, Singleton.userName, Singleton.password);
    			Statement stmt = conexionSQL.createStatement();
  			stmt.execute("d:/sqLAgregaClavesUnicas.sql");
    			stmt.close();
				conexionSQL.commit();
    			conexionSQL.close();
            }
    		catch (Exception e) {
    			e.printStackTrace();
    		}
        } catch (Exception ex) {
            ex.printStackTrace();
            if (tx.isActive()) { tx.rollback(); }
        } finally {
            if (tx.isActive()) { tx.rollback(); }
            pm.close();
        }
    }

	private void jbInit() throws Exception {
	    jTextPane1.setText("jTextPane1");
	}

}
