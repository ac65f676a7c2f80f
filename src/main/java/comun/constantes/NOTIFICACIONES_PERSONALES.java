/*
 * Names of personal notification types, one string per event: SIAT updates, classroom sign-ups,
 * internal messaging, activities, board and news, forums, materials, secretariat events and
 * videoconferences. Every field is static final with a literal value, so each is a compile-time
 * constant that Java copies into the classes that reference it. Changing a value therefore means
 * recompiling those classes too. The values are CamelCase without spaces, unlike the display
 * strings in the other constant classes.
 */
package comun.constantes;

/* tipo de notificaciones que puede hacer un usuario */
public class NOTIFICACIONES_PERSONALES {
	public static final String DESACTIVAR_NOTIFICACIONES = "DesactivarNotificaciones";
	// cronJob siat
	public static final String ACTUALIZACIONES_SIAT = "ActualizacionesSiat";
	// altas aulas
	public static final String ALTA_EN_AULA = "AltaAula";
	// mensajeria
	public static final String MENSAJERIA_INTERNA = "MensajeriaInterna";
	// actividades
	public static final String ACTIVIDAD_CREADA = "ActividadCreada";
	public static final String ACTIVIDAD_MODIFICADA = "ActividadModificada";
	public static final String ACTIVIDAD_CALIFICADA = "ActividadCalificada";
	public static final String ACTIVIDAD_CAMBIO_ESTADO = "ActividadCambioEstado";
	public static final String ACTIVIDAD_PRORROGA = "ActividadProrrogada";
	public static final String ACTIVIDAD_REHACER = "ActividadRehacer";
	public static final String ACTIVIDAD_DEVOLUCION = "ActividadDevolucion";
	public static final String ACTIVIDAD_ENTREGAS = "ActividadEntregas";
	/**
	 * The RESUMEN entries are strings separate from the single-event types, so a comparison
	 * against one will never match the other.
	 */
	public static final String ACTIVIDAD_RESUMEN_ENTREGAS = "ActividadResumenEntregas";
	// pizarron y noticas
	public static final String NOTICIA_NUEVA = "NoticiaNueva";
	public static final String MENSAJE_PIZARRON_NUEVO = "MensajePizarronNuevo";
	// foros
	public static final String FORO_NUEVO = "ForoNuevo";
	public static final String FORO_MODIFICADO = "ForoModificado";
	public static final String FORO_POR_CERRAR = "ForoPorCerrar";
	public static final String FORO_CERRADO = "ForoCerrado";
	public static final String FORO_NUEVA_OPINION = "ForoNuevaOpinion";
	public static final String FORO_NUEVA_RESPUESTA = "ForoNuevaRespuesta";
	public static final String FORO_NUEVO_COMENTARIO = "ForoNuevoComentario";
	public static final String FORO_OPINION_ELIMINADA = "ForoOpinionEliminada";
	public static final String FORO_RESUMEN_OPINIONES = "ForoResumenOpiniones";
	public static final String FORO_RESUMEN_RESPUESTAS = "ForoResumenRespuestas";
	public static final String FORO_RESUMEN_COMENTARIOS = "ForoResumenComentarios";
	// material clases
	public static final String MATERIAL_NUEVO = "MaterialNuevo";
	/**
	 * The values shorten the field names; for example, MATERIAL_COMPARTIDO_A_MI stores
	 * MaterialCompartidoMi without the A. Search stored data by value, not by field name.
	 */
	public static final String MATERIAL_COMPARTIDO_A_MI = "MaterialCompartidoMi";
	public static final String MATERIAL_COMPARTIDO_AL_AULA = "MaterialCompartidoAula";
	public static final String MATERIALES_RESUMEN_NUEVO = "MaterialesResumenNuevo";
	public static final String MATERIALES_RESUMEN_MODIFICADOS_ELIMINADOS = "MaterialesResumenModificadosEliminados";
	public static final String MATERIALES_RESUMEN_COMPARTIDOS_A_MI = "MaterialesResumenCompartidosMi";
	public static final String MATERIALES_RESUMEN_COMPARTIDOS_AL_AULA = "MaterialesResumenCompartidosAula";
	// solicitudesAula
	public static final String SECRETARIA_ALUMNOS_INSCRIPTOS = "SecretariaAlumnosInscriptos";
	public static final String SECRETARIA_ALUMNOS_SIN_COMISION = "SecretariaAlumnosSinComision";
	/**
	 * The secretariat types cover enrolled students, students with no commission, and enrolments
	 * about to expire.
	 */
	public static final String SECRETARIA_INSCRIPCION_POR_CADUCAR = "SecretariaInscripcionPorCaducar";
	// solicitudesAula
	public static final String SECRETARIA_AULA_HISTORIAL = "SecretariaAulaHistorial";
	public static final String VIDEOCONFERENCIA = "Videoconferencia";

}
