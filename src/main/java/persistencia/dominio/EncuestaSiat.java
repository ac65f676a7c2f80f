/*
 * Holds a survey's description, state, id, name, target user type and period, and lets a JDO state
 * manager track and load those six fields. Public getters call static jdoGet helpers. These return
 * the field directly when the flags allow it or no state manager is attached; otherwise they ask
 * the state manager whether the field is loaded and let it supply the value. The state manager
 * reads and writes fields by number through jdoProvideField and jdoReplaceField, and each number
 * is an index into jdoFieldNames, jdoFieldTypes and jdoFieldFlags. Until jdoReplaceStateManager or
 * jdoNewInstance attaches a state manager, the object behaves as a plain bean.
 */
package persistencia.dominio;

import javax.jdo.spi.JDOImplHelper;
import javax.jdo.spi.PersistenceCapable;
import javax.jdo.spi.StateManager;

import persistencia.OidGenerator;

/**
 * Encuesta del sistema dirigida a un tipo de usuario.
 */
public class EncuestaSiat implements ClaseDominio, PersistenceCapable {
	/**
	 * Field numbers follow the order of jdoFieldNames: descripcion 0, estado 1, id 2, nombre 3,
	 * paraQuien 4, periodo 5. The provide, replace and copy switches and the jdoGet/jdoSet helpers
	 * all hard-code these numbers, so reordering means changing all of them together.
	 */
	private String descripcion;
	private String estado;
	/**
	 * Assigned in the constructor from OidGenerator and has no public setter, so afterwards only
	 * the state manager replaces it, through jdoReplaceField.
	 */
	private Long id;
	private String nombre;
	/**
	 * Reads of this reference consult an attached state manager every time, without the flag
	 * shortcut that the other fields use.
	 */
	private TipoUsuario paraQuien;
	private String periodo;

	/**
	 * A fresh object has jdoFlags 0, which is READ_WRITE_OK, so jdoSetid stores the new id
	 * straight into the field. Every instantiation draws one id from OidGenerator, including the
	 * one in the static registration block and each jdoNewInstance call.
	 */
	public EncuestaSiat() {
		jdoSetid(this, OidGenerator.getNewId());
	}

	/**
	 * The getters go through the jdoGet helpers rather than reading fields, so a managed instance
	 * can load a value on demand; a direct field read would skip that.
	 */
	public String getDescripcion() {
		return jdoGetdescripcion(this);
	}

	public Long getId() {
		return jdoGetid(this);
	}

	public String getNombre() {
		return jdoGetnombre(this);
	}

	public TipoUsuario getParaQuien() {
		return jdoGetparaQuien(this);
	}

	public String getPeriodo() {
		return jdoGetperiodo(this);
	}

	/**
	 * Must stay in the same order as jdoFieldTypes and jdoFieldFlags; the index of a name is the
	 * field number the state manager passes back to this class.
	 */
	private static final String[] jdoFieldNames = new String[] {
		"descripcion",
		"estado",
		"id",
		"nombre",
		"paraQuien",
		"periodo",
	};
	/**
	 * Each class is resolved when the class initialises, so a missing class surfaces there as
	 * NoClassDefFoundError.
	 */
	private static final Class[] jdoFieldTypes = new Class[] {
		sunjdo$classForName$("java.lang.String"),
		sunjdo$classForName$("java.lang.String"),
		sunjdo$classForName$("java.lang.Long"),
		sunjdo$classForName$("java.lang.String"),
		sunjdo$classForName$("persistencia.dominio.TipoUsuario"),
		sunjdo$classForName$("java.lang.String"),
	};
	private static final byte[] jdoFieldFlags = new byte[] {
		21,
		21,
		21,
		21,
		26,
		21,
	};
	/**
	 * With no persistence-capable superclass, jdoInheritedFieldCount is 0 and every switch on f -
	 * jdoInheritedFieldCount works on the raw field number.
	 */
	private static final Class jdoPersistenceCapableSuperclass = null;
	private static final int jdoInheritedFieldCount = 0;

	static {
		// The static arrays are declared above this block, so Java's textual initialisation order
		// fills them before registration; moving the block above them would register nulls. The
		// sample instance passed here is built by the normal constructor and so consumes one
		// OidGenerator id at class load.
		JDOImplHelper.registerClass(sunjdo$classForName$("persistencia.dominio.EncuestaSiat"),
		jdoFieldNames,
		jdoFieldTypes,
		jdoFieldFlags,
		jdoPersistenceCapableSuperclass,
		new EncuestaSiat());
	}

	/**
	 * Java serialization does not write these two transient fields, so a deserialized copy starts
	 * with no state manager and flags 0, and reads its fields directly.
	 */
	protected transient javax.jdo.spi.StateManager jdoStateManager;
	protected transient byte jdoFlags;

	/**
	 * Lets static initialisers call Class.forName without handling a checked exception;
	 * ClassNotFoundException is rethrown as NoClassDefFoundError with the same message.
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
	 * These status queries answer false when no state manager is attached, and the id and manager
	 * lookups below answer null; otherwise each delegates, passing this instance.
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
	 * Synchronized so two threads cannot both see a null manager and install different ones. An
	 * attached manager decides its successor via replacingStateManager; otherwise the candidate is
	 * checked by JDOImplHelper before it is stored. Flags then become LOAD_REQUIRED, so the
	 * getters start consulting it.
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
	 * A null array throws IllegalArgumentException and an empty array does nothing; a bad number
	 * throws midway, after earlier numbers were already provided.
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
	 * 0 + 6 = 6, matching the six names registered above; adding a persistent field means updating
	 * this count, the three arrays and every switch.
	 */
	protected static int jdoGetManagedFieldCount() {
		return jdoInheritedFieldCount + 6;
	}
	/**
	 * Passes field f's current value to the state manager: Strings through providedStringField, id
	 * and paraQuien through providedObjectField. For example, f = 4 hands over paraQuien. A
	 * missing manager throws IllegalStateException, and f outside 0..5 throws
	 * IllegalArgumentException.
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
			case 1: { // estado
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedStringField(this, f, this.estado);
				return;
			}
			case 2: { // id
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedObjectField(this, f, this.id);
				return;
			}
			case 3: { // nombre
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedStringField(this, f, this.nombre);
				return;
			}
			case 4: { // paraQuien
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedObjectField(this, f, this.paraQuien);
				return;
			}
			case 5: { // periodo
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedStringField(this, f, this.periodo);
				return;
			}
			default: throw new IllegalArgumentException("arg1");
		}
	}
	/**
	 * Writes the state manager's value straight into the field, bypassing the jdoSet helpers, so
	 * the write is not reported back as a change. Object values are cast, so a wrong type fails
	 * with ClassCastException.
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
			case 1: { // estado
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				this.estado = sm.replacingStringField(this, f);
				return;
			}
			case 2: { // id
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				this.id = (Long)sm.replacingObjectField(this, f);
				return;
			}
			case 3: { // nombre
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				this.nombre = sm.replacingStringField(this, f);
				return;
			}
			case 4: { // paraQuien
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				this.paraQuien = (TipoUsuario)sm.replacingObjectField(this, f);
				return;
			}
			case 5: { // periodo
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				this.periodo = sm.replacingStringField(this, f);
				return;
			}
			default: throw new IllegalArgumentException("arg1");
		}
	}
	/**
	 * Copies by plain assignment, so for paraQuien both instances then hold the same TipoUsuario
	 * reference. The null check sits inside each case, so an out-of-range f reports arg2 even when
	 * obj is null.
	 */
	protected final void jdoCopyField(EncuestaSiat obj, int f) {
		switch (f - jdoInheritedFieldCount) {
			case 0: { // descripcion
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				this.descripcion = obj.descripcion;
				return;
			}
			case 1: { // estado
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				this.estado = obj.estado;
				return;
			}
			case 2: { // id
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				this.id = obj.id;
				return;
			}
			case 3: { // nombre
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				this.nombre = obj.nombre;
				return;
			}
			case 4: { // paraQuien
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				this.paraQuien = obj.paraQuien;
				return;
			}
			case 5: { // periodo
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				this.periodo = obj.periodo;
				return;
			}
			default: throw new IllegalArgumentException("arg2");
		}
	}
	/**
	 * Copying is allowed only between instances of this class under the same state manager; all
	 * checks run before any field is copied.
	 */
	public void jdoCopyFields(Object obj, int[] fieldNumbers) {
		if (jdoStateManager == null) {
			throw new IllegalStateException("arg0.jdoStateManager");
		}
		if (!(obj instanceof EncuestaSiat)) {
			throw new IllegalArgumentException("arg1");
		}
		if (fieldNumbers == null) {
			throw new IllegalArgumentException("arg2");
		}
		EncuestaSiat other = (EncuestaSiat)obj;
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
	 * The constructor runs first and gives the instance its own id while no manager is set. Only
	 * then are LOAD_REQUIRED and the manager applied, so the constructor's write bypasses the
	 * state manager.
	 */
	public PersistenceCapable jdoNewInstance(StateManager sm) {
		EncuestaSiat t = new EncuestaSiat();
		t.jdoFlags = LOAD_REQUIRED;
		t.jdoStateManager = sm;
		return t;
	}
	public PersistenceCapable jdoNewInstance(StateManager sm, Object oid) {
		EncuestaSiat t = new EncuestaSiat();
		t.jdoCopyKeyFieldsFromObjectId(oid);
		t.jdoFlags = LOAD_REQUIRED;
		t.jdoStateManager = sm;
		return t;
	}

	/**
	 * With flags READ_OK (-1) or READ_WRITE_OK (0) the field is returned at once. With
	 * LOAD_REQUIRED (1) the field is also returned if there is no state manager or the field is
	 * loaded; otherwise getStringField supplies the value.
	 */
	private static final String jdoGetdescripcion(EncuestaSiat pc) {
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
	private static final void jdoSetdescripcion(EncuestaSiat pc, String val) {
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

	private static final String jdoGetestado(EncuestaSiat pc) {
		if (pc.jdoFlags <= READ_WRITE_OK) {
			return pc.estado;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			return pc.estado;
		}
		if (sm.isLoaded(pc, jdoInheritedFieldCount + 1)) {
			return pc.estado;
		}
		return sm.getStringField(pc, jdoInheritedFieldCount + 1, pc.estado);
	}
	private static final void jdoSetestado(EncuestaSiat pc, String val) {
		if (pc.jdoFlags == READ_WRITE_OK) {
			pc.estado = val;
			return;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			pc.estado = val;
			return;
		}
		sm.setStringField(pc, jdoInheritedFieldCount + 1, pc.estado, val);
	}

	/**
	 * Same path as the other getters, for field number 2, with the object value cast to Long.
	 */
	private static final Long jdoGetid(EncuestaSiat pc) {
		if (pc.jdoFlags <= READ_WRITE_OK) {
			return pc.id;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			return pc.id;
		}
		if (sm.isLoaded(pc, jdoInheritedFieldCount + 2)) {
			return pc.id;
		}
		return (Long)sm.getObjectField(pc, jdoInheritedFieldCount + 2, pc.id);
	}
	/**
	 * Only flags exactly READ_WRITE_OK write directly, unlike the getter's <= test. With READ_OK
	 * (-1) and a manager attached, setObjectField receives the old and new id so the change can be
	 * tracked.
	 */
	private static final void jdoSetid(EncuestaSiat pc, Long val) {
		if (pc.jdoFlags == READ_WRITE_OK) {
			pc.id = val;
			return;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			pc.id = val;
			return;
		}
		sm.setObjectField(pc, jdoInheritedFieldCount + 2, pc.id, val);
	}

	private static final String jdoGetnombre(EncuestaSiat pc) {
		if (pc.jdoFlags <= READ_WRITE_OK) {
			return pc.nombre;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			return pc.nombre;
		}
		if (sm.isLoaded(pc, jdoInheritedFieldCount + 3)) {
			return pc.nombre;
		}
		return sm.getStringField(pc, jdoInheritedFieldCount + 3, pc.nombre);
	}
	private static final void jdoSetnombre(EncuestaSiat pc, String val) {
		if (pc.jdoFlags == READ_WRITE_OK) {
			pc.nombre = val;
			return;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			pc.nombre = val;
			return;
		}
		sm.setStringField(pc, jdoInheritedFieldCount + 3, pc.nombre, val);
	}

	/**
	 * Has no flags check: whenever a state manager is attached it is asked isLoaded, and an
	 * unloaded reference comes from getObjectField.
	 */
	private static final TipoUsuario jdoGetparaQuien(EncuestaSiat pc) {
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			return pc.paraQuien;
		}
		if (sm.isLoaded(pc, jdoInheritedFieldCount + 4)) {
			return pc.paraQuien;
		}
		return (TipoUsuario)sm.getObjectField(pc, jdoInheritedFieldCount + 4, pc.paraQuien);
	}
	private static final void jdoSetparaQuien(EncuestaSiat pc, TipoUsuario val) {
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			pc.paraQuien = val;
			return;
		}
		sm.setObjectField(pc, jdoInheritedFieldCount + 4, pc.paraQuien, val);
	}

	/**
	 * Field number 5, the last index, so it must stay one below jdoGetManagedFieldCount.
	 */
	private static final String jdoGetperiodo(EncuestaSiat pc) {
		if (pc.jdoFlags <= READ_WRITE_OK) {
			return pc.periodo;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			return pc.periodo;
		}
		if (sm.isLoaded(pc, jdoInheritedFieldCount + 5)) {
			return pc.periodo;
		}
		return sm.getStringField(pc, jdoInheritedFieldCount + 5, pc.periodo);
	}
	private static final void jdoSetperiodo(EncuestaSiat pc, String val) {
		if (pc.jdoFlags == READ_WRITE_OK) {
			pc.periodo = val;
			return;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			pc.periodo = val;
			return;
		}
		sm.setStringField(pc, jdoInheritedFieldCount + 5, pc.periodo, val);
	}
}
