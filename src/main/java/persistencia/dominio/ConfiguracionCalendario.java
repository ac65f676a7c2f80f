/*
 * Holds, as a JDO persistence-capable object with a generated Long id, an Aula, a colour string, a
 * mostrar switch and the ConfiguracionPorAula that owns the setting. Every public accessor
 * delegates to a private static jdoGet/jdoSet helper. That helper reads or writes the field
 * directly when no StateManager is attached; otherwise the attached manager loads, tracks or
 * stores the value. The manager addresses the five fields by number 0 to 4, in jdoFieldNames
 * order, through jdoProvideField, jdoReplaceField and jdoCopyFields. The static block registers
 * this metadata and a prototype instance with JDOImplHelper.
 */
package persistencia.dominio;

import javax.jdo.spi.JDOImplHelper;
import javax.jdo.spi.PersistenceCapable;
import javax.jdo.spi.StateManager;

import persistencia.OidGenerator;

/**
 * Si se muestran, y con que color, los eventos de un aula en el calendario personal configurado
 * por un ConfiguracionPorAula.
 */
public class ConfiguracionCalendario implements ClaseDominio, PersistenceCapable {
	/**
	 * Field numbers follow declaration order: aula 0, color 1, configuracionPorAula 2, id 3,
	 * mostrar 4. The switches, the three metadata arrays and jdoGetManagedFieldCount all depend on
	 * this order, so adding or moving a field means changing every one of them together.
	 */
	private Aula aula;
	private String color;
	private ConfiguracionPorAula configuracionPorAula;
	/**
	 * id has no public setter. Only the constructor and a state manager, through jdoReplaceField
	 * or jdoCopyFields, assign it.
	 */
	private Long id;
	private boolean mostrar;

	/**
	 * Every construction draws a new id from OidGenerator, including the prototype built in the
	 * static block and each jdoNewInstance call. No state manager is attached yet, so jdoSetid
	 * stores the value straight into the field.
	 */
	public ConfiguracionCalendario() {
		jdoSetid(this, OidGenerator.getNewId());
	}

	/**
	 * Goes through jdoSetaula, which ignores jdoFlags, so once a manager is attached every change
	 * of aula is reported to it.
	 */
	public void setAula(Aula aula) {
		jdoSetaula(this, aula);
	}

	public String getColor() {
		return jdoGetcolor(this);
	}
	public void setColor(String color) {
		jdoSetcolor(this, color);
	}

	public void setConfiguracionPorAula(ConfiguracionPorAula configuracionPorAula) {
		jdoSetconfiguracionPorAula(this, configuracionPorAula);
	}

	public Long getId() {
		return jdoGetid(this);
	}

	public boolean isMostrar() {
		return jdoGetmostrar(this);
	}
	public void setMostrar(boolean mostrar) {
		jdoSetmostrar(this, mostrar);
	}

	/**
	 * jdoFieldNames, jdoFieldTypes and jdoFieldFlags are parallel arrays: entry i of each
	 * describes field number i, so all three must keep the same length and order as the switch
	 * cases.
	 */
	private static final String[] jdoFieldNames = new String[] {
		"aula",
		"color",
		"configuracionPorAula",
		"id",
		"mostrar",
	};
	/**
	 * mostrar is registered as Boolean.TYPE, the primitive boolean class, matching its primitive
	 * field and the boolean-specific manager calls below.
	 */
	private static final Class[] jdoFieldTypes = new Class[] {
		sunjdo$classForName$("persistencia.dominio.Aula"),
		sunjdo$classForName$("java.lang.String"),
		sunjdo$classForName$("persistencia.dominio.ConfiguracionPorAula"),
		sunjdo$classForName$("java.lang.Long"),
		Boolean.TYPE,
	};
	/**
	 * The aula and configuracionPorAula entries differ from the other three. Those two are also
	 * the fields whose accessors have no jdoFlags fast path.
	 */
	private static final byte[] jdoFieldFlags = new byte[] {
		26,
		21,
		26,
		21,
		21,
	};
	/**
	 * There is no persistence-capable superclass, so the inherited count is 0 and f -
	 * jdoInheritedFieldCount in every switch equals f itself.
	 */
	private static final Class jdoPersistenceCapableSuperclass = null;
	private static final int jdoInheritedFieldCount = 0;

	static {
		// Static initializers run in textual order, so the arrays above are already built when
		// this runs; placed above them, registerClass would receive nulls. The last argument is
		// the prototype whose jdoNewInstance creates further instances.
		JDOImplHelper.registerClass(sunjdo$classForName$("persistencia.dominio.ConfiguracionCalendario"),
		jdoFieldNames,
		jdoFieldTypes,
		jdoFieldFlags,
		jdoPersistenceCapableSuperclass,
		new ConfiguracionCalendario());
	}

	/**
	 * Both fields are transient, so Java serialization carries neither; a deserialized copy has a
	 * null state manager and zero flags.
	 */
	protected transient javax.jdo.spi.StateManager jdoStateManager;
	protected transient byte jdoFlags;

	/**
	 * Converts the checked ClassNotFoundException into an unchecked NoClassDefFoundError, so
	 * static field initializers such as jdoFieldTypes can call it.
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
	 * The jdoIs* queries answer false for an object with no state manager, such as one just built
	 * with new, and defer to the manager otherwise.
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
	 * The jdoGet/jdoSet helpers read these flags to decide whether they may bypass the manager.
	 */
	public final void jdoReplaceFlags() {
		if (jdoStateManager != null) {
			jdoFlags = jdoStateManager.replacingFlags(this);
		}
	}
	/**
	 * Does nothing when no manager is attached, so the field name is reported only for managed
	 * objects.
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
	/**
	 * A null result here, and from the two object-id queries below, means no manager is attached.
	 */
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
	 * The method is synchronized so concurrent attach attempts don't interleave. If a manager is
	 * present, it decides the result and may keep itself. Otherwise JDOImplHelper checks that sm
	 * is authorized, which may throw, before sm is adopted. LOAD_REQUIRED then makes flag-checked
	 * reads consult sm until the flags are replaced.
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
	 * A null array is rejected up front. An invalid number throws inside jdoProvideField after the
	 * earlier entries have already been handed over.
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
	 * Five managed fields, so valid field numbers are 0 to 4.
	 */
	protected static int jdoGetManagedFieldCount() {
		return jdoInheritedFieldCount + 5;
	}
	/**
	 * Hands field f's current value to the manager through the callback for its type:
	 * providedStringField for color, providedBooleanField for mostrar, and providedObjectField for
	 * aula, configuracionPorAula and id. For example, f = 3 sends this.id as an object, while f =
	 * 5 throws IllegalArgumentException. The null-manager check runs only inside a valid case.
	 */
	public void jdoProvideField(int f) {
		javax.jdo.spi.StateManager sm = jdoStateManager;
		switch (f - jdoInheritedFieldCount) {
			case 0: { // aula
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedObjectField(this, f, this.aula);
				return;
			}
			case 1: { // color
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedStringField(this, f, this.color);
				return;
			}
			case 2: { // configuracionPorAula
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedObjectField(this, f, this.configuracionPorAula);
				return;
			}
			case 3: { // id
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedObjectField(this, f, this.id);
				return;
			}
			case 4: { // mostrar
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedBooleanField(this, f, this.mostrar);
				return;
			}
			default: throw new IllegalArgumentException("arg1");
		}
	}
	/**
	 * Works in the opposite direction to jdoProvideField: it asks the manager for field f's value
	 * and stores it, casting object results back to Aula, ConfiguracionPorAula or Long. A value of
	 * another type fails with ClassCastException before the field is assigned.
	 */
	public void jdoReplaceField(int f) {
		javax.jdo.spi.StateManager sm = jdoStateManager;
		switch (f - jdoInheritedFieldCount) {
			case 0: { // aula
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				this.aula = (Aula)sm.replacingObjectField(this, f);
				return;
			}
			case 1: { // color
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				this.color = sm.replacingStringField(this, f);
				return;
			}
			case 2: { // configuracionPorAula
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				this.configuracionPorAula = (ConfiguracionPorAula)sm.replacingObjectField(this, f);
				return;
			}
			case 3: { // id
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				this.id = (Long)sm.replacingObjectField(this, f);
				return;
			}
			case 4: { // mostrar
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				this.mostrar = sm.replacingBooleanField(this, f);
				return;
			}
			default: throw new IllegalArgumentException("arg1");
		}
	}
	/**
	 * Copies one field from obj by plain field access, without notifying any manager. A null obj
	 * is reported as "arg1", but only when f is valid; an out-of-range f is reported as "arg2".
	 */
	protected final void jdoCopyField(ConfiguracionCalendario obj, int f) {
		switch (f - jdoInheritedFieldCount) {
			case 0: { // aula
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				this.aula = obj.aula;
				return;
			}
			case 1: { // color
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				this.color = obj.color;
				return;
			}
			case 2: { // configuracionPorAula
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				this.configuracionPorAula = obj.configuracionPorAula;
				return;
			}
			case 3: { // id
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				this.id = obj.id;
				return;
			}
			case 4: { // mostrar
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				this.mostrar = obj.mostrar;
				return;
			}
			default: throw new IllegalArgumentException("arg2");
		}
	}
	/**
	 * This object must be attached, and obj must be a ConfiguracionCalendario under the very same
	 * manager. Fields are copied in array order, so with {1, 4, 9}, color and mostrar are copied
	 * before 9 throws.
	 */
	public void jdoCopyFields(Object obj, int[] fieldNumbers) {
		if (jdoStateManager == null) {
			throw new IllegalStateException("arg0.jdoStateManager");
		}
		if (!(obj instanceof ConfiguracionCalendario)) {
			throw new IllegalArgumentException("arg1");
		}
		if (fieldNumbers == null) {
			throw new IllegalArgumentException("arg2");
		}
		ConfiguracionCalendario other = (ConfiguracionCalendario)obj;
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
	 * The fresh instance already carries a newly generated id. sm is assigned directly rather than
	 * through jdoReplaceStateManager, and LOAD_REQUIRED makes flag-checked reads ask sm until the
	 * fields are loaded.
	 */
	public PersistenceCapable jdoNewInstance(StateManager sm) {
		ConfiguracionCalendario t = new ConfiguracionCalendario();
		t.jdoFlags = LOAD_REQUIRED;
		t.jdoStateManager = sm;
		return t;
	}
	/**
	 * oid is passed to jdoCopyKeyFieldsFromObjectId while the instance is still detached; sm and
	 * the flags are set only afterwards.
	 */
	public PersistenceCapable jdoNewInstance(StateManager sm, Object oid) {
		ConfiguracionCalendario t = new ConfiguracionCalendario();
		t.jdoCopyKeyFieldsFromObjectId(oid);
		t.jdoFlags = LOAD_REQUIRED;
		t.jdoStateManager = sm;
		return t;
	}

	/**
	 * There is no flags shortcut. A detached object returns its field. An attached one returns the
	 * field only if the manager reports field 0 as loaded; otherwise it returns getObjectField's
	 * result, cast to Aula.
	 */
	private static final Aula jdoGetaula(ConfiguracionCalendario pc) {
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			return pc.aula;
		}
		if (sm.isLoaded(pc, jdoInheritedFieldCount + 0)) {
			return pc.aula;
		}
		return (Aula)sm.getObjectField(pc, jdoInheritedFieldCount + 0, pc.aula);
	}
	/**
	 * A detached object stores val directly. On an attached one the field is not assigned here;
	 * the manager receives the old and new values and is relied on to store val.
	 */
	private static final void jdoSetaula(ConfiguracionCalendario pc, Aula val) {
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			pc.aula = val;
			return;
		}
		sm.setObjectField(pc, jdoInheritedFieldCount + 0, pc.aula, val);
	}

	/**
	 * Fast path: both READ_OK and READ_WRITE_OK satisfy the <= test, so the field is read
	 * directly. Otherwise the same attachment and loaded checks as for aula apply, for field 1.
	 */
	private static final String jdoGetcolor(ConfiguracionCalendario pc) {
		if (pc.jdoFlags <= READ_WRITE_OK) {
			return pc.color;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			return pc.color;
		}
		if (sm.isLoaded(pc, jdoInheritedFieldCount + 1)) {
			return pc.color;
		}
		return sm.getStringField(pc, jdoInheritedFieldCount + 1, pc.color);
	}
	/**
	 * Only READ_WRITE_OK permits a direct store. Under READ_OK the write still goes to the
	 * manager, which therefore sees every change made while the object is only readable.
	 */
	private static final void jdoSetcolor(ConfiguracionCalendario pc, String val) {
		if (pc.jdoFlags == READ_WRITE_OK) {
			pc.color = val;
			return;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			pc.color = val;
			return;
		}
		sm.setStringField(pc, jdoInheritedFieldCount + 1, pc.color, val);
	}

	/**
	 * Follows the same path as jdoGetaula, for field 2, with no flags shortcut; a manager value
	 * that is not a ConfiguracionPorAula fails the cast.
	 */
	private static final ConfiguracionPorAula jdoGetconfiguracionPorAula(ConfiguracionCalendario pc) {
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			return pc.configuracionPorAula;
		}
		if (sm.isLoaded(pc, jdoInheritedFieldCount + 2)) {
			return pc.configuracionPorAula;
		}
		return (ConfiguracionPorAula)sm.getObjectField(pc, jdoInheritedFieldCount + 2, pc.configuracionPorAula);
	}
	private static final void jdoSetconfiguracionPorAula(ConfiguracionCalendario pc, ConfiguracionPorAula val) {
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			pc.configuracionPorAula = val;
			return;
		}
		sm.setObjectField(pc, jdoInheritedFieldCount + 2, pc.configuracionPorAula, val);
	}

	/**
	 * getId reads through here, so on an attached object with restrictive flags, reading the id
	 * may make the manager load field 3.
	 */
	private static final Long jdoGetid(ConfiguracionCalendario pc) {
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
	 * The constructor is the only caller, and it runs before any manager is attached, so the
	 * generated id always lands directly in the field.
	 */
	private static final void jdoSetid(ConfiguracionCalendario pc, Long val) {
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
	 * mostrar is a primitive boolean, so it defaults to false and uses getBooleanField, with no
	 * cast, for field 4.
	 */
	private static final boolean jdoGetmostrar(ConfiguracionCalendario pc) {
		if (pc.jdoFlags <= READ_WRITE_OK) {
			return pc.mostrar;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			return pc.mostrar;
		}
		if (sm.isLoaded(pc, jdoInheritedFieldCount + 4)) {
			return pc.mostrar;
		}
		return sm.getBooleanField(pc, jdoInheritedFieldCount + 4, pc.mostrar);
	}
	/**
	 * Follows the same write rule as jdoSetcolor, passing old and new values through
	 * setBooleanField for field 4.
	 */
	private static final void jdoSetmostrar(ConfiguracionCalendario pc, boolean val) {
		if (pc.jdoFlags == READ_WRITE_OK) {
			pc.mostrar = val;
			return;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			pc.mostrar = val;
			return;
		}
		sm.setBooleanField(pc, jdoInheritedFieldCount + 4, pc.mostrar, val);
	}
}
