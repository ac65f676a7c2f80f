/*
 * Persists one object of each listed domain class, plus the objects they point to, in a single
 * transaction, then reads each one back by id in a second, separate transaction. The in-memory
 * objects are shared between the two phases: after the first commit, the read loop uses their
 * getId() values to look them up. BaseDatosPrueba.iniciar() has to run before any Persistencia is
 * created, and the write commit has to finish before reading starts. The last checks follow a
 * forward reference and an inverse collection on the reloaded objects.
 */
package persistencia.dominio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import java.sql.Timestamp;

import org.junit.Test;

import persistencia.BaseDatosPrueba;
import persistencia.Persistencia;

/**
 * Persiste un objeto de cada clase de dominio agregada (Aula ... Favorito) con sus referencias,
 * y lo vuelve a leer por id en otra transaccion sobre las tablas que el motor creo desde
 * package.jdo.
 */
public class DominioAulasYMaterialesTest {

	@Test
	public void cadaClaseSePersisteYSeLeePorId() throws Exception {
		// Prepares the test database first, so both Persistencia instances below work against it.
		BaseDatosPrueba.iniciar();
		// A single timestamp is used for every date field, so all the objects carry the same time.
		Timestamp ahora = new Timestamp(System.currentTimeMillis());

		TipoOrganizacion tipoOrganizacion = new TipoOrganizacion();
		tipoOrganizacion.setNombre("Facultad");
		Material material = new Material();
		material.setNombre("Material");
		MaterialAdicional materialAdicional = new MaterialAdicional();
		// The curso object is referenced by aula, comision and horario, so all three must point to
		// the same stored row.
		AulaCompuesta curso = new AulaCompuesta();
		curso.setNombre("Curso");
		Aula aula = new Aula();
		aula.setNombre("Aula");
		aula.setFechaCreacion(ahora);
		aula.setAulaCompuesta(curso);
		aula.setTipoOrganizacion(tipoOrganizacion);
		aula.setMaterial(material);
		aula.setMaterialAdicional(materialAdicional);
		Comision comision = new Comision();
		comision.setAulaCompuesta(curso);
		Comunicacion comunicacion = new Comunicacion();
		Texto texto = new Texto();
		texto.setComunicacion(comunicacion);
		texto.setTitulo("Titulo");
		texto.setFecha(ahora);
		Archivo archivo = new Archivo();
		archivo.setCarpeta(material);
		archivo.setNombre("apunte.pdf");
		archivo.setTamanio(new Float(1.5f));
		TipoRecurso tipoRecurso = new TipoRecurso();
		Recurso recurso = new Recurso();
		recurso.setTipoRecurso(tipoRecurso);
		PermisoAcceso permisoAcceso = new PermisoAcceso();
		permisoAcceso.setAula(aula);
		permisoAcceso.setRecurso(recurso);
		ParticipanteComision participanteComision = new ParticipanteComision();
		participanteComision.setComision(comision);
		Pais pais = new Pais();
		Provincia provincia = new Provincia();
		provincia.setPais(pais);
		Ciudad ciudad = new Ciudad();
		ciudad.setProvincia(provincia);
		// Frase has no no-arg setup here, so it is built through its two-argument constructor.
		Frase frase = new Frase(1, "frase");
		frase.setAdjunto(archivo);
		Link link = new Link();
		Biblioteca biblioteca = new Biblioteca();
		biblioteca.setAula(aula);
		Autoexamen autoexamen = new Autoexamen();
		autoexamen.setIntentos(3);
		AutoexamenFinalizado autoexamenFinalizado = new AutoexamenFinalizado();
		autoexamenFinalizado.setEvaluacion(autoexamen);
		autoexamenFinalizado.setIntentosRestantes(2);
		CalificacionActividad calificacion = new CalificacionActividad();
		calificacion.setArchivoDevolucion(archivo);
		Horario horario = new Horario();
		horario.setAulaCompuesta(curso);
		Mail mail = new Mail();
		mail.setAsunto("Asunto");
		Favorito favorito = new Favorito();
		favorito.setAula(aula);

		// The array order is the persist order. Pais is not in the array and is set only on
		// provincia. MiMaterial is created inline with no references.
		ClaseDominio[] objetos = { tipoOrganizacion, material, materialAdicional, curso, aula,
				comision, comunicacion, texto, archivo, tipoRecurso, recurso, permisoAcceso,
				participanteComision, provincia, ciudad, frase, new MiMaterial(), link, biblioteca, autoexamen,
				autoexamenFinalizado, calificacion, horario, mail, favorito };
		Persistencia persistencia = new Persistencia();
		persistencia.crearTransaccion();
		for (int i = 0; i < objetos.length; i++) {
			persistencia.hacerPersistente(objetos[i]);
		}
		persistencia.commit();

		// A fresh Persistencia is used so that the reads come from the database and not from the
		// writing transaction.
		Persistencia lectura = new Persistencia();
		lectura.crearTransaccion();
		for (int i = 0; i < objetos.length; i++) {
			// Las subclases de Aula se buscan por la raiz, como lo hace la aplicacion.
			String clase = objetos[i] instanceof Aula ? Aula.class.getName() : objetos[i].getClass().getName();
			Object leido = lectura.getObjectoPorId(clase, objetos[i].getId());
			assertNotNull(clase, leido);
			// The object must come back as its own concrete class, even when it was looked up
			// under Aula's name.
			assertEquals(objetos[i].getClass(), leido.getClass());
		}
		Ciudad ciudadLeida = (Ciudad) lectura.getObjectoPorId(Ciudad.class.getName(), ciudad.getId());
		assertEquals(provincia.getId(), ciudadLeida.getProvincia().getId());
		Aula aulaLeida = (Aula) lectura.getObjectoPorId(Aula.class.getName(), aula.getId());
		assertEquals(curso.getId(), aulaLeida.getAulaCompuesta().getId());
		// Only permisoAcceso refers to aula, and it does so from its own side, so the reloaded
		// aula's collection must hold exactly that one element.
		assertEquals(1, aulaLeida.getPermisoAccesos().size());
		// Commits the read-only transaction to close it.
		lectura.commit();
	}
}
