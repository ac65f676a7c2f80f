/*
 * Records one recipient of a Mensaje: the receiving Persona, the message, a timestamp, three
 * boolean marks (borrado, eliminado, leido) and an id from OidGenerator. Public accessors delegate
 * to private static jdoGet/jdoSet helpers. These use the fields directly while no JDO StateManager
 * is attached, and otherwise let the manager load values and record changes. Static initialization
 * registers field names, types and flags with JDOImplHelper. The state manager afterwards moves
 * values in and out by field number through jdoProvideField, jdoReplaceField and jdoCopyFields.
 */
package persistencia.dominio;

import java.sql.Timestamp;

import javax.jdo.spi.JDOImplHelper;
import javax.jdo.spi.PersistenceCapable;
import javax.jdo.spi.StateManager;

import persistencia.OidGenerator;

/**
 * Receptor de un mensaje interno, con el estado del mensaje en su bandeja.
 */
public class Destinatario implements ClaseDominio, PersistenceCapable {
	/**
	 * Field numbers follow jdoFieldNames: borrado 0, eliminado 1, fecha 2, id 3, leido 4, mensaje
	 * 5, receptor 6. The three booleans start false.
	 */
	private boolean borrado;
	private boolean eliminado;
	private Timestamp fecha;
	private Long id;
	private boolean leido;
	private Mensaje mensaje;
	private Persona receptor;

	/**
	 * jdoFlags is zero, READ_WRITE_OK, on a new instance, so jdoSetid writes the OidGenerator
	 * value straight into id. Registration and jdoNewInstance also call this constructor, each
	 * consuming an id.
	 */
	public Destinatario() {
		jdoSetid(this, OidGenerator.getNewId());
	}

	/**
	 * Goes through jdoSetborrado, which writes directly only under READ_WRITE_OK or when
	 * unmanaged, and otherwise calls setBooleanField with the old and new values.
	 */
	public void setBorrado(boolean borrado) {
		jdoSetborrado(this, borrado);
	}

	public void setEliminado(boolean eliminado) {
		jdoSeteliminado(this, eliminado);
	}

	/**
	 * The setter for field 2 uses the object variant of the state manager calls, since Timestamp
	 * is a reference type.
	 */
	public void setFecha(Timestamp fecha) {
		jdoSetfecha(this, fecha);
	}

	/**
	 * Returns the id set at construction unless a state manager has since replaced field 3.
	 */
	public Long getId() {
		return jdoGetid(this);
	}

	public void setLeido(boolean leido) {
		jdoSetleido(this, leido);
	}

	/**
	 * Reads through jdoGetmensaje, which ignores jdoFlags; a managed instance always asks isLoaded
	 * for field 5 first.
	 */
	public Mensaje getMensaje() {
		return jdoGetmensaje(this);
	}
	public void setMensaje(Mensaje mensaje) {
		jdoSetmensaje(this, mensaje);
	}

	/**
	 * Like getMensaje, but for field 6, with a cast to Persona on the value the manager supplies.
	 */
	public Persona getReceptor() {
		return jdoGetreceptor(this);
	}
	public void setReceptor(Persona receptor) {
		jdoSetreceptor(this, receptor);
	}

	/**
	 * Index order defines the field numbers; the types, flags, switch cases and the count in
	 * jdoGetManagedFieldCount must stay aligned with it.
	 */
	private static final String[] jdoFieldNames = new String[] {
		"borrado",
		"eliminado",
		"fecha",
		"id",
		"leido",
		"mensaje",
		"receptor",
	};
	/**
	 * The boolean fields use Boolean.TYPE, the primitive boolean class, matching the
	 * providedBooleanField and replacingBooleanField calls below; the other types are loaded by
	 * name during class initialization.
	 */
	private static final Class[] jdoFieldTypes = new Class[] {
		Boolean.TYPE,
		Boolean.TYPE,
		sunjdo$classForName$("java.sql.Timestamp"),
		sunjdo$classForName$("java.lang.Long"),
		Boolean.TYPE,
		sunjdo$classForName$("persistencia.dominio.Mensaje"),
		sunjdo$classForName$("persistencia.dominio.Persona"),
	};
	/**
	 * Flag byte for each field number, in the same order as the names.
	 */
	private static final byte[] jdoFieldFlags = new byte[] {
		21,
		21,
		21,
		21,
		21,
		26,
		26,
	};
	/**
	 * No persistence-capable superclass, so the inherited count is zero and field numbers start at
	 * 0.
	 */
	private static final Class jdoPersistenceCapableSuperclass = null;
	private static final int jdoInheritedFieldCount = 0;

	static {
		// The prototype Destinatario passed here is what the JDO runtime can clone through
		// jdoNewInstance.
		JDOImplHelper.registerClass(sunjdo$classForName$("persistencia.dominio.Destinatario"),
		jdoFieldNames,
		jdoFieldTypes,
		jdoFieldFlags,
		jdoPersistenceCapableSuperclass,
		new Destinatario());
	}

	/**
	 * Absent for a transient object; most jdo* methods then return false or null, and the
	 * field-level methods that need it throw IllegalStateException.
	 */
	protected transient javax.jdo.spi.StateManager jdoStateManager;
	/**
	 * Read by the accessors of the booleans, fecha and id to skip the state manager when direct
	 * access is allowed; jdoReplaceFlags and jdoReplaceStateManager change it.
	 */
	protected transient byte jdoFlags;

	/**
	 * Converts ClassNotFoundException to NoClassDefFoundError so static initializers can use it
	 * without a try block.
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
	 * Lifecycle queries delegate to the state manager and report false when none is attached.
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
	 * Takes new flags from the state manager; an unmanaged instance keeps whatever it holds.
	 */
	public final void jdoReplaceFlags() {
		if (jdoStateManager != null) {
			jdoFlags = jdoStateManager.replacingFlags(this);
		}
	}
	/**
	 * Notifies the state manager that fieldName changed; an unmanaged instance ignores it.
	 */
	public final void jdoMakeDirty(String fieldName) {
		if (jdoStateManager != null) {
			jdoStateManager.makeDirty(this, fieldName);
		}
	}
	/**
	 * Gives the state manager a chance to act before this object is serialized; does nothing when
	 * unmanaged.
	 */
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
	 * A manager already attached decides the replacement through replacingStateManager. Otherwise
	 * sm must pass checkAuthorizedStateManager and the flags become LOAD_REQUIRED, so boolean,
	 * fecha and id reads consult the manager until the flags are replaced.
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
	 * Null input throws; each number goes to jdoProvideField in array order, so a bad entry stops
	 * the loop after earlier fields were handled.
	 */
	public final void jdoProvideFields(int[] fieldNumbers) {
		if (fieldNumbers == null) {
			throw new IllegalArgumentException("arg1");
		}
		for (int i = 0; i < fieldNumbers.length; i++) {
			jdoProvideField(fieldNumbers[i]);
		}
	}
	/**
	 * Mirrors jdoProvideFields, replacing fields in array order.
	 */
	public final void jdoReplaceFields(int[] fieldNumbers) {
		if (fieldNumbers == null) {
			throw new IllegalArgumentException("arg1");
		}
		for (int i = 0; i < fieldNumbers.length; i++) {
			jdoReplaceField(fieldNumbers[i]);
		}
	}

	/**
	 * Seven managed fields, which must equal the length of jdoFieldNames.
	 */
	protected static int jdoGetManagedFieldCount() {
		return jdoInheritedFieldCount + 7;
	}
	/**
	 * Sends field f's current value to the state manager. Booleans use providedBooleanField and
	 * everything else, including Long and Timestamp, uses providedObjectField. Example: f = 4
	 * passes leido.
	 */
	public void jdoProvideField(int f) {
		javax.jdo.spi.StateManager sm = jdoStateManager;
		switch (f - jdoInheritedFieldCount) {
			case 0: { // borrado
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedBooleanField(this, f, this.borrado);
				return;
			}
			case 1: { // eliminado
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedBooleanField(this, f, this.eliminado);
				return;
			}
			case 2: { // fecha
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedObjectField(this, f, this.fecha);
				return;
			}
			case 3: { // id
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedObjectField(this, f, this.id);
				return;
			}
			case 4: { // leido
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedBooleanField(this, f, this.leido);
				return;
			}
			case 5: { // mensaje
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedObjectField(this, f, this.mensaje);
				return;
			}
			case 6: { // receptor
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedObjectField(this, f, this.receptor);
				return;
			}
			default: throw new IllegalArgumentException("arg1");
		}
	}
	/**
	 * Pulls field f's value from the state manager and assigns it directly. Object fields are cast
	 * to their declared type, so f = 6 expects a Persona.
	 */
	public void jdoReplaceField(int f) {
		javax.jdo.spi.StateManager sm = jdoStateManager;
		switch (f - jdoInheritedFieldCount) {
			case 0: { // borrado
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				this.borrado = sm.replacingBooleanField(this, f);
				return;
			}
			case 1: { // eliminado
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				this.eliminado = sm.replacingBooleanField(this, f);
				return;
			}
			case 2: { // fecha
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				this.fecha = (Timestamp)sm.replacingObjectField(this, f);
				return;
			}
			case 3: { // id
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				this.id = (Long)sm.replacingObjectField(this, f);
				return;
			}
			case 4: { // leido
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				this.leido = sm.replacingBooleanField(this, f);
				return;
			}
			case 5: { // mensaje
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				this.mensaje = (Mensaje)sm.replacingObjectField(this, f);
				return;
			}
			case 6: { // receptor
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				this.receptor = (Persona)sm.replacingObjectField(this, f);
				return;
			}
			default: throw new IllegalArgumentException("arg1");
		}
	}
	/**
	 * Copies field f from obj without involving any state manager. An out-of-range f throws arg2
	 * even when obj is null, because the null check lives in each case.
	 */
	protected final void jdoCopyField(Destinatario obj, int f) {
		switch (f - jdoInheritedFieldCount) {
			case 0: { // borrado
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				this.borrado = obj.borrado;
				return;
			}
			case 1: { // eliminado
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				this.eliminado = obj.eliminado;
				return;
			}
			case 2: { // fecha
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				this.fecha = obj.fecha;
				return;
			}
			case 3: { // id
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				this.id = obj.id;
				return;
			}
			case 4: { // leido
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				this.leido = obj.leido;
				return;
			}
			case 5: { // mensaje
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				this.mensaje = obj.mensaje;
				return;
			}
			case 6: { // receptor
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				this.receptor = obj.receptor;
				return;
			}
			default: throw new IllegalArgumentException("arg2");
		}
	}
	/**
	 * Both objects must be Destinatario instances under the very same state manager; all checks
	 * precede the first copy.
	 */
	public void jdoCopyFields(Object obj, int[] fieldNumbers) {
		if (jdoStateManager == null) {
			throw new IllegalStateException("arg0.jdoStateManager");
		}
		if (!(obj instanceof Destinatario)) {
			throw new IllegalArgumentException("arg1");
		}
		if (fieldNumbers == null) {
			throw new IllegalArgumentException("arg2");
		}
		Destinatario other = (Destinatario)obj;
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
	 * Creates an instance attached to sm and flagged LOAD_REQUIRED without going through the
	 * authorization check in jdoReplaceStateManager.
	 */
	public PersistenceCapable jdoNewInstance(StateManager sm) {
		Destinatario t = new Destinatario();
		t.jdoFlags = LOAD_REQUIRED;
		t.jdoStateManager = sm;
		return t;
	}
	/**
	 * oid is handed to jdoCopyKeyFieldsFromObjectId, whose body is empty, so the result matches
	 * the single-argument form.
	 */
	public PersistenceCapable jdoNewInstance(StateManager sm, Object oid) {
		Destinatario t = new Destinatario();
		t.jdoCopyKeyFieldsFromObjectId(oid);
		t.jdoFlags = LOAD_REQUIRED;
		t.jdoStateManager = sm;
		return t;
	}

	/**
	 * Direct read when jdoFlags is at most READ_WRITE_OK (JDO's READ_OK lies below it) or when
	 * unmanaged. Otherwise a loaded field is returned, and an unloaded one comes from
	 * getBooleanField.
	 */
	private static final boolean jdoGetborrado(Destinatario pc) {
		if (pc.jdoFlags <= READ_WRITE_OK) {
			return pc.borrado;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			return pc.borrado;
		}
		if (sm.isLoaded(pc, jdoInheritedFieldCount + 0)) {
			return pc.borrado;
		}
		return sm.getBooleanField(pc, jdoInheritedFieldCount + 0, pc.borrado);
	}
	/**
	 * Only the exact READ_WRITE_OK state or the absence of a manager allows a direct write;
	 * READ_OK alone sends the change to setBooleanField.
	 */
	private static final void jdoSetborrado(Destinatario pc, boolean val) {
		if (pc.jdoFlags == READ_WRITE_OK) {
			pc.borrado = val;
			return;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			pc.borrado = val;
			return;
		}
		sm.setBooleanField(pc, jdoInheritedFieldCount + 0, pc.borrado, val);
	}

	private static final boolean jdoGeteliminado(Destinatario pc) {
		if (pc.jdoFlags <= READ_WRITE_OK) {
			return pc.eliminado;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			return pc.eliminado;
		}
		if (sm.isLoaded(pc, jdoInheritedFieldCount + 1)) {
			return pc.eliminado;
		}
		return sm.getBooleanField(pc, jdoInheritedFieldCount + 1, pc.eliminado);
	}
	private static final void jdoSeteliminado(Destinatario pc, boolean val) {
		if (pc.jdoFlags == READ_WRITE_OK) {
			pc.eliminado = val;
			return;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			pc.eliminado = val;
			return;
		}
		sm.setBooleanField(pc, jdoInheritedFieldCount + 1, pc.eliminado, val);
	}

	/**
	 * Same pattern for field 2, using getObjectField and a Timestamp cast.
	 */
	private static final Timestamp jdoGetfecha(Destinatario pc) {
		if (pc.jdoFlags <= READ_WRITE_OK) {
			return pc.fecha;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			return pc.fecha;
		}
		if (sm.isLoaded(pc, jdoInheritedFieldCount + 2)) {
			return pc.fecha;
		}
		return (Timestamp)sm.getObjectField(pc, jdoInheritedFieldCount + 2, pc.fecha);
	}
	private static final void jdoSetfecha(Destinatario pc, Timestamp val) {
		if (pc.jdoFlags == READ_WRITE_OK) {
			pc.fecha = val;
			return;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			pc.fecha = val;
			return;
		}
		sm.setObjectField(pc, jdoInheritedFieldCount + 2, pc.fecha, val);
	}

	/**
	 * Field 3. With zero flags, as right after construction, the stored id is returned without any
	 * manager call.
	 */
	private static final Long jdoGetid(Destinatario pc) {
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
	 * The constructor reaches the first branch because the flags start at zero.
	 */
	private static final void jdoSetid(Destinatario pc, Long val) {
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

	/**
	 * Same read rule as borrado, for field number 4.
	 */
	private static final boolean jdoGetleido(Destinatario pc) {
		if (pc.jdoFlags <= READ_WRITE_OK) {
			return pc.leido;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			return pc.leido;
		}
		if (sm.isLoaded(pc, jdoInheritedFieldCount + 4)) {
			return pc.leido;
		}
		return sm.getBooleanField(pc, jdoInheritedFieldCount + 4, pc.leido);
	}
	private static final void jdoSetleido(Destinatario pc, boolean val) {
		if (pc.jdoFlags == READ_WRITE_OK) {
			pc.leido = val;
			return;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			pc.leido = val;
			return;
		}
		sm.setBooleanField(pc, jdoInheritedFieldCount + 4, pc.leido, val);
	}

	/**
	 * The reference-typed mensaje and receptor readers skip the jdoFlags test. When managed, they
	 * return the field only if isLoaded confirms it, and otherwise take getObjectField's result.
	 */
	private static final Mensaje jdoGetmensaje(Destinatario pc) {
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			return pc.mensaje;
		}
		if (sm.isLoaded(pc, jdoInheritedFieldCount + 5)) {
			return pc.mensaje;
		}
		return (Mensaje)sm.getObjectField(pc, jdoInheritedFieldCount + 5, pc.mensaje);
	}
	/**
	 * Under a state manager, the new Mensaje is passed with the old one to setObjectField rather
	 * than assigned here.
	 */
	private static final void jdoSetmensaje(Destinatario pc, Mensaje val) {
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			pc.mensaje = val;
			return;
		}
		sm.setObjectField(pc, jdoInheritedFieldCount + 5, pc.mensaje, val);
	}

	/**
	 * Field 6 reader: same shape as jdoGetmensaje, with a cast to Persona.
	 */
	private static final Persona jdoGetreceptor(Destinatario pc) {
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			return pc.receptor;
		}
		if (sm.isLoaded(pc, jdoInheritedFieldCount + 6)) {
			return pc.receptor;
		}
		return (Persona)sm.getObjectField(pc, jdoInheritedFieldCount + 6, pc.receptor);
	}
	private static final void jdoSetreceptor(Destinatario pc, Persona val) {
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			pc.receptor = val;
			return;
		}
		sm.setObjectField(pc, jdoInheritedFieldCount + 6, pc.receptor, val);
	}
}
