/*
 * Holds a descripcion and a generated id in a form a JDO StateManager can manage. The constructor,
 * setDescripcion and getId go through private static helpers that use the field directly unless a
 * manager is attached and jdoFlags calls for mediation. The static initializer registers two
 * fields, descripcion as number 0 and id as number 1, and the manager reads and writes them by
 * those numbers through jdoProvideField and jdoReplaceField.
 */
package persistencia.dominio;

import javax.jdo.spi.JDOImplHelper;
import javax.jdo.spi.PersistenceCapable;
import javax.jdo.spi.StateManager;

import persistencia.OidGenerator;

/**
 * Encuesta a la que pertenecen los GrupoPregunta.
 */
public class Encuesta implements ClaseDominio, PersistenceCapable {
	private String descripcion;
	private Long id;

	/**
	 * No manager is attached yet and jdoFlags is 0, which equals READ_WRITE_OK, so the new id from
	 * OidGenerator is stored directly in the field.
	 */
	public Encuesta() {
		jdoSetid(this, OidGenerator.getNewId());
	}

	public void setDescripcion(String descripcion) {
		jdoSetdescripcion(this, descripcion);
	}

	public Long getId() {
		return jdoGetid(this);
	}

	/**
	 * The index of each name is its field number, used by the switch cases and by the offsets in
	 * the helpers below.
	 */
	private static final String[] jdoFieldNames = new String[] {
		"descripcion",
		"id",
	};
	private static final Class[] jdoFieldTypes = new Class[] {
		sunjdo$classForName$("java.lang.String"),
		sunjdo$classForName$("java.lang.Long"),
	};
	/**
	 * One flag byte per field, in the same order as jdoFieldNames.
	 */
	private static final byte[] jdoFieldFlags = new byte[] {
		21,
		21,
	};
	private static final Class jdoPersistenceCapableSuperclass = null;
	private static final int jdoInheritedFieldCount = 0;

	static {
		// Runs once, at class initialization. Creating the prototype instance invokes the
		// constructor, and with it OidGenerator.getNewId.
		JDOImplHelper.registerClass(sunjdo$classForName$("persistencia.dominio.Encuesta"),
		jdoFieldNames,
		jdoFieldTypes,
		jdoFieldFlags,
		jdoPersistenceCapableSuperclass,
		new Encuesta());
	}

	protected transient javax.jdo.spi.StateManager jdoStateManager;
	protected transient byte jdoFlags;

	/**
	 * Converts ClassNotFoundException into NoClassDefFoundError so that the static array
	 * initializers, which cannot throw checked exceptions, can call it.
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
	 * Synchronized so two managers cannot attach at once. On first attachment the manager is
	 * authorized, which may throw SecurityException, and jdoFlags becomes LOAD_REQUIRED. When a
	 * manager is already attached, it decides which manager to keep.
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
	 * 0 inherited plus 2 declared gives valid field numbers 0 and 1.
	 */
	protected static int jdoGetManagedFieldCount() {
		return jdoInheritedFieldCount + 2;
	}
	/**
	 * For example, f = 0 sends descripcion through providedStringField and f = 1 sends id through
	 * providedObjectField. Any other number, such as 2, throws "arg1" even when no manager is
	 * attached.
	 */
	public void jdoProvideField(int f) {
		javax.jdo.spi.StateManager sm = jdoStateManager;
		switch (f - jdoInheritedFieldCount) {
			case 0: { // descripcion
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedStringField(this, f, this.descripcion);
				return;
			}
			case 1: { // id
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedObjectField(this, f, this.id);
				return;
			}
			default: throw new IllegalArgumentException("arg1");
		}
	}
	/**
	 * Assigns straight to the field, bypassing the jdoSet helpers, so the replacement is not
	 * marked dirty.
	 */
	public void jdoReplaceField(int f) {
		javax.jdo.spi.StateManager sm = jdoStateManager;
		switch (f - jdoInheritedFieldCount) {
			case 0: { // descripcion
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				this.descripcion = sm.replacingStringField(this, f);
				return;
			}
			case 1: { // id
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				this.id = (Long)sm.replacingObjectField(this, f);
				return;
			}
			default: throw new IllegalArgumentException("arg1");
		}
	}
	/**
	 * Copies references only. A null obj with a valid f throws "arg1"; an invalid f throws "arg2".
	 */
	protected final void jdoCopyField(Encuesta obj, int f) {
		switch (f - jdoInheritedFieldCount) {
			case 0: { // descripcion
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				this.descripcion = obj.descripcion;
				return;
			}
			case 1: { // id
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				this.id = obj.id;
				return;
			}
			default: throw new IllegalArgumentException("arg2");
		}
	}
	/**
	 * Both instances must be Encuesta objects and share the very same manager, compared by
	 * reference; a null obj fails the instanceof test.
	 */
	public void jdoCopyFields(Object obj, int[] fieldNumbers) {
		if (jdoStateManager == null) {
			throw new IllegalStateException("arg0.jdoStateManager");
		}
		if (!(obj instanceof Encuesta)) {
			throw new IllegalArgumentException("arg1");
		}
		if (fieldNumbers == null) {
			throw new IllegalArgumentException("arg2");
		}
		Encuesta other = (Encuesta)obj;
		if (other.jdoStateManager != jdoStateManager) {
			throw new IllegalArgumentException("arg1.jdoStateManager");
		}
		for (int i = 0; i < fieldNumbers.length; i++) {
			jdoCopyField(other, fieldNumbers[i]);
		}
	}
	/**
	 * No field is copied to or from an object id, and the factories below return null.
	 */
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
	public PersistenceCapable jdoNewInstance(StateManager sm) {
		Encuesta t = new Encuesta();
		t.jdoFlags = LOAD_REQUIRED;
		t.jdoStateManager = sm;
		return t;
	}
	/**
	 * The empty jdoCopyKeyFieldsFromObjectId leaves oid without effect, so the id still comes from
	 * the constructor.
	 */
	public PersistenceCapable jdoNewInstance(StateManager sm, Object oid) {
		Encuesta t = new Encuesta();
		t.jdoCopyKeyFieldsFromObjectId(oid);
		t.jdoFlags = LOAD_REQUIRED;
		t.jdoStateManager = sm;
		return t;
	}

	/**
	 * Reads directly for READ_OK or READ_WRITE_OK flags, with no manager, or when field 0 is
	 * loaded. Otherwise the manager's getStringField supplies the value.
	 */
	private static final String jdoGetdescripcion(Encuesta pc) {
		if (pc.jdoFlags <= READ_WRITE_OK) {
			return pc.descripcion;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			return pc.descripcion;
		}
		if (sm.isLoaded(pc, jdoInheritedFieldCount + 0)) {
			return pc.descripcion;
		}
		return sm.getStringField(pc, jdoInheritedFieldCount + 0, pc.descripcion);
	}
	/**
	 * Only exactly READ_WRITE_OK writes directly. With a manager and any other flag, the manager
	 * gets the old and new values and performs the assignment.
	 */
	private static final void jdoSetdescripcion(Encuesta pc, String val) {
		if (pc.jdoFlags == READ_WRITE_OK) {
			pc.descripcion = val;
			return;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			pc.descripcion = val;
			return;
		}
		sm.setStringField(pc, jdoInheritedFieldCount + 0, pc.descripcion, val);
	}

	private static final Long jdoGetid(Encuesta pc) {
		if (pc.jdoFlags <= READ_WRITE_OK) {
			return pc.id;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			return pc.id;
		}
		if (sm.isLoaded(pc, jdoInheritedFieldCount + 1)) {
			return pc.id;
		}
		return (Long)sm.getObjectField(pc, jdoInheritedFieldCount + 1, pc.id);
	}
	/**
	 * The constructor takes the direct branch. Later calls with a manager attached route through
	 * setObjectField for field number 1.
	 */
	private static final void jdoSetid(Encuesta pc, Long val) {
		if (pc.jdoFlags == READ_WRITE_OK) {
			pc.id = val;
			return;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			pc.id = val;
			return;
		}
		sm.setObjectField(pc, jdoInheritedFieldCount + 1, pc.id, val);
	}
}
