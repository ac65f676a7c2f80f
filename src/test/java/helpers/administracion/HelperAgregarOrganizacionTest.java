/*
 * Runs the add-organization flow end to end against the test database. It stores a small catalog:
 * a campus in preparation, a faculty classroom type, an organization type, a person acting as web
 * master, and a permission template whose single item grants write on a resource at organization
 * level. It then passes those ids as request parameters to HelperAgregarOrganizacion through a
 * PaginaPrueba and commits. Finally it reads the organization list in a new transaction to check
 * the new organization's type, its parent and the permission copied from the template.
 */
package helpers.administracion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Vector;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import comun.constantes.ESTADO_AULAS;
import comun.constantes.PARAMETROS_PAGINAS;
import comun.constantes.TEXTOS;
import comun.constantes.TIPO_AULAS;
import comun.constantes.TIPO_PERMISOS;
import helpers.PaginaPrueba;
import persistencia.BaseDatosPrueba;
import persistencia.Persistencia;
import persistencia.dominio.EstadoAula;
import persistencia.dominio.ItemPlantillaPermiso;
import persistencia.dominio.Organizacion;
import persistencia.dominio.Persona;
import persistencia.dominio.PlantillaPermiso;
import persistencia.dominio.Recurso;
import persistencia.dominio.TipoAula;
import persistencia.dominio.TipoOrganizacion;
import persistencia.dominio.TipoPermiso;
import persistencia.dominio.TipoUsuario;
import server.Singleton;
import server.administracion.ControlAdministracion;

public class HelperAgregarOrganizacionTest {

	@Rule
	public TemporaryFolder carpeta = new TemporaryFolder();

	/** Como ContenidoAgregarOrganizacion con Accion=Agregar, y luego el listado de organizaciones. */
	@Test
	public void laOrganizacionAgregadaSeListaConLosPermisosDeSuPlantilla() throws Exception {
		BaseDatosPrueba.iniciar();
		// Files the flow writes go to a temporary folder that JUnit removes after the test.
		Singleton.HOME_DIR_ARCHIVOS = carpeta.getRoot().getAbsolutePath() + "/";
		// The database is created once per JVM and shared by every test, so nanoTime keeps the
		// name unique and the lookup below finds only this organization.
		String nombre = "Facultad de Prueba " + System.nanoTime();

		Persistencia persistencia = new Persistencia();
		persistencia.crearTransaccion();
		EstadoAula enPreparacion = new EstadoAula();
		enPreparacion.setDescripcion(ESTADO_AULAS.EN_PREPARACION);
		Organizacion campus = new Organizacion();
		campus.setNombre(TIPO_AULAS.CAMPUS);
		campus.setEstadoAula(enPreparacion);
		TipoAula facultad = new TipoAula();
		facultad.setNombre(TIPO_AULAS.FACULTAD);
		TipoOrganizacion grado = new TipoOrganizacion();
		grado.setNombre("Grado");
		Persona webMaster = new Persona();
		webMaster.setApellido("Admin");
		TipoPermiso escritura = new TipoPermiso();
		escritura.setDescripcion(TIPO_PERMISOS.ESCRITURA);
		TipoUsuario tipoWebMaster = new TipoUsuario();
		Recurso noticias = new Recurso();
		PlantillaPermiso plantilla = new PlantillaPermiso();
		plantilla.setNombre("Plantilla de Organizacion");
		plantilla.setTipoPlantilla("organizacion");
		ItemPlantillaPermiso item = new ItemPlantillaPermiso();
		item.setNivel("organizacion");
		item.setRecurso(noticias);
		item.setTipoUsuario(tipoWebMaster);
		item.setTipoPermiso(escritura);
		item.setPlantillaPermiso(plantilla);
		// Only these five are stored explicitly. enPreparacion, escritura, tipoWebMaster, noticias
		// and plantilla are reached through their references and stored with them, which is why
		// plantilla.getId() and noticias.getId() can be used later.
		for (Object o : new Object[] { campus, facultad, grado, webMaster, item })
			persistencia.hacerPersistente(o);
		persistencia.commit();

		PaginaPrueba pagina = new PaginaPrueba(webMaster.getId(), campus.getId());
		pagina.parametros.put("nombreAula", nombre);
		pagina.parametros.put("tipoOrganizacion", grado.getId().toString());
		pagina.parametros.put("PlantillaPermiso", plantilla.getId().toString());
		pagina.parametros.put(PARAMETROS_PAGINAS.PLANTILLA_PERMISO_AULAS, "-");
		HelperAgregarOrganizacion helper = new HelperAgregarOrganizacion(pagina);
		assertEquals(TEXTOS.ACTUALIZACION_DE_DATOS_EXITOSA, helper.agregarOrganizacion());
		assertTrue(helper.commit());

		persistencia = new Persistencia();
		persistencia.crearTransaccion();
		Organizacion agregada = null;
		Vector organizaciones = new ControlAdministracion(persistencia).obtenerOrganizaciones();
		for (int i = 0; i < organizaciones.size(); i++)
			if (((Organizacion) organizaciones.elementAt(i)).getNombre().equals(nombre))
				agregada = (Organizacion) organizaciones.elementAt(i);
		// If no organization has the name, agregada stays null and this assertion fails with
		// NullPointerException instead of an assertion message.
		assertEquals(grado.getId(), agregada.getTipoOrganizacion().getId());
		assertEquals(campus.getId(), agregada.getAulaCompuesta().getId());
		// Exactly one PermisoAcceso must link the new organization to noticias, the resource of
		// the template's single item.
		assertEquals(1, persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.PermisoAcceso",
				"aula.id == " + agregada.getId() + " && recurso.id == " + noticias.getId()).size());
		persistencia.commit();
	}
}
