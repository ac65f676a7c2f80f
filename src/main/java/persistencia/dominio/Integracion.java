/*
 * Holds a persistent set of texts under a Long id and implements the JDO PersistenceCapable
 * contract by hand so that a JDO StateManager can track and load it. The public getters and
 * setters go through private static jdoGet/jdoSet helpers. These helpers touch the fields directly
 * while no StateManager is attached and otherwise route reads and writes through the manager. The
 * manager moves values in and out by absolute field number through jdoProvideField and
 * jdoReplaceField, where 0 is id and 1 is textos. The static block registers the field metadata
 * and a prototype instance with JDOImplHelper when the class loads.
 */
package persistencia.dominio;

import java.util.HashSet;
import java.util.Set;

import javax.jdo.PersistenceManager;
import javax.jdo.spi.JDOImplHelper;
import javax.jdo.spi.PersistenceCapable;
import javax.jdo.spi.StateManager;

import persistencia.OidGenerator;

public class Integracion implements ClaseDominio, PersistenceCapable {

	private Long id;
	private Set textos; // listado de textos 

	/**
	 * Both setters run before any StateManager is attached, so they write the fields directly.
	 * Every construction draws a new id from OidGenerator, including the prototype built in the
	 * static block and each instance made by jdoNewInstance.
	 */
	public Integracion() {
		this.jdoSettextos(this, new HashSet());
		this.jdoSetid(this, OidGenerator.getNewId());
	}

	public void setId(Long id){this.jdoSetid(this, id);
	}
	public Long getId() {return this.jdoGetid(this);
	}
	
	public void setTextos(Set textos) {
		this.jdoSettextos(this, textos);
	}
	public Set getTextos() {
		return this.jdoGettextos(this);
	}

	/**
	 * Null while the object is detached; most jdo methods check it and fall back to false, null or
	 * direct field access, while the field switches throw IllegalStateException instead.
	 */
	protected transient StateManager jdoStateManager;

	/**
	 * jdoGetid and jdoSetid compare this against the PersistenceCapable constants to decide
	 * whether id may be used without asking the manager; it becomes LOAD_REQUIRED whenever a
	 * manager is first attached.
	 */
	protected transient byte jdoFlags;

	public final void jdoReplaceFlags() {
		if (this.jdoStateManager != null) {
			this.jdoFlags = this.jdoStateManager.replacingFlags(this);
		}
	}

	public final boolean jdoIsPersistent() {
		if (this.jdoStateManager != null) {
			return this.jdoStateManager.isPersistent(this);
		} else {
			return false;
		}
	}

	public final boolean jdoIsTransactional() {
		if (this.jdoStateManager != null) {
			return this.jdoStateManager.isTransactional(this);
		} else {
			return false;
		}
	}

	public final boolean jdoIsNew() {
		if (this.jdoStateManager != null) {
			return this.jdoStateManager.isNew(this);
		} else {
			return false;
		}
	}

	public final boolean jdoIsDeleted() {
		if (this.jdoStateManager != null) {
			return this.jdoStateManager.isDeleted(this);
		} else {
			return false;
		}
	}

	public final boolean jdoIsDirty() {
		if (this.jdoStateManager != null) {
			return this.jdoStateManager.isDirty(this);
		} else {
			return false;
		}
	}

	public final void jdoMakeDirty(String fieldName) {
		if (this.jdoStateManager != null) {
			this.jdoStateManager.makeDirty(this, fieldName);
		}
	}

	protected final void jdoPreSerialize() {
		if (this.jdoStateManager != null) {
			this.jdoStateManager.preSerialize(this);
		}
	}

	public final PersistenceManager jdoGetPersistenceManager() {
		if (this.jdoStateManager != null) {
			return this.jdoStateManager.getPersistenceManager(this);
		} else {
			return null;
		}
	}

	public final Object jdoGetObjectId() {
		if (this.jdoStateManager != null) {
			return this.jdoStateManager.getObjectId(this);
		} else {
			return null;
		}
	}

	public final Object jdoGetTransactionalObjectId() {
		if (this.jdoStateManager != null) {
			return this.jdoStateManager.getTransactionalObjectId(this);
		} else {
			return null;
		}
	}

	/**
	 * If a manager is already present, the current one produces its replacement. A first
	 * attachment is checked by JDOImplHelper and sets LOAD_REQUIRED, so later id reads consult the
	 * manager.
	 */
	public final synchronized void jdoReplaceStateManager(StateManager stateManager) {
		if (this.jdoStateManager != null) {
			this.jdoStateManager = this.jdoStateManager.replacingStateManager(
					this, stateManager);
		} else {
			JDOImplHelper.checkAuthorizedStateManager(stateManager);
			this.jdoStateManager = stateManager;
			this.jdoFlags = LOAD_REQUIRED;
		}
	}

	/**
	 * A null array is rejected; an empty array does nothing. An unknown number throws partway
	 * through, after earlier fields have already been provided.
	 */
	public final void jdoProvideFields(int[] fieldNumbers) {
		if (fieldNumbers == null) {
			throw new IllegalArgumentException("arg1");
		}
		for (int i = 0; i < fieldNumbers.length; i++) {
			this.jdoProvideField(fieldNumbers[i]);
		}
	}

	public final void jdoReplaceFields(int[] fieldNumbers) {
		if (fieldNumbers == null) {
			throw new IllegalArgumentException("arg1");
		}
		for (int i = 0; i < fieldNumbers.length; i++) {
			this.jdoReplaceField(fieldNumbers[i]);
		}
	}

	/**
	 * Lets static initializers call Class.forName by turning the checked ClassNotFoundException
	 * into NoClassDefFoundError.
	 */
	protected final static Class sunjdo$classForName$(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

	/**
	 * Parallel with jdoFieldTypes and jdoFieldFlags: index i must match case i in the field
	 * switches, so reordering any one of them breaks the mapping.
	 */
	private final static String[] jdoFieldNames = new String[] { "id",
			"textos" };

	private final static Class[] jdoFieldTypes = new Class[] {
			sunjdo$classForName$("java.lang.Long"),
			sunjdo$classForName$("java.util.Set"), };

	private final static byte[] jdoFieldFlags = new byte[] { 21, 26 };

	/**
	 * With no persistent superclass the inherited count is 0, so absolute field numbers equal
	 * local indexes.
	 */
	private final static Class jdoPersistenceCapableSuperclass = null;

	private final static int jdoInheritedFieldCount = 0;

	static {
		JDOImplHelper
				.registerClass(sunjdo$classForName$("persistencia.dominio.Integracion"), jdoFieldNames,
						jdoFieldTypes, jdoFieldFlags,
						jdoPersistenceCapableSuperclass, new Integracion());
	}

	/**
	 * Returns 2; a persistent subclass adds its own fields to this count to offset its field
	 * numbers.
	 */
	protected static int jdoGetManagedFieldCount() {
		return 2 + jdoInheritedFieldCount;
	}

	/**
	 * The constructor assigns id from OidGenerator, and only afterwards are the flags and manager
	 * set, so the constructor's setters bypass the manager.
	 */
	public PersistenceCapable jdoNewInstance(StateManager stateManager) {
		Integracion instance = new Integracion();
		instance.jdoFlags = LOAD_REQUIRED;
		instance.jdoStateManager = stateManager;
		return instance;
	}

	public PersistenceCapable jdoNewInstance(StateManager stateManager, Object objectId) {
		Integracion instance = new Integracion();
		instance.jdoCopyKeyFieldsFromObjectId(objectId);
		instance.jdoFlags = LOAD_REQUIRED;
		instance.jdoStateManager = stateManager;
		return instance;
	}

	/**
	 * Subtracting jdoInheritedFieldCount (0) maps field 1 to case 1, textos; numbers outside 0..1
	 * raise IllegalArgumentException. providedObjectField is how the manager reads a field without
	 * going through the getter.
	 */
	public void jdoProvideField(int fieldNumber) {
		StateManager sm = this.jdoStateManager;
		switch (fieldNumber - jdoInheritedFieldCount) {
		case 0:
			if (sm == null) {
				throw new IllegalStateException("arg0.jdoStateManager");
			}
			sm.providedObjectField(this, fieldNumber, this.id);
			return;
		case 1:
			if (sm == null) {
				throw new IllegalStateException("arg0.jdoStateManager");
			}
			sm.providedObjectField(this, fieldNumber, this.textos);
			return;
		default:
			throw new IllegalArgumentException("arg1");
		}
	}

	/**
	 * The reverse of jdoProvideField. The manager supplies the value, which is cast and stored
	 * straight into the field, bypassing the manager-aware setters.
	 */
	public void jdoReplaceField(int fieldNumber) {
		StateManager sm = this.jdoStateManager;
		switch (fieldNumber - jdoInheritedFieldCount) {
		case 0:
			if (sm == null) {
				throw new IllegalStateException("arg0.jdoStateManager");
			}
			this.id = (java.lang.Long) sm.replacingObjectField(this, fieldNumber);
			return;
		case 1:
			if (sm == null) {
				throw new IllegalStateException("arg0.jdoStateManager");
			}
			this.textos = (Set) sm.replacingObjectField(this,
					fieldNumber);
			return;
		default:
			throw new IllegalArgumentException("arg1");
		}
	}

	/**
	 * Copies by reference: after case 1, both objects hold the same Set.
	 */
	protected final void jdoCopyField(Integracion other, int fieldNumber) {
		switch (fieldNumber - jdoInheritedFieldCount) {
		case 0:
			if (other == null) {
				throw new IllegalArgumentException("arg1");
			}
			this.id = other.id;
			return;
		case 1:
			if (other == null) {
				throw new IllegalArgumentException("arg1");
			}
			this.textos = other.textos;
			return;
		default:
			throw new IllegalArgumentException("arg2");
		}
	}

	/**
	 * Both objects must share this object's manager; otherwise arg1.jdoStateManager is thrown
	 * before any field is copied.
	 */
	public void jdoCopyFields(Object pc, int[] fieldNumbers) {
		StateManager sm = this.jdoStateManager;
		if (sm == null) {
			throw new IllegalStateException("arg0.jdoStateManager");
		} else if (!(pc instanceof Integracion)) {
			throw new IllegalArgumentException("arg1");
		} else if (fieldNumbers == null) {
			throw new IllegalArgumentException("arg2");
		}
		Integracion other = (Integracion) pc;
		if (other.jdoStateManager != sm) {
			throw new IllegalArgumentException("arg1.jdoStateManager");
		}
		for (int i = 0; i < fieldNumbers.length; i++) {
			this.jdoCopyField(other, fieldNumbers[i]);
		}
	}

	public Object jdoNewObjectIdInstance() {
		return null;
	}

	public Object jdoNewObjectIdInstance(String key) {
		return null;
	}

	public void jdoCopyKeyFieldsToObjectId(Object objectId) {
	}

	public void jdoCopyKeyFieldsToObjectId(
			PersistenceCapable.ObjectIdFieldSupplier supplier, Object objectId) {
	}

	protected void jdoCopyKeyFieldsFromObjectId(Object objectId) {
	}

	public void jdoCopyKeyFieldsFromObjectId(
			PersistenceCapable.ObjectIdFieldConsumer consumer, Object objectId) {
	}

	/**
	 * When flags are READ_WRITE_OK or lower (READ_OK), the cached id is returned at once.
	 * Otherwise, with a manager attached, the manager is asked only if it reports field 0 as not
	 * loaded.
	 */
	private static final java.lang.Long jdoGetid(Integracion instance) {
		if (instance.jdoFlags <= READ_WRITE_OK) {
			return instance.id;
		} else {
			StateManager sm = instance.jdoStateManager;
			if (sm == null) {
				return instance.id;
			} else if (sm.isLoaded(instance, jdoInheritedFieldCount + 0)) {
				return instance.id;
			} else {
				return (java.lang.Long) sm.getObjectField(instance,
						jdoInheritedFieldCount + 0, instance.id);
			}
		}
	}

	/**
	 * Only READ_WRITE_OK allows a direct write. Otherwise an attached manager receives the old and
	 * new values through setObjectField, and the field itself is left for the manager to update.
	 */
	private static final void jdoSetid(Integracion instance, java.lang.Long value) {
		if (instance.jdoFlags == READ_WRITE_OK) {
			instance.id = value;
		} else {
			StateManager sm = instance.jdoStateManager;
			if (sm == null) {
				instance.id = value;
			} else {
				sm.setObjectField(instance, jdoInheritedFieldCount + 0, instance.id, value);
			}
		}
	}

	/**
	 * Unlike jdoGetid there is no flag shortcut: while a manager is attached, every read first
	 * checks isLoaded for field 1.
	 */
	private static final Set jdoGettextos(Integracion instance) {
		StateManager sm = instance.jdoStateManager;
		if (sm == null) {
			return instance.textos;
		} else if (sm.isLoaded(instance, jdoInheritedFieldCount + 1)) {
			return instance.textos;
		} else {
			return (Set) sm.getObjectField(instance, jdoInheritedFieldCount + 1, instance.textos);
		}
	}

	private static final void jdoSettextos(Integracion instance, Set value) {
		StateManager sm = instance.jdoStateManager;
		if (sm == null) {
			instance.textos = value;
		} else {
			sm.setObjectField(instance, jdoInheritedFieldCount + 1, instance.textos, value);
		}
	}

}
