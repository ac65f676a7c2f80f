package comun.constantes;

/**
 * Identifiers are upper-case keys, TEXTO_ fields are their display texts, and GENERADA_POR_ fields
 * name the source of a publication.
 */
public class TIPO_PUBLICACION {
    /**
     * Identificador para el tipo de publicacion <code>Siempre</code>
     */
    public static String SIEMPRE="SIEMPRE";
    /**
     * Identificador para el tipo de publicacion <code>Entre determinadas fechas</code>
     */
    public static String FECHAS_INICIO_FIN="FECHAS_INICIO_FIN";

    /**
     * Identificador para el tipo de publicacion <code>Desde una fecha en adelante</code>
     */
    public static String DESDE_FECHA="DESDE_FECHA";
    /**
     * Identificador para el tipo de publicacion <code>Desde que se publica hasta una determinada fecha</code>
     */
    public static String HASTA_FECHA="HASTA_FECHA";
    
    /**
     * SIEMPRE pairs with TEXTO_SIEMPRE, FECHAS_INICIO_FIN with TEXTO_FECHAS_INICIO_FIN, and so on.
     * Changing a key without its text, or the reverse, breaks the pairing.
     */
    public static String TEXTO_SIEMPRE="Siempre";
    /**
     * Texto para el tipo de publicacion <code>Entre determinadas fechas</code>
     */
    public static String TEXTO_FECHAS_INICIO_FIN="Entre determinadas fechas";

    /**
     * Texto para el tipo de publicacion <code>Desde una fecha en adelante</code>
     */
    public static String TEXTO_DESDE_FECHA="Desde una fecha en adelante";
    /**
     * Texto para el tipo de publicacion <code>Desde que se publica hasta una determinada fecha</code>
     */
    public static String TEXTO_HASTA_FECHA="Desde que se publica hasta una determinada fecha";
    
    /**
     * Sources of a publication: each key names the tool that produced it.
     */
    public static String GENERADA_POR_FOROS="FOROS";

    public static String GENERADA_POR_NOTICIAS="NOTICIAS";
    
    public static String GENERADA_POR_PIZARRON="PIZARRON";

    public static String GENERADA_POR_FAQ="FAQ";
    
    public static String GENERADA_POR_ANOTADOR="ANOTADOR";

    public static String GENERADA_POR_CALENDARIO="CALENDARIO";
    
    public static String GENERADA_POR_CALENDARIO_PERSONAL="CALENDARIO_PERSONAL";

    /**
     * The calendar sources split by the owner of the event, either the whole activity, a group or
     * a single person. The keys must stay distinct, because one such as CALENDARIO_ACTIVIDAD is a
     * prefix of CALENDARIO_ACTIVIDAD_GRUPO.
     */
    public static String GENERADA_POR_CALENDARIO_ACTIVIDAD="CALENDARIO_ACTIVIDAD";
    public static String GENERADA_POR_CALENDARIO_ACTIVIDAD_GRUPO="CALENDARIO_ACTIVIDAD_GRUPO";
    public static String GENERADA_POR_CALENDARIO_ACTIVIDAD_PERSONA="CALENDARIO_ACTIVIDAD_PERSONA";
    public static String GENERADA_POR_CALENDARIO_EVALUACION="CALENDARIO_EVALUACION";
    public static String GENERADA_POR_CALENDARIO_EVALUACION_PERSONA="CALENDARIO_EVALUACION_PERSONA";
    public static String GENERADA_POR_CALENDARIO_FORO="CALENDARIO_FORO";
    public static String GENERADA_POR_CALENDARIO_FORO_GRUPO="CALENDARIO_FORO_GRUPO";
    
    public static String GENERADA_POR_ACTIVIDAD="ACTIVIDAD";
    public static String GENERADA_POR_VIDEOCONFERENCIA="VIDEOCONFERENCIA";
}
