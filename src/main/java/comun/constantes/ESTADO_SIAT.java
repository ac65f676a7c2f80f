/*
 * Five state strings for SIAT, built from an On or Off prefix plus Line or Mover, and for On only
 * also Bajada.
 */
package comun.constantes;

public class ESTADO_SIAT {
	
	public static String ON_LINE = "OnLine";
	public static String ON_BAJADA = "OnBajada";
	public static String OFF_LINE = "OffLine";
	public static String OFF_MOVER = "OffMover";
	public static String ON_MOVER = "OnMover";
	
}
