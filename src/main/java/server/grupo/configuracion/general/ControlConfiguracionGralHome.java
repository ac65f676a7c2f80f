/*
 * Reads and updates the flags of one aula or commission that say whether group attributes and
 * group tools follow a general setting or are particular, and builds a prefilled Grupo from that
 * configuration. An id that may name an aula or a commission is loaded under the Aula class
 * through the shared persistencia. In all cases but the esDeTodos branch of
 * levantandoConfiguracion, the method then takes the published ConfiguracionGrupo, or the draft
 * one when estado equals ESTADO_GRUPOS.BORRADOR. The query methods combine an inherited attribute
 * check with the tools flag. The update methods record a change at this level and then call the
 * inherited pasarAParticularOGeneralConfiguracionGralTodos helpers with PARTICULAR for idAula.
 */
package server.grupo.configuracion.general;

import comun.MyException;
import comun.constantes.ESTADO_GRUPOS;
import comun.constantes.TIPO_CONFIGURACION_DE_GRUPOS;

import java.sql.Connection;

import persistencia.Persistencia;
import persistencia.dominio.Aula;
import persistencia.dominio.ConfiguracionGrupo;
import persistencia.dominio.Grupo;
import persistencia.dominio.TipoGrupo;

public class ControlConfiguracionGralHome extends ControlConfiguracionGralTodos {
	public ControlConfiguracionGralHome (Persistencia persistencia) {
		super(persistencia);
	}
	
	public ControlConfiguracionGralHome (Connection conexion) {
		super(conexion);
	}
	
	public ControlConfiguracionGralHome (Persistencia persistencia, Connection conexion) {
		super (persistencia, conexion);
	}

	/**
	 * Returns the tools flag of the published configuration, or of the draft one in BORRADOR.
	 * estado must not be null, since compareTo is called on it. On MyException the result is null,
	 * so callers face three outcomes: GENERAL, PARTICULAR or null.
	 */
	public Boolean consultarHerramientasDelHome (Long idAula, String estado){
		try {
			Aula aula=(Aula) persistencia.getObjectoPorId("persistencia.dominio.Aula",idAula);
			ConfiguracionGrupo configuracionGrupoAula = aula.getConfiguracionGrupo();
			if (estado.compareTo(ESTADO_GRUPOS.BORRADOR)==0){
				configuracionGrupoAula = aula.getConfiguracionGrupoBorrador();
			}
			return configuracionGrupoAula.getConfiguracionGralHerramientas();
		} catch (MyException e) {
			e.printStackTrace();
			return null;
		}	
	}
	
	/**
	 * Consulta si tanto los atributos como las herramientas estan en la configuracion general
	 */
	public Boolean consultaConfiguracionGralAulaOComision(Long idAula, String estado){
		try {
			Aula aula=(Aula) persistencia.getObjectoPorId("persistencia.dominio.Aula",idAula);

			ConfiguracionGrupo configuracionGrupoAula = aula.getConfiguracionGrupo();
			if (estado.compareTo(ESTADO_GRUPOS.BORRADOR)==0){
				configuracionGrupoAula = aula.getConfiguracionGrupoBorrador();
			}
			
			// GENERAL is returned only when the inherited attribute check reports GENERAL and the
			// tools flag is true. If either side fails, the result is PARTICULAR.
			if( consultaConfiguracionGralAtributosGrupo(configuracionGrupoAula).equals(TIPO_CONFIGURACION_DE_GRUPOS.GENERAL)
					&& (configuracionGrupoAula.getConfiguracionGralHerramientas()) ) {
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
	 * consulta si hay algo general
	 */
	public Boolean consultaConfiguracionGralHome_HayAlgoGral(Long idAula, String estado){
		try {
			Aula aula=(Aula) persistencia.getObjectoPorId("persistencia.dominio.Aula",idAula);

			ConfiguracionGrupo configuracionGrupoAula = aula.getConfiguracionGrupo();
			if (estado.compareTo(ESTADO_GRUPOS.BORRADOR)==0){
				configuracionGrupoAula = aula.getConfiguracionGrupoBorrador();
			}
			
			// Unlike consultaConfiguracionGralAulaOComision, this uses ||, so one general side,
			// attributes or tools, is enough to return GENERAL.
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
	
	public void atributosGrupoConfiguracionDelHome(Long idAulaOComision, Grupo grupo, String estado, boolean recursosQuitados_EstandarNuevas, Long idAula){
		try {
			Aula aula=(Aula) persistencia.getObjectoPorId("persistencia.dominio.Aula",idAulaOComision);
			
			ConfiguracionGrupo configuracionGrupoAula = aula.getConfiguracionGrupo();
			if (estado.compareTo(ESTADO_GRUPOS.BORRADOR)==0){
				configuracionGrupoAula = aula.getConfiguracionGrupoBorrador();
			}
			
			
			controlandoAtributosGrupoPorConfiguracionDelHome(configuracionGrupoAula.getId(), grupo);
			super.pasarAParticularOGeneralConfiguracionGralTodosAtributos(idAula, estado, TIPO_CONFIGURACION_DE_GRUPOS.PARTICULAR);
			
			
			if (recursosQuitados_EstandarNuevas){
				super.pasarAParticularOGeneralConfiguracionGralTodosHerramientas(idAula, estado, TIPO_CONFIGURACION_DE_GRUPOS.PARTICULAR);
			}
		} catch (MyException e) {
			e.printStackTrace();
		}
	}
	
	public void herramientasDelHome(Long idAulaOComision,  String estado, Long idAula){
		try {
			Aula aula=(Aula) persistencia.getObjectoPorId("persistencia.dominio.Aula",idAulaOComision);
			
			ConfiguracionGrupo configuracionGrupoAula = aula.getConfiguracionGrupo();
			if (estado.compareTo(ESTADO_GRUPOS.BORRADOR)==0){
				configuracionGrupoAula = aula.getConfiguracionGrupoBorrador();
			}
			
			configuracionGrupoAula.setConfiguracionGralHerramientas(TIPO_CONFIGURACION_DE_GRUPOS.GENERAL);
			super.pasarAParticularOGeneralConfiguracionGralTodosHerramientas(idAula, estado, TIPO_CONFIGURACION_DE_GRUPOS.PARTICULAR);
			
		} catch (MyException e) {
			e.printStackTrace();
		}
	}
	/**
	 * Si esDeTodos==true, toma la configuracion de todos
	 * @param grupoDeLosConfigurados puede ser null
	 */
	public Grupo levantandoConfiguracion(Long idAula, Grupo grupoDeLosConfigurados, String estado, boolean esDeTodos){
		try{
			Aula aula=(Aula) persistencia.getObjectoPorId("persistencia.dominio.Aula",idAula);
			
			ConfiguracionGrupo configuracionGrupo = null;
			ConfiguracionGrupo configuracionGrupoParaMostrarDatos = null;
			if(esDeTodos){
				configuracionGrupo = aula.getConfiguracionGrupoTodos();
				configuracionGrupoParaMostrarDatos = aula.getConfiguracionGrupo();
				if (estado.compareTo(ESTADO_GRUPOS.BORRADOR)==0){
					configuracionGrupo = aula.getConfiguracionGrupoBorradorTodos();
					configuracionGrupoParaMostrarDatos = aula.getConfiguracionGrupoBorradorTodos();
				}
			}
			else{
				configuracionGrupo = aula.getConfiguracionGrupo();
				if (estado.compareTo(ESTADO_GRUPOS.BORRADOR)==0){
					configuracionGrupo = aula.getConfiguracionGrupoBorrador();
				}
				configuracionGrupoParaMostrarDatos = aula.getConfiguracionGrupo();
			}
			if (configuracionGrupo==null){ // nunca entro a la configuracion para todos o ... borrador: le creo una nueva
				// Whatever esDeTodos is, the new empty configuration is stored with
				// setConfiguracionGrupoBorrador or setConfiguracionGrupo, chosen by estado. Null
				// is returned instead of a Grupo.
				ConfiguracionGrupo configuracionGrupo_ = new ConfiguracionGrupo();
				if (estado.compareTo(ESTADO_GRUPOS.BORRADOR)==0){
					aula.setConfiguracionGrupoBorrador(configuracionGrupo_);
				}
				else{
					aula.setConfiguracionGrupo(configuracionGrupo_);
				}
				return null;
			}
			
			if (configuracionGrupoParaMostrarDatos==null){ // sin datos para mostrar: usa la misma configuracion
				configuracionGrupoParaMostrarDatos = configuracionGrupo;
			}
			
			// Attributes whose flag is not GENERAL keep the values a new Grupo starts with.
			// Example: if only the cupo flag is GENERAL and the display configuration holds a cupo
			// of 4, the result gets maxCantIntegr 4 and no other attribute is filled from the
			// configuration.
			Grupo grupo = new Grupo();
			
			// atributos 
			
			if(configuracionGrupo.getConfiguracionGralAtributoCupo().equals(TIPO_CONFIGURACION_DE_GRUPOS.GENERAL) ){
				grupo.setMaxCantIntegr(configuracionGrupoParaMostrarDatos.getAtributoGralCupo());
			}
			if (configuracionGrupo.getConfiguracionGralAtributoCurioso().equals(TIPO_CONFIGURACION_DE_GRUPOS.GENERAL) ){
				grupo.setCurioso(configuracionGrupoParaMostrarDatos.getAtributoGralCurioso());
			}
			if(configuracionGrupo.getConfiguracionGralAtributoMultigrupo().equals(TIPO_CONFIGURACION_DE_GRUPOS.GENERAL) ){
				grupo.setMultiGrupos(configuracionGrupoParaMostrarDatos.getAtributoGralMultigrupo());
			}
			if(configuracionGrupo.getConfiguracionGralAtributoProhibido().equals(TIPO_CONFIGURACION_DE_GRUPOS.GENERAL) ){
				grupo.setProhibido(configuracionGrupoParaMostrarDatos.getAtributoGralProhibido());
			}
			if(configuracionGrupo.getConfiguracionGralAtributoRechazado().equals(TIPO_CONFIGURACION_DE_GRUPOS.GENERAL) ){
				grupo.setRechazado(configuracionGrupoParaMostrarDatos.getAtributoGralRechazado());			
			}
			if(configuracionGrupo.getConfiguracionGralAtributoTipo().equals(TIPO_CONFIGURACION_DE_GRUPOS.GENERAL) ){
				// The TipoGrupo is found with a filter built from the general type text, so a
				// value T gives descripcion =="T", and the first match is taken. An empty result
				// makes elementAt(0) throw, and that exception is not a MyException.
				TipoGrupo tipoGrupo = (TipoGrupo)persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.TipoGrupo",
						new StringBuffer("descripcion ==\"").append(configuracionGrupoParaMostrarDatos.getAtributoGralTipo()).append("\"").toString()).elementAt(0);
				grupo.setTipoGrupo(tipoGrupo);
			}
			
			// herramientas grupales
			
			if(configuracionGrupo.getConfiguracionGralHerramientas().equals(TIPO_CONFIGURACION_DE_GRUPOS.GENERAL) 
					&& grupoDeLosConfigurados!=null){
				// Configured tools are copied only when tools are GENERAL and a source group was
				// passed. If grupoDeLosConfigurados is null, configurados stays as a new Grupo has
				// it.
				grupo.setConfigurados(grupoDeLosConfigurados.getConfigurados());
			}
		
			return grupo;
		}
		catch(MyException e){
			e.printStackTrace();
			// On MyException an empty Grupo is returned, which differs from the null returned when
			// no configuration existed.
			return new Grupo();
		}
	}
	

}
