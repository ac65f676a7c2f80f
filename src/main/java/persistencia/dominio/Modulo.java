/*
 * Holds a module's name, id, associated Actualizacion and set of logs, and implements the JDO
 * PersistenceCapable contract itself because it has no persistent superclass. Public getters and
 * setters call static helpers that use the field directly or go through the attached StateManager,
 * depending on jdoFlags and on whether a manager exists. A manager attaches through
 * jdoReplaceStateManager, then reads and writes fields by number through jdoProvideField,
 * jdoReplaceField and jdoCopyFields. Numbers 0 to 3 follow the order of jdoFieldNames, and the
 * object-id methods return null or do nothing.
 */
package persistencia.dominio;

import java.util.HashSet;
import java.util.Set;

import javax.jdo.spi.JDOImplHelper;
import javax.jdo.spi.PersistenceCapable;

import persistencia.OidGenerator;

public class Modulo implements ClaseDominio, PersistenceCapable {
    private Long id;
    private String nombre; // nombre el modulo
    private Set logs;
    private Actualizacion actualizacion;

    /**
     * Starts logs as an empty HashSet, so a new module never has null logs, leaves actualizacion
     * null and takes a fresh id from OidGenerator; jdoStateManager is still null here, so each
     * helper assigns the field directly.
     */
    public Modulo() {
        super();
        jdoSetlogs(this, new HashSet());
        jdoSetactualizacion(this, null);
        jdoSetid(this, OidGenerator.getNewId());
    }

    public Long getId() {
        return jdoGetid(this);
    }

    public void setId(Long id) {
        jdoSetid(this, id);
    }

    public void setNombre(String nombre) {
        jdoSetnombre(this, nombre);
    }

    public String getNombre() {
        return jdoGetnombre(this);
    }

    /**
     * Retorna la coleccion de logs de actualizacion asociados
     *
     * @return logs
     */
    public Set getLogs() {
        return jdoGetlogs(this);
    }

    public void setLogs(Set logs) {
        jdoSetlogs(this, logs);
    }

    public Actualizacion getActualizacion() {
        return jdoGetactualizacion(this);
    }

    public void setActualizacion(Actualizacion actualizacion) {
        jdoSetactualizacion(this, actualizacion);
    }


    /**
     * No persistent superclass, so numbering starts at 0: actualizacion 0, id 1, logs 2, nombre 3,
     * matching jdoFieldNames.
     */
    private static final int jdoInheritedFieldCount = 0;
    private static final String[] jdoFieldNames = {"actualizacion", "id", "logs", "nombre"};
    private static final Class[] jdoFieldTypes = {sunjdo$classForName$("persistencia.dominio.Actualizacion"), sunjdo$classForName$("java.lang.Long"), sunjdo$classForName$("java.util.Set"), sunjdo$classForName$("java.lang.String")};
    /**
     * The flag values line up with the accessors: fields marked 21 (id, nombre) have helpers that
     * consult jdoFlags first, while those marked 26 (actualizacion, logs) go to the manager
     * whenever one is attached.
     */
    private static final byte[] jdoFieldFlags = {26, 21, 26, 21};
    private static final Class jdoPersistenceCapableSuperclass = null;
    static {
        JDOImplHelper.registerClass(Modulo.sunjdo$classForName$("persistencia.dominio.Modulo"), jdoFieldNames, jdoFieldTypes, jdoFieldFlags, jdoPersistenceCapableSuperclass, new Modulo());
    }

    /**
     * Both are Java-transient, so serializing a module never writes the manager or the flags; a
     * null manager means the module is unmanaged.
     */
    protected transient javax.jdo.spi.StateManager jdoStateManager;
    protected transient byte jdoFlags;

    /**
     * The manager decides the new flags value; with no manager the flags keep their current value.
     */
    public final void jdoReplaceFlags() {
        javax.jdo.spi.StateManager sm = this.jdoStateManager;
        if (sm != null) {
            this.jdoFlags = sm.replacingFlags(this);
        }
    }

    /**
     * Each status query here asks the manager and answers false when none is attached, so a
     * freshly constructed Modulo reports not persistent, not transactional, not new, not deleted
     * and not dirty.
     */
    public final boolean jdoIsPersistent() {
        javax.jdo.spi.StateManager sm = this.jdoStateManager;
        return ((sm != null) && (sm.isPersistent(this)));
    }

    public final boolean jdoIsTransactional() {
        javax.jdo.spi.StateManager sm = this.jdoStateManager;
        return ((sm != null) && (sm.isTransactional(this)));
    }

    public final boolean jdoIsNew() {
        javax.jdo.spi.StateManager sm = this.jdoStateManager;
        return ((sm != null) && (sm.isNew(this)));
    }

    public final boolean jdoIsDeleted() {
        javax.jdo.spi.StateManager sm = this.jdoStateManager;
        return ((sm != null) && (sm.isDeleted(this)));
    }

    public final boolean jdoIsDirty() {
        javax.jdo.spi.StateManager sm = this.jdoStateManager;
        return ((sm != null) && (sm.isDirty(this)));
    }

    /**
     * With no manager the request is ignored, and no error is raised.
     */
    public final void jdoMakeDirty(String fieldName) {
        javax.jdo.spi.StateManager sm = this.jdoStateManager;
        if (sm != null) {
            sm.makeDirty(this, fieldName);
        }
    }

    /**
     * Notifies the manager before serialization; nothing happens when the module is unmanaged.
     */
    protected final void jdoPreSerialize() {
        javax.jdo.spi.StateManager sm = this.jdoStateManager;
        if (sm != null) {
            sm.preSerialize(this);
        }
    }

    /**
     * These three lookups return null for an unmanaged module instead of throwing.
     */
    public final javax.jdo.PersistenceManager jdoGetPersistenceManager() {
        javax.jdo.spi.StateManager jdoStateManager = this.jdoStateManager;
        return ((jdoStateManager == null) ? null : jdoStateManager.getPersistenceManager(this));
    }

    public final Object jdoGetObjectId() {
        javax.jdo.spi.StateManager jdoStateManager = this.jdoStateManager;
        return ((jdoStateManager == null) ? null : jdoStateManager.getObjectId(this));
    }

    public final Object jdoGetTransactionalObjectId() {
        javax.jdo.spi.StateManager jdoStateManager = this.jdoStateManager;
        return ((jdoStateManager == null) ? null : jdoStateManager.getTransactionalObjectId(this));
    }

    /**
     * Synchronized so two threads cannot attach managers at the same time; an existing manager
     * decides what replaces it, while a first attachment must pass JDOImplHelper's authorization
     * check and sets jdoFlags to LOAD_REQUIRED so id and nombre reads stop using the field
     * directly.
     */
    public final synchronized void jdoReplaceStateManager(javax.jdo.spi.StateManager sm) {
        javax.jdo.spi.StateManager jdoStateManager = this.jdoStateManager;
        if (jdoStateManager != null) {
            this.jdoStateManager = jdoStateManager.replacingStateManager(this, sm);
        } else {
            JDOImplHelper.checkAuthorizedStateManager(sm);
            this.jdoStateManager = sm;
            this.jdoFlags = LOAD_REQUIRED;
        }
    }

    /**
     * A null array is rejected; numbers are processed in order, so an invalid one throws after the
     * earlier numbers have already been provided.
     */
    public final void jdoProvideFields(int[] fieldNumbers) {
        if (fieldNumbers == null)
            throw new IllegalArgumentException("arg1");
        for (int i = 0; i < fieldNumbers.length; i++) {
            jdoProvideField(fieldNumbers[i]);
        }
    }

    /**
     * Same ordering rule as jdoProvideFields: fields before a bad number stay replaced.
     */
    public final void jdoReplaceFields(int[] fieldNumbers) {
        if (fieldNumbers == null)
            throw new IllegalArgumentException("arg1");
        for (int i = 0; i < fieldNumbers.length; i++) {
            jdoReplaceField(fieldNumbers[i]);
        }
    }

    /**
     * Turns the checked ClassNotFoundException into NoClassDefFoundError with the same message, so
     * the lookup can be used in static field initializers.
     */
    protected static final java.lang.Class sunjdo$classForName$(java.lang.String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException cnfe) {
            throw new NoClassDefFoundError(cnfe.getMessage());
        }
    }
    /**
     * Four managed fields; a persistent subclass would start its numbering at this value.
     */
    protected static int jdoGetManagedFieldCount() {
        return jdoInheritedFieldCount + 4;
    }

    /**
     * The constructor runs with its usual defaults, including a new OidGenerator id, before
     * LOAD_REQUIRED and the manager are set.
     */
    public javax.jdo.spi.PersistenceCapable jdoNewInstance(javax.jdo.spi.StateManager jdoStateManager) {
        Modulo o = new Modulo();
        o.jdoFlags = LOAD_REQUIRED;
        o.jdoStateManager = jdoStateManager;
        return o;
    }

    /**
     * jdoCopyKeyFieldsFromObjectId has an empty body here, so keyOid changes nothing and the
     * result matches the single-argument form.
     */
    public javax.jdo.spi.PersistenceCapable jdoNewInstance(javax.jdo.spi.StateManager jdoStateManager, Object keyOid) {
        Modulo o = new Modulo();
        o.jdoCopyKeyFieldsFromObjectId(keyOid);
        o.jdoFlags = LOAD_REQUIRED;
        o.jdoStateManager = jdoStateManager;
        return o;
    }

    /**
     * With no superclass to delegate to, numbers outside 0 to 3 throw; index 3 provides nombre
     * through providedStringField, index 4 raises IllegalArgumentException.
     */
    public void jdoProvideField(int index) {
        javax.jdo.spi.StateManager jdoStateManager = this.jdoStateManager;
        switch (index - jdoInheritedFieldCount) {
            case 0:
                if (jdoStateManager == null)
                    throw new IllegalStateException("arg0.jdoStateManager");
                jdoStateManager.providedObjectField(this, index, actualizacion);
                break;
            case 1:
                if (jdoStateManager == null)
                    throw new IllegalStateException("arg0.jdoStateManager");
                jdoStateManager.providedObjectField(this, index, id);
                break;
            case 2:
                if (jdoStateManager == null)
                    throw new IllegalStateException("arg0.jdoStateManager");
                jdoStateManager.providedObjectField(this, index, logs);
                break;
            case 3:
                if (jdoStateManager == null)
                    throw new IllegalStateException("arg0.jdoStateManager");
                jdoStateManager.providedStringField(this, index, nombre);
                break;
            default:
                throw new IllegalArgumentException("arg1");
        }
    }

    /**
     * Manager values are cast to the declared types, so a wrong type for a number fails with
     * ClassCastException; assignment bypasses the setters.
     */
    public void jdoReplaceField(int index) {
        javax.jdo.spi.StateManager jdoStateManager = this.jdoStateManager;
        switch (index - jdoInheritedFieldCount) {
            case 0:
                if (jdoStateManager == null)
                    throw new IllegalStateException("arg0.jdoStateManager");
                this.actualizacion = (persistencia.dominio.Actualizacion) jdoStateManager.replacingObjectField(this, index);
                break;
            case 1:
                if (jdoStateManager == null)
                    throw new IllegalStateException("arg0.jdoStateManager");
                this.id = (java.lang.Long) jdoStateManager.replacingObjectField(this, index);
                break;
            case 2:
                if (jdoStateManager == null)
                    throw new IllegalStateException("arg0.jdoStateManager");
                this.logs = (java.util.Set) jdoStateManager.replacingObjectField(this, index);
                break;
            case 3:
                if (jdoStateManager == null)
                    throw new IllegalStateException("arg0.jdoStateManager");
                this.nombre = jdoStateManager.replacingStringField(this, index);
                break;
            default:
                throw new IllegalArgumentException("arg1");
        }
    }

    /**
     * Shares references: after copying field 2, both modules hold the same logs Set, so changes
     * through one are visible through the other.
     */
    protected final void jdoCopyField(persistencia.dominio.Modulo obj, int index) {
        switch (index - jdoInheritedFieldCount) {
            case 0:
                if (obj == null)
                    throw new IllegalArgumentException("arg1");
                this.actualizacion = obj.actualizacion;
                break;
            case 1:
                if (obj == null)
                    throw new IllegalArgumentException("arg1");
                this.id = obj.id;
                break;
            case 2:
                if (obj == null)
                    throw new IllegalArgumentException("arg1");
                this.logs = obj.logs;
                break;
            case 3:
                if (obj == null)
                    throw new IllegalArgumentException("arg1");
                this.nombre = obj.nombre;
                break;
            default:
                throw new IllegalArgumentException("arg2");
        }
    }

    /**
     * Copying requires a managed target, a Modulo source with the same manager and a non-null
     * number array; an empty array copies nothing.
     */
    public void jdoCopyFields(Object other, int fieldNumbers[]) {
        if (this.jdoStateManager == null) {
            throw new IllegalStateException("arg0.jdoStateManager");
        }
        if (!(other instanceof persistencia.dominio.Modulo)) {
            throw new IllegalArgumentException("arg1");
        }
        if (fieldNumbers == null) {
            throw new IllegalArgumentException("arg2");
        }
        persistencia.dominio.Modulo o = (persistencia.dominio.Modulo) other;
        if (o.jdoStateManager != this.jdoStateManager) {
            throw new IllegalArgumentException("arg1.jdoStateManager");
        }
        for (int i = 0; i < fieldNumbers.length; i++) {
            jdoCopyField(o, fieldNumbers[i]);
        }
    }

    /**
     * No jdoFlags shortcut for actualizacion: whenever a manager is attached it is asked whether
     * field 0 is loaded, and if not it fetches the value, receiving the current one.
     */
    private static final persistencia.dominio.Actualizacion jdoGetactualizacion(persistencia.dominio.Modulo obj) {
        javax.jdo.spi.StateManager jdoStateManager = obj.jdoStateManager;
        if (jdoStateManager == null) {
            return obj.actualizacion;
        }
        if (jdoStateManager.isLoaded(obj, jdoInheritedFieldCount + 0)) {
            return obj.actualizacion;
        }
        return (persistencia.dominio.Actualizacion) jdoStateManager.getObjectField(obj, jdoInheritedFieldCount + 0, obj.actualizacion);
    }

    /**
     * Any attached manager mediates the write, whatever jdoFlags holds.
     */
    private static final void jdoSetactualizacion(persistencia.dominio.Modulo obj, persistencia.dominio.Actualizacion val) {
        javax.jdo.spi.StateManager jdoStateManager = obj.jdoStateManager;
        if (jdoStateManager == null) {
            obj.actualizacion = val;
            return;
        }
        jdoStateManager.setObjectField(obj, jdoInheritedFieldCount + 0, obj.actualizacion, val);
    }

    /**
     * READ_OK and READ_WRITE_OK both satisfy the <= READ_WRITE_OK test, so reads use the field;
     * LOAD_REQUIRED, set on attachment, falls through to the loaded check.
     */
    private static final java.lang.Long jdoGetid(persistencia.dominio.Modulo obj) {
        if (obj.jdoFlags <= READ_WRITE_OK) {
            return obj.id;
        }
        javax.jdo.spi.StateManager jdoStateManager = obj.jdoStateManager;
        if (jdoStateManager == null) {
            return obj.id;
        }
        if (jdoStateManager.isLoaded(obj, jdoInheritedFieldCount + 1)) {
            return obj.id;
        }
        return (java.lang.Long) jdoStateManager.getObjectField(obj, jdoInheritedFieldCount + 1, obj.id);
    }

    /**
     * Only exactly READ_WRITE_OK allows a direct write; with READ_OK or LOAD_REQUIRED and a
     * manager attached, old and new ids go to setObjectField.
     */
    private static final void jdoSetid(persistencia.dominio.Modulo obj, java.lang.Long val) {
        if (obj.jdoFlags == READ_WRITE_OK) {
            obj.id = val;
            return;
        }
        javax.jdo.spi.StateManager jdoStateManager = obj.jdoStateManager;
        if (jdoStateManager == null) {
            obj.id = val;
            return;
        }
        jdoStateManager.setObjectField(obj, jdoInheritedFieldCount + 1, obj.id, val);
    }

    /**
     * Same path as actualizacion: the stored Set itself is returned when unmanaged or loaded.
     */
    private static final java.util.Set jdoGetlogs(persistencia.dominio.Modulo obj) {
        javax.jdo.spi.StateManager jdoStateManager = obj.jdoStateManager;
        if (jdoStateManager == null) {
            return obj.logs;
        } else if (jdoStateManager.isLoaded(obj, jdoInheritedFieldCount + 2)) {
            return obj.logs;
        }
        return (java.util.Set) jdoStateManager.getObjectField(obj, jdoInheritedFieldCount + 2, obj.logs);
    }

    /**
     * Like actualizacion, a manager mediates every write to logs regardless of jdoFlags.
     */
    private static final void jdoSetlogs(persistencia.dominio.Modulo obj, java.util.Set val) {
        javax.jdo.spi.StateManager jdoStateManager = obj.jdoStateManager;
        if (jdoStateManager == null) {
            obj.logs = val;
            return;
        }
        jdoStateManager.setObjectField(obj, jdoInheritedFieldCount + 2, obj.logs, val);
    }

    /**
     * Same flag-then-manager read rule as id, using getStringField for field 3.
     */
    private static final java.lang.String jdoGetnombre(persistencia.dominio.Modulo obj) {
        if (obj.jdoFlags <= READ_WRITE_OK) {
            return obj.nombre;
        }
        javax.jdo.spi.StateManager jdoStateManager = obj.jdoStateManager;
        if (jdoStateManager == null) {
            return obj.nombre;
        }
        if (jdoStateManager.isLoaded(obj, jdoInheritedFieldCount + 3)) {
            return obj.nombre;
        }
        return jdoStateManager.getStringField(obj, jdoInheritedFieldCount + 3, obj.nombre);
    }

    /**
     * Same write rule as id, using setStringField for field 3.
     */
    private static final void jdoSetnombre(persistencia.dominio.Modulo obj, java.lang.String val) {
        if (obj.jdoFlags == READ_WRITE_OK) {
            obj.nombre = val;
            return;
        }
        javax.jdo.spi.StateManager jdoStateManager = obj.jdoStateManager;
        if (jdoStateManager == null) {
            obj.nombre = val;
            return;
        }
        jdoStateManager.setStringField(obj, jdoInheritedFieldCount + 3, obj.nombre, val);
    }

    /**
     * Both forms return null, so this class supplies no object-id instance.
     */
    public java.lang.Object jdoNewObjectIdInstance() {
        return null;
    }

    public java.lang.Object jdoNewObjectIdInstance(java.lang.String key) {
        return null;
    }

    /**
     * The key-copy methods all have empty bodies, so no field of this class is copied to or from
     * an object id.
     */
    public void jdoCopyKeyFieldsToObjectId(java.lang.Object objectId) {
    }

    public void jdoCopyKeyFieldsToObjectId(javax.jdo.spi.PersistenceCapable.ObjectIdFieldSupplier fm, java.lang.Object objectId) {
    }

    protected void jdoCopyKeyFieldsFromObjectId(java.lang.Object objectId) {
    }

    public void jdoCopyKeyFieldsFromObjectId(javax.jdo.spi.PersistenceCapable.ObjectIdFieldConsumer fm, java.lang.Object objectId) {
    }

}
