package server.grupo.configuracion.general;

import comun.MyException;
import comun.constantes.AUTORIZACION_GRUPO;
import comun.constantes.ESTADO_GRUPOS;
import comun.constantes.TIPO_AULAS;
import comun.constantes.TIPO_AUTOINSCRIPCION;
import comun.constantes.TIPO_CONFIGURACION_DE_GRUPOS;
import comun.constantes.TIPO_GRUPOS;

import java.sql.Connection;
import java.sql.Timestamp;

import persistencia.Persistencia;
import persistencia.dominio.Aula;
import persistencia.dominio.ConfiguracionGrupo;
import persistencia.dominio.EstadoAula;
import persistencia.dominio.Grupo;
import persistencia.dominio.TipoAula;
import persistencia.dominio.TipoGrupo;

import server.Control;

public class ControlConfiguracionGral extends Control{

	// parte logica
	protected Persistencia persistencia = null;
	
	public ControlConfiguracionGral(Persistencia persistencia){
		this.persistencia = persistencia;
	}

	/**
	 * Leaves persistencia null, so any method here that calls persistencia throws
	 * NullPointerException on an object built this way.
	 */
	public ControlConfiguracionGral(Connection conexion) {
		this.conexionSQL = conexion;

	}

	public ControlConfiguracionGral(Persistencia persistencia, Connection conexion) {
		this.persistencia = persistencia;
		this.conexionSQL = conexion;
		
	}
	
	/**
	 * Returns GENERAL only when all six per-attribute flags are true; any false flag gives
	 * PARTICULAR. && unboxes each flag, so every flag must be non-null.
	 */
	public Boolean consultaConfiguracionGralAtributosGrupo(ConfiguracionGrupo configGrp) {

		if (configGrp.getConfiguracionGralAtributoCupo()
				&& configGrp.getConfiguracionGralAtributoCurioso()
				&& configGrp.getConfiguracionGralAtributoMultigrupo()
				&& configGrp.getConfiguracionGralAtributoProhibido()
				&& configGrp.getConfiguracionGralAtributoRechazado()
				&& configGrp.getConfiguracionGralAtributoTipo()) {
			return TIPO_CONFIGURACION_DE_GRUPOS.GENERAL;
		}

		return TIPO_CONFIGURACION_DE_GRUPOS.PARTICULAR;
	}

	/**
	 * Copies the given group's six attribute values into the configuration loaded by id and marks
	 * every attribute GENERAL, so later calls to creandoGrupo take them over. Nothing here saves
	 * explicitly; the changes are made on the object the persistence layer returned. If the lookup
	 * throws MyException, nothing is changed.
	 */
	protected void controlandoAtributosGrupoPorConfiguracionDelHome(
			Long idConfiguracionGrupo, Grupo grupo) {

		ConfiguracionGrupo configuracionGrupo = null;

		try {

			configuracionGrupo = (ConfiguracionGrupo) persistencia
					.getObjectoPorId(
							"persistencia.dominio.ConfiguracionGrupo",
							idConfiguracionGrupo);

			configuracionGrupo.setAtributoGralCupo(grupo.getMaxCantIntegr());
			configuracionGrupo.setAtributoGralCurioso(grupo.getCurioso());
			configuracionGrupo.setAtributoGralMultigrupo(grupo
					.getMultiGrupos());
			configuracionGrupo
					.setAtributoGralProhibido(grupo.getProhibido());
			configuracionGrupo.setAtributoGralRechazado(grupo.getRechazado());
			// Only the type's description is stored, and creandoGrupo later turns it back into a
			// TipoGrupo by querying on descripcion. The group must therefore have a non-null type.
			configuracionGrupo.setAtributoGralTipo(grupo.getTipoGrupo()
					.getDescripcion());

			configuracionGrupo.setConfiguracionGralAtributoCupo(TIPO_CONFIGURACION_DE_GRUPOS.GENERAL);
			configuracionGrupo.setConfiguracionGralAtributoCurioso(TIPO_CONFIGURACION_DE_GRUPOS.GENERAL);
			configuracionGrupo.setConfiguracionGralAtributoMultigrupo(TIPO_CONFIGURACION_DE_GRUPOS.GENERAL);
			configuracionGrupo.setConfiguracionGralAtributoProhibido(TIPO_CONFIGURACION_DE_GRUPOS.GENERAL);
			configuracionGrupo.setConfiguracionGralAtributoRechazado(TIPO_CONFIGURACION_DE_GRUPOS.GENERAL);
			configuracionGrupo.setConfiguracionGralAtributoTipo(TIPO_CONFIGURACION_DE_GRUPOS.GENERAL);

		} catch (MyException e) {e.printStackTrace();}

	}
	
	/**
	 * idConfig names the classroom whose configuration supplies the values, and idAula names the
	 * origin classroom, which also receives missing configurations. The description of estado
	 * chooses between the draft and non-draft slots. grupoACopiar is optional and supplies tools,
	 * type, autoinscripcion and dates.
	 */
	public Grupo creandoGrupo(String nombre, boolean intercomision, Long idConfig, EstadoAula estado, Timestamp fechaCreacion, Grupo grupoACopiar, Long idAula) {

		Grupo grupoInicial = new Grupo();
		Grupo grupo = null;
		// The empty group is stored first so it gets an id. It is then fetched back by that id,
		// and every later setter acts on the fetched instance, which is the one returned.
		persistencia.hacerPersistente(grupoInicial);
		try {

			grupo = (Grupo) persistencia.getObjectoPorId(
					"persistencia.dominio.Grupo", grupoInicial.getId());

			Aula aula = (Aula) persistencia.getObjectoPorId(
					"persistencia.dominio.Aula", idConfig);

			// tomo la configuracion
			// que corresponde
			ConfiguracionGrupo configuracionGrupo = aula
					.getConfiguracionGrupo();

			// Draft groups read the draft configuration instead of the normal one. The same
			// comparison on estado's description picks the slot each time a configuration is read
			// or attached below.
			if (estado.getDescripcion().compareTo(ESTADO_GRUPOS.BORRADOR) == 0) {
				configuracionGrupo = aula.getConfiguracionGrupoBorrador();
			}

			// cuando blanqueamos la configuracion se pone en null all y aca se
			// inicializa en caso de que ya no haya nada guardado de
			// configuracion
			ConfiguracionGrupo configuracionGrupoNUEVO = null;

			// With no stored configuration, nothing is copied into the group, so it keeps only the
			// defaults below. The new object is filled and attached after the group is complete.
			if (configuracionGrupo == null) {
				// en caso de que ya no haya configuraciones entonces es una
				// nueva que hay que salvar
				configuracionGrupoNUEVO = new ConfiguracionGrupo();
			} else {

				// Each attribute is copied only when its own flag equals GENERAL; a PARTICULAR
				// attribute leaves the field null for the defaults below. Example: cupo flagged
				// GENERAL with value 5 gives the group a maximum of 5 members, while cupo flagged
				// PARTICULAR ends at the default of 3.
				if (configuracionGrupo.getConfiguracionGralAtributoCupo()
						.equals(TIPO_CONFIGURACION_DE_GRUPOS.GENERAL)) {
					grupo.setMaxCantIntegr(configuracionGrupo
							.getAtributoGralCupo());
				}

				if (configuracionGrupo.getConfiguracionGralAtributoCurioso()
						.equals(TIPO_CONFIGURACION_DE_GRUPOS.GENERAL)) {
					grupo.setCurioso(configuracionGrupo.getAtributoGralCurioso());
				}

				if (configuracionGrupo.getConfiguracionGralAtributoMultigrupo()
						.equals(TIPO_CONFIGURACION_DE_GRUPOS.GENERAL)) {
					grupo.setMultiGrupos(configuracionGrupo
							.getAtributoGralMultigrupo());
				}

				if (configuracionGrupo.getConfiguracionGralAtributoProhibido()
						.equals(TIPO_CONFIGURACION_DE_GRUPOS.GENERAL)) {
					grupo.setProhibido(configuracionGrupo
							.getAtributoGralProhibido());
				}

				if (configuracionGrupo.getConfiguracionGralAtributoRechazado()
						.equals(TIPO_CONFIGURACION_DE_GRUPOS.GENERAL)) {
					grupo.setRechazado(configuracionGrupo
							.getAtributoGralRechazado());
				}

				if (configuracionGrupo.getConfiguracionGralAtributoTipo()
						.equals(TIPO_CONFIGURACION_DE_GRUPOS.GENERAL)
						&& configuracionGrupo.getAtributoGralTipo() !=null) {
					// The TipoGrupo is found with the filter descripcion == "<stored value>" and
					// the first match is taken. elementAt(0) throws on an empty result, so a type
					// with that description must exist.
					TipoGrupo tipoGrupo = (TipoGrupo) persistencia
							.getObjectosPorClaseYFiltro(
									"persistencia.dominio.TipoGrupo",
									new StringBuffer("descripcion ==\"")
											.append(configuracionGrupo
													.getAtributoGralTipo())
											.append("\"").toString())
							.elementAt(0);

					grupo.setTipoGrupo(tipoGrupo);
				}

				// Tools are copied only when a group to copy is given. A missing copy leaves
				// configurados unset; so does a configuration whose tools were left unchosen (null,
				// the origin classroom's configuration made below).
				if (TIPO_CONFIGURACION_DE_GRUPOS.GENERAL.equals(configuracionGrupo.getConfiguracionGralHerramientas())
						&& grupoACopiar != null) {
					grupo.setConfigurados(grupoACopiar.getConfigurados());
				}

			}

			// si es null quiere decir que es general pero sin nada aun, entonces
			// chequeo los atributos del grupo a crear y si esta en null le
			// pongo q sea general aunque le pongo valor por defecto
			if (grupo.getMaxCantIntegr() == null) {
				// Each attribute still null gets a default here, whether no configuration existed
				// or the attribute was PARTICULAR. The defaults are 3 members,
				// LIDER_Y_PARTICIPANTES for curioso, prohibido and rechazado, and multigrupos
				// true.
				grupo.setMaxCantIntegr(new Integer(3)); // HARDCODE
			}

			if (grupo.getCurioso() == null) {
				grupo.setCurioso(AUTORIZACION_GRUPO.LIDER_Y_PARTICIPANTES);
			}

			if (grupo.getMultiGrupos() == null) {
				grupo.setMultiGrupos(new Boolean(true)); // si
			}

			if (grupo.getProhibido() == null) {
				grupo.setProhibido(AUTORIZACION_GRUPO.LIDER_Y_PARTICIPANTES);
			}

			if (grupo.getRechazado() == null) {
				grupo.setRechazado(AUTORIZACION_GRUPO.LIDER_Y_PARTICIPANTES);
			}

			// A missing type is taken from the group to copy. With no such group, the TipoGrupo
			// described as PRIVADO is looked up, using the same first-match rule.
			if (grupo.getTipoGrupo() == null) {
				if (grupoACopiar != null){
					grupo.setTipoGrupo(grupoACopiar.getTipoGrupo());
				} else {
					TipoGrupo tipoGrupo = new TipoGrupo(); 
					tipoGrupo = (TipoGrupo) persistencia
					.getObjectosPorClaseYFiltro(
							"persistencia.dominio.TipoGrupo",
							new StringBuffer("descripcion ==\"")
									.append(TIPO_GRUPOS.PRIVADO).append("\"")
									.toString()).elementAt(0);

					grupo.setTipoGrupo(tipoGrupo);
				}
			}

			// Every group gets the TipoAula whose nombre equals GRUPO, again taking the first
			// match.
			TipoAula tipoAula = (TipoAula) persistencia.getObjectosPorClaseYFiltro(
					"persistencia.dominio.TipoAula",
					new StringBuffer("nombre ==\"").append(
							TIPO_AULAS.GRUPO).append("\"").toString())
					.elementAt(0);
			grupo.setTipoAula(tipoAula);

			// These fields never come from the configuration. invita and decide are always
			// INTEGRANTES_INCLUIDOS_INVITADOS, the description is a fixed text, and name,
			// intercomision, state and creation time come from the arguments.
			grupo.setInvita(AUTORIZACION_GRUPO.INTEGRANTES_INCLUIDOS_INVITADOS);
			grupo.setDecide(AUTORIZACION_GRUPO.INTEGRANTES_INCLUIDOS_INVITADOS);

			grupo.setNombre(nombre);

			grupo.setDescripcion("Sin descripción");

			grupo.setIntercom(new Boolean(intercomision));
			// Records idConfig, the classroom whose configuration was read, not idAula.
			grupo.setIdEnConfiguracion(idConfig);
			grupo.setEstadoGrupo(estado);
			grupo.setFechaCreacion(fechaCreacion);
			
			// With a group to copy, autoinscripcion and the start and end dates come from it.
			// Otherwise autoinscripcion is NO_POSEE and the dates stay unset.
			if (grupoACopiar != null){
				grupo.setAutoinscripcion(grupoACopiar.getAutoinscripcion());
				grupo.setFechaInicio(grupoACopiar.getFechaInicio());
				grupo.setFechaFin(grupoACopiar.getFechaFin());
			} else {
				grupo.setAutoinscripcion(TIPO_AUTOINSCRIPCION.NO_POSEE);
			}
			

			// si no tiene una configuracion entonces compilo una configuracion
			// con estos datos, la salvo y la asignamos al aula
			if (configuracionGrupoNUEVO != null) {

				// The new configuration mirrors the group's final values, defaults and copied type
				// included, and every attribute is flagged GENERAL. Its tools flag is not set
				// here.
				configuracionGrupoNUEVO.setAtributoGralCupo(grupo
						.getMaxCantIntegr());
				configuracionGrupoNUEVO.setAtributoGralCurioso(grupo.getCurioso());
				configuracionGrupoNUEVO.setAtributoGralMultigrupo(grupo
						.getMultiGrupos());
				configuracionGrupoNUEVO.setAtributoGralProhibido(grupo.getProhibido());
				configuracionGrupoNUEVO.setAtributoGralRechazado(grupo
						.getRechazado());
				configuracionGrupoNUEVO.setAtributoGralTipo(grupo.getTipoGrupo()
						.getDescripcion());

				configuracionGrupoNUEVO
						.setConfiguracionGralAtributoCupo(TIPO_CONFIGURACION_DE_GRUPOS.GENERAL);
				configuracionGrupoNUEVO
						.setConfiguracionGralAtributoCurioso(TIPO_CONFIGURACION_DE_GRUPOS.GENERAL);
				configuracionGrupoNUEVO
						.setConfiguracionGralAtributoMultigrupo(TIPO_CONFIGURACION_DE_GRUPOS.GENERAL);
				configuracionGrupoNUEVO
						.setConfiguracionGralAtributoProhibido(TIPO_CONFIGURACION_DE_GRUPOS.GENERAL);
				configuracionGrupoNUEVO
						.setConfiguracionGralAtributoRechazado(TIPO_CONFIGURACION_DE_GRUPOS.GENERAL);
				configuracionGrupoNUEVO
						.setConfiguracionGralAtributoTipo(TIPO_CONFIGURACION_DE_GRUPOS.GENERAL);

				// Saved first, then attached to the configuration classroom in the draft or normal
				// slot that matches estado.
				persistencia.hacerPersistente(configuracionGrupoNUEVO);

				if (estado.getDescripcion().compareTo(ESTADO_GRUPOS.BORRADOR) == 0) {
					aula.setConfiguracionGrupoBorrador(configuracionGrupoNUEVO);
				} else {
					aula.setConfiguracionGrupo(configuracionGrupoNUEVO);
				}

			}

			// la comparacion que se esta haciendo es entre el aula que es
			// configuracion y la otra que es la origen
			if (idConfig != idAula) {

				// si el aula-origen no tiene configuracion de grupo, creo una
				// nueva con los datos del grupo creado aca, con todos los
				// atributos generales
				aula = (Aula) persistencia.getObjectoPorId(
						"persistencia.dominio.Aula", idAula);

				// For the origin classroom, a configuration is created only when the chosen slot
				// is empty. An existing one is left untouched, even if its values differ from the
				// group just built.
				configuracionGrupo = aula.getConfiguracionGrupo(); // conseguimos
																	// la
																	// configuracion
																	// que
																	// corresponde

				if (estado.getDescripcion().compareTo(ESTADO_GRUPOS.BORRADOR) == 0) {
					configuracionGrupo = aula
							.getConfiguracionGrupoBorrador();
				}

				if (configuracionGrupo == null) {

					configuracionGrupo = new ConfiguracionGrupo();

					configuracionGrupo.setAtributoGralCupo(grupo
							.getMaxCantIntegr());
					configuracionGrupo.setAtributoGralCurioso(grupo.getCurioso());
					configuracionGrupo.setAtributoGralMultigrupo(grupo
							.getMultiGrupos());
					configuracionGrupo.setAtributoGralProhibido(grupo.getProhibido());
					configuracionGrupo.setAtributoGralRechazado(grupo
							.getRechazado());
					configuracionGrupo.setAtributoGralTipo(grupo.getTipoGrupo()
							.getDescripcion());

					configuracionGrupo
							.setConfiguracionGralAtributoCupo(TIPO_CONFIGURACION_DE_GRUPOS.GENERAL);
					configuracionGrupo
							.setConfiguracionGralAtributoCurioso(TIPO_CONFIGURACION_DE_GRUPOS.GENERAL);
					configuracionGrupo
							.setConfiguracionGralAtributoMultigrupo(TIPO_CONFIGURACION_DE_GRUPOS.GENERAL);
					configuracionGrupo
							.setConfiguracionGralAtributoProhibido(TIPO_CONFIGURACION_DE_GRUPOS.GENERAL);
					configuracionGrupo
							.setConfiguracionGralAtributoRechazado(TIPO_CONFIGURACION_DE_GRUPOS.GENERAL);
					configuracionGrupo
							.setConfiguracionGralAtributoTipo(TIPO_CONFIGURACION_DE_GRUPOS.GENERAL);

					// Unlike the all-groups configuration built below, which marks tools GENERAL,
					// this one leaves the tools choice null.
					configuracionGrupo.setConfiguracionGralHerramientas(null);

					persistencia.hacerPersistente(configuracionGrupo);

					if (estado.getDescripcion().compareTo(ESTADO_GRUPOS.BORRADOR) == 0) {
						aula.setConfiguracionGrupoBorrador(configuracionGrupo);
					} else {
						aula.setConfiguracionGrupo(configuracionGrupo);
					}

				}

			}

			// el aula-origen tiene tambien la configuracion de todos sus grupos (la del listado):
			// si no la tiene, se crea con los datos del grupo creado aca, toda general
			aula = (Aula) persistencia.getObjectoPorId("persistencia.dominio.Aula", idAula);
			boolean borrador = estado.getDescripcion().compareTo(ESTADO_GRUPOS.BORRADOR) == 0;
			if ((borrador ? aula.getConfiguracionGrupoBorradorTodos() : aula.getConfiguracionGrupoTodos()) == null) {
				ConfiguracionGrupo configuracionTodos = new ConfiguracionGrupo();
				configuracionTodos.setAtributoGralCupo(grupo.getMaxCantIntegr());
				configuracionTodos.setAtributoGralCurioso(grupo.getCurioso());
				configuracionTodos.setAtributoGralMultigrupo(grupo.getMultiGrupos());
				configuracionTodos.setAtributoGralProhibido(grupo.getProhibido());
				configuracionTodos.setAtributoGralRechazado(grupo.getRechazado());
				configuracionTodos.setAtributoGralTipo(grupo.getTipoGrupo().getDescripcion());
				configuracionTodos.setConfiguracionGralAtributoCupo(TIPO_CONFIGURACION_DE_GRUPOS.GENERAL);
				configuracionTodos.setConfiguracionGralAtributoCurioso(TIPO_CONFIGURACION_DE_GRUPOS.GENERAL);
				configuracionTodos.setConfiguracionGralAtributoMultigrupo(TIPO_CONFIGURACION_DE_GRUPOS.GENERAL);
				configuracionTodos.setConfiguracionGralAtributoProhibido(TIPO_CONFIGURACION_DE_GRUPOS.GENERAL);
				configuracionTodos.setConfiguracionGralAtributoRechazado(TIPO_CONFIGURACION_DE_GRUPOS.GENERAL);
				configuracionTodos.setConfiguracionGralAtributoTipo(TIPO_CONFIGURACION_DE_GRUPOS.GENERAL);
				configuracionTodos.setConfiguracionGralHerramientas(TIPO_CONFIGURACION_DE_GRUPOS.GENERAL);
				persistencia.hacerPersistente(configuracionTodos);
				if (borrador) {
					aula.setConfiguracionGrupoBorradorTodos(configuracionTodos);
				} else {
					aula.setConfiguracionGrupoTodos(configuracionTodos);
				}
			}

		} catch (MyException e) {

			// A MyException is only printed. The method still returns the group, which may be
			// partly filled, or null if the failure came before the reload.
			e.printStackTrace();
		}

		return grupo;

	}

	/**
	 * Sets all six attribute flags of classroom idAula's all-groups configuration to
	 * valorBooleano, using the draft one when estado equals BORRADOR. Here estado is a description
	 * string, not an EstadoAula. Nothing checks the chosen configuration for null, so it must
	 * already exist; creandoGrupo creates it when missing. The tools flag is not touched.
	 */
	protected void pasarAParticularOGeneralConfiguracionGralTodosAtributos(
			Long idAula, String estado, Boolean valorBooleano) {

		Aula aula = null;

		try {
			aula = (Aula) persistencia
					.getObjectoPorId("persistencia.dominio.Aula",
							idAula);

			ConfiguracionGrupo configuracionGrupoAulaTodos = aula
					.getConfiguracionGrupoTodos();

			if (estado.compareTo(ESTADO_GRUPOS.BORRADOR) == 0) {
				configuracionGrupoAulaTodos = aula
						.getConfiguracionGrupoBorradorTodos();
			}

			// Because consultaConfiguracionGralAtributosGrupo requires all six flags, setting them
			// together makes that check report GENERAL or PARTICULAR for the whole configuration
			// at once.
			configuracionGrupoAulaTodos
					.setConfiguracionGralAtributoCupo(valorBooleano);
			configuracionGrupoAulaTodos
					.setConfiguracionGralAtributoCurioso(valorBooleano);
			configuracionGrupoAulaTodos
					.setConfiguracionGralAtributoMultigrupo(valorBooleano);
			configuracionGrupoAulaTodos
					.setConfiguracionGralAtributoProhibido(valorBooleano);
			configuracionGrupoAulaTodos
					.setConfiguracionGralAtributoRechazado(valorBooleano);
			configuracionGrupoAulaTodos
					.setConfiguracionGralAtributoTipo(valorBooleano);

		} catch (MyException e) {e.printStackTrace();}
	}
	
	
	
	/**
	 * Uses the same slot selection as the attributes variant but changes only the tools flag, so
	 * attributes and tools can be switched to GENERAL or PARTICULAR independently.
	 */
	protected void pasarAParticularOGeneralConfiguracionGralTodosHerramientas(
			Long idAula, String estado, Boolean valorBooleano) {

		Aula aula = null;

		try {
			aula = (Aula) persistencia
					.getObjectoPorId("persistencia.dominio.Aula",
							idAula);

			ConfiguracionGrupo configuracionGrupoAulaTodos = aula
					.getConfiguracionGrupoTodos();

			if (estado.compareTo(ESTADO_GRUPOS.BORRADOR) == 0) {
				configuracionGrupoAulaTodos = aula
						.getConfiguracionGrupoBorradorTodos();
			}

			configuracionGrupoAulaTodos
					.setConfiguracionGralHerramientas(valorBooleano);

		} catch (MyException e) {e.printStackTrace();}
	}
}
