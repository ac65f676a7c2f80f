package server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.sql.ResultSet;
import java.sql.Statement;
import java.time.LocalTime;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * La administracion, por HTTP sobre el programa iniciado: solicitud y creacion de aulas, un aula,
 * las personas, las plantillas de permisos, las organizaciones y la plataforma.
 */
public class AdministracionTest {

	private static CampusPrueba campus;
	/** El aula de la carga inicial, la primera de la organizacion inicial (las pruebas le cambian el nombre). */
	private static final String AULA_INICIAL = "SELECT MIN(a.ID) FROM AULA a JOIN CURSO c ON c.CURSO_ID = a.AULA_ID"
			+ " JOIN AULA o ON o.AULA_ID = a.AULA_COMPUESTA_ID WHERE o.NOMBRE = 'Organizacion Inicial'";

	@BeforeClass
	public static void iniciar() throws Exception {
		campus = new CampusPrueba("siat_administracion");
		campus.cargarBase();
		campus.iniciarServidor();
		campus.ingresar("admin", "adminSiat");
	}

	@AfterClass
	public static void detener() {
		campus.detener();
	}

	/** Un docente pide un aula nueva (pasos del asistente) y el administrador la revisa y la crea. */
	@Test
	public void unaSolicitudDeAulaNuevaAceptadaCreaElAula() throws Exception {
		String paso = "siat/campus_solicitud_aula_nueva.jsp", estado = "&solicitudAulaEstandar=NO&solicitudAulaPublica=NO&solicitudAulaDesdeUsuario=";
		String pagina = campus.post(paso, "radioSolicitudAula=nueva&Accion=" + CampusPrueba.codificar("Comenzar con la solicitud de aula virtual"));
		String organizacion = CampusPrueba.codificar(grupo(pagina, "value=\"(\\d+#Organizacion Inicial)\""));
		String[] pasos = { "Confirmar la configuracion del aula e ir al siguiente paso: Agregar Profesores",
				"&nombreAula=Quimica36&codigoAula=Q36&anioAula=1&cuatrimestre=Anual&inicio=12/12/2026&InscripcionOnLine=SI&selectOrg=MisOrg&facultad_Propias="
						+ organizacion,
				"Agregar Profesores e ir al siguiente paso: Crear Comisiones",
				"&apellido=ADMIN&nombres=ADMIN&tipo_doc=DNI&nroDoc=11111111&email=a@example.org&telefono=1&cantidadEquipoDocente=0",
				"Crear comisiones y enviar solicitud", "&cantidadComisiones=1&nombreComision1=Quimica36" };
		for (int i = 0; i < pasos.length; i += 2)
			campus.post(paso, "Accion=" + CampusPrueba.codificar(pasos[i]) + pasos[i + 1] + estado + "SolicitandoAula");
		assertEquals(1, contar("SELECT COUNT(*) FROM SOLICITUD_AULA WHERE ASIGNATURA = 'Quimica36' AND ESTADO_SOLICITUD = 'Pendiente'"));

		pagina = campus.get("siat/campus_administracion_solicitudes.jsp");
		campus.get("siat/" + grupo(pagina, "(campus_solicitud_aula_nueva.jsp\\?[^\"]*idSolicitudAula=[^\"]*)").replace("&amp;", "&"));
		pasos[4] = "Terminar de Configurar solicitud con datos del web master";
		for (int i = 0; i < pasos.length; i += 2)
			pagina = campus.post(paso, "Accion=" + CampusPrueba.codificar(pasos[i]) + pasos[i + 1] + estado + "checkeandoSolicitudAula");
		// el ultimo paso ofrece tambien cambiar el estado de la solicitud
		assertTrue(pagina, pagina.contains("id=\"AccionCorrecta\"") && pagina.contains("id=\"AccionAlertada\""));
		campus.post(paso, "Accion=" + CampusPrueba.codificar("Actualizar Cambios") + "&TipoAcceso=publico&ListaCorreo=No&EstiloVisual=standard"
				+ "&MostrarEnOfertaEducativa=No&PlantillaPermiso=" + grupo(pagina, "value=\"(\\d+)\">Plantilla de Aula") + estado + "checkeandoSolicitudAula");
		assertEquals(1, contar("SELECT COUNT(*) FROM SOLICITUD_AULA WHERE ASIGNATURA = 'Quimica36' AND ESTADO_SOLICITUD = 'Aceptado'"));
		assertEquals(1, contar("SELECT COUNT(*) FROM AULA WHERE NOMBRE LIKE 'Quimica36 (Q36)%'"));
		// el responsable participa tambien en la organizacion, y la inscripcion on line del aula tiene su fin
		assertEquals(1, contar("SELECT COUNT(*) FROM PARTICIPANTE p JOIN AULA a ON a.AULA_ID = p.AULA_ID JOIN PERSONA pe ON pe.PERSONA_ID = p.PERSONA_ID"
				+ " JOIN TIPO_USUARIO t ON t.TIPO_USUARIO_ID = p.TIPO_USUARIO_ID WHERE a.NOMBRE = 'Organizacion Inicial' AND pe.LOGIN = 'admin' AND t.NOMBRE = 'Responsable'"));
		assertEquals(1, contar("SELECT COUNT(*) FROM AULA a JOIN AULA_COMPUESTA c ON c.AULA_COMPUESTA_ID = a.AULA_ID JOIN INSCRIPCION_ON_LINE i"
				+ " ON i.INSCRIPCION_ON_LINE_ID = c.INSCRIPCION_ONLINE_ID WHERE a.NOMBRE LIKE 'Quimica36 (Q36)%' AND i.FECHA_FIN > i.FECHA_INICIO"));
	}

	/** La configuracion del aula guarda el nombre nuevo enviado por su formulario. */
	@Test
	public void laConfiguracionDelAulaLeCambiaElNombre() throws Exception {
		campus.get("siat/index.jsp");
		Map<String, String> campos = camposDeLaConfiguracionDelAula();
		campos.put("nombreAula", "Aula Renombrada 37");
		campus.post("siat/carrera/materia/materia_gestion_aula.jsp?Accion2=Aceptar", formulario(campos));
		assertEquals(1, contar("SELECT COUNT(*) FROM AULA WHERE NOMBRE LIKE 'Aula Renombrada 37%'"));
	}

	/** Con el cupo de las comisiones vacio (sin cupo) la configuracion del aula se guarda igual. */
	@Test
	public void laConfiguracionDelAulaSeGuardaConElCupoVacio() throws Exception {
		Map<String, String> campos = camposDeLaConfiguracionDelAula();
		campos.replaceAll((nombre, valor) -> nombre.startsWith("InscripcionOnLineCupo_") ? "" : valor);
		campos.put("nombreAula", "Aula Sin Cupo 35");
		campus.post("siat/carrera/materia/materia_gestion_aula.jsp?Accion2=Aceptar", formulario(campos));
		assertEquals(1, contar("SELECT COUNT(*) FROM AULA WHERE NOMBRE LIKE 'Aula Sin Cupo 35%'"));
	}

	/** El segundo paso de la configuracion del curso reenvia en el campo del tipo de cada responsable su tipo de usuario, no la persona. */
	@Test
	public void laConfiguracionDelCursoReenviaElTipoDelResponsable() throws Exception {
		campus.get("siat/carrera/index.jsp?idOrganizacion=" + contar("SELECT ID FROM AULA WHERE NOMBRE = 'Organizacion Inicial'"));
		campus.get("siat/carrera/materia/index.jsp?idAula=" + contar(AULA_INICIAL));
		String webMaster = " FROM PARTICIPANTE p JOIN TIPO_USUARIO t ON t.TIPO_USUARIO_ID = p.TIPO_USUARIO_ID JOIN PERSONA pe ON pe.PERSONA_ID = p.PERSONA_ID"
				+ " JOIN AULA a ON a.AULA_ID = p.AULA_ID WHERE t.NOMBRE = 'WebMaster' AND a.ID = " + contar(AULA_INICIAL);
		// los responsables van por el nombre de su tipo; el WebMaster, despues de los demas que no son alumnos
		int h = contar("SELECT COUNT(*) FROM PARTICIPANTE p JOIN TIPO_USUARIO t ON t.TIPO_USUARIO_ID = p.TIPO_USUARIO_ID JOIN AULA a ON a.AULA_ID = p.AULA_ID"
				+ " WHERE t.NOMBRE NOT IN ('Alumno', 'WebMaster') AND a.ID = " + contar(AULA_INICIAL));
		int tipo = contar("SELECT t.ID" + webMaster);
		String pagina = campus.post("siat/carrera/materia/materia_aula_admin_tecnico2.jsp", "inputWebMaster" + h + "=" + contar("SELECT pe.ID" + webMaster)
				+ "&inputTipoWebMaster" + h + "=" + tipo + "&idWebMaster" + h + "=" + contar("SELECT p.ID" + webMaster));
		assertTrue(pagina, pagina.contains("name=\"inputTipoWebMaster" + h + "\" value=\"" + tipo + "\""));
	}

	/** Los alumnos de un archivo se dan de alta en el aula y su comision (la pagina lista las subaulas del aula). */
	@Test
	public void seCarganAlumnosDesdeUnArchivo() throws Exception {
		cargarAlumnos("DNI;30111222;PEREZ;JUAN;juan37@example.org\n");
		assertTrue(contar("SELECT COUNT(*) FROM PERSONA p JOIN PARTICIPANTE a ON a.PERSONA_ID = p.PERSONA_ID WHERE p.NUMERO_DOC = '30111222'") > 0);
	}

	/** La carga de alumnos de la secretaria (alumnos_carga.jsp: el formulario, subir y previsualizar, luego cargar el archivo subido) los pone en la comision elegida. */
	@Test
	public void laCargaDeAlumnosDeLaSecretariaLosPoneEnLaComisionElegida() throws Exception {
		String aula = String.valueOf(contar(AULA_INICIAL)), carga = "siat/carrera/materia/materia_alumnos_carga.jsp";
		campus.get("siat/carrera/materia/index.jsp?idAula=" + aula);
		assertTrue(campus.get(carga).contains("name=\"uploadfile\""));
		String comision = String.valueOf(contar("SELECT MIN(c.ID) FROM AULA c JOIN AULA a ON a.AULA_ID = c.AULA_COMPUESTA_ID WHERE a.ID = " + aula));
		Map<String, String> campos = new LinkedHashMap<String, String>();
		campos.put("Accion", "Upload");
		campos.put("idAula", aula);
		campos.put("idComision", comision);
		campos.put("formatoArchivo", "formatoPropioPuntoYComa");
		campos.put("nombreArchivo", "");
		String pagina = campus.postMultipart(carga, campos, Map.of("uploadfile", new String[] { "alumnos41.txt", "DNI;30111411;SOSA;ANA;ana41@example.org\n" }));
		campos.put("nombreArchivo", grupo(pagina, "name=\"nombreArchivo\" value=\"([^\"]*)\""));
		assertTrue(campus.postMultipart(carga, campos, new LinkedHashMap<String, String[]>()).contains("Creado"));
		assertEquals(1, contar("SELECT COUNT(*) FROM PARTICIPANTE_COMISION pc JOIN PARTICIPANTE p ON p.PARTICIPANTE_ID = pc.PARTICIPANTE_ID"
				+ " JOIN PERSONA pe ON pe.PERSONA_ID = p.PERSONA_ID JOIN AULA c ON c.AULA_ID = pc.COMISION_ID WHERE pe.NUMERO_DOC = '30111411' AND c.ID = " + comision));
	}

	/**
	 * Una persona nueva de la busqueda ("Agregar nueva persona") es alumno del campus; agregada al equipo docente
	 * del aula entra en la comision marcada para ella y en la organizacion del aula.
	 */
	@Test
	public void unMiembroNuevoDelEquipoDocenteEntraEnSuComision() throws Exception {
		String aula = String.valueOf(contar(AULA_INICIAL));
		campus.get("siat/carrera/materia/index.jsp?idAula=" + aula);
		agregarPersonaNueva("ROMERO", "ANA", "30111555", "ana37@example.org");
		assertTrue(campus.otroNavegador().ingresar("30111555", "30111555").contains("campus_inscripcion_on_line.jsp"));
		String comision = String.valueOf(contar("SELECT c.ID FROM AULA c JOIN AULA a ON a.AULA_ID = c.AULA_COMPUESTA_ID WHERE a.ID = " + aula));
		campus.post("siat/carrera/materia/materia_agregarQuitarUsuariosAula.jsp?guardarCambios=Modificar", "cantidadTotalUsuarios=1&inputTipo0="
				+ contar("SELECT ID FROM TIPO_USUARIO WHERE NOMBRE = 'Tutor'") + "&input0=" + contar("SELECT ID FROM PERSONA WHERE NUMERO_DOC = '30111555'")
				+ "&comisiones0=" + comision);
		assertEquals(1, contar("SELECT COUNT(*) FROM PARTICIPANTE_COMISION pc JOIN PARTICIPANTE p ON p.PARTICIPANTE_ID = pc.PARTICIPANTE_ID"
				+ " JOIN PERSONA pe ON pe.PERSONA_ID = p.PERSONA_ID JOIN TIPO_USUARIO t ON t.TIPO_USUARIO_ID = p.TIPO_USUARIO_ID JOIN AULA c"
				+ " ON c.AULA_ID = pc.COMISION_ID WHERE pe.NUMERO_DOC = '30111555' AND t.NOMBRE = 'Tutor' AND c.ID = " + comision));
		assertTrue(campus.otroNavegador().ingresar("30111555", "30111555").contains("Organizacion Inicial"));
		campus.get("siat/index.jsp");
	}

	/** En un aula con clave de inscripcion la pagina no trae la clave, y con otra clave la inscripcion on line no se confirma. */
	@Test
	public void laInscripcionOnLineControlaLaClaveDelAula() throws Exception {
		String aula = String.valueOf(contar(AULA_INICIAL));
		campus.get("siat/carrera/materia/index.jsp?idAula=" + aula);
		agregarPersonaNueva("LUNA", "EVA", "30111888", "eva37@example.org");
		campus.get("siat/index.jsp");
		try (java.sql.Connection conexion = campus.conexion(); Statement st = conexion.createStatement()) {
			st.executeUpdate("UPDATE INSCRIPCION_ON_LINE i JOIN AULA_COMPUESTA c ON c.INSCRIPCION_ONLINE_ID = i.INSCRIPCION_ON_LINE_ID"
					+ " JOIN AULA a ON a.AULA_ID = c.AULA_COMPUESTA_ID SET i.CODIGO = 'clave37' WHERE a.ID = " + aula);
		}
		CampusPrueba alumno = campus.otroNavegador();
		alumno.ingresar("30111888", "30111888");
		String organizacion = String.valueOf(contar("SELECT ID FROM AULA WHERE NOMBRE = 'Organizacion Inicial'"));
		String pagina = alumno.post("siat/campus_inscripcion_on_line.jsp?Accion=Inscribirme", "Accion2=" + organizacion + "&idAulaViaWeb" + organizacion + "=" + aula);
		assertTrue(pagina, pagina.contains("codigoInscripcion") && !pagina.contains("clave37"));
		String confirmar = "siat/campus_inscripcion_on_line.jsp?Accion=" + CampusPrueba.codificar("Confirmar inscripcion") + "&idAulaViaWeb=" + aula;
		String comision = "&comisiones=" + contar("SELECT c.ID FROM AULA c JOIN AULA a ON a.AULA_ID = c.AULA_COMPUESTA_ID WHERE a.ID = " + aula);
		String inscripto = "SELECT COUNT(*) FROM PARTICIPANTE p JOIN PERSONA pe ON pe.PERSONA_ID = p.PERSONA_ID JOIN AULA a ON a.AULA_ID = p.AULA_ID"
				+ " WHERE pe.NUMERO_DOC = '30111888' AND a.ID = " + aula;
		alumno.post(confirmar, "codigoInscripcion=otra" + comision);
		assertEquals(0, contar(inscripto));
		assertTrue(alumno.post(confirmar, "codigoInscripcion=clave37" + comision).contains("Se ha inscripto en el aula"));
		assertEquals(1, contar(inscripto));
	}

	/** Dos cuentas de una misma persona se unifican en una, que se queda con las aulas de ambas. */
	@Test
	public void seUnificanDosCuentas() throws Exception {
		cargarAlumnos("DNI;40111222;DIAZ;LUIS;luis38@example.org\nDNI;40111333;DIAZ;LUIS;luis38b@example.org\n");
		String participaciones = "SELECT COUNT(*) FROM PERSONA p JOIN PARTICIPANTE a ON a.PERSONA_ID = p.PERSONA_ID WHERE p.NUMERO_DOC = '40111222'";
		int antes = contar(participaciones);
		assertEquals(2, contar("SELECT COUNT(*) FROM PERSONA WHERE APELLIDO = 'DIAZ'"));
		String quedan = String.valueOf(contar("SELECT ID FROM PERSONA WHERE NUMERO_DOC = '40111222'"));
		String formulario = "IdsPersonasUnificar=" + quedan + "&IdsPersonasUnificar=" + contar("SELECT ID FROM PERSONA WHERE NUMERO_DOC = '40111333'")
				+ "&personaUnificarEn=" + quedan;
		campus.get("siat/index.jsp");
		String unificar = "siat/campus_ajax_metodo_generico.jsp?ajaxInvocadoPor=SecretariaCampus&ajaxSubseccion=UnificarUsuarios&ajaxAccion=";
		assertTrue(campus.post(unificar + "SimularUnificacion", formulario).contains("son correctos"));
		campus.post(unificar + "UnificarUsuarios", formulario);
		assertEquals(0, contar("SELECT COUNT(*) FROM PERSONA WHERE NUMERO_DOC = '40111333'"));
		assertEquals(antes, contar(participaciones));
	}

	/** En la busqueda de usuarios, la organizacion de cada uno lleva como titulo su fecha de alta y su ultimo acceso. */
	@Test
	public void laBusquedaDeUsuariosTitulaLaOrganizacionConElAlta() throws Exception {
		campus.get("siat/index.jsp");
		campus.get("siat/campus_buscar_usuario_tipousuario.jsp");
		String resultado = campus.post("siat/campus_ajax_metodo_generico.jsp?ajaxInvocadoPor=SecretariaCampus&ajaxSubseccion=BuscarUsuarioTipoUsuario"
				+ "&ajaxAccion=BusquedaDatos", "apellido=APELLIDOADMIN&nombres=&documento=&nombre_usuario=");
		assertTrue(resultado, Pattern.compile("<a (href=\"[^\"]*\" )?title=\"Fecha Alta: [^\"]*\">Organizacion Inicial</a>").matcher(resultado).find());
	}

	/** Una plantilla de permisos de organizacion nueva queda guardada con su permiso. */
	@Test
	public void seCreaUnaPlantillaDePermisosDeOrganizacion() throws Exception {
		campus.get("siat/index.jsp");
		String pagina = campus.get("siat/campus_plantilla_organizacion_editar.jsp?tipoPlantillaPermisos=organizacion");
		Map<String, String> campos = campos(pagina);
		campos.put("nombrePlantillaPermisos", "Plantilla 39");
		campos.put("ValorPermiso_0-0", grupo(pagina, "value=\"(\\d+)\">Escritura"));
		pagina = campus.post("siat/campus_plantilla_permisos.jsp", formulario(campos));
		assertTrue(pagina.contains("Plantilla 39"));
		assertEquals(1, contar("SELECT COUNT(*) FROM PLANTILLA_PERMISO WHERE NOMBRE = 'Plantilla 39' AND TIPO_PLANTILLA = 'organizacion'"));
		// el aula cambia las Noticias de sus comisiones para Alumno; editar varias plantillas con ese permiso deja inactivo el del aula
		String aula = String.valueOf(contar(AULA_INICIAL)), alumno = String.valueOf(contar("SELECT ID FROM TIPO_USUARIO WHERE NOMBRE = 'Alumno'"));
		int tipo = contar("SELECT ID FROM TIPO_RECURSO WHERE NOMBRE = 'Noticias'"), recurso = contar("SELECT ID FROM RECURSO WHERE NOMBRE = 'Noticias'");
		campus.get("siat/carrera/index.jsp?idOrganizacion=" + contar("SELECT ID FROM AULA WHERE NOMBRE = 'Organizacion Inicial'"));
		campus.get("siat/carrera/materia/" + CampusPrueba.enlace(campus.get("siat/carrera/materia/index.jsp?idAula=" + aula), "comision/index.jsp"));
		String permisos = "siat/carrera/materia/comision/comision_configuracion_permisos_aula.jsp?";
		campos = campos(campus.get(permisos + "vistaConf=Permisos&etapaConf=ConfPermisos&tipoAulaConf=Comision&tituloConf=Aula&aulaConf=" + aula));
		assertEquals(alumno, campos.get("tipoUsuario_0"));
		campos.put("perm_confRec_" + tipo + "_0-0", String.valueOf(contar("SELECT ID FROM TIPO_PERMISO WHERE DESCRIPCION = 'Ninguno'")));
		campus.post(permisos + "etapaConf=GuardarPermisos", formulario(campos));
		campus.get("siat/index.jsp");
		String plantilla = String.valueOf(contar("SELECT ID FROM PLANTILLA_PERMISO WHERE NOMBRE = 'Plantilla de Aula'"));
		campus.post("siat/campus_plantilla_edicion_multiple.jsp?paso=GuardarPermisos", "tipoPlantillaPermisos=aula&propagarCambiosEn=Plantillas&idsPlantillasDestino="
				+ plantilla + "&checksCom=" + tipo + "&tipoUsuario_comision_" + tipo + "=" + alumno + "&__recurso_comision_" + tipo + "=" + recurso
				+ "&__perm_comision_" + tipo + "_" + recurso + "-" + alumno + "=" + contar("SELECT ID FROM TIPO_PERMISO WHERE DESCRIPCION = 'Escritura'"));
		pagina = campus.get("siat/campus_plantilla_config_inactivos.jsp?idPlantillaPermisos=" + plantilla);
		assertTrue(pagina, pagina.contains("Seleccion_" + aula));
		// el tipo de recurso guardado desde Recursos (el $.post de recursos.js, en UTF-8) conserva su nombre con acento
		String recursos = "siat/campus_ajax_metodo_generico.jsp?ajaxInvocadoPor=SecretariaCampus&ajaxSubseccion=GestionarRecursos&ajaxAccion=";
		campos = campos(campus.get(recursos + "agregarTipoRecurso&accionTipoRecurso=Modificar&idTipoRecurso="
				+ contar("SELECT ID FROM TIPO_RECURSO WHERE NOMBRE = 'Estadísticas'")));
		campos.put("nombreTipoRecurso", "Estadísticas");
		campus.postAjax(recursos + "actualizarTipoRecurso", campos);
		assertEquals(1, contar("SELECT COUNT(*) FROM TIPO_RECURSO WHERE NOMBRE = 'Estadísticas'"));
	}

	/** El administrador crea una organizacion de grado. */
	@Test
	public void seCreaUnaOrganizacion() throws Exception {
		campus.get("siat/index.jsp");
		String pagina = campus.get("siat/campus_agregar_organizacion.jsp");
		String formulario = "Accion=Agregar&nombreAula=Organizacion40&tipoOrganizacion=" + grupo(pagina, "value=\"(\\d+)\">Organizaci&oacute;n de Grado")
				+ "&PlantillaPermiso=" + grupo(pagina, "value=\"(\\d+)\">Plantilla de Organizacion") + "&plantillaPermisosAulas=-";
		campus.post("siat/campus_agregar_organizacion.jsp", formulario);
		assertEquals(1, contar("SELECT COUNT(*) FROM ORGANIZACION o JOIN AULA a ON a.AULA_ID = o.ORGANIZACION_ID WHERE a.NOMBRE = 'Organizacion40'"));
		assertTrue(campus.get("siat/index.jsp").contains("Organizacion40"));
		// el menu de la Secretaria muestra el nombre de cada opcion una sola vez
		String menu = campus.get("siat/campus_administracion.jsp");
		assertTrue(menu, menu.contains("title=\"Administrar Datos Generales\">Administrar Datos Generales</a>"));
	}

	/** La tabla de las categorias de usuario (las de la carga inicial) cierra los div y fieldset que abre, y ninguno de la pagina que la contiene. */
	@Test
	public void laTablaDeCategoriasDeUsuarioCierraLoQueAbre() throws Exception {
		campus.get("siat/index.jsp");
		String tabla = campus.get("siat/campus_ajax_metodo_generico.jsp?ajaxInvocadoPor=SecretariaCampus&ajaxSubseccion=GestionarTiposUsuarios"
				+ "&ajaxAccion=actualizarTablaCategoriaUsuario");
		assertTrue(tabla, tabla.contains("id=\"tablaCategoriaUsuario\""));
		assertEquals(tabla, tabla.split("<div", -1).length, tabla.split("</div>", -1).length);
		assertEquals(tabla, tabla.split("<fieldset", -1).length, tabla.split("</fieldset>", -1).length);
	}

	/** Una bajada programada avisa a los usuarios cuanto falta; volver a en linea la quita. */
	@Test
	public void unaBajadaProgramadaSeAvisaYSeQuita() throws Exception {
		campus.get("siat/index.jsp");
		LocalTime bajada = LocalTime.now().plusMinutes(90);
		String hora = bajada.isBefore(LocalTime.now()) ? "23:59" : bajada.getHour() + ":" + bajada.getMinute();
		campus.post("siat/campus_administracion_plataforma.jsp?Accion2=Aceptar", "ComboEstadoActualAula=OnBajada&HoraBajada=" + hora + "&HoraSubida=23:59");
		assertTrue(campus.get("siat/campus_administracion_plataforma.jsp").contains("fuera de servicio en"));
		campus.post("siat/campus_administracion_plataforma.jsp?Accion2=Aceptar", "ComboEstadoActualAula=OnLine");
		assertTrue(!campus.get("siat/campus_administracion_plataforma.jsp").contains("fuera de servicio en"));
		// la ventana de un modulo de las actualizaciones carga el script que define el realizaSubmit de su Guardar
		String ventana = campus.get("siat/campus_nuevo_modulo.jsp?Accion=" + CampusPrueba.codificar("Crear Modulo") + "&idActualizacion=1");
		assertTrue(ventana, ventana.contains("realizaSubmit(") && campus.get(grupo(ventana, "src=\"\\.\\./(js/scripts.js)\"")).contains("function realizaSubmit("));
	}

	/** Una noticia externa con la fecha mal escrita avisa que no se guardo y no deja abierta su conexion a la base. */
	@Test
	public void unaNoticiaExternaQueNoSeGuardaCierraSuConexion() throws Exception {
		campus.get("siat/index.jsp");
		String conexiones = "SELECT COUNT(*) FROM information_schema.PROCESSLIST WHERE DB = '" + campus.base + "'";
		int antes = contar(conexiones);
		Map<String, String> campos = new LinkedHashMap<String, String>();
		campos.put("Accion", "Agregar");
		campos.put("tituloPpal", "Inscripci\u00f3n 2027");
		campos.put("fechaInicio", "1-3-2027 10:00");
		campos.put("fechaFin", "31/03/2027 23:59");
		String pagina = campus.postMultipart("siat/campus_administracion_noticias_externas.jsp", campos, new LinkedHashMap<String, String[]>());
		assertTrue(pagina.contains("No se pudo realizar la operaci&oacute;n deseada."));
		assertTrue(contar(conexiones) <= antes);
	}

	/** Sube el archivo de alumnos (formato con punto y coma) a la primera comision del aula inicial, previsualiza y carga. */
	private static void cargarAlumnos(String archivo) throws Exception {
		campus.get("siat/carrera/index.jsp?idOrganizacion=" + contar("SELECT ID FROM AULA WHERE NOMBRE = 'Organizacion Inicial'"));
		String aula = String.valueOf(contar(AULA_INICIAL));
		campus.get("siat/carrera/materia/index.jsp?idAula=" + aula);
		String pagina = campus.get("siat/carrera/materia/materia_cargar_alumnos_desde_archivo.jsp");
		Map<String, String> campos = new LinkedHashMap<String, String>();
		campos.put("idAula", aula);
		campos.put("formatoArchivo", "formatoPropioPuntoYComa");
		campos.put("idComision", grupo(pagina, "name=\"idComision\"[^>]*>\\s*<option[^>]*value=\"(\\d+)\""));
		campos.put("grabarArchivo", "true");
		campos.put("Accion", "Upload");
		Map<String, String[]> archivos = new LinkedHashMap<String, String[]>();
		archivos.put("uploadfile", new String[] { "alumnos.txt", archivo });
		assertTrue(campus.postMultipart("siat/carrera/materia/materia_cargar_alumnos_desde_archivo.jsp", campos, archivos).contains("Controle que los datos"));
		campos.put("Accion", "Agregar");
		assertTrue(campus.postMultipart("siat/carrera/materia/materia_cargar_alumnos_desde_archivo.jsp", campos, new LinkedHashMap<String, String[]>())
				.contains("Se cargaron correctamente los alumnos."));
	}

	/** Agrega con "Agregar nueva persona" de la busqueda del aula abierta una persona nueva, cuya clave es su documento. */
	private static void agregarPersonaNueva(String apellido, String nombres, String documento, String correo) throws Exception {
		campus.post("siat/carrera/materia/materia_busca_persona_general.jsp?Accion2=Agregar", "Accion=NUEVA_PERSONA&apellidoBuscador=" + apellido
				+ "&nombresBuscador=" + nombres + "&tipo_docBuscador=DNI&nroDocBuscador=" + documento + "&emailBuscador=" + correo);
	}

	/** Los campos del formulario de la configuracion del aula inicial, como la pagina los trae. */
	private static Map<String, String> camposDeLaConfiguracionDelAula() throws Exception {
		campus.get("siat/carrera/index.jsp?idOrganizacion=" + contar("SELECT ID FROM AULA WHERE NOMBRE = 'Organizacion Inicial'"));
		campus.get("siat/carrera/materia/index.jsp?idAula=" + contar(AULA_INICIAL));
		return campos(campus.get("siat/carrera/materia/materia_gestion_aula.jsp"));
	}

	private static String grupo(String pagina, String patron) {
		Matcher m = Pattern.compile(patron).matcher(pagina);
		assertTrue(patron, m.find());
		return m.group(1);
	}

	/** Los campos que el navegador enviaria del primer formulario de la pagina: textos, ocultos, casillas marcadas y opciones elegidas. */
	private static Map<String, String> campos(String pagina) {
		Map<String, String> campos = new LinkedHashMap<String, String>();
		String formulario = pagina.substring(pagina.indexOf("<form"), pagina.indexOf("</form>", pagina.indexOf("<form")));
		Matcher m = Pattern.compile("<input([^>]*)>|<select[^>]*name=\"([^\"]*)\"[^>]*>(.*?)</select>", Pattern.DOTALL).matcher(formulario);
		while (m.find()) {
			if (m.group(1) != null) {
				String input = m.group(1), nombre = atributo(input, "name"), tipo = atributo(input, "type");
				if (nombre != null && !tipo.matches("button|submit|file") && !input.contains(" disabled") && (!tipo.matches("checkbox|radio") || input.contains("checked") || input.contains("CHECKED")))
					campos.put(nombre, atributo(input, "value") == null ? "" : atributo(input, "value"));
			} else {
				Matcher opcion = Pattern.compile("<option[^>]*selected[^>]*value=\"([^\"]*)\"|<option[^>]*value=\"([^\"]*)\"[^>]*selected").matcher(m.group(3));
				Matcher primera = Pattern.compile("<option[^>]*value=\"([^\"]*)\"").matcher(m.group(3));
				campos.put(m.group(2), opcion.find() ? (opcion.group(1) != null ? opcion.group(1) : opcion.group(2)) : primera.find() ? primera.group(1) : "");
			}
		}
		return campos;
	}

	private static String atributo(String etiqueta, String nombre) {
		Matcher m = Pattern.compile("\\b" + nombre + "=[\"']([^\"']*)[\"']").matcher(etiqueta);
		return m.find() ? m.group(1) : nombre.equals("type") ? "text" : null;
	}

	private static String formulario(Map<String, String> campos) throws Exception {
		StringBuilder sb = new StringBuilder();
		for (Map.Entry<String, String> campo : campos.entrySet())
			sb.append(sb.length() > 0 ? "&" : "").append(CampusPrueba.codificar(campo.getKey())).append('=').append(CampusPrueba.codificar(campo.getValue()));
		return sb.toString();
	}

	private static int contar(String sql) throws Exception {
		try (java.sql.Connection conexion = campus.conexion(); Statement st = conexion.createStatement(); ResultSet rs = st.executeQuery(sql)) {
			rs.next();
			return rs.getInt(1);
		}
	}
}
