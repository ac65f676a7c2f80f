/*
 * Persistent domain record with an id and a name, prepared for a JDO StateManager to load, track
 * and write its two fields. getId/setId and getNombre/setNombre go through private static
 * accessors. These touch the raw field when no StateManager is attached or the flags permit it,
 * and otherwise delegate to the StateManager by field index. A static block registers field
 * metadata with JDOImplHelper when the class loads. The jdo* instance methods let the runtime
 * attach a StateManager and move values in and out.
 */
package persistencia.dominio;

import javax.jdo.PersistenceManager;
import javax.jdo.spi.JDOImplHelper;
import javax.jdo.spi.PersistenceCapable;
import javax.jdo.spi.PersistenceCapable.ObjectIdFieldConsumer;
import javax.jdo.spi.PersistenceCapable.ObjectIdFieldSupplier;
import javax.jdo.spi.StateManager;

import persistencia.OidGenerator;

public class TipoSeccion implements ClaseDominio, PersistenceCapable {

private Long id;
private String nombre;

public TipoSeccion(){
	// Each construction draws a value from OidGenerator, including those made by jdoNewInstance
	// and the static registration. A stored id replaces it later through jdoReplaceField.
	this.id = OidGenerator.getNewId();
}

public void setId(Long id) {
    // jdoSetid lets a managed instance report the change to its StateManager.
    jdoSetid(this, id);
}

public Long getId() {
    // jdoGetid may have the StateManager load the id first.
    return jdoGetid(this);
}

public void setNombre(String nom) {
    // Mediated the same way as setId, at field index 1.
    jdoSetnombre(this, nom);
}

public String getNombre() {
    return jdoGetnombre(this);
}
//JDOPersistenceCapable@JDOEnhancer
static private final String[] jdoFieldNames = new String[] {
   "id",
   "nombre"
};

/**
 * Positions match jdoFieldNames: index 0 is id as Long and index 1 is nombre as String. This is
 * the reverse of TipoPermiso's order, so index 0 here means the id.
 */
static private final Class[] jdoFieldTypes = new Class[] {
   sunjdo$classForName$("java.lang.Long"),
   sunjdo$classForName$("java.lang.String")
};

/**
 * Null since no persistence-capable superclass exists, consistent with jdoInheritedFieldCount of
 * 0.
 */
static private final Class jdoPersistenceCapableSuperclass =
   null;
//JDOPersistenceCapable@JDOEnhancer
static {
   // Registers names, types, a flag byte per field and a template instance once at class load, for
   // the runtime to use via jdoNewInstance.
   JDOImplHelper.registerClass(
      sunjdo$classForName$("persistencia.dominio.TipoSeccion"),
      jdoFieldNames, jdoFieldTypes,
      new byte[] {
         (byte)21,
         (byte)21
      },
      jdoPersistenceCapableSuperclass,
      new TipoSeccion()
   );
}

    //JDOPersistenceCapable@JDOEnhancer
    protected transient StateManager jdoStateManager;

    //JDOPersistenceCapable@JDOEnhancer
    protected transient byte jdoFlags;

    //JDOPersistenceCapable@JDOEnhancer
    final public void jdoReplaceFlags()
    {
        // The local copy keeps the null check and the call on one reference. The flags only change
        // when a StateManager is present.
        StateManager sm = this.jdoStateManager;
        if (sm != null) {
           this.jdoFlags = sm.replacingFlags(this);
        }
    }

    //JDOPersistenceCapable@JDOEnhancer
    final public boolean jdoIsPersistent()
    {
       StateManager sm = this.jdoStateManager;
       // False without a StateManager, and so are the other jdoIs* queries below.
       return (sm != null) ? sm.isPersistent(this) : false;
    }

    //JDOPersistenceCapable@JDOEnhancer
    final public boolean jdoIsTransactional()
    {
       StateManager sm = this.jdoStateManager;
       return (sm != null) ? sm.isTransactional(this) : false;
    }

    //JDOPersistenceCapable@JDOEnhancer
    final public boolean jdoIsNew()
    {
       StateManager sm = this.jdoStateManager;
       return (sm != null) ? sm.isNew(this) : false;
    }

    //JDOPersistenceCapable@JDOEnhancer
    final public boolean jdoIsDeleted()
    {
       StateManager sm = this.jdoStateManager;
       return (sm != null) ? sm.isDeleted(this) : false;
    }

    //JDOPersistenceCapable@JDOEnhancer
    final public boolean jdoIsDirty()
    {
       StateManager sm = this.jdoStateManager;
       return (sm != null) ? sm.isDirty(this) : false;
    }

    //JDOPersistenceCapable@JDOEnhancer
    final public void jdoMakeDirty(String fieldName)
    {
       StateManager sm = this.jdoStateManager;
       // Does nothing without a StateManager, since no state is tracked.
       if (sm != null) sm.makeDirty(this, fieldName);
    }

    //JDOPersistenceCapable@JDOEnhancer
    final protected void jdoPreSerialize()
    {
       StateManager sm = this.jdoStateManager;
       if (sm != null) sm.preSerialize(this);
    }

    //JDOPersistenceCapable@JDOEnhancer
    private static final Long jdoGetid(TipoSeccion me)
    {
        // Flags at READ_OK or READ_WRITE_OK allow a direct read.
        if (me.jdoFlags <= READ_WRITE_OK) {
           return me.id;
        }
        StateManager sm = me.jdoStateManager;
        if (sm == null) {
           return me.id;
        }
        // Index 0 is id. If the StateManager reports it loaded, the local value is current.
        if (sm.isLoaded(me, jdoInheritedFieldCount + 0)) {
           return me.id;
        }
        // Otherwise the StateManager provides the value. The cast is needed because getObjectField
        // returns Object.
        return (Long)sm.getObjectField(me, jdoInheritedFieldCount + 0, me.id);
    }

    //JDOPersistenceCapable@JDOEnhancer
    private static final void jdoSetid(TipoSeccion me, Long newValue)
    {
        // Only READ_WRITE_OK allows a direct write. READ_OK sends the write through the
        // StateManager.
        if (me.jdoFlags == READ_WRITE_OK) {
           me.id = newValue;
           return;
        }
        StateManager sm = me.jdoStateManager;
        if (sm == null) {
           me.id = newValue;
           return;
        }
        // Old and new id go to the StateManager at index 0, and the field is not assigned here.
        sm.setObjectField(me, jdoInheritedFieldCount + 0, me.id, newValue);
    }

    //JDOPersistenceCapable@JDOEnhancer
    private static final String jdoGetnombre(TipoSeccion me)
    {
        // Same checks as jdoGetid, at field index 1.
        if (me.jdoFlags <= READ_WRITE_OK) {
           return me.nombre;
        }
        StateManager sm = me.jdoStateManager;
        if (sm == null) {
           return me.nombre;
        }
        if (sm.isLoaded(me, jdoInheritedFieldCount + 1)) {
           return me.nombre;
        }
        return sm.getStringField(me, jdoInheritedFieldCount + 1, me.nombre);
    }

    //JDOPersistenceCapable@JDOEnhancer
    private static final void jdoSetnombre(TipoSeccion me, String newValue)
    {
        if (me.jdoFlags == READ_WRITE_OK) {
           me.nombre = newValue;
           return;
        }
        StateManager sm = me.jdoStateManager;
        if (sm == null) {
           me.nombre = newValue;
           return;
        }
        // The StateManager gets old and new nombre at index 1, and the field is not assigned here.
        sm.setStringField(me, jdoInheritedFieldCount + 1, me.nombre, newValue);
    }

    //JDOPersistenceCapable@JDOEnhancer
    final public PersistenceManager jdoGetPersistenceManager()
    {
       StateManager sm = this.jdoStateManager;
       // Null without a StateManager, as are both object-id getters below.
       return (sm != null) ? sm.getPersistenceManager(this) : null;
    }

    //JDOPersistenceCapable@JDOEnhancer
    final public Object jdoGetObjectId()
    {
       StateManager sm = this.jdoStateManager;
       return (sm != null) ? sm.getObjectId(this) : null;
    }

    //JDOPersistenceCapable@JDOEnhancer
    final public Object jdoGetTransactionalObjectId()
    {
       StateManager sm = this.jdoStateManager;
       return (sm != null) ? sm.getTransactionalObjectId(this) : null;
    }

    //JDOPersistenceCapable@JDOEnhancer
    final synchronized public void jdoReplaceStateManager(StateManager sm)
    {
        // Synchronized so two threads cannot both find no StateManager and each install one.
        StateManager osm = this.jdoStateManager;
        if (osm != null) {
           // A present StateManager decides the replacement reference.
           this.jdoStateManager = osm.replacingStateManager(this, sm);
        } else {
           // First attachment passes JDOImplHelper's authorization check, and LOAD_REQUIRED makes
           // later reads consult the new StateManager.
           JDOImplHelper.checkAuthorizedStateManager(sm);
           this.jdoStateManager = sm;
           this.jdoFlags = LOAD_REQUIRED;
        }
    }

    //JDOPersistenceCapable@JDOEnhancer
    final public void jdoProvideFields(int[] indices)
    {
        // Null is rejected and an empty array does nothing. Indices before an invalid one have
        // already been provided when jdoProvideField throws.
        if (indices == null)
           throw new IllegalArgumentException("arg1");
        for (int i = 0; i < indices.length; ++i) {
           jdoProvideField(indices[i]);
        }
    }

    //JDOPersistenceCapable@JDOEnhancer
    final public void jdoReplaceFields(int[] indices)
    {
        // Same contract as jdoProvideFields, with values flowing into this instance.
        if (indices == null)
           throw new IllegalArgumentException("arg1");
        for (int i = 0; i < indices.length; ++i) {
           jdoReplaceField(indices[i]);
        }
    }

    //JDOPersistenceCapable@JDOEnhancer
    static protected final Class sunjdo$classForName$(String name)
    {
        try {
            return Class.forName(name);
        } catch (java.lang.ClassNotFoundException e) {
            // Rethrown as an Error so it can leave the static initializers that call this method.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    //JDOPersistenceCapable@JDOEnhancer
    static private final int jdoInheritedFieldCount = 0;

    //JDOPersistenceCapable@JDOEnhancer
    static protected int jdoGetManagedFieldCount()
    {
       // 0 inherited plus 2 declared fields gives 2.
       return jdoInheritedFieldCount + 2;
    }

    //JDOPersistenceCapable@JDOEnhancer
    public PersistenceCapable jdoNewInstance(StateManager sm)
    {
       TipoSeccion result = new TipoSeccion();
       // Set directly, without the authorization check in jdoReplaceStateManager.
       result.jdoFlags = LOAD_REQUIRED;
       result.jdoStateManager = sm;
       return result;
    }

    //JDOPersistenceCapable@JDOEnhancer
    public PersistenceCapable jdoNewInstance(StateManager sm, Object oid)
    {
       TipoSeccion result = new TipoSeccion();
       // The key-field copy runs on the fresh instance before the flags and StateManager are set.
       result.jdoCopyKeyFieldsFromObjectId(oid);
       result.jdoFlags = LOAD_REQUIRED;
       result.jdoStateManager = sm;
       return result;
    }

    //JDOPersistenceCapable@JDOEnhancer
    public void jdoProvideField(int index)
    {
       StateManager sm = this.jdoStateManager;
       // With offset 0, case 0 is id and case 1 is nombre. Each case calls the typed provided*
       // method for that field.
       switch (index - jdoInheritedFieldCount) {
          case 0:
             if (sm == null)
                throw new IllegalStateException("arg0.jdoStateManager");
             sm.providedObjectField(this, index, this.id);
             return;
          case 1:
             if (sm == null)
                throw new IllegalStateException("arg0.jdoStateManager");
             sm.providedStringField(this, index, this.nombre);
             return;
          default:
             // An index such as 2 fails with IllegalArgumentException.
             throw new IllegalArgumentException("arg1");
       }
    }

    //JDOPersistenceCapable@JDOEnhancer
    public void jdoReplaceField(int index)
    {
       StateManager sm = this.jdoStateManager;
       switch (index - jdoInheritedFieldCount) {
          case 0:
             if (sm == null)
                throw new IllegalStateException("arg0.jdoStateManager");
             // The cast fails with ClassCastException if the StateManager returns anything but a
             // Long.
             this.id = (java.lang.Long)sm.replacingObjectField(this, index);
             return;
          case 1:
             if (sm == null)
                throw new IllegalStateException("arg0.jdoStateManager");
             // Written straight into the field, skipping the mediated setter.
             this.nombre = sm.replacingStringField(this, index);
             return;
          default:
             throw new IllegalArgumentException("arg1");
       }
    }

    //JDOPersistenceCapable@JDOEnhancer
    protected final void jdoCopyField(TipoSeccion obj, int index)
    {
       // Raw copy from another instance with no StateManager call. obj is checked only inside a
       // valid case, so an unknown index reports arg2 even when obj is null.
       switch (index - jdoInheritedFieldCount) {
          case 0:
             if (obj == null)
                throw new IllegalArgumentException("arg1");
             this.id = obj.id;
             return;
          case 1:
             if (obj == null)
                throw new IllegalArgumentException("arg1");
             this.nombre = obj.nombre;
             return;
          default:
             throw new IllegalArgumentException("arg2");
       }
    }

    //JDOPersistenceCapable@JDOEnhancer
    public void jdoCopyFields(Object obj, int[] indices)
    {
       // This instance must be managed, obj must be a TipoSeccion, and indices must be non-null,
       // checked in that order.
       if (this.jdoStateManager == null)
          throw new IllegalStateException("arg0.jdoStateManager");
       if (!(obj instanceof TipoSeccion))
          throw new IllegalArgumentException("arg1");
       if (indices == null)
          throw new IllegalArgumentException("arg2");
       TipoSeccion other = (TipoSeccion)obj;
       // Copies are allowed only between instances held by the same StateManager.
       if (other.jdoStateManager != this.jdoStateManager)
          throw new IllegalArgumentException("arg1.jdoStateManager");
       for (int i = 0; i < indices.length; ++i) {
          jdoCopyField(other, indices[i]);
       }
    }

    //JDOPersistenceCapable@JDOEnhancer
    public Object jdoNewObjectIdInstance() {
        return null;
    }

    //JDOPersistenceCapable@JDOEnhancer
    public Object jdoNewObjectIdInstance(String key) {
        return null;
    }

    //JDOPersistenceCapable@JDOEnhancer
    public void jdoCopyKeyFieldsToObjectId(Object obj) {
    }

    //JDOPersistenceCapable@JDOEnhancer
    protected void jdoCopyKeyFieldsFromObjectId(Object obj) {
    }

    //JDOPersistenceCapable@JDOEnhancer
    public void jdoCopyKeyFieldsToObjectId(PersistenceCapable.ObjectIdFieldSupplier fm, Object obj) {
    }

    //JDOPersistenceCapable@JDOEnhancer
    public void jdoCopyKeyFieldsFromObjectId(PersistenceCapable.ObjectIdFieldConsumer fc, Object obj) {
    }
}
