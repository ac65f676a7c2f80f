/*
 * Holds a question's persistent state (a description, a text, a set called blancos and a boolean
 * for showing options) and routes each field read and write through a JDO StateManager when one is
 * attached. Public getters and setters call private static jdoGet/jdoSet helpers, which use the
 * field directly when detached and otherwise consult or notify the StateManager. The StateManager
 * loads and saves state through jdoProvideField, jdoReplaceField and jdoCopyFields. Those methods
 * map an absolute field number to a local field by subtracting the count of fields PreguntaEx
 * manages. The static initializer registers this metadata when the class initializes.
 */
package persistencia.dominio;

import java.util.HashSet;
import java.util.Set;

import javax.jdo.spi.JDOImplHelper;
import javax.jdo.spi.PersistenceCapable;
import javax.jdo.spi.StateManager;

public class PCompletarFrase extends PreguntaEx implements PersistenceCapable {
   /**
    * Text is kept as bytes; the public accessors encode and decode it with the platform default
    * charset.
    */
   private byte[] descripcion;
   private byte[] texto;
   /**
    * Raw Set that starts as an empty HashSet; when detached, setBlancos stores the caller's set
    * itself.
    */
   private Set blancos;
   private boolean mostrarOpciones;
   /**
    * Count of fields PreguntaEx manages; adding a local index 0–3 gives this class's absolute
    * field numbers.
    */
   private static final int jdoInheritedFieldCount;
   private static final String[] jdoFieldNames;
   private static final Class[] jdoFieldTypes;
   private static final byte[] jdoFieldFlags;
   private static final Class jdoPersistenceCapableSuperclass;

   // Registers the persistent field metadata with the JDO runtime
   static {
      jdoInheritedFieldCount = PreguntaEx.jdoGetManagedFieldCount();
      // This order fixes each field's local index (blancos 0, descripcion 1, mostrarOpciones 2,
      // texto 3), and jdoFieldTypes and jdoFieldFlags must stay aligned with it position by
      // position.
      jdoFieldNames = new String[]{"blancos", "descripcion", "mostrarOpciones", "texto"};
      jdoFieldTypes = new Class[]{sunjdo$classForName$("java.util.Set"), sunjdo$classForName$("[B"), Boolean.TYPE, sunjdo$classForName$("[B")};
      jdoFieldFlags = new byte[]{26, 26, 21, 26};
      jdoPersistenceCapableSuperclass = sunjdo$classForName$("persistencia.dominio.PreguntaEx");
      // The throwaway instance serves as the template on which the JDO runtime calls
      // jdoNewInstance.
      JDOImplHelper.registerClass(sunjdo$classForName$("persistencia.dominio.PCompletarFrase"), jdoFieldNames, jdoFieldTypes, jdoFieldFlags, jdoPersistenceCapableSuperclass, new PCompletarFrase());
   }

   public PCompletarFrase() {
      // No StateManager is attached yet, so the helper assigns directly and a fresh object starts
      // with a non-null, empty blancos.
      jdoSetblancos(this, new HashSet());
   }

   public String getTexto() {
      // A null texto yields an empty string rather than null.
      return jdoGettexto(this) == null ? "" : new String(jdoGettexto(this));
   }

   public String getDescripcion() {
	   return jdoGetdescripcion(this) == null ? "" : new String(jdoGetdescripcion(this));
   }

   public void setDescripcion(String descripcion) {
	   // A null argument throws NullPointerException from getBytes before any field changes.
	   this.jdoSetdescripcion(this, descripcion.getBytes());
   }

   public void setTexto(String texto) {
	   this.jdoSettexto(this, texto.getBytes());
   }

   public Set getBlancos() {
	   // Returns the live set, so callers that mutate it change this object's blancos.
	   return this.jdoGetblancos(this);
   }

   public void setBlancos(Set blancos) {
	   this.jdoSetblancos(this, blancos);
   }

   public boolean getMostrarOpciones() {
	   return this.jdoGetmostrarOpciones(this);
   }

   public void setMostrarOpciones(boolean mostrar) {
	   this.jdoSetmostrarOpciones(this, mostrar);
   }

   protected static int jdoGetManagedFieldCount() {
      // Four local fields follow the inherited ones.
      return jdoInheritedFieldCount + 4;
   }

   public PersistenceCapable jdoNewInstance(StateManager stateManager) {
      PreguntaEx instance = new PCompletarFrase();
      // LOAD_REQUIRED stops jdoGetmostrarOpciones from reading the field directly, so reads go to
      // the StateManager until the flags change.
      instance.jdoFlags = LOAD_REQUIRED;
      instance.jdoStateManager = stateManager;
      return instance;
   }

   public PersistenceCapable jdoNewInstance(StateManager stateManager, Object objectId) {
      PreguntaEx instance = new PCompletarFrase();
      // Key fields are filled from the object id before the StateManager is attached.
      instance.jdoCopyKeyFieldsFromObjectId(objectId);
      instance.jdoFlags = LOAD_REQUIRED;
      instance.jdoStateManager = stateManager;
      return instance;
   }

   public void jdoProvideField(int fieldNumber) {
      StateManager stateManager = super.jdoStateManager;
      // Example: with 5 inherited fields, field number 7 becomes case 2 and hands mostrarOpciones
      // to the StateManager; numbers 0–4 fall to the default and PreguntaEx handles them.
      switch(fieldNumber - jdoInheritedFieldCount) {
      case 0:
         if (stateManager == null) {
            throw new IllegalStateException("arg0.jdoStateManager");
         }

         stateManager.providedObjectField(this, fieldNumber, this.blancos);
         return;
      case 1:
         if (stateManager == null) {
            throw new IllegalStateException("arg0.jdoStateManager");
         }

         stateManager.providedObjectField(this, fieldNumber, this.descripcion);
         return;
      case 2:
         if (stateManager == null) {
            throw new IllegalStateException("arg0.jdoStateManager");
         }

         stateManager.providedBooleanField(this, fieldNumber, this.mostrarOpciones);
         return;
      case 3:
         if (stateManager == null) {
            throw new IllegalStateException("arg0.jdoStateManager");
         }

         stateManager.providedObjectField(this, fieldNumber, this.texto);
         return;
      default:
         super.jdoProvideField(fieldNumber);
      }
   }

   /**
    * Inverse of jdoProvideField: takes one value from the StateManager and assigns the field
    * directly, bypassing the jdoSet helpers so no change is reported back to it.
    */
   public void jdoReplaceField(int fieldNumber) {
      StateManager stateManager = super.jdoStateManager;
      switch(fieldNumber - jdoInheritedFieldCount) {
      case 0:
         if (stateManager == null) {
            throw new IllegalStateException("arg0.jdoStateManager");
         }

         this.blancos = (Set)stateManager.replacingObjectField(this, fieldNumber);
         return;
      case 1:
         if (stateManager == null) {
            throw new IllegalStateException("arg0.jdoStateManager");
         }

         this.descripcion = (byte[])stateManager.replacingObjectField(this, fieldNumber);
         return;
      case 2:
         if (stateManager == null) {
            throw new IllegalStateException("arg0.jdoStateManager");
         }

         this.mostrarOpciones = stateManager.replacingBooleanField(this, fieldNumber);
         return;
      case 3:
         if (stateManager == null) {
            throw new IllegalStateException("arg0.jdoStateManager");
         }

         this.texto = (byte[])stateManager.replacingObjectField(this, fieldNumber);
         return;
      default:
         super.jdoReplaceField(fieldNumber);
      }
   }

   /**
    * Copies one field's raw value from another instance without calling a StateManager; the byte
    * arrays and the blancos set end up shared by reference.
    */
   protected final void jdoCopyField(PCompletarFrase frase, int fieldNumber) {
      switch(fieldNumber - jdoInheritedFieldCount) {
      case 0:
         if (frase == null) {
            throw new IllegalArgumentException("arg1");
         }

         this.blancos = frase.blancos;
         return;
      case 1:
         if (frase == null) {
            throw new IllegalArgumentException("arg1");
         }

         this.descripcion = frase.descripcion;
         return;
      case 2:
         if (frase == null) {
            throw new IllegalArgumentException("arg1");
         }

         this.mostrarOpciones = frase.mostrarOpciones;
         return;
      case 3:
         if (frase == null) {
            throw new IllegalArgumentException("arg1");
         }

         this.texto = frase.texto;
         return;
      default:
         super.jdoCopyField(frase, fieldNumber);
      }
   }

   public void jdoCopyFields(Object source, int[] fieldNumbers) {
      // Checks run in this order, so a detached target fails with IllegalStateException even when
      // the other arguments are also invalid.
      if (super.jdoStateManager == null) {
         throw new IllegalStateException("arg0.jdoStateManager");
      } else if (!(source instanceof PCompletarFrase)) {
         throw new IllegalArgumentException("arg1");
      } else if (fieldNumbers == null) {
         throw new IllegalArgumentException("arg2");
      } else {
         PCompletarFrase frase = (PCompletarFrase)source;
         // Both instances must be managed by the same StateManager, otherwise nothing is copied.
         if (((PreguntaEx) frase).jdoStateManager != super.jdoStateManager) {
            throw new IllegalArgumentException("arg1.jdoStateManager");
         } else {
            int index = 0;

            // Each number is dispatched on its own, so numbers belonging to PreguntaEx reach the
            // superclass through the default branch.
            for(int length = fieldNumbers.length; index < length; ++index) {
               this.jdoCopyField(frase, fieldNumbers[index]);
            }

         }
      }
   }

   /**
    * Returns the field as it is when detached or already loaded; otherwise the StateManager, given
    * the current value, supplies the one to return.
    */
   private static final Set jdoGetblancos(PCompletarFrase frase) {
      StateManager stateManager = ((PreguntaEx) frase).jdoStateManager;
      if (stateManager == null) {
         return frase.blancos;
      } else if (stateManager.isLoaded(frase, jdoInheritedFieldCount + 0)) {
         return frase.blancos;
      } else {
         return (Set)stateManager.getObjectField(frase, jdoInheritedFieldCount + 0, frase.blancos);
      }
   }

   /**
    * When managed, the field is not assigned here; the StateManager gets the old and new values
    * and is responsible for recording the change.
    */
   private static final void jdoSetblancos(PCompletarFrase frase, Set blancos) {
      StateManager stateManager = ((PreguntaEx) frase).jdoStateManager;
      if (stateManager == null) {
         frase.blancos = blancos;
      } else {
         stateManager.setObjectField(frase, jdoInheritedFieldCount + 0, frase.blancos, blancos);
      }
   }

   /**
    * Same loaded-check pattern as jdoGetblancos, for local index 1.
    */
   private static final byte[] jdoGetdescripcion(PCompletarFrase frase) {
      StateManager stateManager = ((PreguntaEx) frase).jdoStateManager;
      if (stateManager == null) {
         return frase.descripcion;
      } else if (stateManager.isLoaded(frase, jdoInheritedFieldCount + 1)) {
         return frase.descripcion;
      } else {
         return (byte[])stateManager.getObjectField(frase, jdoInheritedFieldCount + 1, frase.descripcion);
      }
   }

   /**
    * Same pattern as jdoSetblancos, for local index 1.
    */
   private static final void jdoSetdescripcion(PCompletarFrase frase, byte[] descripcion) {
      StateManager stateManager = ((PreguntaEx) frase).jdoStateManager;
      if (stateManager == null) {
         frase.descripcion = descripcion;
      } else {
         stateManager.setObjectField(frase, jdoInheritedFieldCount + 1, frase.descripcion, descripcion);
      }
   }

   private static final boolean jdoGetmostrarOpciones(PCompletarFrase frase) {
      // READ_OK and READ_WRITE_OK are both at or below READ_WRITE_OK, so either lets the primitive
      // be read directly without a StateManager call.
      if (((PreguntaEx) frase).jdoFlags <= READ_WRITE_OK) {
         return frase.mostrarOpciones;
      } else {
         StateManager stateManager = ((PreguntaEx) frase).jdoStateManager;
         if (stateManager == null) {
            return frase.mostrarOpciones;
         } else if (stateManager.isLoaded(frase, jdoInheritedFieldCount + 2)) {
            return frase.mostrarOpciones;
         } else {
            return stateManager.getBooleanField(frase, jdoInheritedFieldCount + 2, frase.mostrarOpciones);
         }
      }
   }

   private static final void jdoSetmostrarOpciones(PCompletarFrase frase, boolean mostrarOpciones) {
      // Only READ_WRITE_OK permits a direct write; other flag values send the write to the
      // StateManager when one is attached, or assign directly when none is.
      if (((PreguntaEx) frase).jdoFlags == READ_WRITE_OK) {
         frase.mostrarOpciones = mostrarOpciones;
      } else {
         StateManager stateManager = ((PreguntaEx) frase).jdoStateManager;
         if (stateManager == null) {
            frase.mostrarOpciones = mostrarOpciones;
         } else {
            stateManager.setBooleanField(frase, jdoInheritedFieldCount + 2, frase.mostrarOpciones, mostrarOpciones);
         }
      }
   }

   /**
    * Same loaded-check pattern as jdoGetblancos, for local index 3.
    */
   private static final byte[] jdoGettexto(PCompletarFrase frase) {
      StateManager stateManager = ((PreguntaEx) frase).jdoStateManager;
      if (stateManager == null) {
         return frase.texto;
      } else if (stateManager.isLoaded(frase, jdoInheritedFieldCount + 3)) {
         return frase.texto;
      } else {
         return (byte[])stateManager.getObjectField(frase, jdoInheritedFieldCount + 3, frase.texto);
      }
   }

   /**
    * Same pattern as jdoSetblancos, for local index 3.
    */
   private static final void jdoSettexto(PCompletarFrase frase, byte[] texto) {
      StateManager stateManager = ((PreguntaEx) frase).jdoStateManager;
      if (stateManager == null) {
         frase.texto = texto;
      } else {
         stateManager.setObjectField(frase, jdoInheritedFieldCount + 3, frase.texto, texto);
      }
   }
}
