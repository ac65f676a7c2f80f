package comun.constantes;

public class TIPO_PREGUNTA {
    /**
     * The values are camel-case keys and are not shown to the user; matching is by exact text.
     */
    public static String VERDADERO_FALSO="verdaderoFalso"; //Pregunta de verdadero o falso
    public static String OPCION_MULTIPLE="opcionMultiple"; //Pregunta de opcion multiple
    public static String RESPUESTA_ABIERTA="respuestaAbierta"; //Pregunta de respuesta corta o Larga
    public static String RESPUESTA_CERRADA="respuestaCerrada"; //Pregunta con una respuesta colocada por ud
    public static String COMPLETAR_FRASE="completarFrase"; //Pregunta de donde usted se le abre un cuadro de texto rellenado con la respuesta (para rellenar preguntas o respuestas largas)
    /**
     * This kind is marked as reserved in its own comment, so no behaviour is attached to it here.
     */
    public static String NUMERICA_CALCULADA="numericaCalculada"; //Pregunta reservada
    
    public static String ASOCIACION_TERMINOS="asociacionTerminos"; //Pregunta de donde se le pruponen una descripcion corta y al lado un combo box para seleccionar la respuesta
    public static String FORMATO_TABLA="formatoTabla"; //Tabla con multiples opciones para resolver preguntas
   
}
