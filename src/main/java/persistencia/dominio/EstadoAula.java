/*
 * Holds a Long id and a descripcion String as a JDO persistence-capable object, so that a
 * StateManager can sit between callers and the fields. The public getters and setters call static
 * jdoGet/jdoSet helpers. These helpers touch the field directly while no manager is attached or
 * the flags allow it, and otherwise go through the manager. A manager attaches through
 * jdoReplaceStateManager or jdoNewInstance, and then reads and writes fields by number with
 * jdoProvideField and jdoReplaceField. The numbers follow jdoFieldNames: descripcion is 0 and id
 * is 1.
 */
package persistencia.dominio;

import javax.jdo.PersistenceManager;
import javax.jdo.spi.JDOImplHelper;
import javax.jdo.spi.PersistenceCapable;
import javax.jdo.spi.StateManager;

import persistencia.OidGenerator;

public class EstadoAula implements persistencia.dominio.ClaseDominio, PersistenceCapable {

	private Long id;
	private String descripcion;

	public EstadoAula() {
		// On a fresh object jdoStateManager is still null, so jdoSetid stores the OidGenerator
		// value straight into the field.
		jdoSetid(this, OidGenerator.getNewId());
	}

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

	// ----------------------
	// JDO Generated Methods
	// ----------------------
	protected transient StateManager jdoStateManager;

	/**
	 * Compared against READ_WRITE_OK by the jdoGet/jdoSet helpers. It is set to LOAD_REQUIRED when
	 * a manager attaches and refreshed by jdoReplaceFlags. It is transient, so it is not
	 * serialized.
	 */
	protected transient byte jdoFlags;

	/**
	 * Zero because jdoPersistenceCapableSuperclass is null, so each switch below subtracts 0 and
	 * raw field numbers index jdoFieldNames directly.
	 */
	private static final int jdoInheritedFieldCount = 0;

	/**
	 * The position in this array is the field number used by every switch and helper below.
	 * jdoFieldTypes and jdoFieldFlags must keep the same order: String for descripcion at 0, Long
	 * for id at 1.
	 */
	private static final String[] jdoFieldNames = { "descripcion", "id" };

	private static final Class[] jdoFieldTypes = { sunjdo$classForName$("java.lang.String"),
			sunjdo$classForName$("java.lang.Long") };

	private static final byte[] jdoFieldFlags = { 21, 21 };

	private static final Class jdoPersistenceCapableSuperclass = null;
	static {
		// Runs once when the class loads. The prototype new EstadoAula() runs the constructor, so
		// it also draws an id from OidGenerator.
		JDOImplHelper.registerClass(sunjdo$classForName$("persistencia.dominio.EstadoAula"),
				jdoFieldNames, jdoFieldTypes, jdoFieldFlags, jdoPersistenceCapableSuperclass, new EstadoAula());
	}

	public final void jdoReplaceFlags() {
		if (this.jdoStateManager != null) {
			this.jdoFlags = this.jdoStateManager.replacingFlags(this);
		}
	}

	public final boolean jdoIsPersistent() {
		return (this.jdoStateManager == null) ? false : this.jdoStateManager.isPersistent(this);
	}

	public final boolean jdoIsTransactional() {
		return (this.jdoStateManager == null) ? false : this.jdoStateManager.isTransactional(this);
	}

	public final boolean jdoIsNew() {
		return (this.jdoStateManager == null) ? false : this.jdoStateManager.isNew(this);
	}

	public final boolean jdoIsDeleted() {
		return (this.jdoStateManager == null) ? false : this.jdoStateManager.isDeleted(this);
	}

	public final boolean jdoIsDirty() {
		return (this.jdoStateManager == null) ? false : this.jdoStateManager.isDirty(this);
	}

	public final void jdoMakeDirty(String fieldName) {
		if (this.jdoStateManager != null)
			this.jdoStateManager.makeDirty(this, fieldName);
	}

	protected final void jdoPreSerialize() {
		if (this.jdoStateManager != null)
			this.jdoStateManager.preSerialize(this);
	}

	public final PersistenceManager jdoGetPersistenceManager() {
		return (this.jdoStateManager == null) ? null : this.jdoStateManager.getPersistenceManager(this);
	}

	public final Object jdoGetObjectId() {
		return (this.jdoStateManager == null) ? null : this.jdoStateManager.getObjectId(this);
	}

	public final Object jdoGetTransactionalObjectId() {
		return (this.jdoStateManager == null) ? null : this.jdoStateManager.getTransactionalObjectId(this);
	}

	/**
	 * With a manager already attached, that manager decides the replacement. With none, the new
	 * one must pass checkAuthorizedStateManager, and the flags become LOAD_REQUIRED so that later
	 * reads and writes are routed through it.
	 */
	public final synchronized void jdoReplaceStateManager(StateManager sm) {
		if (this.jdoStateManager != null) {
			this.jdoStateManager = this.jdoStateManager.replacingStateManager(this, sm);
		} else {
			JDOImplHelper.checkAuthorizedStateManager(sm);
			this.jdoStateManager = sm;
			this.jdoFlags = LOAD_REQUIRED;
		}
	}

	/**
	 * A null array throws, and an empty one does nothing. An unknown number throws inside
	 * jdoProvideField, but any fields earlier in the array have already been handed over.
	 */
	public final void jdoProvideFields(int[] fieldNumbers) {
		if (fieldNumbers == null) {
			throw new IllegalArgumentException("arg1");
		}
		for (int i = 0; i < fieldNumbers.length; ++i) {
			jdoProvideField(fieldNumbers[i]);
		}
	}

	public final void jdoReplaceFields(int[] fieldNumbers) {
		if (fieldNumbers == null)
			throw new IllegalArgumentException("arg1");
		for (int i = 0; i < fieldNumbers.length; ++i) {
			jdoReplaceField(fieldNumbers[i]);
		}
	}

	/**
	 * Turns the checked ClassNotFoundException into an Error so it can be called from static field
	 * initializers.
	 */
	protected static final Class sunjdo$classForName$(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

	protected static int jdoGetManagedFieldCount() {
		// 0 + 2 gives 2, the length of jdoFieldNames; it must change whenever a persistent field
		// is added.
		return jdoInheritedFieldCount + 2;
	}

	/**
	 * Unlike jdoReplaceStateManager, this assigns sm without the authorization check. The
	 * constructor has already drawn a new id, which the manager can later replace through
	 * jdoReplaceField.
	 */
	public PersistenceCapable jdoNewInstance(StateManager sm) {
		EstadoAula result = new EstadoAula();
		result.jdoFlags = LOAD_REQUIRED;
		result.jdoStateManager = sm;
		return result;
	}

	public PersistenceCapable jdoNewInstance(StateManager sm, Object oid) {
		EstadoAula result = new EstadoAula();
		result.jdoCopyKeyFieldsFromObjectId(oid);
		result.jdoFlags = LOAD_REQUIRED;
		result.jdoStateManager = sm;
		return result;
	}

	public void jdoProvideField(int fieldNumber) {
		StateManager sm = this.jdoStateManager;
		// For example, fieldNumber 0 passes descripcion to the manager and 1 passes id. A value
		// such as 2 matches no case and reaches the IllegalArgumentException.
		switch (fieldNumber - jdoInheritedFieldCount) {
		case 0:
			if (sm == null)
				throw new IllegalStateException("arg0.jdoStateManager");
			sm.providedStringField(this, fieldNumber, this.descripcion);
			return;
		case 1:
			if (sm == null)
				throw new IllegalStateException("arg0.jdoStateManager");
			sm.providedObjectField(this, fieldNumber, this.id);
			return;
		}
		throw new IllegalArgumentException("arg1");
	}

	public void jdoReplaceField(int fieldNumber) {
		StateManager sm = this.jdoStateManager;
		switch (fieldNumber - jdoInheritedFieldCount) {
		case 0:
			if (sm == null)
				throw new IllegalStateException("arg0.jdoStateManager");
			// The value comes from the manager, and the plain field is written without going
			// through jdoSetdescripcion.
			this.descripcion = sm.replacingStringField(this, fieldNumber);
			return;
		case 1:
			if (sm == null)
				throw new IllegalStateException("arg0.jdoStateManager");
			this.id = ((Long) sm.replacingObjectField(this, fieldNumber));
			return;
		}
		throw new IllegalArgumentException("arg1");
	}

	/**
	 * Copies raw fields from obj, bypassing the helpers. A null obj throws with "arg1", and an
	 * unknown number throws with "arg2".
	 */
	protected final void jdoCopyField(EstadoAula obj, int fieldNumber) {
		switch (fieldNumber - jdoInheritedFieldCount) {
		case 0:
			if (obj == null)
				throw new IllegalArgumentException("arg1");
			this.descripcion = obj.descripcion;
			return;
		case 1:
			if (obj == null)
				throw new IllegalArgumentException("arg1");
			this.id = obj.id;
			return;
		}
		throw new IllegalArgumentException("arg2");
	}

	public void jdoCopyFields(Object obj, int[] fieldNumbers) {
		if (this.jdoStateManager == null)
			throw new IllegalStateException("arg0.jdoStateManager");
		if (!(obj instanceof EstadoAula)) {
			throw new IllegalArgumentException("arg1");
		}
		if (fieldNumbers == null) {
			throw new IllegalArgumentException("arg2");
		}
		EstadoAula other = (EstadoAula) obj;
		// Both objects must share the same non-null manager. With fieldNumbers {1}, only id is
		// copied from other.
		if (other.jdoStateManager != this.jdoStateManager) {
			throw new IllegalArgumentException("arg1.jdoStateManager");
		}
		for (int i = 0; i < fieldNumbers.length; ++i) {
			jdoCopyField(other, fieldNumbers[i]);
		}
	}

	public Object jdoNewObjectIdInstance() {
		return null;
	}

	public Object jdoNewObjectIdInstance(String key) {
		return null;
	}

	public void jdoCopyKeyFieldsToObjectId(Object oid) {
	}

	protected void jdoCopyKeyFieldsFromObjectId(Object oid) {
	}

	public void jdoCopyKeyFieldsToObjectId(PersistenceCapable.ObjectIdFieldSupplier fm, Object oid) {
	}

	public void jdoCopyKeyFieldsFromObjectId(PersistenceCapable.ObjectIdFieldConsumer fm, Object oid) {
	}

	private static final String jdoGetdescripcion(EstadoAula objPC) {
		// Returns the field directly when the flags are READ_WRITE_OK or lower, or when there is
		// no manager. Otherwise it asks the manager only if the field is not yet loaded, passing
		// the current value along.
		if ((objPC.jdoFlags <= READ_WRITE_OK) || (objPC.jdoStateManager == null))
			return objPC.descripcion;
		if (objPC.jdoStateManager.isLoaded(objPC, jdoInheritedFieldCount + 0))
			return objPC.descripcion;
		return objPC.jdoStateManager.getStringField(objPC, jdoInheritedFieldCount + 0, objPC.descripcion);
	}

	private static final void jdoSetdescripcion(EstadoAula objPC, String val) {
		// Direct assignment happens only when the flags equal READ_WRITE_OK or no manager exists.
		// Otherwise the manager gets both the old and new value and is responsible for storing the
		// new one.
		if (objPC.jdoFlags == READ_WRITE_OK) {
			objPC.descripcion = val;
			return;
		}
		if (objPC.jdoStateManager == null) {
			objPC.descripcion = val;
			return;
		}
		objPC.jdoStateManager.setStringField(objPC, jdoInheritedFieldCount + 0, objPC.descripcion, val);
	}

	private static final Long jdoGetid(EstadoAula objPC) {
		if ((objPC.jdoFlags <= READ_WRITE_OK) || (objPC.jdoStateManager == null))
			return objPC.id;
		if (objPC.jdoStateManager.isLoaded(objPC, jdoInheritedFieldCount + 1))
			return objPC.id;
		return ((Long) objPC.jdoStateManager.getObjectField(objPC, jdoInheritedFieldCount + 1, objPC.id));
	}

	private static final void jdoSetid(EstadoAula objPC, Long val) {
		if (objPC.jdoFlags == READ_WRITE_OK) {
			objPC.id = val;
			return;
		}
		if (objPC.jdoStateManager == null) {
			objPC.id = val;
			return;
		}
		objPC.jdoStateManager.setObjectField(objPC, jdoInheritedFieldCount + 1, objPC.id, val);
	}
}
