package server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.net.CookieManager;
import java.net.ServerSocket;
import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * El programa como lo corren los comandos del README, sobre una base vacia propia: la carga inicial
 * (liberacion.CargaDatos) y la aplicacion en un servidor (ServidorPrueba), cada una en su proceso con
 * su HOME_SIAT, y un navegador que guarda la sesion.
 */
public class CampusPrueba {

	public final File homeSiat;
	public final String base;
	private String url;
	private String usuario;
	private String clave;
	private Process servidor;
	public String raiz;
	/** Las conexiones al servidor de correo de la prueba que el programa abrio y todavia no termino, con QUIT o cerrandolas. */
	public final java.util.concurrent.atomic.AtomicInteger conexionesAlCorreo = new java.util.concurrent.atomic.AtomicInteger();
	private HttpClient cliente = HttpClient.newBuilder().cookieHandler(new CookieManager()).build();

	/** Un HOME_SIAT temporal cuya configuracion apunta a la base dada, que se borra. */
	public CampusPrueba(String base) throws Exception {
		this.base = base = base + System.getProperty("siat.sufijoBase", "");
		homeSiat = Files.createTempDirectory("siat" + base).toFile();
		new File(homeSiat, "configuracion").mkdirs();
		List<String> ini = new ArrayList<String>();
		for (String linea : Files.readAllLines(new File(System.getenv("HOME_SIAT"), "configuracion/siatReloaded.ini").toPath())) {
			if (linea.startsWith("url="))
				linea = linea.replaceFirst("(jdbc:mysql://[^/]+/)[^?]*", "$1" + base);
			if (linea.startsWith("HOME_DIR_COMANDOS_BASH=") && !linea.startsWith("HOME_DIR_COMANDOS_BASH=/")) // los scripts de HOME_SIAT
				linea = "HOME_DIR_COMANDOS_BASH=" + new File(System.getenv("HOME_SIAT"), linea.substring(23)).getAbsolutePath() + "/";
			ini.add(linea.replace("/tmp/siat2/", homeSiat.getPath() + "/datos/"));
			if (linea.startsWith("url="))
				url = linea.substring(4);
			if (linea.startsWith("userName="))
				usuario = linea.substring(9).trim();
			if (linea.startsWith("password="))
				clave = linea.substring(9).trim();
		}
		Files.write(new File(homeSiat, "configuracion/siatReloaded.ini").toPath(), ini);
		Connection conexion = DriverManager.getConnection(url.replaceFirst("(jdbc:mysql://[^/]+/)[^?]*", "$1"), usuario, clave);
		conexion.createStatement().execute("DROP DATABASE IF EXISTS " + base);
		conexion.close();
	}

	/** El comando de carga inicial del README. */
	public void cargarBase() throws Exception {
		assertEquals(0, correr("liberacion.CargaDatos").waitFor());
	}

	/** El comando de inicio del README, en un puerto libre; espera a que la portada responda. */
	public void iniciarServidor() throws Exception {
		ServerSocket libre = new ServerSocket(0);
		int puerto = libre.getLocalPort();
		libre.close();
		servidor = correr("server.ServidorPrueba", String.valueOf(puerto));
		raiz = "http://localhost:" + puerto + "/siat2/";
		for (int i = 0; i < 120; i++) {
			try {
				pedir("index.jsp");
				return;
			} catch (java.io.IOException e) {
				Thread.sleep(1000);
			}
		}
	}

	public void detener() {
		if (servidor != null)
			servidor.destroy();
	}

	/** Otro navegador, con su propia sesion, sobre el mismo servidor y la misma base (para ingresar como otro usuario). */
	public CampusPrueba otroNavegador() {
		return new CampusPrueba(this);
	}

	private CampusPrueba(CampusPrueba original) {
		homeSiat = original.homeSiat;
		base = original.base;
		url = original.url;
		usuario = original.usuario;
		clave = original.clave;
		raiz = original.raiz;
	}

	/** Corre una clase con main en otro proceso, con el HOME_SIAT de la prueba; devuelve su codigo de salida. */
	public int correrClase(String clase, String... argumentos) throws Exception {
		return correr(clase, argumentos).waitFor();
	}

	/** Ingresa por el formulario de la portada; devuelve la pagina de inicio del campus. */
	public String ingresar(String login, String contrasena) throws Exception {
		return post("siat/index.jsp", "externo=siat&login=" + login + "&clave=" + contrasena);
	}

	/** Sigue los enlaces del campus a la primera organizacion, su primer aula y su primera comision. */
	public String entrarAComision() throws Exception {
		String pagina = get("siat/index.jsp");
		String carrera = "siat/" + enlace(pagina, "carrera/index.jsp");
		pagina = get(carrera);
		String materia = carrera.substring(0, carrera.lastIndexOf('/') + 1) + enlace(pagina, "materia/index.jsp");
		pagina = get(materia);
		String comision = materia.substring(0, materia.lastIndexOf('/') + 1) + enlace(pagina, "comision/index.jsp");
		return get(comision);
	}

	public HttpResponse<String> pedir(String direccion) throws Exception {
		return cliente.send(HttpRequest.newBuilder(URI.create(raiz + direccion)).build(),
				HttpResponse.BodyHandlers.ofString(StandardCharsets.ISO_8859_1));
	}

	public String get(String direccion) throws Exception {
		return pedir(direccion).body();
	}

	public HttpResponse<String> enviar(String direccion, String formulario) throws Exception {
		return cliente.send(HttpRequest.newBuilder(URI.create(raiz + direccion)).header("Content-Type", "application/x-www-form-urlencoded")
				.POST(HttpRequest.BodyPublishers.ofString(formulario)).build(), HttpResponse.BodyHandlers.ofString(StandardCharsets.ISO_8859_1));
	}

	public String post(String direccion, String formulario) throws Exception {
		return enviar(direccion, formulario).body();
	}

	/** Lo que envia el $.post de un script de la pagina con serialize(): los campos en UTF-8, declarado en el encabezado. */
	public String postAjax(String direccion, Map<String, String> campos) throws Exception {
		StringBuilder cuerpo = new StringBuilder();
		for (Map.Entry<String, String> campo : campos.entrySet())
			cuerpo.append(cuerpo.length() > 0 ? "&" : "").append(campo.getKey()).append('=').append(URLEncoder.encode(campo.getValue(), StandardCharsets.UTF_8));
		return cliente.send(HttpRequest.newBuilder(URI.create(raiz + direccion)).header("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8")
				.POST(HttpRequest.BodyPublishers.ofString(cuerpo.toString())).build(), HttpResponse.BodyHandlers.ofString(StandardCharsets.ISO_8859_1)).body();
	}

	/** Un formulario multipart: los campos de texto y los archivos (nombre del campo -> nombre de archivo y contenido). */
	public String postMultipart(String direccion, Map<String, String> campos, Map<String, String[]> archivos) throws Exception {
		String limite = "----siatPrueba" + System.nanoTime();
		ByteArrayOutputStream cuerpo = new ByteArrayOutputStream();
		for (Map.Entry<String, String> campo : campos.entrySet())
			cuerpo.write(("--" + limite + "\r\nContent-Disposition: form-data; name=\"" + campo.getKey() + "\"\r\n\r\n"
					+ campo.getValue() + "\r\n").getBytes(StandardCharsets.ISO_8859_1));
		for (Map.Entry<String, String[]> archivo : archivos.entrySet())
			cuerpo.write(("--" + limite + "\r\nContent-Disposition: form-data; name=\"" + archivo.getKey() + "\"; filename=\""
					+ archivo.getValue()[0] + "\"\r\nContent-Type: application/octet-stream\r\n\r\n" + archivo.getValue()[1] + "\r\n")
					.getBytes(StandardCharsets.ISO_8859_1));
		cuerpo.write(("--" + limite + "--\r\n").getBytes(StandardCharsets.ISO_8859_1));
		return cliente.send(HttpRequest.newBuilder(URI.create(raiz + direccion)).header("Content-Type", "multipart/form-data; boundary=" + limite)
				.POST(HttpRequest.BodyPublishers.ofByteArray(cuerpo.toByteArray())).build(),
				HttpResponse.BodyHandlers.ofString(StandardCharsets.ISO_8859_1)).body();
	}

	public static String codificar(String valor) throws Exception {
		return URLEncoder.encode(valor, "ISO-8859-1");
	}

	/** El primer enlace de la pagina a la direccion dada, con sus parametros. */
	public static String enlace(String pagina, String direccion) {
		Matcher enlace = Pattern.compile(Pattern.quote(direccion) + "\\?[^'\"]*").matcher(pagina);
		assertTrue(pagina, enlace.find());
		return enlace.group().replace("&amp;", "&");
	}

	/**
	 * Un servidor de correo de la prueba (SMTP sin autenticacion) puesto en el ini como servidor externo;
	 * se llama antes de iniciarServidor. Devuelve la lista, que se va llenando, con el texto de cada correo.
	 */
	public List<String> recibirCorreos() throws Exception {
		final List<String> correos = new java.util.Vector<String>();
		final ServerSocket smtp = new ServerSocket(0);
		File ini = new File(homeSiat, "configuracion/siatReloaded.ini");
		List<String> lineas = new ArrayList<String>();
		for (String linea : Files.readAllLines(ini.toPath()))
			if (!linea.matches("(servidorExterno|usuarioServidorExterno|hostServidorExterno|portServidorExterno)=.*"))
				lineas.add(linea);
		lineas.add("servidorExterno=SI");
		lineas.add("usuarioServidorExterno=campus@localhost");
		lineas.add("hostServidorExterno=127.0.0.1");
		lineas.add("portServidorExterno=" + smtp.getLocalPort());
		Files.write(ini.toPath(), lineas);
		Thread hilo = new Thread(() -> {
			while (true) {
				try {
					java.net.Socket aceptada = smtp.accept();
					conexionesAlCorreo.incrementAndGet();
					// cada conexion en su hilo, para que una que el programa deja abierta no trabe los correos siguientes
					Thread atencion = new Thread(() -> {
						try (java.net.Socket conexion = aceptada) {
							java.io.BufferedReader entrada = new java.io.BufferedReader(new java.io.InputStreamReader(conexion.getInputStream(), StandardCharsets.ISO_8859_1));
							java.io.Writer salida = new java.io.OutputStreamWriter(conexion.getOutputStream(), StandardCharsets.ISO_8859_1);
							salida.write("220 prueba\r\n");
							salida.flush();
							for (String orden; (orden = entrada.readLine()) != null && !orden.toUpperCase().startsWith("QUIT");) {
								if (orden.toUpperCase().startsWith("DATA")) {
									salida.write("354 datos\r\n");
									salida.flush();
									StringBuilder datos = new StringBuilder();
									for (String linea; !(linea = entrada.readLine()).equals(".");)
										datos.append(linea.startsWith("..") ? linea.substring(1) : linea).append("\r\n");
									correos.add(texto(new javax.mail.internet.MimeMessage(null, new java.io.ByteArrayInputStream(datos.toString().getBytes(StandardCharsets.ISO_8859_1)))));
								}
								salida.write("250 ok\r\n");
								salida.flush();
							}
							conexionesAlCorreo.decrementAndGet();
							salida.write("221 chau\r\n");
							salida.flush();
						} catch (Exception e) {
							e.printStackTrace();
						}
					});
					atencion.setDaemon(true);
					atencion.start();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
		hilo.setDaemon(true);
		hilo.start();
		return correos;
	}

	private static String texto(javax.mail.Part parte) throws Exception {
		if (!(parte.getContent() instanceof javax.mail.Multipart))
			return String.valueOf(parte.getContent());
		javax.mail.Multipart partes = (javax.mail.Multipart) parte.getContent();
		String texto = "";
		for (int i = 0; i < partes.getCount(); i++)
			texto += texto(partes.getBodyPart(i));
		return texto;
	}

	/** Una conexion JDBC a la base de la prueba. */
	public Connection conexion() throws Exception {
		return DriverManager.getConnection(url, usuario, clave);
	}

	private Process correr(String clase, String... argumentos) throws Exception {
		List<String> comando = new ArrayList<String>();
		comando.add(System.getProperty("java.home") + "/bin/java");
		// las clases de seguridad XML del JDK que usa la foto del perfil (HelperDatosPersonales), como en .mvn/jvm.config
		for (String paquete : new String[] { "", ".utils" })
			comando.add("--add-exports=java.xml.crypto/com.sun.org.apache.xml.internal.security" + paquete + "=ALL-UNNAMED");
		comando.add("-cp");
		comando.add(System.getProperty("java.class.path"));
		comando.add(clase);
		for (String argumento : argumentos)
			comando.add(argumento);
		ProcessBuilder proceso = new ProcessBuilder(comando).redirectErrorStream(true)
				.redirectOutput(ProcessBuilder.Redirect.appendTo(new File(homeSiat, clase + ".log")));
		proceso.environment().put("HOME_SIAT", homeSiat.getPath());
		return proceso.start();
	}
}
