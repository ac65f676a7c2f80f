package comun.constantes;

/**
 * Indica desde donde se agregaron los usuarios al SIAT, esta tabla informa que metodo se utilizo a la hora
 * de agregar a dichas persona, pudiendo ser por ejemplo por Inscripciones, por el Log de alumnos, etc.
 */
public class USUARIO_AGREGADO_DESDE {
  /**
   * These texts record how a user was added and are stored with the user, so renaming one splits
   * old and new records. INSCRIPCION_ONLINE and INSCRIPCION_AGIL match the TIPO_RECURSO texts of
   * the same name.
   */
  public static String INSCRIPCION_ONLINE="Inscripci\u00f3n Online";
  public static String INSCRIPCION_AGIL="Inscripci\u00f3n Agil";
  public static String APLICACIONES_EXTERNAS="ApExternas";
  public static String REGISTRO="Registro";


  public static String CREACION_AULA="Creaci\u00f3n Aula";
  /**
   * Some values are shortened, such as Aula Automat and ApExternas; comparisons must use them
   * exactly as written.
   */
  public static String CREACION_AULA_AUTOMATICA="Aula Automat";
  public static String ARCHIVO="Archivo";
  public static String CLONACION="Clonaci\u00f3n";
  public static String AGREGAR_QUITAR="Agregar/Quitar";
  public static String ASIGNAR_COMISION="Asignar Comisi\u00f3n";
  public static String CREAR_COMISION="Crear Comisi\u00f3n";
  public static String AGREGAR_QUITAR_USR_ORG="Agregar/Quitar Usuarios Organizaci\u00f3n";
  public static String CREAR_ORGANIZACION="Crear Organizaci\u00f3n";
  public static String CAMBIAR_AULA_ORGANIZACION="Cambiar aula de organizaci\u00f3n";
  public static String ASIGNAR_USUARIO_AULAS="Asignar usuario a un aula";
  public static String AULA_PUBLICA_FAVORITO="Aula publica Favorito";
  public static String CREAR_PERSONA="Crear persona";
  public static String GRUPOS="Grupos";

}
