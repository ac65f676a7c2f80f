/*
 * Keeps one visit record (entry and exit timestamps, host and the related Persona) as a JDO
 * persistence-capable class. Every field access goes through static jdoGet/jdoSet helpers: they
 * use the field directly while no state manager is attached, and otherwise route the read or write
 * through that manager. The state manager reaches the raw fields by number through
 * jdoProvideField, jdoReplaceField and jdoCopyField, where numbers 0 to 4 follow the order of
 * jdoFieldNames. The class registers its metadata with JDOImplHelper when it loads, and each
 * construction draws an id from OidGenerator.
 */
package persistencia.dominio;

import java.sql.Timestamp;

import javax.jdo.spi.JDOImplHelper;
import javax.jdo.spi.PersistenceCapable;
import javax.jdo.spi.StateManager;

import persistencia.OidGenerator;

/**
 * Entrada de una persona al campus: cuando entra, desde que host y cuando sale.
 */
public class AccesoPagina implements ClaseDominio, PersistenceCapable {
	private Timestamp fechaHoraEntrada;
	private Timestamp fechaHoraSalida;
	private String host;
	private Long id;
	private Persona persona;

	public AccesoPagina() {
		// No state manager is attached yet during construction, so jdoSetid stores the value
		// straight into id on either of its first two branches. Before OidGenerator.init has run,
		// that value is null.
		jdoSetid(this, OidGenerator.getNewId());
	}

	public Timestamp getFechaHoraEntrada() {
		return jdoGetfechaHoraEntrada(this);
	}
	public void setFechaHoraEntrada(Timestamp fechaHoraEntrada) {
		jdoSetfechaHoraEntrada(this, fechaHoraEntrada);
	}

	public void setFechaHoraSalida(Timestamp fechaHoraSalida) {
		jdoSetfechaHoraSalida(this, fechaHoraSalida);
	}

	public void setHost(String host) {
		jdoSethost(this, host);
	}

	public Long getId() {
		return jdoGetid(this);
	}

	public void setPersona(Persona persona) {
		jdoSetpersona(this, persona);
	}

	/**
	 * A field's number is its position in this array plus jdoInheritedFieldCount, so host is 2.
	 * The order here must match jdoFieldTypes, jdoFieldFlags and the case numbers in every switch
	 * below.
	 */
	private static final String[] jdoFieldNames = new String[] {
		"fechaHoraEntrada",
		"fechaHoraSalida",
		"host",
		"id",
		"persona",
	};
	private static final Class[] jdoFieldTypes = new Class[] {
		sunjdo$classForName$("java.sql.Timestamp"),
		sunjdo$classForName$("java.sql.Timestamp"),
		sunjdo$classForName$("java.lang.String"),
		sunjdo$classForName$("java.lang.Long"),
		sunjdo$classForName$("persistencia.dominio.Persona"),
	};
	/**
	 * persona is flagged 26 and the others 21. persona's accessors are also the only ones in this
	 * class without the jdoFlags shortcut.
	 */
	private static final byte[] jdoFieldFlags = new byte[] {
		21,
		21,
		21,
		21,
		26,
	};
	private static final Class jdoPersistenceCapableSuperclass = null;
	private static final int jdoInheritedFieldCount = 0;

	static {
		// This block runs after the three arrays above are initialized, because static
		// initializers run in textual order; placed above them, it would pass null arrays to
		// registration. The instance built here goes through the public constructor like any
		// other.
		JDOImplHelper.registerClass(sunjdo$classForName$("persistencia.dominio.AccesoPagina"),
		jdoFieldNames,
		jdoFieldTypes,
		jdoFieldFlags,
		jdoPersistenceCapableSuperclass,
		new AccesoPagina());
	}

	/**
	 * Both fields are transient, so Java serialization skips them, and a deserialized copy starts
	 * with no state manager and jdoFlags 0.
	 */
	protected transient javax.jdo.spi.StateManager jdoStateManager;
	protected transient byte jdoFlags;

	/**
	 * Turns the checked ClassNotFoundException into NoClassDefFoundError so the method can be
	 * called from static field initializers, which cannot throw checked exceptions.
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
	 * Each status query returns false, and each lookup further down returns null, when no state
	 * manager is attached; otherwise the answer comes from the manager.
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
	 * If a manager is already attached, it decides the replacement through replacingStateManager.
	 * Otherwise JDOImplHelper checks that the new manager is authorized before it is set, and
	 * jdoFlags becomes LOAD_REQUIRED, so the accessors' direct jdoFlags shortcut no longer
	 * applies.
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
	 * A null array is rejected before any field is touched, and an empty array does nothing;
	 * jdoReplaceFields below follows the same rules.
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
	 * Must equal the length of jdoFieldNames, which is 5 here.
	 */
	protected static int jdoGetManagedFieldCount() {
		return jdoInheritedFieldCount + 5;
	}
	public void jdoProvideField(int f) {
		javax.jdo.spi.StateManager sm = jdoStateManager;
		// Subtracting jdoInheritedFieldCount turns the absolute number into a local index; it is 0
		// here, so jdoProvideField(2) hands over host. Numbers outside 0 to 4 throw
		// IllegalArgumentException, and a call with no state manager throws IllegalStateException.
		switch (f - jdoInheritedFieldCount) {
			case 0: { // fechaHoraEntrada
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedObjectField(this, f, this.fechaHoraEntrada);
				return;
			}
			case 1: { // fechaHoraSalida
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedObjectField(this, f, this.fechaHoraSalida);
				return;
			}
			case 2: { // host
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				// String fields use the string callback, and every other type, Persona included,
				// uses the object callback.
				sm.providedStringField(this, f, this.host);
				return;
			}
			case 3: { // id
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedObjectField(this, f, this.id);
				return;
			}
			case 4: { // persona
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedObjectField(this, f, this.persona);
				return;
			}
			default: throw new IllegalArgumentException("arg1");
		}
	}
	public void jdoReplaceField(int f) {
		javax.jdo.spi.StateManager sm = jdoStateManager;
		// Mirror of jdoProvideField: the manager supplies the value, which is cast to the field's
		// declared type, so a value of the wrong type fails with ClassCastException.
		switch (f - jdoInheritedFieldCount) {
			case 0: { // fechaHoraEntrada
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				this.fechaHoraEntrada = (Timestamp)sm.replacingObjectField(this, f);
				return;
			}
			case 1: { // fechaHoraSalida
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				this.fechaHoraSalida = (Timestamp)sm.replacingObjectField(this, f);
				return;
			}
			case 2: { // host
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				this.host = sm.replacingStringField(this, f);
				return;
			}
			case 3: { // id
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				this.id = (Long)sm.replacingObjectField(this, f);
				return;
			}
			case 4: { // persona
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				this.persona = (Persona)sm.replacingObjectField(this, f);
				return;
			}
			default: throw new IllegalArgumentException("arg1");
		}
	}
	/**
	 * Copies references, not contents: after field 4 is copied, both instances point to the same
	 * Persona.
	 */
	protected final void jdoCopyField(AccesoPagina obj, int f) {
		switch (f - jdoInheritedFieldCount) {
			case 0: { // fechaHoraEntrada
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				this.fechaHoraEntrada = obj.fechaHoraEntrada;
				return;
			}
			case 1: { // fechaHoraSalida
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				this.fechaHoraSalida = obj.fechaHoraSalida;
				return;
			}
			case 2: { // host
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				this.host = obj.host;
				return;
			}
			case 3: { // id
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				this.id = obj.id;
				return;
			}
			case 4: { // persona
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				this.persona = obj.persona;
				return;
			}
			default: throw new IllegalArgumentException("arg2");
		}
	}
	/**
	 * Both instances must share this same state manager, and all checks run before copying starts.
	 * A bad number part way through the array still leaves the fields before it copied.
	 */
	public void jdoCopyFields(Object obj, int[] fieldNumbers) {
		if (jdoStateManager == null) {
			throw new IllegalStateException("arg0.jdoStateManager");
		}
		if (!(obj instanceof AccesoPagina)) {
			throw new IllegalArgumentException("arg1");
		}
		if (fieldNumbers == null) {
			throw new IllegalArgumentException("arg2");
		}
		AccesoPagina other = (AccesoPagina)obj;
		if (other.jdoStateManager != jdoStateManager) {
			throw new IllegalArgumentException("arg1.jdoStateManager");
		}
		for (int i = 0; i < fieldNumbers.length; i++) {
			jdoCopyField(other, fieldNumbers[i]);
		}
	}
	/**
	 * No key fields are declared, so the four copy methods do nothing and both factory methods
	 * below return null instead of an object-id instance.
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
	 * Built through the public constructor, so each instance made here also draws an id from
	 * OidGenerator. The flags and manager are then set directly, without passing through
	 * jdoReplaceStateManager and its authorization check.
	 */
	public PersistenceCapable jdoNewInstance(StateManager sm) {
		AccesoPagina t = new AccesoPagina();
		t.jdoFlags = LOAD_REQUIRED;
		t.jdoStateManager = sm;
		return t;
	}
	public PersistenceCapable jdoNewInstance(StateManager sm, Object oid) {
		AccesoPagina t = new AccesoPagina();
		// The copy from the object id does nothing for this class.
		t.jdoCopyKeyFieldsFromObjectId(oid);
		t.jdoFlags = LOAD_REQUIRED;
		t.jdoStateManager = sm;
		return t;
	}

	/**
	 * The read goes straight to the field when jdoFlags is not above READ_WRITE_OK, when no
	 * manager is attached, or when the manager reports field 0 as loaded; only otherwise does the
	 * manager supply the value.
	 */
	private static final Timestamp jdoGetfechaHoraEntrada(AccesoPagina pc) {
		if (pc.jdoFlags <= READ_WRITE_OK) {
			return pc.fechaHoraEntrada;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			return pc.fechaHoraEntrada;
		}
		if (sm.isLoaded(pc, jdoInheritedFieldCount + 0)) {
			return pc.fechaHoraEntrada;
		}
		return (Timestamp)sm.getObjectField(pc, jdoInheritedFieldCount + 0, pc.fechaHoraEntrada);
	}
	/**
	 * The write goes straight to the field only when jdoFlags is exactly READ_WRITE_OK or no
	 * manager is attached. Otherwise the manager receives both the old and the new value, and this
	 * method does not assign the field.
	 */
	private static final void jdoSetfechaHoraEntrada(AccesoPagina pc, Timestamp val) {
		if (pc.jdoFlags == READ_WRITE_OK) {
			pc.fechaHoraEntrada = val;
			return;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			pc.fechaHoraEntrada = val;
			return;
		}
		sm.setObjectField(pc, jdoInheritedFieldCount + 0, pc.fechaHoraEntrada, val);
	}

	private static final Timestamp jdoGetfechaHoraSalida(AccesoPagina pc) {
		if (pc.jdoFlags <= READ_WRITE_OK) {
			return pc.fechaHoraSalida;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			return pc.fechaHoraSalida;
		}
		if (sm.isLoaded(pc, jdoInheritedFieldCount + 1)) {
			return pc.fechaHoraSalida;
		}
		return (Timestamp)sm.getObjectField(pc, jdoInheritedFieldCount + 1, pc.fechaHoraSalida);
	}
	private static final void jdoSetfechaHoraSalida(AccesoPagina pc, Timestamp val) {
		if (pc.jdoFlags == READ_WRITE_OK) {
			pc.fechaHoraSalida = val;
			return;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			pc.fechaHoraSalida = val;
			return;
		}
		sm.setObjectField(pc, jdoInheritedFieldCount + 1, pc.fechaHoraSalida, val);
	}

	private static final String jdoGethost(AccesoPagina pc) {
		if (pc.jdoFlags <= READ_WRITE_OK) {
			return pc.host;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			return pc.host;
		}
		if (sm.isLoaded(pc, jdoInheritedFieldCount + 2)) {
			return pc.host;
		}
		return sm.getStringField(pc, jdoInheritedFieldCount + 2, pc.host);
	}
	private static final void jdoSethost(AccesoPagina pc, String val) {
		if (pc.jdoFlags == READ_WRITE_OK) {
			pc.host = val;
			return;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			pc.host = val;
			return;
		}
		sm.setStringField(pc, jdoInheritedFieldCount + 2, pc.host, val);
	}

	private static final Long jdoGetid(AccesoPagina pc) {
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
	private static final void jdoSetid(AccesoPagina pc, Long val) {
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
	 * With a manager attached, persona is read only through isLoaded or the manager, and is always
	 * written through setObjectField, whatever jdoFlags holds.
	 */
	private static final Persona jdoGetpersona(AccesoPagina pc) {
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			return pc.persona;
		}
		if (sm.isLoaded(pc, jdoInheritedFieldCount + 4)) {
			return pc.persona;
		}
		return (Persona)sm.getObjectField(pc, jdoInheritedFieldCount + 4, pc.persona);
	}
	private static final void jdoSetpersona(AccesoPagina pc, Persona val) {
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			pc.persona = val;
			return;
		}
		sm.setObjectField(pc, jdoInheritedFieldCount + 4, pc.persona, val);
	}
}
