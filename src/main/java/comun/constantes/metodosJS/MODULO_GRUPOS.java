package comun.constantes.metodosJS;

/**
 * Holds site-logic constants for the groups module; the value is a mutable static, so any class
 * can change it at runtime for every caller.
 */
public class  MODULO_GRUPOS {
	
	/* ====================================================================================================================================
	 * 						-----------------    	TODAS LAS CONSTANTES DE ACA SON PARA LOGICA DEL SITIO      -----------------------------
	 * ==================================================================================================================================== */
	public static int CANTIDAD_DE_OPINIONES_FORO_A_MOSTRAR = 10;
}
