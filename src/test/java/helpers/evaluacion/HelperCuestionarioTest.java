/*
 * Drives HelperCuestionario through a whole questionnaire cycle against the test database. A
 * teacher creates the header, adds one closed-answer question, links it and publishes; a student
 * then opens the questionnaire, sees the question and submits an answer. Each step uses a new
 * helper over the same PaginaPrueba and commits before the next one, as separate requests would.
 * The final transaction reads back the finished attempt and its single stored answer.
 */
package helpers.evaluacion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Vector;

import org.junit.Test;

import cliente.pagina.contenido.evaluacion.alumno.ContenidoRendirCuestionario;
import comun.constantes.PARAMETROS_PAGINAS;
import comun.constantes.TIPO_AULAS;
import comun.constantes.TIPO_PREGUNTA;
import helpers.PaginaPrueba;
import persistencia.BaseDatosPrueba;
import persistencia.Persistencia;
import persistencia.dominio.Aula;
import persistencia.dominio.CuestionarioFinalizado;
import persistencia.dominio.Persona;
import persistencia.dominio.RespuestaEx;

public class HelperCuestionarioTest {

	/** El docente crea y publica un cuestionario con una pregunta; un alumno lo responde. */
	@Test
	public void creaUnCuestionarioConUnaPreguntaYGuardaLaRespuestaDelAlumno() throws Exception {
		BaseDatosPrueba.iniciar();
		Persona docente = new Persona();
		docente.setNombre("Ana");
		Persona alumno = new Persona();
		alumno.setNombre("Luis");
		Aula aula = new Aula();
		aula.setNombre("Fisica");
		Persistencia persistencia = new Persistencia();
		persistencia.crearTransaccion();
		persistencia.hacerPersistente(docente);
		persistencia.hacerPersistente(alumno);
		persistencia.hacerPersistente(aula);
		persistencia.commit();

		PaginaPrueba paginaDocente = new PaginaPrueba(docente.getId(), aula.getId());
		// Both pages get a ContenidoRendirCuestionario content view before any helper is built on
		// them.
		paginaDocente.setVistaContenido(new ContenidoRendirCuestionario(paginaDocente));
		paginaDocente.parametros.put(PARAMETROS_PAGINAS.NOMBRE_CUESTIONARIO, "Opinion del curso");
		paginaDocente.parametros.put("TipoAula", TIPO_AULAS.CURSO);
		paginaDocente.parametros.put(PARAMETROS_PAGINAS.DETALLES_EV, "");
		// The end date is one day ahead (86400000 ms = 24 h) in dd/MM/yyyy HH:mm form, so the
		// deadline has not passed when the student answers below.
		paginaDocente.parametros.put(PARAMETROS_PAGINAS.EVALUACION_FECHA_FIN,
				new SimpleDateFormat("dd/MM/yyyy HH:mm").format(new Date(System.currentTimeMillis() + 86400000L)));
		HelperCuestionario helper = new HelperCuestionario(paginaDocente);
		// The returned id of the new questionnaire keys every later step.
		Long idCuest = helper.agregarModificarCabeceraCuest(false);
		assertNotNull(idCuest);
		assertTrue(helper.commit());

		// The parameter map is reused: the header values stay in place and the question values are
		// added alongside them.
		paginaDocente.parametros.put(PARAMETROS_PAGINAS.TIPO_PREGUNTA, TIPO_PREGUNTA.RESPUESTA_CERRADA);
		paginaDocente.parametros.put(PARAMETROS_PAGINAS.TIPO_EVALUACION, "Cuestionario");
		paginaDocente.parametros.put(PARAMETROS_PAGINAS.PREGUNTA, "Que mejorarias?");
		paginaDocente.parametros.put(PARAMETROS_PAGINAS.RESPUESTA, "unaOracion");
		helper = new HelperCuestionario(paginaDocente);
		Long idPreg = helper.agregarModificarPregunta(TIPO_PREGUNTA.RESPUESTA_CERRADA, idCuest, true, false);
		helper.agregarModificarPreguntasAEvaluacion(idCuest, "Cuestionario", idPreg, TIPO_PREGUNTA.RESPUESTA_CERRADA);
		helper.publicarCuestionarioAlFinalizar(idCuest);
		assertTrue(helper.commit());

		// Como ContenidoRendirCuestionario: se muestra el cuestionario y luego se envía.
		PaginaPrueba paginaAlumno = new PaginaPrueba(alumno.getId(), aula.getId());
		paginaAlumno.setVistaContenido(new ContenidoRendirCuestionario(paginaAlumno));
		helper = new HelperCuestionario(paginaAlumno);
		// crearCuestFin creates the student's attempt record, and its id is used to show, save and
		// read back the answers.
		Long idExFin = helper.crearCuestFin(idCuest, null);
		assertTrue(helper.obtenerPermisoRealizarCuestionario(idCuest));
		assertTrue(helper.getHTMLMostrarCuest(idCuest, idExFin, true).contains("Que mejorarias?"));
		assertTrue(helper.commit());

		// The answer is sent with spaces around it, and the final check expects it stored trimmed
		// as "Mas practicas".
		paginaAlumno.parametros.put(PARAMETROS_PAGINAS.RTA_RC + "1", " Mas practicas ");
		helper = new HelperCuestionario(paginaAlumno);
		helper.guardandoRespCuest(idCuest, idExFin);
		assertTrue(helper.commit());

		Persistencia lectura = new Persistencia();
		lectura.crearTransaccion();
		CuestionarioFinalizado cuestFin = (CuestionarioFinalizado) lectura.getObjectoPorId(CuestionarioFinalizado.class.getName(), idExFin);
		// Saving the answers moves the attempt to the Finalizado state.
		assertEquals("Finalizado", cuestFin.getEstadoEx());
		Vector respuestas = lectura.getObjectosPorClaseYFiltro(RespuestaEx.class.getName(), "evaluacionFinalizadaConRespuestas.id == " + idExFin);
		assertEquals(1, respuestas.size());
		assertEquals("Mas practicas", ((RespuestaEx) respuestas.elementAt(0)).getRespuesta());
		lectura.commit();
	}
}
