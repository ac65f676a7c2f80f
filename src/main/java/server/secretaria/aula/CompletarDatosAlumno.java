package server.secretaria.aula;

import persistencia.Persistencia;
import persistencia.dominio.Aula;
import persistencia.dominio.ParticipanteComision;

/**
 * Cuando se asigna el rol de alumno a una persona, esta clase
 * proveera un servicio para completar los datos necesarios del mismo
 * en los objetos auxiliares necesarios para calcular su puntaje.
 *
 */
public class CompletarDatosAlumno
{

   //------------------------------------------------------------------------
   //
   //  Atributos
   //
   //------------------------------------------------------------------------

   /** Provee acceso al motor de persistencia */
   private Persistencia persistencia;


   //------------------------------------------------------------------------
   //
   //  Constructores
   //
   //------------------------------------------------------------------------

   public CompletarDatosAlumno(Persistencia persistencia)
   {
      // Keeps the persistence engine this service will use. It is stored exactly as received and
      // is not checked for null here.
      this.persistencia = persistencia;
   }


   //------------------------------------------------------------------------
   //
   //  Metodos
   //
   //------------------------------------------------------------------------

   /** Sin implementacion: no completa ningun dato. */
   public void agregarNotaDeLasActividadesSegunAula(Aula comision, ParticipanteComision participanteAlumno)
   {
   }

}
