/*
 * Holds a true/false question: the question text as bytes and a boolean answer, two persistent
 * fields layered on PreguntaEx. getPregunta/setPregunta convert text to and from bytes, while
 * getRespuesta/setRespuesta pass the boolean straight through. Every access goes via static
 * helpers that read or write the field directly or consult the attached StateManager. The
 * StateManager drives loading, saving and copying through field numbers offset by PreguntaEx's
 * count. Numbers this class does not own are handed to the superclass.
 */
package persistencia.dominio;

import javax.jdo.spi.JDOImplHelper;
import javax.jdo.spi.PersistenceCapable;
import javax.jdo.spi.StateManager;

public class PVerdaderoFalso
   extends PreguntaEx
   implements PersistenceCapable
{
   private byte[]                    pregunta;
   private boolean                   respuesta;
   /**
    * Offset for local field indexes. If PreguntaEx manages 4 fields, pregunta is 4 and respuesta
    * is 5.
    */
   private static final int          jdoInheritedFieldCount          = PreguntaEx.jdoGetManagedFieldCount();
   private static final String[]     jdoFieldNames                   = new String[] { "pregunta", "respuesta" };
   /**
    * Boolean.TYPE is the primitive boolean class, matching the field's primitive type.
    */
   private static final Class[]      jdoFieldTypes                   = new Class[] { sunjdo$classForName$("[B"), Boolean.TYPE, };
   private static final byte[]       jdoFieldFlags                   = new byte[] { 26, 21, };
   private static final Class        jdoPersistenceCapableSuperclass = sunjdo$classForName$("persistencia.dominio.PreguntaEx");

   static
   {
      // Registers this class's metadata and a prototype instance with JDOImplHelper when the class
      // loads.
      JDOImplHelper.registerClass(sunjdo$classForName$("persistencia.dominio.PVerdaderoFalso"), jdoFieldNames, jdoFieldTypes, jdoFieldFlags, jdoPersistenceCapableSuperclass, new PVerdaderoFalso());
   }

   public String getPregunta()
   {
      // Gives an empty string instead of null when no text has been stored. The bytes are decoded
      // with the platform default charset.
      if (jdoGetpregunta(this) == null)
         return "";
      else
         return new String(jdoGetpregunta(this));
   }

   public void setPregunta(String p_pregunta)
   {
      // Encodes with the platform default charset; a null argument throws NullPointerException.
      jdoSetpregunta(this, p_pregunta.getBytes());
   }

   public boolean getRespuesta()
   {
      // Being primitive, the answer defaults to false until set or loaded.
      return jdoGetrespuesta(this);
   }

   public void setRespuesta(boolean p_respuesta)
   {
      jdoSetrespuesta(this, p_respuesta);
   }

   protected static int jdoGetManagedFieldCount()
   {
      // Counts two local fields after the inherited ones, so subclasses start numbering past
      // respuesta.
      return PVerdaderoFalso.jdoInheritedFieldCount + 2;
   }

   public PersistenceCapable jdoNewInstance(StateManager stateManager)
   {
      PVerdaderoFalso result = new PVerdaderoFalso();
      // Starts the instance in LOAD_REQUIRED, which disables the direct-access shortcuts in the
      // respuesta helpers.
      result.jdoFlags = LOAD_REQUIRED;
      result.jdoStateManager = stateManager;
      return result;
   }

   public PersistenceCapable jdoNewInstance(StateManager stateManager, Object objectId)
   {
      PVerdaderoFalso result = new PVerdaderoFalso();
      // The key fields are filled from objectId before the StateManager is set.
      result.jdoCopyKeyFieldsFromObjectId(objectId);
      result.jdoFlags = LOAD_REQUIRED;
      result.jdoStateManager = stateManager;
      return result;
   }

   public void jdoProvideField(int fieldNumber)
   {
      StateManager sm = jdoStateManager;
      // Converts the absolute number to a local index. 0 and 1 are handled here; the rest go to
      // PreguntaEx.
      switch (fieldNumber - jdoInheritedFieldCount)
      {
         case 0:
            if (sm == null)
               throw new IllegalStateException("arg0.jdoStateManager");
            sm.providedObjectField(this, fieldNumber, pregunta);
            return;
         case 1:
            if (sm == null)
               throw new IllegalStateException("arg0.jdoStateManager");
            // The boolean goes to the StateManager through the primitive-specific
            // providedBooleanField.
            sm.providedBooleanField(this, fieldNumber, respuesta);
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
            pregunta = (byte[])sm.replacingObjectField(this, fieldNumber);
            return;
         case 1:
            if (sm == null)
               throw new IllegalStateException("arg0.jdoStateManager");
            // The StateManager returns the new boolean, for example when the field is loaded.
            respuesta = sm.replacingBooleanField(this, fieldNumber);
            return;
         default:
            super.jdoReplaceField(fieldNumber);
            return;
      }
   }

   protected final void jdoCopyField(PVerdaderoFalso other, int fieldNumber)
   {
      switch (fieldNumber - jdoInheritedFieldCount)
      {
         case 0:
            if (other == null)
               throw new IllegalArgumentException("arg1");
            // Copies the array reference only, so the two instances share the same bytes.
            pregunta = other.pregunta;
            return;
         case 1:
            if (other == null)
               throw new IllegalArgumentException("arg1");
            // Primitive copy; later changes to the source do not affect this instance.
            respuesta = other.respuesta;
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
      if (!(source instanceof PVerdaderoFalso))
         throw new IllegalArgumentException("arg1");
      if (fieldNumbers == null)
         throw new IllegalArgumentException("arg2");
      PVerdaderoFalso other = (PVerdaderoFalso)source;
      // Refuses to copy from an instance managed by a different StateManager.
      if (((PreguntaEx)other).jdoStateManager != jdoStateManager)
         throw new IllegalArgumentException("arg1.jdoStateManager");
      int length = fieldNumbers.length;
      for (int i = 0; i < length; i++)
         jdoCopyField(other, fieldNumbers[i]);
   }

   private static final byte[] jdoGetpregunta(PVerdaderoFalso instance)
   {
      StateManager sm = instance.jdoStateManager;
      // Detached or already loaded: the field value is returned. Otherwise getObjectField supplies
      // it.
      if (sm == null)
         return instance.pregunta;
      else if (sm.isLoaded(instance, PVerdaderoFalso.jdoInheritedFieldCount + 0))
         return instance.pregunta;
      else
         return (byte[])sm.getObjectField(instance, PVerdaderoFalso.jdoInheritedFieldCount + 0, instance.pregunta);
   }

   private static final void jdoSetpregunta(PVerdaderoFalso instance, byte[] value)
   {
      StateManager sm = instance.jdoStateManager;
      if (sm == null)
         instance.pregunta = value;
      else
         sm.setObjectField(instance, PVerdaderoFalso.jdoInheritedFieldCount + 0, instance.pregunta, value);
   }

   private static final boolean jdoGetrespuesta(PVerdaderoFalso instance)
   {
      // A flag value at or below READ_WRITE_OK allows reading the boolean without involving the
      // StateManager.
      if (((PreguntaEx)instance).jdoFlags <= READ_WRITE_OK)
         return instance.respuesta;
      StateManager sm = ((PreguntaEx)instance).jdoStateManager;
      if (sm == null)
         return instance.respuesta;
      else if (sm.isLoaded(instance, PVerdaderoFalso.jdoInheritedFieldCount + 1))
         return instance.respuesta;
      else
         return sm.getBooleanField(instance, PVerdaderoFalso.jdoInheritedFieldCount + 1, instance.respuesta);
   }

   private static final void jdoSetrespuesta(PVerdaderoFalso instance, boolean value)
   {
      // Only READ_WRITE_OK allows a direct write. Other states route through the StateManager so
      // the change is tracked.
      if (((PreguntaEx)instance).jdoFlags == READ_WRITE_OK)
      {
         instance.respuesta = value;
         return;
      }
      StateManager sm = ((PreguntaEx)instance).jdoStateManager;
      // A detached instance is written directly; a managed one hands the old and new values to
      // setBooleanField.
      if (sm == null)
         instance.respuesta = value;
      else
         sm.setBooleanField(instance, PVerdaderoFalso.jdoInheritedFieldCount + 1, instance.respuesta, value);
   }
}
