package persistencia.dominio;

import javax.jdo.spi.JDOImplHelper;
import javax.jdo.spi.PersistenceCapable;
import javax.jdo.spi.StateManager;

import persistencia.OidGenerator;

/**
 * Tipo de organizacion (Aula.tipoOrganizacion).
 */
public class TipoOrganizacion implements ClaseDominio, PersistenceCapable {

	private String descripcion;
	private Long id;
	private String nombre;
	private int orden;

	public TipoOrganizacion() {
		// Every construction draws a fresh id, including the instance built during class
		// registration and those built by jdoNewInstance; in the jdoNewInstance case the id is
		// overwritten later when the StateManager replaces field 1.
		this.id = OidGenerator.getNewId();
	}

	public String getDescripcion() {
		return jdoGetdescripcion(this);
	}

	public void setDescripcion(String descripcion) {
		jdoSetdescripcion(this, descripcion);
	}

	/**
	 * There is no public setter, so the id changes only at construction or when the StateManager
	 * replaces field 1.
	 */
	public Long getId() {
		return jdoGetid(this);
	}

	public String getNombre() {
		return jdoGetnombre(this);
	}

	public void setNombre(String nombre) {
		jdoSetnombre(this, nombre);
	}

	public int getOrden() {
		return jdoGetorden(this);
	}

	public void setOrden(int orden) {
		jdoSetorden(this, orden);
	}

	/*
	 * Soporte de persistencia JDO: los numeros de campo son las posiciones en jdoFieldNames
	 * (orden alfabetico), desplazadas en jdoInheritedFieldCount.
	 */
	private static final String[] jdoFieldNames = new String[] {"descripcion", "id", "nombre", "orden"};
	/**
	 * The types run in the same order as jdoFieldNames, so index 3 (orden) is the primitive int
	 * while the other three are object types.
	 */
	private static final Class[] jdoFieldTypes = new Class[] {
		sunjdo$classForName$("java.lang.String"),
		sunjdo$classForName$("java.lang.Long"),
		sunjdo$classForName$("java.lang.String"),
		Integer.TYPE
	};
	private static final byte[] jdoFieldFlags = new byte[] {21, 21, 21, 21};
	/**
	 * A null superclass means no persistence-capable parent, which matches jdoInheritedFieldCount
	 * being 0.
	 */
	private static final Class jdoPersistenceCapableSuperclass = null;

	static {
		// Registration at class load builds one TipoOrganizacion, which draws an id from OidGenerator.
		JDOImplHelper.registerClass(sunjdo$classForName$("persistencia.dominio.TipoOrganizacion"), jdoFieldNames, jdoFieldTypes,
				jdoFieldFlags, jdoPersistenceCapableSuperclass, new TipoOrganizacion());
	}

	/**
	 * While this is null the instance is transient: the status queries below return false or null,
	 * and the mediators use the fields directly.
	 */
	protected transient javax.jdo.spi.StateManager jdoStateManager;
	protected transient byte jdoFlags;

	/**
	 * Turns the checked ClassNotFoundException into an Error so the method can be called from
	 * static field initializers and the static block.
	 */
	protected static final Class sunjdo$classForName$(String clsName) {
		try {
			return java.lang.Class.forName(clsName);
		}
		catch (ClassNotFoundException cnfe) {
			throw new NoClassDefFoundError(cnfe.getMessage());
		}
	}

	public final void jdoReplaceFlags() {
		if (jdoStateManager != null) {
			jdoFlags = jdoStateManager.replacingFlags(this);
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
	 * On first attachment the new manager is checked and jdoFlags becomes LOAD_REQUIRED, so later
	 * reads go through the StateManager. Once a manager is present, that manager decides what
	 * replaces it.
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
	 * Each number is passed on in array order, and jdoProvideField throws on an unknown number, so
	 * a bad entry partway through leaves the earlier fields already provided.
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

	private static final int jdoInheritedFieldCount = 0;

	protected static int jdoGetManagedFieldCount() {
		// 0 inherited plus 4 own fields gives 4 managed fields, numbered 0 to 3.
		return jdoInheritedFieldCount + 4;
	}

	public PersistenceCapable jdoNewInstance(StateManager sm) {
		// The flags and manager are set on the new object directly instead of through
		// jdoReplaceStateManager, so no authorization check runs here.
		TipoOrganizacion result = new TipoOrganizacion();
		result.jdoFlags = LOAD_REQUIRED;
		result.jdoStateManager = sm;
		return result;
	}
	public PersistenceCapable jdoNewInstance(StateManager sm, Object oid) {
		TipoOrganizacion result = new TipoOrganizacion();
		// This call does nothing, because the class has no key fields; the oid is not applied to
		// the new instance.
		result.jdoCopyKeyFieldsFromObjectId(oid);
		result.jdoFlags = LOAD_REQUIRED;
		result.jdoStateManager = sm;
		return result;
	}

	public void jdoProvideField(int f) {
		StateManager sm = jdoStateManager;
		// Subtracting the inherited count maps the absolute number to this class's slots: for
		// example f = 2 gives case 2, and nombre is handed to providedStringField.
		switch (f - jdoInheritedFieldCount) {
			case 0: { // descripcion
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedStringField(this, f, this.descripcion);
				return;
			}
			case 1: { // id
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedObjectField(this, f, this.id);
				return;
			}
			case 2: { // nombre
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedStringField(this, f, this.nombre);
				return;
			}
			case 3: { // orden
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedIntField(this, f, this.orden);
				return;
			}
			// Any number outside 0 to 3 is rejected here, and this also happens when no
			// StateManager is attached.
			default: throw new IllegalArgumentException("arg1");
		}
	}

	public void jdoReplaceField(int f) {
		StateManager sm = jdoStateManager;
		switch (f - jdoInheritedFieldCount) {
			case 0: { // descripcion
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				this.descripcion = sm.replacingStringField(this, f);
				return;
			}
			case 1: { // id
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				// The StateManager returns a plain Object for id, so it is cast back to Long; a
				// value of another type would fail with ClassCastException.
				this.id = (Long)sm.replacingObjectField(this, f);
				return;
			}
			case 2: { // nombre
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				this.nombre = sm.replacingStringField(this, f);
				return;
			}
			case 3: { // orden
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				this.orden = sm.replacingIntField(this, f);
				return;
			}
			default: throw new IllegalArgumentException("arg1");
		}
	}

	/**
	 * Copies the raw field from another instance and bypasses the mediators, so no StateManager is
	 * told about the change.
	 */
	protected final void jdoCopyField(TipoOrganizacion obj, int f) {
		switch (f - jdoInheritedFieldCount) {
			case 0: { // descripcion
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				this.descripcion = obj.descripcion;
				return;
			}
			case 1: { // id
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				this.id = obj.id;
				return;
			}
			case 2: { // nombre
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				this.nombre = obj.nombre;
				return;
			}
			case 3: { // orden
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				this.orden = obj.orden;
				return;
			}
			default: throw new IllegalArgumentException("arg2");
		}
	}

	/**
	 * All checks run before any field is copied, so a rejected call leaves this instance
	 * unchanged.
	 */
	public void jdoCopyFields(Object obj, int[] fieldNumbers) {
		if (jdoStateManager == null) {
			throw new IllegalStateException("arg0.jdoStateManager");
		}
		if (!(obj instanceof TipoOrganizacion)) {
			throw new IllegalArgumentException("arg1");
		}
		if (fieldNumbers == null) {
			throw new IllegalArgumentException("arg2");
		}
		TipoOrganizacion other = (TipoOrganizacion) obj;
		// Copying is allowed only between instances managed by the same StateManager.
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
	/**
	 * Both variants return null, because no object-id class of its own is defined.
	 */
	public Object jdoNewObjectIdInstance() {
		return null;
	}
	public Object jdoNewObjectIdInstance(String key) {
		return null;
	}

	private static final String jdoGetdescripcion(TipoOrganizacion pc) {
		// With the standard JDO flag constants, READ_OK and READ_WRITE_OK both pass this test, so
		// the field is read directly. LOAD_REQUIRED falls through to the StateManager.
		if (pc.jdoFlags <= READ_WRITE_OK) {
			return pc.descripcion;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			return pc.descripcion;
		}
		// A field that is already loaded is returned as is, with no StateManager call.
		if (sm.isLoaded(pc, jdoInheritedFieldCount + 0)) {
			return pc.descripcion;
		}
		// Otherwise the StateManager supplies the value and receives the current one as a
		// fallback; for example, an unloaded descripcion is fetched through getStringField with
		// field number 0.
		return sm.getStringField(pc, jdoInheritedFieldCount + 0, pc.descripcion);
	}
	private static final void jdoSetdescripcion(TipoOrganizacion pc, String val) {
		// Only exactly READ_WRITE_OK allows a direct write; READ_OK still routes writes to the
		// StateManager so the change can be tracked.
		if (pc.jdoFlags == READ_WRITE_OK) {
			pc.descripcion = val;
			return;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			pc.descripcion = val;
			return;
		}
		// The old and new values are both passed so the StateManager can record the change and set
		// the field.
		sm.setStringField(pc, jdoInheritedFieldCount + 0, pc.descripcion, val);
	}

	private static final Long jdoGetid(TipoOrganizacion pc) {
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
		// The id comes back as an Object from getObjectField and is cast to Long.
		return (Long)sm.getObjectField(pc, jdoInheritedFieldCount + 1, pc.id);
	}
	private static final void jdoSetid(TipoOrganizacion pc, Long val) {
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

	private static final String jdoGetnombre(TipoOrganizacion pc) {
		if (pc.jdoFlags <= READ_WRITE_OK) {
			return pc.nombre;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			return pc.nombre;
		}
		if (sm.isLoaded(pc, jdoInheritedFieldCount + 2)) {
			return pc.nombre;
		}
		return sm.getStringField(pc, jdoInheritedFieldCount + 2, pc.nombre);
	}
	private static final void jdoSetnombre(TipoOrganizacion pc, String val) {
		if (pc.jdoFlags == READ_WRITE_OK) {
			pc.nombre = val;
			return;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			pc.nombre = val;
			return;
		}
		sm.setStringField(pc, jdoInheritedFieldCount + 2, pc.nombre, val);
	}

	/**
	 * Follows the same pattern as the String mediators but uses the int-specific StateManager
	 * calls for field number 3.
	 */
	private static final int jdoGetorden(TipoOrganizacion pc) {
		if (pc.jdoFlags <= READ_WRITE_OK) {
			return pc.orden;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			return pc.orden;
		}
		if (sm.isLoaded(pc, jdoInheritedFieldCount + 3)) {
			return pc.orden;
		}
		return sm.getIntField(pc, jdoInheritedFieldCount + 3, pc.orden);
	}
	private static final void jdoSetorden(TipoOrganizacion pc, int val) {
		if (pc.jdoFlags == READ_WRITE_OK) {
			pc.orden = val;
			return;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			pc.orden = val;
			return;
		}
		// A managed instance that is not flagged READ_WRITE_OK has its new order value applied by
		// the StateManager, not by this method.
		sm.setIntField(pc, jdoInheritedFieldCount + 3, pc.orden, val);
	}

}
