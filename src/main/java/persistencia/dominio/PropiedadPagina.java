/*
 * Defines a persistent record with three fields (id, nombre, path) whose public accessors send
 * every read and write through private static helpers that check jdoFlags and the JDO
 * StateManager. With no manager attached, or when the flags allow it, the helpers use the fields
 * directly; otherwise the manager handles loading and change tracking. A manager attaches through
 * jdoReplaceStateManager or jdoNewInstance, then moves values in and out with jdoProvideField and
 * jdoReplaceField using field numbers 0 to 2. The static initializer registers the field names,
 * types and flags with JDOImplHelper when the class loads.
 */
package persistencia.dominio;

import persistencia.OidGenerator;

@SuppressWarnings("all")
public class PropiedadPagina implements ClaseDominio, javax.jdo.spi.PersistenceCapable {
	private Long id;
	private String nombre;
	private String path;
	
	/**
	 * Every new instance draws an id from OidGenerator, including those built by jdoNewInstance
	 * and the one registered in the static block; jdoFlags is still READ_WRITE_OK (0) and no
	 * manager is attached, so jdoSetid writes the field directly.
	 */
	public PropiedadPagina() {
		super();
		jdoSetid(this, OidGenerator.getNewId());
	}
	public Long getId() {
		return jdoGetid(this);
	}
	public void setId(Long id) {
		jdoSetid(this, id);
	}
	public void setNombre(String nombre) {
		jdoSetnombre(this, nombre);
	}
	public String getNombre() {
		return jdoGetnombre(this);
	}
	public void setPath(String path) {
		jdoSetpath(this, path);
	}
	public String getPath() {
		return jdoGetpath(this);
	}
	
	/**
	 * Null while the instance is transient; most helpers below then fall back to plain field
	 * access or answer false/null, but jdoProvideField and jdoReplaceField throw
	 * IllegalStateException.
	 */
	protected transient javax.jdo.spi.StateManager jdoStateManager;
	
	/**
	 * Getters read the field directly when this is at or below READ_WRITE_OK, setters only when it
	 * equals READ_WRITE_OK; attaching a manager sets it to LOAD_REQUIRED so accessors consult the
	 * manager.
	 */
	protected transient byte jdoFlags;
	
	private static final int jdoInheritedFieldCount;
	
	private static final String[] jdoFieldNames;
	
	private static final Class[] jdoFieldTypes;
	
	private static final byte[] jdoFieldFlags;
	
	private static final Class jdoPersistenceCapableSuperclass;
	
	public final void jdoReplaceFlags() {
		javax.jdo.spi.StateManager sm;
		if ((sm = jdoStateManager) != null)
			jdoFlags = sm.replacingFlags(this);
	}
	
	/**
	 * The lifecycle queries from here on delegate to the manager and report false when none is
	 * attached.
	 */
	public final boolean jdoIsPersistent() {
		javax.jdo.spi.StateManager sm;
		if ((sm = jdoStateManager) != null) {
			return sm.isPersistent(this);
		} else
			return false;
	}
	
	public final boolean jdoIsTransactional() {
		javax.jdo.spi.StateManager sm;
		if ((sm = jdoStateManager) != null) {
			return sm.isTransactional(this);
		} else
			return false;
	}
	
	public final boolean jdoIsNew() {
		javax.jdo.spi.StateManager sm;
		if ((sm = jdoStateManager) != null) {
			return sm.isNew(this);
		} else
			return false;
	}
	
	public final boolean jdoIsDeleted() {
		javax.jdo.spi.StateManager sm;
		if ((sm = jdoStateManager) != null) {
			return sm.isDeleted(this);
		} else
			return false;
	}
	
	public final boolean jdoIsDirty() {
		javax.jdo.spi.StateManager sm;
		if ((sm = jdoStateManager) != null) {
			return sm.isDirty(this);
		} else
			return false;
	}
	
	public final void jdoMakeDirty(String fieldName) {
		javax.jdo.spi.StateManager sm;
		if ((sm = jdoStateManager) != null)
			sm.makeDirty(this, fieldName);
	}
	
	protected final void jdoPreSerialize() {
		javax.jdo.spi.StateManager sm;
		if ((sm = jdoStateManager) != null)
			sm.preSerialize(this);
	}
	
	/**
	 * An unattached instance has no PersistenceManager, so this returns null.
	 */
	public final javax.jdo.PersistenceManager jdoGetPersistenceManager() {
		javax.jdo.spi.StateManager sm;
		if ((sm = jdoStateManager) != null) {
			return sm.getPersistenceManager(this);
		} else
			return null;
	}
	
	public final Object jdoGetObjectId() {
		javax.jdo.spi.StateManager sm;
		if ((sm = jdoStateManager) != null) {
			return sm.getObjectId(this);
		} else
			return null;
	}
	
	public final Object jdoGetTransactionalObjectId() {
		javax.jdo.spi.StateManager sm;
		if ((sm = jdoStateManager) != null) {
			return sm.getTransactionalObjectId(this);
		} else
			return null;
	}
	
	public final synchronized void jdoReplaceStateManager(
			javax.jdo.spi.StateManager stateManager) {
		javax.jdo.spi.StateManager sm;
		if ((sm = jdoStateManager) != null) {
			// the current state manager decides which one replaces it
			jdoStateManager = sm.replacingStateManager(this, stateManager);
			return;
		}
		// Reached only on first attachment: JDOImplHelper checks that the caller may set a state
		// manager, and LOAD_REQUIRED then routes accessor calls through it.
		javax.jdo.spi.JDOImplHelper.checkAuthorizedStateManager(stateManager);
		jdoStateManager = stateManager;
		jdoFlags = LOAD_REQUIRED;
	}
	
	/**
	 * Each number goes to jdoProvideField in order, so an out-of-range number throws partway
	 * through, after the earlier fields were already provided.
	 */
	public final void jdoProvideFields(int[] fieldNumbers) {
		if (fieldNumbers == null) {
			throw new IllegalArgumentException("arg1");
		}
		for (int i = 0; i < fieldNumbers.length; ++i)
			jdoProvideField(fieldNumbers[i]);
	}
	
	public final void jdoReplaceFields(int[] fieldNumbers) {
		if (fieldNumbers == null) {
			throw new IllegalArgumentException("arg1");
		}
		for (int i = 0; i < fieldNumbers.length; ++i)
			jdoReplaceField(fieldNumbers[i]);
	}
	
	/**
	 * Wraps the checked ClassNotFoundException in NoClassDefFoundError so the static initializer
	 * can call this without a try block.
	 */
	protected static final Class sunjdo$classForName$(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
	
	/**
	 * Three own fields plus zero inherited gives 3.
	 */
	protected static int jdoGetManagedFieldCount() {
		return 3 + jdoInheritedFieldCount;
	}
	
	/**
	 * Flags are set to LOAD_REQUIRED before the manager is assigned, so the first accessor call
	 * goes through the manager.
	 */
	public javax.jdo.spi.PersistenceCapable jdoNewInstance(
			javax.jdo.spi.StateManager stateManager) {
		PropiedadPagina result = new PropiedadPagina();
		result.jdoFlags = LOAD_REQUIRED;
		result.jdoStateManager = stateManager;
		return result;
	}
	
	public javax.jdo.spi.PersistenceCapable jdoNewInstance(
			javax.jdo.spi.StateManager stateManager, Object objectId) {
		PropiedadPagina result = new PropiedadPagina();
		// jdoCopyKeyFieldsFromObjectId has an empty body, so objectId leaves the fields as the
		// constructor set them.
		result.jdoCopyKeyFieldsFromObjectId(objectId);
		result.jdoFlags = LOAD_REQUIRED;
		result.jdoStateManager = stateManager;
		return result;
	}
	
	/**
	 * Field numbers are absolute; subtracting jdoInheritedFieldCount (0) maps 0 to id, 1 to nombre
	 * and 2 to path, so fieldNumber 2 hands path to providedStringField. Any other number throws
	 * IllegalArgumentException.
	 */
	public void jdoProvideField(int fieldNumber) {
		javax.jdo.spi.StateManager sm;
		switch (fieldNumber - jdoInheritedFieldCount) {
		case 0:
			if ((sm = jdoStateManager) == null)
				throw new IllegalStateException("arg0.jdoStateManager");
			sm.providedObjectField(this, fieldNumber, id);
			break;
		case 1:
			if ((sm = jdoStateManager) == null)
				throw new IllegalStateException("arg0.jdoStateManager");
			sm.providedStringField(this, fieldNumber, nombre);
			break;
		case 2:
			if ((sm = jdoStateManager) == null)
				throw new IllegalStateException("arg0.jdoStateManager");
			sm.providedStringField(this, fieldNumber, path);
			break;
		default:
			throw new IllegalArgumentException("arg1");
		}
	}
	
	/**
	 * Works the other way from jdoProvideField: the manager's value is written straight into the
	 * field, bypassing the jdoSet helpers, so the manager is not told of this write as a change.
	 */
	public void jdoReplaceField(int fieldNumber) {
		javax.jdo.spi.StateManager sm;
		switch (fieldNumber - jdoInheritedFieldCount) {
		case 0:
			if ((sm = jdoStateManager) == null)
				throw new IllegalStateException("arg0.jdoStateManager");
			id = (Long) sm.replacingObjectField(this, fieldNumber);
			break;
		case 1:
			if ((sm = jdoStateManager) == null)
				throw new IllegalStateException("arg0.jdoStateManager");
			nombre = sm.replacingStringField(this, fieldNumber);
			break;
		case 2:
			if ((sm = jdoStateManager) == null)
				throw new IllegalStateException("arg0.jdoStateManager");
			path = sm.replacingStringField(this, fieldNumber);
			break;
		default:
			throw new IllegalArgumentException("arg1");
		}
	}
	
	/**
	 * Copies raw values from other with no mediation; the null check sits inside each case, so an
	 * invalid field number reports arg2 even when other is null.
	 */
	protected final void jdoCopyField(PropiedadPagina other, int fieldNumber) {
		switch (fieldNumber - jdoInheritedFieldCount) {
		case 0:
			if (other == null) {
				throw new IllegalArgumentException("arg1");
			}
			id = other.id;
			break;
		case 1:
			if (other == null) {
				throw new IllegalArgumentException("arg1");
			}
			nombre = other.nombre;
			break;
		case 2:
			if (other == null) {
				throw new IllegalArgumentException("arg1");
			}
			path = other.path;
			break;
		default:
			throw new IllegalArgumentException("arg2");
		}
	}
	
	/**
	 * Both instances must share the same non-null manager; a mismatch is rejected before any field
	 * is copied.
	 */
	public void jdoCopyFields(Object source, int[] fieldNumbers) {
		if (jdoStateManager == null)
			throw new IllegalStateException("arg0.jdoStateManager");
		if (!(source instanceof PropiedadPagina))
			throw new IllegalArgumentException("arg1");
		if (fieldNumbers == null) {
			throw new IllegalArgumentException("arg2");
		}
		PropiedadPagina other = (PropiedadPagina) source;
		if (other.jdoStateManager != jdoStateManager)
			throw new IllegalArgumentException("arg1.jdoStateManager");
		for (int i = 0; i < fieldNumbers.length; ++i)
			jdoCopyField(other, fieldNumbers[i]);
	}
	
	public Object jdoNewObjectIdInstance() {
		return null;
	}
	
	public Object jdoNewObjectIdInstance(String key) {
		return null;
	}
	
	public void jdoCopyKeyFieldsToObjectId(Object objectId) {
	}
	
	protected void jdoCopyKeyFieldsFromObjectId(Object objectId) {
	}
	
	public void jdoCopyKeyFieldsToObjectId(javax.jdo.spi.PersistenceCapable.ObjectIdFieldSupplier supplier,
			Object objectId) {
	}
	
	public void jdoCopyKeyFieldsFromObjectId(javax.jdo.spi.PersistenceCapable.ObjectIdFieldConsumer consumer,
			Object objectId) {
	}
	
	/**
	 * Reads directly when flags are READ_OK or READ_WRITE_OK (at or below 0), when unmanaged, or
	 * when the manager reports field 0 loaded; otherwise the manager's getObjectField supplies the
	 * value, given the current one.
	 */
	private static final Long jdoGetid(PropiedadPagina pagina) {
		if (pagina.jdoFlags <= READ_WRITE_OK)
			return pagina.id;
		javax.jdo.spi.StateManager sm = pagina.jdoStateManager;
		if (sm == null)
			return pagina.id;
		if (sm.isLoaded(pagina, jdoInheritedFieldCount + 0))
			return pagina.id;
		return (Long) sm.getObjectField(pagina, jdoInheritedFieldCount + 0,
				pagina.id);
	}
	
	/**
	 * Writes directly only when flags equal READ_WRITE_OK or no manager exists; otherwise the old
	 * and new values go to the manager, which sets the field and can record the change.
	 */
	private static final void jdoSetid(PropiedadPagina pagina, Long id) {
		if (pagina.jdoFlags == READ_WRITE_OK) {
			pagina.id = id;
			return;
		}
		javax.jdo.spi.StateManager sm = pagina.jdoStateManager;
		if (sm == null) {
			pagina.id = id;
			return;
		}
		sm.setObjectField(pagina, jdoInheritedFieldCount + 0, pagina.id, id);
	}
	
	/**
	 * Same pattern as jdoGetid, for field number 1 through getStringField.
	 */
	private static final String jdoGetnombre(PropiedadPagina pagina) {
		if (pagina.jdoFlags <= READ_WRITE_OK)
			return pagina.nombre;
		javax.jdo.spi.StateManager sm = pagina.jdoStateManager;
		if (sm == null)
			return pagina.nombre;
		if (sm.isLoaded(pagina, jdoInheritedFieldCount + 1))
			return pagina.nombre;
		return sm.getStringField(pagina, jdoInheritedFieldCount + 1, pagina.nombre);
	}
	
	/**
	 * Same pattern as jdoSetid, for field number 1 through setStringField.
	 */
	private static final void jdoSetnombre(PropiedadPagina pagina, String nombre) {
		if (pagina.jdoFlags == READ_WRITE_OK) {
			pagina.nombre = nombre;
			return;
		}
		javax.jdo.spi.StateManager sm = pagina.jdoStateManager;
		if (sm == null) {
			pagina.nombre = nombre;
			return;
		}
		sm.setStringField(pagina, jdoInheritedFieldCount + 1, pagina.nombre, nombre);
	}
	
	/**
	 * Same pattern as jdoGetid, for field number 2.
	 */
	private static final String jdoGetpath(PropiedadPagina pagina) {
		if (pagina.jdoFlags <= READ_WRITE_OK)
			return pagina.path;
		javax.jdo.spi.StateManager sm = pagina.jdoStateManager;
		if (sm == null)
			return pagina.path;
		if (sm.isLoaded(pagina, jdoInheritedFieldCount + 2))
			return pagina.path;
		return sm.getStringField(pagina, jdoInheritedFieldCount + 2, pagina.path);
	}
	
	/**
	 * Same pattern as jdoSetid, for field number 2.
	 */
	private static final void jdoSetpath(PropiedadPagina pagina, String path) {
		if (pagina.jdoFlags == READ_WRITE_OK) {
			pagina.path = path;
			return;
		}
		javax.jdo.spi.StateManager sm = pagina.jdoStateManager;
		if (sm == null) {
			pagina.path = path;
			return;
		}
		sm.setStringField(pagina, jdoInheritedFieldCount + 2, pagina.path, path);
	}
	
	static {
		// No persistent superclass, so this class's field numbers start at 0.
		jdoInheritedFieldCount = 0;
		jdoFieldNames = new String[] { "id", "nombre", "path" };
		jdoFieldTypes = new Class[] {
				sunjdo$classForName$("java.lang.Long"),
				sunjdo$classForName$("java.lang.String"),
				sunjdo$classForName$("java.lang.String") };
		// One flag byte per field, in the same order as jdoFieldNames.
		jdoFieldFlags = new byte[] { 21, 21, 21 };
		jdoPersistenceCapableSuperclass = null;
		// Registration passes a fresh instance, and building it also takes an id from
		// OidGenerator; JDOImplHelper can later create instances through its jdoNewInstance.
		javax.jdo.spi.JDOImplHelper
				.registerClass(
						sunjdo$classForName$("persistencia.dominio.PropiedadPagina"),
						jdoFieldNames, jdoFieldTypes, jdoFieldFlags,
						jdoPersistenceCapableSuperclass,
						new PropiedadPagina());
	}
}
