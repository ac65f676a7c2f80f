/*
 * Holds one permission row that ties an Aula, a Recurso, a TipoPermiso and a TipoUsuario to a
 * numeric id, and implements the JDO PersistenceCapable contract by hand so that a StateManager
 * can track it. The public getters and setters go through private static jdoGet/jdoSet helpers.
 * These helpers use the plain field while no state manager is attached; otherwise they let the
 * manager load or record the value. The manager moves values in and out by field number through
 * jdoProvideField and jdoReplaceField, so jdoFieldNames, jdoFieldTypes, jdoFieldFlags and every
 * switch case must keep one numbering. Each construction, including the ones in jdoNewInstance and
 * in registration, takes a new id from OidGenerator.
 */
package persistencia.dominio;

import javax.jdo.spi.JDOImplHelper;
import javax.jdo.spi.PersistenceCapable;
import javax.jdo.spi.StateManager;

import persistencia.OidGenerator;

/**
 * Permiso de un tipo de usuario sobre un recurso en un aula (Aula.permisoAccesos).
 */
public class PermisoAcceso implements ClaseDominio, PersistenceCapable {

	private Aula aula;
	private Long id;
	private Recurso recurso;
	private TipoPermiso tipoPermiso;
	private TipoUsuario tipoUsuario;

	/**
	 * Assigns the field directly. At this point jdoFlags is still 0, which equals READ_WRITE_OK,
	 * and jdoStateManager is null, so going through jdoSetid would also store the value at once.
	 */
	public PermisoAcceso() {
		this.id = OidGenerator.getNewId();
	}

	public void setAula(Aula aula) {
		jdoSetaula(this, aula);
	}

	public Long getId() {
		return jdoGetid(this);
	}

	public Recurso getRecurso() {
		return jdoGetrecurso(this);
	}

	public void setRecurso(Recurso recurso) {
		jdoSetrecurso(this, recurso);
	}

	public TipoPermiso getTipoPermiso() {
		return jdoGettipoPermiso(this);
	}

	public void setTipoPermiso(TipoPermiso tipoPermiso) {
		jdoSettipoPermiso(this, tipoPermiso);
	}

	public TipoUsuario getTipoUsuario() {
		return jdoGettipoUsuario(this);
	}

	public void setTipoUsuario(TipoUsuario tipoUsuario) {
		jdoSettipoUsuario(this, tipoUsuario);
	}

	/*
	 * Soporte de persistencia JDO: los numeros de campo son las posiciones en jdoFieldNames
	 * (orden alfabetico), desplazadas en jdoInheritedFieldCount.
	 */
	private static final String[] jdoFieldNames = new String[] {"aula", "id", "recurso", "tipoPermiso", "tipoUsuario"};
	/**
	 * Entries follow the order of jdoFieldNames, so index 1 is Long for id. A class that cannot be
	 * found makes sunjdo$classForName$ throw during static initialization, and PermisoAcceso then
	 * fails to load.
	 */
	private static final Class[] jdoFieldTypes = new Class[] {
		sunjdo$classForName$("persistencia.dominio.Aula"),
		sunjdo$classForName$("java.lang.Long"),
		sunjdo$classForName$("persistencia.dominio.Recurso"),
		sunjdo$classForName$("persistencia.dominio.TipoPermiso"),
		sunjdo$classForName$("persistencia.dominio.TipoUsuario")
	};
	/**
	 * One flag byte per field in the same order. Only the id accessors consult jdoFlags before
	 * asking the state manager; every other field goes to the manager whenever one is attached.
	 */
	private static final byte[] jdoFieldFlags = new byte[] {26, 21, 26, 26, 26};
	private static final Class jdoPersistenceCapableSuperclass = null;

	static {
		// Registration at class load builds one PermisoAcceso, which draws an id from OidGenerator.
		JDOImplHelper.registerClass(sunjdo$classForName$("persistencia.dominio.PermisoAcceso"), jdoFieldNames, jdoFieldTypes,
				jdoFieldFlags, jdoPersistenceCapableSuperclass, new PermisoAcceso());
	}

	/**
	 * Both fields are transient, so Java serialization carries neither the manager reference nor
	 * the flags. A null manager sends every accessor to the plain field and makes every jdoIs*
	 * query return false.
	 */
	protected transient javax.jdo.spi.StateManager jdoStateManager;
	protected transient byte jdoFlags;

	/**
	 * Turns the checked ClassNotFoundException into an Error so the call can sit in static field
	 * initializers, which cannot throw checked exceptions.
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
	 * With no manager the flags are left unchanged, which is 0 for an object built by the
	 * constructor.
	 */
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
	 * Synchronized so that two threads cannot both see a null manager and attach different ones.
	 * An attached manager decides what replaces it. A first attach is checked by JDOImplHelper and
	 * sets LOAD_REQUIRED, so the id accessors stop bypassing the manager.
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
	 * A null array is rejected and an empty one does nothing. Numbers are handled in order, so a
	 * bad number throws only after the earlier fields have already been provided.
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

	/**
	 * Must equal the five entries of jdoFieldNames. With no persistence-capable superclass the
	 * inherited count is 0, so valid field numbers run from 0 to 4.
	 */
	protected static int jdoGetManagedFieldCount() {
		return jdoInheritedFieldCount + 5;
	}

	/**
	 * Sets the flags and the manager directly instead of going through jdoReplaceStateManager, so
	 * no authorization check runs here. The constructor has already drawn a fresh id.
	 */
	public PersistenceCapable jdoNewInstance(StateManager sm) {
		PermisoAcceso result = new PermisoAcceso();
		result.jdoFlags = LOAD_REQUIRED;
		result.jdoStateManager = sm;
		return result;
	}
	/**
	 * The oid has no effect, because jdoCopyKeyFieldsFromObjectId has an empty body. The result
	 * differs from the one-argument form only by that call.
	 */
	public PersistenceCapable jdoNewInstance(StateManager sm, Object oid) {
		PermisoAcceso result = new PermisoAcceso();
		result.jdoCopyKeyFieldsFromObjectId(oid);
		result.jdoFlags = LOAD_REQUIRED;
		result.jdoStateManager = sm;
		return result;
	}

	/**
	 * Subtracting jdoInheritedFieldCount turns an absolute field number into a local case. For
	 * example, f = 3 gives tipoPermiso, and f = 5 reaches default and throws
	 * IllegalArgumentException.
	 */
	public void jdoProvideField(int f) {
		StateManager sm = jdoStateManager;
		switch (f - jdoInheritedFieldCount) {
			case 0: { // aula
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedObjectField(this, f, this.aula);
				return;
			}
			case 1: { // id
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedObjectField(this, f, this.id);
				return;
			}
			case 2: { // recurso
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedObjectField(this, f, this.recurso);
				return;
			}
			case 3: { // tipoPermiso
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedObjectField(this, f, this.tipoPermiso);
				return;
			}
			case 4: { // tipoUsuario
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedObjectField(this, f, this.tipoUsuario);
				return;
			}
			default: throw new IllegalArgumentException("arg1");
		}
	}

	/**
	 * Each value the manager supplies is cast to the field's declared type, so a value of the
	 * wrong type throws ClassCastException.
	 */
	public void jdoReplaceField(int f) {
		StateManager sm = jdoStateManager;
		switch (f - jdoInheritedFieldCount) {
			case 0: { // aula
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				this.aula = (Aula)sm.replacingObjectField(this, f);
				return;
			}
			case 1: { // id
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				this.id = (Long)sm.replacingObjectField(this, f);
				return;
			}
			case 2: { // recurso
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				this.recurso = (Recurso)sm.replacingObjectField(this, f);
				return;
			}
			case 3: { // tipoPermiso
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				this.tipoPermiso = (TipoPermiso)sm.replacingObjectField(this, f);
				return;
			}
			case 4: { // tipoUsuario
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				this.tipoUsuario = (TipoUsuario)sm.replacingObjectField(this, f);
				return;
			}
			default: throw new IllegalArgumentException("arg1");
		}
	}

	/**
	 * Copies raw field values and bypasses the manager. The null check sits inside each case, so
	 * an out-of-range f throws "arg2" even when obj is null.
	 */
	protected final void jdoCopyField(PermisoAcceso obj, int f) {
		switch (f - jdoInheritedFieldCount) {
			case 0: { // aula
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				this.aula = obj.aula;
				return;
			}
			case 1: { // id
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				this.id = obj.id;
				return;
			}
			case 2: { // recurso
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				this.recurso = obj.recurso;
				return;
			}
			case 3: { // tipoPermiso
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				this.tipoPermiso = obj.tipoPermiso;
				return;
			}
			case 4: { // tipoUsuario
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				this.tipoUsuario = obj.tipoUsuario;
				return;
			}
			default: throw new IllegalArgumentException("arg2");
		}
	}

	/**
	 * The checks run in a fixed order: an attached manager first, then the argument type, then a
	 * non-null array, then the same manager on both objects. Only after all four pass is any field
	 * copied.
	 */
	public void jdoCopyFields(Object obj, int[] fieldNumbers) {
		if (jdoStateManager == null) {
			throw new IllegalStateException("arg0.jdoStateManager");
		}
		if (!(obj instanceof PermisoAcceso)) {
			throw new IllegalArgumentException("arg1");
		}
		if (fieldNumbers == null) {
			throw new IllegalArgumentException("arg2");
		}
		PermisoAcceso other = (PermisoAcceso) obj;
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
	public Object jdoNewObjectIdInstance() {
		return null;
	}
	public Object jdoNewObjectIdInstance(String key) {
		return null;
	}

	/**
	 * Order of checks: with no manager, the plain field is returned. If the field is already
	 * loaded, it is also returned. Otherwise the manager fetches it, with the current value passed
	 * along.
	 */
	private static final Aula jdoGetaula(PermisoAcceso pc) {
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			return pc.aula;
		}
		if (sm.isLoaded(pc, jdoInheritedFieldCount + 0)) {
			return pc.aula;
		}
		return (Aula)sm.getObjectField(pc, jdoInheritedFieldCount + 0, pc.aula);
	}
	/**
	 * With a manager attached, this method never writes the field itself. It hands the old and new
	 * values to setObjectField and leaves the update to the manager.
	 */
	private static final void jdoSetaula(PermisoAcceso pc, Aula val) {
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			pc.aula = val;
			return;
		}
		sm.setObjectField(pc, jdoInheritedFieldCount + 0, pc.aula, val);
	}

	private static final Long jdoGetid(PermisoAcceso pc) {
		// READ_OK (-1) and READ_WRITE_OK (0) both pass this test, so the field is read without the
		// manager. LOAD_REQUIRED (1) falls through to the checks below.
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
	private static final void jdoSetid(PermisoAcceso pc, Long val) {
		// Stricter than the getter: only READ_WRITE_OK (0) writes directly. READ_OK (-1) still
		// goes through the manager when one is attached.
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

	private static final Recurso jdoGetrecurso(PermisoAcceso pc) {
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			return pc.recurso;
		}
		if (sm.isLoaded(pc, jdoInheritedFieldCount + 2)) {
			return pc.recurso;
		}
		return (Recurso)sm.getObjectField(pc, jdoInheritedFieldCount + 2, pc.recurso);
	}
	private static final void jdoSetrecurso(PermisoAcceso pc, Recurso val) {
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			pc.recurso = val;
			return;
		}
		sm.setObjectField(pc, jdoInheritedFieldCount + 2, pc.recurso, val);
	}

	private static final TipoPermiso jdoGettipoPermiso(PermisoAcceso pc) {
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			return pc.tipoPermiso;
		}
		if (sm.isLoaded(pc, jdoInheritedFieldCount + 3)) {
			return pc.tipoPermiso;
		}
		return (TipoPermiso)sm.getObjectField(pc, jdoInheritedFieldCount + 3, pc.tipoPermiso);
	}
	private static final void jdoSettipoPermiso(PermisoAcceso pc, TipoPermiso val) {
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			pc.tipoPermiso = val;
			return;
		}
		sm.setObjectField(pc, jdoInheritedFieldCount + 3, pc.tipoPermiso, val);
	}

	/**
	 * Same pattern as the other object-field getters, with field number 4.
	 */
	private static final TipoUsuario jdoGettipoUsuario(PermisoAcceso pc) {
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			return pc.tipoUsuario;
		}
		if (sm.isLoaded(pc, jdoInheritedFieldCount + 4)) {
			return pc.tipoUsuario;
		}
		return (TipoUsuario)sm.getObjectField(pc, jdoInheritedFieldCount + 4, pc.tipoUsuario);
	}
	/**
	 * An unmanaged object stores the value at once. A managed one passes it to the manager as
	 * field 4.
	 */
	private static final void jdoSettipoUsuario(PermisoAcceso pc, TipoUsuario val) {
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			pc.tipoUsuario = val;
			return;
		}
		sm.setObjectField(pc, jdoInheritedFieldCount + 4, pc.tipoUsuario, val);
	}

}
