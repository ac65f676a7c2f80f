/*
 * Persistent record tying an Aula and a ConfiguracionPersonal to a ConfiguracionNotificacion, a
 * calendar color string and a show-calendar flag, with a Long id taken from OidGenerator at
 * construction. It implements JDO's PersistenceCapable directly: public getters and setters route
 * through private static jdoGet/jdoSet helpers, which touch the field itself while no StateManager
 * is attached and otherwise defer to it. The static arrays and the registration block describe the
 * six fields to JDOImplHelper, and every switch and accessor addresses a field by its index in
 * jdoFieldNames. A StateManager arrives through jdoReplaceStateManager or jdoNewInstance, which
 * sets jdoFlags to LOAD_REQUIRED so that reads consult it.
 */
package persistencia.dominio;

import javax.jdo.spi.JDOImplHelper;
import javax.jdo.spi.PersistenceCapable;
import javax.jdo.spi.StateManager;

import persistencia.OidGenerator;

/**
 * Configuracion personal de una persona (su ConfiguracionPersonal) para un aula: calendario
 * personal y notificaciones propias del aula.
 */
public class ConfiguracionPorAula implements ClaseDominio, PersistenceCapable {
	/**
	 * Each of the six fields is numbered by its position in jdoFieldNames, aula 0 through
	 * mostrarCalendarioPersonal 5. Reach them through the jdo accessors so that an attached
	 * StateManager sees the reads and writes.
	 */
	private Aula aula;
	private String colorCalendarioPersonal;
	private ConfiguracionNotificacion configuracionNotificacion;
	private ConfiguracionPersonal configuracionPersonal;
	private Long id;
	private boolean mostrarCalendarioPersonal;

	/**
	 * The id is set through jdoSetid while jdoFlags is still 0 (READ_WRITE_OK) and no manager
	 * exists, so the value goes straight into the field. The registration block and both
	 * jdoNewInstance methods also run this constructor, so each of them draws a fresh id too.
	 */
	public ConfiguracionPorAula() {
		jdoSetid(this, OidGenerator.getNewId());
	}

	/**
	 * With a manager attached, the new value goes to setObjectField along with the old one. This
	 * field has no jdoFlags shortcut.
	 */
	public void setAula(Aula aula) {
		jdoSetaula(this, aula);
	}

	public String getColorCalendarioPersonal() {
		return jdoGetcolorCalendarioPersonal(this);
	}
	public void setColorCalendarioPersonal(String colorCalendarioPersonal) {
		jdoSetcolorCalendarioPersonal(this, colorCalendarioPersonal);
	}

	public ConfiguracionNotificacion getConfiguracionNotificacion() {
		return jdoGetconfiguracionNotificacion(this);
	}
	public void setConfiguracionNotificacion(ConfiguracionNotificacion configuracionNotificacion) {
		jdoSetconfiguracionNotificacion(this, configuracionNotificacion);
	}

	public void setConfiguracionPersonal(ConfiguracionPersonal configuracionPersonal) {
		jdoSetconfiguracionPersonal(this, configuracionPersonal);
	}

	/**
	 * Goes through jdoGetid, which may ask the StateManager to load the value when it isn't loaded
	 * yet.
	 */
	public Long getId() {
		return jdoGetid(this);
	}

	public boolean isMostrarCalendarioPersonal() {
		return jdoGetmostrarCalendarioPersonal(this);
	}
	public void setMostrarCalendarioPersonal(boolean mostrarCalendarioPersonal) {
		jdoSetmostrarCalendarioPersonal(this, mostrarCalendarioPersonal);
	}

	/**
	 * The order here is the field numbering. Entry i must match entry i of jdoFieldTypes and
	 * jdoFieldFlags, case i in the provide, replace and copy switches, and the offset each
	 * accessor uses.
	 */
	private static final String[] jdoFieldNames = new String[] {
		"aula",
		"colorCalendarioPersonal",
		"configuracionNotificacion",
		"configuracionPersonal",
		"id",
		"mostrarCalendarioPersonal",
	};
	/**
	 * Types are resolved by name when the class initializes. A missing class surfaces as
	 * NoClassDefFoundError through sunjdo$classForName$.
	 */
	private static final Class[] jdoFieldTypes = new Class[] {
		sunjdo$classForName$("persistencia.dominio.Aula"),
		sunjdo$classForName$("java.lang.String"),
		sunjdo$classForName$("persistencia.dominio.ConfiguracionNotificacion"),
		sunjdo$classForName$("persistencia.dominio.ConfiguracionPersonal"),
		sunjdo$classForName$("java.lang.Long"),
		Boolean.TYPE,
	};
	/**
	 * The three reference fields carry 26 and the rest carry 21. The fields marked 21 are the ones
	 * whose accessors take the jdoFlags shortcut, while the fields marked 26 always go through the
	 * StateManager once one is attached.
	 */
	private static final byte[] jdoFieldFlags = new byte[] {
		26,
		21,
		26,
		26,
		21,
		21,
	};
	/**
	 * There is no persistent superclass, so jdoInheritedFieldCount is 0 and absolute field numbers
	 * equal local indices; for example, f = 4 selects id.
	 */
	private static final Class jdoPersistenceCapableSuperclass = null;
	private static final int jdoInheritedFieldCount = 0;

	static {
		// Registers the metadata and a prototype instance with JDOImplHelper when the class
		// initializes. Building that prototype runs the constructor and so consumes one id from
		// OidGenerator.
		JDOImplHelper.registerClass(sunjdo$classForName$("persistencia.dominio.ConfiguracionPorAula"),
		jdoFieldNames,
		jdoFieldTypes,
		jdoFieldFlags,
		jdoPersistenceCapableSuperclass,
		new ConfiguracionPorAula());
	}

	/**
	 * Both are transient, so neither the manager nor the flags travel with Java serialization.
	 * jdoFlags starts at 0 and becomes LOAD_REQUIRED when a manager first attaches.
	 */
	protected transient javax.jdo.spi.StateManager jdoStateManager;
	protected transient byte jdoFlags;

	/**
	 * Wraps the checked ClassNotFoundException in an Error so that static field initializers can
	 * call this.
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
	 * Each state query delegates to the StateManager and reports false for an instance with no
	 * manager.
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
	/**
	 * An instance with no manager has no persistence manager or ids to report, so these return
	 * null.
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
	 * On first attachment, JDOImplHelper checks the manager and jdoFlags becomes LOAD_REQUIRED, so
	 * the flag-checking getters consult it. Later calls let the current manager return the
	 * replacement. The method is synchronized so two threads can't both see a null manager and
	 * attach different ones.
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
	 * A null array is rejected. Numbers are handed to jdoProvideField in order, so an invalid
	 * number throws after earlier fields were already provided.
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
	 * Works like jdoProvideFields: an invalid number throws midway, leaving the earlier fields
	 * already replaced.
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
	 * Six managed fields; this count must change together with jdoFieldNames.
	 */
	protected static int jdoGetManagedFieldCount() {
		return jdoInheritedFieldCount + 6;
	}
	/**
	 * Pushes the current value of field f to the manager with the typed provided call; id goes as
	 * an object because it is a Long. Throws IllegalStateException when no manager is attached and
	 * IllegalArgumentException for f outside 0..5.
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
			case 1: { // colorCalendarioPersonal
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedStringField(this, f, this.colorCalendarioPersonal);
				return;
			}
			case 2: { // configuracionNotificacion
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedObjectField(this, f, this.configuracionNotificacion);
				return;
			}
			case 3: { // configuracionPersonal
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedObjectField(this, f, this.configuracionPersonal);
				return;
			}
			case 4: { // id
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedObjectField(this, f, this.id);
				return;
			}
			case 5: { // mostrarCalendarioPersonal
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedBooleanField(this, f, this.mostrarCalendarioPersonal);
				return;
			}
			default: throw new IllegalArgumentException("arg1");
		}
	}
	/**
	 * Pulls a new value for field f from the manager and assigns it straight to the field,
	 * bypassing the jdoSet helpers so the manager isn't told about its own load. Reference values
	 * are cast from Object, so a value of the wrong type fails with ClassCastException.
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
			case 1: { // colorCalendarioPersonal
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				this.colorCalendarioPersonal = sm.replacingStringField(this, f);
				return;
			}
			case 2: { // configuracionNotificacion
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				this.configuracionNotificacion = (ConfiguracionNotificacion)sm.replacingObjectField(this, f);
				return;
			}
			case 3: { // configuracionPersonal
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				this.configuracionPersonal = (ConfiguracionPersonal)sm.replacingObjectField(this, f);
				return;
			}
			case 4: { // id
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				this.id = (Long)sm.replacingObjectField(this, f);
				return;
			}
			case 5: { // mostrarCalendarioPersonal
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				this.mostrarCalendarioPersonal = sm.replacingBooleanField(this, f);
				return;
			}
			default: throw new IllegalArgumentException("arg1");
		}
	}
	/**
	 * Copies field f from obj by plain assignment, sharing references rather than cloning them. An
	 * out-of-range f throws before obj is checked.
	 */
	protected final void jdoCopyField(ConfiguracionPorAula obj, int f) {
		switch (f - jdoInheritedFieldCount) {
			case 0: { // aula
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				this.aula = obj.aula;
				return;
			}
			case 1: { // colorCalendarioPersonal
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				this.colorCalendarioPersonal = obj.colorCalendarioPersonal;
				return;
			}
			case 2: { // configuracionNotificacion
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				this.configuracionNotificacion = obj.configuracionNotificacion;
				return;
			}
			case 3: { // configuracionPersonal
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				this.configuracionPersonal = obj.configuracionPersonal;
				return;
			}
			case 4: { // id
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				this.id = obj.id;
				return;
			}
			case 5: { // mostrarCalendarioPersonal
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				this.mostrarCalendarioPersonal = obj.mostrarCalendarioPersonal;
				return;
			}
			default: throw new IllegalArgumentException("arg2");
		}
	}
	/**
	 * Both instances must share the same non-null StateManager. A null obj fails the instanceof
	 * test and is rejected as arg1.
	 */
	public void jdoCopyFields(Object obj, int[] fieldNumbers) {
		if (jdoStateManager == null) {
			throw new IllegalStateException("arg0.jdoStateManager");
		}
		if (!(obj instanceof ConfiguracionPorAula)) {
			throw new IllegalArgumentException("arg1");
		}
		if (fieldNumbers == null) {
			throw new IllegalArgumentException("arg2");
		}
		ConfiguracionPorAula other = (ConfiguracionPorAula)obj;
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
	 * Builds a new instance, which runs the constructor and draws a new id. It then marks the
	 * instance LOAD_REQUIRED and attaches sm directly, without the authorization check done in
	 * jdoReplaceStateManager.
	 */
	public PersistenceCapable jdoNewInstance(StateManager sm) {
		ConfiguracionPorAula t = new ConfiguracionPorAula();
		t.jdoFlags = LOAD_REQUIRED;
		t.jdoStateManager = sm;
		return t;
	}
	/**
	 * The key-field copy it calls is empty, so oid leaves the fields as the constructor set them.
	 */
	public PersistenceCapable jdoNewInstance(StateManager sm, Object oid) {
		ConfiguracionPorAula t = new ConfiguracionPorAula();
		t.jdoCopyKeyFieldsFromObjectId(oid);
		t.jdoFlags = LOAD_REQUIRED;
		t.jdoStateManager = sm;
		return t;
	}

	/**
	 * Reference fields skip the jdoFlags shortcut. With no manager, or once the field is loaded,
	 * the field is returned; otherwise getObjectField supplies the value, receiving the current
	 * one as well.
	 */
	private static final Aula jdoGetaula(ConfiguracionPorAula pc) {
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
	 * With a manager attached, the old and new values go to setObjectField and the manager
	 * performs the assignment.
	 */
	private static final void jdoSetaula(ConfiguracionPorAula pc, Aula val) {
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			pc.aula = val;
			return;
		}
		sm.setObjectField(pc, jdoInheritedFieldCount + 0, pc.aula, val);
	}

	/**
	 * Worked path: with jdoFlags at -1 (READ_OK) or 0 (READ_WRITE_OK) the field is returned at
	 * once. With 1 (LOAD_REQUIRED) the read falls to the manager, which returns the field when
	 * isLoaded is true and otherwise whatever getStringField supplies.
	 */
	private static final String jdoGetcolorCalendarioPersonal(ConfiguracionPorAula pc) {
		if (pc.jdoFlags <= READ_WRITE_OK) {
			return pc.colorCalendarioPersonal;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			return pc.colorCalendarioPersonal;
		}
		if (sm.isLoaded(pc, jdoInheritedFieldCount + 1)) {
			return pc.colorCalendarioPersonal;
		}
		return sm.getStringField(pc, jdoInheritedFieldCount + 1, pc.colorCalendarioPersonal);
	}
	/**
	 * Only READ_WRITE_OK allows a direct write, because READ_OK (-1) permits reads but not writes.
	 * In any other case an attached manager receives the old and new values through
	 * setStringField.
	 */
	private static final void jdoSetcolorCalendarioPersonal(ConfiguracionPorAula pc, String val) {
		if (pc.jdoFlags == READ_WRITE_OK) {
			pc.colorCalendarioPersonal = val;
			return;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			pc.colorCalendarioPersonal = val;
			return;
		}
		sm.setStringField(pc, jdoInheritedFieldCount + 1, pc.colorCalendarioPersonal, val);
	}

	private static final ConfiguracionNotificacion jdoGetconfiguracionNotificacion(ConfiguracionPorAula pc) {
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			return pc.configuracionNotificacion;
		}
		if (sm.isLoaded(pc, jdoInheritedFieldCount + 2)) {
			return pc.configuracionNotificacion;
		}
		return (ConfiguracionNotificacion)sm.getObjectField(pc, jdoInheritedFieldCount + 2, pc.configuracionNotificacion);
	}
	private static final void jdoSetconfiguracionNotificacion(ConfiguracionPorAula pc, ConfiguracionNotificacion val) {
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			pc.configuracionNotificacion = val;
			return;
		}
		sm.setObjectField(pc, jdoInheritedFieldCount + 2, pc.configuracionNotificacion, val);
	}

	private static final ConfiguracionPersonal jdoGetconfiguracionPersonal(ConfiguracionPorAula pc) {
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			return pc.configuracionPersonal;
		}
		if (sm.isLoaded(pc, jdoInheritedFieldCount + 3)) {
			return pc.configuracionPersonal;
		}
		return (ConfiguracionPersonal)sm.getObjectField(pc, jdoInheritedFieldCount + 3, pc.configuracionPersonal);
	}
	private static final void jdoSetconfiguracionPersonal(ConfiguracionPorAula pc, ConfiguracionPersonal val) {
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			pc.configuracionPersonal = val;
			return;
		}
		sm.setObjectField(pc, jdoInheritedFieldCount + 3, pc.configuracionPersonal, val);
	}

	/**
	 * Uses the same flag test as the color getter, with field number 4; the manager's result is
	 * cast to Long.
	 */
	private static final Long jdoGetid(ConfiguracionPorAula pc) {
		if (pc.jdoFlags <= READ_WRITE_OK) {
			return pc.id;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			return pc.id;
		}
		if (sm.isLoaded(pc, jdoInheritedFieldCount + 4)) {
			return pc.id;
		}
		return (Long)sm.getObjectField(pc, jdoInheritedFieldCount + 4, pc.id);
	}
	/**
	 * The constructor calls this while the flag is still 0, so it takes the direct path.
	 */
	private static final void jdoSetid(ConfiguracionPorAula pc, Long val) {
		if (pc.jdoFlags == READ_WRITE_OK) {
			pc.id = val;
			return;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			pc.id = val;
			return;
		}
		sm.setObjectField(pc, jdoInheritedFieldCount + 4, pc.id, val);
	}

	/**
	 * The boolean field uses the typed getBooleanField, so no boxing occurs; its field number is
	 * 5.
	 */
	private static final boolean jdoGetmostrarCalendarioPersonal(ConfiguracionPorAula pc) {
		if (pc.jdoFlags <= READ_WRITE_OK) {
			return pc.mostrarCalendarioPersonal;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			return pc.mostrarCalendarioPersonal;
		}
		if (sm.isLoaded(pc, jdoInheritedFieldCount + 5)) {
			return pc.mostrarCalendarioPersonal;
		}
		return sm.getBooleanField(pc, jdoInheritedFieldCount + 5, pc.mostrarCalendarioPersonal);
	}
	/**
	 * Follows the same path as the color setter, for field 5, through setBooleanField.
	 */
	private static final void jdoSetmostrarCalendarioPersonal(ConfiguracionPorAula pc, boolean val) {
		if (pc.jdoFlags == READ_WRITE_OK) {
			pc.mostrarCalendarioPersonal = val;
			return;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			pc.mostrarCalendarioPersonal = val;
			return;
		}
		sm.setBooleanField(pc, jdoInheritedFieldCount + 5, pc.mostrarCalendarioPersonal, val);
	}
}
