/*
 * Read queries for the secretaria side. Raw SQL lists the students and tutors of an aula or a
 * comision, a prepared LIKE query searches people by surname, and a Persistencia query looks up a
 * Persona by document number. The SQL methods hand an open ResultSet to the caller. Each catch
 * block passes the exception to Utils.generarExcepcion, and if that returns, the method returns
 * null. The constructor used decides which of persistencia and conexionSQL is set, and
 * getDatosParcialesdeUsuarios reads conexionSQL directly.
 */
package server.secretaria;

import comun.constantes.TIPO_USUARIOS;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Vector;

import persistencia.Persistencia;
import persistencia.dominio.Persona;

import server.Control;

import utils.Utils;

public class ControlSecretaria extends Control {

 	public ControlSecretaria(Persistencia persistencia) {

        this.persistencia=persistencia;

    }
    public ControlSecretaria(Persistencia persistencia,
                           Connection conexion) {
        this.persistencia=persistencia;
        this.conexionSQL = conexion;    		
    }

    public ControlSecretaria(
            Connection conexion) {
        this.conexionSQL = conexion;    	
    }
    
    /**
     * Joins PERSONA to PARTICIPANTE, TIPO_USUARIO and AULA, and matches the aula by its id column
     * while joining on aula_id. Only ALUMNO and TUTOR participants are kept, sorted by surname and
     * then name.
     */
    public ResultSet getDatosUsuariosporAula(Long idAula) throws Exception{
    	String sql ="";
    	ResultSet usuariosporaula = null;
    	try{
    	    sql +="SELECT PERSONA.apellido as apellido, " +
    	    				"PERSONA.nombre as nombre, " +
    	    				"PERSONA.login as usuario, " +
    	    				"PERSONA.id as id, " +
							"PERSONA.numero_doc, " +
    	    				"PERSONA.password as contraseña, " +
    	    				"PERSONA.email as e_mail " +
    	    				"FROM PERSONA, PARTICIPANTE, TIPO_USUARIO, AULA " +
    	    				"WHERE " +
    	    				"PERSONA.persona_id=PARTICIPANTE.persona_id " +
    	    				"and PARTICIPANTE.TIPO_USUARIO_ID = TIPO_USUARIO.TIPO_USUARIO_ID " +
    	    				"" +
    	    				" AND PARTICIPANTE.aula_id=AULA.aula_id " +
    						"and AULA.id=" + idAula + 
    						" and (" +
    		    				"TIPO_USUARIO.NOMBRE = \"" + TIPO_USUARIOS.ALUMNO + "\" or " +
    		    				"TIPO_USUARIO.NOMBRE = \"" + TIPO_USUARIOS.TUTOR + "\"" +
							")  order by PERSONA.apellido, PERSONA.nombre";
    	    usuariosporaula = this.ejecutarSQL(sql);
    	
    	}catch (Exception ee){
    	    Utils.generarExcepcion(ee, getClass().getSimpleName()+".java", "getDatosUsuariosporAula");
    	}
    	
    	return usuariosporaula;
    }
    
    
    
    /**
     * Comisiones are AULA rows here. Participants are linked through PARTICIPANTE_COMISION, whose
     * comision_id must equal the aula_id of the AULA row whose id is idComision. The role filter
     * and sort order match getDatosUsuariosporAula.
     */
    public ResultSet getDatosUsuariosporComision(Long idComision) throws Exception{
    	String sql ="";
    	ResultSet usuariosporaula = null;
    	try{
    	    sql +="SELECT PERSONA.apellido as apellido, " +
		    			"PERSONA.nombre as nombre, " +
    					"PERSONA.login as usuario, " +
						"PERSONA.numero_doc, " +
						"PERSONA.id, " +
						"PERSONA.password as contraseña, " +
    	    			"PERSONA.email as e_mail " +
    	    				"FROM PERSONA, PARTICIPANTE, TIPO_USUARIO, AULA, PARTICIPANTE_COMISION " +
    	    				"WHERE PERSONA.persona_id=PARTICIPANTE.persona_id " +
    	    				"and PARTICIPANTE.participante_id = PARTICIPANTE_COMISION.participante_id " +
    	    				"and PARTICIPANTE_COMISION.comision_id = AULA.aula_id " +
    	    				"and AULA.id=" + idComision + " and " +
    	    				"PARTICIPANTE.tipo_usuario_id = TIPO_USUARIO.tipo_usuario_id and " +
    	    				"(TIPO_USUARIO.nombre = \"" + TIPO_USUARIOS.ALUMNO + "\" or " +
    	    				"TIPO_USUARIO.nombre = \"" + TIPO_USUARIOS.TUTOR + "\") " +
    	    				"order by PERSONA.apellido, PERSONA.nombre";
    	    usuariosporaula = this.ejecutarSQL(sql);
    	
    	}catch (Exception ee){
    	    Utils.generarExcepcion(ee, getClass().getSimpleName()+".java", "getDatosUsuariosporComision");
    	}
    	
    	return usuariosporaula;
    }

/**
 * Matches any surname that contains the text. For example, "Gar" becomes "%Gar%" and matches both
 * "García" and "Lagar". The value is bound as a parameter, so quotes in it do not change the SQL.
 * A null apellidoPersona is concatenated as "%null%".
 */
public ResultSet getDatosParcialesdeUsuarios(Long idPersona, String apellidoPersona) throws Exception{
	String sql ="";
	ResultSet datosParcialesUsuarios = null;
	try{
	    sql += 	"SELECT PERSONA.apellido as apellido," +
						" PERSONA.nombre as nombre," +
						" PERSONA.login as usuario," + 
						" PERSONA.password as contrasena," +
						" PERSONA.email as e_mail" +
						" FROM PERSONA" +
						" where PERSONA.apellido LIKE ? "
						;
	  PreparedStatement consulta = this.conexionSQL.prepareStatement(sql);
	  consulta.setString(1, "%" + apellidoPersona + "%");
	  datosParcialesUsuarios = consulta.executeQuery();
	
	}catch (Exception ee){
	    Utils.generarExcepcion(ee, getClass().getSimpleName()+".java", "getDatosParcialesdeUsuarios");
	}
	return datosParcialesUsuarios;
}

	/**
	 * Backslashes are doubled first and then double quotes are escaped, so the value stays inside
	 * the JDOQL string literal; for example, a"b becomes a\"b. A null dni becomes the text "null"
	 * through String.valueOf. When several people share the number, the first one returned is
	 * used.
	 */
	public Persona getPersonaPorDni(String dni) throws Exception {
		try {
			String dniLiteral = String.valueOf(dni).replaceAll("\\\\", "\\\\\\\\").replaceAll("\"", "\\\\\"");
			String filtro = new StringBuffer().append("numeroDoc == \"").append(dniLiteral).append("\"").toString();
			Vector participantes = this.persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Persona", filtro);
			if (participantes.isEmpty())
				return null;
			else
				return (Persona) participantes.elementAt(0);
		}
		catch (Exception ee) {
			Utils.generarExcepcion(ee, getClass().getSimpleName()+".java", "getPersonaPorDni");
		}
		return null;
	}

}
