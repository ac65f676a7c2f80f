/*
 * Gives EstadoSolicitudAula a descripcion string and a Long id and implements JDO's
 * PersistenceCapable directly, so a state manager can intercept reads and writes of both fields.
 * Callers use the public getters and setters. These delegate to private static helpers that either
 * touch the field or defer to the attached StateManager, depending on jdoFlags and whether the
 * field is loaded. After a manager attaches, it exchanges field values through jdoProvideField and
 * jdoReplaceField by number: 0 is descripcion and 1 is id. Class loading registers the metadata
 * arrays and a prototype instance with JDOImplHelper.
 */
package persistencia.dominio;

import javax.jdo.PersistenceManager;
import javax.jdo.spi.JDOImplHelper;
import javax.jdo.spi.PersistenceCapable;
import javax.jdo.spi.StateManager;

import persistencia.OidGenerator;

/**
 * The READ_WRITE_OK and LOAD_REQUIRED constants used in the accessors come from the
 * PersistenceCapable interface.
 */
public class EstadoSolicitudAula implements ClaseDominio, PersistenceCapable  {
	/**
	 * JDO field number 0, reached through jdoGetdescripcion and jdoSetdescripcion except in the
	 * field-transfer methods.
	 */
	private String descripcion;
	/**
	 * JDO field number 1, holding the identifier assigned in the constructor.
	 */
	private Long id;
	
	public EstadoSolicitudAula(){
		// With no manager yet attached, jdoSetid writes straight into the field. Each new
		// instance, including the registration prototype and instances from jdoNewInstance, takes
		// a new id from OidGenerator.
		jdoSetid(this, OidGenerator.getNewId());	
	}
	
	// Getters y setters
	public void setId(Long id) {
	    // Managed instances whose flags are not READ_WRITE_OK pass the value to the state manager
	    // instead of storing it.
	    jdoSetid(this, id);
	}
	public Long getId() {
	    // When id is not loaded on a managed instance, the returned value comes from the state
	    // manager.
	    return jdoGetid(this);
	}
	public void setDescripcion(String descripcion) {
	   jdoSetdescripcion(this, descripcion);
	}
	public String getDescripcion(){
		return jdoGetdescripcion(this);
	}
	
	/********************************************************
	 * Código anexado por el ENHANCER:
	 ********************************************************/
	protected transient javax.jdo.spi.StateManager jdoStateManager;
    /**
     * Controls whether accessors go through the manager. It becomes LOAD_REQUIRED on attachment
     * and is updated later by jdoReplaceFlags; it is transient, so serialization drops it.
     */
    protected transient byte jdoFlags;

    /**
     * Zero because no persistent superclass contributes fields, so local field numbers equal
     * absolute ones.
     */
    private static final int jdoInheritedFieldCount = 0 ;
    /**
     * Positions here are the field numbers used by every switch, so the order must line up with
     * jdoFieldTypes, jdoFieldFlags and the case labels.
     */
    private static final String[] jdoFieldNames = {"descripcion", "id"};
    private static final Class[] jdoFieldTypes = {
        sunjdo$classForName$("java.lang.String"), 
        sunjdo$classForName$("java.lang.Long")}; //primero debe estar descripcion
    /**
     * Holds one flag byte for each entry of jdoFieldNames, in the same order.
     */
    private static final byte[] jdoFieldFlags = {
        21, 
        21}; 
    private static final Class jdoPersistenceCapableSuperclass = null;
    

	static { 
		// Executes once when the class loads. Constructing the prototype pulls an id from
		// OidGenerator, and JDOImplHelper later calls jdoNewInstance on that prototype.
		JDOImplHelper.registerClass(
			sunjdo$classForName$("persistencia.dominio.EstadoSolicitudAula"),
            jdoFieldNames,
            jdoFieldTypes,
            jdoFieldFlags,
            jdoPersistenceCapableSuperclass,
            new EstadoSolicitudAula());
	}

    public final void jdoReplaceFlags() {
        if (jdoStateManager != null) {
            // The manager can switch the instance to READ_WRITE_OK, for instance, after which
            // getters and setters stop consulting it.
            jdoFlags = jdoStateManager.replacingFlags(this);
        }
    }

    /**
     * Like the lifecycle queries after it, this returns false or null for an unmanaged object and
     * otherwise defers to the manager.
     */
    public final boolean jdoIsPersistent() {
        if (jdoStateManager != null)
            return jdoStateManager.isPersistent(this);
        return false;
    }

    public final boolean jdoIsTransactional() {
        if (jdoStateManager != null)
            return jdoStateManager.isTransactional(this);
        return false;
    }

    public final boolean jdoIsNew() {
        if (jdoStateManager != null)
            return jdoStateManager.isNew(this);
        return false;
    }

    public final boolean jdoIsDeleted() {
        if (jdoStateManager != null)
            return jdoStateManager.isDeleted(this);
        return false;
    }

    public final boolean jdoIsDirty() {
        if (jdoStateManager != null)
            return jdoStateManager.isDirty(this);
        return false;
    }

    public final void jdoMakeDirty(String fieldName) {
        if (jdoStateManager != null)
            jdoStateManager.makeDirty(this, fieldName);
    }

    protected final void jdoPreSerialize() {
        if (jdoStateManager != null)
            jdoStateManager.preSerialize(this);
    }

    public final PersistenceManager jdoGetPersistenceManager() {
        if (jdoStateManager != null)
            return jdoStateManager.getPersistenceManager(this);
        return null;
    }

    public final Object jdoGetObjectId() {
        if (jdoStateManager != null)
            return jdoStateManager.getObjectId(this);
        return null;
    }

    public final Object jdoGetTransactionalObjectId() {
        if (jdoStateManager != null)
            return jdoStateManager.getTransactionalObjectId(this);
        return null;
    }

    /**
     * Synchronized so concurrent attachments cannot interleave. If a manager is present, it
     * chooses its replacement. Otherwise the new manager must pass the authorization check, and
     * the flags become LOAD_REQUIRED so reads go through it.
     */
    public final synchronized void jdoReplaceStateManager(StateManager stateManager) {
        if (jdoStateManager != null) {
            jdoStateManager = jdoStateManager.replacingStateManager(this, stateManager);
        } else {
            JDOImplHelper.checkAuthorizedStateManager(stateManager);
            jdoStateManager = stateManager;
            jdoFlags = LOAD_REQUIRED;
        }
    }

    /**
     * Rejects a null array, then provides each field in turn; an invalid number throws partway
     * through, after the earlier fields were already handed over.
     */
    public final void jdoProvideFields(int[] fieldNumbers) {
        if (fieldNumbers == null)
            throw new IllegalArgumentException("arg1");
        for (int i = 0; i < fieldNumbers.length; ++i)
            jdoProvideField(fieldNumbers[i]);
    }

    /**
     * Mirrors jdoProvideFields but takes values from the manager, with the same null and
     * partial-failure behaviour.
     */
    public final void jdoReplaceFields(int[] fieldNumbers) {
        if (fieldNumbers == null)
            throw new IllegalArgumentException("arg1");
        for (int i = 0; i < fieldNumbers.length; ++i)
            jdoReplaceField(fieldNumbers[i]);
    }

    protected static int jdoGetManagedFieldCount() {
        // Returns 2: the two declared fields plus no inherited ones.
        return 2 + jdoInheritedFieldCount;
    }

    /**
     * Static initializers cannot throw checked exceptions, so ClassNotFoundException is rethrown
     * as NoClassDefFoundError.
     */
    protected static final Class sunjdo$classForName$(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException t) {
            throw new NoClassDefFoundError(t.getMessage());
        }
    }

    /**
     * The constructor already generated an id, which the manager can overwrite through
     * jdoReplaceField. The manager is assigned without the authorization check that
     * jdoReplaceStateManager performs.
     */
    public PersistenceCapable jdoNewInstance(StateManager stateManager) {
        EstadoSolicitudAula o = new EstadoSolicitudAula();
        o.jdoFlags = LOAD_REQUIRED;
        o.jdoStateManager = stateManager;
        return o;
    }

    public PersistenceCapable jdoNewInstance(StateManager stateManager, Object oid) {
        EstadoSolicitudAula o = new EstadoSolicitudAula();
        o.jdoCopyKeyFieldsFromObjectId(oid);
        o.jdoFlags = LOAD_REQUIRED;
        o.jdoStateManager = stateManager;
        return o;
    }
    
    /**
     * Passes one field's current value to the manager. Index 0 selects descripcion and index 1
     * selects id; any other index throws IllegalArgumentException, and an unmanaged instance
     * throws IllegalStateException.
     */
    public void jdoProvideField(int index) {
        StateManager stateManager = jdoStateManager;
        int stateIndex = index - jdoInheritedFieldCount;
        switch (stateIndex) {
            case 0:
                if (stateManager == null) {
                    throw new IllegalStateException(
                            "arg0.jdoStateManager");
                }
                stateManager.providedStringField(this, index, descripcion);
                break;
            case 1:
                if (stateManager == null) {
                    throw new IllegalStateException(
                            "arg0.jdoStateManager");
                }
                stateManager.providedObjectField(this, index, id);
                break;
            default:
                throw new IllegalArgumentException("arg1");
        }
    }
    
    /**
     * Stores the manager's value directly into the field, skipping the jdoSet helpers so the write
     * is not echoed back to the manager.
     */
    public void jdoReplaceField(int index) {
        StateManager stateManager = jdoStateManager;
        int stateIndex = index - jdoInheritedFieldCount;
        switch (stateIndex) {
            case 0:
                if (stateManager == null) {
                    throw new IllegalStateException(
                            "arg0.jdoStateManager");
                }
                descripcion = stateManager.replacingStringField(this, index);
                break;
            case 1:
                if (stateManager == null) {
                    throw new IllegalStateException(
                            "arg0.jdoStateManager");
                }
                // The manager returns Object; anything other than a Long makes this cast throw
                // ClassCastException.
                this.id = (java.lang.Long) (stateManager
                        .replacingObjectField(this, index));
                break;
            default:
                throw new IllegalArgumentException("arg1");
        }
    }
    
    /**
     * Returns the raw field if the flags are at or below READ_WRITE_OK, if no manager is attached,
     * or if the field is loaded. Otherwise it asks the manager: with LOAD_REQUIRED and descripcion
     * unloaded, the result is getStringField(pc, 0, pc.descripcion).
     */
    private static final String jdoGetdescripcion(EstadoSolicitudAula pc) {
        String result;
        if (pc.jdoFlags <= READ_WRITE_OK) {
            result = pc.descripcion;
            return result;
        }
        StateManager stateManager = pc.jdoStateManager;
        if (stateManager == null) {
            result = pc.descripcion;
            return result;
        }
        if (stateManager.isLoaded(pc, jdoInheritedFieldCount + 0)) {
            result = pc.descripcion;
            return result;
        }
        result = stateManager.getStringField(pc,
                jdoInheritedFieldCount + 0, pc.descripcion);
        return result;
    }

    /**
     * Only flags exactly equal to READ_WRITE_OK allow a direct write. A managed instance leaves
     * the field unchanged here and sends field number 0 with the old and new values to
     * setStringField.
     */
    private static final void jdoSetdescripcion(EstadoSolicitudAula pc,
            String value) {
    	if (pc.jdoFlags == READ_WRITE_OK) {
            pc.descripcion = value;
            return;
        }
        StateManager stateManager = pc.jdoStateManager;
        if (stateManager == null) {
            pc.descripcion = value;
            return;
        }
        stateManager.setStringField(pc, jdoInheritedFieldCount + 0,
                pc.descripcion, value);
    }
    
    
    /**
     * Follows jdoGetdescripcion's order of checks for field number 1, casting the manager's Object
     * result to Long.
     */
    private static final Long jdoGetid(EstadoSolicitudAula pc) {
        Long result;
        if (pc.jdoFlags <= READ_WRITE_OK) {
            result = pc.id;
            return result;
        }
        StateManager stateManager = pc.jdoStateManager;
        if (stateManager == null) {
            result = pc.id;
            return result;
        }
        if (stateManager.isLoaded(pc, jdoInheritedFieldCount + 1)) {
            result = pc.id;
            return result;
        }
        result = (Long) (stateManager.getObjectField(pc,
                jdoInheritedFieldCount + 1, pc.id));
        return result;
    }
    /**
     * Follows jdoSetdescripcion for field number 1; reached from the constructor and setId.
     */
    private static final void jdoSetid(EstadoSolicitudAula pc, Long value) {
        if (pc.jdoFlags == READ_WRITE_OK) {
            pc.id = value;
            return;
        }
        StateManager stateManager = pc.jdoStateManager;
        if (stateManager == null) {
            pc.id = value;
            return;
        }
        stateManager.setObjectField(pc, jdoInheritedFieldCount + 1, pc.id,
                value);
    }
    
    /**
     * Copies a single field from obj, bypassing the manager. Because the null check is inside each
     * case, an invalid index reports arg2 even when obj is null.
     */
    protected final void jdoCopyField(EstadoSolicitudAula obj, int index) {
        int i = index - jdoInheritedFieldCount;
        switch (i) {
            case 0:
                if (obj == null) {
                    throw new IllegalArgumentException("arg1");
                }
                this.descripcion = obj.descripcion;
                break;
            case 1:
                if (obj == null) {
                    throw new IllegalArgumentException("arg1");
                }
                this.id = obj.id;
                break;
            default:
                throw new IllegalArgumentException("arg2");
        }
    }
    /**
     * Both instances must be managed by the identical StateManager reference, and obj must be an
     * EstadoSolicitudAula. The indices are then copied one by one until the end or the first
     * invalid number.
     */
    public void jdoCopyFields(Object obj, int[] indices) {
        if (jdoStateManager == null) {
            throw new IllegalStateException("arg0.jdoStateManager");
        }
        if (!(obj instanceof EstadoSolicitudAula)) {
            throw new IllegalArgumentException("arg1");
        }
        if (indices == null) {
            throw new IllegalArgumentException("arg2");
        }
        EstadoSolicitudAula other = (EstadoSolicitudAula) obj;
        if (other.jdoStateManager != jdoStateManager) {
            throw new IllegalArgumentException(
                    "arg1.jdoStateManager");
        }
        for (int i = 0; i < indices.length; ++i) {
            jdoCopyField(other, indices[i]);
        }
    }
    
    protected void jdoCopyKeyFieldsFromObjectId(Object obj) {
    }
    public void jdoCopyKeyFieldsFromObjectId(
            ObjectIdFieldConsumer fm, Object oid) {
    }
    public void jdoCopyKeyFieldsToObjectId(Object obj) {
    }
    public void jdoCopyKeyFieldsToObjectId(
            ObjectIdFieldSupplier fm, Object oid) {
    }
    public Object jdoNewObjectIdInstance(String str) {
    	return null;
    }
    public Object jdoNewObjectIdInstance() {
    	return null;
    }
}
