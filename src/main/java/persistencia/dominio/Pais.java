/*
 * Pais is a country record with a Long id, a name and a set of provinces, stored through the
 * standard JDO PersistenceCapable contract. Public getters and setters pass through private static
 * accessors. These accessors check jdoFlags and the attached StateManager to decide whether to use
 * the field directly or let the manager load or record the value. The static initializer registers
 * the field metadata with JDOImplHelper. The state manager then moves values in and out through
 * jdoProvideField and jdoReplaceField, using field numbers 0 to 2. Every constructor call,
 * including the registration prototype and jdoNewInstance, draws a new id from OidGenerator.
 */
package persistencia.dominio;

import java.util.HashSet;
import java.util.Set;

import javax.jdo.spi.JDOImplHelper;
import javax.jdo.spi.PersistenceCapable;
import javax.jdo.spi.StateManager;

import persistencia.OidGenerator;

public class Pais implements ClaseDominio,  PersistenceCapable  {	
	private Long id;
	private String nombre;
	/**
	 * Raw Set of provinces. It is handled as a plain object field, so the state manager receives
	 * and returns the Set reference itself.
	 */
	private Set provincias;

	// Constructor
	public Pais() {
		// Starting with an empty set means a fresh Pais never returns null from getProvincias
		// before a set is assigned.
		this.provincias=new HashSet();
		// The id is assigned here at construction, before any state manager is attached, so it is
		// written straight to the field.
		this.id=OidGenerator.getNewId();
	}
		
	// Setters
	public void setId(Long id) { jdoSetid(this, id); }
	public void setNombre(String nombre) { jdoSetnombre(this, nombre); }
	public void setProvincias(Set provincias) { jdoSetprovincias(this, provincias); }
		
	// Getters
	public Long getId() { return jdoGetid(this); }
	public String getNombre() { return jdoGetnombre(this); }
	public Set getProvincias() { return jdoGetprovincias(this); }

	/**
	 * Array position is the field number: id is 0, nombre is 1, provincias is 2. The types array,
	 * the flags array and every switch below must keep this same order.
	 */
	private static final String[] sunjdoFieldNames = new String[] {
		"id",
		"nombre",
		"provincias",
	};
	private static final Class[] sunjdoFieldTypes = new Class[] {
		sunjdo$classForName$("java.lang.Long"),
		sunjdo$classForName$("java.lang.String"),
		sunjdo$classForName$("java.util.Set"),
	};
	/**
	 * One flag byte per field, in the same order as the names, passed unchanged to the registry.
	 */
	private static final byte[] sunjdoFieldFlags = new byte[] {
		21,
		21,
		26,
	};
	/**
	 * Null because Pais has no persistence-capable superclass, which matches
	 * jdoInheritedFieldCount being 0.
	 */
	private static final Class sunjdoPersistenceCapableSuperclass = null;
  
	static {
		// Registration runs once, when the class loads. The new Pais() passed in is the instance
		// the registry keeps for creating others.
		JDOImplHelper.registerClass(sunjdo$classForName$("persistencia.dominio.Pais"),
		sunjdoFieldNames,
		sunjdoFieldTypes,
		sunjdoFieldFlags,
		sunjdoPersistenceCapableSuperclass,
		new Pais());
	}
		
	protected transient javax.jdo.spi.StateManager jdoStateManager;
	protected transient byte jdoFlags;
		
	/**
	 * Turns the checked ClassNotFoundException into an Error so it can be used inside the static
	 * field initializers.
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
	 * On first attachment the manager must pass JDOImplHelper's authorization check, and the flags
	 * become LOAD_REQUIRED so getters consult it. Once a manager is attached, that manager decides
	 * what replaces it. The method is synchronized so two threads cannot attach managers at the
	 * same time.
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
	 * A null array is rejected up front. Each number is then handed to jdoProvideField, which
	 * throws on an unknown number.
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
		
	protected static int jdoGetManagedFieldCount() {
		return 3 + jdoInheritedFieldCount;
	}
	private static final int jdoInheritedFieldCount = 0;
	/**
	 * The inherited count is subtracted before switching. With 0 inherited fields, f = 1 selects
	 * nombre.
	 */
	public void jdoProvideField(int f) {
		javax.jdo.spi.StateManager sm = jdoStateManager;
		switch (f - jdoInheritedFieldCount) {
			case 0: { // id
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedObjectField(this, f, this.id);
				return;
			}
			case 1: { // nombre
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedStringField(this, f, this.nombre);
				return;
			}
			case 2: { // provincias
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedObjectField(this, f, this.provincias);
				return;
			}
			default: throw new IllegalArgumentException("arg1");
		}
	}
	/**
	 * Assigns fields directly rather than through the setters, so values loaded by the manager are
	 * not reported back to it as changes.
	 */
	public void jdoReplaceField(int f) {
		javax.jdo.spi.StateManager sm = jdoStateManager;
		switch (f - jdoInheritedFieldCount) {
			case 0: { // id
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				this.id = (java.lang.Long)sm.replacingObjectField(this, f);
				return;
			}
			case 1: { // nombre
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				this.nombre = sm.replacingStringField(this, f);
				return;
			}
			case 2: { // provincias
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				this.provincias = (Set)sm.replacingObjectField(this, f);
				return;
			}
			default: throw new IllegalArgumentException("arg1");
		}
	}
		
	/**
	 * Copies references only, so after copying field 2 both objects share the same provincias Set.
	 */
	protected final void jdoCopyField(Pais obj, int f) {
		switch (f - jdoInheritedFieldCount) {
			case 0: { // id
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				this.id = obj.id;
				return;
			}
			case 1: { // nombre
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				this.nombre = obj.nombre;
				return;
			}
			case 2: { // provincias
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				this.provincias = obj.provincias;
				return;
			}
			default: throw new IllegalArgumentException("arg2");
		}
	}
	/**
	 * Both objects must be Pais instances attached to this same state manager, and the check runs
	 * before any field is copied.
	 */
	public void jdoCopyFields(Object obj, int[] fieldNumbers) {
		if (jdoStateManager == null) {
			throw new IllegalStateException("arg0.jdoStateManager");
		}
		if (!(obj instanceof Pais)) {
			throw new IllegalArgumentException("arg1");
		}
		if (fieldNumbers == null) {
			throw new IllegalArgumentException("arg2");
		}
		Pais other = (Pais)obj;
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
	 * The new instance is built through the constructor, so it receives its own id and empty set
	 * before the manager takes over with LOAD_REQUIRED.
	 */
	public PersistenceCapable jdoNewInstance(StateManager sm) {
		persistencia.dominio.Pais t = new persistencia.dominio.Pais();
		t.jdoFlags = LOAD_REQUIRED;
		t.jdoStateManager = sm;
		return t;
	}
	public PersistenceCapable jdoNewInstance(StateManager sm, Object oid) {
		persistencia.dominio.Pais t = new persistencia.dominio.Pais();
    t.jdoCopyKeyFieldsFromObjectId(oid);
		t.jdoFlags = LOAD_REQUIRED;
		t.jdoStateManager = sm;
		return t;
	}

	/**
	 * Flags at or below READ_WRITE_OK (READ_OK or READ_WRITE_OK) allow a direct read. With
	 * LOAD_REQUIRED, the field is still read directly if no manager is attached or the manager
	 * reports field 0 loaded. Otherwise getObjectField returns the value to use.
	 */
	private static final Long jdoGetid(Pais pc) {
		if (pc.jdoFlags <= READ_WRITE_OK) {
			return pc.id;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			return pc.id;
		}
		if (sm.isLoaded(pc, jdoInheritedFieldCount + 0)) {
			return pc.id;
		}
		return (Long)sm.getObjectField(pc, jdoInheritedFieldCount + 0, pc.id);
	}
	/**
	 * A direct write happens only with READ_WRITE_OK, or when no manager is attached. Otherwise
	 * the manager receives both the old and new values so it can record the change.
	 */
	private static final void jdoSetid(Pais pc,Long val) {
		if (pc.jdoFlags == READ_WRITE_OK) {
			pc.id = val;
			return;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			pc.id = val;
			return;
		}
		sm.setObjectField(pc, jdoInheritedFieldCount + 0 , pc.id, val);
	}
	/**
	 * Uses the same decision path as jdoGetid, but for field 1 and through the manager's
	 * String-specific call.
	 */
	private static final String jdoGetnombre(Pais pc) {
		if (pc.jdoFlags <= READ_WRITE_OK) {
			return pc.nombre;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			return pc.nombre;
		}
		if (sm.isLoaded(pc, jdoInheritedFieldCount + 1)) {
			return pc.nombre;
		}
		return sm.getStringField(pc, jdoInheritedFieldCount + 1, pc.nombre);
	}
	/**
	 * Uses the same rules as jdoSetid, for field 1.
	 */
	private static final void jdoSetnombre(Pais pc,String val) {
		if (pc.jdoFlags == READ_WRITE_OK) {
			pc.nombre = val;
			return;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			pc.nombre = val;
			return;
		}
		sm.setStringField(pc, jdoInheritedFieldCount + 1 , pc.nombre, val);
	}
	/**
	 * Unlike id and nombre, this accessor ignores jdoFlags and asks an attached manager on every
	 * read whether field 2 is loaded.
	 */
	private static final Set jdoGetprovincias(Pais pc) {
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			return pc.provincias;
		}
		if (sm.isLoaded(pc, jdoInheritedFieldCount + 2)) {
			return pc.provincias;
		}
		return (Set)sm.getObjectField(pc, jdoInheritedFieldCount + 2, pc.provincias);
	}
	/**
	 * Also ignores jdoFlags. Whenever a manager is attached, it performs the write and is given
	 * the current Set along with the new one.
	 */
	private static final void jdoSetprovincias(Pais pc,Set val) {
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			pc.provincias = val;
			return;
		}
		sm.setObjectField(pc, jdoInheritedFieldCount + 2 , pc.provincias, val);
	}
}
