package persistencia.dominio;

import javax.jdo.PersistenceManager;
import javax.jdo.spi.JDOImplHelper;
import javax.jdo.spi.PersistenceCapable;
import javax.jdo.spi.PersistenceCapable.ObjectIdFieldConsumer;
import javax.jdo.spi.PersistenceCapable.ObjectIdFieldSupplier;
import javax.jdo.spi.StateManager;

/**
 * Persistent holder of a single <code>Long</code> identifier value.
 */
public class Oid implements PersistenceCapable {

	/**
	 * Managed field index 0, and the only persistent field of this class.
	 */
	private Long oid;

	/**
	 * Unlike the other domain classes, draws no identifier, so oid stays null until it is set.
	 */
	public Oid() {
	}

	public void setOid(Long oid) {
		// Routed through jdoSetoid so that, once the instance is managed, the change goes to the
		// state manager.
		this.jdoSetoid(this, oid);
	}

	public Long getOid() {
		return this.jdoGetoid(this);
	}

	/**
	 * The persistent field names.
	 */
	private static final String[] jdoFieldNames = { "oid", };

	/**
	 * The persistent field types.
	 */
	private static final Class[] jdoFieldTypes = { sunjdo$classForName$("java.lang.Long"), };

	/**
	 * The persistent field flags.
	 */
	private static final byte[] jdoFieldFlags = { 21, };

	/**
	 * The persistence-capable superclass, if any.
	 */
	private static final Class jdoPersistenceCapableSuperclass = null;

	/**
	 * This method is used by JDO to register this class in the JDO system.
	 */
	static {
		// Runs after the static tables above because static initializers run in textual order.
		// Creating the prototype here relies on the empty constructor having no side effects.
		JDOImplHelper.registerClass(sunjdo$classForName$("persistencia.dominio.Oid"),
				jdoFieldNames, jdoFieldTypes, jdoFieldFlags,
				jdoPersistenceCapableSuperclass, new Oid());
	}

	/**
	 * This field is used to keep information from the JDO runtime about a
	 * specific instance.
	 */
	protected transient StateManager jdoStateManager;

	/**
	 * This field (used for better performance) is used to keep information from
	 * the JDO runtime about a specific instance.
	 */
	protected transient byte jdoFlags;

	/**
	 * Number of managed fields inherited from superclasses.
	 */
	private static final int jdoInheritedFieldCount = 0;

	/**
	 * Refreshes the flags from the state manager.
	 */
	final public void jdoReplaceFlags() {
		// Without a state manager the flags keep their current value.
		if (this.jdoStateManager != null)
			this.jdoFlags = this.jdoStateManager.replacingFlags(this);
	}

	/**
	 * This method is used to see if the instance is currently persistent.
	 */
	final public boolean jdoIsPersistent() {
		// An instance with no state manager reports false here. The other lifecycle queries below
		// do the same, and the identity getters return null.
		if (this.jdoStateManager != null)
			return this.jdoStateManager.isPersistent(this);
		else
			return false;
	}

	/**
	 * This method is used to see if the instance is currently transactional.
	 */
	final public boolean jdoIsTransactional() {
		if (this.jdoStateManager != null)
			return this.jdoStateManager.isTransactional(this);
		else
			return false;
	}

	/**
	 * This method is used to see if the instance is currently new.
	 */
	final public boolean jdoIsNew() {
		if (this.jdoStateManager != null)
			return this.jdoStateManager.isNew(this);
		else
			return false;
	}

	/**
	 * This method is used to see if the instance is currently deleted.
	 */
	final public boolean jdoIsDeleted() {
		if (this.jdoStateManager != null)
			return this.jdoStateManager.isDeleted(this);
		else
			return false;
	}

	/**
	 * This method is used to see if the instance is currently dirty.
	 */
	final public boolean jdoIsDirty() {
		if (this.jdoStateManager != null)
			return this.jdoStateManager.isDirty(this);
		else
			return false;
	}

	/**
	 * This method is used to make the instance dirty.
	 */
	final public void jdoMakeDirty(String fieldName) {
		if (this.jdoStateManager != null)
			this.jdoStateManager.makeDirty(this, fieldName);
	}

	/**
	 * Notifies the state manager before the instance is serialized.
	 */
	final protected void jdoPreSerialize() {
		if (this.jdoStateManager != null)
			this.jdoStateManager.preSerialize(this);
	}

	/**
	 * Returns the persistence manager of this instance, or null.
	 */
	final public PersistenceManager jdoGetPersistenceManager() {
		if (this.jdoStateManager != null)
			return this.jdoStateManager.getPersistenceManager(this);
		else
			return null;
	}

	/**
	 * Returns the object identity of this instance, or null.
	 */
	final public Object jdoGetObjectId() {
		if (this.jdoStateManager != null)
			return this.jdoStateManager.getObjectId(this);
		else
			return null;
	}

	/**
	 * Returns the transactional object identity of this instance, or null.
	 */
	final public Object jdoGetTransactionalObjectId() {
		if (this.jdoStateManager != null)
			return this.jdoStateManager.getTransactionalObjectId(this);
		else
			return null;
	}

	/**
	 * This method is used by the JDO implementation to initialize the state
	 * manager.
	 */
	final synchronized public void jdoReplaceStateManager(
			StateManager sm) {
		// Synchronized so two callers cannot both see a null manager and attach. Once attached,
		// the current manager decides the replacement. A first attachment must pass the
		// authorization check before the manager and flags are set.
		if (this.jdoStateManager != null)
			this.jdoStateManager = this.jdoStateManager.replacingStateManager(
					this, sm);
		else {
			JDOImplHelper.checkAuthorizedStateManager(sm);
			this.jdoStateManager = sm;
			this.jdoFlags = LOAD_REQUIRED;

		}
	}

	/**
	 * Provides the values of the given fields to the state manager.
	 */
	final public void jdoProvideFields(int[] fieldNumbers) {
		// A null array is rejected and an empty one does nothing. Each index is then validated by
		// jdoProvideField.
		if (fieldNumbers == null)
			throw new IllegalArgumentException("arg1");
		int length = fieldNumbers.length;
		for (int i = 0; i < length; i++)
			this.jdoProvideField(fieldNumbers[i]);
	}

	/**
	 * This method is used by the JDO implementation to initialize fields through
	 * the state manager.
	 */
	final public void jdoReplaceFields(int[] fieldNumbers) {
		if (fieldNumbers == null)
			throw new IllegalArgumentException("arg1");
		int length = fieldNumbers.length;
		for (int i = 0; i < length; i++)
			this.jdoReplaceField(fieldNumbers[i]);
	}

	/**
	 * This method is used by the JDO runtime to obtain a representation of a
	 * persistence capable class.
	 */
	final protected static Class sunjdo$classForName$(String className) {
		try {
			// Turns the checked exception into an Error so this can be called from static field
			// initializers.
			return Class.forName(className);
		} catch (ClassNotFoundException cnfe) {
			throw new NoClassDefFoundError(cnfe.getMessage());
		}
	}

	/**
	 * Returns the number of managed fields, including inherited ones.
	 */
	protected static int jdoGetManagedFieldCount() {
		// One own field. This count must equal the length of jdoFieldNames, jdoFieldTypes and
		// jdoFieldFlags.
		return jdoInheritedFieldCount + 1;
	}

	/**
	 * This method creates new empty instances.
	 */
	public PersistenceCapable jdoNewInstance(StateManager jdoStateManager) {
		Oid result = new Oid();
		// Flag 1 makes jdoGetoid and jdoSetoid go through the state manager instead of reading and
		// writing the field directly.
		result.jdoFlags = LOAD_REQUIRED;
		result.jdoStateManager = jdoStateManager;
		return result;
	}

	/**
	 * This method creates new instances from given values.
	 */
	public PersistenceCapable jdoNewInstance(StateManager jdoStateManager,
			Object jdoCopyKeyFieldsFromOid) {
		Oid result = new Oid();
		// Copying key fields is a no-op here, so oid stays null until the state manager replaces
		// it.
		result.jdoCopyKeyFieldsFromObjectId(jdoCopyKeyFieldsFromOid);
		result.jdoFlags = LOAD_REQUIRED;
		result.jdoStateManager = jdoStateManager;
		return result;
	}

	/**
	 * Provides the value of a managed field to the state manager.
	 */
	public void jdoProvideField(int fieldIndex) {
		StateManager stateManager = this.jdoStateManager;
		// Only index jdoInheritedFieldCount + 0 is valid and anything else throws. A missing
		// manager raises IllegalStateException rather than a NullPointerException.
		switch (fieldIndex - jdoInheritedFieldCount) {
		case 0:
			if (stateManager == null)
				throw new IllegalStateException("arg0.jdoStateManager");
			stateManager.providedObjectField(this, fieldIndex,
					this.oid);
			break;
		default:
			throw new IllegalArgumentException("arg1");
		}
		;
	}

	/**
	 * Replaces the value of a managed field with the one held by the state
	 * manager.
	 */
	public void jdoReplaceField(int fieldIndex) {
		StateManager stateManager = this.jdoStateManager;
		switch (fieldIndex - jdoInheritedFieldCount) {
		case 0:
			if (stateManager == null)
				throw new IllegalStateException("arg0.jdoStateManager");
			// Throws ClassCastException if the manager returns a value that is not a Long.
			this.oid = (java.lang.Long) stateManager.replacingObjectField(this,
					fieldIndex);
			break;
		default:
			throw new IllegalArgumentException("arg1");
		}
		;
	}

	/**
	 * Copies a single managed field from another instance.
	 */
	final protected void jdoCopyField(Oid other, int fieldIndex) {
		switch (fieldIndex - jdoInheritedFieldCount) {
		case 0:
			// Copies the reference directly, bypassing the state manager. The index is checked
			// first, so an invalid index with a null other throws "arg2".
			if (other == null)
				throw new IllegalArgumentException("arg1");
			this.oid = other.oid;
			break;
		default:
			throw new IllegalArgumentException("arg2");
		}
		;
	}

	/**
	 * Copies the given managed fields from another instance handled by the
	 * same state manager.
	 */
	public void jdoCopyFields(Object other, int[] fieldNumbers) {
		if (this.jdoStateManager == null)
			throw new IllegalStateException("arg0.jdoStateManager");
		if (!(other instanceof Oid))
			throw new IllegalArgumentException("arg1");
		if (fieldNumbers == null)
			throw new IllegalArgumentException("arg2");
		Oid fooObject = (Oid) other;
		// Copying is allowed only between instances sharing one state manager. A bad index later
		// in the array leaves the earlier fields already copied.
		if (fooObject.jdoStateManager != this.jdoStateManager)
			throw new IllegalArgumentException("arg1.jdoStateManager");
		int length = fieldNumbers.length;
		for (int i = 0; i < length; i++)
			this.jdoCopyField(fooObject, fieldNumbers[i]);
	}

	/**
	 * No application identity is used, so no object id instance is created.
	 */
	public Object jdoNewObjectIdInstance() {
		// Returns null because this class defines no object id instance.
		return null;
	}

	/**
	 * No application identity is used, so no object id instance is created.
	 */
	public Object jdoNewObjectIdInstance(String key) {
		return null;
	}

	/**
	 * There are no key fields to copy.
	 */
	public void jdoCopyKeyFieldsToObjectId(Object oid) {
	}

	/**
	 * There are no key fields to copy.
	 */
	protected void jdoCopyKeyFieldsFromObjectId(Object oid) {
	}

	/**
	 * There are no key fields to copy.
	 */
	public void jdoCopyKeyFieldsToObjectId(PersistenceCapable.ObjectIdFieldSupplier fieldSupplier,
			Object oid) {
	}

	/**
	 * There are no key fields to copy.
	 */
	public void jdoCopyKeyFieldsFromObjectId(PersistenceCapable.ObjectIdFieldConsumer fieldConsumer,
			Object oid) {
	}

	private final static Long jdoGetoid(Oid that) {
		// Reads the field directly when flags are zero or negative, when no manager is attached,
		// or when the field is already loaded. Otherwise the manager supplies the value and is
		// passed the current one.
		if (that.jdoFlags <= READ_WRITE_OK)
			return that.oid;
		StateManager stateManager = that.jdoStateManager;
		if (stateManager == null)
			return that.oid;
		if (stateManager.isLoaded(that, jdoInheritedFieldCount + 0))
			return that.oid;
		return (java.lang.Long) stateManager.getObjectField(that,
				jdoInheritedFieldCount + 0, that.oid);
	}

	private final static void jdoSetoid(Oid that, Long value) {
		// Only exactly zero bypasses the manager on writes, while reads also bypass for negative
		// flags. For example, flags -1 read oid directly but still send writes to the manager.
		if (that.jdoFlags == READ_WRITE_OK) {
			that.oid = value;
			return;
		}
		StateManager stateManager = that.jdoStateManager;
		if (stateManager == null) {
			that.oid = value;
			return;
		}
		// This path never assigns oid itself. The field changes only when the manager writes it
		// back.
		stateManager.setObjectField(that, jdoInheritedFieldCount + 0,
				that.oid, value);
	}

}
