/*
 * Provides HTML named entity references for the Spanish accented vowels and for ñ in both cases,
 * plus plain-letter counterparts.
 */
package comun.constantes;

public class CARACTERES_ESPECIALES {
	
	//Caracteres Especiales Comunes en Idioma Español (Minusculas)
	public static final String ACENTO_A = "&aacute;";
	public static final String ACENTO_E = "&eacute;";
	public static final String ACENTO_I = "&iacute;";
	public static final String ACENTO_O = "&oacute;";
	public static final String ACENTO_U = "&uacute;";
	public static final String ACENTO_N = "&ntilde;";
	
	//Caracteres Especiales Comunes en Idioma Español (Mayusculas)
	public static final String ACENTO_AMy = "&Aacute;";
	public static final String ACENTO_EMy = "&Eacute;";
	public static final String ACENTO_IMy = "&Iacute;";
	public static final String ACENTO_OMy = "&Oacute;";
	public static final String ACENTO_UMy = "&Uacute;";
	public static final String ACENTO_NNy = "&Ntilde;";
	
	/**
	 * These values are plain unaccented ASCII letters, not entities.
	 */
	public static final String iso8859_1_A = "a";
	public static final String iso8859_1_E = "e";
	public static final String iso8859_1_I = "i";
	public static final String iso8859_1_O = "o";
	public static final String iso8859_1_U = "u";
	public static final String iso8859_1_N = "n";
	
	
}
