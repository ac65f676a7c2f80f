/*
 * Each constant's value is the same text as its field name.
 */
package comun.constantes;

/**
 * Declaro valores constantes para identificar los distintos checkbox.
 */
public class CONTACTOS_ELEMENTOS {
	
	public static final String CHECKBOX_TUTORES					= "CHECKBOX_TUTORES";	
	public static final String CHECKBOX_ALUMNOS					= "CHECKBOX_ALUMNOS";	
	public static final String CHECKBOX_EQUIPO_DOCENTE			= "CHECKBOX_EQUIPO_DOCENTE";
	public static final String CHECKBOX_INVITADOS				= "CHECKBOX_INVITADOS";	
	/**
	 * The SELECCIONAR variants are separate identifiers for the same four groups, kept apart from
	 * the plain checkboxes.
	 */
	public static final String CHECKBOX_TUTORES_SELECCIONAR		= "CHECKBOX_TUTORES_SELECCIONAR";	
	public static final String CHECKBOX_ALUMNOS_SELECCIONAR		= "CHECKBOX_ALUMNOS_SELECCIONAR";	
	public static final String CHECKBOX_EQUIPO_DOCENTE_SELECCIONAR	= "CHECKBOX_EQUIPO_DOCENTE_SELECCIONAR";	
	public static final String CHECKBOX_INVITADOS_SELECCIONAR	= "CHECKBOX_INVITADOS_SELECCIONAR";
}
