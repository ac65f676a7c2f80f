package comun.constantes;

public class TIPO_PREGUNTA_SIAT {
    /**
     * These keys sit apart from TIPO_PREGUNTA, and MULTIPLE_OPCION is a different text from
     * opcionMultiple, so the two sets cannot be mixed.
     */
    public static String MULTIPLE_OPCION="MultipleOpcion"; //Pregunta de opcion multiple
    public static String MULTIPLE_OPCION_TABLA="MultipleOpcionTabla"; //Pregunta de opcion multiple como Tabla
    public static String MULTIPLE_OPCION_SERVICIOS="MultipleOpcionServicios"; //Pregunta de opcion multiple como Servicios
    public static String A_DESARROLLAR="ADesarrollar"; //Pregunta A Desarrollar
    public static String CHECKBOX_OPCION="CheckBoxOpcion"; //Pregunta de opcion Check Box
}
