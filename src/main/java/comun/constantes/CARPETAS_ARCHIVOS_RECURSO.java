/*
 * Names the folders used to hold the files for each resource area. The values are case-sensitive
 * camelCase strings and are static but not final.
 */
package comun.constantes;

public class CARPETAS_ARCHIVOS_RECURSO {
	
	public static String ACTIVIDADES			="actividades";
	public static String MATERIALES_ADICIONALES	="materialesAdicionales";
	public static String MATERIALES				="materiales";
	public static String SOFTWARE				="software";
	public static String BIBLIOGRAFIA			="bibliografia";
	/**
	 * This lowercase value differs from ARCHIVO_DE.FORO, which is capitalised, so a folder name
	 * and a file label are not interchangeable.
	 */
	public static String FORO					="foro";
	public static String ARCHIVOS				="archivos";
	public static String NOTICIAS				="noticias";
	public static String FAQ					="faq";
	public static String PIZARRON				="pizarron";
	public static String GRUPOS					="grupos";
	public static String ANOTADOR				="anotador";
	public static String INTEGRACION			="integracion";
	public static String PROGRAMA				="programa";
	public static String TEORICOS				="teoricos";
	public static String PRACTICOS				="practicos";
	public static String EVALUACIONES			="evaluaciones";
	public static String ADICIONALES			="adicionales";
	public static String CARPETA_PERSONAL		="carpetaPersonal";
	public static String MATERIAL_COMPARTIDO	="materialCompartido";
	public static String MIS_MATERIALES			="misMateriales";
	public static String MENSAJERIA_INTERNA		="mensajeriaInterna";
	public static String LOGO					="logo";
	/**
	 * Singular and lowercase, unlike ARCHIVO_DE.VIDEOCONFERENCIA.
	 */
	public static String VIDEOCONFERENCIA		="videoconferencia";
	
}
