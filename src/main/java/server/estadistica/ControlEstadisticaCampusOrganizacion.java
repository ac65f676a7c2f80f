/*
 * Builds campus usage statistics: counts of active participants by user type, of classrooms
 * created per request state, of the classrooms a person takes part in, of tool usage over courses
 * or organizations, and of page or classroom accesses. The counting methods assemble SQL text by
 * string concatenation, run it through the inherited ejecutarSQL and return the ResultSet.
 * Searches for courses, organizations and persons go through the shared Persistencia with filter
 * strings. Methods that take a date range shift both bounds by three hours before writing them
 * into the SQL. Tool usage takes two steps: obtenerAulas_EstadUsoHerram,
 * obtenerAulas_EstadUsoHerramTOrg or obtenerOrganizaciones_EstadUsoHerram pick the set, then
 * obtenerUsoHerramienta or obtenerUsoHerramientaOrg count the members that have the tool enabled
 * and hold content, helped by hayEspacioUsadoAula and obtenerComunicaciones.
 */
package server.estadistica;

import comun.constantes.ESTADO_AULAS;
import comun.constantes.RECURSOS;
import comun.constantes.TIPO_AULAS;
import comun.constantes.TIPO_RECURSO;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Timestamp;
import java.util.Vector;

import persistencia.Persistencia;
import persistencia.dominio.Aula;
import persistencia.dominio.Comision;
import persistencia.dominio.Comunicacion;
import persistencia.dominio.Curso;
import persistencia.dominio.Organizacion;
import persistencia.dominio.TipoRecurso;

import server.Control;
import server.aula.ControlAula;
import server.grupo.ControlGrupo;
import server.material.ControlMaterial;
import server.secretaria.aula.ControlHerramientasAula;

import utils.ManejoString;
import utils.Utils;

public class ControlEstadisticaCampusOrganizacion extends Control{

	/**
	 * Used by the object-filter methods and handed to every ControlAula, ControlHerramientasAula,
	 * ControlGrupo and ControlMaterial built here; the constructor taking only a Connection leaves
	 * it null.
	 */
	private Persistencia persistencia;

	/**
	 * Sets only the persistence layer; conexionSQL keeps whatever the Control constructor gave it.
	 */
	public ControlEstadisticaCampusOrganizacion(Persistencia persistencia)
	{
		super();
		this.persistencia=persistencia;
	}
	/**
	 * Sets only the inherited conexionSQL and leaves persistencia null, so methods that query
	 * objects or build helper controllers need an instance made with one of the other
	 * constructors.
	 */
	public ControlEstadisticaCampusOrganizacion(Connection conexion)
	{
		super();
		this.conexionSQL=conexion;
	}
	/**
	 * Sets both; getEspacioUtilizadoSegunCarpeta passes both on to ControlMaterial when the
	 * materials tool is counted.
	 */
	public ControlEstadisticaCampusOrganizacion(Persistencia persistencia,Connection conexion)
	{
		super();
		this.persistencia=persistencia;
		this.conexionSQL=conexion;
	}

	/**
	 * Counts, for each requested user type, participation rows in courses whose parent aula has id
	 * idOrg and whose last access falls in the shifted range; the result has one row per user type
	 * name with NOMBRE_USUARIO and CANTIDAD_ACTIVOS.
	 */
	public ResultSet obtenerUsuariosActivosOrganizacion(Long idOrg,String[] tipoUsuario,Timestamp fechaDesde,Timestamp fechaHasta) throws Exception{
		String sql="";
		ResultSet resultados = null;
		//Agregar tres horas a las fechas
		fechaDesde = new Timestamp(fechaDesde.getTime()+(3*60*60*1000));
		// Both bounds move by the same 10,800,000 ms (3*60*60*1000), so a range from 00:00 to
		// 23:59 of one day is sent as 03:00 of that day to 02:59 of the next; the shifted value
		// reaches the SQL through Timestamp.toString().
		fechaHasta = new Timestamp(fechaHasta.getTime()+(3*60*60*1000));
		try{
			String filtroTipoUsr = "";
			// Each entry is trimmed and parsed with Long.parseLong, so only numbers reach the SQL;
			// a non-numeric entry throws NumberFormatException, which the catch below handles.
			for(int k=0;k<tipoUsuario.length;k++){
				String tipoUsr = tipoUsuario[k];
				filtroTipoUsr += " tu.id = " +Long.parseLong(tipoUsr.trim()) + " ||";
			}
			// Drops the trailing " ||" (3 chars): {"2"," 5"} gives " tu.id = 2 || tu.id = 5 ||"
			// and then " tu.id = 2 || tu.id = 5". An empty array skips this and leaves the WHERE
			// parentheses empty, so at least one id is needed.
			if(filtroTipoUsr.length()>0){
				filtroTipoUsr = filtroTipoUsr.substring(0,filtroTipoUsr.length()-3);
			}
			// count(FECHA_ULTIMO_ACCESO) counts only non-null values, so a user type with no
			// matching participation still gets a row with 0; a person in several courses of the
			// organization counts once per participation row.
			sql+="select tusr.NOMBRE as NOMBRE_USUARIO,count(FECHA_ULTIMO_ACCESO) as CANTIDAD_ACTIVOS ";
			sql+=" from ";
			// The selected user types are the left side of the LEFT JOIN, so every type listed in
			// tipoUsuario appears in the output.
			sql+="   (select * from TIPO_USUARIO tu where (" + filtroTipoUsr + ")) tusr ";
			sql+="   left join ( select pa.TIPO_USUARIO_ID as TIPO_USUARIO_ID,pa.FECHA_ULTIMO_ACCESO as FECHA_ULTIMO_ACCESO";
			sql+="                from";
			sql+="     \t\t\t( ";
			sql+="      \t\t\t\t( PARTICIPANTE pa inner join CURSO c on (pa.AULA_ID = c.CURSO_ID) ";
			sql+="      \t\t\t\t) inner join AULA a on (a.AULA_ID = c.CURSO_ID) ";
			// Joins through two AULA rows: a is the course's own row and org is its parent via
			// AULA_COMPUESTA_ID; idOrg is compared with org.id, while the joins use the AULA_ID
			// keys.
			sql+="     \t\t\t) inner join AULA org on (a.AULA_COMPUESTA_ID=org.AULA_ID  and org.id="+idOrg+") ";
			sql+="    \t\t\twhere (FECHA_ULTIMO_ACCESO >= '"+fechaDesde.toString()+"' and FECHA_ULTIMO_ACCESO <= '"+fechaHasta.toString()+"') ";
			sql+=" \t\t     )part on (part.TIPO_USUARIO_ID = tusr.TIPO_USUARIO_ID)";
			sql+="  group by tusr.NOMBRE";
			resultados = this.ejecutarSQL(sql);
		}catch(Exception ee){
			Utils.generarExcepcion(ee,this.getClass().getSimpleName()+".java","obtenerUsuariosActivosOrganizacion");
		}
		return resultados;
	}

	/**
	 * Cuenta los usuarios activos por tipo de usuario y tipo de organizacion
	 * @param tipoUsuario
	 * @param fechaDesde
	 * @param fechaHasta
	 */
	public ResultSet obtenerUsuariosActivosCampus(String[] tipoUsuario,Timestamp fechaDesde,Timestamp fechaHasta) throws Exception{
		String sql="";
		ResultSet resultados = null;
		//Agregar tres horas a las fechas
		fechaDesde = new Timestamp(fechaDesde.getTime()+(3*60*60*1000));
		fechaHasta = new Timestamp(fechaHasta.getTime()+(3*60*60*1000));
		try{
			String filtroTipoUsr = "";
			for(int k=0;k<tipoUsuario.length;k++){
				String tipoUsr = tipoUsuario[k];
				filtroTipoUsr += " tu.id = " +Long.parseLong(tipoUsr.trim()) + " ||";
			}
			if(filtroTipoUsr.length()>0){
				filtroTipoUsr = filtroTipoUsr.substring(0,filtroTipoUsr.length()-3);
			}
			// Adds the organization type of the course's parent and groups by it, giving one row
			// per user type and organization type; a user type with no participation in range gets
			// a single row with a null ID_TIPO_ORGANIZACION and count 0.
			sql+="select tusr.NOMBRE as NOMBRE_USUARIO,tusr.ID as ID_USUARIO,part.ID_TIPO_ORGANIZACION as ID_TIPO_ORGANIZACION, count(FECHA_ULTIMO_ACCESO) as CANTIDAD_ACTIVOS ";
			sql+=" from ";
			sql+="   (select * from TIPO_USUARIO tu where (" + filtroTipoUsr + ")) tusr ";
			sql+="   left join ( select pa.TIPO_USUARIO_ID as TIPO_USUARIO_ID,pa.FECHA_ULTIMO_ACCESO as FECHA_ULTIMO_ACCESO,torg.ID as ID_TIPO_ORGANIZACION";
			sql+="                from";
			sql+="    ( ";
			sql+="     ( ";
			sql+="      ( PARTICIPANTE pa inner join CURSO c on (pa.AULA_ID = c.CURSO_ID) ";
			sql+="      ) inner join AULA a on (a.AULA_ID = c.CURSO_ID)";
			sql+="     ) inner join AULA org on (a.AULA_COMPUESTA_ID=org.AULA_ID) ";
			// The inner join keeps only courses whose parent has a matching TIPO_ORGANIZACION row;
			// courses under any other parent drop out of the counts.
			sql+="   ) inner join TIPO_ORGANIZACION torg on (org.TIPO_ORGANIZACION_ID=torg.TIPO_ORGANIZACION_ID)";
			sql+="   where (FECHA_ULTIMO_ACCESO >= '"+fechaDesde.toString()+"' and FECHA_ULTIMO_ACCESO <= '"+fechaHasta.toString()+"') ";
			sql+=" \t\t     )part on (part.TIPO_USUARIO_ID = tusr.TIPO_USUARIO_ID)";
			sql+=" group by tusr.NOMBRE,part.ID_TIPO_ORGANIZACION";
			resultados = this.ejecutarSQL(sql);
		}catch(Exception ee){
			Utils.generarExcepcion(ee,this.getClass().getSimpleName()+".java","obtenerUsuariosActivosOrganizacion");
		}
		return resultados;
	}

	/**
	 * Cuenta los usuarios activos por tipo de usuario en las aulas del campus
	 * @param tipoUsuario
	 * @param fechaDesde
	 * @param fechaHasta
	 */
	public ResultSet obtenerUsuariosActivosAreaCentral(String[] tipoUsuario,Timestamp fechaDesde,Timestamp fechaHasta) throws Exception{
		String sql="";
		ResultSet resultados = null;
		//Agregar tres horas a las fechas
		fechaDesde = new Timestamp(fechaDesde.getTime()+(3*60*60*1000));
		fechaHasta = new Timestamp(fechaHasta.getTime()+(3*60*60*1000));
		try{
			String filtroTipoUsr = "";
			for(int k=0;k<tipoUsuario.length;k++){
				String tipoUsr = tipoUsuario[k];
				filtroTipoUsr += " tu.id = " +Long.parseLong(tipoUsr.trim()) + " ||";
			}
			if(filtroTipoUsr.length()>0){
				filtroTipoUsr = filtroTipoUsr.substring(0,filtroTipoUsr.length()-3);
			}
			// Returns only the user type ID and the count, one row per user type name, over
			// courses whose parent aula has the TIPO_AULA named TIPO_AULAS.CAMPUS.
			sql+="select tusr.ID as ID_USUARIO, count(FECHA_ULTIMO_ACCESO) as CANTIDAD_ACTIVOS ";
			sql+=" from ";
			sql+="   (select * from TIPO_USUARIO tu where (" + filtroTipoUsr + ")) tusr ";
			sql+="   left join ( select pa.TIPO_USUARIO_ID as TIPO_USUARIO_ID,pa.FECHA_ULTIMO_ACCESO as FECHA_ULTIMO_ACCESO";
			sql+="                from";
			sql+="    ( ";
			sql+="     ( ";
			sql+="      ( PARTICIPANTE pa inner join CURSO c on (pa.AULA_ID = c.CURSO_ID) ";
			sql+="      ) inner join AULA a on (a.AULA_ID = c.CURSO_ID)";
			sql+="     ) inner join AULA org on (a.AULA_COMPUESTA_ID=org.AULA_ID) ";
			// The campus test sits in the join of the inner subquery, so it narrows the
			// participations and not the left-joined user types.
			sql+="   ) inner join TIPO_AULA tipo on (org.TIPO_AULA_ID=tipo.TIPO_AULA_ID and tipo.NOMBRE='"+TIPO_AULAS.CAMPUS+"')";
			sql+="   where (FECHA_ULTIMO_ACCESO >= '"+fechaDesde.toString()+"' and FECHA_ULTIMO_ACCESO <= '"+fechaHasta.toString()+"') ";
			sql+=" \t\t     )part on (part.TIPO_USUARIO_ID = tusr.TIPO_USUARIO_ID)";
			sql+=" group by tusr.NOMBRE";
			resultados = this.ejecutarSQL(sql);
		}catch(Exception ee){
			Utils.generarExcepcion(ee,this.getClass().getSimpleName()+".java","obtenerUsuariosActivosOrganizacion");
		}
		return resultados;
	}

	/**
	 * Cuenta los usuarios activos por tipo de usuario y organizacion del tipo de organizacion dado
	 * @param idTipoOrg
	 * @param tipoUsuario
	 * @param fechaDesde
	 * @param fechaHasta
	 */
	public ResultSet obtenerUsuariosActivosTipoOrganizacion(Long idTipoOrg,String[] tipoUsuario,Timestamp fechaDesde,Timestamp fechaHasta) throws Exception{
		String sql="";
		ResultSet resultados = null;
		//Agregar tres horas a las fechas
		fechaDesde = new Timestamp(fechaDesde.getTime()+(3*60*60*1000));
		fechaHasta = new Timestamp(fechaHasta.getTime()+(3*60*60*1000));
		try{
			String filtroTipoUsr = "";
			for(int k=0;k<tipoUsuario.length;k++){
				String tipoUsr = tipoUsuario[k];
				filtroTipoUsr += " tu.id = " +Long.parseLong(tipoUsr.trim()) + " ||";
			}
			if(filtroTipoUsr.length()>0){
				filtroTipoUsr = filtroTipoUsr.substring(0,filtroTipoUsr.length()-3);
			}
			// Same shape as the campus-wide count, but only parents whose organization type id
			// equals idTipoOrg are kept and org.ID is exposed, so rows are per user type and
			// organization within that type.
			sql+="select tusr.NOMBRE as NOMBRE_USUARIO,tusr.ID as ID_USUARIO,part.ID_ORGANIZACION as ID_ORGANIZACION, count(FECHA_ULTIMO_ACCESO) as CANTIDAD_ACTIVOS ";
			sql+=" from ";
			sql+="   (select * from TIPO_USUARIO tu where (" + filtroTipoUsr + ")) tusr ";
			sql+="   left join ( select pa.TIPO_USUARIO_ID as TIPO_USUARIO_ID,pa.FECHA_ULTIMO_ACCESO as FECHA_ULTIMO_ACCESO,org.ID as ID_ORGANIZACION";
			sql+="                from";
			sql+="    \t\t\t( ";
			sql+="     \t\t\t\t( ";
			sql+="      \t\t\t\t\t( PARTICIPANTE pa inner join CURSO c on (pa.AULA_ID = c.CURSO_ID) ";
			sql+="      \t\t\t\t\t) inner join AULA a on (a.AULA_ID = c.CURSO_ID)";
			sql+="     \t\t\t\t) inner join AULA org on (a.AULA_COMPUESTA_ID=org.AULA_ID) ";
			sql+="   \t\t\t\t) inner join TIPO_ORGANIZACION torg on (org.TIPO_ORGANIZACION_ID=torg.TIPO_ORGANIZACION_ID and  torg.id="+idTipoOrg+")";
			sql+="   \t\t\t\twhere (FECHA_ULTIMO_ACCESO >= '"+fechaDesde.toString()+"' and FECHA_ULTIMO_ACCESO <= '"+fechaHasta.toString()+"') ";
			sql+=" \t\t     )part on (part.TIPO_USUARIO_ID = tusr.TIPO_USUARIO_ID)";
			sql+=" group by tusr.NOMBRE,part.ID_ORGANIZACION";
			resultados = this.ejecutarSQL(sql);
		}catch(Exception ee){
			Utils.generarExcepcion(ee,this.getClass().getSimpleName()+".java","obtenerUsuariosActivosOrganizacion");
		}
		return resultados;
	}

	/**
	 * Counts classrooms created in the shifted range by request state: each SOLICITUD_AULA is
	 * joined to the AULA it produced through CURSO_RESULTANTE_ID and kept only if that aula's
	 * parent has id idOrg.
	 */
	public ResultSet obtenerAulasCreadasOrganizacion(Long idOrg,Timestamp fechaDesde,Timestamp fechaHasta) throws Exception{
		String sql="";
		ResultSet resultados = null;
		//Agregar tres horas a las fechas
		fechaDesde = new Timestamp(fechaDesde.getTime()+(3*60*60*1000));
		fechaHasta = new Timestamp(fechaHasta.getTime()+(3*60*60*1000));
		try{
			// Every ESTADO_SOLICITUD_AULA row is on the left of the LEFT JOIN, so each state is
			// listed, with CANTIDAD_AULAS 0 when no request in range has it; a request with no
			// resulting aula never matches the inner join.
			sql+="select est.DESCRIPCION as ESTADO_SOLICITUD,count(sol.FECHA_CREACION) as CANTIDAD_AULAS";
			sql+=" from    ";
			sql+="\t\tESTADO_SOLICITUD_AULA est left join (";
			sql+="\t\t\tselect sa.ESTADO_SOLICITUD_AULA_ID as ESTADO_SOLICITUD_AULA_ID,a.FECHA_CREACION as FECHA_CREACION";
			sql+="\t\t\tfrom (";
			sql+="\t\t\t\t( SOLICITUD_AULA sa inner join AULA a on (a.AULA_ID = sa.CURSO_RESULTANTE_ID)";
			sql+="\t\t\t\t) inner join AULA org on (a.AULA_COMPUESTA_ID=org.AULA_ID  and org.id="+idOrg+")";
			// The date test applies to the created aula's FECHA_CREACION, not to any date of the
			// request.
			sql+="\t\t\t) where (a.FECHA_CREACION >= '"+fechaDesde.toString()+"' and a.FECHA_CREACION <= '"+fechaHasta.toString()+"')";
			sql+="\t\t)sol on (sol.ESTADO_SOLICITUD_AULA_ID = est.ESTADO_SOLICITUD_AULA_ID)";
			sql+="  group by est.DESCRIPCION";
			resultados = this.ejecutarSQL(sql);
		}catch(Exception ee){
			Utils.generarExcepcion(ee,this.getClass().getSimpleName()+".java","obtenerAulasCreadasOrganizacion");
		}
		return resultados;
	}
	/**
	 * Campus-wide version: groups by request state and the organization type of the created aula's
	 * parent, so a state with no matches yields one row with a null ID_TIPO_ORGANIZACION.
	 */
	public ResultSet obtenerAulasCreadasCampus(Timestamp fechaDesde,Timestamp fechaHasta) throws Exception{
		String sql="";
		ResultSet resultados = null;
		//Agregar tres horas a las fechas
		fechaDesde = new Timestamp(fechaDesde.getTime()+(3*60*60*1000));
		fechaHasta = new Timestamp(fechaHasta.getTime()+(3*60*60*1000));
		try{
			sql+="select est.DESCRIPCION as ESTADO_SOLICITUD,est.ID as ID_ESTADO_SOLICITUD,sol.ID_TIPO_ORGANIZACION as ID_TIPO_ORGANIZACION,count(sol.FECHA_CREACION) as CANTIDAD_AULAS";
			sql+=" from    ";
			sql+="\t\tESTADO_SOLICITUD_AULA est left join (";
			sql+="\t\t\tselect sa.ESTADO_SOLICITUD_AULA_ID as ESTADO_SOLICITUD_AULA_ID,a.FECHA_CREACION as FECHA_CREACION,torg.ID as ID_TIPO_ORGANIZACION";
			sql+="\t\t\tfrom (";
			sql+="    \t\t\t( ";
			sql+="\t\t\t\t\t( SOLICITUD_AULA sa inner join AULA a on (a.AULA_ID = sa.CURSO_RESULTANTE_ID)";
			sql+="\t\t\t\t\t) inner join AULA org on (a.AULA_COMPUESTA_ID=org.AULA_ID)";
			sql+="                ) inner join TIPO_ORGANIZACION torg on (org.TIPO_ORGANIZACION_ID=torg.TIPO_ORGANIZACION_ID)";
			sql+="\t\t\t) where (a.FECHA_CREACION >= '"+fechaDesde.toString()+"' and a.FECHA_CREACION <= '"+fechaHasta.toString()+"')";
			sql+="\t\t)sol on (sol.ESTADO_SOLICITUD_AULA_ID = est.ESTADO_SOLICITUD_AULA_ID)";
			sql+="  group by est.DESCRIPCION,sol.ID_TIPO_ORGANIZACION";
			resultados = this.ejecutarSQL(sql);
		}catch(Exception ee){
			Utils.generarExcepcion(ee,this.getClass().getSimpleName()+".java","obtenerAulasCreadasCampus");
		}
		return resultados;
		
	}
	/**
	 * Counts created classrooms by request state, limited to aulas whose parent has the TIPO_AULA
	 * named TIPO_AULAS.CAMPUS; only the state ID and the count are returned.
	 */
	public ResultSet obtenerAulasCreadasAreaCentral(Timestamp fechaDesde,Timestamp fechaHasta) throws Exception{
		String sql="";
		ResultSet resultados = null;
		//Agregar tres horas a las fechas
		fechaDesde = new Timestamp(fechaDesde.getTime()+(3*60*60*1000));
		fechaHasta = new Timestamp(fechaHasta.getTime()+(3*60*60*1000));
		try{
			sql+="select est.ID as ID_ESTADO_SOLICITUD,count(sol.FECHA_CREACION) as CANTIDAD_AULAS";
			sql+=" from    ";
			sql+="\t\tESTADO_SOLICITUD_AULA est left join (";
			sql+="\t\t\tselect sa.ESTADO_SOLICITUD_AULA_ID as ESTADO_SOLICITUD_AULA_ID,a.FECHA_CREACION as FECHA_CREACION";
			sql+="\t\t\tfrom (";
			sql+="    \t\t\t( ";
			sql+="\t\t\t\t\t( SOLICITUD_AULA sa inner join AULA a on (a.AULA_ID = sa.CURSO_RESULTANTE_ID)";
			sql+="\t\t\t\t\t) inner join AULA org on (a.AULA_COMPUESTA_ID=org.AULA_ID)";
			sql+="                ) inner join TIPO_AULA tipo on (org.TIPO_AULA_ID=tipo.TIPO_AULA_ID and tipo.NOMBRE='"+TIPO_AULAS.CAMPUS+"')";
			sql+="\t\t\t) where (a.FECHA_CREACION >= '"+fechaDesde.toString()+"' and a.FECHA_CREACION <= '"+fechaHasta.toString()+"')";
			sql+="\t\t)sol on (sol.ESTADO_SOLICITUD_AULA_ID = est.ESTADO_SOLICITUD_AULA_ID)";
			sql+="  group by est.DESCRIPCION";
			resultados = this.ejecutarSQL(sql);
		}catch(Exception ee){
			Utils.generarExcepcion(ee,this.getClass().getSimpleName()+".java","obtenerUsuariosActivosOrganizacion");
		}
		return resultados;
	}
	/**
	 * Counts created classrooms by request state and organization, over the organizations whose
	 * type id is idTipoOrg.
	 */
	public ResultSet obtenerAulasCreadasTipoOrganizacion(Long idTipoOrg,Timestamp fechaDesde,Timestamp fechaHasta) throws Exception{
		String sql="";
		ResultSet resultados = null;
		//Agregar tres horas a las fechas
		fechaDesde = new Timestamp(fechaDesde.getTime()+(3*60*60*1000));
		fechaHasta = new Timestamp(fechaHasta.getTime()+(3*60*60*1000));
		try{
			sql+="select est.DESCRIPCION as ESTADO_SOLICITUD,est.ID as ID_ESTADO_SOLICITUD,sol.ID_ORGANIZACION as ID_ORGANIZACION,count(sol.FECHA_CREACION) as CANTIDAD_AULAS";
			sql+=" from    ";
			sql+="\t\tESTADO_SOLICITUD_AULA est left join (";
			sql+="\t\t\tselect sa.ESTADO_SOLICITUD_AULA_ID as ESTADO_SOLICITUD_AULA_ID,a.FECHA_CREACION as FECHA_CREACION,org.ID as ID_ORGANIZACION";
			sql+="\t\t\tfrom (";
			sql+="    \t\t\t( ";
			sql+="\t\t\t\t\t( SOLICITUD_AULA sa inner join AULA a on (a.AULA_ID = sa.CURSO_RESULTANTE_ID)";
			sql+="\t\t\t\t\t) inner join AULA org on (a.AULA_COMPUESTA_ID=org.AULA_ID)";
			sql+="                ) inner join TIPO_ORGANIZACION torg on (org.TIPO_ORGANIZACION_ID=torg.TIPO_ORGANIZACION_ID and  torg.id="+idTipoOrg+")";
			sql+="\t\t\t) where (a.FECHA_CREACION >= '"+fechaDesde.toString()+"' and a.FECHA_CREACION <= '"+fechaHasta.toString()+"')";
			sql+="\t\t)sol on (sol.ESTADO_SOLICITUD_AULA_ID = est.ESTADO_SOLICITUD_AULA_ID)";
			sql+="  group by est.DESCRIPCION,sol.ID_ORGANIZACION";
			resultados = this.ejecutarSQL(sql);
		}catch(Exception ee){
			Utils.generarExcepcion(ee,this.getClass().getSimpleName()+".java","obtenerAulasCreadasTipoOrganizacion");
		}
		return resultados;
	}

	/**
	 * Builds a Persistencia filter on Persona from whichever search fields are non-null and
	 * non-empty, each followed by " & "; document numbers are searched without dots. If the query
	 * fails and Utils.generarExcepcion returns, the empty Vector created here is returned.
	 */
	public Vector getPersonasCampusOrg(Long idOrg,String apellidoPersona,String nombrePersona,String documentoPersona,String nombreUsuario) throws Exception{
		Vector resultados = new Vector();
		try{
			String filtro="";
			// Busqueda por apellido
			if(apellidoPersona!=null && apellidoPersona.length()>0)
				filtro += Utils.armarFiltroBusquedaTexto("apellido",apellidoPersona)+" & ";

			// Busqueda por nombre
			if(nombrePersona!=null && nombrePersona.length()>0)
				filtro += Utils.armarFiltroBusquedaTexto("nombre",nombrePersona)+" & ";

			// Busqueda por documento
			if(documentoPersona!=null && documentoPersona.length()>0){
				// Sacar puntos del documento
				String nroSinPuntos = ManejoString.eliminarPuntosDelDocumento(documentoPersona);
				// Buscar documento
				filtro+=" numeroDoc.indexOf(\""+escaparLiteral(nroSinPuntos)+"\")>= 0 & ";
			}

			// Busqueda por nombre de usuario
			if(nombreUsuario!=null && nombreUsuario.length()>0)
				filtro+=" login.indexOf(\""+escaparLiteral(nombreUsuario)+"\")>= 0 & ";

			// Obtener Personas
			if(filtro.length()>0)
				filtro= filtro.substring(0,filtro.length()-2);
			// The earlier trim removes the last 2 chars of the final " & ", leaving a trailing
			// space before the next clause. With idOrg the filter also needs a Participante,
			// declared in vars, that is in the person's participantes and whose aula's parent id
			// is idOrg; the list is then sorted by apellido descending.
			if(idOrg!=null){
				filtro=filtro+(filtro.length()>0?" &&  ":"")+"participantes.contains(participante)";
				filtro=filtro+" && (participante.aula.aulaCompuesta.id=="+idOrg+")";
				String vars = "Participante participante";
				resultados = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Persona","apellido descending",filtro,vars);	
			}else{
				// Without idOrg every Persona matching the filter is returned sorted by apellido;
				// with no search fields the filter string is empty.
				resultados = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Persona","apellido",filtro);
			}
			
		}catch(Exception ee){
			ee.printStackTrace();
			Utils.generarExcepcion(ee,this.getClass().getSimpleName()+".java","getPersonasCampusOrg");
		}
		return resultados;
	}

	/**
	 * Doubles backslashes before escaping double quotes, so the backslash placed in front of a
	 * quote is not doubled again: ab"c becomes ab\"c and a\b becomes a\\b. Used for the document
	 * number and login, which sit inside double-quoted literals of the filter.
	 */
	private String escaparLiteral(String texto){
		return texto.replace("\\","\\\\").replace("\"","\\\"");
	}

	/**
	 * Cuenta por anio de creacion las aulas de la organizacion en que participa la persona
	 * @param idPersona
	 * @param idOrg
	 */
	public ResultSet obtenerAulasDePersonaOrganizacion(Long idPersona,Long idOrg) throws Exception{
		String sql="";
		ResultSet resultados = null;
		try{

			// Groups by year(a.FECHA_CREACION) and user type name over all TIPO_USUARIO rows: a
			// user type the person never held in this organization appears once with a null
			// ANIO_CREACION and count 0, otherwise there is one row per year with the number of
			// participations. There is no date range here.
			sql+="select tusr.ID as ID_USUARIO, ANIO_CREACION, count(ANIO_CREACION) as CANTIDAD_AULAS ";
			sql+=" from ";
			sql+="   TIPO_USUARIO tusr ";
			sql+="   left join ( select pa.TIPO_USUARIO_ID as TIPO_USUARIO_ID, year(a.FECHA_CREACION) as ANIO_CREACION";
			sql+="                from(";
			sql+="     ( ";
			// PARTICIPANTE is linked through PERSONA_ID, while the person is picked by pe.ID
			// inside the join condition.
			sql+="      ( PARTICIPANTE pa inner join PERSONA pe on (pa.PERSONA_ID = pe.PERSONA_ID and pe.ID="+idPersona+") ";
			sql+="      ) inner join CURSO c on (pa.AULA_ID = c.CURSO_ID)";
			sql+="      ) inner join AULA a on (a.AULA_ID = c.CURSO_ID)";
			sql+="     \t\t\t) inner join AULA org on (a.AULA_COMPUESTA_ID=org.AULA_ID  and org.id="+idOrg+") ";
			sql+="   )part on (part.TIPO_USUARIO_ID = tusr.TIPO_USUARIO_ID)";
			sql+=" group by part.ANIO_CREACION,tusr.NOMBRE";
			resultados = this.ejecutarSQL(sql);
		}catch(Exception ee){
			Utils.generarExcepcion(ee,this.getClass().getSimpleName()+".java","obtenerUsuariosActivosOrganizacion");
		}
		return resultados;
	}

	/**
	 * Same per-year count as obtenerAulasDePersonaOrganizacion, over every course the person takes
	 * part in with no parent aula join, and it also returns the user type name.
	 */
	public ResultSet obtenerAulasDePersonaPorAnio(Long idPersona) throws Exception{
		String sql="";
		ResultSet resultados = null;
		try{

			sql+="select tusr.NOMBRE as NOMBRE_USUARIO,tusr.ID as ID_USUARIO, ANIO_CREACION, count(ANIO_CREACION) as CANTIDAD_AULAS ";
			sql+=" from ";
			sql+="   TIPO_USUARIO tusr ";
			sql+="   left join ( select pa.TIPO_USUARIO_ID as TIPO_USUARIO_ID, year(a.FECHA_CREACION) as ANIO_CREACION";
			sql+="                from";
			sql+="     ( ";
			sql+="      ( PARTICIPANTE pa inner join PERSONA pe on (pa.PERSONA_ID = pe.PERSONA_ID and pe.ID="+idPersona+") ";
			sql+="      ) inner join CURSO c on (pa.AULA_ID = c.CURSO_ID)";
			sql+="      ) inner join AULA a on (a.AULA_ID = c.CURSO_ID)";
			sql+="   )part on (part.TIPO_USUARIO_ID = tusr.TIPO_USUARIO_ID)";
			sql+=" group by part.ANIO_CREACION,tusr.NOMBRE";
			resultados = this.ejecutarSQL(sql);
		}catch(Exception ee){
			Utils.generarExcepcion(ee,this.getClass().getSimpleName()+".java","obtenerAulasDePersonaPorAnio");
		}
		return resultados;
	}

	/**
	 * Cuenta por tipo de organizacion las aulas en que participa la persona
	 * @param idPersona
	 */
	public ResultSet obtenerAulasDePersonaCampus(Long idPersona) throws Exception{
		String sql="";
		ResultSet resultados = null;
		try{

			// count(part.ID_PARTICIPANTE) counts participations per user type and organization
			// type; a user type the person never held gets one row with a null organization type
			// and 0.
			sql+="select tusr.NOMBRE as NOMBRE_USUARIO,tusr.ID as ID_USUARIO,part.ID_TIPO_ORGANIZACION as ID_TIPO_ORGANIZACION, count(part.ID_PARTICIPANTE) as CANTIDAD_AULAS ";
			sql+=" from ";
			sql+="   TIPO_USUARIO tusr ";
			sql+="   left join ( select pa.TIPO_USUARIO_ID as TIPO_USUARIO_ID,pa.ID as ID_PARTICIPANTE,torg.ID as ID_TIPO_ORGANIZACION";
			sql+="                from";
			sql+="    \t\t\t\t ( ";
			sql+="   \t\t\t\t\t\t ( ";
			sql+="     \t\t\t\t\t\t( ";
			sql+="      \t\t\t\t\t\t\t( PARTICIPANTE pa inner join PERSONA pe on (pa.PERSONA_ID = pe.PERSONA_ID and pe.ID="+idPersona+") ";
			sql+="      \t\t\t\t\t\t\t) inner join CURSO c on (pa.AULA_ID = c.CURSO_ID)";
			sql+="      \t\t\t\t\t\t) inner join AULA a on (a.AULA_ID = c.CURSO_ID)";
			sql+="     \t\t\t\t\t ) inner join AULA org on (a.AULA_COMPUESTA_ID=org.AULA_ID) ";
			sql+="   \t\t\t\t\t) inner join TIPO_ORGANIZACION torg on (org.TIPO_ORGANIZACION_ID=torg.TIPO_ORGANIZACION_ID)";
			sql+="   )part on (part.TIPO_USUARIO_ID = tusr.TIPO_USUARIO_ID)";
			sql+=" group by tusr.NOMBRE,part.ID_TIPO_ORGANIZACION";
			resultados = this.ejecutarSQL(sql);
		}catch(Exception ee){
			Utils.generarExcepcion(ee,this.getClass().getSimpleName()+".java","obtenerAulasDePersonaCampus");
		}
		return resultados;
	}

	/**
	 * Cuenta las aulas del campus en que participa la persona
	 * @param idPersona
	 */
	public ResultSet obtenerAulasDePersonaAreaCentral(Long idPersona) throws Exception{
		String sql="";
		ResultSet resultados = null;
		try{

			// Restricts to courses whose parent has the TIPO_AULA named TIPO_AULAS.CAMPUS and
			// returns one row per user type.
			sql+="select tusr.NOMBRE as NOMBRE_USUARIO,tusr.ID as ID_USUARIO, count(part.ID_PARTICIPANTE) as CANTIDAD_AULAS ";
			sql+=" from ";
			sql+="   TIPO_USUARIO tusr ";
			sql+="   left join ( select pa.TIPO_USUARIO_ID as TIPO_USUARIO_ID,pa.ID as ID_PARTICIPANTE";
			sql+="                from";
			sql+="    \t\t\t\t ( ";
			sql+="   \t\t\t\t\t\t ( ";
			sql+="     \t\t\t\t\t\t( ";
			sql+="      \t\t\t\t\t\t\t( PARTICIPANTE pa inner join PERSONA pe on (pa.PERSONA_ID = pe.PERSONA_ID and pe.ID="+idPersona+") ";
			sql+="      \t\t\t\t\t\t\t) inner join CURSO c on (pa.AULA_ID = c.CURSO_ID)";
			sql+="      \t\t\t\t\t\t) inner join AULA a on (a.AULA_ID = c.CURSO_ID)";
			sql+="     \t\t\t\t\t ) inner join AULA org on (a.AULA_COMPUESTA_ID=org.AULA_ID) ";
			sql+="   \t\t\t\t\t) inner join TIPO_AULA tipo on (org.TIPO_AULA_ID=tipo.TIPO_AULA_ID and tipo.NOMBRE='"+TIPO_AULAS.CAMPUS+"')";
			sql+="   )part on (part.TIPO_USUARIO_ID = tusr.TIPO_USUARIO_ID)";
			sql+=" group by tusr.NOMBRE";
			resultados = this.ejecutarSQL(sql);
		}catch(Exception ee){
			Utils.generarExcepcion(ee,this.getClass().getSimpleName()+".java","obtenerUsuariosActivosOrganizacion");
		}
		return resultados;
	}

	/**
	 * Cuenta por organizacion las aulas del tipo de organizacion dado en que participa la persona
	 * @param idPersona
	 * @param idTipoOrg
	 */
	public ResultSet obtenerAulasDePersonaTipoOrganizacion(Long idPersona,Long idTipoOrg) throws Exception{
		String sql="";
		ResultSet resultados = null;
		try{

			// Only parents whose organization type id is idTipoOrg are kept, and the counts are
			// split by organization through org.ID.
			sql+="select tusr.NOMBRE as NOMBRE_USUARIO,tusr.ID as ID_USUARIO,part.ID_ORGANIZACION as ID_ORGANIZACION, count(part.ID_PARTICIPANTE) as CANTIDAD_AULAS ";
			sql+=" from ";
			sql+="   TIPO_USUARIO tusr ";
			sql+="   left join ( select pa.TIPO_USUARIO_ID as TIPO_USUARIO_ID,pa.ID as ID_PARTICIPANTE,org.ID as ID_ORGANIZACION";
			sql+="                from";
			sql+="    \t\t\t\t ( ";
			sql+="   \t\t\t\t\t\t ( ";
			sql+="     \t\t\t\t\t\t( ";
			sql+="      \t\t\t\t\t\t\t( PARTICIPANTE pa inner join PERSONA pe on (pa.PERSONA_ID = pe.PERSONA_ID and pe.ID="+idPersona+") ";
			sql+="      \t\t\t\t\t\t\t) inner join CURSO c on (pa.AULA_ID = c.CURSO_ID)";
			sql+="      \t\t\t\t\t\t) inner join AULA a on (a.AULA_ID = c.CURSO_ID)";
			sql+="     \t\t\t\t\t ) inner join AULA org on (a.AULA_COMPUESTA_ID=org.AULA_ID) ";
			sql+="   \t\t\t\t\t) inner join TIPO_ORGANIZACION torg on (org.TIPO_ORGANIZACION_ID=torg.TIPO_ORGANIZACION_ID and torg.id="+idTipoOrg+")";
			sql+="   )part on (part.TIPO_USUARIO_ID = tusr.TIPO_USUARIO_ID)";
			sql+=" group by tusr.NOMBRE,part.ID_ORGANIZACION";
			resultados = this.ejecutarSQL(sql);
		}catch(Exception ee){
			Utils.generarExcepcion(ee,this.getClass().getSimpleName()+".java","obtenerAulasDePersonaTipoOrganizacion");
		}
		return resultados;
	}


	/**
	 * Se buscan las aulas segun tipoAula, activas o historicas del anio dado
	 * @param tipoAula
	 * @param tipoAulaAH
	 * @param anioHist
	 */
	public Vector obtenerAulas_EstadUsoHerram(String tipoAula,String tipoAulaAH,String anioHist) throws Exception{
		try{
			String filtro="";
			// tipoAula is either the TIPO_AULAS.CAMPUS name or an organization type id as text.
			// For the campus, the first Organizacion named TIPO_AULAS.CAMPUS is taken, and only
			// its children whose tipoAula is TIPO_AULAS.CURSO are kept; an empty result throws and
			// the method returns null. Otherwise the text is pasted into the filter as the type
			// id.
			if(tipoAula.compareTo(TIPO_AULAS.CAMPUS)==0){
				Aula campus = (Aula) persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Organizacion","nombre==\""+TIPO_AULAS.CAMPUS+"\"").elementAt(0);
				filtro+=" aulaCompuesta.id == "+campus.getId()+" & tipoAula.nombre ==\""+TIPO_AULAS.CURSO+"\" &";
			}else{
				filtro+=" aulaCompuesta.tipoOrganizacion.id == "+tipoAula+" &";
			}
			if(tipoAulaAH.compareTo("Activas")==0){
				filtro += " estadoAula.descripcion == \""+ESTADO_AULAS.ACTIVO+"\" ";
				return  persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Curso","",filtro);
			}else if(tipoAulaAH.compareTo("Historicas")==0){
				filtro += " estadoAula.descripcion == \""+ESTADO_AULAS.FINALIZADO+"\" &";
				if(anioHist.compareTo("Todos")==0){
					return null;
				}else{
					// The year bounds come from Utils.getTimestamp for 01/01 and 31/12 of anioHist
					// and are passed as the declared parameters primero and ultimo, not pasted
					// into the filter text.
					Timestamp primero = Utils.getTimestamp("01","01",anioHist);
					Timestamp ultimo = Utils.getTimestamp("31","12",anioHist);
					filtro+=" fechaCreacion >= primero & fechaCreacion <= ultimo ";
					String parametros = "java.sql.Timestamp primero,java.sql.Timestamp ultimo";
					return  persistencia.getObjectosPorClase("persistencia.dominio.Curso","",filtro,"",parametros,primero,ultimo,null,true);

				}
			}else{
				return null;
			}
		}catch(Exception ee){
			Utils.generarExcepcion(ee,this.getClass().getSimpleName()+".java","obtenerAulas_EstadUsoHerram");
			return null;
		}
	}

	/**
	 * Cuenta las aulas que usan la herramienta tRec
	 * @param aulas
	 * @param tRec
	 */
	public int obtenerUsoHerramienta(Vector aulas,TipoRecurso tRec) throws Exception{
		// Counts the courses in aulas where tRec is enabled and content checks pass; a course
		// whose tool is not enabled adds nothing.
		int result = 0;
		try{
			// Both helper controllers are built once and reused for every course.
			ControlAula controlAula = new ControlAula(persistencia);
			ControlHerramientasAula controlHerr = new ControlHerramientasAula(persistencia);
			for(int i=0;i<aulas.size();i++){
				Curso curso = (Curso) aulas.elementAt(i);
				Vector coms = controlAula.getComisionesDelAula(curso.getId());
				boolean buscAula=false;
				boolean existeHerram=false;
				// Tools marked solo-comisión are checked only on the first commission; with no
				// commissions existeHerram stays false.
				if(tRec.isSoloComision()){
					if(coms.size()>0){
						Comision com = (Comision) coms.elementAt(0);
						existeHerram = controlHerr.existeHerramientaAula(tRec.getId(),com.getId());
					}
				}else{
					// With more than one commission the tool is first checked on the course, and
					// buscAula records that it was found there so later content checks also look
					// at the course. If it is not found, the first commission decides and buscAula
					// goes back to false. Example: three commissions, tool enabled only on the
					// first: the course check fails, the first commission passes, buscAula is
					// false.
					if(coms.size()>1){
						existeHerram = controlHerr.existeHerramientaAula(tRec.getId(),curso.getId());
						buscAula=true;
						if(!existeHerram){
							if(coms.size()>0){
								Comision com = (Comision) coms.elementAt(0);
								existeHerram = controlHerr.existeHerramientaAula(tRec.getId(),com.getId());
							}
							buscAula=false;
						}
					}else{
						// With zero or one commission only that commission is checked, never the
						// course.
						if(coms.size()>0){
							Comision com = (Comision) coms.elementAt(0);
							existeHerram = controlHerr.existeHerramientaAula(tRec.getId(),com.getId());
						}
					}
				}
				// existeHerram becomes true only after a check on the course or on a commission,
				// so whenever buscAula is false at least one commission exists; the filters and
				// loops below always have an id to look at.
				if(existeHerram){

					// A communication tool counts when a Texto exists, first in the course (only
					// if buscAula), then in the commissions in order, stopping at the first that
					// has one, so these tools add one at most per course.
					if(tRec.getNombre().compareTo(TIPO_RECURSO.NOTICIAS)==0 ||
							tRec.getNombre().compareTo(TIPO_RECURSO.PIZARRON)==0 ||
							tRec.getNombre().compareTo(TIPO_RECURSO.CALENDARIO)==0 ||
							tRec.getNombre().compareTo(TIPO_RECURSO.FAQ)==0){
						boolean hayComunic=false;
						if(buscAula){
							hayComunic = obtenerComunicaciones(tRec.getNombre(),curso.getId()).size()>0;
						}
						if(hayComunic){
							result++;
						}else{
							boolean hayComunCom=false;
							int k=0;
							while(k<coms.size() && !hayComunCom){
								Comision com = (Comision) coms.elementAt(k);
								hayComunCom = obtenerComunicaciones(tRec.getNombre(),com.getId()).size()>0;
								k++;
							}
							if(hayComunCom){
								result++;
							}
						}
					}
					// The filter ORs the course id (when buscAula) with every commission id:
					// course 10 found on the course with commissions 11 and 12 gives "aula.id==10
					// || aula.id==11 || aula.id==12". One object of the tool's class is enough to
					// count.
					if(tRec.getNombre().compareTo(TIPO_RECURSO.ACTIVIDADES)==0 ||
							tRec.getNombre().compareTo(TIPO_RECURSO.FORO)==0 ||
							tRec.getNombre().compareTo(TIPO_RECURSO.EVALUACIONES)==0){
						String filtro="";
						if(buscAula){
							filtro = "aula.id=="+curso.getId();
						}
						for(int c=0;c<coms.size();c++){
							Comision com = (Comision) coms.elementAt(c);
							filtro += (filtro.length()>0? " || " : "");
							filtro += "aula.id=="+com.getId();
						}
						if(tRec.getNombre().compareTo(TIPO_RECURSO.ACTIVIDADES)==0){
							Vector acts = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Actividad", filtro);
							if(acts.size()>0){
								result++;
							}
						}
						if(tRec.getNombre().compareTo(TIPO_RECURSO.FORO)==0){
							Vector foros = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Foro",filtro);
							if(foros.size()>0){
								result++;
							}
						}
						if(tRec.getNombre().compareTo(TIPO_RECURSO.EVALUACIONES)==0){
							Vector evals = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Evaluacion", filtro);
							if(evals.size()>0){
								result++;
							}
						}
					}
					// Si existe carpeta principal y se esta usando espacio
					if(tRec.getNombre().compareTo(TIPO_RECURSO.MATERIALES)==0 && this.hayEspacioUsadoAula(curso, coms)){
						result ++;
					}
					// Si tiene info general,programa o horarios
					if(tRec.getNombre().compareTo(TIPO_RECURSO.INFORMACION)==0){
						// Obtener horarios
						Vector horarios = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Horario",
								"aulaCompuesta.id=="+curso.getId());
						// Information counts if a Horario has this course as aulaCompuesta, the
						// course has a programa, or its informacion text is non-empty.
						boolean hayInformacion=(horarios.size()>0) || (curso.getPrograma()!=null) || (curso.getInformacion().length()>0); 
						if(hayInformacion){
							result++;
						}
					}

					// Si existe algun grupo creado
					if(tRec.getNombre().compareTo(TIPO_RECURSO.GRUPO)==0){
						// Groups are looked up on the course id only, not on its commissions.
						ControlGrupo controlGrupo = new ControlGrupo(persistencia);
						Vector grupos = controlGrupo.getGruposDelAula(curso.getId(),null,false);
						if(grupos.size()>0){
							result++;
						}
					}

					// Contacts and statistics need no content: an enabled tool is enough.
					if(tRec.getNombre().compareTo(TIPO_RECURSO.CONTACTOS)==0 ||
							tRec.getNombre().compareTo(TIPO_RECURSO.ESTADISTICAS)==0){
						result++;
					}


				}
			}
			return result;
		}catch(Exception ee){
			Utils.generarExcepcion(ee,this.getClass().getSimpleName()+".java","obtenerUsoHerramienta");
		}
		return result;
	}

	/**
	 * Indica si el aula usa espacio en sus carpetas de material y software
	 * o en las carpetas de material adicional de sus comisiones
	 * @param aula
	 * @param comisiones
	 */
	private boolean hayEspacioUsadoAula(Aula aula,Vector comisiones) throws Exception{
		// Sums the used space of the aula's material and software folders and of each commission's
		// materialAdicional folder, skipping null folders; any positive total means usage. An
		// Organizacion arrives with an empty Vector, so only its own folders count.
		boolean hayUso = false;
		try{
			double espacioTotalUtilizado = 0;
			
			// Obtenemos el espacio de software y material perteneciente directamente al aula
			if(aula.getMaterial()!=null){
				Float espacioUtilizadoMaterial = getEspacioUtilizadoSegunCarpeta(aula.getMaterial().getId());
				espacioTotalUtilizado+=espacioUtilizadoMaterial;
			}

			if(aula.getSoftware()!=null){
				Float espacioUtilizadoSoftware = getEspacioUtilizadoSegunCarpeta(aula.getSoftware().getId());
				espacioTotalUtilizado+=espacioUtilizadoSoftware;
			}
			// Obtenemos el espacio de material perteneciente a las comisiones del aula
			for(int i=0;i<comisiones.size();i++){
				Comision com = (Comision) comisiones.elementAt(i);
				if(com.getMaterialAdicional()!=null){
					Float espacioUtilizadoCom = getEspacioUtilizadoSegunCarpeta(com.getMaterialAdicional().getId());
					espacioTotalUtilizado+=espacioUtilizadoCom;
				}
			}
			// Each Float is unboxed into the double sum; with no folders the total stays 0 and the
			// result is false.
			hayUso=espacioTotalUtilizado>0;
			return hayUso;
		}catch(Exception ee){
			Utils.generarExcepcion(ee,this.getClass().getSimpleName()+".java","hayEspacioUsadoAula");
		}
		return hayUso;
	}

	/**
	 * A new ControlMaterial gets this instance's persistencia and connection on each call. The
	 * first column of the last row read is kept; a null ResultSet or no rows give 0, and so does a
	 * failure if Utils.generarExcepcion returns.
	 */
	private Float getEspacioUtilizadoSegunCarpeta(Long idCarpeta) throws Exception{
		try{
			ControlMaterial controlMaterial = new ControlMaterial(persistencia,this.getConexionSQL());
			Float espacio = new Float(0);
			ResultSet resultado = null;
			resultado = controlMaterial.getEspacioUtilizado(idCarpeta);
			if(resultado!=null){
				while(resultado.next()){
					espacio = new Float(resultado.getFloat(1));
				}
				return espacio;
			}
			return espacio;
		}catch(Exception ee){
			Utils.generarExcepcion(ee,this.getClass().getSimpleName()+".java","getEspacioUtilizadoSegunCarpeta");
		}
		return new Float(0);
	}

	/**
	 * Método para obtener las comunicaciones según tipoComunicacion y aula
	 * @param tipoComunicacion
	 * @param idAula
	 */
	public Vector obtenerComunicaciones(String tipoComunicacion,Long idAula) throws Exception{
		// Loads the aula and picks its communication object by name: noticias gives the novedad,
		// and pizarron, calendario and faq the matching ones. An unmatched name or a null
		// communication returns an empty Vector. Nothing is caught here, so exceptions reach the
		// caller.
		Aula aula = (Aula) persistencia.getObjectoPorId("persistencia.dominio.Aula",idAula);
		Long idComunicacion=null;
		Comunicacion comunicacion=null;
		if(tipoComunicacion.compareTo(RECURSOS.NOTICIAS)==0){
			comunicacion = aula.getNovedad();
		}
		if(tipoComunicacion.compareTo(RECURSOS.PIZARRON)==0){
			comunicacion = aula.getPizarron();
		}
		if(tipoComunicacion.compareTo(RECURSOS.CALENDARIO)==0){
			comunicacion= aula.getCalendario();
		}
		if(tipoComunicacion.compareTo(RECURSOS.FAQ)==0){
			comunicacion = aula.getFaq();
		}
		// All Texto objects of that communication are returned; the callers here only test whether
		// the size is above zero.
		if(comunicacion!=null){
			idComunicacion = comunicacion.getId();
			String filtro = "comunicacion.id == "+idComunicacion;
			return persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Texto",filtro);
		}

		return new Vector();
	}

	/**
	 * Se buscan las aulas por organización
	 * @param idOrg
	 * @param tipoAulaAH
	 * @param anioHist
	 */
	public Vector obtenerAulas_EstadUsoHerramTOrg(Long idOrg,String tipoAulaAH,String anioHist) throws Exception{
		try{
			String filtro="";
			// Same state and year rules as obtenerAulas_EstadUsoHerram, but the courses are those
			// whose parent aula id is idOrg, with no course type test.
			filtro+=" aulaCompuesta.id == "+idOrg+" &";
			if(tipoAulaAH.compareTo("Activas")==0){
				filtro += " estadoAula.descripcion == \""+ESTADO_AULAS.ACTIVO+"\" ";
				return  persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Curso","",filtro);
			}else if(tipoAulaAH.compareTo("Historicas")==0){
				filtro += " estadoAula.descripcion == \""+ESTADO_AULAS.FINALIZADO+"\" &";
				if(anioHist.compareTo("Todos")==0){
					return null;
				}else{
					Timestamp primero = Utils.getTimestamp("01","01",anioHist);
					Timestamp ultimo = Utils.getTimestamp("31","12",anioHist);
					filtro+=" fechaCreacion >= primero & fechaCreacion <= ultimo ";
					String parametros = "java.sql.Timestamp primero,java.sql.Timestamp ultimo";
					return  persistencia.getObjectosPorClase("persistencia.dominio.Curso","",filtro,"",parametros,primero,ultimo,null,true);

				}
			}else{
				return null;
			}
		}catch(Exception ee){
			Utils.generarExcepcion(ee,this.getClass().getSimpleName()+".java","obtenerAulas_EstadUsoHerram");
			return null;
		}
	}

	/**
	 * Se buscan las organizaciones en particular por el tipo de organización
	 * @param idTipoOrg
	 */
	public Vector obtenerOrganizaciones_EstadUsoHerram(Long idTipoOrg) throws Exception{
		try{
			String filtro="";
			// Organizations of type idTipoOrg with no ordering; null is returned on failure if
			// Utils.generarExcepcion returns.
			filtro+=" tipoOrganizacion.id == "+idTipoOrg;
			return persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Organizacion","",filtro);
		}catch(Exception ee){
			Utils.generarExcepcion(ee,this.getClass().getSimpleName()+".java","obtenerOrganizaciones_EstadUsoHerram");
			return null;
		}
	}

	/**
	 * Cuenta las organizaciones que usan la herramienta tRec
	 * @param orgs
	 * @param tRec
	 */
	public int obtenerUsoHerramientaOrg(Vector orgs,TipoRecurso tRec) throws Exception{
		int result = 0;
		try{
			ControlHerramientasAula controlHerr = new ControlHerramientasAula(persistencia);
			for(int i=0;i<orgs.size();i++){
				Organizacion org = (Organizacion) orgs.elementAt(i);
				// The tool is checked on the organization itself, its id taking the place that a
				// course or commission id has in obtenerUsoHerramienta.
				boolean existeHerram = controlHerr.existeHerramientaAula(tRec.getId(),org.getId());
				if(existeHerram){

					// Only noticias, calendario and faq are checked as communications here;
					// pizarron, actividades and grupo have no branch in this method, so those
					// tools add nothing for organizations.
					if(tRec.getNombre().compareTo(TIPO_RECURSO.NOTICIAS)==0 ||
							tRec.getNombre().compareTo(TIPO_RECURSO.CALENDARIO)==0 ||
							tRec.getNombre().compareTo(TIPO_RECURSO.FAQ)==0){
						boolean hayComunic=false;
						hayComunic = obtenerComunicaciones(tRec.getNombre(),org.getId()).size()>0;
						if(hayComunic){
							result++;
						}
					}
					if(tRec.getNombre().compareTo(TIPO_RECURSO.FORO)==0){
						Vector foros = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Foro","aula.id=="+org.getId());
						if(foros.size()>0){
							result++;
						}
					}
					if(tRec.getNombre().compareTo(TIPO_RECURSO.EVALUACIONES)==0){
						Vector evals = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Evaluacion","aula.id=="+org.getId());
						if(evals.size()>0){
							result++;
						}
					}
					// Si existe carpeta principal y se esta usando espacio
					if(tRec.getNombre().compareTo(TIPO_RECURSO.MATERIALES)==0 && this.hayEspacioUsadoAula(org, new Vector())){
						result ++;
					}
					// Si tiene informacion general
					if(tRec.getNombre().compareTo(TIPO_RECURSO.INFORMACION)==0){
						// Only the informacion text counts; horarios and programa are not checked
						// for organizations.
						boolean hayInformacion = org.getInformacion().length()>0; 
						if(hayInformacion){
							result++;
						}
					}

					if(tRec.getNombre().compareTo(TIPO_RECURSO.CONTACTOS)==0 ||
							tRec.getNombre().compareTo(TIPO_RECURSO.ESTADISTICAS)==0){
						result++;
					}


				}
			}
			return result;
		}catch(Exception ee){
			Utils.generarExcepcion(ee,this.getClass().getSimpleName()+".java","obtenerUsoHerramientaOrg");
		}
		return result;

	}


	/**
	 * Cuenta los accesos al inicio de cada aula en que participa la persona,
	 * filtrando por tipo de aula y, si se indica, por organizacion.
	 * La salida se ordena de mayor a menor cantidad de accesos.
	 * @param fechaDesde
	 * @param fechaHasta
	 * @param idPersona
	 * @param tipoAula
	 * @param idOrg
	 */
	public ResultSet getAccesosAulaOrgPorPersona(Timestamp fechaDesde,Timestamp fechaHasta,Long idPersona,String tipoAula,Long idOrg) throws Exception{
		String sql="";
		ResultSet accesos = null;
		//Agregar tres horas a las fechas
		fechaDesde = new Timestamp(fechaDesde.getTime()+(3*60*60*1000));
		fechaHasta = new Timestamp(fechaHasta.getTime()+(3*60*60*1000));
		
		try{
			// One row per participation, grouped by a.ID and p.ID, where CANTIDAD_ACCESOS counts
			// non-null entry times.
			sql+="select distinct a.nombre as AULA, a.ID as ID, count(FECHA_YHORA_ENTRADA) as CANTIDAD_ACCESOS ";
			sql+="  from ( ";
			sql+="         ( ";
			sql+="           ( ";
			// The extra parenthesis opened here is closed by the organization join below, keeping
			// the nesting balanced whether or not idOrg is given.
			if(idOrg!=null){
				sql+="           ( ";
			}
			sql+="             (PERSONA per inner join PARTICIPANTE p on (per.PERSONA_ID = p.PERSONA_ID) ";
			sql+="             )inner  join AULA a on (a.AULA_ID = p.AULA_ID and per.ID = " + idPersona +" ) ";
			// tipoAula is matched against the TIPO_AULA name, so it must be a type name, not an
			// id.
			sql+="           )inner join TIPO_AULA t on (a.TIPO_AULA_ID = t.TIPO_AULA_ID and t.NOMBRE='"+tipoAula+"')";
			if(idOrg!=null){
				sql+="     \t\t\t) inner join AULA org on (a.AULA_COMPUESTA_ID=org.AULA_ID  and org.id="+idOrg+") ";
			}
			// Access rows are outer-joined for this aula and person only; the WHERE clause then
			// keeps rows whose entry time is in the shifted range or null and whose resource name
			// is RECURSOS.INICIO.
			sql+="\t\t )left outer join (SEGUIMIENTO_ACCESO s )on(a.AULA_ID = s.AULA_ID and s.PERSONA_ID = per.PERSONA_ID) ";
			sql+="       )left outer join RECURSO r on(s.RECURSO_ID = r.RECURSO_ID ) ";
			sql+="        where ((FECHA_YHORA_ENTRADA >= '"+fechaDesde.toString()+"' and FECHA_YHORA_ENTRADA <= '"+fechaHasta.toString()+"' or FECHA_YHORA_ENTRADA is null) ";
			sql+= " and r.NOMBRE = '"+RECURSOS.INICIO+"')";
			sql+= "   group by a.ID, p.ID ";
			// Classrooms with the most accesses come first.
			sql+= " order by CANTIDAD_ACCESOS DESC ";
			accesos = this.ejecutarSQL(sql);
		}catch(Exception ee){
			Utils.generarExcepcion(ee,this.getClass().getSimpleName()+".java","getAccesosAulaOrgPorPersona");
		}
		return accesos;
	}
	
	
	
	/**
	 * Counts ACCESO_PAGINA rows per hour of day over the shifted range, with strict bounds unlike
	 * the >= and <= used elsewhere. Entries from different days with the same hour share a group,
	 * so there are at most 24 rows, highest hour first. The count column has no alias and is read
	 * by position.
	 */
	public ResultSet getAccesosSemana(Timestamp fechaDesde,Timestamp fechaHasta) throws Exception{
		String sql="";
		ResultSet accesos = null;
		//Agregar tres horas a las fechas
		fechaDesde = new Timestamp(fechaDesde.getTime()+(3*60*60*1000));
		fechaHasta = new Timestamp(fechaHasta.getTime()+(3*60*60*1000));
		
		try{
			sql+="SELECT hour(FECHA_HORA_ENTRADA) hora ,count(*) ";
			sql+="FROM ACCESO_PAGINA ";
			sql+=" WHERE FECHA_HORA_ENTRADA > '"+fechaDesde.toString()+"' and";
			sql+=" FECHA_HORA_ENTRADA < '"+fechaHasta.toString()+"' ";
			sql+="GROUP BY hour(FECHA_HORA_ENTRADA) ORDER BY hour(FECHA_HORA_ENTRADA) DESC";
			
			accesos = this.ejecutarSQL(sql);
		}catch(Exception ee){
			Utils.generarExcepcion(ee,this.getClass().getSimpleName()+".java","getAccesosSemana");
		}
		return accesos;
	}

}
