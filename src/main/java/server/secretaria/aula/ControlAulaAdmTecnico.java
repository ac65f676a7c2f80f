package server.secretaria.aula;

import java.util.Vector;

import persistencia.Persistencia;

/**
 * <p>Title: server.secretaria.aula.ControlAulaAdmTecnico</p>
 * <p>Description: Clase del control de la parte servidora. </p>
 */
public class ControlAulaAdmTecnico
{

   //------------------------------------------------------------------------
   //
   //  Atributos
   //
   //------------------------------------------------------------------------

   /** Proporciona acceso a la persistencia. */
   private Persistencia persistencia;


   //------------------------------------------------------------------------
   //
   //  Constructores
   //
   //------------------------------------------------------------------------

  /**
   * Constructor principal.
   * @param persistencia Persistencia
   */
  public ControlAulaAdmTecnico(Persistencia persistencia)
  {
    this.persistencia = persistencia;
  }


   //------------------------------------------------------------------------
   //
   //  Acceso a la persistencia
   //
   //------------------------------------------------------------------------

  /**
   * Obtiene la lista de todos los tipos de usuario.
   * @throws Exception
   * @return Vector
   */
  public Vector getTiposUsuario() throws Exception
  {
      // Returns every user type, with no filter or order.
      return persistencia.getObjectosPorClase("persistencia.dominio.TipoUsuario");
  }


  /**
   * Obtiene la lista de las instancias de Persona que existen en el sistema.
   * @throws Exception
   * @return Vector
   */
  public Vector getAdministradores() throws Exception
  {
      // Despite the name, this returns every Persona, not only administrators.
      return persistencia.getObjectosPorClase("persistencia.dominio.Persona");
  }


  /**
   * Obtiene una lista de todos los permisos del sistema.
   * @throws Exception
   * @return Vector
   */
  public Vector getPermisos() throws Exception
  {
      // Returns permission types ordered by description, with no filter.
      return persistencia.getObjectosPorClase("persistencia.dominio.TipoPermiso","descripcion","","","",null,null,null);
  }

}
