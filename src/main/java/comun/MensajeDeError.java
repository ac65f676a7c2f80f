/*
 * Holds fixed Spanish error texts that can be shown to users; the accented letters are written
 * literally, so the source must be compiled with its real encoding.
 */
package comun;

public class MensajeDeError {

	
	public static final String OBJETO_NO_ENCONTRADO = "Objeto no persistente no encontrado";
	public static final String ERROR_BASE_DE_DATOS = "Error en la Base de Datos";
	public static final String ERROR_EN_LA_ACTUALIZACION_DE_DATOS="Error en la Actualización de los Datos";
	public static final String ERROR_EN_LA_ELIMINACION_DE_DATOS="Error en la Eliminación de los Datos";
	/**
	 * The field name speaks of an asunto but the text refers to the title of a forum; use the text
	 * as it stands.
	 */
	public static final String ERROR_EL_ASUNTO_NO_DEBE_SER_VACIO="El título de un foro no debe ser vacio";
	public static final String ERROR_EN_LA_GENERACION_DE_LA_PAGINA = "Error en la generación de la página"; 
	public static final String FALLO_REESTABLECIMINETO_DE_CONTRASENA = "Error en el reestablecimiento de la contraseña";
	public static final String ERROR_EN_LA_CREACION_DE_ACTIVIDAD_GRUPAL = "Error en la creación de la actividad grupal";
	public static final String ERROR_AL_INGRESAR_EL_TEXTO_DE_LA_IMAGEN = "Error al Ingresar el Texto de la Imagen";

}
