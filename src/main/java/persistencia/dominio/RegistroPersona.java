/*
 * Holds a person's registration record (surname, given name, document type and number, email,
 * nationality, a Ciudad, an Aula to enroll in and a registration timestamp) and makes it storable
 * through the JDO PersistenceCapable contract. Each public getter and setter goes through a static
 * jdoGet/jdoSet helper. The helper reads or writes the field directly while no StateManager is
 * attached, and otherwise lets the StateManager load or record the value. Field numbers 0–9 follow
 * the alphabetical order of jdoFieldNames, and they must stay aligned across the name, type and
 * flag arrays and the switches in jdoProvideField, jdoReplaceField and jdoCopyField. A
 * StateManager arrives through jdoReplaceStateManager or jdoNewInstance, and jdoFlags then starts
 * at LOAD_REQUIRED.
 */
package persistencia.dominio;

import javax.jdo.PersistenceManager;
import javax.jdo.spi.JDOImplHelper;
import javax.jdo.spi.PersistenceCapable;
import javax.jdo.spi.StateManager;

import persistencia.OidGenerator;

public class RegistroPersona implements ClaseDominio, javax.jdo.spi.PersistenceCapable  {
	
	
	/**
	 * Field number 4, its position in jdoFieldNames; the constructor fills it from OidGenerator.
	 */
	private Long id;
	private String apellido;
	private String nombre;
	private String tipoDoc;
	private String numeroDoc;
	private String email;
	private String nacionalidad;
	/**
	 * Field number 1; its helpers skip the jdoFlags shortcut and consult any attached state
	 * manager directly.
	 */
	private Ciudad ciudad;
	/**
	 * Field number 5; handled like ciudad, without the jdoFlags shortcut.
	 */
	private Aula inscribirEn;
	private java.sql.Timestamp fechaRegistro;
	
	/**
	 * Runs with no state manager and jdoFlags at its default 0, so each helper call assigns
	 * straight to the field. Besides public callers, the static registration block and both
	 * jdoNewInstance methods invoke it, so each of those also draws one id from
	 * OidGenerator.getNewId.
	 */
	public RegistroPersona() {
		jdoSetciudad(this, null);
		jdoSetinscribirEn(this, null);
		jdoSetid(this, OidGenerator.getNewId());
	}

	/**
	 * Goes through jdoSetid, so on a managed instance the new id is handed to the state manager
	 * instead of being assigned here.
	 */
	public void setId(Long id) {
		jdoSetid(this, id);
	}
	
	public Long getId(){
		return(jdoGetid(this));
	}

	public String getApellido() {
		return jdoGetapellido(this);
	}

	public void setApellido(String apellido) {
		jdoSetapellido(this, apellido);
	}

	public String getNombre() {
		return jdoGetnombre(this);
	}

	public void setNombre(String nombre) {
		jdoSetnombre(this, nombre);
	}

	public String getTipoDoc() {
		return jdoGettipoDoc(this);
	}

	public void setTipoDoc(String tipoDoc) {
		jdoSettipoDoc(this, tipoDoc);
	}

	public String getNumeroDoc() {
		return jdoGetnumeroDoc(this);
	}

	public void setNumeroDoc(String numeroDoc) {
		jdoSetnumeroDoc(this, numeroDoc);
	}

	public String getNacionalidad() {
		return jdoGetnacionalidad(this);
	}

	public void setNacionalidad(String nacionalidad) {
		jdoSetnacionalidad(this, nacionalidad);
	}

	public String getEmail() {
		return jdoGetemail(this);
	}

	public void setEmail(String email) {
		jdoSetemail(this, email);
	}

	public Ciudad getCiudad() {
		return jdoGetciudad(this);
	}

	public void setCiudad(Ciudad ciudad) {
		jdoSetciudad(this, ciudad);
	}

	public java.sql.Timestamp getFechaRegistro() {
		return jdoGetfechaRegistro(this);
	}

	public void setFechaRegistro(java.sql.Timestamp fechaRegistro) {
		jdoSetfechaRegistro(this, fechaRegistro);
	}

	public Aula getInscribirEn() {
		return jdoGetinscribirEn(this);
	}

	public void setInscribirEn(Aula inscribirEn) {
		jdoSetinscribirEn(this, inscribirEn);
	}

// Codigo generado por enhancer de JDO	
	
	private static final Class jdoPersistenceCapableSuperclass = null;

	/**
	 * One flag byte per managed field, indexed by field number like jdoFieldNames; the array is
	 * passed unchanged to JDOImplHelper.registerClass.
	 */
	private static final byte[] jdoFieldFlags = { 21, 26, 21, 21, 21, 26,
			21, 21, 21, 21 };

	/**
	 * Kept in alphabetical order; a name's index here is the field number used by every switch and
	 * helper below, so inserting a field shifts every later number.
	 */
	@SuppressWarnings("unused")
	private static final String[] jdoFieldNames = { "apellido", "ciudad",
			"email", "fechaRegistro", "id", "inscribirEn", "nacionalidad",
			"nombre", "numeroDoc", "tipoDoc" };

	/**
	 * Must list the types in exactly the same order as jdoFieldNames; sunjdo$classForName$
	 * resolves each one while the class initializes.
	 */
	@SuppressWarnings("unused")
	private static final Class[] jdoFieldTypes = {
			sunjdo$classForName$("java.lang.String"),
			sunjdo$classForName$("persistencia.dominio.Ciudad"),
			sunjdo$classForName$("java.lang.String"),
			sunjdo$classForName$("java.sql.Timestamp"),
			sunjdo$classForName$("java.lang.Long"),
			sunjdo$classForName$("persistencia.dominio.Aula"),
			sunjdo$classForName$("java.lang.String"),
			sunjdo$classForName$("java.lang.String"),
			sunjdo$classForName$("java.lang.String"),
			sunjdo$classForName$("java.lang.String"),};
	/**
	 * Null until jdoReplaceStateManager or jdoNewInstance sets it; while it is null every accessor
	 * works on the plain fields. It is transient, so a deserialized copy starts unmanaged.
	 */
	protected transient StateManager jdoStateManager;
	/**
	 * The helpers compare this against READ_WRITE_OK: reads skip the state manager when it is at
	 * or below that value, writes only when it is equal to it. It defaults to 0 and becomes
	 * LOAD_REQUIRED when a manager is attached.
	 */
	protected transient byte jdoFlags;
	static {
		// Registers the field layout and a prototype instance with JDOImplHelper during class
		// initialization, so the JDO runtime can call jdoNewInstance on the prototype. Building
		// the prototype runs the public constructor, which also takes one id from OidGenerator.
		JDOImplHelper.registerClass(
				sunjdo$classForName$("persistencia.dominio.RegistroPersona"),
				jdoFieldNames, jdoFieldTypes, jdoFieldFlags,
				jdoPersistenceCapableSuperclass, new RegistroPersona());
	}

	/**
	 * Asks the state manager for the current flag value; with none attached, jdoFlags is left
	 * unchanged.
	 */
	public final void jdoReplaceFlags() {
		StateManager stateManager = jdoStateManager;

		if (stateManager != null)
			jdoFlags = stateManager.replacingFlags(this);
	}

	/**
	 * These jdoIs* queries each delegate to the state manager and report false when none is
	 * attached, that is, for an unmanaged instance.
	 */
	public final boolean jdoIsPersistent() {
		StateManager stateManager = jdoStateManager;

		if (stateManager != null)
			return stateManager.isPersistent(this);
		return false;
	}

	public final boolean jdoIsTransactional() {
		StateManager stateManager = jdoStateManager;

		if (stateManager != null)
			return stateManager.isTransactional(this);
		return false;
	}

	public final boolean jdoIsNew() {
		StateManager stateManager = jdoStateManager;

		if (stateManager != null)
			return stateManager.isNew(this);
		return false;
	}

	public final boolean jdoIsDeleted() {
		StateManager stateManager = jdoStateManager;

		if (stateManager != null)
			return stateManager.isDeleted(this);
		return false;
	}

	public final boolean jdoIsDirty() {
		StateManager stateManager = jdoStateManager;

		if (stateManager != null)
			return stateManager.isDirty(this);
		return false;
	}

	/**
	 * Does nothing without a state manager; otherwise fieldName is passed through unchanged to
	 * makeDirty.
	 */
	public final void jdoMakeDirty(String fieldName) {
		StateManager stateManager = jdoStateManager;

		if (stateManager != null)
			stateManager.makeDirty(this, fieldName);
	}

	protected final void jdoPreSerialize() {
		StateManager stateManager = jdoStateManager;

		if (stateManager != null)
			stateManager.preSerialize(this);
	}

	/**
	 * Returns null for an unmanaged instance, as do jdoGetObjectId and jdoGetTransactionalObjectId
	 * below.
	 */
	public final PersistenceManager jdoGetPersistenceManager() {
		StateManager stateManager = jdoStateManager;

		if (stateManager != null)
			return stateManager.getPersistenceManager(this);
		return null;
	}

	public final Object jdoGetObjectId() {
		StateManager stateManager = jdoStateManager;

		if (stateManager != null)
			return stateManager.getObjectId(this);
		return null;
	}

	public final Object jdoGetTransactionalObjectId() {
		StateManager stateManager = jdoStateManager;

		if (stateManager != null)
			return stateManager.getTransactionalObjectId(this);
		return null;
	}

	/**
	 * Synchronized on the instance, so two concurrent calls cannot both find a null current
	 * manager and both install theirs. When a manager is present, its replacingStateManager result
	 * becomes the new value.
	 */
	public final synchronized void jdoReplaceStateManager(
			StateManager newStateManager)
	{
		StateManager currentStateManager = jdoStateManager;

		if (currentStateManager != null) {
			jdoStateManager = currentStateManager
					.replacingStateManager(this, newStateManager);
		} else {
			// Lets JDOImplHelper check newStateManager before the first manager is installed; if
			// the check throws, neither field changes.
			JDOImplHelper.checkAuthorizedStateManager(newStateManager);

			jdoStateManager = newStateManager;
			// LOAD_REQUIRED makes every jdoGet/jdoSet helper consult the new manager, because the
			// fields may not yet hold stored values.
			jdoFlags = LOAD_REQUIRED;
		}
	}

	/**
	 * Handles the numbers in array order, and an empty array does nothing. An invalid number such
	 * as 10 throws from jdoProvideField after the earlier numbers have already been provided.
	 */
	public final void jdoProvideFields(int[] fieldNumbers) {
		if (fieldNumbers == null) {
			throw new IllegalArgumentException("arg1");
		}
		for (int fieldNumber : fieldNumbers)
			jdoProvideField(fieldNumber);
	}

	/**
	 * Same order and failure behaviour as jdoProvideFields: a bad number midway leaves the earlier
	 * fields already replaced.
	 */
	public final void jdoReplaceFields(int[] fieldNumbers) {
		if (fieldNumbers == null) {
			throw new IllegalArgumentException("arg1");
		}
		for (int fieldNumber : fieldNumbers)
			jdoReplaceField(fieldNumber);
	}

	/**
	 * Wraps the checked ClassNotFoundException in NoClassDefFoundError so it can be called from
	 * static field initializers, where a checked exception is not allowed.
	 */
	protected static final Class sunjdo$classForName$(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

	/**
	 * Managed fields contributed by superclasses; it is zero here, matching the null
	 * jdoPersistenceCapableSuperclass, so absolute field numbers equal the local 0–9.
	 */
	private static final int jdoInheritedFieldCount = 0;

	/**
	 * Returns 0 + 10 = 10, the length of jdoFieldNames, jdoFieldTypes and jdoFieldFlags.
	 */
	protected static int jdoGetManagedFieldCount() {
		return jdoInheritedFieldCount + 10;
	}

	/**
	 * The constructor runs before stateManager is attached, so its direct writes, including a
	 * fresh id, happen unmanaged. LOAD_REQUIRED then sends later accesses through the manager.
	 */
	public PersistenceCapable jdoNewInstance(StateManager stateManager) {
		RegistroPersona instance = new RegistroPersona();
		instance.jdoFlags = LOAD_REQUIRED;
		instance.jdoStateManager = stateManager;
		return instance;
	}

	public PersistenceCapable jdoNewInstance(StateManager stateManager,
			Object oid)
	{
		RegistroPersona instance = new RegistroPersona();
		// The key copy runs while jdoStateManager is still null, before the flags and manager are
		// set.
		instance.jdoCopyKeyFieldsFromObjectId(oid);
		instance.jdoFlags = LOAD_REQUIRED;
		instance.jdoStateManager = stateManager;
		return instance;
	}

	/**
	 * Hands one field's current value to the state manager, using the String variant for String
	 * fields and the Object variant otherwise; for example, fieldNumber 8 sends numeroDoc through
	 * providedStringField. Each case checks for a null manager first, and numbers outside 0–9
	 * throw IllegalArgumentException.
	 */
	public void jdoProvideField(int fieldNumber) {
		StateManager stateManager = jdoStateManager;

		switch (fieldNumber - jdoInheritedFieldCount) {
		case 0:
			if (stateManager == null) {
				throw new IllegalStateException("arg0.jdoStateManager");
			}
			stateManager.providedStringField(this, fieldNumber, apellido);
			break;
		case 1:
			if (stateManager == null) {
				throw new IllegalStateException("arg0.jdoStateManager");
			}
			stateManager.providedObjectField(this, fieldNumber, ciudad);
			break;
		case 2:
			if (stateManager == null) {
				throw new IllegalStateException("arg0.jdoStateManager");
			}
			stateManager.providedStringField(this, fieldNumber, email);
			break;
		case 3:
			if (stateManager == null) {
				throw new IllegalStateException("arg0.jdoStateManager");
			}
			stateManager.providedObjectField(this, fieldNumber,
					fechaRegistro);
			break;
		case 4:
			if (stateManager == null) {
				throw new IllegalStateException("arg0.jdoStateManager");
			}
			// id is a Long, so it goes through providedObjectField even though it holds a number.
			stateManager.providedObjectField(this, fieldNumber, id);
			break;
		case 5:
			if (stateManager == null) {
				throw new IllegalStateException("arg0.jdoStateManager");
			}
			stateManager.providedObjectField(this, fieldNumber, inscribirEn);
			break;
		case 6:
			if (stateManager == null) {
				throw new IllegalStateException("arg0.jdoStateManager");
			}
			stateManager
					.providedStringField(this, fieldNumber, nacionalidad);
			break;
		case 7:
			if (stateManager == null) {
				throw new IllegalStateException("arg0.jdoStateManager");
			}
			stateManager.providedStringField(this, fieldNumber, nombre);
			break;
		case 8:
			if (stateManager == null) {
				throw new IllegalStateException("arg0.jdoStateManager");
			}
			stateManager.providedStringField(this, fieldNumber, numeroDoc);
			break;
		case 9:
			if (stateManager == null) {
				throw new IllegalStateException("arg0.jdoStateManager");
			}
			stateManager.providedStringField(this, fieldNumber, tipoDoc);
			break;
		default:
			throw new IllegalArgumentException("arg1");
		}
	}

	/**
	 * Mirrors jdoProvideField: it pulls a value from the state manager and assigns it straight to
	 * the field, bypassing the jdoSet helpers so no change is reported back. Object results are
	 * cast to the declared type, so a value of another type fails with ClassCastException before
	 * the field changes.
	 */
	public void jdoReplaceField(int fieldNumber) {
		StateManager stateManager = jdoStateManager;

		switch (fieldNumber - jdoInheritedFieldCount) {
		case 0:
			if (stateManager == null) {
				throw new IllegalStateException("arg0.jdoStateManager");
			}
			apellido = stateManager.replacingStringField(this, fieldNumber);
			break;
		case 1:
			if (stateManager == null) {
				throw new IllegalStateException("arg0.jdoStateManager");
			}
			ciudad = ((Ciudad) stateManager.replacingObjectField(this,
					fieldNumber));
			break;
		case 2:
			if (stateManager == null) {
				throw new IllegalStateException("arg0.jdoStateManager");
			}
			email = stateManager.replacingStringField(this, fieldNumber);
			break;
		case 3:
			if (stateManager == null) {
				throw new IllegalStateException("arg0.jdoStateManager");
			}
			fechaRegistro = ((java.sql.Timestamp) stateManager
					.replacingObjectField(this, fieldNumber));
			break;
		case 4:
			if (stateManager == null) {
				throw new IllegalStateException("arg0.jdoStateManager");
			}
			id = ((Long) stateManager.replacingObjectField(this, fieldNumber));
			break;
		case 5:
			if (stateManager == null) {
				throw new IllegalStateException("arg0.jdoStateManager");
			}
			inscribirEn = ((Aula) stateManager.replacingObjectField(this,
					fieldNumber));
			break;
		case 6:
			if (stateManager == null) {
				throw new IllegalStateException("arg0.jdoStateManager");
			}
			nacionalidad = stateManager
					.replacingStringField(this, fieldNumber);
			break;
		case 7:
			if (stateManager == null) {
				throw new IllegalStateException("arg0.jdoStateManager");
			}
			nombre = stateManager.replacingStringField(this, fieldNumber);
			break;
		case 8:
			if (stateManager == null) {
				throw new IllegalStateException("arg0.jdoStateManager");
			}
			numeroDoc = stateManager.replacingStringField(this, fieldNumber);
			break;
		case 9:
			if (stateManager == null) {
				throw new IllegalStateException("arg0.jdoStateManager");
			}
			tipoDoc = stateManager.replacingStringField(this, fieldNumber);
			break;
		default:
			throw new IllegalArgumentException("arg1");
		}
	}

	/**
	 * Copies one field by direct assignment from persona, so references such as ciudad and
	 * inscribirEn end up shared between the two instances. The null check sits inside each case,
	 * so an invalid number with a null persona reports arg2 instead of arg1.
	 */
	protected final void jdoCopyField(RegistroPersona persona,
			int fieldNumber)
	{
		switch (fieldNumber - jdoInheritedFieldCount) {
		case 0:
			if (persona == null) {
				throw new IllegalArgumentException("arg1");
			}
			apellido = persona.apellido;

			break;
		case 1:
			if (persona == null) {
				throw new IllegalArgumentException("arg1");
			}
			ciudad = persona.ciudad;

			break;
		case 2:
			if (persona == null) {
				throw new IllegalArgumentException("arg1");
			}
			email = persona.email;

			break;
		case 3:
			if (persona == null) {
				throw new IllegalArgumentException("arg1");
			}
			fechaRegistro = persona.fechaRegistro;

			break;
		case 4:
			if (persona == null) {
				throw new IllegalArgumentException("arg1");
			}
			id = persona.id;

			break;
		case 5:
			if (persona == null) {
				throw new IllegalArgumentException("arg1");
			}
			inscribirEn = persona.inscribirEn;

			break;
		case 6:
			if (persona == null) {
				throw new IllegalArgumentException("arg1");
			}
			nacionalidad = persona.nacionalidad;

			break;
		case 7:
			if (persona == null) {
				throw new IllegalArgumentException("arg1");
			}
			nombre = persona.nombre;

			break;
		case 8:
			if (persona == null) {
				throw new IllegalArgumentException("arg1");
			}
			numeroDoc = persona.numeroDoc;

			break;
		case 9:
			if (persona == null) {
				throw new IllegalArgumentException("arg1");
			}
			tipoDoc = persona.tipoDoc;

			break;
		default:
			throw new IllegalArgumentException("arg2");
		}
	}

	/**
	 * Checks its preconditions in order: this instance is managed, other is a RegistroPersona,
	 * fieldNumbers is non-null, and both share the same state manager. Fields are then copied one
	 * at a time, so a bad number midway leaves the earlier fields already copied.
	 */
	public void jdoCopyFields(Object other, int[] fieldNumbers) {
		if (jdoStateManager == null) {
			throw new IllegalStateException("arg0.jdoStateManager");
		}
		if (!(other instanceof RegistroPersona)) {
			throw new IllegalArgumentException("arg1");
		}
		if (fieldNumbers == null) {
			throw new IllegalArgumentException("arg2");
		}
		RegistroPersona persona = (RegistroPersona) other;
		if (persona.jdoStateManager != jdoStateManager) {
			throw new IllegalArgumentException("arg1.jdoStateManager");
		}
		for (int fieldNumber : fieldNumbers)
			jdoCopyField(persona, fieldNumber);
	}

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
			javax.jdo.spi.PersistenceCapable.ObjectIdFieldSupplier supplier, Object oid)
	{
	}

	public void jdoCopyKeyFieldsFromObjectId(
			javax.jdo.spi.PersistenceCapable.ObjectIdFieldConsumer consumer, Object oid)
	{
	}

	/**
	 * Returns the field directly when jdoFlags is at or below READ_WRITE_OK, when no manager
	 * exists, or when field 0 is already loaded. Only otherwise does getStringField supply the
	 * value; it also receives the current one. For example, right after jdoReplaceStateManager the
	 * flags are LOAD_REQUIRED, so an unloaded apellido is fetched through the manager.
	 */
	private static final String jdoGetapellido(RegistroPersona persona) {
		if (persona.jdoFlags <= READ_WRITE_OK) {
			return persona.apellido;
		}
		StateManager stateManager = persona.jdoStateManager;
		if (stateManager == null) {
			return persona.apellido;
		}
		if (stateManager.isLoaded(persona,
				jdoInheritedFieldCount + 0)) {
			return persona.apellido;
		}
		return stateManager.getStringField(persona,
				jdoInheritedFieldCount + 0, persona.apellido);
	}

	/**
	 * Writes directly only when jdoFlags equals READ_WRITE_OK or no manager exists. In any other
	 * flag state the old and new values go to setStringField, and this method does not assign the
	 * field itself.
	 */
	private static final void jdoSetapellido(RegistroPersona persona, String apellido) {
		if (persona.jdoFlags == READ_WRITE_OK) {
			persona.apellido = apellido;
			return;
		}
		StateManager stateManager = persona.jdoStateManager;
		if (stateManager == null) {
			persona.apellido = apellido;
			return;
		}
		stateManager.setStringField(persona,
				jdoInheritedFieldCount + 0, persona.apellido,
				apellido);
	}

	/**
	 * Unlike the String and timestamp getters, there is no jdoFlags shortcut: whenever a manager
	 * is attached, it is asked whether field 1 is loaded.
	 */
	private static final Ciudad jdoGetciudad(RegistroPersona persona) {
		StateManager stateManager = persona.jdoStateManager;
		if (stateManager == null) {
			return persona.ciudad;
		}
		if (stateManager.isLoaded(persona,
				jdoInheritedFieldCount + 1)) {
			return persona.ciudad;
		}
		return (Ciudad) stateManager.getObjectField(persona,
				jdoInheritedFieldCount + 1, persona.ciudad);
	}

	/**
	 * Also ignores jdoFlags, so a managed instance always hands the new Ciudad to setObjectField,
	 * even when the flags equal READ_WRITE_OK.
	 */
	private static final void jdoSetciudad(RegistroPersona persona, Ciudad ciudad) {
		StateManager stateManager = persona.jdoStateManager;
		if (stateManager == null) {
			persona.ciudad = ciudad;
			return;
		}
		stateManager.setObjectField(persona,
				jdoInheritedFieldCount + 1, persona.ciudad,
				ciudad);
	}

	/**
	 * Same read pattern as jdoGetapellido, for field number 2.
	 */
	private static final String jdoGetemail(RegistroPersona persona) {
		if (persona.jdoFlags <= READ_WRITE_OK) {
			return persona.email;
		}
		StateManager stateManager = persona.jdoStateManager;
		if (stateManager == null) {
			return persona.email;
		}
		if (stateManager.isLoaded(persona,
				jdoInheritedFieldCount + 2)) {
			return persona.email;
		}
		return stateManager.getStringField(persona,
				jdoInheritedFieldCount + 2, persona.email);
	}

	/**
	 * Same write rule as jdoSetapellido, for field number 2.
	 */
	private static final void jdoSetemail(RegistroPersona persona, String email) {
		if (persona.jdoFlags == READ_WRITE_OK) {
			persona.email = email;
			return;
		}
		StateManager stateManager = persona.jdoStateManager;
		if (stateManager == null) {
			persona.email = email;
			return;
		}
		stateManager.setStringField(persona,
				jdoInheritedFieldCount + 2, persona.email,
				email);
	}

	/**
	 * Field 3: the read pattern of the String getters, with getObjectField's result cast to
	 * Timestamp.
	 */
	private static final java.sql.Timestamp jdoGetfechaRegistro(RegistroPersona persona) {
		if (persona.jdoFlags <= READ_WRITE_OK) {
			return persona.fechaRegistro;
		}
		StateManager stateManager = persona.jdoStateManager;
		if (stateManager == null) {
			return persona.fechaRegistro;
		}
		if (stateManager.isLoaded(persona,
				jdoInheritedFieldCount + 3)) {
			return persona.fechaRegistro;
		}
		return (java.sql.Timestamp) stateManager.getObjectField(
				persona, jdoInheritedFieldCount + 3,
				persona.fechaRegistro);
	}

	/**
	 * Field 3, following the flag-then-manager write rule with setObjectField.
	 */
	private static final void jdoSetfechaRegistro(RegistroPersona persona, java.sql.Timestamp fechaRegistro)
	{
		if (persona.jdoFlags == READ_WRITE_OK) {
			persona.fechaRegistro = fechaRegistro;
			return;
		}
		StateManager stateManager = persona.jdoStateManager;
		if (stateManager == null) {
			persona.fechaRegistro = fechaRegistro;
			return;
		}
		stateManager.setObjectField(persona,
				jdoInheritedFieldCount + 3, persona.fechaRegistro,
				fechaRegistro);
	}

	/**
	 * getId reads through here, so a managed instance whose field 4 is not loaded obtains its id
	 * from the state manager.
	 */
	private static final Long jdoGetid(RegistroPersona persona) {
		if (persona.jdoFlags <= READ_WRITE_OK) {
			return persona.id;
		}
		StateManager stateManager = persona.jdoStateManager;
		if (stateManager == null) {
			return persona.id;
		}
		if (stateManager.isLoaded(persona,
				jdoInheritedFieldCount + 4)) {
			return persona.id;
		}
		return (Long) stateManager.getObjectField(persona,
				jdoInheritedFieldCount + 4, persona.id);
	}

	/**
	 * Used by setId and by the constructor. At construction the flags are 0, which equals
	 * READ_WRITE_OK in the JDO interface, so the generated id is assigned directly.
	 */
	private static final void jdoSetid(RegistroPersona persona, Long id)
	{
		if (persona.jdoFlags == READ_WRITE_OK) {
			persona.id = id;
			return;
		}
		StateManager stateManager = persona.jdoStateManager;
		if (stateManager == null) {
			persona.id = id;
			return;
		}
		stateManager.setObjectField(persona,
				jdoInheritedFieldCount + 4, persona.id, id);
	}

	/**
	 * Like jdoGetciudad, the result depends only on whether a manager exists and on isLoaded for
	 * field 5.
	 */
	private static final Aula jdoGetinscribirEn(RegistroPersona persona) {
		StateManager stateManager = persona.jdoStateManager;
		if (stateManager == null) {
			return persona.inscribirEn;
		}
		if (stateManager.isLoaded(persona,
				jdoInheritedFieldCount + 5)) {
			return persona.inscribirEn;
		}
		return (Aula) stateManager.getObjectField(persona,
				jdoInheritedFieldCount + 5, persona.inscribirEn);
	}

	/**
	 * The constructor calls this with null while no manager exists yet, so there it only clears
	 * the field.
	 */
	private static final void jdoSetinscribirEn(RegistroPersona persona, Aula inscribirEn)
	{
		StateManager stateManager = persona.jdoStateManager;
		if (stateManager == null) {
			persona.inscribirEn = inscribirEn;
			return;
		}
		stateManager.setObjectField(persona,
				jdoInheritedFieldCount + 5, persona.inscribirEn,
				inscribirEn);
	}

	/**
	 * Field 6, using the same read pattern as the other String getters.
	 */
	private static final String jdoGetnacionalidad(RegistroPersona persona) {
		if (persona.jdoFlags <= READ_WRITE_OK) {
			return persona.nacionalidad;
		}
		StateManager stateManager = persona.jdoStateManager;
		if (stateManager == null) {
			return persona.nacionalidad;
		}
		if (stateManager.isLoaded(persona,
				jdoInheritedFieldCount + 6)) {
			return persona.nacionalidad;
		}
		return stateManager.getStringField(persona,
				jdoInheritedFieldCount + 6, persona.nacionalidad);
	}

	private static final void jdoSetnacionalidad(RegistroPersona persona, String nacionalidad) {
		if (persona.jdoFlags == READ_WRITE_OK) {
			persona.nacionalidad = nacionalidad;
			return;
		}
		StateManager stateManager = persona.jdoStateManager;
		if (stateManager == null) {
			persona.nacionalidad = nacionalidad;
			return;
		}
		stateManager.setStringField(persona,
				jdoInheritedFieldCount + 6, persona.nacionalidad,
				nacionalidad);
	}

	/**
	 * Field 7; getNombre reads through here.
	 */
	private static final String jdoGetnombre(RegistroPersona persona) {
		if (persona.jdoFlags <= READ_WRITE_OK) {
			return persona.nombre;
		}
		StateManager stateManager = persona.jdoStateManager;
		if (stateManager == null) {
			return persona.nombre;
		}
		if (stateManager.isLoaded(persona,
				jdoInheritedFieldCount + 7)) {
			return persona.nombre;
		}
		return stateManager.getStringField(persona,
				jdoInheritedFieldCount + 7, persona.nombre);
	}

	private static final void jdoSetnombre(RegistroPersona persona, String nombre) {
		if (persona.jdoFlags == READ_WRITE_OK) {
			persona.nombre = nombre;
			return;
		}
		StateManager stateManager = persona.jdoStateManager;
		if (stateManager == null) {
			persona.nombre = nombre;
			return;
		}
		stateManager.setStringField(persona,
				jdoInheritedFieldCount + 7, persona.nombre,
				nombre);
	}

	/**
	 * Field 8; same fast path on jdoFlags, then isLoaded, then getStringField.
	 */
	private static final String jdoGetnumeroDoc(RegistroPersona persona) {
		if (persona.jdoFlags <= READ_WRITE_OK) {
			return persona.numeroDoc;
		}
		StateManager stateManager = persona.jdoStateManager;
		if (stateManager == null) {
			return persona.numeroDoc;
		}
		if (stateManager.isLoaded(persona,
				jdoInheritedFieldCount + 8)) {
			return persona.numeroDoc;
		}
		return stateManager.getStringField(persona,
				jdoInheritedFieldCount + 8, persona.numeroDoc);
	}

	private static final void jdoSetnumeroDoc(RegistroPersona persona, String numeroDoc) {
		if (persona.jdoFlags == READ_WRITE_OK) {
			persona.numeroDoc = numeroDoc;
			return;
		}
		StateManager stateManager = persona.jdoStateManager;
		if (stateManager == null) {
			persona.numeroDoc = numeroDoc;
			return;
		}
		stateManager.setStringField(persona,
				jdoInheritedFieldCount + 8, persona.numeroDoc,
				numeroDoc);
	}

	/**
	 * Field 9, the highest managed number.
	 */
	private static final String jdoGettipoDoc(RegistroPersona persona) {
		if (persona.jdoFlags <= READ_WRITE_OK) {
			return persona.tipoDoc;
		}
		StateManager stateManager = persona.jdoStateManager;
		if (stateManager == null) {
			return persona.tipoDoc;
		}
		if (stateManager.isLoaded(persona,
				jdoInheritedFieldCount + 9)) {
			return persona.tipoDoc;
		}
		return stateManager.getStringField(persona,
				jdoInheritedFieldCount + 9, persona.tipoDoc);
	}

	/**
	 * Field 9. A new managed field needs matching entries in the three metadata arrays, in the
	 * three switches and in jdoGetManagedFieldCount.
	 */
	private static final void jdoSettipoDoc(RegistroPersona persona, String tipoDoc) {
		if (persona.jdoFlags == READ_WRITE_OK) {
			persona.tipoDoc = tipoDoc;
			return;
		}
		StateManager stateManager = persona.jdoStateManager;
		if (stateManager == null) {
			persona.tipoDoc = tipoDoc;
			return;
		}
		stateManager.setStringField(persona,
				jdoInheritedFieldCount + 9, persona.tipoDoc,
				tipoDoc);
	}}
