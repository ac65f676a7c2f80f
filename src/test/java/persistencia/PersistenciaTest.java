/*
 * Exercises Persistencia on the shared test database whose tables the persistence engine creates.
 * One test stores an object graph by reachability and reads it back by id, by parameterized
 * filter, by SQL with placeholders and through raw JDBC; it also checks that a rollback undoes a
 * delete while a commit keeps it. The other tests check that subclass references, set elements and
 * long texts come back as stored, and that dates copy between objects across transactions. Each
 * step opens its own Persistencia transaction and ends it with commit or rollback before the next.
 */
package persistencia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.util.HashSet;
import java.util.Vector;

import org.junit.BeforeClass;
import org.junit.Test;

import comun.constantes.TIPO_USUARIOS;
import persistencia.dominio.Ciudad;
import persistencia.dominio.Comision;
import persistencia.dominio.Curso;
import persistencia.dominio.Grupo;
import persistencia.dominio.Pais;
import persistencia.dominio.Participante;
import persistencia.dominio.Persona;
import persistencia.dominio.Provincia;
import persistencia.dominio.Texto;
import persistencia.dominio.TipoUsuario;
import persistencia.queries.CantidadAccesos;
import server.Singleton;
import server.grupo.configuracion.ControlAsignaIntegrantes;

/**
 * Persistencia sobre una base nueva cuyas tablas crea el motor a partir de package.jdo.
 */
public class PersistenciaTest {

	@BeforeClass
	public static void iniciarBase() {
		// Runs once before the tests; iniciar itself returns at once after its first call in the
		// JVM.
		BaseDatosPrueba.iniciar();
	}

	private static Ciudad ciudad(String nombre, Provincia provincia) {
		Ciudad ciudad = new Ciudad();
		ciudad.setNombre(nombre);
		ciudad.setProvincia(provincia);
		return ciudad;
	}

	@Test
	public void guardaConsultaYBorraPorPersistencia() throws Exception {
		Persistencia persistencia = new Persistencia();
		persistencia.crearTransaccion();
		Pais pais = new Pais();
		pais.setNombre("Argentina");
		Provincia provincia = new Provincia();
		provincia.setNombre("Santa Fe");
		provincia.setPais(pais);
		Ciudad rafaela = ciudad("Rafaela", provincia);
		Ciudad esperanza = ciudad("Esperanza", provincia);
		Persona persona = new Persona();
		persona.setApellido("Perez");
		persona.setCiudad(rafaela);
		TipoUsuario alumno = new TipoUsuario();
		alumno.setNombre(TIPO_USUARIOS.ALUMNO);
		Comision comision = new Comision();
		comision.setNombre("Comision A");
		Participante participante = new Participante();
		participante.setPersona(persona);
		participante.setAula(comision);
		participante.setTipoUsuario(alumno);
		// Storing participante also stores persona, rafaela, provincia, pais, alumno and comision
		// through its references. Nothing references esperanza, so it is stored on its own.
		persistencia.hacerPersistente(participante);
		persistencia.hacerPersistente(esperanza);

		// La variable de sesion queda en la conexion de la transaccion.
		persistencia.setIdPersona(persona.getId());
		// @id_persona is a MySQL user variable local to one connection, so it has to be read
		// through the transaction's own conexionSQL.
		ResultSet rs = persistencia.conexionSQL.createStatement().executeQuery("select @id_persona");
		rs.next();
		assertEquals(persona.getId().longValue(), rs.getLong(1));
		persistencia.commit();

		persistencia = new Persistencia();
		persistencia.crearTransaccion();
		// Fetching by the superclass name Aula still returns a Comision.
		assertTrue(persistencia.getObjectoPorId("persistencia.dominio.Aula", comision.getId()) instanceof Comision);

		// Filters by a declared String parameter set to "Santa Fe" and sorts by name descending,
		// so Rafaela comes before Esperanza.
		Vector ciudades = persistencia.getObjectosPorClase("persistencia.dominio.Ciudad", "nombre descending",
				"provincia.nombre == nombreProvincia", "", "String nombreProvincia", "Santa Fe", null, null);
		assertEquals(2, ciudades.size());
		assertEquals("Rafaela", ((Ciudad) ciudades.get(0)).getNombre());
		assertEquals("Esperanza", ((Ciudad) ciudades.get(1)).getNombre());

		Vector cantidad = persistencia.getObjectosPorSQLOpen("SELECT count(*) {this.cantidad} FROM {Ciudad}",
				CantidadAccesos.class, "import persistencia.dominio.Ciudad", null, null, null, null);
		// count(*) covers every Ciudad in the database; it is 2 because this class stores only
		// these two cities.
		assertEquals(2, ((CantidadAccesos) cantidad.get(0)).getCantidad().intValue());
		// Each getObjectosPorSQLOpen is paired with this close once its results have been read.
		persistencia.getObjectosPorSQLClose();

		// El SQL del codigo: CIUDAD, PROVINCIA, PERSONA, PARTICIPANTE, TIPO_USUARIO y AULA.
		Connection conexion = DriverManager.getConnection(Singleton.url, Singleton.userName, Singleton.password);
		// A separate JDBC connection can see these rows because they were committed in the earlier
		// transaction.
		Vector alumnos = new ControlAsignaIntegrantes(persistencia, conexion)
				.getAlumnosDisponiblesParaAutocompletarLosGruposSQL(comision.getId(), true, false, null);
		conexion.close();
		assertEquals(1, alumnos.size());
		assertEquals(participante.getId(), ((Participante) alumnos.get(0)).getId());

		// Esperanza is looked up again in the current transaction before it is deleted. The
		// rollback then undoes the delete, as the next transaction checks.
		persistencia.deletePersistente(persistencia.getObjectoPorId("persistencia.dominio.Ciudad", esperanza.getId()));
		persistencia.rollback();

		persistencia = new Persistencia();
		persistencia.crearTransaccion();
		assertTrue(persistencia.existeObjetoPorId("persistencia.dominio.Ciudad", esperanza.getId()));
		// This time the delete is committed, so only rafaela remains.
		persistencia.deletePersistente(persistencia.getObjectoPorId("persistencia.dominio.Ciudad", esperanza.getId()));
		persistencia.commit();

		persistencia = new Persistencia();
		persistencia.crearTransaccion();
		assertTrue(persistencia.existeObjetoPorId("persistencia.dominio.Ciudad", rafaela.getId()));
		assertFalse(persistencia.existeObjetoPorId("persistencia.dominio.Ciudad", esperanza.getId()));
		persistencia.rollback();
	}

	@Test
	public void leeSubclasesConjuntosYTextosLargosComoLosGuardo() throws Exception {
		Persistencia persistencia = new Persistencia();
		persistencia.crearTransaccion();
		Curso curso = new Curso();
		Grupo grupo = new Grupo();
		// Curso is never stored directly; it is reached through grupo and participante.
		grupo.setAulaCompuesta(curso);
		Participante participante = new Participante();
		participante.setAula(curso);
		Texto texto = new Texto();
		texto.setContenido("<p>" + "x".repeat(1000) + "</p>");
		persistencia.hacerPersistente(grupo);
		persistencia.hacerPersistente(participante);
		persistencia.hacerPersistente(texto);
		persistencia.commit();

		persistencia = new Persistencia();
		persistencia.crearTransaccion();
		Participante leido = (Participante) persistencia.getObjectoPorId("persistencia.dominio.Participante", participante.getId());
		// Una referencia declarada Aula y los elementos de un Set vuelven con la subclase guardada.
		HashSet aulas = (HashSet) ((Curso) leido.getAula()).getAulas();
		// Checks the runtime class of the set's element, so a plain Aula in its place would fail.
		assertTrue(aulas.iterator().next() instanceof Grupo);
		// The content is 1007 characters, 1000 x's inside <p> and </p>, and it must read back
		// unchanged.
		assertEquals(texto.getContenido(),
				((Texto) persistencia.getObjectoPorId("persistencia.dominio.Texto", texto.getId())).getContenido());
		persistencia.rollback();
	}

	@Test
	public void copiaFechasEntreObjetosYFiltraConFalse() throws Exception {
		Persistencia persistencia = new Persistencia();
		persistencia.crearTransaccion();
		Curso origen = new Curso();
		origen.setFechaInicio(java.sql.Date.valueOf("2020-03-01"));
		origen.setFechaCreacion(java.sql.Timestamp.valueOf("2020-03-01 10:00:00"));
		Curso destino = new Curso();
		persistencia.hacerPersistente(origen);
		persistencia.hacerPersistente(destino);
		Long idDestino = destino.getId();
		persistencia.commit();

		// Una fecha leida de un objeto guardado se copia a otro, como hace ControlEvaluacion al publicar.
		persistencia = new Persistencia();
		persistencia.crearTransaccion();
		origen = (Curso) persistencia.getObjectoPorId("persistencia.dominio.Curso", origen.getId());
		destino = (Curso) persistencia.getObjectoPorId("persistencia.dominio.Curso", idDestino);
		destino.setFechaInicio(origen.getFechaInicio());
		destino.setFechaCreacion(origen.getFechaCreacion());
		persistencia.commit();

		persistencia = new Persistencia();
		persistencia.crearTransaccion();
		destino = (Curso) persistencia.getObjectoPorId("persistencia.dominio.Curso", idDestino);
		// Both dates come back equal after being copied in one transaction and read in another.
		assertEquals(java.sql.Date.valueOf("2020-03-01"), destino.getFechaInicio());
		assertEquals(java.sql.Timestamp.valueOf("2020-03-01 10:00:00"), destino.getFechaCreacion());
		// Un false literal en el filtro no deja pasar ninguna fila.
		assertEquals(0, persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Curso", "false & anioPlanEstudio == 0").size());
		persistencia.rollback();
	}
}
