package server.grupo.configuracion;

import comun.constantes.ACCIONES_A_REALIZAR;
import comun.constantes.AUTORIZACION_GRUPO;
import comun.constantes.ESTADO_GRUPOS;
import comun.constantes.RECURSOS;
import comun.constantes.TEXTOS;
import comun.constantes.TIPO_AULAS;
import comun.constantes.TIPO_AUTOINSCRIPCION;
import comun.constantes.TIPO_GRUPOS;
import comun.constantes.TIPO_PERMISOS;
import comun.constantes.TIPO_RECURSO;
import comun.constantes.TIPO_USUARIOS;

import java.sql.Connection;
import java.sql.Timestamp;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

import persistencia.Persistencia;
import persistencia.dominio.Aula;
import persistencia.dominio.AulaCompuesta;
import persistencia.dominio.AulaHerramienta;
import persistencia.dominio.Comision;
import persistencia.dominio.Grupo;
import persistencia.dominio.ItemAulaPermiso;
import persistencia.dominio.ItemPlantillaPermiso;
import persistencia.dominio.ListadoTemas;
import persistencia.dominio.PermisoAcceso;
import persistencia.dominio.Persona;
import persistencia.dominio.Recurso;
import persistencia.dominio.TipoGrupo;
import persistencia.dominio.TipoPermiso;
import persistencia.dominio.TipoRecurso;
import persistencia.dominio.TipoUsuario;

import server.Control;
import server.aula.ControlAula;
import server.grupo.ControlConsultaGrupo;
import server.grupo.ControlGrupo;
import server.grupo.configuracion.general.ControlConfiguracionGralHome;
import server.grupo.configuracion.general.ControlConfiguracionGralIndex;
import server.secretaria.aula.ControlCrearAula1;
import server.secretaria.aula.ControlHerramientasAula;
import server.secretaria.aula.ControlPlantillaPermiso;

/**
 * Control para las configuraciones
 */
public class ControlConfiguracion extends Control {

	//Persistencia
	protected Persistencia persistencia = null;
	
	public ControlConfiguracion(Persistencia persistencia){
		this.persistencia = persistencia;
	}

	/**
	 * Inicializa la conexión SQL del usuario con la base de datos
	 * @param conexion Conexión SQL del usuario
	 */
	public ControlConfiguracion(Connection conexion){
		this.conexionSQL = conexion;
	}
	
	/**
	 * Inicializa la conexión SQL del usuario con la base de datos
	 * @param persistencia Persistencia de java
	 * @param conexion Conexión SQL del usuario
	 */
	public ControlConfiguracion(Persistencia persistencia, Connection conexion){
		this.persistencia = persistencia;
		this.conexionSQL = conexion;
	}

	/**
	 * Sets start date, end date and self-enrolment type on every visible group in scope. Directed
	 * mode rewrites the topic list, while any other mode deletes the aula's topic list if there is
	 * one.
	 */
	public String configurarAutoinscripcionGrupos(boolean intercomision, Long idAula, Long idComision, String comun_dirigida, String[] nombresTemas, String[] idsTemas, Hashtable gruposDeLosTemas, String obs_temas, String excluyente_tema, Timestamp inicio, Timestamp limite) throws Exception {
		//aca entran parametros relacionados a los itemes del listado de temas y parametros 
		//acerca de la auto inscripcion de los grupos
		ControlTemas controlTemas = new ControlTemas(persistencia);
		if (comun_dirigida.compareTo(TIPO_AUTOINSCRIPCION.DIRIGIDA)==0){
			//corresponde actualizar el listado de temas
			controlTemas.configurandoTemas(idAula, nombresTemas, idsTemas, gruposDeLosTemas, obs_temas, excluyente_tema);
		}
		else {
			//saco el aula
			Aula aula = (Aula)persistencia.getObjectoPorId("persistencia.dominio.Aula", idAula);
			//saco el listado de los temas del aula
			ListadoTemas listadoTemas = aula.getListadoTemas();
			if (listadoTemas!=null){
				//borrado de todo el listado de temas en caso de que la autoinscripcion es comun
				controlTemas.borrandoListadoTemas(listadoTemas.getId(), aula);
			}
		}
		//cargando los grupos
		Vector grupos = null;
		ControlGrupo controlGrupo = new ControlGrupo(persistencia);
		//si las auto inscripciones intercomisiones son cambiadas...osea afectan todas las comisiones
		if (intercomision){
			//grupos sin comision
			grupos = controlGrupo.getGruposDelAula(idAula, ESTADO_GRUPOS.VISIBLE, false);
			//grupos sin participantes
			Vector gruposSinParticipantes = controlGrupo.getGruposSinParticipantes(idAula, ESTADO_GRUPOS.VISIBLE, null);
			grupos.addAll(gruposSinParticipantes);
			
			ControlAula controlAula = new ControlAula(persistencia);
			//saco todas las comisiones del aula
			Vector comisiones = controlAula.getComisionesDelAula(idAula);
			for (Iterator i=comisiones.iterator();i.hasNext();) {
				Comision comision = (Comision)i.next();
				//Los grupos especificos con participantes de la comision
				Vector gruposSoloDeEsta = controlGrupo.getGruposDeLaComision(comision.getId(), idAula, ESTADO_GRUPOS.VISIBLE);
				//Y los grupos especificos sin integrantes de la comision
				gruposSinParticipantes = controlGrupo.getGruposSinParticipantes(comision.getId(), ESTADO_GRUPOS.VISIBLE, null);
				//los agrego todos
				grupos.addAll(gruposSoloDeEsta);
				grupos.addAll(gruposSinParticipantes);
			}
		}
		else {
			//sino se aplica solo la auto inscripcion para la comision
			//grupos sin comision con participantes
			grupos = controlGrupo.getGruposDelAula(idAula, ESTADO_GRUPOS.VISIBLE, false);
			//grupos sin comision sin participantes
			Vector gruposSinParticipantes = controlGrupo.getGruposSinParticipantes(idAula, ESTADO_GRUPOS.VISIBLE, null);
			grupos.addAll(gruposSinParticipantes);
			//grupos especificos de la comision con participantes
			Vector gruposSoloDeEsta = controlGrupo.getGruposDeLaComision(idComision, idAula, ESTADO_GRUPOS.VISIBLE);
			//veo los grupos sin participantes de la comision
			gruposSinParticipantes = controlGrupo.getGruposSinParticipantes(idComision, ESTADO_GRUPOS.VISIBLE, null);
			//los agrego todos
			grupos.addAll(gruposSoloDeEsta);
			grupos.addAll(gruposSinParticipantes);
		}
		//recorrido de los grupos para realizar los cambios
		Grupo grupo = null;
		for (Iterator i = grupos.iterator(); i.hasNext(); ) {			
			//saco el grupo
			grupo = (Grupo)i.next();
			//hago los cambios
			grupo.setFechaInicio(inicio);
			grupo.setFechaFin(limite);
			grupo.setAutoinscripcion(comun_dirigida);
		}
		return TEXTOS.ACTUALIZACION_DE_DATOS_EXITOSA;
  	}

	/**
   * Configura uno o varios grupos y devuelve el texto de actualización exitosa
   */
	public String configurarGrupos(boolean variosGrupos, boolean intercomision, Long idAula, Long idComision, Long idGrupo, String multigrupos, String radio_invitacion_integrante, String radio_solicitud_integrante, String radio_tipo_grupo, String prohibido, String rechazado, String curioso, String estado, String deDonde, String cupo, String estandarNuevas, String recursosQuitados, String[] recsHab) throws Exception {
		if (variosGrupos){
			return configurarVariosGrupos(intercomision, idAula, idComision, multigrupos, radio_invitacion_integrante, radio_solicitud_integrante, radio_tipo_grupo, prohibido, rechazado, curioso, estado, deDonde, cupo, estandarNuevas, recursosQuitados, recsHab);
		}
		else {
			return configurarUnGrupo(intercomision, idAula, idComision, idGrupo, multigrupos, radio_invitacion_integrante, radio_solicitud_integrante, radio_tipo_grupo, prohibido, rechazado, curioso, cupo, estado, estandarNuevas, recursosQuitados, recsHab);
		}
	}
	
	/**
	 * Finds the access permission for a resource, group and role, creating and persisting a new
	 * one when none exists. The group id goes in the aula field, since a group is stored as an
	 * Aula. If several match, only the first is used. Creation needs the resource to exist by
	 * name, or elementAt(0) throws.
	 */
	private PermisoAcceso permisoAcceso(String recurso, Long idGrupo, Long idTipoUsuario) throws Exception{
		//salvo el recurso
		String filtro = new StringBuffer("recurso.nombre ==\"").append(recurso).append("\"")
		.append(" & aula.id == ").append(idGrupo).toString();	
		filtro = new StringBuffer(filtro).append(" & tipoUsuario.id == ").append(idTipoUsuario).toString();
		Vector resultado = persistencia.getObjectosPorClaseYFiltro ("persistencia.dominio.PermisoAcceso", filtro);
		PermisoAcceso permisoAcceso = null;
		if (!resultado.isEmpty()){//se encontro el permiso
			permisoAcceso = (PermisoAcceso)resultado.elementAt(0);
		} else {//sino se crea
			permisoAcceso = new PermisoAcceso();
			// The object is made persistent before its fields are set; the setters that follow act
			// on the managed instance.
			persistencia.hacerPersistente(permisoAcceso);
			permisoAcceso.setRecurso((Recurso)persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Recurso", new StringBuffer ("nombre ==\"").append(recurso).append("\"").toString()).elementAt(0));
			//se guarda el aula que al final guardara en la tabla de permisos al grupo
			permisoAcceso.setAula((Aula)persistencia.getObjectoPorId("persistencia.dominio.Aula", idGrupo));
			permisoAcceso.setTipoUsuario((TipoUsuario)persistencia.getObjectoPorId("persistencia.dominio.TipoUsuario", idTipoUsuario));
		}
		return permisoAcceso;
	}

	/**
	 * Stores restrictions, group type and enabled tools for one group, then removes or installs
	 * the invitation and request resources with role-based permissions.
	 */
	private String configurarUnGrupo(boolean intercomision, Long idAula, Long idComision, Long idGrupo, String multigrupos, String radio_invitacion_integrante, String radio_solicitud_integrante, String radio_tipo_grupo, String prohibido, String rechazado, String curioso, String cupo, String estado, String estandarNuevas, String recursosQuitados, String[] recsHab) throws Exception  {		
		//grupo especifico
		ControlGrupo controlGrupo = new ControlGrupo(persistencia);
		Grupo grupo = controlGrupo.getGrupo(idGrupo);

		//Guardo las configuraciones de las restricciones
		grupo = grabandoConfiguraciones(grupo, multigrupos, radio_invitacion_integrante, radio_solicitud_integrante, radio_tipo_grupo, prohibido, rechazado, curioso, cupo);
		
		//configuro el tipo de grupo
		if (radio_tipo_grupo.compareTo("1")==0){
			grupo.setTipoGrupo((TipoGrupo)persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.TipoGrupo", new StringBuffer("descripcion ==\"").append(TIPO_GRUPOS.PUBLICO).append("\"").toString()).elementAt(0));			
		}
		else if (radio_tipo_grupo.compareTo("2")==0){
			grupo.setTipoGrupo((TipoGrupo)persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.TipoGrupo", new StringBuffer("descripcion ==\"").append(TIPO_GRUPOS.RESTRINGIDO).append("\"").toString()).elementAt(0));			
		}
		else {
			grupo.setTipoGrupo((TipoGrupo)persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.TipoGrupo", new StringBuffer("descripcion ==\"").append(TIPO_GRUPOS.PRIVADO).append("\"").toString()).elementAt(0));			
		}

		// Tool enabling is decided before the resource lists, so the lists work on the groups'
		// updated tool set.
		guardarConfigRecurso(grupo, recsHab);

		//ahora verifico los estandares
		TipoPermiso tipoPermisoNinguno = null;
		Vector rolesParaQuitados = null;
		Vector rolesParaEstandar = null;
		PermisoAcceso permisosAccesoCorriente = null;
		Vector roles = null;
		ControlHerramientas controlHerramientas = null;
		String filtro = null;
		
		//tengo que almacenar los recursos quitados de una manera acumulativa
		//entonces los mismos terminan separados por el caracter ; esto en el caso de
		//q se setee el radio de integrante o solicitud
		if (radio_invitacion_integrante==null){
			if (recursosQuitados.compareTo("no")!=0) {
				recursosQuitados = new StringBuffer(recursosQuitados).append(RECURSOS.INVITACION).append(";").toString();
			}
			else{
				recursosQuitados = new StringBuffer(RECURSOS.INVITACION).append(";").toString();
			}
		}
		else if (estandarNuevas.compareTo("no")!=0) { //ie se va a instaurar
			estandarNuevas = new StringBuffer(estandarNuevas).append(RECURSOS.INVITACION).append(";").toString();
		} else {//que no va a quitarse ni a instaurarse
			estandarNuevas = new StringBuffer(RECURSOS.INVITACION).append(";").toString();
		}
		//de la misma manera se preocupa para la solicitud para que esten mas q nada juntos los recursos en un solo string
		if (radio_solicitud_integrante==null){
			if (recursosQuitados.compareTo("no")!=0) {
				recursosQuitados = new StringBuffer(recursosQuitados).append(RECURSOS.SOLICITUD).append(";").toString();
			}
			else{
				recursosQuitados = new StringBuffer(RECURSOS.SOLICITUD).append(";").toString();
			}
		}
		else if (estandarNuevas.compareTo("no")!=0) { //ie se va a instaurar
			estandarNuevas = new StringBuffer(estandarNuevas).append(RECURSOS.SOLICITUD).append(";").toString();
		} else {//que no va a quitarse ni a instaurarse
			estandarNuevas = new StringBuffer(RECURSOS.SOLICITUD).append(";").toString();			
		}
		
		//si se quitaron recursos, necesito los permisos para setearlos a ningun permiso de acceso
		if (recursosQuitados.compareTo("no")!=0 || estandarNuevas.compareTo("no")!=0) {//osea que se quitaron recursos o se instauraron
			
			filtro = new StringBuffer ("descripcion ==\"").append(TIPO_PERMISOS.NINGUNO).append("\"").toString();
			tipoPermisoNinguno = (TipoPermiso)persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.TipoPermiso", filtro).firstElement();
			
			ControlAula controlAula = new ControlAula(persistencia);
			//saco las herramientas		
			controlHerramientas = new ControlHerramientas(persistencia);
			ControlCrearAula1 controlCrearAula1 = new ControlCrearAula1(persistencia);
			//saco los roles que necesito
			roles = controlCrearAula1.getSoloTiposUsuarioAula(idAula,false,true);
			roles.addAll(controlAula.getTiposUsuarioEnElNivel(TIPO_AULAS.GRUPO));
			// Both names refer to the same Vector; adding to one changes the other.
			rolesParaQuitados = roles;
			rolesParaEstandar = roles;
		}
		
		boolean unaAnulada = false;
		//ahora me fijo que se quito
		if (recursosQuitados.compareTo("no")!=0) {
			for (Iterator i = rolesParaQuitados.iterator(); i.hasNext(); ) {
				unaAnulada = false;
				TipoUsuario rol = (TipoUsuario)i.next();
				//me fijo en cada rol, si alguno de los recursos que no desmarcaron se
				//dio baja, si es asi tengo que borrar el permiso del rol
				String[] arreglo = recursosQuitados.split(";");
				String recursoCorriente = null;
				for (int j = 0; j < arreglo.length; j++) {
					recursoCorriente = arreglo[j];
					//lo desactivo el permiso, sacando el permiso concreto
					//si no habia el permiso concreto, se crea osea que es el mismo tipo de permiso para
					//el recurso y para el tipo de usuario
					//como tiene q ser la ultima configuracion para los recursos, la
					//anulo de todas maneras, por eso a recursos quitados le agrego el - para reconocer
					//q lo tengo que anular a el
					controlHerramientas.quitarRecursoConfigurado(grupo.getId(), new StringBuffer(recursoCorriente).append("-").toString(), controlGrupo);
					// Only invitation and request get an explicit NINGUNO access permission; other
					// removed resources are only unconfigured above.
					if ((recursoCorriente.compareTo(RECURSOS.INVITACION)==0)||(recursoCorriente.compareTo(RECURSOS.SOLICITUD)==0)){
						permisosAccesoCorriente = permisoAcceso(recursoCorriente, grupo.getId(), rol.getId());
						permisosAccesoCorriente.setTipoPermiso(tipoPermisoNinguno);
					}
				}
			}
		}		
		String permiso = null;
		String filtroPermiso = null;
		TipoPermiso tipoPermiso = null;
		String filtro7 = null;
		Hashtable permisosEstandares = null;

		//ahora me fijo que se instauro
		if (estandarNuevas.compareTo("no")!=0) {
			//me traigo los permisos estandares
			ControlConsultaGrupo consultaGrupo = new ControlConsultaGrupo(persistencia);
			permisosEstandares = consultaGrupo.obtenerPermisosRecursosEnElGrupo(null, "PEPG - idAula");

			boolean seAgrego = false;
			//los recursos a instaurar vienen separados por ; y se recorren para cada rol
			for (Iterator i = rolesParaEstandar.iterator(); i.hasNext(); ) {
				unaAnulada = false;
				TipoUsuario rol = (TipoUsuario)i.next();
				String[] arreglo = estandarNuevas.split(";");
				String recursoCorriente = null;
				for (int j = 0; j < arreglo.length; j++) {
					recursoCorriente = arreglo[j];
					//solo se tratan la invitacion y la solicitud de integrantes
					if ((recursoCorriente.compareTo(RECURSOS.INVITACION)==0)||(recursoCorriente.compareTo(RECURSOS.SOLICITUD)==0)){
						controlHerramientas.agregarRecursoConfigurado(grupo.getId(), recursoCorriente, controlGrupo);
						//estará marcado al configurar (si no, no se llamaría al método para agregarlo),
						//entonces le ponemos el permiso segun el rol,
						//si lo quieren cambiar que lo cambien luego desde permisos
						if (recursoCorriente.compareTo(RECURSOS.INVITACION)==0){
							// Radio "0" means only the leader manages invitations: leader writes,
							// participant and substitute leader read, everyone else none. Any
							// other value gives write to all three.
							if (radio_invitacion_integrante.compareTo("0")==0){
								if (rol.getNombre().compareTo(TIPO_USUARIOS.LIDER)==0){
									permiso = TIPO_PERMISOS.ESCRITURA;
								}
								else if (rol.getNombre().compareTo(TIPO_USUARIOS.PARTICIPANTE)==0 ||
										rol.getNombre().compareTo(TIPO_USUARIOS.LIDER_SUPLENTE)==0){
									permiso = TIPO_PERMISOS.LECTURA;
								}
								else{
									permiso = TIPO_PERMISOS.NINGUNO;
								}
							}
							else{ // participantes.todos
								if (rol.getNombre().compareTo(TIPO_USUARIOS.LIDER)==0 ||
										rol.getNombre().compareTo(TIPO_USUARIOS.PARTICIPANTE)==0 ||
										rol.getNombre().compareTo(TIPO_USUARIOS.LIDER_SUPLENTE)==0){
									permiso = TIPO_PERMISOS.ESCRITURA;
								}
								else{
									permiso = TIPO_PERMISOS.NINGUNO;
								}
							}
						} else {//es la solicitud de integrantes
							//me fijo el recurso estandar y el permiso que tendria que tener
							if (radio_solicitud_integrante.compareTo("0")==0){
								if (rol.getNombre().compareTo(TIPO_USUARIOS.LIDER)==0){
									permiso = TIPO_PERMISOS.ESCRITURA;
								}
								else if (rol.getNombre().compareTo(TIPO_USUARIOS.PARTICIPANTE)==0 ||
										rol.getNombre().compareTo(TIPO_USUARIOS.LIDER_SUPLENTE)==0){
									permiso = TIPO_PERMISOS.LECTURA;
								}
								else{
									permiso = TIPO_PERMISOS.NINGUNO;
								}
							}
							else{ // participantes.todos
								if (rol.getNombre().compareTo(TIPO_USUARIOS.LIDER)==0 ||
										rol.getNombre().compareTo(TIPO_USUARIOS.PARTICIPANTE)==0 ||
										rol.getNombre().compareTo(TIPO_USUARIOS.LIDER_SUPLENTE)==0){
									permiso = TIPO_PERMISOS.ESCRITURA;
								}
								else{
									permiso = TIPO_PERMISOS.NINGUNO;
								}
							}
						}
						
						filtroPermiso = new StringBuffer("descripcion ==\"").append(permiso).append("\"").toString();
						tipoPermiso = (TipoPermiso)persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.TipoPermiso", filtroPermiso).firstElement();
						permisosAccesoCorriente = permisoAcceso(recursoCorriente, grupo.getId(), rol.getId());
						//se lo setea a la invitacion y a la solicitud
						permisosAccesoCorriente.setTipoPermiso(tipoPermiso);
						
						
						// Membership management is configured only once per call: seAgrego is
						// never reset between roles, so only the first role that reaches this
						// point gets the GESTION_INTEGRANTES resource and its standard permission.
						// Later roles keep whatever permission they already had for it.
						if (!seAgrego) {
							//la primera vez se agrega la gestion de integrantes con el permiso estandar del rol
							Hashtable hash = (Hashtable)permisosEstandares.get(rol.getNombre());
							// The standard-permission table is keyed by role name; a role with no
							// entry in it gives a null table here and the get throws.
							permiso = (String)hash.get(RECURSOS.GESTION_INTEGRANTES);
							controlHerramientas.agregarRecursoConfigurado(grupo.getId(), RECURSOS.GESTION_INTEGRANTES, controlGrupo);
							filtroPermiso = new StringBuffer("descripcion ==\"").append(permiso).append("\"").toString();
							tipoPermiso = (TipoPermiso)persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.TipoPermiso", filtroPermiso).firstElement();
							permisosAccesoCorriente = permisoAcceso(RECURSOS.GESTION_INTEGRANTES, grupo.getId(), rol.getId());
							//se lo setea a la gestion de integrantes
							permisosAccesoCorriente.setTipoPermiso(tipoPermiso);				
						}
						//solo va a leer el primero
						seAgrego = true;
					}
				}
			}
		}
		// Group-level settings are refreshed against the aula for intercommission groups,
		// otherwise against the group's own commission, which replaces the idComision argument.
		Long id = idAula;
		if (!grupo.getIntercom()){
			idComision = controlGrupo.getComisionDelGrupo(grupo.getId()).getId();
			id = idComision;
		}
		boolean recuQuita_EstanNva = false;
		// The flag is true when either list is still "no", meaning at least one of removal or
		// installation did not happen; it is false only when both lists carry resources. After
		// lines 215-241 at least one list is always non-"no", so both being "no" cannot occur
		// here.
		if (recursosQuitados.compareTo("no")==0 || estandarNuevas.compareTo("no")==0){
			recuQuita_EstanNva = true;
		}
		ControlConfiguracionGralIndex controlConfiguracionGral = new ControlConfiguracionGralIndex(persistencia);
		controlConfiguracionGral.atributosGrupoDelIndex(id, grupo, estado, recuQuita_EstanNva, idAula);
		
		return TEXTOS.ACTUALIZACION_DE_DATOS_EXITOSA;
	}
	
	/**
	 * True only for the five group-member roles named here; any other role name is not a member
	 * role.
	 */
	private boolean esTipoUsuarioIntegranteGrupo(String rolCorriente) {
		if(rolCorriente.compareTo(TIPO_USUARIOS.LIDER) != 0 && rolCorriente.compareTo(TIPO_USUARIOS.LIDER_SUPLENTE) != 0 && rolCorriente.compareTo(TIPO_USUARIOS.PARTICIPANTE) != 0 && rolCorriente.compareTo(TIPO_USUARIOS.PARTICIPANTE_INVITADO_O_INTERESADO) != 0 && rolCorriente.compareTo(TIPO_USUARIOS.USUARIO_PUBLICO) != 0 ) { 
			return false;
		}
		return true;
	}	
	
	/**
	* Método que se encarga de la configuracion de varios grupos
	* @throws Exception 
	*/
	private String configurarVariosGrupos(boolean intercomision, Long idAula, Long idComision, String multigrupos, String radio_invitacion_integrante, String radio_solicitud_integrante, String radio_tipo_grupo, String prohibido, String rechazado, String curioso,  String estado, String deDonde, String cupo, String estandarNuevas, String recursosQuitados, String[] recsHab) throws Exception {
		ControlGrupo controlGrupo = new ControlGrupo(persistencia);
		Vector grupos = null;
		//el nuevo id es a la comision o al aula
		Long idConcreto = idComision;
		//si desde el listado de grupos
		if (deDonde.compareTo(ACCIONES_A_REALIZAR.CONFIGURACION_DE_LOS_GRUPOS_DEL_LISTADO)==0){
			//voy a traer todos los grupos del aula con el estado de grupo que se haya cambiado
			//pongo el id del aula en lugar del id de la comision porque voy a traer todas
			idConcreto = idAula;
			//grupos sin comision con participantes
			grupos = controlGrupo.getGruposDelAula(idAula, estado, false);
			//grupos sin comision sin participantes
			Vector gruposSinParticipantes = controlGrupo.getGruposSinParticipantes(idAula, estado, null);
			grupos.addAll(gruposSinParticipantes);
			//el resto
			ControlAula controlAula = new ControlAula(persistencia);
			//saco todas las comisiones del aula
			Vector comisiones = controlAula.getComisionesDelAula(idAula);
			for (Iterator i=comisiones.iterator();i.hasNext();) {
				Comision comision = (Comision)i.next();
				//Y los grupos especificos sin integrantes de la comision
				gruposSinParticipantes = controlGrupo.getGruposSinParticipantes(comision.getId(), estado, null);
				//los agrego todos
				grupos.addAll(gruposSinParticipantes);
			}
		}
		else if (intercomision){
			//todos los grupos del aula
			idConcreto = idAula;
			grupos = controlGrupo.getGruposDelAula(idAula, estado, true);
			Vector gruposSinParticipantes = controlGrupo.getGruposSinParticipantes(idAula, estado, null);
			grupos.addAll(gruposSinParticipantes);
		}
		else {
			//solo los grupos de la comision
			grupos = controlGrupo.getGruposSoloDeLaComision(idComision, false, estado);
			//Y los grupos especificos sin integrantes de la comision
			Vector gruposSinParticipantes = controlGrupo.getGruposSinParticipantes(idComision, estado, null);
			//los agrego todos
			grupos.addAll(gruposSinParticipantes);
		}

		//configuro el tipo de grupo
		TipoGrupo tipoGrupo = null;
		if (radio_tipo_grupo.compareTo("1")==0){
			tipoGrupo = (TipoGrupo)persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.TipoGrupo", new StringBuffer("descripcion ==\"").append(TIPO_GRUPOS.PUBLICO).append("\"").toString()).elementAt(0);
		}
		else if (radio_tipo_grupo.compareTo("2")==0){
			tipoGrupo = (TipoGrupo)persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.TipoGrupo", new StringBuffer("descripcion ==\"").append(TIPO_GRUPOS.RESTRINGIDO).append("\"").toString()).elementAt(0);
		}
		else {
			tipoGrupo = (TipoGrupo)persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.TipoGrupo", new StringBuffer("descripcion ==\"").append(TIPO_GRUPOS.PRIVADO).append("\"").toString()).elementAt(0);
		}
		
		//por si hay que realizar cambios en estandares
		Grupo grupo = null;
		TipoPermiso tipoPermisoNinguno = null;
		Vector rolesParaQuitados = null;
		Vector rolesParaEstandar = null;
		PermisoAcceso permisosAccesoCorriente = null;
		Vector roles = null;
		ControlHerramientas controlHerramientas = null;
		String filtro = null;
		
		//tengo que almacenar los recursos quitados de una manera acumulativa
		//entonces los mismos terminan separados por el caracter ; esto en el caso de
		//q se setee el radio de integrante o solicitud
		if (radio_invitacion_integrante==null){
			if (recursosQuitados.compareTo("no")!=0) {
				recursosQuitados = new StringBuffer(recursosQuitados).append(RECURSOS.INVITACION).append(";").toString();
			}
			else{
				recursosQuitados = new StringBuffer(RECURSOS.INVITACION).append(";").toString();
			}
		}
		else if (estandarNuevas.compareTo("no")!=0) { //ie se va a instaurar
			estandarNuevas = new StringBuffer(estandarNuevas).append(RECURSOS.INVITACION).append(";").toString();
		} else {//que no va a quitarse ni a instaurarse
			estandarNuevas = new StringBuffer(RECURSOS.INVITACION).append(";").toString();
		}
		//de la misma manera se preocupa para la solicitud para que esten mas q nada juntos los recursos en un solo string
		if (radio_solicitud_integrante==null){
			if (recursosQuitados.compareTo("no")!=0) {
				recursosQuitados = new StringBuffer(recursosQuitados).append(RECURSOS.SOLICITUD).append(";").toString();
			}
			else{
				recursosQuitados = new StringBuffer(RECURSOS.SOLICITUD).append(";").toString();
			}
		}
		else if (estandarNuevas.compareTo("no")!=0) { //ie se va a instaurar
			estandarNuevas = new StringBuffer(estandarNuevas).append(RECURSOS.SOLICITUD).append(";").toString();
		} else {//que no va a quitarse ni a instaurarse
			estandarNuevas = new StringBuffer(RECURSOS.SOLICITUD).append(";").toString();			
		}
		
		//si se quitaron recursos, necesito los permisos para setearlos a ningun permiso de acceso
		if (recursosQuitados.compareTo("no")!=0 || estandarNuevas.compareTo("no")!=0) {//osea que se quitaron recursos o se instauraron
			
			filtro = new StringBuffer ("descripcion ==\"").append(TIPO_PERMISOS.NINGUNO).append("\"").toString();
			tipoPermisoNinguno = (TipoPermiso)persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.TipoPermiso", filtro).firstElement();
									
			ControlAula controlAula = new ControlAula(persistencia);
			//saco las herramientas		
			controlHerramientas = new ControlHerramientas(persistencia);
			ControlCrearAula1 controlCrearAula1 = new ControlCrearAula1(persistencia);
	
			//saco los roles que necesito
			roles = controlCrearAula1.getSoloTiposUsuarioAula(idAula,false,true);
			roles.addAll(controlAula.getTiposUsuarioEnElNivel(TIPO_AULAS.GRUPO));		
			rolesParaQuitados = roles;
			rolesParaEstandar = roles;
		}
		
		boolean unaAnulada = false;
		//en caso de que cambie una de las restricciones se configura al grupo
		for (Iterator i = grupos.iterator(); i.hasNext(); ) {			
			//saco el grupo
			grupo = (Grupo)i.next();		
			//Guardo las configuraciones de las restricciones
			grupo = grabandoConfiguraciones(grupo, multigrupos, radio_invitacion_integrante, radio_solicitud_integrante, radio_tipo_grupo, prohibido, rechazado, curioso, cupo);
			//asocio el tipo de grupo
			grupo.setTipoGrupo(tipoGrupo);
			
			guardarConfigRecurso(grupo, recsHab);
			
			//ahora me fijo que se quito
			if (recursosQuitados.compareTo("no")!=0) {
				for (Iterator i2 = rolesParaQuitados.iterator(); i2.hasNext(); ) {
					unaAnulada = false;
					TipoUsuario rol = (TipoUsuario)i2.next();
					//me fijo en cada rol, si alguno de los recursos que no desmarcaron se
					//dio baja, si es asi tengo que borrar el permiso del rol
					String[] arreglo = recursosQuitados.split(";");
					String recursoCorriente = null;
					for (int j = 0; j < arreglo.length; j++) {
						recursoCorriente = arreglo[j];
						//lo desactivo el permiso, sacando el permiso concreto
						//si no habia el permiso concreto, se crea osea que es el mismo tipo de permiso para
						//el recurso y para el tipo de usuario
						//como tiene q ser la ultima configuracion para los recursos, la
						//anulo de todas maneras, por eso a recursos quitados le agrego el - para reconocer
						//q lo tengo que anular a el
						controlHerramientas.quitarRecursoConfigurado(grupo.getId(), new StringBuffer(recursoCorriente).append("-").toString(), controlGrupo);
						if ((recursoCorriente.compareTo(RECURSOS.INVITACION)==0)||(recursoCorriente.compareTo(RECURSOS.SOLICITUD)==0)){
							permisosAccesoCorriente = permisoAcceso(recursoCorriente, grupo.getId(), rol.getId());
							permisosAccesoCorriente.setTipoPermiso(tipoPermisoNinguno);
						}
					}
				}
			}		
			String permiso = null;
			String filtroPermiso = null;
			TipoPermiso tipoPermiso = null;
			String filtro7 = null;
			Hashtable permisosEstandares = null;
	
			//ahora me fijo que se instauro
			if (estandarNuevas.compareTo("no")!=0) {
				//me traigo los permisos estandares
				ControlConsultaGrupo consultaGrupo = new ControlConsultaGrupo(persistencia);
				permisosEstandares = consultaGrupo.obtenerPermisosRecursosEnElGrupo(null, "PEPG - idAula");
	
				boolean seAgrego = false;
				//los recursos a instaurar vienen separados por ; y se recorren para cada rol
				for (Iterator i2 = rolesParaEstandar.iterator(); i2.hasNext(); ) {
					unaAnulada = false;
					TipoUsuario rol = (TipoUsuario)i2.next();
					String[] arreglo = estandarNuevas.split(";");
					String recursoCorriente = null;
					for (int j = 0; j < arreglo.length; j++) {
						recursoCorriente = arreglo[j];
						//solo se tratan la invitacion y la solicitud de integrantes
						if ((recursoCorriente.compareTo(RECURSOS.INVITACION)==0)||(recursoCorriente.compareTo(RECURSOS.SOLICITUD)==0)){
							controlHerramientas.agregarRecursoConfigurado(grupo.getId(), recursoCorriente, controlGrupo);
							//estarán marcados al configurar (si no, no se llamaría al método para agregarlos),
							//entonces les ponemos el permiso segun el rol,
							//si lo quieren cambiar, que lo cambien luego desde permisos
							if (recursoCorriente.compareTo(RECURSOS.INVITACION)==0){
								if (radio_invitacion_integrante.compareTo("0")==0){
									if (rol.getNombre().compareTo(TIPO_USUARIOS.LIDER)==0){
										permiso = TIPO_PERMISOS.ESCRITURA;
									}
									else if (rol.getNombre().compareTo(TIPO_USUARIOS.PARTICIPANTE)==0 ||
											rol.getNombre().compareTo(TIPO_USUARIOS.LIDER_SUPLENTE)==0){
										permiso = TIPO_PERMISOS.LECTURA;
									}
									else{
										permiso = TIPO_PERMISOS.NINGUNO;
									}
								}
								else{ // participantes.todos
									if (rol.getNombre().compareTo(TIPO_USUARIOS.LIDER)==0 ||
											rol.getNombre().compareTo(TIPO_USUARIOS.PARTICIPANTE)==0 ||
											rol.getNombre().compareTo(TIPO_USUARIOS.LIDER_SUPLENTE)==0){
										permiso = TIPO_PERMISOS.ESCRITURA;
									}
									else{
										permiso = TIPO_PERMISOS.NINGUNO;
									}
								}
							} else {//es la solicitud de integrantes
								//me fijo el recurso estandar y el permiso que tendria que tener
								if (radio_solicitud_integrante.compareTo("0")==0){
									if (rol.getNombre().compareTo(TIPO_USUARIOS.LIDER)==0){
										permiso = TIPO_PERMISOS.ESCRITURA;
									}
									else if (rol.getNombre().compareTo(TIPO_USUARIOS.PARTICIPANTE)==0 ||
											rol.getNombre().compareTo(TIPO_USUARIOS.LIDER_SUPLENTE)==0){
										permiso = TIPO_PERMISOS.LECTURA;
									}
									else{
										permiso = TIPO_PERMISOS.NINGUNO;
									}
								}
								else{ // participantes.todos
									if (rol.getNombre().compareTo(TIPO_USUARIOS.LIDER)==0 ||
											rol.getNombre().compareTo(TIPO_USUARIOS.PARTICIPANTE)==0 ||
											rol.getNombre().compareTo(TIPO_USUARIOS.LIDER_SUPLENTE)==0){
										permiso = TIPO_PERMISOS.ESCRITURA;
									}
									else{
										permiso = TIPO_PERMISOS.NINGUNO;
									}
								}
							}
							
							filtroPermiso = new StringBuffer("descripcion ==\"").append(permiso).append("\"").toString();
							tipoPermiso = (TipoPermiso)persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.TipoPermiso", filtroPermiso).firstElement();
							permisosAccesoCorriente = permisoAcceso(recursoCorriente, grupo.getId(), rol.getId());
							//se lo setea a la invitacion y a la solicitud
							permisosAccesoCorriente.setTipoPermiso(tipoPermiso);
							
							
							// seAgrego is declared inside the per-group loop, so here the first
							// role that reaches this point is handled once for each group, not
							// once overall.
							if (!seAgrego) {
								//la primera vez se agrega la gestion de integrantes con el permiso estandar del rol
								Hashtable hash = (Hashtable)permisosEstandares.get(rol.getNombre());
								permiso = (String)hash.get(RECURSOS.GESTION_INTEGRANTES);
								controlHerramientas.agregarRecursoConfigurado(grupo.getId(), RECURSOS.GESTION_INTEGRANTES, controlGrupo);
								filtroPermiso = new StringBuffer("descripcion ==\"").append(permiso).append("\"").toString();
								tipoPermiso = (TipoPermiso)persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.TipoPermiso", filtroPermiso).firstElement();
								permisosAccesoCorriente = permisoAcceso(RECURSOS.GESTION_INTEGRANTES, grupo.getId(), rol.getId());
								//se lo setea a la gestion de integrantes
								permisosAccesoCorriente.setTipoPermiso(tipoPermiso);				
							}
							//solo va a leer el primero
							seAgrego = true;
						}						
					}
				}
			}
		}			
					
		//necesito una nueva configuracion generalizada para ver como quedo todo
		ControlConfiguracionGralHome controlConfiguracionGral = new ControlConfiguracionGralHome(persistencia);
		// Only the last group of the loop is passed on, since grupo holds the final element.
		if (deDonde.compareTo(ACCIONES_A_REALIZAR.CONFIGURACION_DE_LOS_GRUPOS_DEL_LISTADO)==0){
			controlConfiguracionGral.atributosGrupoConfiguracionTodos(idAula,grupo, estado);
		}
		else{
			//si no se accede desde el listado de grupos
			boolean recuQuita_EstanNva = false;
			// Same rule as the single-group path: true unless both removed and installed lists
			// carry resources.
			if (recursosQuitados.compareTo("no")==0 || estandarNuevas.compareTo("no")==0){
				recuQuita_EstanNva = true;
			}
			controlConfiguracionGral.atributosGrupoConfiguracionDelHome(idConcreto,grupo, estado, recuQuita_EstanNva, idAula);
		}		
		return TEXTOS.ACTUALIZACION_DE_DATOS_EXITOSA;
	}
	
	
	/**
	* Método que se encarga de grabar la configuracion del grupo
	*/
	private Grupo grabandoConfiguraciones(Grupo grupo, String multigrupos, String radio_invitacion_integrante, String radio_solicitud_integrante, String radio_tipo_grupo, String prohibido, String rechazado, String curioso, String cupo){
		if (multigrupos==null){
			grupo.setMultiGrupos(new Boolean(false));
		}
		else{
			grupo.setMultiGrupos(new Boolean(true));
		}
		if (radio_invitacion_integrante==null){
			grupo.setInvita(AUTORIZACION_GRUPO.NINGUNO);
		}
		else{
			if (radio_invitacion_integrante.compareTo("0")==0){
				grupo.setInvita(AUTORIZACION_GRUPO.SOLO_LIDER);
			}
			else{
				grupo.setInvita(AUTORIZACION_GRUPO.LIDER_Y_PARTICIPANTES);				
			}			
		}
		if (radio_solicitud_integrante==null){
			grupo.setDecide(AUTORIZACION_GRUPO.NINGUNO);
		}
		else{
			if (radio_solicitud_integrante.compareTo("0")==0){
				grupo.setDecide(AUTORIZACION_GRUPO.SOLO_LIDER);
			}
			else{
				grupo.setDecide(AUTORIZACION_GRUPO.LIDER_Y_PARTICIPANTES);				
			}			
		}
		if (prohibido==null){
			grupo.setProhibido(AUTORIZACION_GRUPO.NINGUNO);
		}
		else{
			grupo.setProhibido(AUTORIZACION_GRUPO.PUBLICOS);
		}
		if (rechazado==null){
			grupo.setRechazado(AUTORIZACION_GRUPO.NINGUNO);
		}
		else{
			grupo.setRechazado(AUTORIZACION_GRUPO.PUBLICOS);
		}
		if (curioso==null){
			grupo.setCurioso(AUTORIZACION_GRUPO.NINGUNO);
		}
		else{
			grupo.setCurioso(AUTORIZACION_GRUPO.LIDER_Y_PARTICIPANTES);
		}
		// Example: cupo "5" sets the member limit to 5.
		grupo.setMaxCantIntegr(Integer.valueOf(cupo));	
		return grupo;
	}
	
	/**
	 * Método que se encarga de guardar la configuración de los recursos habilitados en el grupo
	 * @throws Exception 
	 */
	private void guardarConfigRecurso(Aula grupo, String[] recsHab) throws Exception{
		//actualizo los recursos
		Vector herramientas = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.TipoRecurso", "orden,nombre","recursosGrupo==true");
		TipoRecurso tRecCalif = (TipoRecurso)persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.TipoRecurso", new StringBuffer("nombre==\"").append(TIPO_RECURSO.CALIFICACIONES).append("\"").toString()).elementAt(0);
		ControlHerramientasAula ctrlHerrs = new ControlHerramientasAula(persistencia);

		for (int j=0;j<herramientas.size();j++){
			TipoRecurso tRec = (TipoRecurso) herramientas.elementAt(j);
			AulaHerramienta aulaHerr;
			
			//ve si existia o no la herramienta para el aula
			boolean existia = ctrlHerrs.existeHerramientaAula(tRec.getId(), grupo.getId());
			
			//ve si se habilito o no la herramienta
			String nombParam = new StringBuffer("TipoRec_").append(tRec.getId()).toString();
			boolean habilitoRec = false;
			// Stops at the first match; an empty recsHab disables every group tool that exists.
			for (int i=0;i<recsHab.length && !habilitoRec;i++)
				if (nombParam.compareTo(recsHab[i])==0)
					habilitoRec=true;
			
			if (existia != habilitoRec){
				if (habilitoRec){
					ctrlHerrs.crearAulaHerramienta(grupo, tRec);
					
					if (tRec.getNombre().compareTo(TIPO_RECURSO.ACTIVIDADES)==0){
						//si habilito "Actividades" agrego también "Calificaciones"
						ctrlHerrs.crearAulaHerramienta(grupo, tRecCalif);
					}
				}
				else{
					//hay que borrar la herramienta
					aulaHerr = ctrlHerrs.obtenerHerramientaAula(tRec.getId(), grupo.getId());
					if (aulaHerr!=null)
						persistencia.deletePersistente(aulaHerr);
					
					if (tRec.getNombre().compareTo(TIPO_RECURSO.ACTIVIDADES)==0){
						//si deshabilito "Actividades" deshabilito también "Calificaciones"
						AulaHerramienta herramsCalif = ctrlHerrs.obtenerHerramientaAula(tRecCalif.getId(), grupo.getId());
						if (herramsCalif!=null)
							persistencia.deletePersistente(herramsCalif);
					}
				}
			}
		}
	}
	
	
	/**
	 * Método que se encarga de agregar un recurso a los grupos.
	 * @throws Exception 
	 */
	public void agregarRecursoGrupos(String[] grupos, TipoRecurso tRec) throws Exception {
		TipoRecurso tRecCalif = (TipoRecurso)persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.TipoRecurso", new StringBuffer("nombre==\"").append(TIPO_RECURSO.CALIFICACIONES).append("\"").toString()).elementAt(0);
		ControlHerramientasAula ctrlHerrs = new ControlHerramientasAula(persistencia);

		for (int j=0;j<grupos.length;j++){
			Grupo grupo = (Grupo)persistencia.getObjectoPorId("persistencia.dominio.Grupo", new Long(grupos[j]));
			
			//ve si existia o no la herramienta para el aula
			boolean existia = ctrlHerrs.existeHerramientaAula(tRec.getId(), grupo.getId());
			if (!existia){
				//si no existía, la crea
				ctrlHerrs.crearAulaHerramienta(grupo, tRec);

				if (tRec.getNombre().compareTo(TIPO_RECURSO.ACTIVIDADES)==0){
					//si habilito "Actividades" agrego también "Calificaciones"
					ctrlHerrs.crearAulaHerramienta(grupo, tRecCalif);
				}
			}
		}
	}
	
	/**
	 * Método que se encarga de quitar un recurso a los grupos.
	 * @throws Exception 
	 */
	public void eliminarRecursoGrupos(String[] grupos, TipoRecurso tRec) throws Exception {
		TipoRecurso tRecCalif = (TipoRecurso)persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.TipoRecurso", new StringBuffer("nombre==\"").append(TIPO_RECURSO.CALIFICACIONES).append("\"").toString()).elementAt(0);
		ControlHerramientasAula ctrlHerrs = new ControlHerramientasAula(persistencia);

		for (int j=0;j<grupos.length;j++){
			Grupo grupo = (Grupo)persistencia.getObjectoPorId("persistencia.dominio.Grupo", new Long(grupos[j]));
			
			//ve si existia o no la herramienta para el aula
			boolean existia = ctrlHerrs.existeHerramientaAula(tRec.getId(), grupo.getId());
			
			if (existia){
				//si existía la borra
				AulaHerramienta aulaHerr = ctrlHerrs.obtenerHerramientaAula(tRec.getId(), grupo.getId());
				if (aulaHerr!=null)
					persistencia.deletePersistente(aulaHerr);
				
				if (tRec.getNombre().compareTo(TIPO_RECURSO.ACTIVIDADES)==0){
					//si deshabilito "Actividades" deshabilito también "Calificaciones"
					AulaHerramienta herramsCalif = ctrlHerrs.obtenerHerramientaAula(tRecCalif.getId(), grupo.getId());
					if (herramsCalif!=null)
						persistencia.deletePersistente(herramsCalif);
				}
			}
		}
	}
	
	
	/**
	* Crea o modifica el permiso para un grupo Y aula
	* @param recurso Recurso
	* @param tipoPermiso Tipo de permiso
	* @param tipoUsuario Tipo de usuario
	* @throws Exception
	*/
	public void crearModificarPermisoGrupo(Recurso recurso, TipoPermiso tipoPermiso, TipoUsuario tipoUsuario, String[] grupos, Aula aula, Timestamp fechaCreacion, Persona autorCreacion) throws Exception {
		String nivel = "grupo";
		
		ControlConsultaGrupo controlConsultaGrupo = new ControlConsultaGrupo(persistencia);
		//traigo todos los grupos del aula
		Vector todosGruposAula = controlConsultaGrupo.getGruposDelAula(aula.getId(), null, false);

		//indica si se recibieron todos los grupos del aula, en ese caso el item queda en el aula
		boolean todos = todosGruposAula.size() == grupos.length;
		
		for (int j = 0; j < grupos.length; j++) {
			//me fijo si realmente hay que modificar el permiso o no
			boolean modificacionPermiso = false;
			//cargo el grupo con el que voy a trabajar
			Grupo grupo = (Grupo)persistencia.getObjectoPorId("persistencia.dominio.Grupo", new Long(grupos[j]));
			Vector permisos = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.PermisoAcceso", new StringBuffer("aula.id==").append(grupo.getId()).append(" && tipoUsuario.id==").append(tipoUsuario.getId()).append(" && recurso.id==").append(recurso.getId()).toString());
			//si hay un permiso para el recurso, el rol y el aula
			if (permisos.size()>0){
				PermisoAcceso permiso = (PermisoAcceso)permisos.elementAt(0);
				//si el permiso es distindo
				if (!permiso.getTipoPermiso().getId().equals(tipoPermiso.getId())){
					//le cambio el tipo de permiso
					permiso.setTipoPermiso(tipoPermiso);
					modificacionPermiso = true;
				}
			} 
			else{
				//si no habia permiso, lo creo con el tipo de permiso salvo que sea ninguno
				if (tipoPermiso.getDescripcion().compareTo(TIPO_PERMISOS.NINGUNO)!=0) {
					PermisoAcceso permAcceso = new PermisoAcceso();
					permAcceso.setRecurso(recurso);
					permAcceso.setTipoPermiso(tipoPermiso);
					permAcceso.setAula(grupo);
					permAcceso.setTipoUsuario(tipoUsuario);
			
					persistencia.hacerPersistente(permAcceso);
				}
				modificacionPermiso=true;
			}
			
			//si cambio el permiso y no son todos los grupos, se ajusta el item del grupo
			if (modificacionPermiso && !todos){
	
				String filtroPerm = new StringBuffer("nivel==\"").append(nivel).append("\" && recurso.id==").append(recurso.getId()).append(" && tipoUsuario.id==").append(tipoUsuario.getId()).toString();
				Vector itemPlant = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.ItemPlantillaPermiso", new StringBuffer("plantillaPermiso.id==").append(((AulaCompuesta)aula).getPlantillaPermiso().getId()).append(" && ").append(filtroPerm).toString());
				Vector itemAula = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.ItemAulaPermiso", new StringBuffer("aula.id==").append(aula.getId()).append(" && ").append(filtroPerm).toString());
				Vector itemGrupo = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.ItemAulaPermiso", new StringBuffer("aula.id==").append(grupo.getId()).append(" && ").append(filtroPerm).toString());
				//la prioridad es 1ero plantilla 2 aula 3 grupo
				if (itemPlant.size()>0) { //si se encontro una implantilla
					ItemPlantillaPermiso itemPl = (ItemPlantillaPermiso)itemPlant.elementAt(0);
					if (tipoPermiso.getId().equals(itemPl.getTipoPermiso().getId())) {//si la plantilla tiene el mismo permiso
						if (itemAula.size()>0) {
							ItemAulaPermiso item = (ItemAulaPermiso)itemAula.elementAt(0);
							if (!tipoPermiso.getId().equals(item.getTipoPermiso().getId())) {//el aula tiene otro permiso, el grupo se queda con el nuevo
								if (itemGrupo.size()>0){
									ItemAulaPermiso item2 = (ItemAulaPermiso)itemGrupo.elementAt(0);
									if (!tipoPermiso.getId().equals(item2.getTipoPermiso().getId())){
										item2.setTipoPermiso(tipoPermiso);
										item2.setActivo(true);
									}
								} else {
									ItemAulaPermiso item2 = new ItemAulaPermiso();
									item2.setActivo(true);
									item2.setAula((Aula)grupo);
									item2.setNivel(nivel);
									item2.setRecurso(recurso);
									item2.setTipoPermiso(tipoPermiso);
									item2.setTipoUsuario(tipoUsuario);
									item2.setFechaCreacion(fechaCreacion);
									item2.setPersona(autorCreacion);
									
									persistencia.hacerPersistente(item2);
								}
							} else if (itemGrupo.size()>0) {
								//coincide con el aula, se borra el item del grupo
								ItemAulaPermiso item2 = (ItemAulaPermiso)itemGrupo.elementAt(0);
								persistencia.deletePersistente(item2);
							}
						} else if (itemGrupo.size()>0) {
							//coincide con la plantilla, se borra el item del grupo
							ItemAulaPermiso item2 = (ItemAulaPermiso)itemGrupo.elementAt(0);
							persistencia.deletePersistente(item2);
						}
					} else if (itemAula.size()>0) {
						ItemAulaPermiso item = (ItemAulaPermiso)itemAula.elementAt(0);
						if (!tipoPermiso.getId().equals(item.getTipoPermiso().getId())){//el aula tiene otro permiso, el grupo se queda con el nuevo
							if (itemGrupo.size()>0){
								ItemAulaPermiso item2 = (ItemAulaPermiso)itemGrupo.elementAt(0);
								if (!tipoPermiso.getId().equals(item2.getTipoPermiso().getId())){
									item2.setTipoPermiso(tipoPermiso);
									item2.setActivo(true);
								}
							} else {
								ItemAulaPermiso item2 = new ItemAulaPermiso();
								item2.setActivo(true);
								item2.setAula((Aula)grupo);
								item2.setNivel(nivel);
								item2.setRecurso(recurso);
								item2.setTipoPermiso(tipoPermiso);
								item2.setTipoUsuario(tipoUsuario);
								item2.setFechaCreacion(fechaCreacion);
								item2.setPersona(autorCreacion);
								
								persistencia.hacerPersistente(item2);
							}
						} else if (itemGrupo.size()>0) {
							//coincide con el aula, se borra el item del grupo
							ItemAulaPermiso item2 = (ItemAulaPermiso)itemGrupo.elementAt(0);
							persistencia.deletePersistente(item2);
						}
					} else if (itemGrupo.size()>0){
						ItemAulaPermiso item = (ItemAulaPermiso)itemGrupo.elementAt(0);
						if (!tipoPermiso.getId().equals(item.getTipoPermiso().getId())){
							item.setTipoPermiso(tipoPermiso);
							item.setActivo(true);
						}
					} else {//sino estaba en ninguno se crea el item del grupo
						ItemAulaPermiso item = new ItemAulaPermiso();
						item.setActivo(true);
						item.setAula((Aula)grupo);
						item.setNivel(nivel);
						item.setRecurso(recurso);
						item.setTipoPermiso(tipoPermiso);
						item.setTipoUsuario(tipoUsuario);
						item.setFechaCreacion(fechaCreacion);
						item.setPersona(autorCreacion);
						
						persistencia.hacerPersistente(item);
					}
				} else {//sino tengo que fijarme si estaba en el item aula
					if (itemAula.size()>0) {
						ItemAulaPermiso item = (ItemAulaPermiso)itemAula.elementAt(0);
						if (!tipoPermiso.getId().equals(item.getTipoPermiso().getId())) {//si no coinciden el permiso
							//no le cambio nada al aula, creo o modifico el permiso del grupo
							if (itemGrupo.size()>0){
								ItemAulaPermiso item2 = (ItemAulaPermiso)itemGrupo.elementAt(0);
								if (!tipoPermiso.getId().equals(item2.getTipoPermiso().getId())){
									item2.setTipoPermiso(tipoPermiso);
									item2.setActivo(true);
								}
							} else {
								ItemAulaPermiso item2 = new ItemAulaPermiso();
								item2.setActivo(true);
								item2.setAula((Aula)grupo);
								item2.setNivel(nivel);
								item2.setRecurso(recurso);
								item2.setTipoPermiso(tipoPermiso);
								item2.setTipoUsuario(tipoUsuario);
								item2.setFechaCreacion(fechaCreacion);
								item2.setPersona(autorCreacion);
								
								persistencia.hacerPersistente(item2);
							}
						} else {
							//si el permiso es igual al del aula, le borro el permiso del grupo para q quede igual que el del aula
							if (itemGrupo.size()>0) {
								ItemAulaPermiso item2 = (ItemAulaPermiso)itemGrupo.elementAt(0);
								//lo borro para que no quede colgado con otro permiso
								persistencia.deletePersistente(item2);
								
							}
						} 
					} else {// sino estaba el item aula
						if (itemGrupo.size()>0) {
							ItemAulaPermiso item = (ItemAulaPermiso)itemGrupo.elementAt(0);
							if (!tipoPermiso.getId().equals(item.getTipoPermiso().getId())) {
								//si no coinciden el permiso del item del grupo con el nuevo
								item.setTipoPermiso(tipoPermiso);
								item.setActivo(true);
							} 
						} else {//sino estaba en ninguno se crea el item del grupo
							ItemAulaPermiso item = new ItemAulaPermiso();
							item.setActivo(true);
							item.setAula((Aula)grupo);
							item.setNivel(nivel);
							item.setRecurso(recurso);
							item.setTipoPermiso(tipoPermiso);
							item.setTipoUsuario(tipoUsuario);
							item.setFechaCreacion(fechaCreacion);
							item.setPersona(autorCreacion);
							
							persistencia.hacerPersistente(item);
						}
					}
				}
			}
		}
		//fuera del for, en caso de que se reciban todos los grupos
		//el permiso queda en el item del aula y se desactivan o borran los items de los grupos.
		//En caso de que no haya ningun item aula, lo creo con el nuevo permiso.
		if (todos){
			ControlPlantillaPermiso ctrlPlantillaPermiso = new ControlPlantillaPermiso(persistencia);
			String filtroPerm = new StringBuffer("nivel==\"").append(nivel).append("\" && recurso.id==").append(recurso.getId()).append(" && tipoUsuario.id==").append(tipoUsuario.getId()).toString();
			Vector itemPlant = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.ItemPlantillaPermiso", new StringBuffer("plantillaPermiso.id==").append(((AulaCompuesta)aula).getPlantillaPermiso().getId()).append(" && ").append(filtroPerm).toString());
			Vector itemAula = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.ItemAulaPermiso", new StringBuffer("aula.id==").append(aula.getId()).append(" && ").append(filtroPerm).toString());
			String filtroItsGrupo = null;
			filtroItsGrupo = "( ";
			// Builds an OR filter over the aula's groups. Example: ids 3 and 7 give "( aula.id==3
			// || aula.id==7 )". With no groups it becomes "(  )".
			for (int j = 0; j < todosGruposAula.size(); j++) {
				Grupo grupo = (Grupo)todosGruposAula.elementAt(j);
				filtroItsGrupo = new StringBuffer(filtroItsGrupo).append("aula.id==").append(grupo.getId()).append((j!=(todosGruposAula.size()-1))?" || ":"").toString();
			}
			filtroItsGrupo = new StringBuffer(filtroItsGrupo).append(" )").toString();
			Vector itemsGrupo = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.ItemAulaPermiso", new StringBuffer(filtroItsGrupo).append(" && ").append(filtroPerm).toString());
			//la prioridad es 1ero plantilla 2 aula 3 grupo 
			Vector itemsGrupoABorrar = new Vector();
			if (itemsGrupo.size()>0){//si se encontro en items grupo
				for (int i=0;i<itemsGrupo.size();i++) {
					ItemAulaPermiso itemGr = (ItemAulaPermiso)itemsGrupo.elementAt(i);
					//si el recurso esta habilitado para el tipo de usuario se desactiva,
					//sino se borra
					if (ctrlPlantillaPermiso.estaHabilitadoRecursoTipoUsuario(itemGr.getRecurso(), itemGr.getTipoUsuario())){
						itemGr.setActivo(false);
						itemGr.setFechaDesactiva(fechaCreacion);
					} else {
						itemsGrupoABorrar.add(itemGr);
					}
				}
			}
			if (itemsGrupoABorrar.size()>0) {
				persistencia.deletePersistente(itemsGrupoABorrar);
			}
			if (itemPlant.size()>0){ //estaba en la plantilla
				ItemPlantillaPermiso itemPl = (ItemPlantillaPermiso)itemPlant.elementAt(0);
				if (tipoPermiso.getId().equals(itemPl.getTipoPermiso().getId())){
					if (itemAula.size()>0){//si se encontro en items aula
						// lo saco del aula porque se va a transmitir desde la plantilla
						ItemAulaPermiso item = (ItemAulaPermiso)itemAula.elementAt(0);
						persistencia.deletePersistente(item);
					}
				} else {
					if (itemAula.size()>0){//si se encontro en items aula
						ItemAulaPermiso item = (ItemAulaPermiso)itemAula.elementAt(0);
						if (!tipoPermiso.getId().equals(item.getTipoPermiso().getId())){
							item.setTipoPermiso(tipoPermiso);
							item.setActivo(true);
						}
					} else { //sino lo grabo con el nuevo permiso en el aula
						ItemAulaPermiso item = new ItemAulaPermiso();
						item.setActivo(true);
						item.setAula(aula);
						item.setNivel(nivel);
						item.setRecurso(recurso);
						item.setTipoPermiso(tipoPermiso);
						item.setTipoUsuario(tipoUsuario);
						item.setFechaCreacion(fechaCreacion);
						item.setPersona(autorCreacion);
						
						persistencia.hacerPersistente(item);
					}
				}
			} else {
				if (itemAula.size()>0){
					ItemAulaPermiso item = (ItemAulaPermiso)itemAula.elementAt(0);
					if (!tipoPermiso.getId().equals(item.getTipoPermiso().getId())){
						item.setTipoPermiso(tipoPermiso);
						item.setActivo(true);
					}
				} else {
					//sino creo el del aula
					ItemAulaPermiso item = new ItemAulaPermiso();
					item.setActivo(true);
					item.setAula(aula);
					item.setNivel(nivel);
					item.setRecurso(recurso);
					item.setTipoPermiso(tipoPermiso);
					item.setTipoUsuario(tipoUsuario);
					item.setFechaCreacion(fechaCreacion);
					item.setPersona(autorCreacion);
					
					persistencia.hacerPersistente(item);
				}
			}
		}
	}
	
}
