/*
 * Records that a participant is excluded from a group, together with the exclusion type, the time
 * the exclusion was added and the last access time, and lets a JDO state manager manage the
 * object. Public getters and setters delegate to private static jdoGet/jdoSet helpers. When no
 * state manager is attached, these helpers read or write the field directly; otherwise the manager
 * loads or tracks the value. Field numbers 0 to 5 follow the order of jdoFieldNames and are shared
 * by the provide, replace and copy switches and by the helpers. A static block registers the class
 * metadata with JDOImplHelper when the class loads.
 */
package persistencia.dominio;

import java.sql.Timestamp;

import javax.jdo.spi.JDOImplHelper;
import javax.jdo.spi.PersistenceCapable;
import javax.jdo.spi.StateManager;

import persistencia.OidGenerator;

/**
 * Participante excluido de un grupo (prohibido, rechazado o curioso).
 */
public class ParticipanteExcluido implements ClaseDominio, PersistenceCapable {
	/**
	 * Persistent fields, declared in the same order as jdoFieldNames, so each one's position is
	 * its field number (fechaAltaExclusion 0 through tipoExclusion 5).
	 */
	private Timestamp fechaAltaExclusion;
	private Timestamp fechaUltimoAcceso;
	private Grupo grupo;
	private Long id;
	private Participante participante;
	private TipoExclusion tipoExclusion;

	/**
	 * Each construction draws a new id from OidGenerator. This includes the prototype built by the
	 * static registration block and every instance from jdoNewInstance. No state manager is
	 * attached yet, so jdoSetid writes the field directly.
	 */
	public ParticipanteExcluido() {
		jdoSetid(this, OidGenerator.getNewId());
	}

	public Timestamp getFechaAltaExclusion() {
		return jdoGetfechaAltaExclusion(this);
	}
	public void setFechaAltaExclusion(Timestamp fechaAltaExclusion) {
		jdoSetfechaAltaExclusion(this, fechaAltaExclusion);
	}

	public Timestamp getFechaUltimoAcceso() {
		return jdoGetfechaUltimoAcceso(this);
	}
	public void setFechaUltimoAcceso(Timestamp fechaUltimoAcceso) {
		jdoSetfechaUltimoAcceso(this, fechaUltimoAcceso);
	}

	public Grupo getGrupo() {
		return jdoGetgrupo(this);
	}
	public void setGrupo(Grupo grupo) {
		jdoSetgrupo(this, grupo);
	}

	/**
	 * There is no public setter for id; it is set only by the constructor or by a state manager
	 * through jdoReplaceField with field number 3.
	 */
	public Long getId() {
		return jdoGetid(this);
	}

	public Participante getParticipante() {
		return jdoGetparticipante(this);
	}
	public void setParticipante(Participante participante) {
		jdoSetparticipante(this, participante);
	}

	public TipoExclusion getTipoExclusion() {
		return jdoGettipoExclusion(this);
	}
	public void setTipoExclusion(TipoExclusion tipoExclusion) {
		jdoSettipoExclusion(this, tipoExclusion);
	}

	/**
	 * These three arrays are parallel: index i in each describes field number i. Adding or
	 * reordering a field means changing all three arrays, the switch cases, the helper offsets and
	 * the count in jdoGetManagedFieldCount together.
	 */
	private static final String[] jdoFieldNames = new String[] {
		"fechaAltaExclusion",
		"fechaUltimoAcceso",
		"grupo",
		"id",
		"participante",
		"tipoExclusion",
	};
	private static final Class[] jdoFieldTypes = new Class[] {
		sunjdo$classForName$("java.sql.Timestamp"),
		sunjdo$classForName$("java.sql.Timestamp"),
		sunjdo$classForName$("persistencia.dominio.Grupo"),
		sunjdo$classForName$("java.lang.Long"),
		sunjdo$classForName$("persistencia.dominio.Participante"),
		sunjdo$classForName$("persistencia.dominio.TipoExclusion"),
	};
	private static final byte[] jdoFieldFlags = new byte[] {
		21,
		21,
		26,
		21,
		26,
		26,
	};
	private static final Class jdoPersistenceCapableSuperclass = null;
	private static final int jdoInheritedFieldCount = 0;

	static {
		// Registers the metadata plus a prototype instance with JDOImplHelper; building that
		// prototype runs the constructor and so consumes one id from OidGenerator.
		JDOImplHelper.registerClass(sunjdo$classForName$("persistencia.dominio.ParticipanteExcluido"),
		jdoFieldNames,
		jdoFieldTypes,
		jdoFieldFlags,
		jdoPersistenceCapableSuperclass,
		new ParticipanteExcluido());
	}

	/**
	 * The manager stays null until jdoReplaceStateManager or jdoNewInstance sets it. While it is
	 * null, every helper falls back to direct field access. Both fields are transient, so Java
	 * serialization does not carry them.
	 */
	protected transient javax.jdo.spi.StateManager jdoStateManager;
	protected transient byte jdoFlags;

	/**
	 * Turns a checked ClassNotFoundException into NoClassDefFoundError so it can be thrown from
	 * the static array initializers, where a missing class makes class loading fail.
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
	 * Each jdoIs query returns false, and each manager or object-id getter below returns null,
	 * when no state manager is attached.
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
	 * Synchronized so two managers cannot claim the object at once. An attached manager decides
	 * the handover through replacingStateManager. A first manager must pass JDOImplHelper's
	 * authorization check, and jdoFlags becomes LOAD_REQUIRED so the flag-checked getters start
	 * consulting it.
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
	 * A null array throws. The numbers are provided one by one, so a bad number stops the loop
	 * after the earlier fields were already handed over.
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
	 * Same contract as jdoProvideFields, but each number is passed to jdoReplaceField.
	 */
	public final void jdoReplaceFields(int[] fieldNumbers) {
		if (fieldNumbers == null) {
			throw new IllegalArgumentException("arg1");
		}
		for (int i = 0; i < fieldNumbers.length; i++) {
			jdoReplaceField(fieldNumbers[i]);
		}
	}

	/**
	 * Must equal the number of entries in jdoFieldNames; with no persistent superclass the
	 * inherited count is 0, giving 6.
	 */
	protected static int jdoGetManagedFieldCount() {
		return jdoInheritedFieldCount + 6;
	}
	/**
	 * Hands the current raw value of field f to the state manager. Numbers are offset by
	 * jdoInheritedFieldCount, so only 0 to 5 are valid here; for example f = 6 throws
	 * IllegalArgumentException. A missing manager throws IllegalStateException.
	 */
	public void jdoProvideField(int f) {
		javax.jdo.spi.StateManager sm = jdoStateManager;
		switch (f - jdoInheritedFieldCount) {
			case 0: { // fechaAltaExclusion
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedObjectField(this, f, this.fechaAltaExclusion);
				return;
			}
			case 1: { // fechaUltimoAcceso
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedObjectField(this, f, this.fechaUltimoAcceso);
				return;
			}
			case 2: { // grupo
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedObjectField(this, f, this.grupo);
				return;
			}
			case 3: { // id
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedObjectField(this, f, this.id);
				return;
			}
			case 4: { // participante
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedObjectField(this, f, this.participante);
				return;
			}
			case 5: { // tipoExclusion
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				sm.providedObjectField(this, f, this.tipoExclusion);
				return;
			}
			default: throw new IllegalArgumentException("arg1");
		}
	}
	/**
	 * Asks the manager for a new value of field f and casts it to the field's type; a value of
	 * another type ends in ClassCastException. Range and null-manager rules match jdoProvideField.
	 */
	public void jdoReplaceField(int f) {
		javax.jdo.spi.StateManager sm = jdoStateManager;
		switch (f - jdoInheritedFieldCount) {
			case 0: { // fechaAltaExclusion
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				this.fechaAltaExclusion = (Timestamp)sm.replacingObjectField(this, f);
				return;
			}
			case 1: { // fechaUltimoAcceso
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				this.fechaUltimoAcceso = (Timestamp)sm.replacingObjectField(this, f);
				return;
			}
			case 2: { // grupo
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				this.grupo = (Grupo)sm.replacingObjectField(this, f);
				return;
			}
			case 3: { // id
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				this.id = (Long)sm.replacingObjectField(this, f);
				return;
			}
			case 4: { // participante
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				this.participante = (Participante)sm.replacingObjectField(this, f);
				return;
			}
			case 5: { // tipoExclusion
				if (sm == null) {
					throw new IllegalStateException("arg0.jdoStateManager");
				}
				this.tipoExclusion = (TipoExclusion)sm.replacingObjectField(this, f);
				return;
			}
			default: throw new IllegalArgumentException("arg1");
		}
	}
	/**
	 * Copies the reference from obj into this instance without any state-manager involvement, so
	 * both instances then share the same Timestamp, Grupo, Participante or TipoExclusion object.
	 */
	protected final void jdoCopyField(ParticipanteExcluido obj, int f) {
		switch (f - jdoInheritedFieldCount) {
			case 0: { // fechaAltaExclusion
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				this.fechaAltaExclusion = obj.fechaAltaExclusion;
				return;
			}
			case 1: { // fechaUltimoAcceso
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				this.fechaUltimoAcceso = obj.fechaUltimoAcceso;
				return;
			}
			case 2: { // grupo
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				this.grupo = obj.grupo;
				return;
			}
			case 3: { // id
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				this.id = obj.id;
				return;
			}
			case 4: { // participante
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				this.participante = obj.participante;
				return;
			}
			case 5: { // tipoExclusion
				if (obj == null) {
					throw new IllegalArgumentException("arg1");
				}
				this.tipoExclusion = obj.tipoExclusion;
				return;
			}
			default: throw new IllegalArgumentException("arg2");
		}
	}
	/**
	 * Both instances must be bound to the same non-null state manager, and obj must be a
	 * ParticipanteExcluido. Otherwise an exception is thrown before any field is copied.
	 */
	public void jdoCopyFields(Object obj, int[] fieldNumbers) {
		if (jdoStateManager == null) {
			throw new IllegalStateException("arg0.jdoStateManager");
		}
		if (!(obj instanceof ParticipanteExcluido)) {
			throw new IllegalArgumentException("arg1");
		}
		if (fieldNumbers == null) {
			throw new IllegalArgumentException("arg2");
		}
		ParticipanteExcluido other = (ParticipanteExcluido)obj;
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
	 * Builds an instance bound to sm with LOAD_REQUIRED, so the flag-checked getters defer to the
	 * manager. The constructor still draws a new id, which the manager can overwrite through field
	 * 3.
	 */
	public PersistenceCapable jdoNewInstance(StateManager sm) {
		ParticipanteExcluido t = new ParticipanteExcluido();
		t.jdoFlags = LOAD_REQUIRED;
		t.jdoStateManager = sm;
		return t;
	}
	public PersistenceCapable jdoNewInstance(StateManager sm, Object oid) {
		ParticipanteExcluido t = new ParticipanteExcluido();
		t.jdoCopyKeyFieldsFromObjectId(oid);
		t.jdoFlags = LOAD_REQUIRED;
		t.jdoStateManager = sm;
		return t;
	}

	/**
	 * Returns the field directly when jdoFlags is at or below READ_WRITE_OK, when no manager is
	 * attached, or when the manager reports field 0 loaded. Otherwise the manager supplies the
	 * value, passing the current one along.
	 */
	private static final Timestamp jdoGetfechaAltaExclusion(ParticipanteExcluido pc) {
		if (pc.jdoFlags <= READ_WRITE_OK) {
			return pc.fechaAltaExclusion;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			return pc.fechaAltaExclusion;
		}
		if (sm.isLoaded(pc, jdoInheritedFieldCount + 0)) {
			return pc.fechaAltaExclusion;
		}
		return (Timestamp)sm.getObjectField(pc, jdoInheritedFieldCount + 0, pc.fechaAltaExclusion);
	}
	/**
	 * Writes directly only when jdoFlags equals READ_WRITE_OK or no manager is attached. Otherwise
	 * the manager receives both the old and the new value, so it can record the change instead of
	 * this method assigning the field.
	 */
	private static final void jdoSetfechaAltaExclusion(ParticipanteExcluido pc, Timestamp val) {
		if (pc.jdoFlags == READ_WRITE_OK) {
			pc.fechaAltaExclusion = val;
			return;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			pc.fechaAltaExclusion = val;
			return;
		}
		sm.setObjectField(pc, jdoInheritedFieldCount + 0, pc.fechaAltaExclusion, val);
	}

	/**
	 * Same flag-then-manager path as the fechaAltaExclusion getter, using field number 1.
	 */
	private static final Timestamp jdoGetfechaUltimoAcceso(ParticipanteExcluido pc) {
		if (pc.jdoFlags <= READ_WRITE_OK) {
			return pc.fechaUltimoAcceso;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			return pc.fechaUltimoAcceso;
		}
		if (sm.isLoaded(pc, jdoInheritedFieldCount + 1)) {
			return pc.fechaUltimoAcceso;
		}
		return (Timestamp)sm.getObjectField(pc, jdoInheritedFieldCount + 1, pc.fechaUltimoAcceso);
	}
	/**
	 * Same rules as the fechaAltaExclusion setter, using field number 1.
	 */
	private static final void jdoSetfechaUltimoAcceso(ParticipanteExcluido pc, Timestamp val) {
		if (pc.jdoFlags == READ_WRITE_OK) {
			pc.fechaUltimoAcceso = val;
			return;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			pc.fechaUltimoAcceso = val;
			return;
		}
		sm.setObjectField(pc, jdoInheritedFieldCount + 1, pc.fechaUltimoAcceso, val);
	}

	/**
	 * Unlike the Timestamp and id helpers, the grupo helpers ignore jdoFlags. With a manager
	 * attached, every read checks whether field 2 is loaded, and every write goes through
	 * setObjectField.
	 */
	private static final Grupo jdoGetgrupo(ParticipanteExcluido pc) {
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			return pc.grupo;
		}
		if (sm.isLoaded(pc, jdoInheritedFieldCount + 2)) {
			return pc.grupo;
		}
		return (Grupo)sm.getObjectField(pc, jdoInheritedFieldCount + 2, pc.grupo);
	}
	private static final void jdoSetgrupo(ParticipanteExcluido pc, Grupo val) {
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			pc.grupo = val;
			return;
		}
		sm.setObjectField(pc, jdoInheritedFieldCount + 2, pc.grupo, val);
	}

	/**
	 * Field number 3. Because the constructor's jdoSetid runs with no manager, a freshly built
	 * object always returns its generated id here until a manager replaces it.
	 */
	private static final Long jdoGetid(ParticipanteExcluido pc) {
		if (pc.jdoFlags <= READ_WRITE_OK) {
			return pc.id;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			return pc.id;
		}
		if (sm.isLoaded(pc, jdoInheritedFieldCount + 3)) {
			return pc.id;
		}
		return (Long)sm.getObjectField(pc, jdoInheritedFieldCount + 3, pc.id);
	}
	/**
	 * During construction jdoFlags is still zero and the manager is null, so this writes the
	 * OidGenerator value straight into the field.
	 */
	private static final void jdoSetid(ParticipanteExcluido pc, Long val) {
		if (pc.jdoFlags == READ_WRITE_OK) {
			pc.id = val;
			return;
		}
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			pc.id = val;
			return;
		}
		sm.setObjectField(pc, jdoInheritedFieldCount + 3, pc.id, val);
	}

	/**
	 * Field number 4, with the same flag-free, manager-first rules as grupo.
	 */
	private static final Participante jdoGetparticipante(ParticipanteExcluido pc) {
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			return pc.participante;
		}
		if (sm.isLoaded(pc, jdoInheritedFieldCount + 4)) {
			return pc.participante;
		}
		return (Participante)sm.getObjectField(pc, jdoInheritedFieldCount + 4, pc.participante);
	}
	private static final void jdoSetparticipante(ParticipanteExcluido pc, Participante val) {
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			pc.participante = val;
			return;
		}
		sm.setObjectField(pc, jdoInheritedFieldCount + 4, pc.participante, val);
	}

	/**
	 * Field number 5, with the same flag-free, manager-first rules as grupo; the setter below
	 * passes the old and new type to the manager.
	 */
	private static final TipoExclusion jdoGettipoExclusion(ParticipanteExcluido pc) {
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			return pc.tipoExclusion;
		}
		if (sm.isLoaded(pc, jdoInheritedFieldCount + 5)) {
			return pc.tipoExclusion;
		}
		return (TipoExclusion)sm.getObjectField(pc, jdoInheritedFieldCount + 5, pc.tipoExclusion);
	}
	private static final void jdoSettipoExclusion(ParticipanteExcluido pc, TipoExclusion val) {
		StateManager sm = pc.jdoStateManager;
		if (sm == null) {
			pc.tipoExclusion = val;
			return;
		}
		sm.setObjectField(pc, jdoInheritedFieldCount + 5, pc.tipoExclusion, val);
	}
}
