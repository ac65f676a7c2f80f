/*
 * Gives EstadoParticipante two persistent fields, a description string and a Long id, and
 * implements the JDO PersistenceCapable contract by hand so that a JDO state manager can mediate
 * field access. The public getters and setters go through static jdoGet/jdoSet helpers. These read
 * or write the field directly when no manager is attached or the flags allow it, and otherwise
 * delegate to the StateManager. A manager is attached through jdoReplaceStateManager or
 * jdoNewInstance. It then pulls values with jdoProvideField and pushes them with jdoReplaceField,
 * using field number 0 for descripcion and 1 for id. A static block registers the field metadata
 * and a prototype instance with JDOImplHelper when the class loads.
 */
package persistencia.dominio;

import javax.jdo.PersistenceManager;
import javax.jdo.spi.JDOImplHelper;
import javax.jdo.spi.PersistenceCapable;
import javax.jdo.spi.StateManager;

import persistencia.OidGenerator;

/**
 * LOAD_REQUIRED and READ_WRITE_OK, used throughout the accessors below, are constants inherited
 * from PersistenceCapable.
 */
public class EstadoParticipante implements ClaseDominio, PersistenceCapable {
	
	/**
	 * Field number 0 in the JDO metadata; outside the field-transfer methods it is read and
	 * written only through jdoGetdescripcion and jdoSetdescripcion.
	 */
	private String descripcion;
	/**
	 * Field number 1, the object's identifier, which the constructor fills in.
	 */
	private Long id;
	
	public EstadoParticipante(){
		// No state manager is attached yet, so jdoSetid stores the value directly. Every
		// construction draws a fresh id from OidGenerator, including the prototype built in the
		// static block and each instance made by jdoNewInstance.
		jdoSetid(this, OidGenerator.getNewId());	
	}
	
	// Getters y setters
	public void setId(Long id) {
	    // When the object is managed and its flags are not exactly READ_WRITE_OK, the value is
	    // handed to the state manager instead of being stored here.
	    jdoSetid(this, id);
	}
	public Long getId() {
	    // Can return a value supplied by the state manager rather than the raw field when id is
	    // not yet loaded.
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
     * Per-instance access flags compared against READ_WRITE_OK in the accessors. They are set to
     * LOAD_REQUIRED when a manager attaches and are later replaced by the manager through
     * jdoReplaceFlags; being transient, they are not serialized.
     */
    protected transient byte jdoFlags;

    /**
     * There is no persistent superclass, so field numbers start at 0 and every index subtraction
     * below subtracts zero.
     */
    private static final int jdoInheritedFieldCount = 0 ;
    /**
     * The array position is the field number used by every switch below, so this order must match
     * jdoFieldTypes, jdoFieldFlags and the case labels.
     */
    private static final String[] jdoFieldNames = {"descripcion", "id"};
    private static final Class[] jdoFieldTypes = {
        sunjdo$classForName$("java.lang.String"), 
        sunjdo$classForName$("java.lang.Long")}; //primero debe estar descripcion
    /**
     * One flag byte per field, in the same order as jdoFieldNames.
     */
    private static final byte[] jdoFieldFlags = {
        21, 
        21}; 
    private static final Class jdoPersistenceCapableSuperclass = null;
    

	static { 
		// Runs once at class load and gives JDOImplHelper a prototype on which it can call
		// jdoNewInstance. Building that prototype also consumes one id from OidGenerator.
		JDOImplHelper.registerClass(
			sunjdo$classForName$("persistencia.dominio.EstadoParticipante"),
            jdoFieldNames,
            jdoFieldTypes,
            jdoFieldFlags,
            jdoPersistenceCapableSuperclass,
            new EstadoParticipante());
	}

    public final void jdoReplaceFlags() {
        if (jdoStateManager != null) {
            // Lets the manager change how the accessors treat this instance; for example,
            // READ_WRITE_OK makes both reads and writes bypass the manager.
            jdoFlags = jdoStateManager.replacingFlags(this);
        }
    }

    /**
     * This and the other lifecycle queries that follow report false or null for an unmanaged
     * instance and otherwise ask the manager.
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
     * Synchronized so that two attachments cannot interleave. An existing manager decides what
     * replaces it. A first attachment is checked for authorization and sets LOAD_REQUIRED, so
     * reads consult the manager until it replaces the flags.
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
     * A null array throws. Numbers are handled in order, so an invalid number throws from
     * jdoProvideField after the earlier fields were already provided.
     */
    public final void jdoProvideFields(int[] fieldNumbers) {
        if (fieldNumbers == null)
            throw new IllegalArgumentException("arg1");
        for (int i = 0; i < fieldNumbers.length; ++i)
            jdoProvideField(fieldNumbers[i]);
    }

    /**
     * Same order and failure behaviour as jdoProvideFields, writing fields instead of reading
     * them.
     */
    public final void jdoReplaceFields(int[] fieldNumbers) {
        if (fieldNumbers == null)
            throw new IllegalArgumentException("arg1");
        for (int i = 0; i < fieldNumbers.length; ++i)
            jdoReplaceField(fieldNumbers[i]);
    }

    protected static int jdoGetManagedFieldCount() {
        // Two own fields plus zero inherited gives 2.
        return 2 + jdoInheritedFieldCount;
    }

    /**
     * Converts the checked ClassNotFoundException into NoClassDefFoundError because this is called
     * from static initializers, which cannot throw checked exceptions.
     */
    protected static final Class sunjdo$classForName$(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException t) {
            throw new NoClassDefFoundError(t.getMessage());
        }
    }

    public PersistenceCapable jdoNewInstance(StateManager stateManager) {
        // The constructor has already assigned a generated id; the manager overwrites persistent
        // fields later through jdoReplaceField. The manager is stored directly, without the
        // authorization check done in jdoReplaceStateManager.
        EstadoParticipante o = new EstadoParticipante();
        o.jdoFlags = LOAD_REQUIRED;
        o.jdoStateManager = stateManager;
        return o;
    }

    public PersistenceCapable jdoNewInstance(StateManager stateManager, Object oid) {
        EstadoParticipante o = new EstadoParticipante();
        o.jdoCopyKeyFieldsFromObjectId(oid);
        o.jdoFlags = LOAD_REQUIRED;
        o.jdoStateManager = stateManager;
        return o;
    }
    
    
    /**
     * Hands the current value of one field to the manager. With nothing inherited, index 0 maps to
     * descripcion and index 1 to id; any other index throws IllegalArgumentException, and a
     * missing manager throws IllegalStateException.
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
     * Inverse of jdoProvideField: the manager supplies a value, which is written straight into the
     * field and bypasses the jdoSet helpers, so the change is not reported back to the manager.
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
                // replacingObjectField returns Object, so this cast throws ClassCastException if
                // the manager supplies something other than a Long.
                this.id = (java.lang.Long) (stateManager
                        .replacingObjectField(this, index));
                break;
            default:
                throw new IllegalArgumentException("arg1");
        }
    }
    
    /**
     * Reads the field directly when the flags are at or below READ_WRITE_OK, when the object is
     * unmanaged, or when the manager reports the field loaded. Otherwise the manager supplies the
     * value; for example, a freshly attached instance has LOAD_REQUIRED, so with descripcion
     * unloaded the result is getStringField(pc, 0, pc.descripcion).
     */
    private static final String jdoGetdescripcion(EstadoParticipante pc) {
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
     * Unlike the getter, only exactly READ_WRITE_OK writes directly. For a managed instance the
     * field is not assigned here; the manager receives field number 0 with the old and new values.
     */
    private static final void jdoSetdescripcion(EstadoParticipante pc,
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
     * Same decision order as jdoGetdescripcion, using field number 1 and the Object-typed manager
     * call cast to Long.
     */
    private static final Long jdoGetid(EstadoParticipante pc) {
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
     * Same path as jdoSetdescripcion for field number 1; used by the constructor and by setId.
     */
    private static final void jdoSetid(EstadoParticipante pc, Long value) {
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
     * Copies one field from another instance without involving the manager. The null check sits
     * inside each case, so an out-of-range index reports arg2 even when obj is null.
     */
    protected final void jdoCopyField(EstadoParticipante obj, int index) {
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
     * Requires this instance to be managed and obj to be an EstadoParticipante attached to the
     * very same manager (reference equality). The listed fields are then copied in order, stopping
     * at the first invalid number.
     */
    public void jdoCopyFields(Object obj, int[] indices) {
        if (jdoStateManager == null) {
            throw new IllegalStateException("arg0.jdoStateManager");
        }
        if (!(obj instanceof EstadoParticipante)) {
            throw new IllegalArgumentException("arg1");
        }
        if (indices == null) {
            throw new IllegalArgumentException("arg2");
        }
        EstadoParticipante other = (EstadoParticipante) obj;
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
