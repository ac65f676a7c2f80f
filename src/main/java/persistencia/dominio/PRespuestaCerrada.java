/*
 * Holds a closed-answer question: the question text as bytes plus a String answer, two persistent
 * fields added to PreguntaEx. Public accessors go through static jdoGet/jdoSet helpers that either
 * touch the fields directly or route through the attached StateManager, which loads, provides,
 * replaces and tracks changes by field number. The local indexes are 0 for pregunta and 1 for
 * respuesta, offset by the inherited field count, with other numbers passed to PreguntaEx. Only
 * the respuesta helpers check jdoFlags to skip the StateManager.
 */
package persistencia.dominio;

import javax.jdo.spi.JDOImplHelper;
import javax.jdo.spi.PersistenceCapable;
import javax.jdo.spi.StateManager;

public class PRespuestaCerrada
   extends PreguntaEx
   implements PersistenceCapable
{
   private byte[]                    pregunta;
   private String                    respuesta;
   /**
    * Base for this class's field numbers. With 4 inherited fields, pregunta is 4, respuesta is 5,
    * and jdoGetManagedFieldCount returns 6.
    */
   private static final int          jdoInheritedFieldCount          = PreguntaEx.jdoGetManagedFieldCount();
   private static final String[]     jdoFieldNames                   = new String[] { "pregunta", "respuesta" };
   private static final Class[]      jdoFieldTypes                   = new Class[] { sunjdo$classForName$("[B"), sunjdo$classForName$("java.lang.String"), };
   /**
    * Holds one flag byte per name in jdoFieldNames, in the same order.
    */
   private static final byte[]       jdoFieldFlags                   = new byte[] { 26, 21, };
   private static final Class        jdoPersistenceCapableSuperclass = sunjdo$classForName$("persistencia.dominio.PreguntaEx");

   static
   {
      // Registers names, types and flags for this class together with a prototype instance used by
      // the JDO runtime to create instances.
      JDOImplHelper.registerClass(sunjdo$classForName$("persistencia.dominio.PRespuestaCerrada"), jdoFieldNames, jdoFieldTypes, jdoFieldFlags, jdoPersistenceCapableSuperclass, new PRespuestaCerrada());
   }

   public String getPregunta()
   {
      // Returns an empty string for a null array. Decoding uses the platform default charset,
      // matching the getBytes call in setPregunta.
      if (jdoGetpregunta(this) == null)
         return "";
      else
         return new String(jdoGetpregunta(this));
   }

   public void setPregunta(String p_pregunta)
   {
      // A null argument fails here with NullPointerException.
      jdoSetpregunta(this, p_pregunta.getBytes());
   }

   public String getRespuesta()
   {
      // Unlike getPregunta, this may return null when no answer has been set.
      return jdoGetrespuesta(this);
   }

   public void setRespuesta(String p_respuesta)
   {
      jdoSetrespuesta(this, p_respuesta);
   }

   protected static int jdoGetManagedFieldCount()
   {
      // Adds pregunta and respuesta to the inherited count.
      return PRespuestaCerrada.jdoInheritedFieldCount + 2;
   }

   public PersistenceCapable jdoNewInstance(StateManager stateManager)
   {
      PRespuestaCerrada result = new PRespuestaCerrada();
      // A new instance starts in LOAD_REQUIRED, so jdoGetrespuesta skips its direct-read shortcut
      // until the StateManager changes the flags.
      result.jdoFlags = LOAD_REQUIRED;
      result.jdoStateManager = stateManager;
      return result;
   }

   public PersistenceCapable jdoNewInstance(StateManager stateManager, Object objectId)
   {
      PRespuestaCerrada result = new PRespuestaCerrada();
      // The key fields come from objectId; the StateManager is attached only afterwards.
      result.jdoCopyKeyFieldsFromObjectId(objectId);
      result.jdoFlags = LOAD_REQUIRED;
      result.jdoStateManager = stateManager;
      return result;
   }

   public void jdoProvideField(int fieldNumber)
   {
      StateManager sm = jdoStateManager;
      // Maps the absolute number to 0 for pregunta, 1 for respuesta, or passes it to PreguntaEx.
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
            // Strings use the typed providedStringField call rather than the object variant used
            // for the byte array.
            sm.providedStringField(this, fieldNumber, respuesta);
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
            // Stores the value the StateManager hands back, for example after a datastore load.
            pregunta = (byte[])sm.replacingObjectField(this, fieldNumber);
            return;
         case 1:
            if (sm == null)
               throw new IllegalStateException("arg0.jdoStateManager");
            respuesta = sm.replacingStringField(this, fieldNumber);
            return;
         default:
            super.jdoReplaceField(fieldNumber);
            return;
      }
   }

   protected final void jdoCopyField(PRespuestaCerrada other, int fieldNumber)
   {
      switch (fieldNumber - jdoInheritedFieldCount)
      {
         case 0:
            if (other == null)
               throw new IllegalArgumentException("arg1");
            // Shares the array reference with the source instead of cloning it.
            pregunta = other.pregunta;
            return;
         case 1:
            if (other == null)
               throw new IllegalArgumentException("arg1");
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
      if (!(source instanceof PRespuestaCerrada))
         throw new IllegalArgumentException("arg1");
      if (fieldNumbers == null)
         throw new IllegalArgumentException("arg2");
      PRespuestaCerrada other = (PRespuestaCerrada)source;
      // Both instances must share one StateManager, or the copy is refused.
      if (((PreguntaEx)other).jdoStateManager != jdoStateManager)
         throw new IllegalArgumentException("arg1.jdoStateManager");
      int length = fieldNumbers.length;
      for (int i = 0; i < length; i++)
         jdoCopyField(other, fieldNumbers[i]);
   }

   private static final byte[] jdoGetpregunta(PRespuestaCerrada instance)
   {
      StateManager sm = instance.jdoStateManager;
      // With no StateManager or a loaded field, the stored array is used; otherwise getObjectField
      // may fetch it.
      if (sm == null)
         return instance.pregunta;
      else if (sm.isLoaded(instance, PRespuestaCerrada.jdoInheritedFieldCount + 0))
         return instance.pregunta;
      else
         return (byte[])sm.getObjectField(instance, PRespuestaCerrada.jdoInheritedFieldCount + 0, instance.pregunta);
   }

   private static final void jdoSetpregunta(PRespuestaCerrada instance, byte[] value)
   {
      StateManager sm = instance.jdoStateManager;
      if (sm == null)
         instance.pregunta = value;
      else
         sm.setObjectField(instance, PRespuestaCerrada.jdoInheritedFieldCount + 0, instance.pregunta, value);
   }

   private static final String jdoGetrespuesta(PRespuestaCerrada instance)
   {
      // Flags at or below READ_WRITE_OK permit direct reads, so the field is returned without
      // asking the StateManager. The pregunta helper has no such shortcut.
      if (((PreguntaEx)instance).jdoFlags <= READ_WRITE_OK)
         return instance.respuesta;
      StateManager sm = ((PreguntaEx)instance).jdoStateManager;
      if (sm == null)
         return instance.respuesta;
      else if (sm.isLoaded(instance, PRespuestaCerrada.jdoInheritedFieldCount + 1))
         return instance.respuesta;
      else
         return sm.getStringField(instance, PRespuestaCerrada.jdoInheritedFieldCount + 1, instance.respuesta);
   }

   private static final void jdoSetrespuesta(PRespuestaCerrada instance, String value)
   {
      // Direct writes need jdoFlags to equal READ_WRITE_OK exactly. Any other state sends the
      // change to the StateManager so it can record it.
      if (((PreguntaEx)instance).jdoFlags == READ_WRITE_OK)
      {
         instance.respuesta = value;
         return;
      }
      StateManager sm = ((PreguntaEx)instance).jdoStateManager;
      // Detached instances are written directly; managed ones pass the old and new strings to
      // setStringField.
      if (sm == null)
         instance.respuesta = value;
      else
         sm.setStringField(instance, PRespuestaCerrada.jdoInheritedFieldCount + 1, instance.respuesta, value);
   }
}
