package comun.constantes;

/**
 * Clase que guarda los posibles tipos de grupos en el aula
 */
public class TIPO_GRUPOS {
  /**
   * Publico and Privado differ only in whether the teacher and the secretary are notified.
   * Restringido is the only kind closed to online enrolment, so members must be added afterwards
   * as ordinary students.
   */
  public static String PUBLICO="Publico"; //Grupo que se muestra en el recurso Grupo
                                          //Al que pueden ingresar todos en la inscripcion online
                                          //Sin aviso a avisar al docente y secretaria
  public static String PRIVADO="Privado"; //Grupo que se muestra en el recurso Grupo
                                          //Al que pueden ingresar todos en la inscripcion online
                                          //Con aviso a avisar al docente y secretaria
  public static String RESTRINGIDO="Restringido"; //Grupo que se muestra en el recurso Grupo
                                          //Al que NO pueden ingresar todos en la inscripcion online
                                          //Solo agregar como un usuario Alumno normal luego de entrar
}
