package server.grupo;

import comun.constantes.ESTADO_GRUPOS;
import comun.constantes.TIPO_AUTOINSCRIPCION;
import comun.constantes.TIPO_PERMISOS;
import comun.constantes.TIPO_USUARIOS;

import java.sql.Connection;
import java.sql.Timestamp;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

import persistencia.Persistencia;
import persistencia.dominio.ActividadGrupal;
import persistencia.dominio.Aula;
import persistencia.dominio.Comision;
import persistencia.dominio.EstadoAula;
import persistencia.dominio.Grupo;
import persistencia.dominio.Nota;
import persistencia.dominio.ParticipanteComision;
import persistencia.dominio.PermisoAcceso;
import persistencia.dominio.TemaTratadoGrupo;
import persistencia.dominio.TipoUsuario;

import server.Control;
import server.aula.ControlAula;

/** 
 * Clase que controla la consulta de componentes relacionadas con Grupos. 
 *
 */
public class ControlConsultaGrupo extends Control
{   
	private boolean debug = false;

	/**
	 * Creates a query controller over the given Persistencia object; every query method in this
	 * class runs its filters through that object.
	 */
	public ControlConsultaGrupo(Persistencia persistencia) 
	{
		this.persistencia = persistencia;
	}

	/**
	 * Stores only the JDBC connection in the inherited conexionSQL field and sets no Persistencia
	 * here, while the query methods below all call persistencia.
	 */
	public ControlConsultaGrupo(Connection conexion)
	{
		this.conexionSQL = conexion;
	}
	/**
	 * Sets both the persistence layer and the raw connection.
	 */
	public ControlConsultaGrupo(Persistencia persistencia, Connection conexion) {
		this.persistencia = persistencia;
		this.conexionSQL = conexion;
	}
	/**
	 * Escapa comillas y barras invertidas para usar el valor dentro de un literal de cadena JDOQL.
	 */
	private static String literalJDOQL(String valor) {
		if (valor == null) return null;
		// Puts a backslash before each backslash and double quote so a value cannot close the
		// surrounding JDOQL literal early, for example a"b becomes a\"b; a null value is returned
		// unchanged by the check above.
		StringBuffer sb = new StringBuffer(valor.length() + 8);
		for (int i = 0; i < valor.length(); i++) {
			char c = valor.charAt(i);
			if (c == '\\' || c == '"') sb.append('\\');
			sb.append(c);
		}
		return sb.toString();
	}
	/**
	 * Obtengo todos los grupos del aula a la cual pertenece la persona. 
	 * @param idAula Identificación del aula a la cual pertenece un grupo. 
	 * @return Todos los grupos en cada una de las comisiones, si la persona tiene más de una.
	 * @throws Exception
	 */
	public Vector getGruposAulaPersona(Long idAula, Long idPersona) throws Exception
	{
		// The declared variable participanteComision binds to any member record of the group, so a
		// group matches when at least one of its members is a participant of this person in the
		// given aula; results are ordered by group name.
		String filtro="participanteComisiones.contains(participanteComision)  " +
		"& participanteComision.participante.persona.id == "+idPersona+
		" & participanteComision.participante.aula.id == "+idAula;
		String vars="persistencia.dominio.ParticipanteComision participanteComision";
		return persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Grupo","nombre",filtro,vars);
	}
	/**
	 * Obtengo todos los grupos de una comisión a la cual pertenece la persona. 
	 * @param idComi Identificación de la comisión a la cual pertenece el participante.
	 * @param idPersona Identificación de la persona.
	 * @return Todos los grupos de una comisión donde la persona pertenece.
	 * @throws Exception
	 */
	public Vector getGruposComisionPersona(Long idComi, Long idPersona) throws Exception
	{
		// The first variable walks from the group to one of its member records, and the second
		// walks from that same participant to its commission memberships, so a group matches when
		// the person's own participant record is both a group member and a member of commission
		// idComi.
		String filtro = "participanteComisiones.contains(participanteComisionGrupo)  & " +
		"participanteComisionGrupo.participante.participanteComisiones.contains" +
		"(participanteComisionComision)  & participanteComisionComision.comision.id == "+idComi+
		" & participanteComisionComision.participante.persona.id == "+idPersona;
		String vars = "persistencia.dominio.ParticipanteComision participanteComisionGrupo;" +
		"persistencia.dominio.ParticipanteComision participanteComisionComision";
		return persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Grupo",
				"nombre",filtro,vars);
	}
	
	/**
	 * Returns the VISIBLE, directed-enrolment groups that treat at least one of the given theme
	 * names, keeping only groups that are also candidates for this commission and aula.
	 */
	public Vector getGruposComisionTema(Long idAula,Long idComi, String [] tema) throws Exception{

		// Candidates come from three queries: groups with members in the commission (plus
		// intercommission groups of the aula), and groups bound by idEnConfiguracion to the
		// commission or to the aula; passing true limits all of them to VISIBLE.
		Vector gruposConParticipantes =this.getGruposDeLaComision(idComi, idAula,true);
		Vector gruposSinParticipantes =this.getGruposSinParticipantes(idComi,true);
		gruposSinParticipantes.addAll(this.getGruposSinParticipantes(idAula, true));
		// The TemaTratadoGrupo variable temasDelGrupo lets the filter test each theme linked to
		// the group, and only groups whose autoinscripcion equals TIPO_AUTOINSCRIPCION.DIRIGIDA
		// are considered.
		String filtro= " autoinscripcion ==\""+TIPO_AUTOINSCRIPCION.DIRIGIDA+"\" & "+
		"temasTratados.contains(temasDelGrupo) &";
		boolean agregoTemas = false;
		String filtroTema=" (";
		// Builds an OR chain, for example tema = {"A","B"} gives ( temasDelGrupo.tema.nombre =="A"
		// | temasDelGrupo.tema.nombre =="B" ) once the trailing bar is cut below; each name is
		// escaped first.
		for (int i=0; i<tema.length; i++) {
			filtroTema=filtroTema+" temasDelGrupo.tema.nombre ==\""+literalJDOQL(tema[i])+"\" |";
			agregoTemas = true;
		}
		// With an empty array the group becomes ( false), so the query matches nothing instead of
		// producing an empty parenthesis the query language would reject.
		if(!agregoTemas)
			filtroTema +="false";
		else //Saco el último |
			filtroTema = filtroTema.substring(0,filtroTema.length() -1);
		filtroTema += ")";
		filtro += filtroTema;
		filtro += " & estadoGrupo.descripcion == \""+ESTADO_GRUPOS.VISIBLE+"\"";
		String vars = "persistencia.dominio.TemaTratadoGrupo temasDelGrupo";
		Vector grupos = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Grupo","nombre",filtro,vars);
		Vector gruposComisionDelAlumnoYAula = new Vector();
		// Keeps each queried group only if contenido reports it among the candidate vectors, which
		// narrows the theme query to this commission and aula.
		Iterator iter = grupos.iterator();
		while(iter.hasNext()){
			Grupo element = (Grupo) iter.next();
			if(utils.UtilsObjetosDominio.contenido(element, gruposConParticipantes)
					||
			   utils.UtilsObjetosDominio.contenido(element, gruposSinParticipantes)){
				gruposComisionDelAlumnoYAula.add(element);				
			}
		}
		return gruposComisionDelAlumnoYAula;
		
		
	}
	
	/**
	 * Collects the distinct themes offered by candidate groups of the commission and aula that
	 * still have free places.
	 */
	public Vector getTemasSegunComisionDelAlumno(Long idComi, Long idAula) throws Exception{
		// The same three candidate queries as in getGruposComisionTema, all restricted to VISIBLE
		// groups; a group can appear more than once, which only repeats an OR term below.
		Vector gruposDeLaComision =this.getGruposSinParticipantes(idComi,true);
		gruposDeLaComision.addAll(this.getGruposSinParticipantes(idAula, true));
		gruposDeLaComision.addAll(this.getGruposDeLaComision(idComi, idAula, true));
		String filtro="(";
		boolean agregoTemas = false;
		
		Iterator iter= gruposDeLaComision.iterator();
		while(iter.hasNext()){
			Grupo grupo=(Grupo) iter.next();
			// A group qualifies only while its member count is below getMaxCantIntegr, for example
			// a maximum of 5 with 3 members qualifies while 5 of 5 does not; groups whose member
			// collection is null are skipped.
			if(grupo.getParticipanteComisiones()!=null &&
					grupo.getMaxCantIntegr().intValue() > grupo.getParticipanteComisiones().size()){
				filtro += "grupo.id == "+grupo.getId() + " |";
				agregoTemas = true;
			}
		}
		// No qualifying group leaves (false), which returns no themes; otherwise the last bar is
		// removed to close the OR chain.
		if(!agregoTemas)
			filtro += "false";
		else //Saco el último |
			filtro = filtro.substring(0,filtro.length() -1);
		filtro += ")";
		// Queries TemaTratadoGrupo rows ordered by group name, so themes appear in the order of
		// the first group, by name, that offers them.
		Vector temasTratados = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.TemaTratadoGrupo","grupo.nombre",filtro);
		Vector temasUnicos = new Vector();
		// Several groups can treat the same theme, so a theme is added only when contenido does
		// not already find it in temasUnicos.
		Iterator iter1 = temasTratados.iterator();
		while(iter1.hasNext()){
			TemaTratadoGrupo element = (TemaTratadoGrupo)iter1.next();
			if(!utils.UtilsObjetosDominio.contenido(element.getTema(), temasUnicos)){
				temasUnicos.add(element.getTema());
			}
		}
		return temasUnicos;
	}
	
	/**
	 * Returns the groups with at least one member belonging to the aula, optionally only
	 * intercommission groups, filtered by a state keyword.
	 */
	public Vector getGruposDelAula(Long idAula,String estado,boolean soloAula) throws Exception {
		String filtro="participanteComisiones.contains(participanteComision)  " +
		"& participanteComision.participante.aula.id == "+idAula;
		// Adds the boolean field interCom as a condition, so soloAula keeps only groups marked as
		// intercommission.
		if(soloAula){
			filtro += " & interCom ";
		}
		// Null estado adds no state condition; VISIBLE means VISIBLE or NO_VISIBLE, SOLO_VISIBLE
		// means exactly VISIBLE, and any other value is matched literally; every value except
		// ELIMINADO also excludes eliminated groups first.
		if(estado != null){
			if(estado.compareTo(ESTADO_GRUPOS.ELIMINADO)!= 0){
				filtro += " & estadoGrupo.descripcion != \""+ESTADO_GRUPOS.ELIMINADO+"\"";
			}
			if(estado.compareTo(ESTADO_GRUPOS.VISIBLE)== 0){
    			filtro += " & (estadoGrupo.descripcion == \""+estado+"\""+
    			" | estadoGrupo.descripcion == \""+ESTADO_GRUPOS.NO_VISIBLE+"\")";
    		}else if(estado.compareTo(ESTADO_GRUPOS.SOLO_VISIBLE)== 0){
    			filtro += " & estadoGrupo.descripcion == \""+ESTADO_GRUPOS.VISIBLE+"\"";
    		}
			else{
				filtro += " & estadoGrupo.descripcion == \""+literalJDOQL(estado)+"\"";
			}
		}
		String vars = "persistencia.dominio.ParticipanteComision participanteComision";
		return persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Grupo","nombre",filtro,vars);
	}
	
	/**
	 * Student view (esAlumno) returns only VISIBLE aula groups; otherwise VISIBLE and NO_VISIBLE
	 * groups are returned.
	 */
	public Vector getGruposDelAula( Long idAula, boolean esAlumno)throws Exception {
		String filtro="participanteComisiones.contains(participanteComision)  & participanteComision.participante.aula.id == "+idAula;
		
		if(esAlumno){
			filtro += " & estadoGrupo.descripcion == \""+ESTADO_GRUPOS.VISIBLE+"\"";
		}
		else{
			filtro += " & estadoGrupo.descripcion != \""+ESTADO_GRUPOS.ELIMINADO+"\"" +
					" & (estadoGrupo.descripcion == \""+ESTADO_GRUPOS.VISIBLE+"\"" +
					" | estadoGrupo.descripcion == \""+ESTADO_GRUPOS.NO_VISIBLE+"\")";
		}
		String vars="persistencia.dominio.ParticipanteComision participanteComision";
		return persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Grupo","nombre",filtro,vars);
	}
	
	/**
	 * Returns commission groups with members in the commission, then appends intercommission
	 * groups of the aula when idAula is given; estado follows the same keywords as
	 * getGruposDelAula.
	 */
	public Vector getGruposDeLaComision(Long idComision,Long idAula,String estado) throws Exception{
		Vector resultado = new Vector();
		String filtro = "participanteComisiones.contains(participanteComisionGrupo)  & " +
		"participanteComisionGrupo.participante.participanteComisiones.contains" +
		"(participanteComisionComision)  & participanteComisionComision.comision.id == "+idComision;
		if(estado != null){
			if(estado.compareTo(ESTADO_GRUPOS.VISIBLE)== 0){
				filtro += " & (estadoGrupo.descripcion == \""+estado+"\""+
				" | estadoGrupo.descripcion == \""+ESTADO_GRUPOS.NO_VISIBLE+"\")";
			}
			else if(estado.compareTo(ESTADO_GRUPOS.SOLO_VISIBLE)== 0){
				filtro += " & estadoGrupo.descripcion == \""+ESTADO_GRUPOS.VISIBLE+"\"";
			}
			else{
				filtro+=" & estadoGrupo.descripcion == \""+literalJDOQL(estado)+"\"";
			}	
		}
		else{
			// Without an estado only eliminated groups are excluded, so every other state passes.
			filtro += " & estadoGrupo.descripcion != \""+ESTADO_GRUPOS.ELIMINADO+"\"";
		}
		String vars = "persistencia.dominio.ParticipanteComision participanteComisionGrupo;" +
		"persistencia.dominio.ParticipanteComision participanteComisionComision";
		resultado = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Grupo",
				"nombre",filtro,vars);

		// The aula query reuses the same state rules but requires interCom == true, so only groups
		// shared across commissions of the aula are added.
		if(idAula!= null){

			filtro = "participanteComisiones.contains(participanteComision)  " +
			"& participanteComision.participante.aula.id == "+idAula;
			if(estado != null){
				if(estado.compareTo(ESTADO_GRUPOS.VISIBLE)== 0){
					filtro += " & (estadoGrupo.descripcion == \""+estado+"\""+
					" | estadoGrupo.descripcion == \""+ESTADO_GRUPOS.NO_VISIBLE+"\")";
				}
				else if(estado.compareTo(ESTADO_GRUPOS.SOLO_VISIBLE)== 0){
					filtro += " & estadoGrupo.descripcion == \""+ESTADO_GRUPOS.VISIBLE+"\"";
				}
				else{
					filtro+=" & estadoGrupo.descripcion == \""+literalJDOQL(estado)+"\"";
				}	
			}
			else{
				filtro += " & estadoGrupo.descripcion != \""+ESTADO_GRUPOS.ELIMINADO+"\"";
			}
			filtro += " & interCom == true";
			vars="persistencia.dominio.ParticipanteComision participanteComision";
			Vector grupos=persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Grupo","nombre",filtro,vars);
			// Only the groups that resta returns from the aula result, given the commission
			// result, are appended, keeping commission groups first in name order.
			Vector anadirAResultado = utils.UtilsObjetosDominio.resta(grupos,resultado);

			resultado.addAll(anadirAResultado);
		}
		return resultado;
	}
	
	/**
	 * Same two-query merge as the estado variant, but the state rule is fixed by esAlumno: VISIBLE
	 * only for students, VISIBLE or NO_VISIBLE otherwise; idAula is concatenated into the second
	 * filter unconditionally.
	 */
	public Vector getGruposDeLaComision(Long idComision
			, Long idAula
			, boolean esAlumno) throws Exception
	{	
		Vector resultado = new Vector();		
		String filtro = "participanteComisiones.contains(participanteComisionGrupo)  & " +
		"participanteComisionGrupo.participante.participanteComisiones.contains" +
		"(participanteComisionComision)  & participanteComisionComision.comision.id == "+idComision;
		if(esAlumno){
			filtro += " & estadoGrupo.descripcion == \""+ESTADO_GRUPOS.VISIBLE+"\"";
		}
		else{
			filtro += " & estadoGrupo.descripcion != \""+ESTADO_GRUPOS.ELIMINADO+"\"" +
					" & (estadoGrupo.descripcion == \""+ESTADO_GRUPOS.VISIBLE+"\"" +
					" | estadoGrupo.descripcion == \""+ESTADO_GRUPOS.NO_VISIBLE+"\")";			
		}
		String vars = "persistencia.dominio.ParticipanteComision participanteComisionGrupo;" +
		"persistencia.dominio.ParticipanteComision participanteComisionComision";
		resultado = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Grupo",
				"nombre",filtro,vars);
		
		filtro = "participanteComisiones.contains(participanteComision)  & " +
		"participanteComision.participante.aula.id == "+idAula;
		if(esAlumno){
			filtro += " & estadoGrupo.descripcion == \""+ESTADO_GRUPOS.VISIBLE+"\"";
		}
		else{
			filtro += " & estadoGrupo.descripcion != \""+ESTADO_GRUPOS.ELIMINADO+"\"" +
					" & (estadoGrupo.descripcion == \""+ESTADO_GRUPOS.VISIBLE+"\"" +
					" | estadoGrupo.descripcion == \""+ESTADO_GRUPOS.NO_VISIBLE+"\")";			
		}		
		filtro += " & interCom == true";
		vars = "persistencia.dominio.ParticipanteComision participanteComision";
		Vector grupos = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Grupo",
				"nombre",filtro,vars);
		
		Iterator iter = resultado.iterator();
		while(iter.hasNext()){
			Grupo grupo = (Grupo)iter.next();
		}

		Iterator iter1 = grupos.iterator();
		while(iter1.hasNext()){
			Grupo grupo = (Grupo)iter1.next();
		}

		// The commission result stays first, followed by what resta returns from the
		// intercommission aula groups.
		Vector anadirAResultado = utils.UtilsObjetosDominio.resta(grupos,resultado);

		Iterator iter2 = anadirAResultado.iterator();
		while(iter2.hasNext()){
			Grupo grupo = (Grupo)iter2.next();
		}

		resultado.addAll(anadirAResultado);

		return resultado;
	}
	
	
	
	
	
	/**
	 * Returns the groups bound to an aula or commission through idEnConfiguracion instead of
	 * through member records; callers pass commission ids here too.
	 */
	public Vector getGruposSinParticipantes(Long idAula,boolean esAlumno) throws Exception {
		Vector grupos;
		// Matching on idEnConfiguracion alone means the id is compared without knowing whether it
		// belongs to an Aula or a Comision.
		String filtro="idEnConfiguracion ==" + idAula;
		
		if(esAlumno){
			filtro += " & estadoGrupo.descripcion == \""+ESTADO_GRUPOS.VISIBLE+"\"";
		}
		else{
			filtro += " & estadoGrupo.descripcion != \""+ESTADO_GRUPOS.ELIMINADO+"\"" +
					" & ( estadoGrupo.descripcion == \""+ESTADO_GRUPOS.VISIBLE+"\"" +
					" | estadoGrupo.descripcion == \""+ESTADO_GRUPOS.NO_VISIBLE+"\")";
		}
		
		grupos=persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Grupo","nombre",filtro,"");

		return grupos;
	}
	/**
	 * Obtengo todos los grupos que no tienen participantes para un determinado aula. 		
	 * @param idAula Identificación del aula sobre la cual se desea obtener los grupos.
	 * @return  Todos los grupos del aula.
	 * @throws Exception
	 */
	public Vector getGruposSinParticipantes(Long idAula,String estado,Timestamp fecha) throws Exception {
		// Unlike the boolean variant, a null estado adds no state condition at all, so eliminated
		// groups are returned as well.
		Vector grupos = null;
		String filtro="idEnConfiguracion ==" + idAula;
		if(estado != null){
			if(estado.compareTo(ESTADO_GRUPOS.VISIBLE)== 0){
				filtro += " & (estadoGrupo.descripcion == \""+estado+"\""+
				" | estadoGrupo.descripcion == \""+ESTADO_GRUPOS.NO_VISIBLE+"\")";
			}
			else if(estado.compareTo(ESTADO_GRUPOS.SOLO_VISIBLE)== 0){
				filtro += " & estadoGrupo.descripcion == \""+ESTADO_GRUPOS.VISIBLE+"\"";
			}
			else{
				filtro += " & estadoGrupo.descripcion == \""+literalJDOQL(estado)+"\"";
			}	
		}
		// A non-null fecha becomes a declared Timestamp parameter matched exactly against
		// fechaCreacion, and results are sorted newest first instead of by name.
		if(fecha != null){
			String parametros="java.sql.Timestamp fecha";
			String filtroFecha ="";
			filtroFecha += " & fechaCreacion == fecha"; 
			grupos = persistencia.getObjectosPorClase("persistencia.dominio.Grupo",
					"fechaCreacion descending",
					filtro+filtroFecha,
					"",parametros,fecha,null,null);
		}
		else
			grupos=persistencia.getObjectosPorClaseYFiltro(
					"persistencia.dominio.Grupo","nombre",filtro,"");
		return grupos;
	}
	public Aula getAula(Long idAula) throws Exception{
		return (Aula) persistencia.getObjectoPorId("persistencia.dominio.Aula",idAula);
	}
	public Grupo getGrupo(Long idGrupo) throws Exception{
		return (Grupo) persistencia.getObjectoPorId("persistencia.dominio.Grupo",idGrupo);
	}
	/**
	 * Obtengo si hay grupos para un determinado aula. Devuelvo el primero de ellos si
	 * hay al menos uno. Para ello, busco todos los grupos del aula, si no hay grupos, busco 
	 * todas las comisiones del aula, si hay comisiones, busco los grupos de cada comisión,
	 *  si hay grupos,  se devuelve el primero, si no busco todos los grupos sin participantes
	 * del aula, si hay devuelvo el primero, si no devuelvo null.
	 * @param idAula
	 * @return
	 * @throws Exception
	 */
	public Grupo hayGrupos (Long idAula) throws Exception{
		// Tries three sources in turn and returns the first group found, ordered by name within
		// each source; null only when all three are empty.
		Vector grupos = getGruposDelAula(idAula);
		if(grupos.isEmpty()){
			// A ControlAula is built on the same Persistencia to list the aula's commissions,
			// which are then tried in the order returned.
			ControlAula controlAula = new ControlAula(persistencia);
			Vector comisiones =controlAula.getComisionesDelAula(idAula);
			Iterator i = comisiones.iterator();
			while (i.hasNext()){
				Comision comision = (Comision) i.next();
				grupos = getGruposDeLaComision(comision.getId());
				if(!grupos.isEmpty()){
					return  (Grupo)grupos.elementAt(0);
				}
			}
			// The last fallback passes VISIBLE, which accepts both VISIBLE and NO_VISIBLE groups
			// bound to the aula by idEnConfiguracion.
			grupos=getGruposSinParticipantes(idAula,ESTADO_GRUPOS.VISIBLE,null);
			if(!grupos.isEmpty()){
				return  (Grupo)grupos.elementAt(0);
			}
			else
				return null;
		}
		else{
			return (Grupo) grupos.elementAt(0);
		}
	}
	/**
	 * Obtiene el tipo de permiso de un determinado recurso, para un determinado 
	 * rol (tipoUsuario) en un grupo. 
	 * @param idGrupo identificador del grupo.
	 * @param recurso nombre del recurso.
	 * @param tipoUsuario nombre del tipo de usuario.
	 * @return El permiso de acceso al recurso del grupo para el tipo de usuario. 
	 * @throws Exception
	 */
	public String permisoAlRecursoEnElGrupoParaPersonaConTipoUsuario(Long idGrupo,
			String recurso, String tipoUsuario) throws Exception{
		// PermisoAcceso rows are matched with aula.id equal to the group id, plus the resource
		// name and role name, both escaped.
		String filtro="aula.id == "+idGrupo+" & recurso.nombre == \""+literalJDOQL(recurso)+"\"";
		filtro += " & tipoUsuario.nombre == \""+literalJDOQL(tipoUsuario)+"\"";
		Vector permisosAccesos = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.PermisoAcceso","", filtro,null);
		// No matching row means TIPO_PERMISOS.NINGUNO; otherwise the first row's permission
		// description is returned.
		if(permisosAccesos.isEmpty())return TIPO_PERMISOS.NINGUNO;
		return ((PermisoAcceso)permisosAccesos.elementAt(0)).getTipoPermiso().getDescripcion();
	}
	public String permisoDeLecturaAlRecursoEnElGrupoPublicoParaLaPersona(Long idGrupo,
			String recurso) throws Exception{
		String filtro = "aula.id == "+idGrupo+" & recurso.nombre == \""+literalJDOQL(recurso)+"\"";
		// The role is fixed to TIPO_USUARIOS.USUARIO_PUBLICO, so this gives the permission a
		// public user has on the group's resource.
		filtro += " & tipoUsuario.nombre == \""+TIPO_USUARIOS.USUARIO_PUBLICO+"\"";
		Vector permisosAccesos =  persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.PermisoAcceso","", filtro,null);
		if(permisosAccesos.isEmpty())return TIPO_PERMISOS.NINGUNO;
		return ((PermisoAcceso)permisosAccesos.elementAt(0)).getTipoPermiso().getDescripcion();
	}
	/**
	 * Obtengo la comisión a la cual pertenece el grupo. 
	 * @param idGrupo identificador del grupo.
	 * @return la comisión la cual pertenece el grupo.
	 * @throws Exception
	 */
	public Aula getComisionDelGrupo(Long idGrupo) throws Exception{
		// getParticipanteComisiones is called on the loaded group directly, so the id must exist.
		Grupo grupo = (Grupo)persistencia.getObjectoPorId("persistencia.dominio.Grupo", idGrupo);
		// A group without members is resolved through idEnConfiguracion, first as a Comision and,
		// when that lookup returns null, as an Aula.
		if(grupo.getParticipanteComisiones().isEmpty()){
			Aula aula = (Aula) persistencia.getObjectoPorId("persistencia.dominio.Comision",grupo.getIdEnConfiguracion());
			if(aula == null){
				aula = (Aula) persistencia.getObjectoPorId("persistencia.dominio.Aula",grupo.getIdEnConfiguracion());
			}
			return aula;
		}else{
			// For groups with members, the query looks for a Comision that has a member record
			// whose participant also has a membership whose comision id equals idGrupo.
			String filtro = "participanteComisiones.contains(participanteComision)  & " +
			"participanteComision.participante.participanteComisiones.contains" +
			"(participanteComisionGrupo)  & participanteComisionGrupo.comision.id == "+idGrupo;
			String vars = "persistencia.dominio.ParticipanteComision participanteComision;" +
			"persistencia.dominio.ParticipanteComision participanteComisionGrupo";
			// elementAt(0) throws ArrayIndexOutOfBoundsException when the query returns nothing,
			// so this branch needs at least one match.
			return (Aula)persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Comision","nombre",filtro,vars).elementAt(0);
		}
	}
	public TipoUsuario getRolDeLaPersonaEnElGrupo(Long idGrupo,Long idPersona) throws Exception{
		Vector resultado = new Vector();
		// Group membership is stored as ParticipanteComision rows whose comision id is the group
		// id, so this filter finds the person's membership in the group.
		String filtro="participante.persona.id == "+idPersona+
		" & comision.id == "+idGrupo;
		resultado = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.ParticipanteComision", "participante.persona.nombre",filtro,null);
		// Returns null when the person is not a member; when several rows match, the first by
		// person name supplies the role.
		if(resultado.isEmpty()){
			return null;
		}
		ParticipanteComision participanteComision = (ParticipanteComision)resultado.elementAt(0);
		if(participanteComision.getTipoUsuario() == null) return null;
		return participanteComision.getTipoUsuario();
	}
	/**
	 * Obtengo todos los grupos del aula que no están eliminados.
	 * @throws Exception
	 */
public Vector getGruposDelAula(Long idAula) throws Exception
	{
		// Excludes only ELIMINADO, so every other group state of the aula is returned.
		String filtro="participanteComisiones.contains(participanteComision)  " +
		"& participanteComision.participante.aula.id == "+idAula;
			filtro += " & estadoGrupo.descripcion != \""+ESTADO_GRUPOS.ELIMINADO+"\"";
		String vars="persistencia.dominio.ParticipanteComision participanteComision";
		return persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Grupo","nombre",filtro,vars);
	}
public Vector getGruposDeLaComision(Long idComision) throws Exception {
		Vector resultado = new Vector();
		String filtro = "participanteComisiones.contains(participanteComisionGrupo)  & " +
				"participanteComisionGrupo.participante.participanteComisiones.contains" +
				"(participanteComisionComision)  & participanteComisionComision.comision.id == "+idComision;
					// Same member-based commission query as the other overloads, excluding only
					// eliminated groups and adding no intercommission groups from the aula.
					filtro += " & estadoGrupo.descripcion != \""+ESTADO_GRUPOS.ELIMINADO+"\"";
			String vars = "persistencia.dominio.ParticipanteComision participanteComisionGrupo;" +
						  "persistencia.dominio.ParticipanteComision participanteComisionComision";
			resultado = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Grupo",
				"nombre",filtro,vars);
		return resultado;
	}
public Vector getGruposSoloDeLaComision(Long idComision,boolean intercomisiones,boolean esAlumno) throws Exception{
	Vector resultado = new Vector();
	
	// The boolean is concatenated as true or false, so intercomisiones chooses between only shared
	// groups and only groups of this commission.
	String filtro = "participanteComisiones.contains(participanteComisionGrupo)  & "+ 
	"participanteComisionGrupo.participante.participanteComisiones.contains"+
	"(participanteComisionComision)  & participanteComisionComision.comision.id == "+
	idComision+" & interCom == "+intercomisiones;
	
	if(esAlumno){
		filtro += " & estadoGrupo.descripcion == \""+ESTADO_GRUPOS.VISIBLE+"\"";
	}
	else{
		filtro += " & estadoGrupo.descripcion != \""+ESTADO_GRUPOS.ELIMINADO+"\"" +
				" & (estadoGrupo.descripcion == \""+ESTADO_GRUPOS.VISIBLE+"\"" +
				" | estadoGrupo.descripcion == \""+ESTADO_GRUPOS.NO_VISIBLE+"\")";			
	}
	String vars = "persistencia.dominio.ParticipanteComision participanteComisionGrupo;" +
						  "persistencia.dominio.ParticipanteComision participanteComisionComision";
	resultado = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Grupo","nombre",filtro,vars);
	return resultado;
}
public Vector getGruposSoloDeLaComision(Long idComision,boolean intercomisiones,String estado) throws Exception{
	Vector resultado = new Vector();
	
	String filtro = "participanteComisiones.contains(participanteComisionGrupo)  & "+ 
	"participanteComisionGrupo.participante.participanteComisiones.contains"+
	"(participanteComisionComision)  & participanteComisionComision.comision.id == "+
	idComision+" & interCom == "+intercomisiones;
			
	// A null estado adds no state condition; otherwise the rules match getGruposDelAula, including
	// excluding eliminated groups for any value other than ELIMINADO.
	if(estado != null){
		if(estado.compareTo(ESTADO_GRUPOS.ELIMINADO)!= 0){
			filtro += " & estadoGrupo.descripcion != \""+ESTADO_GRUPOS.ELIMINADO+"\"";
		}
		if(estado.compareTo(ESTADO_GRUPOS.VISIBLE)== 0){
			filtro += " & (estadoGrupo.descripcion == \""+estado+"\""+
			" | estadoGrupo.descripcion == \""+ESTADO_GRUPOS.NO_VISIBLE+"\")";
		}
		else if(estado.compareTo(ESTADO_GRUPOS.SOLO_VISIBLE)== 0){
			filtro += " & estadoGrupo.descripcion == \""+ESTADO_GRUPOS.VISIBLE+"\"";
		}
		else{
			filtro += " & estadoGrupo.descripcion == \""+literalJDOQL(estado)+"\"";
		}	
	}
	
	String vars = "persistencia.dominio.ParticipanteComision participanteComisionGrupo;" +
						  "persistencia.dominio.ParticipanteComision participanteComisionComision";
	resultado = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Grupo","nombre",filtro,vars);
	return resultado;
}
public TipoUsuario getTipoUsuario(String tipoUsuario) throws Exception {
	String filtro = "nombre == \""+literalJDOQL(tipoUsuario)+"\"";
	// firstElement throws NoSuchElementException when no role has this name, so callers must pass
	// an existing name.
	return (TipoUsuario) persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.TipoUsuario","nombre",filtro,null).firstElement();

}
public EstadoAula getTipoEstadoGrupo(String tipoEstado) throws Exception {
	String filtro = "descripcion == \""+literalJDOQL(tipoEstado)+"\"";
	// Looks up the EstadoAula whose description equals the given text; as with getTipoUsuario, no
	// match throws NoSuchElementException.
	return (EstadoAula) persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.EstadoAula","descripcion",filtro,null).firstElement();
}
/**
 * Returns a table from role name to an inner table from resource name to permission description,
 * with one PermisoAcceso query per role.
 */
public Hashtable obtenerPermisosRecursosEnElGrupo(Long idGrupo,String nombre) throws Exception {
	Hashtable hashtable = new Hashtable();
	String filtro="";
	String filtroPri = "aula.id == "+idGrupo;
	// When idGrupo is null, the permission rows are matched by the aula name instead of by id.
	if(idGrupo == null)
		filtroPri = "aula.nombre == \""+literalJDOQL(nombre)+"\"";
	ControlAula controlAula = new ControlAula(persistencia);
	Vector roles =persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.TipoUsuario","");
	Iterator i = roles.iterator();
	// Every role gets an entry, even one without permission rows, which then maps to an empty
	// inner table.
	while (i.hasNext()){
		Hashtable hashtablePermisosPorRecurso = new Hashtable();
		TipoUsuario rol = (TipoUsuario) i.next();
		filtro = filtroPri + " & tipoUsuario.id == "+rol.getId();
		Vector permisosAccesos = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.PermisoAcceso",filtro);
		Iterator j = permisosAccesos.iterator();
		while (j.hasNext()){
			PermisoAcceso permisoAcceso = (PermisoAcceso) j.next();
			// If a role has two rows for the same resource, the later put replaces the earlier
			// one.
			hashtablePermisosPorRecurso.put(permisoAcceso.getRecurso().getNombre(),
										 permisoAcceso.getTipoPermiso().getDescripcion());
		}
		hashtable.put(rol.getNombre(), hashtablePermisosPorRecurso);
	} 
	return hashtable;
}

public Hashtable obtenerPermisosUsuariosAlRecursoGrupo(Long idGrupo,
													   String recurso) throws Exception {
	String filtro="";
	Hashtable hashtablePermisosPorRecurso = new Hashtable();
	// Loads all roles and runs one query per role for the given resource of the group.
	Vector tiposUsuarios = persistencia.getObjectosPorClase("persistencia.dominio.TipoUsuario");
	Iterator i = tiposUsuarios.iterator();
	while(i.hasNext()){
		TipoUsuario tipoUsuario = (TipoUsuario) i.next();
		filtro = "aula.id == "+idGrupo+
		         " & tipoUsuario.id == "+tipoUsuario.getId()+
		         " & recurso.nombre == \""+literalJDOQL(recurso)+"\"";
		Vector permisosAccesos = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.PermisoAcceso",filtro);
		// Roles without a row are left out of the table, and when several rows exist the first one
		// supplies the description.
		if(!permisosAccesos.isEmpty()){
			hashtablePermisosPorRecurso.put(tipoUsuario.getNombre(),
											((PermisoAcceso)permisosAccesos.get(0)).getTipoPermiso().getDescripcion());
		}
	}
	return hashtablePermisosPorRecurso;	
}
public Grupo getGrupoResponsableActividadGrupalDeLaNota(Nota nota,Long idAula,Long idComision) throws Exception{
	// Finds the ActividadGrupal rows whose activity's notas contain this grade.
	String filtro = "actividad.notas.contains(nota) & nota.id == "+nota.getId();
	String vars = "persistencia.dominio.Nota nota";
	Vector resultado=persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.ActividadGrupal","",filtro,vars);
	// Candidate groups are the person's aula groups followed by their groups in the commission,
	// both sorted by name.
	Vector gruposDeLaPersona = this.getGruposAulaPersona(idAula,nota.getPersona().getId());
	gruposDeLaPersona.addAll(this.getGruposComisionPersona(idComision, nota.getPersona().getId()));
	Iterator iter = resultado.iterator();
	// Returns the first person's group whose id equals an activity's group id, scanning activities
	// in query order; compareTo compares the Long values, not references.
	while(iter.hasNext()){
		ActividadGrupal actividadGrupal = (ActividadGrupal)iter.next();
		Iterator it=gruposDeLaPersona.iterator(); 
		while(it.hasNext()){
			Grupo grupo = (Grupo)it.next();
			if(actividadGrupal.getGrupo().getId().compareTo(grupo.getId()) == 0 ){
				return grupo;
			}
		}
	}
	// Null when none of the person's groups is responsible for an activity linked to the grade.
	return null;
}

}
