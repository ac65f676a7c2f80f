/*
 * Holds four persisted values (an Integer count, a Long id and two Strings) as a JDO
 * persistence-capable object. Every public accessor forwards to a static jdoGet/jdoSet helper. The
 * helper uses the field directly while no StateManager is attached or jdoFlags allows it, and
 * otherwise defers to the manager, which loads the value or records the change. A manager attaches
 * through jdoReplaceStateManager or jdoNewInstance, then pulls and pushes values by field number
 * through jdoProvideField and jdoReplaceField. The field number ties jdoFieldNames, jdoFieldTypes,
 * jdoFieldFlags and every switch case together, so all of them must change in step.
 */
package persistencia.dominio;

import javax.jdo.spi.JDOImplHelper;
import javax.jdo.spi.PersistenceCapable;
import javax.jdo.spi.StateManager;

import persistencia.OidGenerator;

/**
 * Enlace web: raiz de Enlace y Biblioteca, que lo asocian a un aula.
 */
public class Link implements ClaseDominio, PersistenceCapable {

	/**
	 * Field numbers follow jdoFieldNames: cantidadAccesos 0, id 1, link 2, nombre 3. A new field
	 * must be slotted in alphabetically, and every later case, type, flag and the count in
	 * jdoGetManagedFieldCount must be shifted to match.
	 */
	private Integer cantidadAccesos;
	private Long id;
	private String link;
	private String nombre;

	/**
	 * Assigns the field directly, since no StateManager can be attached while the object is being
	 * built. jdoNewInstance also runs this constructor, so each instance it creates consumes an id
	 * too.
	 */
	public Link() {
		this.id = OidGenerator.getNewId();
	}

	/**
	 * Goes through jdoSetcantidadAccesos, so a managed instance reports the change to its
	 * StateManager instead of writing the field behind its back.
	 */
	public void setCantidadAccesos(Integer cantidadAccesos) {
		jdoSetcantidadAccesos(this, cantidadAccesos);
	}

	/**
	 * jdoGetid may ask the StateManager to fetch the value when the instance is managed and field
	 * 1 is not loaded yet.
	 */
	public Long getId() {
		return jdoGetid(this);
	}

	/**
	 * Overwrites the generated id; on a managed instance the StateManager receives both the old
	 * and the new value.
	 */
	public void setId(Long id) {
		jdoSetid(this, id);
	}

	public String getLink() {
		return jdoGetlink(this);
	}

	public void setLink(String link) {
		jdoSetlink(this, link);
	}

	public String getNombre() {
		return jdoGetnombre(this);
	}

	public void setNombre(String nombre) {
		jdoSetnombre(this, nombre);
	}

	/*
	 * Soporte de persistencia JDO: los numeros de campo son las posiciones en jdoFieldNames
	 * (orden alfabetico), desplazadas en jdoInheritedFieldCount.
	 */
	private static final String[] jdoFieldNames = new String[] {"cantidadAccesos", "id", "link", "nombre"};
	/**
	 * Resolved through sunjdo$classForName$ because a static field initializer cannot throw the
	 * checked ClassNotFoundException.
	 */
	private static final Class[] jdoFieldTypes = new Class[] {
		sunjdo$classForName$("java.lang.Integer"),
		sunjdo$classForName$("java.lang.Long"),
		sunjdo$classForName$("java.lang.String"),
		sunjdo$classForName$("java.lang.String")
	};
	/**
	 * One flag byte per field, in jdoFieldNames order; all four fields carry the same value here.
	 */
	private static final byte[] jdoFieldFlags = new byte[] {21, 21, 21, 21};
	/**
	 * null because Link has no persistence-capable superclass, which is also why
	 * jdoInheritedFieldCount is 0.
	 */
	private static final Class jdoPersistenceCapableSuperclass = null;

	static {
		// Registration at class load builds one Link, which draws an id from OidGenerator.
		JDOImplHelper.registerClass(sunjdo$classForName$("persistencia.dominio.Link"), jdoFieldNames, jdoFieldTypes,
				jdoFieldFlags, jdoPersistenceCapableSuperclass, new Link());
	}

	/**
	 * transient, so default Java serialization skips both; a copy rebuilt that way has no manager,
	 * and every accessor then falls back to the plain field.
	 */
	protected transient javax.jdo.spi.StateManager jdoStateManager;
	/**
	 * Set to LOAD_REQUIRED when a manager attaches, which sends reads and writes through the
	 * manager until jdoReplaceFlags installs a value it supplies.
	 */
	protected transient byte jdoFlags;

	/**
	 * Turns a missing class into a NoClassDefFoundError carrying the original message, so a failed
	 * lookup aborts class initialization instead of needing a checked-exception handler.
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
	 * Lets the StateManager set jdoFlags, for example away from LOAD_REQUIRED to a state that
	 * enables the accessors' direct path; ignored while unmanaged.
	 */
	public final void jdoReplaceFlags() {
		if (jdoStateManager != null) {
			jdoFlags = jdoStateManager.replacingFlags(this);
		}
	}
	/**
	 * The jdoIs* queries answer false for an instance with no StateManager; otherwise the manager
	 * decides.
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
	 * Does nothing while unmanaged, so a dirty mark made before a manager is attached is lost.
	 */
	public final void jdoMakeDirty(String fieldName) {
		if (jdoStateManager != null) {
			jdoStateManager.makeDirty(this, fieldName);
		}
	}
	/**
	 * Gives the StateManager a chance to load fields before the object is serialized; does nothing
	 * when unmanaged.
	 */
	protected final void jdoPreSerialize() {
		if (jdoStateManager != null) {
			jdoStateManager.preSerialize(this);
		}
	}
	/**
	 * null while unmanaged; jdoGetObjectId and jdoGetTransactionalObjectId follow the same rule.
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
	 * synchronized so two threads cannot both see a null manager and each install their own. The
	 * first manager must pass JDOImplHelper.checkAuthorizedStateManager and leaves jdoFlags at
	 * LOAD_REQUIRED. After that, whatever the current manager returns from replacingStateManager
	 * becomes the manager.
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
	 * Handles the numbers in array order; an invalid number throws partway, after the earlier
	 * fields were already handed over. An empty array does nothing.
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
	 * Same loop over jdoReplaceField; a bad number leaves the earlier fields already replaced.
	 */
	public final void jdoReplaceFields(int[] fieldNumbers) {
		if (fieldNumbers == null) {
			throw new IllegalArgumentException("arg1");
		}
		for (int i = 0; i < fieldNumbers.length; i++) {
			jdoReplaceField(fieldNumbers[i]);
		}
	}

	private static final int jdoInheritedFieldCount = 0;

	/**
	 * Total of inherited plus own managed fields (0 + 4). A subclass numbers its own fields from
	 * this count, as Material does with Carpeta's.
	 */
	protected static int jdoGetManagedFieldCount() {
		return jdoInheritedFieldCount + 4;
	}

	/**
	 * Builds through the constructor, so the instance gets a fresh id. It then attaches sm
	 * directly, without the authorization check done in jdoReplaceStateManager.
	 */
	public PersistenceCapable jdoNewInstance(StateManager sm) {
		Link result = new Link();
		result.jdoFlags = LOAD_REQUIRED;
		result.jdoStateManager = sm;
		return result;
	}
	/**
	 * jdoCopyKeyFieldsFromObjectId is empty here, so oid changes no field; the instance keeps its
	 * constructor id until the manager replaces field 1.
	 */
	public PersistenceCapable jdoNewInstance(StateManager sm, Object oid) {
		Link result = new Link();
		result.jdoCopyKeyFieldsFromObjectId(oid);
		result.jdoFlags = LOAD_REQUIRED;
		result.jdoStateManager = sm;
		return result;
	}

	/**
	 * Hands the current value of field f to the manager. Example: f=2 minus 0 inherited selects
	 * case 2, which calls providedStringField with link. The Integer and Long fields go through
	 * providedObjectField. Numbers outside 0..3 throw IllegalArgumentException, and each case
	 * throws IllegalStateException without a manager.
	 */
	public void jdoProvideField(int f) {
		StateManager sm = jdoStateManager;
		switch (f - jdoInheritedFieldCount) {
			case 0: { // cantidadAccesos
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedObjectField(this, f, this.cantidadAccesos);
				return;
			}
			case 1: { // id
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedObjectField(this, f, this.id);
				return;
			}
			case 2: { // link
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedStringField(this, f, this.link);
				return;
			}
			case 3: { // nombre
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedStringField(this, f, this.nombre);
				return;
			}
			default: throw new IllegalArgumentException("arg1");
		}
	}

	/**
	 * Inverse of jdoProvideField: the manager supplies the value and it is stored straight into
	 * the field, bypassing the jdoSet helpers. The object fields are cast, so a value of another
	 * class throws ClassCastException.
	 */
	public void jdoReplaceField(int f) {
		StateManager sm = jdoStateManager;
		switch (f - jdoInheritedFieldCount) {
			case 0: { // cantidadAccesos
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				this.cantidadAccesos = (Integer)sm.replacingObjectField(this, f);
				return;
			}
			case 1: { // id
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				this.id = (Long)sm.replacingObjectField(this, f);
				return;
			}
			case 2: { // link
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				this.link = sm.replacingStringField(this, f);
				return;
			}
			case 3: { // nombre
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				this.nombre = sm.replacingStringField(this, f);
				return;
			}
			default: throw new IllegalArgumentException("arg1");
		}
	}

	/**
	 * Copies from another Link by plain assignment, with no StateManager involved; object
	 * references are shared, not cloned.
	 */
	protected final void jdoCopyField(Link obj, int f) {
		switch (f - jdoInheritedFieldCount) {
			case 0: { // cantidadAccesos
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				this.cantidadAccesos = obj.cantidadAccesos;
				return;
			}
			case 1: { // id
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				this.id = obj.id;
				return;
			}
			case 2: { // link
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				this.link = obj.link;
				return;
			}
			case 3: { // nombre
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				this.nombre = obj.nombre;
				return;
			}
			default: throw new IllegalArgumentException("arg2");
		}
	}

	/**
	 * Checks run in order: this must be managed, obj must be a Link (null fails that test too),
	 * the array must be non-null, and both must share one StateManager. Only then is each listed
	 * field copied.
	 */
	public void jdoCopyFields(Object obj, int[] fieldNumbers) {
		if (jdoStateManager == null) {
			throw new IllegalStateException("arg0.jdoStateManager");
		}
		if (!(obj instanceof Link)) {
			throw new IllegalArgumentException("arg1");
		}
		if (fieldNumbers == null) {
			throw new IllegalArgumentException("arg2");
		}
		Link other = (Link) obj;
		if (other.jdoStateManager != jdoStateManager) {
			throw new IllegalArgumentException("arg1.jdoStateManager");
		}
		for (int i = 0; i < fieldNumbers.length; i++) {
			jdoCopyField(other, fieldNumbers[i]);
		}
	}

	// Datastore identity: the id field is an ordinary managed field, so there are no key fields
	// to copy and no object-id class of its own.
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
	 * Reads with jdoFlags at or below READ_WRITE_OK, which includes READ_OK, return the field
	 * directly; so does an unmanaged instance. A managed instance returns the field only if
	 * isLoaded; otherwise getObjectField fetches it, given the current value.
	 */
	private static final Integer jdoGetcantidadAccesos(Link pc) {
		if (pc.jdoFlags <= READ_WRITE_OK) {
			return pc.cantidadAccesos;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			return pc.cantidadAccesos;
		}
		if (sm.isLoaded(pc, jdoInheritedFieldCount + 0)) {
			return pc.cantidadAccesos;
		}
		return (Integer)sm.getObjectField(pc, jdoInheritedFieldCount + 0, pc.cantidadAccesos);
	}
	/**
	 * Writes need exactly READ_WRITE_OK for the direct path, stricter than reads. On the managed
	 * path the field is not assigned here; setObjectField gets the old and new values and the
	 * change is left to the StateManager.
	 */
	private static final void jdoSetcantidadAccesos(Link pc, Integer val) {
		if (pc.jdoFlags == READ_WRITE_OK) {
			pc.cantidadAccesos = val;
			return;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			pc.cantidadAccesos = val;
			return;
		}
		sm.setObjectField(pc, jdoInheritedFieldCount + 0, pc.cantidadAccesos, val);
	}

	/**
	 * Same read path as jdoGetcantidadAccesos, for field 1 with a Long cast on a fetched value.
	 */
	private static final Long jdoGetid(Link pc) {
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
	 * Field 1 is an ordinary managed field, so changing the id on a managed instance is reported
	 * like any other write.
	 */
	private static final void jdoSetid(Link pc, Long val) {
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

	/**
	 * Field 2 read; the String-typed manager calls need no cast.
	 */
	private static final String jdoGetlink(Link pc) {
		if (pc.jdoFlags <= READ_WRITE_OK) {
			return pc.link;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			return pc.link;
		}
		if (sm.isLoaded(pc, jdoInheritedFieldCount + 2)) {
			return pc.link;
		}
		return sm.getStringField(pc, jdoInheritedFieldCount + 2, pc.link);
	}
	/**
	 * Field 2 write, same rules as jdoSetcantidadAccesos.
	 */
	private static final void jdoSetlink(Link pc, String val) {
		if (pc.jdoFlags == READ_WRITE_OK) {
			pc.link = val;
			return;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			pc.link = val;
			return;
		}
		sm.setStringField(pc, jdoInheritedFieldCount + 2, pc.link, val);
	}

	/**
	 * Field 3 read, same pattern as link.
	 */
	private static final String jdoGetnombre(Link pc) {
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
	/**
	 * Field 3 write, same pattern.
	 */
	private static final void jdoSetnombre(Link pc, String val) {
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

}
