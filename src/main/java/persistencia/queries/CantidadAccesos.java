/*
 * Holds one Integer count read from a query result and implements the JDO PersistenceCapable
 * contract, so the JDO runtime can create instances and fill the single field through a
 * StateManager. The static block registers the field's name, type and flags with JDOImplHelper,
 * together with a prototype instance on which the runtime calls jdoNewInstance. Once a manager is
 * attached, jdoReplaceField writes cantidad. getCantidad reads it through jdoGetcantidad, which
 * defers to the manager only while the field may still be unloaded. The object-id methods return
 * null and the key-field copy methods do nothing.
 */
package persistencia.queries;

import javax.jdo.spi.JDOImplHelper;
import javax.jdo.spi.PersistenceCapable;
import javax.jdo.spi.StateManager;

/**
 * Resultado de una consulta SQL de conteo de accesos (SELECT count(...) {this.cantidad} FROM {AccesoPagina}):
 * objeto no durable, sin identidad ni tabla propia.
 */
public class CantidadAccesos implements PersistenceCapable {
	/**
	 * Managed field number 0 (jdoInheritedFieldCount + 0), the only one; jdoReplaceField is how
	 * the runtime sets it.
	 */
	private Integer cantidad;

	public CantidadAccesos() {
	}

	public Integer getCantidad() {
		// Reads through jdoGetcantidad rather than the field, so an instance whose field is not
		// loaded yet asks its StateManager for the value.
		return jdoGetcantidad(this);
	}

	/**
	 * Parallel arrays indexed by field number: entry 0 of the names, types and flags all describe
	 * cantidad.
	 */
	private static final String[] jdoFieldNames = new String[] {
		"cantidad",
	};
	private static final Class[] jdoFieldTypes = new Class[] {
		sunjdo$classForName$("java.lang.Integer"),
	};
	private static final byte[] jdoFieldFlags = new byte[] {
		21,
	};
	private static final Class jdoPersistenceCapableSuperclass = null;
	private static final int jdoInheritedFieldCount = 0;

	static {
		// Runs once when the class initialises. The default constructor supplies the prototype
		// that later jdoNewInstance calls start from.
		JDOImplHelper.registerClass(sunjdo$classForName$("persistencia.queries.CantidadAccesos"),
		jdoFieldNames,
		jdoFieldTypes,
		jdoFieldFlags,
		jdoPersistenceCapableSuperclass,
		new CantidadAccesos());
	}

	protected transient javax.jdo.spi.StateManager jdoStateManager;
	protected transient byte jdoFlags;

	/**
	 * Turns a missing class into NoClassDefFoundError, an Error, so the static initialisers above
	 * can call it without handling a checked exception.
	 */
	protected static final Class sunjdo$classForName$(String clsName) {
		try {
			return java.lang.Class.forName(clsName);
		}
		catch (ClassNotFoundException cnfe) {
			throw new NoClassDefFoundError(cnfe.getMessage());
		}
	}

	public final boolean jdoIsPersistent() {
		if (jdoStateManager != null) {
			return jdoStateManager.isPersistent(this);
		}
		return false;
	}
	public final boolean jdoIsTransactional() {
		if (jdoStateManager != null) {
			return jdoStateManager.isTransactional(this);
		}
		return false;
	}
	public final boolean jdoIsNew() {
		if (jdoStateManager != null) {
			return jdoStateManager.isNew(this);
		}
		return false;
	}
	public final boolean jdoIsDeleted() {
		if (jdoStateManager != null) {
			return jdoStateManager.isDeleted(this);
		}
		return false;
	}
	public final boolean jdoIsDirty() {
		if (jdoStateManager != null) {
			return jdoStateManager.isDirty(this);
		}
		return false;
	}
	public final void jdoReplaceFlags() {
		if (jdoStateManager != null) {
			jdoFlags = jdoStateManager.replacingFlags(this);
		}
	}
	public final void jdoMakeDirty(String fieldName) {
		if (jdoStateManager != null) {
			jdoStateManager.makeDirty(this, fieldName);
		}
	}
	protected final void jdoPreSerialize() {
		if (jdoStateManager != null) {
			jdoStateManager.preSerialize(this);
		}
	}
	public final javax.jdo.PersistenceManager jdoGetPersistenceManager() {
		if (jdoStateManager != null) {
			return jdoStateManager.getPersistenceManager(this);
		}
		return null;
	}
	public final Object jdoGetObjectId() {
		if (jdoStateManager != null) {
			return jdoStateManager.getObjectId(this);
		}
		return null;
	}
	public final Object jdoGetTransactionalObjectId() {
		if (jdoStateManager != null) {
			return jdoStateManager.getTransactionalObjectId(this);
		}
		return null;
	}
	/**
	 * The first manager is checked with checkAuthorizedStateManager, and the flags become
	 * LOAD_REQUIRED so that reads consult it. Once a manager is attached, it decides its own
	 * replacement.
	 */
	public final synchronized void jdoReplaceStateManager(javax.jdo.spi.StateManager sm) {
		if (jdoStateManager != null) {
			jdoStateManager = jdoStateManager.replacingStateManager(this, sm);
		} else {
			JDOImplHelper.checkAuthorizedStateManager(sm);
			jdoStateManager = sm;
			jdoFlags = LOAD_REQUIRED;
		}
	}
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
	 * One managed field plus an inherited count of 0, so 0 is the only valid field number.
	 */
	protected static int jdoGetManagedFieldCount() {
		return jdoInheritedFieldCount + 1;
	}
	public void jdoProvideField(int f) {
		javax.jdo.spi.StateManager sm = jdoStateManager;
		// Field numbers are relative to the inherited count; any number other than 0 throws
		// IllegalArgumentException.
		switch (f - jdoInheritedFieldCount) {
			case 0: { // cantidad
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedObjectField(this, f, this.cantidad);
				return;
			}
			default: throw new IllegalArgumentException("arg1");
		}
	}
	public void jdoReplaceField(int f) {
		javax.jdo.spi.StateManager sm = jdoStateManager;
		switch (f - jdoInheritedFieldCount) {
			case 0: { // cantidad
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				this.cantidad = (Integer)sm.replacingObjectField(this, f);
				return;
			}
			default: throw new IllegalArgumentException("arg1");
		}
	}
	protected final void jdoCopyField(CantidadAccesos obj, int f) {
		switch (f - jdoInheritedFieldCount) {
			case 0: { // cantidad
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				this.cantidad = obj.cantidad;
				return;
			}
			default: throw new IllegalArgumentException("arg2");
		}
	}
	/**
	 * The checks run in order: this instance has a manager, the argument is a CantidadAccesos, the
	 * array is non-null, and both instances share this exact manager. Only then is the field
	 * copied.
	 */
	public void jdoCopyFields(Object obj, int[] fieldNumbers) {
		if (jdoStateManager == null) {
			throw new IllegalStateException("arg0.jdoStateManager");
		}
		if (!(obj instanceof CantidadAccesos)) {
			throw new IllegalArgumentException("arg1");
		}
		if (fieldNumbers == null) {
			throw new IllegalArgumentException("arg2");
		}
		CantidadAccesos other = (CantidadAccesos)obj;
		if (other.jdoStateManager != jdoStateManager) {
			throw new IllegalArgumentException("arg1.jdoStateManager");
		}
		for (int i = 0; i < fieldNumbers.length; i++) {
			jdoCopyField(other, fieldNumbers[i]);
		}
	}
	protected void jdoCopyKeyFieldsFromObjectId(Object obj) {
	}
	public void jdoCopyKeyFieldsFromObjectId(javax.jdo.spi.PersistenceCapable.ObjectIdFieldConsumer fc, Object oid) {
	}
	public void jdoCopyKeyFieldsToObjectId(javax.jdo.spi.PersistenceCapable.ObjectIdFieldSupplier fs, Object oid) {
	}
	public void jdoCopyKeyFieldsToObjectId(Object oid) {
	}
	public Object jdoNewObjectIdInstance() {
		return null;
	}
	public Object jdoNewObjectIdInstance(String key) {
		return null;
	}
	/**
	 * The prototype path: the new instance is bound to sm with LOAD_REQUIRED directly, without the
	 * authorisation check in jdoReplaceStateManager.
	 */
	public PersistenceCapable jdoNewInstance(StateManager sm) {
		CantidadAccesos t = new CantidadAccesos();
		t.jdoFlags = LOAD_REQUIRED;
		t.jdoStateManager = sm;
		return t;
	}
	public PersistenceCapable jdoNewInstance(StateManager sm, Object oid) {
		CantidadAccesos t = new CantidadAccesos();
		t.jdoCopyKeyFieldsFromObjectId(oid);
		t.jdoFlags = LOAD_REQUIRED;
		t.jdoStateManager = sm;
		return t;
	}

	/**
	 * In JDO, READ_OK and READ_WRITE_OK are the flag values at or below READ_WRITE_OK, so those
	 * flags return the field directly while LOAD_REQUIRED falls through. Without a manager, or
	 * when the manager reports field 0 as loaded, the stored value is returned; otherwise
	 * getObjectField supplies it, given the current value.
	 */
	private static final Integer jdoGetcantidad(CantidadAccesos pc) {
		if (pc.jdoFlags <= READ_WRITE_OK) {
			return pc.cantidad;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			return pc.cantidad;
		}
		if (sm.isLoaded(pc, jdoInheritedFieldCount + 0)) {
			return pc.cantidad;
		}
		return (Integer)sm.getObjectField(pc, jdoInheritedFieldCount + 0, pc.cantidad);
	}
	/**
	 * Only READ_WRITE_OK writes directly, an equality test unlike the <= in the getter. Otherwise
	 * the manager, if present, receives both the old and the new value.
	 */
	private static final void jdoSetcantidad(CantidadAccesos pc, Integer val) {
		if (pc.jdoFlags == READ_WRITE_OK) {
			pc.cantidad = val;
			return;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			pc.cantidad = val;
			return;
		}
		sm.setObjectField(pc, jdoInheritedFieldCount + 0, pc.cantidad, val);
	}
}
