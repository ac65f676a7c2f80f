package persistencia.dominio;

import javax.jdo.PersistenceManager;
import javax.jdo.spi.JDOImplHelper;
import javax.jdo.spi.PersistenceCapable;
import javax.jdo.spi.PersistenceCapable.ObjectIdFieldConsumer;
import javax.jdo.spi.PersistenceCapable.ObjectIdFieldSupplier;
import javax.jdo.spi.StateManager;

import persistencia.OidGenerator;

/**
 * Two managed fields: index 0 is descripcion and index 1 is id, matching the order of
 * jdoFieldNames. Changing that order requires the same change in every switch and accessor below.
 */
public class OpcionRespuesta implements ClaseDominio, PersistenceCapable {

	private String descripcion;

	private Long id;

	public OpcionRespuesta() {
		super();
		// Runs on every construction, so the registration prototype at class load and each
		// jdoNewInstance call also draw a new identifier from OidGenerator.
		this.setId(OidGenerator.getNewId());
	}

	public void setId(Long id) {
		// Routed through jdoSetid so that, once the instance is managed, the change goes to the
		// state manager.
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

	/**
	 * The persistent field names.
	 */
	private static final String[] jdoFieldNames = { "descripcion", "id", };

	/**
	 * The persistent field types.
	 */
	private static final Class[] jdoFieldTypes = {
			sunjdo$classForName$("java.lang.String"), java.lang.Long.class, };

	/**
	 * The persistent field flags.
	 */
	private static final byte[] jdoFieldFlags = { 21, 21, };

	/**
	 * The persistence-capable superclass, if any.
	 */
	private static final Class jdoPersistenceCapableSuperclass = null;

	/**
	 * This method is used by JDO to register this class in the JDO system.
	 */
	static {
		// Static initializers run in textual order, so the tables above are filled before
		// registration. The prototype built here consumes one identifier.
		JDOImplHelper.registerClass(sunjdo$classForName$("persistencia.dominio.OpcionRespuesta"),
				jdoFieldNames, jdoFieldTypes, jdoFieldFlags,
				jdoPersistenceCapableSuperclass, new OpcionRespuesta());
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
		if (this.jdoStateManager != null)
			this.jdoFlags = this.jdoStateManager.replacingFlags(this);
	}

	/**
	 * This method is used to see if the instance is currently persistent.
	 */
	final public boolean jdoIsPersistent() {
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
		if (this.jdoStateManager != null)
			this.jdoStateManager = this.jdoStateManager.replacingStateManager(
					this, sm);
		else {
			// A first attachment passes the authorization check before the manager is stored. Flag
			// 1 then makes every accessor consult the manager.
			JDOImplHelper.checkAuthorizedStateManager(sm);
			this.jdoStateManager = sm;
			this.jdoFlags = LOAD_REQUIRED;

		}
	}

	/**
	 * Provides the values of the given fields to the state manager.
	 */
	final public void jdoProvideFields(int[] fieldNumbers) {
		// A null array is rejected and an empty one does nothing. A bad index throws partway
		// through, after the earlier fields were already provided.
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
			// Turns the checked exception into an Error so the static tables can call this.
			return Class.forName(className);
		} catch (ClassNotFoundException cnfe) {
			throw new NoClassDefFoundError(cnfe.getMessage());
		}
	}

	/**
	 * Returns the number of managed fields, including inherited ones.
	 */
	protected static int jdoGetManagedFieldCount() {
		// Two own fields. This count must equal the length of the three field tables.
		return jdoInheritedFieldCount + 2;
	}

	/**
	 * This method creates new empty instances.
	 */
	public PersistenceCapable jdoNewInstance(StateManager jdoStateManager) {
		OpcionRespuesta result = new OpcionRespuesta();
		// Flag 1 makes the descripcion and id accessors go through the state manager.
		result.jdoFlags = LOAD_REQUIRED;
		result.jdoStateManager = jdoStateManager;
		return result;
	}

	/**
	 * This method creates new instances from given values.
	 */
	public PersistenceCapable jdoNewInstance(StateManager jdoStateManager,
			Object jdoCopyKeyFieldsFromOid) {
		OpcionRespuesta result = new OpcionRespuesta();
		// Copying key fields is a no-op here, so id keeps the value drawn by the constructor
		// unless the manager replaces field 1.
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
		// Valid offsets are 0 and 1 only. A missing manager raises IllegalStateException for
		// either field.
		switch (fieldIndex - jdoInheritedFieldCount) {
		case 0:
			if (stateManager == null)
				throw new IllegalStateException("arg0.jdoStateManager");
			stateManager.providedStringField(this, fieldIndex,
					this.descripcion);
			break;
		case 1:
			if (stateManager == null)
				throw new IllegalStateException("arg0.jdoStateManager");
			stateManager.providedObjectField(this, fieldIndex, this.id);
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
			this.descripcion = stateManager.replacingStringField(this,
					fieldIndex);
			break;
		case 1:
			if (stateManager == null)
				throw new IllegalStateException("arg0.jdoStateManager");
			// Throws ClassCastException if the manager returns a value that is not a Long.
			this.id = (java.lang.Long) stateManager.replacingObjectField(this,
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
	final protected void jdoCopyField(OpcionRespuesta other, int fieldIndex) {
		// Copies the references directly, bypassing the state manager. An invalid index throws
		// "arg2" even when other is null.
		switch (fieldIndex - jdoInheritedFieldCount) {
		case 0:
			if (other == null)
				throw new IllegalArgumentException("arg1");
			this.descripcion = other.descripcion;
			break;
		case 1:
			if (other == null)
				throw new IllegalArgumentException("arg1");
			this.id = other.id;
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
		if (!(other instanceof OpcionRespuesta))
			throw new IllegalArgumentException("arg1");
		if (fieldNumbers == null)
			throw new IllegalArgumentException("arg2");
		OpcionRespuesta fooObject = (OpcionRespuesta) other;
		// Copying is allowed only between instances sharing one state manager. Fields before a bad
		// index stay copied.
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

	private final static String jdoGetdescripcion(OpcionRespuesta that) {
		// Reads descripcion directly when flags are zero or negative, when no manager is attached,
		// or when field 0 is loaded. Otherwise the manager supplies the value and is passed the
		// current one.
		if (that.jdoFlags <= READ_WRITE_OK)
			return that.descripcion;
		StateManager stateManager = that.jdoStateManager;
		if (stateManager == null)
			return that.descripcion;
		if (stateManager.isLoaded(that, jdoInheritedFieldCount + 0))
			return that.descripcion;
		return stateManager.getStringField(that, jdoInheritedFieldCount + 0,
				that.descripcion);
	}

	private final static void jdoSetdescripcion(OpcionRespuesta that,
			String value) {
		// Only flags exactly zero bypass the manager on writes. Negative flags still send writes
		// to it, unlike reads.
		if (that.jdoFlags == READ_WRITE_OK) {
			that.descripcion = value;
			return;
		}
		StateManager stateManager = that.jdoStateManager;
		if (stateManager == null) {
			that.descripcion = value;
			return;
		}
		// The field is not assigned here. It changes only when the manager writes it back.
		stateManager.setStringField(that, jdoInheritedFieldCount + 0,
				that.descripcion, value);
	}

	private final static Long jdoGetid(OpcionRespuesta that) {
		// Same rule as descripcion but for index 1. The constructor's setId call takes the direct
		// path because flags start at zero.
		if (that.jdoFlags <= READ_WRITE_OK)
			return that.id;
		StateManager stateManager = that.jdoStateManager;
		if (stateManager == null)
			return that.id;
		if (stateManager.isLoaded(that, jdoInheritedFieldCount + 1))
			return that.id;
		return (java.lang.Long) stateManager.getObjectField(that,
				jdoInheritedFieldCount + 1, that.id);
	}

	private final static void jdoSetid(OpcionRespuesta that, Long value) {
		// Only flags exactly zero write id directly. With flags 1 and a manager attached, the new
		// value goes only to the manager.
		if (that.jdoFlags == READ_WRITE_OK) {
			that.id = value;
			return;
		}
		StateManager stateManager = that.jdoStateManager;
		if (stateManager == null) {
			that.id = value;
			return;
		}
		stateManager.setObjectField(that, jdoInheritedFieldCount + 1, that.id,
				value);
	}

}
