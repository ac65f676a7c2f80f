/*
 * Checks that accepting a new classroom request creates the classroom. It stores the rows the flow
 * needs: a "nueva" request state, a preparation classroom state, course and commission classroom
 * types, a responsible user type, a materials tool type, an organization and a teacher. It files a
 * request through ControlSolicitudAula and commits. It then selects that request as a page
 * parameter, runs HelperAdministradorSolicitudAula and commits. A new transaction checks the
 * request state, the resulting course, its commission, the teacher's enrolment and the copied
 * tool.
 */
package helpers.solicitudAula;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Hashtable;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import comun.constantes.ATRIBUTOS_SESSION;
import comun.constantes.ESTADO_AULAS;
import comun.constantes.ESTADO_SOLICITUDES_AULAS;
import comun.constantes.PARAMETROS_PAGINAS;
import comun.constantes.TIPO_AULAS;
import comun.constantes.TIPO_RECURSO;
import comun.constantes.TIPO_USUARIOS;
import helpers.PaginaPrueba;
import persistencia.BaseDatosPrueba;
import persistencia.Persistencia;
import persistencia.dominio.Curso;
import persistencia.dominio.EstadoAula;
import persistencia.dominio.EstadoSolicitudAula;
import persistencia.dominio.Organizacion;
import persistencia.dominio.Persona;
import persistencia.dominio.SolicitudAula;
import persistencia.dominio.TipoAula;
import persistencia.dominio.TipoRecurso;
import persistencia.dominio.TipoUsuario;
import server.Singleton;
import server.solicitudAula.ControlSolicitudAula;

public class HelperAdministradorSolicitudAulaTest {

	@Rule
	public TemporaryFolder carpeta = new TemporaryFolder();

	/** Una solicitud de aula nueva que el administrador acepta (ContenidoAdministradorSolicitudAula) crea su aula. */
	@Test
	public void aceptarUnaSolicitudNuevaCreaElAulaEnSuOrganizacion() throws Exception {
		BaseDatosPrueba.iniciar();
		Singleton.HOME_DIR_ARCHIVOS = carpeta.getRoot().getAbsolutePath() + "/";
		// The document number is unique per run because the database is shared by every test in
		// the JVM.
		String documento = String.valueOf(System.nanoTime());

		Persistencia persistencia = new Persistencia();
		persistencia.crearTransaccion();
		EstadoSolicitudAula nueva = new EstadoSolicitudAula();
		nueva.setDescripcion("nueva");
		EstadoAula enPreparacion = new EstadoAula();
		enPreparacion.setDescripcion(ESTADO_AULAS.EN_PREPARACION);
		TipoAula curso = new TipoAula();
		curso.setNombre(TIPO_AULAS.CURSO);
		TipoAula comision = new TipoAula();
		comision.setNombre(TIPO_AULAS.COMISION);
		TipoUsuario responsable = new TipoUsuario();
		responsable.setNombre(TIPO_USUARIOS.RESPONSABLE);
		TipoRecurso materiales = new TipoRecurso();
		materiales.setNombre(TIPO_RECURSO.MATERIALES);
		materiales.setSolicitudAulaNuevaClonada(true);
		Organizacion organizacion = new Organizacion();
		organizacion.setNombre("Ciencias");
		organizacion.setEstadoAula(enPreparacion);
		Persona docente = new Persona();
		docente.setApellido("Paz");
		docente.setNumeroDoc(documento);
		for (Object o : new Object[] { nueva, curso, comision, responsable, materiales, organizacion, docente })
			persistencia.hacerPersistente(o);
		Hashtable herramientas = new Hashtable();
		// Ids are read before the commit, so hacerPersistente has already assigned them. The tool
		// table maps the materials type id to "SI".
		herramientas.put(materiales.getId(), "SI");
		// The organization is passed as its id, "#" and its name; for example, an id of 42 gives
		// "42#Ciencias".
		Long idSolicitud = new ControlSolicitudAula(persistencia).crearSolicitud(docente,
				organizacion.getId() + "#Ciencias", "Quimica", "Q1", "1", "1", null, null, null, "1",
				"Paz", "Ana", "DNI", documento, "ana@example.org", null, null, null, null, null, null,
				herramientas, new Hashtable(), "nueva", null, "NO", "NO", "NO", "NO", "NO",
				"NO", "NO", "NO", "NO", "NO", "NO", "NO", "NO", null, null, null, null, null);
		persistencia.commit();

		PaginaPrueba pagina = new PaginaPrueba(docente.getId(), organizacion.getId());
		// Ticking the request's checkbox is simulated by putting its id under the new-requests
		// checkbox parameter.
		pagina.parametros.put(PARAMETROS_PAGINAS.CHECKBOX_SELEC_SOLICITUDES_NUEVAS, idSolicitud.toString());
		HelperAdministradorSolicitudAula helper = new HelperAdministradorSolicitudAula(pagina);
		assertTrue(helper.crearAulasSolicitudesNuevas().contains("Quimica"));
		assertTrue(helper.commit());

		persistencia = new Persistencia();
		persistencia.crearTransaccion();
		SolicitudAula solicitud = (SolicitudAula) persistencia.getObjectoPorId("persistencia.dominio.SolicitudAula", idSolicitud);
		assertEquals(ESTADO_SOLICITUDES_AULAS.ACEPTADO, solicitud.getEstadoSolicitud());
		Curso creado = solicitud.getCursoResultante();
		// The helper leaves the created course's id in the session, which is read here from the
		// in-memory session of PaginaPrueba.
		assertEquals(creado.getId(), pagina.getSession().getAttribute(ATRIBUTOS_SESSION.MAIL_AULA_ID_AULA));
		assertEquals(organizacion.getId(), creado.getAulaCompuesta().getId());
		// The course name starts with the subject name followed by its code in parentheses,
		// "Quimica (Q1)".
		assertTrue(creado.getNombre().startsWith("Quimica (Q1)"));
		assertEquals(1, persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Comision", "aulaCompuesta.id == " + creado.getId()).size());
		// The teacher who filed the request must be enrolled in the course with the responsible
		// user type.
		assertEquals(1, persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Participante",
				"aula.id == " + creado.getId() + " && persona.id == " + docente.getId() + " && tipoUsuario.id == " + responsable.getId()).size());
		// The materials tool, marked with setSolicitudAulaNuevaClonada(true) and chosen as "SI" in
		// the request, must end up attached to the course.
		assertEquals(1, persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.AulaHerramienta",
				"aula.id == " + creado.getId() + " && tipoRecurso.id == " + materiales.getId()).size());
		persistencia.commit();
	}
}
