/*
 * Persistent domain object that links a TipoRecurso to an aula request and to a RecursoMigracion
 * record, and exposes these links to JDO through the PersistenceCapable hooks. Public getters and
 * setters go through private static jdoGet/jdoSet accessors. These use the plain fields while no
 * StateManager is attached, and otherwise consult or notify the attached manager. A manager
 * attaches through jdoReplaceStateManager or jdoNewInstance, then moves whole fields in and out by
 * number through jdoProvideField and jdoReplaceField. The numbers index jdoFieldNames, from
 * herramientaSolicitada at 0 to solicitudAula at 3. Class loading registers the field metadata
 * with JDOImplHelper, and every construction draws a new id from OidGenerator.
 */
package persistencia.dominio;

import javax.jdo.spi.JDOImplHelper;
import javax.jdo.spi.PersistenceCapable;
import javax.jdo.spi.StateManager;

import persistencia.OidGenerator;

/**
 * Herramienta pedida en una solicitud de aula y la migracion de sus datos.
 */
public class RecursoSolicitado implements ClaseDominio, PersistenceCapable {
	/**
	 * Field number 0. Once a manager is attached, its accessors always ask isLoaded or
	 * setObjectField and never look at jdoFlags.
	 */
	private TipoRecurso herramientaSolicitada;
	/**
	 * Field number 1, filled by the constructor and with no public setter. It is the only field
	 * here whose accessors test jdoFlags before turning to the state manager.
	 */
	private Long id;
	private RecursoMigracion recursoMigracion;
	private SolicitudAula solicitudAula;

	/**
	 * No state manager is attached yet, so jdoSetid stores the OidGenerator value directly
	 * whichever branch it takes. Every instance gets a fresh id this way, including the prototype
	 * built at registration and the instances built by jdoNewInstance.
	 */
	public RecursoSolicitado() {
		jdoSetid(this, OidGenerator.getNewId());
	}

	public TipoRecurso getHerramientaSolicitada() {
		return jdoGetherramientaSolicitada(this);
	}
	public void setHerramientaSolicitada(TipoRecurso herramientaSolicitada) {
		jdoSetherramientaSolicitada(this, herramientaSolicitada);
	}

	public Long getId() {
		return jdoGetid(this);
	}

	public RecursoMigracion getRecursoMigracion() {
		return jdoGetrecursoMigracion(this);
	}
	public void setRecursoMigracion(RecursoMigracion recursoMigracion) {
		jdoSetrecursoMigracion(this, recursoMigracion);
	}

	public void setSolicitudAula(SolicitudAula solicitudAula) {
		jdoSetsolicitudAula(this, solicitudAula);
	}

	/**
	 * Names in field-number order. Index i here matches case i in jdoProvideField, jdoReplaceField
	 * and jdoCopyField, and the offset used by the private accessors. Reordering means changing
	 * all of them together.
	 */
	private static final String[] jdoFieldNames = new String[] {
		"herramientaSolicitada",
		"id",
		"recursoMigracion",
		"solicitudAula",
	};
	/**
	 * Types parallel to jdoFieldNames, resolved during static initialization. A class that cannot
	 * be found makes loading RecursoSolicitado fail with NoClassDefFoundError.
	 */
	private static final Class[] jdoFieldTypes = new Class[] {
		sunjdo$classForName$("persistencia.dominio.TipoRecurso"),
		sunjdo$classForName$("java.lang.Long"),
		sunjdo$classForName$("persistencia.dominio.RecursoMigracion"),
		sunjdo$classForName$("persistencia.dominio.SolicitudAula"),
	};
	/**
	 * One flag byte per field, in the same order. The entry for id differs from those of the three
	 * reference fields, in line with id being the field whose accessors check jdoFlags.
	 */
	private static final byte[] jdoFieldFlags = new byte[] {
		26,
		21,
		26,
		26,
	};
	/**
	 * With no registered superclass and zero inherited fields, field numbers start at 0. The
	 * switches subtract jdoInheritedFieldCount, and the accessors add it back.
	 */
	private static final Class jdoPersistenceCapableSuperclass = null;
	private static final int jdoInheritedFieldCount = 0;

	static {
		// Static initializers run in textual order, so the arrays above are already filled when
		// registration runs. The prototype passed here goes through the constructor and consumes
		// one OidGenerator id.
		JDOImplHelper.registerClass(sunjdo$classForName$("persistencia.dominio.RecursoSolicitado"),
		jdoFieldNames,
		jdoFieldTypes,
		jdoFieldFlags,
		jdoPersistenceCapableSuperclass,
		new RecursoSolicitado());
	}

	/**
	 * Transient, as is jdoFlags, so neither is serialized with the object. While it is null, the
	 * accessors work on the plain fields and the jdoIs queries answer false.
	 */
	protected transient javax.jdo.spi.StateManager jdoStateManager;
	protected transient byte jdoFlags;

	/**
	 * Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError, which is
	 * what lets the static array initializers call it.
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
	 * Each status query below delegates to the state manager and reports false when none is
	 * attached.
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
	 * Refreshes jdoFlags from the state manager. The id accessors read this byte to decide whether
	 * they may bypass the manager.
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
	/**
	 * These three lookups return null while unmanaged. The object id comes from the state manager,
	 * not from the id field.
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
	 * Synchronized so that two threads cannot both see a null manager and attach different ones.
	 * An existing manager decides what replaces it. A first manager must pass JDOImplHelper
	 * authorization, and jdoFlags becomes LOAD_REQUIRED, so id accesses stop taking the direct
	 * path until the flags are replaced.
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
	 * A null array is rejected before any work. Numbers are handled in order, so an invalid number
	 * partway through throws after the earlier fields were already handed over.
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
	 * Four managed fields, matching the length of jdoFieldNames. Both must change whenever a
	 * persistent field is added or removed.
	 */
	protected static int jdoGetManagedFieldCount() {
		return jdoInheritedFieldCount + 4;
	}
	/**
	 * Hands the current value of one field to the state manager. For example, f = 2 selects
	 * recursoMigracion. A missing manager raises IllegalStateException, and a number outside 0 to
	 * 3 raises IllegalArgumentException.
	 */
	public void jdoProvideField(int f) {
		javax.jdo.spi.StateManager sm = jdoStateManager;
		switch (f - jdoInheritedFieldCount) {
			case 0: { // herramientaSolicitada
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedObjectField(this, f, this.herramientaSolicitada);
				return;
			}
			case 1: { // id
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedObjectField(this, f, this.id);
				return;
			}
			case 2: { // recursoMigracion
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedObjectField(this, f, this.recursoMigracion);
				return;
			}
			case 3: { // solicitudAula
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedObjectField(this, f, this.solicitudAula);
				return;
			}
			default: throw new IllegalArgumentException("arg1");
		}
	}
	/**
	 * Inverse of jdoProvideField: stores the manager's value straight into the field, bypassing
	 * the jdoSet accessors. A value of the wrong type fails the cast with ClassCastException.
	 */
	public void jdoReplaceField(int f) {
		javax.jdo.spi.StateManager sm = jdoStateManager;
		switch (f - jdoInheritedFieldCount) {
			case 0: { // herramientaSolicitada
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				this.herramientaSolicitada = (TipoRecurso)sm.replacingObjectField(this, f);
				return;
			}
			case 1: { // id
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				this.id = (Long)sm.replacingObjectField(this, f);
				return;
			}
			case 2: { // recursoMigracion
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				this.recursoMigracion = (RecursoMigracion)sm.replacingObjectField(this, f);
				return;
			}
			case 3: { // solicitudAula
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				this.solicitudAula = (SolicitudAula)sm.replacingObjectField(this, f);
				return;
			}
			default: throw new IllegalArgumentException("arg1");
		}
	}
	/**
	 * Copies one field from obj by plain assignment, so references such as recursoMigracion become
	 * shared rather than duplicated. An out-of-range number reports arg2 even when obj is null,
	 * because the default case performs no null check.
	 */
	protected final void jdoCopyField(RecursoSolicitado obj, int f) {
		switch (f - jdoInheritedFieldCount) {
			case 0: { // herramientaSolicitada
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				this.herramientaSolicitada = obj.herramientaSolicitada;
				return;
			}
			case 1: { // id
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				this.id = obj.id;
				return;
			}
			case 2: { // recursoMigracion
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				this.recursoMigracion = obj.recursoMigracion;
				return;
			}
			case 3: { // solicitudAula
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				this.solicitudAula = obj.solicitudAula;
				return;
			}
			default: throw new IllegalArgumentException("arg2");
		}
	}
	/**
	 * Copies only between two instances attached to this same state manager. All checks run before
	 * any field is touched; jdoCopyField then applies the numbers in order.
	 */
	public void jdoCopyFields(Object obj, int[] fieldNumbers) {
		if (jdoStateManager == null) {
			throw new IllegalStateException("arg0.jdoStateManager");
		}
		if (!(obj instanceof RecursoSolicitado)) {
			throw new IllegalArgumentException("arg1");
		}
		if (fieldNumbers == null) {
			throw new IllegalArgumentException("arg2");
		}
		RecursoSolicitado other = (RecursoSolicitado)obj;
		if (other.jdoStateManager != jdoStateManager) {
			throw new IllegalArgumentException("arg1.jdoStateManager");
		}
		for (int i = 0; i < fieldNumbers.length; i++) {
			jdoCopyField(other, fieldNumbers[i]);
		}
	}
	/**
	 * No key fields are declared, so these copy nothing and jdoNewObjectIdInstance returns null.
	 * Identity is whatever jdoGetObjectId obtains from the state manager.
	 */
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
	 * Built through the public constructor, so the new instance holds a fresh OidGenerator id
	 * until the manager replaces field 1. Flags and manager are set directly, skipping the
	 * authorization done in jdoReplaceStateManager.
	 */
	public PersistenceCapable jdoNewInstance(StateManager sm) {
		RecursoSolicitado t = new RecursoSolicitado();
		t.jdoFlags = LOAD_REQUIRED;
		t.jdoStateManager = sm;
		return t;
	}
	/**
	 * The oid goes to jdoCopyKeyFieldsFromObjectId, which is empty here, so it leaves the new
	 * instance unchanged.
	 */
	public PersistenceCapable jdoNewInstance(StateManager sm, Object oid) {
		RecursoSolicitado t = new RecursoSolicitado();
		t.jdoCopyKeyFieldsFromObjectId(oid);
		t.jdoFlags = LOAD_REQUIRED;
		t.jdoStateManager = sm;
		return t;
	}

	/**
	 * Returns the field when unmanaged or already loaded. Otherwise the state manager supplies the
	 * value, with the current one as its default, and the result is returned without being stored
	 * here.
	 */
	private static final TipoRecurso jdoGetherramientaSolicitada(RecursoSolicitado pc) {
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			return pc.herramientaSolicitada;
		}
		if (sm.isLoaded(pc, jdoInheritedFieldCount + 0)) {
			return pc.herramientaSolicitada;
		}
		return (TipoRecurso)sm.getObjectField(pc, jdoInheritedFieldCount + 0, pc.herramientaSolicitada);
	}
	/**
	 * When managed, this does not assign the field. It passes the old and new values to
	 * setObjectField and leaves the write to the state manager.
	 */
	private static final void jdoSetherramientaSolicitada(RecursoSolicitado pc, TipoRecurso val) {
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			pc.herramientaSolicitada = val;
			return;
		}
		sm.setObjectField(pc, jdoInheritedFieldCount + 0, pc.herramientaSolicitada, val);
	}

	/**
	 * Unlike the reference getters, this returns the field at once when jdoFlags is at or below
	 * READ_WRITE_OK. LOAD_REQUIRED falls through to the isLoaded check.
	 */
	private static final Long jdoGetid(RecursoSolicitado pc) {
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
	 * Writes directly only when jdoFlags equals READ_WRITE_OK exactly. A lower flag value, which
	 * still allows the direct read above, sends the write to the state manager.
	 */
	private static final void jdoSetid(RecursoSolicitado pc, Long val) {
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

	private static final RecursoMigracion jdoGetrecursoMigracion(RecursoSolicitado pc) {
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			return pc.recursoMigracion;
		}
		if (sm.isLoaded(pc, jdoInheritedFieldCount + 2)) {
			return pc.recursoMigracion;
		}
		return (RecursoMigracion)sm.getObjectField(pc, jdoInheritedFieldCount + 2, pc.recursoMigracion);
	}
	private static final void jdoSetrecursoMigracion(RecursoSolicitado pc, RecursoMigracion val) {
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			pc.recursoMigracion = val;
			return;
		}
		sm.setObjectField(pc, jdoInheritedFieldCount + 2, pc.recursoMigracion, val);
	}

	private static final SolicitudAula jdoGetsolicitudAula(RecursoSolicitado pc) {
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			return pc.solicitudAula;
		}
		if (sm.isLoaded(pc, jdoInheritedFieldCount + 3)) {
			return pc.solicitudAula;
		}
		return (SolicitudAula)sm.getObjectField(pc, jdoInheritedFieldCount + 3, pc.solicitudAula);
	}
	/**
	 * Used by setSolicitudAula. It follows the same path as the other reference setters, at field
	 * number 3.
	 */
	private static final void jdoSetsolicitudAula(RecursoSolicitado pc, SolicitudAula val) {
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			pc.solicitudAula = val;
			return;
		}
		sm.setObjectField(pc, jdoInheritedFieldCount + 3, pc.solicitudAula, val);
	}
}
