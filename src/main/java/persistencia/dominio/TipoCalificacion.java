/*
 * Keeps a named calificación type with its author, a type string and a set of values, and lets a
 * JDO persistence manager track and load it. Each public getter and setter passes through a
 * private static accessor. That accessor reads or writes the field directly when no StateManager
 * is attached, and otherwise asks the StateManager to load or record the field. A StateManager
 * attaches through jdoReplaceStateManager or jdoNewInstance. It then moves values in and out by
 * field number through jdoProvideField and jdoReplaceField: autor is 0, id 1, nombre 2, tipo 3 and
 * valorCalificaciones 4. The static block registers this field metadata with JDOImplHelper when
 * the class loads.
 */
package persistencia.dominio;

import java.util.HashSet;
import java.util.Set;

import javax.jdo.PersistenceManager;
import javax.jdo.spi.JDOImplHelper;
import javax.jdo.spi.PersistenceCapable;
import javax.jdo.spi.StateManager;

import persistencia.OidGenerator;

public class TipoCalificacion implements ClaseDominio, PersistenceCapable {

	private Long id;
	private String nombre;
	private Set valorCalificaciones;
	private Persona autor;
	private String tipo;

	/**
	 * Starts with an empty set, no author, an empty tipo and a null nombre, and draws a fresh id
	 * from OidGenerator; jdoNewInstance and the static registration also call this constructor, so
	 * each of those instances draws an id too.
	 */
	public TipoCalificacion() {
		valorCalificaciones = new HashSet();
		autor = null;
		tipo = "";
		id = OidGenerator.getNewId();
	}

	public void setId(Long id) {
		jdoSetid(this, id);
	}

	public Long getId() {
		return jdoGetid(this);
	}

	public void setNombre(String nombre) {
		jdoSetnombre(this, nombre);
	}

	public String getNombre() {
		return jdoGetnombre(this);
	}

	public void setValorCalificaciones(Set valorCalificaciones) {
		jdoSetvalorCalificaciones(this, valorCalificaciones);
	}

	public Set getValorCalificaciones() {
		return jdoGetvalorCalificaciones(this);
	}

	public void setAutor(Persona autor) {
		jdoSetautor(this, autor);
	}

	public Persona getAutor() {
		return jdoGetautor(this);
	}

	public String getTipo() {
		return jdoGettipo(this);
	}

	public void setTipo(String tipo) {
		jdoSettipo(this, tipo);
	}

	/**
	 * Zero because the persistence-capable superclass is null, so relative and absolute field
	 * numbers coincide; the switches subtract it and the accessors add it.
	 */
	private static final int jdoInheritedFieldCount = 0;

	/**
	 * Null while the object is transient; once set, the accessors and state queries delegate to
	 * it.
	 */
	protected transient StateManager jdoStateManager;

	/**
	 * Compared against READ_WRITE_OK by the id, nombre and tipo accessors to skip the
	 * StateManager; set to LOAD_REQUIRED when a StateManager attaches and refreshed by
	 * jdoReplaceFlags.
	 */
	protected transient byte jdoFlags;

	/**
	 * Position fixes each field's number; jdoFieldTypes and jdoFieldFlags use the same positions,
	 * and every switch case below must match them.
	 */
	private final static String[] jdoFieldNames = new String[] { "autor", "id",
			"nombre", "tipo", "valorCalificaciones" };

	private final static Class[] jdoFieldTypes = new Class[] {
			sunjdo$classForName$("persistencia.dominio.Persona"), // autor
			sunjdo$classForName$("java.lang.Long"), // id
			sunjdo$classForName$("java.lang.String"), // nombre
			sunjdo$classForName$("java.lang.String"), // tipo
			sunjdo$classForName$("java.util.Set"), // valorCalificaciones
	};

	private final static byte[] jdoFieldFlags = new byte[] { 26, 21, 21, 21, 26 };

	private static final Class jdoPersistenceCapableSuperclass = null;

	static {
		// The fresh instance passed here lets the helper create further instances through
		// jdoNewInstance.
		JDOImplHelper.registerClass(
				sunjdo$classForName$("persistencia.dominio.TipoCalificacion"),
				jdoFieldNames, jdoFieldTypes, jdoFieldFlags,
				jdoPersistenceCapableSuperclass, new TipoCalificacion());
	}

	/**
	 * Does nothing on a transient object; otherwise takes the flags the StateManager reports.
	 */
	public final void jdoReplaceFlags() {
		if (jdoStateManager != null) {
			jdoFlags = jdoStateManager.replacingFlags(this);
		}
	}

	/**
	 * This and the following state queries return false, or null for the manager and id getters,
	 * when no StateManager is attached, so a plain object reads as transient.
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
	 * Ignored when no StateManager is attached.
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

	public final PersistenceManager jdoGetPersistenceManager() {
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
	 * If a manager is already attached, that manager decides what replaces it; only a first
	 * attachment is checked for authorization and resets the flags so that field reads go through
	 * the StateManager.
	 */
	public final synchronized void jdoReplaceStateManager(
			StateManager sm) {
		if (jdoStateManager != null) {
			jdoStateManager = jdoStateManager.replacingStateManager(this,
					sm);
			return;
		}
		JDOImplHelper.checkAuthorizedStateManager(sm);
		jdoStateManager = sm;
		jdoFlags = LOAD_REQUIRED;
	}

	/**
	 * Each number goes to jdoProvideField in turn, so an out-of-range number throws partway, after
	 * the earlier fields were already handed over.
	 */
	public final void jdoProvideFields(int[] elIntArray) {
		if (elIntArray == null) {
			throw new IllegalArgumentException("arg1");
		}
		int fieldNumber;
		for (int i = 0; i < elIntArray.length; i++) {
			fieldNumber = elIntArray[i];
			jdoProvideField(fieldNumber);
		}
	}

	/**
	 * Same loop as jdoProvideFields, but each number pulls a new value from the StateManager into
	 * this object.
	 */
	public final void jdoReplaceFields(int[] elIntArray) {
		if (elIntArray == null) {
			throw new IllegalArgumentException("arg1");
		}
		int fieldNumber;
		for (int i = 0; i < elIntArray.length; i++) {
			fieldNumber = elIntArray[i];
			jdoReplaceField(fieldNumber);
		}
	}

	/**
	 * Turns the checked ClassNotFoundException into an error so the call can sit in static field
	 * initializers.
	 */
	protected final static Class sunjdo$classForName$(String name) {
		try {
			return Class.forName(name);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

	/**
	 * Five managed fields on top of zero inherited ones.
	 */
	protected static int jdoGetManagedFieldCount() {
		return jdoInheritedFieldCount + 5;
	}

	public PersistenceCapable jdoNewInstance(StateManager sm) {
		TipoCalificacion ret = new TipoCalificacion();

		ret.jdoFlags = LOAD_REQUIRED;
		ret.jdoStateManager = sm;
		return ret;
	}

	/**
	 * objID goes to jdoCopyKeyFieldsFromObjectId, whose body is empty, so the new instance keeps
	 * the id its constructor drew.
	 */
	public PersistenceCapable jdoNewInstance(StateManager sm,
			Object objID) {
		TipoCalificacion ret = new TipoCalificacion();

		ret.jdoCopyKeyFieldsFromObjectId(objID);
		ret.jdoFlags = LOAD_REQUIRED;
		ret.jdoStateManager = sm;
		return ret;
	}

	/**
	 * Hands one field's current value to the StateManager through the typed callback:
	 * providedStringField for nombre and tipo, providedObjectField for the rest. A missing
	 * StateManager throws IllegalStateException; a number outside 0 to 4 throws
	 * IllegalArgumentException.
	 */
	public void jdoProvideField(int fieldNumber) {
		StateManager sm;
		sm = this.jdoStateManager;
		switch (fieldNumber - jdoInheritedFieldCount) {
		case 0:
			if (sm == null) {
				throw new IllegalStateException(
						"arg0.jdoStateManager");
			}
			sm.providedObjectField(this, fieldNumber, this.autor);
			return;

		case 1:
			if (sm == null) {
				throw new IllegalStateException(
						"arg0.jdoStateManager");
			}
			sm.providedObjectField(this, fieldNumber, this.id);
			return;

		case 2:
			if (sm == null) {
				throw new IllegalStateException(
						"arg0.jdoStateManager");
			}
			sm.providedStringField(this, fieldNumber, this.nombre);
			return;

		case 3:
			if (sm == null) {
				throw new IllegalStateException(
						"arg0.jdoStateManager");
			}
			sm.providedStringField(this, fieldNumber, this.tipo);
			return;

		case 4:
			if (sm == null) {
				throw new IllegalStateException(
						"arg0.jdoStateManager");
			}
			sm.providedObjectField(this, fieldNumber,
					this.valorCalificaciones);
			return;

		default:
			throw new IllegalArgumentException("arg1");
		}
	}

	/**
	 * Takes a value from the StateManager and stores it in the field directly, bypassing the
	 * accessors; object values are cast, so a value of the wrong type throws ClassCastException.
	 */
	public void jdoReplaceField(int fieldNumber) {
		StateManager sm;
		sm = this.jdoStateManager;
		switch (fieldNumber - jdoInheritedFieldCount) {
		case 0:
			if (sm == null) {
				throw new IllegalStateException(
						"arg0.jdoStateManager");
			}
			this.autor = ((Persona) (sm.replacingObjectField(
					this, fieldNumber)));
			return;

		case 1:
			if (sm == null) {
				throw new IllegalStateException(
						"arg0.jdoStateManager");
			}
			this.id = ((Long) (sm.replacingObjectField(this,
					fieldNumber)));
			return;

		case 2:
			if (sm == null) {
				throw new IllegalStateException(
						"arg0.jdoStateManager");
			}
			this.nombre = sm.replacingStringField(this,
					fieldNumber);
			return;

		case 3:
			if (sm == null) {
				throw new IllegalStateException(
						"arg0.jdoStateManager");
			}
			this.tipo = sm.replacingStringField(this, fieldNumber);
			return;

		case 4:
			if (sm == null) {
				throw new IllegalStateException(
						"arg0.jdoStateManager");
			}
			this.valorCalificaciones = ((Set) (sm
					.replacingObjectField(this, fieldNumber)));
			return;

		default:
			throw new IllegalArgumentException("arg1");
		}
	}

	/**
	 * The null check sits inside each case, so a bad field number reports arg2 even when other is
	 * null. References are copied, so both objects then share the same set.
	 */
	protected final void jdoCopyField(TipoCalificacion other, int fieldNumber) {
		switch (fieldNumber - jdoInheritedFieldCount) {
		case 0:
			if (other == null) {
				throw new IllegalArgumentException("arg1");
			}
			this.autor = other.autor;
			break;

		case 1:
			if (other == null) {
				throw new IllegalArgumentException("arg1");
			}
			this.id = other.id;
			break;

		case 2:
			if (other == null) {
				throw new IllegalArgumentException("arg1");
			}
			this.nombre = other.nombre;
			break;

		case 3:
			if (other == null) {
				throw new IllegalArgumentException("arg1");
			}
			this.tipo = other.tipo;
			break;

		case 4:
			if (other == null) {
				throw new IllegalArgumentException("arg1");
			}
			this.valorCalificaciones = other.valorCalificaciones;
			break;

		default:
			throw new IllegalArgumentException("arg2");
		}
	}

	/**
	 * Both objects must be under the same StateManager, and this one must have one.
	 */
	public void jdoCopyFields(Object obj, int[] elIntArray) {
		if (jdoStateManager == null) {
			throw new IllegalStateException(
					"arg0.jdoStateManager");
		}
		if (!(obj instanceof TipoCalificacion)) {
			throw new IllegalArgumentException("arg1");
		}
		if (elIntArray == null) {
			throw new IllegalArgumentException("arg2");
		}
		TipoCalificacion other = (TipoCalificacion) obj;
		if (other.jdoStateManager != this.jdoStateManager) {
			throw new IllegalArgumentException(
					"arg1.jdoStateManager");
		}
		for (int i = 0; i < elIntArray.length; i++) {
			jdoCopyField(other, elIntArray[i]);
		}
	}

	/**
	 * Both forms return null, and the key-copy methods below do nothing.
	 */
	public Object jdoNewObjectIdInstance() {
		return null;
	}

	public Object jdoNewObjectIdInstance(String key) {
		return null;
	}

	public void jdoCopyKeyFieldsToObjectId(Object oid) {
	}

	protected void jdoCopyKeyFieldsFromObjectId(Object oid) {
	}

	public void jdoCopyKeyFieldsToObjectId(
			PersistenceCapable.ObjectIdFieldSupplier supplier, Object oid) {
	}

	public void jdoCopyKeyFieldsFromObjectId(
			PersistenceCapable.ObjectIdFieldConsumer consumer, Object oid) {
	}

	/**
	 * autor and valorCalificaciones have no jdoFlags shortcut, so every managed read asks isLoaded
	 * and, when the field is not loaded, fetches it through getObjectField, passing the current
	 * value.
	 */
	private final static Persona jdoGetautor(TipoCalificacion pc) {
		if (pc.jdoStateManager == null) {
			return pc.autor;
		}
		if (pc.jdoStateManager.isLoaded(pc,
				jdoInheritedFieldCount + 0)) {
			return pc.autor;
		}
		return (Persona) (pc.jdoStateManager.getObjectField(pc,
				jdoInheritedFieldCount + 0, pc.autor));
	}

	/**
	 * When managed, the field is not assigned here; the StateManager receives the old and new
	 * values and stores the result.
	 */
	private final static void jdoSetautor(TipoCalificacion pc,
			Persona val) {
		if (pc.jdoStateManager == null) {
			pc.autor = val;
			return;
		}
		pc.jdoStateManager.setObjectField(pc,
				jdoInheritedFieldCount + 0, pc.autor,
				val);
	}

	/**
	 * A flag at or below READ_WRITE_OK returns the field directly; after attachment the flag is
	 * LOAD_REQUIRED, so the read falls through to isLoaded and may be loaded by the StateManager.
	 */
	private final static Long jdoGetid(TipoCalificacion pc) {
		if (pc.jdoFlags <= READ_WRITE_OK) {
			return pc.id;
		}
		if (pc.jdoStateManager == null) {
			return pc.id;
		}
		if (pc.jdoStateManager.isLoaded(pc,
				jdoInheritedFieldCount + 1)) {
			return pc.id;
		}
		return (Long) (pc.jdoStateManager.getObjectField(
				pc, jdoInheritedFieldCount + 1,
				pc.id));
	}

	/**
	 * The shortcut applies only when the flag equals READ_WRITE_OK, so any other flag on a managed
	 * object routes the write through the StateManager.
	 */
	private final static void jdoSetid(TipoCalificacion pc,
			Long val) {
		if (pc.jdoFlags == READ_WRITE_OK) {
			pc.id = val;
			return;
		}
		if (pc.jdoStateManager == null) {
			pc.id = val;
			return;
		}
		pc.jdoStateManager.setObjectField(pc,
				jdoInheritedFieldCount + 1, pc.id,
				val);
	}

	/**
	 * Same order of checks as jdoGetid, with getStringField as the fallback.
	 */
	private final static String jdoGetnombre(TipoCalificacion pc) {
		if (pc.jdoFlags <= READ_WRITE_OK) {
			return pc.nombre;
		}
		if (pc.jdoStateManager == null) {
			return pc.nombre;
		}
		if (pc.jdoStateManager.isLoaded(pc,
				jdoInheritedFieldCount + 2)) {
			return pc.nombre;
		}
		return pc.jdoStateManager.getStringField(pc,
				jdoInheritedFieldCount + 2, pc.nombre);
	}

	private final static void jdoSetnombre(TipoCalificacion pc,
			String val) {
		if (pc.jdoFlags == READ_WRITE_OK) {
			pc.nombre = val;
			return;
		}
		if (pc.jdoStateManager == null) {
			pc.nombre = val;
			return;
		}
		pc.jdoStateManager.setStringField(pc,
				jdoInheritedFieldCount + 2, pc.nombre,
				val);
	}

	/**
	 * Same order of checks as jdoGetnombre, for field 3.
	 */
	private final static String jdoGettipo(TipoCalificacion pc) {
		if (pc.jdoFlags <= READ_WRITE_OK) {
			return pc.tipo;
		}
		if (pc.jdoStateManager == null) {
			return pc.tipo;
		}
		if (pc.jdoStateManager.isLoaded(pc,
				jdoInheritedFieldCount + 3)) {
			return pc.tipo;
		}
		return pc.jdoStateManager.getStringField(pc,
				jdoInheritedFieldCount + 3, pc.tipo);
	}

	private final static void jdoSettipo(TipoCalificacion pc,
			String val) {
		if (pc.jdoFlags == READ_WRITE_OK) {
			pc.tipo = val;
			return;
		}
		if (pc.jdoStateManager == null) {
			pc.tipo = val;
			return;
		}
		pc.jdoStateManager.setStringField(pc,
				jdoInheritedFieldCount + 3, pc.tipo,
				val);
	}

	/**
	 * Follows the autor pattern; the set returned may be the one the StateManager supplies rather
	 * than the stored reference.
	 */
	private final static Set jdoGetvalorCalificaciones(
			TipoCalificacion pc) {
		if (pc.jdoStateManager == null) {
			return pc.valorCalificaciones;
		}
		if (pc.jdoStateManager.isLoaded(pc,
				jdoInheritedFieldCount + 4)) {
			return pc.valorCalificaciones;
		}
		return (Set) (pc.jdoStateManager.getObjectField(pc,
				jdoInheritedFieldCount + 4,
				pc.valorCalificaciones));
	}

	/**
	 * Only replacing the whole set passes through here; adding to or removing from the set a
	 * getter returned does not call this method.
	 */
	private final static void jdoSetvalorCalificaciones(
			TipoCalificacion pc, Set val) {
		if (pc.jdoStateManager == null) {
			pc.valorCalificaciones = val;
			return;
		}
		pc.jdoStateManager.setObjectField(pc,
				jdoInheritedFieldCount + 4,
				pc.valorCalificaciones, val);
	}
}
