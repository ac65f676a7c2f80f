/*
 * Drives one campus over HTTP as two sessions, the admin teacher and one student, and checks each
 * step in the returned pages and by querying the database. Setup loads the base, starts the
 * server, adds the student and leaves both sessions inside the commission, so every step can
 * request commission pages by relative name. Steps run in name order and build on each other: TP1
 * is created, delivered and graded, then the exam Parcial1 is set up, answered and downloaded,
 * then messaging and more activities follow. Static helpers build activity forms and upload maps,
 * read hidden form fields, and run single-value queries on a fresh connection each time.
 */
package server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.sql.Connection;
import java.sql.ResultSet;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/**
 * Actividades (crear, entregar, calificar, libreta de calificaciones),
 * evaluaciones, contactos y mensajeria, por HTTP como el docente (admin) y un alumno de la comision.
 * Los pasos siguen el orden de los nombres: cada uno usa lo que dejo el anterior.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class ActividadesEvaluacionesYMensajesTest {

	/**
	 * Prefix for commission pages; page names are appended right after "comision_", so that
	 * trailing part must stay.
	 */
	private static final String COMISION = "siat/carrera/materia/comision/comision_";
	/**
	 * The admin session; it also starts and stops the server and hands out the database
	 * connections the queries use.
	 */
	private static CampusPrueba campus;
	/**
	 * The student session, a second CampusPrueba taken from the admin one and used for every
	 * request made as the student.
	 */
	private static CampusPrueba alumno;

	@BeforeClass
	public static void iniciar() throws Exception {
		// Order matters: the base is loaded and the server started before any request, and the
		// student is created before logging in as 30111333.
		campus = new CampusPrueba("siat_actividades_evaluaciones_mensajes");
		campus.cargarBase();
		campus.iniciarServidor();
		// The student is created by running AltaAlumnoPrueba with login 30111333 and the ids of
		// the initial aula, its commission and the admin person; any return other than 0 fails the
		// whole class before a single step runs.
		assertEquals(0, campus.correrClase("server.AltaAlumnoPrueba", "30111333", uno("select ID from AULA where NOMBRE like 'Aula Inicial%'"),
				uno("select ID from AULA where NOMBRE like 'Comision Inicial%'"), uno("select ID from PERSONA where LOGIN='admin'")));
		campus.ingresar("admin", "adminSiat");
		campus.entrarAComision();
		alumno = campus.otroNavegador();
		// el alumno no tiene la pagina de la organizacion: el inicio del campus lo lleva a su aula
		String materia = "siat/" + CampusPrueba.enlace(alumno.ingresar("30111333", "11333"), "carrera/materia/index.jsp");
		// Two hops: from the student's landing page follow the link to the materia index, then
		// from that page the link to the commission index, so COMISION pages resolve for the
		// student.
		alumno.get("siat/carrera/materia/" + CampusPrueba.enlace(alumno.get(materia), "comision/index.jsp"));
	}

	@AfterClass
	public static void detener() {
		// Runs once after all steps.
		campus.detener();
	}

	@Test
	public void paso01_docenteCreaActividadConAdjunto() throws Exception {
		// TP1 opens in 2020 and closes in 2099, so it is open while the steps run.
		Map<String, String> campos = camposDeActividad("TP1", "01/01/2020 00:00", "<p>Consigna</p>");
		campus.postMultipart(COMISION + "gestion_actividades.jsp", campos, archivo("consigna.txt", "leer el capitulo 1"));
		// Exactly one attachment row must join TP1, and the activity must be meant for the
		// commission.
		assertEquals("1", uno("select count(*) from ACTIVIDAD a join ACTIVIDAD_ARCHIVOS_ADJUNTOS x on x.ACTIVIDAD_ID=a.ACTIVIDAD_ID"
				+ " where a.DESCRIPCION='TP1' and a.PARA_QUIEN='Comisi\u00f3n'"));
	}

	@Test
	public void paso02_alumnoEntregaActividad() throws Exception {
		// uno takes the first row, so this relies on TP1 being the only activity with that
		// description.
		String idActividad = uno("select ID from ACTIVIDAD where DESCRIPCION='TP1'");
		// The student's activity list must offer TP1's id before anything is delivered.
		assertTrue(alumno.get(COMISION + "actividades.jsp").contains("value=\"" + idActividad + "\""));
		Map<String, String> campos = new HashMap<String, String>();
		// Both fields carry the plain activity id for an individual delivery; the group delivery
		// in paso12b sends "activity-group" in both.
		campos.put("idActividad_Entregar", idActividad);
		campos.put("idActividad", idActividad);
		campos.put("Accion", "envioActividad");
		String pagina = alumno.postMultipart(COMISION + "actividades.jsp", campos, archivo("entrega.txt", "mi entrega"));
		assertTrue(pagina, pagina.contains("La actividad se ha enviado exitosamente"));
		// The delivery is proven by a NOTA row of the student with a file attached.
		assertEquals("1", uno("select count(*) from NOTA n join PERSONA p on p.PERSONA_ID=n.PERSONA_ID where p.LOGIN='30111333' and n.ARCHIVO_ID is not null"));
	}

	@Test
	public void paso03_docenteCalificaEntrega() throws Exception {
		assertTrue(campus.get(COMISION + "actividades.jsp").contains("Ver Entrega"));
		// No activity filter: at this point the student has only the TP1 note, so the first row is
		// that one; paso12 and paso12b add more notes later.
		String idNota = uno("select n.ID from NOTA n join PERSONA p on p.PERSONA_ID=n.PERSONA_ID where p.LOGIN='30111333'");
		// antes de calificar, la ventana de la devolucion ya ofrece adjuntarla
		assertTrue(campus.get(COMISION + "ajax_ventanas_modales.jsp?actualizarModalDe=ActividadesDevolucion&Accion=editar&desde=RecibirYEvaluarIndividual&idNota="
				+ idNota).contains("adjuntar_devolucion_popup.jsp"));
		// Id of the value named "9" in the "De 1 a 10" scale, the scale every activity here is
		// created with.
		String nueve = uno("select v.ID from VALOR_CALIFICACION v join TIPO_CALIFICACION t on t.TIPO_CALIFICACION_ID=v.TIPO_CALIFICACION_ID"
				+ " where t.NOMBRE='De 1 a 10' and v.NOMBRE='9'");
		// The grade is saved by a plain GET carrying the note, activity and value ids.
		campus.get(COMISION + "actividad_actualizar_calificacion.jsp?idGuardandoCalificacionActividad=RecibirYEvaluar&trabajosRecibirYEvaluar="
				+ "Actividades+alumnos&Accion=actualizarNota&Recibidos=true&tipoCalifGuardar=Calificacion&idNota=" + idNota + "&idActividad="
				+ uno("select ID from ACTIVIDAD where DESCRIPCION='TP1'") + "&idValorNota=" + nueve);
		// Read back through the note's individual grade: NOTA to CALIFICACION_ACTIVIDAD to the
		// value's name.
		assertEquals("9", uno("select v.NOMBRE from NOTA n join CALIFICACION_ACTIVIDAD c on c.CALIFICACION_ACTIVIDAD_ID=n.CALIFICACION_INDIVIDUAL_ID"
				+ " join VALOR_CALIFICACION v on v.VALOR_CALIFICACION_ID=c.VALOR_CALIFICACION_ID where n.ID=" + idNota));
	}

	@Test
	public void paso04_libretaDeCalificaciones() throws Exception {
		// Both the student's gradebook and the tutor's grid must show state and value together as
		// "Calificado / 9".
		assertTrue(alumno.get(COMISION + "calificaciones_vista_alumno.jsp").contains("Calificado / 9"));
		String grilla = campus.get(COMISION + "calificaciones_vista_tutor.jsp");
		assertTrue(grilla.contains("PRUEBA30111333") && grilla.contains("Calificado / 9"));
	}

	@Test
	public void paso05_docenteCreaExamenConPregunta() throws Exception {
		Map<String, String> campos = new HashMap<String, String>();
		// Exam header: open from 2020 to 2099, two hours long with a five-minute warning, pass
		// mark 6.0, questions shown in sequence and not at random, for all students.
		campos.put("TipoAula", "Comisi\u00f3n");
		campos.put("nombreExamen", "Parcial1");
		campos.put("publicacionAutomatica", "automatica");
		campos.put("fechaInicioEval", "01/01/2020 00:00");
		campos.put("fechaFinEval", "31/12/2099 23:59");
		campos.put("HoraDuracion", "02:00");
		campos.put("HoraAdvertencia", "00:05:00");
		campos.put("NotaAprobar", "6.0");
		campos.put("VerNotasDesde", "01/01/2020 00:00");
		campos.put("mostrarPreguntas", "secuencial");
		campos.put("pregsAleatorias", "NoPregAleat");
		campos.put("cantidadPregsObligatorias", "0");
		campos.put("AlcanceExamen", "Todos");
		campos.put("DetallesEv", "Primer parcial");
		campos.put("AccionEx", "agregarCabExamen");
		// No files go with the header, so an empty map is passed.
		campus.postMultipart(COMISION + "crear_examen.jsp", campos, new HashMap<String, String[]>());
		// The new exam's id is found through its EXAMEN row, which must join the EVALUACION row.
		String idExamen = uno("select e.ID from EVALUACION e join EXAMEN x on x.EXAMEN_ID=e.EVALUACION_ID where e.NOMBRE='Parcial1'");
		// Cleared so no header field is sent along with the question.
		campos.clear();
		campos.put("idEvaluacion", idExamen);
		campos.put("pregunta", "La tierra es redonda");
		// A single true/false question worth 10 with verdadero as the right answer; paso07 expects
		// a final mark of 10 from answering it.
		campos.put("puntuacion", "10");
		campos.put("respuestaVF", "verdadero");
		campos.put("tipoPregunta", "verdaderoFalso");
		campos.put("tipoEvaluacion", "Examen");
		campos.put("AccionPreg", "AgregarPreguntaEv");
		// The question is posted with an attached file named mapa.txt whose content is "mapa".
		String pagina = campus.postMultipart(COMISION + "crear_examen.jsp", campos, archivo("mapa.txt", "mapa"));
		assertTrue(pagina.contains("Verdadero Falso"));
		String ver = campus.get(COMISION + "verexamen.jsp?idEvaluacion=" + idExamen + "&exAutoex=true&vistaEvaluacion=Docente");
		// Captures the attachment link without its leading "/siat2/", so it can be requested
		// relative like every other page; the file must come back as "mapa".
		Matcher adjunto = Pattern.compile("href=\"/siat2/(archivos/[^\"]*)\"").matcher(ver);
		assertTrue(ver, adjunto.find());
		assertEquals("mapa", campus.get(adjunto.group(1)).trim());
		// Exactly one question must be linked to the exam.
		assertEquals("1", uno("select count(*) from EVALUACION_PREGUNTAS x join EVALUACION e on e.EVALUACION_ID=x.EVALUACION_ID where e.ID=" + idExamen));
	}

	/** Editar los datos del examen pasandolo a algunos alumnos guarda ese alcance, y volverlo a todos tambien. */
	@Test
	public void paso05b_docenteCambiaElAlcanceDelExamen() throws Exception {
		// The edit form repeats the header fields; the same map is posted twice, changing only
		// AlcanceExamen.
		String idExamen = uno("select ID from EVALUACION where NOMBRE='Parcial1'");
		Map<String, String> campos = new HashMap<String, String>();
		campos.put("idEvaluacion", idExamen);
		campos.put("exAutoex", "true");
		campos.put("vistaEvaluacion", "DocenteEscritura");
		campos.put("idExamen", idExamen);
		campos.put("nombreExamen", "Parcial1");
		campos.put("fechaFinEval", "31/12/2099 23:59");
		campos.put("HoraDuracion", "02:00");
		campos.put("HoraAdvertencia", "00:05:00");
		campos.put("NotaAprobar", "6.0");
		campos.put("VerNotasDesde", "01/01/2020 00:00");
		campos.put("DetallesEv", "Primer parcial");
		campos.put("AlcanceExamen", "Algunos");
		// With "Algunos" the chosen students go in alumnosAlcance, here only the test student.
		campos.put("alumnosAlcance", uno("select ID from PERSONA where LOGIN='30111333'"));
		campos.put("AccionEx", "modificarCabExamen");
		campus.postMultipart(COMISION + "examenautoexamen.jsp", campos, new HashMap<String, String[]>());
		// Adding 0 turns ALCANCE_ALGUNOS into a number, so getString reads "1" or "0".
		assertEquals("1", uno("select ALCANCE_ALGUNOS+0 from EVALUACION where ID=" + idExamen));
		campos.put("AlcanceExamen", "Todos");
		campus.postMultipart(COMISION + "examenautoexamen.jsp", campos, new HashMap<String, String[]>());
		assertEquals("0", uno("select ALCANCE_ALGUNOS+0 from EVALUACION where ID=" + idExamen));
	}

	@Test
	public void paso06_cuestionarioConRespuestaCerrada() throws Exception {
		Map<String, String> campos = new HashMap<String, String>();
		campos.put("TipoAula", "Comisi\u00f3n");
		campos.put("nombreCuest", "Encuesta1");
		campos.put("publicacionAutomatica", "automatica");
		campos.put("fechaInicioEval", "01/01/2020 00:00");
		campos.put("fechaFinEval", "31/12/2099 23:59");
		campos.put("mostrarPreguntas", "secuencial");
		campos.put("DetallesEv", "Encuesta de prueba");
		campos.put("AccionCuest", "agregarCabCuestionario");
		// The questionnaire's id is taken from the hidden idEvaluacion field of the page returned,
		// not queried.
		String idCuest = valor(campus.postMultipart(COMISION + "crear_cuestionario.jsp", campos, new HashMap<String, String[]>()), "idEvaluacion");
		campos.clear();
		campos.put("idEvaluacion", idCuest);
		campos.put("tipoPregunta", "respuestaCerrada");
		campos.put("AccionPreg", "InsertarPreguntaEv");
		// sin respuesta correcta: el docente elige el largo de la respuesta del alumno
		String pregunta = campus.postMultipart(COMISION + "crear_cuestionario.jsp", campos, new HashMap<String, String[]>());
		assertTrue(pregunta.contains("<option value=\"unaPalabra\">"));
		// Cancelar vuelve al cuestionario
		assertTrue(pregunta.contains("&idCuest=" + idCuest + "&NoEditable=true"));
	}

	@Test
	public void paso07_alumnoRindeExamen() throws Exception {
		String idExamen = uno("select ID from EVALUACION where NOMBRE='Parcial1'");
		// The admin publishes Parcial1 by GET before the student opens it.
		campus.get(COMISION + "examenautoexamen.jsp?EfectuarPublicacion=true&finalizar=finalizarExamenes&idEvalPubl=" + idExamen);
		// The exam page carries the hidden idExFin, actual_IdRespuesta and actual_IdPregunta
		// values that the answer must send back.
		String examen = alumno.get(COMISION + "rendir_examen.jsp?idExamen=" + idExamen);
		// el alumno puede bajar una copia de sus respuestas
		assertTrue(examen.contains("generar_pdf.jsp?archivoImprimir=Examen_DescargaCopia&idExFin=" + valor(examen, "idExFin")));
		// Urlencoded body answering question 1 of 1 with verdadero in both the visible and hidden
		// fields, with guardarEx=SI to submit; ExamenEntregadoPor is sent empty.
		String respuesta = "idExamen=" + idExamen + "&idExFin=" + valor(examen, "idExFin") + "&actual_IdRespuesta=" + valor(examen, "actual_IdRespuesta")
				+ "&actual_IdPregunta=" + valor(examen, "actual_IdPregunta") + "&nroPregActual=1&pasoPregActual=1&cantRespVacias=0&unaResp=true"
				+ "&tipoPregActual=verdaderoFalso&actual_TipoPregunta=verdaderoFalso&oculto_rtaVF1=verdadero&rtaVF1=verdadero&guardarEx=SI&ExamenEntregadoPor=";
		String enviado = alumno.post(COMISION + "rendir_examen.jsp", respuesta);
		assertTrue(enviado.contains("Su examen ha sido enviado"));
		// sin la copia en PDF (la base no la habilita) no hay formulario de comentario ni su reloj
		assertTrue(!enviado.contains("timerResponderEnvio"));
		// Only one exam has been finished in this base, so the first NOTA_FINAL row is the
		// student's; the correct answer to the 10-point question gives 10.0, compared with zero
		// tolerance.
		assertEquals(10.0, Double.parseDouble(uno("select NOTA_FINAL from EXAMEN_FINALIZADO")), 0);
	}

	/** Un examen cuyo nombre lleva comillas se ve con ese nombre en las calificaciones del alumno, en la celda y en el titulo del enlace. */
	@Test
	public void paso07b_nombreDelExamenConComillasEnLasCalificaciones() throws Exception {
		Connection conexion = campus.conexion();
		try {
			// Gives the name double quotes; the page must escape them as &quot; in both the title
			// attribute and the link text.
			conexion.createStatement().executeUpdate("update EVALUACION set NOMBRE='Parcial \"1\"' where NOMBRE='Parcial1'");
			String calificaciones = alumno.get(COMISION + "calificaciones_vista_alumno.jsp");
			assertTrue(calificaciones, calificaciones.contains("title= \"Parcial &quot;1&quot;.") && calificaciones.contains(">Parcial &quot;1&quot;</a>"));
		} finally {
			// The name is restored even if the assertion fails, since later steps look the exam up
			// as 'Parcial1'.
			conexion.createStatement().executeUpdate("update EVALUACION set NOMBRE='Parcial1' where NOMBRE='Parcial \"1\"'");
			conexion.close();
		}
	}

	/** El alumno baja la copia de su examen y le deja un comentario, que queda con esa descarga. */
	@Test
	public void paso08_comentarioDeLaCopiaDelExamen() throws Exception {
		// The copy is requested for the only finished exam; its page must hold an
		// enviarComentario('...') call whose argument is a page path relative to the commission
		// folder.
		String copia = alumno.get(COMISION + "generar_pdf.jsp?archivoImprimir=Examen_DescargaCopia&idExFin="
				+ uno("select f.ID from EVALUACION_FINALIZADA f join EXAMEN_FINALIZADO x on x.EXAMEN_FINALIZADO_ID=f.EVALUACION_FINALIZADA_ID"));
		Matcher enviar = Pattern.compile("enviarComentario\\('([^']*)'\\)").matcher(copia);
		assertTrue(copia, enviar.find());
		// The comment goes as a urlencoded field; exactly one DESCARGA_EXAMEN row must then hold
		// it.
		alumno.post("siat/carrera/materia/comision/" + enviar.group(1), "comentarioDescargaExamen=Gracias");
		assertEquals("1", uno("select count(*) from DESCARGA_EXAMEN where COMENTARIO='Gracias'"));
	}

	@Test
	public void paso09_estadisticasYDescargaDeEntregas() throws Exception {
		String idExamen = uno("select ID from EVALUACION where NOMBRE='Parcial1'");
		// Before the exam expires, its statistics list the student.
		assertTrue(campus.get(COMISION + "estadisticas.jsp?idEvaluacion=" + idExamen).contains("PRUEBA30111333"));
		// vencido el examen, la lista ofrece descargar las entregas
		Connection conexion = campus.conexion();
		try {
			// Moves the exam's end into the past so it counts as expired; the connection is closed
			// even if the update fails.
			conexion.createStatement().executeUpdate("update EVALUACION set FECHA_HORA_FIN='2020-01-02 00:00:00' where ID=" + idExamen);
		} finally {
			conexion.close();
		}
		assertTrue(campus.get(COMISION + "estadisticas.jsp?idEvaluacion=" + idExamen).contains("Descargar entregas"));
		// Asks for every delivery of every student of the exam as a single download.
		String descarga = campus.get(COMISION + "ajax_metodo_generico.jsp?ajaxInvocadoPor=Evaluaciones&ajaxAccion=DescargarEntregas"
				+ "&todasDescargas=true&todosAlumnos=true&idExamenDescargarEntregas=" + idExamen);
		// The response names a zip under temporal/, and fetching it must answer HTTP 200.
		Matcher zip = Pattern.compile("temporal/[^\"]*\\.zip").matcher(descarga);
		assertTrue(descarga, zip.find());
		assertEquals(200, campus.pedir(zip.group()).statusCode());
	}

	@Test
	public void paso10_contactosDeLaComision() throws Exception {
		assertTrue(campus.get(COMISION + "contactos_formato_tabla.jsp").contains(">PRUEBA30111333</a>"));
		Map<String, String> correo = new HashMap<String, String>();
		correo.put("accionGmail", "Enviar_e-mail_a_contactos_seleccionados_docente");
		correo.put("toGmail", "alumno@example.org");
		correo.put("asuntoGmail", "Aviso");
		correo.put("mensajeGmail", "Hola");
		// aqui no hay servidor de correo: el envio llega hasta la cuenta SMTP y avisa que no salio
		String envio = campus.postMultipart(COMISION + "ajax_metodo_generico.jsp?ajaxInvocadoPor=Mail", correo, new HashMap<String, String[]>());
		assertTrue(envio, envio.contains("no fue enviado"));
	}

	@Test
	public void paso11_mensajeInternoLlegaAlAlumno() throws Exception {
		Map<String, String> campos = new HashMap<String, String>();
		campos.put("Accion", "Enviar");
		campos.put("destinatarios", uno("select ID from PERSONA where LOGIN='30111333'"));
		// The subject holds & and # so the reply page can be checked for the whole subject,
		// escaped.
		campos.put("TituloMensaje", "Bienvenida & horarios #1");
		campos.put("ContenidoMensaje", "Hola");
		// opcionMensajeria goes in the URL while the fields go as multipart.
		campus.postMultipart(COMISION + "mensajeria_interna.jsp?opcionMensajeria=Salida", campos, new HashMap<String, String[]>());
		String entrada = alumno.get(COMISION + "mensajeria_interna.jsp?opcionMensajeria=Entrada");
		assertTrue(entrada.contains("Bienvenida"));
		// Finds the link that opens a received message; the page writes & as &amp;, which is
		// undone before the request.
		Matcher mensaje = Pattern.compile("mensajeria_interna\\.jsp\\?[^\"']*opcionMensajeria=VerMensaje[^\"']*").matcher(entrada);
		assertTrue(entrada, mensaje.find());
		String leido = alumno.get(COMISION + mensaje.group().replace("&amp;", "&"));
		assertTrue(leido.contains("<b>Mensaje: </b>Hola"));
		// Responder trae el asunto entero
		Matcher responder = Pattern.compile("href=\"comision_([^\"]*opcionMensajeria=Redactar[^\"]*)\">Responder").matcher(leido);
		assertTrue(leido, responder.find());
		// The reply form must show "Re: " and the whole subject, with & escaped as &amp;.
		assertTrue(alumno.get(COMISION + responder.group(1).replace("&amp;", "&")).contains("Re: Bienvenida &amp; horarios #1"));
	}

	/** Una actividad que abre hoy y no se entrego da en el inicio de la comision del alumno las dos alertas: sin entregar y la de hoy. */
	@Test
	public void paso13_alumnoVeLasAlertasDeUnaActividadDeHoy() throws Exception {
		// The start is the current time in the form's dd/MM/yyyy HH:mm pattern, so TP2 opens
		// today; this step runs after paso12 and paso12b because steps are sorted by name.
		Map<String, String> campos = camposDeActividad("TP2", new java.text.SimpleDateFormat("dd/MM/yyyy HH:mm").format(new java.util.Date()), "<p>Consigna</p>");
		// TP2 is never delivered, which is what raises the undelivered alert.
		campus.postMultipart(COMISION + "gestion_actividades.jsp", campos, archivo("consigna2.txt", "leer el capitulo 2"));
		// The commission index is requested by its full path, not through COMISION.
		String comision = alumno.get("siat/carrera/materia/comision/index.jsp");
		assertTrue(comision, comision.contains("Tiene un trabajo sin entregar") && comision.contains("Hoy es la actividad: \"TP2\""));
	}

	/** La entrega de un archivo cuyo nombre no tiene extension se guarda con ese nombre. */
	@Test
	public void paso12_alumnoEntregaArchivoSinExtension() throws Exception {
		Map<String, String> campos = camposDeActividad("TP3", "01/01/2020 00:00", "<p>Informe</p>");
		// TP3 is created without an attachment.
		campus.postMultipart(COMISION + "gestion_actividades.jsp", campos, new HashMap<String, String[]>());
		String idActividad = uno("select ID from ACTIVIDAD where DESCRIPCION='TP3'");
		campos = new HashMap<String, String>();
		campos.put("idActividad_Entregar", idActividad);
		campos.put("idActividad", idActividad);
		campos.put("Accion", "envioActividad");
		// The uploaded file name "informe" has no dot.
		String pagina = alumno.postMultipart(COMISION + "actividades.jsp", campos, archivo("informe", "mi informe"));
		assertTrue(pagina, pagina.contains("La actividad se ha enviado exitosamente"));
		// Filtered by TP3, since the student already holds the TP1 note.
		assertEquals("1", uno("select count(*) from NOTA n join PERSONA p on p.PERSONA_ID=n.PERSONA_ID join ACTIVIDAD a on a.ACTIVIDAD_ID=n.ACTIVIDAD_ID"
				+ " where p.LOGIN='30111333' and a.DESCRIPCION='TP3' and n.ARCHIVO_ID is not null"));
	}

	/** Un grupo de la comision entrega un archivo sin extension, y el primer estado que el docente da al grupo pasa a sus integrantes. */
	@Test
	public void paso12b_actividadGrupalSinExtensionYEstadoDelGrupo() throws Exception {
		// comision is only the folder path, unlike COMISION, which also holds the page prefix.
		String comision = "siat/carrera/materia/comision/", tipoGrupo = uno("select ID from TIPO_RECURSO where NOMBRE='Grupo'");
		// The resources page is reached through its link on the administration page.
		String recursos = campus.get(comision + CampusPrueba.enlace(campus.get(COMISION + "administracion.jsp"), "comision_configuracion_permisos_aula.jsp"));
		// Posts the seleccionRecursos form of the resources page with the field of the Grupo
		// resource type, then confirms with Guardar.
		campus.post(comision + VideoconferenciasEstadisticasYGruposTest.accion(recursos, "seleccionRecursos"), VideoconferenciasEstadisticasYGruposTest
				.formulario(recursos, "seleccionRecursos", "TipoRec_" + tipoGrupo, "-", null) + "&confirmarRecursos=Guardar");
		// The permissions page of the initial aula is loaded, and its form posted with the
		// Escritura id for the fields matching perm_confRec_ of the Grupo type.
		String permisos = campus.get(COMISION + "configuracion_permisos_aula.jsp?vistaConf=Permisos&etapaConf=ConfPermisos&aulaConf="
				+ uno("select ID from AULA where NOMBRE like 'Aula Inicial%'") + "&tipoAulaConf=Comision&tituloConf=Aula");
		campus.post(comision + VideoconferenciasEstadisticasYGruposTest.accion(permisos, "seleccionRecursos"), VideoconferenciasEstadisticasYGruposTest
				.formulario(permisos, "seleccionRecursos", "-", "perm_confRec_" + tipoGrupo + "_.*", uno("select ID from TIPO_PERMISO where DESCRIPCION='Escritura'")));
		campus.get(COMISION + "grupo.jsp");
		// Creates one group named "Grupo Informe"; its id is then found by that name.
		campus.post(COMISION + "grupo_confirma_operacion.jsp?tipoFormulario=CreacionNombreYCupoRecursoGrupo&Accion=CreacionDeGrupos",
				"vectorNombresGrupos=Grupo+Informe&nombreBotones=Aceptar");
		String idGrupo = uno("select ID from AULA where NOMBRE='Grupo Informe'");
		// The student is added by participant id in the initial aula, not by person id.
		campus.get(COMISION + "grupo_confirma_operacion.jsp?Accion=Agregar%20Integrantes&idGrupoAsignaConfiguracion=" + idGrupo
				+ "&checkboxAgregarIntegrantesDelGrupo=" + uno("select p.ID from PARTICIPANTE p join PERSONA pe on pe.PERSONA_ID=p.PERSONA_ID"
						+ " join AULA a on a.AULA_ID=p.AULA_ID where pe.LOGIN='30111333' and a.NOMBRE like 'Aula Inicial%'"));
		// TP4 starts from the common fields, then is limited to the new group with a group
		// delivery.
		Map<String, String> campos = camposDeActividad("TP4", "01/01/2020 00:00", "<p>Informe grupal</p>");
		campos.put("TipoAula", "algunos grupos de este nivel comision");
		campos.put("checkboxGruposDeLaActividad", idGrupo);
		campos.put("quienEntregaActividad", "Grupal");
		campus.postMultipart(COMISION + "gestion_actividades.jsp", campos, new HashMap<String, String[]>());
		String idActividad = uno("select ID from ACTIVIDAD where DESCRIPCION='TP4'");
		campos = new HashMap<String, String>();
		// For a group activity the id sent is "activity-group", for example "12-34" for activity
		// 12 and group 34.
		campos.put("idActividad_Entregar", idActividad + "-" + idGrupo);
		campos.put("idActividad", idActividad + "-" + idGrupo);
		campos.put("Accion", "envioActividad");
		// Delivered from the student's session as the group's member, with a file without
		// extension.
		String pagina = alumno.postMultipart(COMISION + "actividades.jsp", campos, archivo("informe", "informe del grupo"));
		assertTrue(pagina, pagina.contains("La actividad se ha enviado exitosamente"));
		// Gives the group the Calificado state by GET, passing the activity as idExcluido.
		campus.get(COMISION + "actividad_actualizar_calificacion.jsp?idGuardandoCalificacionActividad=CargarNotasGrupales&Accion=actualizarNota"
				+ "&guardarCambios=Grupal&tipoCalifGuardar=Estado&idExcluido=" + idActividad + "&idGrupoActividades=" + idGrupo + "&idValorNota="
				+ uno("select ID from ESTADO_CALIFICACION where NOMBRE='Calificado'"));
		// %s is filled with GRUPAL or INDIVIDUAL to choose which grade column of NOTA is followed;
		// both must reach Calificado, so the group's state reached its member.
		String estado = "select e.NOMBRE from NOTA n join ACTIVIDAD a on a.ACTIVIDAD_ID=n.ACTIVIDAD_ID join CALIFICACION_ACTIVIDAD c on "
				+ "c.CALIFICACION_ACTIVIDAD_ID=n.CALIFICACION_%s_ID join ESTADO_CALIFICACION e on e.ESTADO_CALIFICACION_ID=c.ESTADO_CALIFICACION_ID"
				+ " where a.DESCRIPCION='TP4'";
		assertEquals("Calificado", uno(String.format(estado, "GRUPAL")));
		assertEquals("Calificado", uno(String.format(estado, "INDIVIDUAL")));
	}

	/** Los campos del alta de una actividad de envio de la comision, calificada de 1 a 10 y abierta hasta 2099. */
	private static Map<String, String> camposDeActividad(String titulo, String inicio, String consigna) throws Exception {
		Map<String, String> campos = new HashMap<String, String>();
		campos.put("TipoAula", "Comisi\u00f3n");
		campos.put("TituloActividad", titulo);
		// The activity type is the first one whose name starts with "Envio".
		campos.put("TipoActividad", uno("select ID from TIPO_ACTIVIDAD where NOMBRE like 'Envio%'"));
		campos.put("tipoVisualizacion", "publico");
		campos.put("inicio", inicio);
		campos.put("fin", "31/12/2099 23:59");
		campos.put("TipoCalificacion", uno("select ID from TIPO_CALIFICACION where NOMBRE='De 1 a 10'"));
		// The passing mark is left empty.
		campos.put("notaAprobarN", "");
		campos.put("editorCKE", consigna);
		campos.put("Accion", "Agregar");
		return campos;
	}

	/**
	 * Upload map in the shape postMultipart takes here: one entry under the field uploadfile,
	 * holding the file name and then its content.
	 */
	private static Map<String, String[]> archivo(String nombre, String contenido) {
		Map<String, String[]> archivos = new HashMap<String, String[]>();
		archivos.put("uploadfile", new String[] { nombre, contenido });
		return archivos;
	}

	/** El valor del campo oculto del formulario. */
	private static String valor(String pagina, String campo) {
		// Expects name before value, separated by one space and in double quotes; a field written
		// otherwise is not found.
		Matcher valor = Pattern.compile("name=\"" + campo + "\" value=\"([^\"]*)\"").matcher(pagina);
		// A missing field fails the step, with the whole page as the message.
		assertTrue(pagina, valor.find());
		return valor.group(1);
	}

	/** El primer valor de la consulta. */
	private static String uno(String sql) throws Exception {
		// Each call opens its own connection and closes it in finally, so none stays open between
		// steps.
		Connection conexion = campus.conexion();
		try {
			ResultSet resultado = conexion.createStatement().executeQuery(sql);
			// Only column 1 of the first row is read, as text; a query with no rows gives null.
			return resultado.next() ? resultado.getString(1) : null;
		} finally {
			conexion.close();
		}
	}
}
