package server.estadistica;

import comun.constantes.RECURSOS;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Timestamp;

import persistencia.Persistencia;

import server.Control;

import utils.Utils;

/**
 * Clase Control de las estadisticas de acceso. Aqui se implementan los métodos que actúan a modo de 
 * "Control" propiamente dicho en el patrón, asi, se relaciona vistas con objetos de negocio.
 * Además, aqui se implementa toda la lógica de la información recibida y respuestas de la misma.
 * 
 * @see Control
 * 
 */
public class ControlEstadistica extends Control{
	    
		/**
		 * Only the constructor that takes a Persistencia sets this field; the connection
		 * constructor leaves it null. The catch blocks that call rollback on it rely on the first
		 * constructor having been used.
		 */
		private Persistencia persistencia;

		/**
		 * Sets only the persistence object. conexionSQL keeps whatever Control gives it by
		 * default, so ejecutarSQL here depends on that.
		 */
		public  ControlEstadistica(Persistencia persistencia) {
			this.persistencia=persistencia;
		
		}
		
		/**
		 * Crea el control a partir de una conexion SQL.
		 * @param conexion
		 */
		public ControlEstadistica( Connection conexion) {
			// Sets only the inherited connection and leaves persistencia null. The methods whose
			// catch block calls persistencia.rollback() would then hit a NullPointerException
			// inside the catch, before generarExcepcion runs.
			this.conexionSQL  = conexion;
		}

		
		
		/**
		 ***********************************Estadisticas relativas a una persona**************************
		 */
		
		/**
		 * Permite conocer las estadisticas de acceso por persona (cuantas veces accedio) 
		 * durante un intervalo determinado.
		 * @param fechaDesde fecha desde la cual se evaluan los accesos
		 * @param fechaHasta ultima fecha para evaluar los accesos
		 * @param idPersona Id público de la persona
		 * @param idRecurso Id público del recurso accedido para evaluar las estadistica	
		 * @param idAula Id público del aula perteneciente a la persona 
		 * @return ResultSet con los resultados de la consulta realizada
		 * @throws Exception se lanza en caso de producirse algún error en la ejecución de las consultas a la base de datos
		 */
		public ResultSet getAccesosPorPersona(Timestamp fechaDesde, Timestamp fechaHasta, Long idPersona, Long idRecurso,Long idAula) throws Exception
		{
			String sql= "";
			ResultSet accesos = null;
			// se suman 3 horas (en milisegundos) a las fechas
			fechaDesde= new Timestamp(fechaDesde.getTime() + 10800000L);
			fechaHasta= new Timestamp(fechaHasta.getTime() + 10800000L);
			
			
			try
			{
				// count(FECHA_YHORA_ENTRADA) skips nulls, so a person whose outer join finds no
				// access row is counted as 0, not 1.
				sql +="select distinct per.ID, TIPO_DOC, NUMERO_DOC,per.NOMBRE,per.APELLIDO,p.ID as ID_PARTICIPANTE,  count(FECHA_YHORA_ENTRADA) as CANTIDAD_ACCESOS ";
				sql+="  from ";
				sql+="    ( ";
				sql+="     ( ";
				sql+="       (PERSONA per inner join PARTICIPANTE p on (per.PERSONA_ID = p.PERSONA_ID) ";
				// The ids are joined into the text with plain concatenation. A null Long becomes
				// the word null, and "a.ID = null" matches no row, so the result is empty.
				sql+="       )inner  join AULA a on (a.AULA_ID = p.AULA_ID and a.ID = " + idAula + " and per.ID = "+ idPersona +" ) ";
				sql+="     ) ";
				sql+="          left outer join ";
				sql+="     ( ";
				sql+="       SEGUIMIENTO_ACCESO s )on(a.AULA_ID = s.AULA_ID and s.PERSONA_ID = per.PERSONA_ID) ";
				sql+="     ) ";
				sql+="     left outer join         RECURSO r on(s.RECURSO_ID = r.RECURSO_ID ) ";
				// AND binds tighter than OR, so this reads as (inside the range) OR (no access
				// row). The null branch keeps people with no accesses. Timestamp.toString gives
				// yyyy-mm-dd hh:mm:ss.fffffffff, and that text is compared against the column.
				sql+="        where ((FECHA_YHORA_ENTRADA >= '" + fechaDesde.toString() + "' and FECHA_YHORA_ENTRADA <= '" + fechaHasta.toString() + "' or FECHA_YHORA_ENTRADA is null) ";
				// This test has no "r.ID is null" branch, unlike the sibling queries. Rows whose
				// left join found no resource are dropped, so people with no access to this
				// resource do not appear with 0.
				sql+=" and r.ID = " + idRecurso;
				sql+="              )";
				// ID_PARTICIPANTE is in the grouping, so a person with several PARTICIPANTE rows
				// in the aula yields one row per participation.
				sql+="   group by per.ID, TIPO_DOC, NUMERO_DOC, per.APELLIDO, per.NOMBRE ,ID_PARTICIPANTE  ";
				sql+=" order by per.APELLIDO, per.NOMBRE ";
				accesos = ejecutarSQL(sql);
				
			}
			catch(Exception ee) 
			{
				// If generarExcepcion returns instead of throwing, the method returns null, so
				// callers must handle a null ResultSet.
				Utils.generarExcepcion(ee, getClass().getSimpleName() + ".java", "getAccesosPorPersona");
			}
			return accesos;
		}
		
		/**
		 * Permite conocer el detalle de los accesos de una persona 
		 * durante un intervalo determinado.
		 * @param fechaDesde fecha desde la cual se evaluan los accesos
		 * @param fechaHasta ultima fecha para evaluar los accesos
		 * @param idPersona Id público de la persona
		 * @param idRecurso Id público del recurso accedido para evaluar las estadistica	
		 * @param idAula Id público del aula perteneciente a la persona 
		 * @return ResultSet con los resultados de la consulta realizada
		 * @throws Exception se lanza en caso de producirse algún error en la ejecución de las consultas a la base de datos
		 */
		public ResultSet getDetallesAccesosPorPersona(String fechaDesde, String fechaHasta, Long idPersona, Long idRecurso,Long idAula) throws Exception
		{
			String sql= "";
			ResultSet accesos = null;
			// se suman 3 horas (en milisegundos) a las fechas
			Timestamp fechaDesdeOrig = new Timestamp(Timestamp.valueOf(fechaDesde).getTime() + 10800000L);
			Timestamp fechaHastaOrig = new Timestamp(Timestamp.valueOf(fechaHasta).getTime() + 10800000L);
			
			try
			{
				sql +="select distinct per.ID, TIPO_DOC, NUMERO_DOC,per.NOMBRE,per.APELLIDO,FECHA_YHORA_ENTRADA, HOST ";
				sql+="  from ";
				sql+="    ( ";
				sql+="     ( ";
				sql+="       (PERSONA per inner join PARTICIPANTE p on (per.PERSONA_ID = p.PERSONA_ID) ";
				sql+="       )inner  join AULA a on (a.AULA_ID = p.AULA_ID and a.ID = " + idAula + " and per.ID = "+ idPersona +" ) ";
				sql+="     ) ";
				// Inner joins here, unlike the counting queries, mean only people who have actual
				// access rows for a resource are listed. The "is null" tests below then match only
				// null column values, not missing joins.
				sql+="          inner join ";
				sql+="     ( ";
				sql+="       SEGUIMIENTO_ACCESO s )on(a.AULA_ID = s.AULA_ID and s.PERSONA_ID = per.PERSONA_ID) ";
				sql+="     ) ";
				sql+="     inner join         RECURSO r on(s.RECURSO_ID = r.RECURSO_ID ) ";
				sql+="       where ( r.ID is null or r.ID = " + idRecurso + ")" ;
				sql+=" and (FECHA_YHORA_ENTRADA >= '" + fechaDesdeOrig.toString() + "' and FECHA_YHORA_ENTRADA <= '" + fechaHastaOrig.toString() + "' or FECHA_YHORA_ENTRADA is null)";
				// Each access comes back as its own row in chronological order, with the host it
				// came from.
				sql+="   order by FECHA_YHORA_ENTRADA ";

				accesos = ejecutarSQL(sql);
				
			}
			catch(Exception ee) 
			{
				Utils.generarExcepcion(ee, getClass().getSimpleName() + ".java", "getDetallesAccesosPorPersona");
			}
			return accesos;
		}

		
		/**
		 * Permite conocer las estadisticas de acceso por persona (cuantas veces accedio) 
		 * durante un intervalo determinado para una comision en particular.
		 * @param fechaDesde fecha desde la cual se evaluan los accesos
		 * @param fechaHasta ultima fecha para evaluar los accesos
		 * @param idPersona Id público de la persona
		 * @param idRecurso Id público del recurso accedido para evaluar las estadistica	
		 * @param idComision Id público de la comision a los que pertenece la persona  
		 * @return ResultSet con los resultados de la consulta realizada
		 * @throws Exception se lanza en caso de producirse algún error en la ejecución de las consultas a la base de datos
		 */
		public ResultSet getAccesosPorPersonaComision(Timestamp fechaDesde, Timestamp fechaHasta, Long idPersona, Long idRecurso,Long idComision) throws Exception
		{
			String sql= "";
			ResultSet accesos = null;
			// se suman 3 horas (en milisegundos) a las fechas
			fechaDesde= new Timestamp(fechaDesde.getTime() + 10800000L);
			fechaHasta= new Timestamp(fechaHasta.getTime() + 10800000L);
			
			try
			{
				// Same shape as getAccesosPorPersona, but reached through PARTICIPANTE_COMISION
				// and COMISION.
				sql+=" select distinct per.ID, TIPO_DOC, NUMERO_DOC,per.NOMBRE,per.APELLIDO, p.ID as ID_PARTICIPANTE, count(FECHA_YHORA_ENTRADA) as CANTIDAD_ACCESOS ";
				sql+="   from ";
				sql+="    ( ";
				sql+="     ( ";
				sql+="      ( ";
				sql+="       ( ";
				sql+="        ( ";
				sql+="          PERSONA per inner join PARTICIPANTE p on (per.PERSONA_ID = p.PERSONA_ID) ";
				sql+="        ) ";
				sql+="        inner join PARTICIPANTE_COMISION using(PARTICIPANTE_ID) ";
				sql+="        ) ";
				sql+="       inner join COMISION c using (COMISION_ID) ";
				sql+="       ) ";
				// The commission is matched to its AULA row by equal keys (AULA_ID = COMISION_ID),
				// and the public idComision is compared with a.ID.
				sql+="       inner  join AULA a on (a.AULA_ID = c.COMISION_ID and a.ID = " + idComision + " and per.ID = "+ idPersona +" ) ";
				sql+="       ) ";
				sql+="       left outer join ";
				sql+="      ( ";
				sql+="        SEGUIMIENTO_ACCESO s )on(a.AULA_ID = s.AULA_ID and s.PERSONA_ID = per.PERSONA_ID) ";
				sql+="      ) ";
				sql+="      left outer join         RECURSO r on(s.RECURSO_ID = r.RECURSO_ID ) ";
				// The "r.ID is null" branch keeps rows whose outer joins found no access, so such
				// a person still appears, with CANTIDAD_ACCESOS 0.
				sql+="    where ( r.ID is null or r.ID = " + idRecurso + ")" ;
				sql+=" and (FECHA_YHORA_ENTRADA >= '" + fechaDesde.toString() + "' and FECHA_YHORA_ENTRADA <= '" + fechaHasta.toString() + "' or FECHA_YHORA_ENTRADA is null) ";
				sql+="  group by per.ID, TIPO_DOC, NUMERO_DOC, per.APELLIDO, per.NOMBRE ,ID_PARTICIPANTE ";
				sql+=" order by per.APELLIDO, per.NOMBRE ";
				
				accesos = ejecutarSQL(sql);
				
			}
			catch(Exception ee) 
			{
				Utils.generarExcepcion(ee, getClass().getSimpleName() + ".java", "getAccesosPorPersonaComision");
			}
			return accesos;
		}
		
		/**
		 * Permite conocer el detalle de los accesos de una persona 
		 * durante un intervalo determinado para una comision en particular.
		 * @param fechaDesde fecha desde la cual se evaluan los accesos
		 * @param fechaHasta ultima fecha para evaluar los accesos
		 * @param idPersona Id público de la persona
		 * @param idRecurso Id público del recurso accedido para evaluar las estadistica	
		 * @param idComision Id público de la comision a los que pertenece la persona  
		 * @return ResultSet con los resultados de la consulta realizada
		 * @throws Exception se lanza en caso de producirse algún error en la ejecución de las consultas a la base de datos
		 */
		public ResultSet getDetalleAccesosPorPersonaComision(String fechaDesde, String fechaHasta, Long idPersona, Long idRecurso,Long idComision) throws Exception
		{
			String sql= "";
			ResultSet accesos = null;
			// se suman 3 horas (en milisegundos) a las fechas
			Timestamp fechaDesdeOrig = new Timestamp(Timestamp.valueOf(fechaDesde).getTime() + 10800000L);
			Timestamp fechaHastaOrig = new Timestamp(Timestamp.valueOf(fechaHasta).getTime() + 10800000L);
			try
			{
				// There is no distinct here. Two accesses with the same instant and host both
				// appear.
				sql+=" select per.ID, TIPO_DOC, NUMERO_DOC,per.NOMBRE,per.APELLIDO,FECHA_YHORA_ENTRADA, HOST ";
				sql+="   from ";
				sql+="    ( ";
				sql+="     ( ";
				sql+="      ( ";
				sql+="       ( ";
				sql+="        ( ";
				sql+="          PERSONA per inner join PARTICIPANTE p on (per.PERSONA_ID = p.PERSONA_ID) ";
				sql+="        ) ";
				sql+="        inner join PARTICIPANTE_COMISION using(PARTICIPANTE_ID) ";
				sql+="        ) ";
				sql+="       inner join COMISION c using (COMISION_ID) ";
				sql+="       ) ";
				sql+="       inner  join AULA a on (a.AULA_ID = c.COMISION_ID and a.ID = " + idComision + " and per.ID = "+ idPersona +" ) ";
				sql+="       ) ";
				// Left joins plus the null branches below mean a person with no accesses still
				// gives one row, with null FECHA_YHORA_ENTRADA and HOST.
				sql+="       left outer join ";
				sql+="      ( ";
				sql+="        SEGUIMIENTO_ACCESO s )on(a.AULA_ID = s.AULA_ID and s.PERSONA_ID = per.PERSONA_ID) ";
				sql+="      ) ";
				sql+="      left outer join         RECURSO r on(s.RECURSO_ID = r.RECURSO_ID ) ";
				sql+="    where ( r.ID is null or r.ID = " + idRecurso + ")" ;
				sql+=" and (FECHA_YHORA_ENTRADA >= '" + fechaDesdeOrig.toString() + "' and FECHA_YHORA_ENTRADA <= '" + fechaHastaOrig.toString() + "' or FECHA_YHORA_ENTRADA is null) ";
				sql+="  order by  FECHA_YHORA_ENTRADA";
								
				accesos = ejecutarSQL(sql);
				
			}
			catch(Exception ee) 
			{
				Utils.generarExcepcion(ee, getClass().getSimpleName() + ".java", "getDetalleAccesosPorPersonaComision");
			}
			return accesos;
		}
		
		
		/**
		 ***********************************Estadisticas relativas a un tipo de usuario**************************
		 */
		/**
		 * Devuelve el total de entradas de las personas de un rol (un tipo de usuario) a un recurso 
		 * durante un rango de fechas determinado.
		 * 
		 * @param fechaDesde fecha desde la cual se evaluan los accesos
		 * @param fechaHasta ultima fecha para evaluar los accesos
		 * @param idRecurso Id público del recurso accedido para evaluar las estadistica
		 * @param idTipoUsuario Id del tipo de usuario a evaluar
		 * @param idAula aula a la que pertenece el tipo de usuario
		 * @return ResultSet con los resultados de la consulta realizada
		 * @throws Exception se lanza en caso de producirse algún error en la ejecución de las consultas a la base de datos
		 */
		public ResultSet getAccesosPorTipoUsuario(Timestamp fechaDesde, Timestamp fechaHasta, Long idRecurso,Long idTipoUsuario,Long idAula) throws Exception
		{
			String sql= "";
			ResultSet accesos = null;
			// se suman 3 horas (en milisegundos) a las fechas
			fechaDesde= new Timestamp(fechaDesde.getTime() + 10800000L);
			fechaHasta= new Timestamp(fechaHasta.getTime() + 10800000L);
			try
			{	
				// Lists every person of the given user type in the aula with their access count to
				// idRecurso. Unlike the per-person queries, it does not filter by one person.
				sql+="select distinct per.ID, TIPO_DOC, NUMERO_DOC,per.NOMBRE,per.APELLIDO, count(FECHA_YHORA_ENTRADA) as CANTIDAD_ACCESOS from ";
				sql+="    ( ";
				sql+="     ( ";
				sql+="      ( ";
				sql+="       ( ";
				sql+="        PERSONA per inner join ";
				sql+="         PARTICIPANTE p on (per.PERSONA_ID = p.PERSONA_ID) ";
				sql+="        ) ";
				// USING(AULA_ID) joins on the column AULA_ID in PARTICIPANTE and AULA.
				sql+="         inner  join AULA a using(AULA_ID) ";
				sql+="       ) ";
				sql+="        inner join TIPO_USUARIO t on(t.TIPO_USUARIO_ID=p.TIPO_USUARIO_ID and t.ID = " + idTipoUsuario + " and a.ID = "+ idAula +") ";
				sql+="       ) ";
				sql+="        LEFT outer join ";
				sql+="         ( ";
				sql+="            SEGUIMIENTO_ACCESO s ";
				sql+="          )on(a.AULA_ID = s.AULA_ID and s.PERSONA_ID = per.PERSONA_ID) ";
				sql+="       ) ";
				sql+="       left outer join ";
				sql+="        RECURSO r on(s.RECURSO_ID = r.RECURSO_ID ) ";
				// The null branch keeps people with no matching access, so they are listed with 0.
				sql+="      where ( r.ID is null or r.ID = " + idRecurso + ") ";
				sql+="              and (FECHA_YHORA_ENTRADA >= '" + fechaDesde.toString() + "' and FECHA_YHORA_ENTRADA <= '" + fechaHasta.toString() + "' or FECHA_YHORA_ENTRADA is null)";
				sql+="         group by per.ID, TIPO_DOC, NUMERO_DOC, per.APELLIDO, per.NOMBRE ";

				sql+=" order by per.APELLIDO, per.NOMBRE ";
				
				accesos = ejecutarSQL(sql);
				
			}
			catch(Exception ee) 
			{
				Utils.generarExcepcion(ee, getClass().getSimpleName() + ".java", "getAccesosPorTipoUsuario");
			}
			return accesos;
		}
		
		//**********************************Estadisticas relativas a un recurso**********************************
		/**
		 * Devuelve el total de entradas a cada recurso por parte de una determinada persona.
		 * 
		 * @param fechaDesde fecha desde la cual se evaluan los accesos
		 * @param fechaHasta ultima fecha para evaluar los accesos
		 * @param idPersona Id  de la persona
		 * @param idComision Id de la comision en que se desea realizar la busqueda
		 * @return ResultSet con los resultados de la consulta realizada
		 * @throws Exception se lanza en caso de producirse algún error en la ejecución de las consultas a la base de datos
		 */
		public ResultSet getAccesosPorTipoRecursoPorPersona (Timestamp fechaDesde, Timestamp fechaHasta, Long idPersona,Long idComision) throws Exception
		{
			try
			{
				// se suman 3 horas (en milisegundos) a las fechas
				fechaDesde = new Timestamp(fechaDesde.getTime() + 10800000L);
				fechaHasta = new Timestamp(fechaHasta.getTime() + 10800000L);
				String sql = "";
				ResultSet resultado = null;
				sql = "select distinct PERSONA_ID from PERSONA where ID = " +idPersona;
				resultado = ejecutarSQL(sql);
				// The return value of next() is not checked. If the id is unknown, getString fails
				// and control goes to the catch below.
				resultado.next();
				String idPersonaTjdo = resultado.getString("PERSONA_ID");//id interno asociado al id de persona de entrada
				
				// Uses the first row found. With distinct on AULA_ID, a public id matching several
				// aulas gives an arbitrary one.
				sql = "select distinct AULA_ID from AULA where ID = " +idComision;//obtengo el id interno de esa comision
				resultado = ejecutarSQL(sql);
				resultado.next();
				String idAulaTjdo = resultado.getString("AULA_ID");//id interno asociado al id de la comision de entrada

				sql = "select distinct r.NOMBRE, r.ID, count(FECHA_YHORA_ENTRADA) as CANTIDAD_ACCESOS ";
				sql+= " from ";
				sql+="   RECURSO r ";
				sql+="    left outer join ";
				sql+="   SEGUIMIENTO_ACCESO s ";
				// The person and aula conditions sit in the join, not in the where clause. Every
				// RECURSO row therefore survives the outer join, and resources never used count 0.
				sql+="   on(r.RECURSO_ID = s.RECURSO_ID and s.AULA_ID = "+idAulaTjdo+" and PERSONA_ID = "+idPersonaTjdo+") ";
				sql+="        where ((FECHA_YHORA_ENTRADA >= '" + fechaDesde.toString() + "' and FECHA_YHORA_ENTRADA <= '" + fechaHasta.toString() + "' or FECHA_YHORA_ENTRADA is null) ";
				// Appended inside the open where parenthesis. The closing ")" on the next line
				// closes it, so these two appends must stay in this order.
				sql+=generarFiltroRecursos("r.nombre");
				sql+="              )";
				sql+="   group by r.NOMBRE, r.ID";
				resultado = ejecutarSQL(sql);
				return resultado;
			}
			catch (Exception ex)
			{
				// The rollback runs before generarExcepcion. This needs persistencia, so the
				// object must have been built with the Persistencia constructor.
				persistencia.rollback();
				Utils.generarExcepcion(ex, getClass().getSimpleName() + ".java", "getAccesosPorTipoRecursoPorPersona");
			}
			// Reached only when generarExcepcion returns normally after a failure.
			return null;
		}

		
		/**
		 * Devuelve el total de entradas a cada recurso por parte de un tipo de usuario de un aula.
		 * 
		 * @param fechaDesde fecha desde la cual se evaluan los accesos
		 * @param fechaHasta ultima fecha para evaluar los accesos
		 * @param idTipoUsuario Id del tipo de usuario a evaluar
		 * @param idAula aula a la que pertenece el tipo de usuario
		 * @return ResultSet con los resultados de la consulta realizada
		 * @throws Exception se lanza en caso de producirse algún error en la ejecución de las consultas a la base de datos
		 */
		public ResultSet getAccesosPorTipoRecurso (Timestamp fechaDesde, Timestamp fechaHasta, Long idTipoUsuario,Long idAula) throws Exception
		{
			String sql= "";
			ResultSet accesos = null;
			// se suman 3 horas (en milisegundos) a las fechas
			fechaDesde= new Timestamp(fechaDesde.getTime() + 10800000L);
			fechaHasta= new Timestamp(fechaHasta.getTime() + 10800000L);
			try
			{
				
				sql  = "select distinct r.NOMBRE, r.ID, count(FECHA_YHORA_ENTRADA) as CANTIDAD_ACCESOS from ";
				sql+="    ( ";
				sql+="     ( ";
				sql+="      ( ";
				sql+="       ( ";
				sql+="        PERSONA per inner join ";
				sql+="         PARTICIPANTE p on (per.PERSONA_ID = p.PERSONA_ID) ";
				sql+="        ) ";
				sql+="         inner  join AULA a using(AULA_ID) ";
				sql+="       ) ";
				sql+="        inner join TIPO_USUARIO t on(t.TIPO_USUARIO_ID=p.TIPO_USUARIO_ID and t.ID = " + idTipoUsuario + " and a.ID = "+ idAula +") ";
				sql+="       ) ";
				sql+="        LEFT outer join ";
				sql+="         ( ";
				sql+="            SEGUIMIENTO_ACCESO s ";
				sql+="          )on(a.AULA_ID = s.AULA_ID and s.PERSONA_ID = per.PERSONA_ID) ";
				sql+="       ) ";
				// The right outer join keeps every RECURSO, so each allowed resource appears even
				// with no access by this user type. Its count is then 0.
				sql+="       right outer join ";
				sql+="        RECURSO r on(s.RECURSO_ID = r.RECURSO_ID ) ";
				// For resources with no access, FECHA_YHORA_ENTRADA is null and the null branch
				// keeps them.
				sql+="        where ((FECHA_YHORA_ENTRADA >= '" + fechaDesde.toString() + "' and FECHA_YHORA_ENTRADA <= '" + fechaHasta.toString() + "' or FECHA_YHORA_ENTRADA is null) ";
				sql+=generarFiltroRecursos("r.nombre");
				sql+="              )";
				// One row per resource. The count adds the accesses of all people of the user
				// type.
				sql+="         group by r.NOMBRE, r.ID ";
				accesos = ejecutarSQL(sql);	
			}
				catch(Exception ex)
				{
					persistencia.rollback();
					Utils.generarExcepcion(ex, getClass().getSimpleName() + ".java", "getAccesosPorTipoRecurso");
				}			
			return accesos;
		}
		
		/**
		 ***********************************Estadisticas relativas a una comision en particular*********************
		 */
		
		
		/**
		 * Devuelve el total de entradas de las personas de un tipo de usuario a un recurso
		 * durante un rango de fechas determinado.
		 * 
		 * @param fechaDesde fecha desde la cual se evaluan los accesos
		 * @param fechaHasta ultima fecha para evaluar los accesos
		 * @param idRecurso Id público del recurso accedido para evaluar las estadistica
		 * @param idTipoUsuario Id del tipo de usuario a evaluar
		 * @param idComision comision a la que pertenece el tipo de usuario
		 * @return ResultSet con los resultados de la consulta realizada
		 * @throws Exception se lanza en caso de producirse algún error en la ejecución de las consultas a la base de datos
		 */
		public ResultSet getAccesosPorTipoUsuarioComision(Timestamp fechaDesde, Timestamp fechaHasta, Long idRecurso,Long idTipoUsuario,Long idComision) throws Exception
		{
			String sql= "";
			ResultSet accesos = null;
			// se suman 3 horas (en milisegundos) a las fechas
			fechaDesde = new Timestamp(fechaDesde.getTime() + 10800000L);
			fechaHasta = new Timestamp(fechaHasta.getTime() + 10800000L);
			try
			{
				sql  = "   select distinct per.ID, TIPO_DOC, NUMERO_DOC,per.NOMBRE,per.APELLIDO, count(FECHA_YHORA_ENTRADA) as CANTIDAD_ACCESOS from ";
				sql+="   ( ";
				sql+="    ( ";
				sql+="     ( ";
				sql+="      ( ";
				sql+="       ( ";
				sql+="        ( ";
				sql+="         PERSONA per inner join PARTICIPANTE p on (per.PERSONA_ID = p.PERSONA_ID) ";
				sql+="        ) ";
				sql+="        inner join PARTICIPANTE_COMISION using(PARTICIPANTE_ID) ";
				sql+="       ) ";
				sql+="       inner join COMISION c using (COMISION_ID) ";
				sql+="      ) ";
				// The commission reaches its AULA row through equal keys. The idComision and
				// idTipoUsuario filters sit in the next join.
				sql+="       inner  join AULA a on (a.AULA_ID = c.COMISION_ID) ";
				sql+="     ) ";
				sql+="     inner join TIPO_USUARIO t on(t.TIPO_USUARIO_ID = p.TIPO_USUARIO_ID and t.ID = " + idTipoUsuario + " and a.ID = "+ idComision +") ";
				sql+="    ) ";
				sql+="    left outer join ";
				sql+="    ( ";
				sql+="     SEGUIMIENTO_ACCESO s)on(a.AULA_ID = s.AULA_ID and s.PERSONA_ID = per.PERSONA_ID) ";
				sql+="    ) ";
				sql+="    left outer join RECURSO r on(s.RECURSO_ID = r.RECURSO_ID ) ";
				// The resource test and date test are combined with AND. People with no matching
				// access stay in with a count of 0 through the null branches.
				sql+=" where ( r.ID is null or r.ID = " + idRecurso + ") and ( FECHA_YHORA_ENTRADA >= '" + fechaDesde.toString() + "' and FECHA_YHORA_ENTRADA <= '" + fechaHasta.toString() + "' or FECHA_YHORA_ENTRADA is null) ";
				sql+="         group by per.ID, TIPO_DOC, NUMERO_DOC, per.APELLIDO, per.NOMBRE ";
				sql+=" order by per.APELLIDO, per.NOMBRE ";
				accesos = ejecutarSQL(sql);
				
			}
			catch(Exception ee) 
			{
				Utils.generarExcepcion(ee, getClass().getSimpleName() + ".java", "getAccesosPorTipoUsuarioComision");
			}
			return accesos;
		}
		
		
		/**
		 * Permite conocer las estadisticas de acceso por recurso (cuantas veces accedio) por un tipo de usuario
		 * durante un intervalo determinado para una comision en particular.
		 * @param fechaDesde fecha desde la cual se evaluan los accesos
		 * @param fechaHasta ultima fecha para evaluar los accesos
		 * @param idTipoUsuario Id del tipo de usuario a evaluar
		 * @param idComision Id público de la comision a la que pertenece el tipo de usuario  
		 * @return ResultSet con los resultados de la consulta realizada
		 * @throws Exception se lanza en caso de producirse algún error en la ejecución de las consultas a la base de datos
		 */
		public ResultSet getAccesosPorTipoRecursoComision(Timestamp fechaDesde, Timestamp fechaHasta,Long idTipoUsuario,Long idComision) throws Exception
		{
			String sql= "";
			ResultSet accesos = null;
			// se suman 3 horas (en milisegundos) a las fechas
			fechaDesde= new Timestamp(fechaDesde.getTime() + 10800000L);
			fechaHasta= new Timestamp(fechaHasta.getTime() + 10800000L);
			try
			{
				sql+=" select distinct r.NOMBRE, r.ID, count(FECHA_YHORA_ENTRADA) as CANTIDAD_ACCESOS from ";
				sql+="   ( ";
				sql+="    ( ";
				sql+="     ( ";
				sql+="      ( ";
				sql+="       ( ";
				sql+="        ( ";
				sql+="         PERSONA per inner join PARTICIPANTE p on (per.PERSONA_ID = p.PERSONA_ID) ";
				sql+="        ) ";
				sql+="        inner join PARTICIPANTE_COMISION using(PARTICIPANTE_ID) ";
				sql+="       ) ";
				sql+="       inner join COMISION c using (COMISION_ID) ";
				sql+="      ) ";
				sql+="       inner  join AULA a on (a.AULA_ID = c.COMISION_ID) ";
				sql+="     ) ";
				sql+="     inner join TIPO_USUARIO t on(t.TIPO_USUARIO_ID = p.TIPO_USUARIO_ID and t.ID = " + idTipoUsuario + " and a.ID = "+ idComision +") ";
				sql+="    ) ";
				sql+="    left outer join ";
				sql+="    ( ";
				sql+="     SEGUIMIENTO_ACCESO s)on(a.AULA_ID = s.AULA_ID and s.PERSONA_ID = per.PERSONA_ID) ";
				sql+="    ) ";
				// The right outer join keeps every resource. The list is then narrowed to the
				// allowed names by generarFiltroRecursos.
				sql+="     right outer join RECURSO r on(s.RECURSO_ID = r.RECURSO_ID ) ";
				sql+=" where ((FECHA_YHORA_ENTRADA >= '" + fechaDesde.toString() + "' and FECHA_YHORA_ENTRADA <= '" + fechaHasta.toString() + "' or FECHA_YHORA_ENTRADA is null) ";
				// Must come before the closing parenthesis added on the next line.
				sql+=generarFiltroRecursos("r.nombre");
				sql+="              )";
				sql+=" group by r.NOMBRE, r.ID ";
				accesos = ejecutarSQL(sql);	
			}
				catch(Exception ex)
				{
					persistencia.rollback();
					Utils.generarExcepcion(ex, getClass().getSimpleName() + ".java", "getAccesosPorTipoRecursoComision");
				}			
			return accesos;
		}
		
		/**
		 * Dado el nombre de la columna de Recursos de la base, genera el filtro para  los recursos permitidos.
		 * @param nombreCampo nombre del campo de recursos en la base
		 * @return filtro armado
		 */
		private String generarFiltroRecursos(String nombreCampo)
		{
			// Example for the names X and Y and field r.nombre: " and (r.nombre = 'X' or r.nombre
			// = 'Y' )".
			String filtro = " and (";
			for(int i=0; i<RECURSOS.LISTA_DE_RECURSOS_PARA_ESTADISTICAS.length;i++)
			{
				// The names are placed between single quotes as they are, so a name holding a
				// quote changes the condition.
				filtro += nombreCampo + " = '" + RECURSOS.LISTA_DE_RECURSOS_PARA_ESTADISTICAS[i] + "' or ";
			}
			// Drops the last 3 characters, "or ", of the trailing " or ", and leaves one space
			// before the closing " )".
			filtro = filtro.substring(0, filtro.length() -3)+ " )";
			return filtro;
		}
		
		/**
		 * Permite conocer las estadisticas de acceso de una persona a cada recurso (cuantas veces accedio) 
		 * durante un intervalo determinado para una comision en particular.
		 * @param fechaDesde fecha desde la cual se evaluan los accesos
		 * @param fechaHasta ultima fecha para evaluar los accesos
		 * @param idPersona Id público de la persona
		 * @param idComision Id público de la comision a los que pertenece la persona  
		 * @return ResultSet con los resultados de la consulta realizada
		 * @throws Exception se lanza en caso de producirse algún error en la ejecución de las consultas a la base de datos
		 */
		public ResultSet getAccesosPorPersonaComisionTodosRecursos(Timestamp fechaDesde, Timestamp fechaHasta, Long idPersona,  Long idComision) throws Exception
		{
			String sql= "";
			ResultSet accesos = null;
			// se suman 3 horas (en milisegundos) a las fechas
			fechaDesde= new Timestamp(fechaDesde.getTime() + 10800000L);
			fechaHasta= new Timestamp(fechaHasta.getTime() + 10800000L);
			try
			{
				// One row per resource the person reached in the commission. A person with no
				// access gives one row with null ID and RECURSO and a count of 0.
				sql+=" select distinct r.ID, r.NOMBRE as RECURSO, count(FECHA_YHORA_ENTRADA) as CANTIDAD_ACCESOS ";
				sql+="   from ";
				sql+="    ( ";
				sql+="     ( ";
				sql+="      ( ";
				sql+="       ( ";
				sql+="        ( PERSONA per inner join PARTICIPANTE p on (per.PERSONA_ID = p.PERSONA_ID) ";
				sql+="        ) inner join PARTICIPANTE_COMISION using(PARTICIPANTE_ID) ";
				sql+="       ) inner join COMISION c using (COMISION_ID) ";
				sql+="      ) inner  join AULA a on (a.AULA_ID = c.COMISION_ID and a.ID = " + idComision + " and per.ID = "+ idPersona +" ) ";
				sql+="     ) ";
				sql+="     left outer join ( SEGUIMIENTO_ACCESO s )on(a.AULA_ID = s.AULA_ID and s.PERSONA_ID = per.PERSONA_ID) ";
				sql+="    ) ";
				sql+="    left outer join RECURSO r on(s.RECURSO_ID = r.RECURSO_ID ) ";
				sql+="    where (FECHA_YHORA_ENTRADA >= '" + fechaDesde.toString() + "' and FECHA_YHORA_ENTRADA <= '" + fechaHasta.toString() + "' or FECHA_YHORA_ENTRADA is null) ";
				// Grouped by resource name and person. Ordering by person has no visible effect
				// because only one person passes the join filter.
				sql+="  group by r.NOMBRE,per.ID";
				sql+=" order by per.APELLIDO, per.NOMBRE ";
				
				accesos = ejecutarSQL(sql);
				
			}
			catch(Exception ee) 
			{
				Utils.generarExcepcion(ee, getClass().getSimpleName() + ".java", "getAccesosPorPersonaComisionTodosRecursos");
			}
			return accesos;
		}
		
		
		/**
		 ***********************************Seguimiento de cada acceso*****************************************************
		 */
		
		
		/**
		 * Permite conocer todas las entradas de un tipo de usuario de una comision.
		 * @param fechaDesde fecha desde la cual se evaluan los accesos
		 * @param fechaHasta ultima fecha para evaluar los accesos
		 * @param idTipoUsuario Id publico del tipo usuario perteneciente a la comision
		 * @param idComision Id publico de la comision
		 * @return ResultSet con los resultados de la consulta realizada
		 * @throws Exception se lanza en caso de producirse algún error en la ejecución de las consultas a la base de datos
		 */
		public ResultSet getSeguimientosPorTipoUsuarioComision(Timestamp fechaDesde, Timestamp fechaHasta,Long idTipoUsuario,Long idComision) throws Exception
		{
			String sql= "";
			ResultSet accesos = null;
			// se suman 3 horas (en milisegundos) a las fechas
			fechaDesde= new Timestamp(fechaDesde.getTime() + 10800000L);
			fechaHasta= new Timestamp(fechaHasta.getTime() + 10800000L);
			try
			{
				// Returns each individual access, not counts, with the resource name, the host and
				// the aula name.
				sql+=" select per.APELLIDO as PERS_APELLIDO,per.NOMBRE as PERS_NOMBRE, r.NOMBRE as RECURSO,s.FECHA_YHORA_ENTRADA as FECHA,s.HOST as DESDE ,a.NOMBRE as AULA from ";
				sql+="   ( ";
				sql+="    ( ";
				sql+="     ( ";
				sql+="      ( ";
				sql+="       ( ";
				sql+="        ( ";
				sql+="         PERSONA per inner join PARTICIPANTE p on (per.PERSONA_ID = p.PERSONA_ID) ";
				sql+="        ) inner join PARTICIPANTE_COMISION using(PARTICIPANTE_ID) ";
				sql+="       ) inner join COMISION c using (COMISION_ID) ";
				sql+="      ) inner  join AULA a on (a.AULA_ID = c.COMISION_ID and a.ID = "+idComision+") ";
				sql+="     ) inner join TIPO_USUARIO t on(t.TIPO_USUARIO_ID = p.TIPO_USUARIO_ID and t.ID = " + idTipoUsuario + " ) ";
				sql+="    ) left outer join (SEGUIMIENTO_ACCESO s)on(a.AULA_ID = s.AULA_ID and s.PERSONA_ID = per.PERSONA_ID) ";
				// This inner join drops the rows where the left join found no access, because
				// s.RECURSO_ID is null there. Only real accesses are returned.
				sql+="   ) inner join RECURSO r on(s.RECURSO_ID = r.RECURSO_ID ) ";
				// There is no null branch here, so only accesses inside the shifted window are
				// returned.
				sql+=" where ( FECHA_YHORA_ENTRADA >= '" + fechaDesde.toString() + "' and FECHA_YHORA_ENTRADA <= '" + fechaHasta.toString() + "' ) ";
				sql+=" order by FECHA_YHORA_ENTRADA ";
				
				accesos = ejecutarSQL(sql);
				// Returns inside the try, so the null return below only follows a caught failure
				// that generarExcepcion did not rethrow.
				return accesos;
				
			}
			catch(Exception ex) 
			{
				persistencia.rollback();
				Utils.generarExcepcion(ex, getClass().getSimpleName() + ".java", "getSeguimientosPorTipoUsuarioComision");
			}
			return null;
		}
		
		
		/**
		 * Permite conocer todas las entradas de un tipo de usuario de un aula.
		 * @param fechaDesde fecha desde la cual se evaluan los accesos
		 * @param fechaHasta ultima fecha para evaluar los accesos
		 * @param idTipoUsuario Id del tipo usuario perteneciente al aula
		 * @param idAula Id del aula en la que se encuentra el tipo de usuario 
		 * @return ResultSet con los resultados de la consulta realizada
		 * @throws Exception se lanza en caso de producirse algún error en la ejecución de las consultas a la base de datos
		 */
		public ResultSet getSeguimientosPorTipoUsuario(Timestamp fechaDesde, Timestamp fechaHasta,Long idTipoUsuario,Long idAula) throws Exception
		{
			String sql= "";
			ResultSet accesos = null;
			// se suman 3 horas (en milisegundos) a las fechas
			fechaDesde= new Timestamp(fechaDesde.getTime() + 10800000L);
			fechaHasta= new Timestamp(fechaHasta.getTime() + 10800000L);
			try
			{	
				
				sql+="select per.APELLIDO as PERS_APELLIDO,per.NOMBRE as PERS_NOMBRE, r.NOMBRE as RECURSO,s.FECHA_YHORA_ENTRADA as FECHA,s.HOST as DESDE,a.NOMBRE as AULA from ";
				sql+="    ( ";
				sql+="     ( ";
				sql+="      ( ";
				sql+="       ( ";
				sql+="        PERSONA per inner join PARTICIPANTE p on (per.PERSONA_ID = p.PERSONA_ID) ";
				sql+="       ) inner  join AULA a using(AULA_ID) ";
				// The aula and user type filters both sit in this join condition, so people from
				// other aulas are dropped before the access join.
				sql+="      ) inner join TIPO_USUARIO t on(t.TIPO_USUARIO_ID=p.TIPO_USUARIO_ID and t.ID = " + idTipoUsuario + " and a.ID = "+ idAula +" ) ";
				sql+="     ) LEFT outer join ( SEGUIMIENTO_ACCESO s ) on (a.AULA_ID = s.AULA_ID and s.PERSONA_ID = per.PERSONA_ID) ";
				// The inner join keeps only rows that have an access with a known resource.
				sql+="    ) inner join RECURSO r on(s.RECURSO_ID = r.RECURSO_ID ) ";
				sql+="        where (FECHA_YHORA_ENTRADA >= '" + fechaDesde.toString() + "' and FECHA_YHORA_ENTRADA <= '" + fechaHasta.toString() + "' )";
				sql+=" order by FECHA_YHORA_ENTRADA ";
				
				accesos = ejecutarSQL(sql);
				return accesos;
				
			}
			catch(Exception ex) 
			{
				persistencia.rollback();
				Utils.generarExcepcion(ex, getClass().getSimpleName() + ".java", "getSeguimientosPorTipoUsuario");
			}
			return null;
		}
		
		
		/**
		 * Permite conocer todas las entradas de una persona de un aula.
		 * @param fechaDesde fecha desde la cual se evaluan los accesos
		 * @param fechaHasta ultima fecha para evaluar los accesos
		 * @param idPersona Id publico de la persona perteneciente al aula
		 * @param idAula Id publico del aula en la que se encuentra la persona 
		 * @return ResultSet con los resultados de la consulta realizada
		 * @throws Exception se lanza en caso de producirse algún error en la ejecución de las consultas a la base de datos
		 */
		public ResultSet getSeguimientosPorPersonaAula(Timestamp fechaDesde, Timestamp fechaHasta,Long idPersona,Long idAula) throws Exception
		{
			String sql= "";
			ResultSet accesos = null;
			// se suman 3 horas (en milisegundos) a las fechas
			fechaDesde= new Timestamp(fechaDesde.getTime() + 10800000L);
			fechaHasta= new Timestamp(fechaHasta.getTime() + 10800000L);
			try
			{	
				sql+="select per.APELLIDO as PERS_APELLIDO,per.NOMBRE as PERS_NOMBRE, r.NOMBRE as RECURSO,s.FECHA_YHORA_ENTRADA as FECHA,s.HOST as DESDE,a.NOMBRE as AULA from ";
				sql+="    ( ";
				sql+="     ( ";
				sql+="      ( ";
				// The person filter is placed in the first join, so only that person's
				// PARTICIPANTE rows take part.
				sql+="        PERSONA per inner join PARTICIPANTE p on (per.PERSONA_ID = p.PERSONA_ID and per.ID = "+ idPersona +") ";
				sql+="      ) inner  join AULA a on (a.AULA_ID = p.AULA_ID  and a.ID = "+ idAula +") ";
				sql+="     ) LEFT outer join ( SEGUIMIENTO_ACCESO s ) on (a.AULA_ID = s.AULA_ID and s.PERSONA_ID = per.PERSONA_ID) ";
				// Only real accesses survive, because a missing access row has a null RECURSO_ID
				// and fails this inner join.
				sql+="    ) inner join RECURSO r on(s.RECURSO_ID = r.RECURSO_ID ) ";
				sql+="        where (FECHA_YHORA_ENTRADA >= '" + fechaDesde.toString() + "' and FECHA_YHORA_ENTRADA <= '" + fechaHasta.toString() + "' )";
				sql+=" order by FECHA_YHORA_ENTRADA ";
				accesos = ejecutarSQL(sql);
				return accesos;
			}		
			catch(Exception ex) 
			{
				persistencia.rollback();
				Utils.generarExcepcion(ex, getClass().getSimpleName() + ".java", "getSeguimientosPorPersonaAula");
			}
			return null;
		}
		
		
		/**
		 * Permite conocer todas las entradas de una persona de una comision.
		 * @param fechaDesde fecha desde la cual se evaluan los accesos
		 * @param fechaHasta ultima fecha para evaluar los accesos
		 * @param idPersona Id publico de la persona perteneciente a la comision
		 * @param idComision Id publico de la comision en la que se encuentra la persona 
		 * @return ResultSet con los resultados de la consulta realizada
		 * @throws Exception se lanza en caso de producirse algún error en la ejecución de las consultas a la base de datos
		 */
		public ResultSet getSeguimientosPorPersonaComision(Timestamp fechaDesde, Timestamp fechaHasta,Long idPersona,Long idComision) throws Exception
		{
			String sql= "";
			ResultSet accesos = null;
			// se suman 3 horas (en milisegundos) a las fechas
			fechaDesde= new Timestamp(fechaDesde.getTime() + 10800000L);
			fechaHasta= new Timestamp(fechaHasta.getTime() + 10800000L);
			try
			{
				sql+=" select per.APELLIDO as PERS_APELLIDO,per.NOMBRE as PERS_NOMBRE, r.NOMBRE as RECURSO,s.FECHA_YHORA_ENTRADA as FECHA,s.HOST as DESDE ,a.NOMBRE as AULA from ";
				sql+="   ( ";
				sql+="    ( ";
				sql+="     ( ";
				sql+="      ( ";
				sql+="       ( ";
				sql+="         PERSONA per inner join PARTICIPANTE p on (per.PERSONA_ID = p.PERSONA_ID and per.ID = "+ idPersona +") ";
				sql+="       ) inner join PARTICIPANTE_COMISION using(PARTICIPANTE_ID) ";
				sql+="      ) inner join COMISION c using (COMISION_ID) ";
				// Same key match between COMISION and AULA as the other commission queries, using
				// the public idComision.
				sql+="     ) inner  join AULA a on (a.AULA_ID = c.COMISION_ID and a.ID = " + idComision + ") ";
				sql+="    ) left outer join (SEGUIMIENTO_ACCESO s)on(a.AULA_ID = s.AULA_ID and s.PERSONA_ID = per.PERSONA_ID) ";
				// This inner join drops people with no accesses. The result is empty when the
				// person has none in the window.
				sql+="   ) inner join RECURSO r on(s.RECURSO_ID = r.RECURSO_ID ) ";
				sql+=" where ( FECHA_YHORA_ENTRADA >= '" + fechaDesde.toString() + "' and FECHA_YHORA_ENTRADA <= '" + fechaHasta.toString() + "' ) ";
				sql+=" order by FECHA_YHORA_ENTRADA ";
				accesos = ejecutarSQL(sql);
				return accesos;
			}
			catch(Exception ex) 
			{
				persistencia.rollback();
				Utils.generarExcepcion(ex, getClass().getSimpleName() + ".java", "getSeguimientosPorPersonaComision");
			}
			return null;
		}
	}
