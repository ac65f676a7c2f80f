/*
 * HTML5 attribute names, plus one complete attribute string that turns off browser autocomplete.
 */
package comun.constantes;

public class HTML5_ETIQUETAS {
	public static String PLACEHOLDER = "placeholder";
	public static String REQUIRED = "required";
	public static String AUTOCOMPLETE_OFF = "autocomplete=\"off\"";
	
}
