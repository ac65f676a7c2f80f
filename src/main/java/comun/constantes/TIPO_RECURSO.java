/*
 * Holds the names of the campus tools as public static strings that are not final, plus two arrays
 * of tools that must always be added. Accents are written as Java Unicode escapes, so values like
 * PIZARRON hold the real accented letter rather than an HTML entity.
 */
package comun.constantes;

/**
 * Clase que guarda las herramientas existentes en el campus virtual 
 */
public class TIPO_RECURSO {
  public static String NOTICIAS="Noticias";
  public static String PIZARRON="Pizarr\u00f3n";
  public static String FAQ="FAQ";
  public static String CALENDARIO="Calendario";
  public static String MATERIALES="Materiales";
  public static String CONTACTOS="Contactos";
  public static String ACTIVIDADES="Actividades";
  public static String CALIFICACIONES="Calificaciones";
  public static String ESTADISTICAS="Estad\u00edsticas";
  public static String INFORMACION="Informaci\u00f3n";
  public static String FORO="Foro";
  public static String EVALUACIONES="Evaluaciones";
  public static String GRUPO="Grupo";
  public static String GRUPO_SECRETARIA="Grupo Secretaria";
  public static String GRUPO_INTEGRACIONES="Grupo Integraciones";
  public static String GRUPO_ANOTADOR="Grupo Anotador";

  public static String SECRETARIA="Secretar\u00eda";
  public static String INSCRIPCION_ONLINE="Inscripci\u00f3n Online";
  public static String SOLICITUD_AULA="Solicitud Aula";
  public static String ADMINISTRACION="Administraci\u00f3n";
  public static String AULA_VIRTUAL="Aula Virtual";
  public static String CHAT="Chat";
  public static String ACTUALIZACIONES="Actualizaciones";
  public static String VIDEOCONFERENCIAS="Videoconferencias";
  public static String SIN_TIPO_RECURSO="";
  /**
   * Same text as USUARIO_AGREGADO_DESDE.INSCRIPCION_AGIL, but not equal to
   * TITULOS_PAGINAS.INSCRIPCION_AGIL, which writes the accent as an HTML entity.
   */
  public static String INSCRIPCION_AGIL = "Inscripci\u00f3n Agil";
  
  /**
   * Tipos de recursos que son obligatorios a que Aula Virtual se le agregue
   */
  public static String[] LISTA_DE_HERRAMIENTAS_OBLIGATORIAS={TIPO_RECURSO.AULA_VIRTUAL, TIPO_RECURSO.SECRETARIA };
  /**
   * Both arrays are built from the fields above when the class is initialized, so they must stay
   * below them. Declared higher up, they would read null. Reassigning AULA_VIRTUAL or GRUPO later
   * does not update them.
   */
  public static String[] LISTA_DE_HERRAMIENTAS_OBLIGATORIAS_GRUPO={TIPO_RECURSO.AULA_VIRTUAL, TIPO_RECURSO.GRUPO};
}
