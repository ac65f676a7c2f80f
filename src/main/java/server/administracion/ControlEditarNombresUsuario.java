/*
 * Reads organizations and user types and stores names for a user type per organization. An
 * AulaTipoUsuario record links an organization to a user type with its own singular and plural
 * name. guardarNomenclaturasTipoUsuario keeps such a record only while the names differ from the
 * defaults on the TipoUsuario. obtenerTipoUsuarioEnAula fetches that record.
 */
package server.administracion;

import java.sql.Connection;
import java.util.Vector;

import persistencia.Persistencia;
import persistencia.dominio.AulaTipoUsuario;
import persistencia.dominio.Organizacion;
import persistencia.dominio.TipoUsuario;

import server.Control;

import utils.Utils;

public class ControlEditarNombresUsuario extends Control{


	public ControlEditarNombresUsuario(Persistencia persistencia){
		this.persistencia = persistencia;
	}

	public ControlEditarNombresUsuario(Connection conexion){
		this.conexionSQL = conexion;
	}
	
	public ControlEditarNombresUsuario(Persistencia persistencia, Connection conexion){
		this.persistencia = persistencia;
		this.conexionSQL = conexion;
	}	

	
	public Vector obtenerOrganizaciones()throws Exception{
		return persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Organizacion", "nombre", "");
	}


	 public Vector obtenerTiposUsuarios() throws Exception{
		return persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.TipoUsuario", "nombre", "");	
	}

	
	/**
	 * Returns the first record that matches both ids, or null when none exists or the lookup
	 * fails.
	 */
	public AulaTipoUsuario obtenerTipoUsuarioEnAula(Long idAula, Long idTipoUsuario)throws Exception{
		AulaTipoUsuario tua = null;
		try{
			Vector tiposUsuarios = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.AulaTipoUsuario", 
																			"tipoUsuario.id==" + 
																		 	idTipoUsuario +
																		 	" && aula.id==" +
																		 	idAula);
			if (tiposUsuarios.size() > 0)
				tua = (AulaTipoUsuario)tiposUsuarios.elementAt(0);
		}catch(Exception ee){
	    	Utils.generarExcepcion(ee, this.getClass().getSimpleName() + ".java", "obtenerTipoUsuarioEnAula");
		}
		return tua;
	}

	
	public void guardarNomenclaturasTipoUsuario(TipoUsuario tUsr, String idOrg, String nombreSingular, String nombrePlural)throws Exception{
		try{
			// idOrg is parsed as a Long, so a non-numeric id throws before it enters the filter.
			idOrg = new Long(idOrg).toString();
			boolean hayCambioNombres = false;
			
			// Either name differing from the type's default marks the pair as custom.
			if (nombreSingular.compareTo(tUsr.getNombreSingular()) != 0){
				hayCambioNombres = true;
			}
			if (nombrePlural.compareTo(tUsr.getNombrePlural()) != 0){
				hayCambioNombres = true;
			}
																		
			Vector nombres = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.AulaTipoUsuario", 
																		"aula.id==" + 
																	 	idOrg +
																	 	" && tipoUsuario.id==" +
																	 	tUsr.getId());

			// sin cambios respecto de los nombres por defecto se borran las nomenclaturas propias
			if (!hayCambioNombres){	
				// When both names match the defaults, every stored record for this organization
				// and type is deleted, so the defaults apply again.
				if (nombres.size() > 0)
					persistencia.deletePersistente(nombres);
			}else{
				AulaTipoUsuario aulaTU = null;			
				// An existing record is reused. Otherwise a new one is made persistent and then
				// bound to the organization and user type before the names are set.
				if (nombres.size() > 0)
					aulaTU = (AulaTipoUsuario)nombres.elementAt(0);
				else{
					aulaTU = new AulaTipoUsuario();
					persistencia.hacerPersistente(aulaTU);
					Organizacion org = (Organizacion)persistencia.getObjectoPorId("persistencia.dominio.Organizacion", new Long(idOrg));
					aulaTU.setAula(org);
					aulaTU.setTipoUsuario(tUsr);
				}
				
				aulaTU.setNomenclaturaSingular(nombreSingular);
				aulaTU.setNomenclaturaPlural(nombrePlural);	
			}
		}catch(Exception ee){
	    	Utils.generarExcepcion(ee, this.getClass().getSimpleName() + ".java", "guardarNomenclaturasTipoUsuario");
		}
	}

}
