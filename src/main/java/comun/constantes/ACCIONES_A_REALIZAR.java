/*
 * Keeps the text values of action commands, on-screen labels and page identifiers as String fields
 * of one class, grouped by feature through block comments: enrolment, mail and internal messages,
 * groups, file handling, surveys, classroom requests, external pages, exams and templates. The
 * class has no methods or logic, and each value is reached as ACCIONES_A_REALIZAR.NAME. Values mix
 * readable labels with spaces and accents, camelCase tokens and underscore-joined tokens. Any code
 * that matches on them depends on the exact spelling, case and spacing of each literal.
 */
package comun.constantes;

/**
 * The class declares only static fields, so nothing needs an instance. Java still gives it the
 * implicit public no-argument constructor because none is declared.
 */
public class ACCIONES_A_REALIZAR {

	/**
	 * Every field here is public static but not final, so one copy is shared by all code in the
	 * class loader and an assignment anywhere changes what every later reader sees. Without final
	 * they are also not constant expressions, so they cannot serve as case labels in a switch and
	 * are read at run time instead of being inlined into callers.
	 */
	public static  String AGREGAR = "Agregar";
		/**
		 * The values are the visible wording ("Inscribirme", "Entrar") rather than the field
		 * names. A String.equals match succeeds only on that wording, for example "Entrar", never
		 * on "INGRESAR_AULA".
		 */
		public static  String REALIZAR_INSCRIPCION = "Inscribirme";
		public static  String INGRESAR_AULA = "Entrar";
		public static  String MODIFICAR = "Modificar";
		public static  String ELIMINAR = "Eliminar";
		/**
		 * The value is a whole sentence, so changing any word or accent of the label also changes
		 * the value that an equality check needs.
		 */
		public static  String AGREGAR_PERSONA = "Enviar y completar el registro";
		/**
		 * Casing differs from field to field ("CambioEstadoForo", "Upload", "crearCarpeta").
		 * String.equals is case-sensitive, so "crearcarpeta" would not match CREAR_CARPETA.
		 */
		public static  String CAMBIO_ESTADO_FORO = "CambioEstadoForo";
		public static  String UPLOAD ="Upload";
		public static  String CREAR_CARPETA="crearCarpeta";
		public static  String ELIMINAR_CARPETA="eliminarCarpeta";
		public static  String AGREGAR_ENLACE="agregarEnlace";
		public static  String AGREGAR_BIBLIOTECA ="agregarBiblioteca";
		/**
		 * Here, unlike most fields, the value repeats the field name exactly, uppercase and
		 * underscores included.
		 */
		public static  String MOSTRAR_TODOS_TRABAJOS="MOSTRAR_TODOS_TRABAJOS";
		public static  String ACTUALIZAR_NOTAS="actualizarNota";
		public static  String ENVIO_ACTIVIDAD="envioActividad";
	    public static  String ADJUNTAR_DEVOLUCION = "adjuntarDevolucion";
	    public static  String ELIMINAR_DEVOLUCION = "eliminarDevolucion";
		/**
		 * The VER_ and GENERAR_ values are readable phrases with single spaces between words.
		 * VER_LISTADOS_DE_FOROS, for example, holds the singular "Ver Listado de Foros".
		 */
		public static  String VER_ACCESOS="Ver accesos";
		public static  String VER_DATOS_PERSONALES="Ver Datos Personales";
		public static  String VER_DATOS_DE_USUARIOS="Ver Datos de Usuarios";
		public static  String VER_DATOS_DE_USUARIOS_POR_AULA="Ver Datos de Usuarios por Aula";
		public static  String VER_LISTADO_DE_ALUMNOS_POR_AULA="Ver Listado de Alumnos por Aula";
		public static  String VER_LISTADO_DE_COMISIONES="Ver Listado de comisiones";
		public static  String VER_ACCESOS_A_CURSOS="Ver accesos a Cursos";
		public static  String VER_AULAS_POR_PERSONA="Ver Aulas por Persona";
		public static  String VER_ACCESOS_A_PIZARRON="Ver accesos a Pizarron";
		public static  String VER_ACCESOS_A_ACTIVIDADES="Ver accesos a Actividades";
		public static  String CAMBIAR_CLAVE="Cambiar Clave";
		public static  String GENERAR_ARCHIVOS_FOROS_TXT="Generar Archivo Foros txt";
		public static  String GENERAR_ARCHIVOS_NOTICIAS_TXT="Generar Archivo Noticias txt";
		public static  String GENERAR_ARCHIVOS_CALENDARIO_TXT="Generar Archivo Calendario txt";
		public static  String GENERAR_ARCHIVOS_PIZARRON_TXT="Generar Archivo Pizarron txt";
		public static  String GENERAR_ARCHIVOS_FAQ_TXT="Generar Archivo FAQ txt";
		public static  String GENERAR_USUARIOS_POR_AULA_TXT="Generar Usuarios por Aula txt";
		public static  String GENERAR_ARCHIVOS_DATOS_CONTACTOS_POR_AULA_TXT="Generar Archivos Datos Contactos por Aula txt";
		public static  String GENERAR_ARCHIVOS_INFORMACION_POR_AULA_TXT="Generar Archivos Informacion por Aula txt";
		public static  String GENERAR_ARCHIVOS_MATERIAS_POR_ALUMNO_TXT="Generar Archivos Materias por Alumno txt";
		public static  String GENERAR_ARCHIVOS_DE_CALIFICACIONES_POR_AULA_TXT="Generar Archivos de Calificaciones por Aula txt";
		public static  String GENERAR_ARCHIVOS_DE_AULAS_Y_TIPOUSUARIO_TXT="Generar Archivos de Aulas y TipoUsuario txt";
		/**
		 * This value and the next end with a trailing space after "txt". An exact comparison
		 * therefore needs that space, and a trimmed string such as "Generar Archivos de Datos
		 * Personales txt" does not equal it.
		 */
		public static  String GENERAR_ARCHIVOS_DE_DATOS_USUARIOS_POR_AULA_TXT="Generar Archivos de Datos de Usuarios por Aula txt ";
		public static  String GENERAR_ARCHIVOS_DE_DATOS_PERSONALES_TXT="Generar Archivos de Datos Personales txt ";
		public static  String GENERAR_ARCHIVOS_DE_ACCESOS_A_RECURSOS_TXT="Generar Archivos de Accesos a Recursos txt";
		public static  String GENERAR_ARCHIVOS_ALUMNOS_POR_AULA_TXT="Generar Archivos Alumnos por Aula txt";
		public static  String GENERAR_ARCHIVOS_ACCESO_A_ACTIVIDADES_TXT="Generar Archivos Acceso a Actividades txt";
		public static  String GENERAR_COMBO_PARCIAL_DE_USUARIOS="Generar Combo Parcial de Usuarios";
		public static  String VER_LISTADO_DE_MATERIAS_POR_ALUMNO="Ver Listado de Materias por Alumno";
		public static  String VER_DATOS_PARCIALES_DE_USUARIOS="Ver Datos Parciales de Usuarios";
		public static  String VER_LISTADOS_DE_FOROS="Ver Listado de Foros";
		public static  String VER_LISTADOS_DE_NOTICIAS="Ver Listado de Noticias";
		public static  String VER_LISTADOS_DE_CALENDARIO="Ver Listado de Calendario";
		public static  String VER_LISTADOS_DE_MENSAJE_DE_PIZARRON="Ver Listado de Mensaje Pizarron";
		public static  String VER_LISTADOS_DE_FAQ="Ver Listado de FAQ";
		public static  String VER_DATOS_DE_CONTACTOS_POR_AULA="Ver Datos de Contactos por Aula";
		public static  String VER_INFORMACION_POR_AULA="Ver Informacion por Aula";
		public static  String VER_CALIFICACIONES_DEL_AULA="Ver Calificaciones del Aula";
		public static  String VER_CIUDADES_POR_PROVINCIA="Ver Ciudades por Provincia";

		public static  String CONFIRMAR_INSCRIPCION = "Confirmar inscripcion";
	    /**
	     * The agile variant uses underscores while CONFIRMAR_INSCRIPCION uses a space, so the two
	     * values never equal each other.
	     */
	    public static  String CONFIRMAR_INSCRIPCION_AGIL = "Confirmar_inscripcion_agil";
	    public static  String PREVISUALIZAR_INSCRIPTOS = "Previsualizar Inscriptos";
		public static  String ELIMINAR_INSCRIPTO = "Eliminar Inscripto";
		public static  String ELIMINAR_TRABAJO = "eliminarTrabajo";
		public static  String ELIMINAR_CONTACTOS = "eliminarContactos";
		/**
		 * "Enviar_e-mail_a_un_destino" is a prefix of ENVIAR_MAILITO's value. A startsWith test on
		 * this value would match both fields, while String.equals tells them apart.
		 */
		public static  String ENVIAR_MAIL_UN_DESTINO = "Enviar_e-mail_a_un_destino";
		public static  String ENVIAR_MAILITO = "Enviar_e-mail_a_un_destino_desde_contacto_info";
		/**
		 * The same prefix pattern holds in this block. "Enviar_e-mail_a_contactos_seleccionados"
		 * begins the _tutores, _alumnos and _docente values, and "Enviar_e-mail_a_todos" begins
		 * its three audience variants, so only exact equality picks one audience.
		 */
		public static  String ENVIAR_MAIL_CONTACTOS_SELECCIONADOS = "Enviar_e-mail_a_contactos_seleccionados";
		public static  String ENVIAR_MAIL_A_TODOS = "Enviar_e-mail_a_todos";
		public static  String ENVIAR_MAIL_CONTACTOS_SELECCIONADOS_TUTORES = "Enviar_e-mail_a_contactos_seleccionados_tutores";
		public static  String ENVIAR_MAIL_A_TODOS_EQUIPO_TUTORES = "Enviar_e-mail_a_todos_tutores";
		public static  String ENVIAR_MAIL_CONTACTOS_SELECCIONADOS_ALUMNOS = "Enviar_e-mail_a_contactos_seleccionados_alumnos";
		public static  String ENVIAR_MAIL_A_TODOS_EQUIPO_ALUMNOS = "Enviar_e-mail_a_todos_alumnos";
		public static  String ENVIAR_MAIL_CONTACTOS_SELECCIONADOS_EQUIPO_DOCENTE = "Enviar_e-mail_a_contactos_seleccionados_docente";
		public static  String ENVIAR_MAIL_A_TODOS_EQUIPO_DOCENTE = "Enviar_e-mail_a_todos_docente";
		/**
		 * The _TEXTO values are space-separated phrases that differ from the underscore tokens
		 * above. ENVIAR_MAIL_A_TODOS_TEXTO also uses the plural "mails".
		 */
		public static  String ENVIAR_MAIL_CONTACTOS_SELECCIONADOS_TEXTO = "Enviar mail a contactos seleccionados";
		public static  String ENVIAR_MAIL_A_TODOS_DE_LA_TABLA_TEXTO = "Enviar mail a los contactos de la tabla";
		public static  String ENVIAR_MAIL_A_TODOS_TEXTO = "Enviar mails a todos los contactos";
		public static  String LISTAR_TODOS_LOS_MAILS = "Listar mails";
		public static  String ENVIAR_MENSAJE_INTERNO_CONTACTOS_SELECCIONADOS = "Enviar mensaje interno a contactos seleccionados";
		/**
		 * The per-audience internal-message values use the shortened "msj_int" and underscores, so
		 * none of them equals or starts with ENVIAR_MENSAJE_INTERNO_CONTACTOS_SELECCIONADOS.
		 */
		public static  String ENVIAR_MENSAJE_INTERNO_CONTACTOS_SELECCIONADOS_ALUMNO = "Enviar_msj_int_a_contactos_seleccionados_alumnos";
		public static  String ENVIAR_MENSAJE_INTERNO_CONTACTOS_SELECCIONADOS_TUTORES = "Enviar_msj_int_a_contactos_seleccionados_tutores";
		public static  String ENVIAR_MENSAJE_INTERNO_CONTACTOS_SELECCIONADOS_EQUIPO_DOCENTE = "Enviar_msj_int_a_contactos_seleccionados_docente";
		public static  String AGREGAR_DEVOLUCION_TEXTO = "AgregarDevolucionTexto";
		/**
		 * "Actualizar prorroga" is a prefix of ACTUALIZAR_PRORROGA_GRUPAL's value "Actualizar
		 * prorroga Grupal", so a prefix test would not separate the individual and group forms.
		 */
		public static  String ACTUALIZAR_PRORROGA = "Actualizar prorroga";

		public static  String ENVIAR_MAIL_CONFIRMACION_PUBLICA="Enviar confirmacion publicas";
		public static  String ENVIAR_MAIL_CONFIRMACION_NUEVAS="Enviar confirmacion nuevas";
		public static  String ENVIAR_MAIL_CONFIRMACION_CLONADAS="Enviar confirmacion clonadas";
		/**
		 * The field name says STANDARTS but the value says "estandares"; only the value takes part
		 * in any comparison.
		 */
		public static  String ENVIAR_MAIL_CONFIRMACION_STANDARTS="Enviar confirmacion estandares";
		

		public static  String REESTABLECER_CONTRASENA = "ReestablecerContrasena";
		public static  String CREACION_DE_GRUPOS = "CreacionDeGrupos";
		public static  String BORRADO_DE_GRUPOS = "BorradoDeGrupos";
		/**
		 * VACIADO_DE_GRUPOS and VACIAR_GRUPO hold different strings, so the plural and singular
		 * forms are separate commands.
		 */
		public static  String VACIADO_DE_GRUPOS = "VaciadoDeGrupos";
		public static  String VACIAR_GRUPO= "VaciarGrupo";
		public static  String FINALIZAR_GRUPO= "FinalizarGrupo";
		public static  String BORRADOR_GRUPO= "BorradorGrupo";
		public static  String FUNCIONAR_GRUPO= "FuncionarGrupo";
		public static  String ELIMINAR_GRUPO= "EliminarGrupo";
		/**
		 * The value's word order, "BorradorDeVariosGrupos", differs from the field name. Matching
		 * code must use the field or that exact value.
		 */
		public static  String BORRADOR_VARIOS_DE_GRUPOS= "BorradorDeVariosGrupos";
		public static  String FUNCIONAR_VARIOS_GRUPOS= "FuncionarVariosGrupos";
		public static  String FINALIZAR_VARIOS_GRUPOS= "FinalizarVariosGrupos";
		public static  String OCULTAR_GRUPO= "OcultarGrupo";
		public static  String VISUALIZAR_GRUPO= "VisualizarGrupo";
		public static  String SUMARIO_DE_GRUPOS= "SumarioDeGrupos";
		public static  String ASIGNACION_INTEGRANTES_DE_GRUPOS= "AsignacionIntegrantesDeGrupos";
		public static  String ELIMINAR_INVITACION= "EliminarInvitacion";
		public static  String ELIMINAR_SOLICITUD= "EliminarSolicitud";
		/**
		 * These three are generic one-word values. "Cancelar" differs from CANCELAR_SOLICITUD's
		 * "CancelarSolicitud", so the two never collide.
		 */
		public static  String ACEPTAR= "Aceptar";
		public static  String CANCELAR= "Cancelar";
		public static  String VOLVER= "Volver";
		public static  String NUEVO_TEMA= "Nuevo Tema";
		public static  String ELIMINAR_TEMA= "Eliminar Tema";
		public static  String LISTADO_TEMAS= "Listado Temas";
		public static  String ASIGNA_INTEGRANTES= "Asigna Integrantes";
		public static  String ASIGNA_INTEGRANTES_AGREGAR= "Agregar Integrantes";
		/**
		 * The value is "Eliminar Integrantes", not a form of the word in the field name.
		 */
		public static  String ASIGNA_INTEGRANTES_SACAR= "Eliminar Integrantes";
		public static  String CONFIRMAR_CAMBIOS= "Confirmar Cambios";
		public static  String CAMBIANDO_LIDER= "CambiandoLider";
		public static  String CONFIGURACION_DE_GRUPOS= "Configuracion de Grupos";
		public static  String COMPLETAR_GRUPOS = "CompletarGrupos";
		public static  String VISTA_PRELIMINAR = "Vista Preliminar";
		public static  String CONFIGURACION_DE_UN_SOLO_GRUPO = "ConfiguracionDeUnSoloGrupo";
		public static  String CONFIGURACION_DE_LOS_GRUPOS_DEL_LISTADO = "ConfiguracionDeGruposDelListado";
		public static  String CONFIGURACION_DE_LOS_GRUPOS_DEL_NIVEL_UNICAMENTE = "ConfiguracionDeLosGruposDelNivelUnicamente";
		public static  String MODIFICAR_GRUPO = "Modificar Grupo";
		public static  String AUTOINSCRIPCION_COMUN = "Autoinscripcion comun";
		public static  String AUTOINSCRIPCION_DIRIGIDA = "Autoinscripcion dirigida";
		public static  String RESTAURAR_PROHIBIDO = "RestaurarProhibido";
		public static  String RESTAURAR_RECHAZADO = "RestaurarRechazado";
		public static  String CONFIGURACION_DE_HERRAMIENTAS = "Configuracion Herramientas";

		public static  String INTEGRACION_DE_PERSONAS = "Integracion de Personas";
		public static  String ACTUALIZAR = "Actualizar";
		public static  String CONSULTAR = "Consultar";
		/**
		 * The value contains a non-ASCII accented letter, so its characters depend on the source
		 * encoding given to the compiler, and an unaccented "Decision" would not equal it.
		 */
		public static  String DECISION = "Decisión";
		public static  String REALIZAR = "Realizar";
		public static  String PERFIL_CURSOS_Y_HERRAMIENTA_GRUPO = "Acceso a cursos y herramientas que utiliza";
		public static  String PERFIL_ACTIVIDADES_PARTICIPA_GRUPO = "Actividades en las que participa";
		public static  String PERFIL_TRABAJOS_Y_ACTIVIDADES_SUBIDOS_GRUPO = "Trabajos y actividades subidos al espacio del grupo";
		public static  String PERFIL_RESULTADOS_DE_TRABAJOS_Y_ACTIVIDADES_GRUPO = "Resultados de trabajos y actividades entregadas";
		public static  String PERFIL_DOCUMENTOS_SUBIDOS_AL_ESPACIO_GRUPO = "Documentos subidos al espacio del grupo";
		/**
		 * The accent is written as the HTML entity "&oacute;", so the value renders as an accented
		 * letter only when emitted into HTML. Compared as plain text it holds the entity
		 * characters themselves.
		 */
		public static  String PERFIL_UTILIZACIONES_DEL_FORO_GRUPO = "Utilizaci&oacute;n del foro";
    /*Grupo-Trabajos*/
		public static  String ADJUNTAR_DEVOLUCION_INDIVIDUAL = "adjuntarDevolucionIndividual";
	    /**
	     * Each devolution action comes in individual, group and own-group forms, and each form has
	     * a distinct value for attaching and for deleting.
	     */
	    public static  String ADJUNTAR_DEVOLUCION_GRUPAL = "adjuntarDevolucionGrupal";
	    public static  String ADJUNTAR_DEVOLUCION_GRUPAL_PROPIA = "adjuntarDevolucionGrupalPropia";
	    public static  String ELIMINAR_DEVOLUCION_INDIVIDUAL = "eliminarDevolucionIndividual";
	    public static  String ELIMINAR_DEVOLUCION_GRUPAL = "eliminarDevolucionGrupal";
	    public static  String ELIMINAR_DEVOLUCION_GRUPAL_PROPIA = "eliminarDevolucionGrupalPropia";
	    public static  String VER_DEVOLUCION_GRUPAL = "verDevolucionGrupal";
	    public static  String ACTUALIZAR_PRORROGA_GRUPAL = "Actualizar prorroga Grupal";
    /*Fin Grupo-Trabajos*/

    /*Reset cada curso*/
		public static  String ELIMINAR_FOROS_TODOS_GRUPOS= "EliminarForosTodosGrupos";
		public static  String ELIMINAR_FOROS_ALGUNOS_GRUPOS= "EliminarForosAlgunosGrupos";

		public static  String QUITAR= "Quitar";

    /*ArchivoAccion*/
		public static  String PEGAR_CARPETAS_Y_O_ARCHIVOS = "pegarCarpetasYOArchivos";
		/**
		 * The single-word clipboard values sit beside the combined "pegarCarpetasYOArchivos",
		 * which starts in lowercase and differs from PEGAR's "Pegar".
		 */
		public static  String COPIAR = "Copiar";
		public static  String CORTAR = "Cortar";
		public static  String PEGAR = "Pegar";
		public static  String ELIMINAR_ARCHIVO_CARPETA = "EliminarArchivoCarpeta";
		public static  String COMPRIMIR = "Comprimir";

		public static  String CREAR_ACTUALIZACION = "Crear Actualizacion";
		public static  String CREAR_MODULO = "Crear Modulo";
		/**
		 * The three _LOGS fields hold "Item" wording ("Crear Item", "Modificar Item", "Eliminar
		 * Item"), not the word in their names.
		 */
		public static  String CREAR_LOGS = "Crear Item";
		public static  String MODIFICAR_ACTUALIZACION = "Modificar Actualizacion";
		public static  String MODIFICAR_MODULO = "Modificar Modulo";
		public static  String MODIFICAR_LOGS = "Modificar Item";
		public static  String ELIMINAR_ACTUALIZACION = "Eliminar Actualizacion";
		public static  String ELIMINAR_MODULO = "Eliminar Modulo";
		public static  String ELIMINAR_LOGS = "Eliminar Item";
		public static  String VER_TODAS= "Ver Todas";
		/*Encuestas*/
		public static  String CREAR_ENCUESTA = "Crear Encuesta";
		/**
		 * The survey values are two-word phrases with a space and a capital on each word, for
		 * example "Modificar Encuesta".
		 */
		public static  String MODIFICAR_ENCUESTA = "Modificar Encuesta";
		public static  String CREAR_PREGUNTA = "Crear Pregunta";
		public static  String MODIFICAR_PREGUNTA = "Modificar Pregunta";
		public static  String ELIMINAR_ENCUESTA = "Eliminar Encuesta";
		public static  String ELIMINAR_PREGUNTA = "Eliminar Pregunta";
		public static  String GRABAR_ENCUESTA = "Grabar Encuesta";
		public static  String RECHAZAR_ENCUESTA = "Rechazar Encuesta";

		/*aulasagiles*/
		public static  String CREAR_AULA_DE_SOLICITUDES_STANDARTS = "NotificarSolicitudesStandarts";
		/**
		 * The CREAR_AULA_DE_SOLICITUDES_ fields hold values that begin with "Notificar", while
		 * their ELIMINAR_ partners begin with "Eliminar".
		 */
		public static  String ELIMINAR_SOLICITUDES_STANDARTS = "EliminarSolicitudesStandarts";
		public static  String CREAR_AULA_DE_SOLICITUDES_PUBLICAS = "NotificarSolicitudesPublicas";
		public static  String ELIMINAR_SOLICITUDES_PUBLICAS = "EliminarSolicitudesPublicas";
		public static  String CREAR_AULA_DE_SOLICITUDES_NUEVAS = "NotificarSolicitudesNuevas";
		public static  String ELIMINAR_SOLICITUDES_NUEVAS = "EliminarSolicitudesNuevas";
		public static  String CREAR_AULA_DE_SOLICITUDES_CLONADAS = "NotificarSolicitudesClonadas";
		public static  String ELIMINAR_SOLICITUDES_CLONADAS = "EliminarSolicitudesClonadas";
		public static  String GENERAR_SOLICITUD = "GenerarSolicitud";
		public static  String CHEQUEAR_SOLICITUD = "ChequearSolicitud";
		public static  String ENVIAR_SOLICITUD = "Enviar Solicitud";
		public static  String CANCELAR_SOLICITUD = "CancelarSolicitud";
		/**
		 * These are three exact status words. Exact comparison keeps them apart, but a
		 * case-insensitive substring search for "Correcta" also finds it inside "Incorrecta".
		 */
		public static  String CORRECTA = "Correcta";
		public static  String INCORRECTA = "Incorrecta";
		public static  String ALERTADA = "Alertada";
		public static  String CREAR_AULA = "Crear Aula";
		public static  String ACTUALIZAR_CAMBIOS = "Actualizar Cambios";
		public static  String VOLVER_AL_LISTADO_SOLICITUDES = "Volver al listado de solicitudes";
		/**
		 * MIGRAR holds "Realizar Migracion", which begins with REALIZAR's value "Realizar"
		 * followed by a space.
		 */
		public static  String MIGRAR = "Realizar Migracion";
		public static  String ASIGNACION_USUARIOS_EN_COMISION = "AsignacionUsuariosEnComision";
		public static  String GRABAR_USUARIOS_EN_COMISION = "Grabar_usuarios_en_comision";

        /**
         * These values are button-style sentences, and each names the following step in its own
         * text: configuration leads to adding teachers, then to creating commissions, then to
         * migration or sending the request.
         */
        public static  String COMENZAR_CON_LA_SOLICITUD_DE_AULA_VIRTUAL = "Comenzar con la solicitud de aula virtual";
        public static  String COFIRMAR_LA_CONFIGURACION_DEL_AULA_E_IR_AL_SIGUIENTE_PASO_AGREGAR_PROFESORES = "Confirmar la configuracion del aula e ir al siguiente paso: Agregar Profesores";
        public static  String AGREGAR_PROFESORES_E_IR_AL_SIGUIENTE_PASO_CREAR_COMISIONES = "Agregar Profesores e ir al siguiente paso: Crear Comisiones";
        public static  String CREAR_COMISIONES_E_IR_AL_ULTIMO_PASO_MIGRACION = "Crear comisiones e ir al ultimo paso: Migracion";
        public static  String CREAR_COMISIONES_Y_ENVIAR_SOLICITUD = "Crear comisiones y enviar solicitud";
        public static  String CONFIGURAR_MIGRACION_Y_ENVIAR_SOLICITUD = "Configurar Migracion y enviar solicitud";
        /**
         * The value is a long sentence, so comparing against it needs every word and space as
         * written.
         */
        public static  String TERMINAR_CONFIGURAR_SOLICITUD_DATOS_WM = "Terminar de Configurar solicitud con datos del web master";

        /*usuariosaula*/
        public static  String SOLICITANDO_AULA = "SolicitandoAula";
        /**
         * The spelling "Checkeando" in the value is what any comparison must use.
         */
        public static  String CHECKEANDO_SOLICITUD_AULA = "CheckeandoSolicitudAula";
        public static  String AGREGAR_RESPONSABLE = "AgregarResponsable";
        public static  String AGREGAR_DOCENTE = "AgregarDocente";
        public static  String AGREGAR_ADMINISTRADOR = "AgregarAdministrador";

        /*Paginas Externas*/
        public static  String PAGINA_EXTERNA_AULAS_PUBLICAS="aulas_publicas";
        /**
         * The external-page values are lowercase tokens with underscores, in contrast to the
         * action labels above.
         */
        public static  String PAGINA_EXTERNA_ACERCA_DE="acerca_de";
        public static  String PAGINA_EXTERNA_AYUDA="que_es";
        public static  String PAGINA_EXTERNA_MAS_AYUDA="que_es2";
        public static  String PAGINA_EXTERNA_FAQ="faq";
        /**
         * "faq" is a prefix of "faq_respuestas", and likewise "terminos" of "terminos_interna", so
         * only exact equality separates each pair.
         */
        public static  String PAGINA_EXTERNA_FAQ_RESPUESTAS="faq_respuestas";
        public static  String PAGINA_EXTERNA_REGISTRAR="registrar_persona";
        public static  String PAGINA_EXTERNA_MANUAL="manual";
        public static  String PAGINA_EXTERNA_CONTACTO="contacto";
        public static  String PAGINA_EXTERNA_SUGERENCIA="sugerencia";
        public static  String PAGINA_EXTERNA_TERMINOS="terminos";
        public static  String PAGINA_EXTERNA_TERMINOS_INTERNA="terminos_interna";
        public static  String PAGINA_EXTERNA_CONTRASENA_OLVIDADA="contrasena_olvidada";
        public static  String PAGINA_EXTERNA_DATOS_PERSONALES="datos_personales_ok";
        /**
         * This value is camelCase ("newLogin"), unlike its lowercase underscore neighbours.
         */
        public static  String PAGINA_EXTERNA_NUEVO_LOGUEO="newLogin";
        public static  String PAGINA_EXTERNA_ERROR_LOGIN="errorLogin";
        public static  String PAGINA_EXTERNA_ERROR_SESION="errorSesion";
        public static  String PAGINA_EXTERNA_INDEX="index";
        /**
         * This value joins its words with hyphens rather than underscores.
         */
        public static  String PAGINA_EXTERNA_ARCHIVO_NO_ENCONTRADO_ERROR_404="archivo-no-encontrado";
        public static  String PAGINA_EXTERNA_CONEXION_CERRADA="conexion_cerrada";
        public static  String PAGINA_EXTERNA_ERROR_500="error500";
        public static  String PAGINA_EXTERNA_MANTENIMIENTO="mantenimiento";
        public static  String PAGINA_EXTERNA_VERSIONES="versiones";
        public static  String PAGINA_EXTERNA_SIAT_MOVIL="siat_movil";
        public static  String PAGINA_EXTERNA_HISTORIA="historia";
        public static  String PAGINA_EXTERNA_ENSENAR_EN_LA_VIRTUALIDAD="EnsenarYAprenderEnLaVirtualidad";
        public static  String PAGINA_EXTERNA_VISTA_PREVIA_NOTICIAS ="noticias_externas";
        /**
         * The value is spelled "notocia_inti", and anything that matches it must use that exact
         * spelling.
         */
        public static  String PAGINA_EXTERNA_NOTICIA_INTI ="notocia_inti";

        public static  String AGREGAR_A_FAVORITAS ="AgregarFavoritas";
        public static  String QUITAR_DE_FAVORITAS ="QuitarFavoritas";
        public static  String COMPARTIR ="Compartir";
        public static  String NO_COMPARTIR ="NoCompartir";
        public static  String ASOCIAR_AULAS="AsociarAulas";
        public static  String SUBIR_ARCHIVO_COMPARTIDO="SubirArchivoCompartido";
        public static  String ARCHIVO_COMPARTIDO_EN_AULAS="ArchivoCompartidoEnAulas";

        /*Cuestionarios-Examenes*/
		public static  String INSERTAR_PREGUNTA_EV = "InsertarPreguntaEv";
		/**
		 * The _EV fields end in "Ev" and the _EVAL fields end in "Eval".
		 */
		public static  String AGREGAR_PREGUNTA_EV = "AgregarPreguntaEv";
		public static  String MODIFICAR_PREGUNTA_EV = "ModificarPreguntaEv";
		/**
		 * "EliminarPreguntaEv" is a prefix of "EliminarPreguntaEval", so a startsWith test with
		 * this value would also accept ELIMINAR_PREGUNTA_EVAL.
		 */
		public static  String ELIMINAR_PREGUNTA_EV = "EliminarPreguntaEv";
		public static  String IMPORTAR_PREGUNTA_EV = "ImportarPreguntaEv";

		public static  String EXPORTAR_PREGUNTA_EVAL = "ExportarPreguntaEval";
		public static  String ELIMINAR_PREGUNTA_EVAL = "EliminarPreguntaEval";

		public static  String ELIMINAR_CATEGORIA_EV = "EliminarCategoriaEv";
		public static  String MODIFICAR_CATEGORIA_EV = "ModificarCategoriaEv";
		public static  String EDITAR_CATEGORIA_EV = "EditarCategoriaEv";

		//examenes
		public static  String AGREGAR_CAB_EXAMEN = "agregarCabExamen";
		/**
		 * The exam, self-exam and questionnaire families use parallel lowercase-first camelCase
		 * values that differ only in their noun, for example "mostrarExamen" and
		 * "mostrarCuestionario".
		 */
		public static  String MODIFICAR_CAB_EXAMEN = "modificarCabExamen";
		public static  String ELIMINAR_EXAMEN = "eliminarExamen";
		public static  String MOSTRAR_EXAMEN = "mostrarExamen";
		public static  String OCULTAR_EXAMEN = "ocultarExamen";

		/**
		 * These two values start with a capital letter, unlike the lowercase-first exam values
		 * just above.
		 */
		public static  String CORREGIR_EXAMEN = "CorregirExamen";
		public static  String COPIAR_EXAMEN = "CopiarExamen";

		public static  String COPIAR_AUTOEXAMEN = "CopiarAutoexamen";
		public static  String COPIAR_CUESTIONARIO = "CopiarCuestionario";

		//autoxamenes
		public static  String AGREGAR_CAB_AUTOEXAMEN = "agregarCabAutoexamen";
		/**
		 * Each self-exam value is the matching exam value with "Auto" added, for example
		 * "eliminarAutoexamen".
		 */
		public static  String MODIFICAR_CAB_AUTOEXAMEN = "modificarCabAutoexamen";
		public static  String ELIMINAR_AUTOEXAMEN = "eliminarAutoexamen";
		public static  String MOSTRAR_AUTOEXAMEN = "mostrarAutoexamen";
		public static  String OCULTAR_AUTOEXAMEN = "ocultarAutoexamen";

		//cuestionarios
		public static  String AGREGAR_CAB_CUESTIONARIO = "agregarCabCuestionario";
		/**
		 * Questionnaire values follow the same add, modify, delete, show and hide pattern.
		 */
		public static  String MODIFICAR_CAB_CUESTIONARIO = "modificarCabCuestionario";
		public static  String ELIMINAR_CUESTIONARIO = "eliminarCuestionario";
		public static  String MOSTRAR_CUESTIONARIO = "mostrarCuestionario";
		public static  String OCULTAR_CUESTIONARIO = "ocultarCuestionario";

		/*Docentes*/
	    public static  String ELIMINAR_HORARIO = "EliminarHorario";

	    /*DIRECTORIAS*/
	    public static  String MODIFICAR_ARCHIVO = "ModificarArchivo";
	    /**
	     * The three file-edit values differ only by their "Mi" and "Compartir" parts, so each
	     * needs an exact match.
	     */
	    public static  String MODIFICAR_MI_ARCHIVO  = "ModificarMiArchivo";
	    public static  String MODIFICAR_COMPARTIR_MI_ARCHIVO = "ModificarCompartirMiArchivo";

	    /*Accion Versiones*/
	    public static  String AGREGAR_MENSAJE_LOGUEO = "AgregarMensajeLogueo";

	    /**
	     * These names end in a lowercase "v1" or "v2", and the values repeat that suffix.
	     */
	    public static  String  PAGINAS_PAGINA_EXTERNA_CAPACITACION_v1 = "paginas_capacitacion_v1";
	    public static  String  PAGINAS_PAGINA_EXTERNA_CAPACITACION_v2 = "paginas_capacitacion_v2";
	    public static  String  PAGINAS_PAGINA_EXTERNA_CAPACITACION_ver_resumen_v1 =  "paginas_capacitacion_ver_resumen_v1";

	    /*Autoinscripcion*/
	    public static  String MODIFICAR_CONDICION_ALUMNO = "Modificar Condicion";

		/*Modulo organizacion*/       
	    public static  String  GUARDAR_PLANTILLA_ORGANIZACION = "GuardarPlantillaOrganizacion";
	    /**
	     * Each template-saving value names its level: organization, initial classroom
	     * configuration, classroom, commission or group.
	     */
	    public static  String  GUARDAR_PLANTILLA_AULA_CONF_INIC = "GuardarPlantillaAulaConfInic";
	    public static  String  GUARDAR_PLANTILLA_AULA = "GuardarPlantillaAula";
	    public static  String  GUARDAR_PLANTILLA_COMISION = "GuardarPlantillaComision";
	    public static  String  GUARDAR_PLANTILLA_GRUPO = "GuardarPlantillaGrupo";
	    public static  String  MODIFICAR_PLANTILLA = "ModificarPlantilla";
	    public static  String  MODIFICAR_TIPO_PLANTILLA = "ModificarTipoPlantilla";
	    public static  String  MOSTRAR_PLANTILLA = "MostrarPlantilla";
	    public static  String  VERIFICAR = "Verificar"; 
	    
	    /*Acciones Directa/Organizacion*/
	    public static  String  MARCAR_MENSAJE_INT = "MarcarMensajeInt";
	    /**
	     * RESTAURAR_MSJ holds "RestaurarMensaje", the full word rather than the abbreviation in
	     * its name.
	     */
	    public static  String  REDACTAR_MENSAJE_CONTACTOS = "RedactarMensajeContactos";
	    public static  String  RESTAURAR_MSJ = "RestaurarMensaje";
	    
	    /*Metodo similar a acciones estandar*/
	    public static  String  ACTUALIZAR_POR_AULA = "ActualizarPorAula";
	    /**
	     * EDITAR's value is all lowercase ("editar"), so it does not equal "Editar" or
	     * EDITAR_CATEGORIA_EV's "EditarCategoriaEv".
	     */
	    public static  String  EDITAR = "editar";

        /*Paginas extenas*/
        public static  String PAGINA_EXTERNA_NOSOTROS = "Nosotros";

}
