/*
 * Helper gives a page request two database handles, a Persistencia transaction and a separate JDBC
 * Connection built from the Singleton url, user and password. The constructors and
 * beginTransaccion open both handles and set their isolation levels. Page-bound setups also record
 * the page's person id, in persistencia and as the session variable @id_persona on the connection.
 * Callers work through persistencia or getConexionSQL and finish with commit or rollback, which
 * end the transaction and close the connection. obtenerPermisoRecurso looks up a permission for
 * the page's classroom.
 */
package helpers;

import cliente.pagina.Pagina;
import cliente.pagina.PaginaComision;
import cliente.pagina.PaginaGrupo;

import comun.ImprimirReportes;
import comun.constantes.TIPO_PERMISOS;

import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Vector;

import persistencia.Persistencia;
import persistencia.dominio.PermisoAcceso;

import server.Singleton;

public class Helper{

    public Persistencia persistencia;
    protected Pagina pagina;
    private Connection conexionSQL = null;

    public Helper(Pagina pagina,Persistencia persistencia){
        this.pagina=pagina;
        this.persistencia=persistencia;
    }
    
    public Helper(Pagina pagina){
        try {
            this.pagina=pagina;
            this.persistencia = new Persistencia();
            this.persistencia.setAislamiento(Connection.TRANSACTION_READ_COMMITTED);
            persistencia.crearTransaccion();
            persistencia.setIdPersona(pagina.getIdPersona());
            conexionSQL = null;
            try {
                conexionSQL = DriverManager.getConnection(Singleton.url, Singleton.userName,Singleton.password);
                conexionSQL.setTransactionIsolation(Connection.TRANSACTION_READ_COMMITTED);
            } catch (Exception ex) { ImprimirReportes.ImprimirReporte(ex);   }
            Statement comando = conexionSQL.createStatement();
            // The person id is concatenated as written into a session variable on this connection
            // only, so the value is lost once the connection closes.
            comando.execute("set @id_persona="+pagina.getIdPersona()+";");
            try{
                // Reading the variable back is only a check: a failure is printed and construction
                // goes on.
                comando.executeQuery("select @id_persona");
            }catch(Exception ex){
                ex.printStackTrace();
            }
            Driver driver = (Driver)Class.forName(Singleton.driver).newInstance();
        } catch (Exception e) {
            ImprimirReportes.ImprimirReporte(e);
        }
    }
    
    public Helper() {
        persistencia = new Persistencia();
        persistencia.setAislamiento(Connection.TRANSACTION_READ_COMMITTED);
        persistencia.crearTransaccion();
        // pagina is never assigned in this constructor, so no person id is set, here or as
        // @id_persona on the connection below.
        try {
            Driver driver = (Driver)Class.forName(Singleton.driver).newInstance();
            
        } catch (Exception e) {
            ImprimirReportes.ImprimirReporte(e);
        }
        conexionSQL = null;
        try {
            conexionSQL = DriverManager.getConnection(Singleton.url, Singleton.userName,Singleton.password);
            conexionSQL.setTransactionIsolation(Connection.TRANSACTION_READ_COMMITTED);
            Statement comando = conexionSQL.createStatement();
            try{
                comando.executeQuery("select @id_persona");
            }catch(Exception ex){
                ex.printStackTrace();
            }
        } catch (Exception ex) {ImprimirReportes.ImprimirReporte(ex);   }
        
    }
    
    public Helper(Pagina pagina,int aislamiento) {
        this.pagina=pagina;
        persistencia = new Persistencia();
        persistencia.setAislamiento(aislamiento);
        persistencia.crearTransaccion();
        persistencia.setIdPersona(pagina.getIdPersona());
        
        try {
            Driver driver = (Driver)Class.forName(Singleton.driver).newInstance();
        } catch (Exception e) {e.printStackTrace();
            ImprimirReportes.ImprimirReporte(e);
        }
        conexionSQL = null;
        try {
            conexionSQL = DriverManager.getConnection(Singleton.url, Singleton.userName,Singleton.password);
            conexionSQL.setTransactionIsolation(Connection.TRANSACTION_READ_UNCOMMITTED);
        } catch (Exception ex) {ex.printStackTrace();;ImprimirReportes.ImprimirReporte(ex);   }
    }
    
    /**
     * Replaces persistencia and conexionSQL with fresh ones without closing the previous
     * connection, so commit or rollback should run first. Returns true only when the connection
     * opens and both statements succeed.
     */
    public boolean beginTransaccion(){
        persistencia = new Persistencia();
        persistencia.setAislamiento(Connection.TRANSACTION_READ_COMMITTED);
        persistencia.crearTransaccion();
        // This line is outside any try, so with a null pagina (the no-argument constructor) the
        // NullPointerException reaches the caller.
        persistencia.setIdPersona(pagina.getIdPersona());
        try {
            Driver driver = (Driver)Class.forName(Singleton.driver).newInstance();
            
        } catch (Exception e) {
            ImprimirReportes.ImprimirReporte(e);
        }
        conexionSQL = null;
        
        try {
            conexionSQL = DriverManager.getConnection(Singleton.url, Singleton.userName,Singleton.password);
            conexionSQL.setTransactionIsolation(Connection.TRANSACTION_READ_COMMITTED);
            Statement comando = conexionSQL.createStatement();
            comando.execute("set @id_persona="+pagina.getIdPersona()+";");
            try{
                comando.executeQuery("select @id_persona");
            }catch(Exception ex){
                ex.printStackTrace();
                return false;
            }
            return true;
        } catch (Exception ex) {ImprimirReportes.ImprimirReporte(ex); return false;  }
    }
    
    
    /**
     * On success the connection is closed and true is returned. Any exception, including one from
     * close, triggers a rollback and a second close attempt, and the method returns false.
     */
    public boolean commit(){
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
     * Unlike commit, any failure here only prints the exception and returns false, with no further
     * close attempt.
     */
    public boolean rollback(){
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
     * Null when opening the connection failed, or in the constructor with a Pagina alone when the
     * exception came before the assignment.
     */
    public Connection getConexionSQL() {
        return conexionSQL;            
    }
    
    /**
     * Devuelve la descripcion del permiso que tiene el tipo de usuario sobre el recurso
     * en el aula de la pagina, o NINGUNO si no hay permiso cargado.
     */
    public String obtenerPermisoRecurso(String recurso,String tipoUsuario,Boolean intercomision) {
        
        try {
            Long idAula= null;
            // Picks the id to filter on. A group page uses the classroom id only when
            // intercomision is true; with null or false it uses the commission id. A commission
            // page uses the commission id, and any other page uses the classroom id.
            if(pagina instanceof PaginaGrupo){
                if(intercomision!=null && intercomision)
                    idAula=pagina.getIdAula();
                else
                    idAula=pagina.getIdComision();
            } else if(pagina instanceof PaginaComision)
                idAula=pagina.getIdComision();
            else
                idAula=pagina.getIdAula();            
            
            // Both names are placed inside double-quoted literals in the filter, so a value such
            // as a"b returns NINGUNO before any query runs.
            if (!esLiteralValido(tipoUsuario) || !esLiteralValido(recurso))
                return TIPO_PERMISOS.NINGUNO;
                
            Vector resultado= persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.PermisoAcceso", "aula.id == "+idAula+" && tipoUsuario.nombre == \""+tipoUsuario+"\" && recurso.nombre == \""+recurso+"\"");
            
            // When several permissions match, only the first element returned is read.
            if (!resultado.isEmpty())
                return ((PermisoAcceso)resultado.elementAt(0)).getTipoPermiso().getDescripcion();
            return TIPO_PERMISOS.NINGUNO;
        } catch (Exception ex) {
            ex.printStackTrace();
            return TIPO_PERMISOS.NINGUNO;
        }
        
        
    }

    /**
     * Accepts null and any string without a double quote or backslash.
     */
    private static boolean esLiteralValido(String valor) {
        return valor == null || (valor.indexOf('"') < 0 && valor.indexOf('\\') < 0);
    }

    /**
     * These setters change only persistencia; the isolation level of conexionSQL stays as its
     * constructor set it.
     */
    public void setAislamiento(int aislamiento) {
        persistencia.setAislamiento(aislamiento);
    }
    
    public void setSerializable(){
        persistencia.setSerializable();
    }
    
    public void setRepeatableRead(){
        persistencia.setRepeatableRead();
    }
    
    public void setReadCommitted(){
        persistencia.setReadCommitted();
    }
    
    public void setReadUnCommitted(){
        persistencia.setReadUncommitted();
    }
    
    
    
}
