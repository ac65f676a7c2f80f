/*
 * Persistent page property type that adds no fields of its own to PropiedadPagina. Every field
 * number passed to jdoProvideField, jdoReplaceField or jdoCopyField is forwarded unchanged to the
 * superclass. Each construction assigns a fresh id from OidGenerator. jdoNewInstance, used by the
 * JDO runtime, creates instances through that same constructor and then attaches the StateManager.
 */
package persistencia.dominio;

import javax.jdo.spi.JDOImplHelper;
import javax.jdo.spi.PersistenceCapable;
import javax.jdo.spi.StateManager;

import persistencia.OidGenerator;

public class PaginaEstilo
   extends PropiedadPagina
   implements ClaseDominio, PersistenceCapable
{
   /**
    * Equal to this class's own count, since it adds 0 fields.
    */
   private static final int          jdoInheritedFieldCount          = PropiedadPagina.jdoGetManagedFieldCount();
   private static final String[]     jdoFieldNames                   = new String[] {};
   private static final Class[]      jdoFieldTypes                   = new Class[] {};
   private static final byte[]       jdoFieldFlags                   = new byte[] {};
   private static final Class        jdoPersistenceCapableSuperclass = sunjdo$classForName$("persistencia.dominio.PropiedadPagina");

   static
   {
      // Constructing the prototype runs the constructor, so class loading also draws one id from
      // OidGenerator.
      JDOImplHelper.registerClass(sunjdo$classForName$("persistencia.dominio.PaginaEstilo"), jdoFieldNames, jdoFieldTypes, jdoFieldFlags, jdoPersistenceCapableSuperclass, new PaginaEstilo());
   }

   public PaginaEstilo()
   {
      // Every constructor call, including those inside jdoNewInstance, takes a new id through
      // setId.
      setId(OidGenerator.getNewId());
   }

   protected static int jdoGetManagedFieldCount()
   {
      // Adds nothing, so subclasses continue numbering straight after PropiedadPagina's fields.
      return PaginaEstilo.jdoInheritedFieldCount + 0;
   }

   public PersistenceCapable jdoNewInstance(StateManager stateManager)
   {
      PaginaEstilo result = new PaginaEstilo();
      // Marks the instance LOAD_REQUIRED before attaching the StateManager.
      result.jdoFlags = LOAD_REQUIRED;
      result.jdoStateManager = stateManager;
      return result;
   }

   public PersistenceCapable jdoNewInstance(StateManager stateManager, Object objectId)
   {
      PaginaEstilo result = new PaginaEstilo();
      // Runs after the constructor has already assigned a generated id, so key fields from
      // objectId are applied on top of it.
      result.jdoCopyKeyFieldsFromObjectId(objectId);
      result.jdoFlags = LOAD_REQUIRED;
      result.jdoStateManager = stateManager;
      return result;
   }

   public void jdoProvideField(int fieldNumber)
   {
      StateManager sm = jdoStateManager;
      // With no local fields, the switch has only a default branch, and every number reaches
      // PropiedadPagina.
      switch (fieldNumber - jdoInheritedFieldCount)
      {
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
         default:
            super.jdoReplaceField(fieldNumber);
            return;
      }
   }

   protected final void jdoCopyField(PaginaEstilo other, int fieldNumber)
   {
      // Forwards every number, with the PaginaEstilo source, to the superclass copy.
      switch (fieldNumber - jdoInheritedFieldCount)
      {
         default:
            super.jdoCopyField(other, fieldNumber);
            return;
      }
   }

   public void jdoCopyFields(Object source, int[] fieldNumbers)
   {
      if (jdoStateManager == null)
         throw new IllegalStateException("arg0.jdoStateManager");
      if (!(source instanceof PaginaEstilo))
         throw new IllegalArgumentException("arg1");
      if (fieldNumbers == null)
         throw new IllegalArgumentException("arg2");
      PaginaEstilo other = (PaginaEstilo)source;
      // The source must be managed by the same StateManager as this instance.
      if (((PropiedadPagina)other).jdoStateManager != jdoStateManager)
         throw new IllegalArgumentException("arg1.jdoStateManager");
      int length = fieldNumbers.length;
      for (int i = 0; i < length; i++)
         jdoCopyField(other, fieldNumbers[i]);
   }
}
