/*
 * Calendar event categories: evaluations, activities, personal events, videoconferences and
 * forums.
 */
package comun.constantes;

public class TIPO_EVENTO {
	public static String EVALUACIONES = "Evaluaciones";
	public static String ACTIVIDADES = "Actividades";	
	public static String PERSONALES = "Personales";
	/**
	 * Personal variants add a suffix after an underscore, for example "Personal_Eval", so each
	 * remains distinct from its plain category.
	 */
	public static String PERS_EVAL = "Personal_Eval";
	public static String PERS_ACTIV = "Personal_Activ";
	
	public static String VIDEOCONFERENCIA = "Videoconferencia";
	public static String PERS_VIDEOCONF = "Personal_Videoconf";
	
	public static String FORO = "Foro" ;
	public static String FORO_GRUPAL = "Foro_Grupal" ;
}
