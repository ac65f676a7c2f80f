/*
 * Deletes Participante records that have no persona, and any ParticipanteComision attached to
 * them, in one persistence transaction, then returns an HTML report of the counts.
 * borrarParticipantesVacios calls initPersistencia first, which stores a new transaction and a
 * JDBC connection in static fields. It ends with commit or, after an exception, rollback, and both
 * of these close that connection. Because the state is static, two overlapping runs would share
 * and replace the same transaction and connection.
 */
package persistencia.dominio.PrecargaDatos;

import comun.ImprimirReportes;

import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.Vector;

import persistencia.Persistencia;
import persistencia.dominio.Participante;
import persistencia.dominio.ParticipanteComision;

import server.Singleton;

/**
 * Clase que permite insertar/generar datos en la base de datos previa llamada de métodos internos del servidor.
 */
public class PrecargaDatosDic2019 {
	static Persistencia persistencia = null;
	@SuppressWarnings("unused")
	static Connection conexionSQL = null;

	/**
	 * Must run before commit or rollback, which both use the objects stored here. A driver or
	 * connection failure is only reported, so the deletions still run on the persistence
	 * transaction.
	 */
	public static void initPersistencia() {
		persistencia = new Persistencia();
		
    	persistencia.crearTransaccion();
    	
    	try {
            Driver driver = (Driver) Class.forName(Singleton.driver).newInstance();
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
	 * Returns true only when both the commit and the close succeed; otherwise it rolls back, tries
	 * the close again and returns false.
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
			} catch (SQLException ex1) {
				ex1.printStackTrace();
			}
			return false;
		}
        
    }
    
	/**
	 * Returns false if the rollback or the close throws; the caller ignores this and returns the
	 * original trace.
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


	public static String borrarParticipantesVacios() {
		try {
			PrecargaDatosDic2019.initPersistencia();
			String datos="";
			
			System.out.println("\n =======================TERMINO LA CARGA DE LA BD==========================");
			Vector partVacios = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Participante", "persona==null");
			datos+="Cantidad total de participantes vacios "+partVacios.size()+"<br/>";
			
			Vector partics = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.ParticipanteComision", "participante.persona==null");
			datos+="Cantidad participantesComision "+partics.size()+"<br/>";
			
			// Each ParticipanteComision is deleted before its Participante, so the link row goes
			// first.
			for (int i=0;i<partics.size();i++){
				ParticipanteComision pc = (ParticipanteComision)partics.elementAt(i);
				Participante p=pc.getParticipante();
				persistencia.deletePersistente(pc);
				persistencia.deletePersistente(p);
			}
			
			// The query is repeated after the loop so participants with no commission link are
			// deleted too; the count reported comes from this second query.
			Vector partic = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Participante", "persona==null");
			datos+="Cantidad participantes "+partic.size()+"<br/>";
			
			for (int i=0;i<partic.size();i++){
				Participante p=(Participante)partic.elementAt(i);
				persistencia.deletePersistente(p);
			}
			
			// "precarga exitosa" is returned only when the commit succeeds.
			if (!PrecargaDatosDic2019.commit()) {
				return "ERROR <br/>"+datos;
			}
			return "precarga exitosa<br/>"+datos;
		} catch (Exception ee) {
			ee.printStackTrace();
			ImprimirReportes.ImprimirReporte("======================TA TODO MAL, HACIENDO ROLLBACK==========================");
	    	PrecargaDatosDic2019.rollback();
	    	return "ERROR <br/>"+utils.Utils.obtenerTraza(ee);
		}
	}

    public static void main(String[] args) {  
    	
    	
    }
    
}
