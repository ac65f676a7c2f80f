/*
 * Persistent link between a Grupo and a Tema, identified by a Long id taken from OidGenerator at
 * construction. The public getters and setters go through static jdoGet/jdoSet helpers. These use
 * the field directly while no JDO StateManager is attached, and otherwise hand the access to the
 * manager so it can load values and track changes. The JDO runtime learns the three managed fields
 * from the static registration block and attaches a manager through jdoReplaceStateManager or
 * jdoNewInstance. After that it moves values by field number (grupo 0, id 1, tema 2) through the
 * provide, replace and copy methods.
 */
package persistencia.dominio;

import javax.jdo.PersistenceManager;
import javax.jdo.spi.JDOImplHelper;
import javax.jdo.spi.PersistenceCapable;

import persistencia.OidGenerator;

public class TemaTratadoGrupo implements ClaseDominio, PersistenceCapable {

    private Grupo grupo;

    private Tema tema;

    private Long id;

    /**
     * No manager exists yet, so all three helpers assign the fields directly. jdoSetid also takes
     * its flag shortcut, because jdoFlags starts at 0, which is READ_WRITE_OK. Every instance
     * draws a fresh id here, including the registration prototype and those made by
     * jdoNewInstance.
     */
    public TemaTratadoGrupo() {
        this.jdoSetgrupo(this, null);
        this.jdoSettema(this, null);
        this.jdoSetid(this, OidGenerator.getNewId());
    }

    public void setId(Long id) {
        this.jdoSetid(this, id);
    }

    public Long getId() {
        return jdoGetid(this);
    }

    public Grupo getGrupo() {
        return jdoGetgrupo(this);
    }

    public void setGrupo(Grupo grupo) {
        this.jdoSetgrupo(this, grupo);
    }

    public Tema getTema() {
        return jdoGettema(this);
    }

    public void setTema(Tema tema) {
        this.jdoSettema(this, tema);
    }
    // Start of JDO Persistence code...
    protected transient javax.jdo.spi.StateManager jdoStateManager;
    /**
     * Both fields are transient, so neither the manager nor the flags survive Java serialization.
     * jdoFlags only gates jdoGetid and jdoSetid; it becomes LOAD_REQUIRED when a manager is
     * attached.
     */
    protected transient byte jdoFlags;

    public final void jdoReplaceFlags() {
    if (this.jdoStateManager != null) {
        this.jdoFlags = this.jdoStateManager.replacingFlags(this);
    }
    }

    /**
     * These state queries, like the lookups below, answer false or null for an instance with no
     * manager instead of failing.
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
     * Does nothing while no manager is attached, so marking a field dirty before the object is
     * managed has no effect.
     */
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
     * Synchronized so two threads cannot both see a null manager and attach different ones. A
     * first attach must pass JDOImplHelper's authorization check and resets the flags to
     * LOAD_REQUIRED, which ends the direct id access. Later calls let the current manager decide
     * the replacement.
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
     * An empty array does nothing. A bad number throws only after the earlier fields were already
     * provided.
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
     * Turns the checked ClassNotFoundException into NoClassDefFoundError so the static
     * initializers below can call this without a try block.
     */
    protected static final Class sunjdo$classForName$(String className) {
    try {
    return Class.forName(className);
    } catch (ClassNotFoundException e) {
    throw new NoClassDefFoundError(e.getMessage());
    }
    }

    /**
     * Returns 3, because jdoInheritedFieldCount is 0 with no persistent superclass.
     */
    protected static int jdoGetManagedFieldCount() {
        return 3 + jdoInheritedFieldCount;
    }

    /**
     * The array index is the field number used by every switch and helper below (0 grupo, 1 id, 2
     * tema). Names, types and flags must stay aligned in this order.
     */
    private static final String[] jdoFieldNames = new String[] { "grupo", "id", "tema" };
    private static final Class[] jdoFieldTypes = new Class[] { sunjdo$classForName$("persistencia.dominio.Grupo"), sunjdo$classForName$("java.lang.Long"), sunjdo$classForName$("persistencia.dominio.Tema") };
    private static final byte[] jdoFieldFlags = new byte[] { 26, 21, 26 };
    private static final Class jdoPersistenceCapableSuperclass = null;
    private static final int jdoInheritedFieldCount = 0;

    static {
    // Runs at class initialization. The prototype passed here goes through the constructor, so it
    // also consumes one id from OidGenerator.
    JDOImplHelper.registerClass(sunjdo$classForName$("persistencia.dominio.TemaTratadoGrupo"), jdoFieldNames, jdoFieldTypes, jdoFieldFlags, jdoPersistenceCapableSuperclass, new TemaTratadoGrupo());
    }

    /**
     * The constructor runs while jdoStateManager is still null, so its writes bypass the manager.
     * Only afterwards are the manager and LOAD_REQUIRED set.
     */
    public PersistenceCapable jdoNewInstance(javax.jdo.spi.StateManager stateManager) {
        TemaTratadoGrupo instance = new TemaTratadoGrupo();
        instance.jdoFlags = LOAD_REQUIRED;
        instance.jdoStateManager = stateManager;
        return instance;
    }

    public PersistenceCapable jdoNewInstance(javax.jdo.spi.StateManager stateManager, Object oid) {
        TemaTratadoGrupo instance = new TemaTratadoGrupo();
        instance.jdoCopyKeyFieldsFromObjectId(oid);
        instance.jdoFlags = LOAD_REQUIRED;
        instance.jdoStateManager = stateManager;
        return instance;
    }

    /**
     * For example, fieldNumber 2 minus 0 inherited selects case 2, so tema goes to
     * providedObjectField. Numbers outside 0 to 2 throw IllegalArgumentException, and each valid
     * case needs an attached manager.
     */
    public void jdoProvideField(int fieldNumber) {
    switch (fieldNumber - jdoInheritedFieldCount)
    {
    case 0:
    if (this.jdoStateManager == null) {
    throw new IllegalStateException("arg0.jdoStateManager");
    }
    this.jdoStateManager.providedObjectField(this, fieldNumber, this.grupo);

    return;
    case 1:
    if (this.jdoStateManager == null) {
    throw new IllegalStateException("arg0.jdoStateManager");
    }
    this.jdoStateManager.providedObjectField(this, fieldNumber, this.id);

    return;
    case 2:
    if (this.jdoStateManager == null) {
    throw new IllegalStateException("arg0.jdoStateManager");
    }
    this.jdoStateManager.providedObjectField(this, fieldNumber, this.tema);

    return;
    }

    throw new IllegalArgumentException("arg1");
    }

    /**
     * Mirrors jdoProvideField. The manager's value is cast to the field's type, so a value of the
     * wrong type raises ClassCastException.
     */
    public void jdoReplaceField(int fieldNumber) {
    switch (fieldNumber - jdoInheritedFieldCount)
    {
    case 0:
    if (this.jdoStateManager == null) {
    throw new IllegalStateException("arg0.jdoStateManager");
    }
    this.grupo = ((Grupo)this.jdoStateManager.replacingObjectField(this, fieldNumber));

    return;
    case 1:
    if (this.jdoStateManager == null) {
    throw new IllegalStateException("arg0.jdoStateManager");
    }
    this.id = ((Long)this.jdoStateManager.replacingObjectField(this, fieldNumber));

    return;
    case 2:
    if (this.jdoStateManager == null) {
    throw new IllegalStateException("arg0.jdoStateManager");
    }
    this.tema = ((Tema)this.jdoStateManager.replacingObjectField(this, fieldNumber));

    return;
    }

    throw new IllegalArgumentException("arg1");
    }

    /**
     * Copies straight from the other instance's fields without any manager. The null check sits
     * inside each case, so a bad number with a null source reports arg2.
     */
    protected final void jdoCopyField(TemaTratadoGrupo source, int fieldNumber) {
    switch (fieldNumber - jdoInheritedFieldCount)
    {
    case 0:
    if (source == null) {
    throw new IllegalArgumentException("arg1");
    }
    this.grupo = source.grupo;

    return;
    case 1:
    if (source == null) {
    throw new IllegalArgumentException("arg1");
    }
    this.id = source.id;

    return;
    case 2:
    if (source == null) {
    throw new IllegalArgumentException("arg1");
    }
    this.tema = source.tema;

    return;
    }

    throw new IllegalArgumentException("arg2");
    }

    /**
     * Checks run in order: attached target, same-type source, non-null array, then the same
     * manager compared by reference. A null other fails the instanceof check.
     */
    public void jdoCopyFields(Object other, int[] fieldNumbers) {
    if (this.jdoStateManager == null) {
    throw new IllegalStateException("arg0.jdoStateManager");
    }
    if (!(other instanceof TemaTratadoGrupo)) {
    throw new IllegalArgumentException("arg1");
    }
    if (fieldNumbers == null) {
    throw new IllegalArgumentException("arg2");
    }
    TemaTratadoGrupo source = (TemaTratadoGrupo)other;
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
     * Unlike id, there is no flag shortcut. With a manager attached, every read asks isLoaded, and
     * an unloaded field is obtained from getObjectField.
     */
    private static final Grupo jdoGetgrupo(TemaTratadoGrupo instance) {
    javax.jdo.spi.StateManager stateManager;
    if ((stateManager = instance.jdoStateManager) == null)
    return instance.grupo;
    if (stateManager.isLoaded(instance, jdoInheritedFieldCount + 0))
    return instance.grupo;
    return (Grupo)stateManager.getObjectField(instance, jdoInheritedFieldCount + 0, instance.grupo);
    }

    /**
     * With a manager attached the field is not assigned here. Old and new values go to
     * setObjectField, and the manager applies the change.
     */
    private static final void jdoSetgrupo(TemaTratadoGrupo instance, Grupo grupo) {
    javax.jdo.spi.StateManager stateManager;
    if ((stateManager = instance.jdoStateManager) == null)
    instance.grupo = grupo;
    else
    stateManager.setObjectField(instance, jdoInheritedFieldCount + 0, instance.grupo, grupo);
    }

    /**
     * A flag at or below READ_WRITE_OK returns the cached id with no manager call. That is the
     * case before any manager attaches, since the flag starts at 0.
     */
    private static final Long jdoGetid(TemaTratadoGrupo instance) {
    if (instance.jdoFlags <= READ_WRITE_OK) return instance.id;
    javax.jdo.spi.StateManager stateManager;
    if ((stateManager = instance.jdoStateManager) == null)
    return instance.id;
    if (stateManager.isLoaded(instance, jdoInheritedFieldCount + 1))
    return instance.id;
    return (Long)stateManager.getObjectField(instance, jdoInheritedFieldCount + 1, instance.id);
    }

    /**
     * A direct write happens only when the flag equals READ_WRITE_OK exactly or no manager is
     * attached.
     */
    private static final void jdoSetid(TemaTratadoGrupo instance, Long id) {
    if (instance.jdoFlags == READ_WRITE_OK) {
    instance.id = id;
    return;
    }
    javax.jdo.spi.StateManager stateManager;
    if ((stateManager = instance.jdoStateManager) == null)
    instance.id = id;
    else
    stateManager.setObjectField(instance, jdoInheritedFieldCount + 1, instance.id, id);
    }

    /**
     * Same lookup as jdoGetgrupo, for field number 2.
     */
    private static final Tema jdoGettema(TemaTratadoGrupo instance) {
    javax.jdo.spi.StateManager stateManager;
    if ((stateManager = instance.jdoStateManager) == null)
    return instance.tema;
    if (stateManager.isLoaded(instance, jdoInheritedFieldCount + 2))
    return instance.tema;
    return (Tema)stateManager.getObjectField(instance, jdoInheritedFieldCount + 2, instance.tema);
    }

    private static final void jdoSettema(TemaTratadoGrupo instance, Tema tema) {
    javax.jdo.spi.StateManager stateManager;
    if ((stateManager = instance.jdoStateManager) == null)
    instance.tema = tema;
    else
    stateManager.setObjectField(instance, jdoInheritedFieldCount + 2, instance.tema, tema);
    }
}
