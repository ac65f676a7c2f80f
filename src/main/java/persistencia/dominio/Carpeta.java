/*
 * Carpeta is a JDO persistence-capable entity that holds a name, an optional real name, a parent
 * Carpeta, a creation timestamp, a numeric id and three sets. Every public getter and setter goes
 * through a private static jdoGet/jdoSet accessor. While no StateManager is attached, that
 * accessor reads or writes the field itself. Once a manager is attached, it asks the manager to
 * load the value or to record the change. The manager moves values by field number through
 * jdoProvideField and jdoReplaceField, and numbers 0 to 7 follow the alphabetical order of
 * jdoFieldNames.
 */
package persistencia.dominio;

import java.sql.Timestamp;
import java.util.HashSet;
import java.util.Set;

import javax.jdo.PersistenceManager;
import javax.jdo.spi.JDOImplHelper;
import javax.jdo.spi.PersistenceCapable;
import javax.jdo.spi.StateManager;

import persistencia.OidGenerator;

/**
 * Implements the PersistenceCapable contract directly, so a StateManager can create instances,
 * query their state and move field values by number through the methods below.
 */
public class Carpeta implements PersistenceCapable {
    /**
     * Field number 5; its accessors have a jdoFlags fast path and use the String-specific manager
     * calls.
     */
    private String nombre;
    /**
     * Field number 7; the constructor leaves it null, and its accessors have no jdoFlags fast
     * path, so a managed instance always consults the manager.
     */
    private Carpeta padre;
    /**
     * Field number 2; starts as an empty HashSet rather than null.
     */
    private Set hijos;
    /**
     * Field number 0; starts as an empty HashSet.
     */
    private Set archivos;
    /**
     * Field number 3; filled from OidGenerator in the constructor, not by the manager's identity
     * methods.
     */
    private Long id;
    /**
     * Field number 1; the constructor does not set it, so it stays null until setFechaCreacion is
     * called or the manager replaces it.
     */
    private Timestamp fechaCreacion;
    /**
     * Field number 6; may be null, in which case getNombreReal answers with nombre instead.
     */
    private String nombreReal;
    /**
     * Field number 4; starts empty and has no public getter or setter, so only the constructor and
     * the JDO methods below touch it.
     */
    private Set materialAsociadoAlAula;

    /**
     * Runs before any manager is attached, so each jdoSet call here writes its field directly.
     * jdoNewInstance relies on this order: defaults are set first and the manager is assigned
     * afterwards. Each call requests a new value from OidGenerator, and that includes the instance
     * built for registration in the static block.
     */
    public Carpeta() {
        jdoSetpadre(this, null);
        jdoSethijos(this, new HashSet());
        jdoSetarchivos(this, new HashSet());
        jdoSetmaterialAsociadoAlAula(this, new HashSet());
        jdoSetid(this, OidGenerator.getNewId());
    }

    public String getNombre() {
        return jdoGetnombre(this);
    }

    public void setNombre(String nombre) {
        jdoSetnombre(this, nombre);
    }

    public void setPadre(Carpeta padre) {
        jdoSetpadre(this, padre);
    }

    public Carpeta getPadre() {
        return jdoGetpadre(this);
    }

    public void setHijos(Set hijos) {
        jdoSethijos(this, hijos);
    }

    public Set getHijos() {
        return jdoGethijos(this);
    }

    public void setArchivos(Set archivos) {
        jdoSetarchivos(this, archivos);
    }

    public Set getArchivos() {
        return jdoGetarchivos(this);
    }

    public void setId(Long id) {
        jdoSetid(this, id);
    }

    public Long getId() {
        return jdoGetid(this);
    }

    public void setFechaCreacion(Timestamp fechaCreacion) {
        jdoSetfechaCreacion(this, fechaCreacion);
    }

    public Timestamp getFechaCreacion() {
        return jdoGetfechaCreacion(this);
    }

    /**
     * Falls back to nombre while nombreReal is null. For example, nombre "tp1" with nombreReal
     * null yields "tp1", but nombreReal "tp1_v2" yields "tp1_v2". nombreReal is read through its
     * accessor twice, so a managed instance consults the manager on both reads when the flags
     * demand it.
     */
    public String getNombreReal() {
        if (jdoGetnombreReal(this) == null) {
            return jdoGetnombre(this);
        }
        return jdoGetnombreReal(this);
    }

    public void setNombreReal(String nombreReal) {
        jdoSetnombreReal(this, nombreReal);
    }

    // JDO enhancement: persistence state and field metadata
    protected transient StateManager jdoStateManager;
    /**
     * Cached load state read by the accessors of id, nombre, nombreReal and fechaCreacion. A value
     * no greater than READ_WRITE_OK lets reads skip the manager, while only READ_WRITE_OK itself
     * lets writes skip it. The field starts at its default 0, which equals READ_WRITE_OK.
     */
    protected transient byte jdoFlags;

    /**
     * Index-aligned with jdoFieldNames: entry i is the declared type of field number i.
     */
    private static final Class[] jdoFieldTypes;
    /**
     * Index-aligned with jdoFieldNames and handed unchanged to JDOImplHelper at registration.
     */
    private static final byte[] jdoFieldFlags;
    /**
     * Sorted alphabetically, and each name's position is the field number used by every switch and
     * accessor below. Adding, removing or renaming a field means updating the names, types, flags,
     * count and all switches together.
     */
    private static final String[] jdoFieldNames = { "archivos", "fechaCreacion", "hijos",
            "id", "materialAsociadoAlAula", "nombre", "nombreReal", "padre" };
    /**
     * No persistent superclass, so field numbers start at 0 and subtracting this value in the
     * switches leaves them unchanged.
     */
    private static final int jdoInheritedFieldCount = 0;
    static
    {
        // Types must appear in the same order as jdoFieldNames; for example, slot 7 is Carpeta
        // because padre is field 7.
        jdoFieldTypes = new Class[] {
                sunjdo$classForName$("java.util.Set"),
                sunjdo$classForName$("java.sql.Timestamp"),
                sunjdo$classForName$("java.util.Set"),
                sunjdo$classForName$("java.lang.Long"),
                sunjdo$classForName$("java.util.Set"),
                sunjdo$classForName$("java.lang.String"),
                sunjdo$classForName$("java.lang.String"),
                sunjdo$classForName$("persistencia.dominio.Carpeta")
        };
    }

    static
    {
        // Eight entries, one for each name in jdoFieldNames, in the same order.
        jdoFieldFlags = new byte[] {
                26,
                21,
                26,
                21,
                26,
                21,
                21,
                26
        };
    }

    private static final Class jdoPersistenceCapableSuperclass;

    static
    {
        // Null because Carpeta extends no persistence-capable class.
        jdoPersistenceCapableSuperclass = null;
    }

    /**
     * Pulls the manager's current flag value into jdoFlags; without a manager the flags keep their
     * value.
     */
    public final void jdoReplaceFlags()
    {
        StateManager stateManager = this.jdoStateManager;
        if (stateManager != null)
            this.jdoFlags = stateManager.replacingFlags(this);
    }

    /**
     * This query and the four that follow it delegate to the attached manager, and each answers
     * false for an instance with no manager.
     */
    public final boolean jdoIsPersistent()
    {
        StateManager stateManager = this.jdoStateManager;
        if (stateManager != null)
            return stateManager.isPersistent(this);
        return false;
    }

    public final boolean jdoIsTransactional()
    {
        StateManager stateManager = this.jdoStateManager;
        if (stateManager != null)
            return stateManager.isTransactional(this);
        return false;
    }

    public final boolean jdoIsNew()
    {
        StateManager stateManager = this.jdoStateManager;
        if (stateManager != null)
            return stateManager.isNew(this);
        return false;
    }

    public final boolean jdoIsDeleted()
    {
        StateManager stateManager = this.jdoStateManager;
        if (stateManager != null)
            return stateManager.isDeleted(this);
        return false;
    }

    public final boolean jdoIsDirty()
    {
        StateManager stateManager = this.jdoStateManager;
        if (stateManager != null)
            return stateManager.isDirty(this);
        return false;
    }

    /**
     * Does nothing when no manager is attached, so a change to a transient instance is not
     * recorded anywhere.
     */
    public final void jdoMakeDirty(String fieldName)
    {
        StateManager stateManager = this.jdoStateManager;
        if (stateManager != null)
            stateManager.makeDirty(this, fieldName);
    }

    /**
     * Hands the instance to the manager before Java serialization; without a manager it is a
     * no-op.
     */
    protected final void jdoPreSerialize()
    {
        StateManager stateManager = this.jdoStateManager;
        if (stateManager != null)
            stateManager.preSerialize(this);
    }

    /**
     * Null for an instance with no manager; otherwise the manager reports its owner.
     */
    public final PersistenceManager jdoGetPersistenceManager()
    {
        StateManager stateManager = this.jdoStateManager;
        if (stateManager != null)
            return stateManager.getPersistenceManager(this);
        return null;
    }

    /**
     * Identity comes from the manager, not from the id field; without a manager the result is
     * null.
     */
    public final Object jdoGetObjectId()
    {
        StateManager stateManager = this.jdoStateManager;
        if (stateManager != null)
            return stateManager.getObjectId(this);
        return null;
    }

    public final Object jdoGetTransactionalObjectId()
    {
        StateManager stateManager = this.jdoStateManager;
        if (stateManager != null)
            return stateManager.getTransactionalObjectId(this);
        return null;
    }

    /**
     * Synchronized so that two threads cannot both see a null manager and install one each. If a
     * manager is already present, that manager decides what the replacement is. Otherwise the new
     * manager passes JDOImplHelper's authorization check, and only then is it stored and jdoFlags
     * reset to LOAD_REQUIRED.
     */
    public final synchronized void jdoReplaceStateManager(StateManager stateManager)
    {
        if (this.jdoStateManager != null) {
            this.jdoStateManager = this.jdoStateManager
                    .replacingStateManager(this, stateManager);
            return;
        }
        JDOImplHelper.checkAuthorizedStateManager(stateManager);
        this.jdoStateManager = stateManager;
        this.jdoFlags = LOAD_REQUIRED;
    }

    /**
     * Provides the listed fields in array order; an empty array does nothing and a null array
     * throws. An unknown number throws from jdoProvideField after the earlier numbers have already
     * been provided.
     */
    public final void jdoProvideFields(int[] fieldNumbers)
    {
        if (fieldNumbers == null)
            throw new IllegalArgumentException("arg1");
        for (int fieldNumber : fieldNumbers)
            jdoProvideField(fieldNumber);
    }

    /**
     * Replaces the listed fields in array order, with the same null, empty and partial-failure
     * behaviour as jdoProvideFields.
     */
    public final void jdoReplaceFields(int[] fieldNumbers)
    {
        if (fieldNumbers == null)
            throw new IllegalArgumentException("arg1");
        for (int fieldNumber : fieldNumbers)
            jdoReplaceField(fieldNumber);
    }

    /**
     * Turns the checked ClassNotFoundException into NoClassDefFoundError so the static
     * initializers, which cannot throw checked exceptions, can call it.
     */
    protected static final Class sunjdo$classForName$(String className)
    {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * 8 own fields plus 0 inherited gives 8, matching the length of jdoFieldNames.
     */
    protected static int jdoGetManagedFieldCount()
    {
        return 8 + jdoInheritedFieldCount;
    }

    /**
     * Static initializers run in textual order, so the type, flag and superclass values above are
     * already assigned when they are registered here.
     */
    static
    {
        JDOImplHelper
                .registerClass(
                        sunjdo$classForName$("persistencia.dominio.Carpeta"), jdoFieldNames,
                        jdoFieldTypes, jdoFieldFlags, jdoPersistenceCapableSuperclass,
                        new Carpeta());
    }

    /**
     * The constructor runs while the instance has no manager, so its defaults land directly in the
     * fields. Only after that are LOAD_REQUIRED and the manager assigned, without going through
     * jdoReplaceStateManager or its authorization check.
     */
    public PersistenceCapable jdoNewInstance(StateManager stateManager)
    {
        Carpeta carpeta = new Carpeta();
        carpeta.jdoFlags = LOAD_REQUIRED;
        carpeta.jdoStateManager = stateManager;
        return carpeta;
    }

    /**
     * Same as the one-argument form plus a call to jdoCopyKeyFieldsFromObjectId, whose body is
     * empty, so objectId does not change the new instance.
     */
    public PersistenceCapable jdoNewInstance(StateManager stateManager, Object objectId)
    {
        Carpeta carpeta = new Carpeta();
        carpeta.jdoCopyKeyFieldsFromObjectId(objectId);
        carpeta.jdoFlags = LOAD_REQUIRED;
        carpeta.jdoStateManager = stateManager;
        return carpeta;
    }

    /**
     * Hands the raw field value to the manager, reading the field itself rather than its jdoGet
     * accessor so that no load is triggered. Strings go through providedStringField and everything
     * else through providedObjectField; for example, 5 sends nombre. A missing manager throws
     * IllegalStateException, and a number outside 0..7 throws IllegalArgumentException.
     */
    public void jdoProvideField(int fieldNumber)
    {
        StateManager stateManager = this.jdoStateManager;
        switch (fieldNumber - jdoInheritedFieldCount) {
            case 0:
                if (stateManager == null)
                    throw new IllegalStateException("arg0.jdoStateManager");
                stateManager.providedObjectField(this, fieldNumber, this.archivos);
                return;
            case 1:
                if (stateManager == null)
                    throw new IllegalStateException("arg0.jdoStateManager");
                stateManager.providedObjectField(this, fieldNumber, this.fechaCreacion);
                return;
            case 2:
                if (stateManager == null)
                    throw new IllegalStateException("arg0.jdoStateManager");
                stateManager.providedObjectField(this, fieldNumber, this.hijos);
                return;
            case 3:
                if (stateManager == null)
                    throw new IllegalStateException("arg0.jdoStateManager");
                stateManager.providedObjectField(this, fieldNumber, this.id);
                return;
            case 4:
                if (stateManager == null)
                    throw new IllegalStateException("arg0.jdoStateManager");
                stateManager.providedObjectField(this, fieldNumber,
                        this.materialAsociadoAlAula);
                return;
            case 5:
                if (stateManager == null)
                    throw new IllegalStateException("arg0.jdoStateManager");
                stateManager
                        .providedStringField(this, fieldNumber, this.nombre);
                return;
            case 6:
                if (stateManager == null)
                    throw new IllegalStateException("arg0.jdoStateManager");
                stateManager.providedStringField(this, fieldNumber,
                        this.nombreReal);
                return;
            case 7:
                if (stateManager == null)
                    throw new IllegalStateException("arg0.jdoStateManager");
                stateManager.providedObjectField(this, fieldNumber, this.padre);
                return;
        }
        throw new IllegalArgumentException("arg1");
    }

    /**
     * Mirrors jdoProvideField: it asks the manager for the value of fieldNumber and stores it
     * straight into the field after casting to the declared type, so a value of the wrong type
     * fails with ClassCastException.
     */
    public void jdoReplaceField(int fieldNumber)
    {
        StateManager stateManager = this.jdoStateManager;
        switch (fieldNumber - jdoInheritedFieldCount) {
            case 0:
                if (stateManager == null)
                    throw new IllegalStateException("arg0.jdoStateManager");
                this.archivos = ((Set) stateManager.replacingObjectField(
                        this, fieldNumber));
                return;
            case 1:
                if (stateManager == null)
                    throw new IllegalStateException("arg0.jdoStateManager");
                this.fechaCreacion = ((Timestamp) stateManager
                        .replacingObjectField(this, fieldNumber));
                return;
            case 2:
                if (stateManager == null)
                    throw new IllegalStateException("arg0.jdoStateManager");
                this.hijos = ((Set) stateManager.replacingObjectField(this,
                        fieldNumber));
                return;
            case 3:
                if (stateManager == null)
                    throw new IllegalStateException("arg0.jdoStateManager");
                this.id = ((Long) stateManager.replacingObjectField(this,
                        fieldNumber));
                return;
            case 4:
                if (stateManager == null)
                    throw new IllegalStateException("arg0.jdoStateManager");
                this.materialAsociadoAlAula = ((Set) stateManager
                        .replacingObjectField(this, fieldNumber));
                return;
            case 5:
                if (stateManager == null)
                    throw new IllegalStateException("arg0.jdoStateManager");
                this.nombre = stateManager.replacingStringField(this,
                        fieldNumber);
                return;
            case 6:
                if (stateManager == null)
                    throw new IllegalStateException("arg0.jdoStateManager");
                this.nombreReal = stateManager.replacingStringField(this,
                        fieldNumber);
                return;
            case 7:
                if (stateManager == null)
                    throw new IllegalStateException("arg0.jdoStateManager");
                this.padre = ((Carpeta) stateManager.replacingObjectField(
                        this, fieldNumber));
                return;
        }
        throw new IllegalArgumentException("arg1");
    }

    /**
     * Copies one field by reference, so after case 0 both instances hold the same Set. A null
     * other throws "arg1" only for a valid number. An invalid number reaches the final throw with
     * "arg2" before other is ever checked.
     */
    protected final void jdoCopyField(Carpeta other, int fieldNumber)
    {
        switch (fieldNumber - jdoInheritedFieldCount) {
            case 0:
                if (other == null)
                    throw new IllegalArgumentException("arg1");
                this.archivos = other.archivos;
                return;
            case 1:
                if (other == null)
                    throw new IllegalArgumentException("arg1");
                this.fechaCreacion = other.fechaCreacion;
                return;
            case 2:
                if (other == null)
                    throw new IllegalArgumentException("arg1");
                this.hijos = other.hijos;
                return;
            case 3:
                if (other == null)
                    throw new IllegalArgumentException("arg1");
                this.id = other.id;
                return;
            case 4:
                if (other == null)
                    throw new IllegalArgumentException("arg1");
                this.materialAsociadoAlAula = other.materialAsociadoAlAula;
                return;
            case 5:
                if (other == null)
                    throw new IllegalArgumentException("arg1");
                this.nombre = other.nombre;
                return;
            case 6:
                if (other == null)
                    throw new IllegalArgumentException("arg1");
                this.nombreReal = other.nombreReal;
                return;
            case 7:
                if (other == null)
                    throw new IllegalArgumentException("arg1");
                this.padre = other.padre;
                return;
        }
        throw new IllegalArgumentException("arg2");
    }

    /**
     * The checks run in order: this must have a manager, source must be a Carpeta (null fails the
     * instanceof test), fieldNumbers must be non-null, and both objects must share the very same
     * manager instance. Fields are copied only after all four checks pass.
     */
    public void jdoCopyFields(Object source, int[] fieldNumbers)
    {
        if (this.jdoStateManager == null)
            throw new IllegalStateException("arg0.jdoStateManager");
        if (!(source instanceof Carpeta))
            throw new IllegalArgumentException("arg1");
        if (fieldNumbers == null) {
            throw new IllegalArgumentException("arg2");
        }
        Carpeta other = (Carpeta) source;
        if (other.jdoStateManager != this.jdoStateManager)
            throw new IllegalArgumentException("arg1.jdoStateManager");
        for (int fieldNumber : fieldNumbers)
            jdoCopyField(other, fieldNumber);
    }

    /**
     * Returns null, as does the String overload, so this class builds no object-id instance of its
     * own.
     */
    public Object jdoNewObjectIdInstance()
    {
        return null;
    }

    public Object jdoNewObjectIdInstance(String key)
    {
        return null;
    }

    /**
     * Empty, like the other three key-copy methods, because no field here acts as a key field for
     * an object id.
     */
    public void jdoCopyKeyFieldsToObjectId(Object objectId)
    {
    }

    protected void jdoCopyKeyFieldsFromObjectId(Object objectId)
    {
    }

    public void jdoCopyKeyFieldsToObjectId(PersistenceCapable.ObjectIdFieldSupplier supplier, Object objectId)
    {
    }

    public void jdoCopyKeyFieldsFromObjectId(PersistenceCapable.ObjectIdFieldConsumer consumer, Object objectId)
    {
    }

    /**
     * The collection and reference accessors have no jdoFlags fast path. With a manager attached
     * they always ask isLoaded, and when the field is not loaded they return whatever
     * getObjectField gives back for the field number and the current value.
     */
    private static final Set jdoGetarchivos(Carpeta carpeta)
    {
        StateManager stateManager = carpeta.jdoStateManager;
        if (stateManager == null)
            return carpeta.archivos;
        if (stateManager.isLoaded(carpeta,
                jdoInheritedFieldCount + 0))
            return carpeta.archivos;
        return (Set) stateManager.getObjectField(carpeta,
                jdoInheritedFieldCount + 0, carpeta.archivos);
    }

    /**
     * With a manager attached, the field is not assigned here: setObjectField receives both the
     * old and the new value and performs the store, which is how the change gets tracked.
     */
    private static final void jdoSetarchivos(Carpeta carpeta, Set archivos)
    {
        StateManager stateManager = carpeta.jdoStateManager;
        if (stateManager == null) {
            carpeta.archivos = archivos;
            return;
        }
        stateManager.setObjectField(carpeta, jdoInheritedFieldCount + 0,
                carpeta.archivos, archivos);
    }

    /**
     * A flag of READ_OK or READ_WRITE_OK (neither greater than READ_WRITE_OK) returns the field at
     * once. LOAD_REQUIRED falls through to the manager, which is skipped when absent or when
     * isLoaded reports field 1 present.
     */
    private static final Timestamp jdoGetfechaCreacion(Carpeta carpeta)
    {
        if (carpeta.jdoFlags <= READ_WRITE_OK)
            return carpeta.fechaCreacion;
        StateManager stateManager = carpeta.jdoStateManager;
        if (stateManager == null)
            return carpeta.fechaCreacion;
        if (stateManager.isLoaded(carpeta, jdoInheritedFieldCount + 1))
            return carpeta.fechaCreacion;
        return (Timestamp) stateManager.getObjectField(carpeta,
                jdoInheritedFieldCount + 1, carpeta.fechaCreacion);
    }

    /**
     * Only READ_WRITE_OK allows a direct write; any other flag sends the change through
     * setObjectField, unless no manager is attached.
     */
    private static final void jdoSetfechaCreacion(Carpeta carpeta, Timestamp fechaCreacion)
    {
        if (carpeta.jdoFlags == READ_WRITE_OK) {
            carpeta.fechaCreacion = fechaCreacion;
            return;
        }
        StateManager stateManager = carpeta.jdoStateManager;
        if (stateManager == null) {
            carpeta.fechaCreacion = fechaCreacion;
            return;
        }
        stateManager.setObjectField(carpeta, jdoInheritedFieldCount + 1,
                carpeta.fechaCreacion, fechaCreacion);
    }

    private static final Set jdoGethijos(Carpeta carpeta)
    {
        StateManager stateManager = carpeta.jdoStateManager;
        if (stateManager == null)
            return carpeta.hijos;
        if (stateManager.isLoaded(carpeta,
                jdoInheritedFieldCount + 2))
            return carpeta.hijos;
        return (Set) stateManager.getObjectField(carpeta,
                jdoInheritedFieldCount + 2, carpeta.hijos);
    }

    private static final void jdoSethijos(Carpeta carpeta, Set hijos)
    {
        StateManager stateManager = carpeta.jdoStateManager;
        if (stateManager == null) {
            carpeta.hijos = hijos;
            return;
        }
        stateManager.setObjectField(carpeta, jdoInheritedFieldCount + 2,
                carpeta.hijos, hijos);
    }

    /**
     * Same flag-guarded read as jdoGetfechaCreacion, using field number 3.
     */
    private static final Long jdoGetid(Carpeta carpeta)
    {
        if (carpeta.jdoFlags <= READ_WRITE_OK)
            return carpeta.id;
        StateManager stateManager = carpeta.jdoStateManager;
        if (stateManager == null)
            return carpeta.id;
        if (stateManager.isLoaded(carpeta, jdoInheritedFieldCount + 3))
            return carpeta.id;
        return (Long) stateManager.getObjectField(carpeta,
                jdoInheritedFieldCount + 3, carpeta.id);
    }

    /**
     * During the constructor jdoFlags still holds its default 0, which equals READ_WRITE_OK, so
     * the id from OidGenerator is written directly.
     */
    private static final void jdoSetid(Carpeta carpeta, Long id)
    {
        if (carpeta.jdoFlags == READ_WRITE_OK) {
            carpeta.id = id;
            return;
        }
        StateManager stateManager = carpeta.jdoStateManager;
        if (stateManager == null) {
            carpeta.id = id;
            return;
        }
        stateManager.setObjectField(carpeta, jdoInheritedFieldCount + 3,
                carpeta.id, id);
    }

    /**
     * Same unflagged read pattern as jdoGetarchivos, using field number 4.
     */
    private static final Set jdoGetmaterialAsociadoAlAula(Carpeta carpeta)
    {
        StateManager stateManager = carpeta.jdoStateManager;
        if (stateManager == null)
            return carpeta.materialAsociadoAlAula;
        if (stateManager.isLoaded(carpeta,
                jdoInheritedFieldCount + 4))
            return carpeta.materialAsociadoAlAula;
        return (Set) stateManager.getObjectField(carpeta,
                jdoInheritedFieldCount + 4, carpeta.materialAsociadoAlAula);
    }

    /**
     * Same pattern as jdoSetarchivos, using field number 4; the constructor calls it before any
     * manager exists, so that write is direct.
     */
    private static final void jdoSetmaterialAsociadoAlAula(Carpeta carpeta, Set materialAsociadoAlAula)
    {
        StateManager stateManager = carpeta.jdoStateManager;
        if (stateManager == null) {
            carpeta.materialAsociadoAlAula = materialAsociadoAlAula;
            return;
        }
        stateManager.setObjectField(carpeta,
                jdoInheritedFieldCount + 4, carpeta.materialAsociadoAlAula,
                materialAsociadoAlAula);
    }

    /**
     * Flag-guarded read like jdoGetfechaCreacion, but it asks getStringField for field number 5.
     */
    private static final String jdoGetnombre(Carpeta carpeta)
    {
        if (carpeta.jdoFlags <= READ_WRITE_OK)
            return carpeta.nombre;
        StateManager stateManager = carpeta.jdoStateManager;
        if (stateManager == null)
            return carpeta.nombre;
        if (stateManager.isLoaded(carpeta, jdoInheritedFieldCount + 5))
            return carpeta.nombre;
        return stateManager.getStringField(carpeta,
                jdoInheritedFieldCount + 5, carpeta.nombre);
    }

    /**
     * Flag-guarded write like jdoSetfechaCreacion, but through setStringField for field number 5.
     */
    private static final void jdoSetnombre(Carpeta carpeta, String nombre)
    {
        if (carpeta.jdoFlags == READ_WRITE_OK) {
            carpeta.nombre = nombre;
            return;
        }
        StateManager stateManager = carpeta.jdoStateManager;
        if (stateManager == null) {
            carpeta.nombre = nombre;
            return;
        }
        stateManager.setStringField(carpeta,
                jdoInheritedFieldCount + 5, carpeta.nombre, nombre);
    }

    /**
     * Flag-guarded String read for field number 6; getNombreReal calls it twice per invocation.
     */
    private static final String jdoGetnombreReal(Carpeta carpeta)
    {
        if (carpeta.jdoFlags <= READ_WRITE_OK)
            return carpeta.nombreReal;
        StateManager stateManager = carpeta.jdoStateManager;
        if (stateManager == null)
            return carpeta.nombreReal;
        if (stateManager.isLoaded(carpeta, jdoInheritedFieldCount + 6))
            return carpeta.nombreReal;
        return stateManager.getStringField(carpeta,
                jdoInheritedFieldCount + 6, carpeta.nombreReal);
    }

    /**
     * Flag-guarded String write for field number 6; storing null makes getNombreReal fall back to
     * nombre.
     */
    private static final void jdoSetnombreReal(Carpeta carpeta, String nombreReal)
    {
        if (carpeta.jdoFlags == READ_WRITE_OK) {
            carpeta.nombreReal = nombreReal;
            return;
        }
        StateManager stateManager = carpeta.jdoStateManager;
        if (stateManager == null) {
            carpeta.nombreReal = nombreReal;
            return;
        }
        stateManager.setStringField(carpeta,
                jdoInheritedFieldCount + 6, carpeta.nombreReal, nombreReal);
    }

    /**
     * padre is a reference to another Carpeta, so, as with the sets, a managed instance always
     * checks isLoaded for field number 7.
     */
    private static final Carpeta jdoGetpadre(Carpeta carpeta)
    {
        StateManager stateManager = carpeta.jdoStateManager;
        if (stateManager == null)
            return carpeta.padre;
        if (stateManager.isLoaded(carpeta, jdoInheritedFieldCount + 7))
            return carpeta.padre;
        return (Carpeta) stateManager.getObjectField(carpeta,
                jdoInheritedFieldCount + 7, carpeta.padre);
    }

    /**
     * The constructor calls this with null before any manager is attached, so that first write
     * goes straight to the field.
     */
    private static final void jdoSetpadre(Carpeta carpeta, Carpeta padre)
    {
        StateManager stateManager = carpeta.jdoStateManager;
        if (stateManager == null) {
            carpeta.padre = padre;
            return;
        }
        stateManager.setObjectField(carpeta, jdoInheritedFieldCount + 7,
                carpeta.padre, padre);
    }
}
