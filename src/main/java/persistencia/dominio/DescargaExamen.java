/*
 * Holds one record of a file produced from a taken exam. It links an Archivo, the Examen and
 * ExamenFinalizado it belongs to, a timestamp, a free comment, a type string and an id drawn from
 * OidGenerator at construction. Public getters and setters never touch fields directly. Each goes
 * through a private static jdoGet/jdoSet helper, which uses the field itself while no state
 * manager is attached and otherwise defers to the JDO StateManager so it can load lazily and track
 * changes. The static block registers names, types and flags with JDOImplHelper, and the
 * StateManager then drives jdoProvideField, jdoReplaceField and jdoCopyFields by field number.
 */
package persistencia.dominio;

import java.sql.Timestamp;

import javax.jdo.spi.JDOImplHelper;
import javax.jdo.spi.PersistenceCapable;
import javax.jdo.spi.StateManager;

import persistencia.OidGenerator;

/**
 * Archivo generado de un examen rendido (entrega, entrega parcial, version impresa, descarga).
 */
public class DescargaExamen implements ClaseDominio, PersistenceCapable {
	/**
	 * Each field is addressed by its number, its index in jdoFieldNames: archivo 0, comentario 1,
	 * examen 2, examenFinalizado 3, fecha 4, id 5, tipo 6.
	 */
	private Archivo archivo;
	private String comentario;
	private Examen examen;
	private ExamenFinalizado examenFinalizado;
	private Timestamp fecha;
	private Long id;
	private String tipo;

	/**
	 * Assigns a fresh id through jdoSetid; a new object has jdoFlags at its default zero, JDO's
	 * READ_WRITE_OK, and no state manager, so the value is stored directly. The static
	 * registration and both jdoNewInstance methods also run this constructor, so each of them
	 * draws an id from OidGenerator.
	 */
	public DescargaExamen() {
		jdoSetid(this, OidGenerator.getNewId());
	}

	/**
	 * Goes through jdoGetarchivo, which has no jdoFlags fast path: once the object is managed,
	 * every read asks the state manager whether field 0 is loaded.
	 */
	public Archivo getArchivo() {
		return jdoGetarchivo(this);
	}
	public void setArchivo(Archivo archivo) {
		jdoSetarchivo(this, archivo);
	}

	public String getComentario() {
		return jdoGetcomentario(this);
	}
	public void setComentario(String comentario) {
		jdoSetcomentario(this, comentario);
	}

	/**
	 * Routes through jdoSetexamen, which, when a state manager is attached, hands the old and new
	 * values to setObjectField for field 2 instead of assigning.
	 */
	public void setExamen(Examen examen) {
		jdoSetexamen(this, examen);
	}

	public ExamenFinalizado getExamenFinalizado() {
		return jdoGetexamenFinalizado(this);
	}
	public void setExamenFinalizado(ExamenFinalizado examenFinalizado) {
		jdoSetexamenFinalizado(this, examenFinalizado);
	}

	public Timestamp getFecha() {
		return jdoGetfecha(this);
	}
	public void setFecha(Timestamp fecha) {
		jdoSetfecha(this, fecha);
	}

	/**
	 * Reads field 5 through jdoGetid, so a managed instance whose flags require loading may fetch
	 * the id from the state manager.
	 */
	public Long getId() {
		return jdoGetid(this);
	}

	public void setTipo(String tipo) {
		jdoSettipo(this, tipo);
	}

	/**
	 * Managed field names in field-number order. jdoFieldTypes and jdoFieldFlags must list entries
	 * in the same order, and jdoProvideField, jdoReplaceField and jdoCopyField switch on the same
	 * indexes. Adding or reordering a field therefore means changing all of them together, along
	 * with the count 7 in jdoGetManagedFieldCount.
	 */
	private static final String[] jdoFieldNames = new String[] {
		"archivo",
		"comentario",
		"examen",
		"examenFinalizado",
		"fecha",
		"id",
		"tipo",
	};
	/**
	 * Resolved during class initialization via sunjdo$classForName$, so a missing class surfaces
	 * as NoClassDefFoundError while DescargaExamen is being loaded.
	 */
	private static final Class[] jdoFieldTypes = new Class[] {
		sunjdo$classForName$("persistencia.dominio.Archivo"),
		sunjdo$classForName$("java.lang.String"),
		sunjdo$classForName$("persistencia.dominio.Examen"),
		sunjdo$classForName$("persistencia.dominio.ExamenFinalizado"),
		sunjdo$classForName$("java.sql.Timestamp"),
		sunjdo$classForName$("java.lang.Long"),
		sunjdo$classForName$("java.lang.String"),
	};
	/**
	 * Per-field flag bytes handed to JDOImplHelper together with the names and types; entry i
	 * belongs to field number i.
	 */
	private static final byte[] jdoFieldFlags = new byte[] {
		26,
		21,
		26,
		26,
		21,
		21,
		21,
	};
	/**
	 * There is no persistence-capable superclass, so no fields are inherited and
	 * jdoInheritedFieldCount shifts every field number by zero.
	 */
	private static final Class jdoPersistenceCapableSuperclass = null;
	private static final int jdoInheritedFieldCount = 0;

	static {
		// Registers the metadata arrays plus a prototype instance; the JDO runtime can call
		// jdoNewInstance on that prototype to create objects without reflection.
		JDOImplHelper.registerClass(sunjdo$classForName$("persistencia.dominio.DescargaExamen"),
		jdoFieldNames,
		jdoFieldTypes,
		jdoFieldFlags,
		jdoPersistenceCapableSuperclass,
		new DescargaExamen());
	}

	/**
	 * Null while the object is transient; the jdo* query methods below then answer false or null,
	 * and accessors fall back to the plain fields. Being transient, neither this nor jdoFlags is
	 * serialized.
	 */
	protected transient javax.jdo.spi.StateManager jdoStateManager;
	/**
	 * Caches the state manager's verdict on direct field access; the accessors for comentario,
	 * fecha, id and tipo test it before consulting the manager.
	 */
	protected transient byte jdoFlags;

	/**
	 * Wraps Class.forName and converts the checked ClassNotFoundException into
	 * NoClassDefFoundError, so it can be used in static field initializers.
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
	 * Each lifecycle query delegates to the state manager when one is present and reports false
	 * for an unmanaged instance.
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
	 * Refreshes jdoFlags from the state manager; without one, the flags keep their current value.
	 */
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
	 * Synchronized so two managers cannot attach at once. An existing manager decides the outcome
	 * itself through replacingStateManager. A first attachment is vetted by
	 * checkAuthorizedStateManager and sets jdoFlags to LOAD_REQUIRED, which forces the
	 * flag-checking accessors through the manager until it replaces the flags.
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
	 * A null array throws IllegalArgumentException and an empty one does nothing. Any number
	 * outside 0..6 fails in jdoProvideField partway through, after the earlier fields were already
	 * provided.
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
	 * Same contract as jdoProvideFields. A bad number mid-array leaves the preceding fields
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

	protected static int jdoGetManagedFieldCount() {
		return jdoInheritedFieldCount + 7;
	}
	/**
	 * Hands the current raw value of field f to the state manager. It uses the String variant for
	 * comentario and tipo and the Object variant for the rest, including Timestamp and Long.
	 * Example: f = 4 selects case 4 and passes fecha. An attached manager is required.
	 */
	public void jdoProvideField(int f) {
		javax.jdo.spi.StateManager sm = jdoStateManager;
		switch (f - jdoInheritedFieldCount) {
			case 0: { // archivo
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedObjectField(this, f, this.archivo);
				return;
			}
			case 1: { // comentario
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedStringField(this, f, this.comentario);
				return;
			}
			case 2: { // examen
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedObjectField(this, f, this.examen);
				return;
			}
			case 3: { // examenFinalizado
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedObjectField(this, f, this.examenFinalizado);
				return;
			}
			case 4: { // fecha
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedObjectField(this, f, this.fecha);
				return;
			}
			case 5: { // id
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedObjectField(this, f, this.id);
				return;
			}
			case 6: { // tipo
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedStringField(this, f, this.tipo);
				return;
			}
			default: throw new IllegalArgumentException("arg1");
		}
	}
	/**
	 * Inverse of jdoProvideField: it asks the state manager for field f and stores the value
	 * directly, casting object fields to their declared type, so a value of the wrong type raises
	 * ClassCastException. Example: f = 5 replaces id.
	 */
	public void jdoReplaceField(int f) {
		javax.jdo.spi.StateManager sm = jdoStateManager;
		switch (f - jdoInheritedFieldCount) {
			case 0: { // archivo
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				this.archivo = (Archivo)sm.replacingObjectField(this, f);
				return;
			}
			case 1: { // comentario
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				this.comentario = sm.replacingStringField(this, f);
				return;
			}
			case 2: { // examen
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				this.examen = (Examen)sm.replacingObjectField(this, f);
				return;
			}
			case 3: { // examenFinalizado
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				this.examenFinalizado = (ExamenFinalizado)sm.replacingObjectField(this, f);
				return;
			}
			case 4: { // fecha
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				this.fecha = (Timestamp)sm.replacingObjectField(this, f);
				return;
			}
			case 5: { // id
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				this.id = (Long)sm.replacingObjectField(this, f);
				return;
			}
			case 6: { // tipo
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				this.tipo = sm.replacingStringField(this, f);
				return;
			}
			default: throw new IllegalArgumentException("arg1");
		}
	}
	/**
	 * Copies one field straight from obj, bypassing any state manager. The null check sits inside
	 * each case, so an invalid f with a null obj reports arg2 rather than arg1.
	 */
	protected final void jdoCopyField(DescargaExamen obj, int f) {
		switch (f - jdoInheritedFieldCount) {
			case 0: { // archivo
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				this.archivo = obj.archivo;
				return;
			}
			case 1: { // comentario
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				this.comentario = obj.comentario;
				return;
			}
			case 2: { // examen
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				this.examen = obj.examen;
				return;
			}
			case 3: { // examenFinalizado
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				this.examenFinalizado = obj.examenFinalizado;
				return;
			}
			case 4: { // fecha
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				this.fecha = obj.fecha;
				return;
			}
			case 5: { // id
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				this.id = obj.id;
				return;
			}
			case 6: { // tipo
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				this.tipo = obj.tipo;
				return;
			}
			default: throw new IllegalArgumentException("arg2");
		}
	}
	/**
	 * Both instances must share the same non-null state manager. The checks run in this order: own
	 * manager, type of obj, null array, matching manager, and all of them come before any field is
	 * copied.
	 */
	public void jdoCopyFields(Object obj, int[] fieldNumbers) {
		if (jdoStateManager == null) {
			throw new IllegalStateException("arg0.jdoStateManager");
		}
		if (!(obj instanceof DescargaExamen)) {
			throw new IllegalArgumentException("arg1");
		}
		if (fieldNumbers == null) {
			throw new IllegalArgumentException("arg2");
		}
		DescargaExamen other = (DescargaExamen)obj;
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
	 * Builds an instance already bound to sm and marked LOAD_REQUIRED by assigning the fields
	 * directly rather than through jdoReplaceStateManager, so no authorization check runs here.
	 */
	public PersistenceCapable jdoNewInstance(StateManager sm) {
		DescargaExamen t = new DescargaExamen();
		t.jdoFlags = LOAD_REQUIRED;
		t.jdoStateManager = sm;
		return t;
	}
	/**
	 * Like the single-argument form, but first passes oid to jdoCopyKeyFieldsFromObjectId, whose
	 * body here is empty, so oid leaves the fields unchanged.
	 */
	public PersistenceCapable jdoNewInstance(StateManager sm, Object oid) {
		DescargaExamen t = new DescargaExamen();
		t.jdoCopyKeyFieldsFromObjectId(oid);
		t.jdoFlags = LOAD_REQUIRED;
		t.jdoStateManager = sm;
		return t;
	}

	/**
	 * The archivo, examen and examenFinalizado readers test only for a state manager, not
	 * jdoFlags. When managed, a loaded field is returned as is; otherwise getObjectField supplies
	 * the value, with the current field passed as the fallback.
	 */
	private static final Archivo jdoGetarchivo(DescargaExamen pc) {
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			return pc.archivo;
		}
		if (sm.isLoaded(pc, jdoInheritedFieldCount + 0)) {
			return pc.archivo;
		}
		return (Archivo)sm.getObjectField(pc, jdoInheritedFieldCount + 0, pc.archivo);
	}
	/**
	 * With a state manager attached this does not assign; setObjectField receives the old and new
	 * values and decides how the field is updated.
	 */
	private static final void jdoSetarchivo(DescargaExamen pc, Archivo val) {
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			pc.archivo = val;
			return;
		}
		sm.setObjectField(pc, jdoInheritedFieldCount + 0, pc.archivo, val);
	}

	/**
	 * Fast path: jdoFlags at or below READ_WRITE_OK, a range that in JDO also covers READ_OK,
	 * returns the field without asking the manager. A LOAD_REQUIRED instance falls through to
	 * isLoaded and then getStringField.
	 */
	private static final String jdoGetcomentario(DescargaExamen pc) {
		if (pc.jdoFlags <= READ_WRITE_OK) {
			return pc.comentario;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			return pc.comentario;
		}
		if (sm.isLoaded(pc, jdoInheritedFieldCount + 1)) {
			return pc.comentario;
		}
		return sm.getStringField(pc, jdoInheritedFieldCount + 1, pc.comentario);
	}
	/**
	 * Writes directly only when jdoFlags equals READ_WRITE_OK exactly. READ_OK is enough to read
	 * but not to write, so such an instance goes to setStringField. With no manager the write is
	 * direct whatever the flags hold.
	 */
	private static final void jdoSetcomentario(DescargaExamen pc, String val) {
		if (pc.jdoFlags == READ_WRITE_OK) {
			pc.comentario = val;
			return;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			pc.comentario = val;
			return;
		}
		sm.setStringField(pc, jdoInheritedFieldCount + 1, pc.comentario, val);
	}

	private static final Examen jdoGetexamen(DescargaExamen pc) {
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			return pc.examen;
		}
		if (sm.isLoaded(pc, jdoInheritedFieldCount + 2)) {
			return pc.examen;
		}
		return (Examen)sm.getObjectField(pc, jdoInheritedFieldCount + 2, pc.examen);
	}
	private static final void jdoSetexamen(DescargaExamen pc, Examen val) {
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			pc.examen = val;
			return;
		}
		sm.setObjectField(pc, jdoInheritedFieldCount + 2, pc.examen, val);
	}

	private static final ExamenFinalizado jdoGetexamenFinalizado(DescargaExamen pc) {
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			return pc.examenFinalizado;
		}
		if (sm.isLoaded(pc, jdoInheritedFieldCount + 3)) {
			return pc.examenFinalizado;
		}
		return (ExamenFinalizado)sm.getObjectField(pc, jdoInheritedFieldCount + 3, pc.examenFinalizado);
	}
	private static final void jdoSetexamenFinalizado(DescargaExamen pc, ExamenFinalizado val) {
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			pc.examenFinalizado = val;
			return;
		}
		sm.setObjectField(pc, jdoInheritedFieldCount + 3, pc.examenFinalizado, val);
	}

	/**
	 * Follows the comentario pattern for field 4, using the object variant and a Timestamp cast.
	 */
	private static final Timestamp jdoGetfecha(DescargaExamen pc) {
		if (pc.jdoFlags <= READ_WRITE_OK) {
			return pc.fecha;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			return pc.fecha;
		}
		if (sm.isLoaded(pc, jdoInheritedFieldCount + 4)) {
			return pc.fecha;
		}
		return (Timestamp)sm.getObjectField(pc, jdoInheritedFieldCount + 4, pc.fecha);
	}
	private static final void jdoSetfecha(DescargaExamen pc, Timestamp val) {
		if (pc.jdoFlags == READ_WRITE_OK) {
			pc.fecha = val;
			return;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			pc.fecha = val;
			return;
		}
		sm.setObjectField(pc, jdoInheritedFieldCount + 4, pc.fecha, val);
	}

	/**
	 * Field 5. The constructor's jdoSetid call takes the direct branch because a new instance has
	 * zero flags and no manager.
	 */
	private static final Long jdoGetid(DescargaExamen pc) {
		if (pc.jdoFlags <= READ_WRITE_OK) {
			return pc.id;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			return pc.id;
		}
		if (sm.isLoaded(pc, jdoInheritedFieldCount + 5)) {
			return pc.id;
		}
		return (Long)sm.getObjectField(pc, jdoInheritedFieldCount + 5, pc.id);
	}
	private static final void jdoSetid(DescargaExamen pc, Long val) {
		if (pc.jdoFlags == READ_WRITE_OK) {
			pc.id = val;
			return;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			pc.id = val;
			return;
		}
		sm.setObjectField(pc, jdoInheritedFieldCount + 5, pc.id, val);
	}

	/**
	 * Follows the comentario pattern for field 6.
	 */
	private static final String jdoGettipo(DescargaExamen pc) {
		if (pc.jdoFlags <= READ_WRITE_OK) {
			return pc.tipo;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			return pc.tipo;
		}
		if (sm.isLoaded(pc, jdoInheritedFieldCount + 6)) {
			return pc.tipo;
		}
		return sm.getStringField(pc, jdoInheritedFieldCount + 6, pc.tipo);
	}
	/**
	 * Same write rule as jdoSetcomentario, so a READ_OK instance still routes the new tipo through
	 * setStringField.
	 */
	private static final void jdoSettipo(DescargaExamen pc, String val) {
		if (pc.jdoFlags == READ_WRITE_OK) {
			pc.tipo = val;
			return;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			pc.tipo = val;
			return;
		}
		sm.setStringField(pc, jdoInheritedFieldCount + 6, pc.tipo, val);
	}
}
