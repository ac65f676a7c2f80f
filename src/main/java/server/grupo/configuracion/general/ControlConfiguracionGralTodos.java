package server.grupo.configuracion.general;

import comun.MyException;
import comun.constantes.ESTADO_GRUPOS;
import comun.constantes.TIPO_CONFIGURACION_DE_GRUPOS;

import java.sql.Connection;
import java.util.Iterator;
import java.util.Vector;

import persistencia.Persistencia;
import persistencia.dominio.Aula;
import persistencia.dominio.Comision;
import persistencia.dominio.ConfiguracionGrupo;
import persistencia.dominio.Grupo;

import server.aula.ControlAula;

public class ControlConfiguracionGralTodos extends ControlConfiguracionGral {
	public ControlConfiguracionGralTodos (Persistencia persistencia){
		super(persistencia);
	}
	
	public ControlConfiguracionGralTodos (Connection conexion) {
		super(conexion);
	}
	
	public ControlConfiguracionGralTodos (Persistencia persistencia, Connection conexion) {
		super (persistencia, conexion);
	}
	
	public Boolean consultarHerramientasDeTodos (Long idAula, String estado){
		try {
			Aula aula=(Aula) persistencia.getObjectoPorId("persistencia.dominio.Aula",idAula);
			
			ConfiguracionGrupo configuracionGrupoAula = aula.getConfiguracionGrupoTodos();
			if (estado.compareTo(ESTADO_GRUPOS.BORRADOR)==0){
				configuracionGrupoAula = aula.getConfiguracionGrupoBorradorTodos();
			}

			if( configuracionGrupoAula.getConfiguracionGralHerramientas().equals(TIPO_CONFIGURACION_DE_GRUPOS.PARTICULAR)){
				return TIPO_CONFIGURACION_DE_GRUPOS.PARTICULAR;
			}
			
			return TIPO_CONFIGURACION_DE_GRUPOS.GENERAL;
		} catch (MyException e) {
			e.printStackTrace();
			return null;
		}
	}
	
	
	/**
	 * consulta si hay algo general en la configuracion de todos
	 */
	public Boolean consultaConfiguracionGralTodos_HayAlgoGral(Long idAula, String estado){
		try {
			Aula aula=(Aula) persistencia.getObjectoPorId("persistencia.dominio.Aula",idAula);

			ConfiguracionGrupo configuracionGrupoAula = aula.getConfiguracionGrupoTodos();
			if (estado.compareTo(ESTADO_GRUPOS.BORRADOR)==0){
				configuracionGrupoAula = aula.getConfiguracionGrupoBorradorTodos();
			}
			
			// One general side is enough here (||), whereas consultaConfiguracionGralTodos needs
			// both (&&).
			if( consultaConfiguracionGralAtributosGrupo(configuracionGrupoAula).equals(TIPO_CONFIGURACION_DE_GRUPOS.GENERAL)
					|| (configuracionGrupoAula.getConfiguracionGralHerramientas()) ) {
				return TIPO_CONFIGURACION_DE_GRUPOS.GENERAL;
			}
			else{
				return TIPO_CONFIGURACION_DE_GRUPOS.PARTICULAR;
			}
		} catch (MyException e) {
			e.printStackTrace();
			return null;
		}
	}
	
	/**
	 * Consulta si la configuracion gral para todos es general:
	 *  tanto los atributos como las herramientas deberian estar configuradas como general
	 */
	public Boolean consultaConfiguracionGralTodos(Long idAula, String estado){
		try {
			Aula aula=(Aula) persistencia.getObjectoPorId("persistencia.dominio.Aula",idAula);
			
			ConfiguracionGrupo configuracionGrupoAula = aula.getConfiguracionGrupoTodos();
			if (estado.compareTo(ESTADO_GRUPOS.BORRADOR)==0){
				configuracionGrupoAula = aula.getConfiguracionGrupoBorradorTodos();
			}

			if( consultaConfiguracionGralAtributosGrupo(configuracionGrupoAula).equals(TIPO_CONFIGURACION_DE_GRUPOS.GENERAL) 
					&& configuracionGrupoAula.getConfiguracionGralHerramientas() ){
				return TIPO_CONFIGURACION_DE_GRUPOS.GENERAL;
			}
			else{
				return TIPO_CONFIGURACION_DE_GRUPOS.PARTICULAR;
			}
		} catch (MyException e) {
			e.printStackTrace();
			return null;
		}

	}
	
	public void atributosGrupoConfiguracionTodos(Long idAula, Grupo grupo, String estado){
		try {
			Aula aula=(Aula) persistencia.getObjectoPorId("persistencia.dominio.Aula",idAula);
			
			ConfiguracionGrupo configuracionGrupoAula = aula.getConfiguracionGrupo();
			if (estado.compareTo(ESTADO_GRUPOS.BORRADOR)==0){
				configuracionGrupoAula = aula.getConfiguracionGrupoBorrador();
			}
			controlandoAtributosGrupoPorConfiguracionDelHome(configuracionGrupoAula.getId(), grupo);
			//paso todos los atributos modificados a particular, para aulas y comisiones
			ControlAula controlAula = new ControlAula(persistencia);
			try {
				Vector comisiones = controlAula.getComisionesDelAula(idAula);
				Iterator iter = comisiones.iterator();
				while (iter.hasNext()){
					Comision comision = (Comision) iter.next();
					ConfiguracionGrupo configuracionGrupoComision = comision.getConfiguracionGrupo();
					if (estado.compareTo(ESTADO_GRUPOS.BORRADOR)==0){
						configuracionGrupoComision = comision.getConfiguracionGrupoBorrador();
					}
					// Every commission is compared against the same grupo values.
					controlandoAtributosGrupoPorConfiguracionDelHome(configuracionGrupoComision.getId(), grupo);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			super.pasarAParticularOGeneralConfiguracionGralTodosAtributos(idAula, estado, TIPO_CONFIGURACION_DE_GRUPOS.GENERAL);
			
		} catch (MyException e) {
			e.printStackTrace();
		}
	}
	
	public void herramientasTodos(Long idAula,  String estado){
		try {
			Aula aula=(Aula) persistencia.getObjectoPorId("persistencia.dominio.Aula",idAula);
			
			ConfiguracionGrupo configuracionGrupoAula = aula.getConfiguracionGrupo();
			if (estado.compareTo(ESTADO_GRUPOS.BORRADOR)==0){
				configuracionGrupoAula = aula.getConfiguracionGrupoBorrador();
			}
			
			configuracionGrupoAula.setConfiguracionGralHerramientas(TIPO_CONFIGURACION_DE_GRUPOS.GENERAL);
			//marco las herramientas como general tambien en las comisiones
			ControlAula controlAula = new ControlAula(persistencia);
			try {
				Vector comisiones = controlAula.getComisionesDelAula(idAula);
				Iterator iter = comisiones.iterator();
				while (iter.hasNext()){
					Comision comision = (Comision) iter.next();
					ConfiguracionGrupo configuracionGrupoComision = comision.getConfiguracionGrupo();
					if (estado.compareTo(ESTADO_GRUPOS.BORRADOR)==0){
						configuracionGrupoComision = comision.getConfiguracionGrupoBorrador();
					}
					configuracionGrupoComision.setConfiguracionGralHerramientas(TIPO_CONFIGURACION_DE_GRUPOS.GENERAL);
				}
			} catch (Exception e) {e.printStackTrace();}
			
			// This line is reached even when the commission loop failed, because that failure is
			// caught inside.
			super.pasarAParticularOGeneralConfiguracionGralTodosHerramientas(idAula, estado, TIPO_CONFIGURACION_DE_GRUPOS.GENERAL);
		}catch (MyException e) {
			e.printStackTrace();
		}
	}


}
