/*
 * Records and reports user activity. It counts page accesses, tracks each person's visits to
 * rooms, resources and single elements inside resources, keeps the daily access counter in
 * AccesoSiat, and answers lookups of people, resources, organizations and permissions. Reads go
 * either through the object layer held in persistencia (filter strings, or open/close SQL mapped
 * to a result class) or as raw SQL through ejecutarSQL. Rows written by actualizoAccesosHoyAlSIAT
 * to REGISTROS_INGRESO_DIARIO are counted, then deleted, by getAccesosSIAT on its first call of a
 * new day. Dates read or written through raw SQL are moved by three hours; dates from the object
 * layer are used as stored.
 */
package server.general;

import comun.constantes.DATOS_GENERALES;
import comun.constantes.ESTADO_AULAS;
import comun.constantes.RECURSOS;
import comun.constantes.TEXTOS;
import comun.constantes.TIPO_PERMISOS;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.Vector;

import persistencia.Persistencia;
import persistencia.dominio.AccesoPagina;
import persistencia.dominio.AccesoSiat;
import persistencia.dominio.Aula;
import persistencia.dominio.AulaTipoUsuario;
import persistencia.dominio.Comision;
import persistencia.dominio.Grupo;
import persistencia.dominio.Participante;
import persistencia.dominio.ParticipanteComision;
import persistencia.dominio.PermisoAcceso;
import persistencia.dominio.Persona;
import persistencia.dominio.Recurso;
import persistencia.dominio.RegistrosIngresoDiario;
import persistencia.dominio.SeguimientoAcceso;
import persistencia.dominio.SeguimientoAccesoElemento;
import persistencia.queries.CantidadAccesos;

import server.aula.ControlAula;
import server.organizacion.ControlOrganizacion;

import utils.Utils;
import utils.UtilsGenerarHtml;
import utils.UtilsObjetosDominio;
import utils.mail.EnviarMailGmail;

public class ControlGeneral extends server.Control {

	/**
	 * Result class for the count queries, loaded through clase on the first call of
	 * getAccesosTotales or getAccesosHoy and reused by later calls of either method.
	 */
	static Class claseCantidadAccesos;

	// Carga la clase indicada por nombre, como lo hace un literal de clase
	static Class clase(String nombre) {
		// Turns the checked ClassNotFoundException into the unchecked NoClassDefFoundError, so the
		// loader can be called inside the conditional expressions of the count queries without a
		// try block.
		try {
			return Class.forName(nombre);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

	// Texto para un literal entre comillas dobles de una sentencia SQL
	private static String literalSQL(String valor) {
		if (valor == null)
			return null;
		// Backslashes are doubled and each double quote is written twice, so a"b becomes a""b and
		// stays inside a "..." literal instead of ending it.
		return valor.replace("\\", "\\\\").replace("\"", "\"\"");
	}

	// Texto para un literal entre comillas dobles de un filtro de consulta
	private static String literalFiltro(String valor) {
		if (valor == null)
			return null;
		// Backslashes must be escaped before quotes; otherwise the backslash added in front of
		// each quote would be doubled too and would end the literal. Example: a"b becomes a\"b.
		return valor.replace("\\", "\\\\").replace("\"", "\\\"");
	}

	/**
	 * Only persistencia is set here, so the methods that read through the object layer need this
	 * constructor or the two-argument one.
	 */
	public ControlGeneral(Persistencia persist) {
		persistencia = persist;
	}

	public ControlGeneral(Connection conexion) {
		conexionSQL = conexion;
	}

	public ControlGeneral(Persistencia persist, Connection conexion) {
		persistencia = persist;
		conexionSQL = conexion;
	}

	public void enviarNotificacion(Vector personasParticipantes,
			String mensajeNotificacion) {

		Participante participante = null;
		Persona persona = null;

		// Every element must be a Persona, or the cast throws ClassCastException.
		for (Enumeration enumeration = personasParticipantes.elements(); enumeration
				.hasMoreElements();) {

			persona = (Persona) enumeration.nextElement();

			// A null Boolean flag counts as switched off, the same as false.
			if ((persona.getActivarMailPersonal() != null)
					&& (persona.getActivarMailPersonal())) {
				persona.getEmail();
			}

			if ((persona.getActivarRecepcionMensajes() != null)
					&& (persona.getActivarRecepcionMensajes())) {
				persona.getNumeroCelular();
			}

		}

		return;

	}

	/**
	 * Counts every AccesoPagina row. It returns 0 when the query gives no row, and also when any
	 * exception is thrown, after printing the stack trace.
	 */
	public Integer getAccesosTotales() {
		Integer cantidadAccesos = new Integer(0);

		try {
			// The braces name the result field of CantidadAccesos and the domain class that the
			// imports string makes known to the query.
			String sqlText = "SELECT count(*) {this.cantidad}  FROM {AccesoPagina}";
			String imports = "import " + AccesoPagina.class.getName();

			Vector cantidadAccessos = persistencia.getObjectosPorSQLOpen(
					sqlText, (claseCantidadAccesos == null) ? (claseCantidadAccesos = clase("persistencia.queries.CantidadAccesos"))
							: claseCantidadAccesos, imports, null, null, null, null);

			// With an empty result the starting value of 0 is returned.
			if (cantidadAccessos.size() != 0)
				cantidadAccesos = ((CantidadAccesos) cantidadAccessos
						.elementAt(0)).getCantidad();

			persistencia.getObjectosPorSQLClose();
			return cantidadAccesos;

		} catch (Exception ex) {
			ex.printStackTrace();
			return new Integer(0);
		}

	}

	/**
	 * Counts the distinct entry times in ACCESO_PAGINA during yesterday. It returns the count as
	 * text, "0" when no row comes back and "-1" after any exception.
	 */
	public String getAccesosAyer() {
		String sql = "";
		ResultSet accesosayer = null;

		try {
			/**----------------------------- ACCESOS DEL DIA DE AYER
			 * 
			 * ----------------------------- **/

			java.util.Date fecha = new java.util.Date();

			// Yesterday is now minus 86,400,000 ms (24 hours), so the window follows the server's
			// clock at the time of the call.
			java.util.Date dia_de_ayer = new java.util.Date(fecha.getTime()
					- (24L * 60L * 60L * 1000L));

			java.util.Date dia_de_ayerIni = new java.util.Date(dia_de_ayer
					.getTime());
			java.util.Date dia_de_ayerFin = new java.util.Date(dia_de_ayer
					.getTime());

			// The deprecated Date setters work in the local time zone. The window runs from
			// 00:00:01 to 23:59:59, so entries at exactly midnight or in the last second fall
			// outside it.
			dia_de_ayerIni.setHours(0);
			dia_de_ayerIni.setMinutes(0);
			dia_de_ayerIni.setSeconds(1);

			dia_de_ayerFin.setHours(23);
			dia_de_ayerFin.setMinutes(59);
			dia_de_ayerFin.setSeconds(59);

			// Both bounds move 10,800,000 ms later before they are written. For example, 00:00:01
			// and 23:59:59 of yesterday become 03:00:01 of yesterday and 02:59:59 of today.
			dia_de_ayerIni = new java.util.Date(dia_de_ayerIni.getTime()
					+ (3L * 60L * 60L * 1000L)); // 1000 x milisegundos, 60 x
			// segundo, 60 x minuto, 3 x
			// hora
			dia_de_ayerFin = new java.util.Date(dia_de_ayerFin.getTime()
					+ (3L * 60L * 60L * 1000L)); // 1000 x milisegundos, 60 x
			// segundo, 60 x minuto, 3 x
			// hora

			sql += "select count(distinct FECHA_HORA_ENTRADA)"
					+ " as accesosayer FROM ACCESO_PAGINA";
			// Timestamp.toString gives the form yyyy-mm-dd hh:mm:ss.f, placed inside double
			// quotes, so the database has to accept double-quoted date strings.
			sql += " WHERE " + "(FECHA_HORA_ENTRADA >= \"" + new Timestamp(dia_de_ayerIni.getTime())
					+ "\") AND " + "(FECHA_HORA_ENTRADA <= \"" + new Timestamp(dia_de_ayerFin.getTime())
					+ "\")";

			accesosayer = ejecutarSQL(sql);

			if (accesosayer.next())
				return accesosayer.getString("accesosayer");
			else
				return "0";

		} catch (Exception ex) {
			ex.printStackTrace();
			persistencia.rollback();
			return "-1";
		}
	}

	/**
	 * Counts the AccesoPagina rows whose entry time lies between today's start and end bounds from
	 * Utils; BETWEEN includes both bounds. It returns 0 on an empty result or on any exception.
	 */
	public Integer getAccesosHoy() {
		Integer cantidadAccesos = new Integer(0);

		try {

			String sqlText = "SELECT count(id) {this.cantidad} "
					+ "FROM {AccesoPagina} WHERE " + "{AccesoPagina.fechaHoraEntrada} "
					+ "BETWEEN  ?fechaHoy0Horas?  And "
					+ "?fechaHoy24Horas?";

			java.sql.Timestamp fechaHoy0Horas = utils.Utils.hoySqlDate0Horas();
			java.sql.Timestamp fechaHoy24Horas = utils.Utils.hoySqlDate24Horas();
			String imports = "import " + AccesoPagina.class.getName() + "; import java.sql.Timestamp";
			// These names, in this order, must match the ?...? markers and the two Timestamp
			// arguments passed after parametros.
			String parametros = "java.sql.Timestamp fechaHoy0Horas, java.sql.Timestamp fechaHoy24Horas";

			Vector cantidadAccessos = persistencia
					.getObjectosPorSQLOpen(
							sqlText,
							(claseCantidadAccesos == null) ? (claseCantidadAccesos = clase("persistencia.queries.CantidadAccesos"))
									: claseCantidadAccesos,
							imports, parametros, fechaHoy0Horas,
							fechaHoy24Horas, null);

			if (cantidadAccessos.size() != 0)

				cantidadAccesos = ((CantidadAccesos) cantidadAccessos
						.elementAt(0)).getCantidad();

			persistencia.getObjectosPorSQLClose();
			return cantidadAccesos;

		} catch (Exception ex) {
			ex.printStackTrace();
			return new Integer(0);
		}

	}


/**
 * Returns the id of the record that now stands for the person's current place: a new
 * SeguimientoAcceso, or the previous one when nothing changed.
 */
public Long registrarAccesoRecurso(String nombreRecurso, Long idAula,
			Long idPersona, String ip, Long idSeguimientoAccesoAnterior)
			throws Exception {

		SeguimientoAcceso seguimientoAccesoAnterior = null;
		seguimientoAccesoAnterior = (SeguimientoAcceso) persistencia
				.getObjectoPorId(
						"persistencia.dominio.SeguimientoAcceso",
						idSeguimientoAccesoAnterior);
		ControlAula controlAula = new ControlAula(persistencia);

		SeguimientoAcceso seguimientoAcceso = null;
		// hago esto para ingresar el registro de acceso sólo en caso de que
		// no se haya ingresado anteriormente o sea una nueva aula o un nuevo
		// recurso
		if ((seguimientoAccesoAnterior == null)
				|| (nombreRecurso.compareTo(RECURSOS.INICIO) == 0)
				&& (seguimientoAccesoAnterior != null)
				&& (seguimientoAccesoAnterior.getAula().getId()
						.compareTo(idAula) != 0)
				|| (seguimientoAccesoAnterior != null)
				&& (seguimientoAccesoAnterior.getRecurso().getNombre()
						.compareTo(nombreRecurso) != 0)) {
			String filtroRecurso = "nombre ==\"" + literalFiltro(nombreRecurso) + "\"";
			// The first Recurso with that exact name is used; if there is none, elementAt(0)
			// throws ArrayIndexOutOfBoundsException.
			Recurso recurso = (Recurso) persistencia
					.getObjectosPorClaseYFiltro(
							"persistencia.dominio.Recurso", filtroRecurso)
					.elementAt(0);
			Aula aula = (Aula) persistencia.getObjectoPorId(
					"persistencia.dominio.Aula", idAula);
			Persona persona = (Persona) persistencia.getObjectoPorId(
					"persistencia.dominio.Persona", idPersona);

			// Si la comisión tiene una sola comisión agrupada, hay que
			// registrar un seguimiento para la
			// comisión individual, ya que eso usará los historiales
			if ((aula instanceof Comision) && !(aula instanceof Grupo)) {

				Vector comisiones = controlAula.getComisionesPersona(aula
						.getAulaCompuesta().getId(), persona.getId());
				// si la comision no es una comision agrupada, entonces es una
				// comision con múltiples agrupaciones por lo que no puede
				// hacerse un
				// registo del seguimiento a nivel comisión individual
				if ((comisiones != null) && (comisiones.size() == 1)) {
					seguimientoAcceso = new SeguimientoAcceso();
					seguimientoAcceso.setFechaYHoraEntrada(Utils.hoySqlDate());
					seguimientoAcceso.setHost(ip);
					persistencia.hacerPersistente(seguimientoAcceso);
					seguimientoAcceso.setRecurso(recurso);
					seguimientoAcceso.setPersona(persona);
					seguimientoAcceso.setAula(aula.getAulaCompuesta());
					// Entry and exit are both set to the same moment, so this parent-room record
					// marks a visit with no length.
					seguimientoAcceso.setFechaYHoraSalida(Utils.hoySqlDate());
				}
			}

			seguimientoAcceso = new SeguimientoAcceso();
			seguimientoAcceso.setFechaYHoraEntrada(Utils.hoySqlDate());
			seguimientoAcceso.setHost(ip);
			persistencia.hacerPersistente(seguimientoAcceso);
			seguimientoAcceso.setRecurso(recurso);
			seguimientoAcceso.setPersona(persona);
			seguimientoAcceso.setAula(aula);
			// The move to a new resource or room closes the previous record by stamping its exit
			// time.
			if (seguimientoAccesoAnterior != null)
				seguimientoAccesoAnterior.setFechaYHoraSalida(Utils.hoySqlDate());
		} 
		// The else branch is reached only when the condition above was false, and that requires a
		// previous record, so it is not null there.
		if (seguimientoAcceso != null)
			return seguimientoAcceso.getId();
		else
			return seguimientoAccesoAnterior.getId();
	}



	/**
	 * Stamps the current time as the exit of both records; an id that finds no record is skipped
	 * without error.
	 */
	public void registrarEgreso(Long idSeguimientoAccesoAnterior,
			Long idAccesoPagina) throws Exception {

		SeguimientoAcceso seguimientoAccesoAnterior = null;
		seguimientoAccesoAnterior = (SeguimientoAcceso) persistencia
				.getObjectoPorId(
						"persistencia.dominio.SeguimientoAcceso",
						idSeguimientoAccesoAnterior);
		if (seguimientoAccesoAnterior != null) {
			seguimientoAccesoAnterior
					.setFechaYHoraSalida(Utils.hoySqlDate());
		}

		AccesoPagina accesoPagina = null;
		accesoPagina = (AccesoPagina) persistencia.getObjectoPorId(
				"persistencia.dominio.AccesoPagina", idAccesoPagina);
		if (accesoPagina != null)
			accesoPagina.setFechaHoraSalida(Utils.hoySqlDate());
	}

	public Recurso getRecurso(String nombre) throws Exception {

		// Returns the first match; a name with no Recurso throws ArrayIndexOutOfBoundsException.
		return (Recurso) persistencia.getObjectosPorClaseYFiltro(
				"persistencia.dominio.Recurso",
				("nombre == " + '\"' + literalFiltro(nombre) + '\"')).elementAt(0);
	}

	public Persona getUsuario(Long idUsuario) throws Exception {

		return (Persona) persistencia.getObjectoPorId(
				"persistencia.dominio.Persona", idUsuario);
	}

	public Persona getPersonaPorDNI(String tipoDoc, String numeroDoc)
			throws Exception {

		// Both conditions must hold; a pair with no matching Persona throws
		// ArrayIndexOutOfBoundsException instead of returning null.
		return (Persona) persistencia.getObjectosPorClaseYFiltro(
				"persistencia.dominio.Persona",
				("tipoDoc == " + '\"' + literalFiltro(tipoDoc) + '\"' + " & numeroDoc == " + '\"'
						+ literalFiltro(numeroDoc) + '\"')).elementAt(0);
	}

	public Vector getOrganizaciones(Long idCampus) throws Exception {

		// Organizations under the given campus, excluding those whose state description equals
		// FINALIZADO.
		String filtro = "aulaCompuesta.id == " + idCampus
				+ " & estadoAula.descripcion != " + '\"'
				+ ESTADO_AULAS.FINALIZADO + '\"';

		return persistencia.getObjectosPorClaseYFiltro(
				"persistencia.dominio.Organizacion", filtro);
	}

	public Vector getTodasOrganizaciones() throws Exception {

		String filtro = "estadoAula.descripcion != " + '\"'
				+ ESTADO_AULAS.FINALIZADO + '\"';

		return persistencia.getObjectosPorClaseYFiltro(
				"persistencia.dominio.Organizacion", filtro);
	}

	/**
	 * Returns the TipoUsuario of each AulaTipoUsuario linked to the room, ordered by type name.
	 * The room must exist, or the cast result is null and getAulaTipoUsuarios throws.
	 */
	public Vector getTiposUsuarios(Long idAula) throws Exception {
		Vector tiposUsuarios = new Vector();
		String filtro = UtilsObjetosDominio
				.generarFiltroConIds(
						null,
						new Vector(
								((Aula) persistencia.getObjectoPorId(
										"persistencia.dominio.Aula", idAula))
										.getAulaTipoUsuarios()));
		// The filter built from the room's own AulaTipoUsuario ids limits the query to that room's
		// links; the query itself only adds the ordering by tipoUsuario.nombre.
		Iterator iter = persistencia.getObjectosPorClase(
				"persistencia.dominio.AulaTipoUsuario", "tipoUsuario.nombre",
				filtro, "", "", null, null, null).iterator();
		AulaTipoUsuario aulaTipoUsuario;
		while (iter.hasNext()) {
			aulaTipoUsuario = (AulaTipoUsuario) iter.next();
			tiposUsuarios.addElement(aulaTipoUsuario.getTipoUsuario());
		}
		return tiposUsuarios;
	}

	/**
	 * Latest entry time of this person on this resource in this room, read from SEGUIMIENTO_ACCESO
	 * with raw SQL. Only SQLException is caught, and it gives null.
	 */
	public Timestamp ultimoAccesoARecurso(Long idAula, Long idPersona,
			String nombreRecurso) {
		try {
			Timestamp fechaUltimoAcceso = null;
			String sql = "";

			sql += " select max(FECHA_YHORA_ENTRADA)"
					+ " as fecha_YHora_Entrada from ";
			// The USING joins match SEGUIMIENTO_ACCESO to RECURSO, PERSONA and AULA through their
			// shared RECURSO_ID, PERSONA_ID and AULA_ID columns.
			sql += " AULA a inner join ";
			sql += " (PERSONA p inner join ";
			sql += " (RECURSO r inner join SEGUIMIENTO_ACCESO s using (RECURSO_ID)) ";
			sql += " using (PERSONA_ID)) ";
			sql += " using (AULA_ID) ";
			sql += " where a.ID = " + idAula + " and p.ID = " + idPersona;
			sql += " and r.NOMBRE = \"" + literalSQL(nombreRecurso) + '\"';

			// Búsqueda del último acceso al recurso indicado
			ResultSet rs = ejecutarSQL(sql);
			// MAX without GROUP BY always returns one row, so next() finds it; when nothing
			// matches, the value in that row is NULL and the result is null.
			rs.next();
			fechaUltimoAcceso = rs.getTimestamp("fecha_YHora_Entrada");
			
			if (fechaUltimoAcceso != null) {
				// The stored time moves 10,800,000 ms earlier, so 15:00 is returned as 12:00; this
				// is the reverse of the shift in getAccesosAyer.
				fechaUltimoAcceso = new Timestamp(fechaUltimoAcceso.getTime()
						- (3L * 60L * 60L * 1000L)); // 1000 x milisegundos, 60
				// x segundo, 60 x minuto, 3
				// x hora
			}
			
			return fechaUltimoAcceso;
		} catch (SQLException ex) {
			ex.printStackTrace();
			return null;
		}
	}

	/**
	 * Builds the "seen until" time in steps: the last access to the resource, else the last access
	 * to the room, else now. The participante value is used when it is not null, otherwise
	 * participanteComision must be non-null once the first step gives nothing.
	 */
	public Timestamp ultimoAccesoARecursoOAula(Long idAula, Long idPersona,
			String nombreRecurso, Participante participante,
			ParticipanteComision participanteComision) {
		Timestamp fechaUltimoAcceso = ultimoAccesoARecurso(idAula, idPersona,
				nombreRecurso);
		if (fechaUltimoAcceso == null) {
			// si el usuario nunca ingresó a dicho recurso entonces tiene
			// como valor de visto hasta, el ingreso al aula
			fechaUltimoAcceso = (participante != null) ? participante
					.getFechaUltimoAcceso() : participanteComision
					.getFechaUltimoAcceso();
		}
		if (fechaUltimoAcceso == null) {
			// si el usuario nunca ingresó al aula, su valor de "visto hasta"
			// es
			// el día de hoy
			fechaUltimoAcceso = Utils.hoySqlDate();
		}
		return fechaUltimoAcceso;
	}

	// Devuelve los accesos de hoy, de ayer y los totales. En el primer acceso
	// del día se acumulan los registros diarios en ACCESO_SIAT y se vacía la
	// tabla REGISTROS_INGRESO_DIARIO
	public Vector getAccesosSIAT() throws Exception {

		AccesoSiat accesoSIAT = (AccesoSiat) persistencia
				.getObjectosPorClaseYFiltro(
						"persistencia.dominio.AccesoSiat", "")
				.elementAt(0);

		Vector accesos = new Vector();

		java.sql.Timestamp fechaHoy;
		java.sql.Timestamp fechaAccesoSiat;

		// hoy
		fechaHoy = utils.Utils.hoySqlDate();
		// Both dates are cut to the start of their day, so the rollover depends only on a change
		// of calendar day, not on the time of the call.
		fechaHoy = utils.Utils.comienzoDia(fechaHoy);
		// último acceso
		fechaAccesoSiat = utils.Utils.comienzoDia(accesoSIAT.getFecha());

		// The count is taken before the day check, so it holds every row written since the last
		// rollover, even when several days passed without a call.
		int accesosHoy = getSQLCantidadRegistrosEnTabla();

		if (fechaAccesoSiat.compareTo(fechaHoy) != 0) {// solo entra una vez por
			// dia
			try {
				// limpiar carpeta temporal, borrar archivos zip 
				utils.Utils.imprimirLog("getAccesosSIAT PRIMER ACCESO DEL DIA, HACER ACCIONES DIARIAS NECESARIAS, COMO LIMPIAR CARPETA TEMPORAL "); 
				// A failure here is reported by mail but does not stop the rollover below.
				utils.ProcesosEnLinux.eliminarRM_ZipEnTemporal();
			} catch (Exception e) {
				e.printStackTrace();

				try {
					EnviarMailGmail enviarMailGmail = new EnviarMailGmail();
					String asunto = "Limpiando carpeta temporal";
					String cuerpo = "En la fecha " + Utils.hoySqlDate() + " "
							+ "se quiso limpiar la carpeta temporal y hubo un error.";
					cuerpo += "Desde " + UtilsGenerarHtml.enlaceNombreServidor();
					// si no hay mail no se envian los mensajes
					if(DATOS_GENERALES.MAIL_ALMACENAMIENTO.compareTo("")!=0 ) { 
						
					// A list without a comma is sent as a single account; the mail goes out only
					// when the address setting is not empty.
					boolean unaCuenta = (DATOS_GENERALES.MAIL_ALMACENAMIENTO.indexOf(",") < 0);
					enviarMailGmail.enviandoMail(unaCuenta, DATOS_GENERALES.MAIL_ALMACENAMIENTO,
							asunto, cuerpo, "", "");
					}
					
					

				} catch (Exception e1) {
					e1.printStackTrace();
				}

			}
			
			
			
			// Example: total 1000 with 40 pending rows becomes 1040, yesterday is set to 40, and
			// the call returns 0, 40 and 1040.
			accesoSIAT.setTotalesHastaLaFecha(new Integer(accesoSIAT
					.getTotalesHastaLaFecha().intValue()
					+ accesosHoy));
			accesoSIAT.setAyer(new Integer(accesosHoy));
			accesoSIAT.setFecha(utils.Utils.hoySqlDate());

			accesosHoy = 0;
			// The rows are deleted only after their count has been added to the total, so the next
			// day starts again from zero.
			deleteSQLRegistrosEnTabla(); // BORRADO DE LA TABLA REGISTROS_INGRESO_DIARIO, YA SUMADA A ACCESO_SIAT

			
		}
		accesos.add(0, new Integer(accesosHoy));
		accesos.add(1, accesoSIAT.getAyer());
		accesos.add(2, new Integer(accesoSIAT.getTotalesHastaLaFecha()
				.intValue()
				+ accesosHoy));

		return accesos;
	}

	// REGISTRO DE UN INGRESO DEL DIA
	public synchronized String actualizoAccesosHoyAlSIAT(Long idPersona,
			String login, String ipAddress) throws Exception {
		String retorno = TEXTOS.ACTUALIZACION_DE_DATOS_EXITOSA;
		Persona persona = (Persona) persistencia.getObjectoPorId(
				"persistencia.dominio.Persona", idPersona);


		RegistrosIngresoDiario ingresoDiario = new RegistrosIngresoDiario();
		ingresoDiario.setFechaHoraEntrada(Utils.hoySqlDate());
		ingresoDiario.setHost(ipAddress);
		ingresoDiario.setIdPersona(idPersona);
		ingresoDiario.setNombreyApellidoPersona("comentado desde 26102020");
		persistencia.hacerPersistente(ingresoDiario);

		return retorno;

	}

	/**
	 * Looks up the permission on one resource for a room and user type. With no PermisoAcceso it
	 * returns NINGUNO; otherwise the description of the first match.
	 */
	public String obtenerPermisoRecurso(String recurso, Long idGrupo,
			Long idTipoUsuario) throws Exception {

		String filtro = "recurso.nombre ==" + '\"' + literalFiltro(recurso) + '\"'
				+ " & aula.id == " + idGrupo;
		filtro += " & tipoUsuario.id == " + idTipoUsuario;

		Vector resultado = persistencia.getObjectosPorClaseYFiltro(
				"persistencia.dominio.PermisoAcceso", filtro);

		if (resultado.isEmpty()) {
			return TIPO_PERMISOS.NINGUNO;
		} else {
			return ((PermisoAcceso) resultado.elementAt(0)).getTipoPermiso()
					.getDescripcion();
		}
	}

	/**
	 * Always adds a new element record with no exit time and returns the id it received on being
	 * persisted.
	 */
	public Long elementoDeRecursoRegistrarAcceso(String nombreRecurso,
			Long idPersona, String ip, Long idElemento) throws Exception {

		SeguimientoAccesoElemento seguimientoAcceso = null;

		String filtroRecurso = "nombre ==\"" + literalFiltro(nombreRecurso) + "\"";

		Recurso recurso = (Recurso) persistencia
				.getObjectosPorClaseYFiltro("persistencia.dominio.Recurso",
						filtroRecurso).elementAt(0);

		Persona persona = (Persona) persistencia.getObjectoPorId(
				"persistencia.dominio.Persona", idPersona);

		seguimientoAcceso = new SeguimientoAccesoElemento();
		seguimientoAcceso.setFechaYHoraEntrada(Utils.hoySqlDate());
		seguimientoAcceso.setHost(ip);
		seguimientoAcceso.setRecurso(recurso);
		seguimientoAcceso.setPersona(persona);
		seguimientoAcceso.setIdElemento(idElemento);
		persistencia.hacerPersistente(seguimientoAcceso);

		return seguimientoAcceso.getId();

	}
	/**
	 * Keeps a single record per person, resource and element when exactly one exists; with none,
	 * or more than one, a new record is created. Either way entry and host are reset and the exit
	 * is cleared.
	 */
	public Long elementoDeRecursoRegistrarAcceso_UnicoElem(
			String nombreRecurso, Long idPersona, String ip, Long idElemento)
			throws Exception {

		String filtroSAE = "recurso.nombre ==\"" + literalFiltro(nombreRecurso)
				+ "\" && persona.id==" + idPersona + " && idElemento==" + idElemento;
		Vector elemSAE = persistencia.getObjectosPorClaseYFiltro(
				"persistencia.dominio.SeguimientoAccesoElemento", filtroSAE);

		SeguimientoAccesoElemento seguimientoAcceso;
		if (elemSAE.size() == 1) {
			seguimientoAcceso = (SeguimientoAccesoElemento) elemSAE
					.elementAt(0);
		} else {

			String filtroRecurso = "nombre ==\"" + literalFiltro(nombreRecurso) + "\"";

			Recurso recurso = (Recurso) persistencia.getObjectosPorClaseYFiltro(
					"persistencia.dominio.Recurso", filtroRecurso).elementAt(0);

			Persona persona = (Persona) persistencia.getObjectoPorId(
					"persistencia.dominio.Persona", idPersona);

			seguimientoAcceso = new SeguimientoAccesoElemento();
			seguimientoAcceso.setRecurso(recurso);
			seguimientoAcceso.setPersona(persona);
			// Here the new record is persisted before its entry time, host and element are set by
			// the lines after this branch.
			persistencia.hacerPersistente(seguimientoAcceso);
		}
		seguimientoAcceso.setFechaYHoraEntrada(Utils.hoySqlDate());
		seguimientoAcceso.setHost(ip);
		seguimientoAcceso.setFechaYHoraSalida(null);
		seguimientoAcceso.setIdElemento(idElemento);
		return seguimientoAcceso.getId();

	}

	// EL PRIMER REGISTRO NO CIERRA NINGUN REGISTRO
	public void elementoDeRecursoRegistrarPrimerAcceso(String nombreRecurso,
			Long idPersona, String ip, Long idElemento) throws Exception {

		String filtroSAE = "recurso.nombre ==\"" + literalFiltro(nombreRecurso)
				+ "\" && persona.id==" + idPersona + " && idElemento==" + idElemento;
		Vector elemSAE = persistencia.getObjectosPorClaseYFiltro(
				"persistencia.dominio.SeguimientoAccesoElemento", filtroSAE);

		if ((elemSAE == null) || (elemSAE.size() == 0)){

			String filtroRecurso = "nombre ==\"" + literalFiltro(nombreRecurso) + "\"";

			Recurso recurso = (Recurso) persistencia.getObjectosPorClaseYFiltro(
					"persistencia.dominio.Recurso", filtroRecurso).elementAt(0);

			Persona persona = (Persona) persistencia.getObjectoPorId(
					"persistencia.dominio.Persona", idPersona);

			SeguimientoAccesoElemento seguimientoAcceso = 
					new SeguimientoAccesoElemento();
			seguimientoAcceso.setRecurso(recurso);
			seguimientoAcceso.setPersona(persona);
			seguimientoAcceso.setFechaYHoraEntrada(Utils.hoySqlDate());
			seguimientoAcceso.setHost(ip);
			seguimientoAcceso.setFechaYHoraSalida(null);
			seguimientoAcceso.setIdElemento(idElemento);
			persistencia.hacerPersistente(seguimientoAcceso);
		}
	}

	/**
	 * An id with no matching record is ignored without error.
	 */
	public void elementoDeRecursoRegistrarEgreso(Long idSegAccesoElemento)
			throws Exception {

		SeguimientoAccesoElemento seguimientoAccesoElemento = null;
		seguimientoAccesoElemento = (SeguimientoAccesoElemento) persistencia
				.getObjectoPorId(
						"persistencia.dominio.SeguimientoAccesoElemento",
						idSegAccesoElemento);
		if (seguimientoAccesoElemento != null) {
			seguimientoAccesoElemento.setFechaYHoraSalida(Utils.hoySqlDate());
		}
	}

	/**
	 * Raw-SQL version of the latest element entry, moved 10,800,000 ms earlier like
	 * ultimoAccesoARecurso. It gives null when no entry matches or a SQLException is thrown.
	 */
	public Timestamp elementoDeRecursoUltimoIngreso(Long idPersona,
			String nombreRecurso, Long idElemento) {
		try {
			Timestamp fechaUltimoAcceso = null;
			String sql = "";

			sql += " select max(FECHA_YHORA_ENTRADA)"
					+ " as fecha_YHora_Entrada from ";
			sql += " (PERSONA p inner join ";
			sql += " (RECURSO r inner join SEGUIMIENTO_ACCESO_ELEMENTO s using (RECURSO_ID)) ";
			sql += " using (PERSONA_ID)) ";
			sql += " where p.ID = " + idPersona;
			sql += " and r.NOMBRE = \"" + literalSQL(nombreRecurso) + '\"';
			sql += " and ID_ELEMENTO = " + idElemento;

			// Búsqueda del último acceso al recurso indicado
			ResultSet rs = ejecutarSQL(sql);
			boolean tieneFechaSeguimiento = rs.next();

			if (tieneFechaSeguimiento) {
				fechaUltimoAcceso = rs.getTimestamp("fecha_YHora_Entrada");
				if (fechaUltimoAcceso != null) {
					fechaUltimoAcceso = new Timestamp(
							fechaUltimoAcceso.getTime()
									- (3L * 60L * 60L * 1000L)); 
				}
			}

			return fechaUltimoAcceso;
		} catch (SQLException ex) {
			ex.printStackTrace();
			return null;
		}
	}

	// VERSION ORM*********************************************
	public Timestamp elementoDeRecursoUltimoAccesoElemento(Long idPersona,
			String nombreRecurso, Long idElemento) throws Exception {

		Timestamp fechaUltimoAcceso = null;

		String filtro = " persona.id==" + idPersona
				+ " && recurso.nombre ==\"" + literalFiltro(nombreRecurso)
				+ "\" && idElemento == " + idElemento;

		Vector seguimientos = persistencia
				.getObjectosPorClaseYFiltro(
						"persistencia.dominio.SeguimientoAccesoElemento",
						"fechaYHoraEntrada descending", filtro); 

		if (seguimientos.size() > 0) {

			SeguimientoAccesoElemento seg = (SeguimientoAccesoElemento) seguimientos
					.elementAt(0);
			if (seg.getFechaYHoraSalida() != null) {
				fechaUltimoAcceso = seg.getFechaYHoraSalida();
			} else {
				// se hace esto porq hay que saber si el último acceso fue
				// porque entró o porque inició sesión.
				// en teoría si una persona ingresa a realizar una entrega no
				// debería cerrar sesión, pero hay que considerarlo
				fechaUltimoAcceso = seg.getFechaYHoraEntrada();
			}
		}

		return fechaUltimoAcceso;
	}

	// VERSION ORM***************************************** OTRAS PERSONAS
	public Timestamp elementoDeRecursoUltimoAccesoElementoOtros(Long idPersona,
			String nombreRecurso, Long idElemento) throws Exception {

		Timestamp fechaUltimoAcceso = null;

		String filtro = " persona.id!=" + idPersona
				+ " &&  recurso.nombre ==\"" + literalFiltro(nombreRecurso)
				+ "\" && idElemento == " + idElemento; 

		Vector seguimientos = persistencia
				.getObjectosPorClaseYFiltro(
						"persistencia.dominio.SeguimientoAccesoElemento",
						"fechaYHoraEntrada descending", filtro); 

		if (seguimientos.size() > 0) {

			SeguimientoAccesoElemento seg = (SeguimientoAccesoElemento) seguimientos
					.elementAt(0);
			if (seg.getFechaYHoraSalida() != null) {
				fechaUltimoAcceso = seg.getFechaYHoraSalida();
			} else {
				// se hace esto porq hay que saber si el último acceso fue
				// porque entró o porque inició sesión.
				// en teoría si una persona ingresa a realizar una entrega no
				// debería cerrar sesión, pero hay que considerarlo
				fechaUltimoAcceso = seg.getFechaYHoraEntrada();
			}
		}

		return fechaUltimoAcceso;
	}

	/**
	 * Last access of the first Participante for this room and person, or null when there is none.
	 */
	public Timestamp ultimoAccesoParticipante(Long idAula, Long idPersona)
			throws Exception {

		String filtro = " aula.id == " + idAula + " & persona.id == "
				+ idPersona;
		Vector participantes = persistencia.getObjectosPorClaseYFiltro(
				"persistencia.dominio.Participante", filtro);
		return (participantes.size() > 0) ? ((Participante) participantes
				.elementAt(0)).getFechaUltimoAcceso()
				: null;

	}

	/**
	 * Same as above for the participant row of a commission, matched through participante.persona.
	 */
	public Timestamp ultimoAccesoParticipanteComision(Long idCom, Long idPersona)
			throws Exception {

		String filtroComision = " comision.id == " + idCom
				+ " & participante.persona.id == " + idPersona;
		Vector participantesComision = persistencia
				.getObjectosPorClaseYFiltro(
						"persistencia.dominio.ParticipanteComision",
						filtroComision);

		return (participantesComision.size() > 0) ? ((ParticipanteComision) participantesComision
				.elementAt(0)).getFechaUltimoAcceso()
				: null;
	}

	/**
	 * True when the organization query returns at least one room for this person's teaching team.
	 */
	public boolean usuarioPoseeRolEquiDocenteEnBaseDatos(Long idPersona,
			Long idOrganizacion) throws Exception {

		ControlOrganizacion controlOrganizacion = new ControlOrganizacion(
				persistencia);
		Vector cursosDeLaPersona = controlOrganizacion
				.getAulasOrganizacionEquipoDocente(idOrganizacion, idPersona,
						false);

		if (cursosDeLaPersona.isEmpty())
			return false;
		else
			return true;
	}

	public Vector participantesEquipoDocente(Long idOrganizacion)
			throws Exception {

		ControlOrganizacion controlOrganizacion = new ControlOrganizacion(
				persistencia);

		return controlOrganizacion
				.getParticipantesOrganizacionEquipoDocente(idOrganizacion);

	}

	// * ***************************RUTINAS DEL SIAT
	// CANTIDAD DE REGISTROS DE LA TABLA REGISTROS_INGRESO_DIARIO

	private int getSQLCantidadRegistrosEnTabla() throws Exception {
		String sql = "";
		ResultSet resultado = null;

		try {

			sql += "select count(ID) as cantidad FROM REGISTROS_INGRESO_DIARIO";

			resultado = ejecutarSQL(sql);
			resultado.next();

			return (new Integer(resultado.getString("cantidad"))).intValue();

		} catch (Exception ee) {
			utils.Utils.generarExcepcion(ee, this.getClass().getSimpleName()
					+ ".java", "getDetallesAccesosPorPersona");
			return 0;
		}

	}
// BORRAR TABLA REGISTROS_INGRESO_DIARIO, EN GENERAL ESTAN TODOS LOS USUARIOS QUE INGRESARON DESDE
// EL ULTIMO CALCULO DE ACCESOSSIAT
	private void deleteSQLRegistrosEnTabla() throws Exception {
		String sql = "";

		try {

			sql += "DELETE FROM REGISTROS_INGRESO_DIARIO";

			ejecutarSQLUpdate(sql);

		} catch (Exception ee) {
			utils.Utils.generarExcepcion(ee, this.getClass().getSimpleName()
					+ ".java", "getDetallesAccesosPorPersona");
		}

	}
	
	
	public int getCantidadConexionesAbiertasAMySQL() throws Exception {
		// In MySQL, SHOW STATUS returns Variable_name and Value columns; JDBC column lookup
		// ignores case, so "value" reads the count of open connections.
		String sql = "SHOW STATUS LIKE 'Threads_connected'";
		ResultSet resultado = null;

		try {

			resultado = ejecutarSQL(sql);
			resultado.next();

			// A non-numeric or missing value throws during parsing and ends in the catch, which
			// returns 0.
			return (new Integer(resultado.getString("value"))).intValue();

		} catch (Exception ee) {
			utils.Utils.generarExcepcion(ee, this.getClass().getSimpleName()
					+ ".java", "getCantidadConexionesAbiertasAMySQL");
			return 0;
		}
	
	}

	public int getCantidadConexionesAbiertasPermitidadsAMySQL() throws Exception {
		// Reads the first row of DATOS_GENERALES; a NULL value fails parsing, so 0 is returned.
		String sql = "SELECT MAX_CONECCIONES_MYSQL FROM DATOS_GENERALES";
		ResultSet resultado = null;

		try {

			resultado = ejecutarSQL(sql);
			resultado.next();

			return (new Integer(resultado.getString("MAX_CONECCIONES_MYSQL"))).intValue();

		} catch (Exception ee) {
			utils.Utils.generarExcepcion(ee, this.getClass().getSimpleName()
					+ ".java", "getCantidadConexionesAbiertasPermitidadsAMySQL");
			return 0;
		}
	
	}


}
