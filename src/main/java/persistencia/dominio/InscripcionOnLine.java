/*
 * Holds a record with start and end timestamps, a description kept as bytes, a state string, a
 * code and a numeric id, and lets a JDO StateManager manage it through the PersistenceCapable
 * contract. Every public getter and setter goes through a static jdoGet/jdoSet accessor. That
 * accessor reads or writes the field in place while no StateManager is attached or jdoFlags allow
 * it, and otherwise hands the access to the manager by field number. Field numbers 0 to 5 follow
 * the order of jdoFieldNames and are shared by the accessors, jdoProvideField, jdoReplaceField and
 * jdoCopyField. Attaching a manager through jdoReplaceStateManager sets LOAD_REQUIRED, so reads go
 * through the manager until it replaces the flags.
 */
package persistencia.dominio;

import java.sql.Timestamp;

import javax.jdo.PersistenceManager;
import javax.jdo.spi.JDOImplHelper;
import javax.jdo.spi.PersistenceCapable;
import javax.jdo.spi.StateManager;

import persistencia.OidGenerator;

public class InscripcionOnLine implements persistencia.dominio.ClaseDominio,
		PersistenceCapable {
	/**
	 * Field number 5. It is set from OidGenerator when the object is built and may later be
	 * overwritten by the StateManager through jdoReplaceField.
	 */
	private Long id;
	private Timestamp fechaInicio;
	private Timestamp fechaFin;
	/**
	 * Field number 1. It holds the text passed to setContenido, encoded with the platform default
	 * charset. Its accessors never check jdoFlags and consult only the StateManager.
	 */
	private byte[] descripcion;
	private String estado;
	private String codigo;

	/**
	 * A new object has no StateManager and jdoFlags of 0, which is READ_WRITE_OK, so jdoSetid
	 * stores the id straight into the field. The instances built by jdoNewInstance and by the
	 * static registration also run this, so each of them draws an id as well.
	 */
	public InscripcionOnLine() {
		jdoSetid(this, OidGenerator.getNewId());
	}

	public void setId(Long id) {
		jdoSetid(this, id);
	}

	public Long getId() {
		return jdoGetid(this);
	}

	public void setFechaInicio(Timestamp fecha) {
		jdoSetfechaInicio(this, fecha);
	}

	public Timestamp getFechaInicio() {
		return jdoGetfechaInicio(this);
	}

	/**
	 * This is the only writer of descripcion. A null argument throws NullPointerException from
	 * getBytes before any state changes.
	 */
	public void setContenido(String contenido) {
		jdoSetdescripcion(this, contenido.getBytes());
	}

	/**
	 * No stored bytes give an empty string. Otherwise the bytes are decoded with the platform
	 * default charset, so text survives a round trip only when both sides use the same default
	 * charset.
	 */
	public String getDescripcion() {
		if (jdoGetdescripcion(this) == null) {
			return "";
		}
		return new String(jdoGetdescripcion(this));
	}

	public String getEstado() {
		return jdoGetestado(this);
	}

	public void setEstado(String estado) {
		jdoSetestado(this, estado);
	}

	public Timestamp getFechaFin() {
		return jdoGetfechaFin(this);
	}

	public void setFechaFin(Timestamp fechaFin) {
		jdoSetfechaFin(this, fechaFin);
	}

	public String getCodigo() {
		return jdoGetcodigo(this);
	}

	public void setCodigo(String codigo) {
		jdoSetcodigo(this, codigo);
	}

	/**
	 * Flags of READ_OK or READ_WRITE_OK (values not above READ_WRITE_OK) read the field directly.
	 * With LOAD_REQUIRED and a manager attached, a field 0 reported as not loaded is fetched with
	 * getStringField, and the current value is passed along.
	 */
	private static final String jdoGetcodigo(InscripcionOnLine inscripcion) {
		if (inscripcion.jdoFlags <= READ_WRITE_OK)
			return inscripcion.codigo;
		StateManager stateManager = inscripcion.jdoStateManager;
		if (stateManager == null)
			return inscripcion.codigo;
		if (stateManager.isLoaded(inscripcion,
				jdoInheritedFieldCount + 0))
			return inscripcion.codigo;
		return stateManager.getStringField(inscripcion,
				jdoInheritedFieldCount + 0, inscripcion.codigo);
	}

	/**
	 * Only READ_WRITE_OK writes in place. Any other flag with a manager present routes the change
	 * through setStringField, which gets both the old and the new value.
	 */
	private static final void jdoSetcodigo(InscripcionOnLine inscripcion,
			String codigo) {
		if (inscripcion.jdoFlags == READ_WRITE_OK) {
			inscripcion.codigo = codigo;
			return;
		}
		StateManager stateManager = inscripcion.jdoStateManager;
		if (stateManager == null) {
			inscripcion.codigo = codigo;
			return;
		}
		stateManager.setStringField(inscripcion,
				jdoInheritedFieldCount + 0, inscripcion.codigo,
				codigo);
	}

	/**
	 * Unlike the other accessors this skips jdoFlags, so even a READ_WRITE_OK object asks the
	 * manager whether field 1 is loaded.
	 */
	private static final byte[] jdoGetdescripcion(
			InscripcionOnLine inscripcion) {
		StateManager stateManager = inscripcion.jdoStateManager;
		if (stateManager == null)
			return inscripcion.descripcion;
		if (stateManager.isLoaded(inscripcion,
				jdoInheritedFieldCount + 1))
			return inscripcion.descripcion;
		return (byte[]) stateManager.getObjectField(inscripcion,
				jdoInheritedFieldCount + 1, inscripcion.descripcion);
	}

	/**
	 * With a manager attached, every write goes through setObjectField whatever jdoFlags holds.
	 */
	private static final void jdoSetdescripcion(
			InscripcionOnLine inscripcion, byte[] descripcion) {
		StateManager stateManager = inscripcion.jdoStateManager;
		if (stateManager == null) {
			inscripcion.descripcion = descripcion;
			return;
		}
		stateManager.setObjectField(inscripcion,
				jdoInheritedFieldCount + 1, inscripcion.descripcion,
				descripcion);
	}

	/**
	 * Same pattern as jdoGetcodigo, for field number 2.
	 */
	private static final String jdoGetestado(InscripcionOnLine inscripcion) {
		if (inscripcion.jdoFlags <= READ_WRITE_OK)
			return inscripcion.estado;
		StateManager stateManager = inscripcion.jdoStateManager;
		if (stateManager == null)
			return inscripcion.estado;
		if (stateManager.isLoaded(inscripcion,
				jdoInheritedFieldCount + 2))
			return inscripcion.estado;
		return stateManager.getStringField(inscripcion,
				jdoInheritedFieldCount + 2, inscripcion.estado);
	}

	private static final void jdoSetestado(InscripcionOnLine inscripcion,
			String estado) {
		if (inscripcion.jdoFlags == READ_WRITE_OK) {
			inscripcion.estado = estado;
			return;
		}
		StateManager stateManager = inscripcion.jdoStateManager;
		if (stateManager == null) {
			inscripcion.estado = estado;
			return;
		}
		stateManager.setStringField(inscripcion,
				jdoInheritedFieldCount + 2, inscripcion.estado,
				estado);
	}

	/**
	 * Same pattern for field number 3. The manager's Object result is cast back to Timestamp.
	 */
	private static final Timestamp jdoGetfechaFin(
			InscripcionOnLine inscripcion) {
		if (inscripcion.jdoFlags <= READ_WRITE_OK)
			return inscripcion.fechaFin;
		StateManager stateManager = inscripcion.jdoStateManager;
		if (stateManager == null)
			return inscripcion.fechaFin;
		if (stateManager.isLoaded(inscripcion,
				jdoInheritedFieldCount + 3))
			return inscripcion.fechaFin;
		return (Timestamp) stateManager.getObjectField(inscripcion,
				jdoInheritedFieldCount + 3, inscripcion.fechaFin);
	}

	private static final void jdoSetfechaFin(
			InscripcionOnLine inscripcion, Timestamp fechaFin) {
		if (inscripcion.jdoFlags == READ_WRITE_OK) {
			inscripcion.fechaFin = fechaFin;
			return;
		}
		StateManager stateManager = inscripcion.jdoStateManager;
		if (stateManager == null) {
			inscripcion.fechaFin = fechaFin;
			return;
		}
		stateManager.setObjectField(inscripcion,
				jdoInheritedFieldCount + 3, inscripcion.fechaFin,
				fechaFin);
	}

	/**
	 * Same pattern for field number 4.
	 */
	private static final Timestamp jdoGetfechaInicio(
			InscripcionOnLine inscripcion) {
		if (inscripcion.jdoFlags <= READ_WRITE_OK)
			return inscripcion.fechaInicio;
		StateManager stateManager = inscripcion.jdoStateManager;
		if (stateManager == null)
			return inscripcion.fechaInicio;
		if (stateManager.isLoaded(inscripcion,
				jdoInheritedFieldCount + 4))
			return inscripcion.fechaInicio;
		return (Timestamp) stateManager.getObjectField(inscripcion,
				jdoInheritedFieldCount + 4, inscripcion.fechaInicio);
	}

	private static final void jdoSetfechaInicio(
			InscripcionOnLine inscripcion, Timestamp fechaInicio) {
		if (inscripcion.jdoFlags == READ_WRITE_OK) {
			inscripcion.fechaInicio = fechaInicio;
			return;
		}
		StateManager stateManager = inscripcion.jdoStateManager;
		if (stateManager == null) {
			inscripcion.fechaInicio = fechaInicio;
			return;
		}
		stateManager.setObjectField(inscripcion,
				jdoInheritedFieldCount + 4, inscripcion.fechaInicio,
				fechaInicio);
	}

	/**
	 * Same pattern for field number 5. getId may therefore load the id lazily from the manager.
	 */
	private static final Long jdoGetid(InscripcionOnLine inscripcion) {
		if (inscripcion.jdoFlags <= READ_WRITE_OK)
			return inscripcion.id;
		StateManager stateManager = inscripcion.jdoStateManager;
		if (stateManager == null)
			return inscripcion.id;
		if (stateManager.isLoaded(inscripcion,
				jdoInheritedFieldCount + 5))
			return inscripcion.id;
		return (Long) stateManager.getObjectField(inscripcion,
				jdoInheritedFieldCount + 5, inscripcion.id);
	}

	private static final void jdoSetid(InscripcionOnLine inscripcion,
			Long id) {
		if (inscripcion.jdoFlags == READ_WRITE_OK) {
			inscripcion.id = id;
			return;
		}
		StateManager stateManager = inscripcion.jdoStateManager;
		if (stateManager == null) {
			inscripcion.id = id;
			return;
		}
		stateManager.setObjectField(inscripcion,
				jdoInheritedFieldCount + 5, inscripcion.id, id);
	}

	/**
	 * Without a manager the flags stay as they are, so a new object keeps READ_WRITE_OK.
	 */
	public final void jdoReplaceFlags() {
		if (this.jdoStateManager != null)
			this.jdoFlags = this.jdoStateManager.replacingFlags(this);
	}

	/**
	 * An object with no StateManager is treated as transient, so this and the other state queries
	 * below return false.
	 */
	public final boolean jdoIsPersistent() {
		return (this.jdoStateManager != null)
				&& (this.jdoStateManager.isPersistent(this));
	}

	public final boolean jdoIsTransactional() {
		return (this.jdoStateManager != null)
				&& (this.jdoStateManager.isTransactional(this));
	}

	public final boolean jdoIsNew() {
		return (this.jdoStateManager != null)
				&& (this.jdoStateManager.isNew(this));
	}

	public final boolean jdoIsDeleted() {
		return (this.jdoStateManager != null)
				&& (this.jdoStateManager.isDeleted(this));
	}

	public final boolean jdoIsDirty() {
		return (this.jdoStateManager != null)
				&& (this.jdoStateManager.isDirty(this));
	}

	/**
	 * Does nothing when no manager is attached.
	 */
	public final void jdoMakeDirty(String fieldName) {
		if (this.jdoStateManager != null)
			this.jdoStateManager.makeDirty(this, fieldName);
	}

	protected final void jdoPreSerialize() {
		if (this.jdoStateManager != null)
			this.jdoStateManager.preSerialize(this);
	}

	/**
	 * Returns null for an unmanaged object, as do the two object-id methods below.
	 */
	public final PersistenceManager jdoGetPersistenceManager() {
		if (this.jdoStateManager != null)
			return this.jdoStateManager.getPersistenceManager(this);
		return null;
	}

	public final Object jdoGetObjectId() {
		if (this.jdoStateManager != null)
			return this.jdoStateManager.getObjectId(this);
		return null;
	}

	public final Object jdoGetTransactionalObjectId() {
		if (this.jdoStateManager != null)
			return this.jdoStateManager.getTransactionalObjectId(this);
		return null;
	}

	/**
	 * An attached manager decides what replaces it through replacingStateManager. A first
	 * attachment is checked for authorization and then sets LOAD_REQUIRED, so the field accessors
	 * start consulting the manager. Synchronization keeps two callers from attaching at once.
	 */
	public final synchronized void jdoReplaceStateManager(
			StateManager stateManager) {
		if (this.jdoStateManager != null) {
			this.jdoStateManager = this.jdoStateManager
					.replacingStateManager(this, stateManager);
			return;
		}
		JDOImplHelper.checkAuthorizedStateManager(stateManager);
		this.jdoStateManager = stateManager;
		this.jdoFlags = LOAD_REQUIRED;
	}

	/**
	 * A null array throws. An invalid number throws partway through the loop, after the earlier
	 * numbers have already been handled.
	 */
	public final void jdoProvideFields(int[] fieldNumbers) {
		if (fieldNumbers == null)
			throw new IllegalArgumentException("arg1");
		for (int i = 0; i < fieldNumbers.length; i++)
			jdoProvideField(fieldNumbers[i]);
	}

	public final void jdoReplaceFields(int[] fieldNumbers) {
		if (fieldNumbers == null)
			throw new IllegalArgumentException("arg1");
		for (int i = 0; i < fieldNumbers.length; i++)
			jdoReplaceField(fieldNumbers[i]);
	}

	/**
	 * Converts a checked ClassNotFoundException into an Error. This lets the static array
	 * initializers call it, and a missing class then fails class initialization.
	 */
	protected static final Class sunjdo$classForName$(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

	/**
	 * With nothing inherited this is 0 + 6 = 6, one for each entry in jdoFieldNames.
	 */
	protected static int jdoGetManagedFieldCount() {
		return jdoInheritedFieldCount + 6;
	}

	/**
	 * The constructor runs first, so the id comes from OidGenerator before the manager is set.
	 * LOAD_REQUIRED then makes later reads ask the manager.
	 */
	public PersistenceCapable jdoNewInstance(StateManager stateManager) {
		InscripcionOnLine inscripcion = new InscripcionOnLine();
		inscripcion.jdoFlags = LOAD_REQUIRED;
		inscripcion.jdoStateManager = stateManager;
		return inscripcion;
	}

	/**
	 * Calls jdoCopyKeyFieldsFromObjectId with the oid before attaching the manager, then sets the
	 * same flags as the one-argument form.
	 */
	public PersistenceCapable jdoNewInstance(StateManager stateManager,
			Object oid) {
		InscripcionOnLine inscripcion = new InscripcionOnLine();
		inscripcion.jdoCopyKeyFieldsFromObjectId(oid);
		inscripcion.jdoFlags = LOAD_REQUIRED;
		inscripcion.jdoStateManager = stateManager;
		return inscripcion;
	}

	/**
	 * Pushes the current in-memory value to the manager. For example, fieldNumber 3 minus
	 * jdoInheritedFieldCount 0 gives case 3, which sends fechaFin, while fieldNumber 6 reaches the
	 * default case and throws IllegalArgumentException.
	 */
	public void jdoProvideField(int fieldNumber) {
		switch (fieldNumber - jdoInheritedFieldCount) {
		case 0:
			if (this.jdoStateManager == null)
				throw new IllegalStateException("arg0.jdoStateManager");
			this.jdoStateManager.providedStringField(this, fieldNumber,
					this.codigo);
			break;
		case 1:
			if (this.jdoStateManager == null)
				throw new IllegalStateException("arg0.jdoStateManager");
			this.jdoStateManager.providedObjectField(this, fieldNumber,
					this.descripcion);
			break;
		case 2:
			if (this.jdoStateManager == null)
				throw new IllegalStateException("arg0.jdoStateManager");
			this.jdoStateManager.providedStringField(this, fieldNumber,
					this.estado);
			break;
		case 3:
			if (this.jdoStateManager == null)
				throw new IllegalStateException("arg0.jdoStateManager");
			this.jdoStateManager.providedObjectField(this, fieldNumber,
					this.fechaFin);
			break;
		case 4:
			if (this.jdoStateManager == null)
				throw new IllegalStateException("arg0.jdoStateManager");
			this.jdoStateManager.providedObjectField(this, fieldNumber,
					this.fechaInicio);
			break;
		case 5:
			if (this.jdoStateManager == null)
				throw new IllegalStateException("arg0.jdoStateManager");
			this.jdoStateManager.providedObjectField(this, fieldNumber, this.id);
			break;
		default:
			throw new IllegalArgumentException("arg1");
		}
	}

	/**
	 * Assigns the manager's value directly to the field and bypasses the jdoSet accessors, so
	 * nothing is reported back to the manager. Casts follow jdoFieldTypes.
	 */
	public void jdoReplaceField(int fieldNumber) {
		switch (fieldNumber - jdoInheritedFieldCount) {
		case 0:
			if (this.jdoStateManager == null)
				throw new IllegalStateException("arg0.jdoStateManager");
			this.codigo = this.jdoStateManager.replacingStringField(this,
					fieldNumber);
			break;
		case 1:
			if (this.jdoStateManager == null)
				throw new IllegalStateException("arg0.jdoStateManager");
			this.descripcion = ((byte[]) this.jdoStateManager
					.replacingObjectField(this, fieldNumber));
			break;
		case 2:
			if (this.jdoStateManager == null)
				throw new IllegalStateException("arg0.jdoStateManager");
			this.estado = this.jdoStateManager.replacingStringField(this,
					fieldNumber);
			break;
		case 3:
			if (this.jdoStateManager == null)
				throw new IllegalStateException("arg0.jdoStateManager");
			this.fechaFin = ((Timestamp) this.jdoStateManager
					.replacingObjectField(this, fieldNumber));
			break;
		case 4:
			if (this.jdoStateManager == null)
				throw new IllegalStateException("arg0.jdoStateManager");
			this.fechaInicio = ((Timestamp) this.jdoStateManager
					.replacingObjectField(this, fieldNumber));
			break;
		case 5:
			if (this.jdoStateManager == null)
				throw new IllegalStateException("arg0.jdoStateManager");
			this.id = ((Long) this.jdoStateManager.replacingObjectField(this,
					fieldNumber));
			break;
		default:
			throw new IllegalArgumentException("arg1");
		}
	}

	/**
	 * Copies references, so after copying field 1 both objects share the same byte array. An
	 * unknown field number throws "arg2" even when other is null.
	 */
	protected final void jdoCopyField(InscripcionOnLine other,
			int fieldNumber) {
		switch (fieldNumber - jdoInheritedFieldCount) {
		case 0:
			if (other == null)
				throw new IllegalArgumentException("arg1");
			this.codigo = other.codigo;
			break;
		case 1:
			if (other == null)
				throw new IllegalArgumentException("arg1");
			this.descripcion = other.descripcion;
			break;
		case 2:
			if (other == null)
				throw new IllegalArgumentException("arg1");
			this.estado = other.estado;
			break;
		case 3:
			if (other == null)
				throw new IllegalArgumentException("arg1");
			this.fechaFin = other.fechaFin;
			break;
		case 4:
			if (other == null)
				throw new IllegalArgumentException("arg1");
			this.fechaInicio = other.fechaInicio;
			break;
		case 5:
			if (other == null)
				throw new IllegalArgumentException("arg1");
			this.id = other.id;
			break;
		default:
			throw new IllegalArgumentException("arg2");
		}
	}

	/**
	 * Both objects must share the same StateManager instance. The check uses reference equality,
	 * not equals.
	 */
	public void jdoCopyFields(Object source, int[] fieldNumbers) {
		if (this.jdoStateManager == null)
			throw new IllegalStateException("arg0.jdoStateManager");
		if (!(source instanceof InscripcionOnLine))
			throw new IllegalArgumentException("arg1");
		if (fieldNumbers == null)
			throw new IllegalArgumentException("arg2");
		InscripcionOnLine other = (InscripcionOnLine) source;
		if (other.jdoStateManager != this.jdoStateManager)
			throw new IllegalArgumentException("arg1.jdoStateManager");
		for (int i = 0; i < fieldNumbers.length; i++)
			jdoCopyField(other, fieldNumbers[i]);
	}

	/**
	 * Returns null, and the key-copy methods below have empty bodies, so no key values move
	 * between the object and an object id here.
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
			PersistenceCapable.ObjectIdFieldSupplier fieldSupplier,
			Object oid) {
	}

	public void jdoCopyKeyFieldsFromObjectId(
			PersistenceCapable.ObjectIdFieldConsumer fieldConsumer,
			Object oid) {
	}

	/**
	 * Transient, so serialization drops the manager and a deserialized copy starts unmanaged.
	 */
	protected transient StateManager jdoStateManager;

	/**
	 * Transient. It is compared against READ_WRITE_OK in the accessors and replaced through
	 * jdoReplaceFlags or set on attachment.
	 */
	protected transient byte jdoFlags;
	/**
	 * Zero because jdoPersistenceCapableSuperclass is null, so the local field indexes are also
	 * the absolute field numbers.
	 */
	private static final int jdoInheritedFieldCount = 0;
	/**
	 * The position of each name is its field number, and this order must match the switch cases
	 * and accessor offsets.
	 */
	private static final String[] jdoFieldNames = { "codigo", "descripcion",
			"estado", "fechaFin", "fechaInicio", "id" };
	/**
	 * Parallel to jdoFieldNames. "[B" is the JVM name of byte[], matching descripcion.
	 */
	private static final Class[] jdoFieldTypes = {
			sunjdo$classForName$("java.lang.String"),
			sunjdo$classForName$("[B"),
			sunjdo$classForName$("java.lang.String"),
			sunjdo$classForName$("java.sql.Timestamp"),
			sunjdo$classForName$("java.sql.Timestamp"),
			sunjdo$classForName$("java.lang.Long") };
	/**
	 * One entry per field, in the same order as jdoFieldNames.
	 */
	private static final byte[] jdoFieldFlags = { 21, 26, 21, 21, 21, 21 };
	private static final Class jdoPersistenceCapableSuperclass = null;

	// Registers the persistent field metadata with the JDO implementation.
	static {
		// Static initializers run in text order, so the arrays above already hold their values
		// here. The new instance passed in runs the constructor during class initialization, which
		// draws an id from OidGenerator.
		JDOImplHelper.registerClass(
				sunjdo$classForName$("persistencia.dominio.InscripcionOnLine"),
				jdoFieldNames, jdoFieldTypes, jdoFieldFlags,
				jdoPersistenceCapableSuperclass, new InscripcionOnLine());
	}
}
