/*
 * Holds a persistent identifier record with two fields, a Long id and a class name string, and
 * lets a JDO StateManager load, track and store them. Public getters and setters go through
 * private static accessors. These read or write the field directly when the object has no state
 * manager or its flags allow it, and otherwise hand the work to the StateManager under the field's
 * absolute number. The state manager moves values in and out through jdoProvideField and
 * jdoReplaceField, which use the same numbering: id is 0 and nombreClase is 1. Every new instance
 * takes an id from OidGenerator in its constructor.
 */
package persistencia.dominio;

import javax.jdo.spi.PersistenceCapable;

import persistencia.OidGenerator;

public class IdObjeto implements ClaseDominio, PersistenceCapable{

    /**
     * Field number 0 in the JDO numbering, which is the inherited count 0 plus its position in
     * jdoFieldNames. The state manager reads and writes it through jdoProvideField and
     * jdoReplaceField.
     */
    private java.lang.Long id;
    /**
     * Field number 1 in the same numbering.
     */
    private java.lang.String nombreClase;
    private static final byte[] jdoFieldFlags;
    private static final int jdoInheritedFieldCount;
    /**
     * Null while the object is transient; set through jdoReplaceStateManager or jdoNewInstance. It
     * is transient in the Java sense, so it is not serialized with the object.
     */
    protected transient javax.jdo.spi.StateManager jdoStateManager;
    private static final Class[] jdoFieldTypes;
    private static final String[] jdoFieldNames;
    /**
     * Decides whether accessors may bypass the state manager. Values at or below READ_WRITE_OK (0)
     * allow direct reads, and only exactly READ_WRITE_OK allows direct writes. It becomes
     * LOAD_REQUIRED when a manager attaches.
     */
    protected transient byte jdoFlags;
    private final static Class jdoPersistenceCapableSuperclass;
    
    // Registers the persistent field metadata of this class with the JDO implementation.
    static {
        // There is no persistent superclass, so field numbers start at 0 and the superclass entry
        // below is null.
        jdoInheritedFieldCount = 0;
        // This order defines the field numbers used by every switch and accessor in the class: id
        // is 0 and nombreClase is 1.
        jdoFieldNames = new String[]{"id", "nombreClase"};
        jdoFieldTypes = new Class[]{IdObjeto.sunjdo$classForName$("java.lang.Long"), IdObjeto.sunjdo$classForName$("java.lang.String")};
        jdoFieldFlags = new byte[]{21, 21};
        jdoPersistenceCapableSuperclass = null;
        // Building the registered instance runs the public constructor, so it also draws an id
        // from OidGenerator.
        javax.jdo.spi.JDOImplHelper.registerClass(IdObjeto.sunjdo$classForName$("persistencia.dominio.IdObjeto"), jdoFieldNames, jdoFieldTypes, jdoFieldFlags, jdoPersistenceCapableSuperclass, new IdObjeto());
    }

    public IdObjeto() {
        // jdoSetid writes the field directly here because a fresh object has flags 0
        // (READ_WRITE_OK) and no state manager.
        this.jdoSetid(this, OidGenerator.getNewId());
    }

    public void setId(java.lang.Long id) {
        this.jdoSetid(this, id);
    }

    public java.lang.Long getId() {
        return this.jdoGetid(this);
    }

    public java.lang.String getNombreClase() {
        return this.jdoGetnombreClase(this);
    }

    public void setNombreClase(java.lang.String nombreClase) {
        this.jdoSetnombreClase(this, nombreClase);
    }
    
    /**
     * Asks the state manager for the current flag value; with no state manager the flags stay as
     * they are.
     */
    public final void jdoReplaceFlags() {
        if (this.jdoStateManager != null) {
            this.jdoFlags = this.jdoStateManager.replacingFlags(this);
        }
    }
    
    /**
     * Returns false for a transient object that has no state manager; each status query below uses
     * the same null check.
     */
    public final boolean jdoIsPersistent() {
        if (this.jdoStateManager != null) {
            return this.jdoStateManager.isPersistent(this);
        }
        return false;
    }
    
    public final boolean jdoIsTransactional() {
        if (this.jdoStateManager != null) {
            return this.jdoStateManager.isTransactional(this);
        }
        return false;
    }
    
    public final boolean jdoIsNew() {
        if (this.jdoStateManager != null) {
            return this.jdoStateManager.isNew(this);
        }
        return false;
    }
    
    public final boolean jdoIsDeleted() {
        if (this.jdoStateManager != null) {
            return this.jdoStateManager.isDeleted(this);
        }
        return false;
    }
    
    public final boolean jdoIsDirty() {
        if (this.jdoStateManager != null) {
            return this.jdoStateManager.isDirty(this);
        }
        return false;
    }
    
    /**
     * Does nothing when the object is not managed.
     */
    public final void jdoMakeDirty( java.lang.String fieldName ) {
        if ( this.jdoStateManager != null ) {
            this.jdoStateManager.makeDirty( this, fieldName);
        }
    }
    
    protected final void jdoPreSerialize() {
        if ( this.jdoStateManager != null) {
            this.jdoStateManager.preSerialize(this);
        }
    }
    
    public final javax.jdo.PersistenceManager jdoGetPersistenceManager() {
        if ( this.jdoStateManager != null) {
            return this.jdoStateManager.getPersistenceManager(this);
        }
        return null;
    }
    
    public final Object jdoGetObjectId() {
        if ( this.jdoStateManager != null) {
            return this.jdoStateManager.getObjectId(this);
        }
        return null;
    }
    
    public final Object jdoGetTransactionalObjectId() {
        if ( this.jdoStateManager != null) {
            return this.jdoStateManager.getTransactionalObjectId(this);
        }
        return null;
    }
    
    /**
     * Synchronized so two threads cannot attach managers at once. A managed object lets its
     * current manager decide the replacement. An unmanaged one first checks the caller's
     * authorization, then stores the manager and sets LOAD_REQUIRED so accessors start consulting
     * it.
     */
    public final synchronized void jdoReplaceStateManager( javax.jdo.spi.StateManager stateManager ) {
        if (this.jdoStateManager != null) {
            this.jdoStateManager = this.jdoStateManager.replacingStateManager(this, stateManager);
        }
        else {
            javax.jdo.spi.JDOImplHelper.checkAuthorizedStateManager(stateManager);
            this.jdoStateManager = stateManager;
            this.jdoFlags = LOAD_REQUIRED;
        }
    }
    
    /**
     * Pushes each listed field to the state manager in array order. A null array throws, an empty
     * array does nothing, and an invalid index throws after earlier fields were already provided.
     */
    public final void jdoProvideFields(int[] indices) {
        if (indices == null) {
            throw new IllegalArgumentException("arg1");
        }
        for (int i : indices) {
            this.jdoProvideField(i);
        }
    }
    
    /**
     * Pulls each listed field's value from the state manager, with the same null, empty and
     * partial-failure behavior as jdoProvideFields.
     */
    public final void jdoReplaceFields(int[] indices) {
        if (indices == null) {
            throw new IllegalArgumentException("arg1");
        }
        for (int i : indices) {
            this.jdoReplaceField(i);
        }
    }
    
    /**
     * Wraps the checked ClassNotFoundException as an unchecked NoClassDefFoundError so the static
     * initializer can call it.
     */
    protected static final Class sunjdo$classForName$(String className) {
        try {
            return Class.forName(className);
        }
        catch (ClassNotFoundException cnfe) {
            throw new NoClassDefFoundError(cnfe.getMessage());
        }
    }
    
    /**
     * Declared fields (id, nombreClase) plus zero inherited ones, so it returns 2.
     */
    protected static int jdoGetManagedFieldCount() {
        return IdObjeto.jdoInheritedFieldCount + 2;
    }
    
    /**
     * The constructor runs first with no manager, so its generated id is written directly. Only
     * after that are LOAD_REQUIRED and the manager set, so accessors on the returned instance
     * consult the manager.
     */
    public PersistenceCapable jdoNewInstance( javax.jdo.spi.StateManager stateManager ) {
        IdObjeto provider = new IdObjeto();
        provider.jdoFlags = LOAD_REQUIRED;
        provider.jdoStateManager = stateManager;
        return provider;
    }
    
    public PersistenceCapable jdoNewInstance(javax.jdo.spi.StateManager stateManager, Object oid) {
        IdObjeto provider = new IdObjeto();
        provider.jdoCopyKeyFieldsFromObjectId(oid);
        provider.jdoFlags = LOAD_REQUIRED;
        provider.jdoStateManager = stateManager;
        return provider;
    }
    
    /**
     * Subtracting the inherited count turns the absolute field number into this class's index; for
     * example, fldnr 1 selects case 1 and sends nombreClase. Any other number, including a
     * negative one, throws IllegalArgumentException, and a missing state manager throws
     * IllegalStateException.
     */
    public void jdoProvideField( int fldnr ) {
        javax.jdo.spi.StateManager sm = this.jdoStateManager;
        switch (fldnr - jdoInheritedFieldCount) {
            case 0:
                if (sm == null) {
                    throw new IllegalStateException("arg0.jdoStateManager");
                }
                sm.providedObjectField(this, fldnr, id);
                break;
            case 1:
                if (sm == null) {
                    throw new IllegalStateException("arg0.jdoStateManager");
                }
                sm.providedStringField(this, fldnr, nombreClase); 
                break;
            default:
                throw new IllegalArgumentException("arg1");
        }
    }
    
    /**
     * Stores the value supplied by the state manager into the raw field, so the accessor logic is
     * not entered again.
     */
    public void jdoReplaceField( int fldnr ) {
        javax.jdo.spi.StateManager sm = this.jdoStateManager;
        switch (fldnr - jdoInheritedFieldCount) {
            case 0:
                if (sm == null) {
                    throw new IllegalStateException("arg0.jdoStateManager");
                }
                id = (java.lang.Long)sm.replacingObjectField(this, fldnr);
                break;
            case 1:
                if (sm == null) {
                    throw new IllegalStateException("arg0.jdoStateManager");
                }
                nombreClase = sm.replacingStringField(this, fldnr);
                break;
            default:
                throw new IllegalArgumentException("arg1");
        }
    }
    
    /**
     * Copies raw values from another instance without notifying the state manager. The null check
     * sits inside each case, so an out-of-range number reports arg2 even when the source is null.
     */
    protected final void jdoCopyField( IdObjeto source, int fldnr ) {
        switch (fldnr - jdoInheritedFieldCount) {
            case 0:
                if ( source == null ) {
                    throw new IllegalArgumentException("arg1");
                } 
                id = source.id;
                break;
            case 1:
                if ( source == null ) {
                    throw new IllegalArgumentException("arg1");
                } 
                nombreClase = source.nombreClase;
                break;
            default:
                throw new IllegalArgumentException("arg2");
        }
    }

    /**
     * Requires this object to be managed and the source to be an IdObjeto attached to the very
     * same state manager. The checks run in this order, so a non-IdObjeto source is reported
     * before a null index array.
     */
    public void jdoCopyFields(Object source, int[] indices) {
        if (this.jdoStateManager == null) {
            throw new IllegalStateException("arg0.jdoStateManager");
        }
        if (source instanceof IdObjeto == false) {
            throw new IllegalArgumentException("arg1");
        }
        if (indices == null) {
            throw new IllegalArgumentException("arg2");
        }
        IdObjeto other = (IdObjeto)source;
        if (other.jdoStateManager != this.jdoStateManager) {
            throw new IllegalArgumentException("arg1.jdoStateManager");
        }
        for (int i : indices) {
            this.jdoCopyField(other, i);
        }
    }

    public Object jdoNewObjectIdInstance() {
        return null;
    }

    public Object jdoNewObjectIdInstance(String key) {
        return null;
    }

    public void jdoCopyKeyFieldsToObjectId(Object oid) {
    }
    
    
    protected void jdoCopyKeyFieldsFromObjectId(Object oid) {
    }
    
    public void jdoCopyKeyFieldsToObjectId(PersistenceCapable.ObjectIdFieldSupplier supplier, Object oid) {
    }
    
    public void jdoCopyKeyFieldsFromObjectId(PersistenceCapable.ObjectIdFieldConsumer consumer, Object oid) {
    }

    /**
     * Flags READ_OK (-1) or READ_WRITE_OK (0) return the field at once. With LOAD_REQUIRED (1) and
     * field 0 not yet loaded, the state manager receives the current value and returns the one to
     * use.
     */
    private static final java.lang.Long jdoGetid(IdObjeto objeto) {
        if (objeto.jdoFlags <= READ_WRITE_OK) return objeto.id;
        javax.jdo.spi.StateManager sm = objeto.jdoStateManager;
        if (sm == null) return objeto.id;
        if (sm.isLoaded(objeto, IdObjeto.jdoInheritedFieldCount + 0)) return objeto.id;
        return (java.lang.Long)sm.getObjectField(objeto, IdObjeto.jdoInheritedFieldCount + 0, objeto.id);
    }
    
    /**
     * Only exactly READ_WRITE_OK writes directly. With READ_OK (-1) or LOAD_REQUIRED (1) and a
     * manager present, the old and new values go to setObjectField so the change can be tracked,
     * and the field itself is left to the state manager.
     */
    private static final void jdoSetid(IdObjeto objeto, java.lang.Long value) {
        if (objeto.jdoFlags == READ_WRITE_OK) {
            objeto.id = value;
            return;
        }
        javax.jdo.spi.StateManager sm = objeto.jdoStateManager;
        if (sm == null) {
            objeto.id = value;
            return;
        } 
        sm.setObjectField(objeto, IdObjeto.jdoInheritedFieldCount + 0, objeto.id, value);
    }
    
    /**
     * Same read path as jdoGetid, for field number 1.
     */
    private static final java.lang.String jdoGetnombreClase(IdObjeto objeto) {
        if (objeto.jdoFlags <= READ_WRITE_OK) return objeto.nombreClase;
        javax.jdo.spi.StateManager sm = objeto.jdoStateManager;
        if (sm == null) return objeto.nombreClase;
        if (sm.isLoaded(objeto, IdObjeto.jdoInheritedFieldCount + 1)) return objeto.nombreClase;
        return sm.getStringField(objeto, IdObjeto.jdoInheritedFieldCount + 1, objeto.nombreClase);
    }
 
    /**
     * Same write path as jdoSetid, reporting the change through setStringField as field 1.
     */
    private static final void jdoSetnombreClase(IdObjeto objeto, java.lang.String value) {
        if (objeto.jdoFlags == READ_WRITE_OK) {
            objeto.nombreClase = value;
            return;
        }
        javax.jdo.spi.StateManager sm = objeto.jdoStateManager;
        if (sm == null) {
            objeto.nombreClase = value;
            return;
        }
        sm.setStringField(objeto, IdObjeto.jdoInheritedFieldCount + 1, objeto.nombreClase, value);
    }
}
