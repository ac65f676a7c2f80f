/*
 * Holds a question category with a title, an ordering number and a description, and lets a JDO
 * implementation manage its persistence through the PersistenceCapable contract. The public
 * getters and setters delegate to private static accessors. Each accessor either touches the field
 * directly or routes through the attached StateManager, depending on jdoFlags and on whether a
 * manager is attached. Each persistent field has a fixed absolute number, jdoInheritedFieldCount
 * plus its position in jdoFieldNames, and the copy, provide and replace methods switch on that
 * number. The static initializer registers the field metadata with JDOImplHelper.
 */
package persistencia.dominio;

import javax.jdo.PersistenceManager;
import javax.jdo.spi.JDOImplHelper;
import javax.jdo.spi.PersistenceCapable;
import javax.jdo.spi.PersistenceCapable.ObjectIdFieldConsumer;
import javax.jdo.spi.PersistenceCapable.ObjectIdFieldSupplier;
import javax.jdo.spi.StateManager;

import persistencia.OidGenerator;

/**
 * Field numbers used by every switch and accessor: descripcion 0, id 1, orden 2, titulo 3, each
 * offset by jdoInheritedFieldCount, which is 0 here.
 */
public class CategoriaPregunta implements PersistenceCapable {
   private Long id;
   private String titulo;
   private int orden;
   /**
    * Kept as raw bytes; the public accessors convert to and from String.
    */
   private byte[] descripcion;

   public Long getId() {
      return jdoGetid(this);
   }

   public void setId(Long id) {
      jdoSetid(this, id);
   }

   /**
    * Every construction draws an id from OidGenerator, including the instances built by
    * jdoNewInstance and by class registration.
    */
   public CategoriaPregunta() {
      jdoSetid(this, OidGenerator.getNewId());
   }

   public int getOrden() {
      return jdoGetorden(this);
   }

   public void setOrden(int orden) {
      jdoSetorden(this, orden);
   }

   /**
    * Returns an empty string rather than null when nothing is stored, and otherwise decodes the
    * bytes with the platform default charset. The accessor is called twice, so with a manager
    * attached both calls may go to it.
    */
   public String getDescripcion() {
      return jdoGetdescripcion(this) == null ? "" : new String(jdoGetdescripcion(this));
   }

   /**
    * Encodes with the platform default charset; a null argument throws NullPointerException from
    * getBytes before any field is touched.
    */
   public void setDescripcion(String descripcion) {
      jdoSetdescripcion(this, descripcion.getBytes());
   }

   public String getTitulo() {
      return jdoGettitulo(this);
   }

   public void setTitulo(String titulo) {
      jdoSettitulo(this, titulo);
   }

   /**
    * Copies the listed field numbers from another instance into this one, and both instances must
    * be attached to the same StateManager. A detached target raises IllegalStateException, and a
    * different manager raises IllegalArgumentException. For example, campos {3, 2} copies titulo
    * and then orden.
    */
   @Override
   public void jdoCopyFields(Object otro, int[] campos) {
      if (this.jdoStateManager == null) {
         throw new IllegalStateException("arg0.jdoStateManager");
      } else if (!(otro instanceof CategoriaPregunta)) {
         throw new IllegalArgumentException("arg1");
      } else if (campos == null) {
         throw new IllegalArgumentException("arg2");
      } else {
         CategoriaPregunta origen = (CategoriaPregunta)otro;
         if (origen.jdoStateManager != this.jdoStateManager) {
            throw new IllegalArgumentException("arg1.jdoStateManager");
         } else {
            for(int i = 0; i < campos.length; ++i) {
               this.jdoCopyField(origen, campos[i]);
            }

         }
      }
   }

   @Override
   public void jdoCopyKeyFieldsFromObjectId(ObjectIdFieldConsumer consumer, Object oid) {
   }

   @Override
   public void jdoCopyKeyFieldsToObjectId(Object oid) {
   }

   @Override
   public void jdoCopyKeyFieldsToObjectId(ObjectIdFieldSupplier supplier, Object oid) {
   }

   @Override
   public Object jdoNewObjectIdInstance() {
      return null;
   }

   @Override
   public Object jdoNewObjectIdInstance(String clave) {
      return null;
   }

   /**
    * Pushes each listed field's current value to the state manager, one jdoProvideField call per
    * number in array order.
    */
   @Override
   public void jdoProvideFields(int[] campos) {
      if (campos == null) {
         throw new IllegalArgumentException("arg1");
      } else {
         for(int i = 0; i < campos.length; ++i) {
            this.jdoProvideField(campos[i]);
         }

      }
   }

   /**
    * Pulls a new value for each listed field from the state manager, in array order.
    */
   @Override
   public void jdoReplaceFields(int[] campos) {
      if (campos == null) {
         throw new IllegalArgumentException("arg1");
      } else {
         for(int i = 0; i < campos.length; ++i) {
            this.jdoReplaceField(campos[i]);
         }

      }
   }

   /**
    * Asks the manager for the flag value that decides whether the accessors may read or write
    * fields directly; with no manager the flags stay unchanged.
    */
   public final void jdoReplaceFlags() {
      if (this.jdoStateManager != null) {
         this.jdoFlags = this.jdoStateManager.replacingFlags(this);
      }
   }

   public final void jdoMakeDirty(String campo) {
      if (this.jdoStateManager != null) {
         this.jdoStateManager.makeDirty(this, campo);
      }
   }

   /**
    * These state queries fall back to null or false when no manager is attached, so a transient
    * instance reports itself as not persistent, not new and not dirty.
    */
   public final Object jdoGetObjectId() {
      return this.jdoStateManager != null ? this.jdoStateManager.getObjectId(this) : null;
   }

   public final Object jdoGetTransactionalObjectId() {
      return this.jdoStateManager != null ? this.jdoStateManager.getTransactionalObjectId(this) : null;
   }

   public final boolean jdoIsDeleted() {
      return this.jdoStateManager != null ? this.jdoStateManager.isDeleted(this) : false;
   }

   public final boolean jdoIsDirty() {
      return this.jdoStateManager != null ? this.jdoStateManager.isDirty(this) : false;
   }

   public final boolean jdoIsNew() {
      return this.jdoStateManager != null ? this.jdoStateManager.isNew(this) : false;
   }

   public final boolean jdoIsPersistent() {
      return this.jdoStateManager != null ? this.jdoStateManager.isPersistent(this) : false;
   }

   public final boolean jdoIsTransactional() {
      return this.jdoStateManager != null ? this.jdoStateManager.isTransactional(this) : false;
   }

   public final PersistenceManager jdoGetPersistenceManager() {
      return this.jdoStateManager != null ? this.jdoStateManager.getPersistenceManager(this) : null;
   }

   protected final void jdoPreSerialize() {
      if (this.jdoStateManager != null) {
         this.jdoStateManager.preSerialize(this);
      }

   }

   /**
    * Synchronized so that two threads cannot attach managers at once. An already attached manager
    * decides what replaces it. For a detached instance, JDOImplHelper first authorizes the new
    * manager, and then LOAD_REQUIRED makes the flag-checking accessors consult it.
    */
   public final synchronized void jdoReplaceStateManager(StateManager nuevoStateManager) {
      if (this.jdoStateManager != null) {
         this.jdoStateManager = this.jdoStateManager.replacingStateManager(this, nuevoStateManager);
      } else {
         JDOImplHelper.checkAuthorizedStateManager(nuevoStateManager);
         this.jdoStateManager = nuevoStateManager;
         this.jdoFlags = LOAD_REQUIRED;
      }
   }

   /**
    * This getter ignores jdoFlags. With a manager attached, it returns the local value only when
    * the manager reports field 0 as loaded, and otherwise asks the manager for the value.
    */
   private static final byte[] jdoGetdescripcion(CategoriaPregunta categoria) {
      if (categoria.jdoStateManager == null) {
         return categoria.descripcion;
      } else {
         return categoria.jdoStateManager.isLoaded(categoria, jdoInheritedFieldCount + 0) ? categoria.descripcion : (byte[])categoria.jdoStateManager.getObjectField(categoria, jdoInheritedFieldCount + 0, categoria.descripcion);
      }
   }

   /**
    * With a manager attached, setObjectField receives the old and new values, and the local field
    * is not assigned here.
    */
   private static final void jdoSetdescripcion(CategoriaPregunta categoria, byte[] descripcion) {
      if (categoria.jdoStateManager == null) {
         categoria.descripcion = descripcion;
      } else {
         categoria.jdoStateManager.setObjectField(categoria, jdoInheritedFieldCount + 0, categoria.descripcion, descripcion);
      }
   }

   /**
    * A flag at or below READ_WRITE_OK, which includes READ_OK, lets the read skip the manager.
    * Under LOAD_REQUIRED the getter asks whether field 1 is loaded and fetches it if not.
    */
   private static final Long jdoGetid(CategoriaPregunta categoria) {
      if (categoria.jdoFlags <= READ_WRITE_OK) {
         return categoria.id;
      } else if (categoria.jdoStateManager == null) {
         return categoria.id;
      } else {
         return categoria.jdoStateManager.isLoaded(categoria, jdoInheritedFieldCount + 1) ? categoria.id : (Long)categoria.jdoStateManager.getObjectField(categoria, jdoInheritedFieldCount + 1, categoria.id);
      }
   }

   /**
    * Writes go straight to the field only when the flag equals READ_WRITE_OK or no manager is
    * attached; otherwise setObjectField receives the old and new id and the local field is not
    * assigned here.
    */
   private static final void jdoSetid(CategoriaPregunta categoria, Long id) {
      if (categoria.jdoFlags == READ_WRITE_OK) {
         categoria.id = id;
      } else if (categoria.jdoStateManager == null) {
         categoria.id = id;
      } else {
         categoria.jdoStateManager.setObjectField(categoria, jdoInheritedFieldCount + 1, categoria.id, id);
      }
   }

   /**
    * Same pattern as the id getter, using getIntField for field 2.
    */
   private static final int jdoGetorden(CategoriaPregunta categoria) {
      if (categoria.jdoFlags <= READ_WRITE_OK) {
         return categoria.orden;
      } else if (categoria.jdoStateManager == null) {
         return categoria.orden;
      } else {
         return categoria.jdoStateManager.isLoaded(categoria, jdoInheritedFieldCount + 2) ? categoria.orden : categoria.jdoStateManager.getIntField(categoria, jdoInheritedFieldCount + 2, categoria.orden);
      }
   }

   /**
    * Same pattern as the id setter, using setIntField for field 2.
    */
   private static final void jdoSetorden(CategoriaPregunta categoria, int orden) {
      if (categoria.jdoFlags == READ_WRITE_OK) {
         categoria.orden = orden;
      } else if (categoria.jdoStateManager == null) {
         categoria.orden = orden;
      } else {
         categoria.jdoStateManager.setIntField(categoria, jdoInheritedFieldCount + 2, categoria.orden, orden);
      }
   }

   /**
    * Same pattern as the id getter, using getStringField for field 3.
    */
   private static final String jdoGettitulo(CategoriaPregunta categoria) {
      if (categoria.jdoFlags <= READ_WRITE_OK) {
         return categoria.titulo;
      } else if (categoria.jdoStateManager == null) {
         return categoria.titulo;
      } else {
         return categoria.jdoStateManager.isLoaded(categoria, jdoInheritedFieldCount + 3) ? categoria.titulo : categoria.jdoStateManager.getStringField(categoria, jdoInheritedFieldCount + 3, categoria.titulo);
      }
   }

   /**
    * Same pattern as the id setter, using setStringField for field 3.
    */
   private static final void jdoSettitulo(CategoriaPregunta categoria, String titulo) {
      if (categoria.jdoFlags == READ_WRITE_OK) {
         categoria.titulo = titulo;
      } else if (categoria.jdoStateManager == null) {
         categoria.titulo = titulo;
      } else {
         categoria.jdoStateManager.setStringField(categoria, jdoInheritedFieldCount + 3, categoria.titulo, titulo);
      }
   }

   /**
    * Four fields are managed here, and with no inherited fields the total is 0 + 4 = 4.
    */
   protected static int jdoGetManagedFieldCount() {
      return jdoInheritedFieldCount + 4;
   }

   protected void jdoCopyKeyFieldsFromObjectId(Object oid) {
   }

   /**
    * Builds a blank instance owned by the given manager; LOAD_REQUIRED makes the flag-checking
    * accessors consult that manager instead of the fields.
    */
   public PersistenceCapable jdoNewInstance(StateManager stateManager) {
      CategoriaPregunta categoria = new CategoriaPregunta();
      categoria.jdoFlags = LOAD_REQUIRED;
      categoria.jdoStateManager = stateManager;
      return categoria;
   }

   /**
    * Same as the single-argument form, except that the object id is first passed to
    * jdoCopyKeyFieldsFromObjectId and the manager is attached only afterwards.
    */
   public PersistenceCapable jdoNewInstance(StateManager stateManager, Object oid) {
      CategoriaPregunta categoria = new CategoriaPregunta();
      categoria.jdoCopyKeyFieldsFromObjectId(oid);
      categoria.jdoFlags = LOAD_REQUIRED;
      categoria.jdoStateManager = stateManager;
      return categoria;
   }

   /**
    * Registers this class's field names, types and flags with JDOImplHelper, together with a
    * sample instance whose jdoNewInstance the helper can call.
    */
   private static final void jdoRegisterClass() {
      PersistenceCapable instancia = new CategoriaPregunta();
      JDOImplHelper.registerClass(sunjdo$classForName$("persistencia.dominio.CategoriaPregunta"), jdoFieldNames, jdoFieldTypes, jdoFieldFlags, jdoPersistenceCapableSuperclass, instancia);
   }

   /**
    * Subtracting jdoInheritedFieldCount maps an absolute field number to a local case; for
    * example, campo 1 gives case 1 and copies id. A null source throws in every valid case, and a
    * number outside 0..3 throws IllegalArgumentException("arg2").
    */
   protected final void jdoCopyField(CategoriaPregunta origen, int campo) {
      switch(campo - jdoInheritedFieldCount) {
         case 0:
            if (origen == null) {
               throw new IllegalArgumentException("arg1");
            }

            this.descripcion = origen.descripcion;
            return;
         case 1:
            if (origen == null) {
               throw new IllegalArgumentException("arg1");
            }

            this.id = origen.id;
            return;
         case 2:
            if (origen == null) {
               throw new IllegalArgumentException("arg1");
            }

            this.orden = origen.orden;
            return;
         case 3:
            if (origen == null) {
               throw new IllegalArgumentException("arg1");
            }

            this.titulo = origen.titulo;
            return;
         default:
            throw new IllegalArgumentException("arg2");
      }
   }

   /**
    * Hands one field's current value to the manager through the provided call that matches its
    * type. A detached instance throws IllegalStateException, and an unknown number throws
    * IllegalArgumentException.
    */
   public void jdoProvideField(int campo) {
      switch(campo - jdoInheritedFieldCount) {
         case 0:
            if (this.jdoStateManager == null) {
               throw new IllegalStateException("arg0.jdoStateManager");
            }

            this.jdoStateManager.providedObjectField(this, campo, this.descripcion);
            return;
         case 1:
            if (this.jdoStateManager == null) {
               throw new IllegalStateException("arg0.jdoStateManager");
            }

            this.jdoStateManager.providedObjectField(this, campo, this.id);
            return;
         case 2:
            if (this.jdoStateManager == null) {
               throw new IllegalStateException("arg0.jdoStateManager");
            }

            this.jdoStateManager.providedIntField(this, campo, this.orden);
            return;
         case 3:
            if (this.jdoStateManager == null) {
               throw new IllegalStateException("arg0.jdoStateManager");
            }

            this.jdoStateManager.providedStringField(this, campo, this.titulo);
            return;
         default:
            throw new IllegalArgumentException("arg1");
      }
   }

   /**
    * Trace: jdoReplaceField(2) gives case 2, so orden takes the int returned by replacingIntField.
    * Object fields are cast to byte[] or Long, so a manager returning another type causes a
    * ClassCastException.
    */
   public void jdoReplaceField(int campo) {
      switch(campo - jdoInheritedFieldCount) {
         case 0:
            if (this.jdoStateManager == null) {
               throw new IllegalStateException("arg0.jdoStateManager");
            }

            this.descripcion = (byte[])this.jdoStateManager.replacingObjectField(this, campo);
            return;
         case 1:
            if (this.jdoStateManager == null) {
               throw new IllegalStateException("arg0.jdoStateManager");
            }

            this.id = (Long)this.jdoStateManager.replacingObjectField(this, campo);
            return;
         case 2:
            if (this.jdoStateManager == null) {
               throw new IllegalStateException("arg0.jdoStateManager");
            }

            this.orden = this.jdoStateManager.replacingIntField(this, campo);
            return;
         case 3:
            if (this.jdoStateManager == null) {
               throw new IllegalStateException("arg0.jdoStateManager");
            }

            this.titulo = this.jdoStateManager.replacingStringField(this, campo);
            return;
         default:
            throw new IllegalArgumentException("arg1");
      }
   }

   /**
    * Turns the checked ClassNotFoundException into a NoClassDefFoundError so that the method can
    * be used in static field initializers.
    */
   protected static final Class sunjdo$classForName$(String nombre) {
      try {
         return Class.forName(nombre);
      } catch (ClassNotFoundException e) {
         throw new NoClassDefFoundError(e.getMessage());
      }
   }

   /**
    * Transient, so Java serialization does not write the flags or the manager; a newly constructed
    * instance starts with flags 0.
    */
   protected transient byte jdoFlags;
   protected transient StateManager jdoStateManager;
   /**
    * The three metadata arrays are parallel: index i of names, types and flags describes the same
    * field, and that index is the field's local number in the switches.
    */
   private static final String[] jdoFieldNames = new String[]{"descripcion", "id", "orden", "titulo"};
   /**
    * "[B" is the JVM class name for byte[], and Integer.TYPE is the primitive int class.
    */
   private static final Class[] jdoFieldTypes = new Class[]{sunjdo$classForName$("[B"), sunjdo$classForName$("java.lang.Long"), Integer.TYPE, sunjdo$classForName$("java.lang.String")};
   private static final byte[] jdoFieldFlags = new byte[]{26, 21, 21, 21};
   private static final Class jdoPersistenceCapableSuperclass = null;
   /**
    * Zero because there is no persistence-capable superclass, so absolute and local field numbers
    * coincide.
    */
   private static final int jdoInheritedFieldCount = 0;

   // Registration must run after the metadata arrays above are initialized.
   static {
      jdoRegisterClass();
   }
}
