/*
 * Holds one CuentaCorreo and one ListaCorreo reference plus a Long id as a JDO persistence-capable
 * object. Public getters and setters delegate to static jdo* accessors, which use the field
 * directly when no StateManager is attached and otherwise let the manager load values lazily and
 * record writes. The StateManager pulls and pushes values through jdoProvideField and
 * jdoReplaceField by absolute field number. The static initializer registers names, types and
 * flags with JDOImplHelper, all in one order: cuentaCorreo 0, id 1, listaCorreo 2.
 */
package persistencia.dominio;

import javax.jdo.PersistenceManager;
import javax.jdo.spi.JDOImplHelper;
import javax.jdo.spi.PersistenceCapable;
import javax.jdo.spi.StateManager;

import persistencia.OidGenerator;

public class CuentaListaCorreo implements ClaseDominio, PersistenceCapable {

	/**
	 * Field number 1; filled from OidGenerator when the object is built.
	 */
	private Long id;
	private CuentaCorreo cuentaCorreo;
	private ListaCorreo listaCorreo;

	public void setId(final Long id) {
		jdoSetid(this, id);
	}

	public Long getId() {
		return jdoGetid(this);
	}

	/**
	 * A new object has no StateManager yet, so jdoSetid stores the generated id straight into the
	 * field. Every construction draws a new id, including the prototype built in the static
	 * initializer and the instances made by jdoNewInstance.
	 */
	public CuentaListaCorreo() {
		jdoSetid(this, OidGenerator.getNewId());
	}

	// -------------- relaciones -------------- 

	public void setCuentaCorreo(final CuentaCorreo cuentaCorreo) {
		jdoSetcuentaCorreo(this, cuentaCorreo);
	}

	public CuentaCorreo getCuentaCorreo() {
		return jdoGetcuentaCorreo(this);
	}

	public void setListaCorreo(final ListaCorreo listaCorreo) {
		jdoSetlistaCorreo(this, listaCorreo);
	}

	public ListaCorreo getListaCorreo() {
		return jdoGetlistaCorreo(this);
	}

	/**
	 * Adds this class's three managed fields to the inherited count, which is 0 here, so the total
	 * is 3.
	 */
	protected static int jdoGetManagedFieldCount() {
		return jdoInheritedFieldCount + 3;
	}

	@Override
	public PersistenceCapable jdoNewInstance(final StateManager that) {
		final CuentaListaCorreo result = new CuentaListaCorreo();
		// LOAD_REQUIRED makes jdoGetid and jdoSetid go through the state manager instead of the
		// raw field until the manager replaces the flags.
		result.jdoFlags = LOAD_REQUIRED;
		result.jdoStateManager = that;
		return result;
	}

	@Override
	public PersistenceCapable jdoNewInstance(final StateManager that, final Object oid) {
		final CuentaListaCorreo result = new CuentaListaCorreo();
		result.jdoCopyKeyFieldsFromObjectId(oid);
		result.jdoFlags = LOAD_REQUIRED;
		result.jdoStateManager = that;
		return result;
	}

	@Override
	public void jdoProvideField(final int ndx) {
		final StateManager that = this.jdoStateManager;
		// Field numbers are absolute, so the inherited count is subtracted first; for example ndx
		// 2 gives 2 - 0 = 2, which hands listaCorreo to the manager.
		switch (ndx - jdoInheritedFieldCount) {
		case 0:
			if (that == null) {
				throw new IllegalStateException("arg0.jdoStateManager");
			}
			that.providedObjectField(this, ndx, this.cuentaCorreo);
			return;
		case 1:
			if (that == null) {
				throw new IllegalStateException("arg0.jdoStateManager");
			}
			that.providedObjectField(this, ndx, this.id);
			return;
		case 2:
			if (that == null) {
				throw new IllegalStateException("arg0.jdoStateManager");
			}
			that.providedObjectField(this, ndx, this.listaCorreo);
			return;
		default:
			// Any number outside 0..2 is rejected.
			throw new IllegalArgumentException("arg1");
		}
	}

	@Override
	public void jdoReplaceField(final int ndx) {
		final StateManager that = this.jdoStateManager;
		switch (ndx - jdoInheritedFieldCount) {
		case 0:
			if (that == null) {
				throw new IllegalStateException("arg0.jdoStateManager");
			}
			// The manager supplies the new value, and the cast must match the type registered in
			// jdoFieldTypes for that index.
			this.cuentaCorreo = (CuentaCorreo)that.replacingObjectField(this, ndx);
			return;
		case 1:
			if (that == null) {
				throw new IllegalStateException("arg0.jdoStateManager");
			}
			this.id = (Long)that.replacingObjectField(this, ndx);
			return;
		case 2:
			if (that == null) {
				throw new IllegalStateException("arg0.jdoStateManager");
			}
			this.listaCorreo = (ListaCorreo)that.replacingObjectField(this, ndx);
			return;
		default:
			throw new IllegalArgumentException("arg1");
		}
	}

	/**
	 * Copies one field from another instance without going through the accessors; callers must
	 * have checked that both share a state manager.
	 */
	protected final void jdoCopyField(final CuentaListaCorreo that, final int ndx) {
		switch (ndx - jdoInheritedFieldCount) {
		case 0:
			if (that == null) {
				throw new IllegalArgumentException("arg1");
			}
			this.cuentaCorreo = that.cuentaCorreo;
			return;
		case 1:
			if (that == null) {
				throw new IllegalArgumentException("arg1");
			}
			this.id = that.id;
			return;
		case 2:
			if (that == null) {
				throw new IllegalArgumentException("arg1");
			}
			this.listaCorreo = that.listaCorreo;
			return;
		default:
			throw new IllegalArgumentException("arg2");
		}
	}

	@Override
	public void jdoCopyFields(final Object that, final int[] fn) {
		if (this.jdoStateManager == null) {
			throw new IllegalStateException("arg0.jdoStateManager");
		}
		if (!(that instanceof CuentaListaCorreo)) {
			throw new IllegalArgumentException("arg1");
		}
		if (fn == null) {
			throw new IllegalArgumentException("arg2");
		}
		final CuentaListaCorreo other = (CuentaListaCorreo)that;
		// Copying is only allowed between instances managed by the same StateManager, and this
		// instance must already have one.
		if (other.jdoStateManager != this.jdoStateManager) {
			throw new IllegalArgumentException("arg1.jdoStateManager");
		}
		// Fields are copied in array order; an invalid number throws after the earlier ones are
		// already copied, and an empty array copies nothing.
		for (int i = 0; i < fn.length; i++) {
			this.jdoCopyField(other, fn[i]);
		}
	}

	@Override
	public Object jdoNewObjectIdInstance() {
		return null;
	}

	@Override
	public Object jdoNewObjectIdInstance(final String key) {
		return null;
	}

	@Override
	public void jdoCopyKeyFieldsToObjectId(final Object oid) {
	}

	protected void jdoCopyKeyFieldsFromObjectId(final Object oid) {
	}

	@Override
	public void jdoCopyKeyFieldsToObjectId(final PersistenceCapable.ObjectIdFieldSupplier fm, final Object oid) {
	}

	@Override
	public void jdoCopyKeyFieldsFromObjectId(final PersistenceCapable.ObjectIdFieldConsumer fm, final Object oid) {
	}

	/**
	 * Without a manager, or when the manager reports the field as loaded, the stored reference is
	 * returned; otherwise the manager fetches it, receiving the current value as a fallback.
	 */
	private static final CuentaCorreo jdoGetcuentaCorreo(final CuentaListaCorreo that) {
		final StateManager sm = that.jdoStateManager;
		if (sm == null) {
			return that.cuentaCorreo;
		}
		if (sm.isLoaded(that, jdoInheritedFieldCount + 0)) {
			return that.cuentaCorreo;
		}
		return (CuentaCorreo)sm.getObjectField(that, jdoInheritedFieldCount + 0, that.cuentaCorreo);
	}

	/**
	 * With a manager attached, the write goes through setObjectField with both the old and new
	 * value so the manager can track the change.
	 */
	private static final void jdoSetcuentaCorreo(final CuentaListaCorreo that, final CuentaCorreo value) {
		final StateManager sm = that.jdoStateManager;
		if (sm == null) {
			that.cuentaCorreo = value;
			return;
		}
		sm.setObjectField(that, jdoInheritedFieldCount + 0, that.cuentaCorreo, value);
	}

	private static final Long jdoGetid(final CuentaListaCorreo that) {
		// When the flags say reads are allowed, the id is returned without asking the manager.
		if (that.jdoFlags <= READ_WRITE_OK) {
			return that.id;
		}
		final StateManager sm = that.jdoStateManager;
		if (sm == null) {
			return that.id;
		}
		if (sm.isLoaded(that, jdoInheritedFieldCount + 1)) {
			return that.id;
		}
		return (Long)sm.getObjectField(that, jdoInheritedFieldCount + 1, that.id);
	}

	private static final void jdoSetid(final CuentaListaCorreo that, final Long value) {
		// Only an exact READ_WRITE_OK flag lets the write skip the manager.
		if (that.jdoFlags == READ_WRITE_OK) {
			that.id = value;
			return;
		}
		final StateManager sm = that.jdoStateManager;
		if (sm == null) {
			that.id = value;
			return;
		}
		sm.setObjectField(that, jdoInheritedFieldCount + 1, that.id, value);
	}

	private static final ListaCorreo jdoGetlistaCorreo(final CuentaListaCorreo that) {
		final StateManager sm = that.jdoStateManager;
		if (sm == null) {
			return that.listaCorreo;
		}
		if (sm.isLoaded(that, jdoInheritedFieldCount + 2)) {
			return that.listaCorreo;
		}
		return (ListaCorreo)sm.getObjectField(that, jdoInheritedFieldCount + 2, that.listaCorreo);
	}

	private static final void jdoSetlistaCorreo(final CuentaListaCorreo that, final ListaCorreo value) {
		final StateManager sm = that.jdoStateManager;
		if (sm == null) {
			that.listaCorreo = value;
			return;
		}
		sm.setObjectField(that, jdoInheritedFieldCount + 2, that.listaCorreo, value);
	}

	/**
	 * No persistence-capable superclass, so absolute field numbers equal this class's own indices.
	 */
	private static final int jdoInheritedFieldCount = 0;

	/**
	 * Transient, so it is not serialized; null means the object is not managed and every status
	 * check reports false.
	 */
	protected transient StateManager jdoStateManager;

	/**
	 * Read by the id accessors to decide whether the manager must mediate; reset through
	 * jdoReplaceFlags.
	 */
	protected transient byte jdoFlags;

	/**
	 * The order here must match jdoFieldTypes, jdoFieldFlags and the switch cases, since all are
	 * indexed by the same field number.
	 */
	private static final String[] jdoFieldNames = new String[] {
		"cuentaCorreo",
		"id",
		"listaCorreo",
	};

	private static final Class[] jdoFieldTypes = new Class[] {
		sunjdo$classForName$("persistencia.dominio.CuentaCorreo"),
		sunjdo$classForName$("java.lang.Long"),
		sunjdo$classForName$("persistencia.dominio.ListaCorreo"),
	};

	// flags de mediación JDO por campo, en el orden de jdoFieldNames
	private static final byte[] jdoFieldFlags = new byte[] {
		26,
		21,
		26,
	};

	private static final Class jdoPersistenceCapableSuperclass = null;

	/**
	 * Turns the checked ClassNotFoundException into an Error so it can be called from static field
	 * initializers.
	 */
	protected static final Class sunjdo$classForName$(final String className) {
		try {
			return Class.forName(className);
		} catch(final ClassNotFoundException ex) {
			throw new NoClassDefFoundError(ex.getMessage());
		}
	}

	static {
		// Registration hands JDOImplHelper a prototype instance, whose jdoNewInstance the
		// implementation can call to create objects.
		JDOImplHelper.registerClass(sunjdo$classForName$("persistencia.dominio.CuentaListaCorreo"), jdoFieldNames, jdoFieldTypes, jdoFieldFlags, jdoPersistenceCapableSuperclass, new CuentaListaCorreo());
	}

	@Override
	public final void jdoReplaceFlags() {
		final StateManager sm = this.jdoStateManager;
		// Without a manager the flags keep their current value.
		if (sm != null) this.jdoFlags = sm.replacingFlags(this);
	}

	@Override
	public final boolean jdoIsPersistent() {
		final StateManager sm = this.jdoStateManager;
		return sm != null && sm.isPersistent(this);
	}

	@Override
	public final boolean jdoIsTransactional() {
		final StateManager sm = this.jdoStateManager;
		return sm != null && sm.isTransactional(this);
	}

	@Override
	public final boolean jdoIsNew() {
		final StateManager sm = this.jdoStateManager;
		return sm != null && sm.isNew(this);
	}

	@Override
	public final boolean jdoIsDeleted() {
		final StateManager sm = this.jdoStateManager;
		return sm != null && sm.isDeleted(this);
	}

	@Override
	public final boolean jdoIsDirty() {
		final StateManager sm = this.jdoStateManager;
		return sm != null && sm.isDirty(this);
	}

	@Override
	public final void jdoMakeDirty(final String fieldName) {
		final StateManager sm = this.jdoStateManager;
		if (sm != null) sm.makeDirty(this, fieldName);
	}

	protected final void jdoPreSerialize() {
		final StateManager sm = this.jdoStateManager;
		if (sm != null) sm.preSerialize(this);
	}

	@Override
	public final PersistenceManager jdoGetPersistenceManager() {
		final StateManager sm = this.jdoStateManager;
		return sm == null ? null : sm.getPersistenceManager(this);
	}

	@Override
	public final Object jdoGetObjectId() {
		final StateManager sm = this.jdoStateManager;
		return sm == null ? null : sm.getObjectId(this);
	}

	@Override
	public final Object jdoGetTransactionalObjectId() {
		final StateManager sm = this.jdoStateManager;
		return sm == null ? null : sm.getTransactionalObjectId(this);
	}

	@Override
	public final synchronized void jdoReplaceStateManager(final StateManager sm) {
		// An attached manager decides whether the handover happens and returns the manager to
		// keep; the method is synchronized so two threads cannot attach managers at once.
		final StateManager osm = this.jdoStateManager;
		if (osm != null) {
			this.jdoStateManager = osm.replacingStateManager(this, sm);
		} else {
			// First attachment is checked for authorization, then the flags force mediated access.
			JDOImplHelper.checkAuthorizedStateManager(sm);
			this.jdoStateManager = sm;
			this.jdoFlags = LOAD_REQUIRED;
		}
	}

	@Override
	public final void jdoProvideFields(final int[] indices) {
		// A null array is rejected before any field is touched; each index is then provided in
		// order.
		if (indices == null) throw new IllegalArgumentException("arg1");
			for (int i = 0; i < indices.length; i++) {
			this.jdoProvideField(indices[i]);
		}
	}

	@Override
	public final void jdoReplaceFields(final int[] indices) {
		if (indices == null) throw new IllegalArgumentException("arg1");
			for (int i = 0; i < indices.length; i++) {
			this.jdoReplaceField(indices[i]);
		}
	}

}
