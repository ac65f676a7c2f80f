/*
 * Holds global feature switches that all start enabled. Building an instance with the simple
 * edition name turns off commissions, groups and public classroom requests for the whole program.
 */
package liberacion;

public class DatosEvelia {
	
	public final static String TIPO_EVELIA_SIMPLE = "EVELIA SIMPLE"; 
	public final static String TIPO_EVELIA_COMPLETO = "EVELIA COMPLETO"; 

	public final static String TIPO_EVELIA = "EVELIA COMPLETO"; 

	public static boolean CON_COMISIONES = true;
	public static boolean CON_GRUPOS = true;
	
	public static boolean SOLICITUD_AULA_ESTANDAR = true;
	public static boolean SOLICITUD_AULA_CLONADA = true;
	public static boolean SOLICITUD_AULA_NUEVA = true;	
	public static boolean SOLICITUD_AULA_PUBLICA = true;	
	
	/**
	 * The flags are static, so the change reaches every caller, and nothing here turns them back
	 * on; a null type throws NullPointerException.
	 */
	public DatosEvelia(String tipoEvelia) {
		if (tipoEvelia.compareTo(TIPO_EVELIA_SIMPLE) == 0) {
			// En evelia simple no hay comisiones, grupos ni solicitudes de aula publica
			CON_COMISIONES = false;
			CON_GRUPOS = false;			
			SOLICITUD_AULA_PUBLICA = false;
		}
	}
}
