/*
 * Classroom kinds and organizational levels, from campus and faculty down to course, commission
 * and group.
 */
package comun.constantes;

public class TIPO_AULAS {

	public static String CAMPUS = "Campus";
	public static String FACULTAD = "Facultad";	
	public static String CURSO = "Curso";
	/**
	 * Values carry accents and spaces, for example "Comisión", so exact matching must include
	 * them.
	 */
	public static String COMISION = "Comisión";
	public static String GRUPO = "Grupo";	
	public static String ORGANIZACION_GRADO = "Organización de Grado";
	public static String ORGANIZACION_POSGRADO = "Organización de Posgrado";	
	public static String ORGANIZACION_INVESTIGACION_EVALUACION_PROYECTO = "Investigación. Evaluación de Proyectos";
	public static String ESCUELAS_SECUNDARIAS = "Escuelas Secundarias";
	public static String AREA_CENTRAL = "Area Central";	
}
