/*
 * Names of permission templates, one per kind of classroom or program. The values are CamelCase
 * identifiers with no spaces, so they read as keys rather than display text. All fields are static
 * but not final.
 */
package comun.constantes;

public class PLANTILLAS_PERMISOS {
	public static String ECONOMICAS_GRADO = "EconomicasGrado";
	public static String AULA_GRADO_BASICA = "AulaGradoBasica";
	public static String AGRONOMIA_ADMINISTRACION_RURAL = "AgronomiaAdministracionRural";
	public static String AGRONOMIA_GENETICA = "AgronomiaGenetica";
	public static String AGRONOMIA_GPS = "AgronomiaGps";
	/**
	 * The value is "HumanaExploracion", singular, so lookups must use this constant's value and
	 * not a name built from the field name.
	 */
	public static String HUMANAS_EXPLORACION = "HumanaExploracion";
	public static String PIIMEG = "Piimeg";
	public static String SEMINARIO = "Seminario";
	public static String PEAM = "Peam";
	public static String TRIBUTACION_ECONOMICAS = "TributacionEconomicas";
	public static String CAPACITACION_COORDINADORES_IRC = "CapacitacionCoordinadoresIRC";
	public static String CONTALO_VOS = "ContaloVos";
	public static String GRADO_PRESENCIAL = "GradoPresencial";
	public static String AULA_PUBLICA = "AulaPublica";
	
}
