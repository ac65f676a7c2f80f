/*
 * Ties a Foro to a Grupo, keeps a Texto as eventoFinalizacion, and carries a Long id from
 * OidGenerator, all storable through JDO. The public accessors delegate to private static
 * jdoGet/jdoSet helpers. These use the field directly while no StateManager is attached, and
 * otherwise let that manager load or record the value. Field numbers 0 to 3 follow jdoFieldNames
 * and drive jdoProvideField, jdoReplaceField and jdoCopyField. The constructor writes the id
 * through jdoSetid, so it depends on a new object's flags allowing a direct write.
 */
package persistencia.dominio;

import javax.jdo.spi.JDOImplHelper;
import javax.jdo.spi.PersistenceCapable;
import javax.jdo.spi.StateManager;

import persistencia.OidGenerator;

/**
 * Participacion de un grupo en un foro, con el evento de calendario que marca su cierre.
 */
public class ForoGrupal implements ClaseDominio, PersistenceCapable {
	/**
	 * Field number 0; null until setEventoFinalizacion runs or the manager replaces it.
	 */
	private Texto eventoFinalizacion;
	private Foro foro;
	private Grupo grupo;
	/**
	 * Field number 3; the only field whose access also consults jdoFlags.
	 */
	private Long id;

	/**
	 * A new object has jdoFlags 0, which equals READ_WRITE_OK, so jdoSetid stores the id straight
	 * into the field. Each construction consumes an id, including those in jdoNewInstance and the
	 * one in the static block.
	 */
	public ForoGrupal() {
		jdoSetid(this, OidGenerator.getNewId());
	}

	/**
	 * Returns the field directly when no manager is attached or field 0 is loaded; otherwise the
	 * manager supplies it.
	 */
	public Texto getEventoFinalizacion() {
		return jdoGeteventoFinalizacion(this);
	}
	public void setEventoFinalizacion(Texto eventoFinalizacion) {
		jdoSeteventoFinalizacion(this, eventoFinalizacion);
	}

	/**
	 * With a manager attached the value goes through setObjectField for field 1 instead of the
	 * field.
	 */
	public void setForo(Foro foro) {
		jdoSetforo(this, foro);
	}

	/**
	 * Read through jdoGetgrupo, field number 2.
	 */
	public Grupo getGrupo() {
		return jdoGetgrupo(this);
	}
	public void setGrupo(Grupo grupo) {
		jdoSetgrupo(this, grupo);
	}

	/**
	 * Goes through the flag check in jdoGetid before any manager call.
	 */
	public Long getId() {
		return jdoGetid(this);
	}

	/**
	 * Alphabetical order; index plus jdoInheritedFieldCount is the field number used by every
	 * switch and helper below.
	 */
	private static final String[] jdoFieldNames = new String[] {
		"eventoFinalizacion",
		"foro",
		"grupo",
		"id",
	};
	/**
	 * Parallel to jdoFieldNames: entry i is the declared type of field i.
	 */
	private static final Class[] jdoFieldTypes = new Class[] {
		sunjdo$classForName$("persistencia.dominio.Texto"),
		sunjdo$classForName$("persistencia.dominio.Foro"),
		sunjdo$classForName$("persistencia.dominio.Grupo"),
		sunjdo$classForName$("java.lang.Long"),
	};
	/**
	 * One byte per field, in the same order, passed unchanged to JDOImplHelper at registration.
	 */
	private static final byte[] jdoFieldFlags = new byte[] {
		26,
		26,
		26,
		21,
	};
	private static final Class jdoPersistenceCapableSuperclass = null;
	/**
	 * Zero because there is no persistent superclass, so local and absolute field numbers
	 * coincide.
	 */
	private static final int jdoInheritedFieldCount = 0;

	static {
		// Runs at class initialisation and hands names, types, flags and a sample instance to
		// JDOImplHelper. Building that instance runs the constructor, which takes an id.
		JDOImplHelper.registerClass(sunjdo$classForName$("persistencia.dominio.ForoGrupal"),
		jdoFieldNames,
		jdoFieldTypes,
		jdoFieldFlags,
		jdoPersistenceCapableSuperclass,
		new ForoGrupal());
	}

	/**
	 * Null for an unmanaged object; the jdoIs methods then answer false and the object-id getters
	 * return null.
	 */
	protected transient javax.jdo.spi.StateManager jdoStateManager;
	/**
	 * Compared with READ_WRITE_OK in jdoGetid and jdoSetid; 0 until a manager is attached or
	 * jdoReplaceFlags runs.
	 */
	protected transient byte jdoFlags;

	/**
	 * Converts ClassNotFoundException into NoClassDefFoundError so the static initialisers need no
	 * try block.
	 */
	protected static final Class sunjdo$classForName$(String clsName) {
		try {
			return java.lang.Class.forName(clsName);
		}
		catch (ClassNotFoundException cnfe) {
			throw new NoClassDefFoundError(cnfe.getMessage());
		}
	}

	/**
	 * False when detached; the four jdoIs queries below follow the same rule.
	 */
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
	/**
	 * Lets the manager set jdoFlags, which changes whether jdoGetid and jdoSetid may bypass it.
	 */
	public final void jdoReplaceFlags() {
		if (jdoStateManager != null) {
			jdoFlags = jdoStateManager.replacingFlags(this);
		}
	}
	/**
	 * Ignored when detached; otherwise the manager is told the named field changed.
	 */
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
	 * Synchronized so concurrent attach calls cannot interleave. An existing manager chooses its
	 * replacement. A first attach is checked by JDOImplHelper and forces LOAD_REQUIRED.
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
	 * Works through the array in order; an invalid number throws after the earlier fields were
	 * already provided.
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
	 * 4 must match the four entries of jdoFieldNames and the cases 0 to 3 in each switch.
	 */
	protected static int jdoGetManagedFieldCount() {
		return jdoInheritedFieldCount + 4;
	}
	/**
	 * Example: f = 2 passes this.grupo to the manager; f = 4 throws IllegalArgumentException, and
	 * any valid number without a manager throws IllegalStateException.
	 */
	public void jdoProvideField(int f) {
		javax.jdo.spi.StateManager sm = jdoStateManager;
		switch (f - jdoInheritedFieldCount) {
			case 0: { // eventoFinalizacion
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedObjectField(this, f, this.eventoFinalizacion);
				return;
			}
			case 1: { // foro
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedObjectField(this, f, this.foro);
				return;
			}
			case 2: { // grupo
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedObjectField(this, f, this.grupo);
				return;
			}
			case 3: { // id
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
	 * Assigns the manager's value for field f after a cast to the field's type; a wrong type ends
	 * in ClassCastException.
	 */
	public void jdoReplaceField(int f) {
		javax.jdo.spi.StateManager sm = jdoStateManager;
		switch (f - jdoInheritedFieldCount) {
			case 0: { // eventoFinalizacion
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				this.eventoFinalizacion = (Texto)sm.replacingObjectField(this, f);
				return;
			}
			case 1: { // foro
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				this.foro = (Foro)sm.replacingObjectField(this, f);
				return;
			}
			case 2: { // grupo
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				this.grupo = (Grupo)sm.replacingObjectField(this, f);
				return;
			}
			case 3: { // id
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
	 * Copies the raw field from obj, bypassing the manager; an unknown number throws the arg2
	 * error even when obj is null.
	 */
	protected final void jdoCopyField(ForoGrupal obj, int f) {
		switch (f - jdoInheritedFieldCount) {
			case 0: { // eventoFinalizacion
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				this.eventoFinalizacion = obj.eventoFinalizacion;
				return;
			}
			case 1: { // foro
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				this.foro = obj.foro;
				return;
			}
			case 2: { // grupo
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				this.grupo = obj.grupo;
				return;
			}
			case 3: { // id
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
	 * Rejects a missing manager, a non-ForoGrupal argument, a null array or an object under a
	 * different manager, all before any field is copied.
	 */
	public void jdoCopyFields(Object obj, int[] fieldNumbers) {
		if (jdoStateManager == null) {
			throw new IllegalStateException("arg0.jdoStateManager");
		}
		if (!(obj instanceof ForoGrupal)) {
			throw new IllegalArgumentException("arg1");
		}
		if (fieldNumbers == null) {
			throw new IllegalArgumentException("arg2");
		}
		ForoGrupal other = (ForoGrupal)obj;
		if (other.jdoStateManager != jdoStateManager) {
			throw new IllegalArgumentException("arg1.jdoStateManager");
		}
		for (int i = 0; i < fieldNumbers.length; i++) {
			jdoCopyField(other, fieldNumbers[i]);
		}
	}
	/**
	 * Empty, as are the three methods below, so jdoNewInstance(sm, oid) takes no values from the
	 * oid.
	 */
	protected void jdoCopyKeyFieldsFromObjectId(Object obj) {
	}
	public void jdoCopyKeyFieldsFromObjectId(javax.jdo.spi.PersistenceCapable.ObjectIdFieldConsumer fc, Object oid) {
	}
	public void jdoCopyKeyFieldsToObjectId(javax.jdo.spi.PersistenceCapable.ObjectIdFieldSupplier fs, Object oid) {
	}
	public void jdoCopyKeyFieldsToObjectId(Object oid) {
	}
	/**
	 * There is no object-id class, so both forms return null.
	 */
	public Object jdoNewObjectIdInstance() {
		return null;
	}
	public Object jdoNewObjectIdInstance(String key) {
		return null;
	}
	/**
	 * The constructor has already stored a new id before LOAD_REQUIRED and the manager are set;
	 * the manager may later replace field 3.
	 */
	public PersistenceCapable jdoNewInstance(StateManager sm) {
		ForoGrupal t = new ForoGrupal();
		t.jdoFlags = LOAD_REQUIRED;
		t.jdoStateManager = sm;
		return t;
	}
	/**
	 * Same result as the one-argument form, because the key copy from oid does nothing.
	 */
	public PersistenceCapable jdoNewInstance(StateManager sm, Object oid) {
		ForoGrupal t = new ForoGrupal();
		t.jdoCopyKeyFieldsFromObjectId(oid);
		t.jdoFlags = LOAD_REQUIRED;
		t.jdoStateManager = sm;
		return t;
	}

	/**
	 * No manager, or field 0 loaded: the plain field. Otherwise getObjectField gets the current
	 * value and returns the one to use.
	 */
	private static final Texto jdoGeteventoFinalizacion(ForoGrupal pc) {
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			return pc.eventoFinalizacion;
		}
		if (sm.isLoaded(pc, jdoInheritedFieldCount + 0)) {
			return pc.eventoFinalizacion;
		}
		return (Texto)sm.getObjectField(pc, jdoInheritedFieldCount + 0, pc.eventoFinalizacion);
	}
	/**
	 * Detached objects take the value at once; managed ones hand the old and new value to
	 * setObjectField, which is left to store it.
	 */
	private static final void jdoSeteventoFinalizacion(ForoGrupal pc, Texto val) {
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			pc.eventoFinalizacion = val;
			return;
		}
		sm.setObjectField(pc, jdoInheritedFieldCount + 0, pc.eventoFinalizacion, val);
	}

	private static final Foro jdoGetforo(ForoGrupal pc) {
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			return pc.foro;
		}
		if (sm.isLoaded(pc, jdoInheritedFieldCount + 1)) {
			return pc.foro;
		}
		return (Foro)sm.getObjectField(pc, jdoInheritedFieldCount + 1, pc.foro);
	}
	/**
	 * Same path as jdoSeteventoFinalizacion, for field number 1.
	 */
	private static final void jdoSetforo(ForoGrupal pc, Foro val) {
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			pc.foro = val;
			return;
		}
		sm.setObjectField(pc, jdoInheritedFieldCount + 1, pc.foro, val);
	}

	/**
	 * Same loading rule as jdoGeteventoFinalizacion, for field number 2.
	 */
	private static final Grupo jdoGetgrupo(ForoGrupal pc) {
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			return pc.grupo;
		}
		if (sm.isLoaded(pc, jdoInheritedFieldCount + 2)) {
			return pc.grupo;
		}
		return (Grupo)sm.getObjectField(pc, jdoInheritedFieldCount + 2, pc.grupo);
	}
	/**
	 * Detached: direct write. Managed: setObjectField for field 2 with the old and new value.
	 */
	private static final void jdoSetgrupo(ForoGrupal pc, Grupo val) {
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			pc.grupo = val;
			return;
		}
		sm.setObjectField(pc, jdoInheritedFieldCount + 2, pc.grupo, val);
	}

	/**
	 * READ_OK and READ_WRITE_OK both satisfy <= and read the field directly; LOAD_REQUIRED falls
	 * through, so a freshly attached object asks the manager unless field 3 is loaded.
	 */
	private static final Long jdoGetid(ForoGrupal pc) {
		if (pc.jdoFlags <= READ_WRITE_OK) {
			return pc.id;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			return pc.id;
		}
		if (sm.isLoaded(pc, jdoInheritedFieldCount + 3)) {
			return pc.id;
		}
		return (Long)sm.getObjectField(pc, jdoInheritedFieldCount + 3, pc.id);
	}
	/**
	 * Writes directly only when jdoFlags equals READ_WRITE_OK or no manager is attached. READ_OK
	 * or LOAD_REQUIRED with a manager routes the write through setObjectField for field 3.
	 */
	private static final void jdoSetid(ForoGrupal pc, Long val) {
		if (pc.jdoFlags == READ_WRITE_OK) {
			pc.id = val;
			return;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			pc.id = val;
			return;
		}
		sm.setObjectField(pc, jdoInheritedFieldCount + 3, pc.id, val);
	}
}
