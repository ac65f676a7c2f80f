/*
 * Holds a description, an id, a Set of questions and one Encuesta, and implements the JDO
 * PersistenceCapable contract so a StateManager can track the object. Public getters and setters
 * delegate to private static jdo accessors. These read or write the field directly when no
 * StateManager is attached, or, for descripcion and id, when jdoFlags permits it. Otherwise they
 * go through the StateManager. The static block registers field names, types and flags with
 * JDOImplHelper in one fixed order, and every switch on a field number depends on that same order.
 */
package persistencia.dominio;

import java.util.HashSet;
import java.util.Set;

import javax.jdo.PersistenceManager;
import javax.jdo.spi.JDOImplHelper;
import javax.jdo.spi.PersistenceCapable;
import javax.jdo.spi.StateManager;

import persistencia.OidGenerator;

public class GrupoPregunta implements ClaseDominio, PersistenceCapable{

	/**
	 * Filled from OidGenerator in the constructor; the StateManager can overwrite it through
	 * jdoReplaceField case 2.
	 */
	private Long id;
	private String descripcion;
	private Set preguntas; //lista de preguntas que contiene el grupo
	private Encuesta encuesta; //encuesta a la que pertenece el grupo
	
	/**
	 * Each construction draws a new id from OidGenerator, including the prototype registered in
	 * the static block and every instance made by jdoNewInstance.
	 */
	public GrupoPregunta(){
		this.preguntas = new HashSet();
		this.encuesta = null;
		this.id = OidGenerator.getNewId();
	}
	
	public void setId(Long id) {
		jdoSetid(this, id);
	}

	public Long getId() {
		return jdoGetid(this);
	}

	public void setDescripcion(String descripcion) {
		jdoSetdescripcion(this, descripcion);
	}

	public String getDescripcion() {
		return jdoGetdescripcion(this);
	}

	/**
	 * Goes through jdoSetpreguntas, so when the object is managed the StateManager sees the change
	 * instead of a plain field write.
	 */
	public void setPreguntas(Set preguntas) {
		jdoSetpreguntas(this, preguntas);
	}

	public Set getPreguntas() {
		return jdoGetpreguntas(this);
	}

	public void setEncuesta(Encuesta encuesta) {
		jdoSetencuesta(this, encuesta);
	}

	public Encuesta getEncuesta() {
		return jdoGetencuesta(this);
	}

	/**
	 * Null while the object is not managed; every jdo accessor checks it before touching the
	 * StateManager.
	 */
	protected transient StateManager jdoStateManager;
	/**
	 * Set to LOAD_REQUIRED when a StateManager is attached; only the descripcion and id accessors
	 * compare it against READ_WRITE_OK.
	 */
	protected transient byte jdoFlags;
	/**
	 * Zero because there is no persistent superclass, so absolute field numbers equal the local
	 * indices 0 to 3.
	 */
	private static final int jdoInheritedFieldCount;
	private static final Class[] jdoFieldTypes;
	private static final Class jdoPersistenceCapableSuperclass;
	private static final String[] jdoFieldNames;
	private static final byte[] jdoFieldFlags;
	static {
		jdoInheritedFieldCount = 0;
		// This order fixes the field numbers: descripcion 0, encuesta 1, id 2, preguntas 3.
		// jdoFieldTypes and jdoFieldFlags must list entries in the same order.
		jdoFieldNames = new String[] { "descripcion", "encuesta", "id",
				"preguntas" };
		jdoFieldTypes = new Class[] { sunjdo$classForName$("java.lang.String"),
				sunjdo$classForName$("persistencia.dominio.Encuesta"),
				sunjdo$classForName$("java.lang.Long"), sunjdo$classForName$("java.util.Set") };
		jdoFieldFlags = new byte[] { 21, 26, 21, 26 };
		jdoPersistenceCapableSuperclass = null;
		// Registering a prototype instance lets JDOImplHelper create new objects of this class
		// through jdoNewInstance.
		JDOImplHelper.registerClass(
				sunjdo$classForName$("persistencia.dominio.GrupoPregunta"),
				jdoFieldNames, jdoFieldTypes, jdoFieldFlags,
				jdoPersistenceCapableSuperclass, new GrupoPregunta());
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

	public final PersistenceManager jdoGetPersistenceManager() {
		if (jdoStateManager != null) {
			return jdoStateManager.getPersistenceManager(this);
		}
		return null;
	}

	public final Object jdoGetObjectId() {
		Object objectId;
		if (jdoStateManager != null) {
			objectId = jdoStateManager.getObjectId(this);
		} else {
			objectId = null;
		}
		return objectId;
	}

	public final Object jdoGetTransactionalObjectId() {
		Object transactionalObjectId;
		if (jdoStateManager != null) {
			transactionalObjectId = jdoStateManager
					.getTransactionalObjectId(this);
		} else {
			transactionalObjectId = null;
		}
		return transactionalObjectId;
	}

	/**
	 * An existing StateManager decides which manager replaces it. A first attachment is checked by
	 * JDOImplHelper and then marked LOAD_REQUIRED, so later reads of descripcion and id consult
	 * the manager.
	 */
	public final synchronized void jdoReplaceStateManager(StateManager newStateManager) {
		if (jdoStateManager != null) {
			jdoStateManager = jdoStateManager.replacingStateManager(this, newStateManager);
		} else {
			JDOImplHelper.checkAuthorizedStateManager(newStateManager);
			jdoStateManager = newStateManager;
			jdoFlags = LOAD_REQUIRED;
		}
	}

	/**
	 * A null array is rejected; an empty array provides nothing; each number is checked by
	 * jdoProvideField.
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
	 * Turns the checked ClassNotFoundException into an error, so the static initializer can
	 * resolve classes without a try block.
	 */
	protected static final Class sunjdo$classForName$(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

	protected static int jdoGetManagedFieldCount() {
		// With no inherited fields this yields 0 + 4 = 4, matching the four names registered
		// above.
		return jdoInheritedFieldCount + 4;
	}

	public PersistenceCapable jdoNewInstance(StateManager stateManager) {
		GrupoPregunta pc = new GrupoPregunta();
		pc.jdoFlags = LOAD_REQUIRED;
		pc.jdoStateManager = stateManager;
		return pc;
	}

	public PersistenceCapable jdoNewInstance(StateManager stateManager, Object objectId) {
		GrupoPregunta pc = new GrupoPregunta();
		// The key-copy method is empty here, so objectId leaves the fields as the constructor set
		// them.
		pc.jdoCopyKeyFieldsFromObjectId(objectId);
		pc.jdoFlags = LOAD_REQUIRED;
		pc.jdoStateManager = stateManager;
		return pc;
	}

	public void jdoProvideField(int fieldNumber) {
		StateManager stateManager = jdoStateManager;
		// Subtracting the inherited count maps absolute to local numbers. For example, fieldNumber
		// 2 gives case 2 and hands id to the StateManager, while 4 or -1 fall to the default and
		// throw.
		switch (fieldNumber - jdoInheritedFieldCount) {
		case 0:
			if (stateManager == null) {
				throw new IllegalStateException("arg0.jdoStateManager");
			}
			stateManager.providedStringField(this, fieldNumber, descripcion);
			break;
		case 1:
			if (stateManager == null) {
				throw new IllegalStateException("arg0.jdoStateManager");
			}
			stateManager.providedObjectField(this, fieldNumber, encuesta);
			break;
		case 2:
			if (stateManager == null) {
				throw new IllegalStateException("arg0.jdoStateManager");
			}
			stateManager.providedObjectField(this, fieldNumber, id);
			break;
		case 3:
			if (stateManager == null) {
				throw new IllegalStateException("arg0.jdoStateManager");
			}
			stateManager.providedObjectField(this, fieldNumber, preguntas);
			break;
		default:
			throw new IllegalArgumentException("arg1");
		}
	}

	/**
	 * Mirror of jdoProvideField: the StateManager supplies each value and the result is assigned
	 * straight to the field, with a cast for object fields.
	 */
	public void jdoReplaceField(int fieldNumber) {
		StateManager stateManager = jdoStateManager;
		switch (fieldNumber - jdoInheritedFieldCount) {
		case 0:
			if (stateManager == null) {
				throw new IllegalStateException("arg0.jdoStateManager");
			}
			descripcion = stateManager.replacingStringField(this, fieldNumber);
			break;
		case 1:
			if (stateManager == null) {
				throw new IllegalStateException("arg0.jdoStateManager");
			}
			encuesta = (Encuesta) stateManager.replacingObjectField(this, fieldNumber);
			break;
		case 2:
			if (stateManager == null) {
				throw new IllegalStateException("arg0.jdoStateManager");
			}
			id = (Long) stateManager.replacingObjectField(this, fieldNumber);
			break;
		case 3:
			if (stateManager == null) {
				throw new IllegalStateException("arg0.jdoStateManager");
			}
			preguntas = (Set) stateManager.replacingObjectField(this, fieldNumber);
			break;
		default:
			throw new IllegalArgumentException("arg1");
		}
	}

	/**
	 * Copies references only, so after copying field 3 both objects share the same Set of
	 * questions.
	 */
	protected final void jdoCopyField(GrupoPregunta other, int fieldNumber) {
		switch (fieldNumber - jdoInheritedFieldCount) {
		case 0:
			if (other == null) {
				throw new IllegalArgumentException("arg1");
			}
			descripcion = other.descripcion;
			break;
		case 1:
			if (other == null) {
				throw new IllegalArgumentException("arg1");
			}
			encuesta = other.encuesta;
			break;
		case 2:
			if (other == null) {
				throw new IllegalArgumentException("arg1");
			}
			id = other.id;
			break;
		case 3:
			if (other == null) {
				throw new IllegalArgumentException("arg1");
			}
			preguntas = other.preguntas;
			break;
		default:
			throw new IllegalArgumentException("arg2");
		}
	}

	public void jdoCopyFields(Object source, int[] fieldNumbers) {
		if (jdoStateManager == null) {
			throw new IllegalStateException("arg0.jdoStateManager");
		}
		if (!(source instanceof GrupoPregunta)) {
			throw new IllegalArgumentException("arg1");
		}
		if (fieldNumbers == null) {
			throw new IllegalArgumentException("arg2");
		}
		GrupoPregunta o = (GrupoPregunta) source;
		// Copying is allowed only between objects managed by the same StateManager; a detached
		// source also fails here.
		if (o.jdoStateManager != jdoStateManager) {
			throw new IllegalArgumentException("arg1.jdoStateManager");
		}
		for (int i = 0; i < fieldNumbers.length; i++) {
			jdoCopyField(o, fieldNumbers[i]);
		}
	}

	/**
	 * No object-id instance is built from this class; these methods return null or do nothing.
	 */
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

	public void jdoCopyKeyFieldsToObjectId(
			PersistenceCapable.ObjectIdFieldSupplier supplier, Object objectId) {
	}

	public void jdoCopyKeyFieldsFromObjectId(
			PersistenceCapable.ObjectIdFieldConsumer consumer, Object objectId) {
	}

	private static final String jdoGetdescripcion(GrupoPregunta grupo) {
		// A flag at or below READ_WRITE_OK means the value can be read without asking the
		// StateManager.
		if (grupo.jdoFlags <= READ_WRITE_OK) {
			return grupo.descripcion;
		}
		StateManager stateManager = grupo.jdoStateManager;
		if (stateManager == null) {
			return grupo.descripcion;
		}
		// A field the StateManager reports as loaded is returned directly; otherwise
		// getStringField supplies the value, with the current one passed as a fallback.
		if (stateManager.isLoaded(grupo, jdoInheritedFieldCount + 0)) {
			return grupo.descripcion;
		}
		return stateManager.getStringField(grupo, jdoInheritedFieldCount + 0,
				grupo.descripcion);
	}

	private static final void jdoSetdescripcion(GrupoPregunta grupo, String descripcion) {
		// The setter takes the direct path only on exact equality with READ_WRITE_OK, which is
		// stricter than the getter's at-or-below test.
		if (grupo.jdoFlags == READ_WRITE_OK) {
			grupo.descripcion = descripcion;
			return;
		}
		StateManager stateManager = grupo.jdoStateManager;
		if (stateManager == null) {
			grupo.descripcion = descripcion;
			return;
		}
		// The StateManager receives both the current and the new value; this branch does not
		// assign the field itself.
		stateManager.setStringField(grupo, jdoInheritedFieldCount + 0,
				grupo.descripcion, descripcion);
	}

	/**
	 * Unlike descripcion and id, this accessor ignores jdoFlags, so with a StateManager attached
	 * every read first checks isLoaded.
	 */
	private static final Encuesta jdoGetencuesta(GrupoPregunta grupo) {
		StateManager stateManager = grupo.jdoStateManager;
		if (stateManager == null) {
			return grupo.encuesta;
		}
		if (stateManager.isLoaded(grupo, jdoInheritedFieldCount + 1)) {
			return grupo.encuesta;
		}
		return (Encuesta) stateManager.getObjectField(grupo,
				jdoInheritedFieldCount + 1, grupo.encuesta);
	}

	/**
	 * Also ignores jdoFlags: any managed write to encuesta goes through setObjectField.
	 */
	private static final void jdoSetencuesta(GrupoPregunta grupo, Encuesta encuesta) {
		StateManager stateManager = grupo.jdoStateManager;
		if (stateManager == null) {
			grupo.encuesta = encuesta;
			return;
		}
		stateManager.setObjectField(grupo, jdoInheritedFieldCount + 1,
				grupo.encuesta, encuesta);
	}

	/**
	 * Same flag-then-loaded sequence as jdoGetdescripcion, for field number 2.
	 */
	private static final Long jdoGetid(GrupoPregunta grupo) {
		if (grupo.jdoFlags <= READ_WRITE_OK) {
			return grupo.id;
		}
		StateManager stateManager = grupo.jdoStateManager;
		if (stateManager == null) {
			return grupo.id;
		}
		if (stateManager.isLoaded(grupo, jdoInheritedFieldCount + 2)) {
			return grupo.id;
		}
		return (Long) stateManager.getObjectField(grupo,
				jdoInheritedFieldCount + 2, grupo.id);
	}

	/**
	 * Same exact-equality test as jdoSetdescripcion, then setObjectField with the old and new id.
	 */
	private static final void jdoSetid(GrupoPregunta grupo, Long id) {
		if (grupo.jdoFlags == READ_WRITE_OK) {
			grupo.id = id;
			return;
		}
		StateManager stateManager = grupo.jdoStateManager;
		if (stateManager == null) {
			grupo.id = id;
			return;
		}
		stateManager.setObjectField(grupo, jdoInheritedFieldCount + 2, grupo.id,
				id);
	}

	/**
	 * No flag check; a managed read consults isLoaded and, if the field is not loaded,
	 * getObjectField for field 3.
	 */
	private static final Set jdoGetpreguntas(GrupoPregunta grupo) {
		StateManager stateManager = grupo.jdoStateManager;
		if (stateManager == null) {
			return grupo.preguntas;
		}
		if (stateManager.isLoaded(grupo, jdoInheritedFieldCount + 3)) {
			return grupo.preguntas;
		}
		return (Set) stateManager.getObjectField(grupo, jdoInheritedFieldCount + 3,
				grupo.preguntas);
	}

	/**
	 * No flag check; with a StateManager attached, replacing the Set is reported through
	 * setObjectField rather than assigned here.
	 */
	private static final void jdoSetpreguntas(GrupoPregunta grupo, Set preguntas) {
		StateManager stateManager = grupo.jdoStateManager;
		if (stateManager == null) {
			grupo.preguntas = preguntas;
			return;
		}
		stateManager.setObjectField(grupo, jdoInheritedFieldCount + 3,
				grupo.preguntas, preguntas);
	}
}
