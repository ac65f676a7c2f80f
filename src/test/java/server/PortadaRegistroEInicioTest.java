package server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.net.http.HttpResponse;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Portada publica, registro, olvido de clave, ingreso con aplicaciones
 * externas, inicio del campus, paginas de inicio de cada nivel, aulas publicas y favoritas, datos
 * personales y notificaciones. El ingreso y la salida estan en ArranqueTest.
 */
public class PortadaRegistroEInicioTest {

	private static final String ALERTAS_CON_ERROR = "Algunos alertas no pudieron generarse";

	private static CampusPrueba campus;
	private static List<String> correos;

	@BeforeClass
	public static void iniciar() throws Exception {
		campus = new CampusPrueba("siat_portada_registro_inicio");
		correos = campus.recibirCorreos();
		campus.cargarBase();
		// el aula de la carga inicial se hace publica, con su licencia, como la deja la solicitud de un aula "publica"
		campus.conexion().createStatement().execute("UPDATE AULA_COMPUESTA c JOIN AULA a ON a.AULA_ID = c.AULA_COMPUESTA_ID"
				+ " JOIN CURSO u ON u.CURSO_ID = c.AULA_COMPUESTA_ID SET c.TIPO_ACCESO = 'Publico', u.TIPO_LICENCIA_MATERIAL_ID = 1"
				+ " WHERE a.NOMBRE LIKE 'Aula Inicial%'");
		campus.iniciarServidor();
	}

	@AfterClass
	public static void detener() {
		campus.detener();
	}

	/** Cada pagina de la portada publica muestra su contenido. */
	@Test
	public void laPortadaPublicaMuestraSusPaginas() throws Exception {
		String[][] paginas = { { "index.jsp", "action=\"siat/index.jsp\"" }, { "contacto.jsp", "Ayudanos a mejorar el Campus Virtual" },
				{ "terminos.jsp", "RMINOS Y CONDICIONES DE USO" }, { "manual.jsp", "Videotutoriales" },
				{ "versiones.jsp", "FUNCIONALIDADES DE EVELIA" }, { "acerca_de.jsp", "titulodelcontenidodetexto" } };
		for (String[] pagina : paginas) {
			HttpResponse<String> respuesta = campus.pedir(pagina[0]);
			assertEquals(pagina[0], 200, respuesta.statusCode());
			assertTrue(pagina[0], respuesta.body().contains(pagina[1]));
		}
	}

	/** Registro con captcha: el correo trae el enlace que crea la cuenta, y el segundo correo su usuario y clave. */
	@Test
	public void unaPersonaSeRegistraYEntraConLaClaveDelCorreo() throws Exception {
		String formulario = campus.get("registrar_persona.jsp");
		String pagina = registrarse(campus, formulario, "&nombres=Ana&apellido=Gomez&tipo_doc=DNI&nroDoc=30111222&email=ana@prueba.ar&emailControl=ana@prueba.ar",
				textoDeLaImagen(formulario));
		assertTrue(pagina, pagina.contains("revise su correo"));
		Matcher enlace = Pattern.compile("registrar_persona\\.jsp\\?[\\w=&]+").matcher(correos.get(correos.size() - 1));
		assertTrue(enlace.find());
		assertTrue(campus.get(enlace.group()).contains("Se ha registrado correctamente"));
		Matcher cuenta = Pattern.compile("Usuario: ([^<]+)<br/>Contrase&ntilde;a: ([^<]+)<br/>").matcher(correos.get(correos.size() - 1));
		assertTrue(cuenta.find());
		assertEquals("30111222", cuenta.group(1));
		assertTrue(campus.ingresar(cuenta.group(1), CampusPrueba.codificar(cuenta.group(2))).contains("GOMEZ"));
		assertEquals(1, contar("SELECT COUNT(*) FROM PARTICIPANTE p JOIN PERSONA pe ON pe.PERSONA_ID = p.PERSONA_ID JOIN AULA a ON a.AULA_ID = p.AULA_ID"
				+ " WHERE pe.LOGIN = '30111222' AND a.NOMBRE = 'Campus'"));
	}

	/** El numero de la imagen no vale como su texto. */
	@Test
	public void elNumeroDeLaImagenNoValeComoSuTexto() throws Exception {
		CampusPrueba visitante = campus.otroNavegador();
		String formulario = visitante.get("registrar_persona.jsp");
		String pagina = registrarse(visitante, formulario, "&nombres=Rosa&apellido=Paz&tipo_doc=DNI&nroDoc=30111333&email=rosa@prueba.ar&emailControl=rosa@prueba.ar",
				valor(formulario, "captchaelegido"));
		assertTrue(pagina, pagina.contains("no coincide con el de la imagen"));
	}

	/** El texto de la imagen vale para un solo envio, en el registro de la portada y en el del campus. */
	@Test
	public void elTextoDeLaImagenValeParaUnSoloEnvio() throws Exception {
		campus.get("conexion_cerrada.jsp");
		String formulario = campus.get("registrar_persona.jsp");
		String datos = "Accion=" + CampusPrueba.codificar(valor(formulario, "Accion")) + "&nombres=Luis&apellido=Diaz&tipo_doc=DNI"
				+ "&email=luis@prueba.ar&emailControl=luis@prueba.ar&busquedaTipoAula=Ninguna&terminos=1&valorcaptcha=" + textoDeLaImagen(formulario);
		assertTrue(campus.post("registrar_persona.jsp", datos + "&nroDoc=30222001").contains("revise su correo"));
		assertTrue(campus.post("registrar_persona.jsp", datos + "&nroDoc=30222002").contains("no coincide con el de la imagen"));
		campus.ingresar("admin", "adminSiat");
		formulario = campus.get("siat/campus_registrar_persona.jsp");
		datos = datos.replaceFirst("valorcaptcha=\\w+", "valorcaptcha=" + textoDeLaImagen(formulario));
		assertTrue(campus.post("siat/registrar_persona.jsp", datos + "&nroDoc=30222003").contains("revise su correo"));
		assertTrue(campus.post("siat/registrar_persona.jsp", datos + "&nroDoc=30222004").contains("no coincide con el de la imagen"));
	}

	/** Quien se registra con el documento de una cuenta sin correo no recibe en el correo que escribe el usuario y la clave de esa cuenta. */
	@Test
	public void elRegistroConElDocumentoDeUnaCuentaSinCorreoNoEnviaSusDatos() throws Exception {
		agregarPersonaSinCorreo("SOSA", "EVA", "30111666");
		assertEquals(1, contar("SELECT COUNT(*) FROM PERSONA WHERE NUMERO_DOC = '30111666'"));
		CampusPrueba visitante = campus.otroNavegador();
		String formulario = visitante.get("registrar_persona.jsp");
		registrarse(visitante, formulario, "&nombres=Eva&apellido=Sosa&tipo_doc=DNI&nroDoc=30111666&email=eva@prueba.ar&emailControl=eva@prueba.ar",
				textoDeLaImagen(formulario));
		for (String correo : correos)
			assertFalse(correo, correo.contains("Usuario: 30111666"));
	}

	/**
	 * Pedido de clave con el documento escaneado: queda pendiente con su archivo; el administrador lo
	 * acepta, la clave nueva llega por correo y con ella se entra (y se vuelve a la anterior).
	 */
	@Test
	public void elAdministradorResuelveElPedidoDeClaveConElDocumento() throws Exception {
		campus.get("conexion_cerrada.jsp");
		String pagina = campus.postMultipart("envia_mail.jsp?tipo_consulta=SolicitarClave",
				Map.of("apellido", "Admin", "nombres", "Siat", "nroDoc", "11111111", "email", "admin@prueba.ar"),
				Map.of("uploadfile", new String[] { "dni.png", "imagen del documento" }));
		assertTrue(pagina, pagina.contains("Pedido N"));
		ResultSet rs = campus.conexion().createStatement().executeQuery("SELECT s.ID, p.ID FROM SOLICITUD_CLAVE s, PERSONA p"
				+ " WHERE s.NUMERO_DOC = '11111111' AND s.ESTADO_SOLICITUD = 'Pendiente' AND p.LOGIN = 'admin'");
		assertTrue(rs.next());
		assertTrue(new File(campus.homeSiat, "datos/archivos/dni/" + rs.getLong(1) + ".png").isFile());
		campus.ingresar("admin", "adminSiat");
		campus.post("siat/campus_administrar_solicitud_clave.jsp", "Accion=ReestablecerContrasena&MensajeReinicioClave=Aceptada&idPersona="
				+ rs.getLong(2) + "&email=admin@prueba.ar&idSolicitudClaveActual=" + rs.getLong(1));
		assertEquals(1, contar("SELECT COUNT(*) FROM SOLICITUD_CLAVE WHERE ESTADO_SOLICITUD = 'Aceptado' AND ID = " + rs.getLong(1)));
		Matcher clave = Pattern.compile("Contrase&ntilde;a: ([^<]+)<br/>").matcher(correos.get(correos.size() - 1));
		assertTrue(clave.find());
		assertTrue(campus.ingresar("admin", CampusPrueba.codificar(clave.group(1))).contains("LISTADO DE ORGANIZACIONES"));
		campus.post("siat/campus_cambio_clave.jsp", "Accion=" + CampusPrueba.codificar("Cambiar Clave") + "&ClaveVieja="
				+ CampusPrueba.codificar(clave.group(1)) + "&ClaveNueva=adminSiat&ConfirmaClave=adminSiat&email=admin@prueba.ar");
		assertTrue(campus.ingresar("admin", "adminSiat").contains("LISTADO DE ORGANIZACIONES"));
	}

	/** Sin "Modificar cuenta", la clave nueva no se envia al correo que trae el formulario sino a la cuenta de la persona, que aqui no tiene. */
	@Test
	public void elCambioDeClaveNoEnviaLaClaveNuevaAOtroCorreo() throws Exception {
		agregarPersonaSinCorreo("ROJAS", "LEA", "30111888");
		CampusPrueba persona = campus.otroNavegador();
		persona.ingresar("30111888", "30111888");
		persona.post("siat/campus_cambio_clave.jsp", "Accion=" + CampusPrueba.codificar("Cambiar Clave")
				+ "&ClaveVieja=30111888&ClaveNueva=Clave30111888&ConfirmaClave=Clave30111888&email=otro@prueba.ar");
		assertTrue(campus.otroNavegador().ingresar("30111888", "Clave30111888").contains("ROJAS"));
		for (String correo : correos)
			assertFalse(correo, correo.contains("Clave30111888"));
	}

	/** El aviso del cambio de clave a quien no tiene correo no sale, y no deja abierta su conexion al servidor de correo. */
	@Test
	public void elAvisoDeLaClaveAQuienNoTieneCorreoCierraSuConexion() throws Exception {
		agregarPersonaSinCorreo("VEGA", "TEO", "30111999");
		CampusPrueba persona = campus.otroNavegador();
		persona.ingresar("30111999", "30111999");
		int antes = campus.conexionesAlCorreo.get();
		persona.post("siat/campus_cambio_clave.jsp", "Accion=" + CampusPrueba.codificar("Cambiar Clave")
				+ "&ClaveVieja=30111999&ClaveNueva=Clave30111999&ConfirmaClave=Clave30111999");
		assertTrue(campus.otroNavegador().ingresar("30111999", "Clave30111999").contains("VEGA"));
		assertEquals(antes, campus.conexionesAlCorreo.get());
	}

	/** Un pedido de clave cuyo documento escaneado no tiene extension se registra con su archivo, y el administrador lo ve. */
	@Test
	public void elPedidoDeClaveConUnDocumentoSinExtensionSeRegistra() throws Exception {
		String pagina = campus.otroNavegador().postMultipart("envia_mail.jsp?tipo_consulta=SolicitarClave",
				Map.of("apellido", "Vera", "nombres", "Ana", "nroDoc", "30222555", "email", "ana@prueba.ar"),
				Map.of("uploadfile", new String[] { "dni", "imagen del documento" }));
		assertTrue(pagina, pagina.contains("Pedido N"));
		long id = contar("SELECT ID FROM SOLICITUD_CLAVE WHERE NUMERO_DOC = '30222555'");
		assertTrue(new File(campus.homeSiat, "datos/archivos/dni/" + id).isFile());
		CampusPrueba secretaria = campus.otroNavegador();
		secretaria.ingresar("admin", "adminSiat");
		assertTrue(secretaria.get("siat/campus_administrar_solicitud_clave.jsp?idSolicitudClave=" + id).contains("DNI ADJUNTADO"));
	}

	/**
	 * Las partes de las aplicaciones externas: el formulario de la portada, la cuenta vinculada en los datos personales, y el
	 * registro con el formulario de la portada, que entra al campus.
	 */
	@Test
	public void lasPartesDelIngresoConAplicacionesExternasSeMuestran() throws Exception {
		assertTrue(campus.get("index.jsp").contains("siat/index.jsp?loginApExternas=login"));
		campus.ingresar("admin", "adminSiat");
		assertTrue(campus.get("siat/campus_datosper.jsp").contains("Usted no ha utilizado ninguna aplicaci"));
		assertTrue(campus.post("siat/index.jsp?loginApExternas=login", "nameAplicExternas=Eva+Paz&emailAplicExternas=eva@prueba.ar").contains("Hola EVA PAZ"));
	}

	/** Quien entra con una aplicacion externa no tiene documento, y el inicio le pide completar sus datos personales. */
	@Test
	public void elInicioPideLosDatosPersonalesAQuienEntraSinDocumento() throws Exception {
		String inicio = campus.otroNavegador().post("siat/index.jsp?loginApExternas=login", "nameAplicExternas=Ivo+Sol&emailAplicExternas=ivo@prueba.ar");
		assertTrue(inicio, inicio.contains("Hola IVO SOL"));
		assertTrue(inicio, inicio.contains("Complete sus datos personales"));
	}

	/** El inicio del campus lista las organizaciones, y el historial sus anios. */
	@Test
	public void elInicioDelCampusListaOrganizacionesEHistorial() throws Exception {
		String inicio = campus.ingresar("admin", "adminSiat");
		assertTrue(inicio.contains("LISTADO DE ORGANIZACIONES Y AULAS"));
		assertTrue(inicio.contains("carrera/index.jsp?idOrganizacion="));
		String historial = campus.get("siat/index.jsp?Historial=true");
		String anio = CampusPrueba.enlace(historial, "campus_ajax_metodo_generico.jsp");
		assertTrue(campus.get("siat/" + anio).contains("Organizacion Inicial"));
	}

	/** La pagina de inicio no trae la clave de quien entra, y lleva al cambio de clave solo a quien tiene una clave debil. */
	@Test
	public void elInicioNoTraeLaClaveYLlevaAlCambioDeUnaClaveDebil() throws Exception {
		agregarPersonaSinCorreo("PAZ", "LUZ", "30111777");
		String inicio = campus.otroNavegador().ingresar("30111777", "30111777");
		assertTrue(inicio, inicio.contains("cambio_clave.jsp?cambiarclave=1"));
		assertFalse(inicio, inicio.contains("'30111777'"));
		inicio = campus.otroNavegador().ingresar("admin", "adminSiat");
		assertFalse(inicio, inicio.contains("adminSiat"));
		assertFalse(inicio, inicio.contains("cambiarclave=1"));
	}

	/** Las paginas de inicio de organizacion, aula y comision se arman, con sus alertas. */
	@Test
	public void lasPaginasDeInicioDeCadaNivelSeArman() throws Exception {
		campus.ingresar("admin", "adminSiat");
		String organizacion = campus.get("siat/" + CampusPrueba.enlace(campus.get("siat/index.jsp"), "carrera/index.jsp"));
		assertFalse(organizacion.contains(ALERTAS_CON_ERROR));
		String aula = campus.get("siat/carrera/" + CampusPrueba.enlace(organizacion, "materia/index.jsp"));
		assertFalse(aula.contains(ALERTAS_CON_ERROR));
		String comision = campus.get("siat/carrera/materia/" + CampusPrueba.enlace(aula, "comision/index.jsp"));
		assertTrue(comision.contains("comision_noticias.jsp"));
		assertFalse(comision.contains(ALERTAS_CON_ERROR));
	}

	/** Un visitante ve el aula publica; un usuario la agrega a sus favoritas, vuelve al inicio como el mismo, y la quita; tras la portada ve las publicas. */
	@Test
	public void lasAulasPublicasSeVenYSeGuardanFavoritas() throws Exception {
		campus.get("conexion_cerrada.jsp");
		String publicas = campus.get("siat/campus_aulas_publicas.jsp?aulasPublicas=aulasPublicas");
		String aula = CampusPrueba.enlace(publicas, "carrera/materia/comision/index.jsp");
		String idAula = aula.replaceAll(".*[?&]idAula=(\\d+).*", "$1");
		// de vuelta del aula publica, el listado es una pagina del campus, con su menu, y el de su organizacion lista sus aulas
		campus.get("siat/" + aula);
		assertTrue(campus.get("siat/campus_aulas_publicas.jsp?aulasPublicas=aulasPublicas").contains("campus_faq.jsp"));
		String organizacion = CampusPrueba.enlace(campus.get("siat/" + aula), "carrera_aulas_publicas.jsp");
		assertTrue(campus.get("siat/carrera/" + organizacion).contains("materia/comision/index.jsp"));
		campus.ingresar("admin", "adminSiat");
		String favoritas = campus.get("siat/campus_aulas_publicas.jsp?idAulaViaWeb=" + idAula + "&Accion=AgregarFavoritas");
		assertTrue(favoritas.contains("como favorita al aula"));
		assertTrue(favoritas.contains("Mis aulas favoritas"));
		String favorita = "SELECT COUNT(*) FROM FAVORITO f JOIN AULA a ON a.AULA_ID = f.AULA_ID JOIN PERSONA p ON p.PERSONA_ID = f.PERSONA_ID"
				+ " WHERE a.ID = " + idAula + " AND p.LOGIN = 'admin'";
		assertEquals(1, contar(favorita));
		String hola = campus.get("siat/index.jsp").replaceFirst("(?s).*( Hola [^<]*<).*", "$1");
		assertTrue(hola.startsWith(" Hola "));
		// con el listado ya visto, la pagina que vuelve de la estrella sigue saludando al mismo usuario
		campus.get("siat/campus_aulas_publicas.jsp");
		campus.get("siat/" + aula);
		String quitada = campus.get("siat/campus_aulas_publicas.jsp?idAulaViaWeb=" + idAula + "&Accion=QuitarFavoritas");
		assertTrue(quitada.contains(hola) && quitada.contains("campus_faq.jsp"));
		assertEquals(0, contar(favorita));
		// desde la portada, que cierra la sesion del campus, las aulas publicas se abren como el usuario publico
		campus.get("index.jsp");
		assertTrue(campus.get("siat/campus_aulas_publicas.jsp?aulasPublicas=aulasPublicas").contains("Bienvenido a las"));
	}

	/** Los datos personales se modifican y la foto del perfil se guarda. */
	@Test
	public void losDatosPersonalesYLaFotoSeGuardan() throws Exception {
		campus.ingresar("admin", "adminSiat");
		String idOrganizacion = valor(campus.get("siat/campus_datosper.jsp"), "idOrganizacion");
		assertTrue(campus.post("obtieneCiudades.jsp", "id_provincia=14&id_ciudad=-1").contains("cambiaLocalidad(this)"));
		campus.get("siat/campus_datosper_confirma_operacion.jsp?apellido=ADMIN&nombres=SIAT&tipo_doc=DNI&nroDoc=11111111"
				+ "&email=admin@prueba.ar&domicilio=Belgrano&numeroCalle=12&telefono=4&telefonoCel=5&caractTelefonoCel=358"
				+ "&nacionalidad=Argentina&localidad=1157&login=admin&idOrganizacion=" + idOrganizacion);
		assertEquals(1, contar("SELECT COUNT(*) FROM PERSONA WHERE LOGIN = 'admin' AND CALLE = 'Belgrano' AND EMAIL = 'admin@prueba.ar'"));
		String png = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==";
		assertEquals(200, campus.enviar("siat/campus_datosper.jsp", "Accion=Upload&base64=" + CampusPrueba.codificar("data:image/png;base64," + png)).statusCode());
		assertEquals(1, contar("SELECT COUNT(*) FROM PERSONA WHERE LOGIN = 'admin' AND PATH_FOTO IS NOT NULL"));
	}

	/** Las notificaciones elegidas se guardan y el formulario las vuelve a mostrar. */
	@Test
	public void lasNotificacionesPersonalesSeGuardan() throws Exception {
		campus.ingresar("admin", "adminSiat");
		campus.post("siat/campus_notificacion_personal.jsp", "Accion=Agregar&TipoUsuario=DOCENTE&NoticiaNueva=SI");
		String formulario = campus.get("siat/campus_notificacion_personal.jsp");
		assertTrue(formulario.contains("name=\"NoticiaNueva\" id=\"NoticiaNueva\" value=\"SI\" CHECKED"));
		assertFalse(formulario.contains("name=\"ForoNuevo\" id=\"ForoNuevo\" value=\"SI\" CHECKED"));
	}

	/** La confirmacion del correo desde el aviso del inicio se da por guardada solo cuando la persona existe. */
	@Test
	public void laConfirmacionDelCorreoDeUnaPersonaQueNoEstaNoSeDaPorGuardada() throws Exception {
		String json = "{\"Notificacion\":\"actualizarCorreo\",\"EMAIL_PERSONA_NOTIFICACION\":\"admin@prueba.ar\",\"idPersona\":\"";
		String admin = String.valueOf(contar("SELECT ID FROM PERSONA WHERE LOGIN = 'admin'"));
		assertTrue(campus.postAjax("ajax/notificaciones-ajax-siat.jsp", Map.of("json", json + admin + "\"}")).contains("fue Exitosa"));
		assertFalse(campus.postAjax("ajax/notificaciones-ajax-siat.jsp", Map.of("json", json + "999999\"}")).contains("fue Exitosa"));
	}

	private static String valor(String pagina, String campo) {
		Matcher valor = Pattern.compile("id=\"" + campo + "\"[^>]*value=\"([^\"]*)\"").matcher(pagina);
		assertTrue(pagina, valor.find());
		return valor.group(1);
	}

	/** Envia el formulario de registro dado con los datos de la persona y el texto dado para la imagen; devuelve la respuesta. */
	private static String registrarse(CampusPrueba navegador, String formulario, String persona, String valorCaptcha) throws Exception {
		return navegador.post("registrar_persona.jsp", "Accion=" + CampusPrueba.codificar(valor(formulario, "Accion")) + persona
				+ "&busquedaTipoAula=Ninguna&terminos=1&captchaelegido=" + valor(formulario, "captchaelegido") + "&valorcaptcha=" + valorCaptcha);
	}

	/** El administrador agrega desde la comision una persona nueva sin correo, cuya clave es su documento. */
	private static void agregarPersonaSinCorreo(String apellido, String nombres, String documento) throws Exception {
		CampusPrueba secretaria = campus.otroNavegador();
		secretaria.ingresar("admin", "adminSiat");
		secretaria.entrarAComision();
		secretaria.post("siat/carrera/materia/materia_busca_persona_general.jsp?Accion2=Agregar", "Accion=NUEVA_PERSONA&apellidoBuscador=" + apellido
				+ "&nombresBuscador=" + nombres + "&tipo_docBuscador=DNI&nroDocBuscador=" + documento + "&emailBuscador=");
	}

	/** El texto que muestra la imagen del captcha del formulario (captchas/N-01.jpg lleva la palabra N de VALORES_CAPTCHA). */
	private static String textoDeLaImagen(String formulario) throws Exception {
		return (String) utils.ajax.VALORES_CAPTCHA.class.getField("_" + valor(formulario, "captchaelegido")).get(null);
	}

	private static long contar(String sql) throws Exception {
		Statement st = campus.conexion().createStatement();
		ResultSet rs = st.executeQuery(sql);
		rs.next();
		return rs.getLong(1);
	}
}
