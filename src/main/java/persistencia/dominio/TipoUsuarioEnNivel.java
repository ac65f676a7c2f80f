/*
 * Represents one link between a TipoAula and a TipoUsuario, with its own id, and makes it storable
 * through the JDO PersistenceCapable contract. Public accessors never touch the fields directly;
 * each goes through a static jdoGet or jdoSet helper that either uses the field in place or defers
 * to the attached StateManager. The state manager reads and writes fields by number through
 * jdoProvideField and jdoReplaceField, where each number is a position in jdoFieldNames. Until
 * jdoReplaceStateManager or jdoNewInstance attaches a manager, the object behaves as a plain Java
 * object whose accessors read and write its own fields.
 */
package persistencia.dominio;

import javax.jdo.spi.JDOImplHelper;
import javax.jdo.spi.PersistenceCapable;
import javax.jdo.spi.StateManager;

import persistencia.OidGenerator;

/**
 * Tipo de usuario habilitado en un nivel (TipoAula).
 */
public class TipoUsuarioEnNivel implements ClaseDominio, PersistenceCapable {
	/**
	 * Field number 0, filled from OidGenerator when the object is constructed.
	 */
	private Long id;
	private TipoAula tipoAula;
	private TipoUsuario tipoUsuario;

	/**
	 * No manager is attached yet, so jdoSetid stores the new id straight into the field whatever
	 * jdoFlags holds.
	 */
	public TipoUsuarioEnNivel() {
		jdoSetid(this, OidGenerator.getNewId());
	}

	/**
	 * Reads through jdoGetid, so an id that is not loaded is fetched from the manager when one is
	 * attached.
	 */
	public Long getId() {
		return jdoGetid(this);
	}

	/**
	 * Unlike the id setter, the relation setters route through the manager whenever one is
	 * attached, regardless of jdoFlags.
	 */
	public void setTipoAula(TipoAula tipoAula) {
		jdoSettipoAula(this, tipoAula);
	}

	public void setTipoUsuario(TipoUsuario tipoUsuario) {
		jdoSettipoUsuario(this, tipoUsuario);
	}

	/**
	 * Position in this array is the field number that every switch in jdoProvideField,
	 * jdoReplaceField and jdoCopyField uses, so reordering it means changing all of them together.
	 */
	private static final String[] jdoFieldNames = new String[] {
		"id",
		"tipoAula",
		"tipoUsuario",
	};
	/**
	 * Declared types, listed in the same order as jdoFieldNames.
	 */
	private static final Class[] jdoFieldTypes = new Class[] {
		sunjdo$classForName$("java.lang.Long"),
		sunjdo$classForName$("persistencia.dominio.TipoAula"),
		sunjdo$classForName$("persistencia.dominio.TipoUsuario"),
	};
	private static final byte[] jdoFieldFlags = new byte[] {
		21,
		26,
		26,
	};
	private static final Class jdoPersistenceCapableSuperclass = null;
	private static final int jdoInheritedFieldCount = 0;

	static {
		// Registers the field metadata with JDOImplHelper when the class loads; building the
		// prototype instance runs the constructor and so draws one id from OidGenerator.
		JDOImplHelper.registerClass(sunjdo$classForName$("persistencia.dominio.TipoUsuarioEnNivel"),
		jdoFieldNames,
		jdoFieldTypes,
		jdoFieldFlags,
		jdoPersistenceCapableSuperclass,
		new TipoUsuarioEnNivel());
	}

	/**
	 * Null while the object is transient; the jdoIs queries then answer false and the id and
	 * manager lookups return null.
	 */
	protected transient javax.jdo.spi.StateManager jdoStateManager;
	/**
	 * Decides whether id reads and writes may use the field in place or must go through
	 * jdoStateManager.
	 */
	protected transient byte jdoFlags;

	/**
	 * Static initializers cannot throw ClassNotFoundException, so a missing class surfaces as
	 * NoClassDefFoundError while the class loads.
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
	 * Synchronized so that two threads cannot attach different managers at the same time.
	 */
	public final synchronized void jdoReplaceStateManager(javax.jdo.spi.StateManager sm) {
		if (jdoStateManager != null) {
			// An attached manager decides the outcome and returns the manager that stays attached.
			jdoStateManager = jdoStateManager.replacingStateManager(this, sm);
		} else {
			// A first attachment is checked for authorization through JDOImplHelper before it is
			// accepted.
			JDOImplHelper.checkAuthorizedStateManager(sm);
			jdoStateManager = sm;
			// Forces later id reads to consult the new manager, because the in-memory value may
			// not have been loaded.
			jdoFlags = LOAD_REQUIRED;
		}
	}
	/**
	 * Handles numbers in array order; an empty array does nothing, and an invalid number throws
	 * after the earlier ones were already provided.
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
	 * Three own fields and none inherited, so the valid field numbers are 0 to 2.
	 */
	protected static int jdoGetManagedFieldCount() {
		return jdoInheritedFieldCount + 3;
	}
	/**
	 * Subtracts the inherited count, which is zero here, to pick a local case; for example f = 1
	 * hands tipoAula to the manager, while f = 3 falls to the default and throws.
	 */
	public void jdoProvideField(int f) {
		javax.jdo.spi.StateManager sm = jdoStateManager;
		switch (f - jdoInheritedFieldCount) {
			case 0: { // id
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedObjectField(this, f, this.id);
				return;
			}
			case 1: { // tipoAula
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedObjectField(this, f, this.tipoAula);
				return;
			}
			case 2: { // tipoUsuario
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedObjectField(this, f, this.tipoUsuario);
				return;
			}
			default: throw new IllegalArgumentException("arg1");
		}
	}
	/**
	 * Counterpart of jdoProvideField: each case stores the value the manager supplies, cast to
	 * that field's declared type.
	 */
	public void jdoReplaceField(int f) {
		javax.jdo.spi.StateManager sm = jdoStateManager;
		switch (f - jdoInheritedFieldCount) {
			case 0: { // id
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				this.id = (Long)sm.replacingObjectField(this, f);
				return;
			}
			case 1: { // tipoAula
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				this.tipoAula = (TipoAula)sm.replacingObjectField(this, f);
				return;
			}
			case 2: { // tipoUsuario
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				this.tipoUsuario = (TipoUsuario)sm.replacingObjectField(this, f);
				return;
			}
			default: throw new IllegalArgumentException("arg1");
		}
	}
	/**
	 * Copies by direct field access, bypassing the accessors and the manager; obj is null-checked
	 * only once a case matches, so a bad number with a null obj reports arg2.
	 */
	protected final void jdoCopyField(TipoUsuarioEnNivel obj, int f) {
		switch (f - jdoInheritedFieldCount) {
			case 0: { // id
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				this.id = obj.id;
				return;
			}
			case 1: { // tipoAula
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				this.tipoAula = obj.tipoAula;
				return;
			}
			case 2: { // tipoUsuario
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				this.tipoUsuario = obj.tipoUsuario;
				return;
			}
			default: throw new IllegalArgumentException("arg2");
		}
	}
	/**
	 * Both objects must share one manager; all checks run before copying, but an invalid number
	 * partway through leaves the earlier fields already copied.
	 */
	public void jdoCopyFields(Object obj, int[] fieldNumbers) {
		if (jdoStateManager == null) {
			throw new IllegalStateException("arg0.jdoStateManager");
		}
		if (!(obj instanceof TipoUsuarioEnNivel)) {
			throw new IllegalArgumentException("arg1");
		}
		if (fieldNumbers == null) {
			throw new IllegalArgumentException("arg2");
		}
		TipoUsuarioEnNivel other = (TipoUsuarioEnNivel)obj;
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
	 * Builds through the public constructor, so the new instance draws its own id; LOAD_REQUIRED
	 * then makes its id reads consult sm.
	 */
	public PersistenceCapable jdoNewInstance(StateManager sm) {
		TipoUsuarioEnNivel t = new TipoUsuarioEnNivel();
		t.jdoFlags = LOAD_REQUIRED;
		t.jdoStateManager = sm;
		return t;
	}
	public PersistenceCapable jdoNewInstance(StateManager sm, Object oid) {
		TipoUsuarioEnNivel t = new TipoUsuarioEnNivel();
		// The key-field copy does nothing here, so oid does not replace the id drawn by the
		// constructor.
		t.jdoCopyKeyFieldsFromObjectId(oid);
		t.jdoFlags = LOAD_REQUIRED;
		t.jdoStateManager = sm;
		return t;
	}

	/**
	 * Example: with jdoFlags at READ_WRITE_OK the field is returned directly; with LOAD_REQUIRED
	 * and a manager attached, an id that is not loaded comes from getObjectField, which is passed
	 * the current value.
	 */
	private static final Long jdoGetid(TipoUsuarioEnNivel pc) {
		if (pc.jdoFlags <= READ_WRITE_OK) {
			return pc.id;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			return pc.id;
		}
		if (sm.isLoaded(pc, jdoInheritedFieldCount + 0)) {
			return pc.id;
		}
		return (Long)sm.getObjectField(pc, jdoInheritedFieldCount + 0, pc.id);
	}
	private static final void jdoSetid(TipoUsuarioEnNivel pc, Long val) {
		// Writes skip the manager only when the flags equal READ_WRITE_OK exactly, while reads
		// also skip it for lower values, so a flag below READ_WRITE_OK still sends writes to the
		// manager.
		if (pc.jdoFlags == READ_WRITE_OK) {
			pc.id = val;
			return;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			pc.id = val;
			return;
		}
		// The field is not assigned here; the manager receives both the old and the new value.
		sm.setObjectField(pc, jdoInheritedFieldCount + 0, pc.id, val);
	}

	/**
	 * Relation getters have no jdoFlags shortcut, so with a manager attached every read checks
	 * isLoaded first.
	 */
	private static final TipoAula jdoGettipoAula(TipoUsuarioEnNivel pc) {
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			return pc.tipoAula;
		}
		if (sm.isLoaded(pc, jdoInheritedFieldCount + 1)) {
			return pc.tipoAula;
		}
		return (TipoAula)sm.getObjectField(pc, jdoInheritedFieldCount + 1, pc.tipoAula);
	}
	private static final void jdoSettipoAula(TipoUsuarioEnNivel pc, TipoAula val) {
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			pc.tipoAula = val;
			return;
		}
		sm.setObjectField(pc, jdoInheritedFieldCount + 1, pc.tipoAula, val);
	}

	private static final TipoUsuario jdoGettipoUsuario(TipoUsuarioEnNivel pc) {
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			return pc.tipoUsuario;
		}
		if (sm.isLoaded(pc, jdoInheritedFieldCount + 2)) {
			return pc.tipoUsuario;
		}
		return (TipoUsuario)sm.getObjectField(pc, jdoInheritedFieldCount + 2, pc.tipoUsuario);
	}
	/**
	 * Same routing as jdoSettipoAula, using field number 2.
	 */
	private static final void jdoSettipoUsuario(TipoUsuarioEnNivel pc, TipoUsuario val) {
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			pc.tipoUsuario = val;
			return;
		}
		sm.setObjectField(pc, jdoInheritedFieldCount + 2, pc.tipoUsuario, val);
	}
}
