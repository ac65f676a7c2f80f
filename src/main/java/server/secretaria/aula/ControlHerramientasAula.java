/*
 * Manages the AulaHerramienta records that give an aula or comision a tool of a given TipoRecurso.
 * Every creation path goes through crearAulaHerramienta, whether it comes from a fixed list of
 * mandatory tools, a caller's list filtered by level or another aula's tools. Lookups filter by
 * aula id and type id and are used by ControlConfigurarPermisosAula to decide what to add or
 * delete. Creation at comision level also adds a CALIFICACIONES tool for ACTIVIDADES or
 * EVALUACIONES when the comision lacks one.
 */
package server.secretaria.aula;

import comun.constantes.TIPO_AULAS;
import comun.constantes.TIPO_RECURSO;

import java.sql.Connection;
import java.util.Vector;

import persistencia.Persistencia;
import persistencia.dominio.Aula;
import persistencia.dominio.AulaHerramienta;
import persistencia.dominio.TipoRecurso;

import server.Control;

import utils.Utils;

public class ControlHerramientasAula extends Control{
	public ControlHerramientasAula(Persistencia persistencia){
		this.persistencia=persistencia;
	}

	public ControlHerramientasAula(Persistencia persistencia, Connection conexion){
		this.persistencia=persistencia;
		this.conexionSQL=conexion;
	}
	
	public ControlHerramientasAula(Connection conexion){
		this.conexionSQL=conexion;
	}  
	/**
	 * The new record is handed to persistencia first, and the aula and type are set afterwards on
	 * that instance. No duplicate check is made, so repeated calls create repeated records.
	 */
	public void crearAulaHerramienta(Aula aula, TipoRecurso tipoRecurso)throws Exception{
		try {
			AulaHerramienta aulaHerr =  new AulaHerramienta();
			
			persistencia.hacerPersistente(aulaHerr);
			aulaHerr.setAula(aula);
			aulaHerr.setTipoRecurso(tipoRecurso);		
		}
		catch (Exception ex){
			Utils.generarExcepcion(ex,this.getClass().getSimpleName()+".java","crearAulaHerramienta");
		}
	}

	/**
	 * A null type id answers false without querying. Otherwise true when at least one record links
	 * the aula to the type.
	 */
	public boolean existeHerramientaAula(Long idTRecurso, Long idAula)throws Exception{
		try {
			if (idTRecurso==null)
				return (false);
			Vector herramientas=persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.AulaHerramienta","aula.id=="+idAula+" &&  tipoRecurso.id=="+idTRecurso);
			if (herramientas.size()>0)
				return (true);
			else
				return (false);				
		}
		catch (Exception ex){
			Utils.generarExcepcion(ex,this.getClass().getSimpleName()+".java","existeHerramientaAula");
		}
		return (false);
	}

	public boolean existenHerramientasAula(Long idAula)throws Exception{
		try {
			Vector herramientas=persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.AulaHerramienta","aula.id=="+idAula);
			if (herramientas.size()>0)
				return (true);
			else
				return (false);				
		}
		catch (Exception ex){
			Utils.generarExcepcion(ex,this.getClass().getSimpleName()+".java","existenHerramientasAula");
		}
		return (false);
	}

	/**
	 * Returns the first match or null. A null idTRecurso is not checked and is written into the
	 * filter as null.
	 */
	public AulaHerramienta obtenerHerramientaAula(Long idTRecurso, Long idAula)throws Exception{
		try {

			Vector herramientas=persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.AulaHerramienta","aula.id=="+idAula+" &&  tipoRecurso.id=="+idTRecurso);
			if (herramientas.size()>0){
				return ((AulaHerramienta)herramientas.elementAt(0));
			}
			else
				return null;
				
		}
		catch (Exception ex){
			Utils.generarExcepcion(ex,this.getClass().getSimpleName()+".java","obtenerHerramientaAula");
		}
		return null;
	}
	
	public Vector obtenerHerramientasAula(Long idAula)throws Exception{
		try {
			return persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.AulaHerramienta","aula.id=="+idAula);
		}
		catch (Exception ex){
			Utils.generarExcepcion(ex,this.getClass().getSimpleName()+".java","obtenerHerramientasAula");
		}
		return null;
	}

	/**
	 * A nivel equal to TIPO_AULAS.GRUPO selects the grupo list; any other value selects the
	 * general list. Each name must exist as a TipoRecurso, or elementAt(0) throws; tools for
	 * earlier names in the list are kept.
	 */
	public void crearHerramientasObligatorias(Aula aula, String nivel)throws Exception{
		try{
			String[] herrsObligatorias;
			
			if (nivel.compareTo(TIPO_AULAS.GRUPO)==0)
				herrsObligatorias = TIPO_RECURSO.LISTA_DE_HERRAMIENTAS_OBLIGATORIAS_GRUPO;	
			else
				herrsObligatorias = TIPO_RECURSO.LISTA_DE_HERRAMIENTAS_OBLIGATORIAS;		
			
			for (int i=0;i<herrsObligatorias.length;i++){
				TipoRecurso tipoRec = (TipoRecurso)persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.TipoRecurso", "nombre==\""+herrsObligatorias[i]+"\" ").elementAt(0);

				crearAulaHerramienta(aula, tipoRec);
			}
		} catch (Exception ex) {
			Utils.generarExcepcion(ex,this.getClass().getSimpleName()+".java","crearHerramientasObligatorias");
		}
	}
	
	public void crearHerramientasNivelAula(Aula aula, Vector vectorHerramientas)throws Exception{
		try{
			for (int i=0;i<vectorHerramientas.size();i++){
				TipoRecurso tipoRec = (TipoRecurso)(vectorHerramientas.elementAt(i));
				// Types flagged soloComision are skipped at aula level.
				if (!tipoRec.isSoloComision()){
					crearAulaHerramienta(aula,tipoRec);
				}
			}
		} catch (Exception ex) {
			Utils.generarExcepcion(ex,this.getClass().getSimpleName()+".java","crearHerramientasNivelAula");
		}
	}
	
	public void crearHerramientasNivelComision(Aula comision, Vector vectorHerramientas)throws Exception{
		try{
			for (int i=0;i<vectorHerramientas.size();i++){
				TipoRecurso tipoRecurso =(TipoRecurso) vectorHerramientas.elementAt(i);
				crearAulaHerramienta(comision,tipoRecurso);
				// CALIFICACIONES is looked up on every pass, before the name check, so if it is
				// missing the loop stops even at a type that does not need it.
				TipoRecurso rCalif = (TipoRecurso)persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.TipoRecurso", "nombre==\""+TIPO_RECURSO.CALIFICACIONES+"\" ").elementAt(0);
				if (tipoRecurso.getNombre().compareTo(TIPO_RECURSO.ACTIVIDADES)==0||
			    	tipoRecurso.getNombre().compareTo(TIPO_RECURSO.EVALUACIONES)==0){
					Vector herrCalifAula=persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.AulaHerramienta", "aula.id=="+comision.getId()+" &&  tipoRecurso.id=="+rCalif.getId());
					if(herrCalifAula.size()==0)
						crearAulaHerramienta(comision,rCalif);
				}
			}
			
		} catch (Exception ex) {
			Utils.generarExcepcion(ex,this.getClass().getSimpleName()+".java","crearHerramientasNivelComision");
		}
	}
	
	/**
	 * Creates every given type, with no level filtering.
	 */
	public void crearHerramientasNivelGrupo(Aula aula, Vector vectorHerramientas)throws Exception{
		try{
			for (int i=0;i<vectorHerramientas.size();i++){
				TipoRecurso tipoRec = (TipoRecurso)(vectorHerramientas.elementAt(i));
				crearAulaHerramienta(aula,tipoRec);
			}
		} catch (Exception ex) {
			Utils.generarExcepcion(ex,this.getClass().getSimpleName()+".java","crearHerramientasNivelGrupo");
		}
	}
	
	/**
	 * Gives aulaDestino one tool for each origin record, without checking what the destination
	 * already has.
	 */
	public void copiarHerramientasEntreNiveles(Aula aulaOrigen, Aula aulaDestino)throws Exception{
		try{
			Vector herramientasAOrigen=persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.AulaHerramienta","aula.id=="+aulaOrigen.getId());
			
			for (int i=0;i<herramientasAOrigen.size();i++){
				AulaHerramienta herrAOrigen = (AulaHerramienta)herramientasAOrigen.elementAt(i);
				crearAulaHerramienta(aulaDestino,herrAOrigen.getTipoRecurso());
			}
		} catch (Exception ex) {
			Utils.generarExcepcion(ex,this.getClass().getSimpleName()+".java","copiarHerramientasEntreNiveles");
		}
	}

}
