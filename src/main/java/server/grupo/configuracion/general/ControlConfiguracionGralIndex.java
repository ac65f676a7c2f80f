package server.grupo.configuracion.general;

import comun.MyException;
import comun.constantes.ESTADO_GRUPOS;
import comun.constantes.TIPO_CONFIGURACION_DE_GRUPOS;

import java.sql.Connection;

import persistencia.Persistencia;
import persistencia.dominio.Aula;
import persistencia.dominio.ConfiguracionGrupo;
import persistencia.dominio.Grupo;

public class ControlConfiguracionGralIndex extends ControlConfiguracionGral {
	
	// CONSTRUCTORES
	public ControlConfiguracionGralIndex (Persistencia persistencia){
		super(persistencia);
	}
	
	public ControlConfiguracionGralIndex (Connection conexion) {
		super(conexion);
	}
	
	public ControlConfiguracionGralIndex (Persistencia persistencia, Connection conexion) {
		super (persistencia, conexion);
	}

	// MARCAR ATRIBUTOS: PARTICULAR
	
	public void atributosGrupoDelIndex(Long idAulaOComision, Grupo grupo, String estado, boolean recursosQuitados_EstandarNuevas, Long idAula){
		try {
			Aula aulaOComision=(Aula) persistencia.getObjectoPorId("persistencia.dominio.Aula",idAulaOComision);
			
			ConfiguracionGrupo configuracionGrupoAula = aulaOComision.getConfiguracionGrupo();
			if (estado.compareTo(ESTADO_GRUPOS.BORRADOR)==0){
				configuracionGrupoAula = aulaOComision.getConfiguracionGrupoBorrador();
			}
			
			controlandoAtributosGrupoPorConfiguracionDelIndex(configuracionGrupoAula.getId(), grupo);
			super.pasarAParticularOGeneralConfiguracionGralTodosAtributos(idAula, estado, TIPO_CONFIGURACION_DE_GRUPOS.PARTICULAR);
			if (recursosQuitados_EstandarNuevas){
				configuracionGrupoAula.setConfiguracionGralHerramientas(TIPO_CONFIGURACION_DE_GRUPOS.PARTICULAR);
				super.pasarAParticularOGeneralConfiguracionGralTodosHerramientas(idAula, estado, TIPO_CONFIGURACION_DE_GRUPOS.PARTICULAR);
			}

		} catch (MyException e) {
			e.printStackTrace();
		}
	}

	// MARCAR HERRAMIENTAS: PARTICULAR
	
	public void herramientasDelIndex(Long idAulaOComision,  String estado, Long idAula){
		try {
			Aula aula=(Aula) persistencia.getObjectoPorId("persistencia.dominio.Aula",idAulaOComision);
			
			ConfiguracionGrupo configuracionGrupo = aula.getConfiguracionGrupo();
			if (estado.compareTo(ESTADO_GRUPOS.BORRADOR)==0){
				configuracionGrupo = aula.getConfiguracionGrupoBorrador();
			}
			
			configuracionGrupo.setConfiguracionGralHerramientas(TIPO_CONFIGURACION_DE_GRUPOS.PARTICULAR);
			super.pasarAParticularOGeneralConfiguracionGralTodosHerramientas(idAula, estado, TIPO_CONFIGURACION_DE_GRUPOS.PARTICULAR);
		}catch (MyException e) {
			e.printStackTrace();
		}
	}
	
	
	
	
	
	
	
	
	
	
	
	/**
	 * Controla los atributos del Grupo
	 * Pone el valor de aquellos modificados a particular, y el resto los mantiene como estaban (general o particular)
	 * Se ejecuta desde el index
	 */
	private void controlandoAtributosGrupoPorConfiguracionDelIndex (Long idConfiguracionGrupo, Grupo grupo){
		try {
			// The configuration is reloaded by id through persistencia, and its flags are changed
			// on that loaded object.
			ConfiguracionGrupo configuracionGrupo = (ConfiguracionGrupo)persistencia.getObjectoPorId("persistencia.dominio.ConfiguracionGrupo", idConfiguracionGrupo);
			
			if ( configuracionGrupo.getConfiguracionGralAtributoCupo().equals(TIPO_CONFIGURACION_DE_GRUPOS.GENERAL) &&
					configuracionGrupo.getAtributoGralCupo().compareTo(grupo.getMaxCantIntegr()) != 0){
				// A flag changes only when it is GENERAL and the general value differs from
				// grupo's, so equal values and already particular flags stay as they are. Example:
				// a general cupo of 5 with a grupo maximum of 6 makes cupo PARTICULAR, while a
				// maximum of 5 leaves it GENERAL.
				configuracionGrupo.setConfiguracionGralAtributoCupo(TIPO_CONFIGURACION_DE_GRUPOS.PARTICULAR);
			}
			
			if (configuracionGrupo.getConfiguracionGralAtributoCurioso().equals(TIPO_CONFIGURACION_DE_GRUPOS.GENERAL) &&
					configuracionGrupo.getAtributoGralCurioso().compareTo(grupo.getCurioso()) != 0){
				configuracionGrupo.setConfiguracionGralAtributoCurioso(TIPO_CONFIGURACION_DE_GRUPOS.PARTICULAR);
			}
			
			if ( configuracionGrupo.getConfiguracionGralAtributoMultigrupo().equals(TIPO_CONFIGURACION_DE_GRUPOS.GENERAL) &&
					!configuracionGrupo.getAtributoGralMultigrupo().equals(grupo.getMultiGrupos())){
				// Multigrupo is compared with equals and the other attributes with compareTo. In
				// every case it is inequality that triggers the switch.
				configuracionGrupo.setConfiguracionGralAtributoMultigrupo(TIPO_CONFIGURACION_DE_GRUPOS.PARTICULAR);
			}
			
			if ( configuracionGrupo.getConfiguracionGralAtributoProhibido().equals(TIPO_CONFIGURACION_DE_GRUPOS.GENERAL) &&
					configuracionGrupo.getAtributoGralProhibido().compareTo(grupo.getProhibido()) != 0){
				configuracionGrupo.setConfiguracionGralAtributoProhibido(TIPO_CONFIGURACION_DE_GRUPOS.PARTICULAR);
			}
			
			if ( configuracionGrupo.getConfiguracionGralAtributoRechazado().equals(TIPO_CONFIGURACION_DE_GRUPOS.GENERAL) &&
					configuracionGrupo.getAtributoGralRechazado().compareTo(grupo.getRechazado()) != 0){
				configuracionGrupo.setConfiguracionGralAtributoRechazado(TIPO_CONFIGURACION_DE_GRUPOS.PARTICULAR);
			}
			
			// The type is compared as text, the stored general type against the descripcion of
			// grupo's TipoGrupo, so grupo must carry a TipoGrupo.
			if (configuracionGrupo.getConfiguracionGralAtributoTipo().equals(TIPO_CONFIGURACION_DE_GRUPOS.GENERAL) &&
					configuracionGrupo.getAtributoGralTipo().compareTo(grupo.getTipoGrupo().getDescripcion()) != 0){
				configuracionGrupo.setConfiguracionGralAtributoTipo(TIPO_CONFIGURACION_DE_GRUPOS.PARTICULAR);
			}
		}
		catch(MyException e) {
			e.printStackTrace();
		}
	}
	
}
