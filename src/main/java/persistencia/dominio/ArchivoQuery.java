/*
 * Holds ten nullable values (path, nombre, descripcion, tamanio, fechaUp, cantidadDownloads,
 * tiempoEstimado, escaneadoOk, compartido and an id drawn from OidGenerator) as a JDO
 * PersistenceCapable object. Every public getter and setter goes through a private static
 * jdoGet/jdoSet accessor. The accessor uses the field directly while the object is unmanaged or
 * its flags allow it, and otherwise defers to the attached StateManager. Once a StateManager is
 * installed by jdoReplaceStateManager or jdoNewInstance, it moves values in and out by field
 * number through jdoProvideField and jdoReplaceField. Field numbers are positions in fieldNames,
 * so that array, fieldTypes, fieldFlags, the switch cases and the accessor offsets must all stay
 * in step.
 */
package persistencia.dominio;

import java.sql.Timestamp;

import javax.jdo.spi.JDOImplHelper;

import persistencia.OidGenerator;

public class ArchivoQuery implements ClaseDominio, javax.jdo.spi.PersistenceCapable {

	/**
	 * Persistent state. Code other than the jdo accessors and the field-number methods should not
	 * touch these fields directly, or a managed object could return unloaded values or skip change
	 * reporting.
	 */
	private Long id;
    private String path;
	private Integer cantidadDownloads;
    private String tiempoEstimado;
	private String descripcion;
    private Timestamp fechaUp;
    private Float tamanio;
    private String nombre;
    private Boolean escaneadoOk;
    private Boolean compartido;
 	
	/**
	 * Each call takes a new value from OidGenerator.getNewId(), including the prototype built in
	 * the static block and every jdoNewInstance. At this point jdoFlags is 0 and no state manager
	 * exists, so each jdoSet call is a plain assignment, and the two null writes leave the Boolean
	 * fields at their default.
	 */
	public ArchivoQuery() {
        super();
        jdoSetescaneadoOk(this, null);
        jdoSetcompartido(this, null);
        jdoSetid(this, OidGenerator.getNewId());
	}
	/**
	 * Overwrites the constructor's id. On a managed object whose flags are not READ_WRITE_OK, the
	 * change goes to the state manager as field 5.
	 */
	public void setId(Long id) {
		jdoSetid(this, id);
	}
	public Long getId() {
		return jdoGetid(this);
	}

    public void setPath(String path) {
        jdoSetpath(this, path);
    }
    public String getPath() {
        return jdoGetpath(this);
    }
	public void setCantidadDownloads(Integer cantidadDownloads) {
		jdoSetcantidadDownloads(this, cantidadDownloads);
	}
	public Integer getCantidadDownloads() {
		return jdoGetcantidadDownloads(this);
	}

    public void setTiempoEstimado(String tiempoEstimado) {
        jdoSettiempoEstimado(this, tiempoEstimado);
    }
    public String getTiempoEstimado() {
        return jdoGettiempoEstimado(this);
    }
    public void setDescripcion(String descripcion) {
		jdoSetdescripcion(this, descripcion);
	}
	public String getDescripcion() {
		return jdoGetdescripcion(this);
	}
	public void setFechaUp(Timestamp fechaUp) {
		jdoSetfechaUp(this, fechaUp);
	}
	public Timestamp getFechaUp() {
		return jdoGetfechaUp(this);
	}
    public void setTamanio(Float tamanio) {
        jdoSettamanio(this, tamanio);
    }
    public Float getTamanio() {
        return jdoGettamanio(this);
    }

    public void setNombre(String nombre) {
        jdoSetnombre(this, nombre);
    }
    public String getNombre() {
        return jdoGetnombre(this);
    }

    /**
     * Like every public accessor here, this defers to its jdo accessor, so a managed instance may
     * load the value on first read.
     */
    public Boolean getEscaneadoOk() {
        return jdoGetescaneadoOk(this);
    }
    public void setEscaneadoOk(Boolean escaneadoOk) {
        jdoSetescaneadoOk(this, escaneadoOk);
    }

    public Boolean getCompartido() {
        return jdoGetcompartido(this);
    }
    public void setCompartido(Boolean compartido) {
        jdoSetcompartido(this, compartido);
    }
    
    /* Below, PersistenceCapable code */
    private static final int jdoInheritedFieldCount = 0;
    /**
     * Kept in alphabetical order, and a name's position is its absolute field number: id is 5 and
     * path is 7. The switch cases and the accessor offsets below repeat these numbers.
     */
    private static final String fieldNames[] = {"cantidadDownloads", "compartido", "descripcion", "escaneadoOk", "fechaUp", "id", "nombre", "path", "tamanio", "tiempoEstimado"};
    /**
     * Parallel to fieldNames: entry i is the declared type of field i.
     */
    private static final Class fieldTypes[] = {sunjdo$classForName$("java.lang.Integer"), sunjdo$classForName$("java.lang.Boolean"), sunjdo$classForName$("java.lang.String"), sunjdo$classForName$("java.lang.Boolean"), sunjdo$classForName$("java.sql.Timestamp"), sunjdo$classForName$("java.lang.Long"), sunjdo$classForName$("java.lang.String"), sunjdo$classForName$("java.lang.String"), sunjdo$classForName$("java.lang.Float"), sunjdo$classForName$("java.lang.String")};
    /**
     * One flag byte per field, parallel to fieldNames, handed to JDOImplHelper at registration.
     */
    private static final byte fieldFlags[] = {21, 21, 21, 21, 21, 21, 21, 21, 21, 21};
    /**
     * Null, matching jdoInheritedFieldCount of 0: no managed fields come from a superclass.
     */
    private static final Class jdoPersistenceCapableSuperclass = null;

    static {
        // Runs at class initialisation. It hands the field metadata and a prototype instance to
        // JDOImplHelper, which can later create instances through the prototype's jdoNewInstance.
        // Building the prototype also draws one id from OidGenerator.
        JDOImplHelper.registerClass(sunjdo$classForName$("persistencia.dominio.ArchivoQuery"), fieldNames, fieldTypes, fieldFlags, jdoPersistenceCapableSuperclass, new ArchivoQuery());
    }

    /**
     * Transient, so a deserialized copy has no state manager and every accessor uses its own
     * fields.
     */
    protected transient javax.jdo.spi.StateManager jdoStateManager;
    /**
     * Starts at 0, which is READ_WRITE_OK. LOAD_REQUIRED routes reads and writes through the state
     * manager, and jdoReplaceFlags lets the state manager set any other value.
     */
    protected transient byte jdoFlags;

    /**
     * Does nothing while unmanaged. Otherwise the state manager chooses the flag value that the
     * accessors test.
     */
    public final void jdoReplaceFlags() {
        if (jdoStateManager != null) {
            jdoFlags = jdoStateManager.replacingFlags(this);
        }
    }

    /**
     * This query and the four after it return false when no state manager is attached, so an
     * unmanaged instance is never reported as persistent, transactional, new, deleted or dirty.
     */
    public final boolean jdoIsPersistent() {
        if (jdoStateManager != null) {
            return jdoStateManager.isPersistent(this);
        } else {
            return false;
        }
    }

    public final boolean jdoIsTransactional() {
        if (jdoStateManager != null) {
            return jdoStateManager.isTransactional(this);
        } else {
            return false;
        }
    }

    public final boolean jdoIsNew() {
        if (jdoStateManager != null) {
            return jdoStateManager.isNew(this);
        } else {
            return false;
        }
    }

    public final boolean jdoIsDeleted() {
        if (jdoStateManager != null) {
            return jdoStateManager.isDeleted(this);
        } else {
            return false;
        }
    }

    public final boolean jdoIsDirty() {
        if (jdoStateManager != null) {
            return jdoStateManager.isDirty(this);
        } else {
            return false;
        }
    }

    /**
     * Ignored when unmanaged. fieldName is passed on as given and is not checked against
     * fieldNames.
     */
    public final void jdoMakeDirty(String fieldName) {
        if (jdoStateManager != null) {
            jdoStateManager.makeDirty(this, fieldName);
        }
    }

    /**
     * Lets the state manager act before this object is serialized. It has no effect when
     * unmanaged.
     */
    protected final void jdoPreSerialize() {
        if (jdoStateManager != null) {
            jdoStateManager.preSerialize(this);
        }
    }

    /**
     * This method and the two id getters below return null for an unmanaged instance.
     */
    public final javax.jdo.PersistenceManager jdoGetPersistenceManager() {
        if (jdoStateManager != null) {
            return jdoStateManager.getPersistenceManager(this);
        } else {
            return null;
        }
    }

    public final Object jdoGetObjectId() {
        if (jdoStateManager != null) {
            return jdoStateManager.getObjectId(this);
        } else {
            return null;
        }
    }

    public final Object jdoGetTransactionalObjectId() {
        if (jdoStateManager != null) {
            return jdoStateManager.getTransactionalObjectId(this);
        } else {
            return null;
        }
    }

    /**
     * Synchronized so that two threads cannot both see a null manager and install different ones.
     * If a manager is already set, it decides what replaces it, and returning itself keeps it.
     * Otherwise the candidate must pass JDOImplHelper's authorization check, which throws when
     * refused, and the flags become LOAD_REQUIRED so the accessors consult it.
     */
    public final synchronized void jdoReplaceStateManager(javax.jdo.spi.StateManager sm) {
        if (jdoStateManager != null) {
            jdoStateManager = jdoStateManager.replacingStateManager(this, sm);
        } else {
            javax.jdo.spi.JDOImplHelper.checkAuthorizedStateManager(sm);
            jdoStateManager = sm;
            jdoFlags = LOAD_REQUIRED;
        }
    }

    /**
     * Pushes each listed field to the state manager in array order. An empty array does nothing.
     * An unknown number throws only after the earlier indices have already been provided.
     */
    public final void jdoProvideFields(int[] indices) {
        if (indices == null) {
            throw new IllegalArgumentException("arg1");
        }
        for (int i = 0; i < indices.length; i++) {
            jdoProvideField(indices[i]);
        }
    }

    /**
     * Pulls values from the state manager into the listed fields in order. An invalid index aborts
     * the loop, leaving the earlier fields already replaced.
     */
    public final void jdoReplaceFields(int[] indices) {
        if (indices == null) {
            throw new IllegalArgumentException("arg1");
        }
        for (int i = 0; i < indices.length; i++) {
            jdoReplaceField(indices[i]);
        }
    }

    /**
     * Wraps the checked ClassNotFoundException in an Error so the static array initializers and
     * the static block can call this helper, since static initialization cannot throw checked
     * exceptions.
     */
    protected static final Class sunjdo$classForName$(String s) {
        try {
            return Class.forName(s);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * 0 inherited plus 10 own fields. This count must equal the length of fieldNames.
     */
    protected static int jdoGetManagedFieldCount() {
        return jdoInheritedFieldCount + 10;
    }

    /**
     * Builds a fresh instance owned by sm. Flags set to LOAD_REQUIRED make its accessors consult
     * sm rather than return the constructor's values. Assigning the field directly skips the
     * authorization check done in jdoReplaceStateManager.
     */
    public javax.jdo.spi.PersistenceCapable jdoNewInstance(javax.jdo.spi.StateManager sm) {
        ArchivoQuery result = new ArchivoQuery();
        result.jdoFlags = LOAD_REQUIRED;
        result.jdoStateManager = sm;
        return result;
    }

    /**
     * jdoCopyKeyFieldsFromObjectId has an empty body here, so oid changes nothing and the new
     * instance keeps the id its constructor drew.
     */
    public javax.jdo.spi.PersistenceCapable jdoNewInstance(javax.jdo.spi.StateManager sm, Object oid) {
        ArchivoQuery result = new ArchivoQuery();
        result.jdoCopyKeyFieldsFromObjectId(oid);
        result.jdoFlags = LOAD_REQUIRED;
        result.jdoStateManager = sm;
        return result;
    }

    /**
     * Hands one field's current value to the state manager. The field number minus
     * jdoInheritedFieldCount selects the case: 5 gives id through providedObjectField, while
     * String fields use providedStringField. A null manager throws IllegalStateException, and a
     * number outside 0..9 throws IllegalArgumentException.
     */
    public void jdoProvideField(int fieldNumber) {
        javax.jdo.spi.StateManager sm = jdoStateManager;
        switch (fieldNumber - jdoInheritedFieldCount) {
            case 0:
                if (sm == null) {
                    throw new IllegalStateException("arg0.jdoStateManager");
                }
                sm.providedObjectField(this, fieldNumber, cantidadDownloads);
                return;
            case 1:
                if (sm == null) {
                    throw new IllegalStateException("arg0.jdoStateManager");
                }
                sm.providedObjectField(this, fieldNumber, compartido);
                return;
            case 2:
                if (sm == null) {
                    throw new IllegalStateException("arg0.jdoStateManager");
                }
                sm.providedStringField(this, fieldNumber, descripcion);
                return;
            case 3:
                if (sm == null) {
                    throw new IllegalStateException("arg0.jdoStateManager");
                }
                sm.providedObjectField(this, fieldNumber, escaneadoOk);
                return;
            case 4:
                if (sm == null) {
                    throw new IllegalStateException("arg0.jdoStateManager");
                }
                sm.providedObjectField(this, fieldNumber, fechaUp);
                return;
            case 5:
                if (sm == null) {
                    throw new IllegalStateException("arg0.jdoStateManager");
                }
                sm.providedObjectField(this, fieldNumber, id);
                return;
            case 6:
                if (sm == null) {
                    throw new IllegalStateException("arg0.jdoStateManager");
                }
                sm.providedStringField(this, fieldNumber, nombre);
                return;
            case 7:
                if (sm == null) {
                    throw new IllegalStateException("arg0.jdoStateManager");
                }
                sm.providedStringField(this, fieldNumber, path);
                return;
            case 8:
                if (sm == null) {
                    throw new IllegalStateException("arg0.jdoStateManager");
                }
                sm.providedObjectField(this, fieldNumber, tamanio);
                return;
            case 9:
                if (sm == null) {
                    throw new IllegalStateException("arg0.jdoStateManager");
                }
                sm.providedStringField(this, fieldNumber, tiempoEstimado);
                return;
        }
        throw new IllegalArgumentException("arg1");
    }

    /**
     * Asks the state manager for the numbered field and stores the result straight into the field,
     * bypassing the jdoSet accessors and their change reporting. Object results are cast to the
     * declared type, so a value of another type fails with ClassCastException.
     */
    public void jdoReplaceField(int fieldNumber) {
        javax.jdo.spi.StateManager sm = jdoStateManager;
        switch (fieldNumber - jdoInheritedFieldCount) {
            case 0:
                if (sm == null) {
                    throw new IllegalStateException("arg0.jdoStateManager");
                }
                cantidadDownloads = (Integer) sm.replacingObjectField(this, fieldNumber);
                return;
            case 1:
                if (sm == null) {
                    throw new IllegalStateException("arg0.jdoStateManager");
                }
                compartido = (Boolean) sm.replacingObjectField(this, fieldNumber);
                return;
            case 2:
                if (sm == null) {
                    throw new IllegalStateException("arg0.jdoStateManager");
                }
                descripcion = sm.replacingStringField(this, fieldNumber);
                return;
            case 3:
                if (sm == null) {
                    throw new IllegalStateException("arg0.jdoStateManager");
                }
                escaneadoOk = (Boolean) sm.replacingObjectField(this, fieldNumber);
                return;
            case 4:
                if (sm == null) {
                    throw new IllegalStateException("arg0.jdoStateManager");
                }
                fechaUp = (Timestamp) sm.replacingObjectField(this, fieldNumber);
                return;
            case 5:
                if (sm == null) {
                    throw new IllegalStateException("arg0.jdoStateManager");
                }
                id = (Long) sm.replacingObjectField(this, fieldNumber);
                return;
            case 6:
                if (sm == null) {
                    throw new IllegalStateException("arg0.jdoStateManager");
                }
                nombre = sm.replacingStringField(this, fieldNumber);
                return;
            case 7:
                if (sm == null) {
                    throw new IllegalStateException("arg0.jdoStateManager");
                }
                path = sm.replacingStringField(this, fieldNumber);
                return;
            case 8:
                if (sm == null) {
                    throw new IllegalStateException("arg0.jdoStateManager");
                }
                tamanio = (Float) sm.replacingObjectField(this, fieldNumber);
                return;
            case 9:
                if (sm == null) {
                    throw new IllegalStateException("arg0.jdoStateManager");
                }
                tiempoEstimado = sm.replacingStringField(this, fieldNumber);
                return;
        }
        throw new IllegalArgumentException("arg1");
    }

    /**
     * Copies one field from obj by direct access. The null check sits inside each case, so an
     * invalid field number with a null obj reports arg2 rather than arg1.
     */
    protected final void jdoCopyField(ArchivoQuery obj, int fieldNumber) {
        switch (fieldNumber - jdoInheritedFieldCount) {
            case 0:
                if (obj == null) {
                    throw new IllegalArgumentException("arg1");
                }
                cantidadDownloads = obj.cantidadDownloads;
                return;
            case 1:
                if (obj == null) {
                    throw new IllegalArgumentException("arg1");
                }
                compartido = obj.compartido;
                return;
            case 2:
                if (obj == null) {
                    throw new IllegalArgumentException("arg1");
                }
                descripcion = obj.descripcion;
                return;
            case 3:
                if (obj == null) {
                    throw new IllegalArgumentException("arg1");
                }
                escaneadoOk = obj.escaneadoOk;
                return;
            case 4:
                if (obj == null) {
                    throw new IllegalArgumentException("arg1");
                }
                fechaUp = obj.fechaUp;
                return;
            case 5:
                if (obj == null) {
                    throw new IllegalArgumentException("arg1");
                }
                id = obj.id;
                return;
            case 6:
                if (obj == null) {
                    throw new IllegalArgumentException("arg1");
                }
                nombre = obj.nombre;
                return;
            case 7:
                if (obj == null) {
                    throw new IllegalArgumentException("arg1");
                }
                path = obj.path;
                return;
            case 8:
                if (obj == null) {
                    throw new IllegalArgumentException("arg1");
                }
                tamanio = obj.tamanio;
                return;
            case 9:
                if (obj == null) {
                    throw new IllegalArgumentException("arg1");
                }
                tiempoEstimado = obj.tiempoEstimado;
                return;
        }
        throw new IllegalArgumentException("arg2");
    }

    /**
     * Requires this object to be managed and obj to be an ArchivoQuery under the very same state
     * manager, compared by reference. A null obj fails the instanceof test and reports arg1. The
     * listed fields are then copied in order.
     */
    public void jdoCopyFields(Object obj, int[] indices) {
        if (jdoStateManager == null) {
            throw new IllegalStateException("arg0.jdoStateManager");
        }
        if (!(obj instanceof ArchivoQuery)) {
            throw new IllegalArgumentException("arg1");
        }
        if (indices == null) {
            throw new IllegalArgumentException("arg2");
        }
        ArchivoQuery other = (ArchivoQuery) obj;
        if (other.jdoStateManager != jdoStateManager) {
            throw new IllegalArgumentException("arg1.jdoStateManager");
        }
        for (int i = 0; i < indices.length; i++) {
            jdoCopyField(other, indices[i]);
        }
    }

    /**
     * Both overloads return null: this type builds no object id instance.
     */
    public Object jdoNewObjectIdInstance() {
        return null;
    }

    public Object jdoNewObjectIdInstance(String oid) {
        return null;
    }

    /**
     * This method and the three overloads below have empty bodies, so no field is copied to or
     * from an object id.
     */
    public void jdoCopyKeyFieldsToObjectId(Object oid) {
    }

    protected void jdoCopyKeyFieldsFromObjectId(Object oid) {
    }

    public void jdoCopyKeyFieldsToObjectId(javax.jdo.spi.PersistenceCapable.ObjectIdFieldSupplier fm, Object oid) {
    }

    public void jdoCopyKeyFieldsFromObjectId(javax.jdo.spi.PersistenceCapable.ObjectIdFieldConsumer fm, Object oid) {
    }

    /**
     * Read path shared by every jdoGet accessor. Flags at or below READ_WRITE_OK (READ_OK or
     * READ_WRITE_OK) return the field directly, and so do an unmanaged object and an already
     * loaded field. Only otherwise does the state manager supply the value, receiving the current
     * one. For example, after jdoNewInstance the flags are LOAD_REQUIRED, so an unloaded field 0
     * is fetched through getObjectField.
     */
    private static final Integer jdoGetcantidadDownloads(ArchivoQuery obj) {
        if (obj.jdoFlags <= READ_WRITE_OK) {
            return obj.cantidadDownloads;
        }
        javax.jdo.spi.StateManager sm = obj.jdoStateManager;
        if (sm == null) {
            return obj.cantidadDownloads;
        }
        if (sm.isLoaded(obj, jdoInheritedFieldCount + 0)) {
            return obj.cantidadDownloads;
        }
        return (Integer) sm.getObjectField(obj, jdoInheritedFieldCount + 0, obj.cantidadDownloads);
    }

    /**
     * A write is direct only when the flags equal READ_WRITE_OK exactly, so a READ_OK object still
     * routes writes through the state manager. The manager receives the old and the new value and
     * performs the assignment itself.
     */
    private static final void jdoSetcantidadDownloads(ArchivoQuery obj, Integer val) {
        if (obj.jdoFlags == READ_WRITE_OK) {
            obj.cantidadDownloads = val;
            return;
        }
        javax.jdo.spi.StateManager sm = obj.jdoStateManager;
        if (sm == null) {
            obj.cantidadDownloads = val;
            return;
        }
        sm.setObjectField(obj, jdoInheritedFieldCount + 0, obj.cantidadDownloads, val);
    }

    /**
     * Field 1. Same read steps as jdoGetcantidadDownloads, with the result cast to Boolean.
     */
    private static final Boolean jdoGetcompartido(ArchivoQuery obj) {
        if (obj.jdoFlags <= READ_WRITE_OK) {
            return obj.compartido;
        }
        javax.jdo.spi.StateManager sm = obj.jdoStateManager;
        if (sm == null) {
            return obj.compartido;
        }
        if (sm.isLoaded(obj, jdoInheritedFieldCount + 1)) {
            return obj.compartido;
        }
        return (Boolean) sm.getObjectField(obj, jdoInheritedFieldCount + 1, obj.compartido);
    }

    /**
     * Field 1. Also called from the constructor, where no manager exists yet, so the write there
     * is a plain assignment.
     */
    private static final void jdoSetcompartido(ArchivoQuery obj, Boolean val) {
        if (obj.jdoFlags == READ_WRITE_OK) {
            obj.compartido = val;
            return;
        }
        javax.jdo.spi.StateManager sm = obj.jdoStateManager;
        if (sm == null) {
            obj.compartido = val;
            return;
        }
        sm.setObjectField(obj, jdoInheritedFieldCount + 1, obj.compartido, val);
    }

    /**
     * Field 2. String fields use getStringField, so no cast is needed.
     */
    private static final String jdoGetdescripcion(ArchivoQuery obj) {
        if (obj.jdoFlags <= READ_WRITE_OK) {
            return obj.descripcion;
        }
        javax.jdo.spi.StateManager sm = obj.jdoStateManager;
        if (sm == null) {
            return obj.descripcion;
        }
        if (sm.isLoaded(obj, jdoInheritedFieldCount + 2)) {
            return obj.descripcion;
        }
        return sm.getStringField(obj, jdoInheritedFieldCount + 2, obj.descripcion);
    }

    /**
     * Field 2. Uses setStringField, which receives the old and the new text.
     */
    private static final void jdoSetdescripcion(ArchivoQuery obj, String val) {
        if (obj.jdoFlags == READ_WRITE_OK) {
            obj.descripcion = val;
            return;
        }
        javax.jdo.spi.StateManager sm = obj.jdoStateManager;
        if (sm == null) {
            obj.descripcion = val;
            return;
        }
        sm.setStringField(obj, jdoInheritedFieldCount + 2, obj.descripcion, val);
    }

    /**
     * Field 3. Same read steps, cast to Boolean.
     */
    private static final Boolean jdoGetescaneadoOk(ArchivoQuery obj) {
        if (obj.jdoFlags <= READ_WRITE_OK) {
            return obj.escaneadoOk;
        }
        javax.jdo.spi.StateManager sm = obj.jdoStateManager;
        if (sm == null) {
            return obj.escaneadoOk;
        }
        if (sm.isLoaded(obj, jdoInheritedFieldCount + 3)) {
            return obj.escaneadoOk;
        }
        return (Boolean) sm.getObjectField(obj, jdoInheritedFieldCount + 3, obj.escaneadoOk);
    }

    /**
     * Field 3. Called from the constructor with null, where it is a plain assignment.
     */
    private static final void jdoSetescaneadoOk(ArchivoQuery obj, Boolean val) {
        if (obj.jdoFlags == READ_WRITE_OK) {
            obj.escaneadoOk = val;
            return;
        }
        javax.jdo.spi.StateManager sm = obj.jdoStateManager;
        if (sm == null) {
            obj.escaneadoOk = val;
            return;
        }
        sm.setObjectField(obj, jdoInheritedFieldCount + 3, obj.escaneadoOk, val);
    }

    /**
     * Field 4. Returns the stored Timestamp reference itself, so a caller that changes it alters
     * this object's field without going through jdoSetfechaUp.
     */
    private static final Timestamp jdoGetfechaUp(ArchivoQuery obj) {
        if (obj.jdoFlags <= READ_WRITE_OK) {
            return obj.fechaUp;
        }
        javax.jdo.spi.StateManager sm = obj.jdoStateManager;
        if (sm == null) {
            return obj.fechaUp;
        }
        if (sm.isLoaded(obj, jdoInheritedFieldCount + 4)) {
            return obj.fechaUp;
        }
        return (Timestamp) sm.getObjectField(obj, jdoInheritedFieldCount + 4, obj.fechaUp);
    }

    /**
     * Field 4. A managed write passes both Timestamps to setObjectField.
     */
    private static final void jdoSetfechaUp(ArchivoQuery obj, Timestamp val) {
        if (obj.jdoFlags == READ_WRITE_OK) {
            obj.fechaUp = val;
            return;
        }
        javax.jdo.spi.StateManager sm = obj.jdoStateManager;
        if (sm == null) {
            obj.fechaUp = val;
            return;
        }
        sm.setObjectField(obj, jdoInheritedFieldCount + 4, obj.fechaUp, val);
    }

    /**
     * Field 5. getId reads through here, so on a managed object the id may come from the state
     * manager.
     */
    private static final Long jdoGetid(ArchivoQuery obj) {
        if (obj.jdoFlags <= READ_WRITE_OK) {
            return obj.id;
        }
        javax.jdo.spi.StateManager sm = obj.jdoStateManager;
        if (sm == null) {
            return obj.id;
        }
        if (sm.isLoaded(obj, jdoInheritedFieldCount + 5)) {
            return obj.id;
        }
        return (Long) sm.getObjectField(obj, jdoInheritedFieldCount + 5, obj.id);
    }

    /**
     * Field 5. Reached from the constructor before any manager exists, which is why the generated
     * id lands directly in the field.
     */
    private static final void jdoSetid(ArchivoQuery obj, Long val) {
        if (obj.jdoFlags == READ_WRITE_OK) {
            obj.id = val;
            return;
        }
        javax.jdo.spi.StateManager sm = obj.jdoStateManager;
        if (sm == null) {
            obj.id = val;
            return;
        }
        sm.setObjectField(obj, jdoInheritedFieldCount + 5, obj.id, val);
    }

    /**
     * Field 6. String read through getStringField.
     */
    private static final String jdoGetnombre(ArchivoQuery obj) {
        if (obj.jdoFlags <= READ_WRITE_OK) {
            return obj.nombre;
        }
        javax.jdo.spi.StateManager sm = obj.jdoStateManager;
        if (sm == null) {
            return obj.nombre;
        }
        if (sm.isLoaded(obj, jdoInheritedFieldCount + 6)) {
            return obj.nombre;
        }
        return sm.getStringField(obj, jdoInheritedFieldCount + 6, obj.nombre);
    }

    /**
     * Field 6. String write through setStringField.
     */
    private static final void jdoSetnombre(ArchivoQuery obj, String val) {
        if (obj.jdoFlags == READ_WRITE_OK) {
            obj.nombre = val;
            return;
        }
        javax.jdo.spi.StateManager sm = obj.jdoStateManager;
        if (sm == null) {
            obj.nombre = val;
            return;
        }
        sm.setStringField(obj, jdoInheritedFieldCount + 6, obj.nombre, val);
    }

    /**
     * Field 7. String read through getStringField.
     */
    private static final String jdoGetpath(ArchivoQuery obj) {
        if (obj.jdoFlags <= READ_WRITE_OK) {
            return obj.path;
        }
        javax.jdo.spi.StateManager sm = obj.jdoStateManager;
        if (sm == null) {
            return obj.path;
        }
        if (sm.isLoaded(obj, jdoInheritedFieldCount + 7)) {
            return obj.path;
        }
        return sm.getStringField(obj, jdoInheritedFieldCount + 7, obj.path);
    }

    /**
     * Field 7. String write through setStringField.
     */
    private static final void jdoSetpath(ArchivoQuery obj, String val) {
        if (obj.jdoFlags == READ_WRITE_OK) {
            obj.path = val;
            return;
        }
        javax.jdo.spi.StateManager sm = obj.jdoStateManager;
        if (sm == null) {
            obj.path = val;
            return;
        }
        sm.setStringField(obj, jdoInheritedFieldCount + 7, obj.path, val);
    }

    /**
     * Field 8. Cast to Float when the state manager supplies the value.
     */
    private static final Float jdoGettamanio(ArchivoQuery obj) {
        if (obj.jdoFlags <= READ_WRITE_OK) {
            return obj.tamanio;
        }
        javax.jdo.spi.StateManager sm = obj.jdoStateManager;
        if (sm == null) {
            return obj.tamanio;
        }
        if (sm.isLoaded(obj, jdoInheritedFieldCount + 8)) {
            return obj.tamanio;
        }
        return (Float) sm.getObjectField(obj, jdoInheritedFieldCount + 8, obj.tamanio);
    }

    /**
     * Field 8. A managed write passes both Floats to setObjectField.
     */
    private static final void jdoSettamanio(ArchivoQuery obj, Float val) {
        if (obj.jdoFlags == READ_WRITE_OK) {
            obj.tamanio = val;
            return;
        }
        javax.jdo.spi.StateManager sm = obj.jdoStateManager;
        if (sm == null) {
            obj.tamanio = val;
            return;
        }
        sm.setObjectField(obj, jdoInheritedFieldCount + 8, obj.tamanio, val);
    }

    /**
     * Field 9, the last one. A new field would take index 10 and require the count in
     * jdoGetManagedFieldCount to grow.
     */
    private static final String jdoGettiempoEstimado(ArchivoQuery obj) {
        if (obj.jdoFlags <= READ_WRITE_OK) {
            return obj.tiempoEstimado;
        }
        javax.jdo.spi.StateManager sm = obj.jdoStateManager;
        if (sm == null) {
            return obj.tiempoEstimado;
        }
        if (sm.isLoaded(obj, jdoInheritedFieldCount + 9)) {
            return obj.tiempoEstimado;
        }
        return sm.getStringField(obj, jdoInheritedFieldCount + 9, obj.tiempoEstimado);
    }

    /**
     * Field 9. String write through setStringField.
     */
    private static final void jdoSettiempoEstimado(ArchivoQuery obj, String val) {
        if (obj.jdoFlags == READ_WRITE_OK) {
            obj.tiempoEstimado = val;
            return;
        }
        javax.jdo.spi.StateManager sm = obj.jdoStateManager;
        if (sm == null) {
            obj.tiempoEstimado = val;
            return;
        }
        sm.setStringField(obj, jdoInheritedFieldCount + 9, obj.tiempoEstimado, val);
    }
}
