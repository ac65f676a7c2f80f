package helpers.foro;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import cliente.pagina.contenido.foro.ContenidoForo;
import comun.constantes.RECURSOS;
import comun.constantes.TIPO_AULAS;
import comun.constantes.TIPO_USUARIOS;
import helpers.PaginaPrueba;
import persistencia.BaseDatosPrueba;
import persistencia.Persistencia;
import persistencia.dominio.Aula;
import persistencia.dominio.Participante;
import persistencia.dominio.Persona;
import persistencia.dominio.Recurso;
import persistencia.dominio.TipoUsuario;
import server.Singleton;

public class HelperForoTest {

	@Rule
	public TemporaryFolder carpeta = new TemporaryFolder();

	/** Como ContenidoForoConfirmaOperacion y ContenidoOpinionForoConfirmaOperacion, y luego la página de opiniones. */
	@Test
	public void agregaUnForoYDosOpinionesQueSeVenEnElForo() throws Exception {
		BaseDatosPrueba.iniciar();
		Singleton.HOME_DIR_ARCHIVOS = carpeta.getRoot().getAbsolutePath() + "/";
		Persona docente = new Persona();
		docente.setNombre("Ana");
		docente.setApellido("Paz");
		Aula aula = new Aula();
		aula.setNombre("Quimica");
		Participante participante = new Participante();
		participante.setPersona(docente);
		participante.setAula(aula);
		TipoUsuario tipoUsuario = new TipoUsuario();
		tipoUsuario.setNombre(TIPO_USUARIOS.DOCENTE);
		participante.setTipoUsuario(tipoUsuario);
		Recurso recurso = new Recurso();
		recurso.setNombre(RECURSOS.FORO_OPINION);
		Persistencia persistencia = new Persistencia();
		persistencia.crearTransaccion();
		persistencia.hacerPersistente(participante);
		persistencia.hacerPersistente(recurso);
		persistencia.commit();

		PaginaPrueba pagina = new PaginaPrueba(docente.getId(), aula.getId());
		pagina.setVistaContenido(new ContenidoForo(pagina));
		HelperForo helper = new HelperForo(pagina);
		Long idForo = helper.agregarForo("Reacciones redox", TIPO_AULAS.CURSO);
		assertNotNull(idForo);
		helper.agregarMensajeForo(idForo, "<p>Consigna del foro</p>", null, carpeta.getRoot().getAbsolutePath(), true);
		assertTrue(helper.commit());

		for (String opinion : new String[] { "Primera opinion", "Segunda opinion" }) {
			helper = new HelperForo(pagina);
			assertNotNull(helper.agregarMensajeForo(idForo, "<p>" + opinion + "</p>", opinion, carpeta.getRoot().getAbsolutePath(), false));
			assertTrue(helper.commit());
		}

		helper = new HelperForo(pagina);
		String html = helper.generarHTMLForoOpiniones(idForo);
		helper.commit();
		assertTrue(html.contains("Consigna del foro"));
		assertTrue(html.contains("<p>Primera opinion</p>"));
		assertTrue(html.contains("<p>Segunda opinion</p>"));
	}
}
