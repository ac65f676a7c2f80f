/*
 * Persistent domain entity holding a name, a number, a set of related objects and a reference to a
 * SolicitudAula, wired into JDO persistence through the PersistenceCapable contract. Public
 * getters and setters go through private static jdoGet and jdoSet helpers. These read or write the
 * field directly when no StateManager is attached or the flags allow it, and otherwise delegate to
 * the StateManager for loading and change tracking. The StateManager works in the other direction
 * through jdoProvideField, jdoReplaceField and jdoCopyField, addressing fields by their position
 * in jdoFieldNames. A static initializer registers the class metadata and a prototype instance
 * with JDOImplHelper when the class loads.
 */
package persistencia.dominio;

import java.util.HashSet;
import java.util.Set;

import javax.jdo.PersistenceManager;
import javax.jdo.spi.JDOImplHelper;
import javax.jdo.spi.PersistenceCapable;
import javax.jdo.spi.PersistenceCapable.ObjectIdFieldConsumer;
import javax.jdo.spi.PersistenceCapable.ObjectIdFieldSupplier;
import javax.jdo.spi.StateManager;

import persistencia.OidGenerator;

/**
 * Each instance starts transient with no state manager; a JDO implementation attaches one through
 * jdoReplaceStateManager or jdoNewInstance, and after that field access can go through it.
 */
public class ComisionSolicitud implements ClaseDominio,
		PersistenceCapable {

	private Long id;

	private SolicitudAula solicitudAula;

	private String nombre;

	private Integer numero;

	/**
	 * Raw Set with no element type; the constructor starts it as an empty HashSet, and it is field
	 * number 0 in jdoFieldNames.
	 */
	private Set docentesSolicitud;

	/**
	 * Default constructor. Necessary for JDO.
	 */
	public ComisionSolicitud() {
		// Runs with no state manager and jdoFlags at zero, the value of READ_WRITE_OK, so both
		// writes go straight into the fields. Every construction takes a fresh id from
		// OidGenerator, including the prototype made in the static block and each jdoNewInstance
		// call.
		this.jdoSetdocentesSolicitud(this, new HashSet());
		// assign a newly generated id
		this.jdoSetid(this, OidGenerator.getNewId());
	}

	/**
	 * Replaces the generated id; when a state manager is attached, the change is reported to it
	 * with the old and new values.
	 */
	public void setId(final Long id) {
		this.jdoSetid(this, id);
	}

	public Long getId() {
		return this.jdoGetid(this);
	}

	public SolicitudAula getSolicitudAula() {
		return this.jdoGetsolicitudAula(this);
	}

	public void setSolicitudAula(final SolicitudAula solicitudAula) {
		this.jdoSetsolicitudAula(this, solicitudAula);
	}

	public String getNombre() {
		return this.jdoGetnombre(this);
	}

	public void setNombre(final String nombre) {
		this.jdoSetnombre(this, nombre);
	}

	public Integer getNumero() {
		return this.jdoGetnumero(this);
	}

	public void setNumero(final Integer numero) {
		this.jdoSetnumero(this, numero);
	}

	/**
	 * With no state manager this returns the field's own Set, so changes a caller makes to it
	 * affect the entity.
	 */
	public Set getDocentesSolicitud() {
		return this.jdoGetdocentesSolicitud(this);
	}

	public void setDocentesSolicitud(final Set docentesSolicitud) {
		this.jdoSetdocentesSolicitud(this, docentesSolicitud);
	}

	// ~--- JDO Fields
	// ---------------------------------------------------------------

	protected transient StateManager jdoStateManager;

	/**
	 * The id, nombre and numero accessors compare this with READ_WRITE_OK to skip the state
	 * manager. It is set to LOAD_REQUIRED when a state manager is first attached and is refreshed
	 * by jdoReplaceFlags.
	 */
	protected transient byte jdoFlags;

	/**
	 * Zero because jdoPersistenceCapableSuperclass is null, so local field numbers equal absolute
	 * ones.
	 */
	private static final int jdoInheritedFieldCount = 0;

	/**
	 * Field numbers are positions in this array, from docentesSolicitud at 0 to solicitudAula at
	 * 4. jdoFieldTypes, jdoFieldFlags, the switch cases and the accessor offsets all rely on this
	 * order, so a new field must be added to all of them together.
	 */
	private static final String[] jdoFieldNames = { "docentesSolicitud", "id",
			"nombre", "numero", "solicitudAula" };

	private static final Class[] jdoFieldTypes = {
			ComisionSolicitud.sunjdo$classForName$("java.util.Set"),
			ComisionSolicitud.sunjdo$classForName$("java.lang.Long"),
			ComisionSolicitud.sunjdo$classForName$("java.lang.String"),
			ComisionSolicitud.sunjdo$classForName$("java.lang.Integer"),
			ComisionSolicitud.sunjdo$classForName$("persistencia.dominio.SolicitudAula") };

	/**
	 * One flag byte per field, in jdoFieldNames order; its length must match the other metadata
	 * arrays.
	 */
	private static final byte jdoFieldFlags[] = { 26, 21, 21, 21, 26 };

	private static final Class jdoPersistenceCapableSuperclass = null;

	static {
		// The prototype instance passed here runs the constructor, so loading the class already
		// draws one id from OidGenerator.
		JDOImplHelper.registerClass(ComisionSolicitud
				.sunjdo$classForName$("persistencia.dominio.ComisionSolicitud"),
				ComisionSolicitud.jdoFieldNames,
				ComisionSolicitud.jdoFieldTypes, ComisionSolicitud.jdoFieldFlags,
				ComisionSolicitud.jdoPersistenceCapableSuperclass,
				new ComisionSolicitud());
	}

	/**
	 * Asks the state manager for the current flag value; without one, the flags keep whatever they
	 * held.
	 */
	public final void jdoReplaceFlags() {
		if (this.jdoStateManager != null) {
			this.jdoFlags = this.jdoStateManager.replacingFlags(this);
		}
	}

	/**
	 * This and the following status queries answer false when no state manager is attached, so a
	 * transient instance reports as not persistent, transactional, new, deleted or dirty.
	 */
	public final boolean jdoIsPersistent() {
		if (this.jdoStateManager != null) {
			return this.jdoStateManager.isPersistent(this);
		} else {
			return false;
		}
	}

	public final boolean jdoIsTransactional() {
		if (this.jdoStateManager != null) {
			return this.jdoStateManager.isTransactional(this);
		} else {
			return false;
		}
	}

	public final boolean jdoIsNew() {
		if (this.jdoStateManager != null) {
			return this.jdoStateManager.isNew(this);
		} else {
			return false;
		}
	}

	public final boolean jdoIsDeleted() {
		if (this.jdoStateManager != null) {
			return this.jdoStateManager.isDeleted(this);
		} else {
			return false;
		}
	}

	public final boolean jdoIsDirty() {
		if (this.jdoStateManager != null) {
			return this.jdoStateManager.isDirty(this);
		} else {
			return false;
		}
	}

	/**
	 * Without a state manager the call does nothing, so marking a field dirty on a transient
	 * instance has no effect.
	 */
	public final void jdoMakeDirty(final String fieldName) {
		if (this.jdoStateManager != null) {
			this.jdoStateManager.makeDirty(this, fieldName);
		}
	}

	protected final void jdoPreSerialize() {
		if (this.jdoStateManager != null) {
			this.jdoStateManager.preSerialize(this);
		}
	}

	/**
	 * Null for a transient instance; otherwise whatever the state manager reports.
	 */
	public final PersistenceManager jdoGetPersistenceManager() {
		PersistenceManager pm = null;
		if (this.jdoStateManager != null) {
			pm = this.jdoStateManager.getPersistenceManager(this);
		}
		return pm;
	}

	/**
	 * Null without a state manager; this JDO object id comes from the manager and is separate from
	 * the id field filled by OidGenerator.
	 */
	public final Object jdoGetObjectId() {
		Object oid = null;
		if (this.jdoStateManager != null) {
			oid = this.jdoStateManager.getObjectId(this);
		}
		return oid;
	}

	public final Object jdoGetTransactionalObjectId() {
		Object oid = null;
		if (this.jdoStateManager != null) {
			oid = this.jdoStateManager.getTransactionalObjectId(this);
		}
		return oid;
	}

	/**
	 * Synchronized so two threads cannot attach state managers at the same time. An attached
	 * manager decides on its own replacement. A first attachment is checked through JDOImplHelper
	 * and marks the flags LOAD_REQUIRED.
	 */
	public final synchronized void jdoReplaceStateManager(
			final javax.jdo.spi.StateManager sm) {

		if (this.jdoStateManager != null) {
			this.jdoStateManager = this.jdoStateManager.replacingStateManager(this, sm);
		} else {
			JDOImplHelper.checkAuthorizedStateManager(sm);
			this.jdoStateManager = sm;
			this.jdoFlags = LOAD_REQUIRED;
		}
	}

	/**
	 * A null array is rejected. Each entry goes to jdoProvideField in order, so an unknown number
	 * stops the loop with IllegalArgumentException after the earlier fields were already provided.
	 */
	public final void jdoProvideFields(final int[] fieldNumbers) {
		if (fieldNumbers == null) {
			throw new IllegalArgumentException("arg1");
		}
		for (int i = 0; i < fieldNumbers.length; ++i) {
			this.jdoProvideField(fieldNumbers[i]);
		}
	}

	/**
	 * Same contract as jdoProvideFields, but pulls each value in from the state manager instead of
	 * handing it out.
	 */
	public final void jdoReplaceFields(final int[] fieldNumbers) {
		if (fieldNumbers == null) {
			throw new IllegalArgumentException("arg1");
		}
		for (int i = 0; i < fieldNumbers.length; ++i) {
			this.jdoReplaceField(fieldNumbers[i]);
		}
	}

	/**
	 * Used while the static metadata arrays are built; turning ClassNotFoundException into
	 * NoClassDefFoundError makes class initialization fail rather than leaving a null type in
	 * jdoFieldTypes.
	 */
	protected static final Class sunjdo$classForName$(final String className) {
		try {
			return Class.forName(className);
		} catch (final ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

	/**
	 * 0 inherited plus 5 declared gives 5, which must equal the length of jdoFieldNames.
	 */
	protected static int jdoGetManagedFieldCount() {
		return ComisionSolicitud.jdoInheritedFieldCount + 5;
	}

	@Override
	public PersistenceCapable jdoNewInstance(final StateManager arg0) {
		// The constructor runs first with no state manager, so its HashSet and new id are written
		// directly; only then are the flags and the manager set.
		final ComisionSolicitud result = new ComisionSolicitud();
		result.jdoFlags = LOAD_REQUIRED;
		result.jdoStateManager = arg0;
		return result;
	}

	public PersistenceCapable jdoNewInstance(final StateManager arg0, final Object arg1) {
		final ComisionSolicitud result = new ComisionSolicitud();
		// jdoCopyKeyFieldsFromObjectId has an empty body, so the given object id changes no field
		// and the id generated by the constructor remains.
		result.jdoCopyKeyFieldsFromObjectId(arg1);
		result.jdoFlags = LOAD_REQUIRED;
		result.jdoStateManager = arg0;
		return result;
	}

	public void jdoProvideField(final int fieldNumber) {
		final StateManager jdoStateManager = this.jdoStateManager;
		// Subtracting jdoInheritedFieldCount (0) maps the absolute field number to a local case.
		// For example, 2 selects nombre, which goes through providedStringField, while the other
		// fields use providedObjectField.
		switch (fieldNumber - ComisionSolicitud.jdoInheritedFieldCount) {
		case 0:
			if (jdoStateManager == null) {
				throw new IllegalStateException("arg0.jdoStateManager");
			}
			jdoStateManager.providedObjectField(this, fieldNumber, this.docentesSolicitud);
			return;
		case 1:
			if (jdoStateManager == null) {
				throw new IllegalStateException("arg0.jdoStateManager");
			}
			jdoStateManager.providedObjectField(this, fieldNumber, this.id);
			return;
		case 2:
			if (jdoStateManager == null) {
				throw new IllegalStateException("arg0.jdoStateManager");
			}
			jdoStateManager.providedStringField(this, fieldNumber, this.nombre);
			return;
		case 3:
			if (jdoStateManager == null) {
				throw new IllegalStateException("arg0.jdoStateManager");
			}
			jdoStateManager.providedObjectField(this, fieldNumber, this.numero);
			return;
		case 4:
			if (jdoStateManager == null) {
				throw new IllegalStateException("arg0.jdoStateManager");
			}
			jdoStateManager.providedObjectField(this, fieldNumber,
					this.solicitudAula);
			return;
		default:
			throw new IllegalArgumentException("arg1");
		}
	}

	public void jdoReplaceField(final int fieldNumber) {
		final StateManager jdoStateManager = this.jdoStateManager;
		switch (fieldNumber - ComisionSolicitud.jdoInheritedFieldCount) {
		case 0:
			if (jdoStateManager == null) {
				throw new IllegalStateException("arg0.jdoStateManager");
			}
			// Casts the state manager's value to the field's type; a value of another type would
			// throw ClassCastException.
			this.docentesSolicitud = (java.util.Set) jdoStateManager
					.replacingObjectField(this, fieldNumber);
			return;
		case 1:
			if (jdoStateManager == null) {
				throw new IllegalStateException("arg0.jdoStateManager");
			}
			this.id = (java.lang.Long) jdoStateManager.replacingObjectField(this,
					fieldNumber);
			return;
		case 2:
			if (jdoStateManager == null) {
				throw new IllegalStateException("arg0.jdoStateManager");
			}
			this.nombre = jdoStateManager.replacingStringField(this, fieldNumber);
			return;
		case 3:
			if (jdoStateManager == null) {
				throw new IllegalStateException("arg0.jdoStateManager");
			}
			this.numero = (java.lang.Integer) jdoStateManager
					.replacingObjectField(this, fieldNumber);
			return;
		case 4:
			if (jdoStateManager == null) {
				throw new IllegalStateException("arg0.jdoStateManager");
			}
			this.solicitudAula = (persistencia.dominio.SolicitudAula) jdoStateManager
					.replacingObjectField(this, fieldNumber);
			return;
		default:
			throw new IllegalArgumentException("arg1");
		}
	}

	/**
	 * Copies references only, so after case 0 both instances share the same Set object. Unlike the
	 * provide and replace methods it needs no state manager, and a null source fails with
	 * IllegalArgumentException.
	 */
	protected final void jdoCopyField(final ComisionSolicitud jdoComisionSolicitud,
			final int fieldNumber) {
		switch (fieldNumber - ComisionSolicitud.jdoInheritedFieldCount) {
		case 0:
			if (jdoComisionSolicitud == null) {
				throw new IllegalArgumentException("arg1");
			}
			this.docentesSolicitud = jdoComisionSolicitud.docentesSolicitud;
			return;
		case 1:
			if (jdoComisionSolicitud == null) {
				throw new IllegalArgumentException("arg1");
			}
			this.id = jdoComisionSolicitud.id;
			return;
		case 2:
			if (jdoComisionSolicitud == null) {
				throw new IllegalArgumentException("arg1");
			}
			this.nombre = jdoComisionSolicitud.nombre;
			return;
		case 3:
			if (jdoComisionSolicitud == null) {
				throw new IllegalArgumentException("arg1");
			}
			this.numero = jdoComisionSolicitud.numero;
			return;
		case 4:
			if (jdoComisionSolicitud == null) {
				throw new IllegalArgumentException("arg1");
			}
			this.solicitudAula = jdoComisionSolicitud.solicitudAula;
			return;
		default:
			throw new IllegalArgumentException("arg2");
		}
	}

	public void jdoCopyFields(final Object arg0, final int[] arg1) {
		if (this.jdoStateManager == null) {
			throw new IllegalStateException("arg0.jdoStateManager");
		}
		if (!(arg0 instanceof ComisionSolicitud)) {
			throw new IllegalArgumentException("arg1");
		}
		if (arg1 == null) {
			throw new IllegalArgumentException("arg2");
		}
		final ComisionSolicitud other = (ComisionSolicitud) arg0;
		// Both instances must be managed by the same state manager, checked by identity and not by
		// equals.
		if (other.jdoStateManager != this.jdoStateManager) {
			throw new IllegalArgumentException("arg1.jdoStateManager");
		}
		for (int i = 0; i < arg1.length; ++i) {
			this.jdoCopyField(other, arg1[i]);
		}
	}

	public Object jdoNewObjectIdInstance() {
		return null;
	}

	public Object jdoNewObjectIdInstance(final String arg0) {
		return null;
	}

	public void jdoCopyKeyFieldsToObjectId(final Object arg0) {
	}

	protected void jdoCopyKeyFieldsFromObjectId(final Object oid) {
	}

	public void jdoCopyKeyFieldsToObjectId(final PersistenceCapable.ObjectIdFieldSupplier arg0,
			final Object arg1) {
	}

	public void jdoCopyKeyFieldsFromObjectId(final PersistenceCapable.ObjectIdFieldConsumer arg0,
			final Object arg1) {
	}

	/**
	 * Has no jdoFlags shortcut, unlike id, nombre and numero. With a state manager attached, each
	 * read asks whether field 0 is loaded, and if not the manager supplies the value, given the
	 * current one.
	 */
	private static final Set jdoGetdocentesSolicitud(final ComisionSolicitud jdoThis) {
		final StateManager jdoStateManager = jdoThis.jdoStateManager;
		if (jdoStateManager == null) {
			return jdoThis.docentesSolicitud;
		} else if (jdoStateManager.isLoaded(jdoThis,
				ComisionSolicitud.jdoInheritedFieldCount + 0)) {
			return jdoThis.docentesSolicitud;
		} else {
			return (java.util.Set) jdoStateManager.getObjectField(jdoThis,
					ComisionSolicitud.jdoInheritedFieldCount + 0,
					jdoThis.docentesSolicitud);
		}
	}

	private static final void jdoSetdocentesSolicitud(final ComisionSolicitud jdoThis,
			final Set jdoNew) {
		final StateManager jdoStateManager = jdoThis.jdoStateManager;
		if (jdoStateManager == null) {
			jdoThis.docentesSolicitud = jdoNew;
			return;
		} else {
			jdoStateManager.setObjectField(jdoThis,
					ComisionSolicitud.jdoInheritedFieldCount + 0,
					jdoThis.docentesSolicitud, jdoNew);
			return;
		}
	}

	private static final Long jdoGetid(final ComisionSolicitud jdoThis) {
		// Flag values at or below READ_WRITE_OK permit a direct read; a fresh instance has
		// jdoFlags 0 and returns id without touching any state manager. After attachment the flags
		// are LOAD_REQUIRED, which is higher, so the loaded check runs.
		if (jdoThis.jdoFlags <= READ_WRITE_OK) {
			return jdoThis.id;
		}
		final StateManager jdoStateManager = jdoThis.jdoStateManager;
		if (jdoStateManager == null) {
			return jdoThis.id;
		} else if (jdoStateManager.isLoaded(jdoThis, ComisionSolicitud.jdoInheritedFieldCount + 1)) {
			return jdoThis.id;
		} else {
			return (java.lang.Long) jdoStateManager.getObjectField(jdoThis,
					ComisionSolicitud.jdoInheritedFieldCount + 1, jdoThis.id);
		}
	}

	private static final void jdoSetid(final ComisionSolicitud jdoThis, final Long jdoNew) {
		// Only exactly READ_WRITE_OK allows a direct write. Any other flag value routes the change
		// through an attached state manager, which receives both the old and the new id.
		if (jdoThis.jdoFlags == READ_WRITE_OK) {
			jdoThis.id = jdoNew;
			return;
		}
		final StateManager jdoStateManager = jdoThis.jdoStateManager;
		if (jdoStateManager == null) {
			jdoThis.id = jdoNew;
			return;
		}
		jdoStateManager.setObjectField(jdoThis,
				ComisionSolicitud.jdoInheritedFieldCount + 1, jdoThis.id, jdoNew);
	}

	private static final String jdoGetnombre(final ComisionSolicitud jdoThis) {
		if (jdoThis.jdoFlags <= READ_WRITE_OK) {
			return jdoThis.nombre;
		}
		final StateManager jdoStateManager = jdoThis.jdoStateManager;
		if (jdoStateManager == null) {
			return jdoThis.nombre;
		} else if (jdoStateManager.isLoaded(jdoThis, ComisionSolicitud.jdoInheritedFieldCount + 2)) {
			return jdoThis.nombre;
		} else {
			return jdoStateManager.getStringField(jdoThis,
					ComisionSolicitud.jdoInheritedFieldCount + 2, jdoThis.nombre);
		}
	}

	private static final void jdoSetnombre(final ComisionSolicitud jdoThis, final String jdoNew) {
		if (jdoThis.jdoFlags == READ_WRITE_OK) {
			jdoThis.nombre = jdoNew;
			return;
		}
		final StateManager jdoStateManager = jdoThis.jdoStateManager;
		if (jdoStateManager == null) {
			jdoThis.nombre = jdoNew;
			return;
		}
		jdoStateManager.setStringField(jdoThis,
				ComisionSolicitud.jdoInheritedFieldCount + 2, jdoThis.nombre, jdoNew);
	}

	private static final Integer jdoGetnumero(final ComisionSolicitud jdoThis) {
		if (jdoThis.jdoFlags <= READ_WRITE_OK) {
			return jdoThis.numero;
		}
		final StateManager jdoStateManager = jdoThis.jdoStateManager;
		if (jdoStateManager == null) {
			return jdoThis.numero;
		} else if (jdoStateManager.isLoaded(jdoThis, ComisionSolicitud.jdoInheritedFieldCount + 3)) {
			return jdoThis.numero;
		} else {
			return (java.lang.Integer) jdoStateManager.getObjectField(jdoThis,
					ComisionSolicitud.jdoInheritedFieldCount + 3, jdoThis.numero);
		}
	}

	private static final void jdoSetnumero(final ComisionSolicitud jdoThis, final Integer jdoNew) {
		if (jdoThis.jdoFlags == READ_WRITE_OK) {
			jdoThis.numero = jdoNew;
			return;
		}
		final StateManager jdoStateManager = jdoThis.jdoStateManager;
		if (jdoStateManager == null) {
			jdoThis.numero = jdoNew;
			return;
		}
		jdoStateManager.setObjectField(jdoThis,
				ComisionSolicitud.jdoInheritedFieldCount + 3, jdoThis.numero, jdoNew);
	}

	/**
	 * Like the docentesSolicitud getter, it consults an attached state manager on every read,
	 * using field number 4.
	 */
	private static final SolicitudAula jdoGetsolicitudAula(final ComisionSolicitud jdoThis) {
		final StateManager jdoStateManager = jdoThis.jdoStateManager;
		if (jdoStateManager == null) {
			return jdoThis.solicitudAula;
		} else if (jdoStateManager.isLoaded(jdoThis,
				ComisionSolicitud.jdoInheritedFieldCount + 4)) {
			return jdoThis.solicitudAula;
		} else {
			return (persistencia.dominio.SolicitudAula) jdoStateManager
					.getObjectField(jdoThis, ComisionSolicitud.jdoInheritedFieldCount + 4,
							jdoThis.solicitudAula);
		}
	}

	private static final void jdoSetsolicitudAula(final ComisionSolicitud jdoThis,
			final SolicitudAula jdoNew) {
		// The state manager gets the old reference and the new one so it can record the change;
		// without one the field is simply overwritten.
		final StateManager jdoStateManager = jdoThis.jdoStateManager;
		if (jdoStateManager == null) {
			jdoThis.solicitudAula = jdoNew;
			return;
		} else {
			jdoStateManager.setObjectField(jdoThis,
					ComisionSolicitud.jdoInheritedFieldCount + 4,
					jdoThis.solicitudAula, jdoNew);
			return;
		}
	}

}
