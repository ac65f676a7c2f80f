/*
 * Gives one survey question (a byte-array text, a type string, an order number and links to an
 * EncuestaSiat and two rating-type objects) to a JDO persistence layer by implementing
 * PersistenceCapable by hand. The public getters and setters never touch fields directly: they
 * call private static jdoGet/jdoSet helpers. Those helpers read or write the field in place when
 * no StateManager is attached, and otherwise let the StateManager load the value or record the
 * change. The StateManager drives the object through the numbered-field callbacks
 * (jdoProvideField, jdoReplaceField, jdoCopyField), whose indexes follow the alphabetical order of
 * jdoFieldNames. A static block registers the field metadata and a prototype instance with
 * JDOImplHelper when the class loads.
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
 * Implements both the application's ClaseDominio and JDO's PersistenceCapable, so instances can be
 * handed straight to a PersistenceManager.
 */
public class PreguntaSiat implements ClaseDominio, PersistenceCapable{

	
	/**
	 * Managed field 2; the constructor fills it from OidGenerator, so a new object has an id
	 * before it is ever persisted.
	 */
	private Long id;
	
    /**
     * Managed field 0, stored as raw bytes; getDetalle and setDescripcion convert to and from
     * String with the platform default charset.
     */
    private byte[] detalle;
    
    private String tipo;
    
    private int orden;
    
    /**
     * Managed field 1; a reference to another persistent object, so reads and writes of it always
     * go through the StateManager once one is attached.
     */
    private EncuestaSiat encuestaSiat;
    
    private TipoCalificacion tipoCalificacion;
    
    private TipoCalificacionEncuestas tipoCalificacionEncuestas;
    
    /**
     * Runs with no StateManager attached and jdoFlags at 0 (READ_WRITE_OK), so each jdoSet call
     * assigns the field directly. It also runs once from the static block and again in each
     * jdoNewInstance, so every call draws a fresh id from OidGenerator.
     */
    public PreguntaSiat(){
    	jdoSettipoCalificacion(this, null);
    	jdoSettipoCalificacionEncuestas(this, null);
    	// The id is taken when the object is built, not when it is stored; a StateManager that
    	// later calls jdoReplaceField(2) overwrites it.
    	jdoSetid(this, OidGenerator.getNewId());
    }
    
    
	/**
	 * @param id
	 *            the id to set
	 */
	public void setId(Long id) {
		jdoSetid(this, id);
	}

	/**
	 * @return the id
	 */
	public Long getId() {
		return jdoGetid(this);
	}

	/**
	 * @return the detalle
	 */
	public String getDetalle() {
		// Builds the String with the platform default charset. If detalle is null, for example on
		// a new object before setDescripcion is called, new String throws NullPointerException.
		return new String(jdoGetdetalle(this));
	}

	/**
	 * @param descripcion the descripcion to set
	 */
	public void setDescripcion(String descripcion) {
		// Writes the detalle field, so the text passed here is what getDetalle returns; a null
		// argument throws NullPointerException from getBytes before any field changes.
		jdoSetdetalle(this, descripcion.getBytes());
	}

	/**
	 * @param tipo the tipo to set
	 */
	public void setTipo(String tipo) {
		jdoSettipo(this, tipo);
	}
	
	/**
	 * @return the tipo
	 */
	public String getTipo() {
		return jdoGettipo(this);
	}

	/**
	 * @return the orden
	 */
	public int getOrden() {
		// Returns the primitive int, so an order that was never set reads as 0.
		return jdoGetorden(this);
	}

	
	
	public TipoCalificacionEncuestas getTipoCalificacionEncuestas() {
		return jdoGettipoCalificacionEncuestas(this);
	}


	public void setTipoCalificacionEncuestas(
			TipoCalificacionEncuestas tipoCalificacionEncuestas) {
		jdoSettipoCalificacionEncuestas(this, tipoCalificacionEncuestas);
	}


	/**
	 * @param orden the orden to set
	 */
	public void setOrden(int orden) {
		jdoSetorden(this, orden);
	}


	/**
	 * @return the encuestaSiat
	 */
	public EncuestaSiat getEncuestaSiat() {
		return jdoGetencuestaSiat(this);
	}


	/**
	 * @param encuestaSiat the encuestaSiat to set
	 */
	public void setEncuestaSiat(EncuestaSiat encuestaSiat) {
		jdoSetencuestaSiat(this, encuestaSiat);
	}


	/**
	 * @return the tipoCalificacion
	 */
	public TipoCalificacion getTipoCalificacion() {
		return jdoGettipoCalificacion(this);
	}


	/**
	 * @param tipoCalificacion the tipoCalificacion to set
	 */
	public void setTipoCalificacion(TipoCalificacion tipoCalificacion) {
		jdoSettipoCalificacion(this, tipoCalificacion);
	}

	
	
	/**
	 * Null while the object is transient; set only through jdoReplaceStateManager or
	 * jdoNewInstance, and tested by every jdo helper to choose between direct field access and
	 * mediation.
	 */
	protected transient StateManager jdoStateManager;
    /**
     * Holds a JDO flag constant: READ_WRITE_OK (0) lets the checked fields be read and written
     * directly, READ_OK (-1) allows direct reads only, and LOAD_REQUIRED (1) sends access to the
     * StateManager.
     */
    protected transient byte         jdoFlags;
    /**
     * No persistent superclass contributes fields, so absolute field numbers equal the local
     * indexes 0 to 6 used in the switch statements.
     */
    private static final int        jdoInheritedFieldCount;
    private static final String[]   jdoFieldNames;
    private static final Class[]    jdoFieldTypes;
    private static final byte[]     jdoFieldFlags;
    private static final Class      jdoPersistenceCapableSuperclass;
    
    static {
        jdoInheritedFieldCount = 0;
        // The position of each name is the field number used throughout the class: detalle 0,
        // encuestaSiat 1, id 2, orden 3, tipo 4, tipoCalificacion 5, tipoCalificacionEncuestas 6.
        // Reordering this array means renumbering every switch and helper.
        jdoFieldNames = new String[] { "detalle", "encuestaSiat", "id", "orden", "tipo", "tipoCalificacion", "tipoCalificacionEncuestas" };
        // Parallel to jdoFieldNames; "[B" is the JVM name for byte[], and Integer.TYPE stands for
        // the primitive int of orden.
        jdoFieldTypes = new Class[] { sunjdo$classForName$("[B"),sunjdo$classForName$("persistencia.dominio.EncuestaSiat"), sunjdo$classForName$("java.lang.Long"), Integer.TYPE, sunjdo$classForName$("java.lang.String"), sunjdo$classForName$("persistencia.dominio.TipoCalificacion"), sunjdo$classForName$("persistencia.dominio.TipoCalificacionEncuestas")};
        // Uses the PersistenceCapable flag bits: 26 is SERIALIZABLE + MEDIATE_WRITE +
        // MEDIATE_READ, used for detalle and the three references; 21 is SERIALIZABLE +
        // CHECK_WRITE + CHECK_READ, used for id, orden and tipo. This is why the helpers for the
        // 21 fields test jdoFlags first while the others ask the StateManager at once.
        jdoFieldFlags = new byte[] { 26, 26, 21, 21, 21, 26, 26 };
        jdoPersistenceCapableSuperclass = null;
        // Registration passes a new PreguntaSiat as the prototype that JDOImplHelper later asks
        // for new instances, so loading this class runs the constructor and consumes one id from
        // OidGenerator.
        JDOImplHelper.registerClass(
        		sunjdo$classForName$("persistencia.dominio.PreguntaSiat"),
                jdoFieldNames, jdoFieldTypes, jdoFieldFlags,
                jdoPersistenceCapableSuperclass, new PreguntaSiat());
    }
    
    /**
     * Lets the StateManager reset jdoFlags, for example to LOAD_REQUIRED on a transaction
     * boundary; on a transient object it does nothing.
     */
    public final void jdoReplaceFlags() {
        StateManager stateManager = this.jdoStateManager;
        if (stateManager != null) {
            this.jdoFlags = stateManager.replacingFlags(this);
        }
    }
    
    /**
     * This and the following state queries all answer false when no StateManager is attached, so a
     * transient object reports as not persistent, transactional, new, deleted or dirty.
     */
    public final boolean jdoIsPersistent() {
        StateManager stateManager = this.jdoStateManager;
        return (stateManager != null) && stateManager.isPersistent(this);
    }
    
    public final boolean jdoIsTransactional() {
        StateManager stateManager = this.jdoStateManager;
        return (stateManager != null) && stateManager.isTransactional(this);
    }
    
    public final boolean jdoIsNew() {
        StateManager stateManager = this.jdoStateManager;
        return (stateManager != null) && stateManager.isNew(this);
    }
    
    public final boolean jdoIsDeleted() {
        StateManager stateManager = this.jdoStateManager;
        return (stateManager != null) && stateManager.isDeleted(this);
    }
    
    public final boolean jdoIsDirty() {
        StateManager stateManager = this.jdoStateManager;
        return (stateManager != null) && stateManager.isDirty(this);
    }
    
    /**
     * Marks the named field as changed for the next flush; without a StateManager the call is
     * silently ignored.
     */
    public final void jdoMakeDirty(final String fieldName) {
        StateManager stateManager = this.jdoStateManager;
        if (stateManager != null) {
            stateManager.makeDirty(this, fieldName);
        }
    }
    
    /**
     * Lets the StateManager load any fields still pending before the object is serialized.
     */
    protected final void jdoPreSerialize() {
        StateManager stateManager = this.jdoStateManager;
        if (stateManager != null) {
            stateManager.preSerialize(this);
        }
    }
    
    /**
     * Returns null for a transient object; otherwise the StateManager reports which
     * PersistenceManager owns this instance.
     */
    public final PersistenceManager jdoGetPersistenceManager() {
        PersistenceManager persistenceManager = null;
        StateManager stateManager = this.jdoStateManager;
        if (stateManager != null) {
            persistenceManager = stateManager.getPersistenceManager(this);
        }
        return persistenceManager;
    }
    
    /**
     * The identity is kept by the StateManager, not in any field here, so a transient object
     * returns null even though its id field is already filled.
     */
    public final Object jdoGetObjectId() {
        Object objectId = null;
        StateManager stateManager = this.jdoStateManager;
        if (stateManager != null) {
            objectId = stateManager.getObjectId(this);
        }
        return objectId;
    }
    
    public final Object jdoGetTransactionalObjectId() {
        Object transactionalId = null;
        StateManager stateManager = this.jdoStateManager;
        if (stateManager != null) {
            transactionalId = stateManager.getTransactionalObjectId(this);
        }
        return transactionalId;
    }
    
    /**
     * Synchronized so two threads cannot attach managers at once. An existing manager decides
     * whether it may be replaced and returns the one to keep; only a first attachment is checked
     * against JDOImplHelper's authorization.
     */
    public final synchronized void jdoReplaceStateManager(final StateManager newStateManager) {
        StateManager stateManager = this.jdoStateManager;
        if (stateManager != null) {
            this.jdoStateManager = stateManager.replacingStateManager(this, newStateManager);
        }
        else {
            // Throws a SecurityException if a security manager is active and the caller lacks the
            // permission to set a StateManager.
            JDOImplHelper.checkAuthorizedStateManager(newStateManager);
            this.jdoStateManager = newStateManager;
            // After the first attachment, checked fields (id, orden, tipo) can no longer be read
            // or written straight from the field until the StateManager changes the flags.
            this.jdoFlags = LOAD_REQUIRED;
        }
    }
    
    /**
     * The StateManager passes the field numbers it wants; each one is sent back through
     * jdoProvideField. A null array is rejected and an empty one does nothing.
     */
    public final void jdoProvideFields(final int[] array) {
        if (array == null) {
            throw new IllegalArgumentException("arg1");
        }
        for (int i = 0; i < array.length; ++i) {
            this.jdoProvideField(array[i]);
        }
    }
    
    /**
     * Counterpart of jdoProvideFields: for each number the StateManager supplies the value and
     * jdoReplaceField stores it in the field.
     */
    public final void jdoReplaceFields(final int[] array) {
        if (array == null) {
            throw new IllegalArgumentException("arg1");
        }
        for (int i = 0; i < array.length; ++i) {
            this.jdoReplaceField(array[i]);
        }
    }
    
    /**
     * Turns ClassNotFoundException into NoClassDefFoundError so the static block can call it
     * without a try block; an error here makes class initialization fail.
     */
    protected static final Class sunjdo$classForName$(final String s) {
        try {
            return Class.forName(s);
        }
        catch (ClassNotFoundException ex) {
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }
    
    /**
     * 0 inherited plus the 7 fields of this class; must match the length of jdoFieldNames.
     */
    protected static int jdoGetManagedFieldCount() {
        return PreguntaSiat.jdoInheritedFieldCount + 7;
    }
    
    /**
     * Used by the StateManager to create instances it will fill itself; the new object starts in
     * LOAD_REQUIRED, so its first field reads go through that manager.
     */
    public PersistenceCapable jdoNewInstance(final StateManager stateManager) {
        PreguntaSiat preguntaSiat = new PreguntaSiat();
        preguntaSiat.jdoFlags = LOAD_REQUIRED;
        preguntaSiat.jdoStateManager = stateManager;
        return preguntaSiat;
    }
    
    /**
     * The key-copy step does nothing in this class, so the object id o does not change any field;
     * the id field keeps the value the constructor drew until the StateManager replaces it.
     */
    public PersistenceCapable jdoNewInstance(final StateManager stateManager, final Object o) {
        PreguntaSiat preguntaSiat = new PreguntaSiat();
        preguntaSiat.jdoCopyKeyFieldsFromObjectId(o);
        preguntaSiat.jdoFlags = LOAD_REQUIRED;
        preguntaSiat.jdoStateManager = stateManager;
        return preguntaSiat;
    }
    
    /**
     * Hands the current raw field value to the StateManager, choosing the typed callback by field
     * kind: int for orden, String for tipo, object for the rest. A missing manager gives
     * IllegalStateException, and a number outside 0 to 6 gives IllegalArgumentException.
     */
    public void jdoProvideField(final int n) {
        StateManager stateManager = this.jdoStateManager;
        // Subtracting the inherited count turns the absolute field number into this class's local
        // index; with 0 inherited fields, n = 3 selects case 3, orden.
        switch (n - PreguntaSiat.jdoInheritedFieldCount) {
            case 0: {
                if (stateManager == null) {
                    throw new IllegalStateException("arg0.jdoStateManager");
                }
                stateManager.providedObjectField(this,n,detalle);
                return;
            }
            case 1: {
                if (stateManager == null) {
                    throw new IllegalStateException("arg0.jdoStateManager");
                }
                stateManager.providedObjectField(this,n,encuestaSiat);
                return;
            }
            case 2: {
                if (stateManager == null) {
                    throw new IllegalStateException("arg0.jdoStateManager");
                }
                stateManager.providedObjectField(this,n,id);
                return;
            }
            case 3: {
                if (stateManager == null) {
                    throw new IllegalStateException("arg0.jdoStateManager");
                }
                stateManager.providedIntField(this,n,orden);
                return;
            }
            case 4: {
                if (stateManager == null) {
                    throw new IllegalStateException("arg0.jdoStateManager");
                }
                stateManager.providedStringField(this,n,tipo);
                return;
            }
            case 5: {
                if (stateManager == null) {
                    throw new IllegalStateException("arg0.jdoStateManager");
                }
                stateManager.providedObjectField(this,n,tipoCalificacion);
                return;
            }
            case 6: {
                if (stateManager == null) {
                    throw new IllegalStateException("arg0.jdoStateManager");
                }
                stateManager.providedObjectField(this,n,tipoCalificacionEncuestas);
                return;
            }
            default: {
                throw new IllegalArgumentException("arg1");
            }
        }
    }
    
    /**
     * Reverse of jdoProvideField: asks the StateManager for a value and assigns it straight to the
     * field, bypassing the jdoSet helpers so no change is recorded.
     */
    public void jdoReplaceField(final int n) {
        StateManager stateManager = this.jdoStateManager;
        switch (n - PreguntaSiat.jdoInheritedFieldCount) {
            case 0: {
                if (stateManager == null) {
                    throw new IllegalStateException("arg0.jdoStateManager");
                }
                // The casts rely on the StateManager returning the type registered in
                // jdoFieldTypes; any other type throws ClassCastException here.
                this.detalle=(byte[])stateManager.replacingObjectField(this,n);
                return;
            }
            case 1: {
                if (stateManager == null) {
                    throw new IllegalStateException("arg0.jdoStateManager");
                }
                this.encuestaSiat=(EncuestaSiat)stateManager.replacingObjectField(this,n);
                return;
            }
            case 2: {
                if (stateManager == null) {
                    throw new IllegalStateException("arg0.jdoStateManager");
                }
                this.id=(Long)stateManager.replacingObjectField(this,n);
                return;
            }
            case 3: {
                if (stateManager == null) {
                    throw new IllegalStateException("arg0.jdoStateManager");
                }
                this.orden=stateManager.replacingIntField(this,n);
                return;
            }
            case 4: {
                if (stateManager == null) {
                    throw new IllegalStateException("arg0.jdoStateManager");
                }
                this.tipo=stateManager.replacingStringField(this,n);
                return;
            }
            case 5: {
                if (stateManager == null) {
                    throw new IllegalStateException("arg0.jdoStateManager");
                }
                this.tipoCalificacion=(TipoCalificacion)stateManager.replacingObjectField(this,n);
                return;
            }
            case 6: {
                if (stateManager == null) {
                    throw new IllegalStateException("arg0.jdoStateManager");
                }
                this.tipoCalificacionEncuestas=(TipoCalificacionEncuestas)stateManager.replacingObjectField(this,n);
                return;
            }
            default: {
                throw new IllegalArgumentException("arg1");
            }
        }
    }
    
    /**
     * Copies one raw field from another instance, used by jdoCopyFields; references such as
     * detalle are shared, so both objects then point to the same byte array.
     */
    protected final void jdoCopyField(final PreguntaSiat preguntaSiat, final int n) {
        switch (n - PreguntaSiat.jdoInheritedFieldCount) {
            case 0: {
                if (preguntaSiat == null) {
                    throw new IllegalArgumentException("arg1");
                }
                this.detalle=preguntaSiat.detalle;
                return;
            }
            case 1: {
                if (preguntaSiat == null) {
                    throw new IllegalArgumentException("arg1");
                }
                this.encuestaSiat=preguntaSiat.encuestaSiat;
                return;
            }
            case 2: {
                if (preguntaSiat == null) {
                    throw new IllegalArgumentException("arg1");
                }
                this.id=preguntaSiat.id;
                return;
            }
            case 3: {
                if (preguntaSiat == null) {
                    throw new IllegalArgumentException("arg1");
                }
                this.orden=preguntaSiat.orden;
                return;
            }
            case 4: {
                if (preguntaSiat == null) {
                    throw new IllegalArgumentException("arg1");
                }
                this.tipo=preguntaSiat.tipo;
                return;
            }
            case 5: {
                if (preguntaSiat == null) {
                    throw new IllegalArgumentException("arg1");
                }
                this.tipoCalificacion=preguntaSiat.tipoCalificacion;
                return;
            }
            case 6: {
                if (preguntaSiat == null) {
                    throw new IllegalArgumentException("arg1");
                }
                this.tipoCalificacionEncuestas=preguntaSiat.tipoCalificacionEncuestas;
                return;
            }
            default: {
                throw new IllegalArgumentException("arg2");
            }
        }
    }
    
    /**
     * Copying is only allowed between instances bound to the same StateManager, and this one must
     * have a manager; each listed field number is copied in array order.
     */
    public void jdoCopyFields(final Object o, final int[] array) {
        if (this.jdoStateManager == null) {
            throw new IllegalStateException("arg0.jdoStateManager");
        }
        if (!(o instanceof PreguntaSiat)) {
            throw new IllegalArgumentException("arg1");
        }
        if (array == null) {
            throw new IllegalArgumentException("arg2");
        }
        PreguntaSiat preguntaSiat = (PreguntaSiat)o;
        // Compares references, so two distinct managers are rejected even if they belong to the
        // same PersistenceManager.
        if (preguntaSiat.jdoStateManager != this.jdoStateManager) {
            throw new IllegalArgumentException("arg1.jdoStateManager");
        }
        for (int i = 0; i < array.length; ++i) {
            this.jdoCopyField(preguntaSiat, array[i]);
        }
    }
    
    /**
     * Returns null, so this class supplies no object-id instance of its own; the string form below
     * does the same.
     */
    public Object jdoNewObjectIdInstance() {
        return null;
    }
    
    public Object jdoNewObjectIdInstance(final String s) {
        return null;
    }
    
    /**
     * This and the three following key-copy methods have empty bodies, so no field of this class
     * is moved to or from an object id.
     */
    public void jdoCopyKeyFieldsToObjectId(final Object o) {
    }
    
    protected void jdoCopyKeyFieldsFromObjectId(final Object o) {
    }
    
    public void jdoCopyKeyFieldsToObjectId(final PersistenceCapable.ObjectIdFieldSupplier objectIdFieldSupplier, final Object o) {
    }
    
    public void jdoCopyKeyFieldsFromObjectId(final PersistenceCapable.ObjectIdFieldConsumer objectIdFieldConsumer, final Object o) {
    }
    
    /**
     * The mediated-read pattern used for the four reference fields: transient objects and fields
     * already loaded read directly; otherwise the StateManager returns the value to use, passing
     * the current field so it can load it first.
     */
    private static final byte[] jdoGetdetalle(final PreguntaSiat preguntaSiat) {
        StateManager stateManager = preguntaSiat.jdoStateManager;
        if (stateManager == null) {
            return preguntaSiat.detalle;
        }
        // Field number is the inherited count plus 0, the position of detalle in jdoFieldNames.
        if (stateManager.isLoaded(preguntaSiat,PreguntaSiat.jdoInheritedFieldCount+0)) {
            return preguntaSiat.detalle;
        }
        return (byte[])stateManager.getObjectField(preguntaSiat,PreguntaSiat.jdoInheritedFieldCount+0,preguntaSiat.detalle);
    }
    
    /**
     * The mediated-write pattern: a transient object takes the value directly, while a managed one
     * passes both old and new value to setObjectField so the StateManager can store it and mark
     * the field dirty.
     */
    private static final void jdoSetdetalle(final PreguntaSiat preguntaSiat, final byte[] detalle) {
        StateManager stateManager = preguntaSiat.jdoStateManager;
        if (stateManager == null) {
            preguntaSiat.detalle=detalle;
            return;
        }
        stateManager.setObjectField(preguntaSiat,PreguntaSiat.jdoInheritedFieldCount+0,preguntaSiat.detalle,detalle);
    }
    private static final EncuestaSiat jdoGetencuestaSiat(final PreguntaSiat preguntaSiat) {
        final StateManager jdoStateManager = preguntaSiat.jdoStateManager;
        if (jdoStateManager == null) {
            return preguntaSiat.encuestaSiat;
        }
        if (jdoStateManager.isLoaded(preguntaSiat, PreguntaSiat.jdoInheritedFieldCount + 1)) {
            return preguntaSiat.encuestaSiat;
        }
        return (EncuestaSiat)jdoStateManager.getObjectField(preguntaSiat, PreguntaSiat.jdoInheritedFieldCount + 1, preguntaSiat.encuestaSiat);
    }
    
    private static final void jdoSetencuestaSiat(final PreguntaSiat preguntaSiat, final EncuestaSiat encuestaSiat) {
        final StateManager jdoStateManager = preguntaSiat.jdoStateManager;
        if (jdoStateManager == null) {
            preguntaSiat.encuestaSiat = encuestaSiat;
            return;
        }
        jdoStateManager.setObjectField(preguntaSiat, PreguntaSiat.jdoInheritedFieldCount + 1, preguntaSiat.encuestaSiat, encuestaSiat);
    }
    
    /**
     * The checked-read pattern used for id, orden and tipo: a jdoFlags of READ_OK (-1) or
     * READ_WRITE_OK (0) means the field may be read at once without asking the StateManager.
     */
    private static final Long jdoGetid(final PreguntaSiat preguntaSiat) {
        // Freshly constructed objects have jdoFlags 0, so this returns the id straight away; after
        // attachment the flag becomes 1 and the code falls through to the StateManager.
        if (preguntaSiat.jdoFlags <= READ_WRITE_OK) {
            return preguntaSiat.id;
        }
        final StateManager jdoStateManager = preguntaSiat.jdoStateManager;
        if (jdoStateManager == null) {
            return preguntaSiat.id;
        }
        if (jdoStateManager.isLoaded(preguntaSiat, PreguntaSiat.jdoInheritedFieldCount + 2)) {
            return preguntaSiat.id;
        }
        return (Long)jdoStateManager.getObjectField(preguntaSiat, PreguntaSiat.jdoInheritedFieldCount + 2, preguntaSiat.id);
    }
    
    /**
     * The checked-write pattern: only READ_WRITE_OK allows a direct assignment; READ_OK (-1) and
     * LOAD_REQUIRED (1) both go through the StateManager when one is attached.
     */
    private static final void jdoSetid(final PreguntaSiat preguntaSiat, final Long id) {
        // Uses == instead of <=, because READ_OK permits reads but not writes without mediation.
        if (preguntaSiat.jdoFlags == READ_WRITE_OK) {
            preguntaSiat.id = id;
            return;
        }
        final StateManager jdoStateManager = preguntaSiat.jdoStateManager;
        if (jdoStateManager == null) {
            preguntaSiat.id = id;
            return;
        }
        jdoStateManager.setObjectField(preguntaSiat, PreguntaSiat.jdoInheritedFieldCount + 2, preguntaSiat.id, id);
    }
    
    /**
     * Same checked-read steps as jdoGetid for field 3, but the int variant getIntField is used so
     * the value is not boxed.
     */
    private static final int jdoGetorden(final PreguntaSiat preguntaSiat) {
        if (preguntaSiat.jdoFlags <= READ_WRITE_OK) {
            return preguntaSiat.orden;
        }
        final StateManager jdoStateManager = preguntaSiat.jdoStateManager;
        if (jdoStateManager == null) {
            return preguntaSiat.orden;
        }
        if (jdoStateManager.isLoaded(preguntaSiat, PreguntaSiat.jdoInheritedFieldCount + 3)) {
            return preguntaSiat.orden;
        }
        return jdoStateManager.getIntField(preguntaSiat, PreguntaSiat.jdoInheritedFieldCount + 3, preguntaSiat.orden);
    }
    
    /**
     * Same checked-write steps as jdoSetid, using setIntField for the primitive orden.
     */
    private static final void jdoSetorden(final PreguntaSiat preguntaSiat, final int orden) {
        if (preguntaSiat.jdoFlags == READ_WRITE_OK) {
            preguntaSiat.orden = orden;
            return;
        }
        final StateManager jdoStateManager = preguntaSiat.jdoStateManager;
        if (jdoStateManager == null) {
            preguntaSiat.orden = orden;
            return;
        }
        jdoStateManager.setIntField(preguntaSiat, PreguntaSiat.jdoInheritedFieldCount + 3, preguntaSiat.orden, orden);
    }
    
    /**
     * Checked read of field 4, using the String-specific getStringField callback.
     */
    private static final String jdoGettipo(final PreguntaSiat preguntaSiat) {
        if (preguntaSiat.jdoFlags <= READ_WRITE_OK) {
            return preguntaSiat.tipo;
        }
        final StateManager jdoStateManager = preguntaSiat.jdoStateManager;
        if (jdoStateManager == null) {
            return preguntaSiat.tipo;
        }
        if (jdoStateManager.isLoaded(preguntaSiat, PreguntaSiat.jdoInheritedFieldCount + 4)) {
            return preguntaSiat.tipo;
        }
        return jdoStateManager.getStringField(preguntaSiat, PreguntaSiat.jdoInheritedFieldCount + 4, preguntaSiat.tipo);
    }
    
    /**
     * Checked write of field 4; setting tipo to null is passed on like any other value.
     */
    private static final void jdoSettipo(final PreguntaSiat preguntaSiat, final String tipo) {
        if (preguntaSiat.jdoFlags == READ_WRITE_OK) {
            preguntaSiat.tipo = tipo;
            return;
        }
        final StateManager jdoStateManager = preguntaSiat.jdoStateManager;
        if (jdoStateManager == null) {
            preguntaSiat.tipo = tipo;
            return;
        }
        jdoStateManager.setStringField(preguntaSiat, PreguntaSiat.jdoInheritedFieldCount + 4, preguntaSiat.tipo, tipo);
    }
    
    /**
     * Mediated read of field 5; unlike the checked fields, jdoFlags is never consulted here.
     */
    private static final TipoCalificacion jdoGettipoCalificacion(final PreguntaSiat preguntaSiat) {
        final StateManager jdoStateManager = preguntaSiat.jdoStateManager;
        if (jdoStateManager == null) {
            return preguntaSiat.tipoCalificacion;
        }
        if (jdoStateManager.isLoaded(preguntaSiat, PreguntaSiat.jdoInheritedFieldCount + 5)) {
            return preguntaSiat.tipoCalificacion;
        }
        return (TipoCalificacion)jdoStateManager.getObjectField(preguntaSiat, PreguntaSiat.jdoInheritedFieldCount + 5, preguntaSiat.tipoCalificacion);
    }
    
    /**
     * Mediated write of field 5; the constructor calls it with null while no manager is attached,
     * which just assigns null.
     */
    private static final void jdoSettipoCalificacion(final PreguntaSiat preguntaSiat, final TipoCalificacion tipoCalificacion) {
        final StateManager jdoStateManager = preguntaSiat.jdoStateManager;
        if (jdoStateManager == null) {
            preguntaSiat.tipoCalificacion = tipoCalificacion;
            return;
        }
        jdoStateManager.setObjectField(preguntaSiat, PreguntaSiat.jdoInheritedFieldCount + 5, preguntaSiat.tipoCalificacion, tipoCalificacion);
    }
    
    /**
     * Mediated read of field 6, last of the managed fields.
     */
    private static final TipoCalificacionEncuestas jdoGettipoCalificacionEncuestas(final PreguntaSiat preguntaSiat) {
        final StateManager jdoStateManager = preguntaSiat.jdoStateManager;
        if (jdoStateManager == null) {
            return preguntaSiat.tipoCalificacionEncuestas;
        }
        if (jdoStateManager.isLoaded(preguntaSiat, PreguntaSiat.jdoInheritedFieldCount + 6)) {
            return preguntaSiat.tipoCalificacionEncuestas;
        }
        return (TipoCalificacionEncuestas)jdoStateManager.getObjectField(preguntaSiat, PreguntaSiat.jdoInheritedFieldCount + 6, preguntaSiat.tipoCalificacionEncuestas);
    }
    
    /**
     * Mediated write of field 6; on a managed object the StateManager, not this method, updates
     * the field.
     */
    private static final void jdoSettipoCalificacionEncuestas(final PreguntaSiat preguntaSiat, final TipoCalificacionEncuestas tipoCalificacionEncuestas) {
        final StateManager jdoStateManager = preguntaSiat.jdoStateManager;
        if (jdoStateManager == null) {
            preguntaSiat.tipoCalificacionEncuestas = tipoCalificacionEncuestas;
            return;
        }
        jdoStateManager.setObjectField(preguntaSiat, PreguntaSiat.jdoInheritedFieldCount + 6, preguntaSiat.tipoCalificacionEncuestas, tipoCalificacionEncuestas);
    }
    
}
