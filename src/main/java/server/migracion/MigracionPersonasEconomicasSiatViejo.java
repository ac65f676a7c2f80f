/*
 * Imports people from an external SQL table into the persistence layer, enrolls each one as a
 * student and produces an HTML report table. migracionPersonasEconomicasSiatViejo opens a
 * Persistencia transaction and a JDBC connection, reads every row of personaEconomicas and passes
 * each row to crearPersona. crearPersona finds or creates the Persona, adds student Participante
 * records for the organization's campus aula and for the organization itself, and returns one
 * table row. The two static fields are shared state, and crearPersona relies on the persistencia
 * created by the migration method. Work is committed once after all rows, and an exception
 * reaching the outer handler rolls the transaction back.
 */
package server.migracion;

import comun.constantes.ESTADO_AULAS;
import comun.constantes.TIPO_AULAS;
import comun.constantes.TIPO_USUARIOS;

import java.sql.Connection;
import java.sql.Date;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.util.Vector;

import persistencia.Persistencia;
import persistencia.dominio.AulaCompuesta;
import persistencia.dominio.EstadoAula;
import persistencia.dominio.Organizacion;
import persistencia.dominio.Participante;
import persistencia.dominio.Persona;
import persistencia.dominio.TipoAula;
import persistencia.dominio.TipoUsuario;

import server.Singleton;
import server.general.Util;
import server.secretaria.aula.ControlArchivos;

import utils.Utils;

public class MigracionPersonasEconomicasSiatViejo {
	/**
	 * Created anew by each migration run and used by crearPersona for every lookup and insert, so
	 * it must hold the open transaction before crearPersona is called.
	 */
	static Persistencia persistencia = null;

	/**
	 * Opened per run from the Singleton settings, and rolled back in the error path if it was
	 * opened.
	 */
	static Connection conexionSQL = null;

	/**
	 * Returns one HTML row with apellido, nombre, login, a masked password and the created flag,
	 * or a row ending in "NO" when any step throws.
	 */
	public static String crearPersona(String tipoDoc, String numeroDoc, String nombre, String apellido, String direccion, String mail, String clave, String fechaNacimiento, String sexo, String login, Long idCarrera) {
		Persona alumno = null;
		String creada = "N";
		String html = "";

		// Fixed to "true", so the creation branch runs whenever no single match is found.
		String grabar = "true";
		try {
			Vector resul = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Persona", new StringBuffer("tipoDoc==\"").append(tipoDoc).append("\" && numeroDoc==\"").append(numeroDoc).append("\"").toString());
			// Only exactly one match counts as an existing person; zero or several matches both
			// lead to a new Persona.
			if (resul != null && resul.size() == 1) {
				alumno = (Persona) resul.elementAt(0);
			} else {
				// si la persona no existe se crea con los datos de la tabla
				if (grabar.compareTo("true") == 0) {

					alumno = new Persona();
					alumno.setFechaCambioClave(Utils.hoySqlDate());
					alumno.setFechaIngreso(Utils.hoySqlDate());
					// Nombre is fully lowercased, while apellido keeps its first character and
					// lowercases the rest, so "GARCIA" becomes "Garcia".
					alumno.setNombre(nombre.toLowerCase());
					alumno.setApellido(new StringBuffer().append(apellido.charAt(0)).append(apellido.substring(1).toLowerCase()).toString());
					alumno.setNumeroDoc(numeroDoc);
					alumno.setCalle(direccion);
					alumno.setLogin(login);
					alumno.setEmail(mail);
					// A birth date that Date.valueOf cannot parse, which expects yyyy-mm-dd, is
					// ignored and left unset, so one bad date does not drop the person.
					try {
						alumno.setFechaNacimiento(new Timestamp(Date.valueOf(fechaNacimiento).getTime()));
					} catch (Exception e) {
					}
					alumno.setSexo(sexo);

					// The key from the source row is stored only through Util.encrypt, and the
					// report prints "****" in its place.
					alumno.setPassword(Util.encrypt(clave));
					alumno.setTipoDoc(tipoDoc);
					persistencia.hacerPersistente(alumno);
				}
				// creada becomes "S" for a new person and stays "N" for a reused one.
				creada = "S";
			}

			// agergar al alumno a la organizacion

			Organizacion carrera = (Organizacion) persistencia.getObjectoPorId("persistencia.dominio.Organizacion", idCarrera);
			// The campus may be null, and then only the enrollment in the organization itself is
			// made.
			AulaCompuesta campus = carrera.getAulaCompuesta();
			Long idCampus = null;
			if (campus != null) {
				idCampus = campus.getId();
			}

			Long idAlumno = null;
			if (alumno != null) {
				idAlumno = alumno.getId();
			}

			// agrego al alumno a los aula de campus y aula de economicas

			Vector resulParticipante = null;
			// Each lookup takes element 0 of its filtered result, so the campus type, the active
			// state and the student user type must already exist.
			TipoAula tipoAulaCampus = (TipoAula) persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.TipoAula", new StringBuffer("nombre==\"").append(TIPO_AULAS.CAMPUS).append("\"").toString()).elementAt(0);
			EstadoAula estadoAulaActivo = (EstadoAula) persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.EstadoAula", new StringBuffer("descripcion==\"").append(ESTADO_AULAS.ACTIVO).append("\"").toString()).elementAt(0);
			TipoUsuario tipoUsuarioAlumno = (TipoUsuario) persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.TipoUsuario", new StringBuffer("nombre==\"").append(TIPO_USUARIOS.ALUMNO).append("\"").toString()).elementAt(0);

			// agrego al alumno a el campus

			resulParticipante = campus == null ? null : persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Participante", new StringBuffer("persona.id==").append(idAlumno).append(" && aula.id==").append(campus.getId()).append("&& tipoUsuario.nombre==\"").append(TIPO_USUARIOS.ALUMNO).append("\"").toString());

			// The filter looks for an existing student Participante for this person in the campus
			// aula, so running the migration again adds no duplicate.
			if (campus != null && (resulParticipante == null || resulParticipante.size() == 0)) {

				Participante participanteAlumnoCampus = new Participante();
				participanteAlumnoCampus.setFechaAlta(Utils.hoySqlDate());
				participanteAlumnoCampus.setPersona(alumno);
				participanteAlumnoCampus.setTipoUsuario(tipoUsuarioAlumno);
				participanteAlumnoCampus.setAula(campus);
				persistencia.hacerPersistente(participanteAlumnoCampus);
			}

			// agrego al alumno a ciencias economicas
			resulParticipante = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Participante", new StringBuffer("persona.id==").append(idAlumno).append(" && aula.id==").append(carrera.getId()).append("&& tipoUsuario.nombre==\"").append(TIPO_USUARIOS.ALUMNO).append("\"").toString());

			// The same duplicate check runs against the organization, which here is used directly
			// as the aula.
			if (resulParticipante == null || resulParticipante.size() == 0) {

				Participante participanteAlumnoCienciaEconomicas = new Participante();
				participanteAlumnoCienciaEconomicas.setFechaAlta(Utils.hoySqlDate());
				participanteAlumnoCienciaEconomicas.setPersona(alumno);
				participanteAlumnoCienciaEconomicas.setTipoUsuario(tipoUsuarioAlumno);
				participanteAlumnoCienciaEconomicas.setAula(carrera);
				persistencia.hacerPersistente(participanteAlumnoCienciaEconomicas);
			}

			// Text fields go through escaparHtml before being placed in table cells.
			html = new StringBuffer().append(html).append("<tr><td>").append(escaparHtml(alumno.getApellido())).append("</td>").append("<td>").append(escaparHtml(alumno.getNombre())).append("</td>").append("<td>").append(escaparHtml(alumno.getLogin())).append("</td>").append("<td>").append("****").append("</td>").append("<td>").append(creada).append("</td></tr>\n").toString();

			return html;

		} catch (Exception e) {
			e.printStackTrace();
			return new StringBuffer().append("<tr><td>").append(escaparHtml(alumno.getApellido())).append("</td>").append("<td>").append(escaparHtml(alumno.getNombre())).append("</td>").append("<td>").append(escaparHtml(alumno.getLogin())).append("</td>").append("<td>").append("****").append("</td>").append("<td>").append("NO").append("</td></tr>").toString();
		}

	}

	/**
	 * Replaces the five HTML-significant characters with entities, so O'Brien & Co becomes
	 * O&#39;Brien &amp; Co. Other characters are copied unchanged, and null stays null.
	 */
	private static String escaparHtml(String texto) {
		if (texto == null) {
			return null;
		}
		StringBuffer sb = new StringBuffer(texto.length());
		for (int i = 0; i < texto.length(); i++) {
			char c = texto.charAt(i);
			switch (c) {
			case '&':
				sb.append("&amp;");
				break;
			case '<':
				sb.append("&lt;");
				break;
			case '>':
				sb.append("&gt;");
				break;
			case '"':
				sb.append("&quot;");
				break;
			case '\'':
				sb.append("&#39;");
				break;
			default:
				sb.append(c);
			}
		}
		return sb.toString();
	}

	/**
	 * Migrates every source row into the organization idCarrera and returns the report table. It
	 * returns a heading message when the organization does not exist. On an exception it returns
	 * whatever html had been built so far, after rolling back.
	 */
	public static String migracionPersonasEconomicasSiatViejo(Long idCarrera) {
		String html = "";
		ResultSet personaEconomicas;
		Statement consultaPersonaEconomicas;
		String sqlPersonas;
		try {

			// Conexion con la base de datos persistente

			persistencia = new Persistencia();
			// This one transaction covers all rows and is committed only after the loop ends.
			persistencia.crearTransaccion();

			// Inicializamos el driver

			try {

				// Loading the driver class makes it available to DriverManager. A failure is
				// ignored, and getConnection then decides whether a connection can be made.
				Driver driver = (Driver) Class.forName(Singleton.driver).newInstance();

			} catch (Exception e4) {

			}

			// Nos conectamos con la base de datos

			conexionSQL = DriverManager.getConnection(Singleton.url, Singleton.userName, Singleton.password);

			sqlPersonas = "select * from personaEconomicas ";

			ControlArchivos archivosDelAula = new ControlArchivos(persistencia);
			// Checked before any row is read, so nothing is created for an unknown organization.
			if (persistencia.getObjectoPorId("persistencia.dominio.Organizacion", idCarrera) == null) {
				return "<h1>La carrera no existe</h1>";
			}

			// Preparamos la consulta de personas

			consultaPersonaEconomicas = conexionSQL.createStatement();

			// Ejecutamos la Query en el servidor y obtenemos un cursor con la
			// personaEconomicas de la tabla consultada

			personaEconomicas = consultaPersonaEconomicas.executeQuery(sqlPersonas);

			// The header column order matches the cells that crearPersona writes for each person.
			html = new StringBuffer().append(html).append("   <table border=\"0\" cellspacing=\"0\" width=\"570\">\n").toString();

			html = new StringBuffer().append(html).append("    <tr>\n").toString();
			html = new StringBuffer().append(html).append("     <th>Apellido</th>\n").toString();
			html = new StringBuffer().append(html).append("     <th>Nombre</th>\n").toString();
			html = new StringBuffer().append(html).append("     <th>Login</th>\n").toString();
			html = new StringBuffer().append(html).append("     <th>Password </th>\n").toString();
			html = new StringBuffer().append(html).append("     <th>Creada</th>\n").toString();
			html = new StringBuffer().append(html).append("    </tr>\n").toString();

			// Each source row produces exactly one crearPersona call and one report row.
			while (personaEconomicas.next()) {
				String tipoDoc = personaEconomicas.getString("TipoDoc");
				String numeroDoc = personaEconomicas.getString("Doc");
				String nombre = personaEconomicas.getString("Nombre");
				String apellido = personaEconomicas.getString("Apellido");
				String direccion = personaEconomicas.getString("Direccion");
				String mail = personaEconomicas.getString("email");
				// The document number doubles as the login.
				String login = numeroDoc;
				String fechaNacimiento = personaEconomicas.getString("FechaNac");
				String sexo = personaEconomicas.getString("Sexo");
				String clave = personaEconomicas.getString("clave");
				html = new StringBuffer().append(html).append(crearPersona(tipoDoc, numeroDoc, nombre, apellido, direccion, mail, clave, fechaNacimiento, sexo, login, idCarrera)).toString();
			}

			html = new StringBuffer().append(html).append("</table>\n").toString();

			// Reached only when every row has been handled.
			persistencia.commit();

			return html;

		} catch (Exception ex) {

			// Si hay algun error queda grabado todo por la mitad y hay que
			// hacer un rollback de ambas bases

			ex.printStackTrace();

			// Rollback errors on the connection are only printed, so persistencia.rollback still
			// runs afterwards.
			try {
				if (conexionSQL != null) {
					conexionSQL.rollback();
				}
			} catch (SQLException e) {
				e.printStackTrace();
			}
			persistencia.rollback();
			return html;
		}
	}

}
