/*
 * Builds a graph of domain objects, persists 23 of them in one transaction, and reloads each by
 * its own class name and id in a second Persistencia. Many of the referenced objects (persona,
 * aula, archivo, the inline Examen, Grupo, Foro and others) are not in the array. They are
 * attached only as references from listed objects, and several are shared by more than one listed
 * object. After the write commit, the read phase checks that each object comes back with the same
 * concrete class. It then checks two inverse sets that are filled only from the element side, and
 * one boolean reached through a reference. As in the sibling test, the database must be prepared
 * before any Persistencia is created.
 */
package persistencia.dominio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import java.sql.Timestamp;

import org.junit.Test;

import persistencia.BaseDatosPrueba;
import persistencia.Persistencia;

/**
 * Persiste un objeto de cada clase de dominio agregada (AccesoPagina ... VideoconferenciaCompartir)
 * con sus referencias, y lo vuelve a leer por id en otra transaccion sobre las tablas que el motor
 * creo desde package.jdo; los Set inversos se leen por la clave ajena del elemento.
 */
public class DominioExamenesMensajesYGruposTest {

	@Test
	public void cadaClaseSePersisteYSeLeePorId() throws Exception {
		// Must run before either Persistencia below is created.
		BaseDatosPrueba.iniciar();
		Timestamp ahora = new Timestamp(System.currentTimeMillis());

		// These six objects are shared by several of the listed objects and are not listed
		// themselves, so they are stored only as references.
		Persona persona = new Persona();
		Aula aula = new Aula();
		TipoUsuario tipoUsuario = new TipoUsuario();
		TipoPermiso tipoPermiso = new TipoPermiso();
		Recurso recurso = new Recurso();
		Archivo archivo = new Archivo();

		AccesoPagina accesoPagina = new AccesoPagina();
		accesoPagina.setPersona(persona);
		accesoPagina.setFechaHoraEntrada(ahora);
		accesoPagina.setHost("127.0.0.1");
		ConfiguracionNotificacion configuracionNotificacion = new ConfiguracionNotificacion();
		ConfiguracionPorAula configuracionPorAula = new ConfiguracionPorAula();
		// The ConfiguracionPersonal is created inline and can be reached only through
		// configuracionPorAula.
		configuracionPorAula.setConfiguracionPersonal(new ConfiguracionPersonal());
		configuracionPorAula.setAula(aula);
		configuracionPorAula.setConfiguracionNotificacion(configuracionNotificacion);
		ConfiguracionCalendario configuracionCalendario = new ConfiguracionCalendario();
		configuracionCalendario.setConfiguracionPorAula(configuracionPorAula);
		configuracionCalendario.setAula(aula);
		configuracionCalendario.setColor("D4D4D4");
		ConfiguracionGrupo configuracionGrupo = new ConfiguracionGrupo();
		configuracionGrupo.setAtributoGralCupo(new Integer(5));
		DescargaExamen descargaExamen = new DescargaExamen();
		descargaExamen.setExamen(new Examen());
		descargaExamen.setExamenFinalizado(new ExamenFinalizado());
		descargaExamen.setArchivo(archivo);
		descargaExamen.setFecha(ahora);
		Destinatario destinatario = new Destinatario();
		destinatario.setMensaje(new Mensaje());
		destinatario.setReceptor(persona);
		DocenteSolicitado docenteSolicitado = new DocenteSolicitado();
		docenteSolicitado.setDocenteRegistrado(persona);
		Encuesta encuesta = new Encuesta();
		encuesta.setDescripcion("Encuesta");
		EncuestaSiat encuestaSiat = new EncuestaSiat();
		EventoRepeticion eventoRepeticion = new EventoRepeticion();
		eventoRepeticion.setFechaInicio(ahora);
		// A Texto acts as the event. Only the Texto side points to eventoRepeticion, so the
		// repetition's set of events is filled from that reference when read back.
		Texto evento = new Texto();
		evento.setEventoRepeticion(eventoRepeticion);
		ForoGrupal foroGrupal = new ForoGrupal();
		foroGrupal.setForo(new Foro());
		foroGrupal.setGrupo(new Grupo());
		// The same evento is also referenced by foroGrupal, so two objects point to one Texto.
		foroGrupal.setEventoFinalizacion(evento);
		ItemAulaPermiso itemAulaPermiso = new ItemAulaPermiso();
		itemAulaPermiso.setAula(aula);
		itemAulaPermiso.setRecurso(recurso);
		itemAulaPermiso.setTipoPermiso(tipoPermiso);
		itemAulaPermiso.setTipoUsuario(tipoUsuario);
		itemAulaPermiso.setPersona(persona);
		ItemPlantillaPermiso itemPlantillaPermiso = new ItemPlantillaPermiso();
		itemPlantillaPermiso.setPlantillaPermiso(new PlantillaPermiso());
		itemPlantillaPermiso.setRecurso(recurso);
		itemPlantillaPermiso.setTipoPermiso(tipoPermiso);
		itemPlantillaPermiso.setTipoUsuario(tipoUsuario);
		MensajeIngreso mensajeIngreso = new MensajeIngreso();
		mensajeIngreso.setAutor(persona);
		mensajeIngreso.setAula(aula);
		PersonaMensajeIngreso personaMensajeIngreso = new PersonaMensajeIngreso();
		personaMensajeIngreso.setMensajeIngreso(mensajeIngreso);
		personaMensajeIngreso.setPersona(persona);
		MigrandoMaterial migrandoMaterial = new MigrandoMaterial();
		// Set to true so the value read back can be told apart from a default false.
		migrandoMaterial.setMaterialesEnlaces(true);
		RecursoSolicitado recursoSolicitado = new RecursoSolicitado();
		recursoSolicitado.setRecursoMigracion(migrandoMaterial);
		recursoSolicitado.setHerramientaSolicitada(new TipoRecurso());
		recursoSolicitado.setSolicitudAula(new SolicitudAula());
		ParticipanteExcluido participanteExcluido = new ParticipanteExcluido();
		// This Grupo is a new instance, separate from the one given to foroGrupal.
		participanteExcluido.setGrupo(new Grupo());
		participanteExcluido.setParticipante(new Participante());
		participanteExcluido.setTipoExclusion(new TipoExclusion());
		PersonaArchivoCompartida personaArchivoCompartida = new PersonaArchivoCompartida();
		personaArchivoCompartida.setArchivo(archivo);
		personaArchivoCompartida.setPersona(persona);
		// The owner is a second, distinct Persona, so the two Persona references in this object
		// differ.
		personaArchivoCompartida.setPersonaDueniaDelArchivo(new Persona());
		RespuestaExOrdenOpcion respuestaExOrdenOpcion = new RespuestaExOrdenOpcion();
		respuestaExOrdenOpcion.setFrase(new Frase(1, "opcion"));
		respuestaExOrdenOpcion.setRespuestaEx(new RespuestaEx());
		respuestaExOrdenOpcion.setOrden(1);
		TipoUsuarioEnNivel tipoUsuarioEnNivel = new TipoUsuarioEnNivel();
		tipoUsuarioEnNivel.setTipoAula(new TipoAula());
		tipoUsuarioEnNivel.setTipoUsuario(tipoUsuario);
		VideoconferenciaCompartir videoconferenciaCompartir = new VideoconferenciaCompartir();
		videoconferenciaCompartir.setVideoconferencia(new Videoconferencia());
		videoconferenciaCompartir.setMailPersona("invitado@example.org");

		// Contains 23 objects. evento, persona, aula and the other shared objects are not listed,
		// so the read loop does not look them up directly.
		ClaseDominio[] objetos = { accesoPagina, configuracionCalendario, configuracionGrupo,
				configuracionNotificacion, configuracionPorAula, descargaExamen, destinatario,
				docenteSolicitado, encuesta, encuestaSiat, eventoRepeticion, foroGrupal, itemAulaPermiso,
				itemPlantillaPermiso, mensajeIngreso, migrandoMaterial, participanteExcluido,
				personaArchivoCompartida, personaMensajeIngreso, recursoSolicitado, respuestaExOrdenOpcion,
				tipoUsuarioEnNivel, videoconferenciaCompartir };
		Persistencia persistencia = new Persistencia();
		persistencia.crearTransaccion();
		for (int i = 0; i < objetos.length; i++) {
			persistencia.hacerPersistente(objetos[i]);
		}
		persistencia.commit();

		Persistencia lectura = new Persistencia();
		lectura.crearTransaccion();
		for (int i = 0; i < objetos.length; i++) {
			// Unlike the sibling test, there is no lookup by a root class here, so each object is
			// found under its own class name.
			String clase = objetos[i].getClass().getName();
			Object leido = lectura.getObjectoPorId(clase, objetos[i].getId());
			assertNotNull(clase, leido);
			assertEquals(objetos[i].getClass(), leido.getClass());
		}
		EventoRepeticion repeticionLeida = (EventoRepeticion) lectura.getObjectoPorId(EventoRepeticion.class.getName(), eventoRepeticion.getId());
		// Only evento points to eventoRepeticion, so the first element of the set must be that
		// Texto. If the set came back empty, next() would throw NoSuchElementException instead of
		// failing the assertion.
		assertEquals(evento.getId(), ((Texto) repeticionLeida.getEventos().iterator().next()).getId());
		MensajeIngreso mensajeLeido = (MensajeIngreso) lectura.getObjectoPorId(MensajeIngreso.class.getName(), mensajeIngreso.getId());
		// Exactly one PersonaMensajeIngreso refers to mensajeIngreso, so the reloaded set must
		// have size 1.
		assertEquals(1, mensajeLeido.getPersonasMensajeIngreso().size());
		RecursoSolicitado recursoLeido = (RecursoSolicitado) lectura.getObjectoPorId(RecursoSolicitado.class.getName(), recursoSolicitado.getId());
		// The cast requires the reloaded reference to be a MigrandoMaterial, and the true flag set
		// before persisting must have survived the round trip.
		assertEquals(true, ((MigrandoMaterial) recursoLeido.getRecursoMigracion()).isMaterialesEnlaces());
		// Closes the read transaction.
		lectura.commit();
	}
}
