/*
 * Records an Archivo together with two Persona references, persona and personaDueniaDelArchivo,
 * plus a numeric id, and implements JDO PersistenceCapable so that a StateManager can manage it.
 * The public accessors go through private static jdoGet/jdoSet helpers, which use the plain field
 * when unmanaged and defer to the manager otherwise. The manager reads and writes fields by number
 * through jdoProvideField, jdoReplaceField and jdoCopyFields, using the alphabetical positions in
 * jdoFieldNames: 0 archivo, 1 id, 2 persona, 3 personaDueniaDelArchivo. Every constructor call,
 * including the ones in jdoNewInstance and in class registration, takes an id from OidGenerator.
 */
package persistencia.dominio;

import javax.jdo.spi.JDOImplHelper;
import javax.jdo.spi.PersistenceCapable;
import javax.jdo.spi.StateManager;

import persistencia.OidGenerator;

/**
 * Archivo personal que su duenia comparte con otra persona.
 */
public class PersonaArchivoCompartida implements ClaseDominio, PersistenceCapable {
	private Archivo archivo;
	private Long id;
	private Persona persona;
	private Persona personaDueniaDelArchivo;

	public PersonaArchivoCompartida() {
		// Goes through jdoSetid, but jdoFlags is still 0, which equals READ_WRITE_OK, so the id is
		// written straight to the field without any manager.
		jdoSetid(this, OidGenerator.getNewId());
	}

	public Archivo getArchivo() {
		return jdoGetarchivo(this);
	}
	public void setArchivo(Archivo archivo) {
		jdoSetarchivo(this, archivo);
	}

	public Long getId() {
		return jdoGetid(this);
	}

	public Persona getPersona() {
		return jdoGetpersona(this);
	}
	public void setPersona(Persona persona) {
		jdoSetpersona(this, persona);
	}

	public Persona getPersonaDueniaDelArchivo() {
		return jdoGetpersonaDueniaDelArchivo(this);
	}
	public void setPersonaDueniaDelArchivo(Persona personaDueniaDelArchivo) {
		jdoSetpersonaDueniaDelArchivo(this, personaDueniaDelArchivo);
	}

	private static final String[] jdoFieldNames = new String[] {
		"archivo",
		"id",
		"persona",
		"personaDueniaDelArchivo",
	};
	/**
	 * The last two entries are the same class, so only their position tells persona (2) from
	 * personaDueniaDelArchivo (3). Swapping the order in jdoFieldNames without swapping the switch
	 * cases would mix the two up.
	 */
	private static final Class[] jdoFieldTypes = new Class[] {
		sunjdo$classForName$("persistencia.dominio.Archivo"),
		sunjdo$classForName$("java.lang.Long"),
		sunjdo$classForName$("persistencia.dominio.Persona"),
		sunjdo$classForName$("persistencia.dominio.Persona"),
	};
	/**
	 * One flag byte per field in the same order. Only the id accessors check jdoFlags before
	 * asking the state manager.
	 */
	private static final byte[] jdoFieldFlags = new byte[] {
		26,
		21,
		26,
		26,
	};
	private static final Class jdoPersistenceCapableSuperclass = null;
	private static final int jdoInheritedFieldCount = 0;

	static {
		// Runs after the static arrays above because static initializers run in textual order.
		// Building the prototype instance here already draws one id from OidGenerator.
		JDOImplHelper.registerClass(sunjdo$classForName$("persistencia.dominio.PersonaArchivoCompartida"),
		jdoFieldNames,
		jdoFieldTypes,
		jdoFieldFlags,
		jdoPersistenceCapableSuperclass,
		new PersonaArchivoCompartida());
	}

	/**
	 * Transient, so Java serialization does not carry them. A null manager means every accessor
	 * reads or writes the plain field.
	 */
	protected transient javax.jdo.spi.StateManager jdoStateManager;
	protected transient byte jdoFlags;

	/**
	 * Wraps the checked exception in an Error because the callers are static initializers.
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
	 * With no manager, every jdoIs* query returns false.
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
	 * Synchronized to serialize attaching. A first attach is authorized through JDOImplHelper and
	 * sets LOAD_REQUIRED, after which jdoGetid no longer reads the field directly.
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
	 * Throws on a null array and does nothing on an empty one. An invalid number aborts the loop
	 * partway through.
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
	 * 0 + 4 = 4, which must match the length of jdoFieldNames.
	 */
	protected static int jdoGetManagedFieldCount() {
		return jdoInheritedFieldCount + 4;
	}
	/**
	 * Example: f = 3 provides personaDueniaDelArchivo, and f = 4 falls to default and throws.
	 */
	public void jdoProvideField(int f) {
		javax.jdo.spi.StateManager sm = jdoStateManager;
		switch (f - jdoInheritedFieldCount) {
			case 0: { // archivo
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedObjectField(this, f, this.archivo);
				return;
			}
			case 1: { // id
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedObjectField(this, f, this.id);
				return;
			}
			case 2: { // persona
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedObjectField(this, f, this.persona);
				return;
			}
			case 3: { // personaDueniaDelArchivo
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedObjectField(this, f, this.personaDueniaDelArchivo);
				return;
			}
			default: throw new IllegalArgumentException("arg1");
		}
	}
	/**
	 * Casts each supplied value to the field's type, so a mismatched value from the manager throws
	 * ClassCastException.
	 */
	public void jdoReplaceField(int f) {
		javax.jdo.spi.StateManager sm = jdoStateManager;
		switch (f - jdoInheritedFieldCount) {
			case 0: { // archivo
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				this.archivo = (Archivo)sm.replacingObjectField(this, f);
				return;
			}
			case 1: { // id
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				this.id = (Long)sm.replacingObjectField(this, f);
				return;
			}
			case 2: { // persona
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				this.persona = (Persona)sm.replacingObjectField(this, f);
				return;
			}
			case 3: { // personaDueniaDelArchivo
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				this.personaDueniaDelArchivo = (Persona)sm.replacingObjectField(this, f);
				return;
			}
			default: throw new IllegalArgumentException("arg1");
		}
	}
	/**
	 * A direct field copy with no mediation. Because the null check sits inside the cases, an
	 * out-of-range f reports "arg2" before obj is looked at.
	 */
	protected final void jdoCopyField(PersonaArchivoCompartida obj, int f) {
		switch (f - jdoInheritedFieldCount) {
			case 0: { // archivo
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				this.archivo = obj.archivo;
				return;
			}
			case 1: { // id
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				this.id = obj.id;
				return;
			}
			case 2: { // persona
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				this.persona = obj.persona;
				return;
			}
			case 3: { // personaDueniaDelArchivo
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				this.personaDueniaDelArchivo = obj.personaDueniaDelArchivo;
				return;
			}
			default: throw new IllegalArgumentException("arg2");
		}
	}
	/**
	 * Requires a manager on this object, a PersonaArchivoCompartida argument, a non-null array and
	 * the same manager on both sides, in that order.
	 */
	public void jdoCopyFields(Object obj, int[] fieldNumbers) {
		if (jdoStateManager == null) {
			throw new IllegalStateException("arg0.jdoStateManager");
		}
		if (!(obj instanceof PersonaArchivoCompartida)) {
			throw new IllegalArgumentException("arg1");
		}
		if (fieldNumbers == null) {
			throw new IllegalArgumentException("arg2");
		}
		PersonaArchivoCompartida other = (PersonaArchivoCompartida)obj;
		if (other.jdoStateManager != jdoStateManager) {
			throw new IllegalArgumentException("arg1.jdoStateManager");
		}
		for (int i = 0; i < fieldNumbers.length; i++) {
			jdoCopyField(other, fieldNumbers[i]);
		}
	}
	/**
	 * These methods have empty bodies and return null, so no key field is ever copied and no
	 * object-id instance is built here.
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
	 * The manager and the LOAD_REQUIRED flag are assigned directly, skipping the authorization
	 * check in jdoReplaceStateManager.
	 */
	public PersistenceCapable jdoNewInstance(StateManager sm) {
		PersonaArchivoCompartida t = new PersonaArchivoCompartida();
		t.jdoFlags = LOAD_REQUIRED;
		t.jdoStateManager = sm;
		return t;
	}
	public PersistenceCapable jdoNewInstance(StateManager sm, Object oid) {
		// The oid passed to jdoCopyKeyFieldsFromObjectId is ignored by its empty body.
		PersonaArchivoCompartida t = new PersonaArchivoCompartida();
		t.jdoCopyKeyFieldsFromObjectId(oid);
		t.jdoFlags = LOAD_REQUIRED;
		t.jdoStateManager = sm;
		return t;
	}

	/**
	 * If the field is not yet loaded, the manager fetches it; the current value is passed along
	 * with the request.
	 */
	private static final Archivo jdoGetarchivo(PersonaArchivoCompartida pc) {
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			return pc.archivo;
		}
		if (sm.isLoaded(pc, jdoInheritedFieldCount + 0)) {
			return pc.archivo;
		}
		return (Archivo)sm.getObjectField(pc, jdoInheritedFieldCount + 0, pc.archivo);
	}
	/**
	 * With a manager attached, the field is not assigned here; old and new values go to
	 * setObjectField.
	 */
	private static final void jdoSetarchivo(PersonaArchivoCompartida pc, Archivo val) {
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			pc.archivo = val;
			return;
		}
		sm.setObjectField(pc, jdoInheritedFieldCount + 0, pc.archivo, val);
	}

	private static final Long jdoGetid(PersonaArchivoCompartida pc) {
		// Flags of -1 (READ_OK) or 0 (READ_WRITE_OK) read the field directly, and LOAD_REQUIRED
		// (1) falls through.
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
	private static final void jdoSetid(PersonaArchivoCompartida pc, Long val) {
		// Only READ_WRITE_OK allows a direct write. Any other flag goes to the manager when one is
		// attached.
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

	private static final Persona jdoGetpersona(PersonaArchivoCompartida pc) {
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			return pc.persona;
		}
		if (sm.isLoaded(pc, jdoInheritedFieldCount + 2)) {
			return pc.persona;
		}
		return (Persona)sm.getObjectField(pc, jdoInheritedFieldCount + 2, pc.persona);
	}
	/**
	 * Field number 2. Mixing this up with 3 would route the value into personaDueniaDelArchivo.
	 */
	private static final void jdoSetpersona(PersonaArchivoCompartida pc, Persona val) {
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			pc.persona = val;
			return;
		}
		sm.setObjectField(pc, jdoInheritedFieldCount + 2, pc.persona, val);
	}

	private static final Persona jdoGetpersonaDueniaDelArchivo(PersonaArchivoCompartida pc) {
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			return pc.personaDueniaDelArchivo;
		}
		if (sm.isLoaded(pc, jdoInheritedFieldCount + 3)) {
			return pc.personaDueniaDelArchivo;
		}
		return (Persona)sm.getObjectField(pc, jdoInheritedFieldCount + 3, pc.personaDueniaDelArchivo);
	}
	/**
	 * Field number 3, the last managed field.
	 */
	private static final void jdoSetpersonaDueniaDelArchivo(PersonaArchivoCompartida pc, Persona val) {
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			pc.personaDueniaDelArchivo = val;
			return;
		}
		sm.setObjectField(pc, jdoInheritedFieldCount + 3, pc.personaDueniaDelArchivo, val);
	}
}
