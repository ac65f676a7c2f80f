/*
 * Persistent activity type holding a Long id, taken from OidGenerator at construction, and a
 * String nombre. Its accessors go through static jdoGet/jdoSet helpers. These use the fields
 * directly while the access flag permits it or no JDO StateManager is attached, and otherwise hand
 * the access to the manager. The JDO runtime reads the two-field metadata registered in the static
 * block and attaches a manager through jdoReplaceStateManager or jdoNewInstance. It then transfers
 * values by field number (id 0, nombre 1) through the provide, replace and copy methods.
 */
package persistencia.dominio;

import javax.jdo.PersistenceManager;
import javax.jdo.spi.JDOImplHelper;
import javax.jdo.spi.PersistenceCapable;

import persistencia.OidGenerator;

public class TipoActividad implements ClaseDominio, PersistenceCapable {

    private Long id;

    private String nombre;

    /**
     * nombre stays null. The id is written straight to the field, because no manager exists yet
     * and jdoFlags starts at 0, which is READ_WRITE_OK.
     */
    public TipoActividad() {
        this.jdoSetid(this, OidGenerator.getNewId());
    }

    public void setId(Long id) {
        this.jdoSetid(this, id);
    }

    public Long getId() {
        return jdoGetid(this);
    }

    public void setNombre(String nombre) {
        this.jdoSetnombre(this, nombre);
    }

    public String getNombre() {
        return jdoGetnombre(this);
    }
    // Start of JDO Persistence code...
    protected transient javax.jdo.spi.StateManager jdoStateManager;
    /**
     * Transient like jdoStateManager, so it is lost on Java serialization. Its value decides
     * whether the id and nombre helpers may skip the manager.
     */
    protected transient byte jdoFlags;

    public final void jdoReplaceFlags() {
    if (this.jdoStateManager != null) {
        this.jdoFlags = this.jdoStateManager.replacingFlags(this);
    }
    }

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

    public final void jdoMakeDirty(String fieldName) {
        if (this.jdoStateManager != null) {
            this.jdoStateManager.makeDirty(this, fieldName);
        }
    }

    protected final void jdoPreSerialize() {
        if (this.jdoStateManager != null) {
            this.jdoStateManager.preSerialize(this);
        }
    }

    public final PersistenceManager jdoGetPersistenceManager() {
        if (this.jdoStateManager != null) {
            return this.jdoStateManager.getPersistenceManager(this);
        }
        return null;
    }

    public final Object jdoGetObjectId() {
        if (this.jdoStateManager != null) {
            return this.jdoStateManager.getObjectId(this);
        }
        return null;
    }

    public final Object jdoGetTransactionalObjectId() {
        if (this.jdoStateManager != null) {
            return this.jdoStateManager.getTransactionalObjectId(this);
        }
        return null;
    }

    /**
     * Synchronized so concurrent first attachments cannot interleave. The first manager must pass
     * JDOImplHelper's authorization check and sets jdoFlags to LOAD_REQUIRED, which disables the
     * direct-access shortcut. After that, the current manager chooses its replacement.
     */
    public final synchronized void jdoReplaceStateManager(javax.jdo.spi.StateManager stateManager) {
        if (this.jdoStateManager != null) {
            this.jdoStateManager = this.jdoStateManager.replacingStateManager(this, stateManager);
        } else {
            JDOImplHelper.checkAuthorizedStateManager(stateManager);
            this.jdoStateManager = stateManager;
            this.jdoFlags = LOAD_REQUIRED;
        }
    }

    /**
     * An empty array is a no-op. A bad number throws only after the earlier fields were processed.
     */
    public final void jdoProvideFields(int[] fieldNumbers) {
        if (fieldNumbers == null) {
            throw new IllegalArgumentException("arg1");
        }
        for (int i = 0; i < fieldNumbers.length; i++) {
            jdoProvideField(fieldNumbers[i]);
        }
    }

    public final void jdoReplaceFields(int[] fieldNumbers) {
        if (fieldNumbers == null) {
            throw new IllegalArgumentException("arg1");
        }
        for (int i = 0; i < fieldNumbers.length; i++) {
            jdoReplaceField(fieldNumbers[i]);
        }
    }

    /**
     * Wraps ClassNotFoundException as the unchecked NoClassDefFoundError so the static field
     * initializers can use it.
     */
    protected static final Class sunjdo$classForName$(String className) {
    try {
    return Class.forName(className);
    } catch (ClassNotFoundException e) {
    throw new NoClassDefFoundError(e.getMessage());
    }
    }

    /**
     * Returns 2 because nothing is inherited, so field numbers run from 0 to 1.
     */
    protected static int jdoGetManagedFieldCount() {
        return 2 + jdoInheritedFieldCount;
    }

    /**
     * The array index is the field number used by every switch and helper (0 id, 1 nombre). The
     * three arrays must stay aligned.
     */
    private static final String[] jdoFieldNames = new String[] { "id", "nombre" };
    private static final Class[] jdoFieldTypes = new Class[] { sunjdo$classForName$("java.lang.Long"), sunjdo$classForName$("java.lang.String") };
    private static final byte[] jdoFieldFlags = new byte[] { 21, 21 };
    private static final Class jdoPersistenceCapableSuperclass = null;
    private static final int jdoInheritedFieldCount = 0;

    static {
    // Runs at class initialization. The prototype passed here goes through the constructor and so
    // takes an id from OidGenerator.
    JDOImplHelper.registerClass(sunjdo$classForName$("persistencia.dominio.TipoActividad"), jdoFieldNames, jdoFieldTypes, jdoFieldFlags, jdoPersistenceCapableSuperclass, new TipoActividad());
    }

    /**
     * The manager is attached only after the constructor, so construction writes fields directly
     * and draws a fresh id before the manager can load or replace it.
     */
    public PersistenceCapable jdoNewInstance(javax.jdo.spi.StateManager stateManager) {
        TipoActividad instance = new TipoActividad();
        instance.jdoFlags = LOAD_REQUIRED;
        instance.jdoStateManager = stateManager;
        return instance;
    }

    public PersistenceCapable jdoNewInstance(javax.jdo.spi.StateManager stateManager, Object oid) {
        TipoActividad instance = new TipoActividad();
        instance.jdoCopyKeyFieldsFromObjectId(oid);
        instance.jdoFlags = LOAD_REQUIRED;
        instance.jdoStateManager = stateManager;
        return instance;
    }

    /**
     * nombre uses the String-specific call and id the Object one, matching the declared types. For
     * example, fieldNumber 1 selects case 1 and sends nombre through providedStringField. Any
     * other number than 0 or 1 throws IllegalArgumentException.
     */
    public void jdoProvideField(int fieldNumber) {
    switch (fieldNumber - jdoInheritedFieldCount)
    {
    case 0:
    if (this.jdoStateManager == null) {
    throw new IllegalStateException("arg0.jdoStateManager");
    }
    this.jdoStateManager.providedObjectField(this, fieldNumber, this.id);

    return;
    case 1:
    if (this.jdoStateManager == null) {
    throw new IllegalStateException("arg0.jdoStateManager");
    }
    this.jdoStateManager.providedStringField(this, fieldNumber, this.nombre);

    return;
    }

    throw new IllegalArgumentException("arg1");
    }

    /**
     * id needs a Long cast, while replacingStringField already returns a String. Both cases
     * require an attached manager.
     */
    public void jdoReplaceField(int fieldNumber) {
    switch (fieldNumber - jdoInheritedFieldCount)
    {
    case 0:
    if (this.jdoStateManager == null) {
    throw new IllegalStateException("arg0.jdoStateManager");
    }
    this.id = ((Long)this.jdoStateManager.replacingObjectField(this, fieldNumber));

    return;
    case 1:
    if (this.jdoStateManager == null) {
    throw new IllegalStateException("arg0.jdoStateManager");
    }
    this.nombre = this.jdoStateManager.replacingStringField(this, fieldNumber);

    return;
    }

    throw new IllegalArgumentException("arg1");
    }

    /**
     * Copies directly from the other instance with no manager involved. A null source is reported
     * only for valid field numbers.
     */
    protected final void jdoCopyField(TipoActividad source, int fieldNumber) {
    switch (fieldNumber - jdoInheritedFieldCount)
    {
    case 0:
    if (source == null) {
    throw new IllegalArgumentException("arg1");
    }
    this.id = source.id;

    return;
    case 1:
    if (source == null) {
    throw new IllegalArgumentException("arg1");
    }
    this.nombre = source.nombre;

    return;
    }

    throw new IllegalArgumentException("arg2");
    }

    /**
     * Rejects, in this order, a target with no manager, a source that is null or not a
     * TipoActividad, a null array, and a source under a different manager. All checks run before
     * anything is copied.
     */
    public void jdoCopyFields(Object other, int[] fieldNumbers) {
    if (this.jdoStateManager == null) {
    throw new IllegalStateException("arg0.jdoStateManager");
    }
    if (!(other instanceof TipoActividad)) {
    throw new IllegalArgumentException("arg1");
    }
    if (fieldNumbers == null) {
    throw new IllegalArgumentException("arg2");
    }
    TipoActividad source = (TipoActividad)other;
    if (source.jdoStateManager != this.jdoStateManager) {
    throw new IllegalArgumentException("arg1.jdoStateManager");
    }
    int i = 0; for (int j = fieldNumbers.length; i < j; i++)
    jdoCopyField(source, fieldNumbers[i]);
    }

    public Object jdoNewObjectIdInstance()
    {
        return null;
    }

    public Object jdoNewObjectIdInstance(String key) {
        return null;
    }

    public void jdoCopyKeyFieldsToObjectId(Object oid)
    {
    }

    protected void jdoCopyKeyFieldsFromObjectId(Object oid)
    {
    }

    public void jdoCopyKeyFieldsToObjectId(javax.jdo.spi.PersistenceCapable.ObjectIdFieldSupplier supplier, Object oid)
    {
    }

    public void jdoCopyKeyFieldsFromObjectId(javax.jdo.spi.PersistenceCapable.ObjectIdFieldConsumer consumer, Object oid)
    {
    }

    /**
     * Checks run in this order: the flag shortcut, then the field itself when no manager is
     * attached, then a loaded field. Otherwise the manager's getObjectField supplies the value.
     */
    private static final Long jdoGetid(TipoActividad instance) {
    if (instance.jdoFlags <= READ_WRITE_OK) return instance.id;
    javax.jdo.spi.StateManager stateManager;
    if ((stateManager = instance.jdoStateManager) == null)
    return instance.id;
    if (stateManager.isLoaded(instance, jdoInheritedFieldCount + 0))
    return instance.id;
    return (Long)stateManager.getObjectField(instance, jdoInheritedFieldCount + 0, instance.id);
    }

    private static final void jdoSetid(TipoActividad instance, Long id) {
    if (instance.jdoFlags == READ_WRITE_OK) {
    instance.id = id;
    return;
    }
    javax.jdo.spi.StateManager stateManager;
    if ((stateManager = instance.jdoStateManager) == null)
    instance.id = id;
    else
    stateManager.setObjectField(instance, jdoInheritedFieldCount + 0, instance.id, id);
    }

    /**
     * Unlike id, nombre is read through getStringField when attached and unloaded, with the same
     * flag shortcut first.
     */
    private static final String jdoGetnombre(TipoActividad instance) {
    if (instance.jdoFlags <= READ_WRITE_OK) return instance.nombre;
    javax.jdo.spi.StateManager stateManager;
    if ((stateManager = instance.jdoStateManager) == null)
    return instance.nombre;
    if (stateManager.isLoaded(instance, jdoInheritedFieldCount + 1))
    return instance.nombre;
    return stateManager.getStringField(instance, jdoInheritedFieldCount + 1, instance.nombre);
    }

    /**
     * When a manager is attached and the flag is not READ_WRITE_OK, the field is not assigned
     * here. setStringField receives the old and new names and the manager applies the change.
     */
    private static final void jdoSetnombre(TipoActividad instance, String nombre) {
    if (instance.jdoFlags == READ_WRITE_OK) {
    instance.nombre = nombre;
    return;
    }
    javax.jdo.spi.StateManager stateManager;
    if ((stateManager = instance.jdoStateManager) == null)
    instance.nombre = nombre;
    else
    stateManager.setStringField(instance, jdoInheritedFieldCount + 1, instance.nombre, nombre);
    }
}
