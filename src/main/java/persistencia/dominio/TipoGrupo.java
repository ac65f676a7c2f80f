/*
 * Holds a persistent record with an id and a description, stored through JDO. The getters and
 * setters go through static jdoget_/jdoset_ helpers. These use the fields directly when jdoFlags
 * allows it or no StateManager is attached, and otherwise call the StateManager by field number. A
 * manager attaches through jdoReplaceStateManager and then exchanges values with jdoProvideField
 * and jdoReplaceField. Here descripcion is field 0 and id is field 1, following jdoFieldNames, so
 * the helper indices, switch cases and static arrays must agree.
 */
package persistencia.dominio;

import javax.jdo.PersistenceManager;
import javax.jdo.spi.JDOImplHelper;
import javax.jdo.spi.PersistenceCapable;
import javax.jdo.spi.StateManager;

import persistencia.OidGenerator;

public class TipoGrupo implements ClaseDominio, PersistenceCapable {

	private String descripcion;
	private Long id;

	/**
	 * A new id from OidGenerator is stored directly because no StateManager exists during
	 * construction. The same happens inside jdoNewInstance and in the static registration.
	 */
	public TipoGrupo(){
		jdoset_Id(this, OidGenerator.getNewId());
	}
	
	public void setId(Long id){
		jdoset_Id(this, id);
	}
	
	public Long getId(){
		return jdoget_Id(this);
	}
	
	public void setDescripcion(String descripcion){
		jdoset_Descripcion(this, descripcion);
	}

	public String getDescripcion(){
		return jdoget_Descripcion(this);
	}

	/**
	 * READ_OK or READ_WRITE_OK flags read the field directly. Under LOAD_REQUIRED the field is
	 * still read directly if there is no manager or the manager reports field 0 loaded; otherwise
	 * the manager supplies the value.
	 */
	private static final String jdoget_Descripcion(TipoGrupo pc) {
		if (pc.jdoFlags <= READ_WRITE_OK) {
			return (pc.descripcion);
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			return (pc.descripcion);
		}
		if (sm.isLoaded(pc, jdoInheritedFieldCount + 0)) {
			return (pc.descripcion);
		}
		return sm.getStringField(pc, jdoInheritedFieldCount + 0, pc.descripcion);
	}

	/**
	 * Only READ_WRITE_OK or an absent manager allows a direct write. Otherwise the manager
	 * receives field 0 with the old and new values, so it can record the change.
	 */
	private static final void jdoset_Descripcion(TipoGrupo pc, String param) {
		if (pc.jdoFlags == READ_WRITE_OK) {
			pc.descripcion = (param);
			return;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			pc.descripcion = (param);
			return;
		}
		sm.setStringField(pc, jdoInheritedFieldCount + 0, pc.descripcion, param);
	}

	/**
	 * Uses field number 1, matching id's second position in jdoFieldNames and case 1 in the
	 * switches.
	 */
	private static final Long jdoget_Id(TipoGrupo pc) {
		if (pc.jdoFlags <= READ_WRITE_OK) {
			return (pc.id);
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			return (pc.id);
		}
		if (sm.isLoaded(pc, jdoInheritedFieldCount + 1)) {
			return (pc.id);
		}
		return ((Long) sm.getObjectField(pc, jdoInheritedFieldCount + 1, pc.id));
	}

	private static final void jdoset_Id(TipoGrupo pc, Long param) {
		if (pc.jdoFlags == READ_WRITE_OK) {
			pc.id = (param);
			return;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			pc.id = (param);
			return;
		}
		sm.setObjectField(pc, jdoInheritedFieldCount + 1, pc.id, param);
	}

	/**
	 * Flags are replaced only when a manager is attached, and the manager chooses the value.
	 */
	public final void jdoReplaceFlags() {
		StateManager sm;
		if ((sm = this.jdoStateManager) != null)
			this.jdoFlags = sm.replacingFlags(this);
	}

	/**
	 * Like the other state queries below, this delegates to the manager and returns false when the
	 * instance is unmanaged.
	 */
	public final boolean jdoIsPersistent() {
		StateManager sm;
		if ((sm = this.jdoStateManager) != null)
			return sm.isPersistent(this);
		return false;
	}

	public final boolean jdoIsTransactional() {
		StateManager sm;
		if ((sm = this.jdoStateManager) != null)
			return sm.isTransactional(this);
		return false;
	}

	public final boolean jdoIsNew() {
		StateManager sm;
		if ((sm = this.jdoStateManager) != null)
			return sm.isNew(this);
		return false;
	}

	public final boolean jdoIsDeleted() {
		StateManager sm;
		if ((sm = this.jdoStateManager) != null)
			return sm.isDeleted(this);
		return false;
	}

	public final boolean jdoIsDirty() {
		StateManager sm;
		if ((sm = this.jdoStateManager) != null)
			return sm.isDirty(this);
		return false;
	}

	public final void jdoMakeDirty(String str) {
		StateManager sm;
		if ((sm = this.jdoStateManager) != null)
			sm.makeDirty(this, str);
	}

	protected final void jdoPreSerialize() {
		StateManager sm;
		if ((sm = this.jdoStateManager) != null)
			sm.preSerialize(this);
	}

	public final PersistenceManager jdoGetPersistenceManager() {
		StateManager sm;
		if ((sm = this.jdoStateManager) != null)
			return sm.getPersistenceManager(this);
		return null;
	}

	public final Object jdoGetObjectId() {
		StateManager sm;
		if ((sm = this.jdoStateManager) != null)
			return sm.getObjectId(this);
		return null;
	}

	public final Object jdoGetTransactionalObjectId() {
		StateManager sm;
		if ((sm = this.jdoStateManager) != null)
			return sm.getTransactionalObjectId(this);
		return null;
	}

	/**
	 * Synchronized so attachment is atomic. An existing manager chooses its replacement. A first
	 * manager must pass JDOImplHelper's authorization check, and LOAD_REQUIRED then routes the
	 * next reads through it.
	 */
	public final synchronized void jdoReplaceStateManager(StateManager sm) {
		StateManager sm2;
		if ((sm2 = this.jdoStateManager) != null) {
			this.jdoStateManager = sm2.replacingStateManager(this, sm);
			return;
		}
		JDOImplHelper.checkAuthorizedStateManager(sm);
		this.jdoStateManager = sm;
		this.jdoFlags = LOAD_REQUIRED;
	}

	/**
	 * Rejects a null array, then provides the fields in array order. An invalid number throws only
	 * after the earlier fields were handed over.
	 */
	public final void jdoProvideFields(int[] fieldInds) {
		if (fieldInds == null)
			throw new IllegalArgumentException("arg1");

		for (int i = 0; i < fieldInds.length; i++)
			jdoProvideField(fieldInds[i]);

	}

	public final void jdoReplaceFields(int[] fieldInds) {
		if (fieldInds == null)
			throw new IllegalArgumentException("arg1");

		for (int i = 0; i < fieldInds.length; i++)
			jdoReplaceField(fieldInds[i]);

	}

	protected static final Class sunjdo$classForName$(String str) {
		try {
			return Class.forName(str);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

	/**
	 * Two managed fields, numbered 0 and 1, since nothing is inherited.
	 */
	protected static int jdoGetManagedFieldCount() {
		return jdoInheritedFieldCount + 2;
	}

	/**
	 * Builds a hollow instance for the manager; LOAD_REQUIRED makes the getters consult it before
	 * trusting the field values.
	 */
	public PersistenceCapable jdoNewInstance(StateManager sm) {
		TipoGrupo result = new TipoGrupo();
		result.jdoFlags = LOAD_REQUIRED;
		result.jdoStateManager = sm;
		return result;
	}

	public PersistenceCapable jdoNewInstance(StateManager sm, Object oid) {
		TipoGrupo result = new TipoGrupo();
		result.jdoCopyKeyFieldsFromObjectId(oid);
		result.jdoFlags = LOAD_REQUIRED;
		result.jdoStateManager = sm;
		return result;
	}

	/**
	 * For example, fieldId 1 selects case 1 and hands id to the manager. A number of 2 or more
	 * throws IllegalArgumentException, and an absent manager throws IllegalStateException.
	 */
	public void jdoProvideField(int fieldId) {
		StateManager sm = this.jdoStateManager;
		switch (fieldId - jdoInheritedFieldCount) {
		case 0:
			if (sm == null)
				throw new IllegalStateException("arg0.jdoStateManager");
			sm.providedStringField(this, fieldId, this.descripcion);
			return;
		case 1:
			if (sm == null)
				throw new IllegalStateException("arg0.jdoStateManager");
			sm.providedObjectField(this, fieldId, this.id);
			return;
		default:
			throw new IllegalArgumentException("arg1");
		}
	}

	/**
	 * Assigns values pulled from the manager straight into the fields, skipping jdoset_, so the
	 * load is not reported as a change.
	 */
	public void jdoReplaceField(int fieldId) {
		StateManager sm = this.jdoStateManager;
		switch (fieldId - jdoInheritedFieldCount) {
		case 0:
			if (sm == null)
				throw new IllegalStateException("arg0.jdoStateManager");
			this.descripcion = sm.replacingStringField(this, fieldId);
			return;
		case 1:
			if (sm == null)
				throw new IllegalStateException("arg0.jdoStateManager");
			this.id = (Long) sm.replacingObjectField(this, fieldId);
			return;
		default:
			throw new IllegalArgumentException("arg1");
		}
	}

	/**
	 * The null check on obj happens only inside a valid case, so an unknown field number throws
	 * arg2 even when obj is null.
	 */
	protected final void jdoCopyField(TipoGrupo obj, int fieldId) {
		switch (fieldId - jdoInheritedFieldCount) {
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
		default:
			throw new IllegalArgumentException("arg2");
		}
	}

	/**
	 * Both instances must share one non-null manager. The fields are then copied raw, one per
	 * listed number, in array order.
	 */
	public void jdoCopyFields(Object obj, int[] fieldIds) {
		if (this.jdoStateManager == null)
			throw new IllegalStateException("arg0.jdoStateManager");

		if (!(obj instanceof TipoGrupo))
			throw new IllegalArgumentException("arg1");
		if (fieldIds == null)
			throw new IllegalArgumentException("arg2");
		TipoGrupo other = (TipoGrupo) obj;

		if (other.jdoStateManager != this.jdoStateManager)
			throw new IllegalArgumentException("arg1.jdoStateManager");

		for (int i = 0; i < fieldIds.length; i++) {
			jdoCopyField(other, fieldIds[i]);
		}
	}

	public void jdoCopyKeyFieldsFromObjectId(PersistenceCapable.ObjectIdFieldConsumer fc, Object oid) {
	}

	protected void jdoCopyKeyFieldsFromObjectId(Object oid) {
	}

	public void jdoCopyKeyFieldsToObjectId(Object oid) {
	}

	public void jdoCopyKeyFieldsToObjectId(PersistenceCapable.ObjectIdFieldSupplier fs, Object oid) {
	}

	public Object jdoNewObjectIdInstance() {
		return null;
	}

	public Object jdoNewObjectIdInstance(String str) {
		return null;
	}

	/**
	 * Parallel arrays indexed by relative field number: descripcion is 0 and id is 1.
	 */
	private static final String[] jdoFieldNames = { "descripcion", "id" };

	private static final byte[] jdoFieldFlags = { 21, 21 };

	private static final Class[] jdoFieldTypes = { sunjdo$classForName$("java.lang.String"), sunjdo$classForName$("java.lang.Long") };

	private static final Class jdoPersistenceCapableSuperclass = null;

	private static final int jdoInheritedFieldCount = 0;

	static {
		// Class loading registers this metadata with JDOImplHelper. The sample TipoGrupo built
		// here also draws an id from OidGenerator.
		JDOImplHelper.registerClass(sunjdo$classForName$("persistencia.dominio.TipoGrupo"), jdoFieldNames, jdoFieldTypes,
				jdoFieldFlags, jdoPersistenceCapableSuperclass, new TipoGrupo());
	}

	/**
	 * Transient; null means the instance is unmanaged and the accessors use the fields directly.
	 */
	protected transient StateManager jdoStateManager;

	/**
	 * Defaults to 0 (READ_WRITE_OK), so a freshly constructed instance reads and writes its fields
	 * without a manager.
	 */
	protected transient byte jdoFlags;

}
