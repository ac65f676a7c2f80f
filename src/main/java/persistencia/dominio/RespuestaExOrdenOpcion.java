/*
 * Persistent record that pairs a Frase with an int orden inside a RespuestaEx, exposed to JDO
 * through the PersistenceCapable hooks. Public accessors call private static jdoGet/jdoSet
 * methods, which work on the plain fields until a StateManager is attached. After that they
 * consult or notify the manager by field number: frase 0, id 1, orden 2, respuestaEx 3. The
 * manager attaches through jdoReplaceStateManager or jdoNewInstance and exchanges whole fields
 * through jdoProvideField and jdoReplaceField. Class loading registers the metadata arrays with
 * JDOImplHelper, and every construction assigns a new OidGenerator id.
 */
package persistencia.dominio;

import javax.jdo.spi.JDOImplHelper;
import javax.jdo.spi.PersistenceCapable;
import javax.jdo.spi.StateManager;

import persistencia.OidGenerator;

/**
 * Orden en que se mostraron las opciones (Frase) de una pregunta en una respuesta de examen.
 */
public class RespuestaExOrdenOpcion implements ClaseDominio, PersistenceCapable {
	private Frase frase;
	/**
	 * Field number 1, filled by the constructor. Like orden, its accessors consult jdoFlags before
	 * the state manager.
	 */
	private Long id;
	/**
	 * Primitive field number 2. It stays 0 until setOrden is called, has no public getter, and
	 * travels through the int-specific state manager calls rather than the object ones.
	 */
	private int orden;
	private RespuestaEx respuestaEx;

	/**
	 * Nothing is attached at construction, so jdoSetid stores the new id directly. The
	 * registration prototype and the instances made by jdoNewInstance consume an id here too.
	 */
	public RespuestaExOrdenOpcion() {
		jdoSetid(this, OidGenerator.getNewId());
	}

	public Frase getFrase() {
		return jdoGetfrase(this);
	}
	public void setFrase(Frase frase) {
		jdoSetfrase(this, frase);
	}

	public Long getId() {
		return jdoGetid(this);
	}

	public void setOrden(int orden) {
		jdoSetorden(this, orden);
	}

	public void setRespuestaEx(RespuestaEx respuestaEx) {
		jdoSetrespuestaEx(this, respuestaEx);
	}

	/**
	 * The order here defines the field numbers. It must stay aligned with jdoFieldTypes,
	 * jdoFieldFlags, the switch cases and the numeric offsets in the private accessors.
	 */
	private static final String[] jdoFieldNames = new String[] {
		"frase",
		"id",
		"orden",
		"respuestaEx",
	};
	/**
	 * Integer.TYPE marks orden as a primitive int, which is why it is exchanged through
	 * providedIntField and replacingIntField.
	 */
	private static final Class[] jdoFieldTypes = new Class[] {
		sunjdo$classForName$("persistencia.dominio.Frase"),
		sunjdo$classForName$("java.lang.Long"),
		Integer.TYPE,
		sunjdo$classForName$("persistencia.dominio.RespuestaEx"),
	};
	/**
	 * The entries for id and orden differ from those of the two reference fields, in line with id
	 * and orden being the fields whose accessors test jdoFlags.
	 */
	private static final byte[] jdoFieldFlags = new byte[] {
		26,
		21,
		21,
		26,
	};
	private static final Class jdoPersistenceCapableSuperclass = null;
	private static final int jdoInheritedFieldCount = 0;

	static {
		// The static arrays above are initialized earlier in textual order, so they are ready when
		// this runs. A missing class in any sunjdo$classForName$ call aborts class loading.
		JDOImplHelper.registerClass(sunjdo$classForName$("persistencia.dominio.RespuestaExOrdenOpcion"),
		jdoFieldNames,
		jdoFieldTypes,
		jdoFieldFlags,
		jdoPersistenceCapableSuperclass,
		new RespuestaExOrdenOpcion());
	}

	/**
	 * Null while unmanaged. In that state the jdoIs queries return false and the
	 * persistence-manager and id lookups return null.
	 */
	protected transient javax.jdo.spi.StateManager jdoStateManager;
	protected transient byte jdoFlags;

	/**
	 * Converts the checked lookup failure into an Error so the static field initializers can call
	 * it.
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
	 * Synchronized against concurrent attachment. An existing manager chooses its own replacement.
	 * A first attachment is authorized by JDOImplHelper and sets jdoFlags to LOAD_REQUIRED, so id
	 * and orden accesses stop bypassing the manager.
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
	/**
	 * Rejects a null array up front. An invalid number fails only when it is reached, after the
	 * earlier numbers were processed.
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
	 * Returns 4, the number of names in jdoFieldNames; both must change together.
	 */
	protected static int jdoGetManagedFieldCount() {
		return jdoInheritedFieldCount + 4;
	}
	/**
	 * For example, f = 2 reports orden through providedIntField, while the other three fields go
	 * through providedObjectField. Any f outside 0 to 3 is rejected, and so is a call without a
	 * manager.
	 */
	public void jdoProvideField(int f) {
		javax.jdo.spi.StateManager sm = jdoStateManager;
		switch (f - jdoInheritedFieldCount) {
			case 0: { // frase
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedObjectField(this, f, this.frase);
				return;
			}
			case 1: { // id
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedObjectField(this, f, this.id);
				return;
			}
			case 2: { // orden
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedIntField(this, f, this.orden);
				return;
			}
			case 3: { // respuestaEx
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedObjectField(this, f, this.respuestaEx);
				return;
			}
			default: throw new IllegalArgumentException("arg1");
		}
	}
	/**
	 * Stores whatever the state manager returns straight into the field, without the jdoSet path.
	 * orden uses replacingIntField and needs no cast; the other fields are cast to their declared
	 * types.
	 */
	public void jdoReplaceField(int f) {
		javax.jdo.spi.StateManager sm = jdoStateManager;
		switch (f - jdoInheritedFieldCount) {
			case 0: { // frase
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				this.frase = (Frase)sm.replacingObjectField(this, f);
				return;
			}
			case 1: { // id
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				this.id = (Long)sm.replacingObjectField(this, f);
				return;
			}
			case 2: { // orden
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				this.orden = sm.replacingIntField(this, f);
				return;
			}
			case 3: { // respuestaEx
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				this.respuestaEx = (RespuestaEx)sm.replacingObjectField(this, f);
				return;
			}
			default: throw new IllegalArgumentException("arg1");
		}
	}
	/**
	 * Shallow copy by assignment: the frase and respuestaEx references become shared with obj,
	 * while orden is copied by value.
	 */
	protected final void jdoCopyField(RespuestaExOrdenOpcion obj, int f) {
		switch (f - jdoInheritedFieldCount) {
			case 0: { // frase
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				this.frase = obj.frase;
				return;
			}
			case 1: { // id
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				this.id = obj.id;
				return;
			}
			case 2: { // orden
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				this.orden = obj.orden;
				return;
			}
			case 3: { // respuestaEx
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				this.respuestaEx = obj.respuestaEx;
				return;
			}
			default: throw new IllegalArgumentException("arg2");
		}
	}
	/**
	 * Both instances must share this state manager. Validation happens before copying, and copying
	 * stops at the first bad field number.
	 */
	public void jdoCopyFields(Object obj, int[] fieldNumbers) {
		if (jdoStateManager == null) {
			throw new IllegalStateException("arg0.jdoStateManager");
		}
		if (!(obj instanceof RespuestaExOrdenOpcion)) {
			throw new IllegalArgumentException("arg1");
		}
		if (fieldNumbers == null) {
			throw new IllegalArgumentException("arg2");
		}
		RespuestaExOrdenOpcion other = (RespuestaExOrdenOpcion)obj;
		if (other.jdoStateManager != jdoStateManager) {
			throw new IllegalArgumentException("arg1.jdoStateManager");
		}
		for (int i = 0; i < fieldNumbers.length; i++) {
			jdoCopyField(other, fieldNumbers[i]);
		}
	}
	/**
	 * With no key fields, these do nothing and both id-instance factories return null, which
	 * leaves object identity to the state manager.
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
	/**
	 * The new instance runs the constructor and so gets its own OidGenerator id. Flags and manager
	 * are assigned without the authorization check of jdoReplaceStateManager.
	 */
	public PersistenceCapable jdoNewInstance(StateManager sm) {
		RespuestaExOrdenOpcion t = new RespuestaExOrdenOpcion();
		t.jdoFlags = LOAD_REQUIRED;
		t.jdoStateManager = sm;
		return t;
	}
	/**
	 * The oid passes through the empty key-copy method, so it does not change the new instance.
	 */
	public PersistenceCapable jdoNewInstance(StateManager sm, Object oid) {
		RespuestaExOrdenOpcion t = new RespuestaExOrdenOpcion();
		t.jdoCopyKeyFieldsFromObjectId(oid);
		t.jdoFlags = LOAD_REQUIRED;
		t.jdoStateManager = sm;
		return t;
	}

	/**
	 * Reads pass straight through when unmanaged or when the manager reports field 0 as loaded.
	 * Otherwise the manager's value is returned, with the current field as its default.
	 */
	private static final Frase jdoGetfrase(RespuestaExOrdenOpcion pc) {
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			return pc.frase;
		}
		if (sm.isLoaded(pc, jdoInheritedFieldCount + 0)) {
			return pc.frase;
		}
		return (Frase)sm.getObjectField(pc, jdoInheritedFieldCount + 0, pc.frase);
	}
	/**
	 * A managed write is delegated entirely: the field keeps its old value here, and the manager
	 * receives both the old and the new value.
	 */
	private static final void jdoSetfrase(RespuestaExOrdenOpcion pc, Frase val) {
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			pc.frase = val;
			return;
		}
		sm.setObjectField(pc, jdoInheritedFieldCount + 0, pc.frase, val);
	}

	/**
	 * A jdoFlags value at or below READ_WRITE_OK returns the field at once. LOAD_REQUIRED
	 * continues to the manager checks.
	 */
	private static final Long jdoGetid(RespuestaExOrdenOpcion pc) {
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
	 * Called from the constructor before any manager exists. Later managed writes go to
	 * setObjectField for field 1 unless the flags equal READ_WRITE_OK.
	 */
	private static final void jdoSetid(RespuestaExOrdenOpcion pc, Long val) {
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

	private static final int jdoGetorden(RespuestaExOrdenOpcion pc) {
		if (pc.jdoFlags <= READ_WRITE_OK) {
			return pc.orden;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			return pc.orden;
		}
		if (sm.isLoaded(pc, jdoInheritedFieldCount + 2)) {
			return pc.orden;
		}
		return sm.getIntField(pc, jdoInheritedFieldCount + 2, pc.orden);
	}
	/**
	 * A direct write needs jdoFlags equal to READ_WRITE_OK, a stricter test than the read path.
	 * Otherwise the manager gets setIntField with the old and new int.
	 */
	private static final void jdoSetorden(RespuestaExOrdenOpcion pc, int val) {
		if (pc.jdoFlags == READ_WRITE_OK) {
			pc.orden = val;
			return;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			pc.orden = val;
			return;
		}
		sm.setIntField(pc, jdoInheritedFieldCount + 2, pc.orden, val);
	}

	private static final RespuestaEx jdoGetrespuestaEx(RespuestaExOrdenOpcion pc) {
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			return pc.respuestaEx;
		}
		if (sm.isLoaded(pc, jdoInheritedFieldCount + 3)) {
			return pc.respuestaEx;
		}
		return (RespuestaEx)sm.getObjectField(pc, jdoInheritedFieldCount + 3, pc.respuestaEx);
	}
	/**
	 * Used by setRespuestaEx. It delegates to setObjectField at field number 3 whenever a manager
	 * is attached.
	 */
	private static final void jdoSetrespuestaEx(RespuestaExOrdenOpcion pc, RespuestaEx val) {
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			pc.respuestaEx = val;
			return;
		}
		sm.setObjectField(pc, jdoInheritedFieldCount + 3, pc.respuestaEx, val);
	}
}
