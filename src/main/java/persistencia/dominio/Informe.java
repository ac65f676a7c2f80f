/*
 * Holds a persistent report entry with a description, a Long id and a level string, and lets a JDO
 * StateManager load, track and store these three fields. Public getters and setters go through
 * private static accessors. These touch the field directly when the object is unmanaged or its
 * flags permit, and otherwise hand the read or write to the StateManager under the field's
 * absolute number. Numbers follow the jdoFieldNames order (descripcion 0, id 1, nivel 2), and
 * every switch and accessor must agree with it. The constructor gives each instance a fresh id
 * from OidGenerator.
 */
package persistencia.dominio;

import javax.jdo.spi.PersistenceCapable;

import persistencia.OidGenerator;

public class Informe implements ClaseDominio, PersistenceCapable{

    /**
     * Field number 0, matching its position in jdoFieldNames. The switches and accessors hard-code
     * these positions, so any reordering must change all of them together.
     */
    private java.lang.String descripcion;
    /**
     * Field number 1, even though the class uses it as the identifier.
     */
    private java.lang.Long id;
    /**
     * Field number 2.
     */
    private java.lang.String nivel;
    private static final byte[] jdoFieldFlags;
    private static final int jdoInheritedFieldCount;
    /**
     * Null until a state manager takes the object; it is not serialized because it is transient.
     */
    protected transient javax.jdo.spi.StateManager jdoStateManager;
    private static final Class[] jdoFieldTypes;
    private static final String[] jdoFieldNames;
    /**
     * Zero by default, which equals READ_WRITE_OK and lets the constructor write id directly. It
     * is set to LOAD_REQUIRED when a state manager attaches.
     */
    protected transient byte jdoFlags;
    private final static Class jdoPersistenceCapableSuperclass;
    
    // Registers the persistent field metadata of this class with the JDO implementation.
    static {
        // Zero inherited fields, so absolute and local field numbers are equal.
        jdoInheritedFieldCount = 0;
        jdoFieldNames = new String[]{"descripcion", "id", "nivel"};
        // Types are listed in the same order as the names, one per field.
        jdoFieldTypes = new Class[]{Informe.sunjdo$classForName$("java.lang.String"), Informe.sunjdo$classForName$("java.lang.Long"), Informe.sunjdo$classForName$("java.lang.String")};
        jdoFieldFlags = new byte[]{21, 21, 21};
        jdoPersistenceCapableSuperclass = null;
        // The last argument is a sample instance built with the public constructor, which also
        // requests an id from OidGenerator.
        javax.jdo.spi.JDOImplHelper.registerClass(Informe.sunjdo$classForName$("persistencia.dominio.Informe"), jdoFieldNames, jdoFieldTypes, jdoFieldFlags, jdoPersistenceCapableSuperclass, new Informe());
    }

    public Informe() {
        // Goes through jdoSetid rather than assigning the field, but a new instance has no
        // manager, so the value lands in id directly.
        jdoSetid(this, OidGenerator.getNewId());
    }

    public void setId(java.lang.Long id) {
        jdoSetid(this, id);
    }

    public java.lang.Long getId() {
        return jdoGetid(this);
    }

    public void setDescripcion(java.lang.String descripcion) {
        jdoSetdescripcion(this, descripcion);
    }

    public java.lang.String getDescripcion() {
        return jdoGetdescripcion(this);
    }

    public void setNivel(java.lang.String nivel) {
        jdoSetnivel(this, nivel);
    }

    public java.lang.String getNivel() {
        return jdoGetnivel(this);
    }
    
    /**
     * Updates the cached flags from the state manager; it has no effect on an unmanaged object.
     */
    public final void jdoReplaceFlags() {
        if (jdoStateManager != null) {
            jdoFlags = jdoStateManager.replacingFlags(this);
        }
    }
    
    /**
     * An object with no state manager is transient, so it reports false here and in the other
     * status queries.
     */
    public final boolean jdoIsPersistent() {
        if (jdoStateManager != null) {
            return jdoStateManager.isPersistent(this);
        }
        return false;
    }
    
    public final boolean jdoIsTransactional() {
        if (jdoStateManager != null) {
            return jdoStateManager.isTransactional(this);
        }
        return false;
    }
    
    public final boolean jdoIsNew() {
        if (jdoStateManager != null) {
            return jdoStateManager.isNew(this);
        }
        return false;
    }
    
    public final boolean jdoIsDeleted() {
        if (jdoStateManager != null) {
            return jdoStateManager.isDeleted(this);
        }
        return false;
    }
    
    public final boolean jdoIsDirty() {
        if (jdoStateManager != null) {
            return jdoStateManager.isDirty(this);
        }
        return false;
    }
    
    /**
     * Marks the named field as changed only when the object is managed; otherwise the call is
     * ignored.
     */
    public final void jdoMakeDirty( java.lang.String fieldName ) {
        if ( jdoStateManager != null ) {
            jdoStateManager.makeDirty( this, fieldName);
        }
    }
    
    protected final void jdoPreSerialize() {
        if ( jdoStateManager != null) {
            jdoStateManager.preSerialize(this);
        }
    }
    
    /**
     * Returns null when unmanaged; the object-id getters below follow the same rule.
     */
    public final javax.jdo.PersistenceManager jdoGetPersistenceManager() {
        if ( jdoStateManager != null) {
            return jdoStateManager.getPersistenceManager(this);
        }
        return null;
    }
    
    public final Object jdoGetObjectId() {
        if ( jdoStateManager != null) {
            return jdoStateManager.getObjectId(this);
        }
        return null;
    }
    
    public final Object jdoGetTransactionalObjectId() {
        if ( jdoStateManager != null) {
            return jdoStateManager.getTransactionalObjectId(this);
        }
        return null;
    }
    
    /**
     * The first attachment passes an authorization check and sets the flags to LOAD_REQUIRED.
     * Later calls let the current manager answer replacingStateManager and store whatever it
     * returns.
     */
    public final synchronized void jdoReplaceStateManager( javax.jdo.spi.StateManager stateManager ) {
        if (jdoStateManager != null) {
            jdoStateManager = jdoStateManager.replacingStateManager(this, stateManager);
        }
        else {
            javax.jdo.spi.JDOImplHelper.checkAuthorizedStateManager(stateManager);
            jdoStateManager = stateManager;
            jdoFlags = LOAD_REQUIRED;
        }
    }
    
    /**
     * Indices are absolute field numbers 0 to 2, each provided in order, so a bad index throws
     * only after the earlier fields were sent.
     */
    public final void jdoProvideFields(int[] indices) {
        if (indices == null) {
            throw new IllegalArgumentException("arg1");
        }
        for (int i : indices) {
            jdoProvideField(i);
        }
    }
    
    /**
     * Loads each listed field from the state manager in array order. A null array throws and an
     * empty array does nothing.
     */
    public final void jdoReplaceFields(int[] indices) {
        if (indices == null) {
            throw new IllegalArgumentException("arg1");
        }
        for (int i : indices) {
            jdoReplaceField(i);
        }
    }
    
    /**
     * Converts the checked lookup failure into an Error because static initializers cannot throw
     * checked exceptions.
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
     * Three declared fields plus zero inherited gives 3, one more than the highest field number.
     */
    protected static int jdoGetManagedFieldCount() {
        return Informe.jdoInheritedFieldCount + 3;
    }
    
    /**
     * Flags and manager are assigned after the constructor, so the id set in the constructor
     * bypasses the manager. The new instance then starts as LOAD_REQUIRED, so its accessors
     * consult the manager.
     */
    public PersistenceCapable jdoNewInstance( javax.jdo.spi.StateManager stateManager ) {
        Informe provider = new Informe();
        provider.jdoFlags = LOAD_REQUIRED;
        provider.jdoStateManager = stateManager;
        return provider;
    }
    
    /**
     * Works like the single-argument form, but calls jdoCopyKeyFieldsFromObjectId on the new
     * instance before the flags and manager are set.
     */
    public PersistenceCapable jdoNewInstance(javax.jdo.spi.StateManager stateManager, Object oid) {
        Informe provider = new Informe();
        provider.jdoCopyKeyFieldsFromObjectId(oid);
        provider.jdoFlags = LOAD_REQUIRED;
        provider.jdoStateManager = stateManager;
        return provider;
    }
    
    /**
     * For example, fldnr 2 minus 0 inherited selects case 2 and passes nivel to
     * providedStringField, while id goes through providedObjectField because it is a Long. A
     * number outside 0 to 2 throws IllegalArgumentException, and a missing manager throws
     * IllegalStateException.
     */
    public void jdoProvideField( int fldnr ) {
        javax.jdo.spi.StateManager sm = jdoStateManager;
        switch (fldnr - jdoInheritedFieldCount) {
            case 0:
                if (sm == null) {
                    throw new IllegalStateException("arg0.jdoStateManager");
                }
                sm.providedStringField(this, fldnr, descripcion);
                break;
            case 1:
                if (sm == null) {
                    throw new IllegalStateException("arg0.jdoStateManager");
                }
                sm.providedObjectField(this, fldnr, id);
                break;
            case 2:
                if (sm == null) {
                    throw new IllegalStateException("arg0.jdoStateManager");
                }
                sm.providedStringField(this, fldnr, nivel);
                break;
            default:
                throw new IllegalArgumentException("arg1");
        }
    }
    
    /**
     * Writes each value obtained from the state manager straight into the field. The Long cast on
     * id throws ClassCastException if the manager supplies another type.
     */
    public void jdoReplaceField( int fldnr ) {
        javax.jdo.spi.StateManager sm = jdoStateManager;
        switch (fldnr - jdoInheritedFieldCount) {
            case 0:
                if (sm == null) {
                    throw new IllegalStateException("arg0.jdoStateManager");
                }
                descripcion = sm.replacingStringField(this, fldnr);
                break;
            case 1:
                if (sm == null) {
                    throw new IllegalStateException("arg0.jdoStateManager");
                }
                id = (java.lang.Long)sm.replacingObjectField(this, fldnr);
                break;
            case 2:
                if (sm == null) {
                    throw new IllegalStateException("arg0.jdoStateManager");
                }
                nivel = sm.replacingStringField(this, fldnr);
                break;
            default:
                throw new IllegalArgumentException("arg1");
        }
    }
    
    /**
     * Copies raw field values from another Informe with no change tracking. jdoCopyFields calls it
     * only after checking that both objects share one state manager.
     */
    protected final void jdoCopyField( Informe source, int fldnr ) {
        switch (fldnr - jdoInheritedFieldCount) {
            case 0:
                if ( source == null ) {
                    throw new IllegalArgumentException("arg1");
                }
                descripcion = source.descripcion;
                break;
            case 1:
                if ( source == null ) {
                    throw new IllegalArgumentException("arg1");
                }
                id = source.id;
                break;
            case 2:
                if ( source == null ) {
                    throw new IllegalArgumentException("arg1");
                }
                nivel = source.nivel;
                break;
            default:
                throw new IllegalArgumentException("arg2");
        }
    }

    /**
     * Checks, in this order: this object is managed, the source is an Informe (a null source fails
     * instanceof), the index array is present, and the source shares this object's state manager.
     */
    public void jdoCopyFields(Object source, int[] indices) {
        if (jdoStateManager == null) {
            throw new IllegalStateException("arg0.jdoStateManager");
        }
        if (!(source instanceof Informe)) {
            throw new IllegalArgumentException("arg1");
        }
        if (indices == null) {
            throw new IllegalArgumentException("arg2");
        }
        Informe other = (Informe)source;
        if (other.jdoStateManager != jdoStateManager) {
            throw new IllegalArgumentException("arg1.jdoStateManager");
        }
        for (int i : indices) {
            jdoCopyField(other, i);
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
     * READ_OK (-1) and READ_WRITE_OK (0) both return the stored value. With LOAD_REQUIRED (1) and
     * field 0 not loaded, the state manager receives the current value and returns the one to use.
     */
    private static final java.lang.String jdoGetdescripcion(Informe informe) {
        if (informe.jdoFlags <= READ_WRITE_OK) return informe.descripcion;
        javax.jdo.spi.StateManager sm = informe.jdoStateManager;
        if (sm == null) return informe.descripcion;
        if (sm.isLoaded(informe, Informe.jdoInheritedFieldCount + 0)) return informe.descripcion;
        return sm.getStringField(informe, Informe.jdoInheritedFieldCount + 0, informe.descripcion);
    }
    
    /**
     * Writes directly only when the flags equal READ_WRITE_OK or no manager exists. Otherwise
     * setStringField gets both the old and new value and decides what ends up in the field.
     */
    private static final void jdoSetdescripcion(Informe informe, java.lang.String value) {
        if (informe.jdoFlags == READ_WRITE_OK) {
            informe.descripcion = value;
            return;
        }
        javax.jdo.spi.StateManager sm = informe.jdoStateManager;
        if (sm == null) {
            informe.descripcion = value;
            return;
        } 
        sm.setStringField(informe, Informe.jdoInheritedFieldCount + 0, informe.descripcion, value);
    }
    
    /**
     * Read path for field number 1, with the manager's Object result cast back to Long.
     */
    private static final java.lang.Long jdoGetid(Informe informe) {
        if (informe.jdoFlags <= READ_WRITE_OK) return informe.id;
        javax.jdo.spi.StateManager sm = informe.jdoStateManager;
        if (sm == null) return informe.id;
        if (sm.isLoaded(informe, Informe.jdoInheritedFieldCount + 1)) return informe.id;
        return (java.lang.Long)sm.getObjectField(informe, Informe.jdoInheritedFieldCount + 1, informe.id);
    }
    
    /**
     * Write path for field 1, used by both the constructor and setId.
     */
    private static final void jdoSetid(Informe informe, java.lang.Long value) {
        if (informe.jdoFlags == READ_WRITE_OK) {
            informe.id = value;
            return;
        }
        javax.jdo.spi.StateManager sm = informe.jdoStateManager;
        if (sm == null) {
            informe.id = value;
            return;
        } 
        sm.setObjectField(informe, Informe.jdoInheritedFieldCount + 1, informe.id, value);
    }

    /**
     * Read path for field number 2, following the same rules as jdoGetdescripcion.
     */
    private static final java.lang.String jdoGetnivel(Informe informe) {
        if (informe.jdoFlags <= READ_WRITE_OK) return informe.nivel;
        javax.jdo.spi.StateManager sm = informe.jdoStateManager;
        if (sm == null) return informe.nivel;
        if (sm.isLoaded(informe, Informe.jdoInheritedFieldCount + 2)) return informe.nivel;
        return sm.getStringField(informe, Informe.jdoInheritedFieldCount + 2, informe.nivel);
    }
    
    /**
     * Write path for field number 2, following the same rules as jdoSetdescripcion.
     */
    private static final void jdoSetnivel(Informe informe, java.lang.String value) {
        if (informe.jdoFlags == READ_WRITE_OK) {
            informe.nivel = value;
            return;
        }
        javax.jdo.spi.StateManager sm = informe.jdoStateManager;
        if (sm == null) {
            informe.nivel = value;
            return;
        } 
        sm.setStringField(informe, Informe.jdoInheritedFieldCount + 2, informe.nivel, value);
    }
}
