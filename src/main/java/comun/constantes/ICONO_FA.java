/*
 * Font Awesome class strings for the interface's icons, grouped by menu section, message type,
 * action, file type, accessibility control, groups, payment link and social sites. Each value is a
 * full class list: a style prefix (fas solid, far regular, fab brands, or the older fa) followed
 * by the icon name, so it can go straight into a class attribute. ACCESIBLE is the only final
 * field; as a compile-time constant it is copied into the classes that use it, while the others
 * are read at run time. Several constants share the same string, so comparing values cannot tell
 * them apart, and editing one leaves its twins unchanged.
 */
package comun.constantes;

public class ICONO_FA {

	// menu
	public static final String ACCESIBLE = "fas fa-universal-access";
	// inicio
	public static String HERR_INICIO = "fas fa-home";
	// contenido
	public static String HERR_NOTICIAS = "fas fa-newspaper";
	public static String HERR_MATERIALES = "fas fa-file-archive";
	// aprendizaje
	public static String HERR_ACTIVIDADES = "fas fa-pencil-alt";
	/**
	 * The HERR_ constants are the per-tool icons, grouped under the menu-section comments above
	 * them.
	 */
	public static String HERR_CALIFICACIONES = "fas fa-file-signature";
	public static String HERR_ESTADISTICAS = "fas fa-chart-pie";
	// comunicacion
	public static String HERR_FOROS = "fas fa-comments";
	/**
	 * This is the same string as FORMATO_ICONO and ALUMNOS. USUARIOS uses the fa prefix with the
	 * same icon name.
	 */
	public static String HERR_GRUPOS = "fas fa-users";
	public static String HERR_PIZARRON = "fas fa-chalkboard";
	public static String HERR_EVALUACIONES = "fas fa-check-circle";
	/**
	 * MARCAR_NO_LEIDO further down uses this exact envelope string too.
	 */
	public static String HERR_MENSAJERIA = "fas fa-envelope";
	// mas
	public static String HERR_CALENDARIO = "fas fa-calendar-alt";
	public static String HERR_SECRETARIA = "fas fa-cogs";
	public static String HERR_FAQS = "fas fa-question-circle";
	/**
	 * This is identical to INFORMACION; INFO uses the fa prefix for the same icon name.
	 */
	public static String HERR_INFORMACION = "fas fa-info-circle";
	public static String HERR_CONTACTOS = "fas fa-address-book";
	// estudiante
	public static String HERR_INCRIPCION_ALUMNOS = "fas fa-chalkboard-teacher";
	// docente NUEVOS
	public static String HERR_SOLICAULA_DOCENTE = "fas fa-desktop";
	public static String HERR_VIDEOCONFERENCIA = "fas fa-video";
	public static String GRABAR_VIDEOCONFERENCIA = "fas fa-record-vinyl";
	/**
	 * This uses the regular (far) style, unlike the solid tool icons around it.
	 */
	public static String HERR_ANOTADOR = "far fa-sticky-note";
	// docentte administrador

	public static String HERR_INTEGRACIONES = "fas fa-users-cog";

	/**
	 * This uses the older fa prefix rather than fas.
	 */
	public static String HERR_AULAS_PUBLICAS = "fa fa-graduation-cap";

	// tipos mensajes

	public static String ALERTA = "fa fa-exclamation-triangle";
	public static String INFO = "fa fa-info-circle";
	public static String CORRECTO = "fas fa-check-circle";
	/**
	 * INCORRECTO2 and VIRUS_SIN_ANALIZAR both hold the circled cross; INCORRECTO below is the
	 * plain cross.
	 */
	public static String INCORRECTO2 = "fas fa-times-circle";
	public static String PRECAUCION = "fas fa-exclamation-circle";
	public static String VIRUS_SIN_ANALIZAR = "fas fa-times-circle";
	public static String VIRUS_ALERTA = "fa fa-exclamation";

	// acciones
	public static String MARCAR_NO_LEIDO = "fas fa-envelope";
	public static String IMPRIMIR = "fas fa-print";
	public static String ELIMINAR = "fas fa-trash-alt";
	public static String EDITAR = "fas fa-edit";
	public static String NUEVA_CARPETA = "fas fa-folder-plus";
	public static String PEGAR = "fas fa-paste";
	public static String AYUDA = "fas fa-question-circle";

	// archivos
	public static String ARCHIVO = "fas fa-file";
	public static String ARCHIVOS = "fas fa-copy";
	public static String ARCHIVO_PDF = "far fa-file-pdf";
	public static String ARCHIVO_IMAGEN = "far fa-image";
	public static String ARCHIVO_ZIP = "far fa-file-archive";
	public static String ARCHIVO_EXCEL = "far fa-file-excel";
	public static String ARCHIVO_WORD = "far fa-file-word";
	public static String ARCHIVO_POWERPOINT = "far fa-file-powerpoint";
	public static String ARCHIVO_MUSICA = "fas fa-music";
	public static String ARCHIVO_VIDEO = "fas fa-film";
	public static String ARCHIVO_LINK = "fas fa-link";

	// acciones 2
	public static String VISTO_NADIE = "far fa-square";
	public static String VISTO_POR = "far fa-check-square";
	public static String BUSCAR = "fas fa-search";
	public static String NUEVO_MSJ = "far fa-comment-alt";
	public static String RESTAURAR_MSJ = "fas fa-arrow-alt-circle-left";
	public static String INFORMACION = "fas fa-info-circle";
	public static String AGREGAR = "fas fa-plus-circle";

	/**
	 * Like VISTA_PREVIA, BUSCAR uses a solid magnifier; this one adds a plus sign.
	 */
	public static String VISTA_PREVIA = "fas fa-search-plus";
	public static String VER_RESPUESTAS = "far fa-comments";
	public static String VALORAR = "fas fa-comment-medical";
	public static String NUEVO_ARCHIVO = "far fa-file";
	public static String COPIAR = "far fa-copy";
	public static String GRAFICO = "far fa-chart-bar";

	// contenidos
	public static String CALENDARIO = "far fa-calendar-alt";
	public static String CALENDARIO_AGREGAR = "far fa-calendar-plus";
	public static String CALENDARIO_INFO = "fa fa-calendar-check-o";
	// otros :
	public static String ACTUALIZAR = "fa fa-sync-alt";
	public static String BASE_DATOS = "fa fa-database";

	/**
	 * CHECK_EDITAR is the regular-style edit icon, while EDITAR above is the solid one.
	 * CHECK_TILDE holds the same string as VISTO_POR.
	 */
	public static String CHECK_EDITAR = "far fa-edit";
	public static String CHECK_TILDE = "far fa-check-square";

	public static String FLECHA_DERECHA = "fa fa-long-arrow-alt-right";
	public static String FLECHA_DER_ARRIBA = "fa fa-level-up-alt";

	public static String ORDENAR_ARRIBA = "fa fa-sort-up";
	public static String ORDENAR_ABAJO = "fa fa-sort-down";

	public static String USUARIO = "fas fa-user";
	public static String USUARIOS = "fa fa-users";

	public static String QUESTION_CIRCLE = "fa fa-question-circle";

	public static String CHECK = "fas fa-check";
	public static String INCORRECTO = "fas fa-times";

	/**
	 * The file and folder action icons mix styles: downloads and moves are solid, while both
	 * folders are regular.
	 */
	public static String DESCARGA_ARCHIVO = "fas fa-download";
	public static String MOVER_ARCHIVO = "fas fa-file-export";
	public static String CARPETA = "far fa-folder";
	public static String CARPETA_ABRIR = "far fa-folder-open";
	public static String VER_DATOS = "fas fa-eye";
	public static String NO_VISTO = "fas fa-eye-slash";

	public static String MANITO = "fa fa-thumbs-o-up";

	// icono de accesibilidad
	public static String FUENTE = "fas fa-font";
	public static String DESHACER = "fas fa-undo";
	public static String CONTRASTE = "fas fa-adjust";
	public static String COLOR_GRISES = "fas fa-tint-slash";
	public static String COLOR_RESTAURAR = "fas fa-tint";
	public static String CURSOR = "fas fa-mouse-pointer";
	public static String MENU = "fas fa-bars";
	public static String VIRUS = "fas fa-bug";
	public static String CANDADO_CERRADO = "fas fa-lock";
	public static String CANDADO_ABIERTO = "fas fa-unlock";
	public static String SELECCION_COLOR = "fas fa-eye-dropper";

	/* icono para expandir el menu */
	public static String EXPANDIR = "far fa-plus-square";
	/**
	 * EXPANDIR and CONTRAER are the plus and minus squares in the regular style; AGREGAR2 below is
	 * the solid plus square.
	 */
	public static String CONTRAER = "far fa-minus-square";

	// compartir
	public static String COMPARTIR = "fas fa-share-alt-square";

	/*
	 * otros
	 */
	public static String AULA = "fas fa-chalkboard-teacher";
	/**
	 * This is not an icon but a Bootstrap horizontal padding utility. Its trailing space lets it
	 * be concatenated in front of an icon class to form one class attribute.
	 */
	public static String ESPACIO = "px-2 ";
	public static String MAIL = "far fa-envelope";
	public static String CLIP = "fas fa-paperclip";
	public static String FORMATO_TABLA = "fas fa-table";
	/**
	 * FORMATO_ICONO and ALUMNOS repeat the string in HERR_GRUPOS.
	 */
	public static String FORMATO_ICONO = "fas fa-users";
	public static String ALUMNOS = "fas fa-users";
	public static String CHAT_NO = "fas fa-comment-slash";
	public static String CHAT_SI = "fas fa-comment";
	public static String NOTIFICACION = "fas fa-envelope-open-text";
	public static String NO_DEBE_HACER = "fas fa-ban";
	public static String COMISIONES = "fas fa-user-friends";
	public static String NUEVO_MSJ_FORO = "fas fa-bell";
	public static String GRAFICO_PROGRESO = "fas fa-chart-line";
	/**
	 * HERRAMIENTAS and CONFIGURAR_GRUPO both hold the single cog, while HERR_SECRETARIA uses the
	 * plural cogs.
	 */
	public static String HERRAMIENTAS = "fas fa-cog";
	public static String AGREGAR2 = "fas fa-plus-square";
	public static String SEGUIMIENTO = "far fa-arrow-alt-circle-right";
	public static String ORGANIZACION = "fas fa-sitemap";
	public static String RELOJ = "fas fa-clock";
	public static String ROL_DOCENTE = "fas fa-user-tie";
	public static String ROL_ALUMNO = "fas fa-user-circle";
	// grupos
	public static String FINALIZAR_GRUPOS = "fas fa-user-clock";
	public static String VACIAR_GRUPOS = "fas fa-user-slash";
	public static String CONFIGURAR_GRUPO = "fas fa-cog";
	public static String AGREGAR_INT_GRUPO = "fas fa-user-plus";
	public static String AUTOINSCR_INT_GRUPO = "fas fa-user-tag";
	public static String USUARIO_EXCL_GRUPO = "fas fa-user-times";
	public static String LISTA_SOLIC_GRUPO = "fas fa-list-alt";

	// link pago
	public static String INVITACION = "fas fa-money-check";

	public static String REPETICION = "fas fa-redo";

	/**
	 * Brand logos need the fab prefix, unlike every other icon here.
	 */
	public static String GOOGLE = "fab fa-google";
	public static String FACEBOOK = "fab fa-facebook";
	public static String TWITTER = "fab fa-twitter";

}
