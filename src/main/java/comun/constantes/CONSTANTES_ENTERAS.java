package comun.constantes;

/**
 * Declaro valores numéricos constantes e inalterables para todo el SIAT como así también
 * valores por defecto.
 */
public class CONSTANTES_ENTERAS {
	//--------------------------------------------------------------------------------------------------------
	// Invocaciones a métodos y visuales comunes
	//--------------------------------------------------------------------------------------------------------

	/** Cantidad de opiniones del Foro */
	public static int CANTIDAD_DE_OPINIONES_FORO_A_MOSTRAR	= 10;

	/** Cantidad de trabajo realizados en las actividades. */
	public static int CANTIDAD_DE_TRABAJOS_A_MOSTRAR	 = 0;

	/** Cantidad de integrantes al configurar grupos de aula. */
	public static final int CANTIDAD_MAX_INTEGRANTES_CONFIGURACION	 = 100;
	
	/** Cantidad de integrantes sin límite al configurar grupos de aula. */
	public static final int CANTIDAD_SIN_LIMITE_INTEGRANTES_CONFIGURACION	 = 999;

	/** Cantidad de caracteres máximos para mostrar en la vista del listado. */
	public static final int CANTIDAD_MAX_CARACTERES_A_MOSTRAR	 = 45;

	/** Cantidad de contactos paginados. */
	public static int CANTIDAD_DE_CONTACTOS_PAGINADOS		 = 15;

	/** Cantidad de meses que va a estar vigente la clave de un usuario. */
	public static int CANTIDAD_DE_MESES_VENCIMIENTO_CLAVE		 = 3;

	//--------------------------------------------------------------------------------------------------------
	// Datos de Cupo de Almacenamiento de Archivo
	//--------------------------------------------------------------------------------------------------------

	/** Cantidad de tope de Espacio fisico destinado a los Archivos de un Aula */
	public static final float CUPO_ESPACIO_FISICO_AULA			= 300000f;

	/** Cantidad de tope de Espacio fisico destinado a los Archivos de una Comisión */
	public static final float CUPO_ESPACIO_FISICO_COMISION		= 20000f;

	/** Cantidad de tope de Espacio fisico destinado a los Archivos personales de un Usuario */
	public static final float CUPO_ESPACIO_FISICO_CARPETA_PERSONAL = 10000f;
}
