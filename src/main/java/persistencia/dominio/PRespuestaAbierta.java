/*
 * Holds the text of an open-answer question as a byte array, the one persistent field this class
 * adds to PreguntaEx, and lets a JDO StateManager read, write, copy and lazily load it.
 * getPregunta and setPregunta convert between String and bytes through jdoGetpregunta and
 * jdoSetpregunta. Those helpers use the field directly when no StateManager is attached and
 * delegate to it otherwise. Field numbers continue after the ones PreguntaEx manages, so each
 * switch subtracts jdoInheritedFieldCount and passes any other number up to the superclass.
 */
package persistencia.dominio;

import javax.jdo.spi.JDOImplHelper;
import javax.jdo.spi.PersistenceCapable;
import javax.jdo.spi.StateManager;

public class PRespuestaAbierta
   extends PreguntaEx
   implements PersistenceCapable
{
   private byte[]                    pregunta;
   /**
    * Gives pregunta its absolute field number: if PreguntaEx manages 4 fields, pregunta is field 4
    * (4 + 0).
    */
   private static final int          jdoInheritedFieldCount          = PreguntaEx.jdoGetManagedFieldCount();
   private static final String[]     jdoFieldNames                   = new String[] { "pregunta" };
   private static final Class[]      jdoFieldTypes                   = new Class[] { sunjdo$classForName$("[B"), };
   private static final byte[]       jdoFieldFlags                   = new byte[] { 26, };
   private static final Class        jdoPersistenceCapableSuperclass = sunjdo$classForName$("persistencia.dominio.PreguntaEx");

   static
   {
      // Runs once on class load and registers the field metadata with JDOImplHelper. The prototype
      // instance passed last is the one the JDO runtime can call jdoNewInstance on.
      JDOImplHelper.registerClass(sunjdo$classForName$("persistencia.dominio.PRespuestaAbierta"), jdoFieldNames, jdoFieldTypes, jdoFieldFlags, jdoPersistenceCapableSuperclass, new PRespuestaAbierta());
   }

   public String getPregunta()
   {
      // A null array, as on a new instance, yields an empty string rather than null. The bytes are
      // decoded with the platform default charset, the same one setPregunta encodes with.
      if (jdoGetpregunta(this) == null)
         return "";
      else
         return new String(jdoGetpregunta(this));
   }

   public void setPregunta(String p_pregunta)
   {
      // A null argument throws NullPointerException at getBytes, before the value reaches the
      // StateManager.
      jdoSetpregunta(this, p_pregunta.getBytes());
   }

   protected static int jdoGetManagedFieldCount()
   {
      // Counts this class's single field on top of the inherited ones, so a subclass numbers its
      // own fields after pregunta.
      return PRespuestaAbierta.jdoInheritedFieldCount + 1;
   }

   public PersistenceCapable jdoNewInstance(StateManager stateManager)
   {
      PRespuestaAbierta result = new PRespuestaAbierta();
      // LOAD_REQUIRED is the JDO state in which field values must come from the StateManager
      // before they can be read directly.
      result.jdoFlags = LOAD_REQUIRED;
      result.jdoStateManager = stateManager;
      return result;
   }

   public PersistenceCapable jdoNewInstance(StateManager stateManager, Object objectId)
   {
      PRespuestaAbierta result = new PRespuestaAbierta();
      // The key fields are copied from objectId before the StateManager is attached.
      result.jdoCopyKeyFieldsFromObjectId(objectId);
      result.jdoFlags = LOAD_REQUIRED;
      result.jdoStateManager = stateManager;
      return result;
   }

   public void jdoProvideField(int fieldNumber)
   {
      StateManager sm = jdoStateManager;
      // Subtracting the inherited count turns the absolute number into a local index: 0 is
      // pregunta, and any other value belongs to PreguntaEx.
      switch (fieldNumber - jdoInheritedFieldCount)
      {
         case 0:
            if (sm == null)
               throw new IllegalStateException("arg0.jdoStateManager");
            sm.providedObjectField(this, fieldNumber, pregunta);
            return;
         default:
            super.jdoProvideField(fieldNumber);
            return;
      }
   }

   public void jdoReplaceField(int fieldNumber)
   {
      StateManager sm = jdoStateManager;
      switch (fieldNumber - jdoInheritedFieldCount)
      {
         case 0:
            if (sm == null)
               throw new IllegalStateException("arg0.jdoStateManager");
            // The StateManager supplies the value, for example when loading. The cast requires it
            // to return a byte array.
            pregunta = (byte[])sm.replacingObjectField(this, fieldNumber);
            return;
         default:
            super.jdoReplaceField(fieldNumber);
            return;
      }
   }

   protected final void jdoCopyField(PRespuestaAbierta other, int fieldNumber)
   {
      switch (fieldNumber - jdoInheritedFieldCount)
      {
         case 0:
            if (other == null)
               throw new IllegalArgumentException("arg1");
            // Only the array reference is copied, so both instances then share the same bytes.
            pregunta = other.pregunta;
            return;
         default:
            super.jdoCopyField(other, fieldNumber);
            return;
      }
   }

   public void jdoCopyFields(Object source, int[] fieldNumbers)
   {
      if (jdoStateManager == null)
         throw new IllegalStateException("arg0.jdoStateManager");
      if (!(source instanceof PRespuestaAbierta))
         throw new IllegalArgumentException("arg1");
      if (fieldNumbers == null)
         throw new IllegalArgumentException("arg2");
      PRespuestaAbierta other = (PRespuestaAbierta)source;
      // Fields are copied only between instances managed by the same StateManager; a different one
      // is rejected as a bad argument.
      if (((PreguntaEx)other).jdoStateManager != jdoStateManager)
         throw new IllegalArgumentException("arg1.jdoStateManager");
      int length = fieldNumbers.length;
      for (int i = 0; i < length; i++)
         jdoCopyField(other, fieldNumbers[i]);
   }

   private static final byte[] jdoGetpregunta(PRespuestaAbierta instance)
   {
      StateManager sm = instance.jdoStateManager;
      // With no StateManager the raw field is returned. An unloaded field is fetched through
      // getObjectField, which also receives the current value.
      if (sm == null)
         return instance.pregunta;
      else if (sm.isLoaded(instance, PRespuestaAbierta.jdoInheritedFieldCount + 0))
         return instance.pregunta;
      else
         return (byte[])sm.getObjectField(instance, PRespuestaAbierta.jdoInheritedFieldCount + 0, instance.pregunta);
   }

   private static final void jdoSetpregunta(PRespuestaAbierta instance, byte[] value)
   {
      StateManager sm = instance.jdoStateManager;
      // When managed, the StateManager gets both the old and the new array and performs the
      // assignment itself.
      if (sm == null)
         instance.pregunta = value;
      else
         sm.setObjectField(instance, PRespuestaAbierta.jdoInheritedFieldCount + 0, instance.pregunta, value);
   }
}
