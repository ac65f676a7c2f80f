/*
 * Holds four short identifiers for who a set of activities is aimed at, each paired by field name
 * with a LEYENDA_ caption. The identifier and caption for a case are separate fields.
 */
package comun.constantes;

public class TIPO_TRABAJOS_ENVIAR_Y_RECIBIR {
    public static String TODAS_ACTIVIDADES_GRUPALES="Actividades todos grupos";
    public static String ALGUNAS_ACTIVIDADES_GRUPALES="Actividades algunos grupos";
    public static String ACTIVIDADES_ALUMNO="Actividades alumnos";
    public static String ALGUNAS_ACTIVIDADES_INDIVIDUALES="Actividades algunos integrantes";
    
    public static String LEYENDA_TODAS_ACTIVIDADES_GRUPALES="Actividades para todos los grupos de este nivel";
    public static String LEYENDA_ALGUNAS_ACTIVIDADES_GRUPALES="Actividades para algunos grupos de este nivel";
    /**
     * These captions use HTML entities such as &oacute;, so they show the accent only when written
     * into a page without escaping.
     */
    public static String LEYENDA_ACTIVIDADES_ALUMNO="Actividades para alumnos de esta comisi&oacute;n";
    public static String LEYENDA_ALGUNAS_ACTIVIDADES_INDIVIDUALES="Actividades para algunos integrantes de alg&uacute;n grupo de este nivel";

}
