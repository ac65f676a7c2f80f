/*
 * Holds a Long id, a nombre String and an Integer orden as a JDO persistence-capable object.
 * Callers use getters and setters that go through static jdoGet/jdoSet helpers. These read or
 * write the field directly when no StateManager is attached or the flags permit it, and otherwise
 * defer to the manager. Once a manager is attached, it moves values in and out by field number
 * through jdoProvideField, jdoReplaceField and jdoCopyFields. The numbering follows jdoFieldNames:
 * id 0, nombre 1, orden 2.
 */
package persistencia.dominio;

import javax.jdo.PersistenceManager;
import javax.jdo.spi.JDOImplHelper;
import javax.jdo.spi.PersistenceCapable;
import javax.jdo.spi.StateManager;

import persistencia.OidGenerator;

public class EstadoCalificacion implements persistencia.dominio.ClaseDominio, PersistenceCapable {

	private Long id;
	private String nombre;
	private Integer orden;

	public EstadoCalificacion() {
		// Runs with jdoStateManager null, so jdoSetid assigns the OidGenerator value directly.
		// This also happens for the registration prototype and for each jdoNewInstance call.
		jdoSetid(this, OidGenerator.getNewId());
	}

	public void setId(Long id) {
		jdoSetid(this, id);
	}

	public Long getId() {

		return jdoGetid(this);
	}

	public void setNombre(String nombre) {

		jdoSetnombre(this, nombre);
	}

	public String getNombre() {

		return jdoGetnombre(this);
	}

	public void setOrden(Integer orden) {

		jdoSetorden(this, orden);
	}

	public Integer getOrden() {

		return jdoGetorden(this);
	}

	// --------------------------
	// JDO METHODS
	// --------------------------

	protected transient StateManager jdoStateManager;
	/**
	 * Transient access flags read by every jdoGet/jdoSet helper. They are LOAD_REQUIRED right
	 * after a manager attaches, until jdoReplaceFlags asks the manager for new ones.
	 */
	protected transient byte jdoFlags;
	private static final int jdoInheritedFieldCount = 0;
	/**
	 * The index here is the field number. jdoFieldTypes and jdoFieldFlags are parallel arrays and
	 * must keep the same order, id, nombre, orden, or the manager will pair values with the wrong
	 * fields.
	 */
	private static final String[] jdoFieldNames = { "id", "nombre", "orden" };
	private static final Class[] jdoFieldTypes = { sunjdo$classForName$("java.lang.Long"),
			sunjdo$classForName$("java.lang.String"),
			sunjdo$classForName$("java.lang.Integer") };
	private static final byte[] jdoFieldFlags = { 21, 21, 21 };
	private static final Class jdoPersistenceCapableSuperclass = null;
	static {
		// Registers the field metadata and a prototype instance with JDOImplHelper at class load.
		// The jdoNewInstance methods are called on that prototype to create managed instances.
		JDOImplHelper.registerClass(
				sunjdo$classForName$("persistencia.dominio.EstadoCalificacion"), jdoFieldNames,
				jdoFieldTypes, jdoFieldFlags, jdoPersistenceCapableSuperclass, new EstadoCalificacion());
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
	 * Synchronized so two managers cannot attach at once. An existing manager chooses the
	 * successor through replacingStateManager. A first attach is checked by JDOImplHelper and sets
	 * the flags to LOAD_REQUIRED.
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
	 * A null array throws. Numbers are processed in order, so a bad number partway through leaves
	 * the earlier fields already provided.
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

	protected static final Class sunjdo$classForName$(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

	protected static int jdoGetManagedFieldCount() {
		// 0 inherited plus 3 own fields gives 3, which must equal the length of jdoFieldNames.
		return jdoInheritedFieldCount + 3;
	}

	public PersistenceCapable jdoNewInstance(StateManager sm) {
		EstadoCalificacion result = new EstadoCalificacion();
		result.jdoFlags = LOAD_REQUIRED;
		result.jdoStateManager = sm;
		return result;
	}

	/**
	 * The constructor runs first and sets a fresh id. jdoCopyKeyFieldsFromObjectId is then called
	 * with oid, and the manager is attached last, without the check done in
	 * jdoReplaceStateManager.
	 */
	public PersistenceCapable jdoNewInstance(StateManager sm, Object oid) {
		EstadoCalificacion result = new EstadoCalificacion();
		result.jdoCopyKeyFieldsFromObjectId(oid);
		result.jdoFlags = LOAD_REQUIRED;
		result.jdoStateManager = sm;
		return result;
	}

	public void jdoProvideField(int fieldNumber) {
		StateManager sm = this.jdoStateManager;
		// Maps each number to a typed callback: 0 sends id and 2 sends orden as objects, while 1
		// sends nombre as a String. Any number outside 0..2 falls through to the
		// IllegalArgumentException.
		switch (fieldNumber - jdoInheritedFieldCount) {
		case 0:
			if (sm == null)
				throw new IllegalStateException("arg0.jdoStateManager");
			sm.providedObjectField(this, fieldNumber, this.id);
			return;
		case 1:
			if (sm == null)
				throw new IllegalStateException("arg0.jdoStateManager");
			sm.providedStringField(this, fieldNumber, this.nombre);
			return;
		case 2:
			if (sm == null)
				throw new IllegalStateException("arg0.jdoStateManager");
			sm.providedObjectField(this, fieldNumber, this.orden);
			return;
		}
		throw new IllegalArgumentException("arg1");
	}

	public void jdoReplaceField(int fieldNumber) {
		StateManager sm = this.jdoStateManager;
		// The manager supplies the new values. The object results are cast to Long for 0 and
		// Integer for 2, so a value of another type throws ClassCastException here.
		switch (fieldNumber - jdoInheritedFieldCount) {
		case 0:
			if (sm == null)
				throw new IllegalStateException("arg0.jdoStateManager");
			this.id = ((Long) sm.replacingObjectField(this, fieldNumber));
			return;
		case 1:
			if (sm == null)
				throw new IllegalStateException("arg0.jdoStateManager");
			this.nombre = sm.replacingStringField(this, fieldNumber);
			return;
		case 2:
			if (sm == null)
				throw new IllegalStateException("arg0.jdoStateManager");
			this.orden = ((Integer) sm.replacingObjectField(this, fieldNumber));
			return;
		}
		throw new IllegalArgumentException("arg1");
	}

	/**
	 * Plain field-to-field copy from obj, with no manager involvement. A null obj throws with
	 * "arg1", while an unknown number throws with "arg2".
	 */
	protected final void jdoCopyField(EstadoCalificacion obj, int fieldNumber) {
		switch (fieldNumber - jdoInheritedFieldCount) {
		case 0:
			if (obj == null)
				throw new IllegalArgumentException("arg1");
			this.id = obj.id;
			return;
		case 1:
			if (obj == null)
				throw new IllegalArgumentException("arg1");
			this.nombre = obj.nombre;
			return;
		case 2:
			if (obj == null)
				throw new IllegalArgumentException("arg1");
			this.orden = obj.orden;
			return;
		}
		throw new IllegalArgumentException("arg2");
	}

	/**
	 * Checks run in order: this object must have a manager, obj must be an EstadoCalificacion, the
	 * array must be non-null, and both objects must share one manager. Only then is each listed
	 * field copied.
	 */
	public void jdoCopyFields(Object obj, int[] fieldNumbers) {
		if (this.jdoStateManager == null)
			throw new IllegalStateException("arg0.jdoStateManager");
		if (!(obj instanceof EstadoCalificacion)) {
			throw new IllegalArgumentException("arg1");
		}
		if (fieldNumbers == null) {
			throw new IllegalArgumentException("arg2");
		}
		EstadoCalificacion other = (EstadoCalificacion) obj;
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

	private static final Long jdoGetid(EstadoCalificacion objPC) {
		// Direct read when the flags are at or below READ_WRITE_OK, or when there is no manager.
		// If the manager reports field 0 as loaded, the field is returned as is; otherwise the
		// manager fetches it and gets the current value.
		if ((objPC.jdoFlags <= READ_WRITE_OK) || (objPC.jdoStateManager == null))
			return objPC.id;
		if (objPC.jdoStateManager.isLoaded(objPC, jdoInheritedFieldCount + 0))
			return objPC.id;
		return ((Long) objPC.jdoStateManager.getObjectField(objPC, jdoInheritedFieldCount + 0, objPC.id));
	}

	private static final void jdoSetid(EstadoCalificacion objPC, Long val) {
		// Assigns directly only when the flags equal READ_WRITE_OK or no manager is attached.
		// Otherwise the manager receives field 0 with the old and new id and does the store
		// itself.
		if (objPC.jdoFlags == READ_WRITE_OK) {
			objPC.id = val;
			return;
		}
		if (objPC.jdoStateManager == null) {
			objPC.id = val;
			return;
		}
		objPC.jdoStateManager.setObjectField(objPC, jdoInheritedFieldCount + 0, objPC.id, val);
	}

	/**
	 * Same routing as jdoGetid, but for field 1 and through the String-specific getStringField
	 * call.
	 */
	private static final String jdoGetnombre(EstadoCalificacion objPC) {
		if ((objPC.jdoFlags <= READ_WRITE_OK) || (objPC.jdoStateManager == null))
			return objPC.nombre;
		if (objPC.jdoStateManager.isLoaded(objPC, jdoInheritedFieldCount + 1))
			return objPC.nombre;
		return objPC.jdoStateManager.getStringField(objPC, jdoInheritedFieldCount + 1, objPC.nombre);
	}

	/**
	 * Bypasses the manager only in the READ_WRITE_OK or no-manager cases. Otherwise setStringField
	 * gets the old and new nombre for field 1.
	 */
	private static final void jdoSetnombre(EstadoCalificacion objPC, String val) {
		if (objPC.jdoFlags == READ_WRITE_OK) {
			objPC.nombre = val;
			return;
		}
		if (objPC.jdoStateManager == null) {
			objPC.nombre = val;
			return;
		}
		objPC.jdoStateManager.setStringField(objPC, jdoInheritedFieldCount + 1, objPC.nombre, val);
	}

	/**
	 * Field 2 is fetched through getObjectField, and the result is cast back to Integer.
	 */
	private static final Integer jdoGetorden(EstadoCalificacion objPC) {
		if ((objPC.jdoFlags <= READ_WRITE_OK) || (objPC.jdoStateManager == null))
			return objPC.orden;
		if (objPC.jdoStateManager.isLoaded(objPC, jdoInheritedFieldCount + 2))
			return objPC.orden;
		return ((Integer) objPC.jdoStateManager.getObjectField(objPC, jdoInheritedFieldCount + 2, objPC.orden));
	}

	/**
	 * Like the other setters, it passes both the old and new orden to the manager unless direct
	 * assignment is allowed.
	 */
	private static final void jdoSetorden(EstadoCalificacion objPC, Integer val) {
		if (objPC.jdoFlags == READ_WRITE_OK) {
			objPC.orden = val;
			return;
		}
		if (objPC.jdoStateManager == null) {
			objPC.orden = val;
			return;
		}
		objPC.jdoStateManager.setObjectField(objPC, jdoInheritedFieldCount + 2, objPC.orden, val);
	}
}
