package server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.nio.charset.StandardCharsets;
import java.sql.ResultSet;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/** Videoconferencias, estadisticas, seguimiento, grupos e inscripcion agil. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class VideoconferenciasEstadisticasYGruposTest {

	private static final String COMISION = "siat/carrera/materia/comision/";
	private static CampusPrueba campus;
	private static String idAula;
	private static String entrada;

	@BeforeClass
	public static void iniciar() throws Exception {
		campus = new CampusPrueba("siat_videoconferencias_estadisticas_grupos");
		campus.cargarBase();
		campus.iniciarServidor();
		campus.ingresar("admin", "adminSiat");
		String inicio = campus.entrarAComision();
		idAula = valor(inicio, "idAula=(\\d+)");
		entrada = COMISION + "index.jsp?idAula=" + idAula + "&idOrganizacion=" + valor(inicio, "idOrganizacion=(\\d+)") + "&idComision="
				+ valor(inicio, "idComision=(\\d+)");
		// El responsable habilita Grupo en la comision y da Administracion de Grupo y Videoconferencias
		String recursos = campus.get(COMISION + CampusPrueba.enlace(campus.get(COMISION + "comision_administracion.jsp"),
				"comision_configuracion_permisos_aula.jsp"));
		String tipoGrupo = consulta("select ID from TIPO_RECURSO where NOMBRE='Grupo'");
		campus.post(COMISION + accion(recursos, "seleccionRecursos"), formulario(recursos, "seleccionRecursos", "TipoRec_" + tipoGrupo, "-", null)
				+ "&confirmarRecursos=Guardar");
		String permisos = campus.get(COMISION + "comision_configuracion_permisos_aula.jsp?vistaConf=Permisos&etapaConf=ConfPermisos&aulaConf="
				+ idAula + "&tipoAulaConf=Comision&tituloConf=Aula");
		String video = consulta("select ID from TIPO_RECURSO where NOMBRE='Videoconferencias'");
		campus.post(COMISION + accion(permisos, "seleccionRecursos"), formulario(permisos, "seleccionRecursos", "-",
				"perm_confRec_(" + tipoGrupo + "|" + video + ")_.*", consulta("select ID from TIPO_PERMISO where DESCRIPCION='Escritura'")));
	}

	@AfterClass
	public static void detener() {
		campus.detener();
	}

	/** El docente programa una sala; al entrar, la pagina de la sala lleva el token JWT de esa sala. */
	@Test
	public void paso01_crearSalaYEntrarConToken() throws Exception {
		campus.get(entrada);
		Map<String, String> sala = new LinkedHashMap<String, String>();
		sala.put("Accion", "Agregar");
		sala.put("nombreSala", "Sala Prueba");
		sala.put("alcanceSala", "Todos comision");
		sala.put("tipoVisualizacion", "publico");
		sala.put("inicio", "01/01/2030 10:00");
		sala.put("fin", "01/01/2030 12:00");
		sala.put("ContenidoMensaje", "Clase de consulta");
		sala.put("tipoRepeticion", "Nunca");
		assertTrue(campus.postMultipart(COMISION + "comision_videoconferencia.jsp", sala, new LinkedHashMap<String, String[]>())
				.contains("La videoconferencia se ha agregado con &eacute;xito"));
		String id = consulta("select ID from VIDEOCONFERENCIA where NOMBRE_MOSTRAR='Sala Prueba'");
		String token = valor(campus.get(COMISION + "comision_accederVideoconferencia.jsp?idVideoconferencia=" + id + "&idPersona="
				+ consulta("select ID from PERSONA where LOGIN='admin'")), "jwt: '([^']*)'");
		String datos = new String(Base64.getUrlDecoder().decode(token.split("\\.")[1]), StandardCharsets.UTF_8);
		assertTrue(datos, datos.contains("\"room\":\"EVELIA.UNRC.MEET_sala_prueba_") && datos.contains("_" + id + "\",\"moderator\":true")
				&& datos.contains("APELLIDOADMIN"));
	}

	/** Los accesos del aula entre dos fechas cuentan el ingreso a la comision. */
	@Test
	public void paso02_accesosDelAula() throws Exception {
		campus.get(entrada);
		String pagina = campus.post(COMISION + "comision_infoesta_acceso.jsp", "idTipoUsuario=0&desde=" + CampusPrueba.codificar("01/01/2020 00:00")
				+ "&hasta=" + CampusPrueba.codificar("31/12/2039 23:59") + "&accesos=Ver+accesos");
		assertTrue(pagina, pagina.contains("Inicio</td>") && pagina.contains("Total accesos:"));
		// sin fecha de inicio (campo vacio) los accesos se cuentan igual
		pagina = campus.post(COMISION + "comision_infoesta_acceso.jsp", "idTipoUsuario=0&desde=&hasta=" + CampusPrueba.codificar("31/12/2039 23:59")
				+ "&accesos=Ver+accesos");
		assertTrue(pagina, pagina.contains("Inicio</td>") && pagina.contains("Total accesos:"));
		// el menu de estadisticas del aula muestra cada opcion con su nombre, una sola vez
		String menu = campus.get(COMISION + "comision_infoesta.jsp");
		assertTrue(menu, menu.contains("comision_infoesta_acceso_al_aula.jsp") && !menu.contains("Accesos al aula\">"));
	}

	/** En el seguimiento por alumno, volver a "Seleccione" deja la pagina con la lista para elegir. */
	@Test
	public void paso03_porAlumnoSinElegir() throws Exception {
		campus.get(entrada);
		String pagina = campus.get(COMISION + "comision_infoesta_alumno.jsp?idPersona=");
		assertTrue(pagina, pagina.contains("Seleccione usuario") && pagina.contains("<option selected value=\"\">Seleccione</option>"));
	}

	/** Usuarios activos del campus, por tipo de organizacion, y los accesos de una persona a sus aulas. */
	@Test
	public void paso04_usuariosActivosDelCampus() throws Exception {
		campus.get(entrada);
		String pagina = campus.post("siat/campus_estadisticas_generales.jsp?tipoEstadCampusOrg=UsuariosActivos_Resultados", "busquedaTipoRol="
				+ consulta("select ID from TIPO_USUARIO where NOMBRE='WebMaster'") + "&busquedaFechaIni=01/01/2020&busquedaFechaFin=31/12/2039");
		assertTrue(pagina, pagina.contains("Usuarios activos del Campus") && pagina.contains("<th>WebMaster</th>"));
		// los accesos de una persona a sus aulas se cuentan
		campus.get("siat/carrera/materia/index.jsp?idAula=" + idAula + "&registrarAcceso=Inicio");
		String accesosAula = "siat/campus_estadisticas_generales.jsp?tipoEstadCampusOrg=SeguimientoPersona_Resultados&tipoEstadPersona=AccesoAula&idPersona="
				+ consulta("select ID from PERSONA where LOGIN='admin'") + "&busquedaFechaIni=01/01/2020&busquedaFechaFin=31/12/2039";
		pagina = campus.get(accesosAula);
		int accesos = Integer.parseInt(valor(pagina, "> Total </td>\\s*<td align=\"center\"> (\\d+)</td>"));
		assertTrue(pagina, accesos > 0);
		// volver a entrar a la comision cuenta tambien como acceso al aula
		campus.get(entrada + "&registrarAcceso=Inicio");
		pagina = campus.get(accesosAula);
		assertTrue(pagina, Integer.parseInt(valor(pagina, "> Total </td>\\s*<td align=\"center\"> (\\d+)</td>")) > accesos);
	}

	/** La busqueda de personas del seguimiento con todos sus campos vacios lista las personas del campus. */
	@Test
	public void paso05_busquedaDePersonasSinDatos() throws Exception {
		campus.get(entrada);
		// el formulario que envia buscarUsuariosEstad (scripts.js) sin apellido, nombre, documento ni usuario
		String pagina = campus.post("siat/campus_ajax_metodo_generico.jsp?ajaxInvocadoPor=EstadisticasCampus&ajaxAccion=BusquedaUsuario",
				"apellido=&nombres=&documento=&nombre_usuario=&tipoEstadPersona=AccesoAula&busquedaFechaIni=01/01/2020&busquedaFechaFin=31/12/2039");
		assertTrue(pagina, pagina.contains("<td >11111111</td><td >admin</td>"));
	}

	/** El seguimiento de un integrante del equipo muestra sus datos y lo que subio en el aula. */
	@Test
	public void paso06_seguimientoDeUnUsuario() throws Exception {
		campus.get(entrada);
		String pagina = campus.get(COMISION + "comision_seguimiento_usuario.jsp?idPersona=" + consulta("select ID from PERSONA where LOGIN='admin'")
				+ "&idTipoUsuario=" + consulta("select ID from TIPO_USUARIO where NOMBRE='WebMaster'") + "&idAulaSel=" + idAula);
		assertTrue(pagina, pagina.contains("Seguimiento de un usuario del Equipo Docente") && pagina.contains("APELLIDOADMIN, NOMBREADMIN"));
		// su unico rol en el aula figura con la fecha de alta
		assertTrue(pagina, pagina.contains("WebMaster - "));
	}

	/** El seguimiento de un tutor del aula que no esta en ninguna comision muestra sus datos y sus comunicaciones. */
	@Test
	public void paso07_seguimientoDeUnTutorSinComision() throws Exception {
		String materia = "siat/carrera/materia/";
		campus.get(materia + "index.jsp?idAula=" + idAula);
		campus.post(materia + "materia_busca_persona_general.jsp?Accion2=Agregar", "Accion=NUEVA_PERSONA&apellidoBuscador=ROMERO"
				+ "&nombresBuscador=ANA&tipo_docBuscador=DNI&nroDocBuscador=30111555&emailBuscador=ana32@example.org");
		String tutor = consulta("select ID from TIPO_USUARIO where NOMBRE='Tutor'"), persona = consulta("select ID from PERSONA where NUMERO_DOC='30111555'");
		campus.post(materia + "materia_agregarQuitarUsuariosAula.jsp?guardarCambios=Modificar", "cantidadTotalUsuarios=1&inputTipo0=" + tutor + "&input0=" + persona);
		String pagina = campus.get(materia + "materia_seguimiento_usuario.jsp?idPersona=" + persona + "&idTipoUsuario=" + tutor + "&idAulaSel=" + idAula);
		assertTrue(pagina, pagina.contains("ROMERO, ANA") && pagina.contains("Comunicaciones"));
	}

	/** Crear grupos con nombre en la comision, darles permisos en sus herramientas y hacerlos publicos; crear uno intercomision en el aula. */
	@Test
	public void paso08_crearGruposYConfigurarHerramientas() throws Exception {
		campus.get(entrada);
		campus.get(COMISION + "comision_grupo.jsp");
		campus.post(COMISION + "comision_grupo_confirma_operacion.jsp?tipoFormulario=CreacionNombreYCupoRecursoGrupo&Accion=CreacionDeGrupos",
				"vectorNombresGrupos=Grupo+Rojo&vectorNombresGrupos=Grupo+Azul&nombreBotones=Aceptar");
		assertEquals("Visible", consulta("select e.DESCRIPCION from AULA a join GRUPO g on g.GRUPO_ID=a.AULA_ID "
				+ "join ESTADO_AULA e on e.ESTADO_AULA_ID=g.ESTADO_GRUPO_ID where a.NOMBRE='Grupo Azul'"));
		assertTrue(campus.get(COMISION + "comision_grupo.jsp").contains("Grupo Rojo"));
		String herramientas = "";
		Matcher herramienta = Pattern.compile("value=\"(TipoRec_\\d+)\" selected").matcher(campus.get(COMISION
				+ "comision_grupo_configuracion.jsp?configuracionDeQuien=ConfiguracionDeLosGruposDelNivelUnicamente"));
		while (herramienta.find())
			herramientas += "&checkboxHerramientas=" + herramienta.group(1);
		String permisos = campus.post(COMISION + "comision_grupo_configuracion_herramientas.jsp?tipoFormulario=ConfiguracionRecursoGrupo&Accion=Configuracion%20de%20Grupos"
				+ "&configuracionDeQuien=ConfiguracionDeLosGruposDelNivelUnicamente", herramientas.substring(1));
		campus.post(COMISION + "comision_grupo_confirma_operacion.jsp?Accion=Configuracion%20Herramientas&refrescandoConfiguracion=1"
				+ "&configuracionDeQuien=ConfiguracionDeLosGruposDelNivelUnicamente", formulario(permisos, "ConfiguracionHerramientas", "-", "perm_.*",
				consulta("select ID from TIPO_PERMISO where DESCRIPCION='Escritura'")));
		assertEquals("Escritura", consulta("select tp.DESCRIPCION from PERMISO_ACCESO p join AULA a on a.AULA_ID=p.AULA_ID join RECURSO r on "
				+ "r.RECURSO_ID=p.RECURSO_ID join TIPO_USUARIO t on t.TIPO_USUARIO_ID=p.TIPO_USUARIO_ID join TIPO_PERMISO tp on "
				+ "tp.TIPO_PERMISO_ID=p.TIPO_PERMISO_ID where a.NOMBRE='Grupo Rojo' and t.NOMBRE='Participante' and r.NOMBRE='Secretaria del grupo'"));
		// la configuracion de los grupos del nivel los hace publicos
		campus.post(COMISION + "comision_grupo_confirma_operacion.jsp?tipoFormulario=ConfiguracionRecursoGrupo&Accion=Configuracion%20de%20Grupos"
				+ "&configuracionDeQuien=ConfiguracionDeLosGruposDelNivelUnicamente", "estandarNuevo=no&recursosQuitados=no&radioCantidadIntegrantes=MAX"
				+ "&ComboMaxCantidadIntegrantes=3&checkboxMultigrupos=1&radioTipoGrupo=1&checkboxPermisosConsultaCurioso=Curioso" + herramientas);
		assertEquals("Publico", consulta("select t.DESCRIPCION from AULA a join GRUPO g on g.GRUPO_ID=a.AULA_ID join TIPO_GRUPO t on "
				+ "t.TIPO_GRUPO_ID=g.TIPO_GRUPO_ID where a.NOMBRE='Grupo Azul'"));
		// grupo intercomision: el aula ya tiene la configuracion de grupos que le dejaron los de la comision
		String materia = "siat/carrera/materia/", tipoGrupo = consulta("select ID from TIPO_RECURSO where NOMBRE='Grupo'");
		String recursos = campus.get(materia + "materia_configuracion_permisos_aula.jsp?vistaConf=Recursos&etapaConf=ConfRecursos&aulaConf=" + idAula
				+ "&tipoAulaConf=Aula&tituloConf=Aula");
		campus.post(materia + accion(recursos, "seleccionRecursos"), formulario(recursos, "seleccionRecursos", "TipoRec_" + tipoGrupo, "-", null)
				+ "&confirmarRecursos=Guardar");
		String permisosAula = campus.get(materia + "materia_configuracion_permisos_aula.jsp?vistaConf=Permisos&etapaConf=ConfPermisos&aulaConf="
				+ idAula + "&tipoAulaConf=Aula&tituloConf=Aula");
		campus.post(materia + accion(permisosAula, "seleccionRecursos"), formulario(permisosAula, "seleccionRecursos", "-",
				"perm_confRec_" + tipoGrupo + "_.*", consulta("select ID from TIPO_PERMISO where DESCRIPCION='Escritura'")));
		campus.post(materia + "materia_grupo_confirma_operacion.jsp?tipoFormulario=CreacionNombreYCupoRecursoGrupo&Accion=CreacionDeGrupos",
				"vectorNombresGrupos=Grupo+Libre&nombreBotones=Aceptar");
		assertEquals("1", consulta("select count(*) from AULA a join GRUPO g on g.GRUPO_ID=a.AULA_ID where a.NOMBRE='Grupo Libre' and g.INTER_COM=1"));
	}

	/** Que un docente termine de configurar las herramientas de los grupos no cambia la pagina de configuracion que otro abre en su sesion. */
	@Test
	public void paso08b_configurarHerramientasNoCambiaOtraSesion() throws Exception {
		campus.get(entrada);
		campus.get(COMISION + "comision_grupo.jsp");
		String configuracion = COMISION + "comision_grupo_configuracion.jsp?configuracionDeQuien=ConfiguracionDeLosGruposDelNivelUnicamente";
		String herramientas = "";
		Matcher herramienta = Pattern.compile("value=\"(TipoRec_\\d+)\" selected").matcher(campus.get(configuracion));
		while (herramienta.find())
			herramientas += "&checkboxHerramientas=" + herramienta.group(1);
		String permisos = campus.post(COMISION + "comision_grupo_configuracion_herramientas.jsp?tipoFormulario=ConfiguracionRecursoGrupo&Accion=Configuracion%20de%20Grupos"
				+ "&configuracionDeQuien=ConfiguracionDeLosGruposDelNivelUnicamente", herramientas.substring(1));
		CampusPrueba otro = campus.otroNavegador();
		otro.ingresar("admin", "adminSiat");
		otro.entrarAComision();
		otro.get(COMISION + "comision_grupo.jsp");
		campus.post(COMISION + "comision_grupo_confirma_operacion.jsp?Accion=Configuracion%20Herramientas&refrescandoConfiguracion=1"
				+ "&configuracionDeQuien=ConfiguracionDeLosGruposDelNivelUnicamente", formulario(permisos, "ConfiguracionHerramientas", "-", "perm_.*",
				consulta("select ID from TIPO_PERMISO where DESCRIPCION='Escritura'")));
		String pagina = otro.get(configuracion + "&eceh=1");
		assertTrue(pagina, pagina.contains("name=\"eceh\" value=\"1\""));
	}

	/** Borrados todos los grupos de la comision, su configuracion general se sigue abriendo. */
	@Test
	public void paso08c_configuracionSinGruposVisibles() throws Exception {
		campus.get(entrada);
		campus.get(COMISION + "comision_grupo.jsp");
		for (String grupo : new String[] { "Grupo Rojo", "Grupo Azul" })
			campus.get(COMISION + "comision_grupo_confirma_operacion.jsp?Accion=EliminarGrupo&idGrupo=" + consulta("select ID from AULA where NOMBRE='" + grupo + "'"));
		campus.get(COMISION + "comision_grupo.jsp");
		String pagina = campus.get(COMISION + "comision_grupo_configuracion.jsp?configuracionDeQuien=ConfiguracionDeLosGruposDelNivelUnicamente");
		assertTrue(pagina, pagina.contains("Configuraci&oacute;n de los Grupos"));
	}

	/** Con el codigo de estudiante que genera el docente, uno se inscribe solo en el aula como alumno (el formulario del inicio va a esa pagina). */
	@Test
	public void paso10_inscripcionConCodigo() throws Exception {
		campus.get(entrada);
		String codigo = valor(campus.get(COMISION + "comision_generar_codigo_de_inscripcion.jsp"), "id='codigoEstudiante' value= '([^']*)'");
		assertTrue(accion(campus.get("siat/index.jsp"), "formularioInscrAgil").startsWith("campus_inscripcion_agil.jsp?"));
		String pagina = campus.get("siat/campus_inscripcion_agil.jsp");
		pagina = campus.post("siat/" + accion(pagina, "formularioInscrAgil").replace(" ", "%20"), "codigoEncriptado=" + codigo);
		assertTrue(pagina, pagina.contains("como Alumno"));
		assertEquals("1", consulta("select count(*) from PARTICIPANTE p join PERSONA pe on pe.PERSONA_ID=p.PERSONA_ID join TIPO_USUARIO t "
				+ "on t.TIPO_USUARIO_ID=p.TIPO_USUARIO_ID join AULA a on a.AULA_ID=p.AULA_ID where pe.LOGIN='admin' and t.NOMBRE='Alumno' and a.ID=" + idAula));
	}

	/** Un grupo nuevo ya trae sus permisos (plantilla del aula): se entra al grupo y se abre el perfil de un integrante; se pide
	 * integrarlo y la solicitud se decide en el grupo; uno se autoinscribe por tema en un grupo intercomision. */
	@Test
	public void paso09_perfilDeIntegranteEnGrupoNuevo() throws Exception {
		campus.get(entrada);
		campus.post(COMISION + "comision_grupo_confirma_operacion.jsp?tipoFormulario=CreacionNombreYCupoRecursoGrupo&Accion=CreacionDeGrupos",
				"vectorNombresGrupos=Grupo+Verde&nombreBotones=Aceptar");
		String grupo = COMISION + "grupo/";
		String inicio = campus.get(grupo + "index.jsp" + entrada.substring(entrada.indexOf('?')) + "&dondeVolver=recursoGrupoComision&idGrupo="
				+ consulta("select ID from AULA where NOMBRE='Grupo Verde'"));
		assertTrue(inicio, inicio.contains("grupo_anotador.jsp") && inicio.contains("grupo_gestion_integracion.jsp"));
		String perfil = campus.get(grupo + "grupo_perfil_integrante.jsp?idPersona=" + consulta("select ID from PERSONA where LOGIN='admin'"));
		assertTrue(perfil, perfil.contains("Perfil y datos del integrante") && perfil.contains("APELLIDOADMIN, NOMBREADMIN"));
		// solicitud de integracion desde el listado de grupos de la comision, y su decision dentro del grupo
		String idGrupo = consulta("select ID from AULA where NOMBRE='Grupo Verde'");
		String solicitud = campus.get(COMISION + "comision_grupo_realizar_solicitud.jsp" + entrada.substring(entrada.indexOf('?'))
				+ "&idGrupo=" + idGrupo + "&Accion=Realizar");
		assertTrue(solicitud, solicitud.contains("Comunicale a los integrantes del grupo"));
		campus.post(COMISION + "comision_grupo_confirma_operacion.jsp?registrarAcceso=Inicio&tipoFormulario=EditarIntegracionGrupo&url=aSolicitudes",
				"Accion=Integracion+de+Personas&Accion2=Realizar&idTexto=" + valor(solicitud, "name=\"idTexto\" value=\"(\\d+)\"")
						+ "&TipoIntegracion=Solicitud&TituloTexto=Quiero+entrar&ContenidoTexto=Hola&avisoACompaneros=No");
		String lista = campus.get(grupo + "grupo_solicitudes.jsp?idGrupo=" + idGrupo);
		// el navegador envia los caracteres del enlace con la codificacion de la pagina (ISO-8859-1)
		String enlaceDecidir = CampusPrueba.enlace(lista, "grupo_solicitud_editar.jsp");
		String decidir = campus.get(grupo + enlaceDecidir.replace("\u00f3", "%F3"));
		// el formulario y, debajo, la lista de solicitudes con su celda idObj
		assertTrue(decidir, decidir.contains("Que desea hacer con la solicitud")
				&& decidir.contains("<td>" + valor(enlaceDecidir, "idTexto=(\\d+)") + "</td>"));
		// autoinscripcion dirigida: el tema se da al grupo intercomision (paso08) y desde la comision uno se inscribe eligiendo el tema
		String materia = "siat/carrera/materia/";
		java.text.SimpleDateFormat dia = new java.text.SimpleDateFormat("dd/MM/yyyy");
		campus.get(materia + "materia_grupo.jsp");
		campus.post(materia + "materia_grupo_confirma_operacion.jsp?tipoFormulario=ConfiguracionTemasADictarRecursoGrupo&Accion=Listado%20Temas"
				+ "&configuracionDeQuien=ConfiguracionDeGruposDelListado", "radioInscripcionComunDirigida=dirigida&fechaInicio="
				+ dia.format(new java.util.Date()) + "&fechaFin=" + dia.format(new java.util.Date(System.currentTimeMillis() + 7 * 86400000L))
				+ "&id_temas_a_dictar=-1&textos_temas_a_dictar=Redes&ckbxGrpTemasDictar0=" + consulta("select ID from AULA where NOMBRE='Grupo Libre'")
				+ "&observacion_temas_a_dictar=TP&radioTemas=No+Excluyente");
		campus.get(entrada);
		campus.get(COMISION + "comision_grupo.jsp");
		campus.post(COMISION + "comision_grupo_confirma_operacion.jsp?Accion=Autoinscripcion%20dirigida", "checkboxTemas=Redes");
		assertEquals("1", consulta("select count(*) from PARTICIPANTE_COMISION pc join AULA a on a.AULA_ID=pc.COMISION_ID join PARTICIPANTE p on "
				+ "p.PARTICIPANTE_ID=pc.PARTICIPANTE_ID join PERSONA pe on pe.PERSONA_ID=p.PERSONA_ID where a.NOMBRE='Grupo Libre' and pe.LOGIN='admin'"));
	}

	private static String consulta(String sql) throws Exception {
		ResultSet resultado = campus.conexion().createStatement().executeQuery(sql);
		assertTrue(sql, resultado.next());
		return resultado.getString(1);
	}

	static String valor(String texto, String patron) {
		Matcher encontrado = Pattern.compile(patron).matcher(texto);
		assertTrue(patron, encontrado.find());
		return encontrado.group(1);
	}

	static String accion(String pagina, String formulario) {
		return valor(pagina, "<form[^>]*action=\"([^\"]*)\"[^>]*id=\"" + formulario + "\"").replace("&amp;", "&");
	}

	/**
	 * Lo que el navegador envia del formulario: los ocultos, las casillas marcadas mas la llamada 'marcar', y de cada lista la
	 * opcion elegida (la primera si no hay), salvo las listas cuyo nombre sigue el patron 'listas', que envian 'valor'.
	 */
	static String formulario(String pagina, String id, String marcar, String listas, String valor) throws Exception {
		String form = pagina.substring(pagina.indexOf("name=\"" + id + "\""));
		form = form.substring(0, form.indexOf("</form>"));
		StringBuilder datos = new StringBuilder();
		Matcher campo = Pattern.compile("<input([^>]*)>").matcher(form);
		while (campo.find()) {
			String nombre = valor(campo.group(1) + " name=\"\"", "name=\"([^\"]*)\"");
			if (campo.group(1).contains("\"hidden\"") || campo.group(1).contains(" checked") || nombre.equals(marcar))
				datos.append('&').append(nombre).append('=').append(CampusPrueba.codificar(valor(campo.group(1) + " value=\"\"", "value=\"([^\"]*)\"")));
		}
		Matcher lista = Pattern.compile("<select[^>]*name=\"([^\"]*)\"[^>]*>(.*?)</select>", Pattern.DOTALL).matcher(form);
		while (lista.find()) {
			Matcher elegida = Pattern.compile("<option([^>]*selected[^>]*)>").matcher(lista.group(2));
			String opcion = lista.group(1).matches(listas) ? valor : valor(elegida.find() ? elegida.group(1) : lista.group(2), "value=\"([^\"]*)\"");
			datos.append('&').append(lista.group(1)).append('=').append(opcion);
		}
		return datos.substring(1);
	}
}
