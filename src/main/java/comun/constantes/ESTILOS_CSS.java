/*
 * Bootstrap class lists for form and submenu buttons, plus class sets, row classes and hex
 * background colours for tables. Each value is a complete class string, with several classes
 * separated by spaces, ready to go into a class attribute. The button entries pair the base btn
 * class with one Bootstrap colour variant, and BOTON_SUBMENU adds btn-sm for a smaller button.
 */
package comun.constantes;

public class ESTILOS_CSS {
	public static String BOTON_FORMULARIO_ENVIAR = "btn btn-success";
	public static String BOTON_FORMULARIO_CANCELAR = "btn btn-dark";
	public static String BOTON_FORMULARIO_AUXILIAR = "btn btn-secondary";
	public static String BOTON_FORMULARIO_ROJO= "btn btn-danger";
	public static String BOTON_FORMULARIO_AMARILLO = "btn btn-warning";
	public static String BOTON_FORMULARIO_AZUL = "btn btn-primary";
	public static String BOTON_SUBMENU = "btn btn-info btn-sm";
	//tablas
	public static String TABLAS = "table display responsive";
	/**
	 * The double space between display and compact makes no difference, because class attributes
	 * split on any whitespace.
	 */
	public static String TABLAS_COMPRIMIDA = "table display  compact responsive";
	public static String TABLA_NO_RESPONSIVA = "table display";
	public static String TABLA_SIMPLE = "table";
	public static String FILA_TABLA_DEFECTO = "gradeC";
	public static String FILA_TABLA_AMARILLO = "gradeD";
	public static String FILA_TABLA_VERDE = "gradeA";
	public static String FILA_TABLA_ROJO = "gradeX";
	/**
	 * This has the same gradeC class as FILA_TABLA_DEFECTO, so a violet row and a default row
	 * receive identical markup.
	 */
	public static String FILA_TABLA_VIOLETA = "gradeC";
	public static String FILA_TABLA_GRIS = "gradeU";
	public static String COLOR_AMARILLO = "#ffffc4";
	public static String COLOR_VERDE = "#ddffdd";
	public static String COLOR_ROJO = "#ffdddd";
	public static String COLOR_VIOLETA = "#ddddff";
	/**
	 * Three-digit CSS shorthand, equal to #dddddd.
	 */
	public static String COLOR_GRIS = "#ddd";
	public static String COLOR_CELESTE = "#aed6f1";
}
