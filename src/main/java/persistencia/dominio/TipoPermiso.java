/*
 * Persistent domain record with an id and a description, set up so that a JDO StateManager can
 * load, track and write its two fields. Public getters and setters pass through private static
 * accessors. These use the raw field when no StateManager is attached or the flags allow it, and
 * otherwise hand the access to the StateManager by field index. The static block registers field
 * names, types and per-field flags with JDOImplHelper when the class loads. The jdo* instance
 * methods are the hooks the JDO runtime calls to attach a StateManager and to move field values in
 * and out.
 */
package persistencia.dominio;

import javax.jdo.PersistenceManager;
import javax.jdo.spi.JDOImplHelper;
import javax.jdo.spi.PersistenceCapable;
import javax.jdo.spi.PersistenceCapable.ObjectIdFieldConsumer;
import javax.jdo.spi.PersistenceCapable.ObjectIdFieldSupplier;
import javax.jdo.spi.StateManager;

import persistencia.OidGenerator;

public class TipoPermiso implements ClaseDominio, PersistenceCapable {

private Long id;
private String descripcion;

public TipoPermiso(){
	// Every construction takes a value from OidGenerator, including those made by jdoNewInstance
	// and by the static registration. A value later loaded through jdoReplaceField overwrites it.
	this.id = OidGenerator.getNewId();
}

public void setId(Long id) {
    // Routing through jdoSetid means a managed instance reports the change to its StateManager
    // instead of writing the field unnoticed.
    jdoSetid(this, id);
}

public Long getId() {
    // jdoGetid may ask the StateManager for the id when it is not yet loaded.
    return jdoGetid(this);
}

public void setDescripcion(String desc) {
    jdoSetdescripcion(this, desc);
}

public String getDescripcion() {
    return jdoGetdescripcion(this);
}
//JDOPersistenceCapable@JDOEnhancer
static private final String[] jdoFieldNames = new String[] {
   "descripcion",
   "id"
};

/**
 * Types line up by position with jdoFieldNames: index 0 is descripcion as String and index 1 is id
 * as Long. These positions are the field numbers used in every accessor and switch below.
 */
static private final Class[] jdoFieldTypes = new Class[] {
   sunjdo$classForName$("java.lang.String"),
   sunjdo$classForName$("java.lang.Long")
};

/**
 * Null because this class has no persistence-capable superclass, which matches
 * jdoInheritedFieldCount being 0.
 */
static private final Class jdoPersistenceCapableSuperclass =
   null;
//JDOPersistenceCapable@JDOEnhancer
static {
   // Runs once at class load and registers names, types, one flag byte per field in the same
   // order, and a template instance on which the runtime can call jdoNewInstance.
   JDOImplHelper.registerClass(
      sunjdo$classForName$("persistencia.dominio.TipoPermiso"),
      jdoFieldNames, jdoFieldTypes,
      new byte[] {
         (byte)21,
         (byte)21
      },
      jdoPersistenceCapableSuperclass,
      new TipoPermiso()
   );
}

    //JDOPersistenceCapable@JDOEnhancer
    protected transient StateManager jdoStateManager;

    //JDOPersistenceCapable@JDOEnhancer
    protected transient byte jdoFlags;

    //JDOPersistenceCapable@JDOEnhancer
    final public void jdoReplaceFlags()
    {
        // Copying the field into a local keeps the null check and the call on the same reference,
        // even if jdoReplaceStateManager swaps it meanwhile. With no StateManager the flags are
        // left as they are.
        StateManager sm = this.jdoStateManager;
        if (sm != null) {
           this.jdoFlags = sm.replacingFlags(this);
        }
    }

    //JDOPersistenceCapable@JDOEnhancer
    final public boolean jdoIsPersistent()
    {
       StateManager sm = this.jdoStateManager;
       // An instance with no StateManager answers false here, and the other jdoIs* queries below
       // follow the same null-to-false rule.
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
       // With no StateManager there is no tracked state to mark, so the call does nothing.
       if (sm != null) sm.makeDirty(this, fieldName);
    }

    //JDOPersistenceCapable@JDOEnhancer
    final protected void jdoPreSerialize()
    {
       StateManager sm = this.jdoStateManager;
       if (sm != null) sm.preSerialize(this);
    }

    //JDOPersistenceCapable@JDOEnhancer
    private static final String jdoGetdescripcion(TipoPermiso me)
    {
        // Fast path: READ_OK and READ_WRITE_OK both satisfy this test, so the field is read
        // directly with no StateManager call.
        if (me.jdoFlags <= READ_WRITE_OK) {
           return me.descripcion;
        }
        StateManager sm = me.jdoStateManager;
        if (sm == null) {
           // With no StateManager there is nothing to load from, so the raw value stands.
           return me.descripcion;
        }
        // Index 0 is descripcion. If the StateManager reports it loaded, the local copy is
        // current.
        if (sm.isLoaded(me, jdoInheritedFieldCount + 0)) {
           return me.descripcion;
        }
        // Otherwise the StateManager supplies the value and is given the current field value along
        // with the request.
        return sm.getStringField(me, jdoInheritedFieldCount + 0, me.descripcion);
    }

    //JDOPersistenceCapable@JDOEnhancer
    private static final void jdoSetdescripcion(TipoPermiso me, String newValue)
    {
        // A write needs exactly READ_WRITE_OK. READ_OK passes the getter's test but still routes
        // writes through the StateManager so the change is recorded.
        if (me.jdoFlags == READ_WRITE_OK) {
           me.descripcion = newValue;
           return;
        }
        StateManager sm = me.jdoStateManager;
        if (sm == null) {
           me.descripcion = newValue;
           return;
        }
        // The StateManager receives the old and the new value for field 0. The field itself is not
        // assigned in this method.
        sm.setStringField(me, jdoInheritedFieldCount + 0, me.descripcion, newValue);
    }

    //JDOPersistenceCapable@JDOEnhancer
    private static final Long jdoGetid(TipoPermiso me)
    {
        // Same three checks as jdoGetdescripcion, at field index 1.
        if (me.jdoFlags <= READ_WRITE_OK) {
           return me.id;
        }
        StateManager sm = me.jdoStateManager;
        if (sm == null) {
           return me.id;
        }
        if (sm.isLoaded(me, jdoInheritedFieldCount + 1)) {
           return me.id;
        }
        // getObjectField returns Object, hence the cast to Long.
        return (Long)sm.getObjectField(me, jdoInheritedFieldCount + 1, me.id);
    }

    //JDOPersistenceCapable@JDOEnhancer
    private static final void jdoSetid(TipoPermiso me, Long newValue)
    {
        if (me.jdoFlags == READ_WRITE_OK) {
           me.id = newValue;
           return;
        }
        StateManager sm = me.jdoStateManager;
        if (sm == null) {
           me.id = newValue;
           return;
        }
        // As in jdoSetdescripcion, the StateManager gets old and new id at index 1 and the field
        // is not assigned here.
        sm.setObjectField(me, jdoInheritedFieldCount + 1, me.id, newValue);
    }

    //JDOPersistenceCapable@JDOEnhancer
    final public PersistenceManager jdoGetPersistenceManager()
    {
       StateManager sm = this.jdoStateManager;
       // Null for an instance without a StateManager, as are the two object-id getters below.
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
        // The method is synchronized, so two threads cannot both see a null StateManager and
        // install different ones.
        StateManager osm = this.jdoStateManager;
        if (osm != null) {
           // An existing StateManager decides what the new reference becomes, so the swap goes
           // through it.
           this.jdoStateManager = osm.replacingStateManager(this, sm);
        } else {
           // On first attachment the StateManager must pass JDOImplHelper's authorization check.
           // The flags become LOAD_REQUIRED so later reads consult it instead of trusting unloaded
           // fields.
           JDOImplHelper.checkAuthorizedStateManager(sm);
           this.jdoStateManager = sm;
           this.jdoFlags = LOAD_REQUIRED;
        }
    }

    //JDOPersistenceCapable@JDOEnhancer
    final public void jdoProvideFields(int[] indices)
    {
        // A null array is rejected and an empty one does nothing. jdoProvideField throws on any
        // index other than 0 or 1, and by then the earlier indices have already been handled.
        if (indices == null)
           throw new IllegalArgumentException("arg1");
        for (int i = 0; i < indices.length; ++i) {
           jdoProvideField(indices[i]);
        }
    }

    //JDOPersistenceCapable@JDOEnhancer
    final public void jdoReplaceFields(int[] indices)
    {
        // Same contract as jdoProvideFields, but values flow from the StateManager into this
        // instance.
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
            // ClassNotFoundException is turned into an Error so it can escape the static field
            // initializers that call this method.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    //JDOPersistenceCapable@JDOEnhancer
    static private final int jdoInheritedFieldCount = 0;

    //JDOPersistenceCapable@JDOEnhancer
    static protected int jdoGetManagedFieldCount()
    {
       // Only this class's own fields count: 0 inherited plus 2 declared gives 2.
       return jdoInheritedFieldCount + 2;
    }

    //JDOPersistenceCapable@JDOEnhancer
    public PersistenceCapable jdoNewInstance(StateManager sm)
    {
       TipoPermiso result = new TipoPermiso();
       // Flags and StateManager are assigned directly, without the authorization check in
       // jdoReplaceStateManager.
       result.jdoFlags = LOAD_REQUIRED;
       result.jdoStateManager = sm;
       return result;
    }

    //JDOPersistenceCapable@JDOEnhancer
    public PersistenceCapable jdoNewInstance(StateManager sm, Object oid)
    {
       TipoPermiso result = new TipoPermiso();
       // The key-field copy runs before flags and StateManager are set, on a fresh instance.
       result.jdoCopyKeyFieldsFromObjectId(oid);
       result.jdoFlags = LOAD_REQUIRED;
       result.jdoStateManager = sm;
       return result;
    }

    //JDOPersistenceCapable@JDOEnhancer
    public void jdoProvideField(int index)
    {
       StateManager sm = this.jdoStateManager;
       // The offset is 0, so case 0 is descripcion and case 1 is id, matching jdoFieldNames. Each
       // case passes the current value to the matching typed provided* call.
       switch (index - jdoInheritedFieldCount) {
          case 0:
             if (sm == null)
                throw new IllegalStateException("arg0.jdoStateManager");
             sm.providedStringField(this, index, this.descripcion);
             return;
          case 1:
             if (sm == null)
                throw new IllegalStateException("arg0.jdoStateManager");
             sm.providedObjectField(this, index, this.id);
             return;
          default:
             // Any other index, for example 2, fails with IllegalArgumentException.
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
             // The value from the StateManager is written straight into the field, bypassing the
             // mediated setter.
             this.descripcion = sm.replacingStringField(this, index);
             return;
          case 1:
             if (sm == null)
                throw new IllegalStateException("arg0.jdoStateManager");
             // replacingObjectField returns Object, so a value that is not a Long fails here with
             // ClassCastException.
             this.id = (java.lang.Long)sm.replacingObjectField(this, index);
             return;
          default:
             throw new IllegalArgumentException("arg1");
       }
    }

    //JDOPersistenceCapable@JDOEnhancer
    protected final void jdoCopyField(TipoPermiso obj, int index)
    {
       // Copies one raw field from another instance with no StateManager call. The null check sits
       // inside each valid case, so an unknown index reports arg2 even when obj is null.
       switch (index - jdoInheritedFieldCount) {
          case 0:
             if (obj == null)
                throw new IllegalArgumentException("arg1");
             this.descripcion = obj.descripcion;
             return;
          case 1:
             if (obj == null)
                throw new IllegalArgumentException("arg1");
             this.id = obj.id;
             return;
          default:
             throw new IllegalArgumentException("arg2");
       }
    }

    //JDOPersistenceCapable@JDOEnhancer
    public void jdoCopyFields(Object obj, int[] indices)
    {
       // Checks run in order: this instance must be managed, obj must be a TipoPermiso, and
       // indices must be non-null.
       if (this.jdoStateManager == null)
          throw new IllegalStateException("arg0.jdoStateManager");
       if (!(obj instanceof TipoPermiso))
          throw new IllegalArgumentException("arg1");
       if (indices == null)
          throw new IllegalArgumentException("arg2");
       TipoPermiso other = (TipoPermiso)obj;
       // Both instances must share the same StateManager, so copies never cross between managers.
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
