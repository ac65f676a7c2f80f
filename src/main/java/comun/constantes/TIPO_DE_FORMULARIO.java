/*
 * Form identifiers that name each step of group setup, such as quantity, name and quota, topics,
 * members and summary, along with classroom management and request screens. Callers compare a form
 * type with these values.
 */
package comun.constantes;

public class TIPO_DE_FORMULARIO {
	public static String CREACION_CANTIDAD_RECURSO_GRUPO = "CreacionCantidadRecursoGrupo";
	public static String EDITAR_INTEGRACION_GRUPO = "EditarIntegracionGrupo";
	/**
	 * The value adds "YCupo" that the field name lacks, so any key built from the field name would
	 * not match.
	 */
	public static String CREACION_NOMBRE_RECURSO_GRUPO = "CreacionNombreYCupoRecursoGrupo";
	public static String CONFIGURACION_RECURSO_GRUPO = "ConfiguracionRecursoGrupo";
	public static String CONFIGURACION_TEMAS_A_DICTAR_RECURSO_GRUPO = "ConfiguracionTemasADictarRecursoGrupo";
	public static String SUMARIO_RECURSO_GRUPO = "SumarioRecursoGrupo";
	public static String ASIGNA_INTEGRANTES_RECURSO_GRUPO = "AsignaIntegrantesRecursoGrupo";
	public static String ASIGNA_INTEGRANTES_NIVEL = "AsignaIntegrantesNivel";
	/**
	 * The value is spelled "Autoincripcion", so a comparison must use this constant rather than
	 * retyped text.
	 */
	public static String ELECCION_DE_TEMAS_PARA_LA_AUTOINSCRIPCION_DIRIGIDA = "EleccionDeTemasParaLaAutoincripcionDirigida";
	public static String AUTOCOMPLETAR_SUPUESTO_RECURSO_GRUPO = "AutocompletarSupuestoRecursoGrupo";
	public static String CONFIGURACION_HERRAMIENTAS = "ConfiguracionHerramientas";
	public static String GESTION_AULAS = "GestionAulas";
	public static String GESTION_AULA = "GestionAula";
	public static String ADMINISTRACION_SOLICITUDES_AULAS = "AdministracionSolicitudesAulas";
	public static String SECRETARIA = "Secretaria";
}
