/*
 * Searches courses (Curso) by name, organization and active or finished state. It builds a filter
 * string from the request parameters and runs it through persistencia. When a historic year is
 * chosen, the query switches to a parameterized form with timestamp bounds.
 */
package server.administracion;

import comun.constantes.ESTADO_AULAS;
import comun.constantes.TIPO_AULAS;

import java.sql.Connection;
import java.sql.Timestamp;
import java.util.Vector;

import persistencia.Persistencia;

import server.Control;

import utils.Utils;


public class ControlBuscarAula extends Control{


	public ControlBuscarAula(Persistencia persistencia){
		this.persistencia = persistencia;
	}

	public ControlBuscarAula(Persistencia persistencia, Connection conexion){
		this.persistencia = persistencia;
		this.conexionSQL = conexion;
	}	

			
	public ControlBuscarAula(Connection conexion){		
	    this.conexionSQL = conexion;
	}

	
    public Vector getAulasDelCampus(String tipoAula, String busqTipoOrg, String busqFac, 
    								String tipoAulaAH, String anioHist, String nombreAula)throws Exception{
	try{
		String filtro = "";
		if (nombreAula.compareTo("") != 0)
			filtro += Utils.armarFiltroBusquedaTexto("nombre", nombreAula) + " & ";
		
		// With CAMPUS, busqFac is the parent aula id and results are limited to the course type.
		// Otherwise tipoAula carries an organization type id, which is used only when busqFac is
		// "todas".
		if (tipoAula.compareTo("Todas") != 0){

			if (tipoAula.compareTo(TIPO_AULAS.CAMPUS) == 0){
				busqFac = new Long(busqFac).toString();
				filtro += " aulaCompuesta.id == " +                  
							busqFac + 
							" & tipoAula.nombre ==\"" + TIPO_AULAS.CURSO + "\" &";
			}else{
			    if (busqFac.compareTo("todas") != 0){
			    	busqFac = new Long(busqFac).toString();
			    	filtro += " aulaCompuesta.id == " +                  
							  busqFac + 
							  " &";
			    }else{
			    	tipoAula = new Long(tipoAula).toString();
				    filtro += " aulaCompuesta.tipoOrganizacion.id == " +                  
								tipoAula + 
								" &";
			    }
			}
		}
		

		if (tipoAulaAH.compareTo("Todas") != 0){
			if (tipoAulaAH.compareTo("Activas") == 0){
				filtro += " estadoAula.descripcion == \"" +
									ESTADO_AULAS.ACTIVO + "\" &";
			}
			if (tipoAulaAH.compareTo("Historicas") == 0){
				filtro += " estadoAula.descripcion == \"" +
									ESTADO_AULAS.FINALIZADO + "\" &";
				// This path returns directly, so the trailing-separator trim below is not applied;
				// the filter already ends in a complete condition.
				if (anioHist.compareTo("Todos") != 0){
					// aulas creadas durante el anio indicado
					Timestamp primero = Utils.getTimestamp("01","01", anioHist),
							  ultimo = Utils.getTimestamp("31","12",anioHist);

					filtro += " fechaCreacion >= primero & fechaCreacion <= ultimo ";
					String parametros = "java.sql.Timestamp primero,java.sql.Timestamp ultimo";			
					return persistencia.getObjectosPorClase("persistencia.dominio.Curso", "", filtro, 
															"", parametros, 
															primero, ultimo, 
															null, true);
				}
			}	
		}			
		// Removes the last two characters that end each appended condition. A " &" ending is
		// removed whole, while " & " leaves a harmless trailing space.
		if (filtro.length() > 0)	filtro = filtro.substring(0, filtro.length() - 2);												
		return persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Curso","",filtro);
	}catch(Exception ee){
	    Utils.generarExcepcion(ee, this.getClass().getSimpleName() + ".java", "getAulasDelCampus");
	    // Null tells the caller the search failed, once generarExcepcion returns.
	    return null;
	}	
    }
    
    
}
