/*
 * Pregunta is a persistent domain object holding a description, a link to a GrupoPregunta, an id
 * and a Set of related objects, and it takes part in JDO through the PersistenceCapable contract.
 * Its public getters and setters call private static jdoGet/jdoSet helpers. These read or write
 * the field directly when no StateManager is attached; otherwise they let the StateManager load or
 * track it. The StateManager moves values in and out by field number through jdoProvideField and
 * jdoReplaceField, using the order of jdoFieldNames. A static block registers this metadata with
 * JDOImplHelper after the arrays above it are built.
 */
package persistencia.dominio;

import java.util.HashSet;
import java.util.Set;

import javax.jdo.spi.JDOImplHelper;
import javax.jdo.spi.PersistenceCapable;
import javax.jdo.spi.StateManager;

import persistencia.OidGenerator;

public class Pregunta implements ClaseDominio, PersistenceCapable {

    private Long id;
    private String descripcion;
    /**
     * Raw Set whose element type the code does not fix; the constructor starts it as an empty
     * HashSet.
     */
    private Set preguntaOpcionRespuestas;
    private GrupoPregunta grupoPregunta;

    /**
     * The constructor writes fields directly, bypassing the jdoSet helpers, which is fine because
     * no StateManager is attached yet.
     */
    public Pregunta() {
        this.preguntaOpcionRespuestas = new HashSet();
        this.grupoPregunta = null;
        // Every construction draws a fresh id from OidGenerator, including the one in the static
        // block and each jdoNewInstance call; a StateManager may later overwrite it through
        // jdoReplaceField.
        this.id = OidGenerator.getNewId();
    }

    /**
     * Like every public accessor here, this only forwards to the matching static helper, which
     * decides whether the StateManager must be involved.
     */
    public void setId(Long id) {
        jdoSetid(this, id);
    }

    public Long getId() {
        return jdoGetid(this);
    }

    public void setDescripcion(String descripcion) {
        jdoSetdescripcion(this, descripcion);
    }

    public String getDescripcion() {
        return jdoGetdescripcion(this);
    }

    public void setPreguntaOpcionRespuestas(Set preguntaOpcionRespuestas) {
        jdoSetpreguntaOpcionRespuestas(this, preguntaOpcionRespuestas);
    }

    public Set getPreguntaOpcionRespuestas() {
        return jdoGetpreguntaOpcionRespuestas(this);
    }

    public void setGrupoPregunta(GrupoPregunta grupoPregunta) {
        jdoSetgrupoPregunta(this, grupoPregunta);
    }

    public GrupoPregunta getGrupoPregunta() {
        return jdoGetgrupoPregunta(this);
    }

    /**
     * Asks the StateManager for the current flag byte; with no StateManager the old flags stay
     * unchanged.
     */
    public final void jdoReplaceFlags() {
        StateManager sm = jdoStateManager;
        if (sm != null) {
            jdoFlags = sm.replacingFlags(this);
        }
    }

    /**
     * This and the other jdoIs* queries return false when no StateManager is attached, so an
     * unmanaged instance reports itself as neither persistent, transactional, new, deleted nor
     * dirty.
     */
    public final boolean jdoIsPersistent() {
        StateManager sm = jdoStateManager;
        if (sm != null) {
            return sm.isPersistent(this);
        }
        return false;
    }

    public final boolean jdoIsTransactional() {
        StateManager sm = jdoStateManager;
        if (sm != null) {
            return sm.isTransactional(this);
        }
        return false;
    }

    public final boolean jdoIsNew() {
        StateManager sm = jdoStateManager;
        if (sm != null) {
            return sm.isNew(this);
        }
        return false;
    }

    public final boolean jdoIsDeleted() {
        StateManager sm = jdoStateManager;
        if (sm != null) {
            return sm.isDeleted(this);
        }
        return false;
    }

    public final boolean jdoIsDirty() {
        StateManager sm = jdoStateManager;
        if (sm != null) {
            return sm.isDirty(this);
        }
        return false;
    }

    /**
     * Does nothing for an unmanaged instance; otherwise the StateManager records the named field
     * as changed.
     */
    public final void jdoMakeDirty(String fieldName) {
        StateManager sm = jdoStateManager;
        if (sm != null) {
            sm.makeDirty(this, fieldName);
        }
    }

    final protected void jdoPreSerialize() {
        StateManager sm = jdoStateManager;
        if (sm != null) {
            sm.preSerialize(this);
        }
    }

    /**
     * Yields null for an unmanaged instance, as do jdoGetObjectId and jdoGetTransactionalObjectId
     * below.
     */
    public final javax.jdo.PersistenceManager jdoGetPersistenceManager() {
        StateManager sm = jdoStateManager;
        if (sm != null) {
            return sm.getPersistenceManager(this);
        }
        return null;
    }

    public final Object jdoGetObjectId() {
        StateManager sm = jdoStateManager;
        if (sm != null) {
            return sm.getObjectId(this);
        }
        return null;
    }

    public final Object jdoGetTransactionalObjectId() {
        StateManager sm = jdoStateManager;
        if (sm != null) {
            return sm.getTransactionalObjectId(this);
        }
        return null;
    }

    /**
     * Synchronized so two threads cannot both see a null manager and install different ones. If a
     * manager is already present, that manager decides the replacement and may keep itself.
     * Otherwise JDOImplHelper checks that the caller may install one, and the flags become
     * LOAD_REQUIRED so later reads go through the new manager.
     */
    public final synchronized void jdoReplaceStateManager(StateManager sm) {
        if (jdoStateManager != null) {
            jdoStateManager = jdoStateManager.replacingStateManager(this, sm);
        } else {
            JDOImplHelper.checkAuthorizedStateManager(sm);
            jdoStateManager = sm;
            jdoFlags = LOAD_REQUIRED;
        }
    }

    /**
     * A null array throws, while an empty one does nothing; each number is checked by
     * jdoProvideField, which rejects anything outside 0 to 3.
     */
    final public void jdoProvideFields(int[] fieldNumbers) {
        if (fieldNumbers == null) {
            throw new IllegalArgumentException("arg1");
        }
        for (int i = 0; i < fieldNumbers.length; i++) {
            jdoProvideField(fieldNumbers[i]);
        }
    }

    final public void jdoReplaceFields(int[] fieldNumbers) {
        if (fieldNumbers == null) {
            throw new IllegalArgumentException("arg1");
        }
        for (int i = 0; i < fieldNumbers.length; i++) {
            jdoReplaceField(fieldNumbers[i]);
        }
    }

    /**
     * Turns the checked ClassNotFoundException into an Error so the call can sit inside the static
     * field initializers below.
     */
    protected static final Class sunjdo$classForName$(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * Transient, so it is excluded from Java serialization; null means the object is not managed
     * and all accessors fall back to plain field access.
     */
    protected transient javax.jdo.spi.StateManager jdoStateManager;

    /**
     * Compared against READ_WRITE_OK by the descripcion and id helpers to skip the StateManager on
     * fast paths.
     */
    protected transient byte jdoFlags;

    /**
     * No persistent superclass contributes fields, so each field number equals its index into the
     * arrays below.
     */
    private static final int jdoInheritedFieldCount = 0;

    /**
     * Field numbers come from this order: 0 descripcion, 1 grupoPregunta, 2 id, 3
     * preguntaOpcionRespuestas; jdoFieldTypes and jdoFieldFlags must stay aligned with it.
     */
    private static final String[] jdoFieldNames = {
        "descripcion",
        "grupoPregunta",
        "id",
        "preguntaOpcionRespuestas"
    };

    private static final Class[] jdoFieldTypes = {
        sunjdo$classForName$("java.lang.String"),
        sunjdo$classForName$("persistencia.dominio.GrupoPregunta"),
        sunjdo$classForName$("java.lang.Long"),
        sunjdo$classForName$("java.util.Set")
    };

    /**
     * One flag byte per field, in jdoFieldNames order; descripcion and id share one value, the two
     * reference fields another.
     */
    private static final byte[] jdoFieldFlags = {
        21,
        26,
        21,
        26
    };

    private static final Class jdoPersistenceCapableSuperclass = null;

    // Registers the managed field metadata with the JDO implementation
    static {
        // Static initializers run in text order, so the arrays above are already filled here;
        // moving this block above them would register nulls.
        JDOImplHelper.registerClass(sunjdo$classForName$("persistencia.dominio.Pregunta"), jdoFieldNames, jdoFieldTypes, jdoFieldFlags, jdoPersistenceCapableSuperclass, new Pregunta());
    }

    protected static int jdoGetManagedFieldCount() {
        // 4 plus 0 inherited gives 4, matching the length of jdoFieldNames.
        return 4 
            + jdoInheritedFieldCount;
    }

    /**
     * Creates a blank instance bound to the given manager with LOAD_REQUIRED, so the first read of
     * a flag-checked field consults the manager.
     */
    public javax.jdo.spi.PersistenceCapable jdoNewInstance(javax.jdo.spi.StateManager sm) {
        Pregunta result = new Pregunta();
        result.jdoFlags = LOAD_REQUIRED;
        result.jdoStateManager = sm;
        return result;
    }

    /**
     * The key-copy call is an empty method, so the oid leaves the constructor's fields as they
     * were.
     */
    public javax.jdo.spi.PersistenceCapable jdoNewInstance(javax.jdo.spi.StateManager sm, Object oid) {
        Pregunta result = new Pregunta();
        result.jdoCopyKeyFieldsFromObjectId(oid);
        result.jdoFlags = LOAD_REQUIRED;
        result.jdoStateManager = sm;
        return result;
    }

    /**
     * Hands the current value of one field to the StateManager; for example, fieldNumber 2 minus 0
     * inherited selects id and is passed as an object field. An unmanaged instance throws
     * IllegalStateException.
     */
    public void jdoProvideField(int fieldNumber) {
        StateManager sm = jdoStateManager;
        switch (fieldNumber - this.jdoInheritedFieldCount) {
            case 0:
                if (sm == null) {
                    throw new IllegalStateException("arg0.jdoStateManager");
                }
                sm.providedStringField(this, fieldNumber, this.descripcion);
                return;
            case 1:
                if (sm == null) {
                    throw new IllegalStateException("arg0.jdoStateManager");
                }
                sm.providedObjectField(this, fieldNumber, this.grupoPregunta);
                return;
            case 2:
                if (sm == null) {
                    throw new IllegalStateException("arg0.jdoStateManager");
                }
                sm.providedObjectField(this, fieldNumber, this.id);
                return;
            case 3:
                if (sm == null) {
                    throw new IllegalStateException("arg0.jdoStateManager");
                }
                sm.providedObjectField(this, fieldNumber, this.preguntaOpcionRespuestas);
                return;
            default:
                throw new IllegalArgumentException("arg1");
        }
    }

    /**
     * Mirror of jdoProvideField: the StateManager supplies a new value that is written straight
     * into the field, with a cast for the object fields.
     */
    public void jdoReplaceField(int fieldNumber) {
        StateManager sm = jdoStateManager;
        switch (fieldNumber - this.jdoInheritedFieldCount) {
            case 0:
                if (sm == null) {
                    throw new IllegalStateException("arg0.jdoStateManager");
                }
                this.descripcion = sm.replacingStringField(this, fieldNumber);
                return;
            case 1:
                if (sm == null) {
                    throw new IllegalStateException("arg0.jdoStateManager");
                }
                this.grupoPregunta = (GrupoPregunta) sm.replacingObjectField(this, fieldNumber);
                return;
            case 2:
                if (sm == null) {
                    throw new IllegalStateException("arg0.jdoStateManager");
                }
                this.id = (Long) sm.replacingObjectField(this, fieldNumber);
                return;
            case 3:
                if (sm == null) {
                    throw new IllegalStateException("arg0.jdoStateManager");
                }
                this.preguntaOpcionRespuestas = (Set) sm.replacingObjectField(this, fieldNumber);
                return;
            default:
                throw new IllegalArgumentException("arg1");
        }
    }

    /**
     * Copies one field from another instance by reference, so both share the same Set and
     * GrupoPregunta objects afterwards.
     */
    protected final void jdoCopyField(Pregunta other, int fieldNumber) {
        switch (fieldNumber - this.jdoInheritedFieldCount) {
            case 0:
                if (other == null) {
                    throw new IllegalArgumentException("arg1");
                }
                this.descripcion = other.descripcion;
                return;
            case 1:
                if (other == null) {
                    throw new IllegalArgumentException("arg1");
                }
                this.grupoPregunta = other.grupoPregunta;
                return;
            case 2:
                if (other == null) {
                    throw new IllegalArgumentException("arg1");
                }
                this.id = other.id;
                return;
            case 3:
                if (other == null) {
                    throw new IllegalArgumentException("arg1");
                }
                this.preguntaOpcionRespuestas = other.preguntaOpcionRespuestas;
                return;
            default:
                throw new IllegalArgumentException("arg2");
        }
    }

    /**
     * Both instances must be Pregunta objects under the same StateManager, and the array must be
     * non-null; each check throws before any field is copied.
     */
    public void jdoCopyFields(Object obj, int[] fieldNumbers) {
        StateManager sm = jdoStateManager;
        if (sm == null) {
            throw new IllegalStateException("arg0.jdoStateManager");
        }
        if (!(obj instanceof Pregunta)) {
            throw new IllegalArgumentException("arg1");
        }
        if (fieldNumbers == null) {
            throw new IllegalArgumentException("arg2");
        }
        Pregunta other = (Pregunta) obj;
        if (other.jdoStateManager != sm) {
            throw new IllegalArgumentException("arg1.jdoStateManager");
        }
        for (int i = 0; i < fieldNumbers.length; i++) {
            jdoCopyField(other, fieldNumbers[i]);
        }
    }

    /**
     * Both overloads return null, so no object-id instance is built here.
     */
    public Object jdoNewObjectIdInstance() {
        return null;
    }

    public Object jdoNewObjectIdInstance(String key) {
        return null;
    }

    /**
     * The four key-copy methods are empty, so no field moves between this object and an object id.
     */
    public void jdoCopyKeyFieldsToObjectId(Object oid) {
    }
    

    protected void jdoCopyKeyFieldsFromObjectId(Object oid) {
    }
    

    public void jdoCopyKeyFieldsToObjectId(PersistenceCapable.ObjectIdFieldSupplier fm, Object oid) {
    }
    

    public void jdoCopyKeyFieldsFromObjectId(PersistenceCapable.ObjectIdFieldConsumer fm, Object oid) {
    }
    

    /**
     * JDO defines READ_OK below READ_WRITE_OK, so the <= test lets both flag states read the field
     * directly; otherwise an unloaded field is fetched through the StateManager, which gets the
     * cached value as a fallback.
     */
    private static final String jdoGetdescripcion(Pregunta obj) {
        if (obj.jdoFlags <= READ_WRITE_OK) {
            return obj.descripcion;
        }
        StateManager sm = obj.jdoStateManager;
        if (sm == null) {
            return obj.descripcion;
        }
        // With 0 inherited fields, field number 0 is descripcion.
        if (sm.isLoaded(obj, jdoInheritedFieldCount + 0)) {
            return obj.descripcion;
        }
        return sm.getStringField(obj, jdoInheritedFieldCount + 0, obj.descripcion);
    }

    /**
     * Writes directly only under READ_WRITE_OK; any other flag state with a manager passes the old
     * and new values so the change can be tracked.
     */
    private static final void jdoSetdescripcion(Pregunta obj, String val) {
        if (obj.jdoFlags == READ_WRITE_OK) {
            obj.descripcion = val;
            return;
        }
        StateManager sm = obj.jdoStateManager;
        if (sm != null) {
            sm.setStringField(obj, jdoInheritedFieldCount + 0, obj.descripcion, val);
        } else {
            obj.descripcion = val;
        }
    }

    /**
     * No flag shortcut here: whenever a manager is attached, each read asks isLoaded first and
     * fetches the field if it is not loaded.
     */
    private static final GrupoPregunta jdoGetgrupoPregunta(Pregunta obj) {
        StateManager sm = obj.jdoStateManager;
        if (sm == null) {
            return obj.grupoPregunta;
        }
        if (sm.isLoaded(obj, jdoInheritedFieldCount + 1)) {
            return obj.grupoPregunta;
        }
        return (GrupoPregunta) sm.getObjectField(obj, jdoInheritedFieldCount + 1, obj.grupoPregunta);
    }

    /**
     * Every write on a managed instance goes to the StateManager with the old and new values; only
     * unmanaged instances assign the field directly.
     */
    private static final void jdoSetgrupoPregunta(Pregunta obj, GrupoPregunta val) {
        StateManager sm = obj.jdoStateManager;
        if (sm != null) {
            sm.setObjectField(obj, jdoInheritedFieldCount + 1, obj.grupoPregunta, val);
        } else {
            obj.grupoPregunta = val;
        }
    }

    /**
     * Same flag fast path and fallback order as jdoGetdescripcion, applied to field number 2.
     */
    private static final Long jdoGetid(Pregunta obj) {
        if (obj.jdoFlags <= READ_WRITE_OK) {
            return obj.id;
        }
        StateManager sm = obj.jdoStateManager;
        if (sm == null) {
            return obj.id;
        }
        if (sm.isLoaded(obj, jdoInheritedFieldCount + 2)) {
            return obj.id;
        }
        return (Long) sm.getObjectField(obj, jdoInheritedFieldCount + 2, obj.id);
    }

    /**
     * Same rule as jdoSetdescripcion: direct write only under READ_WRITE_OK or with no manager.
     */
    private static final void jdoSetid(Pregunta obj, Long val) {
        if (obj.jdoFlags == READ_WRITE_OK) {
            obj.id = val;
            return;
        }
        StateManager sm = obj.jdoStateManager;
        if (sm != null) {
            sm.setObjectField(obj, jdoInheritedFieldCount + 2, obj.id, val);
        } else {
            obj.id = val;
        }
    }

    /**
     * Like jdoGetgrupoPregunta, this has no flag shortcut; field number 3 is loaded through the
     * manager when it is not yet present.
     */
    private static final Set jdoGetpreguntaOpcionRespuestas(Pregunta obj) {
        StateManager sm = obj.jdoStateManager;
        if (sm == null) {
            return obj.preguntaOpcionRespuestas;
        }
        if (sm.isLoaded(obj, jdoInheritedFieldCount + 3)) {
            return obj.preguntaOpcionRespuestas;
        }
        return (Set) sm.getObjectField(obj, jdoInheritedFieldCount + 3, obj.preguntaOpcionRespuestas);
    }

    /**
     * A managed instance never assigns the Set itself here; the StateManager receives both the
     * current and the new Set.
     */
    private static final void jdoSetpreguntaOpcionRespuestas(Pregunta obj, Set val) {
        StateManager sm = obj.jdoStateManager;
        if (sm != null) {
            sm.setObjectField(obj, jdoInheritedFieldCount + 3, obj.preguntaOpcionRespuestas, val);
        } else {
            obj.preguntaOpcionRespuestas = val;
        }
    }
}
