/*
 * Collects several hundred public static String fields, each holding one short key text, so other
 * code can refer to a key through a field instead of retyping the literal. The class has no
 * methods and no instance state, and the fields neither read nor depend on one another. Most
 * fields are final and set from literals, which makes them compile-time constants that javac
 * copies into every class that reads them. The rest are plain static fields that any code may
 * reassign while the program runs. Spelling styles vary, and field names often differ from their
 * values, so the value shown is the only reliable description of a key.
 */
package comun.constantes;

/**
 * Public, not final, and with no declared constructor, so Java supplies a public no-argument one.
 * An instance can be created but holds nothing, because every field is static. Reading a final
 * field here does not initialize the class, since a constant variable is resolved at compile time.
 * The first read of a non-final field does trigger initialization, which runs all the static
 * initializers once, in declaration order.
 */
public class PARAMETROS_PAGINAS{

	/**
	 * Declared without final, so the value is read from the class on each access, and an
	 * assignment anywhere in the program changes what later readers get. The text starts with an
	 * upper-case letter, and String.equals is case-sensitive, so "agregarPersona" would not match
	 * it.
	 */
	public static String AGREGAR_PERSONA = "AgregarPersona";
	public static String ID_COMISION = "idComision";
	public static String ID_PIZARRON = "idPizarron";
	
	/**
	 * From here the fields are final and set from literals, which makes each one a compile-time
	 * constant. javac writes the text into every class that reads it, so editing a value here
	 * changes nothing in those classes until they are recompiled too. Such a field may also serve
	 * as a case label in a switch on a String.
	 */
	public static final String LOGIN_APLICACIONES_EXTERNAS = "loginAplicacionesExternas";
	/**
	 * Holds the same text as APELLIDO further down, so the two fields name one key. Identical
	 * string literals are interned, so both start out as the same String object. APELLIDO is not
	 * final, though, and can be reassigned, after which the two would no longer agree; this one
	 * can never change.
	 */
	public static final String APELLIDO_PERSONA = "apellido";
	/**
	 * DNI_PERSONA, DOCUMENTO_PERSONA and NUMERO_DOCUMENTO hold three different texts ("dni",
	 * "documento" and "nroDoc"). No two of them compare equal, so each is a separate key even
	 * though their field names are related.
	 */
	public static final String DNI_PERSONA = "dni";
	public static final String DOCUMENTO_PERSONA = "documento";
	/**
	 * Uses an underscore inside the value, as do APELLIDO_PERSONA_CONTIENE and TIPO_DOC, while
	 * most neighbours are camelCase. No rule links a field name to its value, so a key has to be
	 * copied from its declaration rather than rebuilt from a naming pattern.
	 */
	public static final String NOMBRE_USUARIO = "nombre_usuario";
	/**
	 * The value begins with the full text "apellido" held by APELLIDO_PERSONA, so a
	 * startsWith("apellido") test is true for both keys. Only an exact equals comparison tells
	 * them apart.
	 */
	public static final String APELLIDO_PERSONA_CONTIENE = "apellido_contiene";
	public static final String TIPO_DOC = "tipo_doc";
	
	
	public static final String PROVINCIA = "provincia";
	/**
	 * The value is "localidad", not a form of the field name. The same gap between name and value
	 * appears in CALLE_PERSONA ("domicilio"), NOMBRE_PERSONA ("nombres") and
	 * CARPETA_DONDE_ALMACENAR ("folderstore"). Text matching has to use the values exactly as
	 * written here.
	 */
	public static final String CIUDAD = "localidad";
	public static final String NACIONALIDAD = "nacionalidad";
	public static final String LOGIN = "login";
	/**
	 * The text "login" is a prefix of both LOGIN_SESION's value and LOGIN_APLICACIONES_EXTERNAS's
	 * value. The three keys therefore differ only after their first five letters.
	 */
	public static final String LOGIN_SESION = "loginSesion";

	public static final String INFO_MAIL = "infoPorMail";
	public static final String INFO_CELULAR = "infoPorCelular";

	/**
	 * Starts with an upper-case C, like most combo-named values here. COMBO_SOLICITUD_AULA_CLONADA
	 * and COMBO_PLANTILLA_ACTUAL_AULA start with a lower-case c instead, and because matching is
	 * case-sensitive the two spellings count as different texts.
	 */
	public static final String COMBO_FORMATO_INFO  = "ComboFormatoInfo";
	public static final String COMPARTE_INFO = "comparteInfo";
	
	public static final String NOMBRE_CIUDAD = "nombreCiudad";
	public static final String CODIGO_POSTAL = "codigoPostal";
	/**
	 * Not final, unlike the fields around it, so it is not a constant expression. It is not copied
	 * into readers, it can be reassigned, and it cannot be used as a case label in a switch.
	 */
	public static String IDS_CIUDADES = "idCiudades";
	public static final String CODIGO_INSCRIPCION = "codigoInscripcion";
	/**
	 * The value starts with the whole of CODIGO_INSCRIPCION's text, so the two keys share their
	 * first seventeen characters and a startsWith("codigoInscripcion") check is true for both.
	 */
	public static final String CODIGO_INSCRIPCION_ENCRIPTADO = "codigoInscripcionEncriptado";
	public static String COD_AREA_TELEFONO = "codAreaTelefono";
	/**
	 * Holds only the key text "password", never a password itself. Because it is non-final, any
	 * code can point the field at other text at runtime.
	 */
	public static String PASSWORD = "password";
	public static String APELLIDO = "apellido";
	public static String NOMBRE_PROVINCIA = "nombreProvincia";
	public static String ID_PROVINCIA = "idProvincia";
	
	/**
	 * The six captcha keys from here through NUM_ALEA are written wholly in lower case with no
	 * separators. For example, "spancaptcha" is not equal to "spanCaptcha".
	 */
	public static String SPAN_CAPTCHA = "spancaptcha";
	public static String RECARGAR_CAPTCHA = "recargarcaptcha";
	public static String VALOR_CAPTCHA = "valorcaptcha";
	public static String CAPTCHA_ELEGIDO = "captchaelegido";
	public static String CAPTCHA_CORRECTO = "captchacorrecto";
	public static String NUM_ALEA = "numale";
	
	public static String ID_CURSO = "idCurso";
	/**
	 * FECHA_DESDE and FECHA_HASTA hold "fechaDesde" and "fechaHasta", which are separate from
	 * DESDE ("desde") and HASTA ("hasta") further down. equals on any two of these four values is
	 * false.
	 */
	public static String FECHA_DESDE = "fechaDesde";
	public static String FECHA_HASTA = "fechaHasta";
	
	public static String SELECCION_APLICACION = "seleccionAplicacion";
	public static String APLICACION = "Aplicacion";
	
	/**
	 * Several values begin with "idAula": this one, "idAulaSel", "idAulaViaWeb", "idAulas" and
	 * "idAulaClonarAlumnos", so only exact comparison tells them apart. IDS_AULAS holds
	 * "idsAulas", which differs from ID_AULAS ("idAulas") by the single letter s.
	 */
	public static final String ID_AULA = "idAula";
	public static final String ID_AULA_SELECCIONADA = "idAulaSel";
	public static final String ID_AULA_VIA_WEB = "idAulaViaWeb";
	public static final String ID_NOTA = "idNota";
	public static final String ID_VALOR_NOTA = "idValorNota";
	public static final String ID_CALIFICACION_ACT = "idCalificacionActividad";
	public static final String ID_ORGANIZACION = "idOrganizacion";
	
	
	public static final  String ID_TEXTO = "idTexto";
	public static final  String ID_FORO = "idForo";
	public static final  String ID_MENSAJE_FORO = "idMensajeForo";
	public static final String ID_PERSONA = "idPersona";
	public static final String ID_PARTICIPANTE = "idParticipante";
	public static final String ID_RECURSO = "idRecurso";
	public static final String ID_TIPO_USUARIO = "idTipoUsuario";
	public static final String ID_ARCHIVO = "idArchivo";
	public static final String ID_ACTIVIDAD = "idActividad";
	public static final String ID_VIDEOCONFERENCIA = "idVideoconferencia";

	public static final String INFORMACION = "informacion";
	
	public static final String NUMERO_DOCUMENTO = "nroDoc";
	
	public static final String EMAIL_PERSONA = "email";
	public static final String EMAIL_PERSONA_CONTROL = "emailControl";
	public static final String CALLE_PERSONA = "domicilio";
	public static final String CAMBIA_COMISION = "cambiaComision";
	
	public static final String NUMERO_CALLE_PERSONA = "numeroCalle";

	public static final String TELEFONO_PERSONA = "telefono";
	public static final String TELEFONO_CELULAR_PERSONA = "telefonoCel";
	public static final String CARACTERISTICA_TELEFONO_CELULAR_PERSONA = "caractTelefonoCel";
	
	public static final String NOMBRE_PERSONA = "nombres";
	public static final String NOMBRE_ENLACE = "nombreEnlace";
	public static final String NOMBRE_BIBLIOTECA = "nombreBiblioteca ";
	
	public static final String NOMBRE_AULA = "nombreAula";
	public static final String CODIGO_AULA = "codigoAula";
	public static final String ANIO_AULA = "anioAula";
	public static final String CUATRIMESTRE = "cuatrimestre";
	public static final String FECHA_INICIO = "fechaInicio";
	public static final String FECHA_FIN = "fechaFin";
	public static final String FECHA_LISTADO = "fechaListado";
	public static final String CREAR_CUENTA = "crearCuenta";
	public static final String ADMINISTRADOR = "administrador";
	public static final String ROL = "rol";
	public static final String FACULTAD = "facultad";
	public static final String CANTIDAD_COMISIONES = "cantidadComisiones";
	public static final String COMISIONES = "comisiones";
	public static final String NOMBRE_CURSO = "nombreCurso";
	/**
	 * From here to TITULO_ACTIVIDAD most values begin with a capital letter, such as "TipoAula",
	 * "Pagina" and "Dia". Related keys elsewhere are lower camelCase: TIPOAULA_CONFIG is
	 * "tipoAulaConf" and PAGINA_EXTERNA is "paginaExterna".
	 */
	public static final String TIPO_AULA = "TipoAula";
	/**
	 * Singular and capitalized, while ID_PLANTILLA_PERMISO, TIPO_PLANTILLA_PERMISO and
	 * NOMBRE_PLANTILLA_PERMISO end in "Permisos" with a final s. Joining "id" to this value gives
	 * "idPlantillaPermiso", which equals none of them.
	 */
	public static final String PLANTILLA_PERMISO = "PlantillaPermiso";
	public static final String INSCRIPCION_ON_LINE = "InscripcionOnLine";
	public static final String MOSTRAR_EN_OFERTA_EDUCATIVA ="MostrarEnOfertaEducativa";
	public static final String ESTILO_VISUAL = "EstiloVisual";
	public static final String LISTA_CORREO = "ListaCorreo";
	public static final String TIPO_ACCESO = "TipoAcceso";
	public static final String MODALIDAD = "Modalidad";
	public static final String CONFIGURAR_PLANTILLA = "ConfigurarPlantilla";
	public static final String INDICE_MENOR = "IndiceMenor";
	public static final String INDICE_MAYOR = "IndiceMayor";
	public static final String PAGINA = "Pagina";
	/**
	 * The text "Accion" is a prefix of ACCION2 and of the five values from ACCION_EX to
	 * ACCION_CATEG_EV, so startsWith("Accion") is true for this key and six others.
	 * ACCION_ACTIVIDAD ("accionActividad"), ACCION_FORO and ACCION_GMAIL begin with a lower-case
	 * a, so that test misses them.
	 */
	public static final String ACCION = "Accion";
	public static final String ACCION2 = "Accion2";
	public static final String DIA = "Dia";
	public static final String MES = "Mes";
	public static final String ANIO = "Anio";
	public static final String ANIO_CONFIGURACIO_AULA = "AnioConfAula";
	public static final String CONTENIDO_TEXTO = "ContenidoTexto";
	public static final String CONTENIDO_MENSAJE = "ContenidoMensaje";
	public static final String CARPETA_DONDE_ALMACENAR = "folderstore";
	public static final String CARPETA_A_ELIMINAR = "CarpetaAEliminar";
	public static final String TITULO_TEXTO = "TituloTexto";
	public static final String TITULO_MENSAJE = "TituloMensaje";
	public static final String TITULO_ACTIVIDAD = "TituloActividad";

	public static final String TIPO_COMUNICACION = "TipoComunicacion";
	public static final String TIPO_CALIFICACION = "TipoCalificacion";
	public static final String TIPO_USUARIO = "TipoUsuario";
	public static final String TIPO_ACTIVIDAD = "TipoActividad";

	/**
	 * IDS_TEXTOS and IDS_LINKS share the prefix "IdListaDe" with a capital I. ID_LISTA_FOROS is
	 * "IdListaForos" without "De", and the three texts differ only in their endings.
	 */
	public static final String IDS_TEXTOS = "IdListaDeTextos";
	public static final String IDS_ACTIVIDADES = "IdsActividades";
	public static final String IDS_PERSONAS = "IdsPersonas";
	public static final String IDS_PERSONAS_TUTORES = "IdsPersonasTutores";
	public static final String IDS_PERSONAS_ALUMNOS = "IdsPersonasAlumnos";
	public static final String IDS_PERSONAS_EQUIPO_DOCENTE = "IdsPersonasEquipoDocente";
	public static final String IDS_LINKS = "IdListaDeLinks";	
	public static final String RESULTADO_OPERACION = "ResultadoOperacion";
	public static final String ASUNTO_FORO = "AsuntoForo";
	public static final String ESTADO_FORO = "EstadoForo";
	public static final String ID_LISTA_FOROS = "IdListaForos";
	/**
	 * "uploadfile" is all lower case, while MULTI_UPLOADFILE is "multiUploadfile" with a capital
	 * U. Under case-sensitive matching, the shorter text is therefore not a substring of the
	 * longer one.
	 */
	public static final String UPLOADFILE = "uploadfile";
	public static final String ARCHIVO_DESCRIPCION = "archivoDescripcion";
	public static final String TODO = "todo";
	
	public static final String NOMBRE_CARPETA = "nombreCarpeta";
	public static final String NOMBRE_ARCHIVO = "nombreArchivo";
	public static final String URL = "url";

	public static final String REGISTRAR_ACCESO = "registrarAcceso";
	public static final String CANTIDAD_ITEMS_A_MOSTRAR = "cantidadItemsAMostrar";
	public static final String ORDENAR_POR = "ordenarPor";
	public static final String QUIEN_INVOCA_BUSQUEDA = "quienBusca";
	public static final String QUIEN_INVOCA_ANCLA = "anclaBusca";
	public static final String BUSQUEDA_Y_AGREGAR = "busquedaYAgregar";
	
	public static final String DESDE = "desde";
	public static final String HASTA = "hasta";
	
	/**
	 * The values "inicio" and "fin" are the shortest date keys. They stand apart from FECHA_INICIO
	 * ("fechaInicio"), FECHA_FIN ("fechaFin") and the event, forum and evaluation date keys
	 * further down, each of which is its own text.
	 */
	public static final String CALENDARIO_INICIO = "inicio";
	public static final String CALENDARIO_FIN = "fin";
	public static final String CALENDARIO_HORA_INICIO = "horaInicio";
	public static final String CALENDARIO_HORA_FIN = "horaFin";

	public static final String TITULO_ESCALA_CALIF = "tituloEscalaCalificacion";
	public static final String VALORES_CALIF = "valoresCalificacion";
	public static final String CANT_VALORES_CALIF = "cantValoresCalificacion";
	/**
	 * The value ends with the exact text of TIPO_CALIFICACION ("TipoCalificacion"), so an endsWith
	 * or contains test on that text matches both keys. ID_TIPO_USUARIO likewise ends with
	 * TIPO_USUARIO's "TipoUsuario".
	 */
	public static final String ID_TIPO_CALIFICACION = "idTipoCalificacion";
	
	public static final String IDS_MIS_ESCALAS_CALIFICACION = "idsMisCalificaciones";
	
	public static final String FORMATO_PROPIO_PUNTO_Y_COMA = "formatoPropioPuntoYComa";
	public static final String FORMATO_SIAL= "formatoSial";
	public static final String FORMATO_DISTANCIA = "formatoDistancia";
	/**
	 * "formatoPropio" is a prefix of FORMATO_PROPIO_PUNTO_Y_COMA's "formatoPropioPuntoYComa". A
	 * startsWith test therefore cannot separate the two; only equals can.
	 */
	public static final String FORMATO_PROPIO_MAS = "formatoPropio";
	public static final String FORMATO_ARCHIVO = "formatoArchivo";
	public static final String GRABAR_ARCHIVO = "grabarArchivo";	
	/**
	 * The only value in its group written wholly in upper case, so "refresh" or "Refresh" would
	 * not equal it.
	 */
	public static final String REFRESH = "REFRESH";
	
	public static final String DEVOLUCION_TEXTO = "DevolucionTexto";
	
	public static final String CLAVE_VIEJA = "ClaveVieja";
	/**
	 * The text "Clave" starts CLAVE_VIEJA's and CLAVE_NUEVA's values and ends CONFIRMA_CLAVE's and
	 * CAMBIAR_CLAVE's. CLAVE_CORREO, by contrast, is "claveCorreo" with a lower-case c, so it
	 * shares no case-exact prefix with this key.
	 */
	public static final String CLAVE = "Clave";
	public static final String CLAVE_NUEVA = "ClaveNueva";
	public static final String CONFIRMA_CLAVE = "ConfirmaClave";
	public static final String CAMBIAR_CLAVE = "CambiarClave";

	public static final String HISTORIAL = "Historial";

	public static final String ACTUALIZAR_CAMBIOS_EN_NOTIFICACION = "ActualizarNotificacion";
	public static final String NOTIFICACION = "Notificacion";
	/**
	 * These two values spell out their own field names in upper case. Here name and value
	 * coincide, which is not the case for most fields in the class.
	 */
	public static final String FORMULARIO_NOTIFICACION = "FORMULARIO_NOTIFICACION";
	public static final String EMAIL_PERSONA_NOTIFICACION = "EMAIL_PERSONA_NOTIFICACION";

	public static final String NOMBRE_SALA = "nombreSala";
	public static final String ALCANCE = "alcanceSala";

	/**
	 * Written "idpregunta" with a lower-case p, while ID_PREGUNTA_EV is "idPreguntaEv". The field
	 * is also non-final, so its text can be replaced at runtime.
	 */
	public static String ID_PREGUNTA = "idpregunta";
	/**
	 * The value "ids" has only three letters and begins every value that starts with "ids", such
	 * as "idsPreguntas", "idsAulas" and "idsGrupos". Exact matching is what tells them apart.
	 */
	public static String IDS_PREGUNTAS_NUESTRAS = "ids";
	
	public static String SELECCIONO_CHECKBOX = "seleccionoCheckbox";
	public static String DONDE_VOLVER = "dondeVolver";

	public static String INTERCOMISION = "intercomision";

	public static String ESTADO_GRUPOS = "estadoGrupos";
	public static String ID_EXCLUIDO = "idExcluido";
	
	public static String ID_INTEGRACION = "idIntegracion";
	public static String ID_GRUPO = "idGrupo";
	public static String NOMBRE_BOTONES = "nombreBotones";
	public static String BOTON_AUTOCOMPLETADO = "btnAutocomp"; 
	public static String TIPO_FORMULARIO = "tipoFormulario"; 
	public static String VECTOR_NOMBRES_GRUPOS = "vectorNombresGrupos";
	public static String VECTOR_CUPOS_DE_NOMBRES_GRUPOS = "vectorCuposDeNombresGrupos";
	public static String NRO_CANTIDAD_CREACION = "nroCantidadCreacion";
	public static String CHECKBOX_MISMA_CANTIDAD_CUPO = "checkboxMismaCantidadCupo";
	public static String CHECKBOX_MULTIGRUPOS = "checkboxMultigrupos";	
	
	public static String CHECKBOX_PERMISOS_CONSULTA_PROHIBIDO = "checkboxPermisosConsultaProhibido";
	public static String CHECKBOX_PERMISOS_CONSULTA_RECHAZADO = "checkboxPermisosConsultaRechazado";
	public static String CHECKBOX_PERMISOS_CONSULTA_CURIOSO = "checkboxPermisosConsultaCurioso";
	public static String CHECKBOX_PERMISOS_CONSULTA = "checkboxPermisosConsulta";
	
	public static String RADIO_INSCRIPCION_COMUN_DIRIGIDA = "radioInscripcionComunDirigida";
	public static String ESTANDAR_NUEVO = "estandarNuevo";
	public static String RECURSOS_QUITADOS = "recursosQuitados";
	
	public static String HERRAMIENTAS_USUARIOS_AULA = "herramientasUsuariosAula";
	
	public static String COMBO_ESTADO_ACTUAL_AULA = "ComboEstadoActualAula";	

	public static String RADIO_OPCION_BUSQUEDA_PERSONA = "radioOpcionBusquedaPersonas";
	
	public static String RADIO_CANTIDAD_INTEGRANTES = "radioCantidadIntegrantes";
	public static String RADIO_TIPO_GRUPO = "radioTipoGrupo";
	public static String RADIO_OPCION_AUTOCOMPLETADO = "radioOpcionAutoCompletado";
	public static String RADIO_INVITACION_INTEGRANTES = "radioInvitacionIntegrantes";
	public static String RADIO_SOLICITUD_INTEGRANTES = "radioSolicitudIntegrantes";
	public static String EXISTE_CAMBIO_EN_HERRAMIENTAS = "eceh" ;
	public static String CHECKBOX_HERRAMIENTAS = "checkboxHerramientas";
	public static String CHECKBOX_INVITACION = "checkboxInvitacion";
	public static String CHECKBOX_SOLICITUD = "checkboxSolicitud";	
	
	public static String REFRESCANDO_CONFIGURACION = "refrescandoConfiguracion" ;
	public static String EVENTO_CHECKBOX_CONFIGURACION = "EventoCheckboxConfiguracion" ;
	public static String COMBO_MAX_CANTIDAD_INTEGRANTES = "ComboMaxCantidadIntegrantes";
	public static String CANTIDAD_INTEGRANTES = "cantidadIntegrantes" ;
	
	public static String EVENTO_RADIO_CONFIGURACION_DIRIGIDA = "EventoRadioConfiguracionDirigida" ;
	
	public static String BOTON_TEMAS = "botonTemas";
	public static String NRO_TEMAS_NUEVOS = "nroTemasNuevos" ;
	public static String CONFIGURACION_DE_QUIEN = "configuracionDeQuien" ;

	public static String CHECKBOX_USAR_AUTOINSCRIPCION = "checkboxUsarAutoinscripcion";
	/**
	 * These three values use snake_case with the common ending "_temas_a_dictar". The nearby
	 * RADIO_TEMAS and CHECKBOX_TEMAS are camelCase, so neither style can be derived from the
	 * other.
	 */
	public static String ID_TEMAS_A_DICTAR = "id_temas_a_dictar";
	public static String TEXTOS_TEMAS_A_DICTAR = "textos_temas_a_dictar";
	public static String OBSERVACION_TEMAS_A_DICTAR = "observacion_temas_a_dictar";
	

	public static String RADIO_TEMAS = "radioTemas";
	public static String CHECKBOX_TEMAS = "checkboxTemas";
	public static String CHECKBOX_TEMAS_ELIMINADOS = "checkboxTemasEliminados";
	
	/**
	 * Abbreviated to begin with "ckbx" rather than "checkbox". A startsWith("checkbox") test that
	 * catches the other checkbox keys misses this one.
	 */
	public static String CHECKBOX_GRUPOS_TEMAS_A_DICTAR = "ckbxGrpTemasDictar";
	public static String NOMBRES_GRUPOS = "nombresGrupos";
	public static String NOMBRES_Y_APELLIDOS_PARTICIPANTES_GRUPOS = "nombreApellidoParticipantesGrupos";
	public static String ID_GRUPO_ASIGNA_CONFIGURACION = "idGrupoAsignaConfiguracion";
	public static String ID_GRUPO_ASIGNA_INTEGRANTES_DESDE_IMAGEN = "idGrupoAsignaIntegrantesDesdeImagen";
	public static String RADIO_LIDER_GRUPO = "radioLiderGrupo";
	public static String CHECKBOX_AGREGAR_INTEGRANTES_DEL_GRUPO = "checkboxAgregarIntegrantesDelGrupo";
	public static String CHECKBOX_SACAR_INTEGRANTES_DEL_GRUPO = "checkboxSacarIntegrantesDelGrupo";
	public static String CHECKBOX_SELECCION_AULA = "checkboxSeleccionAula";
	public static final String COMBO_ESTADO_PROXIMO_AULA = "ComboEstadoProximoAula" ;

	public static String NOMBRE_DEL_GRUPO = "nombreDelGrupo";
	public static String DESCRIPCION_DEL_GRUPO = "descripcionDelGrupo";
	public static String LIDER_DEL_GRUPO = "liderDelGrupo";
	public static String LIDER_SUPLENTE_DEL_GRUPO = "liderSuplenteDelGrupo";
	public static String RADIO_SI_NO = "radioSiNo";
	public static String RADIO_SI_NO_SUPLENTE = "radioSiNoSuplente";
	public static String TIPO_INTEGRACION = "TipoIntegracion";

	/**
	 * Unlike most RADIO_ fields, these two values carry no "radio" prefix.
	 * RADIO_TIPO_LICENCIA_MATERIALES ("tipoLicenciaMateriales") is another such case.
	 */
	public static String RADIO_AVISO_A_COMPANEROS = "avisoACompaneros";
	public static String RADIO_DECISION_INTEGRACION = "decisionIntegracion";

	public static String NOMBRE_INVITADO = "nombreInvitado";
	public static String APELLIDO_INVITADO = "apellidoInvitado";
	public static String EMAIL_INVITADO = "emailInvitado";
	public static String ASUNTO = "asunto";

	public static String COMBO_SELECCION_INVITADO = "ComboSeleccionInvitado";
	
	public static String HUERFANOS = "huerfanos" ;

	/**
	 * These five values use snake_case, and the first two share "cupos_autocompletado_", so they
	 * differ only in their last word. GRUPOS_AUTOCOMPLETADO's text is the exact tail of
	 * PARTICIPANTES_GRUPOS_AUTOCOMPLETADO's, so endsWith matches both.
	 */
	public static String CUPOS_AUTOCOMPLETADO_CHECKBOX = "cupos_autocompletado_checkbox";
	public static String CUPOS_AUTOCOMPLETADO_CANTIDAD = "cupos_autocompletado_cantidad";
	public static String GRUPOS_AUTOCOMPLETADO = "grupos_autocompletado";
	public static String PARTICIPANTES_GRUPOS_AUTOCOMPLETADO = "participantes_grupos_autocompletado";
	public static String A_QUE_GRUPO_SELECCIONO = "a_que_grupo_selecciono";
	
	public static String CHECKBOX_INTEGRANTES_DE_LA_COMISION = "checkboxIntegrantesDeLaComision";
	public static String CHECKBOX_INTEGRANTES_DEL_GRUPO = "checkboxIntegrantesDelGrupo";
	public static String CHECKBOX_GRUPOS_DE_LA_ACTIVIDAD = "checkboxGruposDeLaActividad";
	public static String QUIEN_ENTREGA_ACTIVIDAD = "quienEntregaActividad";
	public static String ACCION_ACTIVIDAD = "accionActividad";
	public static String GUARDAR_CAMBIOS = "guardarCambios";
	
	/**
	 * The value is a prefix of TRABAJOS_RECIBIR_Y_EVALUAR_GRUPAL's, which adds "Grupal". The two
	 * compare equal only if tested with equals, not startsWith.
	 */
	public static String TRABAJOS_RECIBIR_Y_EVALUAR = "trabajosRecibirYEvaluar";
	public static String TRABAJOS_RECIBIR_Y_EVALUAR_GRUPAL = "trabajosRecibirYEvaluarGrupal";
	public static String ID_GRUPO_ACTIVIDADES = "idGrupoActividades";
	public static String ORDEN = "orden";
	public static String TIPO_CALIF_GUARDAR = "tipoCalifGuardar";
	
	public static String ID_LISTA_TODOS_FOROS_GRUPALES = "IdListaTodosForosGrupales";
	public static String ID_LISTA_ALGUNOS_FOROS_GRUPALES = "IdListaAlgunosForosGrupales";

	public static String FORO_FECHA_INICIO = "ForoFechaInicio";
	public static String FORO_FECHA_FIN = "ForoFechaFin";	
	
	public static final String BUSQUEDA_AUTOR = "busquedaAutor";
	public static final String BUSQUEDA_TEXTO = "busquedaTexto";
	public static final String BUSQUEDA_FECHA_INI = "busquedaFechaIni";
	public static final String BUSQUEDA_FECHA_FIN = "busquedaFechaFin";
	public static final String ORDEN_MENSAJES = "ordenMensajes";
	public static final String CANTIDAD_MENSAJES  = "cantidadMensajes";
	public static final String ID_MENSAJE_PADRE  = "idMensajePadre";
	public static final String ID_MENSAJE_ACTUALIZAR  = "idMensajeActualizar";
	public static final String TIPO_OPINION_FORO  = "tipoOpinionForo";
	public static final String ACCION_FORO  = "accionForo";
	
	public static String CHECKBOX_QUITAR_TIPOS_DE_USUARIO = "checkboxQuitarTipoDeUsuarios";
	
	/**
	 * The two copy-or-cut checkbox values differ only in their last word, "Archivos" or "Carpeta".
	 * The IDs_COPIAR_CORTAR_ fields below hold matching texts that start with "ids" instead of
	 * "checkbox".
	 */
	public static String CHECKBOX_COPIAR_CORTAR_ARCHIVOS = "checkboxCopiarCortarArchivos";
	public static String CHECKBOX_COPIAR_CORTAR_CARPETA = "checkboxCopiarCortarCarpeta";
	public static String CHECKBOX_COMPRIMIR_PEGAR_CARPETA_PRINCIPAL = "checkboxComprimirPegarCarpetaPrincipal";
	/**
	 * Four of the five hidden-field values from here begin with "ocultoDatos", and the fifth
	 * begins with "ocultoPath". All five share "oculto" as their first six letters.
	 */
	public static String OCULTO_DATOS_NOMBRE_ARCHIVO = "ocultoDatosNombreArchivo";
	public static String OCULTO_DATOS_DESCRIPCION_ARCHIVO = "ocultoDatosDescripcionArchivo";
	public static String OCULTO_DATOS_AULAS_COMPARTIDAS_ARCHIVO = "ocultoDatosAulasCompartidasArchivo";
	public static String OCULTO_DATOS_PERSONAS_COMPARTIDAS_ARCHIVO = "ocultoDatosPersonasCompartidasArchivo";
	public static String OCULTO_PATH_IMAGEN_ACCEDIDO_RECIENTEMENTE = "ocultoPathImagenAccedidoRecientemente";
	
	/**
	 * Field identifiers here mix lower case into upper-case names (COPIAR_o_CORTAR,
	 * IDs_COPIAR_CORTAR_ARCHIVOS), and Java identifiers are case-sensitive. References must
	 * therefore spell each name exactly as declared.
	 */
	public static String COPIAR_o_CORTAR = "copiarOcortar";
	public static String IDs_COPIAR_CORTAR_ARCHIVOS = "idsCopiarCortarArchivos";
	public static String IDs_COPIAR_CORTAR_CARPETA = "idsCopiarCortarCarpeta";
	public static String RADIO_CARPETA_DONDE_PEGAREMOS = "radioCarpetaDondePegaremos";
	public static String ID_CARPETA_A_COMPRIMIR = "idCarpetaAComprimir";
	public static String RECURSO_COMPRIMIR = "contenidoComprimir";

	/**
	 * The only value made purely of digits. It is held as a String, so it compares as text: "0555"
	 * or the int 555 would not equal it.
	 */
	public static final String ID_NINGUNA_COMISION = "555";
	
	public static String AGREGARIAS_AL_SIAT = "agregariasAlSIAT"; 
	/**
	 * Four keys numbered 1 to 4 whose values are "radioRespPreg" followed by the digit.
	 * Concatenating "radioRespPreg" with 3, for example, gives "radioRespPreg3", which equals
	 * RADIO_RESP_PREG_3.
	 */
	public static String RADIO_RESP_PREG_1 = "radioRespPreg1"; 
	public static String RADIO_RESP_PREG_2 = "radioRespPreg2";
	public static String RADIO_RESP_PREG_3 = "radioRespPreg3";
	public static String RADIO_RESP_PREG_4 = "radioRespPreg4";
	
	public static String PRIMER_LOGUEO_AL_SIAT = "primerLogueoAlSIAT";
	public static String RECARGAR_PERMISOS = "recargarPermisos";
	
	public static String AULAS_PUBLICAS = "aulasPublicas";
	
	public static String ACTUALIZACIONES_VISTAS = "actualizacionesVistas";
	
	public static final String NOMBRE_ACT = "nombre_act";
	public static final String DETALLE_ACT = "detalle_act";
	public static final String FECHA_ACT = "fecha_act";
	public static final String UBIC_FIS_ACT = "ubic_act";
	
	public static final String ID_ACTUALIZACION = "idActualizacion";
	public static final String ID_MODULO = "idModulo";	
	public static final String ID_LOG = "idLog";

	public static final String OBSERVACIONES_LOG = "observacionesLog";

	public static final String COMBO_ESTADO_ACTUALIZACION = "ComboEstadoActualizacion";
	public static final String COMBO_ESTADO_LOG = "ComboEstadoLog";
	public static final String COMBO_RESP_LOG = "ComboResponsableLog";
	
	public static final String COMBO_ESTADO_SOLICITUDES_CLONADAS = "ComboEstadoSolicitudesClonadas";
	public static final String COMBO_ESTADO_SOLICITUDES_NUEVAS = "ComboEstadoSolicitudesNuevas";
	public static final String COMBO_ESTADO_SOLICITUDES_PUBLICAS = "ComboEstadoSolicitudesPublicas";
	public static final String COMBO_ESTADO_SOLICITUDES_STANDART = "ComboEstadoSolicitudesStandart";

	
	/**
	 * The four values drop the "Selec" of their field names and read "checkboxSolicitudes" plus a
	 * category. The last ends in "Standarts", while COMBO_ESTADO_SOLICITUDES_STANDART's text ends
	 * in "Standart", so the endings differ by one letter.
	 */
	public static String CHECKBOX_SELEC_SOLICITUDES_NUEVAS = "checkboxSolicitudesNuevas";
	public static String CHECKBOX_SELEC_SOLICITUDES_PUBLICAS = "checkboxSolicitudesPublicas";
	public static String CHECKBOX_SELEC_SOLICITUDES_CLONADAS = "checkboxSolicitudesClonadas";
	public static String CHECKBOX_SELEC_SOLICITUDES_STANDARTS = "checkboxSolicitudesStandarts";
	
	/**
	 * The value "radioSolicitudAula" holds no word for new, and ID_SOLICITUD_AULA is
	 * "idSolicitudAula". The two share "SolicitudAula" but differ in their prefixes.
	 */
	public static String RADIO_SOLICITUD_AULA_NUEVA = "radioSolicitudAula";
	public static String COMBO_SOLICITUD_AULA_CLONADA = "comboSolicitudAulaClonada";
	public static final String ID_SOLICITUD_AULA = "idSolicitudAula";
	
	/**
	 * The five action keys from here to DESHABILITAR_DOCENTE each begin with a capital and end in
	 * "Docente". contains("HabilitarDocente") is false for "DeshabilitarDocente", because the h
	 * there is lower case.
	 */
	public static String QUITAR_DOCENTE = "QuitarDocente";
	public static String AGREGAR_DOCENTE = "AgregarDocente";
	public static String LIMPIAR_DOCENTE = "LimpiarDocente";
	
	public static String HABILITAR_DOCENTE = "HabilitarDocente";
	public static String DESHABILITAR_DOCENTE = "DeshabilitarDocente";

	public static String DOCENTE_EN_COMISION = "DocenteEnComision";
	
	public static String NOMBRE_COMISION = "nombreComision";
	
	public static String CANTIDAD_EQUIPO_DOCENTE = "cantidadEquipoDocente";
	
	public static String CHECKBOX_TODOS = "checkboxTodos";
	
	public static String SOLICITUD_AULA_CLONADA_ES_O_NO = "solicitudAulaClonadaEsONo";
	public static String SOLICITUD_AULA_DESDE_USUARIO_ES_O_NO = "solicitudAulaDesdeUsuario";
	public static String SOLICITUD_AULA_IDENTIFICADOR_BUSQUEDA = "solicitudAulaIdentificadorBusqueda";
		
	/**
	 * Six keys whose values all end in "EquipoDocenteUtilizado" and differ only in their leading
	 * word. CANTIDAD_EQUIPO_DOCENTE ("cantidadEquipoDocente") does not share that ending.
	 */
	public static String APELLIDOS_EQUIPO_DOCENTE_UTILIZADO = "apellidosEquipoDocenteUtilizado";
	public static String NOMBRES_EQUIPO_DOCENTE_UTILIZADO = "nombresEquipoDocenteUtilizado";
	public static String DOCUMENTOS_EQUIPO_DOCENTE_UTILIZADO = "documentosEquipoDocenteUtilizado";
	public static String TIPOS_DOC_EQUIPO_DOCENTE_UTILIZADO = "tiposDocEquipoDocenteUtilizado";
	public static String ROL_EQUIPO_DOCENTE_UTILIZADO = "rolEquipoDocenteUtilizado";
	public static String ADMINISTRADOR_EQUIPO_DOCENTE_UTILIZADO = "administradorEquipoDocenteUtilizado";
	
	public static String CURSO_A_CLONAR = "cursoClonar";
	public static String SOLICITUD_AULA_ESTANDAR = "solicitudAulaEstandar";
	/**
	 * The nine migration values share the prefix "solicitudAulaMigracion_" and differ only after
	 * the underscore. Joining that prefix with "Foros", for example, yields
	 * SOLICITUD_AULA_MIGRACION_FOROS's exact text.
	 */
	public static String SOLICITUD_AULA_MIGRACION_MATERIALES = "solicitudAulaMigracion_Materiales";
	public static String SOLICITUD_AULA_MIGRACION_ACTIVIDADES = "solicitudAulaMigracion_Actividades";
	public static String SOLICITUD_AULA_MIGRACION_EVALUACIONES = "solicitudAulaMigracion_Evaluaciones";
	public static String SOLICITUD_AULA_MIGRACION_FOROS = "solicitudAulaMigracion_Foros";
	public static String SOLICITUD_AULA_MIGRACION_NOTICIAS = "solicitudAulaMigracion_Noticias";
	public static String SOLICITUD_AULA_MIGRACION_FAQS = "solicitudAulaMigracion_Faqs";
	public static String SOLICITUD_AULA_MIGRACION_PIZARRON = "solicitudAulaMigracion_Pizarron";
	public static String SOLICITUD_AULA_MIGRACION_CALENDARIOS = "solicitudAulaMigracion_Calendarios";
	public static String SOLICITUD_AULA_MIGRACION_INFORMACION = "solicitudAulaMigracion_Informacion";
	
	public static String SOLICITUD_AULA_PUBLICA = "solicitudAulaPublica";

	public static String DOCENTES_VISIBLES = "DocentesVisibles";
	public static String DOCENTES_OCULTOS = "DocentesOcultos";
	
	public static String ADMIN_VISIBLES = "AdministradoresVisibles";
	public static String ADMIN_OCULTOS = "AdministradoresOcultos";
	
	public static String ESTADO_SIAT = "EstadoSIAT";
	public static String HORA_BAJADA = "HoraBajada";
	public static String HORA_SUBIDA = "HoraSubida";
	
	public static final String PAGINA_EXTERNA = "paginaExterna";
	public static String HACER_CAMBIO_DE_CONTEXTO = "hacerCambioDeContexto";
	
	/**
	 * The value "idReg" has no visible link to the field name. Lookups must use "idReg" itself.
	 */
	public static String REGISTRAR_PERSONA = "idReg";
	public static String DETALLES_ADIC_ACT = "detallesAdicAct";
	public static String GENERAR_EVENTO = "generarEvento";
	public static String MULTI_UPLOADFILE = "multiUploadfile";
	public static String MOSTRAR_VERSIONADO = "mostrarVersionado";
	public static String VERSIONAR_ENTREGA_ACTIVIDAD = "versionarEntregaActividad";
	public static String ELIMINAR_VERSION = "eliminarVersion";
	public static String INVOCA_ELIMINAR_VERSION = "invocaEliminarVersion";
	
	/**
	 * These five are non-final, unlike ACCION and ACCION2. They are read at runtime, can be
	 * reassigned and cannot serve as switch case labels, even though their texts all begin with
	 * "Accion".
	 */
	public static String ACCION_EX = "AccionEx";
	public static String ACCION_AUTOEX = "AccionAutoex";
	public static String ACCION_CUEST = "AccionCuest";
	public static String ACCION_PREG = "AccionPreg";
	public static String ACCION_CATEG_EV = "AccionCategEv";

	public static String ID_EVALUACION = "idEvaluacion";
	
	public static String VISUALIZACION = "visualizacion";
	public static String MOSTRAR_PREGUNTAS = "mostrarPreguntas";
	public static String ORDEN_SECUENCIAL = "ordenSecuencial";
	public static String NROS_PREGUNTAS = "nrosPreguntas";
	public static String TIPO_EVALUACION = "tipoEvaluacion";
	public static String ORDEN_PREGUNTA = "ordenPregunta";
	public static String PASO = "paso";
	public static String PREGS_ALEATORIAS = "pregsAleatorias";
	public static String CANTIDAD_PREGS_ALEATORIAS = "cantidadPregsAleatorias";
	public static String CANTIDAD_PREGS_OBIGATORIAS = "cantidadPregsObligatorias";
	public static String ORDENAR_PREGUNTA = "ordenarPreg";
	
	public static String PUBLICACION_AUTOMATICA = "publicacionAutomatica";
	/**
	 * "fechaInicioEval" begins with FECHA_INICIO's "fechaInicio", and "fechaFinEval" begins with
	 * FECHA_FIN's "fechaFin". A startsWith test on the shorter text is therefore true for both
	 * keys of each pair.
	 */
	public static String EVALUACION_FECHA_INICIO = "fechaInicioEval";
	public static String EVALUACION_FECHA_FIN = "fechaFinEval";
	public static String EVALUACION_ENTREGA_AUTOMATICA = "entregaAutomatica";
	public static String EVALUACION_EDITAR_COMISION = "editarDesdeComision";
	
	public static String ACCESO_BD = "accesoBD";
	public static String NOMBRE_EXAMEN = "nombreExamen";
	public static String ID_EXAMEN = "idExamen";
	public static String HORA_DURACION = "HoraDuracion";
	public static String TEMPORIZAR = "temporizar";
	public static String NOTA_APROBAR = "NotaAprobar";
	public static String HORA_ADVERTENCIA = "HoraAdvertencia";
	public static String DETALLES_EV = "DetallesEv";
	public static String VER_NOTAS_DESDE = "VerNotasDesde";
	public static String MOSTRAR_RTAS_ALUMNO = "MostrarRtasAlumno";
	public static String ALCANCE_EXAMEN = "AlcanceExamen";
	public static String PREGS_CATEGORIAS = "PregsCategorias";
	public static String EXAMEN_ENTREGADO_POR = "ExamenEntregadoPor";

	public static String NOMBRE_AUTOEXAMEN = "nombreAutoexamen";
	public static String ID_AUTOEXAMEN = "idAutoexamen";
	public static String INTENTOS_PERMITIDOS = "intentosPermitidos";
	public static String VISUALIZACION_RESPUESTAS = "visualizacionRespuestas";

	public static String CUEST_OBLIGATORIO = "cuestObligatorio";
	public static String EST_PUBLICAS = "estPublicas";

	public static String TIPO_PREGUNTA = "tipoPregunta";
	public static String TIPOS_PREGUNTAS = "tiposPreguntas";
	public static String ID_PREGUNTA_EV = "idPreguntaEv";
	public static String IDS_PREGUNTAS = "idsPreguntas";
	public static String IDS_RESPUESTAS = "idsRespuestas";
	public static String PUNTUACION = "puntuacion";
	public static String TIPO_PREG_ALEAT_OBLIG = "tipoPregAO";
	
	public static String TIPO_CATEGORIA = "tipoCategoria";
	public static String TITULO_CATEGORIA = "tituloCategoria";
	public static String DESCRIPCION_CATEGORIA = "descrCategoria";
	
	public static String PREGUNTA = "pregunta";
	public static String RESPUESTA = "respuesta";

	/**
	 * The singular key ends in "Eval" while IDS_CATEGORIAS_EV ends in "Ev". Adding an "s" to one
	 * does not produce the other.
	 */
	public static String ID_CATEGORIA_EV = "idCategoriaEval";
	public static String IDS_CATEGORIAS_EV = "idsCategoriasEv";
	public static String ORDENAR_CATEGORIA_EV = "ordenarCategoriaEv";

	public static String DESCRIPCION_AT = "descripcionAt";
	public static String PAREJAS_A = "parejaA";
	public static String PAREJAS_B = "parejaB";

	public static String DESCRIPCION_CF = "descripcionCf";
	public static String LISTAR = "listar";
	/**
	 * "textoCF" has an upper-case F, while DESCRIPCION_CF is "descripcionCf" with a lower-case f.
	 * The shared suffix differs in case between the two keys.
	 */
	public static String TEXTO_CF = "textoCF";
	public static String OPCION_CORRECTA = "opcionCorrecta";
	public static String OPCIONES = "opciones";
	public static String PESO_OPCIONES = "pesoOpciones";
	public static String CANT_RESPUESTAS_OM = "cantRespuestas";
	public static String CANT_RESPUESTAS_CORRECTAS = "cantRespuestasCorrectas";

	public static String ORDEN_ALFABETICO = "ordenAlfabetico";

	public static String RESPUESTA_VF = "respuestaVF";
	public static String DESCRIPCION_FT = "descripcionFT";
	public static String RTAS_CORRECTAS_FT = "rtasCorrectasFT";
	public static String PREGUNTAS_FT = "preguntasFT";
	public static String RESPUESTAS_FT = "respuestasFT";

	public static String FILTRO_BD = "filtroBD";
	/**
	 * Eight keys, each "rta" followed by two upper-case letters. They differ only in those two
	 * letters, so for example "rtaOM" and "rtaOm" are different texts.
	 */
	public static String RTA_OM = "rtaOM";
	public static String RTA_VF = "rtaVF";
	public static String RTA_NC = "rtaNC";
	public static String RTA_RA = "rtaRA";
	public static String RTA_RC = "rtaRC";
	public static String RTA_AT = "rtaAT";
	public static String RTA_CF = "rtaCF";
	public static String RTA_FT = "rtaFT";
	public static String JUST_RESP_EX = "justRespEx";
	public static String ID_ALUMNO = "idAlumno";
	public static String ID_EXFIN = "idExFin";
	
	public static String NOMBRE_CUESTIONARIO = "nombreCuest";
	public static String ID_CUESTIONARIO = "idCuest";
	/**
	 * Three similar keys exist: ORDEN_PREGUNTA "ordenPregunta", ORDENAR_PREGUNTA "ordenarPreg" and
	 * this one, "ordenPreg". All three are distinct, and this one is a prefix of ORDEN_PREGUNTA's
	 * text.
	 */
	public static String ORDENPREG = "ordenPreg";
	public static String CONRETROCESO = "conRetroceso";
	public static String GENERA_BUSQUEDA = "generaBusqueda";
	
	public static String ID_DESCARGA_EXAMEN = "idDescargaExamen";
	public static String COMENTARIO_DESCARGA_EXAMEN = "comentarioDescargaExamen";
	
	public static final String TITULO_PROGRAMA  = "tituloPrograma";		
	public static final String DESC_PROGRAMA  = "descripcionPrograma";	
	public static final String TIPO_HORARIO  = "tipoHorario";		
	public static final String DESC_HORARIO  = "descHorario";		
	public static final String RESP_HORARIO  = "respHorario";		
	public static final String DIA_HORARIO  = "diaHorario";		
	public static final String HORA_HORARIO  = "horaHorario";		
	public static final String AULA_HORARIO  = "aulaHorario";	
	
	public static final String BUSCAR_POR_AULA = "buscarPorAula";
	public static final String BUSQUEDA_FACULTAD = "busquedaFacultad";
	/**
	 * "busquedaTipoAula" is a prefix of BUSQUEDA_TIPO_AULA_AH's "busquedaTipoAulaAH".
	 * BUSQUEDA_AULA_HIST_ANIO, by contrast, is "busquedaHistoricaAnio" and does not begin with
	 * BUSQUEDA_AULA's "busquedaAula".
	 */
	public static final String BUSQUEDA_TIPO_AULA = "busquedaTipoAula";
	public static final String BUSQUEDA_TIPO_AULA_AH = "busquedaTipoAulaAH";	
	public static final String BUSQUEDA_AULA_HIST_ANIO = "busquedaHistoricaAnio";
	public static final String BUSQUEDA_TIPO_ROL = "busquedaTipoRol";
	public static final String BUSQUEDA_TIPO_RECURSO = "busquedaTipoRecurso";
	public static final String BUSQUEDA_PERSONA = "busquedaPersona";
	public static final String BUSQUEDA_AULA = "busquedaAula";
	public static final String BUSQUEDA_USR_AULA = "busquedaUsrAula";
	public static final String INFORMACION_PUBLICA = "infoPublica";
	public static final String CANTIDAD_ORGANIZACIONES_GRADO = "cantOGrado";
	public static final String CANTIDAD_ORGANIZACIONES_POSGRADO = "cantOPosgrado";
	public static final String CANTIDAD_ESCUELAS = "cantEscuelas";
	/**
	 * Non-final among final neighbours, and its value carries no "radio" prefix. It is read at
	 * runtime rather than inlined.
	 */
	public static String RADIO_TIPO_LICENCIA_MATERIALES = "tipoLicenciaMateriales";
	public static final String ID_AULAS = "idAulas";
	public static final String ID_ARCHIVOS = "idArchivos";
	public static final String ASOCIAR_MIS_MATERIALES_A_AULAS = "asociarMisMaterialesAAulas";
	public static final String COMPARTIR_ARCHIVO = "compartirArchivo";

	public static String EDAD = "edad";

	public static final String ID_PERSONA_COMPARTIDA = "idPersonaCompartida";
	public static final String NOMBRE_PERSONA_COMPARTIDA = "nombrePersonaCompartida";
	public static final String APELLIDO_PERSONA_COMPARTIDA = "apellidoPersonaCompartida";
	public static final String DOCUMENTO_PERSONA_COMPARTIDA = "documentoPersonaCompartida";
	
	public static final String ENVIANDO_MAIL = "enviandoMail";
	/**
	 * From here to CCO_GMAIL the eight values end in "Gmail", and REPLY_TO's "replyTo" does not.
	 * FROM_GMAIL_previo holds "fromGmailprevio", which starts with FROM_GMAIL's full text
	 * "fromGmail".
	 */
	public static String ACCION_GMAIL = "accionGmail";
	public static String ASUNTO_GMAIL = "asuntoGmail";
	public static String MENSAJE_GMAIL = "mensajeGmail";
	public static String ADJUNTO_GMAIL = "adjuntoGmail";
	public static String FROM_GMAIL = "fromGmail";
	public static String TO_GMAIL = "toGmail";
	public static String CC_GMAIL = "ccGmail";
	public static String CCO_GMAIL = "ccoGmail";	
	public static String REPLY_TO = "replyTo";
	
	public static String ID_PERSONA_MAIL = "idPersonaMail";

	public static String FROM_GMAIL_previo = "fromGmailprevio";

	/**
	 * "editorCKE" is a prefix of CKEDITOR_FULL_MAIL's "editorCKEMail". CKEDITOR further down is
	 * "ckEditor", a separate text that neither of the two contains.
	 */
	public static final String EDITORCKE = "editorCKE";
	public static final String CKEDITOR_FULL_MAIL = "editorCKEMail";
	public static final String MIS_IMAGENES = "misImagenes";
	public static final String ARCHIVO_NOMBRE = "archivoNombre";
	public static final String AGREGANDO_PERSONAS = "agregandoPersonas";
	public static final String ID_ARCHIVO_MODIFICAR = "idArchivoModificar";

	public static String RADIO_OPCION_FORMATO_INFO = "radioOpcionFormatoInfo";
	
	public static final String ID_ENLACE_MODIFICAR = "idEnlaceModificar";

	public static final String ENVIANDO_MAIL_DE_CONTACTO = "enviandoMailDeContacto";
	
	public static String TITULO_MENSAJE_LOGUEO = "tituloMensajeLogueo";
	public static String MENSAJE_LOGUEO = "mensajeLogueo";
	public static String COMBO_ESTADO_MENSAJE_LOGUEO = "ComboEstadoMensajeLogueo" ;
	
	/**
	 * startsWith("checkboxArchivosComparti") is true for three of these four values; the fourth,
	 * "checkboxArchivosUsuarios", lacks "Comparti". The two "Compartidos" values differ only in
	 * their last word.
	 */
	public static String CHECKBOX_ARCHIVOS_COMPARTIDOS_AULA = "checkboxArchivosCompartidosAula";
	public static String CHECKBOX_ARCHIVOS_COMPARTIDOS_USUARIOS = "checkboxArchivosCompartidosUsuarios";
	public static String CHECKBOX_ARCHIVOS_COMPARTI_AULA = "checkboxArchivosCompartiAula";
	public static String CHECKBOX_ARCHIVOS_COMPARTI_USUARIOS = "checkboxArchivosUsuarios";
	
	/**
	 * OBJETO_ADJUNTO_ELIMINADO's "objetoAdjuntoEliminado" contains "AdjuntoEliminado" with a
	 * capital A. It therefore does not end with this key's lower-case "adjuntoEliminado".
	 */
	public static String ADJUNTO_ELIMINADO = "adjuntoEliminado";
	public static String OBJETO_ADJUNTO_ELIMINADO = "objetoAdjuntoEliminado";
	
	public static final String ID_MENSAJE = "idMensaje";
	public static final String TIPO_MENSAJE = "tipoMensaje";

	public static final String ID_NOTIFICACION_EN_PAGINA = "idNotificacionEnPagina";

	public static final String INFORMACION_SESSION = "infoSession";
	public static final String TIEMPO_INFORMACION_SESSION = "tiempoInfoSession";

	public static String IDS_AULAS="idsAulas";
	public static String IDS_MATERIALES="idsMateriales";
	
	/**
	 * "cantMensajes" is distinct from CANTIDAD_MENSAJES's "cantidadMensajes", and "cantNoticias"
	 * has no long-form counterpart. The two abbreviations differ from their long forms right after
	 * "cant".
	 */
	public static String CANT_NOTICIAS_MOSTRAR = "cantNoticias";
	public static String CANT_MENSAJES_MOSTRAR = "cantMensajes";
	public static String MOSTRAR_MINI_CALENDARIO = "mostrarMiniCalendario";
	/**
	 * Five alert keys share the prefix "cantDiasAlertar" and differ only in the ending. The last
	 * two endings, "IniForo" and "FinForo", share "Foro".
	 */
	public static String CANT_DIAS_ALERTAR_ACTIVIDAD = "cantDiasAlertarActividad";
	public static String CANT_DIAS_ALERTAR_CALENDARIO = "cantDiasAlertarCalendario";
	public static String CANT_DIAS_ALERTAR_EVALUACION = "cantDiasAlertarEvaluacion";
	public static String CANT_DIAS_ALERTAR_INI_FORO = "cantDiasAlertarIniForo";
	public static String CANT_DIAS_ALERTAR_FIN_FORO = "cantDiasAlertarFinForo";
	/**
	 * The word order here is "FechaEvento" then "Inicio" or "Fin", with a capital F. This is not
	 * FECHA_INICIO's "fechaInicio" with something added, so neither a prefix nor a case-exact
	 * match links them.
	 */
	public static String FECHA_INICIO_EVENTO = "FechaEventoInicio";
	public static String FECHA_FIN_EVENTO = "FechaEventoFin";
	public static String EVENTO_CON_PLAZO = "plazoEvento";
	public static String DATOS_AULA = "datosAula";
	public static String GENERAR_ALERTA = "generarAlerta";
	public static String TIPO_CALENDARIO = "tipoCalendario";
	public static String VISTA_CALENDARIO = "vistaCal";
	public static String TIPO_REPETICION = "tipoRepeticion";
	public static String REPITE_CADA = "repiteCada";
	public static String FECHA_INICIO_REP = "fechaInicioRepeticion";
	public static String TIPO_FINALIZACION = "tipoFinalizacion";
	public static String CANTIDAD_REPETICIONES = "cantRepeticiones";
	public static String FECHA_LIMITE_REP = "fechaLimiteRepeticion";
	/**
	 * Seven keys share the prefix "repeticion" and differ only in a three-letter capitalized
	 * suffix. They run from REPETICION_DOM to REPETICION_SAB, and each suffix appears once.
	 */
	public static String REPETICION_DOM = "repeticionDom";
	public static String REPETICION_LUN = "repeticionLun";
	public static String REPETICION_MAR = "repeticionMar";
	public static String REPETICION_MIE = "repeticionMie";
	public static String REPETICION_JUE = "repeticionJue";
	public static String REPETICION_VIE = "repeticionVie";
	public static String REPETICION_SAB = "repeticionSab";

	public static String CONDICION_ALUMNO = "condicionAlumno";
	public static String ID_CONFIGURACION_NOTIFICACION = "idConfiguracionNotificacion";
	public static String IDS_AULA_NOTIFICAR = "idsAulaNotificar";
	
	public static String DESHABILITAR_NOTIFICACIONES = "deshabilitarNotificaciones";
	
	public static String ARCHIVO_IMPRIMIR = "archivoImprimir";
	
	/**
	 * Five short values share the prefix "red" followed by three letters. Any key text starting
	 * with "red" elsewhere would also pass a startsWith("red") test, so only equals separates
	 * them.
	 */
	public static String REDIRECCIONAR_GRUPO = "redGpo";
	public static String REDIRECCIONAR_COMISION = "redCom";
	public static String REDIRECCIONAR_AULA = "redAul";
	public static String REDIRECCIONAR_ORGANIZACION = "redOrg";
	public static String REDIRECCIONAR_RECURSO = "redRec";
	
	public static String ETAPA_CONFIGURACION = "etapaConf";
	public static String VISTA_CONFIGURACION = "vistaConf";
	public static String AULA_CONFIG = "aulaConf";
	public static String TIPOAULA_CONFIG = "tipoAulaConf";
	public static String TITULO_CONFIG = "tituloConf";
	
	
	/**
	 * Thirteen values share the prefix "confRec" followed by a capitalized word, each word used
	 * once. CONF_PLANTILLA_DE, by contrast, is "configurarPlantillaDe" and does not begin with
	 * "confRec".
	 */
	public static String CONF_REC_INFORMACION = "confRecInformacion";
	public static String CONF_REC_SECRETARIA = "confRecSecretaria";
	public static String CONF_REC_NOTICIAS = "confRecNoticias";
	public static String CONF_REC_PIZARRON = "confRecPizarron";
	public static String CONF_REC_FAQ = "confRecFaq";
	public static String CONF_REC_CALENDARIO = "confRecCalendario";
	public static String CONF_REC_CONTACTOS = "confRecContactos";
	public static String CONF_REC_FORO = "confRecForo";
	public static String CONF_REC_ESTADISTICAS = "confRecEstadisticas";
	public static String CONF_REC_MATERIALES = "confRecMateriales";
	public static String CONF_REC_ACTIVIDADES = "confRecActividades";
	public static String CONF_REC_EVALUACION = "confRecEvaluacion";
	public static String CONF_REC_GRUPOS = "confRecGrupos";
	
	public static String ID_PLANTILLA_PERMISO = "idPlantillaPermisos";
	public static String TIPO_PLANTILLA_PERMISO = "tipoPlantillaPermisos";
	public static String NOMBRE_PLANTILLA_PERMISO = "nombrePlantillaPermisos";
	public static String PLANTILLA_PERMISO_AULAS = "plantillaPermisosAulas";
	public static String CONF_PLANTILLA_DE = "configurarPlantillaDe";
	public static String PASOS_PLANTILLA_AULA = "PasosPlantillaAula";
	public static String SELECT_ALCANCE_TODAS = "selectAlcanceTodas";
	public static String SELECT_ALCANCE = "selectAlcance";
	public static String CON_PLANTILLA_ORIGEN = "conPlantillaOrigen";
	public static String ID_PLANTILLA_ORIGEN = "idPlantillaOrigen";
	public static String IDS_PLANTILLAS_DESTINO = "idsPlantillasDestino";
	public static String PROPAGAR_CAMBIOS_EN = "propagarCambiosEn";
	public static String ID_AULA_CLONAR_ALUMNOS = "idAulaClonarAlumnos";
	public static String CANTIDAD_COMISIONES_CLONAR = "cantComisionesClonar";
	
	public static String ID_CATEGORIA_USUARIO = "idCategoriaUsuario";
	public static String NOMBRE_CATEGORIA_USUARIO = "nombreCategoriaUsuario";
	public static String CATEGORIA_USUARIO = "categoriaUsuario";
	
	
	public static final String NOMBRE_TIPO_USUARIO = "nombreTipoUsuario";
	public static final String NOMBRE_SINGULAR_TIPO_USUARIO = "nombreSingularTipoUsuario";
	public static final String NOMBRE_PLURAL_TIPO_USUARIO = "nombrePluralTipoUsuario";
	
	public static final String NOMBRE_RECURSO = "nombreRecurso";	
	public static final String NOMBRE_MOSTRAR_RECURSO = "nombreMostrarRecurso";	
	public static final String DESCRIPCION_RECURSO = "descripcionRecurso";
	public static final String TIPO_RECURSO = "tipoRecurso";
	
	public static final String ID_TIPO_RECURSO = "idTipoRecurso";
	public static final String NOMBRE_TIPO_RECURSO = "nombreTipoRecurso";
	public static final String DESCRIPCION_TIPO_RECURSO = "descripcionTipoRecurso";
	/**
	 * Eleven values from here to EN_PERMISOS_CAMPUS_TIPO_RECURSO begin with "en" and end in
	 * "TipoRecurso". SOLO_COMISION_AULA_TIPO_RECURSO shares the ending but not the "en" start.
	 */
	public static final String EN_SOLICITUD_AULA_NUEVA_CLONADA_TIPO_RECURSO = "enSolicitudAulaNCTipoRecurso";
	public static final String EN_SOLICITUD_AULA_ESTANDAR_TIPO_RECURSO = "enSolicitudAulaEstTipoRecurso";
	public static final String EN_SOLICITUD_AULA_PUBLICA_TIPO_RECURSO = "enSolicitudAulaPubTipoRecurso";
	public static final String EN_RECURSOS_GRUPO_TIPO_RECURSO = "enRecursosGrupoTipoRecurso";
	public static final String EN_PERMISOS_GRUPO_TIPO_RECURSO = "enPermisosGrupoTipoRecurso";
	public static final String EN_RECURSOS_AULA_TIPO_RECURSO = "enRecursosAulaTipoRecurso";
	public static final String EN_PERMISOS_AULA_TIPO_RECURSO = "enPermisosAulaTipoRecurso";
	public static final String EN_RECURSOS_ORG_TIPO_RECURSO = "enRecursosOrgTipoRecurso";
	public static final String EN_PERMISOS_ORG_TIPO_RECURSO = "enPermisosOrgTipoRecurso";
	public static final String EN_RECURSOS_CAMPUS_TIPO_RECURSO = "enRecursosCampusTipoRecurso";
	public static final String EN_PERMISOS_CAMPUS_TIPO_RECURSO = "enPermisosCampusTipoRecurso";
	public static final String SOLO_COMISION_AULA_TIPO_RECURSO = "soloComisionAulaTipoRecurso";
	public static final String RECURSO_EDITABLE = "recursoEditable";

	
	public static final String TIPO_ORGANIZACION = "tipoOrganizacion";
	/**
	 * "idTipoOrganizacion" does not end with TIPO_ORGANIZACION's "tipoOrganizacion", because the t
	 * is upper case here. This differs from ID_TIPO_CALIFICACION, whose partner value is itself
	 * capitalized.
	 */
	public static final String ID_TIPO_ORGANIZACION = "idTipoOrganizacion";
	public static final String NOMBRE_TIPO_ORGANIZACION = "nombreTipoOrganizacion";
	public static final String DESCRIPCION_TIPO_ORGANIZACION = "descripcionTipoOrganizacion";

	public static final String ASOCIAR_PERSONA_AULA = "asociarPersonaAula";
	public static final String ASOCIAR_AULAS_EXISTENTES = "asociarAulasExistentes";
	
	/**
	 * Storage values pair an "espacio" key with a "unidad" key for four scopes. The general pair
	 * uses the stem "Almac", while the others use "Aula", "Comision" or "Personal".
	 */
	public static final String ESPACIO_ALMACENAMIENTO = "espacioAlmac";
	public static final String UNIDAD_ALMACENAMIENTO = "unidadAlmac";
	
	public static final String ESPACIO_ALMACENAMIENTO_AULA = "espacioAula";	
	public static final String ESPACIO_ALMACENAMIENTO_COMISION = "espacioComision";	
	public static final String UNIDAD_ALMACENAMIENTO_AULA = "unidadAula";
	public static final String UNIDAD_ALMACENAMIENTO_COMISION = "unidadComision";
		
	public static final String ESPACIO_ALMACENAMIENTO_PERSONAL = "espacioPersonal";	
	public static final String UNIDAD_ALMACENAMIENTO_PERSONAL = "unidadPersonal";
	
	public static final String RESPONDER_A = "mailsResponderA";
	public static final String CKEDITOR = "ckEditor";
	
	public static final String TIPO_CAMBIO_ALMACENAMIENTO = "TipoCambioAlmacenamiento";
	
	public static final String BUSQUEDA_ULTIMOS_CAMBIOS = "BusquedaUltimosCambios";

	public static final String HABILITAR_CAMPUS = "habilitarCampus";
	public static final String HABILITAR_CARRERA = "habilitarCarrera";
	public static final String HABILITAR_AULA = "habilitarAula";
	public static final String HABILITAR_COMISION = "habilitarComision";
	public static final String HABILITAR_GRUPO = "habilitarGrupo";
	
	public static final String MENSAJE_REINICIO_CLAVE = "MensajeReinicioClave";
	/**
	 * "MensajeReinicio" is a prefix of MENSAJE_REINICIO_CLAVE's "MensajeReinicioClave".
	 * EMAIL_PERSONA_REINICIO is the lower-case "emailReinicio".
	 */
	public static final String ACTUALIZAR_MAIL_REINICIO_CLAVE = "ActualizarMailReinicioClave";
	public static final String MENSAJE_REINICIO = "MensajeReinicio";
	public static final String EMAIL_PERSONA_REINICIO = "emailReinicio";
	
	public static final String REPLICAR_TIPO_USR = "replicarTipoUsr";
	public static final String ELIMINAR_REPLICAS_USUARIO = "eliminarReplicasUsr";
	
	public static final String MAILS_ENVIADOS = "mailsEnviados";
	/**
	 * Several messaging values shorten "mensaje" to "msj" ("msjNotificacion", "msjEnviado",
	 * "responderMsj"), while others such as "mensajeDe" keep the full word. The exact text must be
	 * taken from each declaration.
	 */
	public static final String MENSAJE_NOTIFICACION = "msjNotificacion";
	public static final String MENSAJE_DESTINATARIO = "msjDestinatario";
	public static final String MENSAJES_ENVIADOS = "msjEnviado";
	public static final String MENSAJES_BUSCADOS = "msjsBuscados";
	public static final String RESPONDER_MENSAJE = "responderMsj";
	public static final String RESPONDER_ID_PERSONA = "responderIdPersona";
	public static final String DESTINATARIOS = "destinatarios";
	public static final String BUSCAR_USUARIO = "buscarUsuario";
	public static final String REENVIAR_MENSAJE = "reenviarMsj";
	public static final String SELECCIONAR_ALUMNOS = "seleccionAlumnos";
	public static final String SELECCIONAR_LISTAS = "seleccionListasCont";
	public static final String SELECCIONAR_DOCENTES = "seleccionDocente";
	public static final String OPCION_MENSAJERIA = "opcionMensajeria";
	public static final String IDS_MENSAJES = "idsMensajes";
	public static final String IDS_CONTACTOS = "idsContactos";
	public static final String ID_CONTACTO_AGENDA = "idContactoAgenda";
	public static final String MENSAJE_DE = "mensajeDe";
	public static final String BUSQUEDA_CONTENIDO = "busquedaContenido";
	public static final String NOTIFICAR_POR = "notificarPor";
	public static final String HABILITAR_MSJ_INT = "habilitarMsjInt";
	
	public static final String COMBO_PLANTILLA_ACTUAL_AULA = "comboPlantillaActualAula" ;
	public static final String ORDENAR = "ordenar";
	public static final String IDS_GRUPOS = "idsGrupos";
	
	/**
	 * "nombreSingular" is a prefix of NOMBRE_SINGULAR_TIPO_USUARIO's "nombreSingularTipoUsuario",
	 * and "nombrePlural" is likewise a prefix of "nombrePluralTipoUsuario". Only equals keeps each
	 * pair apart.
	 */
	public static final String NOMBRE_SINGULAR = "nombreSingular";
	public static final String NOMBRE_PLURAL = "nombrePlural";
	
	public static final String ID_ORGANIZACION_CAMBIO_NOMENCLATURA = "idOrgCambioNom";
	
	public static final String IDS_SOLICITUD_ALMACENAMIENTO = "idsSolicAlmacenamiento";
	public static final String IDS_SEGUIMIENTO_ALMACENAMIENTO = "idsSeguimientoAlmacMat";
	
	public static final String TIPO_BUSQUEDA = "tipoBusqueda";
	public static final String BUSQUEDA_FECHAS = "busquedaFechas";
	
	public static final String PERSONA_UNIFICAR = "personaUnificarEn";
	
	public static final String TABLA_ERRORES = "tablaErrores";
	
	public static final String ID_REPORTE_ERROR = "idReporteError";
	public static final String NOMBRE_SISTEMA = "nombreSistema";
	public static final String SIGLA_SISTEMA = "siglaSistema";
	public static final String NOMBRE_INSTITUCION = "nombreInstitucion";
	public static final String SIGLA_INSTITUCION = "siglaInstitucion";
	public static final String DIRECCION_POSTAL = "direccionPostal";
	public static final String UBICACION_OFICINA = "ubicacionOficina";
	public static final String HORARIO_ATENCION = "horarioAtencion";
	public static final String TELEFONO_OFICINA = "telefonoOficina";
	public static final String SALUDO_MAIL_GENERICO = "saludoMailGenerico";
	
	public static final String TIPO_ESTADISTICAS_CAMPUS_ORG = "tipoEstadCampusOrg";
	public static final String TIPO_ESTADISTICAS_PERSONA = "tipoEstadPersona";
	public static final String NIVEL_AULA = "nivelAula";
	
	public static final String RECURSO = "nombreRec";
	public static final String ID_ELEMENTO = "idElemento";
	
	public static final String ID_SOLICITUD_CLAVE = "idSolicitudClave";
	public static final String TIPOS_SOLICITUD_CLAVE  = "tiposSolicitudClave";	
	public static final String OBSERVACIONES_SOLICITUD_CLAVE  = "observacionesSolicitudClave";	
	public static final String ESTADO_SOLICITUD_CLAVE  = "estadoSolicitudClave";	
	
	public static final String TIPO_DISPOSITIVO = "tipoDisp";
	public static final String NAVEGADOR = "navegador";
	
	public static final String SISTEMA_OPERATIVO = "sistOp";
	/**
	 * These hold only the key texts "hostCorreo", "usuarioCorreo", "claveCorreo", "puerto" and
	 * "cantidadCorreos". They carry no host, account or password values themselves.
	 */
	public static final String HOST_CORREO = "hostCorreo";
	public static final String USUARIO_CORREO = "usuarioCorreo";
	public static final String CLAVE_CORREO = "claveCorreo";
	public static final String PUERTO = "puerto";
	public static final String CANTIDAD_CORREOS = "cantidadCorreos";
	
	public static final String MAIL_CONTACTO = "mailContacto";
	public static final String MAIL_ALMACENAMIENTO = "mailAlmacenamiento";
	public static final String MAIL_CREACION_AULAS = "mailCreacionAulas";
	
	/**
	 * Each holds a key text beginning with "version" or "max", not a version number or a limit.
	 * The text is the same regardless of what is later stored under it.
	 */
	public static final String VERSION_CKEDITOR = "versionCKEditor";
	public static final String VERSION_TOMCAT = "versionTomcat";
	public static final String VERSION_MYSQL = "versionMysql";
	public static final String VERSION_SISTEMA = "versionSistema";
	public static final String MAX_CONEC_MYSQL = "maxConeccionesMysql";
	
	public static final String MINUTOS_MAX_INACTIVE_INTERVAL_TOMCAT = "minutosMaxInactiveInterval";
	
	public static final String PERMITIR_COMENTAR = "permitirComentar";
	
	/**
	 * Three values share the prefix "ajax" and differ only in the following word, so a
	 * startsWith("ajax") test matches all three.
	 */
	public static final String AJAX_INVOCADO_POR = "ajaxInvocadoPor";
	public static final String AJAX_SUBSECCION = "ajaxSubseccion";
	public static final String AJAX_ACCION = "ajaxAccion";
	
	public static final String ES_MODERADOR = "esModerador";
	public static final String GRABAR_VIDEOCONFERENCIA = "grabarVideoconferencia";
	
	public static final String ID_NOTICIA_EXTERNA = "idNoticiaExterna";
	
	public static final String TITULO_PPAL = "tituloPpal";
	public static final String TITULO_LEER_MAS = "tituloLeerMas";
	/**
	 * Four values share the prefix "vistos". "vistosIdsGrupos" is a different text from
	 * IDS_GRUPOS's "idsGrupos", even though it contains "IdsGrupos".
	 */
	public static final String VISTOS_MOSTRAR = "vistosMostrar";
	public static final String VISTOS_CANT_ALUMNOS = "vistosCantAlumnos";
	public static final String VISTOS_IDS_GRUPOS = "vistosIdsGrupos";
	public static final String VISTOS_FILTRO_ALUMNOS = "vistosFiltroAlumnos";
	
	public static final String SERVIDOR_VIDEOCONFERENCIAS = "servidorVideoconferencias";
	
	public static final String HABILITAR_PDF_EXAMENFINALIZADO = "habilitarPDFExFin";
	
	/**
	 * The two simultaneous-access keys share the prefix "accesosSimultaneos" and differ only in
	 * what follows. Note that the field names begin with ACCESO while the values begin with
	 * "accesos", plural.
	 */
	public static final String ACCESO_SIMULTANEO_EVALUACION = "accesosSimultaneosEvaluacion";
	
	public static final String ACCESO_SIMULTANEO_SALAS_DE_GRABACION = "accesosSimultaneosSalasDeGrabacion";
	
	public static final String IDS_LISTAS_CONTACTOS = "idsListasContactos";
	

};
