/*
 * Names the file kinds as display strings. The fields are public static but not final, so any code
 * can reassign a value for the whole JVM.
 */
package comun.constantes;

public class ARCHIVO_DE 
{
	public static String ACTIVIDAD				= "Actividad";
	public static String ACTIVIDAD_DEVOLUCION	= "ActividadDevolucion";
	public static String ACTIVIDAD_ALUMNO		= "ActividadAlumno";
	public static String CALENDARIO				= "Calendario";
	public static String COMUNICACION			= "Comunicacion";
	public static String FORO					= "Foro";
	public static String INFORMACION			= "Informacion";
	public static String EVALUACION				= "Evaluacion";
	/**
	 * The value does not follow the field name (EvalPreguntaBD); compare against the string, not a
	 * form derived from the name.
	 */
	public static String EVALUACION_PREGUNTA	= "EvalPreguntaBD";
	public static String EXAMEN					= "Examen";
	public static String AUTOEXAMEN				= "Autoexamen";
	public static String CUESTIONARIO			= "Cuestionario";
	public static String MENSAJERIA				= "Mensajeria";
	public static String IMAGEN_PERSONAL		= "ImagenPersonal";
	public static String CARGAR_ALUMNOS_ARCHIVO	= "CargarAlumnosArchivo";
	public static String MENSAJE_INGRESO		= "MensajeIngreso";
	public static String NOTICIA_EXTERNA		= "NoticiaExterna";
	/**
	 * The value is plural and capitalised and differs from
	 * CARPETAS_ARCHIVOS_RECURSO.VIDEOCONFERENCIA, so the two cannot be used interchangeably.
	 */
	public static String VIDEOCONFERENCIA		= "Videoconferencias";
}
